/*
 * A Swing panel that lists PPPoE sessions for one slot and port, read from the device with an SNMP
 * multi-row query. The host must call setProperties before customInit, because customInit reads
 * cardIndex and portIndex from those properties. customInit then selects the slot and port, wires
 * both combo boxes to start a new query, and starts the first one. Each query runs run() on a new
 * thread, which clears the table, fetches four table columns starting at the chosen interface, and
 * adds one row per session. Export copies the header and current rows into an ExportDialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.TaggedCheck;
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
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

public class PPPoESessionInformation_Screen extends JPanel implements CustomInterface, Runnable{

  /**
   * Stays null until setProperties runs; customInit and the export header both read it.
   */
  Properties props = null;
  private int cardIndex;
  private int portIndex;
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  boolean isThreadStop = false;
  /**
   * Static, so every instance of this screen shares it; each query overwrites it before deciding
   * whether the VLAN ID column is shown.
   */
  private static boolean tagged = false;

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  Border border1;
  JButton refreshBtn = new JButton();
  JButton exportBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  FlowLayout flowLayout1 = new FlowLayout();
  JLabel jLabel1 = new JLabel();
  JComboBox slotCb = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JComboBox portCb = new JComboBox();

  public PPPoESessionInformation_Screen() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public PPPoESessionInformation_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lays out the slot and port selectors at the top, the table in the middle and the buttons at
   * the bottom. It also creates the SNMP helper with the applet, which is null when the
   * no-argument constructor is used.
   */
  private void jbInit() throws Exception {
    border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    jPanel2.setBorder(border1);
    jPanel3.setBorder(border1);
    jPanel3.setLayout(flowLayout1);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new PPPoESessionInformation_Screen_refreshBtn_actionAdapter(this));
    exportBtn.setText("Export");
    exportBtn.addActionListener(new PPPoESessionInformation_Screen_exportBtn_actionAdapter(this));
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jLabel1.setText("Slot:");
    jLabel2.setText("Port:");
    slotCb.setPreferredSize(new Dimension(100, 24));

    portCb.setPreferredSize(new Dimension(100, 24));

    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn);
    jPanel2.add(exportBtn);
    this.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jLabel1);
    jPanel3.add(slotCb);
    jPanel3.add(jLabel2);
    jPanel3.add(portCb);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);

    // customInit and run both rely on the item at index i being slot i+1; the port list below
    // follows the same rule.
    for(int i = 1; i < 5; i++){//slot 1~4
      slotCb.addItem(new Card(i));
    }

    portCb.setFont(new Font("SansSerif", 0, 12));
    portCb.setMinimumSize(new Dimension(100, 24));
    portCb.setPreferredSize(new Dimension(100, 24));
    for(int i = 1; i < 49; i++){//port 1~48
      portCb.addItem(new Port(i));
    }

    initTableHeader(jTable1);
    UIUtil.setAllComponentFont(this);
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
  }

  /**
   * Makes every cell read-only. run fills rows as eight-element arrays in this column order and
   * hides or shows the VLAN ID column by its position, 4.
   */
  void initTableHeader(JTable table){
    table.setModel(new DefaultTableModel(){
      public boolean isCellEditable(int row, int column){
        return false;
      }
    });

    DefaultTableModel model = (DefaultTableModel)table.getModel();
    model.addColumn("No.");
    model.addColumn("Slot-Port");
    model.addColumn("VPI");
    model.addColumn("VCI");
    model.addColumn("VLAN ID");
    model.addColumn("Session ID");
    model.addColumn("SA MAC");
    model.addColumn("State");

  }
  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor()) ;
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  public void setBtnState(boolean enabled){
    refreshBtn.setEnabled(enabled);
    exportBtn.setEnabled(enabled);
  }

  /**
   * run calls this before each query, so numbering in the No. column starts again at 1.
   */
  public void clearScreen(){
    ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }
  //------------------------------- CustomInterface
  public void setProperties(Properties props) {
    // The ParameterObject built here is handed to the SNMP helper in customInit.
    this.props = props;
    po.setParameters(props);
  }
  /**
   * A missing or non-numeric cardIndex or portIndex makes parseInt throw. Out-of-range values fall
   * back to the first item, so portIndex 0 selects port 1 and cardIndex 3 selects index 2. The
   * listeners are added only after the initial selection, so that selection starts no extra query;
   * the final call then starts exactly one.
   */
  public void customInit(Applet applet) {

    miniDslamUtil.setParameterObject(po);

    cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
    portIndex = Integer.parseInt(props.getProperty("portIndex"));

    if(cardIndex >= 1 && cardIndex <= 4 )
      slotCb.setSelectedIndex(cardIndex-1);
    else
      slotCb.setSelectedIndex(0);

    if(portIndex >= 1 && portIndex <= 48 )
      portCb.setSelectedIndex(portIndex-1);
    else
      portCb.setSelectedIndex(0);

    slotCb.addActionListener(new ActionListener(){
      public void actionPerformed(java.awt.event.ActionEvent e) {
        startQueryThread();
      }
    });
    portCb.addActionListener(new ActionListener(){
      public void actionPerformed(java.awt.event.ActionEvent e) {
        startQueryThread();
      }
    });

    startQueryThread();
  }

  public void destroy() {
    stopQueryThread();
  }
