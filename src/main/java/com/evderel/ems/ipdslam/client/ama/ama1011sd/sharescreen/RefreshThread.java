/*
 * Runs the panel's counter query off the calling thread: it reads all ten counters of the current
 * interface in one request and writes them into the panel's text fields. On failure it reports the
 * error and re-enables only the buttons that the error allows. It reads and writes the monitor's
 * package-visible fields directly.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import javax.swing.JOptionPane;

/**
 * PortPfmcMonitor.refresh creates and starts one per refresh, and setResult(ConfigResultEvent)
 * joins it.
 */
class RefreshThread extends Thread {
    private final PortPfmcMonitor monitor;

    RefreshThread(PortPfmcMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * Queries all counters of the current port and shows them in the fields.
     */
    public void run() {
        monitor.setBusyCursor();
        // Uses the same suffixing as startpolling but over all ten prefixes, so vars[0] to vars[9]
        // follow the order of oids.
        String[] curOids = new String[monitor.oids.length];
        for (int i = 0; i < curOids.length; i++) {
            curOids[i] = monitor.oids[i] + monitor.currentIfIndex;
        }
        Object obj = monitor.snmpUtil.queryValues(curOids, null, SNMPUtil.QUERY_TYPE_MULTI);

        // The cursor is restored whether or not the query returned values.
        monitor.setNormalCursor();

        if (obj != null) {
            SnmpVar[] vars = (SnmpVar[]) obj;
            monitor.inOctsFld.setText(vars[0].toString());
            monitor.inUFld.setText(vars[1].toString());
            monitor.inMFld.setText(vars[2].toString());
            monitor.inBFld.setText(vars[3].toString());
            monitor.inDFld.setText(vars[4].toString());
            monitor.outOctsFld.setText(vars[5].toString());
            monitor.outUFld.setText(vars[6].toString());
            monitor.outMFld.setText(vars[7].toString());
            monitor.outBFld.setText(vars[8].toString());
            monitor.outDFld.setText(vars[9].toString());
            // Re-enables all three buttons that refresh disabled.
            monitor.enableButton();

        }
        else {

            int error = monitor.snmpUtil.getLastErrorCode();

            switch (error) {
            // request timed out
            case 22: {
                SNMPUtil.showStatus(UIUtil.getWindow(monitor.jPanel1), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.OK_OPTION);
                // Only Refresh is re-enabled, so Poll and Reset stay disabled, and any running
                // poll is stopped.
                monitor.refreshBtn.setEnabled(true);
                if (monitor.polling) {
                    monitor.stoppolling();
                }
                break;
            }

            // the port's objects do not exist
            case 2: {
                Port curPort=(Port)monitor.portIdxCmb.getSelectedItem();
                SNMPUtil.showStatus(UIUtil.getWindow(monitor.jPanel1), "Query Result", curPort
                        .toString()
                        + " not created!", JOptionPane.OK_OPTION);
                // Only Refresh is re-enabled; the message names the selected combo entry.
                monitor.refreshBtn.setEnabled(true);
                break;
            }
            default: {
                SNMPUtil.showStatus(UIUtil.getWindow(monitor.jPanel1), "Query Result",
                        monitor.snmpUtil.getLastErrorString(), JOptionPane.OK_OPTION);
                // Shows SNMPUtil's last error text and re-enables all three buttons.
                monitor.enableButton();
                break;
            }
            }
        }

    }
}
