package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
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

public class VCtoVLAN_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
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
    JComboBox rfc2684modeCb = new JComboBox<>();
    JComboBox pqCb = new JComboBox<>();
    JLabel jLabel10 = new JLabel();
    JSpinner vlanidSpin = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
    JSpinner userprSpin = new NumberJSpinner(0, 0, 7, 1, "User Priority");
    JComboBox macCountCB = new JComboBox<>();
    JDialog cfgDlg = null;
    JComboBox ispCb = new JComboBox<>();
    JComboBox jComboBox4 = new JComboBox<>();
    JSpinner jSpinner2 = new NumberJSpinner(1, 1, 64, 1, "IP Count");
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    JPanel jPanel16 = new JPanel();
    JRadioButton jRadioButton6 = new JRadioButton();
    JSpinner jSpinner4 = new NumberJSpinner(1, 1, 64, 1, "Client Limit");

    /**
     * Applies the VC-to-VLAN settings of the selected row in jTable1 to the device. First it
     * checks the PVC for each row of jTable2, or once if jTable2 is empty. Then it marks the PVC's
     * old policy entries, writes the VC row, adds one policy entry per jTable2 row and finally
     * sets the VLAN action. Every early return re-enables OK and Cancel and restores the cursor,
     * so the dialog stays open for another try.
     */
    public void modify() {

        cfgPanel.setCursor(UIUtil.getBusyCursor());
        int i = jTable1.getSelectedRow();
        // The slot is fixed at 1, so ifIndex is always built as "1-<port>".
        String slot = "1";
        String port = jTable1.getValueAt(i, 1).toString();
        String ifIndex = IfIndex.S_S_PtoIfIndex(slot + "-" + port);
        int VPI = Integer.parseInt(jTable1.getValueAt(i, 2).toString());
        int VCI = Integer.parseInt(jTable1.getValueAt(i, 3).toString());

          int macCount = Integer.parseInt(macCountCB.getSelectedItem().toString());
          String nhType = "1";
          String nextHop = "";
        // Mode index 0 sends next-hop type 2 with an empty next hop. Any other mode sends type 1
        // and needs a next hop chosen in ispCb.
        if (rfc2684modeCb.getSelectedIndex() == 0) {
            nhType = "2";
            nextHop = "";
        } else {
            nhType = "1";

            if (ispCb.getSelectedItem() == null) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The Next-hop hasn't been selected!",
                        "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
            nextHop = ispCb.getSelectedItem().toString();
        }
          String p8p = pqCb.getSelectedItem().toString();

          // For an Integer spinner value, hashCode() returns the int itself. For example, 100
          // gives VLAN 100.
          int vlanid = vlanidSpin.getValue().hashCode();
          int userpr = userprSpin.getValue().hashCode();

          // The combo index is zero-based, but the device value starts at 1, so index 0 is sent as
          // 1.
          int vlantype = jComboBox4.getSelectedIndex()+1;
          int vlanaction = 0;
          if (jRadioButton4.isSelected()) {
              vlanaction = 1;
          } else if (jRadioButton5.isSelected()) {
              vlanaction = 2;
          };

          int ipaction = 0;
         int stateflag = 1;
         if (jRadioButton6.isSelected()) {
             stateflag = 2;
          };


        // Each entry here pairs by position with the OID at the same index in PVC below. Column
        // .13 comes last and is paired with the constant 2. Keep both arrays in the same order and
        // length.
        SnmpVar[] vc = {
                new SnmpInt(vlanid),//VLAN
                new SnmpInt(userpr),//UserPriority
                new SnmpInt(macCount),//FDB
                new SnmpInt(Integer.parseInt(nhType)),
                new SnmpString(nextHop),//nextHop
                new SnmpString(p8p),
                new SnmpInt(vlantype),
                new SnmpIpAddress("0.0.0.0"),
                new SnmpInt(Integer.parseInt(jSpinner2.getValue().toString())), //IPCount
                new SnmpInt(stateflag),
                new SnmpInt(Integer.parseInt(jSpinner4.getValue().toString())), //client limit
                new SnmpInt(2)
        };

        // Each OID is column + ifIndex + VPI + VCI. For example, column 3 with ifIndex 5, VPI 0
        // and VCI 35 gives "...1.1.3.5.0.35".
        String[] PVC = {
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.3." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.4." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.5." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.6." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.7." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.8." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.9." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.10." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.11." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.14." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.15." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.13." + ifIndex + "." + VPI + "." + VCI
        };
        //get IP and IPCount for pvc check
        //------------------------------------------------------------        

        String ip = "0.0.0.0";
        int count = 1;
        
        int rowIndex = 0;
     // This is a do-while, so the PVC check runs at least once even when jTable2 has no rows. In
     // that case ip and count come from the VLAN type and the spinners instead.
     do {
        if (jTable2.getRowCount() >= 1) {
            ip = jTable2.getValueAt(rowIndex, 0).toString();
            count = Integer.parseInt(jTable2.getValueAt(rowIndex, 1).toString());
        } else if (jComboBox4.getSelectedIndex() == 0) {
            ip = "0.0.0.0";
            count = 1;
        } else if (jComboBox4.getSelectedIndex() == 1) {
            ip = "0.0.0.0";
            count = Integer.parseInt(jSpinner2.getValue().toString());
        } else if (jComboBox4.getSelectedIndex() == 2) {
            ip = "0.0.0.0";
            count = Integer.parseInt(jSpinner2.getValue().toString());
        } else if (jComboBox4.getSelectedIndex() == 5) {
            ip = "0.0.0.0";
            count = Integer.parseInt(jSpinner4.getValue().toString());
        };
        
        //Check PVC
        try {
                // wait and error are reset before every request. waitForResponce() relies on them
                // to decide whether the device answered successfully.
                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";

               PvcCheck.checkPvc(miniDslamUtil, Integer.parseInt(ifIndex) , VPI, VCI,
                        vlanid, userpr, macCount, Integer.parseInt(nhType), nextHop, p8p, vlantype, ip, count, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));               
                                                                               
                if(waitForResponce() == false){
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }

                // -999 from the device is treated as a failed check.
                int value = PvcCheck.getCheckPvcResult(miniDslamUtil,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                if(value == -999) {
                    JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Check PVC Failed!");
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }

                Vector checkResult = PvcCheck.parseResult(value);
                Vector checkList = new Vector();
                // With VLAN action 1, a longer list of result codes is checked. Code 7 is checked
                // only when the old admin state is 2. Other actions check only 19. The codes from
                // 8 onward are checked in both cases.
                if(vlanaction ==1 ){
                    checkList.add("5");
                    if(oldAdminState==2)   checkList.add("7");
                    checkList.add("15");
                    checkList.add("18");
                    checkList.add("20");
                    checkList.add("21");
                    checkList.add("22");
                    checkList.add("23");
                    checkList.add("24");
                    checkList.add("27");
                    checkList.add("29");
                }else{
                    checkList.add("19");
                };
                checkList.add("8");
                checkList.add("9");
                checkList.add("11");
                checkList.add("12");
                checkList.add("13");
                checkList.add("14");
                checkList.add("25");
                checkList.add("26");
                int checkCode = PvcCheck.checkResult(checkResult, checkList,UIUtil.getWindow(cfgPanel));                                
                
                // Code 26 is a static IP conflict. The device then reports the number of
                // conflicting PVCs at ...3.19.0, and the first conflict's location at ...3.20 to
                // 3.22.
                if(checkCode == 26) { // static ip conflict
                  int total = 0;
                    total = Integer.parseInt(((SnmpVar) miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.11.3.19.0",null,1)).toString());
                    if(total==0){
                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Static IP is invalid or conflicts with another PVC (active)!");
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }else{
                        String[] pvc_check_oid = new String[]{".1.3.6.1.4.1.3646.1300.6.11.3.20.0",".1.3.6.1.4.1.3646.1300.6.11.3.21.0",".1.3.6.1.4.1.3646.1300.6.11.3.22.0"};
                        SnmpVar[] result = (SnmpVar[]) miniDslamUtil.queryValues(pvc_check_oid, null, 2);
                        // The location value is read as one slot digit followed by a two-digit
                        // port. For example, "312" becomes LC3-12. This needs at least three
                        // characters.
                        String mslot = result[0].toString().substring(0,1);
                        String mport = result[0].toString().substring(1,3);
                        String vpi  = result[1].toString();
                        String vci  = result[2].toString();
                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Static IP is invalid or conflicts with another PVC (active)!"+"\n"+"Total conflict PVCs:"+total+"\n"+" line port LC"+mslot+"-"+mport+", PVC "+vpi+"/"+vci);
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                        }
                    }else if(checkCode != -1){ //-1 means the check passed
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                   return;
                }

                //try to get FDB entries
           String[] fdbOid  = new String[]{".1.3.6.1.4.1.3646.1300.6.1.9.6.1.4"};
           Object fdb = miniDslamUtil.queryValues(fdbOid, null, 6);                        
           if (fdb == null || fdb instanceof SnmpNull) {
                // Error code 22 is reported as a timeout. Any other error with a message is shown
                // as is. With no message, the check simply continues.
                if (miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;                  
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }                                     
                
             }else{
                // This counts the FDB entries that belong to this PVC. The walk stops at the first
                // OID outside the PVC's prefix, so only a leading run of matching entries is
                // counted.
                SnmpVarBind[][] varbinds = (SnmpVarBind[][])fdb; int  cnt = 0; 
                for (int j = 0; j < varbinds.length; j++) {
                String obj;
                obj = ( varbinds[ j ][0].getObjectID() ).toString();
                int f = obj.indexOf(".1.3.6.1.4.1.3646.1300.6.1.9.6.1.4." + ifIndex + "." + VPI + "." + VCI);
                if(f ==0){
                    cnt++;
                }else{
                    break;
                  }
                }
                // The change is refused if the PVC already has more learned MAC entries than the
                // new MAC limit allows.
                if(cnt > macCount){
                    JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Number of FDB entries is greater than MAC limit on PVC!");
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
             }
             //---------------------------------------------------------------------------

        }catch(Exception ex) {
                            okCfgBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            setNormalCursor();
                            ex.printStackTrace();
        }
        rowIndex++;
      } while (rowIndex < jTable2.getRowCount());
        //Modify Policy Table

        
        
        int mcauState = -1;
        // The MCAU state of the port is read and saved so that it can be restored at the end. It
        // is switched to 2 while the PVC is rewritten. If the state could not be read, mcauState
        // stays -1 and MCAU is left untouched.
        String mcauOid = ".1.3.6.1.4.1.3646.1300.6.5.2.1.6." + ifIndex;
        Object mcauResult = miniDslamUtil.queryValues(mcauOid, null, 1);
        if(mcauResult == null || mcauResult instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == 22) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                return;
            }
        } else {
            SnmpVar var = (SnmpVar)mcauResult;
            if(var != null) {
                mcauState = Integer.parseInt(var.toString());                            
                try {
                    wait = true;
                    error = false;
                    CONFIG_ACTION = "Check PVC";
                    miniDslamUtil.setValues(mcauOid, new SnmpInt(2), "Disable MCAU");
                    if(waitForResponce() == false){
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                     }
                } catch(Exception ex) {
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    ex.printStackTrace();
                    return;
                }               
            }
        }
        
        String[] policy = new String[]{".1.3.6.1.4.1.3646.1300.6.11.4.1.3." + ifIndex + "." + VPI + "." + VCI + ".0.0.0.0"};
        String objid = ".1.3.6.1.4.1.3646.1300.6.11.4.1.3." + ifIndex + "." + VPI + "." + VCI ;
        String sobj = "";
        // walk the PVC's policy entries and set each one's status to 6
        do{
            try{
               SnmpVarBind[] vb = (SnmpVarBind[])miniDslamUtil.queryValues(policy,null,4);
               sobj = vb[0].getObjectID().toString();
               vb[0].getObjectID().toIntArray();
               policy[0] = sobj;
               // The OID is taken from the varbind text by cutting at the last ':'.
               String index = vb[0].toString().substring(0,vb[0].toString().lastIndexOf(":")) ;
               if(sobj.startsWith(objid)){
                   String[] cp = new String[]{index};
                   SnmpVar[] vbd = new SnmpVar[]{new SnmpInt(6)};
                   wait = true;
                   error = false;
                   CONFIG_ACTION = "Check PVC";
                   miniDslamUtil.setValues(cp,vbd, 1, "VC to VLAN Configuration");
                   if(waitForResponce() == false) {
                         okCfgBtn.setEnabled(true);
                         cancelBtn.setEnabled(true);
                         setNormalCursor();
                        return;
                  }
               }else{
                   break;
               }
           }catch(Exception ex){
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                ex.printStackTrace();
         }
} while (sobj.startsWith(objid));
        try {
            // The buttons are disabled and the screen is cleared before the main write, so no
            // second request can start while it runs.
            setBtnState(false);
            clearScreen();     
            wait = true;
            error = false;
            CONFIG_ACTION = "Check PVC";
            // A failure here is only printed. The policy entries below are still written after it.
            miniDslamUtil.setValues(PVC, vc, 2, "VC to VLAN Configuration");
            if(waitForResponce() == false){
                 okCfgBtn.setEnabled(true);
                 cancelBtn.setEnabled(true);
                 setNormalCursor();
                 return;
            }
        } catch (Exception e) {
            okCfgBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            setNormalCursor();
            e.printStackTrace();
        }
       // For each IP range in jTable2, a row is written with its count in column 2 and status 1 in
       // column 3, indexed by ifIndex.VPI.VCI.IP.
       for(int z = 0;z<jTable2.getRowCount();z++){
           String IP = jTable2.getValueAt(z, 0).toString();
           int Count = Integer.parseInt(jTable2.getValueAt(z, 1).toString());
           SnmpVar[] vb = new SnmpVar[2];
           vb[0] = new SnmpInt(Count);
           vb[1] = new SnmpInt(1);
           String[] add = new String[]{".1.3.6.1.4.1.3646.1300.6.11.4.1.2." + ifIndex + "." + VPI + "." + VCI + "." + IP,
           ".1.3.6.1.4.1.3646.1300.6.11.4.1.3." + ifIndex + "." + VPI + "." + VCI + "." + IP};
           try {
            wait = true;
            error = false;
            CONFIG_ACTION = "Check PVC";
            miniDslamUtil.setValues(add,vb,2,"Vc to VLAN Add");
            if(waitForResponce() == false){
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
           }catch(Exception e)  {
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                e.printStackTrace();
           }
       }
         try {
            String[] vlanaddtype = new String[]{".1.3.6.1.4.1.3646.1300.6.11.1.1.13." + ifIndex + "." + VPI + "." + VCI};
            SnmpVar[] vb = new SnmpVar[1];
            vb[0] = new SnmpInt(vlanaction);
            // Without a saved MCAU state, the VLAN action is sent without waiting for its result.
            // Otherwise the code waits, so that MCAU is only restored after the action has been
            // applied.
            if(mcauState == -1)
               miniDslamUtil.setValues(vlanaddtype,vb,2,"VC to VLAN Configuration");
            else{
                 wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                miniDslamUtil.setValues(vlanaddtype,vb,2,"VC to VLAN Configuration");
                if(waitForResponce() == false){
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                // Only a saved state of 1 restores MCAU as enabled. Any other saved value writes
                // 2.
                miniDslamUtil.setValues(mcauOid, new SnmpInt(mcauState == 1 ? 1 : 2), "Enable MCAU");
                               
            }
         } catch(Exception ex) {
			okCfgBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
                        setNormalCursor();
			ex.printStackTrace();
		}
         
		// The dialog is hidden even when an exception occurred in the steps just above.
		cfgDlg.setVisible(false);
                setNormalCursor();
    }

          //cfgDlg close!
    public void closeCfgBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }

    //Refresh BtnListener
    void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Mode 0 shows only the "802.1Q / 1P" tab, with VLAN ID and VLAN type enabled. Mode 1 adds a
     * "Next-hop" tab, hides the VLAN ID and fixes the VLAN type at index 3. The first tab is
     * selected afterwards in either case.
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
        } else if(rfc2684modeCb.getSelectedIndex() == 1){          
          jTabbedPane1.add(jPanel16, "Next-hop");
          jTabbedPane1.add(jPanel6, "802.1P");
          jLabel10.setVisible(false);
          vlanidSpin.setVisible(false);
          jComboBox4.setEnabled(false);
          jComboBox4.setSelectedIndex(3);
        }
        jTabbedPane1.setSelectedIndex(0);
    }
}