//------------------------------- END of CustomInterface

  public void startQueryThread(){

    // Starting again does not stop a running query; run() is synchronized, so the queries fill
    // the table one after another.
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Only the latest thread is interrupted and forgotten; threads from earlier starts are not
   * tracked.
   */
  public void stopQueryThread(){

    isThreadStop = true;
    if(queryThread != null)
      queryThread.interrupt();
    queryThread = null;
  }

  /**
   * Synchronized, so queries started close together run one after another on this screen instead
   * of interleaving rows.
   */
  public synchronized void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();

    boolean noReply = false;

    // The combo indexes are zero-based, so the selected slot index 1 with port index 4 gives
    // IfIndex(1, 2, 5). Its string form is appended to each column OID as the starting index for
    // the walk.
    IfIndex startIndex = new IfIndex(1, (slotCb.getSelectedIndex() + 1), portCb.getSelectedIndex() + 1);

    // The four OIDs differ only in the column number. Each returned row holds its var binds in
    // this order, which the loop below reads as session ID, VLAN ID, source MAC and state.
    String[] oids = {
                      ".1.3.6.1.4.1.3646.1300.6.19.1.1.1.3." + startIndex,
                      ".1.3.6.1.4.1.3646.1300.6.19.1.1.1.4." + startIndex,
                      ".1.3.6.1.4.1.3646.1300.6.19.1.1.1.5." + startIndex,
                      ".1.3.6.1.4.1.3646.1300.6.19.1.1.1.6." + startIndex
                    };


    try{

      tagged = TaggedCheck.isTagged(miniDslamUtil, 2);

      // A width of 0 hides the VLAN ID column when the device is untagged. Otherwise the column is
      // restored to a preferred width of 100 with a maximum of 500.
      if(!tagged){
        jTable1.getColumnModel().getColumn(4).setMinWidth(0);
        jTable1.getColumnModel().getColumn(4).setMaxWidth(0);
        jTable1.getColumnModel().getColumn(4).setPreferredWidth(0);
      }else{
        jTable1.getColumnModel().getColumn(4).setMinWidth(0);
        jTable1.getColumnModel().getColumn(4).setMaxWidth(500);
        jTable1.getColumnModel().getColumn(4).setPreferredWidth(100);
      }

      Object obj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      // With an error string, the message is shown and the method returns with only Refresh
      // re-enabled. Without one, it carries on with noReply set.
      if(obj == null || obj instanceof SnmpNull){
        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
        else if(miniDslamUtil.getLastErrorString() != null)
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);

        refreshBtn.setEnabled(true);
        setNormalCursor();

        if(miniDslamUtil.getLastErrorString() != null)
          return;

        noReply = true;
      }

      SnmpVarBind[][] tableValues = (SnmpVarBind[][])obj;
      Object[][] data = null;

      if(tableValues != null && tableValues.length > 0){
        data = new Object[tableValues.length][8];

        for(int i = 0; i < data.length; i++){
          // The column OID prefix has 14 parts, so parts 14, 15 and 16 of the instance are the
          // interface index, VPI and VCI. For example, a suffix .N.8.35 gives VPI 8 and VCI 35.
          int[] oids2 = tableValues[i][0].getObjectID().toIntArray();
          // Rows are added inside this loop, so the count grows and the numbers run 1, 2, 3 and so
          // on.
          data[i][0] = String.valueOf(jTable1.getRowCount() + 1);
          data[i][1] = IfIndex.IfIndextoS_P(oids2[14] + "");
          data[i][2] = oids2[15] + "";
          data[i][3] = oids2[16] + "";
          data[i][4] = tableValues[i][1].getVariable().toString() ;
          // The session ID is read as decimal and shown in hex, so 26 becomes "0x1a". A
          // non-numeric value throws, and the catch below ends the fill with the rows already
          // added.
          int sessId=  Integer.parseInt(tableValues[i][0].getVariable().toString());
          data[i][5] = "0x" + Integer.toHexString(sessId);
          data[i][6] = getMacAddress(tableValues[i][2].getVariable().toString());

          // States 1 to 4 get names; any other value leaves the State cell empty.
          if(tableValues[i][3].getVariable().toString().equals("1"))
            data[i][7] = "Idle";
          else if(tableValues[i][3].getVariable().toString().equals("2"))  
            data[i][7] = "Init";
          else if(tableValues[i][3].getVariable().toString().equals("3"))  
            data[i][7] = "Session";
          else if(tableValues[i][3].getVariable().toString().equals("4"))
            data[i][7] = "Poll";

                    
          ((DefaultTableModel)jTable1.getModel()).addRow(data[i]);
        }
      }
    }
    catch(Exception e){
      e.printStackTrace();
    }

    // Both paths re-enable both buttons and restore the cursor, including after an exception.
    if(noReply){
      refreshBtn.setEnabled(true);
      exportBtn.setEnabled(true);
    }
    else{
      refreshBtn.setEnabled(true);
      exportBtn.setEnabled(true);
    }

    setNormalCursor();
  }
  /**
   * Turns each character of the octet string into two hex digits joined by colons, so characters
   * with codes 0, 17 and 170 give "00:11:aa". Null or empty input gives "".
   */
  public String  getMacAddress(String str){

    if(str == null|| str.equals(""))
      return "";
	
    String macStr = "";
    char[] hexChar = str.toCharArray();
    
    for(int i = 0; i < str.length(); i++){
      String s = "" + Integer.toHexString(hexChar[i]);
      if(s.length() == 1)
        s = "0"+s;//pad each byte to two hex digits
	
      macStr += s + ":";
    }

    // Drops the trailing colon that the loop leaves after the last byte.
    if(macStr.length() > 0)
      macStr = macStr.substring(0, macStr.length() - 1);
	else
      return "";
	
    return macStr;
  }


  /**
   * Runs the screen in its own frame; close operation 3 is EXIT_ON_CLOSE.
   */
  public static void main(String args[]){

    JFrame frame = new JFrame();
    frame.setSize(600, 480);

    PPPoESessionInformation_Screen screen = new PPPoESessionInformation_Screen();
    frame.getContentPane().add(screen);

    frame.setDefaultCloseOperation(3);
    frame.setVisible(true);
    frame.show();

    SNMPUtil.initForTest(screen);
  }
  /**
   * Re-queries with whatever slot and port are currently selected.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Passes the dialog one Vector: column names first, then the table model's row vectors in
   * display order. The title and the default header lines are set from props before the data.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {

    final ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    dialog.addExportHeader("Title", "PPPoE Session Infomation");
    dialog.addDefaultExportHeader(props);

    DefaultTableModel tm =  (DefaultTableModel)jTable1.getModel();
    Vector data = tm.getDataVector();
    Vector vec = new Vector();
    Vector header =  new Vector();
    for(int i = 0; i < tm.getColumnCount(); i++)
      header.add(tm.getColumnName(i));
    vec.add(0, header);
    for(int i = 0; i < data.size(); i++)
      vec.add(i + 1, data.get(i));
    dialog.setExportData(vec);
    dialog.setVisible(true);
  }
}
