/*
 * Shows a device's static filtering database entries in a table and lets the user add, delete,
 * commit and export them over SNMP. customInit must run after setProperties. It builds the modal
 * entry dialog and runs getTag on the calling thread to decide whether the VLAN ID column shows.
 * It then starts a background thread whose run method reads three column OIDs as rows and fills
 * the table. Add and delete send SNMP sets through the shared SNMPUtil, and their results come
 * back through setResult, which on success starts a new query to reload the table. Before an add,
 * okBtn_actionPerformed has FdbCheck validate the entry and polls the wait and error flags, which
 * setResult changes while CONFIG_ACTION holds "Check FDB".
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.am.amcommon.util.FdbCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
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
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

public class StaticFdb_Screen extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {
  /**
   * Set true by okBtn_actionPerformed before the FDB check and cleared by setResult when the check
   * succeeds; waitForResponce polls it.
   */
  private boolean wait = false;
  /**
   * Raised by setResult when the FDB check fails, which makes waitForResponce return false so the
   * add is abandoned.
   */
  private boolean error = false;
  /**
   * Selects how setResult treats the next result: "Check FDB" routes it to the check handling,
   * anything else to the add/delete handling; setResult resets it to "" after a check.
   */
  private String CONFIG_ACTION = "";
  /**
   * Null until setProperties; okBtn_actionPerformed reads DEVICE_TYPE from it and the export adds
   * its default headers from it.
   */
  Properties props=null;
  /**
   * Checked by run only once, before it queries, so a stop requested later reaches the thread only
   * through the interrupt.
   */
  boolean isThreadStop=false;
  private ParameterObject po=new ParameterObject();
  private Applet applet=null;
  private SNMPUtil miniDslamUtil=null;
  private Thread queryThread=null;
  /**
   * Modal entry dialog built by customInit around cfgPanel; Add shows it and OK or Cancel hide it.
   */
  JDialog cfgDlg=null;

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(0, Color.white,
      new Color(148, 145, 140));
  JButton refreshBtn = new JButton();
  JButton addBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton commitBtn = new JButton();
  JButton exportBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  JPanel cfgPanel = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JComboBox shelfCb = new JComboBox();
  JComboBox slotCb = new JComboBox();
  JComboBox portCb = new JComboBox();
  /**
   * VPI picker is limited to 0–255 and VCI picker to 32–65535; addBtn_actionPerformed resets each
   * to its minimum.
   */
  NumberJSpinner vpiSpinner = new NumberJSpinner(0,0,255,1,"");
  NumberJSpinner vciSpinner = new NumberJSpinner(32,32,65535,1,"");
  MacAddressField macTf=new MacAddressField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();


  /**
   * Used by main; the applet stays null and is passed that way to SNMPUtil in jbInit.
   */
  public StaticFdb_Screen() {
    try {
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  public StaticFdb_Screen(Applet applet){
    this.applet=applet;
    try {
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Wires the main panel (table plus button bar) and cfgPanel, the entry form shown in cfgDlg,
   * then creates the SNMPUtil whose config results are delivered to setResult.
   */
  private void jbInit() throws Exception {

    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setMinimumSize(new Dimension(10, 10));
    jPanel1.setLayout(borderLayout2);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new
                                 StaticFdb_Screen_refreshBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addActionListener(new StaticFdb_Screen_addBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addActionListener(new
                                StaticFdb_Screen_deleteBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new
                                StaticFdb_Screen_commitBtn_actionAdapter(this));
    exportBtn.setText("Export");
    exportBtn.addActionListener(new
                                StaticFdb_Screen_exportBtn_actionAdapter(this));
    cfgPanel.setLayout(borderLayout3);
    jPanel4.setBorder(border1);
    jPanel3.setBorder(border1);
    jPanel3.setLayout(gridBagLayout1);
    okBtn.setText("OK");
    okBtn.addActionListener(new StaticFdb_Screen_okBtn_actionAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(new
                                StaticFdb_Screen_cancelBtn_actionAdapter(this));
    jLabel1.setText("Shelf:");
    jLabel2.setText("Slot:");
    jLabel3.setText("Port:");
    jLabel4.setText("VPI:");
    jLabel5.setText("VCI:");
    jLabel6.setText("MAC Address:");
    macTf.setText("");
    jTable1.addMouseListener(new StaticFdb_Screen_jTable1_mouseAdapter(this));
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    this.add(jPanel1,  BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(addBtn, null);
    jPanel2.add(deleteBtn, null);
    jPanel2.add(commitBtn, null);
    jPanel2.add(exportBtn, null);
    cfgPanel.add(jPanel4, BorderLayout.SOUTH);
    jPanel4.add(okBtn, null);
    jPanel4.add(cancelBtn, null);
    cfgPanel.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(25, 44, 0, 43), 0, 0));
    jPanel3.add(jLabel6,
                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(19, 44, 18, 0), 0, 0));
    jPanel3.add(shelfCb,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(25, 39, 0, 66), 149, 0));
    jPanel3.add(slotCb,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(19, 39, 0, 66), 149, 0));
    jPanel3.add(portCb,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(17, 39, 0, 66), 149, 0));
    jPanel3.add(jLabel2,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(22, 44, 0, 50), 0, 0));
    jPanel3.add(jLabel3,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(20, 44, 0, 49), 0, 0));
    jPanel3.add(jLabel4,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(19, 44, 0, 52), 0, 0));
    jPanel3.add(jLabel5,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(20, 44, 0, 51), 0, 0));
    jPanel3.add(macTf,
                new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(16, 39, 18, 66), 170, 0));
    jPanel3.add(vpiSpinner,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(16, 39, 0, 66), 149, 0));
    jPanel3.add(vciSpinner,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(17, 39, 0, 66), 149, 0));
    // Shelf is fixed at 1; okBtn_actionPerformed also hardcodes shelf "1" and never reads this
    // box.
    shelfCb.addItem("1");
    shelfCb.setEnabled(false);
    // okBtn_actionPerformed uses the selected index plus one rather than the Card or Port object,
    // so items must stay in ascending order from 1: slots 1–14 and ports 1–48.
    for(int i=1;i<=14;i++)
      slotCb.addItem(new Card(i));
    for(int i=1;i<=48;i++)
      portCb.addItem(new Port(i));

    initTableHeader(jTable1);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    miniDslamUtil=new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Column order is relied on by index elsewhere: run fills columns 0–6 by position,
   * deleteBtn_actionPerformed reads 1–4, and getTag hides column 5 (VLAN ID). Cells are read-only
   * because isCellEditable always returns false.
   */
  void initTableHeader(JTable table){
    table.setModel(new DefaultTableModel(){
      public boolean isCellEditable(int row,int column){
        return false;
      }
    });
    DefaultTableModel model=(DefaultTableModel)table.getModel();
    model.addColumn("No.");
    model.addColumn("Slot-Port");
    model.addColumn("VPI");
    model.addColumn("VCI");
    model.addColumn("MAC Address");
    model.addColumn("VLAN ID");
    model.addColumn("Status");
  }
  public void setBusyCursor(){
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor(){
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Enables or disables all five main-panel buttons together; callers re-enable a subset
   * afterwards to leave some off.
   */
  public void setBtnState(boolean selected){
    refreshBtn.setEnabled(selected);
    addBtn.setEnabled(selected);
    deleteBtn.setEnabled(selected);
    commitBtn.setEnabled(selected);
    exportBtn.setEnabled(selected);
  }

  public void clearScreen(){
    ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }

  /**
   * Must precede customInit, because po, handed to SNMPUtil there, gets its parameters from these
   * properties.
   */
  public void setProperties(Properties props){
    this.props=props;
    po.setParameters(props);
  }

  /**
   * getTag runs on the calling thread and finishes before the query thread starts, so column
   * visibility is settled before any rows are added.
   */
  public void customInit(Applet applet){
    miniDslamUtil.setParameterObject(po);
    cfgDlg=new JDialog(UIUtil.getFrame(this));
    initCfgDialog(cfgDlg,cfgPanel);
    getTag();
    startQueryThread();
  }
  /**
   * Reads four scalar values in one multi query. If var[0] is "1", var[2] is checked, otherwise
   * var[3]; a checked value of "2" collapses the VLAN ID column. Example: values 1,x,2,y hide it;
   * 3,x,y,1 keeps it. Only Refresh and Export are re-enabled here; run re-enables the rest.
   */
  public void getTag(){
    setBusyCursor();
    setBtnState(false);

    try{
      String []t1={".1.3.6.1.4.1.3646.1300.7.1.11.1.7.12100",
                   ".1.3.6.1.4.1.3646.1300.7.1.11.1.7.12200",
                   ".1.3.6.1.4.1.3646.1300.7.1.11.1.18.12100",
                   ".1.3.6.1.4.1.3646.1300.7.1.11.1.18.12200"};

      Object result = miniDslamUtil.queryValues(t1, null, SNMPUtil.QUERY_TYPE_MULTI);

      // A timeout gets a fixed message, otherwise the last error string is shown if there is one;
      // only Refresh is re-enabled so the user can retry.
      if(result == null || result instanceof SnmpNull){
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result"
                              , miniDslamUtil.getLastErrorString(), 0);
        }
        refreshBtn.setEnabled(true);
        setNormalCursor();
        return;
      }else{
        // hide the VLAN ID column depending on the queried tag setting
        SnmpVar []var=(SnmpVar[])result;
        if (var[0].toString().equals("1")) {
          if (var[2].toString().equals("2")) {
            // Zero min, max and preferred width hide the column in the view while it stays in the
            // model, so export still includes it.
            jTable1.getColumnModel().getColumn(5).setMinWidth(0);
            jTable1.getColumnModel().getColumn(5).setMaxWidth(0);
            jTable1.getColumnModel().getColumn(5).setPreferredWidth(0);
            jTable1.getColumnModel().getColumn(5).setResizable(false);
          }
        }else {
          if (var[3].toString().equals("2")) {
            jTable1.getColumnModel().getColumn(5).setMinWidth(0);
            jTable1.getColumnModel().getColumn(5).setMaxWidth(0);
            jTable1.getColumnModel().getColumn(5).setPreferredWidth(0);
            jTable1.getColumnModel().getColumn(5).setResizable(false);
          }
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    setNormalCursor();
  }

  /**
   * setSize after pack means the fixed 450x450 size replaces the packed size.
   */
  void initCfgDialog(JDialog dialog,JPanel panel){
    dialog.getContentPane().add(panel);
    dialog.setTitle("Static Filtering Database");
    dialog.setModal(true);
    dialog.pack();
    dialog.setSize(450,450);
  }

  /**
   * Stops the query thread before releasing SNMPUtil resources, since run uses miniDslamUtil.
   */
  public void destroy(){
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(cfgPanel);
    stopQueryThread();
    miniDslamUtil.releaseResources();

  }

  /**
   * Each call creates a new thread running run; the previous reference is dropped without being
   * stopped.
   */
  public void startQueryThread(){
    isThreadStop=false;
    queryThread=null;
    queryThread=new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread(){
    isThreadStop=true;
      if(queryThread!=null)
            queryThread.interrupt();
    queryThread=null;
  }

  /**
   * Clears the table, reads the three column OIDs as rows and adds one table row per result row.
   * Delete is left disabled until a table row is clicked.
   */
  public void run(){
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    try{
      if(isThreadStop)return;
      String t2[]={".1.3.6.1.4.1.3646.1300.7.1.9.6.1.1",
                   ".1.3.6.1.4.1.3646.1300.7.1.9.6.1.2",
                   ".1.3.6.1.4.1.3646.1300.7.1.9.6.1.3"};

      Object result = miniDslamUtil.queryValues(t2, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      // If the query fails but no error string is set, execution continues: the null result gives
      // no rows and the usual buttons are re-enabled below.
      if(result == null || result instanceof SnmpNull){
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result"
                              , miniDslamUtil.getLastErrorString(), 0);
        }
        refreshBtn.setEnabled(true);
        setNormalCursor();
        if(miniDslamUtil.getLastErrorString() != null)
          return;
      }

      SnmpVarBind [][]val=(SnmpVarBind[][])result;
      String [][]data=null;
      if(val!=null && val.length>0){
        data=new String[val.length][jTable1.getColumnCount()];
        for(int i=0;i<data.length;i++){
          // The 14 components of the column OID are followed by the row's instance index, so
          // positions 14, 15 and 16 feed the Slot-Port, VPI and VCI cells. The MAC comes from the
          // first column's value, the config type from the second and the VLAN from the third.
          int []ifIndex=val[i][0].getObjectID().toIntArray();
          // Row numbers are 1-based and follow query order.
          data[i][0]=String.valueOf(i+1);
          data[i][1]=IfIndex.IfIndextoS_P(ifIndex[14]+"");
          data[i][2]=ifIndex[15]+"";
          data[i][3]=ifIndex[16]+"";
          data[i][4]=getMacAddress(val[i][0].getVariable().toString());       //mac address
          data[i][5]=val[i][2].getVariable().toString();              //Vlan
          data[i][6]=getAMFdbConfigType(val[i][1].getVariable().toString());  //Config Type
          ((DefaultTableModel)jTable1.getModel()).addRow(data[i]);
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    refreshBtn.setEnabled(true);
    addBtn.setEnabled(true);
    commitBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    setNormalCursor();
  }
  /**
   * Maps the config-type value to its Status label; any unlisted value gives an empty string.
   */
  public String getAMFdbConfigType(String type){
    if(type.equals("4"))return "ACL Deny";
    else if(type.equals("5"))return "ACL Permit";
    else if(type.equals("7"))return "Static";
    else if(type.equals("8"))return "Learned Unique Non-aged";
    return "";
  }

  /**
   * Turns each char of the raw string into two lowercase hex digits joined by colons, e.g. chars
   * with codes 0, 26, 171 give "00:1a:ab". Null or empty input yields "".
   */
  public String getMacAddress(String mac){
    if(mac==null || mac.equals(""))return "";
    String s="";
    char []ch=mac.toCharArray();
    for(int i=0;i<mac.length();i++){
      String s1=Integer.toHexString(ch[i]);
      if(s1.length()==1)s1="0"+s1;
      s+=s1+":";
    }
    if(s.length()>0)
      return s.substring(0,s.length()-1);
    return "";
  }

  /**
   * Sleeps 250 ms per pass and counts elapsed milliseconds in i. Returns false as soon as error is
   * set, true once wait is cleared, and false when i exceeds SNMPUtil.CONFIGTASK_TIME_OUT. i grows
   * after the check, so after the k-th sleep it compares 250*(k-1).
   */
  boolean waitForResponce() throws InterruptedException{
    int i=0;
    while(true){
      Thread.sleep(250);
      if(error)return false;
      if(!wait)return true;
      if(i>SNMPUtil.CONFIGTASK_TIME_OUT)return false;
      i+=250;
    }
  }

  /**
   * Called by SNMPUtil with each config result; CONFIG_ACTION decides whether this is the FDB
   * check started in okBtn_actionPerformed or an add/delete set.
   */
  public void setResult(ConfigResultEvent evt){
    Vector result = SNMPUtil.getConfigResult(evt);
    if(CONFIG_ACTION.equals("Check FDB")){
      // Failure raises error and success clears wait, and either one releases waitForResponce.
      // Timeouts and other failures get different messages.
      if (!SNMPUtil.isConfigSuccess(result)) {
        error=true;
        if(SNMPUtil.isTimeOut(result)){
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);

        }else
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }else
        wait=false;
      // Reset so that the add's later set result goes to the add/delete handling below.
      CONFIG_ACTION="";
      return;
    }
    // After an add or delete set, the buttons come back; on success a new query thread reloads the
    // table, on failure nothing is requeried.
    setBtnState(true);
    if (!SNMPUtil.isConfigSuccess(result)) {
      if(SNMPUtil.isTimeOut(result))
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      else
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
    }else{
      startQueryThread();
    }
    setNormalCursor();
  }
  /**
   * Standalone launcher: builds the screen without an applet and hands it to SNMPUtil.initForTest.
   */
  public static void main(String[] args){
    JFrame frm=new JFrame();
    frm.setTitle("Filtering Database Entry List");
    frm.setSize(800,600);
    StaticFdb_Screen sc=new StaticFdb_Screen();
    frm.getContentPane().add(sc);
    frm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frm.setVisible(true);
    frm.show();
    SNMPUtil.initForTest(sc);
  }

  /**
   * Delegates the commit to a CommitDialog sharing this screen's parameter object and destroys the
   * dialog once commit returns.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog dialog=new CommitDialog(UIUtil.getFrame(this),applet);
    dialog.setParameterObject(po);
    dialog.commit();
    dialog.destroy();
  }

  /**
   * Exports the table model, not the view, so a hidden VLAN ID column is included. The vector gets
   * the column names as its first row and each table row after it; e.g. 3 table rows give 4
   * entries.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dialog=ExportDialog.getInstance(UIUtil.getWindow(this));
    dialog.addExportHeader("Title","Bridge Filtering Database");
    dialog.addDefaultExportHeader(props);
    DefaultTableModel model=(DefaultTableModel)jTable1.getModel();
    Vector vdata = model.getDataVector();
    Vector dt = new Vector();
    Vector header = new Vector();
    for (int i = 0; i < model.getColumnCount(); i++) {
      header.add(model.getColumnName(i));

    }
    dt.add(0, header);
    for (int i = 0; i < vdata.size(); i++) {
      dt.add(i + 1, vdata.get(i));
    }
    dialog.setExportData(dt);
    dialog.setVisible(true);
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Resets the form to slot 1, port 1, VPI 0, VCI 32 and the default MAC text, then shows the
   * modal dialog, which blocks here until OK or Cancel hides it.
   */
  public void addBtn_actionPerformed(ActionEvent e) {
    slotCb.setSelectedIndex(0);
    portCb.setSelectedIndex(0);
    vpiSpinner.setValue(new Integer(0));
    vciSpinner.setValue(new Integer(32));
    macTf.setText("00:00:00:00:00:00");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);

  }

  /**
   * After confirmation, deletes every selected row by sending one value per row in a single
   * multiple-value set. The reply arrives through setResult, which restores the buttons and
   * requeries on success.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    int returnObject = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                                     "Are you sure to delete?",
                                                     "Static Filtering Database",
                                                     JOptionPane.YES_NO_OPTION,
                                                     JOptionPane.QUESTION_MESSAGE,
                                                     null);

    if (returnObject == JOptionPane.YES_OPTION) {
      setBusyCursor();
      setBtnState(false);
      int []index=jTable1.getSelectedRows();
      String []oid=new String[index.length];
      SnmpVar []value=new SnmpVar[index.length];
      for(int i=0;i<value.length;i++){
        int rw=index[i];

        // The Slot-Port cell is prefixed with shelf 1 and converted back to an interface index.
        String ifIndex=1+"-"+jTable1.getValueAt(rw,1).toString();
        ifIndex=IfIndex.S_S_PtoIfIndex(ifIndex);
        String vpi=jTable1.getValueAt(rw,2).toString();
        String vci=jTable1.getValueAt(rw,3).toString();
        // Each hex octet of the displayed MAC becomes a decimal OID component, e.g. "00:1a:ab:..."
        // adds ".0.26.171...".
        String []mac1=jTable1.getValueAt(rw,4).toString().split(":");

        value[i]=new SnmpInt(6);
        oid[i]=".1.3.6.1.4.1.3646.1300.7.1.9.6.1.4."+ifIndex+"."+vpi+"."+vci+"."+
              Integer.parseInt(mac1[0],16)+"."+
              Integer.parseInt(mac1[1],16)+"."+
              Integer.parseInt(mac1[2],16)+"."+
              Integer.parseInt(mac1[3],16)+"."+
              Integer.parseInt(mac1[4],16)+"."+
              Integer.parseInt(mac1[5],16);
      }
      // When no rows are selected nothing is sent, and the buttons and cursor are restored.
      if(value.length>0){
        try{
          miniDslamUtil.setValues(oid,value,SNMPUtil.SET_MULTIPLE_VALUE,"Static Filtering Database Delete");
        }
        catch(Exception ex){
          setNormalCursor();
        }
      }else{
        setBtnState(true);
        setNormalCursor();
      }
    }
  }

  /**
   * Any click on the table enables Delete, which run leaves disabled; deleting with nothing
   * selected sends nothing.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    deleteBtn.setEnabled(true);

  }

  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);

  }

  /**
   * Builds the entry OID from the form and has FdbCheck validate the entry on the device. It waits
   * for that check's result through setResult and only then sends the add.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
    // Shelf is fixed at "1"; slot and port are the selected indexes plus one, e.g. the third slot
    // and first port give "1", "3", "1".
    String ifIndex=IfIndex.SSPtoIfIndex("1", Integer.toString(slotCb.getSelectedIndex()+1)
                                   ,Integer.toString(portCb.getSelectedIndex()+1));

    // When the spinner value is an Integer, as addBtn_actionPerformed sets it, hashCode returns
    // that int.
    int vpi=vpiSpinner.getValue().hashCode();
    int vci=vciSpinner.getValue().hashCode();
    // The MAC text needs six colon-separated hex octets; otherwise the parsing below throws before
    // the check starts.
    String []mac=macTf.getText().toString().split(":");

    SnmpVar []var=new SnmpVar[]{new SnmpInt(1)};
    String []oids=new String[]{".1.3.6.1.4.1.3646.1300.7.1.9.6.1.4."+ifIndex+"."+vpi+"."+vci+"."+
                        Integer.parseInt(mac[0],16)+"."+Integer.parseInt(mac[1],16)+"."+
                        Integer.parseInt(mac[2],16)+"."+Integer.parseInt(mac[3],16)+"."+
                        Integer.parseInt(mac[4],16)+"."+Integer.parseInt(mac[5],16)};
    // wait, error and CONFIG_ACTION are set before the check is sent, so setResult sees the "Check
    // FDB" action and waitForResponce sees a pending state.
    try{
      wait=true;
      error=false;
      CONFIG_ACTION="Check FDB";
      FdbCheck.checkFdb(miniDslamUtil,7,macTf.getText().toString()
                        ,Integer.parseInt(ifIndex),vpi,vci,
                        0,Integer.parseInt(props.getProperty("DEVICE_TYPE")
                                           .toString()));
      // On a failed or timed-out check the method returns with the dialog still open.
      if(!waitForResponce())return;

      int result=FdbCheck.getCheckResult(miniDslamUtil,
                                         Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
      // getCheckResult returning -999 is treated as a failed check; any other value goes to
      // FdbCheck.checkResult, and only -1 lets the add go ahead.
      if(result==-999){
        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Check FDB Failed!");
        return;
      }
      if(FdbCheck.checkResult(UIUtil.getWindow(cfgPanel),result)!=-1)
        return;

      // The table is cleared before the set; setResult starts a requery on success to refill it.
      setBusyCursor();
      setBtnState(false);
      clearScreen();
      miniDslamUtil.setValues(oids,var,SNMPUtil.SET_MULTIPLE_VALUE,"Static Filtering Database Add");
    }
    catch(Exception ex){
      setNormalCursor();
    }
    // Reached after the set is sent or after an exception; the early returns above leave the
    // dialog showing.
    cfgDlg.setVisible(false);
  }


}
