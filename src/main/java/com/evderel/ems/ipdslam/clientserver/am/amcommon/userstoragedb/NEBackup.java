/*
 * Describes one network element backup by its element name, file name, module name, time,
 * description and parameters, and converts them to and from a Properties map. The map keys
 * ("bkNEName", "fileName" and so on) differ in case from the field names, so getProperties and
 * setProperties must keep the same spellings. getKey joins four of the fields into one
 * tab-separated string.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

public class NEBackup implements Serializable {

    private String nename;
    private String filename;
    private String modulename;
    private long backuptime;
    private String description;
    private String parameters;

    public NEBackup() {
    }

    public String getBkNEName() {
        return this.nename;
    }

    public String getFileName() {
        return this.filename;
    }

    public String getModuleName() {
        return this.modulename;
    }

    public long getBackupTime() {
        return this.backuptime;
    }

    public String getDescription() {
        return this.description;
    }

    public String getParameters() {
        return this.parameters;
    }

    /**
     * Built from the element, file, module and time only, so two backups that differ only in
     * description or parameters give the same key. For example "ne1", "cfg.bin", "main" and 1000
     * give "ne1\tcfg.bin\tmain\t1000", and a null name appears as "null".
     */
    public String getKey() {
        StringBuffer sb = new StringBuffer();
        sb.append(nename).append("\t").append(filename).append("\t").append(modulename).append("\t").append(backuptime);
        return sb.toString();
    }

    public void setBkNEName(String nename) {
        this.nename = nename;
    }

    public void setFileName(String filename) {
        this.filename = filename;
    }

    public void setModuleName(String modulename) {
        this.modulename = modulename;
    }

    public void setBackupTime(long backuptime) {
        this.backuptime = backuptime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public Properties getProperties()
    {
        Properties prop = new Properties();
        prop.put("bkNEName", ""+getBkNEName());
        prop.put("fileName", ""+getFileName());
        prop.put("moduleName", ""+getModuleName());
        // The long time is written in decimal, so 1000 becomes "1000", which Long.parseLong below
        // reads back unchanged.
        prop.put("backupTime", ""+getBackupTime());
        prop.put("description", ""+getDescription());
        prop.put("parameters", ""+getParameters());
        return prop;
    }
    
    public void setProperties(Properties prop)
    {
        String tmp;

        tmp = prop.getProperty("bkNEName");
        if (tmp!=null) {
            this.nename = tmp;
            prop.remove("bkNEName");
        }
        
        tmp = prop.getProperty("fileName");
        if (tmp!=null) {
            this.filename = tmp;
            prop.remove("fileName");
        }

        tmp = prop.getProperty("moduleName");
        if (tmp!=null) {
            this.modulename = tmp;
            prop.remove("moduleName");
        }

        tmp = prop.getProperty("backupTime");
        if (tmp!=null) {
            // Long.parseLong accepts the full long range but throws NumberFormatException on
            // non-numeric text. That leaves the first three fields already set and the time,
            // description and parameters untouched.
            this.backuptime = Long.parseLong(tmp);
            prop.remove("backupTime");
        }

        tmp = prop.getProperty("description");
        if (tmp!=null) {
            this.description = tmp;
            prop.remove("description");
        }

        tmp = prop.getProperty("parameters");
        if (tmp!=null) {
            this.parameters = tmp;
            prop.remove("parameters");
        }
    }
}
