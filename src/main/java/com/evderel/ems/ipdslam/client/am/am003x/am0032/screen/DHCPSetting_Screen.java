/*
 * A Swing panel that reads two DHCP values from a device over SNMP and writes them back through
 * SNMPUtil. A background thread, started by customInit or by Refresh, runs run(), which queries
 * both OIDs, stores the answers in valueList and selects the matching Enable/Disable radio
 * buttons. It then probes a table to decide whether the relay buttons may be edited. Submit calls
 * config(), which sends both values in one set request, and the outcome arrives in setResult,
 * which starts another query on success. The buttons are disabled and a busy cursor is shown while
 * either operation is in progress.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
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
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class DHCPSetting_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Set by stopQueryThread and cleared by startQueryThread; run checks it only once, before its
	 * first query.
	 */
	boolean isThreadStop = false;
	/**
	 * Connection parameters filled by setProperties, then handed to SNMPUtil in customInit and to
	 * CommitDialog on Commit.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Holds the thread running run(); it is replaced by each startQueryThread and cleared by
	 * stopQueryThread.
	 */
	private Thread queryThread = null;

	// values last read from the device
	private String[] valueList = new String[5];

	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	Border border2 = new TitledBorder(border1, "Administrative State");
	Border border3 = BorderFactory.createEtchedBorder(
			EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	ButtonGroup buttonGroup2 = new ButtonGroup();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JRadioButton jRadioButton3 = new JRadioButton();
	JRadioButton jRadioButton4 = new JRadioButton();
	JButton okBtn = new JButton();
	JButton refreshBtn = new JButton();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JButton commitBtn = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JPanel jPanel6 = new JPanel();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	JPanel jPanel7 = new JPanel();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	Border border4;
	TitledBorder titledBorder1;
	Border border5;
	TitledBorder titledBorder2;
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JRadioButton jRadioButton5 = new JRadioButton();
	JRadioButton jRadioButton6 = new JRadioButton();
	NumberJSpinner jSpinner1 = new NumberJSpinner(1, 1, 100000, 1, "action");
	JLabel jLabel6 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	ButtonGroup buttonGroup3 = new ButtonGroup();

	public DHCPSetting_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The applet is stored before jbInit because jbInit builds the SNMPUtil from it; the
	 * no-argument constructor leaves it null.
	 */
	public DHCPSetting_Screen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the layout, wires the button listeners, fills the action combo and creates the
	 * SNMPUtil, registering this panel as the receiver of set results so that setResult is called
	 * after config.
	 */
	private void jbInit() throws Exception {
		border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
				new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border4, "Administrative State");
		border2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
				Color.white, new Color(148, 145, 140)), "DHCP Setting");
		border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
				new Color(148, 145, 140));
		titledBorder2 = new TitledBorder(border5, "DHCP Broadcast Control");
		this.setLayout(borderLayout1);
		jPanel1.setBorder(border2);
		jPanel1.setLayout(borderLayout3);
		jPanel2.setBorder(border3);
		jLabel1.setText("DHCP Relay: ");
		jLabel2.setText("DHCP Option 82: ");
		jRadioButton1.setText("Enable");
		jRadioButton2.setText("Disable");
		jRadioButton3.setText("Enable");
		jRadioButton4.setText("Disable");
		okBtn.setMnemonic('0');
		okBtn.setText("Submit");
		okBtn.addKeyListener(new DHCPSetting_Screen_okBtn_keyAdapter(this));
		okBtn.addActionListener(new DHCPSetting_Screen_okBtn_actionAdapter(
				this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new DHCPSetting_Screen_refreshBtn_keyAdapter(
				this));
		refreshBtn
				.addActionListener(new DHCPSetting_Screen_refreshBtn_actionAdapter(
						this));
		jPanel3.setLayout(borderLayout2);
		jPanel4.setBorder(border1);
		jPanel4.setLayout(gridBagLayout2);
		jPanel5.setLayout(gridBagLayout1);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new DHCPSetting_Screen_commitBtn_keyAdapter(
				this));
		commitBtn
				.addActionListener(new DHCPSetting_Screen_commitBtn_actionAdapter(
						this));
		jPanel5.setBorder(titledBorder1);
		jPanel5.setMinimumSize(new Dimension(372, 200));
		jPanel5.setPreferredSize(new Dimension(372, 200));
		jPanel6.setLayout(gridBagLayout3);
		jPanel7.setLayout(gridBagLayout4);
		jPanel7.setBorder(titledBorder2);
		jLabel3.setText("Admin State: ");
		jLabel4.setText("Rate Limit: ");
		jLabel5.setText("Action to Vialoation:");
		jRadioButton5.setText("Enable");
		jRadioButton6.setText("Disable");
		jLabel6.setText("Packets / sec");
		jPanel2.add(refreshBtn, null);
		jPanel2.add(okBtn, null);
		jPanel2.add(commitBtn, null);
		jPanel1.add(jPanel6, BorderLayout.CENTER);
		jPanel6.add(jPanel5, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		// Grouping makes each Enable/Disable pair mutually exclusive, so the code only needs to
		// test the Enable button of each pair.
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		buttonGroup2.add(jRadioButton3);
		buttonGroup2.add(jRadioButton4);
		this.add(jPanel3, BorderLayout.CENTER);
		jPanel3.add(jPanel4, BorderLayout.CENTER);
		jPanel1.add(jPanel2, BorderLayout.SOUTH);
		jPanel5.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						20, 0, 20, 50), 0, 0));
		jPanel5.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 20), 0, 0));
		jPanel5.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel5.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						20, 0, 20, 0), 0, 0));
		jPanel5.add(jRadioButton3, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 20), 0, 0));
		jPanel5.add(jRadioButton4, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel7.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						20, 0, 20, 50), 0, 0));
		jPanel7.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						20, 0, 20, 0), 0, 0));
		jPanel7.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						20, 0, 20, 0), 0, 0));
		jPanel7.add(jRadioButton5, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 20), 0, 0));
		jPanel7.add(jRadioButton6, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel7.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel7.add(jLabel6, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel7.add(jComboBox1, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel4.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(29, 8, 0, 4), 0, 0));
		buttonGroup3.add(jRadioButton5);
		buttonGroup3.add(jRadioButton6);
		jComboBox1.addItem("no action");
		jComboBox1.addItem("drop packet");
		jComboBox1.addItem("send alarm");
		jComboBox1.addItem("drop packet and send alarm");

		// Created here so it exists even for the test entry point; its parameter object is only
		// attached later, in customInit.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
		UIUtil.setAllComponentFont(this);
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Must be called before customInit, which passes this parameter object to SNMPUtil.
	 */
	public void setProperties(Properties properties) {
		this.po.setParameters(properties);
	}

	/**
	 * Attaches the parameters and starts the first query; the applet argument is not used here.
	 */
	public void customInit(Applet applet) {
		this.miniDslamUtil.setParameterObject(this.po);
		this.startQueryThread();
	}

	/**
	 * Removes listeners and stops the query thread before releasing the SNMP resources.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		this.stopQueryThread();
		this.miniDslamUtil.releaseResources();
	}

	/**
	 * Starts run() on a new thread after clearing isThreadStop; called at startup, by Refresh and
	 * after a successful set.
	 */
	public void startQueryThread() {
		this.isThreadStop = false;
		this.queryThread = null;
		this.queryThread = new Thread(this);
		this.queryThread.start();
	}

	public void stopQueryThread() {
		// The flag is set before the interrupt, so a thread that has not yet reached its check in
		// run returns early.
		this.isThreadStop = true;
		if (this.queryThread != null)
			this.queryThread.interrupt();
		this.queryThread = null;
	}

	/**
	 * Maps each radio pair to the device encoding: Enable gives "1" and anything else gives "2".
	 * Only the first two of the five entries are filled.
	 */
	public String[] getInputValues() {
		String[] newValueList = new String[5];

		if (this.jRadioButton1.isSelected())
			newValueList[0] = "1";
		else
			newValueList[0] = "2";
		if (this.jRadioButton3.isSelected())
			newValueList[1] = "1";
		else
			newValueList[1] = "2";
		return newValueList;
	}

	/**
	 * Counts the positions where currentVal differs from the last read values, calling equals on
	 * currentVal, so its entries must be non-null. Example: currentVal {"1","2"} against valueList
	 * {"1","1"} gives 1.
	 */
	public int getChangedCount(String[] currentVal) {
		int changedCount = 0;
		for (int i = 0; i < currentVal.length; i++) {
			if (!currentVal[i].equals(this.valueList[i])) {
				changedCount++;
			}
		}
		return changedCount;
	}

	/**
	 * Returns, in index order, the OID for each position that getChangedCount counts, in an array
	 * sized by that count. With only index 1 changed, the result holds just the second OID. Only
	 * indices 0 and 1 have an OID here.
	 */
	public String[] getConfigOIDs(String[] currentVal) {
		String[] oids = { ".1.3.6.1.4.1.3646.1300.100.7.1.0",
				".1.3.6.1.4.1.3646.1300.100.7.2.0" };
		String[] selectedOIDs = null;
		selectedOIDs = new String[this.getChangedCount(currentVal)];
		int selectedCount = 0;
		for (int i = 0; i < currentVal.length; i++) {
			if (!currentVal[i].equals(this.valueList[i])) {
				selectedOIDs[selectedCount] = oids[i];
				selectedCount++;
			}
		}
		return selectedOIDs;
	}

	/**
	 * Parallel to getConfigOIDs, with the same positions in the same order; each changed string is
	 * parsed into an SnmpInt, so a non-numeric entry throws NumberFormatException.
	 */
	public SnmpVar[] getConfigVar(String[] currentVal) {
		SnmpVar[] selectedVar = null;
		selectedVar = new SnmpVar[this.getChangedCount(currentVal)];
		int selectedCount = 0;
		for (int i = 0; i < currentVal.length; i++) {
			if (!currentVal[i].equals(this.valueList[i])) {
				selectedVar[selectedCount] = new SnmpInt(Integer
						.parseInt(currentVal[i]));
				selectedCount++;
			}
		}
		return selectedVar;
	}

	/**
	 * Sends both values every time, whatever has changed; the buttons stay disabled until
	 * setResult runs or the catch below restores them.
	 */
	public void config() {
		this.setBusyCursor();
		this.setBtnState(false);

		// 1 when Enable is selected and 2 otherwise, matching the values that run() reads back.
		int selectedValue1 = 0;
		int selectedValue2 = 0;
		if (this.jRadioButton1.isSelected())
			selectedValue1 = 1;
		else
			selectedValue1 = 2;
		if (this.jRadioButton3.isSelected())
			selectedValue2 = 1;
		else
			selectedValue2 = 2;

		// Same two OIDs that run() queries, in the same order as the values below.
		String[] oids = { ".1.3.6.1.4.1.3646.1300.100.7.1.0",
				".1.3.6.1.4.1.3646.1300.100.7.2.0" };
		SnmpVar[] vars = { new SnmpInt(selectedValue1),
				new SnmpInt(selectedValue2) };
		try {
			// The last argument is the label passed with the set request. If setValues throws,
			// setResult is never reached, so the buttons and cursor are restored here and the
			// error shown.
			this.miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "DHCP Setting");
		} catch (Exception ex) {
			this.setBtnState(true);
			this.setNormalCursor();
			SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
					ex.toString(), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Runs on the query thread. The first request reads both values, and the second probes a table
	 * to decide whether the relay buttons can be edited.
	 */
	public void run() {
		this.setBusyCursor();
		this.setBtnState(false);
		String[] oids = { ".1.3.6.1.4.1.3646.1300.100.7.1.0",
				".1.3.6.1.4.1.3646.1300.100.7.2.0" };
		try {
			if (this.isThreadStop)
				return;
			Object result = this.miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			// A null or SnmpNull result means the query failed; a timeout gets a fixed message,
			// and other errors get the util's last error text.
			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
				else
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				// Only Refresh is re-enabled on this path, so Submit and Commit stay disabled
				// until a query succeeds.
				this.refreshBtn.setEnabled(true);
				this.setNormalCursor();
				return;
			} else {
				SnmpVar[] vars = (SnmpVar[]) result;
				// Stores each returned value as text, in OID order, for later comparison in
				// getChangedCount.
				for (int i = 0; i < vars.length; i++)
					this.valueList[i] = vars[i].toString();
				// Example: "2" selects Disable and "1" selects Enable; any other value leaves the
				// current selection as it was.
				if (vars[0].toString().equals("2"))
					this.jRadioButton2.setSelected(true);
				else if (vars[0].toString().equals("1"))
					this.jRadioButton1.setSelected(true);
				if (vars[1].toString().equals("2"))
					this.jRadioButton4.setSelected(true);
				else if (vars[1].toString().equals("1"))
					this.jRadioButton3.setSelected(true);
			}

			// the relay setting is only editable when this table query returns data
			String[] oidsCheckDhcpOption82 = { ".1.3.6.1.4.1.3646.1300.100.7.3.1.2" };
			Object checkDhcpOption82 = this.miniDslamUtil.queryValues(oidsCheckDhcpOption82, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			// A null reply disables the relay buttons and forces Disable on, overriding the value
			// just read; valueList still holds the value that was read.
			if (checkDhcpOption82 == null) {
				this.jRadioButton1.setEnabled(false);
				this.jRadioButton2.setEnabled(false);
				this.jRadioButton2.setSelected(true);
			} else {
				this.jRadioButton1.setEnabled(true);
				this.jRadioButton2.setEnabled(true);
			}

		} catch (Exception ex) {
			// An exception skips the rest of the try but still falls through to re-enable all
			// buttons below.
			ex.printStackTrace();
		}

		this.setBtnState(true);

		this.setNormalCursor();
	}

	/**
	 * Submit, Commit and Refresh are toggled together, so none of them can start another request
	 * while one is pending.
	 */
	public void setBtnState(boolean b) {
		this.okBtn.setEnabled(b);
		this.commitBtn.setEnabled(b);
		this.refreshBtn.setEnabled(b);
	}

	/**
	 * Receives the outcome of config's set request. Buttons are re-enabled in every case, and on
	 * success a new query reloads the values so that valueList and the radios match the device.
	 */
	public void setResult(ConfigResultEvent event) {
		this.setBtnState(true);

		Vector result = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result))
				SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			else
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
		} else {
			this.startQueryThread();
		}
		this.setNormalCursor();

	}

	/**
	 * Standalone test entry that builds the panel with no applet and lets SNMPUtil prepare it for
	 * testing.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("DHCP Setting");
		frame.setSize(800, 600);
		DHCPSetting_Screen runPanel = new DHCPSetting_Screen();
		frame.getContentPane().add(runPanel);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(runPanel);
	}

	public void okBtn_actionPerformed(ActionEvent e) {
		this.config();
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		this.startQueryThread();
	}

	public void commitBtn_actionPerformed(ActionEvent e) {
		// Gives the dialog the same parameter object the queries use, then commits and destroys it
		// in one step.
		CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
		dialog.setParameterObject(po);
		dialog.commit();
		dialog.destroy();
	}

	/**
	 * Releasing Enter on a focused button clicks it, but only while it is enabled, so a key press
	 * cannot start work during a pending query or set.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && this.refreshBtn.isEnabled())
			this.refreshBtn.doClick();
	}

	void okBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && this.okBtn.isEnabled())
			this.okBtn.doClick();
	}

	void commitBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && this.commitBtn.isEnabled())
			this.commitBtn.doClick();
	}

}
