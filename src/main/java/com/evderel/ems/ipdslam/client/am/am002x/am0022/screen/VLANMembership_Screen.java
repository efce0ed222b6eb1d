/*
 * Shows which ports belong to each VLAN of a device read over SNMP. refreshList walks a table
 * column and fills the right-hand list with VLAN IDs taken from the row indexes. Selecting a list
 * entry starts a background thread (run) that reads one port bitmap for that VLAN and spreads its
 * bits over 70 line-card rows plus a final NC/GE row. Double-clicking a "true" cell in a line-card
 * row queries another column for that port and lists the matching entries in a modal detail
 * dialog. setProperties and then customInit must run before use, and the query thread and the
 * event thread share the isTableEmpty and isThreadStop flags and the grid's model.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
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
import javax.swing.JOptionPane;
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
 * Implements Runnable so run can execute on queryThread, and ConfigResultListener so miniDslamUtil
 * can call setResult.
 */
public class VLANMembership_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Created in customInit and shown by jTable1_mouseClicked, so customInit must run before any
	 * double click.
	 */
	JDialog dlg = null;
	/**
	 * Kept from setProperties; the same set feeds po and the export header in
	 * jButton2_actionPerformed.
	 */
	Properties props = null;
	/**
	 * Set by stopQueryThread and cleared by startQueryThread; run checks it only once, just before
	 * its SNMP request, so a stop after that point does not cut the query short.
	 */
	boolean isThreadStop = false;
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * Created in jbInit with this panel as its config result listener; every query on the screen
	 * goes through it, and its last error code and string decide which message a failed query
	 * shows.
	 */
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Latest thread started by startQueryThread; an earlier one is not joined or stopped when this
	 * reference is replaced.
	 */
	private Thread queryThread = null;
	/**
	 * Set true by refreshList when the VLAN walk comes back empty without an error string; while
	 * true, run returns at once and customInit draws an all-nonmember grid. refreshList only ever
	 * assigns true.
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
     * Main grid: one row per group of up to ten ports, with columns Slot, PortList and port
     * positions 1 to 10, as set up by initTableHeader(JTable).
     */
    JTable jTable1 = new VLANMembershipTable();
    JLabel jLabel1 = new JLabel();
	JList jList1 = new JList();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	JScrollPane jScrollPane2 = new JScrollPane();
	JButton refreshBtn = new JButton();
	JPanel detailPanel = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JButton closeBtn = new JButton();
	BorderLayout borderLayout4 = new BorderLayout();
	JScrollPane jScrollPane3 = new JScrollPane();
	/**
	 * Detail table inside the dialog, given its single column by the no-argument initTableHeader.
	 */
	MultiColorTable jTable2 = new MultiColorTable();
	JPanel jPanel6 = new JPanel();
	JLabel jLabel4 = new JLabel();
	/**
	 * jTextField1 shows the clicked port as "LC<card>-<port>" and jTextField2 the selected VLAN;
	 * both are read-only.
	 */
	JTextField jTextField1 = new JTextField();
	JLabel jLabel5 = new JLabel();
	JTextField jTextField2 = new JTextField();
    FlowLayout flowLayout1 = new FlowLayout();

    public VLANMembership_Screen() {

        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

	public VLANMembership_Screen(Applet applet){
		this.applet = applet;

        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
	}

    /**
     * Builds the layout: the grid in the center, the VLAN list with its legend labels on the east,
     * Refresh and Export on the south, and detailPanel kept apart for the dialog. It also wires
     * the listeners and creates miniDslamUtil, so if it throws, the constructor's catch only
     * prints the trace and leaves a partly built panel.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setLayout(verticalFlowLayout1);
        jPanel1.setLayout(borderLayout2);
        exportBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new VLANMembership_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new VLANMembership_Screen_jButton2_actionAdapter(this));
        jLabel1.setText("VLAN ID: ");
        jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel2.setBorder(border1);
        jPanel2.setPreferredSize(new Dimension(150, 181));
        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel2.setText("Member");
        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel3.setText("Nonmember");
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jPanel1.setBorder(border1);
		jScrollPane2.setMinimumSize(new Dimension(20, 50));
		jScrollPane2.setPreferredSize(new Dimension(136, 300));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new VLANMembership_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new VLANMembership_Screen_refreshBtn_actionAdapter(this));
		jTable1.addMouseListener(new VLANMembership_Screen_jTable1_mouseAdapter(this));
		detailPanel.setLayout(borderLayout3);
		jPanel5.setBorder(border1);
		jPanel4.setBorder(border1);
		jPanel4.setMinimumSize(new Dimension(10, 10));
		jPanel4.setLayout(borderLayout4);
		closeBtn.setText("Close");
		closeBtn.addActionListener(new VLANMembership_Screen_closeBtn_actionAdapter(this));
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
		jScrollPane1.getViewport().add(jTable1);
        this.add(jPanel2, BorderLayout.EAST);
        this.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(exportBtn, null);
        jPanel2.add(jLabel1, null);
        jPanel2.add(jScrollPane2);
		jScrollPane2.getViewport().add(jList1);
        jPanel2.add(jLabel2, null);
        jPanel2.add(jLabel3, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		detailPanel.add(jPanel4, BorderLayout.CENTER);
		detailPanel.add(jPanel5,  BorderLayout.SOUTH);
		jPanel5.add(closeBtn, null);
		detailPanel.add(jPanel6,  BorderLayout.NORTH);
		jPanel6.add(jLabel4, null);
		jPanel6.add(jTextField1, null);
		jPanel6.add(jLabel5, null);
		jPanel6.add(jTextField2, null);
		jPanel4.add(jScrollPane3, BorderLayout.CENTER);
		jScrollPane3.getViewport().add(jTable2);

		initTableHeader(jTable1);
        ImageIcon icon = null;
        ImageIcon icon2 = null;
		if (IPDSLAMConstants.debug){
	        icon = new ImageIcon(IPDSLAMConstants.dir  + "/icons/VlanMember.png");
	        icon2 = new ImageIcon(IPDSLAMConstants.dir  + "/icons/VlanNonMember.png");
		} else {
			icon = new ImageIcon(IPDSLAMConstants.dir  + "/icons/VlanMember.png");
			icon2 = new ImageIcon(IPDSLAMConstants.dir  + "/icons/VlanNonMember.png");
		}
		jLabel2.setIcon(icon);
		jLabel3.setIcon(icon2);

		// Starts one query thread per settled selection; the getValueIsAdjusting check drops the
		// events fired while the selection is still changing.
		jList1.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent le) {
		          if (!le.getValueIsAdjusting()) {
				    startQueryThread();
		          }
			}
		});
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);

		// detailPanel is not a child of this panel, so it needs its own font pass.
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(detailPanel);
    }

	/**
	 * Installs a read-only one-column model on the detail table; called from customInit.
	 */
	void initTableHeader(){
		jTable2.setModel(new DefaultTableModel(){
	        public boolean isCellEditable(int row, int column) {
	            return false;
	        }
	    });

		DefaultTableModel defaultTableModel = (DefaultTableModel) jTable2.getModel();
		defaultTableModel.addColumn("Member (VPI / VCI)");
	}

	/**
	 * Replaces the grid's model with a read-only one of twelve columns: Slot, PortList and port
	 * positions "1" to "10". run fills its rows by index, data[r][0] to data[r][11].
	 */
	void initTableHeader(JTable table){
		table.setModel(new DefaultTableModel(){
	        public boolean isCellEditable(int row, int column) {
	            return false;
	        }
	    });

		DefaultTableModel defaultTableModel = (DefaultTableModel) table.getModel();
		defaultTableModel.addColumn("Slot");
		defaultTableModel.addColumn("PortList");
		defaultTableModel.addColumn("1");
		defaultTableModel.addColumn("2");
		defaultTableModel.addColumn("3");
		defaultTableModel.addColumn("4");
		defaultTableModel.addColumn("5");
		defaultTableModel.addColumn("6");
		defaultTableModel.addColumn("7");
		defaultTableModel.addColumn("8");
		defaultTableModel.addColumn("9");
		defaultTableModel.addColumn("10");
	}

	/**
	 * Runs the panel alone in a frame; it calls neither setProperties nor customInit itself and
	 * hands the panel to SNMPUtil.initForTest.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("xDSL Port Selection");
		frame.setSize(400, 300);
		VLANMembership_Screen panel;
		panel = new VLANMembership_Screen();
		frame.getContentPane().add(panel);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();

		SNMPUtil.initForTest(panel);
	}

	public void setBusyCursor(){
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor(){
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Export and Refresh are switched together; callers enable or disable the VLAN list on their
	 * own.
	 */
	public void setBtnState(boolean enable){
		exportBtn.setEnabled(enable);
		refreshBtn.setEnabled(enable);
	}

	/**
	 * Walks the VLAN column on the device and puts each row's VLAN ID in the list. It runs on the
	 * calling thread (customInit calls it), with the list and buttons disabled and a busy cursor
	 * while it waits.
	 */
	public void refreshList(){
		jList1.setEnabled(false);
		setBusyCursor();
		setBtnState(false);

		String baseOid = ".1.3.6.1.2.1.17.7.1.4.3.1.2";
		Object result = miniDslamUtil.queryValues(baseOid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

		// An empty walk with no error string is taken as "no rows", not a failure: the list gets
		// one blank entry and the buttons stay disabled. If an error string is set, the method
		// returns with the list enabled again and a normal cursor, while the buttons stay disabled.
		if (result == null || result instanceof SnmpNull){
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
			} else {
				if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
				}
			}
			if (miniDslamUtil.getLastErrorString() != null){
				setNormalCursor();
				jList1.setEnabled(true);
				return;
			}
			isTableEmpty = true;
		}

		SnmpVarBind[][] sb = (SnmpVarBind[][]) result;

		String[] temp = null;
		if (!isTableEmpty){
			// One list entry per returned row, in the order the walk returned them.
			temp = new String[sb.length];
			for (int i = 0; i < sb.length; i++) {
				int[] intArray = sb[i][0].getObjectID().toIntArray();
				// The base OID has 13 arcs (indexes 0 to 12), so index 13 is the first arc after
				// it; for a row ID equal to the base plus .100 the entry is "100".
				temp[i] = "" + intArray[13];
			}
		} else {
			temp = new String[1];
			temp[0] = "";
		}

		jList1.setListData(temp);
		if (!isTableEmpty){
			setBtnState(true);
		}
		setNormalCursor();
		jList1.setEnabled(true);
	}

	/**
	 * Empties the grid; run calls it before each query so a failed query leaves it empty rather
	 * than showing the previous VLAN.
	 */
	public void clearScreen(){
		((DefaultTableModel)jTable1.getModel()).setRowCount(0);
	}

	/**
	 * Must come before customInit, which passes po to miniDslamUtil.
	 */
	public void setProperties(Properties properties){
		this.props  = properties;
		po.setParameters(properties);
	}

	/**
	 * Order matters: the parameter object goes to miniDslamUtil before refreshList queries, and
	 * dlg is built here for later double clicks. With VLANs found, selecting index 0 fires the
	 * list listener and so starts the first grid query in the background.
	 */
	public void customInit(Applet applet){
		miniDslamUtil.setParameterObject(po);
		initTableHeader();
		dlg = new JDialog(UIUtil.getFrame(this));
		dlg.getContentPane().add(detailPanel);
		dlg.setModal(true);
		dlg.pack();
		dlg.setSize(300, 300);
		dlg.setTitle("VLAN Membership");

		refreshList();
		if (!isTableEmpty){
			jList1.setSelectedIndex(0);
		} else {
			// No VLAN on the device: show an all-nonmember grid
			String[][] data = new String[71][13];
			// Rows 0, 5, ..., 65 get LC1 to LC14; each card spans five rows.
			for (int i=0; i<70; i=i+5){
				data[i][0] = "LC" + (i/5+1);
			}
			data[70][0] = "NC";

			// Every card's five rows carry the port ranges 01--10 up to 41--48.
			for (int i=0; i<14; i++){
				data[i*5+0][1] = "01--10";
				data[i*5+1][1] = "11--20";
				data[i*5+2][1] = "21--30";
				data[i*5+3][1] = "31--40";
				data[i*5+4][1] = "41--48";
			}

			// Rows 4, 9, ..., 69 are the "41--48" rows with only eight ports, so their cells under
			// "9" and "10" (indexes 10 and 11) stay null; row 9 qualifies because (9 + 1) % 5 ==
			// 0.
			for (int i=0; i < 70; i++){
				for (int k=2; k<12; k++){
					if ((k == 10 || k == 11) && ((i + 1) % 5 == 0)){
						continue;
					} else {
						data[i][k] = "false";
					}
				}
			}
			// The last row lists GE with two port cells under "1" and "2"; its other port cells
			// are blank strings.
			data[70][1] = "GE";
			data[70][2] = "false";
			data[70][3] = "false";
			data[70][4] = "";
			data[70][5] = "";
			data[70][6] = "";
			data[70][7] = "";
			data[70][8] = "";
			data[70][9] = "";
			data[70][10] = "";
			data[70][11] = "";

			for (int i=0; i<71; i++){
				((DefaultTableModel) jTable1.getModel()).addRow(data[i]);
			}

		}
	}

	/**
	 * Removes every action listener from the close button and stops the query thread; the other
	 * buttons and the list keep their listeners.
	 */
	public void destroy(){
		ActionListener[] listenerList = closeBtn.getActionListeners();
		if (listenerList.length > 0){
			for (int i = 0; i < listenerList.length; i++) {
				closeBtn.removeActionListener(listenerList[i]);
			}
		}
        stopQueryThread();
	}

	/**
	 * Starts a new thread on run for the currently selected VLAN after clearing the stop flag; a
	 * previous thread still running is left to finish.
	 */
	public void startQueryThread(){
		isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
	}

	/**
	 * Sets the stop flag and interrupts the thread; run reads the flag only before its request, so
	 * whether an interrupt ends a request already in progress is up to SNMPUtil.
	 */
	public void stopQueryThread(){
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Body of the query thread: reads the port bitmap for the selected VLAN and rebuilds the grid
	 * from it. It does nothing while isTableEmpty is true.
	 */
	public void run(){
		if (!isTableEmpty) {
			jList1.setEnabled(false);
			setBusyCursor();
			setBtnState(false);

	        // The selected list text is the VLAN ID, appended as the index to the same column OID
	        // refreshList walked, so only one value is requested.
	        String oid = jList1.getSelectedValue().toString();
	        String[] oids = {".1.3.6.1.2.1.17.7.1.4.3.1.2" + "." + oid};
			clearScreen();
			try{
				if (isThreadStop){
					return;
				}

		        Object result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
		        if (result == null || result instanceof SnmpNull) {
		            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
						// Both error paths return; the finally below re-enables the list, buttons and cursor.
						return;
					} else {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
						return;
					}
		        }

		        // One OID was requested, so only element 0 of the returned array is read below.
		        SnmpVar[] sb = (SnmpVar[]) result;

		        // Same layout as customInit's empty grid: 14 cards of five rows each, then the NC
		        // row at index 70; every port cell starts as "false".
		        String[][] data = new String[71][12];

				for (int i=0; i<71; i++){
					data[i][0] = "";
				}

		        for (int i=0; i<70; i=i+5){
		        	data[i][0] = "LC" + (i/5+1);
		        }
		        data[70][0] = "NC";

		        for (int i=0; i<14; i++){
		        	data[i*5+0][1] = "01--10";
		        	data[i*5+1][1] = "11--20";
		        	data[i*5+2][1] = "21--30";
		        	data[i*5+3][1] = "31--40";
		        	data[i*5+4][1] = "41--48";
		        }

		        data[70][1] = "GE";

		        for (int i=0; i < 70; i++){
		        	for (int k=0; k<10; k++){
		        		data[i][k+2] = "false";
		        	}
		        }

		        data[70][2] = "false";
		        data[70][3] = "false";
		        data[70][4] = "";
		        data[70][5] = "";
		        data[70][6] = "";
		        data[70][7] = "";
		        data[70][8] = "";
		        data[70][9] = "";
		        data[70][10] = "";
		        data[70][11] = "";

		        // The last row of each card has only eight ports, so its cells under "9" and "10"
		        // are blanked; the bitmap loop below never reaches them.
		        for (int i=0; i < 70; i++){
		        	for (int k=0; k<10; k++){
		        		if ((i + 1) % 5 == 0 && (k == 8 || k == 9)){
		        			data[i][k+2] = "";
		        		}
		        	}
		        }

		        // Each octet of the port bitmap covers eight ports, most significant bit first
		        for (int i=0; i<14; i++){
		        	// Each card takes six octets, 48 bits, starting at row i*5, column 2; the
		        	// position moves one column per bit and wraps to the next row after column 11.
		        	// After 48 bits it stops at row i*5+4, column 10, so no bit lands in a blanked
		        	// cell. Example: octet 0xA0 at k = 0 has bits 0x80 and 0x20 set, marking LC1
		        	// ports 1 and 3, row 0 columns 2 and 4.
		        	int newRow = i * 5;
		        	int newColumn = 2;
		        	for (int k=i*6; k<i*6+6; k++){
		        		// The value's string form is indexed per character, each character taken
		        		// as one octet; characters 0 to 83 cover the fourteen cards.
		        		char charAt = sb[0].toString().charAt(k);
		        		if ((charAt & 0x80)/128 == 1){
		        			data[newRow][newColumn] = "true";
		        		}
		        		if (++newColumn == 12){
		        			newColumn = 2;
		        			++newRow;
		        		}
		        		if ((charAt & 0x40)/64 == 1){
		        			data[newRow][newColumn] = "true";
		        		}
		        		if (++newColumn == 12){
		        			newColumn = 2;
		        			++newRow;
		        		}
		        		if ((charAt & 0x20)/32 == 1){
		        			data[newRow][newColumn] = "true";
		        		}
		        		if (++newColumn == 12){
		        			newColumn = 2;
		        			++newRow;
		        		}
		        		if ((charAt & 0x10)/16 == 1){
		        			data[newRow][newColumn] = "true";
		        		}
		        		if (++newColumn == 12){
		        			newColumn = 2;
		        			++newRow;
		        		}
		        		if ((charAt & 0x08)/8 == 1){
		        			data[newRow][newColumn] = "true";
		        		}
		        		if (++newColumn == 12){
		        			newColumn = 2;
		        			++newRow;
		        		}
		        		if ((charAt & 0x04)/4 == 1){
		        			data[newRow][newColumn] = "true";
		        		}
		        		if (++newColumn == 12){
		        			newColumn = 2;
		        			++newRow;
		        		}
		        		if ((charAt & 0x02)/2 == 1){
		        			data[newRow][newColumn] = "true";
		        		}
		        		if (++newColumn == 12){
		        			newColumn = 2;
		        			++newRow;
		        		}
		        		if ((charAt & 0x01)/1 == 1){
		        			data[newRow][newColumn] = "true";
		        		}
		        		if (++newColumn == 12){
		        			newColumn = 2;
		        			++newRow;
		        		}
		        	}
		        }

		        // Octet 84 follows the 14 × 6 card octets; its two top bits mark the two GE cells
		        // in the NC row, columns 2 and 3.
		        char charAt = sb[0].toString().charAt(84);
		        if ((charAt & 0x80)/128 == 1){
        			data[70][2] = "true";
        		}
        		if ((charAt & 0x40)/64 == 1){
        			data[70][3] = "true";
        		}
		        // Rows are added only after the whole array is built, so the grid stays empty, as
		        // clearScreen left it, if any step above throws.
		        for (int i=0; i<71; i++){
		        	((DefaultTableModel) jTable1.getModel()).addRow(data[i]);
		        }

			}catch(Exception ee){
				ee.printStackTrace();
			} finally {
				setBtnState(true);
				setNormalCursor();
				jList1.setEnabled(true);
			}
		} else {
			return;
		}

	}

    /**
     * Called by miniDslamUtil with the outcome of a configuration request; success re-reads the
     * grid for the selected VLAN, failure shows a timeout message or the per-item result. The
     * cursor goes back to normal either way.
     */
    public void setResult(ConfigResultEvent e){
		Vector vector = SNMPUtil.getConfigResult(e);
		if(!SNMPUtil.isConfigSuccess(vector)){
			if(SNMPUtil.isTimeOut(vector)){
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
			}else{
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vector);
			}
		}else{
			startQueryThread();
		}
        setNormalCursor();
	}

    /**
     * Exports the grid under a "VLAN Membership" title and the default headers built from props:
     * the first element of the export data holds the column names and each following element is
     * one row in table order.
     */
    public void jButton2_actionPerformed(ActionEvent e) {
    	ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		dialog.addExportHeader("Title", "VLAN Membership");
		dialog.addDefaultExportHeader(props);

		DefaultTableModel defaultTableModel = (DefaultTableModel) jTable1.getModel();
		Vector data = defaultTableModel.getDataVector();

		Vector newData = new Vector();
		Vector newDataCols = new Vector();
		for (int i = 0; i < defaultTableModel.getColumnCount(); i++){
			newDataCols.add(defaultTableModel.getColumnName(i));
		}
		newData.add(0, newDataCols);

    	// getDataVector returns the model's own rows, so these row vectors are shared with the
    	// table rather than copied.
    	for (int i = 0; i < data.size(); i++){
    		Vector temp = (Vector) data.get(i);
    		newData.add(i + 1, temp);
    	}

		dialog.setExportData(newData);
		dialog.setVisible(true);
	}

	/**
	 * Re-reads the grid for the currently selected VLAN; the VLAN list itself is only rebuilt by
	 * refreshList.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Opens the detail dialog for one port; only a double click on a "true" cell outside the last
	 * (NC) row gets past the guard.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		int clickedRow = jTable1.getSelectedRow();
	    int clickedColumn = jTable1.getSelectedColumn();
	    if(!(e.getClickCount() >= 2 && jTable1.getValueAt(clickedRow, clickedColumn).toString().equals("true") && clickedRow != jTable1.getRowCount() - 1)) {
	        return;
	    }

		setBusyCursor();

		((DefaultTableModel) jTable2.getModel()).setRowCount(0);
        String selectedValue = jList1.getSelectedValue().toString();
        // Row and column map back to card and port: card = row/5 + 1, port = (row%5)*10 + column -
        // 1. Example: row 6, column 5 gives card 2, port 10 + 4 = 14, shown as "LC2-14".
        int x = clickedRow/5 + 1;
		int y = clickedRow % 5 * 10;
		y = y + (clickedColumn - 1);
		jTextField2.setText(selectedValue);
		jTextField1.setText("LC" + x + "-" + y);

		// The index is built from "1", the card number and the port number, and appended to the
		// column OID below.
		String index = IfIndex.SSPtoIfIndex("1", x + "", y + "");

		String[] oids = {".1.3.6.1.4.1.3646.1300.101.11.1.1.3" + "." + index};

		try{
	        Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
	        // A null result with no error string returns before the dialog opens; when an error
	        // message is shown, execution falls through and the dialog is still opened afterwards.
	        if (result == null || result instanceof SnmpNull) {
	        	if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
				} else {
					if (miniDslamUtil.getLastErrorString() != null){
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
					} else {
						return;
					}
				}
	        }
	        SnmpVarBind[][] sb = (SnmpVarBind[][]) result;

	        Object[][] Dot1qVlanStaticUntaggedPortsList = null;
	        if (sb != null && sb.length > 0){
				Dot1qVlanStaticUntaggedPortsList = new Object[sb.length][1];
			    for (int i = 0; i < Dot1qVlanStaticUntaggedPortsList.length; i++) {
			        int[] intArray = sb[i][0].getObjectID().toIntArray();
			        // Arcs 14 and 15 of each returned object ID are shown as "a / b" under the
			        // "Member (VPI / VCI)" heading; the base OID fills arcs 0 to 12.
			        Dot1qVlanStaticUntaggedPortsList[i][0] = String.valueOf(intArray[14])+ " / " +String.valueOf(intArray[15]);
					if (Dot1qVlanStaticUntaggedPortsList != null){
						// A row is listed only if its value, as text, equals the selected VLAN ID,
						// so the dialog shows just this port's entries for that VLAN.
						if(sb[i][0].getVariable().toString().equals(selectedValue)) {
							((DefaultTableModel) jTable2.getModel()).addRow(Dot1qVlanStaticUntaggedPortsList[i]);
						}
					}
			    }
	        }
		}catch(Exception ee){
			ee.printStackTrace();
		}

		setNormalCursor();

		// The dialog is modal, so setVisible blocks this event handler until Close hides it.
		UIUtil.centerWindow(dlg);
		dlg.setVisible(true);
	}

	/**
	 * Only hides the dialog; the same dialog is reused for the next double click.
	 */
	public void closeBtn_actionPerformed(ActionEvent e) {
		dlg.setVisible(false);
	}

    /**
     * Enter on the focused button clicks it, going through the same action listener as a mouse
     * click; a disabled button ignores it.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && refreshBtn.isEnabled()){
            refreshBtn.doClick();
        }
    }


    /**
     * Same Enter handling for Export, which likewise only fires while the button is enabled.
     */
    void exportBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && exportBtn.isEnabled()){
            exportBtn.doClick();
        }
    }
}
