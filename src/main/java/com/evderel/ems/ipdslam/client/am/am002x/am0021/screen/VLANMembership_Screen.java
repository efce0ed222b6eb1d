/*
 * Shows which line-card and network-card ports belong to a chosen VLAN, read over SNMP through
 * SNMPUtil. customInit builds the detail dialog and calls refreshList, which walks one table to
 * fill the VLAN ID list. Selecting an entry starts a worker thread whose run method fetches that
 * VLAN's port bitmap and decodes it into a 71-row grid: 14 cards of five rows each, plus one NC
 * row. Double-clicking a "true" cell queries the members of that port and shows them as VPI / VCI
 * pairs in a modal dialog, and Export hands the grid to ExportDialog. The isTableEmpty flag is set
 * when the VLAN walk comes back empty with no error text; it turns the grid into a fixed layout of
 * "false" cells and makes the worker do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.VLANMembershipTable;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Runnable supplies the per-VLAN query body that queryThread runs, and ConfigResultListener
 * receives the configuration results that miniDslamUtil reports back to this screen.
 */
public class VLANMembership_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	JDialog dlg = null;
	Properties props = null;
	/**
	 * Read by run only once, just before its SNMP request; stopQueryThread sets it and
	 * startQueryThread clears it.
	 */
	boolean isThreadStop = false;
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * Created at the end of jbInit from applet, so the no-argument constructor gives it a null
	 * applet; every query on this screen goes through it.
	 */
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	/**
	 * Set to true by refreshList when the walk returns nothing and has no error text. Once true it
	 * stays true in this class: run then does nothing, and customInit fills the placeholder grid
	 * instead.
	 */
	boolean isTableEmpty = false;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton exportBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * Main grid with twelve columns: Slot, PortList and the port offsets 1 to 10 within each row's
	 * port range.
	 */
	JTable jTable1 = new VLANMembershipTable();
	JLabel jLabel1 = new JLabel();
	JList jList1 = new JList();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	Border border1 = BorderFactory
			.createEtchedBorder(EtchedBorder.RAISED, Color.white,
					new Color(148, 145, 140));
	JScrollPane jScrollPane2 = new JScrollPane();
	JButton refreshBtn = new JButton();
	/**
	 * Never added to this panel; customInit places it inside dlg as the content of the membership
	 * dialog.
	 */
	JPanel detailPanel = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JButton closeBtn = new JButton();
	BorderLayout borderLayout4 = new BorderLayout();
	JScrollPane jScrollPane3 = new JScrollPane();
	/**
	 * Detail table with the single "Member (VPI / VCI)" column, filled by jTable1_mouseClicked.
	 */
	MultiColorTable jTable2 = new MultiColorTable();
	JPanel jPanel6 = new JPanel();
	JLabel jLabel4 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JLabel jLabel5 = new JLabel();
	JTextField jTextField2 = new JTextField();
	FlowLayout flowLayout1 = new FlowLayout();

	public VLANMembership_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the applet before jbInit runs, because jbInit passes it to the SNMPUtil it creates.
	 */
	public VLANMembership_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must complete before customInit, which relies on the SNMP helper, the list listener and
	 * detailPanel built here.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setLayout(verticalFlowLayout1);
		jPanel1.setLayout(borderLayout2);
		exportBtn.setFont(new Font("SansSerif", 0, 12));
		exportBtn.setText("Export");
		exportBtn
				.addKeyListener(new VLANMembership_Screen_exportBtn_keyAdapter(
						this));
		exportBtn
				.addActionListener(new VLANMembership_Screen_jButton2_actionAdapter(
						this));
		jLabel1.setText("VLAN ID: ");
		jPanel2.setFont(new Font("SansSerif", 0, 12));
		jPanel2.setBorder(border1);
		jPanel2.setPreferredSize(new Dimension(150, 181));
		jLabel2.setFont(new Font("SansSerif", 0, 12));
		jLabel2.setText("Member");
		jLabel3.setFont(new Font("SansSerif", 0, 12));
		jLabel3.setText("Nonmember");
		jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jPanel1.setBorder(border1);
		jScrollPane2.setMinimumSize(new Dimension(20, 50));
		jScrollPane2.setPreferredSize(new Dimension(136, 300));
		refreshBtn.setText("Refresh");
		refreshBtn
				.addKeyListener(new VLANMembership_Screen_refreshBtn_keyAdapter(
						this));
		refreshBtn
				.addActionListener(new VLANMembership_Screen_refreshBtn_actionAdapter(
						this));
		jTable1.addMouseListener(new VLANMembership_Screen_jTable1_mouseAdapter(
				this));
		detailPanel.setLayout(borderLayout3);
		jPanel5.setBorder(border1);
		jPanel4.setBorder(border1);
		jPanel4.setMinimumSize(new Dimension(10, 10));
		jPanel4.setLayout(borderLayout4);
		closeBtn.setText("Close");
		closeBtn
				.addActionListener(new VLANMembership_Screen_closeBtn_actionAdapter(
						this));
		jPanel6.setBorder(border1);
		jPanel6.setLayout(flowLayout1);
		jLabel4.setText("Port: ");
		jTextField1.setMinimumSize(new Dimension(80, 24));
		jTextField1.setPreferredSize(new Dimension(80, 24));
		jTextField1.setEditable(false);
		jLabel5.setText("VLAN: ");
		jTextField2.setMinimumSize(new Dimension(80, 24));
		jTextField2.setPreferredSize(new Dimension(80, 24));
		jTextField2.setEditable(false);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		this.add(jPanel1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		this.add(jPanel2, BorderLayout.EAST);
		this.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(exportBtn, null);
		jPanel2.add(jLabel1, null);
		jPanel2.add(jScrollPane2, null);
		jScrollPane2.getViewport().add(jList1, null);
		jPanel2.add(jLabel2, null);
		jPanel2.add(jLabel3, null);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		detailPanel.add(jPanel4, BorderLayout.CENTER);
		detailPanel.add(jPanel5, BorderLayout.SOUTH);
		jPanel5.add(closeBtn, null);
		detailPanel.add(jPanel6, BorderLayout.NORTH);
		jPanel6.add(jLabel4, null);
		jPanel6.add(jTextField1, null);
		jPanel6.add(jLabel5, null);
		jPanel6.add(jTextField2, null);
		jPanel4.add(jScrollPane3, BorderLayout.CENTER);
		jScrollPane3.getViewport().add(jTable2, null);
		this.initTableHeader(jTable1);
		Object[] portList = null;
		Object[] nonCard = null;
		ImageIcon imgIcon1 = null;
		ImageIcon imgIcon0 = null;
		if (IPDSLAMConstants.debug) {
			imgIcon1 = new ImageIcon(IPDSLAMConstants.dir + "/icons/"
					+ "VlanMember.png");
			imgIcon0 = new ImageIcon(IPDSLAMConstants.dir + "/icons/"
					+ "VlanNonMember.png");
		} else {
			imgIcon1 = new ImageIcon(IPDSLAMConstants.dir + "/icons/"
					+ "VlanMember.png");
			imgIcon0 = new ImageIcon(IPDSLAMConstants.dir + "/icons/"
					+ "VlanNonMember.png");
		}
		jLabel2.setIcon(imgIcon1);
		jLabel3.setIcon(imgIcon0);

		// Adjusting events are skipped, so one worker thread starts per settled selection. This
		// includes selections made by code, such as setSelectedIndex in customInit.
		jList1.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				boolean adjust = e.getValueIsAdjusting();
				if (!adjust)
					startQueryThread();
			}
		});

		// Registering this screen as listener routes configuration results to setResult.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
		UIUtil.setAllComponentFont(this);
		// detailPanel is not a child of this panel, so its fonts must be set by a separate call.
		UIUtil.setAllComponentFont(this.detailPanel);
	}

	/**
	 * Replaces jTable2's model each time it is called, which drops any rows it held; cells are
	 * read-only.
	 */
	void initTableHeader() {
		this.jTable2.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		((DefaultTableModel) this.jTable2.getModel())
				.addColumn("Member (VPI / VCI)");
	}

	void initTableHeader(JTable table1) {
		table1.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		((DefaultTableModel) table1.getModel()).addColumn("Slot");
		((DefaultTableModel) table1.getModel()).addColumn("PortList");
		((DefaultTableModel) table1.getModel()).addColumn("1");
		((DefaultTableModel) table1.getModel()).addColumn("2");
		((DefaultTableModel) table1.getModel()).addColumn("3");
		((DefaultTableModel) table1.getModel()).addColumn("4");
		((DefaultTableModel) table1.getModel()).addColumn("5");
		((DefaultTableModel) table1.getModel()).addColumn("6");
		((DefaultTableModel) table1.getModel()).addColumn("7");
		((DefaultTableModel) table1.getModel()).addColumn("8");
		((DefaultTableModel) table1.getModel()).addColumn("9");
		((DefaultTableModel) table1.getModel()).addColumn("10");
	}

	/**
	 * Stand-alone harness: it uses the no-argument constructor, so the SNMP helper gets a null
	 * applet, and customInit is not called here.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("xDSL Port Selection");
		frame.setSize(400, 300);
		VLANMembership_Screen screen = new VLANMembership_Screen();
		frame.getContentPane().add(screen);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(screen);
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	public void setBtnState(boolean state) {
		exportBtn.setEnabled(state);
		refreshBtn.setEnabled(state);
	}

	/**
	 * Walks the VLAN table once, with the list and buttons disabled while it waits. It then
	 * replaces the list with one entry per returned row. When there are no rows, the list gets a
	 * single empty string and the buttons stay disabled.
	 */
	public void refreshList() {
		jList1.setEnabled(false);
		setBusyCursor();
		setBtnState(false);
		Object o = miniDslamUtil.queryValues(".1.3.6.1.2.1.17.7.1.4.3.1.2",
				null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		// A null or SnmpNull result means the walk failed or found nothing. A timeout or an error
		// string is reported; only a result with no error string at all marks the table as empty.
		if (o == null || o instanceof SnmpNull) {
			int err = miniDslamUtil.getLastErrorCode();
			if (err == SNMPUtil.TIMEOUT) {
				SNMPUtil
						.showStatus(
								UIUtil.getFrame(this),
								"Query Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
			} else if (miniDslamUtil.getLastErrorString() != null) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						miniDslamUtil.getLastErrorString(), 0);
			}
			// An error with a message ends the refresh here. The list keeps its previous data and is
			// enabled again with a normal cursor, while the buttons stay disabled.
			if (miniDslamUtil.getLastErrorString() != null) {
				setNormalCursor();
				jList1.setEnabled(true);
				return;
			}
			isTableEmpty = true;
		}
		SnmpVarBind[][] vb = (SnmpVarBind[][]) o;
		String s[] = null;
		if (!isTableEmpty) {
			s = new String[vb.length];
			for (int i = 0; i < vb.length; i++) {
				// The base OID has 13 sub-identifiers (indices 0–12), so index 13 is the first one
				// after it. For example, a row at ...4.3.1.2.100 lists "100".
				SnmpOID oid = vb[i][0].getObjectID();
				int r[] = oid.toIntArray();
				// the VLAN ID is the last sub-identifier of the instance OID
				s[i] = "" + r[13];
			}
		} else {
			s = new String[1];
			s[0] = "";
		}
		jList1.setListData(s);
		// Buttons are enabled only when real VLAN IDs were listed.
		if (!isTableEmpty) {
			setBtnState(true);
		}
		setNormalCursor();
		jList1.setEnabled(true);
	}

	public void clearScreen() {
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	/**********************************************************************************************/
	// Custom Interface Instance Methods
	/**********************************************************************************************/
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}

	public void customInit(Applet applet) {
		// Passes po, which setProperties fills, to the SNMP helper just before the first refresh
		// below queries the device.
		miniDslamUtil.setParameterObject(po);
		initTableHeader();
		this.dlg = new JDialog(UIUtil.getFrame(this));
		this.dlg.getContentPane().add(this.detailPanel);
		this.dlg.setModal(true);
		this.dlg.pack();
		this.dlg.setSize(300, 300);
		this.dlg.setTitle("VLAN Membership");
		// Refresh for IPD-SLAM
		refreshList();
		if (!isTableEmpty) {
			// Selecting the first VLAN fires the list listener, which starts run for that VLAN.
			jList1.setSelectedIndex(0);
		} else {
			// Placeholder grid for the empty case. Row i with i%5==0 starts card i/5+1, so rows 0,
			// 5, …, 65 read LC1…LC14, and row 70 is NC.
			String array[][] = new String[71][13];
			for (int i = 0; i < 70; i += 5) {
				array[i][0] = "LC" + (i / 5 + 1);
			}
			array[70][0] = "NC";

			// Each card spans five rows of ten ports; the last row covers only 41–48.
			for (int i = 0; i < 14; i++) {
				array[i * 5 + 0][1] = ("01--10");
				array[i * 5 + 1][1] = ("11--20");
				array[i * 5 + 2][1] = ("21--30");
				array[i * 5 + 3][1] = ("31--40");
				array[i * 5 + 4][1] = ("41--48");
			}

			// Everything is initialized to "false" except ports 9 and 10 of
			// the last row of each card
			for (int i = 0; i < 70; i++) {
				for (int j = 2; j < 12; j++) {
					if (j == 10 || j == 11) {
						// (i+1)%5==0 selects the fifth row of each card (i = 4, 9, …, 69). Its
						// columns 10 and 11, which would be ports 49 and 50, stay null.
						if ((i + 1) % 5 == 0) {
							// do nothing
						} else {
							array[i][j] = "false";
						}
					} else {
						array[i][j] = "false";
					}
				}
			}

			// The NC row has only two port cells (columns 2 and 3); the rest are blank.
			array[70][1] = "GE";
			array[70][2] = "false";
			array[70][3] = "false";
			array[70][4] = "";
			array[70][5] = "";
			array[70][6] = "";
			array[70][7] = "";
			array[70][8] = "";
			array[70][9] = "";
			array[70][10] = "";
			array[70][11] = "";

			for (int i = 0; i < 71; i++) {
				((DefaultTableModel) jTable1.getModel()).addRow(array[i]);
			}
		}
	}

	/**
	 * Detaches every Close listener and stops the worker.
	 */
	public void destroy() {
		ActionListener linsteners[] = closeBtn.getActionListeners();
		if (linsteners.length > 0) {
			for (int i = 0; i < linsteners.length; i++) {
				closeBtn.removeActionListener(linsteners[i]);
			}
		}
		stopQueryThread();
	}

	/**
	 * Creates a new thread on each call and does not stop a thread that is already running.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Interrupt only signals the thread; run checks isThreadStop once, before its query, so a
	 * request already in flight still completes.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Does nothing while isTableEmpty is true. Otherwise it queries the bitmap for the selected
	 * VLAN and rebuilds jTable1 from scratch. The finally block restores the cursor, buttons and
	 * list on every exit path, including the early returns.
	 */
	public void run() {
		Object o;
		if (!isTableEmpty) {
			jList1.setEnabled(false);
			setBusyCursor();
			setBtnState(false);
			Object o1 = jList1.getSelectedValue();
			String VlanId = o1.toString();
			// The selected VLAN ID is appended as the instance of the same column that refreshList
			// walked.
			String OID = ".1.3.6.1.2.1.17.7.1.4.3.1.2." + VlanId;
			String s[] = { OID };
			// The grid is cleared before the query, so any failure leaves it empty rather than
			// showing the previous VLAN.
			clearScreen();
			try {
				if (isThreadStop) {
					return;
				}
				o = miniDslamUtil.queryValues(s, SNMPUtil.QUERY_TYPE_MULTI);
				if (o == null || o instanceof SnmpNull) {
					int t = miniDslamUtil.getLastErrorCode();
					if (t == SNMPUtil.TIMEOUT) {
						SNMPUtil
								.showStatus(
										UIUtil.getFrame(this),
										"Query Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										0);
						return;
					}
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result", miniDslamUtil.getLastErrorString(),
							0);
					return;
				}
				SnmpVar vb[] = (SnmpVar[]) o;
				// Same layout as the placeholder grid in customInit, but empty cells here are ""
				// rather than null, and only set bits are changed to "true" below.
				String array[][] = new String[71][12];
				for (int i = 0; i < 71; i++) {
					array[i][0] = "";
				}
				for (int i = 0; i < 70; i += 5) {
					array[i][0] = "LC" + (i / 5 + 1);
				}
				array[70][0] = "NC";

				for (int i = 0; i < 14; i++) {
					array[i * 5 + 0][1] = ("01--10");
					array[i * 5 + 1][1] = ("11--20");
					array[i * 5 + 2][1] = ("21--30");
					array[i * 5 + 3][1] = ("31--40");
					array[i * 5 + 4][1] = ("41--48");
				}

				array[70][1] = "GE";

				// Initializes portlist for Port 1..10

				for (int i = 0; i < 70; i++) {
					for (int j = 0; j < 10; j++) {
						array[i][j + 2] = "false";
					}
				}
				array[70][2] = "false";
				array[70][3] = "false";
				array[70][4] = "";
				array[70][5] = "";
				array[70][6] = "";
				array[70][7] = "";
				array[70][8] = "";
				array[70][9] = "";
				array[70][10] = "";
				array[70][11] = "";

				// Clear ports 9 and 10 of the last row of each card.
				for (int i = 0; i < 70; i++) {
					for (int j = 0; j < 10; j++) {
						if ((i + 1) % 5 == 0 && (j == 8 || j == 9)) {
							array[i][j + 2] = "";
						}
					}
				}

				// Card i reads characters i*6 to i*6+5: six octets, or 48 bits, for 48 ports. Bits
				// go most significant first. l walks columns 2–11 and wraps to the next row k
				// after ten bits. Example: for LC2 (i=1), a char 6 of 0xA0 marks row 5 columns 2
				// and 4, which are ports 1 and 3.
				for (int i = 0; i < 14; i++) {
					int k = i * 5;
					int l = 2;
					for (int j = i * 6; j < i * 6 + 6; j++) {
						// Each character of the value's string form is treated as one octet;
						// dividing by the mask turns the tested bit into 0 or 1.
						int n = vb[0].toString().charAt(j);
						n = (n & 0x80) / 0x80;
						if (n == 1) {
							array[k][l] = "true";
						}
						l++;
						// After 48 bits, l stops at 10 in the card's fifth row; the next card
						// restarts at k=(i+1)*5 and l=2.
						if (l == 12) {
							l = 2;
							k++;
						}
						n = vb[0].toString().charAt(j);
						n = (n & 0x40) / 0x40;
						if (n == 1) {
							array[k][l] = "true";
						}
						l++;
						if (l == 12) {
							l = 2;
							k++;
						}
						n = vb[0].toString().charAt(j);
						n = (n & 0x20) / 0x20;
						if (n == 1) {
							array[k][l] = "true";
						}
						l++;
						if (l == 12) {
							l = 2;
							k++;
						}
						n = vb[0].toString().charAt(j);
						n = (n & 0x10) / 0x10;
						if (n == 1) {
							array[k][l] = "true";
						}
						l++;
						if (l == 12) {
							l = 2;
							k++;
						}
						n = vb[0].toString().charAt(j);
						n = (n & 0x8) / 0x8;
						if (n == 1) {
							array[k][l] = "true";
						}
						l++;
						if (l == 12) {
							l = 2;
							k++;
						}
						n = vb[0].toString().charAt(j);
						n = (n & 0x4) / 0x4;
						if (n == 1) {
							array[k][l] = "true";
						}
						l++;
						if (l == 12) {
							l = 2;
							k++;
						}
						n = vb[0].toString().charAt(j);
						n = (n & 0x2) / 0x2;
						if (n == 1) {
							array[k][l] = "true";
						}
						l++;
						if (l == 12) {
							l = 2;
							k++;
						}
						n = vb[0].toString().charAt(j);
						n = (n & 0x1) / 0x1;
						if (n == 1) {
							array[k][l] = "true";
						}
						l++;
						if (l == 12) {
							l = 2;
							k++;
						}
					}
				}

				// Octet 84 follows the 84 octets of the 14 cards. Its two top bits give the two NC
				// ports in columns 2 and 3.
				int n = vb[0].toString().charAt(84);
				n = (n & 0x80) / 0x80;
				if (n == 1) {
					array[70][2] = "true";
				}
				n = vb[0].toString().charAt(84);
				n = (n & 0x40) / 0x40;
				if (n == 1) {
					array[70][3] = "true";
				}
				for (int i = 0; i < 71; i++) {
					((DefaultTableModel) jTable1.getModel()).addRow(array[i]);
				}
			} catch (Exception ex) {
				// A value shorter than 85 characters makes charAt throw. The exception is printed
				// and the grid stays cleared.
				ex.printStackTrace();
			} finally {
				setBtnState(true);
				setNormalCursor();
				jList1.setEnabled(true);
			}
		}
	}

	/**
	 * Reports a failed configuration as a timeout or a per-item result, and re-queries the
	 * selected VLAN only on success. The cursor is reset in both cases.
	 */
	public void setResult(ConfigResultEvent event) {
		Vector vctConfigResult = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(vctConfigResult)) {
			if (SNMPUtil.isTimeOut(vctConfigResult)) {
				SNMPUtil
						.showStatus(
								UIUtil.getFrame(this),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
						vctConfigResult);
			}
		} else {
			startQueryThread();
		}
		setNormalCursor();

	}

	/**
	 * Builds the export data as the column names followed by the model's own row vectors, then
	 * shows the dialog.
	 */
	public void jButton2_actionPerformed(ActionEvent e) {
		ExportDialog dlg = ExportDialog
				.getInstance(UIUtil.getWindow(this));
		dlg.addExportHeader("Title", "VLAN Membership");
		dlg.addDefaultExportHeader(props);
		DefaultTableModel model1 = (DefaultTableModel) jTable1.getModel();
		Vector vt = model1.getDataVector();
		Vector v = new Vector();
		Vector title = new Vector();
		for (int i = 0; i < model1.getColumnCount(); i++) {
			title.add(model1.getColumnName(i));
		}
		v.add(0, title);
		for (int i = 0; i < vt.size(); i++) {
			v.add(i + 1, vt.get(i));
		}
		dlg.setExportData(v);
		dlg.setVisible(true);
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Acts only on a double-click of a cell reading "true". Clicks on the NC row are ignored,
	 * because the slot and port arithmetic below covers line-card rows only.
	 */
	public void jTable1_mouseClicked(MouseEvent event) {
		int row = jTable1.getSelectedRow();
		int column = jTable1.getSelectedColumn();
		if (event.getClickCount() >= 2
				&& jTable1.getValueAt(row, column).toString().equals("true")) {
			if (row == jTable1.getRowCount() - 1) {
				return;
			}

			setBusyCursor();
			((DefaultTableModel) this.jTable2.getModel()).setRowCount(0);
			Object o = jList1.getSelectedValue();
			String VlanId = o.toString();
			int Slot = 0;
			String SlotID = "";
			int Port = 0;
			// Five rows per card, ten ports per row; column 2 is offset 1. Example: row 7, column
			// 4 gives slot 2 and port 2*10+3 = 23 in the "21--30" row, shown as "LC2-23".
			Slot = (row / 5) + 1;
			SlotID = "" + Slot; // Slot ID by the device.
			Port = (row % 5) * 10 + (column - 1);
			jTextField2.setText(VlanId);
			jTextField1.setText("LC" + Slot + "-" + Port);
			String ifIndex = IfIndex.SSPtoIfIndex("1", SlotID, Port + "");
			String[] requestOID = { ".1.3.6.1.4.1.3646.1300.7.11.1.1.3."
					+ ifIndex };

			try {
				Object result = miniDslamUtil.queryValues(requestOID, null,
						SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				Object[][] data = null;
				// After a timeout message, execution falls through: result is null, so no rows are
				// added, but the dialog still opens. With no error string, the method returns
				// before the dialog is shown.
				if (result == null || result instanceof SnmpNull) {
					int i = miniDslamUtil.getLastErrorCode();
					if (i == SNMPUtil.TIMEOUT) {
						SNMPUtil
								.showStatus(
										UIUtil.getFrame(this),
										"Query Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										0);
					} else {
						if (miniDslamUtil.getLastErrorString() == null) {
							return;
						}
						SNMPUtil.showStatus(UIUtil.getFrame(this),
								"Query Result",
								miniDslamUtil.getLastErrorString(),
								0);
					}
				}
				SnmpVarBind[][] vb = (SnmpVarBind[][]) result;
				if (vb != null && vb.length > 0) {
					data = new Object[vb.length][1];
					for (int i = 0; i < data.length; i++) {
						SnmpOID oid = vb[i][0].getObjectID();
						int r[] = oid.toIntArray();
						// The base OID has 13 sub-identifiers, index 13 holds the ifIndex, and the
						// next two are shown as the VPI / VCI pair.
						data[i][0] = String.valueOf(r[14]) + " / "
								+ String.valueOf(r[15]);
						if (data == null) {
							return;
						} else if (vb[i][0].getVariable().toString().equals(
								VlanId)) {
							((DefaultTableModel) this.jTable2.getModel())
									.addRow(data[i]);
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			setNormalCursor();
			UIUtil.centerWindow(this.dlg);
			// dlg is modal, so this call blocks until Close hides it; the same dialog is reused
			// for each click.
			this.dlg.setVisible(true);
		}
	}

	public void closeBtn_actionPerformed(ActionEvent e) {
		this.dlg.setVisible(false);
	}

	/**
	 * Enter on a focused button acts like a click, but only while setBtnState has it enabled.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
			exportBtn.doClick();
		}
	}

}
