/*
 * Reads and sets a TFTP proxy enable flag on a network element over SNMP, and keeps the chosen
 * proxy port in user storage records tied to the managed object's name. The inner Query runner
 * does the read on a background thread and posts every screen change to the Swing event thread.
 * Submit writes the flag through the shared snmpUtil and then updates or adds the storage record.
 * setResult receives the set outcome and re-runs Query, whose final step re-enables the buttons.
 * The port last read, tftpTaggetPort, decides whether the Master or Remote controls are shown,
 * both after a query and when Enable is selected.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMA1021SDProxyPort;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The TFTP Proxy Screen class associated for PROXY Function.
 *
 */
public class TFTPProxyMgmt extends JPanel implements CustomInterface, ListSelectionListener,
		ConfigResultListener, ParameterChangeListener {

	/**
	 * Single runner shared by customInit, Refresh and setResult; each refresh replaces any query
	 * thread still running.
	 */
	Query query = new Query();
	/**
	 * Receives the new PORT property in an enable submit, so setChassis must be called before that
	 * submit.
	 */
	AMA1021SDChassis chassis = null;
	private String currentManagedObject;
	private UserStorageAPI userStorageAPI = null;
	private Applet applet = null;
	/**
	 * Created empty in jbInit so parameter lookups work before setParameterObject, which replaces
	 * it.
	 */
	private ParameterObject po = null;
	private SNMPUtil snmpUtil = null;
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JButton submitBtn = new JButton();
	Border border1 = BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
	Border border2 = BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JComboBox remoteCbx = new JComboBox();
	JRadioButton masterRadioBtn = new JRadioButton();
	JRadioButton remoteRadioBtn = new JRadioButton();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	ButtonGroup buttonGroup2 = new ButtonGroup();
	/**
	 * Passed unchanged to the commit dialog; nothing in this class sets it.
	 */
	private boolean isDebug = false;
	/**
	 * Last known proxy port, starting at 69; it decides whether Master or Remote mode is shown.
	 */
	private int tftpTaggetPort = 69;
	/**
	 * Ports 7001 to 7010 inclusive count as remote choices and fill the combo box; any other port
	 * goes in the master text field.
	 */
	private static final int MIN_MASTER_TFTP_PORT = 7001;
	private static final int MAX_MASTER_TFTP_PORT = 7010;	
	JTextField defaultPortTF = new JTextField();
	JButton refreshBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JRadioButton disRadioBtn = new JRadioButton();
	JRadioButton enRadioBtn = new JRadioButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JButton commitBtn = new JButton();

	public TFTPProxyMgmt(Applet applet) {
		this.applet = applet;

		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public TFTPProxyMgmt() {

		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * On failure it shows either a timeout message or the per-result dialog, and on success it
	 * shows nothing. In both cases it re-reads the device, and that query's last step re-enables
	 * Submit and Commit after a submit.
	 */
	public void setResult(ConfigResultEvent evt) {
		Vector results = SNMPUtil.getConfigResult(evt);
		if (!SNMPUtil.isConfigSuccess(results)) {
			if (SNMPUtil.isTimeOut(results)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), results);
			}
		}

		refreshBtn.setEnabled(true);
		query.refresh();
		setNormalCursor();
	}

	// identify the chassis of the NE
	public void setChassis(AMA1021SDChassis c) {
		this.chassis = c;
	}

	public void destroy() {
	}

	public void setProperties(Properties arg0) {
		if (po != null) {
			po.setParameters(arg0);
		}
	}

	/**
	 * Must run before Submit, which uses the snmpUtil and storage handle created here. It forces
	 * SNMP version 1 on the shared parameters and registers this panel so setResult gets each set
	 * result, then starts the first query.
	 */
	public void customInit(Applet applet) {
		userStorageAPI = ClientAPIUtil.getUserStorageAPI();

		currentManagedObject = getParameter("ManagedObjectName");
		po.setParameter("SNMPVERSION", "1");
		snmpUtil = new SNMPUtil(applet);
		snmpUtil.setParameterObject(po);
		snmpUtil.setConfigResultListener(this);

		query.refresh();
	}

	/**
	 * Lookup order is the parameter object, then the applet parameter (or Utility when there is no
	 * applet), then a fixed fallback; a key with no fallback returns null.
	 */
	public String getParameter(String id) {
		if (po != null && po.getParameter(id) != null) {
			return (String) po.getParameter(id);
		} else {
			String stored = null;

			if (applet != null) {
				stored = applet.getParameter(id);
			} else {
				stored = (String) Utility.getParameter(id);
			}

			// Fixed fallbacks exist only for the keys listed below, so a run without an applet or
			// parameters still gets values.
			if (stored == null) {
				if (id.equals("MS_HOST")) {
					stored = "localhost";
				}
				if (id.equals("WriteCommunity")) {
					stored = "music";
				}
				if (id.equals("ManagedObjectName")) {
					stored = "jancker";
				}
				if (id.equals("ReadCommunity")) {
					stored = "music";
				}
				if (id.equals("URLPREFIX")) {
					stored = "./projects/MiniDslamChassis/xml";
				}
				if (id.equals("CLIENT_CLASS_NAME")) {
					stored = "com.adventnet.management.transport.TcpClientTransportImpl";
				}
				if (id.equals("CLIENT_SERVER")) {
					stored = "TCP";
				}
				if (id.equals("MS_MODE")) {
					stored = "3";
				}
				if (id.equals("HOST")) {
					stored = "localhost";
				}
				if (id.equals("PORT")) {
					stored = "161";
				}
				if (id.equals("MS_PORT")) {
					stored = "9001";
				}
				if (id.equals("DEVICE_TYPE")) {
					stored = String.valueOf(5);
				}
			}

			return stored;
		}
	}

	/**
	 * Adds this panel as a change listener on the new object; the object made in jbInit is
	 * dropped.
	 */
	public void setParameterObject(ParameterObject arg0) {
		po = arg0;

		initializeParameters();
	}

	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	public void parameterChanged(ParameterObject arg0) {
	}

	public void valueChanged(ListSelectionEvent e) {
	}

	/**
	 * Grid rows in jPanel1 are 0 Disable, 1 Enable, 2 Master with the text field, and 3 Remote
	 * with the combo box.
	 */
	private void jbInit() throws Exception {
		if (po == null) {
			po = new ParameterObject();
		}

		this.setLayout(borderLayout2);
		submitBtn.setText("Submit");
		submitBtn.addActionListener(new TFTPProxyMgmt_submitBtn_actionAdapter(this));
		jPanel1.setBorder(border1);
		jPanel1.setMinimumSize(new Dimension(400, 250));
		jPanel1.setPreferredSize(new Dimension(400, 250));
		jPanel1.setLayout(gridBagLayout1);
		jPanel2.setBorder(border2);
		jPanel3.setLayout(borderLayout1);
		masterRadioBtn.setText("Master DSLAM");
		remoteRadioBtn.setText("Remote DSLAM");
		remoteRadioBtn.addItemListener(new TFTPProxyMgmt_remoteRadioBtn_itemAdapter(this));
		// Read-only, so the master port can only change through a query or the Enable handler.
		defaultPortTF.setEditable(false);
		defaultPortTF.setText("69");
		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new TFTPProxyMgmt_refreshBtn_actionAdapter(this));
		disRadioBtn.setText("Disable");
		enRadioBtn.setText("Enable");
		enRadioBtn.addItemListener(new TFTPProxyMgmt_enRadioBtn_itemAdapter(this));
		commitBtn.setText("Commit");
		commitBtn.addActionListener(new TFTPProxyMgmt_commitBtn_actionAdapter(this));
		this.setPreferredSize(new Dimension(400, 300));
		jPanel3.setPreferredSize(new Dimension(400, 300));
		jPanel2.add(refreshBtn, null);
		jPanel2.add(submitBtn, null);
		jPanel2.add(commitBtn, null);
		jPanel3.add(jPanel2, BorderLayout.SOUTH);

		buttonGroup1.add(masterRadioBtn);
		buttonGroup1.add(remoteRadioBtn);
		buttonGroup2.add(disRadioBtn);
		buttonGroup2.add(enRadioBtn);
		jPanel3.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel3, BorderLayout.CENTER);
		jPanel1.add(remoteCbx, new GridBagConstraints(1, 3, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(20, 44, 69, 8), 79, -3));
		jPanel1.add(defaultPortTF, new GridBagConstraints(1, 2, 1, 1,
				1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(16, 44, 0, 6), 103, -4));
		jPanel1.add(disRadioBtn, new GridBagConstraints(0, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE,
				new Insets(49, 50, 0, 24), 72, -8));
		jPanel1.add(enRadioBtn, new GridBagConstraints(0, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE,
				new Insets(25, 50, 0, 24), 76, -8));
		jPanel1.add(masterRadioBtn, new GridBagConstraints(0, 2, 1, 1,
				1.0, 0.0, GridBagConstraints.SOUTHEAST,
				GridBagConstraints.NONE, new Insets(16, 110, 0, 0), 36, -8));
		jPanel1.add(remoteRadioBtn, new GridBagConstraints(0, 3, 1, 1,
				1.0, 0.0, GridBagConstraints.SOUTHEAST,
				GridBagConstraints.NONE, new Insets(20, 110, 69, 0), 28, -8));
		UIUtil.setAllComponentFont(this);

		// Items are strings "7001" to "7010", matching the String.valueOf(port) used with
		// setSelectedItem elsewhere.
		for (int i =MIN_MASTER_TFTP_PORT;i <=MAX_MASTER_TFTP_PORT ; i++)
		{
			remoteCbx.addItem(String.valueOf(i));
		}
	}

	private void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	private void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	private void getDefaultPort()
	{
		tftpTaggetPort = SNMPProperties.getTargetPort();

		if(tftpTaggetPort >= MIN_MASTER_TFTP_PORT && tftpTaggetPort <=MAX_MASTER_TFTP_PORT){
			defaultPortTF.setText("69");
			remoteCbx.setSelectedItem(String.valueOf(tftpTaggetPort));
		}else{
			defaultPortTF.setText(String.valueOf(tftpTaggetPort));
			remoteCbx.setSelectedIndex(-1);
		}
	}

	/**
	 * Buttons stay disabled here and come back through the query that setResult starts once the
	 * set result arrives.
	 */
	public void submitBtn_actionPerformed(ActionEvent e) { 
		this.setBusyCursor();
		setBtnState(false);
		try {
			// Disable writes 2 and Enable writes 1; the query reads 1 back as the enabled state.
			if(disRadioBtn.isSelected()){
				String[] oids = new String[1];

				oids[0] = ".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0";

				SnmpVar[] values = new SnmpVar[1];

				values[0] = new SnmpInt(2);
				snmpUtil.resetGroupAttributes();
				snmpUtil.addGroupAttribute(oids, values);
				snmpUtil.setValues("TFTPProxyPort");
				Properties pro = new Properties();
				pro.setProperty("neName", currentManagedObject);

				// Each stored record for this element tagged TFTPProxyPort is reset to port 69;
				// this branch never adds a record.
				Vector result = userStorageAPI.getObjects("CCAMA1021SDProxyPort", pro);
				if (result != null) {
					for (int i = 0; i < result.size(); i++) {
						CCAMA1021SDProxyPort userObj = (CCAMA1021SDProxyPort) result.elementAt(i);
						if (userObj.getSnmptftpProxy().equals("TFTPProxyPort")) {
							userObj.setPort("69");
							userStorageAPI.updateObject(userObj, userObj.getKey());
						}
					}
				}

			}else{

				String[] oids = new String[1];

				oids[0] = ".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0";

				SnmpVar[] values = new SnmpVar[1];

				values[0] = new SnmpInt(1);
				snmpUtil.resetGroupAttributes();
				snmpUtil.addGroupAttribute(oids, values);
				snmpUtil.setValues("TFTPProxyMgmt");
				// Remote with "7004" selected gives 7004, and Master with a field of "69" gives
				// 69. If the combo has no selection, parseInt throws and the catch prints it,
				// after the SNMP set has already been sent.
				int newport;
				if(remoteRadioBtn.isSelected()){
					newport = Integer.parseInt((String) remoteCbx.getSelectedItem());
				}else{
					newport = Integer.parseInt(defaultPortTF.getText());
				}
				// Pushes the new port into the chassis properties under PORT.
				chassis.props.setProperty("PORT", newport + "");
				Properties pro = new Properties();
				pro.setProperty("neName", currentManagedObject);
				Vector result = userStorageAPI.getObjects("CCAMA1021SDProxyPort", pro);
				if (result != null) {
					// Each matching record gets the new port. If none match, or the lookup returns
					// null, one record is added under its own key, with its type parsed from the
					// DEVICE_TYPE parameter.
					boolean isExist = false;
					for (int i = 0; i < result.size(); i++) {
						CCAMA1021SDProxyPort userObj = (CCAMA1021SDProxyPort) result.elementAt(i);
						if (userObj.getSnmptftpProxy().equals("TFTPProxyPort")) {
							userObj.setPort(newport + "");
							userStorageAPI.updateObject(userObj, userObj.getKey());
							isExist = true;
						}
					}
					if (!isExist) {
						int type = Integer.parseInt(getParameter("DEVICE_TYPE"));
						CCAMA1021SDProxyPort userObj = new CCAMA1021SDProxyPort();
						userObj.setNeName(currentManagedObject);
						userObj.setNeType(type);
						userObj.setSnmptftpProxy("TFTPProxyPort");
						userObj.setPort(newport + "");
						userStorageAPI.addObject(userObj, userObj.getKey());
					}
				}
				else {
					int type = Integer.parseInt(getParameter("DEVICE_TYPE"));
					CCAMA1021SDProxyPort userObj = new CCAMA1021SDProxyPort();
					userObj.setNeName(currentManagedObject);
					userObj.setNeType(type);
					userObj.setSnmptftpProxy("TFTPProxyPort");
					userObj.setPort(newport + "");
					userStorageAPI.addObject(userObj, userObj.getKey());
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Shows the panel in a frame with the no-argument constructor; customInit is not called, so no
	 * query runs.
	 */
	public static void main(String[] args) {
		TFTPProxyMgmt mgmt = new TFTPProxyMgmt();
		JFrame fr = new JFrame();
		fr.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		fr.getContentPane().add(mgmt, BorderLayout.CENTER);
		fr.pack();
		fr.setVisible(true);
	}
	/**
	 * Fires on both select and deselect, so the else branch covers a switch to Master: Remote
	 * enables the combo, and Master enables the text field.
	 */
	public void remoteRadioBtn_itemStateChanged(ItemEvent e) {

		if(remoteRadioBtn.isSelected()){

			remoteCbx.setEnabled(true);
			defaultPortTF.setEnabled(false);
		}else{
			remoteCbx.setEnabled(false);
			defaultPortTF.setEnabled(true);
		}
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		query.refresh();
	}


	/**
	 * Runs each device query on its own thread; Swing components are updated on the event thread.
	 */
	class Query implements Runnable {

		/**
		 * Thread of the latest query, replaced on every start.
		 */
		private Thread thisThread = null;
		boolean isStop = false;

		public void refresh() {
			start();
		}

		public void queryValue() {
			start();
		}

		public void stop() {
			if (thisThread != null) {
				isStop = true;
				thisThread.interrupt();
			}
		}

		/**
		 * Any live earlier thread is stopped first, so at most one query thread started here runs
		 * at a time.
		 */
		public void start() {
			if (thisThread != null && thisThread.isAlive()) {
				thisThread.stop();
			}
			thisThread = null;
			isStop = false;
			thisThread = new Thread(this);
			thisThread.start();
		}

		public void run() {
			getValue();
		}

		/**
		 * Runs off the event thread, and every component change is posted with invokeLater. The
		 * read always targets SNMP port 161, whatever proxy port is shown.
		 */
		private void getValue() {

			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					setBusyCursor();
					setBtnState(false);
				}
			});
			// -1 means no port was found, which leaves tftpTaggetPort unchanged in the final step.
			int port = -1;

			try {
				SNMPUtil snmpUtil = new SNMPUtil(applet);
				snmpUtil.setParameterObject(po);
				snmpUtil.setTargetPort("161");

				Properties prop = new Properties();
				prop.setProperty("PORT", "161");
				snmpUtil.setTargetPort(prop);

				Object result = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
				// A null or SnmpNull result means the read failed. The error is captured on the
				// worker thread and shown on the event thread, only Refresh is re-enabled, and the
				// return skips the mode update.
				if (result == null || result instanceof SnmpNull) {
					final int errorCode = snmpUtil.getLastErrorCode();
					final String errorString = snmpUtil.getLastErrorString();
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							if (errorCode == SNMPUtil.TIMEOUT) {
								SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										JOptionPane.ERROR_MESSAGE);
							} else {
								SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
										errorString, JOptionPane.ERROR_MESSAGE);
							}

							refreshBtn.setEnabled(true);
							setNormalCursor();
						}
					});
					return;
				}
				SnmpInt retVal = (SnmpInt) result;
				
				// Any value other than "1" selects Disable, greys the port controls and returns
				// before the mode update.
				if(!retVal.toString().equals("1")){
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
					disRadioBtn.setSelected(true);
					defaultPortTF.setEnabled(false);
					masterRadioBtn.setEnabled	(false);
					remoteCbx.setEnabled(false);
					remoteRadioBtn.setEnabled(false);
					
					setNormalCursor();
					setBtnState(true);
						}
					});
					return;
				}
				else {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
					enRadioBtn.setSelected(true);
					defaultPortTF.setEnabled(true);
					masterRadioBtn.setEnabled	(true);
					remoteCbx.setEnabled(true);
					remoteRadioBtn.setEnabled(true);					
					
						}
					});
					// The port starts at 69 and is replaced by each matching record's port, so the
					// last match wins; a stored "7005" gives 7005.
					port = 69;
					Properties pro = new Properties();
					pro.setProperty("neName", currentManagedObject);

					Vector vec = userStorageAPI.getObjects("CCAMA1021SDProxyPort", pro);
					if (vec != null) {
						for (int i = 0; i < vec.size(); i++) {
							CCAMA1021SDProxyPort userObj = (CCAMA1021SDProxyPort) vec.elementAt(i);
							if (userObj.getSnmptftpProxy().equals("TFTPProxyPort")) {
								port = Integer.parseInt(userObj.getPort());
							}
						}
					}
				}
			} catch (Exception ex) {
				// The exception is printed and flow continues, so the final step still runs with
				// the port as it stood.
				ex.printStackTrace();
			}
			
			final int queriedPort = port;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
			// 7005 selects Remote with "7005" in the combo, while 69 selects Master with "69" in
			// the text field.
			if (queriedPort != -1) {
				tftpTaggetPort = queriedPort;
			}
			if (tftpTaggetPort >= MIN_MASTER_TFTP_PORT && tftpTaggetPort <=MAX_MASTER_TFTP_PORT )
			{				
				remoteCbx.setEnabled(true);
				remoteRadioBtn.setSelected(true);
				remoteCbx.setSelectedItem(String.valueOf(tftpTaggetPort));
			}
			else
			{				
				defaultPortTF.setText(String.valueOf(tftpTaggetPort));
				masterRadioBtn.setSelected(true);
				remoteCbx.setEnabled(false);
			}
			setNormalCursor();
			setBtnState(true);
				}
			});
		}
	}

	/**
	 * Enable rebuilds the mode from tftpTaggetPort with the same range test the query uses.
	 * Disable greys all four port controls but keeps their selections.
	 */
	public void enRadioBtn_itemStateChanged(ItemEvent e) {
		
		if(enRadioBtn.isSelected())
		{
			remoteCbx.setEnabled(true);
			defaultPortTF.setEnabled(true);
			masterRadioBtn.setEnabled(true);
			remoteRadioBtn.setEnabled(true);
			if (tftpTaggetPort >= MIN_MASTER_TFTP_PORT && tftpTaggetPort <=MAX_MASTER_TFTP_PORT )
			{				
				remoteCbx.setEnabled(true);
				remoteRadioBtn.setSelected(true);
				remoteCbx.setSelectedItem(String.valueOf(tftpTaggetPort));
			}
			else
			{				
				defaultPortTF.setText(String.valueOf(tftpTaggetPort));
				masterRadioBtn.setSelected(true);
				remoteCbx.setEnabled(false);
			}
		}
		else
		{
			remoteCbx.setEnabled(false);
			defaultPortTF.setEnabled(false);
			masterRadioBtn.setEnabled(false);
			remoteRadioBtn.setEnabled(false);
		}		
	}
    
	/**
	 * Toggles the three action buttons together, to block new requests while a query or set is in
	 * progress.
	 */
	public void setBtnState(boolean state){
		submitBtn.setEnabled(state);
		commitBtn.setEnabled(state);
		refreshBtn.setEnabled(state);
	}
	
	/**
	 * Buttons are disabled and the busy cursor is shown for the length of the dialog call, which
	 * gets the shared parameters.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		setBtnState(false);
		setBusyCursor();
		CommitScreen.showCommitDialog(this, applet, po, isDebug);
		setNormalCursor();
		setBtnState(true);
	}
}
