/*
 * A Swing panel that reads five cascaded-management settings from a device over SNMP and writes
 * them back. customInit hands the shared parameter object to the SNMP helper, preselects defaults
 * and starts a background query. run fetches the five values and fills three radio-button pairs,
 * the root IP field and a mask-length spinner. Submit turns the form into five SnmpVars sent in
 * one set call, and the helper reports back through setResult, which re-enables the buttons and,
 * on success, queries again so the form shows what the device now holds. getSubnetMask and
 * getNetmask convert between dotted masks and the prefix length shown in the spinner.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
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

public class CascadedManagementSetting_Screen
		extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Set by stopQueryThread and cleared by startQueryThread; run reads it only once, before
	 * sending its query, so a stop after that point does not keep the form from being filled.
	 */
	boolean isThreadStop = false;
	/**
	 * Filled by setProperties, then handed to the SNMP helper in customInit and to CommitDialog in
	 * commitBtn_actionPerformed, so all three work from the same object.
	 */
	private ParameterObject po = new ParameterObject();

	/**
	 * Stays null when the no-argument constructor is used, as in main; it is passed on to SNMPUtil
	 * and CommitDialog.
	 */
	private Applet applet = null;

	private SNMPUtil miniDslamUtil = null;

	/**
	 * Holds the thread most recently started by startQueryThread; each refresh or successful set
	 * creates a new one.
	 */
	private Thread queryThread = null;

	JPanel jPanel1 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(148, 145, 140));
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
			new Color(148, 145, 140));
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
	ButtonGroup buttonGroup1 = new ButtonGroup();
	ButtonGroup buttonGroup2 = new ButtonGroup();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	CustomIPAddressField customIpAddressField1 = new CustomIPAddressField();
	NumberJSpinner jSpinner1 = new NumberJSpinner(0,0,32,1,"");
	JLabel jLabel5 = new JLabel();
	JRadioButton jRadioButton5 = new JRadioButton();
	JRadioButton jRadioButton6 = new JRadioButton();
	ButtonGroup buttonGroup3 = new ButtonGroup();
	GridBagLayout gridBagLayout2 = new GridBagLayout();

	public CascadedManagementSetting_Screen() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	public CascadedManagementSetting_Screen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the form: jPanel1 holds the titled grid jPanel2 in its centre and the button bar
	 * jPanel3 at the bottom, with grid rows 0 to 4 for administrative state, NE role, root SNTP
	 * service, root IP and mask length. It ends by creating the SNMP helper and registering this
	 * panel as its result listener, which is how setResult receives the outcome of config.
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
		refreshBtn.addActionListener(new CascadedManagementSetting_Screen_refreshBtn_actionAdapter(this));
		submitBtn.setText("Submit");
		submitBtn.addActionListener(new CascadedManagementSetting_Screen_submitBtn_actionAdapter(this));
		commitBtn.setText("Commit");
		commitBtn.addActionListener(new CascadedManagementSetting_Screen_commitBtn_actionAdapter(this));
		jLabel1.setText("Administrative State:");
		jLabel2.setText("Root IP:");
		jRadioButton1.setText("Enable");
		jRadioButton2.setText("Disable");
		jRadioButton3.setText("Root");
		jRadioButton3.addActionListener(new CascadedManagementSetting_Screen_jRadioButton3_actionAdapter(this));
		jRadioButton4.setText("Remote");
		jLabel3.setText("NE Role:");
		jLabel4.setText("Subnet Mask:");
		jLabel5.setText("Root SNTP Service:");
		jRadioButton5.setText("Enable");
		jRadioButton6.setText("Disable");
		this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(29, 40, 46, 41), 305, 211));
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		jPanel1.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn);
		jPanel3.add(submitBtn);
		jPanel3.add(commitBtn);
		// Each group makes its pair mutually exclusive, which lets run and config treat the
		// unselected button as the second of two values.
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		buttonGroup2.add(jRadioButton3);
		buttonGroup2.add(jRadioButton4);
		buttonGroup3.add(jRadioButton5);
		buttonGroup3.add(jRadioButton6);
		jPanel2.add(jRadioButton4, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(7, 14, 0, 102), 0, 0));
		jPanel2.add(jRadioButton6, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 14, 0, 95), 7, 0));
		jPanel2.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(19, 14, 0, 102), 0, 0));
		jPanel2.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 14, 0, 0), 16, 2));
		jPanel2.add(jRadioButton5, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 0, 0, 0), 11, 0));
		jPanel2.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 14, 0, 80), 0, 2));
		jPanel2.add(jRadioButton3, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(7, 0, 0, 25), 0, 0));
		jPanel2.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(19, 0, 0, 11), 0, 0));
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 14, 0, 12), 0, 2));
		jPanel2.add(customIpAddressField1, new GridBagConstraints(1, 3, 2, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(22, 0, 0, 95), -101, -29));
		jPanel2.add(jLabel2, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 14, 0, 74), 0, -5));
		jPanel2.add(jLabel4, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 14, 45, 49), 0, -5));
		jPanel2.add(jSpinner1, new GridBagConstraints(1, 4, 2, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(22, 0, 39, 95), 125, -1));

		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
		UIUtil.setAllComponentFont(this);
	}

	public void setBusyCursor(){
		this.setCursor(UIUtil.getBusyCursor());
	}
	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	public void setProperties(java.util.Properties prop) {
		po.setParameters(prop);
	}

	/**
	 * Gives the helper the shared parameter object, preselects Enable, Root and Enable as defaults
	 * that remain shown if the query fails, then starts the first query.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);
		jRadioButton1.setSelected(true);
		jRadioButton3.setSelected(true);
		jRadioButton5.setSelected(true);
		startQueryThread();
	}

	/**
	 * Tears down in this order: listeners, then the query thread, then the SNMP helper's
	 * resources.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Clears the stop flag and starts a new thread that executes run.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Sets the stop flag, interrupts the current query thread if there is one and drops the
	 * reference.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Enables or disables all three buttons together; run and config disable them while a request
	 * is outstanding.
	 */
	public void setBtnState(boolean enable) {
		submitBtn.setEnabled(enable);
		commitBtn.setEnabled(enable);
		refreshBtn.setEnabled(enable);
	}

	/**
	 * Callback from the SNMP helper after the set sent by config completes. Buttons are re-enabled
	 * first whatever the result; a failure shows either a timeout message or the helper's
	 * per-variable result dialog, while success starts a new query so the form reloads the
	 * device's values, and that query disables the buttons again.
	 */
	public void setResult(ConfigResultEvent e) {
		setBtnState(true);
		Vector result = miniDslamUtil.getConfigResult(e);
		if (!miniDslamUtil.isConfigSuccess(result)) {
			if (miniDslamUtil.isTimeOut(result)) {
				miniDslamUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
			}
			else {
				miniDslamUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			}
		}
		else {
			startQueryThread();
		}
		setNormalCursor();
	}

	/**
	 * Body of the query thread. It disables the buttons, asks for the five values below and maps
	 * them onto the form; the order of this array must match the indexes read further down and the
	 * order config uses.
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
		String[] param = {
				".1.3.6.1.4.1.3646.1300.101.1.26.2.0", //CascadedManagement
				".1.3.6.1.4.1.3646.1300.101.1.26.3.0", //NERole
				".1.3.6.1.4.1.3646.1300.101.1.26.5.0", //RootIP
				".1.3.6.1.4.1.3646.1300.101.1.26.6.0", //SubnetMask
				".1.3.6.1.4.1.3646.1300.101.1.26.7.0"  //RootSNTPService
		};

		int size = 2;
		Object obj = null;
		SnmpVar[] vars = null;
		try {
			if (isThreadStop) {
				return;
			}
			obj = miniDslamUtil.queryValues(param, size);
			// A null or SnmpNull reply means the query failed; the helper's last error code
			// decides which message is shown.
			if (obj == null|| (obj instanceof SnmpNull)) {
				// 22: query timed out
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					miniDslamUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
				} else {
					miniDslamUtil.showStatus(UIUtil.getFrame(this), "Query Result",miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
				}
				// Only Refresh is re-enabled on failure, so Submit and Commit stay disabled until
				// a later query succeeds.
				refreshBtn.setEnabled(true);
				setNormalCursor();
				return;
			}
			else {
				vars = (SnmpVar[])obj;
				// A value of 1 selects the first button of each pair and any other value selects
				// the second, mirroring the 1/2 encoding in config.
				if(vars[0].toString().equals("1")) {
					jRadioButton1.setSelected(true);
				} else {
					jRadioButton2.setSelected(true);
				}

				if(vars[1].toString().equals("1")) {
					jRadioButton3.setSelected(true);
				} else {
					jRadioButton4.setSelected(true);
				}

				if(vars[4].toString().equals("1")) {
					jRadioButton5.setSelected(true);
				} else {
					jRadioButton6.setSelected(true);
				}

				customIpAddressField1.setText(vars[2].toString());
				jSpinner1.setValue(new Integer(getSubnetMask(vars[3].toString())));
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		setBtnState(true);
		setNormalCursor();
	}

	public static String getSubnetMask(String netmask) {
		String[] nets = netmask.split("\\.");
		int res = 0;
		for(int i = 0; i < 4; i ++) {
			int num = Integer.parseInt(nets[i]);
			int[] nums = {128, 64, 32, 16, 8, 4, 2, 1};
			for(int j = 0; j < nums.length; j ++) {
				// (num & nums[j]) / nums[j] is 1 exactly when that bit is set; bits are tested
				// from the most significant down.
				if (((num & nums[j]) / nums[j]) == 1) {
					res += 1;
				}
				else {
					break;
				}
			}
		}
		return res + "";
	}

	/**
	 * Runs the panel alone in a frame with no applet; SNMPUtil.initForTest is called only after
	 * the frame is shown.
	 */
	public static void main(String[] args) {
		JFrame f = new JFrame();
		f.setSize(800, 600);
		CascadedManagementSetting_Screen test001 = new CascadedManagementSetting_Screen();
		f.getContentPane().add(test001);
		f.setDefaultCloseOperation(f.EXIT_ON_CLOSE);
		f.setVisible(true);
		f.show();

		SNMPUtil.initForTest(test001);
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		//refresh.
		startQueryThread();
	}

	/**
	 * Runs the commit synchronously on the event thread through a new CommitDialog that shares po,
	 * and destroys the dialog afterwards.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		//commit.
		CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
		dlg.setParameterObject(po);
		dlg.commit();
		dlg.destroy();
	}

	public void submitBtn_actionPerformed(ActionEvent e) {
		//config
		config();
	}

	public static String getNetmask(String masklen) {
		System.out.println(masklen);
		int len = Integer.parseInt(masklen);
		// 32-bit string with the first len bits set to 1
		String str = "00000000000000000000000000000000";
		for(int i = 0; i < len; i ++) {
			// replaceFirst swaps the leftmost remaining 0, so after len passes the first len
			// characters are 1.
			str = str.replaceFirst("0", "1");
		}
		System.out.println(str);
		// convert each 8-bit group to a decimal octet
		String[] sstr = new String[4];
		for(int i = 0; i < 4; i ++) {
			sstr[i] = Integer.parseInt(str.substring(8 * i , 8 + 8 * i), 2) + "";
		}
		String newStr = sstr[0] + "." + sstr[1] + "." + sstr[2] + "." + sstr[3];
		System.out.println(newStr);
		return newStr;
	}

	/**
	 * Called on the event thread from Submit; it reads the form into five SnmpVars in the same OID
	 * order as run and sends them in one set call.
	 */
	public void config() {
		setBusyCursor();
		setBtnState(false);

		String[] param = {
				".1.3.6.1.4.1.3646.1300.101.1.26.2.0", //CascadedManagement
				".1.3.6.1.4.1.3646.1300.101.1.26.3.0", //NERole
				".1.3.6.1.4.1.3646.1300.101.1.26.5.0", //RootIP
				".1.3.6.1.4.1.3646.1300.101.1.26.6.0", //SubnetMask
				".1.3.6.1.4.1.3646.1300.101.1.26.7.0"  //RootSNTPService
		};

		SnmpVar[] vars = new SnmpVar[5];
		// Enable and Root encode as 1, and Disable and Remote as 2.
		vars[0] = new SnmpInt(jRadioButton1.isSelected() ? 1 : 2);
		vars[1] = new SnmpInt(jRadioButton3.isSelected() ? 1 : 2);
		vars[2] = new SnmpIpAddress(customIpAddressField1.getText());
		// The spinner holds a prefix length, which getNetmask turns back into the dotted form sent
		// as an IP address, e.g. 24 becomes 255.255.255.0.
		vars[3] = new SnmpIpAddress(getNetmask(jSpinner1.getValue().toString()));
		vars[4] = new SnmpInt(jRadioButton5.isSelected() ? 1 : 2);

		// When the set is accepted, buttons and cursor are reset later in setResult; here the
		// buttons and cursor are reset and the error shown when an exception is thrown.
		try {
			miniDslamUtil.setValues(param, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Cascaded Management Setting");
		} catch (Exception ex) {
			ex.printStackTrace();
			setBtnState(true);
			setNormalCursor();
			miniDslamUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", ex.toString(), JOptionPane.ERROR_MESSAGE);
		}
	}

	public void jRadioButton3_actionPerformed(ActionEvent e) {

	}
}
