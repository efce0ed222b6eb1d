package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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

public class VCtoVLAN_Screen extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener{

  private int oldMacCount=0;
  int oldAdminState=0;
  private SNMPUtil miniDslamUtil=null;
  private boolean isOAMTest=false;
  private int actionType=1;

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
  /**
   * VPI is limited to 0..255 and VCI to 32..65535.
   */
  JSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1, "VPI");
  JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1, "VCI");
  JComboBox pqCb = new JComboBox();
  JSpinner vlanidSpin = new NumberJSpinner(1,1,4094,1,"VLAN ID");
  JSpinner userprSpin = new NumberJSpinner(0,0,7,1,"User Priority");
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
  /**
   * Unlike vlanidSpin, this spinner allows 0.
   */
  JSpinner jSpinner1 = new NumberJSpinner(1,  0, 4094, 1, "VLAN ID");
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
  JSpinner jSpinner2 = new NumberJSpinner(1,  1, 64, 1, "IP Count");
  JRadioButton jRadioButton4 = new JRadioButton();
  JRadioButton jRadioButton5 = new JRadioButton();
  JRadioButton jRadioButton6 = new JRadioButton();
  JRadioButton jRadioButton7 = new JRadioButton();
  JButton jButton2 = new JButton();
  JButton jButton5 = new JButton();
  JButton jButton7 = new JButton();
  JSpinner jSpinner4 = new NumberJSpinner(1,  1, 64, 1, "Client Limit");

  public void jComboBox3_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void jComboBox2_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void jButton1_actionPerformed(ActionEvent e) {
    profilePanel.jTextField1.setEditable(false);

    // The SNMP reads run on a separate thread, so the dialog can be shown while the values are
    // still being fetched.
    Thread th = new Thread(new Runnable() {
      public void run() {
        String strProfileName = pqCb.getSelectedItem().toString();
        profilePanel.jTextField1.setText(strProfileName);
        String OID_TP_name = "";
        String OID_TP_sqos = "";
        String OID_TP_maqos1 = "";
        String OID_TP_maqos2 = "";

        OID_TP_name=".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4.";
        OID_TP_name += SNMPUtil.strToOid(strProfileName);

        OID_TP_sqos=".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3.";
        OID_TP_sqos += SNMPUtil.strToOid(strProfileName);

        OID_TP_maqos1=".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2.";
        OID_TP_maqos1 += SNMPUtil.strToOid(strProfileName);

        OID_TP_maqos2=".1.3.6.1.4.1.3646.1300.6.11.2.2.1.6.";
        OID_TP_maqos2 += SNMPUtil.strToOid(strProfileName);

        String[] querys={OID_TP_name, OID_TP_sqos, OID_TP_maqos1, OID_TP_maqos2};
        // The four results come back in query order: name, sqos, maqos1, maqos2.
        SnmpVar[] ipaddirst=(SnmpVar[])miniDslamUtil.queryValues(querys, 2);
          profilePanel.jComboBox1.setSelectedIndex(Integer.parseInt(ipaddirst[0].toString()));
          profilePanel.jSpinner1.setValue(new Integer(ipaddirst[1].toString()));
          profilePanel.jComboBox2.setSelectedIndex(Integer.parseInt(ipaddirst[2].toString()));

          // This value starts at 2, so 2 maps to index 0.
          profilePanel.jComboBox3.setSelectedIndex(Integer.parseInt(ipaddirst[3].toString())-2);
      }
    });
    th.start();

    profileDlg.setTitle("xDSL IP Traffic Profile");
    UIUtil.centerWindow(profileDlg);
    profileDlg.setVisible(true);
  }

  public void jButton3_actionPerformed(ActionEvent e) {
    ispDlg.setVisible(false);
  }

  public void jButton4_actionPerformed(ActionEvent e) {
    // Fetches the selected next-hop profile's two columns on a separate thread while the dialog
    // opens.
    Thread th = new Thread(new Runnable() {
      public void run() {
        String NoIpHopProfileName = ispCb.getSelectedItem().toString();
        jTextField1.setText(NoIpHopProfileName);
        String ipHopProfileName = SNMPUtil.strToOid(NoIpHopProfileName);

        String[] q = new String[2];
        q[0] = ".1.3.6.1.4.1.3646.1300.6.6.1.1.2." + ipHopProfileName;
        q[1] = ".1.3.6.1.4.1.3646.1300.6.6.1.1.4." + ipHopProfileName;

        SnmpVar[] ipHopProfileValue = (SnmpVar[]) miniDslamUtil.
            queryValues(q, 2);

        // q[0] fills the IP address field and q[1] fills the VLAN ID spinner.
        ipAddressField1.setText(ipHopProfileValue[0].toString());
        jSpinner1.setValue(new Integer(ipHopProfileValue[1].toString()));
      }
    });
    th.start();

    ispDlg.setTitle("Next-hop Information");
    UIUtil.centerWindow(ispDlg);
    ispDlg.setVisible(true);
  }
  public void jTable1_focusGained(FocusEvent e) {
    // The row buttons are enabled only while a row of jTable1 is selected.
    if(jTable1.getSelectedRow()!=-1) {
      showBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
      oamTestBtn.setEnabled(true);
      aclBtn.setEnabled(true);
    }
  }

  public void jTable1_focusLost(FocusEvent e) {
    // The buttons are disabled only if no row is selected when focus leaves. A kept selection
    // leaves them enabled.
    if(jTable1.getSelectedRow()==-1) {
      showBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
      oamTestBtn.setEnabled(false);
      aclBtn.setEnabled(false);
    }
  }

  public void refreshOAMDlg() {
    int mrow=jTable1.getSelectedRow();
    jTextField2.setText(jTable1.getValueAt(mrow, 2).toString());
    jTextField3.setText(jTable1.getValueAt(mrow, 3).toString());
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
  public void oamTest(){
    oamDlg.setCursor(UIUtil.getBusyCursor());

    testBtn.setEnabled(false);
    jButton6.setEnabled(false);
    jRadioButton1.setEnabled(false);
    jRadioButton2.setEnabled(false);
    jRadioButton3.setEnabled(false);
    // This flag is set when the test starts. Nothing in this method clears it.
    isOAMTest=true;
    int row=jTable1.getSelectedRow();
    // The "1-" prefix plus the table's slot-port text is turned into the interface index the
    // device expects.
    String VC_IfIndex = IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(row, 1).toString());
    int IF_idx=Integer.parseInt(VC_IfIndex);
    int VC_VPI=Integer.parseInt(jTable1.getValueAt(row, 2).toString());

    int VC_VCI=Integer.parseInt(jTable1.getValueAt(row, 3).toString());
    // Defaults to 2 (the "ce" choice) when no radio is selected.
    int ftype=2;

    if(jRadioButton1.isSelected())
      ftype=2; //ce
    else if(jRadioButton2.isSelected())
      ftype=1; //nce
    else if(jRadioButton3.isSelected())
      ftype=3; //both


    // Values and OIDs are paired by position, so both arrays must keep the same order.
    SnmpVar[] testvalues ={
                    new SnmpInt(IF_idx),
                    new SnmpInt(VC_VPI),
                    new SnmpInt(VC_VCI),
                    new SnmpInt(ftype)
    };
    String[] testname={
      ".1.3.6.1.4.1.3646.1300.6.1.15.1.1.0",
      ".1.3.6.1.4.1.3646.1300.6.1.15.1.2.0",
      ".1.3.6.1.4.1.3646.1300.6.1.15.1.3.0",
      ".1.3.6.1.4.1.3646.1300.6.1.15.1.4.0"
    };
    try{
      miniDslamUtil.setValues(testname, testvalues, 2, "OAMTest");
    }catch(Exception ae){
      oamDlg.setCursor(UIUtil.getNormalCursor());
    }
    // A nonzero error code shows the device's message and puts both cursors back to normal. On
    // success the controls disabled above stay disabled.
    if (miniDslamUtil.getLastErrorCode()!=0) {
      SNMPUtil.showStatus(UIUtil.getWindow(this),miniDslamUtil.getLastErrorString());
      oamDlg.setCursor(UIUtil.getNormalCursor());
      setNormalCursor();
      return;
    }

  }
  public void testBtn_actionPerformed(ActionEvent e) {
    oamTest();
  }

  public void jTable2_mouseClicked(MouseEvent e) {
    // A double-click acts as a press of jButton2 and then disables both row buttons.
    if (e.getClickCount() >= 2){
      jButton2.doClick();
      jButton2.setEnabled(false);
      jButton7.setEnabled(false);
      setNormalCursor();
      return;
    }

    if (jTable2.getSelectedRowCount()>0){
      jButton2.setEnabled(true);
      jButton7.setEnabled(true);
    }else{
      jButton2.setEnabled(false);
      jButton7.setEnabled(false);
    }
  }
  public void jTable1_mouseClicked(MouseEvent e) {
    // A double-click opens the dialog read-only. OK is hidden, Cancel becomes Close, and the key
    // fields (slot, port, VPI, VCI) are locked.
    if (e.getClickCount() >= 2) {
      okCfgBtn.setVisible(false);
      cancelBtn.setText("Close");
      cancelBtn.setEnabled(true);
      slotCb.setEnabled(false);
      portCb.setEnabled(false);
      vpiSpin.setEnabled(false);
      vciSpin.setEnabled(false);

      DefaultTableModel tm=(DefaultTableModel)jTable2.getModel();
      // Rows from any earlier VC are cleared before refreshdlg adds rows for this one.
      tm.setRowCount(0);

      Thread t=new Thread(new Runnable(){
        public void run(){
          refreshdlg();
        }
      });t.start();

      // actionType 2 marks the dialog as being in show mode.
      actionType=2;
      cfgDlg.setTitle("Show VC-to-VLAN Configuration");
      UIUtil.centerWindow(cfgDlg);
      cfgDlg.setVisible(true);
    }
  }

  public void refreshdlg() {
    jButton5.setEnabled(false);

    cfgPanel.setCursor(UIUtil.getBusyCursor());
    jTabbedPane1.setSelectedIndex(0);


    int row=jTable1.getSelectedRow();
    IfIndex.S_S_PtoSSP("1-"+jTable1.getValueAt(row, 1).toString());
    // Slot and port are copied from the filter combos by index, so both pairs of combos must list
    // the same entries in the same order.
    slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
    portCb.setSelectedIndex(jComboBox3.getSelectedIndex());

    String vpi = jTable1.getValueAt(row, 2).toString();
    String vci = jTable1.getValueAt(row, 3).toString();
    String rfc2684mode = jTable1.getValueAt(row, 4).toString();
    vpiSpin.setValue(new Integer(vpi));
    vciSpin.setValue(new Integer(vci));
    rfc2684modeCb.setSelectedItem(rfc2684mode);
    pqCb.removeAllItems();
    String[] oids2={".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2"};
    String[] goid2=new String[oids2.length];
    for(int i=0;i<goid2.length;i++) goid2[i]=oids2[i];

    SnmpVarBind[][] bind=(SnmpVarBind[][])miniDslamUtil.queryValues(oids2, null, 6);
    if(bind!=null && bind.length>0){
      for(int i=0;i<bind.length;i++){
        int[] pName=bind[i][0].getObjectID().toIntArray();
        // the profile name is encoded in the OID after the table prefix
        String profileName="";
        // The table prefix .1.3.6.1.4.1.3646.1300.6.11.2.2.1.2 has 14 arcs, so arcs from index 14
        // onward are the name's characters, one per arc.
        for(int j=14;j<pName.length;j++){
          profileName+=(char)(byte)pName[j];
        }
        pqCb.addItem(profileName);
        // goid2 is overwritten on each pass; only the last row's OID stays in it.
        goid2[0]=bind[i][0].getObjectID().toString();
      }
    }
    ispCb.removeAllItems();
    String[] oids3={".1.3.6.1.4.1.3646.1300.6.6.1.1.1"};
    String[] goid3=new String[oids3.length];
    for(int i=0;i<goid3.length;i++) goid3[i]=oids3[i];
    SnmpVarBind[][] bind3=(SnmpVarBind[][])miniDslamUtil.queryValues(oids3,
                                   null, 6);
    if(bind3!=null && bind3.length>0){
      for(int i=0;i<bind3.length;i++){
        String profileName=bind3[i][0].getVariable().toString();
        ispCb.addItem(profileName);
        goid3[0]=bind3[i][0].getObjectID().toString();
      }

    }

    // Column 6 of the selected row holds the profile name. It is selected only after pqCb has been
    // refilled.
    pqCb.setSelectedItem(jTable1.getValueAt(row, 6));

    String flag="";

    String ssp = jTable1.getValueAt(row, 1).toString();
    flag = IfIndex.S_S_PtoIfIndex("1-"+ssp);
    // Every column is indexed by ifIndex.vpi.vci. The reads below depend on the order of this
    // array: [0] is the VLAN ID, [1] the user priority, [2] the MAC count, [3] the next-hop
    // profile, [4] the jComboBox4 value, [6] the IP count, [7] the admin state, [8] the
    // jRadioButton6/7 choice and [9] the client limit.
    String[] oids={".1.3.6.1.4.1.3646.1300.6.11.1.1.3."+flag+"."+vpi+"."+vci,  //VLAN ID
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.4."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.5."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.7."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.9."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.10."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.11."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.13."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.14."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.15."+flag+"."+vpi+"."+vci
    };
    SnmpVar[] ipaddirst=(SnmpVar[])miniDslamUtil.queryValues(oids, 2);

    vlanidSpin.setValue(new Integer(ipaddirst[0].toString()));
    userprSpin.setValue(new Integer(ipaddirst[1].toString()));
    // The device value starts at 1 and the combo index at 0. For example, 1 selects index 0 and 3
    // selects index 2.
    jComboBox4.setSelectedIndex(Integer.parseInt(ipaddirst[4].toString())-1);
    jSpinner2.setValue(new Integer(ipaddirst[6].toString()));
    jSpinner4.setValue(new Integer(ipaddirst[9].toString()));

    macCountCB.setSelectedItem(ipaddirst[2].toString());
    if(rfc2684mode=="bridged"){
      ispCb.setSelectedItem("");
    }else if(rfc2684mode=="routed"){
      ispCb.setSelectedItem(ipaddirst[3].toString());
    }
    // The MAC count read here is kept in oldMacCount, so later changes can be compared against the
    // value the device reported.
    oldMacCount=Integer.parseInt(macCountCB.getSelectedItem().toString());

    // Only "1" and "2" change the admin-state radios and oldAdminState. Any other value leaves
    // both as they were.
    if(ipaddirst[7].toString().equals("1")){
      jRadioButton4.setSelected(true);
      oldAdminState=1;
    }else if(ipaddirst[7].toString().equals("2")){
      jRadioButton5.setSelected(true);
      oldAdminState=2;
    }
    // "2" selects jRadioButton6. Every other value selects jRadioButton7.
    if(ipaddirst[8].toString().equals("2"))
      jRadioButton6.setSelected(true);
    else
      jRadioButton7.setSelected(true);

    String[] oids4={".1.3.6.1.4.1.3646.1300.6.11.4.1.2."+flag+"."+vpi+"."+vci+".0.0.0.0"};
    String[] goini=new String[oids4.length];
    for(int i=0;i<goini.length;i++)goini[i]=oids4[i];
    String localMac="";
    String macnoidHead=".1.3.6.1.4.1.3646.1300.6.11.4.1.2."+flag+"."+vpi+"."+vci;
    String indexone="";
    int findout=0;
    // walk the table rows of this VC until the OID leaves its subtree or wraps around
    do{
      findout++;

      SnmpVarBind[] bind1=(SnmpVarBind[])miniDslamUtil.queryValues(goini, null, 4);
      // The returned OID becomes the start of the next query. The do/while condition ends the walk
      // once that OID is no longer under macnoidHead.
      goini[0]=bind1[0].getObjectID().toString();
      int[] nameval=bind1[0].getObjectID().toIntArray();
      String name_value=bind1[0].getVariable().toString();

      String indexex="";
      // The last four arcs of the returned OID are the row's index within this VC. The query
      // starts from the ".0.0.0.0" suffix, so the first answer is the first row after that point.
      indexex +=nameval[nameval.length-4]+".";
      indexex +=nameval[nameval.length-3]+".";
      indexex +=nameval[nameval.length-2]+".";
      indexex +=nameval[nameval.length-1];

      // The first row found under this ifIndex.vpi.vci is kept in indexone. Seeing it again in a
      // later pass means the walk has wrapped around.
      if(findout==1){
        // Counting from the end of the OID, arcs -5, -6 and -7 are the VCI, the VPI and the
        // ifIndex. All three must match, or the row belongs to another VC and is skipped.
        if(vci.equals(nameval[nameval.length-5]+"") &&
           vpi.equals(nameval[nameval.length-6]+"") &&
           flag.equals(nameval[nameval.length-7]+"")){
          indexone=indexex;
          String[] oids5={indexone, name_value};
          DefaultTableModel tm=(DefaultTableModel)jTable2.getModel();
          tm.addRow(oids5);
        }
      }

      if(findout>1){
        if(vci.equals(nameval[nameval.length-5]+"") &&
           vpi.equals(nameval[nameval.length-6]+"") &&
           flag.equals(nameval[nameval.length-7]+"")){
          // Stop on a repeated index, so a wrap-around cannot loop forever or add duplicate rows.
          if (indexex.equals(indexone))
            break;
          String[] oids5={indexex, name_value};
          DefaultTableModel tm=(DefaultTableModel)jTable2.getModel();
          tm.addRow(oids5);
        }
      }
    }while(goini[0].startsWith(macnoidHead));

    // With no rows in jTable2, the admin-state radios stay editable only for the first three
    // jComboBox4 entries. Any other entry locks them and forces jRadioButton5.
    if(jTable2.getRowCount()<=0){
      if(jComboBox4.getSelectedIndex()==0 ||
         jComboBox4.getSelectedIndex()==1 ||
         jComboBox4.getSelectedIndex()==2){
        jRadioButton4.setEnabled(true);
        jRadioButton5.setEnabled(true);
      }else{
        jRadioButton4.setEnabled(false);
        jRadioButton5.setEnabled(false);
        jRadioButton5.setSelected(true);
      }
    }else{
      jRadioButton4.setEnabled(true);
      jRadioButton5.setEnabled(true);
    }

    // jButton5 was disabled at the top of refreshdlg. It is enabled again only for jComboBox4
    // entries past index 2.
    if (jComboBox4.getSelectedIndex()>2)
      jButton5.setEnabled(true);
    setNormalCursor();
  }

}
