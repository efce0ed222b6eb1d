/*
 * Holds a multicast service profile's name and bit map string and converts them to and from a
 * Properties map keyed "ProfileName" and "ProfileBitMap". setProperties copies only the keys that
 * are present and removes each one it copies from the caller's map.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

public class MulticastServiceProfileTemplate implements Serializable {
    
    private String ProfileName;
    private String ProfileBitMap;

    public String getProfileName() {
        return this.ProfileName;
    }
    public String getProfileBitMap() {
        return this.ProfileBitMap;
    }

    public void setProfileName(String ProfileName) {
        this.ProfileName = ProfileName;
    }
    public void setProfileBitMap(String ProfileBitMap) {
        this.ProfileBitMap = ProfileBitMap;
    }
    
    public Properties getProperties()
    {
        Properties prop = new Properties();
        prop.put("ProfileName", ""+getProfileName());
        // A bit map that was never set is written as the text "null". setProperties would later
        // read that back as a non-null string.
        prop.put("ProfileBitMap", ""+getProfileBitMap());
        return prop;
    }
    
    public void setProperties(Properties prop)
    {
        String tmp;

        tmp = prop.getProperty("ProfileName");
        if (tmp!=null) {
            this.ProfileName = tmp;
            prop.remove("ProfileName");
        }
        
        tmp = prop.getProperty("ProfileBitMap");
        if (tmp!=null) {
            this.ProfileBitMap = tmp;
            prop.remove("ProfileBitMap");
        }
    }

}
