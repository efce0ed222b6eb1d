/*
 * Swing panel that shows and edits the source-MAC access list of one xDSL port's PVC over SNMP,
 * plus an add dialog built from the same object. customInit must run first: it creates the
 * SNMPUtil, registers this panel as its config-result listener, fills the VPI/VCI combo and starts
 * a query thread. That thread's run walks the device's MAC entries into the table and fills the
 * state and count fields. Delete and the dialog's OK send SNMP sets whose outcomes come back
 * through setResult, which re-enables buttons and, on success, starts another query. Before its
 * set, the OK path runs an FDB check and blocks on the wait and error flags, which setResult
 * changes for the "Check FDB" action.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.am.amcommon.util.FdbCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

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
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class ACL extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Cleared by setResult when the FDB check succeeds; waitForResponce polls it to learn that the
     * check answered.
     */
    private boolean wait = false;
    /**
     * Set by setResult when the FDB check fails, so waitForResponce returns false at once;
     * doOkAction resets it before each check.
     */
    private boolean error = false;
    /**
     * Tag that tells setResult whether an incoming result belongs to the FDB check ("Check FDB")
     * or to a later add/delete set; it is emptied once the check result is handled or the wait
     * gives up.
     */
    private String CONFIG_ACTION = "";
    /**
     * Replaced by setProperties; doOkAction reads its DEVICE_TYPE entry, so that key must be
     * present before OK is pressed.
     */
    private Properties props = new Properties();
    private boolean deleteAll = false;
    /**
     * ifIndex, vpi and vci are the numeric OID suffix that every query and set on this screen
     * appends; vpi and vci change whenever a combo entry is picked.
     */
    private String ifIndex;
    private String vpi;
    private String vci;
    /**
     * Dialog whose content pane receives jPanel6 and jPanel8 in jbInit, so it must be non-null
     * before jbInit runs.
     */
    JDialog addDlg = null;
    ParameterObject po = new ParameterObject();

    private Applet applet = null;
    SNMPUtil miniDslamUtil = null;
    /**
     * Holds the last started query thread; starting another does not stop the earlier one.
     */
    private Thread queryThread = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1;
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    Border border2 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,145,140));
    /**
     * border3, border5 and border7 title the three sections of the main panel; border9, border11
     * and border13 title the add dialog's sections.
     */
    Border border3 = new TitledBorder(border2, "xDSL PVC");
    Border border4 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,145,140));
    Border border5 = new TitledBorder(border4, "Current Control State");
    Border border6 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,145,140));
    Border border7 = new TitledBorder(border6, "Controlled Source MAC List");
    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField jTextField2 = new JTextField();
    JButton cancelBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton refreshBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    JPanel jPanel11 = new JPanel();
    Border border8 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,145,140));
    Border border9 = new TitledBorder(border8, "xDSL PVC");
    Border border10 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,145,140));
    Border border11 = new TitledBorder(border10, "Control State");
    Border border12 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,145,140));
    Border border13 = new TitledBorder(border12, "Controlled Source MAC Address");
    JButton okBtn = new JButton();
    JButton jButton2 = new JButton();
    XYLayout xYLayout4 = new XYLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    JLabel jLabel3 = new JLabel();
    JTextField jTextField3 = new JTextField();
    JLabel jLabel4 = new JLabel();
    JTextField jTextField4 = new JTextField();
    MacAddressField jTextField5 = new MacAddressField();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
    JLabel jLabel10 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel11 = new JLabel();
    JTextField jTextField6 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();

    public void setBusyCursor () {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor () {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Turns the four main-screen buttons on or off together; run and the delete handler turn them
     * off while the device is busy.
     */
    public void setBtnState (boolean _e) {
        deleteBtn.setEnabled(_e);
        refreshBtn.setEnabled(_e);
        addBtn.setEnabled(_e);
        cancelBtn.setEnabled(_e);
    }

    /**
     * Installs a one-column model that refuses edits, so rows change only through run and
     * clearScreen.
     */
    void initTable (MultiColorTable table) {
        table.setModel(new DefaultTableModel () {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });

        ((DefaultTableModel)table.getModel()).addColumn("Source MAC Address");
    }

    /**
     * Setting the row count to zero drops every listed MAC before a new walk refills the table.
     */
    public void clearScreen () {
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }

    /**
     * The same Properties go to the ParameterObject that customInit hands to SNMPUtil, so call
     * this before customInit for the utility to see them.
     */
    public void setProperties (Properties p) {
        props = p;
        po.setParameters (props);
    }

    /**
     * Builds only the components; no SNMP work happens until customInit is called. Exceptions from
     * jbInit are printed and the half-built panel is kept.
     */
    public ACL(String ifIndex, String vpi, String vci, JDialog addDlg)
    {
        this.ifIndex = ifIndex;
        this.vpi = vpi;
        this.vci = vci;
        this.addDlg = addDlg;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This constructor creates its own add dialog before jbInit adds the dialog's panels.
     */
    public ACL(Applet app)
    {
        this.applet = app;
        this.addDlg = new JDialog();
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Lays out both the main panel (PVC, state and MAC-list sections over a button row) and the
     * add dialog's panels, and wires each button to its adapter.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setLayout(gridBagLayout3);
        jPanel3.setBorder(border3);
        jPanel3.setMinimumSize(new Dimension(348, 55));
        jPanel3.setPreferredSize(new Dimension(348, 55));
        jPanel3.setLayout(gridBagLayout2);
        jPanel4.setBorder(border5);
        jPanel4.setMinimumSize(new Dimension(347, 55));
        jPanel4.setPreferredSize(new Dimension(347, 55));
        jPanel4.setLayout(gridBagLayout1);
        jPanel5.setBorder(border7);
        jPanel5.setMinimumSize(new Dimension(16, 130));
        jPanel5.setPreferredSize(new Dimension(462, 130));
        jPanel5.setLayout(borderLayout2);
        jLabel1.setText("Port: ");
        jLabel2.setText("State: ");
        cancelBtn.setText("Close");
        cancelBtn.addKeyListener(new ACL_cancelBtn_keyAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new ACL_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new ACL_deleteBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addKeyListener(new ACL_addBtn_keyAdapter(this));
        addBtn.addActionListener(new ACL_addBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new ACL_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new ACL_refreshBtn_actionAdapter(this));
        jTable1.addFocusListener(new ACL_jTable1_focusAdapter(this));
        jPanel6.setLayout(gridBagLayout4);
        jPanel8.setBorder(border1);
        jPanel7.setLayout(xYLayout4);
        jPanel9.setBorder(border9);
        jPanel9.setMinimumSize(new Dimension(12, 65));
        jPanel9.setPreferredSize(new Dimension(12, 65));
        jPanel9.setLayout(gridBagLayout6);
        jPanel11.setBorder(border11);
        jPanel11.setMinimumSize(new Dimension(12, 130));
        jPanel11.setPreferredSize(new Dimension(12, 130));
        jPanel11.setLayout(gridBagLayout7);
        jPanel10.setBorder(border13);
        jPanel10.setMinimumSize(new Dimension(12, 65));
        jPanel10.setPreferredSize(new Dimension(12, 65));
        jPanel10.setLayout(gridBagLayout5);
        okBtn.setText("OK");
        okBtn.addActionListener(new ACL_okBtn_actionAdapter(this));
        jButton2.setText("Cancel");
        jButton2.addKeyListener(new ACL_jButton2_keyAdapter(this));
        jButton2.addActionListener(new ACL_jButton2_actionAdapter(this));
        jLabel3.setText("PVC: ");
        jLabel4.setText("Current State: ");
        jLabel5.setText("New State: ");
        jLabel6.setText("NOTE:");
        jLabel7.setText("MAC Address (Hex): ");
        jRadioButton1.setText("Permit");
        jRadioButton2.setText("Deny");
        jLabel8.setText("If \"New State\" is different to \"Current State\", all currently");
        jLabel9.setText("controlled MACs in this PVC will be cleared.");
        jLabel10.setText("VPI / VCI: ");
        jLabel11.setText("MAC Count: ");
        // The MAC count field stays enabled but read-only, so its value is shown in normal colors
        // yet cannot be typed into.
        jTextField6.setEnabled(true);
        jTextField6.setEditable(false);
        jTextField1.setEnabled(true);
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(deleteBtn, null);
        jPanel2.add(cancelBtn, null);
        jPanel5.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        jPanel8.add(okBtn, null);
        jPanel8.add(jButton2, null);
        // XY constraints stack the dialog's three sections at y 0, 65 and 195, each 400 wide,
        // matching the heights set on jPanel9, jPanel11 and jPanel10.
        jPanel7.add(jPanel9, new XYConstraints(0, 0, 400, 65));
        jPanel7.add(jPanel11, new XYConstraints(0, 65, 400, 130));
        jPanel7.add(jPanel10, new XYConstraints(0, 195, 400, 65));
        jPanel6.add(jPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, -1));
        jPanel10.add(jTextField5, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 34, 11, 28), 194, 0));
        jPanel10.add(jLabel7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 20, 11, 0), 0, 0));
        jPanel9.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 20, 11, 0), 0, 0));
        jPanel9.add(jTextField3, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 116, 11, 28), 194, 0));
        // The dialog panels live in addDlg, not in this panel, which is why jPanel6 needs its own
        // setAllComponentFont call below.
        addDlg.getContentPane().add(jPanel6, BorderLayout.CENTER);
        addDlg.getContentPane().add(jPanel8, BorderLayout.SOUTH);
        jTextField1.setEditable(false);
        jTextField2.setEditable(false);
        initTable(jTable1);
        UIUtil.setAllComponentFont(this);
        jTextField3.setEditable(false);
        jTextField4.setEditable(false);
        UIUtil.setAllComponentFont(jPanel6);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        jPanel11.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
        jPanel11.add(jLabel5, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 20, 9, 16), 0, 0));
        jPanel11.add(jRadioButton2, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 63, 0, 28), 13, 0));
        jPanel11.add(jRadioButton1, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 68, 0, 0), 0, 0));
        jPanel11.add(jTextField4, new GridBagConstraints(2, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 68, 0, 28), 188, 0));
        jPanel11.add(jLabel4, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 20, 0, 0), 0, 0));
        jPanel11.add(jLabel8, new GridBagConstraints(1, 2, 3, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 7, 0, 28), 0, 0));
        jPanel11.add(jLabel9, new GridBagConstraints(1, 3, 3, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 7, 5, 84), 0, 0));
        jPanel4.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 69, 11, 28), 214, 0));
        jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 40, 11, 0), 0, 0));
        jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 40, 0, 28), 214, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 40, 0, 35), 0, 0));
        jPanel3.add(jLabel10, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 40, 0, 18), 0, 0));
        jPanel3.add(jLabel11, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 40, 6, 0), 0, 0));
        jPanel3.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 40, 0, 28), 193, 0));
        jPanel3.add(jTextField6, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 40, 6, 28), 163, 0));
        jPanel1.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 52, 75));
        jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 53, 5));
        jPanel1.add(jPanel5, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 4, 0), -62, 10));
        UIUtil.setAllComponentFont(this);
    }

    /**
     * Order matters: the SNMPUtil must exist before addvpivci queries, and the combo's action
     * listener is added only after the items are loaded and the current PVC selected, so those
     * calls don't each start a query. The port text drops the first two characters of what
     * IfIndex.IfIndextoS_S_P returns.
     */
    public void customInit (Applet applet)
    {
        miniDslamUtil = new SNMPUtil (applet);
        miniDslamUtil.setConfigResultListener(this);
        miniDslamUtil.setParameterObject(po);
        jTextField1.setText(IfIndex.IfIndextoS_S_P(ifIndex).substring(2));
        addvpivci ();
        jComboBox1.setSelectedItem(vpi+" / "+vci);
        jComboBox1.addActionListener(new ACL_jComboBox1_actionAdapter(this));
        startQueryThread();
    }

    /**
     * Removes this panel's listeners, drops the query-thread reference and frees the SNMPUtil;
     * miniDslamUtil must be set, so customInit has to have run.
     */
    public void destroy ()
    {
        RemoveListener.removeAllListener (this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Reads two columns for every row of this ifIndex in one multi-row query; each row becomes a
     * "vpi / vci" entry, e.g. values 0 and 32 give "0 / 32". jComboBox1_actionPerformed parses
     * that exact spacing, and customInit selects an entry built the same way.
     */
    public void addvpivci() {
        jComboBox1.removeAllItems();
        String [] oids = {
            ".1.3.6.1.4.1.3646.1300.6.11.1.1.1." +  ifIndex,
            ".1.3.6.1.4.1.3646.1300.6.11.1.1.2." +  ifIndex
        } ;
        try {
            Object obj = miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            // A null or SnmpNull result means the query failed; the timeout or error text is
            // shown, the combo is left empty and Refresh is re-enabled.
            if (obj == null || (obj instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil.getLastErrorString(),0);
                refreshBtn.setEnabled(true);

                return;
            }
            SnmpVarBind [][] vb = (SnmpVarBind [][]) obj;
            if (vb != null && vb.length > 0) {
                for (int i=0; i<vb.length; i++) {
                    jComboBox1.addItem(vb[i][0].getVariable().toString()+" / "+
                                       vb[i][1].getVariable().toString());
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the single value at column 5 for this ifIndex.vpi.vci and shows its first element in
     * the MAC Count field; on failure the field keeps its old text.
     */
    public void refreshmaccount() {
        try {
            String oid = ".1.3.6.1.4.1.3646.1300.6.11.1.1.5." + ifIndex + "." + vpi + "." + vci;
            Object obj = miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_MULTI);
            if (obj == null || (obj instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil.getLastErrorString(),0);
                refreshBtn.setEnabled(true);

                return;
            }
            SnmpVar[] vb = (SnmpVar[]) obj;
            jTextField6.setText(vb[0].toString());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Query-thread body; synchronized so that two threads started close together run one after the
     * other instead of filling the table at the same time. It clears the table, refreshes the
     * count, walks the MAC entries, then decides whether Add stays enabled.
     */
    public synchronized void run ()
    {
        setBusyCursor();
        setBtnState(false);
        String oid = "";
        SnmpVarBind vb = null;
        clearScreen();

        refreshmaccount();

        // Local flag, distinct from the field of the same name; it stays true only when the walk
        // added no row.
        boolean error = true;
        // The walk starts from the PVC prefix followed by six zero components, so the first
        // get-next returns the lowest MAC entry that sorts after it under this PVC.
        oid = ".1.3.6.1.4.1.3646.1300.6.1.9.4.1.3." + ifIndex + "." +
              vpi + "." + vci + ".0.0.0.0.0.0";

        try {
            // Walk the MAC entries of this PVC until the OID leaves its subtree
            for (;;) {
                String rowData [];
                Object obj = miniDslamUtil.queryValues(oid,null,SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
                if (obj == null || (obj instanceof SnmpNull)) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                    }
                    else if (miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil.getLastErrorString(),0);
                    }
                    refreshBtn.setEnabled(true);
                    // With no error string the walk has nothing more to return, so it ends here.
                    if (miniDslamUtil.getLastErrorString() != null)
                        return;
                    else
                        break;
                }

                vb = (SnmpVarBind) obj;
                rowData = null;
                if (vb!= null) {
                    String data [] = new String [1];
                    if (vb.getObjectID().toString().startsWith(".1.3.6.1.4.1.3646.1300.6.1.9.4.1.3." + ifIndex +
                                                               "." + vpi + "." + vci + ".")) {
                        // Each returned OID becomes the next get-next start, which advances the
                        // walk one entry per pass.
                        oid = vb.getObjectID().toString();
                        int ids [] = vb.getObjectID().toIntArray();
                        String macOctets[] = new String [6];

                        // The last six OID components are the MAC address bytes
                        for (int i=0; i<6; i++) {
                            // The fixed prefix has 14 components and ifIndex, vpi and vci add 3,
                            // so components 17 to 22 are the MAC bytes; e.g. byte 10 gives "a",
                            // padded to "0a".
                            macOctets[i] = Integer.toHexString(ids[17+i]);
                            if (macOctets[i].length() == 1) {
                                macOctets[i] = "0" + macOctets[i];
                            }
                        }

                        data[0] = macOctets[0] + ":" + macOctets[1] + ":" + macOctets[2] + ":" + macOctets[3] + ":" + macOctets[4] + ":" + macOctets[5];
                        rowData = data;
                        if (rowData != null) {
                            error = false;
                            ((DefaultTableModel)jTable1.getModel()).addRow(rowData);
                        }
                        // Each entry's value holds the PVC's control state, 5 shown as permit and
                        // 4 as deny, the same codes doOkAction writes; the last entry read sets
                        // the text.
                        if (vb.getVariable().toString().equals("5")) {
                            jTextField2.setText("Permit All Listed Source MACs");
                        }
                        else if (vb.getVariable().toString().equals("4")) {
                            jTextField2.setText("Deny All Listed Source MACs");
                        }
                    }
                    else
                        break;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // With no rows read, the state text is blanked. Both branches re-enable Refresh, Add and
        // Close; Delete stays off until the table gains focus with a row selected.
        if (error) {
            jTextField2.setText("");

            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
        }
        else {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
        }

        try {
            oid = ".1.3.6.1.4.1.3646.1300.6.11.1.1.5." + ifIndex + "." + vpi + "." + vci;
            Object obj = miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_MULTI);
            if (obj != null) {
                SnmpVar vars[] = (SnmpVar[]) obj;
                if (vars != null) {
                    // Add stays enabled only while the device's count differs from the rows
                    // listed; e.g. a count of 3 with 3 rows disables Add.
                    if (Integer.parseInt(vars[0].toString()) != (jTable1.getRowCount()))
                        addBtn.setEnabled(true);
                    else
                        addBtn.setEnabled(false);
                }
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        refreshBtn.requestFocus();
        setNormalCursor();
    }

     /**
      * Polls every 250 ms. An error returns false, a cleared wait flag returns true, and once the
      * elapsed count passes CONFIGTASK_TIME_OUT it returns false. The elapsed time is checked
      * before it grows, so a limit of 1000 would allow six sleeps, about 1.5 s.
      */
     boolean waitForResponce () throws InterruptedException{
        int time = 0;

        while (true) {
            Thread.sleep (250);
            if (error) {
                return false;
            }
            if (!wait) {
                return true;
            }
            else if (time > SNMPUtil.CONFIGTASK_TIME_OUT) {
                return false;
            }
            time += 250;
        }
    }

    /**
     * Called by SNMPUtil for every set result. A "Check FDB" result only updates the wait or error
     * flags that the OK thread polls and then returns. Any other result (ACL Add or ACL Delete)
     * re-enables the main buttons, shows failures, and on success starts a query so the table
     * matches the device.
     */
    public void setResult(ConfigResultEvent cfe)
    {
        Vector configResult = SNMPUtil.getConfigResult(cfe);

        if (CONFIG_ACTION.equals("Check FDB")) {
            if (!SNMPUtil.isConfigSuccess(configResult)) {
                error = true;
                if (SNMPUtil.isTimeOut(configResult)) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }
                else {
                    SNMPUtil.showSingleConfigResult (UIUtil.getWindow(this),configResult);
                }
            }
            else {
                wait = false;
            }
            // Cleared so that the following add set's result takes the general path below.
            CONFIG_ACTION = "";
            return ;
        }

        refreshBtn.setEnabled(true);
        addBtn.setEnabled(true);
        cancelBtn.setEnabled(true);
        if (!SNMPUtil.isConfigSuccess(configResult)) {
            if (SNMPUtil.isTimeOut(configResult)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
            }
            else {
                SNMPUtil.showSingleConfigResult (UIUtil.getWindow(this),configResult);
            }
        }
        else {
            if (!deleteAll)
                startQueryThread();
        }
    }

    /**
     * Each call starts a new thread over the same screen, so the refresh button, combo changes and
     * set results can each trigger a query; run is synchronized, so one waits for the other.
     */
    public void startQueryThread()
    {
        queryThread = new Thread (this);
        queryThread.start();
    }

    /**
     * Only drops the reference; a running query still finishes its walk.
     */
    public void stopQueryThread()
    {
        queryThread = null;
    }

    /**
     * Stand-alone test harness with fixed ifIndex 401, vpi 0 and vci 32; it skips customInit and
     * hands the panel to SNMPUtil.initForTest.
     */
    public static void main(String args[])
    {
        JFrame monitor= new JFrame();
        monitor.setTitle("ISP Infomation for IP over ATM Test");
        monitor.setSize(400,360);
        JDialog addDlg = new JDialog();
        ACL acl = new ACL("401", "0", "32", addDlg);
        monitor.getContentPane().add(acl);
        monitor.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        monitor.setVisible(true);
        monitor.show();
        SNMPUtil.initForTest(acl);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Delete is enabled only when the table gains focus with a row selected; on focus loss it is
     * disabled only if nothing is selected, so a selection keeps it usable after the focus moves
     * to the button.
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
     * Rebuilds the MAC bytes from the selected "xx:xx:xx:xx:xx:xx" row by reading the two hex
     * characters at offsets i*3 and i*3+1; e.g. "00:1a:..." gives 0 then 26. It writes 0 to that
     * entry's OID, labelled "ACL Delete", and setResult handles the outcome.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        setBtnState (false);

        int selectedRow = jTable1.getSelectedRow();

        int []mac = new int[6];
        for (int i=0; i<6; i++) {
            mac[i] = Integer.parseInt(""+jTable1.getValueAt(selectedRow,0).toString().charAt(i*3)+
                                      jTable1.getValueAt(selectedRow,0).toString().charAt(i*3+1),16);
        }
        String oid = ".1.3.6.1.4.1.3646.1300.6.1.9.4.1.3." + ifIndex + "." +
              vpi + "." + vci + "." + mac[0] + "." + mac[1] + "." + mac[2] + "." + mac[3] + "." + mac[4] +
              "." + mac[5];
        try {
            miniDslamUtil.setValues (oid, new SnmpInt(0), "ACL Delete");
        }
        catch (Exception ex) {
            setNormalCursor();
        }
    }

    /**
     * Copies port, PVC and current state into the dialog and resets the MAC field to all zeros.
     * The radio button follows the state text's first word, with Permit chosen when the state is
     * blank.
     */
    public void refreshaddDlg()
    {
        jTextField3.setText(jTextField1.getText() + "  " + jComboBox1.getSelectedItem().toString());
        jTextField4.setText(jTextField2.getText());

        jTextField5.setText("00:00:00:00:00:00");
        if (jTextField2.getText().startsWith("Permit")) {
            jRadioButton1.setSelected(true);
        }
        else if (jTextField2.getText().startsWith("Deny")){
            jRadioButton2.setSelected(true);
        }
        else {
            jRadioButton1.setSelected(true);
        }
    }

    public void addBtn_actionPerformed(ActionEvent e) {
        refreshaddDlg();
        addDlg.setTitle("Access Control");
        addDlg.pack();
        UIUtil.centerWindow(addDlg);
        addDlg.setVisible(true);
    }

    public void jButton2_actionPerformed(ActionEvent e) {
        addDlg.setVisible(false);
    }

    /**
     * doOkAction blocks in waitForResponce, so it runs on its own thread to keep the event thread
     * free to deliver the check result.
     */
    public void okBtn_actionPerformed(ActionEvent e) {
        new Thread(new Runnable() {
            public void run() {
                doOkAction();
            }
        }).start();
    }

    /**
     * Parses the MAC typed in the dialog as delete does, maps Permit to 5 and Deny to 4, then runs
     * the FDB check before writing that code to the MAC's OID.
     */
    private void doOkAction() {
        int [] mac = new int[6];
        for (int i=0; i<6; i++) {
            mac[i] = Integer.parseInt(
                ""+jTextField5.getText().charAt(i*3)+jTextField5.getText().charAt(i*3+1),16);
        }
        Object tmp = null;
        int flag = 0;
        if (jRadioButton1.isSelected())
            flag = 5;
        else if (jRadioButton2.isSelected()) {
            flag = 4;
        }

        SnmpInt sInt = new SnmpInt (flag);

        try {
            // The flags and action tag are set before checkFdb so that the result setResult
            // receives is matched to this check and is not lost.
            wait = true;
            error = false;
            CONFIG_ACTION = "Check FDB";
            FdbCheck.checkFdb (miniDslamUtil,
                               flag,
                               jTextField5.getText(),
                               Integer.parseInt(ifIndex),
                               Integer.parseInt(vpi),
                               Integer.parseInt(vci),
                               0,
                               Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
            if (!waitForResponce()) {
                CONFIG_ACTION = "";
                return ;
            }

            int ret = FdbCheck.getCheckResult(miniDslamUtil,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
            // -999 from getCheckResult means the check result could not be read;
            // FdbCheck.checkResult must then return -1 for the add to go ahead.
            if (ret == -999) {
                JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Check FDB Failed!");
                return ;
            }
            ret = FdbCheck.checkResult(UIUtil.getWindow(this), ret);
            if (ret != -1) {
                return ;
            }

            // Labelled "ACL Add"; its result reaches setResult's general branch, which requeries
            // on success.
            miniDslamUtil.setValues (".1.3.6.1.4.1.3646.1300.6.1.9.4.1.3." + ifIndex + "." + vpi + "." + vci +
                                     "." + mac[0] + "." + mac[1] + "." + mac[2] + "." + mac[3] + "." + mac[4] +
                                     "." + mac[5], sInt,"ACL Add");
        }
        catch (Exception ex) {
            setNormalCursor();
        }
        okBtn.setEnabled(true);
        jButton2.setEnabled(true);
        addDlg.setVisible(false);
    }

    /**
     * Splits a "vpi / vci" entry built by addvpivci: the characters before the first space become
     * the VPI, and the text from three characters later (past " / ") becomes the VCI; e.g. "0 /
     * 32" gives 0 and 32. A new query follows with the chosen PVC.
     */
    public void jComboBox1_actionPerformed(ActionEvent e) {
        String vpi_vci = jComboBox1.getSelectedItem().toString();
        int i = 0;
        String tmpVpi = "";
        String tmpVci = "";
        while (vpi_vci.charAt(i) != ' ') {
            tmpVpi += vpi_vci.charAt(i);
            i++;
        }
        for (int j=i+3; j<vpi_vci.length(); j++) {
            tmpVci += vpi_vci.charAt(j);
        }

        vpi = tmpVpi;
        vci = tmpVci;

        startQueryThread();
    }


    /**
     * Key code 10 is Enter, so releasing Enter on an enabled button clicks it; the four handlers
     * below work the same way.
     */
    void jButton2_keyReleased(KeyEvent e) {
        if (e.getKeyCode()==10)
        {
            if (jButton2.isEnabled())
               jButton2.doClick();
        }
    }

    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode()==10)
        {
            if (refreshBtn.isEnabled())
                refreshBtn.doClick();
        }
    }

    void addBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode()==10)
        {
            if (addBtn.isEnabled())
                addBtn.doClick();
        }
    }

    void deleteBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode()==10)
        {
            if (deleteBtn.isEnabled())
                deleteBtn.doClick();
        }
    }

    void cancelBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode()==10)
        {
            if (cancelBtn.isEnabled())
                cancelBtn.doClick();
        }
    }
}
