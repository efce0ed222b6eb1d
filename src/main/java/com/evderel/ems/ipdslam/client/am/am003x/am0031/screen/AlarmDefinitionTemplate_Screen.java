/*
 * Shows and edits the alarm definition templates held in user storage for one device type, and
 * pushes them to the network element over SNMP. customInit needs setProperties to have run first.
 * It picks the class and model from the card and port indexes and starts a query thread whose run
 * fills the main table and the shared rows array. The Modify button or a double click copies one
 * entry of rows into a modal dialog, and OK writes the changed severity, reporting flag and
 * suppression bit mask back to storage. Download sends every template with asynchronous SNMP sets,
 * pacing each one on the wait and error flags that setResult updates. It then reads the device
 * table back into alarm definitions and asks for rediscovery.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Implements Runnable so that run can fill the table on a separate thread, and
 * ConfigResultListener so that the results of SNMP sets arrive in setResult.
 */
public class AlarmDefinitionTemplate_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener{
	
	 private Logger logger = AskeyLogger.getLogger(this.getClass().getName()); 

    /**
     * Set by setProperties and read by customInit (cardIndex, portIndex), syncNE (IS_REMOTE,
     * ManagedObjectName) and the export header. customInit throws if it is still null.
     */
    Properties props = null;
    /**
     * Carries the same properties. DEVICE_TYPE and ManagedObjectName are read from it for storage
     * keys and queries, and customInit hands it to the SNMP helper.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Client service handles are taken once, when the panel is built. topoAPI finds the line card
     * in customInit, and storageAPI reads and writes the templates.
     */
    private TopoAPI topoAPI = com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil.getTopoAPI();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;//snmp utility class
    /**
     * isThreadStop is tested only on entry to run, so stopping a thread that is already past that
     * test does not end it early.
     */
    private Thread queryThread=null;
    private UserStorageAPI storageAPI = com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil.getUserStorageAPI();
    boolean isThreadStop=false;//The  Thread is Stopped flag.
    /**
     * Stays false until customInit has filled and selected the combo boxes, so the combo listeners
     * ignore the events that this setup fires.
     */
    private boolean isInitEnd=false;

    /**
     * wait is set before each SNMP set and cleared by setResult on success. error is set by
     * setResult on failure. waitForResponce polls both flags.
     */
    private boolean wait=false;
    private boolean error=false;
    /**
     * Integer strings taken from props in customInit; card 0 means the whole device, and port 0
     * means a module rather than a port.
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
    Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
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
	
    Border border2 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"Alarm Information");
    Border border4 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4,"Alarm Severity");
    Border border6 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6,"Alarm Reporting");
    Border border8 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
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
     * Order matches classIndex: 0 for modules, 1 for ports, 2 for the shelf, which is how
     * getVendorType picks a list.
     */
    private String classList[]={"Module","Port","Shelf"};
    private String shelfModelList[] = {"Shelf"};
    /**
     * Each model name list is parallel to the int list of the same class below, so one jComboBox3
     * index selects both the shown name and the vendor type. The module pair has 7 entries, the
     * port pair 6 and the shelf pair 1.
     */
    private String mModelList[] = {"DAS-4192 ADSL AnnexA Board","DAS-4192 Fan Module","DAS-4192 Network Board","DAS-4192 Power Module","DAS-4192 Alarm Module","DAS-4192 SHDSLx48 Board","DAS-4192 ADSL AnnexB Board"};
    private String pModelList[] = {"DAS-4192 ADSL AnnexA Port","DAS-4192 GE Port","DAS-4192 AlarmIn Port","DAS-4192 AlarmOut Port","DAS-4192 SHDSL Port","DAS-4192 ADSL AnnexB Port"};
    /**
     * Vendor type numbers indexed like the model names; for example, port model index 2 gives 18.
     */
    private int sModelIntList[] = {3};
    private int mModelIntList[] = {11,13,10,12,17,20,25};
    private int pModelIntList[] = {15,16,18,24,21,26};
    /**
     * Filled by run with one String[7] per template, holding vendor type, alarm type, alarm name,
     * severity, filtered flag, suppressed-by mask and description, in that column order. The
     * dialog code and the suppression helpers all index into it. It stays null until the first
     * non-empty query.
     */
    private String rows[][]= null;
    
    /**
     * Current combo selections; run turns them into currentVendorType through getVendorType.
     */
    private int classIndex = 0;
    private int modelIndex = 0;
    /**
     * Refreshed by run. modifyDefinition uses it with the device type and currentDefType to build
     * the tab-separated storage key.
     */
    private int currentVendorType = 11;
    /**
     * Alarm type of the row last opened in the dialog, taken from column 1 of rows.
     */
    private int currentDefType = 0;
    JRadioButton jRadioButton7 = new JRadioButton();

