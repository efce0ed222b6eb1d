/*
 * Shows which line-card ports belong to a chosen multicast group, read from a device over SNMP.
 * refreshList reads a mode value, switches the side panel between a MAC-and-VLAN view and an
 * IP-group view with three extra fields, and fills the group list. Picking a list entry starts a
 * worker thread whose run method clears the table and unpacks a per-slot port bitmap into a grid
 * of "true"/"false" cells. The mode kept in sysManageIgmp is shared state that run, customInit and
 * the refresh button all branch on, so refreshList must run before any table query. setProperties
 * must come before customInit so the SNMP helper has its parameters.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.VLANMembershipTable;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class MulticastGroupMembership_Screen
    extends JPanel
    implements CustomInterface,Runnable
{
  /**
   * Connection properties from setProperties. They are copied into po and also passed to the
   * export dialog as its default header.
   */
  Properties props = null;
  /**
   * Cancel flag for the worker. stopQueryThread sets it, and each refresh*Table method checks it
   * once, just before its SNMP query.
   */
  boolean isThreadStop = false;
  /**
   * Filled by setProperties and handed to miniDslamUtil in customInit, so every query depends on
   * setProperties having been called first.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * Created in jbInit from the applet field, which is null when the no-argument constructor is
   * used.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * The latest worker started by startQueryThread. Each call replaces it with a new thread instead
   * of reusing the old one.
   */
  private Thread queryThread = null;

  ImageIcon memberIcon =  null;
  ImageIcon nonMemberIcon = null;

  /**
   * Mode read by getSystemManageIgmp. -1 means the query failed, 1 selects the MAC/VLAN group
   * view, 2 selects the IP group view, and 3 shows the "both disabled" warning.
   */
  private int sysManageIgmp;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  /**
   * Shows the 12-column grid set up by initTableHeader. Every row array built in this class has
   * exactly 12 entries to match.
   */
  JTable jTable1 = new VLANMembershipTable(); 
  JButton exportBtn = new JButton();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JScrollPane jScrollPane2 = new JScrollPane();
  /**
   * Single-selection list of groups. Its entries are MACVLAN objects in mode 1 and dotted IP
   * strings in mode 2, and the refresh methods cast or stringify the selection to match.
   */
  JList jList1 = new JList();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JScrollPane jScrollPane3 = new JScrollPane();
  /**
   * Shown under the "Last Reporter" label and filled from the first value of the proxy query.
   */
  JTextPane jTextPane1 = new JTextPane();
  JButton refreshBtn = new JButton();

  /**
   * Builds the UI with no applet, so the SNMP helper is created with a null applet (the path main
   * uses).
   */
  public MulticastGroupMembership_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The applet is stored before jbInit runs because jbInit passes it to the SNMPUtil constructor.
   */
  public MulticastGroupMembership_Screen(Applet _applet){
      applet = _applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lays out the panel: buttons at the bottom, the group list and detail fields on the right, and
   * the membership table in the centre. It also loads the legend icons and creates the SNMP
   * helper.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    exportBtn.setText("Export");
    // Enter on a focused button is routed through exportBtn_keyReleased, which clicks the button
    // only while it is enabled.
    exportBtn.addKeyListener(new MulticastGroupMembership_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        exportBtn_actionPerformed(e);
      }
    });
    jPanel3.setLayout(verticalFlowLayout1);
    jList1.setSelectionForeground(Color.white);
    jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // All three panels share the same raised etched border instance.
    jPanel3.setBorder(border1);
    jPanel3.setPreferredSize(new Dimension(150, 138));
    jScrollPane1.setBorder(null);
    jLabel1.setText("Group IP: ");
    jLabel2.setText("Last Reporter: ");
    jLabel3.setText("Member Count: ");
    jLabel4.setText("Up Time (sec): ");
    jLabel5.setToolTipText("");
    jLabel5.setText("Nonmember");
    jLabel6.setText("Member");
    jTextPane1.setPreferredSize(new Dimension(59, 44));
    jScrollPane2.setMinimumSize(new Dimension(20, 50));
    jScrollPane2.setPreferredSize(new Dimension(136, 200));
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new MulticastGroupMembership_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        refreshBtn_actionPerformed(e);
      }
    });
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(exportBtn, null);
    this.add(jPanel3, BorderLayout.EAST);
    jPanel3.add(jLabel1, null);
    jPanel3.add(jScrollPane2, null);
    jScrollPane2.getViewport().add(jList1, null);
    jPanel3.add(jLabel2, null);
    jPanel3.add(jScrollPane3, null);
    jScrollPane3.getViewport().add(jTextPane1, null);
    jPanel3.add(jLabel3, null);
    jPanel3.add(jTextField1, null);
    jPanel3.add(jLabel4, null);
    jPanel3.add(jTextField2, null);
    jPanel3.add(jLabel6, null);
    jPanel3.add(jLabel5, null);
    this.add(jPanel1,  BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jTextField1.setEditable(false);
    jTextField2.setEditable(false);
    jTextPane1.setEditable(false);
    // Debug runs load icons from a path relative to the working directory one level up; normal
    // runs use an icons folder under the working directory.
    if(IPDSLAMConstants.debug){
      memberIcon = new ImageIcon("../webnms/icons/VlanMember.png");
      nonMemberIcon = new ImageIcon("../webnms/icons/VlanNonMember.png");
    }
    else
    {
      memberIcon = new ImageIcon("icons/VlanMember.png");
      nonMemberIcon = new ImageIcon("icons/VlanNonMember.png");
    }
    // jLabel6 and jLabel5 form the legend, pairing the member and nonmember icons with their text.
    jLabel6.setIcon(memberIcon);
    jLabel5.setIcon(nonMemberIcon);
    initTableHeader(jTable1);
    miniDslamUtil = new SNMPUtil(applet);
    UIUtil.setAllComponentFont(this);
  }
  /**
   * Replaces the table's model with a DefaultTableModel that refuses all edits, then adds the
   * Slot, PortList and ten port-position columns, 12 in all.
   */
  void initTableHeader(JTable tbl) {
     tbl.setModel(new DefaultTableModel() {
    public boolean isCellEditable(int rowIndex, int mColIndex) {
      return false;
      }
    });

    DefaultTableModel dm = (DefaultTableModel)tbl.getModel();
    dm.addColumn("Slot");
    dm.addColumn("PortList");
    dm.addColumn("1");
    dm.addColumn("2");
    dm.addColumn("3");
    dm.addColumn("4");
    dm.addColumn("5");
    dm.addColumn("6");
    dm.addColumn("7");
    dm.addColumn("8");
    dm.addColumn("9");
    dm.addColumn("10");
  }

  public void setNormalCursor(){

    this.setCursor(UIUtil.getNormalCursor());
  }
  /**
   * Enables or disables both buttons together, so the user cannot start a second refresh or export
   * while a query is running.
   */
  public void setBtnState(boolean status){
    exportBtn.setEnabled(status);
    refreshBtn.setEnabled(status);
  }
  public void setProperties(Properties _props) {
    props = _props;
    po.setParameters(props);
  }
  /**
   * Reads the mode and the group list. It returns early when the mode is -1 or 3, so in those
   * cases no selection listener is added and the table stays empty.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    refreshList();
    if(sysManageIgmp == -1 || sysManageIgmp == 3){
      return;
    }
      jList1.addListSelectionListener(
        new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            // Ignores intermediate events while the selection is still changing, so each settled
            // selection starts exactly one query thread.
            if (e.getValueIsAdjusting()) {
              return;
            }
             startQueryThread();

        }
      }
    );
    // Selecting the first entry fires the listener above, which loads that group's table right
    // away. With an empty list, an all-"false" grid is shown instead.
    if(jList1.getModel().getSize() != 0)
      jList1.setSelectedIndex(0);
    else{
    // 71 rows: 14 slots of 5 rows each (indexes 0 to 69), plus a final NC row at index 70 that has
    // only two port cells.
    String[][] data = new String[71][12];
    data[70][0] = "NC";
    data[70][1] = "GE";
    data[70][2] = "false";
    data[70][3] = "false";
    data[70][4] = "";
    data[70][5] = "";
    data[70][6] = "";
    data[70][7] = "";
    data[70][8] = "";
    data[70][9] = "";
    data[70][10] = "";
    data[70][11] = "";

    // Only the first row of each slot gets a slot name. The other four rows leave the Slot column
    // null, so it shows blank.
    data[0][0] = "LC1";
    data[5][0] = "LC2";
    data[10][0] = "LC3";
    data[15][0] = "LC4";
    data[20][0] = "LC5";
    data[25][0] = "LC6";
    data[30][0] = "LC7";
    data[35][0] = "LC8";
    data[40][0] = "LC9";
    data[45][0] = "LC10";
    data[50][0] = "LC11";
    data[55][0] = "LC12";
    data[60][0] = "LC13";
    data[65][0] = "LC14";

    // Each slot has 48 ports split across five rows: four rows of 10 and a last row of 8.
    for(int i=0;i<14;i++){
      data[i*5+0][1] = "01--10";
      data[i*5+1][1] = "11--20";
      data[i*5+2][1] = "21--30";
      data[i*5+3][1] = "31--40";
      data[i*5+4][1] = "41--48";
    }

    for(int i=0;i<70;i++){
      for(int j=2;j<12;j++){
        // Columns 10 and 11 stand for ports 49 and 50, which do not exist on a slot's fifth row
        // (every row i where (i+1)%5==0). Those cells stay null.
        if(j == 10 || j ==11){
          if((i+1)%5 == 0){
            continue;
          }
        }
        data[i][j] = "false";
      }
    }

    // Appends rows without clearing the model first; clearing is done by clearScreen, which run
    // calls.
    for(int i=0;i<71;i++){

      ((DefaultTableModel)(jTable1.getModel())).addRow(data[i]);
    }

    }


  }
  /**
   * Sets the stop flag and interrupts any running worker.
   */
  public void destroy(){
    stopQueryThread();
  }
  /**
   * Reads a single scalar from the device. It returns -1 when the query yields null or SnmpNull,
   * and refreshList treats -1 as a failed connection.
   */
  public int getSystemManageIgmp(){
    Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.1.16.3.1.0", SNMPUtil.QUERY_TYPE_MULTI);
    if(result != null && !(result instanceof SnmpNull)){
      SnmpVar[] snmpVarArr = (SnmpVar[])result;
      return (Integer.parseInt(snmpVarArr[0].toString()));
    }
    return -1;
  }
  /**
   * Disables both buttons before the warning dialog, and leaves them disabled because refreshList
   * returns right after this call.
   */
  public void showIGMPDisabledStatus(){
    refreshBtn.setEnabled(false);
    exportBtn.setEnabled(false);
    JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
            "Both IGMP Snooping and IGMP proxy functions are disabled!",
            "Multicast Channel Status",
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null);
    setNormalCursor();
  }
  /**
   * Shows a fixed timeout message when the last error code is TIMEOUT, otherwise the helper's
   * error text if there is any. Only the refresh button is re-enabled, so the user can retry
   * through customInit.
   */
  public void showTimeoutStatus(){
     if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
     }
     else if (miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
     }
    refreshBtn.setEnabled(true);
    setNormalCursor();
  }
  /**
   * Walks the table column with a multi-row query. Each row's instance suffix is turned into a MAC
   * and VLAN entry for the list.
   */
  public void getIGMPSnoopInfo(){
    try{
      Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.3.1.4.1.3",null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if(result != null && !(result instanceof SnmpNull)){
        SnmpVarBind[][] varBinds = (SnmpVarBind[][])result;
        MACVLAN[] macVLANs = new MACVLAN[varBinds.length];

        for(int i=0;i<varBinds.length;i++){
          // The six MAC octets are taken from OID components 15 to 20 and the VLAN from component
          // 14. refreshIgmpSnoopTable puts them back in the same VLAN-then-MAC order.
          int[] oids = varBinds[i][0].getObjectID().toIntArray();
          int[] macs = {oids[15],oids[16],oids[17],oids[18],oids[19],oids[20]};
          MACVLAN macvlan = new MACVLAN(macs,oids[14]);
          macVLANs[i] = macvlan;
        }
        jList1.setListData(macVLANs);
      }
      else{
        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        }
      }
    }
    catch(Exception e){
      e.printStackTrace();
    }
  }
  /**
   * Walks the table column. The four OID components after the column prefix become a dotted IP
   * string for each list entry.
   */
  public void getIGMPProxyInfo(){
    try{
      Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.14.5.1.2",null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if(result != null && !(result instanceof SnmpNull)){
        SnmpVarBind[][] varBinds = (SnmpVarBind[][])result;
        String[] groups = new String[varBinds.length];
        for(int i=0;i<varBinds.length;i++){
          int[] oids = varBinds[i][0].getObjectID().toIntArray();
          groups[i] = oids[13]+"."+oids[14]+"."+oids[15]+"."+oids[16];
        }
        jList1.setListData(groups);
      }
      else{
        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        }
      }
    }
    catch(Exception e){
      e.printStackTrace();
    }
  }
  /**
   * The IP-group view shows the reporter pane and the count and uptime fields. igmpSnoopUI hides
   * them again.
   */
  public void igmpProxyUI(){
    jLabel1.setText("Group IP:");
    jLabel2.setVisible(true);
    jLabel3.setVisible(true);
    jLabel4.setVisible(true);
    jTextPane1.setVisible(true);
    jTextField1.setVisible(true);
    jTextField2.setVisible(true);
   }
  public void igmpSnoopUI(){
    jLabel1.setText("Group MAC(VLAN):");
    jLabel2.setVisible(false);
    jLabel3.setVisible(false);
    jLabel4.setVisible(false);
    jTextPane1.setVisible(false);
    jTextField1.setVisible(false);
    jTextField2.setVisible(false);
  }

  /**
   * Sets sysManageIgmp and fills the group list for that mode. On -1 or 3 it returns early,
   * leaving the buttons as the status method set them and keeping the cursor handling inside those
   * methods.
   */
  public void refreshList(){
    setBusyCursor();
    setBtnState(false);

    // Stored in the field because run, customInit and the refresh button branch on this value
    // later.
    sysManageIgmp = getSystemManageIgmp();
    System.out.println("Get System Manage Igmp:"+sysManageIgmp);
    if(sysManageIgmp == -1){
      showTimeoutStatus();
      return;
    }

    if(sysManageIgmp == 3){
      showIGMPDisabledStatus();
      return;
    }
    else if(sysManageIgmp == 1){
        igmpSnoopUI();
        System.out.println("IGMP Snooping");
        getIGMPSnoopInfo();
     }
    else if(sysManageIgmp == 2){
        igmpProxyUI();
        System.out.println("IGMP Proxy");
        getIGMPProxyInfo();
     }
    setBtnState(true);
    setNormalCursor();
  }
  /**
   * Drops all rows but keeps the columns. run calls it before each refresh because the table
   * methods only append.
   */
  public void clearScreen(){
     ((DefaultTableModel)(jTable1.getModel())).setRowCount(0);
  }

  /**
   * Clears the stop flag first; otherwise a worker started after destroy would return before
   * querying.
   */
  public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

   /**
    * Lists the zero-based positions of the set bits, most significant bit first. Example: bytes
    * {0x00, 0x41} give 9 (0x40 in byte 1) and 15 (0x01 in byte 1).
    */
   public Vector parseAllPort(SnmpVar var){
     System.out.println("parse ports");
     Vector allPorts = new Vector();
     int x[] = {0x80,0x40,0x20,0x10,0x8,0x4,0x2,0x1};
     byte[] value = var.toBytes();
     for(int i=0;i<value.length;i++){
       // The byte is sign-extended, but each mask is at most 0x80, so only the low eight bits are
       // ever tested.
       int val = (int)value[i];
       for(int j=0;j<x.length;j++){
          int k = val & x[j];
          k = k/x[j];
          if(k == 1 ){
            Integer port = new Integer(i*8+j);
            System.out.println(port);
            allPorts.add(port);
          }
       }
     }
     return allPorts;
   }

   /**
    * Reads four values for the selected group in one request: the first three go to the reporter
    * pane and the two text fields, and the fourth is the port bitmap unpacked into the 71-row
    * grid.
    */
   public void refreshIgmpProxyTable(){
     // The list holds dotted IP strings in this mode, so toString gives the instance suffix
     // directly.
     String index = jList1.getSelectedValue().toString();
     String[] refreshIgmpProxy = { 
         ".1.3.6.1.4.1.3646.1300.101.14.5.1.3."+index,
         ".1.3.6.1.4.1.3646.1300.101.14.5.1.7."+index,         
     ".1.3.6.1.4.1.3646.1300.101.14.5.1.5."+index,      
     ".1.3.6.1.4.1.3646.1300.101.14.5.1.6."+index      
     };
      try{
      if(isThreadStop == true)
        return;
      // The SNMP query runs on the worker thread, and the stop flag is not checked again after it
      // returns.
      Object result = miniDslamUtil.queryValues(refreshIgmpProxy,SNMPUtil.QUERY_TYPE_MULTI);
      if(result != null && !(result instanceof SnmpNull)){
        SnmpVar[] vars = (SnmpVar[])result;
        jTextPane1.setText(vars[0].toString());
        jTextField1.setText(vars[1].toString());
        jTextField2.setText(vars[2].toString());
       // Same 71-row layout as the empty grid in customInit: 14 slots of five rows plus the NC
       // row.
       String[][] data = new String[71][12];  

        data[70][0] = "NC";
        data[70][1] = "GE";
        data[70][2] = "false";
        data[70][3] = "false";
        data[70][4] = "";
        data[70][5] = "";
        data[70][6] = "";
        data[70][7] = "";
        data[70][8] = "";
        data[70][9] = "";
        data[70][10] = "";
        data[70][11] = "";
    
        data[0][0] = "LC1";
        data[5][0] = "LC2";
        data[10][0] = "LC3";
        data[15][0] = "LC4";
        data[20][0] = "LC5";
        data[25][0] = "LC6";
        data[30][0] = "LC7";
        data[35][0] = "LC8";
        data[40][0] = "LC9";
        data[45][0] = "LC10";
        data[50][0] = "LC11";
        data[55][0] = "LC12";
        data[60][0] = "LC13";
        data[65][0] = "LC14";
    
        for(int i=0;i<14;i++){
          data[i*5+0][1] = "01--10";
          data[i*5+1][1] = "11--20";
          data[i*5+2][1] = "21--30";
          data[i*5+3][1] = "31--40";
          data[i*5+4][1] = "41--48";
        }

         
        //init all data
        for(int i=0;i<70;i++){
          for(int j=0;j<10;j++){
            data[i][j+2] = "false";
          }
        }
        //to set the unused ports empty
        for(int i=0;i<70;i++){
          for(int j=0;j<10;j++){            
            if((i+1)%5 == 0){ // only the last row of each slot
              if(j == 8 || j == 9)
                data[i][j+2] = "";
            } 
          }
        }

        // An empty bitmap leaves every port "false" but still fills the table.
        if(!(vars[3].toString() == null || vars[3].toString().length() == 0 ))
        {
          // 6 bytes per slot, one bit per port, most significant bit first
          for(int i=0;i<14;i++){
            // count is the table column (2 to 11) and line is the table row, starting at the
            // slot's first row.
            int count = 2;
            int line = i*5;
            // Each of the slot's 6 bytes is read from the most significant bit down. Every bit
            // moves one column, and after column 11 the position wraps to column 2 of the next
            // row. Example: slot 2 (i=1), byte 7, mask 0x20 is port 10 counted from zero, which
            // lands on row 6, column 2 (the "11--20" row).
            for(int j=i*6;j<i*6+6;j++){
              int bit = vars[3].toBytes()[j] & 0xFF;            
              int k = bit & 0x80;
              k = k/0x80;
              if(k == 1){
                data[line][count] = "true";
              }
              // After all 48 bits, count stops at 10 on the fifth row, so the blank cells in
              // columns 10 and 11 are never written.
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
              k = bit & 0x40;
              k = k/0x40;
              if(k == 1){
                data[line][count] = "true";
              }
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
              k = bit & 0x20;
              k = k/0x20;
              if(k == 1){
                data[line][count] = "true";
              }
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
              k = bit & 0x10;
              k = k/0x10;
              if(k == 1){
                data[line][count] = "true";
              }
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
              k = bit & 0x08;
              k = k/0x08;
              if(k == 1){
                data[line][count] = "true";
              }
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
              k = bit & 0x04;
              k = k/0x04;
              if(k == 1){
                data[line][count] = "true";
              }
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
              k = bit & 0x02;
              k = k/0x02;
              if(k == 1){
                data[line][count] = "true";
              }
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
              k = bit & 0x01;
              k = k/0x01;
              if(k == 1){
                data[line][count] = "true";
              }
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
            }
          }
          // The slot bitmaps use bytes 0 to 83 (14 slots of 6). Byte 84 carries the two
          // ports of the NC row, in its top two bits.
          int bit = vars[3].toBytes()[84] & 0xFF;            
          // Maps the top two bits of byte 84 to the two port cells of the NC row.
          int k = bit & 0x80;
          k = k/0x80;
          if(k == 1){
            data[70][2] = "true";
          }
          k = bit & 0x40;
          k = k/0x40;
          if(k == 1){
            data[70][3] = "true";
          }
        }// end of not null

       
        //set data back to table
        for(int i=0;i<71;i++){
          ((DefaultTableModel)(jTable1.getModel())).addRow(data[i]);
        }
      }

      else{
        // On timeout only a message is shown and the table stays empty. Any other failure puts an
        // all-"false" grid in its place.
        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }
        else {
          // Rebuilds the same placeholder grid customInit uses: 71 rows, with the NC row and the
          // unused fifth-row cells blank.
          String[][] data = new String[71][12];
          data[70][0] = "NC";
          data[70][1] = "GE";
          data[70][2] = "false";
          data[70][3] = "false";
          data[70][4] = "";
          data[70][5] = "";
          data[70][6] = "";
          data[70][7] = "";
          data[70][8] = "";
          data[70][9] = "";
          data[70][10] = "";
          data[70][11] = "";
    
          data[0][0] = "LC1";
          data[5][0] = "LC2";
          data[10][0] = "LC3";
          data[15][0] = "LC4";
          data[20][0] = "LC5";
          data[25][0] = "LC6";
          data[30][0] = "LC7";
          data[35][0] = "LC8";
          data[40][0] = "LC9";
          data[45][0] = "LC10";
          data[50][0] = "LC11";
          data[55][0] = "LC12";
          data[60][0] = "LC13";
          data[65][0] = "LC14";
    
          for(int i=0;i<14;i++){
            data[i*5+0][1] = "01--10";
            data[i*5+1][1] = "11--20";
            data[i*5+2][1] = "21--30";
            data[i*5+3][1] = "31--40";
            data[i*5+4][1] = "41--48";
          }

          for(int i=0;i<70;i++){
            for(int j=2;j<12;j++){
              if(j == 10 || j ==11){
                if((i+1)%5 == 0){
                  continue;
                }
              }
              data[i][j] = "false";
            }
          }

          for(int i=0;i<71;i++){
            ((DefaultTableModel)(jTable1.getModel())).addRow(data[i]);
          }
        }
      }
    }
    catch(Exception e){
      e.printStackTrace();
    }
   }

   /**
    * Looks up the selected MAC/VLAN group's port bitmap and unpacks it into 70 slot rows. There is
    * no NC row in this view.
    */
   public void refreshIgmpSnoopTable(){
     MACVLAN macvlan = (MACVLAN)jList1.getSelectedValue();
     // Instance suffix is VLAN then the six MAC octets in decimal. Example: VLAN 10 and MAC
     // {1,0,94,1,2,3} give ".10.1.0.94.1.2.3".
     String mac = macvlan.toMac(".");
     int vlan = macvlan.getVLAN();
     String[] refreshIgmpSnoop = {
              ".1.3.6.1.4.1.3646.1300.101.3.1.4.1.3."+vlan+"."+mac};
    try{
      if(isThreadStop == true)
        return;
      Object result = miniDslamUtil.queryValues(refreshIgmpSnoop,SNMPUtil.QUERY_TYPE_MULTI);
      if(result != null && !(result instanceof SnmpNull)){
        SnmpVar[] vars = (SnmpVar[])result;
        // 70 rows, 14 slots of 5, filled in the same layout as the proxy grid without its NC row.
        String[][] data = new String[70][12];       
        
        data[0][0] = "LC1";
        data[5][0] = "LC2";
        data[10][0] = "LC3";
        data[15][0] = "LC4";
        data[20][0] = "LC5";
        data[25][0] = "LC6";
        data[30][0] = "LC7";
        data[35][0] = "LC8";
        data[40][0] = "LC9";
        data[45][0] = "LC10";
        data[50][0] = "LC11";
        data[55][0] = "LC12";
        data[60][0] = "LC13";
        data[65][0] = "LC14";
    
        for(int i=0;i<14;i++){
          data[i*5+0][1] = "01--10";
          data[i*5+1][1] = "11--20";
          data[i*5+2][1] = "21--30";
          data[i*5+3][1] = "31--40";
          data[i*5+4][1] = "41--48";
        }

         
        //init all data
        for(int i=0;i<70;i++){
          for(int j=0;j<10;j++){
            data[i][j+2] = "false";
          }
        }
        //to set the unused ports empty
        for(int i=0;i<70;i++){
          for(int j=0;j<10;j++){            
            if((i+1)%5 == 0){ // only the last row of each slot
              if(j == 8 || j == 9)
                data[i][j+2] = "";
            } 
          }
        }

        // Same unpacking as in refreshIgmpProxyTable: 6 bytes per slot, one bit per port, most
        // significant bit first, 10 ports per row. It reads from the first returned value.
        for(int i=0;i<14;i++){
            int count = 2;
            int line = i*5;
            for(int j=i*6;j<i*6+6;j++){
              int bit = vars[0].toBytes()[j] & 0xFF;            
              int k = bit & 0x80;
              k = k/0x80;
              if(k == 1){
                data[line][count] = "true";
              }
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
              k = bit & 0x40;
              k = k/0x40;
              if(k == 1){
                data[line][count] = "true";
              }
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
              k = bit & 0x20;
              k = k/0x20;
              if(k == 1){
                data[line][count] = "true";
              }
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
              k = bit & 0x10;
              k = k/0x10;
              if(k == 1){
                data[line][count] = "true";
              }
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
              k = bit & 0x08;
              k = k/0x08;
              if(k == 1){
                data[line][count] = "true";
              }
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
              k = bit & 0x04;
              k = k/0x04;
              if(k == 1){
                data[line][count] = "true";
              }
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
              k = bit & 0x02;
              k = k/0x02;
              if(k == 1){
                data[line][count] = "true";
              }
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
              k = bit & 0x01;
              k = k/0x01;
              if(k == 1){
                data[line][count] = "true";
              }
              count++; 
              if(count == 12){
                line ++;
                count = 2;
              }
            }
          }
       
        //set data back to table
        for(int i=0;i<70;i++){
          ((DefaultTableModel)(jTable1.getModel())).addRow(data[i]);
        }
      }

      else{
      // Unlike the proxy view, a non-timeout failure always shows the helper's error string and
      // leaves the table empty.
      if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
      }
      }
    }
    catch(Exception e){
      e.printStackTrace();
    }
   }
  /**
   * Worker body. It does nothing without a selection. Otherwise it locks the buttons and list,
   * clears the table, and refreshes it for the current mode; for any mode other than 1 or 2 the
   * table is just left empty.
   */
  public void run(){
    if(jList1.getSelectedIndex() != -1 ){
      setBusyCursor();
      setBtnState(false);
      // Disabling the list stops new selections, and so new threads, while this query runs.
      jList1.setEnabled(false);
      clearScreen();        
        if(sysManageIgmp == 1){
          refreshIgmpSnoopTable();
         }
        else if(sysManageIgmp == 2){
          refreshIgmpProxyTable();
         }
      setBtnState(true);
      setNormalCursor();
      jList1.setEnabled(true);
    }
  }

  /**
   * Handles a finished configuration request. On success it reloads the table for the current
   * selection; on failure it shows a timeout or the single result.
   */
  public void setResult(ConfigResultEvent event) {
       setBtnState(true);
       Vector result = SNMPUtil.getConfigResult(event);
       if(SNMPUtil.isConfigSuccess(result)) {
         startQueryThread();
       }
       else{
        if(SNMPUtil.isTimeOut(result))
           SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
       }
       setNormalCursor();
  }

 public void setBusyCursor(){
   this.setCursor(UIUtil.getBusyCursor());
 }

 /**
  * One group entry of the MAC/VLAN view. toString is what the list displays, and toMac builds the
  * OID suffix.
  */
 class MACVLAN
{
  int[] mac = new int[6];
  int vlan = 0;
  public MACVLAN(int[] _mac,int vlanID)
  {
      mac = _mac;
      vlan = vlanID;
  }

