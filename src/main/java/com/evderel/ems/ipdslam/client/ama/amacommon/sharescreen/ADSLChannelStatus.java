/*
 * Shows per-port channel status for a DSL device in two tabbed tables, one filled from ATUC
 * channel objects and one from ATUR channel objects, read over SNMP. Both constructors run init,
 * which builds the Swing components, lays them out, creates the two SNMPUtil helpers and the two
 * table models, and wires the Refresh button. customInit must run afterwards: it reads DEVICE_TYPE
 * to set the port count, gives the ParameterObject to the helpers and starts a load. Each load
 * runs one background thread per table model, and each thread walks the ports, asks getLineType
 * for the channel ifIndex, queries that channel's columns and appends a row. The shared showResult
 * flag limits a load to one error dialog across both threads.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Registers itself as a listener on its ParameterObject, but parameterChanged is empty, so new
 * parameter values are picked up only when code next reads po.
 */
public class ADSLChannelStatus extends JPanel implements CustomInterface, ParameterChangeListener {

	// for Bean Support
	//~Instance fields ////////////////////////////////////////////////////////////////////////////
	
	private boolean             initialized = false;
	/**
	 * Stays null when built with the no-argument constructor; getParameter then falls back to
	 * Utility.getParameter, and every SNMPUtil here is created with null.
	 */
	private Applet              applet = null;
	/**
	 * Only toggled by start and stop; no other method here reads it.
	 */
	private boolean             running = false;
	/**
	 * Root panel holding the button bar and the tabs; error dialogs use it to find their owning
	 * window.
	 */
	JPanel                      Top = null;
	JPanel                      JPanel1 = null;
	JButton                     RefreshBtn = null;
	JTabbedPane                 JTabbedPane1 = null;
	JPanel                      JPanel2 = null;
	JScrollPane                 JScrollPane1 = null;
	JTable                      atucTable = null;
	JPanel                      JPanel3 = null;
	JScrollPane                 JScrollPane2 = null;
	JTable                      aturTable = null;

	//~Instance fields for Applet Customizer //////////////////////////////////////////////////////
	private ParameterObject     po = null;

	//~Instance fields ////////////////////////////////////////////////////////////////////////////
	private SNMPUtil            atucSNMPUtil = null;
	private SNMPUtil            aturSNMPUtil = null;
	private AtucTableModel      atucTableModel = null;
	private AturTableModel      aturTableModel = null;
	/**
	 * Set to true at the start of every load and cleared by whichever code shows the first error
	 * dialog, so getLineType and both loader threads stop reporting once one report has been made.
	 */
	boolean                     showResult = true;
	/**
	 * Used to map port numbers to ifIndex values in getLineType; stays 3 until customInit parses
	 * DEVICE_TYPE.
	 */
	private int                 deviceType = 3;
	/**
	 * Number of ports each loader thread walks, from port 1 to TOTAL_ADSL; 48 until customInit
	 * derives it from the device type.
	 */
	private int                 TOTAL_ADSL = 48;

	
	//~ Methods ///////////////////////////////////////////////////////////////////////////////////

	public void stop() {
		// Repeated calls are harmless because the flag makes stop idempotent.
		if (!running) {
			return;
		}

		// beanstop
		running = false;
	}

	/**
	 * Same idempotent guard as stop.
	 */
	public void start() {
		if (running) {
			return;
		}

		// beanstart
		running = true;
	}

	// Main Initialization point
	public void init() {
		// Both constructors call init, so the guard keeps a second call from building a second set
		// of components.
		if (initialized) {
			return;
		}

		// beanInit
                setPreferredSize(new Dimension(800, 460));
                setSize(getPreferredSize());

                // The panel is its own container, so every component is added directly to this.
                final Container ADSLChannelStatusContainer = this;

                ADSLChannelStatusContainer.setLayout(new BorderLayout());

                // Order matters: setUpGUI needs the components from initVariables, setUpProperties
                // creates the SNMP helpers and table models the tables need, and setUpConnections
                // wires the button only after it exists. A failure is printed and the rest of the
                // steps in the try are skipped.
                try {
                        // component initialization
                        initVariables();
                        setUpGUI(ADSLChannelStatusContainer);
                        setUpProperties();
                        setUpConnections();
                } catch (Exception e) {
                        showStatus("Error in init method", e);
                }

                // Set even after an exception, so a failed init is not retried.
                initialized = true;
	}

