/*
 * Runs a loop-diagnosis test on one line port of a network device over SNMP and shows the results
 * in four tables: a rate summary and three 512-row per-tone tables. The host calls setProperties
 * and then customInit, which loads the profile list from the device and preselects card and port.
 * Start launches run() on a worker thread. run() checks the card type, checks whether the device
 * is busy, writes the port, profile and start command, and then shows a 150-second progress bar.
 * When the write is confirmed, setResult starts a SetResultThread that polls the test status and,
 * on success, decodes the byte-array results into the tables. Shared boolean flags (isTestEnd,
 * isCancelAction, isTimeout, isOccupied) coordinate the worker threads, the cancel path and the
 * button states.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;

/**
 * Implements the host lifecycle (setProperties, customInit, destroy) through CustomInterface.
 * Runnable is the body of the per-test queryThread, and ConfigResultListener receives the outcome
 * of every setValues call made through miniDslamUtil. Both start and cancel writes report back
 * through the same setResult callback, so the isCancelAction flag decides how each result is read.
 */
public class xDSLLoopDiagnosis_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener{
    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
    /**
     * Receives the host properties in setProperties and is handed to miniDslamUtil in customInit.
     * queryCardVenderType reads ManagedObjectName from it.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Scratch bits for the line-standard value shown in the profile dialog, one per bit from 128
     * (index 0) down to 1 (index 7). lineStandardDataAccess only ever sets entries to true, so
     * showProfile clears them after each use.
     */
    private boolean lineStandardFlags[]={false,false,false,false,false,false,false,false};
    /**
     * Does every SNMP query and write for this screen. It is built in jbInit and registered with
     * this panel as its config result listener, so results of setValues arrive in setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Worker thread running run(). A new one is created for each Start, and stopQueryThread
     * interrupts it, which ends run's one-second progress sleep.
     */
    private Thread queryThread = null;
    /**
     * Polling thread started by setResult after the start command is accepted. Interrupting it
     * makes setResultMethod return at its next sleep.
     */
    private SetResultThread setResultThread = null;
    /**
     * Set to true by whichever thread finishes, fails or cancels the test. run's progress loop
     * checks it every second and stops once it is true. startQueryThread resets it to false.
     */
    private boolean isTestEnd=false;
    /**
     * Set by queryProfileName when the device returns no profile rows and reports no error.
     * customInit then shows a warning and leaves all controls disabled.
     */
    private boolean isProfileEmpty=false;
    /**
     * When true, the next setResult call is treated as the answer to a cancel write (status 2)
     * instead of a start write. It also makes run return quietly if the user cancels during the
     * availability query.
     */
    private boolean isCancelAction=false;
    /**
     * Set when run's progress loop reaches its 150th second without the test ending. It makes
     * setResult report "Failed" with a timeout explanation instead of "Cancelled".
     */
    private boolean isTimeout = false;
    /**
     * Set when the device reports a test already in progress. It lets cancelBtn_actionPerformed
     * send a cancel even though isTestEnd is true, and it changes the confirm message to a
     * warning.
     */
    private boolean isOccupied=false;
    /**
     * Port identifier written to the device, computed by getInterfaceID as card * 100 + port, e.g.
     * 312 for card 3, port 12.
     */
    private int interfaceID=0;
    /**
     * Card and port numbers as text. They are first read from the host properties and then
     * overwritten by each getInterfaceID call, so graphBtn_actionPerformed labels the chart with
     * the last tested port rather than the current combo selection.
     */
    private String cardIndex ;
    private String portIndex ;
    /**
     * Host properties kept for customInit and for the default export headers. They must be set
     * before customInit, which reads from them without a null check.
     */
    private Properties props=null;
    /**
     * Created in customInit, because it needs the frame that contains this panel. Until then the
     * profilePanel cancel listener and showBtn cannot use it.
     */
    private JDialog profileDlg = null;
    /**
     * Read-only profile editor reused on every Details click. showProfile fills its fields from
     * the device, and jbInit hides its OK button and locks the name field.
     */
    private XDSLLineProfile profilePanel=new XDSLLineProfile();
    private TopoAPI topoAPI =ClientAPIUtil.getTopoAPI();
    /**
     * The value 1 means unknown: queryCardVenderType resets both fields to 1 when the card lookup
     * fails, and run treats 1 in either field as "No Entity".
     */
    private int cardPlannedVenderType=1;
    private int cardOnlineVenderType=1;

