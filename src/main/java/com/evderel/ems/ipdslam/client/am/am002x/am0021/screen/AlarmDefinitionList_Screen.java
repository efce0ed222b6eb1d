/*
 * Swing panel that lists the alarm definitions of one device model, read over SNMP, and lets the
 * user change an alarm's severity, reporting and suppression mask. The host calls setProperties
 * and then customInit. customInit picks the class and model from the card and port numbers and
 * starts a background query. run fills the shared rows array, which the list table, the modify
 * dialog and modifyDefinition all read by alarm name. modifyDefinition sends an SNMP set whose
 * outcome comes back through setResult; on success that hides the dialog and queries again. Other
 * buttons save the whole table as templates, export the list, commit, or rediscover the device,
 * the slow ones on their own threads.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Card/port alarm definition screen, queried and configured over SNMP
 */
public class AlarmDefinitionList_Screen extends JPanel implements CustomInterface,
																  Runnable,
																  ConfigResultListener
{
	private Logger logger    = AskeyLogger.getLogger( getClass().getName() );
    private UserStorageAPI   storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * Holds the parameters passed to setProperties. It supplies ManagedObjectName as the storage
     * key prefix and is handed to the SNMP helper and to the commit dialog.
     */
    private ParameterObject po          = new ParameterObject();
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
    private Applet applet = null;
    /**
     * Created in jbInit with this panel as its config result listener, so every set started by
     * modifyDefinition reports back through setResult.
     */
    private SNMPUtil miniDslamUtil  = null;
    /**
     * Set by stopQueryThread. run checks it after its SNMP query returns and then leaves without
     * touching the table.
     */
    private boolean isThreadStop = false;
	private Thread queryThread = null;
	private boolean isQueryEnd = false;
	/**
	 * False until customInit has chosen the class and model. The combo box handlers ignore events
	 * until then, so filling and selecting the combos during setup starts no query.
	 */
	private boolean isInitEnd = false;
	/**
	 * Cleared by the save thread and set by addNewTemplate when it catches an exception, so the
	 * thread knows whether to show the success message.
	 */
	private boolean templateSaveFailed = false;
	/**
	 * Supplied by setProperties and read by customInit, syncNE, addNewTemplate and the export, so
	 * setProperties must come first.
	 */
	private Properties props = null;
	/**
	 * Card and port numbers as strings from the properties. customInit parses both, so both must
	 * be present and numeric.
	 */
	private String cardIndex;
    private String portIndex;

	/**
	 * Column OIDs queried by run, in the order name, severity, filter, suppressed-by, description.
	 * run reads the varbinds by position into rows[i][2] to rows[i][6], so reordering this list
	 * reorders those fields.
	 */
	private String[] queryOIDList = new String[]{ ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.3",
												  ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.5",
												  ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.6",
												  ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.7",
												  ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.4"
												};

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
	 * jComboBox1 holds the single NE entry, jComboBox2 the class, and jComboBox3 the model list
	 * for that class.
	 */
	JComboBox jComboBox1 = new JComboBox();
	JComboBox jComboBox2 = new JComboBox();
	JComboBox jComboBox3 = new JComboBox();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * jTable1 is the main alarm list. jTable2 sits in the configuration dialog and lists the other
	 * alarms, each with a suppression checkbox.
	 */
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
	/**
	 * Created in customInit with the frame found for this panel as owner, so it is null until
	 * then.
	 */
	JDialog cfgDlg;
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
	ButtonGroup  buttonGroup1 = new ButtonGroup();
	JRadioButton jRadioButton5 = new JRadioButton();
	JRadioButton jRadioButton6 = new JRadioButton();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	ButtonGroup  buttonGroup2 = new ButtonGroup();
	BorderLayout borderLayout3 = new BorderLayout();
	JScrollPane jScrollPane2 = new JScrollPane();
	JButton refreshBtn = new JButton();

	/**
	 * This order fixes classIndex: 0 Module, 1 Port, 2 Shelf, as getVendorType and the combo
	 * handlers assume.
	 */
	private String[] classList = new String[]{ "Module",
										       "Port",
											   "Shelf"
								 			 };
	private String[] shelfModelList = new String[]{ "Shelf" };

	/**
	 * Each name list runs parallel to the int list of the same class below. Index i of jComboBox3
	 * names the vendor type at index i, which is what getVendorType returns.
	 */
	private String[] moduleModelList = new String[]{ "DAS-4672 ADSL Annexa Board",
													 "DAS-4672 Fan Module",
													 "DAS-4672 Network Board",
													 "DAS-4672 Alarm Module",
													 "DAS-4672 SHDSLx48 Board",
													 "DAS-4672 ADSL AnnexB Board"
								   					};
	private String[] portModelList = new String[]{ "DAS-4672 ADSL AnnexA Port",
												   "DAS-4672 GE Port",
												   "DAS-4672 AlarmIn Port",
												   "DAS-4672 AlarmOut Port",
												   "DAS-4672 SHDSL Port",
												   "DAS-4672 ADSL AnnexB Port"
								 				 };

	/**
	 * Vendor type codes parallel to the name lists above; getVendorType picks one by modelIndex.
	 */
	private int[] shelfModelIntList = new int[]{ IPDSLAMConstants.ModuleConstants.am0021Chassis };

	private int[] moduleModelIntList = new int[]{ IPDSLAMConstants.ModuleConstants.am0021AdslModule,
												  IPDSLAMConstants.ModuleConstants.am0021FanModule,
												  IPDSLAMConstants.ModuleConstants.am0021CpuModule,
												  IPDSLAMConstants.ModuleConstants.am0021AlarmRelayModule,
												  IPDSLAMConstants.ModuleConstants.am0021ShdslModule,
												  IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Module
												};

	private int[] portModelIntList = new int[]{ IPDSLAMConstants.ModuleConstants.am0021AdslPort,
												IPDSLAMConstants.ModuleConstants.am0021GePort,
												IPDSLAMConstants.ModuleConstants.am0021AlarmRelayPort,
												IPDSLAMConstants.ModuleConstants.am0021AlarmRelayOutPort,
												IPDSLAMConstants.ModuleConstants.am0021ShdslPort,
												IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Port
								 			  };

	/**
	 * Rows of the last query, one per alarm: [0] vendor type, [1] alarm type, [2] name, [3]
	 * severity, [4] filter, [5] suppressed-by mask, [6] description. The table, the dialog and
	 * modifyDefinition match entries by name against this array.
	 */
	private String[][] rows = null;
	private int classIndex = 0;
	private int modelIndex = 0;
	/**
	 * Vendor type of the model now shown. It becomes the last index of the query OIDs in run and
	 * the vendor index of the set OIDs in modifyDefinition.
	 */
	private int currentVendorType = IPDSLAMConstants.ModuleConstants.am0021AdslModule;
	/**
	 * Alarm type of the definition opened in the dialog. It is set when the dialog is filled and
	 * used as the last OID index by modifyDefinition.
	 */
	private int currentDefType = 0;
	JButton commitBtn = new JButton();
	JButton syncBtn = new JButton();
	JRadioButton jRadioButton7 = new JRadioButton();

	public AlarmDefinitionList_Screen()
	{
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * The applet goes to the SNMP helper created in jbInit; the no-argument constructor passes
	 * null instead.
	 */
	public AlarmDefinitionList_Screen( Applet applet )
	{
		this.applet = applet;
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Test harness that shows the panel in a frame and hands it to SNMPUtil.initForTest. It calls
	 * neither setProperties nor customInit.
	 */
	public static void main(String[] args)
	{
        JFrame jf = new JFrame();

		jf.setTitle("Alarm Definition List Test");
        jf.setSize(600, 480);
        AlarmDefinitionList_Screen as = new AlarmDefinitionList_Screen();
		jf.getContentPane().add(as);
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jf.setVisible(true);
        jf.show();
		SNMPUtil.initForTest( as );
	}

	/**
	 * Builds the list panel and the separate cfgPanel used by the dialog, and wires each button's
	 * action and Enter-key adapters. The SNMP helper is created last so it can register this panel
	 * for set results.
	 */
	private void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		exportBtn.setText("Export");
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
        // Mouse adapters route clicks on the two tables to jTable1_mouseClicked and
        // jTable2_mouseClicked.
        jTable1.addMouseListener(new AlarmDefinitionList_Screen_jTable1_mouseAdapter(this));
        jTable2.addMouseListener(new AlarmDefinitionList_Screen_jTable2_mouseAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new AlarmDefinitionList_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new AlarmDefinitionList_Screen_commitBtn_actionAdapter(this));
        syncBtn.setText("Sync NE");
        syncBtn.addKeyListener(new AlarmDefinitionList_Screen_syncBtn_keyAdapter(this));
        syncBtn.addActionListener(new AlarmDefinitionList_Screen_syncBtn_actionAdapter(this));

		this.add(jPanel1, BorderLayout.NORTH);
		this.add(jPanel3,  BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(modifyBtn);
		jPanel3.add(syncBtn);
		jPanel3.add(svmodelBtn);
		jPanel3.add(commitBtn);
		jPanel3.add(exportBtn);
		this.add(jPanel2,  BorderLayout.CENTER);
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
		jPanel8.add(okBtn, null);
		jPanel8.add(cancelBtn, null);

        // cfgPanel stacks the information, severity, reporting and suppression panels in rows 0 to
        // 3, with the OK and Cancel bar in row 4. It is shown only inside cfgDlg.
        cfgPanel.add(jPanel7,      new GridBagConstraints(0, 3, 1, 1, 0.1, 0.1
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel6,      new GridBagConstraints(0, 2, 1, 1, 0.1, 0.1
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel5,      new GridBagConstraints(0, 1, 1, 1, 0.1, 0.1
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel4,      new GridBagConstraints(0, 0, 1, 1, 0.1, 0.1
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		cfgPanel.add(jPanel8,      new GridBagConstraints(0, 4, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		jPanel4.add(jLabel5,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
		jPanel4.add(jLabel4,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
        jPanel4.add(jLabel6,   new GridBagConstraints(0, 2, 1, 2, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
        jPanel4.add(modelTf,   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 5), 0, 0));
        jPanel4.add(nameTf,   new GridBagConstraints(1, 1, 1, 2, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 5), 0, 0));
        jPanel4.add(descTf,   new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 5), 0, 0));

		// Each group makes its radio buttons exclusive: five severities in one group, and Enable
		// or Disable for reporting in the other.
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
		jPanel6.add(jRadioButton6,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 10), 0, 0));

		jPanel5.add(jRadioButton1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
		jPanel6.add(jRadioButton5,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
        jPanel1.add(jComboBox3, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel5.add(jRadioButton4, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
		jPanel5.add(jRadioButton7, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 10), 0, 0));

		// The NE box holds one fixed entry and stays disabled; only class and model can change.
		jComboBox1.addItem( "DAS-4672" );
		jComboBox1.setEnabled( false );
		for ( int index = 0; index < classList.length; index ++ )
		{
			jComboBox2.addItem( classList[ index ] );
		}
		// The model box starts with the shelf list. customInit replaces it with the list for the
		// chosen class before any query runs.
		for ( int index = 0; index < shelfModelList.length; index ++ )
		{
			jComboBox3.addItem( shelfModelList[ index ] );
		}
		initTable( jTable1 );
        initCfgTable( jTable2 );

        /*
         * Font Set
         */
		UIUtil.setAllComponentFont( this );
        // cfgPanel is not a child of this panel, so its fonts are set separately.
        UIUtil.setAllComponentFont( cfgPanel );

        /*
         * SNMPUtil
         */
		this.miniDslamUtil = new SNMPUtil( applet );
        // Debug output of the helper follows the project-wide debug flag.
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener( this );
	}

	/**
	 * Called each time the dialog opens. It puts cfgPanel into the dialog and makes the dialog
	 * modal, so setVisible(true) in the open handlers blocks until the dialog is hidden. The fixed
	 * 540 by 600 size replaces the packed size.
	 */
	void initCfgDialog()
	{
		cfgDlg.getContentPane().add( cfgPanel );
		cfgDlg.setModal( true );
		cfgDlg.pack();
		cfgDlg.setSize( 540, 600 );
		UIUtil.centerWindow( cfgDlg );
	}

	void initTable( JTable table )
	{
        String[] columnNames = new String[]{ "Name",
                                             "Severity",
											 "Reporting",
                                             "Suppressed By",
                                             "Description"
                                           };

        table.setDefaultRenderer( Object.class, new AlarmDefinitionCellRender() );

        // No cell can be edited; definitions change only through the dialog.
        table.setModel( new DefaultTableModel() {
            public boolean isCellEditable( int row, int column ) { return false; };
		} );
		((DefaultTableModel)table.getModel()).setColumnIdentifiers( columnNames );

        table.getColumn("Name").setMaxWidth( 150 );
        table.getColumn("Name").setPreferredWidth( 150 );
        table.getColumn("Severity").setMaxWidth( 80 );
        table.getColumn("Severity").setPreferredWidth( 80 );
        table.getColumn("Reporting").setMaxWidth( 80 );
        table.getColumn("Reporting").setPreferredWidth( 80 );
        table.getColumn("Description").setMaxWidth( 325 );
        table.getColumn("Description").setPreferredWidth( 325 );
    }

	/**
	 * Column 0 is the only editable column and reports Boolean class, so JTable draws and edits it
	 * as a checkbox. The Severity column carries each row's severity but is squeezed to zero width
	 * so it does not show.
	 */
	void initCfgTable( JTable table )
   	{
        table.setDefaultRenderer( Object.class, new AlarmDefinitionCellRender() );

        String[] columnNames = new String[]{ "",
                                             "Name",
                                             "Description",
                                             "Severity"
                                           };

		table.setModel( new DefaultTableModel() {
    		public boolean isCellEditable( int row, int column ) {
        		if ( column == 0 ) return true; return false; };
            public Class getColumnClass( int columnIndex ) {
            	if ( columnIndex == 0 ) return Boolean.class; return super.getColumnClass( columnIndex ); }
    	} );
		((DefaultTableModel)table.getModel()).setColumnIdentifiers( columnNames );
        table.getColumn("Severity").setMaxWidth( 0 );
        table.getColumn("Severity").setMinWidth( 0 );
        table.getColumn("Severity").setPreferredWidth( 0 );
        table.getColumn("Severity").setResizable( false );
        table.getColumn("").setMaxWidth( 20 );
        table.getColumn("").setMinWidth( 20 );
        table.getColumn("").setPreferredWidth( 20 );
        table.getColumn("").setResizable( false );
        table.getColumn("Name").setMaxWidth( 150 );
        table.getColumn("Name").setPreferredWidth( 150 );
    }

	public void setBusyCursor()
	{
		setCursor( UIUtil.getBusyCursor() );
	}

	public void setNormalCursor()
	{
		setCursor( UIUtil.getNormalCursor() );
	}

	/**
	 * Enables or disables every list button and the class and model boxes together. The NE box is
	 * left alone because it stays disabled.
	 */
	public void setBtnState( boolean isState )
	{
		refreshBtn.setEnabled( isState );
		modifyBtn.setEnabled( isState );
		svmodelBtn.setEnabled( isState );
		exportBtn.setEnabled( isState );
		commitBtn.setEnabled( isState );
        syncBtn.setEnabled(isState);
		jComboBox2.setEnabled( isState );
		jComboBox3.setEnabled( isState );
	}

	public void setCfgBtnState( boolean isState )
	{
		okBtn.setEnabled( isState );
		cancelBtn.setEnabled( isState );
	}

	public void clearScreen()
	{
		((DefaultTableModel)jTable1.getModel()).setRowCount( 0 );
	}

	/**
	 * Empties the dialog before it is refilled and sets the zero-width Severity column and the
	 * 20-pixel checkbox column again.
	 */
	public void clearCfgScreen()
	{
		modelTf.setText("");
		nameTf.setText("");
		descTf.setText("");
		((DefaultTableModel)jTable2.getModel()).setRowCount( 0 );

        jTable2.getColumn("Severity").setMaxWidth( 0 );
        jTable2.getColumn("Severity").setMinWidth( 0 );
        jTable2.getColumn("Severity").setPreferredWidth( 0 );
        jTable2.getColumn("Severity").setResizable( false );
        jTable2.getColumn("").setMaxWidth( 20 );
        jTable2.getColumn("").setMinWidth( 20 );
        jTable2.getColumn("").setPreferredWidth( 20 );
        jTable2.getColumn("").setResizable( false );
	}

	/**
	 * Maps the class and model combo indexes to a vendor type: class 0 reads the module list, 1
	 * the port list, and any other value the shelf list. For example class 1 and model 1 give
	 * am0021GePort. The shelf list has one entry, so for shelf only model 0 is in range, and any
	 * other index throws ArrayIndexOutOfBoundsException.
	 */
	public int getVendorType( int classIndex, int modelIndex )
	{
		if ( classIndex == 0 )
			return moduleModelIntList[ modelIndex ];
		else if ( classIndex == 1 )
			return portModelIntList[ modelIndex ];
		else
			return shelfModelIntList[ modelIndex ];
	}

	/**
	 * Returns the same int as getVendorType for the same indexes; despite the name, the result is
	 * not a string.
	 */
	public int vendorTypetoString( int classIndex, int modelIndex )
    {
        if ( classIndex == 0 )
            return moduleModelIntList[ modelIndex ];
        else if ( classIndex == 1 )
            return portModelIntList[ modelIndex ];
        else
            return shelfModelIntList[ modelIndex ];
    }

	/**
	 * Must be called before customInit, which reads cardIndex, portIndex and ManagedObjectName
	 * from these properties.
	 */
	public void setProperties( Properties properties )
	{
		this.props = properties;
		po.setParameters( properties );
	}

	/**
	 * Second setup stage, run after setProperties. It creates the dialog, chooses class and model
	 * from the card and port numbers, selects them in the combos and starts the first query. Card
	 * 0 selects module class with model 0. A card with port 0 selects module class, and a card
	 * with a port selects port class.
	 */
	public void customInit( Applet applet )
	{
		cfgDlg = new JDialog( UIUtil.getFrame( this ) );
		initCfgDialog();
		miniDslamUtil.setParameterObject( po );

        cardIndex = props.getProperty("cardIndex");
        portIndex = props.getProperty("portIndex");

        // Both values must parse as integers, or customInit throws before the buttons are
        // disabled.
        int cardNum = Integer.parseInt(cardIndex);
        int portNum = Integer.parseInt(portIndex);

        setBusyCursor();
		setBtnState( false );

        // Vendor type stays 1 when no matching alarm object is found or the lookup throws; for
        // cards 1 to 14 that falls through to model 0.
        int key_vendor = 1;
        if(cardNum != 0){
            try {
                Properties prop = new Properties();
                // Searches the device's DslamAlarm objects of type LC for the one whose physical
                // index equals the index IfIndex.SSPtoPhysicalIndex gives for this card, and takes
                // its planned vendor type.
                prop.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
                prop.setProperty("type", "LC");
                Vector venV = topoAPI.getObjects("DslamAlarm", prop);
                for (int i = 0; i < venV.size(); i++) {
                    DslamAlarm dasTopo = (DslamAlarm) venV.get(i);
                    if (dasTopo.getPhysicalIndex() == Integer.parseInt(IfIndex.SSPtoPhysicalIndex(
                            "1", cardIndex, "00"))) {
                        key_vendor = dasTopo.getPlannedVenderType();
                        break;
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }

		if ( cardNum != 0 && portNum == 0 )
		{
			classIndex = 0;
			jComboBox3.removeAllItems();
            for ( int index = 0; index < moduleModelList.length; index ++ )
			{
				jComboBox3.addItem( moduleModelList[ index ] );
			}
			// Slots 1 to 14 take their model from the planned vendor type; for example a card
			// planned as am0021ShdslModule gets modelIndex 4, the SHDSL board. Card numbers not
			// tested in this branch keep the current modelIndex.
			if ( cardNum >= 1 && cardNum <= 14 )
			{
                if ( key_vendor == IPDSLAMConstants.ModuleConstants.am0021AdslModule )
                    modelIndex = 0;
                else if ( key_vendor == IPDSLAMConstants.ModuleConstants.am0021ShdslModule )
                    modelIndex = 4;
                else if( key_vendor == IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Module )
                    modelIndex = 5;
                else
                    modelIndex = 0;
			}
			if ( cardNum == 23 )
			{
				modelIndex = 1; // Fan
			}
			if ( cardNum == 21 || cardNum == 22 )
			{
				modelIndex = 2; // Network
			}
			if ( cardNum == 24 )
			{
				modelIndex = 3; // Alarm
			}
			logger.debug("Vendor:"+moduleModelList[ modelIndex ]);
		}
		else if ( cardNum != 0 && portNum != 0 )
		{
			classIndex = 1;
			jComboBox3.removeAllItems();
            for ( int index = 0; index < portModelList.length; index ++ )
			{
				jComboBox3.addItem( portModelList[ index ] );
			}
			// Ports of slots 1 to 14 follow the same vendor test as the boards, so a port on an
			// SHDSL board maps to index 4 of the port list.
			if ( cardNum >= 1 && cardNum <= 14 )
			{
				if ( key_vendor == IPDSLAMConstants.ModuleConstants.am0021AdslModule )
                    modelIndex = 0;
                else if ( key_vendor == IPDSLAMConstants.ModuleConstants.am0021ShdslModule )
                    modelIndex = 4;
                else if( key_vendor == IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Module )
                    modelIndex = 5;
                else
                    modelIndex = 0;
			}
			if ( cardNum == 21 || cardNum == 22 )
			{
				modelIndex = 1; // GE
			}
			// Card 24 maps to the AlarmIn port entry of the port list.
			if ( cardNum == 24 )
			{
				modelIndex = 2;
			}
			logger.debug("Vendor:"+portModelList[ modelIndex ]);
		}
		else
		{
			classIndex = 0;
			modelIndex = 0;
			jComboBox3.removeAllItems();
            for ( int index = 0; index < moduleModelList.length; index ++ )
			{
				jComboBox3.addItem( moduleModelList[ index ] );
			}
			logger.debug("Device");
		}

		// These selections fire the combo handlers, but isInitEnd is still false, so they start no
		// query. The one query starts below, once the indexes are settled.
		jComboBox2.setSelectedIndex( classIndex );
		jComboBox3.setSelectedIndex( modelIndex );

		setBtnState( true );
		setNormalCursor();
		isInitEnd = true;
		startQueryThread();
		logger.debug( "ClassIndex: " + classIndex );
		logger.debug( "ModelIndex: " + modelIndex );
	}

	/**
	 * Removes listeners from the panel and the dialog contents, ends the query thread and releases
	 * the SNMP helper; the panel is not meant for further use afterwards.
	 */
	public void destroy()
	{
		RemoveListener.removeAllListener( this );
        RemoveListener.removeAllListener( cfgPanel );
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Starts a new query thread for the current class and model. A thread still running from
	 * before is not stopped here, and clearing the flag applies to it as well.
	 */
	public void startQueryThread()
	{
		isThreadStop = false;
		queryThread  = null;
		queryThread  = new Thread( this );
		queryThread.start();
	}

	/**
	 * Sets the stop flag and interrupts the thread. run sees the flag only after its query
	 * returns, and then exits without updating the table.
	 */
	public void stopQueryThread()
	{
		isThreadStop = true;
		if ( queryThread != null )
		{
			 queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Power for long class
	 */
	public long longPow( long a, long n )
	{
		// Raises a to the power n by repeated multiplication; for example longPow(2, 5) = 32. An n
		// of 0 or below returns 1. Results past the long range wrap as Java long arithmetic does,
		// so 2 to the 63 comes out negative.
		if ( n == 0 )
		{
			return (long)1;
		}
		long b = 1;
		for ( int i = 0; i < n; i ++ )
		{
			b *= a;
		}
		return b;
	}

	/**
	 * Return suspress ID string from given value
	 */
	public String suspressIDToString( String value, String[][] rows )
	{
		// Turns a suppressed-by mask into the names of the alarms it marks. For each row, bit id
		// of the value is tested with value / 2^id - 2 * (value / 2^(id+1)), which is 1 exactly
		// when that bit is set in a non-negative value. For example value 10 and rows of alarm
		// types 1 and 2 named A and B: bit 1 gives 5 - 4 = 1, bit 2 gives 2 - 2 = 0, so the result
		// is "A,". Each name carries a trailing comma, and no set bits give an empty string.
		String rt = "";
		int    id = 0;
		long booleanT = 0;
		// Parsed through BigInteger and narrowed with longValue; an empty or non-numeric string
		// throws NumberFormatException.
		long valueL = new BigInteger( value ).longValue();

		for ( int i = 0; i < rows.length; i ++ )
		{
			id       = Integer.parseInt( rows[ i ][ 1 ] );
			booleanT = valueL / longPow(2, id) - 2 * (valueL / longPow( 2, id + 1 ));
            if( booleanT==1 )
			{
				rt += rows[ i ][ 2 ] + ",";
			}
		}
		return rt;
	}

	/**
	 * Return boolean value from long value
	 */
	public boolean getSuspressStatus( String value, String index )
	{
		// Tells whether bit index of the suppressed-by mask is set, by the same division test as
		// suspressIDToString; for value 10 and index 3, 10/8 - 2*(10/16) = 1 - 0 = 1, so the
		// result is true.
		int id = Integer.parseInt( index );

		long valueL = new BigInteger( value ).longValue();
		long booleanV = valueL / longPow(2, id ) - 2 * (valueL/longPow(2, id + 1) );
		if ( booleanV == 1 )
		{
			return true;
		}
		else
			return false;
	}

	/**
	 * Query thread body. It reads the definition table for the current vendor type, rebuilds rows,
	 * stores each definition in user storage and refills the list. The buttons are disabled while
	 * it runs; at the end they come back with Modify left off until a row is clicked.
	 */
	public void run()
	{
		Object result = null;

		String[] oidList = new String[ queryOIDList.length ];
		currentVendorType = getVendorType( classIndex, modelIndex );
		// Appending the vendor type to each column OID narrows the query to that vendor type's
		// definitions; column ...1.1.3 for vendor type V becomes ...1.1.3.V.
		for ( int i = 0; i < oidList.length; i ++ )
		{
			oidList[ i ] = queryOIDList[ i ] + "." + currentVendorType;
		}

		setBusyCursor();
		setBtnState( false );
		clearScreen();
		// Cleared before the query, so a failed or empty query leaves no earlier entries for the
		// dialog handlers to match.
		rows = null;

		try
		{
			result = miniDslamUtil.queryValues( oidList,
										 		null,
								 				SNMPUtil.QUERY_TYPE_MULTI_ROWS );

			if ( isThreadStop )
			{
				return;
			}

			// A null or SnmpNull result is treated as a failure. A timeout or an error string is
			// reported, and only Refresh and the combos come back. A null error string is read as
			// an empty table and restores all buttons except Modify.
			if ( result == null || result instanceof SnmpNull )
			{
				if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT )
				{
					SNMPUtil.showStatus( UIUtil.getFrame( this ),
										 "Query Result",
									     "Time out. Maybe device is unreachable or SNMP community is read only.",
									     0 );
				}
				else if ( miniDslamUtil.getLastErrorString() == null )
				{
					setBtnState( true );
					modifyBtn.setEnabled( false );
					setNormalCursor();
					return;
				}
				else
				{
					SNMPUtil.showStatus( UIUtil.getFrame( this ),
					 					 "Query Result",
						                 miniDslamUtil.getLastErrorString(),
						                 0 );
				}

				refreshBtn.setEnabled( true );
				jComboBox2.setEnabled( true );
				jComboBox3.setEnabled( true );
				setNormalCursor();
				return;
			}

			SnmpVarBind[][] varBinds = ( SnmpVarBind[][] )result;

			if ( varBinds != null && varBinds.length > 0 )
			{
				// Two slots more than the five list columns, holding the vendor and alarm type
				// indexes taken from the OID.
				rows = new String[ varBinds.length ][ jTable1.getModel().getColumnCount() + 2 ];
				for ( int i = 0; i < rows.length; i ++ )
				{
					// The column OIDs have 15 components, so positions 15 and 16 of a returned OID
					// are its two table indexes: the vendor type and the alarm type.
					int[] oid = varBinds[ i ][ 0 ].getObjectID().toIntArray();
					rows[ i ][ 0 ] = String.valueOf( oid[ 15 ] );
					rows[ i ][ 1 ] = String.valueOf( oid[ 16 ] );
					rows[ i ][ 2 ] = varBinds[ i ][ 0 ].getVariable().toString(); // name
					rows[ i ][ 3 ] = varBinds[ i ][ 1 ].getVariable().toString(); // severity
					rows[ i ][ 4 ] = varBinds[ i ][ 2 ].getVariable().toString(); // filter
					rows[ i ][ 5 ] = varBinds[ i ][ 3 ].getVariable().toString(); // suppressed by
					rows[ i ][ 6 ] = varBinds[ i ][ 4 ].getVariable().toString(); // description

					// The same row is also kept in user storage under the device name, vendor type
					// and alarm type.
					AlarmDefinition ad = new AlarmDefinition();
					ad.setName( po.getParameter("ManagedObjectName").toString() ) ;
					ad.setVenderType( oid[ 15 ]  );
					ad.setAlarmType( oid[ 16 ] );
					ad.setAlarmName( varBinds[ i ][ 0 ].getVariable().toString() );
					ad.setAlarmSeverity( Integer.parseInt( varBinds[ i ][ 1 ].getVariable().toString() ) );
					ad.setAlarmFiltered( Integer.parseInt( varBinds[ i ][ 2 ].getVariable().toString() ) );
					ad.setAlarmDescription( varBinds[ i ][ 4 ].getVariable().toString() );
					ad.setAlarmSuppressedby( Long.parseLong( varBinds[ i ][ 3 ].getVariable().toString() ) );

					refreshDBAlarmDefinition( ad,oid[ 15 ] , oid[ 16 ] ) ;
				}
			}

			currentVendorType = getVendorType( classIndex, modelIndex );

			// Reporting shows No for filter value 1 and Yes otherwise. The suppressed-by column
			// resolves names against the full rows array, so it can name any alarm of this vendor
			// type.
			if ( rows != null )
			{
				for ( int i = 0; i < rows.length; i ++ )
				{
					( ( DefaultTableModel )jTable1.getModel() ).addRow( new String[]{
																	rows[ i ][ 2 ],
																	rows[ i ][ 3 ],
																	( rows[ i ][ 4 ].equals( "1" ) ? "No" : "Yes" ),
																	suspressIDToString( rows[ i ][ 5 ], rows ),
																	rows[ i ][ 6 ]
																	} );
				}
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}

        setBtnState( true );
		modifyBtn.setEnabled( false );
		setNormalCursor();
	}

    /**
     * Called by the SNMP helper with the outcome of modifyDefinition's set, and re-enables OK and
     * Cancel in every case. A failure shows a timeout notice or the per-varbind result and keeps
     * the dialog open. Success hides the dialog and queries again, so the list shows the new
     * values, and the normal cursor returns when that query ends.
     */
    public void setResult( ConfigResultEvent event )
	{
		setCfgBtnState( true );
		Vector result = null;
        result = SNMPUtil.getConfigResult( event );
        if ( !SNMPUtil.isConfigSuccess( result ) )
		{
			if ( SNMPUtil.isTimeOut( result ) )
			{
				SNMPUtil.showStatus( UIUtil.getFrame( this ),
									 "Configuration Result",
								     "Time out. Maybe device is unreachable or SNMP community is read only.",
								     0 );
			}
			else
			{
				SNMPUtil.showSingleConfigResult( UIUtil.getFrame( this ), result );
			}
			setNormalCursor();
		}
		else
		{
			cfgDlg.setVisible( false );
			startQueryThread();
		}
	}

    /**
     * Asks the discovery service to rediscover the device. When IS_REMOTE is "true" the managed
     * object is looked up and its parent is taken as the device; otherwise the managed object
     * itself is the device. Any exception is printed and otherwise ignored.
     */
    public void syncNE() {
        try {
            AMSDiscoveryAPI amsAPI = ClientAPIUtil.getAMSDiscoveryAPI();
            TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
            IPDSLAMDevice topo = null;
            if (props.getProperty("IS_REMOTE").equals("true")) {
                topo = (IPDSLAMDevice) topoAPI.getByName(topoAPI.getByName(props.getProperty("ManagedObjectName")).
                                                    getParentKey());
            }else {
                topo = (IPDSLAMDevice) topoAPI.getByName(props.getProperty("ManagedObjectName"));
            }
            amsAPI.rediscover(topo);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Reads the whole definition table, with no vendor suffix, and passes each row to the alarm
	 * definition API. A failed query returns quietly with nothing written.
	 */
	public void refreshAlarmDefinitionSync()
    {
        // Six columns in the order alarm type, name, description, severity, filter, suppressed-by;
        // the loop reads varBinds[i][0] to varBinds[i][5] in that order.
        String[] OID = {".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.2",
                        ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.3",
                        ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.4",
                        ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.5",
                        ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.6",
                        ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.7"
                        };
        try
        {
            Object result = miniDslamUtil.queryValues( OID,
                                                       null,
                                                       SNMPUtil.QUERY_TYPE_MULTI_ROWS );
            if ( result == null || result instanceof SnmpNull )
            {
                return ;
            }

            String name = po.getParameter("ManagedObjectName").toString() ;
            SnmpVarBind[][] varBinds = ( SnmpVarBind[][] )result;

            if ( varBinds != null && varBinds.length > 0 )
            {
                for ( int i = 0; i < varBinds.length; i ++ )
                {
                    int[] oid = varBinds[ i ][ 0 ].getObjectID().toIntArray();

                    AlarmDefinition ad = new AlarmDefinition();
                    ad.setName( name );
                    ad.setVenderType( oid[ 15 ]  );
                    // Here the alarm type comes from the first column's value, while the vendor
                    // type still comes from OID position 15.
                    ad.setAlarmType( Integer.parseInt( varBinds[ i ][ 0 ].getVariable().toString() ) );
                    ad.setAlarmName( varBinds[ i ][ 1 ].getVariable().toString() );
                    ad.setAlarmDescription( varBinds[ i ][ 2 ].getVariable().toString() );
                    ad.setAlarmSeverity( Integer.parseInt( varBinds[ i ][ 3 ].getVariable().toString() ) );
                    ad.setAlarmFiltered( Integer.parseInt( varBinds[ i ][ 4 ].getVariable().toString() ) );
                    ad.setAlarmSuppressedby( Long.parseLong( varBinds[ i ][ 5 ].getVariable().toString() ) );

                    ClientAPIUtil.getAlarmDefinitionAPI().modifyAlarmDefinition( ad );
                }
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

    }

	/**
	 * Applies the dialog to the definition opened in it. After confirmation it maps the severity
	 * and reporting radio buttons to codes, builds the suppression mask and sends all three values
	 * in one set. The reply arrives in setResult, which re-enables OK and Cancel.
	 */
	public void modifyDefinition()
	{
		if ( JOptionPane.showConfirmDialog( cfgDlg, "Are you sure to modify the data?", "Modify", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null ) != JOptionPane.YES_OPTION )
		{
			return;
		}

		setBusyCursor();
		setCfgBtnState( false );

		// Severity codes 1 to 5 follow Critical, Major, Minor, Warning, Info. Reporting Enable
		// sends 2 and Disable sends 1, the same codes the list shows as Yes and No.
		int severity = 1;
		int filter = 1;
		long suppressed = 0;
		if ( jRadioButton1.isSelected() )
		{
			severity = 1;
		}
		else if ( jRadioButton2.isSelected() )
		{
			severity = 2;
		}
		else if ( jRadioButton3.isSelected() )
		{
			severity = 3;
		}
		else if ( jRadioButton4.isSelected() )
		{
			severity = 4;
		}
		else if ( jRadioButton7.isSelected() )
		{
			severity = 5;
		}

		if ( jRadioButton5.isSelected() )
		{
			filter = 2;
		}
		else if ( jRadioButton6.isSelected() )
		{
			filter = 1;
		}

		// Each checked row adds 2 to the power of its alarm type, found by matching its name in
		// rows. Checking alarm types 1 and 3 gives 2 + 8 = 10, which suspressIDToString and
		// getSuspressStatus decode back to the same two alarms.
		DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
		boolean selected = false;
		for ( int i = 0; i < model.getRowCount(); i ++ )
		{
			selected = ( ( Boolean )model.getValueAt( i, 0 ) ).booleanValue();
			if ( selected )
			{
				for ( int j = 0; j < rows.length; j ++ )
				{
					if ( rows[ j ][ 2 ].equals( ( String )model.getValueAt( i, 1 ) ) )
					{
						suppressed += longPow(2, Integer.parseInt( rows[ j ][ 1 ] ));
					}
				}
			}
		}

		// An unsigned value for the mask and signed ints for severity and filter, in the same
		// order as the OIDs below.
		SnmpVar[] value = new SnmpVar[]{ new SnmpInt( severity ),
                                         new SnmpInt( filter ),
                                         new SnmpUnsignedInt( suppressed )
                                       };

		// Columns 5, 6 and 7 of the table hold severity, filter and suppressed-by. The instance is
		// the vendor type of the shown model and the alarm type recorded when the dialog was
		// filled.
		String[] oid = { ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.5." + currentVendorType + "." + currentDefType,
			             ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.6." + currentVendorType + "." + currentDefType,
			             ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.7." + currentVendorType + "." + currentDefType
	                   };

		try
		{
			miniDslamUtil.setValues( oid, value, SNMPUtil.SET_MULTIPLE_VALUE, "AlarmDefinition" );
		}
		catch ( Exception e )
		{
			setNormalCursor();
		}
	}

	/**
	 * Opens the dialog for the selected row, or for the first row when none is selected; an empty
	 * list shows a warning instead.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e)
	{
       	DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        String[] data = new String[ model.getColumnCount() ];

        if ( model.getRowCount() == 0 )
        {
            JOptionPane.showConfirmDialog( UIUtil.getFrame(this ), "No data is available!", "Board Setting", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null );
			return;
        }

        int selectedRow = jTable1.getSelectedRow();
		if ( selectedRow == -1 )
		{
			selectedRow = 0;
		}

		clearCfgScreen();

        // The name in the first column is the key into rows. The matching entry sets
        // currentDefType, the text fields and the radio buttons. A severity or filter outside the
        // known codes leaves those buttons as they were.
        String firstItem = (String)model.getValueAt( selectedRow, 0 );
        String suppressedBy = "";
		for ( int k = 0; k < rows.length; k ++ )
		{
			if ( firstItem.equals( rows[ k ][ 2 ] ) )
			{
				currentDefType = Integer.parseInt( rows[ k ][ 1 ] );
				suppressedBy = rows[ k ][ 5 ];
				modelTf.setText( ( String )jComboBox3.getSelectedItem() );
            	nameTf.setText( rows[ k ][ 2 ] );
				descTf.setText( rows[ k ][ 6 ] );
				if ( rows[ k ][ 3 ].equals( "1" ) )
				{
					jRadioButton1.setSelected( true );
				}
				else if ( rows[ k ][ 3 ].equals( "2" ) )
				{
					jRadioButton2.setSelected( true );
				}
				else if ( rows[ k ][ 3 ].equals( "3" ) )
				{
					jRadioButton3.setSelected( true );
				}
				else if ( rows[ k ][ 3 ].equals( "4" ) )
				{
					jRadioButton4.setSelected( true );
				}
				else if ( rows[ k ][ 3 ].equals( "5" ) )
				{
					jRadioButton7.setSelected( true );
				}

				if ( rows[ k ][ 4 ].equals( "2" ) )
				{
					jRadioButton5.setSelected( true );
				}
				else if ( rows[ k ][ 4 ].equals( "1" ) )
				{
					jRadioButton6.setSelected( true );
				}
			}
        }

		// Every other alarm becomes a row of the dialog table. It is checked when its bit is set
		// in the opened alarm's mask, and its severity is kept in the hidden column.
		for ( int k = 0; k < rows.length; k ++ )
		{
			if ( !firstItem.equals( rows[ k ][ 2 ] ) )
			{
				Object[] rowData = new Object[]{ new Boolean( getSuspressStatus( suppressedBy, rows[ k ][ 1 ] ) ), rows[ k ][ 2 ], rows[ k ][ 6 ], rows[ k ][ 3 ] };
				( ( DefaultTableModel )jTable2.getModel() ).addRow( rowData );
			}
		}

		// The dialog is modal, so this call returns only once the dialog has been hidden.
		initCfgDialog();

		cfgDlg.setTitle("Alarm Definition Configuration");
		cfgDlg.setVisible( true );
	}


	public void dlmodelBtn_actionPerformed(ActionEvent e)
	{
		// The confirm result is compared with 0, the value of JOptionPane.YES_OPTION.
		if ( JOptionPane.showConfirmDialog( UIUtil.getFrame(this ), "Are you sure to save all profiles as templates?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null ) == 0 )
		{
			// The save runs off the event thread. showSucceed is skipped if addNewTemplate
			// failed with an exception.
			new Thread( new Runnable()
			{
				public void run()
				{
					setBtnState( false );
					setBusyCursor();
					templateSaveFailed = false;
					addNewTemplate();
					setBtnState( true );
					setNormalCursor();
					if ( !templateSaveFailed )
						showSucceed();
				}
			} ).start();
		}
    }


	/**
	 * Called by the save thread only after addNewTemplate has finished without an exception.
	 */
	public void showSucceed()
	{
		JOptionPane.showMessageDialog( UIUtil.getFrame(this ), "Save all models as templates succeed!" );
	}


    /**
     * Deletes each stored alarm definition template, addressing it by vendor type and alarm type
     * joined with a tab. It then recomputes currentVendorType from the combo indexes. An exception
     * is printed and ends the loop.
     */
    public void deleteOldTemplate() {
        try {
            Vector erV = storageAPI.getObjects("AlarmDefinitionTemplate", null);
            if (erV != null && erV.size() != 0) {
                AlarmDefinitionTemplate erObj = null;
                for (int i = 0; i < erV.size(); i++) {
                    erObj = (AlarmDefinitionTemplate) erV.get(i);
                    storageAPI.deleteObject(erObj,
                                            erObj.getVenderType() + "\t" +
                                            erObj.getAlarmType());
                }
            }
            currentVendorType = getVendorType(classIndex, modelIndex);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Reads the whole definition table over SNMP and files each row as a template for the
	 * DEVICE_TYPE property. On a failed query a timeout or error message is shown, and with no
	 * error string the method returns quietly.
	 */
	public void addNewTemplate()
    {
	    String[] OID = { ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.2",
                         ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.3",
                         ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.4",
                         ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.5",
                         ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.6",
                         ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.7" };

        try
        {
            Object result = miniDslamUtil.queryValues( OID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS );
            if ( result == null || result instanceof SnmpNull )
            {
                if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT )
                {
                    SNMPUtil.showStatus( UIUtil.getFrame( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0 );
                }
                else if
					 ( miniDslamUtil.getLastErrorString() != null ) { SNMPUtil.showStatus( UIUtil.getFrame( this ), "Query Result", miniDslamUtil.getLastErrorString(), 0 ); }

                if
                   ( miniDslamUtil.getLastErrorString() == null )
                    return;
            }

            // DEVICE_TYPE must be a numeric property. A missing or non-numeric value throws, which
            // marks the save as failed.
            int deviceType = Integer.parseInt(props.getProperty("DEVICE_TYPE"));
            ClientAPIUtil.getAlarmDefinitionAPI();
            SnmpVarBind[][] varBinds = ( SnmpVarBind[][] )result;

            if ( varBinds != null && varBinds.length > 0 )
            {
                for ( int i = 0; i < varBinds.length; i ++ )
                {
                    int[] oid = varBinds[ i ][ 0 ].getObjectID().toIntArray();

                    AlarmDefinitionTemplate ad = new AlarmDefinitionTemplate();
                    ad.setDeviceType( deviceType );
                    ad.setVenderType( oid[ 15 ]  );
                    ad.setAlarmType( Integer.parseInt( varBinds[ i ][ 0 ].getVariable().toString() ) );
                    ad.setAlarmName( varBinds[ i ][ 1 ].getVariable().toString() );
                    ad.setAlarmDescription( varBinds[ i ][ 2 ].getVariable().toString() );
                    ad.setAlarmSeverity( Integer.parseInt( varBinds[ i ][ 3 ].getVariable().toString() ) );
                    ad.setAlarmFiltered( Integer.parseInt( varBinds[ i ][ 4 ].getVariable().toString() ) );
                    ad.setAlarmSuppressedby( Long.parseLong( varBinds[ i ][ 5 ].getVariable().toString() ) );

                    // Templates are keyed by device type, vendor type and alarm type, joined with
                    // tabs; a key not yet filed is added, so saving again overwrites the same entries.
                    String key = "" + ad.getDeviceType() + "\t" + ad.getVenderType() + "\t" + ad.getAlarmType();
                    if ( !storageAPI.updateObject( ad, key ) )
                        storageAPI.addObject( ad, key );
                }
            }
        }
        catch ( Exception e ) { templateSaveFailed = true; e.printStackTrace(); }
    }


    /**
     * Stores ad under the device name, vendor type and alarm type joined by tabs. It adds the
     * object when that key has none yet and updates it otherwise. Exceptions are printed and
     * ignored.
     */
    public void refreshDBAlarmDefinition( AlarmDefinition ad, int vendor, int alarmType )
    {
        try {
            String nameKey = po.getParameter("ManagedObjectName").toString();
            AlarmDefinition alarmDefinition = (AlarmDefinition) storageAPI.getObject(nameKey + "\t" +
                vendor + "\t" + alarmType, "AlarmDefinition");
            if(alarmDefinition == null)
                storageAPI.addObject(ad, nameKey + "\t" +
                                         vendor + "\t" + alarmType);
            else{
			    storageAPI.updateObject(ad, nameKey + "\t" +
										vendor + "\t" + alarmType);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }


	/**
	 * Reads the full definition table for every vendor type and writes each row into user storage.
	 * It uses the same key and add-or-update rule as refreshDBAlarmDefinition, with the alarm type
	 * taken from the first column's value.
	 */
	public void refreshAlarmDefinition()
    {
	    String[] OID = { ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.2",
                         ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.3",
                         ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.4",
                         ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.5",
                         ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.6",
                         ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.7"
                       };
        try
        {
            Object result = miniDslamUtil.queryValues( OID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS );
            if ( result == null || result instanceof SnmpNull )
            {
                if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT )
                {
                    SNMPUtil.showStatus( UIUtil.getFrame( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0 );
                }
                else if ( miniDslamUtil.getLastErrorString() != null ) { SNMPUtil.showStatus( UIUtil.getFrame( this ), "Query Result", miniDslamUtil.getLastErrorString(), 0 ); }

                if
                   ( miniDslamUtil.getLastErrorString() == null )
                    return;
            }

            String name = po.getParameter("ManagedObjectName").toString() ;
            SnmpVarBind[][] varBinds = ( SnmpVarBind[][] )result;

            if ( varBinds != null && varBinds.length > 0 )
            {
                for ( int i = 0; i < varBinds.length; i ++ )
                {
                    int[] oid = varBinds[ i ][ 0 ].getObjectID().toIntArray();

                    AlarmDefinition ad = new AlarmDefinition();
                    ad.setName( name );
                    ad.setVenderType( oid[ 15 ]  );
                    ad.setAlarmType( Integer.parseInt( varBinds[ i ][ 0 ].getVariable().toString() ) );
                    ad.setAlarmName( varBinds[ i ][ 1 ].getVariable().toString() );
                    ad.setAlarmDescription( varBinds[ i ][ 2 ].getVariable().toString() );
                    ad.setAlarmSeverity( Integer.parseInt( varBinds[ i ][ 3 ].getVariable().toString() ) );
                    ad.setAlarmFiltered( Integer.parseInt( varBinds[ i ][ 4 ].getVariable().toString() ) );
                    ad.setAlarmSuppressedby( Long.parseLong( varBinds[ i ][ 5 ].getVariable().toString() ) );

                    AlarmDefinition alarm = (AlarmDefinition)storageAPI.getObject( name + "\t" + oid[ 15 ] + "\t" + varBinds[ i ][ 0 ].getVariable().toString(), "AlarmDefinition" );
                    if ( alarm == null )
                        storageAPI.addObject( ad, name + "\t" + oid[ 15 ] + "\t" + varBinds[ i ][ 0 ].getVariable().toString() );
                    else
                        storageAPI.updateObject( ad, name + "\t" + oid[ 15 ] + "\t" + varBinds[ i ][ 0 ].getVariable().toString() );
                }
            }
        }
        catch ( Exception e ) { e.printStackTrace(); }
    }


	/**
	 * Export data is a vector whose first element holds the column names and whose following
	 * elements are the list's current row vectors.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        dlg.setSeverityFlag(true);
        dlg.addExportHeader("Title", "Alarm Definition List");
        dlg.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        Vector datas = model.getDataVector();
        Vector exportRows = new Vector();

        Vector columns = new Vector();
        for (int i = 0; i < model.getColumnCount(); i++) {
            columns.add(model.getColumnName(i));
        }
        exportRows.add(columns);
        for (int i = 0; i < datas.size(); i++)
            exportRows.add(datas.get(i));
        dlg.setExportData(exportRows);
        dlg.setVisible(true);
    }

	public void refreshBtn_actionPerformed( ActionEvent e )
	{
		startQueryThread();
	}

	/**
	 * Confirmation and the SNMP set happen in modifyDefinition; the dialog closes only when
	 * setResult reports success.
	 */
	public void okBtn_actionPerformed( ActionEvent e )
	{
		modifyDefinition();
	}

	/**
	 * Hides the dialog without sending anything, so the list and the device keep their values.
	 */
	public void cancelBtn_actionPerformed( ActionEvent e )
	{
		cfgDlg.setVisible( false );
	}

	/**
	 * A single click enables Modify. A double click opens the same dialog as Modify, but for the
	 * clicked row and titled as a detail view; OK in it still sends changes.
	 */
	public void jTable1_mouseClicked( MouseEvent e )
	{
		if ( ( e.getClickCount() == 1 ) && ( !modifyBtn.isEnabled() ) )
		{
			modifyBtn.setEnabled( true );
		}

		if ( e.getClickCount() >= 2 )
		{
			clearCfgScreen();

			int selectedRow = jTable1.rowAtPoint( e.getPoint() );
			DefaultTableModel model = (DefaultTableModel)jTable1.getModel();

	        String firstItem = (String)model.getValueAt( selectedRow, 0 );
			String suppressedBy = "";
			for ( int k = 0; k < rows.length; k ++ )
			{
				if ( firstItem.equals( rows[ k ][ 2 ] ) )
				{
					currentDefType = Integer.parseInt( rows[ k ][ 1 ] );
					suppressedBy = rows[ k ][ 5 ];
					modelTf.setText( ( String )jComboBox3.getSelectedItem() );
            		nameTf.setText( rows[ k ][ 2 ] );
					descTf.setText( rows[ k ][ 6 ] );
					if ( rows[ k ][ 3 ].equals( "1" ) )
					{
						jRadioButton1.setSelected( true );
					}
					else if ( rows[ k ][ 3 ].equals( "2" ) )
					{
						jRadioButton2.setSelected( true );
					}
					else if ( rows[ k ][ 3 ].equals( "3" ) )
					{
						jRadioButton3.setSelected( true );
					}
					else if ( rows[ k ][ 3 ].equals( "4" ) )
					{
						jRadioButton4.setSelected( true );
					}
					else if ( rows[ k ][ 3 ].equals( "5" ) )
					{
						jRadioButton7.setSelected( true );
					}

					if ( rows[ k ][ 4 ].equals( "2" ) )
					{
						jRadioButton5.setSelected( true );
					}
					else if ( rows[ k ][ 4 ].equals( "1" ) )
					{
						jRadioButton6.setSelected( true );
					}
				}
            }

			for ( int k = 0; k < rows.length; k ++ )
			{
				if ( !firstItem.equals( rows[ k ][ 2 ] ) )
				{
					Object[] rowData = new Object[]{ new Boolean( getSuspressStatus( suppressedBy, rows[ k ][ 1 ] ) ), rows[ k ][ 2 ], rows[ k ][ 6 ], rows[ k ][ 3 ] };
					( ( DefaultTableModel )jTable2.getModel() ).addRow( rowData );
				}
			}

			initCfgDialog();

			cfgDlg.setTitle("Alarm Definition Detail");
			cfgDlg.setVisible( true );
		}
	}

	/**
	 * Class change: resets the model to 0, refills the model box for the new class, then starts
	 * one query. Resetting modelIndex first keeps jComboBox3's handler quiet during the refill.
	 * That handler returns while the box is empty, and again when the first item's index 0 equals
	 * modelIndex, so no second query starts.
	 */
	public void jComboBox2_actionPerformed( ActionEvent e )
	{
		if ( isInitEnd )
		{
			int selected = jComboBox2.getSelectedIndex();
			if ( selected == classIndex )
			{
				return;
			}

			classIndex = selected;
			modelIndex = 0;

			jComboBox3.removeAllItems();
			if ( classIndex == 0 )
			{
                for ( int index = 0; index < moduleModelList.length; index ++ )
				{
					jComboBox3.addItem( moduleModelList[ index ] );
				}
			}
			else if ( classIndex == 1 )
			{
                for ( int index = 0; index < portModelList.length; index ++ )
				{
					jComboBox3.addItem( portModelList[ index ] );
				}
			}
			else if ( classIndex == 2 )
			{
                for ( int index = 0; index < shelfModelList.length; index ++ )
				{
					jComboBox3.addItem( shelfModelList[ index ] );
				}
			}

			startQueryThread();
		}
	}

    /**
     * Starts a query when a different model is picked. Events fired while the box is empty during
     * a refill, or for the model already shown, are ignored.
     */
    public void jComboBox3_actionPerformed( ActionEvent e )
    {
		if ( isInitEnd )
		{
			if ( jComboBox3.getItemCount() == 0 )
			{
				return;
			}

			int selected = jComboBox3.getSelectedIndex();
			if ( selected == modelIndex )
			{
				return;
			}
			modelIndex = selected;
			startQueryThread();
		}
	}

	/**
	 * A single click outside the checkbox column toggles that row's checkbox, so the whole row
	 * works as the toggle; clicks on the checkbox itself go to the Boolean cell editor.
	 */
	public void jTable2_mouseClicked( MouseEvent e )
	{
		if ( e.getClickCount() == 1 )
		{
			int selectedRow    = jTable2.rowAtPoint( e.getPoint() );
			int selectedColumn = jTable2.columnAtPoint( e.getPoint() );

			DefaultTableModel model = (DefaultTableModel)jTable2.getModel();

			if ( selectedColumn != 0 )
			{
				boolean selected = ( ( Boolean )model.getValueAt( selectedRow, 0 ) ).booleanValue();
				model.setValueAt( !selected, selectedRow, 0 );
			}
		}
	}

    /**
     * Builds a CommitDialog for this frame and applet, gives it the device parameters, runs its
     * commit and then destroys it.
     */
    public void commitBtn_actionPerformed(ActionEvent e)
    {
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
        dialog.setParameterObject(po);
        dialog.commit();
        dialog.destroy();
    }

	/**
	 * Each key handler lets Enter press its button, but only while the button is enabled, so Enter
	 * cannot start an action that setBtnState has blocked.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()){
            refreshBtn.doClick();
        }
    }

    void modifyBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()){
            modifyBtn.doClick();
        }
    }

    void svmodelBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && svmodelBtn.isEnabled()){
            svmodelBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()){
            commitBtn.doClick();
        }
    }

    void exportBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()){
            exportBtn.doClick();
        }
    }

    void okBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled()){
            okBtn.doClick();
        }
    }

    void cancelBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()){
            cancelBtn.doClick();
        }
    }

    /**
     * Rediscovery runs on its own thread with the list controls disabled. The screen stays
     * responsive, and no second action can start until syncNE returns.
     */
    public void syncBtn_actionPerformed(ActionEvent e) {
        (new Thread( new Runnable() {
            public void run() {
                setBusyCursor();
                setBtnState(false);
                syncNE();
                setNormalCursor();
                setBtnState(true);
            }
        } )).start();
    }

    public void syncBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && syncBtn.isEnabled())
            syncBtn.doClick();
    }
}
