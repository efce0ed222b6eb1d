/*
 * Shows an ARP proxy table in a Swing panel, filled by SNMP queries that run on a background
 * thread. A host calls setProperties and then customInit, which reads the card and port indices
 * and starts the query thread. Refresh starts a new query, and destroy stops the thread and
 * releases the SNMP helper. Each query first reads one scalar into the Administrative State field,
 * then walks four table columns, turns each row's index suffix into slot-port and IP text, and
 * appends a row to a non-editable table model. Export copies the column names and the current rows
 * into the shared export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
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
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class ARPProxyTable_Screen extends JPanel implements CustomInterface, Runnable {

	private int cardIndex;
	private int portIndex;
	Properties props = null;
	/**
	 * Filled from the properties in setProperties and handed to the SNMP helper in customInit.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;

	private Thread queryThread = null;

	/**
	 * Set to false by startQueryThread and to true by stopQueryThread.
	 */
	boolean isThreadStop = false;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1;
	JButton refreshBtn = new JButton();
	JButton exportBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	MultiColorTable jTable1 = new MultiColorTable();
	JPanel jPanel3 = new JPanel();
	JLabel jLabel1 = new JLabel();
	/**
	 * Despite its name this is a read-only text field, and run writes Enable or Disable into it.
	 */
	JTextField jLabel2 = new JTextField();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(165, 163, 151));
	Border border3 = new TitledBorder(border2, "ARP Proxy");
	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(158, 158, 158));
	Border border5 = new TitledBorder(border4, "ARP Proxy");
	Border border6 = BorderFactory.createEmptyBorder();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public ARPProxyTable_Screen() {
		try {
			jbInit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The applet is kept so that jbInit can pass it to the SNMP helper; the no-argument
	 * constructor leaves it null.
	 */
	public ARPProxyTable_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Component initialization
	void jbInit() throws Exception {
		border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
				165, 163, 151));
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		refreshBtn.setText("Refresh");
		refreshBtn
				.addActionListener(new ARPProxyTable_Screen_refreshBtn_actionAdapter(
						this));
		exportBtn.setText("Export");
		exportBtn
				.addActionListener(new ARPProxyTable_Screen_exportBtn_actionAdapter(
						this));
		jPanel3.setLayout(gridBagLayout1);
		jLabel1.setText("Administrative State:");
		jLabel2.setBorder(BorderFactory.createLoweredBevelBorder());
		jLabel2.setEditable(false);
		jLabel2.setText("");
		jPanel3.setBorder(border5);
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(exportBtn, null);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		this.add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
						83, 0, 0), 3, 0));
		jPanel3.add(jLabel2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
						33, 2, 55), 90, 0));
		initTableHeader(jTable1);
		UIUtil.setAllComponentFont(this);

		// Built here, so the helper already exists when customInit gives it the parameter object.
		this.miniDslamUtil = new SNMPUtil(this.applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);

	}

	// Header of the table
	void initTableHeader(JTable table) {
		// Cells are read-only, and the seven columns below line up with indices 0 to 6 of the row
		// array that run builds.
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		model.addColumn("No.");
		model.addColumn("Slot-Port");
		model.addColumn("IP Address");
		model.addColumn("MAC");
		model.addColumn("Flag");
		model.addColumn("Packet Type");
		model.addColumn("VLAN ID");
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	public void setBtnState(boolean enabled) {
		refreshBtn.setEnabled(enabled);
		exportBtn.setEnabled(enabled);
	}

	public void clearScreen() {
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		// Drops all rows but keeps the columns.
		model.setRowCount(0);
	}

	public void setProperties(Properties prop) {
		this.props = prop;
		this.po.setParameters(props);
	}

	/**
	 * setProperties must be called first, because props is read here; a missing or non-numeric
	 * index makes parseInt throw before the query thread starts.
	 */
	public void customInit(Applet applet) {
		this.miniDslamUtil.setParameterObject(po);
		this.cardIndex = (Integer.parseInt(props.getProperty("cardIndex")));
		this.portIndex = (Integer.parseInt(props.getProperty("portIndex")));
        startQueryThread();
	}
    
	/**
	 * Listeners are removed first so no button can start another query, then the thread is
	 * interrupted, and only then are the SNMP resources released.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);    
        stopQueryThread();
        miniDslamUtil.releaseResources();
	}

	/**
	 * Each call starts a new thread on this panel's run, so Refresh and the port handler both
	 * requery from scratch.
	 */
	public void startQueryThread() {
		this.isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * The thread is only interrupted, not joined, so this returns without waiting for run to
	 * finish.
	 */
	public void stopQueryThread() {
		this.isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	public void run() {
		// The buttons stay disabled and the cursor stays busy until one of the exit paths below
		// restores them.
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		String[] groupOid = new String[] {
				".1.3.6.1.4.1.3646.1300.101.17.2.3.1.4",
				".1.3.6.1.4.1.3646.1300.101.17.2.3.1.5",
				".1.3.6.1.4.1.3646.1300.101.17.2.3.1.6",
				".1.3.6.1.4.1.3646.1300.101.17.2.3.1.7" };
		// If this scalar query fails, an error dialog is shown and run returns without querying
		// the table, which leaves the table empty.
		try {
			Object data = this.miniDslamUtil
					.queryValues(".1.3.6.1.4.1.3646.1300.101.17.1.1.0",
							SNMPUtil.QUERY_TYPE_MULTI);
			if (data == null || data instanceof SnmpNull) {
				int errorCode = this.miniDslamUtil.getLastErrorCode();
				if (errorCode == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getWindow(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									JOptionPane.ERROR_MESSAGE);
				} else {
					SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
							this.miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}
				this.setBtnState(true);
				this.setNormalCursor();
				return;
			}
			SnmpVar[] snmpVars = (SnmpVar[]) data;
			// A value of 1 shows Enable and any other integer shows Disable; a non-integer first
			// value throws, is printed, and the table query still runs.
			if (((SnmpInt) snmpVars[0]).intValue() ==1) {
				this.jLabel2.setText("Enable");
			} else {
				this.jLabel2.setText("Disable");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// One array is reused for every row; addRow copies its values into a new row vector, so
		// later writes do not change rows already added.
		String[] objs = new String[7];
		try {

			Object data = this.miniDslamUtil.queryValues(groupOid, null,
					SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			// When the error code is 0 and there is no data, no dialog is shown, yet run still
			// returns with an empty table.
			if (data == null || data instanceof SnmpNull) {
				int errorCode = this.miniDslamUtil.getLastErrorCode();
				if (errorCode == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getWindow(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									JOptionPane.ERROR_MESSAGE);
				} else if (errorCode != 0) {
					SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
							this.miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}

				this.setBtnState(true);
				this.setNormalCursor();
				return;
			}
			
			// Each row holds the four requested columns in groupOid order.
			SnmpVarBind[][] snmpData = (SnmpVarBind[][]) data;
			for (int i = 0; i < snmpData.length; i++) {
				String requestString = snmpData[i][0].toString();
				String groupString = snmpData[i][1].toString();
				String slotString = snmpData[i][2].toString();
				String portString = snmpData[i][3].toString();
				// instance suffix: physical index followed by the four IP address octets
				int[] objID = snmpData[i][0].getObjectID().toIntArray();
				// The last five subidentifiers are read from the end, so for a suffix ending
				// 33.192.168.1.20 the physical index is 33 and the IP text is 192.168.1.20.
				int Ifindex = objID[objID.length-5];
				String PS = IfIndex.PhysicalIndextoS_P(Ifindex+"");
				// Rows whose slot-port text does not start with NC are left out of the table.
				if(!PS.startsWith("NC")){
					continue;
				}
				// Numbering from the current row count keeps the numbers consecutive even when
				// rows are skipped.
				objs[0] = String.valueOf(this.jTable1.getRowCount() + 1);
				objs[1] = PS;
				objs[2] = objID[objID.length-4]+"."+objID[objID.length-3]+"."+objID[objID.length-2]+"."+objID[objID.length-1];
				// Each value is the text after the last colon of its binding's string form; only
				// the packet type is trimmed before it is compared.
				objs[3] = snmpData[i][0].toString().substring(requestString.lastIndexOf(":") + 1, requestString.length());
				// Flag text 0 gives Dynamic, and any other text gives Static.
				objs[4] = groupString.substring(groupString.lastIndexOf(":") + 1, groupString.length()).equals("0") ? "Dynamic" : "Static";
				String protype=slotString.substring(slotString.lastIndexOf(":") + 1, slotString.length()).trim();
				// Codes 0 to 4 and 7 have labels; for any other code nothing is written to objs[5]
				// here.
				if(protype.equals("0")){
					objs[5] = "ARPRequset";
				}else if(protype.equals("1")){
					objs[5] = "ARPResponse";
				}else if(protype.equals("2")){
					objs[5] = "IP";
				}else if(protype.equals("3")){
					objs[5] = "DHCP";
				}else if(protype.equals("4")){
					objs[5] = "IGMP";
				}else if(protype.equals("7")){
					objs[5] = "Manual";
				}
				objs[6] = portString.substring(portString.lastIndexOf(":") + 1, portString.length());    
				((DefaultTableModel) jTable1.getModel()).addRow(objs);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		this.setBtnState(true);
		this.setNormalCursor();

	}

	/**
	 * Runs the panel in a frame without an applet and passes it to SNMPUtil.initForTest after the
	 * frame is shown.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("Trunk ARP Proxy Table");
		frame.setSize(600, 480);
		ARPProxyTable_Screen arpProxyT = new ARPProxyTable_Screen();
		frame.getContentPane().add(arpProxyT);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
        
        SNMPUtil.initForTest(arpProxyT);
	}

	/**
	 * Requeries the same way Refresh does.
	 */
	void portCb_actionPerformed(ActionEvent e) {
		this.startQueryThread();
	}

	void refreshBtn_actionPerformed(ActionEvent e) {
		this.startQueryThread();
	}

	/**
	 * The export gets the column names as its first row, followed by the model's own row vectors
	 * rather than copies of them.
	 */
	void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog exportDialog = ExportDialog.getInstance(UIUtil
				.getWindow(this));
		exportDialog.addExportHeader("Title", "Trunk ARP Proxy Table");
		exportDialog.addDefaultExportHeader(props);
		DefaultTableModel model = ((DefaultTableModel) this.jTable1.getModel());
		Vector data = model.getDataVector();

		Vector exportData = new Vector();
		Vector title = new Vector();
		for (int col = 0; col < model.getColumnCount(); col++) {
			title.add(model.getColumnName(col));
		}
		exportData.add(0, title);
		for (int i = 0; i < data.size(); i++) {
			exportData.add(data.get(i));
		}
		exportDialog.setExportData(exportData);
		exportDialog.setVisible(true);
	}
}
