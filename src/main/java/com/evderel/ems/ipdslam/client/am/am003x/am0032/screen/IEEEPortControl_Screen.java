/*
 * Shows a per-port table of authentication settings (admin state, port control mode, authorized
 * flag) read by SNMP, and lets the user view or change one row in a modal dialog. setProperties
 * must run before customInit, which parses cardIndex and portIndex, builds the dialog and starts a
 * background thread whose run() refills the table. The dialog filler and the OK handler both read
 * the table's selected row, so a row must be selected first. OK sends one SNMP set of admin state
 * and port control, and its outcome arrives in setResult, which re-queries on success. Commit goes
 * through CommitDialog with the same parameter object.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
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
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Runs the table query as its own Runnable and receives asynchronous set results as the
 * ConfigResultListener registered on the SNMP helper in jbInit.
 */
public class IEEEPortControl_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
  private int cardIndex;
  private int portIndex;
  ///////////////SNMP utility///////////////////////////
  Properties props = null;
  /**
   * Filled from the properties in setProperties, then handed to the SNMP helper in customInit and
   * to the commit dialog, so queries, sets and commits share the same parameters.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * Created only in customInit; the detail, modify and double-click handlers all show it, so they
   * rely on customInit having run.
   */
  JDialog cfgDlg = null;
  private SNMPUtil miniDslamUtil = null;
  /**
   * Most recent thread started by startQueryThread; stopQueryThread interrupts it and clears the
   * reference.
   */
  private Thread queryThread = null;
  boolean isThreadStop = false;
  private boolean wait = false;
  private boolean error = false;
  private String CONFIG_ACTION = "";

  //////////////////////////////////////////////////////
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1;
  JButton refreshBtn = new JButton();
  JButton exportBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Holds five read-only columns set up by initTableHeader; column 1 carries the Slot-Port text
   * that refreshdlg and okBtn_actionPerformed read back.
   */
  MultiColorTable jTable1 = new MultiColorTable();
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
  Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
  Border border6 = BorderFactory.createEmptyBorder();
  JButton modifyBtn = new JButton();
  JButton commitBtn = new JButton();
  JButton detailBtn = new JButton();
  /**
   * Content of the shared detail/modify dialog: a title label in jPanel3, the two radio groups in
   * jPanel4 and OK/Cancel in jPanel5.
   */
  JPanel cfgPanel = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();
  Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
  Border border8 = new TitledBorder(border7, "ADSL Port");
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  /**
   * Buttons 1 and 2 pick admin state Enable/Disable in buttonGroup1; buttons 3, 4 and 5 pick Force
   * Unauthorized, Auto and Force Authorized in buttonGroup2, matching the SNMP values 1, 2 and 3
   * sent by okBtn_actionPerformed.
   */
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  JRadioButton jRadioButton4 = new JRadioButton();
  JRadioButton jRadioButton5 = new JRadioButton();
  JLabel jLabel4 = new JLabel();
  Border border9 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
  Border border10 = BorderFactory.createEtchedBorder(Color.white, new Color(158, 158, 158));
  ButtonGroup buttonGroup1 = new ButtonGroup();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  JPanel jPanel3 = new JPanel();
  Border border11 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
  Border border12 = new TitledBorder(border11, "ADSL Port");
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  Border border13 = BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
  Border border14 = new TitledBorder(border13,"Port Authentication Setting");
  Border border15 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
  Border border16 = new TitledBorder(border15,"Port Authentication Setting");
  
  
  /**
   * Leaves applet null, so jbInit builds the SNMP helper with a null applet; main uses this
   * constructor.
   */
  public IEEEPortControl_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public IEEEPortControl_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Wires each button to its adapter class, lays out the main panel and the dialog panel, and
   * creates the SNMP helper with this screen as result listener; the helper gets its parameter
   * object only later, in customInit.
   */
  void jbInit() throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new IEEEPortControl_Screen_refreshBtn_actionAdapter(this));
    exportBtn.setText("Export");
    exportBtn.addActionListener(new IEEEPortControl_Screen_exportBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addActionListener(new IEEEPortControl_Screen_modifyBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new IEEEPortControl_Screen_commitBtn_actionAdapter(this));
    detailBtn.setText("Detail");
    detailBtn.addActionListener(new IEEEPortControl_Screen_detailBtn_actionAdapter(this));
    cfgPanel.setLayout(borderLayout3);
    jPanel4.setBorder(border16);
    jPanel4.setLayout(gridBagLayout2);
    jPanel5.setBorder(BorderFactory.createEtchedBorder());
    okBtn.setText("OK");
    okBtn.addActionListener(new IEEEPortControl_Screen_okBtn_actionAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(new IEEEPortControl_Screen_cancelBtn_actionAdapter(this));
    jLabel2.setText("Administractive State:");
    jLabel3.setText("Port Control:");
    jRadioButton1.setText("Enable");
    jRadioButton2.setText("Disable");
    jRadioButton3.setToolTipText("");
    jRadioButton3.setText("Force Unauthorized");
    jRadioButton4.setText("Auto");
    jRadioButton5.setText("Force Authorized");
    jLabel4.setBorder(border10);
    jPanel3.setBorder(border12);
    jPanel3.setLayout(gridBagLayout1);

    jTable1.addMouseListener(new IEEEPortControl_Screen_jTable1_mouseAdapter(this));
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(modifyBtn);
    jPanel2.add(detailBtn);
    jPanel2.add(commitBtn);
    jPanel2.add(exportBtn, null);
    jPanel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    cfgPanel.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(okBtn);
    jPanel5.add(cancelBtn);
    cfgPanel.add(jPanel3, BorderLayout.NORTH);
    cfgPanel.add(jPanel4, BorderLayout.CENTER);
    buttonGroup1.add(this.jRadioButton1);
    buttonGroup1.add(this.jRadioButton2);
    buttonGroup2.add(this.jRadioButton3);
    buttonGroup2.add(this.jRadioButton4);
    buttonGroup2.add(this.jRadioButton5);
    // Dialog grid: row 0 holds the admin state label and its two radios in columns 1 and 2, rows 1
    // to 3 stack the three port control radios in column 1.
    jPanel4.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                new Insets(25, 45, 0, 49), 0, 0));
    jPanel4.add(jRadioButton3, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
                                                      , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                      new Insets(25, 9, 0, 95), 0, 0));
    jPanel4.add(jRadioButton4, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                                                      , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                      new Insets(25, 9, 0, 15), 0, 0));
    jPanel4.add(jRadioButton5, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0
                                                      , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                      new Insets(25, 9, 56, 109), 0, 0));
    jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                new Insets(40, 45, 0, 0), 0, 0));
    jPanel4.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                      , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                      new Insets(40, 9, 0, 0), 0, 0));
    jPanel4.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                                      , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                      new Insets(40, 18, 0, 73), 0, 0));
    jPanel3.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                new Insets(3, 128, 2, 127), 150, 10));
    initTableHeader(jTable1);
    // Column 2 is Admin State; this must follow initTableHeader, since the column model only has
    // columns once the model has them.
    jTable1.getColumnModel().getColumn(2).setCellRenderer(new AdminStatusCellRenderer());

    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Replaces the table model with one whose cells are never editable, then adds the five columns
   * whose indices run(), refreshdlg and the OK handler depend on.
   */
  void initTableHeader(JTable table) {
    table.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    DefaultTableModel model = (DefaultTableModel)table.getModel();
    model.addColumn("No.");
    model.addColumn("Slot-Port");
    model.addColumn("Admin State");
    model.addColumn("Port Control");
    model.addColumn("Authorized");
  }

  /**
   * Modal, so the setVisible(true) calls in the detail and modify handlers block until the dialog
   * is hidden; the fixed size overrides the size pack computed.
   */
  void initCfgDialog() {
    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();

    cfgDlg.setSize(400, 380);
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }
  
  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }
  
  /**
   * Detail and Modify are not touched here; only a table click enables them, so after a refresh
   * they stay disabled until a row is clicked.
   */
  public void setBtnState(boolean enable) {
    refreshBtn.setEnabled(enable);
    exportBtn.setEnabled(enable);
    commitBtn.setEnabled(enable);
  }
  
  public void clearScreen() {
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    model.setRowCount(0);
  }

  /**
   * Must precede customInit, which parses cardIndex and portIndex from these properties;
   * Integer.parseInt throws NumberFormatException if either key is missing.
   */
  public void setProperties(Properties p) {
    props = p;
    po.setParameters(props);
  }
  
  /**
   * The applet argument is not used; the dialog's owner frame is looked up from this panel through
   * UIUtil.getFrame.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
    portIndex = Integer.parseInt(props.getProperty("portIndex"));

    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog();
    //run thread
    startQueryThread();
  }

  /**
   * Detaches listeners from both the main panel and the dialog panel, stops the query thread and
   * releases the SNMP helper.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(cfgPanel);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Each call starts a fresh thread running run(); an earlier thread is neither interrupted nor
   * joined here.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread() {
    isThreadStop = true;
    if(queryThread != null) queryThread.interrupt();
    queryThread = null;
  }

  /**
   * Clears the table and disables every button, queries the three port table columns as multiple
   * rows, and appends one table row per returned row; buttons and cursor are restored on every
   * exit, including the early error return and the exception path.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    detailBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    clearScreen();

    //****** GetList the Port attribute Status ********
    String [] qOids = {".1.3.6.1.4.1.3646.1300.100.18.1.2.1.1",//Porttable.AdminState
                       ".1.3.6.1.4.1.3646.1300.100.18.1.2.1.3",//Porttable.PortControl
                       ".1.3.6.1.4.1.3646.1300.100.18.1.2.1.2"};//Porttable.Authorized
    // One array reused for every row; DefaultTableModel.addRow copies its elements into a new row
    // Vector, so overwriting it for the next row leaves earlier rows unchanged.
    String[] values = new String[5];
    try{
      Object pvbs = miniDslamUtil.queryValues(qOids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // Null or SnmpNull means the query failed: a timeout shows a fixed message, any other
      // non-zero error code shows the helper's error string, and a zero code shows nothing.
      if(pvbs == null  || pvbs instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else if (miniDslamUtil.getLastErrorCode() != 0) {
          SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
        }
        setBtnState(true);
        setNormalCursor();
        return;
      }
      // First index is the table row, second follows the qOids order: 0 admin state, 1 port
      // control, 2 authorized.
      SnmpVarBind[][] svbs = (SnmpVarBind[][])pvbs;
      // Each value is taken as the last character of its varbind's string, a one-digit value.
      for(int i=0; i<svbs.length; i++) {
        String adminState = svbs[i][0].toString().substring(svbs[i][0].toString().length()-1);//.AdminState
        String portControl = svbs[i][1].toString().substring(svbs[i][1].toString().length()-1);//.PortControl
        String authorized = svbs[i][2].toString().substring(svbs[i][2].toString().length()-1);//.Authorized
        // The last sub-identifier of the admin state varbind's OID is the row's instance index,
        // which IfIndex.PhysicalIndextoS_P turns into the Slot-Port text.
        int[] intArray = svbs[i][0].getObjectID().toIntArray();
        // Numbering continues from the current row count; since the table was cleared first, rows
        // read 1, 2, 3 in query order.
        values[0] = String.valueOf(jTable1.getRowCount()+1);
        values[1] = IfIndex.PhysicalIndextoS_P(intArray[intArray.length-1] + "");
        // Example: admin value 1 gives Enable and any other digit gives Disable; port control 1, 2
        // and 3 map to the three radio labels.
        values[2] = (adminState.equals("1"))?"Enable":"Disable";
        if(portControl.equals("1")) {
          values[3] = "Force Unauthorized";
        }
        else if(portControl.equals("2")) {
          values[3] = "Auto";
        }
        else if(portControl.equals("3")) {
          values[3] = "Force Authorized";
        }
        // Authorized value 1 shows Yes; anything else shows No.
        values[4] = (authorized.equals("1"))?"Yes":"No";

        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        model.addRow(values);
      }
    }catch(Exception e) {
      e.printStackTrace();
    }

    setBtnState(true);
    setNormalCursor();
  }

  /**
   * Test harness that shows the panel in a frame; this method calls neither setProperties nor
   * customInit.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("IEEE Port Control");
    frame.setSize(600, 480);
    IEEEPortControl_Screen panel = new IEEEPortControl_Screen();
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(panel);
  }

  void portCb_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Builds a Vector whose first element is the column-name Vector and whose remaining elements are
   * the table's row Vectors, for example a header followed by one Vector per port, and passes it
   * to the shared export dialog.
   */
  void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));

    dlg.addExportHeader("Title","IEEE Port Control Screen");
    dlg.addDefaultExportHeader(props);

    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    // getDataVector returns the model's live row storage, so the rows below are added by reference
    // rather than copied.
    Vector data = model.getDataVector();
    Vector exportData = new Vector();
    Vector columnName = new Vector();
    for(int i=0; i<model.getColumnCount(); i++) {
      columnName.add(model.getColumnName(i));
    }
    exportData.add(0, columnName);
    for(int i=0; i<data.size(); i++) {
      exportData.add(data.get(i));
    }
    dlg.setExportData(exportData);
    dlg.setVisible( true );
  }
  /**
   * Loads the selected row into the dialog: Slot-Port into the title label, Enable or else Disable
   * into the admin radios, and the control text into the control radios, where any text other than
   * the first two selects Force Authorized. With no row selected getSelectedRow gives -1 and
   * getValueAt throws.
   */
  private void refreshdlg(){

    int index = jTable1.getSelectedRow();
    String portValue=jTable1.getValueAt(index,1).toString();
    String AM_State=jTable1.getValueAt(index,2).toString();
    String AM_PortControl=jTable1.getValueAt(index,3).toString();

    this.jLabel4.setText(portValue);
    if(AM_State.equals("Enable")){
      this.jRadioButton1.setSelected(true);
    }
    else{
      this.jRadioButton2.setSelected(true);
    }

    if(AM_PortControl.equals("Force Unauthorized")){
      this.jRadioButton3.setSelected(true);
    }
    else if(AM_PortControl.equals("Auto")){
      this.jRadioButton4.setSelected(true);
    }
    else{
      this.jRadioButton5.setSelected(true);
    }

  }
  /**
   * Switches the shared dialog to read-only by hiding OK and relabelling Cancel as Close, fills it
   * from the selected row on a separate thread, then shows it; because the dialog is modal, the
   * normal cursor returns only once it closes.
   */
  public void detailBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    okBtn.setVisible(false);
    cancelBtn.setText("Close");
    cancelBtn.setEnabled(true);

      new Thread(new Runnable() {
        public void run() {
          refreshdlg();
        }
      }).start();
    cfgDlg.setTitle("Show Port Control");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
    setNormalCursor();
  }
  /**
   * Any click enables Detail and Modify; a click count of two or more then repeats the detail
   * handler's steps inline.
   */
  public void jTable1_mouseClicked(MouseEvent e)
  {
    if(e.getClickCount()<=0)
    {
       detailBtn.setEnabled(false);
       modifyBtn.setEnabled(false);
    }
    else
    {
       detailBtn.setEnabled(true);
       modifyBtn.setEnabled(true);
    }
    // a double click opens the detail dialog
    if(e.getClickCount()<2) return;
    setBusyCursor();
    okBtn.setVisible(false);
    cancelBtn.setText("Close");
    cancelBtn.setEnabled(true);
      new Thread(new Runnable() {
        public void run() {
          refreshdlg();
        }
      }).start();
    cfgDlg.setTitle("Show Port Control");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
    setNormalCursor();
  }
  /**
   * Hides the dialog in both modes, which lets the blocking setVisible call in the opening handler
   * return.
   */
  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  /**
   * Same steps as the detail handler, but shows OK and labels the other button Cancel, so the
   * dialog can send changes.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    cancelBtn.setText("Cancel");
    okBtn.setVisible(true);
    cancelBtn.setEnabled(true);

      new Thread(new Runnable() {
        public void run() {
          refreshdlg();
        }
      }).start();
    cfgDlg.setTitle("Modify Port Control");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
    setNormalCursor();
  }
  /**
   * Prefixes the selected row's Slot-Port with "1-" and converts it with IfIndex.S_S_PtoIfIndex
   * into the instance suffix for both OIDs, then sets admin state (1 Enable, 2 Disable) and port
   * control in one request. The dialog closes whether or not setValues throws; results are handled
   * in setResult.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
    okBtn.setEnabled(false);
    cancelBtn.setEnabled(false);
    cfgDlg.setCursor(UIUtil.getBusyCursor());

    int index = jTable1.getSelectedRow();
    String instance = "1-" + jTable1.getValueAt(index, 1).toString();
    instance = IfIndex.S_S_PtoIfIndex(instance);
    int adminstate = this.jRadioButton1.isSelected() ? 1 : 2;
    // Example: Auto selected gives 2; when neither of the first two control radios is selected the
    // value is 3, Force Authorized.
    int Control = this.jRadioButton3.isSelected() ? 1 : jRadioButton4.isSelected() ? 2 : 3;
    
    // Same order as oids below: admin state first, port control second.
    SnmpVar [] svl = new SnmpVar[]{
          new SnmpInt(adminstate),
          new SnmpInt(Control)
        };
    String [] oids = new String[]{".1.3.6.1.4.1.3646.1300.100.18.1.2.1.1."+instance,//Porttable.AdminState
                                  ".1.3.6.1.4.1.3646.1300.100.18.1.2.1.3."+instance };//Porttable.PortControl
    try {
      miniDslamUtil.setValues(oids, svl, SNMPUtil.SET_MULTIPLE_VALUE, "IEEE Port Control");
    }catch(Exception exception) {
      okBtn.setEnabled(true);
      cancelBtn.setEnabled(true);
      cfgPanel.setCursor(UIUtil.getNormalCursor());
      exception.printStackTrace();
    }
    okBtn.setEnabled(true);
    cancelBtn.setEnabled(true);
    cfgDlg.setCursor(UIUtil.getNormalCursor());
    cfgDlg.setVisible(false);
  }

  /**
   * Runs a commit through CommitDialog with the same parameter object used for queries and sets,
   * then destroys that dialog.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
    dlg.setParameterObject(po);
    dlg.commit();
    dlg.destroy();
  }
  
  /**
   * Called by the SNMP helper after a set; on success the table is re-queried to show the new
   * values, otherwise a timeout message or the helper's per-item result dialog is shown.
   */
  public void setResult(ConfigResultEvent event) {
    setBtnState(true);
    Vector cfgResult = SNMPUtil.getConfigResult(event);
    setBusyCursor();
    if(!SNMPUtil.isConfigSuccess(cfgResult)) {
      if(SNMPUtil.isTimeOut(cfgResult)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.",
            JOptionPane.ERROR_MESSAGE);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),cfgResult);
      }
    }
    else{
      startQueryThread();
    }
  }
}
