/*
 * A Swing panel that reads three SNMP values from the device on a background thread and lets the
 * operator write two of them back. run() queries queryOIDList through miniDslamUtil and fills the
 * radio buttons, spinner and read-only text field. configure() sends the radio choice and spinner
 * value, and the device's answer comes back through setResult; on success, setResult starts a
 * fresh query so the panel shows what the device now holds. The host must call setProperties
 * before customInit, since customInit hands the shared ParameterObject to SNMPUtil and starts the
 * first query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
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
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class ARPProxySetting_Screen extends JPanel implements CustomInterface,
	Runnable, ConfigResultListener {

	/**
	 * Holds the parameters given to setProperties; the same object goes to miniDslamUtil in
	 * customInit and to CommitDialog on commit, so queries, sets and commit all use it.
	 */
	private ParameterObject po = new ParameterObject();

	/**
	 * Stays null when the no-argument constructor is used, as in main; it is passed on to SNMPUtil
	 * and CommitDialog as is.
	 */
	private Applet applet = null;

	/**
	 * Created in jbInit and used both by the query thread and by configure; it also delivers set
	 * outcomes to setResult.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Replaced by a new thread running run() on each customInit, refresh or successful set.
	 */
	private Thread queryThread = null;

	// Administrative state, life time, aging time.
	private String[] queryOIDList = { ".1.3.6.1.4.1.3646.1300.6.17.1.1.0",
	    ".1.3.6.1.4.1.3646.1300.6.17.2.2.0",
	    ".1.3.6.1.4.1.3646.1300.6.17.2.1.0" };

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(
	    148, 145, 140));

	JButton commitBtn = new JButton();

	JButton submitBtn = new JButton();

	JButton refreshBtn = new JButton();

	Border border2 = BorderFactory.createEtchedBorder(Color.white, new Color(
	    148, 145, 140));

	Border border3 = new TitledBorder(border2, "Boot Partition");

	JLabel jLabel1 = new JLabel();

	JLabel jLabel2 = new JLabel();

	JPanel jPanel3 = new JPanel();

	BorderLayout borderLayout2 = new BorderLayout();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	Border border4 = BorderFactory.createEtchedBorder(Color.white, new Color(
	    148, 145, 140));

	Border border5 = new TitledBorder(border4, "ARP Proxy Setting");

	JRadioButton jRadioButton1 = new JRadioButton();

	JRadioButton jRadioButton2 = new JRadioButton();

	/**
	 * Life time editor; configure reads its value through toString and sends it as an SnmpGauge.
	 */
	NumberJSpinner jSpinner1 = new NumberJSpinner(20, 20, 86400, 1, "Life Time");

	JLabel jLabel3 = new JLabel();

	ButtonGroup buttonGroup1 = new ButtonGroup();

	/**
	 * Shows the aging time read from the device; it is not editable and configure never sends it.
	 */
	JTextField jTextField1 = new JTextField();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public ARPProxySetting_Screen() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The applet is stored before jbInit because jbInit builds SNMPUtil from this field.
	 */
	public ARPProxySetting_Screen(Applet applet) {
		this.applet = applet;

		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		JFrame mainFrame = new JFrame();
		mainFrame.setTitle("ARP Proxry Setting Test");
		mainFrame.setSize(800, 600);

		ARPProxySetting_Screen aModule = new ARPProxySetting_Screen();
		mainFrame.getContentPane().add(aModule);
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		mainFrame.setVisible(true);
		mainFrame.show();

		SNMPUtil.initForTest(aModule);
	}

	/**
	 * jPanel3 is a fixed 500x300 area holding the settings grid (jPanel1) above the button row
	 * (jPanel2). In the grid, the labels sit in column 0 and the editors span columns 1 to 2.
	 */
	private void jbInit() throws Exception {
		this.setLayout(gridBagLayout2);
		jPanel2.setBorder(border1);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new ARPProxySetting_Screen_commitBtn_keyAdapter(
		    this));
		commitBtn
		    .addActionListener(new ARPProxySetting_Screen_commitBtn_actionAdapter(
		        this));
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new ARPProxySetting_Screen_submitBtn_keyAdapter(
		    this));
		submitBtn
		    .addActionListener(new ARPProxySetting_Screen_submitBtn_actionAdapter(
		        this));
		refreshBtn.setText("Refresh");
		refreshBtn
		    .addKeyListener(new ARPProxySetting_Screen_refreshBtn_keyAdapter(this));
		refreshBtn
		    .addActionListener(new ARPProxySetting_Screen_refreshBtn_actionAdapter(
		        this));
		jPanel1.setBorder(border5);
		jPanel1.setLayout(gridBagLayout1);
		jLabel1.setText("Administrative State:");
		jLabel2.setText("Life Time:");
		jPanel3.setLayout(borderLayout2);
		jPanel3.setBorder(border1);
		jPanel3.setMinimumSize(new Dimension(500, 300));
		jPanel3.setPreferredSize(new Dimension(500, 300));
		jRadioButton1.setText("Enable");
		jRadioButton2.setMaximumSize(new Dimension(80, 27));
		jRadioButton2.setMinimumSize(new Dimension(80, 27));
		jRadioButton2.setPreferredSize(new Dimension(80, 27));
		jRadioButton2.setText("Disable");
		jLabel3.setText("Aging Time :");
		jTextField1.setEditable(false);
		this.setMinimumSize(new Dimension(500, 300));
		this.setPreferredSize(new Dimension(500, 300));
		jPanel2.add(refreshBtn, null);
		jPanel2.add(submitBtn, null);
		jPanel2.add(commitBtn, null);
		jSpinner1.setBounds(1, 1, 1, 1);

		this.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
		    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0,
		        0), 0, 0));
		jPanel3.add(jPanel1, BorderLayout.CENTER);
		jPanel3.add(jPanel2, BorderLayout.SOUTH);

		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);

		jPanel1.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0,
		    GridBagConstraints.CENTER, GridBagConstraints.NONE,
		    new Insets(46, 52, 55, 0), 0, 0));
		jPanel1.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0,
		    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(46, 25,
		        55, 43), 0, 0));
		jPanel1.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(34, 19, 41,
		        37), 6, 5));
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE,
		    new Insets(46, 19, 0, 0), 0, 0));
		jPanel1
		    .add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
		        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(38, 19,
		            0, 57), 0, 0));
		jPanel1.add(jTextField1, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(33,
		        52, 41, 43), 148, 2));
		jPanel1.add(jSpinner1, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0,
		    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
		        35, 52, 0, 43), 75, 0));

		UIUtil.setAllComponentFont(this);

		// Built last, so it receives whatever applet the calling constructor set, or null.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		// Registers this panel so the outcome of configure's setValues call arrives in setResult.
		miniDslamUtil.setConfigResultListener(this);
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Commit is not changed here, so it stays enabled while queries and sets are running.
	 */
	public void setBtnState(boolean state) {
		refreshBtn.setEnabled(state);
		submitBtn.setEnabled(state);
	}

	public void clearScreen() {
	}

	public void setProperties(Properties props) {
		po.setParameters(props);
	}

	/**
	 * Must follow setProperties: it gives po to SNMPUtil and then starts the first read.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);

		startQueryThread();
	}

	public void destroy() {
		stopQueryThread();
	}

	public void startQueryThread() {
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread() {
		queryThread = null;
	}

	/**
	 * Runs on queryThread. It disables refresh and submit, fetches all three OIDs in one multi
	 * request, and fills the widgets in queryOIDList order.
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
		clearScreen();

		try {
			Object queryValueObject = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);

			// A null or SnmpNull result means the whole query failed. A timeout shows a
			// reachability message; any other failure shows SNMPUtil's last error string.
			if (queryValueObject == null
			    || queryValueObject instanceof SnmpNull) {
				// Query fail.
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
					    .showStatus(
					        UIUtil.getWindow(this),
					        "Query Result",
					        "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
					        JOptionPane.ERROR_MESSAGE);
				}
				else {
					SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
					    miniDslamUtil.getLastErrorString(),
					    JOptionPane.ERROR_MESSAGE);
				}

				// Only refresh is re-enabled here, so submit stays disabled until a read succeeds
				// and values never loaded from the device cannot be sent.
				refreshBtn.setEnabled(true);
				return;
			}

			SnmpVar[] result = (SnmpVar[]) queryValueObject;

			// A value of 1 selects Enable and any other value, such as 2 or 0, selects Disable.
			// This mirrors configure, which writes 1 for Enable and 2 otherwise.
			if (((SnmpInt) result[0]).intValue() == 1) {
				jRadioButton1.setSelected(true);
			}
			else {
				jRadioButton2.setSelected(true);
			}

			// Parses the variable's string form, so "300" becomes 300. A non-numeric value, or a
			// non-SnmpInt at index 0, throws; the catch below prints it and the buttons are then
			// re-enabled.
			jSpinner1.setValue(new Integer(result[1] + ""));

			jTextField1.setText(result[2].toString());
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}

		setBtnState(true);
		setNormalCursor();
	}

	public void configure() {
		// Only an explicit Yes goes on to submit; No or closing the dialog cancels.
		if (JOptionPane.showConfirmDialog(this,
		    "Are you sure to submit the data?", "Submit",
		    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION) {
			return;
		}

		// If setValues returns normally, the buttons and cursor are restored later by setResult;
		// if it throws, the catch below restores them.
		setBusyCursor();
		setBtnState(false);

		// -------Varible for jRadioButton1------------
		int r1 = jRadioButton1.isSelected() ? 1 : 2;

		// -----Varible for jSpinner1---------------
		int s1 = new Integer(jSpinner1.getValue().toString());
		// The order must match setOID: admin state as an integer, then life time as a gauge.
		SnmpVar[] setValue = { new SnmpInt(r1), new SnmpGauge(s1) };

		String[] setOID = { ".1.3.6.1.4.1.3646.1300.6.17.1.1.0",
		    ".1.3.6.1.4.1.3646.1300.6.17.2.2.0" };

		try {
			miniDslamUtil.setValues(setOID, setValue, SNMPUtil.SET_MULTIPLE_VALUE,
			    "ARP Proxry Setting");
		}
		catch (Exception exception) {
			setBtnState(true);
			setNormalCursor();
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
			    exception.toString(), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Callback for configure's set. On success it starts a new query, whose run() resets the
	 * cursor and buttons. On failure it shows the error and resets the cursor itself.
	 */
	public void setResult(ConfigResultEvent cre) {
		setBtnState(true);

		Vector configResult = SNMPUtil.getConfigResult(cre);

		if (!(SNMPUtil.isConfigSuccess(configResult))) {
			if (SNMPUtil.isTimeOut(configResult)) {
				SNMPUtil
				    .showStatus(
				        UIUtil.getWindow(this),
				        "Configuration Result",
				        "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
				        JOptionPane.ERROR_MESSAGE);
				// After a timeout, submit is disabled again, so a refresh must succeed before
				// another set.
				submitBtn.setEnabled(false);
			}
			else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
			}

			setNormalCursor();
		}
		else {
			startQueryThread();
		}
	}

	// SUBMIT
	public void submitBtn_actionPerformed(ActionEvent e) {
		configure();
	}

	public void commitBtn_actionPerformed(ActionEvent e) {
		// Runs on the event thread and returns only after commit and destroy finish; the dialog
		// uses the same parameters as this screen's queries.
		CommitDialog cDialog = new CommitDialog(UIUtil.getFrame(this), applet);
		cDialog.setParameterObject(po);
		cDialog.commit();
		cDialog.destroy();
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	void refreshBtn_keyReleased(KeyEvent e) {
		// Enter on the focused, enabled button fires the same action listener through doClick.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}

	void submitBtn_keyReleased(KeyEvent e) {
		// Same Enter handling as refresh, so a key press leads to configure's confirmation dialog.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && submitBtn.isEnabled()) {
			submitBtn.doClick();
		}
	}

	void commitBtn_keyReleased(KeyEvent e) {
		// Same Enter handling, leading to commitBtn_actionPerformed.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.isEnabled()) {
			commitBtn.doClick();
		}
	}
}
