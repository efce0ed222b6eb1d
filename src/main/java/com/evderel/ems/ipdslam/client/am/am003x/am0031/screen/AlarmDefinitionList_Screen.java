/*
 * Swing panel that reads one model's alarm definitions from a device over SNMP, shows them in a
 * table, and copies each definition it reads into user storage. It also lets the user change a
 * definition's severity, reporting and suppression mask in a modal dialog. setProperties must run
 * before customInit, which picks the class and model from the cardIndex and portIndex properties
 * and then starts the first query. Each query runs run() on a fresh thread and refills the shared
 * rows array, which the dialog, the mask helpers and modifyDefinition all read. A write goes out
 * through SNMPUtil, and its outcome comes back later through setResult, which reloads the table on
 * success. Other buttons rediscover the device, save all definitions as templates, commit, or
 * export the table.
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
import java.awt.event.KeyEvent;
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
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class AlarmDefinitionList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	private Logger logger = AskeyLogger.getLogger(this.getClass().getName());

	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	/**
	 * Holds the properties given to setProperties. Its ManagedObjectName parameter names the
	 * device in storage keys and topology lookups. It is also handed to the SNMP helper in
	 * customInit and to CommitDialog on commit.
	 */
	private ParameterObject po = new ParameterObject();
	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
	
	private Applet applet = null;
	/**
	 * SNMP helper built in jbInit with the applet. This screen is registered as its config result
	 * listener, so the outcome of every setValues call arrives in setResult.
	 */
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Set by stopQueryThread. run checks it once, right after the SNMP query returns, and then
	 * leaves before touching the table or storage.
	 */
	private boolean isThreadStop = false;
	/**
	 * Latest query thread. startQueryThread replaces this reference without stopping or joining a
	 * thread that may still be running.
	 */
	private Thread queryThread = null;
	private boolean isQueryEnd = false;
	/**
	 * Stays false until customInit has set both combo boxes, so the combo handlers ignore the
	 * selection events fired during setup.
	 */
	private boolean isInitEnd = false;
	/**
	 * Cleared before addNewTemplate runs and set by it when its work throws. The save thread reads
	 * it to decide whether to show the success message.
	 */
	private boolean templateSaveFailed = false;
	/**
	 * Set by setProperties. customInit, syncNE, addNewTemplate and the export read it, so
	 * setProperties must run before any of them.
	 */
	private Properties props = null;
	/**
	 * Both index strings are parsed as ints in customInit, so a missing or non-numeric property
	 * stops customInit with an exception.
	 */
	private String cardIndex;//the index of card which want to modify alarm definition
	private String portIndex;//the index of port which want to modify alarm definition
	/**
	 * Column OIDs for the main table. run appends the current vendor type to each and reads the
	 * results by position: 0 name, 1 severity, 2 reporting, 3 suppression mask, 4 description.
	 * Reordering this array breaks the column indices used in run.
	 */
	private String[] queryOIDList = {
			".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.3",//the alarm definition alarm name
			".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.5",
			".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.6",//the alarm definition alarm reporting
			".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.7",
			".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.4" //the alarm definition alarm description
	};

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton exportBtn = new JButton();
	JButton svmodelBtn = new JButton();
	JButton modifyBtn = new JButton();

    Border border1 = BorderFactory.createEtchedBorder(0, Color.white,
    		new Color(148, 145, 140));

	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();//the NE
	JComboBox jComboBox2 = new JComboBox();//the class
	JComboBox jComboBox3 = new JComboBox();//the model
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTable jTable1 = new JTable();
	JTable jTable2 = new JTable();
	/**
	 * Content of the modal configuration dialog. It is built in jbInit and placed into cfgDlg by
	 * initCfgDialog.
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
	 * Created in customInit with this panel's frame as owner. Modify, double click, OK and
	 * setResult all use it, so they need customInit to have run.
	 */
	JDialog cfgDlg;
    Border border2 = BorderFactory.createEtchedBorder(0, Color.white,
    		new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "Alarm Information");
    Border border4 = BorderFactory.createEtchedBorder(0, Color.white,
    		new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4, "Alarm Severity");
    Border border6 = BorderFactory.createEtchedBorder(0, Color.white,
    		new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6, "Alarm Reporting");
    Border border8 = BorderFactory.createEtchedBorder(0, Color.white,
    		new Color(148, 145, 140));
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
	 * Position gives classIndex: 0 Module, 1 Port, 2 Shelf. getVendorType and
	 * jComboBox2_actionPerformed rely on this order.
	 */
	private String[] classList = {"Module", "Port", "Shelf"};
	private String[] shelfModelList = {"Shelf"};
	/**
	 * Display names parallel to moduleModelIntList: entry i is shown for vendor type
	 * moduleModelIntList[i]. For example, index 5 pairs with 20.
	 */
	private String[] moduleModelList = {
			"DAS-4192 ADSL AnnexA Board",
			"DAS-4192 Fan Module",
			"DAS-4192 Network Board",
			"DAS-4192 Power Module",
			"DAS-4192 Alarm Module",
			"DAS-4192 SHDSLx48 Board",
			"DAS-4192 ADSL AnnexB Board"
	};
	/**
	 * Display names parallel to portModelIntList. For example, index 4 pairs with vendor type 21.
	 */
	private String[] portModelList = {
			"DAS-4192 ADSL AnnexA Port",
			"DAS-4192 GE Port",
			"DAS-4192 AlarmIn Port",
			"DAS-4192 AlarmOut Port",
			"DAS-4192 SHDSL Port",
			"DAS-4192 ADSL AnnexB Port"
	};
	/**
	 * Vendor types by model position. getVendorType reads them with modelIndex, and the result is
	 * appended to query OIDs and used in storage keys.
	 */
	private int[] shelfModelIntList = {3};
	private int[] moduleModelIntList = {11, 13, 10, 12, 17, 20, 25};
	private int[] portModelIntList = {15, 16, 18, 24, 21, 26};
	/**
	 * Rows from the last query, seven strings each: vendor type, alarm type, name, severity,
	 * reporting, suppression mask, description. It is null while a query runs or when the query
	 * returned no rows.
	 */
	private String[][] rows = null;
	/**
	 * Current selections in jComboBox2 and jComboBox3. Together they choose the vendor type that
	 * run queries.
	 */
	private int classIndex = 0;
	private int modelIndex = 0;
	/**
	 * Vendor type of the last query. modifyDefinition appends it, together with currentDefType, to
	 * the OIDs it writes.
	 */
	private int currentVendorType = 11;
	/**
	 * Alarm type of the definition last opened in the dialog, taken from rows column 1 when a row
	 * is opened.
	 */
	private int currentDefType = 0;
	JButton commitBtn = new JButton();
	JButton syncBtn = new JButton();
	JRadioButton jRadioButton7 = new JRadioButton();
	
    /**
     * Builds the UI with no applet, so the SNMP helper is created with a null applet; main uses
     * this form. Exceptions from jbInit are only printed.
     */
    public AlarmDefinitionList_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the UI for the given applet. jbInit passes the applet to the SNMP helper, and the
     * commit button later passes it to CommitDialog. Exceptions from jbInit are only printed.
     */
    public AlarmDefinitionList_Screen(Applet applet) {
    	this.applet = applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Test
     *
     * @param args java.lang.String[]
     */
    public static void main(String[] args)
    {
    	JFrame frame = new JFrame();
    	frame.setTitle("Alarm Definition List Test");
    	frame.setSize(600, 480);

    	AlarmDefinitionList_Screen alarmDefinitionList = new AlarmDefinitionList_Screen();
    	frame.getContentPane().add(alarmDefinitionList);
    	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    	frame.setVisible(true);
    	frame.show();

    	SNMPUtil.initForTest(alarmDefinitionList);
    }

    /**
     * Component initialization
     *
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception  {
    	this.setLayout(borderLayout1);
    	exportBtn.setText("Export");
    	// Every button gets a key adapter as well as an action adapter, so pressing Enter on a
    	// focused, enabled button clicks it (see the *_keyReleased methods).
    	exportBtn.addKeyListener(new AlarmDefinitionList_Screen_exportBtn_keyAdapter(this));
    	exportBtn.addActionListener(new AlarmDefinitionList_Screen_exportBtn_actionAdapter(this));
    	svmodelBtn.setText("Save All Models as Template");
    	svmodelBtn.addKeyListener(new AlarmDefinitionList_Screen_svmodelBtn_keyAdapter(this));
    	svmodelBtn.addActionListener(new AlarmDefinitionList_Screen_dlmodelBtn_actionAdapter(this));
    	modifyBtn.setText("Modify");
    	modifyBtn.addKeyListener(new AlarmDefinitionList_Screen_modifyBtn_keyAdapter(this));
    	modifyBtn.addActionListener(new AlarmDefinitionList_Screen_modifyBtn_actionAdapter(this));
    	jPanel3.setBorder(border1);
    	jPanel1.setBorder(border1);
    	jPanel1.setLayout(gridBagLayout1);
    	jLabel1.setText("NE:");
    	jLabel2.setText("Class: ");
    	jLabel3.setText("Model: ");
    	jComboBox1.setPreferredSize(new Dimension(125, 24));
    	jComboBox2.setPreferredSize(new Dimension(100, 24));
    	// The class and model combos drive reloading, but their handlers do nothing until
    	// customInit sets isInitEnd.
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
    	refreshBtn.addKeyListener(new AlarmDefinitionList_Screen_refreshBtn_keyAdapter(this));
    	refreshBtn.addActionListener(new AlarmDefinitionList_Screen_refreshBtn_actionAdapter(this));
    	// On the main table, a single click enables Modify and a double click opens the detail
    	// dialog. On the dialog table, clicks toggle the suppression check boxes.
    	jTable1.addMouseListener(new AlarmDefinitionList_Screen_jTable1_mouseAdapter(this));
    	jTable2.addMouseListener(new AlarmDefinitionList_Screen_jTable2_mouseAdapter(this));
    	commitBtn.setText("Commit");
    	commitBtn.addKeyListener(new AlarmDefinitionList_Screen_commitBtn_keyAdapter(this));
    	commitBtn.addActionListener(new AlarmDefinitionList_Screen_commitBtn_actionAdapter(this));
    	syncBtn.setText("Sync NE");
    	syncBtn.addKeyListener(new AlarmDefinitionList_Screen_syncBtn_keyAdapter(this));
    	syncBtn.addActionListener(new AlarmDefinitionList_Screen_syncBtn_actionAdapter(this));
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
    	jPanel2.add(jScrollPane1, BorderLayout.CENTER);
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
		// Severity buttons share one group and reporting buttons another, so at most one of each
		// is selected. modifyDefinition reads them in that form.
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
		//Set default value for classList and modelList
		jComboBox1.addItem("DAS-4192");
		// Only one NE entry is added, so the NE combo stays fixed and setBtnState never enables
		// it.
		jComboBox1.setEnabled(false);
		for(int i=0; i<classList.length; i++)
			jComboBox2.addItem(classList[i]);
		// Initial model list only; customInit replaces it with the list for the class it picks.
		for(int i=0; i<shelfModelList.length; i++)
			jComboBox3.addItem(shelfModelList[i]);
		this.initTable(jTable1);
		this.initCfgTable(jTable2);
		//Change UI Font
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);
		//Initial SNMP Util
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		// Results of SNMP set calls come back to setResult through this registration.
		miniDslamUtil.setConfigResultListener(this);
    }

	/**
	 * Adds cfgPanel to the dialog, makes the dialog modal, and sizes and centres it. It is called
	 * from customInit and again before each display. Because the dialog is modal, setVisible(true)
	 * blocks the caller until the dialog is hidden.
	 */
	void initCfgDialog() {
		cfgDlg.getContentPane().add(cfgPanel);
		cfgDlg.setModal(true);
		cfgDlg.pack();
		cfgDlg.setSize(540, 600);
		UIUtil.centerWindow(cfgDlg);
	}

	void initTable(JTable table) {
		String[] columnNames = {
				"Name",
				"Severity",
				"Reporting",
				"Suppressed By",
				"Description"
		};
		// Rows in the main table are read-only; all editing goes through the configuration dialog.
		table.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int col) {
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

	void initCfgTable(JTable table) {
		table.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
		String[] columnNames = {
				"",
				"Name",
				"Description",
				"Severity"
		};
		// Only column 0 is editable and reports Boolean, so JTable shows it as a check box the
		// user can tick. The other columns are read-only text.
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int col) {
				if (col == 0)
					return true;
				return false;
			}
			public Class getColumnClass(int columnIndex) {
				if (columnIndex == 0)
					return Boolean.class;
				return super.getColumnClass(columnIndex);
			}
		});
		((DefaultTableModel)table.getModel()).setColumnIdentifiers(columnNames);
		// The Severity column stays in the model but is shown at zero width and cannot be resized,
		// which hides it from view.
		table.getColumn("Severity").setMaxWidth(0);
		table.getColumn("Severity").setMinWidth(0);
		table.getColumn("Severity").setPreferredWidth(0);
		table.getColumn("Severity").setResizable(false);
		// The check-box column is fixed at 20 pixels wide.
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
	 * Enables or disables every main-screen control except the NE combo, which jbInit keeps
	 * disabled.
	 */
	public void setBtnState(boolean state) {
		refreshBtn.setEnabled(state);
		modifyBtn.setEnabled(state);
		svmodelBtn.setEnabled(state);
		exportBtn.setEnabled(state);
		commitBtn.setEnabled(state);
		syncBtn.setEnabled(state);
		jComboBox2.setEnabled(state);
		jComboBox3.setEnabled(state);
	}

	public void setCfgBtnState(boolean state) {
		okBtn.setEnabled(state);
		cancelBtn.setEnabled(state);
	}

	public void clearScreen() {
		DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
		tableModel.setRowCount(0);
	}

	/**
	 * Empties the dialog's text fields and check-box table, then re-applies the column widths from
	 * initCfgTable before the dialog is refilled. The radio buttons keep their last selection.
	 */
	public void clearCfgScreen() {
		modelTf.setText("");
		nameTf.setText("");
		descTf.setText("");
		DefaultTableModel tableModel = (DefaultTableModel)jTable2.getModel();
		tableModel.setRowCount(0);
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
	 * Looks up the vendor type for a class and model. Class 0 reads moduleModelIntList, class 1
	 * portModelIntList, and any other value shelfModelIntList. For example, class 1 with model 4
	 * gives 21. A model index past the end of the chosen list throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int getVendorType(int classIndex, int modelIndex) {
		if (classIndex == 0)
			return moduleModelIntList[modelIndex];
		else if (classIndex == 1)
			return portModelIntList[modelIndex];
		else
			return shelfModelIntList[modelIndex];
	}
	
	/**
	 * Returns the same int as getVendorType for the same arguments.
	 */
	public int vendorTypetoString(int classIndex, int modelIndex){
		if (classIndex == 0)
			return moduleModelIntList[modelIndex];
		else if (classIndex == 1)
			return portModelIntList[modelIndex];
		else
			return shelfModelIntList[modelIndex];
	}
	
	/**
	 * Must be called before customInit. The properties are kept here and also loaded into po,
	 * which carries them to the SNMP helper and the storage keys.
	 */
	public void setProperties(Properties props) {
	    this.props = props;
	    po.setParameters(props);
	}

	/**
	 * Creates the configuration dialog and gives the SNMP helper the parameters. It then picks the
	 * class and model from cardIndex and portIndex: card 0 selects Module with the first model, a
	 * card with port 0 selects Module, and a card with a port selects Port. It runs on the
	 * caller's thread, including the topology lookup.
	 */
	public void customInit(Applet a) {
		cfgDlg = new JDialog(UIUtil.getFrame(this));
		initCfgDialog();
		miniDslamUtil.setParameterObject(po);
		//Set default query value
		cardIndex = props.getProperty("cardIndex");
		portIndex = props.getProperty("portIndex");
		int tmpCardIndex = Integer.parseInt(cardIndex);
		int tmpPortIndex = Integer.parseInt(portIndex);
		setBusyCursor();
		setBtnState(false);
		// Planned vendor type of the card, read from topology. It stays 1 when no matching card is
		// found or the lookup fails, and the line-card branches below then fall back to model 0.
		int deviceVendorType = 1;
		if (tmpCardIndex != 0)
			try {
				Properties prop = new Properties();
				prop.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
				prop.setProperty("type", "LC");
				// Searches the DslamAlarm objects of type LC under this device for the one whose
				// physical index equals what IfIndex.SSPtoPhysicalIndex returns for "1", the card
				// index and "00".
				Vector v = topoAPI.getObjects("DslamAlarm", prop);
				for (int i = 0; i < v.size(); i++) {
					DslamAlarm dslamAlarm = (DslamAlarm)v.get(i);
					if (dslamAlarm.getPhysicalIndex() == Integer.parseInt(IfIndex.SSPtoPhysicalIndex("1", cardIndex, "00"))) {
						deviceVendorType = dslamAlarm.getPlannedVenderType();
						break;
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		//Set class and model value
		if (tmpCardIndex != 0 && tmpPortIndex == 0) {//Module
			classIndex = 0;
			jComboBox3.removeAllItems();
			for (int i = 0; i < moduleModelList.length; i++)
				jComboBox3.addItem(moduleModelList[i]);
			// Cards 1 to 4 choose a board model by planned vendor type. For example, 20 gives
			// index 5, whose moduleModelIntList entry is also 20, while an unknown type gives
			// index 0. Card numbers not handled below keep the current modelIndex.
			if (tmpCardIndex >= 1 && tmpCardIndex <= 4) {//line
				if (deviceVendorType == 11)
					modelIndex = 0;
				else if (deviceVendorType == 20)
					modelIndex = 5;
				else if (deviceVendorType == 25)
					modelIndex = 6;
				else
					modelIndex = 0;
			}
			if (tmpCardIndex == 8) {//fan
				modelIndex = 1;
			}
			if (tmpCardIndex == 5) {//network
				modelIndex = 2;
			}
			if (tmpCardIndex == 6 || tmpCardIndex == 7) {//power
				modelIndex = 3;
			}
			if (tmpCardIndex == 9) {//alarm
				modelIndex = 4;
			}
			logger.debug("Vendor:" + moduleModelList[modelIndex]);
		}
		else if (tmpCardIndex != 0 && tmpPortIndex != 0) {//Port
			classIndex = 1;
			jComboBox3.removeAllItems();
			for (int i = 0; i < portModelList.length; i++)
				jComboBox3.addItem(portModelList[i]);
			// The same choice for ports: 11 gives index 0, 20 gives index 4 (vendor type 21), and
			// 25 gives index 5 (vendor type 26). Card 5 then selects the GE port and card 9 the
			// AlarmIn port.
			if (tmpCardIndex >= 1 && tmpCardIndex <= 4) {
				if (deviceVendorType == 11)
					modelIndex = 0;
				else if (deviceVendorType == 20)
					modelIndex = 4;
				else if (deviceVendorType == 25)
					modelIndex = 5;
				else
					modelIndex = 0;
			}
			if (tmpCardIndex == 5) {//network
				modelIndex = 1;
			}
			if (tmpCardIndex == 9) {//alarm
				modelIndex = 2;
			}
			logger.debug("Vendor:" + portModelList[modelIndex]);
		}
		else {//Device
			// Card 0, the device itself, shows the first module model.
			classIndex = 0;
			modelIndex = 0;
			jComboBox3.removeAllItems();
			for (int i = 0; i < moduleModelList.length; i++)
				jComboBox3.addItem(moduleModelList[i]);
			logger.debug("Device");
		}
		// isInitEnd is still false here, so these selections do not start queries; the single
		// query is started explicitly below.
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
	 * Detaches listeners from the panel and the dialog panel, stops the query thread, and releases
	 * the SNMP helper's resources.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(cfgPanel);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Clears the stop flag and starts a new thread that runs run() for the current class and
	 * model.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Sets the stop flag and interrupts the thread. run only sees the flag after its SNMP query
	 * returns, so the thread can stay blocked in the query until then.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}

	/**
	 * Computes base to the power exp by repeated multiplication; exp 0 gives 1. It is used with
	 * base 2 to build single-bit masks, for example longPow(2, 3) is 8. Overflow wraps, as long
	 * arithmetic does.
	 */
	public long longPow(long base, long exp) {
		if (exp == 0)
			return 1;
		long result = 1;
		for (int i = 0; i < exp; i++)
			result *= base;
		return result;
	}

	/**
	 * Builds the Suppressed By text. For each row whose alarm type bit is set in id, it appends
	 * that row's name and a comma, and returns an empty string when no bit matches. id is parsed
	 * through BigInteger and narrowed with longValue, which keeps only the low 64 bits.
	 */
	public String suspressIDToString(String id, String rows[][]) {
		String result = "";
		long bitValue = 0;
		long alarmID = new BigInteger(id).longValue();
		for (int i = 0; i < rows.length; i++) {
			int alarmDefID = Integer.parseInt(rows[i][1]);
			//bit alarmDefID of the suppression mask
			bitValue = (alarmID / longPow(2, alarmDefID)) - (2 * (alarmID / longPow(2, alarmDefID + 1)));
			// Example with mask 10 (binary 1010). For alarm type 1: 10/2 = 5 and 10/4 = 2, so 5 -
			// 2*2 = 1 and the bit is set. For type 2: 10/4 = 2 and 10/8 = 1, so 2 - 2 = 0.
			if (bitValue == 1)
				result += rows[i][2] + ",";
		}
		return result;
	}

	/**
	 * Tells whether bit alarmID is set in the suppression mask id, using the same test as
	 * suspressIDToString. The dialog uses it to tick its check boxes.
	 */
	public boolean getSuspressStatus(String id, String alarmID) {
		int alarmDefID = Integer.parseInt(alarmID);
		long alarmSuppressedID = new BigInteger(id).longValue();
		//bit alarmDefID of the suppression mask
		long bitValue = (alarmSuppressedID / longPow(2, alarmDefID)) - (2 * (alarmSuppressedID / longPow(2, alarmDefID + 1)));
		if (bitValue == 1)
			return true;
		return false;
	}

	/**
	 * Query thread body. It loads the current model's alarm definitions from the device, rebuilds
	 * rows, stores each definition, and fills the main table. Modify is disabled at the end, so
	 * the user must click a row before modifying.
	 */
	public void run() {
		String queryOID[] = new String[queryOIDList.length];
		// The vendor type is appended to each column OID. For example, class 0 with model 0 turns
		// ...1.1.3 into ...1.1.3.11.
		currentVendorType = getVendorType(classIndex, modelIndex);
		for (int i = 0; i < queryOID.length; i++)
			queryOID[i] = queryOIDList[i] + "." + currentVendorType;
		setBusyCursor();
		setBtnState(false);
		this.clearScreen();
		rows = null;
		try {
		    Object queryValue = miniDslamUtil.queryValues(queryOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		    // After a stop request the thread exits here, before any table or storage change.
		    if (isThreadStop)
		    	return;
		    // On a null result, a timeout or an error string is shown and only Refresh and the two
		    // combos are re-enabled. With neither, all buttons except Modify come back.
		    if (queryValue == null || queryValue instanceof SnmpNull) {
		    	if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)//timeout
		    		SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
		    	else if (miniDslamUtil.getLastErrorString() != null)
		    		SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
		    	else {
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
		    SnmpVarBind[][] queryValueArray = (SnmpVarBind[][])queryValue;
		    if (queryValueArray != null && queryValueArray.length > 0) {
		    	// Seven columns: the table's five plus the vendor type and alarm type taken from
		    	// the OID.
		    	rows = new String[queryValueArray.length][jTable1.getModel().getColumnCount() + 2];
		    	for (int i = 0; i < rows.length; i++) {
		    		// Each base OID has 15 sub-identifiers, so index[15] and index[16] are the
		    		// first two index parts after the column.
		    		int[] index = queryValueArray[i][0].getObjectID().toIntArray();
		    		rows[i][0] = String.valueOf(index[15]);//Vendor Type
		    		rows[i][1] = String.valueOf(index[16]);//Alarm Type
		    		rows[i][2] = queryValueArray[i][0].getVariable().toString();//Name
		    		rows[i][3] = queryValueArray[i][1].getVariable().toString();//Severity
		    		rows[i][4] = queryValueArray[i][2].getVariable().toString();//Reporting
		    		rows[i][5] = queryValueArray[i][3].getVariable().toString();//Suppressed ID
		    		rows[i][6] = queryValueArray[i][4].getVariable().toString();//Description
		    		//Refresh database
		    		AlarmDefinition alarmDefinition = new AlarmDefinition();
		    		alarmDefinition.setName(po.getParameter("ManagedObjectName").toString());
		    		alarmDefinition.setVenderType(index[15]);
		    		alarmDefinition.setAlarmType(index[16]);
		    		alarmDefinition.setAlarmName(queryValueArray[i][0].getVariable().toString());
		    		alarmDefinition.setAlarmSeverity(Integer.parseInt(queryValueArray[i][1].getVariable().toString()));
		    		alarmDefinition.setAlarmFiltered(Integer.parseInt(queryValueArray[i][2].getVariable().toString()));
		    		alarmDefinition.setAlarmDescription(queryValueArray[i][4].getVariable().toString());
		    		alarmDefinition.setAlarmSuppressedby(Long.parseLong(queryValueArray[i][3].getVariable().toString()));
					// Stored under the device name, vendor type and alarm type joined by tabs,
					// added if absent and updated otherwise.
					refreshDBAlarmDefinition(alarmDefinition, index[15], index[16]);
		    	}
		    }
		    // Recomputed from the current class and model. The loop below shows reporting "1" as
		    // No and any other value as Yes, and turns the mask into alarm names with
		    // suspressIDToString.
		    currentVendorType = getVendorType(classIndex, modelIndex);
		    // rows stays null when this query returns no rows, so nothing is shown.
		    if (rows != null)
			    for (int i = 0; i < rows.length; i++) {
			    	((DefaultTableModel)jTable1.getModel()).addRow(new String[] {
                    	rows[i][2],//Name
                    	rows[i][3],//Severity
                    	(rows[i][4].equals("1") ? "No" : "Yes"),//Reporting
                    	suspressIDToString(rows[i][5], rows),//Suppressed ID
                    	rows[i][6]//Description
                    });
			    }
		}
		catch(Exception e) {
		    e.printStackTrace();
		}
		// Reached after a completed load or a caught exception. Modify stays disabled until a row
		// is clicked.
		setBtnState(true);
		modifyBtn.setEnabled(false);
		setNormalCursor();
	}

	/**
	 * Callback from SNMPUtil for the set started in modifyDefinition. It re-enables OK and Cancel.
	 * On failure it shows a timeout message or the per-value results, restores the cursor, and
	 * leaves the dialog open. On success it hides the dialog and reloads the table, and run
	 * restores the cursor.
	 */
	public void setResult(ConfigResultEvent event) {
		setCfgBtnState(true);
		Vector v = SNMPUtil.getConfigResult(event);
        if (!SNMPUtil.isConfigSuccess(v)) {
			if (SNMPUtil.isTimeOut(v))
		        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			else
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), v);
			setNormalCursor();
		}
		else {
			cfgDlg.setVisible(false);
			startQueryThread();
		}
	}
	/**
	 * Asks the discovery service to rediscover the device. When IS_REMOTE is "true", it
	 * rediscovers the parent found through topology instead. A missing IS_REMOTE property throws
	 * inside the try, and like any other failure it is only printed.
	 */
	public void syncNE() {
        try {
                AMSDiscoveryAPI api = ClientAPIUtil.getAMSDiscoveryAPI();
                TopoAPI topo = ClientAPIUtil.getTopoAPI();
                if( props.getProperty("IS_REMOTE").equals("true")){
                    //remote device: resync its parent
                    String pMoKey = topo.getByName(props.getProperty("ManagedObjectName")).getParentKey();
                	api.rediscover((IPDSLAMDevice) topo.getByName(pMoKey));

                }
                else {    
                    api.rediscover((IPDSLAMDevice)topo.getByName(props.getProperty("ManagedObjectName")  ) );
                }
        }catch(Exception ex) {
                ex.printStackTrace();
        }
	}

	/**
	 * Reads six definition columns, alarm type first, with no vendor-type suffix appended. Each
	 * row is passed to the alarm definition API's modifyAlarmDefinition. A null or SnmpNull result
	 * returns silently, and other errors are printed.
	 */
	public void refreshAlarmDefinitionSync() {
		String queryOID[] = {
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.2",
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.3",
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.4",
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.5",
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.6",
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.7"
		};		
		try {
		    Object queryValue = miniDslamUtil.queryValues(queryOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		    if (queryValue == null || queryValue instanceof SnmpNull)
		    	return;
		    String moName = po.getParameter("ManagedObjectName").toString();
		    SnmpVarBind[][] queryValueArray = (SnmpVarBind[][])queryValue;
		    if (queryValueArray != null && queryValueArray.length > 0) {
		    	for (int i = 0; i < queryValueArray.length; i++) {
		    		int[] index = queryValueArray[i][0].getObjectID().toIntArray();
		    		AlarmDefinition alarmDefinition = new AlarmDefinition();
		    		alarmDefinition.setName(moName);
		    		alarmDefinition.setVenderType(index[15]);
		    		// Here the alarm type comes from the first column's value, not from the OID as
		    		// in run.
		    		alarmDefinition.setAlarmType(Integer.parseInt(queryValueArray[i][0].getVariable().toString()));
		    		alarmDefinition.setAlarmName(queryValueArray[i][1].getVariable().toString());
		    		alarmDefinition.setAlarmDescription(queryValueArray[i][2].getVariable().toString());
		    		alarmDefinition.setAlarmSeverity(Integer.parseInt(queryValueArray[i][3].getVariable().toString()));
		    		alarmDefinition.setAlarmFiltered(Integer.parseInt(queryValueArray[i][4].getVariable().toString()));
		    		alarmDefinition.setAlarmSuppressedby(Long.parseLong(queryValueArray[i][5].getVariable().toString()));
					ClientAPIUtil.getAlarmDefinitionAPI().modifyAlarmDefinition(alarmDefinition);
		    	}
		    }
		}
		catch(Exception e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Writes the severity, reporting and suppression chosen in the dialog to the device for the
	 * open alarm definition. Only an explicit YES goes ahead with the write; NO or closing the prompt
	 * cancels it.
	 */
	public void modifyDefinition() {
		if (JOptionPane.showConfirmDialog(cfgDlg, "Are you sure to modify the data?", "Modify", JOptionPane.YES_NO_OPTION,
			    JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION)
			return;
		setBusyCursor();
		setCfgBtnState(false);
		// These defaults of 1 stand if no radio button is selected. Severity codes 1 to 5 follow
		// Critical, Major, Minor, Warning, Info, the same codes the dialog reads from rows column
		// 3.
		int severity = 1;
		int filtered = 1;
		long filteredDomain = 0;
		if (jRadioButton1.isSelected())
			severity = 1;
		else if (jRadioButton2.isSelected())
			severity = 2;
		else if (jRadioButton3.isSelected())
			severity = 3;
		else if (jRadioButton4.isSelected())
			severity = 4;
		else if (jRadioButton7.isSelected())
			severity = 5;
		// Reporting is written as 2 for Enable and 1 for Disable, matching how the dialog and the
		// table read rows column 4.
		if (jRadioButton5.isSelected())//enable
			filtered = 2;
		else if (jRadioButton6.isSelected())//disable
			filtered = 1;
		// Builds the suppression mask from the ticked rows. Each ticked row is matched by name in
		// rows and adds 2 to the power of its alarm type; for example, ticked types 1 and 3 give 2
		// + 8 = 10.
		DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
		for (int i = 0; i < model.getRowCount(); i++) {
			if (((Boolean)model.getValueAt(i, 0)).booleanValue())
				for (int j = 0; j < rows.length; j++)
					if (rows[j][2].equals((String)model.getValueAt(i, 1)))
						filteredDomain += longPow(2, Integer.parseInt(rows[j][1]));
		}
		// The values line up by position with the three OIDs below: severity, reporting,
		// suppression mask.
		SnmpVar[] setValue = {
				new SnmpInt(severity),
				new SnmpInt(filtered),
				new SnmpUnsignedInt(filteredDomain)
	    };
		// Each OID ends in the vendor type of the last query and the alarm type of the opened row.
		// For example, vendor 11 with type 4 gives ...1.1.5.11.4.
		String queryOID[] = {
				".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.5" + "." + currentVendorType + "." + currentDefType,
				".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.6" + "." + currentVendorType + "." + currentDefType,
				".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.7" + "." + currentVendorType + "." + currentDefType
		};
		try {
			// The result arrives later through setResult. An exception here only restores the
			// cursor.
			miniDslamUtil.setValues(queryOID, setValue, SNMPUtil.SET_MULTIPLE_VALUE, "AlarmDefinition");
		} catch (Exception e) {
			setNormalCursor();
		}
	}

	/**
	 * Opens the configuration dialog for the selected row, or for the first row when none is
	 * selected. An empty table gives a warning instead.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		DefaultTableModel dlm = (DefaultTableModel) jTable1.getModel();
		String[] rowData = new String[dlm.getColumnCount()];
		if (dlm.getRowCount() == 0) {
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "No data is available!", "Board Setting", JOptionPane.DEFAULT_OPTION,
				    JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		int row = jTable1.getSelectedRow();
		if (row == -1)
			row = 0;
		this.clearCfgScreen();
		String name = (String)dlm.getValueAt(row, 0);
		String suppressedBy = "";
		// Fields and radio buttons come from the rows entry with the same name; if names repeat,
		// the last match wins. A severity or reporting code outside the known values leaves the
		// previous radio selection in place.
		for (int i = 0; i < rows.length; i++) {
			if (name.equals(rows[i][2])) {
				currentDefType = Integer.parseInt(rows[i][1]);
				suppressedBy = rows[i][5];
				modelTf.setText((String)jComboBox3.getSelectedItem());
				nameTf.setText(rows[i][2]);
				descTf.setText(rows[i][6]);
				if (rows[i][3].equals("1"))
					jRadioButton1.setSelected(true);
				else if (rows[i][3].equals("2"))
					jRadioButton2.setSelected(true);
				else if (rows[i][3].equals("3"))
					jRadioButton3.setSelected(true);
				else if (rows[i][3].equals("4"))
					jRadioButton4.setSelected(true);
				else if (rows[i][3].equals("5"))
					jRadioButton7.setSelected(true);
				if (rows[i][4].equals("2"))//enabled
					jRadioButton5.setSelected(true);
				else if (rows[i][4].equals("1"))//disabled
					jRadioButton6.setSelected(true);
			}
		}
		// Every other definition is listed, with its box ticked when its alarm type bit is set in
		// the opened alarm's mask. The last column carries its severity, hidden by zero width.
		for (int i = 0; i < rows.length; i++)
			if (!name.equals(rows[i][2])) {
				Object[] tableRowData = {
						new Boolean(getSuspressStatus(suppressedBy, rows[i][1])),
						rows[i][2],
						rows[i][6],
						rows[i][3]
				};
				((DefaultTableModel)jTable2.getModel()).addRow(tableRowData);
		    }
		// The dialog is modal, so this call returns only once Cancel or a successful setResult
		// hides it.
		initCfgDialog();
		cfgDlg.setTitle("Alarm Definition Configuration");
		cfgDlg.setVisible(true);
	}

	/**
	 * Asks for confirmation, then saves every definition on the device as a template on a separate
	 * thread.
	 */
	public void dlmodelBtn_actionPerformed(ActionEvent e) {
		int choice = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all profiles as templates?", "Profile Information",
			    JOptionPane.YES_NO_OPTION,
			    JOptionPane.QUESTION_MESSAGE, null);
		if (choice == JOptionPane.YES_OPTION)
		{
			// Runs off the event thread so the dialog stays responsive. The success message is
			// skipped if addNewTemplate failed with an exception.
			new Thread(new Runnable() {
				public void run() {
					// Controls stay disabled and the cursor busy while the query and the storage
					// writes run.
					setBtnState(false);
					setBusyCursor();
					// Reset before each save so that an earlier failure does not suppress this
					// save's message.
					templateSaveFailed = false;
					addNewTemplate();
					setBtnState(true);
					setNormalCursor();				
					if (!templateSaveFailed)
						showSucceed();
				}
			}).start();
		}
	}

	public void showSucceed() {
		JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all models as templates succeed!");
	}
	
	/**
	 * Deletes each stored AlarmDefinitionTemplate under the key vendor type, tab, alarm type, then
	 * recomputes currentVendorType. The first error is printed and ends the loop.
	 */
	public void deleteOldTemplate() {
		try {
			AlarmDefinitionTemplate adt = null;
			Vector v = storageAPI.getObjects("AlarmDefinitionTemplate", null);
			if (v != null && v.size() != 0)
				for (int i = 0; i < v.size(); i++) {
					adt = (AlarmDefinitionTemplate)v.get(i);
					storageAPI.deleteObject(adt, adt.getVenderType() + "\t" + adt.getAlarmType());
				}
			currentVendorType = getVendorType(classIndex, modelIndex);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Saves every alarm definition on the device as a template keyed by device type, vendor type
	 * and alarm type. An existing template with the same key is updated, a new one added.
	 */
	public void addNewTemplate() {
		String queryOID[] = {
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.2",
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.3",
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.4",
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.5",
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.6",
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.7"
		};
		try {
		    Object queryValue = miniDslamUtil.queryValues(queryOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		    if (queryValue == null || queryValue instanceof SnmpNull) {
		    	if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)//timeout
		    		SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
		    	else if (miniDslamUtil.getLastErrorString() != null)
		    		SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
		    	// When a query fails with an error string, the code goes on to the cast below.
		    	// That cast is then made on a null or SnmpNull value, and the catch prints
		    	// the exception.
		    	if (miniDslamUtil.getLastErrorString() == null)
					return;
			}
		    // DEVICE_TYPE must hold a number; a missing or non-numeric value throws, and the save
		    // is then marked as failed.
		    int deviceType = Integer.parseInt(props.getProperty("DEVICE_TYPE"));
			ClientAPIUtil.getAlarmDefinitionAPI();
		    SnmpVarBind[][] queryValueArray = (SnmpVarBind[][])queryValue;
		    if (queryValueArray != null && queryValueArray.length > 0) {
		    	for (int i = 0; i < queryValueArray.length; i++) {
		    		int[] index = queryValueArray[i][0].getObjectID().toIntArray();
		    		AlarmDefinitionTemplate alarmDefinitionTemplate = new AlarmDefinitionTemplate();
		    		alarmDefinitionTemplate.setDeviceType(deviceType);
		    		alarmDefinitionTemplate.setVenderType(index[15]);
		    		alarmDefinitionTemplate.setAlarmType(Integer.parseInt(queryValueArray[i][0].getVariable().toString()));
		    		alarmDefinitionTemplate.setAlarmName(queryValueArray[i][1].getVariable().toString());
		    		alarmDefinitionTemplate.setAlarmDescription(queryValueArray[i][2].getVariable().toString());
		    		alarmDefinitionTemplate.setAlarmSeverity(Integer.parseInt(queryValueArray[i][3].getVariable().toString()));
		    		alarmDefinitionTemplate.setAlarmFiltered(Integer.parseInt(queryValueArray[i][4].getVariable().toString()));
		    		alarmDefinitionTemplate.setAlarmSuppressedby(Long.parseLong(queryValueArray[i][5].getVariable().toString()));
		    		// For example, device type 1, vendor 11 and alarm 4 give "1", tab, "11", tab,
		    		// "4". When updateObject returns false, no template had that key, so one is
		    		// added.
		    		String key = "" + alarmDefinitionTemplate.getDeviceType() + "\t" + alarmDefinitionTemplate.getVenderType() + "\t" + alarmDefinitionTemplate.getAlarmType();
		    		if (!storageAPI.updateObject(alarmDefinitionTemplate, key))
		    			storageAPI.addObject(alarmDefinitionTemplate, key);
		    	}
		    }
		} 
		catch(Exception e) {
		    // Marks the failure for the save thread, which then skips the success message.
		    templateSaveFailed = true;
		    e.printStackTrace();
		}
	}
	
	/**
	 * Looks up the stored definition under the device name, vendor type and alarm type joined by
	 * tabs, then adds it if absent or updates it otherwise. Errors are printed and the caller goes
	 * on.
	 */
	public void refreshDBAlarmDefinition(AlarmDefinition alarmDefinition, int vendorType, int dslamAlarmType) {
		try {
			String tid = po.getParameter("ManagedObjectName").toString();
			AlarmDefinition alarmDefinitionDB = (AlarmDefinition)storageAPI.getObject(tid + "\t" + vendorType + "\t" + dslamAlarmType, "AlarmDefinition");
			if (alarmDefinitionDB == null)
				storageAPI.addObject(alarmDefinition, tid + "\t" + vendorType + "\t" + dslamAlarmType);
			else
				storageAPI.updateObject(alarmDefinition, tid + "\t" + vendorType + "\t" + dslamAlarmType);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads all six definition columns without a vendor suffix and adds or updates each one in
	 * storage. The key is built as in refreshDBAlarmDefinition, with the alarm type taken from the
	 * first column's value. On a null result an error is shown, and without an error string the
	 * method returns.
	 */
	public void refreshAlarmDefinition() {
		String queryOID[] = {
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.2",
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.3",
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.4",
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.5",
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.6",
                ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.7"
		};		
		try {
		    Object queryValue = miniDslamUtil.queryValues(queryOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		    if (queryValue == null || queryValue instanceof SnmpNull) {
		    	if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)//timeout
		    		SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
		    	else if (miniDslamUtil.getLastErrorString() != null)
		    		SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
		    	if (miniDslamUtil.getLastErrorString() == null)
					return;
			}
		    String moName = po.getParameter("ManagedObjectName").toString();
		    SnmpVarBind[][] queryValueArray = (SnmpVarBind[][])queryValue;
		    if (queryValueArray != null && queryValueArray.length > 0) {
		    	for (int i = 0; i < queryValueArray.length; i++) {
					int[] index = queryValueArray[i][0].getObjectID().toIntArray();
					AlarmDefinition alarmDefinition = new AlarmDefinition();
					alarmDefinition.setName(moName);
					alarmDefinition.setVenderType(index[15]);
					alarmDefinition.setAlarmType(Integer.parseInt(queryValueArray[i][0].getVariable().toString()));
					alarmDefinition.setAlarmName(queryValueArray[i][1].getVariable().toString());
					alarmDefinition.setAlarmDescription(queryValueArray[i][2].getVariable().toString());
					alarmDefinition.setAlarmSeverity(Integer.parseInt(queryValueArray[i][3].getVariable().toString()));
					alarmDefinition.setAlarmFiltered(Integer.parseInt(queryValueArray[i][4].getVariable().toString()));
					alarmDefinition.setAlarmSuppressedby(Long.parseLong(queryValueArray[i][5].getVariable().toString()));
					AlarmDefinition alarmDefinitionDB = (AlarmDefinition)storageAPI.getObject(moName + "\t" +  index[15] + "\t" + queryValueArray[i][0].getVariable().toString(), "AlarmDefinition");
					if (alarmDefinitionDB == null)
					{
						storageAPI.addObject(alarmDefinition, moName + "\t" + index[15] + "\t" + queryValueArray[i][0].getVariable().toString());
				    }
					else
						storageAPI.updateObject(alarmDefinition, moName + "\t" + index[15] + "\t" + queryValueArray[i][0].getVariable().toString());
				}
		    }
		}
		catch(Exception e) {
		    e.printStackTrace();
		}
		return;
	}

	/**
	 * Exports the main table. The first entry holds the column names, followed by each row vector
	 * of the table model as it stands, with the property-based default headers and the severity
	 * flag set.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
	    ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
	    dlg.setSeverityFlag(true);
	    dlg.addExportHeader("Title", "Alarm Definition List");
	    dlg.addDefaultExportHeader(props);
	    DefaultTableModel dlm = (DefaultTableModel)jTable1.getModel();
	    Vector v = dlm.getDataVector();
	    Vector exData = new Vector();
	    Vector col = new Vector();
	    for (int i = 0; i < dlm.getColumnCount(); i++) {
	    	col.add(dlm.getColumnName(i));
	    }
	    exData.add(col);
	    for (int i = 0; i < v.size(); i++) {
	        exData.add(v.get(i));
	    }
	    dlg.setExportData(exData);
	    dlg.setVisible(true);
	}

	/**
	 * Reloads the table for the current class and model on a new thread.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * OK asks for confirmation and sends the write; the dialog stays open until setResult reports
	 * success.
	 */
	public void okBtn_actionPerformed(ActionEvent e) {
		modifyDefinition();
	}

	public void cancelBtn_actionPerformed(ActionEvent e) {
		cfgDlg.setVisible(false);
	}

	/**
	 * A single click enables Modify. A double click opens the same dialog as Modify for the
	 * clicked row, titled as a detail view.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 1) {
			if (!modifyBtn.isEnabled()) {
				modifyBtn.setEnabled(true);
			}
		}
		if (e.getClickCount() >= 2) {
			this.clearCfgScreen();
			int row = jTable1.rowAtPoint(e.getPoint());
			DefaultTableModel dlm = (DefaultTableModel) jTable1.getModel();
			String name = (String)dlm.getValueAt(row, 0);
			String suppressedBy = "";
			for (int i = 0; i < rows.length; i++) {
				if (name.equals(rows[i][2])) {
					currentDefType = Integer.parseInt(rows[i][1]);
					suppressedBy = rows[i][5];
					modelTf.setText((String)jComboBox3.getSelectedItem());
					nameTf.setText(rows[i][2]);
					descTf.setText(rows[i][6]);
					if (rows[i][3].equals("1"))
						jRadioButton1.setSelected(true);
					else if (rows[i][3].equals("2"))
						jRadioButton2.setSelected(true);
					else if (rows[i][3].equals("3"))
						jRadioButton3.setSelected(true);
					else if (rows[i][3].equals("4"))
						jRadioButton4.setSelected(true);
					else if (rows[i][3].equals("5"))
						jRadioButton7.setSelected(true);
					if (rows[i][4].equals("2"))//enabled
						jRadioButton5.setSelected(true);
					else if (rows[i][4].equals("1"))//disabled
						jRadioButton6.setSelected(true);
				}
			}
			for (int i = 0; i < rows.length; i++)
				if (!name.equals(rows[i][2])) {
					Object[] rowData = {
						new Boolean(getSuspressStatus(suppressedBy, rows[i][1])),
						rows[i][2],
						rows[i][6],
						rows[i][3]
					};
					((DefaultTableModel)jTable2.getModel()).addRow(rowData);
			    }
			initCfgDialog();
			cfgDlg.setTitle("Alarm Definition Detail");
			cfgDlg.setVisible(true);
		}
	}

	/**
	 * Switching class refills the model list and queries its first model. modelIndex is set to 0
	 * before the list is rebuilt, so the events fired while jComboBox3 is emptied and refilled are
	 * ignored. An empty list returns early, and the first added item becomes selected at index 0,
	 * equal to modelIndex.
	 */
	public void jComboBox2_actionPerformed(ActionEvent e) {
		if (!isInitEnd)
			return;
		int index = jComboBox2.getSelectedIndex();
		// Reselecting the current class does nothing.
		if (index == classIndex)
			return;
		classIndex = index;
		modelIndex = 0;
		jComboBox3.removeAllItems();
		if (classIndex == 0)
			for (int i = 0; i < moduleModelList.length; i++)
				jComboBox3.addItem(moduleModelList[i]);
		else if (classIndex == 1)
			for (int i = 0; i < portModelList.length; i++)
				jComboBox3.addItem(portModelList[i]);
		else if (classIndex == 2)
			for (int i = 0; i < shelfModelList.length; i++)
				jComboBox3.addItem(shelfModelList[i]);
		startQueryThread();
	}

	/**
	 * Choosing a different model reloads the table. Selecting the current model again is ignored,
	 * as are events while the list is empty.
	 */
	public void jComboBox3_actionPerformed(ActionEvent e) {
		if (!isInitEnd)
			return;
		if (jComboBox3.getItemCount() == 0)
			return;
		int index = jComboBox3.getSelectedIndex();
		if (index == modelIndex)
			return;
		modelIndex = index;
		startQueryThread();
	}

	/**
	 * A click on a name or description cell toggles that row's check box. Clicks in column 0 are
	 * left to the Boolean editor, so they are not toggled twice.
	 */
	public void jTable2_mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 1) {
			int row = jTable2.rowAtPoint(e.getPoint());
			int col = jTable2.columnAtPoint(e.getPoint());
			DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
			if (col != 0) {
			    model.setValueAt(!((Boolean)model.getValueAt(row, 0)).booleanValue(), row, 0);
			}
		}
	}

	/**
	 * Hands the device parameters to a CommitDialog, commits, then destroys the dialog, all on the
	 * calling thread.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this), applet);
		commitDlg.setParameterObject(po);
		commitDlg.commit();
		commitDlg.destroy();
	}

	/**
	 * Pressing Enter on the enabled Refresh button acts like a click. The other *_keyReleased
	 * methods do the same for their own buttons.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}

	void modifyBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
			modifyBtn.doClick();
		}
	}

	void svmodelBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && svmodelBtn.isEnabled()) {
			svmodelBtn.doClick();
		}
	}

	void commitBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
			commitBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
			exportBtn.doClick();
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

	/**
	 * Runs the rediscovery on a separate thread with the controls disabled and the busy cursor
	 * shown, then restores both when syncNE returns.
	 */
	public void syncBtn_actionPerformed(ActionEvent e) {
		new Thread(new Runnable() {
			public void run() {
				setBusyCursor();
				setBtnState(false);
				syncNE();
				setNormalCursor();
				setBtnState(true);
			}
		}).start();
		
	}

	public void syncBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && syncBtn.isEnabled()) {
			syncBtn.doClick();
		}
	}
}
