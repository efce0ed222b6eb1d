/*
 * Swing panel that lists the alarm definitions of one device model, read over SNMP, and lets the
 * user change one alarm's severity, reporting flag and suppression mask. customInit, a change of
 * model and Refresh each start run() on a new thread. run() walks five table columns for the
 * chosen model, fills the shared rows array, stores each entry as an AlarmDefinition and then
 * rebuilds the main table. Modify or a double click copies one entry from rows into a modal dialog
 * whose second table lists every other alarm with a checkbox for its bit in the mask; OK sends
 * three SNMP sets whose outcome comes back through setResult, which closes the dialog and queries
 * again on success. Other buttons save all models' definitions as templates, rediscover the device
 * and requery, commit through CommitDialog, or export the table.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitDialog;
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

/**
 * Keeps UI and query state in shared fields: rows, modelIndex and currentDefType are written by
 * the query thread and the dialog code and read by the button handlers, so each handler works on
 * whatever the last run() stored.
 */
public class AlarmDefinitionList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	private Logger logger = AskeyLogger.getLogger(this.getClass().getName());

	/**
	 * User storage where alarm definitions and templates are saved under keys made of tab-joined
	 * parts.
	 */
	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	/**
	 * Filled by setProperties; ManagedObjectName and PORT are read from it for storage keys, and
	 * the same object is handed to the SNMP helper in customInit and to CommitDialog.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Stays null when the no-argument constructor is used; it is passed to SNMPUtil in jbInit and
	 * to CommitDialog.
	 */
	private Applet applet = null;

    private SNMPUtil miniDslamUtil = null;

    /**
     * Set by stopQueryThread and checked once in run(), right after the SNMP query returns, so a
     * stop request cannot cut a query short, only skip the table update after it.
     */
    private boolean isThreadStop = false;
    private Thread queryThread = null;
    /**
     * Stays false until customInit has selected the first model, so model-combo events fired while
     * the combo is being filled or preset do not start queries.
     */
    private boolean isInitEnd = false;
    /**
     * Kept for addNewTemplate (DEVICE_TYPE), the export header and SyncThread, which read it
     * directly.
     */
    private Properties props = null;

    /**
     * Column OIDs walked by run(); each result row holds one var bind per entry in this order, so
     * index 0 becomes the name, 1 the severity, 2 the filter flag, 3 the suppressed-by mask and 4
     * the description. Reordering this array changes which value lands in which rows column.
     */
    private String[] queryOIDList = {".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.3", 
								     ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.5",
								     ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.6", 
								     ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.7",
								     ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.4"
								     };

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton exportBtn = new JButton();
    JButton svmodelBtn = new JButton();
    JButton modifyBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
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
    JDialog cfgDlg;
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "Alarm Information");
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4, "Alarm Severity");
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6, "Alarm Reporting");
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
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
    private String[] classList = {"Module", "Port", "Shelf"};
    /**
     * Labels of the model combo; position i in this list is modelIndex, and run() and
     * modifyDefinition append i+1 as the model index arc.
     */
    private String[] shelfModelList = {"Sensor module", "DSL module", "DSL PM module", "GE module"};
    private int[] shelfModelIntList = {IPDSLAMConstants.ModuleConstants.am0021Chassis};
    /**
     * getVendorType picks one of these three arrays by classIndex (0 module, 1 port, anything else
     * shelf) and indexes it with modelIndex.
     */
    private int[] moduleModelIntList = {IPDSLAMConstants.ModuleConstants.am0021AdslModule, IPDSLAMConstants.ModuleConstants.am0021FanModule, IPDSLAMConstants.ModuleConstants.am0021CpuModule, IPDSLAMConstants.ModuleConstants.am0021AlarmRelayModule, IPDSLAMConstants.ModuleConstants.am0021ShdslModule};
    private int[] portModelIntList = {IPDSLAMConstants.ModuleConstants.am0021AdslPort, IPDSLAMConstants.ModuleConstants.am0021GePort, IPDSLAMConstants.ModuleConstants.am0021AlarmRelayPort, IPDSLAMConstants.ModuleConstants.am0021AlarmRelayOutPort, IPDSLAMConstants.ModuleConstants.am0021ShdslPort};
    /**
     * Null until the first query with results. Each row has seven strings: 0 the vendor-type arc,
     * 1 the alarm-type arc, 2 name, 3 severity, 4 filter flag, 5 suppressed-by mask, 6
     * description. The dialog code matches entries by name (column 2) and uses column 1 as the bit
     * position in suppression masks.
     */
    private String[][] rows = null;
    /**
     * Only read in this class, so its initial 0 makes getVendorType use the module list.
     */
    private int classIndex = 0;
    /**
     * Index of the selected model; changed only by jComboBox3_actionPerformed and read when
     * building query and set OIDs.
     */
    private int modelIndex = 0;
    /**
     * Recomputed from classIndex and modelIndex after each query and in deleteOldTemplate.
     */
    private int currentVendorType = IPDSLAMConstants.ModuleConstants.am0021AdslModule;
    /**
     * Alarm-type arc of the definition last loaded into the dialog; modifyDefinition uses it as
     * the final OID arc, so it must be set by opening the dialog before OK is pressed.
     */
    private int currentDefType = 0;
    JButton commitBtn = new JButton();
	JButton syncBtn = new JButton();
	JRadioButton jRadioButton7 = new JRadioButton();
	GridBagLayout gridBagLayout4 = new GridBagLayout();

    /**
     * Builds the components only; customInit must follow to create the dialog, pass the SNMP
     * parameters and run the first query.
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
	 * Same as the no-argument constructor, but keeps the applet for the SNMP helper and
	 * CommitDialog.
	 */
	public AlarmDefinitionList_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    // test
    public static void main(String [] args) {
        // Shows the panel in a frame without calling customInit, so no dialog and no query thread
        // exist; SNMP setup is left to SNMPUtil.initForTest.
        JFrame frame = new JFrame();
        frame.setTitle("Alarm Definition List Test");
        frame.setSize(600, 480);

        AlarmDefinitionList_Screen aml = new AlarmDefinitionList_Screen();
        frame.getContentPane().add(aml);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(aml);
    }

    //Component initialization
    private void jbInit() throws Exception {
        // Lays out a top row with the NE and model combos, the definition table in the centre and
        // the button row at the bottom. cfgPanel is built here as well but only placed into the
        // dialog by initCfgDialog.
        setLayout(borderLayout1);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new AlarmDefinitionList_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new AlarmDefinitionList_Screen_exportBtn_actionAdapter(this));
        svmodelBtn.setText("Save All Models as Template");
        svmodelBtn.addKeyListener(new AlarmDefinitionList_Screen_svmodelBtn_keyAdapter(this));
        svmodelBtn.addActionListener(new AlarmDefinitionList_Screen_dlmodelBtn_actionAdapter(this));
        this.modifyBtn.setVisible(true);
        this.modifyBtn.setText("Modify");
        this.modifyBtn.addKeyListener(new AlarmDefinitionList_Screen_modifyBtn_keyAdapter(this));
        this.modifyBtn.addActionListener(new AlarmDefinitionList_Screen_modifyBtn_actionAdapter(this));
        this.jPanel3.setBorder(border1);
        this.jPanel1.setBorder(border1);
        this.jPanel1.setLayout(gridBagLayout1);
        this.jLabel1.setText("NE:");
        this.jLabel3.setText("Model: ");
        this.jComboBox1.setPreferredSize(new Dimension(125, 24));
        this.jComboBox3.setPreferredSize(new Dimension(200, 24));
        // The listener is attached before the combo is filled; addItem on an empty combo selects
        // the first item and fires an action event, which jComboBox3_actionPerformed ignores
        // because isInitEnd is still false.
        this.jComboBox3.addActionListener(new AlarmDefinitionList_Screen_jComboBox3_actionAdapter(this));
        jPanel2.setLayout(borderLayout2);
        jPanel2.setBorder(border1);
        cfgPanel.setLayout(gridBagLayout2);
        jPanel8.setBorder(border1);
        this.cancelBtn.setSelectedIcon(null);
        this.cancelBtn.setText("Cancel");
        this.cancelBtn.addKeyListener(new AlarmDefinitionList_Screen_cancelBtn_keyAdapter(this));
        this.cancelBtn.addActionListener(new AlarmDefinitionList_Screen_cancelBtn_actionAdapter(this));
        this.okBtn.setVisible(true);
        this.okBtn.setText("OK");
        this.okBtn.addKeyListener(new AlarmDefinitionList_Screen_okBtn_keyAdapter(this));
        this.okBtn.addActionListener(new AlarmDefinitionList_Screen_okBtn_actionAdapter(this));
        this.jPanel4.setBorder(border3);
        this.jPanel4.setLayout(gridBagLayout3);
        this.jPanel5.setBorder(border5);
        this.jPanel5.setLayout(gridBagLayout4);
        this.jPanel6.setBorder(border7);
        this.jPanel6.setLayout(gridBagLayout5);
        this.jPanel7.setBorder(border9);
        this.jPanel7.setPreferredSize(new Dimension(462, 250));
        this.jPanel7.setLayout(borderLayout3);
        jLabel4.setText("Model: ");
        jLabel5.setText("Alarm Name: ");
        jLabel6.setText("Description: ");
        this.modelTf.setEditable(false);
        this.modelTf.setText("");
        this.nameTf.setEditable(false);
        this.nameTf.setText("");
        this.descTf.setEditable(false);
        this.descTf.setText("");
        this.jRadioButton1.setPreferredSize(new Dimension(69, 27));
        this.jRadioButton1.setText("Critical");
        this.jRadioButton2.setPreferredSize(new Dimension(69, 27));
        this.jRadioButton2.setText("Major");
        this.jRadioButton3.setPreferredSize(new Dimension(69, 27));
        this.jRadioButton3.setText("Minor");
        this.jRadioButton4.setText("Warning");
        this.jRadioButton5.setPreferredSize(new Dimension(69, 27));
        this.jRadioButton5.setText("Enable");
        this.jRadioButton6.setText("Disable");
        this.jScrollPane2.setPreferredSize(new Dimension(4, 2));
        this.refreshBtn.setText("Refresh");
        this.refreshBtn.addKeyListener(new AlarmDefinitionList_Screen_refreshBtn_keyAdapter(this));
        this.refreshBtn.addActionListener(new AlarmDefinitionList_Screen_refreshBtn_actionAdapter(this));
        this.jTable1.addMouseListener(new AlarmDefinitionList_Screen_jTable1_mouseAdapter(this));
        jTable2.addMouseListener(new AlarmDefinitionList_Screen_jTable2_mouseAdapter(this));
        this.commitBtn.setText("Commit");
        this.commitBtn.addKeyListener(new AlarmDefinitionList_Screen_commitBtn_keyAdapter(this));
        this.commitBtn.addActionListener(new AlarmDefinitionList_Screen_commitBtn_actionAdapter(this));
        syncBtn.setText("Sync NE");
		syncBtn.addKeyListener(new AlarmDefinitionList_Screen_syncBtn_keyAdapter(this));
		syncBtn.addActionListener(new AlarmDefinitionList_Screen_syncBtn_actionAdapter(this));
        this.jRadioButton7.setText("Info");
		this.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(jComboBox1,
				new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.NONE,
						new Insets(10, 0, 10, 0), 0, 0));
        jPanel1.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.WEST,
                                          GridBagConstraints.NONE,
                                          new Insets(10, 10, 10, 10), 0, 0));
        jPanel1.add(jLabel3,
                new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.WEST,
                                          GridBagConstraints.NONE,
                                          new Insets(10, 10, 10, 10), 0, 0));
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(modifyBtn, null);
        jPanel3.add(syncBtn, null);
		jPanel3.add(svmodelBtn, null);
		jPanel3.add(commitBtn, null);
		jPanel3.add(exportBtn, null);
        this.add(jPanel2, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jPanel1.add(jComboBox3,
                new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0,
                            GridBagConstraints.WEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0, 0, 0, 0), 0, 0));
        jPanel8.add(okBtn, null);
        jPanel8.add(cancelBtn, null);
        cfgPanel.add(jPanel7,
                new GridBagConstraints(0, 3, 1, 1, 0.1, 0.1,
                            GridBagConstraints.CENTER,
                                          GridBagConstraints.BOTH,
                                          new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel6,
                new GridBagConstraints(0, 2, 1, 1, 0.1, 0.1,
                            GridBagConstraints.CENTER,
                                          GridBagConstraints.BOTH,
                                          new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel5,
                new GridBagConstraints(0, 1, 1, 1, 0.1, 0.1,
                            GridBagConstraints.CENTER,
                                          GridBagConstraints.BOTH,
                                          new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel4,
                new GridBagConstraints(0, 0, 1, 1, 0.1, 0.1,
                            GridBagConstraints.CENTER,
                                          GridBagConstraints.BOTH,
                                          new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel8,
                new GridBagConstraints(0, 4, 1, 1, 0.1, 0.0,
                            GridBagConstraints.CENTER,
                                          GridBagConstraints.HORIZONTAL,
                                          new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jLabel5,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                            GridBagConstraints.WEST,
                                          GridBagConstraints.NONE,
                                          new Insets(5, 10, 0, 0), 0, 0));
        jPanel4.add(jLabel4,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.WEST,
                                          GridBagConstraints.NONE,
                                          new Insets(5, 10, 0, 0), 0, 0));
        jPanel4.add(jLabel6,
                new GridBagConstraints(0, 2, 1, 2, 0.0, 0.0,
                            GridBagConstraints.WEST,
                                          GridBagConstraints.NONE,
                                          new Insets(5, 10, 5, 0), 0, 0));
        jPanel4.add(modelTf,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                            GridBagConstraints.WEST,
                                          GridBagConstraints.HORIZONTAL,
                                          new Insets(5, 10, 0, 5), 0, 0));
        jPanel4.add(nameTf,
                new GridBagConstraints(1, 1, 1, 2, 1.0, 0.0,
                            GridBagConstraints.WEST,
                                          GridBagConstraints.HORIZONTAL,
                                          new Insets(5, 10, 0, 5), 0, 0));
        jPanel4.add(descTf,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                            GridBagConstraints.WEST,
                                          GridBagConstraints.HORIZONTAL,
                                          new Insets(5, 10, 5, 5), 0, 0));
        // Severity choices form one group of five so exactly one can be on once set;
        // modifyDefinition maps them to 1 to 5 in the order Critical, Major, Minor, Warning, Info.
        this.buttonGroup1.add(this.jRadioButton1);
        this.buttonGroup1.add(this.jRadioButton2);
        this.buttonGroup1.add(this.jRadioButton3);
        this.buttonGroup1.add(this.jRadioButton4);
		this.buttonGroup1.add(this.jRadioButton7);
        // Reporting group: Enable maps to filter value 1 and Disable to 0 in both directions.
        this.buttonGroup2.add(this.jRadioButton5);
        this.buttonGroup2.add(this.jRadioButton6);
        jPanel7.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(jTable2, null);
        jPanel6.add(jRadioButton6,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                               GridBagConstraints.CENTER,
                               GridBagConstraints.NONE,
                               new Insets(5, 5, 5, 10), 0, 0));
        jPanel6.add(jRadioButton5,
                        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                   GridBagConstraints.CENTER,
                                   GridBagConstraints.NONE,
                                   new Insets(5, 10, 5, 0), 0, 0));
        jPanel5.add(jRadioButton1,
                        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                   GridBagConstraints.CENTER,
                                   GridBagConstraints.NONE,
                                   new Insets(5, 149, 27, 0), 0, 0));
        jPanel5.add(jRadioButton2,
                        new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                   GridBagConstraints.CENTER,
                                   GridBagConstraints.NONE,
                                   new Insets(5, 0, 27, 0), 0, 0));
        jPanel5.add(jRadioButton3,
                        new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                   GridBagConstraints.CENTER,
                                   GridBagConstraints.NONE,
                                   new Insets(5, 0, 27, 0), 0, 0));
        jPanel5.add(jRadioButton4,
                        new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
                                   GridBagConstraints.CENTER,
                                   GridBagConstraints.NONE,
                                   new Insets(5, 0, 27, 0), 0, 0));
        jPanel5.add(jRadioButton7,
                        new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
                                   GridBagConstraints.CENTER,
                                   GridBagConstraints.NONE,
                                   new Insets(5, 0, 27, 149), 0, 0));
        // The NE combo gets a single fixed entry and is disabled, so only the model combo drives
        // queries.
        jComboBox1.addItem("AMA1021SD");

    	jComboBox1.setEnabled(false);
        for ( int i=0; i<classList.length; i++ ) {
        }
        // The combo position chosen here is what becomes modelIndex.
        for ( int i=0; i<shelfModelList.length; i++ ) {
            jComboBox3.addItem(shelfModelList[i]);
        }

        // Both tables get their models and column widths now, so clearScreen and clearCfgScreen
        // can cast to DefaultTableModel before any data arrives.
        initTable(jTable1);
        this.initCfgTable(jTable2);

        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);

        // With the no-argument constructor the applet is null here. Registering this panel as the
        // result listener is what routes the outcome of every setValues call to setResult.
        this.miniDslamUtil = new SNMPUtil(this.applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        this.miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Called each time the dialog is opened; it puts cfgPanel into the dialog's content pane,
     * makes the dialog modal and resets its size to 540 by 600 and its position to the centre.
     */
    void initCfgDialog() {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal( true );
    	cfgDlg.pack();
    	cfgDlg.setSize(540,600);
		UIUtil.centerWindow(cfgDlg);
    }

    /**
     * Main list table: five read-only columns filled by run(); the Name column is the key that the
     * dialog code looks up in rows.
     */
    void initTable(JTable table) {
        String[] columnNames = {"Name", "Severity", "Filter", "Suppressed By", "Description"};

		table.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
        // The anonymous model refuses all edits, so users can only select or double-click rows.
        table.setModel(new DefaultTableModel() {
                           public boolean isCellEditable(int row, int column) {
                               return false;
                           }
                       });

        ((DefaultTableModel)table.getModel()).setColumnIdentifiers(columnNames);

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
     * Dialog table with a checkbox column, Name, Description and a hidden Severity column; row
     * values come from rows columns 2, 6 and 3.
     */
    void initCfgTable(JTable table) {

        table.setDefaultRenderer(Object.class, new AlarmDefinitionCellRender());
		String[] columnNames = {"", "Name", "Description", "Severity"};
        // Only column 0 is editable, and getColumnClass returns Boolean for it, so JTable draws
        // and toggles it as a checkbox.
        table.setModel(new DefaultTableModel() {
                           public boolean isCellEditable(int row, int column) {
								if ( column == 0) {
									return true;
								}
								return false;

                           }
                           
                           // The 0 column will hold booleans
						   public Class getColumnClass(int columnIndex) {
						      if (columnIndex == 0) {
						         return Boolean.class;

						      }
						      return super.getColumnClass(columnIndex);
						   }
                       });

        ((DefaultTableModel)table.getModel()).setColumnIdentifiers(columnNames);

        // Severity is kept in the model but given zero width and no resizing, so it is present in
        // each row without being shown.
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
     * Enables or disables every action button and the model combo together; run() and the sync and
     * template threads disable them while they work.
     */
    public void setBtnState(boolean bState) {
        this.refreshBtn.setEnabled(bState);
        this.modifyBtn.setEnabled(bState);
		this.svmodelBtn.setEnabled(bState);
		this.exportBtn.setEnabled(bState);
		this.commitBtn.setEnabled(bState);
		this.syncBtn.setEnabled(bState);
        this.jComboBox3.setEnabled(bState);
    }

    /**
     * OK and Cancel are disabled while a set is in flight and re-enabled by setResult when the
     * answer arrives.
     */
    public void setCfgBtnState(boolean bState) {
        this.okBtn.setEnabled(bState);
        this.cancelBtn.setEnabled(bState);
    }

    /**
     * Drops all rows from the main table; rows itself is left as it is.
     */
    public void clearScreen() {
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }

    /**
     * Empties the dialog fields and its table, then sets the Severity column back to zero width
     * and the checkbox column back to 20 pixels.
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
     * Maps classIdx and modelIdx to a vendor-type constant, e.g. (0, 2) reads
     * moduleModelIntList[2] and (1, 0) reads portModelIntList[0]. A modelIdx outside the chosen
     * array throws ArrayIndexOutOfBoundsException.
     */
    public int getVendorType(int classIdx, int modelIdx) {
        if ( classIdx == 0 ) {
            return moduleModelIntList[modelIdx];
        } else if ( classIdx == 1 ) {
            return portModelIntList[modelIdx];
        } else {
            return shelfModelIntList[modelIdx];
        }
    }

    /**
     * Performs the same lookup as getVendorType and returns the same int for the same arguments.
     */
    public int vendorTypetoString(int classIdx, int modelIdx) {
        if ( classIdx == 0 ) {
            return moduleModelIntList[modelIdx];
        } else if ( classIdx == 1 ) {
            return portModelIntList[modelIdx];
        } else {
            return shelfModelIntList[modelIdx];
        }
    }

    /**
     * Stores the properties and copies them into po; the full property list is also printed to
     * standard output.
     */
    public void setProperties(Properties props) {
		this.props = props;
		System.out.println(props.toString());
		this.po.setParameters(props);
	}

    /**
     * Order matters: the dialog needs a parent frame, so it is created here rather than in jbInit;
     * the parameter object must reach the SNMP helper before the first query; isInitEnd is set
     * only after the combo is preset, so that preset does not start a query and exactly one query
     * is started explicitly.
     */
    public void customInit(Applet applet) {
		cfgDlg = new JDialog(UIUtil.getFrame(this));
		initCfgDialog();

        miniDslamUtil.setParameterObject(this.po);

        setBusyCursor();
        setBtnState(false);

        // modelIndex is still 0 here, so this selects the first model; the action event it may
        // fire is ignored because isInitEnd is false.
        this.jComboBox3.setSelectedIndex(modelIndex);

        setBtnState(true);
        setNormalCursor();

        isInitEnd = true;
        startQueryThread();
		logger.debug("ClassIndex: " + this.classIndex);
		logger.debug("ModelIndex: " + this.modelIndex);
    }

    /**
     * Stops the current query thread by raising the stop flag and interrupting it.
     */
    public void destroy() {
        stopQueryThread();
    }

    /**
     * Creates and starts a new thread running run() each time; a thread that is still running is
     * not stopped here, and the stop flag is cleared for the new one.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Raising the flag makes run() return right after its query completes instead of filling the
     * table; the interrupt is sent in case the thread is blocked.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if ( queryThread != null ) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Computes x to the power y by repeated multiplication; y == 0 gives 1 and a negative y also
     * gives 1 because the loop does not run. With x = 2 the result is exact up to y = 62, beyond
     * which long multiplication wraps.
     */
    public long longPow(long x, long y) {
        if ( y == 0 ) return 1;
        long is = 1;
        for ( int i=0; i<y; i++ ) {
            is *= x;
        }
        return is;
    }

    /**
     * Turns a decimal suppressed-by mask into the names of the alarms whose bits are set. For each
     * row of val, column 1 is the bit position and column 2 the name. A mask of 10 with rows for
     * bit 1 and bit 3 gives "nameOfBit1,nameOfBit3,", and a mask of 0 gives an empty string. A
     * non-numeric id throws NumberFormatException.
     */
    public String suspressIDToString(String id, String[][] val) {
        String ret = "";
        int index = 0 ;
        long suspressed = (new BigInteger(id)).longValue();
        
        for ( int i=0; i<val.length; i++ ) {            
            index = Integer.parseInt(val[i][1]);
            // Extracts bit index of the mask: the first division shifts the bit to the lowest
            // place and subtracting twice the next division clears the higher bits. With mask 10
            // (binary 1010) and index 1: 10/2 = 5, 10/4 = 2, 5 - 4 = 1, so the bit is set; with
            // index 2: 10/4 = 2, 10/8 = 1, 2 - 2 = 0.
            long res = suspressed/longPow(2,index)-2*(suspressed/longPow(2,index+1));
            if ( res==1 ) {
                // Every name, including the last one, is followed by a comma.
                ret += (val[i][2] + ",");
            }
        }
        return ret;
    }

    /**
     * Tests a single bit of the decimal mask id at the position given by str, using the same
     * arithmetic as suspressIDToString; e.g. mask 10 and "3" gives 10/8 - 2*(10/16) = 1 - 0, so
     * true.
     */
    public boolean getSuspressStatus(String id, String str) {        
        int index = Integer.parseInt(str);
        long suspressed = (new BigInteger(id)).longValue();
        long res = suspressed/longPow(2,index)-2*(suspressed/longPow(2,index+1));
        if ( res==1 ) {
            return true;
        } else  {
            return false;
        }
    }

    /**
     * Query thread body: walks the five columns for the selected model, rebuilds rows, saves each
     * entry to storage through refreshDBAlarmDefinition, then fills the main table. It always
     * leaves Modify disabled on a normal finish, so a row must be clicked again before Modify can
     * be used.
     */
    public void run() {
        String[] oids = new String[queryOIDList.length];
        for ( int i=0; i<oids.length; i++ ) {
            // Appends the model index arc, counted from 1: modelIndex 0 turns each column OID into
            // "<column>.1", so the walk covers only that model's alarms.
            oids[i] = queryOIDList[i] + "." + (this.modelIndex + 1);
        }

        setBusyCursor();
        setBtnState(false);

        // The table is cleared before the query so the previous model's rows are not shown while
        // waiting.
        clearScreen();

        try {
            Object result = this.miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // A stop request raised during the query is honoured here, before any state or table
            // change.
            if ( isThreadStop ) return;
            // An empty answer has three outcomes: timeout shows a timeout message, no error string
            // is treated as an empty table with all buttons enabled, and any other error is shown
            // with only Refresh and the model combo re-enabled.
            if ( result == null || ( result instanceof SnmpNull) ) {
                if ( this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                } else if ( this.miniDslamUtil.getLastErrorString() == null ) {
                    this.setBtnState(true);
                    this.modifyBtn.setEnabled(false);
                    setNormalCursor();
                    return;
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result", this.miniDslamUtil.getLastErrorString(),
                                        JOptionPane.ERROR_MESSAGE);
                }

                this.refreshBtn.setEnabled(true);
                this.jComboBox3.setEnabled(true);
                setNormalCursor();
                return;

            }

            SnmpVarBind[][] vbs = (SnmpVarBind[][])result;

            if ( vbs != null && vbs.length > 0 ) {
                // Two columns more than the table's five, to hold the vendor-type and alarm-type
                // arcs in front of the five values.
                rows = new String[vbs.length][this.jTable1.getModel().getColumnCount()+2];
                for ( int i=0; i<rows.length; i++ ) {
                    int[] oid = vbs[i][0].getObjectID().toIntArray();
                    // The last two arcs of the first var bind's OID give the index pair; the
                    // values follow in the order of queryOIDList.
                    rows[i][0] = String.valueOf(oid[oid.length-2]);
                    rows[i][1] = String.valueOf(oid[oid.length-1]);
                    rows[i][2] = vbs[i][0].getVariable().toString();
                    rows[i][3] = vbs[i][1].getVariable().toString();
                    rows[i][4] = vbs[i][2].getVariable().toString();
                    rows[i][5] = vbs[i][3].getVariable().toString();
                    rows[i][6] = vbs[i][4].getVariable().toString();

					// Each row is also stored as an AlarmDefinition; a value that is not an
					// integer makes parseInt or parseLong throw, which the outer catch prints,
					// leaving the table empty for this query.
					AlarmDefinition definition = new AlarmDefinition();
					definition.setName(po.getParameter("ManagedObjectName").toString());
					// The last two arcs are the model and the alarm type.
					definition.setVenderType(oid[oid.length-2]);
					definition.setAlarmType(oid[oid.length-1]);
					definition.setAlarmName(vbs[i][0].getVariable().toString());
					definition.setAlarmSeverity(Integer.parseInt(vbs[i][1].getVariable().toString()));
					definition.setAlarmFiltered(Integer.parseInt(vbs[i][2].getVariable().toString()));
					definition.setAlarmDescription(vbs[i][4].getVariable().toString());
					definition.setAlarmSuppressedby(Long.parseLong(vbs[i][3].getVariable().toString()));
					// Adds or replaces the stored copy under the key ManagedObjectName_PORT,
					// vendor type and alarm type.
					this.refreshDBAlarmDefinition(definition, oid[oid.length-2], oid[oid.length-1]);
                }
            }

            currentVendorType = this.getVendorType(classIndex, modelIndex);

            // Filter value "0" is shown as No and any other value as Yes; the suppressed-by mask
            // is shown as the list of names resolved against all rows of this model.
            if ( rows != null ) {
                for ( int i=0; i<rows.length; i++ ) {
                    ((DefaultTableModel)jTable1.getModel()).addRow(new String[] {
                        rows[i][2],
                        rows[i][3],
                        rows[i][4].equals("0")?"No":"Yes",
                        suspressIDToString(rows[i][5], rows),
                        rows[i][6]
                    });
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after a successful fill or after a caught exception, so the buttons are
        // re-enabled in both cases.
        this.setBtnState(true);
        this.modifyBtn.setEnabled(false);
        setNormalCursor();
    }

    /**
     * Called with the result of the sets started by modifyDefinition. OK and Cancel are re-enabled
     * first in every case. On failure a timeout message or the per-variable result is shown and
     * the dialog stays open for another try.
     */
    public void setResult(ConfigResultEvent evt) {
        this.setCfgBtnState(true);

        Vector result = SNMPUtil.getConfigResult(evt);
        if ( !SNMPUtil.isConfigSuccess(result) ) {
            if ( SNMPUtil.isTimeOut(result) ) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
            }

            setNormalCursor();
            return;
        }

        // Close the dialog
        this.cfgDlg.setVisible(false);

        // A new query reloads rows and the table so they show the values just written.
        startQueryThread();
    }

    /**
     * Reads the dialog's choices, builds the new severity, filter and suppression values, and
     * sends them as one multi-variable SNMP set for the definition given by modelIndex and
     * currentDefType. The outcome arrives later in setResult.
     */
    public void modifyDefinition() {
        int result = JOptionPane.showConfirmDialog(this.cfgDlg, "Are you sure to modify the data?", 
                                      "Modify",JOptionPane.YES_NO_OPTION,
                                      JOptionPane.QUESTION_MESSAGE,null);
        // Only YES goes on. NO, or closing the confirm box with the window button, returns here
        // without the change.
        if (result != JOptionPane.YES_OPTION) return;

        setBusyCursor();
        setCfgBtnState(false);

        // Defaults used when no radio button in a group is selected: severity 1 and filter 1.
        int severity = 1;
        int filterd = 1;
        long suspendedBy = 0;

        if ( jRadioButton1.isSelected() ) {
            severity = 1;
        } else if ( jRadioButton2.isSelected() ) {
            severity = 2;
        } else if ( jRadioButton3.isSelected() ) {
            severity = 3;
        } else if ( jRadioButton4.isSelected() ) {
            severity = 4;
        } else if(jRadioButton7.isSelected())
        {
			severity = 5;
        }

        if ( jRadioButton5.isSelected() ) {             
            filterd = 1;
        } else if ( jRadioButton6.isSelected() ) {
            filterd = 0;
        }
        
        // Suppressed By
        DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
        // Each checked row in the dialog table adds its alarm's bit to the mask; the bit position
        // is rows column 1 of the entry whose name matches.
        for ( int i=0; i<model.getRowCount(); i++ ) {
            Boolean bool = (Boolean)model.getValueAt(i, 0);
            if ( bool.booleanValue() ) {
                for ( int j=0; j<rows.length; j++ ) {    
                    if ( rows[j][2].equals((String)model.getValueAt(i, 1)) ) {
                        // E.g. checking the alarms with types 1 and 3 gives 2^1 + 2^3 = 2 + 8 =
                        // 10. Two checked rows with the same type would add the same bit twice.
                        suspendedBy += longPow(2, Integer.parseInt(rows[j][1]));
                    }
                }
            }
        }

        // Values in the same order as the OIDs below: severity, filter flag and the mask as an
        // unsigned integer.
        SnmpVar[] values = new SnmpVar[]
                           {
                           new SnmpInt(severity),
                           new SnmpInt(filterd),
                           new SnmpUnsignedInt(suspendedBy)
                           };

        
        // Severity, filter and suppressed-by columns, the same three run() reads into rows columns
        // 3 to 5; e.g. modelIndex 0 and currentDefType 3 give column OIDs ending ".1.3".
        String[] oids = new String[]
                        {                        
                        ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.5." + (this.modelIndex + 1) + 
                        "." + this.currentDefType,
                        ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.6." + (this.modelIndex + 1) + 
                        "." + this.currentDefType,
                        ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.7." + (this.modelIndex + 1) + 
                        "." + this.currentDefType
                        };

		try {
            // The call only starts the set; its result is delivered to setResult through the
            // listener registered in jbInit. If it throws, only the cursor is reset here.
            this.miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "AlarmDefinition");
		} catch (Exception e) {
            setNormalCursor();
		}
    }

    //
    // button listener
    //
    public void modifyBtn_actionPerformed(ActionEvent e) {
        // Restores the editing form of the dialog, since a double click in the table hides OK and
        // relabels Cancel as OK.
        this.okBtn.setVisible(true);
		this.cancelBtn.setText("Cancel");

        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        String[] header = new String[model.getColumnCount()];

        // With an empty table there is no entry to edit, so only a warning is shown.
        if ( model.getRowCount() == 0 ) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "No data is available!",
                                          "Board Setting", JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        int row = this.jTable1.getSelectedRow();
        // With no selection the first row is edited.
        if ( row==-1 ) row = 0;        
		clearCfgScreen();

        // The chosen entry is found in rows by its name; if several entries share the name, the
        // last one fills the fields, and all of them are left out of the checkbox list below.
        String name = (String)model.getValueAt(row, 0);        
        String filtered = "";
        for ( int i=0; i<rows.length; i++ ) {
            if ( name.equals(rows[i][2]) ) {
                this.currentDefType = Integer.parseInt(rows[i][1]);
                // Despite the variable name this holds the suppressed-by mask (rows column 5),
                // which decides the initial checkbox states.
                filtered = rows[i][5];
                this.modelTf.setText(((String) this.jComboBox3.getSelectedItem()));                
                this.nameTf.setText(rows[i][2]);
                this.descTf.setText(rows[i][6]);

                // Severity strings 1 to 5 select Critical, Major, Minor, Warning and Info; any
                // other value leaves the previous selection in place.
                if ( rows[i][3].equals("1") ) {
                    this.jRadioButton1.setSelected(true);
                } else if ( rows[i][3].equals("2") ) {
                    this.jRadioButton2.setSelected(true);
                } else if ( rows[i][3].equals("3") ) {
                    this.jRadioButton3.setSelected(true);
                } else if ( rows[i][3].equals("4") ) {
                    this.jRadioButton4.setSelected(true);
                }else if ( rows[i][3].equals("5") ) {		//information
					this.jRadioButton7.setSelected(true);
                }

                if ( rows[i][4].equals("1") ) {             
                    this.jRadioButton5.setSelected(true);
                } else if ( rows[i][4].equals("0") ) {
                    this.jRadioButton6.setSelected(true);
                }
            }
        }

        // Every other alarm of the model becomes a checkbox row, checked when its bit is set in
        // the edited alarm's mask.
        for ( int i=0; i<rows.length; i++ ) {
            if ( !name.equals(rows[i][2]) ) {
                Object[] objs = new Object[] {
                                getSuspressStatus(filtered,rows[i][1]),
                                rows[i][2],
                                rows[i][6],
                                rows[i][3]
                                };
                ((DefaultTableModel)jTable2.getModel()).addRow(objs);
            }
        }       
        
		// Dialog setup runs before each showing; being modal, setVisible blocks here until the
		// dialog is hidden.
		initCfgDialog();
		this.cfgDlg.setTitle("Alarm Definition Configuration");
		this.cfgDlg.setVisible(true);
        
    }

    /**
     * After confirmation, runs addNewTemplate on its own thread so the event thread stays free,
     * with the buttons disabled and the busy cursor shown until it returns; the success message is
     * shown after it returns.
     */
    public void dlmodelBtn_actionPerformed(ActionEvent e) {
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all profiles as templates?",
                                      "Profile Information", JOptionPane.YES_NO_OPTION,
                                      JOptionPane.QUESTION_MESSAGE,null);
		if ( result == JOptionPane.YES_OPTION) {
			new Thread(new Runnable() {
				public void run() {
					setBtnState(false);
					setBusyCursor();
					addNewTemplate();
					setBtnState(true);
					setNormalCursor();
					showSucceed();
				}
			}).start();
		}

    }

	/**
	 * Shows the success message for the template save.
	 */
	public void showSucceed() {
		JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all models as templates succeed!");
	}


	/**
	 * Deletes every stored AlarmDefinitionTemplate, using vendor type and alarm type joined by a
	 * tab as the key, then recomputes currentVendorType; failures are printed and stop the loop.
	 */
	public void deleteOldTemplate() {

		try {
			Vector vec = storageAPI.getObjects("AlarmDefinitionTemplate",
					null);

			if (vec != null && vec.size() != 0) {
				AlarmDefinitionTemplate alarmDefinitionTemplate = null;
				Iterator it = vec.iterator();

				while (it.hasNext()) {
					alarmDefinitionTemplate = (AlarmDefinitionTemplate) it.next();
					storageAPI.deleteObject(alarmDefinitionTemplate,
							alarmDefinitionTemplate.getVenderType() + "\t"
									+ alarmDefinitionTemplate.getAlarmType());
				}
			}

            currentVendorType = this.getVendorType(classIndex, modelIndex);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Walks all models of the device, with no index suffix, and stores each alarm as a template
	 * keyed by device type, vendor type and alarm type. Existing entries with the same key are
	 * overwritten, new ones added.
	 */
	public void addNewTemplate() {

        // Column order differs from queryOIDList: here index 1 is the description and indexes 2 to
        // 4 are severity, filter and suppressed-by. No model arc is appended, so the walk returns
        // the alarms of all models.
        String[] oids = new String[]
                        {
                        ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.3",
						".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.4",
                        ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.5",
                        ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.6",
						".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.7"
                        };

		try {
            Object result = this.miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            // Timeout and error messages are shown as in run(); with no error string the method
            // returns without storing anything.
            if ( result == null || ( result instanceof SnmpNull)) {
                if ( this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
									"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
				} else if ( this.miniDslamUtil.getLastErrorString() != null ) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
									"Query Result", this.miniDslamUtil.getLastErrorString(),
									JOptionPane.ERROR_MESSAGE);
				}

                if ( this.miniDslamUtil.getLastErrorString() == null ) {
					return;
				}
			}

			// Device type comes from the DEVICE_TYPE property; if it is missing or not a number,
			// the exception is caught below and no template is stored.
			int deviceType = Integer.parseInt(props.getProperty("DEVICE_TYPE"));

			SnmpVarBind[][] vbs = (SnmpVarBind[][]) result;
			if (vbs != null && vbs.length > 0) {
       			for ( int i=0; i<vbs.length; i++ ) {
					int[] oid = vbs[i][0].getObjectID().toIntArray();

					AlarmDefinitionTemplate alarmDefinitionTemplate = new AlarmDefinitionTemplate();
					alarmDefinitionTemplate.setDeviceType(deviceType);
					alarmDefinitionTemplate.setVenderType(oid[oid.length - 2]);
					alarmDefinitionTemplate.setAlarmType(oid[oid.length - 1]);
					alarmDefinitionTemplate.setAlarmName(vbs[i][0]
							.getVariable().toString());
					alarmDefinitionTemplate.setAlarmDescription(vbs[i][1]
							.getVariable().toString());
					alarmDefinitionTemplate.setAlarmSeverity(Integer.parseInt(vbs[i][2]
							.getVariable().toString()));
					alarmDefinitionTemplate.setAlarmFiltered(Integer.parseInt(vbs[i][3]
							.getVariable().toString()));
					alarmDefinitionTemplate.setAlarmSuppressedby(Long.parseLong(vbs[i][4]
							.getVariable().toString()));
					// Key example: device type 7, vendor type 2 and alarm type 5 give "7\t2\t5",
					// so the same alarm of another device type is kept as a separate template.
					String key = alarmDefinitionTemplate.getDeviceType()
								+ "\t"
								+ alarmDefinitionTemplate.getVenderType()
								+ "\t"
								+ alarmDefinitionTemplate.getAlarmType();
					// updateObject returning false is taken as "no such entry", and the template
					// is then added instead.
					if ( !storageAPI.updateObject(alarmDefinitionTemplate, key) ) {
						storageAPI.addObject(alarmDefinitionTemplate, key);
					}
					}
				}
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Stores one definition under the key ManagedObjectName_PORT, tab, vendor type, tab, alarm
    * type; it is added when the lookup finds nothing and updated otherwise. Failures are printed
    * and not passed on.
    */
   public void refreshDBAlarmDefinition(AlarmDefinition alarmDefinition, int venderType, int alarmType) {
	    try {
			String moName = po.getParameter("ManagedObjectName").toString();
			String port = po.getParameter("PORT").toString();
			// The key part joins both parameters, e.g. object name "ne1" and port "161" give
			// "ne1_161", while run() sets the definition's own name to the object name only.
			String name = moName + "_" + port;

			AlarmDefinition alarmDefinition_tmp = (AlarmDefinition) storageAPI.getObject(name + "\t" + venderType
					+ "\t" + alarmType, "AlarmDefinition");

			if ( alarmDefinition_tmp == null ) {
		       		storageAPI.addObject(alarmDefinition, name + "\t" + venderType + "\t"
                            + alarmType);
        		} else {
      	            storageAPI.updateObject(alarmDefinition, name + "\t" + venderType +
                            "\t" + alarmType);
	        }
		} catch (Exception e) {
            		e.printStackTrace();
        	}
	   }		
	
	/**
	 * Walks six columns without a model arc and stores each result as an AlarmDefinition keyed by
	 * ManagedObjectName, vendor type and the alarm type read from the first column, adding or
	 * updating as refreshDBAlarmDefinition does.
	 */
	public void refreshAlarmDefinition() {
        String[] oids = new String[]
                        {
                        ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.2",
                        ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.3",
                        ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.4",
                        ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.5",
                        ".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.6",
						".1.3.6.1.4.1.3646.1300.8.2.600.1.2.1.1.4"
                        };

		try {
            Object result = this.miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if ( result == null || ( result instanceof SnmpNull)) {
                if ( this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
									"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
				} else if ( this.miniDslamUtil.getLastErrorString() != null ) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
									"Query Result", this.miniDslamUtil.getLastErrorString(),
									JOptionPane.ERROR_MESSAGE);
				}

                if ( this.miniDslamUtil.getLastErrorString() == null ) {
					return;
				}
			}

			String moName  = po.getParameter("ManagedObjectName").toString();

			SnmpVarBind[][] vbs = (SnmpVarBind[][]) result;
			if (vbs != null && vbs.length > 0) {
       			for ( int i=0; i<vbs.length; i++ ) {
					int[] oid = vbs[i][0].getObjectID().toIntArray();

					AlarmDefinition alarmDefinition = new AlarmDefinition();
					alarmDefinition.setName(moName);
					// The vendor type is read from the fixed arc position 15 of the first var
					// bind's OID rather than from the end of the OID.
					alarmDefinition.setVenderType(oid[15]);
					// Here the alarm type is the value of the first column rather than an OID arc,
					// and the same string is reused in the storage key.
					alarmDefinition.setAlarmType(Integer.parseInt(vbs[i][0].getVariable().toString()));
					alarmDefinition.setAlarmName(vbs[i][1]
							.getVariable().toString());
					alarmDefinition.setAlarmDescription(vbs[i][2]
							.getVariable().toString());
					alarmDefinition.setAlarmSeverity(Integer.parseInt(vbs[i][3]
							.getVariable().toString()));
					alarmDefinition.setAlarmFiltered(Integer.parseInt(vbs[i][4]
							.getVariable().toString()));
					alarmDefinition.setAlarmSuppressedby(Long.parseLong(vbs[i][5]
							.getVariable().toString()));

					AlarmDefinition alarmDefinition_tmp = (AlarmDefinition) storageAPI.getObject(moName + "\t" + oid[15]
							+ "\t" + vbs[i][0].getVariable().toString(), "AlarmDefinition");

					if ( alarmDefinition_tmp == null ) {
				       		storageAPI.addObject(alarmDefinition, moName + "\t" + oid[15] + "\t"
													+ vbs[i][0].getVariable().toString());
        				} else {
				      	storageAPI.updateObject(alarmDefinition, moName + "\t" + oid[15] +
													"\t" + vbs[i][0].getVariable().toString());
					}
				}
			}
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the shared export dialog a title, the default header taken from props, and the table
     * data with the column names as the first row.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        //Export dialog
	ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
	dialog.setSeverityFlag(true);

        dialog.addExportHeader("Title", "Alarm Definition List");
        dialog.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        Vector vData = model.getDataVector();
        Vector allData = new Vector();
        Vector rowHeader = new Vector();
        // The header row is built from the model's column names, so the export has the same five
        // columns as the table.
        for ( int i=0; i<model.getColumnCount(); i++ ) {
            rowHeader.add(model.getColumnName(i));
        }
        allData.add(rowHeader);
        for ( int i=0; i<vData.size(); i++ ) {
            allData.add(vData.get(i));
        }
        
        dialog.setExportData(allData);
        
        dialog.setVisible(true);
    }

    /**
     * Refresh simply runs the query again for the current model.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        this.startQueryThread();
    }
    
    /**
     * OK asks for confirmation and starts the set; the dialog is closed only by setResult on
     * success.
     */
    public void okBtn_actionPerformed(ActionEvent e) {
        modifyDefinition();
    }
    
    /**
     * Cancel hides the dialog without sending anything; in the read-only detail view this button
     * is labelled OK.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        this.cfgDlg.setVisible(false);
    }
    
    /**
     * A single click enables Modify, which run() leaves disabled, so Modify becomes usable only
     * after a row has been clicked.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if ( e.getClickCount() == 1 ) {
            if ( !this.modifyBtn.isEnabled() ) {
                this.modifyBtn.setEnabled(true);
            }
        }

        // A double click opens the same dialog read-only: OK is hidden and Cancel, relabelled OK,
        // just closes it. It fills the dialog the same way Modify does, but for the row under the
        // pointer.
        if ( e.getClickCount() >= 2 ) {
			clearCfgScreen();
            this.okBtn.setVisible(false);
			this.cancelBtn.setText("OK");

            // Uses the row under the pointer, not the table selection.
            int row = jTable1.rowAtPoint(e.getPoint());
            DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
            String name = (String)model.getValueAt(row, 0);
            String filtered = "";
            for ( int i=0; i<rows.length; i++ ) {
                if ( name.equals(rows[i][2]) ) {
                    this.currentDefType = Integer.parseInt(rows[i][1]);
                    filtered = rows[i][5];
                    this.modelTf.setText(((String) this.jComboBox3.getSelectedItem()));                
                    this.nameTf.setText(rows[i][2]);
                    this.descTf.setText(rows[i][6]);

					if ( rows[i][3].equals("1") ) {
                        this.jRadioButton1.setSelected(true);
                    } else if ( rows[i][3].equals("2") ) {
                        this.jRadioButton2.setSelected(true);
                    } else if ( rows[i][3].equals("3") ) {
                        this.jRadioButton3.setSelected(true);
                    } else if ( rows[i][3].equals("4") ) {
                        this.jRadioButton4.setSelected(true);
                    }else if ( rows[i][3].equals("5") ) {		//information
						this.jRadioButton7.setSelected(true);
                    }

                    if ( rows[i][4].equals("1") ) {             
                        this.jRadioButton5.setSelected(true);
                    } else if ( rows[i][4].equals("0") ) {
                        this.jRadioButton6.setSelected(true);
                    }
                }
            }

            for ( int i=0; i<rows.length; i++ ) {
                if ( !name.equals(rows[i][2]) ) {
                    Object[] objs = new Object[] {
                                    getSuspressStatus(filtered,rows[i][1]),
                                    rows[i][2],
                                    rows[i][6],
                                    rows[i][3]
                                    };
                    ((DefaultTableModel)jTable2.getModel()).addRow(objs);
                }
            }               
  
            initCfgDialog();
            this.cfgDlg.setTitle("Alarm Definition Detail");
            this.cfgDlg.setVisible(true);
        }
    }

    public void jComboBox2_actionPerformed(ActionEvent e) {
    }

    /**
     * Starts a query only after init and only when the selected index really changed, so selecting
     * the current model again does nothing. An empty combo is ignored.
     */
    public void jComboBox3_actionPerformed(ActionEvent e) {
        if ( this.isInitEnd ) {
            if ( this.jComboBox3.getItemCount() == 0 ) return;
            int selectedIdx = this.jComboBox3.getSelectedIndex();
            if ( this.modelIndex == selectedIdx ) return;

            this.modelIndex = selectedIdx;
            this.startQueryThread();
        }
    }
    /**
     * Lets a click anywhere in a dialog table row toggle its checkbox; clicks on column 0 are left
     * to the checkbox editor, which toggles the value itself.
     */
    public void jTable2_mouseClicked(MouseEvent e) {
        if ( e.getClickCount() == 1 ) {
            int row = jTable2.rowAtPoint(e.getPoint());
            int col = jTable2.columnAtPoint(e.getPoint());
            DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
            if ( col != 0 ) {
                // Flips the stored Boolean of that row, which modifyDefinition later reads to
                // build the mask.
                model.setValueAt(!(Boolean)model.getValueAt(row, 0), row,0);
            }
        }
    }

    /**
     * Commit is delegated to CommitDialog with the same parameter object used for the queries.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
    	CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), this.applet);
    	cd.setParameterObject(po);
		cd.commit();
    }

    /**
     * Enter on a focused button clicks it, but only while it is enabled, so keyboard use follows
     * the same enable rules as the mouse; the handlers below work the same way.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if ( e.getKeyCode() == KeyEvent.VK_ENTER ) {
            if ( this.refreshBtn.isEnabled() )
                this.refreshBtn.doClick();
        }
    }

    void modifyBtn_keyReleased(KeyEvent e) {
        if ( e.getKeyCode() == KeyEvent.VK_ENTER ) {
            if ( this.modifyBtn.isEnabled() )
                this.modifyBtn.doClick();
        }
    }

    void svmodelBtn_keyReleased(KeyEvent e) {
        if ( e.getKeyCode() == KeyEvent.VK_ENTER ) {
            if ( this.svmodelBtn.isEnabled() )
                this.svmodelBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e) {
        if ( e.getKeyCode() == KeyEvent.VK_ENTER ) {
            if ( this.commitBtn.isEnabled() )
                this.commitBtn.doClick();
        }
    }

    void exportBtn_keyReleased(KeyEvent e) {
        if ( e.getKeyCode() == KeyEvent.VK_ENTER ) {
            if ( this.exportBtn.isEnabled() )
                this.exportBtn.doClick();
        }
    }

    void okBtn_keyReleased(KeyEvent e) {
        if ( e.getKeyCode() == KeyEvent.VK_ENTER ) {
            if ( this.okBtn.isEnabled() )
                this.okBtn.doClick();
        }
    }

    void cancelBtn_keyReleased(KeyEvent e) {
        if ( e.getKeyCode() == KeyEvent.VK_ENTER ) {
            if ( this.cancelBtn.isEnabled() )
                this.cancelBtn.doClick();
        }
    }
    
	/**
	 * Rediscovery runs on its own thread so the event thread is not blocked by it or by the wait
	 * that follows.
	 */
	public void syncBtn_actionPerformed(ActionEvent e) {
		SyncThread thread = new SyncThread(this);
		thread.start();
	}
	
	public void syncBtn_keyReleased(KeyEvent e) {
		if ( e.getKeyCode() == KeyEvent.VK_ENTER ) {
			if ( this.syncBtn.isEnabled() )
				this.syncBtn.doClick();
		}
	}

    /**
     * Background thread for Sync NE; it holds the screen and reads its props field directly for
     * the device name.
     */
    static class SyncThread extends Thread{
    	private final AlarmDefinitionList_Screen screen;
    	SyncThread(AlarmDefinitionList_Screen screen) {
	    	this.screen = screen;
    	}
		/**
		 * The 5 second sleep leaves time for the rediscovery to run before the table is queried
		 * again. The busy cursor and disabled buttons are left for that query to restore. If the
		 * device lookup or the rediscover call throws, they are restored here.
		 */
		public void run() {
    		screen.setBusyCursor();
			screen.setBtnState(false);
			try {
				// The device is found by name, built as ManagedObjectName and PORT joined by an
				// underscore, the same form used for stored definitions.
				IPDSLAMDevice device = (IPDSLAMDevice)ClientAPIUtil.getTopoAPI().
						getByName(screen.props.getProperty("ManagedObjectName") + "_" + 
								screen.props.getProperty("PORT"));
				ClientAPIUtil.getAMSDiscoveryAPI().rediscover(device);

				Thread.sleep(5000);
				
				// Starting a new query refreshes the table; that query re-enables the buttons and
				// resets the cursor when it finishes.
				screen.startQueryThread();
			} catch (Exception ex) {
				ex.printStackTrace();
				screen.setBtnState(true);
				screen.setNormalCursor();
			}
		}

    }
}
