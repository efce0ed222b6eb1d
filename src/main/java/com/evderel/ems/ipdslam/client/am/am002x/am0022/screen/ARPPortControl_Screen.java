/*
 * Swing panel that reads the per-port ARP control table from the device over SNMP, lists it, and
 * lets the user add, change, show or delete entries. The host passes settings through
 * setProperties and then calls customInit, which creates the modal config dialog and starts run on
 * a query thread. run clears the table, fills the Administrative State field from a scalar value,
 * and then adds one row per returned entry. Add, Modify, Detail and a double-click all reuse one
 * cfgPanel form, with actionType deciding whether OK checks for a duplicate Slot-Port. OK and
 * Delete send SNMP sets whose outcome arrives in setResult, which reloads the table on success,
 * while Commit hands the shared ParameterObject to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
import javax.swing.table.TableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 *
 * Title:PortControl List Screen
 * Description: Show the port control list
 *
 */

public class ARPPortControl_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {

  /**
   * Parsed from the cardIndex and portIndex properties in customInit; a missing or non-numeric
   * property there throws NumberFormatException.
   */
  private int cardIndex;
  private int portIndex;

  /**
   * Set by setProperties. customInit and the export header read it, so setProperties must run
   * before either of them.
   */
  Properties props = null;
  /**
   * Filled from props in setProperties, then shared with miniDslamUtil in customInit and with the
   * CommitDialog on Commit.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * Created in customInit with the panel's frame as owner and stays null until then, so the
   * dialog-opening buttons rely on customInit having run.
   */
  JDialog cfgDlg = null;

  /**
   * Performs every SNMP get and set for this screen. jbInit registers this panel as its config
   * result listener, so the outcomes of sets arrive in setResult.
   */
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  boolean isThreadStop = false;
  private boolean wait = false;
  private boolean error = false;

  private String CONFIG_ACTION = "";

