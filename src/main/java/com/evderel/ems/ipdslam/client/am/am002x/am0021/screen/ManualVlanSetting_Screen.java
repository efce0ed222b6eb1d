/*
 * Swing panel that shows and edits a bitmap of VLANs 1 to 4094 as a 410-row grid of "true"/"false"
 * cells, with ten VLANs per row. customInit resets the grid and starts a background thread, whose
 * run method reads one SNMP value through SNMPUtil and decodes its bits into the grid; Refresh
 * repeats that query. Clicking a cell toggles it. Submit packs the grid back into a
 * colon-separated hex bitmap and writes it with an SNMP set, and the outcome arrives later in
 * setResult. setProperties must fill the ParameterObject before customInit runs. The buttons are
 * disabled while a query or set is in progress and are re-enabled by run or setResult.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.VLANMembershipTable;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * ManualVlanSetting_Screen.<br>
 * This function is used to set bitmap(1-4094).<br> <br>
 */
public class ManualVlanSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Kept from setProperties so the export can add the default header fields; it stays null until
     * setProperties is called.
     */
    Properties props = null;
    boolean isThreadStop = false;
    /**
     * Filled by setProperties and handed to SNMPUtil in customInit and to the commit dialog, so it
     * must be set before either of them runs.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * Background thread that executes run; startQueryThread replaces it on each call and
     * stopQueryThread clears it.
     */
    private Thread queryThread = null;
    private boolean isQueryEnd = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1;
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Grid with 12 columns built by initTableHeader: a row number, a range label and ten VLAN
     * cells that hold the strings "true", "false" or "".
     */
    JTable jTable1 = new VLANMembershipTable();

    public ManualVlanSetting_Screen() {
        try {

            jbInit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The applet is passed on to SNMPUtil in jbInit; the no-argument constructor leaves it null.
     */
    public ManualVlanSetting_Screen(Applet oApplet) {
        applet = oApplet;
        try {

            jbInit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    void jbInit() throws Exception {

        border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(165, 163, 151));
        this.setLayout(borderLayout1);

        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new ManualVlanSetting_Screen_refreshBtn_actionAdapter(this));
        submitBtn.setMaximumSize(new Dimension(73, 25));
        submitBtn.setText("Submit");
        submitBtn.addActionListener(new ManualVlanSetting_Screen_submitBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addActionListener(new ManualVlanSetting_Screen_commitBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new ManualVlanSetting_Screen_exportBtn_actionAdapter(this));
        jTable1.addMouseListener(new ManualVlanSetting_Screen_jTable1_mouseAdapter(this));

        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(submitBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel2.add(exportBtn, null);

        initTableHeader(jTable1);

        // Registering this panel as the config result listener routes the outcome of the SNMP set
        // made by submitBtn to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        UIUtil.setAllComponentFont(this);
    }

    void initTableHeader(final JTable table) {
        // The cells are read-only to the table editor, so values change only through the click
        // toggle and the query decode.
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        // Column 0 holds the row number, column 1 the VLAN range, and columns 2 to 11 the offsets
        // 1 to 10 within that range.
        String[] headerName = new String[12];
        headerName[0] = "";
        headerName[1] = "VLAN List";
        headerName[2] = "1";
        headerName[3] = "2";
        headerName[4] = "3";
        headerName[5] = "4";
        headerName[6] = "5";
        headerName[7] = "6";
        headerName[8] = "7";
        headerName[9] = "8";
        headerName[10] = "9";
        headerName[11] = "10";

        // add Header
        DefaultTableModel dm = (DefaultTableModel) table.getModel();
        for (int i = 0; i < headerName.length; i++) {
            dm.addColumn(headerName[i]);
        }
    }

    public static void main(String[] ss) {
        JFrame jframe = new JFrame();
        jframe.setTitle("Manual VLAN Setting");
        jframe.setSize(400, 300);
        ManualVlanSetting_Screen screen = new ManualVlanSetting_Screen();
        jframe.getContentPane().add(screen);
        // 3 is JFrame.EXIT_ON_CLOSE, so closing this test window ends the process.
        jframe.setDefaultCloseOperation(3);
        jframe.setVisible(true);
        jframe.show();
        SNMPUtil.initForTest(screen);
    }

    /**
     * method for set busy cursor.
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    /**
     * method for set normal cursor.
     */
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * method for set button state.
     *
     * @param isEnable - boolean that to set button state
     */
    public void setBtnState(boolean isEnable) {
        submitBtn.setEnabled(isEnable);
        refreshBtn.setEnabled(isEnable);
        exportBtn.setEnabled(isEnable);
        commitBtn.setEnabled(isEnable);
    }

    /**
     * method for resetting the table to all VLANs unselected.
     */
    public void clearScreen() {
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
        // Rows 1 to 409 each cover ten VLANs; for example, row 3 is labelled "21 -- 30", and its
        // columns 2 to 11 stand for VLANs 21 to 30.
        for (int i = 1; i <= 409; i++) {
            String[] sTemp = new String[12];
            sTemp[0] = "" + i;
            sTemp[1] = "" + (i * 10 - 9) + " -- " + (i * 10);
            for (int j = 2; j < sTemp.length; j++) {
                sTemp[j] = "false";
            }
            ((DefaultTableModel) jTable1.getModel()).addRow(sTemp);
        }

        // The last row covers only VLANs 4091 to 4094, so columns 6 to 11 get "" instead of
        // "false". The click handler toggles only "true" and "false", so these cells can never be
        // selected or submitted.
        String[] sTemp = new String[12];
        sTemp[0] = "410";
        sTemp[1] = "4091 -- 4094";
        for (int j = 2; j < 6; j++) {
            sTemp[j] = "false";
        }
        for (int j = 6; j < sTemp.length; j++) {
            sTemp[j] = "";
        }
        ((DefaultTableModel) jTable1.getModel()).addRow(sTemp);
    }

    /**
     * CustomInterface interface method.
     * there must use this method after set ParameterObject.
     *
     * @param applet that use to designated screen
     */
    public void customInit(Applet applet) {
        // The ParameterObject must reach SNMPUtil before the query thread starts, because run
        // queries through it.
        miniDslamUtil.setParameterObject(po);
        clearScreen();
        startQueryThread();
    }

    /**
     * CustomInterface interface method.
     * do something to release resources that apply from customInit method.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    public void startQueryThread() {
        // The flag is reset so that a thread started after stopQueryThread is not treated as
        // stopped.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * method for stop query thread.
     */
    public void stopQueryThread() {
        // The running query thread is interrupted and the reference is dropped, so the next start
        // creates a new thread.
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * method for update screen.
     */
    public void run() {
        // Runs on the query thread. All four buttons stay disabled until the query ends, so no
        // submit or export can start while the grid is being reloaded.
        this.setBusyCursor();
        this.setBtnState(false);
        // The table is reset and filled on the event thread; a change from this thread races a paint.
        javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { clearScreen(); } });

        // clearScreen and the later getVlanListValue are both posted with invokeLater, so the
        // event thread runs them in that order and the decode only sets cells to "true" on a
        // freshly cleared grid.
        try {
            String[] oid = new String[]{".1.3.6.1.4.1.3646.1300.7.1.23.4.1.2.22"};
            Object fg = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
            // A null or SnmpNull result means no data. A timeout or a nonzero error code is
            // reported, while error code 0 returns silently; either way the buttons and cursor are
            // restored before returning.
            if (fg == null || fg instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else if (miniDslamUtil.getLastErrorCode() != 0) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                this.setBtnState(true);
                this.setNormalCursor();
                return;
            }
            SnmpVar[] value = (SnmpVar[]) fg;
            if (value != null && value.length > 0) {
                // Only the first returned variable is used; its string form is the raw bitmap,
                // which is decoded on the event thread.
                final String vlanList = value[0].toString();
                javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { getVlanListValue(vlanList); } });
            }
        } catch (Exception ex) {
            // After an exception the buttons and cursor are still restored below, and the cleared
            // grid stays on screen.
            ex.printStackTrace();
        }
        this.setBtnState(true);
        this.setNormalCursor();
    }

    /**
     * method for get vlan list value.
     *
     * @param vlanList - string
     */
    public void getVlanListValue(String vlanList) {
        // Builds a comma-wrapped list of the set bit positions, then marks the matching grid
        // cells. For example, a first char of 0x40 yields ",1," and sets row 0, column 2 (VLAN 1)
        // to "true".
        char[] sTemp = vlanList.toCharArray();
        int offset = 0;
        String vlanlist = ",";

        // each char holds 8 VLAN bits, most significant bit first
        for (int i = 0; i < sTemp.length; i++) {
            char c = sTemp[i];
            // Each test isolates one bit and divides by its weight, which gives 1 when the bit is
            // set; only the low eight bits of each char are examined.
            if (((c & 0x80) / 128) == 1) {
                vlanlist = vlanlist + (i * 8 + 0) + ",";
            }
            if (((c & 0x40) / 64) == 1) {
                vlanlist = vlanlist + (i * 8 + 1) + ",";
            }
            if (((c & 0x20) / 32) == 1) {
                vlanlist = vlanlist + (i * 8 + 2) + ",";
            }
            if (((c & 0x10) / 16) == 1) {
                vlanlist = vlanlist + (i * 8 + 3) + ",";
            }
            if (((c & 0x08) / 8) == 1) {
                vlanlist = vlanlist + (i * 8 + 4) + ",";
            }
            if (((c & 0x04) / 4) == 1) {
                vlanlist = vlanlist + (i * 8 + 5) + ",";
            }
            if (((c & 0x02) / 2) == 1) {
                vlanlist = vlanlist + (i * 8 + 6) + ",";
            }
            if (((c & 0x01) / 1) == 1) {
                vlanlist = vlanlist + (i * 8 + 7) + ",";
            }
        }

        DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
        // Position 0 and positions above 4094 are skipped. The leading and trailing commas make
        // indexOf match whole numbers only, so ",1," is not found inside ",11,".
        for (int i = 1; i <= 4094; i++) {
            if (vlanlist.indexOf("," + i + ",") != -1) {
                // VLAN i goes to row (i-1)/10 and column (i-1)%10+2; for example, VLAN 25 lands in
                // row 2 ("21 -- 30"), column 6 (header "5"). Cells are only ever set to "true"
                // here.
                jTable1.setValueAt("true", (i - 1) / 10, (i - 1) % 10 + 2);
            }
        }

    }

    public void setResult(ConfigResultEvent event) {
        Vector oResult = SNMPUtil.getConfigResult(event);

        // On failure only Refresh is re-enabled, so Submit, Commit and Export stay disabled until
        // a query finishes and run restores them; on success all four buttons come back.
        if (!SNMPUtil.isConfigSuccess(oResult)) {
            if (SNMPUtil.isTimeOut(oResult)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), oResult);
            }
            refreshBtn.setEnabled(true);
        } else {
            setBtnState(true);
        }
        setNormalCursor();
    }

    /**
     * CustomInterface interface method.
     * method for set properties.
     *
     * @param prop - properties
     */
    public void setProperties(Properties prop) {
        props = prop;
        // po takes its parameters from the same properties, and customInit later hands po to
        // SNMPUtil.
        po.setParameters(prop);
    }

    void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    void commitBtn_actionPerformed(ActionEvent e) {
        // The dialog gets the same ParameterObject, performs one commit and is destroyed within
        // this handler.
        final CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
        dlg.setParameterObject(po);
        dlg.commit();
        dlg.destroy();
    }

    void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        dlg.addExportHeader("Title", "Manual VLAN Setting");
        dlg.addDefaultExportHeader(props);

        // The export data is a header row of column names at index 0, followed by every grid row
        // as the model's own row vectors.
        DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
        Vector data = dm.getDataVector();
        Vector eData = new Vector();
        Vector colName = new Vector();
        for (int i = 0; i < dm.getColumnCount(); i++) {
            colName.add(dm.getColumnName(i));
        }
        eData.add(0, colName);

        for (int i = 0; i < data.size(); i++) {
            eData.add(i + 1,
                    data.get(i));
        }
        dlg.setExportData(eData);
        dlg.setVisible(true);
    }


    void jTable1_mouseClicked(MouseEvent e) {
        //check user left clicks
        if (e.getButton() != MouseEvent.BUTTON1) {
            return;
        }

        // toggle the selected vlan between enabled and disabled
        if (jTable1.getValueAt(jTable1.getSelectedRow(), jTable1.getSelectedColumn()).toString().equals("true")) {
            jTable1.setValueAt("false", jTable1.getSelectedRow(), jTable1.getSelectedColumn());
        } else if (jTable1.getValueAt(jTable1.getSelectedRow(), jTable1.getSelectedColumn()).toString().equals("false")) {
            jTable1.setValueAt("true", jTable1.getSelectedRow(), jTable1.getSelectedColumn());
        }
    }

    void submitBtn_actionPerformed(ActionEvent e) {
        this.setBusyCursor();
        this.setBtnState(false);
        // Each "true" cell in row i, column j becomes VLAN i*10+(j-1); for example, row 0, column
        // 2 gives VLAN 1, and row 409, column 5 gives VLAN 4094.
        String vlanlist = ",";
        String bitmap = "";
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            for (int j = 2; j < jTable1.getColumnCount(); j++) {
                if (jTable1.getValueAt(i, j).toString().equals("true")) {
                    vlanlist = vlanlist + (i * 10 + (j - 1)) + ",";
                }
            }
        }

        // build the bitmap one hex digit per 4 VLANs, ':' after each byte
        int num = 0;
        // Loop index i stands for VLAN i-1, so VLANs 1 to 4095 are scanned and the bit for VLAN 0
        // is never set. A set VLAN adds 2^(8 - i%8), or 1 when i%8 is 0, which is its bit weight
        // within the byte, most significant bit first.
        for (int i = 2; i <= 4096; i++) {
            if (vlanlist.indexOf("," + (i - 1) + ",") != -1) {
                if (i % 8 != 0) {
                    num += (int) Math.pow(2, 8 - (i % 8));
                } else {
                    num += (int) Math.pow(2, 0);
                }
            }
            // Every fourth i emits one hex digit. For the upper nibble, num is 0 or at least 16,
            // so charAt(0) of the hex string is that nibble; VLAN 1 alone gives num 64, hex "40"
            // and digit "4". A ':' follows each full byte, so VLAN 1 alone makes the bitmap start
            // with "40:", and the bitmap holds 1024 digits in 512 bytes.
            if (i % 4 == 0) {
                if (i % 8 == 0) {
                    bitmap = bitmap + Integer.toString(num, 16).charAt(0) + ":";
                } else {
                    bitmap = bitmap + Integer.toString(num, 16).charAt(0);
                }
                num = 0;
            }
        }

        // The bitmap is written with one SNMP set to the same OID that the query reads; the result
        // comes back through setResult.
        ProfileListBitmap sv = new ProfileListBitmap(bitmap);
        SnmpVar[] value = new SnmpVar[]{sv};
        String[] oid = new String[]{".1.3.6.1.4.1.3646.1300.7.1.23.4.1.2.22"};
        try {
            miniDslamUtil.setValues(oid, value, SNMPUtil.SET_MULTIPLE_VALUE, "Manual VLAN Setting");
        } catch (Exception exc) {
            // On an exception only Refresh and the cursor are restored here, so the other buttons
            // stay disabled until a later query finishes.
            exc.printStackTrace();
            refreshBtn.setEnabled(true);
            this.setNormalCursor();
        }
    }
}