  public void setMAC(int[] _mac)
  {
      mac = _mac;
  }

  public void setVLAN(int vlanID)
  {
    vlan = vlanID;
  }
  public int[] getMAC()
  {
    return mac;
  }
  /**
   * Pads a one-digit hex string with a leading zero, so 10 shows as "0a".
   */
  private String fillHexString(String str)
  {
    if(str.length() == 1)
      return "0"+str;
    return str;
  }
  /**
   * Example: MAC {1,0,94,127,0,10} with ":" gives "01:00:5e:7f:00:0a".
   */
  public String toHexMac(String separator)
  {
    return fillHexString(Integer.toHexString(mac[0]))+separator+
            fillHexString(Integer.toHexString(mac[1]))+separator+
            fillHexString(Integer.toHexString(mac[2]))+separator+
            fillHexString(Integer.toHexString(mac[3]))+separator+
            fillHexString(Integer.toHexString(mac[4]))+separator+
            fillHexString(Integer.toHexString(mac[5]));
  }
  /**
   * Decimal octets without padding, as used in OID suffixes. Example: {1,0,94,127,0,10} with "."
   * gives "1.0.94.127.0.10".
   */
  public String toMac(String seperator)
  {
    return mac[0]+seperator+mac[1]+seperator+mac[2]+seperator+
       mac[3]+seperator+mac[4]+seperator+mac[5];
  }
  public int getVLAN()
  {
    return vlan;
  }

