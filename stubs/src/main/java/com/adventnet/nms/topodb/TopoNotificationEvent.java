/* Stand-in for the host library type com.adventnet.nms.topodb.TopoNotificationEvent: only the members this project calls. */
package com.adventnet.nms.topodb;

public class TopoNotificationEvent implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private final String updateType;
    private final ManagedObject oldManagedObject;
    private final ManagedObject newManagedObject;

    /** updateType is "Added", "Deleted" or "Property Update". */
    public TopoNotificationEvent(String updateType, ManagedObject oldManagedObject, ManagedObject newManagedObject) {
        this.updateType = updateType;
        this.oldManagedObject = oldManagedObject;
        this.newManagedObject = newManagedObject;
    }

    public String getUpdateType() { return updateType; }
    public ManagedObject getOldManagedObject() { return oldManagedObject; }
    public ManagedObject getNewManagedObject() { return newManagedObject; }
}
