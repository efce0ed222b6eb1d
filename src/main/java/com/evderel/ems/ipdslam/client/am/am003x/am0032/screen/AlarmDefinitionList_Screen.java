/*
 * Shows the alarm definitions read over SNMP from one network element for a chosen class (module,
 * port or shelf) and model, and lets the user change one definition's severity, reporting flag and
 * suppression mask. setProperties must run before customInit, because customInit reads the stored
 * properties and parameter object. customInit picks the class and model indices from the card and
 * port indices, then starts a background thread whose run method walks the definition table for
 * the selected vendor type. That thread fills the shared rows array and the main table, and writes
 * each row into user storage. The Modify dialog is built from rows, and OK sends an SNMP set whose
 * outcome arrives later in setResult, which hides the dialog and queries again on success.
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
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigInteger;
import java.util.Enumeration;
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

public class AlarmDefinitionList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
    /**
     * User storage holding AlarmDefinition objects under "device name, tab, vendor type, tab,
     * alarm type" keys and AlarmDefinitionTemplate objects under keys that begin with the device
     * type.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();    
    /**
     * Filled from the properties in setProperties. Its "ManagedObjectName" parameter names the
     * device in storage keys, and the object is handed to the SNMP helper and to CommitDialog.
     */
    private ParameterObject po = new ParameterObject();
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
    
    private Applet applet = null;
    /**
     * SNMP helper created in jbInit. Every query and set goes through it, and because this panel
     * is registered as its config result listener, the outcome of each set comes back through
     * setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Set by stopQueryThread and cleared by startQueryThread. run checks it once, right after its
     * query returns, and drops the result when it is set.
     */
    private boolean isThreadStop = false;
    private Thread queryThread = null;
    private boolean isQueryEnd = false;
    private boolean isInitEnd = false;
    /**
     * Cleared before each template save and set by addNewTemplate when it catches an exception.
     * The save thread reads it to decide whether to show the success message.
     */
    private boolean templateSaveFailed = false;
    private Properties props = null;
    /**
     * Card and port indices as strings, read from the properties in customInit. A card index of 0
     * selects the device-level view, and a port index of 0 selects the module view for that card.
     */
    private String cardIndex;
    private String portIndex;
    /**
     * Column OIDs walked by run. run appends "." plus the current vendor type to each one so the
     * walk covers only that vendor type's rows, and it stores the five results in order as
     * rows[i][2..6], which the main table shows as name, severity, reporting, suppressed-by and
     * description.
     */
    private String[] queryOIDList = {
            ".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.3",".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.5",
            ".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.6",".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.7",
            ".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.4"}; 
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton exportBtn = new JButton();
    JButton svmodelBtn = new JButton();
    JButton modifyBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148,145,140));
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    /**
     * NE, class and model selectors. The NE combo holds one fixed entry and is disabled, while the
     * class and model combos drive classIndex and modelIndex through their action handlers.
     */
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * jTable1 is the main definition list. jTable2 sits inside the dialog and lists every other
     * alarm with a check box that marks it as part of the suppression mask.
     */
    JTable jTable1 = new JTable();
    JTable jTable2 = new JTable();
    /**
     * Content of the configuration dialog. It is not a child of this panel, so fonts and listener
     * removal are applied to it separately.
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
     * Modal dialog created in customInit with the frame that holds this panel as its owner. It
     * stays null until then, so the Modify and double-click paths require customInit to have run.
     */
    JDialog cfgDlg;
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148,145,140));
    Border border3 = new TitledBorder(border2,"Alarm Information");
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148,145,140));
    Border border5 = new TitledBorder(border4,"Alarm Severity");
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148,145,140));
    Border border7 = new TitledBorder(border6,"Alarm Reporting");
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148,145,140));
    Border border9 = new TitledBorder(border8,"Alarm Suppression (Suppressed by )");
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
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    /**
     * buttonGroup1 holds the five severity buttons and buttonGroup2 the True/False reporting
     * buttons, so exactly one of each can be selected at a time.
     */
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    JButton refreshBtn = new JButton();
    /**
     * Position in this list is the class index used everywhere: 0 module, 1 port, 2 shelf.
     */
    private String[] classList = {"Module","Port","Shelf"};
    private String[] shelfModelList = {"Shelf"}; 
    /**
     * Each model name list is parallel to the vendor-type constant list of the same class below,
     * and position i in both describes the same model. Adding or reordering a model means changing
     * both arrays, and the model indices hard-coded in customInit as well.
     */
    private String[] moduleModelList = {"AM0032 ADSLx48 Board","AM0032 Fan Module","AM0032 Network Board","AM0032 Power Module","AM0032 Alarm Module","AM0032 SHDSLx48 Board"}; 
    private String[] portModelList = {"AM0032 ADSL Port","AM0032 GE Port","AM0032 AlarmIn Port","AM0032 AlarmOut Port","AM0032 SHDSL Port"};
    private int shelfModelIntList[] = {IPDSLAMConstants.ModuleConstants.am0032Chassis};
    private int moduleModelIntList[] = {IPDSLAMConstants.ModuleConstants.am0032AdslModule,IPDSLAMConstants.ModuleConstants.am0032FanModule,IPDSLAMConstants.ModuleConstants.am0032CpuModuleX4GE,IPDSLAMConstants.ModuleConstants.am0032PowerModule,IPDSLAMConstants.ModuleConstants.am0032AlarmRelayModule,IPDSLAMConstants.ModuleConstants.am0032ShdslModule};
    private int portModelIntList[] = {IPDSLAMConstants.ModuleConstants.am0032AdslPort,IPDSLAMConstants.ModuleConstants.am0032GePort,IPDSLAMConstants.ModuleConstants.am0032AlarmRelayPort,IPDSLAMConstants.ModuleConstants.am0032RelayOutPort,IPDSLAMConstants.ModuleConstants.am0032ShdslPort};
    /**
     * One entry per alarm from the last query, seven wide: [0] vendor type and [1] alarm type,
     * both taken from the returned OID, then [2] name, [3] severity, [4] reporting, [5]
     * suppressed-by mask and [6] description. It is null before the first query and is reset when
     * each query starts.
     */
    private String[][] rows = null;
    private int classIndex = 0;    
    private int modelIndex = 0;
    /**
     * Vendor type of the last query. modifyDefinition uses it as the first instance index in the
     * OIDs it sets.
     */
    private int currentVendorType = IPDSLAMConstants.ModuleConstants.am0032AdslModule;
    /**
     * Alarm type of the definition last opened in the dialog. modifyDefinition uses it as the
     * second instance index, so it must match the dialog's contents when OK is pressed.
     */
    private int currentDefType = 0;
    JButton commitBtn = new JButton();
    JButton syncBtn = new JButton();
    JRadioButton jRadioButton7 = new JRadioButton();

    /**
     * Used by main. applet stays null and is passed as null to the SNMP helper and to
     * CommitDialog.
     */
    public AlarmDefinitionList_Screen()
    {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }        
    }
    
    /**
     * The applet is stored before jbInit runs because jbInit builds the SNMP helper with it.
     * Exceptions during construction are printed, which can leave the panel partly built.
     */
    public AlarmDefinitionList_Screen(Applet applet)
    {
        this.applet = applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Standalone frame for trying the panel. It calls neither setProperties nor customInit, so
     * props and cfgDlg stay null here.
     */
    public static void main(String ags[])
    {
        JFrame frame = new JFrame();
        frame.setTitle("Alarm Definition List Test");
        frame.setSize(600,480);
        AlarmDefinitionList_Screen list = new AlarmDefinitionList_Screen();
        frame.getContentPane().add(list);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();  
        SNMPUtil.initForTest(list);
    }
    
    /**
     * Builds both the main panel and the dialog's panel, and registers listener objects that are
     * constructed with this panel for the buttons, combos and tables.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_exportBtn_actionAdapter(this));
        svmodelBtn.setText("Save All Models as Template");
        svmodelBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_svmodelBtn_keyAdapter(this));
        svmodelBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_dlmodelBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_modifyBtn_actionAdapter(this));
        jPanel3.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(gridBagLayout1);
        jLabel1.setText("NE:");
        jLabel2.setText("Class: ");
        jLabel3.setText("Model: ");
        jComboBox1.setPreferredSize(new Dimension(125, 24));
        jComboBox2.setPreferredSize(new Dimension(100, 24));
        jComboBox2.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_jComboBox2_actionAdapter(this));
        jComboBox3.setPreferredSize(new Dimension(200, 24));
        jComboBox3.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_jComboBox3_actionAdapter(this));
        jPanel2.setLayout(borderLayout2);
        jPanel2.setBorder(border1);
        cfgPanel.setLayout(gridBagLayout2);
        jPanel8.setBorder(border1);
        cancelBtn.setSelectedIcon(null);
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_cancelBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_okBtn_keyAdapter(this));
        okBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_okBtn_actionAdapter(this));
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
        refreshBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_refreshBtn_actionAdapter(this));
        jTable1.addMouseListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_jTable1_mouseAdapter(this));
        jTable2.addMouseListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_jTable2_mouseAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_commitBtn_actionAdapter(this));
        syncBtn.setText("Sync NE");
        syncBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_syncBtn_keyAdapter(this));
        syncBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen_syncBtn_actionAdapter(this));
        this.add(jPanel1,BorderLayout.NORTH);
        this.add(jPanel3,BorderLayout.SOUTH);
        jPanel3.add(refreshBtn);
        jPanel3.add(modifyBtn);
        jPanel3.add(syncBtn);
        jPanel3.add(svmodelBtn);
        jPanel3.add(commitBtn);
        jPanel3.add(exportBtn);
        this.add(jPanel2,BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        jPanel1.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        jPanel1.add(jComboBox2, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel1.add(jLabel3, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel2.add(jScrollPane1,BorderLayout.CENTER);
        jPanel8.add(okBtn);
        jPanel8.add(cancelBtn);
        cfgPanel.add(jPanel7, new GridBagConstraints(0, 3, 1, 1, 0.1, 0.1
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel6, new GridBagConstraints(0, 2, 1, 1, 0.1, 0.1
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel5, new GridBagConstraints(0, 1, 1, 1, 0.1, 0.1
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.1
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel8, new GridBagConstraints(0, 4, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
        jPanel4.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
        jPanel4.add(jLabel6, new GridBagConstraints(0, 2, 1, 2, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
        jPanel4.add(modelTf, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 5), 0, 0));
        jPanel4.add(nameTf, new GridBagConstraints(1, 1, 1, 2, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 5), 0, 0));
        jPanel4.add(descTf, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 5), 0, 0));
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);
        buttonGroup1.add(jRadioButton4);
        buttonGroup1.add(jRadioButton7);
        buttonGroup2.add(jRadioButton5);
        buttonGroup2.add(jRadioButton6);
        jPanel7.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(jTable2);
        jPanel5.add(jRadioButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        jPanel5.add(jRadioButton3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        jPanel6.add(jRadioButton6, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 10), 0, 0));
        jPanel5.add(jRadioButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
        jPanel6.add(jRadioButton5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
        jPanel1.add(jComboBox3, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel5.add(jRadioButton4, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        jPanel5.add(jRadioButton7, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 10), 0, 0));
        jComboBox1.addItem("AM0032");
        jComboBox1.setEnabled(false);
        // The class combo is filled before customInit, while isInitEnd is still false, so its
        // action handler ignores the events these additions fire.
        for(int i=0;i<classList.length;i++)
        {
            jComboBox2.addItem(classList[i]);
        }
        // The model combo starts with the shelf list. customInit replaces it with the list for the
        // class it selects.
        for(int i=0;i<shelfModelList.length;i++)
        {
            jComboBox3.addItem(shelfModelList[i]);
        }
        initTable(jTable1);
        initCfgTable(jTable2);
        // cfgPanel is styled separately because it is not inside this panel.
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        
        // The SNMP helper is created last. Registering this panel as its result listener is what
        // routes the outcome of modifyDefinition's set to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Called from customInit and again before every showing. Adding cfgPanel again does not
     * duplicate it, because AWT removes a component from its previous parent when it is added.
     * setSize after pack replaces the packed size with 540x600, and because the dialog is modal,
     * setVisible(true) blocks until it is hidden.
     */
    void initCfgDialog()
    {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(540,600);
        UIUtil.centerWindow(cfgDlg);
    }
    
    /**
     * Installs a model whose cells are all read-only and sets fixed widths for four columns.
     * Suppressed By gets no width limit, so it takes the space that is left.
     */
    void initTable(JTable table)
    {
        String[] headerNames = {"Name","Severity","Reporting","Suppressed By","Description"};  
        table.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
        table.setModel(new DefaultTableModel()
        {
           public boolean isCellEditable(int rowIndex, int vColIndex)
           {
               return false;
           }
        }
        );
        DefaultTableModel dm = (DefaultTableModel)table.getModel();
        dm.setColumnIdentifiers(headerNames);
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
     * Column 0 reports Boolean, so it renders as a check box and is the only editable column.
     * Severity is squeezed to zero width, which hides it while it still holds each alarm's
     * severity value from rows[i][3].
     */
    void initCfgTable(JTable table)
    {
        table.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
        String[] headerNames = {"","Name","Description","Severity"};
        table.setModel(new DefaultTableModel()
        {
           public boolean isCellEditable(int rowIndex, int vColIndex)
           {
               if(vColIndex == 0) 
                   return true; 
               return false;
           }
           
           public Class getColumnClass(int columnIndex)
           {
                if(columnIndex == 0)
                {
                    return Boolean.class;
                }
                else 
                    return super.getColumnClass(columnIndex);
           }
        }
        );        
        DefaultTableModel dm = (DefaultTableModel)table.getModel();
        dm.setColumnIdentifiers(headerNames); 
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
        setCursor(UIUtil.getBusyCursor());
    }
    
    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }
    
    /**
     * Disables every main button and both selectors while a query or save is running, so
     * classIndex and modelIndex cannot change under the worker thread.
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
     * OK and Cancel are disabled from the moment a set is sent until setResult re-enables them.
     */
    public void setCfgBtnState(boolean state)
    {
        okBtn.setEnabled(state);
        cancelBtn.setEnabled(state);
    }
    
    /**
     * Empties only the visible table. rows is reset separately by run.
     */
    public void clearScreen()
    {
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }
    
    /**
     * Clears the dialog's text fields and suppression rows, then reapplies the widths from
     * initCfgTable so Severity stays hidden and the check-box column stays 20 pixels wide.
     */
    public void clearCfgScreen()
    {
        modelTf.setText("");
        nameTf.setText("");
        descTf.setText("");
        ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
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
     * Looks up the vendor-type constant in the list for the class: 0 module, 1 port, anything else
     * shelf. For example, class 1 with model 4 gives am0032ShdslPort. modelIndex must lie inside
     * that list, and since the shelf list has a single entry, class 2 accepts only model 0; any
     * other index throws ArrayIndexOutOfBoundsException.
     */
    public int getVendorType(int classIndex,int modelIndex)
    {
        int vendorType = 0;
        if(classIndex == 0)
            vendorType = moduleModelIntList[modelIndex];
        else if(classIndex == 1)
            vendorType = portModelIntList[modelIndex];
        else
            vendorType = shelfModelIntList[modelIndex];
        return vendorType;
    }
    
    /**
     * Computes exactly the same int as getVendorType; it does not produce a string.
     */
    public int vendorTypetoString(int classIndex,int modelIndex)
    {
        int vendorType = 0;
        if(classIndex == 0)
            vendorType = moduleModelIntList[modelIndex];
        else if(classIndex == 1)
            vendorType = portModelIntList[modelIndex];
        else
            vendorType = shelfModelIntList[modelIndex];
        return vendorType;
    }
    
    /**
     * Must be called before customInit, which reads cardIndex, portIndex and ManagedObjectName
     * from what is stored here.
     */
    public void setProperties(Properties p)
    {
        this.props = p;
        po.setParameters(p);
    }

    /**
     * Builds the dialog, hands the parameter object to the SNMP helper, chooses the class and
     * model to show from the card and port indices, and then starts the first query. cardIndex and
     * portIndex must be present and numeric, because Integer.parseInt throws otherwise and nothing
     * is queried.
     */
    public void customInit(Applet applet)
    {
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
        miniDslamUtil.setParameterObject(po);
        cardIndex = props.getProperty("cardIndex");
        portIndex = props.getProperty("portIndex");
        int cardIdx = Integer.parseInt(cardIndex);
        int portIdx = Integer.parseInt(portIndex);
        setBusyCursor();
        setBtnState(false);
        // Planned vendor type of the card. It stays 1 when the card index is 0, when no matching
        // alarm object is found, or when the lookup throws; the ADSL/SHDSL choice below then falls
        // back to the first model.
        int type = 1;
        if(cardIdx!=0)
        {
            // Looks up the device's DslamAlarm objects of type "LC" and takes the planned vendor
            // type of the one whose physical index equals the value IfIndex.SSPtoPhysicalIndex
            // returns for shelf "1", this card and "00".
            try
            {
                Properties properties = new Properties();
                properties.setProperty("parentKey",po.getParameter("ManagedObjectName").toString());
                properties.setProperty("type","LC");
                Vector alarmVector = topoAPI.getObjects("DslamAlarm", properties);
                for(int k = 0;k < alarmVector.size();k++)
                {
                    DslamAlarm dslamAlarm = (DslamAlarm)alarmVector.get(k);
                    if(dslamAlarm.getPhysicalIndex() == Integer.parseInt(IfIndex.SSPtoPhysicalIndex("1",cardIndex,"00"))){
                        type = dslamAlarm.getPlannedVenderType();
                        break;
                    }
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        // Card view. Cards 1 to 4 become the ADSL or SHDSL board according to the planned type,
        // card 8 the fan module, card 5 the network board, cards 6 and 7 the power module, and
        // card 9 the alarm module. For example, card 3 planned as am0032ShdslModule gives model 5,
        // "AM0032 SHDSLx48 Board". Other card numbers leave modelIndex at its current value, which
        // is 0 on first use.
        if(cardIdx!=0&&portIdx==0)
        {
            classIndex = 0;
            jComboBox3.removeAllItems();
            for(int j=0;j<moduleModelList.length;j++)
            {
                jComboBox3.addItem(moduleModelList[j]);
            }
            if(cardIdx>=1&&cardIdx<=4)
            {
                if(type == IPDSLAMConstants.ModuleConstants.am0032AdslModule)
                {
                    modelIndex=0;
                }
                else if(type == IPDSLAMConstants.ModuleConstants.am0032ShdslModule)
                {
                    modelIndex=5;
                }
                else
                    modelIndex=0;
            }
            if(cardIdx==8)
                modelIndex=1;
            if(cardIdx==5)
                modelIndex=2;
            if(cardIdx==6||cardIdx==7)
                modelIndex=3;
            if(cardIdx==9)
                modelIndex=4;
            logger.debug("Vendor:"+moduleModelList[modelIndex]);
        }
        else if(cardIdx!=0&&portIdx!=0)
        {
            classIndex = 1;
            jComboBox3.removeAllItems();
            for(int j=0;j<portModelList.length;j++)
            {
                jComboBox3.addItem(portModelList[j]);
            }
            if(cardIdx>=1&&cardIdx<=4)
            {
                if(type == IPDSLAMConstants.ModuleConstants.am0032AdslModule)
                {
                    modelIndex=0;
                }
                else if(type == IPDSLAMConstants.ModuleConstants.am0032ShdslModule)
                {
                    modelIndex=4;
                }
                else
                    modelIndex=0;
            }
            if(cardIdx==5)
                modelIndex=1;
            if(cardIdx==9)
                modelIndex=2;
            logger.debug("Vendor:"+portModelList[modelIndex]);
        }
        else
        {
            classIndex = 0;
            modelIndex = 0;
            jComboBox3.removeAllItems();
            for(int j=0;j<moduleModelList.length;j++)
            {
                jComboBox3.addItem(moduleModelList[j]);
            }
            logger.debug("Device");
        }
        // These selections happen while isInitEnd is still false, so the combo handlers return
        // without querying. The explicit startQueryThread call below therefore starts the only
        // initial query.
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
     * Detaches listeners from this panel and from the dialog panel, flags any running query to
     * discard its result, and releases the SNMP helper's resources.
     */
    public void destroy()
    {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }
    
    /**
     * Starts a fresh thread that runs this panel's run method. The stop flag is one field shared
     * by all query threads, so clearing it here also lets a thread started earlier publish its
     * result.
     */
    public void startQueryThread()
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();        
    }
    
    /**
     * Interrupts the thread and sets the flag that run checks after its query returns, so a result
     * arriving after the stop is dropped.
     */
    public void stopQueryThread()
    {
        isThreadStop = true;
        if(queryThread != null)
        {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Raises a to the power b by repeated multiplication. b of 0 or any negative b returns 1.
     * Results past the long range wrap silently: 2 to the 63 gives Long.MIN_VALUE, and 2 to the 64
     * gives 0.
     */
    public long longPow(long a, long b){
        long ret=1;
        if(b==0L)
            return 1L;
        else
        {
            for(int k=0;k<b;k++)
                ret*=a;
        }
        return ret;
    }

    // Lists the names of all alarms whose bit is set in the suppression mask
    public String suspressIDToString(String str,String[][] rows){
        // The mask arrives as a decimal string. BigInteger throws on anything else, and longValue
        // keeps only the low 64 bits.
        String rt="";
        long value=new BigInteger(str).longValue();
        int bitIndex=0;
        for(int k=0;k<rows.length;k++)
        {
             bitIndex = Integer.parseInt(rows[k][1]);
             // value/2^k minus twice value/2^(k+1) is bit k of a non-negative value. For mask 10
             // (binary 1010) and alarm type 1, this gives 5 - 2*2 = 1, so the alarm is listed; for
             // type 2 it gives 2 - 2*1 = 0. Each match adds "name," so the result ends with a
             // comma, and it is empty when no bit matches.
             if(((value/longPow(2L,bitIndex))-2L*(value/longPow(2L,bitIndex+1)))==1L)
             {
                 rt += rows[k][2]+",";
             }
        }
        return rt;
    }

    /**
     * Applies the same bit test to a single alarm type and returns true when that bit is set in
     * the mask. The dialog uses it to pre-check the suppression boxes.
     */
    public boolean getSuspressStatus(String str,String index){
        int bitIndex=Integer.parseInt(index);
        long value=new BigInteger(str).longValue(); 
        if(((value/longPow(2L,bitIndex))-2L*(value/longPow(2L,bitIndex+1)))==1L)
             return true;
        else
             return false;
    }

    /**
     * Body of the query thread. It builds the per-vendor OIDs, walks them, fills rows and the main
     * table, and writes every row to user storage. The class and model indices are read once at
     * the start, which is why the selectors are disabled while it runs.
     */
    public void run()
    {
        String[] oidArray = new String[queryOIDList.length];
        currentVendorType = getVendorType(classIndex,modelIndex);
        for(int i=0;i<oidArray.length;i++)
        {
            // For example, vendor type V turns each column OID into the column followed by ".V",
            // so the walk returns only that vendor type's instances.
            oidArray[i] = queryOIDList[i]+"."+currentVendorType; 
        }
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        rows = null;
        try
        {
            Object objVal = miniDslamUtil.queryValues(oidArray,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            
            // A stopped thread returns here without touching the table or the controls.
            if(isThreadStop)
                return;
            // No data at all. On a timeout or a reported error, a message is shown and only
            // Refresh and the two selectors are re-enabled. With neither, the result is treated as
            // an empty list and all controls except Modify come back.
            if(objVal == null||objVal instanceof SnmpNull)
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                   SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                else if(miniDslamUtil.getLastErrorString() != null)
                   SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
                else
                {
                    setBtnState(true);
                    modifyBtn.setEnabled(false);
                    setNormalCursor();
                    return;
                }
                refreshBtn.setEnabled(true);
                jComboBox2.setEnabled(true);
                jComboBox3.setEnabled(true);
                setNormalCursor();
                return;
            }
            SnmpVarBind[][] values = (SnmpVarBind[][])objVal;
                
            if(values != null && values.length > 0)
            {
                // Seven columns: the five table columns plus two leading index columns.
                rows = new String[values.length][jTable1.getModel().getColumnCount()+2];
                for(int i = 0;i < rows.length;i++)
                {
                    // The column OIDs have 15 components, so positions 15 and 16 of a returned
                    // instance OID are its two index values: the vendor type appended above and
                    // the alarm type.
                    int[] strGrp = values[i][0].getObjectID().toIntArray();
                    rows[i][0] = String.valueOf(strGrp[15]);
                    rows[i][1] = String.valueOf(strGrp[16]);
                    rows[i][2] = values[i][0].getVariable().toString();
                    rows[i][3] = values[i][1].getVariable().toString();
                    rows[i][4] = values[i][2].getVariable().toString();
                    rows[i][5] = values[i][3].getVariable().toString();
                    rows[i][6] = values[i][4].getVariable().toString();
                    
                    // Each row is also written to user storage, keyed by device name, vendor type
                    // and alarm type, before the table is filled. A parse failure here ends the
                    // loop through the catch below, leaving the table empty for this query.
                    AlarmDefinition alarmDefinition = new AlarmDefinition();
                    alarmDefinition.setName(po.getParameter("ManagedObjectName").toString());
                    alarmDefinition.setVenderType(strGrp[15]);
                    alarmDefinition.setAlarmType(strGrp[16]);
                    alarmDefinition.setAlarmName(values[i][0].getVariable().toString());
                    alarmDefinition.setAlarmSeverity(Integer.parseInt(values[i][1].getVariable().toString()));
                    alarmDefinition.setAlarmFiltered(Integer.parseInt(values[i][2].getVariable().toString()));
                    alarmDefinition.setAlarmDescription(values[i][4].getVariable().toString());
                    alarmDefinition.setAlarmSuppressedby(Long.parseLong(values[i][3].getVariable().toString()));
                    refreshDBAlarmDefinition(alarmDefinition,strGrp[15],strGrp[16]);
                }
            }
            currentVendorType = getVendorType(classIndex,modelIndex);
            if(rows!=null)
            {
                for(int i = 0;i < rows.length;i++)
                {
                    ((DefaultTableModel)jTable1.getModel()).addRow(new String[]{rows[i][2],rows[i][3],(rows[i][4].equals("1") ? "No" : "Yes"),suspressIDToString(rows[i][5],rows),rows[i][6]});
                }
            }
        }
        catch(Exception ex)
        {
           ex.printStackTrace();
        }
    
        // Modify stays disabled after every load until the user clicks a row.
        setBtnState(true);
        modifyBtn.setEnabled(false);
        setNormalCursor();
    }
    
    /**
     * Called through the config result listener once the set sent by modifyDefinition completes.
     * On failure, the error is shown and the dialog stays open with OK and Cancel usable so the
     * user can retry. On success, the dialog is hidden and the list is queried again so it shows
     * the values the device now holds.
     */
    public void setResult(ConfigResultEvent event)
    {
        setCfgBtnState(true);
        Vector rlt = SNMPUtil.getConfigResult(event);
        if(!SNMPUtil.isConfigSuccess(rlt))
        {
            if(SNMPUtil.isTimeOut(rlt))
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),rlt);
            setNormalCursor();
        }
        else
        {
            cfgDlg.setVisible(false); 
            startQueryThread();
        }
    }
    
    /**
     * Runs on the thread started by syncBtn. The IS_REMOTE property must be present, because
     * otherwise equals is called on null and the exception is only printed.
     */
    public void syncNE()
    {
        try
        {
            AMSDiscoveryAPI amsDiscoveryAPI = ClientAPIUtil.getAMSDiscoveryAPI();
            TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
            //remote NE: rediscover its parent device
            if(props.getProperty("IS_REMOTE").equals("true"))
            {
                IPDSLAMDevice parentDevice = (IPDSLAMDevice)topoAPI.getByName(topoAPI.getByName(props.getProperty("ManagedObjectName")).getParentKey());
                amsDiscoveryAPI.rediscover(parentDevice);
            }
            else   //local NE: rediscover the device itself
            {            
                IPDSLAMDevice device = (IPDSLAMDevice)topoAPI.getByName(props.getProperty("ManagedObjectName"));
                amsDiscoveryAPI.rediscover(device);
            }
        }
        catch(Exception ex) { ex.printStackTrace(); }
    }
    /**
     * Walks all six definition columns without a vendor suffix, so every vendor type's rows come
     * back. Here the alarm type is read from the first column's value rather than from the OID,
     * and the results arrive in order as alarm type, name, description, severity, reporting and
     * suppressed-by. Each row goes to the alarm definition API's modifyAlarmDefinition, and an
     * empty result returns without any message.
     */
    public void refreshAlarmDefinitionSync(){
        String[] oidArray = new String[]{".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.2"
                                        ,".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.3"
                                        ,".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.4"
                                        ,".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.5"
                                        ,".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.6"
                                        ,".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.7"};
        try
        {
            Object objVal = miniDslamUtil.queryValues(oidArray,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if(objVal == null||objVal instanceof SnmpNull)
            {
                return;
            } 
            String mObjectName = po.getParameter("ManagedObjectName").toString();
            SnmpVarBind[][] values = (SnmpVarBind[][])objVal;
            if(values != null && values.length > 0)
            {
                for(int i = 0;i < values.length;i++)
                {
                    int[] strGrp = values[i][0].getObjectID().toIntArray();
                    AlarmDefinition alarmDefinition = new AlarmDefinition();
                    alarmDefinition.setName(mObjectName);
                    alarmDefinition.setVenderType(strGrp[15]);
                    alarmDefinition.setAlarmType(Integer.parseInt(values[i][0].getVariable().toString()));
                    alarmDefinition.setAlarmName(values[i][1].getVariable().toString());
                    alarmDefinition.setAlarmDescription(values[i][2].getVariable().toString());
                    alarmDefinition.setAlarmSeverity(Integer.parseInt(values[i][3].getVariable().toString()));
                    alarmDefinition.setAlarmFiltered(Integer.parseInt(values[i][4].getVariable().toString()));
                    alarmDefinition.setAlarmSuppressedby(Long.parseLong(values[i][5].getVariable().toString()));
                    ClientAPIUtil.getAlarmDefinitionAPI().modifyAlarmDefinition(alarmDefinition);
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Builds the three new values from the dialog and sends them as one set, indexed by
     * currentVendorType and currentDefType. The outcome is handled asynchronously by setResult, so
     * the busy cursor and disabled OK/Cancel stay until that call.
     */
    public void modifyDefinition()
    {
        int result = JOptionPane.showConfirmDialog(cfgDlg,"Are you sure to modify the data?","Modify",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
        if(result != JOptionPane.YES_OPTION)
            return;
        setBusyCursor();
        setCfgBtnState(false);
        // Severity runs 1 to 5 in button order from Critical to Info, and reporting is 2 for True
        // and 1 for False. Both default to 1 when no button is selected.
        int severityInt = 1;
        int reportingInt = 1;
        long suppressedByLong = 0L;
        if(jRadioButton1.isSelected())
            severityInt = 1;
        else if(jRadioButton2.isSelected())
            severityInt = 2;
        else if(jRadioButton3.isSelected())
            severityInt = 3;
        else if(jRadioButton4.isSelected())
            severityInt = 4; 
        else if(jRadioButton7.isSelected())
            severityInt = 5; 
        if(jRadioButton5.isSelected())
            reportingInt = 2;
        else if(jRadioButton6.isSelected())
            reportingInt = 1;
        // The mask is the sum of 2 to the alarm type for every checked row, matched to rows by
        // name. For example, checked alarms of types 0 and 3 give 1 + 8 = 9. The dialog never
        // lists the alarm being edited, so its own bit is added only if another row carries the
        // same name.
        DefaultTableModel tm = (DefaultTableModel)jTable2.getModel();
        for(int i=0;i<tm.getRowCount();i++)
        {
            if((Boolean)tm.getValueAt(i,0))
            {
                for(int j=0;j<rows.length;j++)
                {
                    if(rows[j][2].equals((String)tm.getValueAt(i,1)))
                    suppressedByLong+=longPow(2L,Integer.parseInt(rows[j][1]));
                }
            }
        }
        SnmpVar[] varBind = new SnmpVar[3];
        varBind[0] = new SnmpInt(severityInt);
        varBind[1] = new SnmpInt(reportingInt);
        varBind[2] =  new SnmpUnsignedInt(suppressedByLong);
        String[] oidArray = new String[]{
            ".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.5."+currentVendorType+"."+currentDefType,
            ".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.6."+currentVendorType+"."+currentDefType,
            ".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.7."+currentVendorType+"."+currentDefType};
        try
        {
            miniDslamUtil.setValues(oidArray,varBind,SNMPUtil.SET_MULTIPLE_VALUE,"AlarmDefinition");
        }
        catch (Exception e)
        {
            setNormalCursor();
        }        
    }
    
    /**
     * Opens the dialog for the selected row, or for the first row when nothing is selected. It
     * finds the matching entry in rows by name and sets the fields, radio buttons and
     * currentDefType from it. Every other alarm is then listed with its box checked when its bit
     * is set in this alarm's mask.
     */
    public void modifyBtn_actionPerformed(ActionEvent e)
    {
        DefaultTableModel tm = (DefaultTableModel)jTable1.getModel();
        String[] dataGroup = new String[tm.getColumnCount()]; 
        // An empty table means rows may be null, so the method stops here with a warning.
        if(tm.getRowCount() == 0)
        {
           JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"No data is available!","Board Setting",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
           return;
        }
        int selectedRow = jTable1.getSelectedRow();
        if(selectedRow == -1)
            selectedRow = 0;
        clearCfgScreen();
        String alarmName = (String)tm.getValueAt(selectedRow,0);
        String suppressedByStr = "";
        for(int i=0;i<rows.length;i++)
        {
            if(alarmName.equals(rows[i][2]))
            {
                currentDefType = Integer.parseInt(rows[i][1]);
                suppressedByStr = rows[i][5];
                modelTf.setText((String)jComboBox3.getSelectedItem());
                nameTf.setText(rows[i][2]);
                descTf.setText(rows[i][6]);
                if(rows[i][3].equals("1"))
                    jRadioButton1.setSelected(true);
                else if(rows[i][3].equals("2"))
                    jRadioButton2.setSelected(true);
                else if(rows[i][3].equals("3"))
                    jRadioButton3.setSelected(true);
                else if(rows[i][3].equals("4"))
                    jRadioButton4.setSelected(true);
                else if(rows[i][3].equals("5"))
                    jRadioButton7.setSelected(true);
                if(rows[i][4].equals("2"))
                    jRadioButton5.setSelected(true);
                else if(rows[i][4].equals("1"))
                    jRadioButton6.setSelected(true);
            }
        }
        for(int i=0;i<rows.length;i++)
        {
            if(!alarmName.equals(rows[i][2]))
            {
                Object[] dataGroup2 = new Object[]{getSuspressStatus(suppressedByStr,rows[i][1]),rows[i][2],rows[i][6],rows[i][3]};
                ((DefaultTableModel)jTable2.getModel()).addRow(dataGroup2);
            }
        }
        initCfgDialog();
        cfgDlg.setTitle("Alarm Definition Configuration");
        cfgDlg.setVisible(true);
    }
    
    /**
     * Asks for confirmation and then saves every definition the element reports as a template.
     */
    public void dlmodelBtn_actionPerformed(ActionEvent e)
    {
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all profiles as templates?",
                                                   "Profile Information", javax.swing.JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if(result == javax.swing.JOptionPane.YES_OPTION)
        {
           // Saving runs on its own thread so the SNMP walk does not block the event thread. The
           // success message is skipped if addNewTemplate failed with an exception.
           new Thread(new Runnable(){
            public void run()
            {
                 setBtnState(false);
                 setBusyCursor();
                 templateSaveFailed = false;
                 addNewTemplate();
                 setBtnState(true);
                 setNormalCursor();
                 if(!templateSaveFailed)
                     showSucceed();
            }
           }).start(); 
        }
        else 
            return;
    }
    
    /**
     * Called from the save thread, not from the event thread.
     */
    public void showSucceed()
    {
        JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Save all models as templates succeed!");
    }

    /**
     * Deletes every stored template using a "vendor type, tab, alarm type" key. addNewTemplate
     * stores templates under keys that also begin with the device type.
     */
    public void deleteOldTemplate()
    {
        try
        {
            Vector templateVector = storageAPI.getObjects("AlarmDefinitionTemplate", null);
            if(templateVector != null && templateVector.size() != 0)
            {
                AlarmDefinitionTemplate template = null;
                for(Enumeration tmpEnum = templateVector.elements();tmpEnum.hasMoreElements();)
                {
                    template = (AlarmDefinitionTemplate)tmpEnum.nextElement();
	            storageAPI.deleteObject(template,"" + template.getVenderType() + "\t" + template.getAlarmType());
                }
            }
            // Only recomputes the vendor type from the current selection; nothing is queried here.
            currentVendorType = getVendorType(classIndex,modelIndex);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
	
    }
    
    /**
     * Walks all six definition columns for every vendor type and stores each row as a template
     * under "device type, tab, vendor type, tab, alarm type". It updates an existing entry first
     * and adds a new one when the update reports false. Any exception sets templateSaveFailed,
     * which suppresses the success message.
     */
    public void addNewTemplate(){
        String[] oidArray = new String[]{".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.2"
                                        ,".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.3"
                                        ,".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.4"
                                        ,".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.5"
                                        ,".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.6"
                                        ,".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.7"};
        try
        {
            Object objVal = miniDslamUtil.queryValues(oidArray,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // After an empty result, the method returns early only when there is no error string.
            // When there is one, the message is shown and the code below still runs.
            if(objVal == null||objVal instanceof SnmpNull)
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                else if(miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
                if(miniDslamUtil.getLastErrorString() == null){
                    return;
                }
            }
            // DEVICE_TYPE must be a numeric property; otherwise the exception marks the save as
            // failed.
            int deviceType = Integer.parseInt(props.getProperty("DEVICE_TYPE"));            
            ClientAPIUtil.getAlarmDefinitionAPI();
                        
            SnmpVarBind[][] values = (SnmpVarBind[][])objVal;
            if(values != null && values.length > 0)
            {
                for(int i = 0;i < values.length;i++)
                {
                    int[] strGrp = values[i][0].getObjectID().toIntArray();
                    AlarmDefinitionTemplate template = new AlarmDefinitionTemplate();
                    template.setDeviceType(deviceType);
                    template.setVenderType(strGrp[15]);
                    template.setAlarmType(Integer.parseInt(values[i][0].getVariable().toString()));
                    template.setAlarmName(values[i][1].getVariable().toString());
                    template.setAlarmDescription(values[i][2].getVariable().toString());
                    template.setAlarmSeverity(Integer.parseInt(values[i][3].getVariable().toString()));
                    template.setAlarmFiltered(Integer.parseInt(values[i][4].getVariable().toString()));
                    template.setAlarmSuppressedby(Long.parseLong(values[i][5].getVariable().toString()));
		    String key = ""+template.getDeviceType()+"\t"+template.getVenderType() + "\t" + template.getAlarmType();
		    if(!storageAPI.updateObject(template, key))
		        storageAPI.addObject(template, key);
                }
            }
        }
        catch(Exception ex)
        {
            templateSaveFailed = true;
            ex.printStackTrace();
        }
    }  
    
    /**
     * Inserts the definition under "device name, tab, vendor type, tab, alarm type", or updates it
     * when an object already exists under that key. Failures are printed and swallowed, so run
     * continues with the next row.
     */
    public void refreshDBAlarmDefinition(AlarmDefinition alarmDefinition,int vendorType,int alarmType)
    {
        try 
        {
            String managedObjectName = po.getParameter("ManagedObjectName").toString();
            AlarmDefinition alarmDef = (AlarmDefinition)storageAPI.getObject(managedObjectName + "\t" + vendorType + "\t" + alarmType,"AlarmDefinition");
            if(alarmDef == null) 
            {
               storageAPI.addObject(alarmDefinition, managedObjectName+"\t"+vendorType+"\t"+alarmType);
            } 
            else 
            {
               storageAPI.updateObject(alarmDefinition, managedObjectName+"\t"+vendorType+"\t"+alarmType);
            }
        }
        catch(Exception ex)
        {
          ex.printStackTrace();
        }
    }

    /**
     * Same walk and column order as refreshAlarmDefinitionSync, but it writes to user storage
     * directly with the same insert-or-update rule as refreshDBAlarmDefinition. As in
     * addNewTemplate, an empty result with an error string shows a message and does not return.
     */
    public void refreshAlarmDefinition()
    {
        String[] oidArray = new String[]{".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.2"
                                        ,".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.3"
                                        ,".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.4"
                                        ,".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.5"
                                        ,".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.6"
                                        ,".1.3.6.1.4.1.3646.1300.100.12.1.2.1.1.7"};
        try
        {
            Object objVal = miniDslamUtil.queryValues(oidArray,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if(objVal == null||objVal instanceof SnmpNull)
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                else if(miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
                if(miniDslamUtil.getLastErrorString() == null){
                    return;
                }
            }
                        
            String mObjectName = po.getParameter("ManagedObjectName").toString();
            SnmpVarBind[][] values = (SnmpVarBind[][])objVal;
            if(values != null && values.length > 0)
            {
                for(int i = 0;i < values.length;i++)
                {
                    int[] strGrp = values[i][0].getObjectID().toIntArray();
                    AlarmDefinition alarmDefinition = new AlarmDefinition();
                    alarmDefinition.setName(mObjectName);
                    alarmDefinition.setVenderType(strGrp[15]);
                    alarmDefinition.setAlarmType(Integer.parseInt(values[i][0].getVariable().toString()));
                    alarmDefinition.setAlarmName(values[i][1].getVariable().toString());
                    alarmDefinition.setAlarmDescription(values[i][2].getVariable().toString());
                    alarmDefinition.setAlarmSeverity(Integer.parseInt(values[i][3].getVariable().toString()));
                    alarmDefinition.setAlarmFiltered(Integer.parseInt(values[i][4].getVariable().toString()));
                    alarmDefinition.setAlarmSuppressedby(Long.parseLong(values[i][5].getVariable().toString()));
		    AlarmDefinition alarmDef = (AlarmDefinition)storageAPI.getObject(mObjectName + "\t" + strGrp[15] + "\t" + values[i][0].getVariable().toString(),"AlarmDefinition");		    
		    if(alarmDef == null) 
		    {
		       storageAPI.addObject(alarmDefinition, mObjectName+"\t"+strGrp[15]+"\t"+values[i][0].getVariable().toString());
		    } 
		    else 
		    {
	               storageAPI.updateObject(alarmDefinition, mObjectName+"\t"+strGrp[15]+"\t"+values[i][0].getVariable().toString());
		    }
                }
            }
        }
        catch(Exception ex)
        {
           ex.printStackTrace();
        }
    }
    
    /**
     * Exports a header row of column names followed by the table's rows. getDataVector returns the
     * model's own row vectors, so the export holds exactly what is displayed, including the
     * "Yes"/"No" and name-list conversions.
     */
    public void exportBtn_actionPerformed(ActionEvent e)
    {
        ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDialog.setSeverityFlag(true);
        exportDialog.addExportHeader("Title","Alarm Definition List");
        exportDialog.addDefaultExportHeader(props);
        DefaultTableModel dataModel = (DefaultTableModel)jTable1.getModel();
        Vector dataVector = dataModel.getDataVector();
        Vector vector = new Vector();
        Vector columnName = new Vector();
        for(int i=0;i<dataModel.getColumnCount();i++)
        {
            columnName.add(dataModel.getColumnName(i));  
        }
        vector.add(columnName);
        for(int j = 0;j < dataVector.size();j++)
            vector.add(dataVector.get(j));
        exportDialog.setExportData(vector);
        exportDialog.setVisible(true);
    }

    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

    /**
     * OK only starts the set; the dialog is hidden later by setResult when the set succeeds.
     */
    public void okBtn_actionPerformed(ActionEvent e)
    {
        modifyDefinition();
    }

    /**
     * Hides the dialog without sending anything. Edits to the radio buttons and check boxes are
     * discarded when the dialog is next filled.
     */
    public void cancelBtn_actionPerformed(ActionEvent e)
    {
        cfgDlg.setVisible(false);
    }

    /**
     * A single click enables Modify. A double click opens the same dialog as Modify for the
     * clicked row, titled as a detail view, and its OK still sends changes.
     */
    public void jTable1_mouseClicked(MouseEvent e)
    {
        if(e.getClickCount() == 1 && !modifyBtn.isEnabled())
        {
            modifyBtn.setEnabled(true);
        }
        if(e.getClickCount() >= 2)
        {
            clearCfgScreen();
            int row = jTable1.rowAtPoint(e.getPoint());
            DefaultTableModel tm = (DefaultTableModel)jTable1.getModel();
            String alarmName = (String)tm.getValueAt(row,0);
            String suppressedByStr = "";
            for(int i=0;i<rows.length;i++)
            {
                if(alarmName.equals(rows[i][2]))
                {
                    currentDefType = Integer.parseInt(rows[i][1]);
                    suppressedByStr = rows[i][5];
                    modelTf.setText((String)jComboBox3.getSelectedItem());
                    nameTf.setText(rows[i][2]);
                    descTf.setText(rows[i][6]);
                    if(rows[i][3].equals("1"))
                        jRadioButton1.setSelected(true);
                    else if(rows[i][3].equals("2"))
                        jRadioButton2.setSelected(true);
                    else if(rows[i][3].equals("3"))
                        jRadioButton3.setSelected(true);
                    else if(rows[i][3].equals("4"))
                        jRadioButton4.setSelected(true);
                    else if(rows[i][3].equals("5"))
                        jRadioButton7.setSelected(true);
                    if(rows[i][4].equals("2"))
                        jRadioButton5.setSelected(true);
                    else if(rows[i][4].equals("1"))
                        jRadioButton6.setSelected(true);
                }
            }
            for(int i=0;i<rows.length;i++)
            {
                if(!alarmName.equals(rows[i][2]))
                {
                    Object[] dataGroup2 = new Object[]{getSuspressStatus(suppressedByStr,rows[i][1]),rows[i][2],rows[i][6],rows[i][3]};
                    ((DefaultTableModel)jTable2.getModel()).addRow(dataGroup2);
                }
            }
            initCfgDialog();
            cfgDlg.setTitle("Alarm Definition Detail");
            cfgDlg.setVisible(true);
        }
    }
    
    /**
     * Switching class resets the model to 0 before the model combo is refilled. The action events
     * that the refill fires then either see an empty combo or index 0, which equals modelIndex, so
     * jComboBox3's handler does not query. Exactly one query starts, at the end of this method.
     */
    public void jComboBox2_actionPerformed(ActionEvent e)
    {
        // Ignores the selection changes customInit makes, and reselection of the current class.
        if(!isInitEnd)
            return;    		    
        int selectedIndex = jComboBox2.getSelectedIndex();
        if(selectedIndex == classIndex)
            return;
	classIndex = selectedIndex;
        modelIndex = 0;
        jComboBox3.removeAllItems();
        if(classIndex == 0)
        {
            for(int i=0;i<moduleModelList.length;i++)
                jComboBox3.addItem(moduleModelList[i]);
        }
        else if(classIndex == 1)
        {
            for(int i=0;i<portModelList.length;i++)
                jComboBox3.addItem(portModelList[i]);
        }
        else if(classIndex == 2)
        {
            for(int i=0;i<shelfModelList.length;i++)
                jComboBox3.addItem(shelfModelList[i]);        
        }
        startQueryThread();
    }    
    
    /**
     * Queries only when the user picks a different model. The empty-combo guard covers the event
     * fired by removeAllItems during a class change.
     */
    public void jComboBox3_actionPerformed(ActionEvent e)
    {
        if(!isInitEnd)
            return;    		    
        if(jComboBox3.getItemCount() == 0)
            return;
        int selectedIndex = jComboBox3.getSelectedIndex();
        if(selectedIndex == modelIndex)
            return;
        modelIndex = selectedIndex;
        startQueryThread();
    }
    
    /**
     * Clicking the name or description toggles that row's suppression box. Clicks on the box
     * itself are left to the Boolean editor, so they are not toggled twice.
     */
    public void jTable2_mouseClicked(MouseEvent e)
    {
        if(e.getClickCount() == 1)
        {
            int row = jTable2.rowAtPoint(e.getPoint());
            int col = jTable2.columnAtPoint(e.getPoint());
            DefaultTableModel tm = (DefaultTableModel)jTable2.getModel();
            if(col != 0)
                tm.setValueAt(!(Boolean)tm.getValueAt(row,0),row,0);
        }
    }    
    
    /**
     * Runs a CommitDialog for this element, passing the same parameter object and applet, and
     * destroys it once commit returns.
     */
    public void commitBtn_actionPerformed(ActionEvent e)
    {
        CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this),applet);
        commitDialog.setParameterObject(po);
        commitDialog.commit();
        commitDialog.destroy();
    }

    /**
     * Enter on a focused button triggers its action through doClick, but only while the button is
     * enabled, so the disabled state during queries also blocks the keyboard.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(refreshBtn.isEnabled())
              refreshBtn.doClick();
        }
    }

    /**
     * Enter on Modify behaves like a click, which needs at least one row in the table.
     */
    void modifyBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(modifyBtn.isEnabled())
              modifyBtn.doClick();
        }
    }

    /**
     * Enter leads to the same confirmation as a click on the template save button.
     */
    void svmodelBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(svmodelBtn.isEnabled())
              svmodelBtn.doClick();
        }    
    }
    
    void commitBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(commitBtn.isEnabled())
              commitBtn.doClick();
        }        
    }
    
    void exportBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(exportBtn.isEnabled())
              exportBtn.doClick();
        }    
    }
    
    /**
     * Enter on OK goes through modifyDefinition's confirmation like a click.
     */
    void okBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(okBtn.isEnabled())
                okBtn.doClick();
        }    
    }
    
    void cancelBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(cancelBtn.isEnabled())
                cancelBtn.doClick();
        }    
    }

    /**
     * Rediscovery runs on its own thread so the event thread stays free. All main controls are
     * disabled until syncNE returns.
     */
    public void syncBtn_actionPerformed(ActionEvent e)
    {
        new Thread(new Runnable(){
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
    
    /**
     * Enter starts the same rediscovery thread only while Sync NE is enabled.
     */
    public void syncBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(syncBtn.isEnabled())
              syncBtn.doClick();
        } 
    }
}
