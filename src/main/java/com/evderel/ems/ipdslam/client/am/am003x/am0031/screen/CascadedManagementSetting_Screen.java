/*
 * Shows and edits five cascaded-management values of a device over SNMP: administrative state, NE
 * role, root IP, root subnet mask and root SNTP service. Reads run on a background thread started
 * by customInit, by Refresh or by a successful set. run() queries the five values and fills a
 * radio pair for each on/off value, the IP field and a prefix-length spinner. Submit calls
 * config(), which checks the entered root IP locally, then queries the device several times to
 * reject conflicting addresses, and only then writes all five values in one set. The set's outcome
 * arrives through setResult, which restores the buttons and re-reads on success; isThreadStop, the
 * buttons' enabled state and the cursor are shared by these paths.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.IpCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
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

/**
 * Implements Runnable so the panel itself is the body of the query thread, and
 * ConfigResultListener so the SNMP utility can hand set outcomes to setResult; CustomInterface
 * supplies the lifecycle calls setProperties, customInit and destroy.
 */
public class CascadedManagementSetting_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Set by stopQueryThread and cleared by startQueryThread; run() and each device check in
	 * config() return early when it is set, but it is tested only before a query starts.
	 */
	boolean isThreadStop = false;
	/**
	 * Filled by setProperties; the same object is handed to the SNMP utility in customInit and to
	 * the commit dialog on Commit.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * Built at the end of jbInit with the applet (null through the no-argument constructor),
	 * registered there to report set outcomes to setResult, and released in destroy.
	 */
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Latest thread started by startQueryThread; starting another drops this reference without
	 * stopping the old thread.
	 */
	private Thread queryThread = null;
	JPanel jPanel1 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2, "Cascaded Management");
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton commitBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JRadioButton jRadioButton3 = new JRadioButton();
	JRadioButton jRadioButton4 = new JRadioButton();
	/**
	 * Each group makes one pair exclusive: buttons 1/2 for administrative state, 3/4 for NE role,
	 * 5/6 for SNTP service; the first button of a pair stands for device value 1, the second for 2
	 * on write and for any other value on read.
	 */
	ButtonGroup buttonGroup1 = new ButtonGroup();
	ButtonGroup buttonGroup2 = new ButtonGroup();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	/**
	 * Root IP; its text is what config validates and sends, and what the device checks compare
	 * against as a string.
	 */
	CustomIPAddressField customIpAddressField1 = new CustomIPAddressField();
	/**
	 * Holds the subnet as a prefix length; getSubnetMask converts the device's dotted mask for
	 * display and getNetmask converts back on submit.
	 */
	NumberJSpinner jSpinner1 = new NumberJSpinner(0, 0, 32, 1, "");
	JLabel jLabel5 = new JLabel();
	JRadioButton jRadioButton5 = new JRadioButton();
	JRadioButton jRadioButton6 = new JRadioButton();
	ButtonGroup buttonGroup3 = new ButtonGroup();
	GridBagLayout gridBagLayout2 = new GridBagLayout();

	public CascadedManagementSetting_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public CascadedManagementSetting_Screen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Component initialization.
	 * 
	 * @throws Exception
	 *             Error during initialization of container
	 */
	private void jbInit() throws Exception {
		this.setLayout(gridBagLayout1);
		jPanel1.setBorder(border1);
		jPanel1.setMinimumSize(new Dimension(150, 100));
		jPanel1.setPreferredSize(new Dimension(150, 100));
		jPanel1.setLayout(borderLayout1);
		jPanel3.setBorder(border1);
		jPanel2.setBorder(border3);
		jPanel2.setLayout(gridBagLayout2);
		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new CascadedManagementSetting_Screen_refreshBtn_actionAdapter(
				this));
		submitBtn.setText("Submit");
		submitBtn.addActionListener(new CascadedManagementSetting_Screen_submitBtn_actionAdapter(
				this));
		commitBtn.setText("Commit");
		commitBtn.addActionListener(new CascadedManagementSetting_Screen_commitBtn_actionAdapter(
				this));
		jLabel1.setText("Administrative State:");
		jLabel2.setText("NE Role:");
		jRadioButton1.setText("Enable");
		jRadioButton2.setToolTipText("");
		jRadioButton2.setText("Disable");
		jRadioButton3.setText("Root");
		jRadioButton4.setText("Remote");
		jLabel3.setText("Root IP:");
		jLabel4.setText("Subnet Mask:");
		jLabel5.setText("Root SNTP Service:");
		jRadioButton5.setText("Enable");
		jRadioButton5
				.addActionListener(new CascadedManagementSetting_Screen_jRadioButton5_actionAdapter(
						this));
		jRadioButton6.setText("Disable");
		jRadioButton6
				.addActionListener(new CascadedManagementSetting_Screen_jRadioButton6_actionAdapter(
						this));
		this.add(
				jPanel1,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(29, 40, 46, 41), 305, 211));
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		jPanel1.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(submitBtn, null);
		jPanel3.add(commitBtn, null);
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		buttonGroup2.add(jRadioButton3);
		buttonGroup2.add(jRadioButton4);
		buttonGroup3.add(jRadioButton5);
		buttonGroup3.add(jRadioButton6);
		jPanel2.add(jLabel4, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						19, 21, 45, 48), 0, 0));
		jPanel2
				.add(jSpinner1, new GridBagConstraints(1, 4, 2, 1, 1.0, 1.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets(17, 0, 45,
								80), 126, 1));
		jPanel2.add(jLabel3, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						18, 21, 0, 79), 0, 0));
		jPanel2
				.add(customIpAddressField1, new GridBagConstraints(1, 3, 2, 1,
						1.0, 1.0, GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets(17, 0, 0, 80),
						-100, -30));
		jPanel2.add(jRadioButton5, new GridBagConstraints(1, 2, 1, 2, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(16, 0, 31, 0), 0, 0));
		jPanel2.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						20, 21, 0, 0), 15, 0));
		jPanel2.add(jRadioButton4, new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(7, 25, 33, 80), 4, 0));
		jPanel2.add(jRadioButton3, new GridBagConstraints(1, 1, 1, 2, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(7, 0, 33, 14), 0, 0));
		jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						11, 21, 0, 73), 0, 0));
		jPanel2.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(25, 25, 0, 80), 7, 0));
		jPanel2.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(25, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						25, 21, 9, 11), 0, 0));
		jPanel2.add(jRadioButton6, new GridBagConstraints(2, 2, 1, 2, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(16, 25, 31, 87), 0, 0));
		// The utility is created only after the layout is built; registering this panel as its
		// result listener is what routes set outcomes to setResult.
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

	public void setProperties(Properties p) {
		po.setParameters(p);
	}

	public void customInit(Applet applet) {
		// po is the object filled by setProperties, so properties given there before this call are
		// in place when the first read starts below.
		miniDslamUtil.setParameterObject(po);
		// Defaults shown until the read finishes; run() overwrites each pair when its query
		// succeeds.
		jRadioButton1.setSelected(true);
		jRadioButton3.setSelected(true);
		jRadioButton5.setSelected(true);
		startQueryThread();
	}

	public void destroy() {
		// Listeners are removed and the thread flagged before the utility's resources are
		// released.
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	public void startQueryThread() {
		// Clearing the flag lets run() and config() query again; an earlier thread still running
		// is not stopped, so two reads may update the controls.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread() {
		// run() tests this flag only before its query, so a query already in progress still
		// completes; interrupt affects the thread only while it is in an interruptible wait.
		isThreadStop = true;
		if (queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}

	public void setBtnState(boolean flag) {
		submitBtn.setEnabled(flag);
		commitBtn.setEnabled(flag);
		refreshBtn.setEnabled(flag);
	}

	public void setResult(ConfigResultEvent e) {
		// Buttons come back before the result is examined, so they are enabled on every outcome,
		// success or failure.
		setBtnState(true);
		Vector result = SNMPUtil.getConfigResult(e);
		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result)) {
				SNMPUtil
						.showStatus(
								UIUtil.getFrame(this),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
								JOptionPane.OK_OPTION);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			}
		} else {
			// On success the values are read back from the device, so the screen shows what the
			// device now holds.
			startQueryThread();
		}
		setNormalCursor();
	}

	public void run() {
		setBusyCursor();
		// Buttons stay disabled for the whole read, so Submit and Commit cannot start while the
		// controls are being refilled.
		setBtnState(false);
		// Order matters: index 0 is administrative state, 1 NE role, 2 root IP, 3 subnet mask, 4
		// SNTP service, matching how svbs is read below and the order config() writes.
		String oids[] = { ".1.3.6.1.4.1.3646.1300.6.1.26.2.0",
				".1.3.6.1.4.1.3646.1300.6.1.26.3.0",
				".1.3.6.1.4.1.3646.1300.6.1.26.5.0",
				".1.3.6.1.4.1.3646.1300.6.1.26.6.0",
				".1.3.6.1.4.1.3646.1300.6.1.26.7.0" };

		try {
			if (isThreadStop)
				return;
			// A non-null result is cast below to one SnmpVar per OID, in the order of oids.
			Object data = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			if (data == null || data instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
							JOptionPane.OK_OPTION);
				} else
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.OK_OPTION);
				// Only Refresh is re-enabled on a failed read; Submit and Commit stay disabled
				// until a later read reaches the end of run().
				refreshBtn.setEnabled(true);
				setNormalCursor();
				return;
			}
			SnmpVar[] svbs = (SnmpVar[]) data;
			// Value 1 selects the first button of a pair; any other value, such as 2, selects the
			// second.
			if (svbs[0].toString().equals("1"))
				jRadioButton1.setSelected(true);
			else
				jRadioButton2.setSelected(true);
			if (svbs[1].toString().equals("1"))
				jRadioButton3.setSelected(true);
			else
				jRadioButton4.setSelected(true);
			if (svbs[4].toString().equals("1"))
				jRadioButton5.setSelected(true);
			else
				jRadioButton6.setSelected(true);
			customIpAddressField1.setText(svbs[2].toString());
			jSpinner1.setValue(new Integer(getSubnetMask(svbs[3].toString())));
		} catch (Exception e) {
			// A malformed result, such as a mask with fewer than four parts, is only printed; the
			// buttons and cursor are still restored below.
			e.printStackTrace();
		}
		setBtnState(true);
		setNormalCursor();
	}

	// Counts the leading one bits of a dotted netmask (prefix length).
	public static String getSubnetMask(String subnet) {
		// Needs at least four dot-separated decimal parts; fewer throw
		// ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException.
		String[] ip = subnet.split("\\.");
		int counter = 0;
		for (int i = 0; i < 4; i++) {
			int t = Integer.parseInt(ip[i]);
			int bitMasks[] = { 128, 64, 32, 16, 8, 4, 2, 1 };
			for (int k = 0; k < bitMasks.length; k++) {
				// (t & b) / b is 1 exactly when that bit is set; the first clear bit ends the scan
				// of this octet only, and the next octet is still scanned from its top bit.
				if ((t & bitMasks[k]) / bitMasks[k] != 1)
					break;
				counter++;
			}
		}
		return counter + "";
	}

	public static void main(String[] args) {
		// Runs the panel alone in a frame; with the no-argument constructor no applet is passed to
		// the SNMP utility.
		JFrame f = new JFrame();
		f.setSize(800, 600);
		CascadedManagementSetting_Screen cms = new CascadedManagementSetting_Screen();
		f.getContentPane().add(cms);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
		f.show();
		SNMPUtil.initForTest(cms);
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	public void commitBtn_actionPerformed(ActionEvent e) {
		// Hands the same parameter object to the dialog, runs its commit and destroys the dialog
		// straight after.
		CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), applet);
		cd.setParameterObject(po);
		cd.commit();
		cd.destroy();
	}

	public void submitBtn_actionPerformed(ActionEvent e) {
		// Nothing here disables the buttons; config() switches them off only once every check has
		// passed.
		config();
	}

	public static boolean isSubnet(String ip1, String mask, String ip2,
			String mask2) {
		String[] ip11 = ip1.split("\\.");
		String[] subnet1 = mask.split("\\.");
		String[] ip22 = ip2.split("\\.");
		String[] subnet2 = mask2.split("\\.");

		for (int i = 0; i < 4; i++) {
			if ((Integer.parseInt(ip11[i]) & Integer.parseInt(subnet1[i])) != (Integer
					.parseInt(ip22[i]) & Integer.parseInt(subnet2[i]))) {
				return false;
			}
		}
		return true;
	}

	// Builds a dotted netmask from a prefix length.
	public static String getNetmask(String netmask) {
		int n = Integer.parseInt(netmask);
		// Thirty-two '0' characters, one per mask bit.
		String result = "00000000000000000000000000000000";
		// Each pass turns the leftmost remaining 0 into 1, so the first n characters become 1;
		// values above 32 leave all ones, and 0 or below leaves all zeros.
		for (int i = 0; i < n; i++) {
			result = result.replaceFirst("0", "1");
		}
		String[] s = new String[4];
		for (int i = 0; i < 4; i++) {
			// Each 8-character slice is parsed in base 2; for n = 20 the slices give 255, 255, 240
			// and 0, so 255.255.240.0.
			s[i] = Integer.parseInt(result.substring(i * 8, (i + 1) * 8), 2)
					+ "";
		}
		return s[0] + "." + s[1] + "." + s[2] + "." + s[3];
	}

	public void config() {
		// Local checks run before any device query, so a malformed address is rejected without
		// touching the device.
		if (IpCheck.isInvalidIp(customIpAddressField1.getText())) {
			JOptionPane.showMessageDialog(UIUtil.getFrame(this),
					"Incorrect IP Address!");
			return;
		}
		// This message has no return of its own, but the else block then skips all remaining work,
		// so nothing is queried or written.
		if (IpCheck.isReservedIp(customIpAddressField1.getText())) {
			JOptionPane.showMessageDialog(UIUtil.getFrame(this),
					"Cascaded root IP format error!");
		} else {
			String ip = customIpAddressField1.getText();
			String netmask = getNetmask(jSpinner1.getValue().toString());
			String[] ipBit = ip.split("\\.");
			String[] netmaskBit = netmask.split("\\.");
			// This check applies the full mask built from the spinner to the IP and rejects the
			// network and broadcast addresses of that subnet. Prefixes 31 and 32 have neither.
			long ipVal = 0;
			long maskVal = 0;
			for (int i = 0; i < 4; i++) {
				ipVal = (ipVal << 8) | Integer.parseInt(ipBit[i]);
				maskVal = (maskVal << 8) | Integer.parseInt(netmaskBit[i]);
			}
			long netVal = ipVal & maskVal;
			long bcastVal = netVal | (~maskVal & 0xFFFFFFFFL);
			int prefix = Integer.parseInt(jSpinner1.getValue().toString());
			if (prefix < 31 && ipVal == netVal) {
				JOptionPane.showMessageDialog(UIUtil.getFrame(this),
						"Cascaded root IP is a subnet address!");
				return;
			} else if (prefix < 31 && ipVal == bcastVal) {
				JOptionPane.showMessageDialog(UIUtil.getFrame(this),
						"Cascaded root IP is a broadcast address!");
				return;
			}
			// Two device values whose combination is compared with the entered IP below.
			String oids[] = { ".1.3.6.1.4.1.3646.1300.6.1.1.7.0",
					".1.3.6.1.4.1.3646.1300.6.1.1.8.0" };
			try {
				if (isThreadStop)
					return;
				Object data = miniDslamUtil
						.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
				if (data == null || data instanceof SnmpNull) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result",
								"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
								JOptionPane.OK_OPTION);
					} else
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result", miniDslamUtil
										.getLastErrorString(),
								JOptionPane.OK_OPTION);
					// On a failed query only Refresh is touched, and config() stops without
					// writing anything.
					refreshBtn.setEnabled(true);
					return;
				} else {
					SnmpVar[] svbs = (SnmpVar[]) data;
					String[] ip1 = customIpAddressField1.getText().split(
							"\\.");
					String[] subnet1 = svbs[0].toString().split("\\.");
					String[] netmask1 = svbs[1].toString().split("\\.");
					if (((Integer.parseInt(subnet1[0]) & Integer
							.parseInt(netmask1[0])) == Integer.parseInt(ip1[0]))
							&& (((Integer.parseInt(subnet1[1]) & Integer
									.parseInt(netmask1[1])) == Integer
									.parseInt(ip1[1]))
									&& (((Integer.parseInt(subnet1[2]) & Integer
											.parseInt(netmask1[2])) == Integer
											.parseInt(ip1[2])) && netmask1[3]
											.equals(ip1[3])))) {
						JOptionPane.showMessageDialog(UIUtil.getFrame(this),
								"Cascaded root IP is a subnet address!");
						return;
					}
				}
			} catch (Exception e) {
				// An exception in this block is only printed and validation goes on with the next
				// check, so this check is then skipped.
				e.printStackTrace();
			}
			// Same comparison as the previous block, against a second pair of device values.
			String oids4[] = { ".1.3.6.1.4.1.3646.1300.6.1.1.3.0",
					".1.3.6.1.4.1.3646.1300.6.1.1.4.0" };
			try {
				if (isThreadStop)
					return;
				Object data = miniDslamUtil
						.queryValues(oids4, SNMPUtil.QUERY_TYPE_MULTI);
				if (data == null || data instanceof SnmpNull) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result",
								"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
								JOptionPane.OK_OPTION);
					} else
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result", miniDslamUtil
										.getLastErrorString(),
								JOptionPane.OK_OPTION);
					refreshBtn.setEnabled(true);
					return;
				} else {
					SnmpVar[] svbs = (SnmpVar[]) data;
					String[] ip1 = customIpAddressField1.getText().split(
							"\\.");
					String[] sl1 = svbs[0].toString().split("\\.");
					String[] sl2 = svbs[1].toString().split("\\.");
					if (((Integer.parseInt(sl1[0]) & Integer.parseInt(sl2[0])) == Integer
							.parseInt(ip1[0]))
							&& (((Integer.parseInt(sl1[1]) & Integer
									.parseInt(sl2[1])) == Integer.parseInt(ip1[1]))
									&& (((Integer.parseInt(sl1[2]) & Integer
											.parseInt(sl2[2])) == Integer
											.parseInt(ip1[2])) && sl2[3]
											.equals(ip1[3])))) {
						JOptionPane.showMessageDialog(UIUtil.getFrame(this),
								"Cascaded root IP is a subnet address!");
						return;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			String ReservedIPAddress2[] = { ".1.3.6.1.4.1.3646.1300.6.1.6.1.1.2" };
			Object data2 = miniDslamUtil.queryValues(ReservedIPAddress2,
					null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (data2 == null || data2 instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(
							UIUtil.getFrame(this),
							"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
							JOptionPane.OK_OPTION);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.OK_OPTION);
				}
				// When the result is null but no error string is set, validation goes on;
				// reservedRow2 is then null and the loop below is skipped.
				if (miniDslamUtil.getLastErrorString() != null)
					return;
			}
			SnmpVarBind[][] reservedRow2 = (SnmpVarBind[][]) data2;
			if ((reservedRow2 != null) && (reservedRow2.length > 0)) {
				for (int i = 0; i < reservedRow2.length; i++) {
					// the row index holds the reserved IP address
					int aa[] = reservedRow2[i][0].getObjectID().toIntArray();
					String ip1 = aa[aa.length - 4] + "." + aa[aa.length - 3]
							+ "." + aa[aa.length - 2] + "."
							+ aa[aa.length - 1];
					if (ip1.equals(customIpAddressField1.getText())) {
						JOptionPane.showMessageDialog(UIUtil.getFrame(this),
								"IP Address is reserved!");
						return;
					}
				}
			}
			String oids3[] = { ".1.3.6.1.4.1.3646.1300.6.1.21.1.0",
					".1.3.6.1.4.1.3646.1300.6.1.21.2.0",
					".1.3.6.1.4.1.3646.1300.6.1.21.3.0", };
			try {
				if (isThreadStop)
					return;
				Object data = miniDslamUtil
						.queryValues(oids3, SNMPUtil.QUERY_TYPE_MULTI);
				if (data == null || data instanceof SnmpNull) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result",
								"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
								JOptionPane.OK_OPTION);
					} else
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result", miniDslamUtil
										.getLastErrorString(),
								JOptionPane.OK_OPTION);
					refreshBtn.setEnabled(true);
					return;
				} else {
					SnmpVar[] svbs = (SnmpVar[]) data;
					// Each returned value is compared with the field's text; an exact string match
					// means the IP is reserved.
					for (int i = 0; i < svbs.length; i++) {
						if (svbs[i].toString().equals(
								customIpAddressField1.getText())) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this), "IP Address is reserved!");
							return;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Unlike the other row queries, this one passes a single OID string and matches on
			// each row's first value rather than on its OID.
			String ReservedIPAddress1 = ".1.3.6.1.4.1.3646.1300.6.6.1.1.2";
			Object data1 = miniDslamUtil.queryValues(ReservedIPAddress1,
					null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (data1 == null || data1 instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(
							UIUtil.getFrame(this),
							"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
							JOptionPane.OK_OPTION);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.OK_OPTION);
				}
				if (miniDslamUtil.getLastErrorString() != null)
					return;
			}
			SnmpVarBind[][] reservedRow = (SnmpVarBind[][]) data1;
			if ((reservedRow != null) && (reservedRow.length > 0)) {
				for (int i = 0; i < reservedRow.length; i++) {
					if (reservedRow[i][0].getVariable().toString().equals(
							customIpAddressField1.getText())) {
						JOptionPane.showMessageDialog(UIUtil.getFrame(this),
								"IP Address is reserved!");
						return;
					}
				}
			}

			String ReservedIPAddress3[] = { ".1.3.6.1.4.1.3646.1300.6.7.3.1.2" };
			Object data3 = miniDslamUtil.queryValues(ReservedIPAddress3,
					null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (data3 == null || data3 instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(
							UIUtil.getFrame(this),
							"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
							JOptionPane.OK_OPTION);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.OK_OPTION);
				}
				if (miniDslamUtil.getLastErrorString() != null)
					return;
			}
			SnmpVarBind[][] reservedRow3 = (SnmpVarBind[][]) data3;
			if ((reservedRow3 != null) && (reservedRow3.length > 0)) {
				for (int i = 0; i < reservedRow3.length; i++) {
					// As in the earlier row query, the last four sub-identifiers of each row's OID
					// form the address.
					int aa[] = reservedRow3[i][0].getObjectID().toIntArray();
					String ip1 = aa[aa.length - 4] + "." + aa[aa.length - 3]
							+ "." + aa[aa.length - 2] + "."
							+ aa[aa.length - 1];

					if (ip1.equals(customIpAddressField1.getText())) {
						JOptionPane.showMessageDialog(UIUtil.getFrame(this),
								"IP Address is reserved!");
						return;
					}
				}
			}

			String oids2[] = { ".1.3.6.1.4.1.3646.1300.6.1.1.3.0",
					".1.3.6.1.4.1.3646.1300.6.1.1.6.0",
					".1.3.6.1.4.1.3646.1300.6.1.1.7.0" };
			try {
				if (isThreadStop)
					return;
				Object data = miniDslamUtil
						.queryValues(oids2, SNMPUtil.QUERY_TYPE_MULTI);
				if (data == null || data instanceof SnmpNull) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result",
								"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
								JOptionPane.OK_OPTION);
					} else
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result", miniDslamUtil
										.getLastErrorString(),
								JOptionPane.OK_OPTION);
					refreshBtn.setEnabled(true);
					return;
				} else {
					SnmpVar[] svbs = (SnmpVar[]) data;
					for (int i = 0; i < svbs.length; i++) {
						String[] ipParts = customIpAddressField1.getText().split(
								"\\.");
						int[] ip1 = { 0, 0, 0, 0 };
						for (int j = 0; j < ipParts.length; j++) {
							ip1[j] = new Integer(ipParts[j]).intValue();
						}
						String ips = ip1[0] + "." + ip1[1] + "." + ip1[2] + "."
								+ ip1[3];
						// The IP is also rejected when its first or last octet is 0; this test
						// sits inside the loop, so it applies only when the query returns at least
						// one value.
						if (ips.equals(svbs[i].toString()) || ip1[0] == 0
								|| ip1[3] == 0) {
							JOptionPane.showMessageDialog(UIUtil
									.getFrame(this), "IP Address is reserved!");
							return;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Two address/mask pairs from the device, each compared in isSubnet with the entered
			// IP and the spinner's mask.
			String oids1[] = { ".1.3.6.1.4.1.3646.1300.6.1.1.3.0",
					".1.3.6.1.4.1.3646.1300.6.1.1.4.0",
					".1.3.6.1.4.1.3646.1300.6.1.1.7.0",
					".1.3.6.1.4.1.3646.1300.6.1.1.8.0" };
			try {
				if (isThreadStop)
					return;
				Object data = miniDslamUtil
						.queryValues(oids1, SNMPUtil.QUERY_TYPE_MULTI);
				if (data == null || data instanceof SnmpNull) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result",
								"Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
								JOptionPane.OK_OPTION);
					} else
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result", miniDslamUtil
										.getLastErrorString(),
								JOptionPane.OK_OPTION);
					refreshBtn.setEnabled(true);
					return;
				} else {
					SnmpVar[] svbs = (SnmpVar[]) data;
					// Each side is masked with its own mask, so a rejection needs the device pair
					// and the entered IP with its prefix to reduce to the same network.
					if (isSubnet(svbs[0].toString(), svbs[1].toString(),
							customIpAddressField1.getText(),
							getNetmask(jSpinner1.getValue().toString()))) {
						JOptionPane
								.showMessageDialog(UIUtil.getFrame(this),
										"UGE subnet is the same as cascaded management subnet!");
						return;
					}
					if (isSubnet(svbs[2].toString(), svbs[3].toString(),
							customIpAddressField1.getText(),
							getNetmask(jSpinner1.getValue().toString()))) {
						JOptionPane
								.showMessageDialog(UIUtil.getFrame(this),
										"NME subnet is the same as cascaded management subnet!");
						return;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Buttons and cursor are switched only here, after every check has passed; setResult
			// or the catch below switches them back.
			setBusyCursor();
			setBtnState(false);
			// Same OIDs in the same order as run(), so the read-back after a successful set fills
			// the same controls.
			String oidsZ[] = { ".1.3.6.1.4.1.3646.1300.6.1.26.2.0",
					".1.3.6.1.4.1.3646.1300.6.1.26.3.0",
					".1.3.6.1.4.1.3646.1300.6.1.26.5.0",
					".1.3.6.1.4.1.3646.1300.6.1.26.6.0",
					".1.3.6.1.4.1.3646.1300.6.1.26.7.0" };
			// Radios map to 1 for the first button of a pair and 2 for the second; the mask is
			// sent as a dotted address, so prefix 20 goes out as 255.255.240.0.
			SnmpVar[] svbs = {
					new SnmpInt(jRadioButton1.isSelected() ? 1 : 2),
					new SnmpInt(jRadioButton3.isSelected() ? 1 : 2),
					new SnmpIpAddress(customIpAddressField1.getText()),
					new SnmpIpAddress(getNetmask(jSpinner1.getValue()
							.toString())),
					new SnmpInt(jRadioButton5.isSelected() ? 1 : 2), };
			try {
				// setResult, registered as the listener in jbInit, is where buttons and cursor are
				// restored after a set that does not throw.
				miniDslamUtil.setValues(oidsZ, svbs, SNMPUtil.SET_MULTIPLE_VALUE,
						"Cascaded Management Setting");
			} catch (Exception e) {
				// If setValues throws, the buttons and cursor are reset and the error shown.
				e.printStackTrace();
				setBtnState(true);
				setNormalCursor();
				miniDslamUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", e.toString(), JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	public void jRadioButton5_actionPerformed(ActionEvent e) {

	}

	public void jRadioButton6_actionPerformed(ActionEvent e) {

	}
}
