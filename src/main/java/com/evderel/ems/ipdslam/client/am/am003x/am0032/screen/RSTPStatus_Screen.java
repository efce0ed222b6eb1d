/*
 * Shows the RSTP state of a device. A worker thread reads fifteen bridge-level SNMP scalars and
 * fourteen per-port columns for ports 1 to 4 through miniDslamUtil. It writes them into two
 * read-only text fields and five tab tables: one bridge table and four port tables. The host calls
 * setProperties, then customInit, which hands the parameter object to miniDslamUtil and starts the
 * first query; destroy stops it, and the Refresh button starts a new one. Each refresh first
 * resets every table value to "--", so rows the replies do not fill keep that mark, and Export
 * copies the selected tab's table into the export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Acts as its own Runnable: run is the query body, executed on queryThread. ConfigResultListener
 * is met with an empty setResult.
 */
public class RSTPStatus_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener
{
    /**
     * Filled from the host properties in setProperties and passed to miniDslamUtil in customInit.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when built with the no-argument constructor; jbInit passes it to the SNMPUtil
     * constructor either way.
     */
    private Applet applet = null;

    /**
     * Created at the end of jbInit; run uses it for both multi-OID queries and for the last error
     * code and text after a failure.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Worker thread running this object's run; replaced on each start and set to null on stop.
     */
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread and checked by run right after each blocking query, so a stopped
     * screen does not fill its tables with a late reply; startQueryThread clears it.
     */
    private boolean isThreadStop = false;
    /**
     * Kept for the default export headers added in exportBtn_actionPerformed; null until
     * setProperties is called.
     */
    private Properties props = null;
    
    /**
     * Fifteen scalar OIDs, each ending in .0. run reads the reply array by position, so the order
     * here must stay in step with the indices used there; for example, index 9 feeds row 0 of the
     * bridge table.
     */
    private String [] queryOIDList1 = {
        ".1.3.6.1.4.1.3646.1300.100.1.17.1.0",  //RSTP Status
        ".1.3.6.1.2.1.17.2.16.0",               //Version
        ".1.3.6.1.2.1.17.2.2.0",                //Bridge Priority
        ".1.3.6.1.2.1.17.2.12.0",               //Bridge Max Age
        ".1.3.6.1.2.1.17.2.13.0",                //Hello Time
        ".1.3.6.1.2.1.17.2.14.0",               //Forward Delay
        ".1.3.6.1.2.1.17.2.17.0",               //Tx Hold Count
        ".1.3.6.1.2.1.17.2.3.0",                //Time Since Topology Change
        ".1.3.6.1.2.1.17.2.4.0",                //Topology Change Count
        ".1.3.6.1.2.1.17.2.5.0",                //Root ID
        ".1.3.6.1.2.1.17.2.6.0",                //Root Cost
        ".1.3.6.1.2.1.17.2.7.0",                //Root Port
        ".1.3.6.1.2.1.17.2.8.0",                //Current Max Age
        ".1.3.6.1.2.1.17.2.9.0",                //Current Hello Time
        ".1.3.6.1.2.1.17.2.11.0"                //Current Forward Delay
    };
    
    /**
     * Fourteen column OIDs with no instance suffix. run appends .1 to .4 to each to address ports
     * 1 to 4, and the per-port reply offsets 0 to 13 follow this order.
     */
    private String [] queryOIDList2 = {
        ".1.3.6.1.2.1.17.2.15.1.4",     //Enable State
        ".1.3.6.1.2.1.17.2.15.1.2",     //Port Priority
        ".1.3.6.1.2.1.17.2.19.1.6",     //Configured Path Cost
        ".1.3.6.1.2.1.17.2.19.1.2",     //Configured Edge Port
        ".1.3.6.1.2.1.17.2.19.1.4",     //Configured P-to-P Link
        ".1.3.6.1.2.1.17.2.15.1.3",     //OperState
        ".1.3.6.1.2.1.17.2.15.1.10",    //Forward Transitions
        ".1.3.6.1.2.1.17.2.15.1.5",     //Port Path Cost
        ".1.3.6.1.2.1.17.2.19.1.3",     //Edge State
        ".1.3.6.1.2.1.17.2.19.1.5",     //P-to-P Link State
        
        ".1.3.6.1.2.1.17.2.15.1.6",     //Designated Root
        ".1.3.6.1.2.1.17.2.15.1.7",     //Designated Cost
        ".1.3.6.1.2.1.17.2.15.1.8",     //Designated Bridge
        ".1.3.6.1.2.1.17.2.15.1.9",     //Designated Port
    };

    /**
     * jTable1 sits on the Bridge tab and jTable2 to jTable5 on the NC-GE1 to NC-GE4 tabs; run,
     * clearScreen and the export handler all rely on this pairing.
     */
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton exportBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border1;
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();
    JScrollPane jScrollPane3 = new JScrollPane();
    JScrollPane jScrollPane4 = new JScrollPane();
    JScrollPane jScrollPane5 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    MultiColorTable jTable2 = new MultiColorTable();
    MultiColorTable jTable3 = new MultiColorTable();
    MultiColorTable jTable4 = new MultiColorTable();
    MultiColorTable jTable5 = new MultiColorTable();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    FlowLayout flowLayout1 = new FlowLayout();

