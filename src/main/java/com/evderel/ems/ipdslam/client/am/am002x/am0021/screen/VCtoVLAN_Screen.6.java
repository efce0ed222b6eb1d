package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;

public class VCtoVLAN_Screen extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener
{
  private boolean wait = false;
  private boolean error = false;
  private String CONFIG_ACTION = "";

  int oldAdminState = 0;

  Properties props = null;
  private SNMPUtil miniDslamUtil = null;
  SortTable jTable1 = new SortTable();
  MultiColorTable jTable2 = new MultiColorTable();
  JPanel cfgPanel = new JPanel();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel6 = new JPanel();
  JButton cancelBtn = new JButton();
  JButton okCfgBtn = new JButton();
  JComboBox rfc2684modeCb = new JComboBox();
  JComboBox pqCb = new JComboBox();
  JLabel jLabel10 = new JLabel();
  JSpinner vlanidSpin = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
  JSpinner userprSpin = new NumberJSpinner(0, 0, 7, 1, "User Priority");
  JComboBox macCountCB = new JComboBox();
  JDialog cfgDlg = null;
  JComboBox ispCb = new JComboBox();
  JComboBox jComboBox4 = new JComboBox();
  JSpinner jSpinner2 = new NumberJSpinner(1, 1, 64, 1, "IP Count");
  JRadioButton jRadioButton4 = new JRadioButton();
  JRadioButton jRadioButton5 = new JRadioButton();
  JPanel jPanel16 = new JPanel();
  JRadioButton jRadioButton6 = new JRadioButton();
  JSpinner jSpinner4 = new NumberJSpinner(1, 1, 64, 1, "Client Limit");