    /**
     * Leaves applet null. jbInit passes that null to the SNMPUtil constructor.
     */
    public xDSLLoopDiagnosis_Screen() {
        super();
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param applet
     */
    public xDSLLoopDiagnosis_Screen(Applet applet) {
        // Stored before jbInit, because jbInit hands the applet to the SNMPUtil constructor.
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Main method for local testing
     * @param args
     */
    public static void main(String[] args) {
        // Standalone test harness: shows the panel in an 800x600 frame, then lets
        // SNMPUtil.initForTest prepare the panel for use without a host.
        JFrame frame = new JFrame();
        frame.setTitle("ADSL Loop Diagnosis Screen");
        frame.setSize(800, 600);
        xDSLLoopDiagnosis_Screen me = new xDSLLoopDiagnosis_Screen();
        frame.getContentPane().add(me);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(me);
    }

    Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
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
    JLabel jLabel5= new JLabel();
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
    /**
     * The four tables match the tab order in jTabbedPane1: rate (tab 0), magnitude (1), quiet line
     * PSD (2) and SNR (3). exportBtn_actionPerformed relies on this order when it picks the table
     * from the selected tab index.
     */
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
        // Each button gets a key listener alongside its action listener, so pressing Enter on a
        // focused, enabled button clicks it (see the *_keyReleased methods).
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
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel3.add(jPanel10, BorderLayout.EAST);
        this.add(jPanel3,  new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jScrollPane1.getViewport().add(jTextArea1, null);
        jTabbedPane1.add(jPanel8, "Rate");
        jScrollPane2.getViewport().add(jTable1, null);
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
        jPanel14.add(jProgressBar1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
        jPanel4.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel6.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jComboBox4, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(showBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jTextField1, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        // A gridwidth and gridheight of 0 equal GridBagConstraints.REMAINDER, so the
        // failure-reason area fills the rest of the row and column. ipady 50 gives it extra
        // height.
        jPanel6.add(jScrollPane1, new GridBagConstraints(1, 2, 0, 0, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 0, 50));
        jPanel10.add(graphBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel10.add(exportBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel5.add(jLabel7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        // The negative top inset and the SOUTH/NORTH anchors pull Start and Cancel toward each
        // other in the middle of their column.
        jPanel7.add(startBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(-15, 10, 20, 10), 0, 0));
        jPanel7.add(cancelBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0
                ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(-15, 10, 20, 10), 0, 0));
        jPanel4.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jComboBox2, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jLabel3, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jComboBox3, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // Disables every control until customInit has loaded the profile list and chosen the state
        // that fits it.
        setCancelActionBtnState(false);
        // The shelf combo holds only "1" and is hidden below, so only the card (1 to 14) and port
        // (1 to 48) combos choose the target. Their selected index + 1 is the card or port number
        // used everywhere else.
        jComboBox1.addItem("1");
        for (int i =1; i <= 14; i++)
            jComboBox2.addItem(new Card(i));
        for (int i =1; i <= 48; i++)
            jComboBox3.addItem(new Port(i));
        jLabel1.setVisible(false);
        jComboBox1.setVisible(false);
        // The three per-tone tables share one layout of 512 rows, so the same initialisation and
        // clearing code serves all of them.
        initRateTable(jTable1);
        initCfgTable(jTable2);
        initCfgTable(jTable3);
        initCfgTable(jTable4);
        profilePanel.profileNameTF.setEditable(false);
        profilePanel.okBtn.setVisible(false);
        // Closing the profile dialog only hides it, because the same dialog and panel are reused
        // on every Details click.
        profilePanel.cancelBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                profileDlg.setVisible(false);
            }
        });

        UIUtil.setAllComponentFont(this);
        // miniDslamUtil is created here, after the applet field is set, and this panel is
        // registered as its result listener. Without that registration setResult is never called
        // and the test never gets past the progress bar.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Prepares the shared profile dialog as a modal 600x500 window on the panel's first tab. It
     * runs once in customInit and again before each display. Adding profilePanel again to the same
     * content pane does not duplicate it, because AWT removes a component from its current parent
     * before adding it.
     */
    void initProflieDialog()
    {
        profilePanel.jTabbedPane1.setSelectedIndex(0);
        profileDlg.getContentPane().add(profilePanel);
        profileDlg.setModal(true);
        profileDlg.pack();
        profileDlg.setSize(600,500);
        UIUtil.centerWindow(profileDlg);
    }

    /**
     * Builds the five-row rate summary with Downstream and Upstream columns filled with "--". The
     * model is set before the columns are added because the columns are added to that model.
     */
    void initRateTable(JTable table)
    {
        table.setModel(new RateTableModel());
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("Item");
        model.addColumn("Downstream");
        model.addColumn("Upstream");
        String[] ites ={
            "Attainable Rate (bps)",
            "Loop Attenuation (0.1dB)",
            "Signal Attenuation (0.1dB)",
            "SNR Margin (0.1dB)",
            "Tx Power (0.1dBm)",
        };
        Vector aVector = null;

        for (int i = 0; i < ites.length; i++) {
            // Row order must stay as listed, because getSuccessResult writes the ten rate values
            // by fixed row index: results 0–4 go to the Downstream column and 5–9 to the Upstream
            // column of rows 0–4.
            model.addRow(new String[] { ites[i], "--", "--" });

        }

    }

    class RateTableModel extends DefaultTableModel {
        public boolean isCellEditable(int row, int col) {
            return false; // 不允許修改模型
        }
    }

    /**
     * Builds a 512-row per-tone table with columns Tone, Upstream and Downstream. Only tones 0–63
     * get an Upstream placeholder "--", because the upstream decoders (getResultData2, 4, 6)
     * return 64 values while the downstream ones return 512.
     */
    void initCfgTable(JTable table)
    {
        table.setModel(new CfgTableModel());
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("Tone");
        model.addColumn("Upstream (dB)");
        model.addColumn("Downstream (dB)");
        Vector aVector = null;

        for (int i = 0; i < 512; i++) {
            if(i<64)
                model.addRow(new String[] { i+"", "--", "--" });
            else
                model.addRow(new String[] { i+"", "", "--"});


        }

    }

    class CfgTableModel extends DefaultTableModel {
        public boolean isCellEditable(int row, int col) {
            return false; // 不允許修改模型
        }
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Two states. true means idle with results available: everything is enabled except Cancel.
     * false means a test or query is running: only Cancel is enabled.
     */
    public void setBtnState(boolean stateBoolean){
        startBtn.setEnabled(stateBoolean);
        cancelBtn.setEnabled(!stateBoolean);
        graphBtn.setEnabled(stateBoolean);
        exportBtn.setEnabled(stateBoolean);
        showBtn.setEnabled(stateBoolean);
        jComboBox2.setEnabled(stateBoolean);
        jComboBox3.setEnabled(stateBoolean);
        jComboBox4.setEnabled(stateBoolean);
    }

    /**
     * Idle state without valid results: a new test or a profile view is possible, but Graph and
     * Export are disabled and so is Cancel.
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
     * Sets every control, Cancel included, to the same state. With false it locks the whole screen
     * while a cancel write is in flight or when no profile exists.
     */
    public void setCancelActionBtnState(boolean stateBoolean){
        startBtn.setEnabled(stateBoolean);
        cancelBtn.setEnabled(stateBoolean);
        graphBtn.setEnabled(stateBoolean);
        exportBtn.setEnabled(stateBoolean);
        showBtn.setEnabled(stateBoolean);
        jComboBox2.setEnabled(stateBoolean);
        jComboBox3.setEnabled(stateBoolean);
        jComboBox4.setEnabled(stateBoolean);
    }

    /**
     * Restores all four tables to the placeholders that initRateTable and initCfgTable create, and
     * empties the status and reason fields. It runs at the start of every test and on a successful
     * cancel, so old results never mix with new ones.
     */
    public void clearScreen(){
        DefaultTableModel model1 = (DefaultTableModel) jTable1.getModel();
        for(int i=0;i<model1.getRowCount();i++){
            model1.setValueAt("--", i, 1);
            model1.setValueAt("--", i, 2);
        }

        DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
        for(int i=0;i<model2.getRowCount();i++){
            // Tones 64 and up get "" instead of "--" in the Upstream column, matching
            // initCfgTable, because the device returns upstream values for only 64 tones.
            if(i<64)
                model2.setValueAt("--", i, 1);
            else
                model2.setValueAt("", i, 1);
            model2.setValueAt("--", i, 2);
        }

        DefaultTableModel model3 = (DefaultTableModel) jTable3.getModel();
        for(int i=0;i<model3.getRowCount();i++){
            if(i<64)
                model3.setValueAt("--", i, 1);
            else
                model3.setValueAt("", i, 1);
            model3.setValueAt("--", i, 2);
        }
        
        DefaultTableModel model4 = (DefaultTableModel) jTable4.getModel();
        for(int i=0;i<model4.getRowCount();i++){
            if(i<64)
                model4.setValueAt("--", i, 1);
            else
                model4.setValueAt("", i, 1);
            model4.setValueAt("--", i, 2);
        }
        jTextField1.setText("");
        jTextArea1.setText("");
    }

    public void clearProfileScreen(){
        jComboBox4.removeAllItems();
    }

    /**
     * Derives the port identifier from the combo selections as card * 100 + port, e.g. slot 3,
     * port 12 gives 312. As a side effect it stores both numbers as strings for the graph title.
     * Ports up to 48 never reach 100, so card and port cannot overlap.
     */
    public int getInterfaceID(){
    	int cardIndex = jComboBox2.getSelectedIndex() + 1;
    	int portIndex = jComboBox3.getSelectedIndex() + 1;
    	
    	this.cardIndex = String.valueOf(cardIndex);
    	this.portIndex = String.valueOf(portIndex);
    	return cardIndex * 100 + portIndex;        
    }

    /**
     * Must be called before customInit, which reads cardIndex, portIndex and the SNMP parameters
     * from these properties.
     */
    public void setProperties(Properties prop){
        this.props = prop;
        po.setParameters(prop);
    }

    /**
     * Creates the profile dialog, now that a parent frame exists, and gives miniDslamUtil the SNMP
     * parameters. It then preselects the card and port from the host properties and loads the
     * profile list. A missing or non-numeric cardIndex/portIndex property makes Integer.parseInt
     * throw out of this method. A value above 14 or 48 makes setSelectedIndex throw.
     */
    public void customInit(Applet applet){
        
        profileDlg = new JDialog(UIUtil.getFrame(this));
        initProflieDialog();
        miniDslamUtil.setParameterObject(po);

        cardIndex = props.getProperty("cardIndex");
        portIndex = props.getProperty("portIndex");
        // Zero means "not specified". For example cardIndex=5 and portIndex=0 select card 5, port
        // 1, and cardIndex=0 selects card 1, port 1 whatever the port value.
        if ( (Integer.parseInt(cardIndex) != 0) &&
                (Integer.parseInt(portIndex) !=0)) {
            jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex)- 1);
            jComboBox3.setSelectedIndex(Integer.parseInt(portIndex)- 1);
        } else if ( (Integer.parseInt(cardIndex) != 0) &&
                (Integer.parseInt(portIndex) == 0)) {
            jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex)- 1);
            jComboBox3.setSelectedIndex(0);
        } else {
            jComboBox2.setSelectedIndex(0);
            jComboBox3.setSelectedIndex(0);
        }

        // Runs synchronously on the calling thread. Its result, through isProfileEmpty, decides
        // whether the screen ends fully locked or ready to start.
        queryProfileName();
        if(this.isProfileEmpty){
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "No line profile is available! Please add a line profile first.","ADSL Loop Diagnosis", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            jTextField1.setText("no line profile available");
            jTextArea1.setText("No line profile is available! Please add a line profile first.");
            setCancelActionBtnState(false);
            return;
        }

        // Reached both after a successful load and after a query error, since isProfileEmpty stays
        // false on error. In both cases Start is enabled and Graph/Export stay off until a test
        // succeeds.
        setFailedBtnState();
        return;

    }


