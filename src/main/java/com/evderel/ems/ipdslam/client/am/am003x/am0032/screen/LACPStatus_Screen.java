/*
 * Swing panel that reads LACP status from a device over SNMP and shows it in four tabbed tables,
 * one per NC-GE tab, above a legend for the operation-state letters. customInit or the Refresh
 * button starts a worker thread whose run method first reads one administrative-state value. Only
 * when that value is 1 does run send a single multi-value request for 13 attributes on each of
 * four instances and write the formatted results into the tables. bytesToMacAddress,
 * priorityToHexString and statusByteToString turn raw SNMP values into display text, and the
 * isThreadStop flag, shared by the UI thread and the worker, lets stopQueryThread discard a
 * running query's result. Export copies the visible tab's table into an export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Implementing Runnable lets every query thread run this panel's run method against the same
 * tables and the same SNMP helper.
 */
public class LACPStatus_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener{
  /**
   * Filled by setProperties; customInit hands this same object to the SNMP helper before the first
   * query starts.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;

  /**
   * Created in jbInit with whatever applet the constructor received, which is null for the
   * no-argument constructor; every query in run and its error reporting go through it.
   */
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Read by run only after each queryValues call returns; once set, run leaves without writing the
   * tables or restoring the buttons and cursor, so a stopped query's result is dropped.
   */
  private boolean isThreadStop = false;
  /**
   * Kept only for export, where it is passed to addDefaultExportHeader.
   */
  private Properties props = null;
  /**
   * Single value read before anything else; its integer decides whether the per-port query runs at
   * all.
   */
  private String[] lacpEnableOID = {".1.3.6.1.4.1.3646.1300.100.13.3.0"};
  /**
   * Base OIDs for the per-port query; run appends an instance suffix to each, and this order must
   * match the row labels in initTableHeader, because result j of each 13-value block is written to
   * row j.
   */
  private String[] queryOIDList = {".1.2.840.10006.300.43.1.2.1.1.12", //aggregator ID
                                   ".1.2.840.10006.300.43.1.2.1.1.2", //actor system priority
                                   ".1.2.840.10006.300.43.1.2.1.1.3", //actor system ID
                                   ".1.2.840.10006.300.43.1.2.1.1.5", //actor key
                                   ".1.2.840.10006.300.43.1.2.1.1.15", //actor port priority
                                   ".1.2.840.10006.300.43.1.2.1.1.14", //actor port ID
                                   ".1.2.840.10006.300.43.1.2.1.1.21", //actor operation state
                                   ".1.2.840.10006.300.43.1.2.1.1.7", //partner system priority
                                   ".1.2.840.10006.300.43.1.2.1.1.9", //partner system ID
                                   ".1.2.840.10006.300.43.1.2.1.1.11", //partner key
                                   ".1.2.840.10006.300.43.1.2.1.1.19", //partner port priority
                                   ".1.2.840.10006.300.43.1.2.1.1.17", //partner port ID
                                   ".1.2.840.10006.300.43.1.2.1.1.23"}; //partner operation state

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JPanel jPanel8 = new JPanel();
  JButton exportBtn = new JButton();
  JButton refreshBtn = new JButton();
  /**
   * Shared by the button bar and the legend panel.
   */
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2,"LACP Administrative State");
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  JScrollPane jScrollPane3 = new JScrollPane();
  JScrollPane jScrollPane4 = new JScrollPane();
  /**
   * One table per tab, in tab order: run fills jTable1 from the block queried with suffix 21
   * through jTable4 from the block with suffix 24.
   */
  MultiColorTable jTable1 = new MultiColorTable();
  MultiColorTable jTable2 = new MultiColorTable();
  MultiColorTable jTable3 = new MultiColorTable();
  MultiColorTable jTable4 = new MultiColorTable();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  JLabel jLabel2 = new JLabel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();

  /**
   * Used by main; jbInit then builds the SNMP helper with a null applet.
   */
  public LACPStatus_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public LACPStatus_Screen(Applet applet){
    // Stored before jbInit runs because jbInit passes it to the SNMP helper.
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens the panel in a 600x480 frame that exits the program on close, then passes the panel to
   * SNMPUtil.initForTest.
   */
  public static void main(String[] args){
    JFrame f = new JFrame();
    f.setTitle("LACP Status Test");
    f.setSize(600,480);
    LACPStatus_Screen screen = new LACPStatus_Screen();
    f.getContentPane().add(screen);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();
    SNMPUtil.initForTest(screen);
  }

  /**
   * Builds the layout, attaches the key and action adapters, gives each table its 13 labelled rows
   * and creates the SNMP helper; any exception reaches the constructors, which only print it.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel2.setLayout(gridBagLayout3);
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new LACPStatus_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new LACPStatus_Screen_exportBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new LACPStatus_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new LACPStatus_Screen_refreshBtn_actionAdapter(this));
    jPanel3.setBorder(border1);
    jPanel1.setBorder(border3);
    jPanel1.setLayout(gridBagLayout1);
    jLabel1.setText("Administrative State: ");
    jTextField1.setMinimumSize(new Dimension(150, 24));
    jTextField1.setPreferredSize(new Dimension(150, 24));
    jTextField1.setEditable(false);
    jTextField1.setText("");
    jPanel5.setLayout(borderLayout3);
    jPanel6.setLayout(borderLayout4);
    jPanel7.setLayout(borderLayout5);
    jPanel8.setLayout(borderLayout6);
    jPanel4.setBorder(border1);
    jPanel4.setMinimumSize(new Dimension(10, 68));
    jPanel4.setPreferredSize(new Dimension(10, 68));
    jPanel4.setLayout(gridBagLayout2);
    jLabel2.setText("Operation State: ");
    jLabel3.setText("A: Active LACP,  C: Collection Enabled,  D: Distribution Enabled,  E: Expired,");
    jLabel4.setText("F: Defaulted Partner Information,  G: Aggregable,  S: IN_SYNC,  T: Short Timeout");
    jPanel2.setMinimumSize(new Dimension(10, 10));
    jPanel2.setPreferredSize(new Dimension(10, 10));
    jTabbedPane1.setPreferredSize(new Dimension(10, 10));
    jPanel5.setMinimumSize(new Dimension(10, 10));
    jPanel5.setPreferredSize(new Dimension(10, 10));
    jPanel6.setMinimumSize(new Dimension(10, 10));
    jPanel6.setPreferredSize(new Dimension(10, 10));
    jPanel7.setMinimumSize(new Dimension(10, 10));
    jPanel7.setPreferredSize(new Dimension(10, 10));
    jPanel8.setMinimumSize(new Dimension(10, 10));
    jPanel8.setPreferredSize(new Dimension(10, 10));
    this.add(jPanel1,BorderLayout.NORTH);
    this.add(jPanel2,BorderLayout.CENTER);
    this.add(jPanel3,BorderLayout.SOUTH);
    jPanel3.add(refreshBtn);
    jPanel3.add(exportBtn);

    // Each tab panel holds a scroll pane whose viewport shows one table; the tab index 0 to 3 is
    // what exportBtn_actionPerformed uses to pick jTable1 to jTable4.
    jTabbedPane1.add(jPanel5,"NC-GE1");
    jScrollPane1.getViewport().add(jTable1);

    jTabbedPane1.add(jPanel6,"NC-GE2");
    jScrollPane2.getViewport().add(jTable2);

    jTabbedPane1.add(jPanel7,"NC-GE3");
    jScrollPane3.getViewport().add(jTable3);

    jTabbedPane1.add(jPanel8,"NC-GE4");
    jScrollPane4.getViewport().add(jTable4);

    jPanel1.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 20), 0, 0));
    jPanel1.add(jTextField1,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 0), 0, 0));
    jPanel5.add(jScrollPane1,BorderLayout.CENTER);
    jPanel6.add(jScrollPane2,BorderLayout.CENTER);
    jPanel7.add(jScrollPane3,BorderLayout.CENTER);
    jPanel8.add(jScrollPane4,BorderLayout.CENTER);
    jPanel4.add(jLabel2,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    // The legend letters are the same ones statusByteToString emits for bits 0 to 7.
    jPanel4.add(jLabel3,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    jPanel4.add(jLabel4,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 5, 0), 0, 0));
    // The legend sits in row 1 and only stretches horizontally, while the tabbed pane in row 0 has
    // weighty 1.0 and so takes all spare height.
    jPanel2.add(jPanel4,  new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jTabbedPane1,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

    // The tables need these models before run or clearScreen touch them, since both cast
    // getModel() to DefaultTableModel and assume 13 rows.
    this.initTableHeader(jTable1);
    this.initTableHeader(jTable2);
    this.initTableHeader(jTable3);
    this.initTableHeader(jTable4);

    UIUtil.setAllComponentFont(this);
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Replaces the table's model with a read-only DefaultTableModel of two columns and one row per
   * LACP attribute, with blank status cells. The row order is the contract with run: row j shows
   * value j of the table's 13-value block, matching the order of queryOIDList.
   */
  void initTableHeader(JTable jTable){
    jTable.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    DefaultTableModel model = (DefaultTableModel)jTable.getModel();
    model.addColumn("Item");
    model.addColumn("Current Status");
    String[] item = {"Aggregator ID",
                     "Actor System Priority",
                     "Actor System ID",
                     "Actor Key",
                     "Actor Port Priority",
                     "Actor Port ID",
                     "Actor Operation State",
                     "Partner System Priority",
                     "Partner System ID",
                     "Partner Key",
                     "Partner Port Priority",
                     "Partner Port ID",
                     "Partner Operation State"};
    String[] text = null;
    for(int i=0;i<item.length;i++){
        model.addRow(new String[]{item[i],""});
    }
  }

  public void setBusyCursor(){
     this.setCursor(UIUtil.getBusyCursor());
  }
  public void setNormalCursor(){
     this.setCursor(UIUtil.getNormalCursor());
  }
  /**
   * Enables or disables both buttons together; run turns them off while a query is in progress.
   */
  public void setBtnState(boolean state){
     this.refreshBtn.setEnabled(state);
     this.exportBtn.setEnabled(state);
  }
  /**
   * Blanks only the status column and keeps the item labels; run calls it first so that a failed,
   * disabled or aborted query leaves empty cells instead of the previous values.
   */
  public void clearScreen(){
     DefaultTableModel model1 = (DefaultTableModel)jTable1.getModel();
     for(int i=0;i<model1.getRowCount();i++){
        model1.setValueAt("",i,1);
     }
     DefaultTableModel model2 = (DefaultTableModel)jTable2.getModel();
     for(int i=0;i<model2.getRowCount();i++){
        model2.setValueAt("",i,1);
     }
     DefaultTableModel model3 = (DefaultTableModel)jTable3.getModel();
     for(int i=0;i<model3.getRowCount();i++){
        model3.setValueAt("",i,1);
     }
     DefaultTableModel model4 = (DefaultTableModel)jTable4.getModel();
     for(int i=0;i<model4.getRowCount();i++){
        model4.setValueAt("",i,1);
     }
  }

  /**
   * Stores props for the export headers and loads them into po, the object the SNMP helper
   * receives in customInit.
   */
  public void setProperties(Properties props){
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Hands po to the SNMP helper and starts the first query right away; the applet argument is not
   * used here.
   */
  public void customInit(Applet applet){
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  public void destroy(){
    stopQueryThread();
  }

  /**
   * Clears the stop flag and starts a new thread on run; the previous thread reference is simply
   * replaced.
   */
  public void startQueryThread(){
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * The flag is set before the interrupt so that, however queryValues reacts to it, run sees
   * isThreadStop when the call returns and leaves without writing; clearing the reference lets a
   * later startQueryThread begin afresh.
   */
  public void stopQueryThread(){
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Formats each byte as two lowercase hex digits joined by colons, e.g. {0x00, (byte)0xA0} gives
   * "00:a0"; an empty array gives an empty string.
   */
  public String bytesToMacAddress(byte[] mac){
    String str = "";
    int i = 0;
    int temp = 0;
    for (int l = 0; l < mac.length; l++) {
      // Byte.toString followed by parseInt yields the signed value, -128 to 127; adding 256 to
      // negatives maps it to 0 to 255, so -96 becomes 160.
      temp = Integer.parseInt(Byte.toString(mac[l]));
      if (temp < 0) {
        temp += 256;
      }
      // The high and low nibbles each become one hex digit, which keeps leading zeros: 160 gives
      // "a" and "0", 5 gives "0" and "5".
      String hex1 = Integer.toHexString(temp/16);
      String hex2 = Integer.toHexString(temp-(temp/16)*16);
      str += (hex1+hex2);
      if(l!=mac.length-1){
        str += ":";
      }
    }
    return str;
  }

  /**
   * Reads only data[0] and lists one letter per set bit, bit 0 first, separated by ", "; an empty
   * array throws, and run's catch absorbs that.
   */
  public String statusByteToString(byte[] data){
    String status = "";
    // The & 0xFF makes the byte unsigned, so the binary string has at most eight digits and still
    // fits an int when parsed as decimal; decimal digit k then equals bit k. For 0x3D the string
    // is "111101", and the checks below give "A, G, S, C, D".
    String state = Integer.toBinaryString(Integer.parseInt(Byte.toString(data[0])) & 0xFF);
    /** bit0 A*/
    if(Integer.parseInt(state)%10/1==1){
      status += "A, ";
    }
    /** bit1 T*/
    if(Integer.parseInt(state)%100/10==1){
      status += "T, ";
    }
    /** bit2 G*/
    if(Integer.parseInt(state)%1000/100==1){
      status += "G, ";
    }
    /** bit3 S*/
    if(Integer.parseInt(state)%10000/1000==1){
      status += "S, ";
    }
    /** bit4 C*/
    if(Integer.parseInt(state)%100000/10000==1){
      status += "C, ";
    }
    /** bit5 D*/
    if(Integer.parseInt(state)%1000000/100000==1){
      status += "D, ";
    }
    /** bit6 F*/
    if(Integer.parseInt(state)%10000000/1000000==1){
      status += "F, ";
    }
    /** bit7 E*/
    if(Integer.parseInt(state)%100000000/10000000==1){
      status += "E, ";
    }

    // Drops the trailing separator; when no bit is set the result stays an empty string.
    if(status.endsWith(", ")){
      status = status.substring(0,status.length()-2);
    }

    return status;
  }

  /**
   * Returns "0x" plus the hex value left-padded with zeros to at least four digits: 32768 gives
   * "0x8000" and 1 gives "0x0001". Longer values are not cut, and a negative int shows all eight
   * digits of its two's-complement form.
   */
  public String priorityToHexString(int priority){
    String value = "0x";
    String priorityHex = Integer.toHexString(priority);
    int length = priorityHex.length();
    if(length<4){
      int pad = 4-length;
      for(int i=0;i<pad;i++){
        priorityHex = "0"+priorityHex;
      }
      value += priorityHex ;
    }else{
      value += priorityHex;
    }
    return value;
  }

  /**
   * Body of every query thread. It disables the buttons, shows the busy cursor and clears the
   * tables, then makes two SNMP requests. Any exception while unpacking results, such as a value
   * that is not an SnmpInt, is printed, and the buttons and cursor are then restored at the end.
   */
  public void run() {
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        try {
          SnmpVar[] tmp = null;
          SnmpVar[] sv = null;
          Object o = miniDslamUtil.queryValues(lacpEnableOID, SNMPUtil.QUERY_TYPE_MULTI);
          if (isThreadStop) {
            return;
          }
          // A null or SnmpNull result means the request failed; the message shown depends on
          // whether the helper's last error code is a timeout.
          if (o == null || o instanceof SnmpNull) {
              if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                          "Time out. Maybe device is unreachable or SNMP community is read only.",
                          0);
              } else {
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                          miniDslamUtil.getLastErrorString(), 0);
              }
              // Only Refresh is re-enabled on this path, so Export stays disabled until a later
              // query finishes normally.
              refreshBtn.setEnabled(true);
              setNormalCursor();
              return;
          } else {
            sv = (SnmpVar[]) o;
            // 1 continues to the port query; 2 shows "disabled" and any other value shows
            // "static", and both of those stop here with the tables still blank.
            int lacpEnable = ((SnmpInt) sv[0]).intValue();
            if (lacpEnable == 1) {
              jTextField1.setText("LACP");
            }else if(lacpEnable == 2){
              jTextField1.setText("disabled");
              setBtnState(true);
              setNormalCursor();
              return;
            }else{
              jTextField1.setText("static");
              setBtnState(true);
              setNormalCursor();
              return;
            }
          }

          // Builds 52 OIDs in four blocks of 13: block k (0 to 3) appends suffix 21+k to every
          // base, so queryOID[14] is queryOIDList[1] + ".22". The result array keeps the same
          // order, so tmp[13*k + j] belongs to row j of table k+1.
          String[] queryOID = new String[queryOIDList.length*4];
          for(int i=0;i<queryOID.length;i++){
            if(i<queryOID.length/4){
              queryOID[i]=queryOIDList[i]+"."+21;
            }else if(i>=queryOID.length/4&&i<queryOID.length/2){
              queryOID[i]=queryOIDList[i-queryOID.length/4]+"."+22;
            }else if(i>=queryOID.length/2&&i<queryOID.length*3/4){
              queryOID[i]=queryOIDList[i-queryOID.length/2]+"."+23;
            }else{
              queryOID[i]=queryOIDList[i-queryOID.length*3/4]+"."+24;
            }
          }

          // All 52 values come back from one request; the stop flag is checked again before any
          // table is written.
          o = miniDslamUtil.queryValues(queryOID, SNMPUtil.QUERY_TYPE_MULTI);
          if (isThreadStop) {
            return;
          }
          if (o == null || o instanceof SnmpNull) {
              if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                          "Time out. Maybe device is unreachable or SNMP community is read only.",
                          0);
              } else {
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                          miniDslamUtil.getLastErrorString(), 0);
              }
              refreshBtn.setEnabled(true);
              setNormalCursor();
              return;
          } else {
            tmp = (SnmpVar[]) o;
            //Actor Aggregator ID
            DefaultTableModel model1 = (DefaultTableModel)this.jTable1.getModel();
            // The aggregator ID is shown as 1 to 4 when it equals one of the four suffixes 21 to
            // 24, and as "0" otherwise; for example 22 is shown as "2".
            int portNum = ((SnmpInt)tmp[0]).intValue();
            if(portNum==21){
              model1.setValueAt("1",0,1);
            }else if(portNum==22){
              model1.setValueAt("2",0,1);
            }else if(portNum==23){
              model1.setValueAt("3",0,1);
            }else if(portNum==24){
              model1.setValueAt("4",0,1);
            }else{
              model1.setValueAt("0",0,1);
            }
            //Actor System Priority
            model1.setValueAt(priorityToHexString(((SnmpInt)tmp[1]).intValue()),1,1);
            //Actor System ID
            model1.setValueAt(bytesToMacAddress(tmp[2].toBytes()),2,1);
            //Actor Key
            model1.setValueAt(tmp[3].toString(),3,1);
            //Actor Port Priority
            model1.setValueAt(priorityToHexString(((SnmpInt)tmp[4]).intValue()),4,1);
            //Actor Port ID
            model1.setValueAt(tmp[5].toString(),5,1);
            //Actor Operation State
            model1.setValueAt(statusByteToString(tmp[6].toBytes()),6,1);
            //Partner System Priority
            model1.setValueAt(priorityToHexString(((SnmpInt)tmp[7]).intValue()),7,1);
            //Partner System ID
            model1.setValueAt(bytesToMacAddress(tmp[8].toBytes()),8,1);
            //Partner Key
            model1.setValueAt(tmp[9].toString(),9,1);
            //Partner Port Priority
            model1.setValueAt(priorityToHexString(((SnmpInt)tmp[10]).intValue()),10,1);
            //Partner Port ID
            model1.setValueAt(tmp[11].toString(),11,1);
            //Partner Operation State
            model1.setValueAt(statusByteToString(tmp[12].toBytes()),12,1);

            // Table 2 repeats the same mapping on tmp[13] to tmp[25]: priorities go through
            // priorityToHexString, system IDs through bytesToMacAddress, operation states through
            // statusByteToString, and keys and port IDs use toString.
            DefaultTableModel model2 = (DefaultTableModel)this.jTable2.getModel();
            portNum = ((SnmpInt)tmp[13]).intValue();
            if(portNum==21){
              model2.setValueAt("1",0,1);
            }else if(portNum==22){
              model2.setValueAt("2",0,1);
            }else if(portNum==23){
              model2.setValueAt("3",0,1);
            }else if(portNum==24){
              model2.setValueAt("4",0,1);
            }else{
              model2.setValueAt("0",0,1);
            }
            //Actor System Priority
            model2.setValueAt(priorityToHexString(((SnmpInt)tmp[14]).intValue()),1,1);
            //Actor System ID
            model2.setValueAt(bytesToMacAddress(tmp[15].toBytes()),2,1);
            //Actor Key
            model2.setValueAt(tmp[16].toString(),3,1);
            //Actor Port Priority
            model2.setValueAt(priorityToHexString(((SnmpInt)tmp[17]).intValue()),4,1);
            //Actor Port ID
            model2.setValueAt(tmp[18].toString(),5,1);
            //Actor Operation State
            model2.setValueAt(statusByteToString(tmp[19].toBytes()),6,1);
            //Partner System Priority
            model2.setValueAt(priorityToHexString(((SnmpInt)tmp[20]).intValue()),7,1);
            //Partner System ID
            model2.setValueAt(bytesToMacAddress(tmp[21].toBytes()),8,1);
            //Partner Key
            model2.setValueAt(tmp[22].toString(),9,1);
            //Partner Port Priority
            model2.setValueAt(priorityToHexString(((SnmpInt)tmp[23]).intValue()),10,1);
            //Partner Port ID
            model2.setValueAt(tmp[24].toString(),11,1);
            //Partner Operation State
            model2.setValueAt(statusByteToString(tmp[25].toBytes()),12,1);

            // Table 3 reads tmp[26] to tmp[38], the block queried with suffix 23.
            DefaultTableModel model3 = (DefaultTableModel)this.jTable3.getModel();
            portNum = ((SnmpInt)tmp[26]).intValue();
            if(portNum==21){
              model3.setValueAt("1",0,1);
            }else if(portNum==22){
              model3.setValueAt("2",0,1);
            }else if(portNum==23){
              model3.setValueAt("3",0,1);
            }else if(portNum==24){
              model3.setValueAt("4",0,1);
            }else{
              model3.setValueAt("0",0,1);
            }
            //Actor System Priority
            model3.setValueAt(priorityToHexString(((SnmpInt)tmp[27]).intValue()),1,1);
            //Actor System ID
            model3.setValueAt(bytesToMacAddress(tmp[28].toBytes()),2,1);
            //Actor Key
            model3.setValueAt(tmp[29].toString(),3,1);
            //Actor Port Priority
            model3.setValueAt(priorityToHexString(((SnmpInt)tmp[30]).intValue()),4,1);
            //Actor Port ID
            model3.setValueAt(tmp[31].toString(),5,1);
            //Actor Operation State
            model3.setValueAt(statusByteToString(tmp[32].toBytes()),6,1);
            //Partner System Priority
            model3.setValueAt(priorityToHexString(((SnmpInt)tmp[33]).intValue()),7,1);
            //Partner System ID
            model3.setValueAt(bytesToMacAddress(tmp[34].toBytes()),8,1);
            //Partner Key
            model3.setValueAt(tmp[35].toString(),9,1);
            //Partner Port Priority
            model3.setValueAt(priorityToHexString(((SnmpInt)tmp[36]).intValue()),10,1);
            //Partner Port ID
            model3.setValueAt(tmp[37].toString(),11,1);
            //Partner Operation State
            model3.setValueAt(statusByteToString(tmp[38].toBytes()),12,1);

            // Table 4 reads tmp[39] to tmp[51]; a shorter result array throws here and is caught
            // below, so cells written so far keep their values and the rest stay blank.
            DefaultTableModel model4 = (DefaultTableModel)this.jTable4.getModel();
            portNum = ((SnmpInt)tmp[39]).intValue();
            if(portNum==21){
              model4.setValueAt("1",0,1);
            }else if(portNum==22){
              model4.setValueAt("2",0,1);
            }else if(portNum==23){
              model4.setValueAt("3",0,1);
            }else if(portNum==24){
              model4.setValueAt("4",0,1);
            }else{
              model4.setValueAt("0",0,1);
            }
            //Actor System Priority
            model4.setValueAt(priorityToHexString(((SnmpInt)tmp[40]).intValue()),1,1);
            //Actor System ID
            model4.setValueAt(bytesToMacAddress(tmp[41].toBytes()),2,1);
            //Actor Key
            model4.setValueAt(tmp[42].toString(),3,1);
            //Actor Port Priority
            model4.setValueAt(priorityToHexString(((SnmpInt)tmp[43]).intValue()),4,1);
            //Actor Port ID
            model4.setValueAt(tmp[44].toString(),5,1);
            //Actor Operation State
            model4.setValueAt(statusByteToString(tmp[45].toBytes()),6,1);
            //Partner System Priority
            model4.setValueAt(priorityToHexString(((SnmpInt)tmp[46]).intValue()),7,1);
            //Partner System ID
            model4.setValueAt(bytesToMacAddress(tmp[47].toBytes()),8,1);
            //Partner Key
            model4.setValueAt(tmp[48].toString(),9,1);
            //Partner Port Priority
            model4.setValueAt(priorityToHexString(((SnmpInt)tmp[49]).intValue()),10,1);
            //Partner Port ID
            model4.setValueAt(tmp[50].toString(),11,1);
            //Partner Operation State
            model4.setValueAt(statusByteToString(tmp[51].toBytes()),12,1);
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        // Reached after success or a caught exception, but not after the early returns, which
        // either restore the state themselves or, when stopped, leave it as it is.
        setBtnState(true);
        setNormalCursor();
    }

  public void setResult(ConfigResultEvent event) {

  }

  public void getLACPStatus(int port) {

  }

  /**
   * Starts a new query; run disables both buttons while it works.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Copies the selected tab's table into the shared export dialog. The title names the port, the
   * default header is built from props, and the column names form the first row, followed by the
   * model's own row vectors, which DefaultTableModel.getDataVector returns directly rather than as
   * copies. With no selected tab only the dialog is shown, with no data set here.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    Vector row = new Vector();
    Vector data = new Vector();
    if(jTabbedPane1.getSelectedIndex()==0){
      exportDialog.addExportHeader("Title", "Lacp Status Port GE1");
      exportDialog.addDefaultExportHeader(props);
      DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
      Vector vector = model.getDataVector();
      Object temp = null;
      for(int i = 0; i < model.getColumnCount(); i++){
        temp = model.getColumnName(i);
        row.add(temp);
      }
      data.add(row);
      for (int i = 0; i < vector.size(); i++) {
        data.add(vector.get(i));
      }
      exportDialog.setExportData(data);
    }else if(jTabbedPane1.getSelectedIndex()==1){
      exportDialog.addExportHeader("Title", "Lacp Status Port GE2");
      exportDialog.addDefaultExportHeader(props);
      DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
      Vector vector = model.getDataVector();
      Object temp = null;
      for(int i = 0; i < model.getColumnCount(); i++){
        temp = model.getColumnName(i);
        row.add(temp);
      }
      data.add(row);
      for (int i = 0; i < vector.size(); i++) {
        data.add(vector.get(i));
      }
      exportDialog.setExportData(data);
    }else if(jTabbedPane1.getSelectedIndex()==2){
      exportDialog.addExportHeader("Title", "Lacp Status Port GE3");
      exportDialog.addDefaultExportHeader(props);
      DefaultTableModel model = (DefaultTableModel)jTable3.getModel();
      Vector vector = model.getDataVector();
      Object temp = null;
      for(int i = 0; i < model.getColumnCount(); i++){
        temp = model.getColumnName(i);
        row.add(temp);
      }
      data.add(row);
      for (int i = 0; i < vector.size(); i++) {
        data.add(vector.get(i));
      }
      exportDialog.setExportData(data);
    }else if(jTabbedPane1.getSelectedIndex()==3){
      exportDialog.addExportHeader("Title", "Lacp Status Port GE4");
      exportDialog.addDefaultExportHeader(props);
      DefaultTableModel model = (DefaultTableModel)jTable4.getModel();
      Vector vector = model.getDataVector();
      Object temp = null;
      for(int i = 0; i < model.getColumnCount(); i++){
        temp = model.getColumnName(i);
        row.add(temp);
      }
      data.add(row);
      for (int i = 0; i < vector.size(); i++) {
        data.add(vector.get(i));
      }
      exportDialog.setExportData(data);
    }

    exportDialog.setVisible(true);
  }

  /**
   * Releasing Enter on the focused Refresh button fires it like a click, but only while it is
   * enabled, so Enter cannot start a query while run has the button disabled.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
      if( e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
          refreshBtn.doClick();
      }
  }


  /**
   * Same Enter handling for Export, again only while the button is enabled.
   */
  void exportBtn_keyReleased(KeyEvent e) {
      if( e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
          exportBtn.doClick();
      }
  }
}
