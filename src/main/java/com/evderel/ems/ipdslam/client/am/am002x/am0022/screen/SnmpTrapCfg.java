/*
 * Shows and edits a device's SNMP trap host table over SNMP. A background thread reads three
 * columns for every row and fills a read-only JTable. A modal dialog collects a host IP, community
 * and version, which are written back as SNMP set requests. Each row's host IP comes from the OID
 * instance index, and every write addresses a row by appending the dotted IP to a column OID. The
 * caller is expected to call setProperties and then customInit, which builds the dialog and starts
 * the first query. Set results arrive in setResult, which re-queries on success so the table
 * follows the device.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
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
import java.awt.event.KeyEvent;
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
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Panel that acts as the screen itself, as the Runnable run by the query thread, and as the
 * listener that receives results of SNMP set requests sent through miniDslamUtil.
 */
public class SnmpTrapCfg extends JPanel
                             implements CustomInterface, Runnable, ConfigResultListener
                             {

    /**
     * Built from the screen properties in setProperties. It is handed to miniDslamUtil in
     * customInit and to the commit dialog, so both work against the same target parameters.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used, as main does; it is passed to SNMPUtil
     * and CommitDialog as given.
     */
    private Applet applet = null;
    /**
     * Does every SNMP get and set for this screen. It is created in jbInit with this panel
     * registered as its config result listener.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Holds the most recent query thread; a new Thread is created on each refresh and never
     * reused.
     */
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread so that a query still in flight returns without touching the table or
     * the buttons.
     */
    private boolean isThreadStop = false;
    /**
     * Kept only for the export header; it stays null until setProperties is called.
     */
    private Properties props = null;

    /**
     * Order matters: run reads result[i][0], [1] and [2] as community, version and status in
     * exactly this order. The community column OID also supplies the host IP from its instance
     * index.
     */
    private String[] queryOIDList =
    { ".1.3.6.1.4.1.3646.1300.101.1.6.1.1.2",    //Community
      ".1.3.6.1.4.1.3646.1300.101.1.6.1.1.3",    //Trap Version
      ".1.3.6.1.4.1.3646.1300.101.1.6.1.1.4" };  //Status

    private String[] communityOIDList =
    { ".1.3.6.1.4.1.3646.1300.101.1.7.1.1.2",    //Community
    };

    /**
     * ADD and MODIFY are the two values of actionType; okBtn_actionPerformed branches on them.
     */
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    /**
     * Set by whichever handler opens the dialog, so that OK knows whether to create a new row or
     * change the community of an existing one.
     */
    private int actionType = ADD;
    
    /**
     * Row limit. Once the table holds this many rows or more, setBtnState keeps Add disabled even
     * when the other buttons are enabled.
     */
    public static final int MAXSIZE = 8;
    
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton commitBtn = new JButton();
    JPanel cfgPanel = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    BorderLayout borderLayout3 = new BorderLayout();
    JButton cancelCfgBtn = new JButton();
    JButton okCfgBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    CustomIPAddressField trapHostAf = new CustomIPAddressField();
    JTextField trapCommCb = new JTextField();
    JComboBox trapVersionCb = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Stays null until customInit runs, so add, modify and double-click all depend on customInit
     * having been called first.
     */
    JDialog cfgDlg;
    JButton exportBtn = new JButton();
    
    /**
     * Creates new SNMP trap configuration screen
     */
    public SnmpTrapCfg() {
        // Errors thrown while building the UI are only printed; the panel is still constructed,
        // possibly incomplete.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Creates new SNMP trap configuration screen
     * @param applet applet for which this screen is created
     */
    public SnmpTrapCfg(Applet applet) {
        // The applet must be stored before jbInit, because jbInit passes it to the SNMPUtil it
        // creates.
        this.applet = applet;
        
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Main - entry point for performing a local test
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SnmpTrapCfg cfg = new SnmpTrapCfg();
        frame.getContentPane().add(cfg, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        // Sets the utility up for a standalone run after the frame is shown; customInit is not
        // called here.
        SNMPUtil.initForTest(cfg);
    }
    /**
     * Initializes the GUI component
     * @throws Exception errors while creating the GUI component
     */
    private void jbInit() throws Exception {
        // Builds the main panel (table with a button row beneath) and the separate cfgPanel, which
        // later goes into the dialog. It ends by wiring miniDslamUtil.
        setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        refreshBtn.setMaximumSize(new Dimension(79, 27));
        refreshBtn.setMinimumSize(new Dimension(79, 27));
        refreshBtn.setPreferredSize(new Dimension(79, 27));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new SnmpTrapCfg_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SnmpTrapCfg_refreshBtn_actionAdapter(this));
        addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        addBtn.setMaximumSize(new Dimension(55, 27));
        addBtn.setMinimumSize(new Dimension(55, 27));
        addBtn.setPreferredSize(new Dimension(55, 27));
        addBtn.setMnemonic('0');
        addBtn.setText("Add");
        addBtn.addKeyListener(new SnmpTrapCfg_addBtn_keyAdapter(this));
        addBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SnmpTrapCfg_addBtn_actionAdapter(this));
        modifyBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        modifyBtn.setMaximumSize(new Dimension(69, 27));
        modifyBtn.setMinimumSize(new Dimension(69, 27));
        modifyBtn.setPreferredSize(new Dimension(69, 27));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new SnmpTrapCfg_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SnmpTrapCfg_modifyBtn_actionAdapter(this));
        deleteBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        deleteBtn.setMaximumSize(new Dimension(71, 27));
        deleteBtn.setMinimumSize(new Dimension(71, 27));
        deleteBtn.setPreferredSize(new Dimension(71, 27));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new SnmpTrapCfg_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SnmpTrapCfg_deleteBtn_actionAdapter(this));
        commitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        commitBtn.setMaximumSize(new Dimension(79, 27));
        commitBtn.setMinimumSize(new Dimension(79, 27));
        commitBtn.setPreferredSize(new Dimension(79, 27));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new SnmpTrapCfg_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SnmpTrapCfg_commitBtn_actionAdapter(this));
        jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel2.setBorder(border1);
        cfgPanel.setLayout(borderLayout3);
        cancelCfgBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        cancelCfgBtn.setMaximumSize(new Dimension(73, 27));
        cancelCfgBtn.setMinimumSize(new Dimension(73, 27));
        cancelCfgBtn.setPreferredSize(new Dimension(73, 27));
        cancelCfgBtn.setText("Cancel");
        cancelCfgBtn.addKeyListener(new SnmpTrapCfg_cancelCfgBtn_keyAdapter(this));
        cancelCfgBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SnmpTrapCfg_cancelBtn_actionAdapter(this));
        okCfgBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        okCfgBtn.setMaximumSize(new Dimension(51, 27));
        okCfgBtn.setMinimumSize(new Dimension(51, 27));
        okCfgBtn.setPreferredSize(new Dimension(51, 27));
        okCfgBtn.setText("OK");
        okCfgBtn.addKeyListener(new SnmpTrapCfg_okCfgBtn_keyAdapter(this));
        okCfgBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SnmpTrapCfg_okBtn_actionAdapter(this));
        jPanel4.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel4.setBorder(border1);
        jPanel4.setPreferredSize(new Dimension(130, 174));
        jPanel4.setLayout(gridBagLayout1);
        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel1.setText("Trap Host: ");
        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel3.setText("Community: ");
        jLabel4.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel4.setText("Trap Version: ");
        trapHostAf.setFont(new java.awt.Font("SansSerif", 0, 12));
        trapHostAf.setMinimumSize(new Dimension(33, 24));
        trapHostAf.setPreferredSize(new Dimension(307, 24));
        trapCommCb.setFont(new java.awt.Font("SansSerif", 0, 12));
        trapVersionCb.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel5.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel5.setBorder(border1);
        jPanel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel1.setBorder(border1);
        jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jScrollPane1.setMaximumSize(new Dimension(32767, 32767));
        jTable1.setMaximumSize(new Dimension(0, 0));
        jTable1.addMouseListener(new SnmpTrapCfg_jTable1_mouseAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new SnmpTrapCfg_exportBtn_actionAdapter(this));
        add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(modifyBtn, null);
        jPanel2.add(deleteBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel2.add(exportBtn, null);
        add(jPanel2, BorderLayout.SOUTH);
        jPanel5.add(okCfgBtn, null);
        jPanel5.add(cancelCfgBtn, null);
        cfgPanel.add(jPanel4, BorderLayout.CENTER);
        cfgPanel.add(jPanel5, BorderLayout.SOUTH);
        // The dialog form uses grid rows 0, 2 and 3. Labels sit in column 0 and fields in column
        // 1, and only the fields take horizontal space.
        jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel4.add(trapHostAf, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        jPanel4.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel4.add(trapCommCb, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        jPanel4.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel4.add(trapVersionCb, new GridBagConstraints(1, 3, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        // Only one version entry is offered. addBtn_actionPerformed selects index 0, so a new
        // entry always shows this item.
        trapVersionCb.addItem("v2c");


        // Must run after the table's listeners are attached and before the fonts are applied, so
        // the new columns and renderers pick up the common font.
        initTable(jTable1);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Registers this panel so configuration results from miniDslamUtil are delivered to
        // setResult.
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Adds cfgPanel to cfgDlg and makes the dialog modal. It is called again on every Add, which
     * re-applies the size and centers the dialog again.
     */
    void initCfgDialog(){
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        // The fixed size replaces whatever pack computed.
        cfgDlg.setSize(600,480);
        UIUtil.centerWindow(cfgDlg);
    }

    /**
     * Initializes the results table
     * sets the column headers and cell renderers
     * @param  table table to setup
     */
    void initTable(JTable table){
        // Overrides isCellEditable so that no cell can be edited; all changes go through the
        // dialog and SNMP sets instead.
        table.setModel(new DefaultTableModel(){
                       public boolean isCellEditable(int row, int column){
                           return false;
                       }
        });
        DefaultTableModel tableModel =
                            (DefaultTableModel)table.getModel();
        tableModel.addColumn("IP Address");
        tableModel.addColumn("Trap Community");
        tableModel.addColumn("Trap Version");
        tableModel.addColumn("Status");

        // Column 3 (Status) gets the admin status renderer, and every other column gets the
        // multi-color renderer. The loop reads jTable1 rather than the table parameter, so it only
        // works when jTable1 is the table passed in.
        for (int i = 0; i < jTable1.getColumnCount(); i++){
            if(i == 3){
                jTable1.getColumnModel().getColumn(i).
                                                          setCellRenderer(new AdminStatusCellRenderer());
            }else{
                jTable1.getColumnModel().getColumn(i).
                        setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
    }

    /**
     * Sets the cursor to busy
     * Refer UIUtil class for cursor setting
     * @see com.evderel.ems.ipdslam.client.common.util.UIUtil
     */
    public void setBusyCursor(){
        this.setCursor(UIUtil.getBusyCursor());
    }

    /**
     * Sets the cursor to normal
     * Refer UIUtil class for cursor setting
     * @see com.evderel.ems.ipdslam.client.common.util.UIUtil
     */
    public void setNormalCursor(){
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * A single switch for the action buttons. Add is the exception: with b true and, for example,
     * 8 rows shown (MAXSIZE), Add stays disabled while the rest are enabled.
     */
    public void setBtnState(boolean b) {
        refreshBtn.setEnabled(b);
        commitBtn.setEnabled(b);
        modifyBtn.setEnabled(b);
        deleteBtn.setEnabled(b);
        exportBtn.setEnabled(b);
        if (b && jTable1.getRowCount() >= MAXSIZE) {
            addBtn.setEnabled(!b);
        } else {
            addBtn.setEnabled(b);
        }
    }
    
    /**
     * Empties the table model by setting its row count to 0; the columns are kept.
     */
    public void clearScreen(){
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }

    /**
     * Stores the screen properties and passes them to the parameter object
     * @param p properties
     */
    public void setProperties(Properties p) {
        // Props is kept for the export header, and the same properties configure the shared
        // parameter object.
        this.props = p;
        po.setParameters(p);
    }
    /**
     * Creates the configuration dialog and starts the initial SNMP query
     */
    public void customInit( Applet applet ) {
        // Creates the dialog with the panel's frame as owner. The owner is only known once the
        // panel is in a window, which is why this happens here and not in jbInit.
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
        // Must happen before startQueryThread, so the first query uses these parameters.
        miniDslamUtil.setParameterObject( po );
        startQueryThread();
    }
    /**
     *Performs release of resources
     * Removes the listeners and invokes release resources in SNMPUtil
     * @see com.evderel.ems.ipdslam.client.common.util.SNMPUtil#releaseResources
     */
    public void destroy() {
        // Detaches the listeners of every button and of the table, so that no handler can fire
        // after the screen is torn down.
        RemoveListener.removeButtonListener(refreshBtn);
        RemoveListener.removeButtonListener(addBtn);
        RemoveListener.removeButtonListener(modifyBtn);
        RemoveListener.removeButtonListener(deleteBtn);
        RemoveListener.removeButtonListener(commitBtn);
        RemoveListener.removeButtonListener(cancelCfgBtn);
        RemoveListener.removeButtonListener(okCfgBtn);
        RemoveListener.removeButtonListener(exportBtn);
        RemoveListener.removeTableListener(jTable1);
        // Stops any query in progress before the SNMP resources are released.
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    public void startQueryThread(){
        // Clears the stop flag and starts a fresh thread. Because run is synchronized, a second
        // refresh waits until the running query has finished.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread(){
        // The flag is what run checks after its query returns. The interrupt alone does not end
        // the query.
        isThreadStop = true;
        if(queryThread != null){
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Implementation of Runnable interface
     * performs SNMP queries
     */
    public synchronized void run() {
        // Busy cursor and disabled buttons stay in place until the end of this method, on every
        // path except the early returns.
        setBusyCursor();
        setBtnState(false);
        // Posted with invokeLater before rows are added with invokeAndWait. The event thread
        // handles these in order, so the old rows are cleared before the new ones appear.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                clearScreen();
            }
        });
        // Set when the query returned nothing and no error string is given; the final block then
        // enables only Refresh and Add.
        boolean disableButton = false;
        try {
            // Returns a two-dimensional varbind array, with one row per table entry and one column
            // per OID in queryOIDList, or null or SnmpNull when no data came back.
            Object obj = miniDslamUtil.queryValues(queryOIDList, null,
                                                   SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // A stop requested during the query discards its result; the table stays cleared and
            // the buttons stay as they are.
            if (isThreadStop) {
                return;
            }
            // A timeout gets a fixed message. Otherwise the utility's last error string is shown
            // if one exists, and in that case the method returns with only Refresh enabled.
            if(obj == null || obj instanceof SnmpNull){
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                       "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }else if(miniDslamUtil.getLastErrorString()!= null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                           miniDslamUtil.getLastErrorString(), 0);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                if(miniDslamUtil.getLastErrorString()!= null){
                    return;
                }
                disableButton = true;
            }
            // The cast relies on the multi-row query type returning SnmpVarBind[][] whenever data
            // is present.
            SnmpVarBind[][] result =(SnmpVarBind[][])obj;
            String[][] trapList = null;

            if(result != null && result.length > 0) {
                trapList =
                    new String[result.length][jTable1.getModel().getColumnCount()];
                for(int i = 0; i < trapList.length; i++) {
                    // the host IP is the last four sub-identifiers of the OID
                    int[] temp = result[i][0].getObjectID().toIntArray();
                    trapList[i][0] = (new StringBuffer()).append(temp[14]).
                                       append(".").append(temp[15]).append(".").
                                       append(temp[16]).append(".").
                                       append(temp[17]).toString();
                    trapList[i][1] = result[i][0].getVariable().toString();
                    // A version value of 2 is shown as v2c, and every other value as v1.
                    if(((SnmpInt)result[i][1].getVariable()).intValue() == 2){
                        trapList[i][2] = "v2c";
                    }else{
                        trapList[i][2] = "v1";
                    }
                    // Status is compared as text. "1" becomes Enable, and anything else becomes
                    // Disable.
                    if(result[i][2].getVariable().toString().equals("1")){
                        trapList[i][3] = "Enable";
                    }else{
                        trapList[i][3] = "Disable";
                    }
                }
            }
            if(trapList != null){
                final String[][] rows = trapList;
                // Rows are added on the event thread, and this thread waits until they are in the
                // model, so the button state set afterwards sees the real row count.
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                for(int i = 0; i < rows.length; i++) {
                    ( (DefaultTableModel) jTable1.getModel()).addRow(rows[i]);
                }
                    }
                });
            }
        }catch(Exception ex) {
            // Any failure, including a cast that does not match the data, is only printed. The
            // button and cursor reset below still runs.
            ex.printStackTrace();
        }
        if(disableButton){
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }else{
            // After a normal query everything is enabled, subject to MAXSIZE for Add. Modify and
            // Delete stay off until a row is clicked, because no row is selected after a reload.
            setBtnState(true);
            modifyBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
        }
        setNormalCursor();
    }

    /**
     * Implementation of ConfigResultListener interface
     * Handles the result of a configuration request
     * @param e configuration result event
     */
    public void setResult(ConfigResultEvent e){
        // Buttons are enabled before the result is checked, so a failed set still leaves the
        // screen usable. Modify and Delete are then switched off again because the selection can
        // no longer be relied on.
        setBtnState(true);
        Vector resultVector = SNMPUtil.getConfigResult(e);
        // On failure a timeout gets the fixed message, and other errors are shown from the result
        // vector.
        if(!(SNMPUtil.isConfigSuccess(resultVector))){
            if(SNMPUtil.isTimeOut(resultVector)){
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                       "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            }else{
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), resultVector );
            }
            modifyBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            setNormalCursor();
        }else{
            // On success the table is reloaded from the device rather than patched locally, so it
            // shows what the device actually holds.
            startQueryThread();
        }
    }

    public void addTrapHost(){
        String trapIp = trapHostAf.getText();
        // Rejects text that CustomIPAddressField does not accept, and any address ending in .255.
        // The dialog stays open so the user can correct it.
        if (!CustomIPAddressField.isIpAddressValid(trapIp) || trapIp.endsWith(".255")) {
            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgDlg), "Invalid IP address!");
            return;
        }
        setBusyCursor();
        setBtnState(false);
        String trapComm = trapCommCb.getText();
        int trapSize = jTable1.getRowCount();
        // The duplicate check compares against column 0 of the rows currently shown. The user gets
        // a warning, and the buttons come back, when the same IP is already listed.
        if(trapSize > 0){
            for(int i = 0; i < trapSize; i++){
                if(trapIp.equals(jTable1.getValueAt(i,0).toString())){
                    JOptionPane.showConfirmDialog(cfgDlg,
                      "The host has already configured to device!",
                      "Invalid Host IP", JOptionPane.DEFAULT_OPTION,
                      JOptionPane.WARNING_MESSAGE, null);
                    setBtnState(true);
                    setNormalCursor();
                    return;
                }
            }
        }
        // Two values go out in one request: the community string, and 1 for status, the same value
        // the query displays as Enable.
        SnmpVar[] newVarArray = new SnmpVar[]{
                        new SnmpString(trapComm),
                        new SnmpInt(1)
                };
        String[] addOID = new String[]{
                         (new StringBuffer()).append(".1.3.6.1.4.1.3646.1300.101.1.6.1.1.2.").append(trapIp).toString(),
                         (new StringBuffer()).append(".1.3.6.1.4.1.3646.1300.101.1.6.1.1.4.").append(trapIp).toString()
                     };
        try {
            // The outcome is reported through setResult. If setValues throws, only Refresh is
            // re-enabled and the cursor restored here.
            miniDslamUtil.setValues(addOID, newVarArray, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
        }
        catch (Exception e) {
            e.printStackTrace();
            refreshBtn.setEnabled(true);
            setNormalCursor();
        }
        // The dialog is hidden whether or not the set request was accepted.
        cfgDlg.setVisible(false);

    }

    public void modifyTrapHost(){
        setBusyCursor();
        setBtnState(false);
        String trapIp = trapHostAf.getText();
        String trapComm = trapCommCb.getText();
        int trapVer = trapVersionCb.getSelectedIndex() + 1;
        SnmpVar[] newVarArray = new SnmpVar[]{
                        new SnmpString(trapComm)
                };
        // Only the community column of the row named by the IP is written; the IP field is
        // read-only in modify mode, so it matches the selected row.
        String[] addOID = new String[]{
                         (new StringBuffer()).append(".1.3.6.1.4.1.3646.1300.101.1.6.1.1.2.").append(trapIp).toString(),
                     };
        try {
            miniDslamUtil.setValues(addOID, newVarArray, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
        }
        catch (Exception e) {
            e.printStackTrace();
            refreshBtn.setEnabled(true);
            setNormalCursor();
        }
        cfgDlg.setVisible(false);
    }

    public void deleteTrapHost(){
        setBusyCursor();
        setBtnState(false);
        // Buttons are disabled before the confirm dialog, so nothing else can be started while the
        // question is open.
        int opt = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "SNMP Trap",
                   JOptionPane.YES_NO_OPTION,  JOptionPane.QUESTION_MESSAGE, null);
        if(opt == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            int[] selectedRows = jTable1.getSelectedRows();

            // One status OID per selected row is built, each written with 6, and all go out in a
            // single set request.
            SnmpVar[] newVarArray = new SnmpVar[selectedRows.length];
            String[] deleteOID = new String[selectedRows.length];
            for(int i = 0; i < selectedRows.length; i++){
                String trapIp = jTable1.getValueAt(selectedRows[i],0).toString();
                newVarArray[i] = new SnmpInt(6); // destroy
                deleteOID[i] = (new StringBuffer()).append(".1.3.6.1.4.1.3646.1300.101.1.6.1.1.4.").append(trapIp).toString();
            }
            try {
                // Results arrive through setResult, which reloads the table on success.
                miniDslamUtil.setValues(deleteOID, newVarArray, SNMPUtil.SET_MULTIPLE_VALUE, "SnmpCommunityConfiguration");
            }
            catch (Exception e) {
                e.printStackTrace();
                refreshBtn.setEnabled(true);
                setNormalCursor();
            }
        }else{
            // Choosing No restores the buttons and cursor without sending anything.
            setBtnState(true);
            setNormalCursor();
        }
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    public void addBtn_actionPerformed(ActionEvent e) {
        actionType = ADD;
        trapHostAf.setEditable(true);
        trapHostAf.setText("0.0.0.0");
        trapCommCb.setText("");
        trapVersionCb.setSelectedIndex(0);
        // Re-runs the dialog setup before showing it, so the dialog is packed, resized and
        // centered again for each Add.
        initCfgDialog();
        cfgDlg.setTitle("Add Snmp Trap Configuration");
        cfgDlg.setVisible(true);
    }

    public void modifyBtn_actionPerformed(ActionEvent e){
        // An empty table gets a warning instead of the dialog.
        if(((DefaultTableModel)jTable1.getModel()).getRowCount() == 0){
            JOptionPane.showConfirmDialog(this,
                     "No data is available!",
                     "SNMP Community Configuration",
                     JOptionPane.DEFAULT_OPTION,
                     JOptionPane.WARNING_MESSAGE, null);
        }else{
            // The selected row is read from the table; with no row selected the dialog is not
            // opened.
            int trapRow = jTable1.getSelectedRow();
            if(trapRow < 0){
                return;
            }
            actionType = MODIFY;
            trapHostAf.setEditable(false);
            trapHostAf.setText(jTable1.getValueAt(trapRow,0).toString());
            trapCommCb.setText(jTable1.getValueAt(trapRow,1).toString());
            // Fills the form from the selected row, with the IP read-only, so OK modifies that
            // row's community.
            trapVersionCb.setSelectedItem(jTable1.getValueAt(trapRow,2).toString());
            cfgDlg.setTitle("Modify Snmp Trap Configuration");
            cfgDlg.setVisible(true);
        }
    }

    public void deleteBtn_actionPerformed(ActionEvent e){
        deleteTrapHost();
    }

    public void commitBtn_actionPerformed(ActionEvent e) {
        // Hands the shared parameter object to CommitDialog, runs its commit, and destroys it
        // before returning.
        CommitDialog dlg = new CommitDialog(UIUtil.getFrame( this ), applet);
        dlg.setParameterObject( po );
        dlg.commit();
        dlg.destroy();

    }

    public void okBtn_actionPerformed(ActionEvent e){
        // OK validates the community in three steps: not blank, accepted by NameCheck, and at most
        // 20 characters. Any failure shows a message and leaves the dialog open.
        if(trapCommCb.getText().equals("")){
            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgDlg), "Community is blank!");
            return;
        }
        if(NameCheck.isInvalidName(trapCommCb.getText())){
            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgDlg), "Community Name is Invalid!");
            return;
        }
        if(trapCommCb.getText().length() > 20){
            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgDlg), "Community Name is too long!");
            return;
        }
        // actionType was set by whichever handler opened the dialog.
        if(actionType == ADD){
            addTrapHost();
        }else if(actionType == MODIFY){
            modifyTrapHost();
        }
    }

    /**
     * Hides the dialog without sending anything; the form values stay until the next Add or Modify
     * overwrites them.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }

    public void jTable1_mouseClicked(MouseEvent e) {
        // A single left click only enables Modify and Delete, and a double click opens the modify
        // dialog for the selected row. The double click acts only while Modify is enabled, which
        // blocks it during a query or set.
        if(e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1){
            modifyBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
        }else if(e.getClickCount() == 2 && modifyBtn.isEnabled() == true){
            int trapRow = jTable1.getSelectedRow();
            DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
            actionType = MODIFY;
            trapHostAf.setEditable(false);
            trapHostAf.setText(jTable1.getValueAt(trapRow,0).toString());
            trapCommCb.setText(jTable1.getValueAt(trapRow,1).toString());
            trapVersionCb.setSelectedItem(jTable1.getValueAt(trapRow,2).toString());
            cfgDlg.setTitle("Modify Snmp Trap Configuration");
            cfgDlg.setVisible(true);
        }
    }

    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog exp = ExportDialog.getInstance(UIUtil.getWindow(this));
        exp.addExportHeader("Title","SNMP Trap Configuration");
        exp.addDefaultExportHeader(props);
        DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
        // Builds the export data as a header row of column names followed by the model's data rows
        // in table order. With 3 table rows, v holds 4 entries.
        Vector vNew = dtm.getDataVector();
        Vector vHead = new Vector();
        Vector v = new Vector();
        for(int i = 0; i < dtm.getColumnCount(); i++){
            vHead.add(dtm.getColumnName(i));
        }
        v.add(0,vHead);
        for(int i = 0; i < vNew.size(); i++){
            v.add((i+1), vNew.get(i));
        }
        exp.setExportData(v);
        exp.setVisible(true);
    }

    void refreshBtn_keyReleased(KeyEvent e) {
        // Enter on a focused button triggers its click only while the button is enabled, so
        // keyboard use follows the same enablement rules as the mouse.
        if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()){
            refreshBtn.doClick();
        }
    }

    void addBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()){
            addBtn.doClick();
        }
    }

    void modifyBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()){
            modifyBtn.doClick();
        }
    }

    void deleteBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled()){
            deleteBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()){
            commitBtn.doClick();
        }
    }

    void okCfgBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && okCfgBtn.isEnabled()){
            okCfgBtn.doClick();
        }
    }

    void cancelCfgBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && cancelCfgBtn.isEnabled()){
            cancelCfgBtn.doClick();
        }
    }
}
