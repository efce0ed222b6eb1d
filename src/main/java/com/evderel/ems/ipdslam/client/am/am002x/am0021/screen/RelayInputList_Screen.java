/*
 * Shows the relay input ports of one managed device in a read-only six-column table, and lets the
 * user change a port's name, normal state and administrative state through a modal dialog. Loading
 * runs on a background thread started by startQueryThread. On that thread, run joins alarm
 * severities read from the topology database with rows fetched by an SNMP multi-row query, then
 * fills the table. Edits in modifySetting go out as one SNMP set. setResult, registered as the
 * config result listener, then either reports the failure or waits two seconds and reloads. The
 * host is expected to call setProperties, then customInit, and finally destroy, because po and the
 * dialog are set up by the first two.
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
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.RelayInputCellRender;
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
 * <p><code>RelayInputList_Screen</code> displays the information of
 * all relay input ports in a basic table. A secondary dialog built on <code>cfgPanel</code> allows to
 * modify the name, normal state as well as administrative state of every relay input port.
 *
 */
public class RelayInputList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener {

    /**
     * Holds the screen parameters from setProperties. run reads its ManagedObjectName, and the
     * same object is handed to miniDslamUtil in customInit and to each CommitDialog.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Topology access used by run to look up the alarm records of the relay input ports.
     */
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
    /**
     * Stays null with the no-argument constructor. jbInit passes it to the SNMPUtil it creates,
     * and commitBtn_actionPerformed passes it to the commit dialog.
     */
    private Applet applet = null;
    /**
     * Carries the SNMP query and set calls. It is created in jbInit and only receives its
     * parameter object in customInit.
     */
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * Set false by startQueryThread and true by stopQueryThread. run checks it once, after the
     * SNMP query returns, and drops the result when it is set.
     */
    private boolean isThreadStop = false;
    /**
     * The 1-based number of the port being edited. modifyBtn_actionPerformed copies it from the
     * No. column, and modifySetting turns it into the index suffix of the OIDs it writes.
     */
    private int currentRelayIndex = 1;
    /**
     * Kept for exportBtn_actionPerformed, which passes it to the default export header.
     */
    private Properties props = null;

    /**
     * Columns fetched as one multi-row table in run, which reads elements 1 to 4 of each returned
     * row as name, normal state, admin state and current state. modifySetting writes to the same
     * OIDs as entries 1 to 3.
     */
    private String[] queryOIDList = new String[]{
        ".1.3.6.1.4.1.3646.1300.7.12.1.5.1.1" ,
        ".1.3.6.1.4.1.3646.1300.7.12.1.5.1.2" ,
        ".1.3.6.1.4.1.3646.1300.7.12.1.5.1.3" ,
        ".1.3.6.1.4.1.3646.1300.7.12.1.5.1.4" ,
        ".1.3.6.1.4.1.3646.1300.7.12.1.5.1.5" };

