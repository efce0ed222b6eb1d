/*
 * Swing panel that reads SFP module details from a device over SNMP and shows them in a read-only
 * table with an Item column and one column per port, GE1 and GE2. Construction builds the layout
 * and an SNMPUtil bound to this panel; setProperties and then customInit pass the connection
 * parameters to that util and start a background query. Each query, also started by Refresh, runs
 * run() on its own thread: it queues clearScreen to rebuild the 20 labelled rows, fetches one
 * multi-row table of 15 columns, and fills the matching port column on the event thread, with
 * parseTransceiver and getMacAddress decoding bitmask and byte-string values. Export passes the
 * header and rows to ExportDialog, and destroy stops the query thread before releasing the SNMP
 * resources.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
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
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class SfpInformation_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Filled from the properties given to setProperties; customInit hands it to miniDslamUtil, so
     * setProperties must be called before customInit.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Null when the panel is built through the no-argument constructor, as main does; passed to
     * the SNMPUtil constructor in jbInit.
     */
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread; run() resets it to false on entry and checks it once, before the
     * query, so a stop raised after the query starts does not shorten it.
     */
    private boolean isThreadStop = false;
    /**
     * Kept so exportBtn_actionPerformed can add the default export headers from it.
     */
    private Properties props = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    JButton refreshBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Its model is replaced in initTableHeader by a non-editable DefaultTableModel.
     */
    MultiColorTable jTable1 = new MultiColorTable();

    public SfpInformation_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SfpInformation_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Standalone test harness: shows the panel in an 800x600 frame and hands it to
     * SNMPUtil.initForTest rather than going through setProperties and customInit.
     */
    public static void main(String[] args) {
        JFrame f = new JFrame();
        f.setSize(800, 600);
        SfpInformation_Screen screen = new SfpInformation_Screen();
        f.getContentPane().add(screen);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();

        SNMPUtil.initForTest(screen);
    }

    /**
     * Called from each constructor; besides laying out the panel it creates miniDslamUtil, which
     * customInit, run and destroy use, and registers this panel as its result listener.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel1.setBorder(border1);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new SfpInformation_Screen_refreshBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new SfpInformation_Screen_exportBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(refreshBtn, null);
        jPanel1.add(exportBtn, null);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        initTableHeader();
        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Creates only the three columns; the 20 rows come from clearScreen at the start of each
     * query, and run and parseTransceiver write to fixed row indices 0 to 19 that must match the
     * labels set there.
     */
    void initTableHeader() {
        // Cells are read-only so displayed device values cannot be edited in place.
        jTable1.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        DefaultTableModel m = (DefaultTableModel) jTable1.getModel();
        m.addColumn("Item");
        m.addColumn("GE1");
        m.addColumn("GE2");
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    public void setBtnState(boolean enable) {
        exportBtn.setEnabled(enable);
        refreshBtn.setEnabled(enable);
    }

    /**
     * Rebuilds the table as 20 rows with only the Item label set; GE1 and GE2 cells start null and
     * stay so unless the query fills them. Row order is the index contract for run and
     * parseTransceiver, e.g. row 8 is Encoding, row 16 Vendor OUI, row 19 Laser Wave Length.
     */
    public void clearScreen() {
        DefaultTableModel m = (DefaultTableModel) jTable1.getModel();
        // Removing old rows first keeps a repeat refresh from appending a second set of 20.
        m.setRowCount(0);
        String[][] rows = new String[20][3];
        rows[0][0] = "Identifier";
        rows[1][0] = "Connector";
        rows[2][0] = "SONET Compliance Codes";
        rows[3][0] = "Ethernet Compliance Codes";
        rows[4][0] = "Fibre Channel Link Length";
        rows[5][0] = "Fibre Channel Transmitter Technology";
        rows[6][0] = "Fibre Channel Transmitter Media";
        rows[7][0] = "Fibre Channel Speed";
        rows[8][0] = "Encoding";
        rows[9][0] = "Br,Nominal (100Mbps)";
        rows[10][0] = "9um Length (km)";
        rows[11][0] = "9um length (100m)";
        rows[12][0] = "50um Length (10m)";
        rows[13][0] = "62.5um Length (10m)";
        rows[14][0] = "Copper Length (1m)";
        rows[15][0] = "Vendor Name";
        rows[16][0] = "Vendor OUI";
        rows[17][0] = "Vendor PN";
        rows[18][0] = "Vendor SN";
        rows[19][0] = "Laser Wave Length";
        for (int i = 0; i < rows.length; i++) {
            m.addRow(rows[i]);
        }
    }

    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Starts the first query at once, using the parameters set by setProperties.
     */
    public void customInit(Applet ap) {
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    /**
     * Stops and joins the query thread before releasing SNMP resources, so the thread is not left
     * using a released util.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Each call creates a new thread running this panel's run(); Refresh takes the same path.
     */
    public void startQueryThread() {
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Raises the stop flag, interrupts the thread and waits for run() to return; any exception,
     * such as an InterruptedException from join, is swallowed.
     */
    public void stopQueryThread() {
        try {
            isThreadStop = true;
            if (queryThread != null) {
                queryThread.interrupt();
                queryThread.join();
            }
            queryThread = null;
        } catch (Exception e) {
        }
    }

    public void run() {
        isThreadStop = false;
        // Busy cursor and disabled buttons last for the whole query.
        setBusyCursor();
        setBtnState(false);
        // Queued with invokeLater; because the fill below is queued afterwards on the same event
        // thread, the table is cleared and relabelled before any value is written.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                clearScreen();
            }
        });
        // Fifteen column OIDs requested as one table; their order fixes the index k in
        // response[i][k] below, 0 through 14.
        String[] reqOids = new String[]{".1.3.6.1.4.1.3646.1300.7.15.3.1.1", ".1.3.6.1.4.1.3646.1300.7.15.3.1.2",".1.3.6.1.4.1.3646.1300.7.15.3.1.3",".1.3.6.1.4.1.3646.1300.7.15.3.1.4",".1.3.6.1.4.1.3646.1300.7.15.3.1.5",".1.3.6.1.4.1.3646.1300.7.15.3.1.6",".1.3.6.1.4.1.3646.1300.7.15.3.1.7",".1.3.6.1.4.1.3646.1300.7.15.3.1.8",".1.3.6.1.4.1.3646.1300.7.15.3.1.9",".1.3.6.1.4.1.3646.1300.7.15.3.1.10",".1.3.6.1.4.1.3646.1300.7.15.3.1.11",".1.3.6.1.4.1.3646.1300.7.15.3.1.12",".1.3.6.1.4.1.3646.1300.7.15.3.1.13",".1.3.6.1.4.1.3646.1300.7.15.3.1.14",".1.3.6.1.4.1.3646.1300.7.15.3.1.15"};
        try {
            if (isThreadStop) {
                return;
            }
            // On success the result is a SnmpVarBind[][] with one inner array per table row, in
            // the column order of reqOids.
            Object obj = miniDslamUtil.queryValues(reqOids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // Null or SnmpNull means the query failed: a timeout gets a fixed message, any other
            // error its error string, and with no error string no dialog appears; refresh and the
            // cursor are restored before returning.
            if (obj == null || obj instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }

            final SnmpVarBind[][] response = (SnmpVarBind[][]) obj;
            if (response != null && response.length > 0) {
                // invokeAndWait runs the fill on the event thread and makes this worker wait, so
                // the button and cursor reset below comes after the table is filled.
                SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                for (int i = 0; i < response.length; i++) {
                    // Only rows whose first column equals 3 are shown; a port with no such row
                    // keeps just its labels.
                    if (response[i][0].getVariable().toString().equals("3")) {//sfp
                        int sfpCol = 0;
                        // The port column comes from the 14th sub-identifier of the first
                        // varbind's OID: 21 goes to GE1 (column 1), any other value to GE2 (column
                        // 2), so two rows mapping to one column overwrite each other.
                        if (response[i][0].getObjectID().toIntArray()[13] == 21) {
                            sfpCol = 1;
                        } else {
                            sfpCol = 2;
                        }
                        DefaultTableModel m = (DefaultTableModel) jTable1.getModel();
                        m.setValueAt("SFP", 0, sfpCol);
                        // Connector code 1 shows SC and 7 shows LC; any other code leaves row 1
                        // empty.
                        if (response[i][1].getVariable().toString().equals("1")) {//sc
                            m.setValueAt("SC", 1, sfpCol);
                        } else if (response[i][1].getVariable().toString().equals("7")) {//lc
                            m.setValueAt("LC", 1, sfpCol);
                        }
                        // Column 2 is a bit-flag string decoded into rows 2 to 7.
                        parseTransceiver(response[i][2].getVariable(), sfpCol);
                        // Encoding codes 0 to 5 map to names in row 8; any other code leaves it
                        // empty.
                        if (response[i][3].getVariable().toString().equals("0")) {
                            m.setValueAt("Unspecified", 8, sfpCol);
                        } else if (response[i][3].getVariable().toString().equals("1")) {
                            m.setValueAt("8B10B", 8, sfpCol);
                        } else if (response[i][3].getVariable().toString().equals("2")) {
                            m.setValueAt("4B5B", 8, sfpCol);
                        } else if (response[i][3].getVariable().toString().equals("3")) {
                            m.setValueAt("NRZ", 8, sfpCol);
                        } else if (response[i][3].getVariable().toString().equals("4")) {
                            m.setValueAt("Manchester", 8, sfpCol);
                        } else if (response[i][3].getVariable().toString().equals("5")) {
                            m.setValueAt("SONET Scrambled", 8, sfpCol);
                        }
                        // Columns 4 to 9 are shown as received in rows 9 to 14, whose labels carry
                        // the units.
                        m.setValueAt(response[i][4].getVariable().toString(), 9, sfpCol);
                        m.setValueAt(response[i][5].getVariable().toString(), 10, sfpCol);
                        m.setValueAt(response[i][6].getVariable().toString(), 11, sfpCol);
                        m.setValueAt(response[i][7].getVariable().toString(), 12, sfpCol);
                        m.setValueAt(response[i][8].getVariable().toString(), 13, sfpCol);
                        m.setValueAt(response[i][9].getVariable().toString(), 14, sfpCol);
                        // NUL characters are removed from the vendor name, part number and serial
                        // number (rows 15, 17, 18) before display.
                        m.setValueAt(response[i][10].getVariable().toString().replaceAll("\0", ""), 15, sfpCol);
                        // Column 11 is shown as colon-separated hex bytes via getMacAddress.
                        m.setValueAt(getMacAddress(response[i][11].getVariable().toString()), 16, sfpCol);
                        m.setValueAt(response[i][12].getVariable().toString().replaceAll("\0", ""), 17, sfpCol);
                        m.setValueAt(response[i][13].getVariable().toString().replaceAll("\0", ""), 18, sfpCol);
                        m.setValueAt(response[i][14].getVariable().toString() + " nm", 19, sfpCol);
                    }
                }
                }});
            }
        } catch (Exception ex) {
            // Any exception, including a row with fewer than 15 columns, is only printed; the
            // buttons and cursor are still restored below.
            ex.printStackTrace();
        }
        // Reached after success or a caught exception, re-enabling both buttons and restoring the
        // cursor.
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        setNormalCursor();
    }
    
    /**
     * Turns each char into its hex code joined by colons; e.g. chars with codes 0, 26 and 171 give
     * "00:1a:ab". Null or empty input gives an empty string.
     */
    public String getMacAddress(String macStr){
        if(macStr == null || macStr.equals("")){
            return "";
        }
        String newMacStr = "";
        char[] ch = macStr.toCharArray();
        for(int j = 0;j < macStr.length();j++){
            String str =  "" + Integer.toHexString(ch[j]);
            // Pads one-digit codes so code 10 becomes "0a", not "a".
            if(str.length() == 1){
                str = "0" + str;
            }
            newMacStr += str + ":";
        }
        if(newMacStr.length() > 0){
            // Drops the colon appended after the last byte.
            return newMacStr.substring(0, newMacStr.length() -1);
        }else{
            return "";
        }
    }

    /**
     * Decodes a 7-char string, each char holding one byte of bit flags, into rows 2 to 7 of column
     * sfpCol; any other length leaves those rows untouched. Within a row a later matching bit
     * overwrites an earlier one, so only the last set flag shows, except row 6, which lists every
     * set flag.
     */
    public void parseTransceiver(SnmpVar var, int sfpCol) {
        char[] bytes = var.toString().toCharArray();
        if(bytes.length != 7){
            return;
        }
        DefaultTableModel m = (DefaultTableModel) jTable1.getModel();
        char byte0 = bytes[0];
        // (b & mask) / mask == 1 holds exactly when that one bit is set; e.g. byte0 = 0xC0 writes
        // short reach to row 2 and then replaces it with intermediate reach.
        if ((byte0 & 0x80) / 128 == 1) {
            m.setValueAt("OC 48, short reach", 2, sfpCol);
        }
        if ((byte0 & 0x40) / 64 == 1) {
            m.setValueAt("OC 48, intermediate reach", 2, sfpCol);
        }
        if ((byte0 & 0x20) / 32 == 1) {
            m.setValueAt("OC 48, long reach", 2, sfpCol);
        }
        // byte1 flags also write row 2, so a set OC 3 or OC 12 flag replaces any OC 48 text from
        // byte0.
        char byte1 = bytes[1];
        if ((byte1 & 0x80) / 128 == 1) {
            m.setValueAt("OC 3, multi-mode short reach", 2, sfpCol);
        }
        if ((byte1 & 0x40) / 64 == 1) {
            m.setValueAt("OC 3, single mode inter. reach", 2, sfpCol);
        }
        if ((byte1 & 0x20) / 32 == 1) {
            m.setValueAt("OC 3, single mode long reach", 2, sfpCol);
        }
        if ((byte1 & 0x08) / 8 == 1) {
            m.setValueAt("OC 12, multi-mode short reach", 2, sfpCol);
        }
        if ((byte1 & 0x04) / 4 == 1) {
            m.setValueAt("OC 12, single mode inter. reach", 2, sfpCol);
        }
        if ((byte1 & 0x02) / 2 == 1) {
            m.setValueAt("OC 12, single mode long reach", 2, sfpCol);
        }
        char byte2 = bytes[2];
        if ((byte2 & 0x80) / 128 == 1) {
            m.setValueAt("1000BASE-SX", 3, sfpCol);
        }
        if ((byte2 & 0x40) / 64 == 1) {
            m.setValueAt("1000BASE-LX", 3, sfpCol);
        }
        if ((byte2 & 0x20) / 32 == 1) {
            m.setValueAt("1000BASE-CX", 3, sfpCol);
        }
        if ((byte2 & 0x10) / 16 == 1) {
            m.setValueAt("1000BASE-Tn", 3, sfpCol);
        }
        // byte3's low bits go to the link length row 4, its two high bits to the transmitter
        // technology row 5.
        char byte3 = bytes[3];
        if ((byte3 & 0x01) / 1 == 1) {
            m.setValueAt("very long distance(V)", 4, sfpCol);
        }
        if ((byte3 & 0x02) / 2 == 1) {
            m.setValueAt("short distance(S)", 4, sfpCol);
        }
        if ((byte3 & 0x04) / 4 == 1) {
            m.setValueAt("intermediate distance(I)", 4, sfpCol);
        }
        if ((byte3 & 0x08) / 8 == 1) {
            m.setValueAt("long distance(L)", 4, sfpCol);
        }
        if ((byte3 & 0x80) / 128 == 1) {
            m.setValueAt("Electrical inter-enclosure(EL)", 5, sfpCol);
        }
        if ((byte3 & 0x40) / 64 == 1) {
            m.setValueAt("Longwave laser(LC)", 5, sfpCol);
        }
        // byte4 flags also write row 5 and so win over byte3's values there.
        char byte4 = bytes[4];
        if ((byte4 & 0x01) / 1 == 1) {
            m.setValueAt("Electrical intra-enclosure (EL)", 5, sfpCol);
        }
        if ((byte4 & 0x02) / 2 == 1) {
            m.setValueAt("Shortwave laser w/o OFC (SN)", 5, sfpCol);
        }
        if ((byte4 & 0x04) / 4 == 1) {
            m.setValueAt("Shortwave laser w/ OFC (SL)", 5, sfpCol);
        }
        if ((byte4 & 0x08) / 8 == 1) {
            m.setValueAt("Longwave laser (LL)", 5, sfpCol);
        }
        char byte5 = bytes[5];
        // Collects every set flag with a trailing comma; e.g. byte5 = 0x11 gives "Twin Axial Pair
        // (TW),Multi-mode 62.5m (M6),", and no set bits give an empty string.
        String str = "";
        if ((byte5 & 0x01) / 1 == 1) {
            str += "Twin Axial Pair (TW)" + ",";
        }
        if ((byte5 & 0x02) / 2 == 1) {
            str += "Shielded Twisted Pair (TP)" + ",";
        }
        if ((byte5 & 0x04) / 4 == 1) {
            str += "Miniature Coax (MI)" + ",";
        }
        if ((byte5 & 0x08) / 8 == 1) {
            str += "Video Coax (TV)" + ",";
        }
        if ((byte5 & 0x10) / 16 == 1) {
            str += "Multi-mode 62.5m (M6)" + ",";
        }
        if ((byte5 & 0x20) / 32 == 1) {
            str += "Multi-mode 50 m (M5)" + ",";
        }
        if ((byte5 & 0x80) / 128 == 1) {
            str += "Single Mode (SM)" + ",";
        }
        // Row 6 is written even when the string is empty.
        m.setValueAt(str, 6, sfpCol);
        // byte6 flags go to the speed row 7, the last match winning.
        char byte6 = bytes[6];
        if ((byte6 & 0x80) / 128 == 1) {
            m.setValueAt("100 MBytes/Sec", 7, sfpCol);
        }
        if ((byte6 & 0x20) / 32 == 1) {
            m.setValueAt("200 MBytes/Sec", 7, sfpCol);
        }
        if ((byte6 & 0x08) / 8 == 1) {
            m.setValueAt("400 MBytes/Sec", 7, sfpCol);
        }
    }

    public void setResult(ConfigResultEvent cre) {
    }

    /**
     * Runs a new query on its own thread, the same path customInit uses.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Builds a Vector whose first element is the column names and whose later elements are the
     * table rows, then shows the shared ExportDialog with it.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog d = ExportDialog.getInstance(UIUtil.getWindow(this));
        d.addExportHeader("Title", "xDSL Rate Status");
        d.addDefaultExportHeader(props);
        DefaultTableModel s1 = (DefaultTableModel) jTable1.getModel();
        // getDataVector returns the model's own row vectors, so the export data shares them rather
        // than copying.
        Vector dataV = s1.getDataVector();
        Vector v = new Vector();
        Vector header = new Vector();
        for (int i = 0; i < s1.getColumnCount(); i++) {
            header.add(s1.getColumnName(i));
        }
        v.add(header);
        for (int i = 0; i < dataV.size(); i++) {
            v.add(dataV.get(i));
        }
        d.setExportData(v);
        d.setVisible(true);
    }

}
