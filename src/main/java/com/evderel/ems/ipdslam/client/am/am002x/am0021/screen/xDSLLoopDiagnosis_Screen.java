/*
 * Swing panel that runs a loop diagnosis on one slot and port over SNMP and shows the outcome in
 * four tables: rate figures, plus per-tone magnitude, quiet-line PSD and SNR. customInit picks the
 * slot and port from the supplied properties and loads the line-profile list. Start launches run
 * on a background thread, which checks the card type and the port's occupancy, sends the
 * interface, profile and start action, then drives a 150-second progress bar. The device's answer
 * to each set comes back through setResult, which either hands off to a SetResultThread that polls
 * the test state and fills the tables, or, when isCancelAction is set, reports the outcome of a
 * cancel. The flags isTestEnd, isCancelAction, isTimeout and isOccupied are shared by the UI
 * handlers and both threads, and they steer which branch each of them takes.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

public class xDSLLoopDiagnosis_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Per-class logger; SetResultThread reaches it through its owner reference to log the end of
     * each polling run.
     */
    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());

    /**
     * Filled from the properties in setProperties and handed to the SNMP helper in customInit;
     * queryCardVenderType reads ManagedObjectName from it.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Scratch bits for showProfile. lineStandardDataAccess sets index 0 for the 128 bit down to
     * index 7 for the 1 bit, and showProfile resets all eight to false after copying them, because
     * the decoder only ever sets flags to true.
     */
    private boolean[] lineStandardFlags = { false, false, false, false, false, false, false, false};
    private SNMPUtil miniDslamUtil = null;
    /**
     * Thread running run(); each startQueryThread creates a new one and stopQueryThread clears the
     * reference to null.
     */
    private Thread queryThread = null;
    /**
     * Polling thread that setResult starts for the answer to a start request; stopQueryThread and
     * stopSetResultThread interrupt it, which ends its sleeps and with them its loop.
     */
    private SetResultThread setResultThread = null;
    /**
     * True once a test has finished, failed or been stopped. The progress loop in run breaks on
     * it, and cancelBtn_actionPerformed uses it to decide whether a cancel still has to be sent.
     */
    private boolean isTestEnd = false;
    /**
     * Set by queryProfileName when the profile query returns nothing and no error text; customInit
     * turns it into the no-profile warning.
     */
    private boolean isProfileEmpty = false;
    /**
     * Routes the next setResult callback: false means the answer to a start request, true the
     * answer to a cancel request. It has to be raised before the cancel set is sent.
     */
    private boolean isCancelAction = false;
    /**
     * Set only when the progress loop reaches its 150th second. It makes run send a cancel, and it
     * makes the cancel result show the timeout message instead of Cancelled. Only startQueryThread
     * clears it.
     */
    private boolean isTimeout = false;
    /**
     * True when run found the port reported as Occupied. It keeps Cancel usable and switches the
     * cancel confirmation to the stronger warning; a successful cancel clears it.
     */
    private boolean isOccupied = false;
    /**
     * Interface number built by getInterfaceID as 100 times slot plus port.
     */
    private int interfaceID = 0 ;
    /**
     * Slot and port as decimal strings. customInit first takes them from the properties,
     * getInterfaceID later overwrites them, and graphBtn_actionPerformed parses them for the
     * chart.
     */
    private String cardIndex;
    private String portIndex;
    /**
     * Kept from setProperties. customInit reads cardIndex and portIndex from it, so setProperties
     * must run first; the export header is also built from it.
     */
    private Properties props = null;
    
    /**
     * Created in customInit with the panel's frame as owner; initProflieDialog and the profile
     * panel's Cancel button both need it to exist.
     */
    private JDialog profileDlg = null;
    private XDSLLineProfile profilePanel = new XDSLLineProfile();
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
    /**
     * Card types read from the topology database. 1 is both the default and the value forced when
     * the card lookup fails, and run treats it as no card present.
     */
    private int cardPlannedVenderType = 1;
    private int cardOnlineVenderType = 1;
    
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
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
     * Builds the UI without an applet, so the SNMP helper created in jbInit receives null; main
     * uses this form.
     */
    public xDSLLoopDiagnosis_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public xDSLLoopDiagnosis_Screen(Applet applet) {
        // The applet is stored before jbInit runs because jbInit passes it to the SNMP helper.
        this.applet = applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
        // Standalone launcher: shows the panel in an 800 by 600 frame that exits the JVM on close,
        // then hands the screen to SNMPUtil.initForTest.
        JFrame frame = new JFrame();
        frame.setTitle("ADSL Loop Diagnosis Screen");
        frame.setSize(800,600);
        xDSLLoopDiagnosis_Screen screen = new xDSLLoopDiagnosis_Screen();
        frame.getContentPane().add(screen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(screen);
    }

    /**
     * Builds the layout in three grid rows: the slot and port bar, then the profile, status and
     * failure-reason area with Start and Cancel, then the four result tabs with Graph and Export.
     * Listeners are attached through adapter objects built with this panel, and the controls are
     * filled, disabled and wired to the SNMP helper at the end.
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
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel3.add(jPanel10, BorderLayout.EAST);
        // Only the result area has weight 1.0 in both directions, so it takes all extra space when
        // the panel grows while rows 0 and 1 keep their preferred height. It is added before
        // jPanel2, but gridy, not the order of add calls, fixes its row.
        this.add(jPanel3, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel2,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jScrollPane1.getViewport().add(jTextArea1, null);
        jTabbedPane1.add(jPanel8,  "Rate");
        jScrollPane2.getViewport().add(jTable1, null);
        jTabbedPane1.add(jPanel9,  "Magnitude");
        jTabbedPane1.add(jPanel11,  "Quiet Line PSD");
        jTabbedPane1.add(jPanel12,  "SNR");
        jPanel8.add(jScrollPane2, BorderLayout.CENTER);
        jPanel9.add(jScrollPane3, BorderLayout.CENTER);
        jPanel11.add(jScrollPane4, BorderLayout.CENTER);
        jPanel12.add(jScrollPane5, BorderLayout.CENTER);
        jScrollPane5.getViewport().add(jTable4, null);
        jScrollPane4.getViewport().add(jTable3, null);
        jScrollPane3.getViewport().add(jTable2, null);
        jPanel13.add(jPanel6, BorderLayout.CENTER);
        jPanel2.add(jPanel7, BorderLayout.EAST);
        jPanel2.add(jPanel13, BorderLayout.CENTER);
        jPanel13.add(jPanel14, BorderLayout.SOUTH);
        jPanel14.add(jProgressBar1,   new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jLabel1,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
        jPanel4.add(jComboBox1,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel6.add(jLabel6,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jComboBox4,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(showBtn,  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jLabel4,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jTextField1,  new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jLabel5,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        // Width and height 0 equal GridBagConstraints.REMAINDER, so the failure-reason area spans
        // to the last column and row; the ipady of 50 gives it extra height.
        jPanel6.add(jScrollPane1,  new GridBagConstraints(1, 2, 0, 0, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 0, 50));
        jPanel10.add(graphBtn,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel10.add(exportBtn,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel5.add(jLabel7,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        // Both buttons get weighty 1.0, with Start anchored SOUTH in the upper cell and Cancel
        // NORTH in the lower one, so they meet near the middle; the negative top inset lifts each
        // of them by 15 pixels.
        jPanel7.add(startBtn,  new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(-15, 10, 20, 10), 0, 0));
        jPanel7.add(cancelBtn,  new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0
                ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(-15, 10, 20, 10), 0, 0));
        jPanel4.add(jLabel2,   new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jComboBox2,  new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jLabel3,   new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jComboBox3,  new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

        // Everything, Cancel included, starts disabled; customInit enables controls only once a
        // profile list has been found.
        setCancelActionBtnState(false);
        jComboBox1.addItem("1");
        // Slot choices 1 to 14 and port choices 1 to 48. Throughout the class the selected index
        // plus one is the slot or port number, as in getInterfaceID and customInit.
        for (int i = 1; i <= 14; i++) {
            jComboBox2.addItem(new Card(i));
        }
        for (int i = 1; i <= 48; i++) {
            jComboBox3.addItem(new Port(i));
        }
        
        //Hide unused control
        jLabel1.setVisible(false);
        jComboBox1.setVisible(false);
        
        // The rate table gets five fixed rows and each of the three tone tables gets 512.
        initRateTable(jTable1);
        initCfgTable(jTable2);
        initCfgTable(jTable3);
        initCfgTable(jTable4);
        
        //Profile dialog is read only
        profilePanel.profileNameTF.setEditable(false);
        // The dialog only displays a profile: OK is hidden and the panel's Cancel just hides the
        // dialog, leaving it ready for the next Details click.
        profilePanel.okBtn.setVisible(false);
        profilePanel.cancelBtn.addActionListener(new ActionListener() {
        	 public void actionPerformed(ActionEvent e) {
        		 profileDlg.setVisible(false);
        	 }
        });

        UIUtil.setAllComponentFont(this);
        
        // The SNMP helper is created last and registers this panel as its config-result listener,
        // so every later setValues answer comes back through setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }
    
    /**
     * Resets the profile panel to its first tab, puts it in the dialog, and sizes and centres the
     * modal dialog. profileDlg must already exist, so this runs only after customInit;
     * showBtn_actionPerformed calls it again before each display.
     */
    void initProflieDialog() {
       profilePanel.jTabbedPane1.setSelectedIndex(0);
       profileDlg.getContentPane().add(profilePanel);
       profileDlg.setModal(true);
       profileDlg.pack();
       profileDlg.setSize(600, 500);
       UIUtil.centerWindow(profileDlg);
    }

    /**
     * Installs a read-only model with five item rows shown as --. getSuccessResult writes rows 0
     * to 4 by position, so the row order here must stay in step with the order of its queried
     * values.
     */
    void initRateTable(JTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("Item");
        model.addColumn("Downstream");
        model.addColumn("Upstream");
        String[] itemNames = { "Attainable Rate (bps)",
                               "Loop Attenuation (0.1dB)", "Signal Attenuation (0.1dB)",
                               "SNR Margin (0.1dB)", "Tx Power (0.1dBm)"};
        String[] oids = null;
        for (int i = 0; i < itemNames.length; i++) {
            String[] row = new String[] { itemNames[i], "--", "--"};
            model.addRow(row);
        }
    }

    /**
     * Installs a read-only model of 512 tone rows numbered 0 to 511. The Upstream column shows --
     * only on tones 0 to 63 and stays blank above, matching the 64 upstream values that
     * getSuccessResult writes next to 512 downstream values.
     */
    void initCfgTable(JTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("Tone");
        model.addColumn("Upstream (dB)");
        model.addColumn("Downstream (dB)");
        String[] oids = null;
        for (int i = 0; i < 512; i++) {
            String[] row = null;
            if (i < 64) {
                row = new String[] { i + "", "--", "--"};
            }
            else {
                row = new String[] { i + "", "", "--"};
            }
            model.addRow(row);
        }
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * With false, every control is disabled except Cancel, which is the state while a test or
     * query runs; with true it is the reverse, used after a successful test when Graph and Export
     * have data.
     */
    public void setBtnState(boolean state) {
        startBtn.setEnabled(state);
        cancelBtn.setEnabled(!state);
        graphBtn.setEnabled(state);
        exportBtn.setEnabled(state);
        showBtn.setEnabled(state);
        jComboBox2.setEnabled(state);
        jComboBox3.setEnabled(state);
        jComboBox4.setEnabled(state);
    }

    /**
     * State after a failed, rejected or cancelled test: Start, Details and the selectors are
     * usable, Cancel is off, and Graph and Export stay off because the tables hold no fresh
     * results.
     */
    public void setFailedBtnState() {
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
     * Turns every control, Cancel included, on or off together; false is used while a cancel
     * request is pending and when no profile exists.
     */
    public void setCancelActionBtnState(boolean state) {
        startBtn.setEnabled(state);
        cancelBtn.setEnabled(state);
        graphBtn.setEnabled(state);
        exportBtn.setEnabled(state);
        showBtn.setEnabled(state);
        jComboBox2.setEnabled(state);
        jComboBox3.setEnabled(state);
        jComboBox4.setEnabled(state);
    }

    /**
     * Restores the placeholder pattern laid down by initRateTable and initCfgTable: -- in every
     * rate cell, -- in each downstream cell and in upstream cells below tone 64, blank upstream
     * above that. It also empties the status and reason fields.
     */
    public void clearScreen() {
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        for (int i = 0; i < model.getRowCount(); i++) {
            model.setValueAt("--", i, 1);
            model.setValueAt("--", i, 2);
        }
        model = (DefaultTableModel) jTable2.getModel();
        for (int i = 0; i < model.getRowCount(); i++) {
            if (i < 64) {
                model.setValueAt("--", i, 1);
            }
            else {
                model.setValueAt("", i, 1);
            }
            model.setValueAt("--", i, 2);
        }
        model = (DefaultTableModel) jTable3.getModel();
        for (int i = 0; i < model.getRowCount(); i++) {
            if (i < 64) {
                model.setValueAt("--", i, 1);
            }
            else {
                model.setValueAt("", i, 1);
            }
            model.setValueAt("--", i, 2);
        }
        model = (DefaultTableModel) jTable4.getModel();
        for (int i = 0; i < model.getRowCount(); i++) {
            if (i < 64) {
                model.setValueAt("--", i, 1);
            }
            else {
                model.setValueAt("", i, 1);
            }
            model.setValueAt("--", i, 2);
        }
        jTextField1.setText("");
        jTextArea1.setText("");
    }
    public void clearProfileScreen() {
            // Empties the profile list before queryProfileName refills it.
            jComboBox4.removeAllItems();
    }

    /**
     * Combines the selected slot and port as 100 times slot plus port, so slot 3 and port 12 give
     * 312. As a side effect it overwrites cardIndex and portIndex with those numbers as strings,
     * which the chart uses later.
     */
    public int getInterfaceID() {
        int cardIndex = jComboBox2.getSelectedIndex() + 1;
        int portIndex = jComboBox3.getSelectedIndex() + 1;

        this.cardIndex = String.valueOf(cardIndex);
        this.portIndex = String.valueOf(portIndex);

        return 100 * cardIndex + portIndex;
    }

    /**
     * Implementation of CustomInterface
     */
    public void setProperties(Properties p) {
        // Both forms are kept: props for cardIndex, portIndex and the export header, and po for
        // the SNMP helper and the managed-object name.
        props = p;
        po.setParameters(p);
    }

    /**
     * Must follow setProperties, since it reads cardIndex and portIndex from props and parses them
     * as integers; a missing or non-numeric value throws. It then loads the profile list and
     * either warns and leaves every control disabled when none exists, or enables the failed-state
     * controls so a test can start.
     */
    public void customInit(Applet applet) {
        profileDlg = new JDialog(UIUtil.getFrame(this));
        initProflieDialog();
        miniDslamUtil.setParameterObject(po);
        cardIndex = props.getProperty("cardIndex");
        portIndex = props.getProperty("portIndex");

        // Slot N selects combo index N-1. Port 0 falls back to the first port, and slot 0 falls
        // back to slot 1 and port 1. A slot above 14 or a port above 48 makes setSelectedIndex
        // throw IllegalArgumentException.
        if ( (Integer.parseInt(cardIndex) != 0) &&
              (Integer.parseInt(portIndex) != 0)) {
            jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex) - 1);
            jComboBox3.setSelectedIndex(Integer.parseInt(portIndex) - 1);
        }
        else if ( (Integer.parseInt(cardIndex) != 0) &&
              (Integer.parseInt(portIndex) == 0)) {
            jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex) - 1);
            jComboBox3.setSelectedIndex(0);
        }
        else {
            jComboBox2.setSelectedIndex(0);
            jComboBox3.setSelectedIndex(0);
        }

        queryProfileName();

        // isProfileEmpty is true only when the query came back empty without an error message; a
        // failed query that carries error text falls through to setFailedBtnState instead.
        if(isProfileEmpty) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                   "No line profile is available! Please add a line profile first.",
                                   "ADSL Loop Diagnosis",
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.WARNING_MESSAGE, null);
            jTextField1.setText("no line profile available");
            jTextArea1.setText("No line profile is available! Please add a line profile first.");
            setCancelActionBtnState(false);
            return;
        }

        setFailedBtnState();
    }

    /**
     * Detaches listeners from this panel and from the profile panel, stops both worker threads,
     * then releases the SNMP helper.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(profilePanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Reads every row of one profile table column as a multi-row query and adds the value of each
     * row to the profile list. Controls are disabled meanwhile. The early return on an empty or
     * failed answer only restores the cursor and leaves them disabled, so customInit decides the
     * final button state.
     */
    public void queryProfileName() {
        setBusyCursor();
        setBtnState(false);
        clearProfileScreen();
        isProfileEmpty = false;
        String[] queryOids = {".1.3.6.1.2.1.10.94.1.1.14.1.1"};

        try {
            Object obj = miniDslamUtil.queryValues(queryOids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if ( (obj == null) || (obj instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else if(miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                }
                setNormalCursor();
                if(miniDslamUtil.getLastErrorString() == null) {
                    isProfileEmpty = true;
                }
                return;
            }

            SnmpVarBind[][] table = (SnmpVarBind[][]) obj;
            String[][] strings = null;

            if ( (table != null) && (table.length > 0)) {
                strings = new String[table.length][1];
                for (int i = 0; i < strings.length; i++) {
                    // Only one column is requested, so table[i][0] is the whole row and each row
                    // adds one profile name.
                    jComboBox4.addItem(table[i][0].getVariable().toString());
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        setBtnState(true);
        setNormalCursor();
    }
    
    /**
     * Finds the topology object for the selected slot by parent key, type LC and a name built from
     * the managed-object name, _LC and the slot number, so slot 3 under dslam1 looks up
     * dslam1_LC3. Exactly one match must exist; otherwise both types are reset to 1 and the thrown
     * exception is caught here, leaving run to report No Entity.
     */
    public void queryCardVenderType() {

        try {
            Properties p = new Properties();
            p.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
            p.setProperty("type", "LC");
            p.setProperty("name", po.getParameter("ManagedObjectName").toString() + "_LC" + String.valueOf(jComboBox2.getSelectedIndex() + 1) );
            
            Vector v = topoAPI.getObjects("DslamAlarm", p);
            if (v.size() != 1) {
                cardPlannedVenderType = 1;
                cardOnlineVenderType = 1;
                throw new Exception("An exception occured in getCardPlannedVenderType()");
            } else {
                DslamAlarm alarm = (DslamAlarm) v.get(0);
                cardPlannedVenderType = alarm.getPlannedVenderType();
                cardOnlineVenderType = alarm.getOnlineVenderType();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resets the per-test flags, isTimeout and isCancelAction included, and starts a new thread on
     * run; the earlier thread reference is simply replaced.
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
     * Marks the test ended, interrupts the polling thread and the query thread, and clears both
     * references. It also resets isCancelAction, so setCancelAction must raise that flag after
     * calling this, not before.
     */
    public void stopQueryThread() {
        isTestEnd = true;
        if (setResultThread != null) {
            setResultThread.interrupt();
        }
        setResultThread = null;
        isCancelAction = false;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }
    /**
     * Same as stopQueryThread except that the query thread keeps running, so run can call it from
     * the query thread itself on timeout and still go on to send the cancel.
     */
    public void stopSetResultThread() {
        isTestEnd = true;
        if (setResultThread != null) {
            setResultThread.interrupt();
        }
        setResultThread = null;
        isCancelAction = false;
    }

    /**
     * Body of the query thread. In order it clears the tables, confirms that the selected slot
     * holds the supported card type, reads the port's occupancy, sends the start request, then
     * counts up the progress bar for at most 150 seconds. The answer to the start set goes to
     * setResult, whose polling thread sets isTestEnd to end this loop; if the loop runs out, run
     * sends a cancel itself.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        
        //check the entity type
        queryCardVenderType();
        
        // 1 is the value a failed lookup leaves behind, so either type still at 1 means no card;
        // otherwise both the planned and the online type must equal the ADSL module constant.
        if (cardPlannedVenderType == 1 || cardOnlineVenderType == 1) {
            isTestEnd = true;
            jTextField1.setText("No Entity");
            jTextArea1.setText("Entity type of " + jComboBox2.getSelectedItem()
                    + " is invalid!");
            setFailedBtnState();
            setNormalCursor();
            return;
        }
        else if (cardPlannedVenderType != IPDSLAMConstants.ModuleConstants.am0021AdslModule || cardOnlineVenderType != IPDSLAMConstants.ModuleConstants.am0021AdslModule) {
            isTestEnd = true;
            jTextField1.setText("Wrong Entity Type");
            jTextArea1.setText("Entity type of " + jComboBox2.getSelectedItem()
                    + " is wrong! "
                    + "Only ADSL Card is supported by this function. "
                    + "SHDSL Card is not supported.");
            setFailedBtnState();
            setNormalCursor();
            return;
        }

        // Also refreshes cardIndex and portIndex for the chart.
        interfaceID = getInterfaceID();

        //check the interface status

        int cardNum = jComboBox2.getSelectedIndex() + 1;

        // Two scalars are read together: one indexed by 100 times slot plus 10000, so slot 3 uses
        // index 10300, and the state object that setResultMethod later polls. Only the second
        // value, vars[1], is used to decide anything here.
        String[] queryOids = new String[] {".1.3.6.1.4.1.3646.1300.7.1.11.1.2." + String.valueOf(100 * cardNum + 10000),
                                 ".1.3.6.1.4.1.3646.1300.7.2.1.4.4.0"};
        SnmpVar[] queryVars = null;
        int finishStatus = 0;
        int membershipStatus = 0;

        try {
            Object statusObj = miniDslamUtil.queryValues(queryOids, SNMPUtil.QUERY_TYPE_MULTI);

            // A cancel pressed while this query was in flight has already stopped the test, so the
            // thread quits without touching the screen.
            if (isCancelAction) {
                return;
            }

            if ( (statusObj == null) || (statusObj instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return;
            }

            SnmpVar[] vars = (SnmpVar[]) statusObj;
            IfIndex.IfIndextoS_S_P(String.valueOf(interfaceID));

            membershipStatus = ( (SnmpInt) vars[1]).intValue();

            // Status 1 on this object is shown as Occupied. The test stops here, but Cancel is
            // left enabled, and because isOccupied is set, cancelBtn_actionPerformed will still
            // send a cancel to free the device.
            if (membershipStatus == 1) {
                isTestEnd = true;
                isOccupied = true;
                jTextField1.setText("Occupied");
                jTextArea1.setText(
                    "The device is occupied now. Please wait for it to be availble, or press the cancel button to reset it to be availble. Attention! The cancel action will interupt the processing ADSL Loop Diagnosis of other users.");
                setFailedBtnState();
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }

            jTextField1.setText("Available");
        }
        catch (Exception ex) {
            // An exception here, such as a value of an unexpected SNMP type, is only printed;
            // membershipStatus stays 0 and the test goes on to the profile step.
            ex.printStackTrace();
        }

        //set profile
        if (membershipStatus != 1) {
            // Reached whenever the port was not reported as occupied, including after a status
            // check whose exception left membershipStatus at 0.
            interfaceID = getInterfaceID();
            String profileName = (String) jComboBox4.getSelectedItem();

            logger.debug("Port InterfaceID: "+interfaceID);
  
            // One set carries three values to three scalars: the interface number, the chosen
            // profile name and action 1. setCancelAction and the timeout path write action 2 to
            // the third of these objects.
            queryVars = new SnmpVar[] {new SnmpInt(interfaceID), new SnmpString(profileName),
                                      new SnmpInt(1)};
            
            queryOids = new String[] {".1.3.6.1.4.1.3646.1300.7.2.1.4.1.0",
                    ".1.3.6.1.4.1.3646.1300.7.2.1.4.2.0",
                    ".1.3.6.1.4.1.3646.1300.7.2.1.4.3.0"};

            try {
                // The outcome of this set is reported through setResult with isCancelAction false,
                // which starts the polling thread; this thread meanwhile only drives the progress
                // bar.
                miniDslamUtil.setValues(queryOids, queryVars, SNMPUtil.SET_MULTIPLE_VALUE, "ADSLLoopDiagnosis");

                int second = 0;
                int timeout = 150;
                int percent = 0;
                //set progressbar
                for (second = 0; second <= timeout; second++) {
                    // Integer division maps the 150 seconds onto 0 to 100 percent: second 75 gives
                    // 50, second 149 gives 99 and second 150 gives 100.
                    percent = second * 100 / timeout;

                    // The bar moves only while the test runs, so a late tick cannot overwrite the
                    // values setResultMethod writes when it finishes.
                    if (!isTestEnd) {
                        jProgressBar1.setValue(percent);
                    }

                    if (isTestEnd) {
                        break;
                    }
                    // Reaching the last second marks a timeout; the loop still sleeps once more
                    // and then ends at the loop bound, with isTestEnd already set.
                    if (second == timeout) {
                        isTimeout = true; // the cancel result reports the timeout
                        isTestEnd = true;
                    }

                    try {
                        Thread.sleep(1000);
                    }
                    catch (InterruptedException ex1) {
                        // An interrupt from stopQueryThread ends the wait early.
                        break;
                    }
                }
            }
            catch (Exception e) {
                // A failed send is shown to the user and the whole test is stopped.
                SNMPUtil.showStatus(UIUtil.getWindow(this), e.toString());
                e.printStackTrace();
                stopQueryThread();
                setFailedBtnState();
                setNormalCursor();
            }
        }

        //cancel the test on the device after a timeout
        if (isTimeout) {
            // On timeout the polling thread is stopped first, then every control is disabled while
            // the cancel is pending. isCancelAction is raised just before the set, so setResult
            // treats its answer as a cancel result and shows the timeout text.
            stopSetResultThread();
            setCancelActionBtnState(false);
            setBusyCursor();
            
            queryVars = new SnmpVar[] {new SnmpInt(2)};      
            queryOids = new String[] {".1.3.6.1.4.1.3646.1300.7.2.1.4.3.0"};
            
            try {
                isCancelAction = true;
                miniDslamUtil.setValues(queryOids, queryVars, SNMPUtil.SET_MULTIPLE_VALUE, "ADSLLoopDiagnosis");
            }
            catch (Exception ex0) {
                ex0.printStackTrace();
            }    
        }
    }

    /**
     * Listener callback for every set this panel sends. The answer to a start request is handed to
     * a new SetResultThread, so the polling loop does not run inside the callback. The answer to a
     * cancel is handled here: the tables are cleared, the failed-state controls are enabled and
     * the outcome is shown.
     */
    public void setResult(ConfigResultEvent e) {
        if (!isCancelAction) {
            setResultThread = new SetResultThread(this, e);
            setResultThread.start();
            logger.debug("setResultThread Start");
        }
        else {
            logger.debug("cancelAction Start");
            clearScreen();
            setFailedBtnState();
            Vector result = SNMPUtil.getConfigResult(e);

            if (!SNMPUtil.isConfigSuccess(result)) {
                if (SNMPUtil.isTimeOut(result)) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Cancel Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
                }

                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
            }
            else {
                // isTimeout separates the automatic cancel from run, shown as Failed with an
                // explanation, from a user cancel, shown as Cancelled. Only this branch clears
                // isCancelAction and isOccupied and resets the bar.
                if (isTimeout) {
                    jTextField1.setText("Failed");
                    jTextArea1.setText(" Time out because device had no response to EMS. Perhaps the port of device has lost the connection with the CPE, or the port of device hasn't connected with a CPE.");
                }
                else {
                    jTextField1.setText("Cancelled");
                }
                setNormalCursor();
                isCancelAction = false;
                isOccupied = false;
                jProgressBar1.setValue(0);
                logger.debug("cancelAction End");
            }
        }
    }

    /**
     * Polls the device status once a second until it leaves 1 (in progress). Status 2 loads the
     * results, while 3 and 0 load the failure reason. Any other value keeps the loop polling with
     * the same one-second delay.
     */
    public void setResultMethod(ConfigResultEvent e) {
        String[] queryOids;
        Object statusObj = null;
        // The start request itself must have succeeded; if the device rejected it, the error is
        // shown and the test ends without any polling.
        Vector result = SNMPUtil.getConfigResult(e);

        if (!SNMPUtil.isConfigSuccess(result)) {
            isTestEnd = true;
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            }
            else {
            	SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
            }
            isTestEnd = true;
            setFailedBtnState();
            setNormalCursor();
            return;
        }

        // Each pass reads the single state scalar once. Every branch that ends the test also sets
        // isTestEnd, which lets the progress loop in run stop.
        while (true) {
            queryOids = new String[] {".1.3.6.1.4.1.3646.1300.7.2.1.4.4.0"};

            // find the read status
            try {
                statusObj = miniDslamUtil.queryValues(queryOids[0], SNMPUtil.QUERY_TYPE_SCALAR);

                if ( (statusObj == null) || (statusObj instanceof SnmpNull)) {
                    isTestEnd = true;
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                    }
                    else {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                        		miniDslamUtil.getLastErrorString(), 0);
                    }
                    isTestEnd = true;
                    setFailedBtnState();
                    setNormalCursor();
                    return;
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }

            // While the state is 1 the status reads On Process; an interrupt from stopQueryThread
            // or stopSetResultThread during the sleep ends the thread quietly.
            if ( ( (SnmpVar) statusObj).toString().equals("1")) { // ongoing
                jTextField1.setText("On Process");
                try {
                    Thread.sleep(1000);
                }
                catch (InterruptedException ex2) {
                    return;
                }
            }
            else if ( ( (SnmpVar) statusObj).toString().equals("2")) { // success
                // Success fills all four tables; if any read fails, the failed-state controls are
                // used, so Graph and Export stay off for partial data.
                jTextField1.setText("Success");
                jProgressBar1.setValue(100);
                if (!getSuccessResult()) {
                    isTestEnd = true;
                    setFailedBtnState();
                    setNormalCursor();
                    jProgressBar1.setValue(0);
                    return;
                }
                isTestEnd = true;
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(0);
                return;
            }
            else if ( ( (SnmpVar) statusObj).toString().equals("3")) { //fail
                // For states 3 and 0 the reason text comes from getFailedResult. Its own failure
                // handling is followed by the same teardown, so the end state is the same whether
                // or not the reason could be read.
                jTextField1.setText("Failed");
                jProgressBar1.setValue(100);
                if (!getFailedResult()) {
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
            }
            else if ( ( (SnmpVar) statusObj).toString().equals("0")) { 
                jTextField1.setText("No Status");
                jProgressBar1.setValue(100);
                if (!getFailedResult()) {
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
            }
            else {
                try {
                    Thread.sleep(1000);
                }
                catch (InterruptedException ex3) {
                    return;
                }
            }
        }
    }

    /**
     * Sends action 2 to the start and cancel object after stopping both threads. Because
     * stopQueryThread resets isCancelAction, the flag is raised afterwards, just before the set,
     * so setResult treats the answer as a cancel. Returns false only if sending throws; the bar is
     * set to 100 and every control stays disabled until the answer arrives.
     */
    public boolean setCancelAction() {
        stopQueryThread();
        jProgressBar1.setValue(100);
        setCancelActionBtnState(false);
        setBusyCursor();
        String[] queryOids = null;
        SnmpVar[] queryVars = null;
        int actionType = 2;

        queryVars = new SnmpVar[] {new SnmpInt(actionType)};
        queryOids = new String[] {".1.3.6.1.4.1.3646.1300.7.2.1.4.3.0"};

        try {
            isCancelAction = true;
            miniDslamUtil.setValues(queryOids, queryVars, SNMPUtil.SET_MULTIPLE_VALUE, "ADSLLoopDiagnosis");
            return true;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the results in four queries: ten rate values, then magnitude, quiet-line PSD and SNR
     * as pairs of byte strings. In each pair the first value fills the downstream column for 512
     * tones and the second the upstream column for 64 tones. An empty or failed answer shows an
     * error and returns false; an exception, such as an unexpected SNMP type or a byte string
     * shorter than the decoder reads, also returns false, possibly after some tables were already
     * filled.
     */
    public boolean getSuccessResult() {
        String[] queryOids = {
                             ".1.3.6.1.4.1.3646.1300.7.2.1.4.6.0",
                             ".1.3.6.1.4.1.3646.1300.7.2.1.4.7.0",
                             ".1.3.6.1.4.1.3646.1300.7.2.1.4.8.0",
                             ".1.3.6.1.4.1.3646.1300.7.2.1.4.9.0",
                             ".1.3.6.1.4.1.3646.1300.7.2.1.4.10.0",
                             ".1.3.6.1.4.1.3646.1300.7.2.1.4.11.0",
                             ".1.3.6.1.4.1.3646.1300.7.2.1.4.12.0",
                             ".1.3.6.1.4.1.3646.1300.7.2.1.4.13.0",
                             ".1.3.6.1.4.1.3646.1300.7.2.1.4.14.0",
                             ".1.3.6.1.4.1.3646.1300.7.2.1.4.15.0"};
        try {
            Object statusObj = miniDslamUtil.queryValues(queryOids, SNMPUtil.QUERY_TYPE_MULTI);

            if ( (statusObj == null) || (statusObj instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return false;
            }

            SnmpVar[] vars = (SnmpVar[]) statusObj;
            DefaultTableModel model = (DefaultTableModel) jTable1.getModel();

            // vars 0 to 4 fill the Downstream column and vars 5 to 9 the Upstream column, row by
            // row in initRateTable's order. The first three of each five are read as gauges and
            // the last two as integers, so any other type raises ClassCastException.
            model.setValueAt( ( (SnmpGauge) vars[0]).toString(), 0, 1);
            model.setValueAt( ( (SnmpGauge) vars[1]).toString(), 1, 1);
            model.setValueAt( ( (SnmpGauge) vars[2]).toString(), 2, 1);
            model.setValueAt( ( (SnmpInt) vars[3]).toString(), 3, 1);
            model.setValueAt( ( (SnmpInt) vars[4]).toString(), 4, 1);
            model.setValueAt( ( (SnmpGauge) vars[5]).toString(), 0, 2);
            model.setValueAt( ( (SnmpGauge) vars[6]).toString(), 1, 2);
            model.setValueAt( ( (SnmpGauge) vars[7]).toString(), 2, 2);
            model.setValueAt( ( (SnmpInt) vars[8]).toString(), 3, 2);
            model.setValueAt( ( (SnmpInt) vars[9]).toString(), 4, 2);

            queryOids = new String[] {".1.3.6.1.4.1.3646.1300.7.2.1.4.16.0",
                                     ".1.3.6.1.4.1.3646.1300.7.2.1.4.17.0"};

            statusObj = miniDslamUtil.queryValues(queryOids, SNMPUtil.QUERY_TYPE_MULTI);

            if ( (statusObj == null) || (statusObj instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return false;
            }

            vars = (SnmpVar[]) statusObj;
            model = (DefaultTableModel) jTable2.getModel();
            String[] result = getResultData1(vars[0].toBytes());

            for (int i = 0; i < result.length; i++) {
                model.setValueAt(result[i], i, 2);
            }
            result = getResultData2(vars[1].toBytes());
            for (int i = 0; i < result.length; i++) {
                model.setValueAt(result[i], i, 1);
            }

            queryOids = new String[] {".1.3.6.1.4.1.3646.1300.7.2.1.4.18.0",
                                     ".1.3.6.1.4.1.3646.1300.7.2.1.4.19.0"};

            statusObj = miniDslamUtil.queryValues(queryOids, SNMPUtil.QUERY_TYPE_MULTI);

            if ( (statusObj == null) || (statusObj instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return false;
            }

            vars = (SnmpVar[]) statusObj;
            model = (DefaultTableModel) jTable3.getModel();
            result = getResultData3(vars[0].toBytes());

            for (int i = 0; i < result.length; i++) {
                model.setValueAt(result[i], i, 2);
            }
            result = getResultData4(vars[1].toBytes());
            for (int i = 0; i < result.length; i++) {
                model.setValueAt(result[i], i, 1);
            }

            queryOids = new String[] {".1.3.6.1.4.1.3646.1300.7.2.1.4.20.0",
                                     ".1.3.6.1.4.1.3646.1300.7.2.1.4.21.0"};

            statusObj = miniDslamUtil.queryValues(queryOids, SNMPUtil.QUERY_TYPE_MULTI);

            if ( (statusObj == null) || (statusObj instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return false;
            }

            vars = (SnmpVar[]) statusObj;
            model = (DefaultTableModel) jTable4.getModel();
            result = getResultData5(vars[0].toBytes());

            for (int i = 0; i < result.length; i++) {
                model.setValueAt(result[i], i, 2);
            }

            result = getResultData6(vars[1].toBytes());
            for (int i = 0; i < result.length; i++) {
                model.setValueAt(result[i], i, 1);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Turns 1024 bytes into 512 values, two big-endian bytes per tone, as 6 minus the 16-bit
     * number divided by 10, rounded to one decimal. Bytes 0x01 and 0x2C give 300, so 6 - 30.0 =
     * -24.0. The pair 3, 255 gives NA instead. Fewer than 1024 bytes throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] getResultData1(byte[] data) {
        int[] byteToInt = new int[1024];
        for (int i = 0; i < byteToInt.length; i++) {
            // Byte.toString and parseInt give the signed value -128 to 127; adding 256 to
            // negatives yields the unsigned 0 to 255, so byte 0xFF becomes 255. The other decoders
            // convert bytes the same way.
            byteToInt[i] = Integer.parseInt(Byte.toString(data[i]));
            if (byteToInt[i] < 0) {
                byteToInt[i] = byteToInt[i] + 256;
            }
        }

        String[] s = new String[512];
        for (int i = 0; i < s.length; i++) {
            if (byteToInt[2 * i] == 3 && byteToInt[2 * i + 1] == 255) {
                s[i] = "NA";
            }
            else {
                s[i] = String.valueOf( (float) (Math.round(10 *
                    (6 -
                     (byteToInt[2 * i] * 256 + byteToInt[2 * i + 1]) / 10f)) /
                                                10.0));
            }
        }

        return s;
    }

    /**
     * Same decoding as getResultData1, applied to 128 bytes to give the 64 upstream tones; for
     * example bytes 0 and 60 give 6 - 6.0 = 0.0.
     */
    public String[] getResultData2(byte[] data) {
        int[] byteToInt = new int[128];
        for (int i = 0; i < byteToInt.length; i++) {
            byteToInt[i] = Integer.parseInt(Byte.toString(data[i]));
            if (byteToInt[i] < 0) {
                byteToInt[i] = byteToInt[i] + 256;
            }
        }

        String[] s = new String[64];
        for (int i = 0; i < s.length; i++) {
            if ( (byteToInt[2 * i] == 3) && (byteToInt[2 * i + 1] == 255)) {
                s[i] = "NA";
            }
            else {
                s[i] = String.valueOf( (float) (Math.round(10 *
                    (6 -
                     (byteToInt[2 * i] * 256 + byteToInt[2 * i + 1]) / 10f)) /
                                                10.0));
            }
        }

        return s;
    }

    /**
     * Reads 512 bytes, one per tone, as -23 minus half the byte, rounded to one decimal: byte 40
     * gives -43.0 and byte 7 gives -26.5. Byte 255 gives NA.
     */
    public String[] getResultData3(byte[] data) {
        int[] byteToInt = new int[512];
        for (int i = 0; i < byteToInt.length; i++) {
            byteToInt[i] = Integer.parseInt(Byte.toString(data[i]));
            if(byteToInt[i] < 0) {
                byteToInt[i] = byteToInt[i] +256;
            }
        }

        String[] s = new String[512];
        for (int i = 0; i < s.length; i++) {
            if(byteToInt[i] == 255) {
                s[i] = "NA";
            } else {
                s[i] = String.valueOf((float)(Math.round(10*(-23-byteToInt[i]/2f))/10.0));
            }
        }

        return s;
    }

    /**
     * Same rule as getResultData3, applied to 64 bytes for the upstream tones.
     */
    public String[] getResultData4(byte[] data) {
        int[] byteToInt = new int[64];
        for (int i = 0; i < byteToInt.length; i++) {
            byteToInt[i] = Integer.parseInt(Byte.toString(data[i]));
            if(byteToInt[i] < 0) {
                byteToInt[i] = byteToInt[i] +256;
            }
        }

        String[] s = new String[64];
        for (int i = 0; i < s.length; i++) {
            if(byteToInt[i] == 255) {
                s[i] = "NA";
            } else {
                s[i] = String.valueOf((float)(Math.round(10*(-23-byteToInt[i]/2f))/10.0));
            }
        }

        return s;
    }

    /**
     * Reads 512 bytes as -32 plus half the byte: 100 gives 18.0 and 0 gives -32.0. Unlike
     * getResultData6, no value becomes NA, so byte 255 shows as 95.5.
     */
    public String[] getResultData5(byte[] data) {
        int[] byteToInt = new int[512];
        for (int i = 0; i < byteToInt.length; i++) {
            byteToInt[i] = Integer.parseInt(Byte.toString(data[i]));
            if(byteToInt[i] < 0) {
                byteToInt[i] = byteToInt[i] +256;
            }
        }

        String[] s = new String[512];
        for (int i = 0; i < s.length; i++) {
            s[i] = String.valueOf((float)(Math.round(10*(-32+byteToInt[i]/2f))/10.0));
        }

        return s;
    }

    public String[] getResultData6(byte[] data) {
        int[] byteToInt = new int[64];
        for (int i = 0; i < byteToInt.length; i++) {
            byteToInt[i] = Integer.parseInt(Byte.toString(data[i]));
            if(byteToInt[i] < 0) {
                byteToInt[i] = byteToInt[i] +256;
            }
        }

        String[] s = new String[64];
        for (int i = 0; i < s.length; i++) {
            // Same rule on 64 bytes. Only byte 255 can give 95.5, since -32 + 255/2 = 95.5, and
            // that result is shown as NA.
            String temp = String.valueOf((float)(Math.round(10*(-32+byteToInt[i]/2f))/10.0));
            s[i] = (temp.equals("95.5")) ? "NA" : temp;
        }

        return s;
    }

    /**
     * Reads the failure-reason scalar and writes the matching sentence for codes 1 to 10 into the
     * reason area, or the raw value for any other code. Returns false only when the query fails or
     * throws; setResultMethod has already set the status field.
     */
    public boolean getFailedResult() {
        String queryOid = new String(".1.3.6.1.4.1.3646.1300.7.2.1.4.5.0");

        try {
            Object statusObj = miniDslamUtil.queryValues(queryOid, SNMPUtil.QUERY_TYPE_SCALAR);

            if ( (statusObj == null) || (statusObj instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return false;
            }

            if ( ( (SnmpVar) statusObj).toString().equals("1")) {
                jTextArea1.setText("IfIndex is not invalid.");
            } else if ( ( (SnmpVar) statusObj).toString().equals("2")) {
                jTextArea1.setText("Used profile does not exist or is inactive.");
            } else if ( ( (SnmpVar) statusObj).toString().equals("3")) {
                jTextArea1.setText("Line card does not exist.");
            } else if ( ( (SnmpVar) statusObj).toString().equals("4")) {
                jTextArea1.setText("HWAPI return error.");
            } else if ( ( (SnmpVar) statusObj).toString().equals("5")) {
                jTextArea1.setText("Cancelled by user.");
            } else if ( ( (SnmpVar) statusObj).toString().equals("6")) {
                jTextArea1.setText("Line initialization fail.");
            } else if ( ( (SnmpVar) statusObj).toString().equals("7")) {
                jTextArea1.setText("No atu-r is detected.");
            } else if ( ( (SnmpVar) statusObj).toString().equals("8")) {
                jTextArea1.setText("Line doesn't enter show-time state.");
            } else if ( ( (SnmpVar) statusObj).toString().equals("9")) {
                jTextArea1.setText("Timeout, result is not available.");
            } else if ( ( (SnmpVar) statusObj).toString().equals("10")) {
                jTextArea1.setText("Port monitoring is performing, loop diag can not perform at the same time.");
            } else {
                jTextArea1.setText("Unknown Fail Reason: " + ((SnmpVar) statusObj).toString());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Queries 39 columns of the selected profile in one request, each OID being a column prefix
     * followed by the profile name converted by SNMPUtil.strToOid, and copies the answers into the
     * read-only profile panel. Answers are read by position, so the OID list order must not
     * change; for example vars[28] chooses the type radio button and vars[38] carries the
     * line-standard bits. Details is re-enabled on every return path.
     */
    public boolean showProfile() {

        String profileName = (String)jComboBox4.getSelectedItem();
        profilePanel.profileNameTF.setText(profileName);
        String[] queryOids2 = {
                ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName)};
        String[] queryOids = {
                ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.4." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.5." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.6." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.7." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.8." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.9." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.10." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.11." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.12." + SNMPUtil.strToOid(profileName),
                 };

        setBusyCursor();
        showBtn.setEnabled(false);
        try {
            Object statusObj = miniDslamUtil.queryValues(queryOids, SNMPUtil.QUERY_TYPE_MULTI);

            if ( (statusObj == null) || (statusObj instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        miniDslamUtil.getLastErrorString(), 0);
                }
                showBtn.setEnabled(true);
                profilePanel.cancelBtn.setEnabled(true);
                setNormalCursor();
                return false;
            }

            SnmpVar[] vars = (SnmpVar[]) statusObj;
            // type and mask choose radio buttons; a mask other than 1 to 3 or a type other than 2
            // or 3 leaves the panel's current selection in place.
            int type = ( (SnmpInt) vars[28]).intValue();
            int mask = ( (SnmpInt) vars[29]).intValue();

            if (mask == 1) {
                profilePanel.jRadioButton3.setSelected(true);
                // setSelected does not fire action listeners, so the matching handler is called
                // directly with a null event to apply the choice to the panel.
                profilePanel.jRadioButton3_actionPerformed(null);
            }
            else if (mask == 2) {
                profilePanel.jRadioButton4.setSelected(true);
                profilePanel.jRadioButton4_actionPerformed(null);
            }
            else if (mask == 3) {
                profilePanel.jRadioButton5.setSelected(true);
                profilePanel.jRadioButton5_actionPerformed(null);
            }
            
            // Integer division by 1000 scales these four values down, so 8192000 becomes 8192 and
            // anything below 1000 becomes 0.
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
            
            if(vars[30].toString().equals("0")) {
                profilePanel.jRadioButton7.setSelected(true);
                profilePanel.jRadioButton7_actionPerformed(null);
            } else if(vars[30].toString().equals("1")) {
                profilePanel.jRadioButton6.setSelected(true);
                profilePanel.jRadioButton6_actionPerformed(null);
            }
            profilePanel.jSpinner23.setValue(new Integer(Integer.parseInt(vars[31].toString())/1000));
            profilePanel.jSpinner24.setValue(new Integer(Integer.parseInt(vars[32].toString())/1000));
            profilePanel.jSpinner25.setValue(new Integer(vars[34].toString()));
            profilePanel.jSpinner26.setValue(new Integer(vars[33].toString()));
            
            if(Integer.parseInt(vars[35].toString()) == 0) {
                profilePanel.CPEL3StateRequestRejectRadio.setSelected(true);
            } else {
                profilePanel.CPEL3StateRequestAcceptRadio.setSelected(true);
            }

            // These two values are used directly as combo indexes, so one outside the combo's
            // range throws IllegalArgumentException, which the catch below turns into a false
            // return.
            profilePanel.jComboBox2.setSelectedIndex(Integer.parseInt(vars[36].toString()));
            profilePanel.jComboBox1.setSelectedIndex(Integer.parseInt(vars[37].toString()));

            if (type == 3) {
                profilePanel.jRadioButton1.setSelected(true);
                profilePanel.jRadioButton1_actionPerformed(null);
                profilePanel.jSpinner6.setValue(new Integer(vars[20].toString()));
                profilePanel.jSpinner3.setValue(new Integer(vars[25].toString()));
            }
            else if (type == 2) {
                profilePanel.jRadioButton2.setSelected(true);
                profilePanel.jRadioButton2_actionPerformed(null);
                profilePanel.jSpinner6.setValue(new Integer(vars[20].toString()));
                profilePanel.jSpinner3.setValue(new Integer(vars[25].toString()));
            }

            // The line-standard number is split into eight flags, and checkboxes 1 to 8 take them
            // from the lowest bit to the highest, so 129 ticks jCheckBox1 and jCheckBox8.
            lineStandardDataAccess(Integer.parseInt(vars[38].toString()));
            profilePanel.jCheckBox1.setSelected(lineStandardFlags[7]);
            profilePanel.jCheckBox2.setSelected(lineStandardFlags[6]);
            profilePanel.jCheckBox3.setSelected(lineStandardFlags[5]);
            profilePanel.jCheckBox4.setSelected(lineStandardFlags[4]);
            profilePanel.jCheckBox5.setSelected(lineStandardFlags[3]);
            profilePanel.jCheckBox6.setSelected(lineStandardFlags[2]);
            profilePanel.jCheckBox7.setSelected(lineStandardFlags[1]);
            profilePanel.jCheckBox8.setSelected(lineStandardFlags[0]);

            // The flags are reset after use because lineStandardDataAccess only sets them and
            // never clears them.
            lineStandardFlags  = new boolean[] { false, false, false, false, false, false, false, false};
        }
        catch (Exception ex) {
            ex.printStackTrace();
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
     * For 0 to 255, testing from 128 down to 1 removes one bit per step: 5 gives 4 and then 1,
     * setting flags[5] and flags[7].
     */
    private void lineStandardDataAccess(int value) {
        if ( (value / 128) == 1) {
            lineStandardFlags[0] = true;
            value = value - 128;
        }
        if ( (value / 64) == 1) {
            lineStandardFlags[1] = true;
            value = value - 64;
        }
        if ( (value / 32) == 1) {
            lineStandardFlags[2] = true;
            value = value - 32;
        }
        if ( (value / 16) == 1) {
            lineStandardFlags[3] = true;
            value = value - 16;
        }
        if ( (value / 8) == 1) {
            lineStandardFlags[4] = true;
            value = value - 8;
        }
        if ( (value / 4) == 1) {
            lineStandardFlags[5] = true;
            value = value - 4;
        }
        if ( (value / 2) == 1) {
            lineStandardFlags[6] = true;
            value = value - 2;
        }
        if ( (value / 1) == 1) {
            lineStandardFlags[7] = true;
            value = value - 1;
        }
    }

    /**
     * Handle the event which triggers from UI components.
     */
    public void showBtn_actionPerformed(ActionEvent e) {
        // showProfile re-enables Details on every path. The dialog opens only when the values
        // loaded, and since it is modal, setVisible blocks until the dialog is hidden.
        showBtn.setEnabled(false);
        if (showProfile()) {
            initProflieDialog();
            profileDlg.setTitle("ADSL Line Profile");
            profileDlg.setVisible(true);
        }
    }

    public void startBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Asks for confirmation first, with the stronger warning when the port was found occupied;
     * declining re-enables Cancel. The cancel is sent only while a test is running or the port is
     * occupied, so after a finished test confirming does nothing more and Cancel stays disabled.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        cancelBtn.setEnabled(false);
        String msg = "";
        int messageType = 0;

        if ( isOccupied && isTestEnd) {
            msg = "Are you sure to interrupt the processing operation on this device!";
            messageType = JOptionPane.WARNING_MESSAGE;
        }
        else {
            msg = "Are you sure to cancel the processing xDSL Loop Diagnosis?";
            messageType = JOptionPane.QUESTION_MESSAGE;
        }
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                msg, "Cancel", JOptionPane.YES_NO_OPTION,
                messageType, null) != JOptionPane.YES_OPTION
           ) {
              cancelBtn.setEnabled(true);
              return;
          }
        if (! isTestEnd || isOccupied ) {
            setCancelAction();
        }

    }

    /**
     * Hands the live row vectors of the magnitude, PSD and SNR tables to a new chart panel in a
     * modal 1024 by 650 dialog, along with the slot and port parsed from cardIndex and portIndex.
     * Any exception, such as a non-numeric index, is printed and no chart appears.
     */
    public void graphBtn_actionPerformed(ActionEvent e) {
        try {
            DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
            DefaultTableModel model3 = (DefaultTableModel) jTable3.getModel();
            DefaultTableModel model4 = (DefaultTableModel) jTable4.getModel();
            Vector res2 = model2.getDataVector();
            Vector res3 = model3.getDataVector();
            Vector res4 = model4.getDataVector();
            
            JDialog dialog = new JDialog(UIUtil.getFrame(this));
            xDSLLoopDiagnosisChart panel = new xDSLLoopDiagnosisChart();
            panel.setPreferredSize(new Dimension(1024, 650));
            dialog.setContentPane(panel);
            dialog.pack();
            dialog.setModal(true);
            panel.paintChart(res2, res3, res4,
                        new Card(Integer.parseInt(cardIndex)),
                        new Port(Integer.parseInt(portIndex)));
            UIUtil.centerWindow(dialog);
            dialog.setVisible(true);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Exports the table of the visible tab; indexes 0 to 3 match the Rate, Magnitude, Quiet Line
     * PSD and SNR tabs in the order jbInit adds them. The data is a header row of column names
     * followed by every table row.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog expDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        Vector exportData = new Vector();
        Vector tempData = new Vector();
        if (jTabbedPane1.getSelectedIndex() == 0) {
            expDlg.addExportHeader("Title",
                                   "ADSL Loop Diagnosis - Rate");
            expDlg.addDefaultExportHeader(props);
            DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
            Vector rowData = model.getDataVector();

            for (int i = 0; i < model.getColumnCount(); i++) {
                tempData.add(model.getColumnName(i));
            }

            exportData.add(tempData);
            for (int i = 0; i < rowData.size(); i++) {
                exportData.add(rowData.get(i));
            }

            expDlg.setExportData(exportData);
        }
        else if (jTabbedPane1.getSelectedIndex() == 1) {
            expDlg.addExportHeader("Title",
                                   "ADSL Loop Diagnosis - Magnitude");
            expDlg.addDefaultExportHeader(props);
            DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
            Vector rowData = model.getDataVector();

            for (int i = 0; i < model.getColumnCount(); i++) {
                tempData.add(model.getColumnName(i));
            }

            exportData.add(tempData);
            for (int i = 0; i < rowData.size(); i++) {
                exportData.add(rowData.get(i));
            }

            expDlg.setExportData(exportData);
        }
        else if (jTabbedPane1.getSelectedIndex() == 2) {
            expDlg.addExportHeader("Title",
                                   "ADSL Loop Diagnosis - Quite Line PSD");
            expDlg.addDefaultExportHeader(props);
            DefaultTableModel model = (DefaultTableModel)jTable3.getModel();
            Vector rowData = model.getDataVector();

            for (int i = 0; i < model.getColumnCount(); i++) {
                tempData.add(model.getColumnName(i));
            }

            exportData.add(tempData);
            for (int i = 0; i < rowData.size(); i++) {
                exportData.add(rowData.get(i));
            }

            expDlg.setExportData(exportData);
        }
        else if (jTabbedPane1.getSelectedIndex() == 3) {
            expDlg.addExportHeader("Title",
                                   "ADSL Loop Diagnosis - SNR");
            expDlg.addDefaultExportHeader(props);
            DefaultTableModel model = (DefaultTableModel)jTable4.getModel();
            Vector rowData = model.getDataVector();

            for (int i = 0; i < model.getColumnCount(); i++) {
                tempData.add(model.getColumnName(i));
            }

            exportData.add(tempData);
            for (int i = 0; i < rowData.size(); i++) {
                exportData.add(rowData.get(i));
            }

            expDlg.setExportData(exportData);
        }

        expDlg.setVisible(true);
    }

    /**
     * Enter on a focused button clicks it only while the button is enabled, so the key cannot get
     * around the button states set elsewhere; the other three key handlers work the same way.
     */
    void startBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
        	if(startBtn.isEnabled())
                startBtn.doClick();
        }
    }

    void cancelBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(cancelBtn.isEnabled())
                cancelBtn.doClick();
        }        
    }

    void graphBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(graphBtn.isEnabled())
                graphBtn.doClick();
        }
    }

    void exportBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(exportBtn.isEnabled())
                exportBtn.doClick();
        }
    }

    /**
     * Runs setResultMethod for one start result on its own thread, with the event captured at
     * construction. Exceptions are caught and printed, so the end of the thread is still logged.
     */
    static class SetResultThread extends Thread {
    	private ConfigResultEvent e;
        private final xDSLLoopDiagnosis_Screen owner;

        public SetResultThread(xDSLLoopDiagnosis_Screen owner,  ConfigResultEvent e) {
        	this.owner = owner;
        	this.e = null;
        	this.e = e;
        }

        public void run() {
            try {
                owner.setResultMethod(e );
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }

            owner.logger.debug("setResultThread End");
        }
    }
}
