/*
 * Lists output rows read by one multi-row SNMP query of five column OIDs, and lets the user
 * rewrite a row's name, severity bitmask and administrative state through an SNMP set. run
 * performs the query on a thread from startQueryThread, and customInit starts the first one after
 * setProperties has filled po. Modify copies the chosen row into the modal cfgDlg form and keeps
 * its number in currentRelayIndex, from which modifySetting builds the row index of the set.
 * jbInit registers this panel as the config result listener, so setResult gets the outcome of the
 * set and re-queries after a success. Export drops the hidden last column, and Commit passes po to
 * a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class AlarmOutputList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  /**
   * Holds the parameters given to setProperties. run reads ManagedObjectName from it, and
   * customInit and commitBtn_actionPerformed hand it to SNMPUtil and to CommitDialog.
   */
  private ParameterObject po = new ParameterObject();
  private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
  /**
   * Null when the no-argument constructor is used; jbInit passes it to SNMPUtil and
   * commitBtn_actionPerformed passes it to CommitDialog.
   */
  private Applet applet = null;
  /**
   * Created in jbInit, so it exists before customInit gives it the parameter object; it serves
   * both the query in run and the set in modifySetting.
   */
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and checked by run only after queryValues returns, so a stop during the
   * query discards the result rather than cutting the query short.
   */
  private boolean isThreadStop = false;
  /**
   * One-based number from the "No." column of the row last opened by Modify; it starts at 1 and
   * modifySetting reads it to build the SNMP row index.
   */
  private int currentRelayIndex = 1;
  /**
   * Kept for the export headers; the same Properties also go into po.
   */
  private Properties props = null;
  
  /**
   * run reads cells 1 to 4 of each returned row as name, severity bitmask, admin state and current
   * state, and never reads cell 0. modifySetting writes entries 1 to 3 of this list again, each
   * with a row suffix appended.
   */
  private String[] queryOIDList = new String[] {	  
  ".1.3.6.1.4.1.3646.1300.6.12.1.6.1.1",       
  ".1.3.6.1.4.1.3646.1300.6.12.1.6.1.2",         
  ".1.3.6.1.4.1.3646.1300.6.12.1.6.1.3",    
  ".1.3.6.1.4.1.3646.1300.6.12.1.6.1.4",    
  ".1.3.6.1.4.1.3646.1300.6.12.1.6.1.5"    
  };

  /**
   * Builds the components only; the SNMP parameters and the query thread wait for setProperties
   * and customInit. Exceptions from jbInit are printed, which can leave a partly built panel.
   */
  public AlarmOutputList_Screen() {
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same as the no-argument constructor, but keeps the applet that jbInit passes to SNMPUtil.
   */
  public AlarmOutputList_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Standalone test harness that shows the panel in a frame and then calls SNMPUtil.initForTest on
   * it.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    AlarmOutputList_Screen panel = new AlarmOutputList_Screen();
    frame.setSize(600, 480);
    frame.getContentPane().add(panel,BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
    SNMPUtil.initForTest(panel);
  }

//Component initialization
  private void jbInit() throws Exception  {
    // Builds two separate trees. The first is this panel, with the table above the icon legend and
    // the button bar at the bottom. The second is cfgPanel, the modify form that initCfgDialog
    // later places in cfgDlg. The last steps create miniDslamUtil with the applet and register
    // this panel as its config result listener, so that setResult can receive set results.
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    exportBtn.setText("Export");
    // Each button gets a key adapter as well as an action adapter; the key handlers below click
    // the button when Enter is released on it.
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
    jLabel6.setText("Number: ");
    jLabel7.setText("Name: ");
    // A single click enables Modify and a double click opens the modify form, as handled in
    // jTable1_mouseClicked.
    jTable1.addMouseListener(new AlarmOutputList_Screen_jTable1_mouseAdapter(this));
    // The Number field only shows the row number; modifyBtn_actionPerformed takes the number
    // itself from the table, not from this field.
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
    // jPanel3, which holds the table, takes all spare space with weights of 1.0 both ways, while
    // the legend row jPanel4 below it only stretches horizontally.
    jPanel1.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    cfgPanel.add(jPanel5, BorderLayout.CENTER);
    cfgPanel.add(jPanel6, BorderLayout.SOUTH);
    jPanel6.add(okBtn, null);
    jPanel6.add(cancelBtn, null);
    jPanel5.add(jPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
    jPanel7.add(jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 1, 0));
    jPanel7.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
    jPanel7.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
    // The legend runs left to right as Critical, Major, Minor, Information, Normal and Disable,
    // because jLabel5 sits at column 5 after jLabel8 at column 4.
    jPanel4.add(jLabel5, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(jLabel2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    jPanel4.add(jLabel3, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    jPanel4.add(jLabel4, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    jPanel4.add(jLabel8, new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    // Grouping makes Enable and Disable mutually exclusive; modifySetting treats any state other
    // than Enable as Disable.
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    jPanel5.add(jPanel8, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel8.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 15, 0, 0), 0, 0));
    jPanel8.add(jCheckBox4, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 82, 9, 15), 0, 0));
    jPanel8.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 25, 0, 0), 0, 0));
    jPanel8.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 82, 0, 15), 0, 0));
    jPanel8.add(jCheckBox3, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 25, 9, 10), 0, 0));
    jPanel8.add(jCheckBox1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
    jPanel8.add(jCheckBox2, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 82, 0, 31), 0, 0));
    jPanel8.add(jLabel10, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 15, 0, 15), 0, 0));
    // Must run before any query, since run sizes each row array by the model's column count.
    initTable(jTable1);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    // Created here rather than in customInit, so that destroy and setParameterObject can use it on
    // any panel that finished construction.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Called by customInit and again on each Modify. The setSize after pack fixes the dialog at 400
   * by 400 whatever the form's preferred size, and the dialog is recentred each time. Being modal,
   * setVisible(true) blocks the caller until OK or Cancel hides it.
   */
  void initCfgDialog(){
    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();
    cfgDlg.setSize(400, 400);
    UIUtil.centerWindow(cfgDlg);
  }

  /**
   * Installs RelayOutputCellRender for every Object cell and makes all cells read-only through an
   * anonymous model. It then adds six columns whose order matches the tableData columns that run
   * builds.
   */
  void initTable(JTable jtable) {
    jtable.setDefaultRenderer(Object.class, new RelayOutputCellRender());
    jtable.setModel(new DefaultTableModel() {
        public boolean isCellEditable(int row, int column) {
                return false;
            }
    });
    DefaultTableModel dtm = (DefaultTableModel)jtable.getModel();
    dtm.addColumn("No.");
    dtm.addColumn("Name");
    dtm.addColumn("Severities");
    dtm.addColumn("Admin State");
    dtm.addColumn("Current State");
    dtm.addColumn("Severity");
    // The sixth column carries the severity computed in run. Zero minimum, maximum and preferred
    // width keep it in the model but invisible, and export drops it because it is the last column.
    jtable.getColumn("Severity").setMinWidth(0);
    jtable.getColumn("Severity").setMaxWidth(0);
    jtable.getColumn("Severity").setPreferredWidth(0);
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }
  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }
  /**
   * Also covers OK and Cancel of the modify form, which modifySetting disables while it works.
   */
  public void setBtnState(boolean state) {
    refreshBtn.setEnabled(state);
    modifyBtn.setEnabled(state);
    commitBtn.setEnabled(state);
    exportBtn.setEnabled(state);
    okBtn.setEnabled(state);
    cancelBtn.setEnabled(state);
  }

  public void clearScreen() {
    ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }

  /**
   * Must be called before customInit starts the first query, since run reads ManagedObjectName
   * from po.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * The dialog is created here because it needs the enclosing frame, so Modify, OK and Cancel all
   * depend on this call having run first.
   */
  public void customInit(Applet applet) {
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog();
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  /**
   * Removes the listeners from both component trees before it stops the query thread and releases
   * the SNMP helper.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(cfgPanel);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Clears the stop flag first so that the new run keeps its result; the old thread reference is
   * replaced without being interrupted.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * The interrupt wakes the thread only if it is blocked in an interruptible wait; the flag is
   * what run checks after the query returns.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if(queryThread != null)
      queryThread.interrupt();
    queryThread = null;
  }

  /**
   * Runs on the query thread. It disables the buttons and empties the table, then finds the lowest
   * severity among the matching alarms. Finally it queries the device and adds one table row for
   * each returned row.
   */
  public void run() {
    SnmpVarBind[][] vbl             = null;
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    Properties prop = null;
    Vector v = null;
    // Has one slot only and starts at "100" as a ceiling; the loop below can only lower it.
    String[] severities = new String[] {"100"};
    try {	//set severity information
      prop = new Properties();
      // Looks up the DslamAlarm objects of type RelayOutputPort under the managed object named in
      // po.
      prop.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
      prop.setProperty("type", "RelayOutputPort");
      v = topoAPI.getObjects("DslamAlarm", prop);
      for(int i = 0; i < v.size(); i++) {
        DslamAlarm da = (DslamAlarm)v.get(i);
        // Only alarms with physical index 10905 count; these are the same digits that
        // modifySetting builds as the row index for row 1. Example: alarms with severities 3 and 1
        // leave severities[0] at "1", and with no such alarm it stays "100".
        if(da.getPhysicalIndex() != 10905)
          continue;
        if(da.getAlarmSeverity() < Integer.parseInt(severities[0]))
          severities[0] = String.valueOf(da.getAlarmSeverity());
      }
      // Blocks until the multi-row query returns. A null or SnmpNull result means the query
      // failed, and the last error code tells a timeout apart from other errors.
      Object result = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // A stop requested during the query ends run here, before the table is touched; the buttons
      // stay disabled and the cursor stays busy.
      if(isThreadStop) {
        return;
      }
      if(result == null || result instanceof SnmpNull) {
        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
        } else {
          SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
        }
        // Only Refresh is re-enabled after a failed query, so the user can retry while Modify,
        // Commit and Export stay disabled.
        refreshBtn.setEnabled(true);
        setNormalCursor();
        return;
      } else {
        vbl = (SnmpVarBind[][])result;
        String[][] tableData = null;
        // An empty result leaves tableData null, so the table stays empty, but the buttons are
        // still restored below.
        if(vbl != null && vbl.length > 0) {
          tableData = new String[vbl.length][jTable1.getModel().getColumnCount()];
          // Each returned row becomes one table row. Column 0 is a running number from 1, not a
          // value read from the device, and it is that number which Modify later turns into the
          // row index.
          for(int i = 0; i < tableData.length; i++) {//set No.
            tableData[i][0] = String.valueOf(i + 1);
          //set Name
            tableData[i][1] = vbl[i][1].getVariable().toString();
          //set Alarm Severity
            int alarmSeverity = ((SnmpInt)vbl[i][2].getVariable()).intValue();
            // Each set bit of the bitmask appends a name and a comma, and the trailing comma is
            // cut off below. Example: 5 sets bits 0x01 and 0x04 and gives "Critical,Minor", while
            // 0 gives "".
            String alarmSeverityStr = "";
            if((alarmSeverity & 0x01)/ 0x01 == 0x01)
              alarmSeverityStr += "Critical,";
            if((alarmSeverity & 0x02)/ 0x02 == 0x01)
              alarmSeverityStr += "Major,";
            if((alarmSeverity & 0x04)/ 0x04 == 0x01)
              alarmSeverityStr += "Minor,";
            if((alarmSeverity & 0x08)/ 0x08 == 0x01)
              alarmSeverityStr += "Warning,";
            if(alarmSeverityStr.equals(""))
              tableData[i][2] = "";
            else
              tableData[i][2] = alarmSeverityStr.substring(0, alarmSeverityStr.length()-1);
          //set Admin State
            int adminState = ((SnmpInt)vbl[i][3].getVariable()).intValue();
            // Any value other than 1 or 2 leaves the cell null.
            if(adminState == 1)
              tableData[i][3] = "Enable";
            else if(adminState == 2)
              tableData[i][3] = "Disable";
          //set Current State
            int currentState = ((SnmpInt)vbl[i][4].getVariable()).intValue();
            // Current state maps the same way as admin state. Column 5 then takes severities[i];
            // because severities has one slot only, the first row gets the computed value and
            // every later row gets "100".
            if(currentState == 1)
              tableData[i][4] = "Enable";
            else if(currentState == 2)
              tableData[i][4] = "Disable";
          //set Severity
            tableData[i][5] = (i < severities.length) ? severities[i] : "100";
          }
        }
        // Rows are added only after all of them are built, so an exception such as a failed cast
        // part way through leaves the table empty.
        DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
        if(tableData != null) {
          for(int i = 0; i < tableData.length; i++) {
            dtm.addRow(tableData[i]);
          }
        }
      }
    } catch(Exception ex) {
      ex.printStackTrace();
    }
    // Reached after a success or after any caught exception; Modify stays disabled until a row is
    // clicked.
    setBtnState(true);
    modifyBtn.setEnabled(false);
    setNormalCursor();
  }

  /**
   * Runs when a set finishes. On failure it shows either a timeout text or the helper's own result
   * dialog, then restores the cursor. On success it waits two seconds on the calling thread and
   * starts a fresh query that reloads the whole table; an interrupt during the wait skips that
   * refresh.
   */
  public void setResult(ConfigResultEvent configresultevent) {
    // Re-enables OK and Cancel, which modifySetting disabled, whether or not the set worked.
    setBtnState(true);
    Vector configResult = SNMPUtil.getConfigResult(configresultevent);
    if(!SNMPUtil.isConfigSuccess(configResult)) {
      if(SNMPUtil.isTimeOut(configResult)) {
        SNMPUtil.showStatus(
                UIUtil.getFrame(this),
                "Configuration Result",
                "Time out. Maybe device is unreachable or SNMP community is read only.",
                JOptionPane.ERROR_MESSAGE);
      } else {
          SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),configResult);
      }
      setNormalCursor();
    } else {
      try {
        Thread.sleep(2000);
      } catch (InterruptedException ex) {
        return;
      }
      startQueryThread();
    }
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Called by OK. It validates the name, builds the severity bitmask and admin state from the form
   * and asks for confirmation. It then sends one SNMP set of three values to the row picked by
   * currentRelayIndex. Every early return restores the buttons and the cursor, and after a sent
   * set the buttons are re-enabled in setResult.
   */
  public void modifySetting() {
    setBusyCursor();
    okBtn.setEnabled(false);
    cancelBtn.setEnabled(false);
    //check the Name field
    String name = jTextField2.getText();
    // Length is counted in Java chars, so a 32-character name passes and a 33-character name
    // fails. An empty name passes both this check and the next one.
    if(name.length() > 32) {
      JOptionPane.showConfirmDialog(
              cfgDlg,
              "Name is too long! Its proper length must be no more than 32.",
              "Invalid Name",
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.WARNING_MESSAGE,
              null);
      setBtnState(true);
      setNormalCursor();
      return;
    }
    // Lower-cases the name, then deletes each allowed character; anything left over is invalid.
    // Example: "Relay_1" becomes "" and passes, while "relay#1" leaves "#" and is rejected.
    String nameStr = name.toLowerCase();
    for(int i = '0'; i <= '9'; i++) {
      nameStr = nameStr.replaceAll(String.valueOf((char)i),"");
    }
    for(int i = 'a'; i <= 'z'; i++) {
      nameStr = nameStr.replaceAll(String.valueOf((char)i),"");
    }
    nameStr = nameStr.replaceAll("-","");
    nameStr = nameStr.replaceAll("_","");
    // The dot is escaped because replaceAll takes a regular expression, in which a bare dot would
    // match and remove every character.
    nameStr = nameStr.replaceAll("\\.","");
    nameStr = nameStr.replaceAll("@","");
    if(nameStr.length() != 0){
      JOptionPane.showConfirmDialog(
              cfgDlg,
              "Valid Characters are in '0'~'9', 'a'~'z', 'A'~'Z', or '-_.@'.",
              "Invalid Name",
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.WARNING_MESSAGE,
              null);
      setBtnState(true);
      setNormalCursor();
      return;
    }
    //check the Severity field
    int alarmServerity = 0;
    // Builds the same bitmask that run decodes: Critical 1, Major 2, Minor 4 and Warning 8.
    // Example: Major plus Warning gives 10.
    if(jCheckBox1.isSelected())
      alarmServerity += 1;
    if(jCheckBox2.isSelected())
      alarmServerity += 2;
    if(jCheckBox3.isSelected())
      alarmServerity += 4;
    if(jCheckBox4.isSelected())
      alarmServerity += 8;
    //check the Administrative State field
    int adminState = 0;
    // With neither radio button selected this still sends 2.
    if(jRadioButton1.isSelected())
      adminState = 1;
    else
      adminState = 2;

    int res = JOptionPane.showConfirmDialog(
            cfgDlg,
            "Are you sure to modify the data?",
            "Modify",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null);
    // Only an explicit Yes goes on with the set; No or closing the confirm dialog cancels.
    if(res != JOptionPane.YES_OPTION) {
      setBtnState(true);
      setNormalCursor();
      return;
    }
    // The order must match supplementalOIDArray below: name, then severity bitmask, then admin
    // state.
    SnmpVar[] snmpVar = new SnmpVar[]{
            new SnmpString(name),
            new SnmpInt(alarmServerity),
            new SnmpInt(adminState)};
    String cmd = "";
    // The row index is built as ".109", a "0" when currentRelayIndex + 4 is below 10, then
    // currentRelayIndex + 4; for row 1 this gives ".10905" and for row 3 ".10907".
    String indexStr = ".109" + ((currentRelayIndex + 4) < 10 ? "0" : "") + String.valueOf((currentRelayIndex + 4));
    // These three column OIDs are queryOIDList entries 1 to 3, the columns that run reads as name,
    // severity and admin state, each with the row suffix appended. Current state is not written.
    String[] supplementalOIDArray = new String[]{
            new StringBuffer(".1.3.6.1.4.1.3646.1300.6.12.1.6.1.2").append(indexStr).toString(),
            new StringBuffer(".1.3.6.1.4.1.3646.1300.6.12.1.6.1.3").append(indexStr).toString(),
            new StringBuffer(".1.3.6.1.4.1.3646.1300.6.12.1.6.1.4").append(indexStr).toString()
  };
    // A thrown exception only resets the cursor; OK and Cancel stay disabled, and the dialog is
    // still hidden below.
    try {
      miniDslamUtil.setValues(
              supplementalOIDArray,
              snmpVar,
              SNMPUtil.SET_MULTIPLE_VALUE,
              "Alarm Output Settings");
    } catch(Exception err) {
      setNormalCursor();
    }
    // Hiding the modal form returns control to modifyBtn_actionPerformed.
    cfgDlg.setVisible(false);
  }

  /**
   * Also called with a null event on a double click. With no rows it warns and stops, and with no
   * selection it edits the first row. All four check boxes are cleared before it sets those named
   * in the Severities text, so earlier choices do not carry over.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
    String[] rowData = new String[dtm.getColumnCount()];
    if(dtm.getRowCount() == 0) {
      JOptionPane.showConfirmDialog(
              UIUtil.getFrame(this),
              "No data is available!",
              "Board Setting",
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.WARNING_MESSAGE,
              null);
      return;
    }

    int selectedRow = jTable1.getSelectedRow();
    if(selectedRow == -1)
      selectedRow = 0;

    // The cast to String holds because run only adds String arrays to the model.
    for(int i = 0; i < dtm.getColumnCount(); i++) {
      rowData[i] = (String)dtm.getValueAt(selectedRow, i);
    }
    // The one-based running number from column 0, which modifySetting offsets by 4 to build the
    // row index.
    currentRelayIndex = Integer.parseInt(rowData[0]);	//getCurrentRelayIndex
    jTextField1.setText(rowData[0]);	//set Number
    jTextField2.setText(rowData[1]);	//set Name
    jCheckBox1.setSelected(false);
    jCheckBox2.setSelected(false);
    jCheckBox3.setSelected(false);
    jCheckBox4.setSelected(false);
    if(rowData[2].indexOf("Critical") != -1)
      jCheckBox1.setSelected(true);
    if(rowData[2].indexOf("Major") != -1)
      jCheckBox2.setSelected(true);
    if(rowData[2].indexOf("Minor") != -1)
      jCheckBox3.setSelected(true);
    if(rowData[2].indexOf("Warning") != -1)
      jCheckBox4.setSelected(true);
    if(rowData[3].equals("Enable"))
      jRadioButton1.setSelected(true);
    else if(rowData[3].equals("Disable"))
      jRadioButton2.setSelected(true);
    // Runs again so the dialog is packed, sized and centred before the modal setVisible blocks.
    initCfgDialog();
    cfgDlg.setTitle("Alarm Output List Modify");
    cfgDlg.setVisible(true);
  }

  /**
   * The header row and every data row both drop their last element, the hidden Severity column, so
   * five columns are exported.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog expDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    expDlg.addExportHeader("Title", "Alarm Output List");
    expDlg.addDefaultExportHeader(props);
    DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
    Vector dataVector = dtm.getDataVector();
    Vector dataForExport = new Vector();
    Vector vField = new Vector();
    for(int i = 0; i < dtm.getColumnCount()-1; i++) {
      vField.add(dtm.getColumnName(i));
    }
    dataForExport.add(vField);
    for(int i = 0; i < dataVector.size(); i++) {
      Vector vData = new Vector();
      for(int j = 0; j < ((Vector)dataVector.get(i)).size()-1; j++) {
        vData.add(((Vector)dataVector.get(i)).get(j));
      }
      dataForExport.add(vData);
    }
    expDlg.setExportData(dataForExport);
    expDlg.setVisible(true);
  }

  public void okBtn_actionPerformed(ActionEvent e) {
    modifySetting();
  }

  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  /**
   * run disables Modify after each query, and the first single click re-enables it. A double click
   * opens the form for the selected row.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if (e.getClickCount() == 1 && modifyBtn.isEnabled()==false){
      modifyBtn.setEnabled(true);
    }
    if (e.getClickCount() >= 2)
      modifyBtn_actionPerformed(null);
  }

  /**
   * The CommitDialog gets the same parameters as the queries and is destroyed as soon as commit
   * returns.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this),applet);
    commitDlg.setParameterObject(po);
    commitDlg.commit();
    commitDlg.destroy();
  }
  /**
   * Releasing Enter on the focused Refresh button acts like a click, but only while the button is
   * enabled, so the key cannot start a query that the disabled state blocks.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode()==KeyEvent.VK_ENTER && refreshBtn.isEnabled())
      refreshBtn.doClick();
  }

  /**
   * Same Enter handling for Modify, which stays disabled after a query until a row is clicked.
   */
  void modifyBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode()==KeyEvent.VK_ENTER && modifyBtn.isEnabled())
      modifyBtn.doClick();
  }

  /**
   * Same Enter handling for Commit.
   */
  void commitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode()==KeyEvent.VK_ENTER && commitBtn.isEnabled())
      commitBtn.doClick();
  }

  /**
   * Same Enter handling for Export.
   */
  void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode()==KeyEvent.VK_ENTER && exportBtn.isEnabled())
      exportBtn.doClick();
  }
    /**
     * Component fields are declared after the methods; jbInit configures and connects them all.
     */
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    /**
     * border1 is shared by jPanel1, jPanel2, jPanel5 and jPanel6.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton exportBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton refreshBtn = new JButton();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Its model is replaced with a read-only one in initTable.
     */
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
     * Stays null until customInit runs, so any handler that shows or hides the form needs
     * customInit to have run first.
     */
    JDialog cfgDlg = null;
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    /**
     * jTextField1 shows the row number read-only, and jTextField2 holds the name that
     * modifySetting validates and sends.
     */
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
    /**
     * jRadioButton1 (Enable) sends admin state 1, and anything else sends 2.
     */
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    /**
     * jCheckBox1 to jCheckBox4 map to bits 1, 2, 4 and 8 of the severity bitmask.
     */
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JCheckBox jCheckBox3 = new JCheckBox();
    JCheckBox jCheckBox4 = new JCheckBox();
    GridBagLayout gridBagLayout5 = new GridBagLayout();

    }
