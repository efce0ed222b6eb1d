/*
 * Shows a table of next-hop entries read over SNMP (name, IP, VLAN, MAC and status) and lets the
 * user add, delete, commit and export them. customInit passes the parameter object to the SNMP
 * helper, builds the modal add dialog and starts a background thread whose run() queries five
 * table columns and fills jTable1. Add opens the dialog; its OK button calls configure(), which
 * validates the input and then writes four columns under an index built from the name. Delete
 * writes status 6 to the selected row after checking that no row in a second table still names it.
 * Each set's outcome comes back through setResult, which restores the buttons and starts a new
 * query. setProperties must run before customInit, and customInit before the Add button is used.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class ISPInfoforIPoverATM_Screen extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Kept so exportBtn_actionPerformed can add the default export headers; it is also copied into
     * po by setProperties.
     */
    Properties props = null;

    ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");

    ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Disable.png");

    /**
     * Cleared by startQueryThread and set by stopQueryThread. run() and configure() check it once,
     * before their first SNMP query, and return if it is set.
     */
    boolean isThreadStop = false;

    /**
     * Filled from props in setProperties. It is handed to the SNMP helper in customInit and to
     * each CommitDialog in commitBtn_actionPerformed.
     */
    private ParameterObject po = new ParameterObject();

    private Applet applet = null;
    /**
     * Created in jbInit from the applet field, which is null when the no-argument constructor is
     * used, as in main.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Holds only the most recently started query thread, so that stopQueryThread can interrupt it.
     */
    private Thread queryThread = null;

    /**
     * run() reads each result row by position in this list: 0 name, 1 IP, 2 VLAN, 3 MAC, 4 status.
     * The VLAN column (suffix .4) comes before the MAC column (suffix .3), so reordering the list
     * moves values into the wrong table columns.
     */
    private String[] queryOIDList = {
            ".1.3.6.1.4.1.3646.1300.6.6.1.1.1", // Name
            ".1.3.6.1.4.1.3646.1300.6.6.1.1.2", // IP Address
            ".1.3.6.1.4.1.3646.1300.6.6.1.1.4", // VLAN ID
            ".1.3.6.1.4.1.3646.1300.6.6.1.1.3", // MAC
            ".1.3.6.1.4.1.3646.1300.6.6.1.1.5" // Status
    };

    private String[] configOidList = {
            ".1.3.6.1.4.1.3646.1300.6.6.1.1.1", // Name
            ".1.3.6.1.4.1.3646.1300.6.6.1.1.2", // IP Address
            ".1.3.6.1.4.1.3646.1300.6.6.1.1.4", // VLAN ID
    };

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    JButton exportBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    JTable jTable1 = new JTable();
    JPanel cfgPanel = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JButton cancelCfgBtn = new JButton();
    JButton okCfgBtn = new JButton();
    Border border2 = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "Next-hop Informaition");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JTextField jTextField1 = new JTextField();
    CustomIPAddressField ipAddressField1 = new CustomIPAddressField();
    NumberJSpinner jSpinner1 = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");

    /**
     * Stays null until customInit, so the Add button can't be used before customInit has run.
     */
    JDialog cfgDlg = null;
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JButton commitBtn = new JButton();

    /**
     * Leaves applet null; the SNMP helper built in jbInit receives that null.
     */
    public ISPInfoforIPoverATM_Screen() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ISPInfoforIPoverATM_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets up the layout, labels and button listeners, then builds the table columns, applies
     * fonts and creates the SNMP helper. It registers this panel as the helper's config-result
     * listener, which is how setResult gets called.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(
                new ISPInfoforIPoverATM_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(
                new ISPInfoforIPoverATM_Screen_exportBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(
                new ISPInfoforIPoverATM_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(
                new ISPInfoforIPoverATM_Screen_refreshBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(
                new ISPInfoforIPoverATM_Screen_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(
                new ISPInfoforIPoverATM_Screen_deleteBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addKeyListener(
                new ISPInfoforIPoverATM_Screen_addBtn_keyAdapter(this));
        addBtn.addActionListener(
                new ISPInfoforIPoverATM_Screen_addBtn_actionAdapter(this));
        jPanel1.setLayout(borderLayout2);
        jPanel1.setBorder(border1);
        cfgPanel.setLayout(borderLayout3);
        cancelCfgBtn.setText("Cancel");
        cancelCfgBtn.addKeyListener(
                new ISPInfoforIPoverATM_Screen_cancelCfgBtn_keyAdapter(this));
        cancelCfgBtn.addActionListener(
                new ISPInfoforIPoverATM_Screen_cancelCfgBtn_actionAdapter(this));
        okCfgBtn.setText("OK");
        okCfgBtn.addKeyListener(
                new ISPInfoforIPoverATM_Screen_okCfgBtn_keyAdapter(this));
        okCfgBtn.addActionListener(
                new ISPInfoforIPoverATM_Screen_okCfgBtn_actionAdapter(this));
        jPanel3.setLayout(gridBagLayout1);
        jPanel3.setBorder(border3);
        jPanel4.setBorder(border1);
        jLabel1.setText("Name: ");
        jLabel2.setText("IP Address: ");
        jLabel3.setText("VLAN ID: ");
        jTextField1.setPreferredSize(new Dimension(100, 24));
        jTextField1.setText("");
        ipAddressField1.setPreferredSize(new Dimension(100, 24));
        jSpinner1.setPreferredSize(new Dimension(100, 24));
        jTable1.addFocusListener(
                new ISPInfoforIPoverATM_Screen_jTable1_focusAdapter(this));
        commitBtn.setToolTipText("");
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(
                new ISPInfoforIPoverATM_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(
                new ISPInfoforIPoverATM_Screen_commitBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(deleteBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel2.add(exportBtn, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        cfgPanel.add(jPanel3, BorderLayout.CENTER);
        cfgPanel.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(okCfgBtn, null);
        jPanel4.add(cancelCfgBtn, null);
        // Each row of the form puts its label in grid column 0 and its input in column 1: row 0 is
        // name, 1 is IP and 2 is VLAN. The grid coordinates, not the order of the add calls,
        // decide where each control sits. The large top inset on row 0 and bottom inset on row 2
        // pad the form vertically.
        jPanel3.add(jLabel3,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(15, 15, 71, 15), 0, 0));
        jPanel3.add(jLabel2,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(15, 15, 6, 0), 0, 0));
        jPanel3.add(jTextField1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(64, 45, 0, 30), 132, 0));
        jPanel3.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(64, 15, 0, 26), 0, 0));
        jPanel3.add(ipAddressField1,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(15, 45, 0, 30), 132, 0));
        jPanel3.add(jSpinner1,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(15, 45, 65, 30), 132, 0));
        // Delete starts disabled. jTable1_focusGained enables it only if a row is selected when
        // the table gains focus.
        deleteBtn.setEnabled(false);
        initTable(jTable1);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        // The SNMP helper must exist before customInit and run(), which both use it without a null
        // check.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Enables or disables all five toolbar buttons together. The shown code calls it only with
     * false, to lock the toolbar while an SNMP request is running; the buttons are later
     * re-enabled one at a time.
     */
    public void setBtnState(boolean enabled) {
        deleteBtn.setEnabled(enabled);
        refreshBtn.setEnabled(enabled);
        addBtn.setEnabled(enabled);
        exportBtn.setEnabled(enabled);
        commitBtn.setEnabled(enabled);
    }

    /**
     * Because the dialog is modal, cfgDlg.setVisible(true) in addBtn_actionPerformed blocks until
     * the dialog is hidden. setSize after pack replaces the packed size with a fixed 400x350.
     */
    void initCfgDialog() {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(400, 350);
    }

    /**
     * Installs a model that rejects all cell edits, then adds six columns. Column 5 (Status) gets
     * the admin-status renderer and the others get the multi-color renderer. The renderer loop and
     * the width settings work on jTable1 directly, not on the parameter, so the parameter has to
     * be jTable1, as it is in jbInit.
     */
    void initTable(JTable table) {
        DefaultTableModel tbModel = new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };

        table.setModel(tbModel);

        DefaultTableModel model = (DefaultTableModel) table.getModel();

        model.addColumn("No.");
        model.addColumn("Next-hop Name");
        model.addColumn("Next-hop IP");
        model.addColumn("VLAN");
        model.addColumn("MAC Address");
        model.addColumn("Status");

        for (int i = 0; i < jTable1.getColumnCount(); i++) {
            if (i == 5) {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(
                        new AdminStatusCellRenderer());
            } else {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(
                        new MultiColorTableCellRenderer());
            }

        }

        // Caps the No., Next-hop IP and VLAN columns, leaving the extra width to the name, MAC and
        // status columns.
        jTable1.getColumn("No.").setMaxWidth(60);
        jTable1.getColumn("No.").setPreferredWidth(60);
        jTable1.getColumn("Next-hop IP").setMaxWidth(100);
        jTable1.getColumn("Next-hop IP").setPreferredWidth(100);
        jTable1.getColumn("VLAN").setMaxWidth(100);
        jTable1.getColumn("VLAN").setPreferredWidth(100);
    }

    /**
     * Removes every row but keeps the columns and renderers.
     */
    public void clearScreen() {
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * The parameter object has to reach the SNMP helper before the query thread starts. The dialog
     * is owned by the frame that UIUtil finds for this panel, so this is called once the panel has
     * been placed in a window.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
        startQueryThread();
    }

    /**
     * Detaches the listeners from both the panel and the dialog content, stops the query thread,
     * then releases the helper's SNMP resources.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Runs on the query thread. It locks the buttons, empties the table, fetches all rows of the
     * five columns and appends one table row per result row. A return taken inside the try block
     * skips the button and cursor restore at the end, so the buttons stay disabled and the cursor
     * stays busy.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        boolean isEmptyResult = false;
        clearScreen();
        try {
            if (isThreadStop) {
                return;
            }
            Object obj = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // If obj is null and there is no error string, execution continues with a null result,
            // so no rows are added and the buttons are restored. An SnmpNull with no error string
            // fails the cast below; the exception is printed and the restore still runs.
            if (obj == null || obj instanceof SnmpNull) {
                isEmptyResult = true;
                // 22: request timed out
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                // An error string ends the method here, with only Refresh re-enabled.
                if (miniDslamUtil.getLastErrorString() != null) {
                    return;
                }
            }
            SnmpVarBind[][] result = (SnmpVarBind[][]) obj;
            Object[][] data = (Object[][]) null;
            if (result != null && result.length > 0) {
                data = new Object[result.length][6];
                for (int i = 0; i < data.length; i++) {
                    // Only the string value "1" is shown as Enable; any other status value is
                    // shown as Disable.
                    if (result[i][4].getVariable().toString().equals("1")) {
                        data[i][5] = "Enable";
                    } else {
                        data[i][5] = "Disable";
                    }
                    // Each row is added to the table inside this loop, so the row count grows as
                    // it goes: the first row gets "1", the second "2", and so on.
                    data[i][0] = String.valueOf(jTable1.getRowCount() + 1);
                    data[i][1] = result[i][0].getVariable().toString(); // name
                    data[i][2] = result[i][1].getVariable().toString(); // ip
                    data[i][3] = result[i][2].getVariable().toString(); // vlan

                    // Turns the first six characters of the MAC value's string form into two-digit
                    // hex codes joined with dashes. For example, a character with code 10 gives
                    // "a", which is padded to "0a", and one with code 171 gives "ab". A value
                    // shorter than six characters throws here; the catch below prints it, and no
                    // further rows are added.
                    String[] mac = new String[6];
                    for (int j = 0; j < 6; j++) {
                        mac[j] = Integer.toHexString(result[i][3].getVariable().toString().charAt(j));
                        if (mac[j].length() == 1) {
                            mac[j] = "0" + mac[j];
                        }
                    }
                    data[i][4] = mac[0] + "-" + mac[1] + "-" + mac[2] + "-" + mac[3] + "-"
                            + mac[4] + "-" + mac[5];

                    if (data != null) {
                        ((DefaultTableModel) jTable1.getModel()).addRow(data[i]);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are only printed. The button restore below still runs, and any rows
            // already added stay in the table.
            e.printStackTrace();
        }
        // Both branches re-enable Refresh, Add, Export and Commit. Delete stays disabled from
        // setBtnState(false) until the table gains focus again with a row selected.
        if (isEmptyResult) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        } else {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
        // Add is disabled only when the table holds exactly four rows: with 4 rows it is off, with
        // 3 or 5 it is on.
        if (jTable1.getRowCount() == 4) {
        	addBtn.setEnabled(false);
        } else {
            addBtn.setEnabled(true);
        }
        setNormalCursor();
        refreshBtn.requestFocus();
    }

    /**
     * Re-enables the four toolbar buttons, then reports a failed set as either a timeout or
     * through the helper's per-result dialog. It restarts the query whether the set succeeded or
     * not, so the table shows the device's current rows.
     */
    public void setResult(ConfigResultEvent evt) {
        refreshBtn.setEnabled(true);
        addBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        commitBtn.setEnabled(true);

        Vector configResult = SNMPUtil.getConfigResult(evt);

        if (!SNMPUtil.isConfigSuccess(configResult)) {
            if (SNMPUtil.isTimeOut(configResult)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
            }
        }
        startQueryThread();
        setNormalCursor();
    }

    /**
     * Each call starts a new thread running run(). The previous thread reference is replaced
     * without being interrupted.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * The flag is only checked at the start of run() and of configure()'s device query. An
     * interrupt therefore can't undo work that has already passed those checks.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Standalone harness: the panel is built with no applet, and customInit is not called here, so
     * cfgDlg stays null.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("ISP Infomation for IP over ATM Test");
        frame.setSize(400, 360);
        ISPInfoforIPoverATM_Screen screen = new ISPInfoforIPoverATM_Screen();
        frame.getContentPane().add(screen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(screen);
    }

    /**
     * The dialog's fields are not cleared here, so it reopens with the values from the last use.
     * The call blocks until OK succeeds or Cancel hides the dialog.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setTitle("Add Next-hop Infomation for IP over ATM");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
    }

    public void deleteBtn_actionPerformed(ActionEvent e) {
        delete();
    }

    /**
     * After confirmation it reads the name in column 1 of the selected row. If no row is selected,
     * getSelectedRow gives -1, which getValueAt rejects outside the try block, after the buttons
     * have already been disabled.
     */
    public void delete() {
        int option = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Next-hop Information",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (option == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int selectRow = jTable1.getSelectedRow();
            String name = jTable1.getValueAt(selectRow, 1).toString();

            // row status 6: destroy
            SnmpVar[] var = new SnmpVar[1];
            var[0] = new SnmpInt(6);

            String[] oids = new String[1];
            // The row index is the name converted by SNMPUtil.strToOid, the same form configure
            // uses when it creates the row.
            oids[0] = ".1.3.6.1.4.1.3646.1300.6.6.1.1.5." + SNMPUtil.strToOid(name);

            try {
                Object obj;
                // Reads the first column of another device table. A row there whose value equals
                // this name blocks the delete.
                obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.11.1.1.7", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                // A timeout aborts with only Refresh re-enabled. Any other empty result falls
                // through to the delete set.
                if (obj == null || obj instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind[][] result = (SnmpVarBind[][]) obj;
                    if (result != null && result.length > 0) {
                        for (int i = 0; i < result.length; i++) {
                            if (result[i][0].getVariable().toString().equals(name)) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                                        "Failed to delete data. It is still used on PVC.");
                                refreshBtn.setEnabled(true);
                                addBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                }

                // The buttons stay disabled here; setResult re-enables them when the outcome is
                // delivered to this listener.
                miniDslamUtil.setValues(oids, var, SNMPUtil.SET_MULTIPLE_VALUE,
                        "Next-hop Information Delete");
            } catch (Exception e) {
                // On an exception only the cursor is reset; the toolbar buttons remain disabled.
                setNormalCursor();
            }
        }
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Builds the export rows with the column titles at index 0 and each table row at index i+1.
     * For example, a 3-row table gives 4 entries. The title and default headers are added before
     * the data.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDialog.addExportHeader("Title", "Next-hop Information");
        exportDialog.addDefaultExportHeader(props);
        DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
        Vector data = tableModel.getDataVector();

        Vector tableExportValue = new Vector();

        Vector columnTitle = new Vector();
        for (int i = 0; i < tableModel.getColumnCount(); i++) {
            columnTitle.add(tableModel.getColumnName(i));
        }
        tableExportValue.add(0, columnTitle);

        for (int i = 0; i < data.size(); i++) {
            tableExportValue.add(i + 1, data.get(i));
        }

        exportDialog.setExportData(tableExportValue);
        exportDialog.setVisible(true);
    }

    /**
     * Runs when OK is pressed. Checks are applied in order: empty name, name length, duplicate
     * name or IP in the table, then the IP against the device's own addresses, and finally whether
     * the name already exists on the device. Any failed check returns with the dialog still open.
     */
    public void configure() {
        if (jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
                "Please enter the name!", "Next-hop Information",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // A name of 32 characters is accepted; one of 33 is rejected.
        if (jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Next-hop name is too long! Its proper length must be no more than 32.", "Invalid Next-hop name",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        
        // The duplicate checks sit inside the row loop; the device-address check runs once after
        // it, also when the table is empty.
        if(jTable1.getRowCount()>0)
        {
            for (int i = 0; i < jTable1.getRowCount(); i++)
            {
                // Each table row is checked against the name in column 1 and the IP in column 2.
                // The first match warns and returns.
                if (jTextField1.getText().toString().equals(jTable1.getValueAt(i, 1).toString()))
                {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
                    	"The name has existed!", "Next-hop Information",
                    	        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
                
                if(ipAddressField1.getText().toString().equals(jTable1.getValueAt(i, 2).toString()))
                {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
                    	"The IP has existed!", "Next-hop Information",
                    	        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }

        // Four scalar instances (suffix .0) read in one request. configure compares the entered IP
        // with the string form of each returned value.
        String[] deviceAddressOids = new String[]{".1.3.6.1.4.1.3646.1300.6.1.1.1.1.0",
            ".1.3.6.1.4.1.3646.1300.6.1.1.1.4.0",
            ".1.3.6.1.4.1.3646.1300.6.1.1.2.1.0",
            ".1.3.6.1.4.1.3646.1300.6.1.26.5.0",};

        try {
            if (isThreadStop) {
                return;
            }
            Object obj = miniDslamUtil.queryValues(deviceAddressOids, SNMPUtil.QUERY_TYPE_MULTI);
            // The toolbar was not locked yet, so only Refresh is explicitly re-enabled. The dialog
            // stays open.
            if (obj == null || obj instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                return;
            }

            SnmpVar[] deviceAddresses = (SnmpVar[]) obj;

            // reject a host part of 0 or an address already used by the device itself
            String[] ipOctets = ipAddressField1.getText().split("\\.");
            // Missing octets stay 0. For example, "10.1.2" leaves ip[3] at 0, which the check
            // below rejects. A non-numeric or fifth octet throws; the catch below only prints it,
            // and configure goes on to the set.
            int[] ip = new int[]{0, 0, 0, 0};
            for (int j = 0; j < ipOctets.length; j++) {
                ip[j] = new Integer(ipOctets[j]).intValue();
            }
            for (int j = 0; j < deviceAddresses.length; j++) {
                if (ip[3] == 0
                        || (ip[0] + "." + ip[1] + "."
                        + ip[2] + "." + ip[3]).equals(deviceAddresses[j].toString())) {

                    JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    		"IP Address is invalid, please input right ip address!", "Invalid IP Address",
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Validation is done; from here the toolbar stays locked until setResult or the else
        // branch below restores it.
        setBusyCursor();
        setBtnState(false);

        String name = jTextField1.getText();
        // The entry is created only when reading its name column under this index returns null,
        // meaning no row with this name exists yet; otherwise a warning is shown and the buttons
        // are restored.
        if(miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.6.1.1.1." + SNMPUtil.strToOid(name))==null)
        { 
            String ipAddress = ipAddressField1.getText();
            // For an Integer spinner value, hashCode equals the int itself, so 100 gives 100.
            int vlanId = jSpinner1.getValue().hashCode();

            SnmpVar[] var = new SnmpVar[4];
            var[0] = new SnmpString(name);
            var[1] = new SnmpIpAddress(ipAddress);
            var[2] = new SnmpInt(vlanId);
            // The row is written with status 1, which run() shows as Enable.
            var[3] = new SnmpInt(1);

            String[] oids = new String[4];
            // All four columns use the same name-derived index, which delete later uses to target
            // the status column.
            oids[0] = ".1.3.6.1.4.1.3646.1300.6.6.1.1.1." + SNMPUtil.strToOid(name);
            oids[1] = ".1.3.6.1.4.1.3646.1300.6.6.1.1.2." + SNMPUtil.strToOid(name);
            oids[2] = ".1.3.6.1.4.1.3646.1300.6.6.1.1.4." + SNMPUtil.strToOid(name);
            oids[3] = ".1.3.6.1.4.1.3646.1300.6.6.1.1.5." + SNMPUtil.strToOid(name);

            try {
                miniDslamUtil.setValues(oids, var, SNMPUtil.SET_MULTIPLE_VALUE,
                        "Next-hop Information Add");
            } catch (Exception e) {
                setNormalCursor();
            }
            // The dialog is hidden after the set call, even when setValues threw.
            cfgDlg.setVisible(false);
        } else {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The name has existed!", "Next-hop Information", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            // The set was not sent, so the buttons are restored here instead of in setResult.
            // Delete is not among them.
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            commitBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            setNormalCursor();
        }

    }

    public void okCfgBtn_actionPerformed(ActionEvent e) {
        configure();
    }

    public void cancelCfgBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }

    /**
     * Delete is enabled only if a row is already selected when the table gains focus. Changing the
     * selection while the table keeps focus does not fire this handler.
     */
    public void jTable1_focusGained(FocusEvent e) {
        if (jTable1.getSelectedRow() != -1) {

            deleteBtn.setEnabled(true);
        }
    }

    /**
     * Delete stays enabled when focus moves away with a row still selected, for example onto the
     * Delete button itself.
     */
    public void jTable1_focusLost(FocusEvent e) {
        if (jTable1.getSelectedRow() == -1) {
            deleteBtn.setEnabled(false);
        }
    }

    /**
     * Builds a commit dialog for the same parameter object, runs the commit, then destroys the
     * dialog, all in sequence.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog cfd = new CommitDialog(UIUtil.getFrame(this), applet);
        cfd.setParameterObject(po);
        cfd.commit();
        cfd.destroy();
    }

    /**
     * Enter released on a focused, enabled button calls doClick, which fires the same action
     * listener as a mouse click. The key handlers below work the same way.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }

    void addBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()) {
            addBtn.doClick();
        }
    }

    void deleteBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled()) {
            deleteBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
            commitBtn.doClick();
        }
    }

    void exportBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
            exportBtn.doClick();
        }
    }

    void okCfgBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && okCfgBtn.isEnabled()) {
            okCfgBtn.doClick();
        }
    }

    void cancelCfgBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelCfgBtn.isEnabled()) {
            cancelCfgBtn.doClick();
        }
    }

    /**
     * Listener for one field in a group of text fields kept in a Vector at position order. Focus
     * or a double click selects all of its text, and a period or decimal key moves focus to the
     * next field in the group.
     */
    static class IPAddressField_IPAddressField_conn extends MouseAdapter
            implements FocusListener, Serializable, KeyListener {
        
        private final ISPInfoforIPoverATM_Screen screen;
        
        private JTextField textField = null;
        private Vector ipAddressFieldVec = null;
        private boolean isSelectAll = true;
        private int order = 0;

        public IPAddressField_IPAddressField_conn(ISPInfoforIPoverATM_Screen screen, JTextField textField,
                Vector IPAddressFieldVec, int order) {
            this.screen = screen;
            this.textField = textField;
            this.ipAddressFieldVec = IPAddressFieldVec;
            this.order = order;
        }

        public void focusGained(FocusEvent e) {
            textField.selectAll();
        }

        public void focusLost(FocusEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() >= 2) {
                textField.selectAll();
            }
        }

        public void mouseExited(MouseEvent e) {
        }

        public void keyPressed(KeyEvent e) {
        }

        public void keyReleased(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_DECIMAL
                    || e.getKeyCode() == KeyEvent.VK_PERIOD) {
                // Acts only when the field at this listener's own position has focus.
                if (((JTextField) ipAddressFieldVec.get(order)).hasFocus()) {
                    // Position 3 is treated as the last field, so focus does not advance or wrap
                    // from it.
                    if (order != 3) {
                        ((JTextField) ipAddressFieldVec.get(order+1)).requestFocus();
                    }
                }
            }
        }

        public void keyTyped(KeyEvent e) {
        }
    }
}
