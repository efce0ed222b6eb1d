/*
 * Shows the alarm definitions that the device reports for one chosen equipment class and model. It
 * lets the user change an alarm's severity, reporting and suppression mask over SNMP, and copies
 * every definition it reads into the client's user storage. setProperties must come before
 * customInit, which reads the card and port indexes, picks the class and model, and starts run()
 * on a worker thread. That worker queries the device and fills the shared rows array and the main
 * table. Modify or a double click builds a modal dialog from rows, and OK sends an SNMP set whose
 * outcome arrives in setResult, which closes the dialog and queries again on success.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AlarmDefinitionCellRender;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinitionTemplate;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSDiscoveryAPI;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigInteger;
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

import org.apache.log4j.Logger;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Runnable is the query worker that startQueryThread starts. ConfigResultListener receives the
 * outcome of SNMP sets, because jbInit registers this panel with the SNMP helper.
 */
public class AlarmDefinitionList_Screen extends JPanel
  implements CustomInterface, Runnable, ConfigResultListener
{
  // Instance ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  private Logger logger =
    AskeyLogger.getLogger(this.getClass().getName());
  /**
   * Holds the AlarmDefinition records, keyed by managed object name, vendor type and alarm id
   * joined by tabs, and also the AlarmDefinitionTemplate records.
   */
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  /**
   * Filled from the properties in setProperties. The SNMP helper, the commit dialog and every
   * storage key read ManagedObjectName from it.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Topology store that customInit uses to find the planned vendor type of the selected card.
   */
  private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();

  /**
   * Stays null when the no-argument constructor is used, as main does. It is passed on to the SNMP
   * helper and the commit dialog.
   */
  private Applet applet = null;
  /**
   * SNMP helper for all queries and sets. It is created in jbInit, gets the parameter object in
   * customInit and is released in destroy.
   */
  private SNMPUtil miniDslamUtil = null;

  // for thread
  private boolean isThreadStop = false;
  /**
   * Holds the most recent query worker. startQueryThread replaces this reference each time it
   * runs, and stopQueryThread interrupts the worker it holds.
   */
  private Thread queryThread = null;
  private boolean isQueryEnd = false;
  /**
   * Stays false until customInit has filled and selected both combo boxes. This keeps the action
   * events that those calls fire from starting queries too early.
   */
  private boolean isInitEnd = false;
  /**
   * Cleared before each template save and set by addNewTemplate when it throws. The save worker
   * reads it to decide whether to show the success message.
   */
  private boolean templateSaveFailed = false;

  /**
   * Must be set through setProperties before customInit. It supplies cardIndex, portIndex,
   * DEVICE_TYPE, IS_REMOTE, ManagedObjectName and the default export headers.
   */
  private Properties props = null;
  /**
   * Raw index strings from props. customInit parses them as integers to choose the class and the
   * model.
   */
  private String cardIndex, portIndex;

  /**
   * The order of these columns fixes varbinds[i][0..4] in run(). run() appends the current vendor
   * type to each one so the query covers only that vendor's rows. Each base OID has 15 components,
   * so in a returned OID component 15 is the first table index and component 16 the second.
   */
  private String[] queryOIDList =
    {
    ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.3", // alarm name
    ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.5", // alarm severity
    ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.6", // alarm reporting
    ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.7", // alarm suppression
    ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.4", // alarm description
    };

  // ================================================
  // design
  // ================================================
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JButton exportBtn = new JButton();
  /**
   * Its action goes to dlmodelBtn_actionPerformed through the dlmodelBtn adapter, even though its
   * key adapter is named after svmodelBtn.
   */
  JButton svmodelBtn = new JButton();

  JButton modifyBtn = new JButton();
  Border border1 = BorderFactory
    .createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145,
    140));
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JComboBox jComboBox2 = new JComboBox();
  JComboBox jComboBox3 = new JComboBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Main list of definitions for the selected model. run() fills it and it is never editable.
   */
  JTable jTable1 = new JTable();

  /**
   * Suppression list in the configuration dialog. It has one row for each other alarm, with a
   * checkbox that says whether that alarm suppresses the one being edited.
   */
  JTable jTable2 = new JTable();

  /**
   * Content of the configuration dialog. jbInit builds it once and initCfgDialog places it into
   * cfgDlg before each display.
   */
  JPanel cfgPanel = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JPanel jPanel8 = new JPanel();
  JButton cancelBtn = new JButton();
  JButton okBtn = new JButton();
  /**
   * Created in customInit, so it is null before then. Modify, a double click, Cancel and setResult
   * all depend on customInit having run.
   */
  JDialog cfgDlg;
  Border border2 = BorderFactory
    .createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145,
    140));
  Border border3 = new TitledBorder(border2, "Alarm Information");
  Border border4 = BorderFactory
    .createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145,
    140));
  Border border5 = new TitledBorder(border4, "Alarm Severity");
  Border border6 = BorderFactory
    .createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145,
    140));
  Border border7 = new TitledBorder(border6, "Alarm Reporting");
  Border border8 = BorderFactory
    .createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145,
    140));
  Border border9 = new TitledBorder(border8, "Alarm Suppression (Suppressed by )");
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  /**
   * These three fields only display the selected alarm. Only severity, reporting and suppression
   * can be changed in the dialog.
   */
  JTextField modelTf = new JTextField();
  JTextField nameTf = new JTextField();
  JTextField descTf = new JTextField();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  /**
   * The four severity buttons and jRadioButton7 share buttonGroup1. modifyDefinition maps them to
   * the values Critical 1, Major 2, Minor 3, Warning 4 and Info 5, and the dialog builders select
   * them from the same numbers.
   */
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  JRadioButton jRadioButton4 = new JRadioButton();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  /**
   * The reporting buttons share buttonGroup2. True stands for the value 2 and False for 1, both
   * when the dialog is filled and when modifyDefinition sends the value.
   */
  JRadioButton jRadioButton5 = new JRadioButton();
  JRadioButton jRadioButton6 = new JRadioButton();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  ButtonGroup buttonGroup2 = new ButtonGroup();

  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane2 = new JScrollPane();

  JButton refreshBtn = new JButton();

  // ==========================

  private String[] classList = new String[]
      {
      "Module", "Port", "Shelf"
  };
  /**
   * Each name list runs parallel to the int list of the same class further down. The position
   * chosen in jComboBox3 selects both the label and, through getVendorType, the vendor type at the
   * same index. classList above runs in classIndex order: 0 module, 1 port, 2 shelf.
   */
  private String[] shelfModelList = new String[]
      {
      "Shelf"
  };
  private String[] moduleModelList = new String[]
      {
      "AM0022 ADSLx48 Board", "AM0022 Fan Module", "AM0022 Network Board",
      "AM0022 Alarm Module", "AM0022 SHDSLx48 Board"
  };
  private String[] portModelList = new String[]
      {
      "AM0022 ADSL Port", "AM0022 GE Port", "AM0022 AlarmIn Port",
      "AM0022 AlarmOut Port", "AM0022 SHDSL Port"
  };
  /**
   * Vendor type values. They are appended to the query OIDs in run() and used as the first index
   * of each SET OID in modifyDefinition.
   */
  private int[] shelfModelIntList = new int[]
      {
      IPDSLAMConstants.ModuleConstants.am0022Chassis
  };
  private int[] moduleModelIntList = new int[]
      {
      IPDSLAMConstants.ModuleConstants.am0022AdslModule, IPDSLAMConstants.ModuleConstants.am0022FanModule, IPDSLAMConstants.ModuleConstants.am0022CpuModuleX4GE, IPDSLAMConstants.ModuleConstants.am0022AlarmRelayModule, IPDSLAMConstants.ModuleConstants.am0022ShdslModule
  };
  private int[] portModelIntList = new int[]
      {
      IPDSLAMConstants.ModuleConstants.am0022AdslPort, IPDSLAMConstants.ModuleConstants.am0022GePort, IPDSLAMConstants.ModuleConstants.am0022AlarmRelayPort, IPDSLAMConstants.ModuleConstants.am0022RelayOutPort, IPDSLAMConstants.ModuleConstants.am0022ShdslPort
  };

  /**
   * Per-alarm data from the last query, shared by run(), the dialog builders, suspressIDToString
   * and modifyDefinition. The columns are [0] vendor type and [1] alarm id from the OID, then [2]
   * name, [3] severity, [4] reporting, [5] suppression mask and [6] description. run() sets it to
   * null at the start of each query, and it stays null when the device returns nothing.
   */
  private String[][] rows = null;
  /**
   * Position in classList. getVendorType treats any value other than 0 or 1 as the shelf class.
   */
  private int classIndex = 0;
  /**
   * Position in the model list of the current class. This field and classIndex are written on the
   * event thread and read by run() on the worker thread.
   */
  private int modelIndex = 0;
  /**
   * run() resets this at the start of each query. modifyDefinition uses it as the first index of
   * the SET OIDs, so a set targets the vendor type that was last queried.
   */
  private int currentVendorType = IPDSLAMConstants.ModuleConstants.am0022AdslModule;
  /**
   * Alarm id of the definition shown in the dialog. Modify or a double click sets it from
   * rows[i][1], and modifyDefinition uses it as the second index of the SET OIDs.
   */
  private int currentDefType = 0;
  JButton commitBtn = new JButton();
  JButton syncBtn = new JButton();
  JRadioButton jRadioButton7 = new JRadioButton();

  // Constructor ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
  public AlarmDefinitionList_Screen()
  {
    // A layout error is only printed, so the constructor still returns a panel that may be only
    // partly built.
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public AlarmDefinitionList_Screen(Applet applet)
  {
    // The applet must be stored before jbInit, because jbInit passes it to the new SNMP helper.
    this.applet = applet;
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  //--------------------------------------------------------------------------

  // Main Method ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
  public static void main(String[] args)
  {
    // Stand-alone test frame. It never calls setProperties or customInit, so isInitEnd stays false
    // and the combo boxes start no queries.
    JFrame frame = new JFrame();
    frame.setTitle("Alarm Definition List Test");
    frame.setSize(600, 480);
    AlarmDefinitionList_Screen screen = new AlarmDefinitionList_Screen();
    frame.getContentPane().add(screen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(screen);
  }
  //--------------------------------------------------------------------------

  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new AlarmDefinitionList_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new
      AlarmDefinitionList_Screen_exportBtn_actionAdapter(this));
    svmodelBtn.setText("Save All Models as Template");
    svmodelBtn.addKeyListener(new AlarmDefinitionList_Screen_svmodelBtn_keyAdapter(this));
    // The Save All Models button is wired to the dlmodelBtn action adapter.
    svmodelBtn.addActionListener(new
      AlarmDefinitionList_Screen_dlmodelBtn_actionAdapter(this));

    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new AlarmDefinitionList_Screen_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(new
      AlarmDefinitionList_Screen_modifyBtn_actionAdapter(this));
    jPanel3.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(gridBagLayout1);
    jLabel1.setText("NE:");
    jLabel2.setText("Class: ");
    jLabel3.setText("Model: ");
    jComboBox1.setPreferredSize(new Dimension(125, 24));
    jComboBox2.setPreferredSize(new Dimension(100, 24));
    // Class and model changes reach jComboBox2_actionPerformed and jComboBox3_actionPerformed,
    // which only act once isInitEnd is true.
    jComboBox2.addActionListener(new AlarmDefinitionList_Screen_jComboBox2_actionAdapter(this));
    jComboBox3.setPreferredSize(new Dimension(200, 24));
    jComboBox3.addActionListener(new AlarmDefinitionList_Screen_jComboBox3_actionAdapter(this));
    jPanel2.setLayout(borderLayout2);
    jPanel2.setBorder(border1);

    cfgPanel.setLayout(gridBagLayout2);
    jPanel8.setBorder(border1);
    cancelBtn.setSelectedIcon(null);
    cancelBtn.setText("Cancel");
    cancelBtn.addKeyListener(new AlarmDefinitionList_Screen_cancelBtn_keyAdapter(this));
    cancelBtn.addActionListener(new AlarmDefinitionList_Screen_cancelBtn_actionAdapter(this));
    okBtn.setText("OK");
    okBtn.addKeyListener(new AlarmDefinitionList_Screen_okBtn_keyAdapter(this));
    okBtn.addActionListener(new AlarmDefinitionList_Screen_okBtn_actionAdapter(this));
    jPanel4.setBorder(border3);
    jPanel4.setLayout(gridBagLayout3);
    jPanel5.setBorder(border5);
    jPanel5.setLayout(gridBagLayout4);
    jPanel6.setBorder(border7);
    jPanel6.setLayout(gridBagLayout5);
    jPanel7.setBorder(border9);
    jPanel7.setPreferredSize(new Dimension(462, 250));
    jPanel7.setLayout(borderLayout3);
    jLabel4.setText("Model: ");
    jLabel5.setText("Alarm Name: ");
    jLabel6.setText("Description: ");
    // The dialog's text fields are read-only copies of the selected row's model, name and
    // description.
    modelTf.setEditable(false);
    modelTf.setText("");
    nameTf.setEditable(false);
    nameTf.setText("");
    descTf.setEditable(false);
    descTf.setText("");
    jRadioButton1.setPreferredSize(new Dimension(69, 27));
    jRadioButton1.setText("Critical");
    jRadioButton2.setPreferredSize(new Dimension(69, 27));
    jRadioButton2.setText("Major");
    jRadioButton3.setPreferredSize(new Dimension(69, 27));
    jRadioButton3.setText("Minor");
    jRadioButton4.setText("Warning");
    jRadioButton7.setText("Info");
    jRadioButton5.setPreferredSize(new Dimension(69, 27));
    jRadioButton5.setText("True");
    jRadioButton6.setText("False");

    // The tiny preferred size lets the suppression list take its size from jPanel7's 462x250
    // preferred size and from the BOTH fill it gets in cfgPanel.
    jScrollPane2.setPreferredSize(new Dimension(4, 2));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new AlarmDefinitionList_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new
      AlarmDefinitionList_Screen_refreshBtn_actionAdapter(this));

    // A single click enables Modify and a double click opens the detail dialog, both handled in
    // jTable1_mouseClicked.
    jTable1.addMouseListener(new AlarmDefinitionList_Screen_jTable1_mouseAdapter(this));
    jTable2.addMouseListener(new AlarmDefinitionList_Screen_jTable2_mouseAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new AlarmDefinitionList_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new
      AlarmDefinitionList_Screen_commitBtn_actionAdapter(this));
    syncBtn.setText("Sync NE");
    syncBtn.addKeyListener(new AlarmDefinitionList_Screen_syncBtn_keyAdapter(this));
    syncBtn.addActionListener(new AlarmDefinitionList_Screen_syncBtn_actionAdapter(this));
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel3, BorderLayout.SOUTH);
    // The bottom row shows Refresh, Modify, Sync NE, Save, Commit and Export, in that order.
    jPanel3.add(refreshBtn);
    jPanel3.add(modifyBtn);   
    jPanel3.add(syncBtn);
    jPanel3.add(svmodelBtn);
    jPanel3.add(commitBtn);
    jPanel3.add(exportBtn);    
    this.add(jPanel2, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    jPanel1.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.NONE,
      new Insets(10, 0, 10, 0), 0, 0));
    jPanel1.add(jComboBox2, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.NONE,
      new Insets(10, 0, 10, 0), 0, 0));
    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(10, 10, 10, 10), 0, 0));
    jPanel1.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(10, 10, 10, 10), 0, 0));
    jPanel1.add(jLabel3, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(10, 10, 10, 10), 0, 0));
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);

    // Dialog layout from top to bottom: information at gridy 0, severity at 1, reporting at 2,
    // suppression list at 3, and the OK and Cancel row at 4. The button row has no vertical
    // weight, so it keeps its height.
    jPanel8.add(okBtn);
    jPanel8.add(cancelBtn);
    cfgPanel.add(jPanel7, new GridBagConstraints(0, 3, 1, 1, 0.1, 0.1,
      GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0,
      0), 0, 0));
    cfgPanel.add(jPanel6, new GridBagConstraints(0, 2, 1, 1, 0.1, 0.1,
      GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0,
      0), 0, 0));
    cfgPanel.add(jPanel5, new GridBagConstraints(0, 1, 1, 1, 0.1, 0.1,
      GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0,
      0), 0, 0));
    cfgPanel.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.1,
      GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0,
      0), 0, 0));
    cfgPanel.add(jPanel8, new GridBagConstraints(0, 4, 1, 1, 0.1, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
      new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(5, 10, 0, 0), 0, 0));
    jPanel4.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(5, 10, 0, 0), 0, 0));
    jPanel4.add(jLabel6, new GridBagConstraints(0, 2, 1, 2, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(5, 10, 5, 0), 0, 0));
    jPanel4.add(modelTf, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      new Insets(5, 10, 0, 5), 0, 0));
    jPanel4.add(nameTf, new GridBagConstraints(1, 1, 1, 2, 1.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      new Insets(5, 10, 0, 5), 0, 0));
    jPanel4.add(descTf, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      new Insets(5, 10, 5, 5), 0, 0));

    // The groups make each choice exclusive: five severity buttons in buttonGroup1 and the two
    // reporting buttons in buttonGroup2.
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    buttonGroup1.add(jRadioButton3);
    buttonGroup1.add(jRadioButton4);
    buttonGroup1.add(jRadioButton7);
    buttonGroup2.add(jRadioButton5);
    buttonGroup2.add(jRadioButton6);
    jPanel7.add(jScrollPane2, BorderLayout.CENTER);

    jScrollPane2.getViewport().add(jTable2);
    // Severity buttons sit left to right in value order: Critical at gridx 0, Major 1, Minor 2,
    // Warning 3 and Info 4.
    jPanel5.add(jRadioButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.NONE,
      new Insets(5, 5, 5, 0), 0, 0));
    jPanel5.add(jRadioButton3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.NONE,
      new Insets(5, 5, 5, 0), 0, 0));
    jPanel6.add(jRadioButton6, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.NONE,
      new Insets(5, 5, 5, 10), 0, 0));
    jPanel5.add(jRadioButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.NONE,
      new Insets(5, 10, 5, 0), 0, 0));
    jPanel6.add(jRadioButton5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.NONE,
      new Insets(5, 10, 5, 0), 0, 0));
    // This is the only cell in the top row with weightx 1.0, so it takes the row's spare width,
    // anchored to the west.
    jPanel1.add(jComboBox3, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(jRadioButton4, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.NONE,
      new Insets(5, 5, 5, 0), 0, 0));
    jPanel5.add(jRadioButton7, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.NONE,
      new Insets(5, 5, 5, 10), 0, 0));
    // The NE combo holds one fixed entry and stays disabled. setBtnState never enables it and no
    // query reads it.
    jComboBox1.addItem("AM0022");
    jComboBox1.setEnabled(false);

    // Adding the first class selects index 0, which is the module class, but jComboBox3 starts
    // with the shelf list. customInit always replaces those items before the first query.
    for (int i = 0; i < classList.length; i++)
    {
      jComboBox2.addItem(classList[i]);
    }
    for (int i = 0; i < shelfModelList.length; i++)
    {
      jComboBox3.addItem(shelfModelList[i]);
    }

    initTable(jTable1);
    initCfgTable(jTable2);
    // cfgPanel gets its fonts separately because it is never added inside this panel; it only
    // lives in cfgDlg.
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);

    // Built at the end of jbInit with whatever applet the constructor stored, which is null for
    // the no-argument constructor.
    miniDslamUtil = new SNMPUtil(applet);

    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    // Registers this panel so that the results of setValues arrive in setResult.
    miniDslamUtil.setConfigResultListener(this);
  }

  // Public Method ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
  void initCfgDialog()
  {
    // Runs before each display of the dialog. Adding cfgPanel again moves it out of its current
    // parent, and pack followed by setSize leaves a fixed 540x600 window that UIUtil.centerWindow
    // then positions.
    cfgDlg.getContentPane().add(cfgPanel);
    // Modal, so the callers' setVisible(true) blocks until Cancel or a successful set hides the
    // dialog.
    cfgDlg.setModal(true);
    cfgDlg.pack();
    cfgDlg.setSize(540, 600);
    UIUtil.centerWindow(cfgDlg);
  }

  /**
   * Installs a read-only model with five columns and caps the widths of four of them. Suppressed
   * By has no limit, so it takes the width the others cannot.
   */
  void initTable(JTable jTable1)
  {
    String[] columnID =
      {
      "Name", "Severity", "Reporting", "Suppressed By", "Description"
    };

    jTable1.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
    jTable1.setModel(new DefaultTableModel()
    {
      public boolean isCellEditable(int row, int col)
      {
        return false;
      }
    });

    ( (DefaultTableModel) jTable1.getModel()).setColumnIdentifiers(columnID);
    jTable1.getColumn("Name").setMaxWidth(150);
    jTable1.getColumn("Name").setPreferredWidth(150);
    jTable1.getColumn("Severity").setMaxWidth(80);
    jTable1.getColumn("Severity").setPreferredWidth(80);
    jTable1.getColumn("Reporting").setMaxWidth(80);
    jTable1.getColumn("Reporting").setPreferredWidth(80);
    jTable1.getColumn("Description").setMaxWidth(325);
    jTable1.getColumn("Description").setPreferredWidth(325);
  }

  /**
   * Column 0 is the only editable column and reports Boolean, so JTable shows and edits it as a
   * checkbox. Severity holds rows[i][3] in the model but is squeezed to zero width so it does not
   * show.
   */
  void initCfgTable(JTable jTable2)
  {
    jTable2.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
    String[] columnID =
      {
      "", "Name", "Description", "Severity"
    };
    jTable2.setModel(new DefaultTableModel()
    {
      public boolean isCellEditable(int row, int col)
      {
        if (col == 0)
        {
          return true;
        }
        else
        {
          return false;
        }
      }

      public Class getColumnClass(int col)
      {
        if (col == 0)
        {
          return Boolean.class;
        }
        else
        {
          return super.getColumnClass(col);
        }
      }
    });

    ( (DefaultTableModel) jTable2.getModel()).setColumnIdentifiers(columnID);

    jTable2.getColumn("Severity").setMaxWidth(0);
    jTable2.getColumn("Severity").setMinWidth(0);
    jTable2.getColumn("Severity").setPreferredWidth(0);
    jTable2.getColumn("Severity").setResizable(false);

    // The checkbox column is looked up by its empty-string identifier, which works because no
    // other column shares it.
    jTable2.getColumn("").setMaxWidth(20);
    jTable2.getColumn("").setMinWidth(20);
    jTable2.getColumn("").setPreferredWidth(20);
    jTable2.getColumn("").setResizable(false);

    jTable2.getColumn("Name").setMaxWidth(150);
    jTable2.getColumn("Name").setPreferredWidth(150);
  }

  public void setBusyCursor()
  {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Turns the six action buttons and the class and model combo boxes on or off together. Callers
   * that need Modify off afterwards disable it separately, as run() does.
   */
  public void setBtnState(boolean state)
  {
    refreshBtn.setEnabled(state);
    modifyBtn.setEnabled(state);    
    svmodelBtn.setEnabled(state);
    exportBtn.setEnabled(state);
    commitBtn.setEnabled(state);
    syncBtn.setEnabled(state);
    jComboBox2.setEnabled(state);
    jComboBox3.setEnabled(state);
  }

  /**
   * Turned off while a set is pending, and turned back on at the start of setResult.
   */
  public void setCfgBtnState(boolean state)
  {
    okBtn.setEnabled(state);
    cancelBtn.setEnabled(state);
  }

  /**
   * Empties only the displayed table. run() clears the rows array on its own.
   */
  public void clearScreen()
  {
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

  /**
   * Resets the dialog before it is refilled. The width settings from initCfgTable are applied
   * again so the checkbox and hidden Severity columns keep those sizes each time.
   */
  public void clearCfgScreen()
  {
    modelTf.setText("");
    nameTf.setText("");
    descTf.setText("");
    ( (DefaultTableModel) jTable2.getModel()).setRowCount(0);

    jTable2.getColumn("Severity").setMaxWidth(0);
    jTable2.getColumn("Severity").setMinWidth(0);
    jTable2.getColumn("Severity").setPreferredWidth(0);
    jTable2.getColumn("Severity").setResizable(false);

    jTable2.getColumn("").setMaxWidth(20);
    jTable2.getColumn("").setMinWidth(20);
    jTable2.getColumn("").setPreferredWidth(20);
    jTable2.getColumn("").setResizable(false);
  }

  /**
   * Looks up the int list of the class and returns the entry at modelIndex. For example,
   * classIndex 1 and modelIndex 1 give portModelIntList[1]. modelIndex must lie within that list;
   * the shelf list has one entry, so only 0 is valid for it.
   */
  public int getVendorType(int classIndex, int modelIndex)
  {
    if (classIndex == 0) // module
    {
      return moduleModelIntList[modelIndex];
    }
    else if (classIndex == 1) // port
    {
      return portModelIntList[modelIndex];
    }
    else
    {
      return shelfModelIntList[modelIndex];
    }
  }

  /**
   * Does the same lookup as getVendorType and returns the int vendor type for the same arguments.
   */
  public int vendorTypetoString(int classIndex, int modelIndex)
  {
    if (classIndex == 0) // module
    {
      return moduleModelIntList[modelIndex];
    }
    else if (classIndex == 1) // port
    {
      return portModelIntList[modelIndex];
    }
    else
    {
      return shelfModelIntList[modelIndex];
    }
  }

  /**
   * Must run before customInit, which reads cardIndex, portIndex and ManagedObjectName. po
   * receives the same properties, and the SNMP helper gets po in customInit.
   */
  public void setProperties(Properties props)
  {
    this.props = props;
    po.setParameters(props);
  }

  public void customInit(Applet applet)
  {
    // The dialog's owner is the frame that UIUtil.getFrame returns for this panel.
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog();

    miniDslamUtil.setParameterObject(po);

    // parseInt throws NumberFormatException if either property is missing or not a number.
    // customInit then ends before isInitEnd is set and before any query starts.
    cardIndex = props.getProperty("cardIndex");
    portIndex = props.getProperty("portIndex");

    int iCardIndex = Integer.parseInt(cardIndex);
    int iPortIndex = Integer.parseInt(portIndex);
    // The buttons stay off while the topology lookup and the combo setup run.
    setBusyCursor();
    setBtnState(false);

    // get vendor type from topodb
    int vendor_type = 1;
    try
    {
      // Only a nonzero card index needs the vendor type. The code scans the LC-type alarm entries
      // under this managed object and takes the planned vendor type of the entry whose physical
      // index equals IfIndex.SSPtoPhysicalIndex("1", cardIndex, "00"). If nothing matches, or the
      // lookup throws, vendor_type keeps its initial value.
      if (iCardIndex != 0)
      {
        Properties props = new Properties();
        props.setProperty("parentKey",
                          po.getParameter("ManagedObjectName").toString());
        props.setProperty("type", "LC");
        Vector vAlarms = topoAPI.getObjects("DslamAlarm", props);

        for (int i = 0; i < vAlarms.size(); i++)
        {
          DslamAlarm da = (DslamAlarm) vAlarms.get(i);
          if (da.getPhysicalIndex() ==
              Integer.parseInt(IfIndex.SSPtoPhysicalIndex("1", cardIndex, "00")))
          {
            vendor_type = da.getPlannedVenderType();
            break;
          }
        }
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

    // A card without a port selects the module class. For cards 1 to 14, a planned type equal to
    // am0022ShdslModule gives model 4 and any other type gives model 0. Card 23 gives model 1,
    // cards 21 and 22 give model 2, and card 24 gives model 3. Any other card number keeps the
    // modelIndex already held, which is 0 on first use.
    if (iCardIndex != 0 && iPortIndex == 0) //Module
    {
      classIndex = 0;
      jComboBox3.removeAllItems();
      for (int i = 0; i < moduleModelList.length; i++)
      {
        jComboBox3.addItem(moduleModelList[i]);
      }
      if (iCardIndex >= 1 && iCardIndex <= 14)
      { //lc 1~14
        if (vendor_type == IPDSLAMConstants.ModuleConstants.am0022AdslModule)
        {
          modelIndex = 0;
        }
        else if (vendor_type == IPDSLAMConstants.ModuleConstants.am0022ShdslModule)
        {
          modelIndex = 4;
        }
        else
        {
          modelIndex = 0;
        }
      }
      if (iCardIndex == 23) //fan
      {
        modelIndex = 1;
      }
      if (iCardIndex == 21 || iCardIndex == 22) //nm
      {
        modelIndex = 2;
      }
      if (iCardIndex == 24) //alarm
      {
        modelIndex = 3;
      }
      logger.debug("Vendor:" + moduleModelList[modelIndex]);
    }
    else if (iCardIndex != 0 && iPortIndex != 0) //Port
    {
      // A nonzero port selects the port class. Cards 1 to 14 choose model 0 or 4 from the planned
      // type as above, cards 21 and 22 give model 1, and card 24 gives model 2. Card 23 has no
      // case here, so it keeps the previous modelIndex.
      classIndex = 1;
      jComboBox3.removeAllItems();
      for (int i = 0; i < portModelList.length; i++)
      {
        jComboBox3.addItem(portModelList[i]);
      }
      if (iCardIndex >= 1 && iCardIndex <= 14)
      { //lc 1~14
        if (vendor_type == IPDSLAMConstants.ModuleConstants.am0022AdslModule)
        {
          modelIndex = 0;
        }
        else if (vendor_type == IPDSLAMConstants.ModuleConstants.am0022ShdslModule)
        {
          modelIndex = 4;
        }
        else
        {
          modelIndex = 0;
        }
      }
      if (iCardIndex == 21 || iCardIndex == 22) //nm
      {
        modelIndex = 1;
      }
      if (iCardIndex == 24) //alarm
      {
        modelIndex = 2;
      }
      logger.debug("Vendor:" + portModelList[modelIndex]);
    }
    else
    { //Device
      // Card index 0 stands for the whole device, which shows the module class and its first
      // model.
      classIndex = 0;
      modelIndex = 0;
      jComboBox3.removeAllItems();
      for (int i = 0; i < moduleModelList.length; i++)
      {
        jComboBox3.addItem(moduleModelList[i]);
      }
      logger.debug("Device");
    }

    // These selections fire the combo handlers, which return at once because isInitEnd is still
    // false. The first query starts only after the flag is set below.
    jComboBox2.setSelectedIndex(classIndex);
    jComboBox3.setSelectedIndex(modelIndex);

    setBtnState(true);
    setNormalCursor();
    isInitEnd = true;
    startQueryThread();

    logger.debug("ClassIndex: " + classIndex);
    logger.debug("ModelIndex: " + modelIndex);
  }

  public void destroy()
  {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(cfgPanel);

    // Setting the stop flag makes a query that is still running return without touching the table
    // once queryValues comes back.
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Clears the stop flag and starts a new run() thread. An earlier worker that is still querying
   * is not stopped, and it will also update the table when it finishes.
   */
  public void startQueryThread()
  {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * run() checks isThreadStop only once, right after queryValues returns.
   */
  public void stopQueryThread()
  {
    isThreadStop = true;
    if (queryThread != null)
    {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Returns a to the power b by repeated multiplication, for example longPow(2, 3) = 8. A b of
   * zero or less gives 1. In this class it is only called with a = 2, to build and test bit masks.
   */
  public long longPow(long a, long b)
  {
    if (b == 0)
    {
      return 1;
    }

    long c = 1;
    for (int i = 0; i < b; i++)
    {
      c *= a;
    }
    return c;
  }

  /**
   * Builds the Suppressed By text. For every row whose alarm id bit is set in the mask, it appends
   * that row's name and a comma. With mask "10" (binary 1010) and rows with ids 1, 2 and 3 named
   * A, B and C, bits 1 and 3 are set, giving "A,C,". The value must be a decimal integer string,
   * because BigInteger throws on anything else.
   */
  public String suspressIDToString(String value, String[][] rows)
  {
    String suppresedByStr = "";
    int id = -1;
    long longValue = new BigInteger(value).longValue();
    for (int i = 0; i < rows.length; i++)
    {
      // The alarm id in column 1 is the bit position tested next. For value 10 and id 1: 10/2 = 5,
      // 10/4 = 2, and 5 - 2*2 = 1, so the bit is set. For id 2: 10/4 = 2, 10/8 = 1, and 2 - 2*1 =
      // 0, so it is not.
      id = Integer.parseInt(rows[i][1]);
      // bit "id" of the suppression mask is set
      if (longValue / longPow(2, id) -
          2 * (longValue / longPow(2, id + 1)) ==
          1)
      {
        suppresedByStr += rows[i][2] + ",";
      }
    }
    return suppresedByStr;
  }

  /**
   * Applies the same bit test to a single id, to pre-check the dialog's suppression boxes. For
   * value "5" and id "2": 5/4 = 1, 5/8 = 0, and 1 - 0 = 1, so it returns true.
   */
  public boolean getSuspressStatus(String value, String id)
  {
    int id_Int = Integer.parseInt(id);
    long longValue = new BigInteger(value).longValue();
    if (longValue / longPow(2, id_Int) -
        2 * (longValue / longPow(2, id_Int + 1)) ==
        1)
    {
      return true;
    }
    return false;
  }

  // Thread Function ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
  public void run()
  {
    // Each base OID gets the current vendor type appended, so a vendor type v turns the name
    // column into the subtree ending in .1.1.3.v.
    String[] queryOIDs = new String[queryOIDList.length];

    currentVendorType = getVendorType(classIndex, modelIndex);
    for (int i = 0; i < queryOIDs.length; i++)
    {
      queryOIDs[i] = queryOIDList[i] + "." + currentVendorType;
    }

    // The buttons stay off and the table stays empty until the query ends. Each exit path below
    // turns back on the controls it needs.
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    rows = null;

    try
    {
      Object result = null;
      // The multi-row result is cast below to one varbind array per alarm, with one entry per OID
      // in queryOIDList order.
      result = miniDslamUtil.queryValues(queryOIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (isThreadStop) //Close Window while doing query
      {
        return;
      }

      // An empty result is handled in three ways. A timeout shows an error. No error string means
      // the device simply has no rows, so every button except Modify comes back. Any other error
      // is shown, and only Refresh and the two combo boxes are re-enabled, so Sync, Save, Commit
      // and Export stay off until a later query succeeds.
      if (result == null || result instanceof SnmpNull)
      {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT //time out
            )
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else if (miniDslamUtil.getLastErrorString() == null)
        { //no data
          setBtnState(true);
          modifyBtn.setEnabled(false);
          setNormalCursor();

          return;
        }
        else
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
        }
        refreshBtn.setEnabled(true);
        jComboBox2.setEnabled(true);
        jComboBox3.setEnabled(true);
        setNormalCursor();
        return;
      }

      SnmpVarBind[][] varbinds = (SnmpVarBind[][]) result;
      if (varbinds != null && varbinds.length > 0)
      {
        // Each row has seven slots: the five table columns plus the vendor type and alarm id taken
        // from the OID.
        rows = new String[varbinds.length][jTable1.getModel().getColumnCount() +
            2];
        for (int i = 0; i < rows.length; i++)
        {
          int[] oidArray = varbinds[i][0].getObjectID().toIntArray();
          rows[i][0] = String.valueOf(oidArray[15]);
          rows[i][1] = String.valueOf(oidArray[16]);
          // varbinds[i][0..4] follow queryOIDList order: name, severity, reporting, suppression
          // and description. Slots 2 to 6 store them in table order, so slot 5 receives the
          // suppression value from varbinds[i][3].
          rows[i][2] = varbinds[i][0].getVariable().toString();
          rows[i][3] = varbinds[i][1].getVariable().toString();
          rows[i][4] = varbinds[i][2].getVariable().toString();
          rows[i][5] = varbinds[i][3].getVariable().toString();
          rows[i][6] = varbinds[i][4].getVariable().toString();

          // Each alarm is also written to user storage under its device, vendor type and alarm id.
          // A non-numeric severity, reporting or suppression value throws here, and the catch then
          // skips filling the table.
          AlarmDefinition alarmDefinition = new AlarmDefinition();
          alarmDefinition.setName(po.getParameter("ManagedObjectName").
                                  toString());
          alarmDefinition.setVenderType(oidArray[15]);
          alarmDefinition.setAlarmType(oidArray[16]);
          alarmDefinition.setAlarmName(varbinds[i][0].getVariable().toString());
          alarmDefinition.setAlarmSeverity(Integer.parseInt(varbinds[i][1].
              getVariable().toString()));
          alarmDefinition.setAlarmFiltered(Integer.parseInt(varbinds[i][2].
              getVariable().toString()));
          alarmDefinition.setAlarmDescription(varbinds[i][4].getVariable().
                                              toString());
          alarmDefinition.setAlarmSuppressedby(Long.parseLong(varbinds[i][3].
              getVariable().toString()));
          refreshDBAlarmDefinition(alarmDefinition, oidArray[15],
                                   oidArray[16]);
        }
      }
      // Recomputed after the query. modifyDefinition uses this value as the vendor part of its SET
      // OIDs.
      currentVendorType = getVendorType(classIndex, modelIndex);
      if (rows != null)
      {
        // Rows are shown in query order. Reporting "1" is shown as No and any other value as Yes,
        // and the suppression mask is turned into alarm names by suspressIDToString.
        for (int i = 0; i < rows.length; i++)
        {
          ((DefaultTableModel) jTable1.getModel())
              .addRow(new String[]
                      {
                      rows[i][2], //name
                      rows[i][3], //severity
                      rows[i][4].equals("1") ? "No" : "Yes", //filter
                      suspressIDToString(rows[i][5], rows), //suppress
                      rows[i][6], //desc
          });
        }
      }

    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

    // Reached after a successful query and after an exception alike. Modify stays off until a row
    // is clicked.
    setBtnState(true);
    modifyBtn.setEnabled(false);
    setNormalCursor();
  }

  /**
   * The SNMP helper calls this with the outcome of the set sent by modifyDefinition. On failure it
   * shows a timeout message or the result from showSingleConfigResult, and leaves the dialog open
   * with OK and Cancel enabled. On success it hides the dialog and starts a new query, and the end
   * of that query restores the cursor.
   */
  public void setResult(ConfigResultEvent evt)
  {
    setCfgBtnState(true);
    Vector configResult = SNMPUtil.getConfigResult(evt);
    if (!SNMPUtil.isConfigSuccess(configResult))
    {
      if (SNMPUtil.isTimeOut(configResult))
      {
        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
      }
      else
      {
        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), configResult);
      }
      setNormalCursor();
    }
    else
    {
      cfgDlg.setVisible(false);
      startQueryThread();
    }
  }

  /**
   * Asks the discovery service to rediscover the device. When IS_REMOTE is "true", the parent of
   * the managed object is looked up and rediscovered; otherwise the managed object itself is
   * rediscovered. Errors are only printed, and the screen's own table is not queried again here.
   */
  public void syncNE()
  {
    try
    {
      AMSDiscoveryAPI dicsRMI = ClientAPIUtil.getAMSDiscoveryAPI();
      TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
      if (props.getProperty("IS_REMOTE").equals("true"))
      {
        IPDSLAMDevice device = (IPDSLAMDevice) topoAPI.getByName(topoAPI.
            getByName(props.getProperty("ManagedObjectName")).getParentKey());
        dicsRMI.rediscover(device);
      }
      else
      {
        IPDSLAMDevice device = (IPDSLAMDevice) topoAPI.getByName(props.
            getProperty("ManagedObjectName"));
        dicsRMI.rediscover(device);
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public void refreshAlarmDefinitionSync()
  {
    // The six columns come back as varBinds[i][0..5]: alarm id, name, description, severity,
    // reporting and suppression. No vendor suffix is appended, so rows for every vendor type are
    // returned.
    String[] alarmDefinitionOID =
      {
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.2",
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.3",
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.4",
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.5",
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.6",
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.7"
    };

    try
    {
      Object result = miniDslamUtil.queryValues(alarmDefinitionOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      // Any empty result ends the method without a message.
      if (result == null || result instanceof SnmpNull)
      {
        return;
      }

      String managedObjectName = po.getParameter("ManagedObjectName").toString();
      SnmpVarBind[][] varBinds = (SnmpVarBind[][]) result;
      if (varBinds != null && varBinds.length > 0)
      {
        for (int i = 0; i < varBinds.length; i++)
        {
          // Component 15 of the returned OID is the first table index, used here as the vendor
          // type. The alarm type comes from the value of the first column rather than from the
          // OID.
          int[] oidArray = varBinds[i][0].getObjectID().toIntArray();

          AlarmDefinition alarmDefinition = new AlarmDefinition();
          alarmDefinition.setName(managedObjectName);
          alarmDefinition.setVenderType(oidArray[15]);
          alarmDefinition.setAlarmType(Integer.parseInt(varBinds[i][0].
              getVariable().toString()));
          alarmDefinition.setAlarmName(varBinds[i][1].getVariable().toString());
          alarmDefinition.setAlarmDescription(varBinds[i][2].getVariable().
                                              toString());
          alarmDefinition.setAlarmSeverity(Integer.parseInt(varBinds[i][3].
              getVariable().toString()));
          alarmDefinition.setAlarmFiltered(Integer.parseInt(varBinds[i][4].
              getVariable().toString()));
          alarmDefinition.setAlarmSuppressedby(Long.parseLong(varBinds[i][5].
              getVariable().toString()));

          // Each row is passed straight to the alarm definition API as a modification; user
          // storage is not touched here.
          ClientAPIUtil.getAlarmDefinitionAPI().modifyAlarmDefinition(
              alarmDefinition);
        }
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public void modifyDefinition()
  {
    // Nothing is sent unless the user answers Yes. The cursor and the dialog buttons change only
    // after that answer.
    if (JOptionPane.showConfirmDialog(cfgDlg,
                                      "Are you sure to modify the data?",
                                      "Modify",
                                      JOptionPane.YES_NO_OPTION,
                                      JOptionPane.QUESTION_MESSAGE,
                                      null)
        != JOptionPane.YES_OPTION)
    {
      return;
    }

    setBusyCursor();
    setCfgBtnState(false);

    // These defaults apply only when no button in a group is selected. The dialog builders select
    // a button whenever the row holds severity 1 to 5 and reporting 1 or 2.
    int iSeverity = 1;
    int iFiltered = 1;
    long lSuppressed = 0l;
    if (jRadioButton1.isSelected())
    {
      iSeverity = 1;
    }
    else if (jRadioButton2.isSelected())
    {
      iSeverity = 2;
    }
    else if (jRadioButton3.isSelected())
    {
      iSeverity = 3;
    }
    else if (jRadioButton4.isSelected())
    {
      iSeverity = 4;
    }
    else if (jRadioButton7.isSelected())
    {
      iSeverity = 5;
    }

    if (jRadioButton5.isSelected())
    {
      iFiltered = 2;
    }
    else if (jRadioButton6.isSelected())
    {
      iFiltered = 1;
    }

    // Builds the new suppression mask from the checked rows. Each checked name is looked up in
    // rows and 2 to the power of its alarm id is added, so checking alarms with ids 1 and 3 gives
    // 2 + 8 = 10.
    int id = 0;
    DefaultTableModel dtmSuppress = (DefaultTableModel) jTable2.getModel();
    for (int i = 0; i < dtmSuppress.getRowCount(); i++)
    {
      if ( (Boolean) dtmSuppress.getValueAt(i, 0))
      {
        for (int j = 0; j < rows.length; j++)
        {
          if (rows[j][2].equals( (String) dtmSuppress.getValueAt(i, 1)))
          {
            id = Integer.parseInt(rows[j][1]);
            lSuppressed += longPow(2, id);
          }
        }
      }
    }

    // The values line up with the three OIDs below: severity, reporting and suppression mask, with
    // the mask sent as an unsigned integer.
    SnmpVar snmpvalues[] =
        {
        new SnmpInt(iSeverity), new SnmpInt(iFiltered),
        new SnmpUnsignedInt(lSuppressed)};

    // Each OID is a column base followed by the vendor type and the alarm id. With vendor type v
    // and alarm id 7, the severity OID ends in .1.1.5.v.7.
    String[] alarmDefinitionOID =
        new String[]
        {
        ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.5." + currentVendorType + "." +
        currentDefType,
        ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.6." + currentVendorType + "." +
        currentDefType,
        ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.7." + currentVendorType + "." +
        currentDefType
    };
    try
    {
      // All three values go in one set. The outcome arrives later in setResult, which re-enables
      // OK and Cancel. If setValues throws, only the cursor is restored here.
      miniDslamUtil.setValues(alarmDefinitionOID, snmpvalues, SNMPUtil.SET_MULTIPLE_VALUE,
                              "AlarmDefinition");
    }
    catch (Exception ex)
    {
      setNormalCursor();
    }
  }

  // Action Listener ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
  public void modifyBtn_actionPerformed(ActionEvent e)
  {
    //selected Alarm Definition
    DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
    String[] selectedRow = new String[dtm.getColumnCount()];
    String suppressedKey = "";
    // With an empty table a warning is shown and no dialog opens.
    if (dtm.getRowCount() == 0)
    {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                    "No data is available!", "Board Setting",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }

    // When nothing is selected, the first row is edited.
    int selectRow = jTable1.getSelectedRow();
    if (selectRow == -1)
    {
      selectRow = 0;
    }

    clearCfgScreen();
    // The row is found again in rows by name, because the table holds only display text. If two
    // alarms share a name, the later one sets the dialog fields.
    String tmpName = (String) dtm.getValueAt(selectRow, 0);
    for (int i = 0; i < rows.length; i++)
    {
      if (tmpName.equals(rows[i][2]))
      {
        // Stored so that modifyDefinition can address this alarm's row on the device.
        currentDefType = Integer.parseInt(rows[i][1]);
        suppressedKey = rows[i][5];
        modelTf.setText( (String) jComboBox3.getSelectedItem());
        nameTf.setText(rows[i][2]);
        descTf.setText(rows[i][6]);
        if (rows[i][3].equals("1"))
        {
          jRadioButton1.setSelected(true);
        }
        else if (rows[i][3].equals("2"))
        {
          jRadioButton2.setSelected(true);
        }
        else if (rows[i][3].equals("3"))
        {
          jRadioButton3.setSelected(true);
        }
        else if (rows[i][3].equals("4"))
        {
          jRadioButton4.setSelected(true);
        }
        else if (rows[i][3].equals("5"))
        {
          jRadioButton7.setSelected(true);
        }

        if (rows[i][4].equals("2"))
        {
          jRadioButton5.setSelected(true);
        }
        else if (rows[i][4].equals("1"))
        {
          jRadioButton6.setSelected(true);
        }
      }
    }

    // Every other alarm becomes a suppression row. Its box is checked when the edited alarm's mask
    // has that alarm's id bit set, and the hidden fourth column keeps its severity.
    for (int i = 0; i < rows.length; i++)
    {
      if (!tmpName.equals(rows[i][2]))
      {
        Object[] tmpRow = new Object[]
            {
            getSuspressStatus(suppressedKey, rows[i][1]),
            rows[i][2], rows[i][6], rows[i][3]
        };
        ( (DefaultTableModel) jTable2.getModel()).addRow(tmpRow);
      }
    }
    // The dialog is repacked and recentered and then shown modally, so this handler waits until it
    // is hidden.
    initCfgDialog();
    cfgDlg.setTitle("Alarm Definition Configuration");
    cfgDlg.setVisible(true);
  }

  /**
   * Runs the template save off the event thread after the user confirms. The success message is
   * skipped if addNewTemplate failed with an exception; it is shown if it returned early.
   */
  public void dlmodelBtn_actionPerformed(ActionEvent e)
  {
    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                      "Are you sure to save all profiles as templates?",
                                      "Profile Information",
                                      JOptionPane.YES_NO_OPTION,
                                      JOptionPane.QUESTION_MESSAGE,
                                      null) == JOptionPane.YES_OPTION)
    {
      new Thread(new Runnable()
      {
        public void run()
        {
          // The buttons stay off for the whole save and come back before the success message
          // appears.
          setBtnState(false);
          setBusyCursor();
          templateSaveFailed = false;
          addNewTemplate();
          setBtnState(true);
          setNormalCursor();
          if (!templateSaveFailed)
          {
            showSucceed();
          }
        }
      }).start();
    }
  }

  /**
   * Shown by the save worker only when templateSaveFailed is still false.
   */
  public void showSucceed()
  {
    JOptionPane.showMessageDialog(UIUtil.getFrame(this),
                                  "Save all models as templates succeed!");
  }

  /**
   * Deletes every stored AlarmDefinitionTemplate. Each delete is keyed by the template's vendor
   * type and alarm type joined by a tab, and currentVendorType is then recomputed from the current
   * selection.
   */
  public void deleteOldTemplate()
  {
    try
    {
      Vector vTemplate = storageAPI.getObjects("AlarmDefinitionTemplate", null);
      if (vTemplate != null && vTemplate.size() != 0)
      {
        AlarmDefinitionTemplate alarmDefinitionTemplate = null;
        for (int i = 0; i < vTemplate.size(); i++)
        {
          alarmDefinitionTemplate = (AlarmDefinitionTemplate) vTemplate.get(i);
          storageAPI.deleteObject(alarmDefinitionTemplate,
                                  alarmDefinitionTemplate.getVenderType() +
                                  "\t" +
                                  alarmDefinitionTemplate.getAlarmType());
        }
      }
      currentVendorType = getVendorType(classIndex, modelIndex);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Stores every definition on the device as a template, keyed by DEVICE_TYPE, vendor type and
   * alarm id joined by tabs. A key the update does not find is added.
   */
  public void addNewTemplate()
  {
    String[] alarmDefinitionOID =
      {
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.2",
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.3",
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.4",
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.5",
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.6",
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.7"
    };

    try
    {
      Object result = miniDslamUtil.queryValues(alarmDefinitionOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      // A timeout takes priority over the error string when the message is chosen. Whether the
      // method returns here depends only on the error string.
      if (result == null || result instanceof SnmpNull)
      {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT //time out
            )
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else if (miniDslamUtil.getLastErrorString() != null)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
        }
        if (miniDslamUtil.getLastErrorString() == null)
        { //no data
          return;
        }
      }

      // DEVICE_TYPE must be an integer string; a parse failure lands in the catch and marks the
      // save as failed.
      int deviceType = Integer.parseInt(props.getProperty(
          "DEVICE_TYPE"));
      ClientAPIUtil.getAlarmDefinitionAPI();
      SnmpVarBind[][] varBinds = (SnmpVarBind[][]) result;
      if (varBinds != null && varBinds.length > 0)
      {
        for (int i = 0; i < varBinds.length; i++)
        {
          // As in the other full-table reads, component 15 of the OID gives the vendor type, and
          // the first column's value gives the alarm type.
          int[] oidArray = varBinds[i][0].getObjectID().toIntArray();

          AlarmDefinitionTemplate alarmDefinitionTemplate = new
              AlarmDefinitionTemplate();
          alarmDefinitionTemplate.setDeviceType(deviceType);
          alarmDefinitionTemplate.setVenderType(oidArray[15]);
          alarmDefinitionTemplate.setAlarmType(Integer.parseInt(varBinds[i][0].
              getVariable().toString()));
          alarmDefinitionTemplate.setAlarmName(varBinds[i][1].getVariable().
                                               toString());
          alarmDefinitionTemplate.setAlarmDescription(varBinds[i][2].
              getVariable().toString());
          alarmDefinitionTemplate.setAlarmSeverity(Integer.parseInt(varBinds[i][
              3].getVariable().toString()));
          alarmDefinitionTemplate.setAlarmFiltered(Integer.parseInt(varBinds[i][
              4].getVariable().toString()));
          alarmDefinitionTemplate.setAlarmSuppressedby(Long.parseLong(varBinds[
              i][5].getVariable().toString()));

          String key = "" + alarmDefinitionTemplate.getDeviceType() +
              "\t" + alarmDefinitionTemplate.getVenderType() +
              "\t" + alarmDefinitionTemplate.getAlarmType();
          if (!storageAPI.updateObject(alarmDefinitionTemplate, key))
          {
            storageAPI.addObject(alarmDefinitionTemplate, key);
          }

        }
      }
    }
    catch (Exception ex)
    {
      templateSaveFailed = true;
      ex.printStackTrace();
    }

  }

  /**
   * Stores one definition under the managed object name, vendor type and alarm type joined by
   * tabs. For object N, vendor v and alarm 7 the key is N\tv\t7. getObject decides between adding
   * and updating, and storage errors are only printed.
   */
  public void refreshDBAlarmDefinition(AlarmDefinition ada, int vender_type,
                                       int alarm_type)
  {
    try
    {
      String managed_object = po.getParameter("ManagedObjectName").toString();
      AlarmDefinition check_ada = (AlarmDefinition) storageAPI.getObject(
          managed_object + "\t" + vender_type + "\t" + alarm_type,
          "AlarmDefinition");
      if (check_ada == null)
      { //add
        storageAPI.addObject(ada,
                             managed_object + "\t" + vender_type + "\t" +
                             alarm_type);
      }
      else
      { //update
        storageAPI.updateObject(ada,
                                managed_object + "\t" + vender_type + "\t" +
                                alarm_type);
      }

    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public void refreshAlarmDefinition()
  {
    String[] alarmDefinitionOID =
      {
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.2",
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.3",
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.4",
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.5",
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.6",
      ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.7"
    };

    try
    {
      // Reads the full table for all vendor types. It reports errors the same way as
      // addNewTemplate and continues to the loop when an error string exists.
      Object result = miniDslamUtil.queryValues(alarmDefinitionOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (result == null || result instanceof SnmpNull)
      {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT //time out
            )
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else if (miniDslamUtil.getLastErrorString() != null)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
        }
        if (miniDslamUtil.getLastErrorString() == null)
        { //no data
          return;
        }
      }

      String managedObjectName = po.getParameter("ManagedObjectName").toString();
      SnmpVarBind[][] varBinds = (SnmpVarBind[][]) result;
      if (varBinds != null && varBinds.length > 0)
      {
        for (int i = 0; i < varBinds.length; i++)
        {
          int[] oidArray = varBinds[i][0].getObjectID().toIntArray();

          AlarmDefinition alarmDefinition = new AlarmDefinition();
          alarmDefinition.setName(managedObjectName);
          alarmDefinition.setVenderType(oidArray[15]);
          alarmDefinition.setAlarmType(Integer.parseInt(varBinds[i][0].
              getVariable().toString()));
          alarmDefinition.setAlarmName(varBinds[i][1].getVariable().toString());
          alarmDefinition.setAlarmDescription(varBinds[i][2].getVariable().
                                              toString());
          alarmDefinition.setAlarmSeverity(Integer.parseInt(varBinds[i][3].
              getVariable().toString()));
          alarmDefinition.setAlarmFiltered(Integer.parseInt(varBinds[i][4].
              getVariable().toString()));
          alarmDefinition.setAlarmSuppressedby(Long.parseLong(varBinds[i][5].
              getVariable().toString()));

          //Add or Modify
          AlarmDefinition checkAlarmDefinition = (AlarmDefinition) storageAPI.
              getObject(managedObjectName + "\t" +
                        oidArray[15] + "\t" +
                        varBinds[i][0].getVariable().toString(),
                        "AlarmDefinition");
          if (checkAlarmDefinition == null)
          { //add
            storageAPI.addObject(alarmDefinition,
                                 managedObjectName + "\t" +
                                 oidArray[15] + "\t" +
                                 varBinds[i][0].getVariable().toString());
          }
          else
          { //update
            storageAPI.updateObject(alarmDefinition,
                                    managedObjectName + "\t" +
                                    oidArray[15] + "\t" +
                                    varBinds[i][0].getVariable().toString());

          }
        }
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Exports what the table shows: a header row of column names followed by each displayed row.
   * Values therefore appear as displayed, such as Yes or No and the suppression names.
   */
  public void exportBtn_actionPerformed(ActionEvent e)
  {
    ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(
        this));
    exportDialog.setSeverityFlag(true);
    exportDialog.addExportHeader("Title", "Alarm Definition List");
    exportDialog.addDefaultExportHeader(props);

    DefaultTableModel dtmTable1 = (DefaultTableModel) jTable1.getModel();
    Vector vTable1 = dtmTable1.getDataVector();
    Vector vExport = new Vector();
    Vector vName = new Vector();
    for (int i = 0; i < dtmTable1.getColumnCount(); i++)
    {
      vName.add(dtmTable1.getColumnName(i));
    }
    vExport.add(vName);
    for (int i = 0; i < vTable1.size(); i++)
    {
      // Each table row vector is added as it is, without copying.
      vExport.add(vTable1.get(i));
    }

    exportDialog.setExportData(vExport);
    exportDialog.setVisible(true);
  }
  //--------------------------------------------------------------------------

  public void refreshBtn_actionPerformed(ActionEvent e)
  {
    // Queries again with the current class and model.
    startQueryThread();
  }

  public void okBtn_actionPerformed(ActionEvent e)
  {
    // modifyDefinition asks for confirmation before it sends anything.
    modifyDefinition();
  }

  public void cancelBtn_actionPerformed(ActionEvent e)
  {
    // Hides the dialog without sending anything. The next Modify or double click rebuilds its
    // contents.
    cfgDlg.setVisible(false);
  }
  //--------------------------------------------------------------------------

  public void jTable1_mouseClicked(MouseEvent e)
  {
    // A single click re-enables Modify, which run() turns off at the end of each query.
    if (e.getClickCount() == 1)
    {
      if (!modifyBtn.isEnabled())
      {
        modifyBtn.setEnabled(true);
      }
    }
    // A double click first delivers a single click, so Modify is already enabled here. The row
    // under the pointer is used rather than the selection, and the rest matches
    // modifyBtn_actionPerformed except for the dialog title.
    if (e.getClickCount() >= 2)
    {
      //Show Detailed Information of Alarm Definition
      clearCfgScreen();
      int selectRow = jTable1.rowAtPoint(e.getPoint());
      DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
      String tmpName = (String) dtm.getValueAt(selectRow, 0);
      String suppressedKey = "";
      for (int i = 0; i < rows.length; i++)
      {
        if (tmpName.equals(rows[i][2]))
        {
          currentDefType = Integer.parseInt(rows[i][1]);
          suppressedKey = rows[i][5];
          modelTf.setText( (String) jComboBox3.getSelectedItem());
          nameTf.setText(rows[i][2]);
          descTf.setText(rows[i][6]);
          if (rows[i][3].equals("1"))
          {
            jRadioButton1.setSelected(true);
          }
          else if (rows[i][3].equals("2"))
          {
            jRadioButton2.setSelected(true);
          }
          else if (rows[i][3].equals("3"))
          {
            jRadioButton3.setSelected(true);
          }
          else if (rows[i][3].equals("4"))
          {
            jRadioButton4.setSelected(true);
          }
          else if (rows[i][3].equals("5"))
          {
            jRadioButton7.setSelected(true);
          }

          if (rows[i][4].equals("2"))
          {
            jRadioButton5.setSelected(true);
          }
          else if (rows[i][4].equals("1"))
          {
            jRadioButton6.setSelected(true);
          }
        }
      }

      for (int i = 0; i < rows.length; i++)
      {
        if (!tmpName.equals(rows[i][2]))
        {
          Object[] tmpRow = new Object[]
              {
              getSuspressStatus(suppressedKey, rows[i][1]),
              rows[i][2], rows[i][6], rows[i][3]
          };
          ( (DefaultTableModel) jTable2.getModel()).addRow(tmpRow);
        }
      }
      initCfgDialog();
      cfgDlg.setTitle("Alarm Definition Detail");
      cfgDlg.setVisible(true);
    }
  }

  /**
   * A class change refills the model combo box and resets modelIndex to 0 first. The first addItem
   * then selects index 0, and jComboBox3_actionPerformed returns because that equals modelIndex,
   * so only the query started here runs.
   */
  public void jComboBox2_actionPerformed(ActionEvent e)
  {
    if (isInitEnd == true)
    {
      int selectIndex = jComboBox2.getSelectedIndex();
      if (selectIndex == classIndex) //Same Item
      {
        return;
      }
      classIndex = selectIndex;
      modelIndex = 0;

      jComboBox3.removeAllItems();
      if (classIndex == 0) //module
      {
        for (int i = 0; i < moduleModelList.length; i++)
        {
          jComboBox3.addItem(moduleModelList[i]);
        }
      }
      else if (classIndex == 1) //port
      {
        for (int i = 0; i < portModelList.length; i++)
        {
          jComboBox3.addItem(portModelList[i]);
        }
      }
      else if (classIndex == 2) //shelf
      {
        for (int i = 0; i < shelfModelList.length; i++)
        {
          jComboBox3.addItem(shelfModelList[i]);
        }
      }
      startQueryThread();
    }
  }

  public void jComboBox3_actionPerformed(ActionEvent e)
  {
    if (isInitEnd == true)
    {
      // Emptying the list during a class change can fire this handler with no items, and this
      // return skips that case.
      if (jComboBox3.getItemCount() == 0)
      {
        return;
      }
      int selectIndex = jComboBox3.getSelectedIndex();
      // Reselecting the same model does nothing, so a query starts only on a real change.
      if (selectIndex == modelIndex) //Same Item
      {
        return;
      }
      modelIndex = selectIndex;
      startQueryThread();
    }
  }

  /**
   * A single click in the Name or Description column toggles that row's checkbox, so the whole row
   * works as the box. Clicks in column 0 are left to the checkbox editor.
   */
  public void jTable2_mouseClicked(MouseEvent e)
  {
    if (e.getClickCount() == 1)
    {
      int selectRow = jTable2.rowAtPoint(e.getPoint());
      int selectColumn = jTable2.columnAtPoint(e.getPoint());

      DefaultTableModel dtm = (DefaultTableModel) jTable2.getModel();
      if (selectColumn != 0) //not the first column
      {
        dtm.setValueAt(!((Boolean) dtm.getValueAt(selectRow, 0)).booleanValue(),
                       selectRow, 0);
      }
    }
  }

  public void commitBtn_actionPerformed(ActionEvent e)
  {
    // Hands the parameter object to the commit dialog, runs commit and destroys the dialog, all
    // within this event.
    CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
    commitDialog.setParameterObject(po);
    commitDialog.commit();
    commitDialog.destroy();
  }

  /**
   * Enter on a focused, enabled button clicks it, which runs the same action as a mouse click. The
   * handlers below follow the same rule for their buttons.
   */
  void refreshBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
    {
      refreshBtn.doClick();
    }
  }

  void modifyBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
    {
      modifyBtn.doClick();
    }
  }
  
  void svmodelBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && svmodelBtn.isEnabled())
    {
      svmodelBtn.doClick();
    }
  }

  void commitBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
    {
      commitBtn.doClick();
    }
  }

  void exportBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
    {
      exportBtn.doClick();
    }
  }

  /**
   * In the dialog, Enter on OK goes through the same confirmation as a mouse click.
   */
  void okBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled())
    {
      okBtn.doClick();
    }
  }

  void cancelBtn_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled())
    {
      cancelBtn.doClick();
    }
  }

  //--------------------------------------------------------------------------

  public void syncBtn_actionPerformed(ActionEvent e)
  {
    // Rediscovery runs on its own thread with the buttons off. The buttons and cursor come back
    // when syncNE returns, whether or not it succeeded.
    new Thread(new Runnable()
    {
      public void run()
      {
        setBusyCursor();
        setBtnState(false);

        syncNE();

        setNormalCursor();
        setBtnState(true);
      }
    }).start();
  }

  public void syncBtn_keyReleased(KeyEvent e)
  {
    // Enter on Sync NE starts the same background rediscovery as a mouse click.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && syncBtn.isEnabled())
    {
      syncBtn.doClick();
    }
  }

}












// Adapter Class ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
// KeyListener For Buttons








// KeyListener For Buttons