        public ADSLChannelStatus() {                
            this.init();
        }

        public ADSLChannelStatus(Applet applet){                
            this.applet = applet;
            this.init();                
        }

	/**
	 * Looks up a value first in the ParameterObject, then in the applet if there is one, otherwise
	 * through Utility.getParameter; a null from all of these falls through to the built-in
	 * defaults below.
	 */
	public String getParameter(String parameterName) {
		if (po != null && po.getParameter(parameterName) != null) {
			return (String)po.getParameter(parameterName);
		}
		String value = null;
		if (applet != null) {
			value = applet.getParameter(parameterName);
		} else {
			value = (String)Utility.getParameter(parameterName);
		}
		// Only the names listed below get a default; any other missing name returns null.
		if (value == null) {
			if (parameterName.equals("HOST")) {
				value = "localhost";
			}
			if (parameterName.equals("MS_HOST")) {
				value = "localhost";
			}
			if (parameterName.equals("MS_MODE")) {
				value = "3";
			}
			if (parameterName.equals("PORT")) {
				value = "161";
			}
			if (parameterName.equals("MS_PORT")) {
				value = "9001";
			}
			if (parameterName.equals("CLIENT_SERVER")) {
				value = "TCP";
			}
			if (parameterName.equals("CLIENT_CLASS_NAME")) {
				value = "com.adventnet.management.transport.TcpClientTransportImpl";
			}
			if (parameterName.equals("URLPREFIX")) {
				value = "./projects/MiniDslamChassis/xml";
			}
            // Note that this default of 5 differs from the field default of 3 used before
            // customInit runs.
            if (parameterName.equals("DEVICE_TYPE")) {
				value = String.valueOf(5);
			}
		}
		return value;
	}