  public void modify()
  {
    this.cfgPanel.setCursor(UIUtil.getBusyCursor());

    int a_index = this.jTable1.getSelectedRow();
    // The table shows the slot without the shelf; prefixing "1-" gives the "shelf-slot" form that
    // S_S_PtoIfIndex expects. Columns 2 and 3 hold the PVC's VPI and VCI, which become the last
    // two index parts of every row OID built here.
    String a_if_index = IfIndex.S_S_PtoIfIndex(new StringBuffer("1-").append(this.jTable1.getValueAt(a_index, 1).toString()).toString());

    int a_port = Integer.parseInt(this.jTable1.getValueAt(a_index, 2).toString());
    int a_vci_port = Integer.parseInt(this.jTable1.getValueAt(a_index, 3).toString());

    int mac_limit = Integer.parseInt(this.macCountCB.getSelectedItem().toString());

    int l_adminstate = 2;
    int encapsulation_type;
    String nexthop;
    if (this.rfc2684modeCb.getSelectedIndex() == 0)
    {
      encapsulation_type = 2;
      nexthop = "";
    }
    else
    {
      encapsulation_type = 1;

      if (this.ispCb.getSelectedItem() == null) {
        JOptionPane.showConfirmDialog(UIUtil.getWindow(this.cfgPanel), "The Next-hop hasn't been selected!", "VC to VLAN", -1, 2, null);

        this.okCfgBtn.setEnabled(true);
        this.cancelBtn.setEnabled(true);
        setNormalCursor();
        return;
      }

      nexthop = this.ispCb.getSelectedItem().toString();
    }
    String vlan_priority = this.pqCb.getSelectedItem().toString();

    // The spinner values are Integers, and Integer.hashCode() returns the int itself, so this
    // yields the chosen VLAN ID (1..4094) and, below, the user priority (0..7).
    int vlanid = this.vlanidSpin.getValue().hashCode();
    int user_priority = this.userprSpin.getValue().hashCode();
    int vlan_type = this.jComboBox4.getSelectedIndex() + 1;

    int vlan_mode = 0;
    if (this.jRadioButton4.isSelected())
    {
      vlan_mode = 1;
    }
    else if (this.jRadioButton5.isSelected())
    {
      vlan_mode = 2;
    }
    else
    {
      vlan_mode = 0;
    }
    int dhcp_mode = 0;
    if (this.jRadioButton6.isSelected()) {
      dhcp_mode = 2;
    }
    else {
      dhcp_mode = 1;
    }

    // Each value pairs by position with the OID at the same position in the oid array below;
    // reordering either array writes values to the wrong columns. The last value (admin state 2)
    // goes to column .13, which is written again at the end with the real mode.
    SnmpVar[] snmpVar = { 
      new SnmpInt(vlanid), 
      new SnmpInt(user_priority), 
      new SnmpInt(mac_limit), 
      new SnmpInt(encapsulation_type), 
      new SnmpString(nexthop), 
      new SnmpString(vlan_priority), 
      new SnmpInt(vlan_type), 
      new SnmpIpAddress("0.0.0.0"), 
      new SnmpInt(Integer.parseInt(this.jSpinner2.getValue().toString())), 
      new SnmpInt(dhcp_mode), 
      new SnmpInt(Integer.parseInt(this.jSpinner4.getValue().toString())), 
      new SnmpInt(l_adminstate) };

    // All OIDs share the index ifIndex.vpi.vci, e.g. ifIndex 1001, VPI 0, VCI 35 gives suffix
    // ".1001.0.35".
    String[] oid = { 
      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.3.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.4.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.5.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.6.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.7.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.8.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.9.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.10.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.11.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.14.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.15.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.13.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString() };

    // The do/while runs the PVC check at least once even when the client table is empty; with rows
    // present it checks each row's IP and count in turn.
    int rid = 0;
    do {
      String ip = "0.0.0.0";
      int count = 1;

      // Rows from the client table take priority; otherwise the IP count comes from the spinner
      // that matches the selected VLAN type index.
      if (this.jTable2.getRowCount() >= 1)
      {
        ip = this.jTable2.getValueAt(rid, 0).toString();
        count = Integer.parseInt(this.jTable2.getValueAt(rid, 1).toString());
      }
      else if (this.jComboBox4.getSelectedIndex() == 0)
      {
        ip = "0.0.0.0";
        count = 1;
      }
      else if ((this.jComboBox4.getSelectedIndex() == 1) || (this.jComboBox4.getSelectedIndex() == 2))
      {
        ip = "0.0.0.0";
        count = Integer.parseInt(this.jSpinner2.getValue().toString());
      } else if (this.jComboBox4.getSelectedIndex() == 5)
      {
        ip = "0.0.0.0";
        count = Integer.parseInt(this.jSpinner4.getValue().toString());
      }
      try
      {
        // wait and error are reset before each request so that waitForResponce reflects only the
        // reply to this request.
        this.wait = true;
        this.error = false;
        this.CONFIG_ACTION = "Check PVC";
        PvcCheck.checkPvc(this.miniDslamUtil, Integer.parseInt(a_if_index), a_port, a_vci_port, vlanid, user_priority, mac_limit, encapsulation_type, nexthop, vlan_priority, vlan_type, ip, count, Integer.parseInt(this.props.getProperty("DEVICE_TYPE").toString()));

        boolean ret_val = waitForResponce();
        if (!ret_val)
        {
          this.okCfgBtn.setEnabled(true);
          this.cancelBtn.setEnabled(true);
          setNormalCursor();
          return;
        }

        int result = PvcCheck.getCheckPvcResult(this.miniDslamUtil, Integer.parseInt(this.props.getProperty("DEVICE_TYPE").toString()));

        if (result == -999) {
          JOptionPane.showMessageDialog(UIUtil.getWindow(this.cfgPanel), "Check PVC Failed!");
          this.okCfgBtn.setEnabled(true);
          this.cancelBtn.setEnabled(true);
          setNormalCursor();
          return;
        }

        Vector v = PvcCheck.parseResult(result);

        Vector expect_result = new Vector();

        // These are the check result codes accepted without blocking. Code 7 is accepted only when
        // the previous admin state was 2.
        if (vlan_mode == 1)
        {
          expect_result.add("5");
          if (this.oldAdminState == 2) expect_result.add("7");
          expect_result.add("15");
          expect_result.add("18");
          expect_result.add("20");
          expect_result.add("21");
          expect_result.add("22");
          expect_result.add("23");
          expect_result.add("24");
          expect_result.add("27");
          expect_result.add("29");
        }
        else
        {
          expect_result.add("19");
        }

        expect_result.add("8");
        expect_result.add("9");
        expect_result.add("11");
        expect_result.add("12");
        expect_result.add("13");
        expect_result.add("14");
        expect_result.add("25");
        expect_result.add("26");

        int re = PvcCheck.checkResult(v, expect_result, UIUtil.getWindow(this.cfgPanel));

        // Code 26 means an IP conflict. The device then reports the number of conflicting PVCs and
        // the first conflict's location.
        if (re == 26)
        {
          int conflict_count = 0;

          int total = Integer.parseInt(((SnmpVar)this.miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.11.3.19.0", null, 1)).toString());

          if (total == 0) {
            JOptionPane.showMessageDialog(UIUtil.getWindow(this.cfgPanel), "Static IP is invalid or conflicts with another PVC (active)!");

            this.okCfgBtn.setEnabled(true);
            this.cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
          }
          String[] conflict = { ".1.3.6.1.4.1.3646.1300.7.11.3.20.0", ".1.3.6.1.4.1.3646.1300.7.11.3.21.0", ".1.3.6.1.4.1.3646.1300.7.11.3.22.0" };

          SnmpVar[] vars = (SnmpVar[])this.miniDslamUtil.queryValues(conflict, null, 2);

          // The first conflict value is read as one slot digit followed by two port digits. A
          // value shorter than three characters would throw, and the catch below only logs it.
          String line_card = vars[0].toString().substring(0, 1);
          String line_port = vars[0].toString().substring(1, 3);
          String vpi = vars[1].toString();
          String vci = vars[2].toString();
          
          JOptionPane.showMessageDialog(UIUtil.getWindow(this.cfgPanel), new StringBuffer("Static IP is invalid or conflicts with another PVC (active)!\nTotal conflict PVCs:").append(total).append("\n").append(" line port LC").append(line_card).append("-").append(line_port).append(", PVC ").append(vpi).append("/").append(vci).toString());

          this.okCfgBtn.setEnabled(true);
          this.cancelBtn.setEnabled(true);
          setNormalCursor();
          return;
        }if (re != -1)
        {
          this.okCfgBtn.setEnabled(true);
          this.cancelBtn.setEnabled(true);
          setNormalCursor();
          return;
        }

        String[] table_oid = { ".1.3.6.1.4.1.3646.1300.7.1.9.6.1.4" };

        Object obj = this.miniDslamUtil.queryValues(table_oid, null, 6);

        if ((obj != null) && (!(obj instanceof SnmpNull)))
        {
          SnmpVarBind[][] table = (SnmpVarBind[][])obj;

          int mac_count = 0;

          // The walk returns rows in OID order, so counting stops at the first entry that does not
          // belong to this PVC. This assumes the PVC's entries come first in the result.
          for (int i = 0; i < table.length; i++)
          {
            if (!table[i][0].getObjectID().toString().startsWith(new StringBuffer(".1.3.6.1.4.1.3646.1300.7.1.9.6.1.4.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString()))
            {
              break;
            }

            mac_count++;
          }

          // The change is refused when the FDB already holds more learned MACs than the new limit
          // allows.
          if (mac_count > mac_limit) {
            JOptionPane.showMessageDialog(UIUtil.getWindow(this.cfgPanel), "Number of FDB entries is greater than MAC limit on PVC!");

            this.okCfgBtn.setEnabled(true);
            this.cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
          }
        }
        else
        {
          if (this.miniDslamUtil.getLastErrorCode() == 22)
          {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);

            this.okCfgBtn.setEnabled(true);
            this.cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
          }
          if (this.miniDslamUtil.getLastErrorString() != null) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", this.miniDslamUtil.getLastErrorString(), 0);

            this.okCfgBtn.setEnabled(true);
            this.cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
          }
        }
      }
      catch (Exception e)
      {
        this.okCfgBtn.setEnabled(true);
        this.cancelBtn.setEnabled(true);
        setNormalCursor();
        e.printStackTrace();
      }
    }
    while (++rid < this.jTable2.getRowCount());

    // A value of -1 means the MCAU state could not be read. In that case it is neither disabled
    // nor restored, and the final set is not waited on.
    int mcu_admin_state = -1;

    String MCU_ADMIN_STATE = new StringBuffer(".1.3.6.1.4.1.3646.1300.7.5.2.1.6.").append(a_if_index).toString();

    Object obj = this.miniDslamUtil.queryValues(MCU_ADMIN_STATE, null, 1);

    // MCAU is disabled while the PVC is reconfigured and restored at the end
    if ((obj != null) && (!(obj instanceof SnmpNull)))
    {
      SnmpVar var = (SnmpVar)obj;

      if (var != null) {
        mcu_admin_state = Integer.parseInt(var.toString());

        try
        {
          this.wait = true;
          this.error = false;
          this.CONFIG_ACTION = "Check PVC";

          // Value 2 disables MCAU while the PVC is rewritten. The value read earlier is restored
          // at the end.
          this.miniDslamUtil.setValues(MCU_ADMIN_STATE, new SnmpInt(2), "Disable MCAU");

          boolean ret_val = waitForResponce();
          if (!ret_val)
          {
            this.okCfgBtn.setEnabled(true);
            this.cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
          }

        }
        catch (Exception e)
        {
          this.okCfgBtn.setEnabled(true);
          this.cancelBtn.setEnabled(true);
          setNormalCursor();
          e.printStackTrace();
          return;
        }
      }
    }
    else if (this.miniDslamUtil.getLastErrorCode() == 22)
    {
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);

      this.okCfgBtn.setEnabled(true);
      this.cancelBtn.setEnabled(true);
      setNormalCursor();
      return;
    }

    // walk the existing client entries of this PVC and remove each of them
    String[] fdb_oid = { new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.4.1.3.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).append(".0.0.0.0").toString() };
    String index_str = new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.4.1.3.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString();
    String next_oid = "";
    // Each get-next moves fdb_oid forward, and the loop ends once the returned OID leaves this
    // PVC's prefix. The walk starts at ".0.0.0.0", so every client IP index of the PVC is visited.
    do
    {
      try
      {
        SnmpVarBind[] fdb = (SnmpVarBind[])this.miniDslamUtil.queryValues(fdb_oid, null, 4);

        next_oid = fdb[0].getObjectID().toString();

        fdb[0].getObjectID().toIntArray();

        fdb_oid[0] = next_oid;

        // The varbind's text has the form "oid:value". Cutting at the last ':' keeps the OID of
        // that entry's status column, and the set below writes 6 to it.
        String fdb_ip = fdb[0].toString().substring(0, fdb[0].toString().lastIndexOf(":"));

        if (next_oid.startsWith(index_str))
        {
          String[] oids = { fdb_ip };

          SnmpVar[] vars = { new SnmpInt(6) };

          this.wait = true;
          this.error = false;
          this.CONFIG_ACTION = "Check PVC";

          this.miniDslamUtil.setValues(oids, vars, 1, "VC to VLAN Configuration");

          boolean ret_val = waitForResponce();
          if (!ret_val)
          {
            this.okCfgBtn.setEnabled(true);
            this.cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
          }
        }
      }
      catch (Exception e)
      {
        this.okCfgBtn.setEnabled(true);
        this.cancelBtn.setEnabled(true);
        setNormalCursor();
        e.printStackTrace();
      }
    }
    while (next_oid.startsWith(index_str));
    try
    {
      // The buttons are disabled and the screen cleared before the main set. Every failure path
      // re-enables OK and Cancel.
      setBtnState(false);
      clearScreen();

      this.wait = true;
      this.error = false;
      this.CONFIG_ACTION = "Check PVC";

      this.miniDslamUtil.setValues(oid, snmpVar, 2, "VC to VLAN Configuration");

      boolean ret_val = waitForResponce();
      if (!ret_val)
      {
        this.okCfgBtn.setEnabled(true);
        this.cancelBtn.setEnabled(true);
        setNormalCursor();
        return;
      }
    }
    catch (Exception err)
    {
      this.okCfgBtn.setEnabled(true);
      this.cancelBtn.setEnabled(true);
      setNormalCursor();
      err.printStackTrace();
    }

    // Clients are added only after the old ones are removed and the PVC row is written. Column 1
    // of each row is sent as the value for column .2, and status 1 goes to column .3.
    for (int i = 0; i < this.jTable2.getRowCount(); i++)
    {
      String client_ip = this.jTable2.getValueAt(i, 0).toString();
      int vlan_id = Integer.parseInt(this.jTable2.getValueAt(i, 1).toString());

      SnmpVar[] fdb_var = { new SnmpInt(vlan_id), new SnmpInt(1) };

      String[] fdb_oids = { 
        new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.4.1.2.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).append(".").append(client_ip).toString(), 

        new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.4.1.3.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).append(".").append(client_ip).toString() };
      try
      {
        this.wait = true;
        this.error = false;
        this.CONFIG_ACTION = "Check PVC";
        this.miniDslamUtil.setValues(fdb_oids, fdb_var, 2, "Vc to VLAN Add");

        boolean ret_val = waitForResponce();
        if (!ret_val)
        {
          this.okCfgBtn.setEnabled(true);
          this.cancelBtn.setEnabled(true);
          setNormalCursor();
          return;
        }
      }
      catch (Exception ex)
      {
        this.okCfgBtn.setEnabled(true);
        this.cancelBtn.setEnabled(true);
        setNormalCursor();
        ex.printStackTrace();
      }
    }
    try
    {
      // Column .13 is written last with the real mode (0, 1 or 2). It replaces the admin state
      // value 2 that the bulk set wrote to the same column.
      String[] set_oid = { new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.13.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString() };

      SnmpVar[] set_var = { new SnmpInt(vlan_mode) };

      if (mcu_admin_state == -1)
      {
        this.miniDslamUtil.setValues(set_oid, set_var, 2, "VC to VLAN Configuration");

      }
      else
      {
        this.wait = true;
        this.error = false;
        this.CONFIG_ACTION = "Check PVC";
        this.miniDslamUtil.setValues(set_oid, set_var, 2, "VC to VLAN Configuration");

        boolean ret_val = waitForResponce();
        if (!ret_val)
        {
          this.okCfgBtn.setEnabled(true);
          this.cancelBtn.setEnabled(true);
          setNormalCursor();
          return;
        }

        // Only state 1 is restored as 1; any other value read earlier is written back as 2.
        this.miniDslamUtil.setValues(MCU_ADMIN_STATE, new SnmpInt(mcu_admin_state == 1 ? 1 : 2), "Enable MCAU");
      }
    }
    catch (Exception ee)
    {
      this.okCfgBtn.setEnabled(true);
      this.cancelBtn.setEnabled(true);
      setNormalCursor();
      ee.printStackTrace();
    }

