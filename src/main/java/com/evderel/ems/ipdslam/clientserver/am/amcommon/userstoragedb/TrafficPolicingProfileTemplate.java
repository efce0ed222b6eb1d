/*
 * Stores a simpler traffic policing profile: a name, CIR, PIR and a single action code. It
 * converts to and from java.util.Properties the same way as the variant with four numeric fields
 * above, writing numbers as decimal strings and parsing them back with Integer.parseInt.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

public class TrafficPolicingProfileTemplate implements Serializable {
    private String ProfileName;
    private int CIR;
    private int PIR;
    private int Action;

    public String getProfileName() {
        return ProfileName;
    }

    public int getCIR() {
        return CIR;
    }

    public int getPIR() {
        return PIR;
    }

    public int getAction() {
        return Action;
    }

    public void setProfileName(String profileName) {
        ProfileName = profileName;
    }

    public void setCIR(int CIR) {
        this.CIR = CIR;
    }

    public void setPIR(int PIR) {
        this.PIR = PIR;
    }

    public void setAction(int action) {
        this.Action = action;
    }

    /**
     * Values are turned into strings, so an unset name is stored as the text "null" and unset
     * numbers as "0".
     */
    public Properties getProperties() {
        Properties properties = new Properties();
        properties.put("ProfileName", getProfileName() + "");
        properties.put("CIR", getCIR() + "");
        properties.put("PIR", getPIR() + "");
        properties.put("Action", getAction() + "");
        return properties;
    }

    /**
     * Keys are applied and removed one at a time, so a non-numeric CIR throws after ProfileName
     * has already been set and removed, leaving CIR, PIR and Action unchanged.
     */
    public void setProperties(Properties properties) {
        String profileName = properties.getProperty("ProfileName");
        if (profileName != null) {
            ProfileName = profileName;
            properties.remove("ProfileName");
        }
        String CIR = properties.getProperty("CIR");
        if (CIR != null) {
            this.CIR = Integer.parseInt(CIR);
            properties.remove("CIR");
        }
        String PIR = properties.getProperty("PIR");
        if (PIR != null) {
            this.PIR = Integer.parseInt(PIR);
            properties.remove("PIR");
        }
        String Action = properties.getProperty("Action");
        if (Action != null) {
            this.Action = Integer.parseInt(Action);
            properties.remove("Action");
        }
    }
}
