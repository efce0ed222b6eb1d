/*
 * Shows the MAC limit and administrative state of each VLAN, read over SNMP one block of VLAN IDs
 * at a time, and lets the user change the values for one VLAN. A background thread started by
 * startQueryThread queries the block chosen in the combo box and hands each row to the Swing event
 * thread for the table. Modify copies the selected row into a modal dialog. OK then sends a MAC
 * limit check and waits for setResult to signal its outcome through the wait and error flags
 * before issuing the SNMP set. When the set result arrives in setResult, success starts a fresh
 * query and failure shows the error and re-enables the buttons.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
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
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class MacLimit_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * OK sets this to true before the MAC limit check, and setResult clears it on success;
     * waitForResponce polls it. It is volatile so the callback's write is seen by the polling
     * thread.
     */
    private volatile boolean wait = false;
    /**
     * setResult sets this when the check fails, which makes waitForResponce return false at once.
     */
    private volatile boolean error = false;
    /**
     * Tells setResult which request a result belongs to. "Check PVC" sends it to the check
     * handling and is reset to empty afterwards; any other value treats it as the result of the
     * MAC limit set.
     */
    private volatile String CONFIG_ACTION = "";

    Properties props = null;
    boolean isThreadStop = false;
    /**
     * Holds the device parameters from setProperties. customInit gives it to the SNMP helper, and
     * export adds it as the default header.
     */
    private ParameterObject po = new ParameterObject();

    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;

    /**
     * The current query thread, replaced on every startQueryThread call.
     */
    private Thread queryThread = null;

    JDialog dlg = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
            new Color(148, 145, 140));
    JButton exportBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton refreshBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    SortTable jTable1 = new SortTable();
    SortTableModel sortTableModel = null;
    JPanel cfgPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JButton cancelBtn = new JButton();
    JButton okBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    NumberJSpinner jSpinner1 = new NumberJSpinner(1, 1, 5376, 1, "MAC Limit");
    ButtonGroup buttonGroup1 = new ButtonGroup();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel5 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel4 = new JLabel();
    /**
     * Selects the block of VLAN IDs to show; run computes the ID range from the item index.
     */
    JComboBox jComboBox1 = new JComboBox();

    public MacLimit_Screen() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public MacLimit_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds both the main panel and the edit dialog's content (cfgPanel) and wires the click and
     * Enter-key adapters of every button. It also registers this screen as the config result
     * listener of a new SNMP helper, so setValues outcomes come back through setResult.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setBorder(border1);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new MacLimit_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new MacLimit_Screen_exportBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new MacLimit_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new MacLimit_Screen_modifyBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new MacLimit_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new MacLimit_Screen_refreshBtn_actionAdapter(this));
        jTable1.addFocusListener(new MacLimit_Screen_jTable1_focusAdapter(this));
        jTable1.addMouseListener(new MacLimit_Screen_jTable1_mouseAdapter(this));
        cfgPanel.setLayout(borderLayout3);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(gridBagLayout1);
        jPanel4.setBorder(border1);
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new MacLimit_Screen_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new MacLimit_Screen_cancelBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addKeyListener(new MacLimit_Screen_okBtn_keyAdapter(this));
        okBtn.addActionListener(new MacLimit_Screen_okBtn_actionAdapter(this));
        jLabel1.setText("VLAN ID: ");
        jLabel2.setText("Administrative State: ");
        jLabel3.setText("MAC Limit: ");
        jTextField1.setEditable(false);
        jTextField1.setText("");
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jPanel5.setBorder(border1);
        jPanel5.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel4.setText("VLAN:");
        jComboBox1.setMinimumSize(new Dimension(120, 24));
        jComboBox1.setPreferredSize(new Dimension(120, 24));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(modifyBtn, null);
        jPanel2.add(exportBtn, null);
        this.add(jPanel5, BorderLayout.NORTH);
        jPanel5.add(jLabel4, null);
        jPanel5.add(jComboBox1, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        cfgPanel.add(jPanel3, BorderLayout.CENTER);
        cfgPanel.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(okBtn, null);
        jPanel4.add(cancelBtn, null);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        jPanel3.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(54, 65, 0, 55), 0, 0));
        jPanel3.add(jLabel2,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(44, 65, 0, 0), 0, 0));
        jPanel3.add(jLabel3,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(44, 65, 61, 49), 0, 0));
        jPanel3.add(jTextField1,
                new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(54, 22, 0, 62), 139, 0));
        jPanel3.add(jSpinner1, new GridBagConstraints(1, 2, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(41, 22, 61, 62), 118, 0));
        jPanel3.add(jRadioButton1, new GridBagConstraints(1, 1, 1, 2, 0.0, 0.0, GridBagConstraints.NORTH,
                GridBagConstraints.NONE, new Insets(40, 22, 116, 0), 0, 0));
        jPanel3.add(jRadioButton2,
                new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
                        new Insets(40, 17, 116, 72), 0, 0));

        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);

        // applet is null when the screen is built through the no-argument constructor used by
        // main.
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

    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Finishes setup: gives the parameter object to the SNMP helper, builds the table model and
     * renderers, creates the modal edit dialog, fills the VLAN block list and starts the first
     * query.
     */
    public void customInit(Applet applet) {
        //Set parameter for SnmpUtil
        miniDslamUtil.setParameterObject(po);
        initTableHeader(jTable1);

        //Table Cell Color Change
        for (int i = 0; i < jTable1.getColumnCount(); i++) {
            // Column 1 holds the admin status text, so it gets its own renderer; the other columns
            // use the multi-colour renderer.
            if (i == 1)
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }

        // dialog initialization
        dlg = new JDialog(UIUtil.getFrame(this));
        dlg.setTitle("MAC Limit");
        initDialog(dlg, cfgPanel);

        // The update steps i by 100 in total, giving 1 - 100, 101 - 200, ..., 3901 - 4000 as items
        // 0 to 39. The next value, 4001, fails the test, so the shorter last block is added by
        // hand as item 40.
        for (int i = 1; i <= 4000; i++, i += 99) {
            jComboBox1.addItem(new StringBuffer().append(i).append(" - ").append((i + 99)).toString());
        }
        jComboBox1.addItem("4001 - 4094");

        // The listener is added only after the items exist. Adding the first item to an empty
        // combo box selects it and fires an action event, which would otherwise start a query
        // while the list is being filled.
        jComboBox1.addActionListener(new MacLimit_Screen_jComboBox1_actionAdapter(this));
        startQueryThread();
    }

    /**
     * Makes the dialog modal, so modifyBtn_actionPerformed blocks until OK or Cancel hides it. The
     * fixed 500 x 350 size set after pack replaces the packed size.
     */
    void initDialog(JDialog dlg, JPanel view) {
        dlg.getContentPane().add(view);
        dlg.setModal(true);
        dlg.pack();
        dlg.setResizable(false);
        dlg.setSize(500, 350);
    }

    public void initTableHeader(SortTable jTable1) {
        String vect[] = { "VLAN ID", "Admin Status", "MAC Limit" };

        // Cells are read-only; values change only through the edit dialog.
        sortTableModel = new SortTableModel(vect, 0) {
            public boolean isCellEditable(int rowIndex, int mColIndex) {
                return false;
            }
        };

        // Both calls point the table at the same model, which clearScreen, run and export later
        // cast to DefaultTableModel.
        jTable1.setSortTableModel(sortTableModel);
        jTable1.setModel(sortTableModel);
    }

    //removeAllListener
    public void destroy() {
        // Detaches listeners from both the main panel and the dialog content, stops the query
        // thread and frees the SNMP helper's resources.
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Each call creates and starts a new thread running run(); a thread that is already running is
     * not stopped here.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        // The reference is dropped after the interrupt, so the next start creates a new thread.
        isThreadStop = true;
        if (queryThread != null)
            queryThread.interrupt();

        queryThread = null;
    }

    /**
     * Removes all rows but keeps the column headers.
     */
    public void clearScreen() {
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        model.setRowCount(0);
    }

    /**
     * Locks the controls while a query or set is in progress and unlocks them afterwards.
     */
    public void setBtnState(boolean enable) {
        jComboBox1.setEnabled(enable);
        exportBtn.setEnabled(enable);
        refreshBtn.setEnabled(enable);
        modifyBtn.setEnabled(enable);
    }

    /**
     * Query loop for the background thread. Every UI change goes through invokeLater: first lock
     * the controls and clear the table, then add one row per VLAN, and finally unlock.
     */
    public void run() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                setBusyCursor();
                setBtnState(false);
                clearScreen();
            }
        });

        try {
            int startVlanId;
            int endVlanId;
            // Item 40 is the 4001 - 4094 block. Any other index n covers 100n + 1 to 100(n + 1);
            // for example, index 2 gives 201 to 300.
            if (jComboBox1.getSelectedIndex() == 40) {
                startVlanId = 4001;
                endVlanId = 4094;
            } else {
                startVlanId = 1 + jComboBox1.getSelectedIndex() * 100;
                endVlanId = 100 * (jComboBox1.getSelectedIndex() + 1);
            }

            // Sends one SNMP request per VLAN, fetching two columns indexed by the VLAN ID. The
            // first value becomes the MAC Limit cell and the second the Admin Status cell.
            for (int vlanID = startVlanId; vlanID <= endVlanId; vlanID++) {
                // Query Table Values
                String oids[] = { ".1.3.6.1.4.1.3646.1300.101.1.16.5.1.1.2." + vlanID,
                        ".1.3.6.1.4.1.3646.1300.101.1.16.5.1.1.3." + vlanID };

                Object ret = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

                //device unreachable
                if (ret == null || ret instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.ERROR_MESSAGE);
                    } else if (miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                    }
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            refreshBtn.setEnabled(true);
                            jComboBox1.setEnabled(true);
                        }
                    });
                }

                SnmpVar[] varBinds = (SnmpVar[]) ret;
                // Final so the invokeLater task below can capture it; a fresh array per VLAN keeps
                // each queued row separate.
                final Object row[] = new Object[3];
                row[0] = String.valueOf(vlanID);

                // Status codes map 0 to Unknown, 1 to Enable and 2 to Disable; any other value
                // leaves the cell null.
                if (Integer.parseInt(varBinds[1].toString()) == 0)
                    row[1] = "Unknown";
                else if (Integer.parseInt(varBinds[1].toString()) == 1)
                    row[1] = "Enable";
                else if (Integer.parseInt(varBinds[1].toString()) == 2)
                    row[1] = "Disable";
                row[2] = varBinds[0].toString();

                // Rows are added on the event thread in the order they were queued, so the table
                // fills in VLAN ID order.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
                        model.addRow(row);
                    }
                });
            }
        } catch (Exception ex) {
            // Any exception ends the loop early; rows already queued stay in the table.
            ex.printStackTrace();
        }

        // Runs even after an exception. Modify stays off because the cleared table has no
        // selection; selecting a row and focusing the table turns it back on.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                setBtnState(true);
                modifyBtn.setEnabled(false);
                refreshBtn.requestFocus();
                setNormalCursor();
            }
        });
    }

    /**
     * Polls every 250 ms and blocks the calling thread meanwhile. It returns true once setResult
     * clears wait, and false if setResult sets error or the total sleep time passes
     * SNMPUtil.CONFIGTASK_TIME_OUT.
     */
    boolean waitForResponce() throws InterruptedException {
        int i = 0;
        while (true) {
            Thread.sleep(250);
            if (error == true)
                return false;
            if (wait == false)
                break;
            // i counts milliseconds slept and is compared before the increment. With a limit of
            // 1000, the check sees 0, 250, 500, 750, 1000 and then 1250, so it gives up after the
            // sixth sleep.
            if (i > SNMPUtil.CONFIGTASK_TIME_OUT)
                return false;
            i += 250;
        }
        return true;
    }

    /**
     * Called by the SNMP helper with the outcome of an asynchronous request, and CONFIG_ACTION
     * decides the branch. The MAC limit check only updates the flags that waitForResponce reads;
     * any other result is treated as the set sent by OK.
     */
    public void setResult(ConfigResultEvent evt) {
        Vector configResult = SNMPUtil.getConfigResult(evt);
        if (CONFIG_ACTION.equals("Check PVC")) {
            if (SNMPUtil.isConfigSuccess(configResult)) {
                // Releases waitForResponce with true.
                wait = false;
            } else {
                // Makes waitForResponce return false, so OK stops without sending the set.
                error = true;
                if (SNMPUtil.isTimeOut(configResult)) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                } else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
                }
            }
            // Cleared so the next result is handled as the set.
            CONFIG_ACTION = "";
        } else {
            // On success, the new query restores the buttons and cursor itself. On failure, the
            // buttons are re-enabled here because no query will run.
            if (SNMPUtil.isConfigSuccess(configResult)) {
                // Apply Success
                startQueryThread();
            } else {
                if (SNMPUtil.isTimeOut(configResult)) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                } else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
                }
                setBtnState(true);
            }
            setNormalCursor();
        }
    }

    /**
     * Test harness that shows the screen in a frame without an applet and lets
     * SNMPUtil.initForTest set it up.
     */
    public static void main(String args[]) {
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Profile List Test");
        frame.setSize(600, 480);
        MacLimit_Screen panel = new MacLimit_Screen();
        frame.getContentPane().add(panel);

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(panel);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Builds the export as a list of rows: the column names first, then every data row in model
     * order.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        dialog.addExportHeader("Title", "MAC Limite");
        dialog.addDefaultExportHeader(po);
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        Vector columnDataVector = model.getDataVector();
        Vector dataVector = new Vector();
        Vector label = new Vector();
        for (int i = 0; i < model.getColumnCount(); i++) {
            label.add(model.getColumnName(i));
        }
        dataVector.add(label);
        for (int i = 0; i < columnDataVector.size(); i++) {
            dataVector.add(columnDataVector.get(i));
        }
        dialog.setExportData(dataVector);
        dialog.setVisible(true);
    }

    /**
     * Enables Modify only when a row is selected and Refresh is enabled; Refresh is disabled while
     * a query or set is running.
     */
    public void jTable1_focusGained(FocusEvent e) {
        if (jTable1.getSelectedRow() != -1 && refreshBtn.isEnabled() == true) {
            modifyBtn.setEnabled(true);
        }
    }

    /**
     * Modify stays on while a row is still selected, so moving focus to the Modify button itself
     * does not disable it.
     */
    public void jTable1_focusLost(FocusEvent e) {
        if (jTable1.getSelectedRow() == -1) {
            modifyBtn.setEnabled(false);
        }
    }

    /**
     * Copies the selected row into the dialog; the MAC Limit cell must parse as an integer. For an
     * Unknown status neither radio button is set here, so the dialog keeps whichever one was
     * chosen last.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        int selectedRow = jTable1.getSelectedRow();
        jTextField1.setText(jTable1.getValueAt(selectedRow, 0).toString());
        jSpinner1.setValue(new Integer(Integer.parseInt(jTable1.getValueAt(selectedRow, 2).toString())));
        if (jTable1.getValueAt(selectedRow, 1).toString().equals("Enable"))
            jRadioButton1.setSelected(true);
        else if (jTable1.getValueAt(selectedRow, 1).toString().equals("Disable"))
            jRadioButton2.setSelected(true);

        UIUtil.centerWindow(dlg);
        // The dialog is modal, so this call returns only after OK or Cancel hides it.
        dlg.setVisible(true);
    }

    /**
     * A double click acts as Modify, but only while Modify is enabled.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if (e.getClickCount() >= 2 && modifyBtn.isEnabled())
            modifyBtn_actionPerformed(null);
    }

    public void cancelBtn_actionPerformed(ActionEvent e) {
        dlg.setVisible(false);
    }

    /**
     * Checks and applies the dialog values. The OIDs and the value array are in matching order:
     * column 2 gets the MAC limit and column 3 the admin status, mirroring the read in run.
     */
    public void okBtn_actionPerformed(ActionEvent e) {
        int vlanID = Integer.parseInt(jTextField1.getText());
        String oids[] = { ".1.3.6.1.4.1.3646.1300.101.1.16.5.1.1.2." + vlanID,
                ".1.3.6.1.4.1.3646.1300.101.1.16.5.1.1.3." + vlanID };

        int maclimit = Integer.parseInt(jSpinner1.getValue().toString());
        // Stays 0 if neither radio button is selected.
        int adminstatus = 0;

        if (jRadioButton1.isSelected())
            adminstatus = 1;
        else if (jRadioButton2.isSelected())
            adminstatus = 2;

        SnmpVar varBinds[] = { new SnmpInt(maclimit), new SnmpInt(adminstatus) };

        try {
            // The flags are set before the check is sent, so a fast result in setResult cannot be
            // missed; props must already be set via setProperties, since DEVICE_TYPE is read from
            // it.
            wait = true;
            error = false;
            CONFIG_ACTION = "Check PVC";
            PvcCheck.checkMacLimit(miniDslamUtil, vlanID,
                    Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
            // A false return means the check failed (already reported by setResult) or timed out;
            // the dialog stays open.
            if (!waitForResponce())
                return;
            int totalMacLimit = PvcCheck.getCheckPvcResult(miniDslamUtil,
                    Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
            // -999 marks a failed check; otherwise the total is compared with the requested limit.
            // For example, a total of 300 blocks a limit of 200 with Enable selected, but the same
            // values pass with Disable.
            if (totalMacLimit == -999) {
                JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Check MAC Limit Failed!");
                return;
            } else if (totalMacLimit > maclimit && adminstatus == 1) {
                JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
                        "Sum of used MAC limits is greater than VLAN MAC limit!");
                return;
            }

            // The controls stay locked until setResult handles the outcome of the set.
            setBusyCursor();
            setBtnState(false);

            // The set is asynchronous: its result arrives later in setResult, with CONFIG_ACTION
            // empty.
            miniDslamUtil.setValues(oids, varBinds, SNMPUtil.SET_MULTIPLE_VALUE, "MAC Limit Modify");
        } catch (Exception ex) {
            // Any exception, such as unparsable text, restores the cursor; the dialog is still
            // hidden below.
            setNormalCursor();
        }
        // Reached after the set is sent or after an exception; the early returns above keep the
        // dialog open for correction.
        dlg.setVisible(false);
    }

    /**
     * Enter on a focused button acts as a click, but only while the button is enabled; the
     * handlers below follow the same pattern.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }

    void modifyBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
            modifyBtn.doClick();
        }
    }

    void exportBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
            exportBtn.doClick();
        }
    }

    void okBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled()) {
            okBtn.doClick();
        }
    }

    void cancelBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()) {
            cancelBtn.doClick();
        }
    }

    /**
     * Choosing a different VLAN block starts a new query for it.
     */
    public void jComboBox1_actionPerformed(ActionEvent e) {
        startQueryThread();
    }
}
