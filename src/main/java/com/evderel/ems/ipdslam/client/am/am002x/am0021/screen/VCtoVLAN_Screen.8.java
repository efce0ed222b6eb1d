package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.table.DefaultTableModel;

public class VCtoVLAN_Screen extends JPanel
  implements CustomInterface, Runnable, ConfigResultListener {
  Properties props = null;
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  JDialog aclDlg = null;
  SortTable jTable1 = new SortTable();
  MultiColorTable jTable2 = new MultiColorTable();
  JButton exportBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton showBtn = new JButton();
  JPanel cfgPanel = new JPanel();
  JButton cancelBtn = new JButton();
  JButton okCfgBtn = new JButton();
  JDialog ipaDlg = null;
  JButton refreshBtn = new JButton();
  JButton jButton3 = new JButton();
  JButton testBtn = new JButton();
  JButton jButton6 = new JButton();
  JButton oamTestBtn = new JButton();
  JButton aclBtn = new JButton();
  JButton commitBtn = new JButton();
  JComboBox jComboBox4 = new JComboBox();
  JSpinner jSpinner2 = new NumberJSpinner(1, 1, 64, 1, "IP Count");
  JRadioButton jRadioButton4 = new JRadioButton();
  JRadioButton jRadioButton5 = new JRadioButton();
  JButton jButton2 = new JButton();
  JButton jButton5 = new JButton();
  JButton jButton7 = new JButton();
  CustomIPAddressField customIPAddressField = new CustomIPAddressField();
  NumberJSpinner jSpinner3 = new NumberJSpinner(1, 1, 64, 1, "");
  // "add" or "modify" while the IP address range dialog is open
  private String mdifyOradd = "";
  JSpinner jSpinner4 = new NumberJSpinner(1, 1, 64, 1, "Client Limit");



  /**
   * This opens the access control list dialog for the selected row. A row must be selected,
   * because row -1 would make getValueAt fail.
   */
  public void aclBtn_actionPerformed(ActionEvent e) {
    // The previous ACL panel is removed first, so repeated opens do not stack panels in the same
    // dialog.
    aclDlg.getContentPane().removeAll();
    int row = jTable1.getSelectedRow();

    // Column 1 is prefixed with "1-" to form the slot-port text passed to IfIndex. Columns 2 and 3
    // hold the VPI and VCI.
    String atmEntryIndex = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(row, 1).toString());
    String vpi = jTable1.getValueAt(row, 2).toString();
    String vci = jTable1.getValueAt(row, 3).toString();
    jTable1.getValueAt(row, 5).toString();
    // The ACL panel gets its own dialog, whose parent is the window that owns aclDlg.
    final ACL acl = new ACL(atmEntryIndex, vpi, vci, new JDialog((JDialog) UIUtil.getWindow(aclDlg)));
    // Cancel hides the shared dialog and destroys the panel, so no ACL instance is reused on the
    // next open.
    acl.cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        aclDlg.setVisible(false);
        acl.destroy();
      }
    });
    acl.setProperties(props);
    acl.customInit(applet);
    aclDlg.getContentPane().add(acl);

    aclDlg.pack();
    aclDlg.setTitle("Access Control List");
    UIUtil.centerWindow(aclDlg);
    aclDlg.setVisible(true);
  }

  /**
   * The commit dialog is created, run and destroyed within a single click, using this screen's
   * parameter object.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), applet);
    cd.setParameterObject(po);
    cd.commit();
    cd.destroy();
  }

  /**
   * The combo index decides which inputs are live. Only indices 3 and 4 enable the range table and
   * read its row count, and only index 5 enables jSpinner4. Every branch clears the table
   * selection, so modify and remove start out disabled.
   */
  public void jComboBox4_actionPerformed(ActionEvent e) {
    if ((jComboBox4.getSelectedIndex() == 0)) {
      jSpinner2.setEnabled(false);
      jSpinner4.setEnabled(false);
      jButton5.setEnabled(true);
      jRadioButton4.setEnabled(true);
      jRadioButton5.setEnabled(true);
      jButton2.setEnabled(false);
      jButton5.setEnabled(false);
      jButton7.setEnabled(false);
      jTable2.clearSelection();
      jTable2.setEnabled(false);
    }
    else if ((jComboBox4.getSelectedIndex() == 1) || (jComboBox4.getSelectedIndex() == 2)) {
      jSpinner2.setEnabled(true);
      jSpinner4.setEnabled(false);
      jButton5.setEnabled(true);
      jRadioButton4.setEnabled(true);
      jRadioButton5.setEnabled(true);
      jButton2.setEnabled(false);
      jButton5.setEnabled(false);
      jButton7.setEnabled(false);
      jTable2.clearSelection();
      jTable2.setEnabled(false);
    }
    else if ((jComboBox4.getSelectedIndex() == 3) || (jComboBox4.getSelectedIndex() == 4)) {
      jSpinner2.setEnabled(true);
      jSpinner4.setEnabled(false);
      jButton2.setEnabled(false);
      jButton5.setEnabled(true);
      jButton7.setEnabled(false);
      jSpinner2.setEnabled(false);
      // With no ranges for indices 3 and 4, the radio buttons are locked with jRadioButton5
      // selected, matching the rule used after table edits.
      if (jTable2.getRowCount() > 0) {
        jRadioButton4.setEnabled(true);
        jRadioButton5.setEnabled(true);
      }
      else {
        jRadioButton4.setEnabled(false);
        jRadioButton5.setEnabled(false);
        jRadioButton5.setSelected(true);
      }
      jTable2.clearSelection();
      jTable2.setEnabled(true);
    }
    else if (jComboBox4.getSelectedIndex() == 5) {
      jSpinner2.setEnabled(false);
      jSpinner4.setEnabled(true);
      jButton5.setEnabled(true);
      jRadioButton4.setEnabled(true);
      jRadioButton5.setEnabled(true);
      jButton2.setEnabled(false);
      jButton5.setEnabled(false);
      jButton7.setEnabled(false);
      jTable2.clearSelection();
      jTable2.setEnabled(false);
    }
  }

