/* Stand-in for the host library type com.adventnet.nms.alertdb.AlertAnnotation: only the members this project calls. */
package com.adventnet.nms.alertdb;

/** A note a user adds to an alert. */
public class AlertAnnotation implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String entity;
    private String who;
    private String notes;
    private long modTime = System.currentTimeMillis();

    public String getEntity() { return entity; }
    public void setEntity(String entity) { this.entity = entity; }
    public String getWho() { return who; }
    public void setWho(String who) { this.who = who; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public long getModTime() { return modTime; }

    public String toString() { return new java.util.Date(modTime) + " " + who + ": " + notes; }
}
