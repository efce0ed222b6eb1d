/*
 * A Swing panel that reads one SNMP integer from a device, shows it in a spinner as a MAC aging
 * time in seconds, and writes the spinner value back. Refresh runs the read on a background thread
 * through run(). Submit asks for confirmation, then starts an asynchronous set through SNMPUtil,
 * whose outcome arrives in setResult. A successful set starts a new read, so the spinner shows
 * what the device now holds. The parameter object po is shared by the SNMP helper and the commit
 * dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * setProperties should run before customInit, because customInit hands po to the SNMP helper and
 * starts the first query.
 */
public class MacAging_Screen extends JPanel implements CustomInterface,
		Runnable, ConfigResultListener {
	/**
	 * Filled by setProperties and passed both to the SNMP helper and to each CommitDialog.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;

	private SNMPUtil miniDslamUtil = null;

	/**
	 * Reference to the most recent query thread; startQueryThread replaces it and stopQueryThread
	 * clears it.
	 */
	private Thread queryThread = null;

	/**
	 * Checked by run after the query returns, so a stopped thread leaves the screen untouched.
	 */
	private boolean isThreadStop = false;

	/**
	 * A single OID used both for reading and for writing, so values[0] in run and bindings[0] in
	 * configure refer to the same object.
	 */
	private String[] queryOIDList = { ".1.3.6.1.2.1.17.4.2.0" };

	JPanel jPanel1 = new JPanel();

	Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(
			148, 145, 140));

	Border border2 = new TitledBorder(border1, "MAC Aging Setting");

	JRadioButton jRadioButton1 = new JRadioButton();

	JRadioButton jRadioButton2 = new JRadioButton();

	JPanel jPanel2 = new JPanel();

	Border border3 = BorderFactory.createEtchedBorder(Color.white, new Color(
			148, 145, 140));

	Border border4 = new TitledBorder(border3, "Unicast MAC Aging");

	JLabel jLabel1 = new JLabel();

	/**
	 * Its Integer model value is set by run and read by configure.
	 */
	NumberJSpinner jSpinner1 = new NumberJSpinner(10, 10, 1000, 1, "Aging Time");

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	JPanel jPanel3 = new JPanel();

	JButton refreshBtn = new JButton();

	JButton submitBtn = new JButton();

	Border border5 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	ButtonGroup buttonGroup1 = new ButtonGroup();

	JPanel jPanel4 = new JPanel();

	BorderLayout borderLayout2 = new BorderLayout();

	GridBagLayout gridBagLayout3 = new GridBagLayout();

	JButton commitBtn = new JButton();

	Border border6 = BorderFactory.createEtchedBorder(Color.white, new Color(
			148, 145, 140));

	Border border7 = new TitledBorder(border6, "Unicast MAC Aging");

	BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * Leaves applet null, which jbInit then passes to SNMPUtil; exceptions from jbInit are
	 * printed, not rethrown.
	 */
	public MacAging_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public MacAging_Screen(java.applet.Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Standalone test harness: shows the panel in a frame, then calls SNMPUtil.initForTest with
	 * it.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("MAC Aging Test");
		frame.setSize(600, 480);
		MacAging_Screen screen = new MacAging_Screen();
		frame.getContentPane().add(screen);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
		SNMPUtil.initForTest(screen);
	}

	/**
	 * Builds the layout first, then creates the SNMP helper and registers this panel as its config
	 * result listener, so set outcomes come back through setResult.
	 */
	private void jbInit() throws Exception {
		this.setLayout(gridBagLayout3);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout1);
		jRadioButton1.setText("Disable MAC Aging");
		jRadioButton1
				.addActionListener(new MacAging_Screen_jRadioButton1_actionAdapter(
						this));
		jRadioButton2.setText("Enable MAC Aging");
		jRadioButton2
				.addActionListener(new MacAging_Screen_jRadioButton2_actionAdapter(
						this));
		jPanel2.setBorder(border4);
		jPanel2.setLayout(gridBagLayout2);
		jLabel1.setText("Aging Time (sec): ");
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new MacAging_Screen_refreshBtn_keyAdapter(
				this));
		refreshBtn
				.addActionListener(new MacAging_Screen_refreshBtn_actionAdapter(
						this));
		submitBtn.setText("Submit");
		submitBtn
				.addKeyListener(new MacAging_Screen_submitBtn_keyAdapter(this));
		submitBtn
				.addActionListener(new MacAging_Screen_submitBtn_actionAdapter(
						this));
		jPanel3.setBorder(border5);
		jSpinner1.setMinimumSize(new Dimension(200, 22));
		jSpinner1.setPreferredSize(new Dimension(200, 22));
		jPanel4.setBorder(border1);
		jPanel4.setMinimumSize(new Dimension(457, 340));
		jPanel4.setPreferredSize(new Dimension(457, 340));
		jPanel4.setLayout(borderLayout2);
		commitBtn.setText("Commit");
		commitBtn
				.addKeyListener(new MacAging_Screen_commitBtn_keyAdapter(this));
		commitBtn
				.addActionListener(new MacAging_Screen_commitBtn_actionAdapter(
						this));
		jPanel3.add(refreshBtn);
		jPanel3.add(submitBtn);
		jPanel3.add(commitBtn);
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						15, 0, 0), 0, 0));
		jPanel2.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						30, 0, 15), 0, 0));
		jPanel4.add(jPanel3, BorderLayout.SOUTH);
		this.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel4.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jRadioButton1, BorderLayout.NORTH);
		jPanel1.add(jRadioButton2, BorderLayout.WEST);
		jPanel1.add(jPanel2, BorderLayout.CENTER);

		// Runs after every child is added, so the font reaches the whole tree.
		UIUtil.setAllComponentFont(this);

		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Only Refresh and Submit are toggled; Commit stays enabled throughout.
	 */
	public void setBtnState(boolean enabled) {
		refreshBtn.setEnabled(enabled);
		submitBtn.setEnabled(enabled);
	}

	public void clearScreen() {
	}

	public void setProperties(Properties properties) {
		po.setParameters(properties);
	}

	/**
	 * Hiding both radio buttons leaves the spinner in the enabled state it was built with.
	 */
	public void customInit(java.applet.Applet applet) {
		jRadioButton1.setVisible(false);
		jRadioButton2.setVisible(false);
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	/**
	 * The thread is stopped before resources are released; a query still in progress then sees
	 * isThreadStop and returns without updating the screen.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Each call starts a fresh thread that runs run() on this panel.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread() {
		// Set before the interrupt so the thread, on waking or returning, exits at the
		// isThreadStop check.
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Disables buttons and shows a busy cursor, queries the OID, then fills the spinner and
	 * restores buttons and cursor.
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		try {
			Object object = miniDslamUtil
					.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
			if (isThreadStop) {
				return;
			}
			// Null or SnmpNull means the query failed; the last error code separates a timeout
			// from other errors, which show the helper's error string.
			if (object == null || object instanceof SnmpNull) {

				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									JOptionPane.ERROR_MESSAGE);
				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}
				// Only Refresh is re-enabled, and the early return skips the button and cursor
				// restore at the end.
				refreshBtn.setEnabled(true);
				return;
			} else {
				SnmpVar[] values = (SnmpVar[]) object;
				// For example, a device reply of 300 is cast to SnmpInt and the spinner then shows
				// 300.
				int agingTime = ((SnmpInt) values[0]).intValue();
				jSpinner1.getModel().setValue(new Integer(agingTime));
			}
		} catch (Exception ex) {
			// A failed cast or other exception is printed, and control falls through to restore
			// the buttons and cursor.
			ex.printStackTrace();
		}
		setBtnState(true);
		setNormalCursor();
	}

	/**
	 * Only an explicit Yes submits. No, or closing the dialog, cancels.
	 */
	public void configure() {
		int selectedValue = JOptionPane.showConfirmDialog(UIUtil
				.getFrame(this), "Are you sure to submit the data?", "Submit",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		if (selectedValue != JOptionPane.YES_OPTION)
			return;

		// Buttons are disabled before the set so a second Submit cannot start while one is
		// pending.
		setBusyCursor();
		setBtnState(false);

		int age = 0;
		if (jRadioButton2.isSelected()) {
			age = 1;
		} else {
			age = 2;
		}
		// The value sent is the spinner's Integer, e.g. 300 becomes SnmpInt(300) as the only
		// binding.
		age = ((Integer) jSpinner1.getModel().getValue()).intValue();
		SnmpVar[] bindings = { new SnmpInt(age) };

		try {
			// The call returns before the set finishes. Buttons and cursor are restored in
			// setResult, or here with the error shown if the call throws.
			miniDslamUtil.setValues(queryOIDList, bindings, SNMPUtil.SET_MULTIPLE_VALUE,
					"MACandIGMPConfiguration");
		} catch (Exception ex) {
			SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", ex.toString(), JOptionPane.ERROR_MESSAGE);
			setBtnState(true);
			setNormalCursor();
		}
	}

	/**
	 * Called through ConfigResultListener when the set finishes. Buttons are re-enabled first. On
	 * a timeout, Submit is disabled again and only Refresh stays usable. Other failures show the
	 * per-item result.
	 */
	public void setResult(ConfigResultEvent event) {
		setBtnState(true);
		Vector result = SNMPUtil.getConfigResult( event );

		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result)) {

				SNMPUtil
						.showStatus(
								UIUtil.getFrame(this),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								JOptionPane.ERROR_MESSAGE);
				submitBtn.setEnabled(false);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
			}
			setNormalCursor();
		} else {
			// On success the cursor stays busy until the new query's run() restores it.
			startQueryThread();
		}
	}

	/**
	 * Each click starts a new query thread.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	public void submitBtn_actionPerformed(ActionEvent e) {
		configure();
	}

	/**
	 * Selecting the disable option makes the spinner read-only; the enable option reverses this.
	 */
	public void jRadioButton1_actionPerformed(ActionEvent e) {
		jSpinner1.setEnabled(false);
	}

	public void jRadioButton2_actionPerformed(ActionEvent e) {
		jSpinner1.setEnabled(true);
	}

	/**
	 * The dialog gets the same po as the SNMP helper; commit runs first, then destroy releases the
	 * dialog.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this),
				applet);
		commitDialog.setParameterObject(po);
		commitDialog.commit();
		commitDialog.destroy();
	}

	/**
	 * Enter on the focused button clicks it, but only while it is enabled, so it does nothing
	 * during a query or a pending set.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}

	void submitBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled()) {
			submitBtn.doClick();
		}
	}

	void commitBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
			commitBtn.doClick();
		}
	}
}
