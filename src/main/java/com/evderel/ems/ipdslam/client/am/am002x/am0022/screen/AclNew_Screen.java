/*
 * Shows a device's access control list entries in a table read over SNMP, and lets the user
 * permit, deny or delete the selected entry, commit, or export the table. A background thread
 * started by customInit or Refresh reads three table columns and fills the rows. Each button
 * handler rebuilds the selected row's index from its cells and sends one SNMP set. Set outcomes
 * come back through setResult, which re-enables the buttons; the permit path first runs an FDB
 * check and polls the wait and error flags that setResult clears or sets. setProperties must run
 * before customInit, permit and export, since po and props come from it.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.FdbCheck;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * ACL Screen.
 */
public class AclNew_Screen
        extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Cleared by setResult when the FDB check succeeds; waitForResponce polls it to learn that the
     * check has answered.
     */
    private boolean wait = false;
    /**
     * Set by setResult when the FDB check fails, which makes waitForResponce return false at its
     * next poll.
     */
    private boolean error = false;
    /**
     * Routes setResult: "Check FDB" marks the pending response as the permit pre-check rather than
     * a set, and setResult resets it to empty after handling one such response.
     */
    private String CONFIG_ACTION = "";

    /**
     * Filled from the properties in setProperties and shared with miniDslamUtil and the commit
     * dialog.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;

    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;

    private boolean isTimeout = false;
    private boolean isThreadStop = false;

    /**
     * Supplies DEVICE_TYPE for the FDB check and the default export header; it stays null until
     * setProperties runs.
     */
    private java.util.Properties props = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    JButton refreshBtn = new JButton();
    JButton commitBtn = new JButton();
    JButton exportBtn = new JButton();
    JButton permitBtn = new JButton();
    JButton denyBtn = new JButton();
    JButton deleteBtn = new JButton();

    public AclNew_Screen() {
        super();
        try {
            this.jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AclNew_Screen(Applet applet) {
        super();
        // Stored before jbInit because jbInit hands it to the SNMPUtil it creates.
        this.applet = applet;
        try {
            this.jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stand-alone harness: shows the screen in a 600 by 480 frame and passes it to
     * SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setSize(600, 480);
        AclNew_Screen aclNew_Screen1 = new AclNew_Screen();
        frame.getContentPane().add(aclNew_Screen1);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(aclNew_Screen1);
    }

    /**
     * Lays out the table above a row of six buttons and wires each button to its adapter. It then
     * creates the SNMP helper with this screen as its config result listener, so set outcomes
     * arrive in setResult.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setBorder(border1);

        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new AclNew_Screen_refreshBtn_actionAdapter(this));

        commitBtn.setText("Commit");
        commitBtn.addActionListener(new AclNew_Screen_commitBtn_actionAdapter(this));

        exportBtn.setText("Export");
        exportBtn.addActionListener(new AclNew_Screen_exportBtn_actionAdapter(this));

        permitBtn.setText("Permit");
        permitBtn.addActionListener(new AclNew_Screen_permitBtn_actionAdapter(this));

        denyBtn.setText("Deny");
        denyBtn.addActionListener(new AclNew_Screen_denyBtn_actionAdapter(this));

        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new AclNew_Screen_deleteBtn_actionAdapter(this));

        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(permitBtn);
        jPanel2.add(denyBtn);
        jPanel2.add(deleteBtn);
        jPanel2.add(commitBtn);
        jPanel2.add(exportBtn);

        initTableHeader(jTable1);
        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Installs a read-only model with seven columns. run fills them in this order, and the button
     * handlers read slot-port, VPI, VCI and MAC back from columns 1, 2, 3 and 5.
     */
    void initTableHeader(JTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int x, int y) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.addColumn("No.");
        model.addColumn("Slot-Port");
        model.addColumn("VPI");
        model.addColumn("VCI");
        model.addColumn("Control State");
        model.addColumn("Source MAC Address");
        model.addColumn("VLAN ID");
    }

    // UI method
    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    // UI method
    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Enables or disables all six buttons together; each long operation disables them and its
     * completion path re-enables them.
     */
    public void setBtnState (boolean flag) {

        refreshBtn.setEnabled(flag);
        exportBtn.setEnabled(flag);
        permitBtn.setEnabled(flag);
        denyBtn.setEnabled(flag);
        deleteBtn.setEnabled(flag);
        commitBtn.setEnabled(flag);
    }

    public void clearScreen() {
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        model.setRowCount(0);                      //clear table
    }

    // CustomInterface
    public void setProperties(java.util.Properties props) {
        // Must run before customInit so po carries the parameters when customInit hands it to
        // miniDslamUtil.
        this.props = props;
        po.setParameters(props);
    }

    // CustomInterface
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    // CustomInterface
    public void destroy() {
        stopQueryThread();
    }

    // query thread
    public void startQueryThread() {
        // Clearing the flag lets a restarted thread pass the stop check at the top of run.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        // run reads this flag only once, before querying, so setting it does not end a query that
        // is already under way.
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    // query task
    public void run() {
        // Disables the buttons and empties the table, then queries three columns for all rows at
        // once.
        setBusyCursor();
        setBtnState(false);

        clearScreen();

        try {
            if (isThreadStop) {
                return;
            }

            String[] indexOIDs = new String[] {
                    ".1.3.6.1.4.1.3646.1300.101.1.9.4.1.1",
                    ".1.3.6.1.4.1.3646.1300.101.1.9.4.1.2",
                    ".1.3.6.1.4.1.3646.1300.101.1.9.4.1.3"
            };

            // With QUERY_TYPE_MULTI_ROWS the result is cast below to one SnmpVarBind array per
            // row, holding the three columns in the order of indexOIDs.
            Object queryResult = miniDslamUtil.queryValues(indexOIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            // On a null or SnmpNull result, a timeout gets a fixed message and any other recorded
            // error shows its own text.
            if (queryResult == null || queryResult instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(
                            UIUtil.getFrame(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
                    this.setBtnState(true);
                    this.setNormalCursor();
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(
                            UIUtil.getFrame(this),
                            "Query Result",
                            miniDslamUtil.getLastErrorString(),
                            0);
                    this.setBtnState(true);
                    this.setNormalCursor();
                }
            }

            SnmpVarBind[][] resultVarBind = (SnmpVarBind[][])queryResult;
            String tableValue[][] = null;

            if (resultVarBind != null && resultVarBind.length > 0) {
                tableValue = new String[resultVarBind.length][jTable1.getColumnCount()];

                // Each column OID queried has 14 components, so positions 14, 15 and 16 of a
                // returned OID are the first three index components, read as ifIndex, VPI and VCI.
                // The MAC components follow them.
                for (int i = 0; i < tableValue.length; i++) {
                    int[] tmpOid = resultVarBind[i][0].getObjectID().toIntArray();
                    tableValue[i][0] = String.valueOf(i + 1);
                    // The ifIndex is shown as slot-port text, and the handlers turn it back with
                    // IfIndex.S_PtoIfIndex.
                    tableValue[i][1] = IfIndex.IfIndextoS_P(tmpOid[14] + "");
                    tableValue[i][2] = tmpOid[15] + "";
                    tableValue[i][3] = tmpOid[16] + "";

                    // Control state 4 is shown as deny and 5 as permit, matching the values the
                    // Deny and Permit handlers write; any other value gets a placeholder.
                    if ((resultVarBind[i][2].getVariable()).toString().equals("4")) {
                        tableValue[i][4] = "deny";
                    } else if ((resultVarBind[i][2].getVariable()).toString().equals("5")) {
                        tableValue[i][4] = "permit";
                    } else {
                        tableValue[i][4] = "unkonwn";
                    }
                    // The first column's value carries the MAC as raw characters, converted to
                    // colon hex for display; the second column holds the VLAN ID.
                    tableValue[i][5] = getMacAddress((resultVarBind[i][0].getVariable()).toString());
                    tableValue[i][6] = (resultVarBind[i][1].getVariable()).toString();

                    DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
                    tableModel.addRow(tableValue[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after success, after a failed query and after a caught exception, so the buttons
        // come back in each of these cases.
        this.setBtnState(true);
        this.setNormalCursor();
    }

    /**
     * Turns each character of the raw string into its hex code, padded to two digits, and joins
     * the codes with colons: chars 0x00 and 0x1a give "00:1a". A null or empty string gives empty
     * text, and a char above 0xff gives more than two digits.
     */
    public String getMacAddress(String str) {

        if (str == null || str.equals("")) {
            return "";
        }

        String macAddr = "";
        char[] strChar = str.toCharArray();

        for (int i = 0;i < str.length(); i++) {
            String tmp = "" + Integer.toHexString(strChar[i]);
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            macAddr = macAddr + tmp + ":";
        }

        // Drops the trailing colon added after the last byte.
        if (macAddr.length() > 0) {
            macAddr = macAddr.substring(0, macAddr.length() - 1);
        } else {
            macAddr = "";
        }
        return macAddr;
    }

    /**
     * Turns colon-separated hex MAC text into dot-separated decimal OID components.
     */
    private String macToOidIndex(String mac) {
        if (mac.length() == 0) {
            return mac;
        }
        String[] parts = mac.split(":");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(".");
            }
            // Example: "00:1a:2b" gives "0.26.43"; a part that is not hex throws
            // NumberFormatException.
            sb.append(Integer.parseInt(parts[i], 16));
        }
        return sb.toString();
    }

    /**
     * Polls every 250 ms for setResult's answer to the FDB check. It returns false when error is
     * set, true once wait is cleared, and false once CONFIGTASK_TIME_OUT is passed. The flags are
     * tested before the time limit, so an answer that arrives just before the limit is still seen.
     */
    boolean waitForResponce() throws InterruptedException {
        int timeElapsed = 0;
        while (true) {
            Thread.sleep(250);
            if (error) {
                return false;
            }
            if (!wait) {
                return true;
            }
            if (timeElapsed > SNMPUtil.CONFIGTASK_TIME_OUT) {
                return false;
            }
            timeElapsed += 250;
        }
    }

    // ConfigResultListener
    public void setResult(ConfigResultEvent cre) {
        // A response while CONFIG_ACTION is "Check FDB" is the permit pre-check. Failure sets
        // error and shows why, success clears wait, and either way the buttons are left alone
        // because the permit handler has not disabled them yet.
        Vector cr = SNMPUtil.getConfigResult(cre);
        if (CONFIG_ACTION.equals("Check FDB")) {
            if (!SNMPUtil.isConfigSuccess(cr)) {
                error = true;
                if (SNMPUtil.isTimeOut(cr)) {
                    SNMPUtil.showStatus(
                            UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
                } else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), cr);
                }
            } else {
                wait = false;
            }
            CONFIG_ACTION = "";
            return;
        }

        // Any other response is the outcome of a permit, deny or delete set; failures are
        // reported, and the buttons and cursor are restored either way.
        if (!SNMPUtil.isConfigSuccess(cr)) {
            if (SNMPUtil.isTimeOut(cr)) {
                SNMPUtil.showStatus(
                        UIUtil.getFrame(this), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), cr);
            }
        }
        this.setBtnState(true);
        this.setNormalCursor();
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Runs an FDB check for the row's MAC, ifIndex, VPI and VCI, using the device type from props,
     * and waits for setResult's answer. The set with value 5 goes out only if the check passes.
     */
    public void permitBtn_actionPerformed(ActionEvent e) {

        int row = jTable1.getSelectedRow();
        String tmpIfIndex;
        String tmpVPI;
        String tmpVCI;
        String tmpMacAddress;
        String oid;
        SnmpVar vars[];

        if (row == -1) {
            JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Please select a ACL!");
            return;
        }

        // Rebuilds the table index from the row cells in the order ifIndex, VPI, VCI, then the
        // MAC.
        tmpIfIndex = IfIndex.S_PtoIfIndex(jTable1.getValueAt(row, 1).toString());
        tmpVPI = jTable1.getValueAt(row, 2).toString();
        tmpVCI = jTable1.getValueAt(row, 3).toString();
        tmpMacAddress = jTable1.getValueAt(row, 5).toString();
        // Each hex MAC byte becomes a decimal component so the MAC fits into the OID as index
        // components.
        tmpMacAddress = macToOidIndex(tmpMacAddress);

        // Targets the control-state column of the selected row: ifIndex 100, VPI 0, VCI 35 and MAC
        // 00:1a:2b give a suffix of .100.0.35.0.26.43.
        oid = ".1.3.6.1.4.1.3646.1300.101.1.9.4.1.3." + tmpIfIndex + "." + tmpVPI + "." +
               tmpVCI + "." + tmpMacAddress;

        vars = new SnmpVar[1];
        vars[0] = new SnmpInt(5);

        try {
            // The flags are armed before the check is sent, so an early response is not lost.
            wait = true;
            error = false;
            CONFIG_ACTION = "Check FDB";

            // The check gets the colon-hex MAC text straight from the table, not the converted
            // index.
            FdbCheck.checkFdb(miniDslamUtil, 5, jTable1.getValueAt(row, 5).toString(),
                              Integer.parseInt(tmpIfIndex), Integer.parseInt(tmpVPI), Integer.parseInt(tmpVCI), 0,
                              Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));

            if (!waitForResponce()) {
                CONFIG_ACTION = "";
                return;
            }

            // A -999 result is reported as a failed check; otherwise checkResult shows its
            // outcome, and only -1 lets the set go ahead.
            int result = FdbCheck.getCheckResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));

            if (result == -999) {
                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Check FDB Failed!");
                return;
            } else {
                if(FdbCheck.checkResult(UIUtil.getWindow(this), result) != -1) {
                    return;
                }
            }

            this.setBtnState(false);
            this.setBusyCursor();
            miniDslamUtil.setValues(new String[] {oid}, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Permit ACL");
        } catch(Exception exc) {
            // Clearing CONFIG_ACTION makes a late check response take the normal path in
            // setResult.
            CONFIG_ACTION = "";
            exc.printStackTrace();
        }

    }

    /**
     * Writes 4, the value run shows as deny, to the selected row's control state without an FDB
     * check; setResult restores the buttons afterwards.
     */
    public void denyBtn_actionPerformed(ActionEvent e) {

        int row = jTable1.getSelectedRow();
        String tmpIfIndex;
        String tmpVPI;
        String tmpVCI;
        String tmpMacAddress;
        String oid;
        SnmpVar vars[];
        if (row == -1) {
            JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Please select a ACL!");
            return;
        }

        tmpIfIndex = IfIndex.S_PtoIfIndex(jTable1.getValueAt(row, 1).toString());
        tmpVPI = jTable1.getValueAt(row, 2).toString();
        tmpVCI = jTable1.getValueAt(row, 3).toString();
        tmpMacAddress = jTable1.getValueAt(row, 5).toString();
        tmpMacAddress = macToOidIndex(tmpMacAddress);

        oid = ".1.3.6.1.4.1.3646.1300.101.1.9.4.1.3." + tmpIfIndex + "." + tmpVPI + "." +
               tmpVCI + "." + tmpMacAddress;

        vars = new SnmpVar[1];
        vars[0] = new SnmpInt(4);

        try {
            this.setBtnState(false);
            this.setBusyCursor();
            miniDslamUtil.setValues(new String[] {oid}, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Deny ACL");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Writes 0 to the selected row's control state, using the same index as Permit and Deny;
     * nothing here rereads the table afterwards.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {

        int row = jTable1.getSelectedRow();
        String tmpIfIndex;
        String tmpVPI;
        String tmpVCI;
        String tmpMacAddress;
        String oid;
        SnmpVar vars[];

        if (row == -1) {
            JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Please select a ACL!");
            return;
        }

        tmpIfIndex = IfIndex.S_PtoIfIndex(jTable1.getValueAt(row, 1).toString());
        tmpVPI = jTable1.getValueAt(row, 2).toString();
        tmpVCI = jTable1.getValueAt(row, 3).toString();
        tmpMacAddress = jTable1.getValueAt(row, 5).toString();
        tmpMacAddress = macToOidIndex(tmpMacAddress);

        oid = ".1.3.6.1.4.1.3646.1300.101.1.9.4.1.3." + tmpIfIndex + "." + tmpVPI + "." +
               tmpVCI + "." + tmpMacAddress;

        vars = new SnmpVar[1];
        vars[0] = new SnmpInt(0);

        try {
            this.setBtnState(false);
            this.setBusyCursor();
            miniDslamUtil.setValues(new String[] {oid}, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Delete ACL");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Hands po to a CommitDialog, runs its commit and then destroys it.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this), applet);
        commitDlg.setParameterObject(po);
        commitDlg.commit();
        commitDlg.destroy();
    }
    /**
     * Builds the export data as a header row of column names followed by the model's row vectors,
     * so three table rows give four lines. props supplies the default header fields.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog expDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        expDlg.addExportHeader("Title", "Access Control List");
        expDlg.addDefaultExportHeader(props);

        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        Vector tableData = tableModel.getDataVector();
        Vector lineData = new Vector();
        Vector dataVec = new Vector();

        for (int i = 0; i < tableModel.getColumnCount(); i++) {
            dataVec.add(tableModel.getColumnName(i));
        }

        lineData.add(0, dataVec);

        for (int i = 0; i < tableData.size(); i++) {
            lineData.add(i + 1, tableData.get(i));
        }

        expDlg.setExportData(lineData);
        expDlg.setVisible(true);
    }
}
