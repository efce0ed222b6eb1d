/*
 * Walks an SNMP table row by row, starting from the column OIDs. Each returned OID is fed back as
 * the next request, until the first column leaves the root prefix or a query fails. Each row
 * becomes a Vector of value strings in `db`, which the getters read. `start` runs the walk on a
 * new thread, while `refreshTableSynch` runs it on the caller's thread. The listener receives each
 * row's varbinds as they arrive, then null at the end.
 */
package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.applet.Applet;
import java.util.Vector;

public class AskeySnmpTable implements Runnable {
    private Thread thisThread = null;
    /**
     * Rows of value strings. During a walk it is replaced by the growing result after every row,
     * so readers see the rows collected so far.
     */
    private Vector db = new Vector();
    private SNMPUtil miniDslamUtil = null;
    private ParameterObject po = null;
    private String rootoid = null;
    /**
     * Must be set through `setOIDList` before a walk. Otherwise the length lookup throws inside
     * the try, the error is printed, the listener gets null and an empty table is returned.
     */
    private String[] oidgroup = null;
    /**
     * Ends the walk loop. It is checked at the top of each iteration and reset when a walk begins.
     */
    private boolean comeOut = false;
    private AskeySnmpTableListener tableListener = null;
    private Applet applet;

    public AskeySnmpTable(Applet applet) {
        this.applet = applet;
        miniDslamUtil = new SNMPUtil(applet);
    }

    public AskeySnmpTable(ParameterObject po, Applet applet) {
        this.po = po;
        this.applet = applet;
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setParameterObject(this.po);
    }



    public void setParameterObject(ParameterObject po) {
        this.po = po;
        miniDslamUtil.setParameterObject(po);
    }







    public void setOIDList(String[] Oids, String rootOid) {
        rootoid = rootOid;
        oidgroup = Oids;
    }

    public void startPoll() {

        refreshTable();
    }

    public void refreshTable() {
        start();
    }

    /**
     * The returned Vector is dropped. `db` changes only through the per-row assignment, so a walk
     * that finds no rows leaves the previous table in place.
     */
    public void runNewTable() {

        getDataFromDevice();

    }

    /**
     * Unlike `runNewTable`, this assigns the result, so zero rows empties `db`.
     */
    public void refreshTableSynch() {

        db = getDataFromDevice();

    }

    public int getRowCount() {
        int rowcount = db.size();

        return rowcount;
    }

    /**
     * Both indexes go straight to `Vector.get`, so out-of-range values throw.
     */
    public Object getValueAt(int row, int column) {
        Object returnObject = null;

        returnObject = ((Vector)db.get(row)).get(column);

        return returnObject;
    }

    public Vector getRow(int row) {
        return (Vector)db.get(row);
    }

    public Vector getTable() {
        return db;
    }

    public void addTableListener(AskeySnmpTableListener myListener) {
        tableListener = myListener;

    }

    public void start() {

        if (thisThread != null) {
            if (thisThread.isAlive()) {

                thisThread.stop();
            }
        }

        thisThread = null;
        thisThread = new Thread(this);

        thisThread.start();
    }

    public void run() {

        db = getDataFromDevice();

    }

    public void endQueryNext() {
        comeOut = true;

    }

    public int getErrorCode() {
        return miniDslamUtil.getLastErrorCode();
    }

    public String getErrorString() {
        return miniDslamUtil.getLastErrorString();

    }

    public Vector getDataFromDevice() {
        Vector dbinside = new Vector();
        Vector vv = null;

        int err_cont = 0;
        comeOut = false;

        try {

            SnmpOID[] oids = new SnmpOID[oidgroup.length];
            for (int i = 0; i < (oidgroup.length); i++) {
                oids[i] = new SnmpOID(oidgroup[i]);

            }

            while (!comeOut) {
                SnmpVarBind[] gotdata = null;
                try {
                    // Exceptions from the query are swallowed and handled like a null result.
                    gotdata = (SnmpVarBind[])miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI_NEXT);

                } catch (Exception e1) {}
                // A null result sets `comeOut`. `continue` then returns to the loop test, which
                // exits.
                if (gotdata == null) {
                    if (miniDslamUtil.getLastErrorCode() != SNMPUtil.TIMEOUT) {
                        comeOut = true;
                    }
                    if (++err_cont >0){
                    	comeOut = true;
                    }

                    continue;
                } else {
                    err_cont = 0;
                }

                // Only the first varbind is tested, by string prefix. For example, root
                // "1.3.6.1.2.1.2.2" and first OID "1.3.6.1.2.1.2.2.1.2.3" continue the walk.
                if ((gotdata[0].getObjectID().toString().startsWith(rootoid))) {
                    vv = new Vector();

                    for (int i = 0; i < gotdata.length; i++) {
                        // Replacing each request OID with the one just returned makes the next
                        // query continue from this row.
                        oids[i] = gotdata[i].getObjectID();

                        vv.add(gotdata[i].getVariable().toString());

                    }
                    
                    // Pads short replies with nulls so every row has one entry per column. For
                    // example, 4 columns and 3 varbinds add one null at index 3.
                    if(gotdata.length < oidgroup.length)
                    {
                    	for(int j = gotdata.length; j < oidgroup.length;j++)
                    	{
                    		vv.add(null);
                    	}
                    }

                    dbinside.add(vv);
                    db = dbinside;
                    if (tableListener != null) {
                        tableListener.tableChanged(gotdata);

                    }


                } else {
                    comeOut = true;
                    break;

                }

            }

        } catch (Exception e) {
            System.err.println(e);
            System.err.println("Snmp Get Failed!");
        }

        // The null call marks the end of the walk and is also sent after an exception.
        if (tableListener != null) {
            tableListener.tableChanged(null);

        }


        return dbinside;
    }

    public void releaseResources() {
        if (miniDslamUtil != null) {
            miniDslamUtil.releaseResources();
            miniDslamUtil = null;
        }
    }

    /**
     * Halts the walker thread; `db` keeps the rows already collected.
     */
    public void stop() {
        if (thisThread != null) {
            if (thisThread.isAlive()) {

                thisThread.stop();
            }
        }

    }

    public void finalize() {
        releaseResources();
    }

}
