/*
 * Shows and edits alarm definition templates for one AM0032 device class and model, and sends all
 * stored templates to the network element over SNMP. setProperties must be called first, then
 * customInit. After that, the class and model selection picks a vendor type, and run loads the
 * matching templates from user storage into the shared rows array and the main table. Opening a
 * row copies its values into a modal dialog, and OK saves the severity, the reporting flag and a
 * suppression bit mask back to storage. The download path sends each template as an SNMP set,
 * waits on flags that setResult clears or raises, then reloads definitions from the device and
 * asks for rediscovery.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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

public class AlarmDefinitionTemplate_Screen extends JPanel  implements CustomInterface,Runnable,ConfigResultListener{

    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
    /**
     * Set by setProperties. customInit reads cardIndex and portIndex from it, and syncNE and the
     * export header read it later, so setProperties must run before any of them.
     */
    Properties props = null;
    /**
     * Holds the same properties as parameters. ManagedObjectName and DEVICE_TYPE are read from it
     * by the query, modify, download and refresh paths.
     */
    private ParameterObject po = new ParameterObject();
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
    private Applet applet = null;
    /**
     * Performs every SNMP query and set. It is built in jbInit with this panel as result listener,
     * so set outcomes arrive in setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * Checked only once, at the start of run, so a query already past that check finishes
     * regardless of later changes.
     */
    boolean isThreadStop = false;
    /**
     * Stays false until customInit has filled and selected the combo boxes, so the combo handlers
     * ignore the events those steps fire.
     */
    private boolean isInitEnd = false;
    /**
     * wait and error are shared by downloadToNE, setResult and waitForResponce. wait is raised
     * before each set and cleared on a successful result; error is raised on a failed one.
     */
    private boolean wait=false;
    private boolean error=false;
    /**
     * Card and port indices as text from the properties. customInit parses both, and a missing or
     * non-numeric value throws there.
     */
    private String cardIndex;
    private String portIndex;
    private boolean isQueryEnd=false;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton exportBtn = new JButton();
    JButton svmodelBtn = new JButton();
    JButton modifyBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    /**
     * jComboBox1 is the fixed NE box, jComboBox2 the class and jComboBox3 the model; only the last
     * two start queries when changed.
     */
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * jTable1 lists the definitions of the selected model. jTable2 is the dialog's list of the
     * other alarms, each with a suppression check box.
     */
    JTable jTable1 = new JTable();
    JTable jTable2 = new JTable();
    /**
     * Content of cfgDlg, laid out in jbInit and placed in the dialog by initCfgDialog.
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
    JDialog cfgDlg = null;
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"Alarm Information");
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4,"Alarm Severity");
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6,"Alarm Reporting");
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border9 = new TitledBorder(border8,"Alarm Suppression (Suppressed by )");
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    /**
     * Read-only fields, filled with the model, name and description when the dialog opens.
     */
    JTextField modelTf = new JTextField();
    JTextField nameTf = new JTextField();
    JTextField descTf = new JTextField();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    /**
     * Severity choices in order Critical, Major, Minor and Warning, with jRadioButton7 for Info.
     * All five are in one group, so only one can be selected.
     */
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    JRadioButton jRadioButton4 = new JRadioButton();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    /**
     * True and False choices for reporting, grouped so only one is selected.
     */
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    JButton refreshBtn = new JButton();

    /**
     * Position in this list is the classIndex used by getVendorType and jComboBox2: 0 is Module, 1
     * is Port and 2 is Shelf.
     */
    private String []classList ={"Module","Port","Shelf"};
    private String []shelfModelList={"Shelf"};
    /**
     * Parallel to moduleModelIntList. The name at index i is shown in the model box, and index i
     * of the other array gives its vendor type.
     */
    private String[] moduleModelList = {
        "AM0032 ADSLx48 Board",
        "AM0032 Fan Module",
        "AM0032 Network Board",
        "AM0032 Power Module",
        "AM0032 Alarm Module",
        "AM0032 SHDSLx48 Board"
    };
    /**
     * Parallel to portModelIntList in the same way, index for index.
     */
    private String[] portModelList = {
        "AM0032 ADSL Port",
        "AM0032 GE Port",
        "AM0032 AlarmIn Port",
        "AM0032 AlarmOut Port",
        "AM0032 SHDSL Port"
    };

    /**
     * Has a single entry, so a Shelf selection only resolves with modelIndex 0.
     */
    private int []shelfModelIntList={IPDSLAMConstants.ModuleConstants.am0032Chassis};
    private int[] moduleModelIntList = {
        IPDSLAMConstants.ModuleConstants.am0032AdslModule,
        IPDSLAMConstants.ModuleConstants.am0032FanModule,
        IPDSLAMConstants.ModuleConstants.am0032CpuModuleX4GE,
        IPDSLAMConstants.ModuleConstants.am0032PowerModule,
        IPDSLAMConstants.ModuleConstants.am0032AlarmRelayModule,
        IPDSLAMConstants.ModuleConstants.am0032ShdslModule
    };
    private int[] portModelIntList = {
        IPDSLAMConstants.ModuleConstants.am0032AdslPort,
        IPDSLAMConstants.ModuleConstants.am0032GePort,
        IPDSLAMConstants.ModuleConstants.am0032AlarmRelayPort,
        IPDSLAMConstants.ModuleConstants.am0032RelayOutPort,
        IPDSLAMConstants.ModuleConstants.am0032ShdslPort
    };
    /**
     * Filled by run with one row per template. The columns are 0 vendor type, 1 alarm type, 2
     * name, 3 severity, 4 filtered flag, 5 suppressed-by mask and 6 description. The dialog and
     * the suppression lookups read it.
     */
    private String rows[][] = null;

    /**
     * classIndex and modelIndex mirror the class and model boxes, and getVendorType turns them
     * into a vendor type.
     */
    private int classIndex = 0;
    private int modelIndex = 0;
    private int currentVendorType = moduleModelIntList[0];
    /**
     * Alarm type of the definition opened in the dialog. Together with DEVICE_TYPE and
     * currentVendorType it forms the storage key that modifyDefinition uses.
     */
    private int currentDefType = 0 ;
    JRadioButton jRadioButton7 = new JRadioButton();

    /**
     * Builds the widgets without an applet. Any exception from jbInit is printed, and the panel is
     * left as far as it got.
     */
    public AlarmDefinitionTemplate_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the applet so that jbInit can pass it to the SNMPUtil it creates.
     */
    public AlarmDefinitionTemplate_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stand-alone harness. Only jbInit runs here and customInit is never called, so no query
     * starts and cfgDlg stays null.
     */
    public static void main(String[] args){

        JFrame frame = new JFrame();
        frame.setTitle("Alarm Definition Template Test");
        frame.setSize(600,480);
        AlarmDefinitionTemplate_Screen panel = new AlarmDefinitionTemplate_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(panel);


    }



    //Component initialization
    private void jbInit() throws Exception  {
        // Lays out the main panel and the separate cfgPanel used as dialog content. Each button,
        // combo box and table gets a listener object constructed with this panel.
        this.setLayout(borderLayout1);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new AlarmDefinitionTemplate_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new AlarmDefinitionTemplate_Screen_exportBtn_actionAdapter(this));
        svmodelBtn.setText("Download All Models to NE");
        svmodelBtn.addKeyListener(new AlarmDefinitionTemplate_Screen_svmodelBtn_keyAdapter(this));
        svmodelBtn.addActionListener(new AlarmDefinitionTemplate_Screen_dlmodelBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new AlarmDefinitionTemplate_Screen_modifyBtn_keyAdapter(this));
        // Modify starts disabled; the table focus handlers enable it once a row is selected.
        modifyBtn.setEnabled(false);
        modifyBtn.addActionListener(new AlarmDefinitionTemplate_Screen_modifyBtn_actionAdapter(this));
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
        cancelBtn.addKeyListener(new AlarmDefinitionTemplate_Screen_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new AlarmDefinitionTemplate_Screen_cancelBtn_actionAdapter(this));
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
        jRadioButton7.setText("Info");
        jRadioButton5.setPreferredSize(new Dimension(69, 27));
        jRadioButton5.setText("True");
        jRadioButton6.setText("False");
        jScrollPane2.setPreferredSize(new Dimension(4, 2));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new AlarmDefinitionTemplate_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new AlarmDefinitionTemplate_Screen_refreshBtn_actionAdapter(this));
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
        jPanel1.add(jComboBox1,       new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        jPanel1.add(jComboBox2,       new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        jPanel1.add(jLabel1,       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel1.add(jLabel2,       new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel1.add(jLabel3,       new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));

        jPanel2.add(jScrollPane1, BorderLayout.CENTER);


        jPanel8.add(okBtn, null);
        jPanel8.add(cancelBtn, null);
        cfgPanel.add(jPanel7,        new GridBagConstraints(0, 3, 1, 1, 0.1, 0.1
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel6,        new GridBagConstraints(0, 2, 1, 1, 0.1, 0.1
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel5,        new GridBagConstraints(0, 1, 1, 1, 0.1, 0.1
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel4,        new GridBagConstraints(0, 0, 1, 1, 0.1, 0.1
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel8,        new GridBagConstraints(0, 4, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        jPanel4.add(jLabel5,           new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
        jPanel4.add(jLabel4,           new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
        jPanel4.add(jLabel6,           new GridBagConstraints(0, 2, 1, 2, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
        jPanel4.add(modelTf,         new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 5), 0, 0));
        jPanel4.add(nameTf,         new GridBagConstraints(1, 1, 1, 2, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 5), 0, 0));
        jPanel4.add(descTf,         new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 5), 0, 0));
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);
        buttonGroup1.add(jRadioButton4);
        buttonGroup1.add(jRadioButton7);
        buttonGroup2.add(jRadioButton5);
        buttonGroup2.add(jRadioButton6);
        jPanel7.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(jTable2, null);
        jPanel5.add(jRadioButton2,     new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        jPanel5.add(jRadioButton3,     new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        jPanel6.add(jRadioButton6,    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 10), 0, 0));
        jPanel5.add(jRadioButton1,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
        jPanel6.add(jRadioButton5,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
        jPanel1.add(jComboBox3,       new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel5.add(jRadioButton4,     new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        jPanel5.add(jRadioButton7,     new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 10), 0, 0));

        // The NE box holds one fixed entry and cannot be changed.
        jComboBox1.addItem("AM0032");
        jComboBox1.setEnabled(false);
        for(int i=0;i<classList.length;i++){
            jComboBox2.addItem(classList[i]);
        }
        // The model box starts with the shelf list; customInit replaces it before any query runs.
        for(int i=0;i<shelfModelList.length;i++){
            jComboBox3.addItem(shelfModelList[i]);
        }


        initTable(jTable1);
        initCfgTable(jTable2);

        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);

        // applet is null here when the no-argument constructor was used.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Routes SNMP set outcomes to setResult, which in turn drives waitForResponce during a
        // download.
        miniDslamUtil.setConfigResultListener(this);

    }

    /**
     * Called from customInit and again each time the dialog opens, re-adding cfgPanel each time.
     * Because the dialog is modal, setVisible(true) in the open paths blocks until OK or Cancel
     * hides it. The fixed 540 by 600 size replaces the packed size.
     */
    void initCfgDialog() {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(540, 600);
    }

    void initTable(JTable table) {
        // Column order matters: run adds name, severity, reporting, suppressed-by names and
        // description in this order, and the modify paths read the name from column 0.
        String[] colHeads = {"Name", "Severity", "Reporting", "Suppressed By","Description"};
        table.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
        // Read-only model, so all edits go through the configuration dialog.
        table.setModel(new DefaultTableModel() {

            public boolean isCellEditable(int row, int column) {
                return false;
            }

        });
        ( (DefaultTableModel) table.getModel()).setColumnIdentifiers(colHeads);
        table.getColumn("Name").setMaxWidth(150);
        table.getColumn("Name").setPreferredWidth(150);
        table.getColumn("Severity").setMaxWidth(80);
        table.getColumn("Severity").setPreferredWidth(80);
        table.getColumn("Reporting").setMaxWidth(80);
        table.getColumn("Reporting").setPreferredWidth(80);
        table.getColumn("Description").setMaxWidth(325);
        table.getColumn("Description").setPreferredWidth(325);

    }

    void initCfgTable(JTable table) {
        table.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
        // Column 0 holds the suppress check box, 1 the name, 2 the description and 3 the severity.
        // The dialog-opening methods build rows in this order.
        String[] colHeads = {"", "Name", "Description","Severity"};
        table.setModel(new DefaultTableModel() {

            public boolean isCellEditable(int row, int column) {
                // Only the check box column is editable, so a click on it toggles the box
                // directly.
                if (column == 0)
                    return true;
                return false;
            }

            public Class getColumnClass(int columnIndex) {
                switch (columnIndex) {
                case 0:
                    // Declaring Boolean makes JTable render and edit this column as a check box.
                    return Boolean.class;
                default:
                    return super.getColumnClass(columnIndex);
                }
            }

        });
        ( (DefaultTableModel) table.getModel()).setColumnIdentifiers(colHeads);
        // A width of 0 hides the severity column while its values stay in the model.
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

    public void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Disables the main buttons and the class and model boxes while customInit or a download is in
     * progress.
     */
    public void setBtnState(boolean enable){
        refreshBtn.setEnabled(enable);
        modifyBtn.setEnabled(enable);
        svmodelBtn.setEnabled(enable);
        exportBtn.setEnabled(enable);
        jComboBox2.setEnabled(enable);
        jComboBox3.setEnabled(enable);
    }

    /**
     * setResult re-enables these buttons as each SNMP set completes.
     */
    public void setCfgBtnState(boolean enable){
        okBtn.setEnabled(enable);
        cancelBtn.setEnabled(enable);

    }

    /**
     * Called at the start of every run, so a query that returns early leaves the table empty.
     */
    public void clearScreen() {
        ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);

    }
    public void clearCfgScreen(){

        modelTf.setText("");
        nameTf.setText("");
        descTf.setText("");
        ( (DefaultTableModel) jTable2.getModel()).setRowCount(0);
        // Repeats initCfgTable's width settings so the severity column stays hidden and the check
        // column stays 20 pixels wide.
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
     * classIndex 0 picks a module, 1 a port and any other value the shelf, and modelIndex must lie
     * inside that list. For example, class 1 with model 4 returns am0032ShdslPort, while class 2
     * accepts only model 0.
     */
    public int  getVendorType(int classIndex,int modelIndex){
        if(classIndex==0){
            return moduleModelIntList[modelIndex];
        }else if (classIndex==1){
            return portModelIntList[modelIndex];
        }else {
            return shelfModelIntList[modelIndex];
        }
    }

    /**
     * Returns the same value as getVendorType for the same pair of indices.
     */
    public int   vendorTypetoString(int classIndex,int modelIndex){
        if(classIndex==0){
            return moduleModelIntList[modelIndex];
        }else if (classIndex==1){
            return portModelIntList[modelIndex];
        }else {
            return shelfModelIntList[modelIndex];
        }
    }



     /**
      * Must be called before customInit, which reads props and relies on po for the device name.
      */
     public void setProperties(Properties props) {
        this.props = props;
        this.po.setParameters(props);

    }


    /**
     * Chooses the class and model to show from the card and port indices, selects them without
     * triggering queries, and then starts the first query. cfgDlg stays null until this method
     * runs, so the modify paths depend on it.
     */
    public void customInit(Applet applet) {
        this.cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
        miniDslamUtil.setParameterObject(po);
        cardIndex = props.getProperty("cardIndex");
        portIndex = props.getProperty("portIndex");
        int card = Integer.parseInt(cardIndex);
        int port = Integer.parseInt(portIndex);
        setBusyCursor();
        setBtnState(false);

        // Stays 1 when the card is 0, when no line-card alarm matches, or when the lookup throws.
        int vendor = 1;
        if(card!=0) {
            try {
                Properties prop = new Properties();
                prop.setProperty("parentKey",
                                 po.getParameter("ManagedObjectName").toString());
                prop.setProperty("type","LC");
                // Looks through the line-card alarm objects under this device for the one whose
                // physical index equals the index IfIndex.SSPtoPhysicalIndex builds from the card.
                // Its planned vendor type then tells an ADSL board from an SHDSL board below.
                Vector vc = this.topoAPI.getObjects("DslamAlarm", prop);
                for(int k=0;k<vc.size();k++){
                    DslamAlarm da = (DslamAlarm)vc.get(k);
                    if(da.getPhysicalIndex()
                       ==Integer.parseInt(IfIndex.SSPtoPhysicalIndex("1", cardIndex, "00"))){
                       vendor = da.getPlannedVenderType();
                       break;
                    }
                }

            }catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        // Module mapping: cards 1 to 4 give the ADSL or SHDSL board by vendor, 5 the network
        // board, 6 and 7 power, 8 fan and 9 alarm. For example, card 7 with port 0 gives
        // classIndex 0 and modelIndex 3. Any other card number keeps the previous modelIndex.
        if(card !=0 && port ==0){//if port == 0 ,then this card is a module. classList = "Module"
            classIndex = 0 ;
            jComboBox3.removeAllItems();
            for(int i=0;i<moduleModelList.length;i++){
                jComboBox3.addItem(moduleModelList[i]);
            }

            if(card>=1 && card<=4){
                if(vendor == IPDSLAMConstants.ModuleConstants.am0032AdslModule)
                    modelIndex = 0;
                else if(vendor == IPDSLAMConstants.ModuleConstants.am0032ShdslModule)
                    modelIndex = 5;
                else
                    modelIndex = 0;
            }
            if(card==8){
                modelIndex = 1;//Fan Module
            }
            if(card==5){
                modelIndex = 2;//Network Board
            }
            if(card==6 || card==7){
                modelIndex = 3;//Power Module
            }
            if(card==9){
                modelIndex = 4;//Alarm Module
            }
          logger.debug("Vendor:"+moduleModelList[modelIndex]);

        }else if(card !=0 && port !=0) {//if port != 0 ,then this port is a port.
            // Port mapping: cards 1 to 4 give the ADSL or SHDSL port, 5 the GE port and 9 the
            // AlarmIn port. For example, card 2 with port 5 on an SHDSL board gives classIndex 1
            // and modelIndex 4. No card number selects the AlarmOut entry here, and other cards
            // keep the previous modelIndex.
            classIndex = 1 ;
            jComboBox3.removeAllItems();
            for(int i=0;i<portModelList.length;i++){
                jComboBox3.addItem(portModelList[i]);
            }

            if(card>=1 && card<=4){
                if(vendor == IPDSLAMConstants.ModuleConstants.am0032AdslModule)
                    modelIndex = 0;//ADSL Port
                else if(vendor == IPDSLAMConstants.ModuleConstants.am0032ShdslModule)
                    modelIndex = 4;//SHDSL Port
                else
                    modelIndex = 0;
            }
            if(card==5){
                modelIndex = 1;//GE Port
            }
            if(card==9){
                modelIndex = 2;//AlarmIn Port
            }

          logger.debug("Vendor:"+portModelList[modelIndex]);

        }else {//if card == 0 ,then this is the device itself; the module list is shown

            // Card 0 means the device itself, which opens on the first module model.
            classIndex = 0;
            modelIndex = 0;
            jComboBox3.removeAllItems();
            for(int i=0;i<moduleModelList.length;i++){
                jComboBox3.addItem(moduleModelList[i]);
            }
            logger.debug("Device");

        }

        // isInitEnd is still false, so the combo handlers return on these selection events instead
        // of starting queries. The single first query starts below, once isInitEnd is set.
        jComboBox2.setSelectedIndex(classIndex);
        jComboBox3.setSelectedIndex(modelIndex);

        setBtnState(true);
        setNormalCursor();
        isInitEnd = true;
        startQueryThread();

        logger.debug("ClassIndex: " + classIndex);
        logger.debug("ModelIndex: " + modelIndex);
    }

    /**
     * Detaches listeners from the panel and the dialog content, stops the query thread and
     * releases the SNMP helper.
     */
    public void destroy() {

        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(this.cfgPanel);
        this.stopQueryThread();
        this.miniDslamUtil.releaseResources();

    }


    /**
     * Every call starts a new thread without stopping the one before it; run is synchronized, so
     * a second query waits for the first. Modify stays disabled until the table regains focus with a
     * selection.
     */
    public void startQueryThread() {

        // Cleared so that a panel stopped earlier can query again.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
        this.modifyBtn.setEnabled(false);

    }

    /**
     * Raises the stop flag and interrupts the thread; run checks the flag only on entry.
     */
    public void stopQueryThread() {

        isThreadStop = true;
        if (queryThread != null){

            queryThread.interrupt();

        }
        queryThread = null;

    }

    /**
     * Raises a to a whole power by repeated multiplication; b of 0 or less returns 1. For example,
     * longPow(2, 3) multiplies three times and gives 8.
     */
    public long longPow(long a, long b) {
        if (b == 0)
            return 1;
        long c = 1;
        for (int i = 0; i < b; i++) {
            c = c * a;
        }
        return c;
    }

    // Lists the names of all alarms whose bit (alarm type) is set in the suppression mask
    public String suspressIDToString(String suppressID,String [][]row){
        String result="";
        int temp = 0;
        // The mask is parsed from a decimal string, and longValue keeps only its low 64 bits.
        BigInteger bi_tmp = new BigInteger(suppressID);
        long key = bi_tmp.longValue();
        for (int i = 0; i < row.length; i++) {
            temp = Integer.parseInt(row[i][1]);
            // This tests bit temp, since key / 2^temp minus twice key / 2^(temp+1) equals that
            // bit. For key 10 (binary 1010) and temp 1, 5 − 2·2 = 1, so the bit is set; for temp
            // 2, 2 − 2·1 = 0. Each match appends a name and a comma, so the result ends with a
            // comma or is empty.
            if ( ( (key / longPow(2, temp)) - 2 * (key / longPow(2, temp + 1))) ==
               1) {
                result = result + row[i][2] + ",";
            }
        }
        return result;
    }

    /**
     * Applies the same bit test to a single alarm type. For example, mask 9 (binary 1001) with
     * index 3 gives true, and with index 1 gives false.
     */
    public boolean getSuspressStatus(String suppressID,String currentIndex){
        int temp = Integer.parseInt(currentIndex);
        BigInteger tmpBigInt = new BigInteger(suppressID);
        long key = tmpBigInt.longValue();
        if((key/longPow(2,temp) -2*(key/longPow(2,temp+1))) == 1)
            return true;
        return false;
    }


    /**
     * Loads the templates for the current device type and vendor type from user storage, keeps
     * them in rows and fills the main table. It is synchronized on the panel, so queries started
     * back to back run one after another, and any exception is printed rather than shown.
     */
    public synchronized void run() {

            try {
                if (isThreadStop) {
                    return;
                }

                this.clearScreen();

                int deviceType = Integer.parseInt(po.getParameter("DEVICE_TYPE").toString());
                 // Recomputed from the combo indices at the start of each run, so it reflects the
                 // selection at the time the query starts.
                 currentVendorType = getVendorType(classIndex,modelIndex);
                logger.debug("Device Type:" + deviceType);
                logger.debug("Current Vendor Type:" + currentVendorType);
                Properties props = new Properties();
                props.setProperty("deviceType", deviceType + "");
                props.setProperty("venderType", currentVendorType + "");
                // An empty or null result returns here, with the table already cleared.
                Vector vc = this.storageAPI.getObjects("AlarmDefinitionTemplate", props);
                if (vc == null || vc.size() == 0) {
                    logger.debug("get Alarm Definition List is NULL!");
                    return;
                }
                AlarmDefinitionTemplate def = null;
                int size = 0 ;
                // The count sizes rows, at seven strings per template.
                for (Iterator it = vc.iterator(); it.hasNext(); ) {
                       it.next();
                       size++;
                }
                rows = new String[size][7];
                int k = 0;

                for(Iterator it = vc.iterator(); it.hasNext(); ) {
                       def = (AlarmDefinitionTemplate) it.next();
                       logger.debug(def.toString());
                       // Every field is stored as a string; the numeric ones are parsed back when
                       // the dialog opens or a template is saved.
                       rows[k][0] = def.getVenderType()+"";
                       rows[k][1] = def.getAlarmType()+"";
                       rows[k][2] = def.getAlarmName();
                       rows[k][3] = def.getAlarmSeverity()+"";
                       rows[k][4] = def.getAlarmFiltered()+"";
                       rows[k][5] = def.getAlarmSuppressedby()+"";
                       rows[k][6] = def.getAlarmDescription()+"";
                       k++;
                }
                currentVendorType = getVendorType(classIndex,modelIndex);
                if (rows != null) {
                    // Reporting shows No when the filtered value is 1 and Yes otherwise. The
                    // suppressed-by mask is turned into the names of the alarms it covers, looked
                    // up within these same rows.
                    for (int i = 0; i < rows.length; i++) {
                        ( (DefaultTableModel) jTable1.getModel()).
                            addRow(
                            new String[] {
                            rows[i][2],rows[i][3],(rows[i][4].equals("1"))?"No":"Yes",suspressIDToString(rows[i][5],rows),rows[i][6] });

                    }
                }
            }
            catch (Exception e) {
               e.printStackTrace();
            }

    }



    /**
     * Reads the alarm definition table back from the device and saves each row under the device
     * name through the alarm definition API, so the stored definitions follow what the device now
     * holds.
     */
    public void refreshAlarmDefinition() {

        // Six columns are read per row, in the order alarm type, name, description, severity,
        // filtered flag and suppressed-by mask, matching indices 0 to 5 below.
        String oid[] = {
            ".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.2",
            ".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.3",
            ".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.4",
            ".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.5",
            ".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.6",
            ".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.7"
        };

        try {
            Object vbs = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // No result, or an SNMP null, ends the refresh with nothing saved.
            if (vbs == null || vbs instanceof SnmpNull)
                return;
            String deviceName = po.getParameter("ManagedObjectName").toString();

            SnmpVarBind vrbs[][] = (SnmpVarBind[][]) vbs;
            if (vrbs == null || vrbs.length <= 0)
                return;
            for (int i = 0; i < vrbs.length; i++) {
                // Each column OID above has 15 arcs, so ins[15] is the first index arc after the
                // column, which is the vendor type. downloadToNE builds instance OIDs the same
                // way, as column, then vendor, then alarm type.
                int[] ins = vrbs[i][0].getObjectID().toIntArray();
                AlarmDefinition def = new AlarmDefinition();
                def.setName(deviceName);
                def.setVenderType(ins[15]);
                def.setAlarmType(Integer.parseInt(vrbs[i][0].getVariable().toString()));
                def.setAlarmName(vrbs[i][1].getVariable().toString());
                def.setAlarmDescription(vrbs[i][2].getVariable().toString());
                def.setAlarmSeverity(Integer.parseInt(vrbs[i][3].getVariable().toString()));
                def.setAlarmFiltered(Integer.parseInt(vrbs[i][4].getVariable().toString()));
                def.
                    setAlarmSuppressedby(Long.parseLong(vrbs[i][5].getVariable().toString()));
                ClientAPIUtil.getAlarmDefinitionAPI().modifyAlarmDefinition(def);
            }

        }
        catch (Exception ex) {
            ex.printStackTrace();
        }


    }



    /**
     * Called with the outcome of each SNMP set. It re-enables the dialog buttons, then either
     * raises error, showing a dialog only for a timeout, or clears wait. waitForResponce sees the
     * change on its next poll.
     */
    public void setResult(ConfigResultEvent conevt) {
        this.setCfgBtnState(true);
        Vector vec = SNMPUtil.getConfigResult(conevt);
        if (!SNMPUtil.isConfigSuccess(vec)) {
                error=true;
                if(SNMPUtil.isTimeOut(vec))
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
            setNormalCursor();
        }
        else{
            wait=false;
        }

    }

    /**
     * Polls every 250 ms. error is checked before wait, so a failure wins even if wait was also
     * cleared. counter counts milliseconds: if the limit were 1000, the sixth check, after about
     * 1.5 s, would return false.
     */
    boolean waitForResponce() throws InterruptedException {
        boolean result = false;
        int counter = 0;
        do {
            Thread.sleep(250);
            if(this.error){
                result=false;
                break;
            }
            if(!wait) {
                result=true;
                break;
            }
            else {
                if (counter > SNMPUtil.CONFIGTASK_TIME_OUT) {
                    result = false;
                    break;
                }
            }
            counter += 250;
        }while(true);
        return result;
    }




    /**
     * Saves the dialog's choices into the stored template, then hides the dialog and requeries.
     * The template is fetched again from storage rather than rebuilt from rows, so fields the
     * dialog does not show keep their stored values.
     */
    public void modifyDefinition(){

       try {
           setBusyCursor();
           long suppressedByVal = 0;
           // The key is three tab-separated values. For example, device type 5, vendor type 20 and
           // alarm type 3 give "5\t20\t3", and the same string is used for the update.
           AlarmDefinitionTemplate def = (AlarmDefinitionTemplate) this.storageAPI.getObject(po.getParameter("DEVICE_TYPE").toString() + "\t" +
                                                                                              currentVendorType + "\t" +
                                                                                              currentDefType,
               "AlarmDefinitionTemplate");

           // When no template is stored under that key, nothing is saved and the dialog stays
           // open.
           if (def == null) {
               return;
           }

           // Severity codes 1 to 5 follow the radio order Critical, Major, Minor, Warning and
           // Info. With none selected, the stored severity is kept.
           if (jRadioButton1.isSelected()) {
               def.setAlarmSeverity(1);

           }else if (jRadioButton2.isSelected()) {
               def.setAlarmSeverity(2);

           }else if (jRadioButton3.isSelected()) {
               def.setAlarmSeverity(3);

           }else if(jRadioButton4.isSelected()){
               def.setAlarmSeverity(4);

           }else if(jRadioButton7.isSelected()){
               def.setAlarmSeverity(5);

           }

           // True stores 2 and False stores 1, the same values that run shows as Yes and No.
           if (jRadioButton5.isSelected()) {
               def.setAlarmFiltered(2);

           }else if (jRadioButton6.isSelected()){
               def.setAlarmFiltered(1);

           }

           DefaultTableModel md = (DefaultTableModel) jTable2.getModel();

           // Builds the suppression mask from the checked rows: each checked name adds 2 to the
           // power of its alarm type. For example, checking types 0 and 3 gives 1 + 8 = 9.
           // Unchecked rows add nothing, and a name that appears in rows more than once adds each
           // of its bits.
           for (int i = 0; i < md.getRowCount(); i++) {

               if( (Boolean) md.getValueAt(i,0)){
                   for (int j = 0; j < rows.length; j++) {
                       if (rows[j][2].equals((String) md.getValueAt(i, 1))) {
                           suppressedByVal += longPow(2, Integer.parseInt(rows[j][1]));
                       }
                   }
               }
           }


           def.setAlarmSuppressedby(suppressedByVal);
           this.storageAPI.updateObject(def,
                                        po.getParameter("DEVICE_TYPE").toString() + "\t" +
                                        currentVendorType + "\t" +
                                        currentDefType);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after a failed save, so the dialog always closes here and the table is
        // reloaded.
        this.refreshBtn.requestFocus();
        cfgDlg.setVisible(false);
        setNormalCursor();
        this.startQueryThread();

    }




    /**
     * Opens the configuration dialog for the selected row, found by matching its name against
     * rows; it follows the same steps as a double click on the table. If a name repeats, the last
     * matching row's values win.
     */
    public void modifyBtn_actionPerformed(ActionEvent evt){

        clearCfgScreen();

        String alarmName = "";
        String srow = "";
        int selectedRows = this.jTable1.getSelectedRow();
        DefaultTableModel dtm = (DefaultTableModel)this.jTable1.getModel();
        alarmName= (String)dtm.getValueAt(selectedRows,0);
        for (int i = 0; i < rows.length; i++) {
            if(alarmName.equals(rows[i][2])) {//this is the row which is selected
                // currentDefType must be set here so that modifyDefinition can find the template.
                currentDefType = Integer.parseInt(rows[i][1]);
                srow = rows[i][5];
                modelTf.setText((String)jComboBox3.getSelectedItem());
                nameTf.setText(rows[i][2]);
                descTf.setText(rows[i][6]);

                if (rows[i][3].equals("1")) {
                    jRadioButton1.setSelected(true);
                }else if(rows[i][3].equals("2")){
                    jRadioButton2.setSelected(true);
                }else if(rows[i][3].equals("3")){
                    jRadioButton3.setSelected(true);
                }else if(rows[i][3].equals("4")){
                    jRadioButton4.setSelected(true);
                }else if(rows[i][3].equals("5")){
                    jRadioButton7.setSelected(true);
                }
                if(rows[i][4].equals("2")){
                    jRadioButton5.setSelected(true);
                }else if(rows[i][4].equals("1")){
                    jRadioButton6.setSelected(true);
                }
             }
        }

        // Each other alarm of the model gets a row whose check box shows whether its alarm type's
        // bit is set in the opened alarm's mask. Its severity goes into the hidden column.
        for(int i=0;i<rows.length;i++){
             if(!alarmName.equals(rows[i][2])){        //Populate the OtherAlarm-Table
                  Object tempString[] = {getSuspressStatus(srow,rows[i][1]), rows[i][2], rows[i][6],rows[i][3]};
                  ((DefaultTableModel) jTable2.getModel()).addRow(tempString);
              }
        }

        // Blocks here until OK or Cancel hides the modal dialog.
        this.initCfgDialog();
        this.cfgDlg.setTitle("Alarm Definition Configuration");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);

    }



    /**
     * Sends every stored template for this device type, whatever model is selected. Each template
     * goes as one three-value SNMP set, and the method waits for each result before sending the
     * next.
     */
    public void downloadToNE(){
        try {

            int deviceType = Integer.parseInt(this.po.getParameter("DEVICE_TYPE").toString());
            Properties props = new Properties();
            props.setProperty("deviceType", deviceType + "");
            Vector vc = this.storageAPI.getObjects("AlarmDefinitionTemplate",
                props);
            // With no templates, nothing is sent and both flags stay false.
            if (vc == null || vc.size() == 0)
                return;
            AlarmDefinitionTemplate def = null;
            for (Iterator it = vc.iterator(); it.hasNext(); ) {
                def = (AlarmDefinitionTemplate) it.next();
                // Severity and the filtered flag go as integers and the suppressed-by mask as an
                // unsigned integer. They target columns 5, 6 and 7 indexed by vendor type and
                // alarm type; for example, vendor 20 and alarm 3 give the suffix .20.3.
                SnmpVar vb[] = new SnmpVar[3];
                vb[0] = new SnmpInt(def.getAlarmSeverity());
                vb[1] = new SnmpInt(def.getAlarmFiltered());
                vb[2] = new SnmpUnsignedInt(def.getAlarmSuppressedby());
                String oid[] = new String[3];
                oid[0] = ".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.5." +
                    def.getVenderType() + "." +
                    def.getAlarmType();
                oid[1] = ".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.6." +
                    def.getVenderType() +
                    "." + def.getAlarmType();
                oid[2] = ".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.7." +
                    def.getVenderType() +
                    "." + def.getAlarmType();
                // Reset before each set so that waitForResponce reacts only to this template's
                // result.
                this.wait = true;
                this.error=false;
                miniDslamUtil.setValues(oid, vb,
                                  SNMPUtil.SET_MULTIPLE_VALUE,
                                  "Download Alarm Definition to NE" + def.getAlarmName());
                // On a failure or a timeout, the rest of the templates are not sent, and the
                // caller reports no success.
                if(!this.waitForResponce()){
                    return;
                }
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * After the user confirms, runs the whole download on a new thread. Buttons stay disabled and
     * the cursor busy until that thread ends.
     */
    public void dlmodelBtn_actionPerformed(ActionEvent evt){

        int confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Are you sure to download the template to NE?", "Profile Information", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
       if(confirm == JOptionPane.YES_OPTION){
            new Thread(new Runnable() {
                    public void run() {
                        setBtnState(false);
                        setBusyCursor();
                        wait = false;
                        error = false;
                        downloadToNE();
                        // Read before refreshAlarmDefinition, which runs whatever the outcome. An
                        // empty template list also counts as success, since neither flag was
                        // raised.
                        boolean isOk = !error && !wait;
                        refreshAlarmDefinition();
                        setNormalCursor();
                        setBtnState(true);
                        // The success message and the rediscovery follow only when downloadToNE
                        // did not stop early on a failed or timed-out set.
                        if (isOk) {
                            showSucceed();
                            syncNE();
                        }
                    }
                }).start();
        }

    }



    public void showSucceed() {
        JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all models to NE succeed!");
    }

    /**
     * For a remote object, rediscovers the device found through the object's parent key; otherwise
     * it rediscovers the object itself. A missing IS_REMOTE property makes the equals call throw,
     * and the exception is caught and printed.
     */
    public void syncNE(){
        try{
            AMSDiscoveryAPI discoveryAPI = ClientAPIUtil.getAMSDiscoveryAPI();
            TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
            if(props.getProperty("IS_REMOTE").equals("true")){
               discoveryAPI.
                            rediscover( (IPDSLAMDevice) topoAPI.
                                       getByName(topoAPI.
                   getByName(props.getProperty("ManagedObjectName")).
                   getParentKey()));
           }else{
               discoveryAPI.rediscover((IPDSLAMDevice) topoAPI.getByName(props.getProperty("ManagedObjectName")));
           }
       } catch (Exception ex) {
           ex.printStackTrace();
       }

    }


    /**
     * Passes the export dialog the column titles as row 0, followed by the main table's rows, so
     * three rows give four entries. The row vectors are those of the table model itself.
     */
    public void exportBtn_actionPerformed(ActionEvent evt) {

        ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        dialog.setSeverityFlag(true);
        dialog.addExportHeader("Title", "Alarm Definition Template");
        dialog.addDefaultExportHeader(props);
        DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
        Vector exportData = dm.getDataVector();
        Vector tempDate = new Vector();
        Vector columnTitle = new Vector();
        for (int i = 0; i < dm.getColumnCount(); i++) {
            columnTitle.add(dm.getColumnName(i));
        }
        tempDate.add(0, columnTitle);
        for (int i = 0; i < exportData.size(); i++) {
            tempDate.add(i + 1, exportData.get(i));
        }
        dialog.setExportData(tempDate);
        dialog.setVisible(true);
    }

    public void refreshBtn_actionPerformed(ActionEvent evt){

        this.startQueryThread();

    }


    public void okBtn_actionPerformed(ActionEvent evt){

        this.modifyDefinition();

    }

    /**
     * Closes the dialog without saving; the next open clears and refills it.
     */
    public void cancelBtn_actionPerformed(ActionEvent evt){

        this.cfgDlg.setVisible(false);

    }


    /**
     * Only double clicks open the dialog. The row under the pointer is used, so no prior selection
     * is needed.
     */
    public void jTable1_mouseClicked(MouseEvent evt){

        if(evt.getClickCount()>=2){
            clearCfgScreen();


            String alarmName = "";
            String srow = "";

            int rowIndex = this.jTable1.rowAtPoint(evt.getPoint());

            DefaultTableModel dtm = (DefaultTableModel) this.jTable1.getModel();

            alarmName = (String) dtm.getValueAt(rowIndex, 0);

            // Same lookup and field filling as in modifyBtn_actionPerformed.
            for (int i = 0; i < rows.length; i++) {
                if (alarmName.equals(rows[i][2])) { //this is the row which is selected
                    currentDefType = Integer.parseInt(rows[i][1]);
                    srow = rows[i][5];
                    modelTf.setText( (String) jComboBox3.getSelectedItem());
                    nameTf.setText(rows[i][2]);
                    descTf.setText(rows[i][6]);

                    if (rows[i][3].equals("1")) {
                       jRadioButton1.setSelected(true);
                    }else if(rows[i][3].equals("2")){
                       jRadioButton2.setSelected(true);
                    }else if(rows[i][3].equals("3")){
                       jRadioButton3.setSelected(true);
                    }else if(rows[i][3].equals("4")){
                       jRadioButton4.setSelected(true);
                    }else if(rows[i][3].equals("5")){
                       jRadioButton7.setSelected(true);
                    }
                    if(rows[i][4].equals("2")){
                       jRadioButton5.setSelected(true);
                    }else if(rows[i][4].equals("1")){
                       jRadioButton6.setSelected(true);
                    }

                }
            }

            for (int i = 0; i < rows.length; i++) {

                if (!alarmName.equals(rows[i][2])) {
                    //Populate the OtherAlarm-Table
                    Object tempString[] = {
                        getSuspressStatus(srow, rows[i][1]), rows[i][2],
                        rows[i][6], rows[i][3]};
                    ( (DefaultTableModel) jTable2.getModel()).addRow(tempString);
                }
            }

            this.initCfgDialog();
            this.cfgDlg.setTitle("Alarm Definition Configuration");
            UIUtil.centerWindow(cfgDlg);
            cfgDlg.setVisible(true);


        }

    }

    /**
     * Modify follows the selection only when focus changes. It is enabled when the table gains
     * focus with a row selected, and disabled when the table loses focus with none selected.
     */
    public void jTable1_focusGained(FocusEvent evt){
        if(this.jTable1.getSelectedRow()!=-1)
        this.modifyBtn.setEnabled(true);

    }



    public void jTable1_focusLost(FocusEvent evt){

        if(this.jTable1.getSelectedRow()==-1)
        this.modifyBtn.setEnabled(false);

    }


    /**
     * Acts only after customInit, and only on a real change of class. modelIndex is set to 0
     * before the model box is emptied and refilled, so any model box events from removeAllItems
     * and addItem return early in jComboBox3_actionPerformed instead of starting extra queries.
     */
    public void jComboBox2_actionPerformed(ActionEvent evt){

        if(this.isInitEnd) {

            int newClassIndex = this.jComboBox2.getSelectedIndex();
            if (newClassIndex == classIndex)
                return;
            classIndex = newClassIndex;
            modelIndex = 0;
            jComboBox3.removeAllItems();
            if (classIndex == 0) {
                for (int i = 0; i < moduleModelList.length; i++) {
                    jComboBox3.addItem(moduleModelList[i]);
                }

            } else if (classIndex == 1) {
                for (int i = 0; i < portModelList.length; i++) {
                    jComboBox3.addItem(portModelList[i]);
                }

            } else if (classIndex == 2) {
                for (int i = 0; i < shelfModelList.length; i++) {
                    jComboBox3.addItem(shelfModelList[i]);
                }

            }
            this.startQueryThread();
        }

    }


    public void jComboBox3_actionPerformed(ActionEvent evt){

        if (this.isInitEnd) {
            // An empty box, as during removeAllItems, has no valid selection to read.
            if (jComboBox3.getItemCount() == 0)
                return;
            int newModelIndex = this.jComboBox3.getSelectedIndex();
            if (newModelIndex == modelIndex)
                return;
            modelIndex = newModelIndex;
            this.startQueryThread();
        }

    }


    /**
     * A single click outside the check box column toggles that row's box, so the whole row acts as
     * the toggle. Clicks on column 0 are left to the check box editor.
     */
    public void jTable2_mouseClicked(MouseEvent evt){

        if(evt.getClickCount() == 1){
            int rowIndex = this.jTable2.rowAtPoint(evt.getPoint());
            int columnIndex = this.jTable2.columnAtPoint(evt.getPoint());

            DefaultTableModel dtm = (DefaultTableModel) this.jTable2.getModel();
            if (columnIndex != 0)
                dtm.setValueAt(! ( (Boolean) dtm.getValueAt(rowIndex, 0)), rowIndex, 0);
        }
    }


    /**
     * Key code 10 is Enter. Releasing it on an enabled button clicks that button, and the key
     * handlers below do the same for their own buttons.
     */
    void refreshBtn_keyReleased(KeyEvent e) {

        if (e.getKeyCode() == 10) {
            if (refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }

        }

    }



    void modifyBtn_keyReleased(KeyEvent e) {

        if (e.getKeyCode() == 10) {
            if (modifyBtn.isEnabled()) {
                modifyBtn.doClick();
            }

        }

    }

    void svmodelBtn_keyReleased(KeyEvent e){

        if (e.getKeyCode() == 10) {
            if (svmodelBtn.isEnabled()) {
                svmodelBtn.doClick();
            }

        }

    }

    void exportBtn_keyReleased(KeyEvent e){

        if (e.getKeyCode() == 10) {
            if (exportBtn.isEnabled()) {
                exportBtn.doClick();
            }

        }

    }

    /**
     * Enter on OK saves the dialog through the same action as a mouse click.
     */
    void okBtn_keyReleased(KeyEvent e){

        if (e.getKeyCode() == 10) {
            if (okBtn.isEnabled()) {
                okBtn.doClick();
            }

        }

    }

    /**
     * Enter on Cancel closes the dialog without saving.
     */
    void cancelBtn_keyReleased(KeyEvent e){

        if (e.getKeyCode() == 10) {
            if (cancelBtn.isEnabled()) {
                cancelBtn.doClick();
            }

        }

    }





}
