/*
 * Lists, adds and deletes the SNMP community entries of a managed device over SNMP, in a Swing
 * panel with a table and an entry row of text field, access combo and buttons. The inner table
 * model walks the device's community table on its own thread, filling the rows and the shared
 * communities list and count that the Add and Delete handlers check. Two more threads walk two
 * other device tables to learn which communities are still used by hosts and trap hosts, and
 * Delete refuses those names. Add and Delete send SNMP sets through one SNMPUtil. Its result
 * arrives in setResult, which reloads the table and resets the busy cursor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.text.NumericTextField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Implements the parameter, config-result and property-change callbacks so the hosting frame can
 * hand in the parameter object, SNMP replies and tab selection changes.
 */
public class SnmpCommunityCfg extends JPanel implements CustomInterface,ParameterChangeListener,ConfigResultListener,PropertyChangeListener, ListSelectionListener
{
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JTable jTable1 = new JTable();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    Border border1;
    JButton deleteBtn = new JButton();
    JButton commitBtn = new JButton();
    JFrame cfgFrame = null;
    ParameterObject po = new ParameterObject();
    Applet applet = null;
    /**
     * Shared SNMPUtil for the table walk and for the add/delete sets; created in setDefaultValue,
     * where this panel is registered as its config result listener.
     */
    private SNMPUtil miniDslamUtil = null;

    private boolean registered = false;
    private boolean debug = false;

    private SnmpCommTableModel tableModel = null;
    /**
     * Community names read by the last table walk; Add refuses names already here and Delete
     * refuses names not here.
     */
    private Vector communities = new Vector();
    /**
     * Names found by the background host-table walk; Delete is refused for any name in it, so it
     * is only as current as the last completed walk.
     */
    Vector hostCommUsed = new Vector();
    /**
     * Same as hostCommUsed but filled from the trap-host table walk.
     */
    Vector trapCommUsed = new Vector();
    /**
     * Upper bound on rows; Add is blocked once currCOMMNum reaches 8.
     */
    private static final int MAX_COMMUNITY_NUMBER = 8;
    /**
     * Row count from the last table walk, reset to zero at the start of each walk and incremented
     * per row read.
     */
    private int currCOMMNum = 0;
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel jLabel3 = new JLabel();
    JTextField communityTf = new JTextField();
    JLabel jLabel4 = new JLabel();
    JComboBox accessCb = new JComboBox();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Background walkers kept so a new request or destroy can stop a walk still running.
     */
    private Thread trapCommThread, hostCommThread;

    public SnmpCommunityCfg() {
        try {
            init();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SnmpCommunityCfg(Applet applet) {
        this.applet = applet;
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * jbInit failures are caught so setDefaultValue still runs and creates the SNMP helper and
     * table model, which later calls rely on.
     */
    public void init() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setDefaultValue();
    }

    /**
     * Builds the layout: the table in a scroll pane in the centre and a flow row of field, combo
     * and four buttons at the bottom. Each button gets both an action adapter and a key adapter so
     * Enter works like a click.
     */
    void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
        this.setLayout(borderLayout1);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new SnmpCommunityCfg_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new SnmpCommunityCfg_refreshBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addKeyListener(new SnmpCommunityCfg_addBtn_keyAdapter(this));
        addBtn.addActionListener(new SnmpCommunityCfg_addBtn_actionAdapter(this));
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout3);
        jPanel2.setBorder(border1);
        deleteBtn.setToolTipText("");
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new SnmpCommunityCfg_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new SnmpCommunityCfg_deleteBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new SnmpCommunityCfg_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new SnmpCommunityCfg_commitBtn_actionAdapter(this));
        jLabel3.setText("Access Permision: ");
        communityTf.setText("jTextField1");
        jLabel4.setText("Community: ");
        communityTf.setPreferredSize(new Dimension(100, 25));
        communityTf.setText("");
        accessCb.setMinimumSize(new Dimension(25,20));
        accessCb.setPreferredSize(new Dimension(100, 25));
        accessCb.setPopupVisible(false);

        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        // This placeholder table is replaced in setDefaultValue by one bound to
        // SnmpCommTableModel.
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(jLabel4, null);
        jPanel2.add(communityTf, null);
        jPanel2.add(jLabel3, null);
        jPanel2.add(accessCb, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(deleteBtn, null);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel2.setLayout(flowLayout1);
    }