    /**
     * Builds the UI with a null applet; main uses it for a standalone test.
     */
    public RSTPStatus_Screen()
    {
        // An exception in jbInit is only printed, so every step after the failing one is skipped,
        // including the creation of miniDslamUtil at its end.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the applet before jbInit, because jbInit hands it to the SNMPUtil it creates.
     */
    public RSTPStatus_Screen(Applet applet)
    {
        this.applet = applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the screen in an 800 by 600 frame that exits the JVM when closed, then lets
     * SNMPUtil.initForTest drive it.
     */
    public static void main(String[] args)
    {
        JFrame jf = new JFrame();
        jf.setTitle("RSTP Status Screen Test");
        jf.setSize(800, 600);

        RSTPStatus_Screen rstpStatusScreen = new RSTPStatus_Screen();
        jf.getContentPane().add(rstpStatusScreen);
        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jf.setVisible(true);
        jf.show();

        SNMPUtil.initForTest(rstpStatusScreen);
    }

    /**
     * Lays out the status fields in the north, the tabbed tables in the center and the buttons in
     * the south. It fills the tables' fixed row labels, then creates the SNMP helper with this
     * screen as its result listener.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);

        exportBtn.setText("Export");
        // Each button gets both a key adapter and an action adapter; the key path only turns Enter
        // into a click.
        exportBtn.addKeyListener(new RSTPStatus_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new RSTPStatus_Screen_exportBtn_actionAdapter(this));

        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new RSTPStatus_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new RSTPStatus_Screen_refreshBtn_actionAdapter(this));

        // One etched border instance is shared by the three outer panels.
        border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white, new Color(148, 145, 140));
        jPanel3.setBorder(border1);

        jPanel1.setBorder(border1);
        jPanel1.setLayout(flowLayout1);

        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout2);

        jLabel1.setText("RSTP Status: ");

        jLabel2.setText("Version: ");

        // Both status fields are read-only and get a fixed 150 by 24 preferred size.
        jTextField1.setPreferredSize(new Dimension(150,24));
        jTextField1.setEditable(false);
        jTextField1.setText("");

        jTextField2.setPreferredSize(new Dimension(150,24));
        jTextField2.setEditable(false);
        jTextField2.setText("");

        jPanel4.setLayout(borderLayout3);
        jPanel5.setLayout(borderLayout4);
        jPanel6.setLayout(borderLayout5);
        jPanel7.setLayout(borderLayout6);
        jPanel8.setLayout(borderLayout7);

        // Labels and fields in the north panel line up from the left.
        flowLayout1.setAlignment(FlowLayout.LEFT);

        add(jPanel1, BorderLayout.NORTH);
        add(jPanel2, BorderLayout.CENTER);
        
        jPanel3.add(refreshBtn);
        jPanel3.add(exportBtn);
        add(jPanel3, BorderLayout.SOUTH);

        // Tab order sets the selected index that the export handler checks: 0 is Bridge, then 1 to
        // 4 are NC-GE1 to NC-GE4.
        jTabbedPane1.add(jPanel4, "Bridge");
        jScrollPane1.getViewport().add(jTable1);

        jTabbedPane1.add(jPanel5, "NC-GE1");
        jScrollPane2.getViewport().add(jTable2);

        jTabbedPane1.add(jPanel6, "NC-GE2");
        jScrollPane3.getViewport().add(jTable3);

        jTabbedPane1.add(jPanel7, "NC-GE3");
        jScrollPane4.getViewport().add(jTable4);

        jTabbedPane1.add(jPanel8, "NC-GE4");
        jScrollPane5.getViewport().add(jTable5);
        jPanel2.add(jTabbedPane1, BorderLayout.CENTER);

        jPanel4.add(jScrollPane1, BorderLayout.CENTER);
        jPanel5.add(jScrollPane2, BorderLayout.CENTER);
        jPanel6.add(jScrollPane3, BorderLayout.CENTER);
        jPanel7.add(jScrollPane4, BorderLayout.CENTER);
        jPanel8.add(jScrollPane5, BorderLayout.CENTER);

        jPanel1.add(jLabel1, null);
        jPanel1.add(jTextField1, null);
        jPanel1.add(jLabel2, null);
        jPanel1.add(jTextField2, null);

        // Row labels must exist before run writes by row index; the bridge table gets 13 rows and
        // each port table 15.
        initBridgeTable(jTable1);
        initGETable(jTable2);
        initGETable(jTable3);
        initGETable(jTable4);
        initGETable(jTable5);

        // Runs after every component is added, so the font reaches all of them.
        UIUtil.setAllComponentFont(this);

        // Created last, so the UI is complete before any query can be started.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }
    
    /**
     * Installs a model whose cells are never editable and adds 13 rows, whose order matches the
     * row indices 0 to 12 written by run.
     */
    void initBridgeTable(JTable jTable1) {
        jTable1.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        });

        // The cast holds because the model set just above is a DefaultTableModel subclass.
        DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
        tableModel.addColumn("Item");
        tableModel.addColumn("Configured Value / Current Status");
        tableModel.addRow(new String[]{"Bridge ID", "--"});
        tableModel.addRow(new String[]{"Configured Priority", "--"});
        tableModel.addRow(new String[]{"Configured Bridge Max Age (sec)", "--"});
        tableModel.addRow(new String[]{"Configured Bridge Hello Time (sec)", "--"});
        tableModel.addRow(new String[]{"Configured Bridge Forward Delay (sec)", "--"});
        tableModel.addRow(new String[]{"Configured Tx Hold Count (sec)", "--"});
        tableModel.addRow(new String[]{"Time Since Last Topology Change", "--"});
        tableModel.addRow(new String[]{"Topology Change Count", "--"});
        tableModel.addRow(new String[]{"Root Cost", "--"});
        tableModel.addRow(new String[]{"Root Port", "--"});
        tableModel.addRow(new String[]{"Current Max Age (sec)", "--"});
        tableModel.addRow(new String[]{"Current Hello Time (sec)", "--"});
        tableModel.addRow(new String[]{"Current Forward Delay (sec)", "--"});
    }
    