/*******************************************************************************************************
 * refreshBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the refresh button .
********************************************************************************************************/
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (refreshBtn.isEnabled()) {
        refreshBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
* addBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
*  the add button .
********************************************************************************************************/
  void addBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (addBtn.isEnabled()) {
        addBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * modifyBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the modify button .
********************************************************************************************************/
  void modifyBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (modifyBtn.isEnabled()) {
        modifyBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * deleteBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the delete button .
********************************************************************************************************/
  void deleteBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (deleteBtn.isEnabled()) {
        deleteBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * showBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the show button .
********************************************************************************************************/
  void showBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (showBtn.isEnabled()) {
        showBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
* aclBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
*  the acl button .
********************************************************************************************************/
  void aclBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (aclBtn.isEnabled()) {
        aclBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * oamTestBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the oam test button .
********************************************************************************************************/
  void oamTestBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (oamTestBtn.isEnabled()) {
        oamTestBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * commitBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the commit button .
********************************************************************************************************/
  void commitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (commitBtn.isEnabled()) {
        commitBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * exportBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the export button .
********************************************************************************************************/
  void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (exportBtn.isEnabled()) {
        exportBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * okCfgBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the ok button .
********************************************************************************************************/
  void okCfgBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (okCfgBtn.isEnabled()) {
        okCfgBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * cancelBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the cancel button .
********************************************************************************************************/
  void cancelBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (cancelBtn.isEnabled()) {
        cancelBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * jButton3_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  jButton3 .
********************************************************************************************************/
  void jButton3_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (jButton3.isEnabled()) {
        jButton3.doClick();
      }
    }
  }

/*******************************************************************************************************
 * testBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the test button .
********************************************************************************************************/
  void testBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (testBtn.isEnabled()) {
        testBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * jButton6_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  jButton6 .
********************************************************************************************************/
  void jButton6_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (jButton6.isEnabled()) {
        jButton6.doClick();
      }
    }
  }

  public void jButton8_actionPerformed(ActionEvent e) {
    if (customIPAddressField.isIpAddressValid()) {
      String oids[] = new String[3];
      oids[0] = ".1.3.6.1.4.1.3646.1300.7.1.1.1.1.0";
      oids[1] = ".1.3.6.1.4.1.3646.1300.7.1.1.1.4.0";
      oids[2] = ".1.3.6.1.4.1.3646.1300.7.1.1.2.1.0";

      // The three queried values are compared as text with each candidate address. This relies on
      // the response holding all three entries, in the order of the OIDs above.
      SnmpVar[] responseSnmpVar = (SnmpVar[])miniDslamUtil.queryValues(oids, 2);

      String str1 = jSpinner3.getValue().toString();
      String str2 = customIPAddressField.getText();
      String nid[] = { str2, str1 };
      String tep_oid = "";
      // The mode is compared by reference, not with equals, so it must only ever be assigned from
      // these same string literals ("add", "modify", ""). A value built at run time with the same
      // text would match neither branch.
      if (mdifyOradd == "add") {

        // runs once even on an empty table, so the device addresses are still checked
        int i = 0;
        do {
          int count;
          if (jTable2.getRowCount() == 0) {
            tep_oid = "0.0.0.0";
            count = 1;
          }
          else {
            tep_oid = jTable2.getValueAt(i, 0).toString();
            count = Integer.parseInt(jTable2.getValueAt(i, 1).toString());
          }
          String tep2_oid = tep_oid.substring(0, tep_oid.lastIndexOf("."));
          int index = Integer.parseInt(tep_oid.substring(tep_oid.lastIndexOf(".") + 1, tep_oid.length()));
          // Every address of the existing row's range is compared with every address of the new
          // range. The cost is therefore the existing count times the new count per row, at most
          // 64 by 64.
          for (int j = index; j < index+count; j++) {
            String tep_id = tep2_oid + "." + j;
            int temp_count = Integer.parseInt(jSpinner3.getValue().toString());
            String temp_ip = customIPAddressField.getText();
            String temp_ip2 = temp_ip.substring(0, temp_ip.lastIndexOf("."));
            int temp_index = Integer.parseInt(temp_ip.substring(temp_ip.lastIndexOf(".") + 1, temp_ip.length()));
            for (int k = temp_index; k < temp_index+temp_count; k++) {
              String tt = temp_ip2 + "." + k;
              // Any collision, whether with a table range or with one of the three values read
              // from the device, aborts the add. When that happens the dialog stays open and the
              // table is left unchanged.
              if (tt.equals(tep_id) || tt.equals(responseSnmpVar[0].toString()) || tt.equals(responseSnmpVar[1].toString()) || tt.equals(responseSnmpVar[2].toString())) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(ipaDlg), "IpAddress has exist!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
                setNormalCursor();
                return;
              }
            }
          }
          i++;
        } while (i < jTable2.getRowCount());

        ( (DefaultTableModel)jTable2.getModel()).addRow(nid);
        // The mode is cleared after a successful add, so the modify branch below cannot also run
        // on the same click.
        mdifyOradd = "";
      }
      // The modify check repeats the add check, with one difference. A collision is ignored when
      // it is with the row being modified, so a range may overlap its own old value.
      if (mdifyOradd == "modify") {
        // The selected row is removed and the new values are appended as a fresh row, only after
        // every other row has passed. The modified range therefore moves to the end of the table.
        int i = 0;
        do {
          int count;
          if (jTable2.getRowCount() == 0) {
            tep_oid = "0.0.0.0";
            count = 1;
          }
          else {
            tep_oid = jTable2.getValueAt(i, 0).toString();
            count = Integer.parseInt(jTable2.getValueAt(i, 1).toString());
          }
          String tep2_oid = tep_oid.substring(0, tep_oid.lastIndexOf("."));
          int index = Integer.parseInt(tep_oid.substring(tep_oid.lastIndexOf(".") + 1, tep_oid.length()));
          for (int j = index; j < index+count; j++) {
            String tep_id = tep2_oid + "." + j;
            int temp_count = Integer.parseInt(jSpinner3.getValue().toString());
            String temp_ip = customIPAddressField.getText();
            String temp_ip2 = temp_ip.substring(0, temp_ip.lastIndexOf("."));
            int temp_index = Integer.parseInt(temp_ip.substring(temp_ip.lastIndexOf(".") + 1, temp_ip.length()));
            for (int k = temp_index; k < temp_index+temp_count; k++) {
              String tt = temp_ip2 + "." + k;
              if (tt.equals(tep_id) || tt.equals(responseSnmpVar[0].toString()) || tt.equals(responseSnmpVar[1].toString()) || tt.equals(responseSnmpVar[2].toString())) {
                // The row index is compared with the current selection. The selected row must
                // therefore still be the one loaded by jButton2 when the dialog was opened.
                if (i != jTable2.getSelectedRow()) {
                  JOptionPane.showConfirmDialog(UIUtil.getWindow(ipaDlg), "IpAddress has exesit!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
                  setNormalCursor();
                  return;
                }
              }
            }
          }
          i++;
        } while (i < jTable2.getRowCount());
        ( (DefaultTableModel)jTable2.getModel()).removeRow(jTable2.getSelectedRow());
        ( (DefaultTableModel)jTable2.getModel()).addRow(nid);
        mdifyOradd = "";
      }
      // The dialog is closed only on success, since every failure path above returns early.
      ipaDlg.dispose();
      // The radio buttons are usable only while at least one range exists. With an empty table,
      // jRadioButton5 is forced on and both buttons are locked.
      if (jTable2.getRowCount() > 0) {
        jRadioButton4.setEnabled(true);
        jRadioButton5.setEnabled(true);
      }
      else {
        jRadioButton4.setEnabled(false);
        jRadioButton5.setEnabled(false);
        jRadioButton5.setSelected(true);
      }
    }
    else {
      // An address the field itself rejects never reaches the range checks.
      JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "Invalid IpAddress!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
      setNormalCursor();
    }
  }

  /**
   * Closes the range dialog without touching the table. The pending mode stays set until the next
   * add or modify.
   */
  public void jButton9_actionPerformed(ActionEvent e) {
    ipaDlg.dispose();
  }

  public void jButton5_actionPerformed(ActionEvent e) {
    // The table holds at most eight ranges. The check is made before the dialog opens, so no ninth
    // row can be added through it.
    if (jTable2.getRowCount() >= 8) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "you can config for no more than eight items!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
      setNormalCursor();
    }
    else {
      mdifyOradd = "add";
      jSpinner3.setValue(new Integer(1));
      customIPAddressField.setText("0.0.0.0");
      ipaDlg.setTitle("IP Address Range");
      UIUtil.centerWindow(ipaDlg);
      ipaDlg.setVisible(true);
    }
  }

  /**
   * This removes the selected row and then updates the controls that depend on the table's size
   * and selection.
   */
  public void jButton7_actionPerformed(ActionEvent e) {
    ( (DefaultTableModel)jTable2.getModel()).removeRow(jTable2.getSelectedRow());
    if (jTable2.getRowCount() > 0) {
      jRadioButton4.setEnabled(true);
      jRadioButton5.setEnabled(true);
    }
    else {
      jRadioButton4.setEnabled(false);
      jRadioButton5.setEnabled(false);
      jRadioButton5.setSelected(true);
    }
    // After a removal the selection is read again. Only a selection past the first row keeps
    // modify and remove enabled.
    if (jTable2.getSelectedRow() > 0) {
      jButton2.setEnabled(true);
      jButton7.setEnabled(true);
    }
    else {
      jButton2.setEnabled(false);
      jButton7.setEnabled(false);
    }
  }


/*******************************************************************************************************
 * jButton2_actionPerformed : modify a cell.
********************************************************************************************************/
  public void jButton2_actionPerformed(ActionEvent e) {
    // The mode is set even when nothing is selected. A later OK then still takes the modify path
    // until add resets it.
    mdifyOradd = "modify";
    if (jTable2.getSelectedRowCount() > 0) {
      // The dialog is prefilled from the selected row, with the count from column 1 and the start
      // address from column 0.
      jSpinner3.setValue(new Integer(jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString()));
      customIPAddressField.setText("" + jTable2.getValueAt(jTable2.getSelectedRow(), 0));
      ipaDlg.setTitle("IP Address Range");
      UIUtil.centerWindow(ipaDlg);
      ipaDlg.setVisible(true);
    }
    else {
      setNormalCursor();
    }
  }


  public void jRadioButton5_actionPerformed(ActionEvent e) {

  }


  /**
   * Each key adapter forwards keyReleased to the handler of the same name on adaptee.
   */
  static class VCtoVLAN_Screen_testBtn_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_testBtn_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.testBtn_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_commitBtn_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_commitBtn_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.commitBtn_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_jButton6_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_jButton6_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.jButton6_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_jButton3_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_jButton3_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.jButton3_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_cancelBtn_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_cancelBtn_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.cancelBtn_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_okCfgBtn_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_okCfgBtn_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.okCfgBtn_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_exportBtn_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_exportBtn_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.exportBtn_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_oamTestBtn_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_oamTestBtn_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.oamTestBtn_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_aclBtn_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_aclBtn_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.aclBtn_keyReleased(e);
    }
  }

}
