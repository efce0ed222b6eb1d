/*
 * Lets an operator pick a map location and see, in a checkbox table, the network elements of the
 * "AM0022" and "DAS-4672" map types under it, with their remote units. It then writes the stored
 * profile and alarm-definition templates chosen by checkboxes to each checked element over SNMP.
 * Choosing a location rebuilds the table by walking the map models recursively. Download checks
 * the selections, loads the chosen template lists from user storage to size the progress bar, then
 * starts run() on a new thread. run() points the shared ParameterObject at one checked element at
 * a time and writes each template as one multi-value SET. Each SET is paired with a wait/error
 * flag handshake against the setResult callback, and the first failure ends the whole run with a
 * dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.mapui.DefaultMapModel;
import com.adventnet.nms.mapui.MapContainerComponent;
import com.adventnet.nms.mapui.MapGroupComponent;
import com.adventnet.nms.mapui.MapLinkComponent;
import com.adventnet.nms.mapui.MapModelAPI;
import com.adventnet.nms.mapui.MapSymbolComponent;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.ClientFrameWorkAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.MapLocation;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinitionTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SHDSLLineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SHDSLPMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfile00x2Template;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSDiscoveryAPI;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;

/**
 * The screen is three things at once: the panel, the Runnable that performs the download on a
 * worker thread, and the ConfigResultListener that receives each SET result. The fields below are
 * therefore shared between the Swing thread, the download thread and the SNMP callback.
 */
