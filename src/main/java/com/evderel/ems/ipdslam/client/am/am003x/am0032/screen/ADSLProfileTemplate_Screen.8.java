package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileTemplate_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {
  private SNMPUtil miniDslamUtil = null;  
  private int panel = 0;
  JTable jTable1 = new JTable();
  JTable jTable2 = new JTable();
  JTable jTable6 = new JTable();

  JProgressBar jProgressBar1 = new JProgressBar();

  public Vector getSelectedProfile(int panel) {
    Vector profiles = new Vector();

    // Reads this.panel, not the parameter, so the argument has no effect on which table is
    // scanned.
    if (this.panel == 0) {
      DefaultTableModel tableadlsl = (DefaultTableModel) jTable1.getModel();
      if (tableadlsl.getRowCount() != 0) {
        for (int i = 0; i < tableadlsl.getRowCount(); i++) {
          // Column 0 must hold a non-null Boolean; a null or other type throws here and ends the
          // download thread.
          Boolean state = (Boolean) tableadlsl.getValueAt(i, 0);
          if (state.booleanValue()) {
            // Column 1 holds the template name; its toString() is what gets collected, in table
            // row order.
            profiles.add(tableadlsl.getValueAt(i, 1).toString());
          }
        }
      }

    }
    else if (this.panel == 1) {
      DefaultTableModel tablethreshold = (DefaultTableModel) jTable2.getModel();
      if (tablethreshold.getRowCount() != 0) {
        for (int i = 0; i < tablethreshold.getRowCount(); i++) {
          Boolean state = (Boolean) tablethreshold.getValueAt(i, 0);
          if (state.booleanValue()) {
          profiles.add(tablethreshold.getValueAt(i, 1).toString());
          }
        }
      }

    }
    else if (this.panel == 2) {
      DefaultTableModel tablePoliceing = (DefaultTableModel) jTable6.getModel();
      if (tablePoliceing.getRowCount() != 0) {
        for (int i = 0; i < tablePoliceing.getRowCount(); i++) {
          Boolean state = (Boolean) tablePoliceing.getValueAt(i, 0);
          if (state.booleanValue()) {
            profiles.add(tablePoliceing.getValueAt(i, 1).toString());
          }
        }
      }

    }

    return profiles;
  }

  /**
   * Panel 0 handles line templates, 1 alarm (PM threshold) templates, 2 traffic policing
   * templates; each asks for confirmation first.
   */
  public void templateBtn_actionPerformed(ActionEvent e) {
    int confirm = -1;
    if (panel == 0) {
      confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Line porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
    }
    else if (panel == 1) {
      confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Alarm porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
    }
    else if (panel == 2) {
      confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Traffic Policing porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
    }

    // 0 is JOptionPane.YES_OPTION; No, closing the dialog, or an unknown panel (confirm stays -1)
    // does nothing.
    if (confirm == 0) {
      // SNMP queries and downloads run off the event thread so the UI stays responsive; buttons
      // are disabled until the branch taken re-enables them.
      Thread thread = new Thread(new Runnable() {
        public void run() {
              setBusyCursor();
              setBtnState(false);
              Vector profiles = getSelectedProfile(panel);

              // With nothing selected the progress bar is reset to 0, unlike the other exits,
              // which fill it to the maximum.
              if (profiles == null || profiles.size() == 0) {
                showMessage("No profile template in table is selected.\nPlease secleted some profile templates first!");

                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(0);
                return;
              }

              // One progress step per selected template, e.g. three checked rows give a maximum of
              // 3.
              jProgressBar1.setMaximum(profiles.size());

              if (panel == 0) {
                // Templates are downloaded only when the device table is empty (0); existing rows
                // (1) block the download and a failed query (-1) ends silently, since the query
                // already reported the error.
                int ret = hasAdslLineProfile();
                if (ret == -1) {
                      setBtnState(true);
                      setNormalCursor();
                      jProgressBar1.setValue(jProgressBar1.getMaximum());
                  
                }
                else if (ret == 1) {
                  showDialog("Please delete all Line profiles in profile list at first!");
                      setBtnState(true);
                      setNormalCursor();
                      jProgressBar1.setValue(jProgressBar1.getMaximum());
                 
                }
                else if (ret == 0) {
                  if (addNewProfile0(profiles) == false) {
                    showDialog("Download to NE failed!");
                        setBtnState(true); 
                        setNormalCursor();
                        jProgressBar1.setValue(jProgressBar1.getMaximum());
               
                  }
                  else {
                    showDialog("Download to NE finished!");
                        setBtnState(true);
                        setNormalCursor();
                        jProgressBar1.setValue(jProgressBar1.getMaximum());
                  }
                }
              }
              else if (panel == 1) {
                int ret = hasPmThresholdProfile();
                if (ret == -1) {
                       setBtnState(true);
                       setNormalCursor();
                       jProgressBar1.setValue(jProgressBar1.getMaximum());
                 
                }
                else if (ret == 1) {
                  showDialog("Please delete all Alarm profiles in profile list at first!");
                        setBtnState(true);
                        setNormalCursor();
                        jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
                else if (ret == 0) {
                  if (addNewProfile1(profiles) == false) {
                    showDialog("Download to NE failed!");
                        setBtnState(true); 
                        setNormalCursor();
                        jProgressBar1.setValue(jProgressBar1.getMaximum());
                  }
                  else {
                    showDialog("Download to NE finished!");
                        setBtnState(true);
                        setNormalCursor();
                        jProgressBar1.setValue(jProgressBar1.getMaximum());
                  }
                }
                
              }
              else if (panel == 2) {
                int ret = hasTrafficPolicingProfile();
                if (ret == -1) {
                  setBtnState(true); 
                  setNormalCursor();
                  jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
                else if (ret == 1) {
                  showDialog("Please delete all Traffic Policing profiles in profile list at first!");
                      setBtnState(true);
                      setNormalCursor();
                      jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
                else if (ret == 0) {
                  if (addNewProfile5(profiles) == false) {
                    showDialog("Download to NE failed!");
                          setBtnState(true);
                          setNormalCursor();
                          jProgressBar1.setValue(jProgressBar1.getMaximum());
                  }
                  else {
                    showDialog("Download to NE finished!");
                      setBtnState(true);
                      setNormalCursor();
                      jProgressBar1.setValue(jProgressBar1.getMaximum());
                  }
                }
              }
            }

      });
      // The thread is not tracked, so pressing the button again while disabled-state changes are
      // pending could start a second run.
      thread.start();
    }
  }

  public void showDialog(String message) {
    JOptionPane.showMessageDialog(UIUtil.getFrame(this), message);
  }


  // Returns 1 if the table has entries, 0 if it is empty, -1 if the query failed.
  public int hasAdslLineProfile() {
    // Column OID in the standard ADSL line MIB profile table; only presence of any instance is
    // tested, not its value.
    String adslLineProfileTable = ".1.3.6.1.2.1.10.94.1.1.14.1.30";
    Object object = this.miniDslamUtil.queryValues(adslLineProfileTable, 3);

    // A null or SnmpNull result is treated as a failed query, not an empty table; the user sees a
    // status message and -1 is returned so the caller leaves the device untouched.
    if (object == null || object instanceof SnmpNull) { 
      // Error code 22 is reported as a timeout with its own wording; any other error shows the
      // SNMP layer's own text, and with no text nothing is shown.
      if (miniDslamUtil.getLastErrorCode() == 22) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else if (miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
      }

      return -1;
        }

    else if ( ( (SnmpVarBind) object).getObjectID().toString().startsWith(adslLineProfileTable + ".")) {
      return 1;
    }
    else {
      return 0;
    }
  }

  public int hasPmThresholdProfile() {
    String pmThresholdProfileTable  = ".1.3.6.1.2.1.10.94.1.1.15.1.20";
    Object object = this.miniDslamUtil.queryValues(pmThresholdProfileTable, 3);

    if (object == null || object instanceof SnmpNull) { 
      if (miniDslamUtil.getLastErrorCode() == 22) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else if (miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
      }

      return -1;
        }

    // Same prefix test as for line profiles: an instance under this column means the threshold
    // table already has rows.
    if ( ( (SnmpVarBind) object).getObjectID().toString().startsWith(pmThresholdProfileTable + ".")) {
      return 1;
    }
    else {
      return 0;
    }

  }

  public int hasTrafficPolicingProfile() {
    String trafficPolicingTable = ".1.3.6.1.4.1.3646.1300.100.16.3.1.1.8";
    Object object = this.miniDslamUtil.queryValues(trafficPolicingTable, 3);

    if (object == null || object instanceof SnmpNull) { 
      if (miniDslamUtil.getLastErrorCode() == 22) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else if (miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
      }

      return -1;
        }

    // Same prefix test against the enterprise traffic policing column; a hit means policing
    // profiles already exist.
    if ( ( (SnmpVarBind) object).getObjectID().toString().startsWith(trafficPolicingTable + ".")) {
      return 1;
    }
    else {
      return 0;
    }

  }

  
}
