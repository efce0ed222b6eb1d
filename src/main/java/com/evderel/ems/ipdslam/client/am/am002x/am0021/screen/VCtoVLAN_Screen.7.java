package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class VCtoVLAN_Screen extends JPanel implements CustomInterface , Runnable, ConfigResultListener {
 private int oldMacCount = 0;
 int oldAdminState = 0;
 private SNMPUtil miniDslamUtil = null;
 private boolean isOAMTest = false;
 private int actionType = 1;
 SortTable jTable1 = new SortTable();
 MultiColorTable jTable2 = new MultiColorTable();
 JButton deleteBtn = new JButton();
 JButton modifyBtn = new JButton();
 JButton showBtn = new JButton();
 JPanel cfgPanel = new JPanel();
 JTabbedPane jTabbedPane1 = new JTabbedPane();
 JButton cancelBtn = new JButton();
 JButton okCfgBtn = new JButton();
 JComboBox slotCb = new JComboBox();
 JComboBox portCb = new JComboBox();
 JComboBox rfc2684modeCb = new JComboBox();
 JSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1, "VPI");
 JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1, "VCI");
 JComboBox pqCb = new JComboBox();
 JSpinner vlanidSpin = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
 JSpinner userprSpin = new NumberJSpinner(0, 0, 7, 1, "User Priority");
 JComboBox macCountCB = new JComboBox();
 JDialog cfgDlg = null;
 JDialog ispDlg = null;
 JDialog profileDlg = null;
 JDialog oamDlg = null;
 XDSLIPTrafficProfile profilePanel = new XDSLIPTrafficProfile();
 JComboBox jComboBox1 = new JComboBox();
 JComboBox jComboBox2 = new JComboBox();
 JComboBox jComboBox3 = new JComboBox();
 JComboBox ispCb = new JComboBox();
 JSpinner jSpinner1 = new NumberJSpinner(1, 0, 4094, 1, "VLAN ID");
 CustomIPAddressField ipAddressField1 = new CustomIPAddressField();
 JTextField jTextField1 = new JTextField();
 JTextField jTextField2 = new JTextField();
 JTextField jTextField3 = new JTextField();
 JRadioButton jRadioButton1 = new JRadioButton();
 JRadioButton jRadioButton2 = new JRadioButton();
 JRadioButton jRadioButton3 = new JRadioButton();
 JButton testBtn = new JButton();
 JButton jButton6 = new JButton();
 JButton oamTestBtn = new JButton();
 JButton aclBtn = new JButton();
 JComboBox jComboBox4 = new JComboBox();
 JSpinner jSpinner2 = new NumberJSpinner(1, 1, 64, 1, "IP Count");
 JRadioButton jRadioButton4 = new JRadioButton();
 JRadioButton jRadioButton5 = new JRadioButton();
 JRadioButton jRadioButton6 = new JRadioButton();
 JRadioButton jRadioButton7 = new JRadioButton();
 JButton jButton2 = new JButton();
 JButton jButton5 = new JButton();
 JButton jButton7 = new JButton();
 JSpinner jSpinner4 = new NumberJSpinner(1, 1, 64, 1, "Client Limit");

    public void jComboBox3_actionPerformed(ActionEvent e) {
    	startQueryThread();
    }

    public void jComboBox2_actionPerformed(ActionEvent e) {
    	startQueryThread();
    }

    public void jButton1_actionPerformed(ActionEvent e) {
 profilePanel.jTextField1.setEditable(false);
 // The query runs on a separate thread because showing the modal dialog below blocks this one
 // until it closes.
 new Thread(new Runnable() {
        public void run() {
  String profileName = pqCb.getSelectedItem().toString();
  profilePanel.jTextField1.setText(profileName);
  String oid1 = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4.").append(SNMPUtil.strToOid(profileName)).toString();
  String oid2 = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3.").append(SNMPUtil.strToOid(profileName)).toString();
  String oid3 = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2.").append(SNMPUtil.strToOid(profileName)).toString();
  String oid4 = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.2.2.1.6.").append(SNMPUtil.strToOid(profileName)).toString();
  String[] oids = {oid1, oid2, oid3, oid4};
  // vs follows the order of oids: oid1 to oid4 fill jComboBox1, jSpinner1, jComboBox2 and
  // jComboBox3.
  SnmpVar[] vs = (SnmpVar[]) miniDslamUtil.queryValues(oids, 2);
  profilePanel.jComboBox1.setSelectedIndex(Integer.parseInt(vs[0].toString()));
                profilePanel.jSpinner1.setValue(new Integer(vs[1].toString()));
                profilePanel.jComboBox2.setSelectedIndex(Integer.parseInt(vs[2].toString()));
                // The stored value starts at 2, so it is shifted down by 2 to give a zero-based
                // combo index.
                profilePanel.jComboBox3.setSelectedIndex(Integer.parseInt(vs[3].toString()) - 2);
        }
    }).start();
    profileDlg.setTitle("xDSL IP Traffic Profile");
    UIUtil.centerWindow(profileDlg);
    profileDlg.setVisible(true);
    }

    public void jButton3_actionPerformed(ActionEvent e) {
 ispDlg.setVisible(false);
    }

    public void jButton4_actionPerformed(ActionEvent e) {
 new Thread(new Runnable() {
        public void run() {
  String name = ispCb.getSelectedItem().toString();
  jTextField1.setText(name);
  String oid = SNMPUtil.strToOid(name);
  String[] oids = new String[2];
  oids[0] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.6.1.1.2.").append(oid).toString();
  oids[1] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.6.1.1.4.").append(oid).toString();
  SnmpVar vars [] = (SnmpVar[]) miniDslamUtil.queryValues(oids, 2);
                ipAddressField1.setText(vars[0].toString());
                jSpinner1.setValue(new Integer(vars[1].toString()));
        }
    }).start();
    ispDlg.setTitle("Next-hop Information");
    UIUtil.centerWindow(ispDlg);
    ispDlg.setVisible(true);
    }

    public void jTable1_focusGained(FocusEvent e) {
 // Buttons are enabled only when a row is selected; losing focus keeps them enabled while a
 // selection remains.
 int pos = jTable1.getSelectedRow();
 if(pos !=-1) {
  showBtn.setEnabled(true);
        deleteBtn.setEnabled(true);
        modifyBtn.setEnabled(true);
        oamTestBtn.setEnabled(true);
        aclBtn.setEnabled(true);
 }
    }

    public void jTable1_focusLost(FocusEvent e) {
 int pos = jTable1.getSelectedRow();
 if(pos ==-1) {
  showBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        oamTestBtn.setEnabled(false);
        aclBtn.setEnabled(false);
 }
    }

    public void refreshOAMDlg() {
 int pos = jTable1.getSelectedRow();
 jTextField2.setText(jTable1.getValueAt(pos, 2).toString());
        jTextField3.setText(jTable1.getValueAt(pos, 3).toString());
        jRadioButton1.setSelected(true);
 oamDlg.setTitle("OAM Cell Test");
    }
    public void oamTestBtn_actionPerformed(ActionEvent e) {
 refreshOAMDlg();
 UIUtil.centerWindow(oamDlg);
        oamDlg.setVisible(true);
    }

    public void jButton6_actionPerformed(ActionEvent e) {
 oamDlg.setVisible(false);
    }

    public void oamTest() {
    	oamDlg.setCursor(UIUtil.getBusyCursor());
 testBtn.setEnabled(false);
 jButton6.setEnabled(false);
 jRadioButton1.setEnabled(false);
 jRadioButton2.setEnabled(false);
        jRadioButton3.setEnabled(false);

 isOAMTest = true;
 int pos = jTable1.getSelectedRow();
 String slot = jTable1.getValueAt(pos, 1).toString();
 // The ifIndex is built from the table's slot column with a fixed leading "1-".
 int ifIndex = Integer.parseInt(IfIndex.S_S_PtoIfIndex("1-" + slot));
 int vpi = Integer.parseInt(jTable1.getValueAt(pos, 2).toString());
 int vci = Integer.parseInt(jTable1.getValueAt(pos, 3).toString());
 // The default of 2 matches jRadioButton1, which refreshOAMDlg selects every time the dialog
 // opens.
 int type = 2;
 if(jRadioButton1.isSelected()) type = 2;
 else if(jRadioButton2.isSelected()) type = 1;
 else if(jRadioButton3.isSelected()) type = 3;
 SnmpVar[] vars = {new SnmpInt(ifIndex), new SnmpInt(vpi), new SnmpInt(vci), new SnmpInt(type)};
 String[] oids = {".1.3.6.1.4.1.3646.1300.7.1.15.1.1.0", ".1.3.6.1.4.1.3646.1300.7.1.15.1.2.0",
   ".1.3.6.1.4.1.3646.1300.7.1.15.1.3.0", ".1.3.6.1.4.1.3646.1300.7.1.15.1.4.0"};
 try {
   miniDslamUtil.setValues(oids, vars, 2, "OAMTest");
 } catch (Exception e) {
  oamDlg.setCursor(UIUtil.getNormalCursor());
 }
 // On a device error the status is shown and the busy cursor cleared; note the catch above only
 // clears the cursor and still reaches this check.
 if (miniDslamUtil.getLastErrorCode() != 0) {
  SNMPUtil.showStatus(UIUtil.getWindow(this), miniDslamUtil.getLastErrorString()); 
  oamDlg.setCursor(UIUtil.getNormalCursor());
  setNormalCursor();
  return;
  }
    }

    public void testBtn_actionPerformed(ActionEvent e) {
 oamTest();
    }

    public void jTable2_mouseClicked(MouseEvent e) {
 if (e.getClickCount() >= 2) {
        // A double click acts like pressing jButton2, then both row buttons are disabled until a
        // new selection.
        jButton2.doClick();
  jButton2.setEnabled(false);
  jButton7.setEnabled(false);
        setNormalCursor();
        return;
    }
        if (jTable2.getSelectedRowCount() > 0) {
             jButton2.setEnabled(true);
             jButton7.setEnabled(true);
        } 
        else {
             jButton2.setEnabled(false);
             jButton7.setEnabled(false);
        }
    }

    public void jTable1_mouseClicked(MouseEvent e) {
 if (e.getClickCount() >= 2) {
  okCfgBtn.setVisible(false);
        cancelBtn.setText("Close");
        cancelBtn.setEnabled(true);
  slotCb.setEnabled(false);
  portCb.setEnabled(false);
  vpiSpin.setEnabled(false);
  vciSpin.setEnabled(false);

        ((DefaultTableModel)jTable2.getModel()).setRowCount(0);

        // refreshdlg queries the device, so it runs off the event thread before the modal dialog
        // is shown.
        new Thread(new Runnable() {
            public void run() {
                refreshdlg();
            }
        }).start();
    // actionType 2 marks the dialog as opened for viewing only; the OK button is hidden and key
    // fields are locked.
    actionType = 2;
                cfgDlg.setTitle("Show VC-to-VLAN Configuration");
                UIUtil.centerWindow(cfgDlg);
                cfgDlg.setVisible(true);
 }
    }

    public void refreshdlg() {
 jButton5.setEnabled(false);
 cfgPanel.setCursor(UIUtil.getBusyCursor());
 jTabbedPane1.setSelectedIndex(0);
 int pos = jTable1.getSelectedRow();
 IfIndex.S_S_PtoSSP("1-" + jTable1.getValueAt(pos, 1).toString());
        slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
        portCb.setSelectedIndex(jComboBox3.getSelectedIndex());
 String vpiStr = jTable1.getValueAt(pos, 2).toString();
 String vciStr = jTable1.getValueAt(pos, 3).toString();
 String modeStr = jTable1.getValueAt(pos, 4).toString();
        vpiSpin.setValue(new Integer(vpiStr));
        vciSpin.setValue(new Integer(vciStr));
        rfc2684modeCb.setSelectedItem(modeStr);
 String name = "";
 pqCb.removeAllItems();
 String[] pqAttr = {".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2"};
 int[] pqOidList;
 SnmpVarBind[][] pqBinds;
 pqBinds = (SnmpVarBind[][]) miniDslamUtil.queryValues(pqAttr, null, 6);
 if (pqBinds != null && pqBinds.length > 0) {
    for(int i=0;i<pqBinds.length;i++){
        pqOidList = pqBinds[i][0].getObjectID().toIntArray();
        name = "";
        // the profile name is encoded in the OID index, one character per sub-identifier
        for(int j=14;j<pqOidList.length;j++) {
            // Each sub-identifier is cast through byte to char, so only values 0 to 255 map to the
            // intended character; larger values are truncated.
            name += String.valueOf((char)(byte)pqOidList[j]);
        }
        pqCb.addItem(name);
        // The next walk resumes from the last returned OID, continuing the table traversal.
        pqAttr[0] = pqBinds[i][0].getObjectID().toString();
    }
 }
 ispCb.removeAllItems();
 String[] ispAttr = {".1.3.6.1.4.1.3646.1300.7.6.1.1.1"};
 SnmpVarBind[][] ispBinds;
 ispBinds = (SnmpVarBind[][]) miniDslamUtil.queryValues(ispAttr, null, 6);
 if (ispBinds != null && ispBinds.length > 0) {
 for(int i=0;i<ispBinds.length;i++)
 {
                ispCb.addItem(ispBinds[i][0].getVariable().toString());
  // As for the profiles, the next query continues from the last OID returned.
  ispAttr[0] = ispBinds[i][0].getObjectID().toString();
 }
 }
 pqCb.setSelectedItem(jTable1.getValueAt(pos, 6));
 String ifIndexStr = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(pos, 1).toString());
        String[] oids = {
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.3.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.4.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.5.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.7.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.9.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.10.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.11.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.13.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.14.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.15.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString()};
        SnmpVar[] vars = (SnmpVar[]) miniDslamUtil.queryValues(oids, 2);
        // vars follows the order of oids: 0 VLAN ID, 1 user priority, 2 MAC count, 3 next-hop
        // name, 4 the jComboBox4 mode, 5 unused, 6 IP count, 7 admin state, 8 the jRadioButton6/7
        // choice, 9 client limit.
        vlanidSpin.setValue(new Integer(vars[0].toString()));
 userprSpin.setValue(new Integer(vars[1].toString()));
 // The combo index is one below the stored value, so a stored 1 selects the first entry.
 jComboBox4.setSelectedIndex(Integer.parseInt(vars[4].toString()) - 1);
 jSpinner2.setValue(new Integer(vars[6].toString()));
        jSpinner4.setValue(new Integer(vars[9].toString()));
 macCountCB.setSelectedItem(vars[2].toString());
        if (modeStr.equals("bridged")) {
          // A bridged PVC has no next hop, so the empty entry is selected; only routed mode shows
          // the stored next hop.
          ispCb.setSelectedItem("");
        } 
        else if (modeStr.equals("routed")) {
          ispCb.setSelectedItem(vars[3].toString());
        }
 // The MAC count and admin state read here are kept so a later change can be compared against the
 // values loaded from the device.
 oldMacCount = Integer.parseInt(macCountCB.getSelectedItem().toString());
 if(vars[7].toString().equals("1")) {
  jRadioButton4.setSelected(true);
        oldAdminState = 1;
 } else if(vars[7].toString().equals("2")){
  jRadioButton5.setSelected(true);
        oldAdminState = 2;
 }
 if(vars[8].toString().equals("2")) jRadioButton6.setSelected(true);
  else jRadioButton7.setSelected(true);
 String[] oidStr = {new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.4.1.2.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).append(".0.0.0.0").toString()};
 String oidPrefix = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.4.1.2.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString();
 int uCount = 0;
 String firstIp = "";
 String nextOid;
        SnmpVarBind[] subnetBinds;
 // walk the IP/MAC bindings of this PVC until the walk leaves its subtree or wraps to the first entry
 do {
  uCount++;
  subnetBinds = (SnmpVarBind[])miniDslamUtil.queryValues(oidStr, null, 4);
  nextOid = subnetBinds[0].getObjectID().toString();
  oidStr[0] = nextOid;
        int[] ys = subnetBinds[0].getObjectID().toIntArray();
        String mac = subnetBinds[0].getVariable().toString();
        String ip = new StringBuffer().append(ys[ys.length-4]).append(".").append(ys[ys.length-3]).append(".").append(ys[ys.length-2]).append(".").append(ys[ys.length-1]).toString();
  // The three sub-identifiers before the IP must equal this row's ifIndex, VPI and VCI, so entries
  // of a neighbouring PVC reached by the walk are not added to the table.
  if(uCount==1 && vciStr.equals(new StringBuffer().append(ys[ys.length-5]).append("").toString()) 
   && vpiStr.equals(new StringBuffer().append(ys[ys.length-6]).append("").toString())
   && ifIndexStr.equals(new StringBuffer().append(ys[ys.length-7]).append("").toString())) {
   firstIp = ip;
   String[] row = {firstIp, mac};
        ((DefaultTableModel)jTable2.getModel()).addRow(row);
  }
  if (uCount > 1 && vciStr.equals(new StringBuffer().append(ys[ys.length-5]).append("").toString()) 
   && vpiStr.equals(new StringBuffer().append(ys[ys.length-6]).append("").toString()) 
   && ifIndexStr.equals(new StringBuffer().append(ys[ys.length-7]).append("").toString())){
   // Seeing the first IP again means the walk has wrapped around, so the loop stops here to avoid
   // listing entries twice or looping forever.
   if(ip.equals(firstIp)) break;
   String[] row = {ip, mac};
                ((DefaultTableModel)jTable2.getModel()).addRow(row);
  }
 } while(nextOid.startsWith(oidPrefix));

        // With no IP bindings and a mode index above 2, the admin state is forced to the second
        // state and both choices are locked.
        if(jTable2.getRowCount() <= 0 && jComboBox4.getSelectedIndex()!=0 && jComboBox4.getSelectedIndex()!=1 && jComboBox4.getSelectedIndex()!=2)
        {
    	        jRadioButton4.setEnabled(false);
    	        jRadioButton5.setEnabled(false);
    	        jRadioButton5.setSelected(true);    		  
        }
        else
        {
        jRadioButton4.setEnabled(true);
        jRadioButton5.setEnabled(true);
        }
 // jButton5 is enabled only for mode indexes above 2 and was disabled at the start of the refresh.
 if(jComboBox4.getSelectedIndex() > 2) {
  jButton5.setEnabled(true);
 }
 setNormalCursor();
 }
}