    /**
     * Leaves applet null, and jbInit passes that null on to SNMPUtil. A failure in jbInit is only
     * printed, leaving a partly built panel.
     */
    public AlarmDefinitionTemplate_Screen() {
    	try {
    		jbInit();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    public AlarmDefinitionTemplate_Screen(Applet applet) {
    	this.applet = applet;
    	try {
    		jbInit();// initialize the GUI
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Shows the panel in a frame and passes it to SNMPUtil.initForTest. It never calls
     * setProperties or customInit, so no query is started here.
     */
    public static void main(String[] args) {
    	JFrame frame = new JFrame();
    	frame.setTitle("Alarm Definition Template Test");
        frame.setSize(600, 480);
        AlarmDefinitionTemplate_Screen alarmDefinitionTemplate_Screen = new AlarmDefinitionTemplate_Screen();
        frame.getContentPane().add(alarmDefinitionTemplate_Screen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(alarmDefinitionTemplate_Screen); 
    } 
    

    /**
    * Method for GUI initialization.
    * Here, all the initializations are done
    * @throws Exception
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
    	// Modify starts disabled and is enabled only when the table gains focus with a row
    	// selected, see jTable1_focusGained.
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
    	// Class and model changes each requery through their action handlers once isInitEnd is
    	// true.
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
    	jRadioButton5.setText("Enable");
    	jRadioButton6.setText("Disable");
    	jScrollPane2.setPreferredSize(new Dimension(4, 2));
    	refreshBtn.setText("Refresh");
    	refreshBtn.addKeyListener(new AlarmDefinitionTemplate_Screen_refreshBtn_keyAdapter(this));
    	refreshBtn.addActionListener(new AlarmDefinitionTemplate_Screen_refreshBtn_actionAdapter(this));
    	// A double click on the main table opens the dialog, focus changes toggle Modify, and
    	// clicks in the dialog table toggle check boxes.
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
    	jPanel1.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
    	jPanel1.add(jComboBox2, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
    	jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
    	jPanel1.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
    	jPanel1.add(jLabel3, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
    	jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    	jPanel8.add(okBtn, null);
    	jPanel8.add(cancelBtn, null);
    	// The dialog panel stacks information, severity, reporting, suppression and the OK/Cancel
    	// row in grid rows 0 to 4. Only the button row gets no vertical weight, so extra height
    	// goes to the other sections.
    	cfgPanel.add(jPanel7,    new GridBagConstraints(0, 3, 1, 1, 0.1, 0.1
    			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    	cfgPanel.add(jPanel6,   new GridBagConstraints(0, 2, 1, 1, 0.1, 0.1
    			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    	cfgPanel.add(jPanel5,   new GridBagConstraints(0, 1, 1, 1, 0.1, 0.1
    			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    	cfgPanel.add(jPanel4,   new GridBagConstraints(0, 0, 1, 1, 0.1, 0.1
    			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    	cfgPanel.add(jPanel8,     new GridBagConstraints(0, 4, 1, 1, 0.1, 0.0
    			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    	jPanel4.add(jLabel5,        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
    			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    	jPanel4.add(jLabel4,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
    			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
    	jPanel4.add(jLabel6,    new GridBagConstraints(0, 2, 1, 2, 0.0, 0.0
    			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
    	jPanel4.add(modelTf,    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
    			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 5), 0, 0));
    	jPanel4.add(nameTf,    new GridBagConstraints(1, 1, 1, 2, 1.0, 0.0
    			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 5), 0, 0));
    	jPanel4.add(descTf,    new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
    			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 5), 0, 0));
    	// Each ButtonGroup keeps at most one choice selected. modifyDefinition maps the five
    	// severities to 1 to 5, and Enable/Disable to filtered values 2 and 1.
    	buttonGroup1.add(jRadioButton1);
    	buttonGroup1.add(jRadioButton2);
    	buttonGroup1.add(jRadioButton3);
    	buttonGroup1.add(jRadioButton4);
    	buttonGroup1.add(jRadioButton7);
    	buttonGroup2.add(jRadioButton5);
    	buttonGroup2.add(jRadioButton6);
    	jPanel7.add(jScrollPane2, BorderLayout.CENTER);
    	jScrollPane2.getViewport().add(jTable2, null);
    	
    	jPanel5.add(jRadioButton2,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			      ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    	jPanel5.add(jRadioButton3,  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
    			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    	jPanel6.add(jRadioButton6, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
    			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 10), 0, 0));
    	jPanel5.add(jRadioButton1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
    			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
    	jPanel6.add(jRadioButton5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
    			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
	    jPanel1.add(jComboBox3, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
	      		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	    jPanel5.add(jRadioButton4, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
	        	,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
	    jPanel5.add(jRadioButton7, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
	        	,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 10), 0, 0));

    	// fill the NE, class and model combo boxes
    	jComboBox1.addItem("DAS-4192");
    	// A single fixed NE entry that cannot be changed; setBtnState leaves it alone.
    	jComboBox1.setEnabled(false);
    	for(int i=0;i<classList.length;i++)
    		jComboBox2.addItem(classList[i]);
    	// The shelf list is only a starting value; customInit replaces it with the module or port
    	// list.
    	for(int i=0;i<shelfModelList.length;i++)
    		jComboBox3.addItem(shelfModelList[i]);
    	
    	//customize the table
    	initTable(jTable1);        
    	initCfgTable(jTable2);        
    	
    	//set UI font
    	UIUtil.setAllComponentFont(this);
    	// cfgPanel is not a child of this panel, so it needs its own font pass.
    	UIUtil.setAllComponentFont(cfgPanel);
    	
    	// Created last. The applet is null when the no-argument constructor was used. Registering
    	// this panel as the config result listener routes set outcomes into setResult.
    	miniDslamUtil = new SNMPUtil(applet);
    	SNMPUtil.setDebug(IPDSLAMConstants.debug);
    	miniDslamUtil.setConfigResultListener(this);
    }
    
    /**
     * Called each time the dialog opens as well as in customInit, so cfgDlg must exist first.
     * Adding cfgPanel again moves it rather than duplicating it, because AWT first removes a
     * component from its current parent. The fixed 540x600 size overrides the packed size.
     */
    void initCfgDialog()
    {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);    
        cfgDlg.pack();
        cfgDlg.setSize(540,600);
    }
    
    /**
     * Sets up the read-only main table, whose five columns match the arrays that run adds.
     * Suppressed By has no width cap, so it can take the remaining room.
     */
    void initTable(JTable table){
        String[] columnNames = {"Name","Severity","Reporting","Suppressed By","Description"};
        table.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
        table.setModel(new DefaultTableModel(){
        	public boolean isCellEditable(int row, int column){
        		return false;
        	}
        });
        ((DefaultTableModel)table.getModel()).setColumnIdentifiers(columnNames);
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
     * Only column 0 is editable, and it reports Boolean so it shows as a check box. The Severity
     * column is held at width 0, so its values stay in the model but are not visible.
     */
    void initCfgTable(JTable table){
        table.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
        String[] columnNames = {"","Name","Description","Severity"};
        table.setModel(new DefaultTableModel(){
        	public boolean isCellEditable(int row, int column){
        		if(column == 0){
        			return true;
        		}else{
        			return false;
        		}
        	}
        	public Class getColumnClass(int columnIndex){
        		if(columnIndex == 0){
        			return Boolean.class;
        		}else{
        			return super.getColumnClass(columnIndex);
        		}
        	}
        });
        
        ((DefaultTableModel)table.getModel()).setColumnIdentifiers(columnNames);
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
    
    /**
     * A method used to set the custom waiting type of cursor to let user know that
     * some processing is going on.
     */
    public void setBusyCursor(){
    	setCursor(UIUtil.getBusyCursor());
    }
    
    /**
     * A method used to set cursor back to normal
     * which was previously set to busy cursor
     */
    public void setNormalCursor(){
    	setCursor(UIUtil.getNormalCursor());
    }
	
    /**
     * Switches the main buttons and the class and model combos together; customInit and the
     * download thread use it to block input while they work.
     */
    public void setBtnState(boolean state){
    	refreshBtn.setEnabled(state);
    	modifyBtn.setEnabled(state);
    	svmodelBtn.setEnabled(state);
    	exportBtn.setEnabled(state);
    	jComboBox2.setEnabled(state);
    	jComboBox3.setEnabled(state);
    }
    
    /**
     * Only setResult calls this, to re-enable the dialog buttons after a set result.
     */
    public void setCfgBtnState(boolean state){
    	okBtn.setEnabled(state);
    	cancelBtn.setEnabled(state);
    }
    
    /**
     * Empties the main table; run calls it first so that each query replaces the rows rather than
     * adding to them.
     */
    public void clearScreen(){
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }
    
    /**
     * Resets the dialog before it is filled for another alarm. The widths from initCfgTable are
     * applied again so the check box column and the hidden Severity column keep their sizes. Radio
     * buttons are not reset here.
     */
    public void clearCfgScreen(){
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
     * Looks up the vendor type for a class and model index: 0 reads the module list, 1 the port
     * list and any other value the shelf list. For example, (0,5) gives 20 and (1,2) gives 18. An
     * index past the list length throws ArrayIndexOutOfBoundsException.
     */
    public int getVendorType(int cIndex,int mIndex){
    	int vType = 0;
    	if(cIndex==0)
    		vType=mModelIntList[mIndex];
    	else if(cIndex==1)
    		vType=pModelIntList[mIndex];
    	else
    		vType=sModelIntList[mIndex];
    	return vType;
    }
    
    /**
     * Returns the same number as getVendorType for the same arguments, by the same lookup.
     */
    public int vendorTypetoString(int cIndex,int mIndex){
    	int vType = 0;
    	if(cIndex==0)
    		vType=mModelIntList[mIndex];
    	else if(cIndex==1)
    		vType=pModelIntList[mIndex];
    	else
    		vType=sModelIntList[mIndex];
    	return vType;
    }
    
    /**
     * A method that sets the properties and passes them to the parameter object.
     * @param props It is the instance of the Properties.
     */
    public void setProperties(Properties props){
    	// Must run before customInit, which reads cardIndex and portIndex from props and
    	// DEVICE_TYPE and ManagedObjectName through po.
    	this.props = props;
    	po.setParameters(props);
    }
    
    /*
     * Method that initialized during its creation.
     */
    public void customInit(Applet applet) {
    	// cfgDlg is created here, so the Modify and double-click paths need customInit to have
    	// run.
    	cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
        miniDslamUtil.setParameterObject(po);
        cardIndex = props.getProperty("cardIndex");
        portIndex = props.getProperty("portIndex");
        // Both indexes must be integer strings; a null or non-numeric value throws here, before
        // the buttons are disabled or any selection is made.
        int iCardIndex = Integer.parseInt(cardIndex);
        int iPortIndex = Integer.parseInt(portIndex);
        setBusyCursor();
        setBtnState(false);
        // The default of 1 matches none of the planned types tested below, so slots 1 to 4 fall
        // back to model index 0.
        int currentType=1;
        // For a card, the line card entries under this managed object are searched for the one
        // whose physical index matches the index built by IfIndex.SSPtoPhysicalIndex. Its planned
        // vendor type decides the board model, and any failure leaves currentType at 1.
        if(iCardIndex!=0){
    		try{
        		Properties properties = new Properties();
        		properties.setProperty("parentKey",po.getParameter("ManagedObjectName").toString());
        		properties.setProperty("type","LC");
        		Vector lcVector = topoAPI.getObjects("DslamAlarm",properties);
        		
        		for(int i=0;i<lcVector.size();i++){
        			DslamAlarm dslamAlarm = (DslamAlarm)lcVector.get(i);
        			if(dslamAlarm.getPhysicalIndex()==Integer.parseInt(IfIndex.SSPtoPhysicalIndex("1",cardIndex,"00"))){
        				currentType=dslamAlarm.getPlannedVenderType();
        				break;
        			}	
    			}
    		}catch(Exception e){
    			e.printStackTrace();
    		}
        }
        // Card slots map to module models. Slots 1 to 4 go by planned type: 11 gives 0, 20 gives
        // 5, 25 gives 6, anything else gives 0. The other slots map directly: 5 gives 2, 6 and 7
        // give 3, 8 gives 1, 9 gives 4. Each index points back at the same vendor type; slot 3
        // with type 20 gives index 5, which is vendor type 20. Other slots keep the current
        // modelIndex.
        if(iCardIndex!=0 && iPortIndex==0){
        	//this is a Module
        	classIndex=0;
        	jComboBox3.removeAllItems();
    		for(int i=0;i<mModelList.length;i++)
           		jComboBox3.addItem(mModelList[i]);
    		
    		if(iCardIndex>=1 && iCardIndex<=4){
    			if(currentType == 11){
	    			modelIndex=0;
	    		}else if(currentType == 20){
	    			modelIndex=5;
	    		}else if(currentType == 25){
	    			modelIndex=6;
	    		}else{
	    			modelIndex=0;
	    		}
	    	}
	    	if(iCardIndex==8){
	    		modelIndex=1;
	    	}
	    	if(iCardIndex==5){
	    		modelIndex=2;
	    	}
	    	
	    	if(iCardIndex==6 || iCardIndex==7){
	    		modelIndex=3;
	    	}
	    	
	    	if(iCardIndex==9){
	    		modelIndex=4;
	    	}	
        	logger.debug("Vendor:"+mModelList[modelIndex]);
        }else if(iCardIndex!=0 && iPortIndex!=0){
        	//this is a Port
        	classIndex=1;
        	// Ports map the same way. Slots 1 to 4 go by planned type: 11 gives 0, 20 gives 4, 25
        	// gives 5. Slot 5 gives 1 and slot 9 gives 2. For example, a port on slot 2 with type
        	// 25 gets index 5, which is vendor type 26. Other slots keep the current modelIndex.
        	jComboBox3.removeAllItems();
    		for(int i=0;i<pModelList.length;i++)
           		jComboBox3.addItem(pModelList[i]);
    		
    		if(iCardIndex>=1 && iCardIndex<=4){
    			if(currentType == 11){
	    			modelIndex=0;
	    		}else if(currentType == 20){
	    			modelIndex=4;
	    		}else if(currentType == 25){
	    			modelIndex=5;
	    		}else{
	    			modelIndex=0;
	    		}
	    	}
	    	if(iCardIndex==5){
	    		modelIndex=1;
	    	}
	    	
	    	if(iCardIndex==9){
	    		modelIndex=2;
	    	}
	    	logger.debug("Vendor:"+pModelList[modelIndex]);
        }else{
        	//this is Device
        	classIndex=0;
        	// Card index 0 stands for the whole device; it is shown under the module class with
        	// the first module model.
        	modelIndex=0;
        	jComboBox3.removeAllItems();
        	for(int i=0;i<mModelList.length;i++)
           		jComboBox3.addItem(mModelList[i]);
        	logger.debug("Device");
        }
        // isInitEnd is still false, so the combo listeners ignore the selection events these calls
        // fire. It is set only afterwards, and then one query is started explicitly.
        jComboBox2.setSelectedIndex(classIndex);
        jComboBox3.setSelectedIndex(modelIndex);
        setBtnState(true);
        setNormalCursor();
        isInitEnd=true;
        startQueryThread();
        logger.debug("ClassIndex: "+classIndex); 
        logger.debug("ModelIndex: "+modelIndex); 
    }
    
    /**
     * A method that let this component free resources.
     */
	public void destroy() {
		// Listeners are removed from both this panel and cfgPanel, since the dialog panel is not a
		// child of this one. Then the query thread is signalled and the SNMP helper releases its
		// resources.
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
	}

    /**
     * Starts a new query thread and disables Modify until a row is selected again; an earlier
     * thread is not stopped, but run is synchronized, so one waits for the other.
     */
    public void startQueryThread(){
    	isThreadStop=false;
    	queryThread=null;
    	queryThread=new Thread(this);
    	queryThread.start();
    	// Modify is disabled because the rows are about to be replaced, so the user selects a row
    	// again once the new ones arrive.
    	modifyBtn.setEnabled(false);
    }
    
    /**
     * Sets the stop flag and interrupts the thread. run tests the flag only on entry, so a query
     * already past that test runs to its end.
     */
    public void stopQueryThread(){
    	isThreadStop=true;
    	if(queryThread!=null)
    		queryThread.interrupt();
    	queryThread=null;
    }
    
    /**
     * Integer power by repeated multiplication, looping y times; a y of 0 or less returns 1. It
     * serves as 2 to the power bit for suppression masks; for example, longPow(2,3) is 8.
     */
    public long longPow(long x, long y){
    	if(y==0) return 1L;
    	long product=1L;
    	for(int i=0;i<y;i++)
    		product=product*x;
    	return product;
    }
    
    /**
     * Turns a suppression mask into the names of the alarms it marks. id is parsed as a BigInteger
     * and narrowed to long. Each entry of r adds its name (column 2) when the bit numbered by its
     * alarm type (column 1) is set. The result ends with a comma, or is empty when no bit matches.
     */
    public String suspressIDToString(String id,String r[][]){
    	String strSus="";    
    	long l = new BigInteger(id).longValue();
    	for(int i=0;i<r.length;i++){
    		// append the alarm name when its alarm type bit is set in the suppression mask
    		int bit=Integer.parseInt(r[i][1]);
    		// l/2^bit minus twice l/2^(bit+1) is bit number bit of l. For l = 10 (binary 1010),
    		// bit 1 gives 5 - 2*2 = 1, and bit 2 gives 2 - 2*1 = 0.
    		if(l/longPow(2,bit) - 2*(l/longPow(2,bit+1)) == 1 )
    			strSus+=(r[i][2]+",");
        }
    	return strSus;
    }
    
    /**
     * Same bit test for a single alarm type, used to pre-check the dialog's suppression rows. For
     * example, mask "10" with index "3" gives 10/8 - 2*(10/16) = 1, so the result is true.
     */
    public boolean getSuspressStatus(String id,String index){
    	int bit=Integer.parseInt(index);
    	long l = new BigInteger(id).longValue();
    	if(l/longPow(2,bit) - 2*(l/longPow(2,bit+1)) == 1 ){
    		return true;
    	}
    	return false;
    }
    
    /**
     * Reads the templates matching the device type and the current vendor type, keeps them in rows
     * and adds one display row for each to jTable1.
     */
    public synchronized void run() {
        try{
            if(isThreadStop) return;
            // The table is cleared before the lookup, so an empty result leaves it empty.
            clearScreen();
            int nDeviceType = Integer.parseInt(po.getParameter("DEVICE_TYPE").toString());
            currentVendorType = getVendorType(classIndex,modelIndex);
            logger.debug("Device Type:"+nDeviceType);
            logger.debug("Current Vendor Type:"+currentVendorType);
            
            Object[] vec=null;
            Properties properties = new Properties();
            properties.setProperty("deviceType",nDeviceType+"");
            properties.setProperty("venderType",currentVendorType+"");
            Vector result=storageAPI.getObjects("AlarmDefinitionTemplate",properties);
            if(result!=null && result.size()!=0){
            	vec = null;
            	Iterator ite = result.iterator();
            	// The count from walking the iterator sizes rows, and it equals the number of
            	// elements that the for loop below visits.
            	int nLen=0;
				while(ite.hasNext()){
					ite.next();
					nLen++;
				}
				rows = new String[nLen][7];
				nLen=0;
            	for(Object template : result){
            		AlarmDefinitionTemplate t = (AlarmDefinitionTemplate)template;
            		logger.debug(t.toString());
            		
            		rows[nLen][0] = t.getVenderType()+"";
            		rows[nLen][1] = t.getAlarmType()+"";
            		rows[nLen][2] = t.getAlarmName();
            		rows[nLen][3] = t.getAlarmSeverity()+"";
            		rows[nLen][4] = t.getAlarmFiltered()+"";
            		rows[nLen][5] = t.getAlarmSuppressedby()+"";
            		rows[nLen][6] = t.getAlarmDescription()+"";
            		nLen++;
            	}
            }else{
            	// A null or empty result returns here, and rows still holds the previous query's
            	// data.
            	logger.debug("get Alarm Definition List is NULL!");
            	return;
            }
            currentVendorType = getVendorType(classIndex,modelIndex);
            if(rows!=null){
            	for(int i = 0; i < rows.length; i++){
                	// Builds the display row from rows. A filtered value of "1" shows as reporting
                	// No, and any other value as Yes. The column 5 mask is turned into alarm names
                	// by scanning all entries of the same query.
                	String[] temp={rows[i][2],rows[i][3],rows[i][4].equals("1") ? "No":"Yes",suspressIDToString(rows[i][5],rows),rows[i][6]};
                    
                    ((DefaultTableModel)jTable1.getModel()).addRow(temp);
                }
            }    
            
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Reads the device's alarm definition table back after a download and stores each table row as
     * an AlarmDefinition named by the managed object name.
     */
    public void refreshAlarmDefinition(){
    	// A parse or storage failure stops the loop and is only printed, so the table rows after
    	// it are not stored.
    	try{
            String[] oids ={       
                    ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.2",
                    ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.3",
                    ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.4",
                    ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.5",
                    ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.6",
                    ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.7",
            };
            
            Object obj = miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // A null or SnmpNull answer means no table rows were read, and nothing is stored.
            if(obj==null || obj instanceof SnmpNull){
            	return;
            }
            String hostKey= po.getParameter("ManagedObjectName").toString();
            SnmpVarBind[][] values = (SnmpVarBind[][])obj;
            
            if(values!=null && values.length>0){
                for(int i=0;i<values.length;i++){
                	// Each values[i] holds one table row in the order of oids: alarm type, name,
                	// description, severity, filtered and suppressed-by. The column OID has 15
                	// arcs, so arc 15 of a returned OID is the first index after the column, which
                	// is taken as the vendor type.
                	int[] iid=values[i][0].getObjectID().toIntArray();//oid id
                    AlarmDefinition alarmDefinition = new AlarmDefinition();
                    alarmDefinition.setName(hostKey);
                    alarmDefinition.setVenderType(iid[15]);
                    alarmDefinition.setAlarmType(Integer.parseInt(values[i][0].getVariable().toString()));
                    alarmDefinition.setAlarmName(values[i][1].getVariable().toString());
                    alarmDefinition.setAlarmDescription(values[i][2].getVariable().toString());
                    alarmDefinition.setAlarmSeverity(Integer.parseInt(values[i][3].getVariable().toString()));
                    alarmDefinition.setAlarmFiltered(Integer.parseInt(values[i][4].getVariable().toString()));
                    // Parsed as long to match the unsigned value that downloadToNE writes to the
                    // same column.
                    alarmDefinition.setAlarmSuppressedby(Long.parseLong(values[i][5].getVariable().toString()));
                    
                    ClientAPIUtil.getAlarmDefinitionAPI().modifyAlarmDefinition(alarmDefinition);
                }
            }
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /**
     * Receives the outcome of each asynchronous set from SNMPUtil and updates the flags that
     * waitForResponce polls. A failure sets error, after showing a dialog when the failure was a
     * timeout; a success clears wait. On failure wait stays true, but error alone ends the wait.
     */
    public void setResult(ConfigResultEvent retEvent) {
      setCfgBtnState(true);
      Vector retResult = SNMPUtil.getConfigResult(retEvent);

      if(!SNMPUtil.isConfigSuccess(retResult)) {
        error = true;
        if(SNMPUtil.isTimeOut(retResult)){
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.",
            0);
        }
        setNormalCursor();
      }
      else{
        wait = false;
      }
    }
    
    /**
     * Polls every 250 ms, and a set error is checked before a cleared wait. time grows by 250 per
     * pass, so the method gives up once more than SNMPUtil.CONFIGTASK_TIME_OUT ms have been
     * counted. The first check comes after one sleep, so even a quick answer costs at least 250
     * ms.
     */
    boolean waitForResponce() throws InterruptedException {
      int time =0;

      while(true){
        Thread.sleep(250);
        if(error){
          return false;
        }
        if(!wait){
          return true;
        }
        if(time >SNMPUtil.CONFIGTASK_TIME_OUT){
          return false;
        }
        time =time +250;
      }
    }
    
    /**
     * Writes the dialog's choices into the stored template for the open alarm, then restarts the
     * query to show the change.
     */
    public void modifyDefinition(){
    	try{
    		setBusyCursor();
        	long suppressLong=0;
        	// The storage key joins device type, vendor type and alarm type with tabs, and
        	// updateObject below uses the same key. A missing template returns at once, skipping
        	// the steps after the catch, so the dialog stays open and the busy cursor remains.
        	Object object = storageAPI.getObject(po.getParameter("DEVICE_TYPE").toString()+"\t"+currentVendorType+"\t"+currentDefType,"AlarmDefinitionTemplate");
        	if(object==null) return;
        	
        	// The radio buttons map to severities Critical 1, Major 2, Minor 3, Warning 4 and Info
        	// 5; with none selected, the stored severity is kept.
        	if(jRadioButton1.isSelected()){
        		((AlarmDefinitionTemplate)object).setAlarmSeverity(1);
        	}else if(jRadioButton2.isSelected()){
        		((AlarmDefinitionTemplate)object).setAlarmSeverity(2);
        	}else if(jRadioButton3.isSelected()){
        		((AlarmDefinitionTemplate)object).setAlarmSeverity(3);
        	}else if(jRadioButton4.isSelected()){
        		((AlarmDefinitionTemplate)object).setAlarmSeverity(4);
        	}else if(jRadioButton7.isSelected()){
        		((AlarmDefinitionTemplate)object).setAlarmSeverity(5);
        	}
        	
        	// Enable reporting stores filtered value 2 and Disable stores 1, the value that run
        	// shows as No.
        	if(jRadioButton5.isSelected()){
        		((AlarmDefinitionTemplate)object).setAlarmFiltered(2);
        	}else if(jRadioButton6.isSelected()){
        		((AlarmDefinitionTemplate)object).setAlarmFiltered(1);
        	}
        	
        	// The mask is rebuilt from zero. Each checked dialog row adds 2 to the power of the
        	// alarm type of the rows entry with the same name. Checking alarms of types 1 and 3
        	// gives 2 + 8 = 10.
        	DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
        	for(int i=0;i< model.getRowCount();i++){
        		if((Boolean)model.getValueAt(i,0)){
        			for(int j=0;j<rows.length;j++) {
        			    if(rows[j][2].equals((String)model.getValueAt(i,1))) 
        			    	suppressLong+=longPow(2,Integer.parseInt(rows[j][1]));
        			}
        		}
        	}
        	((AlarmDefinitionTemplate)object).setAlarmSuppressedby(suppressLong);
        	storageAPI.updateObject(object,po.getParameter("DEVICE_TYPE").toString()+"\t"+currentVendorType+"\t"+currentDefType);
        	
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	// These steps run both after success and after a caught exception. Hiding the dialog lets
    	// the modal setVisible call in the opener return, and the table is reloaded.
    	refreshBtn.requestFocus();
    	cfgDlg.setVisible(false);
    	setNormalCursor();
    	startQueryThread();
    }
    
    /**
     * Fills and opens the dialog for the selected table row, found in rows by the alarm name in
     * column 0, the same way a double click does.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        clearCfgScreen();
        int rows = jTable1.getSelectedRow();
        String name = (String)((DefaultTableModel)jTable1.getModel()).getValueAt(rows,0);
        String id="";
        for(int i=0;i<this.rows.length;i++){
        	if(name.equals(this.rows[i][2])){
        		// currentDefType and id come from the matching rows entry. id is that alarm's
        		// suppression mask, used below to pre-check the other alarms.
        		currentDefType = Integer.parseInt(this.rows[i][1]);
        		id = this.rows[i][5];
        		modelTf.setText((String)jComboBox3.getSelectedItem());
        		nameTf.setText(this.rows[i][2]);
        		descTf.setText(this.rows[i][6]);
        		
        		// Severities "1" to "5" select the matching radio button; any other value leaves
        		// the earlier selection in place.
        		if(this.rows[i][3].equals("1"))
        			jRadioButton1.setSelected(true);
        		else if(this.rows[i][3].equals("2"))
        			jRadioButton2.setSelected(true);
        		else if(this.rows[i][3].equals("3"))
        			jRadioButton3.setSelected(true);
        		else if(this.rows[i][3].equals("4"))
        			jRadioButton4.setSelected(true);
        		else if(this.rows[i][3].equals("5"))
        			jRadioButton7.setSelected(true);
        		
        		if(this.rows[i][4].equals("2"))
        			jRadioButton5.setSelected(true);
        		else if(this.rows[i][4].equals("1"))
        			jRadioButton6.setSelected(true);
        	}
        }
        // Every alarm except the one being edited is listed with its box checked when its alarm
        // type bit is set in id, followed by its name, description and the hidden severity.
        for(int j=0;j<this.rows.length;j++){
        	if(!name.equals(this.rows[j][2])){
        		Object[] temp = {getSuspressStatus(id,this.rows[j][1]),this.rows[j][2],this.rows[j][6],this.rows[j][3]};
        		((DefaultTableModel)jTable2.getModel()).addRow(temp);
        	}
		}
        // The dialog is modal, so setVisible(true) returns only once OK or Cancel hides it.
        initCfgDialog(); 
        cfgDlg.setTitle("Alarm Definition Configuration");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
    }
    
    /**
     * Sends each template of the device type, across all vendor types, to the device. For each
     * one, severity, filtered flag and suppressed-by are set at the row indexed by vendor type and
     * alarm type, then the method blocks until setResult reports.
     */
    public void downloadToNE(){
    	error=false;
    	try{
    		int nDeviceType = Integer.parseInt(po.getParameter("DEVICE_TYPE").toString());
			Vector result = null;
    		int k=0;
    		
    		Properties properties = new Properties();
    		properties.setProperty("deviceType",nDeviceType+"");
    		result = storageAPI.getObjects("AlarmDefinitionTemplate",properties);
    		// With no templates the method returns with error still false, which the caller
    		// reports as success.
    		if(result==null || result.size()==0){
    			return;
    		}
    		
    		Object[] value = null;
    		for(Object template : result){
    			
    			k++;
    			AlarmDefinitionTemplate t = (AlarmDefinitionTemplate)template;
    			
    			SnmpVar vars[]=new SnmpVar[3];
                vars[0]=new SnmpInt(t.getAlarmSeverity());
                vars[1]=new SnmpInt(t.getAlarmFiltered());
                // The suppression mask goes out as an unsigned 32-bit value.
                vars[2]=new SnmpUnsignedInt(t.getAlarmSuppressedby());
                
	            String[] strOid={
	                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.5."+t.getVenderType()+"."+t.getAlarmType(),
	                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.6."+t.getVenderType()+"."+t.getAlarmType(),
	                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.7."+t.getVenderType()+"."+t.getAlarmType(),
	            };
                // wait and error are reset before each set, so waitForResponce sees setResult's
                // answer for this template. The first failure or timeout stops the loop with error
                // set.
                wait=true;
                error=false;
                miniDslamUtil.setValues(strOid,vars,SNMPUtil.SET_MULTIPLE_VALUE,"Download Alarm Definition to NE"+t.getAlarmName()); 
                if(!waitForResponce()){
                	error=true;
                	break;
                }
    		}
    	}catch(Exception e){
    		error=true;
    		e.printStackTrace();
    	}
    }
    
    /**
     * After confirmation, runs the download on its own thread so that the sleeps in
     * waitForResponce do not block the Swing event thread.
     */
    public void dlmodelBtn_actionPerformed(ActionEvent e) {
    	int optionType=JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Are you sure to download the template to NE?","Profile Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null); 
        if(optionType==JOptionPane.YES_OPTION){
        Thread t=new Thread(new Runnable(){
            public void run(){
        		setBtnState(false);
        		setBusyCursor();
        		//call the function to update all model to NE;
        		downloadToNE();
        		// Success is read from error right after the download, before the read-back.
        		boolean downloaded=!error;
        		// The device table is read back whether or not the download succeeded, and
        		// rediscovery follows in both cases.
        		refreshAlarmDefinition();
        		setNormalCursor();
        		setBtnState(true);
        		if(downloaded){
        			showSucceed();
        		}else{
        			JOptionPane.showMessageDialog(UIUtil.getFrame(AlarmDefinitionTemplate_Screen.this),
        				"Save all models to NE failed!","Configuration Result",
        				JOptionPane.ERROR_MESSAGE);
        		}
        		syncNE();
        	}
        });
        t.start();
        }
    }
    
    public void showSucceed() {
        JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all models to NE succeed!");
    }   
    
    /**
     * Asks the discovery service to rediscover the device. When IS_REMOTE is "true", the managed
     * object's parent device is rediscovered; otherwise the managed object itself is. A missing
     * property or a failed lookup is caught and only printed.
     */
    public void syncNE(){
    	try{
    		AMSDiscoveryAPI api = ClientAPIUtil.getAMSDiscoveryAPI();
    		TopoAPI topoapi=ClientAPIUtil.getTopoAPI();
    		if(props.getProperty("IS_REMOTE").equals("true")){
    			//get parent from nms.
    			IPDSLAMDevice parent=(IPDSLAMDevice)topoapi.getByName((topoapi.getByName(props.getProperty("ManagedObjectName")).getParentKey()));
    			api.rediscover(parent);
    		}else{
    			api.rediscover((IPDSLAMDevice)topoapi.getByName(props.getProperty("ManagedObjectName")));
    		}	
    	}catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Exports the main table as shown: the first element of the export data is the column names,
     * and each following element is one table row vector, in table order.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDialog.setSeverityFlag(true);
        exportDialog.addExportHeader("Title","Alarm Definition Template");
        exportDialog.addDefaultExportHeader(props);
        
        DefaultTableModel dModel = (DefaultTableModel)jTable1.getModel();
        Vector dataVector = dModel.getDataVector();
        
        Vector exportData = new Vector();
        Vector colVector = new Vector();
        for(int i=0;i<dModel.getColumnCount();i++){
        	colVector.add(dModel.getColumnName(i));
        }
        exportData.add(0,colVector);
        for(int k=0;k<dataVector.size();k++)
        	exportData.add(k+1,dataVector.get(k));
        exportDialog.setExportData(exportData);
        exportDialog.setVisible(true);
    }

    /**
     * Reloads the table for the current class and model.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
    	startQueryThread();    
    }

    public void okBtn_actionPerformed(ActionEvent e) {
        modifyDefinition();
    }

    /**
     * Closes the dialog without saving, so the stored template is unchanged.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }

    /**
     * A double click opens the dialog for the row under the pointer, filled the same way as in
     * modifyBtn_actionPerformed.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if(e.getClickCount() >= 2){
        	clearCfgScreen();
            int rows = jTable1.rowAtPoint(e.getPoint());
            String name = (String)((DefaultTableModel)jTable1.getModel()).getValueAt(rows,0);
            String id="";
            for(int i=0;i<this.rows.length;i++){
            	if(name.equals(this.rows[i][2])){
            		currentDefType = Integer.parseInt(this.rows[i][1]);
            		id = this.rows[i][5];
            		modelTf.setText((String)jComboBox3.getSelectedItem());
            		nameTf.setText(this.rows[i][2]);
            		descTf.setText(this.rows[i][6]);
            		
            		if(this.rows[i][3].equals("1"))
            			jRadioButton1.setSelected(true);
            		else if(this.rows[i][3].equals("2"))
            			jRadioButton2.setSelected(true);
            		else if(this.rows[i][3].equals("3"))
            			jRadioButton3.setSelected(true);
            		else if(this.rows[i][3].equals("4"))
            			jRadioButton4.setSelected(true);
            		else if(this.rows[i][3].equals("5"))
                		jRadioButton7.setSelected(true);
            		
            		if(this.rows[i][4].equals("2"))
            			jRadioButton5.setSelected(true);
            		else if(this.rows[i][4].equals("1"))
            			jRadioButton6.setSelected(true);
            		
            	}
            }
            for(int j=0;j<this.rows.length;j++){
            	if(!name.equals(this.rows[j][2])){
            		Object[] tmp = {getSuspressStatus(id,this.rows[j][1]),this.rows[j][2],this.rows[j][6],this.rows[j][3]};
            		((DefaultTableModel)jTable2.getModel()).addRow(tmp);
            	}
    		}
            initCfgDialog(); 
            cfgDlg.setTitle("Alarm Definition Configuration");
            UIUtil.centerWindow(cfgDlg);
            cfgDlg.setVisible(true);
        }
    }

    /**
     * Rebuilds the model list for a new class and resets modelIndex to 0. The jComboBox3 events
     * fired while the list is emptied and refilled either hit its empty-list check or see index 0
     * equal to modelIndex, so only the explicit startQueryThread runs a query.
     */
    public void jComboBox2_actionPerformed(ActionEvent e) {
    	if(isInitEnd){
        	int nIndex=jComboBox2.getSelectedIndex();
        	// Choosing the class that is already selected does nothing.
        	if(nIndex==classIndex)
        		return;
        	
        	classIndex=nIndex;
        	modelIndex=0;
        	jComboBox3.removeAllItems();
        	if(classIndex==0)
        		for(int i=0;i<mModelList.length;i++)
               		jComboBox3.addItem(mModelList[i]);
        	else if(classIndex==1)
        		for(int i=0;i<pModelList.length;i++)
               		jComboBox3.addItem(pModelList[i]);
        	else if(classIndex==2)
        		for(int i=0;i<shelfModelList.length;i++)
               		jComboBox3.addItem(shelfModelList[i]);
        	startQueryThread();	
    	}
    }

    /**
     * Queries again only when the model index actually changes. The empty check skips the events
     * fired while jComboBox2's handler clears the list.
     */
    public void jComboBox3_actionPerformed(ActionEvent e) {
    	if(isInitEnd){
    		if(jComboBox3.getItemCount()==0)
    			return;
    		int nIndex=jComboBox3.getSelectedIndex();
        	if(nIndex==modelIndex)
        		return;
        
        	modelIndex=nIndex;
        	
        	startQueryThread();
    	}
    }

    /**
     * Modify follows the selection only on focus changes: gaining focus with a row selected
     * enables it, and losing focus with no row selected disables it.
     */
    public void jTable1_focusGained(FocusEvent e) {
    	if(jTable1.getSelectedRow()!=-1){
    		modifyBtn.setEnabled(true);
    	}
    }

    public void jTable1_focusLost(FocusEvent e) {
    	if(jTable1.getSelectedRow()==-1){
    		modifyBtn.setEnabled(false);
    	}
    }

    /**
     * Clicks in column 0 are left to the table's own Boolean check box editor, so only clicks in
     * other columns are handled here.
     */
    public void jTable2_mouseClicked(MouseEvent e) {
    	if(e.getClickCount()==1){
    		int rows = jTable2.rowAtPoint(e.getPoint());
    		int cols = jTable2.columnAtPoint(e.getPoint());
    		
    		DefaultTableModel model = ((DefaultTableModel)jTable2.getModel());
    		// clicking outside the check box column toggles the row's check box
    		if(cols != 0){
    			Boolean select = (Boolean)((DefaultTableModel)jTable2.getModel()).getValueAt(rows,0);
    			model.setValueAt(!select, rows, 0);
    		}
    	}
    }

    /**
     * Releasing Enter on a focused, enabled button clicks it, and the handlers below do the same
     * for the other buttons, so OK and Cancel from the keyboard take the same path as a mouse
     * click.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
    	if(e.getKeyCode()==KeyEvent.VK_ENTER && refreshBtn.isEnabled())
    		refreshBtn.doClick();
    }

    void modifyBtn_keyReleased(KeyEvent e) {
    	if(e.getKeyCode()==KeyEvent.VK_ENTER && modifyBtn.isEnabled())
    		modifyBtn.doClick();
    }

    void svmodelBtn_keyReleased(KeyEvent e) {
    	if(e.getKeyCode()==KeyEvent.VK_ENTER && svmodelBtn.isEnabled())
    		svmodelBtn.doClick();
    }

    void exportBtn_keyReleased(KeyEvent e) {
    	if(e.getKeyCode()==KeyEvent.VK_ENTER && exportBtn.isEnabled())
    		exportBtn.doClick();
    }

    void okBtn_keyReleased(KeyEvent e) {
    	if(e.getKeyCode()==KeyEvent.VK_ENTER && okBtn.isEnabled())
    		okBtn.doClick();
    }

    void cancelBtn_keyReleased(KeyEvent e) {
    	if(e.getKeyCode()==KeyEvent.VK_ENTER && cancelBtn.isEnabled())
    		cancelBtn.doClick();
    }
}
