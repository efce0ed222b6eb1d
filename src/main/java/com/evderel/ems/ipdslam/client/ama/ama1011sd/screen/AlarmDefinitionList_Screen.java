/*
 * Shows the alarm definitions that a managed network element reports over SNMP for the model
 * picked in a combo box. It lets the user view or change one definition's severity, filter and
 * suppressed-by set in a modal dialog, and copies what it reads into user storage. setProperties
 * must run before customInit, which builds the dialog, hands the parameter object to the SNMP
 * helper and starts the first query. Each query runs on a background thread in run, which fills
 * the shared rows array and then the main table; the Modify and detail views read that array. A
 * successful SNMP set comes back through setResult, which closes the dialog and queries again,
 * while other buttons save templates, commit, rediscover the device or export the table.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AlarmDefinitionCellRender;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinitionTemplate;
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
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigInteger;
import java.util.Iterator;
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

public class AlarmDefinitionList_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  /**
   * The logger is named after the runtime class, so a subclass would log under its own name.
   */
  private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
  /**
   * Storage handle used to look up, add, update and delete AlarmDefinition and
   * AlarmDefinitionTemplate objects by tab-separated string keys.
   */
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI(); //User Storage API
  /**
   * Filled from setProperties; supplies ManagedObjectName and PORT for storage keys and is handed
   * to the SNMP helper in customInit and to CommitDialog on commit.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Stays null when the no-argument constructor is used; it is passed on to SNMPUtil in jbInit and
   * to CommitDialog.
   */
  private Applet applet = null;
  /**
   * SNMP helper created at the end of jbInit with this panel as its config result listener, so
   * every set it sends finishes in setResult.
   */
  private SNMPUtil miniDslamUtil = null;

  /**
   * Set by stopQueryThread and cleared by startQueryThread; run checks it once, right after the
   * blocking query returns, and then drops the result.
   */
  private boolean isThreadStop = false;
  /**
   * Holds the most recent query thread; startQueryThread overwrites it without interrupting a
   * thread that is still running.
   */
  private Thread queryThread = null;
  /**
   * False until customInit has selected the starting model, so selection events from filling or
   * presetting jComboBox3 do not start a query.
   */
  private boolean isInitEnd = false;
  /**
   * Raw properties kept by setProperties; addNewTemplate reads DEVICE_TYPE from it and SyncThread
   * reads ManagedObjectName and PORT.
   */
  private Properties props = null;
  /**
   * Cleared at the start of addNewTemplate and set only when at least one template row was stored;
   * the save thread reads it to decide whether to report success.
   */
  private boolean templateSaved = false;

  /**
   * Column OIDs read by run, suffixed with the model index; their order fixes the varbind order in
   * each result row as name, severity, filter, suppressed-by and description, which is the order
   * run copies into rows[i][2] to rows[i][6].
   */
  private String[] queryOIDList = {
      ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.3",
      ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.5",
      ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.6",
      ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.7",
      ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.4",
  };

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JButton exportBtn = new JButton();
  JButton svmodelBtn = new JButton();
  JButton modifyBtn = new JButton();
  /**
   * One etched border instance is shared by jPanel1, jPanel2, jPanel3 and jPanel8.
   */
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  JLabel jLabel1 = new JLabel();
  JLabel jLabel3 = new JLabel();
  /**
   * NE selector; jbInit gives it one fixed item and disables it, so it only displays the element.
   */
  JComboBox jComboBox1 = new JComboBox();
  /**
   * Model selector; its selected index is stored in modelIndex and, plus one, becomes the model
   * index in every OID this panel queries or sets.
   */
  JComboBox jComboBox3 = new JComboBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Main read-only list with one row per alarm definition of the current model, filled by run in
   * the same order as rows.
   */
  JTable jTable1 = new JTable();
  /**
   * Suppression pick list in the dialog: one row per other definition of the model, with a check
   * box telling whether it is in the suppressed-by mask.
   */
  JTable jTable2 = new JTable();
  /**
   * Content of cfgDlg; it is laid out here but only attached to the dialog by initCfgDialog.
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
   * Created in customInit with the panel's frame as owner, so it is null until customInit has run.
   */
  JDialog cfgDlg;

  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2, "Alarm Information");
  Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  Border border5 = new TitledBorder(border4, "Alarm Severity");
  Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  Border border7 = new TitledBorder(border6, "Alarm Filter");
  Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  Border border9 = new TitledBorder(border8,
      "Alarm Suppression (Suppressed by )");
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  /**
   * The three read-only fields show the model label, alarm name and description of the definition
   * open in the dialog.
   */
  JTextField modelTf = new JTextField();
  JTextField nameTf = new JTextField();
  JTextField descTf = new JTextField();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  /**
   * jRadioButton1 to jRadioButton4 stand for severities 1 to 4 and jRadioButton7 for 5;
   * modifyDefinition and the row loaders use this mapping both ways.
   */
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  JRadioButton jRadioButton4 = new JRadioButton();
  /**
   * Makes the five severity buttons mutually exclusive; clearCfgScreen does not clear it, so the
   * last choice stays selected until a row sets another.
   */
  ButtonGroup buttonGroup1 = new ButtonGroup();
  /**
   * jRadioButton5 means filter value 1 (Enable) and jRadioButton6 means 0 (Disable), grouped by
   * buttonGroup2.
   */
  JRadioButton jRadioButton5 = new JRadioButton();
  JRadioButton jRadioButton6 = new JRadioButton();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane2 = new JScrollPane();
  JButton refreshBtn = new JButton();

  private String[] classList = {
      "Module",
      "Port",
      "Shelf"
  };
  /**
   * Labels shown in jComboBox3; the label at index i is queried as model index i + 1.
   */
  private String[] shelfModelList = {
      "DSL module",
      "DSL PM module",
      "GE module"};
  /**
   * Vendor type tables picked by getVendorType: class index 0 uses the module table, 1 the port
   * table and any other value the shelf table.
   */
  private int[] shelfModelIntList = {
      IPDSLAMConstants.ModuleConstants.am0021Chassis};
  private int[] moduleModelIntList = {
      IPDSLAMConstants.ModuleConstants.am0021AdslModule,
      IPDSLAMConstants.ModuleConstants.am0021FanModule,
      IPDSLAMConstants.ModuleConstants.am0021CpuModule,
      IPDSLAMConstants.ModuleConstants.am0021AlarmRelayModule,
      IPDSLAMConstants.ModuleConstants.am0021ShdslModule};
  private int[] portModelIntList = {
      IPDSLAMConstants.ModuleConstants.am0021AdslPort,
      IPDSLAMConstants.ModuleConstants.am0021GePort,
      IPDSLAMConstants.ModuleConstants.am0021AlarmRelayPort,
      IPDSLAMConstants.ModuleConstants.am0021AlarmRelayOutPort,
      IPDSLAMConstants.ModuleConstants.am0021ShdslPort};
  /**
   * Rows of the last successful query, seven strings each: [0] second-last OID part (model), [1]
   * last OID part (alarm type, also the bit position in suppressed-by masks), [2] name, [3]
   * severity, [4] filter, [5] suppressed-by mask, [6] description.
   */
  private String[][] rows = null;
  /**
   * Never reassigned in this class, so getVendorType always reads the module table.
   */
  private int classIndex = 0;
  /**
   * Zero-based index of the selected model; its starting value 1 is what customInit selects in
   * jComboBox3.
   */
  private int modelIndex = 1;
  /**
   * Recomputed from classIndex and modelIndex after each query and in deleteOldTemplate.
   */
  private int currentVendorType = IPDSLAMConstants.ModuleConstants.am0021AdslModule;
  /**
   * Alarm type (rows[i][1]) of the definition last opened in the dialog; modifyDefinition appends
   * it as the last OID part of the three sets.
   */
  private int currentDefType = 0;
  JButton commitBtn = new JButton();
  JButton syncBtn = new JButton();
  JRadioButton jRadioButton7 = new JRadioButton();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  /**
   * Standalone harness: shows the panel in a 600 by 480 frame and then calls SNMPUtil.initForTest
   * on it.
   */
  public static void main(String[] args) {
    AlarmDefinitionList_Screen list = new AlarmDefinitionList_Screen();
    JFrame f = new JFrame();
    f.setTitle("Alarm Definition List Test");
    f.setSize(600, 480);
    f.getContentPane().add(list);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();
    SNMPUtil.initForTest(list);
  }

  /**
   * Builds the widgets with no applet; failures inside jbInit are printed and the panel is left
   * partly built.
   */
  public AlarmDefinitionList_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same as the no-argument constructor but keeps the applet for the SNMP helper and the commit
   * dialog.
   */
  public AlarmDefinitionList_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds and wires every widget, fills jComboBox3, sets up both tables and creates the SNMP
   * helper; the dialog itself is made later in customInit.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    exportBtn.setText("Export");
    // Each button gets a key adapter so that releasing Enter while it has focus clicks it, on top
    // of its normal action adapter.
    exportBtn.addKeyListener(new
                             AlarmDefinitionList_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new
        AlarmDefinitionList_Screen_exportBtn_actionAdapter(this));
    svmodelBtn.setText("Save All Models as Template");
    svmodelBtn.addKeyListener(new
                             AlarmDefinitionList_Screen_svmodelBtn_keyAdapter(this));
    // The save-template button is wired to dlmodelBtn_actionPerformed through the dlmodel action
    // adapter.
    svmodelBtn.addActionListener(new
                                AlarmDefinitionList_Screen_dlmodelBtn_actionAdapter(this));
    modifyBtn.setVisible(true);
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new AlarmDefinitionList_Screen_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(new AlarmDefinitionList_Screen_modifyBtn_actionAdapter(this));
    jPanel3.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(gridBagLayout1);
    jLabel1.setText("NE:");
    jLabel3.setText("Model: ");
    jComboBox1.setPreferredSize(new Dimension(125, 24));
    jComboBox3.setPreferredSize(new Dimension(200, 24));
    jComboBox3.addActionListener(new
                                 AlarmDefinitionList_Screen_jComboBox3_actionAdapter(this));
    jPanel2.setLayout(borderLayout2);
    jPanel2.setBorder(border1);
    cfgPanel.setLayout(gridBagLayout2);
    jPanel8.setBorder(border1);
    cancelBtn.setSelectedIcon(null);
    cancelBtn.setText("Cancel");
    cancelBtn.addKeyListener(new AlarmDefinitionList_Screen_cancelBtn_keyAdapter(this));
    cancelBtn.addActionListener(new
                                AlarmDefinitionList_Screen_cancelBtn_actionAdapter(this));
    okBtn.setVisible(true);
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
    jRadioButton5.setPreferredSize(new Dimension(69, 27));
    jRadioButton5.setText("Enable");
    jRadioButton6.setText("Disable");
    jScrollPane2.setPreferredSize(new Dimension(4, 2));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new AlarmDefinitionList_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new AlarmDefinitionList_Screen_refreshBtn_actionAdapter(this));
    jTable1.addMouseListener(new AlarmDefinitionList_Screen_jTable1_mouseAdapter(this));
    jTable2.addMouseListener(new AlarmDefinitionList_Screen_jTable2_mouseAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new AlarmDefinitionList_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new
                                AlarmDefinitionList_Screen_commitBtn_actionAdapter(this));
    syncBtn.setText("Sync NE");
    syncBtn.addKeyListener(new AlarmDefinitionList_Screen_syncBtn_keyAdapter(this));
    syncBtn.addActionListener(new AlarmDefinitionList_Screen_syncBtn_actionAdapter(this));
    jRadioButton7.setText("Info");
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn);
    jPanel3.add(modifyBtn);
    jPanel3.add(syncBtn);
    jPanel3.add(svmodelBtn);
    jPanel3.add(commitBtn);
    jPanel3.add(exportBtn);
    this.add(jPanel2, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jPanel8.add(okBtn);
    jPanel8.add(cancelBtn);
    // cfgPanel stacks its sections in one column: information at y 0, severity at 1, filter at 2,
    // the suppression table at 3 and the OK/Cancel bar at 4; only the button bar gets no vertical
    // weight.
    cfgPanel.add(jPanel7,
                 new GridBagConstraints(0, 3, 1, 1, 0.1, 0.1
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
    cfgPanel.add(jPanel6,
                 new GridBagConstraints(0, 2, 1, 1, 0.1, 0.1
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
    cfgPanel.add(jPanel5,
                 new GridBagConstraints(0, 1, 1, 1, 0.1, 0.1
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
    cfgPanel.add(jPanel4,
                 new GridBagConstraints(0, 0, 1, 1, 0.1, 0.1
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
    cfgPanel.add(jPanel8,
                 new GridBagConstraints(0, 4, 1, 1, 0.1, 0.0
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jLabel5,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 0), 0, 0));
    jPanel4.add(jLabel4,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 10, 0, 0), 0, 0));
    jPanel4.add(jLabel6,
                new GridBagConstraints(0, 2, 1, 2, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 10, 5, 0), 0, 0));
    jPanel4.add(modelTf,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 10, 0, 5), 0, 0));
    jPanel4.add(nameTf,
                new GridBagConstraints(1, 1, 1, 2, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 10, 0, 5), 0, 0));
    jPanel4.add(descTf,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 10, 5, 5), 0, 0));
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    buttonGroup1.add(jRadioButton3);
    buttonGroup1.add(jRadioButton4);
    buttonGroup1.add(jRadioButton7);
    buttonGroup2.add(jRadioButton5);
    buttonGroup2.add(jRadioButton6);
    jPanel7.add(jScrollPane2, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(jTable2);
    jPanel6.add(jRadioButton6,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 10), 0, 0));
    jPanel6.add(jRadioButton5,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 10, 5, 0), 0, 0));
    jPanel1.add(jComboBox1,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 0, 10, 0), 0, 0));
    jPanel1.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 10, 10, 10), 0, 0));
    jPanel1.add(jLabel3,
                new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 10, 10, 10), 0, 0));
    jPanel1.add(jComboBox3,
                new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    // The 149-pixel left inset on the first severity button and right inset on the last centre the
    // five buttons in their panel.
    jPanel5.add(jRadioButton1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 149, 27, 0), 0, 0));
    jPanel5.add(jRadioButton2,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 0, 27, 0), 0, 0));
    jPanel5.add(jRadioButton3,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 0, 27, 0), 0, 0));
    jPanel5.add(jRadioButton4,
                new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 0, 27, 0), 0, 0));
    jPanel5.add(jRadioButton7,
                new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 0, 27, 149), 0, 0));
    jComboBox1.addItem("DAS-3248");
    jComboBox1.setEnabled(false);
    for (int i = 0; i < classList.length; i++) {
    }

    // Adding the first item selects it and fires an action event, which jComboBox3_actionPerformed
    // ignores because isInitEnd is still false.
    for (int i = 0; i < shelfModelList.length; i++) {
      jComboBox3.addItem( shelfModelList[i]);
    }
    this.initTable(jTable1);
    this.initCfgTable(jTable2);

    // cfgPanel is not inside this panel yet, so its fonts are set with a separate call.
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    // Created last so it gets the applet given to the constructor; registering this panel as
    // listener routes set results to setResult.
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Called from customInit and again before each display; Container.add takes a component out of
   * its old parent first, so repeat calls keep one copy of cfgPanel. The fixed 540 by 600 size
   * replaces what pack computed.
   */
  void initCfgDialog() {
    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();
    cfgDlg.setSize(540, 600);
    UIUtil.centerWindow(cfgDlg);
  }

  /**
   * Sets up the main list with the shared alarm cell renderer, a model whose cells can never be
   * edited, and fixed widths for every column but Suppressed By.
   */
  void initTable(JTable table) {
    String[] columnNames = {
        "Name", "Severity", "Filter", "Suppressed By", "Description"};
    // The Object class is looked up once through class$ and cached in a static field; later calls
    // reuse it.
    table.setDefaultRenderer(AlarmDefinitionList_Screen.class$java$lang$Object == null ?
                           (AlarmDefinitionList_Screen.class$java$lang$Object =
                            AlarmDefinitionList_Screen.class$("java.lang.Object")) :
                           AlarmDefinitionList_Screen.class$java$lang$Object,
                           new AlarmDefinitionCellRender());

    table.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    ( (DefaultTableModel) table.getModel()).setColumnIdentifiers(columnNames);
    table.getColumn("Name").setMaxWidth(150);
    table.getColumn("Name").setPreferredWidth(150);
    table.getColumn("Severity").setMaxWidth(80);
    table.getColumn("Severity").setPreferredWidth(80);
    table.getColumn("Filter").setMaxWidth(80);
    table.getColumn("Filter").setPreferredWidth(80);
    table.getColumn("Description").setMaxWidth(325);
    table.getColumn("Description").setPreferredWidth(325);
  }

  /**
   * Sets up the suppression pick list; only column 0 can be edited and it reports Boolean, so
   * JTable draws and edits it as a check box.
   */
  void initCfgTable(JTable table) {
    table.setDefaultRenderer(AlarmDefinitionList_Screen.class$java$lang$Object == null ?
                           (AlarmDefinitionList_Screen.class$java$lang$Object =
                            AlarmDefinitionList_Screen.class$("java.lang.Object")) :
                           AlarmDefinitionList_Screen.class$java$lang$Object,
                           new AlarmDefinitionCellRender());

    String[] columnNames = {"", "Name", "Description", "Severity"};
    table.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        if (column == 0)
          return true;
        return false;
      }

      // Other columns fall back to DefaultTableModel's column class, so they use the default
      // renderer set above.
      public Class getColumnClass(int column) {
        if (column == 0)
          return AlarmDefinitionList_Screen.class$java$lang$Boolean == null ?
              (AlarmDefinitionList_Screen.class$java$lang$Boolean =
               AlarmDefinitionList_Screen.class$("java.lang.Boolean")) :
              AlarmDefinitionList_Screen.class$java$lang$Boolean;
        return super.getColumnClass(column);
      }
    });
    ( (DefaultTableModel) table.getModel()).setColumnIdentifiers(columnNames);
    // Severity stays in each row's data but is hidden by forcing its width to zero and forbidding
    // resizing.
    table.getColumn("Severity").setMaxWidth(0);
    table.getColumn("Severity").setMinWidth(0);
    table.getColumn("Severity").setPreferredWidth(0);
    table.getColumn("Severity").setResizable(false);
    table.getColumn("").setMaxWidth(20);
    table.getColumn("").setMinWidth(20);
    table.getColumn("").setPreferredWidth(20);
    table.getColumn("").setResizable(false);
    table.getColumn("Name").setMaxWidth(150);
    table.getColumn("Name").setPreferredWidth(150);
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Turns all main buttons and the model selector on or off together; callers disable them around
   * queries and saves.
   */
  public void setBtnState(boolean enabled) {
    refreshBtn.setEnabled(enabled);
    modifyBtn.setEnabled(enabled);
    svmodelBtn.setEnabled(enabled);
    exportBtn.setEnabled(enabled);
    commitBtn.setEnabled(enabled);
    syncBtn.setEnabled(enabled);
    jComboBox3.setEnabled(enabled);
  }

  public void setCfgBtnState(boolean enabled) {
    okBtn.setEnabled(enabled);
    cancelBtn.setEnabled(enabled);
  }

  /**
   * Removes every row from the main list; rows is left as it was.
   */
  public void clearScreen() {
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

  /**
   * Empties the dialog fields and the pick list, then applies the same hidden Severity and
   * 20-pixel check box widths as initCfgTable.
   */
  public void clearCfgScreen() {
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
   * Maps a class and model index to a vendor type: class 0 reads the module table, 1 the port
   * table and anything else the shelf table. With classIndex 0 and modelIndex 1 it returns
   * am0021FanModule. modelIdx must be valid for the chosen table, and the shelf table has only
   * index 0.
   */
  public int getVendorType(int classIdx, int modelIdx) {
    return classIdx == 0 ? moduleModelIntList[modelIdx] :
           classIdx==1?portModelIntList[modelIdx]:shelfModelIntList[modelIdx];
  }

  /**
   * Uses the same mapping as getVendorType and likewise returns the int vendor type.
   */
  public int vendorTypetoString(int classIdx, int modelIdx) {
    return classIdx == 0 ? moduleModelIntList[modelIdx] :
           classIdx==1?portModelIntList[modelIdx]:shelfModelIntList[modelIdx];
  }

  /**
   * CustomInterface
   *
   * @param p Properties
   */
  public void setProperties(Properties p) {
    // Kept for later property lookups; setProperties has to be called before customInit, which
    // passes po to the SNMP helper.
    props = p;
    System.out.println(p.toString());
    po.setParameters(p);
  }

  /**
   *  Run after properties set and show up
   */
  public void customInit(Applet applet) {
    // The dialog is built here and not in jbInit because it needs the frame that holds this panel.
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog();
    miniDslamUtil.setParameterObject(po);
    setBusyCursor();
    setBtnState(false);
    // Selecting the starting model while isInitEnd is false fires no query; the single first query
    // is started below.
    jComboBox3.setSelectedIndex(modelIndex);
    setBtnState(true);
    setNormalCursor();
    isInitEnd = true;
    startQueryThread();
    logger.debug("ClassIndex: " + classIndex);
    logger.debug("ModelIndex: " + modelIndex);
  }

  /**
   * Stop query
   */
  public void destroy() {
    // Only the query thread is stopped; a running save or sync thread is not touched.
    stopQueryThread();
  }

  /**
   * Run query in thread
   */
  public void startQueryThread () {
    // Each call starts a fresh thread running run and clears the stop flag, so a refresh right
    // after a stop still shows its result.
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Stop query
   */
  public void stopQueryThread () {
    // The interrupt is delivered, but run only sees the stop when queryValues returns and it reads
    // the flag.
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Returns a to the power b by b multiplications; b of zero or less gives 1, for example
   * longPow(2, 5) gives 32. Results beyond the long range wrap without an error.
   */
  public long longPow(long a, long b) {
    if (b == 0)
      return 1;
    long result = 1;
    for (int i = 0; i < b; i++) {
      result *= a;
    }
    return result;
  }

  /**
   * Builds the comma-terminated list of names whose alarm type bit is set in the mask. For mask 10
   * (binary 1010) and type 1: 10/2 = 5, 2*(10/4) = 4, difference 1, so the name is added; for type
   * 2: 10/4 = 2, 2*(10/8) = 2, difference 0. It returns an empty string when no bit matches.
   */
  public String suspressIDToString(String value, String[][] data) {
    String result = "";
    int y = 0;
    // BigInteger.longValue keeps only the low 64 bits, so a mask above the long range loses its
    // high bits.
    long sid = (new BigInteger(value)).longValue();
    for (int j = 0; j < data.length; j++) {
      // data uses the rows layout: [1] is the bit position and [2] the name that is appended.
      y = Integer.parseInt(data[j][1]);
      if (sid / longPow(2, y) - 2 * (sid / longPow(2, y + 1)) == 1) {
        result = result + data[j][2] + ",";
      }
    }
    return result;
  }

  /**
   * Tells whether bit pos is set in the suppressed-by mask value.
   * @param value String
   * @param pos String
   * @return boolean
   */
  public boolean getSuspressStatus(String value, String pos) {
    // Uses the same bit test as suspressIDToString, for example mask 5 with pos 2: 5/4 = 1,
    // 2*(5/8) = 0, difference 1, so it returns true.
    int y = Integer.parseInt(pos);
    long sid = (new BigInteger(value)).longValue();
    if (sid / longPow(2, y) - 2 * (sid / longPow(2, y + 1)) == 1) {
      return true;
    }
    return false;
  }
  /**
   * Run in thread
   */
  public void run() {
    String[] oids = new String[queryOIDList.length];
    for (int i = 0; i < oids.length; i++) {
      // Each column OID is suffixed with modelIndex + 1 so only that model's table rows are
      // walked. modelIndex is stored zero-based (see jComboBox3_actionPerformed), so the
      // suffix is the combo index plus 1.
      oids[i] = queryOIDList[i] + "." + (modelIndex + 1);
    }
    // The busy state is set and the table cleared before the blocking query, so old rows disappear
    // while it runs.
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    try {
      // Blocks until the walk finishes; on success it returns one SnmpVarBind array per definition
      // with the columns in the order of oids.
      Object tmp = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // When stopped, the result is dropped before the table or the buttons are touched.
      if (isThreadStop)
        return;
      // A null or SnmpNull result is handled by error kind: a timeout or an error string is shown
      // in a message, after which only Refresh and the model selector are enabled again.
      if (tmp == null || tmp instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else if (miniDslamUtil.getLastErrorString() == null) {
          setBtnState(true);
          modifyBtn.setEnabled(false);
          setNormalCursor();
          return;
        }
        else {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              0);
        }
        refreshBtn.setEnabled(true);
        jComboBox3.setEnabled(true);
        setNormalCursor();
        return;
      }
      SnmpVarBind[][] tmpObj = (SnmpVarBind[][]) tmp;
      if (tmpObj != null) {
        if (tmpObj.length > 0) {
          // Two extra columns hold the model and alarm type parts of the OID, so with the five
          // table columns each row has seven entries.
          rows = new String[tmpObj.length][jTable1.getModel().
              getColumnCount() + 2];
          for (int i = 0; i < rows.length; i++) {
            // For a first varbind whose OID ends in .2.7, rows[i][0] becomes "2" and rows[i][1]
            // becomes "7".
            int[] indexs = tmpObj[i][0].getObjectID().toIntArray();
            rows[i][0] = String.valueOf(indexs[indexs.length - 2]);
            rows[i][1] = String.valueOf(indexs[indexs.length - 1]);
            rows[i][2] = tmpObj[i][0].getVariable().toString();
            rows[i][3] = tmpObj[i][1].getVariable().toString();
            rows[i][4] = tmpObj[i][2].getVariable().toString();
            rows[i][5] = tmpObj[i][3].getVariable().toString();
            rows[i][6] = tmpObj[i][4].getVariable().toString();

            // Each definition is also written to storage under a key made of NE name, port, model
            // and alarm type, so storage follows the device on every query.
            AlarmDefinition adObj = new AlarmDefinition();
            adObj.setName(po.getParameter("ManagedObjectName").
                          toString());
            // Takes the last two parts of the OID, the model index and the alarm type.
            adObj.setVenderType(indexs[indexs.length - 2]);
            adObj.setAlarmType(indexs[indexs.length - 1]);
            adObj.setAlarmName(tmpObj[i][0].getVariable().toString());
            // Severity and filter must parse as int and the mask as long; a failure jumps to the
            // catch below and stops filling the table.
            adObj.setAlarmSeverity(Integer.parseInt(tmpObj[i][1].getVariable().
                toString()));
            adObj.setAlarmFiltered(Integer.parseInt(tmpObj[i][2].getVariable().
                toString()));
            adObj.setAlarmDescription(tmpObj[i][4].getVariable().toString());
            adObj.setAlarmSuppressedby(Long.parseLong(tmpObj[i][3].getVariable().
                toString()));
            refreshDBAlarmDefinition(adObj, indexs[indexs.length - 2],
                                     indexs[indexs.length - 1]);
          }
        }
      }
      // Recomputed from the possibly new modelIndex after each query.
      currentVendorType = getVendorType(classIndex, modelIndex);
      if (rows != null) {
        for (int i = 0; i < rows.length; i++) {
          // Severity is shown as the raw number, filter "0" as "No" and anything else as "Yes",
          // and the mask as the names of the definitions in rows whose bits it sets.
          Object[] row = {
              rows[i][2],
              rows[i][3],
              rows[i][4].equals("0") ? "No" : "Yes",
              suspressIDToString(rows[i][5], rows),
              rows[i][6]};
          ( (DefaultTableModel) jTable1.getModel()).addRow(row);
        }
      }
    }
    catch (Exception e) {
      // Exceptions are only printed; the buttons and cursor are still restored below.
      e.printStackTrace();
    }
    setBtnState(true);
    // Modify stays off until a single click on a row turns it on, so Modify always follows a fresh
    // selection.
    modifyBtn.setEnabled(false);
    setNormalCursor();
  }

  /**************************************************************************
   * for ConfigResultListener
   **************************************************************************/
  public void setResult(ConfigResultEvent event) {
    // Called by the SNMP helper when a set sent by modifyDefinition finishes; OK and Cancel are
    // turned back on before the result is examined.
    setCfgBtnState(true);
    Vector rst = SNMPUtil.getConfigResult(event);
    // On failure the dialog stays open with its edits so the user can retry, after a timeout
    // message or the per-varbind result.
    if (!SNMPUtil.isConfigSuccess(rst)) {
      if (SNMPUtil.isTimeOut(rst)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), rst);
      }
      setNormalCursor();
    }
    else {
      // On success the dialog is hidden and a new query runs, whose end restores the cursor, so
      // the list shows what the device now holds.
      cfgDlg.setVisible(false);
      startQueryThread();
    }
  }

  /**
   * Asks for confirmation over the dialog, turns the form into three SNMP values and sends them in
   * one set; the answer comes back later through setResult.
   */
  public void modifyDefinition() {
    int option =
        javax.swing.JOptionPane.showConfirmDialog(cfgDlg,
        "Are you sure to modify the data?", "Modify",
        javax.swing.JOptionPane.YES_NO_OPTION,
        javax.swing.JOptionPane.QUESTION_MESSAGE, null);

    if (option != javax.swing.JOptionPane.YES_OPTION)
      return;
    setBusyCursor();
    setCfgBtnState(false);
    // If no radio is selected, severity and filter stay at their default of 1.
    int severity = 1, filter = 1;
    long suppressby = 0;
    if (jRadioButton1.isSelected()) {
      severity = 1;
    }
    else if (jRadioButton2.isSelected()) {
      severity = 2;
    }
    else if (jRadioButton3.isSelected()) {
      severity = 3;
    }
    else if (jRadioButton4.isSelected()) {
      severity = 4;
    }
    else if (jRadioButton7.isSelected()) {
      severity = 5; //Info
    }
    if (jRadioButton5.isSelected()) {
      filter = 1;
    }
    else if (jRadioButton6.isSelected()) {
      filter = 0;
    }
    DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
    // For each checked row the definition with the same name is found in rows and 2 to the power
    // of its alarm type is added. Checking types 1 and 3 gives 2 + 8 = 10.
    for (int i = 0; i < model.getRowCount(); i++) {
      if ( ( (Boolean) model.getValueAt(i, 0)).booleanValue()) {
        for (int j = 0; j < rows.length; j++) {
          if (rows[j][2].equals( (String) model.getValueAt(i, 1))) {
            suppressby = suppressby + longPow(2, Integer.parseInt(rows[j][1]));
          }
        }
      }
    }
    SnmpVar[] vars = {
        new SnmpInt(severity),
        new SnmpInt(filter),
        new SnmpUnsignedInt(suppressby)};
    // Severity, filter and mask go to the same columns run reads, indexed by the selected model
    // and currentDefType.
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.5." + (modelIndex + 1) +
        "." + currentDefType,
        ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.6." + (modelIndex + 1) +
        "." + currentDefType,
        ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.7." + (modelIndex + 1) +
        "." + currentDefType
    };
    try {
      miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "AlarmDefinition");
    }
    catch (Exception e) {
      // If the send throws, only the cursor is restored; OK and Cancel stay disabled until a set
      // result arrives.
      setNormalCursor();
    }
  }

  /**
   * Opens the editable dialog for the selected row, or for the first row when nothing is selected;
   * it shows a warning and stops when the list is empty.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    // The double-click detail view hides OK and relabels Cancel, so both are reset before editing.
    okBtn.setVisible(true);
    cancelBtn.setText("Cancel");
    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    String[] items = new String[model.getColumnCount()];
    if (model.getRowCount() == 0) {
      javax.swing.JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
          "No data is available!",
          "Board Setting", JOptionPane.DEFAULT_OPTION,
          javax.swing.JOptionPane.WARNING_MESSAGE, null);
      return;
    }
    int selectedRow = jTable1.getSelectedRow();
    if (selectedRow == -1)
      selectedRow = 0;
    clearCfgScreen();

    // Column 0 holds the name, so the definition is matched by name in rows; if several share a
    // name, the last one's fields end up in the form.
    String alarmnameTemp = (String) model.getValueAt(selectedRow, 0);
    String suppressbyTemp = "";
    for (int i = 0; i < rows.length; i++) {
      if (alarmnameTemp.equals(rows[i][2])) {
        currentDefType = Integer.parseInt(rows[i][1]);
        suppressbyTemp = rows[i][5];
        modelTf.setText( (String) jComboBox3.getSelectedItem());
        nameTf.setText(rows[i][2]);
        descTf.setText(rows[i][6]);
        // A severity outside 1 to 5 or a filter other than 0 or 1 selects nothing, so the previous
        // radio choice stays.
        if (rows[i][3].equals("1")) {
          jRadioButton1.setSelected(true);
        }
        else if (rows[i][3].equals("2")) {
          jRadioButton2.setSelected(true);
        }
        else if (rows[i][3].equals("3")) {
          jRadioButton3.setSelected(true);
        }
        else if (rows[i][3].equals("4")) {
          jRadioButton4.setSelected(true);
        }
        else if (rows[i][3].equals("5")) { //Info
          jRadioButton7.setSelected(true);
        }
        if (rows[i][4].equals("1")) {
          jRadioButton5.setSelected(true);
        }
        else if (rows[i][4].equals("0")) {
          jRadioButton6.setSelected(true);
        }
      }
    }
    // Every other definition is listed with its box checked when its alarm type bit is set in the
    // edited definition's mask.
    for (int i = 0; i < rows.length; i++) {
      if (!alarmnameTemp.equals(rows[i][2])) {
        Object[] row = {
            new Boolean(getSuspressStatus(suppressbyTemp, rows[i][1])),
            rows[i][2],
            rows[i][6],
            rows[i][3]
        };
        ( (DefaultTableModel) jTable2.getModel()).addRow(row);
      }
    }
    initCfgDialog();
    cfgDlg.setTitle("Alarm Definition Configuration");
    // The dialog is modal, so this call blocks until OK succeeds or Cancel hides it.
    cfgDlg.setVisible(true);
  }

  /**
   * Asks for confirmation and on YES runs addNewTemplate on a new thread, disabling the buttons
   * while it runs.
   */
  public void dlmodelBtn_actionPerformed(ActionEvent e) {
    int option =
        javax.swing.JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
        "Are you sure to save all profiles as templates?",
        "Profile Information",
        javax.swing.JOptionPane.YES_NO_OPTION,
        javax.swing.JOptionPane.QUESTION_MESSAGE, null);
    // Zero is YES_OPTION. The save runs on its own thread so the UI stays responsive, and the
    // success message is shown only when templates were stored.
    if (option == 0) {
      new Thread(new Runnable () {
        public void run() {
          setBtnState(false);
          setBusyCursor();
          addNewTemplate();
          setBtnState(true);
          setNormalCursor();
          if (templateSaved) {
            showSucceed();
          }
        }
      }).start();
    }
  }

  public void showSucceed() {
    javax.swing.JOptionPane.showMessageDialog(UIUtil.getFrame(this),
                                              "Save all models as templates succeed!");
  }

  /**
   * Removes each stored AlarmDefinitionTemplate using a key of vendor type and alarm type, then
   * recomputes currentVendorType; errors are printed and end the loop.
   */
  public void deleteOldTemplate() {
    try {
      Vector objs = storageAPI.getObjects("AlarmDefinitionTemplate", null);
      if (objs != null && objs.size() != 0) {
        AlarmDefinitionTemplate obj = null;
        for (Iterator iptr = objs.iterator(); iptr.hasNext(); ) {
          obj = (AlarmDefinitionTemplate) iptr.next();
          storageAPI.deleteObject(obj,
                                  obj.getVenderType() + "\t" +
                                  obj.getAlarmType());
        }
      }
      currentVendorType = getVendorType(classIndex, modelIndex);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Walks the definition table for every model at once, since no model suffix is added, and stores
   * each row as a template for the device type from props.
   */
  public void addNewTemplate() {
    templateSaved = false;
    // Unlike queryOIDList, this order gives name, description, severity, filter and mask, and the
    // loop below reads the varbinds in that order.
    String[] oids = {".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.3",
                    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.4",
                    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.5",
                    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.6",
                    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.7"};
    int i = 0;
    try {
      Object tmp = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // With a null or SnmpNull result and no error string it returns quietly; when an error
      // string exists the message is shown and the method goes on, and a null result then stores
      // nothing.
      if (tmp == null || tmp instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              0);
        }
        if (miniDslamUtil.getLastErrorString() == null) {
          return;
        }
      }
      // DEVICE_TYPE must hold an int; otherwise the exception is caught, nothing is stored and
      // templateSaved stays false.
      int deviceType = Integer.parseInt(props.getProperty("DEVICE_TYPE"));
      SnmpVarBind[][] tmpObj = (SnmpVarBind[][]) tmp;
      if (tmpObj != null) {
        if (tmpObj.length > 0) {
          for (i = 0; i < tmpObj.length; i++) {
            int[] indexs = tmpObj[i][0].getObjectID().toIntArray();
            AlarmDefinitionTemplate obj = new AlarmDefinitionTemplate();
            obj.setDeviceType(deviceType);
            obj.setVenderType(indexs[indexs.length - 2]);
            obj.setAlarmType(indexs[indexs.length - 1]);
            obj.setAlarmName(tmpObj[i][0].getVariable().toString());
            obj.setAlarmDescription(tmpObj[i][1].getVariable().toString());
            obj.setAlarmSeverity(Integer.parseInt(tmpObj[i][2].getVariable().
                toString()));
            obj.setAlarmFiltered(Integer.parseInt(tmpObj[i][3].getVariable().
                toString()));
            obj.setAlarmSuppressedby(Long.parseLong(tmpObj[i][4].getVariable().
                toString()));
            // The key is device type, vendor type and alarm type joined by tabs; updating first
            // and adding only when the update reports false lets a second save overwrite the
            // first.
            String key = obj.getDeviceType() + "\t" + obj.getVenderType() + "\t" +
                obj.getAlarmType();
            if (!storageAPI.updateObject(obj, key)) {
              storageAPI.addObject(obj, key);
            }
          }
          // Reached only when every row was stored without an exception.
          templateSaved = true;
        }
      }
    }

    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Stores one definition under the key NE name_PORT, model and alarm type joined by tabs, adding
   * it when the lookup finds nothing and updating it otherwise.
   */
  public void refreshDBAlarmDefinition(AlarmDefinition tmpObj, int deviceType,
                                       int type) {
    try {
      String name = po.getParameter("ManagedObjectName").
          toString() + "_" + po.getParameter("PORT").toString();
      if (storageAPI.getObject(name + "\t" + deviceType + "\t" + type,
                               "AlarmDefinition") == null) {
        storageAPI.addObject(tmpObj, name + "\t" + deviceType + "\t" + type);
      }
      else {
        storageAPI.updateObject(tmpObj, name + "\t" + deviceType + "\t" + type);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Walks the definition table for all models and stores each row under the NE name alone, where
   * refreshDBAlarmDefinition adds _PORT to the name.
   */
  public void refreshAlarmDefinition() {
    String[] oids = {".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.2",
                    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.3",
                    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.4",
                    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.5",
                    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.6",
                    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.7"};
    int i = 0;
    try {
      Object tmp = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (tmp == null || tmp instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              0);
        }
        // As in addNewTemplate, only a null error string ends the method here; otherwise the
        // message is shown and processing goes on.
        if (miniDslamUtil.getLastErrorString() == null) {
          return;
        }
      }
      String neName = po.getParameter("ManagedObjectName").
          toString();
      SnmpVarBind[][] tmpObj = (SnmpVarBind[][]) tmp;
      if (tmpObj != null) {
        if (tmpObj.length > 0) {
          for (i = 0; i < tmpObj.length; i++) {
            int[] indexs = tmpObj[i][0].getObjectID().toIntArray();
            AlarmDefinition obj = new AlarmDefinition();
            obj.setName(neName);
            obj.setVenderType(indexs[15]);
            // The alarm type comes from the value of the first column, not from the OID, and that
            // same string forms the last part of the storage key.
            obj.setAlarmType(Integer.parseInt(tmpObj[i][0].getVariable().
                toString()));
            obj.setAlarmName(tmpObj[i][1].getVariable().toString());
            obj.setAlarmDescription(tmpObj[i][2].getVariable().toString());
            obj.setAlarmSeverity(Integer.parseInt(tmpObj[i][3].getVariable().
                toString()));
            obj.setAlarmFiltered(Integer.parseInt(tmpObj[i][4].getVariable().
                toString()));
            obj.setAlarmSuppressedby(Long.parseLong(tmpObj[i][5].getVariable().
                toString()));
            if (storageAPI.getObject(neName + "\t" + indexs[15] +
                                     "\t" + tmpObj[i][0].getVariable().toString(),
                                     "AlarmDefinition") == null) {
              storageAPI.addObject(obj, neName + "\t" +
                                   indexs[15] + "\t" +
                                   tmpObj[i][0].getVariable().toString());
            }
            else {
              storageAPI.updateObject(obj, neName + "\t" +
                                      indexs[15] + "\t" +
                                      tmpObj[i][0].getVariable().toString());
            }
          }
        }
      }
    }

    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void exportBtn_actionPerformed(ActionEvent e) {
    // The first export row is the column titles, followed by the rows of the main table as shown,
    // so filter appears as Yes/No and the mask as names.
    ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    dialog.setSeverityFlag(true);
    dialog.addExportHeader("Title", "Alarm Definition List");
    dialog.addDefaultExportHeader(props);
    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    Vector data = model.getDataVector();
    Vector datas = new Vector();
    Vector titles = new Vector();
    for (int i = 0; i < model.getColumnCount(); i++) {
      titles.add(model.getColumnName(i));
    }
    datas.add(titles);
    for (int i = 0; i < data.size(); i++) {
      datas.add(data.get(i));
    }
    dialog.setExportData(datas);
    dialog.setVisible(true);
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    // A refresh just starts a new query for the current model.
    startQueryThread();
  }

  public void okBtn_actionPerformed(ActionEvent e) {
    // OK does not close the dialog; it closes only when setResult sees a successful set.
    modifyDefinition();
  }

  public void cancelBtn_actionPerformed(ActionEvent e) {
    // Hides the dialog without sending anything; in the detail view this button is labelled OK.
    cfgDlg.setVisible(false);
  }

  /**
   * A double click first arrives as a one-click event, so it also turns Modify on before the
   * detail view opens.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if (e.getClickCount() == 1) {
      if (!modifyBtn.isEnabled())
        modifyBtn.setEnabled(true);
    }
    if (e.getClickCount() >= 2) {
      clearCfgScreen();
      okBtn.setVisible(false);
      cancelBtn.setText("OK");
      // Uses the row under the pointer, not the selection, so the detail always matches the
      // clicked row.
      int selectedRow = jTable1.rowAtPoint(e.getPoint());
      DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
      String alarmnameTemp = (String) model.getValueAt(selectedRow, 0);
      String suppressbyTemp = "";
      for (int i = 0; i < rows.length; i++) {
        if (alarmnameTemp.equals(rows[i][2])) {
          currentDefType = Integer.parseInt(rows[i][1]);
          suppressbyTemp = rows[i][5];
          modelTf.setText( (String) jComboBox3.getSelectedItem());
          nameTf.setText(rows[i][2]);
          descTf.setText(rows[i][6]);
          if (rows[i][3].equals("1")) {
            jRadioButton1.setSelected(true);
          }
          else if (rows[i][3].equals("2")) {
            jRadioButton2.setSelected(true);
          }
          else if (rows[i][3].equals("3")) {
            jRadioButton3.setSelected(true);
          }
          else if (rows[i][3].equals("4")) {
            jRadioButton4.setSelected(true);
          }
          else if (rows[i][3].equals("5")) { //Info
            jRadioButton7.setSelected(true);
          }
          if (rows[i][4].equals("1")) {
            jRadioButton5.setSelected(true);
          }
          else if (rows[i][4].equals("0")) {
            jRadioButton6.setSelected(true);
          }
        }
      }
      for (int i = 0; i < rows.length; i++) {
        if (!alarmnameTemp.equals(rows[i][2])) {
          Object[] row = {
              new Boolean(getSuspressStatus(suppressbyTemp, rows[i][1])),
              rows[i][2],
              rows[i][6],
              rows[i][3]
          };
          ( (DefaultTableModel) jTable2.getModel()).addRow(row);
        }
      }
      // The detail view has no OK button, so its edits are never sent.
      initCfgDialog();
      cfgDlg.setTitle("Alarm Definition Detail");
      cfgDlg.setVisible(true);
    }
  }

  public void jComboBox2_actionPerformed(ActionEvent e) {
  }

  public void jComboBox3_actionPerformed(ActionEvent e) {
    // Ignores events before customInit ends and when the same model is reselected, so a query
    // starts only on a real model change.
    if (isInitEnd) {
      if (jComboBox3.getItemCount() == 0)
        return;
      // Stored zero-based, so it matches the initial modelIndex of 1 that customInit selects
      // as combo index 1.
      int i = jComboBox3.getSelectedIndex();
      if (i == modelIndex)
        return;
      else
        modelIndex = i;
      startQueryThread();
    }
  }

  /**
   * A click outside the check box column toggles that row's box, so the whole row can be clicked;
   * clicks in column 0 are left to the Boolean editor.
   */
  public void jTable2_mouseClicked(MouseEvent e) {
    if (e.getClickCount() == 1) {
      int row = jTable2.rowAtPoint(e.getPoint());
      int col = jTable2.columnAtPoint(e.getPoint());
      DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
      if (col != 0) {
        model.setValueAt(! ( (Boolean) model.getValueAt(row, 0)).booleanValue(),
                         row, 0);
      }
    }
  }

  public void commitBtn_actionPerformed(ActionEvent e) {
    // The commit dialog gets this panel's frame, the applet and po before commit is called.
    CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
    dialog.setParameterObject(po);
    dialog.commit();
  }

  /**
   * Releasing Enter on a focused, enabled button clicks it, which runs its action handler; the
   * other key handlers below work the same way.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (refreshBtn.isEnabled()) {
        refreshBtn.doClick();
      }
    }
  }

  void modifyBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (modifyBtn.isEnabled()) {
        modifyBtn.doClick();
      }
    }
  }

  void svmodelBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (svmodelBtn.isEnabled()) {
        svmodelBtn.doClick();
      }
    }
  }

  void commitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (commitBtn.isEnabled()) {
        commitBtn.doClick();
      }
    }
  }

  void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (exportBtn.isEnabled()) {
        exportBtn.doClick();
      }
    }
  }

  void okBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled()) {
      okBtn.doClick();
    }
  }

  void cancelBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()) {
      cancelBtn.doClick();
    }
  }

  public void syncBtn_actionPerformed(ActionEvent e) {
    // Rediscovery runs on its own thread so the UI is not blocked while it waits.
    new SyncThread(this).start();
  }

  public void syncBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (syncBtn.isEnabled()) {
        syncBtn.doClick();
      }
    }
  }

  /**
   * Asks discovery to rediscover the device named ManagedObjectName_PORT, waits, then starts a new
   * query whose end restores the buttons and cursor.
   */
  static class SyncThread extends Thread {
    private final AlarmDefinitionList_Screen screen;

    SyncThread(AlarmDefinitionList_Screen screen) {
      this.screen = screen;
    }

    public void run() {
      screen.setBusyCursor();
      screen.setBtnState(false);
      try {
        ClientAPIUtil.getAMSDiscoveryAPI().rediscover(
            (IPDSLAMDevice) ClientAPIUtil.getTopoAPI().getByName
            (screen.props.getProperty("ManagedObjectName") + "_" +
             screen.props.getProperty("PORT")));
        // wait for the rediscovery before querying again
        Thread.sleep(5000);
        screen.startQueryThread();
      }
      catch (Exception exp) {
        exp.printStackTrace();
        screen.setBtnState(true);
        screen.setNormalCursor();
      }
    }
  }

  /**
   * Looks up a class by name and turns ClassNotFoundException into NoClassDefFoundError, so
   * callers need no checked exception.
   */
  static Class class$(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException classnotfoundexception) {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  /**
   * Filled the first time initTable or initCfgTable needs them and reused afterwards.
   */
  static Class class$java$lang$Object;
  static Class class$java$lang$Boolean;
}
