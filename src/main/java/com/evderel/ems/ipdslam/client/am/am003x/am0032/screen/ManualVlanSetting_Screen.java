/*
 * Lets an operator view and edit the VLAN membership, VLANs 1 to 4094, of four GE ports as a grid
 * of "true"/"false" cells with ten VLANs per row, read and written as one SNMP bitmap per port.
 * Opening the screen, Refresh and a port change all call startQueryThread, whose thread runs
 * runQuery to fetch the bitmap and getVlanListValue to mark the grid. Left clicks toggle cells,
 * and Submit packs the grid into a hex-octet string for miniDslamUtil. The outcome of a submit
 * arrives asynchronously in setResult, and the buttons stay disabled while a query or set is in
 * flight.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.VLANMembershipTable;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;

/**
 * Runs itself as the query thread body and receives SNMP set outcomes through setResult, since
 * jbInit registers it as the config result listener.
 */
public class ManualVlanSetting_Screen
    extends JPanel implements CustomInterface,java.lang.Runnable,ConfigResultListener {

  /**
   * Kept from setProperties and reused for the export header; it is null until setProperties is
   * called.
   */
  Properties props = null;
  boolean isThreadStop = false;

  /**
   * Loaded by setProperties; the same object is handed to miniDslamUtil in customInit and to the
   * commit dialog.
   */
  private ParameterObject po = new ParameterObject();

  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  /**
   * The most recent query thread. It is volatile because each query thread compares itself with it
   * to decide whether its result is still wanted, and stopQueryThread clears it.
   */
  private volatile Thread queryThread = null;
  /**
   * Makes query threads take turns, so only one runQuery executes at a time.
   */
  private final Object queryLock = new Object();
  private boolean isQueryEnd = false;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1;
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();
  JButton exportBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new VLANMembershipTable();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel1 = new JLabel();
  /**
   * Port selector: its index picks the OID suffix in both runQuery and submitBtn_actionPerformed,
   * and each selection change re-queries.
   */
  JComboBox jComboBox1 = new JComboBox();
  Border border2 = BorderFactory.createEtchedBorder(Color.white,
      new Color(158, 158, 158));
  Border border3 = new TitledBorder(border2, "Port Selection");
  Border border4 = BorderFactory.createEtchedBorder(0, Color.white,
      new Color(158, 158, 158));
  Border border5 = new TitledBorder(border4, "Port Selection");
  Border border6 = BorderFactory.createEtchedBorder(0, Color.white,
      new Color(158, 158, 158));
  FlowLayout flowLayout1 = new FlowLayout();
  public ManualVlanSetting_Screen() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * The applet is handed to SNMPUtil and CommitDialog; the no-arg constructor leaves it null.
   */
  public ManualVlanSetting_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Builds the layout, hooks the button, table and combo listeners, sets up the column headers and
   * creates miniDslamUtil with this screen as its result listener. The grid has no rows until
   * clearScreen runs.
   */
  void jbInit() throws Exception {
    border1 = new EtchedBorder(0, Color.white, new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);

    // The ports are added before the combo action listener is attached below, so filling the list
    // cannot start a query before miniDslamUtil exists.
    jComboBox1.addItem("GE 1");
    jComboBox1.addItem("GE 2");
    jComboBox1.addItem("GE 3");
    jComboBox1.addItem("GE 4");

    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new
                                 ManualVlanSetting_Screen_refreshBtn_actionAdapter(this));
    submitBtn.setMaximumSize(new Dimension(73, 25));
    submitBtn.setText("Submit");
    submitBtn.addActionListener(new
                                ManualVlanSetting_Screen_submitBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new
                                ManualVlanSetting_Screen_commitBtn_actionAdapter(this));
    exportBtn.setText("Export");
    exportBtn.addActionListener(new
                                ManualVlanSetting_Screen_exportBtn_actionAdapter(this));
    jTable1.addMouseListener(new ManualVlanSetting_Screen_jTable1_mouseAdapter(this));
    jPanel3.setBorder(border6);
    jPanel3.setLayout(flowLayout1);
    jLabel1.setText("Port:");
    jComboBox1.addActionListener(new ManualVlanSetting_Screen_jComboBox1_actionAdapter(this));
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);

    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(submitBtn, null);
    jPanel2.add(commitBtn, null);

    jPanel2.add(exportBtn, null);

    this.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jLabel1, null);
    jPanel3.add(jComboBox1, null);

    initTableHeader(jTable1);

    // Registered so that outcomes of asynchronous sets reach setResult.
    miniDslamUtil = new com.evderel.ems.ipdslam.client.common.util.SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);

    UIUtil.setAllComponentFont(this);
  }

  /**
   * Installs a model whose cells are never editable, so values change only through code such as
   * the click toggle. Column 0 is the row number and column 1 the VLAN range. Columns 2 to 11 hold
   * one VLAN each, labelled by its position 1 to 10 within the row.
   */
  void initTableHeader(JTable jTableTemp) {
    jTableTemp.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row,int col){
          return false;
      }
    });
    DefaultTableModel model = (DefaultTableModel) jTableTemp.getModel();
    model.addColumn("");
    model.addColumn("VLAN List");
    model.addColumn("1");
    model.addColumn("2");
    model.addColumn("3");
    model.addColumn("4");
    model.addColumn("5");
    model.addColumn("6");
    model.addColumn("7");
    model.addColumn("8");
    model.addColumn("9");
    model.addColumn("10");
  }

  /**
   * Standalone frame for trying the screen; it uses the no-arg constructor, so the applet is null.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("Subtending Port VLAN Setting");
    frame.setSize(400, 300);
    ManualVlanSetting_Screen panel = new ManualVlanSetting_Screen();
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(panel);
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }
  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }
  /**
   * Enables or disables all four buttons together to block input while a query or set is running.
   */
  public void setBtnState(boolean isEnable) {
    submitBtn.setEnabled(isEnable);
    refreshBtn.setEnabled(isEnable);
    exportBtn.setEnabled(isEnable);
    commitBtn.setEnabled(isEnable);
  }
  /**
   * Resets the grid to 410 rows with every membership cell set to "false". Row i (1 to 409) covers
   * VLANs i*10-9 to i*10, so row 2 shows "11 -- 20".
   */
  public void clearScreen() {
    ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    for(int i=1;i<=409;i++)
    {
      String[] data = new String[12];
      data[0] = ""+i;
      data[1] = ""+(i*10-9)+" -- "+i*10;
      for(int j=2;j<12;j++)
      {
        data[j] = "false";
      }
      ((DefaultTableModel)jTable1.getModel()).addRow(data);
    }

    // The last row holds only VLANs 4091 to 4094, so columns 2 to 5 get "false" and columns 6 to
    // 11 stay empty, which the click handler never toggles.
    String[] data = new String[12];
    data[0] = "410";
    data[1] = "4091 -- 4094";
    for(int i=2;i<6;i++)
    {
      data[i] = "false";
    }

    for(int i=6;i<data.length;i++)
    {
      data[i] = "";
    }
    ((DefaultTableModel)jTable1.getModel()).addRow(data);
  }
  /**
   * Hands the parameter object to miniDslamUtil before the first query, then shows an empty grid
   * and starts loading the selected port.
   */
  public void customInit(Applet applet) {

     miniDslamUtil.setParameterObject(po);
     clearScreen();
     startQueryThread();
  }

  /**
   * Detaches listeners and stops any query thread before releasing the SNMP resources that thread
   * would use.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
  }
//======================Screen Operation=====================================//
  public void startQueryThread() {
    // A new thread is started each time; queries run one at a time and only the latest thread
    // updates the grid.
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }
  /**
   * Clearing queryThread makes a running thread fail its identity check, so it skips filling the
   * grid even if the interrupt does not end its query.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * A thread that is no longer the latest when it gets the lock does nothing, so queued refreshes
   * or port changes leave only the newest request to run.
   */
  public void run() {
    synchronized (queryLock) {
      if (Thread.currentThread() == queryThread)
        runQuery();
    }
  }

  /**
   * Disables the buttons and clears the grid, queries the membership bitmap of the selected port,
   * and fills the grid only if this thread is still the latest. The buttons and cursor are
   * restored on every path, including errors.
   */
  private void runQuery() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    try
    {
      String vlanMebershipOid = ".1.3.6.1.4.1.3646.1300.100.1.23.4.1.2.";
      // Combo index 0 to 3 picks the final sub-identifier 21 to 24 for GE 1 to GE 4.
      if(jComboBox1.getSelectedIndex()==0)
      {
        vlanMebershipOid += "21";
      }
      else if(jComboBox1.getSelectedIndex()==1)
      {
        vlanMebershipOid += "22";
      }
      else if(jComboBox1.getSelectedIndex()==2)
      {
        vlanMebershipOid += "23";
      }
      else if(jComboBox1.getSelectedIndex()==3)
      {
        vlanMebershipOid += "24";
      }
      java.lang.String[] oids = new String[]{vlanMebershipOid};
      Object objs = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
      // A null or SnmpNull result means the query failed. A timeout gets its own message, any
      // other nonzero error code shows the last error string, and a zero code shows nothing.
      if(objs == null || objs instanceof SnmpNull)
      {
        if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                                 "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
        }else if(miniDslamUtil.getLastErrorCode()!=0){
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Query Result",miniDslamUtil.getLastErrorString(),0);
        }
        setBtnState(true);
        setNormalCursor();
        return;
      }
      SnmpVar[] snmpVarArr = (SnmpVar[])objs;
      // Checked again because stopQueryThread or a newer request may have replaced this thread
      // while the query was running.
      if(Thread.currentThread() == queryThread && snmpVarArr!=null&&snmpVarArr.length > 0)
      {
        getVlanListValue(snmpVarArr[0].toString());
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    setBtnState(true);
    setNormalCursor();
  }
