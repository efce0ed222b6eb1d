package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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

public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
  Properties props = null;
  private SNMPUtil miniDslamUtil = null;
  private boolean wait = false;
  private boolean error = false;
  private int actionType = 1;
  private int panel = 2;

  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JButton exportBtn = new JButton();
  JButton templateBtn = new JButton();
  JButton refreshBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton detailsBtn = new JButton();
  MultiColorTable jTable1 = new MultiColorTable();
  MultiColorTable jTable2 = new MultiColorTable();
  MultiColorTable jTable3 = new MultiColorTable();
  JDialog profileDlg0 = null;// xDSL Line Profile
  JDialog profileDlg1 = null;// xDSL PM Threshold Profile
  JDialog profileDlg2 = null;// xDSL IP Traffic Profile
  JDialog profileDlg3 = null;// xDSL Multicast Service Profile
  JDialog profileDlg4 = null;// xDSL Multicast Channel Profile
  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
  MultiColorTable jTable4 = new MultiColorTable();
  MultiColorTable jTable5 = new MultiColorTable();

  public void deleteOldProfile1() {
    String[] oids = new String[] { ".1.3.6.1.2.1.10.94.1.1.15.1.20" };
    SnmpVarBind[][] vbs = null;
    Object varis = null;
    try {
      // The column is walked for every row, and each returned row's OID is then used as the target
      // of its own set request.
      varis = this.miniDslamUtil.queryValues(oids, null, 6);
      if ((varis == null) || ((varis instanceof SnmpNull)))
      {
        if (this.miniDslamUtil.getLastErrorCode() == 22)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        } else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
        }if (this.miniDslamUtil.getLastErrorString() == null) return;
      }
      vbs = (SnmpVarBind[][])(SnmpVarBind[][])varis;
      if((vbs!=null) && (vbs.length>0))
      {
        for (int i=0; i<vbs.length; i++)
        {
          SnmpVar[] vars = { new SnmpInt(6) };
          // The set goes to the exact instance OID returned by the walk, so the row index carries
          // over unchanged.
          oids = new String[] { vbs[i][0].getObjectID().toString() };
          // Every row found is given the same integer value. No reference check is made here,
          // unlike the other deleteOldProfile methods.
          this.miniDslamUtil.setValues(oids, vars, 2, "Old PM Profile Delete"+(i+1));

        }

      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public Vector deleteOldProfile2() {
    Vector oldProfileNameVector = new Vector();
    Properties tempProfileRefs = new Properties();
    String[] oids = null;
    SnmpVarBind[][] vbs = null;
    Object varis = null;
    try {
      // The first walk only builds the set of names currently referenced. On failure it leaves
      // that set empty and carries on, showing no message.
      varis = this.miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.11.1.1.8", 6);

      if ((varis == null) || ((varis instanceof SnmpNull))) {
        if (this.miniDslamUtil.getLastErrorCode() == 22) {
        }
        else if (this.miniDslamUtil.getLastErrorString() == null);
      }
      else
      {
        vbs = (SnmpVarBind[][])(SnmpVarBind[][])varis;
        for (int i=0; i<vbs.length; i++) {
          // Empty values are skipped so that a blank reference cannot protect a row whose rebuilt
          // name is also empty.
          if (!vbs[i][0].getVariable().toString().equals(""))
            tempProfileRefs.setProperty(vbs[i][0].getVariable().toString(), "true");
        }
      }

      oids = new String[] { ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5" };
      varis = this.miniDslamUtil.queryValues(oids, null, 6);
      if ((varis == null) || ((varis instanceof SnmpNull)))
      {
        if (this.miniDslamUtil.getLastErrorCode() == 22)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        } else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
        }if (this.miniDslamUtil.getLastErrorString() == null) return oldProfileNameVector;
      }
      vbs = (SnmpVarBind[][])(SnmpVarBind[][])varis;
      if((vbs!=null) && (vbs.length>0))
      {
        for (int i=0; i<vbs.length; i++)
        {
          // profile name is encoded in the OID index, one character per sub-identifier
          int[] a = vbs[i][0].getObjectID().toIntArray();
          String t = "";
          for (int j=14; j<a.length; j++)
            t = t + String.valueOf((char)(byte)a[j]);

          // Referenced names are collected and returned, so the caller learns which old profiles
          // stayed in place.
          if (tempProfileRefs.getProperty(t) != null)
            oldProfileNameVector.add(t);
          else
          {
            SnmpVar[] vars = { new SnmpInt(6) };
            oids = new String[] { vbs[i][0].getObjectID().toString() };
            // wait and error are reset before each set so that waitForResponce sees only this
            // request's outcome. The configuration result listener is expected to clear them.
            this.wait = true;
            this.error = false;
            this.miniDslamUtil.setValues(oids, vars, 2, "Old IP Profile Delete"+(i+1));
            // A failed or unanswered set stops the whole sweep and returns null, not a partial
            // list. Callers must handle null separately from an empty Vector.
            if(!waitForResponce()) return null;
          }
        }
      }
    }
    catch (Exception e) {
      // On an exception the names collected so far are returned. Rows after the failing one are
      // neither checked nor deleted.
      e.printStackTrace();
      return oldProfileNameVector;
    }
    return oldProfileNameVector;
  }

  public Vector deleteOldProfile3() {
    Vector oldProfileNameVector = new Vector();
    Properties tempProfileRefs = new Properties();
    String[] oids = null;
    SnmpVarBind[][] vbs = null;
    Object varis = null;
    try {
      // Referenced names here come straight from the string values of the walked column.
      varis = this.miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.5.2.1.5", 6);

      if ((varis == null) || ((varis instanceof SnmpNull))) {
        if (this.miniDslamUtil.getLastErrorCode() == 22) {
        }
        else if (this.miniDslamUtil.getLastErrorString() == null);
      }
      else
      {
        vbs = (SnmpVarBind[][])(SnmpVarBind[][])varis;
        for (int i=0; i<vbs.length; i++) {
          if (!vbs[i][0].getVariable().toString().equals(""))
            tempProfileRefs.setProperty(vbs[i][0].getVariable().toString(), "true");
        }
      }

      oids = new String[] { ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3" };
      varis = this.miniDslamUtil.queryValues(oids, null, 6);
      if ((varis == null) || ((varis instanceof SnmpNull)))
      {
        if (this.miniDslamUtil.getLastErrorCode() == 22)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        } else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
        }if (this.miniDslamUtil.getLastErrorString() == null) return oldProfileNameVector;
      }
      vbs = (SnmpVarBind[][])(SnmpVarBind[][])varis;
      if((vbs!=null) && (vbs.length>0))
      {
        for (int i=0; i<vbs.length; i++)
        {
          // profile name is encoded in the OID index, one character per sub-identifier
          int[] a = vbs[i][0].getObjectID().toIntArray();
          String t = "";
          for (int j=14; j<a.length; j++)
            t = t + String.valueOf((char)(byte)a[j]);

          if (tempProfileRefs.getProperty(t) != null)
            oldProfileNameVector.add(t);
          else
          {
            SnmpVar[] vars = { new SnmpInt(6) };
            oids = new String[] { vbs[i][0].getObjectID().toString() };
            this.wait = true;
            this.error = false;
            this.miniDslamUtil.setValues(oids, vars, 2, "Old Multicast Service Profile Delete"+(i+1));
            if(!waitForResponce()) return null;
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      return oldProfileNameVector;
    }
    return oldProfileNameVector;
  }

  public Vector deleteOldProfile4() {
    Vector oldProfileNameVector = new Vector();
    Properties tempProfileRefs = new Properties();
    String[] oids = null;
    SnmpVarBind[][] vbs = null;
    Object varis = null;
    try
    {
      // Each value in this column is a channel bitmap, and it is expanded into channel identifiers
      // before those are used as references.
      varis = this.miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2", 6);

      if ((varis == null) || ((varis instanceof SnmpNull))) {
        if (this.miniDslamUtil.getLastErrorCode() == 22) {
        }
        else if (this.miniDslamUtil.getLastErrorString() == null);
      }
      else
      {
        vbs = (SnmpVarBind[][])(SnmpVarBind[][])varis;
        for (int i=0; i<vbs.length; i++) {
          Vector channels = MulticastServiceProfileBitMap.BitMaptoChannel1(vbs[i][0].getVariable().toString());
          // The emptiness check is required because lastElement throws on an empty Vector.
          if (!channels.isEmpty())
          {
            // The bound is the last index of the final element, which for distinct channels equals
            // size() - 1.
            for (int k = 0; k <= channels.lastIndexOf(channels.lastElement()); k++) {
              tempProfileRefs.setProperty(channels.get(k).toString(), "true");
            }
          }
        }
      }

      // Two columns are walked together. Column 1 of each row supplies the name checked against
      // the references, while the OID of column 0 is the target of the set.
      oids = new String[] { ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6", ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1" };
      varis = this.miniDslamUtil.queryValues(oids, null, 6);
      if ((varis == null) || ((varis instanceof SnmpNull)))
      {
        if (this.miniDslamUtil.getLastErrorCode() == 22)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        } else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
        }if (this.miniDslamUtil.getLastErrorString() == null) return oldProfileNameVector;
      }
      vbs = (SnmpVarBind[][])(SnmpVarBind[][])varis;
      if((vbs!=null) && (vbs.length>0))
      {
        for (int i=0; i<vbs.length; i++)
        {
          // The name is read from the value of the second column, not rebuilt from the OID as in
          // the IP and service sweeps.
          String t = vbs[i][1].getVariable().toString();
          if (tempProfileRefs.getProperty(t) != null)
            oldProfileNameVector.add(t);
          else
          {
            SnmpVar[] vars = { new SnmpInt(6) };
            oids = new String[] { vbs[i][0].getObjectID().toString() };
            this.wait = true;
            this.error = false;
            this.miniDslamUtil.setValues(oids, vars, 2, "Old Multicast Profile Delete"+(i+1));
            // As in the other sweeps, a null return means a set failed and the sweep stopped
            // partway.
            if(!waitForResponce()) return null;
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      return oldProfileNameVector;
    }
    return oldProfileNameVector;
  }

  public void exportBtn_actionPerformed(ActionEvent e)
  {
    ExportDialog exprtDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    Vector exportData = new Vector();
    Vector headerData = new Vector();

    // Tab indexes map to tables out of step with their numbering: tab 0 is jTable3, tab 2 is
    // jTable4 and tab 1 is jTable5.
    if (this.jTabbedPane1.getSelectedIndex() == 0)
    {
      exprtDialog.addExportHeader("Title", "IP Traffic Profile Template");
      exprtDialog.addDefaultExportHeader(this.props);
      DefaultTableModel tableModel = (DefaultTableModel)this.jTable3.getModel();
      Vector dataVector = tableModel.getDataVector();

      for (int j = 0; j < tableModel.getColumnCount(); j++)
        headerData.add(tableModel.getColumnName(j));

      // Row 0 of the export holds the column names, so data row i is stored at i + 1.
      exportData.add(0, headerData);

      for (int i = 0; i < dataVector.size(); i++) {
        // The table's own row Vector is added, not a copy. The status-icon replacement below
        // therefore also changes the model the table displays.
        exportData.add(i + 1, dataVector.get(i));
        // A first cell holding an icon path ending in Enable.png or Disable.png is replaced with
        // plain text for the export.
        if (((Vector)dataVector.get(i)).get(0).toString().endsWith("Enable.png"))
        {
          ((Vector)exportData.get(i + 1)).remove(0);
          ((Vector)exportData.get(i + 1)).add(0, "enable");
        }
        else if (((Vector)dataVector.get(i)).get(0).toString().endsWith("Disable.png"))
        {
          ((Vector)exportData.get(i + 1)).remove(0);
          ((Vector)exportData.get(i + 1)).add(0, "disable");
        }
      }

      exprtDialog.setExportData(exportData);
    }
    else if (this.jTabbedPane1.getSelectedIndex() == 2)
    {
      exprtDialog.addExportHeader("Title", "Multicast Service Profile Template");
      exprtDialog.addDefaultExportHeader(this.props);
      DefaultTableModel tableModel = (DefaultTableModel)this.jTable4.getModel();
      Vector dataVector = tableModel.getDataVector();

      for (int j = 0; j < tableModel.getColumnCount(); j++)
        headerData.add(tableModel.getColumnName(j));

      exportData.add(0, headerData);

      for (int i = 0; i < dataVector.size(); i++) {
        exportData.add(i + 1, dataVector.get(i));
        if (((Vector)dataVector.get(i)).get(0).toString().endsWith("Enable.png"))
        {
          ((Vector)exportData.get(i + 1)).remove(0);
          ((Vector)exportData.get(i + 1)).add(0, "enable");
        }
        else if (((Vector)dataVector.get(i)).get(0).toString().endsWith("Disable.png"))
        {
          ((Vector)exportData.get(i + 1)).remove(0);
          ((Vector)exportData.get(i + 1)).add(0, "disable");
        }
      }

      exprtDialog.setExportData(exportData);
    }
    else if (this.jTabbedPane1.getSelectedIndex() == 1)
    {
      exprtDialog.addExportHeader("Title", "Multicast Channel Profile Template");
      exprtDialog.addDefaultExportHeader(this.props);
      DefaultTableModel tableModel = (DefaultTableModel)this.jTable5.getModel();
      Vector dataVector = tableModel.getDataVector();

      for (int j = 0; j < tableModel.getColumnCount(); j++)
        headerData.add(tableModel.getColumnName(j));

      exportData.add(0, headerData);

      for (int i = 0; i < dataVector.size(); i++) {
        exportData.add(i + 1, dataVector.get(i));
        if (((Vector)dataVector.get(i)).get(0).toString().endsWith("Enable.png"))
        {
          ((Vector)exportData.get(i + 1)).remove(0);
          ((Vector)exportData.get(i + 1)).add(0, "enable");
        }
        else if (((Vector)dataVector.get(i)).get(0).toString().endsWith("Disable.png"))
        {
          ((Vector)exportData.get(i + 1)).remove(0);
          ((Vector)exportData.get(i + 1)).add(0, "disable");
        }
      }

      exprtDialog.setExportData(exportData);
    }

    // The dialog is shown even when the selected tab matches no branch, and in that case no export
    // data is set.
    exprtDialog.setVisible(true);
  }

  /**
   * Changing tabs clears the selection-dependent buttons, because the previous table's selection
   * no longer applies.
   */
  public void jTabbedPane1_stateChanged(ChangeEvent e)
  {
    this.detailsBtn.setEnabled(false);
    this.deleteBtn.setEnabled(false);
    this.modifyBtn.setEnabled(false);

    // panel selects which profile kind the query thread loads. Tab 0 maps to 2, tab 2 to 3, and
    // tab 1 to 4.
    if ((this.jTabbedPane1.getSelectedIndex() == 0) && (this.panel != 0)) {
      this.panel = 2;
    }
    else if ((this.jTabbedPane1.getSelectedIndex() == 2) && (this.panel != 3)) {
      this.panel = 3;
    }
    else if ((this.jTabbedPane1.getSelectedIndex() == 1) && (this.panel != 4)) {
      this.panel = 4;
    }
    // Each tab change starts a fresh query, even when panel did not change.
    startQueryThread();
  }

  public void jTable1_mouseClicked(MouseEvent e)
  {
    // getSelectedRow returns -1 when nothing is selected, so the buttons follow the selection.
    if (this.jTable1.getSelectedRow() != -1)
    {
      this.detailsBtn.setEnabled(true);
      this.deleteBtn.setEnabled(true);
      this.modifyBtn.setEnabled(true);
    }
    else
    {
      this.detailsBtn.setEnabled(false);
      this.deleteBtn.setEnabled(false);
      this.modifyBtn.setEnabled(false);
    }

    // A double click opens the profile in read-only detail mode. actionType 2 together with the
    // hidden OK button and the locked name field marks that mode.
    if (e.getClickCount() >= 2)
    {
      this.actionType = 2;
      this.profilePanel0.okBtn.setVisible(false);
      this.profilePanel0.cancelBtn.setText("Close");
      this.profilePanel0.profileNameTF.setEditable(false);
      this.profileDlg0.setTitle("xDSL Line Profile");
      UIUtil.centerWindow(this.profileDlg0);

      // The dialog is filled on a separate thread so that the modal setVisible below can run. A
      // modal dialog blocks this thread until it closes.
      new Thread(new Runnable() {
      public void run() {
      VLANProfileTemplate_Screen.this.refreshdlg0();
      } } )
      .start();

      this.profileDlg0.setVisible(true);
    }
  }

  public void jTable2_mouseClicked(MouseEvent e)
  {
    if (this.jTable2.getSelectedRow() != -1)
    {
      this.detailsBtn.setEnabled(true);
      this.deleteBtn.setEnabled(true);
      this.modifyBtn.setEnabled(true);
    }
    else
    {
      this.detailsBtn.setEnabled(false);
      this.deleteBtn.setEnabled(false);
      this.modifyBtn.setEnabled(false);
    }

    if (e.getClickCount() >= 2)
    {
      this.actionType = 2;
      this.profilePanel1.okBtn.setVisible(false);
      this.profilePanel1.cancelBtn.setText("Close");
      this.profilePanel1.jTextField1.setEditable(false);
      this.profileDlg1.setTitle("xDSL PM Threshold Profile");
      UIUtil.centerWindow(this.profileDlg1);

      new Thread(new Runnable() {
        public void run() {
          VLANProfileTemplate_Screen.this.refreshdlg1();
        }  } )
      .start();

      this.profileDlg1.setVisible(true);
    }
  }

  public void jTable3_mouseClicked(MouseEvent e)
  {
    if (this.jTable3.getSelectedRow() != -1)
    {
      this.detailsBtn.setEnabled(true);
      this.deleteBtn.setEnabled(true);
      this.modifyBtn.setEnabled(true);
    }
    else
    {
      this.detailsBtn.setEnabled(false);
      this.deleteBtn.setEnabled(false);
      this.modifyBtn.setEnabled(false);
    }

    if (e.getClickCount() >= 2)
    {
      this.actionType = 2;
      this.profilePanel2.okBtn.setVisible(false);
      this.profilePanel2.cancelBtn.setText("Close");
      this.profilePanel2.jTextField1.setEditable(false);
      this.profileDlg2.setTitle("xDSL IP Traffic Profile");
      UIUtil.centerWindow(this.profileDlg2);

      new Thread(new Runnable() {
        public void run() {
          VLANProfileTemplate_Screen.this.refreshdlg2();
        }  } )
      .start();

      this.profileDlg2.setVisible(true);
    }
  }


  public void jTable4_mouseClicked(MouseEvent e)
  {
    if (this.jTable4.getSelectedRow() != -1)
    {
      this.detailsBtn.setEnabled(true);
      this.deleteBtn.setEnabled(true);
      this.modifyBtn.setEnabled(true);
    }
    else
    {
      this.detailsBtn.setEnabled(false);
      this.deleteBtn.setEnabled(false);
      this.modifyBtn.setEnabled(false);
    }
    // The channel table header is reset on every click, before the double-click check.
    initTableHeader(false);

    if (e.getClickCount() >= 2)
    {
      this.actionType = 2;
      ((DefaultTableModel)this.jTable5.getModel()).setRowCount(0);
      refreshtable4();
      this.profilePanel3.okBtn.setVisible(false);
      this.profilePanel3.cancelBtn.setText("Close");
      this.profilePanel3.jTextField1.setEditable(false);
      this.profileDlg3.setTitle("xDSL Multicast Service Profile");
      UIUtil.centerWindow(this.profileDlg3);

      new Thread(new Runnable() {
        public void run() {
          VLANProfileTemplate_Screen.this.refreshdlg3();
        }  } )
      .start();

      this.profileDlg3.setVisible(true);
    }
  }

  public void jTable5_mouseClicked(MouseEvent e)
  {
    if (this.jTable5.getSelectedRow() != -1)
    {
      this.detailsBtn.setEnabled(true);
      this.deleteBtn.setEnabled(true);
      this.modifyBtn.setEnabled(true);
    }
    else
    {
      this.detailsBtn.setEnabled(false);
      this.deleteBtn.setEnabled(false);
      this.modifyBtn.setEnabled(false);
    }

    if (e.getClickCount() >= 2)
    {
      this.actionType = 2;
      this.profilePanel4.okBtn.setVisible(false);
      this.profilePanel4.cancelBtn.setText("Close");
      // For channel profiles the spinner is the key field, so it is disabled where the other
      // dialogs lock a text field.
      this.profilePanel4.jSpinner1.setEnabled(false);
      this.profileDlg4.setTitle("xDSL Multicast Channel Profile");
      UIUtil.centerWindow(this.profileDlg4);

      new Thread(new Runnable() {
        public void run() {
          VLANProfileTemplate_Screen.this.refreshdlg4();
        } } ).start();

      this.profileDlg4.setVisible(true);
    }
  }

  void refreshBtn_keyReleased(KeyEvent e)
  {
    // Key code 10 is VK_ENTER, so Enter on a focused, enabled button acts like a click.
    if ((e.getKeyCode() == 10) && (this.refreshBtn.isEnabled()))
      this.refreshBtn.doClick();
  }

  void addBtn_keyReleased(KeyEvent e)
  {
    if ((e.getKeyCode() == 10) && (this.addBtn.isEnabled()))
      this.addBtn.doClick();
  }

  void modifyBtn_keyReleased(KeyEvent e)
  {
    if ((e.getKeyCode() == 10) && (this.modifyBtn.isEnabled()))
      this.modifyBtn.doClick();
  }

  void deleteBtn_keyReleased(KeyEvent e)
  {
    if ((e.getKeyCode() == 10) && (this.deleteBtn.isEnabled()))
      this.deleteBtn.doClick();
  }

  void detailsBtn_keyReleased(KeyEvent e)
  {
    if ((e.getKeyCode() == 10) && (this.detailsBtn.isEnabled()))
      this.detailsBtn.doClick();
  }

  void templateBtn_keyReleased(KeyEvent e)
  {
    if ((e.getKeyCode() == 10) && (this.templateBtn.isEnabled()))
      this.templateBtn.doClick();
  }

  void exportBtn_keyReleased(KeyEvent e)
  {
    if ((e.getKeyCode() == 10) && (this.exportBtn.isEnabled()))
      this.exportBtn.doClick();
  }

  /**
   * Loads a class by name and turns a missing class into NoClassDefFoundError, an unchecked error.
   */
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
