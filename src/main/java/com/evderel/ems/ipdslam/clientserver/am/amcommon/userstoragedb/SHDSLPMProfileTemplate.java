/*
 * Holds an SHDSL profile made of a name and seven int values (MinSNRMargin, MaxLoopAttenuation,
 * ES, SES, UAS, LOSWS, CRC) and converts it to and from a Properties map keyed by those names.
 * getProperties writes all eight as text. setProperties applies only the keys that are present, in
 * the order the fields are declared, and removes each one from the caller's map.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

public class SHDSLPMProfileTemplate implements Serializable {
    
    private String ProfileName;
    private int MinSNRMargin;
    private int MaxLoopAttenuation;
    private int ES;
    private int SES;
    private int UAS;
    private int LOSWS;
    private int CRC;

    public String getProfileName() {
        return this.ProfileName;
    }
    public int getMinSNRMargin() {
        return this.MinSNRMargin;
    }
    public int getMaxLoopAttenuation() {
        return this.MaxLoopAttenuation;
    }
    public int getES() {
        return this.ES;
    }
    public int getSES() {
        return this.SES;
    }
    public int getUAS() {
        return this.UAS;
    }
    public int getLOSWS() {
        return this.LOSWS;
    }
    public int getCRC() {
        return this.CRC;
    }

    public void setProfileName(String ProfileName) {
        this.ProfileName = ProfileName;
    }
    public void setMinSNRMargin(int MinSNRMargin) {
        this.MinSNRMargin = MinSNRMargin;
    }
    public void setMaxLoopAttenuation(int MaxLoopAttenuation) {
        this.MaxLoopAttenuation = MaxLoopAttenuation;
    }
    public void setES(int ES) {
        this.ES = ES;
    }
    public void setSES(int SES) {
        this.SES = SES;
    }
    public void setUAS(int UAS) {
        this.UAS = UAS;
    }
    public void setLOSWS(int LOSWS) {
        this.LOSWS = LOSWS;
    }
    public void setCRC(int CRC) {
        this.CRC = CRC;
    }

    public Properties getProperties()
    {
        Properties prop = new Properties();
        prop.put("ProfileName", ""+getProfileName());
        prop.put("MinSNRMargin", ""+getMinSNRMargin());
        prop.put("MaxLoopAttenuation", ""+getMaxLoopAttenuation());
        // Each int becomes its decimal text, so an ES of 0 on a new object is written as "0", not
        // omitted.
        prop.put("ES", ""+getES());
        prop.put("SES", ""+getSES());
        prop.put("UAS", ""+getUAS());
        prop.put("LOSWS", ""+getLOSWS());
        prop.put("CRC", ""+getCRC());
        return prop;
    }
    
    public void setProperties(Properties prop)
    {   
        String tmp;
        
        tmp = prop.getProperty("ProfileName");
        if (tmp!=null) {
            this.ProfileName = tmp;
            // Only a missing key skips a field; a ProfileName that is present but empty is still
            // stored as the empty string.
            prop.remove("ProfileName");
        }
        
        tmp = prop.getProperty("MinSNRMargin");
        if (tmp!=null) {
            // A margin of "-3" parses to -3. Text with a unit, such as "3dB", throws
            // NumberFormatException and stops the read here with only the name applied.
            this.MinSNRMargin = Integer.parseInt(tmp);
            prop.remove("MinSNRMargin");
        }

        tmp = prop.getProperty("MaxLoopAttenuation");
        if (tmp!=null) {
            this.MaxLoopAttenuation = Integer.parseInt(tmp);
            prop.remove("MaxLoopAttenuation");
        }
        
        tmp = prop.getProperty("ES");
        if (tmp!=null) {
            // The short keys ES, SES and UAS are matched exactly and case sensitively, so "es" is
            // ignored and left in the map.
            this.ES = Integer.parseInt(tmp);
            prop.remove("ES");
        }

        tmp = prop.getProperty("SES");
        if (tmp!=null) {
            this.SES = Integer.parseInt(tmp);
            prop.remove("SES");
        }
        
        tmp = prop.getProperty("UAS");
        if (tmp!=null) {
            this.UAS = Integer.parseInt(tmp);
            prop.remove("UAS");
        }
        
        tmp = prop.getProperty("LOSWS");
        if (tmp!=null) {
            this.LOSWS = Integer.parseInt(tmp);
            prop.remove("LOSWS");
        }
        
        tmp = prop.getProperty("CRC");
        if (tmp!=null) {
            this.CRC = Integer.parseInt(tmp);
            // After CRC, the caller's map holds only keys this class did not read, which lets a
            // caller detect unknown or misspelt entries.
            prop.remove("CRC");
        }
    }
}
