/*
 * Runs one SNMP query for all ten counters of the panel's current interface off the event thread
 * and writes the values into the panel's text fields. The cursor is restored as soon as the query
 * returns. On failure it shows a message, and what follows depends on the error code. Only a
 * successful run or an unrecognised error re-enables all three buttons.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import javax.swing.JOptionPane;

class RefreshThread extends Thread {
  private final PortPfmcMonitor panel;

  RefreshThread(PortPfmcMonitor panel) {
    this.panel = panel;
  }

  public void run() {
    panel.setBusyCursor();
    int len = panel.oids.length;
    String[] indexedoid = new String[len];
    for (int i = 0; i < len; i++) {
      // Same order as the panel's oids, with the current interface index appended to each prefix.
      indexedoid[i] = panel.oids[i] + panel.currentIfIndex;
    }
    Object obj = panel.snmpUtil.queryValues(indexedoid, null, SNMPUtil.QUERY_TYPE_MULTI);
    panel.setNormalCursor();
    if (obj == null) {
      int errorCode = panel.snmpUtil.getLastErrorCode();
      // A timeout leaves Poll and Reset disabled and stops any running poll.
      if (errorCode == SNMPUtil.TIMEOUT) { // timeout
        SNMPUtil.showStatus(UIUtil.getWindow(panel.jPanel1), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
        panel.refreshBtn.setEnabled(true);
        if (panel.polling) {
          panel.stoppolling();
        }
      }
      else if (errorCode == SNMPUtil.NOSUCHVARIABLE) { // entry does not exist
        SNMPUtil.showStatus(UIUtil.getWindow(panel.jPanel1), "Query Result",
                            ( (Port) (panel.portIdxCmb.getSelectedItem())).
                            toString() + " not created!",
                            JOptionPane.ERROR_MESSAGE);
        panel.refreshBtn.setEnabled(true);
      }
      else {
        SNMPUtil.showStatus(UIUtil.getWindow(panel.jPanel1), "Query Result",
                            panel.snmpUtil.getLastErrorString(),
                            JOptionPane.ERROR_MESSAGE);
        panel.enableButton();
      }
      return;
    }
    SnmpVar[] objs = (SnmpVar[]) obj;
    // Result i goes into the field paired with oids[i]; ten results are expected.
    panel.inOctsFld.setText(objs[0].toString());
    panel.inUFld.setText(objs[1].toString());
    panel.inMFld.setText(objs[2].toString());
    panel.inBFld.setText(objs[3].toString());
    panel.inDFld.setText(objs[4].toString());
    panel.outOctsFld.setText(objs[5].toString());
    panel.outUFld.setText(objs[6].toString());
    panel.outMFld.setText(objs[7].toString());
    panel.outBFld.setText(objs[8].toString());
    panel.outDFld.setText(objs[9].toString());
    panel.enableButton();
  }
}
