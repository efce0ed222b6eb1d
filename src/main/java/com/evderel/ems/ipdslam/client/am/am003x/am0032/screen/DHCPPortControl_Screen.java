/*
 * Lists per-port DHCP control entries read over SNMP, and lets the user add, change, view, delete
 * and commit them. A background query thread (run) first reads one scalar admin state into the top
 * text field. It then walks five table columns and fills the read-only table with one row per
 * physical port. Add, Modify, Detail and a double-click all share one modal dialog built from
 * cfgPanel; its OK handler writes four columns for the chosen slot-port, and Delete writes one.
 * The host must call setProperties before customInit, and destroy when finished; setResult,
 * registered as the SNMP helper's result listener, reloads the table after a successful write.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class DHCPPortControl_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener {
    private  int cardIndex;
    private  int portIndex;
    /**
     * Properties handed in by setProperties; customInit reads cardIndex and portIndex from them,
     * and the export header is built from them.
     */
    Properties props = null;
    /**
     * Holds the same properties; customInit gives it to the SNMP helper and
     * commitBtn_actionPerformed gives it to CommitDialog, so both work from the same parameters.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Modal dialog shared by Add, Modify, Detail and double-click; it stays null until customInit
     * creates it, so those actions need customInit to have run first.
     */
    JDialog cfgDlg = null;
    /**
     * SNMP helper used for every query and set on this screen; jbInit creates it and registers
     * this panel as its result listener.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Most recently started query thread; startQueryThread replaces it on every refresh.
     */
    private Thread queryThread = null;
    boolean isThreadStop = false;
    private boolean wait = false;
    private boolean error = false;
    private String CONFIG_ACTION = "";
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    /**
     * Set by addBtn_actionPerformed or modifyBtn_actionPerformed before the dialog opens;
     * okBtn_actionPerformed runs the duplicate slot-port check only when this is ADD.
     */
    private int actionType = ADD;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1;
    JButton refreshBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border6 = BorderFactory.createEmptyBorder();
    JButton modifyBtn = new JButton();
    JButton commitBtn = new JButton();
    JButton detailBtn = new JButton();
    JPanel cfgPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border8 = new TitledBorder(border7,"ADSL Port");
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    Border border9 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border10 = BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
    ButtonGroup buttonGroup1 = new ButtonGroup();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    JPanel jPanel3 = new JPanel();
    Border border11 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border12 = new TitledBorder(border11,"ADSL Port");
    Border border13 = BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
    Border border14 = new TitledBorder(border13,"Port Authentication Setting");
    Border border15 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border16 = new TitledBorder(border15,"Port Authentication Setting");
    JButton deleteBtn = new JButton();
    JPanel jPanel6 = new JPanel();
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border5 = new TitledBorder(border3,"DHCP Port Control");
    JLabel jLabel1 = new JLabel();
    Border border17 = BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
    /**
     * Read-only display of the global administrative state, filled from the scalar query at the
     * start of run.
     */
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border19 = new TitledBorder(border18,"Limiter ID");
    Border border20 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border21 = new TitledBorder(border20,"DHCP Port Control Setting");
    NumberJSpinner jSpinner2 = new NumberJSpinner(1, 1, 100, 1, "rate limit");//Rate limit Spinner
    NumberJSpinner jSpinner3 = new NumberJSpinner(0, 0, 100, 1, "brust tolerance");//burst Spinner
    /**
     * Action choices; an item's index 0..3 is the number written to the device, and run decodes
     * the same numbers back into these texts.
     */
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JButton addBtn = new JButton();
    Border border22 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border23 = new TitledBorder(border22,"Limiter ID");
    /**
     * Port choices 1 to 48, filled in jbInit; unlocked for Add, locked by refreshdlg for Modify
     * and Detail.
     */
    JComboBox jComboBox2 =new JComboBox();
    /**
     * Slot choices 1 to 4, filled in jbInit and locked or unlocked together with the port combo.
     */
    JComboBox jComboBox3 =new JComboBox();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel4 = new JLabel();
    Border border24 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border25 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border26 = new TitledBorder(border25,"xDsl Port");
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Builds the layout with no applet, so jbInit passes a null applet to the SNMP helper; main
     * uses this form.
     */
    public DHCPPortControl_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the applet, which jbInit hands to the SNMP helper and commitBtn_actionPerformed hands
     * to CommitDialog.
     */
    public DHCPPortControl_Screen(Applet applet){
        this.applet=applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires every button to its adapter and lays out the main screen: status strip north, table
     * center, buttons south. It also lays out cfgPanel, which stays off screen until initCfgDialog
     * places it in cfgDlg. The SNMP helper is created last, so miniDslamUtil is usable only once
     * construction has finished.
     */
    void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new DHCPPortControl_Screen_refreshBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new DHCPPortControl_Screen_exportBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addActionListener(new DHCPPortControl_Screen_modifyBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addActionListener(new DHCPPortControl_Screen_commitBtn_actionAdapter(this));
        detailBtn.setText("Detail");
        detailBtn.addActionListener(new DHCPPortControl_Screen_detailBtn_actionAdapter(this));
        cfgPanel.setLayout(borderLayout3);
        jPanel4.setBorder(border21);
        jPanel4.setLayout(gridBagLayout2);
        jPanel5.setBorder(BorderFactory.createEtchedBorder());
        okBtn.setText("OK");
        okBtn.addActionListener(new DHCPPortControl_Screen_okBtn_actionAdapter(this));
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new DHCPPortControl_Screen_cancelBtn_actionAdapter(this));
        jLabel2.setText("Administractive State:");
        jLabel3.setText("Rate Limit(packets/sec):");
        jRadioButton1.setText("Enable");
        jRadioButton1.addActionListener(new DHCPPortControl_Screen_jRadioButton1_actionAdapter(this));
        jRadioButton2.setText("Disable");
        jPanel3.setLayout(gridBagLayout1);
        jTable1.addMouseListener(new DHCPPortControl_Screen_jTable1_mouseAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new DHCPPortControl_Screen_deleteBtn_actionAdapter(this));
        jPanel6.setBorder(border5);
        jPanel6.setLayout(gridBagLayout3);
        jLabel1.setText("Administrative State:");
        jTextField1.setEnabled(true);
        jTextField1.setBorder(BorderFactory.createLoweredBevelBorder());
        jTextField1.setEditable(false);
        jLabel5.setText("Burst Tolerance(packets):");
        jLabel6.setText("Action:");
        jComboBox1.addActionListener(new DHCPPortControl_Screen_jComboBox1_actionAdapter(this));
        // Item order (no Action, Drop, Alarm, Drop And Alarm) gives indexes 0..3, matching the
        // action codes that run decodes and okBtn_actionPerformed writes.
        jComboBox1.addItem("no Action");
        jComboBox1.addItem("Drop");
        jComboBox1.addItem("Alarm");
        jComboBox1.addItem("Drop And Alarm");
	    for(int i=1;i<=48;i++){
			jComboBox2.addItem(new Port(i));
	    }
		for(int i=1;i<=4;i++){
			jComboBox3.addItem(new Card(i));
		}
        addBtn.setText("Add");
        addBtn.addActionListener(new DHCPPortControl_Screen_addBtn_actionAdapter(this));
        jLabel7.setText("Port:");
        jLabel4.setText("Slot:");
        jPanel3.setBorder(border26);
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn);
        jPanel2.add(modifyBtn);
        jPanel2.add(deleteBtn);
        jPanel2.add(detailBtn);
        jPanel2.add(commitBtn);
        jPanel2.add(exportBtn, null);
        this.add(jPanel6, BorderLayout.NORTH);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        cfgPanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(okBtn);
        jPanel5.add(cancelBtn);
        cfgPanel.add(jPanel3, BorderLayout.NORTH);
        buttonGroup1.add(jRadioButton1);
        // Enable and Disable are mutually exclusive through this group; okBtn_actionPerformed
        // reads only jRadioButton1 and treats anything else as Disable.
        buttonGroup1.add(jRadioButton2);

        jPanel6.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 53, 0, 0), 0, 0));
        jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 36, 0, 116), 68, -4));
        cfgPanel.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 45, 0, 0), 24, 0));
        jPanel4.add(jRadioButton1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(13, 29, 0, 0), 0, 0));
        jPanel4.add(jRadioButton2, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(13, 7, 0, 73), 0, 0));
        jPanel4.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 45, 0, 0), 8, 0));
        jPanel4.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 45, 0, 0), 0, 0));
        jPanel4.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 45, 33, 0), 105, 0));
        jPanel4.add(jComboBox1, new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 29, 33, 73), 0, 0));
        jPanel4.add(jSpinner3, new GridBagConstraints(1, 3, 2, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 29, 0, 73), 0, 0));
        jPanel4.add(jSpinner2, new GridBagConstraints(1, 2, 2, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 29, 0, 73), 0, 0));



        jPanel3.add(jComboBox3, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 142, 2, 0), 45, -4));

        jPanel3.add(jComboBox2, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 4, 2, 117), 45, -4));
        jPanel3.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 113, 2, 60), 16, 0));
        jPanel3.add(jLabel7, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 17, 2, 0), 0, 0));
        // The model must already hold its seven columns before column 5 (Admin State) can get its
        // renderer; on an empty column model, getColumn(5) would throw.
        initTableHeader(jTable1);
        jTable1.getColumnModel().getColumn(5).setCellRenderer(new AdminStatusCellRenderer());

        UIUtil.setAllComponentFont(this);
        // cfgPanel is not a child of this panel, so its fonts have to be set separately.
        UIUtil.setAllComponentFont(cfgPanel);

        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Routes the outcome of every setValues call on this helper to setResult.
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Installs a model whose cells are never editable, then adds seven columns. run, refreshdlg,
     * okBtn_actionPerformed and deleteBtn_actionPerformed read these columns by position: 1
     * Slot-Port, 2 rate, 3 burst, 4 action, 5 admin state.
     */
    void initTableHeader(JTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int rowIndex, int mColIndex) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("No.");
        model.addColumn("Slot-Port");
        model.addColumn("Rate Limit");
        model.addColumn(
                "Burst Tolerance");
        model.addColumn("Action");
        model.addColumn("Admin State");
        model.addColumn("Over Limit Occur Time");
    }

    /**
     * pack computes the preferred size, but setSize then fixes the dialog at 480x400. Because the
     * dialog is modal, setVisible(true) blocks the caller until OK or Cancel hides it.
     */
    void initCfgDialog() {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(480,400);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Detail, Modify and Delete are left alone because they depend on a selected row; the mouse
     * handler and run set them separately.
     */
    public void setBtnState(boolean isEnabled) {
        this.refreshBtn.setEnabled(isEnabled);

        this.exportBtn.setEnabled(isEnabled);
        this.commitBtn.setEnabled(isEnabled);
        this.addBtn.setEnabled(isEnabled);
    }

    /**
     * Empties the table; run calls it first so the No. column, computed from the row count,
     * restarts at 1.
     */
    public void clearScreen() {
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        model.setRowCount(0);
    }

    /**
     * Must be called before customInit, which reads props without a null check.
     */
    public void setProperties(Properties props) {
        this.props=props;
        po.setParameters(props);
    }

    /**
     * cardIndex and portIndex must be present as decimal text, or parseInt throws before the
     * dialog exists. The dialog is parented on the frame that holds this panel. The first table
     * load starts only after the dialog is ready.
     */
    public void customInit(Applet applet){
        miniDslamUtil.setParameterObject(po);

        cardIndex=Integer.parseInt(props.getProperty("cardIndex"));

        portIndex=Integer.parseInt(props.getProperty("portIndex"));

        cfgDlg=new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
        startQueryThread();
    }

    /**
     * Listeners are removed from both component trees because cfgPanel sits in the dialog, not in
     * this panel. The query thread is stopped before the helper's resources are released.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();

        miniDslamUtil.releaseResources();
    }

    /**
     * Each call starts a fresh thread that runs run; the field keeps only the newest one.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Disables the buttons and empties the table, then performs two SNMP reads: the scalar admin
     * state, then the per-port rows. Every exit except the first-query failure restores the
     * buttons and the cursor.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        detailBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        clearScreen();
        // Column OIDs for the per-port rows; every returned row carries the port's physical index
        // as its last OID component.
        String oids[] = {
                ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.3.2",   //rate limit
                ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.4.2",   //burst tolerance
                ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.5.2",  //Action
                ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.6.2",  //adminState
                ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.7.2" //over limit occur time
        };
        // Reused for every row; DefaultTableModel.addRow copies an Object[] into a new row Vector,
        // so later rows do not overwrite earlier ones.
        String[] portVals=new String[7];
        Object values=null;
        try {
            String adminOid=".1.3.6.1.4.1.3646.1300.100.7.5.1.0";
            values =miniDslamUtil.queryValues(adminOid, SNMPUtil.QUERY_TYPE_SCALAR);
            // A null or SnmpNull result counts as failure; a timeout gets fixed text, and any
            // other error gets the helper's own message.
            if (values == null || values instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",
                            miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
                }
                // Only Refresh is re-enabled on this path; the other buttons and the busy cursor
                // stay as set at the start of run.
                refreshBtn.setEnabled(true);
                return;

            }
            // 1 shows Enable and any other integer shows Disable; a value that is not an SnmpInt
            // throws ClassCastException, which the catch at the end of run absorbs.
            if(((SnmpInt)values).intValue()==1){
                this.jTextField1.setText("Enable");
            }else{
                this.jTextField1.setText("Disable");
            }
            // The result is read as SnmpVarBind[row][column], with the columns in the order of
            // oids.
            values=miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (values == null || values instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorCode() != 0) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",
                            miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
                }
                setBtnState(true);
                setNormalCursor();
                return;
            }

            SnmpVarBind[][] vbs=(SnmpVarBind[][])values;
            for (int i=0;i<vbs.length;i++){
                // the last OID component is the physical port index
                int[] oid_values=vbs[i][0].getObjectID().toIntArray();
                // The last OID component is turned into slot-port text; okBtn_actionPerformed and
                // deleteBtn_actionPerformed convert that text back with
                // IfIndex.S_PtoPhysicalIndex.
                String slotport=IfIndex.PhysicalIndextoS_P(oid_values[oid_values.length -1]+"");
                // Rate limit and burst tolerance keep everything after the first colon of the
                // varbind's text, without trimming. For a text such as "x: 20" the cell holds "
                // 20"; refreshdlg trims it before parseInt.
                int indexZero  = vbs[i][0].toString().length();
                int indexOfOne = vbs[i][0].toString().indexOf(":");
                String rateLimit=vbs[i][0].toString().substring(indexOfOne+1,indexZero);
                int indexZero1  = vbs[i][1].toString().length();
                int indexOfOne1 = vbs[i][1].toString().indexOf(":");
                String burstTol=vbs[i][1].toString().substring(indexOfOne1+1,indexZero1);
                // Action and admin state keep only the last character, so only single-digit codes
                // decode. For example, a text ending in "3" becomes "Drop And Alarm" below.
                int length2=vbs[i][2].toString().length();
                String actionValue=vbs[i][2].toString().substring(length2-1,length2);
                int length3=vbs[i][3].toString().length();
                String adminValue=vbs[i][3].toString().substring(length3-1,length3);
                int length4=vbs[i][4].toString().length();
                // The over-limit time is taken after the first colon and trimmed; an empty result
                // is shown as N/A.
                int indexOfOne4 = vbs[i][4].toString().indexOf(":");
                String TimeOut=vbs[i][4].toString().substring(indexOfOne4+1,length4).trim();
                // 1-based row number, taken from the current row count because clearScreen emptied
                // the table first.
                portVals[0]=String.valueOf(jTable1.getRowCount()+1);
                portVals[1]=slotport;
                portVals[2]=rateLimit;
                portVals[3]=burstTol;
                if(actionValue.equals("0")){
                    portVals[4]="no Action";
                }else if(actionValue.equals("1")){
                    portVals[4]="Drop";
                }else if (actionValue.equals("2")){
                    portVals[4]="Alarm";
                }else if (actionValue.equals("3")){
                    portVals[4]="Drop And Alarm";
                }
                if(adminValue.equals("1")){
                    portVals[5]="Enable";
                }else{
                    portVals[5]="Disable";
                }
                if(TimeOut.equals("")){
                    portVals[6]="N/A";
                }else
                    portVals[6]=TimeOut;
                ((DefaultTableModel) jTable1.getModel()).addRow(portVals);

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Shows the screen in a frame of its own, built with the no-applet constructor;
     * SNMPUtil.initForTest receives the screen once the frame is visible.
     */
    public static void main(String[] args) {
        JFrame mainWin=new JFrame();
        mainWin.setTitle("DHCP Port Control List");
        mainWin.setSize(600,500);
        DHCPPortControl_Screen screen=new DHCPPortControl_Screen();
        mainWin.getContentPane().add(screen);
        mainWin.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        mainWin.setVisible(true);
        mainWin.show();
        SNMPUtil.initForTest(screen);
    }

    /**
     * Reloads the table in the same way as Refresh.
     */
    void portCb_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Export dialog.
     */
    void exportBtn_actionPerformed(ActionEvent e) {

        // The exported content starts with a row of column names, followed by every model row in
        // model order. Those rows are the model's own row Vectors, because getDataVector returns
        // the model's storage.
        ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDlg.addExportHeader("Title", "DHCP Port Control List Screen");
        exportDlg.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        Vector listData = model.getDataVector();
        Vector content = new Vector();
        Vector title = new Vector();
        for (int i = 0; i < model.getColumnCount(); i++) {
            title.add(model.getColumnName(i));
        }
        content.add(0, title);
        for (int i = 0; i < listData.size(); i++) {
            content.add(listData.get(i));
        }
        exportDlg.setExportData(content);
        exportDlg.setVisible(true);

    }

    /**
     * Copies the selected row into the dialog and locks the slot and port combos, so Modify and
     * Detail keep the same key. A row must be selected, because getSelectedRow returns -1
     * otherwise. The rate and burst cells must hold integer text after trimming.
     */
    private void refreshdlg(){
        jComboBox2.setEnabled(false);
        jComboBox3.setEnabled(false);
        int rowIndex=jTable1.getSelectedRow();
        String slotPort=jTable1.getValueAt(rowIndex,1).toString().trim();
        int rateLimit=Integer.parseInt(jTable1.getValueAt(rowIndex,2).toString().trim());
        int burstLimit=Integer.parseInt(jTable1.getValueAt(rowIndex,3).toString().trim());
        String action=jTable1.getValueAt(rowIndex,4).toString().trim();
        String adminState=jTable1.getValueAt(rowIndex,5).toString().trim();
        // The slot text is taken from index 2 up to the dash and prefixed with "LC"; for "LC3-12"
        // that gives "LC3", and the port part gives "Port 12". These strings go straight to the
        // DefaultComboBoxModel, which accepts an object that is not in its list. getSelectedItem
        // later returns these exact strings.
        this.jComboBox3.getModel().setSelectedItem("LC"+slotPort.substring(2,slotPort.indexOf("-")));
        this.jComboBox2.getModel().setSelectedItem("Port "+slotPort.substring(slotPort.indexOf("-")+1,slotPort.length()));
        this.jSpinner2.setValue(new Integer(rateLimit));
        this.jSpinner3.setValue(new Integer(burstLimit));
        // Selects the action by its display text, which matches one of the strings added in
        // jbInit.
        this.jComboBox1.getModel().setSelectedItem(action);
        if(adminState.equals("Enable")){
            this.jRadioButton1.setSelected(true);
        }else{
            this.jRadioButton2.setSelected(true);
        }
    }
    /**
     * Hides OK and relabels Cancel as Close, so the dialog only shows values. refreshdlg fills the
     * fields on its own thread while the modal setVisible blocks here, and the cursor is reset
     * only after the dialog closes.
     */
    public void detailBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        okBtn.setVisible(false);
        cancelBtn.setText("Close");
        cancelBtn.setEnabled(true);
        Runnable runnable = new Runnable() {
            public void run() {
                refreshdlg();
            }
        };
        new Thread(runnable).start();
        cfgDlg.setTitle("Show Port Control");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
        setNormalCursor();
    }

    /**
     * Any click with a count above zero enables Detail, Modify and Delete; a double-click also
     * opens the same show-only view as Detail.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if(e.getClickCount()>0){
            detailBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
        }else{
            detailBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
        }
        if (e.getClickCount() >= 2) {
            setBusyCursor();
            okBtn.setVisible(false);
            cancelBtn.setText("Close");
            cancelBtn.setEnabled(true);
            Runnable runnable = new Runnable() {
                public void run() {
                    refreshdlg();
                }
            };
            new Thread(runnable).start();
            cfgDlg.setTitle("Show Port Control");
            UIUtil.centerWindow(cfgDlg);
            cfgDlg.setVisible(true);
            setNormalCursor();
        }

    }

    /**
     * Hides the dialog without writing anything; the next Add, Modify or Detail reuses the same
     * dialog.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }//cancelBtn_actionPerformed

    /**
     * MODIFY makes OK skip the duplicate check; the dialog is filled from the selected row as in
     * Detail, but OK stays visible.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        cancelBtn.setText("Cancel");
        okBtn.setVisible(true);
        cancelBtn.setEnabled(true);
        actionType = MODIFY;
        Runnable runnable = new Runnable() {
            public void run() {
                refreshdlg();
            }
        };
        new Thread(runnable).start();
        cfgDlg.setTitle("Show Port Control");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
        setNormalCursor();
    }//modifyBtn_actionPerformed

    /**
     * Builds slot-port text from the two combos, for example "LC3" and "Port 12" into "LC3-12". It
     * converts that text to the physical index and writes rate, burst, action and admin state to
     * the row with that index. In ADD mode, an existing table row with the same text stops the
     * write with a warning and leaves the dialog open.
     */
    public void okBtn_actionPerformed(ActionEvent e) {
        String port=this.jComboBox2.getSelectedItem().toString();
        
        // The port number is the trimmed text after the first 't' of the port item's string, so
        // "Port 12" gives "12".
        String slot_port=this.jComboBox3.getSelectedItem().toString()
                            +"-"+port.substring(port.indexOf("t")+1,port.length()).trim();
        String sPorttoIntPort=IfIndex.S_PtoPhysicalIndex(slot_port);
        if (actionType == ADD) {
            for (int i=0;i<this.jTable1.getRowCount();i++){
                if(((this.jTable1.getValueAt(i,1)).toString()).equals(slot_port) )
                    {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(this.cfgPanel),
                            "This Slot-Port is existed!",
                            "Port Control",JOptionPane.DEFAULT_OPTION,
                            JOptionPane.WARNING_MESSAGE,null);
                    return;
                }
            }
        }
        okBtn.setEnabled(false);
        cancelBtn.setEnabled(false);
        cfgDlg.setCursor(UIUtil.getBusyCursor());
        // Writes 1 for Enable and 2 for Disable; run shows 1 as Enable and anything else as
        // Disable.
        int adminState=0;
        if(jRadioButton1.isSelected())
            adminState=1;
        else
            adminState=2;
        int rateLimit=Integer.parseInt(this.jSpinner2.getValue().toString().trim());
        int burstLimit=Integer.parseInt(this.jSpinner3.getValue().toString().trim());
        // Each index maps to the same number; an index outside 0..3, such as -1 with no selection,
        // leaves 0.
        int actionState=0;
        if(jComboBox1.getSelectedIndex()==0)
            actionState=0;
        else if(jComboBox1.getSelectedIndex()==1)
            actionState=1;
        else if(jComboBox1.getSelectedIndex()==2)
            actionState=2;
        else if(jComboBox1.getSelectedIndex()==3)
            actionState=3;
        // Rate and burst go out as Gauge values, action and admin state as Integer values; their
        // order must match setOid.
        SnmpVar[] setrateLimit={new SnmpGauge(rateLimit),new SnmpGauge(burstLimit),
                                 new SnmpInt(actionState),new SnmpInt(adminState)};
        // Same column prefixes as in run, with the physical index appended as the row, so the
        // write targets the row that run shows for this slot-port.
        String[] setOid = {
                ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.3.2"+"."+sPorttoIntPort,
                ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.4.2"+"."+sPorttoIntPort,
                ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.5.2"+"."+sPorttoIntPort,
                ".1.3.6.1.4.1.3646.1300.100.7.5.2.1.6.2"+"."+sPorttoIntPort
                };
        try{
            // The device's answer arrives in setResult; the dialog below is closed whether or not
            // this call throws.
            miniDslamUtil.setValues(setOid,setrateLimit,SNMPUtil.SET_MULTIPLE_VALUE,"DHCP Port Control list");
        }catch(Exception ex){
            okBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            cfgPanel.setCursor(UIUtil.getNormalCursor());
            ex.printStackTrace();
        }
        okBtn.setEnabled(true);
        cancelBtn.setEnabled(true);
        cfgDlg.setCursor(UIUtil.getNormalCursor());
        cfgDlg.setVisible(false);
    }

    /**
     * A new CommitDialog is built with the same parameter object, told to commit, and destroyed
     * within this handler.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog commitDlg=new CommitDialog(UIUtil.getFrame(this),applet);
        commitDlg.setParameterObject(po);
        commitDlg.commit();
        commitDlg.destroy();
    }

    /**
     * Re-enables the main buttons first. On failure it shows either the timeout text or the
     * per-item results. On success it restarts the query so the table shows the device's new
     * values, and run then restores the cursor.
     */
    public void setResult(ConfigResultEvent evt) {
        setBtnState(true);
        Vector configResult = SNMPUtil.getConfigResult(evt);
        setBusyCursor();
        if (!SNMPUtil.isConfigSuccess(configResult)) {
            if (SNMPUtil.isTimeOut(configResult)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);

            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),configResult);
            }
        }
        else {
            startQueryThread();
        }
    }

    public void jComboBox1_actionPerformed(ActionEvent e) {

    }

    public void jRadioButton1_actionPerformed(ActionEvent e) {

    }
    /**
     * Resets the dialog to Add defaults: first slot and port, Disable, rate 1 and burst 0 (the
     * spinner minimums from the field declarations), no Action, and both combos unlocked.
     */
    private void clearCfgDlg(){
        this.jComboBox2.setSelectedIndex(0);
        this.jComboBox3.setSelectedIndex(0);
        this.jComboBox2.setEnabled(true);
        this.jComboBox3.setEnabled(true);
        this.jRadioButton2.setSelected(true);
        this.jSpinner2.getModel().setValue(new Integer(1));
        this.jSpinner3.getModel().setValue(new Integer(0));
        this.jComboBox1.setSelectedIndex(0);
    }
    /**
     * clearCfgDlg has to run before setVisible, because the modal call blocks until the dialog is
     * closed.
     */
    public void addBtn_actionPerformed(ActionEvent e) {

        setBusyCursor();
        cancelBtn.setText("Cancel");
        okBtn.setVisible(true);
        cancelBtn .setEnabled(true);
        cfgDlg.setTitle("Show Port Control");
        actionType = ADD;
        UIUtil.centerWindow(cfgDlg);
       clearCfgDlg();
        cfgDlg.setVisible(true);
        setNormalCursor();
    }

    /**
     * Writes the value 6 to the admin-state column of the selected row's port. The buttons stay
     * disabled until setResult re-enables the main ones, and a successful result then reloads the
     * table. If the set call throws, every button and the cursor are restored here instead.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        setBtnState(false);
        detailBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        int rowIndex=this.jTable1.getSelectedRow();
        String slot_port=this.jTable1.getValueAt(rowIndex,1).toString().trim();
        String sPorttoIntPort=IfIndex.S_PtoPhysicalIndex(slot_port);
        String oid=".1.3.6.1.4.1.3646.1300.100.7.5.2.1.6.2" + "." + sPorttoIntPort;
        try{
            miniDslamUtil.setValues(oid, new SnmpInt(6), "DHCP Port Control delete");
        }catch(Exception ex){
            setBtnState(true);
            detailBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            setNormalCursor();
            ex.printStackTrace();
        }
    }
}