public class SyncNEProfile_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Template lists, one per checkbox. They are filled only by setJProgressBarMaxValue and only
	 * for checked kinds. The matching addNewProfileN or downloadAlarmToNE method reads them later
	 * on the worker thread. A null list makes that writer return false, which run reports as a
	 * failed download.
	 */
	private Vector adslLineVec;
	private Vector adslPmThresholdVec;
	private Vector adslTrafficPolicingVec;
	private Vector shdslLineVec;
	private Vector shdslPmThresholdVec;
	private Vector ipTrafficVec;
	private Vector multicatChannelVec;
	private Vector multicastServiceVec;
	private Vector alarmVec;

	/**
	 * Set to true at the start of each run. It is cleared by setResult on a failed SET or by an
	 * exception escaping the row loop, and it picks the final "finished" or "failed" message.
	 */
	private boolean isSucceed; // synchronize all profiles successfully

	/**
	 * One ParameterObject is reused for every network element. run overwrites its parameters
	 * before each checked row and hands it to miniDslamUtil, so every query and SET that follows
	 * goes to that row's element until the next checked row replaces it. refreshAlarmDefinition
	 * reads "ManagedObjectName" from it.
	 */
	private ParameterObject po = new ParameterObject();

	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
	
	private Applet applet = null;
	/**
	 * SNMP helper built in jbInit with this screen as its result listener. It is released in
	 * destroy, so no SNMP call may be made after destroy.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Only startQueryThread and stopQueryThread use this field. The Download button starts its own
	 * thread and does not store it here, so stopQueryThread cannot interrupt a download started
	 * that way.
	 */
	private Thread queryThread = null;
	Properties props = null;
	
	/**
	 * Running row number shown in the "No." column. addNE increments it across all its recursive
	 * calls, so numbering is continuous over nested locations. It is reset to 0 only when a
	 * location is chosen.
	 */
	private int No = 0;
	
	private boolean wait = false; // waiting for the configuration result
	/**
	 * Set by setResult when a SET fails and checked first by waitForResponce. Each writer resets
	 * it to false together with setting wait to true just before issuing a SET, so a failure from
	 * an earlier SET cannot end a later wait.
	 */
	private boolean error = false;
	
	boolean isThreadStop = false;
	
	/**
	 * Assigned in customInit. addChildLocation and addNE dereference it, so calling them before
	 * customInit ends in a NullPointerException that their catch blocks print and swallow.
	 */
	private MapModelAPI mapModelAPI = null;
	
	Logger logger = AskeyLogger.getLogger(this.getClass().getName());
	
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	Border border2 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2, "Template");
	JLabel jLabel1 = new JLabel();
	JComboBox locationCB = new JComboBox();
	JLabel jLabel2 = new JLabel();
	JComboBox neCB = new JComboBox();
	FlowLayout flowLayout1 = new FlowLayout();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	JCheckBox jCheckBox1 = new JCheckBox();
	JCheckBox jCheckBox2 = new JCheckBox();
	JCheckBox jCheckBox3 = new JCheckBox();
	JCheckBox jCheckBox4 = new JCheckBox();
	JCheckBox jCheckBox5 = new JCheckBox();
	JCheckBox jCheckBox6 = new JCheckBox();
	JButton jButton1 = new JButton();
	JButton jButton4 = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTable jTable1 = new JTable();
	JCheckBox jCheckBox7 = new JCheckBox();
	JCheckBox jCheckBox8 = new JCheckBox();
	JCheckBox jCheckBox9 = new JCheckBox();
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel6 = new JPanel();
	JProgressBar jProgressBar1 = new JProgressBar();
	BorderLayout borderLayout4 = new BorderLayout();
	Border border4 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	Border border5 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

	/**
	 * No applet is stored, so jbInit builds the SNMP helper with a null applet. main uses this
	 * form together with SNMPUtil.initForTest.
	 */
	public SyncNEProfile_Screen() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The applet is stored before jbInit runs because jbInit passes it to the SNMPUtil
	 * constructor.
	 */
	public SyncNEProfile_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Initialize the Screen
	 * 
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		// Layout: the "NE Setting" bar with the two combo boxes goes north, the NE table center,
		// the template checkboxes east, and the buttons over the progress bar south.
		this.setLayout(borderLayout1);
		jPanel2.setBorder(null);
		jPanel2.setLayout(borderLayout3);
		jPanel4.setBorder(border1);
		jPanel4.setLayout(borderLayout2);
		jPanel1.setBorder(new TitledBorder(BorderFactory
				.createEtchedBorder(EtchedBorder.RAISED, Color.white,
						new Color(148, 145, 140)), "NE Setting"));
		jPanel1.setLayout(flowLayout1);
		jPanel3.setBorder(border3);
		jPanel3.setLayout(verticalFlowLayout1);
		jLabel1.setText("Location: ");
		jLabel2.setText("NE Model: ");

		flowLayout1.setAlignment(FlowLayout.LEFT);
		locationCB.setMinimumSize(new Dimension(150, 22));
		locationCB.setPreferredSize(new Dimension(150, 22));
		// Every selection change in this combo box clears the NE table and refills it from the
		// chosen location. That includes the automatic selection made when customInit adds the
		// first item.
		locationCB.addActionListener(new SyncNEProfile_Screen_locationCB_actionAdapter(this));
		
		
		// Only one model is ever offered, so the box is shown disabled as a label. setBtnState
		// never re-enables it.
		neCB.setEnabled(false);
		neCB.setMinimumSize(new Dimension(150, 24));
		neCB.setPreferredSize(new Dimension(150, 22));
		neCB.addItem("AM0022");

		jCheckBox1.setText("All ADSL Line Profiles");

		jCheckBox2.setText("All ADSL PM Threshold Profiles");
		jCheckBox3.setText("All IP Traffic Profiles");
		jCheckBox4.setText("All Multicast Service Profiles");
		jCheckBox5.setText("All Multicast Channel Profiles");
		jCheckBox6.setText("All Alarm Definitions");
		jButton1.setText("Download");
		// The key adapters forward to jButton1_keyReleased and jButton4_keyReleased, which turn a
		// released Enter key into a click while the button is enabled.
		jButton1.addKeyListener(new SyncNEProfile_Screen_jButton1_keyAdapter(this));
		jButton1.addActionListener(new SyncNEProfile_Screen_jButton1_actionAdapter(this));
		
		jButton4.setText("Export");
		jButton4.addKeyListener(new SyncNEProfile_Screen_jButton4_keyAdapter(this));
		jButton4.addActionListener(new SyncNEProfile_Screen_jButton4_actionAdapter(this));
		
		jCheckBox7.setText("All SHDSL PM Threshold Profiles");
		jCheckBox8.setText("All SHDSL Line Profiles");
		jCheckBox9.setText("All ADSL Traffic Policing Profiles");
		jPanel6.setBorder(border5);
		jPanel6.setLayout(borderLayout4);
		jPanel5.setBorder(border4);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel5.add(jButton1, null);
		jPanel5.add(jButton4, null);
		jPanel2.add(jPanel6, BorderLayout.NORTH);
		this.add(jPanel3, BorderLayout.EAST);
		jPanel3.add(jCheckBox8, null);
		jPanel3.add(jCheckBox7, null);
		jPanel3.add(jCheckBox9, null);
		jPanel3.add(jCheckBox1, null);
		jPanel3.add(jCheckBox2, null);
		jPanel3.add(jCheckBox3, null);
		jPanel3.add(jCheckBox4, null);
		jPanel3.add(jCheckBox5, null);
		jPanel3.add(jCheckBox6, null);
		this.add(jPanel4, BorderLayout.CENTER);
		this.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(jLabel1, null);
		jPanel1.add(locationCB, null);
		jPanel1.add(jLabel2, null);
		jPanel1.add(neCB, null);
		jPanel4.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		jPanel2.add(jPanel5, BorderLayout.CENTER);
		jPanel6.add(jProgressBar1, BorderLayout.CENTER);

		// The table model must exist before the SNMP helper and fonts are set up. clearTable,
		// addNE and run all cast jTable1's model to DefaultTableModel.
		initTableHeader(jTable1);

		// Built after the applet field is set, because the helper is bound to that applet for its
		// SNMP sessions.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);

		UIUtil.setAllComponentFont(this);
		
		// Registering this screen makes SNMPUtil deliver every SET outcome to setResult. The
		// wait/error handshake in waitForResponce depends on that.
		miniDslamUtil.setConfigResultListener(this);
	}

	// 初始化表格模型
	void initTableHeader(JTable table) {
		// Only column 0, the checkbox, accepts edits. The "No.", "Name" and "IP Address" cells
		// stay read-only, so the values run uses to find each device cannot be changed by hand.
		table.setModel(new DefaultTableModel() {
    		public boolean isCellEditable(int row, int column) {
    			if (column != 0) {
    				return false;
    			}
    			return true;
    		}
    	});

		DefaultTableModel model = (DefaultTableModel) table.getModel();
		model.addColumn("");
		model.addColumn("No.");
		model.addColumn("Name");
		model.addColumn("IP Address");

		// Column 0 gets a checkbox renderer and editor, so its cell values are Booleans. The code
		// reads them back by comparing their toString() with "true" or "false".
		table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(JLabel.LEFT));
		table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());

		for (int i = 1; i < table.getColumnCount(); i++) {
			table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(JLabel.LEFT));
		}
		
		// Columns are looked up by header name, so the empty name "" addresses the checkbox
		// column. Renaming a header here without updating these lookups would make getColumn throw
		// IllegalArgumentException.
		jTable1.getColumn("").setMaxWidth(20);
		jTable1.getColumn("").setPreferredWidth(20);
		jTable1.getColumn("No.").setMaxWidth(60);
		jTable1.getColumn("No.").setPreferredWidth(60);
	}

	/**
	 * Turns every user control off or on together, so nothing can change the selections or start a
	 * second download while run is working. neCB is left out because it stays disabled.
	 */
	public void setBtnState(boolean state) {
		jButton1.setEnabled(state);
		jButton4.setEnabled(state);
		jCheckBox1.setEnabled(state);
		jCheckBox2.setEnabled(state);
		jCheckBox3.setEnabled(state);
		jCheckBox4.setEnabled(state);
		jCheckBox5.setEnabled(state);
		jCheckBox6.setEnabled(state);
		jCheckBox7.setEnabled(state);
		jCheckBox8.setEnabled(state);
		jCheckBox9.setEnabled(state);
		
		locationCB.setEnabled(state);
		jTable1.setEnabled(state);
	}

	/**
	 * Called from run on the worker thread at the start of a download. It both locks the controls
	 * and shows the busy cursor.
	 */
	public void setBusyCursor() {
		setBtnState(false);
		this.setCursor(UIUtil.getBusyCursor());
	}

	/**
	 * Every exit path of run calls this followed by resetting the progress bar, including each
	 * early return after a failure dialog, so the controls are unlocked again.
	 */
	public void setNormalCursor() {

		setBtnState(true);
		this.setCursor(UIUtil.getNormalCursor());
	}

	//清空表格
	public void clearTable() {
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
		jTable1.revalidate();
	}
	
	public void setProperties(Properties props) {
		this.props = props;
	}

	// SNMP Utility Callback method implementation
	public void setResult(ConfigResultEvent evt) {
		// Called by SNMPUtil with the outcome of one SET. On failure it marks the run failed,
		// raises error so waitForResponce returns false, and shows either a timeout message or the
		// device's error list.
		Vector errorVec = SNMPUtil.getConfigResult(evt);

		if (!SNMPUtil.isConfigSuccess(errorVec)) {
			isSucceed = false; // set to false
			error = true;
			// A timeout gets its own message because the result holds no per-variable error worth
			// listing.
			if (SNMPUtil.isTimeOut(errorVec)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), errorVec);
			}

		} else {
			// Only a successful result clears wait. After a failure wait stays true, and
			// waitForResponce ends through the error check instead.
			wait = false; // 解除挂起状态
		}
	}

	/**
	 * Blocks the worker thread until the SET issued just before it is answered. It polls every 250
	 * ms and checks in this order: error first (false), then a cleared wait (true), then the
	 * elapsed time (false). waitFor is compared before it is increased. If the limit were 600, the
	 * checks would see 0, 250, 500 and 750, so it would give up at the fourth check after 1000 ms
	 * of sleep. An interrupt during the sleep throws InterruptedException to the caller.
	 */
	boolean waitForResponce() throws InterruptedException {
 
		int waitFor = 0;

		while (true) {
			Thread.sleep(250);
			
			if (error) {
				return false;
			}else if (!wait){
				return true;
			}else if (waitFor >  SNMPUtil.CONFIGTASK_TIME_OUT){ //超时
				return false;
			}
			
			waitFor = waitFor + 250;
		}
	}

	// implements customInit method
	public void customInit(Applet applet) {
		try {
			
			// Empties any rows left from earlier use before the location list is rebuilt. Adding
			// the first location then refills the table.
			clearTable();
			
			mapModelAPI = MapModelAPI.getInstance();
			if (mapModelAPI == null) {
				throw new Exception("mapModelAPI: NullPointerException");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs even if fetching the map model failed. In that case addChildLocation fails on the
		// null mapModelAPI and prints the exception, leaving only the root entry.
		addLocation();
	}
	
	void addLocation() {
		try {
			// A symbol built here and not taken from any map stands for the top of the location
			// tree. Its type "MapLocation" and object name "rootlocation" make LocationCBItem show
			// it as "All" and make locationCB_actionPerformed list every NE under
			// "rootlocation.netmap".
			MapSymbolComponent rootMapSymbol = new MapSymbolComponent();
			rootMapSymbol.setName("rootlocation");
			rootMapSymbol.setObjName("rootlocation");
			rootMapSymbol.setMapName(null);
			rootMapSymbol.setLabel("rootlocation");
			rootMapSymbol.setUserProperty("type", "MapLocation");
			
			LocationCBItem rootCbItem = new LocationCBItem();
			rootCbItem.setMapSymbol(rootMapSymbol);

			// When the combo box is empty, JComboBox.addItem selects the new item and fires an
			// action event. So this first add already calls locationCB_actionPerformed and fills
			// the table for "All" before the sublocations are added.
			locationCB.addItem(rootCbItem);
			// Sublocations are listed depth first: each location is added right after its parent,
			// before the parent's later siblings.
			addChildLocation("rootlocation.netmap");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//递归添加分地点
	public void addChildLocation(String parent) {
		try {
			// Each location has its own map named by the location's object name plus ".netmap". A
			// null model means that location has no map, and the branch ends there.
			DefaultMapModel model = mapModelAPI.getMapModel(parent, true);
			if (model != null) {
				Vector allChilds = model.getAllChilds(model);

				for (int i = 0; i < allChilds.size(); i++) {
					MapSymbolComponent mapSymbol = (MapSymbolComponent) allChilds.get(i);

					// Containers, groups and links are skipped. Only plain symbols whose user
					// property "type" is "MapLocation" become combo box entries and are searched
					// further.
					if (!(mapSymbol instanceof MapContainerComponent)
							&& !(mapSymbol instanceof MapGroupComponent)
							&& !(mapSymbol instanceof MapLinkComponent)) {
						String type = mapSymbol.getUserProperty("type");
						if (type != null && type.equals("MapLocation")) {
							LocationCBItem cbItem = new LocationCBItem();
							cbItem.setMapSymbol(mapSymbol);

							locationCB.addItem(cbItem);
							String objName = mapSymbol.getProperty("objName");
							// Recursion goes as deep as the location nesting. A location whose map
							// contains itself, directly or through a cycle, would recurse until
							// the stack overflows, and the resulting error is not an Exception, so
							// it is not caught here.
							addChildLocation(objName + ".netmap");
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//添加DSLAM网元到表格
	public void addNE(String mapName) {
		try {
			// Refreshes the TopoAPI handle before its use in the remote-unit queries below. The
			// method also recurses into nested "MapLocation" symbols, so choosing a location lists
			// the NEs of all its sublocations too.
			topoAPI = ClientAPIUtil.getTopoAPI();
			
			DefaultMapModel model = mapModelAPI.getMapModel(mapName, true);
			if (model != null) {
				Vector allChilds = model.getAllChilds(model);

				for (int i = 0; i < allChilds.size(); i++) {
					MapSymbolComponent mapSymbol = (MapSymbolComponent) allChilds.get(i);

					if (!(mapSymbol instanceof MapContainerComponent)
							&& !(mapSymbol instanceof MapGroupComponent)
							&& !(mapSymbol instanceof MapLinkComponent)) {
						String type = mapSymbol.getUserProperty("type");
						if (type != null) {
							if (type.equals("MapLocation")) {
								String objName = mapSymbol.getProperty("objName");
								addNE(objName + ".netmap");
							} else if (type.equals("DAS-4672")){
								
								LocationCBItem cbItem = new LocationCBItem();
								cbItem.setMapSymbol(mapSymbol);
								
								DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
						    	Object[] rowData = new Object[4];
						    	
						    	//查询DSLAM 下的remote radio
						    	Properties condition = new Properties();
						    	// Remote units are found by their parentKey, which must equal the
						    	// parent symbol's name. The remote branch of run relies on the
						    	// same link: it reads mo.getParentKey() and looks the parent
						    	// device up by that value as its ipAddress.
						    	condition.setProperty("parentKey", mapSymbol.getName());
						    	condition.setProperty("type", "AM0022_Remote");
						    	Vector remoteRadioVec = topoAPI.getObjectNamesWithProps(condition);
						    	if (remoteRadioVec != null && remoteRadioVec.size() > 0) {
						    		for (int j = 0; j < remoteRadioVec.size(); j++) {
						    			No++;
							    		// One rowData array is reused for every row.
							    		// DefaultTableModel.addRow copies the array into a new row
							    		// Vector, so a later change to rowData does not alter rows
							    		// already added.
							    		rowData[0] = new Boolean(false);
						    			rowData[1] = No + "";
						    			// Remote rows carry the topology object name in both the
						    			// Name and IP Address columns. run tells them apart from
						    			// local rows by "_Remote" in the Name column.
						    			rowData[2] = remoteRadioVec.get(j).toString();
						    			rowData[3] = remoteRadioVec.get(j).toString();
						    			tableModel.addRow(rowData);
									}
						    	}
								
							} else if (type.equals("AM0022")) {
								LocationCBItem cbItem = new LocationCBItem();
								cbItem.setMapSymbol(mapSymbol);
								
								DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
						    	Object[] rowData = new Object[4];
						    	
						    	//添加本网元
						    	No++;
						    	rowData[0] = new Boolean(false);
				    			rowData[1] = No + "";
				    			rowData[2] = mapSymbol.getLabel();
				    			rowData[3] = mapSymbol.getName();
				    			tableModel.addRow(rowData);
						    	
						    	//查询DSLAM 下的remote radio
						    	Properties condition = new Properties();
						    	condition.setProperty("parentKey", mapSymbol.getName());
						    	condition.setProperty("type", "AM0022_Remote");
						    	Vector remoteRadioVec = topoAPI.getObjectNamesWithProps(condition);
						    	if (remoteRadioVec != null && remoteRadioVec.size() > 0) {
						    		for (int j = 0; j < remoteRadioVec.size(); j++) {
						    			No++;
							    		rowData[0] = new Boolean(false);
						    			rowData[1] = No + "";
						    			rowData[2] = remoteRadioVec.get(j).toString();
						    			rowData[3] = remoteRadioVec.get(j).toString();
						    			tableModel.addRow(rowData);
									}
						    	}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void destroy() {
		// Listeners are removed and the thread is stopped before the SNMP helper is released, so
		// no callback or SET can reach a released helper.
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	public void run() {

		// Reset on every run, because a failure in an earlier run would otherwise make this one
		// report failure too.
		isSucceed = true; // initialize flag

		// A checkbox still being edited has not reached the model yet. Stopping the editor commits
		// it, so getValueAt below sees the latest tick.
		if (jTable1.isEditing()) {
			jTable1.getCellEditor().stopCellEditing();
		}

		setBusyCursor();

		try {

			// Checked rows are handled in table order. For each row, every checked template kind
			// is written before moving on, and any failure returns at once, so later rows get
			// nothing while templates already written stay on the devices.
			for (int h = 0; h < jTable1.getRowCount(); h++) {

				if (jTable1.getValueAt(h, 0).toString() == "true") { // CheckBox is selected
					
					topoAPI = ClientAPIUtil.getTopoAPI();
					String tableItem  = jTable1.getValueAt(h, 2).toString();//名称
					// Whether "_Remote" appears in the Name column decides how the SNMP target is
					// found. Local rows address the device by its own address. Remote rows go
					// through the parent device's address and community strings, with IS_REMOTE
					// and REMOTE_ID set.
					if (tableItem.indexOf("_Remote") == -1) {
						//local radio
						Properties props = new Properties();
						props.setProperty("ipAddress", jTable1.getValueAt(h, 3).toString());
						// Takes the first IPDSLAMDevice whose ipAddress matches column 3. If none
						// matches, get(0) throws, the outer catch marks the run failed, and the
						// remaining rows are skipped.
						IPDSLAMDevice radio = (IPDSLAMDevice)topoAPI.getObjects("IPDSLAMDevice", props).get(0);
						
						Properties miniProps = new Properties();
						miniProps.setProperty("ManagedObjectName",radio.getIpAddress());
						miniProps.setProperty("HOST", radio.getIpAddress());
						miniProps.setProperty("COMMUNITY", radio.getCommunity());
						miniProps.setProperty("WRITECOMMUNITY",	radio.getWriteCommunity());
						miniProps.setProperty("PORT", radio.getSnmpport() + "");
						miniProps.setProperty("DEVICE_TYPE",11 + "");
						miniProps.setProperty("IS_REMOTE", false + "");
						miniProps.setProperty("REMOTE_ID", 0 + "");
						
						// These parameters apply to every hasProfile and SET call that follows
						// until the next checked row replaces them.
						po.setParameters(miniProps);
						miniDslamUtil.setParameterObject(po);
					} else {
						//remote radio
						ManagedObject mo = topoAPI.getByName(tableItem);
						Properties props = new Properties();
						props.setProperty("ipAddress", mo.getParentKey());
						IPDSLAMDevice acs = (IPDSLAMDevice)topoAPI.getObjects("IPDSLAMDevice", props).get(0);
						
						Properties miniProps = new Properties();
						miniProps.setProperty("ManagedObjectName",mo.getName());
						miniProps.setProperty("HOST", mo.getParentKey());
						miniProps.setProperty("COMMUNITY", acs.getCommunity());
						miniProps.setProperty("WRITECOMMUNITY",	acs.getWriteCommunity());
						miniProps.setProperty("PORT", acs.getSnmpport() + "");
						miniProps.setProperty("DEVICE_TYPE",11 + "");
						miniProps.setProperty("IS_REMOTE", true + "");
						miniProps.setProperty("REMOTE_ID", tableItem.substring(tableItem.indexOf("_") +	"_Remote".length())
								+ "");
						
						po.setParameters(miniProps);
						miniDslamUtil.setParameterObject(po);
					}
					
					// hasProfile returns 1 when the device table already has rows, 0 when it is
					// empty, and -1 when the query failed. Templates are written only into an
					// empty table. A non-empty table stops the whole run and asks the user to
					// delete the existing profiles first.
					int has;
					if (jCheckBox1.isSelected()) {
						// The probe column differs per template kind. Each writer's SET includes a
						// value for its probe column, so a successful write makes the next probe
						// on the same device return 1.
						has = hasProfile(".1.3.6.1.2.1.10.94.1.1.14.1.30");
						if (has == 0) {

							if (!addNewProfile0()) {
								JOptionPane.showMessageDialog(UIUtil
										.getFrame(this),
										"Download to NE failed!");
								setNormalCursor();
								jProgressBar1.setValue(0);
								return;
							}
						} else if (has == 1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Please delete all ADSL Line profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						} else if (has == -1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
					}
					if (jCheckBox2.isSelected()) {
						has = hasProfile(".1.3.6.1.2.1.10.94.1.1.15.1.20");
						if (has == 0) {
							if (!addNewProfile1()) {
								JOptionPane.showMessageDialog(UIUtil
										.getFrame(this),
										"Download to NE failed!");
								setNormalCursor();
								jProgressBar1.setValue(0);
								return;
							}
						} else if (has == 1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Please delete all ADSL PM Threshold profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						} else if (has == -1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
					}
					if (jCheckBox3.isSelected()) {
						has = hasProfile(".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5");
						if (has == 0) {
							if (!addNewProfile2()) {
								JOptionPane.showMessageDialog(UIUtil
										.getFrame(this),
										"Download to NE failed!");
								setNormalCursor();
								jProgressBar1.setValue(0);
								return;
							}
						} else if (has == 1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Please delete all IP Traffic profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						} else if (has == -1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}

					}
					if (jCheckBox4.isSelected()) {
						has = hasProfile(".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3");
						if (has == 0) {
							if (!addNewProfile3()) {
								JOptionPane.showMessageDialog(UIUtil
										.getFrame(this),
										"Download to NE failed!");
								setNormalCursor();
								jProgressBar1.setValue(0);
								return;
							}
						} else if (has == 1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Please delete all Multicast Service profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						} else if (has == -1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
					}
					if (jCheckBox5.isSelected()) {
						has = hasProfile(".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6");
						if (has == 0) {
							if (!addNewProfile4()) {
								JOptionPane.showMessageDialog(UIUtil
										.getFrame(this),
										"Download to NE failed!");
								setNormalCursor();
								jProgressBar1.setValue(0);
								return;
							}
						} else if (has == 1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Please delete all Multicast Channel profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						} else if (has == -1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
					}
					// Alarm definitions skip the empty-table probe. downloadAlarmToNE changes rows
					// the device already has rather than adding new ones, and a rediscovery of the
					// element starts after every successful alarm download.
					if (jCheckBox6.isSelected()) {
						if (!downloadAlarmToNE()) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this), "Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						} else { // rediscover
							// Rediscovery runs on its own thread so the download loop does not
							// wait for it. It takes this NE's "ManagedObjectName" from po when
							// it is created, before the loop points po at the next NE.
							final String neName = po.getParameter("ManagedObjectName").toString();
							new Thread(new Runnable() {
								public void run() {
									AMSDiscoveryAPI discoveryAPI = ClientAPIUtil
											.getAMSDiscoveryAPI();
									topoAPI = ClientAPIUtil.getTopoAPI();

									try {
										discoveryAPI.rediscover((IPDSLAMDevice) topoAPI.getByName(neName));
									} catch (Exception NE) {
										NE.printStackTrace();
									}
								}
							}).start();
						}
					}
					if (jCheckBox7.isSelected()) {
						has = hasProfile(".1.3.6.1.2.1.10.48.1.11.1.9");
						if (has == 0) {
							if (!addNewProfile7()) {
								JOptionPane.showMessageDialog(UIUtil
										.getFrame(this),
										"Download to NE failed!");
								setNormalCursor();
								jProgressBar1.setValue(0);
								return;
							}
						} else if (has == 1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Please delete all SHDSL PM Threshold profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						} else if (has == -1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
					}
					if (jCheckBox8.isSelected()) {
						has = hasProfile(".1.3.6.1.2.1.10.48.1.10.1.16");
						if (has == 0) {
							if (!addNewProfile8()) {
								JOptionPane.showMessageDialog(UIUtil
										.getFrame(this),
										"Download to NE failed!");
								setNormalCursor();
								jProgressBar1.setValue(0);
								return;
							}
						} else if (has == 1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Please delete all SHDSL Line profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						} else if (has == -1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
					}
					if (jCheckBox9.isSelected()) {
						has = hasProfile(".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8");
						if (has == 0) {
							if (!addNewProfile9()) {
								JOptionPane.showMessageDialog(UIUtil
										.getFrame(this),
										"Download to NE failed!");
								setNormalCursor();
								jProgressBar1.setValue(0);
								return;
							}
						} else if (has == 1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Please delete all ADSL Traffic Policing profiles in profile list at first!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						} else if (has == -1) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this),
									"Download to NE failed!");
							setNormalCursor();
							jProgressBar1.setValue(0);
							return;
						}
					}
				}

			}// end for
		} catch (Exception NE) {
			isSucceed = false;
			NE.printStackTrace();
		}
		
		// A run that found no checked row, or checked template lists that were empty, still ends
		// here with isSucceed true and reports "finished".
		if (isSucceed) {
			JOptionPane.showMessageDialog(UIUtil.getFrame(this),
					"Download to NE finished!");
		} else {
			JOptionPane.showMessageDialog(UIUtil.getFrame(this),
					"Download to NE failed!");
		}

		setNormalCursor();
		jProgressBar1.setValue(0);
	}

	/**
	 * Probes the table column with a single GETNEXT on the column OID. The device answers with the
	 * next object after it, which lies inside that column only if the column has at least one row.
	 * An empty table returns the first object of whatever follows.
	 */
	public int hasProfile(String oid) {

		Object obj = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
		
		if (obj != null && !(obj instanceof SnmpNull)) {
			// The "." added to the prefix keeps a neighbouring column from counting. For a probe
			// on ".1.3.6.1.2.1.10.48.1.11.1.9", an answer under ".1.3.6.1.2.1.10.48.1.11.1.90..."
			// does not match, but ".1.3.6.1.2.1.10.48.1.11.1.9.4.116.101.115.116" does.
			if (((SnmpVarBind) obj).getObjectID().toString().startsWith(oid + ".")) {
				return 1;
			} else {
				return 0;
			}
		} else {
			//判断超时还是其他错误
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {	//time out
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
			} else if (miniDslamUtil.getLastErrorString() != null) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
			}
			return -1;
		}
	}

	// Traffic Policing
	public boolean addNewProfile9() {
		try {
			// The list is null when the storage lookup in setJProgressBarMaxValue failed or was
			// skipped. That counts as a failed download, while an empty list writes nothing and
			// succeeds.
			if (adslTrafficPolicingVec == null) {
				return false;
			}

			// Add
			Object obj = null;
			SnmpVar var, var1, var2, var3, var4, var5;
			TrafficPolicingProfile00x2Template profile;

			int i = 0;
			Iterator iter = adslTrafficPolicingVec.iterator();
			while (iter.hasNext()) {
				i++;
				profile = (TrafficPolicingProfile00x2Template) iter.next();
				// Values are paired with OIDs by array position: varNames[k] is written to
				// attribName[k]. Both arrays must keep the same order and length when a field is
				// added or moved.
				var = new SnmpInt(profile.getCIR());
				var1 = new SnmpInt(profile.getCBS());
				var2 = new SnmpInt(profile.getPIR());
				var3 = new SnmpInt(profile.getPBS());
				var4 = new SnmpInt(profile.getCIR_CBS_Action());
				var5 = new SnmpInt(profile.getPIR_PBS_Action());

				SnmpVar[] varNames = new SnmpVar[] { var, var1, var2, var3,
						var4, var5, new SnmpInt(1) };
				// The row index is the profile name converted by SNMPUtil.strToOid, so every
				// column of one template lands in the same row. A second template with the same
				// name would target the same row again.
				String[] attribName = new String[] {
						".1.3.6.1.4.1.3646.1300.101.16.3.1.1.2."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.16.3.1.1.3."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.16.3.1.1.4."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.16.3.1.1.5."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.16.3.1.1.6."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.16.3.1.1.7."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8."
								+ SNMPUtil.strToOid(profile.getProfileName()) };

				// The flags are set before the SET is issued so that a fast callback cannot clear
				// wait before it has been raised. Otherwise waitForResponce could wait for an
				// answer that has already come.
				wait = true;
				error = false;
				// The trailing counter i only labels the task. It makes each template's SET name
				// distinct, for example "New Traffic Policing Profile Add3" for the third
				// template.
				miniDslamUtil.setValues(attribName, varNames, SNMPUtil.SET_MULTIPLE_VALUE, "New Traffic Policing Profile Add" + i);

				if (!waitForResponce()) {
					return false;
				}
				// One step per template written. With the maximum set by setJProgressBarMaxValue,
				// the bar is full only when every checked NE has received every selected template.
				jProgressBar1.setValue(jProgressBar1.getValue() + 1);
			}
			return true;
		} catch (Exception NE) {
			NE.printStackTrace();
			return false;
		}
	}

	// SHDSL Line
	public boolean addNewProfile8() {
		try {
			if (shdslLineVec == null) {
				return false;
			}
			Object obj = null;

			SnmpVar var, var1, var2, var3, var4, var5, var6, var7, var8, var9, var10;
			SHDSLLineProfileTemplate profile;
			int i = 0;
			Iterator iter = shdslLineVec.iterator();
			while (iter.hasNext()) {
				i++;
				profile = (SHDSLLineProfileTemplate) iter.next();
				String profileName = profile.getProfileName();
				// Rates go out as SnmpGauge and the other numeric fields as SnmpInt. The variable
				// type of each entry must match what the device expects for that column, or the
				// SET is rejected.
				var = new SnmpGauge(profile.getMinRate());
				var1 = new SnmpGauge(profile.getMaxRate());
				var2 = new SnmpInt(profile.getPSDMask());
				// The transmit mode and the used-target-margins fields are sent as
				// ProfileListBitmap values built from the template's stored values, not as
				// integers.
				var3 = new ProfileListBitmap(profile.getTxMode());
				var4 = new SnmpInt(profile.getCurrentTargetMarginDown());
				var5 = new SnmpInt(profile.getWorstTargetMarinDown());
				var6 = new SnmpInt(profile.getCurrentTargetMarginUp());
				var7 = new SnmpInt(profile.getWorstTargetMarinUp());
				var8 = new ProfileListBitmap(profile.getUsedTargetMargins());
				var9 = new SnmpInt(profile.getLineProbe());
				var10 = new SnmpInt(1);
				SnmpVar[] varNames = new SnmpVar[] { var, var1, var2, var3,
						var4, var5, var6, var7, var8, var9, var10 };

				// The column numbers in this list skip 7, 8 and 14, so those columns of the row
				// are not set. The last entry, column 16, is also the column hasProfile probes for
				// this kind.
				String[] attribName = new String[] {
						".1.3.6.1.2.1.10.48.1.10.1.3." + SNMPUtil.strToOid(profileName),
						".1.3.6.1.2.1.10.48.1.10.1.4." + SNMPUtil.strToOid(profileName),
						".1.3.6.1.2.1.10.48.1.10.1.5." + SNMPUtil.strToOid(profileName),
						".1.3.6.1.2.1.10.48.1.10.1.6." + SNMPUtil.strToOid(profileName),
						".1.3.6.1.2.1.10.48.1.10.1.9." + SNMPUtil.strToOid(profileName),
						".1.3.6.1.2.1.10.48.1.10.1.10." + SNMPUtil.strToOid(profileName),
						".1.3.6.1.2.1.10.48.1.10.1.11." + SNMPUtil.strToOid(profileName),
						".1.3.6.1.2.1.10.48.1.10.1.12." + SNMPUtil.strToOid(profileName),
						".1.3.6.1.2.1.10.48.1.10.1.13." + SNMPUtil.strToOid(profileName),
						".1.3.6.1.2.1.10.48.1.10.1.15." + SNMPUtil.strToOid(profileName),
						".1.3.6.1.2.1.10.48.1.10.1.16." + SNMPUtil.strToOid(profileName) };
																									
				wait = true;
				error = false;
				miniDslamUtil.setValues(attribName, varNames, SNMPUtil.SET_MULTIPLE_VALUE, "New SHDSL Line Profile Add" + i);
				if (!waitForResponce()) {
					return false;
				}
				jProgressBar1.setValue(jProgressBar1.getValue() + 1);
			}
			return true;
		} catch (Exception NE) {
			NE.printStackTrace();
			return false;
		}
	}

	// SHDSL PM Profile Table
	public boolean addNewProfile7() {
		try {
			if (shdslPmThresholdVec == null) {
				return false;
			}

			Object obj = null;

			SnmpVar var, var1, var2, var3, var4, var5, var6, var7;
			SHDSLPMProfileTemplate profile;
			int i = 0;
			Iterator iter = shdslPmThresholdVec.iterator();
			while (iter.hasNext()) {
				i++;
				profile = (SHDSLPMProfileTemplate) iter.next();
				String profileName = profile.getProfileName();
				// MaxLoopAttenuation, MinSNRMargin and CRC go as SnmpInt, while ES, SES, LOSWS and
				// UAS go as SnmpGauge. The order matches the commented OID list below.
				var = new SnmpInt(profile.getMaxLoopAttenuation());
				var1 = new SnmpInt(profile.getMinSNRMargin());
				var2 = new SnmpGauge(profile.getES());
				var3 = new SnmpGauge(profile.getSES());
				var4 = new SnmpInt(profile.getCRC());
				var5 = new SnmpGauge(profile.getLOSWS());
				var6 = new SnmpGauge(profile.getUAS());
				var7 = new SnmpInt(1);
				SnmpVar[] varNames = new SnmpVar[] { var, var1, var2, var3,
						var4, var5, var6, var7 };
				String[] attribName = new String[] {
						".1.3.6.1.2.1.10.48.1.11.1.2." + SNMPUtil.strToOid(profileName), // shdslPmpMaxLoopAttenuation
						".1.3.6.1.2.1.10.48.1.11.1.3." + SNMPUtil.strToOid(profileName), // shdslPmpMInSNRMargin
						".1.3.6.1.2.1.10.48.1.11.1.4." + SNMPUtil.strToOid(profileName), // shdslPmpES
						".1.3.6.1.2.1.10.48.1.11.1.5." + SNMPUtil.strToOid(profileName), // shdslPmpSES
						".1.3.6.1.2.1.10.48.1.11.1.6." + SNMPUtil.strToOid(profileName), // shdslPmpCRC
						".1.3.6.1.2.1.10.48.1.11.1.7." + SNMPUtil.strToOid(profileName), // shdslPmpLOSWS
						".1.3.6.1.2.1.10.48.1.11.1.8." + SNMPUtil.strToOid(profileName), // shdslPmpUAS
						".1.3.6.1.2.1.10.48.1.11.1.9." + SNMPUtil.strToOid(profileName)
				};
				wait = true;
				error = false;
				miniDslamUtil.setValues(attribName, varNames, SNMPUtil.SET_MULTIPLE_VALUE, "New SHDSL PM Profile Add" + i);
				if (!waitForResponce()) {
					return false;
				}
				jProgressBar1.setValue(jProgressBar1.getValue() + 1);
			}
			return true;
		} catch (Exception NE) {
			NE.printStackTrace();
			return false;
		}
	}

	/**
	 * Reads the device's alarm-definition table and stores each row as the AlarmDefinition of the
	 * NE currently set in po. It does the reverse of downloadAlarmToNE.
	 */
	public void refreshAlarmDefinition() {

		String[] attribName = new String[] {
				".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.2",
				".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.3",
				".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.4",
				".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.5",
				".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.6",
				".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.7" };
		try {

			// The six column OIDs are walked together, so each entries[i] holds one row with the
			// columns in the order listed above. entries[i][0] is the first column.
			Object obj = miniDslamUtil.queryValues(attribName, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			// A failed or empty walk returns without touching stored definitions.
			if (obj == null || (obj instanceof SnmpNull)) {
				return;
			}

			String NEName = po.getParameter("ManagedObjectName").toString();
			
			
			SnmpVarBind[][] entries = (SnmpVarBind[][]) obj;
			AlarmDefinition alarm;
			if (entries != null && entries.length > 0) {
				for (int i = 0; i < entries.length; i++) {
					int[] oid_indexs = entries[i][0].getObjectID().toIntArray();
					alarm = new AlarmDefinition();
					
					alarm.setName(NEName);
					// The column OIDs above have 15 components, so index 15 is the first index
					// component of the row, right after the column number. For a row OID ending
					// "...1.1.2.7.21", oid_indexs[15] is 7. downloadAlarmToNE writes its rows
					// under the same two-part index of vendor type and alarm type.
					alarm.setVenderType(oid_indexs[15]);
					alarm.setAlarmType(Integer.parseInt(entries[i][0].getVariable().toString()));
					alarm.setAlarmName(entries[i][1].getVariable().toString());
					alarm.setAlarmDescription(entries[i][2].getVariable().toString());
					alarm.setAlarmSeverity(Integer.parseInt(entries[i][3].getVariable().toString()));
					alarm.setAlarmFiltered(Integer.parseInt(entries[i][4].getVariable().toString()));
					// The values arrive as SNMP variables and are parsed from their text form. A
					// value that does not parse throws, and the catch then ends the refresh,
					// leaving later rows unchanged.
					alarm.setAlarmSuppressedby(Long.parseLong(entries[i][5].getVariable().toString()));
					
					ClientAPIUtil.getAlarmDefinitionAPI().modifyAlarmDefinition(alarm);
				}
			}
		} catch (Exception NE) {
			NE.printStackTrace();
		}
	}

	/**
	 * Writes severity, filtered flag and suppressed-by for each stored template into the device's
	 * existing alarm rows. Unlike the profile writers, it sets no row-creation column.
	 */
	public boolean downloadAlarmToNE() {
		try {
			if (alarmVec == null) {
				return false;
			}

			// Modify
			Object obj = null;
			
			SnmpVar var, var1, var2;
			AlarmDefinitionTemplate profile;
			int i = 0;
			Iterator iter = alarmVec.iterator();
			while (iter.hasNext()) {
				i++;
				profile = (AlarmDefinitionTemplate) iter.next();
								
				var = new SnmpInt(profile.getAlarmSeverity());
				var1 = new SnmpInt(profile.getAlarmFiltered());
				// Suppressed-by goes out as an unsigned value, matching refreshAlarmDefinition,
				// which parses that column with Long.parseLong.
				var2 = new SnmpUnsignedInt(profile.getAlarmSuppressedby());

				SnmpVar[] varNames = new SnmpVar[] { var, var1, var2 };

				// The row index is vendor type then alarm type. A template with vendor type 2 and
				// alarm type 15 writes its severity to
				// ".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.5.2.15".
				String[] attribName = new String[] {
						".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.5."
								 + profile.getVenderType() + "." + profile.getAlarmType(),
						".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.6."
								 + profile.getVenderType() + "." + profile.getAlarmType(),
						".1.3.6.1.4.1.3646.1300.101.12.1.2.1.1.7."
								 + profile.getVenderType() + "." + profile.getAlarmType() };

				wait = true;
				error = false;
				miniDslamUtil.setValues(attribName, varNames, SNMPUtil.SET_MULTIPLE_VALUE, "Download Alarm Definition to NE" + i);
				if (!waitForResponce()) {
					return false;
				}
				jProgressBar1.setValue(jProgressBar1.getValue() + 1);
			}
			return true;
		} catch (Exception NE) {
			NE.printStackTrace();
			return false;
		}
	}

	// ADSL Line Profiles
	public boolean addNewProfile0() {
		try {
			if (adslLineVec == null) {
				return false;
			}

			// Add
			Object obj = null;
			SnmpVar var, var1, var2, var3, var4, var5, var6, var7, var8;
			LineProfileTemplate profile;

			int i = 0;
			Iterator iter = adslLineVec.iterator();
			while (iter.hasNext()) {
				i++;
				profile = (LineProfileTemplate) iter.next();
				var = new SnmpInt(profile.getConfProfileLineType());
				var1 = new SnmpInt(profile.getAtucConfMaxNominalPSD());
				var2 = new SnmpInt(profile.getAturConfMaxNominalPSD());
				var3 = new SnmpInt(profile.getPowerMode());
				// The two L2 rates are multiplied by 1000 before sending, so a stored 512 is
				// written as 512000. The other rate fields of this profile are sent unscaled.
				var4 = new SnmpGauge(profile.getPowerL2MinRate() * 1000);
				var5 = new SnmpGauge(profile.getPowerL2MaxRate() * 1000);
				var6 = new SnmpInt(profile.getPowerL0Time());
				var7 = new SnmpInt(profile.getPowerL2Time());
				var8 = new SnmpInt(profile.getCpeL3State());

				SnmpVar var9 = new SnmpInt(profile.getAtucMinINP());
				SnmpVar var10 = new SnmpInt(profile.getAturMinINP());

				SnmpVar var11 = new SnmpInt(profile.getAtucConfRateMode());
				SnmpVar var12 = new SnmpInt(profile.getAtucConfRateChanRatio());

				SnmpVar var13 = new SnmpInt(profile.getAtucConfTargetSnrMgn());
				SnmpVar var14 = new SnmpInt(profile.getAtucConfMaxSnrMgn());
				SnmpVar var15 = new SnmpInt(profile.getAtucConfMinSnrMgn());
				SnmpVar var16 = new SnmpInt(profile.getAtucConfDownshiftSnrMgn());
				SnmpVar var17 = new SnmpInt(profile.getAtucConfUpshiftSnrMgn());
				SnmpVar var18 = new SnmpInt(profile.getAtucConfMinUpshiftTime());
				SnmpVar var19 = new SnmpInt(profile.getAtucConfMinDownshiftTime());

				SnmpVar var20 = new SnmpGauge(profile.getAtucChanConfFastMinTxRate());
				SnmpVar var21 = new SnmpGauge(profile.getAtucChanConfInterleaveMinTxRate());

				SnmpVar var22 = new SnmpGauge(profile.getAtucChanConfFastMaxTxRate());
				SnmpVar var23 = new SnmpGauge(profile.getAtucChanConfInterleaveMaxTxRate());

				SnmpVar var24 = new SnmpInt(profile.getAtucChanConfMaxInterleaveDelay());

				SnmpVar var25 = new SnmpInt(profile.getAturConfRateMode());
				SnmpVar var26 = new SnmpInt(profile.getAturConfRateChanRatio());

				SnmpVar var27 = new SnmpInt(profile.getAturConfTargetSnrMgn());
				SnmpVar var28 = new SnmpInt(profile.getAturConfMaxSnrMgn());
				SnmpVar var29 = new SnmpInt(profile.getAturConfMinSnrMgn());
				SnmpVar var30 = new SnmpInt(profile.getAturConfDownshiftSnrMgn());
				SnmpVar var31 = new SnmpInt(profile.getAturConfUpshiftSnrMgn());
				SnmpVar var32 = new SnmpInt(profile.getAturConfMinUpshiftTime());
				SnmpVar var33 = new SnmpInt(profile.getAturConfMinDownshiftTime());

				SnmpVar var34 = new SnmpGauge(profile.getAturChanConfFastMinTxRate());
				SnmpVar var35 = new SnmpGauge(profile.getAturChanConfInterleaveMinTxRate());

				SnmpVar var36 = new SnmpGauge(profile.getAturChanConfFastMaxTxRate());
				SnmpVar var37 = new SnmpGauge(profile.getAturChanConfInterleaveMaxTxRate());

				SnmpVar var38 = new SnmpInt(profile.getAturChanConfMaxInterleaveDelay());

				SnmpVar var39 = new SnmpInt(1);
				SnmpVar var40 = new SnmpInt(profile.getLineStandard());

				// 41 values are written to 41 OIDs in one SET, spread over three tables that share
				// the same name-derived index. The probe column ".1.3.6.1.2.1.10.94.1.1.14.1.30"
				// is one of them.
				SnmpVar[] varNames = new SnmpVar[] { var, var1, var2, var3, var4,
						var5, var6, var7, var8, var9, var10, var11, var12, var13,
						var14, var15, var16, var17, var18, var19, var20, var21,
						var22, var23, var24, var25, var26, var27, var28, var29,
						var30, var31, var32, var33, var34, var35, var36, var37,
						var38, var39, var40 };

				String[] oid = new String[] { 
						".1.3.6.1.2.1.10.94.3.1.22.1.1."
								+ SNMPUtil.strToOid(profile.getProfileName()),

						".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.2.1.5.1.4."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.2.1.5.1.5."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.2.1.5.1.6."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.2.1.5.1.7."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.2.1.5.1.8."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.2.1.5.1.9."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.2.1.5.1.10."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.2.1.5.1.11."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.2."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.3."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.4."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.5."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.6."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.7."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.8."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.9."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.10."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.11."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.12."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.13."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.14."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.15."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.16."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.17."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.18."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.19."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.20."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.21."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.22."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.23."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.24."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.25."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.26."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.27."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.28."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.29."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.14.1.30."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.2.1.5.1.12."
								+ SNMPUtil.strToOid(profile.getProfileName()) };

				wait = true;
				error = false;
				miniDslamUtil.setValues(oid, varNames, SNMPUtil.SET_MULTIPLE_VALUE, "New Line Profile Add" + i);
				if (!waitForResponce()) {
					return false;
				}
				jProgressBar1.setValue(jProgressBar1.getValue() + 1);
			}
			return true;
		} catch (Exception NE) {
			NE.printStackTrace();
			return false;
		}
	}

	// ADSL PM Threshold Profiles
	public boolean addNewProfile1() {
		try {
			if (adslPmThresholdVec == null) {
				return false;
			}

			// Add
			Object obj = null;

			SnmpVar var, var1, var2, var3, var4, var5, var6, var7, var8, var9, var10, var11;
			PMProfileTemplate profile;

			int i = 0;
			Iterator iter = adslPmThresholdVec.iterator();
			while (iter.hasNext()) {
				i++;
				profile = (PMProfileTemplate) iter.next();
				var = new SnmpInt(profile.getAtuc1DaySES());
				var1 = new SnmpInt(profile.getAtuc1DayES());
				var2 = new SnmpInt(profile.getAtuc1DayUAS());
				var3 = new SnmpInt(profile.getAtur1DayES());
				var4 = new SnmpInt(profile.getAtur1DaySES());
				var5 = new SnmpInt(profile.getAtur1DayUAS());
				var6 = new SnmpInt(profile.getAtuc15MinSES());
				var7 = new SnmpInt(profile.getAtuc15MinUAS());
				var8 = new SnmpInt(profile.getAtur15MinSES());
				var9 = new SnmpInt(profile.getAtur15MinUAS());
				var10 = new SnmpInt(profile.getAtuc15MinES());
				var11 = new SnmpInt(profile.getAtur15MinES());
				SnmpVar var12 = new SnmpInt(1);

				SnmpVar[] varNames = new SnmpVar[] { var, var1, var2, var3,
						var4, var5, var6, var7, var8, var9, var10, var11, var12 };

				// The first two OIDs are in the order column 2 then column 1 while their values
				// are 1DaySES then 1DayES. Since pairing is positional, swapping either array
				// alone would exchange the two thresholds.
				String[] oid = new String[] {
						".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.3.1.23.1.2."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.3.1.23.1.3."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.3.1.23.1.4."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.3.1.23.1.5."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.15.1.6."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.15.1.15."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.2.1.10.94.1.1.15.1.20."
								+ SNMPUtil.strToOid(profile.getProfileName()) };

				wait = true;
				error = false;
				miniDslamUtil.setValues(oid, varNames, SNMPUtil.SET_MULTIPLE_VALUE, "New PM Profile Add" + i);

				if (!waitForResponce()) {
					return false;
				}
				jProgressBar1.setValue(jProgressBar1.getValue() + 1);
			}
			return true;
		} catch (Exception NE) {
			NE.printStackTrace();
			return false;
		}
	}

	// IP Traffic Profiles
	public boolean addNewProfile2() {
		try {
			if (ipTrafficVec == null) {
				return false;
			}

			// Add
			Object obj = null;
			
			SnmpVar var, var1, var2, var3, var4;
			IPTrafficProfileTemplate profile;

			int i = 0;
			Iterator iter = ipTrafficVec.iterator();
			while (iter.hasNext()) {
				i++;
				profile = (IPTrafficProfileTemplate) iter.next();
				// Every template gets the same fixed value in the probe column, and the OID array
				// below runs in descending column order. The template fields are paired with
				// columns 4, 3, 2 and 6 by position.
				var = new SnmpInt(4);
				var1 = new SnmpInt(profile.getProfileDsPriority());
				var2 = new SnmpInt(profile.getProfileMaxDsRate());
				var3 = new SnmpInt(profile.getProfileUsRateLimit());
				var4 = new SnmpInt(profile.getProfileDsBcastFilter());
				SnmpVar[] varNames = new SnmpVar[] { var, var1, var2, var3, var4 };

				String[] oid = new String[] {
						".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2."
								+ SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.11.2.2.1.6."
								+ SNMPUtil.strToOid(profile.getProfileName()) };

				wait = true;
				error = false;
				miniDslamUtil.setValues(oid, varNames, SNMPUtil.SET_MULTIPLE_VALUE, "New IP Profile Add" + i);
				if (!waitForResponce()) {
					return false;
				}
				jProgressBar1.setValue(jProgressBar1.getValue() + 1);
			}
			return true;
		} catch (Exception NE) {
			NE.printStackTrace();
			return false;
		}
	}

	// Multicast Service Profile
	public boolean addNewProfile3() {
		try {
			if (multicastServiceVec == null) {
				return false;
			}

			// Add
			Object obj = null;
			SnmpVar var, var1, var2;
			MulticastServiceProfileTemplate profile;
			int i = 0;
			Iterator iter = multicastServiceVec.iterator();
			while (iter.hasNext()) {
				i++;
				profile = (MulticastServiceProfileTemplate) iter.next();
				// The first and third OIDs are the same column. The fixed 4 and the trailing 1 are
				// both aimed at it in one SET, and only the bitmap goes to column 2.
				var = new SnmpInt(4);
				var1 = new ProfileListBitmap(profile.getProfileBitMap());
				var2 = new SnmpInt(1);

				SnmpVar[] varNames = new SnmpVar[] { var, var1, var2 };

				String[] oid = new String[] {
						".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2." + SNMPUtil.strToOid(profile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(profile.getProfileName()) };

				
				wait = true;
				error = false;
				miniDslamUtil.setValues(oid, varNames, SNMPUtil.SET_MULTIPLE_VALUE, "New Multicast Service Profile Add" + i);
				if (!waitForResponce()) {
					return false;
				}
				jProgressBar1.setValue(jProgressBar1.getValue() + 1);
			}
			return true;
		} catch (Exception NE) {
			NE.printStackTrace();
			return false;
		}
	}

	// Multicast Profile
	public boolean addNewProfile4() {
		try {
			if (multicatChannelVec == null) {
				return false;
			}

			// Add
			Object obj = null;
			SnmpVar var, var1, var2, var3, var4;
			MulticastProfileTemplate profile;
			int i = 0;
			Iterator iter = multicatChannelVec.iterator();
			while (iter.hasNext()) {
				i++;
				profile = (MulticastProfileTemplate) iter.next();
				// Unlike the other kinds, rows here are indexed by the template's numeric profile
				// ID. The name is written as an ordinary string value, so two templates with one
				// ID but different names target the same row.
				var = new SnmpString(profile.getProfileName());
				var1 = new SnmpIpAddress(profile.getProfileIPAddress());
				var2 = new SnmpInt(profile.getProfilePriority());
				var3 = new SnmpInt(profile.getProfileRate());
				var4 = new SnmpInt(1);
				SnmpVar[] varNames = new SnmpVar[] { var, var1, var2, var3, var4 };

				String[] oid = new String[] {
						 ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2."
								+ profile.getProfileID(),
						 ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3."
								+ profile.getProfileID(),
						 ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5."
								+ profile.getProfileID(),
						 ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4."
								+ profile.getProfileID(),
						 ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6."
								+ profile.getProfileID() };

				wait = true;
				error = false;
				miniDslamUtil.setValues(oid, varNames, SNMPUtil.SET_MULTIPLE_VALUE, "New Multicast Profile Add" + i);
				if (!waitForResponce()) {
					return false;
				}
				jProgressBar1.setValue(jProgressBar1.getValue() + 1);
			}
			return true;
		} catch (Exception NE) {
			NE.printStackTrace();
			return false;
		}
	}

	/**
	 * Starts run() on a new thread stored in queryThread, so that stopQueryThread can reach it
	 * later.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Interrupting while waitForResponce sleeps makes Thread.sleep throw, and the writer's catch
	 * returns false. The run then ends through its "Download to NE failed!" path.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Stand-alone harness. It connects the client framework to a local server with fixed login
	 * properties, then shows the screen in a frame with SNMPUtil's test setup.
	 */
	public static void main(String[] args) {
		Properties props = new Properties();
		props.put("USERNAME", "root");
		props.put("PASSWORD", "public");
		props.put("HOSTNAME", "localhost");
		props.put("WEB-SERVER-PORT", "9090");
		props.put("LANGUAGE", "english");
		props.put("COUNTRY", "us");
		try {
			new ClientFrameWorkAPI(props).getAppletInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		JFrame jf = new JFrame();
		jf.setTitle("Synchronize NE Profile with Template");
		jf.setSize(400, 360);
		SyncNEProfile_Screen scr = new SyncNEProfile_Screen();
		jf.getContentPane().add(scr);
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		SNMPUtil.initForTest(scr);
		jf.setVisible(true);
		// show() is the older AWT equivalent of the setVisible(true) above, so the second call
		// changes nothing.
		jf.show();
	}

	/**
	 * Checks that at least one template kind and at least one NE are chosen and that the user
	 * confirms. Only then does it size the progress bar and start run() on a new thread.
	 */
	public void jButton1_actionPerformed(ActionEvent e) {
		if (jTable1.isEditing()) {
			jTable1.getCellEditor().stopCellEditing();
		}
		// The non-short-circuit & still evaluates all nine checkboxes. The warning appears only
		// when none of them is selected.
		if (!jCheckBox1.isSelected() & !jCheckBox2.isSelected()
				& !jCheckBox3.isSelected() & !jCheckBox4.isSelected()
				& !jCheckBox5.isSelected() & !jCheckBox6.isSelected()
				& !jCheckBox7.isSelected() & !jCheckBox8.isSelected()
				& !jCheckBox9.isSelected()) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
					"Please select a template!", "Synchronize NE",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null);
			return;
		} else if (JOptionPane
				.showConfirmDialog(
						UIUtil.getFrame(this),
						"Please make sure there is no porfiles in the profile list!\nAre you sure to download these templates to NEs?",
						"Template Information", JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION) {
			return;
		}
		
		int len = jTable1.getRowCount();
		int i;
		// The loop runs one step past the last row so that falling off the end reaches the
		// warning. With 0 rows, i = 0 fails i < len and warns at once. If any row before the first
		// "true" holds a value that is neither "true" nor "false", the warning is shown at that
		// row.
		for (i = 0;i < len + 1; i++) {
			if (i < len) {
				if (jTable1.getValueAt(i, 0).toString().equals("false")) {
					continue;
				} else if (jTable1.getValueAt(i, 0).toString().equals("true")) {
					break;
				}
			}
			
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
					"Please select a NE!", "Synchronize NE",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null);
			return;
		}
		
		// This must run first. It loads the template lists that run and the writers read; without
		// it they would use lists from an earlier click or null.
		setJProgressBarMaxValue();
		(new Thread(this)).start();
	}
	
	/**
	 * Sets the progress maximum to the number of checked NEs times the total number of templates
	 * in the checked kinds, and loads those template lists as a side effect.
	 */
	private void setJProgressBarMaxValue() {
		jProgressBar1.setValue(0);
		int count = 0;
		int profileCount = 0;
		
		int len = jTable1.getRowCount();
		for (int i = 0;i < len; i++) {
			if (jTable1.getValueAt(i, 0).toString().equals("true")) {
				count++;
			}
		}
		
		try {
			if (jCheckBox1.isSelected()) {
				adslLineVec = storageAPI.getObjects("LineProfileTemplate", null);
				if (adslLineVec != null) {
					profileCount += adslLineVec.size();
				}
			}
			
			if (jCheckBox2.isSelected()) {
				adslPmThresholdVec = storageAPI.getObjects("PMProfileTemplate", null);
				if (adslPmThresholdVec != null) {
					profileCount += adslPmThresholdVec.size();
				}
			}
			
			if (jCheckBox3.isSelected()) {
				ipTrafficVec = storageAPI.getObjects("IPTrafficProfileTemplate", null);
				if (ipTrafficVec != null) {
					profileCount += ipTrafficVec.size();
				}
			}
			
			if (jCheckBox4.isSelected()) {
				multicastServiceVec = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
				if (multicastServiceVec != null) {
					profileCount += multicastServiceVec.size();
				}
			}
			
			if (jCheckBox5.isSelected()) {
				multicatChannelVec = storageAPI.getObjects("MulticastProfileTemplate", null);
				if (multicatChannelVec != null) {
					profileCount += multicatChannelVec.size();
				}
			}
			
			if (jCheckBox6.isSelected()) {
				Properties con = new Properties();
				// Alarm templates are filtered by deviceType "11", the same value run sends as
				// DEVICE_TYPE. Other template kinds are loaded without a filter.
				con.setProperty("deviceType", "11");
				alarmVec = storageAPI.getObjects("AlarmDefinitionTemplate", con);
				if (alarmVec != null) {
					profileCount += alarmVec.size();
				}
			}
			
			if (jCheckBox7.isSelected()) {
				shdslPmThresholdVec = storageAPI.getObjects("SHDSLPMProfileTemplate", null);
				if (shdslPmThresholdVec != null) {
					profileCount += shdslPmThresholdVec.size();
				}
			}
			
			if (jCheckBox8.isSelected()) {
				shdslLineVec = storageAPI.getObjects("SHDSLLineProfileTemplate", null);
				if (shdslLineVec != null) {
					profileCount += shdslLineVec.size();
				}
			}
			
			if (jCheckBox9.isSelected()) {
				adslTrafficPolicingVec = storageAPI.getObjects("TrafficPolicingProfile00x2Template", null);
				if (adslTrafficPolicingVec != null) {
					profileCount += adslTrafficPolicingVec.size();
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			// On a storage error the maximum is left as it was, and any list not yet loaded keeps
			// its earlier value or stays null.
			return;
		}
		
		// With 2 checked NEs, 3 line templates and 4 PM templates, the maximum is 2 × 7 = 14, and
		// each successful SET advances the bar by one.
		jProgressBar1.setMaximum(count * profileCount);
	}

	public void jButton4_actionPerformed(ActionEvent e) {
		// Export covers every row of the table, checked or not, including the checkbox column as
		// "true" or "false".
		ExportDialog export = ExportDialog.getInstance(UIUtil
				.getWindow(SyncNEProfile_Screen.this));
		export.addExportHeader("Title", "Synchronize NE Profiles with Templates");
		export.addDefaultExportHeader(this.props);

		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		Vector table = model.getDataVector();

		Vector fileData = new Vector();
		Vector columnvec = new Vector();

		for (int i = 0; i < model.getColumnCount(); i++) {
			columnvec.add(model.getColumnName(i));
		}

		// The header names form the first row of the export data, followed by the table rows in
		// display order.
		fileData.add(0, columnvec);
		for (int i = 0; i < table.size(); i++)
			fileData.add(i + 1, table.get(i));

		export.setExportData(fileData);
		export.setVisible(true);
	}

	void jButton1_keyReleased(KeyEvent e) {
		// Key code 10 is the value of KeyEvent.VK_ENTER, so releasing Enter on a focused, enabled
		// button clicks it.
		if (e.getKeyCode() == 10) {
			if (jButton1.isEnabled()) {
				jButton1.doClick();
			}
		}
	}

	void jButton4_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == 10) {
			if (jButton4.isEnabled()) {
				jButton4.doClick();
			}
		}
	}
	
	public void locationCB_actionPerformed(ActionEvent e) {
		// The whole table is rebuilt for the chosen location and row numbering restarts at 1.
		// Ticks made for the previous location are lost.
		LocationCBItem cbItem = (LocationCBItem)locationCB.getSelectedItem();
		clearTable();
		No = 0;
		// Starts from the location's own map, and addNE descends into every nested location below
		// it.
		addNE(cbItem.getMapSymbol().getObjName() + ".netmap");
	}
	
	//下拉列表框选项
	private class LocationCBItem {
		/**
		 * Wraps a map symbol so the combo box can hold it. The box shows toString() and the
		 * listeners read the symbol back.
		 */
		private MapSymbolComponent mapSymbol = null;
		
		public void setMapSymbol(MapSymbolComponent mapSymbol) {
			this.mapSymbol = mapSymbol;
		}
		
		public MapSymbolComponent getMapSymbol() {
			return mapSymbol;
		}
		
		
		/**
		 * Computes the display text. The root entry shows "All", other locations show the full
		 * location name from topology, and anything else, or a failed lookup, falls back to the
		 * symbol's label.
		 */
		public String toString() {
			if (!(mapSymbol instanceof MapContainerComponent)
					&& !(mapSymbol instanceof MapGroupComponent)
					&& !(mapSymbol instanceof MapLinkComponent)) {
				String type = mapSymbol.getUserProperty("type");
				if (type != null && type.equals("MapLocation")) {
					if (mapSymbol.getObjName() == "rootlocation") {
						return "All";
					} else {
						try {
							// Runs a topology lookup each time the text is needed, which includes
							// every repaint of the combo box and its list.
							topoAPI = ClientAPIUtil.getTopoAPI();
							return ((MapLocation)topoAPI.getByName(mapSymbol.getObjName())).getFullLocationName();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
			
			return mapSymbol.getLabel();
		}
	}
	
	
} // end class