  /**
   * Example: that MAC on VLAN 10 displays as "01:00:5e:7f:00:0a ( 10 )".
   */
  public String toString(){
    return toHexMac(":")+" ( "+vlan+" )";
  }
 }

 /**
  * Standalone launcher: puts the panel in an 800x600 frame and hands it to SNMPUtil.initForTest.
  */
 public static void main(String[] args) {
   JFrame frame = new JFrame();
   frame.setTitle("Filtering Database Entry List");
   frame.setSize(800,600);
   MulticastGroupMembership_Screen example = new MulticastGroupMembership_Screen();
   frame.getContentPane().add(example);
   frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
   frame.setVisible(true);
   frame.show();
   SNMPUtil.initForTest(example);
 }

  /**
   * Exports the table: a title header, the property headers, then a list whose first entry is the
   * column names and whose remaining entries are the table's row vectors.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
   ExportDialog exportDialog;

   exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
   exportDialog.addExportHeader("Title","Multicast Group Membership");
   exportDialog.addDefaultExportHeader(props);

   //Get Data Vector from the table
   //get the default table model
   DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
   // The model's own row vectors, added as they are, so the export shows exactly what the table
   // shows.
   Vector data = dtm.getDataVector();
   Vector temp = new Vector();
   Vector new_data = new Vector();

   //Get the column names
   for(int i=0; i<dtm.getColumnCount(); i++){
     temp.add(dtm.getColumnName(i));
   }

   new_data.add(0,temp);
   for(int i=0; i<data.size(); i++){
   new_data.add((i+1),data.get(i));
   }
   exportDialog.setExportData(new_data);
   exportDialog.setVisible(true);
 }

 /**
  * After a failed mode read (-1) it redoes the whole setup through customInit. Otherwise it only
  * reloads the table for the selected group and does not re-read the group list.
  */
 public void refreshBtn_actionPerformed(ActionEvent e) {
   if(sysManageIgmp == -1)
     customInit(applet);
   else
     startQueryThread();
 }

 /**
  * Enter acts as a click only while the button is enabled, so it cannot bypass setBtnState.
  */
 void refreshBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
       refreshBtn.doClick();
 }

 void exportBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
       exportBtn.doClick();
 }
}
