/*
 * Shows a read-only table of bridge filtering database entries for one slot and port of a device,
 * read over SNMP through SNMPUtil, and lets the user delete selected entries or export the table.
 * The host calls setProperties and then customInit. customInit selects the slot and port from the
 * properties, runs getTag once to decide whether the VLAN ID column is hidden, and starts the
 * first query. Each query runs on its own thread in run, serialized by queryLock, and hands table
 * changes to the Swing event thread. Deletes go out as one multi-value set request, and the
 * outcome arrives later in setResult, which re-queries on success.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class BridgeFilteringDatabase_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Slot and port numbers parsed from the properties in customInit. They only choose the initial
     * combo selections; each query reads the combos, not these fields.
     */
    private int cardIndex;
    private int portIndex;

    /**
     * Set by setProperties and read by customInit and by the export header, so setProperties must
     * run before customInit.
     */
    Properties props = null;
    /**
     * Carries the same properties into SNMPUtil; customInit hands it over before the first
     * request.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Created in jbInit with this panel as its config result listener, so every set request sent
     * through it ends in setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    private boolean isQueryEnd = false;
    /**
     * Checked once in run, right before the query is built. stopQueryThread sets it and
     * startQueryThread clears it.
     */
    boolean isThreadStop = false;
    /**
     * Held for a whole run, so query threads started in quick succession take turns instead of
     * filling the table at the same time.
     */
    private final Object queryLock = new Object();

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton exportBtn = new JButton();
    JButton refreshBtn = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    MultiColorTable jTable1 = new MultiColorTable();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    FlowLayout flowLayout2 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JComboBox shelfCb = new JComboBox();
    JComboBox slotCb = new JComboBox();
    JComboBox portCb = new JComboBox();
    JButton deleteBtn = new JButton();

    public BridgeFilteringDatabase_Screen() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    public BridgeFilteringDatabase_Screen(Applet applet) {

        this.applet = applet;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setLayout(borderLayout2);
        jTable1.setFont(new Font("SansSerif", 0, 12));
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        jTable1.addMouseListener(new BridgeFilteringDatabase_Screen_jTable1_mouseAdapter(this));
        exportBtn.setFont(new Font("SansSerif", 0, 12));
        exportBtn.addKeyListener(new BridgeFilteringDatabase_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new BridgeFilteringDatabase_Screen_jButton2_actionAdapter(this));
        refreshBtn.setFont(new Font("SansSerif", 0, 12));
        refreshBtn.addKeyListener(new BridgeFilteringDatabase_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new BridgeFilteringDatabase_Screen_refreshBtn_actionAdapter(this));
        jScrollPane1.setFont(new Font("SansSerif", 0, 12));
        jPanel1.setBorder(border1);
        jPanel2.setBorder(border2);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        jLabel1.setText("Shelf: ");
        jLabel2.setText("Slot: ");
        jLabel3.setText("Port: ");
        portCb.setMinimumSize(new Dimension(100, 24));
        portCb.setPreferredSize(new Dimension(100, 24));
        // Port items 1 to 48 and slot items 1 to 14 are added in order, so a combo's selected
        // index is its number minus one. customInit and run both rely on this mapping.
        for (int i = 1; i < 49; i++) {
            portCb.addItem(new Port(i));
        }
        slotCb.setMinimumSize(new Dimension(100, 24));
        slotCb.setPreferredSize(new Dimension(100, 24));
        for (int i = 1; i <= 14; i++) {
            slotCb.addItem(new Card(i));
        }
        shelfCb.setPreferredSize(new Dimension(100, 24));
        shelfCb.addItem("1");
        shelfCb.setEnabled(false);
        shelfCb.setMinimumSize(new Dimension(100, 24));
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new BridgeFilteringDatabase_Screen_deleteBtn_actionAdapter(this));
        this.add(jPanel1, java.awt.BorderLayout.NORTH);
        jPanel1.add(jLabel1, null);
        jPanel1.add(shelfCb, null);
        jPanel1.add(jLabel2, null);
        jPanel1.add(slotCb, null);
        jPanel1.add(jLabel3, null);
        jPanel1.add(portCb, null);
        this.add(jPanel2, java.awt.BorderLayout.CENTER);
        this.add(jPanel3, java.awt.BorderLayout.SOUTH);
        exportBtn.setText("Export");
        refreshBtn.setText("Refresh");
        jPanel3.setLayout(flowLayout1);
        jPanel1.setLayout(flowLayout2);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(deleteBtn, null);
        jPanel3.add(exportBtn, null);
        jPanel2.add(jScrollPane1, java.awt.BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        // Builds the seven-column model; run, getTag and the delete handler address its columns by
        // fixed index.
        initTableHeader(jTable1);
        UIUtil.setAllComponentFont(this);

        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    void initTableHeader(JTable table) {
        table.setModel(new DefaultTableModel() {
            // Keeps every cell read-only, so rows change only through run and clearScreen.
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
        // Column indexes 0 to 6 match row[i][0] to row[i][6] in run. The delete handler reads
        // columns 1 to 4, and getTag may collapse column 5.
        tableModel.addColumn("No.");
        tableModel.addColumn("Slot-Port");
        tableModel.addColumn("VPI");
        tableModel.addColumn("VCI");
        tableModel.addColumn("MAC Address");
        tableModel.addColumn("VLAN ID");
        tableModel.addColumn("Status");
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Switches all three action buttons together; callers later re-enable single buttons as each
     * case needs.
     */
    public void setBtnState(boolean b) {
        refreshBtn.setEnabled(b);
        deleteBtn.setEnabled(b);
        exportBtn.setEnabled(b);
    }

    /**
     * Drops all rows but keeps the columns; run queues this on the event thread before it queues
     * any row.
     */
    public void clearScreen() {
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Must follow setProperties: Integer.parseInt throws if cardIndex or portIndex is missing or
     * not a number.
     */
    public void customInit(Applet applet) {
        shelfCb.setVisible(false);
        jLabel1.setVisible(false);

        miniDslamUtil.setParameterObject(po);

        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        portIndex = Integer.parseInt(props.getProperty("portIndex"));
        // Out-of-range numbers fall back to the first item. For example, cardIndex 3 selects index
        // 2 (slot 3), while cardIndex 20 selects slot 1.
        if (cardIndex >= 1 && cardIndex <= 14) {
            slotCb.setSelectedIndex(cardIndex - 1);
        }
        else {
            slotCb.setSelectedIndex(0);
        }

        if (portIndex >= 1 && portIndex <= 48) {
            portCb.setSelectedIndex(portIndex - 1);
        }
        else {
            portCb.setSelectedIndex(0);
        }
        // The listeners are added only after the initial selection, so setting it above starts no
        // query. From here on, each selection change starts one.
        slotCb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startQueryThread();
            }
        });
        portCb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startQueryThread();
            }
        });
        // getTag runs synchronously before the first query, so the VLAN ID column is already set
        // up when rows arrive.
        getTag();
        startQueryThread();
    }

    /**
     * Reads four values in one request to decide whether the VLAN ID column is shown. On a failed
     * read it reports the error and leaves the column visible.
     */
    public void getTag() {
        setBusyCursor();
        setBtnState(false);
        try {
            String[] oids = new String[4];
            oids[0] = ".1.3.6.1.4.1.3646.1300.7.1.11.1.7.12100";
            oids[1] = ".1.3.6.1.4.1.3646.1300.7.1.11.1.7.12200";
            oids[2] = ".1.3.6.1.4.1.3646.1300.7.1.11.1.18.12100";
            oids[3] = ".1.3.6.1.4.1.3646.1300.7.1.11.1.18.12200";
            Object obj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI);
            // A null or SnmpNull result means the read failed. The timeout message takes
            // precedence over the device's error string.
            if (obj == null || obj instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
            // The first value decides which of the third and fourth values is checked, and "2"
            // there collapses column 5. For example, values 1,x,2,y hide it, and so do 3,x,y,2.
            SnmpVar[] result = (SnmpVar[]) obj;
            // hide the VLAN ID column depending on the queried device settings
            if (result[0].toString().equals("1")) {
                if (result[2].toString().equals("2")) {
                    // The column stays in the model with its data, so export still includes VLAN
                    // IDs. Fixing all three widths and turning off resizing keeps the user from
                    // dragging it open again.
                    jTable1.getColumnModel().getColumn(5).setMinWidth(0);
                    jTable1.getColumnModel().getColumn(5).setMaxWidth(0);
                    jTable1.getColumnModel().getColumn(5).setPreferredWidth(0);
                    jTable1.getColumnModel().getColumn(5).setResizable(false);
                }
            }
            else {
                if (result[3].toString().equals("2")) {
                    jTable1.getColumnModel().getColumn(5).setMinWidth(0);
                    jTable1.getColumnModel().getColumn(5).setMaxWidth(0);
                    jTable1.getColumnModel().getColumn(5).setPreferredWidth(0);
                    jTable1.getColumnModel().getColumn(5).setResizable(false);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Delete is left disabled here; only a row click enables it.
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        setNormalCursor();
    }

    /**
     * Stops the current query thread through the same flag and interrupt as stopQueryThread.
     */
    public void destroy() {
        stopQueryThread();
    }

    /**
     * Each call starts a new thread without stopping the previous one; the queries run one after
     * another, each clearing the table before adding its rows.
     */
    public void startQueryThread() {
        // Clearing the flag lets a refresh after destroy query again.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        // A thread that has not yet reached the flag check in run returns without querying once it
        // gets queryLock.
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    public void run() {
        // The lock covers the whole run, including the final button and cursor reset, so one
        // query's rows never interleave with another's.
        synchronized (queryLock) {
        setBusyCursor();
        setBtnState(false);
        // Clearing is queued on the event thread before any row is queued, so each run's rows
        // replace the previous ones in order.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                clearScreen();
            }
        });
        try {
            if (isThreadStop) {
                return;
            }

            // The shelf is fixed at 1; slot and port are the combo indexes plus one. They are
            // turned into the index suffix appended to the three column OIDs.
            String ssp = IfIndex.SSPtoIfIndex("1", slotCb.getSelectedIndex() + 1 + "", portCb.getSelectedIndex() + 1 + "");

            String[] oids = new String[3];

            oids[0] = ".1.3.6.1.4.1.3646.1300.7.1.9.1.1.2." + ssp;
            oids[1] = ".1.3.6.1.4.1.3646.1300.7.1.9.1.1.3." + ssp;
            oids[2] = ".1.3.6.1.4.1.3646.1300.7.1.9.1.1.1." + ssp;

            // A multi-row read returns one SnmpVarBind array per table row, with bindings in oids
            // order: [0] status, [1] VLAN ID, [2] MAC.
            Object obj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (obj == null || obj instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                // Only a failure that carries an error string ends the run here. Otherwise the run
                // continues to the cast, and a null result adds no rows.
                if (miniDslamUtil.getLastErrorString() != null) {
                    return;
                }
            }
            SnmpVarBind[][] result = (SnmpVarBind[][]) obj;
            String[][] row = null;
            if (result != null && result.length > 0) {
                // Each row array is as wide as the table; a status code outside 1 to 8 leaves the
                // Status cell null.
                row = new String[result.length][jTable1.getColumnCount()];
                int id[] = null;

                for (int i = 0; i < row.length; i++) {
                    // the OID index holds ifIndex, VPI and VCI after the 14 column prefix components
                    id = result[i][0].getObjectID().toIntArray();
                    // Numbering restarts at 1 on every run, so it reflects the order received, not
                    // a device index.
                    row[i][0] = String.valueOf(i + 1);
                    // For example, an OID ending ifIndex.0.35 gives VPI 0 and VCI 35. The ifIndex
                    // becomes slot-port text, which the delete handler turns back into an ifIndex.
                    row[i][1] = IfIndex.IfIndextoS_P(id[14] + "");
                    row[i][2] = id[15] + "";
                    row[i][3] = id[16] + "";

                    // The MAC value arrives as a string of raw octets and is converted to
                    // colon-separated hex.
                    row[i][4] = getMacAddress(result[i][2].getVariable().toString());
                    row[i][5] = result[i][1].getVariable().toString();
                    String rowStatus = result[i][0].getVariable().toString();
                    if (rowStatus.equals("1")) {
                        row[i][6] = "learned-unique";
                    }
                    else if (rowStatus.equals("2")) {
                        row[i][6] = "learned-spoofed-active";
                    }
                    else if (rowStatus.equals("3")) {
                        row[i][6] = "learned-spoofed-inactive";
                    }
                    else if (rowStatus.equals("4")) {
                        row[i][6] = "acl-deny";
                    }
                    else if (rowStatus.equals("5")) {
                        row[i][6] = "acl-permit";
                    }
                    else if (rowStatus.equals("6")) {
                        row[i][6] = "learned-routed";
                    }
                    else if (rowStatus.equals("7")) {
                        row[i][6] = "static";
                    }
                    else if (rowStatus.equals("8")) {
                        row[i][6] = "learned-unique-non-aged";
                    }
                    // A final copy per row lets the queued Runnable add exactly that row after the
                    // loop has moved on.
                    final String[] newRow = row[i];
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ((DefaultTableModel) jTable1.getModel()).addRow(newRow);
                        }
                    });

                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on the query thread while it still holds queryLock; Delete stays disabled until a
        // row is clicked.
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        setNormalCursor();
        }
    }

    /**
     * Treats each character as one octet and writes it as two lowercase hex digits joined by
     * colons. For example, characters with codes 0, 26 and 171 give "00:1a:ab". Null or empty
     * input gives an empty string.
     */
    public String getMacAddress(String macAddress) {
        if (macAddress == null || macAddress.equals("")) {
            return "";
        }

        String addr = "";
        String macAddr = macAddress;

        char[] macArray = macAddr.toCharArray();
        for (int i = 0; i < macAddr.length(); i++) {
            String hex = Integer.toHexString(macArray[i]) + "";
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            addr += hex + ":";
        }
        if (addr.length() > 0) {
            addr = addr.substring(0, addr.length() - 1);
        }
        else {
            addr = "";
        }
        return addr;
    }

    /**
     * Called through SNMPUtil when a set request from the delete handler completes. It re-enables
     * Refresh and Export and keeps Delete off until the next row click. On success it re-queries
     * so deleted entries disappear.
     */
    public void setResult(ConfigResultEvent evt) {
        setBtnState(true);
        deleteBtn.setEnabled(false);
        Vector errorResultVector = SNMPUtil.getConfigResult(evt);
        if (!SNMPUtil.isConfigSuccess(errorResultVector)) {
            // A timeout gets a fixed message; any other failure is shown from the result vector by
            // showSingleConfigResult.
            if (SNMPUtil.isTimeOut(errorResultVector)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), errorResultVector);
            }
        }
        else {
            startQueryThread();
        }
        setNormalCursor();
    }

    /**
     * Opens the panel alone in an 800 by 600 frame and calls SNMPUtil.initForTest on it after
     * showing it. customInit is not called here, so no query starts.
     */
    public static void main(String[] args) {

        JFrame frame = new JFrame();
        frame.setTitle("Filtering Database Entry List");
        frame.setSize(800, 600);

        BridgeFilteringDatabase_Screen ffs = new BridgeFilteringDatabase_Screen();
        frame.getContentPane().add(ffs);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(ffs);
    }

    /**
     * Builds a vector whose element 0 holds the column names and whose later elements are the
     * model's row vectors in model order, hidden VLAN ID column included. That vector goes to the
     * shared export dialog along with a title and the default header from the properties.
     */
    public void jButton2_actionPerformed(ActionEvent e) {
        ExportDialog ed = ExportDialog.getInstance(UIUtil.getWindow(this));
        ed.addExportHeader("Title", "Bridge Filtering Database");
        ed.addDefaultExportHeader(props);
        //get data from the table to export
        DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
        Vector dataVector = tableModel.getDataVector();
        Vector tempV = new Vector();
        Vector tableColumn = new Vector();
        for (int i = 0; i < tableModel.getColumnCount(); i++) {
            tableColumn.add(tableModel.getColumnName(i));
        }
        tempV.add(0, tableColumn);
        for (int i = 0; i < dataVector.size(); i++) {
            tempV.add(i + 1, dataVector.get(i));
        }
        ed.setExportData(tempV);
        ed.setVisible(true);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

	/**
	 * Enter released on the focused button clicks it only while the button is enabled, so Enter
	 * does nothing while a query has the buttons disabled.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }		    
		}
	}
	
	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(exportBtn.isEnabled()) {
                exportBtn.doClick();
            }		    
		}
	}	
	
    /**
     * Asks for confirmation, then rebuilds each selected entry's table index from its visible
     * cells. It sends one set request that writes the integer 6 to every resulting OID; the
     * outcome arrives in setResult.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        if (JOptionPane
            .showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                               "Bridge Filtering Database", JOptionPane.YES_NO_OPTION,
                               JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            int rows[] = jTable1.getSelectedRows();

            String oids[] = new String[rows.length];
            SnmpVar vars[] = new SnmpVar[rows.length];

            for (int i = 0; i < vars.length; i++) {
                int row = rows[i];

                // Shelf 1 is put back in front of the slot-port text so IfIndex can rebuild the
                // ifIndex that run turned into text.
                String ssp = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(row, 1).toString());
                String vpi = jTable1.getValueAt(row, 2).toString();
                String vci = jTable1.getValueAt(row, 3).toString();

                // Each of the six hex octets is parsed back into a decimal OID component. For
                // example, "00:1a:2b:3c:4d:5e" gives .0.26.43.60.77.94 after the VCI.
                String macAddr[] = jTable1.getValueAt(row, 4).toString().split(":");

                vars[i] = new SnmpInt(6);
                oids[i] = ".1.3.6.1.4.1.3646.1300.7.1.9.1.1.4." + ssp + "." + vpi + "." + vci + "." +
                    Integer.parseInt(macAddr[0], 16) + "." + Integer.parseInt(macAddr[1], 16) + "." +
                    Integer.parseInt(macAddr[2], 16) + "." + Integer.parseInt(macAddr[3], 16) + "." +
                    Integer.parseInt(macAddr[4], 16) + "." + Integer.parseInt(macAddr[5], 16);
            }
            // With no rows selected, no request is sent.
            if (rows.length > 0) {
                try {
                    miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Bridge Filtering Database Delete");
                }
                catch (Exception ex) {
                    // Only the cursor is restored when sending fails.
                    setNormalCursor();
                }
            }
        }
    }

    /**
     * Enables Delete once any row is selected; this handler never disables it when the selection
     * empties.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if (jTable1.getSelectedRowCount() > 0) {
            deleteBtn.setEnabled(true);
        }
    }
}
