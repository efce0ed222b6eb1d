/*
 * Runs a loop diagnosis on one port of a line card over SNMP and shows the results in four tabbed
 * tables: rate, magnitude, quiet-line PSD and SNR. customInit loads the line profile names and
 * picks the slot and port from the properties given to setProperties. Start runs run() on a new
 * thread, which checks the card type in the topology database, reads a busy flag from the device,
 * writes port, profile and a start value in one SNMP set, and then waits up to 150 seconds.
 * setResult is registered as the SNMP config result listener and gets the outcome of each set. It
 * either starts a SetResultThread that polls the status and fills the tables, or, while a cancel
 * is pending, reports the cancel. The flags isTestEnd, isCancelAction, isTimeout and isOccupied
 * are shared by the event thread, the query thread and the result thread, and they decide how each
 * of them finishes.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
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
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;

public class xDSLLoopDiagnosis_Screen extends JPanel implements
        CustomInterface, Runnable, ConfigResultListener {

    /**
     * SetResultThread also logs through this logger, via its screen reference.
     */
    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
    /**
     * Holds the parameters passed to setProperties. customInit hands it to miniDslamUtil, and
     * queryCardVenderType reads its ManagedObjectName entry to build the topology lookup keys.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used, and is passed as is to the SNMPUtil
     * constructor in jbInit.
     */
    private Applet applet = null;

    /**
     * Scratch bits set by lineStandardDataAccess, then copied into the profile check boxes and
     * cleared by showProfile. Index 0 holds the bit worth 128 and index 7 the bit worth 1.
     */
    private boolean lineStandardFlags [] = {false, false, false, false, false, false, false, false};

    /**
     * Every SNMP query and set on this screen goes through this helper. jbInit registers this
     * panel as its config result listener, so each setValues call ends in setResult.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * queryThread runs run() and setResultThread runs setResultMethod. startQueryThread creates
     * them again for each start, and stopQueryThread interrupts both and clears them.
     */
    private Thread queryThread = null;
    private SetResultThread setResultThread = null;
    /**
     * Whatever ends a run sets this flag. The wait loop in run checks it once a second, and
     * cancelBtn_actionPerformed uses it to tell a running test from a finished one.
     */
    private boolean isTestEnd = false;
    /**
     * queryProfileName sets this to true only when the profile query returns nothing and no error
     * string. customInit then disables the whole screen.
     */
    private boolean isProfileEmpty = false;
    /**
     * Tells setResult which set it is reporting. True means the write of value 2 from
     * setCancelAction or from the timeout path in run; false means the three-value start set.
     */
    private boolean isCancelAction = false;
    /**
     * Set when the 150-second wait in run runs out. setResult then reports "Failed" with a timeout
     * reason instead of "Cancelled".
     */
    private boolean isTimeout = false;
    /**
     * Set when the device's busy flag reads 1. Only a successful cancel in setResult clears it, so
     * cancelBtn_actionPerformed keeps offering to reset the device.
     */
    private boolean isOccupied = false;

    private int interfaceID = 0; //interfaceID = slotIndex*100+portIndex
    
    /**
     * One-based slot and port as strings. customInit first fills them from the properties, and
     * getInterfaceID then overwrites them. graphBtn_actionPerformed parses them to label the
     * chart.
     */
    private String cardIndex;
    private String portIndex;

    /**
     * Must be set through setProperties before customInit, which parses its cardIndex and
     * portIndex entries. exportBtn_actionPerformed also passes it to the export header.
     */
    private Properties props = null;

    /**
     * Created in customInit, so initProflieDialog and the Details button depend on customInit
     * having run first.
     */
    private JDialog profileDlg = null;
    private XDSLLineProfile profilePanel = new XDSLLineProfile();
    
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
    /**
     * 1 is both the starting value and the value queryCardVenderType sets on a failed lookup. run
     * treats 1 in either field as "No Entity" and stops.
     */
    private int cardPlannedVenderType = 1;
    private int cardOnlineVenderType = 1;

    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));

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
    JPanel jPanel10 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JButton graphBtn = new JButton();
    JButton exportBtn = new JButton();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    JTextArea jTextArea1 = new JTextArea();
    JLabel jLabel6 = new JLabel();
    JComboBox jComboBox4 = new JComboBox();
    JButton showBtn = new JButton();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel11 = new JPanel();
    JPanel jPanel12 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    BorderLayout borderLayout5 = new BorderLayout();
    JScrollPane jScrollPane3 = new JScrollPane();
    MultiColorTable jTable2 = new MultiColorTable();
    BorderLayout borderLayout6 = new BorderLayout();
    JScrollPane jScrollPane4 = new JScrollPane();
    MultiColorTable jTable3 = new MultiColorTable();
    BorderLayout borderLayout7 = new BorderLayout();
    JScrollPane jScrollPane5 = new JScrollPane();
    MultiColorTable jTable4 = new MultiColorTable();
    JPanel jPanel13 = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();
    JPanel jPanel14 = new JPanel();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
    JProgressBar jProgressBar1 = new JProgressBar();
    JLabel jLabel7 = new JLabel();
    JButton cancelBtn = new JButton();

    /**
     * An exception from jbInit is only printed, which leaves the panel partly built. applet stays
     * null here.
     */
    public xDSLLoopDiagnosis_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public xDSLLoopDiagnosis_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Standalone harness that shows the panel in an 800x600 frame and hands it to
     * SNMPUtil.initForTest. It does not call setProperties or customInit, so no profile list or
     * profile dialog is set up.
     */
    public static void main(String [] args) {
        JFrame f = new JFrame();
        f.setTitle("ADSL Loop Diagnosis Screen");
        f.setSize(800, 600);

        xDSLLoopDiagnosis_Screen testSc = new xDSLLoopDiagnosis_Screen();
        f.getContentPane().add(testSc);

        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();

        SNMPUtil.initForTest(testSc);
    }

    /**
     * Builds three stacked rows: slot and port selection, then status with the Start and Cancel
     * buttons, then the result tabs with Graph and Export. It also fills the selectors, prepares
     * the tables and creates the SNMP helper.
     */
    private void jbInit() throws Exception {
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

        startBtn.addKeyListener(new xDSLLoopDiagnosis_Screen_startBtn_keyAdapter(this));
        startBtn.addActionListener(new xDSLLoopDiagnosis_Screen_startBtn_actionAdapter(this));
        jPanel7.setLayout(gridBagLayout5);
        jPanel3.setLayout(borderLayout3);
        graphBtn.setPreferredSize(new Dimension(75, 27));
        graphBtn.setText("Graph");

        graphBtn.addKeyListener(new xDSLLoopDiagnosis_Screen_graphBtn_keyAdapter(this));
        graphBtn.addActionListener(new xDSLLoopDiagnosis_Screen_graphBtn_actionAdapter(this));
        exportBtn.setPreferredSize(new Dimension(75, 27));
        exportBtn.setText("Export");

        exportBtn.addKeyListener(new xDSLLoopDiagnosis_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new xDSLLoopDiagnosis_Screen_exportBtn_actionAdapter(this));
        jPanel10.setLayout(gridBagLayout6);
        jScrollPane1.setPreferredSize(new Dimension(4, 4));
        jTextArea1.setEditable(false);
        jTextArea1.setText("");
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
        jPanel3.setBorder(null);
        jPanel3.setPreferredSize(new Dimension(192, 94));
        jTabbedPane1.setBorder(border1);
        jPanel10.setBorder(null);
        jPanel7.setBorder(null);
        jPanel5.setBorder(null);
        jLabel6.setText("Line Profile: ");
        showBtn.setText("Details");

        showBtn.addKeyListener(new xDSLLoopDiagnosis_Screen_showBtn_keyAdapter(this));
        showBtn.addActionListener(new xDSLLoopDiagnosis_Screen_showBtn_actionAdapter(this));
        jPanel8.setLayout(borderLayout4);
        jPanel9.setLayout(borderLayout5);
        jPanel11.setLayout(borderLayout6);
        jPanel12.setLayout(borderLayout7);
        jPanel13.setLayout(borderLayout8);
        jPanel14.setLayout(gridBagLayout7);
        jPanel14.setBorder(border1);
        jLabel7.setPreferredSize(new Dimension(75, 27));
        cancelBtn.setText("Cancel");

        cancelBtn.addKeyListener(new xDSLLoopDiagnosis_Screen_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new xDSLLoopDiagnosis_Screen_cancelBtn_actionAdapter(this));
        jPanel1.add(jPanel4, BorderLayout.CENTER);
        jPanel1.add(jPanel5, BorderLayout.EAST);
        // Row 0 has zero weight and keeps its preferred height. Row 2, added next with weight 1.0,
        // takes all extra space, so the tables grow with the window.
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel3.add(jPanel10, BorderLayout.EAST);
        this.add(jPanel3, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jScrollPane1.getViewport().add(jTextArea1);
        // The tab order Rate, Magnitude, Quiet Line PSD, SNR fixes the indices 0 to 3 that
        // exportBtn_actionPerformed checks to pick a table.
        jTabbedPane1.add(jPanel8, "Rate");
        jScrollPane2.getViewport().add(jTable1);
        jTabbedPane1.add(jPanel9, "Magnitude");
        jTabbedPane1.add(jPanel11, "Quiet Line PSD");
        jTabbedPane1.add(jPanel12, "SNR");
        jPanel8.add(jScrollPane2, BorderLayout.CENTER);
        jPanel9.add(jScrollPane3, BorderLayout.CENTER);
        jPanel11.add(jScrollPane4, BorderLayout.CENTER);
        jPanel12.add(jScrollPane5, BorderLayout.CENTER);
        jScrollPane5.getViewport().add(jTable4);
        jScrollPane4.getViewport().add(jTable3);
        jScrollPane3.getViewport().add(jTable2);
        jPanel13.add(jPanel6, BorderLayout.CENTER);
        jPanel2.add(jPanel7, BorderLayout.EAST);
        jPanel2.add(jPanel13, BorderLayout.CENTER);
        jPanel13.add(jPanel14, BorderLayout.SOUTH);
        jPanel14.add(jProgressBar1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
        jPanel4.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel6.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jComboBox4, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(showBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jTextField1, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        // A gridwidth and gridheight of 0 equal GridBagConstraints.REMAINDER, so the reason area
        // fills the rest of its row and column. The ipady of 50 adds 50 pixels to its height.
        jPanel6.add(jScrollPane1, new GridBagConstraints(1, 2, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 0, 50));
        jPanel10.add(graphBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel10.add(exportBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel5.add(jLabel7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel7.add(startBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(-15, 10, 20, 10), 0, 0));
        jPanel7.add(cancelBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(-15, 10, 20, 10), 0, 0));
        jPanel4.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jComboBox2, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jLabel3, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jComboBox3, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // Every control starts disabled. customInit enables them once the profile list has loaded,
        // or leaves them off when no profile exists.
        setCancelActionBtnState(false);
        // The shelf selector holds the single value "1" and is hidden just below. Only slot and
        // port reach getInterfaceID.
        jComboBox1.addItem("1");
        // The item for number i sits at index i-1. getInterfaceID and customInit depend on this
        // when they convert between selected indices and one-based numbers.
        for (int i=1; i<=4; ++i) jComboBox2.addItem(new Card(i));
        for (int i=1; i<=48; ++i) jComboBox3.addItem(new Port(i));

        jLabel1.setVisible(false);
        jComboBox1.setVisible(false);

        // The rate table and the three per-tone tables need fixed row layouts, because
        // getSuccessResult writes into them by row index.
        initRateTable(jTable1);
        initCfgTable(jTable2);
        initCfgTable(jTable3);
        initCfgTable(jTable4);

        // 初始化Profile对话框
        profilePanel.profileNameTF.setEditable(false);
        // The profile dialog is view only: the name field is read-only and OK is hidden. Cancel,
        // the one way out of the modal dialog, just hides it.
        profilePanel.okBtn.setVisible(false);
        profilePanel.cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                profileDlg.setVisible(false);
            }
        });

        // Runs after every child component has been added, so the font reaches all of them.
        UIUtil.setAllComponentFont(this);

        // The listener is set here, so the results of every later setValues call arrive in
        // setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Called from customInit and again before each Details display. It needs profileDlg to exist.
     * Adding profilePanel again re-parents it, and setSize after pack replaces the packed size
     * with 600x500.
     */
    void initProflieDialog(){
        profilePanel.jTabbedPane1.setSelectedIndex(0);
        profileDlg.getContentPane().add(profilePanel);
        profileDlg.setModal(true);
        profileDlg.pack();
        profileDlg.setSize(600, 500);
        UIUtil.centerWindow(profileDlg);
    }

    /**
     * The table gets five read-only rows in a fixed order. getSuccessResult writes downstream
     * values into column 1 and upstream values into column 2 by these row numbers, 0 to 4.
     */
    void initRateTable(JTable table) {
        table.setModel(new DefaultTableModel() {
            // Overriding isCellEditable to return false makes every cell read-only for the user,
            // while setValueAt calls from code still work.
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });

        DefaultTableModel tm = (DefaultTableModel)table.getModel();
        tm.addColumn("Item");
        tm.addColumn("Downstream");
        tm.addColumn("Upstream");
        String [] itemName = {"Attainable Rate (bps)",
                              "Loop Attenuation (0.1dB)",
                              "Signal Attenuation (0.1dB)",
                              "SNR Margin (0.1dB)",
                              "Tx Power (0.1dBm)"};
        for (int i=0; i<itemName.length; ++i) {
            tm.addRow(new String[]{itemName[i], "--", "--"});
        }
    }

    /**
     * The table gets 512 tone rows, numbered 0 to 511. Upstream is column 1 and downstream is
     * column 2. Only rows 0 to 63 start with "--" in the upstream column, because the upstream
     * parsers return 64 values and the downstream parsers 512.
     */
    void initCfgTable(JTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });

        DefaultTableModel tm = (DefaultTableModel)table.getModel();
        tm.addColumn("Tone");
        tm.addColumn("Upstream (dB)");
        tm.addColumn("Downstream (dB)");
        String [] tmpList = null;
        // Example: row 10 starts as {"10", "--", "--"}, and row 100 starts as {"100", "", "--"}.
        for (int i=0; i<512; ++i) {
            if (i < 64)
                tmpList = new String[] {(i+""), "--", "--"};
            else
                tmpList = new String[] {(i+""), "",  "--"};
            tm.addRow(tmpList);
        }
    }

    public void setBusyCursor(){
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor(){
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Cancel always takes the opposite state. setBtnState(false) therefore locks the screen during
     * a query but leaves Cancel usable, and true unlocks it with Cancel off.
     */
    public void setBtnState(boolean set){
        startBtn.setEnabled(set);
        cancelBtn.setEnabled(!set);
        graphBtn.setEnabled(set);
        exportBtn.setEnabled(set);
        showBtn.setEnabled(set);          
        jComboBox2.setEnabled(set);
        jComboBox3.setEnabled(set);
        jComboBox4.setEnabled(set);
    }
    
    /**
     * Matches setBtnState(true) except that Graph and Export stay disabled. After a failure, the
     * results cannot be graphed or exported until a run succeeds.
     */
    public void setFailedBtnState(){
        startBtn.setEnabled(true);
        cancelBtn.setEnabled(false);
        graphBtn.setEnabled(false);
        exportBtn.setEnabled(false);
        showBtn.setEnabled(true);          
        jComboBox2.setEnabled(true);
        jComboBox3.setEnabled(true);
        jComboBox4.setEnabled(true);
    }
    /**
     * Sets every control, Cancel included, to the same state. It locks the whole screen while a
     * cancel is pending or when no profile exists.
     */
    public void setCancelActionBtnState(boolean set){
        startBtn.setEnabled(set);
        cancelBtn.setEnabled(set);
        graphBtn.setEnabled(set);
        exportBtn.setEnabled(set);
        showBtn.setEnabled(set);          
        jComboBox2.setEnabled(set);
        jComboBox3.setEnabled(set);
        jComboBox4.setEnabled(set);
    }

    /**
     * Puts every table back to the placeholder pattern from initRateTable and initCfgTable and
     * empties both status fields. run calls it before each test.
     */
    public void clearScreen() {
        DefaultTableModel model1 = (DefaultTableModel) jTable1.getModel();
        for(int i = 0; i < model1.getRowCount(); i++) {
            model1.setValueAt("--", i, 1);
            model1.setValueAt("--", i, 2);
        }

        DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
        for(int i = 0; i < model2.getRowCount(); i++) {
            if(i < 64)
                model2.setValueAt("--", i, 1);
            else
                model2.setValueAt("", i, 1);            model2.setValueAt("--", i, 2);
        }

        DefaultTableModel model3 = (DefaultTableModel) jTable3.getModel();
        for(int i = 0; i < model3.getRowCount(); i++) {
            if(i < 64)
                model3.setValueAt("--", i, 1);
            else
                model3.setValueAt("", i, 1);
            model3.setValueAt("--", i, 2);
        }

        DefaultTableModel model4 = (DefaultTableModel) jTable4.getModel();
        for(int i = 0; i < model4.getRowCount(); i++) {
            if(i < 64)
                model4.setValueAt("--", i, 1);
            else
                model4.setValueAt("", i, 1);
            model4.setValueAt("--", i, 2);
        }
        jTextField1.setText("");
        jTextArea1.setText("");
    }

    /**
     *  刷新Profile Name区,清除原有的内容
     */
    public void clearProfileScreen(){
        jComboBox4.removeAllItems();
    }

    /**
     * Reads both selectors and returns card*100 + port. For example, slot index 1 and port index 4
     * give card 2, port 5 and ID 205. As a side effect it overwrites cardIndex and portIndex,
     * which the chart labels use.
     */
    public int getInterfaceID(){
        int card = jComboBox2.getSelectedIndex()+1;
        int port = jComboBox3.getSelectedIndex()+1;
        cardIndex = String.valueOf(card);
        portIndex = String.valueOf(port);
        return card*100 + port ;
    }

    public void setProperties(Properties p) {
        this.props = p;
        // The same Properties object is kept in props and is also loaded into po, which customInit
        // later passes to the SNMP helper.
        po.setParameters(props);
    }

    /**
     * Requires setProperties first, because cardIndex and portIndex are parsed from props. A
     * missing or non-numeric entry makes parseInt throw. The method also creates the profile
     * dialog that Details depends on.
     */
    public void customInit(Applet a) {
        profileDlg = new JDialog(UIUtil.getFrame(this));
        initProflieDialog();

        miniDslamUtil.setParameterObject(po);
        cardIndex = props.getProperty("cardIndex");
        portIndex = props.getProperty("portIndex");
        // With both values non-zero, both are selected, so "3" and "5" pick slot index 2 and port
        // index 4. A non-zero card with port "0" picks that card and the first port. Any case with
        // card "0" falls back to the first slot and the first port.
        if(Integer.parseInt(cardIndex) != 0 && Integer.parseInt(portIndex) != 0) {
            jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex)-1);
            jComboBox3.setSelectedIndex(Integer.parseInt(portIndex)-1);
        } else if(Integer.parseInt(cardIndex) != 0 && Integer.parseInt(portIndex) == 0) {
            jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex)-1);
            jComboBox3.setSelectedIndex(0);
        } else {
            jComboBox2.setSelectedIndex(0);
            jComboBox3.setSelectedIndex(0);
        }

        // queryProfileName runs synchronously here. Its isProfileEmpty result decides below
        // whether the screen opens usable.
        queryProfileName();

        if(isProfileEmpty){
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "No line profile is available! Please add a line profile first.", "ADSL Loop Diagnosis", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            jTextField1.setText("no line profile available");
            jTextArea1.setText("No line profile is available! Please add a line profile first.");
            // With no profile to send, every control is disabled, Start included, so a test cannot
            // begin.
            setCancelActionBtnState(false);
            return;
        }
        // The screen opens with Start, Details and the selectors on, and with Cancel, Graph and
        // Export off until a successful run.
        setFailedBtnState();
    }

    /**
     * Detaches listeners from this panel and the profile panel, stops any query or result thread,
     * and frees the SNMP helper's resources.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(profilePanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Reloads the profile selector from the device. It blocks the calling thread for the SNMP
     * round trip, with the cursor busy and the controls off.
     */
    public void queryProfileName(){
        setBusyCursor();
        setBtnState(false);
        clearProfileScreen();
        isProfileEmpty = false;

        String[] oids = {".1.3.6.1.2.1.10.94.1.1.14.1.1"};
        try {
            // A multi-row query of the single column. Each returned row is an array of varbinds,
            // and the value of the first one becomes a profile name in the selector.
            Object resultObject = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            // A null or SnmpNull result with no error string counts as an empty profile table and
            // sets isProfileEmpty. A timeout or error text is shown to the user instead, and the
            // flag stays false.
            if (resultObject == null || resultObject instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode()== SNMPUtil.TIMEOUT){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",  0);
                }else if(miniDslamUtil.getLastErrorString()!=null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),  0);
                }
                setNormalCursor();
                if(miniDslamUtil.getLastErrorString() == null){
                    isProfileEmpty = true;
                }
                // This early return skips setBtnState(true), so the controls stay disabled.
                // customInit re-enables them with setFailedBtnState unless isProfileEmpty is set.
                return;
            }
            else
            {
                SnmpVarBind[][] result = (SnmpVarBind[][])resultObject;
                String[][] resultValue = null;

                if(result!=null&&result.length>0){
                    resultValue = new String[result.length][1];

                    for(int  i = 0; i < resultValue.length; i++){
                        jComboBox4.addItem(result[i][0].getVariable().toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Looks up the card entry for the selected slot in the topology database and copies its
     * planned and online vendor types into the fields that run checks.
     */
    public void queryCardVenderType(){
        try {
            Properties prop =  new Properties();
            prop.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
            prop.setProperty("type", "LC");
            // The object name joins the managed object name, "_LC" and the one-based slot, so
            // managed object "node1" with slot index 1 gives "node1_LC2".
            prop.setProperty("name", po.getParameter("ManagedObjectName").toString()+"_LC"+String.valueOf(jComboBox2.getSelectedIndex()+1));

            Vector ret = topoAPI.getObjects("DslamAlarm", prop);
            // Anything other than exactly one match counts as a failure. Only the planned type is
            // reset to 1, but that is enough for run's first check to stop the test.
            if(ret.size() != 1)
            {
                cardPlannedVenderType = 1;
                // The exception is thrown only to reach the catch below, which prints it. Callers
                // never see it.
                throw new Exception("An exception occured in getCardPlannedVenderType()");
            }
            else
            {
                DslamAlarm dslamAlarm = (DslamAlarm)ret.get(0);
                cardPlannedVenderType = dslamAlarm.getPlannedVenderType();
                cardOnlineVenderType = dslamAlarm.getOnlineVenderType();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the per-run flags and starts run() on a new thread, so the event thread stays
     * responsive during the wait of up to 150 seconds. isOccupied is not reset here.
     */
    public void startQueryThread() {
        isTestEnd = false;
        isTimeout = false;
        queryThread = null;
        setResultThread = null;
        isCancelAction = false;

        queryThread = new Thread(this);
        queryThread.start();
    }
    
    /**
     * Setting isTestEnd ends run's wait loop at its next check. The interrupts break the
     * one-second sleeps in run and setResultMethod. Clearing isCancelAction means a later callback
     * is treated as a normal start result unless the caller sets the flag again.
     */
    public void stopQueryThread() {
        
        isTestEnd = true;

        if (setResultThread != null)
            setResultThread.interrupt();
        setResultThread = null;
        isCancelAction = false;
        
        if (queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }
    /**
     * Same as stopQueryThread but leaves the query thread running. run calls it from its own
     * thread when it times out.
     */
    public void stopSetResultThread() {

        isTestEnd = true;

        if (setResultThread != null)
            setResultThread.interrupt();
        setResultThread = null;
        isCancelAction = false;
    }

    /**
     * Runs on queryThread, one run per Start press. Each failure branch sets isTestEnd, restores
     * the buttons with setFailedBtnState and returns. A successful start leaves the rest of the
     * work to setResult and the result thread.
     */
    public void run() {

        setBusyCursor();
        setBtnState(false);
        clearScreen();

       //对板卡单板的版本进行确认
        queryCardVenderType();
        if((cardPlannedVenderType == 1) || (cardOnlineVenderType == 1))
        {
            isTestEnd = true;
            jTextField1.setText("No Entity");
            jTextArea1.setText("Entity type of "+ jComboBox2.getSelectedItem() + " is invalid!");
            setFailedBtnState();
            setNormalCursor();
            return;
        }
        else if((cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule) && (cardOnlineVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule))
        {
            //right to go on....
        }
        else
        {
            isTestEnd = true;
            jTextField1.setText("Wrong Entity Type");
            jTextArea1.setText("Entity type of "+ jComboBox2.getSelectedItem() +
                               " is wrong! "+
                               "Only ADSL Card is supported by this function. "+
                               "SHDSL Card is not supported.");
            setFailedBtnState();
            setNormalCursor();
            return;
        }

        //先看端口是否被占用
        interfaceID = getInterfaceID();
        int slotIndex = jComboBox2.getSelectedIndex()+1;
        // The first OID ends in slot*100 + 10000, so slot 3 gives a suffix of 10300. Only the
        // second value, the busy flag, is examined below.
        String[] oids = {".1.3.6.1.4.1.3646.1300.100.1.11.1.2."+String.valueOf(slotIndex*100+10000), ".1.3.6.1.4.1.3646.1300.100.2.1.4.4.0"};
        int occupied = 0;
        try {
            Object resultObject = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            // Cancel can be pressed during the blocking query. In that case setCancelAction has
            // already taken over the UI and the pending cancel, so this thread just leaves.
            if(isCancelAction) return;
            if (resultObject == null || resultObject instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                }

                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return;
            } else {
                SnmpVar[] result = (SnmpVar[]) resultObject;

                IfIndex.IfIndextoS_S_P(String.valueOf(interfaceID));

                // A value that is not an SnmpInt throws here. The catch below only prints it,
                // occupied stays 0, and the test goes ahead.
                occupied = ((SnmpInt)result[1]).intValue();
                // When the device is busy, the run stops but Cancel stays enabled.
                // cancelBtn_actionPerformed then sees isOccupied together with isTestEnd and
                // offers to reset the device.
                if(occupied == 1)
                {
                    isTestEnd = true;
                    isOccupied = true;
                    jTextField1.setText("Occupied");
                    jTextArea1.setText("The device is occupied now. " +
                                       "Please wait for it to be availble, or press the cancel button to reset it to be availble. "+
                                       "Attention! The cancel action will interupt the processing ADSL Loop Diagnosis of other users.");
                    setFailedBtnState();
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                else
                {
                    jTextField1.setText("Available");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(occupied != 1)
        {
            interfaceID = getInterfaceID();
            String profileName = (String) jComboBox4.getSelectedItem();
            logger.debug("Port InterfaceID: " + interfaceID);
            // Interface ID, profile name and the value 1 go out in one set. Its outcome arrives
            // asynchronously in setResult, and because isCancelAction is false, a SetResultThread
            // then polls the status.
            SnmpVar var[] = { new SnmpInt(interfaceID),
                              new SnmpString(profileName),
                              new SnmpInt(1)
                            };
            String[] oidstest = { ".1.3.6.1.4.1.3646.1300.100.2.1.4.1.0",
                                  ".1.3.6.1.4.1.3646.1300.100.2.1.4.2.0",
                                  ".1.3.6.1.4.1.3646.1300.100.2.1.4.3.0"
                                };
            try {
                miniDslamUtil.setValues(oidstest, var, SNMPUtil.SET_MULTIPLE_VALUE, "ADSLLoopDiagnosis");

                // Only drives the progress bar and detects the timeout. The result thread sets
                // isTestEnd when it finishes, and stopQueryThread interrupts or sets isTestEnd on
                // cancel.
                int waitTime = 0;
                //wait up to 150s for the result
                int totalTime = 150;
                for (waitTime=0; waitTime<=totalTime; ++waitTime) {
                    // Integer progress over 150 steps, so second 75 shows 50 percent and second
                    // 149 shows 99 percent.
                    int progress = 100*waitTime/totalTime;
                    if(!isTestEnd) jProgressBar1.setValue(progress);
                    if (isTestEnd) break;
                    // At second 150 both flags are set. The loop sleeps one more second and then
                    // exits with waitTime at 151, so a timeout takes about 151 seconds.
                    if(waitTime == totalTime) {
                        isTimeout = true;
                        isTestEnd = true;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                        break;
                    }
                }
            } catch (Exception e) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), e.toString());
                e.printStackTrace();
                stopQueryThread();
                setFailedBtnState();
                setNormalCursor();
            }
        }
        // On timeout, the result thread is stopped and the value 2 is written to the third start
        // OID, the same write setCancelAction makes.
        if(isTimeout){
            stopSetResultThread();
            setCancelActionBtnState(false);
            setBusyCursor();
            SnmpVar var[] = { new SnmpInt(2)
                            };
            String[] oids1 = { ".1.3.6.1.4.1.3646.1300.100.2.1.4.3.0"
                             };
            try {
                // Set before the write, so that the callback this set causes is handled by
                // setResult's cancel branch, which then reports the timeout.
                isCancelAction = true;
                miniDslamUtil.setValues(oids1, var, SNMPUtil.SET_MULTIPLE_VALUE, "ADSLLoopDiagnosis");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the SNMP helper with the outcome of each setValues call. The start set is handed
     * to a new SetResultThread, so the status polling and its sleeps do not run on the calling
     * thread.
     */
    public void setResult(ConfigResultEvent event) {
        if(!isCancelAction){
            setResultThread = new SetResultThread(this, event);
            setResultThread.start();
            logger.debug("setResultThread Start");
        }else{
            logger.debug("cancelAction Start");

            // The tables and status are cleared and the buttons reset before the result is
            // checked, so both the success and the failure path start from an empty screen.
            clearScreen();
            setFailedBtnState();

            Vector result = SNMPUtil.getConfigResult(event);

            if (SNMPUtil.isConfigSuccess(result)) {
                // isTimeout tells whether this cancel came from run's timeout or from the user.
                // Only a user cancel shows "Cancelled".
                if(isTimeout){
                    jTextField1.setText("Failed");
                    jTextArea1.setText(" Time out because device had no response to EMS. Perhaps the port of device has lost the connection with the CPE, or the port of device hasn't connected with a CPE.");
                }
                else
                    jTextField1.setText("Cancelled");
                setNormalCursor();
                // Only a successful cancel resets isCancelAction, isOccupied and the progress bar.
                // After a failed cancel, isOccupied stays set and Cancel can offer the reset
                // again.
                isCancelAction = false;
                isOccupied = false;
                jProgressBar1.setValue(0);
                logger.debug("cancelAction End");
            } else {
                if (SNMPUtil.isTimeOut(result)) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Cancel Result", "Time out. Maybe device is unreachable or SNMP community is read only.",  0);
                } else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return;
            }
        }
    }
    
    /**
     * Runs on the SetResultThread. It first checks that the start set itself succeeded, then polls
     * the status value and hands the outcome to getSuccessResult or getFailedResult. Every exit
     * that ends the test sets isTestEnd, which also stops run's wait loop.
     */
    public void setResultMethod(ConfigResultEvent event){

        Object resultObject = null;
        Object resultObject1 = null;

        Vector result1 = SNMPUtil.getConfigResult(event);
        // A rejected start set ends the test here, and the device status is never polled.
        if (!SNMPUtil.isConfigSuccess(result1)) {
            isTestEnd = true;
            if (SNMPUtil.isTimeOut(result1)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",  0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result1);
            }
            isTestEnd = true;
            setFailedBtnState();
            setNormalCursor();
            return;
        }

        // Polls the status OID once a second until it leaves 1 (in progress): 2 is success, 3 is
        // failure, 0 is no status. Any other value waits the same second. An interrupt
        // while sleeping exits the loop with the UI left as it is.
        while (true) {

            String oid1 = new String(".1.3.6.1.4.1.3646.1300.100.2.1.4.4.0");

            // An exception from queryValues is only printed. On the first pass resultObject1 is
            // still null and the toString below throws, which ends the thread in
            // SetResultThread.run. On a later pass, the previous reading is checked again.
            try {
                resultObject1 = miniDslamUtil.queryValues(oid1, SNMPUtil.QUERY_TYPE_SCALAR);
                if (resultObject1 == null || resultObject1 instanceof SnmpNull) {
                    isTestEnd = true;
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",  0);
                    } else {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),  0);
                    }
                    isTestEnd = true;
                    setFailedBtnState();
                    setNormalCursor();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(((SnmpVar)resultObject1).toString().equals("1")) {
                jTextField1.setText("On Process");
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    break;
                }
            } else if(((SnmpVar)resultObject1).toString().equals("2")){
                jTextField1.setText("Success");
                jProgressBar1.setValue(100);
                // The status text and a full progress bar are shown before the result queries.
                // Graph and Export are enabled only when every result query and parse succeeds.
                if(getSuccessResult()){
                    isTestEnd = true;
                    setBtnState(true);
                    setNormalCursor();
                    jProgressBar1.setValue(0);
                } else {
                    isTestEnd = true;
                    setFailedBtnState();
                    setNormalCursor();
                    jProgressBar1.setValue(0);
                }
                break;
            } else if(((SnmpVar)resultObject1).toString().equals("3")){
                jTextField1.setText("Failed");
                jProgressBar1.setValue(100);
                // The reason text is set by getFailedResult when its query works. Either way the
                // screen ends in the failed button state.
                if(getFailedResult()){
                    isTestEnd = true;
                    setFailedBtnState();
                    setNormalCursor();
                    jProgressBar1.setValue(0);
                } else {
                    isTestEnd = true;
                    setFailedBtnState();
                    setNormalCursor();
                    jProgressBar1.setValue(0);
                }
                break;
            } else if(((SnmpVar)resultObject1).toString().equals("0")){
                // Status 0 is treated like a failure: the reason code is read and shown, and the
                // screen ends in the failed state.
                jTextField1.setText("No Status");
                jProgressBar1.setValue(100);
                if(getFailedResult()){
                    isTestEnd = true;
                    setFailedBtnState();
                    setNormalCursor();
                    jProgressBar1.setValue(0);
                } else {
                    isTestEnd = true;
                    setFailedBtnState();
                    setNormalCursor();
                    jProgressBar1.setValue(0);
                }
                break;
            } else {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    break;
                }
            }
        }
    }
        
    /**
     * Called from the event thread when the user confirms a cancel. It stops both threads, locks
     * every control and writes the value 2. The outcome arrives in setResult's cancel branch,
     * which restores the buttons.
     */
    public boolean setCancelAction(){

        stopQueryThread();
        jProgressBar1.setValue(100);
        this.setCancelActionBtnState(false);
        setBusyCursor();
        
        SnmpVar var[] = { new SnmpInt(2)
                        };
        String[] oids = { ".1.3.6.1.4.1.3646.1300.100.2.1.4.3.0"
                        };
        try {
            // The order matters: stopQueryThread above clears isCancelAction, so the flag is set
            // again here before the write, or the callback would start a result thread instead.
            isCancelAction = true;
            miniDslamUtil.setValues(oids, var, SNMPUtil.SET_MULTIPLE_VALUE, "ADSLLoopDiagnosis");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Reads the finished results in four SNMP rounds: rate, magnitude, quiet line PSD and SNR.
     * Each round fills one table. A failed round shows the error, sets the failed state and
     * returns false before later tables are touched.
     */
    public boolean getSuccessResult(){

        //Get Rate, Attenuation, SNR Margin and Tx Power Of Downstream & Upstream
        String[] oids = {".1.3.6.1.4.1.3646.1300.100.2.1.4.6.0",
                         ".1.3.6.1.4.1.3646.1300.100.2.1.4.7.0",
                         ".1.3.6.1.4.1.3646.1300.100.2.1.4.8.0",
                         ".1.3.6.1.4.1.3646.1300.100.2.1.4.9.0",
                         ".1.3.6.1.4.1.3646.1300.100.2.1.4.10.0",
                         ".1.3.6.1.4.1.3646.1300.100.2.1.4.11.0",
                         ".1.3.6.1.4.1.3646.1300.100.2.1.4.12.0",
                         ".1.3.6.1.4.1.3646.1300.100.2.1.4.13.0",
                         ".1.3.6.1.4.1.3646.1300.100.2.1.4.14.0",
                         ".1.3.6.1.4.1.3646.1300.100.2.1.4.15.0",
                        };

        try {
            Object resultObject = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            if (resultObject == null || resultObject instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",  0);
                }else{
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),  0);
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return false;
            } else {
                SnmpVar[] result = (SnmpVar[]) resultObject;

                // The first five values fill the downstream column, rows 0 to 4, and the next five
                // the upstream column. The first three of each five are read as SnmpGauge and the
                // last two as SnmpInt, so another type throws.
                DefaultTableModel model1 = (DefaultTableModel) jTable1.getModel();

                //Get Rate Of Downstrem & Upstream
                model1.setValueAt(((SnmpGauge) result[0]).toString(), 0, 1);
                model1.setValueAt(((SnmpGauge) result[1]).toString(), 1, 1);
                model1.setValueAt(((SnmpGauge) result[2]).toString(), 2, 1);
                model1.setValueAt(((SnmpInt) result[3]).toString(), 3, 1);
                model1.setValueAt(((SnmpInt) result[4]).toString(), 4, 1);

                // result[5] to result[9] go to column 2, the upstream column, in the same row
                // order as result[0] to result[4].
                model1.setValueAt(((SnmpGauge) result[5]).toString(), 0, 2);
                model1.setValueAt(((SnmpGauge) result[6]).toString(), 1, 2);
                model1.setValueAt(((SnmpGauge) result[7]).toString(), 2, 2);
                model1.setValueAt(((SnmpInt) result[8]).toString(), 3, 2);
                model1.setValueAt(((SnmpInt) result[9]).toString(), 4, 2);

                String[] oids1 = {".1.3.6.1.4.1.3646.1300.100.2.1.4.16.0",
                                  ".1.3.6.1.4.1.3646.1300.100.2.1.4.17.0"
                                 };

                // Each of the next three rounds returns one octet string per direction. The byte
                // array of each string is passed to its own parser.
                Object resultObject1 = miniDslamUtil.queryValues(oids1, SNMPUtil.QUERY_TYPE_MULTI);
                if (resultObject1 == null || resultObject1 instanceof SnmpNull) {
                    if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",  0);
                    }else{
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),  0);
                    }
                    isTestEnd = true;
                    setFailedBtnState();
                    setNormalCursor();
                    return false;
                } else {
                    SnmpVar[] result1 = (SnmpVar[]) resultObject1;
                    DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
                    //Get Signal Magnitude Of Downstrem
                    String[] data_10 = getResultData1(result1[0].toBytes());
                    // Downstream magnitude fills column 2 of all 512 tone rows.
                    for(int i = 0; i < data_10.length; i++) {
                        model2.setValueAt(data_10[i], i, 2);
                    }
                    //Get Signal Magnitude Of Upstrem
                    String[] data_11 = getResultData2(result1[1].toBytes());
                    // The 64 upstream values fill column 1 of rows 0 to 63 only. The rows above
                    // keep their blank upstream cell.
                    for(int i = 0; i < data_11.length; i++) {
                        model2.setValueAt(data_11[i], i, 1);
                    }

                    //Get Quiet Line Noise Of Downstrem & Upstream
                    String[] oids2 = {".1.3.6.1.4.1.3646.1300.100.2.1.4.18.0",
                                      ".1.3.6.1.4.1.3646.1300.100.2.1.4.19.0"
                                     };

                    Object resultObject2 = miniDslamUtil.queryValues(oids2, SNMPUtil.QUERY_TYPE_MULTI);
                    if (resultObject2 == null || resultObject2 instanceof SnmpNull) {
                        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",  0);
                        }else{
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),  0);
                        }
                        isTestEnd = true;
                        setFailedBtnState();
                        setNormalCursor();
                        return false;
                    } else {
                        SnmpVar[] result2 = (SnmpVar[]) resultObject2;
                        DefaultTableModel model3 = (DefaultTableModel) jTable3.getModel();
                        //Get Quiet Line Noise Of Downstrem
                        String[] data_20 = getResultData3(result2[0].toBytes());
                        for(int i = 0; i < data_20.length; i++) {
                            model3.setValueAt(data_20[i], i, 2);
                        }
                        //Get Quiet Line Noise Of Upstrem
                        String[] data_21 = getResultData4(result2[1].toBytes());
                        for(int i = 0; i < data_21.length; i++) {
                            model3.setValueAt(data_21[i], i, 1);
                        }

                        //Get Signal SNR Of Downstrem & Upstream
                        String[] oids3 = {".1.3.6.1.4.1.3646.1300.100.2.1.4.20.0",
                                          ".1.3.6.1.4.1.3646.1300.100.2.1.4.21.0"
                                         };

                        Object resultObject3 = miniDslamUtil.queryValues(oids3, SNMPUtil.QUERY_TYPE_MULTI);
                        if (resultObject3 == null || resultObject3 instanceof SnmpNull) {
                            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",  0);
                            }else{
                                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),  0);
                            }
                            isTestEnd = true;
                            setFailedBtnState();
                            setNormalCursor();
                            return false;
                        } else {
                            SnmpVar[] result3 = (SnmpVar[]) resultObject3;
                            DefaultTableModel model4 = (DefaultTableModel) jTable4.getModel();
                            //Get Signal SNR Of Downstrem
                            String[] data_30 = getResultData5(result3[0].toBytes());
                            for(int i = 0; i < data_30.length; i++) {
                                model4.setValueAt(data_30[i], i, 2);
                            }
                            //Get Signal SNR Of Upstrem
                            String[] data_31 = getResultData6(result3[1].toBytes());
                            for(int i = 0; i < data_31.length; i++) {
                                model4.setValueAt(data_31[i], i, 1);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Covers cast failures and byte arrays shorter than a parser expects. This path
            // returns false without resetting the buttons itself, and setResultMethod applies the
            // failed state.
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Turns 1024 bytes into 512 per-tone values. It reads big-endian pairs, so tone j uses bytes
     * 2j and 2j+1, and computes 6.0 - (256*high + low)/10, rounded to one decimal. An array
     * shorter than 1024 bytes throws ArrayIndexOutOfBoundsException.
     */
    public String[] getResultData1(byte [] data) {
        int tmpData[] = new int[1024];

        for(int  i = 0; i < tmpData.length; i++){
            tmpData[i] = Integer.parseInt(Byte.toString(data[i]));

            // Java bytes are signed, so adding 256 restores the unsigned value. For example, byte
            // -1 becomes 255.
            if(tmpData[i] < 0){
                tmpData[i] = tmpData[i] + 256;
            }
        }

        String[] resultData = new String[512];

        for(int  j = 0; j < resultData.length; j++){
            // The pair 3 and 255, raw value 1023, marks a tone with no value and is shown as "NA".
            if(tmpData[2*j] == 3 && tmpData[2*j+1] == 255){
                resultData[j] = "NA";
            }else{
                // Example: bytes 1 and 44 give 300, and 6.0 - 30.0 = -24.0. Bytes 0 and 60 give
                // 60, which yields 0.0.
                float resultData1 = (float)(6.0-((float)(256*tmpData[2*j]+tmpData[2*j+1])/10));
                // Multiplying by 10, rounding and dividing by 10.0 keeps one decimal, so -23.96
                // becomes -24.0.
                resultData[j] = String.valueOf((float)(Math.round(resultData1*10)/10.0));
            }
        }

        return resultData;
    }

    /**
     * Same conversion as getResultData1 for the upstream side: 128 bytes become 64 values, with
     * the pair 3 and 255 shown as "NA".
     */
    public String[] getResultData2(byte [] data) {
        int tmpData[] = new int[128];

        for(int  i = 0; i < tmpData.length; i++){
            tmpData[i] = Integer.parseInt(Byte.toString(data[i]));

            if(tmpData[i] < 0){
                tmpData[i] = tmpData[i] + 256;
            }
        }

        String[] resultData = new String[64];

        for(int  j = 0; j < resultData.length; j++){
            if(tmpData[2*j] == 3 && tmpData[2*j+1] == 255){
                resultData[j] = "NA";
            }else{
                float resultData1 = (float)(6.0-((float)(256*tmpData[2*j]+tmpData[2*j+1])/10));
                resultData[j] = String.valueOf((float)(Math.round(resultData1*10)/10.0));
            }
        }

        return resultData;
    }

    /**
     * One byte per tone for 512 tones. The value is -23.0 - byte/2, so byte 100 gives -73.0 and
     * byte 1 gives -23.5. A byte of 255 is shown as "NA".
     */
    public String[] getResultData3(byte [] data) {
        int tmpData[] = new int[512];

        for(int  i = 0; i < tmpData.length; i++){
            tmpData[i] = Integer.parseInt(Byte.toString(data[i]));

            if(tmpData[i] < 0){
                tmpData[i] = tmpData[i] + 256;
            }
        }

        String[] resultData = new String[512];

        for(int  j = 0; j < resultData.length; j++){
            if(tmpData[j] == 255){
                resultData[j] = "NA";
            }else{
                float resultData1 = (float)(-23.0-(tmpData[j]/2.0F));
                resultData[j] = String.valueOf((float)(Math.round(resultData1*10)/10.0));
            }
        }

        return resultData;
    }

    /**
     * Upstream form of getResultData3: 64 bytes, the same -23.0 - byte/2 formula and the same 255
     * sentinel.
     */
    public String[] getResultData4(byte [] data) {
        int tmpData[] = new int[64];

        for(int  i = 0; i < tmpData.length; i++){
            tmpData[i] = Integer.parseInt(Byte.toString(data[i]));

            if(tmpData[i] < 0){
                tmpData[i] = tmpData[i] + 256;
            }
        }

        String[] resultData = new String[64];

        for(int  j = 0; j < resultData.length; j++){
            if(tmpData[j] == 255){
                resultData[j] = "NA";
            }else{
                float resultData1 = (float)(-23.0-(tmpData[j]/2.0F));
                resultData[j] = String.valueOf((float)(Math.round(resultData1*10)/10.0));
            }
        }

        return resultData;
    }

    /**
     * 512 single-byte SNR values computed as -32.0 + byte/2, so byte 80 gives 8.0 and byte 0 gives
     * -32.0. No byte is mapped to "NA" here.
     */
    public String[] getResultData5(byte [] data) {
        int tmpData[] = new int[512];

        for(int  i = 0; i < tmpData.length; i++){
            tmpData[i] = Integer.parseInt(Byte.toString(data[i]));

            if(tmpData[i] < 0){
                tmpData[i] = tmpData[i] + 256;
            }
        }

        String[] resultData = new String[512];

        for(int  j = 0; j < resultData.length; j++){
            float resultData1 = (float)(-32.0+(tmpData[j]/2.0F));
            resultData[j] = String.valueOf((float)(Math.round(resultData1*10)/10.0));
        }

        return resultData;
    }

    /**
     * 64 upstream SNR values with the formula of getResultData5.
     */
    public String[] getResultData6(byte [] data) {
        int tmpData[] = new int[64];

        for(int  i = 0; i < tmpData.length; i++){
            tmpData[i] = Integer.parseInt(Byte.toString(data[i]));

            if(tmpData[i] < 0){
                tmpData[i] = tmpData[i] + 256;
            }
        }

        String[] resultData = new String[64];

        for(int  j = 0; j < resultData.length; j++){
            float resultData1 = (float)(-32.0+(tmpData[j]/2.0F));
            String ss = String.valueOf((float)(Math.round(resultData1*10)/10.0));
            // Byte 255 gives -32.0 + 127.5 = 95.5, so this string test marks exactly that byte as
            // "NA".
            if(ss.equals("95.5"))
                resultData[j] = "NA";
            else
                resultData[j] = ss;
        }

        return resultData;
    }

    /**
     * Reads the failure reason code and writes its text into the reason area, with the raw value
     * for unknown codes. It returns false only when the query fails or throws. An unknown code
     * still returns true.
     */
    public boolean getFailedResult(){
        String oid2 = new String(".1.3.6.1.4.1.3646.1300.100.2.1.4.5.0");

        try {
            Object resultObject = miniDslamUtil.queryValues(oid2, SNMPUtil.QUERY_TYPE_SCALAR);
            if (resultObject == null || resultObject instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",  0);
                }else{
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),  0);
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return false;
            } else {
                if(((SnmpVar)resultObject).toString().equals("1")){
                    jTextArea1.setText("IfIndex is not invalid.");
                }else if(((SnmpVar)resultObject).toString().equals("2")){
                    jTextArea1.setText("Used profile does not exist or is inactive.");
                }else if(((SnmpVar)resultObject).toString().equals("3")){
                    jTextArea1.setText("Line card does not exist.");
                }else if(((SnmpVar)resultObject).toString().equals("4")){
                    jTextArea1.setText("HWAPI return error.");
                }else if(((SnmpVar)resultObject).toString().equals("5")){
                    jTextArea1.setText("Cancelled by user.");
                }else if(((SnmpVar)resultObject).toString().equals("6")){
                    jTextArea1.setText("Line initialization fail.");
                }else if(((SnmpVar)resultObject).toString().equals("7")){
                    jTextArea1.setText("No atu-r is detected.");
                }else if(((SnmpVar)resultObject).toString().equals("8")){
                    jTextArea1.setText("Line doesn't enter show-time state.");
                }else if(((SnmpVar)resultObject).toString().equals("9")){
                    jTextArea1.setText("Timeout, result is not available.");
                }else if(((SnmpVar)resultObject).toString().equals("10")){
                    jTextArea1.setText("Port monitoring is performing, loop diag can not perform at the same time.");
                }else{
                    jTextArea1.setText("Unknown Fail Reason: " + ((SnmpVar)resultObject).toString());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Reads the settings of the selected profile in one multi-OID query and loads them into the
     * profile panel's controls. It returns false on a query error or any parse or cast failure,
     * and re-enables Details on every exit.
     */
    public boolean showProfile(){
        String profileName = (String) jComboBox4.getSelectedItem();
        profilePanel.profileNameTF.setText(profileName);
        String[] oids = {".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(profileName)
                        };

        // Every OID ends with the profile name turned into an OID index by SNMPUtil.strToOid. The
        // .14.1.15 and .14.1.29 columns each appear twice, at positions 0 and 20 and at 1 and 25.
        String[] oids1 = {".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.5."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.8."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.4."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.7."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.6."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.19."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.22."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.18."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.21."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.20."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.9."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.10."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.23."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.24."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.11."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.12."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.13."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.14."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.25."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.26."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.27."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.28."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.1."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.2."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.2.1.10.94.1.1.14.1.2."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.4."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.5."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.6."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.7."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.8."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.9."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.10."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.11."+SNMPUtil.strToOid(profileName),
                          ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.12."+SNMPUtil.strToOid(profileName),
                        };

        setBusyCursor();
        showBtn.setEnabled(false);

        try {
            Object resultObject = miniDslamUtil.queryValues(oids1, SNMPUtil.QUERY_TYPE_MULTI);
            if (resultObject == null || resultObject instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",  0);
                }else{
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),  0);
                }
                showBtn.setEnabled(true);
                profilePanel.cancelBtn.setEnabled(true);
                setNormalCursor();
                return false;
            } else {
                SnmpVar[] result = (SnmpVar[]) resultObject;

                // Index 28 of result matches the 29th OID in oids1, the .94.3.1.22.1.1 line type column;
                // index 29 is the .94.1.1.14.1.2 rate mode column.
                // Every result[n] below depends on the exact order of oids1, so reordering that
                // array breaks this mapping.
                int mode = ((SnmpInt)result[28]).intValue();

                // Values 1, 2 and 3 select one of three radio buttons and fire its handler, so the
                // panel updates its dependent controls. Any other value leaves the radio group as
                // it was.
                int L0Time = ((SnmpInt)result[29]).intValue();
                if(L0Time == 1) {
                    profilePanel.jRadioButton3.setSelected(true);
                    profilePanel.jRadioButton3_actionPerformed(null);
                } else if(L0Time == 2) {
                    profilePanel.jRadioButton4.setSelected(true);
                    profilePanel.jRadioButton4_actionPerformed(null);
                } else if(L0Time == 3) {
                    profilePanel.jRadioButton5.setSelected(true);
                    profilePanel.jRadioButton5_actionPerformed(null);
                }

                // These four values are divided by 1000 with integer division, so 8000000 shows as
                // 8000 and 1536 as 1.
                profilePanel.jSpinner1.setValue(new Integer(Integer.parseInt(result[21].toString())/1000));
                profilePanel.jSpinner2.setValue(new Integer(Integer.parseInt(result[23].toString())/1000));
                profilePanel.jSpinner4.setValue(new Integer(Integer.parseInt(result[16].toString())/1000));
                profilePanel.jSpinner5.setValue(new Integer(Integer.parseInt(result[18].toString())/1000));

                profilePanel.jSpinner9.setValue(new Integer(result[2].toString()));
                profilePanel.jSpinner10.setValue(new Integer(result[3].toString()));
                profilePanel.jSpinner11.setValue(new Integer(result[4].toString()));
                profilePanel.jSpinner12.setValue(new Integer(result[5].toString()));
                profilePanel.jSpinner13.setValue(new Integer(result[6].toString()));
                profilePanel.jSpinner16.setValue(new Integer(result[7].toString()));
                profilePanel.jSpinner17.setValue(new Integer(result[8].toString()));
                profilePanel.jSpinner18.setValue(new Integer(result[9].toString()));
                profilePanel.jSpinner19.setValue(new Integer(result[10].toString()));
                profilePanel.jSpinner20.setValue(new Integer(result[11].toString()));
                profilePanel.jSpinner7.setValue(new Integer(result[12].toString()));
                profilePanel.jSpinner8.setValue(new Integer(result[13].toString()));
                profilePanel.jSpinner14.setValue(new Integer(result[14].toString()));
                profilePanel.jSpinner15.setValue(new Integer(result[15].toString()));

                profilePanel.jSpinner22.setValue(new Integer(result[26].toString()));
                profilePanel.jSpinner21.setValue(new Integer(result[27].toString()));

                // Only "0" and "1" change the radio pair. Any other value leaves the previous
                // choice in place.
                if(result[30].toString().equals("0")) {
                    profilePanel.jRadioButton7.setSelected(true);
                    profilePanel.jRadioButton7_actionPerformed(null);
                } else if(result[30].toString().equals("1")) {
                    profilePanel.jRadioButton6.setSelected(true);
                    profilePanel.jRadioButton6_actionPerformed(null);
                }

                profilePanel.jSpinner23.setValue(new Integer(Integer.parseInt(result[31].toString())/1000));
                profilePanel.jSpinner24.setValue(new Integer(Integer.parseInt(result[32].toString())/1000));
                profilePanel.jSpinner25.setValue(new Integer(result[34].toString()));
                profilePanel.jSpinner26.setValue(new Integer(result[33].toString()));

                // Zero selects the reject radio, and every other value selects accept.
                if(Integer.parseInt(result[35].toString()) == 0)
                    profilePanel.CPEL3StateRequestRejectRadio.setSelected(true);
                else
                    profilePanel.CPEL3StateRequestAcceptRadio.setSelected(true);

                // The raw values are used directly as combo indices, so a value outside the
                // combo's range throws and the method returns false from the catch.
                profilePanel.jComboBox2.setSelectedIndex(Integer.parseInt(result[36].toString()));

                profilePanel.jComboBox1.setSelectedIndex(Integer.parseInt(result[37].toString()));

                // Mode 3 and mode 2 select their radio buttons and load spinners 6 and 3 from
                // result[20] and result[25]. Any other mode leaves those controls unchanged.
                if(mode == 3) {
                    profilePanel.jRadioButton1.setSelected(true);
                    profilePanel.jRadioButton1_actionPerformed(null);
                    profilePanel.jSpinner6.setValue(new Integer(result[20].toString()));
                    profilePanel.jSpinner3.setValue(new Integer(result[25].toString()));

                }else if(mode == 2){
                    profilePanel.jRadioButton2.setSelected(true);
                    profilePanel.jRadioButton2_actionPerformed(null);
                    profilePanel.jSpinner6.setValue(new Integer(result[20].toString()));
                    profilePanel.jSpinner3.setValue(new Integer(result[25].toString()));
                }

                int standardTemplateFlag = Integer.parseInt(result[38].toString());

                lineStandardDataAccess(standardTemplateFlag);
                // The check boxes take the flags in reverse order: jCheckBox1 shows the bit worth
                // 1 and jCheckBox8 the bit worth 128.
                profilePanel.jCheckBox1.setSelected(lineStandardFlags[7]);
                profilePanel.jCheckBox2.setSelected(lineStandardFlags[6]);
                profilePanel.jCheckBox3.setSelected(lineStandardFlags[5]);
                profilePanel.jCheckBox4.setSelected(lineStandardFlags[4]);
                profilePanel.jCheckBox5.setSelected(lineStandardFlags[3]);
                profilePanel.jCheckBox6.setSelected(lineStandardFlags[2]);
                profilePanel.jCheckBox7.setSelected(lineStandardFlags[1]);
                profilePanel.jCheckBox8.setSelected(lineStandardFlags[0]);
                // lineStandardDataAccess only ever sets flags to true, so clearing them here keeps
                // one profile's bits out of the next call.
                for(int  i = 0; i < lineStandardFlags.length; i++){
                    lineStandardFlags[i] = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showBtn.setEnabled(true);
            profilePanel.cancelBtn.setEnabled(true);
            setNormalCursor();
            return false;
        }

        showBtn.setEnabled(true);
        profilePanel.cancelBtn.setEnabled(true);
        setNormalCursor();

        return true;
    }

    /**
     * Splits the low eight bits of standardTemplateFlag into lineStandardFlags, from the largest
     * bit down. For example, 5 skips the 128 to 8 checks, sets index 5 for 4, and leaves 1, which
     * sets index 7. A value of 256 or more fails the first check and sets no flag.
     */
    private void lineStandardDataAccess(int standardTemplateFlag){
        int remainder = standardTemplateFlag;
        if(remainder/128 == 1){
            lineStandardFlags[0] = true;
            remainder = remainder - 128;
        }
        if(remainder/64 == 1){
            lineStandardFlags[1] = true;
            remainder = remainder - 64;
        }
        if(remainder/32 == 1){
            lineStandardFlags[2] = true;
            remainder = remainder - 32;
        }
        if(remainder/16 == 1){
            lineStandardFlags[3] = true;
            remainder = remainder - 16;
        }
        if(remainder/8 == 1){
            lineStandardFlags[4] = true;
            remainder = remainder - 8;
        }
        if(remainder/4 == 1){
            lineStandardFlags[5] = true;
            remainder = remainder - 4;
        }
        if(remainder/2 == 1){
            lineStandardFlags[6] = true;
            remainder = remainder - 2;
        }
        if(remainder/1 == 1){
            lineStandardFlags[7] = true;
            remainder = remainder - 1;
        }
    }

    /**
     * Details is disabled first, so a second press cannot start another query. showProfile
     * re-enables it. The modal dialog blocks here until its Cancel hides it.
     */
    public void showBtn_actionPerformed(ActionEvent e) {
        showBtn.setEnabled(false);
        if(showProfile()) {
            initProflieDialog();
            profileDlg.setTitle("ADSL Line Profile");
            profileDlg.setVisible(true);
        }
    }

    /**
     * Start starts the query thread and returns at once. run then disables the controls itself.
     */
    public void startBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Cancel is disabled while the confirmation is shown, and No turns it back on. A Yes while
     * neither a test is running nor the device is busy sends nothing and leaves Cancel off.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        cancelBtn.setEnabled(false);
        String msg = "";
        int status = 0;
        // A finished run that found the device busy gets the warning about interrupting another
        // operation. A running test gets the ordinary question.
        if(isOccupied && isTestEnd){
            msg = "Are you sure to interrupt the processing operation on this device!";
            status = JOptionPane.WARNING_MESSAGE;
        }else{
            msg = "Are you sure to cancel the processing xDSL Loop Diagnosis?";
            status = JOptionPane.QUESTION_MESSAGE;
        }

        int confirmNumber = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), msg, "Cancel", JOptionPane.YES_NO_OPTION, status, null);
        if (confirmNumber != JOptionPane.YES_OPTION) {
            cancelBtn.setEnabled(true);
        } else if(!isTestEnd || isOccupied){
            setCancelAction();
        }
    }

    /**
     * Charts the magnitude, quiet line PSD and SNR tables in a modal dialog. The card and port
     * labels come from cardIndex and portIndex, which reflect the last run or, before any run, the
     * properties read in customInit.
     */
    public void graphBtn_actionPerformed(ActionEvent e) {
        try {
            DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
            DefaultTableModel model3 = (DefaultTableModel) jTable3.getModel();
            DefaultTableModel model4 = (DefaultTableModel) jTable4.getModel();

            // getDataVector returns the models' own row vectors, so the chart reads the same rows
            // the tables show.
            Vector v2 = (Vector) model2.getDataVector();
            Vector v3 = (Vector) model3.getDataVector();
            Vector v4 = (Vector) model4.getDataVector();

            JDialog dlg = new JDialog(UIUtil.getFrame(this));
            xDSLLoopDiagnosisChart adslTestChart = new xDSLLoopDiagnosisChart();
            adslTestChart.setPreferredSize(new Dimension(1024, 650));
            dlg.setContentPane(adslTestChart);
            dlg.pack();
            dlg.setModal(true);
            adslTestChart.paintChart(v2, v3, v4, new Card(Integer.parseInt(cardIndex)), new Port(Integer.parseInt(portIndex)));
            UIUtil.centerWindow(dlg);
            dlg.setVisible(true);
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Exports only the table on the selected tab. The data starts with one row of column names
     * followed by every table row. An index outside 0 to 3 exports nothing but still shows the
     * dialog.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog ed = ExportDialog.getInstance(UIUtil.getWindow(this));
        Vector v_header = new Vector();
        Vector v_data = new Vector();
        if(jTabbedPane1.getSelectedIndex() == 0) {
            ed.addExportHeader("Title", "ADSL Loop Diagnosis - Rate");
            ed.addDefaultExportHeader(props);
            DefaultTableModel model1 = (DefaultTableModel) jTable1.getModel();
            Vector v1 = (Vector) model1.getDataVector();
            for(int i = 0; i < model1.getColumnCount(); i++) {
                v_header.add(model1.getColumnName(i));
            }
            v_data.add(v_header);
            for(int i = 0; i < v1.size(); i++) {
                v_data.add(v1.get(i));
            }
            ed.setExportData(v_data);
        } else if(jTabbedPane1.getSelectedIndex() == 1) {
            ed.addExportHeader("Title", "ADSL Loop Diagnosis - Magnitude");
            ed.addDefaultExportHeader(props);
            DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
            Vector v2 = (Vector) model2.getDataVector();
            for(int i = 0; i < model2.getColumnCount(); i++) {
                v_header.add(model2.getColumnName(i));
            }
            v_data.add(v_header);
            for(int i = 0; i < v2.size(); i++) {
                v_data.add(v2.get(i));
            }
            ed.setExportData(v_data);
        } else if(jTabbedPane1.getSelectedIndex() == 2) {
            ed.addExportHeader("Title", "ADSL Loop Diagnosis - Quite Line PSD");
            ed.addDefaultExportHeader(props);
            DefaultTableModel model3 = (DefaultTableModel) jTable3.getModel();
            Vector v3 = (Vector) model3.getDataVector();
            for(int i = 0; i < model3.getColumnCount(); i++) {
                v_header.add(model3.getColumnName(i));
            }
            v_data.add(v_header);
            for(int i = 0; i < v3.size(); i++) {
                v_data.add(v3.get(i));
            }
            ed.setExportData(v_data);
        } else if(jTabbedPane1.getSelectedIndex() == 3) {
            ed.addExportHeader("Title", "ADSL Loop Diagnosis - SNR");
            ed.addDefaultExportHeader(props);
            DefaultTableModel model4 = (DefaultTableModel) jTable4.getModel();
            Vector v4 = (Vector) model4.getDataVector();
            for(int i = 0; i < model4.getColumnCount(); i++) {
                v_header.add(model4.getColumnName(i));
            }
            v_data.add(v_header);
            for(int i = 0; i < v4.size(); i++) {
                v_data.add(v4.get(i));
            }
            ed.setExportData(v_data);
        }

        ed.setVisible(true);
    }

    /**
     * Enter on a focused button acts as a click, but only while the button is enabled, so a locked
     * control cannot be triggered from the keyboard.
     */
    void startBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && startBtn.isEnabled()){
            startBtn.doClick();
        }
    }

    void cancelBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()){
            cancelBtn.doClick();
        }
    }

    void graphBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && graphBtn.isEnabled()){
            graphBtn.doClick();
        }
    }

    void exportBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()){
            exportBtn.doClick();
        }
    }

    void showBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && showBtn.isEnabled()){
            showBtn.doClick();
        }
    }


    /**
     * Worker started by setResult for each start set. It runs setResultMethod, so the status
     * polling and its one-second sleeps stay off the thread that delivered the callback.
     * stopSetResultThread interrupts it.
     */
    static class SetResultThread extends Thread{
        private final xDSLLoopDiagnosis_Screen screen;
        private ConfigResultEvent event;

        public SetResultThread(xDSLLoopDiagnosis_Screen screen, ConfigResultEvent event) {
            super();
            this.screen = screen;
            this.event = null;
            this.event = event;
        }

        public void run() {
            try {
                screen.setResultMethod(event);
            }catch(Exception e){
                e.printStackTrace();
            }
            // Logged after setResultMethod returns or throws, so every thread started by setResult
            // logs its end.
            screen.logger.debug("setResultThread End");
        }
    }
}
