/*
 * Swing panel that reads a DSLAM's inband and outband management addressing over SNMP, shows it in
 * non-editable fields, and can write the IP, mask, VLAN ID and gateway values back. A host calls
 * setProperties, then customInit, which shows the managed object's name and starts a background
 * thread; that thread's run method issues one multi-OID query and fills the fields by position in
 * queryOIDList. configure validates the displayed values with isAddressValid, asks for
 * confirmation and sends one multi-value SET in configOIDList order. The outcome comes back
 * through setResult, which re-queries on success. destroy stops the query thread, and the busy
 * cursor plus disabled buttons mark any operation in flight.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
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
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

//=================================================================================
//====================== Inband/Outband IP Config ==================================
//=================================================================================
public class InbandOutbandIPCfg_Screen extends JPanel
implements CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Holds the screen parameters given to setProperties; it is shared with miniDslamUtil in
	 * customInit and with the commit dialog.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * Built at the end of jbInit with this panel as its config-result listener, so the outcome of
	 * every SET arrives in setResult.
	 */
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	/**
	 * Set by stopQueryThread so that run drops a query answer that returns after the screen is
	 * torn down; startQueryThread clears it again.
	 */
	private boolean isThreadStop = false;
	//	Search Inband IP, Subnet Mask, Inband Mac Address, VLAN ID, Outband
	//  IP, Subnet Mask, Outband Mac Address, Default Gateway
	private String[] queryOIDList = {".1.3.6.1.4.1.3646.1300.7.1.1.1.1.0",
			".1.3.6.1.4.1.3646.1300.7.1.1.1.2.0",
			".1.3.6.1.4.1.3646.1300.7.1.1.1.3.0",
			".1.3.6.1.4.1.3646.1300.7.1.16.1.0",
			".1.3.6.1.4.1.3646.1300.7.1.1.2.1.0",
			".1.3.6.1.4.1.3646.1300.7.1.1.2.2.0",
			".1.3.6.1.4.1.3646.1300.7.1.1.2.3.0",
			".1.3.6.1.4.1.3646.1300.7.1.1.1.4.0"};
	//	Set InbandIP, InbandSubnetMask, InbandVlanID, OutbandIP, OutbandSubnetMask,
	//	DefaultGateway
	private String[] configOIDList = {".1.3.6.1.4.1.3646.1300.7.1.1.1.1.0",
			".1.3.6.1.4.1.3646.1300.7.1.1.1.2.0",
			".1.3.6.1.4.1.3646.1300.7.1.16.1.0",
			".1.3.6.1.4.1.3646.1300.7.1.1.2.1.0",
			".1.3.6.1.4.1.3646.1300.7.1.1.2.2.0",
			".1.3.6.1.4.1.3646.1300.7.1.1.1.4.0"
	};
	/**
	 * jPanel1 holds the NE name and address, jPanel2 the inband/outband fields, and jPanel3 the
	 * buttons; jbInit stacks them in grid rows 0, 1 and 2.
	 */
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	/**
	 * Commit and Submit are created and wired but hidden in jbInit, so only Refresh shows.
	 */
	JButton commitBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton refreshBtn = new JButton();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white,
			new Color(148, 145, 140));
	Border border2 = BorderFactory.createEtchedBorder(Color.white,
			new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2, "NE Information");
	Border border4 = BorderFactory.createEtchedBorder(Color.white,
			new Color(148, 145, 140));
	Border border5 = new TitledBorder(border4,
	"Inband / Outband IP Management");
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	/**
	 * jTextField1 gets the managed object's display name in customInit; run fills jTextField2 from
	 * values[4], the outband IP.
	 */
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	/**
	 * Hidden spinner; run keeps its value equal to the queried VLAN ID, but configure reads the
	 * VLAN from jTextField10.
	 */
	NumberJSpinner jSpinner1= new NumberJSpinner(1,1,4093,1,"Inband VLAN ID");
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	/**
	 * Field mapping: 3 inband IP, 4 inband mask, 5 inband MAC, 6 outband IP, 7 outband mask, 8
	 * outband MAC, 9 default gateway, 10 VLAN ID; only run writes them.
	 */
	JTextField jTextField3 = new JTextField();
	JTextField jTextField4 = new JTextField();
	JTextField jTextField5 = new JTextField();
	JTextField jTextField6 = new JTextField();
	JTextField jTextField7 = new JTextField();
	JTextField jTextField8 = new JTextField();
	JTextField jTextField9 = new JTextField();
	JTextField jTextField10 = new JTextField();
	/**
	 * No-applet constructor used by main; the SNMPUtil built in jbInit then receives a null
	 * applet.
	 */
	public InbandOutbandIPCfg_Screen() {
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();

		}
	}

	public InbandOutbandIPCfg_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Standalone harness that shows the panel in an 800x600 frame and exits when the frame closes.
	 */
	public static void main(String[] args) {
		JFrame jf = new JFrame();
		jf.setTitle("Inband / Outband IP Setting Test");
		jf.setSize(800, 600);
		InbandOutbandIPCfg_Screen twt = new InbandOutbandIPCfg_Screen();
		jf.getContentPane().add(twt);
		jf.setDefaultCloseOperation(jf.EXIT_ON_CLOSE);
		jf.setVisible(true);
		jf.show();
		// The screen is handed to SNMPUtil.initForTest only after the frame is visible.
		SNMPUtil.initForTest(twt);
	}

	//=================================================================================
	//=========================GUI Initialziation and Aciton Handler===================
	//=================================================================================
	private void jbInit() throws Exception {
		// jbInit builds and lays out every widget and ends by creating miniDslamUtil, so it must
		// run before customInit or any query uses that helper.
		commitBtn.setVisible(false);
		setLayout(gridBagLayout1);
		commitBtn.setText("Commit");
		commitBtn.addActionListener(new
				InbandOutbandIPCfg_Screen_commit_actionAdapter(this));
		submitBtn.setToolTipText("");
		submitBtn.setText("Submit");
		submitBtn.setVisible(false);
		submitBtn.addActionListener(new InbandOutbandIPCfg_Screen_submitBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new InbandOutbandIPCfg_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new InbandOutbandIPCfg_Screen_refreshBtn_actionAdapter(this));
		jPanel3.setBorder(border1);
		jPanel1.setBorder(border3);
		jPanel1.setLayout(gridBagLayout2);
		jPanel2.setBorder(border5);
		jPanel2.setLayout(gridBagLayout3);
		jLabel1.setText("Name: ");
		jLabel2.setText("IP Address: ");
		jTextField1.setEditable(false);
		jTextField1.setText("");
		jTextField2.setEditable(false);
		jTextField2.setText("");
		jLabel3.setText("Inband IP: ");
		jLabel4.setText("Inband Subnet Mask: ");
		jLabel5.setText("Inband MAC: ");
		jLabel6.setToolTipText("");
		jLabel6.setText("Inband VLAN ID: ");
		jLabel7.setText("Outband IP: ");
		jLabel8.setText("Outband Subnet Mask: ");
		jLabel9.setText("Outband MAC: ");
		jLabel10.setText("Default Gateway: ");
		jSpinner1.setMinimumSize(new Dimension(200, 24));
		jSpinner1.setPreferredSize(new Dimension(200, 24));
		jSpinner1.setVisible(false);


		jTextField3.setEditable(false);
		jTextField3.setText("");
		jTextField4.setEditable(false);
		jTextField4.setText("");
		jTextField5.setEditable(false);
		jTextField5.setText("");
		jTextField6.setEditable(false);
		jTextField6.setText("");
		jTextField7.setEditable(false);
		jTextField7.setText("");
		jTextField8.setEditable(false);
		jTextField8.setText("");
		jTextField9.setEditable(false);
		jTextField9.setText("");
		jTextField10.setEditable(false);
		jTextField10.setText("");



		jPanel3.add(refreshBtn);
		jPanel3.add(submitBtn);
		jPanel3.add(commitBtn);
		jPanel1.add(jLabel1,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(10, 20, 0, 30), 0, 0));
		jPanel1.add(jLabel2,
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(10, 20, 10, 30), 0, 0));
		add(jPanel1,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 0.5
						, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
		add(jPanel2,
				new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
						, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
		add(jPanel3,
				new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
						, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jTextField1,
				new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 0, 0, 20), 0, 0));
		jPanel1.add(jTextField2,
				new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 0, 10, 20), 51, -2));
		jPanel2.add(jLabel3,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(10, 20, 0, 30), 0, 0));
		jPanel2.add(jLabel4,
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(10, 20, 0, 30), 0, 0));
		jPanel2.add(jLabel5,
				new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(10, 20, 0, 30), 0, 0));
		// The VLAN label spans rows 3 and 4, covering both the hidden spinner in row 3 and
		// jTextField10, which sits in row 4, column 2.
		jPanel2.add(jLabel6,
				new GridBagConstraints(0, 3, 1, 2, 0.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(10, 20, 0, 30), 0, 0));
		jPanel2.add(jLabel7,
				new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(10, 20, 0, 30), 0, -2));
		jPanel2.add(jLabel8,
				new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(10, 20, 0, 30), 0, 0));
		jPanel2.add(jLabel9,
				new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(10, 20, 0, 30), 0, 0));
		jPanel2.add(jLabel10,
				new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(10, 20, 10, 30), 0, 0));
		jPanel2.add(jSpinner1,
				new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(10, 0, 0, 0), 0, 0));

		jPanel2.add(jTextField3,
				new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 0, 0, 20), 0, 0));
		jPanel2.add(jTextField4,
				new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 0, 0, 20), 0, 0));
		jPanel2.add(jTextField5,
				new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 0, 0, 20), 0, 0));
		jPanel2.add(jTextField6,
				new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 0, 0, 20), 0, 0));
		jPanel2.add(jTextField7,
				new GridBagConstraints(1, 6, 2, 1, 1.0, 0.0
						, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
						new Insets(10, 0, 0, 20), 0, 0));
		jPanel2.add(jTextField8,
				new GridBagConstraints(1, 7, 2, 1, 1.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 0, 0, 20), 0, 0));
		jPanel2.add(jTextField9,
				new GridBagConstraints(1, 8, 2, 1, 1.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 0, 10, 20), 0, 0));
		jPanel2.add(jTextField10,
				new GridBagConstraints(2, 4, 2, 1, 1.0, 0.0
						, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
						new Insets(10, 0, 0, 20), 0, 0));
		// Runs after all children are added, so the font change reaches every component built
		// above.
		UIUtil.setAllComponentFont(this);
		this.miniDslamUtil = new SNMPUtil(this.applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Toggles all three buttons together; the query and configure paths disable them while they
	 * work.
	 */
	public void setBtnState(boolean isEnable) {
		refreshBtn.setEnabled(isEnable);
		submitBtn.setEnabled(isEnable);
		commitBtn.setEnabled(isEnable);
	}

	/**
	 * Called by run before each query; it has no body, so old values stay visible until the new
	 * ones are written.
	 */
	public void clearScreen () {


	}

	//=================================================================================
	//=========================Common function for SubClass ===========================
	//=================================================================================
	public void setProperties(Properties prop) {
		// Must precede customInit, which reads the ManagedObjectName parameter from po.
		po.setParameters(prop);

	}

	public void customInit(Applet applet) {
		// po is handed to the SNMP helper before the first query is started.
		miniDslamUtil.setParameterObject(po);

		try {
			setBusyCursor();
			setBtnState(false);
			// If the topology lookup or the parameter fails, the stack trace is printed and the
			// query thread still starts below.
			ManagedObject mo = ClientAPIUtil.getTopoAPI().getByName(
					po.getParameter("ManagedObjectName").toString());
			jTextField1.setText( mo.getDisplayName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		startQueryThread();
	}

	/**
	 * Stops the query thread; the host calls it when the screen is closed.
	 */
	public void destroy() {
		stopQueryThread();

	}

	//=================================================================================
	//=====================Thread stuff for actual Input Value Query ==================
	//=================================================================================
	public void startQueryThread() { // start Query Thread
		// The flag is cleared before the new thread starts, so a stop from an earlier run does not
		// silence this one.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}


	public void stopQueryThread() { // stop the thread
		isThreadStop = true;
		if (queryThread != null) {
			// Interrupting the thread does not undo the query; run checks isThreadStop when
			// queryValues returns.
			queryThread.interrupt();
		}
		queryThread = null;
	}


	/**
	 * Formats each byte as two lowercase hex digits joined by colons, e.g. bytes {0x00, 0x1A, -1}
	 * give "00:1a:ff"; an empty array gives "".
	 */
	public String bytesToMacAddress(byte[] ba) {
		String returnString = "";
		int tmp;
		for (int i = 0; i < ba.length; i++) {
			tmp = Integer.parseInt(Byte.toString(ba[i]));
			// Maps a signed byte to 0–255, e.g. -1 becomes 255, whose digits 255/16 = 15 and 255 -
			// 15*16 = 15 print as "ff".
			if (tmp < 0) tmp = tmp+256;
				returnString = returnString +
				Integer.toHexString(tmp/16) +
				Integer.toHexString(tmp-(tmp/16)*16);
				if (i != ba.length-1) {
					returnString = returnString + ":";
				}
		}
		return returnString;
	}


	/**
	 * Body of the query thread: one multi-OID GET for queryOIDList, then field updates, with the
	 * buttons and cursor held busy throughout.
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		try {
			Object object =miniDslamUtil.queryValues(queryOIDList,SNMPUtil.QUERY_TYPE_MULTI);
			// for querying interrupt
			if (isThreadStop) {
				return;
			}

			// A null or SnmpNull result means the query failed; a timeout gets a fixed message and
			// any other error shows the helper's last error string.
			if (object == null || (object instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only."
							,0);
				} else { // other errors
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),0);
				}
				// On failure only Refresh is re-enabled, so the user can retry.
				refreshBtn.setEnabled(true);
				return;
			} // Query result is successful

			// The indices follow queryOIDList order; a cast or index error is caught below, after
			// which the buttons and cursor are still restored.
			SnmpVar[] values = (SnmpVar[]) object;
			// Inband IP, Inband Mask, Inband MAC, Vlan ID
			jTextField3.setText(((SnmpIpAddress)values[0]).toString());
			jTextField4.setText((values[1]).toString());
			jTextField5.setText(bytesToMacAddress(values[2].toBytes()));
			int vlanId = ((SnmpInt)values[3]).intValue();
			jSpinner1.getModel().setValue(new Integer(vlanId));
			// jTextField10 carries the VLAN ID as text because configure reads it from there.
			jTextField10.setText(String.valueOf(vlanId));
			//OutBand IP, Mask, MAC, Default Gateway
			jTextField2.setText(((SnmpIpAddress)values[4]).toString());
			jTextField6.setText((values[4]).toString());
			jTextField7.setText((values[5]).toString());
			jTextField8.setText(bytesToMacAddress(values[6].toBytes()));
			jTextField9.setText((values[7]).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached after success or a caught exception, but not on the early returns above.
		setBtnState(true);
		setNormalCursor();

	}

	/**
	 * Validates the five addresses in screen order and stops at the first bad one with a warning,
	 * restoring the buttons and cursor before returning.
	 */
	public void configure() {
		setBusyCursor();
		setBtnState(false);
		String[] values = new String[6];
		values[0] = jTextField3.getText();
		if  (!isAddressValid(values[0], 1)) {
			JOptionPane.showConfirmDialog(this, "Inband IP Address is invalid!",
					"Invalid Address", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		values[1] = jTextField4.getText();
		if  (!isAddressValid(values[1], 2)) {
			JOptionPane.showConfirmDialog(this, "Inband Net Mask is invalid!",
					"Invalid Address", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		// The VLAN ID is taken from jTextField10 without a range check here.
		values[2] = jTextField10.getText();
		values[3] = jTextField6.getText();
		if  (!isAddressValid(values[3], 1)) {
			JOptionPane.showConfirmDialog(this, "Outband IP Address is invalid!",
					"Invalid Address", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		values[4] = jTextField7.getText();
		if  (!isAddressValid(values[4], 2)) {
			JOptionPane.showConfirmDialog(this, "Outnband Net Mask is invalid!",
					"Invalid Address", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		values[5] = jTextField9.getText();
		if  (!isAddressValid(values[5], 1)) {
			JOptionPane.showConfirmDialog(this, "Getway IP Address is invalid!",
					"Invalid Address", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		// Only an explicit Yes goes ahead; No or closing the dialog cancels the submit.
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				"Are you sure to submit the data?",
				"Submit", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE,
				null) != JOptionPane.YES_OPTION) {
			setBtnState(true);
			setNormalCursor();
			return;
		}
		// The var order must match configOIDList: inband IP, inband mask, VLAN ID, outband IP,
		// outband mask, gateway.
		SnmpVar[] var = new SnmpVar[6];
		var[0] = new SnmpIpAddress(values[0]);
		var[1] = new SnmpIpAddress(values[1]);
		var[2] = new SnmpInt(Integer.parseInt(values[2]));
		var[3] = new SnmpIpAddress(values[3]);
		var[4] = new SnmpIpAddress(values[4]);
		var[5] = new SnmpIpAddress(values[5]);
		try {
			// The result is delivered through setResult, which re-enables the buttons.
			this.miniDslamUtil.setValues(configOIDList, var, SNMPUtil.SET_MULTIPLE_VALUE,"InbandOutbandIPConfiguration");
		} catch (Exception e) {
			// If setValues throws, only the cursor is restored and the buttons stay disabled.
			setNormalCursor();
		}
	}


	/**
	 * Type 1 checks a host address (first octet 1–223); any other type checks a contiguous
	 * netmask. Either way the string must be exactly four dot-separated groups of 1–3 digits.
	 */
	public boolean isAddressValid(String string, int type) {
		int count = 0; // dot count
		int[] dotPos = new int[3];
		String[] section = new String[4];

		// Any character other than a digit or a dot rejects the string at once; only the first
		// three dot positions are recorded, and any extra dot fails the count check.
		for (int i = 0; i < string.length(); i++) {
			if (string.charAt(i) == '.') { // find a dot
				if (count < 3) dotPos[count] = i;
				count++;
			} else if (string.charAt(i) < '0' || string.charAt(i) > '9') {
				return false;
			}
		}
		if (count != 3) {
			return false;
		} else {
			section[0] = string.substring(0, dotPos[0]);
			section[1] = string.substring(dotPos[0]+1, dotPos[1]);
			section[2] = string.substring(dotPos[1]+1, dotPos[2]);
			section[3] = string.substring(dotPos[2]+1);
			if (section[0].length() == 0 || section[1].length() == 0 ||
					section[2].length() == 0 || section[3].length() == 0) {
				return false;
			}
		}
		// Because each group is 1–3 digits, parseInt below cannot fail, and values up to 999 are
		// then range-checked.
		if (section[0].length() > 3 || section[1].length() > 3 ||
				section[2].length() > 3 || section[3].length() > 3) {
			return false;
		}

		int[] num = {Integer.parseInt(section[0]), Integer.parseInt(section[1]),
				Integer.parseInt(section[2]), Integer.parseInt(section[3])};
		if (type == 1) {
			if (num[0] < 1 || num[0] > 223 || num[1] < 0 || num[1] > 255 || num[2] < 0 ||
					num[2] > 255 || num[3] < 0 || num[3] > 255) {
				return false;
			} else {
				return true;
			}
		} else {
			// Mask rule: octets before the first non-255 octet must be 255, that octet must be a
			// valid prefix byte, and every later octet must be 0.
			if (num[0] < 1 || num[0] > 255 || num[1] < 0 || num[1] > 255 || num[2] < 0 ||
					num[2] > 255 || num[3] < 0 || num[3] > 255) {
				return false;
			} else {
				if (num[0] == 255) {
					if (num[1] == 255) {
						if (num[2] == 255) {
							if (num[3] == 255 || num[3] == 254 || num[3] == 252 ||
									num[3] == 248 || num[3] == 240 ||
									num[3] == 224 || num[3] == 192 || num[3] == 128 || num[3] == 0) {
								return true;
							} else {
								return false;
							}
						} else {
							if (num[3] == 0) {
								if (num[2] == 254 || num[2] == 252 || num[2] == 248 || num[2] == 240 ||
										num[2] == 224 || num[2] == 192 || num[2] == 128 || num[2] == 0) {
									return true;
								} else {
									return false;
								}
							} else {
								return false;
							}
						}
					} else {
						if (num[2]+num[3] == 0) {
							if (num[1] == 254 || num[1] == 252 || num[1] == 248 || num[1] == 240 ||
									num[1] == 224 || num[1] == 192 || num[1] == 128 || num[1] == 0) {
								return true;
							} else {
								return false;
							}
						} else {
							return false;
						}
					}
				} else {
					// The sum being 0 requires octets 1–3 to all be 0, since each is already known
					// to be non-negative.
					if (num[1]+num[2]+num[3] == 0) {
						if (num[0] == 254 || num[0] == 252 || num[0] == 248 || num[0] == 240 ||
								num[0] == 224 || num[0] == 192 || num[0] == 128 || num[0] == 0) {
							return true;
						} else {
							return false;
						}
					} else {
						return false;
					}
				}
			}
		}
	}

	/**
	 * Callback for the SET sent by configure; the buttons are re-enabled first, whatever the
	 * result.
	 */
	public void setResult(ConfigResultEvent event) {
		setBtnState(true);
		Vector vResult = SNMPUtil.getConfigResult(event);
		if (SNMPUtil.isConfigSuccess(vResult)) {
			// On success the values are re-read, and the query thread restores the cursor when it
			// finishes.
			startQueryThread();
		} else {
			if (SNMPUtil.isTimeOut(vResult)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",0);
				// After a timeout Submit is disabled while Refresh and Commit stay enabled.
				submitBtn.setEnabled(false);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),vResult);
			}
			setNormalCursor();
		}
	}


	//=================================================================================
	//=========================InbandOutbandIPCfg_Screen's Action Hander ==============
	//=================================================================================
	public void refreshBtn_actionPerformed(ActionEvent e) {
		// Each press starts a fresh query thread.
		startQueryThread();
	}

	public void submitBtn_actionPerformed(ActionEvent e) {
		configure();
	}




	/**
	 * Builds a commit dialog with the panel's frame and applet, passes it the screen parameters,
	 * and calls commit, then destroy, on the same thread.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog  cmD = new CommitDialog(UIUtil.getFrame(this),applet);
		cmD.setParameterObject(po);
		cmD.commit();
		cmD.destroy();
	}



	/**
	 * Enter on the focused Refresh button clicks it, but only while it is enabled, so Enter during
	 * a query does nothing.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER &&
				refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}
}
