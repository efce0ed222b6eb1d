/*
 * Shows the alarm definition templates kept in user storage for one device model, lets the user
 * change a template's severity, filter flag and suppressed-by set in a modal dialog, and can push
 * every template of the device type to the network element over SNMP. A background query (run)
 * reads the templates into the shared rows array and the main table. The modify and double-click
 * handlers, the dialog and modifyDefinition all read rows, so a query must have finished before
 * they are used. setProperties must come before customInit, which starts the first query. SNMP set
 * results come back asynchronously through setResult.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
import java.awt.event.FocusEvent;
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

/**
 * As a Runnable, the panel itself is the body of each query thread. As a ConfigResultListener, it
 * receives the outcome of the SNMP sets that downloadToNE issues through miniDslamUtil.
 */
public class AlarmDefinitionTemplate_Screen
    extends JPanel implements CustomInterface,Runnable,ConfigResultListener {
  private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
  Properties props = null;
  /**
   * Holds the parameters passed to setProperties. DEVICE_TYPE and ManagedObjectName are read from
   * it when building storage queries and keys, and when naming device-side definitions.
   */
  private ParameterObject po = new ParameterObject();
  private TopoAPI topoAPI =  ClientAPIUtil.getTopoAPI();
  private Applet applet = null;
  /**
   * Created in jbInit with this panel as its result listener. It only gets the ParameterObject in
   * customInit, so SNMP calls made before customInit lack device parameters.
   */
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  /**
   * Checked once at the start of run. A thread already past that check runs to completion even
   * after stopQueryThread.
   */
  boolean isThreadStop = false;
  /**
   * Stays false until customInit finishes, so jComboBox3_actionPerformed ignores selection changes
   * made while the combo is filled and preselected.
   */
  private boolean isInitEnd = false;
  private boolean isQueryEnd = false;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JButton exportBtn = new JButton();
  JButton svmodelBtn = new JButton();
  JButton modifyBtn = new JButton();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  JLabel jLabel1 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JComboBox jComboBox3 = new JComboBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable();
  JTable jTable2 = new JTable();
  JPanel cfgPanel = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JPanel jPanel8 = new JPanel();
  JButton cancelBtn = new JButton();
  JButton okBtn = new JButton();
  JDialog cfgDlg = null;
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
  Border border9 = new TitledBorder(border8, "Alarm Suppression (Suppressed by )");
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JTextField modelTf = new JTextField();
  JTextField nameTf = new JTextField();
  JTextField descTf = new JTextField();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  JRadioButton jRadioButton4 = new JRadioButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JRadioButton jRadioButton5 = new JRadioButton();
  JRadioButton jRadioButton6 = new JRadioButton();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane2 = new JScrollPane();
  JButton refreshBtn = new JButton();

  private String[] classList = {
      "Module", "Port", "Shelf"};

  // ModelList
  private String[] shelfModelList = {"Shelf"};
  /**
   * Entries fill jComboBox3 in this order. A combo position p is stored in user storage as
   * venderType p + 1.
   */
  private String[] moduleModelList = {
      "DAS-3248 DSL Module", "DAS-3248 DSL PM Module",
      "DAS-3248 GE Module"};
  private String[] portModelList = {
      "DAS-4672 ADSL Port", "DAS-4672 GE Port",
      "DAS-4672 AlarmIn Port", "DAS-4672 AlarmOut Port",
      "DAS-4672 SHDSL Port"};
  private int[] shelfModelIntList = {
      IPDSLAMConstants.ModuleConstants.am0021Chassis
  };
  /**
   * Indexed by the same combo position as moduleModelList, through getVendorType.
   */
  private int[] moduleModelIntList = {
      IPDSLAMConstants.ModuleConstants.am0021AdslModule, IPDSLAMConstants.ModuleConstants.am0021FanModule, IPDSLAMConstants.ModuleConstants.am0021CpuModule, IPDSLAMConstants.ModuleConstants.am0021AlarmRelayModule, IPDSLAMConstants.ModuleConstants.am0021ShdslModule
  };
  private int[] portModelIntList = {
      IPDSLAMConstants.ModuleConstants.am0021AdslPort,
      IPDSLAMConstants.ModuleConstants.am0021GePort,
      IPDSLAMConstants.ModuleConstants.am0021AlarmRelayPort,
      IPDSLAMConstants.ModuleConstants.am0021AlarmRelayOutPort,
      IPDSLAMConstants.ModuleConstants.am0021ShdslPort
  };

  /**
   * Each row holds seven strings: 0 vender type, 1 alarm type, 2 alarm name, 3 severity, 4
   * filtered flag, 5 suppressed-by bitmask, 6 description. The handlers match rows by alarm name
   * (index 2), not by table row position.
   */
  private String[][] rows = null;
  /**
   * No code in this class assigns it after initialisation, so getVendorType always reads
   * moduleModelIntList.
   */
  private int classIndex = 0;
  /**
   * Starts at the second combo entry. customInit selects this index before the first query runs.
   */
  private int modelIndex = 1;
  private int currentVendorType = IPDSLAMConstants.ModuleConstants.am0021AdslModule;
  /**
   * Alarm type of the template last opened in the dialog. It is set by modifyBtn_actionPerformed
   * or jTable1_mouseClicked and forms the last part of the storage key in modifyDefinition.
   */
  private int currentDefType = 0;
  JRadioButton jRadioButton7 = new JRadioButton();
  GridBagLayout gridBagLayout4 = new GridBagLayout();

  /**
   * Leaves applet null, so the SNMPUtil built in jbInit gets a null applet. main uses this
   * constructor.
   */
  public AlarmDefinitionTemplate_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public AlarmDefinitionTemplate_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("Alarm Definition Template Test");
    frame.setSize(600, 480);
    AlarmDefinitionTemplate_Screen performPanel = new
        AlarmDefinitionTemplate_Screen();
    frame.getContentPane().add(performPanel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(performPanel);
  }

  /**
   * Builds both the main panel and the dialog's cfgPanel and wires every listener. It fills
   * jComboBox3 while isInitEnd is still false, so filling the combo starts no query. It ends by
   * creating the SNMPUtil that later calls setResult.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new
                             AlarmDefinitionTemplate_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new
                                AlarmDefinitionTemplate_Screen_exportBtn_actionAdapter(this));
    svmodelBtn.setText("Download All Models to NE");
    svmodelBtn.addKeyListener(new
                              AlarmDefinitionTemplate_Screen_svmodelBtn_keyAdapter(this));
    svmodelBtn.addActionListener(new
                                 AlarmDefinitionTemplate_Screen_dlmodelBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new AlarmDefinitionTemplate_Screen_modifyBtn_keyAdapter(this));
    modifyBtn.setEnabled(false);
    modifyBtn.addActionListener(new
                                AlarmDefinitionTemplate_Screen_modifyBtn_actionAdapter(this));
    jPanel3.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(gridBagLayout1);
    jLabel1.setText("NE:");
    jLabel3.setText("Model: ");
    jComboBox1.setPreferredSize(new Dimension(125, 24));
    jComboBox3.setPreferredSize(new Dimension(200, 24));
    jComboBox3.addActionListener(new
                                 AlarmDefinitionTemplate_Screen_jComboBox3_actionAdapter(this));
    jPanel2.setLayout(borderLayout2);
    jPanel2.setBorder(border1);
    cfgPanel.setLayout(gridBagLayout2);
    jPanel8.setBorder(border1);
    cancelBtn.setSelectedIcon(null);
    cancelBtn.setText("Cancel");
    cancelBtn.addKeyListener(new
                             AlarmDefinitionTemplate_Screen_cancelBtn_keyAdapter(this));
    cancelBtn.addActionListener(new
                                AlarmDefinitionTemplate_Screen_cancelBtn_actionAdapter(this));
    okBtn.setText("OK");
    okBtn.addKeyListener(new AlarmDefinitionTemplate_Screen_okBtn_keyAdapter(this));
    okBtn.addActionListener(new AlarmDefinitionTemplate_Screen_okBtn_actionAdapter(this));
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
    refreshBtn.addKeyListener(new
                              AlarmDefinitionTemplate_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new
                                 AlarmDefinitionTemplate_Screen_refreshBtn_actionAdapter(this));
    jTable1.addMouseListener(new
                             AlarmDefinitionTemplate_Screen_jTable1_mouseAdapter(this));
    jTable1.addFocusListener(new
                             AlarmDefinitionTemplate_Screen_jTable1_focusAdapter(this));
    jTable2.addMouseListener(new
                             AlarmDefinitionTemplate_Screen_jTable2_mouseAdapter(this));
    jRadioButton7.setText("Info");
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn, null);
    jPanel3.add(modifyBtn, null);
    jPanel3.add(svmodelBtn, null);
    jPanel3.add(exportBtn, null);
    this.add(jPanel2, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    jPanel8.add(okBtn, null);
    jPanel8.add(cancelBtn, null);
    cfgPanel.add(jPanel7,
                 new GridBagConstraints(0, 3, 1, 1, 0.1, 0.1
                                        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
    cfgPanel.add(jPanel6,
                 new GridBagConstraints(0, 2, 1, 1, 0.1, 0.1
                                        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
    cfgPanel.add(jPanel5,
                 new GridBagConstraints(0, 1, 1, 1, 0.1, 0.1
                                        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
    cfgPanel.add(jPanel4,
                 new GridBagConstraints(0, 0, 1, 1, 0.1, 0.1
                                        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
    cfgPanel.add(jPanel8,
                 new GridBagConstraints(0, 4, 1, 1, 0.1, 0.0
                                        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 10, 0, 0), 0, 0));
    jPanel4.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 10, 0, 0), 0, 0));
    jPanel4.add(jLabel6, new GridBagConstraints(0, 2, 1, 2, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 10, 5, 0), 0, 0));
    jPanel4.add(modelTf, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                new Insets(5, 10, 0, 5), 0, 0));
    jPanel4.add(nameTf, new GridBagConstraints(1, 1, 1, 2, 1.0, 0.0
                                               , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                               new Insets(5, 10, 0, 5), 0, 0));
    jPanel4.add(descTf, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                               , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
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
                                       , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 10), 0, 0));
    jPanel6.add(jRadioButton5,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                       new Insets(5, 10, 5, 0), 0, 0));
    jPanel1.add(jComboBox1,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                       new Insets(10, 0, 10, 0), 0, 0));
    jPanel1.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(10, 10, 10, 10), 0, 0));
    jPanel1.add(jLabel3,
                new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST, GridBagConstraints.NONE,
                                       new Insets(10, 10, 10, 10), 0, 0));
    jPanel1.add(jComboBox3, new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(jRadioButton1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                       new Insets(5, 50, 36, 0), 0, 0));
    jPanel5.add(jRadioButton2,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                       new Insets(5, 0, 36, 0), 0, 0));
    jPanel5.add(jRadioButton3,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                       new Insets(5, 0, 36, 0), 0, 0));
    jPanel5.add(jRadioButton4,
                new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                       new Insets(5, 0, 36, 0), 0, 0));
    jPanel5.add(jRadioButton7,
                new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                       new Insets(5, 0, 36, 51), 0, 0));
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);

    // The NE selector holds one fixed entry and is disabled, so it never changes what is queried.
    jComboBox1.addItem("DAS-3248");
    jComboBox1.setEnabled(false);
    for (int i = 0; i < classList.length; i++) {
    }
    for (int i = 0; i < moduleModelList.length; i++)
      jComboBox3.addItem(moduleModelList[i]);

    this.initTable(jTable1);
    this.initCfgTable(jTable2);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    //Added for SNMPUtil instance.
    miniDslamUtil = new SNMPUtil(applet);
    // Registering this panel means every set issued through miniDslamUtil reports to setResult.
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * customInit and each dialog opening call this. AWT removes a component from its current parent
   * before adding it, so repeated calls still leave one cfgPanel in the content pane. The fixed
   * 540x600 size set after pack replaces the packed size.
   */
  void initCfgDialog() {
    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();
    cfgDlg.setSize(540, 600);
  }

  /**
   * The main table is read-only. Its Severity column receives the raw stored number string, not a
   * label, and the cell renderer draws it.
   */
  void initTable(JTable table) {
    String[] columnNames = new String[] {
                           "Name",
                           "Severity",
                           "Filter",
                           "Suppressed By",
                           "Description",

    };
    table.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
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
   * Only column 0 is editable, and it reports Boolean so JTable shows it as a checkbox. These
   * boxes mark which other alarms suppress the opened one, and modifyDefinition reads them.
   */
  void initCfgTable(JTable table) {
    table.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
    String[] columnNames = new String[] {
                           "",
                           "Name",
                           "Description",
                           "Severity",
    };

    table.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        if (column == 0) {
          return true;
        }
        else {
          return false;
        }
      }

      public Class getColumnClass(int columnIndex) {
        if (columnIndex == 0) {
          return Boolean.class;
        }
        else {
          return super.getColumnClass(columnIndex);
        }
      }
    });
    ( (DefaultTableModel) table.getModel()).setColumnIdentifiers(columnNames);
    // Severity stays in the model for each suppressor row but is collapsed to zero width, so it is
    // never visible.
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
   * Also disables the model combo, so the model cannot change while a download thread is working.
   */
  public void setBtnState(boolean b) {
    refreshBtn.setEnabled(b);
    modifyBtn.setEnabled(b);
    svmodelBtn.setEnabled(b);
    exportBtn.setEnabled(b);
    jComboBox3.setEnabled(b);
  }

  public void setCfgBtnState(boolean b) {
    okBtn.setEnabled(b);
    cancelBtn.setEnabled(b);
  }

  public void clearScreen() {
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);

  }

  /**
   * Empties the dialog fields and suppressor rows, then applies the same column widths as
   * initCfgTable again before each dialog opening.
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
   * Maps the class index and 0-based combo position to a vendor constant. For example, (0, 1)
   * returns moduleModelIntList[1]. Any class index other than 0 or 1 reads the shelf list, whose
   * only valid position is 0.
   */
  public int getVendorType(int cIndex, int mIndex) {
    if (cIndex == 0) {
      return moduleModelIntList[mIndex];
    }
    else if (cIndex == 1) {
      return portModelIntList[mIndex];
    }
    else {
      return shelfModelIntList[mIndex];
    }
  }

  /**
   * Returns the same int as getVendorType for the same arguments, despite its name.
   */
  public int vendorTypetoString(int cIndex, int mIndex) {
    if (cIndex == 0) {
      return moduleModelIntList[mIndex];
    }
    else if (cIndex == 1) {
      return portModelIntList[mIndex];
    }
    else {
      return shelfModelIntList[mIndex];

    }

  }

  /**
   * Must be called before customInit, because run, modifyDefinition and downloadToNE read
   * DEVICE_TYPE from po, and syncNE and exportBtn_actionPerformed read the props field.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * The dialog is created here, because its owner frame can be found only once the panel is in a
   * window. After that, po is handed to SNMP, buttons are enabled and the first query is started.
   */
  public void customInit(Applet applet) {
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog();
    miniDslamUtil.setParameterObject(po);
    // This runs before isInitEnd is set, so the combo listener ignores it and only the
    // startQueryThread call below queries.
    jComboBox3.setSelectedIndex(modelIndex);
    this.setBtnState(true);
    this.setNormalCursor();
    isInitEnd = true;
    startQueryThread();
    logger.debug("ClassIndex: " + classIndex);
    logger.debug("ModelIndex: " + modelIndex);
  }

  public void destroy() {
    stopQueryThread();
  }

  /**
   * Starts a new thread on each call without stopping an earlier one. Modify stays disabled until
   * the table regains focus with a row selected.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
    modifyBtn.setEnabled(false);
  }

  /**
   * Sets the flag and interrupts. run checks the flag only at its start and does not check the
   * interrupt status.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Multiplies a by itself b times. b = 0 yields 1, and a negative b also yields 1 because the
   * loop does not run. With a = 2, results are exact up to b = 62; b = 63 wraps to Long.MIN_VALUE.
   */
  public long longPow(long a, long b) {
    if (b == 0) {
      return 1;
    }
    long powL = 1;
    for (int i = 0; i < b; i++) {
      powL = powL * a;
    }
    return powL;
  }

  /**
   * Parses the bitmask through BigInteger, so values wider than long keep only their low 64 bits.
   * For each row whose alarm type bit is set, it appends that row's name and a comma. For mask
   * "10" (binary 1010) and rows of types 1 and 3, the result is "name1,name3,". A non-numeric
   * string throws NumberFormatException.
   */
  public String suspressIDToString(String suspressedby, String[][] rows) {
    String suspressedbyString = "";
    long suspreed = new BigInteger(suspressedby).longValue();
    int n, b;

    for (int j = 0; j < rows.length; j++) {
      n = Integer.parseInt(rows[j][1]);
      // floor(s / 2^n) - 2 * floor(s / 2^(n+1)) is bit n of s. For s = 10 and n = 1: 5 - 2*2 = 1.
      // For n = 2: 2 - 2*1 = 0.
      b = (int) ( (suspreed / longPow(2, n)) - (2 * (suspreed / longPow(2, n + 1))));
      if (b == 1) {
        suspressedbyString = suspressedbyString + rows[j][2] + ",";
      }
    }
    return suspressedbyString;
  }

  /**
   * Tests one bit of the suppressed-by mask the same way suspressIDToString does. type is the
   * alarm type number as a string.
   */
  public boolean getSuspressStatus(String suspressedby, String type) {
    int typeInt = Integer.parseInt(type);
    long suspreed = new BigInteger(suspressedby).longValue();
    int b = (int) ( (suspreed / longPow(2, typeInt)) - (2 * (suspreed / longPow(2, typeInt + 1))));
    if (b == 1) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Clears the table, loads the templates matching the device type and current model, copies them
   * into rows, then adds one table row per template. Any exception, such as a missing DEVICE_TYPE,
   * is printed and ends the query. The Properties here is a local that hides the props field.
   */
  public void run() {
    try {
      if (isThreadStop)
        return;
      this.clearScreen();
      int deviceType = Integer.parseInt(po.getParameter("DEVICE_TYPE").toString());
      currentVendorType = getVendorType(classIndex, this.modelIndex);
      Properties props = new Properties();
      props.setProperty("deviceType", deviceType + "");
      // The stored vendor type is the 0-based combo index plus 1, so this must match the key built
      // in modifyDefinition. currentVendorType, the SNMP vendor number, is not used in the query.
      props.setProperty("venderType", (modelIndex + 1) + "");
      Vector result = storageAPI.getObjects("AlarmDefinitionTemplate", props);
      if (result == null || result.size() == 0) {
        logger.debug("get Alarm Definition List is NULL!");
        // This return comes before rows is reassigned, so rows still holds the previous query's
        // entries while the table is empty.
        return;
      }
      Object definition = null;
      Iterator it = result.iterator();
      int counts = 0;
      // A first pass only counts, so rows can be sized before the second pass fills it.
      while (it.hasNext()) {
        it.next();
        counts++;
      }
      rows = new String[counts][7];
      int index = 0;
      for (it = result.iterator(); it.hasNext(); ) {
        definition = it.next();
        AlarmDefinitionTemplate definitionProf = (AlarmDefinitionTemplate)
            definition;
        rows[index][0] = ""+definitionProf.getVenderType() ;
        rows[index][1] = "" + definitionProf.getAlarmType();
        rows[index][2] = definitionProf.getAlarmName();
        rows[index][3] = "" + definitionProf.getAlarmSeverity();
        rows[index][4] = "" + definitionProf.getAlarmFiltered();
        rows[index][5] = "" + definitionProf.getAlarmSuppressedby();
        rows[index][6] = "" + definitionProf.getAlarmDescription();

        index++;
      }

      currentVendorType = getVendorType(classIndex, this.modelIndex);
      // Filter "0" is shown as No and any other value as Yes. The suppressed-by column lists names
      // resolved against the whole rows array, so suppressors are only named when their templates
      // belong to the same model.
      if (rows != null) {
        for (int i = 0; i < rows.length; i++) {
          ( (DefaultTableModel) jTable1.getModel()).addRow(new String[] {
              rows[i][2],
              rows[i][3],
              (rows[i][4].equals("0")) ? "No" : "Yes",
              suspressIDToString(rows[i][5], rows),
              rows[i][6]
          });
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads six columns of the device's alarm definition table in one multi-row query and stores
   * each returned row as an AlarmDefinition named after ManagedObjectName. The device's current
   * values are saved through the definition API, not into the templates.
   */
  public void refreshAlarmDefinition() {
    String[] oids = new String[] {
                    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.2"
                    , ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.3"
                    , ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.4"
                    , ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.5"
                    , ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.6"
                    , ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.7"

    };
    try {
      Object obj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // No data or an SNMP null ends the refresh without touching stored definitions.
      if (obj == null || obj instanceof SnmpNull) {
        return;
      }
      String deviceName = po.getParameter("ManagedObjectName").toString();
      SnmpVarBind[][] varBinds = (SnmpVarBind[][]) obj;
      if (varBinds != null && varBinds.length > 0) {
        for (int i = 0; i < varBinds.length; i++) {
          // Element 16 of the instance OID is the vendor-type index that follows the 16-arc column
          // prefix. Each returned row is expected to carry 6 varbinds, in the same order as oids.
          int vendorType = varBinds[i][0].getObjectID().toIntArray()[16];
          // The first column's value is taken as the alarm type. The remaining five varbinds give
          // name, description, severity, filter and suppressed-by, in the order of oids.
          int type = Integer.parseInt(varBinds[i][0].getVariable().toString());
          AlarmDefinition definition = new AlarmDefinition();
          definition.setName(deviceName);
          definition.setVenderType(vendorType);
          definition.setAlarmType(type);
          definition.setAlarmName(varBinds[i][1].getVariable().toString());
          definition.setAlarmDescription(varBinds[i][2].getVariable().toString());
          definition.setAlarmSeverity(Integer.parseInt(varBinds[i][3].getVariable().toString()
              ));
          definition.setAlarmFiltered(Integer.parseInt(varBinds[i][4].getVariable().toString()
              ));
          definition.setAlarmSuppressedby(Long.parseLong(varBinds[i][5].getVariable().toString()
              ));
          ClientAPIUtil.getAlarmDefinitionAPI().modifyAlarmDefinition(definition);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Runs once per completed set and re-enables the dialog buttons first. The timeout message is
   * shown only for failed results that SNMPUtil classifies as timeouts, and the cursor is reset
   * only on failure.
   */
  public void setResult(ConfigResultEvent event) {
    setCfgBtnState(true);
    Vector results = SNMPUtil.getConfigResult(event);
    if (SNMPUtil.isConfigSuccess(results) == false) {
      if (SNMPUtil.isTimeOut(results)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
      }

      this.setNormalCursor();
    }
  }
  
  /**
   * Loads the stored template for the opened alarm, applies the dialog's severity, filter and
   * suppression choices, and writes it back under the same key. It then hides the dialog and
   * starts a new query so the table shows the saved values.
   */
  public void modifyDefinition() {
    try {
      this.setBusyCursor();
      AlarmDefinitionTemplate definition = null;
      long alarmSuppressedByValue = 0;
      // The key is device type, model position + 1 and alarm type joined by tabs. For DEVICE_TYPE
      // "5", modelIndex 1 and alarm type 7, the key is "5\t2\t7".
      Object obj = storageAPI.getObject(po.getParameter("DEVICE_TYPE").toString()
          + "\t" + (modelIndex + 1) + "\t" + currentDefType,
          "AlarmDefinitionTemplate");
      if (obj == null)
        return;
      definition = (AlarmDefinitionTemplate) obj;
      // The five severity buttons map to 1 to 5, in the order Critical, Major, Minor, Warning,
      // Info. If none is selected, the stored severity is kept.
      if (jRadioButton1.isSelected())
        definition.setAlarmSeverity(1);
      else if (jRadioButton2.isSelected())
        definition.setAlarmSeverity(2);
      else if (jRadioButton3.isSelected())
        definition.setAlarmSeverity(3);
      else if (jRadioButton4.isSelected())
        definition.setAlarmSeverity(4);
      else if (jRadioButton7.isSelected())
        definition.setAlarmSeverity(5);

      if (jRadioButton5.isSelected())
        definition.setAlarmFiltered(1);
      else if (jRadioButton6.isSelected())
        definition.setAlarmFiltered(0);

      DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
      // Rebuilds the mask from zero, so unchecked suppressors are cleared. Each checked row adds
      // 2^type for every rows entry with that name. For example, checking alarms of types 1 and 3
      // gives 2 + 8 = 10.
      for (int i = 0; i < model.getRowCount(); i++) {
        if (((Boolean) model.getValueAt(i, 0)).booleanValue()) {
          for (int j = 0; j < rows.length; j++) {
            if (rows[j][2].equals( (String) model.getValueAt(i, 1))) {
              alarmSuppressedByValue += longPow(2,
                  Integer.parseInt(rows[j][1]));
            }
          }
        }
      }
      
      definition.setAlarmSuppressedby(alarmSuppressedByValue);
      storageAPI.updateObject(definition,
                              po.getParameter("DEVICE_TYPE").toString() + "\t"
                              + (modelIndex + 1) + "\t" + currentDefType);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // When no stored template is found, the early return inside the try skips these steps, leaving
    // the dialog open and the cursor busy.
    refreshBtn.requestFocus();
    cfgDlg.setVisible(false);
    setNormalCursor();
    startQueryThread();
  }

  /**
   * Fills the dialog for the selected main-table row in editable form, with OK visible. Modify is
   * enabled only when jTable1 gains focus with a row selected.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    this.clearCfgScreen();
    okBtn.setVisible(true);
    cancelBtn.setText("Cancel");
    int row = jTable1.getSelectedRow();

    String choosedRow = (String) ( (DefaultTableModel) jTable1.getModel())
        .getValueAt(row, 0);
    String aList = "";
    // Matches by alarm name. If several rows share the name, the last match sets currentDefType
    // and the radio buttons.
    for (int i = 0; i < rows.length; i++) {
      if (choosedRow.equals(rows[i][2])) {
        currentDefType = Integer.parseInt(rows[i][1]);
        aList = rows[i][5];
        modelTf.setText((String) jComboBox3.getSelectedItem());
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
        else if (rows[i][3].equals("5")) {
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
    // Lists every other alarm of the model as a possible suppressor, checked when its type bit is
    // set in the opened alarm's mask.
    for (int i = 0; i < rows.length; i++) {
      if (!choosedRow.equals(rows[i][2])) {
        Object lRow[] = new Object[] {
            getSuspressStatus(aList, rows[i][1]) ? new Boolean(true) :
            new Boolean(false),
            rows[i][2],
            rows[i][6],
            rows[i][3]
        };

        ( (DefaultTableModel) jTable2.getModel()).addRow(lRow);
      }
    }
    initCfgDialog();
    cfgDlg.setTitle("Alarm Definition Configuration");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
  }

  /**
   * Sends every stored template of the device type, across all models, to the NE. Each template
   * becomes one set of three values addressed by the template's vender type and alarm type. An
   * exception stops the loop at the template that raised it.
   */
  public void downloadToNE() {
    try {

      int deviceType = Integer.parseInt(po.getParameter("DEVICE_TYPE").toString());
      Properties props = new Properties();
      props.setProperty("deviceType", deviceType + "");

      Vector result = storageAPI.getObjects("AlarmDefinitionTemplate", props);
      if (result == null || result.size() == 0) {
        return;
      }
      Object definition = null;
      Iterator it = result.iterator();
      int counts = 0;
      while (it.hasNext()) {
        counts++;
        AlarmDefinitionTemplate definitionProfile = (AlarmDefinitionTemplate) it.
            next();
        String[] oids;
        // The initial 3 is always overwritten by the branch that follows.
        int mibSeveity = 3 ;
        // severity 6 is written to the NE as 5
        if (definitionProfile.getAlarmSeverity() == 6){
          mibSeveity = 5 ;
        }else 
          mibSeveity = definitionProfile.getAlarmSeverity();
        
         
        SnmpVar[] vars = new SnmpVar[] {
                         new SnmpInt(mibSeveity),
                         new SnmpInt(definitionProfile.getAlarmFiltered()),
                         new SnmpUnsignedInt(definitionProfile.
                                             getAlarmSuppressedby())};
        // The instance suffix is vender type then alarm type. For vender type 2 and alarm type 7,
        // the first OID ends in ".5.2.7".
        oids = new String[] {
               ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.5." + definitionProfile.getVenderType() + "." +
               definitionProfile.getAlarmType(),
               ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.6." + definitionProfile.getVenderType() + "." +
               definitionProfile.getAlarmType(),
               ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.7." + definitionProfile.getVenderType() + "." +
               definitionProfile.getAlarmType()
        };
        // Each template is its own set request, so setResult may be called once per template.
        miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
                                "Download Alarm Definition to NE" +
                                definitionProfile.getAlarmName());
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }


  /**
   * After a yes confirmation, all device work runs on a new thread so the Swing event thread stays
   * free. The buttons are disabled until it ends.
   */
  public void dlmodelBtn_actionPerformed(ActionEvent e) {
    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                      "Are you sure to download the template to NE?",
                                      "Profile Information",
                                      JOptionPane.YES_NO_OPTION,
                                      JOptionPane.QUESTION_MESSAGE,
                                      null) !=
        JOptionPane.YES_OPTION) {
      return;
    }
    // Order: push templates, read the device table back into stored definitions, restore the UI,
    // show the success message and request rediscovery. The success message is shown whatever the
    // individual set results were.
    new Thread(
        new
        Runnable() {
      public void run() {
        setBtnState(false);
        setBusyCursor();
        downloadToNE();
        refreshAlarmDefinition();
        setNormalCursor();
        setBtnState(true);
        showSucceed();
        syncNE();
      }
    }
    ).start();
  }

  public void showSucceed() {
    JOptionPane.showMessageDialog(UIUtil.getFrame(this),
        "Save all models to NE succeed!");
  }
  /**
   * Finds the device by ManagedObjectName + "_" + PORT from the props field, so setProperties must
   * have supplied both. Any lookup or cast failure is only printed.
   */
  public void syncNE() {
    try {
      ClientAPIUtil.getAMSDiscoveryAPI().rediscover(
          (IPDSLAMDevice) ClientAPIUtil.getTopoAPI().getByName(props.
          getProperty("ManagedObjectName") + "_" + props.getProperty("PORT")));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Exports the main table exactly as displayed: the first element is the column-name vector,
   * followed by each row vector from the model's data vector.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    exportDlg.setSeverityFlag(true);
    exportDlg.addExportHeader("Title", "Alarm Definition Template");
    exportDlg.addDefaultExportHeader(props);
    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    Vector rowdata = model.getDataVector();
    Vector data = new Vector();
    Vector colName = new Vector();
    for (int i = 0; i < model.getColumnCount(); i++) {
      colName.add(model.getColumnName(i));
    }
    data.add(0, colName);
    for (int i = 0; i < rowdata.size(); i++) {
      data.add(i + 1, rowdata.get(i));
    }
    exportDlg.setExportData(data);
    exportDlg.setVisible(true);
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    this.startQueryThread();
  }

  public void okBtn_actionPerformed(ActionEvent e) {
    this.modifyDefinition();
  }

  /**
   * In the read-only view this button is labelled OK but still only hides the dialog.
   */
  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  /**
   * A double click opens the same dialog as Modify but read-only: OK is hidden and Cancel is
   * relabelled OK. The row is taken from the click point instead of the selection.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if (e.getClickCount() >= 2) {
      this.clearCfgScreen();
      okBtn.setVisible(false);
      cancelBtn.setText("OK");
      int row = jTable1.rowAtPoint(e.getPoint());

      String choosedRow = (String) ( (DefaultTableModel) jTable1.getModel()).
          getValueAt(row, 0);
      String aList = "";
      for (int i = 0; i < rows.length; i++) {
        if (choosedRow.equals(rows[i][2])) {
          currentDefType = Integer.parseInt(rows[i][1]);
          aList = rows[i][5];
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
          }else if (rows[i][3].equals("5")) {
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
      // Builds the suppressor list exactly as modifyBtn_actionPerformed does, so the checkboxes
      // show the stored mask even though nothing is saved from this view.
      for (int i = 0; i < rows.length; i++) {
        if (!choosedRow.equals(rows[i][2])) {
          Object lRow[] = new Object[] {
                          getSuspressStatus(aList, rows[i][1]) ? new Boolean(true) :
                          new Boolean(false), rows[i][2], rows[i][6], rows[i][3]
          };

          ( (DefaultTableModel) jTable2.getModel()).addRow(lRow);
        }
      }
      initCfgDialog();
      cfgDlg.setTitle("Alarm Definition Configuration");
      UIUtil.centerWindow(cfgDlg);
      cfgDlg.setVisible(true);
    }

  }

  public void jComboBox2_actionPerformed(ActionEvent e) {

  }

  /**
   * modelIndex is the 0-based combo position, as getVendorType takes it. Before customInit has
   * finished, changes are ignored so that filling the combo does not start a query.
   */
  public void jComboBox3_actionPerformed(ActionEvent e) {

    if (isInitEnd) {
      if (jComboBox3.getItemCount() == 0) {
        return;
      }
      int tmpIndex = jComboBox3.getSelectedIndex();
      if (tmpIndex == modelIndex) {
        return;
      }
      modelIndex = tmpIndex;
      this.startQueryThread();
    }

  }

  /**
   * Modify is enabled only when the table gains focus with a row selected, because
   * modifyBtn_actionPerformed reads the selected row.
   */
  public void jTable1_focusGained(FocusEvent e) {
    if (jTable1.getSelectedRow() != -1)
      modifyBtn.setEnabled(true);
  }

  /**
   * Keeps Modify enabled when focus leaves with a selection, so focus can move to the button
   * itself.
   */
  public void jTable1_focusLost(FocusEvent e) {
    if (jTable1.getSelectedRow() == -1)
      modifyBtn.setEnabled(false);
  }

  /**
   * A single click on any column except the checkbox column flips that row's checkbox. Clicks on
   * column 0 are left to the Boolean editor.
   */
  public void jTable2_mouseClicked(MouseEvent e) {
    if (e.getClickCount() == 1) {
      int row = jTable2.rowAtPoint(e.getPoint());
      int col = jTable2.columnAtPoint(e.getPoint());
      DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
      if (col != 0) {
        model.setValueAt(new Boolean( !
            ( (Boolean) model.getValueAt(row, 0)).booleanValue()),
                         row, 0);
      }
    }
  }

  /**
   * Enter on a focused, enabled button acts as a click. The same pattern is repeated for each
   * button below.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == e.VK_ENTER && refreshBtn.isEnabled()) {
      refreshBtn.doClick();
    }

  }

  void modifyBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == e.VK_ENTER && modifyBtn.isEnabled()) {
      modifyBtn.doClick();
    }

  }

  void svmodelBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == e.VK_ENTER && svmodelBtn.isEnabled()) {
      svmodelBtn.doClick();
    }
  }

  void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == e.VK_ENTER && exportBtn.isEnabled()) {
      exportBtn.doClick();
    }
  }

  void okBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == e.VK_ENTER && okBtn.isEnabled()) {
      okBtn.doClick();
    }
  }

  void cancelBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == e.VK_ENTER && cancelBtn.isEnabled()) {
      cancelBtn.doClick();
    }
  }


}