  public final static int ADD = 1;
  public final static int MODIFY = 2;
  /**
   * ADD makes okBtn reject a Slot-Port that is already in the table, while MODIFY skips that
   * check. addBtn and modifyBtn set it before opening the dialog.
   */
  private int actionType = ADD;

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1;
  JButton refreshBtn = new JButton();
  JButton exportBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();

  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Filled by run. Column 1 holds the Slot-Port text that refreshdlg, okBtn and deleteBtn read
   * back.
   */
  MultiColorTable jTable1 = new MultiColorTable();
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(165, 163, 151));
  Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(158, 158, 158));
  Border border6 = BorderFactory.createEmptyBorder();
  JButton modifyBtn = new JButton();
  JButton commitBtn = new JButton();
  JButton detailBtn = new JButton();
  /**
   * One form shared by add, modify and detail. Each opener sets OK visibility, the Cancel text and
   * the field values before showing it.
   */
  JPanel cfgPanel = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();

  Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(158, 158, 158));
  Border border8 = new TitledBorder(border7, "ADSL Port");
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  Border border9 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(158, 158, 158));
  Border border10 = BorderFactory.createEtchedBorder(Color.white,
      new Color(158, 158, 158));
  ButtonGroup buttonGroup1=new ButtonGroup();
  ButtonGroup buttonGroup2=new ButtonGroup();
  JPanel jPanel3 = new JPanel();
  Border border11 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(158, 158, 158));
  Border border12 = new TitledBorder(border11, "ADSL Port");
  Border border13 = BorderFactory.createEtchedBorder(Color.white,
      new Color(158, 158, 158));
  Border border14 = new TitledBorder(border13, "Port Authentication Setting");
  Border border15 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(158, 158, 158));
  Border border16 = new TitledBorder(border15, "Port Authentication Setting");
  JButton deleteBtn = new JButton();
  JPanel jPanel6 = new JPanel();
  Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(158, 158, 158));
  Border border5 = new TitledBorder(border3, "ARP Port Control");
  JLabel jLabel1 = new JLabel();
  Border border17 = BorderFactory.createEtchedBorder(Color.white,
      new Color(158, 158, 158));
  JTextField jTextField1 = new JTextField();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(158, 158, 158));
  Border border19 = new TitledBorder(border18, "Limiter ID");
  Border border20 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(158, 158, 158));
  Border border21 = new TitledBorder(border20, "ARP Port Control Setting");
  NumberJSpinner jSpinner2 = new NumberJSpinner(1, 1, 100, 1, "rate limit");
  NumberJSpinner jSpinner3 = new NumberJSpinner(0, 0, 100, 1, "brust tolerance");
  JComboBox jComboBox1 = new JComboBox();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JButton addBtn = new JButton();

  Border border22 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(158, 158, 158));
  Border border23 = new TitledBorder(border22, "Limiter ID");
  JComboBox jComboBox2 = new JComboBox();
  JComboBox jComboBox3 = new JComboBox();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel4 = new JLabel();
  Border border24 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(158, 158, 158));
  Border border25 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(158, 158, 158));
  Border border26 = new TitledBorder(border25, "xDsl Port");
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Leaves applet null, so miniDslamUtil is built with a null applet; main uses this form and then
   * passes the panel to SNMPUtil.initForTest.
   */
  public ARPPortControl_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public ARPPortControl_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the list panel and the separate cfgPanel form and wires the button and table listeners.
   * It creates miniDslamUtil last, using the applet field the constructor has already set.
   */
  void jbInit() throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new
                                 ARPPortControl_Screen_refreshBtn_actionAdapter(this));
    exportBtn.setText("Export");
    exportBtn.addActionListener(new
                                ARPPortControl_Screen_exportBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addActionListener(new ARPPortControl_Screen_modifyBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new ARPPortControl_Screen_commitBtn_actionAdapter(this));
    detailBtn.setText("Detail");
    detailBtn.addActionListener(new ARPPortControl_Screen_detailBtn_actionAdapter(this));
    cfgPanel.setLayout(borderLayout3);
    jPanel4.setBorder(border21);
    jPanel4.setLayout(gridBagLayout2);
    jPanel5.setBorder(BorderFactory.createEtchedBorder());
    okBtn.setText("OK");
    okBtn.addActionListener(new ARPPortControl_Screen_okBtn_actionAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(new
                                ARPPortControl_Screen_cancelBtn_actionAdapter(this));
    jLabel2.setText("Administractive State:");
    jLabel3.setText("Rate Limit(packets/sec):");
    jRadioButton1.setText("Enable");
    jRadioButton1.addActionListener(new ARPPortControl_Screen_jRadioButton1_actionAdapter(this));
    jRadioButton2.setText("Disable");
    jPanel3.setLayout(gridBagLayout1);
    jTable1.addMouseListener(new ARPPortControl_Screen_jTable1_mouseAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addActionListener(new
                                ARPPortControl_Screen_deleteBtn_actionAdapter(this));
    jPanel6.setBorder(border5);
    jPanel6.setLayout(gridBagLayout3);
    jLabel1.setText("Administrative State:");
    jTextField1.setEnabled(true);
    jTextField1.setBorder(BorderFactory.createLoweredBevelBorder());
    jTextField1.setEditable(false);
    jLabel5.setText("Burst Tolerance(packets):");
    jLabel6.setText("Action:");
    jComboBox1.addActionListener(new
                                 ARPPortControl_Screen_jComboBox1_actionAdapter(this));
    // Item positions 0 to 3 equal the action codes. okBtn sends the selected index, and run maps
    // codes 0 to 3 back to these same texts, which refreshdlg then selects by text, so their order
    // and spelling have to stay in step.
    jComboBox1.addItem("no Action");
    jComboBox1.addItem("Drop");
    jComboBox1.addItem("Alarm");
    jComboBox1.addItem("Drop And Alarm");
    // Adds 48 port entries here and 4 slot entries below; refreshdlg selects among them using text
    // built from the Slot-Port column.
    for(int i=1;i<=48;i++)
     jComboBox2.addItem(new Port(i));
    for(int i=1;i<=4;i++)
     jComboBox3.addItem(new Card(i));
    addBtn.setText("Add");
    addBtn.addActionListener(new ARPPortControl_Screen_addBtn_actionAdapter(this));
    jLabel7.setText("Port:");
    jLabel4.setText("Slot:");
    jPanel3.setBorder(border26);
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(addBtn, null);
    jPanel2.add(modifyBtn, null);
    jPanel2.add(deleteBtn, null);
    jPanel2.add(detailBtn, null);
    jPanel2.add(commitBtn, null);
    jPanel2.add(exportBtn, null);

    this.add(jPanel6, BorderLayout.NORTH);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);

    jScrollPane1.getViewport().add(jTable1, null);
    cfgPanel.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(okBtn);
    jPanel5.add(cancelBtn);
    cfgPanel.add(jPanel3, BorderLayout.NORTH);
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    jPanel6.add(jLabel1,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 53, 0, 0), 0, 0));
    jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 36, 0, 116), 68, -4));
    cfgPanel.add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(jLabel2,    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 45, 0, 0), 24, 0));
    jPanel4.add(jRadioButton1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(13, 29, 0, 0), 0, 0));
    jPanel4.add(jRadioButton2, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(13, 7, 0, 73), 0, 0));

    jPanel4.add(jLabel3,    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 45, 0, 0), 8, 0));
    jPanel4.add(jLabel5,    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 45, 0, 0), 0, 0));
    jPanel4.add(jLabel6,    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 45, 33, 0), 105, 0));

    jPanel4.add(jComboBox1,    new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 29, 33, 73), 0, 0));
    jPanel4.add(jSpinner3, new GridBagConstraints(1, 3, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 29, 0, 73), 0, 0));
    jPanel4.add(jSpinner2, new GridBagConstraints(1, 2, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 29, 0, 73), 0, 0));

    jPanel3.add(jComboBox3,    new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 142, 2, 0), 45, -4));
    jPanel3.add(jComboBox2,    new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 4, 2, 117), 45, -4));
    jPanel3.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 113, 2, 60), 16, 0));
    jPanel3.add(jLabel7, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 17, 2, 0), 0, 0));

    // The model must be installed before the renderer line below, because getColumn(5), the Admin
    // State column, exists only after initTableHeader adds the columns.
    initTableHeader(jTable1);
    jTable1.getColumnModel().getColumn(5).setCellRenderer(new AdminStatusCellRenderer());
    UIUtil.setAllComponentFont(this);
    // cfgPanel is not placed inside this panel, so its fonts need a separate call.
    UIUtil.setAllComponentFont(cfgPanel);

    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Replaces the table model with a read-only one; columns are added in the order run() fills
   * rowData.
   */
  void initTableHeader(JTable table) {
    // read-only table model
    TableModel dataModel = new DefaultTableModel() {
      public boolean isCellEditable(int col1, int col2) {
        return false;
      }
    };

    table.setModel(dataModel);

    // The cast works because the model just installed is an anonymous DefaultTableModel subclass.
    DefaultTableModel model = (DefaultTableModel)table.getModel();
    // Column indexes are also hard-coded in refreshdlg (1 to 5), in okBtn and deleteBtn (1) and in
    // the renderer on column 5, so inserting a column means updating every one of them.
    model.addColumn("No.");
    model.addColumn("Slot-Port");
    model.addColumn("Rate Limit");
    model.addColumn("Burst Tolerance");
    model.addColumn("Action");
    model.addColumn("Admin State");
    model.addColumn("Over Limit Occur Time");
  }


  /**
   * Called once from customInit after cfgDlg exists. Because the dialog is modal, setVisible(true)
   * blocks the caller until the dialog is hidden, and setSize after pack replaces the packed size
   * with 480 by 400.
   */
  void initCfgDialog() {
    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();
    cfgDlg.setSize(480, 400);
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Covers Refresh, Export, Commit and Add. Detail, Modify and Delete depend on a table selection,
   * so they are switched separately.
   */
  public void setBtnState(boolean b) {
    refreshBtn.setEnabled(b);
    exportBtn.setEnabled(b);
    commitBtn.setEnabled(b);
    addBtn.setEnabled(b);
  }

  /**
   * Drops all rows. run calls this first, so the No. column starts again at 1.
   */
  public void clearScreen() {
    ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }

  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Needs setProperties first, since it reads props. The parameter object reaches miniDslamUtil
   * before the query thread starts, and cfgDlg is built and laid out before any button can open
   * it.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
    portIndex = Integer.parseInt(props.getProperty("portIndex"));
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog();
    startQueryThread();
  }

  /**
   * Removes listeners from both this panel and cfgPanel, since cfgPanel is not a child of this
   * panel. It then stops the query thread and releases the SNMP resources.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(cfgPanel);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Each call starts a new thread running run. The earlier thread reference is dropped rather than
   * stopped.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Sets isThreadStop, interrupts the current query thread if there is one, and clears the
   * reference.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Runs on the query thread. It disables the action buttons, empties the table, and reads the
   * scalar Administrative State before the table rows. Buttons are re-enabled at the end or on the
   * early returns below.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    detailBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    clearScreen();
    // Five column OIDs queried together. The parsing below reads each returned row in this order:
    // rate limit, burst tolerance, action, admin state, over-limit time.
    String[] oid = new String[]{
       ".1.3.6.1.4.1.3646.1300.101.17.3.2.1.3.2",
              ".1.3.6.1.4.1.3646.1300.101.17.3.2.1.4.2",
              ".1.3.6.1.4.1.3646.1300.101.17.3.2.1.5.2",
              ".1.3.6.1.4.1.3646.1300.101.17.3.2.1.6.2",
              ".1.3.6.1.4.1.3646.1300.101.17.3.2.1.7.2"
    };
    // One array is reused for every row.
    String[] rowData = new String[7];
    try {
      // A null or SnmpNull result ends the refresh early with either a timeout message or the last
      // error text.
      Object valueobj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.17.3.1.0",SNMPUtil.QUERY_TYPE_SCALAR);
      if (valueobj == null || valueobj instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else {
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
        }
        // Only Refresh is re-enabled on this path, so the user can retry; the other buttons stay
        // off.
        refreshBtn.setEnabled(true);
        return;
      }
      SnmpVar snmpvalue = (SnmpVar) valueobj;
      int value1 = ( (SnmpInt) snmpvalue).intValue();
      // An integer value of 1 shows Enable; any other value shows Disable.
      if (value1 ==1) {
        jTextField1.setText("Enable");
      }
      else {
        jTextField1.setText("Disable");
      }

      Object value = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      if (value == null || value instanceof SnmpNull) {
           if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
             SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                 "Time out. Maybe device is unreachable or SNMP community is read only.",
                                 JOptionPane.ERROR_MESSAGE);
           }
           else if(miniDslamUtil.getLastErrorCode()!=0) {
             SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                 miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
           }
           setBtnState(true);
           setNormalCursor();
           return;
       }

      // vb[i] is one table row, and vb[i][k] is that row's value for oid[k].
      SnmpVarBind[][] vb = (SnmpVarBind[][]) value;
      for (int i = 0; i < vb.length; i++) {
           // the last OID component is the physical port index
           int[] oid2 = vb[i][0].getObjectID().toIntArray();
           String posstr=IfIndex.PhysicalIndextoS_P((new StringBuffer().append(oid2[oid2.length-1]).append("").toString()));
           // Rate limit and burst tolerance are the text after the first colon of the varbind
           // string, so "x: 25" gives " 25", which refreshdlg trims before parsing. With no colon,
           // d2 is -1 and the whole string is kept.
           int d1=vb[i][0].toString().length();
           int d2=vb[i][0].toString().indexOf(":");
           String s1=vb[i][0].toString().substring(d2 + 1, d1);
           d1=vb[i][1].toString().length();
           d2=vb[i][1].toString().indexOf(":");
           String s2=vb[i][1].toString().substring(d2+1,d1);
           d1=vb[i][2].toString().length();
           // Action and admin state use only the last character of the varbind string: a value of
           // 2 gives "2", and so would a value of 12.
           String s3=vb[i][2].toString().substring(d1-1,d1);
           d1=vb[i][3].toString().length();
           String s4=vb[i][3].toString().substring(d1-1,d1);
           d1=vb[i][4].toString().length();
           d2=vb[i][4].toString().indexOf(":");
           String s5=vb[i][4].toString().substring(d2+1,d1).trim();
           // Numbering uses the current row count, which is 0 after clearScreen. addRow copies the
           // array into a new Vector, so later changes to rowData leave rows already added
           // unchanged.
           rowData[0] = String.valueOf(jTable1.getRowCount() + 1);
           rowData[1] = posstr;
           rowData[2] = s1;
           rowData[3] = s2;
           // A last digit outside 0 to 3 matches none of these branches and keeps the previous
           // row's Action text, because rowData is reused across rows.
           if(s3.equals("0")){rowData[4] = "no Action";}
           else if(s3.equals("1")){rowData[4] ="Drop";}
           else if(s3.equals("2")){rowData[4] ="Alarm";}
           else if(s3.equals("3")){rowData[4] ="Drop And Alarm";}
           // Matches the write side, where okBtn sends 1 for Enable and 2 for Disable. Here
           // anything other than "1" reads as Disable.
           if(s4.equals("1")){rowData[5] ="Enable";}
           else{rowData[5] ="Disable";}
           // s5 has been trimmed, so a value that is blank after the colon shows as N/A.
           if(s5.equals("")){rowData[6] ="N/A";}
           else{rowData[6]=s5;}
           ( (DefaultTableModel) jTable1.getModel()).addRow(rowData);
      }
    }
    catch(Exception e){
      // An exception, such as a failed cast of the scalar to SnmpInt, stops the filling. Rows
      // added before it stay, and the buttons are re-enabled below.
      e.printStackTrace();
    }
    setBtnState(true);
    setNormalCursor();
  }

  /**
   * Shows the panel in a frame without an applet and then passes it to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setTitle("ARP Port Control List");
    f.setSize(600, 500);
    ARPPortControl_Screen screen = new ARPPortControl_Screen();
    f.getContentPane().add(screen);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();
    SNMPUtil.initForTest(screen);
  }

  void portCb_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Builds the export data as a list of Vectors, with a header row of column names first and then
   * each table row.
   */
  void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    dialog.addExportHeader("Title", "ARP Port Control List Screen");
    dialog.addDefaultExportHeader(props);

    DefaultTableModel tm = (DefaultTableModel) jTable1.getModel();

    // getDataVector returns the model's own row Vectors, so the export holds the live rows rather
    // than copies.
    Vector data = tm.getDataVector();
    Vector rsData = new Vector();
    Vector cr = new Vector();

    for (int i = 0; i < tm.getColumnCount(); i++) {
      cr.add(tm.getColumnName(i));
    }
    rsData.add(0, cr);

    for (int j = 0; j < data.size(); j++) {
      rsData.add(data.get(j));
    }

    dialog.setExportData(rsData);
    dialog.setVisible(true);
  }
  /**
   * Loads the selected table row into the form and disables the slot and port combos, so the
   * position of an existing entry cannot be changed. It expects a selected row and numeric Rate
   * Limit and Burst Tolerance cells.
   */
  private void refreshdlg(){
    jComboBox2.setEnabled(false);
    jComboBox3.setEnabled(false);
    int index=jTable1.getSelectedRow();
    String portNum=jTable1.getValueAt(index,1).toString().trim();
    int rateLimit=Integer.parseInt(jTable1.getValueAt(index,2).toString().trim());
    int toler=Integer.parseInt(jTable1.getValueAt(index,3).toString().trim());
    String action=jTable1.getValueAt(index,4).toString().trim();
    String state=jTable1.getValueAt(index,5).toString().trim();
    // Assumes a two-character prefix before the slot number. For "LC3-12", indexOf("-") is 3, so
    // the slot text is "LC" + "3" = "LC3" and the port text is "Port 12".
    jComboBox3.getModel().setSelectedItem("LC"+portNum.substring(2,portNum.indexOf("-")));
    jComboBox2.getModel().setSelectedItem("Port "+portNum.substring(portNum.indexOf("-")+1,portNum.length()));
    jSpinner2.setValue(new Integer(rateLimit));
    jSpinner3.setValue(new Integer(toler));
    // Selects the action by its text, which matches the combo items because run writes the same
    // strings.
    jComboBox1.getModel().setSelectedItem(action);
    if(state.equals("Enable"))
      jRadioButton1.setSelected(true);
    else
      jRadioButton2.setSelected(true);

  }
  /**
   * Read-only view in which OK is hidden and Cancel becomes Close. refreshdlg runs on a separate
   * thread while the modal dialog opens, and setNormalCursor runs only after the dialog closes,
   * because setVisible blocks.
   */
  public void detailBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    okBtn.setVisible(false);
    cancelBtn.setText("Close");
    cancelBtn.setEnabled(true);
    Thread t = new Thread(new Runnable() {
      public void run() {
        refreshdlg();
      }
    });
    t.start();
    cfgDlg.setTitle("Show Port Control");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
    setNormalCursor();


  }

  /**
   * Any click enables Detail, Modify and Delete. A double-click also opens the same read-only view
   * as Detail.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if(e.getClickCount()>0){
      detailBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
    }
    else{
      detailBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
    }
    if(e.getClickCount()>= 2) {
      setBusyCursor();
      okBtn.setVisible(false);
      cancelBtn.setText("Close");
      cancelBtn.setEnabled(true);
      Thread t = new Thread(new Runnable() {
      public void run() {
        refreshdlg();
      }
    });
    t.start();
    cfgDlg.setTitle("Show Port Control");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
    setNormalCursor();
   }


  }

  /**
   * Hides the dialog without sending anything. The form fields keep their values until the next
   * opener resets them.
   */
  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  /**
   * Same form as Detail but with OK shown. MODIFY makes okBtn skip the duplicate check, and
   * refreshdlg leaves the slot and port combos disabled.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    cancelBtn.setText("Cancel");
    okBtn.setVisible(true);
    cancelBtn.setEnabled(true);
    actionType = MODIFY;
    Thread t = new Thread(new Runnable() {
      public void run() {
        refreshdlg();
      }
    });
    t.start();

    cfgDlg.setTitle("Show Port Control");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
    setNormalCursor();

  }

  /**
   * Builds the Slot-Port text from the combos, converts it to the physical index used as the OID
   * suffix, and sends the four writable columns in one multi-value set.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
   String portNum=jComboBox2.getSelectedItem().toString();
   // The port part is everything after the first 't' of the port item's text, trimmed. For "Port
   // 12", 't' is at index 3, which leaves "12", and with slot text "LC3" pos becomes "LC3-12".
   String pos=jComboBox3.getSelectedItem().toString()+"-"+portNum.substring(portNum.indexOf("t")+1,portNum.length()).trim();
   String posstr=IfIndex.S_PtoPhysicalIndex(pos);
    if(actionType==ADD){
      for(int i=0;i<jTable1.getRowCount();i++){
        // Exact text match against the table's Slot-Port column, so pos must be built in the same
        // format that run produces.
        if(jTable1.getValueAt(i,1).toString().equals(pos)){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
                                        "This Slot-Port is existed!",
                                        "Port Control",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.WARNING_MESSAGE,
                                        null);
          return ;
        }
      }
    }
    okBtn.setEnabled(false);
    cancelBtn.setEnabled(false);
    cfgDlg.setCursor(UIUtil.getBusyCursor());
    int value=0;
    // Enable is sent as 1 and Disable as 2.
    if(jRadioButton1.isSelected()){
          value=1;
    }
    else
          value=2;
    int ratelimit=Integer.parseInt(jSpinner2.getValue().toString().trim());
    int tolerance=Integer.parseInt(jSpinner3.getValue().toString().trim());
    int action=0;
    // Each branch maps the index to itself, so action equals the selected index. With no selection
    // (-1), action stays 0.
    if(jComboBox1.getSelectedIndex()==0)action=0;
    else if(jComboBox1.getSelectedIndex()==1)action=1;
    else if(jComboBox1.getSelectedIndex()==2)action=2;
    else if(jComboBox1.getSelectedIndex()==3)action=3;

    // The order must match the oid array below: rate limit and tolerance as Gauge, action and
    // admin state as Int.
    SnmpVar[] s = new SnmpVar[] {
          new SnmpGauge(ratelimit), new SnmpGauge(tolerance), new SnmpInt(action), new SnmpInt(value)
    };
    // Same column prefixes as the first four OIDs in run, each followed by a dot and the physical
    // index.
    String[] oid ={
            new StringBuffer().append(".1.3.6.1.4.1.3646.1300.101.17.3.2.1.3.2.").append(posstr).toString(),
              new StringBuffer().append(".1.3.6.1.4.1.3646.1300.101.17.3.2.1.4.2.").append(posstr).toString(),
              new StringBuffer().append(".1.3.6.1.4.1.3646.1300.101.17.3.2.1.5.2.").append(posstr).toString(),
              new StringBuffer().append(".1.3.6.1.4.1.3646.1300.101.17.3.2.1.6.2.").append(posstr).toString()
     };
    try{
    // The outcome comes back through setResult, which reloads the table on success.
    miniDslamUtil.setValues(oid,s,SNMPUtil.SET_MULTIPLE_VALUE,"ARP Port Control list");
    }
    catch(Exception ex1){
      okBtn.setEnabled(true);
      cancelBtn.setEnabled(true);
      cfgPanel.setCursor(UIUtil.getNormalCursor());
      ex1.printStackTrace();
    }
    // Also runs after the catch, so the dialog closes whether or not setValues threw.
    okBtn.setEnabled(true);
    cancelBtn.setEnabled(true);
    cfgDlg.setCursor(UIUtil.getNormalCursor());
    cfgDlg.setVisible(false);

  }

  /**
   * Gives the CommitDialog the same ParameterObject used by miniDslamUtil, then calls commit and
   * destroy in that order.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog src = new CommitDialog(UIUtil.getFrame(this), applet);
    src.setParameterObject(po);
    src.commit();
    src.destroy();
  }

  /**
   * Receives each SNMP set outcome. A timeout gets its own message, other failures show the
   * per-variable result, and success restarts the query thread to reload the table.
   */
  public void setResult(ConfigResultEvent event) {
    setBtnState(true);
    Vector s = SNMPUtil.getConfigResult(event);
    setBusyCursor();
    if (!SNMPUtil.isConfigSuccess(s)) {
      if (SNMPUtil.isTimeOut(s)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), s);
      }
    }
    else {
      startQueryThread();
    }
  }

  public void jComboBox1_actionPerformed(ActionEvent e) {

  }

  public void jRadioButton1_actionPerformed(ActionEvent e) {

  }

  /**
   * Resets the form for Add to the first slot and port, Disable, rate limit 1, tolerance 0 and no
   * Action. It also re-enables the slot and port combos that refreshdlg disables.
   */
  private void clearCfgDlg() {
    jComboBox2.setSelectedIndex(0);
    jComboBox3.setSelectedIndex(0);
    jComboBox2.setEnabled(true);
    jComboBox3.setEnabled(true);
    jRadioButton2.setSelected(true);
    jSpinner2.getModel().setValue(new Integer(1));
    jSpinner3.getModel().setValue(new Integer(0));

    jComboBox1.setSelectedIndex(0);
  }

  /**
   * Opens the form empty with OK shown. Because actionType is ADD, okBtn rejects a Slot-Port that
   * is already listed.
   */
  public void addBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    cancelBtn.setText("Cancel");
    okBtn.setVisible(true);
    cancelBtn.setEnabled(true);
    actionType = ADD;
    cfgDlg.setTitle("Show Port Control");
    UIUtil.centerWindow(cfgDlg);
    clearCfgDlg();
    cfgDlg.setVisible(true);
    setNormalCursor();

  }

  /**
   * Disables the buttons and then writes to the selected row's entry through the same column OID
   * that okBtn uses for admin state. A successful set triggers a refresh, whose run re-enables the
   * buttons.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
      setBusyCursor();
      setBtnState(false);
      detailBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      // Expects a selected row. Column 1 holds the Slot-Port text that S_PtoPhysicalIndex converts
      // into the OID suffix.
      int index=jTable1.getSelectedRow();
      String portNum=jTable1.getValueAt(index,1).toString().trim();
      String posstr=IfIndex.S_PtoPhysicalIndex(portNum);
      String oid6=new StringBuffer().append(".1.3.6.1.4.1.3646.1300.101.17.3.2.1.6.2.").append(posstr).toString();
      try{
      // Single-value set of SnmpInt 6 on that column; the result is reported to setResult.
      this.miniDslamUtil.setValues(oid6,new SnmpInt(6),"ARP Port Control delete");
      }
      catch(Exception ex1){
        // On this path only the cursor is restored.
        setNormalCursor();
      }
    }
}

