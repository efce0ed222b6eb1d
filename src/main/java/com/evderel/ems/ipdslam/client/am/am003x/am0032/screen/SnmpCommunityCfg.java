/*
 * Shows a device's SNMP community table in a Swing panel and lets the user add entries, change
 * their permission or remove them through SNMP SET requests. startQueryThread runs run on a
 * background thread, which walks two table columns with the SNMPUtil helper, rebuilds each
 * community name from the returned OIDs and fills a read-only JTable. Add and Modify share one
 * modal dialog whose OK button dispatches on actionType. Delete first checks the selected rows
 * against protected names, the connection properties and a trap table. SET outcomes come back
 * through setResult, which re-runs the query on success; setProperties and then customInit must be
 * called before use, and destroy afterwards.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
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

public class SnmpCommunityCfg extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    /**
     * Holds the connection properties from setProperties; customInit hands it to the SNMP helper
     * and the Commit button hands it to a CommitDialog, so setProperties must run before either.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * SNMP helper built in jbInit; it performs every query and SET on this screen, and this panel
     * is registered with it as the config result listener.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * The current query thread, replaced on each refresh rather than reused.
     */
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread and checked right after a query returns, so a stopped query leaves
     * the table untouched.
     */
    private boolean isThreadStop = false;
    /**
     * Read by deleteCommunity for the COMMUNITY and WRITECOMMUNITY keys and passed to the export
     * header; null until setProperties runs.
     */
    private Properties props = null;

    /**
     * Columns walked by run: the first column's values are read as the access permission and the
     * second column's as the status, and both share the OID suffix that carries the community
     * name.
     */
    private String[] queryOIDList = new String[]{".1.3.6.1.4.1.3646.1300.100.1.7.1.1.2",
                                                 ".1.3.6.1.4.1.3646.1300.100.1.7.1.1.3"};

    /* Action Type */
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    /**
     * Set by the Add and Modify handlers before the shared dialog opens; okBtn_actionPerformed
     * reads it to choose addCommunity or modifyCommunity.
     */
    private int actionType = ADD;

    /**
     * Row limit used by setBtnState: with 8 rows in the table Add stays disabled even when the
     * other buttons are enabled.
     */
    public static final int MAXSIZE = 8;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    BorderLayout borderLayout2 = new BorderLayout();
    JButton commitBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, new Color(255,
                                                                                     255,
                                                                                     255),
                                                      new Color(165, 163, 151));
    JButton modifyBtn = new JButton();
    JPanel cfgPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JButton cancelBtn = new JButton();
    JButton okBtn = new JButton();
    Border border2 = BorderFactory.createEtchedBorder(Color.white,
                                                      new Color(165, 163, 151));
    Border border3 = new TitledBorder(border2, "Snmp Community Information");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JTextField communityTf = new JTextField();
    JComboBox permissionCb = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Modal dialog around cfgPanel; it is only created in customInit, so the Add and Modify
     * handlers rely on customInit having run.
     */
    JDialog cfgDlg;
    JButton exportBtn = new JButton();

    /**
     * Builds the UI with no applet, so jbInit creates the SNMP helper with a null applet; an
     * exception from jbInit is only printed, which can leave the panel partly built.
     */
    public SnmpCommunityCfg() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the no-argument constructor, but the applet is stored first so jbInit passes it to the
     * SNMP helper.
     */
    public SnmpCommunityCfg(Applet a) {
        this.applet = a;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stand-alone harness: close operation 3 is JFrame.EXIT_ON_CLOSE, and the panel is shown
     * before it is handed to SNMPUtil.initForTest.
     */
    public static void main(String args[]) {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(3);
        SnmpCommunityCfg cfgDlg = new SnmpCommunityCfg();

        frame.setSize(600, 480);
        frame.getContentPane().add(cfgDlg, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);

        SNMPUtil.initForTest(cfgDlg);
    }

    /**
     * Wires each button's action and key adapters, puts the table above the button bar, lays out
     * the dialog form as a two-row GridBag, and only then creates the SNMP helper and registers
     * this panel as its config result listener.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        commitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new
                                 SnmpCommunityCfg_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new
                                    SnmpCommunityCfg_commitBtn_actionAdapter(this));
        refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new
                                  SnmpCommunityCfg_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new
                                     SnmpCommunityCfg_refreshBtn_actionAdapter(this));
        deleteBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new
                                 SnmpCommunityCfg_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new
                                    SnmpCommunityCfg_deleteBtn_actionAdapter(this));
        addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        addBtn.setText("Add");
        addBtn.addKeyListener(new SnmpCommunityCfg_addBtn_keyAdapter(this));
        addBtn.addActionListener(new SnmpCommunityCfg_addBtn_actionAdapter(this));
        jPanel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel1.setBorder(border1);
        jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel2.setBorder(border1);
        jPanel2.setPreferredSize(new Dimension(708, 41));
        jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new
                                 SnmpCommunityCfg_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new
                                    SnmpCommunityCfg_modifyBtn_actionAdapter(this));
        cfgPanel.setLayout(borderLayout3);
        jPanel4.setBorder(border1);
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new
                                 SnmpCommunityCfg_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new
                                    SnmpCommunityCfg_cancelBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addKeyListener(new SnmpCommunityCfg_okBtn_keyAdapter(this));
        okBtn.addActionListener(new SnmpCommunityCfg_okBtn_actionAdapter(this));
        jPanel3.setBorder(border3);
        jPanel3.setLayout(gridBagLayout1);
        jLabel1.setText("Community Name: ");
        jLabel2.setText("Permission: ");
        communityTf.setText("");
        jTable1.addMouseListener(new SnmpCommunityCfg_jTable1_mouseAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new
                                    SnmpCommunityCfg_exportBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(modifyBtn, null);
        jPanel2.add(deleteBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel2.add(exportBtn, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        cfgPanel.add(jPanel3, BorderLayout.CENTER);
        cfgPanel.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(okBtn, null);
        jPanel4.add(cancelBtn, null);
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,
                10, 10, 10), 0, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,
                10, 10, 10), 0, 0));
        jPanel3.add(permissionCb, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(10, 10, 10, 10), 0, 0));
        jPanel3.add(communityTf, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new
                Insets(10, 10, 10, 10), 0, 0));

        /* Setup combox list */
        permissionCb.addItem("Read Only");
        permissionCb.addItem("Read & Write");

        initTable(jTable1);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);

        this.miniDslamUtil = new SNMPUtil(applet);
        this.miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Runs each time the dialog opens: it adds cfgPanel, makes the dialog modal, packs it, fixes
     * the size at 600 by 480 and centers it. Because the dialog is modal, the following
     * setVisible(true) blocks until OK or Cancel hides it.
     */
    void initCfgDialog() {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(600, 480);
        UIUtil.centerWindow(cfgDlg);
    }

    /**
     * Installs a model whose cells are never editable, so changes go only through the dialog. The
     * columns are community, permission and status. The status column is drawn by
     * AdminStatusCellRenderer and the other two by MultiColorTableCellRenderer.
     */
    void initTable(JTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });

        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.addColumn("SNMP Community");
        model.addColumn("Access Permission");
        model.addColumn("Status");

        for(int i = 0; i < jTable1.getColumnCount(); i++)
        {
            if(i == 2)
            {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else
            {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Enables or disables all toolbar buttons together; when enabling, Add stays off once the
     * table holds MAXSIZE rows.
     */
    public void setBtnState(boolean state) {
        refreshBtn.setEnabled(state);
        commitBtn.setEnabled(state);
        modifyBtn.setEnabled(state);
        deleteBtn.setEnabled(state);
        exportBtn.setEnabled(state);
        if(state && jTable1.getRowCount() >= MAXSIZE)
            addBtn.setEnabled(false);
        else
            addBtn.setEnabled(state);
    }

    /**
     * Empties the table by setting the model's row count to zero.
     */
    public void clearScreen() {
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }

    public void setProperties(Properties prop) {
        this.props = prop;
        po.setParameters(prop);
    }

    /**
     * Must run after the panel has a parent frame, since the dialog is owned by
     * UIUtil.getFrame(this), and after setProperties, since po is given to the helper just before
     * the first query starts.
     */
    public void customInit(Applet a) {
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();

        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    /**
     * Removes the listeners from all eight buttons and the table, then stops any running query and
     * releases the helper's resources.
     */
    public void destroy() {
        RemoveListener.removeButtonListener(refreshBtn);
        RemoveListener.removeButtonListener(addBtn);
        RemoveListener.removeButtonListener(modifyBtn);
        RemoveListener.removeButtonListener(deleteBtn);
        RemoveListener.removeButtonListener(commitBtn);
        RemoveListener.removeButtonListener(exportBtn);

        RemoveListener.removeButtonListener(okBtn);
        RemoveListener.removeButtonListener(cancelBtn);
        RemoveListener.removeTableListener(jTable1);

        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Clears the stop flag and starts a fresh thread on run; the previous thread reference is
     * dropped, not joined.
     */
    public void startQueryThread() {
        this.isThreadStop = false;
        this.queryThread = null;
        this.queryThread = new Thread(this);
        this.queryThread.start();
    }

    /**
     * The flag is set before the interrupt, so run sees it once its query returns and exits
     * without touching the table.
     */
    public void stopQueryThread() {
        this.isThreadStop = true;
        if(this.queryThread != null) {
            this.queryThread.interrupt();
        }
        this.queryThread = null;
    }

    /**
     * Runs off the event thread. It disables the buttons and clears the table, then walks
     * queryOIDList as multi-row results. Each row is turned into community, permission and status
     * strings before being added to the model.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        boolean isMaxSize = false;
        try {
            // Each result row holds one varbind per queried column, in the order of queryOIDList.
            Object result = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if(isThreadStop)
                return;
            // A timeout gets its own message; otherwise the helper's error string is shown if it
            // has one. The cursor and Refresh are restored either way, and the method returns
            // whenever an error string exists.
            if(result == null || result instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                }
                else if(miniDslamUtil.getLastErrorString() != null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        0);
                }
                setNormalCursor();
                refreshBtn.setEnabled(true);
                if(miniDslamUtil.getLastErrorString() != null)
                    return;
                // With no result and no error string, this flag makes the final step re-enable
                // only Refresh and Add instead of the full button set.
                isMaxSize = true;
            }

            SnmpVarBind[][] rv = (SnmpVarBind[][]) result;
            String tableInfo[][] = null;
            if(rv != null && rv.length > 0) {
                // One string per model column, so three per row.
                tableInfo = new String[rv.length][jTable1.getModel().getColumnCount()];
                for(int r = 0; r < tableInfo.length; r++) {
                    int obj[] = rv[r][0].getObjectID().toIntArray();
                    // The name is rebuilt from the OID sub-identifiers at index 14 onward, past
                    // the 14 numbers of the queried column OID; each one is cast to a char, so
                    // trailing sub-identifiers 97, 98, 99 would give "abc".
                    String community = new String();

                    /* For gain exactly community string */
                    for (int i = 14; i < obj.length; i++)
                    {
                        community += (char)(byte)obj[i];
                    }

                    tableInfo[r][0] = community; //community

                    // The first column holds an integer permission: 1 shows as "Read Only" and any
                    // other value as "Read & Write".
                    SnmpInt snmpI = (SnmpInt)rv[r][0].getVariable();
                    if(snmpI.intValue() == 1)
                        tableInfo[r][1] = "Read Only";
                    else
                        tableInfo[r][1] = "Read & Write";

                    // The status is compared as text: "1" shows "Enable" and anything else
                    // "Disable".
                    Object status = rv[r][1].getVariable();
                    if (status.toString().equals("1"))
                    {
                        tableInfo[r][2] = "Enable";
                    }
                    else
                    {
                        tableInfo[r][2] = "Disable";
                    }
                }
            }
            if(tableInfo != null) {
                for(int j = 0; j < tableInfo.length; j++) {
                    ((DefaultTableModel)jTable1.getModel()).addRow(
                        tableInfo[j]);
                }
            }
        }
        catch(Exception e) {
            // Any exception from the query or the row building is printed, and the button state
            // below is still restored.
            e.printStackTrace();
        }

        // Outside the empty-result case the full button set returns, subject to MAXSIZE, but
        // Modify and Delete stay off until a row is clicked.
        if(isMaxSize) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else {
            setBtnState(true);
            modifyBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
        }
        setNormalCursor();
    }

    /**
     * Re-enables the buttons first. On failure it shows either a timeout message or the per-item
     * result, and turns Modify and Delete back off. On success it starts a new query, so an added
     * community, for example, appears in the table.
     */
    public void setResult(ConfigResultEvent event) {
        setBtnState(true);

        Vector configResult = SNMPUtil.getConfigResult(event);
        if(!SNMPUtil.isConfigSuccess(configResult)) {
            if(SNMPUtil.isTimeOut(configResult)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            }
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),
                    configResult);
            modifyBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            setNormalCursor();
        }
        else
            startQueryThread();
    }

    /**
     * Validates the typed name, then sends one SET of three varbinds. Each rejection re-enables
     * the buttons and returns with the dialog still open for correction.
     */
    public void addCommunity() {
        setBusyCursor();
        setBtnState(false);
        // Names must be 1 to 20 characters; an empty field and a 21-character name are both
        // rejected before any SNMP traffic.
        String community = communityTf.getText();

        /* Check community name */
        if(community.length() == 0)
        {
            JOptionPane.showConfirmDialog(cfgDlg,
                                          "Community name is blank!",
                                          "Invalid Community Name",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        if(community.length() > 20)
        {
            JOptionPane.showConfirmDialog(cfgDlg, "Community name is too long! Its proper length must be no more than 20.", "Invalid Community Name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        // The duplicate check compares exactly, case included, against the names currently in the
        // table, so it is only as current as the last refresh.
        int rows = jTable1.getRowCount();
        if(rows > 0)
        {
            for (int i = 0; i < rows; i++)
            {
                if (community.equals(jTable1.getValueAt(i, 0).toString()))
                {
                    JOptionPane.showConfirmDialog(cfgDlg, "The community has already configured to device!", "Invalid Community Name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    setBtnState(true);
                    setNormalCursor();
                    return;
                }
            }
        }

        // Combo index 0 or 1 becomes permission 1 or 2.
        int permission = permissionCb.getSelectedIndex() + 1;
        // Values pair with the OIDs by position: the status column gets 1, the permission column
        // gets the chosen value and the status column gets 1 again, all in one SET request.
        SnmpVar values[] = {new SnmpInt(1), new SnmpInt(permission),new SnmpInt(1)};
        // Each OID is a column OID from queryOIDList followed by SNMPUtil.strToOid of the name,
        // which selects the row.
        String oid[] = new String[]{".1.3.6.1.4.1.3646.1300.100.1.7.1.1.3." + SNMPUtil.strToOid(community),
                                    ".1.3.6.1.4.1.3646.1300.100.1.7.1.1.2." + SNMPUtil.strToOid(community),
                                    ".1.3.6.1.4.1.3646.1300.100.1.7.1.1.3." + SNMPUtil.strToOid(community)};
        try {
            // The dialog is hidden afterwards whether or not setValues throws; when it throws,
            // only Refresh is re-enabled and the buttons stay otherwise disabled.
            miniDslamUtil.setValues(oid, values, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
        }
        catch(Exception e) {
            e.printStackTrace();
            refreshBtn.setEnabled(true);
            setNormalCursor();
        }
        cfgDlg.setVisible(false);
    }

    /**
     * The name field is locked in modify mode, so community is the selected row's name; only the
     * permission column is rewritten.
     */
    public void modifyCommunity() {
        setBusyCursor();
        setBtnState(false);
        String community = communityTf.getText();
        // "netman" and "public" are refused; unlike the add checks, this path also closes the
        // dialog.
        if(community.equals("netman") || community.equals("public")) {
            JOptionPane.showConfirmDialog(cfgDlg,
                                          "Community " + community + " is not allowed to modify by default!",
                                          "Invalid Community modification",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            cfgDlg.setVisible(false);
            return;
        }

        int permission = permissionCb.getSelectedIndex() + 1;
        // A single varbind: the permission index plus one, so "Read & Write" sends 2.
        SnmpVar values[] = {new SnmpInt(permission)};
        String oid[] = new String[]{".1.3.6.1.4.1.3646.1300.100.1.7.1.1.2." + SNMPUtil.strToOid(community)};
        try {
            miniDslamUtil.setValues(oid, values, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
        }
        catch(Exception e) {
            e.printStackTrace();
            refreshBtn.setEnabled(true);
            setNormalCursor();
        }
        cfgDlg.setVisible(false);
    }

    /**
     * Runs on the event thread. It reads a second table to find communities used by trap hosts,
     * and rejects the whole deletion if any selected row fails a check. Otherwise it asks for
     * confirmation and sends one SET covering every selected row.
     */
    public void deleteCommunity() {
        setBusyCursor();
        setBtnState(false);
        // Walks two columns of the trap host table; only the first column's varbinds are read
        // below.
        String[] oid = new String[]{".1.3.6.1.4.1.3646.1300.100.1.6.1.1.2",
                ".1.3.6.1.4.1.3646.1300.100.1.6.1.1.3"
        };
        try {
            Object result = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            System.out.println(result);
            if(isThreadStop)
                return;
            SnmpVarBind[][] rv = (SnmpVarBind[][])result;
            String[][] tableInfo = null;
            if(rv != null && rv.length > 0) {
                tableInfo = new String[rv.length][2];
                for(int r = 0; r < tableInfo.length; r++) {
                    int obj[] = rv[r][0].getObjectID().toIntArray();
                    // The host text joins sub-identifiers 14 to 17 of the OID with dots, and the
                    // varbind value is taken as the community that host uses.
                    tableInfo[r][0] = obj[14] + "." + obj[15] + "." + obj[16] + "." + obj[17]; //Host machine
                    tableInfo[r][1] = rv[r][0].getVariable().toString(); //community
                }
            }

            // Checking stops at the first selected row that is protected, equals COMMUNITY or
            // WRITECOMMUNITY in props, or is used by a trap host; in those cases no SET is sent.
            int selectedRows[] = jTable1.getSelectedRows();
            for(int k = 0; k < selectedRows.length; k++) {
                String delCommunity = jTable1.getValueAt(selectedRows[k], 0).toString();
                if(delCommunity.equals("netman") ||
                   delCommunity.equals("public")) {
                    JOptionPane.showConfirmDialog(cfgDlg,
                                                  "Community " +
                                                  delCommunity +
                                                  " is not allowed to delete by default!",
                                                  "Invalid Community Deletion",
                                                  JOptionPane.DEFAULT_OPTION,
                                                  JOptionPane.WARNING_MESSAGE,
                                                  null);
                    setBtnState(true);
                    setNormalCursor();
                    return;
                }
                else if(delCommunity.equals(props.getProperty("COMMUNITY")) ||
                        delCommunity.equals(props.getProperty("WRITECOMMUNITY"))) {
                    JOptionPane.showConfirmDialog(cfgDlg,
                                                  "Community " +
                                                  delCommunity +
                                                  " is still in use on current device!",
                                                  "Invalid Community Deletion",
                                                  JOptionPane.DEFAULT_OPTION,
                                                  JOptionPane.WARNING_MESSAGE,
                                                  null);
                    setBtnState(true);
                    setNormalCursor();
                    return;
                }
                else if(tableInfo != null) {
                    for(int r = 0; r < tableInfo.length; r++) {
                        if(delCommunity.equals(tableInfo[r][1])) {
                            JOptionPane.showConfirmDialog(cfgDlg,
                                "Community " +
                                delCommunity +
                                " is still in use on trap host " +
                                tableInfo[r][0] + "!",
                                "Invalid Community Deletion",
                                JOptionPane.DEFAULT_OPTION,
                                JOptionPane.WARNING_MESSAGE,
                                null);
                            setBtnState(true);
                            setNormalCursor();
                            return;
                        }
                    }
                }
            }
            // The confirmation is owned by the frame rather than cfgDlg, since the config dialog
            // is not open during Delete.
            int option = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?",
                "SNMP Community",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null);
            if(option == JOptionPane.YES_OPTION) {
                // One varbind per selected row, each writing 6 to that community's status column;
                // the outcome then arrives in setResult.
                SnmpVar[] values = new SnmpVar[selectedRows.length];
                String[] oidList = new String[selectedRows.length];
                for(int k = 0; k < selectedRows.length; k++)
                {
                    String community = jTable1.getValueAt(selectedRows[k], 0).toString();
                    values[k] = new SnmpInt(6);
                    oidList[k] = ".1.3.6.1.4.1.3646.1300.100.1.7.1.1.3." + SNMPUtil.strToOid(community);
                }
                try {
                    miniDslamUtil.setValues(oidList, values, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
                }
                catch(Exception e) {
                    e.printStackTrace();
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                }
            }
            else {
                setBtnState(true);
                setNormalCursor();
                return;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            refreshBtn.setEnabled(true);
            setNormalCursor();
        }
    }

    /**
     * Refresh reruns the background query, which clears and refills the table.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Puts the dialog in add mode: the name field is cleared and unlocked and the permission is
     * reset to "Read Only" before the modal dialog opens.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        actionType = ADD;
        communityTf.setEditable(true);
        communityTf.setText("");
        permissionCb.setSelectedIndex(0);
        initCfgDialog();
        cfgDlg.setTitle("Add Snmp Community Configuration");
        cfgDlg.setVisible(true);
    }

    /**
     * Warns when the table is empty and silently ignores the click when no row is selected.
     * Otherwise it loads the selected row into the locked name field, and selects the permission
     * combo item by the table's text.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        if(((DefaultTableModel)jTable1.getModel()).getRowCount() == 0)
        {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "No data is available!", "SNMP Community Configuration", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        int row = jTable1.getSelectedRow();
        if(row < 0)
        {
            return;
        }
        actionType = MODIFY;
        communityTf.setEditable(false);
        communityTf.setText(jTable1.getValueAt(row, 0).toString());
        permissionCb.setSelectedItem(jTable1.getValueAt(row,
            1).toString());
        initCfgDialog();
        cfgDlg.setTitle("Modify Snmp Community Configuration");
        cfgDlg.setVisible(true);
    }

    public void deleteBtn_actionPerformed(ActionEvent e) {
        deleteCommunity();
    }

    /**
     * Hands po to a CommitDialog, calls commit and then destroys the dialog, all on the event
     * thread.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
        commitDialog.setParameterObject(po);
        commitDialog.commit();
        commitDialog.destroy();
    }

    /**
     * addCommunity and modifyCommunity decide themselves when the dialog closes.
     */
    public void okBtn_actionPerformed(ActionEvent e) {
        if(actionType == ADD)
            addCommunity();
        else if(actionType == MODIFY)
            modifyCommunity();
    }

    /**
     * Cancel only hides the dialog; nothing is sent and the fields keep their text until the next
     * Add or Modify resets them.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }

    /**
     * A single left click enables Modify and Delete. A double click, once Modify is enabled, opens
     * the modify dialog for the row under the pointer without going through
     * modifyBtn_actionPerformed.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if(e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1) {
            modifyBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
        }
        else if(e.getClickCount() >= 2 && modifyBtn.isEnabled()) {
            int row = jTable1.rowAtPoint(e.getPoint());
            DefaultTableModel tm = (DefaultTableModel)jTable1.getModel();
            actionType = MODIFY;
            communityTf.setEditable(false);
            communityTf.setText(jTable1.getValueAt(row, 0).toString());
            permissionCb.setSelectedItem(jTable1.getValueAt(row,
                1).toString());
            initCfgDialog();
            cfgDlg.setTitle("Modify SNMP Community Configuration");
            cfgDlg.setVisible(true);
        }
    }

    /**
     * Builds a Vector whose first element is the column names and whose later elements are the
     * model's row vectors, so three table rows give four elements, and hands it to the shared
     * ExportDialog.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog ed = ExportDialog.getInstance(UIUtil.getWindow(this));
        ed.addExportHeader("Title", "SNMP Community Configuration");
        ed.addDefaultExportHeader(props);

        DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
        Vector c = dtm.getDataVector();
        Vector r = new Vector();
        Vector h = new Vector();

        for(int colCount = 0; colCount < dtm.getColumnCount(); colCount++)
            h.add(dtm.getColumnName(colCount));

        r.add(0, h);
        for(int rowCount = 0; rowCount < c.size(); rowCount++) {
            r.add(rowCount + 1, c.get(rowCount));
        }

        ed.setExportData(r);
        ed.setVisible(true);

    }

    /**
     * Enter released on a focused button clicks it only while it is enabled, so the keyboard
     * follows the same button state as the mouse; the handlers below work the same way.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
            refreshBtn.doClick();
    }

    void addBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
            addBtn.doClick();
    }

    void modifyBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
            modifyBtn.doClick();
    }

    void deleteBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled())
            deleteBtn.doClick();
    }

    void commitBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
            commitBtn.doClick();
    }

    void okBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled())
            okBtn.doClick();
    }

    void cancelBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled())
            cancelBtn.doClick();
    }
}
