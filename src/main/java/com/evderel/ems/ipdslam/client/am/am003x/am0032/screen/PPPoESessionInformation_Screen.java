/*
 * Displays the PPPoE session entries of one slot and port of a device in a read-only table,
 * fetched over SNMP, and can export them. The host calls setProperties and then customInit, which
 * picks the first slot and port from the properties, wires the two combo boxes and starts the
 * first query. Every query, whether from a combo change, Refresh or customInit, runs run() on a
 * fresh thread. That thread reads four table columns of the selected port in one multi-row request
 * and turns each returned row into one table line. Export hands the column names plus the current
 * rows to the dialog from ExportDialog.getInstance.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.TaggedCheck;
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
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class PPPoESessionInformation_Screen extends JPanel implements CustomInterface, Runnable {
    /**
     * Set by setProperties; customInit reads cardIndex and portIndex from it and export adds it as
     * default headers, so setProperties must run before either of them.
     */
    Properties props = null;

    private int cardIndex;

    private int portIndex;

    /**
     * Filled from props in setProperties and handed to the SNMP helper in customInit.
     */
    private ParameterObject po = new ParameterObject();

    private Applet applet = null;

    private SNMPUtil miniDslamUtil = null;

    /**
     * Volatile because the UI thread writes it and each worker compares it with itself in run;
     * only the thread stored here last may query.
     */
    private volatile Thread queryThread = null;

    boolean isThreadStop = false;
    
    /**
     * Static, so the last tagged-mode result is shared by every instance of the screen.
     */
    private static boolean tagged = false;

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel1 = new JPanel();

    JPanel jPanel2 = new JPanel();

    JPanel jPanel3 = new JPanel();

    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));

    JButton refreshBtn = new JButton();

    JButton exportBtn = new JButton();

    BorderLayout borderLayout2 = new BorderLayout();

    JScrollPane jScrollPane1 = new JScrollPane();

    MultiColorTable jTable1 = new MultiColorTable();

    FlowLayout flowLayout1 = new FlowLayout();

    JLabel jLabel1 = new JLabel();

    JComboBox slotCb = new JComboBox();

    JLabel jLabel2 = new JLabel();

    JComboBox portCb = new JComboBox();

    /**
     * Default constructor.
     */
    public PPPoESessionInformation_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructor with the hosting applet.
     * 
     * @param applet applet.
     */
    public PPPoESessionInformation_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setBorder(border1);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(flowLayout1);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new PPPoESessionInformation_Screen_refreshBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new PPPoESessionInformation_Screen_exportBtn_actionAdapter(this));
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel1.setText("Slot:");
        jLabel2.setText("Port:");
        slotCb.setPreferredSize(new Dimension(100, 24));
        portCb.setPreferredSize(new Dimension(100, 24));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(exportBtn);
        this.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jLabel1);
        jPanel3.add(slotCb);
        jPanel3.add(jLabel2);
        jPanel3.add(portCb);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        // Slots 1 to 4 and ports 1 to 48 are added in order, so combo index plus one is the slot
        // or port number, which customInit and run rely on.
        for (int i = 1; i < 5; i++) {
            slotCb.addItem(new Card(i));
        }
        portCb.setFont(new Font("SansSerif", 0, 12));
        portCb.setMinimumSize(new Dimension(100, 24));
        portCb.setPreferredSize(new Dimension(100, 24));
        for (int i = 1; i < 49; i++) {
            portCb.addItem(new Port(i));
        }
        initTableHeader(jTable1);
        UIUtil.setAllComponentFont(this);
        // With the default constructor applet is still null at this point.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    }

    void initTableHeader(JTable table) {
        // Cells can never be edited, and columns are added in this order so VLAN ID is column 4,
        // which run hides or shows by that index.
        DefaultTableModel dtm = new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };

        table.setModel(dtm);

        DefaultTableModel model = (DefaultTableModel) (table.getModel());
        model.addColumn("No.");
        model.addColumn("Slot-Port");
        model.addColumn("VPI");
        model.addColumn("VCI");
        model.addColumn("VLAN ID");
        model.addColumn("Session ID");
        model.addColumn("SA MAC");
        model.addColumn("State");
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Run disables both buttons while a query is in progress and enables them again at its end.
     */
    public void setBtnState(boolean enabled) {
        refreshBtn.setEnabled(enabled);
        exportBtn.setEnabled(enabled);
    }

    public void clearScreen() {
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        model.setRowCount(0);
    }

    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    public void customInit(Applet applet) {
        this.miniDslamUtil.setParameterObject(po);
        // Integer.parseInt throws NumberFormatException when a property is missing or not a
        // number, and props must already be set or this throws too.
        this.cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        this.portIndex = Integer.parseInt(props.getProperty("portIndex"));
        // An index outside the listed range falls back to the first entry: cardIndex 3 selects
        // combo index 2, which is slot 3, while cardIndex 7 selects slot 1.
        if (cardIndex >= 1 && cardIndex <= 4) {
            this.slotCb.setSelectedIndex(cardIndex - 1);
        } else {
            this.slotCb.setSelectedIndex(0);
        }
        if (portIndex >= 1 && portIndex <= 48) {
            this.portCb.setSelectedIndex(portIndex - 1);
        } else {
            this.portCb.setSelectedIndex(0);
        }
        // Listeners are added only after the initial selection, so setting it starts no query; the
        // single explicit call below does.
        this.slotCb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startQueryThread();
            }
        });
        this.portCb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startQueryThread();
            }
        });
        startQueryThread();
    }

    public void destroy() {
        stopQueryThread();
    }

    /**
     * Each call starts a new thread; query threads run one at a time, and a thread that is no
     * longer the latest does nothing.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        // The new thread is stored before it starts, so any older thread still waiting for the run
        // lock finds it is not the latest and returns.
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        // Clearing the field makes any thread not yet past the check in run return without
        // querying.
        queryThread = null;
    }

    public synchronized void run() {
        if (queryThread != Thread.currentThread()) {
            return;
        }
        // Cursor, buttons and table are reset before the query so old rows vanish while it runs.
        setBusyCursor();

        setBtnState(false);
        clearScreen();
        boolean errorFlag = false;
        // Slot and port come from the combo selections, e.g. combo indices 1 and 4 give slot 2 and
        // port 5; the first argument is always 1.
        IfIndex oid = new IfIndex(1, slotCb.getSelectedIndex() + 1,
                portCb.getSelectedIndex() + 1);
        // The four column OIDs share the selected port suffix, and the row code reads result[i][0]
        // to [3] as session ID, VLAN ID, MAC and state in this same order.
        String[] queryOIds = { ".1.3.6.1.4.1.3646.1300.100.19.1.1.1.3." + oid,
                ".1.3.6.1.4.1.3646.1300.100.19.1.1.1.4." + oid,
                ".1.3.6.1.4.1.3646.1300.100.19.1.1.1.5." + oid,
                ".1.3.6.1.4.1.3646.1300.100.19.1.1.1.6." + oid };
        try {
        	// The VLAN ID column is only shown when the device runs in tagged mode
        	tagged = TaggedCheck.isTagged(miniDslamUtil, 12);	
        	if (!tagged) {
        	    // A zero maximum width hides the column without removing it, so column indexes and
        	    // the export still include VLAN ID.
        	    jTable1.getColumnModel().getColumn(4).setMinWidth(0);
                jTable1.getColumnModel().getColumn(4).setMaxWidth(0);
                jTable1.getColumnModel().getColumn(4).setPreferredWidth(0);
        	} else {
        	    jTable1.getColumnModel().getColumn(4).setMinWidth(0);
                jTable1.getColumnModel().getColumn(4).setMaxWidth(500);
                jTable1.getColumnModel().getColumn(4).setPreferredWidth(100);	        	    
        	}
            Object obj = miniDslamUtil
                    .queryValues(queryOIds, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // A null or SnmpNull result is a failed query: a timeout shows its own message,
            // otherwise any error string is shown; the method returns only when an error string
            // exists, and otherwise sets errorFlag and goes on without adding rows.
            if (obj == null || obj instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getFrame(this),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result", miniDslamUtil.getLastErrorString(),
                            0);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();

                if (miniDslamUtil.getLastErrorString() != null) {
                    return;
                } else {
                    errorFlag = true;
                }
            }
            SnmpVarBind[][] result = (SnmpVarBind[][]) obj;

            Object rows[][] = null;
            if (result != null && result.length > 0) {
                rows = new Object[result.length][8];
                for (int i = 0; i < rows.length; i++) {
                    // The OID suffix carries ifIndex, VPI and VCI
                    int[] oid1 = result[i][0].getObjectID().toIntArray();					
                    // The table was cleared at the start and grows by one row per addRow, so rows
                    // are numbered 1, 2, 3 in the order they arrive.
                    rows[i][0] = String.valueOf(jTable1.getRowCount() + 1);
                    rows[i][1] = IfIndex.IfIndextoS_P("" + oid1[14]);
                    rows[i][2] = "" + oid1[15];
                    rows[i][3] = "" + oid1[16];                    
                    rows[i][4] = result[i][1].getVariable().toString();                    
                    int i_sid = Integer.parseInt(result[i][0].getVariable()
                            .toString());                    
                    // Session ID is shown in hex, e.g. a value of 26 becomes 0x1a; a non-numeric
                    // value throws and ends the loop through the catch below.
                    rows[i][5] = "0x" + Integer.toHexString(i_sid);
                    rows[i][6] = getMacAddress(result[i][2].getVariable().toString());			
                    // States 1 to 4 map to names; any other value leaves the cell null, which the
                    // table shows blank.
                    if (result[i][3].getVariable().toString().equals("1")) {
                        rows[i][7] = "Idle";
                    } else if (result[i][3].getVariable().toString().equals("2")) {
                        rows[i][7] = "Init";
                    } else if (result[i][3].getVariable().toString().equals("3")) {
                        rows[i][7] = "Session";
                    } else if (result[i][3].getVariable().toString().equals("4")) {
                        rows[i][7] = "Poll";
                    }
                    DefaultTableModel dtm = (DefaultTableModel) jTable1
                            .getModel();
                    dtm.addRow(rows[i]);
                }

            }

        } catch (Exception e) {
            // A failure while building rows is only printed; rows added before it stay in the
            // table, and the buttons below are still re-enabled.
            e.printStackTrace();
        }
        // Both branches re-enable Refresh and Export, so the end state does not depend on
        // errorFlag.
        if (errorFlag) {
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
        } else {
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
        }

        setNormalCursor();
    }

    /**
     * Treats each char of the SNMP string as one byte and writes it as two lowercase hex digits
     * joined by colons, e.g. chars 0, 17 and 171 give 00:11:ab; a char above 255 yields more
     * digits, and null or empty input gives an empty string.
     */
    public String getMacAddress(String mac) {
        if (mac != null && !mac.equals("")) {
            String macAddress = "";
            char[] str8 = mac.toCharArray();
            for (int i = 0; i < mac.length(); i++) {
                String temp = "" + Integer.toHexString(str8[i]);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                macAddress = macAddress + temp + ":";
            }
            if (macAddress.length() > 0) {
                // Drops the colon added after the last byte.
                macAddress = macAddress.substring(0, macAddress.length() - 1);
            }
            return macAddress;
        } else {
            return "";
        }
    }

    /**
     * Shows the screen in a frame built with the default constructor and leaves the rest of the
     * setup to SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setSize(600, 480);
        PPPoESessionInformation_Screen pSI = new PPPoESessionInformation_Screen();
        frame.getContentPane().add(pSI);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(pSI);

    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Builds a vector whose first element holds the column names, the hidden VLAN ID column
     * included, followed by each table row in model order, and passes it to the dialog along with
     * a title header and the default headers from props.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));

        dialog.addExportHeader("Title",
                "PPPoE Session Infomation");
        dialog.addDefaultExportHeader(props);

        DefaultTableModel dataTableModel = (DefaultTableModel) jTable1
                .getModel();
        Vector dataRows = dataTableModel.getDataVector();

        Vector data = new Vector();
        Vector headRow = new Vector();
        int cols = dataTableModel.getColumnCount();

        for (int i = 0; i < cols; i++) {
            String colName = dataTableModel.getColumnName(i);
            headRow.add(colName);
        }
        data.add(0, headRow);

        for (int i = 0; i < dataRows.size(); i++) {
            data.add(i + 1, dataRows.get(i));
        }
        dialog.setExportData(data);
        dialog.setVisible(true);
    }

}
