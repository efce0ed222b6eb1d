/*
 * Provides a Swing panel that runs an ADSL loop monitoring test on one line card port over SNMP
 * and shows per-tone results in two tables. Start launches a worker thread through run(), which
 * checks the card type in the topology database and the port's link state, sends an SNMP SET to
 * start the test and drives a 15-second progress bar. The SET outcome arrives through setResult().
 * For a start request, that callback starts SetResultThread, which polls the test status and loads
 * results through getSuccessResult or getFailedResult; for a cancel request, it handles the reply
 * itself. The threads coordinate through the isTestEnd and isCancelAction flags, and customInit
 * must follow setProperties because it reads the card and port indices from those properties.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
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
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * This class defines the xDSL Loop Monitor Screen.
 */
public class xDSLLoopMonitor_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
   
    /**
     * The logger of this screen
     */
    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
    
    /**
     * The parameter object of this screen
     */
    private ParameterObject po = new ParameterObject();
    
    /**
     * The data member indicate the MiniDSLAM applet object
     */
    private Applet applet = null;
    
    /**
     * The MiniDSLAMUtil object
     */
    private SNMPUtil miniDslamUtil = null;
    
    /**
     * The query thread of this class
     */
    private Thread queryThread = null;
    
    /**
     * The set result thread of this class
     */
    private SetResultThread setResultThread = null;
    
    /**
     * Is test end
     */
    private boolean isTestEnd = false;
    
    /**
     * Is test cancel action
     */
    private boolean isCancelAction = false;
    
    /**
     * The data member indicate the interface ID
     */
    private int interfaceID = 0;
	
    /**
     * The data member indicate the card index
     */
    private String cardIndex; 
    
    /**
     * The data member indicate the port index
     */
    private String portIndex; 
    
    /**
     * Properties handed in by setProperties. customInit reads cardIndex and portIndex from them
     * and the export dialog adds them as default headers, so they must be set before either runs;
     * until then this stays null.
     */
    private Properties props = null;
    
    /**
     * The TopoAPI that supported in Topology DB
     */
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
    
    /**
     * The card planned vender type
     */
    private int cardPlannedVenderType = 1;
    
    /**
     * The card online vender type
     */
    private int cardOnlineVenderType = 1;
    
    // GUI definition member
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                    Color.white, new Color(148, 145, 140));
    /**
     * jPanel1 holds the selection row, jPanel2 the status area with the start and cancel buttons,
     * and jPanel3 the result tabs with the graph and export buttons. jbInit places them in grid
     * rows 0, 1 and 2, and only jPanel3 gets weight, so it takes any extra space.
     */
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();

    GridBagLayout gridBagLayout1 = new GridBagLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    /**
     * jComboBox1 is the shelf choice, fixed to one entry and hidden. jComboBox2 and jComboBox3
     * pick slot and port, and their selected index plus one is the number used in interface IDs
     * and topology names.
     */
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JScrollPane jScrollPane1 = new JScrollPane();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    JButton startBtn = new JButton();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JButton graphBtn = new JButton();
    JButton exportBtn = new JButton();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    
    JScrollPane jScrollPane2 = new JScrollPane();
    JScrollPane jScrollPane3 = new JScrollPane();
    /**
     * jTable1 backs the Magnitude tab and jTable2 the Quiet Line PSD tab. Both get 512 tone rows
     * from initCfgTable, with columns Tone, Upstream and Downstream.
     */
    MultiColorTable jTable1 = new MultiColorTable();
    MultiColorTable jTable2 = new MultiColorTable();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    JTextArea jTextArea1 = new JTextArea();
    
    ExportDialog exportDlg = null;
    
    JPanel jPanel11 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel12 = new JPanel();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
    /**
     * Advanced by run() during the 15-second wait, set to 100 when a final status arrives or a
     * cancel is sent, and reset to 0 once the outcome is handled.
     */
    JProgressBar jProgressBar1 = new JProgressBar();
    JLabel jLabel6 = new JLabel();
    JButton cancelBtn = new JButton();
    

    /**
     * Construction Method
     */
    public xDSLLoopMonitor_Screen() {
        // Exceptions from jbInit are only printed, so construction itself never fails.
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Construction Method with the MiniDSLAM applet object
     */
    public xDSLLoopMonitor_Screen(Applet applet) {
        // The applet is stored before jbInit because jbInit passes it to the SNMPUtil constructor;
        // the no-argument constructor leaves it null.
        this.applet = applet;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Main method
     *
     * @param args String []
     */
    public static void main(String[] args) {
        // Standalone entry point that shows the screen in an 800x600 frame without an applet, so
        // the SNMPUtil inside is built with a null applet. SNMPUtil.initForTest receives the
        // screen only after the frame is visible.
        JFrame frame1 = new JFrame();
        frame1.setTitle("ADSL Loop Monitor");
        frame1.setSize(800, 600);
        
        xDSLLoopMonitor_Screen screen = new xDSLLoopMonitor_Screen();
        frame1.getContentPane().add(screen);
        frame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame1.setVisible(true);
        frame1.show();
        SNMPUtil.initForTest(screen);
    }
    
    /**
     * This method perform the private initialization for GUI part
     *
     * @exception Exception
     */
    private void jbInit() throws Exception {
        // Builds the layout, wires the button listeners, fills the selectors and prepares both
        // result tables. Last, it creates the SNMPUtil and registers this screen as its config
        // result listener, so every SET sent through miniDslamUtil reports back to setResult().
        this.setLayout(gridBagLayout1);
        jPanel1.setLayout(borderLayout1);
        jPanel4.setBorder(border1);
        jPanel4.setLayout(gridBagLayout2);
        jPanel1.setBorder(null);
        jLabel1.setText("Shelf: ");
        jLabel2.setText("Slot: ");
        jLabel3.setText("Port: ");
        jComboBox1.setEnabled(false);
        jComboBox1.setPreferredSize(new Dimension(125, 24));
        jComboBox2.setMinimumSize(new Dimension(100, 24));
        jComboBox2.setPreferredSize(new Dimension(100, 24));
        jComboBox3.setMinimumSize(new Dimension(100, 24));
        jComboBox3.setPreferredSize(new Dimension(100, 24));
        jPanel5.setLayout(gridBagLayout3);
        jPanel2.setLayout(borderLayout2);
        jPanel6.setBorder(border1);
        jPanel6.setDoubleBuffered(false);
        jPanel6.setLayout(gridBagLayout4);
        jPanel2.setBorder(null);
        jLabel4.setText("Status: ");
        jLabel5.setText("Reason for Failure: ");
        jTextField1.setEditable(false);
        jTextField1.setText("");
        startBtn.setPreferredSize(new Dimension(75, 27));
        startBtn.setText("Start");
        startBtn.addKeyListener(new xDSLLoopMonitor_Screen_startBtn_keyAdapter(this));
        startBtn.addActionListener(new xDSLLoopMonitor_Screen_startBtn_actionAdapter(this));
        jPanel7.setLayout(gridBagLayout5);
        jPanel3.setLayout(borderLayout3);
        graphBtn.setPreferredSize(new Dimension(75, 27));
        graphBtn.setText("Graph");
        graphBtn.addKeyListener(new xDSLLoopMonitor_Screen_graphBtn_keyAdapter(this));
        graphBtn.addActionListener(new xDSLLoopMonitor_Screen_graphBtn_actionAdapter(this));
        exportBtn.setPreferredSize(new Dimension(75, 27));
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new xDSLLoopMonitor_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new xDSLLoopMonitor_Screen_exportBtn_actionAdapter(this));
        jPanel10.setLayout(gridBagLayout6);
        jPanel8.setLayout(borderLayout4);
        jPanel9.setLayout(borderLayout5);
        jScrollPane1.setPreferredSize(new Dimension(4, 4));
        jTextArea1.setEditable(false);
        jTextArea1.setText("");
        jTextArea1.setLineWrap(true);
        jPanel3.setBorder(null);
        jPanel3.setPreferredSize(new Dimension(192, 69));
        jTabbedPane1.setBorder(border1);
        jPanel10.setBorder(null);
        jPanel7.setBorder(null);
        jPanel5.setBorder(null);
        jPanel11.setLayout(borderLayout6);
        jPanel12.setBorder(border1);
        jPanel12.setLayout(gridBagLayout7);
        jLabel6.setPreferredSize(new Dimension(75, 27));
        //cancel button
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new xDSLLoopMonitor_Screen_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new xDSLLoopMonitor_Screen_cancelBtn_actionAdapter(this));
        
        jPanel1.add(jPanel4, BorderLayout.CENTER);
        jPanel1.add(jPanel5, BorderLayout.EAST);
        this.add(jPanel1,
                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
        jScrollPane1.getViewport().add(jTextArea1);
        
        // Tab order matters: exportBtn_actionPerformed treats selected index 0 as Magnitude and
        // index 1 as Quiet Line PSD.
        jTabbedPane1.add(jPanel8, "Magnitude");
        jPanel8.add(jScrollPane2, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel9, "Quiet Line PSD");
        jPanel9.add(jScrollPane3, BorderLayout.CENTER);
        jScrollPane3.getViewport().add(jTable2);
        jScrollPane2.getViewport().add(jTable1);
        this.add(jPanel3,
                 new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                                        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel2,
                 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jPanel10, BorderLayout.EAST);
        jPanel3.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel11.add(jPanel6, BorderLayout.CENTER);
        jPanel2.add(jPanel7, BorderLayout.EAST);
        jPanel2.add(jPanel11, BorderLayout.CENTER);
        jPanel11.add(jPanel12, BorderLayout.SOUTH);
        jPanel12.add(jProgressBar1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        
        jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
        jPanel4.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel4.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jComboBox2, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jLabel3, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jComboBox3, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        
        jPanel6.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
               ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        // A grid width and height of 0 make the reason area the last cell in its row and column.
        // The internal vertical padding of 50 gives the text area room for several lines.
        jPanel6.add(jScrollPane1, new GridBagConstraints(1, 1, 0, 0, 1.0, 1.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 0, 50));
       
        jPanel10.add(graphBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        	,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel10.add(exportBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        	,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        
        jPanel5.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        	,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        // The negative top insets and the south and north anchors pull the start and cancel
        // buttons toward each other around the middle of jPanel7.
        jPanel7.add(startBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
        	,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets( -10, 10, 20, 10), 0, 0));
        jPanel7.add(cancelBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0
        	,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets( -10, 10, 20, 10), 0, 0));
        
        // All buttons and selectors, including cancel, start disabled. customInit later calls
        // setFailedBtnState to enable start and the selectors.
        setCancelActionBtnState(false);
        
        jComboBox1.addItem("1");
        // Slot entries are numbered 1 to 14 and port entries 1 to 48, so a selected index i stands
        // for number i + 1 wherever the code maps a selection to a number.
        for(int i = 0; i < 14; i++) { 
            jComboBox2.addItem(new Card(i + 1));
        }
        for(int i = 0; i < 48; i++) {
            jComboBox3.addItem(new Port(i + 1));
        }
        
        // Shelf selection is hidden
        jLabel1.setVisible(false);
        jComboBox1.setVisible(false);
        
        initCfgTable(jTable1);
        initCfgTable(jTable2);
        
        // Set font for all components
        UIUtil.setAllComponentFont(this);
        
        // Register the applet object to MiniDSLAMUtil
        miniDslamUtil = new SNMPUtil(applet);
        // Set debug
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        
        // Registering this screen as the listener routes the replies to both the start SET and the
        // cancel SET into setResult().
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Init configuration table data
     *
     * @param aConfigTable JTable
     */
    void initCfgTable(final JTable aConfigTable) {
        // The anonymous model refuses edits on every cell, so the user can't alter the results the
        // screen writes.
        aConfigTable.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        
        DefaultTableModel defaultModel = (DefaultTableModel) aConfigTable.getModel();
        
        defaultModel.addColumn("Tone");
        defaultModel.addColumn("Upstream (dB)");
        defaultModel.addColumn("Downstream (dB)");
       
        String[] data = null;
        // Each table gets 512 rows, one per tone index 0 to 511. Only the first 64 rows show the
        // '--' placeholder in the upstream column, because upstream results cover 64 tones; later
        // rows stay blank there. Downstream shows '--' on every row.
        for(int i = 0; i < 512; i++) {
            if(i < 64)
                data = new String[]{String.valueOf(i), "--", "--"};
            else
                data = new String[]{String.valueOf(i), "", "--"};

            defaultModel.addRow(data);
        }
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Called with false when a test starts and with true after a successful test. Enabling start,
     * graph, export and the selectors always disables cancel, and the reverse.
     */
    public void setBtnState(boolean isEnabled) {
        startBtn.setEnabled(isEnabled);
        cancelBtn.setEnabled(!isEnabled);
        graphBtn.setEnabled(isEnabled);
        exportBtn.setEnabled(isEnabled);
        jComboBox2.setEnabled(isEnabled);
        jComboBox3.setEnabled(isEnabled);
    }
    
    /**
     * State after any failure or rejected check: a new test can be started, but graph and export
     * stay off because the tables hold no valid result.
     */
    public void setFailedBtnState() {
        startBtn.setEnabled(true);
        cancelBtn.setEnabled(false);
        graphBtn.setEnabled(false);
        exportBtn.setEnabled(false);
        jComboBox2.setEnabled(true);
        jComboBox3.setEnabled(true);
    }
    
    /**
     * Sets every control, cancel included, the same way. setCancelAction calls it with false to
     * freeze the screen while a cancel request is outstanding.
     */
    public void setCancelActionBtnState(boolean isEnabled) {
    	startBtn.setEnabled(isEnabled);
        cancelBtn.setEnabled(isEnabled);
        graphBtn.setEnabled(isEnabled);
        exportBtn.setEnabled(isEnabled);
        jComboBox2.setEnabled(isEnabled);
        jComboBox3.setEnabled(isEnabled);
    }

    public void clearScreen() {
        // Restores both tables to the placeholders initCfgTable wrote, using the same 64-row rule,
        // and empties the status field and the reason area. run() calls it before each test.
        DefaultTableModel defaultModel = (DefaultTableModel) jTable1.getModel();
        
        for(int i = 0; i < defaultModel.getRowCount(); i++) {
            if(i < 64)
                defaultModel.setValueAt("--", i, 1);
            else
                defaultModel.setValueAt("", i, 1);
            defaultModel.setValueAt("--", i, 2);
        }
        
        defaultModel = (DefaultTableModel) jTable2.getModel();
        
        for(int i = 0; i < defaultModel.getRowCount(); i++) {
            if(i < 64)
                defaultModel.setValueAt("--", i, 1);
            else
                defaultModel.setValueAt("", i, 1);
            defaultModel.setValueAt("--", i, 2);
        }
        
        jTextField1.setText("");
        jTextArea1.setText("");
    }
	
    /**
     * Get interfaceID
     *
     * @return int
     */
    public int getInterfaceID() {
        // Besides returning the ID, this stores the card and port numbers as strings in the
        // fields, and graphBtn later uses them to label the chart. Example: slot index 2 and port
        // index 4 give card 3 and port 5, so the ID is 3 * 100 + 5 = 305.
        int cardIndex = jComboBox2.getSelectedIndex() + 1;
        int portIndex = jComboBox3.getSelectedIndex() + 1;
        
        this.cardIndex=String.valueOf(cardIndex);
        this.portIndex=String.valueOf(portIndex);
        
        int interfaceID = cardIndex * 100 + portIndex;
        return interfaceID;
    }
    
    // Implements methods for CustomInterface
    /**
     * Set properties
     *
     * @param props Properties
     */
    public void setProperties(Properties props) {
        // po receives the same properties. customInit hands po to miniDslamUtil, and
        // queryCardVenderType reads ManagedObjectName from it.
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Custom init
     *
     * @param applet Applet
     */
    public void customInit(Applet applet) {
    	
    	// The cancel button is hidden here, though setBtnState and the other state methods still
    	// toggle whether it is enabled.
    	cancelBtn.setVisible(false);
    	
        miniDslamUtil.setParameterObject(po);
        
        // Both properties must be present and numeric, because Integer.parseInt runs on them
        // below.
        cardIndex=props.getProperty("cardIndex");
        portIndex=props.getProperty("portIndex");
        
        // A nonzero card selects that slot and, if the port is also nonzero, that port. A zero
        // port falls back to the first port, and a zero card selects the first slot and the first
        // port whatever the port value is. Example: cardIndex 3 and portIndex 0 select slot index
        // 2 and port index 0.
        if(Integer.parseInt(cardIndex)!=0 && Integer.parseInt(portIndex)!=0){
        	jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex)-1);
        	jComboBox3.setSelectedIndex(Integer.parseInt(portIndex)-1);
        }else if(Integer.parseInt(cardIndex)!=0 && Integer.parseInt(portIndex)==0){
        	jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex)-1);
        	jComboBox3.setSelectedIndex(0);
        }else{
        	jComboBox2.setSelectedIndex(0);
        	jComboBox3.setSelectedIndex(0);
        }
        
        // Leaves start and the selectors enabled and graph and export off until a test succeeds.
        setFailedBtnState();
    }

    /**
     * Destroy
     */
    public void destroy() {
        // Remove all added event listeners
        RemoveListener.removeAllListener(this);

        // Stop query if it is in progress
        stopQueryThread();
        
        // Destroy must release its resources
        miniDslamUtil.releaseResources();
    }
    
    /**
     * Query the planned and online vender type of the selected card
     */
    public void queryCardVenderType(){
        try{
            
            // Looks up the topology object for the selected line card. parentKey is the managed
            // object name, type is LC, and name is that name plus '_LC' and the slot number, so
            // slot 3 under an object named X gives X_LC3. This local props shadows the field.
            Properties props = new Properties();
            props.setProperty("parentKey",po.getParameter("ManagedObjectName").toString());
            props.setProperty("type", "LC");
            props.setProperty("name", po.getParameter("ManagedObjectName").toString()+"_LC"+String.valueOf(jComboBox2.getSelectedIndex()+1));
            Vector cards = topoAPI.getObjects("DslamAlarm", props);
            // Anything other than exactly one match sets the planned type to 1, which run() treats
            // as no entity; the exception thrown here is caught and printed below.
            if(cards.size()!=1){
            	
                this.cardPlannedVenderType = 1;
                throw new Exception("An exception occured in getCardPlannedVenderType()");
            }	
            
	        DslamAlarm obj = (DslamAlarm)cards.get(0);
	        // Both the planned and the online type are kept, because run() requires each of them
	        // to match the ADSL module constant.
	        this.cardPlannedVenderType = obj.getPlannedVenderType();	
	        this.cardOnlineVenderType = obj.getOnlineVenderType();
	        
        }catch(Exception e){
        	e.printStackTrace();
        }
        
    }
    
    /**
     * Start query thread
     */
    public void startQueryThread() {
        // Resets the flags for a new run. isTestEnd false lets the progress loop in run() proceed,
        // and isCancelAction false routes the next SET reply to a result thread.
        isTestEnd = false;
        queryThread = null;
        setResultThread = null;
        isCancelAction = false;
        queryThread = new Thread(this);
        
        queryThread.start();
    }

    /**
     * Stop query thread
     */
    public void stopQueryThread() {
        // Setting isTestEnd makes the progress loop in run() return at its next check. The
        // interrupts end any one-second sleep in run() or setResultMethod(), both of which return
        // on InterruptedException. isCancelAction is cleared here, so setCancelAction must set it
        // again after calling this method.
        isTestEnd = true;
        if(setResultThread != null) {   // Must interrupt firstly
            setResultThread.interrupt();
        }
        setResultThread = null;
        isCancelAction = false;
        if(queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Run method (invoked by start())
     */
    public void run() {
        // Runs on the query thread started by startQueryThread. It checks the card type, then the
        // port link state, and sends the start SET only for a link-up port. Each failed check sets
        // isTestEnd, writes a status and a reason, restores the failed button state and returns.
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        
        queryCardVenderType();
        
        // Type 1 on either side means the lookup found no single card or the card reported that
        // type, so the test stops with No Entity.
        if(this.cardPlannedVenderType==1|| this.cardOnlineVenderType==1){
        	isTestEnd = true;
            jTextField1.setText("No Entity");
            jTextArea1.setText("Entity type of " + jComboBox2.getSelectedItem() + " is invalid!");
        	setFailedBtnState();
        	setNormalCursor();
            return;
        } 
       
        else if(this.cardPlannedVenderType!=IPDSLAMConstants.ModuleConstants.am0022AdslModule|| this.cardOnlineVenderType!=IPDSLAMConstants.ModuleConstants.am0022AdslModule ){
        	isTestEnd = true;
            jTextField1.setText("Wrong Entity Type");
            jTextArea1.setText("Entity type of " + jComboBox2.getSelectedItem() + " is wrong! "+
                               "Only ADSL Card is supported by this function. "+
            	               "SHDSL Card is not supported.");
        	setFailedBtnState();
        	setNormalCursor();
            return;
        }
    
        
        // get inteface ID
        this.interfaceID = getInterfaceID();
        
        //Check portStatus
        int cardIndex=jComboBox2.getSelectedIndex()+1;
        // Two values are read together. The first OID ends in 10000 + 100 * card, for example
        // 10300 for card 3, and the second ends in the interface ID. Only the second value is used
        // below.
        String oids1[] = new String[]{
        		       ".1.3.6.1.4.1.3646.1300.101.1.11.1.2."+String.valueOf(10000+100*cardIndex),
		               ".1.3.6.1.4.1.3646.1300.101.1.12.1.1.2."+interfaceID};
        Object obj1 = null;
        SnmpVar[] vars;
        int portId = 0;
        int isExistPort1 = 0;
        String interfaceIDStr="";
        try{
        	obj1 = miniDslamUtil.queryValues(oids1, SNMPUtil.QUERY_TYPE_MULTI);
        	// If a cancel arrived during this query, the run ends here without touching the
        	// screen.
        	if(isCancelAction) return;
            
            // A null or SnmpNull reply is reported either as a timeout or with the last error
            // text, and the run ends in the failed state.
            if(obj1 == null || obj1 instanceof SnmpNull) {
            	if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
    		        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
    				         "Time out. Maybe device is unreachable or SNMP community is read only.",
    				         0);
    		    }else {
    		        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
    		        		             miniDslamUtil.getLastErrorString(), 
    		        		             0);
    		    }
            	
        		isTestEnd = true;
        		setFailedBtnState();
        		setNormalCursor();
        		return;

            }else{
            	vars = (SnmpVar[])obj1;
            	
            	// vars[1] is the port status; only the value 1 lets the test go ahead.
            	portId = ((SnmpInt) vars[1]).intValue();
            	// The interface ID is converted by IfIndex.IfIndextoS_S_P, and the text from its
            	// third character on is used in the link-down message.
            	interfaceIDStr = IfIndex.IfIndextoS_S_P(String.valueOf(interfaceID));
            	interfaceIDStr = interfaceIDStr.substring(2);
            	
            	isExistPort1 = portId;
            	if(isExistPort1!=1){// != Link-up
            

                    isTestEnd = true;
                    jTextField1.setText("Link-down");
                    jTextArea1.setText("Port " + interfaceIDStr + " is link-down status now. " +
                                       "Please config it to be link-up status first.");
                    setFailedBtnState();
                    setNormalCursor();
                    return;

            	}
            	
            	jTextField1.setText("Available");
            }
        	
        }catch(Exception e){
            // A cast or conversion error ends the run the same way as a failed query: isTestEnd is
            // set and the failed state is restored.
            e.printStackTrace();
            isTestEnd = true;
            setFailedBtnState();
            setNormalCursor();
            return;
        }
        
        // set to SNMP agent
        if(isExistPort1==1){
        	
        	// The interface ID is read from the selectors again just before the SET, so the
        	// request targets the current selection.
        	this.interfaceID = getInterfaceID();
            logger.debug("Port InterfaceID: " + this.interfaceID);
			
            // The start request writes the interface ID to the first OID and 1 to the second.
            // setCancelAction writes 2 to the same second OID to cancel.
            SnmpVar val[] = new SnmpVar[2];
            val[0] = new SnmpInt(interfaceID);
			val[1] = new SnmpInt(1);
			
            String oids[] = {".1.3.6.1.4.1.3646.1300.101.2.1.14.1.0",
			                 ".1.3.6.1.4.1.3646.1300.101.2.1.14.2.0"};
            try {
				// The outcome of this SET is delivered to setResult(). This thread then only
				// animates the progress bar, while status polling and loading results happen on
				// SetResultThread.
				miniDslamUtil.setValues(oids, val, SNMPUtil.SET_MULTIPLE_VALUE, "Start ADSLLoopMonitor");
				
				int count = 0;
                int totalSeconds = 15; // seconds totalTime
                int progressValue = 0; 
                Object obj = null;
                // The loop runs for count 0 to 15, which is sixteen steps one second apart.
                // Progress is count * 100 / 15 in integer math, for example 46 at count 7 and 100
                // at count 15. The loop returns as soon as isTestEnd is set by a final status, a
                // cancel or stopQueryThread, or when the sleep is interrupted. After 15 seconds it
                // simply ends.
                while(count <= totalSeconds) {
                    progressValue = (count * 100) / totalSeconds;
                    if(!isTestEnd)
                        jProgressBar1.setValue(progressValue);
                	
                	if(isTestEnd){
                	    return;
                	}
                        
                	try {
                	     Thread.sleep(1000);
                	} catch(InterruptedException ie){
                	    return;
                	}
                	
                	count++;
                } //end while
				
			} catch (Exception e) {
				// A failure to send the start SET is shown in a status dialog; then both threads
				// are stopped and the failed state is restored.
				SNMPUtil.showStatus(UIUtil.getWindow(this), e.toString());
				e.printStackTrace();
				// stop the running query
				stopQueryThread();
				setFailedBtnState();
				setNormalCursor();
			}
        }	
		
		
    }
    
	
    /**
     * Is used to show result of SET operation.
     *
     * @param event The event object thrown by SET method
     */
    public void setResult(ConfigResultEvent event) {
    	// With no cancel pending, the reply belongs to the start SET. The status polling then runs
    	// on a new SetResultThread rather than inside this callback.
    	if(this.isCancelAction==false){
            setResultThread = new SetResultThread(this, event);
            setResultThread.start();
            logger.debug("setResultThread Start");
    	}else{
    		// Otherwise the reply belongs to the cancel SET sent by setCancelAction. The tables
    		// are cleared and the failed button state is restored whatever the result.
    		logger.debug("cancelAction Start");
    		this.clearScreen();
    		setFailedBtnState();
    		
    		Vector data = SNMPUtil.getConfigResult(event);
    		
    		// A failed cancel is reported either as a timeout or with the per-variable result, and
    		// the screen stays in the failed state with a normal cursor.
    		if(!SNMPUtil.isConfigSuccess(data)) {
                if(SNMPUtil.isTimeOut(data)) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Cancel Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                }else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), data);
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return;
            }else{
            	// On success the status reads Cancelled and isCancelAction is cleared, so a later
            	// start reply goes to SetResultThread again.
            	jTextField1.setText("Cancelled");
            	setNormalCursor();
            	this.isCancelAction=false;
            	logger.debug("cancelAction End");
        		jProgressBar1.setValue(0);
            }	
    		
    	}
    }
    
    /**
     * Set Result method
     *
     * @param e The config event object
     */
    public void setResultMethod(ConfigResultEvent e) {
    	
    	// Runs on SetResultThread. It first checks whether the start SET succeeded. On failure it
    	// shows a timeout or the per-variable result, sets isTestEnd so the progress loop in run()
    	// stops, and restores the failed state.
    	Object obj=null;
    	Object obj2=null;
        // get result data
        Vector data = SNMPUtil.getConfigResult(e);
        if(!SNMPUtil.isConfigSuccess(data)) {
            isTestEnd = true;
            if(SNMPUtil.isTimeOut(data)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            }else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), data);
            }
            isTestEnd = true;
            setFailedBtnState();
            setNormalCursor();
            return;
        }
		
        // Perform query for status query
        String oids2 = new String(".1.3.6.1.4.1.3646.1300.101.2.1.14.3.0");
        
        // Polls the status scalar once a second until it reports a final state. Replies are
        // compared as strings: 1 means the test is still running, 2 success, 3 failure and 0 no
        // status, and any other value is polled again.
        try{
        	while(true){	
            	
            	try{
            	    obj2 = miniDslamUtil.queryValues(oids2, SNMPUtil.QUERY_TYPE_SCALAR);
            	    
            	    if(obj2 == null || obj2 instanceof SnmpNull) {
            	    	isTestEnd = true;
            	    	if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                0);
                        }else {
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
                                                                        miniDslamUtil.getLastErrorString(), 
                                                                        0);
                        }
            	        
            	    	isTestEnd = true;
            	    	setFailedBtnState();
            	    	setNormalCursor();
            	    	return;
            	    }
            	    
            	}catch(Exception ex){
            		ex.printStackTrace();
            	}
            	
            	// While the status is 1, the field shows On Process and the loop sleeps one second
            	// before polling again; an interrupt from stopQueryThread ends the polling.
            	if(((SnmpVar)obj2).toString().equals("1")){
            		jTextField1.setText("On Process");
                	
            		try{
            		    Thread.sleep(1000);
            		}catch(InterruptedException ie){
            		    return;
            		}
            		continue;
            	}else{
            		if(((SnmpVar)obj2).toString().equals("2")){
            			jTextField1.setText("Success");
            			// display 100%
            			jProgressBar1.setValue(100);
            			
            			// getSuccessResult fills both tables. Graph and export are enabled through
            			// setBtnState(true) only when it succeeds. In both cases isTestEnd stops
            			// the progress loop in run() and the bar returns to 0.
            			boolean isSuccess = getSuccessResult();
            			
            			if(!isSuccess){
            				isTestEnd = true;
                			setFailedBtnState();
                			setNormalCursor();
                			jProgressBar1.setValue(0);
            			}else{
            	    	    // Set button status
            			    isTestEnd = true;
            				setBtnState(true);
            	    	    setNormalCursor();
            	    	    jProgressBar1.setValue(0);
            			}	    				
            	    	
            			return;
            		}else{
            		    if(((SnmpVar)obj2).toString().equals("3")){
            		        jTextField1.setText("Failed");
            		        jProgressBar1.setValue(100);
                		       
            		        // getFailedResult writes the reason text into the reason area.
            		        // Whatever it returns, the screen ends in the failed button state.
            		        boolean isSuccess = getFailedResult();
                			
                			if(!isSuccess){
                				isTestEnd = true;
                    			setFailedBtnState();
                    			setNormalCursor();
                    			jProgressBar1.setValue(0);
                			}	
                			isTestEnd = true;
                			setFailedBtnState();
                			setNormalCursor();
                			jProgressBar1.setValue(0);
                			return;
                	    }else if(((SnmpVar)obj2).toString().equals("0")){ // No Status
                	        // No status is handled like a failure, and the reason code is read the
                	        // same way.
                	        jTextField1.setText("No Status");
        		            jProgressBar1.setValue(100);
        		            
                	        boolean isSuccess = getFailedResult();
                			
                			if(!isSuccess){
                				isTestEnd = true;
                    			setFailedBtnState();
                    			setNormalCursor();
                    			jProgressBar1.setValue(0);
                			}	
                			isTestEnd = true;
                			setFailedBtnState();
                			setNormalCursor();
                			jProgressBar1.setValue(0);
                			return;
                	    }else{
                	        // Any other status is polled again after the same one-second sleep.
                	        try{
                	            Thread.sleep(1000);
                	        }catch(InterruptedException ie){
                	            return;
                	        }
                	    }
            		}
            	}
            	
        	} //end while
        	
        }catch(Exception ex){
        	ex.printStackTrace();	
        }
        
    }
    
    /**
     * Set Cancel Action 
     */
    public boolean setCancelAction() {
    	// Stops both threads, then sends the value 2 to the test control OID. isCancelAction is
    	// set only after stopQueryThread, which clears it, so the reply reaching setResult() is
    	// handled as a cancel. Returns false only when sending the SET throws.
    	boolean isSuccess = true;
    	
    	stopQueryThread();
    	// display 100% and disable buttons
    	jProgressBar1.setValue(100);
    	// Every control, cancel included, stays disabled until setResult() handles the cancel
    	// reply.
    	setCancelActionBtnState(false);
    	setBusyCursor();
    	
    	// Request the agent to cancel the test
        SnmpVar val[] = new SnmpVar[1];
        val[0] = new SnmpInt(2);
        
        String oids[] = {".1.3.6.1.4.1.3646.1300.101.2.1.14.2.0"};
        try{
        	this.isCancelAction=true;
        	miniDslamUtil.setValues(oids, val, SNMPUtil.SET_MULTIPLE_VALUE, "Cancel ADSLLoopMonitor");
        }catch(Exception e){
            	e.printStackTrace();
            	isSuccess=false;
        }
		
    	return isSuccess;
    }
    
    /**
     * Get success result
     */
    public boolean getSuccessResult(){
    	// Reads the magnitude result pair, then the quiet line PSD pair, and decodes each into
    	// per-tone strings. Returns false when either query returns nothing, after showing the
    	// error and restoring the failed state. An exception while decoding also gives false.
    	boolean isGetSuccess=true;
    	
        String oids[] = new String[]{".1.3.6.1.4.1.3646.1300.101.2.1.14.5.0",
                                     ".1.3.6.1.4.1.3646.1300.101.2.1.14.6.0"};
        
        try{
        	
        	Object obj = null;
	        
        	try{
        	    obj=miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        	}catch(Exception ex){
        	    ex.printStackTrace();
        		isGetSuccess=false;
        	    return isGetSuccess;
        	}
        	
            if(obj == null || obj instanceof SnmpNull) {
            	if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
    		        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
    				         "Time out. Maybe device is unreachable." +
    		        		 " if not, please try it again.",
    		        		 0);
    		    }else {
    		        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
    		        		             miniDslamUtil.getLastErrorString(), 
    		        		             0);
    		    }
            	 
        		isTestEnd = true;
        		setFailedBtnState();
        		setNormalCursor();
        		isGetSuccess=false;
                return isGetSuccess;

            }else{
        	
        		DefaultTableModel defaultModel;
        		// vars[0] carries downstream magnitudes for all 512 tones, written to column 2.
        		// vars[1] carries upstream magnitudes for the first 64 tones, written to column 1.
        		SnmpVar[] vars = (SnmpVar[])obj;
        		byte resultData1[] = vars[0].toBytes();
        		
        		//Resolve resultData, then set to JTable
            	defaultModel = (DefaultTableModel) jTable1.getModel();
        		String toneValueArray1[] = getResultData1(resultData1);
	            for(int i = 0; i < toneValueArray1.length; i++) {
	            	defaultModel.setValueAt(toneValueArray1[i], i, 2);
	            }
	            byte resultData2[] = vars[1].toBytes();
	            String toneValueArray2[] = getResultData2(resultData2);
	            for(int i = 0; i < toneValueArray2.length; i++) {
	            	defaultModel.setValueAt(toneValueArray2[i], i, 1);
	            }
	            
	            //Set oids[] to obtain data on Quiet PSD
	            oids = new String[]{".1.3.6.1.4.1.3646.1300.101.2.1.14.7.0",
                        		    ".1.3.6.1.4.1.3646.1300.101.2.1.14.8.0"};
	            
	            // The second pair is read only after the magnitude table is filled, so a failure
	            // here leaves magnitude values in jTable1 while the method returns false.
	            obj=miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            	
	            if(obj == null || obj instanceof SnmpNull) {
	            	if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
	    		        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
	    				             "Time out. Maybe device is unreachable." +
	    		        		     " if not, please try it again.",
	    				             0);
	    		    }else {
	    		        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
	    		        		             miniDslamUtil.getLastErrorString(), 
	    		        		             0);
	    		    }
	            	
	        	    isTestEnd = true;
	        	    setFailedBtnState();
	        	    setNormalCursor();
	        	    isGetSuccess=false;
	        	    return isGetSuccess;

	            }else{
            	    // Here vars[0] gives one byte per tone for the 512 downstream rows, and
            	    // vars[1] one byte per tone for the 64 upstream rows of the PSD table.
            	    vars = (SnmpVar[])obj;
            	    resultData1 = vars[0].toBytes();
            	    
            	    //Resolve resultData, then set to JTable
                	defaultModel = (DefaultTableModel) jTable2.getModel();
                	String toneValueArray3[] = getResultData3(resultData1);
		            for(int i = 0; i < toneValueArray3.length; i++) {
		            	defaultModel.setValueAt(toneValueArray3[i], i, 2);
		            }
		            resultData2 = vars[1].toBytes();
		            String toneValueArray4[] = getResultData4(resultData2);
		            for(int i = 0; i < toneValueArray4.length; i++) {
		            	defaultModel.setValueAt(toneValueArray4[i], i, 1);
		            }

            	    return isGetSuccess;
            	}
            
            }
        	
        }catch(Exception e){
        	isGetSuccess=false;
        	e.printStackTrace();
        }
        
        return isGetSuccess;
    }
    

    /**
     * Resolve frequency/power data for Magnitude table
     */
    public String[] getResultData1(byte[] resultData1){
    	
    	// Reads the first 1024 bytes as unsigned values and treats each pair of bytes, high byte
    	// first, as one tone. Each tone's value is 6.0 - (256 * high + low) / 10, which gives 512
    	// tone strings.
    	int[] DataArray1 = new int[1024];
    	String tempStr="";
	    
    	for(int i=0; i<DataArray1.length; i++){
	           tempStr = Byte.toString(resultData1[i]);
		       DataArray1[i] = Integer.parseInt(tempStr);
		       // Byte.toString and parseInt give the signed value, and adding 256 maps -128..-1 to
		       // 128..255; for example -1 becomes 255.
		       if(DataArray1[i] < 0) DataArray1[i] = 256 + DataArray1[i];
	    }
    	
	    	
	    String toneValueArray[] = new String[512];
	    
	    for(int i=0; i<toneValueArray.length; i++){
	    	if(DataArray1[2*i]==3 && DataArray1[2*i+1]==255){
	    		// 0x03FF marks a not available tone
	    		toneValueArray[i] = "NA";
	    	}else{//for available
		        // Example: bytes 1 and 44 give 300, so the value is 6.0 - 30.0 = -24.0; bytes 0
		        // and 60 give 6.0 - 6.0 = 0.0.
		        float tempPower = 6.0f - (256*DataArray1[2*i] + DataArray1[2*i+1])/10.0f;
		        // Rounding tempPower * 10 and dividing by 10 keeps one decimal place; for example
		        // -24.04 becomes -240 and then -24.0.
		        int power = Math.round(tempPower*10);
	        	toneValueArray[i] = String.valueOf((float)(power/10.0));
	    	}
	    }
	    
        return toneValueArray;
    }

    /**
     * Resolve frequency/power data for Magnitude table
     */
    public String[] getResultData2(byte[] resultData2){
		// Uses the same pair decoding and NA marker as getResultData1, but over the first 128
		// bytes, which gives the 64 upstream tones.
		int[] DataArray2 = new int[128];
		String tempStr="";
		
	    for(int i=0; i<DataArray2.length; i++){
	           tempStr = Byte.toString(resultData2[i]);
		       DataArray2[i] = Integer.parseInt(tempStr);
		       if(DataArray2[i] < 0) DataArray2[i] = 256 + DataArray2[i];
	    }
		    	
		String toneValueArray[] = new String[64];
		    
		for(int i=0; i<toneValueArray.length; i++){
		    	
			//for unAvailable
			if(DataArray2[2*i]==3 && DataArray2[2*i+1]==255){
		    	toneValueArray[i] = "NA";
		    }else{// for Available
			    float tempPower = 6.0f - (256*DataArray2[2*i] + DataArray2[2*i+1])/10.0f;
			    int power = Math.round(tempPower*10);
		        toneValueArray[i] = String.valueOf((float)(power/10.0));
		    }
	    }
        return toneValueArray;
    }
    
    /**
     * Resolve frequency/power data for Quite PSD table
     */
    public String[] getResultData3(byte[] resultData1){
		// Each of the first 512 bytes is one tone. The value 255 gives NA, and any other value v
		// gives -23 - v / 2; for example 40 gives -43.0 and 41 gives -43.5.
		int[] DataArray1 = new int[512];
		String tempStr="";
		
	    for(int i=0; i<DataArray1.length; i++){
	           tempStr = Byte.toString(resultData1[i]);
		       DataArray1[i] = Integer.parseInt(tempStr);
		       if(DataArray1[i] < 0) DataArray1[i] = 256 + DataArray1[i];
	    }
		    
		String toneValueArray3[] = new String[512];
		    
		for(int i=0; i<toneValueArray3.length; i++){
		    if(DataArray1[i] == 255){
		    	toneValueArray3[i] = "NA";
		    }else{
		    	float tempPower = -23.0f-((float)DataArray1[i]/2);
		        int power = Math.round(tempPower*10);
		    	toneValueArray3[i] = String.valueOf((float)(power/10.0));
		    }	    	
		}
        return toneValueArray3;
    }
  
    /**
     * Resolve frequency/power data for Quite PSD table
     */
    public String[] getResultData4(byte[] resultData2){
		// Uses the same rule as getResultData3, over the first 64 bytes, for the 64 upstream tones
		// of the PSD table.
		int[] DataArray2 = new int[64];
		String tempStr="";
		
	    for(int i=0; i<DataArray2.length; i++){
	           tempStr = Byte.toString(resultData2[i]);
		       DataArray2[i] = Integer.parseInt(tempStr);
		       if(DataArray2[i] < 0) DataArray2[i] = 256 + DataArray2[i];
	    }
		    
		String toneValueArray4[] = new String[64];
		    
		for(int i=0; i<toneValueArray4.length; i++){
		    if(DataArray2[i] == 255){
		    	toneValueArray4[i] = "NA";
		    }else{
		    	float tempPower = -23.0f-((float)DataArray2[i]/2);
		        int power = Math.round(tempPower*10);
		    	toneValueArray4[i] = String.valueOf((float)(power/10.0));
		    }	    	
		}
        return toneValueArray4;
    }
    
    /**
     * Get Failed result
     */
    public boolean getFailedResult(){
        // Reads the reason code scalar and writes the matching text into the reason area. Codes 1
        // to 10 have fixed texts, and any other value is shown as Unknown Fail Reason with the raw
        // value. Returns false when the query yields nothing, after the failed state is restored,
        // or when an exception occurs.
        String oids = new String(".1.3.6.1.4.1.3646.1300.101.2.1.14.4.0");
        boolean isGetFailed=true;
        Object obj;
        try{
        	obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_SCALAR);
        	
        	if(obj == null || obj instanceof SnmpNull) {
	            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
	                 SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
	                		             "Time out. Maybe device is unreachable or SNMP community is read only.",
	                		             0);
	            }else {
	                 SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
	                		             miniDslamUtil.getLastErrorString(), 
	                		             0);
	            }
	            isTestEnd = true;
	            setFailedBtnState();
	            setNormalCursor();
	            isGetFailed=false;
	    	    return isGetFailed;
        	}
        	
        	if(((SnmpVar)obj).toString().equals("1")){
        		jTextArea1.setText("IfIndex is not invalid.");	
        	}else if(((SnmpVar)obj).toString().equals("2")){
        		jTextArea1.setText("Used profile does not exist or is inactive.");
        	}else if(((SnmpVar)obj).toString().equals("3")){
        		jTextArea1.setText("Line card does not exist.");
        	}else if(((SnmpVar)obj).toString().equals("4")){
        		jTextArea1.setText("HWAPI return error.");
        	}else if(((SnmpVar)obj).toString().equals("5")){
        		jTextArea1.setText("Cancelled by user.");
        	}else if(((SnmpVar)obj).toString().equals("6")){
        		jTextArea1.setText("Line initialization fail.");
        	}else if(((SnmpVar)obj).toString().equals("7")){
        		jTextArea1.setText("No atu-r is detected.");
        	}else if(((SnmpVar)obj).toString().equals("8")){
        		jTextArea1.setText("Line doesn't enter show-time state.");
        	}else if(((SnmpVar)obj).toString().equals("9")){
        		jTextArea1.setText("Timeout, result is not available.");
        	}else if(((SnmpVar)obj).toString().equals("10")){
        		jTextArea1.setText("Port monitoring is performing, loop diag can not perform at the same time.");
        	}else{
        		jTextArea1.setText("Unknown Fail Reason: "+((SnmpVar)obj).toString());
        	}
        	
        }catch(Exception e){
        	isGetFailed=false;
        	e.printStackTrace();
        }
        
        return isGetFailed;
    }
    
    //GUI Action method
    public void startBtn_actionPerformed(ActionEvent e) {
        // Starts a fresh run; run() itself disables the controls once the thread is going.
        startQueryThread();
    }
    
    // for cancel Query
    public void cancelBtn_actionPerformed(ActionEvent e) {
    	// disabled cancel Button ASAP 
    	cancelBtn.setEnabled(false);
    	// Cancel is disabled first so that repeated clicks send no second request; if the test has
    	// already ended, nothing is sent.
    	if(isTestEnd) return;
    	
        setCancelAction();
    }

    public void graphBtn_actionPerformed(ActionEvent e) {
        try {
            // The chart gets the models' own row vectors, so it shows whatever values the tables
            // hold now, placeholders included.
            DefaultTableModel defaultModel1 = (DefaultTableModel) jTable1.getModel();
            DefaultTableModel defaultModel2 = (DefaultTableModel) jTable2.getModel();
            Vector magnitudeData = defaultModel1.getDataVector();
	        Vector quietLinePSDData = defaultModel2.getDataVector(); 
	        
	        JDialog dialog = new JDialog(UIUtil.getFrame(this));
	        
	        dialog.setTitle("ADSL Loop Monitor");
	        xDSLLoopMonitorChart chartXDSLQualityValue = new xDSLLoopMonitorChart();
            chartXDSLQualityValue.setPreferredSize(new Dimension(1024, 650));
	        dialog.setContentPane(chartXDSLQualityValue);
	        dialog.pack();
	        // Because the dialog is modal, setVisible(true) below blocks until it is closed.
	        dialog.setModal(true);
	        
	        // Card and Port are built from the cardIndex and portIndex strings last stored by
	        // getInterfaceID or customInit, not from the current selectors.
	        Card card = new Card(Integer.parseInt(cardIndex));
            Port port = new Port(Integer.parseInt(portIndex));
	        // paint chart
	        chartXDSLQualityValue.paintChart(magnitudeData, quietLinePSDData, card, port);
	         
    		UIUtil.centerWindow(dialog);
    		dialog.setVisible(true);
	    	   
        }catch(Exception ex) {
            ex.printStackTrace();
        }

    }

    public void exportBtn_actionPerformed(ActionEvent e) {
		// Tab 0 exports the Magnitude table and tab 1 the Quiet Line PSD table. The data vector
		// starts with the column names, followed by each row vector of the chosen model, and the
		// default headers come from the props given to setProperties.
		ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
		
		Vector data = new Vector();
		Vector cols = new Vector();
		if(jTabbedPane1.getSelectedIndex() == 0) {
		    exportDlg.addExportHeader("Title", "ADSL Loop Diagnosis - Magnitude");
		    exportDlg.addDefaultExportHeader(props);
		    // Init data
	        DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
	        Vector tmpdata = dtm.getDataVector();
	        
            // Init column
	        for(int i = 0; i < dtm.getColumnCount(); i++) {
	            cols.add(dtm.getColumnName(i));
	        }
	        data.add(cols);
	        
	        for(int i = 0; i < tmpdata.size(); i++) {
      	        data.add(tmpdata.get(i));
	        }  
		    
	        exportDlg.setExportData(data);
		}else if(jTabbedPane1.getSelectedIndex() == 1) {
		    exportDlg.addExportHeader("Title", "ADSL Loop Diagnosis - Quite Line PSD");
		    exportDlg.addDefaultExportHeader(props);
		    // Init data
	        DefaultTableModel dtm = (DefaultTableModel) jTable2.getModel();
	        Vector tmpdata = dtm.getDataVector();
	        
            // Init column
	        for(int i = 0; i < dtm.getColumnCount(); i++) {
	            cols.add(dtm.getColumnName(i));
	        }
	        data.add(cols);
	        
	        for(int i = 0; i < tmpdata.size(); i++) {
      	        data.add(tmpdata.get(i));
	        }  
		   
	        exportDlg.setExportData(data);
		}		

		exportDlg.setVisible(true);
    }
    
    void startBtn_keyReleased(KeyEvent e) {
        // Releasing Enter on a focused button clicks it only while it is enabled; the other key
        // handlers below follow the same rule.
        if(e.getKeyCode() == KeyEvent.VK_ENTER && startBtn.isEnabled()) {
            startBtn.doClick();
        }
    }
    
    void cancelBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()) {
            cancelBtn.doClick();
        }
    }
	
    void graphBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && graphBtn.isEnabled()) {
            graphBtn.doClick();
        }
    }
    
    void exportBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
            exportBtn.doClick();
        }
    }
    
    /**
     * Thread that handles the SET result and polls the test status.
     */
    static class SetResultThread extends Thread {
        /**
         * Each instance carries the single SET reply it was created for and the screen to report
         * to.
         */
        private ConfigResultEvent event = null;
        private final xDSLLoopMonitor_Screen screen;

        public SetResultThread(xDSLLoopMonitor_Screen screen, ConfigResultEvent e) {
            super();
            this.screen = screen;
            this.event = e;
        }
        
        /**
         * Call setResultMethod() of the screen
         */
        public void run() {
            // Hands the event to setResultMethod and prints any exception it throws, then logs the
            // end through the screen's logger, which the nested class can reach even though it is
            // a private field.
            try {
                screen.setResultMethod(event);
            }catch(Exception e) {
                e.printStackTrace();
            }
            screen.logger.debug("setResultThread End");
        }
    } 

}
