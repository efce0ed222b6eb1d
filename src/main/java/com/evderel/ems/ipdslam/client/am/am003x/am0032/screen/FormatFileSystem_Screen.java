/*
 * Lets the user pick one of three options and sends the choice to the device as one SNMP set.
 * formatBtn_actionPerformed maps the selected radio button to 1, 2 or 3 and writes it to a single
 * scalar object through the SNMP helper. While that set is in flight, the button is locked and the
 * cursor is busy. The answer arrives later at setResult, which unlocks the button and reports
 * success, a timeout or the device's error. setProperties should come before customInit, which
 * hands the parameters to the helper and selects the first option. The query-thread methods start
 * and stop a thread whose run has no body.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

public class FormatFileSystem_Screen extends JPanel implements CustomInterface, Runnable,
		ConfigResultListener {

	boolean isThreadStop = false;

	/**
	 * Filled by setProperties; customInit hands this same object to the SNMP helper, so the
	 * properties must be set before that call.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;

	/**
	 * Created in jbInit with this screen registered as its result listener, which is how the
	 * answer to every set reaches setResult.
	 */
	private SNMPUtil miniDslamUtil = null;

	private Thread queryThread = null;

	JPanel jPanel1 = new JPanel();

	Border border1 = BorderFactory.createEtchedBorder(0,
			Color.white, new Color(148, 145, 140));

	BorderLayout borderLayout1 = new BorderLayout();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	JPanel jPanel2 = new JPanel();

	JPanel jPanel3 = new JPanel();

	JButton formatBtn = new JButton();

	JRadioButton jRadioButton1 = new JRadioButton();

	JRadioButton jRadioButton2 = new JRadioButton();

	JRadioButton jRadioButton3 = new JRadioButton();

	ButtonGroup buttonGroup1 = new ButtonGroup();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	/**
	 * Used by main; the applet field stays null and is passed to SNMPUtil as such.
	 */
	public FormatFileSystem_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public FormatFileSystem_Screen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setLayout(gridBagLayout1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout1);
		jPanel3.setBorder(border1);
		jPanel2.setBorder(border1);
		jPanel2.setLayout(gridBagLayout2);
		formatBtn.setText("Format");
		formatBtn.addActionListener(new FormatFileSystem_Screen_formatBtn_actionAdapter(this));
		jRadioButton1.setText("opCodeA:");
		jRadioButton2.setText("opCodeB:");
		jRadioButton3.setText("cfg");
		this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(31, 34, 42, 39), 323, 223));
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		jPanel1.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(formatBtn);
		// Grouping makes the three choices exclusive, so once customInit has selected the first
		// one exactly one stays selected.
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		buttonGroup1.add(jRadioButton3);
		jPanel2.add(jRadioButton3, new GridBagConstraints(2, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(76, 33, 79, 41), 0, 0));
		jPanel2.add(jRadioButton1, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(76, 24, 79, 0), 0, 0));
		jPanel2.add(jRadioButton2, new GridBagConstraints(1, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(76, 34, 79, 0), 0, 0));

		// The SNMP helper is built after all components exist, with this screen as its config
		// result listener.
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

	public void setProperties(Properties props) {
		po.setParameters(props);
	}

	/**
	 * Selecting opCodeA here gives the Format button a defined choice to send from the start.
	 */
	public void customInit(Applet applet) {

		miniDslamUtil.setParameterObject(po);
		jRadioButton1.setSelected(true);
	}

	public void destroy() {
		stopQueryThread();
	}

	/**
	 * Starts a new thread on this screen's run, which has an empty body, so no query is sent.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Sets the stop flag, interrupts the current thread if there is one and drops the reference;
	 * destroy relies on this.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	public void run() {

	}

	public void setBtnState(boolean isEnable) {
		formatBtn.setEnabled(isEnable);
	}

	/**
	 * Handles the answer to the set sent by formatBtn_actionPerformed. The button is unlocked
	 * first. A timeout gets a fixed message, other failures go to showSingleConfigResult, and
	 * success shows a plain confirmation. The cursor is reset last in every case.
	 */
	public void setResult(ConfigResultEvent evt) {
		setBtnState(true);
		Vector result = SNMPUtil.getConfigResult(evt);
		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result)) {
				String message = "Time out. Maybe device is unreachable or SNMP community is read only.";
				SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Configuration Result", message,
						JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			}

		} else {
			JOptionPane.showMessageDialog(this, "Format Finished!");
		}
		setNormalCursor();
	}

	/**
	 * Standalone test harness: shows the panel in an 800x600 frame and hands it to
	 * SNMPUtil.initForTest.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setSize(800, 600);

		FormatFileSystem_Screen formatFileSystemScreen = new FormatFileSystem_Screen();
		frame.getContentPane().add(formatFileSystemScreen);
		frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(formatFileSystemScreen);

	}

	/**
	 * Locks the button and shows a busy cursor before sending. setResult undoes both when the
	 * answer arrives, and the catch block undoes them at once if setValues throws.
	 */
	public void formatBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		setBtnState(false);

		// 1 = opCodeA, 2 = opCodeB, 3 = cfg
		int setIndex = 0;
		if (jRadioButton1.isSelected()) {
			setIndex = 1;
		} else if (jRadioButton2.isSelected()) {
			setIndex = 2;
		} else {
			// Reached whenever neither of the first two buttons is selected, including before
			// customInit has selected any, so such a call sends 3.
			setIndex = 3;
		}

		// One scalar object (suffix .0) receives the choice as an SnmpInt in a single set.
		String[] oids = {".1.3.6.1.4.1.3646.1300.100.1.16.6.1.0"};
		SnmpVar[] values = {new SnmpInt(setIndex)};

		try {
			miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,
					"Format File System");
		} catch (Exception ex) {
			ex.printStackTrace();
			setBtnState(true);
			setNormalCursor();
			JOptionPane.showMessageDialog(this, "Format failed: " + ex,
					"Configuration Result", JOptionPane.ERROR_MESSAGE);
		}

	}
}