	/**
	 * setupDefaultValue runs first because it builds the table models and header renderers that
	 * the rest of the panel relies on.
	 */
	public void setUpProperties() {

		// beansetProperties
		setupDefaultValue();

		// JPanel1
		try {
			JPanel1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), new Color(0x666699)));
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + JPanel1, e);
		}

		// RefreshBtn
		try {
			RefreshBtn.setFont(new Font("SansSerif", Font.PLAIN,12));
			RefreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
			RefreshBtn.setText(" Refresh ");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + RefreshBtn, e);
		}

		// JTabbedPance1
		try {
			JTabbedPane1.setFont(new Font("SansSerif", Font.PLAIN,12));
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + JTabbedPane1, e);
		}
		// Grows the tabbed pane's preferred size by 405 pixels in width and 176 in height over
		// what its empty tabs would ask for.
		JTabbedPane1.setPreferredSize(new Dimension(JTabbedPane1. getPreferredSize().width + 405, JTabbedPane1. getPreferredSize().height + 176));
	}

	/**
	 * Creates the ParameterObject only when none was supplied through setParameterObject, then
	 * creates every component before any of them is laid out.
	 */
	public void initVariables() {
		if (po == null) {
			po = new ParameterObject();
		}
		Top = new JPanel();
		JPanel1 = new JPanel();
		RefreshBtn = new JButton();
		JTabbedPane1 = new JTabbedPane();
		JPanel2 = new JPanel();
		JScrollPane1 = new JScrollPane();
		atucTable = new JTable();
		JPanel3 = new JPanel();
		JScrollPane2 = new JScrollPane();
		aturTable = new JTable();

		// Registers this panel as the listener on the ParameterObject just made or kept.
		initializeParameters();
	}

	/**
	 * Places the tabbed pane in the centre and the Refresh button bar at the bottom; each tab
	 * holds one scroll pane that wraps one table.
	 */
	public void setUpGUI(Container ADSLChannelStatusContainer) {
		ADSLChannelStatusContainer.add(Top, BorderLayout.CENTER);
		Top.setLayout(new BorderLayout(5, 5));
		Top.add(JPanel1, BorderLayout.SOUTH);
		JPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		JPanel1.add(RefreshBtn);
		Top.add(JTabbedPane1, BorderLayout.CENTER);
		JTabbedPane1.addTab("ATUC", null, JPanel2, null);
		JPanel2.setLayout(new GridLayout(1, 0, 5, 5));
		JPanel2.add(JScrollPane1);
		JScrollPane1.getViewport().add(atucTable);
		JTabbedPane1.addTab("ATUR", null, JPanel3, null);
		JPanel3.setLayout(new GridLayout(1, 0, 5, 5));
		JPanel3.add(JScrollPane2);
		JScrollPane2.getViewport().add(aturTable);
	}

	/**
	 * Clicking Refresh clears both tables and starts a new load through the inner listener class.
	 */
	public void setUpConnections() {
		// control connections here
		RefreshBtn_RefreshBtn_conn refreshBtn_refreshbtn_conn = new RefreshBtn_RefreshBtn_conn();
		RefreshBtn.addActionListener(refreshBtn_refreshbtn_conn);

	}

	public void showStatus(String msg) {
		System.out.println("Internal Error :" + msg);
	}

	/**
	 * Prints the message and the stack trace to the console; nothing is shown to the user.
	 */
	public void showStatus(String msg, Exception e) {
		System.out.println("Internal Error :" + msg);
		e.printStackTrace();
	}

	/**
	 * Ignored when no ParameterObject exists yet.
	 */
	public void setProperties(Properties props) {
		if (po != null) {
			po.setParameters(props);
		}
	}

	private void initializeParameters() {
		if (po != null)
			po.addParameterChangeListener(this);
	}

	/**
	 * Detaches from the ParameterObject and halts any running loader thread in each model before
	 * dropping the references.
	 */
	public void destroy() {
		if (po != null) {
			po.removeParameterChangeListener(this);
			po = null;
		}
		if (atucTableModel != null) {
			atucTableModel.stop();
			atucTableModel = null;
		}
		if (aturTableModel != null) {
			aturTableModel.stop();
			aturTableModel = null;
		}
	}

	/**
	 * Replaces the ParameterObject and registers this panel as its listener.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		initializeParameters();
	}

	public void parameterChanged(ParameterObject po) {
	}

	//~Inner Classes //////////////////////////////////////////////////////////////////////////////

	class RefreshBtn_RefreshBtn_conn implements ActionListener,Serializable {
		/**
		 * Re-enables error reporting before clearing, so a failure during the new load can show a
		 * dialog again.
		 */
		public void actionPerformed(ActionEvent evt) {
			showResult = true;
			atucTableModel.clear();
			aturTableModel.clear();
			atucTableModel.refresh();
			aturTableModel.refresh();

		}
	}

	/**
	 * Lets a key press on the focused Refresh button trigger the same reload as a click;
	 * customInit attaches it.
	 */
	class ADSLChannelStatus_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
		ADSLChannelStatus adaptee;

		ADSLChannelStatus_refreshBtn_keyAdapter(ADSLChannelStatus adaptee) {
			this.adaptee = adaptee;
		}

		public void keyPressed(KeyEvent e) {
			adaptee.refreshBtn_keyPressed(e);
		}
	}

	/**
	 * Same steps as the button's action listener: reset showResult, clear both models, then
	 * restart both loader threads.
	 */
	public void refreshBtn_keyPressed(KeyEvent e) {
		showResult = true;
		atucTableModel.clear();
		aturTableModel.clear();
		atucTableModel.refresh();
		aturTableModel.refresh();
	}

	/**
	 * Must run after init, since it uses the models and SNMP helpers built there. For example,
	 * with DEVICE_TYPE set to 5 both TOTAL_ADSL and deviceType come from that value, and the first
	 * load starts at once.
	 */
	public void customInit(Applet applet) {
		TOTAL_ADSL = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(
				Integer.parseInt(po.getParameter("DEVICE_TYPE").toString()));			
		RefreshBtn.setEnabled(true);
		atucSNMPUtil.setParameterObject(po);
		aturSNMPUtil.setParameterObject(po);
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		setBusyCursor();
		showResult = true;
		atucTableModel.clear();
		aturTableModel.clear();
		atucTableModel.refresh();
		aturTableModel.refresh();

		RefreshBtn.addKeyListener(new ADSLChannelStatus_refreshBtn_keyAdapter(this));
	}

	/**
	 * The SNMP helpers must exist before the models, because each model constructor copies its
	 * owner's helper into its own field.
	 */
	public void setupDefaultValue() {
		atucSNMPUtil = new SNMPUtil(applet);
		aturSNMPUtil = new SNMPUtil(applet);
		atucTableModel = new AtucTableModel(this);
		aturTableModel = new AturTableModel(this);
		atucTable.setModel(atucTableModel);
		aturTable.setModel(aturTableModel);

		// Only the ATUC table gets fixed widths; ATUR widths are computed from header text below.
		atucTable.getColumnModel().getColumn(0).setPreferredWidth(48);
		atucTable.getColumnModel().getColumn(1).setPreferredWidth(68);
                atucTable.getColumnModel().getColumn(2).setPreferredWidth(120);
		atucTable.getColumnModel().getColumn(3).setPreferredWidth(120);
		atucTable.getColumnModel().getColumn(4).setPreferredWidth(135);
		atucTable.getColumnModel().getColumn(5).setPreferredWidth(140);                
		for (int index = 0; index < atucTable.getTableHeader().getColumnModel().getColumnCount(); index++) {
			atucTable.getTableHeader().getColumnModel().getColumn(index).setHeaderRenderer(new TipHeaderCellRenderer(atucTableModel));
		}
		for (int index = 0; index < aturTable.getTableHeader().getColumnModel().getColumnCount(); index++) {
			// Width is eight pixels per header character when that exceeds 60, otherwise 90. "Port
			// ID" has 7 characters, giving 56, so it gets 90; "Interleave Delay (ms)" has 21
			// characters and gets 168.
			aturTable.getColumnModel().getColumn(index).setPreferredWidth(aturTableModel.getColumnName(index).length() * 8 > 60 ? aturTableModel.getColumnName(index).length() * 8 : 90);
			aturTable.getTableHeader().getColumnModel().getColumn(index).setHeaderRenderer(new TipHeaderCellRenderer(aturTableModel));
		}

		// Each column gets its own MultiColorTableCellRenderer instance.
		for (int index = 0; index < atucTable.getColumnCount(); index++) {
			atucTable.getColumnModel().getColumn(index).setCellRenderer(new com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer());
		}
		for (int index = 0; index < aturTable.getColumnCount(); index++) {
			aturTable.getColumnModel().getColumn(index).setCellRenderer(new com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer());
		}

	}

	/**
	 *Method for testing
	 */
	public static void main(String[] args) {
		// to test
                ADSLChannelStatus app = new ADSLChannelStatus();
                
		// Stand-alone launcher: shows the panel in a frame that exits the JVM when closed, then
		// calls SNMPUtil.initForTest on it.
		JFrame jframe = new JFrame();
		jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jframe.getContentPane().add(app, BorderLayout.CENTER);
		jframe.pack();
		jframe.setVisible(true);
                SNMPUtil.initForTest(app);
	}

	/**
	 *customize application's cursor
	 */
	public void setBusyCursor() {
		// Only the panel gets the busy cursor; setNormalCursor also resets both table headers.
		setCursor(UIUtil.getBusyCursor());
	}

	/**
	 *customize application's cursor
	 */
	public void setNormalCursor() {
		atucTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
		aturTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 *Returns the channel ifIndex of the given port,
	 *0 if the port's line type is not recognized,
	 *-1 on query error
	 */
	public int getLineType(int portNumber) {
		/** --------------------------------------------------------------------------------------
		 check port status
		 ------------------------------------------------------------------------------------------ */
		int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portNumber, deviceType);
		// Builds a fresh helper on every call, so line-type lookups do not disturb the last error
		// code of the table models' shared helpers.
		SNMPUtil util = new SNMPUtil(applet);
		util.setParameterObject(po);
		// The instance suffix is the port's ifIndex, e.g. an ifIndex of 17 gives the base OID
		// followed by ".17".
		String oid = ".1.3.6.1.2.1.10.94.1.1.1.1.2." + ifIndex;
		SnmpVar var = null;
		var = (SnmpVar) util.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
		// Values 3 and 1 both map to getDsliIfIndexByLinePortIndex, 2 maps to
		// getDslfIfIndexByLinePortIndex, and any other value yields 0.
		if (var != null && !(var instanceof SnmpNull)) {
			if (var.toString().equals("3")) {
				return AMAIndexUtil.getDsliIfIndexByLinePortIndex(portNumber, deviceType);
			} else if (var.toString().equals("2")) {
				return AMAIndexUtil.getDslfIfIndexByLinePortIndex(portNumber, deviceType);
			} else if (var.toString().equals("1")) {
				// value 1 is handled like the interleaved channel
				return AMAIndexUtil.getDsliIfIndexByLinePortIndex(portNumber, deviceType);
			} else {
				// The caller turns 0 into a row of zeros instead of querying the channel.
				return 0;
			}
		} else {
			// 22: request timed out
			if (util.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				// The check-then-clear on showResult lets only the first timeout of a load show a
				// dialog; other failures only return -1.
				if (showResult) {
					showResult = false;
					com.evderel.ems.ipdslam.client.common.util.SNMPUtil.showStatus(UIUtil.getWindow(Top), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.OK_OPTION);
				}
			}
			// Any failed or null reply gives -1, which the table models treat as an error for that
			// port.
			return -1;
		}
	}

	/**
	 * Loads ATUR channel rows in its own thread; each row is the port label followed by one string
	 * per OID in oidList.
	 */
	static class AturTableModel extends AbstractTableModel implements Runnable {
		private String[] columnName = null;
		public String[]  tipText = null;
		private SNMPUtil miniDslamUtil = null;
		private String[] oidList = null;
		private SnmpOID snmpoid = null;
		private SnmpOID[] oidGroup = null;
		/**
		 * Holds one Vector of strings per port in load order; row i is port i + 1.
		 */
		private Vector db = new Vector();
		/**
		 * Volatile so that a loader thread sees at once when start has replaced it with a newer
		 * thread.
		 */
		private volatile Thread thisThread = null;
		private final ADSLChannelStatus owner;

		public AturTableModel(ADSLChannelStatus owner) { 
			this.owner = owner;       
			// One more column than there are OIDs, because column 0 is the port label.
			columnName = new String[]{"Port ID", "Interleave Delay (ms)", "Current Tx Rate (bps)", "Previous Tx Rate (bps)", "CRC Block Length (byte)"};
			tipText = new String[]{"", "Interleave delay for this ATUR channel(milli-seconds)", "Actual transmit rate on this ATUR channel(bps)", "The rate at the time of the last ATUR rate change trap event(bps)", "Length of the ATUR channel data-block on which the CRC operates(byte)"};
			oidList = new String[]{".1.3.6.1.2.1.10.94.1.1.5.1.1.", ".1.3.6.1.2.1.10.94.1.1.5.1.2.", ".1.3.6.1.2.1.10.94.1.1.5.1.3.", ".1.3.6.1.2.1.10.94.1.1.5.1.4."};
			oidGroup = new SnmpOID[oidList.length];
			// Shares the owner's ATUR helper, so its last error code reflects this model's most
			// recent multi-value query.
			miniDslamUtil = owner.aturSNMPUtil;
		}

		public String getTipText(int column) {
			return tipText[column];
		}

		public int getRowCount() {
			synchronized (db) {
				return db.size();
			} 
		}

		public int getColumnCount() {
			return columnName.length;
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			String data = null;
			data = (String) ((Vector) db.get(rowIndex)).get(columnIndex);

			return data;
		}

		public Class getColumnClass(int column) {
			// Every column reports String as its class, since all names are strings.
			return columnName[column].getClass();
		}

		public String getColumnName(int column) {
			return columnName[column];
		}

		/**
		 * Empties the rows and revalidates the table without starting a load.
		 */
		public void clear() {
			db.clear();
			owner.aturTable.revalidate();
		}

		/**
		 * Clears the rows and starts a fresh loader thread.
		 */
		public void refresh() {
			db.clear();
			start();
		}

		/**
		 * A thread still running from an earlier load is detached and interrupted, and rows it may
		 * have added are dropped. The new thread then starts from port 1.
		 */
		public void start() {
			if (thisThread != null && thisThread.isAlive()) {
				Thread old = thisThread;
				thisThread = null;
				old.interrupt();
				db.clear();
			}
			thisThread = null;
			thisThread = new Thread(this);
			thisThread.start();
		}

		/**
		 * Halts a running loader thread outright.
		 */
		public void stop() {
			if (thisThread != null && thisThread.isAlive()) {
				thisThread.stop();
			}
		}

		/**
		 * Walks ports 0 to TOTAL_ADSL - 1, adding one row per port. A null row ends the load
		 * unless the error is noSuchName; only the first error across both models shows a dialog.
		 */
		public void run() {
			Vector row = null;
			int i = 0;
			owner.setBusyCursor();
			while (i < owner.TOTAL_ADSL) {
				row = getRowFromDevice(i);
				if (row != null) {
					synchronized (db) {
						// A thread that start has replaced finds it is no longer thisThread and
						// exits without adding its row, so stale results never mix with the new
						// load.
						if (thisThread != Thread.currentThread()) {
							return;
						}
						db.add(row);
					}
				} else {
					// Another thread or getLineType has already shown a dialog, so this thread
					// stops quietly.
					if (owner.showResult == false) {       
						// an error has already been reported
						owner.setNormalCursor();
						return;
					}
					// 22: request timed out
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						if (owner.showResult) {
							owner.showResult = false;
							com.evderel.ems.ipdslam.client.common.util.SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
						}
						owner.setNormalCursor();
						System.out.println("return2");
						owner.RefreshBtn.setEnabled(true);
						return;
					// 2: noSuchName
					} else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.NOSUCHVARIABLE) {
						row = new Vector();
						i++;
						for (int index = 0; index < oidList.length; index++) {
							row.add("0");
						}
						continue;
					} else { 
						// any other error
						if (owner.showResult) {
							owner.showResult = false;						
							com.evderel.ems.ipdslam.client.common.util.SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), "QUERY Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
						}
						owner.setNormalCursor();
						owner.RefreshBtn.setEnabled(true);
						return;
					}
				}
				// Revalidates after each port so rows appear as they load.
				owner.aturTable.revalidate();
				i++;
			}
			// A full pass over all ports re-enables the button and restores the cursor.
			owner.RefreshBtn.setEnabled(true);
			owner.setNormalCursor();
		}

		/**
		 * Converts a zero-based row to a port number, e.g. row 0 becomes "Port 1". Returns null on
		 * any query failure, a row of zeros when the line type is 0, and otherwise the queried
		 * values.
		 */
		public Vector getRowFromDevice(int row) {
			int deviceLineType;
			Vector data = new Vector();
			int portNumber = row + 1;
			SnmpVar[] snmpVar = null;
			deviceLineType = owner.getLineType(portNumber);
			// -1 from getLineType means the line-type query failed.
			if (deviceLineType == -1) {
				return null;
			} else if (deviceLineType == 0) {
				data.add("Port " + portNumber);
				for (int index = 0; index < oidList.length; index++) {
					data.add("0");
				}
			} else {
				// add oid
				for (int i = 0; i < oidList.length; i++) {
					// Each OID is the prefix with the channel ifIndex appended, e.g. the prefixes
					// ending in ".1." to ".4." with index 17 become "...1.17" to "...4.17".
					oidGroup[i] = new SnmpOID(oidList[i] + deviceLineType);
				}
				// Fetches all four channel values in one multi-value request.
				Object var = miniDslamUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);
				if (var == null) {
					SNMPUtil.println(miniDslamUtil.getLastErrorString());
					return null;
				} else { // query ok.
					snmpVar = (SnmpVar[]) var;
					data.add("Port " + portNumber);
					// for table two DSLAM attribute
					try {
						// A null element in the reply discards the whole row, which run then
						// handles as an error.
						for (int i = 0; i < snmpVar.length; i++) {
							if (snmpVar[i] == null) {
								return null;
							}
							data.add(snmpVar[i].toString());
						}
					} catch (Exception e) {
						System.out.println("atur loop Error");
						e.printStackTrace();
					}
				}
			}
			return data;
		}
	}

	/**
	 * Loads ATUC channel rows in its own thread, like AturTableModel, but with an extra ATM Status
	 * column and different error reporting.
	 */
	static class AtucTableModel extends AbstractTableModel implements Runnable {
		private String[] columnName = null;
		public String[]  tipText = null;
		private SNMPUtil miniDslamUtil = null;
		private String[] oidList = null;
		private SnmpOID[] oidGroup = null;
		private Vector db = new Vector();
		private volatile Thread thisThread = null;
		private final ADSLChannelStatus owner;

		public AtucTableModel(ADSLChannelStatus owner) {        
			this.owner = owner;  
			columnName = new String[]{"Port ID", "ATM Status", "Interleave Delay (ms)",
			                          "Current Tx Rate (bps)", "Previous Tx Rate (bps)", "CRC Block Length (byte)"};
			tipText = new String[]{"", "Current ATM Status", "Interleave delay for this ATUC channel(milli-seconds)", "Actual transmit rate on this ATUC channel(bps)", "The rate at the time of the last ATUC rate change trap event(bps)", "Length of the ATUC channel data-block on which the CRC operates(byte)"};
			// The first entry feeds the ATM Status column; the other four feed the channel columns
			// in the order of columnName.
			oidList = new String[]{
				".1.3.6.1.4.1.4900.1.2.10.2.6.1.1.",
				".1.3.6.1.2.1.10.94.1.1.4.1.1.",
				".1.3.6.1.2.1.10.94.1.1.4.1.2.",
				".1.3.6.1.2.1.10.94.1.1.4.1.3.",
				".1.3.6.1.2.1.10.94.1.1.4.1.4."
			};
			oidGroup = new SnmpOID[oidList.length];
			// Shares the owner's ATUC helper, so its last error code reflects this model's latest
			// query.
			miniDslamUtil = owner.atucSNMPUtil;
		}

		public String getTipText(int column) {
			return tipText[column];
		}

		public int getRowCount() {
			synchronized (db) {
				return db.size();
			} 
		}

		public int getColumnCount() {
			return columnName.length;
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			String data = null;
			// Reads under the same lock the loader thread uses when adding rows.
			synchronized (db) {
				data = (String) ((Vector) db.get(rowIndex)).get(columnIndex);
			}
			if (data == null) {
				return data;
			}
			// ATM Status holds a numeric code that indexes
			// MibParams.gsvAdslAtucChanExtnCurrAtmStatus; a zero-filled row looks up entry 0.
			if (columnIndex == 1) {
				data = MibParams.gsvAdslAtucChanExtnCurrAtmStatus[Integer.parseInt(data)];
			}

			return data;
		}

		public Class getColumnClass(int column) {
			return columnName[column].getClass();
		}

		public String getColumnName(int column) {
			return columnName[column];
		}

		public void refresh() {
			db.clear();
			start();
		}

		public void clear() {
			db.clear();
			owner.atucTable.revalidate();
		}

		/**
		 * Same thread replacement as AturTableModel.start: any running thread is detached and
		 * interrupted before the new one starts.
		 */
		public void start() {
			if (thisThread != null && thisThread.isAlive()) {
				Thread old = thisThread;
				thisThread = null;
				old.interrupt();
				db.clear();
			}
			thisThread = null;
			thisThread = new Thread(this);
			thisThread.start();
		}

		public void stop() {
			if (thisThread != null && thisThread.isAlive()) {
				thisThread.stop();
			}
		}

		/**
		 * Same per-port loop as AturTableModel.run.
		 */
		public void run() {
			Vector row = null;
			int i = 0;
			owner.setBusyCursor();
			while (i < owner.TOTAL_ADSL) {
				row = getRowFromDevice(i);
				if (row != null) {
					synchronized (db) {
						if (thisThread != Thread.currentThread()) {
							return;
						}
						db.add(row);
					}
				} else {
					// getRowFromDevice here shows its own dialog and clears showResult on a query
					// failure, so such failures end the load at this check.
					if (owner.showResult == false) {
						// an error has already been reported
						owner.setNormalCursor();
						return;
					}
					// 22: request timed out
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						if (owner.showResult) {
							owner.showResult = false;
							com.evderel.ems.ipdslam.client.common.util.SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
						}
						owner.setNormalCursor();
						owner.RefreshBtn.setEnabled(true);
						return;
					// 2: noSuchName
					} else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.NOSUCHVARIABLE) {
						row = new Vector();
						i++;
						for (int index = 0; index < oidList.length; index++) {
							row.add("0");
						}
						continue;
					} else { // any other error
						if (owner.showResult) {
							owner.showResult = false;
							com.evderel.ems.ipdslam.client.common.util.SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), "QUERY Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
						}
						owner.setNormalCursor();
						owner.RefreshBtn.setEnabled(true);
						return;
					}
				}
				owner.atucTable.revalidate();
				i++;
			}
			owner.setNormalCursor();
		}

		public Vector getRowFromDevice(int row) {
			int deviceLineType;
			Vector data = new Vector();
			SnmpVar[] snmpVar = null;
			int portNumber = row + 1;
			deviceLineType = owner.getLineType(portNumber);
			if (deviceLineType == -1) {
				return null;
			} else if (deviceLineType == 0) {
				data.add("Port " + portNumber);
				for (int index = 0; index < oidList.length; index++) {
					data.add("0");
				}
			} else {
				// add oid
				for (int i = 0; i < oidList.length; i++) {
					oidGroup[i] = new SnmpOID(oidList[i] + deviceLineType);
				}
				Object var = miniDslamUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);
				// Reports the failure directly and clears showResult, which both stops later
				// dialogs and makes run exit at its showResult check.
				if (var == null || var instanceof SnmpNull) {
					com.evderel.ems.ipdslam.client.common.util.SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), miniDslamUtil.getLastErrorString());
					owner.showResult = false;
					return null;
				} else {
					// query ok.
					snmpVar = (SnmpVar[]) var;
				}
				// The label is added only once the query has succeeded, so a failed row never
				// reaches db.
				data.add("Port " + portNumber);
				// for table two DSLAM attribute
				try {
					for (int i = 0; i < snmpVar.length; i++) {
						if (snmpVar[i] == null) {
							return null;
						}
						data.add(snmpVar[i].toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return data;
		}
	}

	/**
	 * Header renderer that shows each column's tip text from the model it was built with; column
	 * 0's tip is empty.
	 */
	static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
		AbstractTableModel tableModel;

		public TipHeaderCellRenderer(AbstractTableModel tableModel) {
			this.tableModel = tableModel;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
		                                               int row, int column) {
			// Takes the look-and-feel header border so custom headers still match standard ones.
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setFont(new Font("SansSerif", Font.PLAIN, 12));
			setText(value.toString());
			setHorizontalAlignment(SwingConstants.CENTER);
			// Only the two model types here are expected; any other AbstractTableModel would fail
			// the cast in the else branch.
			if (tableModel instanceof AtucTableModel) {
				setToolTipText(((AtucTableModel) tableModel).getTipText(column));
			} else {
				setToolTipText(((AturTableModel) tableModel).getTipText(column));
			}
			return this;
		}
	}

}
