/*
 * Shows which multicast profile is mapped to each EoA bridge stored for one chassis port, and lets
 * the user set or clear that mapping over a range of bridges. A query pass (run) loads the bridges
 * from user storage, walks two SNMP tables for profile names and per-bridge mappings, and fills
 * the table and three combo boxes. Submit and Clear each start a worker thread. For each bridge
 * from the From choice to the To choice, that thread sends one SNMP set through miniDslamUtil and
 * blocks in waitForResponce until setResult changes the shared wait or error flag. When a batch
 * ends, or at its first failure, the query thread is started again so the screen reloads.
 * setProperties and customInit must run before the first query, since they supply the managed
 * object name and create the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMAChassis;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.EoaBridge;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Maps IGMP multicast profiles to the EoA bridges (PVCs) of a port.
 */
public class MulticastProfileMapping_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Cleared by setResult when a set succeeds and polled by waitForResponce on the worker thread,
	 * so volatile keeps the write visible across threads. config sets it back to true before each
	 * set.
	 */
	volatile boolean wait = true;
	/**
	 * Set by setResult when a set fails; waitForResponce checks it before wait, so a failure ends
	 * the poll with false. config resets it to false before each set.
	 */
	volatile boolean error = false;
	/**
	 * EoA bridges from the last getEoaBridge call, in storage order; run fills the combos and
	 * table from it.
	 */
	Vector bridges;
	/**
	 * Rebuilt by each getEoaBridge call. Keys are the decimal text of the bridge index, the same
	 * text run writes into the hidden table column, so jTable1_mouseClicked can find a row's
	 * bridge.
	 */
	HashMap bridgesMap;//key:bridgeIndex value:PVC Bridge
	Properties props = null;
	
	/**
	 * Filled by setProperties and handed to miniDslamUtil in customInit; getEoaBridge reads its
	 * ManagedObjectName, so properties must be set before the first query.
	 */
	private ParameterObject po = new ParameterObject(); //Store the parameters needed
	
	private Applet applet = null;

	private SNMPUtil miniDslamUtil = null;

	private Thread queryThread = null;
	
	/**
	 * Gives getEoaBridge its currentPagePort; only the three-argument constructor sets it.
	 */
	AMAChassis chassis = null;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton clearBtn = new JButton();
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabel1 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	JLabel jLabel2 = new JLabel();
	JComboBox jComboBox2 = new JComboBox();
	JLabel jLabel3 = new JLabel();
	JComboBox jComboBox3 = new JComboBox();
	BorderLayout borderLayout3 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	MultiColorTable jTable1 = new MultiColorTable();

	/**
	 * Builds only the widgets; the table model, SNMP helper and first query come later from
	 * customInit.
	 */
	public MulticastProfileMapping_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public MulticastProfileMapping_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public MulticastProfileMapping_Screen(Applet applet,AMAChassis chassis) {
		this.chassis=chassis;
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setSize(400, 360);
		MulticastProfileMapping_Screen p=new MulticastProfileMapping_Screen();
		frame.getContentPane().add(p);
		frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(p);
	}

	/**
	 * Lays out the table above a From/To/Profile row and a button bar, and wires the buttons and
	 * table clicks to the adapter classes. It does not set the table model, which initTable does.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(null);
		jPanel3.setBorder(border1);
		jPanel3.setLayout(borderLayout3);
		jPanel4.setBorder(border1);
		jPanel4.setLayout(flowLayout1);
		refreshBtn.setText("Refresh");
		refreshBtn
				.addActionListener(new MulticastProfileMapping_Screen_refreshBtn_actionAdapter(
						this));
		submitBtn.setText("Submit");
		submitBtn
				.addActionListener(new MulticastProfileMapping_Screen_submitBtn_actionAdapter(
						this));
		clearBtn.setText("Clear");
		clearBtn
				.addActionListener(new MulticastProfileMapping_Screen_clearBtn_actionAdapter(
						this));
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jLabel1.setText("From:");
		jLabel2.setText("To:");
		jLabel3.setText("Profile Name:");
		jTable1
				.addMouseListener(new MulticastProfileMapping_Screen_jTable1_mouseAdapter(
						this));
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn);
		jPanel2.add(submitBtn);
		jPanel2.add(clearBtn);
		jPanel1.add(jPanel3, BorderLayout.CENTER);
		jPanel3.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1);
		jPanel1.add(jPanel4, BorderLayout.SOUTH);
		jPanel4.add(jLabel1);
		jPanel4.add(jComboBox1);
		jPanel4.add(jLabel2);
		jPanel4.add(jComboBox2);
		jPanel4.add(jLabel3);
		jPanel4.add(jComboBox3);
	}

	/**
	 * Loads the stored EOA PVC records for this managed object and port, returning them as
	 * EoaBridge objects and filling bridgesMap with a second, separately built EoaBridge per
	 * record. Returns null when nothing is stored or the lookup throws.
	 */
	private Vector getEoaBridge(){
		//key:bridgeIndex value:PVC Bridge
		bridgesMap= new HashMap();
		
		Properties p = new Properties();
		p.setProperty("neName", po
				.getParameter("ManagedObjectName").toString()); //Managed Object name
		// This read sits outside the try, so a null chassis throws to the caller instead of
		// yielding null.
		p.setProperty("amaCascadPort", "" + chassis.currentPagePort); //user port
		p.setProperty("type", "EOA");
		UserStorageAPI dbobj = ClientAPIUtil.getUserStorageAPI();
		CCAMAPVC vo;
		try {
			Vector datas = dbobj.getObjects("CCAMAPVC", p);

			Vector bridges= new Vector();

			// no PVC stored yet: the caller asks the user to refresh the PVCs first
			if (datas == null || datas.size() <= 0)
				return null;
			for (int i = 0; i < datas.size(); i++) {
				vo = (CCAMAPVC) datas
						.get(i);
								
				// Index 12 becomes key "12". A later record with the same index replaces the
				// earlier map entry, while both stay in the returned vector.
				bridgesMap.put(""+((CCAMAPVC) datas
						.get(i)).getBridgeIndex(),
						new EoaBridge(vo.getPortIndex(),vo.getBridgeIndex(),vo.getVpi(),vo.getVci(),vo.getEoaIfIndex()));
				bridges.add(new EoaBridge(vo.getPortIndex(),vo.getBridgeIndex(),vo.getVpi(),vo.getVci(),vo.getEoaIfIndex()));
			}
			return bridges;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Walks the profile-name table with one SNMP query and turns each row's OID suffix into a
	 * name. Returns null after an error dialog when the query reports code 22, shown as a
	 * time-out, or an error string; an exception also gives null.
	 */
	private Vector getMcastProfileName(){
		Vector names=new Vector();
		
		String[] oids = new String[] { ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.10" };
		String[] values = null;// null, the values are for set operations
		int operation = 6;
		try {
			Object snmpObj = this.miniDslamUtil.queryValues(oids, values,
					operation);
			if (snmpObj == null || snmpObj instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
									JOptionPane.ERROR_MESSAGE);
					return null;
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil
							.showStatus(UIUtil.getFrame(this), "Query Result",
									miniDslamUtil.getLastErrorString(),
									JOptionPane.ERROR_MESSAGE);
					return null;
				}
			}
			// A null result with no code 22 and no error string reaches here: the cast leaves rows
			// null and an empty list is returned. An SnmpNull result fails the cast instead, and
			// the catch returns null.
			SnmpVarBind[][] rows =( SnmpVarBind[][]) snmpObj;
			if(rows!=null&&rows.length>0){
				for (int i = 0; i < rows.length; i++) {
					// the profile name is encoded in the OID after the first 15 sub-identifiers
					int shortIndex=15;
					int[] intNumbers = rows[i][0].getObjectID().toIntArray();
					String strSendNumber = "";
					for (int j = shortIndex; j < intNumbers.length; j++) {
						// Each sub-identifier is narrowed to a byte and read as one character, so
						// a suffix 112.49 gives "p1"; only the first varbind of each row is read.
						strSendNumber = strSendNumber
								+ String.valueOf((char) ((byte) intNumbers[j]));
					}
					names.add(strSendNumber);
				}
			}
			return names;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Walks the mapping table and returns its rows unchanged. run reads each row's first varbind,
	 * whose OID ends in a bridge index and whose value is the mapped profile name. Failures are
	 * reported as in getMcastProfileName and give null.
	 */
	private SnmpVarBind[][] getMapping(){
		String[] oids = new String[] { ".1.3.6.1.4.1.3646.1300.8.2.12.2.1.2" };
		String[] values = null;// null, the values are for set operations
		int operation = 6;
		try {
			Object snmpObj = this.miniDslamUtil.queryValues(oids, values,
					operation);
			if (snmpObj == null || snmpObj instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
									JOptionPane.ERROR_MESSAGE);
					return null;
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil
							.showStatus(UIUtil.getFrame(this), "Query Result",
									miniDslamUtil.getLastErrorString(),
									JOptionPane.ERROR_MESSAGE);
					return null;
				}
			}			
			return ( SnmpVarBind[][]) snmpObj;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Empties the table and all three combos so a refresh keeps no rows or choices from an earlier
	 * query. The DefaultTableModel cast needs initTable to have run.
	 */
	private void cleanScreen(){
		DefaultTableModel defaultTableModel = (DefaultTableModel) jTable1
				.getModel();
		defaultTableModel.setRowCount(0);
		jComboBox1.removeAllItems();
		jComboBox2.removeAllItems();
		jComboBox3.removeAllItems();
	}

	/**
	 * Query pass run on queryThread. It disables the buttons, reloads bridges, profile names and
	 * mappings, and stops at the first step that yields null, restoring buttons and cursor.
	 * jComboBox1 and jComboBox2 receive the same bridges in the same order, so an index means the
	 * same bridge in both.
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
		
		cleanScreen();		
		this.bridges=getEoaBridge();
		
		// An empty store and a failed storage lookup both end here with the same prompt.
		if(bridges==null){
			SNMPUtil
			.showStatus(
					UIUtil.getWindow(this.jPanel1),
					"Information",
					"Please refresh pvc first!",
					JOptionPane.ERROR_MESSAGE);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		
		// A failed SNMP query has already shown its own dialog, so these early returns only
		// restore the buttons and cursor.
		Vector names=getMcastProfileName();
		if(names==null){
			setBtnState(true);
			setNormalCursor();
			return;
		}
		
		SnmpVarBind[][] mapping=getMapping();
		if(mapping==null){
			setBtnState(true);
			setNormalCursor();
			return;
		}
		
		for (int i = 0; i < names.size(); i++) {
			jComboBox3.addItem(names.get(i).toString());
		}
		
		
		HashMap mappingMap=new HashMap();//key:bridgeIndex value:profileName
		for (int i = 0; i < mapping.length; i++) {
			int[] oid = mapping[i][0].getObjectID().toIntArray();
			// The last sub-identifier is the bridge index: an OID ending in .7 with value "p1"
			// maps key "7" to "p1".
			int bridgeIndex=oid[oid.length-1];
			mappingMap.put(""+bridgeIndex, mapping[i][0].getVariable().toString());
		}

		for (int i = 0; i < this.bridges.size(); i++) {
			Bridge bridge=(Bridge)bridges.get(i);
			int bridgeIndex=bridge.getBridgeIndex();
			String profileName=(String)mappingMap.get(""+bridgeIndex);
			// Bridges without a mapping row are left out of the table and both combos, so Submit
			// and Clear cannot reach them.
			if(profileName==null){
				continue;
			}
						
			jComboBox1.addItem(bridge);
			jComboBox2.addItem(bridge);
			
			// The third column holds the bridge index as the same decimal text used for the
			// bridgesMap keys.
			String[] data={bridge.toString(),profileName,""+bridgeIndex};
			((DefaultTableModel) jTable1.getModel()).addRow(data);
			
			// Removing the entry means a later bridge with the same index finds no profile and is
			// skipped, so each index appears in at most one row.
			mappingMap.remove(""+bridgeIndex);
		}

		setBtnState(true);
		setNormalCursor();
	}

	/**
	 * Receives the outcome of a set issued by config, as the listener registered in init. Failure
	 * sets error, shows a time-out or per-result dialog and restores buttons and cursor. Success
	 * clears wait. Either change ends the waitForResponce loop.
	 */
	public void setResult(ConfigResultEvent cre) {
		Vector results = SNMPUtil.getConfigResult(cre);
		if (!SNMPUtil.isConfigSuccess(results)) {
			error = true;
			if (SNMPUtil.isTimeOut(results))
				SNMPUtil
						.showStatus(
								UIUtil.getFrame(this),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
								JOptionPane.ERROR_MESSAGE);
			else
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), results);
			setBtnState(true);
			setNormalCursor();
		} else {
			wait = false;
		}
	}

	/**
	 * po is read by getEoaBridge for ManagedObjectName, so call this before customInit starts the
	 * first query.
	 */
	public void setProperties(Properties p) {
		this.props = p;
		this.po.setParameters(p);
	}

	/**
	 * Installs a model whose cells are never editable, with the three columns run fills.
	 * cleanScreen and run cast the model to DefaultTableModel, so this must run before them.
	 */
	void initTable() {
		jTable1.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
		dtm.addColumn("Port (VPI / VCI)");
		dtm.addColumn("Mapping Profile Name");
		dtm.addColumn("Bridge Index");
		
		// hidden column holding the bridge index of each row
		jTable1.getColumn("Bridge Index")
		.setMaxWidth(0);
		jTable1.getColumn("Bridge Index")
		.setMinWidth(0);
		jTable1.getColumn("Bridge Index")
		.setPreferredWidth(0);
	}

	/**
	 * Prepares the table, fonts and SNMP helper and registers this panel for set results;
	 * customInit calls it before the first query.
	 */
	private void init() {

		initTable();

		UIUtil.setAllComponentFont(this);

		this.miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Order matters: init creates miniDslamUtil, which must exist before it receives po and before
	 * the query thread uses it.
	 */
	public void customInit(Applet applet) {
		init();
		/*
		 * Hand the parameter object to miniDslamUtil
		 */
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	public void destroy() {
		stopQueryThread();
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Each call starts run on a new thread; Refresh uses it, as does every Submit or Clear batch.
	 * An earlier thread's reference is overwritten, not interrupted.
	 */
	public void startQueryThread() {
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Interrupts the last query thread, if any, and drops the reference; destroy calls it.
	 */
	public void stopQueryThread() {
		if (queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}

	/**
	 * Turning all three buttons off while a query or set batch runs keeps the user from starting
	 * another one. Each path that disables them turns them back on, directly or through the run
	 * started afterwards.
	 */
	public void setBtnState(boolean b) {
		refreshBtn.setEnabled(b);
		clearBtn.setEnabled(b);
		submitBtn.setEnabled(b);
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		this.startQueryThread();
	}

	/**
	 * Uses the hidden index column to find the clicked row's EoaBridge in bridgesMap and selects
	 * it in both From and To, so one click selects a one-bridge range.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {	
		int r=jTable1.getSelectedRow();
		if(r>=0){
			jComboBox1.setSelectedItem(bridgesMap.get(jTable1.getValueAt(r, 2).toString()));
			jComboBox2.setSelectedItem(bridgesMap.get(jTable1.getValueAt(r, 2).toString()));
		}
	}

	/**
	 * Needs a selected profile name and a range whose From index is at or before To; a bad range
	 * returns without a message. The sets run on their own thread, so the event thread stays free
	 * while each one waits.
	 */
	public void submitBtn_actionPerformed(ActionEvent e) {
		if(jComboBox3.getSelectedItem()==null){
			SNMPUtil.showStatus(UIUtil.getWindow(this.jPanel1), "Information",
					"Please select a Profile Name!",
					JOptionPane.WARNING_MESSAGE);
			return;
		}
		
		final int from=jComboBox1.getSelectedIndex();
		final int to=jComboBox2.getSelectedIndex();
		if(from>to||from<0)
			return;
		
		setBusyCursor();
		setBtnState(false);
		
		new Thread(new Runnable() { public void run() {
		// Inclusive range in jComboBox1's order: from 1 and to 3 sets three bridges. The first
		// failure stops the batch, and either way the screen is reloaded.
		for (int i = from; i <= to; i++) {
			if(!config(""+((Bridge)jComboBox1.getItemAt(i)).getBridgeIndex(),jComboBox3.getSelectedItem().toString())){
				SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information",
						"Config Failed!",
						JOptionPane.WARNING_MESSAGE);
				startQueryThread();
				return;
			}
		}
		startQueryThread();
		}}).start();
	}
	
	/**
	 * Sends one set of profileName to the mapping OID plus the bridge index, so index "7" appends
	 * .7, then blocks until setResult reports. Returns true only on a reported success. An
	 * exception restores cursor and buttons and returns false.
	 */
	private boolean config(String index,String profileName){
		String[] oids = new String[] {".1.3.6.1.4.1.3646.1300.8.2.12.2.1.2."+index};
		SnmpVar[] varArr = new SnmpVar[] {
				new SnmpString(profileName) };
		try {
			// Resetting both flags before sending keeps a result left from an earlier set from
			// ending this wait.
			wait = true;
			error = false;
			this.miniDslamUtil.setValues(oids, varArr, 2, "Config Multicast Profile Mapping bridgeIndex:"+index+" profileName:"+profileName);
			if (waitForResponce())
				return true;
			else
				return false;
		} catch (Exception ex) {
			ex.printStackTrace();
			setNormalCursor();
			setBtnState(true);
			return false;
		}
	}

	/**
	 * Polls the shared flags every 250 ms on the calling thread, and error wins when both are
	 * seen. The time-out check follows the flag checks, so with a limit of 1000 it gives up after
	 * the sixth sleep, about 1500 ms.
	 */
	boolean waitForResponce() throws InterruptedException {
		int waiting_time = 0;
		while (true) {
			Thread.sleep(250);
			if (error) {
				return false;
			}
			if (wait == false)
				return true;
			if (waiting_time > SNMPUtil.CONFIGTASK_TIME_OUT) {
				return false;
			}
			waiting_time += 250;
		}
	}

	/**
	 * Same range rules and flow as Submit, but writes the profile name "none" to each bridge and
	 * needs no profile selected.
	 */
	public void clearBtn_actionPerformed(ActionEvent e) {
		final int from=jComboBox1.getSelectedIndex();
		final int to=jComboBox2.getSelectedIndex();
		if(from>to||from<0)
			return;
		
		setBusyCursor();
		setBtnState(false);
		
		new Thread(new Runnable() { public void run() {
		for (int i = from; i <= to; i++) {
			if(!config(""+((Bridge)jComboBox1.getItemAt(i)).getBridgeIndex(),"none")){
				SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information",
						"Config Failed!",
						JOptionPane.WARNING_MESSAGE);
				startQueryThread();
				return;
			}
		}
		startQueryThread();
		}}).start();
	}
}