    // The dialog closes even if a set in the last three blocks threw an exception, because those
    // catch blocks only log the error and do not return.
    this.cfgDlg.setVisible(false);

    setNormalCursor();
  }

  public void closeCfgBtn_actionPerformed(ActionEvent e)
  {
    this.cfgDlg.setVisible(false);
  }

  void refreshBtn_actionPerformed(ActionEvent e)
  {
    startQueryThread();
  }

  public void rfc2684modeCb_itemStateChanged(ItemEvent e)
  {
    if (this.rfc2684modeCb.getSelectedIndex() == 0)
    {
      // In mode index 0 (encapsulation 2) there is no next-hop, so the next-hop tab is removed and
      // the VLAN ID and type are made editable again.
      this.ispCb.setSelectedItem("");
      this.jTabbedPane1.remove(this.jPanel16);
      this.jTabbedPane1.add(this.jPanel6, "802.1Q / 1P");

      this.jLabel10.setVisible(true);
      this.vlanidSpin.setVisible(true);

      this.jComboBox4.setEnabled(true);
      this.jComboBox4.setSelectedIndex(0);
    }
    else if (this.rfc2684modeCb.getSelectedIndex() == 1) {
      this.jTabbedPane1.add(this.jPanel16, "Next-hop");
      this.jTabbedPane1.add(this.jPanel6, "802.1P");

      this.jLabel10.setVisible(false);
      this.vlanidSpin.setVisible(false);

      this.jComboBox4.setEnabled(false);
      // In the next-hop mode the VLAN type is fixed at index 3, which is sent as type 4, and the
      // VLAN ID is hidden.
      this.jComboBox4.setSelectedIndex(3);
    }

    this.jTabbedPane1.setSelectedIndex(0);
  }
}
