package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ADSLProfileTemplate_Screen
    extends JPanel
    implements CustomInterface,
    Runnable,
    ConfigResultListener {

  private SNMPUtil miniDslamUtil = null;
  private int panel = 0;
  JProgressBar jProgressBar1 = new JProgressBar();

  public void templateBtn_actionPerformed(ActionEvent e) {
    int option = 1;
    // The value of panel picks both the warning text here and the profile kind downloaded below;
    // any panel value other than 0, 1 or 2 leaves option at 1 (NO), so nothing is sent.
    if (panel == 0) {
      option = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Line porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
    }
    else if (panel == 1) {
      option = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no PM Threshold porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
    }
    else if (panel == 2) {
      option = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Traffic Policing porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
    }

    if (option == JOptionPane.YES_OPTION) {
      // The check and the download run on a new thread so the SNMP round trips do not block the
      // Swing event thread; UI updates from here are made off that thread.
      Thread t = new Thread(new Runnable() {
        public void run() {
          setBusyCursor();
          setBtnState(false);
          Vector vProfile = getSelectedProfile(panel);

          // An empty or null selection stops here before the progress bar maximum is set, so the
          // bar is reset to zero rather than filled.
          if ( ( (vProfile != null) && (vProfile.size() != 0)) == false) {
            showMessage(
                "No profile template in table is selected.\nPlease secleted some profile templates first!");

            setBtnState(true);
            setNormalCursor();
            jProgressBar1.setValue(0);
            return;
          }

          jProgressBar1.setMaximum(vProfile.size());
          if (panel == 0) {
            // Every branch below re-enables the button, restores the cursor and fills the progress
            // bar, so a new branch must do the same or the screen stays locked.
            int hasAdslLineProfile = hasAdslLineProfile();
            if (hasAdslLineProfile == -1) {
              setBtnState(true);
              setNormalCursor();
              jProgressBar1.setValue(jProgressBar1.getMaximum());
            }
            else if (hasAdslLineProfile == 1) {
              showDialog("Please delete all Line profiles in profile list at first!");
              setBtnState(true);
              setNormalCursor();
              jProgressBar1.setValue(jProgressBar1.getMaximum());
            }
            else if (hasAdslLineProfile == 0) {
              // The download only starts when the device reports no line profiles (0); on an SNMP
              // error (-1) the user already saw the error status, so no extra dialog follows.
              if (! (addNewProfile0(vProfile))) {
                showDialog("Download to NE failed!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              } else {
                showDialog("Download to NE finished!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
            }
          } else if (panel == 1) {
            int hasPmThresholdProfile = hasPmThresholdProfile();
            if (hasPmThresholdProfile == -1) {
              setBtnState(true);
              setNormalCursor();
              jProgressBar1.setValue(jProgressBar1.getMaximum());
            }
            else if (hasPmThresholdProfile == 1) {
              showDialog("Please delete all PM Threshold profiles in profile list at first!");
              setBtnState(true);
              setNormalCursor();
              jProgressBar1.setValue(jProgressBar1.getMaximum());
            }
            else if (hasPmThresholdProfile == 0) {
              if (! (addNewProfile1(vProfile))) {
                showDialog("Download to NE failed!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              } else {
                showDialog("Download to NE finished!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
            }
          } else if (panel == 2) {
            int hasTrafficPolicingProfile = hasTrafficPolicingProfile();
            if (hasTrafficPolicingProfile == -1) {
              setBtnState(true);
              setNormalCursor();
              jProgressBar1.setValue(jProgressBar1.getMaximum());
            }
            else if (hasTrafficPolicingProfile == 1) {
              showDialog("Please delete all Traffic Policing profiles in profile list at first!");
              setBtnState(true);
              setNormalCursor();
              jProgressBar1.setValue(jProgressBar1.getMaximum());
            }
            else if (hasTrafficPolicingProfile == 0) {
              // The traffic policing panel (panel 2) downloads through addNewProfile5, not a
              // method numbered 2.
              if (! (addNewProfile5(vProfile))) {
                showDialog("Download to NE failed!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              } else {
                showDialog("Download to NE finished!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
            }

          }

        }
      });
      t.start();
    }
  }

  public void showDialog(String msg) {
    JOptionPane.showMessageDialog(UIUtil.getFrame(this),
                                  msg);
  }

  /**
   * Returns -1 on SNMP error, 0 when the line profile column has no rows, and 1 when at least one
   * row exists.
   */
  public int hasAdslLineProfile() { //-1: SNMP error, 0: no line profile, 1: has line profile
    String oidString = ".1.3.6.1.2.1.10.94.1.1.14.1.30";
    // query the next OID after the column; a result still under it means a row exists
    Object result = miniDslamUtil.queryValues(oidString, 3);
    // A null or SnmpNull result means the query itself failed, not that the table is empty, so the
    // caller must treat -1 as "unknown" and download nothing.
    if ( (result == null) || (result instanceof SnmpNull)) {
      // Error code 22 is shown with a timeout hint; any other failure shows the library's own
      // error text, and with no text nothing is shown at all.
      if (miniDslamUtil.getLastErrorCode() == 22) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else if (miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
      }
      return -1;
    }
    else {
      SnmpVarBind varBind = (SnmpVarBind) result;
      String returnOid = varBind.getObjectID().toString();
      // The dot matters: a plain prefix test would also match a neighbouring column such as
      // ...14.1.300, so only an OID strictly under this column counts as an existing row; a walk
      // that ran off the end of the column returns some later OID and yields 0.
      if (returnOid.startsWith(oidString + ".")) {
        return 1;
      }
      else {
        return 0;
      }
    }
  }

  /**
   * Same check as hasAdslLineProfile, applied to the PM threshold profile column; the result codes
   * have the same meaning.
   */
  public int hasPmThresholdProfile() { //-1: SNMP error, 0: no PM threshold profile, 1: has PM threshold profile
    String oidString = ".1.3.6.1.2.1.10.94.1.1.15.1.20";
    Object result = miniDslamUtil.queryValues(oidString, 3);
    if ( (result == null) || (result instanceof SnmpNull)) {
      if (miniDslamUtil.getLastErrorCode() == 22) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else if (miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
      }
      return -1;
    }
    else {
      SnmpVarBind varBind = (SnmpVarBind) result;
      String returnOid = varBind.getObjectID().toString();
      if (returnOid.startsWith(oidString + ".")) {
        return 1;
      }
      else {
        return 0;
      }
    }
  }

  /**
   * Same check applied to the traffic policing profile column under an enterprise OID; the result
   * codes have the same meaning.
   */
  public int hasTrafficPolicingProfile() { //-1: SNMP error, 0: no traffic policing profile, 1: has traffic policing profile
    String oidString = ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5";
    Object result = miniDslamUtil.queryValues(oidString, 3);
    if ( (result == null) || (result instanceof SnmpNull)) {
      if (miniDslamUtil.getLastErrorCode() == 22) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else if (miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
      }
      return -1;
    }
    else {
      SnmpVarBind varBind = (SnmpVarBind) result;
      String returnOid = varBind.getObjectID().toString();
      if (returnOid.startsWith(oidString + ".")) {
        return 1;
      }
      else {
        return 0;
      }
    }
  }

}