    /**
     * Unregisters from the parameter object and stops the two usage walkers if they are still
     * running; call when the panel is discarded.
     */
    public void destroy() {
        if (po != null) {
            po.removeParameterChangeListener(this);
        }
        if(trapCommThread != null && trapCommThread.isAlive()){
            trapCommThread.stop();
        }
        if(hostCommThread != null && hostCommThread.isAlive()){
            hostCommThread.stop();
        }
    }

    /**
     * Parameter changes are ignored; data is reloaded only through customInit or the Refresh
     * button.
     */
    public void parameterChanged(ParameterObject po) {
    }

    //set ParameterObject
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }

    /**
     * Callback for replies to the add/delete sets. On failure it shows a timeout message or the
     * per-variable result; on success it reloads the table so the change appears. In both cases it
     * restores the normal cursor that the Add and Delete handlers leave busy while waiting.
     */
    public void setResult(ConfigResultEvent cre) {
        Vector result = SNMPUtil.getConfigResult(cre);
        if (!SNMPUtil.isConfigSuccess(result)) {
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
        } else {
            jTable1.revalidate();
            tableModel.refresh();
        }

        setNormalCursor();
    }

    /**
     * Full reload when the panel becomes active: hands the parameter object to the helper,
     * disables buttons until the table walk finishes, then starts the table, trap and host walks,
     * which run in parallel. The applet argument is not used.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        jTable1.revalidate();
        setBtnState(false);
        tableModel.refresh();
        getTrapCommunity();
        getHostCommunity();
    }

    public void setProperties(Properties prop) {
        if (this.po != null)
            this.po.setParameters(prop);
    }

    /**
     * Expects a Boolean new value, the selection state; any other type fails the cast. Selecting
     * reloads everything; deselecting only disables the buttons.
     */
    public void propertyChange(PropertyChangeEvent event) {
        boolean isSelected = ((Boolean) event.getNewValue()).booleanValue();
        if (isSelected)
            customInit(null);
        else
            setBtnState(false);
    }

    /**
     * Standalone test harness that shows the panel in a frame with debug output on.
     */
    public static void main(String args[]) {
        SnmpCommunityCfg cfg = new SnmpCommunityCfg();
        cfg.setDebug(true);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(cfg, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.initForTest(cfg);
    }

    private void initializeParameters() {
        if (this.po != null) {
            this.po.addParameterChangeListener(this);
        }
    }

    /**
     * The combo item order fixes the access value sent by Add: index 0, "Read Only", is sent as 1
     * and index 1, "Read-Write", as 2.
     */
    public void setDefaultValue() {
        accessCb.addItem("Read Only");
        accessCb.addItem("Read-Write");

        miniDslamUtil = new SNMPUtil(applet);
        UIUtil.setAllComponentFont(this);
        miniDslamUtil.removeConfigResultListener();
        miniDslamUtil.setConfigResultListener(this);

        tableModel = new SnmpCommTableModel(this);
        // Replaces the placeholder table with one bound to the model and adds it to the viewport.
        // The selection listener copies the chosen row into the entry fields.
        jTable1 = new JTable(tableModel);
        jTable1.getSelectionModel().addListSelectionListener(this);
        jScrollPane1.getViewport().add(jTable1);
        for (int i = 0; i < jTable1.getColumnCount(); i++) {
            jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
    }

    public void setDebug(boolean flag) {
        debug = flag;
        SNMPUtil.setDebug(flag);
    }


    /**
     * Refresh, Commit and Add follow the flag. Disabling also turns Delete off, while enabling
     * leaves Delete to valueChanged, which enables it only when a row is selected.
     */
    public void setBtnState(boolean isEnable) {

        refreshBtn.setEnabled(isEnable);
        commitBtn.setEnabled(isEnable);
        addBtn.setEnabled(isEnable);
        if (isEnable) {
            //enable addButton while number of community less than MAX_COMMUNITY_NUMBER
            if (currCOMMNum < MAX_COMMUNITY_NUMBER) {
                addBtn.setEnabled(true);
            }
        } else {
            addBtn.setEnabled(false);
        }
        if (!isEnable) {
            deleteBtn.setEnabled(isEnable);
        }
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Collects NumericTextField children of the panel, descending into nested JPanels; the list
     * from a nested panel replaces what had been gathered so far.
     */
    public Vector getNumericTextField(JPanel panel) {
        Vector txtComp = new Vector();
        for (int i = 0; i < panel.getComponentCount(); i++) {
            Component component = panel.getComponent(i);
            if (component instanceof NumericTextField) {
                txtComp.add((NumericTextField) component);
            } else if (component instanceof JPanel) {
                txtComp = getNumericTextField((JPanel) component);
            }

        }
        return txtComp;
    }

    public String[] getHostAndCommunity(String input) {
        String retIP[] = new String[2];
        String tmpStr = input;
        for (int i = 0; i < 4; i++) {
            tmpStr = tmpStr.substring(tmpStr.indexOf('.') + 1);
        }
        retIP[1] = tmpStr;
        retIP[0] = input.substring(0, input.indexOf(tmpStr) - 1);
        return retIP;
    }

    /**
     * Runs in the background: walks the host table column under rootOid, takes the community part
     * of each row's OID index and records each distinct name in hostCommUsed. A previous walk
     * still running is stopped first so two threads don't fill the list at once.
     */
    public void getHostCommunity() {
        if(hostCommThread != null && hostCommThread.isAlive()){
            hostCommThread.stop();
        }
        hostCommThread = new Thread(){
            public void run(){
                try {
                    hostCommUsed.clear();
                    SNMPUtil snmpAPI = new SNMPUtil(applet);
                    snmpAPI.setParameterObject(SnmpCommunityCfg.this.po);
                    boolean isEnd = false;
                    // Each returned OID becomes the start of the next query, so the loop steps
                    // through the subtree and stops at the first OID outside this prefix.
                    String rootOid = ".1.3.6.1.4.1.3646.1300.8.1.7.10.1.3.";
                    SnmpOID parentOID[] = {new SnmpOID(rootOid)};

                    while (!isEnd) {
                        SnmpVarBind varBind[] = (SnmpVarBind[]) snmpAPI.queryValues(parentOID, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                        if (varBind != null) {
                            if (varBind[0].getObjectID().toString().startsWith(rootOid)) {
                                String tmpOid = varBind[0].getObjectID().toString();
                                parentOID[0] = new SnmpOID(tmpOid);
                                // Only the index after the prefix is kept; its first four parts
                                // are dropped by getHostAndCommunity and the rest is converted to
                                // a name by DataConverter.
                                tmpOid = tmpOid.replaceFirst(rootOid, "");
                                String account = getHostAndCommunity(tmpOid)[1];
                                String userName = DataConverter.getCommunityName(account);
                                if(!hostCommUsed.contains(userName)) {
                                    hostCommUsed.addElement(userName);
                                }
                            } else
                                isEnd = true;
                        } else {
                            // A null reply ends the walk, leaving hostCommUsed with whatever was
                            // read so far.
                            isEnd = true;
                            System.out.println("Internal Error: Getting " + SnmpCommunityCfg.this.po.getParameter("ManagedObjectName") + " communities failed");
                        }
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }

            }
        };

        hostCommThread.start();
    }

    /**
     * Same walk pattern as getHostCommunity over the trap-host table, except the community name is
     * read from each row's value, not decoded from the OID index.
     */
    public void getTrapCommunity() {
        if(trapCommThread != null && trapCommThread.isAlive()){
            trapCommThread.stop();
        }
        trapCommThread = new Thread(){
            public void run(){
                try {

                    trapCommUsed.clear();
                    SNMPUtil snmpAPI = new SNMPUtil(applet);
                    snmpAPI.setParameterObject(SnmpCommunityCfg.this.po);
                    boolean isEnd = false;
                    String rootOid = ".1.3.6.1.4.1.3646.1300.8.1.7.12.1.3.";
                    SnmpOID parentOID[] = {new SnmpOID(rootOid)};

                    while (!isEnd) {
                        SnmpVarBind varBind[] = (SnmpVarBind[]) snmpAPI.queryValues(parentOID, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                        if (varBind != null) {
                            if (varBind[0].getObjectID().toString().startsWith(rootOid)) {
                                String tmpOid = varBind[0].getObjectID().toString();
                                parentOID[0] = new SnmpOID(tmpOid);
                                String account = varBind[0].getVariable().toString();

                                if(!trapCommUsed.contains(account)) {
                                    trapCommUsed.addElement(account);
                                }
                            } else
                                isEnd = true;
                        } else {
                            isEnd = true;
                            System.out.println("Get Snmp Host Community Failed");

                            if (snmpAPI.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                            }
                        }
                    }
                } catch (Exception exp) {
                    System.err.println("Snmp Get Failed!");
                    exp.printStackTrace();
                }

            }
        };

        trapCommThread.start();
    }

    /**
     * Copies the selected row into the text field and access combo so Delete and Add act on the
     * field contents. If the access text matches neither combo item, the combo keeps its previous
     * choice. With no selection only Delete is disabled.
     */
    public void valueChanged(ListSelectionEvent listselectionevent) {
        int currRow = jTable1.getSelectedRow();
        if ( currRow < 0) {
            deleteBtn.setEnabled(false);
        } else {
            communityTf.setText(jTable1.getValueAt(currRow,0).toString());
            accessCb.setSelectedItem(jTable1.getValueAt(currRow, 1).toString());
            deleteBtn.setEnabled(true);
        }
    }

    /**
     * Checks run in order: the row cap, an empty name, then a name already in communities; each
     * failure shows an error and restores the cursor. On success the cursor stays busy until
     * setResult handles the reply.
     */
    void addBtn_actionPerformed(ActionEvent e) {

        setBusyCursor();

        String commName = communityTf.getText();

        if(currCOMMNum >= MAX_COMMUNITY_NUMBER) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed", "The Community number has reached maximum!", JOptionPane.ERROR_MESSAGE);
            addBtn.setEnabled(false);
            setNormalCursor();
            return;
        }

        if (commName.equals("")){
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed", "The community input is null, please input correct one!", JOptionPane.ERROR_MESSAGE);
            setNormalCursor();
            return;
        }
        if (communities.contains(commName)) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed", "The community has already configured to device!", JOptionPane.ERROR_MESSAGE);
            setNormalCursor();
            return;
        }

        // The community name is turned into an OID suffix so the name itself indexes the table
        // row.
        String tmpOid = DataConverter.getCommunityOid(commName.toCharArray());

        // Two columns of the same row are written in one multi-variable set. The .2 column holds
        // the access value, and it is the column SnmpCommTableModel walks, so the new row appears
        // on the reload setResult triggers.
        String varOid[] = {".1.3.6.1.4.1.3646.1300.8.1.7.11.1.2." + tmpOid, ".1.3.6.1.4.1.3646.1300.8.1.7.11.1.3." + tmpOid};

        // Access is the combo index plus one, for example "Read-Write" at index 1 is sent as 2;
        // the second column is always set to 4.
        SnmpVar value[] = {new SnmpInt(accessCb.getSelectedIndex() + 1), new SnmpInt(4)};
        try {
            miniDslamUtil.setValues(varOid, value, SNMPUtil.SET_MULTIPLE_VALUE, "AddSnmpCommTask");
        } catch (Exception execption) {
            execption.printStackTrace();
            setNormalCursor();
        }
    }

    void commitBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();

        commit();

        setNormalCursor();
    }

    /**
     * Delegates to CommitDialog with the same parameter object and returns its result, with the
     * busy cursor shown around the call.
     */
    public boolean commit() {
        setBusyCursor();
        CommitDialog comDialog = new CommitDialog(this, applet);
        comDialog.setParameterObject(po);
        boolean flag = comDialog.commit();
        setNormalCursor();
        return flag;
    }

    /**
     * Disables the buttons and reloads the table in the background; the model's thread re-enables
     * them. The usage lists are not re-read here.
     */
    void refreshBtn_actionPerformed(ActionEvent e) {
        jTable1.revalidate();
        setBtnState(false);
        tableModel.refresh();
    }

    /**
     * Acts on the text field, not the selected row. The name must be one read from the device and
     * must not appear in hostCommUsed or trapCommUsed, since those entries must be removed first.
     */
    void deleteBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();

        String communityName = communityTf.getText();

        if (!communities.contains(communityName)) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed", "The community isn't exist in device!", JOptionPane.ERROR_MESSAGE);
            setNormalCursor();
            return;
        } else {
            if(hostCommUsed.contains(communityName)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed", "The community is still used in snmp host, please delete it first!", JOptionPane.ERROR_MESSAGE);
                setNormalCursor();
                return;
            }

            if(trapCommUsed.contains(communityName)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed", "The community is still used in trap host, please delete it first!", JOptionPane.ERROR_MESSAGE);
                setNormalCursor();
                return;
            }

            String tmpOid = DataConverter.getCommunityOid(communityName.toCharArray());

            // Deletion is a single set of value 6 on the row's .3 column, keyed by the same
            // name-derived suffix Add uses.
            String varOid = ".1.3.6.1.4.1.3646.1300.8.1.7.11.1.3." + tmpOid;

            try {
                miniDslamUtil.setValues(varOid, new SnmpInt(6), "DeleteSnmpCommunityTask");
            } catch (Exception execption) {
                execption.printStackTrace();
                setNormalCursor();
            }

        }

    }

    /**
     * Enter on a focused, enabled button runs the same handler as a click; the null event is never
     * read by the handlers.
     */
    public void addBtn_keyPressed(KeyEvent ke) {
        if (ke.getKeyCode() == KeyEvent.VK_ENTER && addBtn.hasFocus() && addBtn.isEnabled()) {
            addBtn_actionPerformed(null);
        }
    }

    public void deleteBtn_keyPressed(KeyEvent ke) {
        if (ke.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.hasFocus() && deleteBtn.isEnabled()) {
            deleteBtn_actionPerformed(null);
        }
    }

    public void refreshBtn_keyPressed(KeyEvent ke) {
        if (ke.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
            refreshBtn_actionPerformed(null);
        }
    }

    public void commitBtn_keyPressed(KeyEvent ke) {
        if (ke.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus() && commitBtn.isEnabled()) {
            commitBtn_actionPerformed(null);
        }
    }

    /**
     * Header renderer that draws each column title centred with the table-header border and, for
     * SnmpCommTableModel, shows that column's tip text as a tooltip.
     */
    static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
        AbstractTableModel tableModel = null;

        private final SnmpCommunityCfg cfg;

        public TipHeaderCellRenderer(SnmpCommunityCfg cfg, AbstractTableModel tableModel) {
            this.cfg = cfg;
            this.tableModel = tableModel;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                       boolean hasFocus, int row, int column) {
            Border border = UIManager.getBorder("TableHeader.cellBorder");
            this.setBorder(border);
            this.setFont(new Font("SansSerif", Font.PLAIN, 12));
            // value must be non-null, since toString is called on it directly.
            this.setText(value.toString());
            this.setHorizontalAlignment(JLabel.CENTER);
            if (tableModel instanceof SnmpCommunityCfg.SnmpCommTableModel) {
                this.setToolTipText(((SnmpCommunityCfg.SnmpCommTableModel) tableModel).getColumnTipText(column));
            }

            return this;
        }
    }

    /**
     * Table model whose rows are two-element Vectors, name and access label, loaded by a walk on
     * its own thread. Reads and clears lock on db so the Swing thread can read while the loader
     * appends.
     */
    static class SnmpCommTableModel extends AbstractTableModel implements Runnable {
        private String columnName[] = {"Snmp Community", "Access Permission"};
        /**
         * Walk start point; a copy of rootOid, so each load walks the whole column.
         */
        private String oid = null;
        private String rootOid = ".1.3.6.1.4.1.3646.1300.8.1.7.11.1.2.";
        private Vector db = new Vector();
        private Thread thisThread = null;
        /**
         * Tooltip per column, indexed the same as columnName.
         */
        private String columnTipText[] = {"This object provides the Community name used by the manager for SNMP operations.",
                "This specifies the access permissions given to managers with this community name. ro implies Read Only permissions and rw implies Read-Write permissions."};

        private final SnmpCommunityCfg cfg;

        public SnmpCommTableModel(SnmpCommunityCfg cfg) {
            this.cfg = cfg;
            oid = new String(rootOid);
        }

        public String getColumnTipText(int columnIndex) {
            return columnTipText[columnIndex];
        }

        //number of rows
        public int getRowCount() {
            synchronized (db) {
                return db.size();
            }
        }

        public int getColumnCount() {
            return columnName.length;
        }

        // return the value of a particular row/column
        public Object getValueAt(int row, int column) {
            synchronized (db) {
                return ((Vector) db.elementAt(row)).get(column);
            }
        }

        // sets the value of a particular row/column.
        public void setValueAt(Object value, int row, int column) {
            ((Vector) db.elementAt(row)).set(column, value);
        }

        /**
         * Every column reports String as its class, since the class is taken from the String
         * header.
         */
        public Class getColumnClass(int column) {
            return columnName[column].getClass();
        }

        public String getColumnName(int column) {
            return columnName[column];
        }

        /**
         * Empties the rows before starting a new load, so the table is blank while the walk runs.
         */
        public void refresh() {
            synchronized (db) {
                db.clear();
            }
            start();
        }

        /**
         * Stops any load still running before starting one, so only one thread appends to db at a
         * time.
         */
        public void start() {
            if (thisThread != null && thisThread.isAlive()) {
                thisThread.stop();
            }
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }

        /**
         * Runs off the Swing thread: clears the entry field, loads, and enables the buttons only
         * if the walk reached the end of the table. Refresh is enabled in every case so a failed
         * load can be retried.
         */
        public void run() {
            cfg.setBusyCursor();
            cfg.communityTf.setText(null);
            if (getDataFromDevice()) {
                cfg.setBtnState(true);
            }
            cfg.refreshBtn.setEnabled(true);
            cfg.jTable1.clearSelection();
            cfg.setNormalCursor();
        }

        /**
         * Returns true only when the walk ends by leaving the rootOid subtree. A null reply shows
         * a timeout or error dialog and returns false; an exception is printed and returns false,
         * keeping any rows read before it.
         */
        public boolean getDataFromDevice() {
            int tmpIdx = 0;
            int row = 0;
            // Count and name list are reset here, before the first reply, so Add and Delete checks
            // reflect only this walk.
            cfg.currCOMMNum = 0;
            cfg.communities.clear();
            boolean end = false;
            try {
                SnmpOID parentOID[] = {new SnmpOID(oid)};
                while (!end) {
                    SnmpVarBind varBind[] = (SnmpVarBind[]) cfg.miniDslamUtil.queryValues(parentOID, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                    if (varBind != null) {
                        if (varBind[0].getObjectID().toString().startsWith(rootOid)) {
                            String tmpOid = varBind[0].getObjectID().toString();
                            parentOID[0] = new SnmpOID(tmpOid);
                            tmpOid = tmpOid.replaceFirst(rootOid, "");
                            // The row's OID index, with the prefix removed, is turned back into
                            // the community name.
                            String userName = DataConverter.getCommunityName(tmpOid);
                            cfg.communities.add(userName);
                            Vector row1 = new Vector();
                            row1.addElement(userName);
                            // The device value is parsed as an integer and used directly as an
                            // index into MibParams.commAccess to get the label shown.
                            int index = Integer.parseInt(varBind[0].getVariable().toString());
                            row1.addElement(MibParams.commAccess[index]);
                            // Appends without the db lock, unlike the reads and the clear.
                            db.add(row1);
                            cfg.currCOMMNum++;
                            cfg.jTable1.revalidate();
                        } else {
                            end = true;
                        }
                    } else {
                        if (cfg.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                            SNMPUtil.showStatus(UIUtil.getWindow(cfg.jPanel1), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                            return end;
                        }
                        SNMPUtil.showStatus(UIUtil.getWindow(cfg.jPanel1), "Query Result", cfg.miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                        return end;
                    }
                }
            } catch (Exception exp) {

                System.err.println("Snmp Get Failed!");
                exp.printStackTrace();
            }
            return end;
        }

    }

}

/**
 * Forwards key presses on the Add button to the panel, which acts only on Enter.
 */
class SnmpCommunityCfg_addBtn_keyAdapter extends java.awt.event.KeyAdapter {
    SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_addBtn_keyAdapter(SnmpCommunityCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.addBtn_keyPressed(e);
    }
}

/**
 * Forwards Add clicks to the panel; the other adapters below do the same for Delete, Refresh and
 * Commit.
 */
class SnmpCommunityCfg_addBtn_actionAdapter implements java.awt.event.ActionListener {
    SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_addBtn_actionAdapter(SnmpCommunityCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}

class SnmpCommunityCfg_deleteBtn_keyAdapter extends java.awt.event.KeyAdapter {
    SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_deleteBtn_keyAdapter(SnmpCommunityCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.deleteBtn_keyPressed(e);
    }
}

class SnmpCommunityCfg_deleteBtn_actionAdapter implements java.awt.event.ActionListener {
    SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_deleteBtn_actionAdapter(SnmpCommunityCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}

class SnmpCommunityCfg_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
    SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_refreshBtn_keyAdapter(SnmpCommunityCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}

class SnmpCommunityCfg_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
    SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_refreshBtn_actionAdapter(SnmpCommunityCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

/**
 * Forwards key presses on the Commit button so Enter triggers a commit as a click does.
 */
class SnmpCommunityCfg_commitBtn_keyAdapter extends java.awt.event.KeyAdapter {
    SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_commitBtn_keyAdapter(SnmpCommunityCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.commitBtn_keyPressed(e);
    }
}

/**
 * Forwards Commit clicks, which run the commit with the busy cursor shown.
 */
class SnmpCommunityCfg_commitBtn_actionAdapter implements java.awt.event.ActionListener {
    SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_commitBtn_actionAdapter(SnmpCommunityCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
