/*
 * Shows the administrative status of 48 ports in a table and lets the user set it over SNMP, using
 * column .1.3.6.1.2.1.2.2.1.7 of the standard interfaces table (1 up, 2 down, 3 testing).
 * customInit prepares the table, the port selector and deviceType, then starts a thread whose run
 * method reads every port and rebuilds the table and the selected port's status field. Enable and
 * Disable write one port through cfgStatus, and Submit writes a port range. Both go through
 * snmpUtil.setValues, and the answer comes back in setResult, which reports failures and starts a
 * new read. getParameter resolves settings from the ParameterObject first, then from the applet or
 * Utility, then from built-in defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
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
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

public class PortStatus_Screen extends JPanel implements CustomInterface, Runnable,
		ConfigResultListener {
	/**
	 * Rows are "Port N" plus a status text, in port order; submitBtn_actionPerformed reads status
	 * by row index and relies on that order.
	 */
	MultiColorTable jTable1 = new MultiColorTable();
	Properties props = null;
	boolean isThreadStop = false;
	/**
	 * Filled by setProperties, consulted first by getParameter, and handed to snmpUtil in
	 * customInit.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil snmpUtil = null;
	private Thread queryThread = null;
	/**
	 * Replaced in customInit by the DEVICE_TYPE parameter, which defaults to "5"; AMAIndexUtil
	 * uses it to turn a port number into an interface index.
	 */
	private int deviceType = 3;

	JPanel jPanel1 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton refreshBtn = new JButton();
	JButton enableBtn = new JButton();
	JButton disableBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	/**
	 * Filled with Port(1..48) in customInit, so the selected index is the port number minus one.
	 */
	JComboBox jComboBox1 = new JComboBox();
	/**
	 * Holds the selected port's status as written by run; run and setResult read it back to decide
	 * which of Enable or Disable to grey out.
	 */
	JTextField jTextField1 = new JTextField();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout4 = new BorderLayout();
	JButton jButton1 = new JButton();
	JPanel jPanel7 = new JPanel();
	JLabel jLabel3 = new JLabel();
	/**
	 * fromCB and toCB are kept so that from is never after to by their two listeners.
	 */
	JComboBox fromCB = new JComboBox();
	JLabel jLabel4 = new JLabel();
	JComboBox toCB = new JComboBox();
	JLabel jLabel5 = new JLabel();
	JComboBox statusCB = new JComboBox();
	JButton submitBtn = new JButton();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();

	/**
	 * Leaves applet null, so getParameter falls back to Utility.getParameter; an exception from
	 * jbInit is only printed.
	 */
	public PortStatus_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PortStatus_Screen(Applet ap) {
		applet = ap;

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the layout, fills the range selectors with "Port 1" to "Port 48" and creates
	 * snmpUtil.
	 */
	private void jbInit() throws Exception {
		for (int i = 0; i < 48; i++) {
			fromCB.addItem("Port " + (i + 1));
			toCB.addItem("Port " + (i + 1));
		}

		// The order matters: index 0 and 1 plus one give the SNMP values 1 (Enable) and 2
		// (Disable) in submitBtn_actionPerformed.
		statusCB.addItem("Enable");
		statusCB.addItem("Disable");

		setLayout(borderLayout2);
		jPanel6.setBorder(border1);
		jPanel7.setBorder(border1);
		jPanel5.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setPreferredSize(new Dimension(180, 150));
		jPanel1.setLayout(borderLayout1);
		jPanel3.setBorder(border1);
		jPanel2.setBorder(border1);
		jPanel2.setLayout(gridBagLayout2);
		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new PortStatus_Screen_refreshBtn_actionAdapter(this));
		enableBtn.setText("Enable");
		enableBtn.addActionListener(new PortStatus_Screen_enableBtn_actionAdapter(this));
		disableBtn.setText("Disable");
		disableBtn.addActionListener(new PortStatus_Screen_disableBtn_actionAdapter(this));
		jLabel1.setText("Port: ");
		jLabel2.setText("Port Status: ");
		jTextField1.setEditable(false);
		jPanel4.setLayout(borderLayout3);
		jPanel6.setPreferredSize(new Dimension(10, 39));
		jPanel5.setLayout(borderLayout4);
		jButton1.setText("Refresh");
		jButton1.addActionListener(new PortStatus_Screen_jButton1_actionAdapter(this));
		jPanel7.setPreferredSize(new Dimension(10, 39));
		jLabel3.setText("From:");
		jLabel4.setText("To:");
		jLabel5.setText("                    ");
		submitBtn.setText("Submit");
		submitBtn.addActionListener(new PortStatus_Screen_submitBtn_actionAdapter(this));
		fromCB.addActionListener(new PortStatus_Screen_fromCB_actionAdapter(this));
		toCB.addActionListener(new PortStatus_Screen_toCB_actionAdapter(this));
		jLabel6.setText("                      ");
		jLabel7.setText("      ");
		jPanel1.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(enableBtn, null);
		jPanel3.add(disableBtn, null);
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		jPanel2.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
				54, 35, 0, 61), 84, 0));
		jPanel2.add(jTextField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(36, 35, 50, 61), 107, 0));
		jPanel2
			.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(39, 45,
					50, 0), 0, 0));
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(54,
				45, 0, 38), 0, 0));
		add(jPanel4, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1);
		jPanel4.add(jPanel5, BorderLayout.CENTER);
		jPanel4.add(jPanel6, BorderLayout.SOUTH);
		jPanel6.add(jButton1, null);
		jPanel4.add(jPanel7, BorderLayout.NORTH);
		jPanel7.add(jLabel3);
		jPanel7.add(fromCB);
		jPanel7.add(jLabel7);
		jPanel7.add(jLabel4);
		jPanel7.add(toCB);
		jPanel7.add(jLabel5);
		jPanel7.add(statusCB);
		jPanel7.add(jLabel6);
		jPanel7.add(submitBtn);
		jPanel5.add(jScrollPane1, BorderLayout.CENTER);
		UIUtil.setAllComponentFont(this);

		snmpUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		// Set answers from snmpUtil are delivered to setResult through this registration.
		snmpUtil.setConfigResultListener(this);
	}

	/**
	 * Covers only the three single-port buttons; Submit and the lower Refresh stay as they are.
	 */
	public void setBtnState(boolean b) {
		refreshBtn.setEnabled(b);
		enableBtn.setEnabled(b);
		disableBtn.setEnabled(b);
	}

	/**
	 * Reads the 48 ports in eight requests of six OIDs each, with port number i*6+j+1; for
	 * example, i=2, j=3 gives port 16. Being synchronized, two started threads rebuild the table
	 * one after the other instead of interleaving rows.
	 */
	public synchronized void run() {
		setBusyCursor();
		setBtnState(false);
		jComboBox1.setEnabled(false);

		try {
			DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
			dtm.setRowCount(0);

			for (int i = 0; i < 8; i++) {
				String[] linebuffer = new String[6];
				for (int j = 0; j < 6; j++) {
					// The OID suffix is the interface index of the port under the current
					// deviceType.
					linebuffer[j] = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(i * 6 + j + 1, deviceType);
				}

				SnmpVar[] temp = (SnmpVar[]) snmpUtil.queryValues(linebuffer, SNMPUtil.QUERY_TYPE_MULTI);

				// Rows from batches already read stay in the table, and only the upper Refresh is
				// left enabled.
				if (temp == null) // Time Out
				{
					setNormalCursor();
					jComboBox1.setEnabled(true);
					setBtnState(false);
					refreshBtn.setEnabled(true);

					SNMPUtil.showStatus(
							UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
					return;
				}

				Vector vector = null;
				for (int j = 0; j < 6; j++) {
					vector = new Vector();
					vector.add("Port " + (i * 6 + j + 1));

					// A value other than 1, 2 or 3 still adds a row, holding only the port name.
					if (temp[j].toString().equals("1")) {
						// The text field holds the status of the port chosen in jComboBox1.
						if (i * 6 + j == jComboBox1.getSelectedIndex()) jTextField1.setText("Enable");
						vector.add("Enable");
					} else if (temp[j].toString().equals("2")) {
						if (i * 6 + j == jComboBox1.getSelectedIndex()) jTextField1.setText("Disable");
						vector.add("Disable");
					} else if (temp[j].toString().equals("3")) {
						if (i * 6 + j == jComboBox1.getSelectedIndex()) jTextField1.setText("Testing");
						vector.add("Testing");
					}
					dtm.addRow(vector);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Also reached after an exception, which is printed, so controls are always restored
		// except on timeout.
		setNormalCursor();
		jComboBox1.setEnabled(true);
		setBtnState(true);

		// Greys out the button for the state the port already has; "Testing" leaves both enabled.
		if (jTextField1.getText().equals("Enable")) {
			enableBtn.setEnabled(false);
		} else if (jTextField1.getText().equals("Disable")) {
			disableBtn.setEnabled(false);
		}
	}

	/**
	 * Must follow setProperties so that po holds the parameters; a non-numeric DEVICE_TYPE makes
	 * parseInt throw.
	 */
	public void customInit(Applet applet) {
		DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
		dtm.setRowCount(0);
		dtm.setColumnCount(0);
		dtm.addColumn("Port");
		dtm.addColumn("Port Status");
		jTable1.setEnabled(false);

		snmpUtil.setParameterObject(po);

		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));

		for (int i = 1; i <= 48; i++) {
			jComboBox1.addItem(new Port(i));
		}

		int i = 1;
		// PortIndex is an interface index turned into a 1-based port; if the minimum index were
		// 100, PortIndex 105 gives i = 6 and selects Port 6. A value outside 1..48 makes
		// setSelectedIndex throw.
		if (po.getParameter("PortIndex") != null) {
			i = (Integer.parseInt((String) po.getParameter("PortIndex"))) -
					AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
		}

		jComboBox1.setSelectedIndex(i - 1);
		// The listener is added after the initial selection so that the selection does not start
		// an extra query; the call below does the first read.
		jComboBox1.addActionListener(new PortStatus_Screen_jComboBox1_actionAdapter(this));
		startQueryThread();
	}

	/**
	 * Interrupts the query thread and drops the reference.
	 */
	public void destroy() {
		stopQueryThread();
	}

	/**
	 * Loads the properties into po, where getParameter looks first.
	 */
	public void setProperties(Properties _props) {
		props = _props;
		po.setParameters(props);
	}

	/**
	 * Called by snmpUtil with the answer to a set from cfgStatus or submitBtn_actionPerformed. It
	 * re-enables controls, using the status field as it stood before the set, and shows a timeout
	 * message or the detailed result only on failure. It then always starts a query so the table
	 * shows the device's actual state.
	 */
	public void setResult(ConfigResultEvent ev) {
		setBtnState(true);

		if (jTextField1.getText().equals("Enable")) {
			enableBtn.setEnabled(false);
		} else if (jTextField1.getText().equals("Disable")) {
			disableBtn.setEnabled(false);
		}

		jComboBox1.setEnabled(true);

		Vector vec = SNMPUtil.getConfigResult(ev);

		if (!SNMPUtil.isConfigSuccess(vec)) {
			if (SNMPUtil.isTimeOut(vec)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vec);
			}
		}

		startQueryThread();
		setNormalCursor();
	}

	public void startQueryThread() {
		// A new thread is started on each call; a thread already running is not stopped, but run
		// is synchronized, so queries fill the table one after another.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread() {
		// Sets the flag and interrupts the thread; run itself does not read isThreadStop.
		isThreadStop = true;

		if (queryThread != null) {
			queryThread.interrupt();
		}

		queryThread = null;
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * It is better to use 'getParameter' instead of applet.getParameter() function since it can deal with both Applet and Application.
	 */
	public String getParameter(String key) {
		// Keys without a value and not listed below return null; for example, DEVICE_TYPE with
		// nothing configured returns "5".
		if (po != null && po.getParameter(key) != null) {
			return (String) po.getParameter(key);
		}

		String param = null;

		if (applet != null) {
			param = applet.getParameter(key);
		} else {
			param = (String) Utility.getParameter(key);
		}

		//If the value of the 'key' can't be found in the parameter list, then use the default value
		if (param == null) {
			if (key.equals("HOST")) {
				param = "localhost";
			}

			if (key.equals("MS_HOST")) {
				param = "localhost";
			}

			if (key.equals("MS_MODE")) {
				param = "3";
			}

			if (key.equals("PORT")) {
				param = "161";
			}

			if (key.equals("MS_PORT")) {
				param = "9001";
			}

			if (key.equals("CLIENT_CLASS_NAME")) {
				param = "com.adventnet.management.transport.TcpClientTransportImpl";
			}

			if (key.equals("CLIENT_SERVER")) {
				param = "TCP";
			}

			if (key.equals("URLPREFIX")) {
				param = "./projects/MiniDslamChassis/xml";
			}

			if (key.equals("DEVICE_TYPE")) {
				param = String.valueOf(5);
			}
		}

		return param;
	}

	/**
	 * Runs the panel in a frame with no applet, so parameters come from po or Utility.
	 */
	public static void main(String args[]) {
		final JFrame frame = new JFrame();
		frame.setTitle("Port Status");
		frame.setSize(400, 360);

		PortStatus_Screen mgmt = new PortStatus_Screen();
		frame.getContentPane().add(mgmt);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(mgmt);
	}

	/**
	 * Each selection change reads all 48 ports again, which is also how the status field follows
	 * the selection.
	 */
	public void jComboBox1_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Writes mode (1 enable, 2 disable) to the selected port; selected index 4 is port 5, mapped
	 * to its interface index. Controls stay disabled until setResult runs. If setValues throws,
	 * only the cursor is restored.
	 */
	private void cfgStatus(int mode) {
		setBtnState(false);
		jComboBox1.setEnabled(false);
		setBusyCursor();

		int val = jComboBox1.getSelectedIndex() + 1;
		int i = AMAIndexUtil.getDslIfIndexByLinePortIndex(val, deviceType);

		try {
			snmpUtil.setValues(".1.3.6.1.2.1.2.2.1.7." + i, new SnmpInt(mode), "Port Status Configuration");
		} catch (Exception ex) {
			setNormalCursor();
		}
	}

	public void enableBtn_actionPerformed(ActionEvent e) {
		cfgStatus(1);
	}

	public void disableBtn_actionPerformed(ActionEvent e) {
		cfgStatus(2);
	}

	/**
	 * Moving from past to drags to along; for example, from index 10 with to at 5 sets to 10. The
	 * toCB event that this fires sees to equal to from and changes nothing.
	 */
	public void fromCB_actionPerformed(ActionEvent e) {
		int from = fromCB.getSelectedIndex();
		int to = toCB.getSelectedIndex();

		if (from > to) {
			toCB.setSelectedIndex(from);
		}
	}

	/**
	 * The mirror of fromCB_actionPerformed: moving to before from pulls from back to it.
	 */
	public void toCB_actionPerformed(ActionEvent e) {
		int from = fromCB.getSelectedIndex();
		int to = toCB.getSelectedIndex();

		if (to < from) {
			fromCB.setSelectedIndex(to);
		}
	}

	public void jButton1_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Writes only the ports in the range whose table status differs from the chosen one. For
	 * example, from Port 3 to Port 5 with Enable, and rows showing Enable, Disable and Testing,
	 * sends value 1 to ports 4 and 5 in one multi-value set. Unlike cfgStatus, it neither disables
	 * controls nor sets the busy cursor; the answer goes to setResult.
	 */
	public void submitBtn_actionPerformed(ActionEvent e) {
		try {
			int start = fromCB.getSelectedIndex();
			int end = toCB.getSelectedIndex();
			// Yields "Enable" or "Disable", the same texts run puts in the table.
			String status = statusCB.getSelectedItem() + "";
			int val = statusCB.getSelectedIndex() + 1;
			Vector vec = new Vector();

			DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();

			for (int i = start; i <= end; i++) {
				// Reads the table by row index, so the table must already hold all 48 rows in port
				// order; if not, this throws and a message is shown.
				if (!status.equals(dtm.getValueAt(i, 1))) {
					vec.add((i + 1) + "");
				}
			}

			int size = vec.size();

			if (size == 0) {
				JOptionPane.showMessageDialog(this, "No any Change!", "Information", JOptionPane.INFORMATION_MESSAGE);

				return;
			}

			String[] linebuffer = new String[size];
			SnmpVar[] value = new SnmpVar[size];

			for (int i = 0; i < size; i++) {
				// vec holds 1-based port numbers as strings, parsed back here.
				linebuffer[i] = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(Integer.parseInt(vec.get(i) + ""), deviceType);

				value[i] = new SnmpInt(val);
			}

			snmpUtil.setValues(linebuffer, value, SNMPUtil.SET_MULTIPLE_VALUE, "Enable/Disable port");
		} catch (Exception ex) {
			// Any exception, such as a short table, ends here before anything is sent.
			JOptionPane.showMessageDialog(this, "Port status is not available, please refresh.", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Inside this class the simple name refers to this nested adapter, not the package-level class
	 * of the same name, which takes a PortStatusMgmt; jbInit registers these nested adapters.
	 */
	class PortStatus_Screen_enableBtn_actionAdapter implements ActionListener {
		private PortStatus_Screen adaptee;

		PortStatus_Screen_enableBtn_actionAdapter(PortStatus_Screen adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.enableBtn_actionPerformed(e);
		}
	}

	class PortStatus_Screen_refreshBtn_actionAdapter implements ActionListener {
		private PortStatus_Screen adaptee;

		PortStatus_Screen_refreshBtn_actionAdapter(PortStatus_Screen adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.refreshBtn_actionPerformed(e);
		}
	}

	class PortStatus_Screen_jComboBox1_actionAdapter implements ActionListener {
		private PortStatus_Screen adaptee;

		PortStatus_Screen_jComboBox1_actionAdapter(PortStatus_Screen adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBox1_actionPerformed(e);
		}
	}

	class PortStatus_Screen_disableBtn_actionAdapter implements ActionListener {
		private PortStatus_Screen adaptee;

		PortStatus_Screen_disableBtn_actionAdapter(PortStatus_Screen adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.disableBtn_actionPerformed(e);
		}
	}

	class PortStatus_Screen_fromCB_actionAdapter implements ActionListener {
		private PortStatus_Screen adaptee;

		PortStatus_Screen_fromCB_actionAdapter(PortStatus_Screen adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.fromCB_actionPerformed(e);
		}
	}

	class PortStatus_Screen_toCB_actionAdapter implements ActionListener {
		private PortStatus_Screen adaptee;

		PortStatus_Screen_toCB_actionAdapter(PortStatus_Screen adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.toCB_actionPerformed(e);
		}
	}

	class PortStatus_Screen_jButton1_actionAdapter implements ActionListener {
		private PortStatus_Screen adaptee;

		PortStatus_Screen_jButton1_actionAdapter(PortStatus_Screen adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButton1_actionPerformed(e);
		}
	}

	class PortStatus_Screen_submitBtn_actionAdapter implements ActionListener {
		private PortStatus_Screen adaptee;

		PortStatus_Screen_submitBtn_actionAdapter(PortStatus_Screen adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.submitBtn_actionPerformed(e);
		}
	}
}
