/*
 * Shows the alarm definition templates stored for one device type and one card or port model, lets
 * the user change an alarm's severity, reporting flag and suppression set, and pushes every
 * template of the device type to the network element over SNMP. customInit picks the class and
 * model from the card and port numbers in the properties given to setProperties, then starts a
 * background query whose run method fills the main table and the shared rows array. The edit
 * dialog, modifyDefinition and the suppression check boxes all read rows, so they work on the last
 * loaded model. Downloads set the wait and error flags, issue an SNMP SET, and poll the flags
 * until setResult, the result callback, clears or trips them.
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
 * Implements Runnable so that run can load the template list off the event thread, and
 * ConfigResultListener so that miniDslamUtil reports SET outcomes to setResult.
 */
public class AlarmDefinitionTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
    /**
     * Screen parameters from setProperties; customInit, syncNE and exportBtn_actionPerformed read
     * them, so setProperties must be called first.
     */
    Properties props = null;
    /**
     * Holds the same properties as a ParameterObject; DEVICE_TYPE and ManagedObjectName are read
     * from it, and customInit hands it to miniDslamUtil.
     */
    private com.adventnet.apiutils.ParameterObject po = new com.adventnet.apiutils.ParameterObject();
    private com.adventnet.nms.topodb.TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();

    private Applet applet = null;
    /**
     * SNMP helper built in jbInit with the applet, which is null when the no-argument constructor
     * is used; it reports SET results back to setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * Cleared by startQueryThread and set by stopQueryThread; run checks it only once, before it
     * starts loading.
     */
    boolean isThreadStop = false;
    /**
     * Stays false while customInit fills and selects the combo boxes, so the combo listeners
     * ignore those programmatic changes; it is set just before the first query starts.
     */
    private boolean isInitEnd = false;
    /**
     * True while a SET sent by downloadToNE has no success reply yet; setResult clears it on
     * success.
     */
    private boolean wait = false;
    /**
     * Set by setResult when a SET fails; waitForResponce stops polling as soon as it sees it.
     */
    private boolean error = false;
    /**
     * Raw cardIndex and portIndex strings from the properties; a card of 0 sends customInit into
     * its device branch.
     */
    private String cardIndex;
    private String portIndex;
    private boolean isQueryEnd = false;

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
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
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
    JTextField modelTf = new JTextField();
    JTextField nameTf = new JTextField();
    JTextField descTf = new JTextField();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    JRadioButton jRadioButton4 = new JRadioButton();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    JButton refreshBtn = new JButton();
    /**
     * Order must match getVendorType: position 0 selects the module lists, 1 the port lists, and
     * any other position the shelf list.
     */
    private String[] classList = {"Module","Port","Shelf"};
    private String[] shelfModelList = {"Shelf"};
    /**
     * Each name list runs parallel to the int list of the same class below, so entry i of
     * moduleModelList labels moduleModelIntList[i], and the selected index of jComboBox3 picks
     * both.
     */
    private String[] moduleModelList = {"AM0022 ADSLx48 Board","AM0022 Fan Module","AM0022 Network Board","AM0022 Alarm Module",
                                        "AM0022 SHDSLx48 Board"};
    private String[] portModelList = {"AM0022 ADSL Port","AM0022 GE Port","AM0022 AlarmIn Port","AM0022 AlarmOut Port",
                                       "AM0022 SHDSL Port"};
    private int[] shelfModelIntList = {IPDSLAMConstants.ModuleConstants.am0022Chassis};
    private int[] moduleModelIntList = {IPDSLAMConstants.ModuleConstants.am0022AdslModule,IPDSLAMConstants.ModuleConstants.am0022FanModule,IPDSLAMConstants.ModuleConstants.am0022CpuModuleX4GE,IPDSLAMConstants.ModuleConstants.am0022AlarmRelayModule,IPDSLAMConstants.ModuleConstants.am0022ShdslModule};
    private int[] portModelIntList = {IPDSLAMConstants.ModuleConstants.am0022AdslPort,IPDSLAMConstants.ModuleConstants.am0022GePort,IPDSLAMConstants.ModuleConstants.am0022AlarmRelayPort,IPDSLAMConstants.ModuleConstants.am0022RelayOutPort,IPDSLAMConstants.ModuleConstants.am0022ShdslPort};
    /**
     * One entry per template of the current model, filled by run: column 0 vendor type, 1 alarm
     * type, 2 alarm name, 3 severity, 4 filtered flag, 5 suppressed-by mask, 6 description, all as
     * strings. The dialog, modifyDefinition and suspressIDToString look alarms up here by name or
     * alarm type.
     */
    private String rows[][] = null;
    /**
     * Selected positions in jComboBox2 and jComboBox3, kept in step by customInit and the combo
     * listeners; getVendorType turns the pair into currentVendorType.
     */
    private int classIndex = 0;
    private int modelIndex = 0;
    /**
     * Recomputed by each run; modifyDefinition uses it as the middle part of the storage key.
     */
    private int currentVendorType = IPDSLAMConstants.ModuleConstants.am0022AdslModule;
    /**
     * Alarm type of the alarm opened in the dialog, set when the dialog is filled and used as the
     * last part of the storage key in modifyDefinition.
     */
    private int currentDefType = 0;
    JRadioButton jRadioButton7 = new JRadioButton();

    /**
     * A failure in jbInit is only printed, so the panel may be left partly built.
     */
    public AlarmDefinitionTemplate_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
     /**
      * Stand-alone launcher that shows the panel in a 600 by 480 frame; it calls neither
      * setProperties nor customInit, so no query is started from here.
      */
     public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("Alarm Definition Template Test");
        frame.setSize(600,480);

        AlarmDefinitionTemplate_Screen screen = new AlarmDefinitionTemplate_Screen();
        frame.getContentPane().add(screen);

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(screen);

    }
    /**
     * Lays out the selector row at the top, the alarm table in the centre and the action buttons
     * at the bottom, builds the separate cfgPanel used by the edit dialog, and creates the SNMP
     * helper.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);

        exportBtn.setText("Export");
        exportBtn.addKeyListener(new AlarmDefinitionTemplate_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new AlarmDefinitionTemplate_Screen_exportBtn_actionAdapter(this));
        svmodelBtn.setText("Download All Models to NE");
        svmodelBtn.addKeyListener(new AlarmDefinitionTemplate_Screen_svmodelBtn_keyAdapter(this));
        svmodelBtn.addActionListener(new AlarmDefinitionTemplate_Screen_dlmodelBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new AlarmDefinitionTemplate_Screen_modifyBtn_keyAdapter(this));
        // Modify starts disabled; the jTable1 focus handlers enable it once a row is selected.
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
        // Both combo listeners do nothing until customInit sets isInitEnd, so filling the combo
        // boxes below starts no query.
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
        this.add(jPanel1,BorderLayout.NORTH);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn);
        jPanel3.add(modifyBtn);
        jPanel3.add(svmodelBtn);
        jPanel3.add(exportBtn);
        this.add(jPanel2,BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        jPanel1.add(jComboBox1,      new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        jPanel1.add(jComboBox2,      new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        jPanel1.add(jLabel1,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel1.add(jLabel2,    new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel1.add(jLabel3,    new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);

        jPanel8.add(okBtn);
        jPanel8.add(cancelBtn);

        // cfgPanel stacks, top to bottom, alarm information in row 0, severity in row 1, reporting
        // in row 2, the suppression table in row 3 and the OK and Cancel row in row 4; only
        // initCfgDialog puts it into cfgDlg.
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
        // Grouping makes the five severity buttons, and separately True and False, mutually
        // exclusive, so modifyDefinition finds at most one selected in each group.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);
        buttonGroup1.add(jRadioButton4);
        buttonGroup1.add(jRadioButton7);
        buttonGroup2.add(jRadioButton5);
        buttonGroup2.add(jRadioButton6);
        jPanel7.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(jTable2);
        jPanel5.add(jRadioButton2,
                     new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                           ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                new Insets(5, 5, 5, 0), 0, 0));
        jPanel5.add(jRadioButton3,
                     new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                           ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                new Insets(5, 5, 5, 0), 0, 0));
        jPanel6.add(jRadioButton6,
                     new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                           ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                new Insets(5, 5, 5, 10), 0, 0));
        jPanel5.add(jRadioButton1,
                     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                new Insets(5, 10, 5, 0), 0, 0));
        jPanel6.add(jRadioButton5,
                     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                new Insets(5, 10, 5, 0), 0, 0));
        jPanel1.add(jComboBox3,     new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel5.add(jRadioButton4,
                     new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                           ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                new Insets(5, 5, 5, 0), 0, 0));
        jPanel5.add(jRadioButton7,
                     new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                                           ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                                new Insets(5, 5, 5, 10), 0, 0));
        // The NE combo holds one fixed entry and is disabled; only the class and model can be
        // changed.
        jComboBox1.addItem("AM0022");
        jComboBox1.setEnabled(false);
        for (int i = 0; i < classList.length; i++) {
            jComboBox2.addItem(classList[i]);
        }
        // The model combo starts with the shelf list; customInit replaces this list before the
        // first query reads classIndex and modelIndex.
        for (int i = 0; i < shelfModelList.length; i++) {
            jComboBox3.addItem(shelfModelList[i]);
        }

        initTable(jTable1);
        initCfgTable(jTable2);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        // Registering this screen as the config result listener is what routes SET outcomes to
        // setResult, which waitForResponce depends on.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Called by customInit and again before each showing of the dialog, so cfgDlg must already
     * exist; setSize after pack fixes the dialog at 540 by 600 whatever size pack computed.
     */
    void initCfgDialog() {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(540,600);

    }

    /**
     * Gives the main table a read-only model; Name, Severity, Reporting and Description are capped
     * at their preferred widths, and Suppressed By has no cap and takes the remaining width.
     */
    void initTable(JTable jTable1) {
        String[] columnNames = {"Name","Severity","Reporting","Suppressed By","Description"};
        jTable1.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
        jTable1.setModel(new DefaultTableModel() {
              public boolean isCellEditable(int row, int column) {
                 return false;
              }
        });
        ((DefaultTableModel) jTable1.getModel()).setColumnIdentifiers(columnNames);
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
     * Column 0 is the only editable column and reports Boolean, so JTable shows it as a check box
     * that toggles on click. Severity stays in the model but is squeezed to zero width, hiding it
     * while each added row still carries the value.
     */
    void initCfgTable(JTable jTable2) {
        jTable2.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
        String[] columnNames = {"","Name","Description","Severity"};
        jTable2.setModel(new DefaultTableModel() {
              public boolean isCellEditable(int row, int column) {
                 if(column==0) return true;
                 else return false;
              }

                 public Class getColumnClass(int column) {
                     if(column == 0) return Boolean.class;
                     else return super.getColumnClass(column);
                 }
        });
        ((DefaultTableModel) jTable2.getModel()).setColumnIdentifiers(columnNames);
        jTable2.getColumn("Severity").setMaxWidth(0);
        jTable2.getColumn("Severity").setMinWidth(0);
        jTable2.getColumn("Severity").setPreferredWidth(0);
        jTable2.getColumn("Severity").setResizable(false);
        jTable2.getColumn("").setMaxWidth(20);
        jTable2.getColumn("").setMinWidth(20);
        jTable2.getColumn("").setPreferredWidth(20);
        jTable2.getColumn("").setResizable(false);
        jTable2.getColumn("Name").setMaxWidth(150);
        jTable2.getColumn("Name").setPreferredWidth(150);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Also locks the class and model combo boxes, so no new query can be started while customInit
     * or a download has the buttons disabled.
     */
    public void setBtnState(boolean flag) {
        refreshBtn.setEnabled(flag);
        modifyBtn.setEnabled(flag);
        svmodelBtn.setEnabled(flag);
        exportBtn.setEnabled(flag);
        jComboBox2.setEnabled(flag);
        jComboBox3.setEnabled(flag);
    }
    public void setCfgBtnState(boolean flag) {
        okBtn.setEnabled(flag);
        cancelBtn.setEnabled(flag);
    }

    public void clearScreen() {
         ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
     }

    /**
     * Empties the dialog fields and the suppression table before the dialog is filled for another
     * alarm, and reapplies the same column widths that initCfgTable set; the radio buttons keep
     * their last selection.
     */
    public void clearCfgScreen() {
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
     * Maps the class and model positions to a vendor type constant; for example classIndex 1 and
     * modelIndex 4 give portModelIntList[4]. Any classIndex other than 0 or 1 reads the one-entry
     * shelf list, and a modelIndex past the end of the chosen list throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getVendorType(int classIndex, int modelIndex) {
        if (classIndex == 0) {
            return moduleModelIntList[modelIndex];
        } else if (classIndex == 1) {
            return portModelIntList[modelIndex];
        } else {
            return shelfModelIntList[modelIndex];
        }
    }

    /**
     * Returns the same int as getVendorType for the same arguments.
     */
    public int vendorTypetoString(int classIndex, int modelIndex) {
        if (classIndex == 0) {
            return moduleModelIntList[modelIndex];
        } else if (classIndex == 1) {
            return portModelIntList[modelIndex];
        } else {
            return shelfModelIntList[modelIndex];
        }
    }

    /**
     * Must be called before customInit, which reads cardIndex and portIndex from props and gives
     * po to miniDslamUtil.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

     /**
      * Needs the panel to be inside a window already, because the dialog's owner frame is looked
      * up from this component. It decides which class and model to show from the card and port
      * numbers, selects them in the combo boxes while isInitEnd is still false, then starts the
      * first query.
      */
     public void customInit(Applet a) {
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
        miniDslamUtil.setParameterObject(po);
        cardIndex = props.getProperty("cardIndex");
        portIndex = props.getProperty("portIndex");
        // Both properties must parse as ints; a missing or non-numeric value makes
        // Integer.parseInt throw NumberFormatException out of customInit.
        int card = Integer.parseInt(cardIndex);
        int port = Integer.parseInt(portIndex);
        setBusyCursor();
        setBtnState(false);
        // Planned vendor type of the card; it stays 1 when card is 0, when no alarm object
        // matches, or when the lookup throws, and a value matching neither board constant falls
        // back to modelIndex 0 for cards 1 to 14.
        int model = 1;
        if (card != 0){
            try {
                Properties InvProps = new Properties();
                // Looks up the DslamAlarm objects of type LC under this managed object and takes
                // the planned vendor type of the first one whose physical index equals the value
                // from IfIndex.SSPtoPhysicalIndex with "1", cardIndex and "00".
                InvProps.setProperty("parentKey",po.getParameter("ManagedObjectName").toString());
                InvProps.setProperty("type","LC");
                Vector alarms = topoAPI.getObjects("DslamAlarm",InvProps);
                for (int i=0; i<alarms.size(); i++) {
                    DslamAlarm alarm = (DslamAlarm)alarms.get(i);
                    if (alarm.getPhysicalIndex()==Integer.parseInt(IfIndex.SSPtoPhysicalIndex("1",cardIndex,"00"))){
                        model = alarm.getPlannedVenderType();
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Nonzero card with port 0 selects the module class; cards 1 to 14 choose between the ADSL
        // entry 0 and the SHDSL entry 4 by planned vendor type, so card 5 with a planned SHDSL
        // type gives classIndex 0 and modelIndex 4.
        if (card != 0 && port == 0){
            classIndex = 0;
            jComboBox3.removeAllItems();
            for (int i = 0; i < moduleModelList.length; i++) {
                jComboBox3.addItem(moduleModelList[i]);
            }
            if (card == 1 || card == 2 || card == 3 || card ==4 || card == 5 || card == 6 || card ==7 || card == 8 ||
                card == 9 || card == 10 || card==11 || card==12 || card==13 || card==14) {
                if (model==IPDSLAMConstants.ModuleConstants.am0022AdslModule) {
                    modelIndex = 0;
                } else if (model==IPDSLAMConstants.ModuleConstants.am0022ShdslModule) {
                    modelIndex = 4;
                } else modelIndex = 0;
            }
            // Fixed slots: card 23 selects module entry 1, cards 21 and 22 entry 2, card 24 entry
            // 3; any other card number keeps the value modelIndex already held.
            if (card == 23) modelIndex = 1;
            if (card == 21 || card == 22) modelIndex = 2;
            if (card == 24) modelIndex = 3;
            logger.debug("Vendor:"+moduleModelList[modelIndex]);
        } else if (card != 0 && port != 0){
            classIndex = 1;
            jComboBox3.removeAllItems();
            for (int i = 0; i < portModelList.length; i++) {
                jComboBox3.addItem(portModelList[i]);
            }
            if (card == 1 || card == 2 || card == 3 || card ==4 || card == 5 || card == 6 || card ==7 || card == 8 ||
                card == 9 || card == 10 || card==11 || card==12 || card==13 || card==14) {
                if (model==IPDSLAMConstants.ModuleConstants.am0022AdslModule) {
                    modelIndex = 0;
                } else if (model==IPDSLAMConstants.ModuleConstants.am0022ShdslModule) {
                    modelIndex = 4;
                } else modelIndex = 0;
            }
            if (card == 21 || card == 22) modelIndex = 1;
            if (card == 24) modelIndex = 2;
            logger.debug("Vendor:"+portModelList[modelIndex]);
        } else {
                classIndex = 0;
                modelIndex = 0;
                jComboBox3.removeAllItems();
                for (int i = 0; i < moduleModelList.length; i++) {
                    jComboBox3.addItem(moduleModelList[i]);
                }
                logger.debug("Device");
        }

        // These selections fire the combo listeners, which return at once because isInitEnd is
        // still false.
        jComboBox2.setSelectedIndex(classIndex);
        jComboBox3.setSelectedIndex(modelIndex);

        setBtnState(true);
        setNormalCursor();
        isInitEnd = true;
        // The first query starts only after isInitEnd is set, so from now on user changes to the
        // combo boxes start their own queries.
        startQueryThread();
        logger.debug("ClassIndex: "+classIndex);
        logger.debug("ModelIndex: "+modelIndex);
    }

    /**
     * Detaches listeners from the main panel and the dialog panel, signals the query thread to
     * stop, and releases the SNMP helper.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Starts a new query thread without stopping one that is still running; run is synchronized,
     * so two loads run one after the other. modifyBtn stays disabled until jTable1 regains focus
     * with a row selected.
     */
    public void startQueryThread() {
        // Cleared first so that the new run does not return at its stop check.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
        modifyBtn.setEnabled(false);
    }

    /**
     * interrupt only has an effect while the thread is blocked in an interruptible call; run
     * itself looks at isThreadStop just once, at its start.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if(queryThread != null) {
          queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Multiplies base by itself index times, and any index of zero or below returns 1; longPow(2,
     * 5) gives 32. With base 2 the product wraps from index 63 on, since 2^63 comes out as
     * Long.MIN_VALUE and 2^64 as 0.
     */
    public long longPow(long base, long index) {
        if (index == 0) return 1;
        long result = 1;
        for(int i = 0; i < index; i++)
            result = result*base;

        return result;
    }

    /**
     * Turns a suppression mask into the names of the alarms it covers: for each row with alarm
     * type t, idNum/2^t - 2*(idNum/2^(t+1)) is bit t of idNum. For id "10" (binary 1010) and rows
     * of types 0, 1 and 3, bit 0 is 10-2*5=0, bit 1 is 5-2*2=1 and bit 3 is 1-2*0=1, so the result
     * is the second and third names, each followed by a comma; no set bit gives an empty string.
     */
    public String suspressIDToString(String id, String[][] rows) {
        String str="";
        int index=0;
        long idNum = new BigInteger(id).longValue();
        for (int i = 0; i < rows.length; i++) {
            index = Integer.parseInt(rows[i][1]);
            if (idNum/longPow(2,index)-2*(idNum/longPow(2,index+1)) == 1)
                str += rows[i][2]+",";
        }
        return str;
    }

    /**
     * Same bit test for one alarm type: id "10" with index "1" gives true and with index "0" gives
     * false; id must parse as a BigInteger and index as an int.
     */
    public boolean getSuspressStatus(String id, String index) {
        int index1 = Integer.parseInt(index);
        long idNum = new BigInteger(id).longValue();
        if (idNum/longPow(2,index1)-2*(idNum/longPow(2,index1+1)) == 1) return true;
        else return false;
    }

    /**
     * Synchronized so that queries started back to back load one after another instead of
     * interleaving their writes to rows and the table. Loads the templates that match the device
     * type and the current vendor type from user storage, keeps them in rows, then adds one
     * display row per template.
     */
    public synchronized void run() {
        try {
            if(isThreadStop) return;
            // The table is cleared before the lookup, so an empty or failed lookup leaves it
            // empty.
            clearScreen();
            // DEVICE_TYPE must parse as an int; otherwise the exception is printed and the table
            // stays empty.
            int deviceType = Integer.parseInt(po.getParameter("DEVICE_TYPE").toString());
            currentVendorType = getVendorType(classIndex,modelIndex);
            logger.debug("Device Type:"+deviceType);
            logger.debug("Current Vendor Type:"+currentVendorType);
            Properties props = new Properties();
            props.setProperty("deviceType",deviceType+"");
            props.setProperty("venderType",currentVendorType+"");
            Vector alarms = storageAPI.getObjects("AlarmDefinitionTemplate",props);
            if (alarms == null || alarms.size() == 0) {
                logger.debug("get Alarm Definition List is NULL!");
                return;
            }
            AlarmDefinitionTemplate alarm = null;
            Iterator ite = alarms.iterator();
            // Counting first gives rows exactly one entry per returned template.
            int count = 0;
            while (ite.hasNext()) {
                ite.next();
                count++;
            }
            rows = new String[count][7];
            int i=0;
            ite = alarms.iterator();
            while (ite.hasNext()) {
                alarm = (AlarmDefinitionTemplate)ite.next();
                logger.debug(alarm.toString());
                rows[i][0] = ""+alarm.getVenderType();
                rows[i][1] = ""+alarm.getAlarmType();
                rows[i][2] = alarm.getAlarmName();
                rows[i][3] = ""+alarm.getAlarmSeverity();
                rows[i][4] = ""+alarm.getAlarmFiltered();
                rows[i][5] = ""+alarm.getAlarmSuppressedby();
                rows[i][6] = ""+alarm.getAlarmDescription();
                i++;
            }
            currentVendorType = getVendorType(classIndex,modelIndex);
            // Reporting shows No when the filtered flag is 1 and Yes for any other value;
            // Suppressed By lists the names whose alarm types are set in the row's mask, looked up
            // among the rows of this same model.
            if (rows!=null)
                for (i=0; i<rows.length; i++) {
                     ((DefaultTableModel)jTable1.getModel()).addRow(new
                         String[] {rows[i][2], rows[i][3], (rows[i][4].equals("1")?"No":"Yes"), suspressIDToString(rows[i][5],rows), rows[i][6]});
                }
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Reads the six alarm definition columns from the NE as a multi-row table and writes each row
     * to the alarm definition store under this managed object's name. The column OIDs have 15
     * components, so temp[15] is the first index component of a row, taken as the vender type;
     * downloadToNE builds its OIDs with the same column, vender type, alarm type layout.
     */
    public void refreshAlarmDefinition() {
        String oids[] = new String[6];
        oids[0] = ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.2";
        oids[1] = ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.3";
        oids[2] = ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.4";
        oids[3] = ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.5";
        oids[4] = ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.6";
        oids[5] = ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.7";
        try {
            Object nbr = miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // Nothing is stored when the query returns null or SnmpNull.
            if(nbr == null || nbr instanceof SnmpNull) return;
            String name = po.getParameter("ManagedObjectName").toString();
            SnmpVarBind[][] alarmDefInfo = (SnmpVarBind[][])nbr;
            if (alarmDefInfo!=null && alarmDefInfo.length > 0) {
                for (int i=0; i<alarmDefInfo.length; i++) {
                    int temp[] = alarmDefInfo[i][0].getObjectID().toIntArray();
                    AlarmDefinition group = new AlarmDefinition();
                    group.setName(name);
                    group.setVenderType(temp[15]);
                    // Column .2 gives the alarm type, .3 the name, .4 the description, .5 the
                    // severity, .6 the filtered flag and .7 the suppression mask.
                    group.setAlarmType(Integer.parseInt(alarmDefInfo[i][0].getVariable().toString()));
                    group.setAlarmName(alarmDefInfo[i][1].getVariable().toString());
                    group.setAlarmDescription(alarmDefInfo[i][2].getVariable().toString());
                    group.setAlarmSeverity(Integer.parseInt(alarmDefInfo[i][3].getVariable().toString()));
                    group.setAlarmFiltered(Integer.parseInt(alarmDefInfo[i][4].getVariable().toString()));
                    // A value that fails to parse ends the loop through the catch below, so later
                    // rows are not stored.
                    group.setAlarmSuppressedby(Long.parseLong(alarmDefInfo[i][5].getVariable().toString()));
                    //add or update to define table
                    ClientAPIUtil.getAlarmDefinitionAPI().modifyAlarmDefinition(group);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Re-enables OK and Cancel, then sets error on failure or clears wait on success, the two
     * flags that waitForResponce polls. A failed result that is a timeout also shows an error
     * dialog, and the normal cursor is restored here only on failure.
     */
    public void setResult(ConfigResultEvent configResultEvent) {
        setCfgBtnState(true);

        Vector v = SNMPUtil.getConfigResult(configResultEvent);
        boolean isSuccess = SNMPUtil.isConfigSuccess(v);
        if (!isSuccess) {
            error = true;
            if(SNMPUtil.isTimeOut(v)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable" +
                                    " or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
            }
            setNormalCursor();
        } else {
            wait=false;
        }
    }

    /**
     * Sleeps 250 ms before each check, so even an early reply is seen after one sleep. It returns
     * false once error is set, true once wait is cleared, and false when the summed sleep time
     * exceeds SNMPUtil.CONFIGTASK_TIME_OUT; with a limit of 1000 the limit check passes at 0, 250,
     * 500, 750 and 1000 and fails at 1250, after six sleeps or 1500 ms.
     */
    boolean waitForResponce() throws InterruptedException {
        int timeout = 0;
        while(true) {
            Thread.sleep(250);
            if(error) {
                return false;
            }
            if (!wait) {
                return true;
            } else {
                if (timeout > SNMPUtil.CONFIGTASK_TIME_OUT)
                    return false;
                timeout = timeout + 250;
            }
        }

    }

    /**
     * Reloads the template by its tab-separated key of device type, vendor type and alarm type,
     * copies the dialog's choices onto it, and stores it back under the same key; then it hides
     * the dialog and reloads the table.
     */
    public void modifyDefinition() {
        try {
            setBusyCursor();
            long suspressLong = 0;
            AlarmDefinitionTemplate alarm = (AlarmDefinitionTemplate)storageAPI.getObject(po.getParameter("DEVICE_TYPE").toString()+
                                            "\t"+currentVendorType+"\t"+currentDefType,"AlarmDefinitionTemplate");
            // When no template has that key, nothing is stored and the method returns before
            // hiding the dialog.
            if (alarm == null) return;
            // Severity codes are Critical 1, Major 2, Minor 3, Warning 4 and Info 5; with no
            // button selected the stored severity is kept.
            if (jRadioButton1.isSelected()) alarm.setAlarmSeverity(1);
            else if (jRadioButton2.isSelected()) alarm.setAlarmSeverity(2);
            else if (jRadioButton3.isSelected()) alarm.setAlarmSeverity(3);
            else if (jRadioButton4.isSelected()) alarm.setAlarmSeverity(4);
            else if (jRadioButton7.isSelected()) alarm.setAlarmSeverity(5);
            // True stores filtered 2 and False stores 1; run shows 1 as Reporting No, so True
            // corresponds to Yes.
            if (jRadioButton5.isSelected()) alarm.setAlarmFiltered(2);
            else if (jRadioButton6.isSelected()) alarm.setAlarmFiltered(1);
            DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
            // Builds the mask from zero: each checked row adds 2^alarmType for every rows entry
            // with the same name, so checking alarms of types 0 and 3 gives 1 + 8 = 9, which
            // suspressIDToString turns back into those two names. The alarm being edited is never
            // listed, so it cannot be put in its own mask.
            for (int i=0; i < model.getRowCount(); i++) {
                if ( ((Boolean)model.getValueAt(i,0)).booleanValue() == true) {
                   for (int j=0; j<rows.length; j++) {
                      if(rows[j][2].equals((String)model.getValueAt(i,1))) {
                          suspressLong += longPow(2,Integer.parseInt(rows[j][1]));
                      }
                   }
                }
            }
            alarm.setAlarmSuppressedby(suspressLong);
            storageAPI.updateObject(alarm,po.getParameter("DEVICE_TYPE").toString()+
                                    "\t"+currentVendorType+"\t"+currentDefType);
        } catch (Exception e) {e.printStackTrace();}
        // Runs whether or not the update threw: hides the dialog and reloads so the table shows
        // what storage now holds.
        refreshBtn.requestFocus();
        cfgDlg.setVisible(false);
        setNormalCursor();
        startQueryThread();
     }

    /**
     * Fills the dialog from the rows entry whose name matches the selected table row, and if
     * several entries share that name the last one sets the fields. Every other alarm of the model
     * is listed with its check box set from the selected alarm's mask. A row must be selected.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        clearCfgScreen();
        int row = jTable1.getSelectedRow();
        String name = (String)((DefaultTableModel)jTable1.getModel()).getValueAt(row,0);
        String str = "";
        for (int i=0; i<rows.length; i++) {
           if(name.equals(rows[i][2])) { //get object info from table
              currentDefType = Integer.parseInt(rows[i][1]);
              str = rows[i][5];
              modelTf.setText((String)jComboBox3.getSelectedItem());
              nameTf.setText(rows[i][2]);
              descTf.setText(rows[i][6]);
              // Only the radio button matching the code is selected; a code outside 1 to 5 leaves
              // the group as it was.
              if(rows[i][3].equals("1")) jRadioButton1.setSelected(true);
              else if (rows[i][3].equals("2")) jRadioButton2.setSelected(true);
              else if (rows[i][3].equals("3")) jRadioButton3.setSelected(true);
              else if (rows[i][3].equals("4")) jRadioButton4.setSelected(true);
              else if (rows[i][3].equals("5")) jRadioButton7.setSelected(true);
              if(rows[i][4].equals("2")) jRadioButton5.setSelected(true);
              else if (rows[i][4].equals("1")) jRadioButton6.setSelected(true);
           }
        }
        // Each added row is {checked, name, description, severity}, with severity in the hidden
        // column.
        for (int i=0; i<rows.length; i++) { //set check according to name
           if(!name.equals(rows[i][2])) {
               Object[] s = {new Boolean(getSuspressStatus(str,rows[i][1])),
                             rows[i][2], rows[i][6], rows[i][3]};
               ((DefaultTableModel)jTable2.getModel()).addRow(s);
           }

        }

        initCfgDialog();
        cfgDlg.setTitle("Alarm Definition Configuration");
        UIUtil.centerWindow(cfgDlg);
        // The modal dialog blocks here until OK or Cancel hides it.
        cfgDlg.setVisible(true);
    }

    /**
     * Sends every template of this device type, across all vendor types, as one SET per template
     * of severity, filtered flag and suppression mask to columns .5, .6 and .7, indexed by vender
     * type and alarm type. Each SET must be confirmed before the next is sent, and the first
     * failure or timeout ends the loop with later templates unsent.
     */
    public void downloadToNE() {
        try {
            int deviceType = Integer.parseInt(po.getParameter("DEVICE_TYPE").toString());
            Properties props = new Properties();
            props.setProperty("deviceType",deviceType+"");
            Vector alarms = storageAPI.getObjects("AlarmDefinitionTemplate",props);
            if (alarms == null || alarms.size() == 0) {
                return;
            }
            AlarmDefinitionTemplate alarm = null;
            Iterator ite = alarms.iterator();
            int i=0;
            while (ite.hasNext()) {
                i++;
                alarm = (AlarmDefinitionTemplate)ite.next();
                Vector varBinds = new Vector();
                // Value order matches the oids array below: severity, filtered flag, then the
                // suppression mask as an unsigned integer.
                varBinds.add(new SnmpInt(alarm.getAlarmSeverity()));
                varBinds.add(new SnmpInt(alarm.getAlarmFiltered()));
                varBinds.add(new SnmpUnsignedInt(alarm.getAlarmSuppressedby()));
                String oids[] = new String[3];
                // For vender type 7 and alarm type 12, oids[0] ends in .1.1.5.7.12.
                oids[0] = ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.5."+alarm.getVenderType()+"."+alarm.getAlarmType();
                oids[1] = ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.6."+alarm.getVenderType()+"."+alarm.getAlarmType();
                oids[2] = ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.7."+alarm.getVenderType()+"."+alarm.getAlarmType();

                SnmpVar[] snmpVarBind = (SnmpVar[])varBinds.toArray(new SnmpVar[varBinds.size()]);
                // Flags are reset before setValues so that a reply arriving before waitForResponce
                // starts polling is not overwritten.
                wait = true;
                error = false;
                miniDslamUtil.setValues(oids,snmpVarBind, SNMPUtil.SET_MULTIPLE_VALUE,"Download Alarm Definition to NE"+alarm.getAlarmName());
                boolean isOk = waitForResponce();
                if (!isOk) {
                    return;
                }
            }
        } catch (Exception e) {e.printStackTrace();}

    }

    /**
     * The download runs on its own thread so that waitForResponce's sleeps do not block the Swing
     * event thread. The success dialog and the rediscovery follow only when downloadToNE did not
     * stop early.
     */
    public void dlmodelBtn_actionPerformed(ActionEvent e) {
        int r = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Are you sure to download the template to NE?",
                    "Profile Information",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
        if (r == JOptionPane.YES_OPTION) {
            new Thread(new Runnable() {
                public void run() {
                    setBtnState(false);
                    setBusyCursor();
                    // Both flags start cleared, so an empty template list, for which downloadToNE
                    // sends nothing, ends with isOk true.
                    wait = false;
                    error = false;
                    downloadToNE();
                    // After a timeout wait is still true and after a failed SET error is true;
                    // either way isOk is false.
                    boolean isOk = !error && !wait;
                    // The NE's definitions are read back whether or not the download succeeded.
                    refreshAlarmDefinition();
                    setNormalCursor();
                    setBtnState(true);
                    if (isOk) {
                        showSucceed();
                        syncNE();
                    }
                }
             }).start();
        }
    }

    public void showSucceed() {
         JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Save all models to NE succeed!");
    }

    /**
     * When IS_REMOTE is "true" the device to rediscover is the parent of the managed object, found
     * through its parent key; otherwise it is the managed object itself, cast to IPDSLAMDevice. A
     * missing IS_REMOTE property throws NullPointerException inside the try and is only printed.
     */
    public void syncNE() {
        try {
            AMSDiscoveryAPI api = ClientAPIUtil.getAMSDiscoveryAPI();
            TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
            if (props.getProperty("IS_REMOTE").equals("true")) {
                api.rediscover((IPDSLAMDevice)topoAPI.getByName(topoAPI.getByName(props.getProperty("ManagedObjectName")).getParentKey()));
            } else
                api.rediscover((IPDSLAMDevice)topoAPI.getByName(props.getProperty("ManagedObjectName")));
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Hands the export dialog the column names as element 0 followed by each displayed row, so the
     * export holds what jTable1 shows, including the Reporting and Suppressed By text as decoded
     * by run.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        dlg.setSeverityFlag(true);   //set need severity
        dlg.addExportHeader("Title","Alarm Definition Template");
        dlg.addDefaultExportHeader(props);
        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        Vector tableRows = tableModel.getDataVector();
        Vector data = new Vector();
        Vector columnNames = new Vector();
        for (int i = 0; i<tableModel.getColumnCount(); i++) {
            columnNames.add(tableModel.getColumnName(i));
        }
        data.add(0,columnNames);
        for (int i = 0; i<tableRows.size(); i++) {
            data.add(i+1,tableRows.get(i));
        }
        dlg.setExportData(data);
        dlg.setVisible(true);
    }

    /**
     * Reloads the current class and model from user storage; the NE is not read.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }


    public void okBtn_actionPerformed(ActionEvent e) {
        modifyDefinition();
    }

    /**
     * Closes without storing; the dialog is rebuilt from rows the next time it opens.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }
    /**
     * A double click fills and opens the same dialog as modifyBtn_actionPerformed, for the row
     * under the pointer instead of the selected row.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if(e.getClickCount() >= 2) {
            clearCfgScreen();
            int row = jTable1.rowAtPoint(e.getPoint());
            String name = (String)((DefaultTableModel)jTable1.getModel()).getValueAt(row,0);
            String str = "";
            for (int i=0; i<rows.length; i++) {
               if(name.equals(rows[i][2])) { //get object info from table
                  currentDefType = Integer.parseInt(rows[i][1]);
                  str = rows[i][5];
                  modelTf.setText((String)jComboBox3.getSelectedItem());
                  nameTf.setText(rows[i][2]);
                  descTf.setText(rows[i][6]);
                  if(rows[i][3].equals("1")) jRadioButton1.setSelected(true);
                  else if (rows[i][3].equals("2")) jRadioButton2.setSelected(true);
                  else if (rows[i][3].equals("3")) jRadioButton3.setSelected(true);
                  else if (rows[i][3].equals("4")) jRadioButton4.setSelected(true);
                  else if (rows[i][3].equals("5")) jRadioButton7.setSelected(true);
                  if(rows[i][4].equals("2")) jRadioButton5.setSelected(true);
                  else if (rows[i][4].equals("1")) jRadioButton6.setSelected(true);
               }
            }
            for (int i=0; i<rows.length; i++) { //set check according to name
               if(!name.equals(rows[i][2])) {
                   Object[] s = {new Boolean(getSuspressStatus(str,rows[i][1])),
                                 rows[i][2], rows[i][6], rows[i][3]};
                   ((DefaultTableModel)jTable2.getModel()).addRow(s);
               }
            }
            initCfgDialog();
            cfgDlg.setTitle("Alarm Definition Configuration");
            UIUtil.centerWindow(cfgDlg);
            cfgDlg.setVisible(true);
        }
    }

    /**
     * Changing the class resets modelIndex to 0 before refilling jComboBox3. The first addItem
     * selects entry 0 and fires jComboBox3_actionPerformed, which finds index 0 equal to
     * modelIndex and returns, so the query comes only from the call at the end.
     */
    public void jComboBox2_actionPerformed(ActionEvent e) {
        if(isInitEnd) {
           int newIndex = jComboBox2.getSelectedIndex();
           // Selecting the class already shown does nothing.
           if(newIndex == classIndex) return;
           classIndex = newIndex;
           modelIndex = 0;
           jComboBox3.removeAllItems();
           if (classIndex==0) {
               for (int i=0; i<moduleModelList.length; i++) {
                   jComboBox3.addItem(moduleModelList[i]);
               }
           } else if (classIndex==1) {
               for (int i=0; i<portModelList.length; i++) {
                   jComboBox3.addItem(portModelList[i]);
               }
           } else if (classIndex==2) {
               for (int i=0; i<shelfModelList.length; i++) {
                   jComboBox3.addItem(shelfModelList[i]);
               }
           }
           startQueryThread();
        }
    }

    /**
     * Events fired while the list is empty, as during removeAllItems, are ignored, and picking the
     * model already shown starts no query.
     */
    public void jComboBox3_actionPerformed(ActionEvent e) {
        if(isInitEnd) {
           if (jComboBox3.getItemCount()==0) return;
           int newIndex = jComboBox3.getSelectedIndex();
           if(newIndex == modelIndex) return;
           modelIndex = newIndex;
           startQueryThread();
        }
    }

    /**
     * Enabled on focus gain only with a row selected, and disabled on focus loss only when no row
     * is selected, so moving focus from the table to the Modify button keeps the button usable.
     */
    public void jTable1_focusGained(FocusEvent e) {
        if (jTable1.getSelectedRow()!=-1) {
            modifyBtn.setEnabled(true);
        }
    }

    public void jTable1_focusLost(FocusEvent e) {
        if (jTable1.getSelectedRow()==-1) {
            modifyBtn.setEnabled(false);
        }
    }

    /**
     * A click on the name or description toggles the row's check box; column 0 is left to the
     * check box editor, which toggles on its own, so handling it here too would undo the click.
     */
    public void jTable2_mouseClicked(MouseEvent e) {
        if(e.getClickCount() == 1) {
           int row = jTable2.rowAtPoint(e.getPoint());
           int col = jTable2.columnAtPoint(e.getPoint());
           DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
           if( col != 0 ) {
               model.setValueAt(!((Boolean)model.getValueAt(row,0)).booleanValue(), row, 0);
           }
       }
    }


    /**
     * Enter on the focused Refresh button clicks it, but only while it is enabled.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.isEnabled())
                refreshBtn.doClick();
        }
    }

    /**
     * Enter on Modify clicks it only while a selected row has enabled it.
     */
    void modifyBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (modifyBtn.isEnabled())
                modifyBtn.doClick();
        }
    }

    /**
     * Enter on the download button clicks it, which leads to the confirmation prompt, only while
     * the buttons are enabled.
     */
    void svmodelBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (svmodelBtn.isEnabled())
                svmodelBtn.doClick();
        }
    }

    /**
     * Enter on Export clicks it only while it is enabled.
     */
    void exportBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (exportBtn.isEnabled())
                exportBtn.doClick();
        }
    }

    /**
     * Enter on OK clicks it, but only while setCfgBtnState has it enabled.
     */
    void okBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (okBtn.isEnabled())
                okBtn.doClick();
        }
    }

    /**
     * Enter on Cancel clicks it only while it is enabled.
     */
    void cancelBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (cancelBtn.isEnabled())
                cancelBtn.doClick();
        }
    }


}
