/*
 * Holds one multicast profile's five values and converts them to and from a java.util.Properties
 * map whose keys are the field names. getProperties writes every field as a string. setProperties
 * reads back only the keys that are present, leaves absent fields unchanged and removes each key
 * it consumes from the caller's map. Feeding a getProperties result to setProperties restores the
 * same values, except that a null name or address comes back as the text "null".
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

public class MulticastProfileTemplate implements Serializable {

    private int ProfileID;
    private String ProfileName;
    private String ProfileIPAddress;
    private int ProfileRate;
    private int ProfilePriority;

    public int getProfileID() {
        return this.ProfileID;
    }
    public String getProfileName() {
        return this.ProfileName;
    }
    public String getProfileIPAddress() {
        return this.ProfileIPAddress;
    }
    public int getProfileRate() {
        return this.ProfileRate;
    }
    public int getProfilePriority() {
        return this.ProfilePriority;
    }

    public void setProfileID(int ProfileID) {
        this.ProfileID = ProfileID;
    }
    public void setProfileName(String ProfileName) {
        this.ProfileName = ProfileName;
    }
    public void setProfileIPAddress(String ProfileIPAddress) {
        this.ProfileIPAddress = ProfileIPAddress;
    }
    public void setProfileRate(int ProfileRate) {
        this.ProfileRate = ProfileRate;
    }
    public void setProfilePriority(int ProfilePriority) {
        this.ProfilePriority = ProfilePriority;
    }

    public Properties getProperties()
    {
        Properties prop = new Properties();
        // Concatenating with "" turns each value into text, so a rate of 512 is stored as "512"
        // and an unset name as "null". setProperties depends on these exact key spellings.
        prop.put("ProfileID", ""+getProfileID());
        prop.put("ProfileName", ""+getProfileName());
        prop.put("ProfileIPAddress", ""+getProfileIPAddress());
        prop.put("ProfileRate", ""+getProfileRate());
        prop.put("ProfilePriority", ""+getProfilePriority());
        return prop;
    }

    public void setProperties(Properties prop)
    {
        String tmp;
        
        tmp = prop.getProperty("ProfileID");
        if (tmp!=null) {
            // Integer.parseInt throws NumberFormatException on text such as "abc" or "". In that
            // case the ID key stays in the map and no later field is read.
            this.ProfileID = Integer.parseInt(tmp);
            // Removing each applied key means the caller's map holds only unrecognised entries
            // once the method returns.
            prop.remove("ProfileID");
        }
        
        tmp = prop.getProperty("ProfileName");
        if (tmp!=null) {
            this.ProfileName = tmp;
            prop.remove("ProfileName");
        }

        tmp = prop.getProperty("ProfileIPAddress");
        if (tmp!=null) {
            this.ProfileIPAddress = tmp;
            prop.remove("ProfileIPAddress");
        }

        tmp = prop.getProperty("ProfileRate");
        if (tmp!=null) {
            this.ProfileRate = Integer.parseInt(tmp);
            prop.remove("ProfileRate");
        }

        tmp = prop.getProperty("ProfilePriority");
        if (tmp!=null) {
            this.ProfilePriority = Integer.parseInt(tmp);
            prop.remove("ProfilePriority");
        }
    }

}
