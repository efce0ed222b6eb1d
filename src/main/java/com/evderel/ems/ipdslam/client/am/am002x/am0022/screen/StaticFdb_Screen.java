/*
 * Shows a device's static filtering database as a table and lets the user add, delete, commit and
 * export entries over SNMP. customInit runs getTag, which may hide the VLAN ID column, and then
 * starts a thread whose run method reads three table columns and fills one row per entry. Add and
 * delete write one OID per entry through the shared SNMPUtil; the device's answer comes back
 * through setResult, which refreshes the table on success. Before an add, okBtn runs an FDB check
 * and blocks in waitForResponce until setResult clears the wait flag or sets the error flag.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.am.amcommon.util.FdbCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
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
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

@SuppressWarnings("serial")
public class StaticFdb_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	/**
	 * wait, error and CONFIG_ACTION form the handshake between okBtn_actionPerformed, which sets
	 * them before the FDB check, and setResult, which ends the wait; setResult uses CONFIG_ACTION
	 * to tell a check answer from an add or delete answer.
	 */
	private boolean wait = false;
	private boolean error = false;
	private String CONFIG_ACTION = "";
	/**
	 * Kept so okBtn can read DEVICE_TYPE and the export can add default headers; the same
	 * properties also fill po.
	 */
	Properties props = null;
	boolean isThreadStop = false;
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	/**
	 * run holds this lock for its whole body, so two refreshes started close together fill the
	 * table one after the other, not interleaved.
	 */
	private final Object queryLock = new Object();
	/**
	 * Built in customInit, so the Add button needs customInit to have run first.
	 */
	JDialog cfgDlg = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
	JButton refreshBtn = new JButton();
	JButton addBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton commitBtn = new JButton();
	JButton exportBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	MultiColorTable jTable1 = new MultiColorTable();
	JPanel cfgPanel = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JButton okBtn = new JButton();
	JButton cancelBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	/**
	 * The slot list holds cards 1 to 14 and the port list ports 1 to 48, added in that order, so
	 * okBtn turns a selected index into a number by adding one.
	 */
	JComboBox shelfCb = new JComboBox();
	JComboBox slotCb = new JComboBox();
	JComboBox portCb = new JComboBox();
	NumberJSpinner vpiSpinner = new NumberJSpinner(0, 0, 255, 1, "");
	NumberJSpinner vciSpinner = new NumberJSpinner(32, 32, 65535, 1, "");
	MacAddressField macTf = new MacAddressField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	
	public StaticFdb_Screen() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public StaticFdb_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * Builds two separate trees: this panel with the table and buttons, and cfgPanel, which
	 * customInit later places in the modal entry dialog. It ends by creating the SNMPUtil (with a
	 * null applet when the no-argument constructor is used) and setting this screen as its
	 * config-result listener, which is how setResult receives answers.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setMinimumSize(new Dimension(10, 10));
		jPanel1.setLayout(borderLayout2);
		refreshBtn.setText("Refresh");
		refreshBtn.addActionListener(new StaticFdb_Screen_refreshBtn_actionAdapter(this));
		addBtn.setText("Add");
		addBtn.addActionListener(new StaticFdb_Screen_addBtn_actionAdapter(this));
		deleteBtn.setText("Delete");
		deleteBtn.addActionListener(new StaticFdb_Screen_deleteBtn_actionAdapter(this));
		commitBtn.setText("Commit");
		commitBtn.addActionListener(new StaticFdb_Screen_commitBtn_actionAdapter(this));
		exportBtn.setText("Export");
		exportBtn.addActionListener(new StaticFdb_Screen_exportBtn_actionAdapter(this));
		cfgPanel.setLayout(borderLayout3);
		jPanel4.setBorder(border1);
		jPanel3.setBorder(border1);
		jPanel3.setLayout(gridBagLayout1);
		okBtn.setText("OK");
		okBtn.addActionListener(new StaticFdb_Screen_okBtn_actionAdapter(this));
		cancelBtn.setText("Cancel");
		cancelBtn.addActionListener(new StaticFdb_Screen_cancelBtn_actionAdapter(this));
		jLabel1.setText("Shelf:");
		jLabel2.setText("Slot:");
		jLabel3.setText("Port:");
		jLabel4.setText("VPI:");
		jLabel5.setText("VCI:");
		jLabel6.setText("MAC Address:");
		macTf.setText("");
		jTable1.addMouseListener(new StaticFdb_Screen_jTable1_mouseAdapter(this));
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(addBtn, null);
		jPanel2.add(deleteBtn, null);
		jPanel2.add(commitBtn, null);
		jPanel2.add(exportBtn, null);
		cfgPanel.add(jPanel4, BorderLayout.SOUTH);
		jPanel4.add(okBtn, null);
		jPanel4.add(cancelBtn, null);
		cfgPanel.add(jPanel3, BorderLayout.CENTER);
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 44, 0, 43), 0, 0));
		jPanel3.add(jLabel6, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 44, 18, 0), 0, 0));
		jPanel3.add(shelfCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(25, 39, 0, 66), 149, 0));
		jPanel3.add(slotCb, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 39, 0, 66), 149, 0));
		jPanel3.add(portCb, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 39, 0, 66), 149, 0));
		jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 44, 0, 50), 0, 0));
		jPanel3.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 44, 0, 49), 0, 0));
		jPanel3.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 44, 0, 52), 0, 0));
		jPanel3.add(jLabel5, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 44, 0, 51), 0, 0));
		jPanel3.add(macTf, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 39, 18, 66), 170, 0));
		jPanel3.add(vpiSpinner, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 39, 0, 66), 149, 0));
		jPanel3.add(vciSpinner, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 39, 0, 66), 149, 0));
		
		shelfCb.addItem("1");
		shelfCb.setEnabled(false);
		for (int i = 1; i <= 14; i++)
			slotCb.addItem(new Card(i));
		for (int i = 1; i <= 48; i++)
			portCb.addItem(new Port(i));
		
		initTableHeader(jTable1);
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}
	
	/**
	 * The column order set here is relied on by index elsewhere: run fills columns 0 to 6, getTag
	 * hides column 5, and delete reads columns 1 to 4.
	 */
	void initTableHeader(JTable table) {
		table.setModel(new DefaultTableModel() {
		    public boolean isCellEditable(int rowIndex, int vColIndex) {
		        return false;
		    }
		});
		
		DefaultTableModel model = (DefaultTableModel)table.getModel();
		model.addColumn("No.");
		model.addColumn("Slot-Port");
		model.addColumn("VPI");
		model.addColumn("VCI");
		model.addColumn("MAC Address");
		model.addColumn("VLAN ID");
		model.addColumn("Type");
	}
	
	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}
	
	public void setBtnState(boolean state) {
		refreshBtn.setEnabled(state);
		addBtn.setEnabled(state);
		deleteBtn.setEnabled(state);
		commitBtn.setEnabled(state);
		exportBtn.setEnabled(state);
	}
	
    public void clearScreen() {
		DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
		model.setRowCount(0);
    }
    
    public void setProperties(Properties props) {
		this.props = props;
		this.po.setParameters(props);
	}
	
	/**
	 * The parameter object must be passed on before any query, so it comes first; getTag runs on
	 * the calling thread before the background table read starts.
	 */
	public void customInit(java.applet.Applet applet) {
		miniDslamUtil.setParameterObject(po);
		
		cfgDlg = new JDialog(UIUtil.getFrame(this));
		initCfgDialog(cfgDlg, cfgPanel);
		
		this.getTag();
		startQueryThread();
	}
	
	/**
	 *  Queries device settings and hides the VLAN ID column when they call for it
	 */
	public void getTag() {
		// Buttons stay disabled during the query; on success only Refresh and Export are turned
		// back on, and on failure only Refresh.
		this.setBusyCursor();
		this.setBtnState(false);
		
		try {
			String[] oids = new String[] {".1.3.6.1.4.1.3646.1300.101.1.11.1.7.12100", ".1.3.6.1.4.1.3646.1300.101.1.11.1.7.12200",
					".1.3.6.1.4.1.3646.1300.101.1.11.1.18.12100", ".1.3.6.1.4.1.3646.1300.101.1.11.1.18.12200"};
			// Reads four scalars at once; the code uses all four by position, vars[0] and vars[2]
			// or vars[3].
			Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI);
			
			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				else if (miniDslamUtil.getLastErrorString() != null)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
				refreshBtn.setEnabled(true);
				setNormalCursor();
				return;
			}

			SnmpVar[] vars = (SnmpVar[]) result;

			// the first status selects which policy value decides; policy "2" hides the VLAN ID column
			if (vars[0].toString().equals("1")) {
				if (vars[2].toString().equals("2")) {
					// Column 5 is VLAN ID; setting minimum, maximum and preferred width to 0 and
					// blocking resizing hides it while keeping its data for export.
					jTable1.getColumnModel().getColumn(5).setMinWidth(0);
					jTable1.getColumnModel().getColumn(5).setMaxWidth(0);
					jTable1.getColumnModel().getColumn(5).setPreferredWidth(0);
					jTable1.getColumnModel().getColumn(5).setResizable(false);
				}
			} else {
				if (vars[3].toString().equals("2")) {
					jTable1.getColumnModel().getColumn(5).setMinWidth(0);
					jTable1.getColumnModel().getColumn(5).setMaxWidth(0);
					jTable1.getColumnModel().getColumn(5).setPreferredWidth(0);
					jTable1.getColumnModel().getColumn(5).setResizable(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		refreshBtn.setEnabled(true);
		exportBtn.setEnabled(true);
		setNormalCursor();
	}
	
	/**
	 *  initial Static FDB Dialog
	 */
	void initCfgDialog(JDialog dialog, JPanel cfgPanel) {
		// pack is followed by a fixed 450 by 450 size, so the final size does not depend on the
		// packed layout.
		dialog.getContentPane().add(cfgPanel);
		dialog.setTitle("Static Filtering Database");
		dialog.setModal(true);
		dialog.pack();
		dialog.setSize(450, 450);
	}
	
	/**
	 * Detaches listeners from both component trees, stops the query thread, then releases the SNMP
	 * resources last because the thread may still be using them.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(cfgPanel);
		this.stopQueryThread();
		miniDslamUtil.releaseResources();
	}
	
	/**
	 * Each call starts a fresh thread; an older one may still be running, but queryLock makes them
	 * take turns.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	
	/**
	 * The flag is checked only once, at the start of run, so a query already sent still finishes.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) 
			queryThread.interrupt();
		queryThread = null;
	}
	
	 public void run() {
		synchronized (queryLock) {
		setBusyCursor();
		this.setBtnState(false);
		this.clearScreen();
		
		try {
			if (isThreadStop)
				return;
				
			// A multi-row walk of three columns of one table; each result row holds the values for
			// one entry, in the order listed here.
			String[] oids = new String[] {".1.3.6.1.4.1.3646.1300.101.1.9.6.1.1", ".1.3.6.1.4.1.3646.1300.101.1.9.6.1.2",
					".1.3.6.1.4.1.3646.1300.101.1.9.6.1.3"};
			Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
	
			// When no error string is set the method does not return: a null result then leaves
			// binds null and the table empty.
			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				else if (miniDslamUtil.getLastErrorString() != null)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
				
				refreshBtn.setEnabled(true);
				setNormalCursor();
				if (miniDslamUtil.getLastErrorString() != null)
					return;
			}
			
			SnmpVarBind[][] binds = (SnmpVarBind[][]) result;
			String[][] contents = null;
	
			if (binds != null && binds.length > 0) {
				contents = new String[binds.length][jTable1.getColumnCount()];
				for (int i = 0; i < contents.length; i++) {
					// The column OIDs have 14 parts, so parts 14, 15 and 16 of each row's OID are
					// the index values: the interface index, the VPI and the VCI, the same order
					// delete and add use when building an OID.
					int[] oid = binds[i][0].getObjectID().toIntArray();
					contents[i][0] = String.valueOf(i + 1);
					contents[i][1] = IfIndex.IfIndextoS_P("" + oid[14]);
					contents[i][2] = "" + oid[15];
					contents[i][3] = "" + oid[16];
					// Column one gives the MAC, column two the type code and column three the VLAN
					// ID.
					contents[i][4] = getMacAddress(binds[i][0].getVariable().toString());
					contents[i][5] = binds[i][2].getVariable().toString();
					contents[i][6] = getAMFdbConfigType(binds[i][1].getVariable().toString());
					((DefaultTableModel) jTable1.getModel()).addRow(contents[i]);
				}
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Delete stays disabled after a refresh; jTable1_mouseClicked enables it once the user
		// clicks a row.
		refreshBtn.setEnabled(true);
		addBtn.setEnabled(true);
		commitBtn.setEnabled(true);
		exportBtn.setEnabled(true);
		setNormalCursor();
		}
	}

	/**
	 * Any code other than 4, 5, 7 or 8 gives an empty label.
	 */
	public String getAMFdbConfigType(String value) {
		if (value.equals("4"))
			return "ACL Deny";
		else if (value.equals("5"))
			return "ACL Permit";
		else if (value.equals("7"))
			return "Static";
		else if (value.equals("8"))
			return "Learned Unique Non-aged";
		else
			return "";
	}
	
	/**
	 * Each char of the SNMP string becomes its hex code, padded to two digits and joined with
	 * colons; for example chars with codes 0x0A and 0x1B give "0a:1b". The trailing colon is cut
	 * off at the end.
	 */
	public String getMacAddress(String macAddr) {
		if (macAddr == null || macAddr.equals("")) return "";
		String result = "";
		char[] buf = macAddr.toCharArray();
		for (int i = 0; i < macAddr.length(); i++) {
			String temp = "" + Integer.toHexString(buf[i]);
			if (temp.length() == 1) temp = "0" + temp;
			result += temp + ":";
		}
		if (result.length() > 0)
			return result.substring(0, result.length() - 1);
		else
			return "";
	}
	
	/**
	 * Polls every 250 ms and returns false as soon as setResult sets error, or once timeCount
	 * exceeds SNMPUtil.CONFIGTASK_TIME_OUT; it returns true only when wait has been cleared. The
	 * error test comes first, so an error reported on the same poll as a cleared wait still fails.
	 */
	boolean waitForResponce() throws InterruptedException {
		int timeCount = 0;
		for(;;) {
			Thread.sleep(250);
			
			if (error)
				return false;
			else if (!wait) 
				break;
			else if (timeCount > SNMPUtil.CONFIGTASK_TIME_OUT) 
				return false;
			
			timeCount += 250;
		}
		return true;
	}

	/**
	 * Called on the config-result path set up in jbInit, both for the FDB check started in okBtn
	 * and for the add and delete writes.
	 */
	public void setResult(ConfigResultEvent evt) {
		Vector result = SNMPUtil.getConfigResult(evt);
		// whether success
		if (CONFIG_ACTION.equals("Check FDB")) {
			if (!SNMPUtil.isConfigSuccess(result)) {
				error = true;
				if (SNMPUtil.isTimeOut(result))
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				else
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			} else {
				wait = false;
			}
			// Resetting CONFIG_ACTION means the later add answer goes to the else branch, which
			// refreshes the table.
			CONFIG_ACTION = "";
		}
		else {
			this.setBtnState(true);
			boolean success = SNMPUtil.isConfigSuccess(result);	
			if (!success) {
				if (SNMPUtil.isTimeOut(result))
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				else
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			} else {
				// A successful add or delete reloads the whole table from the device rather than
				// editing rows locally.
				startQueryThread();
			}
			setNormalCursor();		    
		}
	}
	
	/**
	 * Runs the screen on its own in a frame; customInit is not called here.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("Filtering Database Entry List");
		frame.setSize(800, 600);
		StaticFdb_Screen screen = new StaticFdb_Screen();
		frame.getContentPane().add(screen);

		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();

		SNMPUtil.initForTest(screen);
	}


	/**
	 * The commit dialog uses the same parameter object as this screen, and its destroy runs right
	 * after commit returns.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog cmtDlg = new CommitDialog(UIUtil.getFrame(this), applet);
		cmtDlg.setParameterObject(po);
		cmtDlg.commit();
		cmtDlg.destroy();
	}

	/**
	 * The exported data has the column names as row 0 and the table rows after them, so row i of
	 * the table becomes row i + 1.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog exportDia = ExportDialog.getInstance(UIUtil.getWindow(this));
		exportDia.addExportHeader("Title", "Bridge Filtering Database");
		exportDia.addDefaultExportHeader(props);
		DefaultTableModel m = (DefaultTableModel)jTable1.getModel();
		Vector v = m.getDataVector();
		Vector data = new Vector();
		Vector colName = new Vector();
		for (int i = 0; i < m.getColumnCount(); i++) {
			String name = m.getColumnName(i);
			colName.add(name);
		}
		data.add(0, colName);
		for (int i = 0; i < v.size(); i++) {
			data.add(i + 1, v.get(i));
		}
		exportDia.setExportData(data);
		exportDia.setVisible(true);
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Resets every field to its first value and a zero MAC; okBtn rejects the zero MAC, so the
	 * user must enter one.
	 */
	public void addBtn_actionPerformed(ActionEvent e) {
		// add entry 
		slotCb.setSelectedIndex(0);
		portCb.setSelectedIndex(0);
		vpiSpinner.setValue(new Integer(0));
		vciSpinner.setValue(new Integer(32));
		macTf.setText("00:00:00:00:00:00");
		
		UIUtil.centerWindow(cfgDlg);
		cfgDlg.setVisible(true);
	}

	public void deleteBtn_actionPerformed(ActionEvent e) {
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Static Filtering Database", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			
			// Holds the selected row indices; each row is deleted with its own setValues call, and
			// each answer comes back through setResult.
			int[] cols = jTable1.getSelectedRows();
			if (cols.length == 0) {
				setBtnState(true);
				setNormalCursor();
			}
			String[] oid = new String[cols.length];
			SnmpVar[] var = new SnmpVar[cols.length];
			for (int i = 0; i < var.length; i++) {
				int row = cols[i];
				// The table shows only slot and port, so shelf 1 is put in front again to rebuild
				// the interface index.
				String sp = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(row, 1).toString());
				String vpi = jTable1.getValueAt(row, 2).toString();
				String vci = jTable1.getValueAt(row, 3).toString();
				String[] mac = jTable1.getValueAt(row, 4).toString().split(":");

				var[i] = new SnmpInt(6);
				// Each MAC byte goes from hex to decimal, so "00:1a:2b:3c:4d:5e" adds
				// ".0.26.43.60.77.94" after the interface index, VPI and VCI.
				oid[i] = ".1.3.6.1.4.1.3646.1300.101.1.9.6.1.4" + "." + sp + "." + vpi + "." + vci + "." + Integer.parseInt(mac[0], 16) + "."
						+ Integer.parseInt(mac[1], 16) + "." + Integer.parseInt(mac[2], 16) + "."
						+ Integer.parseInt(mac[3], 16) + "." + Integer.parseInt(mac[4], 16) + "." + Integer.parseInt(mac[5], 16);

				try {
					miniDslamUtil.setValues(new String[] { oid[i] }, new SnmpVar[] { var[i] }, SNMPUtil.SET_MULTIPLE_VALUE, "Static Filtering Database Delete");
				} catch (Exception exc) {
					setNormalCursor();
				}
			}
		}
	}

	public void jTable1_mouseClicked(MouseEvent e) {
		deleteBtn.setEnabled(true);
	}

	public void cancelBtn_actionPerformed(ActionEvent e) {
		cfgDlg.setVisible(false);
	}

	/**
	 * Builds the entry's OID from the dialog fields, checks the entry with the device, and only
	 * then writes it; the dialog closes only when the write is sent or an exception is caught, and
	 * every early return leaves it open.
	 */
	public void okBtn_actionPerformed(ActionEvent e) {
		int select = slotCb.getSelectedIndex() + 1;
		int selectPort = portCb.getSelectedIndex() + 1;
		String sp = IfIndex.SSPtoIfIndex("1", Integer.toString(select), Integer.toString(selectPort));
		// hashCode of an Integer is its int value, so this reads the spinner number when the
		// spinner holds an Integer, as addBtn sets.
		int vpi = vpiSpinner.getValue().hashCode();
		int vci = vciSpinner.getValue().hashCode();
		String[] mac = macTf.getText().toString().split(":");
		for (int i = 0; i < mac.length; i++) {
			// A MAC with an empty part, such as "00::11:22:33:44", is rejected here; fewer than
			// six parts or all zeros are rejected just below.
			if (mac[i].equals("") || mac[i] == null) {
				JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Invalid MAC Address!");
				return;
			}
		}
		if (mac.length < 6 || macTf.getText().equals("00:00:00:00:00:00")) {
			JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Invalid MAC Address!");
			return;
		} else {
			SnmpVar[] var = { new SnmpInt(1) };
			String[] oid = { ".1.3.6.1.4.1.3646.1300.101.1.9.6.1.4" + "." + sp + "." + vpi + "." + vci + "." + Integer.parseInt(mac[0], 16) + "."
					+ Integer.parseInt(mac[1], 16) + "." + Integer.parseInt(mac[2], 16) + "."
					+ Integer.parseInt(mac[3], 16) + "." + Integer.parseInt(mac[4], 16) + "." + Integer.parseInt(mac[5], 16) };
			
			try {
				// The loop runs at most once: every path either breaks after the write or returns.
				while (true) {
					// check the FDB entry before adding it
					wait = true;
					error = false;
					CONFIG_ACTION = "Check FDB";
					FdbCheck.checkFdb(miniDslamUtil,7,macTf.getText().toString(),Integer.parseInt(sp),vpi,vci,0,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
					if (!waitForResponce())
						return;
					// -999 from the check result is treated as a failed check; otherwise
					// FdbCheck.checkResult decides, and only -1 lets the add go ahead.
					int actionResult = FdbCheck.getCheckResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
					if(actionResult==-999){
						JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Check FDB Failed!");
						return;
					}
					int checkResult = FdbCheck.checkResult(UIUtil.getWindow(cfgPanel),actionResult);
					if ( checkResult== -1) {
						
						// The table is cleared before the write; setResult fills it again through
						// startQueryThread if the add succeeds.
						setBusyCursor();
						setBtnState(false);
						clearScreen();
						miniDslamUtil.setValues(oid, var, SNMPUtil.SET_MULTIPLE_VALUE, "Static Filtering Database Add");
						break;	
					}
					else
						return;
				}
			}
			catch (Exception exc) {
				setNormalCursor();
			}

			cfgDlg.setVisible(false);
		}
	}	
}
