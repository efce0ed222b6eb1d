/*
 * Holds an SHDSL line profile of twelve values, three strings (ProfileName, UsedTargetMargins,
 * TxMode) and nine ints, and converts them to and from a Properties map. The map keys repeat the
 * field names exactly, including the spellings WorstTargetMarinUp and WorstTargetMarinDown.
 * getProperties writes all twelve as text. setProperties reads them back in declaration order,
 * copying strings as they are and parsing ints with Integer.parseInt. Each present key is removed
 * from the caller's map after it is applied, and absent keys leave the field unchanged.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

public class SHDSLLineProfileTemplate implements Serializable {
    private String ProfileName;
    private int RateMode;
    /**
     * MinRate and MaxRate are stored independently; nothing here compares them, so a map may set a
     * minimum above the maximum.
     */
    private int MinRate;
    private int MaxRate;
    private String UsedTargetMargins;
    private int CurrentTargetMarginUp;
    private int WorstTargetMarinUp;
    private int CurrentTargetMarginDown;
    private int WorstTargetMarinDown;
    private int PSDMask;
    private String TxMode;
    private int LineProbe;

    public String getProfileName(){
        return this.ProfileName;
    }
    public int getRateMode(){
        return this.RateMode;
    }
    public int getMinRate(){
        return this.MinRate;
    }
    public int getMaxRate(){
        return this.MaxRate;
    }
    public String getUsedTargetMargins(){
        return this.UsedTargetMargins;
    }
    public int getCurrentTargetMarginUp(){
        return this.CurrentTargetMarginUp;
    }
    public int getWorstTargetMarinUp(){
        return this.WorstTargetMarinUp;
    }
    public int getCurrentTargetMarginDown(){
        return this.CurrentTargetMarginDown;
    }
    public int getWorstTargetMarinDown(){
        return this.WorstTargetMarinDown;
    }
    public int getPSDMask(){
        return this.PSDMask;
    }
    public String getTxMode(){
        return this.TxMode;
    }
    public int getLineProbe(){
        return this.LineProbe;
    }

    public void setProfileName(String ProfileName){
        this.ProfileName = ProfileName;
    }
    public void setRateMode(int RateMode){
        this.RateMode = RateMode;
    }
    public void setMinRate(int MinRate){
        this.MinRate = MinRate;
    }
    public void setMaxRate(int MaxRate){
        this.MaxRate = MaxRate;
    }
    public void setUsedTargetMargins(String UsedTargetMargins){
        this.UsedTargetMargins = UsedTargetMargins;
    }
    public void setCurrentTargetMarginUp(int CurrentTargetMarginUp){
        this.CurrentTargetMarginUp = CurrentTargetMarginUp;
    }
    public void setWorstTargetMarinUp(int WorstTargetMarinUp){
        this.WorstTargetMarinUp = WorstTargetMarinUp;
    }
    public void setCurrentTargetMarginDown(int CurrentTargetMarginDown){
        this.CurrentTargetMarginDown = CurrentTargetMarginDown;
    }
    public void setWorstTargetMarinDown(int WorstTargetMarinDown){
        this.WorstTargetMarinDown = WorstTargetMarinDown;
    }
    public void setPSDMask(int PSDMask){
        this.PSDMask = PSDMask;
    }
    public void setTxMode(String TxMode){
        this.TxMode = TxMode;
    }
    public void setLineProbe(int LineProbe){
        this.LineProbe = LineProbe;
    }

    public Properties getProperties()
    {
        Properties prop = new Properties();
        prop.put("ProfileName", ""+getProfileName());
        prop.put("RateMode", ""+getRateMode());
        prop.put("MinRate", ""+getMinRate());
        prop.put("MaxRate", ""+getMaxRate());
        // UsedTargetMargins and TxMode are strings, so an unset one is written as "null". It would
        // then round-trip as that four-letter text, not as null.
        prop.put("UsedTargetMargins", ""+getUsedTargetMargins());
        prop.put("CurrentTargetMarginUp", ""+getCurrentTargetMarginUp());
        // The map key keeps the field's spelling, so a caller writing "WorstTargetMarginUp" would
        // not be picked up by setProperties.
        prop.put("WorstTargetMarinUp", ""+getWorstTargetMarinUp());
        prop.put("CurrentTargetMarginDown", ""+getCurrentTargetMarginDown());
        prop.put("WorstTargetMarinDown", ""+getWorstTargetMarinDown());
        prop.put("PSDMask", ""+getPSDMask());
        prop.put("TxMode", ""+getTxMode());
        prop.put("LineProbe", ""+getLineProbe());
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

        tmp = prop.getProperty("RateMode");
        if (tmp!=null) {
            // A rate mode of "2" becomes 2. A blank or non-numeric value throws
            // NumberFormatException after ProfileName is already set, and the RateMode key stays
            // in the map.
            this.RateMode = Integer.parseInt(tmp);
            prop.remove("RateMode");
        }

        tmp = prop.getProperty("MinRate");
        if (tmp!=null) {
            this.MinRate = Integer.parseInt(tmp);
            prop.remove("MinRate");
        }

        tmp = prop.getProperty("MaxRate");
        if (tmp!=null) {
            // MinRate is applied before MaxRate, so a failing MaxRate still leaves a new MinRate
            // in place.
            this.MaxRate = Integer.parseInt(tmp);
            prop.remove("MaxRate");
        }

        tmp = prop.getProperty("UsedTargetMargins");
        if (tmp!=null) {
            // Copied unparsed, so any text, including an empty string, is accepted for
            // UsedTargetMargins.
            this.UsedTargetMargins = tmp;
            prop.remove("UsedTargetMargins");
        }

        tmp = prop.getProperty("CurrentTargetMarginUp");
        if (tmp!=null) {
            this.CurrentTargetMarginUp = Integer.parseInt(tmp);
            prop.remove("CurrentTargetMarginUp");
        }

        tmp = prop.getProperty("WorstTargetMarinUp");
        if (tmp!=null) {
            this.WorstTargetMarinUp = Integer.parseInt(tmp);
            prop.remove("WorstTargetMarinUp");
        }

        tmp = prop.getProperty("CurrentTargetMarginDown");
        if (tmp!=null) {
            this.CurrentTargetMarginDown = Integer.parseInt(tmp);
            prop.remove("CurrentTargetMarginDown");
        }

        tmp = prop.getProperty("WorstTargetMarinDown");
        if (tmp!=null) {
            this.WorstTargetMarinDown = Integer.parseInt(tmp);
            prop.remove("WorstTargetMarinDown");
        }

        tmp = prop.getProperty("PSDMask");
        if (tmp!=null) {
            // PSDMask is parsed as a decimal int, so text like "0x1F" throws NumberFormatException
            // instead of being read as hex.
            this.PSDMask = Integer.parseInt(tmp);
            prop.remove("PSDMask");
        }

        tmp = prop.getProperty("TxMode");
        if (tmp!=null) {
            // TxMode is copied as text with no parsing, so this step cannot fail.
            this.TxMode = tmp;
            prop.remove("TxMode");
        }

        tmp = prop.getProperty("LineProbe");
        if (tmp!=null) {
            // LineProbe is the last key read, so by here every earlier key present in the map has
            // been applied and removed.
            this.LineProbe = Integer.parseInt(tmp);
            prop.remove("LineProbe");
        }
    }
}