    BorderLayout borderLayout1 = new BorderLayout();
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
    Border border3 = new TitledBorder(border2,"Alarm Input Setting");
    Border border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4,"Normal Status");
    /**
     * Null until customInit creates it, so the edit dialog cannot be opened before then.
     */
    JDialog cfgDlg = null;
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    /**
     * Shows the port number read-only; only the name field feeds the SNMP set.
     */
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JLabel jLabel8 = new JLabel();
    JButton commitBtn = new JButton();
    Border border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6,"Alarm Input Setting");
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    JRadioButton jRadioButton4 = new JRadioButton();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    ButtonGroup buttonGroup2 = new ButtonGroup();

    /**
     * Builds the UI without an applet, so the SNMPUtil made in jbInit receives null. Any error
     * from jbInit is only printed.
     */
    public RelayInputList_Screen() {
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public RelayInputList_Screen(Applet applet) {
        // The applet is stored before jbInit runs, because jbInit creates the SNMPUtil from it.
        this.applet = applet;
        try {
            jbInit();
        }
        catch( Exception ex ) {
            ex.printStackTrace();
        }
    }

    /**
     * Standalone harness that shows the screen in a frame which exits the JVM on close (3 is
     * JFrame.EXIT_ON_CLOSE), then passes the screen to SNMPUtil.initForTest. customInit is not
     * called here.
     */
    public static void main( String args[] ) {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(3);
        RelayInputList_Screen scrn = new RelayInputList_Screen();
        frame.setSize(600,480);
        frame.getContentPane().add(scrn,BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);

        SNMPUtil.initForTest(scrn);
    }

    //Component initialization
    private void jbInit() throws Exception  {
        // Lays out the table panel with a severity legend under it and a button bar. It also
        // builds the separate cfgPanel used as the edit dialog's content, and last creates
        // miniDslamUtil with this screen as its config result listener.
        setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new RelayInputList_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new RelayInputList_Screen_exportBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new RelayInputList_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new RelayInputList_Screen_modifyBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new RelayInputList_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new RelayInputList_Screen_refreshBtn_actionAdapter(this));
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
        cancelBtn.addActionListener(new RelayInputList_Screen_cancelBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addActionListener(new RelayInputList_Screen_okBtn_actionAdapter(this));
        jPanel5.setBorder(border1);
        jPanel5.setLayout(gridBagLayout3);
        jPanel8.setBorder(border7);
        // A 1x1 minimum and preferred size keeps the panel's content from driving the layout, so
        // the 1.0 weights in jPanel5 share the dialog space between jPanel7 and jPanel8.
        jPanel8.setMinimumSize(new Dimension(1, 1));
        jPanel8.setPreferredSize(new Dimension(1, 1));
        jPanel8.setLayout(gridBagLayout5);
        jPanel7.setBorder(border5);
        jPanel7.setMinimumSize(new Dimension(1, 1));
        jPanel7.setPreferredSize(new Dimension(1, 1));
        jPanel7.setLayout(gridBagLayout4);
        jLabel6.setText("Number: ");
        jLabel7.setText("Name: ");
        // Table clicks enable Modify, and a double click opens the edit dialog; see
        // jTable1_mouseClicked.
        jTable1.addMouseListener(new RelayInputList_Screen_jTable1_mouseAdapter(this));
        jTextField1.setEditable(false);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new RelayInputList_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new RelayInputList_Screen_commitBtn_actionAdapter(this));
        jLabel9.setText("Administrative State:");
        jLabel10.setText("Normal State:");
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jRadioButton3.setText("Close");
        jRadioButton4.setText("Open");
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel2.add(refreshBtn);
        jPanel2.add(modifyBtn);
        jPanel2.add(commitBtn);
        jPanel2.add(exportBtn);
        this.add(jPanel2, BorderLayout.SOUTH);
        jScrollPane1.getViewport().add(jTable1);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        jPanel1.add(jPanel3,       new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jPanel4,       new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        cfgPanel.add(jPanel5, BorderLayout.CENTER);
        cfgPanel.add(jPanel6, BorderLayout.SOUTH);
        jPanel6.add(okBtn);
        jPanel6.add(cancelBtn);
        jPanel5.add(jPanel7,       new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(jLabel6,       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel7.add(jLabel7,          new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 1, 0));
        jPanel7.add(jTextField2,         new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
        jPanel7.add(jTextField1,      new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
        jPanel4.add(jLabel5,     new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        jPanel4.add(jLabel1,    new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jLabel2,     new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        jPanel4.add(jLabel3,      new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        jPanel4.add(jLabel4,       new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        jPanel4.add(jLabel8, new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        jPanel8.add(jLabel9,        new GridBagConstraints(0, 0, 1, 1, 0, 0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 18, 0, 0), 0, 0));
        jPanel8.add(jLabel10,       new GridBagConstraints(0, 1, 1, 1, 0, 0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 18, 0, 36), 0, 0));
        jPanel8.add(jRadioButton1,        new GridBagConstraints(1, 0, 1, 1, 0, 0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 22, 0, 0), 0, 0));
        jPanel8.add(jRadioButton2,        new GridBagConstraints(2, 0, 1, 1, 0, 0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 82, 0, 17), 0, 0));
        jPanel8.add(jRadioButton3,        new GridBagConstraints(1, 1, 1, 1, 0, 0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 22, 0, 6), 0, 0));
        jPanel8.add(jRadioButton4,        new GridBagConstraints(2, 1, 1, 1, 0, 0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 82, 0, 31), 0, 0));
        // Two groups make Enable/Disable and Close/Open each a mutually exclusive pair.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup2.add(jRadioButton3);
        buttonGroup2.add(jRadioButton4);
        jPanel5.add(jPanel8,         new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        initTable(jTable1);
        UIUtil.setAllComponentFont(this);
        // cfgPanel is not inside this panel, so it needs its own font pass.
        UIUtil.setAllComponentFont(cfgPanel);

        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // This registration is what routes the outcome of the SNMP set in modifySetting to
        // setResult.
        miniDslamUtil.setConfigResultListener(this);
    }

    void initCfgDialog() {
        // Called each time the dialog opens, so cfgDlg must already exist from customInit. Because
        // the dialog is modal, setVisible(true) blocks until OK or Cancel hides it, and the fixed
        // 400x400 size replaces the packed size.
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(400,400);
        UIUtil.centerWindow(cfgDlg);
    }

    /**
     * Set the headers to the table.
     * @param table The <code>JTable</code> object.
     */
    void initTable(JTable table) {
        // The model overrides isCellEditable, so ports change only through the dialog. run sizes
        // its rows from the six columns added here and puts the severity code in column 5.
        table.setDefaultRenderer(Object.class,new RelayInputCellRender());
        table.setModel(new DefaultTableModel(){
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.addColumn("No.");
        model.addColumn("Name");
        model.addColumn("Normal State");
        model.addColumn("Admin State");
        model.addColumn("Current State");
        model.addColumn("Severity");
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * One switch for every action button, including the dialog's OK and Cancel, used around
     * queries and sets.
     */
    public void setBtnState(boolean isEnable) {
        refreshBtn.setEnabled(isEnable);
        modifyBtn.setEnabled(isEnable);
        commitBtn.setEnabled(isEnable);
        exportBtn.setEnabled(isEnable);
        okBtn.setEnabled(isEnable);
        cancelBtn.setEnabled(isEnable);
    }

    public void clearScreen() {
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }

    /* (non-Javadoc)
     * @see com.evderel.ems.ipdslam.client.common.util.CustomInterface#setProperties(java.util.Properties)
     */
    public void setProperties(Properties props) {
        // Must run before customInit, since customInit hands po to miniDslamUtil and run reads
        // ManagedObjectName from it.
        this.props = props;
        po.setParameters(props);
    }

    /* (non-Javadoc)
     * @see com.evderel.ems.ipdslam.client.common.util.CustomInterface#customInit(java.applet.Applet)
     */
    public void customInit(Applet applet) {
        // Creates the edit dialog owned by the panel's frame, then starts the first load.
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    public void destroy() {
        // Listeners are removed from both component trees because cfgPanel is not a child of this
        // panel. After that any query is stopped and the SNMP resources are released.
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    public void startQueryThread() {
        // Clears the stop flag so the new thread's result is not dropped.
        isThreadStop=false;
        queryThread=null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        // run only sees this flag after its SNMP query returns; the interrupt does not by itself
        // end the query.
        isThreadStop = true;
        if(queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    /**
     * Used to query the table of relay input.
     */
    public void run() {
        // Busy cursor, disabled buttons and an empty table mark the load in progress.
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        try {
            Properties props = new Properties();
            // Alarm records are limited to relay input ports under the managed object named in po.
            props.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
            props.setProperty("type","RelayInputPort");
            Vector vTemp = topoAPI.getObjects("DslamAlarm", props);

            // severity of each relay input port, indexed by its physical index
            String[] severity = new String[4];
            // Maps each alarm's physical index to a row: 12401 fills severity[0] through 12404
            // filling severity[3]. Other indices are ignored, and a port without an alarm keeps
            // null. Example: an alarm at 12402 with severity 2 stores "2" for row 2.
            for(int i = 0;i < vTemp.size(); i++){
                DslamAlarm dslamAlarm = (DslamAlarm) vTemp.get(i);
                if(dslamAlarm.getPhysicalIndex() == 12401){
                    severity[0] = String.valueOf(dslamAlarm.getAlarmSeverity());
                }else if(dslamAlarm.getPhysicalIndex() == 12402){
                    severity[1] = String.valueOf(dslamAlarm.getAlarmSeverity());
                }else if(dslamAlarm.getPhysicalIndex() == 12403){
                    severity[2] = String.valueOf(dslamAlarm.getAlarmSeverity());
                }else if(dslamAlarm.getPhysicalIndex() == 12404){
                    severity[3] = String.valueOf(dslamAlarm.getAlarmSeverity());
                }
            }
            // The result is null or SnmpNull on failure, otherwise a two-dimensional varbind array
            // with one row per port.
            Object reqObj = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            // A stop requested during the query discards the result and returns without restoring
            // the buttons or the cursor.
            if(isThreadStop) return;

            // A timeout gets its own message. Only Refresh is re-enabled, so retrying is the one
            // action left.
            if(reqObj == null || reqObj instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.ERROR_MESSAGE);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",miniDslamUtil.getLastErrorString(),
                                        JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }

            SnmpVarBind[][] varBindArr = (SnmpVarBind[][]) reqObj;
            String[][] dataArr = null;
            if( varBindArr != null && varBindArr.length > 0) {
                dataArr = new String[varBindArr.length][jTable1.getModel().getColumnCount()];
                for(int i=0; i<dataArr.length; i++) {
                    // The No. column comes from the row position, i+1, not from the SNMP data;
                    // modifySetting builds the OID index from this number.
                    dataArr[i][0] = String.valueOf(i+1);
                    dataArr[i][1] = varBindArr[i][1].getVariable().toString();   //name
                    // SNMP value 1 shows Open and 2 shows Close; any other value leaves the cell
                    // null. The admin state decodes 1 as Enable and 2 as Disable, and the current
                    // state reuses the normal-state mapping.
                    int normalState = ((SnmpInt) varBindArr[i][2].getVariable()).intValue();  //normal state
                    if(normalState == 1) {
                         dataArr[i][2] = "Open";
                    }
                    else if(normalState == 2) {
                         dataArr[i][2] = "Close";
                    }
                    int adminState = ((SnmpInt) varBindArr[i][3].getVariable()).intValue();
                    if(adminState == 1) {
                        dataArr[i][3] = "Enable";
                    }
                    else if(adminState == 2) {
                        dataArr[i][3] = "Disable";
                    }
                    int currentState = ((SnmpInt) varBindArr[i][4].getVariable()).intValue();
                    if(currentState == 1) {
                        dataArr[i][4] = "Open";
                    }
                    else if(currentState == 2) {
                        dataArr[i][4] = "Close";
                    }
                    // Row i takes the severity found for physical index 12401+i, or null.
                    dataArr[i][5] = severity[i];
                }
            }
            // Rows are added only after all of them are built, so a cast error in any row leaves
            // the table empty.
            DefaultTableModel tm = (DefaultTableModel)jTable1.getModel();
            if(dataArr != null) {
                for(int i=0; i<dataArr.length; i++) {
                    tm.addRow(dataArr[i]);
                }
            }
        }
        catch(Exception ex) {
            // Errors are only printed; the lines below still re-enable the buttons.
            ex.printStackTrace();
        }
        setBtnState(true);
        // Modify stays off until a row is clicked.
        modifyBtn.setEnabled(false);

        setNormalCursor();
    }

    public void setResult(ConfigResultEvent ce) {
        // All buttons are re-enabled first. On failure, a timeout gets a fixed message and other
        // errors are shown in detail. On success the method sleeps two seconds on the calling
        // thread and then reloads; an interrupt during that wait skips the reload and leaves the
        // busy cursor.
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(ce);
        if( ! SNMPUtil.isConfigSuccess(result)) {
            if(SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
                           "Time out. Maybe device is unreachable or SNMP community is read only.",
                           JOptionPane.ERROR_MESSAGE);
            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),result);
            }
            setNormalCursor();
        }
        else {
            try {
                Thread.sleep(2000);
            }
            catch(InterruptedException ex) {
                return;
            }
            startQueryThread();
        }
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        // Reloads from the device; see run.
        startQueryThread();
    }

    public void modifySetting() {
        // Validates the dialog input, asks for confirmation, then sends one SNMP set with three
        // values. Every early return re-enables all buttons and restores the cursor.
        setBusyCursor();
        okBtn.setEnabled(false);
        cancelBtn.setEnabled(false);
        String name = jTextField2.getText();
        // Names over 32 characters are rejected before the character check.
        if(name.length()>32) {
            JOptionPane.showConfirmDialog(cfgDlg,"Name is too long! Its proper length must be no more than 32.",
                        "Invalid Name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            setBtnState(true);
            setNormalCursor();
            return;
        }
        // Characters are checked by deletion. After lowercasing, digits, letters and the marks - _
        // . @ are removed, and anything left means an invalid name. Example: "Door-1" becomes
        // "door-1" and then empty, so it passes, while "Door 1" leaves a space and fails. An empty
        // name passes.
        String newName = name.toLowerCase();
        for (int i=(byte)'0';i<=(byte)'9';i++) {
            newName = newName.replaceAll(String.valueOf((char)i),"");
        }
        for (int i=(byte)'a';i<=(byte)'z';i++) {
            newName = newName.replaceAll(String.valueOf((char)i),"");
        }
        // The dot is escaped because replaceAll takes a regular expression, in which a bare dot
        // would match and remove any character.
        newName = newName.replaceAll("-","").replaceAll("_","").replaceAll("\\.","").replaceAll("@","");
        if (newName.length()!=0) {
            JOptionPane.showConfirmDialog(cfgDlg,"Valid Characters are in '0'~'9', 'a'~'z', 'A'~'Z', or '-_.@'.",
                        "Invalid Name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        // Enable maps to 1 and otherwise 2; Close maps to 2 and otherwise 1. These are the same
        // codes run decodes.
        int selectOper = 0;
        int normalState = 0;
        if(jRadioButton1.isSelected()) {
            selectOper = 1;
        }
        else {
            selectOper = 2;
        }
        if(jRadioButton3.isSelected()) {
            normalState = 2;
        }
        else {
            normalState = 1;
        }
        int optShowDlg = JOptionPane.showConfirmDialog(cfgDlg,"Are you sure to modify the data?",
                                          "Modify",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
        // Only an explicit Yes lets the change go ahead. No, or closing the confirm dialog,
        // aborts.
        if (optShowDlg != JOptionPane.YES_OPTION) {
            setBtnState(true);
            setNormalCursor();
            return;
        }

        String[] varNames = new String[3];
        SnmpVar[] varValues = new SnmpVar[3];
        // Values follow the order of varNames: name, normal state, admin state.
        varValues[0] = new SnmpString(name);
        varValues[1] = new SnmpInt(normalState);
        varValues[2] = new SnmpInt(selectOper);

        String objectIndex = new String();
        // The suffix is ".124", a zero pad for numbers below 10, then the port number. Port 3
        // gives ".12403", the same value run matches as physical index 12403.
        objectIndex = ".124"+(currentRelayIndex < 10? "0" : "")+String.valueOf(currentRelayIndex);
        varNames[0] = ".1.3.6.1.4.1.3646.1300.7.12.1.5.1.2" + objectIndex;
        varNames[1] = ".1.3.6.1.4.1.3646.1300.7.12.1.5.1.3" + objectIndex;
        varNames[2] = ".1.3.6.1.4.1.3646.1300.7.12.1.5.1.4" + objectIndex;

        try {
            // The outcome arrives through setResult; an exception here only restores the cursor.
            miniDslamUtil.setValues(varNames,varValues,SNMPUtil.SET_MULTIPLE_VALUE,"Alarm Input Settings");
        }
        catch(Exception ex) {
            setNormalCursor();
        }
        // The dialog is hidden whether or not the set call threw.
        cfgDlg.setVisible(false);
    }

    public void modifyBtn_actionPerformed(ActionEvent e) {
        //show alarm input modify dialog here
        DefaultTableModel tm = (DefaultTableModel)jTable1.getModel();
        // Loads the selected row, or row 0 when none is selected, into the dialog and shows it.
        // Double clicks also call this, with a null event.
        String[] row = new String[tm.getColumnCount()];
        // An empty table only produces a warning.
        if(tm.getRowCount() == 0) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"No data is available!",
                        "Board Setting",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        int currentSelect = jTable1.getSelectedRow();
        if(currentSelect == -1) {
            currentSelect = 0;
        }
        for(int i=0; i<tm.getColumnCount(); i++) {
            row[i] = (String) tm.getValueAt(currentSelect,i);
        }

        // The No. value is the 1-based row number from run, and it decides which port
        // modifySetting writes.
        currentRelayIndex = Integer.parseInt(row[0]);
        jTextField1.setText(row[0]);
        jTextField2.setText(row[1]);
        // Radio buttons follow the cell text; a cell matching neither value keeps the previous
        // selection.
        if (row[2].equals("Open")) {
            jRadioButton4.setSelected(true);
        }
        else if (row[2].equals("Close")) {
            jRadioButton3.setSelected(true);
        }
        if (row[3].equals("Enable")) {
            jRadioButton1.setSelected(true);
        }
        else if (row[3].equals("Disable")) {
            jRadioButton2.setSelected(true);
        }
        // Re-adding cfgPanel and resizing on every open keeps the dialog 400x400 and centered.
        this.initCfgDialog();
        cfgDlg.setTitle("Alarm Input List Modify");
        cfgDlg.setVisible(true);

    }

    public void exportBtn_actionPerformed(ActionEvent e) {
        // Exports a header row of column names followed by every table row, with the severity code
        // in the last column replaced by a word.
        ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDlg.addExportHeader("Title","Alarm Input List");
        exportDlg.addDefaultExportHeader(props);

        DefaultTableModel tm = (DefaultTableModel)jTable1.getModel();
        // Only the list of rows is cloned; the row vectors are read, not changed.
        Vector rows = (Vector)tm.getDataVector().clone();
        Vector data = new Vector();
        Vector header = new Vector();
        for(int i = 0; i <tm.getColumnCount(); i++){
            header.add(tm.getColumnName(i));
        }
        data.add(header);
        for(int i = 0; i < rows.size(); i++){
            Vector row = new Vector();
            // Copies all columns but the last, which is replaced by the severity word below.
            for(int j = 0; j < ((Vector)rows.get(i)).size()-1;j ++){
                row.add(((Vector)rows.get(i)).get(j));
            }
            String severityStr = "";
            // String.valueOf turns a null cell into "null", which matches no code and exports as
            // an empty string. Codes 1 to 4 and 99 map to names.
            String servrity = String.valueOf(((Vector)rows.get(i)).get(((Vector)rows.get(i)).size()-1));
            if(servrity.equals("1")) severityStr = "Critical";
            else if(servrity.equals("2")) severityStr ="Major";
            else if(servrity.equals("3")) severityStr ="Minor";
            else if(servrity.equals("4")) severityStr ="Warning";
            else if(servrity.equals("99")) severityStr ="Normal";

            row.add(severityStr);
            data.add(row);
        }

        exportDlg.setExportData(data);
        exportDlg.setVisible(true);
    }

    public void okBtn_actionPerformed(ActionEvent e){
        // When validation fails or the user declines, the dialog stays open.
        modifySetting();
    }

    public void cancelBtn_actionPerformed(ActionEvent e) {
        // Cancel only hides the dialog; nothing is sent.
        cfgDlg.setVisible(false);
    }

    public void jTable1_mouseClicked(MouseEvent e) {
        // A single click enables Modify after a load has disabled it. The second click of a double
        // click opens the dialog for the row that was just selected.
        if(e.getClickCount() == 1 && !modifyBtn.isEnabled()) {
            modifyBtn.setEnabled(true);
        }
        if(e.getClickCount() >= 2) {
            modifyBtn_actionPerformed(null);
        }
    }


    public void commitBtn_actionPerformed(ActionEvent e) {
        // Builds a commit dialog bound to the same applet and parameter object, calls commit and
        // then destroy, all within this click.
        CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this),applet);
        dlg.setParameterObject(po);
        dlg.commit();
        dlg.destroy();
    }

    void refreshBtn_keyReleased(KeyEvent e) {
        // Enter on the focused button triggers it only while it is enabled, so keyboard use
        // respects setBtnState.
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

    void modifyBtn_keyReleased(KeyEvent e) {
        // Same Enter handling for Modify.
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(modifyBtn.isEnabled()) {
                modifyBtn.doClick();
            }
        }
    }

    void commitBtn_keyReleased(KeyEvent e) {
        // Same Enter handling for Commit.
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(commitBtn.isEnabled()) {
                commitBtn.doClick();
            }
        }
    }

    void exportBtn_keyReleased(KeyEvent e) {
        // Same Enter handling for Export.
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(exportBtn.isEnabled()) {
                exportBtn.doClick();
            }
        }
    }
}

