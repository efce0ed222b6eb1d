package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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

/**
 * Panel for mapping a PVC (slot/port, VPI, VCI) to a VLAN. Configuration goes to the device over
 * SNMP, and each asynchronous request is followed by waitForResponce().
 */
public class VCtoVLAN_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener  {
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
    JSpinner jSpinner2 = new NumberJSpinner(1, 1, 64, 1,"IP Limit");
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    JPanel jPanel16 = new JPanel();
    JRadioButton jRadioButton6 = new JRadioButton();

    /**
     * Order of steps: check every static IP row against the device, check the FDB count against
     * the MAC limit, disable MCAU, destroy the PVC's existing static IP entries, write the PVC
     * row, add the table's static IPs, write the mode column, then restore MCAU. Every early
     * return re-enables OK/Cancel and resets the cursor so the dialog stays usable.
     */
    public void modify() {
        cfgPanel.setCursor(UIUtil.getBusyCursor());
        int pv_index = jTable1.getSelectedRow();

        // Table column 1 holds the slot-port text. The "1-" prefix is added before it is converted
        // to the ifIndex that every OID below is indexed by.
        String slot_port = IfIndex.S_S_PtoIfIndex("1-" +
            jTable1.getValueAt(pv_index, 1).toString());
        int vpi = Integer.parseInt(jTable1.getValueAt(pv_index, 2).toString());
        int vci = Integer.parseInt(jTable1.getValueAt(pv_index, 3).toString());

        // The order must match snmpvar_array one to one. Column 14 comes before column 13, and
        // column 13 is written again near the end with VLANDounMode.
        String[] oidint_array = {
                                ".1.3.6.1.4.1.3646.1300.101.11.1.1.3.",
                                ".1.3.6.1.4.1.3646.1300.101.11.1.1.4.",
                                ".1.3.6.1.4.1.3646.1300.101.11.1.1.5.",
                                ".1.3.6.1.4.1.3646.1300.101.11.1.1.6.",
                                ".1.3.6.1.4.1.3646.1300.101.11.1.1.7.",
                                ".1.3.6.1.4.1.3646.1300.101.11.1.1.8.",
                                ".1.3.6.1.4.1.3646.1300.101.11.1.1.9.",
                                ".1.3.6.1.4.1.3646.1300.101.11.1.1.10.",
                                ".1.3.6.1.4.1.3646.1300.101.11.1.1.11.",
                                ".1.3.6.1.4.1.3646.1300.101.11.1.1.14.",
                                ".1.3.6.1.4.1.3646.1300.101.11.1.1.13."};

        int macLimit = Integer.parseInt(macCountCB.getSelectedItem().toString());
        String nexthop = "";
        int encapMode;
        if (rfc2684modeCb.getSelectedIndex() == 0) {
            encapMode = 2;
        } else {
            encapMode = 1;
            if (ispCb.getSelectedItem()==null){
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The Next-hop hasn't been selected!", "VC to VLAN", -1, 2, null);
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
            nexthop = ispCb.getSelectedItem().toString();
        }
        String priority = pqCb.getSelectedItem().toString();
        // hashCode of an Integer is its int value, so this reads the spinner number, e.g. 100
        // gives 100.
        int vlanID = vlanidSpin.getValue().hashCode();
        int userPerority = userprSpin.getValue().hashCode();
        int ipMode = jComboBox4.getSelectedIndex() + 1;
        int VLANDounMode = 0;
        if (jRadioButton4.isSelected()) {
            VLANDounMode = 1;
        } else if (jRadioButton5.isSelected()) {
            VLANDounMode = 2;
        }
        int limit_ip = 0;
        int userType=0;
        if(jRadioButton6.isSelected()){
          userType=2;
        }else{
          userType=1;
        }
        SnmpVar[] snmpvar_array = {
            new SnmpInt(vlanID),
            new SnmpInt(userPerority),
            new SnmpInt(macLimit), new SnmpInt(encapMode),
            new SnmpString(nexthop), new SnmpString(priority),
            new SnmpInt(ipMode), new SnmpIpAddress("0.0.0.0"),
             new SnmpInt(Integer.parseInt(jSpinner2.getValue().toString())),/*IP limit*/
             new SnmpInt(userType),//user Type
            new SnmpInt(2)};

        // Size 11 matches both oidint_array and snmpvar_array.
        String[] oid_array = new String[11];

        for (int i = 0; i < oidint_array.length; i++) {
            oid_array[i] = oidint_array[i] + slot_port + "." + vpi + "." +
                           vci;
        }

        String ipAddr = "0.0.0.0";
        int ipLimit = 1;
        int for_index = 0;

        do {
            if (jTable2.getRowCount() >= 1) {
                ipAddr = jTable2.getValueAt(for_index, 0).toString();
                ipLimit = Integer.parseInt(jTable2.getValueAt(for_index,
                    1).toString());
            } else if (jComboBox4.getSelectedIndex() == 0) {
                ipAddr = "0.0.0.0";
                ipLimit = 1;
            }else if(jComboBox4.getSelectedIndex() == 1||jComboBox4.getSelectedIndex() == 2){
              ipAddr = "0.0.0.0";
              ipLimit =   Integer.parseInt(jSpinner2.getValue().toString());
            }

            try {
                // The flags are reset before every request so the following wait reports only on
                // this request.
                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                PvcCheck.checkPvc(miniDslamUtil, Integer.parseInt(slot_port),
                                  vpi, vci, vlanID, userPerority, macLimit,
                                  encapMode, nexthop, priority, ipMode,
                                  ipAddr, ipLimit,
                                  Integer.parseInt(props.getProperty(
                    "DEVICE_TYPE").toString()));
                if (!waitForResponce()) {
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }

                int channel_index = PvcCheck.getCheckPvcResult(miniDslamUtil,
                        Integer.
                        parseInt(props.getProperty("DEVICE_TYPE").
                                 toString()));
                // -999 is the failure value from getCheckPvcResult.
                if (channel_index == -999) { //fail
                    JOptionPane.showMessageDialog(UIUtil.getWindow(
                        cfgPanel),
                                                  "Check PVC Failed!");
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }

                Vector logList = PvcCheck.parseResult(channel_index);
                Vector warnList = new Vector();
                // The result codes treated as warnings depend on the VLAN mode. Code 7 is added
                // only when the old admin state was 2.
                if (VLANDounMode == 1) {
                    warnList.add("5");
                    if (oldAdminState == 2) {
                        warnList.add("7");
                    }
                    warnList.add("15");
                    warnList.add("18");
                    warnList.add("20");
                    warnList.add("21");
                    warnList.add("22");
                    warnList.add("23");
                    warnList.add("24");
                    warnList.add("27");
                    warnList.add("29");
                } else {
                    warnList.add("19");
                }
                warnList.add("8");
                warnList.add("9");
                warnList.add("11");
                warnList.add("12");
                warnList.add("13");
                warnList.add("14");
                warnList.add("25");
                warnList.add("26");
                int checkResult = PvcCheck.checkResult(logList,
                    warnList, UIUtil.getWindow(cfgPanel));
                // Code 26 is handled here instead of by the generic result check. The device
                // reports how many PVCs conflict and where the first one is.
                if(checkResult==26){ //for check "static IP is invalid or conflicts with another PVC (active)"
                  int total=0;
                  Object vObj = miniDslamUtil.queryValues(
                    ".1.3.6.1.4.1.3646.1300.101.11.3.19.0",
                    null, 1);
                    total=Integer.parseInt(vObj.toString());
                    // A count of 0 still stops the configuration, only with the shorter message.
                    if(total==0){
                      JOptionPane.showMessageDialog(UIUtil.getWindow(
                          cfgPanel),
                             "Static IP is invalid or conflicts with another PVC (active)!");
                      okCfgBtn.setEnabled(true);
                      cancelBtn.setEnabled(true);
                      setNormalCursor();
                      return;
                    }
                    String[] test_error_oid_array = {
                                    ".1.3.6.1.4.1.3646.1300.101.11.3.20.0",
                                    ".1.3.6.1.4.1.3646.1300.101.11.3.21.0",
                                    ".1.3.6.1.4.1.3646.1300.101.11.3.22.0"
                    };
                    SnmpVar[] snmpvalue_test_error=(SnmpVar[])miniDslamUtil.queryValues(test_error_oid_array,null,2);
                    // The first character is the line card and the next two are the port. The
                    // value must be at least 3 characters long.
                    String lineport =snmpvalue_test_error[0].toString().substring(0,1);
                    String port =snmpvalue_test_error[0].toString().substring(1,3);
                    String vpistr = snmpvalue_test_error[1].toString();
                    String vcistr =snmpvalue_test_error[2].toString();
                   JOptionPane.showMessageDialog(UIUtil.getWindow(
                         cfgPanel),
                            "Static IP is invalid or conflicts with another PVC (active)!\n"
                            +"Total conflict PVCs:"+total+"\n"
                            +" line port LC"+lineport+"-"+port+", PVC "+vpistr+"/"+vcistr);
                     okCfgBtn.setEnabled(true);
                      cancelBtn.setEnabled(true);
                      setNormalCursor();
                      return;
                }

                // -1 is the only result that lets the configuration continue.
                if (checkResult != -1) { //not continue
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();

                    return;
                }

                String[] oid_array_1 = {
                                       ".1.3.6.1.4.1.3646.1300.101.1.9.6.1.4"};
               Object testObj = miniDslamUtil.queryValues(
                       oid_array_1, null, 6);
                // A null or SnmpNull result stops the configuration only on error code 22 or when
                // an error string is present. Otherwise it falls through as if no FDB entries
                // existed.
                if (testObj == null || testObj instanceof SnmpNull) {
                   if (miniDslamUtil.getLastErrorCode() ==
                          22) {
                       SNMPUtil.showStatus(UIUtil.getFrame(this),
                               "Query Result",
                               "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                       okCfgBtn.setEnabled(true);
                       cancelBtn.setEnabled(true);
                       setNormalCursor();
                       return;
                   } else if (miniDslamUtil.getLastErrorString() != null) {
                       SNMPUtil.showStatus(UIUtil.getFrame(this),
                               "Query Result",
                               miniDslamUtil.getLastErrorString(),
                               0);
                       okCfgBtn.setEnabled(true);
                       cancelBtn.setEnabled(true);
                       setNormalCursor();
                       return;
                   }
                } else {
                   SnmpVarBind[][] vb_array = (SnmpVarBind[][]) testObj;
                    int total_mac = 0;
                    String oid_mac =
                                    ".1.3.6.1.4.1.3646.1300.101.1.9.6.1.4." +
                                    slot_port + "." +
                                    vpi + "." + vci;
                    // Counts consecutive rows under this PVC's prefix and stops at the first row
                    // outside it, which relies on the rows being returned in OID order.
                    for (int k = 0; k < vb_array.length; k++) {
                        if (vb_array[k][0].getObjectID().toString().
                            startsWith(oid_mac)) {
                            total_mac++;
                        } else {
                            break;
                        }
                    }
                    // Existing learned MACs above the new limit block the change, e.g. 5 entries
                    // with a limit of 4.
                    if (total_mac > macLimit) {
                        JOptionPane.showMessageDialog(UIUtil.getWindow(
                            cfgPanel),
                                                      "Number of FDB entries is greater than MAC limit on PVC!");
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                }
            } catch (Exception ex) {
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                ex.printStackTrace();
            }
            for_index++;
        } while (for_index < jTable2.getRowCount());

        //check mcau
       String mcau_oid = ".1.3.6.1.4.1.3646.1300.101.5.2.1.6."+slot_port;
       // -1 means MCAU status was not read, so MCAU is neither disabled nor restored later.
       int mcau_status = -1;
      Object vobj = miniDslamUtil.queryValues(mcau_oid,null,1);
     if(vobj==null || vobj instanceof SnmpNull) {
         if (miniDslamUtil.getLastErrorCode() ==
                 22) {
             SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                     "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
             okCfgBtn.setEnabled(true);
             cancelBtn.setEnabled(true);
             setNormalCursor();
             return;
         }
     }else{
         // MCAU is set to 2 before the PVC is rewritten. The value read here is used to restore it
         // at the end.
         SnmpVar snmpMcau = (SnmpVar)vobj;
         if(snmpMcau!=null){
             mcau_status = Integer.parseInt(snmpMcau.toString());
             try {
               wait = true;
               error = false;
               CONFIG_ACTION="Check PVC";
               SnmpVar value = new SnmpInt(2);
               miniDslamUtil.setValues(mcau_oid,value,"Disable MCAU" );
               if(!waitForResponce()){
                 okCfgBtn.setEnabled(true);
                 cancelBtn.setEnabled(true);
                 setNormalCursor();
                 return;
               }
             } catch (Exception ex) {
               okCfgBtn.setEnabled(true);
               cancelBtn.setEnabled(true);
               setNormalCursor();
               ex.printStackTrace();
               return;
             }
         }
         }

       // walk the PVC's static IP entries and set each one to 6 (destroy)
       String[] failed_oid_array =new String[1];
       // Starting from the .0.0.0.0 suffix, each query result becomes the next starting OID, so
       // the walk moves forward through this PVC's entries.
       failed_oid_array[0] =
            ".1.3.6.1.4.1.3646.1300.101.11.4.1.3." + slot_port + "." +
            vpi + "." + vci + ".0.0.0.0";
       String base_oid =".1.3.6.1.4.1.3646.1300.101.11.4.1.3." + slot_port + "." +
            vpi + "." + vci;
       String next_oid="";
       do{
         try{
           SnmpVarBind[] vb = (SnmpVarBind[]) miniDslamUtil.queryValues(
               failed_oid_array,
               null, 4);
           next_oid = vb[0].getObjectID().toString();
           vb[0].getObjectID().toIntArray();
           failed_oid_array[0] = next_oid;
           // The varbind text is cut at its last colon to get the OID name used for the set.
           String name_oid = vb[0].toString().substring(0,
               vb[0].toString().lastIndexOf(":"));

           // Only entries still under this PVC's base OID are destroyed. The first OID outside it
           // ends the loop.
           if(next_oid.startsWith(base_oid)){
             String[] change_array = new String[1];
             change_array[0] = name_oid;
             SnmpVar[] value_array = new SnmpVar[1];
             value_array[0] = new SnmpInt(6);

             wait = true;
             error = false;
             CONFIG_ACTION="Check PVC";
             miniDslamUtil.setValues(change_array, value_array, 1,"VC to VLAN Configuration");
             if(!waitForResponce()){
               okCfgBtn.setEnabled(true);
               cancelBtn.setEnabled(true);
               setNormalCursor();
               return;
             }
          }
         }catch(Exception exp){
           okCfgBtn.setEnabled(true);
           cancelBtn.setEnabled(true);
           setNormalCursor();
           exp.printStackTrace();
         }

       }while(next_oid.startsWith(base_oid));
        try {
            // Buttons are disabled and the screen cleared before the main write, so the early
            // returns in the later steps re-enable the buttons themselves.
            setBtnState(false);
            clearScreen();
            wait = true;
            error = false;
            CONFIG_ACTION = "Check PVC";
            // Writes all 11 PVC columns in one request.
            miniDslamUtil.setValues(oid_array, snmpvar_array, 2,
                                    "VC to VLAN Configuration");
            if (!waitForResponce()) {
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
        } catch (Exception ex) {
            okCfgBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            setNormalCursor();
            ex.printStackTrace();
        }
        // Each table row creates a static IP entry indexed by the address. The first column is the
        // IP limit and the second is set to 1.
        for (int i = 0; i < jTable2.getRowCount(); i++) {
            String ipaddr = jTable2.getValueAt(i, 0).toString();
            int ipInt=Integer.parseInt(jTable2.getValueAt(i,
                           1).toString());

            SnmpVar valueArray[] = new SnmpVar[2];
            valueArray[0] = new SnmpInt(ipInt);
            valueArray[1] = new SnmpInt(1);

            String oid_1 =
                ".1.3.6.1.4.1.3646.1300.101.11.4.1.2." + slot_port +
                "." + vpi + "." + vci + "." + ipaddr;

            String oid_2 =
                ".1.3.6.1.4.1.3646.1300.101.11.4.1.3." + slot_port +
                "." + vpi + "." + vci + "." + ipaddr;

            String[] oidArray = new String[2];
            oidArray[0] = oid_1;
            oidArray[1] = oid_2;

            try {
                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                miniDslamUtil.setValues(oidArray, valueArray, 2,
                                        "Vc to VLAN Add");
                if (!waitForResponce()) {
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
            } catch (Exception exp) {
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                exp.printStackTrace();
            }
        }

        try{
          String[] oidArray=new String[1];
          oidArray[0]=".1.3.6.1.4.1.3646.1300.101.11.1.1.13." + slot_port +
          "." + vpi + "." + vci;
          SnmpVar[] valueArray=new SnmpVar[1];
          valueArray[0]=new SnmpInt(VLANDounMode);
          // Without an MCAU status the mode is written without waiting for the response, and
          // nothing is restored afterwards.
          if(mcau_status==-1){
            miniDslamUtil.setValues(oidArray,valueArray,2,"VC to VLAN Configuration");
          }else{
             wait = true;
              error = false;
              CONFIG_ACTION = "Check PVC";
              miniDslamUtil.setValues(oidArray,valueArray,2,"VC to VLAN Configuration");
              if (!waitForResponce()) {
                  okCfgBtn.setEnabled(true);
                  cancelBtn.setEnabled(true);
                  setNormalCursor();
                  return;
              }

              // Restores MCAU: 1 stays 1, and any other value read earlier is written back as 2.
              SnmpVar value = new SnmpInt((mcau_status == 1) ? 1 : 2);
              miniDslamUtil.setValues(mcau_oid,value,"Enable MCAU" );
          }
         }catch (Exception exx){
          okCfgBtn.setEnabled(true);
          cancelBtn.setEnabled(true);
          setNormalCursor();
          exx.printStackTrace();
        }
        // The dialog is hidden even when a step above failed through an exception that did not
        // return.
        cfgDlg.setVisible(false);
        setNormalCursor();
    }

    public void closeCfgBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);

    }

    void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();

  }



    /**
     * Index 0 shows the 802.1Q/1P tab with a VLAN ID and clears the next-hop. Index 1 adds the
     * Next-hop tab, hides the VLAN ID and forces IP mode index 3 with the combo disabled.
     */
    public void rfc2684modeCb_itemStateChanged(ItemEvent e) {
        if (rfc2684modeCb.getSelectedIndex() == 0) {
            ispCb.setSelectedItem("");
            jTabbedPane1.remove(jPanel16);
            jTabbedPane1.add(jPanel6, "802.1Q / 1P");
            jLabel10.setVisible(true);
            vlanidSpin.setVisible(true);
            jComboBox4.setEnabled(true);
            jComboBox4.setSelectedIndex(0);
        } else if (rfc2684modeCb.getSelectedIndex() == 1) {
            jTabbedPane1.add(jPanel16, "Next-hop");
            jTabbedPane1.add(jPanel6, "802.1P");
            jLabel10.setVisible(false);
            vlanidSpin.setVisible(false);
            jComboBox4.setEnabled(false);
            jComboBox4.setSelectedIndex(3);
        }
        // Selects the first tab after the tabs are rearranged.
        jTabbedPane1.setSelectedIndex(0);
    }

}