    /**
     * Detaches listeners from this panel and the profile panel, interrupts both worker threads and
     * releases the SNMP resources. After this the screen cannot run another test.
     */
    public void destroy(){
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(profilePanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Fills the profile combo with the first column of every row returned by a multi-row walk of
     * the profile table. All buttons are disabled during the query and enabled again only on
     * success or after an exception.
     */
    public void queryProfileName() {

        setBusyCursor();
        setBtnState(false);
        clearProfileScreen();
        isProfileEmpty=false;
        String[] OIDs = {".1.3.6.1.2.1.10.94.1.1.14.1.1"
        };

        Object rObject = null;
        try {
            rObject = miniDslamUtil.queryValues(OIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // A null or SnmpNull result is an error only when SNMPUtil reports one. With no error
            // string it is read as an empty table and sets isProfileEmpty. In both cases the
            // method returns with buttons still disabled and leaves the final state to customInit.
            if (rObject == null || rObject instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only."
                            ,0);
                } else if(miniDslamUtil.getLastErrorString()!=null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            miniDslamUtil.getLastErrorString(),0);
                }
                setNormalCursor();
                if(miniDslamUtil.getLastErrorString()== null)
                    this.isProfileEmpty=true;
                return;
            }

            SnmpVarBind[][] sVars = (SnmpVarBind[][]) rObject;
            String[][] collect = (String[][]) null;

            // Each row's first varbind holds the profile name as the combo shows it and as run()
            // writes it back. Rows keep the order in which the device returned them.
            if (sVars != null && sVars.length > 0) {
                collect = new String[sVars.length][1];
                for (int i = 0; i < collect.length; i++) {
                    this.jComboBox4.addItem((sVars[i][0].getVariable().toString()));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Also reached after an exception in the loop, so a partly filled combo still leaves the
        // controls enabled.
        setBtnState(true);
        setNormalCursor();
        return;
    }

    /**
     * Finds the line-card object for the selected slot in the topology database and copies its
     * planned and online vendor types. The lookup filters on parent ManagedObjectName, type "LC"
     * and name "<ManagedObjectName>_LC<slot>", e.g. "<ManagedObjectName>_LC3" for slot 3.
     */
    public void queryCardVenderType(){
        try {
        	Properties filterProperties = new Properties();
			filterProperties.setProperty("parentKey",
					po.getParameter("ManagedObjectName").toString());
			filterProperties.setProperty("type","LC");
			filterProperties.setProperty("name",
					(po.getParameter("ManagedObjectName").toString()
							+ "_LC" + String.valueOf(this.jComboBox2.getSelectedIndex() +1)));
            Vector vobj = topoAPI.getObjects(
                    "DslamAlarm", filterProperties);

            // Only exactly one match counts. Zero or several matches reset both types to 1 and
            // throw, and the exception is caught just below, so callers see only the reset values.
            if (vobj.size() == 1) {
            	DslamAlarm dslamAlarm = (DslamAlarm)vobj.get(0);
            	this.cardPlannedVenderType = dslamAlarm.getPlannedVenderType();
            	this.cardOnlineVenderType = dslamAlarm.getOnlineVenderType();
            }else{
            	this.cardPlannedVenderType=1;
                this.cardOnlineVenderType=1;
                throw new Exception("An exception occured in getCardPlannedVenderType()");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Resets all per-test flags before starting a fresh worker. A leftover isTestEnd=true from the
     * previous run would otherwise stop the new progress loop at once, and a leftover
     * isCancelAction would make setResult read the start confirmation as a cancel.
     */
    public void startQueryThread() {
        isTestEnd=false;
        isTimeout = false;
        queryThread = null;
        setResultThread = null;
        isCancelAction=false;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Ends both threads by interrupt. run's progress sleep and setResultMethod's poll sleep both
     * exit on InterruptedException. isTestEnd is set first so that a loop that sees the flag
     * before the interrupt also stops.
     */
    public void stopQueryThread() {
        isTestEnd=true;
        if(this.setResultThread != null)
            this.setResultThread.interrupt();
        setResultThread = null;
        isCancelAction=false;
        if (queryThread != null)
            queryThread.interrupt();
        queryThread =null;
    }

    /**
     * Stops only the polling thread, for the timeout path where run itself must go on to send the
     * cancel command.
     */
    public void stopSetResultThread(){
        isTestEnd=true;
        if(this.setResultThread != null)
            this.setResultThread.interrupt();
        setResultThread = null;
        isCancelAction=false;
    }

    /**
     * Runs on queryThread. It checks that the selected card exists and is of the supported type,
     * then checks that no diagnosis is already running on the device. It writes port, profile and
     * start command, and then counts 150 one-second steps on the progress bar while
     * SetResultThread polls for the outcome. If the 150 steps pass without the test ending, it
     * sends a cancel (status 2) and lets setResult report the timeout.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        queryCardVenderType();
        // Both vendor types must differ from the "not found" value 1. If either is 1, the outer
        // else reports "No Entity" rather than a wrong type.
        if(this.cardPlannedVenderType!=1 && this.cardOnlineVenderType!=1){
        // 478763 is the vendor type of an ADSL line card
        if(this.cardPlannedVenderType==IPDSLAMConstants.ModuleConstants.am0022AdslModule && this.cardOnlineVenderType==IPDSLAMConstants.ModuleConstants.am0022AdslModule){
        String[] OIDs = {};
        SnmpVar[] vars = {};
        boolean isAvailable=true;
        interfaceID = getInterfaceID();

        int cardIndex=jComboBox2.getSelectedIndex()+1;
        // Queries two values in one request: a card-level OID whose last component is card * 100 +
        // 10000 (e.g. 10300 for card 3) and the diagnosis status scalar that setResultMethod also
        // polls.
        OIDs= new String[] { ".1.3.6.1.4.1.3646.1300.101.1.11.1.2."+String.valueOf(cardIndex*100+10000),
                ".1.3.6.1.4.1.3646.1300.101.2.1.4.4.0"};
        try {
            Object result = miniDslamUtil.queryValues(OIDs, SNMPUtil.QUERY_TYPE_MULTI);

            // A cancel pressed while this query was in flight has already taken over the screen,
            // so run leaves without touching the UI.
            if (isCancelAction){
                return;
            }

            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only."
                            ,0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            miniDslamUtil.getLastErrorString(),0);
                }
                isTestEnd=true;
                setFailedBtnState();
                setNormalCursor();
                return;
            }

            vars = (SnmpVar[]) result;
            IfIndex.IfIndextoS_S_P(String.valueOf(interfaceID));
            // A status of 1 is the same "on process" value that setResultMethod polls for, so it
            // means a diagnosis is already running on the device. Any other value counts as
            // available.
            isAvailable = ((SnmpInt) vars[1]).intValue() != 1;

            if(!isAvailable){
                isTestEnd=true;
                isOccupied=true;
                jTextField1.setText("Occupied");
                jTextArea1.setText("The device is occupied now. Please wait for it to be availble, or press the cancel button to reset it to be availble." +
                " Attention! The cancel action will interupt the processing ADSL Loop Diagnosis of other users.");
                setFailedBtnState();
                // Unlike the normal failed state, Cancel stays enabled here so the user can force
                // the running test to stop. isOccupied lets cancelBtn_actionPerformed send the
                // cancel even though isTestEnd is true.
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            } else{
                jTextField1.setText("Available");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the availability check threw instead of returning, isAvailable keeps its initial true
        // and the test is still started.
        if(isAvailable){
            interfaceID = getInterfaceID();
            OIDs = new String[] { ".1.3.6.1.4.1.3646.1300.101.2.1.4.1.0",".1.3.6.1.4.1.3646.1300.101.2.1.4.2.0",".1.3.6.1.4.1.3646.1300.101.2.1.4.3.0"};
            String profile=(String) this.jComboBox4.getSelectedItem();
            logger.debug("Port InterfaceID: "
                    + interfaceID);
            // Writes the three start values in one request, in OID order: the port identifier
            // (e.g. 312), the selected profile name and the command value 1. Its confirmation
            // arrives in setResult with isCancelAction false, which starts the polling thread.
            vars = new SnmpVar[] { new SnmpInt(interfaceID), new SnmpString(profile),new SnmpInt(1)};
            try {
                miniDslamUtil.setValues(OIDs,vars, SNMPUtil.SET_MULTIPLE_VALUE, "ADSLLoopDiagnosis");
                int proceedingPercent=0;
                int time=150;
                String result=null;
                // Progress is time-based, not device-based. For step i the bar shows i*100/150
                // percent, e.g. 75 → 50 and 150 → 100. The loop ends early when SetResultThread or
                // a cancel sets isTestEnd, or when this thread is interrupted.
                for (int i = 0; i <= time; i++) {
                    proceedingPercent=i*100/time;
                    if(!isTestEnd)
                    jProgressBar1.setValue(proceedingPercent);
                    if(isTestEnd)
                        break;
                    // On the final step the test counts as timed out. isTestEnd stops further bar
                    // updates, and after one more sleep the loop condition ends the loop.
                    if(i==time){
                        isTimeout=true;
                        isTestEnd=true;
                    }
                    try{
                        Thread.sleep(1000);
                    } catch (InterruptedException er) {
                        break;
                    }
                }

            } catch (Exception e) {
                SNMPUtil.showStatus(UIUtil.getWindow(this),e.toString() );
                e.printStackTrace();
                stopQueryThread();
                setFailedBtnState();
                setNormalCursor();
            }
        }
        // Timeout cleanup: the polling thread is stopped first so it cannot report a late result.
        // Then status 2 is written with isCancelAction already true, so setResult treats the
        // confirmation as a cancel and, because isTimeout is set, shows "Failed" with the timeout
        // explanation.
        if(isTimeout){
            stopSetResultThread();
            setCancelActionBtnState(false);
            setBusyCursor();
            vars = null;
            vars = new SnmpVar[]{new SnmpInt(2)};
            OIDs = null;
            OIDs = new String[]{".1.3.6.1.4.1.3646.1300.101.2.1.4.3.0"};
            try{
                isCancelAction=true;
                miniDslamUtil.setValues(OIDs,vars, SNMPUtil.SET_MULTIPLE_VALUE, "ADSLLoopDiagnosis");

            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return;
        }
        else{
            // The card exists but its vendor types do not both match the supported module type, so
            // the test is refused before anything is written to the device.
            isTestEnd=true;
            jTextField1.setText("Wrong Entity Type");
            jTextArea1.setText("Entity type of "+jComboBox2.getSelectedItem()+" is wrong! "+
                    "Only ADSL Card is supported by this function. " +
                    "SHDSL Card is not supported.");
            setFailedBtnState();
            setNormalCursor();
            return;
        }
        }
        else{
            // Reached when queryCardVenderType found no single matching card object, or when
            // either vendor type is 1.
            isTestEnd=true;
            jTextField1.setText("No Entity");
            jTextArea1.setText("Entity type of "+jComboBox2.getSelectedItem()+" is invalid!");
            setFailedBtnState();
            setNormalCursor();
            return;
        }


    }

    /**
     * Called by miniDslamUtil after each setValues. A start confirmation must not block the
     * caller, so the status polling runs on its own SetResultThread. A cancel confirmation is
     * handled inline: it clears the tables and ends in the failed-button state.
     */
    public void setResult(ConfigResultEvent event){
        if(!isCancelAction){
            this.setResultThread = new SetResultThread(this,event);
            setResultThread.start();
            logger.debug("setResultThread Start");
        }
        else{
            // Clearing the screen and setting the failed state comes before the result check, so
            // even a rejected cancel leaves no stale results visible.
            logger.debug("cancelAction Start");
            clearScreen();
            setFailedBtnState();
            Vector results = SNMPUtil.getConfigResult(event);
            // If the device rejected the cancel, the flags are not reset. isCancelAction and
            // isOccupied stay true until the next startQueryThread or stopQueryThread.
            if(!SNMPUtil.isConfigSuccess(results)){
                if(SNMPUtil.isTimeOut(results)){
                    SNMPUtil.showStatus(
                            UIUtil.getFrame(this),
                            "Cancel Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only."
                            ,0);
                } else
                    SNMPUtil.showSingleConfigResult(
                            UIUtil.getFrame(this),
                            results);
                isTestEnd=true;
                setFailedBtnState();
                setNormalCursor();
                return ;
            }
            // isTimeout comes from run's progress loop and tells an automatic timeout cancel apart
            // from a user cancel. Only the timeout case explains the failure in the reason area.
            if(isTimeout){
                jTextField1.setText("Failed");
                jTextArea1.setText(" Time out because device had no response to EMS. Perhaps the port of device has lost the" +
                        " connection with the CPE, or the port of device hasn't connected with a CPE.");
            }
            else{
                jTextField1.setText("Cancelled");
            }
            setNormalCursor();
            isCancelAction=false;
            isOccupied=false;
            jProgressBar1.setValue(0);
            logger.debug("cancelAction End");
        }
    }

    /**
     * Carries the config event from setResult to setResultMethod on a separate thread. Exceptions
     * are only printed, so a failure there leaves the screen in whatever state it had reached.
     */
    static class SetResultThread extends Thread{
        private ConfigResultEvent event=null;
        private final xDSLLoopDiagnosis_Screen screen;
        public SetResultThread(xDSLLoopDiagnosis_Screen screen,ConfigResultEvent event){
            this.screen = screen;
            this.event =event;
        }

        public void run(){
            try{
                screen.setResultMethod(this.event);
            } catch (Exception e){
                e.printStackTrace();
            }
            screen.logger.debug("setResultThread End");
        }
    }

    /**
     * Checks that the start write succeeded, then polls the status scalar once per second. Status
     * 2 loads the results through getSuccessResult. Status 3 or 0 loads the failure reason through
     * getFailedResult. Each ending sets isTestEnd, which also stops run's progress loop. The last
     * button state tells whether Graph and Export have data.
     */
    public void setResultMethod(ConfigResultEvent event){

        Object result = null;
        Object result2= null;
        Vector results = SNMPUtil.getConfigResult(event);
        // A rejected start write ends the test at once. Polling would only report the status of an
        // operation that never began.
        if(!SNMPUtil.isConfigSuccess(results)){
            isTestEnd=true;
            if(SNMPUtil.isTimeOut(results)){
                SNMPUtil.showStatus(
                        UIUtil.getFrame(this),
                        "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only."
                        ,0);
            } else
                SNMPUtil.showSingleConfigResult(
                        UIUtil.getFrame(this),
                        results);
            isTestEnd=true;
            setFailedBtnState();
            setNormalCursor();
            return ;
        }
        // The status is polled once a second until it reads 2 (success), 3 (failed) or 0 (no
        // status). Value 1 or any other value keeps polling with the same one-second sleep, and the
        // loop ends only on an interrupt during the sleep or on a query failure.
        while(true) {
        String OID=new String(".1.3.6.1.4.1.3646.1300.101.2.1.4.4.0");
            try {
//              Do while to query the result.
                result2 = miniDslamUtil.queryValues(OID, SNMPUtil.QUERY_TYPE_SCALAR);
                // A failed poll ends the test, but run's progress loop only sees isTestEnd and
                // stops. No cancel is sent to the device.
                if (result2 == null || result2 instanceof SnmpNull) {
                    isTestEnd=true;
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                                "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                    } else {
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                                "Query Result",miniDslamUtil.getLastErrorString(),0);
                    }
                    isTestEnd=true;
                    setFailedBtnState();
                    setNormalCursor();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The status variable is compared as text, so any type whose toString gives "1", "2",
            // "3" or "0" works.
            if (((SnmpVar)result2).toString().equals("1")) {
                jTextField1.setText("On Process");
                try{
                    Thread.sleep(1000);
                } catch (InterruptedException te) {
                    return;
                }
            } else if (((SnmpVar)result2).toString().equals("2")) {
                jTextField1.setText("Success");
                jProgressBar1.setValue(100);
                // A failure while reading the result tables downgrades the screen to the failed
                // state, so Graph and Export stay off over partly filled tables.
                if(!getSuccessResult()){
                    isTestEnd=true;
                    setFailedBtnState();
                    setNormalCursor();
                    jProgressBar1.setValue(0);
                    return;
                }
                isTestEnd=true;
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(0);
                return;
            } else if (((SnmpVar)result2).toString().equals("3")) {
                jTextField1.setText("Failed");
                jProgressBar1.setValue(100);
                // The failure reason is loaded into the reason area. The screen ends in the failed
                // state whether or not that query worked, so both branches set the same final
                // state.
                if(!getFailedResult()){
                    isTestEnd=true;
                    setFailedBtnState();
                    setNormalCursor();
                    jProgressBar1.setValue(0);
                }
                isTestEnd=true;
                setFailedBtnState();
                setNormalCursor();
                jProgressBar1.setValue(0);
                return;
            } else if (((SnmpVar)result2).toString().equals("0")) {
                jTextField1.setText("No Status");
                jProgressBar1.setValue(100);
                // Status 0 is shown as "No Status" but is otherwise handled like status 3,
                // including the reason lookup.
                if(!getFailedResult()){
                    isTestEnd=true;
                    setFailedBtnState();
                    setNormalCursor();
                    jProgressBar1.setValue(0);
                }
                isTestEnd=true;
                setFailedBtnState();
                setNormalCursor();
                jProgressBar1.setValue(0);
                return;
            } else {
                try{
                    Thread.sleep(1000);
                } catch (InterruptedException te) {
                    return;
                }
            }
        }
    }

    /**
     * Cancels on user request. Both threads are stopped, everything is locked and status 2 is
     * written with isCancelAction set first, so the device's confirmation is routed to the cancel
     * branch of setResult. It returns true only when setValues did not throw; the device's answer
     * arrives later in setResult.
     */
    public boolean setCancelAction(){
        stopQueryThread();
        jProgressBar1.setValue(100);
        setCancelActionBtnState(false);
        setBusyCursor();
        SnmpVar[] vars = {new SnmpInt(2)};
        String[] OIDs ={".1.3.6.1.4.1.3646.1300.101.2.1.4.3.0"};
        try {
            // isCancelAction must be set before setValues, because the confirmation can reach
            // setResult before setValues returns.
            isCancelAction=true;
            miniDslamUtil.setValues(OIDs,vars, SNMPUtil.SET_MULTIPLE_VALUE, "ADSLLoopDiagnosis");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the finished diagnosis in four requests: ten rate values, then a downstream/upstream
     * byte-array pair for each per-tone table. Each pair goes to its table through the matching
     * getResultData decoder. Any failed request or decoding exception returns false; rows filled
     * before the failure keep their new values.
     */
    public boolean getSuccessResult(){
        String[] OIDs = new String[] { ".1.3.6.1.4.1.3646.1300.101.2.1.4.6.0",
                ".1.3.6.1.4.1.3646.1300.101.2.1.4.7.0",
                ".1.3.6.1.4.1.3646.1300.101.2.1.4.8.0",
                ".1.3.6.1.4.1.3646.1300.101.2.1.4.9.0",
                ".1.3.6.1.4.1.3646.1300.101.2.1.4.10.0",
                ".1.3.6.1.4.1.3646.1300.101.2.1.4.11.0",
                ".1.3.6.1.4.1.3646.1300.101.2.1.4.12.0",
                ".1.3.6.1.4.1.3646.1300.101.2.1.4.13.0",
                ".1.3.6.1.4.1.3646.1300.101.2.1.4.14.0",
                ".1.3.6.1.4.1.3646.1300.101.2.1.4.15.0"
                        , };
        Object result = null;

        try {
            result = miniDslamUtil.queryValues(OIDs, SNMPUtil.QUERY_TYPE_MULTI);
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only."
                            ,0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",miniDslamUtil.getLastErrorString(),0);
                }
                isTestEnd=true;
                setFailedBtnState();
                setNormalCursor();
                return false;
            }

            SnmpVar[] vars = (SnmpVar[]) result;
            DefaultTableModel model1 = (DefaultTableModel) jTable1.getModel();
            // Results 0–4 fill the Downstream column in row order and 5–9 the Upstream column.
            // Rows 0–2 expect SnmpGauge and rows 3–4 SnmpInt, and any other type raises
            // ClassCastException, which the catch turns into false.
            model1.setValueAt(((SnmpGauge) vars[0]).toString(), 0, 1);
            model1.setValueAt(((SnmpGauge) vars[1]).toString(), 1, 1);
            model1.setValueAt(((SnmpGauge) vars[2]).toString(), 2, 1);
            model1.setValueAt(((SnmpInt) vars[3]).toString(), 3, 1);
            model1.setValueAt(((SnmpInt) vars[4]).toString(), 4, 1);
            model1.setValueAt(((SnmpGauge) vars[5]).toString(), 0, 2);
            model1.setValueAt(((SnmpGauge) vars[6]).toString(), 1, 2);
            model1.setValueAt(((SnmpGauge) vars[7]).toString(), 2, 2);
            model1.setValueAt(((SnmpInt) vars[8]).toString(), 3, 2);
            model1.setValueAt(((SnmpInt) vars[9]).toString(), 4, 2);

            OIDs = null;
            OIDs = new String[] {".1.3.6.1.4.1.3646.1300.101.2.1.4.16.0",
            ".1.3.6.1.4.1.3646.1300.101.2.1.4.17.0"};
            result = null;
            result = miniDslamUtil.queryValues(OIDs, SNMPUtil.QUERY_TYPE_MULTI);
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only."
                            ,0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",miniDslamUtil.getLastErrorString(),0);
                }
                isTestEnd=true;
                setFailedBtnState();
                setNormalCursor();
                return false;
            }

            vars = (SnmpVar[]) result;
            DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
            // In each pair the first array is the 512-tone downstream data (column 2) and the
            // second the 64-tone upstream data (column 1), which is why only tones 0–63 ever get
            // an upstream value.
            String[] collect = getResultData1(vars[0].toBytes());
            for (int i=0;i<collect.length;i++){
                model2.setValueAt(collect[i], i, 2);
            }
            collect = getResultData2(vars[1].toBytes());
            for (int i=0;i<collect.length;i++){
                model2.setValueAt(collect[i], i, 1);
            }

            OIDs = null;
            OIDs = new String[] {".1.3.6.1.4.1.3646.1300.101.2.1.4.18.0",
            ".1.3.6.1.4.1.3646.1300.101.2.1.4.19.0"};
            result = null;
            result = miniDslamUtil.queryValues(OIDs, SNMPUtil.QUERY_TYPE_MULTI);
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only."
                            ,0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",miniDslamUtil.getLastErrorString(),0);
                }
                isTestEnd=true;
                setFailedBtnState();
                setNormalCursor();
                return false;
            }

            vars = (SnmpVar[]) result;
            // Quiet line PSD uses the -23 - b/2 decoders with 255 as "NA" (getResultData3 and 4).
            DefaultTableModel model3 = (DefaultTableModel) jTable3.getModel();
            collect = getResultData3(vars[0].toBytes());
            for (int i=0;i<collect.length;i++){
                model3.setValueAt(collect[i], i, 2);
            }
            collect = getResultData4(vars[1].toBytes());
            for (int i=0;i<collect.length;i++){
                model3.setValueAt(collect[i], i, 1);
            }

            OIDs = null;
            OIDs = new String[] {".1.3.6.1.4.1.3646.1300.101.2.1.4.20.0",
            ".1.3.6.1.4.1.3646.1300.101.2.1.4.21.0"};
            result = null;
            result = miniDslamUtil.queryValues(OIDs, SNMPUtil.QUERY_TYPE_MULTI);
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only."
                            ,0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",miniDslamUtil.getLastErrorString(),0);
                }
                isTestEnd=true;
                setFailedBtnState();
                setNormalCursor();
                return false;
            }

            vars = (SnmpVar[]) result;
            DefaultTableModel model4 = (DefaultTableModel) jTable4.getModel();
            // SNR uses the -32 + b/2 decoders (getResultData5 and 6).
            collect = getResultData5(vars[0].toBytes());
            for (int i=0;i<collect.length;i++){
                model4.setValueAt(collect[i], i, 2);
            }
            collect = getResultData6(vars[1].toBytes());
            for (int i=0;i<collect.length;i++){
                model4.setValueAt(collect[i], i, 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Decodes 512 downstream magnitude values from 1024 bytes, two big-endian bytes per tone. A
     * shorter array raises ArrayIndexOutOfBoundsException, which getSuccessResult catches. Each
     * value v is shown as 6 - v/10, rounded to one decimal.
     */
    public String[] getResultData1(byte[] result){
        int[] resultInt = new int[1024];
        for(int i=0;i<resultInt.length;i++){
            // Byte.toString and parseInt give the signed byte value, and adding 256 to a negative
            // one gives the unsigned 0–255 byte, e.g. -1 → 255 and -128 → 128.
            resultInt[i]=Integer.parseInt(Byte.toString(result[i]));
            if(resultInt[i]<0)
                resultInt[i]=resultInt[i]+256;
        }
        String[] collect = new String[512];
        float tempFloat;
        for(int i=0;i<collect.length;i++){
            // The byte pair (3, 255) is shown as "NA" and is not converted.
            if(resultInt[2*i]==3&&resultInt[2*i+1]==255)
                collect[i]="NA";
            else{
                // Worked example: bytes 0 and 100 give 256*0+100 = 100, then 10.0, then 6 - 10.0 =
                // -4.0, then round(-40) = -40, shown as "-4.0". Bytes 1 and 44 give 300 → 30.0 →
                // "-24.0".
                tempFloat=(256*resultInt[2*i]+resultInt[2*i+1])/10.0f;
                tempFloat=Math.round((6-tempFloat)*10);
                collect[i]=(float)(tempFloat/10.0)+"";
            }
        }
        return collect;
    }

    /**
     * Same two-byte decoding and "NA" rule as getResultData1, for the 64 upstream tones held in
     * 128 bytes.
     */
    public String[] getResultData2(byte[] result){
        int[] resultInt = new int[128];
        for(int i=0;i<resultInt.length;i++){
            resultInt[i]=Integer.parseInt(Byte.toString(result[i]));
            if(resultInt[i]<0)
                resultInt[i]=resultInt[i]+256;
        }
        String[] collect = new String[64];float tempFloat;
        for(int i=0;i<collect.length;i++){
            if(resultInt[2*i]==3&&resultInt[2*i+1]==255)
                collect[i]="NA";
            else{
                tempFloat=(256*resultInt[2*i]+resultInt[2*i+1])/10.0f;
                tempFloat=Math.round((6-tempFloat)*10);
                collect[i]=(float)(tempFloat/10.0)+"";
            }
        }
        return collect;
    }

    /**
     * Decodes 512 downstream quiet-line values, one byte per tone. A byte b is shown as -23 - b/2,
     * rounded to one decimal, and 255 becomes "NA".
     */
    public String[] getResultData3(byte[] result){
        int[] resultInt = new int[512];
        for(int i=0;i<resultInt.length;i++){
            resultInt[i]=Integer.parseInt(Byte.toString(result[i]));
            if(resultInt[i]<0)
                resultInt[i]=resultInt[i]+256;
        }
        String[] collect = new String[512];float tempFloat;
        for(int i=0;i<collect.length;i++){
            if(resultInt[i]==255)
                collect[i]="NA";
            else{
                // Worked example: b = 40 gives 20.0, then -23 - 20.0 = -43.0, shown as "-43.0". b
                // = 7 gives 3.5, then -26.5.
                tempFloat=resultInt[i]/2.0f;
                tempFloat=Math.round((-23-tempFloat)*10);
                collect[i]=(float)(tempFloat/10.0)+"";
            }
        }
        return collect;
    }

    /**
     * Same one-byte decoding and 255 → "NA" rule as getResultData3, for the 64 upstream tones.
     */
    public String[] getResultData4(byte[] result){
        int[] resultInt = new int[64];
        for(int i=0;i<resultInt.length;i++){
            resultInt[i]=Integer.parseInt(Byte.toString(result[i]));
            if(resultInt[i]<0)
                resultInt[i]=resultInt[i]+256;
        }
        String[] collect = new String[64];float tempFloat;
        for(int i=0;i<collect.length;i++){
            if(resultInt[i]==255)
                collect[i]="NA";
            else{
                tempFloat=resultInt[i]/2.0f;
                tempFloat=Math.round((-23-tempFloat)*10);
                collect[i]=(float)(tempFloat/10.0)+"";
            }
        }
        return collect;
    }

    /**
     * Decodes 512 downstream SNR values, one byte per tone, as -32 + b/2 rounded to one decimal.
     * There is no "NA" mapping here, so every byte yields a number, e.g. b = 100 → 18.0 and b =
     * 255 → 95.5.
     */
    public String[] getResultData5(byte[] result){
        int[] resultInt = new int[512];
        for(int i=0;i<resultInt.length;i++){
            resultInt[i]=Integer.parseInt(Byte.toString(result[i]));
            if(resultInt[i]<0)
                resultInt[i]=resultInt[i]+256;
        }
        String[] collect = new String[512];float tempFloat;
        for(int i=0;i<collect.length;i++){
            tempFloat=resultInt[i]/2.0f;
            tempFloat=Math.round((-32+tempFloat)*10);
            collect[i]=(float)(tempFloat/10.0)+"";
        }
        return collect;
    }

    /**
     * Same formula as getResultData5 for the 64 upstream tones, except that a result of exactly
     * 95.5, which only b = 255 produces, is replaced by "NA".
     */
    public String[] getResultData6(byte[] result){
        int[] resultInt = new int[64];
        for(int i=0;i<resultInt.length;i++){
            resultInt[i]=Integer.parseInt(Byte.toString(result[i]));
            if(resultInt[i]<0)
                resultInt[i]=resultInt[i]+256;
        }
        String[] collect = new String[64];float tempFloat;
        for(int i=0;i<collect.length;i++){
            tempFloat=resultInt[i]/2.0f;
            tempFloat=Math.round((-32+tempFloat)*10);
            collect[i]=(float)(tempFloat/10.0)+"";
            // The check compares the formatted string, so it depends on the float formatting that
            // yields "95.5" for -32 + 127.5.
            if(collect[i].equals("95.5"))
                collect[i]="NA";
        }
        return collect;
    }

    /**
     * Reads the failure-reason code and writes a matching message to the reason area. Known codes
     * are 1 to 10, and any other value is shown as "Unknown Fail Reason: <value>". Returns false
     * only when the query fails or throws, and then also sets the failed state itself.
     */
    public boolean getFailedResult(){
        String OID=new String(".1.3.6.1.4.1.3646.1300.101.2.1.4.5.0");
        Object result = null;
        try {
            result = miniDslamUtil.queryValues(OID, SNMPUtil.QUERY_TYPE_SCALAR);
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only."
                            ,0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",miniDslamUtil.getLastErrorString(),0);
                }
                isTestEnd=true;
                setFailedBtnState();
                setNormalCursor();
                return false;
            }

            if (((SnmpVar)result).toString().equals("1"))
                jTextArea1.setText("IfIndex is not invalid.");
            else if (((SnmpVar)result).toString().equals("2"))
                jTextArea1.setText("Used profile does not exist or is inactive.");
            else if (((SnmpVar)result).toString().equals("3"))
                jTextArea1.setText("Line card does not exist.");
            else if (((SnmpVar)result).toString().equals("4"))
                jTextArea1.setText("HWAPI return error.");
            else if (((SnmpVar)result).toString().equals("5"))
                jTextArea1.setText("Cancelled by user.");
            else if (((SnmpVar)result).toString().equals("6"))
                jTextArea1.setText("Line initialization fail.");
            else if (((SnmpVar)result).toString().equals("7"))
                jTextArea1.setText("No atu-r is detected.");
            else if (((SnmpVar)result).toString().equals("8"))
                jTextArea1.setText("Line doesn't enter show-time state.");
            else if (((SnmpVar)result).toString().equals("9"))
                jTextArea1.setText("Timeout, result is not available.");
            else if (((SnmpVar)result).toString().equals("10"))
                jTextArea1.setText("Port monitoring is performing, loop diag can not perform at the same time.");
            else
                jTextArea1.setText("Unknown Fail Reason: "+((SnmpVar)result).toString());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Loads the selected profile's settings from the device into profilePanel, and returns true
     * only if every value was applied, so showBtn_actionPerformed opens the dialog only on
     * success. The profile name is turned into an OID suffix with SNMPUtil.strToOid and appended
     * to every column OID. The result array follows the order of the OIDs list, so every vars[n]
     * index below depends on that order.
     */
    public boolean showProfile() {
        String profileName=(String) this.jComboBox4.getSelectedItem();
        profilePanel.profileNameTF.setText(profileName);
        String[] profileOIDs= {
                ".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(profileName)
        };
        // Order matters: vars[n] is the value of the n-th OID here. Index 28 is the profile-table
        // column read as standardVariant, 29 the one read as loopVariant, 30 the radio selector,
        // 35 the reject/accept flag and 38 the line-standard value.
        String[] OIDs= {
                ".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(profileName),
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
                ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1."+SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2."+SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.2."+SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.4."+SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.5."+SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.6."+SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.7."+SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.8."+SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.9."+SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.10."+SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.11."+SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.12."+SNMPUtil.strToOid(profileName)
        };

        Object result = null;
        int standardVariant=0;
        int loopVariant=0;

        setBusyCursor();
        showBtn.setEnabled(false);

        try {
            result = miniDslamUtil.queryValues(OIDs, SNMPUtil.QUERY_TYPE_MULTI);

            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only."
                            ,0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",miniDslamUtil.getLastErrorString(),0);
                }
                showBtn.setEnabled(true);
                profilePanel.cancelBtn.setEnabled(true);
                setNormalCursor();
                return false;
            }

            SnmpVar[] vars = (SnmpVar[]) result;
            // Both are cast to SnmpInt. A different type returned by the device raises
            // ClassCastException, which leads to the catch block and a false return.
            standardVariant= ((SnmpInt) vars[28]).intValue();
            loopVariant= ((SnmpInt) vars[29]).intValue();

            // Values 1, 2 and 3 select radio buttons 3, 4 and 5, and each one runs its action
            // handler so the panel updates as if clicked. Any other value leaves the current
            // selection unchanged.
            if(loopVariant==1){
                profilePanel.jRadioButton3.setSelected(true);
                profilePanel.jRadioButton3_actionPerformed(null);
            } else if(loopVariant==2){
                profilePanel.jRadioButton4.setSelected(true);
                profilePanel.jRadioButton4_actionPerformed(null);
            } else if(loopVariant==3){
                profilePanel.jRadioButton5.setSelected(true);
                profilePanel.jRadioButton5_actionPerformed(null);
            }

            // These four values are divided by 1000 (integer division) before display, e.g.
            // 8192000 → 8192 and 640999 → 640. The remaining spinners take the raw value.
            profilePanel.jSpinner1.setValue(new Integer(Integer.parseInt(vars[21].toString())/1000));
            profilePanel.jSpinner2.setValue(new Integer(Integer.parseInt(vars[23].toString())/1000));
            profilePanel.jSpinner4.setValue(new Integer(Integer.parseInt(vars[16].toString())/1000));
            profilePanel.jSpinner5.setValue(new Integer(Integer.parseInt(vars[18].toString())/1000));

            profilePanel.jSpinner9.setValue(new Integer(vars[2].toString()));
            profilePanel.jSpinner10.setValue(new Integer(vars[3].toString()));
            profilePanel.jSpinner11.setValue(new Integer(vars[4].toString()));
            profilePanel.jSpinner12.setValue(new Integer(vars[5].toString()));
            profilePanel.jSpinner13.setValue(new Integer(vars[6].toString()));
            profilePanel.jSpinner16.setValue(new Integer(vars[7].toString()));
            profilePanel.jSpinner17.setValue(new Integer(vars[8].toString()));
            profilePanel.jSpinner18.setValue(new Integer(vars[9].toString()));
            profilePanel.jSpinner19.setValue(new Integer(vars[10].toString()));
            profilePanel.jSpinner20.setValue(new Integer(vars[11].toString()));

            profilePanel.jSpinner7.setValue(new Integer(vars[12].toString()));
            profilePanel.jSpinner8.setValue(new Integer(vars[13].toString()));
            profilePanel.jSpinner14.setValue(new Integer(vars[14].toString()));
            profilePanel.jSpinner15.setValue(new Integer(vars[15].toString()));

            profilePanel.jSpinner22.setValue(new Integer(vars[26].toString()));
            profilePanel.jSpinner21.setValue(new Integer(vars[27].toString()));

            // Only "0" (radio 7) and "1" (radio 6) are handled. Any other value keeps the previous
            // selection.
            if(vars[30].toString().equals("0")){
                profilePanel.jRadioButton7.setSelected(true);
                profilePanel.jRadioButton7_actionPerformed(null);
            } else if(vars[30].toString().equals("1")){
                profilePanel.jRadioButton6.setSelected(true);
                profilePanel.jRadioButton6_actionPerformed(null);
            }

            profilePanel.jSpinner23.setValue(new Integer(Integer.parseInt(vars[31].toString())/1000));
            profilePanel.jSpinner24.setValue(new Integer(Integer.parseInt(vars[32].toString())/1000));
            profilePanel.jSpinner25.setValue(new Integer(vars[34].toString()));
            profilePanel.jSpinner26.setValue(new Integer(vars[33].toString()));

            // Zero selects reject and every other value selects accept.
            if(Integer.parseInt(vars[35].toString())==0){
                profilePanel.CPEL3StateRequestRejectRadio.setSelected(true);
            } else{
                profilePanel.CPEL3StateRequestAcceptRadio.setSelected(true);
            }

            // The raw values are used directly as combo indexes, so a value outside the combo's
            // item range makes setSelectedIndex throw and the method returns false.
            profilePanel.jComboBox2.setSelectedIndex(Integer.parseInt(vars[36].toString()));
            profilePanel.jComboBox1.setSelectedIndex(Integer.parseInt(vars[37].toString()));

            // Spinners 6 and 3 are only refreshed for variants 3 and 2. For any other variant they
            // keep values from the previously shown profile.
            if(standardVariant==3 ) {
                profilePanel.jRadioButton1.setSelected(true);
                profilePanel.jRadioButton1_actionPerformed(null);
                profilePanel.jSpinner6.setValue(new Integer(vars[20].toString()));
                profilePanel.jSpinner3.setValue(new Integer(vars[25].toString()));
            } else if(standardVariant==2){
                profilePanel.jRadioButton2.setSelected(true);
                profilePanel.jRadioButton2_actionPerformed(null);
                profilePanel.jSpinner6.setValue(new Integer(vars[20].toString()));
                profilePanel.jSpinner3.setValue(new Integer(vars[25].toString()));
            }
            // Splits the line-standard value into lineStandardFlags. The checkboxes then take the
            // bits in reverse: jCheckBox1 gets bit 1 (flags[7]) and jCheckBox8 gets bit 128
            // (flags[0]).
            lineStandardDataAccess(Integer.parseInt(vars[38].toString()));

            profilePanel.jCheckBox1.setSelected(lineStandardFlags[7]);
            profilePanel.jCheckBox2.setSelected(lineStandardFlags[6]);
            profilePanel.jCheckBox3.setSelected(lineStandardFlags[5]);
            profilePanel.jCheckBox4.setSelected(lineStandardFlags[4]);
            profilePanel.jCheckBox5.setSelected(lineStandardFlags[3]);
            profilePanel.jCheckBox6.setSelected(lineStandardFlags[2]);
            profilePanel.jCheckBox7.setSelected(lineStandardFlags[1]);
            profilePanel.jCheckBox8.setSelected(lineStandardFlags[0]);
            // Reset is needed because lineStandardDataAccess only sets flags. Without it, bits
            // from one profile would stay checked when the next profile is shown. An exception
            // before this point skips the reset.
            for(int i=0;i<lineStandardFlags.length;i++){
            	lineStandardFlags[i]=false;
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
     * Splits the value into its eight lowest bits by testing the remainder against 128, 64 … 1 in
     * turn and subtracting each bit found. Values are expected in 0–255. Worked example: 133 sets
     * flags[0] (128, remainder 5), then flags[5] (4, remainder 1), then flags[7] (1).
     */
    private void lineStandardDataAccess(int lineStandardFromSnmp){
        if(lineStandardFromSnmp/128==1){
            lineStandardFlags[0]=true;
            lineStandardFromSnmp=lineStandardFromSnmp-128;
        }
        if(lineStandardFromSnmp/64==1){
            lineStandardFlags[1]=true;
            lineStandardFromSnmp=lineStandardFromSnmp-64;
        }
        if(lineStandardFromSnmp/32==1){
            lineStandardFlags[2]=true;
            lineStandardFromSnmp=lineStandardFromSnmp-32;
        }
        if(lineStandardFromSnmp/16==1){
            lineStandardFlags[3]=true;
            lineStandardFromSnmp=lineStandardFromSnmp-16;
        }
        if(lineStandardFromSnmp/8==1){
            lineStandardFlags[4]=true;
            lineStandardFromSnmp=lineStandardFromSnmp-8;
        }
        if(lineStandardFromSnmp/4==1){
            lineStandardFlags[5]=true;
            lineStandardFromSnmp=lineStandardFromSnmp-4;
        }
        if(lineStandardFromSnmp/2==1){
            lineStandardFlags[6]=true;
            lineStandardFromSnmp=lineStandardFromSnmp-2;
        }
        if(lineStandardFromSnmp/1==1){
            lineStandardFlags[7]=true;
            lineStandardFromSnmp=lineStandardFromSnmp-1;
        }
    }

    /**
     * Details is disabled during the query. showProfile enables it again on both success and
     * failure, and the modal dialog opens only when every value was loaded.
     */
    public void showBtn_actionPerformed(ActionEvent e) {
        showBtn.setEnabled(false);
        if(showProfile()){
            initProflieDialog();
            profileDlg.setTitle("ADSL Line Profile");
            profileDlg.setVisible(true);
        }
    }

    /**
     * Returns at once. The test runs on queryThread, which disables the controls itself through
     * setBtnState(false).
     */
    public void startBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Asks for confirmation before cancelling. The warning text applies when the device is busy
     * with another diagnosis (isOccupied with isTestEnd), and the plain question applies during
     * this screen's own test.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        cancelBtn.setEnabled(false);
        String message = "";
        int alertType=0;
        if(isOccupied && isTestEnd){
            message = "Are you sure to interrupt the processing operation on this device!";
            alertType=JOptionPane.WARNING_MESSAGE;
        }
        else{
        	message = "Are you sure to cancel the processing xDSL Loop Diagnosis?";
            alertType=JOptionPane.QUESTION_MESSAGE;
        }
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), message, "Cancel", JOptionPane.YES_NO_OPTION, alertType,
                null) != JOptionPane.YES_OPTION) {
            cancelBtn.setEnabled(true);
            return;
        }

        // A cancel is sent only while this screen's test is still running or when the device was
        // found occupied. If the test has already ended, the confirmation does nothing and Cancel
        // stays disabled.
        if(isTestEnd!=true || isOccupied){
            setCancelAction();
        }
    }

    public void graphBtn_actionPerformed(ActionEvent e) {
        try{
            DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
            DefaultTableModel model3 = (DefaultTableModel) jTable3.getModel();
            DefaultTableModel model4 = (DefaultTableModel) jTable4.getModel();
            // getDataVector returns the model's live row vectors, so the chart gets the table
            // contents exactly as the last successful test left them (magnitude, quiet line PSD,
            // SNR).
            java.util.Vector vector2=model2.getDataVector();
            java.util.Vector vector3=model3.getDataVector();
            java.util.Vector vector4=model4.getDataVector();
            JDialog dlg = new JDialog(UIUtil.getFrame(this));
            xDSLLoopDiagnosisChart panel = new xDSLLoopDiagnosisChart();
            panel.setPreferredSize(new Dimension(1024, 650));
            dlg.setContentPane(panel);
            dlg.pack();
            dlg.setModal(true);
            // cardIndex and portIndex are the strings stored by the last getInterfaceID call, so
            // the chart is labelled with the last tested port even if the combos have changed
            // since.
            panel.paintChart(vector2,vector3,vector4,new Card(Integer.parseInt(cardIndex)),new Port(Integer.parseInt(portIndex)));
            UIUtil.centerWindow(dlg);
            dlg.setVisible(true);
        } catch(Exception ex){
        	ex.printStackTrace();
        }
    }

    /**
     * Exports the table of the visible tab: a title, the default headers built from props, then
     * one row of column names followed by every data row. For a tab index outside 0–3 no data is
     * set and the dialog shows whatever the shared ExportDialog instance already holds.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog exd = ExportDialog.getInstance(UIUtil.getWindow(this));
        Vector contentsHeader = new Vector();
        Vector exportData = new Vector();

        // Tab indexes 0–3 map to jTable1–jTable4, in the order the tabs were added in jbInit.
        if (jTabbedPane1.getSelectedIndex() == 0) {
            exd.addExportHeader("Title", "ADSL Loop Diagnosis - Rate");
            exd.addDefaultExportHeader(props);
            DefaultTableModel model1 = (DefaultTableModel) jTable1.getModel();
            Vector data = model1.getDataVector();
            for(int i=0;i<model1.getColumnCount();i++){
                contentsHeader.add(model1.getColumnName(i));
            }
            exportData.add(contentsHeader);
            for (int i = 0; i < data.size(); i++) {
                exportData.add(data.get(i));
            }
            exd.setExportData(exportData);
        } else if(jTabbedPane1.getSelectedIndex() == 1){
            exd.addExportHeader("Title", "ADSL Loop Diagnosis - Magnitude");
            exd.addDefaultExportHeader(props);
            DefaultTableModel model1 = (DefaultTableModel) jTable2.getModel();
            Vector data = model1.getDataVector();
            for(int i=0;i<model1.getColumnCount();i++){
                contentsHeader.add(model1.getColumnName(i));
            }
            exportData.add(contentsHeader);
            for (int i = 0; i < data.size(); i++) {
                exportData.add(data.get(i));
            }
            exd.setExportData(exportData);
        } else if(jTabbedPane1.getSelectedIndex() == 2){
            exd.addExportHeader("Title", "ADSL Loop Diagnosis - Quite Line PSD");
            exd.addDefaultExportHeader(props);
            DefaultTableModel model1 = (DefaultTableModel) jTable3.getModel();
            Vector data = model1.getDataVector();
            for(int i=0;i<model1.getColumnCount();i++){
                contentsHeader.add(model1.getColumnName(i));
            }
            exportData.add(contentsHeader);
            for (int i = 0; i < data.size(); i++) {
                exportData.add(data.get(i));
            }
            exd.setExportData(exportData);
        } else if(jTabbedPane1.getSelectedIndex() == 3){
            exd.addExportHeader("Title", "ADSL Loop Diagnosis - SNR");
            exd.addDefaultExportHeader(props);
            DefaultTableModel model1 = (DefaultTableModel) jTable4.getModel();
            Vector data = model1.getDataVector();
            for(int i=0;i<model1.getColumnCount();i++){
                contentsHeader.add(model1.getColumnName(i));
            }
            exportData.add(contentsHeader);
            for (int i = 0; i < data.size(); i++) {
                exportData.add(data.get(i));
            }
            exd.setExportData(exportData);
        }
        exd.setVisible(true);
    }

    /**
     * Enter on a focused Start button clicks it, but only while it is enabled, so the keyboard
     * cannot start a test when the mouse could not.
     */
    void startBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (startBtn.isEnabled())
                startBtn.doClick();
        }
    }

    /**
     * Same Enter handling for Cancel. A disabled Cancel ignores Enter, which stops a second cancel
     * while one is in flight.
     */
    void cancelBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (cancelBtn.isEnabled())
                cancelBtn.doClick();
        }
    }

    /**
     * Same Enter handling for Graph, which is enabled only after a successful test.
     */
    void graphBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (graphBtn.isEnabled())
                graphBtn.doClick();
        }
    }

    /**
     * Same Enter handling for Export, which is enabled only after a successful test.
     */
    void exportBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (exportBtn.isEnabled())
                exportBtn.doClick();
        }
    }

}