    /**
     * Uses the same read-only model as the bridge table, with 15 rows matching the row indices 0
     * to 14 that run writes for one port. Values start empty and become "--" on the first
     * clearScreen.
     */
    void initGETable(JTable jTable2) {
        jTable2.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        });
        DefaultTableModel tableModel = (DefaultTableModel) jTable2.getModel();
        tableModel.addColumn("Item");
        tableModel.addColumn("Configured Value / Current Status");
        tableModel.addRow(new String[]{"Port ID", ""});
        tableModel.addRow(new String[]{"Enable State", ""});
        tableModel.addRow(new String[]{"Priority", ""});
        tableModel.addRow(new String[]{"Configured Path Cost", ""});
        tableModel.addRow(new String[]{"Configured Edge Port", ""});
        tableModel.addRow(new String[]{"Configured Point-to-Point Link", ""});
        tableModel.addRow(new String[]{"Current Operation State", ""});
        tableModel.addRow(new String[]{"Forward Transitions", ""});
        tableModel.addRow(new String[]{"Current Path Cost", ""});
        tableModel.addRow(new String[]{"Current Edge Port State", ""});
        tableModel.addRow(new String[]{"Current Point-to-Point Link State", ""});
        tableModel.addRow(new String[]{"DesignatedRoot", ""});
        tableModel.addRow(new String[]{"DesignatedCost", ""});
        tableModel.addRow(new String[]{"DesignatedBridge", ""});
        tableModel.addRow(new String[]{"DesignatedPort", ""});
    }

    /**
     * Called from the worker thread at the start of run.
     */
    public void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    /**
     * Called at the end of run and on its error returns.
     */
    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Turns both buttons off while a query is in progress, so Refresh cannot start another thread
     * from the button.
     */
    public void setBtnState(boolean state)
    {
        refreshBtn.setEnabled(state);
        exportBtn.setEnabled(state);
    }

    /**
     * Resets column 1 of all five tables to "--". The two text fields are not touched, so they
     * keep their last text until a reply overwrites them.
     */
    public void clearScreen()
    {
        DefaultTableModel tm1 = (DefaultTableModel) jTable1.getModel();
        for(int i = 0; i < tm1.getRowCount(); i++) {
            tm1.setValueAt("--", i,1);
        }
        
        DefaultTableModel tm2 = (DefaultTableModel) jTable2.getModel();
        for(int i = 0; i < tm2.getRowCount(); i++) {
            tm2.setValueAt("--", i,1);
        }
        
        DefaultTableModel tm3 = (DefaultTableModel) jTable3.getModel();
        for(int i = 0; i < tm3.getRowCount(); i++) {
            tm3.setValueAt("--", i,1);
        }
        
        DefaultTableModel tm4 = (DefaultTableModel) jTable4.getModel();
        for(int i = 0; i < tm4.getRowCount(); i++) {
            tm4.setValueAt("--", i,1);
        }
        
        DefaultTableModel tm5 = (DefaultTableModel) jTable5.getModel();
        for(int i = 0; i < tm5.getRowCount(); i++) {
            tm5.setValueAt("--", i,1);
        }
    }

    ///////////////
    // Interface //
    ///////////////

    public void setProperties(Properties props)
    {
        // The same po instance is later handed to miniDslamUtil in customInit.
        this.props = props;
        po.setParameters(props);
    }

    /**
     * The applet argument is not used here; SNMPUtil already received the one given to the
     * constructor.
     */
    public void customInit(Applet applet)
    {
        miniDslamUtil.setParameterObject(po);
        // Each customInit starts a fresh query thread.
        startQueryThread();
    }

    public void destroy()
    {
        // Stopping only raises the flag and interrupts; a run blocked in a query returns once the
        // query ends and it sees the flag.
        stopQueryThread();
    }

    ////////////
    // Thread //
    ////////////
    
    public void startQueryThread()
    {
        // Clears the stop flag before starting, so the new run does not return after its first
        // query. The previous Thread reference is dropped without stopping it.
        isThreadStop  = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread()
    {
        // The flag is set before the interrupt, so a run that resumes sees it at its next check.
        isThreadStop = true;
        if(queryThread != null) queryThread.interrupt();
        queryThread = null;
    }
    
    // Formats the bytes as "0x" hex, with "-" after the second byte and ":" between the following ones
    public String bytesToRootID(byte [] bytes){
        // Writes two hex digits per byte. For bytes 80 00 00 11 22 33 44 55 the result is
        // 0x8000-00:11:22:33:44:55; for just 80 01 it is 0x8001- with a trailing dash; an empty
        // array gives 0x.
        String bytesRootID  = "0x";
        int tempBytes = 0, numberTemp = 0;
        for(int i = 0; i < bytes.length; i++){
            // Byte.toString followed by parseInt yields the signed byte value, -128 to 127. Adding
            // 256 to negatives maps it to 0 to 255, so -128 becomes 128.
            tempBytes = Integer.parseInt(Byte.toString(bytes[i]));
            if(tempBytes < 0)
                tempBytes += 256;
            // Gets the high nibble by division and the low nibble by subtraction; 128 gives 8 and
            // 0, written as 80.
            numberTemp = tempBytes/16;
            bytesRootID = bytesRootID + Integer.toHexString(numberTemp)
                        + Integer.toHexString(tempBytes-(numberTemp*16));
            // A dash follows byte 1, a colon follows each later byte except the last, and byte 0
            // gets no separator.
            if(i == 1)
                bytesRootID = bytesRootID + "-";
            else if((i != (bytes.length-1)) && (i >= 1))
                bytesRootID = bytesRootID + ":";
        }
        return bytesRootID;
    }
    
    /**
     * Clears the screen, makes two SNMP queries and maps each reply into the tables. A failed
     * query shows a status dialog and returns early. Any exception while reading replies, such as
     * a failed SnmpInt cast or too short a byte string, is printed and leaves the remaining rows
     * at "--".
     */
    public void run()
    {
        // Buttons go off and the tables are reset before the blocking queries, so old values are
        // never shown next to new ones.
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        
        // Port column OIDs indexed for ports 1 to 4, grouped by port
        String [] queryOIDList3 = new String[queryOIDList2.length*4];
        // With 14 column OIDs the array has 56 slots: 0-13 get .1, 14-27 get .2, 28-41 get .3 and
        // 42-55 get .4. Column c of port p therefore lands at (p-1)*14+c; slot 27, for example, is
        // column 13 of port 2.
        for(int i = 0; i < queryOIDList3.length; i++){
            if(i < queryOIDList3.length/4)
                queryOIDList3[i] = queryOIDList2[i] + ".1";
            else if(i>=queryOIDList3.length/4 && i<queryOIDList3.length/2)
                queryOIDList3[i] = queryOIDList2[i-queryOIDList3.length/4] + ".2";
            else if(i>=queryOIDList3.length/2 && i<queryOIDList3.length*3/4)
                queryOIDList3[i] = queryOIDList2[i-queryOIDList3.length/2] + ".3";
            else
                queryOIDList3[i] = queryOIDList2[i-queryOIDList3.length*3/4] + ".4";
        }
        
        try {
            // One request covers all fifteen scalars; on success the reply is an SnmpVar array in
            // the order of queryOIDList1.
            Object obj1 = miniDslamUtil.queryValues(queryOIDList1, SNMPUtil.QUERY_TYPE_MULTI);
            // Returning here skips the cursor and button restore, since the screen is being
            // stopped.
            if(isThreadStop) return;
            if(obj1 == null || obj1 instanceof SnmpNull) {
                // A timeout gets a fixed message; any other failure shows the helper's own error
                // text.
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                else
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                // On this path Refresh is turned back on and the cursor restored before returning.
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
            // If a successful multi query returns anything other than an SnmpVar array, this cast
            // throws and control goes to the catch.
            SnmpVar [] rstpBridgeVar = (SnmpVar []) obj1;
            
            //RSTP Status and Version are read only
            int enableStatus = ((SnmpInt)rstpBridgeVar[0]).intValue();
            // 1 shows Enable and 2 shows Disable. Any other code leaves the field with its
            // previous text, since clearScreen does not reset the text fields.
            if(enableStatus == 1)
                jTextField1.setText("Enable");
            else if(enableStatus == 2)
                jTextField1.setText("Disable");
                
            int versionStatus = ((SnmpInt)rstpBridgeVar[1]).intValue();
            // 0 shows STP Compatible and 2 shows RSTP; other codes leave the field as it was.
            if(versionStatus == 0)
                jTextField2.setText("STP Compatible");
            else if(versionStatus == 2)
                jTextField2.setText("RSTP");
                
            DefaultTableModel tm1 = (DefaultTableModel) jTable1.getModel();
            // Row numbers follow initBridgeTable while reply indices follow queryOIDList1, which
            // is why row 0 is fed from reply index 9.
            tm1.setValueAt(bytesToRootID(rstpBridgeVar[9].toBytes()), 0, 1);// Root ID
            tm1.setValueAt(rstpBridgeVar[2].toString(), 1, 1);                  // Bridge Priority
            int tempVar0 = ((SnmpInt)rstpBridgeVar[3]).intValue();              // Max Age
            // Timer values are divided by 100 with integer division, so 2050 becomes 20 and 199
            // becomes 1.
            tm1.setValueAt(tempVar0/100 + "", 2, 1);
            int tempVar1 = ((SnmpInt)rstpBridgeVar[4]).intValue();              // Hello Time
            tm1.setValueAt(tempVar1/100 + "", 3, 1);
            int tempVar2 = ((SnmpInt)rstpBridgeVar[5]).intValue();              // Forward Delay
            tm1.setValueAt(tempVar2/100 + "", 4, 1);
            int tempVar3 = ((SnmpInt)rstpBridgeVar[6]).intValue();              // TxHoldCount
            // Tx hold count is shown as is, without the division by 100.
            tm1.setValueAt(tempVar3 + "", 5, 1);
            // Drops the final character of the value's text form; a text of 12345 would show as
            // 1234. An empty text would throw and end the refresh in the catch.
            tm1.setValueAt(rstpBridgeVar[7].toString().substring(0, rstpBridgeVar[7].toString().length()-1), 6, 1);
            tm1.setValueAt(rstpBridgeVar[8].toString(), 7, 1);                  // TC Count
            tm1.setValueAt(rstpBridgeVar[10].toString(), 8, 1);                  //RootCost
            
            int tempVar4 = ((SnmpInt)rstpBridgeVar[11]).intValue();             // RootPort
            // A root port of 0 or less is not written, so the row keeps the "--" from clearScreen.
            if(tempVar4 > 0){
                tm1.setValueAt(String.valueOf(tempVar4), 9, 1);
            }
            
            int tempVar5 = ((SnmpInt)rstpBridgeVar[12]).intValue();             // Current Max Age
            tm1.setValueAt(tempVar5/100 + "", 10, 1);
            int tempVar6 = ((SnmpInt)rstpBridgeVar[13]).intValue();             // Current Hello Time
            tm1.setValueAt(tempVar6/100 + "", 11, 1);
            int tempVar7 = ((SnmpInt)rstpBridgeVar[14]).intValue();             // Current Forward Delay
            tm1.setValueAt(tempVar7/100 + "", 12, 1);
            
            ///////////////////// Bridge Setting ========= Port Setting //////////////////////
            Object obj2 = miniDslamUtil.queryValues(queryOIDList3, SNMPUtil.QUERY_TYPE_MULTI);   //Port
            // Checked again after the second blocking query, for the same reason as after the
            // first.
            if(isThreadStop) return;
            // Failure handling matches the bridge query; bridge values already written stay on
            // screen.
            if(obj2 == null || obj2 instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                else
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
            
            // 56 values, 14 per port, in the port-major order built at the top of run.
            SnmpVar [] rstpPortTableVar = (SnmpVar []) obj2;
            
            //NC-GE1
            DefaultTableModel tm2 = (DefaultTableModel) jTable2.getModel();
            // Port ID comes from the Designated Port value (offset 13): its first two bytes as 0x
            // plus four hex digits, so bytes 80 01 give 0x8001. Fewer than two bytes makes
            // substring throw and stops the refresh.
            tm2.setValueAt(bytesToRootID(rstpPortTableVar[13].toBytes()).substring(0,6), 0, 1);
            int enableStatus1 = ((SnmpInt)rstpPortTableVar[0]).intValue();
            // 1 shows Enable and 2 shows Disable; other codes keep "--".
            if(enableStatus1 == 1)
                tm2.setValueAt("Enable", 1, 1);
            else if(enableStatus1 == 2)
                tm2.setValueAt("Disable", 1, 1);
            tm2.setValueAt(((SnmpInt)rstpPortTableVar[1]).intValue() + "", 2, 1);// Port Priority
            // A configured path cost of 0 is shown as Default; any other value is shown as its
            // text.
            if(((SnmpInt)rstpPortTableVar[2]).intValue() == 0)
                tm2.setValueAt("Default", 3, 1);
            else
                tm2.setValueAt(rstpPortTableVar[2].toString(), 3, 1);
                
            int tempEdgeConfig1 = ((SnmpInt)rstpPortTableVar[3]).intValue();    //Configured Edge Port
            // 1 shows Yes and 2 shows No; other codes keep "--".
            if(tempEdgeConfig1 == 1)
                tm2.setValueAt("Yes", 4, 1);
            else if(tempEdgeConfig1 == 2)
                tm2.setValueAt("No", 4, 1);
                
            int tempConsPTOP1 = ((SnmpInt)rstpPortTableVar[4]).intValue();      //Configured P-to-P Link
            // This field maps 0 to Yes, 1 to No and 2 to Auto, unlike the 1/2 codes of the edge
            // fields.
            if(tempConsPTOP1 == 0)
                tm2.setValueAt("Yes", 5, 1);
            else if(tempConsPTOP1 == 1)
                tm2.setValueAt("No", 5, 1);
            else if(tempConsPTOP1 == 2)
                tm2.setValueAt("Auto", 5, 1);
                
            int tempOPState1 = ((SnmpInt)rstpPortTableVar[5]).intValue();       // Port States
            // Operational states 1 to 6 get names; any other code keeps "--".
            if(tempOPState1 == 1)
                tm2.setValueAt("Disabled", 6, 1);
            else if(tempOPState1 == 2)
                tm2.setValueAt("Discarding", 6, 1);
            else if(tempOPState1 == 3)
                tm2.setValueAt("Listening", 6, 1);
            else if(tempOPState1 == 4)
                tm2.setValueAt("Learning", 6, 1);
            else if(tempOPState1 == 5)
                tm2.setValueAt("Forwarding", 6, 1);
            else if(tempOPState1 == 6)
                tm2.setValueAt("Broken", 6, 1);
                
            tm2.setValueAt(rstpPortTableVar[6].toString(), 7, 1);                   // Forward Transitions
            tm2.setValueAt(rstpPortTableVar[7].toString(), 8, 1);                   // Port Path Cost
            
            int tempEdgeState1 = ((SnmpInt)rstpPortTableVar[8]).intValue();         // Edge States
            if(tempEdgeState1 == 1)
                tm2.setValueAt("Yes", 9, 1);
            else if(tempEdgeState1 == 2)
                tm2.setValueAt("No", 9, 1);
            
            int tempConsTNC1 = ((SnmpInt)rstpPortTableVar[9]).intValue();           // P-to-P Link State
            // Only 1 shows Yes; every other code, not just 2, shows No.
            if(tempConsTNC1 == 1)
                tm2.setValueAt("Yes", 10, 1);
            else    // 2
                tm2.setValueAt("No", 10, 1);
            
            // Designated root and designated bridge use the full bytesToRootID form, with the dash
            // after byte 1.
            tm2.setValueAt(bytesToRootID(rstpPortTableVar[10].toBytes()) , 11,1);     //Designated Root
            
            
            // The SnmpInt object itself is stored in the cell, so the table renders its toString.
            tm2.setValueAt((SnmpInt) rstpPortTableVar[11] , 12,1);     //Designated Cost
            tm2.setValueAt(bytesToRootID(rstpPortTableVar[12].toBytes()) , 13,1);     //Designated DesignatedBridge
            tm2.setValueAt(bytesToRootID(rstpPortTableVar[13].toBytes()).substring(0,6), 14,1);//Designated Port
            
            //NC-GE2
            DefaultTableModel tm3 = (DefaultTableModel) jTable3.getModel();
            // The NC-GE2 block repeats the NC-GE1 mapping with every reply offset shifted by 14,
            // covering slots 14 to 27.
            tm3.setValueAt(bytesToRootID(rstpPortTableVar[27].toBytes()).substring(0,6), 0, 1);
            
            int enableStatus2 = ((SnmpInt)rstpPortTableVar[14]).intValue();
            if(enableStatus2 == 1)
                tm3.setValueAt("Enable", 1, 1);
            else if(enableStatus2 == 2)
                tm3.setValueAt("Disable", 1, 1);
            tm3.setValueAt(((SnmpInt)rstpPortTableVar[15]).intValue() + "", 2, 1);
            
            if(((SnmpInt)rstpPortTableVar[16]).intValue() == 0)                     // Configured Path Cost
                tm3.setValueAt("Default", 3, 1);
            else
                tm3.setValueAt(rstpPortTableVar[16].toString(), 3, 1);
                
            int tempEdgeConfig2 = ((SnmpInt)rstpPortTableVar[17]).intValue();    //Configured Edge Port
            if(tempEdgeConfig2 == 1)
                tm3.setValueAt("Yes", 4, 1);
            else if(tempEdgeConfig2 == 2)
                tm3.setValueAt("No", 4, 1);
                
            int tempConsPTOP2 = ((SnmpInt)rstpPortTableVar[18]).intValue();      //Configured P-to-P Link
            if(tempConsPTOP2 == 0)
                tm3.setValueAt("Yes", 5, 1);
            else if(tempConsPTOP2 == 1)
                tm3.setValueAt("No", 5, 1);
            else if(tempConsPTOP2 == 2)
                tm3.setValueAt("Auto", 5, 1);
                
            int tempOPState2 = ((SnmpInt)rstpPortTableVar[19]).intValue();       // Port States
            if(tempOPState2 == 1)
                tm3.setValueAt("Disabled", 6, 1);
            else if(tempOPState2 == 2)
                tm3.setValueAt("Discarding", 6, 1);
            else if(tempOPState2 == 3)
                tm3.setValueAt("Listening", 6, 1);
            else if(tempOPState2 == 4)
                tm3.setValueAt("Learning", 6, 1);
            else if(tempOPState2 == 5)
                tm3.setValueAt("Forwarding", 6, 1);
            else if(tempOPState2 == 6)
                tm3.setValueAt("Broken", 6, 1);     
            tm3.setValueAt(rstpPortTableVar[20].toString(), 7,1); //Forward Transitions
            tm3.setValueAt(rstpPortTableVar[21].toString(), 8,1); // Path Cost
            
            int tempEdgeState2 = ((SnmpInt)rstpPortTableVar[22]).intValue();         // Edge States
            if(tempEdgeState2 == 1)
                tm3.setValueAt("Yes", 9, 1);
            else if(tempEdgeState2 == 2)
                tm3.setValueAt("No", 9, 1);                               //Edge State                   
                
            int tempConsTNC2 = ((SnmpInt)rstpPortTableVar[23]).intValue();           // P-to-P Link State
            if(tempConsTNC2 == 1)
                tm3.setValueAt("Yes", 10, 1);
            else    // 2
                tm3.setValueAt("No", 10, 1);
                
            tm3.setValueAt(bytesToRootID(rstpPortTableVar[24].toBytes()) , 11,1);     //Designated Root
            tm3.setValueAt((SnmpInt) rstpPortTableVar[25] , 12,1);     //Designated Cost
            tm3.setValueAt(bytesToRootID(rstpPortTableVar[26].toBytes()) , 13,1);     //Designated DesignatedBridge
            tm3.setValueAt(bytesToRootID(rstpPortTableVar[27].toBytes()).substring(0,6), 14,1);//Designated Port    
            
            //NC-GE3
            DefaultTableModel tm4 = (DefaultTableModel) jTable4.getModel();
            // NC-GE3 uses offsets 28 to 41, which is port 3 in the layout built at the top of run.
            tm4.setValueAt(bytesToRootID(rstpPortTableVar[41].toBytes()).substring(0,6), 0, 1);
            
            int enableStatus4 = ((SnmpInt)rstpPortTableVar[28]).intValue();
            if(enableStatus4 == 1)
                tm4.setValueAt("Enable", 1, 1);
            else if(enableStatus4 == 2)
                tm4.setValueAt("Disable", 1, 1);
            tm4.setValueAt(((SnmpInt)rstpPortTableVar[29]).intValue() + "", 2, 1);
            
            if(((SnmpInt)rstpPortTableVar[30]).intValue() == 0)                     // Configured Path Cost
                tm4.setValueAt("Default", 3, 1);
            else
                tm4.setValueAt(rstpPortTableVar[30].toString(), 3, 1);
                
            int tempEdgeConfig4 = ((SnmpInt)rstpPortTableVar[31]).intValue();    //Configured Edge Port
            if(tempEdgeConfig4 == 1)
                tm4.setValueAt("Yes", 4, 1);
            else if(tempEdgeConfig4 == 2)
                tm4.setValueAt("No", 4, 1);
                
            int tempConsPTOP4 = ((SnmpInt)rstpPortTableVar[32]).intValue();      //Configured P-to-P Link
            if(tempConsPTOP4 == 0)
                tm4.setValueAt("Yes", 5, 1);
            else if(tempConsPTOP4 == 1)
                tm4.setValueAt("No", 5, 1);
            else if(tempConsPTOP4 == 2)
                tm4.setValueAt("Auto", 5, 1);
                
            int tempOPState4 = ((SnmpInt)rstpPortTableVar[33]).intValue();       // Port States
            if(tempOPState4 == 1)
                tm4.setValueAt("Disabled", 6, 1);
            else if(tempOPState4 == 2)
                tm4.setValueAt("Discarding", 6, 1);
            else if(tempOPState4 == 3)
                tm4.setValueAt("Listening", 6, 1);
            else if(tempOPState4 == 4)
                tm4.setValueAt("Learning", 6, 1);
            else if(tempOPState4 == 5)
                tm4.setValueAt("Forwarding", 6, 1);
            else if(tempOPState4 == 6)
                tm4.setValueAt("Broken", 6, 1);     
            tm4.setValueAt(rstpPortTableVar[34].toString(), 7,1); //Forward Transitions
            tm4.setValueAt(rstpPortTableVar[35].toString(), 8,1); // Path Cost
            
            int tempEdgeState4 = ((SnmpInt)rstpPortTableVar[36]).intValue();         // Edge States
            if(tempEdgeState4 == 1)
                tm4.setValueAt("Yes", 9, 1);
            else if(tempEdgeState4 == 2)
                tm4.setValueAt("No", 9, 1);
                
            int tempConsTNC4 = ((SnmpInt)rstpPortTableVar[37]).intValue();           // P-to-P Link State
            if(tempConsTNC4 == 1)
                tm4.setValueAt("Yes", 10, 1);
            else    // 2
                tm4.setValueAt("No", 10, 1);
                
            tm4.setValueAt(bytesToRootID(rstpPortTableVar[38].toBytes()) , 11,1);     //Designated Root
            tm4.setValueAt((SnmpInt) rstpPortTableVar[39] , 12,1);     //Designated Cost
            tm4.setValueAt(bytesToRootID(rstpPortTableVar[40].toBytes()) , 13,1);     //Designated DesignatedBridge
            tm4.setValueAt(bytesToRootID(rstpPortTableVar[41].toBytes()).substring(0,6), 14,1);//Designated Port    

            //Nc-GE4
            DefaultTableModel tm5 = (DefaultTableModel) jTable5.getModel();
            // NC-GE4 uses offsets 42 to 55; slot 55 is column 13 of port 4.
            tm5.setValueAt(bytesToRootID(rstpPortTableVar[55].toBytes()).substring(0,6), 0, 1);
            
            int enableStatus5 = ((SnmpInt)rstpPortTableVar[42]).intValue();
            if(enableStatus5 == 1)
                tm5.setValueAt("Enable", 1, 1);
            else if(enableStatus5 == 2)
                tm5.setValueAt("Disable", 1, 1);
            tm5.setValueAt(((SnmpInt)rstpPortTableVar[43]).intValue() + "", 2, 1);
            
            if(((SnmpInt)rstpPortTableVar[44]).intValue() == 0)                     // Configured Path Cost
                tm5.setValueAt("Default", 3, 1);
            else
                tm5.setValueAt(rstpPortTableVar[44].toString(), 3, 1);
                
            int tempEdgeConfig5 = ((SnmpInt)rstpPortTableVar[45]).intValue();    //Configured Edge Port
            if(tempEdgeConfig5 == 1)
                tm5.setValueAt("Yes", 4, 1);
            else if(tempEdgeConfig5 == 2)
                tm5.setValueAt("No", 4, 1);
                
            int tempConsPTOP5 = ((SnmpInt)rstpPortTableVar[46]).intValue();      //Configured P-to-P Link
            if(tempConsPTOP5 == 0)
                tm5.setValueAt("Yes", 5, 1);
            else if(tempConsPTOP5 == 1)
                tm5.setValueAt("No", 5, 1);
            else if(tempConsPTOP5 == 2)
                tm5.setValueAt("Auto", 5, 1);
                
            int tempOPState5 = ((SnmpInt)rstpPortTableVar[47]).intValue();       // Port States
            if(tempOPState5 == 1)
                tm5.setValueAt("Disabled", 6, 1);
            else if(tempOPState5 == 2)
                tm5.setValueAt("Discarding", 6, 1);
            else if(tempOPState5 == 3)
                tm5.setValueAt("Listening", 6, 1);
            else if(tempOPState5 == 4)
                tm5.setValueAt("Learning", 6, 1);
            else if(tempOPState5 == 5)
                tm5.setValueAt("Forwarding", 6, 1);
            else if(tempOPState5 == 6)
                tm5.setValueAt("Broken", 6, 1);     
            tm5.setValueAt(rstpPortTableVar[48].toString(), 7,1); //Forward Transitions
            tm5.setValueAt(rstpPortTableVar[49].toString(), 8,1); // Path Cost
            
            int tempEdgeState5 = ((SnmpInt)rstpPortTableVar[50]).intValue();         // Edge States
            if(tempEdgeState5 == 1)
                tm5.setValueAt("Yes", 9, 1);
            else if(tempEdgeState5 == 2)
                tm5.setValueAt("No", 9, 1);
                
            int tempConsTNC5 = ((SnmpInt)rstpPortTableVar[51]).intValue();           // P-to-P Link State
            if(tempConsTNC5 == 1)
                tm5.setValueAt("Yes", 10, 1);
            else    // 2
                tm5.setValueAt("No", 10, 1);
            
            tm5.setValueAt(bytesToRootID(rstpPortTableVar[52].toBytes()) , 11,1);     //Designated Root
            tm5.setValueAt((SnmpInt) rstpPortTableVar[53] , 12,1);     //Designated Cost
            tm5.setValueAt(bytesToRootID(rstpPortTableVar[54].toBytes()) , 13,1);     //Designated DesignatedBridge
            tm5.setValueAt(bytesToRootID(rstpPortTableVar[55].toBytes()).substring(0,6), 14,1);//Designated Port    
        }
        catch(Exception e) {
            // Exceptions are only printed. Rows after the failing statement keep "--", and control
            // falls through to re-enable both buttons.
            e.printStackTrace();
        }

        // Reached after a full pass or a caught exception, but not after the early returns above.
        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Required by ConfigResultListener; jbInit registers this screen as the listener, but events
     * are ignored.
     */
    public void setResult(ConfigResultEvent evt)
    {

    }

    ////////////
    // Button //
    ////////////

    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        // Buttons are disabled while run works, so the button only starts a new thread after the
        // previous run has turned them back on.
        startQueryThread();
    }

    public void exportBtn_actionPerformed(ActionEvent e)
    {
        // The dialog is obtained with this screen's window as owner.
        ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        Vector headerVector = new Vector();
        Vector dataVector = new Vector();

        // Tab indices 0 to 4 pair with jTable1 to jTable5 and their titles. Each branch adds the
        // column names as the first row, then every model row in table order.
        if(jTabbedPane1.getSelectedIndex() == 0) {
            exportDialog.addExportHeader("Title", "Rstp Status Bridge");
            // Default headers come from props, which stays null until setProperties is called.
            exportDialog.addDefaultExportHeader(props);

            DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
            Vector data = dtm.getDataVector();
            for(int i = 0; i < dtm.getColumnCount(); i++)
                headerVector.add(dtm.getColumnName(i));
            // The header row is added before the data rows, so it leads the exported data.
            dataVector.add(headerVector);
            for(int i = 0; i < data.size(); i++)
                dataVector.add(data.get(i));

            exportDialog.setExportData(dataVector);
        }
        else if(jTabbedPane1.getSelectedIndex() == 1) {
            exportDialog.addExportHeader("Title", "Rstp Status Port GE1");
            exportDialog.addDefaultExportHeader(props);

            DefaultTableModel dtm = (DefaultTableModel) jTable2.getModel();
            Vector data = dtm.getDataVector();
            for(int i = 0; i < dtm.getColumnCount(); i++)
                headerVector.add(dtm.getColumnName(i));
            dataVector.add(headerVector);
            for(int i = 0; i < data.size(); i++)
                dataVector.add(data.get(i));

            exportDialog.setExportData(dataVector);
        }
        else if(jTabbedPane1.getSelectedIndex() == 2) {
            exportDialog.addExportHeader("Title", "Rstp Status Port GE2");
            exportDialog.addDefaultExportHeader(props);

            DefaultTableModel dtm = (DefaultTableModel) jTable3.getModel();
            Vector data = dtm.getDataVector();
            for(int i = 0; i < dtm.getColumnCount(); i++)
                headerVector.add(dtm.getColumnName(i));
            dataVector.add(headerVector);
            for(int i = 0; i < data.size(); i++)
                dataVector.add(data.get(i));

            exportDialog.setExportData(dataVector);
        }
        else if(jTabbedPane1.getSelectedIndex() == 3) {
            exportDialog.addExportHeader("Title", "Rstp Status Port GE3");
            exportDialog.addDefaultExportHeader(props);

            DefaultTableModel dtm = (DefaultTableModel) jTable4.getModel();
            Vector data = dtm.getDataVector();
            for(int i = 0; i < dtm.getColumnCount(); i++)
                headerVector.add(dtm.getColumnName(i));
            dataVector.add(headerVector);
            for(int i = 0; i < data.size(); i++)
                dataVector.add(data.get(i));

            exportDialog.setExportData(dataVector);
        }
        else if(jTabbedPane1.getSelectedIndex() == 4) {
            exportDialog.addExportHeader("Title", "Rstp Status Port GE4");
            exportDialog.addDefaultExportHeader(props);

            DefaultTableModel dtm = (DefaultTableModel) jTable5.getModel();
            Vector data = dtm.getDataVector();
            for(int i = 0; i < dtm.getColumnCount(); i++)
                headerVector.add(dtm.getColumnName(i));
            dataVector.add(headerVector);
            for(int i = 0; i < data.size(); i++)
                dataVector.add(data.get(i));

            exportDialog.setExportData(dataVector);
        }
        // Shown even when no tab index matched; in that case no export data is set in this call.
        exportDialog.setVisible(true);
    }
    // key released //
    void refreshBtn_keyReleased(KeyEvent e) {
        // Enter on the focused button acts as a click, but only while the button is enabled, so
        // Enter during a query does nothing.
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(refreshBtn.isEnabled())
                refreshBtn.doClick();
        }
    }

    void exportBtn_keyReleased(KeyEvent e) {
        // Export gets the same Enter handling: a click only while enabled.
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(exportBtn.isEnabled())
                exportBtn.doClick();
        }
    }
}