//==================Get Vlan List ====================
  public void getVlanListValue(String value){
    // Decodes the bitmap by taking each character as one octet, most significant bit first: bit b
    // of character i marks VLAN i*8+b. A first character of 0x40 therefore marks VLAN 1, and a
    // second character of 0x01 marks VLAN 15. The list starts and ends with commas so that
    // indexOf(","+n+",") matches whole numbers only; for example, 1 does not match inside 15.
    String vlanList=",";
    char [] valueArray=value.toCharArray();
    int intTemp =0;
    for(int i=0;i<valueArray.length;i++)
    {
      char asciiChar = valueArray[i];
      // Each mask isolates one bit, and dividing by the mask's own value turns a set bit into 1.
      if((asciiChar&0x80)/128==1)
      {
        vlanList += i*8+0+",";
      }
      if((asciiChar&0x40)/64==1)
      {
        vlanList += i*8+1+",";
      }
      if((asciiChar&0x20)/32==1)
      {
        vlanList += i*8+2+",";
      }
      if((asciiChar&0x10)/16==1)
      {
        vlanList += i*8+3+",";
      }
      if((asciiChar&0x08)/8==1)
      {
        vlanList += i*8+4+",";
      }
      if((asciiChar&0x04)/4==1)
      {
        vlanList += i*8+5+",";
      }
      if((asciiChar&0x02)/2==1)
      {
        vlanList += i*8+6+",";
      }
      if((asciiChar&0x01)/1==1)
      {
        vlanList += i*8+7+",";
      }
    }
    DefaultTableModel dtm=(DefaultTableModel)jTable1.getModel();
    // Only VLANs 1 to 4094 are placed. VLAN n goes to row (n-1)/10, column (n-1)%10+2, so VLAN 15
    // lands in row 1 under header "5". Cells are only ever set to "true", which relies on runQuery
    // having cleared the grid first.
    for(int i=1;i<=4094;i++)
    {
      if(vlanList.indexOf(","+i+",")!=-1)
      {
        jTable1.setValueAt("true",(i-1)/10,(i-1)%10+2);
      }
    }
  }

  /**
   * Called by miniDslamUtil with the outcome of a submit. On failure only Refresh is re-enabled,
   * so Submit, Commit and Export stay disabled until the next query finishes and restores all the
   * buttons. On success all four buttons come back.
   */
  public void setResult(ConfigResultEvent configResultEvent) {
    Vector vector = SNMPUtil.getConfigResult(configResultEvent);
    if (!SNMPUtil.isConfigSuccess(vector))
    {
      // request time out
      if(SNMPUtil.isTimeOut(vector)){
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
      } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),vector);
      }
      refreshBtn.setEnabled(true);
    }else
    {
      setBtnState(true);
    }
    setNormalCursor();
  }
