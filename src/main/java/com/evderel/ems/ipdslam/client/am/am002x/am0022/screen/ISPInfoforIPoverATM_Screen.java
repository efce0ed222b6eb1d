/*
 * Shows next-hop entries read from a device over SNMP in a table, and lets the user add, delete,
 * commit and export them. After setProperties and customInit, a background thread runs run(),
 * which queries four table columns, rebuilds the table and re-enables the buttons. Add opens a
 * modal dialog whose OK calls configure(), and Delete calls delete(). Both validate the input,
 * disable the buttons and send an SNMP set through the shared SNMPUtil. The set's outcome arrives
 * in setResult(), registered as the config listener in jbInit, which reports failures and starts a
 * fresh query, so every completed set is followed by a re-read of the table.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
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
import java.awt.event.KeyEvent;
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
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Acts as the screen panel (CustomInterface), as the query task run on its own thread (Runnable)
 * and as the receiver of SNMP set results (ConfigResultListener), so one instance owns the table,
 * the add dialog and the SNMPUtil session.
 */
public class ISPInfoforIPoverATM_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Kept for the export header; the same properties also fill po in setProperties.
     */
    Properties props = null;
    ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
    ImageIcon disable =
            new ImageIcon(IPDSLAMConstants.dir + "/icons/Disable.png");
    /**
     * Set by stopQueryThread and cleared by startQueryThread; run() checks it only once, before
     * the query is sent.
     */
    boolean isThreadStop = false;
    /**
     * Holds the connection parameters from setProperties; it is handed to SNMPUtil in customInit
     * and to CommitDialog on commit.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Single SNMP helper shared by the query thread, delete and configure; its set results come
     * back through setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * Columns fetched per row. run() reads each returned row in this order: index 0 as the IP, 1
     * as the VLAN, 2 as the MAC bytes and 3 as the status.
     */
    private String queryOIDList[] = {
            ".1.3.6.1.4.1.3646.1300.101.6.1.1.2",
            ".1.3.6.1.4.1.3646.1300.101.6.1.1.4",
            ".1.3.6.1.4.1.3646.1300.101.6.1.1.3",
            ".1.3.6.1.4.1.3646.1300.101.6.1.1.5"
    };
    private String configOidList[] = {
            ".1.3.6.1.4.1.3646.1300.101.6.1.1.1",
            ".1.3.6.1.4.1.3646.1300.101.6.1.1.2",
            ".1.3.6.1.4.1.3646.1300.101.6.1.1.4"

    };
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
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
    Border border2 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "Next-hop Informaition");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JTextField jTextField1 = new JTextField();
    CustomIPAddressField ipAddressField1 = new CustomIPAddressField();
    NumberJSpinner jSpinner1 = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
    /**
     * Created in customInit and null until then, so the Add button must not be used before
     * customInit has run.
     */
    JDialog cfgDlg = null;
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JButton commitBtn = new JButton();

    /**
     * Builds the UI without an applet, so the SNMPUtil is created with a null applet.
     */
    public ISPInfoforIPoverATM_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the applet for the SNMPUtil built in jbInit and for CommitDialog on commit.
     */
    public ISPInfoforIPoverATM_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out the button bar and table on this panel and builds the add dialog's form in
     * cfgPanel. It then creates the SNMPUtil and registers this panel as its config listener, so
     * set outcomes reach setResult.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);

        jPanel2.setBorder(border1);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new ISPInfoforIPoverATM_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new ISPInfoforIPoverATM_Screen_exportBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new ISPInfoforIPoverATM_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new ISPInfoforIPoverATM_Screen_refreshBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new ISPInfoforIPoverATM_Screen_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new ISPInfoforIPoverATM_Screen_deleteBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addKeyListener(new ISPInfoforIPoverATM_Screen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new ISPInfoforIPoverATM_Screen_addBtn_actionAdapter(this));
        jPanel1.setLayout(borderLayout2);
        jPanel1.setBorder(border1);
        cfgPanel.setLayout(borderLayout3);
        cancelCfgBtn.setText("Cancel");
        cancelCfgBtn.addKeyListener(new ISPInfoforIPoverATM_Screen_cancelCfgBtn_keyAdapter(this));
        cancelCfgBtn.addActionListener(new ISPInfoforIPoverATM_Screen_cancelCfgBtn_actionAdapter(this));
        okCfgBtn.setText("OK");
        okCfgBtn.addKeyListener(new ISPInfoforIPoverATM_Screen_okCfgBtn_keyAdapter(this));
        okCfgBtn.addActionListener(new ISPInfoforIPoverATM_Screen_okCfgBtn_actionAdapter(this));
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
        jTable1.addFocusListener(new ISPInfoforIPoverATM_Screen_jTable1_focusAdapter(this));
        commitBtn.setToolTipText("");
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new ISPInfoforIPoverATM_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new ISPInfoforIPoverATM_Screen_commitBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(addBtn);
        jPanel2.add(deleteBtn);
        jPanel2.add(commitBtn);
        jPanel2.add(exportBtn);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        cfgPanel.add(jPanel3, BorderLayout.CENTER);
        cfgPanel.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(okCfgBtn);
        jPanel4.add(cancelCfgBtn);
        // Form grid: row 0 holds the name, row 1 the IP address and row 2 the VLAN ID, with labels
        // in column 0 and editors in column 1.
        jPanel3.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 15, 71, 15), 0, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 15, 6, 0), 0, 0));
        jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(64, 45, 0, 30), 132, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(64, 15, 0, 26), 0, 0));
        jPanel3.add(ipAddressField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 45, 0, 30), 132, 0));
        jPanel3.add(jSpinner1, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 45, 65, 30), 132, 0));
        // Delete starts disabled; the table's focus handlers enable it once a row is selected.
        deleteBtn.setEnabled(false);

        initTable(jTable1);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Disables or enables all five main buttons together. It is used around queries and sets so
     * the user cannot start another request meanwhile.
     */
    public void setBtnState(boolean state) {
        deleteBtn.setEnabled(state);
        refreshBtn.setEnabled(state);
        addBtn.setEnabled(state);
        exportBtn.setEnabled(state);
        commitBtn.setEnabled(state);
    }

    /**
     * Must run after cfgDlg is created; the fixed size set after pack overrides the packed size.
     */
    void initCfgDialog() {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(400, 350);
    }

    /**
     * The model refuses all edits, so rows change only through run(). Renderers and widths are
     * applied to jTable1 directly, so the table passed in is expected to be jTable1.
     */
    void initTable(JTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("No.");
        model.addColumn("Next-hop Name");
        model.addColumn("Next-hop IP");
        model.addColumn("VLAN");
        model.addColumn("MAC Address");
        model.addColumn("Status");
        for (int i = 0; i < jTable1.getColumnCount(); i++) {
            // Column 5 holds the Enable/Disable text and gets the admin-status renderer; all other
            // columns get the multi-colour renderer.
            if (i == 5) {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            } else {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
        jTable1.getColumn("No.").setMaxWidth(60);
        jTable1.getColumn("No.").setPreferredWidth(60);
        jTable1.getColumn("Next-hop IP").setMaxWidth(100);
        jTable1.getColumn("Next-hop IP").setPreferredWidth(100);
        jTable1.getColumn("VLAN").setMaxWidth(100);
        jTable1.getColumn("VLAN").setPreferredWidth(100);
    }

    // implementation of CustomInterface
    public void clearScreen() {
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    /**
     * Must be called before customInit, since customInit hands po to the SNMP helper.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Ties the screen to its parameters, builds the modal add dialog on the owning frame and
     * starts the first query.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        this.initCfgDialog();
        this.startQueryThread();
    }

    /**
     * Detaches listeners from both the panel and the dialog form, signals the query thread and
     * then frees the SNMP helper.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        this.stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Runs on the query thread. It clears the table, fetches all rows of the four queryOIDList
     * columns and converts each into a six-column table row. At the end it restores the buttons
     * and the cursor.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        this.clearScreen();
        boolean queryError = false;
        try {
            if (isThreadStop) return;
            Object result =
                    miniDslamUtil.queryValues(this.queryOIDList,
                            null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            System.out.println(result);
            // On a failed query the error is shown. If the helper has an error string, the method
            // returns here with only Refresh enabled; otherwise it goes on with queryError set.
            if (result == null ||
                    result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else {
                    String errorString = miniDslamUtil.getLastErrorString();
                    if (errorString != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                errorString, 0);
                    }
                }
                refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null) return;
                queryError = true;
            }
            // A null result casts to a null table, so no rows are added and the buttons are
            // restored below.
            SnmpVarBind[][] table = (SnmpVarBind[][]) result;
            Object rowData[][] = null;

            if (table != null && table.length > 0) {
                rowData = new Object[table.length][6]; //6 coloums
                for (int i = 0; i < rowData.length; i++) {
                    // A status value of "1" shows as Enable; any other value shows as Disable.
                    if (table[i][3].getVariable().toString().equals("1")) {
                        rowData[i][5] = "Enable";
                    } else {
                        rowData[i][5] = "Disable";
                    }
                    // Numbering uses the current row count, which grows by one as each row is
                    // added below, giving 1, 2, 3 and so on.
                    rowData[i][0] = String.valueOf(jTable1.getRowCount() + 1);
                    // the next-hop name is encoded in the OID index after the 13 column sub-ids
                    int[] Oids = table[i][0].getObjectID().toIntArray();
                    String ifName = "";
                    // Each index sub-id is narrowed to a byte and then turned into a char; for
                    // example, sub-ids 65 and 66 give the name "AB".
                    for (int k = 13; k < Oids.length; k++) {
                        ifName = ifName + String.valueOf((char) (byte) Oids[k]);
                    }
                    rowData[i][1] = ifName;
                    rowData[i][2] = table[i][0].getVariable().toString();
                    rowData[i][3] = table[i][1].getVariable().toString();

                    // Takes the first six chars of the MAC value's string, turns each char code
                    // into hex and pads it to two digits. Char codes 0, 26 and 255 give 00, 1a and
                    // ff, and all six are joined with hyphens. A value shorter than six chars
                    // makes charAt throw, which the catch below prints.
                    String macAddress[] = new String[6];
                    for (int j = 0; j < 6; j++) {
                        macAddress[j] = Integer.toHexString(table[i][2].getVariable().toString().charAt(j));
                        if (macAddress[j].length() == 1) {
                            macAddress[j] = "0" + macAddress[j];
                        }

                    }
                    rowData[i][4] = macAddress[0] + "-" + macAddress[1] + "-" + macAddress[2] + "-" + macAddress[3] + "-" + macAddress[4] + "-" + macAddress[5];

                    // Each row is added as soon as it is built, which is what advances the row
                    // numbering above.
                    if (rowData != null) {
                        ((DefaultTableModel) jTable1.getModel()).addRow(rowData[i]);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Both branches enable the same four buttons; Delete stays as the focus handlers left it.
        if (queryError) {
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
        // Add is disabled when exactly four rows are shown and enabled otherwise.
        if (jTable1.getRowCount() == 4) {
            addBtn.setEnabled(false);
        } else {
            addBtn.setEnabled(true);
        }
        setNormalCursor();
        refreshBtn.requestFocus();
    }

    /**
     * Called by the SNMP helper when a set from delete or configure finishes. It re-enables the
     * buttons and, on failure, shows either a timeout message or the helper's single-result
     * dialog. It re-queries in both cases so the table is read again after each set.
     */
    public void setResult(ConfigResultEvent event) {
        refreshBtn.setEnabled(true);
        addBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        commitBtn.setEnabled(true);
        Vector result = SNMPUtil.getConfigResult(event);
        if (!SNMPUtil.isConfigSuccess(result)) {
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
        }
        this.startQueryThread();
        setNormalCursor();
    }

    /**
     * Each call starts a new thread running run(); the flag is reset first so that an earlier
     * stopQueryThread does not stop the new run.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Setting the flag prevents the query only if run() has not yet passed its check.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Shows the screen in its own frame, then hands it to SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("Next-hop Infomation for IP over ATM Test");
        frame.setSize(400, 360);
        ISPInfoforIPoverATM_Screen fa = new ISPInfoforIPoverATM_Screen();
        frame.getContentPane().add(fa);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(fa);

    }

    public void addBtn_actionPerformed(ActionEvent e) {
        jTextField1.setText("");
        ipAddressField1.setText("0.0.0.0");
        jSpinner1.setValue(new Integer(1));
        cfgDlg.setTitle("Add Next-hop Infomation for IP over ATM");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
    }

    public void deleteBtn_actionPerformed(ActionEvent e) {
        delete();
    }

    /**
     * Asks for confirmation, then checks whether the selected next-hop name is still referenced
     * before setting its status column to 6 on the device. The outcome arrives in setResult.
     */
    public void delete() {
        int option = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Next-hop Information",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null);
        if (option == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            // Relies on a selected row; the name in column 1 identifies the entry on the device.
            int state = jTable1.getSelectedRow();
            String name = jTable1.getValueAt(state, 1).toString();
            SnmpVar values[] = {
                    new SnmpInt(6)
            };
            // The entry's row is addressed by appending the name, converted by SNMPUtil.strToOid,
            // to the status column OID.
            String delOidList[] = {
                    ".1.3.6.1.4.1.3646.1300.101.6.1.1.5." + SNMPUtil.strToOid(name)

            };
            try {
                Object result =
                        miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.11.1.1.7",
                                SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                // Only a timeout aborts here; other query failures fall through to the delete.
                if (result == null ||
                        result instanceof SnmpNull) {

                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    // refuse to delete a next-hop that is still referenced by a PVC
                    SnmpVarBind[][] table = (SnmpVarBind[][]) result;
                    // Any row whose first column equals the name blocks the delete and restores
                    // the buttons.
                    if (table != null && table.length > 0) {
                        for (int i = 0; i < table.length; i++) {
                            if (table[i][0].getVariable().toString().equals(name)) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on PVC.");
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
                // The buttons stay disabled until setResult re-enables them after the set
                // completes.
                miniDslamUtil.setValues(delOidList, values, SNMPUtil.SET_MULTIPLE_VALUE, "Next-hop Information Delete");
            } catch (Exception ex) {
                // If the set throws, only the cursor is reset and the buttons stay disabled.
                setNormalCursor();
            }
        }
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        this.startQueryThread();
    }

    /**
     * Builds a Vector whose first element is the column-name row, followed by the table's row
     * vectors in order; with three rows the export gets four entries.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDlg.addExportHeader("Title", "Next-hop Information");
        exportDlg.addDefaultExportHeader(props);
        DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
        Vector data = tableModel.getDataVector();
        Vector vecData = new Vector();
        Vector columnName = new Vector();//column Name
        for (int i = 0; i < tableModel.getColumnCount(); i++) {
            columnName.add(tableModel.getColumnName(i));
        }
        vecData.add(0, columnName);
        for (int i = 0; i < data.size(); i++) {
            vecData.add(i + 1, data.get(i));
        }
        exportDlg.setExportData(vecData);
        exportDlg.setVisible(true);
    }

    /**
     * Validates the dialog input in this order: a non-empty name, a name of at most 32 chars, a
     * last IP octet that is not zero, and no name or IP already shown in the table. It then asks
     * the device whether the name exists, and only on a null answer does it send the add.
     */
    public void configure() {
        if (jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
                    "Please enter the name!",
                    "Next-hop Information",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Next-hop name is too long! Its proper length must be no more than 32.",
                    "Invalid Next-hop name",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (Integer.parseInt(ipAddressField1.getText().split("\\.")[3]) == 0) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "IP Address is invalid, please input right ip address!",
                    "Invalid IP Address",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // Compares against the rows last read, so an entry added on the device since the last
        // refresh is caught only by the device query below.
        if (jTable1.getRowCount() > 0) {
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                if (jTextField1.getText().toString().equals(jTable1.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The name has existed!", "Next-hop Information", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
                if (ipAddressField1.getText().toString().equals(jTable1.getValueAt(i, 2).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The IP has existed!", "Next-hop Information", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }
        setBusyCursor();
        setBtnState(false);
        String nextHopName = jTextField1.getText();
        // A null result means no row with this name exists on the device yet. Any other result
        // skips the add with a warning: the dialog stays open and the buttons are restored.
        Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.6.1.1.1." + SNMPUtil.strToOid(nextHopName));
        if (result == null) {
            String nextHopIP = ipAddressField1.getText();
            // When the spinner's value is an Integer, its hashCode is the integer itself, so a
            // spinner showing 100 sends VLAN 100.
            int nextHopVLAN = jSpinner1.getValue().hashCode();
            // Values line up with setOidList: the IP goes to column 2, the VLAN to column 4 and 1
            // to column 5, each indexed by the name.
            SnmpVar values[] = {
                    new SnmpIpAddress(nextHopIP),
                    new SnmpInt(nextHopVLAN),
                    new SnmpInt(1)
            };
            String setOidList[] = {
                    ".1.3.6.1.4.1.3646.1300.101.6.1.1.2." + SNMPUtil.strToOid(nextHopName),
                    ".1.3.6.1.4.1.3646.1300.101.6.1.1.4." + SNMPUtil.strToOid(nextHopName),
                    ".1.3.6.1.4.1.3646.1300.101.6.1.1.5." + SNMPUtil.strToOid(nextHopName)

            };
            try {
                miniDslamUtil.setValues(setOidList, values, SNMPUtil.SET_MULTIPLE_VALUE, "Next-hop Information Add");
            } catch (Exception ex) {
                setNormalCursor();
            }
            // The dialog is hidden even if the set threw; the table is refreshed once setResult
            // runs.
            cfgDlg.setVisible(false);
        } else {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The name has existed!", "Next-hop Information", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            commitBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            setNormalCursor();
        }

    }

    /**
     * The dialog closes only through configure, after the input passes validation and the device
     * check.
     */
    public void okCfgBtn_actionPerformed(ActionEvent e) {
        configure();
    }

    /**
     * Closes the dialog without sending anything; the form is reset the next time Add is pressed.
     */
    public void cancelCfgBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }

    /**
     * Delete becomes usable only when the table gains focus with a row selected, and is disabled
     * on focus loss only if nothing is selected.
     */
    public void jTable1_focusGained(FocusEvent e) {
        if (jTable1.getSelectedRow() != -1) {
            deleteBtn.setEnabled(true);
        }
    }

    public void jTable1_focusLost(FocusEvent e) {
        if (jTable1.getSelectedRow() == -1) {
            deleteBtn.setEnabled(false);
        }
    }

    /**
     * Hands the shared parameters to a new CommitDialog, runs its commit and then releases it.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
        commitDialog.setParameterObject(po);
        commitDialog.commit();
        commitDialog.destroy();
    }

    /**
     * Enter released on a focused, enabled button acts as a click; the other key handlers below
     * follow the same rule.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }

    void addBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && addBtn.isEnabled()) {
            addBtn.doClick();
        }
    }

    void deleteBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && deleteBtn.isEnabled()) {
            deleteBtn.doClick();
        }
    }


    void commitBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.isEnabled()) {
            commitBtn.doClick();
        }
    }

    void exportBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && exportBtn.isEnabled()) {
            exportBtn.doClick();
        }
    }

    void okCfgBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && okCfgBtn.isEnabled()) {
            okCfgBtn.doClick();
        }
    }

    void cancelCfgBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && cancelCfgBtn.isEnabled()) {
            cancelCfgBtn.doClick();
        }
    }
}
