package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, java.lang.Runnable, ConfigResultListener
{

  Properties props = null;
  JButton addBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton deleteBtn = new JButton();

  private SNMPUtil miniDslamUtil = null;
  private boolean wait = false;
  private boolean error = false;
  private int actionType = 1;
  private int panel = 2;


  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JButton exportBtn = new JButton();
  JButton templateBtn = new JButton();
  JButton refreshBtn = new JButton();




  public void deleteOldProfile1() {
    String oid[] = { ".1.3.6.1.2.1.10.94.1.1.15.1.20" };
    Object v = null;
    SnmpVarBind profile[][] = null;
    try {
      v = miniDslamUtil.queryValues(oid, null, 6);
      if ( v == null || v instanceof SnmpNull) {
        if ( miniDslamUtil.getLastErrorCode() == 22 )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else if ( miniDslamUtil.getLastErrorString() != null )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        // A failed query with a non-null error string falls through; the cast below then makes
        // profile null and the loop is skipped, so only a null error string leaves early.
        if ( miniDslamUtil.getLastErrorString() == null) return;
      }
      profile = (SnmpVarBind [][])  v;

      if ( profile != null && profile.length > 0 )
        for ( int x = 0; x < profile.length ; x++){
        // RowStatus 6 = destroy
        SnmpVar value[]  = {
          new SnmpInt(6)
        };
        oid = new String[] {
          profile[x][0].getObjectID().toString() };
        // Each row is destroyed by setting its own row-status instance to 6; no reply is awaited
        // here, unlike the other delete passes.
        miniDslamUtil.setValues( oid, value, 2, "Old PM Profile Delete" + (x+1)  );
        }

    } catch ( Exception e ) {
      e.printStackTrace();
    }

  }

  /**
   * Removes IP traffic profile rows whose decoded name no profile-usage entry refers to, and
   * returns the names kept because they are still in use. Returns null when a destroy SET reply
   * fails, so callers must tell null apart from an empty vector.
   */
  public Vector deleteOldProfile2() {
    Vector del = new Vector();
    Properties prop = new Properties();
    String oid[];
    Object v = null;
    SnmpVarBind profile[][] = null;
    try {
      // -----------------------------------------------------
      // Collect profile names still in use
      v = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.11.1.1.8", 6);
      if (v != null && !(v instanceof SnmpNull)) {

        profile = (SnmpVarBind[][]) v;

        for (int i = 0; i < profile.length; i++) {
          // Empty names are skipped so that a blank reference never marks a row as in use.
          if (!profile[i][0].getVariable().toString().equals("")) {
            prop.setProperty(profile[i][0].getVariable().toString(), "true");
          }
        }
      } else if (miniDslamUtil.getLastErrorCode() == 22 || miniDslamUtil.getLastErrorString() == null) {
      }
      // -----------------------------------------------------

      // -----------------------------------------------------
      // Delete profile table not in use
      oid = new String[] {
        ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5" };
      v = miniDslamUtil.queryValues(oid, null, 6);
      if ( v == null || v instanceof SnmpNull) {
        if ( miniDslamUtil.getLastErrorCode() == 22 )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else if ( miniDslamUtil.getLastErrorString() != null )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        // An empty vector here means nothing was kept, not that rows were deleted.
        if ( miniDslamUtil.getLastErrorString() == null) return del;
      }
      profile = (SnmpVarBind [][])  v;

      if ( profile != null && profile.length > 0 )
        for ( int x = 0; x < profile.length ; x++){
        // the profile name is encoded in the OID index
        int[] oid1 = profile[x][0].getObjectID().toIntArray();
        String key = "";
        for ( int y = 14; y < oid1.length; y++)
          key += String.valueOf((char)((byte)oid1[y]));
        if (prop.getProperty(key) != null) {
          del.add(key);
        } else {
        SnmpVar value[]  = {
          new SnmpInt(6)
        };
        oid = new String[] {
          profile[x][0].getObjectID().toString() };
        // Both flags are reset before each SET so that waitForResponce sees only the result of
        // this request; the response listener is expected to clear wait and set error.
        wait = true; error = false;
        miniDslamUtil.setValues( oid, value, 2, "Old IP Profile Delete" + (x+1) );
        // Stops at the first failed destroy, leaving later rows untouched and discarding the kept
        // names collected so far.
        if (!waitForResponce()) return null;
        }
      }
      // -----------------------------------------------------

    } catch ( Exception e ) {
      e.printStackTrace();
    }
    return del;
  }

  /**
   * Same pass as deleteOldProfile2 but for multicast service profiles, using a different usage
   * column and table; same null-on-failure contract.
   */
  public Vector deleteOldProfile3() {
    Vector del = new Vector();
    Properties prop = new Properties();
    String oid[];
    Object v = null;
    SnmpVarBind profile[][] = null;
    try {
      // ---------------------------------------------------
      // Collect profile names still in use
      v = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.5.2.1.5", 6);
      if (v != null && !(v instanceof SnmpNull)) {

        profile = (SnmpVarBind[][]) v;

        for (int i = 0; i < profile.length; i++) {
          if (!profile[i][0].getVariable().toString().equals("")) {
            prop.setProperty(profile[i][0].getVariable().toString(), "true");
          }
        }
      } else if (miniDslamUtil.getLastErrorCode() == 22 || miniDslamUtil.getLastErrorString() == null) {
      }
      // ---------------------------------------------------

      // ---------------------------------------------------
      // Delete profile table not in use
      oid = new String[] {
        ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3" };
      v = miniDslamUtil.queryValues(oid, null, 6);
      if ( v == null || v instanceof SnmpNull) {
        if ( miniDslamUtil.getLastErrorCode() == 22 )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else if ( miniDslamUtil.getLastErrorString() != null )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        if ( miniDslamUtil.getLastErrorString() == null) return del;
      }
      profile = (SnmpVarBind [][])  v;

      if ( profile != null && profile.length > 0 )
        for ( int x = 0; x < profile.length ; x++){
        int[] oid1 = profile[x][0].getObjectID().toIntArray();
        String key = "";
        // Same decoding as the IP profile table: arcs from position 14 onward become the name's
        // characters one per arc, each narrowed through byte, so arcs above 127 turn into negative
        // chars rather than their numeric value.
        for ( int y = 14; y < oid1.length; y++)
          key += String.valueOf((char)((byte)oid1[y]));
        if (prop.getProperty(key) != null) {
          del.add(key);
        } else {
        SnmpVar value[]  = {
          new SnmpInt(6)
        };
        oid = new String[] {
          profile[x][0].getObjectID().toString() };
        wait = true; error = false;
        miniDslamUtil.setValues( oid, value, 2, "Old Multicast Service Profile Delete" + (x+1) );
        if (!waitForResponce()) return null;
        }
      }
      // ---------------------------------------------------

    } catch ( Exception e ) {
      e.printStackTrace();
    }
    return del;
  }

  /**
   * Removes multicast channel profiles that no multicast service profile bitmap lists, returning
   * the names kept. Run it after deleteOldProfile3 so that channels referenced only by service
   * profiles already destroyed are removed too.
   */
  public Vector deleteOldProfile4() {
    Vector del = new Vector();
    Properties prop = new Properties();
    String oid[];
    Object v = null;
    SnmpVarBind profile[][] = null;
    Vector sp = null;
    try {
      // -------------------------------------------------------
      // Collect channel names referenced by multicast service profiles
      v = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2", 6);
      if (v != null && !(v instanceof SnmpNull)) {
        profile = (SnmpVarBind [][])  v;

        for ( int x = 0; x < profile.length ; x++){
          // Each multicast service profile holds a channel bitmap as a string; every channel it
          // decodes to is marked in use, so a channel profile named by any service profile
          // survives the delete pass below.
          sp = MulticastServiceProfileBitMap.BitMaptoChannel1(profile[x][0].getVariable().toString());
          if (!sp.isEmpty()) {
            // The bound is the last index holding a value equal to the last element, which equals
            // size()-1 unless an earlier duplicate is found; when the vector is empty the isEmpty
            // check above keeps lastElement from throwing.
            for ( int y = 0; y <= sp.lastIndexOf(sp.lastElement()); y++ ){
              prop.setProperty(sp.get(y).toString(), "true");
            }
          }
        }
      } else if (miniDslamUtil.getLastErrorCode() == 22 || miniDslamUtil.getLastErrorString() == null) {
      }
      // -------------------------------------------------------

      // -------------------------------------------------------
      // Delete multicast channel profiles not in use
      oid = new String [] { ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6", ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1" };
      // Two columns are walked together: column 0 gives the row OID that the destroy SET is
      // written to, column 1 gives the channel name compared with the in-use set.
      v = miniDslamUtil.queryValues( oid, null, 6 );
      if ( v == null || v instanceof SnmpNull) {
        if ( miniDslamUtil.getLastErrorCode() == 22 )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else if ( miniDslamUtil.getLastErrorString() != null )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        if ( miniDslamUtil.getLastErrorString() == null) return del;
      }
      profile = (SnmpVarBind [][])  v;

      if ( profile != null && profile.length > 0 )
        for ( int x = 0; x < profile.length ; x++){
        String key = profile[x][1].getVariable().toString();
        if (prop.getProperty(key) != null) {
          del.add(key);
        }
        else {
        SnmpVar value[]  = {
          new SnmpInt(6)
        };
        oid = new String[] {
          profile[x][0].getObjectID().toString() };
        wait = true; error = false;
        miniDslamUtil.setValues( oid, value, 2, "Old Multicast Profile Delete" + (x+1) );
        if (!waitForResponce()) return null;
        }
      }
      // -------------------------------------------------------

    } catch ( Exception e ) {
      e.printStackTrace();
    }
    return del;
  }

  /**
   * Builds the export from the selected tab: index 0 is IP traffic, index 1 is the channel table
   * and index 2 is the service table, so tab order and table binding must stay matched. Row 0 of
   * the body is the column-header vector.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog name = ExportDialog.getInstance(UIUtil.getWindow(this));
    Vector header = new Vector();
    Vector body = new Vector();
    if (jTabbedPane1.getSelectedIndex() == 0) {
      name.addExportHeader("Title", "IP Traffic Profile Template");
      name.addDefaultExportHeader(props);

      DefaultTableModel tmodel = (DefaultTableModel) jTable3.getModel();

      Vector v = tmodel.getDataVector();
      for (int i = 0; i < tmodel.getColumnCount(); i++) {
        header.add(tmodel.getColumnName(i));
      }
      body.add(0, header);
      int index = 0;
      for (int k = 0; k < v.size(); k++) {
        index = k + 1;
        // The model's own row vector is added rather than a copy, so replacing the icon cell below
        // also changes the live table data to the literal "enable" or "disable".
        body.add(index, v.get(k));
        if (((Vector) v.get(k)).get(0).toString().endsWith("Enable.png")) {
          ((Vector) body.get(index)).remove(0);
          ((Vector) body.get(index)).add(0, "enable");
        } else if (((Vector) v.get(k)).get(0).toString().endsWith("Disable.png")) {
          ((Vector) body.get(index)).remove(0);
          ((Vector) body.get(index)).add(0, "disable");
        }
      }
      name.setExportData(body);
    } else if (jTabbedPane1.getSelectedIndex() == 2) {
      name.addExportHeader("Title", "Multicast Service Profile Template");
      name.addDefaultExportHeader(props);

      DefaultTableModel tmodel = (DefaultTableModel) jTable4.getModel();

      Vector v = tmodel.getDataVector();
      for (int i = 0; i < tmodel.getColumnCount(); i++) {
        header.add(tmodel.getColumnName(i));
      }
      body.add(0, header);
      int index = 0;
      for (int k = 0; k < v.size(); k++) {
        index = k + 1;
        body.add(index, v.get(k));
        if (((Vector) v.get(k)).get(0).toString().endsWith("Enable.png")) {
          ((Vector) body.get(index)).remove(0);
          ((Vector) body.get(index)).add(0, "enable");
        } else if (((Vector) v.get(k)).get(0).toString().endsWith("Disable.png")) {
          ((Vector) body.get(index)).remove(0);
          ((Vector) body.get(index)).add(0, "disable");
        }
      }
      name.setExportData(body);
    } else if (jTabbedPane1.getSelectedIndex() == 1) {
      name.addExportHeader("Title", "Multicast Channel Profile Template");
      name.addDefaultExportHeader(props);

      DefaultTableModel tmodel = (DefaultTableModel) jTable5.getModel();

      Vector v = tmodel.getDataVector();
      for (int i = 0; i < tmodel.getColumnCount(); i++) {
        header.add(tmodel.getColumnName(i));
      }
      body.add(0, header);
      int index = 0;
      for (int k = 0; k < v.size(); k++) {
        index = k + 1;
        body.add(index, v.get(k));
        if (((Vector) v.get(k)).get(0).toString().endsWith("Enable.png")) {
          ((Vector) body.get(index)).remove(0);
          ((Vector) body.get(index)).add(0, "enable");
        } else if (((Vector) v.get(k)).get(0).toString().endsWith("Disable.png")) {
          ((Vector) body.get(index)).remove(0);
          ((Vector) body.get(index)).add(0, "disable");
        }
      }
      name.setExportData(body);
    }
    name.setVisible(true);
  }


  /**
   * Any tab switch clears the selection-dependent buttons, since the new table has no selected
   * row, then requeries that tab. The panel codes are tab 0 to 2, tab 2 to 3 and tab 1 to 4, which
   * is not the tab index.
   */
  public void jTabbedPane1_stateChanged(ChangeEvent e) {

    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    if (jTabbedPane1.getSelectedIndex() == 0) {
      if (panel != 0)
        panel = 2;
    } else if (jTabbedPane1.getSelectedIndex() == 2) {
      if (panel != 3)
        panel = 3;
    } else if (jTabbedPane1.getSelectedIndex() == 1) {
      if (panel != 4)
        panel = 4;
    }
    startQueryThread();
  }


  javax.swing.JDialog profileDlg0 = null;
  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  public void jTable1_mouseClicked(MouseEvent e) {
    if (jTable1.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }

    if ( e.getClickCount() >= 2 ) {
      // actionType 2 marks a read-only details view: OK is hidden, the name field is locked and
      // Cancel reads Close.
      actionType = 2;
      profilePanel0.okBtn.setVisible(false);
      profilePanel0.cancelBtn.setText("Close");
      profilePanel0.profileNameTF.setEditable(false);
      profileDlg0.setTitle("xDSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      // The device read runs off the event thread because setVisible on a modal dialog blocks
      // until it closes; the fill therefore races with the dialog opening.
      new Thread(new Runnable(){
        public void run() {
          refreshdlg0();
        }
      }).start();
      profileDlg0.setVisible(true);
    }
  }


  JDialog profileDlg1 = null;
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  public void jTable2_mouseClicked(MouseEvent e) {
    if (jTable2.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }

    if ( e.getClickCount() >= 2 ) {
      actionType = 2;
      profilePanel1.okBtn.setVisible(false);
      profilePanel1.cancelBtn.setText("Close");
      profilePanel1.jTextField1.setEditable(false);
      profileDlg1.setTitle("xDSL PM Threshold Profile");
      UIUtil.centerWindow(profileDlg1);
      new Thread(new Runnable() {
        public void run() {
          refreshdlg1();
        }
      }).start();
      profileDlg1.setVisible(true);
    }
  }



  JDialog profileDlg2 = null;
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
  public void jTable3_mouseClicked(MouseEvent e) {
    if (jTable3.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }

    if ( e.getClickCount() >= 2 ) {
      actionType = 2;
      profilePanel2.okBtn.setVisible(false);
      profilePanel2.cancelBtn.setText("Close");
      profilePanel2.jTextField1.setEditable(false);
      profileDlg2.setTitle("xDSL IP Traffic Profile");
      UIUtil.centerWindow(profileDlg2);
      new Thread(new Runnable() {
        public void run() {
          refreshdlg2();
        }
      }).start();
      profileDlg2.setVisible(true);
    }
  }



  JDialog profileDlg3 = null;
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
  public void jTable4_mouseClicked(MouseEvent e) {
    if (jTable4.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }
    // Unlike the other tables this one resets its header and channel table on every click; a
    // double click also clears the channel rows and refills them before the details dialog opens.
    initTableHeader(false);
    if ( e.getClickCount() >= 2 ) {
      actionType = 2;
      ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
      refreshtable4();
      profilePanel3.okBtn.setVisible(false);
      profilePanel3.cancelBtn.setText("Close");
      profilePanel3.jTextField1.setEditable(false);
      profileDlg3.setTitle("xDSL Multicast Service Profile");
      UIUtil.centerWindow(profileDlg3);
      new Thread(new Runnable() {
        public void run() {
          refreshdlg3();
        }
      }).start();
      profileDlg3.setVisible(true);
    }
  }





  JDialog profileDlg4 = null;
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();



  JButton detailsBtn = new JButton();
  MultiColorTable jTable1 = new  MultiColorTable();
  MultiColorTable jTable2 = new  MultiColorTable();
  MultiColorTable jTable3 = new  MultiColorTable();

  public void jTable5_mouseClicked(MouseEvent e) {
    if (jTable5.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }

    if ( e.getClickCount() >= 2 ) {
      actionType = 2;
      profilePanel4.okBtn.setVisible(false);
      profilePanel4.cancelBtn.setText("Close");
      profilePanel4.jSpinner1.setEnabled(false);
      profileDlg4.setTitle("xDSL Multicast Channel Profile");
      UIUtil.centerWindow(profileDlg4);
      new Thread(new Runnable(){
        public void run() {
          refreshdlg4();
        }
      }).start();
      profileDlg4.setVisible(true);
    }
  }


  MultiColorTable jTable4 = new MultiColorTable();
  MultiColorTable jTable5 = new MultiColorTable();


  /**
   * Enter on a focused button fires it only while enabled, matching a mouse click; the handlers
   * below follow the same rule.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (refreshBtn.isEnabled()) {
        refreshBtn.doClick();
      }
    }
  }

  void addBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (addBtn.isEnabled()) {
        addBtn.doClick();
      }
    }
  }

  void modifyBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (modifyBtn.isEnabled()) {
        modifyBtn.doClick();
      }
    }
  }

  void deleteBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (deleteBtn.isEnabled()) {
        deleteBtn.doClick();
      }
    }
  }

  void detailsBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (detailsBtn.isEnabled()) {
        detailsBtn.doClick();
      }
    }
  }

  void templateBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (templateBtn.isEnabled()) {
        templateBtn.doClick();
      }
    }
  }

  void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (exportBtn.isEnabled()) {
        exportBtn.doClick();
      }
    }
  }

}
