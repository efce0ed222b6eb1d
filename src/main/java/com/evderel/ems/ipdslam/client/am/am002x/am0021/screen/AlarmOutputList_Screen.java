/*
 * Shows the relay alarm outputs of one managed device in a table and lets the user change one
 * row's name, severity mask and administrative state over SNMP. A background thread, started by
 * customInit or by Refresh, does three things: it finds each relay's lowest alarm severity in the
 * topology database, reads the relay table through SNMPUtil as multiple rows, and fills a
 * read-only table model. Modify copies the chosen row into a modal dialog, and that dialog's OK
 * validates the input and sends an SNMP set. The outcome comes back through setResult, which
 * queries again after a success. setProperties should run before customInit, because the query
 * reads ManagedObjectName from the shared ParameterObject.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.RelayOutputCellRender;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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

/**
 * Alarm output (relay) list screen
 */
public class AlarmOutputList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

   /**
    * Holds the parameters given to setProperties. The same object goes to SNMPUtil in customInit
    * and to CommitDialog, and run reads ManagedObjectName from it.
    */
   private ParameterObject po = new ParameterObject();
   /**
    * Supplies the DslamAlarm objects that run uses to work out each relay's lowest alarm severity.
    */
   private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
   /**
    * Stays null when the screen is built with the no-argument constructor, and jbInit then creates
    * SNMPUtil with a null applet.
    */
   private Applet applet = null;
   /**
    * Runs the multi-row query in run and the set in modifySetting. This screen is registered as
    * its config result listener, so set outcomes arrive in setResult.
    */
   private SNMPUtil miniDslamUtil = null;
   private Thread queryThread = null;
   /**
    * Set by stopQueryThread and checked by run right after the SNMP query returns, so a stopped
    * query never fills the table.
    */
   private boolean isThreadStop = false;
   /**
    * The 1-based relay number being edited. modifyBtn_actionPerformed takes it from the No.
    * column, and modifySetting builds the OID row suffix from it.
    */
   private int currentRelayIndex = 1;
   /**
    * Kept only so that exportBtn_actionPerformed can pass it to the export dialog's default
    * header.
    */
   private Properties props = null;
   /**
    * run reads each result row by position. Position 1 goes to Name, 2 is decoded as the severity
    * bits, 3 is the admin state, 4 is the current state, and position 0 is not shown. Reordering
    * this array changes what every table column shows.
    */
   private String[] queryOIDList = {  ".1.3.6.1.4.1.3646.1300.7.12.1.6.1.1",
                                          ".1.3.6.1.4.1.3646.1300.7.12.1.6.1.2",
                                          ".1.3.6.1.4.1.3646.1300.7.12.1.6.1.3",
                                          ".1.3.6.1.4.1.3646.1300.7.12.1.6.1.4",
                                          ".1.3.6.1.4.1.3646.1300.7.12.1.6.1.5"
                                      };

   //UI components
   BorderLayout borderLayout1 = new BorderLayout();
   /**
    * Main area, with the relay table on top and the colour legend (jPanel4) underneath.
    */
   JPanel jPanel1 = new JPanel();
   JPanel jPanel2 = new JPanel();
   Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
   JButton exportBtn = new JButton();
   JButton modifyBtn = new JButton();
   JButton refreshBtn = new JButton();
   JPanel jPanel3 = new JPanel();
   JPanel jPanel4 = new JPanel();
   BorderLayout borderLayout3 = new BorderLayout();
   JScrollPane jScrollPane1 = new JScrollPane();
   JTable jTable1 = new JTable();
   JLabel jLabel1 = new JLabel();
   JLabel jLabel2 = new JLabel();
   JLabel jLabel3 = new JLabel();
   JLabel jLabel4 = new JLabel();
   JLabel jLabel5 = new JLabel();
   GridBagLayout gridBagLayout1 = new GridBagLayout();
   GridBagLayout gridBagLayout2 = new GridBagLayout();
   /**
    * Content of the modify dialog, added to cfgDlg by initCfgDialog. It is not inside this panel,
    * so fonts and listener removal have to handle it separately.
    */
   JPanel cfgPanel = new JPanel();
   JPanel jPanel5 = new JPanel();
   JPanel jPanel6 = new JPanel();
   BorderLayout borderLayout2 = new BorderLayout();
   JButton cancelBtn = new JButton();
   JButton okBtn = new JButton();
   GridBagLayout gridBagLayout3 = new GridBagLayout();
   JPanel jPanel7 = new JPanel();
   JPanel jPanel8 = new JPanel();
   Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
   Border border3 = new TitledBorder(border2,"Alarm Output Setting");
   Border border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
   Border border5 = new TitledBorder(border4,"Normal Status");
   /**
    * Created in customInit, so Modify, OK and Cancel depend on customInit having run first.
    */
   JDialog cfgDlg = null;
   JLabel jLabel6 = new JLabel();
   JLabel jLabel7 = new JLabel();
   /**
    * Shows the relay number and is read-only, because that number picks which OID row
    * modifySetting writes.
    */
   JTextField jTextField1 = new JTextField();
   JTextField jTextField2 = new JTextField();
   GridBagLayout gridBagLayout4 = new GridBagLayout();
   /**
    * Makes Enable and Disable exclusive, which lets modifySetting treat anything other than Enable
    * as state 2.
    */
   ButtonGroup buttonGroup1 = new ButtonGroup();
   JLabel jLabel8 = new JLabel();
   JButton commitBtn = new JButton();
   Border border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
   Border border7 = new TitledBorder(border6,"Alarm Output Setting");
   JLabel jLabel9 = new JLabel();
   JLabel jLabel10 = new JLabel();
   JRadioButton jRadioButton1 = new JRadioButton();
   JRadioButton jRadioButton2 = new JRadioButton();
   /**
    * jCheckBox1 to jCheckBox4 stand for mask bits 1, 2, 4 and 8 in that order, the same bits run
    * decodes.
    */
   JCheckBox jCheckBox1 = new JCheckBox();
   JCheckBox jCheckBox2 = new JCheckBox();
   JCheckBox jCheckBox3 = new JCheckBox();
   JCheckBox jCheckBox4 = new JCheckBox();
   GridBagLayout gridBagLayout5 = new GridBagLayout();

    //Constructor
    public AlarmOutputList_Screen() {
        // Any exception from jbInit is only printed, and the panel is still built, possibly only
        // in part.
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit because jbInit passes it to the SNMPUtil it creates.
     */
    public AlarmOutputList_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    //For local test
    public static void main(String[] args) {
        // Runs the screen in its own frame for testing, using the no-argument constructor, so the
        // applet is null.
        JFrame f = new JFrame();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        AlarmOutputList_Screen screen = new AlarmOutputList_Screen();
        f.setSize(600, 480);
        f.getContentPane().add(screen, BorderLayout.CENTER);
        f.pack();
        f.setVisible(true);
        //Initialize SNMPUtil for local test
        SNMPUtil.initForTest(screen);
    }

    /**
     * Wires the button, key and mouse adapters, lays out the main panel and the dialog panel, then
     * sets up the table and SNMPUtil. SNMPUtil is created last and registers this screen as its
     * config result listener, so set results reach setResult.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new AlarmOutputList_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new AlarmOutputList_Screen_exportBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new AlarmOutputList_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new AlarmOutputList_Screen_modifyBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new AlarmOutputList_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new AlarmOutputList_Screen_refreshBtn_actionAdapter(this));
        jPanel1.setLayout(gridBagLayout1);
        jPanel3.setLayout(borderLayout3);
        jPanel3.setBorder(null);
        jLabel1.setText("Critical");
        jLabel2.setText("Major");
        jLabel3.setText("Minor");
        jLabel4.setText("Information");
        jLabel5.setText("Disable");
        jLabel1.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/critical.png"));
        jLabel2.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/major.png"));
        jLabel3.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/minor.png"));
        jLabel4.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/event.png"));
        jLabel5.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/disable.png"));
        jLabel8.setText("Normal");
        jLabel8.setIcon(new ImageIcon(IPDSLAMConstants.dir+"/icons/normal.png"));
        jPanel4.setBorder(null);
        jPanel4.setLayout(gridBagLayout2);
        jPanel1.setBorder(border1);
        cfgPanel.setLayout(borderLayout2);
        jPanel6.setBorder(border1);
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new AlarmOutputList_Screen_cancelBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addActionListener(new AlarmOutputList_Screen_okBtn_actionAdapter(this));
        jPanel5.setBorder(border1);
        jPanel5.setLayout(gridBagLayout3);
        jPanel8.setBorder(border7);
        jPanel8.setMinimumSize(new Dimension(1, 1));
        jPanel8.setPreferredSize(new Dimension(1, 1));
        jPanel8.setLayout(gridBagLayout5);
        jPanel7.setBorder(border5);
        jPanel7.setMinimumSize(new Dimension(1, 1));
        jPanel7.setPreferredSize(new Dimension(1, 1));
        jPanel7.setLayout(gridBagLayout4);
        jLabel6.setText("Number: ");
        jLabel7.setText("Name: ");
        jTable1.addMouseListener(new AlarmOutputList_Screen_jTable1_mouseAdapter(this));
        jTextField1.setEditable(false);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new AlarmOutputList_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new AlarmOutputList_Screen_commitBtn_actionAdapter(this));
        jLabel9.setText("Administrative State:");
        jLabel10.setText("Alarm Serverities:");
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jCheckBox1.setText("Critical");
        jCheckBox2.setText("Major");
        jCheckBox3.setText("Minor");
        jCheckBox4.setText("Warning");
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel2.add(refreshBtn);
        jPanel2.add(modifyBtn);
        jPanel2.add(commitBtn);
        jPanel2.add(exportBtn);
        this.add(jPanel2, BorderLayout.SOUTH);
        jScrollPane1.getViewport().add(jTable1);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        // The table panel gets all the extra height (weighty 1.0), while the legend row below only
        // stretches sideways.
        jPanel1.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel5, BorderLayout.CENTER);
        cfgPanel.add(jPanel6, BorderLayout.SOUTH);
        jPanel6.add(okBtn);
        jPanel6.add(cancelBtn);
        jPanel5.add(jPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel7.add(jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 1, 0));
        jPanel7.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
        jPanel7.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
        // Legend order follows gridx: Critical, Major, Minor, Information, Normal, Disable. The
        // Disable label is added first but sits in column 5.
        jPanel4.add(jLabel5, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jLabel2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        jPanel4.add(jLabel3, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        jPanel4.add(jLabel4, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        jPanel4.add(jLabel8, new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        jPanel5.add(jPanel8, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel8.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 15, 0, 0), 0, 0));
        // Checkbox grid: Critical at (1,1), Major at (2,1), Minor at (1,2), Warning at (2,2),
        // beside the admin state radios in row 0.
        jPanel8.add(jCheckBox4, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 82, 9, 15), 0, 0));
        jPanel8.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 25, 0, 0), 0, 0));
        jPanel8.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 82, 0, 15), 0, 0));
        jPanel8.add(jCheckBox3, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 25, 9, 10), 0, 0));
        jPanel8.add(jCheckBox1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
        jPanel8.add(jCheckBox2, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 82, 0, 31), 0, 0));
        jPanel8.add(jLabel10, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 15, 0, 15), 0, 0));
        // The columns have to exist before run fills rows by column position.
        initTable(jTable1);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    void initCfgDialog(){
        // Called from customInit and again on every Modify. Adding cfgPanel again to the same
        // content pane moves it instead of duplicating it, and the fixed 400x400 size replaces the
        // packed size. Because the dialog is modal, setVisible(true) blocks until OK or Cancel
        // hides it.
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(400, 400);
        UIUtil.centerWindow(cfgDlg);
    }

    //Initialize Table
    void initTable(JTable jTable) {
        jTable.setDefaultRenderer(Object.class, new RelayOutputCellRender());
        // The anonymous model makes every cell read-only, so changes can only be made through the
        // modify dialog.
        jTable.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel) jTable.getModel();
        // The column order must match the cell indexes 0 to 5 that run fills.
        model.addColumn("No.");
        model.addColumn("Name");
        model.addColumn("Severities");
        model.addColumn("Admin State");
        model.addColumn("Current State");
        model.addColumn("Severity");
        // The Severity column holds the lowest alarm severity found by run. Its width is forced to
        // zero so it stays in the model without being seen, and export leaves it out as the last
        // column.
        jTable.getColumn("Severity").setMinWidth(0);
        jTable.getColumn("Severity").setMaxWidth(0);
        jTable.getColumn("Severity").setPreferredWidth(0);
    }

   /**
    * Show busy cursor if this is during query.
    */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

   /**
    * Show normal cursor if query finished.
    */
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Switches all six buttons together, including the dialog's OK and Cancel. run turns them off
     * at the start and back on at the end, and setResult turns them on when a set finishes.
     */
    public void setBtnState(boolean active) {
        refreshBtn.setEnabled(active);
        modifyBtn.setEnabled(active);
        commitBtn.setEnabled(active);
        exportBtn.setEnabled(active);
        okBtn.setEnabled(active);
        cancelBtn.setEnabled(active);
    }

    /**
    * Clear table rows before query again.
    */
   public void clearScreen() {
       DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
       // Removing all rows before each query stops a refresh from appending duplicate rows.
       model.setRowCount(0);
   }

    /**
    * Keeps the properties and passes them to the ParameterObject, from which
    * the target "ManagedObjectName" is read later.
    */
    public void setProperties(Properties props) {
        // po now holds these parameters. run turns ManagedObjectName into the topology parent key,
        // so if that entry is missing, run throws and the table stays empty.
        this.props = props;
        po.setParameters(props);
    }


    /**
     *  Initializes this screen.
     */
    public void customInit(Applet applet) {
        // The dialog's owner is the frame found from this panel, so the panel should already be
        // inside a window. po is passed to SNMPUtil before the query thread starts using it.
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
        miniDslamUtil.setParameterObject(po);
        //Start query data thread
        startQueryThread();
    }


    public void destroy() {
        // Listeners are removed from both this panel and cfgPanel, because the dialog panel is a
        // separate tree. The query thread is told to stop before SNMP resources are released.
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        //Stop query thread if it is running
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
    * Instance query thread.
    */
    public void startQueryThread() {
        // Clearing the flag lets the new thread's results through. queryThread keeps a reference
        // to the newest thread only.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
    * Stop query thread.
    */
    public void stopQueryThread() {
        // The flag is set before the interrupt, so a query that still returns after the interrupt
        // is thrown away in run.
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
    * Query data thread.
    */
    public void run() {
      // The slow work runs here, off the caller's thread, in this order: topology lookup, SNMP
      // multi-row query, table fill. The busy cursor and disabled buttons cover that whole span.
      setBusyCursor();  //Show busy cursor
      //Disable components
      setBtnState(false);
      clearScreen();
      try {
        Properties props = new Properties();
        props.setProperty("parentKey",po.getParameter("ManagedObjectName").toString());
        props.setProperty("type","RelayOutputPort");
        // Gets this device's alarms, filtered by parentKey from ManagedObjectName and by type
        // RelayOutputPort.
        Vector alarmList = topoAPI.getObjects("DslamAlarm",props);
        String[] relayAlarmList = new String[]{"100","100","100","100"}; //Lowest alarm severity per relay, 100 when none
        // Each alarm goes to a slot by physical index: 12405 to slot 0, 12406 to 1, 12407 to 2,
        // 12408 to 3; other alarms are ignored. The lower number wins, so alarms on 12406 with
        // severities 3 and then 1 leave slot 1 as "1".
        for(int v=0;v<alarmList.size();v++){
            DslamAlarm dAlarm = (DslamAlarm)alarmList.get(v);
            if (dAlarm.getPhysicalIndex() == 12405 &&
                dAlarm.getAlarmSeverity() < Integer.parseInt(relayAlarmList[0])){
                relayAlarmList[0] = String.valueOf(dAlarm.getAlarmSeverity());
            }else if (dAlarm.getPhysicalIndex() == 12406 &&
                dAlarm.getAlarmSeverity() < Integer.parseInt(relayAlarmList[1])){
                relayAlarmList[1] = String.valueOf(dAlarm.getAlarmSeverity());
            }else if (dAlarm.getPhysicalIndex() == 12407 &&
                dAlarm.getAlarmSeverity() < Integer.parseInt(relayAlarmList[2])){
                relayAlarmList[2] = String.valueOf(dAlarm.getAlarmSeverity());
            }else if (dAlarm.getPhysicalIndex() == 12408 &&
                dAlarm.getAlarmSeverity() < Integer.parseInt(relayAlarmList[3])){
                relayAlarmList[3] = String.valueOf(dAlarm.getAlarmSeverity());
            }
        }

        // Blocks until the device answers or the query fails. On success the result is cast below
        // to one SnmpVarBind row per table row.
        Object resultVar = miniDslamUtil.queryValues(queryOIDList,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        //Stop immediately when the thread has been stopped
        if (isThreadStop)
            return;

        //Show error when query fail
        if ((resultVar == null) || (resultVar instanceof SnmpNull)) {
            if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                // Time out message
                SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
            }else{
                // Other error message
                SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
            }
            //enable components
            refreshBtn.setEnabled(true);
            setNormalCursor();  //Show normal cursor
            return;
        }

        String[][] data = (String[][])null;
        SnmpVarBind [][] vbs = (SnmpVarBind[][])resultVar;

        if(vbs!=null && vbs.length>0){
            // Each row gets one String per model column, six in all, filled by position.
            data = new String[vbs.length][jTable1.getModel().getColumnCount()];

            for(int k=0;k<data.length;k++){
                // The No. column is the 1-based row position, not a value from the device.
                // modifyBtn_actionPerformed turns it back into currentRelayIndex.
                data[k][0] = String.valueOf(k+1);
                data[k][1] = vbs[k][1].getVariable().toString();
                // Decodes the mask: bit 1 is Critical, 2 Major, 4 Minor, 8 Warning. For example, 5
                // becomes "Critical,Minor" once the trailing comma is cut, and 0 becomes an empty
                // string.
                int value = ((SnmpInt)vbs[k][2].getVariable()).intValue();
                String severity = "";
                if ((value&1)/1==1)
                    severity += "Critical,";
                if ((value&2)/2==1)
                    severity += "Major,";
                if ((value&4)/4==1)
                    severity += "Minor,";
                if ((value&8)/8==1)
                    severity += "Warning,";
                if(severity.equals("")){
                    data[k][2] = "";
                }else{
                    data[k][2] = severity.substring(0,severity.length()-1);
                }
                // Admin state 1 shows Enable and 2 shows Disable. Any other value leaves the cell
                // null.
                value = ((SnmpInt)vbs[k][3].getVariable()).intValue();
                if (value == 1){
                    data[k][3] = "Enable";
                }else if (value == 2){
                    data[k][3] = "Disable";
                }
                // The current state uses the same 1/2 mapping but is only displayed; modifySetting
                // never writes it.
                value = ((SnmpInt)vbs[k][4].getVariable()).intValue();
                if (value == 1){
                    data[k][4] = "Enable";
                }else if (value == 2){
                    data[k][4] = "Disable";
                }
                // Rows are matched to alarm slots by position, so row k shows slot k's lowest
                // severity, or "100" when it has none.
                data[k][5] = relayAlarmList[k];
            }
        }
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        if(data!=null){
            for(int i=0;i<data.length;i++){
                model.addRow(data[i]);
            }
        }
    }catch(Exception e){
        e.printStackTrace();
    }
      //enable components
      setBtnState(true);
      // Modify stays off after each load until a row is clicked (see jTable1_mouseClicked).
      modifyBtn.setEnabled(false);
      setNormalCursor();  //Show normal cursor
    }

    //Implement ConfigResultListener
    public void setResult(ConfigResultEvent e){
          //enable components
        setBtnState(true);

        // Receives the outcome of modifySetting's set. If the set failed, a timeout gets its own
        // message, other errors go to showSingleConfigResult, and the cursor is restored. If it
        // succeeded, the method waits 2 seconds and starts a new query; an interrupt during the
        // wait skips that query. The cursor stays busy until that query ends.
        Vector result = SNMPUtil.getConfigResult(e);
        if( !SNMPUtil.isConfigSuccess(result)){
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.ERROR_MESSAGE);
            }else{
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
            }
            setNormalCursor();
        }else{
            try{
                Thread.sleep(2000);
            }catch(InterruptedException ie){
                return;
            }
            startQueryThread();
        }
    }

    //Component Event Listener
    public void refreshBtn_actionPerformed(ActionEvent e) {
        //Start query data thread
        startQueryThread();
    }

    /**
     * Validates the name, builds the mask and state, asks for confirmation, then sends all three
     * values in one set. Every early return turns all buttons back on and restores the cursor.
     * When the set is sent, the buttons wait for setResult instead.
     */
    public void modifySetting(){
        setBusyCursor();
        okBtn.setEnabled(false);
        cancelBtn.setEnabled(false);

        //check max length of the name -> 32
        String tempName = jTextField2.getText();
        // Names longer than 32 characters are rejected. An empty name passes both checks.
        if (tempName.length()>32){
            JOptionPane.showConfirmDialog(cfgDlg,"Name is too long! Its proper length must be no more than 32.","Invalid Name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        //check valid char
        String testStr = tempName.toLowerCase();
        // Strips every allowed character; anything left over means the name contains a character
        // that is not allowed. Lowercasing first lets capital letters pass, and the dot is escaped
        // because replaceAll takes a regex. For example, "Relay_1!" leaves "!" and is rejected.
        for (char tempChar='0';tempChar<='9';tempChar++){
            testStr = testStr.replaceAll(String.valueOf(tempChar),"");
        }
        for (char tempChar='a';tempChar<='z';tempChar++){
            testStr = testStr.replaceAll(String.valueOf(tempChar),"");
        }
        testStr = testStr.replaceAll("-","");
        testStr = testStr.replaceAll("_","");
        testStr = testStr.replaceAll("\\.","");
        testStr = testStr.replaceAll("@","");
        if (testStr.length()!=0){
            JOptionPane.showConfirmDialog(cfgDlg,"Valid Characters are in '0'~'9', 'a'~'z', 'A'~'Z', or '-_.@'.","Invalid Name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        // Builds the same mask that run decodes, so checking Critical and Minor gives 1 + 4 = 5.
        int severity = 0;
        if (jCheckBox1.isSelected()) severity += 1;
        if (jCheckBox2.isSelected()) severity += 2;
        if (jCheckBox3.isSelected()) severity += 4;
        if (jCheckBox4.isSelected()) severity += 8;
        // Enable maps to 1 and anything else to 2, matching how run displays the admin state.
        int state = 0;
        if (jRadioButton1.isSelected())
            state = 1;
        else
            state = 2;

        //Confirm dialog
        if(JOptionPane.showConfirmDialog(cfgDlg,"Are you sure to modify the data?",
                                         "Modify",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null)!=JOptionPane.YES_OPTION){
            //enable components
            setBtnState(true);
            setNormalCursor();  //Show normal cursor
            return;
        }

        // The order must match oidList: name, mask, state.
        SnmpVar [] svbList = new SnmpVar[]{
                                              new SnmpString(tempName),
                                              new SnmpInt(severity),
                                              new SnmpInt(state)
                                          };
        String oidStr = new String();
        // Example suffix: relay 1 gives temp 5 and suffix ".12405", the same number run uses as
        // relay 1's physical index.
        int temp = currentRelayIndex + 4;
        oidStr = ".124"+(currentRelayIndex<10?"0":"")+String.valueOf(temp);
        // These are the second to fourth entries of queryOIDList, which run shows as Name,
        // Severities and Admin State.
        String [] oidList = new String[]{
            ".1.3.6.1.4.1.3646.1300.7.12.1.6.1.2" + oidStr,
            ".1.3.6.1.4.1.3646.1300.7.12.1.6.1.3" + oidStr,
            ".1.3.6.1.4.1.3646.1300.7.12.1.6.1.4" + oidStr
        };
        try{
            miniDslamUtil.setValues(oidList, svbList, SNMPUtil.SET_MULTIPLE_VALUE, "Alarm Output Settings");
        }catch(Exception e){
            // If setValues throws, only the cursor is restored before the dialog closes.
            setNormalCursor();
        }
        // Hiding the modal dialog lets setVisible(true) in modifyBtn_actionPerformed return.
        cfgDlg.setVisible(false);
    }

    public void modifyBtn_actionPerformed(ActionEvent e) {
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        String[] strData = new String[model.getColumnCount()];

        // With no rows there is nothing to copy into the dialog, so it is not opened.
        if(model.getRowCount() == 0){
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"No data is available!", "Board Setting", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // Falls back to row 0 (see the comment on the next line).
        int index = jTable1.getSelectedRow();
        if (index == -1) index = 0; //no row selected, use the first row
        // Copies all six cells, including the hidden Severity one. run stored them all as Strings,
        // which makes the cast valid.
        for (int j=0;j<model.getColumnCount();j++){
            strData[j] = (String) model.getValueAt(index,j);
        }
        // The second row, for example, gives 2, which modifySetting uses for the OID suffix.
        currentRelayIndex = Integer.parseInt(strData[0]);
        jTextField1.setText(strData[0]);
        jTextField2.setText(strData[1]);
        // The checkboxes are cleared first so choices from an earlier edit do not carry over. Each
        // is then set by a substring search in the Severities text.
        jCheckBox1.setSelected(false);
        jCheckBox2.setSelected(false);
        jCheckBox3.setSelected(false);
        jCheckBox4.setSelected(false);
        if (strData[2].indexOf("Critical") != -1){
            jCheckBox1.setSelected(true);
        }
        if (strData[2].indexOf("Major") != -1){
            jCheckBox2.setSelected(true);
        }
        if (strData[2].indexOf("Minor") != -1){
            jCheckBox3.setSelected(true);
        }
        if (strData[2].indexOf("Warning") != -1){
            jCheckBox4.setSelected(true);
        }
        // If the cell holds neither Enable nor Disable, the radio group keeps its last choice.
        if (strData[3].equals("Enable")){
            jRadioButton1.setSelected(true);
        }else if (strData[3].equals("Disable")){
            jRadioButton2.setSelected(true);
        }
        initCfgDialog();
        cfgDlg.setTitle("Alarm Output List Modify");
        cfgDlg.setVisible(true);
    }

    /**
    * Export Table to external file
    */
    public void exportBtn_actionPerformed(ActionEvent e) {
        // The header is built from every column except the last, and each row drops its last cell
        // too, so the hidden Severity column is left out of the export.
        ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDialog.addExportHeader("Title", "Alarm Output List");
        exportDialog.addDefaultExportHeader(props);
        DefaultTableModel temp = (DefaultTableModel) jTable1.getModel();
        Vector vd = temp.getDataVector();
        Vector data = new Vector();
        Vector exportHeader = new Vector();
        for (int i = 0; i < temp.getColumnCount()-1; i++) {
            exportHeader.add(temp.getColumnName(i));
        }
        data.add(exportHeader);

        for (int r = 0; r < vd.size(); r++) {
            Vector row = new Vector();
            for (int c = 0; c < ((Vector)vd.get(r)).size()-1; c++) {
                row.add(((Vector)vd.get(r)).get(c));
            }
            data.add(row);
        }
        exportDialog.setExportData(data);
        exportDialog.setVisible(true);
    }

    public void okBtn_actionPerformed(ActionEvent e) {
        modifySetting();
    }

    public void cancelBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }

    public void jTable1_mouseClicked(MouseEvent e) {
        // A single click turns on Modify, which run had switched off. A double click opens the
        // dialog directly and passes null, because modifyBtn_actionPerformed does not read its
        // event.
        if (e.getClickCount() == 1){
          if (!modifyBtn.isEnabled()){
            modifyBtn.setEnabled(true);
          }
        }
        if(e.getClickCount() >= 2){
            modifyBtn_actionPerformed(null);
        }
    }

    public void commitBtn_actionPerformed(ActionEvent e) {
        // Builds a fresh CommitDialog that shares po with this screen. commit is called before
        // destroy, and nothing is kept afterwards.
        CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
        commitDialog.setParameterObject(po);
        commitDialog.commit();
        commitDialog.destroy();
    }

    /**
     * Enter on a focused button clicks it only while it is enabled, so the keyboard follows the
     * enable state that run and setResult manage. doClick fires the same action adapter as a mouse
     * click.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER && refreshBtn.isEnabled())
            refreshBtn.doClick();
    }

    /**
     * Same Enter handling, so the keyboard cannot open the dialog while Modify is off after a
     * load.
     */
    void modifyBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER && modifyBtn.isEnabled())
            modifyBtn.doClick();
    }

    /**
     * Same Enter handling for Commit.
     */
    void commitBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER && commitBtn.isEnabled())
            commitBtn.doClick();
    }

    /**
     * Same Enter handling for Export.
     */
    void exportBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER && exportBtn.isEnabled())
            exportBtn.doClick();
    }
}
