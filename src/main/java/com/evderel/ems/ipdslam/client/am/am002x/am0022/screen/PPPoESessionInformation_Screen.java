/*
 * Shows the PPPoE sessions of one chosen slot and port, fetched over SNMP on a background thread
 * and listed in a read-only table that can be exported. jbInit builds the panels, fills the slot
 * combo with 14 items and the port combo with 48, and creates the SNMP helper. setProperties must
 * run before customInit, which reads the start slot and port from the properties, selects them,
 * wires both combos and starts the first query. Each Refresh click or combo change calls
 * startQueryThread, whose thread runs run(): it clears the table, queries four SNMP columns for
 * the selected interface and adds one row per result. The UI and the query threads share the
 * queryThread field, the table model and the button states.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.TaggedCheck;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

/**
 * Implements Runnable so this same instance is the body of every query thread, and run reads the
 * combo selections at the moment it executes.
 */
public class PPPoESessionInformation_Screen extends JPanel implements
		CustomInterface, Runnable {

	/**
	 * 1-based slot number from the cardIndex property; customInit maps values outside 1 to 14 to
	 * the first slot.
	 */
	private int cardIndex;

	/**
	 * 1-based port number from the portIndex property; values outside 1 to 48 fall back to the
	 * first port.
	 */
	private int portIndex;

	/**
	 * Set by setProperties and read by customInit and export, so customInit throws a
	 * NullPointerException if it runs first.
	 */
	Properties props = null;

	/**
	 * Filled from the properties in setProperties and handed to the SNMP helper in customInit.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;

	/**
	 * Built in jbInit from the applet field, which is null when the default constructor is used.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Holds the latest query thread; run compares itself with it, and volatile makes a replacement
	 * by startQueryThread visible to a waiting thread.
	 */
	private volatile Thread queryThread = null;

	boolean isThreadStop = false;

	/**
	 * Static, so the tagged result of the last query is shared by every instance of this screen.
	 */
	private static boolean tagged = false;

	/**
	 * BorderLayout
	 */
	BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * JPanel
	 */
	JPanel jPanel1 = new JPanel();

	/**
	 * JPanel
	 */
	JPanel jPanel2 = new JPanel();

	/**
	 * JPanel
	 */
	JPanel jPanel3 = new JPanel();

	/**
	 * Border
	 */
	Border border1 = BorderFactory.createEtchedBorder(0, Color.white,
			new Color(148, 145, 140));

	/**
	 * JButton
	 */
	JButton refreshBtn = new JButton();

	/**
	 * JButton
	 */
	JButton exportBtn = new JButton();

	/**
	 * BorderLayout
	 */
	BorderLayout borderLayout2 = new BorderLayout();

	/**
	 * JScrollPane
	 */
	JScrollPane jScrollPane1 = new JScrollPane();

	/**
	 * JTable
	 */
	MultiColorTable jTable1 = new MultiColorTable();

	/**
	 * FlowLayout
	 */
	FlowLayout flowLayout1 = new FlowLayout();

	/**
	 * JLabel
	 */
	JLabel jLabel1 = new JLabel();

	/**
	 * JComboBox
	 */
	JComboBox<Card> slotCb = new JComboBox<Card>();

	/**
	 * JLabel
	 */
	JLabel jLabel2 = new JLabel();

	/**
	 * JComboBox
	 */
	JComboBox<Port> portCb = new JComboBox<Port>();

	/**
	 * Default constructor
	 */
	public PPPoESessionInformation_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Constructor
	 * @param applet Applet
	 */
	public PPPoESessionInformation_Screen(Applet applet){
		// Must be set before jbInit, because jbInit passes it to the SNMP helper's constructor.
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Initialization
	 * @throws Exception Exception
	 */
	private void jbInit() throws Exception { //初始化
		// Layout is the slot and port selectors at the top, the scrollable table in the centre and
		// the two buttons at the bottom; all three panels share one border instance.
		this.setLayout(borderLayout1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		jPanel2.setBorder(border1);
		jPanel3.setBorder(border1);
		jPanel3.setLayout(flowLayout1);
		refreshBtn.setText("Refresh");
		refreshBtn
				.addActionListener(new PPPoESessionInformation_Screen_refreshBtn_actionAdapter(
						this));
		exportBtn.setText("Export");
		exportBtn
				.addActionListener(new PPPoESessionInformation_Screen_exportBtn_actionAdapter(
						this));
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jLabel1.setText("Slot:");
		jLabel2.setText("Port:");
		slotCb.setPreferredSize(new Dimension(100, 24));
		portCb.setPreferredSize(new Dimension(100, 24));
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(exportBtn, null);
		this.add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(jLabel1, null);
		jPanel3.add(slotCb, null);
		jPanel3.add(jLabel2, null);
		jPanel3.add(portCb, null);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		/**
		 * 初始化Slot 和port
		 */
		Card card;
		// Items hold slots 1 through 14, so combo index i stands for slot i + 1; customInit and
		// run both rely on this offset.
		for (int i = 1; i < 15; i++) {
			card = null;
			card = new Card(i);
			slotCb.addItem(card);
		}
		portCb.setFont(new java.awt.Font("SansSerif", 0, 12));
		portCb.setMinimumSize(new Dimension(100, 24));
		portCb.setPreferredSize(new Dimension(100, 24));

		Port port;
		// Ports 1 through 48, with the same one-off offset between combo index and port number.
		for (int i = 1; i < 49; i++) {
			port = null;
			port = new Port(i);
			portCb.addItem(port);
		}
		initTableHeader(jTable1);
		UIUtil.setAllComponentFont(this);
		// The helper is created here but has no parameters until customInit gives it the parameter
		// object.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
	}
	
	/**
	 * Initialization table header
	 * @param table JTable
	 */
	void initTableHeader(JTable table) {
		// The model is replaced with one whose cells are never editable, so the columns must be
		// added after this call.
		table.setModel(new DefaultTableModel(){
			public boolean isCellEditable(int row, int col){
				return false;
			}
		});
		
		DefaultTableModel model = (DefaultTableModel) table.getModel();

		// Column order must match the eight cells run puts in each row; column 4, VLAN ID, is
		// hidden or shown by run.
		model.addColumn("No.");
		model.addColumn("Slot-Port");
		model.addColumn("VPI");
		model.addColumn("VCI");
		model.addColumn("VLAN ID");
		model.addColumn("Session ID");
		model.addColumn("SA MAC");
		model.addColumn("State");
	}
	
	/**
	 * Set Busy Cursor
	 */
	public void setBusyCursor(){
		this.setCursor(UIUtil.getBusyCursor());
	}
	
	/**
	 * Set Normal Cursor
	 */
	public void setNormalCursor(){
		this.setCursor(UIUtil.getNormalCursor());
	}
	
	/**
	 * Set Button State
	 * @param state boolean
	 */
	public void setBtnState(boolean state){
		// run disables both buttons while a query is in progress and re-enables them afterwards.
		refreshBtn.setEnabled(state);
		exportBtn.setEnabled(state);
	}
	
	/**
	 * Clear Screen
	 */
	public void clearScreen(){
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		// Dropping the rows keeps the columns, so the header and the VLAN column width survive a
		// refresh.
		model.setRowCount(0);
	}
	
	/**
	 * Set Properties
	 * @param props Properties
	 */
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}
	
	/**
	 * Custom Initialization
	 * @param applet Applet
	 */
	public void customInit(Applet applet) {
		// Needs setProperties to have been called first, or the helper gets an empty parameter
		// object.
		miniDslamUtil.setParameterObject(po);
		
		/**
		 * 初始化slot 和port
		 */
		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
		portIndex = Integer.parseInt(props.getProperty("portIndex"));
		// For example cardIndex 3 selects combo index 2, slot 3, while 0 or 15 selects slot 1.
		if (cardIndex >= 1 && cardIndex <= 14) {
			slotCb.setSelectedIndex(cardIndex - 1);
		} else {
			slotCb.setSelectedIndex(0);
		}
		if (portIndex >= 1 && portIndex <= 48) {
			portCb.setSelectedIndex(portIndex - 1);
		} else {
			portCb.setSelectedIndex(0);
		}

		// Listeners are added only after the initial selection, so those setSelectedIndex calls
		// start no query; the single call below covers it.
		slotCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startQueryThread();
			}
		});

		portCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startQueryThread();
			}
		});

		/**
		 * start polling thread automatically
		 */
		startQueryThread();
	}
	
	/**
	 * destroy
	 */
	public void destroy() {
		stopQueryThread();
	}
	
	/**
	 * Start Query Thread
	 */
	public void startQueryThread(){
		// Each call starts a new thread; query threads run one at a time, and a thread that is no
		// longer the latest does nothing.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);		
		queryThread.start();
	}
	/**
	 * Stop Query Thread
	 */
	public void stopQueryThread(){
		// Clearing the field makes any thread that has not yet passed run's identity check return
		// without querying.
		isThreadStop = true;
		if(queryThread != null){
			queryThread.interrupt();
		}
		queryThread = null;
	}
	/**
	 * Leaves at once when this thread is no longer the one stored in queryThread, such as after a
	 * newer start or stopQueryThread.
	 */
	public synchronized void run() {
		if (queryThread != Thread.currentThread()) {
			return;
		}
		setBusyCursor();
		setBtnState(false);
		clearScreen();

		boolean isEmpty = false; // used to record whether the result is empty.
		

		// The chassis part is fixed at 1 and slot and port are 1-based, so the third slot item and
		// fifth port item give IfIndex(1, 3, 5), whose string form ends each column OID below.
		IfIndex myIndex = new IfIndex(1, slotCb.getSelectedIndex() + 1,
				portCb.getSelectedIndex() + 1);
		/**
		 * 设置OID
		 */
		String[] rowIndexes = {
				".1.3.6.1.4.1.3646.1300.101.19.1.1.1.3." + myIndex,
				".1.3.6.1.4.1.3646.1300.101.19.1.1.1.4." + myIndex,
				".1.3.6.1.4.1.3646.1300.101.19.1.1.1.5." + myIndex,
				".1.3.6.1.4.1.3646.1300.101.19.1.1.1.6." + myIndex };
		try {
			tagged = TaggedCheck.isTagged(miniDslamUtil, 11);
			// When the device is not tagged, width 0 hides the VLAN ID column; otherwise it may
			// grow to 500 pixels with 100 preferred.
			if (!tagged) {
				jTable1.getColumnModel().getColumn(4).setMinWidth(0);
				jTable1.getColumnModel().getColumn(4).setMaxWidth(0);
				jTable1.getColumnModel().getColumn(4).setPreferredWidth(0);
			} else {
				jTable1.getColumnModel().getColumn(4).setMinWidth(0);
				jTable1.getColumnModel().getColumn(4).setMaxWidth(500);
				jTable1.getColumnModel().getColumn(4).setPreferredWidth(100);
			}
			// Each result row holds one varbind per requested column, and the code below reads
			// them by that position: 0 as session ID, 1 as VLAN, 2 as MAC string, 3 as state.
			Object result = miniDslamUtil.queryValues(rowIndexes, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (result == null || result instanceof SnmpNull) { // failure, because of timeout or inaccessibility
			
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.OK_OPTION);
				}else if (miniDslamUtil.getLastErrorString() != null) {               
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.OK_OPTION);
				}
				// Only Refresh is re-enabled here; when an error string exists the method returns,
				// so Export stays disabled until a later query finishes.
				refreshBtn.setEnabled(true);
				setNormalCursor();
				if (miniDslamUtil.getLastErrorString() != null){
					return;
				}
				// A null result with no error string goes on; it passes the cast and the null
				// check below skips row building.
				isEmpty = true;
			}
			SnmpVarBind[][] resultData = (SnmpVarBind[][]) result;
			Object[][] dataVector = null;
			if (resultData != null && resultData.length > 0) {
				dataVector = new Object[resultData.length][8];
				for (int x = 0; x < dataVector.length; x++) {
					/**
					 * 获得OID的坐标值
					 */
					int[] indexes = resultData[x][0].getObjectID()
							.toIntArray();
					// Numbering uses the table's live row count.
					dataVector[x][0] = String.valueOf(jTable1.getRowCount() + 1);
					// Each column OID has 14 arcs, so positions 14, 15 and 16 are the first three
					// arcs of the row index, read as interface index, VPI and VCI.
					dataVector[x][1] = IfIndex
							.IfIndextoS_P("" + indexes[14]);
					dataVector[x][2] = "" + indexes[15]; // vpi
					dataVector[x][3] = "" + indexes[16]; // vci
					dataVector[x][4] = resultData[x][1].getVariable()
							.toString(); // vlan
					// The session ID is parsed as decimal and shown in hex, so 258 becomes 0x102;
					// a non-numeric value throws and ends row building at the handler below.
					int sessionId = Integer.parseInt(resultData[x][0]
							.getVariable().toString());
					dataVector[x][5] = "0x"
							+ Integer.toHexString(sessionId);
					dataVector[x][6] = getMacAddress(resultData[x][2]
							.getVariable().toString()); // mac
					// States 1 to 4 map to the four names; any other value leaves the cell null.
					if (resultData[x][3].getVariable().toString()
							.equals("1")) {
						dataVector[x][7] = "Idle";
					} else if (resultData[x][3].getVariable().toString()
							.equals("2")) {
						dataVector[x][7] = "Init";
					} else if (resultData[x][3].getVariable().toString()
							.equals("3")) {
						dataVector[x][7] = "Session";
					} else if (resultData[x][3].getVariable().toString()
							.equals("4")) {
						dataVector[x][7] = "Poll";
					}
					((DefaultTableModel) jTable1.getModel()).addRow(
							dataVector[x]);
				}
			}
		} catch (Exception e) {
			// Errors are only printed; the code after the catch still re-enables both buttons and
			// restores the cursor.
			e.printStackTrace();
		}
		if (isEmpty) {
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
		} else {
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
		}
		setNormalCursor();
	}
	
	/**
	 * Get MAC Address
	 * @param macAddress String
	 * @return String
	 */
	public String getMacAddress(String macAddress) {
		// Each character's code becomes two hex digits joined by colons, so characters with codes
		// 0, 26 and 43 give 00:1a:2b; codes above 255 give more than two digits.
		if (macAddress == null || macAddress.equals("")) {
			return "";
		}
		String macHdStr = "";
		char[] ca = macAddress.toCharArray();
		for (int i = 0; i < macAddress.length(); i++) {
			String str = "" + Integer.toHexString(ca[i]);
			if (str.length() == 1) {
				str = "0" + str;
			}
			macHdStr = macHdStr + str + ":";
		}
		// Removes the trailing colon; the string is never empty here because the input has at
		// least one character.
		return macHdStr.length() > 0 ? macHdStr.substring(0, macHdStr
				.length() - 1) : macHdStr;
	}
	
	/**
	 * Standalone test entry
	 * @param args
	 */
	public static void main(String[] args) {

		// Uses the constructor without an applet, so the SNMP helper is built with a null applet
		// and customInit is not called here.
		JFrame frame = new JFrame();
		frame.setSize(600, 480);
		PPPoESessionInformation_Screen e = new PPPoESessionInformation_Screen();
		Container c = frame.getContentPane();
		c.add(e);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		/**
		 * 初始化测试参数
		 */
		SNMPUtil.initForTest(e);
	}
	
	/**
	 * Action on Refresh button
	 * @param e ActionEvent
	 */
	public void refreshBtn_actionPerformed(ActionEvent e){
		startQueryThread();
	}
	
	/**
	 * Action on Export Button
	 * @param e ActionEvent
	 */
	public void exportBtn_actionPerformed(ActionEvent e){
		ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		exportDialog.addExportHeader("Title", "PPPoE Session Infomation");
		exportDialog.addDefaultExportHeader(props);

		DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
		// getDataVector returns the model's own row vectors, so the export receives the live rows
		// rather than copies.
		Vector vc = dtm.getDataVector();
		Vector realVec = new Vector();
		Vector head = new Vector();
		for (int i = 0; i < dtm.getColumnCount(); i++) {
			head.add(dtm
					.getColumnName(i));
		}
		// The header goes first and each data row moves down one place, so three table rows give
		// four entries; the VLAN ID name is included even when that column is hidden.
		realVec.add(0, head);
		for (int i = 0; i < vc.size(); i++) {
			realVec.add(i + 1, vc.get(i));
		}
		exportDialog.setExportData(realVec);
		exportDialog.setVisible(true);
	}
	
	
}
