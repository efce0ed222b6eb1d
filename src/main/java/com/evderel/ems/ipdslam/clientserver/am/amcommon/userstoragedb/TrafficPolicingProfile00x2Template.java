/*
 * Stores a named traffic policing profile as a name plus six integers: CIR, CBS, PIR, PBS and one
 * action code each for the CIR/CBS and PIR/PBS pairs. getProperties writes every value as a string
 * and setProperties parses the numbers back with Integer.parseInt under the same keys, so the two
 * methods round-trip the profile. Fields never set keep the int default of 0.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

public class TrafficPolicingProfile00x2Template implements Serializable {
    private String ProfileName;
    private int CIR;
    private int CBS;
    private int PIR;
    private int PBS;
    private int CIR_CBS_Action;
    private int PIR_PBS_Action;

    public String getProfileName() {
        return ProfileName;
    }

    public int getCIR() {
        return CIR;
    }

    public int getCBS() {
        return CBS;
    }

    public int getPIR() {
        return PIR;
    }

    public int getPBS() {
        return PBS;
    }

    public int getCIR_CBS_Action() { return CIR_CBS_Action; }

    public int getPIR_PBS_Action() { return PIR_PBS_Action; }

    public void setProfileName(String profileName) {
        ProfileName = profileName;
    }

    public void setCIR(int CIR) {
        this.CIR = CIR;
    }

    public void setCBS(int CBS) {
        this.CBS = CBS;
    }

    public void setPIR(int PIR) {
        this.PIR = PIR;
    }

    public void setPBS(int PBS) {
        this.PBS = PBS;
    }

    public void setCIR_CBS_Action(int CIR_CBS_Action) {
        this.CIR_CBS_Action = CIR_CBS_Action;
    }

    public void setPIR_PBS_Action(int PIR_PBS_Action) {
        this.PIR_PBS_Action = PIR_PBS_Action;
    }

    /**
     * Appending an empty string turns every value into text, so the map holds only Strings that
     * getProperty can read back. For example, a CIR of 2048 is stored as "2048", and an unset
     * ProfileName becomes the text "null" instead of triggering the null rejection of
     * Hashtable.put.
     */
    public Properties getProperties() {
        Properties properties = new Properties();
        properties.put("ProfileName", getProfileName() + "");
        properties.put("CIR", getCIR() + "");
        properties.put("CBS", getCBS() + "");
        properties.put("PIR", getPIR() + "");
        properties.put("PBS", getPBS() + "");
        properties.put("CIR_CBS_Action", getCIR_CBS_Action() + "");
        properties.put("PIR_PBS_Action", getPIR_PBS_Action() + "");
        return properties;
    }

    /**
     * Each present key is applied and removed in the order listed. Integer.parseInt throws
     * NumberFormatException on non-numeric text such as "10k", and since earlier keys were already
     * applied and removed, a failure at PIR leaves ProfileName, CIR and CBS updated while PIR and
     * the later fields keep their old values.
     */
    public void setProperties(Properties properties) {
        String profileName = properties.getProperty("ProfileName");
        if (profileName != null) {
            ProfileName = profileName;
            properties.remove("ProfileName");
        }
        // The local String has the same name as the int field, which is why the assignment below
        // must go through this.
        String CIR = properties.getProperty("CIR");
        if (CIR != null) {
            this.CIR = Integer.parseInt(CIR);
            properties.remove("CIR");
        }
        String CBS = properties.getProperty("CBS");
        if (CBS != null) {
            this.CBS = Integer.parseInt(CBS);
            properties.remove("CBS");
        }
        String PIR = properties.getProperty("PIR");
        if (PIR != null) {
            this.PIR = Integer.parseInt(PIR);
            properties.remove("PIR");
        }
        String PBS = properties.getProperty("PBS");
        if (PBS != null) {
            this.PBS = Integer.parseInt(PBS);
            properties.remove("PBS");
        }
        String CIR_CBS_Action = properties.getProperty("CIR_CBS_Action");
        if (CIR_CBS_Action != null) {
            this.CIR_CBS_Action = Integer.parseInt(CIR_CBS_Action);
            properties.remove("CIR_CBS_Action");
        }
        String PIR_PBS_Action = properties.getProperty("PIR_PBS_Action");
        if (PIR_PBS_Action != null) {
            this.PIR_PBS_Action = Integer.parseInt(PIR_PBS_Action);
            properties.remove("PIR_PBS_Action");
        }
    }
}
