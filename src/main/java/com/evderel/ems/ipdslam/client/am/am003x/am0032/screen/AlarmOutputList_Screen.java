/*
 * Shows the relay alarm output rows of one managed device in a read-only table and lets the user
 * edit one row's name, severity mask and admin state over SNMP. setProperties supplies the
 * parameters, and customInit builds the modal edit dialog and starts a background query. run reads
 * topology alarms and five SNMP columns, decodes them into table rows and re-enables the buttons.
 * Modify copies the selected row into the dialog, and OK validates it and sends one SNMP set of
 * three OIDs for that row. setResult, the config-result callback, then either reports a failure or
 * waits three seconds and queries again, while Commit and Export hand the parameters or the
 * visible columns to other dialogs.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.RelayOutputCellRender;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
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
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class AlarmOutputList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener {

  /**
   * Parameter holder filled by setProperties. run reads ManagedObjectName from it, and it is also
   * handed to the SNMP helper in customInit and to CommitDialog, so setProperties has to be called
   * before customInit.
   */
  private ParameterObject po = new ParameterObject();
  private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
  private Applet applet = null;
  /**
   * SNMP helper created in jbInit with this panel registered as its config-result listener; every
   * query and set on this screen goes through it.
   */
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread. run checks it only once, right after the SNMP query returns, so a
   * stopped query discards its result instead of filling the table.
   */
  private boolean isThreadStop = false;
  /**
   * One-based ID of the row being edited, copied from the ID column by modifyBtn_actionPerformed
   * and turned into the SNMP instance suffix in modifySetting.
   */
  private int currentRelayIndex = 1;
  /**
   * Kept so exportBtn_actionPerformed can add the default export header from the same properties.
   */
  private Properties props = null;
  /**
   * Column OIDs read together as a multi-row table. Entry k lands in vars[i][k] in run, where
   * positions 1 to 4 feed the Name, Severities, Admin State and Current State cells; position 0 is
   * not read.
   */
  private String[] queryOIDList = new String[] {
    ".1.3.6.1.4.1.3646.1300.100.12.1.6.1.1",
    ".1.3.6.1.4.1.3646.1300.100.12.1.6.1.2",
    ".1.3.6.1.4.1.3646.1300.100.12.1.6.1.3",
    ".1.3.6.1.4.1.3646.1300.100.12.1.6.1.4",
    ".1.3.6.1.4.1.3646.1300.100.12.1.6.1.5"};

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  JButton exportBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton refreshBtn = new JButton();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel cfgPanel = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JButton cancelBtn = new JButton();
  JButton okBtn = new JButton();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JPanel jPanel7 = new JPanel();
  JPanel jPanel8 = new JPanel();
  Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2,"Alarm Output Setting");
  Border border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border5 = new TitledBorder(border4,"Normal Status");
  /**
   * Created in customInit, so it stays null, and the modify dialog can't open, until customInit
   * has run.
   */
  JDialog cfgDlg = null;
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JLabel jLabel8 = new JLabel();
  JButton commitBtn = new JButton();
  Border border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border7 = new TitledBorder(border6,"Alarm Output Setting");
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JCheckBox jCheckBox1 = new JCheckBox();
  JCheckBox jCheckBox2 = new JCheckBox();
  JCheckBox jCheckBox3 = new JCheckBox();
  JCheckBox jCheckBox4 = new JCheckBox();
  GridBagLayout gridBagLayout5 = new GridBagLayout();

  /**
   * Builds the layout without an applet, so the SNMP helper is created with a null applet.
   */
  public AlarmOutputList_Screen() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public AlarmOutputList_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Standalone harness: puts the panel in a frame sized 600 by 480, then pack resizes the frame to
   * its preferred size before it is shown and the panel is passed to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		AlarmOutputList_Screen panel = new AlarmOutputList_Screen();

		frame.setSize(600, 480);
		frame.getContentPane().add(panel, BorderLayout.CENTER);

		frame.pack();
		frame.setVisible(true);
    SNMPUtil.initForTest(panel);
  }

  /**
   * Lays out the main panel (table, legend row and button bar) and the separate cfgPanel used as
   * the edit dialog's content, and wires the button, key and mouse adapters. The SNMP helper is
   * created last so it can register this panel as its result listener.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new AlarmOutputList_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new AlarmOutputList_Screen_exportBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new AlarmOutputList_Screen_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(new AlarmOutputList_Screen_modifyBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new AlarmOutputList_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new AlarmOutputList_Screen_refreshBtn_actionAdapter(this));
    jPanel1.setLayout(gridBagLayout1);
    jPanel3.setLayout(borderLayout3);
    jPanel3.setBorder(null);
    jLabel1.setText("Critical");
    jLabel2.setText("Major");
    jLabel3.setText("Minor");
    jLabel4.setText("Information");
    jLabel5.setText("Disable");
    jLabel1.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/critical.png"));
    jLabel2.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/major.png"));
    jLabel3.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/minor.png"));
    jLabel4.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/event.png"));
    jLabel5.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/disable.png"));
    jLabel8.setText("Normal");
    jLabel8.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/normal.png"));
    jPanel4.setBorder(null);
    jPanel4.setLayout(gridBagLayout2);
    jPanel1.setBorder(border1);
    cfgPanel.setLayout(borderLayout2);
    jPanel6.setBorder(border1);
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(new AlarmOutputList_Screen_cancelBtn_actionAdapter(this));
    okBtn.setText("OK");
    okBtn.addActionListener(new AlarmOutputList_Screen_okBtn_actionAdapter(this));
    jPanel5.setBorder(border1);
    jPanel5.setLayout(gridBagLayout3);
    jPanel8.setBorder(border7);
    jPanel8.setMinimumSize(new Dimension(1, 1));
    jPanel8.setPreferredSize(new Dimension(1, 1));
    jPanel8.setLayout(gridBagLayout5);
    jPanel7.setBorder(border5);
    jPanel7.setMinimumSize(new Dimension(1, 1));
    jPanel7.setPreferredSize(new Dimension(1, 1));
    jPanel7.setLayout(gridBagLayout4);
    jLabel6.setText("ID: ");
    jLabel7.setText("Name: ");
    jTable1.addMouseListener(new AlarmOutputList_Screen_jTable1_mouseAdapter(this));
    // The ID is display-only because it comes from the selected row and decides which instance
    // gets written.
    jTextField1.setEditable(false);
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new AlarmOutputList_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new AlarmOutputList_Screen_commitBtn_actionAdapter(this));
    jLabel9.setText("Administrative State:");
    jLabel10.setText("Alarm Serverities:");
    jRadioButton1.setText("Enable");
    jRadioButton2.setText("Disable");
    jCheckBox1.setText("Critical");
    jCheckBox2.setText("Major");
    jCheckBox3.setText("Minor");
    jCheckBox4.setText("Warning");
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(modifyBtn, null);
    jPanel2.add(commitBtn, null);
    jPanel2.add(exportBtn, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel3.add(jScrollPane1, BorderLayout.CENTER);
    jPanel1.add(jPanel3,   new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jPanel4,    new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    cfgPanel.add(jPanel5,  BorderLayout.CENTER);
    cfgPanel.add(jPanel6, BorderLayout.SOUTH);
    jPanel6.add(okBtn, null);
    jPanel6.add(cancelBtn, null);
    jPanel5.add(jPanel7,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jLabel6,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
    jPanel7.add(jLabel7,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 1, 0));
    jPanel7.add(jTextField2,   new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
    jPanel7.add(jTextField1,   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
    jPanel4.add(jLabel5,  new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    jPanel4.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(jLabel2,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    jPanel4.add(jLabel3,  new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    jPanel4.add(jLabel4,  new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    jPanel4.add(jLabel8,  new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    jPanel5.add(jPanel8,  new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel8.add(jLabel9,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 15, 0, 0), 0, 0));
    jPanel8.add(jCheckBox4,  new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 82, 9, 15), 0, 0));
    jPanel8.add(jRadioButton1,   new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 25, 0, 0), 0, 0));
    jPanel8.add(jRadioButton2,    new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 82, 0, 15), 0, 0));
    jPanel8.add(jCheckBox3,    new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 25, 9, 10), 0, 0));
    jPanel8.add(jCheckBox1,    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
    jPanel8.add(jCheckBox2,    new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 82, 0, 31), 0, 0));
    jPanel8.add(jLabel10,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 15, 0, 15), 0, 0));
    // The model and its columns must exist before run or modifyBtn_actionPerformed read and write
    // rows.
    this.initTable(jTable1);
    //For All Font Setting
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(this.cfgPanel);
    //SNMPUtil Instance
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    // From here on, configuration outcomes arrive in setResult.
    miniDslamUtil.setConfigResultListener(this);

  }

  /**
   * Puts cfgPanel into the modal dialog, sets a 400 by 400 size that replaces the packed size,
   * then centers the dialog. It is called from customInit and again before each modify, and it
   * needs cfgDlg to exist already.
   */
  void initCfgDialog(){
    cfgDlg.getContentPane().add(this.cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();
    cfgDlg.setSize(400,400);
    UIUtil.centerWindow(this.cfgDlg);
  }

  /**
   * Installs a model whose cells are never editable, so changes only go through the modify dialog.
   * It then adds six columns in the order run fills them, tmp[i][0] to tmp[i][5].
   */
  void initTable(JTable table){
        table.setDefaultRenderer(Object.class, new RelayOutputCellRender());
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row,int column) {
                return false;
            }
        });


    DefaultTableModel tableModel = (DefaultTableModel)table.getModel();
    tableModel.addColumn("ID");
    tableModel.addColumn("Name");
    tableModel.addColumn("Severities");
    tableModel.addColumn("Admin State");
    tableModel.addColumn("Current State");
    tableModel.addColumn("Severity");
    // Severity stays in the model, but at zero width it is not visible. exportBtn_actionPerformed
    // also drops it as the last column.
    table.getColumn("Severity").setMinWidth(0);
    table.getColumn("Severity").setMaxWidth(0);
    table.getColumn("Severity").setPreferredWidth(0);

  }

  public void setBusyCursor(){
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor(){
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Toggles every action button, including the dialog's OK and Cancel, while a query or set is
   * running.
   */
  public void setBtnState(boolean enabled){
    refreshBtn.setEnabled(enabled);
    modifyBtn.setEnabled(enabled);
    commitBtn.setEnabled(enabled);
    exportBtn.setEnabled(enabled);
    okBtn.setEnabled(enabled);
    cancelBtn.setEnabled(enabled);
  }

  /**
   * A row count of 0 drops all rows but keeps the columns added by initTable.
   */
  public void clearScreen(){
    DefaultTableModel dtableModel = (DefaultTableModel)jTable1.getModel();
    dtableModel.setRowCount(0);
  }

  public void setProperties(Properties props){
      this.props = props;
      this.po.setParameters(props);
  }

  /**
   * Must follow setProperties. It creates the dialog with the panel's frame as owner, gives the
   * SNMP helper the parameters and starts the first query.
   */
  public void customInit(Applet applet){
    this.cfgDlg = new JDialog(UIUtil.getFrame(this));
    this.initCfgDialog();
    this.miniDslamUtil.setParameterObject(po);
    this.startQueryThread();
  }

  /**
   * Removes listeners from both the main panel and cfgPanel, stops any running query, then
   * releases the SNMP helper.
   */
  public void destroy(){
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(this.cfgPanel);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Each call starts a new thread running run; the field ends up referring only to the newest
   * thread.
   */
  public void startQueryThread(){
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Raises the stop flag and interrupts the thread. Because run checks the flag after its query
   * returns, a late result is dropped.
   */
  public void stopQueryThread(){
    isThreadStop = true;
    if(queryThread!=null){
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Background load of the table. Buttons are disabled and rows cleared first; in the normal path
   * all buttons are re-enabled at the end except Modify, which stays off until a row is clicked.
   */
  public void run(){
    this.setBusyCursor();
    this.setBtnState(false);
    this.clearScreen();
    try{
        //get dslamAlarm
        Properties p = new Properties();
        p.setProperty("parentKey",po.getParameter("ManagedObjectName").toString());
        p.setProperty("type","RelayOutputPort");
        Vector vector = topoAPI.getObjects("DslamAlarm", p);
        String[] value = {"100"};
        for(int i=0;i<vector.size();i++){
            DslamAlarm dslamAlarm = (DslamAlarm)vector.get(i);
            if(dslamAlarm.getPhysicalIndex() == 10905 &&
                dslamAlarm.getAlarmSeverity() < Integer.parseInt(value[0])){
                value[0] = String.valueOf(dslamAlarm.getAlarmSeverity());
            }
        }

        // Yields one SnmpVarBind array per table row, in the order of queryOIDList; null or
        // SnmpNull means the query failed.
        Object rst = miniDslamUtil.queryValues(this.queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if(isThreadStop){
        return;
      }
      // On failure, a timeout gets its own message and any other error shows the helper's last
      // error text. Only Refresh is re-enabled so the user can retry, and the method returns
      // before touching the table.
      if(rst==null
      ||rst instanceof SnmpNull){
        if(this.miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else{
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Query Result",
                              this.miniDslamUtil.getLastErrorString(),
                              0);
        }
        this.refreshBtn.setEnabled(true);
        this.setNormalCursor();
        return;
      }
      SnmpVarBind[][] vars = (SnmpVarBind[][]) rst;


      String[][] tmp = null;
      if (vars != null && vars.length > 0) {
        // One row per SNMP row, as wide as the model, so the sixth cell holds the hidden Severity
        // value.
        tmp = new String[vars.length][this.jTable1.getModel().getColumnCount()];
        for (int i = 0; i < tmp.length; i++) {
          // The ID is the row's one-based position in the result, not a value read from the
          // device.
          tmp[i][0] = String.valueOf(i + 1);
          tmp[i][1] = vars[i][1].getVariable().toString();

          // Mask bits 0 to 3 become Critical, Major, Minor and Warning. For example, s = 5 sets
          // bits 0 and 2 and gives "Critical,Minor," trimmed to "Critical,Minor", while s = 0
          // leaves an empty cell.
          int s = ((SnmpInt) vars[i][2].getVariable()).intValue();
          String sString = "";
          int bit_0 = (s & 0x01)/1;
          int bit_1 = (s & 0x02)/2;
          int bit_2 = (s & 0x04)/4;
          int bit_3 = (s & 0x08)/8;
          if (bit_0 == 1) {
            sString += "Critical,";
          }
          if (bit_1 == 1) {
            sString += "Major,";
          }
          if (bit_2 == 1) {
            sString += "Minor,";
          }
          if (bit_3 == 1) {
            sString += "Warning,";
          }
          // The trailing comma is cut only when a name was appended, since substring(0, -1) on an
          // empty string would throw.
          if(sString.equals("")){
              tmp[i][2] = sString;
          }
          else{
              tmp[i][2] = sString.substring(0,sString.length()-1);
          }
          // Admin state 1 shows Enable and then decodes the current state (1 Enable, 2 Disable).
          // Admin state 2 shows Disable with current state N/A. Any other value leaves both cells
          // null.
          int val = ((SnmpInt) vars[i][3].getVariable()).intValue();
          if(val==1){
            tmp[i][3] = "Enable";
            val = ((SnmpInt) vars[i][4].getVariable()).intValue();
            if(val==1){
              tmp[i][4] = "Enable";
            }
            else
            if(val==2){
              tmp[i][4] = "Disable";
            }
          }
          else
          if(val==2){
            tmp[i][3] = "Disable";
            tmp[i][4] = "N/A";
          }
          // The hidden column gets value[0] for the first row and "100" for the others, since
          // value holds a single element.
          tmp[i][5] = (i < value.length) ? value[i] : "100";
        }
      }
      // Rows are added only after all are decoded, so an exception partway through leaves the
      // table empty.
      final DefaultTableModel dtableModel = (DefaultTableModel) this.jTable1.
          getModel();
      if (tmp != null) {
        for(int i=0;i<tmp.length;i++)
        dtableModel.addRow(tmp[i]);
      }
    }catch(Exception e){
        e.printStackTrace();
    }
    // Reached after both success and a caught exception. Modify stays disabled until
    // jTable1_mouseClicked enables it.
    this.setBtnState(true);
    this.modifyBtn.setEnabled(false);
    this.setNormalCursor();

  }

  /**
   * Callback for the set sent by modifySetting. The buttons come back first. A failure shows a
   * timeout message or the per-item result. Success waits 3 seconds before reloading the table,
   * and an interrupt during that wait skips the reload.
   */
  public void setResult(ConfigResultEvent evt) {
    this.setBtnState(true);
    Vector result = SNMPUtil.getConfigResult(evt);
    if (!SNMPUtil.isConfigSuccess(result)) {
      if (SNMPUtil.isTimeOut(result)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else{
        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),result);
      }
      this.setNormalCursor();
    }
    else{
      //重新RefreshButton
      try{Thread.sleep(3000);}catch(InterruptedException e){return;}
      this.startQueryThread();
    }
  }

  /**
   * Reloads the table on a new query thread.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    this.startQueryThread();
  }

  /**
   * Validates the dialog fields, asks for confirmation, then writes name, severity mask and admin
   * state for the row chosen in modifyBtn_actionPerformed. Each early return restores the buttons
   * and cursor.
   */
  public void modifySetting(){
      this.setBusyCursor();
      okBtn.setEnabled(false);
      cancelBtn.setEnabled(false);
     String input = jTextField2.getText();
     // Names longer than 32 characters are rejected before the character check.
     if (input.length() > 32) {
       JOptionPane.showConfirmDialog(cfgDlg,
                                     "Name is too long! Its proper length must be no more than 32.",
                                     "Invalid Name", JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE, null);
       this.setBtnState(true);
       this.setNormalCursor();
       return;
     }
     // Strips every allowed character: digits, letters after lowercasing, and - _ . @. Anything
     // left marks the name invalid; for example, "port#1" leaves "#". The dot is escaped because
     // replaceAll takes a regular expression.
     String checkStr = input.toLowerCase();
     for (int i = '0'; i <= '9'; i++) {
       checkStr = checkStr.replaceAll(String.valueOf((char) i), "");
     }
     for (int i = 'a'; i <= 'z'; i++) {
       checkStr = checkStr.replaceAll(String.valueOf((char) i), "");
     }
     checkStr = checkStr.replaceAll("-", "");
     checkStr = checkStr.replaceAll("_", "");
     checkStr = checkStr.replaceAll("\\.", "");
     checkStr = checkStr.replaceAll("@", "");
     if (checkStr.length() != 0) {
       JOptionPane.showConfirmDialog(cfgDlg,
                                     "Valid Characters are in '0'~'9', 'a'~'z', 'A'~'Z', or '-_.@'.",
                                     "Invalid Name", JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.WARNING_MESSAGE, null);
       this.setBtnState(true);
       this.setNormalCursor();
       return;
     }

     // Rebuilds the mask in the same bit order run decodes: Critical 1, Major 2, Minor 4, Warning
     // 8, so Critical plus Warning gives 9.
     int severity = 0;
     if(this.jCheckBox1.isSelected()){
       severity += 1;
     }
     if(this.jCheckBox2.isSelected()){
       severity += 2;
     }
     if(this.jCheckBox3.isSelected()){
       severity += 4;
     }
     if(this.jCheckBox4.isSelected()){
       severity += 8;
     }
     // 1 for Enable and 2 for Disable, the same values run maps to those labels.
     int adminState;
     if(this.jRadioButton1.isSelected()){
       adminState = 1;
     }
     else{
       adminState = 2;
     }
    int ret = JOptionPane.showConfirmDialog(this.cfgDlg,
                                            "Are you sure to modify the data?",
                                            "Modify",
                                            JOptionPane.YES_NO_OPTION,
                                            JOptionPane.QUESTION_MESSAGE);
    // Abort the modification unless the user answers Yes
    if(ret!=JOptionPane.YES_OPTION){
      this.setBtnState(true);
      this.setNormalCursor();
      return;
    }

    // Order must match oidList below: name, mask and admin state go to the second, third and
    // fourth columns of queryOIDList.
    SnmpVar[] value = new SnmpVar[] {
        new SnmpString(input),
        new SnmpInt(severity),
        new SnmpInt(adminState)
    };

    // instance suffix of the selected relay output row
    String idStr = new String();
    // The suffix is ".109" followed by the ID plus 4, padded to two digits. ID 1 gives ".10905"
    // and ID 6 gives ".10910".
    if(currentRelayIndex + 4 < 10)
        idStr = ".109" + "0" + String.valueOf(currentRelayIndex+4);
    else
        idStr = ".109" + String.valueOf(currentRelayIndex+4);

    String[] oidList = new String[] {
        ".1.3.6.1.4.1.3646.1300.100.12.1.6.1.2"+idStr,
        ".1.3.6.1.4.1.3646.1300.100.12.1.6.1.3"+idStr,
        ".1.3.6.1.4.1.3646.1300.100.12.1.6.1.4"+idStr
    };
    // If setValues throws, only the cursor is reset here, and the dialog still closes below.
    try {
      this.miniDslamUtil.setValues(oidList, value, SNMPUtil.SET_MULTIPLE_VALUE,
                                   "Alarm Output Settings");
    }
    catch (Exception ex) {
        this.setNormalCursor();
    }
    this.cfgDlg.setVisible(false);
  }

  /**
   * Copies the selected row, or the first row when none is selected, into the dialog fields and
   * opens the modal dialog. With an empty table it only shows a warning.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    DefaultTableModel dtableModel = (DefaultTableModel)jTable1.getModel();
    String[]  rowData = new String[dtableModel.getColumnCount()];
    if (dtableModel.getRowCount() == 0) {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                    "No data is available!", "Board Setting",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      return;
    }
    //取得選定
    int selectedRow = jTable1.getSelectedRow();
    if(selectedRow==-1){
      selectedRow = 0;
    }
    for(int i=0;i<dtableModel.getColumnCount();i++){
      rowData[i] = (String)dtableModel.getValueAt(selectedRow,i);
    }
    // The ID column holds the one-based row position set by run, so this picks the instance that
    // modifySetting writes.
    this.currentRelayIndex = Integer.parseInt(rowData[0]);
    jTextField1.setText(rowData[0]);
    jTextField2.setText(rowData[1]);
    // Boxes are cleared first so ticks from a previously edited row don't carry over. Each is then
    // set if its name appears in the Severities text.
    jCheckBox1.setSelected(false);
    jCheckBox2.setSelected(false);
    jCheckBox3.setSelected(false);
    jCheckBox4.setSelected(false);
    if(rowData[2].indexOf("Critical")!=-1){
      this.jCheckBox1.setSelected(true);
    }
    if(rowData[2].indexOf("Major")!=-1){
      this.jCheckBox2.setSelected(true);
    }
    if(rowData[2].indexOf("Minor")!=-1){
      this.jCheckBox3.setSelected(true);
    }
    if(rowData[2].indexOf("Warning")!=-1){
      this.jCheckBox4.setSelected(true);
    }
    // Any admin text other than "Enable" selects the Disable button.
    if(rowData[3].equals("Enable")){
      this.jRadioButton1.setSelected(true);
    }
    else{
      this.jRadioButton2.setSelected(true);
    }
    // The dialog is set up again before each showing.
    this.initCfgDialog();
    this.cfgDlg.setTitle("Alarm Output List Modify");
    this.cfgDlg.setVisible(true);
  }

  /**
   * Exports a title, the default header from props, and the table with its last column (the hidden
   * Severity) left out of both the header and every row.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog exp = ExportDialog.getInstance(UIUtil.getWindow(this));
    exp.addExportHeader("Title", "Alarm Output List");
    exp.addDefaultExportHeader(props);
    DefaultTableModel dtableModel = (DefaultTableModel)this.jTable1.getModel();
    Vector items = dtableModel.getDataVector();
    Vector finalData = new Vector();
    Vector columnData = new Vector();
    // The count stops one short of the column count so Severity is skipped.
    for(int j=0;j<dtableModel.getColumnCount()-1;j++){
      columnData.add(dtableModel.getColumnName(j));
    }
    finalData.add(columnData);
    for(int i=0;i<items.size();i++){
      Vector rowData = new Vector();
      for(int j=0;j<((Vector)items.get(i)).size()-1;j++){
        rowData.add(((Vector)items.get(i)).get(j));
      }
      finalData.add(rowData);
    }
    exp.setExportData(finalData);
    exp.setVisible(true);
  }

  public void okBtn_actionPerformed(ActionEvent e) {
    // OK runs validation and the SNMP set; the dialog closes only if that path reaches its end.
    this.modifySetting();
  }

  public void cancelBtn_actionPerformed(ActionEvent e) {
    // Hides the dialog without writing anything.
    this.cfgDlg.setVisible(false);
  }

  /**
   * run leaves Modify disabled, so a single click on the table enables it, and a double click
   * opens the dialog for the selected row.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if (e.getClickCount() == 1) {
      if (!modifyBtn.isEnabled()) {
        modifyBtn.setEnabled(true);
      }
    }
    if (e.getClickCount()>=2) {
      modifyBtn_actionPerformed(null);
    }
  }

  /**
   * Hands the parameters to CommitDialog, runs its commit, then disposes it.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this),this.applet);
    dlg.setParameterObject(po);
    dlg.commit();
    dlg.destroy();
  }
  /**
   * Enter on a focused button clicks it, but only while the button is enabled, so keyboard use
   * follows setBtnState.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode()==KeyEvent.VK_ENTER){
      if(this.refreshBtn.isEnabled()){
        this.refreshBtn.doClick();
      }
    }
  }

  /**
   * Same Enter handling for Modify, which also stays inactive until a row is clicked.
   */
  void modifyBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode()==KeyEvent.VK_ENTER){
      if(this.modifyBtn.isEnabled()){
        this.modifyBtn.doClick();
      }
    }
  }

  /**
   * Same Enter handling for Commit.
   */
  void commitBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode()==KeyEvent.VK_ENTER){
      if(this.commitBtn.isEnabled()){
        this.commitBtn.doClick();
      }
    }
  }

  /**
   * Same Enter handling for Export.
   */
  void exportBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode()==KeyEvent.VK_ENTER){
      if(this.exportBtn.isEnabled()){
        this.exportBtn.doClick();
      }
    }
  }


}
