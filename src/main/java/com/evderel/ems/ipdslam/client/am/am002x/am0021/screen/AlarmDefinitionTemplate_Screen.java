/*
 * Shows the alarm definition templates kept in user storage for one device class and model, lets
 * the operator change an entry's severity, reporting and suppression set, and pushes every
 * template for the device type to the network element over SNMP. The host calls setProperties and
 * then customInit. customInit picks the class and model from the card and port indexes, and
 * startQueryThread then runs run() to load the templates into the shared rows array and the main
 * table. A double click or Modify fills the modal dialog from rows, and OK stores the edited
 * template through modifyDefinition. Download runs downloadToNE on a worker thread, paced by the
 * wait and error flags that setResult updates. It then reads the table back from the device and
 * asks for a rediscovery.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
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
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Acts as the result listener for its own SNMP helper, so SNMP set results come back through
 * setResult.
 */
public class AlarmDefinitionTemplate_Screen
    extends JPanel implements CustomInterface, Runnable,
    ConfigResultListener {
  //logger
  private Logger logger = AskeyLogger.getLogger(this.getClass().getName());

  //Externall Properties
  Properties props = null;
  /**
   * Holds the parameters copied from props in setProperties. Later steps read ManagedObjectName
   * and DEVICE_TYPE from it, so setProperties must run before customInit, run or any download.
   */
  private ParameterObject po = new ParameterObject();

  //APIs
  private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();

  //Working Variables
  private Applet applet = null;
  /**
   * Is built in jbInit from the applet field, which the no-argument constructor leaves null. Both
   * SNMP reads and SNMP writes go through it.
   */
  private com.evderel.ems.ipdslam.client.common.util.SNMPUtil miniDslamUtil = null;
  /**
   * Only the latest started query thread is kept here. Starting a new one drops the reference to
   * the old one without stopping it.
   */
  private Thread queryThread = null;
  private com.adventnet.nms.store.UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  /**
   * Is checked only once, at the start of run(). Setting it does not cut short a query that is
   * already loading.
   */
  boolean isThreadStop = false;
  private boolean isInitEnd = false;
  /**
   * Is set true by downloadToNE before each SET and cleared by a successful setResult.
   * waitForResponce polls it to decide when the next SET may go out.
   */
  private boolean wait = false;
  /**
   * Is raised by a failed setResult, by a timeout in waitForResponce or by an exception in
   * downloadToNE. It is cleared before each SET, and the download thread reads it to choose the
   * success or failure message.
   */
  private boolean error = false;
  /**
   * Holds the card and port numbers as strings from props. customInit parses them, and zero values
   * choose the module, port or device branch there.
   */
  private String cardIndex;
  private String portIndex;
  private boolean isQueryEnd = false;

  BorderLayout borderLayout1 = new BorderLayout();
  javax.swing.JPanel jPanel1 = new JPanel();
  javax.swing.JPanel jPanel2 = new JPanel();
  javax.swing.JPanel jPanel3 = new JPanel();
  javax.swing.JButton exportBtn = new javax.swing.JButton();
  javax.swing.JButton svmodelBtn = new javax.swing.JButton();
  javax.swing.JButton modifyBtn = new javax.swing.JButton();
  javax.swing.border.Border border1 = javax.swing.BorderFactory.createEtchedBorder(
      javax.swing.border.EtchedBorder.RAISED, Color.white,
      new Color(148, 145, 140));
  javax.swing.JLabel jLabel1 = new javax.swing.JLabel();
  javax.swing.JLabel jLabel2 = new javax.swing.JLabel();
  javax.swing.JLabel jLabel3 = new javax.swing.JLabel();
  javax.swing.JComboBox jComboBox1 = new javax.swing.JComboBox();
  javax.swing.JComboBox jComboBox2 = new javax.swing.JComboBox();
  javax.swing.JComboBox jComboBox3 = new javax.swing.JComboBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  javax.swing.JScrollPane jScrollPane1 = new javax.swing.JScrollPane();
  javax.swing.JTable jTable1 = new javax.swing.JTable();
  javax.swing.JTable jTable2 = new javax.swing.JTable();
  javax.swing.JPanel cfgPanel = new javax.swing.JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  javax.swing.JPanel jPanel4 = new JPanel();
  javax.swing.JPanel jPanel5 = new JPanel();
  javax.swing.JPanel jPanel6 = new JPanel();
  javax.swing.JPanel jPanel7 = new JPanel();
  javax.swing.JPanel jPanel8 = new JPanel();
  javax.swing.JButton cancelBtn = new javax.swing.JButton();
  javax.swing.JButton okBtn = new javax.swing.JButton();
  /**
   * Stays null until customInit creates it with the frame as owner. Opening the configuration
   * dialog before customInit therefore fails.
   */
  javax.swing.JDialog cfgDlg = null;
  javax.swing.border.Border border2 = javax.swing.BorderFactory.createEtchedBorder(
      javax.swing.border.EtchedBorder.RAISED, Color.white,
      new Color(148, 145, 140));
  /**
   * Titles for the four dialog sections: alarm information, severity, reporting, and the checklist
   * of alarms that suppress the edited one.
   */
  javax.swing.border.Border border3 = new javax.swing.border.TitledBorder(
      border2, "Alarm Information");
  javax.swing.border.Border border4 = javax.swing.BorderFactory.createEtchedBorder(
      javax.swing.border.EtchedBorder.RAISED, Color.white,
      new Color(148, 145, 140));
  javax.swing.border.Border border5 = new javax.swing.border.TitledBorder(
      border4, "Alarm Severity");
  javax.swing.border.Border border6 = javax.swing.BorderFactory.createEtchedBorder(
      javax.swing.border.EtchedBorder.RAISED, Color.white,
      new Color(148, 145, 140));
  javax.swing.border.Border border7 = new javax.swing.border.TitledBorder(
      border6, "Alarm Reporting");
  javax.swing.border.Border border8 = javax.swing.BorderFactory.createEtchedBorder(
      javax.swing.border.EtchedBorder.RAISED, Color.white,
      new Color(148, 145, 140));
  javax.swing.border.Border border9 = new javax.swing.border.TitledBorder(
      border8, "Alarm Suppression (Suppressed by )");
  javax.swing.JLabel jLabel4 = new javax.swing.JLabel();
  javax.swing.JLabel jLabel5 = new javax.swing.JLabel();
  javax.swing.JLabel jLabel6 = new javax.swing.JLabel();
  javax.swing.JTextField modelTf = new javax.swing.JTextField();
  javax.swing.JTextField nameTf = new javax.swing.JTextField();
  javax.swing.JTextField descTf = new javax.swing.JTextField();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  javax.swing.JRadioButton jRadioButton1 = new javax.swing.JRadioButton();
  javax.swing.JRadioButton jRadioButton2 = new javax.swing.JRadioButton();
  javax.swing.JRadioButton jRadioButton3 = new javax.swing.JRadioButton();
  javax.swing.JRadioButton jRadioButton4 = new javax.swing.JRadioButton();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  javax.swing.ButtonGroup buttonGroup1 = new javax.swing.ButtonGroup();
  javax.swing.JRadioButton jRadioButton5 = new javax.swing.JRadioButton();
  javax.swing.JRadioButton jRadioButton6 = new javax.swing.JRadioButton();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  javax.swing.ButtonGroup buttonGroup2 = new javax.swing.ButtonGroup();
  BorderLayout borderLayout3 = new BorderLayout();
  javax.swing.JScrollPane jScrollPane2 = new javax.swing.JScrollPane();
  javax.swing.JButton refreshBtn = new javax.swing.JButton();

  //Working Constants
  private String[] classList = new String[] {"Module", "Port", "Shelf"};
  /**
   * Each label list runs parallel to the int list of the same class below it, so label index i in
   * the model combo maps to vendor type constant i. Keep the two lists in the same order and of
   * the same length.
   */
  private String[] shelfModelList = new String[] {"Shelf"
  };
  private String[] moduleModelList = new String[] {
      "DAS-4672 ADSL Annexa Board", "DAS-4672 Fan Module",
      "DAS-4672 Network Board", "DAS-4672 Alarm Module",
      "DAS-4672 SHDSLx48 Board", "DAS-4672 ADSL AnnexB Board"
  };
  private String[] portModelList = new String[] {
      "DAS-4672 ADSL AnnexA Port", "DAS-4672 GE Port", "DAS-4672 AlarmIn Port",
      "DAS-4672 AlarmOut Port", "DAS-4672 SHDSL Port",
      "DAS-4672 ADSL AnnexB Port"
  };
  /**
   * Is indexed by getVendorType with the current modelIndex. The vendor type found this way is a
   * storage query key and part of the template key.
   */
  private int[] shelfModelIntList = new int[] {IPDSLAMConstants.ModuleConstants.am0021Chassis};
  private int[] moduleModelIntList = new int[] {
      IPDSLAMConstants.ModuleConstants.am0021AdslModule, IPDSLAMConstants.ModuleConstants.am0021FanModule, IPDSLAMConstants.ModuleConstants.am0021CpuModule, IPDSLAMConstants.ModuleConstants.am0021AlarmRelayModule, IPDSLAMConstants.ModuleConstants.am0021ShdslModule, IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Module};
  private int[] portModelIntList = new int[] {
      IPDSLAMConstants.ModuleConstants.am0021AdslPort, IPDSLAMConstants.ModuleConstants.am0021GePort, IPDSLAMConstants.ModuleConstants.am0021AlarmRelayPort, IPDSLAMConstants.ModuleConstants.am0021AlarmRelayOutPort, IPDSLAMConstants.ModuleConstants.am0021ShdslPort, IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Port};
  /**
   * Holds one entry per template loaded by run(), with columns vendor type, alarm type, name,
   * severity, filtered flag, suppressed-by mask and description, all stored as strings. The
   * dialog, the suppression text and modifyDefinition all look alarms up here by name.
   */
  private String[][] rows = null;

  //Working Variables
  private int classIndex = 0;
  /**
   * classIndex 0, 1 and 2 match the Module, Port and Shelf entries of the class combo. modelIndex
   * is the position within that class's model list.
   */
  private int modelIndex = 0;
  /**
   * Is recomputed by run() from the selected class and model. Together with currentDefType it
   * forms the storage key that modifyDefinition updates.
   */
  private int currentVendorType = IPDSLAMConstants.ModuleConstants.am0021AdslModule;
  /**
   * Is the alarm type of the entry open in the dialog. It is set when the dialog is filled and
   * used as the last part of the storage key.
   */
  private int currentDefType = 0;
  /**
   * The Info severity choice. jbInit adds it to the same button group as the other four
   * severities, and it maps to severity 5.
   */
  JRadioButton jRadioButton7 = new JRadioButton();

  /**
   * Builds the panel without an applet, so the SNMP helper is created with a null applet.
   * Exceptions from layout set-up are printed and not rethrown.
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

  /**
   * Opens the panel in a test frame. customInit is never called here, so the dialog and the table
   * stay unset.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("Alarm Definition Template Test");
    frame.setSize(600, 480);
    AlarmDefinitionTemplate_Screen screen = new AlarmDefinitionTemplate_Screen();
    frame.getContentPane().add(screen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(screen);
  }

  /**
   * Lays out the panel and the dialog content, fills the combos and creates the SNMP helper. It
   * wires each button and table event to the matching handler method through adapter classes.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new
        AlarmDefinitionTemplate_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new
        AlarmDefinitionTemplate_Screen_exportBtn_actionAdapter(this));
    // The download button's action adapter leads to dlmodelBtn_actionPerformed, not to a method
    // named after this button.
    svmodelBtn.setText("Download All Models to NE");
    svmodelBtn.addKeyListener(new
        AlarmDefinitionTemplate_Screen_svmodelBtn_keyAdapter(this));
    svmodelBtn.addActionListener(new
        AlarmDefinitionTemplate_Screen_dlmodelBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new AlarmDefinitionTemplate_Screen_modifyBtn_keyAdapter(this));
    // Modify starts disabled. Only the table focus handler enables it, once the table has a
    // selected row.
    modifyBtn.setEnabled(false);
    modifyBtn.addActionListener(new
        AlarmDefinitionTemplate_Screen_modifyBtn_actionAdapter(this));
    jPanel3.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(gridBagLayout1);
    jLabel1.setText("NE:");
    jLabel2.setText("Class: ");
    jLabel3.setText("Model: ");
    jComboBox1.setPreferredSize(new Dimension(125, 24));
    jComboBox2.setPreferredSize(new Dimension(100, 24));
    jComboBox2.addActionListener(new AlarmDefinitionTemplate_Screen_jComboBox2_actionAdapter(this));
    jComboBox3.setPreferredSize(new Dimension(200, 24));
    jComboBox3.addActionListener(new AlarmDefinitionTemplate_Screen_jComboBox3_actionAdapter(this));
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
    okBtn.addActionListener(new
        AlarmDefinitionTemplate_Screen_okBtn_actionAdapter(this));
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
    jRadioButton7.setText("Info");
    jRadioButton5.setPreferredSize(new Dimension(69, 27));
    jRadioButton5.setText("Enable");
    jRadioButton6.setText("Disable");
    jScrollPane2.setPreferredSize(new Dimension(4, 2));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new AlarmDefinitionTemplate_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new
        AlarmDefinitionTemplate_Screen_refreshBtn_actionAdapter(this));
    jTable1.addMouseListener(new AlarmDefinitionTemplate_Screen_jTable1_mouseAdapter(this));
    jTable1.addFocusListener(new AlarmDefinitionTemplate_Screen_jTable1_focusAdapter(this));
    jTable2.addMouseListener(new AlarmDefinitionTemplate_Screen_jTable2_mouseAdapter(this));
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn, null);
    jPanel3.add(modifyBtn, null);
    jPanel3.add(svmodelBtn, null);
    jPanel3.add(exportBtn, null);
    this.add(jPanel2, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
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
    jPanel8.add(okBtn, null);
    jPanel8.add(cancelBtn, null);
    cfgPanel.add(jPanel7, new GridBagConstraints(0, 3, 1, 1, 0.1, 0.1,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 0, 0), 0, 0));
    cfgPanel.add(jPanel6, new GridBagConstraints(0, 2, 1, 1, 0.1, 0.1,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 0, 0), 0, 0));
    cfgPanel.add(jPanel5, new GridBagConstraints(0, 1, 1, 1, 0.1, 0.1,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 0, 0), 0, 0));
    cfgPanel.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.1,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 0, 0), 0, 0));
    cfgPanel.add(jPanel8, new GridBagConstraints(0, 4, 1, 1, 0.1, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 10, 0, 0), 0, 0));
    jPanel4.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 10, 0, 0), 0, 0));
    jPanel4.add(jLabel6,
                new GridBagConstraints(0, 2, 1, 2, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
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
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    buttonGroup1.add(jRadioButton3);
    buttonGroup1.add(jRadioButton4);
    buttonGroup1.add(jRadioButton7);
    buttonGroup2.add(jRadioButton5);
    buttonGroup2.add(jRadioButton6);
    jPanel7.add(jScrollPane2, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(jTable2, null);
    jPanel5.add(jRadioButton2,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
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
    jPanel1.add(jComboBox3, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 0, 0, 0), 0,
        0));
    jPanel5.add(jRadioButton4,
                new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 0), 0, 0));
    jPanel5.add(jRadioButton7,
                new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 10), 0, 0));
    //Init comboBox
    jComboBox1.addItem("DAS-4672");
    // The NE combo holds a single fixed entry and stays disabled.
    jComboBox1.setEnabled(false);

    for (int i = 0; i < classList.length; i++) {
      jComboBox2.addItem(classList[i]);
    }
    // The model combo starts with the shelf list while the class combo shows Module. Both are
    // replaced in customInit while isInitEnd is still false, so these events start no query.
    for (int i = 0; i < shelfModelList.length; i++) {
      jComboBox3.addItem(shelfModelList[i]);
    }

    //Init Table
    initTable(jTable1);
    // The dialog panel is built now, but it is only placed in cfgDlg when initCfgDialog runs.
    initCfgTable(jTable2);

    //set Font
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    // Must come after the applet field is set. Registering this panel as the result listener is
    // what routes SET results to setResult.
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Runs each time the dialog opens. Adding cfgPanel again moves it to the same content pane, and
   * the fixed 540 by 600 size replaces the packed size.
   */
  void initCfgDialog() {
    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();
    cfgDlg.setSize(540, 600);
  }

  /**
   * Sets up the read-only main table. Its columns are filled by run() from the name, severity,
   * reporting text, suppression text and description of each template.
   */
  void initTable(JTable table) {
    String[] columnNames = {
        "Name",
        "Severity",
        "Reporting",
        "Suppressed By",
        "Description"
    };
    //Customized Render
    table.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());

    // Rows are replaced only by run(), so no cell is editable.
    table.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });

    ( (DefaultTableModel) table.getModel()).setColumnIdentifiers(columnNames);

    //column size
    table.getColumn("Name").setMaxWidth(150);
    table.getColumn("Name").setPreferredWidth(150);
    table.getColumn("Severity").setMaxWidth(80);
    table.getColumn("Severity").setPreferredWidth(80);
    table.getColumn("Reporting").setMaxWidth(80);
    table.getColumn("Reporting").setPreferredWidth(80);
    table.getColumn("Description").setMaxWidth(325);
    table.getColumn("Description").setPreferredWidth(325);
  }

  /**
   * Sets up the dialog checklist table, with a check box column, the name, the description and a
   * severity column kept at zero width.
   */
  void initCfgTable(JTable table) {
    //Customized Render
    table.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());

    String[] columnNames = {
        "",
        "Name",
        "Description",
        "Severity"
    };

    // Only the check box column is editable. Reporting Boolean for it makes JTable use its own
    // check box renderer and editor, which take precedence over the Object renderer set above.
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
        return (columnIndex == 0) ? Boolean.class
            : super.getColumnClass(columnIndex);
      }

    });

    ( (DefaultTableModel) table.getModel()).setColumnIdentifiers(columnNames);

    //hide column
    table.getColumn("Severity").setMaxWidth (0);
    table.getColumn("Severity").setMinWidth (0);
    table.getColumn("Severity").setPreferredWidth(0);
    table.getColumn("Severity").setResizable(false);

    //column size
    table.getColumn("").setMaxWidth(20);
    table.getColumn("").setMinWidth (20);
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
   * Turns the main buttons and the class and model combos on or off together. This blocks new
   * queries and downloads while customInit or a download is running.
   */
  public void setBtnState(boolean state) {
    refreshBtn.setEnabled(state);
    modifyBtn.setEnabled(state);
    svmodelBtn.setEnabled(state);
    exportBtn.setEnabled(state);
    jComboBox2.setEnabled(state);
    jComboBox3.setEnabled(state);
  }

  /**
   * Called from setResult to turn the dialog buttons back on once a SET result has arrived.
   */
  public void setCfgBtnState(boolean state) {
    okBtn.setEnabled(state);
    cancelBtn.setEnabled(state);
  }

  public void clearScreen() {
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

  /**
   * Empties the dialog fields and the checklist before they are filled for another alarm.
   */
  public void clearCfgScreen() {
    modelTf.setText("");
    nameTf.setText("");
    descTf.setText("");

    ( (DefaultTableModel) jTable2.getModel()).setRowCount(0);

    //When clear table, must set columnSize again...
    jTable2.getColumn("Severity").setMaxWidth (0);
    jTable2.getColumn("Severity").setMinWidth (0);
    jTable2.getColumn("Severity").setPreferredWidth(0);
    jTable2.getColumn("Severity").setResizable(false);
    jTable2.getColumn("").setMaxWidth(20);
    jTable2.getColumn("").setMinWidth (20);
    jTable2.getColumn("").setPreferredWidth(20);
    jTable2.getColumn("").setResizable(false);
  }

  /**
   * Maps the class index and model index to a vendor type constant. Any class index other than 0
   * or 1 is treated as Shelf. An index outside the chosen list throws
   * ArrayIndexOutOfBoundsException; for example, modelIndex 1 with class 2 fails because the shelf
   * list has one entry.
   */
  public int getVendorType(int classIndex, int modelIndex) {
    if (classIndex == 0) {
      return moduleModelIntList[modelIndex];
    }
    else if (classIndex == 1) {
      return portModelIntList[modelIndex];
    }
    else {
      return shelfModelIntList[modelIndex];
    }
  }

  /**
   * Performs the same class and model lookup as getVendorType and returns the int constant.
   */
  public int vendorTypetoString(int classIndex, int modelIndex) {
    if (classIndex == 0) {
      return moduleModelIntList[modelIndex];
    }
    else if (classIndex == 1) {
      return portModelIntList[modelIndex];
    }
    else {
      return shelfModelIntList[modelIndex];
    }
  }

  /**
   * Must run before customInit. The same properties are also read directly by customInit, syncNE
   * and the export header.
   */
  public void setProperties(Properties p) {
    this.props = p;
    po.setParameters(p);
  }

  /**
   * Creates the dialog, chooses the class and model from the card and port numbers, selects them
   * in the combos and then starts the first query. A missing or non-numeric cardIndex or portIndex
   * throws NumberFormatException from the parse calls.
   */
  public void customInit(Applet applet) {
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog();

    miniDslamUtil.setParameterObject(po);

    cardIndex = props.getProperty("cardIndex");
    portIndex = props.getProperty("portIndex");

    int cardNo = Integer.parseInt(cardIndex);
    int portNo = Integer.parseInt(portIndex);

    setBusyCursor();
    setBtnState(false);

    //Get Vendor Type
    int vendorType = 1;

    // Card 0 skips the topology lookup. Otherwise the planned vendor type of the matching
    // line-card alarm object decides the model, and it stays 1 when no object matches or the
    // lookup fails.
    if (cardNo != 0) {
      try {
        Properties property = new Properties();
        // Searches for alarm objects of type "LC" under this managed object. The object whose
        // physical index equals the value computed by IfIndex.SSPtoPhysicalIndex for "1", the card
        // index and "00" supplies the planned vendor type.
        property.setProperty("parentKey",
                             po.getParameter("ManagedObjectName").toString());
        property.setProperty("type", "LC");

        Vector v = topoAPI.getObjects("DslamAlarm", property);
        for (int i = 0; i < v.size(); i++) {
          DslamAlarm da = (DslamAlarm) v.get(i);
          if (da.getPhysicalIndex() ==
              Integer.parseInt(IfIndex.SSPtoPhysicalIndex("1", cardIndex, "00"))) {
            vendorType = da.getPlannedVenderType();
            break;
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

    //Get Class Index > 0:module 1:port 2:shelf
    if (cardNo != 0 && portNo == 0) {
      // Card with port 0 means Module. Cards 1 to 14 take their model from the planned vendor type
      // and default to position 0. Cards 21 and 22 map to 2, 23 to 1 and 24 to 3, and any other
      // card keeps the current modelIndex.
      classIndex = 0;
      jComboBox3.removeAllItems();
      for (int i = 0; i < moduleModelList.length; i++) {
        jComboBox3.addItem(moduleModelList[i]);
      }
      if (cardNo >= 1 && cardNo <= 14) {
        if (vendorType == IPDSLAMConstants.ModuleConstants.am0021AdslModule) {
          modelIndex = 0;
        } //ADSL Annexa
        else if (vendorType == IPDSLAMConstants.ModuleConstants.am0021ShdslModule) {
          modelIndex = 4;
        } // SHDSLx48 Board
        else if (vendorType == IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Module) {
          modelIndex = 5;
        } // ADSL AnnexB Board
        else {
          modelIndex = 0;
        } //ADSL Annexa
      }
      if (cardNo == 23) {
        modelIndex = 1; // Fan Module
      }
      if (cardNo == 21 || cardNo == 22) {
        modelIndex = 2; // Network Board
      }
      if (cardNo == 24) {
        modelIndex = 3; // Alarm Module
      }
      logger.debug("Vendor:" + moduleModelList[modelIndex]);
    }
    else if (cardNo != 0 && portNo != 0) {
      // Card with a non-zero port means Port. Cards 1 to 14 use the same vendor type test as for
      // modules, giving positions 0, 4 or 5. Cards 21 and 22 map to the GE port at 1 and card 24
      // to position 2, and other cards keep the current modelIndex.
      classIndex = 1;
      jComboBox3.removeAllItems();
      for (int i = 0; i < portModelList.length; i++) {
        jComboBox3.addItem(portModelList[i]);
      }
      if (cardNo >= 1 && cardNo <= 14) {
        if (vendorType == IPDSLAMConstants.ModuleConstants.am0021AdslModule) {
          modelIndex = 0;
        } //ADSL Annexa
        else if (vendorType == IPDSLAMConstants.ModuleConstants.am0021ShdslModule) {
          modelIndex = 4;
        } // SHDSLx48 Board
        else if (vendorType == IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Module) {
          modelIndex = 5;
        } // ADSL AnnexB Board
        else {
          modelIndex = 0;
        } //ADSL Annexa
      }
      if (cardNo == 21 || cardNo == 22) {
        modelIndex = 1; // GE
      }
      if (cardNo == 24) {
        modelIndex = 2; // AlamIO
      }
      logger.debug("Vendor:" + portModelList[modelIndex]);
    }
    else {
      // Card 0 shows the first module model, not the Shelf class.
      classIndex = 0;
      modelIndex = 0;
      jComboBox3.removeAllItems();
      for (int i = 0; i < moduleModelList.length; i++) {
        jComboBox3.addItem(moduleModelList[i]);
      }
      logger.debug("Device");
    }

    // These selections fire the combo handlers, but isInitEnd is still false, so they only change
    // the display. The explicit startQueryThread below loads the table.
    jComboBox2.setSelectedIndex(classIndex);
    jComboBox3.setSelectedIndex(modelIndex);

    setBtnState(true);
    setNormalCursor();

    // From here on, changes in the class and model combos trigger queries.
    isInitEnd = true;

    startQueryThread();
    logger.debug("ClassIndex: " + classIndex);
    logger.debug("ModelIndex: " + modelIndex);
  }

  /**
   * Detaches the listeners of the panel and the dialog panel and stops the query thread. It then
   * frees the SNMP helper, so no download should still be running.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(cfgPanel);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Turns Modify off because the table is about to be cleared and reloaded.
   */
  public void startQueryThread() {
    this.isThreadStop = false;
    // The previous query thread is not stopped, but run is synchronized, so two quick selections
    // run their queries one after the other.
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
    modifyBtn.setEnabled(false);
  }

  /**
   * Sets the stop flag and interrupts the thread. run() only sees the flag if it has not yet
   * started its work.
   */
  public void stopQueryThread() {
    this.isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Raises a to the power b by repeated multiplication. Results wrap silently on overflow:
   * longPow(2, 63) gives Long.MIN_VALUE, and any b of 64 or more gives 0, so the callers'
   * divisions would throw ArithmeticException.
   */
  public long longPow(long a, long b) {
    // long <= 64bits
    if (b == 0) {
      return 1;
    }
    else {
      long ret = 1;
      for (int i = 0; i < b; i++) {
        ret = ret * a;
      }
      return ret;
    }
  }

  /**
   * Lists the names of all loaded alarms whose alarm type bit is set in the given mask. Each name
   * is followed by a comma. For example, mask 10 (binary 1010) selects the entries with alarm
   * types 1 and 3.
   */
  public String suspressIDToString(String suspressID, String[][] rows) {
    String suspressString = "";
    int i;
    int index = 0;
    // BigInteger parses the decimal mask string, and longValue keeps only its low 64 bits.
    long suppressMask =
        new BigInteger(suspressID).longValue();

    // rows[j][1] is the alarm type, used as the bit position. For mask 10 and type 1, 10/2 -
    // 2*(10/4) = 5 - 4 = 1, so the bit is set. For type 2, 10/4 - 2*(10/8) = 2 - 2 = 0, so it is
    // clear.
    for (int j = 0; j < rows.length; j++) {
      index = Integer.parseInt(rows[j][1]);
      // bit "index" of the suppression mask is set
      if ( (suppressMask / longPow(2, index)) -
          2 * (suppressMask / longPow(2, index + 1)) == 1) {
        suspressString = suspressString + rows[j][2] + ",";
      }
    }
    return suspressString;
  }

  /**
   * Reports whether bit index of the mask is set, using the same division test as
   * suspressIDToString. The dialog uses it to pre-check the alarms that already suppress the
   * edited one.
   */
  public boolean getSuspressStatus(String suspressID, String index) {
    int i = Integer.parseInt(index);
    long sid = new BigInteger(suspressID).longValue();
    // test bit i of the suppression mask
    if ( (sid / longPow(2, i)) - 2 * (sid / longPow(2, i + 1)) == 1) {
      return true;
    }
    else {
      return false;
    }
  }

  //Working Method
  public synchronized void run() {
    // The method is synchronized, so queries started one after another reload the table in turn
    // rather than together. Any exception is printed, and the table keeps whatever rows had
    // already been added.
    try {
      if (isThreadStop) {
        return;
      }

      clearScreen();

      // The device type comes from the DEVICE_TYPE parameter. Together with the vendor type of the
      // selected model, it selects the templates; the storage property names are spelled
      // deviceType and venderType.
      int deviceType = Integer.parseInt(po.getParameter("DEVICE_TYPE").
                                        toString());
      currentVendorType = getVendorType(classIndex, modelIndex);

      logger.debug("Device Type:" + deviceType);
      logger.debug("Current Vendor Type:" + currentVendorType);
      Properties cu = new Properties();
      cu.setProperty("deviceType", deviceType + "");
      cu.setProperty("venderType", currentVendorType + "");

      Vector alarmDefinitionList = storageAPI.getObjects(
          "AlarmDefinitionTemplate", cu);

      // An empty result leaves the main table cleared.
      if (alarmDefinitionList == null || alarmDefinitionList.size() == 0) {
        logger.debug("get Alarm Definition List is NULL!");
        return;
      }

      AlarmDefinitionTemplate alarmDefinition = null;
      Iterator itor = alarmDefinitionList.iterator();
      int rowCount = 0;

      while (itor.hasNext()) {
        rowCount++;
        itor.next();
      }

      // The first pass over the iterator only counts the entries, so that rows can be sized before
      // the second pass fills it.
      rows = new String[rowCount][7];

      itor = alarmDefinitionList.iterator();
      int i = 0;

      while (itor.hasNext()) {
        alarmDefinition = (AlarmDefinitionTemplate) itor.next();

        logger.debug(alarmDefinition.toString());

        // Each field is stored as text. The numbers are parsed again where they are needed, such
        // as the alarm type as a bit position and the mask by BigInteger.
        rows[i][0] = alarmDefinition.getVenderType() + "";
        rows[i][1] = alarmDefinition.getAlarmType() + "";
        rows[i][2] = alarmDefinition.getAlarmName();
        rows[i][3] = alarmDefinition.getAlarmSeverity() + "";
        rows[i][4] = alarmDefinition.getAlarmFiltered() + "";
        rows[i][5] = alarmDefinition.getAlarmSuppressedby() + "";
        rows[i][6] = alarmDefinition.getAlarmDescription() + "";

        i++;
      }

      currentVendorType = getVendorType(classIndex, modelIndex);

      // Filter value "1" is shown as reporting "No" and anything else as "Yes". The dialog maps
      // Disable to 1 and Enable to 2. The suppression column lists the names decoded from the
      // entry's mask against all loaded rows.
      if (rows != null) {
        for (int j = 0; j < rows.length; j++) {
          ( (DefaultTableModel) jTable1.getModel()).addRow(
              new String[] {rows[j][2],
              rows[j][3], (rows[j][4].equals("1")) ? "No" : "Yes",
              suspressIDToString(rows[j][5],
                                 rows), rows[j][6]});
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads the device's alarm definition table back with one multi-row query. Each row is stored
   * through the alarm definition API under this managed object's name.
   */
  public void refreshAlarmDefinition() {
    Object value = null;
    // Six columns of one device table are read together, so in each output row index 0 holds the
    // alarm type, 1 the name, 2 the description, 3 the severity, 4 the filter flag and 5 the
    // suppression mask. downloadToNE writes the last three of these columns.
    String oid[] = new String[] {
        ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.2",
        ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.3",
        ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.4",
        ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.5",
        ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.6",
        ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.7"};

    try {
      // A null or SnmpNull result means nothing was read, and the stored definitions stay as they
      // were.
      value = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (value == null || value instanceof SnmpNull) {
        return;
      }
      SnmpVarBind[][] output = (SnmpVarBind[][]) value;
      if (output != null && output.length > 0) {
        String name = po.getParameter("ManagedObjectName").toString();
        for (int i = 0; i < output.length; i++) {
          // The OID of the alarm type cell carries the instance suffix, vendor type followed by
          // alarm type, as built in downloadToNE.
          int[] venderTypeID = output[i][0].getObjectID().toIntArray();
          AlarmDefinition alarmDefinition = new AlarmDefinition();
          alarmDefinition.setName(name);
          // first instance sub-identifier after the column OID is the vendor type
          alarmDefinition.setVenderType(venderTypeID[15]);
          // A value that does not parse as a number throws out of the loop. That row and all later
          // rows are not stored.
          alarmDefinition.setAlarmType(Integer.parseInt(output[i][0].
              getVariable().toString()));
          alarmDefinition.setAlarmName(output[i][1].getVariable().toString());
          alarmDefinition.setAlarmDescription(output[i][2].getVariable().
                                              toString());
          alarmDefinition.setAlarmSeverity(Integer.parseInt(output[i][3].
              getVariable().toString()));
          alarmDefinition.setAlarmFiltered(Integer.parseInt(output[i][4].
              getVariable().toString()));
          alarmDefinition.setAlarmSuppressedby(Long.parseLong(output[i][5].
              getVariable().toString()));
          ClientAPIUtil.getAlarmDefinitionAPI().modifyAlarmDefinition(
              alarmDefinition);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Receives the result of each SET sent by downloadToNE and turns the dialog buttons back on. A
   * failure sets error and leaves wait set, while success clears wait. waitForResponce checks
   * error first, so a failure ends the wait at once.
   */
  public void setResult(ConfigResultEvent cde) {
    setCfgBtnState(true);
    // On failure a message is shown only for a timeout. Other failures set error without a dialog
    // here, and the download thread then reports the overall failure.
    Vector allout = SNMPUtil.getConfigResult(cde);

    if (!SNMPUtil.isConfigSuccess(allout)) {
      error = true;
      if (SNMPUtil.isTimeOut(allout)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                   "Time out. Maybe device is unreachable or SNMP community is read only.",
                   javax.swing.JOptionPane.ERROR_MESSAGE);
      }

      setNormalCursor();
      return;
    }
    wait = false;
  }

  /**
   * Blocks the download thread until setResult clears wait, polling every 250 ms. It returns false
   * on error, or once the waited time t, counted in milliseconds, exceeds
   * SNMPUtil.CONFIGTASK_TIME_OUT. Because t grows only after each sleep, the real wait runs a
   * little past the limit.
   */
  boolean waitForResponce() throws InterruptedException {
    //Wait Method finish
    int t = 0;
    int sleeptime = 250;

    while (true) {
      Thread.sleep(sleeptime);

      if (error) {
        return false;
      }

      if (wait) {
        if (t > SNMPUtil.CONFIGTASK_TIME_OUT) { // Time out

          return false;
        }
        else {
          t += sleeptime;
          continue;
        }
      }
      else {
        return true;
      }
    }
  }

  /**
   * Writes the dialog's severity, reporting and suppression choices into the stored template for
   * the current model and alarm type. It then closes the dialog and reloads the main table from
   * storage.
   */
  public void modifyDefinition() {
    try {
      setBusyCursor();

      long caculation = 0;

      // The key is the device type, vendor type and alarm type joined by tabs; for example, device
      // type 7, vendor type 3 and alarm type 4 give "7\t3\t4". currentVendorType was set by the
      // last run() and currentDefType when the dialog opened.
      AlarmDefinitionTemplate oldAlarmDefinition =
          (AlarmDefinitionTemplate)storageAPI.getObject(
              po.getParameter("DEVICE_TYPE").toString()+"\t"+currentVendorType+"\t"+currentDefType,"AlarmDefinitionTemplate");

      // With no stored template, the method returns from inside the try block. The dialog-closing
      // steps after it do not run, and storage is left unchanged.
      if (oldAlarmDefinition == null) {
        return;
      }

      // The severity buttons, from Critical to Info, map to values 1 to 5, matching the strings
      // that open the dialog with the right button selected.
      if (jRadioButton1.isSelected()) {
        oldAlarmDefinition.setAlarmSeverity(1);
      }
      else if (jRadioButton2.isSelected()) {
        oldAlarmDefinition.setAlarmSeverity(2);
      }
      else if (jRadioButton3.isSelected()) {
        oldAlarmDefinition.setAlarmSeverity(3);
      }
      else if (jRadioButton4.isSelected()) {
        oldAlarmDefinition.setAlarmSeverity(4);
      }
      else if (jRadioButton7.isSelected()) {
        oldAlarmDefinition.setAlarmSeverity(5);
      }

      // Enable stores filter value 2 and Disable stores 1. The main table shows 1 as reporting
      // "No".
      if (jRadioButton5.isSelected()) {
        oldAlarmDefinition.setAlarmFiltered(2); //enable
      }
      else if (jRadioButton6.isSelected()) {
        oldAlarmDefinition.setAlarmFiltered(1); //disable
      }

      // The mask is rebuilt from scratch from the checked rows, so unchecked alarms are dropped
      // from it. The edited alarm's own bit never appears because its row is left out of the
      // checklist.
      DefaultTableModel dtm = (DefaultTableModel) jTable2.getModel();

      for (int i = 0; i < dtm.getRowCount(); i++) {
        if (((Boolean) dtm.getValueAt(i, 0)).booleanValue()) { // === true
          for (int j = 0; j < rows.length; j++) {
            if (rows[j][2].equals( (String) dtm.getValueAt(i, 1))) {
              // Each checked name adds 2 to the power of its alarm type. For example, checked
              // types 1 and 3 give 2 + 8 = 10. A name that appears twice in rows would add its bit
              // twice.
              caculation = caculation + longPow(2, Integer.parseInt(rows[j][1]));
            }
          }
        }
      }

      oldAlarmDefinition.setAlarmSuppressedby(caculation);
      storageAPI.updateObject(oldAlarmDefinition,
                              po.getParameter("DEVICE_TYPE").toString()+"\t"+currentVendorType+"\t"+currentDefType);
   }

   catch(Exception e)
   {
     e.printStackTrace();
   }

   // Closing the dialog and restarting the query shows the saved values in the main table.
   refreshBtn.requestFocus();
   cfgDlg.setVisible(false);
   setNormalCursor();
   startQueryThread();
  }

  /**
   * Opens the dialog for the selected row. It matches the row's name against rows, so the last
   * entry with that name supplies the alarm type, mask, fields and radio choices.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    clearCfgScreen();

    // Modify is enabled only while the table has a selected row, so a row index is expected here.
    int rowIdx=jTable1.getSelectedRow();
    String selectName=(String)((DefaultTableModel)jTable1.getModel()).getValueAt(rowIdx,0);
    String suspressString="";

    // Severity and filter values other than those listed leave the previous radio selection
    // unchanged.
    for (int i=0;i<rows.length;i++) {
       if (selectName.equals(rows[i][2])) {
          currentDefType=Integer.parseInt(rows[i][1]);
          suspressString = rows[i][5];
          modelTf.setText((String)jComboBox3.getSelectedItem());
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

          if (rows[i][4].equals("2")) {
             jRadioButton5.setSelected(true);
          }
          else if (rows[i][4].equals("1")) {
             jRadioButton6.setSelected(true);
          }
       }
    }

    // Every other loaded alarm becomes a checklist row. It is pre-checked when its alarm type bit
    // is set in the edited alarm's mask, and its severity goes into the zero-width column.
    for (int i=0;i<rows.length;i++) {
       if (!selectName.equals(rows[i][2])) {
          Object[] r = new Object[]{new Boolean(getSuspressStatus(suspressString,rows[i][1])),rows[i][2],rows[i][6],rows[i][3]};
          ((DefaultTableModel)jTable2.getModel()).addRow(r);
       }
    }

    // The dialog is modal, so setVisible blocks this handler until OK or Cancel hides it.
    initCfgDialog();
    cfgDlg.setTitle("Alarm Definition Configuration");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
   }

  /**
   * Sends the severity, filter and suppression values of every template for the device type to the
   * element, one template per SET. It waits for each result before sending the next and stops at
   * the first failure. An empty template list returns with error still false.
   */
  public void downloadToNE() {
    // Unlike run(), the query has no vendor type key, so templates of all models are sent.
    error = false;
    try {
      int deviceType = Integer.parseInt(po.getParameter("DEVICE_TYPE").
                                        toString());
      Properties cu = new Properties();
      cu.setProperty("deviceType", deviceType + "");

      Vector alarmDefinitionList = storageAPI.getObjects(
          "AlarmDefinitionTemplate", cu);

      if (alarmDefinitionList == null || alarmDefinitionList.size() == 0) {
        return;
      }
      AlarmDefinitionTemplate alarmDefinition = null;
      Iterator itor = alarmDefinitionList.iterator();
      int rowCount = 0;

      while (itor.hasNext()) {
        rowCount++;
        alarmDefinition = (AlarmDefinitionTemplate) itor.next();
        // The three values follow the order of the three OIDs below. The mask is sent as an
        // unsigned integer.
        SnmpVar[] values = {
            new SnmpInt(alarmDefinition.getAlarmSeverity()),
            new SnmpInt(alarmDefinition.getAlarmFiltered()),
            new SnmpUnsignedInt(alarmDefinition.getAlarmSuppressedby())
        };

        // Columns .5, .6 and .7 of the device table are indexed by vendor type then alarm type.
        // For example, vendor type 3 and alarm type 4 write instance .3.4 of each column.
        String[] oid = {".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.5." +
            alarmDefinition.getVenderType() + "." +
            alarmDefinition.getAlarmType(),
            ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.6." +
            alarmDefinition.getVenderType() + "." +
            alarmDefinition.getAlarmType(),
            ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.7." +
            alarmDefinition.getVenderType() + "." +
            alarmDefinition.getAlarmType()
        };

        // wait is set before the SET is sent, so a result that arrives quickly still finds the
        // flag to clear.
        wait = true;
        error = false;
        miniDslamUtil.setValues(oid, values, SNMPUtil.SET_MULTIPLE_VALUE,
                        "Download Alarm Definition to NE" + alarmDefinition.getAlarmName());
        // On a failure or a timeout the flag stays raised for the caller, and the remaining
        // templates are not sent.
        if (!waitForResponce()) {
          error = true;
          break;
        }
      }
    }
    catch (Exception e) {
      error = true;
      e.printStackTrace();
    }
  }

  /**
   * Asks for confirmation, then downloads on a new thread so the event thread is not blocked while
   * the download waits for each result. Buttons and combos stay disabled until the readback
   * finishes.
   */
  public void dlmodelBtn_actionPerformed(ActionEvent e) {
    int result = javax.swing.JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
        "Are you sure to download the template to NE?", "Profile Information",
        javax.swing.JOptionPane.YES_NO_OPTION,
        javax.swing.JOptionPane.QUESTION_MESSAGE, null);
    if (result != javax.swing.JOptionPane.YES_OPTION) {
      return;
    }

    (new Thread(new Runnable() {
         public void run() {
           setBtnState(false);
           setBusyCursor();
           downloadToNE();
           // The outcome is captured before the readback, so the success message reflects only the
           // download.
           boolean downloaded = !error;
           // The readback and the rediscovery run whether or not the download succeeded.
           refreshAlarmDefinition();
           setNormalCursor();
           setBtnState(true);
           if (downloaded) {
             showSucceed();
           }
           else {
             JOptionPane.showMessageDialog(UIUtil.getFrame(AlarmDefinitionTemplate_Screen.this),
                 "Save all models to NE failed!", "Configuration Result",
                 JOptionPane.ERROR_MESSAGE);
           }
           syncNE();
         }
       })).start();
  }

  public void showSucceed() {
    JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Save all models to NE succeed!");
  }

  /**
   * Asks the discovery service to rediscover the device. For a remote object, the device is the
   * parent of the managed object named in props; otherwise it is that object itself.
   */
  public void syncNE() {
    try {
      AMSDiscoveryAPI discoveryAPI = ClientAPIUtil.getAMSDiscoveryAPI();
      TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();

      // A missing IS_REMOTE property throws here, and the exception is printed.
      if (props.getProperty("IS_REMOTE").equals("true")) {
        discoveryAPI.rediscover( (IPDSLAMDevice) topoAPI.getByName(
            topoAPI.getByName(props.getProperty(
            "ManagedObjectName")).getParentKey()));
      }
      else {
        discoveryAPI.rediscover( (IPDSLAMDevice) topoAPI.getByName(props.
            getProperty("ManagedObjectName")));
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Exports the rows now shown in the main table, with the column names as the first entry and
   * each table row after it.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog export = ExportDialog.getInstance(UIUtil.getWindow(this));
    export.setSeverityFlag(true);
    export.addExportHeader("Title","Alarm Definition Template");
    export.addDefaultExportHeader(props);

    DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
    // getDataVector returns the model's own row vectors, so the export receives the table's rows
    // themselves.
    Vector vec = dtm.getDataVector();

    Vector exportData = new Vector();
    Vector columnData = new Vector();

    for (int i = 0; i < dtm.getColumnCount(); i++) {
       columnData.add(dtm.getColumnName(i));
    }
    exportData.add(0,columnData);

    for (int i = 0; i < vec.size(); i++) {
       exportData.add(i+1,vec.get(i));
    }

    export.setExportData(exportData);
    export.setVisible(true);
  }

  /**
   * Reloads the main table from storage for the current class and model. It does not read from the
   * device.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Saves the dialog through modifyDefinition, which also hides the dialog unless no stored
   * template matched.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
    modifyDefinition();
  }

  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  /**
   * A double click opens the dialog for the row under the pointer. It fills the dialog the same
   * way as modifyBtn_actionPerformed, but takes its row from the click point, not from the
   * selection.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if (e.getClickCount() >= 2) {
      clearCfgScreen();

      int rowIdx=jTable1.rowAtPoint(e.getPoint());
      String selectName=(String)((DefaultTableModel)jTable1.getModel()).getValueAt(rowIdx,0);
      String suspressString="";

      for (int i=0;i<rows.length;i++) {
         if (selectName.equals(rows[i][2])) {
            currentDefType=Integer.parseInt(rows[i][1]);
            suspressString = rows[i][5];
            modelTf.setText((String)jComboBox3.getSelectedItem());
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

            if (rows[i][4].equals("2")) {
               jRadioButton5.setSelected(true);
            }
            else if (rows[i][4].equals("1")) {
               jRadioButton6.setSelected(true);
            }
         }
      }

      // Builds the suppression checklist from all other alarms, pre-checked from the edited
      // alarm's mask bits.
      for (int i=0;i<rows.length;i++) {
         if (!selectName.equals(rows[i][2])) {
            Object[] r = new Object[]{new Boolean(getSuspressStatus(suspressString,rows[i][1])),rows[i][2],rows[i][6],rows[i][3]};
            ((DefaultTableModel)jTable2.getModel()).addRow(r);
         }
      }

      initCfgDialog();
      cfgDlg.setTitle("Alarm Definition Configuration");
      UIUtil.centerWindow(cfgDlg);
      cfgDlg.setVisible(true);
    }
  }

  /**
   * Switching the class resets the model to position 0 and refills the model combo with that
   * class's list. Reselecting the same class does nothing. Setting modelIndex to 0 first makes the
   * model combo events from the refill either hit the empty-list guard or match modelIndex. Either
   * way that handler returns, so only the query started here runs.
   */
  public void jComboBox2_actionPerformed(ActionEvent e) {
    if (!isInitEnd) {
      return;
    }

    int selectIdx = jComboBox2.getSelectedIndex();
    if (selectIdx == classIndex) {
      return;
    }
    classIndex = selectIdx;
    modelIndex = 0;
    jComboBox3.removeAllItems();
    if (classIndex == 0) {
      for (int i = 0; i < moduleModelList.length; i++) {
        jComboBox3.addItem(moduleModelList[i]);
      }
    }
    else if (classIndex == 1) {
      for (int i = 0; i < portModelList.length; i++) {
        jComboBox3.addItem(portModelList[i]);
      }
    }
    else if (classIndex == 2) {
      for (int i = 0; i < shelfModelList.length; i++) {
        jComboBox3.addItem(shelfModelList[i]);
      }
    }
    startQueryThread();
  }

  /**
   * Starts a new query when another model is picked. Events from an empty combo, fired while the
   * class handler clears the list, are ignored.
   */
  public void jComboBox3_actionPerformed(ActionEvent e) {
    if (!isInitEnd) {
      return;
    }
    if (jComboBox3.getItemCount() == 0) {
      return;
    }

    int selectIdx = jComboBox3.getSelectedIndex();
    if (selectIdx == modelIndex) {
      return;
    }
    modelIndex = selectIdx;

    startQueryThread();
  }

  /**
   * Turns Modify on when the table gains focus with a row selected. It turns it off on focus loss
   * only when nothing is selected.
   */
  public void jTable1_focusGained(FocusEvent e) {
    if (jTable1.getSelectedRow() != -1) {
      modifyBtn.setEnabled(true);
    }
  }

  public void jTable1_focusLost(FocusEvent e) {
    if (jTable1.getSelectedRow() == -1) {
      modifyBtn.setEnabled(false);
    }
  }

  /**
   * A single click in any column except the check box column flips that row's check box. Clicks in
   * column 0 are left to the check box editor, which flips the value itself.
   */
  public void jTable2_mouseClicked(MouseEvent e) {
    if (e.getClickCount()==1) {
      int rowIdx = jTable2.rowAtPoint(e.getPoint());
      int colIdx = jTable2.columnAtPoint(e.getPoint());

      DefaultTableModel dtm = (DefaultTableModel) jTable2.getModel();

      if (colIdx!=0) {
         dtm.setValueAt(new Boolean(!((Boolean)dtm.getValueAt(rowIdx,0)).booleanValue()),rowIdx,0);

     }
    }
  }

  /**
   * Enter released on an enabled button acts like a mouse click. The handlers below do the same
   * for the other buttons.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && refreshBtn.isEnabled()) {
      refreshBtn.doClick();
    }
  }

  void modifyBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && modifyBtn.isEnabled()) {
      modifyBtn.doClick();
    }
  }

  void svmodelBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && svmodelBtn.isEnabled()) {
      svmodelBtn.doClick();
    }
  }

  void exportBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && exportBtn.isEnabled()) {
      exportBtn.doClick();
    }
  }

  void okBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && okBtn.isEnabled()) {
      okBtn.doClick();
    }
  }

  void cancelBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && cancelBtn.isEnabled()) {
      cancelBtn.doClick();
    }
  }
}