//===========Implement Custom Interface===========//
  public void setProperties(Properties prop) {
     // Stored for the export header and loaded into po, which customInit and the commit dialog
     // pass on.
     this.props = prop;
     po.setParameters(prop);
  }

//====================UI BTN EVENT PROCESS===================================//
  void refreshBtn_actionPerformed(ActionEvent e) {
    // Reloads from the device, discarding any unsubmitted toggles because runQuery clears the grid
    // first.
    startQueryThread();

  }
  /**
   * Commits through a new CommitDialog using the same parameter object, then destroys the dialog
   * right after the commit call.
   */
  void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this),applet);
    dialog.setParameterObject(po);
    dialog.commit();
    dialog.destroy();
  }

  /**
   * Exports a header row of column names followed by every table row in model order, titled with
   * the selected port. The default header uses the properties from setProperties.
   */
  void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog export = ExportDialog.getInstance(UIUtil.getWindow(this));
    export.addExportHeader("Title","Subtending Port VLAN Setting -- "+jComboBox1.getSelectedItem().toString());
    export.addDefaultExportHeader(props);

    DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
    Vector vector = dtm.getDataVector();
    Vector export_vector = new Vector();
    Vector vectorHeader = new Vector();
    for(int i=0;i<dtm.getColumnCount();i++)
    {
      vectorHeader.add(dtm.getColumnName(i));
    }
    export_vector.add(0,vectorHeader);
    for(int i=0;i<vector.size();i++)
    {
      export_vector.add(i+1,vector.get(i));
    }
    export.setExportData(export_vector);
    export.setVisible(true);
  }

  /**
   * A left click flips the selected cell between "true" and "false". Cells holding anything else,
   * such as the row number, the range text or the empty cells of the last row, are left alone. The
   * change stays local until Submit.
   */
  void jTable1_mouseClicked(MouseEvent e) {
    if(e.getButton()==MouseEvent.BUTTON1)
    {
      if(jTable1.getValueAt(jTable1.getSelectedRow(),jTable1.getSelectedColumn()).toString().equals("true"))
      {
        jTable1.setValueAt("false",jTable1.getSelectedRow(),jTable1.getSelectedColumn());
      }else if(jTable1.getValueAt(jTable1.getSelectedRow(),jTable1.getSelectedColumn()).toString().equals("false"))
      {
        jTable1.setValueAt("true",jTable1.getSelectedRow(),jTable1.getSelectedColumn());
      }
    }
  }

  /**
   * Packs the grid into the same bitmap layout that getVlanListValue reads and sends it for the
   * selected port. Success or failure is reported later through setResult.
   */
  void submitBtn_actionPerformed(ActionEvent e) {
    // Only YES submits; NO or closing the dialog cancels.
    if(JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                                           "Are you sure to submit the data?",
                                           "Submit",
                                           JOptionPane.YES_NO_OPTION,
                                           JOptionPane.QUESTION_MESSAGE,
                                           null) !=
         JOptionPane.YES_OPTION) {
      return;
    }
    setBusyCursor();
    setBtnState(false);

    // Cell (i, j) stands for VLAN i*10+j-1, so row 1, column 6 is VLAN 15. The empty cells of the
    // last row never equal "true".
    String vlanList=",";
    for(int i=0;i<jTable1.getRowCount();i++)
    {
      for(int j=2;j<jTable1.getColumnCount();j++)
      {
        if(jTable1.getValueAt(i,j).toString().equals("true"))
        {
          vlanList += i*10+j-1+",";
        }
      }
    }
    String value="";
    int intTemp=0;
    // Index i stands for VLAN i-1, so VLANs 1 to 4095 are read and the bit for VLAN 0 stays clear.
    // Within an octet, the first four VLANs add 128, 64, 32 and 16 and the last four add 8, 4, 2
    // and 1. For the high half the sum is a multiple of 16, so its first hex digit is the nibble;
    // the low half is already a single digit.
    for(int i=2;i<=4096;i++)
    {
      if(vlanList.indexOf(","+(i-1)+",")!=-1)
      {
         if(i%8!=0)
           intTemp+=(int)Math.pow(2,8-i%8);
         else
           intTemp+=(int)Math.pow(2,0);
      }
      if(i%4==0)
      {
        // Each octet is written as two hex digits followed by a colon, giving 512 octets for VLANs
        // 0 to 4095. With VLANs 1 and 15 selected, the string starts "40:01:".
        if(i%8==0)
          value += Integer.toString(intTemp,16).charAt(0)+":";
        else
          value += Integer.toString(intTemp,16).charAt(0);
        intTemp=0;
      }
    }
    SnmpVar []vars = new SnmpVar[]{new ProfileListBitmap(value)};
    String vlanMebershipOid = ".1.3.6.1.4.1.3646.1300.100.1.23.4.1.2.";
    // Same port-to-suffix choice as runQuery; the two must stay in step so that a set goes to the
    // port that was read.
    if(jComboBox1.getSelectedIndex()==0)
    {
      vlanMebershipOid += "21";
    }
    else if(jComboBox1.getSelectedIndex()==1)
    {
      vlanMebershipOid += "22";
    }
    else if(jComboBox1.getSelectedIndex()==2)
    {
      vlanMebershipOid += "23";
    }
    else if(jComboBox1.getSelectedIndex()==3)
    {
      vlanMebershipOid += "24";
    }
    java.lang.String[] oids = new String[]{vlanMebershipOid};
    // setValues reports its outcome through setResult. Only an exception thrown here re-enables
    // Refresh and the cursor directly, leaving the other buttons disabled.
    try
    {
      miniDslamUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"Subtending Port VLAN Setting");
    }catch(Exception ex)
    {
      ex.printStackTrace();
      refreshBtn.setEnabled(true);
      setNormalCursor();
    }
  }

  /**
   * Selecting another port reloads the grid for that port, discarding any unsubmitted toggles.
   */
  public void jComboBox1_actionPerformed(ActionEvent e)
  {
    startQueryThread();
  }

}
