/*
 * Shows and changes one device setting through SNMPUtil: whether NetBIOS/NetBEUI packets are
 * forwarded or dropped, presented as a two-choice radio group. Refresh, and customInit once
 * setProperties has supplied the connection parameters, start a background thread whose run
 * queries the value and selects the matching button. Submit writes the selected choice through
 * config. The outcome comes back through setResult, which on success starts another query so the
 * screen shows what the device now holds. Commit hands the same parameters to a CommitDialog.
 * While a query or write is pending, the three buttons are disabled and the cursor is busy.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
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
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class PacketFilter_Screen extends JPanel implements CustomInterface,
				Runnable, ConfigResultListener{
	/**
	 * Set by stopQueryThread and cleared by startQueryThread; run reads it once, before querying,
	 * and returns without a query when it is set.
	 */
	boolean isThreadStop = false;

	/**
	 * Connection parameters filled by setProperties; the same object goes to SNMPUtil in
	 * customInit and to every CommitDialog, so setProperties must be called before customInit.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Stays null when the no-argument constructor is used, as in main, and is passed as it is to
	 * SNMPUtil and CommitDialog.
	 */
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Refers to the most recently started query thread; each start builds a new Thread because a
	 * Java thread can be started only once.
	 */
	private Thread queryThread = null;
	JPanel jPanel1 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
					Color.white, new Color(148, 145, 140));
	BorderLayout borderLayout1 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
					Color.white, new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2, "Packet Filter Setting");
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton commitBtn = new JButton();
	/**
	 * Forward choice, written as 2; selected by default until a query returns a value.
	 */
	JRadioButton jRadioButton1 = new JRadioButton();
	/**
	 * Drop choice, written as 1.
	 */
	JRadioButton jRadioButton2 = new JRadioButton();
	JLabel jLabel1 = new JLabel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	ButtonGroup buttonGroup1 = new ButtonGroup();

	public PacketFilter_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PacketFilter_Screen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the layout and puts both radio buttons in one group, so selecting one deselects the
	 * other. It wires the key and action adapters, then creates the SNMP helper and registers this
	 * screen as its configuration result listener.
	 */
	private void jbInit() throws Exception {
		this.setLayout(gridBagLayout1);
		jPanel1.setBorder(border1);
		jPanel1.setMinimumSize(new Dimension(150, 150));
		jPanel1.setPreferredSize(new Dimension(150, 150));
		jPanel1.setLayout(borderLayout1);
		jPanel3.setBorder(border1);
		jPanel2.setBorder(border3);
		jPanel2.setLayout(gridBagLayout2);
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new PacketFilter_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new PacketFilter_Screen_refreshBtn_actionAdapter(this));
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new PacketFilter_Screen_submitBtn_keyAdapter(this));
		submitBtn.addActionListener(new PacketFilter_Screen_submitBtn_actionAdapter(this));
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new PacketFilter_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new PacketFilter_Screen_commitBtn_actionAdapter(this));
		jRadioButton1.setText("Forward");
		jRadioButton2.setText("Drop");
		jLabel1.setText("NetBIOS / NetBEUI : ");
		this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(35, 64, 45, 67), 265, 216));
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		jPanel1.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(submitBtn, null);
		jPanel3.add(commitBtn, null);
		jPanel2.add(jRadioButton2, new GridBagConstraints(1, 1, 1, 1, 0.0,
						0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(12, 26, 47, 49), 0, 0));
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(34, 13, 0, 0), 0, 0));
		jPanel2.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(34, 26, 0, 31), 0, 0));
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		jRadioButton1.setSelected(true);
		// The helper is created only here, after every widget exists; customInit, run, config and
		// destroy all rely on it.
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

	public void setProperties(Properties properties) {
		this.po.setParameters(properties);
	}

	/**
	 * The parameter object is handed to the helper before the first query starts, so it must
	 * already hold the properties.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);
		startQueryThread();
	}

	/**
	 * The query thread is stopped before the SNMP helper that run uses is released.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * The flag halts run only if it has not yet reached the query; what the interrupt does to a
	 * query already in progress depends on SNMPUtil.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if(queryThread!=null)
			queryThread.interrupt();
		queryThread = null;
	}

	/**
	 * Reads the filter value once on the query thread and shows it, with all buttons disabled
	 * meanwhile. On a null or SnmpNull reply, an error dialog reports either a timeout or
	 * SNMPUtil's last error, and only Refresh is enabled again. An exception, such as a reply that
	 * is not an SnmpVar array, is printed, and then all buttons are re-enabled.
	 */
	public void run() {

		setBusyCursor();
		setBtnState(false);

		// This is the same OID as in config, so Refresh reads back exactly the value that Submit
		// writes.
		String[] oids = new String[] { ".1.3.6.1.4.1.3646.1300.6.1.25.1.0" };

		try {
			if (isThreadStop) {
				return;
			}
			Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			if (obj == null || (obj instanceof SnmpNull)) {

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

				refreshBtn.setEnabled(true);
				return;
			}
			// Only result[0] is examined; a value other than 2 or 1 leaves whichever button was
			// selected before.
			SnmpVar[] result = (SnmpVar[]) obj;

			// showData: 2 = forward, 1 = drop
			if (result[0].toString().equals("2")) {
				jRadioButton1.setSelected(true);
			} else if (result[0].toString().equals("1")) {
				jRadioButton2.setSelected(true);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		// Reached after a successful read or a caught exception, but not after the error-dialog
		// return above.
		setBtnState(true);
		setNormalCursor();

	}

	/**
	 * Switches all three action buttons together; the key handlers check isEnabled, so Enter is
	 * ignored as well while they are off.
	 */
	public void setBtnState(boolean isEnable) {
		submitBtn.setEnabled(isEnable);
		commitBtn.setEnabled(isEnable);
		refreshBtn.setEnabled(isEnable);
	}

	/**
	 * Receives the result of the write that config started. The buttons are restored first. A
	 * failure shows either the timeout message or SNMPUtil's per-item result, while success starts
	 * a fresh query, which disables the buttons again until it finishes.
	 */
	public void setResult(ConfigResultEvent configResultEvent) {
		setBtnState(true);
		Vector result = SNMPUtil.getConfigResult(configResultEvent);

		if (!SNMPUtil.isConfigSuccess(result)) {
			if(SNMPUtil.isTimeOut(result)){
				SNMPUtil
				.showStatus(
								UIUtil.getFrame(this),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								JOptionPane.ERROR_MESSAGE);
			}else{
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			}
			
		} else {
			startQueryThread();
		}
		setNormalCursor();
	}

	/**
	 * Standalone test frame: the screen is built without an applet, and SNMPUtil.initForTest is
	 * applied to it after the frame is shown.
	 */
	public static void main(String[] args) {
		JFrame jFrame1 = new JFrame();
		jFrame1.setTitle("Packet Filter");
		jFrame1.setSize(800, 600);
		PacketFilter_Screen runningTest_Screen1 = new PacketFilter_Screen();

		Container con = jFrame1.getContentPane();
		con.add(runningTest_Screen1);
		jFrame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jFrame1.setVisible(true);
		jFrame1.show();
		SNMPUtil.initForTest(runningTest_Screen1);
	}

	/**
	 * Writes the selected choice as an SnmpInt: Forward gives 2 and Drop gives 1, and the value
	 * stays 0 only if neither button is selected. The buttons stay disabled until setResult runs,
	 * unless setValues throws, in which case they are restored here.
	 */
	public void config() {
		setBusyCursor();
		setBtnState(false);

		String[] oids = new String[] { ".1.3.6.1.4.1.3646.1300.6.1.25.1.0" };
		int value = 0;
		if (jRadioButton1.isSelected()) {
			value = 2;
		} else if (jRadioButton2.isSelected()) {
			value = 1;
		}
		SnmpVar[] config = new SnmpVar[] { new SnmpInt(value) };
		try {
			miniDslamUtil.setValues(oids, config, SNMPUtil.SET_MULTIPLE_VALUE,
							"Packet Filter Setting");
		} catch (Exception e1) {
			setBtnState(true);
			setNormalCursor();
		}

	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	public void submitBtn_actionPerformed(ActionEvent e) {
		config();
	}

	/**
	 * Builds a new CommitDialog on each click with this screen's frame, applet and parameters, and
	 * destroys it once commit returns.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this),
						applet);
		commitDialog.setParameterObject(po);
		commitDialog.commit();

		commitDialog.destroy();
	}

	/**
	 * Enter on the focused Refresh button acts as a click, but only while the button is enabled,
	 * so a pending query cannot be started twice from the keyboard.
	 */
	public void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}

	/**
	 * The same Enter rule applies to Submit, so no second write starts while one is pending.
	 */
	public void submitBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled()) {
			submitBtn.doClick();
		}
	}

	/**
	 * The same Enter rule applies to Commit.
	 */
	public void commitBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
			commitBtn.doClick();
		}
	}
}
