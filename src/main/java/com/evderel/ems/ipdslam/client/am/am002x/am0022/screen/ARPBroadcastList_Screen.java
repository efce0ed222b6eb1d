/*
 * Shows and edits a device table of ARP broadcast control entries, keyed by VLAN, over SNMP inside
 * a Swing panel. After construction, setProperties must supply the properties, which also fill the
 * parameter object, before customInit runs; customInit reads cardIndex and portIndex, builds the
 * modal config dialog and starts a background query. run() reads the global admin state scalar and
 * five table columns, and turns each returned row into a table line. Add, Modify and Detail share
 * one cfgPanel dialog, whose mode comes from actionType and from whether OK is visible. OK and
 * Delete write through SNMPUtil, whose results reach setResult, which reloads the table on
 * success.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
import javax.swing.JCheckBox;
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

/**
 * Acts as its own query thread body (Runnable) and as the listener for SNMP set results
 * (ConfigResultListener), so the worker, the dialogs and the result callback all share the fields
 * below.
 */
public class ARPBroadcastList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
    /**
     * Parsed from the properties in customInit; a missing or non-numeric property makes
     * Integer.parseInt throw there.
     */
    private int cardIndex;
    private int portIndex;
    Properties props=null;
    /**
     * Filled from props in setProperties, then handed to miniDslamUtil in customInit and to
     * CommitDialog on commit, so all of them use the same parameters.
     */
    private ParameterObject po=new ParameterObject();
    private Applet applet=null;
    /**
     * Created only in customInit, so any button that shows the dialog before customInit runs would
     * hit a null dialog.
     */
    JDialog cfgDlg=null;
    private SNMPUtil miniDslamUtil=null;
    /**
     * Replaced on every startQueryThread call; stopQueryThread interrupts whichever thread is
     * stored here at the time.
     */
    private Thread queryThread=null;
    boolean isThreadStop=false;
    private boolean wait=false;
    private boolean error=false;
    public static final int ADD=1;
    public static final int MODIFY=2;
    /**
     * ADD makes okBtn check the table for a VLAN that is already listed; MODIFY skips that check
     * because the VLAN controls are locked to the selected row.
     */
    private int actionType=ADD;

    private String CONFIG_ACTION="";

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();

    Border border1;

    JButton refreshBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Rows are filled by run() with seven columns, whose order must match initTableHeader; column
     * 1 holds either "Untagged" or the VLAN number, and refreshdlg, okBtn and deleteBtn all read
     * it back.
     */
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
    Border border10 = BorderFactory.createEtchedBorder(Color.white, new Color(158, 158, 158));
    ButtonGroup buttonGroup1 = new ButtonGroup();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    JPanel jPanel3 = new JPanel();
    Border border11 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border12 = new TitledBorder(border11,"ADSL Port");
    Border border13 = BorderFactory.createEtchedBorder(Color.white, new Color(158, 158, 158));
    Border border14 = new TitledBorder(border13,"Port Authentication Setting");
    Border border15 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border16 = new TitledBorder(border15,"Port Authentication Setting");
    JButton deleteBtn = new JButton();
    JPanel jPanel6 = new JPanel();
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border5 = new TitledBorder(border3,"ARP Broadcast Control");
    JLabel jLabel1 = new JLabel();
    Border border17 = BorderFactory.createEtchedBorder(Color.white, new Color(158, 158, 158));
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JLabel jLabel4 = new JLabel();
    /**
     * VLAN spinner used by the config dialog; when jCheckBox1 (untagged) is selected, the VLAN
     * written to the device is 0 instead of this value.
     */
    NumberJSpinner jSpinner1 = new NumberJSpinner(1,1,4094,1,"vlan id");
    JCheckBox jCheckBox1 = new JCheckBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border19 = new TitledBorder(border18,"Limiter ID");
    Border border20 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
    Border border21 = new TitledBorder(border20,"ARP Broadcast Control Setting");
    NumberJSpinner jSpinner2 = new NumberJSpinner(1,1,100,1,"rate limit");
    NumberJSpinner jSpinner3 = new NumberJSpinner(0,0,100,1,"brust tolerance");
    /**
     * Item indexes 0 to 3 are the action codes sent by okBtn, and the item texts match the strings
     * run() writes into column 4, so refreshdlg can select by text.
     */
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JButton addBtn = new JButton();
    /**
     * Builds the UI with no applet; miniDslamUtil is then created with a null applet, as main()
     * does for standalone testing.
     */
    public ARPBroadcastList_Screen()
    {
        try
        {
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Normal entry point: the applet is kept and passed on to SNMPUtil and to CommitDialog.
     */
    public ARPBroadcastList_Screen(Applet applet)
    {
        this.applet=applet;
        try
        {
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Lays out the main panel (admin state on top, table in the centre, buttons at the bottom) and
     * separately builds cfgPanel, which is shown later in the dialog created by customInit.
     */
    void jbInit() throws Exception
    {
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new ARPBroadcastList_Screen_refreshBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new ARPBroadcastList_Screen_exportBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addActionListener(new ARPBroadcastList_Screen_modifyBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addActionListener(new ARPBroadcastList_Screen_commitBtn_actionAdapter(this));
        detailBtn.setText("Detail");
        detailBtn.addActionListener(new ARPBroadcastList_Screen_detailBtn_actionAdapter(this));
        cfgPanel.setLayout(borderLayout3);
        jPanel4.setBorder(border21);
        jPanel4.setLayout(gridBagLayout2);
        jPanel5.setBorder(BorderFactory.createEtchedBorder());
        okBtn.setText("OK");
        okBtn.addActionListener(new ARPBroadcastList_Screen_okBtn_actionAdapter(this));
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new ARPBroadcastList_Screen_cancelBtn_actionAdapter(this));
        jLabel2.setText("Administractive State:");
        jLabel3.setText("Rate Limit(packets/sec):");
        jRadioButton1.setText("Enable");
        jRadioButton1.addActionListener(new ARPBroadcastList_Screen_jRadioButton1_actionAdapter(this));
        jRadioButton2.setText("Disable");
        jPanel3.setBorder(border19);
        jPanel3.setLayout(gridBagLayout1);
        // Clicks on a table row enable the row buttons, and a double click opens the read-only
        // detail view; see jTable1_mouseClicked.
        jTable1.addMouseListener(new ARPBroadcastList_Screen_jTable1_mouseAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new ARPBroadcastList_Screen_deleteBtn_actionAdapter(this));
        jPanel6.setBorder(border5);
        jPanel6.setLayout(gridBagLayout3);
        jLabel1.setText("Administrative State:");
        jTextField1.setEnabled(true);
        jTextField1.setBorder(BorderFactory.createLoweredBevelBorder());
        jTextField1.setEditable(false);
        jLabel4.setText("VALN ID:");
        jCheckBox1.setText("Untagged VALN");
        jCheckBox1.addActionListener(new ARPBroadcastList_Screen_jCheckBox1_actionAdapter(this));
        jLabel5.setText("Burst Tolerance(packets):");
        jLabel6.setText("Action:");
        jComboBox1.addActionListener(new ARPBroadcastList_Screen_jComboBox1_actionAdapter(this));
        // Insertion order fixes each index, and okBtn sends the selected index as the action
        // value, so reordering these items changes what is written.
        jComboBox1.addItem("no Action");
        jComboBox1.addItem("Drop");
        jComboBox1.addItem("Alarm");
        jComboBox1.addItem("Drop And Alarm");
        addBtn.setText("Add");
        addBtn.addActionListener(new ARPBroadcastList_Screen_addBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(modifyBtn, null);
        jPanel2.add(deleteBtn, null);
        jPanel2.add(detailBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel2.add(exportBtn, null);
        this.add(jPanel6, BorderLayout.NORTH);
        jPanel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        cfgPanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(okBtn, null);
        jPanel5.add(cancelBtn, null);
        cfgPanel.add(jPanel3, BorderLayout.NORTH);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        jPanel6.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 53, 0, 0), 0, 0));
        jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 36, 0, 116), 68, -4));
        jPanel3.add(jCheckBox1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 50, 0, 80), 0, 0));
        jPanel3.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 80, 10, 0), 0, 0));
        cfgPanel.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 45, 0, 0), 24, 0));
        jPanel4.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(13, 29, 0, 0), 0, 0));
        jPanel4.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(13, 7, 0, 73), 0, 0));
        jPanel4.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 45, 0, 0), 8, 0));
        jPanel4.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 45, 0, 0), 0, 0));
        jPanel4.add(jLabel6, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 45, 33, 0), 105, 0));
        jPanel3.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 83, 10, 80), 0, 0));
        jPanel4.add(jComboBox1, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 29, 33, 73), 0, 0));
        jPanel4.add(jSpinner3, new GridBagConstraints(1, 2, 2, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 29, 0, 73), 0, 0));
        jPanel4.add(jSpinner2, new GridBagConstraints(1, 1, 2, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 29, 0, 73), 0, 0));
        // Must run before the next line, because the column model has no column 5 until
        // initTableHeader has added the seven columns.
        initTableHeader(jTable1);
        jTable1.getColumnModel().getColumn(5).setCellRenderer(new AdminStatusCellRenderer());
        UIUtil.setAllComponentFont(this);
        // cfgPanel is not inside this panel's component tree, so its fonts have to be set by a
        // separate call.
        UIUtil.setAllComponentFont(cfgPanel);
        miniDslamUtil=new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Registers this panel so SNMP set results from okBtn and deleteBtn are delivered to
        // setResult.
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Installs a fresh read-only model, so double clicks select rows instead of starting cell
     * edits, and then defines the seven columns that run() fills by index.
     */
    void initTableHeader(JTable table)
    {
        table.setModel(new DefaultTableModel()
        {
            public boolean isCellEditable(int r, int c)
            {
                return false;
            }
        });

        DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
        tableModel.addColumn("No.");
        tableModel.addColumn("VLAN ID");
        tableModel.addColumn("Rate Limit");
        tableModel.addColumn("Burst Tolerance");
        tableModel.addColumn("Action");
        tableModel.addColumn("Admin State");
        tableModel.addColumn("Over Limit Occur Time");
    }

    /**
     * The fixed setSize after pack overrides the packed size; setModal(true) means each
     * setVisible(true) blocks the caller until the dialog is hidden.
     */
    void initCfgDialog()
    {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(480, 400);
    }


    public void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Toggles only the four buttons that do not need a selected row; Detail, Modify and Delete are
     * handled separately and enabled again by a row click.
     */
    public void setBtnState(boolean b)
    {
        refreshBtn.setEnabled(b);
        exportBtn.setEnabled(b);
        commitBtn.setEnabled(b);
        addBtn.setEnabled(b);
    }

    /**
     * Drops every row, so row numbers restart at 1 when run() refills the table.
     */
    public void clearScreen()
    {

        DefaultTableModel dtm=(DefaultTableModel)jTable1.getModel();
        dtm.setRowCount(0);
    }



    /**
     * Standalone harness: shows the panel in a frame and lets SNMPUtil.initForTest prepare it,
     * bypassing setProperties and customInit.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setTitle("ARP Broadcast Control List");
        frame.setSize(600, 500);

        ARPBroadcastList_Screen adsl=new ARPBroadcastList_Screen();
        frame.getContentPane().add(adsl);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(adsl);
    }

    public void setProperties(Properties props)
    {
        this.props=props;
        po.setParameters(props);
    }

    /**
     * Requires setProperties to have run first, since props is read here; the dialog is created
     * before the query thread starts so the buttons have a dialog to open.
     */
    public void customInit(Applet applet)
    {
        miniDslamUtil.setParameterObject(po);
        cardIndex=Integer.parseInt(props.getProperty("cardIndex"));
        portIndex=Integer.parseInt(props.getProperty("portIndex"));
        cfgDlg=new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
        startQueryThread();
    }
    /**
     * Removes listeners from both this panel and cfgPanel, because cfgPanel lives in the separate
     * dialog, then stops the worker and releases SNMP resources.
     */
    public void destroy()
    {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }


    /**
     * Each call starts a new worker running run(); a refresh, a successful config result or
     * customInit all go through here.
     */
    public void startQueryThread()
    {
        isThreadStop=false;
        queryThread=null;
        queryThread=new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag and interrupts the current worker, if there is one, then forgets it so a
     * later startQueryThread begins again from nothing.
     */
    public void stopQueryThread()
    {
        isThreadStop=true;
        if(queryThread != null)
        {
            queryThread.interrupt();
        }
        queryThread=null;
    }

    /**
     * Worker body: it locks the buttons, clears the table, reads the global admin state, then
     * reads the entry table and adds one line per row before unlocking the buttons again.
     */
    public void run()
    {
        Object result=null;
        setBusyCursor();
        setBtnState(false);

        detailBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        deleteBtn.setEnabled(false);

        clearScreen();
        // Column OIDs for the multi-row query; result2[i][j] below follows this order, so j = 0 to
        // 4 are rate limit, burst tolerance, action, admin state and over-limit time.
        String[] oids={
                ".1.3.6.1.4.1.3646.1300.101.17.3.2.1.3.1",
                ".1.3.6.1.4.1.3646.1300.101.17.3.2.1.4.1",
                ".1.3.6.1.4.1.3646.1300.101.17.3.2.1.5.1",
                ".1.3.6.1.4.1.3646.1300.101.17.3.2.1.6.1",
                ".1.3.6.1.4.1.3646.1300.101.17.3.2.1.7.1"};



        // One array is reused for every row; this works because DefaultTableModel.addRow copies
        // the array into a new row vector.
        String[] data=new String[7];
        try
        {
            result=this.miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.17.3.1.0",SNMPUtil.QUERY_TYPE_SCALAR);
            // A failed scalar read ends the query with only Refresh enabled, so the user can try
            // again; the table stays empty.
            if(result == null || result instanceof SnmpNull)
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                this.refreshBtn.setEnabled(true);
                return;
            }else
            {
                // Assumes the scalar arrives as an SnmpInt; a value of 1 shows Enable and any
                // other value shows Disable.
                int get1ResultValue = ((SnmpInt)(SnmpVar)result).intValue();
                if(get1ResultValue == 1)
                {
                    jTextField1.setText("Enable");
                }else
                {
                    jTextField1.setText("Disable");
                }
            }
            Object result1=this.miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if(result1 == null || result1 instanceof SnmpNull)
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }else if(miniDslamUtil.getLastErrorCode() !=0)
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                setBtnState(true);
                setNormalCursor();
                return;
            }else
            {
                SnmpVarBind[][] result2=(SnmpVarBind[][])result1;
                // Each element of result2 is one table row, with one varbind per requested column.
                for(int i=0;i < result2.length;i++)
                {
                    // the VLAN ID is the last sub-identifier of the row's OID
                    int[] ii=result2[i][0].getObjectID().toIntArray();
                    int vlan=ii[ii.length-1];

                /// Rate Limit
                    String rateLimit;
                    // Keeps everything after the first ':' of the varbind's text, for example "x:
                    // 10" becomes " 10"; refreshdlg trims the space before parsing. If there is no
                    // ':', indexOf gives -1 and the whole string is kept.
                    rateLimit=result2[i][0].toString();
                    int lenl=rateLimit.length();
                    int lenr=rateLimit.indexOf(":");
                    rateLimit=rateLimit.substring(lenr+1,lenl);


                    /// Burst Tolerance
                    String burstTolerance;
                    burstTolerance=result2[i][1].toString();
                    lenl=burstTolerance.length();
                    lenr=burstTolerance.indexOf(":");
                    burstTolerance=burstTolerance.substring(lenr+1,lenl);


                    /// Action
                    String action;
                    // Only the last character is kept, for example "x: 3" becomes "3", so this
                    // decoding only works for single-digit codes such as 0 to 3.
                    action=result2[i][2].toString();
                    lenl=action.length();
                    lenr=lenl-1;
                    action=action.substring(lenr,lenl);




                    String adminState;
                    // Decoded the same way as action: only the last character is compared with "1"
                    // below.
                    adminState=result2[i][3].toString();
                    lenl=adminState.length();
                    lenr=lenl-1;
                    adminState=adminState.substring(lenr,lenl);


                    String overLimitRecoveryTime;
                    overLimitRecoveryTime=result2[i][4].toString();
                    lenl=overLimitRecoveryTime.length();
                    lenr=overLimitRecoveryTime.indexOf(":");
                    // Trimmed so that a value that is blank after the ':' becomes "" and is shown
                    // as "N/A" below.
                    overLimitRecoveryTime=overLimitRecoveryTime.substring(lenr+1,lenl).trim();




                    // Row number comes from the current row count, so rows are numbered 1, 2, 3 in
                    // the order the device returned them.
                    data[0]=String.valueOf(jTable1.getRowCount()+1);
                    // VLAN 0 is the untagged entry; okBtn and deleteBtn turn "Untagged" back into
                    // 0 when they build OIDs.
                    data[1]=vlan==0?"Untagged":vlan+"";
                    data[2]=rateLimit;
                    data[3]=burstTolerance;
                    // Maps codes 0 to 3 to the same texts as the jComboBox1 items, in the same
                    // order, so refreshdlg can select the matching item by text.
                    if(action.equals("0"))
                        data[4]="no Action";
                    else if(action.equals("1"))
                        data[4]="Drop";
                    else if(action.equals("2"))
                        data[4]="Alarm";
                    else if(action.equals("3"))
                        data[4]="Drop And Alarm";
                    // Code 1 shows Enable and any other code shows Disable, which matches okBtn
                    // writing 1 for the Enable radio button and 2 for Disable.
                    if(adminState.equals("1"))
                        data[5]="Enable";
                    else
                        data[5]="Disable";
                    if(overLimitRecoveryTime.equals(""))
                    {
                        data[6]="N/A";
                    }else
                    {
                        data[6]=overLimitRecoveryTime;
                    }
                    ((DefaultTableModel)jTable1.getModel()).addRow(data);
                }
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        setBtnState(true);
        setNormalCursor();
    }

    void portCb_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

    void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }


    /**
     * Builds a Vector whose first element is the column names and whose following elements are the
     * model's row vectors, then hands it to the shared export dialog.
     */
    void exportBtn_actionPerformed(ActionEvent e)
    {
        ExportDialog dlg=ExportDialog.getInstance(UIUtil.getWindow(this));
        dlg.addExportHeader("Title", "ARP Broadcast Control List Screen");
        // Adds the standard header lines from the screen's properties below the title line.
        dlg.addDefaultExportHeader(props);

        DefaultTableModel tblModel=(DefaultTableModel)jTable1.getModel();
        Vector tbl_data = tblModel.getDataVector();
        Vector exportdata=new Vector();
        Vector head = new Vector();
        for(int i=0;i<tblModel.getColumnCount();i++)
        {
            head.add(tblModel.getColumnName(i));
        }
        exportdata.add(0, head);

        for(int i=0;i<tbl_data.size();i++)
        {
            exportdata.add(tbl_data.get(i));
        }
        dlg.setExportData(exportdata);
        dlg.setVisible(true);
    }


    /**
     * Copies the selected row into the dialog controls for Modify and Detail; the VLAN controls
     * are disabled so the row key cannot be changed, and okBtn then writes to the same VLAN's
     * OIDs.
     */
    private void refreshdlg()
    {
        jCheckBox1.setEnabled(false);
        jSpinner1.setEnabled(false);

        int selectedRow;
        selectedRow=jTable1.getSelectedRow();
        String vlan;
        vlan=jTable1.getValueAt(selectedRow,1).toString().trim();
        int rateLimit;
        // Table text is trimmed before parsing, which removes the leading space left by run()'s
        // substring after ':'.
        rateLimit=Integer.parseInt(jTable1.getValueAt(selectedRow,2).toString().trim());
        int burstTolerance;
        burstTolerance=Integer.parseInt(jTable1.getValueAt(selectedRow,3).toString().trim());
        String action;
        action=jTable1.getValueAt(selectedRow,4).toString().trim();
        String adminState;
        adminState=jTable1.getValueAt(selectedRow,5).toString().trim();

        // "Untagged" ticks the checkbox and sets the spinner to 0, while any other text must parse
        // as an integer VLAN number.
        if(vlan.equals("Untagged"))
        {
            jCheckBox1.setSelected(true);
            jSpinner1.setValue(new Integer(0));
        }
        else
        {
            jCheckBox1.setSelected(false);
            jSpinner1.setValue(new Integer(Integer.parseInt(vlan)));
        }

        jSpinner2.setValue(new Integer(rateLimit));
        jSpinner3.setValue(new Integer(burstTolerance));
        // Selects by text rather than by index, relying on column 4 holding one of the four combo
        // item strings.
        jComboBox1.getModel().setSelectedItem(action);

        if(adminState.equals("Enable"))
            jRadioButton1.setSelected(true);
        else
            jRadioButton2.setSelected(true);

    }


    /**
     * Read-only view: OK is hidden and Cancel becomes Close. The modal setVisible call blocks
     * until the dialog is closed, so the normal cursor comes back only after that.
     */
    public void detailBtn_actionPerformed(ActionEvent e)
    {
        setBusyCursor();
        okBtn.setVisible(false);
        cancelBtn.setText("Close");
        cancelBtn.setEnabled(true);
        new Thread(new Runnable(){
            public void run(){
                refreshdlg();
            }
        }).start();
        cfgDlg.setTitle("Show Port Control");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
        setNormalCursor();

    }

    /**
     * Any click enables the row buttons; a click count of two or more also opens the same
     * read-only view as detailBtn.
     */
    public void jTable1_mouseClicked(MouseEvent e)
    {
        if(e.getClickCount() > 0)
        {
            detailBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
        }else
        {
            detailBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
        }
        if(e.getClickCount() >= 2)
        {
            setBusyCursor();
            okBtn.setVisible(false);
            cancelBtn.setText("Close");
            cancelBtn.setEnabled(true);
            new Thread(new Runnable(){
                public void run(){
                    refreshdlg();
                }
            }).start();


            cfgDlg.setTitle("Show Port Control");
            UIUtil.centerWindow(cfgDlg);
            cfgDlg.setVisible(true);
            setNormalCursor();

        }
    }


    public void cancelBtn_actionPerformed(ActionEvent e)
    {
        cfgDlg.setVisible(false);
    }

    /**
     * Shows OK so changes can be written, and sets MODIFY so okBtn skips the duplicate-VLAN check
     * that applies only to additions.
     */
    public void modifyBtn_actionPerformed(ActionEvent e)
    {
        setBusyCursor();
        cancelBtn.setText("Cancel");
        okBtn.setVisible(true);
        cancelBtn.setEnabled(true);
        actionType=MODIFY;
        new Thread(new Runnable(){
            public void run(){
                refreshdlg();
            }
        }).start();
        cfgDlg.setTitle("Show Port Control");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);

        setNormalCursor();
    }


    /**
     * Collects the dialog values, writes them to the four columns of the row indexed by the VLAN,
     * and closes the dialog; the device's reply arrives later through setResult.
     */
    public void okBtn_actionPerformed(ActionEvent e)
    {
        // In ADD mode an entry is refused if column 1 already shows "Untagged" (when untagged is
        // ticked) or the spinner's VLAN number; for example adding VLAN 100 when a row reads "100"
        // shows the warning and keeps the dialog open.
        if(actionType==ADD)
            for(int i=0;i<jTable1.getRowCount();i++)
                if((jCheckBox1.isSelected()&&jTable1.getValueAt(i,1).toString().equals("Untagged"))||(!jCheckBox1.isSelected()&& jTable1.getValueAt(i,1).toString().equals(jSpinner1.getValue().toString())))
                {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),"This VLAN ID is existed!",
                            "Port Control",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                    return;
                }

        okBtn.setEnabled(false);
        cancelBtn.setEnabled(false);
        cfgDlg.setCursor(UIUtil.getBusyCursor());

        // Untagged is sent as VLAN 0, the same value run() shows as "Untagged".
        String vlan = "";
        if(jCheckBox1.isSelected())
            vlan="0";
        else
            vlan =jSpinner1.getValue().toString();

        int limiterID=0;
        int adminState;
        // Enable sends 1 and Disable sends 2; run() shows any code other than 1 as Disable.
        if(jRadioButton1.isSelected())
            adminState=1;
        else
            adminState=2;

        int rateLimit=Integer.parseInt(jSpinner2.getValue().toString().trim());
        int burstTolerance=Integer.parseInt(jSpinner3.getValue().toString().trim());
        int action=0;
        // The combo index is used directly as the action code, for example "Alarm" at index 2
        // sends 2.
        if(jComboBox1.getSelectedIndex()==0)
            action=0;
        else if(jComboBox1.getSelectedIndex()==1)
            action=1;
        else if(jComboBox1.getSelectedIndex()==2)
            action=2;
        else if(jComboBox1.getSelectedIndex()==3)
            action=3;

        // Values follow the same column order as the OIDs below: rate limit and burst tolerance as
        // gauges, action and admin state as integers.
        SnmpVar[] value = new SnmpVar[] {
                new SnmpGauge(rateLimit),
                new SnmpGauge(burstTolerance),
                new SnmpInt(action),
                new SnmpInt(adminState)
        };
        // Same column OIDs as the query in run(), but only the first four, with the VLAN appended
        // as the row index; for example VLAN 100 writes to "...17.3.2.1.3.1.100" and the three
        // following columns.
        String[] oids=new String[]{
                ".1.3.6.1.4.1.3646.1300.101.17.3.2.1.3.1."+vlan,
                ".1.3.6.1.4.1.3646.1300.101.17.3.2.1.4.1."+vlan,
                ".1.3.6.1.4.1.3646.1300.101.17.3.2.1.5.1."+vlan,
                ".1.3.6.1.4.1.3646.1300.101.17.3.2.1.6.1."+vlan
        };

        try
        {
            miniDslamUtil.setValues(oids,value,SNMPUtil.SET_MULTIPLE_VALUE,"ARP Broadcast Control list");
        }catch(Exception e1)
        {
            okBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            cfgPanel.setCursor(UIUtil.getNormalCursor());
            e1.printStackTrace();
        }
        okBtn.setEnabled(true);
        cancelBtn.setEnabled(true);
        cfgDlg.setCursor(UIUtil.getNormalCursor());
        cfgDlg.setVisible(false);

    }

    /**
     * Commits the device configuration through CommitDialog, using the same parameter object as
     * this screen, and destroys the dialog once commit returns.
     */
    public void commitBtn_actionPerformed(ActionEvent e)
    {
        CommitDialog dlg=new CommitDialog(UIUtil.getFrame(this), applet);
        dlg.setParameterObject(po);
        dlg.commit();
        dlg.destroy();
    }

    /**
     * Called with the outcome of setValues from okBtn or deleteBtn. A failure shows either a
     * timeout message or the per-item result; success restarts the query so the table shows the
     * device's current entries.
     */
    public void setResult(ConfigResultEvent event)
    {
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(event);
        setBusyCursor();

        if(!SNMPUtil.isConfigSuccess(result))
        {
            if(SNMPUtil.isTimeOut(result))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }

        }
        else
        {
            startQueryThread();
        }
    }


    /**
     * Untagged entries take VLAN 0, so the VLAN spinner is disabled while the box is ticked and
     * enabled again when it is cleared.
     */
    public void jCheckBox1_actionPerformed(ActionEvent e)
    {
        if(jCheckBox1.isSelected())
            jSpinner1.setEnabled(false);
        else
            jSpinner1.setEnabled(true);
    }

    public void jComboBox1_actionPerformed(ActionEvent e)
    {
    }

    public void jRadioButton1_actionPerformed(ActionEvent e)
    {

    }


    /**
     * Resets the dialog for Add: VLAN 1, tagged, rate limit 1, burst tolerance 0, action index 0
     * and Disable, and unlocks the VLAN controls that refreshdlg disables.
     */
    private void clearCfgDlg()
    {
        jCheckBox1.setEnabled(true);
        jCheckBox1.setSelected(false);
        jSpinner1.setEnabled(true);
        jRadioButton2.setSelected(true);
        jSpinner1.getModel().setValue(new Integer(1));
        jSpinner2.getModel().setValue(new Integer(1));
        jSpinner3.getModel().setValue(new Integer(0));
        jComboBox1.setSelectedIndex(0);
    }

    /**
     * Sets ADD so okBtn checks for duplicate VLANs, then clears the controls before the modal
     * dialog opens.
     */
    public void addBtn_actionPerformed(ActionEvent e)
    {
        setBusyCursor();
        cancelBtn.setText("Cancel");
        okBtn.setVisible(true);
        cancelBtn.setEnabled(true);
        actionType=ADD;
        cfgDlg.setTitle("Show Port Control");
        UIUtil.centerWindow(cfgDlg);
        clearCfgDlg();
        cfgDlg.setVisible(true);
        setNormalCursor();
    }


    /**
     * Reads the selected row's VLAN, mapping "Untagged" to 0, and writes a single value to that
     * row's admin state column. All buttons stay disabled until setResult or a later query enables
     * the main ones again; the row buttons come back only with a new row click.
     */
    public void deleteBtn_actionPerformed(ActionEvent e)
    {
        setBusyCursor();
        setBtnState(false);

        detailBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        deleteBtn.setEnabled(false);

        int selectedRow;
        selectedRow=jTable1.getSelectedRow();
        String vlan1;
        vlan1=jTable1.getValueAt(selectedRow,1).toString().trim();
        if(vlan1.equals("Untagged"))
            vlan1="0";
        String oid;
        oid=".1.3.6.1.4.1.3646.1300.101.17.3.2.1.6.1."+vlan1;
        try
        {
            // writing 6 to this column removes the row
            miniDslamUtil.setValues(oid,new SnmpInt(6),"ARP Broadcast Control delete");
        }catch(Exception e1)
        {
            // When the set call throws, every button is unlocked again and the exception text is
            // shown, since setResult will not be reached for this request.
            setBtnState(true);
            detailBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", e1.toString(), 0);
        }

    }
}
