/*
 * Holds a profile name and twelve int values, one for each combination of Atuc or Atur, 15Min or
 * 1Day, and ES, SES or UAS, and converts them to and from a Properties map keyed by those same
 * names. getProperties always emits all thirteen keys as text. setProperties walks the keys in a
 * fixed order, sets only those present, parses the twelve numeric ones with Integer.parseInt and
 * removes each consumed key from the caller's map. The walk stops at the first unparsable value,
 * so a failure part way leaves the profile partly updated.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

public class PMProfileTemplate implements Serializable {
    
    private String ProfileName;
    /**
     * Unset int fields default to 0, so a new profile reports "0" for each of them in
     * getProperties.
     */
    private int Atuc15MinES;
    private int Atur15MinES;
    private int Atuc15MinSES;
    private int Atuc15MinUAS;
    private int Atur15MinSES;
    private int Atur15MinUAS;
    private int Atuc1DayES;
    private int Atuc1DaySES;
    private int Atuc1DayUAS;
    private int Atur1DayES;
    private int Atur1DaySES;
    private int Atur1DayUAS;

    public String getProfileName(){
        return this.ProfileName;
    }
    public int getAtuc15MinES(){
        return this.Atuc15MinES;
    }
    public int getAtur15MinES(){
        return this.Atur15MinES;
    }
    public int getAtuc15MinSES(){
        return this.Atuc15MinSES;
    }
    public int getAtuc15MinUAS(){
        return this.Atuc15MinUAS;
    }
    public int getAtur15MinSES(){
        return this.Atur15MinSES;
    }
    public int getAtur15MinUAS(){
        return this.Atur15MinUAS;
    }
    public int getAtuc1DayES(){
        return this.Atuc1DayES;
    }
    public int getAtuc1DaySES(){
        return this.Atuc1DaySES;
    }
    public int getAtuc1DayUAS(){
        return this.Atuc1DayUAS;
    }
    public int getAtur1DayES(){
        return this.Atur1DayES;
    }
    public int getAtur1DaySES(){
        return this.Atur1DaySES;
    }
    public int getAtur1DayUAS(){
        return this.Atur1DayUAS;
    }

    public void setProfileName(String ProfileName){
        this.ProfileName = ProfileName;
    }
    public void setAtuc15MinES(int Atuc15MinES){
        this.Atuc15MinES = Atuc15MinES;
    }
    public void setAtur15MinES(int Atur15MinES){
        this.Atur15MinES = Atur15MinES;
    }
    public void setAtuc15MinSES(int Atuc15MinSES){
        this.Atuc15MinSES = Atuc15MinSES;
    }
    public void setAtuc15MinUAS(int Atuc15MinUAS){
        this.Atuc15MinUAS = Atuc15MinUAS;
    }
    public void setAtur15MinSES(int Atur15MinSES){
        this.Atur15MinSES = Atur15MinSES;
    }
    public void setAtur15MinUAS(int Atur15MinUAS){
        this.Atur15MinUAS = Atur15MinUAS;
    }
    public void setAtuc1DayES(int Atuc1DayES){
        this.Atuc1DayES = Atuc1DayES;
    }
    public void setAtuc1DaySES(int Atuc1DaySES){
        this.Atuc1DaySES = Atuc1DaySES;
    }
    public void setAtuc1DayUAS(int Atuc1DayUAS){
        this.Atuc1DayUAS = Atuc1DayUAS;
    }
    public void setAtur1DayES(int Atur1DayES){
        this.Atur1DayES = Atur1DayES;
    }
    public void setAtur1DaySES(int Atur1DaySES){
        this.Atur1DaySES = Atur1DaySES;
    }
    public void setAtur1DayUAS(int Atur1DayUAS){
        this.Atur1DayUAS = Atur1DayUAS;
    }
    
    public Properties getProperties()
    {
        Properties prop = new Properties();
        prop.put("ProfileName", ""+getProfileName());
        // The order of these puts does not matter because Properties is a hash table; only the key
        // spelling must match setProperties.
        prop.put("Atuc15MinES", ""+getAtuc15MinES());
        prop.put("Atur15MinES", ""+getAtur15MinES());
        prop.put("Atuc15MinSES", ""+getAtuc15MinSES());
        prop.put("Atuc15MinUAS", ""+getAtuc15MinUAS());
        prop.put("Atur15MinSES", ""+getAtur15MinSES());
        prop.put("Atur15MinUAS", ""+getAtur15MinUAS());
        prop.put("Atuc1DayES", ""+getAtuc1DayES());
        prop.put("Atuc1DaySES", ""+getAtuc1DaySES());
        prop.put("Atuc1DayUAS", ""+getAtuc1DayUAS());
        prop.put("Atur1DayES", ""+getAtur1DayES());
        prop.put("Atur1DaySES", ""+getAtur1DaySES());
        prop.put("Atur1DayUAS", ""+getAtur1DayUAS());
        return prop;
    }
    
    public void setProperties(Properties prop)
    {
        String tmp;

        tmp = prop.getProperty("ProfileName");
        // The name is copied as is. An empty value stays empty rather than being treated as
        // missing, since only a null lookup skips the field.
        if (tmp!=null) {
            this.ProfileName = tmp;
            prop.remove("ProfileName");
        }

        tmp = prop.getProperty("Atuc15MinES");
        if (tmp!=null) {
            // A value such as "12" sets the field to 12. " 12" with a space, or "12.0", throws
            // NumberFormatException, and the name set above is kept.
            this.Atuc15MinES = Integer.parseInt(tmp);
            prop.remove("Atuc15MinES");
        }
        
        tmp = prop.getProperty("Atur15MinES");
        if (tmp!=null) {
            // Keys are case sensitive, so "atur15MinES" would be ignored and left in the map.
            this.Atur15MinES = Integer.parseInt(tmp);
            prop.remove("Atur15MinES");
        }
        
        tmp = prop.getProperty("Atuc15MinSES");
        if (tmp!=null) {
            this.Atuc15MinSES = Integer.parseInt(tmp);
            prop.remove("Atuc15MinSES");
        }
        
        tmp = prop.getProperty("Atuc15MinUAS");
        if (tmp!=null) {
            this.Atuc15MinUAS = Integer.parseInt(tmp);
            prop.remove("Atuc15MinUAS");
        }
        
        tmp = prop.getProperty("Atur15MinSES");
        if (tmp!=null) {
            // Keys not present in the map leave their fields at whatever value they had, so a map
            // holding only this key changes just this one field.
            this.Atur15MinSES = Integer.parseInt(tmp);
            prop.remove("Atur15MinSES");
        }
        
        tmp = prop.getProperty("Atur15MinUAS");
        if (tmp!=null) {
            this.Atur15MinUAS = Integer.parseInt(tmp);
            prop.remove("Atur15MinUAS");
        }
        
        tmp = prop.getProperty("Atuc1DayES");
        if (tmp!=null) {
            // Values outside the int range, such as "3000000000", also throw NumberFormatException
            // rather than wrapping.
            this.Atuc1DayES = Integer.parseInt(tmp);
            prop.remove("Atuc1DayES");
        }
        
        tmp = prop.getProperty("Atuc1DaySES");
        if (tmp!=null) {
            this.Atuc1DaySES = Integer.parseInt(tmp);
            prop.remove("Atuc1DaySES");
        }
        
        tmp = prop.getProperty("Atuc1DayUAS");
        if (tmp!=null) {
            this.Atuc1DayUAS = Integer.parseInt(tmp);
            prop.remove("Atuc1DayUAS");
        }
        
        tmp = prop.getProperty("Atur1DayES");
        if (tmp!=null) {
            // Negative text such as "-1" parses to -1; no range check is made here.
            this.Atur1DayES = Integer.parseInt(tmp);
            prop.remove("Atur1DayES");
        }
        
        tmp = prop.getProperty("Atur1DaySES");
        if (tmp!=null) {
            this.Atur1DaySES = Integer.parseInt(tmp);
            prop.remove("Atur1DaySES");
        }
        
        tmp = prop.getProperty("Atur1DayUAS");
        if (tmp!=null) {
            this.Atur1DayUAS = Integer.parseInt(tmp);
            // Once this last key is removed, anything still in the caller's map is a key this
            // class does not recognise, such as a misspelt one.
            prop.remove("Atur1DayUAS");
        }
    }

}
