/*
 * Shows the device's filter-rule-to-interface mappings in a read-only table and lets the user add
 * or delete one through a modal dialog, all over SNMP through an SNMPUtil helper. A background
 * thread walks one table column, builds each row from the index parts of each returned OID, and
 * hands the rows to the Swing thread with invokeLater. Add and delete send SNMP sets. The helper
 * reports each outcome to setResult, which shows any error and starts a fresh query so the table
 * follows the device. customInit must run before Add is used, since it creates the dialog and
 * hands the helper the ParameterObject that setProperties fills.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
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
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Runnable lets startQueryThread run this panel's own query on a new thread, and
 * ConfigResultListener routes set results back into setResult.
 */
public class FilterMapping_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    Properties props = null;
    /**
     * The same object is filled by setProperties and given to the helper in customInit, so both
     * see one set of connection parameters.
     */
    private ParameterObject po = new ParameterObject();
    boolean isThreadStop = false;

    private Applet applet = null;

    // for Configuration and Query
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * run holds this lock for a whole query, so overlapping refresh threads take turns instead of
     * clearing and filling the table at the same time.
     */
    private final Object queryLock = new Object();

    /**
     * Null until customInit creates it, so the Add and Cancel handlers depend on customInit having
     * run.
     */
    JDialog cfgDlg = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton deleteBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    MultiColorTable jTable1 = new MultiColorTable();
    JPanel cfgPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel2 = new JLabel();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    JRadioButton jRadioButton4 = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public FilterMapping_Screen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }	
    public FilterMapping_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }	

    /**
     * Builds the main panel, with the table above a refresh/add/delete bar, and the separate
     * cfgPanel that becomes the dialog's content. The four radio buttons share one group, so
     * exactly one target can be selected. The SNMP helper is created last, and this panel is
     * registered as its result listener.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        this.setBorder(null);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new FilterMapping_Screen_deleteBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new FilterMapping_Screen_refreshBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addActionListener(new FilterMapping_Screen_addBtn_actionAdapter(this));
        cfgPanel.setLayout(borderLayout3);
        jPanel4.setBorder(border1);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(gridBagLayout1);
        okBtn.setText("OK");
        okBtn.addActionListener(new FilterMapping_Screen_okBtn_actionAdapter(this));
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new FilterMapping_Screen_cancelBtn_actionAdapter(this));
        jLabel1.setText("Select a rule: ");
        jLabel2.setText("Mapping to");
        jRadioButton1.setText("All CPE interfaces");
        jRadioButton2.setText("All Ethernet interfaces");
        jRadioButton3.setText("All EOA interfaces");
        jRadioButton4.setText("All interfaces");
        jTable1.addFocusListener(new FilterMapping_Screen_jTable1_focusAdapter(this));
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(deleteBtn, null);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        cfgPanel.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(okBtn, null);
        jPanel4.add(cancelBtn, null);
        cfgPanel.add(jPanel3, BorderLayout.CENTER);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);
        buttonGroup1.add(jRadioButton4);
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 33, 0, 0), 0, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(37, 33, 0, 14), 0, 0));
        jPanel3.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(25, 42, 0, 124), 94, 0));
        jPanel3.add(jRadioButton1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(33, 42, 0, 124), 0, -3));
        jPanel3.add(jRadioButton2, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 42, 0, 102), 0, -3));
        jPanel3.add(jRadioButton3, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 42, 0, 124), 0, -3));
        jPanel3.add(jRadioButton4, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 42, 12, 152), 0, -3));

        initTable();
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        // With the no-argument constructor, as used by main, the applet passed here is null.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Swaps in a model whose cells are never editable, then adds the three columns that runQuery
     * fills in this order: rule ID, target, order.
     */
    void initTable() {
        jTable1.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();

        model.addColumn("Rule ID");
        model.addColumn("Mapping to Interface");
        model.addColumn("Rule Order");
    }

    /**
     * The dialog is modal, so setVisible(true) in addBtn_actionPerformed blocks until OK or Cancel
     * hides it.
     */
    void initDlg() {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.setTitle("Filter Mapping");
        cfgDlg.setSize(500, 300);
        UIUtil.centerWindow(cfgDlg);
    }

    /* CustomInterface */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);

        // The dialog is owned by the frame that UIUtil.getFrame finds for this panel.
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initDlg();

        // Loads the table as soon as the screen is set up.
        startQueryThread();
    }    
    public void destroy() {
        stopQueryThread();
    }

    /* CustomInterface */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    public void setBtnState(boolean state) {
        refreshBtn.setEnabled(state);
        addBtn.setEnabled(state);
        deleteBtn.setEnabled(state);

    }

    /* Runnable */
    public void run() {
        // A second query thread blocks here until the current one has finished.
        synchronized (queryLock) {
            runQuery();
        }
    }

    /**
     * Runs off the Swing thread. The buttons are disabled and the table cleared through
     * invokeLater, the column is read in one multi-row query, and one addRow is queued per
     * returned row.
     */
    private void runQuery() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                setBusyCursor();
                setBtnState(false);
                clearScreen();
            }
        });

        String[] oids;
        oids = new String[1];
        // The rule ID and target group of each row come from the index of each returned OID, not
        // from its value.
        oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4";

        try {
            Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            // A null or SnmpNull result means the query failed. The error is read here on the
            // worker thread and copied into finals for the message shown later on the Swing
            // thread.
            if (result == null || result instanceof SnmpNull) {
                final int errorCode = miniDslamUtil.getLastErrorCode();
                final String errorString = miniDslamUtil.getLastErrorString();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (errorCode == SNMPUtil.TIMEOUT) {
                            SNMPUtil.showStatus(UIUtil.getFrame(FilterMapping_Screen.this), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                        }
                        else if (errorString != null)
                            SNMPUtil.showStatus(UIUtil.getFrame(FilterMapping_Screen.this), "Query Result", errorString, JOptionPane.ERROR_MESSAGE);

                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                    }
                });

                // Stops here only when the helper holds an error string; otherwise it falls
                // through to the row handling and to the final re-enable step.
                if (miniDslamUtil.getLastErrorString() != null)
                    return;
            }
            
            SnmpVarBind[][] vbs = (SnmpVarBind[][])result;
            Object[][] data = null;

            if (vbs != null && vbs.length > 0) {
                data = new Object[vbs.length][3];
                for (int i = 0; i < data.length; i++) {
                    // Long parts are needed because group values such as 4294967291 exceed the int
                    // range. Part 16 is the rule ID and part 14 the group, so for
                    // ...10.10.1.4.4294967291.1.7 the row reads rule 7, All CPE interfaces.
                    long[] iIds = vbs[i][0].getObjectID().toLongArray();

                    data[i][0] = iIds[16] + "";
                    // The index is compared as text, so 4294967291 must match exactly; any other
                    // group index is shown as its raw code in the "Mapping to Interface" cell.
                    if((iIds[14] + "").equals("4294967291"))
                        data[i][1] = "All CPE interfaces";
                    else if((iIds[14] + "").equals("4294967293"))
                        data[i][1] = "All Ethernet interfaces";
                    else if((iIds[14] + "").equals("4294967294"))
                        data[i][1] = "All EOA interfaces";
                    else if((iIds[14] + "").equals("4294967295"))
                        data[i][1] = "All interfaces";
                    else
                        data[i][1] = iIds[14] + "";
                    // The walked column's own value fills the Rule Order cell; for rows created by
                    // add it equals the rule ID.
                    data[i][2] = vbs[i][0].getVariable().toString();

                    if (data != null) {
                        // Each row array is bound to its own final, so every queued task adds its
                        // own row, and the rows appear in the order the walk returned them.
                        final Object[] rowData = data[i];
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                ((DefaultTableModel)jTable1.getModel()).addRow(rowData);
                            }
                        });
                    }
                }
            }

        } catch (Exception e) {
            // Exceptions are only printed, so the re-enable step below still runs.
            e.printStackTrace();
        }

        // Refresh and add are re-enabled; delete stays disabled until the table regains focus
        // with a row selected.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                refreshBtn.setEnabled(true);
                addBtn.setEnabled(true);
                setNormalCursor();
                refreshBtn.requestFocus();
            }
        });
    }
    /**
     * The helper calls this after an add or delete set. It re-enables refresh and add, shows a
     * timeout message or the per-item result on failure, and then starts a new query in every
     * case, so the table also reloads after success.
     */
    public void setResult(ConfigResultEvent event) {
        refreshBtn.setEnabled(true);
        addBtn.setEnabled(true);

        Vector result = SNMPUtil.getConfigResult(event);
        boolean isSuccess = SNMPUtil.isConfigSuccess(result);
        if (!isSuccess) {
            if (SNMPUtil.isTimeOut(result))
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
        }
        startQueryThread();
        setNormalCursor();
    }
    /**
     * Resets the dialog so each Add starts with an empty rule list and All CPE interfaces
     * selected.
     */
    public void clearCfgDlg() {
        jComboBox1.removeAllItems();
        jRadioButton1.setSelected(true);;
    }
    public void clearScreen() {
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }
    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Each call starts a new thread without waiting for the previous one; queries run one at a
     * time, so a later query waits until an earlier one has filled the table.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }
    /**
     * Only the most recently started thread is interrupted, because earlier threads are no longer
     * referenced.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Test entry point that shows the panel in a plain frame without an applet and hands it to
     * SNMPUtil.initForTest; customInit is not called here.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("Access Control List");
        frame.setSize(400, 360);
        FilterMapping_Screen panel = new FilterMapping_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(panel);
    }
    /**
     * Fills the rule combo with rule IDs from a walk of another column. It runs on the calling
     * thread, which is the Swing thread when reached from Add. Part 14, the first index part after
     * the 14-part column OID, is taken as the rule ID.
     */
    public void refreshDlg() {
        jComboBox1.removeAllItems();
        String[] oids = new String[1];
        oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2";
        try {
            Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);

                // On failure the combo stays empty, so add() later reports that no rule is
                // selected.
                if (miniDslamUtil.getLastErrorString() != null)
                    return;
            }
            SnmpVarBind[][] vbs = (SnmpVarBind[][])result;
            
            if(vbs != null && vbs.length > 0){
                for(int i = 0; i < vbs.length; i++){

                    int[] iIds = vbs[i][0].getObjectID().toIntArray();
                    jComboBox1.addItem(iIds[14] + "");
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The combo is refilled before the modal dialog is shown, so its list reflects the device at
     * the moment of opening.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        clearCfgDlg();
        refreshDlg();
        cfgDlg.setVisible(true);
    }

    public void cancelBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }
    public void showMessage(String msg,JPanel panel)
    {
        JOptionPane.showConfirmDialog(UIUtil.getWindow(panel), msg, "Filter Rule",
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);

    }
    /**
     * Checks that a rule is chosen and not already in the table, maps the selected radio button to
     * its group number, and sets two columns of the row indexed group.1.rule in one request. The
     * dialog closes before setResult reports the outcome.
     */
    public void add() {
        if(jComboBox1.getSelectedItem() == null){
            showMessage("Please select a rule!",cfgPanel);
            return;
        }

        String jComboBox_Str = jComboBox1.getSelectedItem().toString();
        if(jTable1.getRowCount() > 0){
            for(int i = 0; i < jTable1.getRowCount(); i++){
                // A rule may map to only one target: an existing row with the same rule ID blocks
                // the add, whatever its group.
                if(jComboBox_Str.equals(jTable1.getValueAt(i,0).toString())){
                        showMessage("The Rule already mapping to " + jTable1.getValueAt(i,1).toString(),cfgPanel);
                    return;
                }
            }
        }
        
        String oid_index = "";
        if(jRadioButton1.isSelected())
            oid_index = "4294967291";
        else if(jRadioButton2.isSelected())
            oid_index = "4294967293";
        else if(jRadioButton3.isSelected())
            oid_index = "4294967294";
        else if(jRadioButton4.isSelected())
            oid_index = "4294967295";
        // The buttons stay disabled until setResult re-enables refresh and add.
        setBusyCursor();
        setBtnState(false);

        SnmpVar[] value = new SnmpVar[2];
        value[0] = new SnmpInt(4);
        value[1] = new SnmpInt(Integer.parseInt(jComboBox_Str));

        String[] oid = new String[2];
        // Example: rule 7 with All Ethernet interfaces gives ...10.10.1.5.4294967293.1.7 set to 4
        // and ...10.10.1.4.4294967293.1.7 set to 7, the second becoming the shown Rule Order.
        oid[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5." + oid_index + ".1." + jComboBox_Str;
        oid[1] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4." + oid_index + ".1." + jComboBox_Str;
        try {
            miniDslamUtil.setValues(oid, value, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Mapping Add");
        } catch (Exception e) {
            e.printStackTrace();
        }
        cfgDlg.setVisible(false);
    }
    public void okBtn_actionPerformed(ActionEvent e) {
        add();
    }
    /**
     * Asks for confirmation, then rebuilds the row index from the selected row. Column 0 gives the
     * rule and column 1 the group: the four labels turn back into their numbers, and any other
     * text is used as-is, mirroring how runQuery shows unknown groups.
     */
    public void delete() {
        if (JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Are you sure to delete?", "Filter Mapping", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int selectRow = jTable1.getSelectedRow();
            String mappingRule =jTable1.getValueAt(selectRow, 0).toString();

            String oid_index = jTable1.getValueAt(selectRow, 1).toString();
            if(jTable1.getValueAt(selectRow, 1).toString().equals("All CPE interfaces"))
                oid_index = "4294967291";
            else if(jTable1.getValueAt(selectRow, 1).toString().equals("All Ethernet interfaces"))
                oid_index = "4294967293";
            else if(jTable1.getValueAt(selectRow, 1).toString().equals("All EOA interfaces"))
                oid_index = "4294967294";
            else if(jTable1.getValueAt(selectRow, 1).toString().equals("All interfaces"))
                oid_index = "4294967295";

            SnmpVar[] value = new SnmpVar[1];
            value[0] = new SnmpInt(6);

            String[] oid = new String[1];
            // Example: row (7, All EOA interfaces) gives ...10.10.1.5.4294967294.1.7, set to 6;
            // column 4 is not touched.
            oid[0] = ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5." + oid_index + ".1." + mappingRule;

            try {
                miniDslamUtil.setValues(oid, value, SNMPUtil.SET_MULTIPLE_VALUE, "Filter Mapping Delete");
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }
    public void deleteBtn_actionPerformed(ActionEvent e) {
        delete();
    }

    /**
     * The selection is checked only when focus arrives, so picking another row while the table
     * keeps focus does not call this again.
     */
    public void jTable1_focusGained(FocusEvent e) {
        if (jTable1.getSelectedRow() != -1) {
            deleteBtn.setEnabled(true);
        }

    }

    /**
     * Every click starts a new thread; the threads queue on queryLock and each clears and refills
     * the table in turn.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }
}
