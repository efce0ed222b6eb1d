/* Stand-in for the host library type com.adventnet.nms.alertdb.AlertActionInformer: only the members this project calls. */
package com.adventnet.nms.alertdb;

import java.util.Vector;

/** What an AlertListener is told: the operation and the alert (or, for a batch, the alerts). */
public class AlertActionInformer implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /** Operation codes the stand-in server sends; 38 is the deletion the screens look for. */
    public static final int ADD = 1;
    public static final int UPDATE = 2;
    public static final int DELETE = 38;

    private final int operation;
    private final Alert alert;
    private final Vector alertList;

    public AlertActionInformer(int operation, Alert alert) {
        this.operation = operation;
        this.alert = alert;
        this.alertList = null;
    }

    public AlertActionInformer(int operation, Vector alertList) {
        this.operation = operation;
        this.alert = null;
        this.alertList = alertList;
    }

    public int getOperation() { return operation; }
    public Alert getAlert() { return alert; }
    public Vector getAlertList() { return alertList; }
    public boolean isBatchUpdate() { return alertList != null; }
}
