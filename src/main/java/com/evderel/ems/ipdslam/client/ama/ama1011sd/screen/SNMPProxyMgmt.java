/*
 * Swing panel that turns a device's SNMP proxy on or off over SNMP and shows the device's proxy
 * port table. A background Query reads two table columns into the JTable, then reads the enable
 * flag, then reads the port stored in user storage, and from these chooses master or remote mode.
 * Submit writes the flag, puts the chosen port into the chassis PORT property and stores it as a
 * CCAMA1021SDProxyPort record. customInit creates snmpUtil, which every query and set uses, so it
 * has to run before Refresh, Submit or OK. Results of a set come back to setResult, which reports
 * failures and starts a fresh query.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.text.IpAddressField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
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
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Acts as its own ConfigResultListener, so write results from snmpUtil come back to setResult. It
 * is also a ParameterChangeListener once a ParameterObject is attached.
 */
public class SNMPProxyMgmt extends JPanel implements CustomInterface,
		ListSelectionListener, ConfigResultListener,ParameterChangeListener {

	/**
	 * Host address typed into the add dialog; okBtn sends its text as an SnmpIpAddress.
	 */
	IpAddressField ip = new IpAddressField();
	/**
	 * Created by the first Add click and reused afterwards, so addPanel is put into a dialog only
	 * once.
	 */
	JDialog addDlg = null;
	JPanel addPanel = new JPanel();
	
	MultiColorTable table = new MultiColorTable();
	/**
	 * Single background reader; each refresh replaces any query thread that is still running
	 * instead of queuing behind it.
	 */
	Query query = new Query();
	/**
	 * Submit writes the chosen port into this chassis's props, so setChassis has to be called
	 * before Submit is used.
	 */
	AMA1011SDChassis chassis = null;
	
	private String currentManagedObject;
	private UserStorageAPI userStorageAPI = ClientAPIUtil.getUserStorageAPI();
	private Applet applet = null;
	/**
	 * Parameter source that getParameter checks before the applet. customInit forces SNMPVERSION
	 * to 1 on it.
	 */
	private ParameterObject po = null;
	private SNMPUtil snmpUtil = null;

	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JButton submitBtn = new JButton();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(165, 163, 151));
	Border border2 = BorderFactory.createTitledBorder(border1,
			"SNMP Proxy Control");
	Border border3 = BorderFactory.createTitledBorder(border1,
			"Proxy Port in DSLAM");
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JComboBox remoteCbx = new JComboBox();
	JRadioButton masterRadioBtn = new JRadioButton();
	JRadioButton remoteRadioBtn = new JRadioButton();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	ButtonGroup buttonGroup2 = new ButtonGroup();
	/**
	 * Passed through unchanged to CommitScreen.showCommitDialog.
	 */
	private boolean isDebug = false;
	/**
	 * Port read from user storage, or 161 when no record exists. Values from 6001 to 6009 select
	 * remote DSLAM mode; any other value is shown in the master field.
	 */
	private int snmpTaggetPort = 161;

	/**
	 * Inclusive range of remote proxy ports. The same nine values fill remoteCbx and bound the
	 * ports the add dialog can offer.
	 */
	private static final int MIN_MASTER_SNMP_PORT = 6001;
	private static final int MAX_MASTER_SNMP_PORT = 6009;
	JTextField defaultPortTF = new JTextField();
	JButton refreshBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JRadioButton disRadioBtn = new JRadioButton();
	JRadioButton enRadioBtn = new JRadioButton();
	JButton commitBtn = new JButton();
	JPanel jPanel4 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout3 = new BorderLayout();
	JButton addBtn = new JButton();
	JButton delBtn = new JButton();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JButton okBtn = new JButton();
	JButton cancelBtn = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	
	/**
	 * Applet-hosted form; getParameter reads parameters missing from po through this applet's
	 * getParameter.
	 */
	public SNMPProxyMgmt(Applet applet) {
		this.applet = applet;
		try {
			initTable();
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}		
	}

	/**
	 * Standalone form used by main; with no applet, missing parameters fall back to
	 * Utility.getParameter.
	 */
	public SNMPProxyMgmt() {
		try {
			initTable();
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Installs a model that rejects all edits and has three columns. getValue fills them with the
	 * IP, the row index taken from the OID, and the TFTP value. addBtn reads column 1 to find
	 * ports already in use.
	 */
	void initTable() {
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}		
		});
		DefaultTableModel model = (DefaultTableModel)table.getModel();
		model.addColumn("Proxy Host IP");
		model.addColumn("SNMP Proxy Port");
		model.addColumn("TFTP Proxy Port");
	}
	
	/**
	 * Called through snmpUtil after a set. On failure it shows a timeout message or the
	 * per-variable result. In every case it re-reads the device, so the form reflects the device
	 * and not the values just submitted.
	 */
	public void setResult(ConfigResultEvent event) {
		Vector result = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(result)) {
			if (SNMPUtil.isTimeOut(result)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			}else{
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			}
		}
		refreshBtn.setEnabled(true);
		query.refresh();		
		setNormalCursor();
	}
	
	public void setChassis(AMA1011SDChassis c) {
		chassis = c;
	}
	
	public void destroy() {

	}

	/**
	 * Has no effect until a ParameterObject exists.
	 */
	public void setProperties(Properties props) {
		if (po != null)
			po.setParameters(props);	
	}

	/**
	 * Writes to po, which jbInit has already created. Builds snmpUtil for the given applet, pinned
	 * to SNMP v1 and target port 161, registers this panel for results and starts the first query.
	 */
	public void customInit(Applet applet) {
		currentManagedObject = getParameter("ManagedObjectName");
		po.setParameter("SNMPVERSION", "1");
		snmpUtil = new SNMPUtil(applet);
		snmpUtil.setParameterObject(po);
		snmpUtil.setTargetPort("161");
		Properties props = new Properties();
		props.setProperty("PORT", "161");
		snmpUtil.setTargetPort(props);	
		snmpUtil.setConfigResultListener(this);
		query.refresh();
	}
	
	/**
	 * Looks up a name in order: the ParameterObject, then the applet (or Utility when there is
	 * none), then a fixed fallback table. A name found nowhere returns null. For example,
	 * DEVICE_TYPE with nothing set yields "5", which Submit parses as the NE type.
	 */
	public String getParameter(String name) {
		if (po != null && po.getParameter(name) != null) {
			return (String) po.getParameter(name);
		}

		String sValue = null;
		if (applet != null)
			sValue = applet.getParameter(name);
		else
			sValue = (String) Utility.getParameter(name);

		// Fallbacks apply only when both earlier sources gave nothing for the name.
		if (sValue == null) {
			if (name.equals("MS_HOST"))
				sValue = "localhost";
			if (name.equals("WriteCommunity"))
				sValue = "music";
			if (name.equals("ManagedObjectName"))
				sValue = "sampleNE";
			if (name.equals("ReadCommunity"))
				sValue = "music";
			if (name.equals("URLPREFIX"))
				sValue = "./projects/MiniDslamChassis/xml";
			if (name.equals("CLIENT_CLASS_NAME"))
				sValue = "com.adventnet.management.transport.TcpClientTransportImpl";
			if (name.equals("CLIENT_SERVER"))
				sValue = "TCP";
			if (name.equals("MS_MODE"))
				sValue = "3";
			if (name.equals("HOST"))
				sValue = "localhost";
			if (name.equals("PORT"))
				sValue = "161";
			if (name.equals("MS_PORT"))
				sValue = "9001";
			if (name.equals("DEVICE_TYPE"))
				sValue = String.valueOf(5);
		}
		return sValue;
	}
	
	/**
	 * Replaces the ParameterObject made by jbInit and subscribes this panel to its changes.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		initializeParameters();
	}

	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	public void parameterChanged(ParameterObject po) {
	}

	public void valueChanged(ListSelectionEvent e) {

	}

	/**
	 * Builds the main form and the separate add panel, with Add and Delete hidden. It runs from
	 * the constructor, before setParameterObject can be called, so the po == null branch always
	 * supplies the object customInit writes to.
	 */
	private void jbInit() throws Exception {
		addBtn.setVisible(false);
		delBtn.setVisible(false);
		if (po == null)
			po = new ParameterObject();
		addPanel.setLayout(borderLayout4);
		jPanel6.setPreferredSize(new Dimension(10, 39));
		okBtn.setText("OK");
		okBtn.addActionListener(new SNMPProxyMgmt_okBtn_actionAdapter(this));
		cancelBtn.setText("Cancel");
		cancelBtn.addActionListener(new SNMPProxyMgmt_cancelBtn_actionAdapter(
				this));
		// jPanel5 has no layout manager, so each label and field added to it below carries
		// explicit bounds.
		jPanel5.setLayout(null);
		jLabel1.setText("Manage IP:");
		jLabel1.setBounds(new Rectangle(90, 95, 83, 18));
		jLabel2.setText("Proxy Port:");
		jLabel2.setBounds(new Rectangle(91, 155, 83, 18));
		jComboBox1.setBounds(new Rectangle(200, 153, 96, 22));
		ip.setBounds(new Rectangle(200, 93, 188, 22));
		table.addMouseListener(new SNMPProxyMgmt_table_mouseAdapter(this));
		jScrollPane1.getViewport().add(table);
		this.setLayout(borderLayout2);
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new SNMPProxyMgmt_submitBtn_keyAdapter(this));
		submitBtn
				.addActionListener(new SNMPProxyMgmt_submitBtn_actionAdapter(this));
		jPanel1.setBorder(border2);
		jPanel4.setBorder(border3);
		jPanel2.setBorder(border1);
		jPanel5.setBorder(border1);
		jPanel6.setBorder(border1);
		jPanel1.setMinimumSize(new Dimension(400, 250));
		jPanel1.setPreferredSize(new Dimension(1, 160));
		jPanel1.setLayout(gridBagLayout1);
		jPanel3.setLayout(borderLayout1);
		masterRadioBtn.setText("Master DSLAM");
		remoteRadioBtn.setText("Remote DSLAM");
		remoteRadioBtn
				.addItemListener(new SNMPProxyMgmt_remoteRadioBtn_itemAdapter(
						this));
		defaultPortTF.setEditable(false);
		defaultPortTF.setText("161");
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new SNMPProxyMgmt_refreshBtn_keyAdapter(
				this));
		refreshBtn
				.addActionListener(new SNMPProxyMgmt_refreshBtn_actionAdapter(
						this));
		disRadioBtn.setText("Disable");
		enRadioBtn.setText("Enable");
		enRadioBtn
				.addItemListener(new SNMPProxyMgmt_enRadioBtn_itemAdapter(this));
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new SNMPProxyMgmt_commitBtn_keyAdapter(this));
		commitBtn
				.addActionListener(new SNMPProxyMgmt_commitBtn_actionAdapter(
						this));
		this.setPreferredSize(new Dimension(400, 300));
		jPanel3.setPreferredSize(new Dimension(400, 300));
		jPanel4.setLayout(borderLayout3);
		addBtn.setText("Add");
		addBtn.addActionListener(new SNMPProxyMgmt_addBtn_actionAdapter(this));
		delBtn.setText("Delete");
		delBtn.addActionListener(new SNMPProxyMgmt_delBtn_actionAdapter(this));
		jPanel2.add(refreshBtn);
		jPanel2.add(addBtn);
		jPanel2.add(delBtn);
		jPanel2.add(commitBtn);
		jPanel3.add(jPanel2, BorderLayout.SOUTH);
		// Each group makes its two choices mutually exclusive: master/remote, and disable/enable.
		buttonGroup1.add(masterRadioBtn);
		buttonGroup1.add(remoteRadioBtn);
		buttonGroup2.add(disRadioBtn);
		buttonGroup2.add(enRadioBtn);
		this.add(jPanel3, BorderLayout.CENTER);
		jPanel3.add(jPanel1, BorderLayout.NORTH);
		jPanel3.add(jPanel4, BorderLayout.CENTER);
			addPanel.add(jPanel6, BorderLayout.SOUTH);
		jPanel6.add(okBtn);
		jPanel6.add(cancelBtn);
		addPanel.add(jPanel5, BorderLayout.CENTER);
		jPanel5.add(jLabel2);
		jPanel5.add(jLabel1);
			jPanel5.add(jComboBox1);
		jPanel5.add(ip);
		jPanel4.add(jScrollPane1, BorderLayout.CENTER);		
		jPanel1.add(remoteCbx, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(7, 0, 19, 0), 37, -3));
		jPanel1.add(defaultPortTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 57, -4));
		jPanel1.add(disRadioBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(20, 30, 0, 100), 26, -8));
		jPanel1.add(submitBtn, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 45, 19, 42), 0, 1));
		jPanel1.add(enRadioBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(9, 30, 0, 100), 30, -8));
		jPanel1.add(masterRadioBtn, new GridBagConstraints(0, 2, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 100, 0, 0), 20, -8));
		jPanel1.add(remoteRadioBtn, new GridBagConstraints(0, 3, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(7, 100, 19, 0), 10, -8));
		UIUtil.setAllComponentFont(this);
		// Adds "6001" through "6009" as strings, the same form String.valueOf(snmpTaggetPort) uses
		// when an item is selected.
		for(int i = MIN_MASTER_SNMP_PORT; i <= MAX_MASTER_SNMP_PORT; i ++)
			remoteCbx.addItem(String.valueOf(i));
	}	
	
	private void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}
	
	private void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}
	
	/**
	 * Fixes snmpTaggetPort at 6007, which falls in the remote range. That branch shows 161 in the
	 * default field and selects "6007" in remoteCbx.
	 */
	private void getDefaultPort() {
		snmpTaggetPort = 6007;
		if(snmpTaggetPort >= MIN_MASTER_SNMP_PORT && snmpTaggetPort <= MAX_MASTER_SNMP_PORT) {
			defaultPortTF.setText("161");
			remoteCbx.setSelectedItem(String.valueOf(snmpTaggetPort));
		} else {
			defaultPortTF.setText(String.valueOf(snmpTaggetPort));
			remoteCbx.setSelectedIndex(-1);
		} 
	}
	/**
	 * Buttons stay disabled until setResult's follow-up query re-enables them. Disable writes 0 to
	 * the flag, resets the chassis PORT to 161 and sets every stored SNMPProxyPort record for this
	 * NE back to 161. Enable writes 1 and takes the port from remoteCbx in remote mode or from the
	 * default field otherwise. That port goes to the chassis props, to AMA1011SDChassis.menuPort
	 * and to user storage.
	 */
	public void submitBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		setBtnState(false);
		try {
			if (disRadioBtn.isSelected()) {
				String oids[] = {".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0"};
				SnmpVar[] value = { 
						new SnmpInt(0)
						};
				chassis.props.setProperty("PORT", "161");
				snmpUtil.resetGroupAttributes();
				snmpUtil.addGroupAttribute(oids, value);
				snmpUtil.setValues("SNMPProxyMgmt");
				
				Properties props = new Properties();
				props.setProperty("neName", currentManagedObject);
				// Records are looked up by NE name; only those marked SNMPProxyPort are changed,
				// and any others are left as they are.
				Vector v = userStorageAPI.getObjects("CCAMA1021SDProxyPort", props);
				if(v != null){
					for (int i=0; i<v.size(); i++) {
						CCAMA1021SDProxyPort conf=(CCAMA1021SDProxyPort)v.elementAt(i);
						if (conf.getSnmptftpProxy().equals("SNMPProxyPort")) {
							conf.setPort("161");
							userStorageAPI.updateObject(conf, conf.getKey());
						}
					}
				}
			} else {
				String oids[] = {".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0"};
				SnmpVar[] value = { 
						new SnmpInt(1)
						};
				snmpUtil.resetGroupAttributes();
				snmpUtil.addGroupAttribute(oids, value);
				snmpUtil.setValues("SNMPProxyMgmt");
				
				int port;
				if (remoteRadioBtn.isSelected()) {
					// For example, choosing "6003" sets the chassis PORT to "6003". In master mode
					// the read-only field's text, 161 unless a query replaced it, is parsed
					// instead.
					port = Integer.parseInt((String) remoteCbx.getSelectedItem());
				} else {
					port = Integer.parseInt(defaultPortTF.getText());
				}
				chassis.props.setProperty("PORT", port + "");
				AMA1011SDChassis.menuPort = port;
				
				Properties props = new Properties();
				props.setProperty("neName", currentManagedObject);
				Vector v = userStorageAPI.getObjects("CCAMA1021SDProxyPort", props);
				if(v != null){
					boolean isExist=false;
					for (int i=0; i<v.size(); i++) {
						CCAMA1021SDProxyPort conf=(CCAMA1021SDProxyPort)v.elementAt(i);
						if (conf.getSnmptftpProxy().equals("SNMPProxyPort")) {
							conf.setPort(port + "");
							userStorageAPI.updateObject(conf, conf.getKey());
							isExist = true;
						}
					}
					// When no record for this NE is marked SNMPProxyPort, a new one is added with
					// the NE type parsed from DEVICE_TYPE, so the next query can find the port.
					if (!isExist) {
						int neType = Integer.parseInt(getParameter("DEVICE_TYPE"));
						CCAMA1021SDProxyPort conf = new CCAMA1021SDProxyPort();
						conf.setNeName(currentManagedObject);
						conf.setNeType(neType);
						conf.setSnmptftpProxy("SNMPProxyPort");
						conf.setPort(port + "");
						userStorageAPI.addObject(conf, conf.getKey());
					}
				} else {
					// A null result from storage is treated the same as having no matching record.
					int neType = Integer.parseInt(getParameter("DEVICE_TYPE"));
					CCAMA1021SDProxyPort conf = new CCAMA1021SDProxyPort();
					conf.setNeName(currentManagedObject);
					conf.setNeType(neType);
					conf.setSnmptftpProxy("SNMPProxyPort");
					conf.setPort(port + "");
					userStorageAPI.addObject(conf, conf.getKey());
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}	
	}

	/**
	 * Standalone harness: shows the panel in a frame, then hands it to SNMPUtil.initForTest.
	 */
	public static void main(String[] args) {
		SNMPProxyMgmt proxy = new SNMPProxyMgmt();
		JFrame f = new JFrame();
		f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		f.getContentPane().add(proxy, BorderLayout.CENTER);
		f.pack();
		f.setVisible(true);
		SNMPUtil.initForTest(proxy);
	}

	/**
	 * Remote mode uses the combo box and master mode uses the default field; this enables only the
	 * one in use.
	 */
	public void remoteRadioBtn_itemStateChanged(ItemEvent e) {
		if (remoteRadioBtn.isSelected()) {
			remoteCbx.setEnabled(true);
			defaultPortTF.setEnabled(false);
		} else {
			remoteCbx.setEnabled(false);
			defaultPortTF.setEnabled(true);
		}
	}

	/**
	 * Clears the rows at once so old entries are not shown while the background query runs.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		DefaultTableModel model = (DefaultTableModel)table.getModel(); 
		model.setRowCount(0);
		query.refresh();
	}

	/**
	 * Enabling restores the mode from snmpTaggetPort the same way getValue does. Disabling greys
	 * out all four port controls.
	 */
	public void enRadioBtn_itemStateChanged(ItemEvent e) {
		if (enRadioBtn.isSelected()) {
			remoteCbx.setEnabled(true);
			defaultPortTF.setEnabled(true);
			masterRadioBtn.setEnabled(true); 
			remoteRadioBtn.setEnabled(true);
			if(snmpTaggetPort >= MIN_MASTER_SNMP_PORT && snmpTaggetPort <= MAX_MASTER_SNMP_PORT) {
				remoteCbx.setEnabled(true);
				remoteRadioBtn.setSelected(true);
				remoteCbx.setSelectedItem(String.valueOf(snmpTaggetPort));
			} else {
				defaultPortTF.setText(String.valueOf(snmpTaggetPort));
				masterRadioBtn.setSelected(true); 
				remoteCbx.setEnabled(false);
			}
		} else {
			remoteCbx.setEnabled(false);
			defaultPortTF.setEnabled(false);
			masterRadioBtn.setEnabled(false); 
			remoteRadioBtn.setEnabled(false);
		}		
	}
	
	/**
	 * Delete is left out here; getValue turns it off and a table click turns it on.
	 */
	public void setBtnState(boolean state) {
		addBtn.setEnabled(state);
		commitBtn.setEnabled(state);
		refreshBtn.setEnabled(state);
	}

	/**
	 * Buttons stay disabled and the cursor stays busy around the CommitScreen call, and both are
	 * restored after it returns.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		setBtnState(false);
		setBusyCursor();
		CommitScreen.showCommitDialog(this, applet, po, isDebug);
		setNormalCursor();
		setBtnState(true);
	}

	/**
	 * Pressing Enter on the focused button acts as a click, but only while the button is enabled.
	 */
	public void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}

	public void submitBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled()) {
			submitBtn.doClick();
		}
	}

	public void commitBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
			commitBtn.doClick();
		}
	}

	/**
	 * The dialog is built on first use. Each time, jComboBox1 is refilled with the ports from 6001
	 * to 6009 that do not already appear in table column 1. For example, with rows 6001 and 6004
	 * present, seven ports are offered.
	 */
	public void addBtn_actionPerformed(ActionEvent e) {
		if(addDlg == null) {
			addDlg = new JDialog(UIUtil.getFrame(this), "Add Proxy Port", true);
			Dimension dimScr = Toolkit.getDefaultToolkit().getScreenSize();
			addDlg.setLocation(new Point((dimScr.width/2 - addDlg.getSize().width) / 2, (dimScr.height/2 - addDlg.getSize().height) / 2));
			addDlg.setSize(450, 350);
			addDlg.setModal(true);
			addDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
			addDlg.setResizable(false);
			UIUtil.setAllComponentFont(addPanel);
		}
		jComboBox1.removeAllItems();	
		// offer only the proxy ports not yet listed in the table
		for(int i = 6001; i < 6010; i ++){
			// debug stays true while port i has not been found in any row.
			boolean debug = true;
			int tableRowNum = table.getRowCount();
			for(int j = 0; j < tableRowNum; j++){
				if(table.getValueAt(j, 1).toString().equals(i+"")){
					debug = false;
				}
			}
			if(debug == true){
				jComboBox1.addItem(i+"");
			}	
		}		
		addDlg.setVisible(true);
	    
	}

	public void delBtn_actionPerformed(ActionEvent e) {

	}

	/**
	 * Does nothing when no port is left to choose. The chosen SNMP port serves as the row index
	 * for both OIDs, and the second value is that port plus 1000. For example, choosing 6002
	 * writes the IP and 7002 at index 6002.
	 */
	public void okBtn_actionPerformed(ActionEvent e) {
		if(jComboBox1.getItemCount() == 0){
			return;
		}
		String index = jComboBox1.getSelectedItem() + "";
		String ip_ = ip.getText();
		int snmpport = Integer.parseInt(index);
		int tftpport = snmpport + 1000;
		String oids[] = {".1.3.6.1.4.1.3646.1300.8.2.6.2.1.2."+index,
						 ".1.3.6.1.4.1.3646.1300.8.2.6.2.1.3."+index
						 };
		SnmpVar[] value = { 
				new SnmpIpAddress(ip_),
				new SnmpInt(tftpport)
				};
		try {
			snmpUtil.setValues(oids, value, SNMPUtil.SET_MULTIPLE_VALUE, "Modify Proxy ip and tftpPort");
		} catch (Exception ex) {
		}
	}

	public void cancelBtn_actionPerformed(ActionEvent e) {
		addDlg.setVisible(false);
	}

	/**
	 * Any click on the table enables Delete; it does not check which row was clicked.
	 */
	public void table_mouseClicked(MouseEvent e) {
			delBtn.setEnabled(true);
	}
	
	/**
	 * Runs getValue on its own thread. refresh and queryValue both call start, so a new request
	 * takes over from one still in progress.
	 */
	class Query implements Runnable {
		
		private Thread thisThread = null;
		boolean isStop = false;
		
		public void refresh() {
			start();
		}
		
		public void queryValue() {
			start();
		}
		
		/**
		 * Asks the thread to end through the flag and an interrupt; start, by contrast, halts a
		 * live thread outright.
		 */
		public void stop() {
			if(thisThread != null){
				isStop = true;
				thisThread.interrupt();
			}
		}
		
		/**
		 * Halts a previous thread that is still alive before launching the new one.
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
		 * Reads the proxy table, then the enable flag, then the stored port, and sets the controls
		 * from them. If the flag cannot be read, only Refresh is left enabled so the user can
		 * retry.
		 */
		private void getValue() {
			setBusyCursor();
			setBtnState(false);
			delBtn.setEnabled(false);
			try {
				String[] proxyOIDs = { 
						".1.3.6.1.4.1.3646.1300.8.2.6.2.1.2", 
						".1.3.6.1.4.1.3646.1300.8.2.6.2.1.3", 
						};
				// The multi-row query gives one SnmpVarBind row per table entry: element 0 for the
				// first OID and element 1 for the second.
				Object obj = snmpUtil.queryValues(proxyOIDs, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				
				if (obj != null && !(obj instanceof SnmpNull)) {
					DefaultTableModel model= (DefaultTableModel)table.getModel();
					model.setRowCount(0);
					SnmpVarBind[][] value = (SnmpVarBind[][]) obj;
					int length = value.length;
					for (int i = 0; i < length; i++) {
						
						// The last sub-identifier of the OID is the row index, shown as the SNMP
						// proxy port. For example, an OID ending in .6003 gives the key "6003".
						int[] oid = value[i][0].getObjectID().toIntArray();
						String key = oid[oid.length-1]+"";
						String ip = value[i][0].getVariable().toString();
						String tfp = value[i][1].getVariable().toString();
						Vector data = new Vector();
						data.add(ip);
						data.add(key);
						data.add(tfp);
						model.addRow(data);
					}
				}
				String oid = ".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0";		
				Object value = snmpUtil.queryValues(oid);
				// A timeout gets its own message; any other failure shows snmpUtil's last error
				// text.
				if(value == null || value instanceof SnmpNull) {
					if(snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
								"Query Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								JOptionPane.ERROR_MESSAGE);
					} else {
						SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
								"Query Result",
								snmpUtil.getLastErrorString(),
								JOptionPane.ERROR_MESSAGE);
					}
					refreshBtn.setEnabled(true);
					setNormalCursor();
					return;
				} 
				SnmpInt flag = (SnmpInt)value;
				// Any value other than 1 counts as disabled. In that case the method returns
				// before the port mode below is applied, so the master/remote choice keeps its
				// previous state.
				if(!flag.toString().equals("1")) {
					disRadioBtn.setSelected(true);
					defaultPortTF.setEnabled(false);
					masterRadioBtn.setEnabled(false); 
					remoteCbx.setEnabled(false);
					remoteRadioBtn.setEnabled(false);
					setNormalCursor();
					setBtnState(true);
					return;
				} else {
					enRadioBtn.setSelected(true);
					defaultPortTF.setEnabled(true);
					masterRadioBtn.setEnabled(true); 
					remoteCbx.setEnabled(true);
					remoteRadioBtn.setEnabled(true);
					refreshBtn.setEnabled(true);
					// Reset to 161 so an NE with no stored SNMPProxyPort record shows master mode
					// on 161. If several records match, the last one read wins.
					snmpTaggetPort = 161; 
					//get port from db
					Properties props = new Properties();
					props.setProperty("neName", currentManagedObject);
					Vector v = userStorageAPI.getObjects("CCAMA1021SDProxyPort", props);
					if(v != null){
						for (int i=0; i<v.size(); i++) {
							CCAMA1021SDProxyPort conf=(CCAMA1021SDProxyPort)v.elementAt(i);
							if (conf.getSnmptftpProxy().equals("SNMPProxyPort")) {
								snmpTaggetPort = Integer.parseInt(conf.getPort());
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();				
			}
			// Also reached after an exception, using whatever value snmpTaggetPort held at that
			// moment.
			if(snmpTaggetPort >= MIN_MASTER_SNMP_PORT && snmpTaggetPort <= MAX_MASTER_SNMP_PORT) {
				remoteCbx.setEnabled(true);
				remoteRadioBtn.setSelected(true);
				remoteCbx.setSelectedItem(String.valueOf(snmpTaggetPort));
			} else {
				defaultPortTF.setText(String.valueOf(snmpTaggetPort));
				masterRadioBtn.setSelected(true);
				remoteCbx.setEnabled(false);
			} 
			setNormalCursor();
			setBtnState(true);
			// More than eight rows means at least as many rows as the nine ports Add can offer, so
			// Add is turned off.
			if(table.getRowCount() > 8){
				addBtn.setEnabled(false);
			}
		}
	}
}

