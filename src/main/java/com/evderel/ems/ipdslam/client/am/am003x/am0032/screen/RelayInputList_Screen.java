/*
 * Shows a table of alarm input rows read over SNMP and lets the user edit one row's name, normal
 * state and administrative state. A background thread (run) clears the table, reads per-row
 * severities from the topology database, queries five table columns as multiple rows through
 * SNMPUtil and fills the six-column model. Modify copies the selected row into a modal dialog, and
 * OK validates the name and sends a three-value SET. The SET's outcome arrives later in setResult,
 * which waits briefly and then starts a new query thread to reload the list. setProperties must
 * run before customInit, because customInit hands the shared ParameterObject to SNMPUtil and
 * starts the first query, which reads ManagedObjectName from it.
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
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.RelayInputCellRender;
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

/**
 * Runs its own refresh on a separate thread (Runnable) and receives SET outcomes through
 * ConfigResultListener.setResult.
 */
public class RelayInputList_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
  /**
   * Shared by the query (ManagedObjectName), the SNMP helper and the commit dialog; filled by
   * setProperties.
   */
  private ParameterObject po = new ParameterObject();
  private TopoAPI topoAPI  = ClientAPIUtil.getTopoAPI();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  /**
   * Replaced on every startQueryThread, so it refers to the latest refresh thread.
   */
  private Thread queryThread = null;
  /**
   * Checked by run after the SNMP query returns, so a stopped refresh does not touch the table.
   */
  private boolean isThreadStop = false;
  /**
   * One-based row ID taken from the ID column in modifyBtn_actionPerformed and used to build the
   * SET OID suffix in modifySetting.
   */
  private int currentRelayIndex = 1;
  /**
   * Kept so Export can add the default header from the same properties given to po.
   */
  private Properties props = null;

  /**
   * Queried together as multiple rows; in each returned row, varbind k belongs to queryOIDList[k],
   * and run reads positions 1 to 4.
   */
  private String[] queryOIDList =
  {
    ".1.3.6.1.4.1.3646.1300.100.12.1.5.1.1",
    ".1.3.6.1.4.1.3646.1300.100.12.1.5.1.2",  // Relay Name
    ".1.3.6.1.4.1.3646.1300.100.12.1.5.1.3",  // Normal State
    ".1.3.6.1.4.1.3646.1300.100.12.1.5.1.4",  // Administrative State
    ".1.3.6.1.4.1.3646.1300.100.12.1.5.1.5"   // Current State
  };

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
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
  Border border2 = BorderFactory.createEtchedBorder(Color.white,
      new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2, "Alarm Input Setting");
  Border border4 = BorderFactory.createEtchedBorder(Color.white,
      new Color(148, 145, 140));
  Border border5 = new TitledBorder(border4, "Normal Status");
  /**
   * Stays null until customInit builds it, so Modify, OK and Cancel need customInit to have run
   * first.
   */
  JDialog cfgDlg = null;
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  /**
   * Groups jRadioButton1/2 (Enable/Disable) so only one administrative state can be chosen.
   */
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JLabel jLabel8 = new JLabel();
  JButton commitBtn = new JButton();
  Border border6 = BorderFactory.createEtchedBorder(Color.white,
      new Color(148, 145, 140));
  Border border7 = new TitledBorder(border6, "Alarm Input Setting");
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  JRadioButton jRadioButton4 = new JRadioButton();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  /**
   * Groups jRadioButton3/4 (Close/Open) so only one normal state can be chosen.
   */
  ButtonGroup buttonGroup2 = new ButtonGroup();

  /**
   * Leaves applet null, which main uses; a failure in jbInit is only printed, so the panel may be
   * partly built.
   */
  public RelayInputList_Screen() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * The applet is kept for SNMPUtil, which jbInit creates, and for the CommitDialog.
   */
  public RelayInputList_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

    //Main method for testing program
    public static void main(String[] args) {
        // Test harness: builds a frame around a panel made without an applet, then lets
        // SNMPUtil.initForTest set the panel up.
        JFrame f = new JFrame();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        RelayInputList_Screen p = new RelayInputList_Screen();
        f.setSize(600, 480);
        f.getContentPane().add(p, BorderLayout.CENTER);
        f.pack();
        f.setVisible(true);
        SNMPUtil.initForTest(p);
    }

  /**
   * Builds the list panel, the legend row and the dialog's content panel, then creates the SNMP
   * helper last so it exists before customInit or setResult use it.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new RelayInputList_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new RelayInputList_Screen_exportBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new RelayInputList_Screen_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(new RelayInputList_Screen_modifyBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new RelayInputList_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new RelayInputList_Screen_refreshBtn_actionAdapter(this));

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
    cancelBtn.addActionListener(new RelayInputList_Screen_cancelBtn_actionAdapter(this));
    okBtn.setText("OK");
    okBtn.addActionListener(new RelayInputList_Screen_okBtn_actionAdapter(this));
    jPanel5.setBorder(border1);
    jPanel5.setLayout(gridBagLayout3);
    jPanel8.setBorder(border7);
    // A 1x1 preferred size, with equal weights in jPanel5, lets the layout weights rather than the
    // content split the dialog height between the two titled panels.
    jPanel8.setMinimumSize(new Dimension(1, 1));
    jPanel8.setPreferredSize(new Dimension(1, 1));
    jPanel8.setLayout(gridBagLayout5);
    jPanel7.setBorder(border5);
    jPanel7.setMinimumSize(new Dimension(1, 1));
    jPanel7.setPreferredSize(new Dimension(1, 1));
    jPanel7.setLayout(gridBagLayout4);
    jLabel6.setText("ID: ");
    jLabel7.setText("Name: ");
    jTable1.addMouseListener(new RelayInputList_Screen_jTable1_mouseAdapter(this));
    jTextField1.setEditable(false);
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new RelayInputList_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new RelayInputList_Screen_commitBtn_actionAdapter(this));
    jLabel9.setText("Administrative State:");
    jLabel10.setText("Normal State:");
    jRadioButton1.setText("Enable");
    jRadioButton2.setText("Disable");
    jRadioButton3.setText("Close");
    jRadioButton4.setText("Open");
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(modifyBtn, null);
    jPanel2.add(commitBtn, null);
    jPanel2.add(exportBtn, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel3.add(jScrollPane1, BorderLayout.CENTER);
    jPanel1.add(jPanel3,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
             ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jPanel4,  new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    cfgPanel.add(jPanel5, BorderLayout.CENTER);
    cfgPanel.add(jPanel6, BorderLayout.SOUTH);
    jPanel6.add(okBtn, null);
    jPanel6.add(cancelBtn, null);
    jPanel5.add(jPanel7,   new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jLabel6,             new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
    jPanel7.add(jLabel7,            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 1, 0));
    jPanel7.add(jTextField2,         new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
    jPanel7.add(jTextField1,          new GridBagConstraints(1, 0, 1, 1, 1.0  , 0.0
           , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
    jPanel4.add(jLabel5,                         new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    jPanel4.add(jLabel1,             new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(jLabel2,                 new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    jPanel4.add(jLabel3,               new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    jPanel4.add(jLabel4,             new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    jPanel4.add(jLabel8,             new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    jPanel8.add(jLabel9,             new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 18, 0, 0), 0, 0));
    jPanel8.add(jLabel10,                               new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 18, 0, 36), 0, 0));
    jPanel8.add(jRadioButton1,                  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 22, 0, 0), 0, 0));
    jPanel8.add(jRadioButton2,                  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 82, 0, 17), 0, 0));
    jPanel8.add(jRadioButton3,                  new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 22, 0, 6), 0, 0));
    jPanel8.add(jRadioButton4,                  new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 82, 0, 31), 0, 0));
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);

    buttonGroup2.add(jRadioButton3);
    buttonGroup2.add(jRadioButton4);

    jPanel5.add(jPanel8,   new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    initTable(jTable1);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);

    // Registering this screen as the result listener is what routes every setValues outcome to
    // setResult.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Called from customInit and again before each Modify: re-adds cfgPanel, then pack sizes the
   * dialog before the fixed 400x400 size replaces it and the dialog is centred.
   */
  void initCfgDialog() {
    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();
    cfgDlg.setSize(400, 400);
    UIUtil.centerWindow(cfgDlg);
  }

  /**
   * Column order is fixed here; run writes by index 0 to 5, modify reads indices 0 to 3, and
   * export treats the last column as the severity code.
   */
  void initTable(JTable table) {
    table.setDefaultRenderer(Object.class, new RelayInputCellRender());
    // Cells are read-only; edits go only through the Modify dialog.
    table.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });

    DefaultTableModel model = (DefaultTableModel)table.getModel();
    model.addColumn("ID");
    model.addColumn("Name");
    model.addColumn("Normal State");
    model.addColumn("Admin State");
    model.addColumn("Current State");
    model.addColumn("Severity");
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Covers the dialog's OK and Cancel as well, so one call locks or unlocks every action on the
   * screen.
   */
  public void setBtnState(boolean bool) {
    refreshBtn.setEnabled(bool);
    modifyBtn.setEnabled(bool);
    commitBtn.setEnabled(bool);
    exportBtn.setEnabled(bool);
    // cfgDlg's buttons
    okBtn.setEnabled(bool);
    cancelBtn.setEnabled(bool);
  }

  /**
   * Dropping all rows also clears the selection, which is why Modify is disabled again after each
   * refresh.
   */
  public void clearScreen() {
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    model.setRowCount(0);
  }

  public void setProperties(Properties props) {
      this.props = props;
      po.setParameters(props);
  }

  /**
   * Creates the dialog with this panel's frame as owner, then starts the first refresh; po must
   * already hold its parameters.
   */
  public void customInit(Applet applet) {
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog();
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  /**
   * Stops the refresh thread before releasing the SNMP helper's resources, after listeners are
   * removed from both panels.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(cfgPanel);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Clearing the stop flag first lets a thread started after stopQueryThread run through to
   * filling the table.
   */
  public void startQueryThread() {
      isThreadStop = false;
      queryThread = null;
      queryThread = new Thread(this);
      queryThread.start();
  }

  /**
   * Setting the flag makes a running query discard its result; interrupt wakes a thread blocked in
   * an interruptible call.
   */
  public void stopQueryThread() {
      isThreadStop = true;
      if(queryThread != null) {
          queryThread.interrupt();
      }
      queryThread = null;
   }


   /**
    * Refresh: busy cursor and locked buttons while it runs, then severities from the topology
    * database, then the SNMP table query, then rows into the model.
    */
   public void run(){
    setBusyCursor();
    setBtnState(false);
    this.clearScreen();
    try{
      // Selects DslamAlarm objects of type RelayInputPort whose parentKey is this device's
      // ManagedObjectName.
      Properties rule = new Properties();
      rule.setProperty("parentKey", po.getParameter("ManagedObjectName").
                       toString());
      rule.setProperty("type", "RelayInputPort");
      Vector alarmVector = topoAPI.getObjects("DslamAlarm", rule);
      // Slot k holds the severity of the alarm with physical index 10901+k; for example, an alarm
      // at 10903 fills severity[2]. A slot with no matching alarm stays null.
      String[] severity = new String[4];
      for(int i=0; i<alarmVector.size(); i++){
        DslamAlarm dslamAlarm = (DslamAlarm)alarmVector.get(i);
        if(dslamAlarm.getPhysicalIndex() == 10901){
          severity[0] = String.valueOf(dslamAlarm.getAlarmSeverity());
        } else if(dslamAlarm.getPhysicalIndex() == 10902){
          severity[1] = String.valueOf(dslamAlarm.getAlarmSeverity());
        } else if(dslamAlarm.getPhysicalIndex() == 10903){
          severity[2] = String.valueOf(dslamAlarm.getAlarmSeverity());
        } else if(dslamAlarm.getPhysicalIndex() == 10904){
          severity[3] = String.valueOf(dslamAlarm.getAlarmSeverity());
        }
      }

      // Blocks until the device answers or the helper gives up; the result is either null, an
      // SnmpNull, or one SnmpVarBind array per table row.
      Object result = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      // The screen was stopped while waiting, so the result is dropped and the buttons and cursor
      // are left as they are.
      if(isThreadStop) {
        return;
      }

      // check result
      if(result == null || result instanceof SnmpNull) {
        // A timeout gets a fixed explanation; any other failure shows the helper's last error
        // text.
        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getWindow(this) , "Query Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
        }else{
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
              miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
        }

        // On this path only Refresh is enabled again, so the user can retry.
        refreshBtn.setEnabled(true);
        setNormalCursor();
        return;
      }

      SnmpVarBind[][] value = (SnmpVarBind[][])result;
      String[][] rowData = (String[][])null;
      // An empty result gives no rows, so the table stays cleared.
      if(value!=null&&value.length>0){
        rowData = new String[value.length][jTable1.getModel().
                             getColumnCount()];
        for(int i=0; i<rowData.length; i++){
          // IDs are positions in the result, starting at 1, not values read from the device.
          rowData[i][0] = String.valueOf(i+1);
          rowData[i][1] = value[i][1].getVariable().toString();

          // Code 1 shows as Open and 2 as Close; any other code leaves the cell null.
          int normalState = ((SnmpInt)value[i][2].getVariable()).intValue();
          if(normalState == 1){
            rowData[i][2] = "Open";
          } else if(normalState == 2){
            rowData[i][2] = "Close";
          }

          // With admin code 1 (Enable) the current state is shown the same way as the normal
          // state; with code 2 (Disable) it is shown as N/A. For example, codes 2, 1, 1 give
          // Close, Enable, Open.
          int adminState = ((SnmpInt)value[i][3].getVariable()).intValue();
          if(adminState == 1){
            rowData[i][3] = "Enable";
            int currState = ((SnmpInt)value[i][4].getVariable()).intValue();
            if(currState == 1){
              rowData[i][4] = "Open";
            } else if(currState == 2){
              rowData[i][4] = "Close";
            }
          } else if(adminState == 2){
            rowData[i][3] = "Disable";
            rowData[i][4] = "N/A";
          }

          // Row i takes the severity from slot i, so the first row pairs with physical index
          // 10901, the second with 10902, and so on.
          rowData[i][5] = severity[i];
        }
      }

      DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
      if(rowData != null){
        for(int i=0; i<rowData.length; i++){
          tableModel.addRow(rowData[i]);
        }
      }

    } catch (Exception ex) {
      ex.printStackTrace();
    }
     // Buttons unlock whether or not an exception occurred, but Modify stays off until a table row
     // is clicked.
     setBtnState(true);
     modifyBtn.setEnabled(false);
     setNormalCursor();
   }

  /**
   * Called with the outcome of the SET started in modifySetting; on failure, shows a timeout
   * message or the per-value result and restores the cursor.
   */
  public void setResult(ConfigResultEvent event) {
    setBtnState(true);
    Vector result = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(result)) {
      if (SNMPUtil.isTimeOut(result)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
      } else {
        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
      }
      setNormalCursor();
    } else {
      // reload the list after a successful change
      try {
        // Waits 2 seconds before re-reading; an interrupt ends the method without a reload.
        Thread.sleep(2000);
      } catch (InterruptedException e) {
        return;
      }
      // The new thread keeps the busy cursor on and sets it back to normal when the reload ends.
      startQueryThread();
    }
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Validates the dialog's name, converts the radio buttons to state codes, asks for confirmation,
   * then sends one SET of three values; every exit before the SET unlocks the buttons again.
   */
  public void modifySetting() {
      setBusyCursor();
      okBtn.setEnabled(false);
      cancelBtn.setEnabled(false);
      String relayName = jTextField2.getText();
      // Names of up to 32 characters are accepted; 33 or more are rejected.
      if(relayName.length() > 32){
        JOptionPane.showConfirmDialog(cfgDlg ,
                                      "Name is too long! Its proper length must be no more than 32.",
                                      "Invalid Name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
        setBtnState(true);
        setNormalCursor();
        return;
      }
      // After lowercasing, digits and a to z are removed one at a time, so upper-case letters are
      // allowed too. For example, "Door-1" becomes "-" here.
      String relayNameInLowerCase = relayName.toLowerCase();
      for (int i = '0'; i <= '9'; ++i) {
          relayNameInLowerCase = relayNameInLowerCase.replaceAll(String.valueOf( (char) i), "");
      }
      for (int i = 'a'; i <= 'z'; ++i) {
          relayNameInLowerCase = relayNameInLowerCase.replaceAll(String.valueOf( (char) i), "");
      }
      // The dot is escaped because replaceAll takes a regular expression. Anything left, such as a
      // space in "a b", rejects the name; an empty name passes.
      String rest = relayNameInLowerCase.replaceAll("-", "").replaceAll("_", "")
          .replaceAll("\\.", "").replaceAll("@", "");
      if (rest.length() != 0) {
          JOptionPane.showConfirmDialog(cfgDlg,
                                        "Valid Characters are in '0'~'9', 'a'~'z', 'A'~'Z', or '-_.@'.",
                                        "Invalid Name", JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.WARNING_MESSAGE, null);
          setBtnState(true);
          setNormalCursor();
          return;
      }

      // Enable gives admin code 1 and anything else gives 2; Close gives 2 and anything else gives
      // 1, which matches how run maps these codes for display.
      int adminState = 0;
      int currentState = 0;
      if(jRadioButton1.isSelected()){
        adminState = 1;
      } else {
        adminState = 2;
      }
      if(jRadioButton3.isSelected()){
        currentState = 2;
      } else {
        currentState = 1;
      }

    int result = JOptionPane.showConfirmDialog(cfgDlg , "Are you sure to modify the data?", "Modify", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);

    // Anything but Yes cancels. Closing the confirm box returns CLOSED_OPTION, which also cancels
    // the SET.
    if(result != JOptionPane.YES_OPTION){
      setBtnState(true);
      setNormalCursor();
      return;
    }

    // Order must match commitOID: the name, then the Close/Open code, then the Enable/Disable
    // code.
    SnmpVar[] snmpVars ={new SnmpString(relayName),
                         new SnmpInt(currentState), new SnmpInt(adminState)};
    String[] commitOID = new String[3];
    commitOID[0] = "";
    commitOID[1] = "";
    commitOID[2] = "";
    // Pads the index to two digits: index 3 gives ".10903" and index 12 gives ".10912".
    String suffix = ".109" + (currentRelayIndex<10?"0":"")
                           + String.valueOf(currentRelayIndex);

    // Each OID is a column OID from queryOIDList with the row suffix added, so it addresses a
    // single row.
    commitOID[0] = ".1.3.6.1.4.1.3646.1300.100.12.1.5.1.2" + suffix;
    commitOID[1] = ".1.3.6.1.4.1.3646.1300.100.12.1.5.1.3" + suffix;
    commitOID[2] = ".1.3.6.1.4.1.3646.1300.100.12.1.5.1.4" + suffix;

    try {
      // Sends the SET; its result arrives through setResult, which unlocks the buttons. If an
      // exception is thrown here, only the cursor is reset.
      miniDslamUtil.setValues(commitOID, snmpVars, SNMPUtil.SET_MULTIPLE_VALUE,
                              "Alarm Input Settings");
    } catch (Exception ex) {
      setNormalCursor();
    }

   // The dialog is hidden even when the SET threw, which returns control from the modal setVisible
   // in modifyBtn_actionPerformed.
   cfgDlg.setVisible(false);
  }

  public void modifyBtn_actionPerformed(ActionEvent e) {

   // Copies one row into the dialog fields and shows the modal dialog, which blocks here until OK
   // or Cancel hides it.
   DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
   String[] tempStr = new String[model.getColumnCount()];
   if(model.getRowCount() == 0){
     JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                   "No data is available!", "Board Setting",
                                   JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
     return;
   }

   // With no selection, the first row is edited.
   int selIndex = jTable1.getSelectedRow();
   if(selIndex==-1){
     selIndex = 0;
   }

   for(int i=0; i<model.getColumnCount(); i++){
     tempStr[i] = (String)model.getValueAt(selIndex, i);
   }
   // The ID column holds the one-based position written by run, and modifySetting uses it to
   // address the row on the device.
   currentRelayIndex = Integer.parseInt(tempStr[0]);
   jTextField1.setText(tempStr[0]);
   jTextField2.setText(tempStr[1]);

   // Radio buttons are set only for the known labels; another value leaves the previous choice in
   // its group.
   if(tempStr[2].equals("Open")){
    jRadioButton4.setSelected(true);
   } else if(tempStr[2].equals("Close")){
     jRadioButton3.setSelected(true);
   }

   if(tempStr[3].equals("Enable")){
    jRadioButton1.setSelected(true);
   } else if(tempStr[3].equals("Disable")){
     jRadioButton2.setSelected(true);
   }
   // Repacks and re-centres the dialog each time before it is shown.
   initCfgDialog();
   cfgDlg.setTitle("Alarm Input List Modify");
   cfgDlg.setVisible(true);
  }

  public void exportBtn_actionPerformed(ActionEvent e) {
    // Export rows are Vectors: a header row of column names first, then one Vector per table row.
    ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    exportDlg.addExportHeader("Title", "Alarm Input List");
    exportDlg.addDefaultExportHeader(props);
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    Vector oldData = model.getDataVector();
    Vector exportData = new Vector();
    Vector columnNames = new Vector();
    for(int i=0; i<model.getColumnCount(); i++){
      columnNames.add(model.getColumnName(i));
    }
    exportData.add(columnNames);
    System.out.println(oldData);
    for(int i=0; i<oldData.size(); i++){
      Vector values = new Vector();
      // Every column except the last is copied as shown; the last holds the raw severity code and
      // is replaced by its label. A code with no mapping, or a null code, exports as an empty
      // string.
      for(int j=0; j<((Vector)oldData.get(i)).size()-1; j++){
        values.add(((Vector)oldData.get(i)).get(j));
      }
      String severity = "";
      String sev = String.valueOf(((Vector)oldData.get(i)).get(((Vector)oldData.get(i)).size()-1));
      if(sev.equals("1")){
        severity = "Critical";
      } else if(sev.equals("2")){
        severity = "Major";
      } else if(sev.equals("3")){
        severity = "Minor";
      } else if(sev.equals("4")){
        severity = "Warning";
      } else if(sev.equals("99")){
        severity = "Normal";
      }
      values.add(severity);
      exportData.add(values);
    }
    // Hands over the assembled rows, including the header, before the dialog is shown.
    exportDlg.setExportData(exportData);
    exportDlg.setVisible(true);
  }

  public void okBtn_actionPerformed(ActionEvent e) {
    modifySetting();
  }

  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  /**
   * A single click only enables Modify, which run leaves disabled; a double click opens the dialog
   * for the clicked row, since the click also selects it.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if(e.getClickCount() == 1){
      if(!modifyBtn.isEnabled()){
        modifyBtn.setEnabled(true);
      }
    }

    if(e.getClickCount() >= 2){
      this.modifyBtn_actionPerformed(null);
    }
  }

  /**
   * Passes the same parameters used for queries to the commit dialog, runs commit, then releases
   * the dialog.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this),applet);
    dlg.setParameterObject(po);
    dlg.commit();
    dlg.destroy();
  }

  /**
   * Pressing Enter on a focused, enabled button fires the same action as a mouse click through
   * doClick; a disabled button ignores the key.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()){
	    refreshBtn.doClick();
    }
  }

  /**
   * Same Enter-key handling, for Modify.
   */
  void modifyBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()){
    modifyBtn.doClick();
    }
  }

  /**
   * Same Enter-key handling, for Commit.
   */
  void commitBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()){
    commitBtn.doClick();
    }
  }

  /**
   * Same Enter-key handling, for Export.
   */
  void exportBtn_keyReleased(KeyEvent e) {
	if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()){
	    exportBtn.doClick();
	}
  }

}
