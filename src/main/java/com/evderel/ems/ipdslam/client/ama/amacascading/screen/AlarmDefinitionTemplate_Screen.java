/*
 * Shows the alarm definition templates kept in user storage for one device type and model. It lets
 * the user change a template's severity, filter flag and suppression set, and writes every
 * template of the device type to the device over SNMP. setProperties must come before customInit.
 * customInit builds the modal dialog, gives the parameters to the SNMP helper and starts a worker
 * thread; its run method fills the shared rows array and the main table. The modify and
 * double-click handlers read rows to fill the dialog, and modifyDefinition stores the edit and
 * queries again. Suppression is a bitmask in which bit n stands for the definition whose alarm
 * type is n.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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

public class AlarmDefinitionTemplate_Screen extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener {

    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());

    /**
     * Set by setProperties. syncNE reads ManagedObjectName and PORT from it, so it must be set
     * before a download finishes.
     */
    Properties props = null;

    /**
     * Holds the same properties for parameter lookups. run, modifyDefinition and downloadToNE read
     * DEVICE_TYPE from it, and refreshAlarmDefinition reads ManagedObjectName, so setProperties
     * has to come before customInit.
     */
    private ParameterObject po = new ParameterObject();
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
    private Applet applet = null;

    /**
     * SNMP helper created in jbInit, with this screen registered as its result listener;
     * customInit gives it the parameter object before any query or set.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * Worker that runs this object's run method; startQueryThread replaces it on each refresh and
     * stopQueryThread interrupts it.
     */
    private Thread queryThread = null;

    private UserStorageAPI storageAPI= ClientAPIUtil.getUserStorageAPI();

    /**
     * Set by stopQueryThread and cleared by startQueryThread; run checks it only once, before it
     * clears the table.
     */
    boolean isThreadStop = false;

    /**
     * Stays false until customInit finishes, so combo box events raised while items are added and
     * the first selection is made do not start a query.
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
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JLabel jLabel1 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Main table of templates for the selected model; run fills it and the Modify button and
     * double click read its selected row.
     */
    JTable jTable1 = new JTable();
    /**
     * Suppression table in the dialog; its check boxes choose which other definitions go into the
     * opened definition's suppressed-by mask.
     */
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
    /**
     * customInit creates it with the panel's frame as owner, so it stays null until then.
     */
    JDialog cfgDlg = null;

    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "Alarm Information");
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4, "Alarm Severity");
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6, "Alarm Filter");
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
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


    /**
     * Class names chosen through classIndex in getVendorType, where 0 picks the module list, 1 the
     * port list and any other value the shelf list.
     */
    private String[] classList = {"Module", "Port", "Shelf"};
    private String[] shelfModelList = {"Shelf"};
    /**
     * Names shown in the model combo box. The selected position becomes modelIndex, and modelIndex
     * + 1 is the vendor type used to look up templates in storage.
     */
    private String[] moduleModelList = {
        "AMA1021SD Sensor Module",
		"AMA1021SD DSL Module",
		"AMA1021SD DSL PM Module",
    	"AMA1021SD GE Module"
		};

    private String[] portModelList = {
	"DAS-4672 ADSL Port",
	"DAS-4672 GE Port",
	"DAS-4672 AlarmIn Port",
	"DAS-4672 AlarmOut Port",
	"DAS-4672 SHDSL Port"
    };

    /**
     * Vendor type codes, read by position in getVendorType with the combo box index.
     */
    private int[] shelfModelIntList = {
	IPDSLAMConstants.ModuleConstants.am0021Chassis};

    private int[] moduleModelIntList = {
	IPDSLAMConstants.ModuleConstants.am0021AdslModule, // sensor module
	IPDSLAMConstants.ModuleConstants.am0021FanModule, // DSL module
	IPDSLAMConstants.ModuleConstants.am0021CpuModule, // DSL PM module
	IPDSLAMConstants.ModuleConstants.am0021AlarmRelayModule, // GE module
	IPDSLAMConstants.ModuleConstants.am0021ShdslModule
    };

    private int[] portModelIntList = {
	IPDSLAMConstants.ModuleConstants.am0021AdslPort, // ADSL port
	IPDSLAMConstants.ModuleConstants.am0021GePort, // GE port
	IPDSLAMConstants.ModuleConstants.am0021AlarmRelayPort, // AlarmIn
	IPDSLAMConstants.ModuleConstants.am0021AlarmRelayOutPort, // AlarmOut
	IPDSLAMConstants.ModuleConstants.am0021ShdslPort  // SHDSL port
    };
    /**
     * Templates loaded by run, one row each, all as strings: 0 vendor type, 1 alarm type, 2 alarm
     * name, 3 severity, 4 filter flag, 5 suppression bitmask, 6 description. The dialog handlers
     * and modifyDefinition match rows to table rows by alarm name.
     */
    private String[][] rows = null;
    /**
     * Assigned only here in this class, so getVendorType reads the module list.
     */
    private int classIndex  = 0;
    /**
     * Position of the selected model in the combo box; jComboBox3_actionPerformed changes it
     * before starting a new query.
     */
    private int modelIndex  = 0;
    /**
     * Vendor type code from getVendorType, computed again by each query run.
     */
    private int currentVendorType = IPDSLAMConstants.ModuleConstants.am0021AdslModule;
    /**
     * Alarm type of the definition last opened in the dialog; modifyDefinition uses it as the last
     * part of the storage key.
     */
    private int currentDefType = 0;
    JRadioButton jRadioButton7 = new JRadioButton();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    // cached class literals used by the table models
    static Class class$java$lang$Object;
    static Class class$java$lang$Boolean;

    /**
     * Builds the components without an applet; main uses this form.
     */
    public AlarmDefinitionTemplate_Screen() {
	try {
	    jbInit();
	} catch(Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Keeps the applet so jbInit can hand it to the SNMP helper. An exception while building the
     * layout is printed, and the panel keeps whatever was built up to that point.
     */
    public AlarmDefinitionTemplate_Screen (Applet applet) {
	this.applet = applet;
	try {
	    jbInit();
	} catch(Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Stand-alone test: shows the panel in a 600 by 480 frame, then passes it to
     * SNMPUtil.initForTest.
     */
    public static void main(String arg[]) {
	JFrame frame = new JFrame();
	frame.setTitle("Alarm Definition Template Test");
	frame.setSize(600, 480);

	AlarmDefinitionTemplate_Screen test = new AlarmDefinitionTemplate_Screen();
	frame.getContentPane().add(test);
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

	frame.setVisible(true);
	frame.show();

	SNMPUtil.initForTest(test);
    }

    /**
     * Lays out the main panel and the dialog panel and wires every listener. The main panel has
     * the model selector on top, the template table in the centre and the action buttons below.
     * The dialog panel holds alarm information, severity radios, filter radios, the suppression
     * table and OK/Cancel. The SNMP helper is created last because it takes the applet field set
     * by the constructor.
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
	// Modify starts disabled; the table focus handler enables it once a row is selected.
	modifyBtn.setEnabled(false);
	modifyBtn.addActionListener(new AlarmDefinitionTemplate_Screen_modifyBtn_actionAdapter(this));
	jPanel3.setBorder(border1);
	jPanel1.setBorder(border1);
	jPanel1.setLayout(gridBagLayout1);
	jLabel1.setText("NE:");
	jLabel3.setText("Model: ");
	jComboBox1.setPreferredSize(new Dimension(125, 24));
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
	jRadioButton5.setPreferredSize(new Dimension(69, 27));
	jRadioButton5.setText("Enable");
	jRadioButton6.setText("Disable");
	jScrollPane2.setPreferredSize(new Dimension(4, 2));
	refreshBtn.setText("Refresh");
	refreshBtn.addKeyListener(new AlarmDefinitionTemplate_Screen_refreshBtn_keyAdapter(this));
	refreshBtn.addActionListener(new AlarmDefinitionTemplate_Screen_refreshBtn_actionAdapter(this));
	jTable1.addMouseListener(new AlarmDefinitionTemplate_Screen_jTable1_mouseAdapter(this));
	jTable1.addFocusListener(new AlarmDefinitionTemplate_Screen_jTable1_focusAdapter(this));
	jTable2.addMouseListener(new AlarmDefinitionTemplate_Screen_jTable2_mouseAdapter(this));
	jRadioButton7.setText("Info");
	this.add(jPanel1, BorderLayout.NORTH);
	this.add(jPanel3, BorderLayout.SOUTH);
	jPanel3.add(refreshBtn);
	jPanel3.add(modifyBtn);
	jPanel3.add(svmodelBtn);
	jPanel3.add(exportBtn);
	this.add(jPanel2, BorderLayout.CENTER);
	jScrollPane1.getViewport().add(jTable1);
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
	// Each group allows one selection: the five severities in one, Enable/Disable filter in the
	// other. modifyDefinition reads and modifyBtn_actionPerformed sets them by these groups.
	buttonGroup1.add(jRadioButton1);
	buttonGroup1.add(jRadioButton2);
	buttonGroup1.add(jRadioButton3);
	buttonGroup1.add(jRadioButton4);
	buttonGroup1.add(jRadioButton7);	
	buttonGroup2.add(jRadioButton5);
	buttonGroup2.add(jRadioButton6);

	jPanel7.add(jScrollPane2, java.awt.BorderLayout.CENTER);
	jScrollPane2.getViewport().add(jTable2);
	jPanel6.add(jRadioButton6, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 10), 0, 0));
	jPanel6.add(jRadioButton5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
	jPanel1.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
	jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
	jPanel1.add(jLabel3, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
	jPanel1.add(jComboBox3, new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	jPanel5.add(jRadioButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 50, 36, 0), 0, 0));
	jPanel5.add(jRadioButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 36, 0), 0, 0));
	jPanel5.add(jRadioButton3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 36, 0), 0, 0));
	jPanel5.add(jRadioButton4, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 36, 0), 0, 0));
	jPanel5.add(jRadioButton7, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 36, 51), 0, 0));
	jPanel2.add(jScrollPane1, BorderLayout.CENTER);
	// The device selector holds a single fixed entry and is disabled.
	jComboBox1.addItem("AMA1021SD");
	jComboBox1.setEnabled(false);
	for (int i=0; i<classList.length; i++)
	{
	}
	// Adding items fires the combo box action listener, but isInitEnd is still false here, so no
	// query starts.
	for(int i=0; i < moduleModelList.length; i++)
	{
		jComboBox3.addItem(moduleModelList[i]);
	}
	
	
	initTable(jTable1);
	initCfgTable(jTable2);
	UIUtil.setAllComponentFont(this);
	UIUtil.setAllComponentFont(cfgPanel);

	// The helper reports the results of sets from this screen back through setResult.
	miniDslamUtil = new SNMPUtil(applet);
	SNMPUtil.setDebug(IPDSLAMConstants.debug);
	miniDslamUtil.setConfigResultListener(this);

    }

    /**
     * Called each time the dialog opens. The fixed 540 by 600 size set after pack replaces the
     * packed size.
     */
    void initCfgDialog() {
	    cfgDlg.getContentPane().add(cfgPanel);
	    cfgDlg.setModal(true);
	    cfgDlg.pack();
	    cfgDlg.setSize(540, 600);
    }

    /**
     * Main table with read-only cells and the columns Name, Severity, Filter, Suppressed By and
     * Description, which run fills in that order. Widths are capped for all columns except
     * Suppressed By.
     */
    void initTable(JTable testTable) {
        String[] columnNames = {"Name", "Severity", "Filter", "Suppressed By", "Description"};
        testTable.setDefaultRenderer(class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object, new AlarmDefinitionCellRender());
        testTable.setModel(new DefaultTableModel() {
        	public boolean isCellEditable(int rowIndex, int mColIndex) {
                return false;
        	}
        	});
        ((DefaultTableModel)testTable.getModel()).setColumnIdentifiers(columnNames);
        testTable.getColumn(columnNames[0]).setMaxWidth(150);
        testTable.getColumn(columnNames[0]).setPreferredWidth(150);
        testTable.getColumn(columnNames[1]).setMaxWidth(80);
        testTable.getColumn(columnNames[1]).setPreferredWidth(80);
        testTable.getColumn(columnNames[2]).setMaxWidth(80);
        testTable.getColumn(columnNames[2]).setPreferredWidth(80);
        testTable.getColumn(columnNames[4]).setMaxWidth(325);
        testTable.getColumn(columnNames[4]).setPreferredWidth(325);
    }

    /**
     * Suppression table in the dialog. Only column 0 is editable, and it reports Boolean, so
     * JTable shows it as a check box. The Severity column keeps each row's severity but is shrunk
     * to zero width so it does not show.
     */
    void initCfgTable(JTable testTable) {
    	testTable.setDefaultRenderer(class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object, new AlarmDefinitionCellRender());
        String[] columnNames = {"", "Name", "Description", "Severity"};
        testTable.setModel(new DefaultTableModel() {
        	public boolean isCellEditable(int rowIndex, int mColIndex) {
        		if (mColIndex == 0)
		        return true;
		    	else
		        return false;
        	}

  	      public Class getColumnClass(int column) {
		    if (column == 0) {
		      return (class$java$lang$Boolean == null ? (class$java$lang$Boolean = class$("java.lang.Boolean")) : class$java$lang$Boolean); }
		    return super.getColumnClass(column);
		  }
		});
	((DefaultTableModel) testTable.getModel()).setColumnIdentifiers(columnNames);
        
	testTable.getColumn(columnNames[3]).setMaxWidth(0);
        testTable.getColumn(columnNames[3]).setMinWidth(0);
	testTable.getColumn(columnNames[3]).setPreferredWidth(0);
        testTable.getColumn(columnNames[3]).setResizable(false);

	testTable.getColumn("").setMaxWidth(20);
        testTable.getColumn("").setMinWidth(20);
	testTable.getColumn("").setPreferredWidth(20);
        testTable.getColumn("").setResizable(false);

	testTable.getColumn(columnNames[1]).setMaxWidth(150);
        testTable.getColumn(columnNames[1]).setPreferredWidth(150);
    }


    public void setBusyCursor() {
	setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
	setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Turns the main buttons and the model selector off or on together; the download thread turns
     * them off while it runs, so no second download, refresh or model change starts from them.
     */
    public void setBtnState(boolean status) {
	refreshBtn.setEnabled(status);
	modifyBtn.setEnabled(status);
	svmodelBtn.setEnabled(status);
	exportBtn.setEnabled(status);
	jComboBox3.setEnabled(status);
    }

    /**
     * Enables or disables OK and Cancel; setResult turns them back on when an SNMP set reports
     * back.
     */
    public void setCfgBtnState(boolean status) {
	okBtn.setEnabled(status);
	cancelBtn.setEnabled(status);
    }

    /**
     * Empties the main table; run calls it before loading.
     */
    public void clearScreen() {
	((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }
    
    /**
     * Resets the dialog before it is filled again, keeping the Severity column hidden and the
     * check box column at 20 pixels.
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
     * Picks the code list by class (0 module, 1 port, other shelf) and returns the entry at
     * modelIndex. Example: (1, 2) gives the third port entry, am0021AlarmRelayPort. An index past
     * the end of the list throws ArrayIndexOutOfBoundsException.
     */
    public int getVendorType(int classType, int modelIndex) {
	int model = 0;

	if (classType == 0)
	    model = moduleModelIntList[modelIndex];
	else if (classType == 1)
	    model = portModelIntList[modelIndex];
	else
	    model = shelfModelIntList[modelIndex];

     return model;
    }

    /**
     * Returns the same int as getVendorType for the same arguments; no string is built.
     */
    public int vendorTypetoString(int classType, int modelIndex) {
	int model = 0;

	if (classType == 0)
	    model = moduleModelIntList[modelIndex];
	else if (classType == 1)
	    model = portModelIntList[modelIndex];
	else
	    model = shelfModelIntList[modelIndex];

     return model;
    }

    /**
     * Stores the properties and loads them into the parameter object; this must happen before
     * customInit, whose query reads DEVICE_TYPE.
     */
    public void setProperties(java.util.Properties props) {
	this.props = props;
	this.po.setParameters(props);
    }

    /**
     * Finishes setup once the panel is inside a frame, because the dialog takes
     * UIUtil.getFrame(this) as owner. The model selection is set while isInitEnd is still false,
     * so the explicit startQueryThread call below starts the first query.
     */
    public void customInit(Applet applet) {
	
	cfgDlg = new JDialog(UIUtil.getFrame(this));
	initCfgDialog();
	 
	miniDslamUtil.setParameterObject(po);

	jComboBox3.setSelectedIndex(modelIndex);

	//query data
	setBtnState(true);
	setNormalCursor();
	isInitEnd = true;
	startQueryThread();

	logger.debug("ClassIndex: " + classIndex);
	logger.debug("ModelIndex: " + modelIndex);
    }

    public void destroy() {
	stopQueryThread();
    }

    /**
     * Starts a fresh worker for run and disables Modify because the table is cleared and reloaded.
     * It does not wait for or stop an earlier worker.
     */
    public void startQueryThread() {
	isThreadStop = false;
	queryThread = null;
	queryThread = new Thread(this);
	queryThread.start();
	modifyBtn.setEnabled(false);
    }

    /**
     * Sets the stop flag and interrupts the worker; run checks the flag only at its start, so a
     * run already past that point carries on.
     */
    public void stopQueryThread() {
	isThreadStop = true;
	if (queryThread != null) {
	    queryThread.interrupt();
	}
	queryThread = null;
    }

    /**
     * Computes x to the power y by repeated multiplication; a y of 0 or below gives 1. Example:
     * longPow(2, 5) multiplies 1 by 2 five times to give 32. longPow(2, 63) wraps to
     * Long.MIN_VALUE and longPow(2, 64) to 0.
     */
    public long longPow(long x, long y) {
    	if (y == 0) {
    		return 1;
    	}
    	long z = 1;
    	for (int i=0; i<y; i++) {
    		z = z*x;
    	}
    	return z;
    }
    
    /**
     * Lists the names of the definitions whose alarm-type bit is set in susID. For each row of
     * suTable, column 1 is the bit index and column 2 the name, and bit i is x/2^i - 2*(x/2^(i+1))
     * in integer division. Example: susID "10" (binary 1010) and index 3 give 10/8 = 1 and 10/16 =
     * 0, so 1 - 0 = 1 and the name is added; index 0 gives 10 - 2*5 = 0. Each name is followed by
     * a comma, the last one too, and no match gives an empty string.
     */
    public String suspressIDToString(String susID, String[][] suTable) {
    	String str = "";
    	int i = 0;
    	// BigInteger parses the decimal string and longValue keeps its low 64 bits, so unsigned
    	// 32-bit masks up to 4294967295 stay positive. A non-numeric or empty string throws
    	// NumberFormatException.
    	long inputInt = new BigInteger(susID).longValue();
    	for (i=0; i<suTable.length; i++) {
    		int index = Integer.parseInt(suTable[i][1]);
    		long tint1 = inputInt/longPow(2, index);
    		long tint2 = inputInt/longPow(2, (index+1));
    		long returnInt = tint1-(2*tint2);
    		if (returnInt == 1) {
    			str = str + suTable[i][2] + ",";
    		}
    	}
    	
    	return str;
    }
    
    /**
     * Tests one bit of the suppression mask with the same division as suspressIDToString; spec is
     * the alarm type as a decimal string. Example: susID "10" with spec "1" gives 5 - 2*2 = 1, so
     * true; spec "2" gives 2 - 2*1 = 0, so false.
     */
    public boolean getSuspressStatus(String susID, String spec) {
    	int specInt = Integer.parseInt(spec);
    	long inputInt = new BigInteger(susID).longValue();
    	long tint1 = inputInt/longPow(2, specInt);
		long tint2 = inputInt/longPow(2, (specInt+1));
		long returnInt = tint1-(2*tint2);
		if (returnInt == 1) {
			return true;
		} else {
			return false;
		}
    }
    
    /**
     * Worker body: loads the templates for the current device type and model, copies them into
     * rows, and adds one main-table row for each. Any exception, including a missing or
     * non-numeric DEVICE_TYPE, is printed and leaves the table empty or partly filled.
     */
    public void run() {
	try {
		if (isThreadStop) return;
		clearScreen();

		int deviceType = Integer.parseInt(po.getParameter("DEVICE_TYPE").toString());
		currentVendorType = getVendorType(classIndex, modelIndex);
		Properties where = new Properties();
		where.setProperty("deviceType", deviceType+"");
		where.setProperty("venderType", (modelIndex+1)+"");
		// The storage query matches the deviceType and venderType properties. venderType is
		// modelIndex + 1, so the first model in the combo box looks up vendor type 1.
		Vector alarmDefinitionVector = storageAPI.getObjects("AlarmDefinitionTemplate", where);
		// With no templates the table stays empty and rows keeps the previous query's contents.
		if (alarmDefinitionVector == null || alarmDefinitionVector.size() == 0) {
		    logger.debug("get Alarm Definition List is NULL!");
		    return;
		}
		AlarmDefinitionTemplate ad = null;
		Iterator it = alarmDefinitionVector.iterator();
		// Counts the elements so rows can be sized before the copy.
		int count = 0;
		while(it.hasNext()) {
			it.next();
			count++;
		}
		rows = new String[count][7];
		int row = 0;
		// The column order of rows is fixed here; every handler indexes rows by these positions.
		for (Iterator it1=alarmDefinitionVector.iterator(); it1.hasNext(); ) {
			ad = (AlarmDefinitionTemplate) it1.next();
			rows[row][0] = "" + ad.getVenderType();
			rows[row][1] = "" + ad.getAlarmType();
			rows[row][2] = ad.getAlarmName();
			rows[row][3] = "" + ad.getAlarmSeverity();
			rows[row][4] = "" + ad.getAlarmFiltered();
			rows[row][5] = "" + ad.getAlarmSuppressedby();
			rows[row][6] = "" + ad.getAlarmDescription();
			row++;
		}

		this.currentVendorType = getVendorType(classIndex, modelIndex);
		if (rows != null) {
			// Each row shows the filter flag as No for "0" and as Yes for any other value. It
			// turns the suppression mask into the comma-separated names of the loaded definitions
			// whose bits are set.
			for (int rowIndex=0; rowIndex<rows.length; rowIndex++) {
			    String typeName = rows[rowIndex][2];
			    String severity = rows[rowIndex][3];
			    String filtered = rows[rowIndex][4];
			    String suppressedby = rows[rowIndex][5];
			    String desc = rows[rowIndex][6];
			    ((DefaultTableModel)jTable1.getModel()).addRow(new String[]{typeName, severity, filtered.equals("0") ? "No" : "Yes", suspressIDToString(suppressedby, rows), desc});
			}
		}
	    } catch(Exception e) {
		    e.printStackTrace();
	    }
    }

    /**
     * Reads the device's alarm definition table back and stores each row through the alarm
     * definition API, named after the managed object. The six column OIDs share one prefix and are
     * read as a multi-row query. A null or SnmpNull result stores nothing. A parse error stops the
     * remaining rows and is printed.
     */
    public void refreshAlarmDefinition() {
	String[] oids = {
	    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.2",
	    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.3",
	    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.4",
	    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.5",
	    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.6",
	    ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.7"
	};

	try {
		Object obj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		
		if (obj == null) {
		    return;
		}
		if (obj instanceof SnmpNull) {
		    return;
		}

		String ip = po.getParameter("ManagedObjectName").toString();
	    
		SnmpVarBind[][] oid = (SnmpVarBind[][]) obj;
	
		if (oid != null && oid.length > 0) {
		    for (int i=0; i<oid.length; i++) {
				int[] ids = oid[i][0].getObjectID().toIntArray();
				AlarmDefinition ad = new AlarmDefinition();
				ad.setName(ip);
				// Element 16 of the returned instance OID is the first index after the
				// 16-component column prefix, and it is taken as the vendor type. This depends on
				// the prefix length of the OIDs above.
				ad.setVenderType(ids[16]);
				// Positions in each row follow the oids array: 0 alarm type, 1 name, 2
				// description, 3 severity, 4 filter flag, 5 suppression mask.
				ad.setAlarmType(Integer.parseInt(oid[i][0].getVariable().toString()));
				ad.setAlarmName(oid[i][1].getVariable().toString());
				ad.setAlarmDescription(oid[i][2].getVariable().toString());
				ad.setAlarmSeverity(Integer.parseInt(oid[i][3].getVariable().toString()));
				ad.setAlarmFiltered(Integer.parseInt(oid[i][4].getVariable().toString()));
				// The mask is parsed as a long so values above Integer.MAX_VALUE are kept.
				ad.setAlarmSuppressedby(Long.parseLong(oid[i][5].getVariable().toString()));
				
				ClientAPIUtil.getAlarmDefinitionAPI().modifyAlarmDefinition(ad);
		    }
		}
		return;
	    } catch(Exception e) {
		    e.printStackTrace();
	    }
    }

    /**
     * Callback from the SNMP helper after a set. OK and Cancel are re-enabled every time, a
     * timeout shows a message, and in this method the normal cursor is restored only when the set
     * failed.
     */
    public void setResult(ConfigResultEvent evt) {
	setCfgBtnState(true);
	Vector result = SNMPUtil.getConfigResult(evt);
	if (!SNMPUtil.isConfigSuccess(result)) {
	    if (SNMPUtil.isTimeOut(result)) {
		SNMPUtil.showStatus(UIUtil.getFrame(this),
		    		"Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
	    }
	    setNormalCursor();
	}
    }

    /**
     * Saves the dialog's edits to the template in storage and reloads the table. The key is
     * DEVICE_TYPE, modelIndex + 1 and currentDefType joined by tabs; device type 12, the first
     * model and alarm type 5 give "12\t1\t5". If no template has that key, nothing is saved.
     */
    public void modifyDefinition() {
    	try {
	    	setBusyCursor();
	    	long susID = 0;
	    	AlarmDefinitionTemplate ad = (AlarmDefinitionTemplate) storageAPI.getObject(po.getParameter("DEVICE_TYPE").toString() + "\t" + (modelIndex + 1) + "\t" + currentDefType, "AlarmDefinitionTemplate");
	    	if (ad == null) {
	    		return;
	    	}
	    	// Severity codes are Critical 1, Major 2, Minor 3, Warning 4 and Info 5; with none
	    	// selected the stored severity stays as it was.
	    	if (jRadioButton1.isSelected()) {
	    		ad.setAlarmSeverity(1);
	    	} else if (jRadioButton2.isSelected()) {
	    		ad.setAlarmSeverity(2);
	    	} else if (jRadioButton3.isSelected()) {
	    		ad.setAlarmSeverity(3);
	    	} else if (jRadioButton4.isSelected()) {
	    		ad.setAlarmSeverity(4);
	    	} else if (jRadioButton7.isSelected()) {
	    		ad.setAlarmSeverity(5);
	    	}
	    	// Enable stores filter 1 and Disable stores 0; the main table shows 0 as No.
	    	if (jRadioButton5.isSelected()) {
	    		ad.setAlarmFiltered(1);
	    	} else if (jRadioButton6.isSelected()) {
	    		ad.setAlarmFiltered(0);
	    	}
	    	DefaultTableModel suspressTable = (DefaultTableModel)jTable2.getModel();
		    // Rebuilds the mask from the checked rows. Each checked name is looked up in rows, and
		    // 2 to the power of its alarm type is added. Example: checked definitions with alarm
		    // types 1 and 3 give 2 + 8 = 10.
		    for (int k=0; k<suspressTable.getRowCount(); k++) {
		    	if (((Boolean) suspressTable.getValueAt(k, 0)).booleanValue() == true) {
		    		for (int j=0; j<rows.length; j++) {
		    			if (rows[j][2].equals((String)suspressTable.getValueAt(k, 1))) {
		    				susID += longPow(2, Integer.parseInt(rows[j][1]));
		    			}
		    		}
		    	}
		    }
		    ad.setAlarmSuppressedby(susID);
		    // updateObject takes the same key that located the template.
		    storageAPI.updateObject(ad, po.getParameter("DEVICE_TYPE").toString() + "\t" + (modelIndex + 1) + "\t" + currentDefType);  
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
		
	// These steps sit after the try, so they also run when it caught an exception: the dialog
	// closes and the table reloads.
	refreshBtn.requestFocus();
	cfgDlg.setVisible(false);
	setNormalCursor();
	startQueryThread();
    }

    /**
     * Opens the dialog in edit mode for the selected main-table row. It shares the dialog with the
     * read-only view, so OK is made visible and Cancel is relabelled here. The row's name is
     * matched against rows[][2] to load the alarm type, the mask, the texts, the severity radio (1
     * to 5) and the filter radio (1 Enable, 0 Disable).
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
	    clearCfgScreen();
	    okBtn.setVisible(true);
        cancelBtn.setText("Cancel");
	    int row = jTable1.getSelectedRow();
	    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
	    String text = (String)model.getValueAt(row, 0);
	    String susID = "";
	    for (int i=0; i<rows.length; i++) {
	    	if (text.equals(rows[i][2])) {
	    		currentDefType = Integer.parseInt(rows[i][1]);
	    		susID = rows[i][5];
	    		modelTf.setText((String)jComboBox3.getSelectedItem());
	    		nameTf.setText(rows[i][2]);
	    		descTf.setText(rows[i][6]);
	    		if (rows[i][3].equals("1")) {
	    			jRadioButton1.setSelected(true);
	    		} else if (rows[i][3].equals("2")) {
	    			jRadioButton2.setSelected(true);
	    		} else if (rows[i][3].equals("3")) {
	    			jRadioButton3.setSelected(true);
	    		} else if (rows[i][3].equals("4")) {
	    			jRadioButton4.setSelected(true);
	    		} else if (rows[i][3].equals("5")) {
	    			jRadioButton7.setSelected(true);
	    		}
	    		if (rows[i][4].equals("1")) {
	    			jRadioButton5.setSelected(true);
	    		} else if (rows[i][4].equals("0")) {
	    			jRadioButton6.setSelected(true);
	    		}

	    	}
	    }
	    // Every other definition becomes a suppression row. Its check box comes from the bit of
	    // the opened definition's mask at that row's alarm type, followed by the name, the
	    // description and the hidden severity.
	    for (int i=0; i<rows.length; i++) {
	    	if (!text.equals(rows[i][2])) {
	    		Object[] object = new Object[4];
	    		object[0] = Boolean.valueOf(getSuspressStatus(susID, rows[i][1]));
	    		object[1] = rows[i][2];
	    		object[2] = rows[i][6];
	    		object[3] = rows[i][3];
	    		((DefaultTableModel)jTable2.getModel()).addRow(object);
	    	}
	    }
	    // The dialog is modal, so setVisible blocks here until OK or Cancel hides it.
	    initCfgDialog();
	    cfgDlg.setTitle("Alarm Definition Configuration");
	    UIUtil.centerWindow(cfgDlg);
	    cfgDlg.setVisible(true);
    }

    /**
     * Writes the severity, filter flag and suppression mask of every template of the device type,
     * across all models, to the device, with one multi-value SNMP set per template. Each OID is a
     * column prefix followed by vendor type and alarm type; vendor type 2 and alarm type 7 end in
     * .2.7. A stored severity of 6 is sent as 5, and other severities go unchanged.
     */
    public void downloadToNE() {
    	try {
	    	int deviceType = Integer.parseInt(po.getParameter("DEVICE_TYPE").toString());
	    	Properties where = new Properties();
	    	where.setProperty("deviceType", deviceType + "");
	    	Vector alarmDefinitionVector = storageAPI.getObjects("AlarmDefinitionTemplate", where);
	    	if (alarmDefinitionVector == null || alarmDefinitionVector.size() == 0) {
	    		return;
	    	}
	    	AlarmDefinitionTemplate ad = null;
	    	Iterator it = alarmDefinitionVector.iterator();
	    	int count = 0;
	    	while(it.hasNext()) {
	    		count++;
	    		ad = (AlarmDefinitionTemplate) it.next();
	    		SnmpVar[]varbind = {};
	    		String[] oids = {};
			int severity = 0;
			if (ad.getAlarmSeverity() == 6){
				severity = 5;
			}  
			else {
				severity = ad.getAlarmSeverity();
			}	
			varbind = new SnmpVar[] {new SnmpInt(severity),
	    							 new SnmpInt(ad.getAlarmFiltered()),
	    							 new SnmpUnsignedInt(ad.getAlarmSuppressedby())
	    							 };
				oids = new String[] {".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.5." + ad.getVenderType() + "." + ad.getAlarmType(),
									 ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.6." + ad.getVenderType() + "." + ad.getAlarmType(),
									 ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.7." + ad.getVenderType() + "." + ad.getAlarmType()};
	    		miniDslamUtil.setValues(oids, varbind, SNMPUtil.SET_MULTIPLE_VALUE, "Download Alarm Definition to NE" + ad.getAlarmName());
	    }
	    	
    	} catch (Exception e) {
    		e.printStackTrace();
    	}	    	
    }
    

    /**
     * After the user confirms, runs the download on its own thread so the event thread stays free.
     * It disables the buttons, sends the templates and reads the device's definitions back. It
     * then restores the UI, shows the success message and requests a rediscovery of the device, in
     * that order.
     */
    public void dlmodelBtn_actionPerformed(ActionEvent e)
    {
	int status = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
			"Are you sure to download the template to NE?" ,
                    "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
	if(status == JOptionPane.YES_OPTION) {
	    Thread thread = new Thread(new Runnable() {
		public void run() {
		    setBtnState(false);
		    setBusyCursor();

		    //download templates to NE
		    downloadToNE();

		    //refresh definition list
		    refreshAlarmDefinition();
		    setNormalCursor();

		    setBtnState(true);
		    showSucceed();
		    syncNE();
		}
	    });
	    thread.start();
	}
    }


    /**
     * Shown by the download thread once its SNMP work and read-back have returned.
     */
    public void showSucceed()
    {
	JOptionPane.showMessageDialog(UIUtil.getFrame(this),
	    "Save all models to NE succeed!");
    }


    /**
     * Trigger a synchronization for a given NE.
     */
    public void syncNE()
    {
	// Looks up the device by ManagedObjectName and PORT joined with an underscore (name A and port
	// 161 give "A_161") and asks the discovery API to rediscover it; exceptions are printed.
	try {
	    ClientAPIUtil.getAMSDiscoveryAPI().rediscover(
		(IPDSLAMDevice) ClientAPIUtil.getTopoAPI().getByName(
		    props.getProperty("ManagedObjectName") + "_" + props.getProperty("PORT")));
	} catch(Exception e) { e.printStackTrace(); }
    }


    /**
     * Exports what the main table model holds: a Title header and the default headers from props,
     * then the column names as the first row and each table row after it in model order.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog exporter = ExportDialog.getInstance(UIUtil.getWindow(this));
		exporter.setSeverityFlag(true);
		exporter.addExportHeader("Title", "Alarm Definition Template");
		exporter.addDefaultExportHeader(props);

    	DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    	Vector v = model.getDataVector();
    	Vector exportData = new Vector();
    	Vector ht = new Vector();
    	for (int i=0; i<model.getColumnCount(); i++) {
    		ht.add(model.getColumnName(i));
    	}
    	exportData.add(0, ht);
    	for (int i=0; i<v.size(); i++) {
    		exportData.add(i+1, v.get(i));
    	}

		exporter.setExportData(exportData);
		exporter.setVisible(true);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
	    startQueryThread();
    }

    public void okBtn_actionPerformed(ActionEvent e) {
        modifyDefinition();
    }

    /**
     * Hides the dialog without saving; in the read-only view this button is labelled OK.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }

    public void jTable1_mouseClicked(MouseEvent e) {

	// A double click opens the same dialog read-only: OK is hidden and Cancel, relabelled OK, only
	// closes it, so nothing is saved. The dialog is filled the same way as in
	// modifyBtn_actionPerformed.
	if (e.getClickCount() >= 2) {
	    clearCfgScreen();
	    okBtn.setVisible(false);
        cancelBtn.setText("OK");
	    // rowAtPoint gives the row under the pointer rather than the selected row.
	    int row = jTable1.rowAtPoint(e.getPoint());
	    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
	    String text = (String)model.getValueAt(row, 0);
	    String susID = "";
	    for (int i=0; i<rows.length; i++) {
	    	if (text.equals(rows[i][2])) {
	    		currentDefType = Integer.parseInt(rows[i][1]);
	    		susID = rows[i][5];
	    		modelTf.setText((String)jComboBox3.getSelectedItem());
	    		nameTf.setText(rows[i][2]);
	    		descTf.setText(rows[i][6]);
	    		if (rows[i][3].equals("1")) {
	    			jRadioButton1.setSelected(true);
	    		} else if (rows[i][3].equals("2")) {
	    			jRadioButton2.setSelected(true);
	    		} else if (rows[i][3].equals("3")) {
	    			jRadioButton3.setSelected(true);
	    		} else if (rows[i][3].equals("4")) {
	    			jRadioButton4.setSelected(true);
	    		} else if (rows[i][3].equals("5")) {
	    			jRadioButton7.setSelected(true);
	    		}
	    		if (rows[i][4].equals("1")) {
	    			jRadioButton5.setSelected(true);
	    		} else if (rows[i][4].equals("0")) {
	    			jRadioButton6.setSelected(true);
	    		}

	    	}
	    }
	    for (int i=0; i<rows.length; i++) {
	    	if (!text.equals(rows[i][2])) {
	    		Object[] object = new Object[4];
	    		object[0] = Boolean.valueOf(getSuspressStatus(susID, rows[i][1]));
	    		object[1] = rows[i][2];
	    		object[2] = rows[i][6];
	    		object[3] = rows[i][3];
	    		((DefaultTableModel)jTable2.getModel()).addRow(object);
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

    public void jComboBox3_actionPerformed(ActionEvent e) {
	    // Ignores events until customInit has finished, and when the selection did not change, so
	    // the items added in jbInit and the first setSelectedIndex do not start queries.
	    if (isInitEnd) {
	        if (jComboBox3.getItemCount() == 0) return;

	        int selectedModel = jComboBox3.getSelectedIndex();
	        if (selectedModel == modelIndex) return;

	        modelIndex = selectedModel;

            //query new data
            startQueryThread();
        }
    }

    /**
     * Modify follows the selection when focus moves: it is enabled on gaining focus with a row
     * selected, and disabled on losing focus with none selected.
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

    // clicking outside the check box column toggles the suppression flag of the row
	    public void jTable2_mouseClicked(MouseEvent e) {
	   	 // Clicks in column 0 go to the Boolean check box editor, so the toggle here covers the
	   	 // other columns and a click anywhere on the row flips its check box.
	   	 if (e.getClickCount() == 1) {
		 int row = jTable2.rowAtPoint(e.getPoint());
		 int col = jTable2.columnAtPoint(e.getPoint());
		 DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
		 if (col != 0) {
			 model.setValueAt((Boolean) !(((Boolean)model.getValueAt(row, 0)).booleanValue()), row, 0);
		 }
		}
	    }	     
    
//	Enter key presses the focused button

   	void refreshBtn_keyReleased(KeyEvent e){
   		if (e.getKeyCode()==KeyEvent.VK_ENTER) {
   		    // The isEnabled check keeps Enter from acting while the download thread has the
   		    // buttons disabled.
   		    if (refreshBtn.isEnabled()) {
   		    	refreshBtn.doClick();
   		    }
   		}
   	}	       
	    	    	
   	void modifyBtn_keyReleased(KeyEvent e){
   		if (e.getKeyCode()==KeyEvent.VK_ENTER) {
   		    if (modifyBtn.isEnabled()) {
   		    	modifyBtn.doClick();
   		    }
   		}
   	}	    	
	    
   	void svmodelBtn_keyReleased(KeyEvent e){
   		if (e.getKeyCode()==KeyEvent.VK_ENTER) {
   		    if (svmodelBtn.isEnabled()) {
   		    	svmodelBtn.doClick();
   		    }
   		}
   	}	
	    
   	void exportBtn_keyReleased(KeyEvent e){
   		if (e.getKeyCode()==KeyEvent.VK_ENTER) {
   		    if (exportBtn.isEnabled()) {
   		    exportBtn.doClick();
   		    }
   		}
   	}	    

   	void okBtn_keyReleased(KeyEvent e){
   		if (e.getKeyCode()==KeyEvent.VK_ENTER) {
   		    if (okBtn.isEnabled()) {
   		    okBtn.doClick();
   		    }
   		}
   	}	    
   	
   	void cancelBtn_keyReleased(KeyEvent e){
   		if (e.getKeyCode()==KeyEvent.VK_ENTER) {
   		    if (cancelBtn.isEnabled()) {
   		    cancelBtn.doClick();
   		    }
   		}
   	}	    	 

/**
 * Resolves a class by name for the cached class literals.
 */
static Class class$(String className) {
  // Turns a missing class into NoClassDefFoundError; the callers keep the result in the static
  // class fields, so each name is resolved once.
  try {
    return Class.forName(className);
  }
  catch (ClassNotFoundException ex) {
    throw new NoClassDefFoundError(ex.getMessage());
  }
}
    
}





