/*
 * Shows current and previous performance counters for one DSL port in two read-only tables, one
 * per line end, and fetches them over SNMP. customInit reads the slot and port from the properties
 * given to setProperties, wires the selectors and starts a first query. Each query, started by
 * startThread, first looks up the card's planned vendor type in the topology database and rebuilds
 * the table layout when that type changed; run then queries the device on a worker thread and
 * fills the tables by position on the event thread, dropping results from a worker that is no
 * longer current. stopThread ends one query before the next starts, AutoRefreshThread repeats that
 * stop-and-start cycle at the spinner's period until stopAutoRefreshThread ends it, and destroy
 * stops both threads before releasing the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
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
import java.awt.FlowLayout;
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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

public class PortDSLCurrentPM3_Screen extends JPanel implements Runnable, CustomInterface
{

    /**
     * Helper that issues every SNMP query of this panel; jbInit replaces this initial instance
     * with one built for the applet, and destroy releases it after both threads have stopped.
     */
    SNMPUtil                             miniDslamUtil  = new SNMPUtil();

    /**
     * Worker running run() for the current query; stopThread nulls it, and each fill compares
     * against it to drop results of a query that has been replaced.
     */
    Thread queryThread = null;
    /**
     * Timer thread that restarts queries while the auto-refresh box is checked; null when none
     * runs.
     */
    Thread autoRefreshThread = null;

    /**
     * Launch properties; customInit reads cardIndex and portIndex from them, and setProperties
     * hands the same set to po.
     */
    Properties props = new Properties();

    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
    /**
     * Parameters given to the SNMP helper in customInit; queryCardPlannedVenderType reads its
     * ManagedObjectName to find the card in the topology database.
     */
    private ParameterObject po = new ParameterObject();
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
    
    // vender types: 1 = unknown, 11 = ADSL card, 20 = SHDSL card
    private int    cardPlannedVenderType  = 1;
    /**
     * Vendor type whose table layout is currently shown; starting at 1 matches the empty tables
     * from initTableHeader, so setTableHeader builds nothing until a card of another type is
     * found.
     */
    private int    lastCardPlannedVenderType = 1;
    /**
     * One-based slot and port, set from the combo box index plus one and turned, with a fixed
     * shelf of 1, into the ifIndex that every queried OID ends with.
     */
    private int    cardIndex;
    private int    portIndex;
    /**
     * Applet passed to the SNMP helper in jbInit; null when the no-argument constructor is used.
     */
    private Applet applet = null;
    /**
     * Set by stopThread before it interrupts the worker; run checks it after its SNMP queries so a
     * stopped query does not write to the tables.
     */
    private boolean isThreadStop = false;
    /**
     * True while auto refresh is off; startThread and the end of run only toggle the refresh
     * button and the auto-refresh controls in that state, and the auto-refresh loop exits once it
     * becomes true.
     */
    private boolean isAutoRefreshStop = true;

    // ATUC: valid/invalid intervals, then current 15 min, previous 15 min, current day and previous day counters
    private String[] adslOidListATUC =
    {
        ".1.3.6.1.2.1.10.94.1.1.6.1.7",
        ".1.3.6.1.2.1.10.94.1.1.6.1.8",
        ".1.3.6.1.2.1.10.94.1.1.6.1.9",
        ".1.3.6.1.2.1.10.94.1.1.6.1.11",
        ".1.3.6.1.2.1.10.94.1.1.6.1.14",
        ".1.3.6.1.2.1.10.94.3.1.18.1.7",
        ".1.3.6.1.2.1.10.94.3.1.18.1.8",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.2",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.1",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.3",
        ".1.3.6.1.2.1.10.94.1.1.6.1.15",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.4",
        ".1.3.6.1.2.1.10.94.1.1.10.1.8",
        ".1.3.6.1.2.1.10.94.1.1.10.1.9",
        ".1.3.6.1.2.1.10.94.1.1.10.1.10",
        ".1.3.6.1.2.1.10.94.1.1.10.1.11",
        ".1.3.6.1.2.1.10.94.1.1.8.1.3",
        ".1.3.6.1.2.1.10.94.1.1.8.1.6",
        ".1.3.6.1.2.1.10.94.3.1.19.1.3",
        ".1.3.6.1.2.1.10.94.3.1.19.1.4",
        ".1.3.6.1.4.1.3646.1300.6.2.1.12.1.2",
        ".1.3.6.1.4.1.3646.1300.6.2.1.12.1.1",
        ".1.3.6.1.4.1.3646.1300.6.2.1.12.1.3",
        ".1.3.6.1.2.1.10.94.1.1.8.1.7",
        ".1.3.6.1.4.1.3646.1300.6.2.1.12.1.4",
        ".1.3.6.1.2.1.10.94.1.1.6.1.16",
        ".1.3.6.1.2.1.10.94.1.1.6.1.18",
        ".1.3.6.1.2.1.10.94.1.1.6.1.21",
        ".1.3.6.1.2.1.10.94.3.1.18.1.11",
        ".1.3.6.1.2.1.10.94.3.1.18.1.12",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.6",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.5",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.7",
        ".1.3.6.1.2.1.10.94.1.1.6.1.22",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.8",
        ".1.3.6.1.2.1.10.94.1.1.10.1.13",
        ".1.3.6.1.2.1.10.94.1.1.10.1.14",
        ".1.3.6.1.2.1.10.94.1.1.10.1.15",
        ".1.3.6.1.2.1.10.94.1.1.10.1.16",
        ".1.3.6.1.2.1.10.94.1.1.6.1.25",
        ".1.3.6.1.2.1.10.94.1.1.6.1.28",
        ".1.3.6.1.2.1.10.94.3.1.18.1.15",
        ".1.3.6.1.2.1.10.94.3.1.18.1.16",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.10",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.9",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.11",
        ".1.3.6.1.2.1.10.94.1.1.6.1.29",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.12",
        ".1.3.6.1.2.1.10.94.1.1.10.1.18",
        ".1.3.6.1.2.1.10.94.1.1.10.1.19",
        ".1.3.6.1.2.1.10.94.1.1.10.1.20",
        ".1.3.6.1.2.1.10.94.1.1.10.1.21",
    };

    // ATUR: valid/invalid intervals, then current 15 min, previous 15 min, current day and previous day counters
    private String[] adslOidListATUR =
    {
        ".1.3.6.1.2.1.10.94.1.1.7.1.5",
        ".1.3.6.1.2.1.10.94.1.1.7.1.6",
        ".1.3.6.1.2.1.10.94.1.1.7.1.7",
        ".1.3.6.1.2.1.10.94.1.1.7.1.9",
        ".1.3.6.1.2.1.10.94.1.1.7.1.11",
        ".1.3.6.1.2.1.10.94.3.1.20.1.3",
        ".1.3.6.1.2.1.10.94.3.1.20.1.4",
        ".1.3.6.1.4.1.3646.1300.6.2.1.11.1.1",
        ".1.3.6.1.2.1.10.94.1.1.11.1.8",
        ".1.3.6.1.2.1.10.94.1.1.11.1.9",
        ".1.3.6.1.2.1.10.94.1.1.11.1.10",
        ".1.3.6.1.2.1.10.94.1.1.11.1.11",
        ".1.3.6.1.2.1.10.94.1.1.9.1.3",
        ".1.3.6.1.2.1.10.94.1.1.9.1.5",
        ".1.3.6.1.2.1.10.94.3.1.21.1.1",
        ".1.3.6.1.2.1.10.94.3.1.21.1.2",
        ".1.3.6.1.4.1.3646.1300.6.2.1.13.1.1",
        ".1.3.6.1.2.1.10.94.1.1.7.1.12",
        ".1.3.6.1.2.1.10.94.1.1.7.1.14",
        ".1.3.6.1.2.1.10.94.1.1.7.1.16",
        ".1.3.6.1.2.1.10.94.3.1.20.1.5",
        ".1.3.6.1.2.1.10.94.3.1.20.1.6",
        ".1.3.6.1.4.1.3646.1300.6.2.1.11.1.2",
        ".1.3.6.1.2.1.10.94.1.1.11.1.13",
        ".1.3.6.1.2.1.10.94.1.1.11.1.14",
        ".1.3.6.1.2.1.10.94.1.1.11.1.15",
        ".1.3.6.1.2.1.10.94.1.1.11.1.16",
        ".1.3.6.1.2.1.10.94.1.1.7.1.19",
        ".1.3.6.1.2.1.10.94.1.1.7.1.21",
        ".1.3.6.1.2.1.10.94.3.1.20.1.7",
        ".1.3.6.1.2.1.10.94.3.1.20.1.8",
        ".1.3.6.1.4.1.3646.1300.6.2.1.11.1.3",
        ".1.3.6.1.2.1.10.94.1.1.11.1.18",
        ".1.3.6.1.2.1.10.94.1.1.11.1.19",
        ".1.3.6.1.2.1.10.94.1.1.11.1.20",
        ".1.3.6.1.2.1.10.94.1.1.11.1.21",
    };

    // SHDSL: current 15 min, previous 15 min, current day and previous day counters, queried for both units
    private String[] shdslOidList =
    {
        ".1.3.6.1.2.1.10.48.1.5.1.9",
        ".1.3.6.1.2.1.10.48.1.5.1.10",
        ".1.3.6.1.2.1.10.48.1.5.1.11",
        ".1.3.6.1.2.1.10.48.1.5.1.14",
        ".1.3.6.1.2.1.10.48.1.5.1.13",
        ".1.3.6.1.2.1.10.48.1.5.1.12",

        ".1.3.6.1.2.1.10.48.1.6.1.2",
        ".1.3.6.1.2.1.10.48.1.6.1.3",
        ".1.3.6.1.2.1.10.48.1.6.1.6",
        ".1.3.6.1.2.1.10.48.1.6.1.5",
        ".1.3.6.1.2.1.10.48.1.6.1.4",

        ".1.3.6.1.2.1.10.48.1.5.1.15",
        ".1.3.6.1.2.1.10.48.1.5.1.16",
        ".1.3.6.1.2.1.10.48.1.5.1.17",
        ".1.3.6.1.2.1.10.48.1.5.1.20",
        ".1.3.6.1.2.1.10.48.1.5.1.19",
        ".1.3.6.1.2.1.10.48.1.5.1.18",

        ".1.3.6.1.2.1.10.48.1.7.1.3",
        ".1.3.6.1.2.1.10.48.1.7.1.4",
        ".1.3.6.1.2.1.10.48.1.7.1.7",
        ".1.3.6.1.2.1.10.48.1.7.1.6",
        ".1.3.6.1.2.1.10.48.1.7.1.5",
    };

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
    JLabel jLabel3 = new JLabel();
    JComboBox jComboBox3 = new JComboBox();
    /**
     * Raised etched border shared by the selector bar, the button bar and the four inner panels.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Locked while a manual query runs and while auto refresh is on; both clicks and Enter end in
     * refreshBtn_actionPerformed.
     */
    JButton refreshBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    Border border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    /**
     * Titled borders of the outer panel and the two side panels; they are held as Border and cast
     * back to TitledBorder when setTable1, setTable2 or setTable3 retitle them for the card type.
     */
    Border border3 = new TitledBorder(border2, "xDSL Current Performance");
    Border border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4, "xTUC");
    Border border6 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6, "xTUR");
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Left table, filled from the ATUC results for ADSL cards or from the first half of the SHDSL
     * results.
     */
    MultiColorTable     jTable1 = new MultiColorTable();
    BorderLayout borderLayout5 = new BorderLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    /**
     * Right table, filled from the ATUR results or from the second half of the SHDSL results.
     */
    MultiColorTable     jTable2 = new MultiColorTable();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    /**
     * Valid and invalid interval counts of the left side; only ADSL results fill them, and they
     * stay disabled for other card types.
     */
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    /**
     * Interval counts of the right side, enabled and filled the same way as the left pair.
     */
    JTextField jTextField3 = new JTextField();
    JTextField jTextField4 = new JTextField();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    /**
     * Starts and stops AutoRefreshThread through jCheckBox1_actionPerformed; code that clears it
     * with setSelected must stop the thread itself, because that call fires no action event.
     */
    JCheckBox jCheckBox1 = new JCheckBox();
    JLabel jLabel8 = new JLabel();
    /**
     * Refresh period in seconds; AutoRefreshThread reads its value as an Integer and pauses that
     * many seconds between query starts.
     */
    NumberJSpinner jSpinner1 = new NumberJSpinner(3, 2, 10, 1, "Refresh Period");

    /**
     * Builds the panel without an applet, so the SNMP helper is constructed with a null applet. A
     * failure inside jbInit is only printed, which can leave the panel partly built.
     */
    public PortDSLCurrentPM3_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit runs, because jbInit passes it to the SNMP helper it
     * creates.
     */
    public PortDSLCurrentPM3_Screen(Applet applet)
    {
        this.applet = applet;

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Standalone test: shows the panel in an 800 by 600 frame and hands it to
     * SNMPUtil.initForTest; the panel is built without an applet.
     */
    public static void main(String[] args) {

        JFrame jf = new JFrame();
        jf.setTitle("xDSL Current Performance Test");
        jf.setSize(800, 600);
        PortDSLCurrentPM3_Screen panel = new PortDSLCurrentPM3_Screen();

        jf.getContentPane().add(panel);
        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        jf.setVisible(true);
        jf.show();

        SNMPUtil.initForTest(panel);
    }

    /**
     * Lays out the selector bar at the top (hidden shelf selector, slot and port combo boxes,
     * auto-refresh box and period spinner), two titled side panels in the centre, each with
     * interval fields above a table, and the refresh button at the bottom.
     */
    private void jbInit() throws Exception {

        this.setLayout(borderLayout1);
        jLabel1.setText("Shelf: ");
        jLabel2.setText("Slot: ");
        jLabel3.setText("Port:");
        jPanel1.setBorder(border1);
        jPanel1.setPreferredSize(new Dimension(302, 41));
        jPanel1.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jComboBox1.setPreferredSize(new Dimension(80, 24));
        jComboBox2.setPreferredSize(new Dimension(100, 24));
        jComboBox3.setPreferredSize(new Dimension(100, 24));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(
            new PortDSLCurrentPM3_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(
            new PortDSLCurrentPM3_Screen_refreshBtn_actionAdapter(this));
        jPanel3.setBorder(border1);
        jPanel2.setLayout(gridBagLayout1);
        jPanel2.setBorder(border3);
        jPanel2.setPreferredSize(new Dimension(230, 156));
        jPanel4.setBorder(border5);
        jPanel4.setPreferredSize(new Dimension(109, 128));
        jPanel4.setLayout(borderLayout2);
        jPanel5.setBorder(border7);
        jPanel5.setPreferredSize(new Dimension(109, 128));
        jPanel5.setLayout(borderLayout3);
        jPanel6.setBorder(border1);
        jPanel6.setPreferredSize(new Dimension(97, 92));
        jPanel6.setLayout(gridBagLayout2);
        jPanel7.setBorder(border1);
        jPanel7.setPreferredSize(new Dimension(8, 8));
        jPanel7.setLayout(borderLayout4);
        jPanel8.setBorder(border1);
        jPanel8.setPreferredSize(new Dimension(97, 92));
        jPanel8.setLayout(gridBagLayout3);
        jPanel9.setBorder(border1);
        jPanel9.setPreferredSize(new Dimension(8, 8));
        jPanel9.setLayout(borderLayout5);
        jLabel4.setText("Valid Intervals: ");
        jLabel5.setText("Invalid Intervals: ");
        jTextField1.setPreferredSize(new Dimension(150, 24));
        jTextField1.setEditable(false);
        jTextField1.setText("");
        jTextField2.setPreferredSize(new Dimension(150, 24));
        jTextField2.setEditable(false);
        jTextField2.setText("");
        jLabel6.setText("Valid Intervals: ");
        jLabel7.setText("Invalid Intervals: ");
        jTextField3.setPreferredSize(new Dimension(150, 24));
        jTextField3.setEditable(false);
        jTextField4.setPreferredSize(new Dimension(150, 24));
        jTextField4.setEditable(false);
        jCheckBox1.setText("Atuo-Refresh");
        jCheckBox1.addActionListener(
            new PortDSLCurrentPM3_Screen_jCheckBox1_actionAdapter(this));
        jLabel8.setText("Refresh  Period (sec): ");
        jSpinner1.setMinimumSize(new Dimension(100, 24));
        jSpinner1.setPreferredSize(new Dimension(100, 24));
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabel1, null);
        jPanel1.add(jComboBox1, null);
        jPanel1.add(jLabel2, null);
        jPanel1.add(jComboBox2, null);
        jPanel1.add(jLabel3, null);
        jPanel1.add(jComboBox3, null);
        jPanel1.add(jCheckBox1, null);
        jPanel1.add(jLabel8, null);
        jPanel1.add(jSpinner1, null);
        this.add(jPanel2, BorderLayout.CENTER);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        // Both side panels have weight 1.0 in x and y and fill their cells, so they share the
        // centre equally.
        jPanel2.add(jPanel4,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jPanel5,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jPanel7, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        jPanel4.add(jPanel6, BorderLayout.NORTH);
        jPanel5.add(jPanel8, BorderLayout.NORTH);
        jPanel5.add(jPanel9, BorderLayout.CENTER);
        jPanel7.add(jScrollPane1, BorderLayout.CENTER);
        jPanel9.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(jTable2);
        jPanel6.add(jTextField1,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(10, 1, 10, 1), 0, 0));
        jPanel6.add(jTextField2,
            new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(10, 1, 10, 1), 0, 0));
        jPanel6.add(jLabel4,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(10, 1, 10, 1), 0, 0));
        jPanel6.add(jLabel5,
            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(10, 1, 10, 1), 0, 0));
        jPanel8.add(jLabel6,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(10, 1, 10, 1), 0, 0));
        jPanel8.add(jLabel7,
            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(10, 1, 10, 1), 0, 0));
        jPanel8.add(jTextField3,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(10, 1, 10, 1), 0, 0));
        jPanel8.add(jTextField4,
            new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(10, 1, 10, 1), 0, 0));

        // Item index i-1 stands for slot i, which is why every reader adds one to
        // getSelectedIndex; the third item, for example, is slot 3.
        for (int i=1; i<=4; i++) {
            jComboBox2.addItem(new Card(i));
        }

        // Ports 1 to 48, selected by index in the same way as the slots.
        for (int i=1; i<=48; i++) {
            jComboBox3.addItem(new Port(i));
        }

        // The shelf selector is hidden; queries use shelf 1.
        jLabel1.setVisible(false);

        jComboBox1.setVisible(false);
        // The interval labels and fields stay disabled until setTable1 enables them for an ADSL
        // card.
        jLabel4.setEnabled(false);
        jLabel5.setEnabled(false);
        jLabel6.setEnabled(false);
        jLabel7.setEnabled(false);
        jTextField1.setEnabled(false);
        jTextField2.setEnabled(false);
        jTextField3.setEnabled(false);
        jTextField4.setEnabled(false);

        // The tables start with no columns or rows; setTableHeader builds them once a known card
        // type is found.
        initTableHeader();

        UIUtil.setAllComponentFont(this);

        // Replaces the helper from the field initializer with one built for this applet, which is
        // null when the no-argument constructor was used.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    }

    /**
     * Gives each table an empty model whose cells the user cannot edit; setValueAt calls from run
     * still change them.
     */
    void initTableHeader()
    {
        jTable1.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jTable2.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
    }

    /**
     * Set table headers according to the planned vender type of the card.
     */
    public void setTableHeader() {

        // The layout is rebuilt only when the type changed since the last call: the old rows are
        // removed and the matching layout is built. With the same type the rows stay and run just
        // overwrites their values. Going from an ADSL card (11) to a SHDSL card (20), for example,
        // removes 14 and 10 rows and builds 6 and 6.
        if (cardPlannedVenderType!=lastCardPlannedVenderType)
            clearScreen();
        else
            return;

        // Any type other than 11, 20 and 1 leaves the tables without rows but is still recorded as
        // the last type.
        if (cardPlannedVenderType==11)
            setTable1();
        else if(cardPlannedVenderType==20)
            setTable2();
        else if(cardPlannedVenderType==1)
            setTable3();

        lastCardPlannedVenderType = cardPlannedVenderType;
    }

    /**
     * ADSL
     */
    public void setTable1() {

        // New column names replace the model's columns; each added row carries four strings, and
        // the model pads it to the five columns.
        DefaultTableModel model1 = (DefaultTableModel)jTable1.getModel();
        model1.setColumnIdentifiers(new String[] { "Item", "Current 15 Min", "Previous 15 Min",
            "Current 1 Day", "Previous 1 Day"
        });

        String[] colName =
        {
            "Time Elapsed (sec)"
            , "LOSs (sec)"
            , "ESs (sec)"
            , "SESs (sec)"
            , "UASs (sec)"
            , "TxCells (sec)"
            , "RxCells (sec)"

            , "CVs"
            , "FullInits"
            , "FailedInits"

            , "TxBlks"
            , "RxBlks"
            , "CrtBlks"
            , "UncrtBlks"
        };

        String[] rowsData = {};

        for( int i = 0; i < colName.length; i++ )
        {
            // Row order must match the order in which run reads the ATUC results; for example, the
            // 14 current-15-minute values go to rows 0 to 13 in this order.
            model1.addRow(new String[] { colName[i], "", "", "" });
        }
        // getColumn finds the column by its header text, so renaming "Item" above makes this call
        // throw.
        jTable1.getColumn("Item").setPreferredWidth(110);

        // The right table gets 10 rows, matching the 10 current-15-minute values that run reads
        // from the ATUR results.
        DefaultTableModel model2 = (DefaultTableModel)jTable2.getModel();
        model2.setColumnIdentifiers(new String[] { "Item", "Current 15 Min", "Previous 15 Min",
            "Current 1 Day", "Previous 1 Day"
        });

        String[] colName2 =
        {
            "Time Elapsed (sec)"
            , "LOSs (sec)"
            , "ESs (sec)"
            , "SESs (sec)"
            , "UASs (sec)"

            , "CVs"
            , "TxBlks"
            , "RxBlks"
            , "CrtBlks"
            , "UncrtBlks"
        };

        String[] rowsData2 = {};

        for( int i = 0; i < colName2.length; i++ )
        {
            model2.addRow(new String[] { colName2[i], "", "", "" });
        }
        jTable2.getColumn("Item").setPreferredWidth(110);

        ((TitledBorder)border3).setTitle("ADSL Current Performance");
        ((TitledBorder)border5).setTitle("ATUC");
        ((TitledBorder)border7).setTitle("ATUR");
        // Only ADSL results carry interval counts, so only this layout enables their labels and
        // fields.
        jLabel4.setEnabled(true);
        jLabel5.setEnabled(true);
        jLabel6.setEnabled(true);
        jLabel7.setEnabled(true);
        jTextField1.setEnabled(true);
        jTextField2.setEnabled(true);
        jTextField3.setEnabled(true);
        jTextField4.setEnabled(true);

        // Repainting makes the changed border titles show.
        jPanel2.repaint();

    }

    /**
     * SHDSL
     */
    public void setTable2() {

        // Six rows per side match the six current values and five previous values read for each
        // SHDSL unit; row 0 of the previous columns gets N/A from run.
        DefaultTableModel model1 = (DefaultTableModel)jTable1.getModel();
        model1.setColumnIdentifiers(new String[] { "Item", "Current 15 Min", "Previous 15 Min",
            "Current 1 Day", "Previous 1 Day"
        });

        String[] colName =
        {
            "Time Elapsed (sec)"
            , "ESs (sec)"
            , "SESs (sec)"
            , "UASs (sec)"
            , "LOSWs (sec)"
            , "CRCs"
        };

        String[] rowsData = {};

        for( int i = 0; i < colName.length; i++ )
        {
            model1.addRow(new String[] { colName[i], "", "", "" });
        }
        jTable1.getColumn("Item").setPreferredWidth(110);

        DefaultTableModel model2 = (DefaultTableModel)jTable2.getModel();
        model2.setColumnIdentifiers(new String[] { "Item", "Current 15 Min", "Previous 15 Min",
            "Current 1 Day", "Previous 1 Day"
        });

        String[] colName2 =
        {
            "Time Elapsed (sec)"
            , "ESs (sec)"
            , "SESs (sec)"
            , "UASs (sec)"
            , "LOSWs (sec)"
            , "CRCs"
        };

        String[] rowsData2 = {};

        for( int i = 0; i < colName2.length; i++ )
        {
            model2.addRow(new String[] { colName2[i], "", "", "" });
        }
        jTable2.getColumn("Item").setPreferredWidth(110);

        ((TitledBorder)border3).setTitle("SHDSL Current Performance");
        ((TitledBorder)border5).setTitle("STUC");
        ((TitledBorder)border7).setTitle("STUR");
        // SHDSL results have no interval counts, so those fields are disabled.
        jLabel4.setEnabled(false);
        jLabel5.setEnabled(false);
        jLabel6.setEnabled(false);
        jLabel7.setEnabled(false);
        jTextField1.setEnabled(false);
        jTextField2.setEnabled(false);
        jTextField3.setEnabled(false);
        jTextField4.setEnabled(false);

        jPanel2.repaint();
    }

    /**
     * unknown vender
     */
    public void setTable3() {

        // Removing every column leaves the tables blank; clearTable then skips them because it
        // needs at least four columns.
        DefaultTableModel model1 = (DefaultTableModel)jTable1.getModel();
        model1.setColumnIdentifiers(new String[] { });


        DefaultTableModel model2 = (DefaultTableModel)jTable2.getModel();
        model2.setColumnIdentifiers(new String[] { });

        ((TitledBorder)border3).setTitle("xDSL Current Performance");
        ((TitledBorder)border5).setTitle("xTUC");
        ((TitledBorder)border7).setTitle("xTUR");

        jLabel4.setEnabled(false);
        jLabel5.setEnabled(false);
        jLabel6.setEnabled(false);
        jLabel7.setEnabled(false);
        jTextField1.setEnabled(false);
        jTextField2.setEnabled(false);
        jTextField3.setEnabled(false);
        jTextField4.setEnabled(false);

        jPanel2.repaint();
    }

    /**
     * Must run before customInit, which reads props and passes po to the SNMP helper.
     */
    public void setProperties(Properties props) {

        po.setParameters(props);
        this.props = props;
    }

    /**
     * Entry point after setProperties: selects the initial slot and port, attaches the selector
     * listeners and starts the first query.
     */
    public void customInit(Applet applet)
    {
        // The helper needs its parameters before the query started at the end of this method.
        miniDslamUtil.setParameterObject(po);

        //set default slot and port number
        String cardIndexStr = props.getProperty("cardIndex");
        String portIndexStr = props.getProperty("portIndex");

        // A missing or zero cardIndex falls back to slot 1, while "3" selects slot 3. A
        // non-numeric value makes parseInt throw out of this method before any listener is
        // attached.
        if (cardIndexStr==null) {
            cardIndex = 1;
        } else {
            cardIndex = Integer.parseInt(cardIndexStr);
            if (cardIndex==0)
                cardIndex = 1;
        }

        if (portIndexStr==null) {
            portIndex = 1;
        } else {
            portIndex = Integer.parseInt(portIndexStr);
            if (portIndex==0)
                portIndex = 1;
        }

        // Selecting before adding the listener keeps this initial choice from starting a query;
        // cardIndex-1 must be a valid index among the four slots.
        jComboBox2.setSelectedIndex(cardIndex-1);
        jComboBox2.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                // A slot change ends auto refresh and replaces any running query with one for the
                // new slot; setSelected(false) fires no action event, so the thread is stopped
                // explicitly.
                cardIndex = jComboBox2.getSelectedIndex() + 1;
                jCheckBox1.setSelected(false);

                stopAutoRefreshThread();
                stopThread();
                startThread();
            }
        });
        jComboBox3.setSelectedIndex(portIndex-1);
        jComboBox3.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                // A port change is handled the same way as a slot change.
                portIndex = jComboBox3.getSelectedIndex() + 1;
                jCheckBox1.setSelected(false);

                stopAutoRefreshThread();
                stopThread();
                startThread();
            }
        });

        // The refresh button stays disabled until the end of the first query enables it.
        setBtnState(false);

        startThread();
    }

    /**
     * Finds the card object in the topology database whose name is the managed object name plus
     * "_LC" and the slot number; slot 2, for example, gives a name ending in "_LC2". Exactly one
     * match supplies the planned vendor type. Zero or several matches reset the type to 1
     * (unknown), and the exception is only printed. An exception raised before the size check
     * leaves the previous type in place.
     */
    public void queryCardPlannedVenderType() {

        try {

            Properties pp = new Properties();
            pp.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
            pp.setProperty("type", "LC");
            pp.setProperty("name", po.getParameter("ManagedObjectName").toString()+"_LC"+String.valueOf(jComboBox2.getSelectedIndex()+1));

            Vector objects = topoAPI.getObjects("DslamAlarm", pp);
            if ((objects.size()!=1)) {
                cardPlannedVenderType = 1;
                throw new Exception("An exception occured in getCardPlannedVenderType()");
            } else {

                cardPlannedVenderType = ((DslamAlarm)objects.get(0)).getPlannedVenderType();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops auto refresh and the current query before releasing the helper, so no thread of this
     * panel still uses it when it is released.
     */
    public void destroy() {
        stopAutoRefreshThread();
        stopThread();

        miniDslamUtil.releaseResources();

    }

    void setBtnState(boolean refState) {

        refreshBtn.setEnabled(refState);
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
     * Removes all rows but keeps the columns; setTableHeader calls it before a layout change.
     */
    public void clearScreen() {
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
        ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
    }

    /**
     * Blanks the two 15-minute columns of every row between queries; the day columns keep their
     * text until the next fill overwrites them. Models with fewer than four columns, as left by
     * setTable3, are skipped.
     */
    public void clearTable() {

        DefaultTableModel model1 = (DefaultTableModel)jTable1.getModel();
        if (model1.getColumnCount()>=4) {
            for (int i=0; i<model1.getRowCount(); i++) {
                model1.setValueAt("", i, 1);
                model1.setValueAt("", i, 2);
            }
        }

        DefaultTableModel model2 = (DefaultTableModel)jTable2.getModel();
        if (model2.getColumnCount()>=4) {
            for (int i=0; i<model2.getRowCount(); i++) {
                model2.setValueAt("", i, 1);
                model2.setValueAt("", i, 2);
            }
        }

    }

    /**
     * Start SNMP querying thread
     */
    public void startThread() {

        // Every caller runs stopThread first, because this method overwrites queryThread without
        // stopping an earlier worker.
        logger.debug("Querying IfIndex: "+IfIndex.SSPtoIfIndex("1", ""+cardIndex, ""+portIndex));
        isThreadStop = false;
        setBusyCursor();

        // In manual mode the controls are locked for the whole query; a completed fill re-enables
        // the box and the spinner, and the end of run re-enables the button. In auto mode they are
        // left as they are, so the box can still be cleared.
        if(isAutoRefreshStop==true){
        setBtnState(false);
        jCheckBox1.setEnabled(false);
        jSpinner1.setEnabled(false);
        }

        // The vendor lookup and header rebuild run on the calling thread before the worker starts,
        // so run sees a table layout that matches cardPlannedVenderType.
        queryCardPlannedVenderType();
        setTableHeader();

        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Stop SNMP querying thread
     */
    public void stopThread() {

        try {
            // Raises the stop flag first, so a worker that is past its queries returns without
            // touching the screen, then interrupts and joins. join blocks the caller until run has
            // returned; the worker's sleep and its waits on the event thread end early on the
            // interrupt.
            isThreadStop = true;
            if (queryThread!=null && queryThread.isAlive()) {
                queryThread.interrupt();
                queryThread.join();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing the field lets a still-queued fill of the stopped worker see that it is no
        // longer current.
        queryThread = null;
    }

    /**
     * Worker body started by startThread. It picks a branch by cardPlannedVenderType, queries the
     * device off the event thread and hands all table updates to the event thread. Each failing
     * branch schedules its own control reset and returns; a completed ADSL or SHDSL fill falls
     * through to the shared reset at the end.
     */
    public void run() {
        // Identity of this worker, compared with queryThread by the fill so that results of a
        // replaced query are dropped.
        final Thread thisQuery = Thread.currentThread();

        // ADSL card
        if (cardPlannedVenderType==11) {

            // Shelf 1 with the selected slot and port becomes the ifIndex appended to each OID as
            // its instance.
            String ssp = IfIndex.SSPtoIfIndex("1", ""+cardIndex, ""+portIndex);

            try {


                String[] oidValueArrayATUC = new String[adslOidListATUC.length];
                // ATUC results are read back by position: 2 interval counts, then 14
                // current-15-minute, 9 previous-15-minute, 14 current-day and 13 previous-day
                // values, 52 in all.
                for (int i=0; i<adslOidListATUC.length; i++) {

                    oidValueArrayATUC[i] = adslOidListATUC[i] + "." + ssp;
                    // Only list positions 16 to 24, the nine previous-15-minute objects, take a
                    // further index of 1 after the ifIndex.
                    if ((i>=16) && (i<=24))
                        oidValueArrayATUC[i] += ".1";
                }
                // A null or SnmpNull result marks a failed query; otherwise the fill casts it to
                // SnmpVar[] and reads it in OID order.
                final Object result = miniDslamUtil.queryValues(oidValueArrayATUC, null, SNMPUtil.QUERY_TYPE_MULTI);

                String[] oidValueArrayATUR = new String[adslOidListATUR.length];
                // ATUR order is 2 interval counts, 10 current-15-minute, 5 previous-15-minute, 10
                // current-day and 9 previous-day values, 36 in all; positions 12 to 16 are the
                // previous-15-minute objects that take the extra index.
                for (int i=0; i<oidValueArrayATUR.length; i++) {

                    oidValueArrayATUR[i] = adslOidListATUR[i] + "." + ssp;
                    if ((i>=12) && (i<=16))
                        oidValueArrayATUR[i] += ".1";
                }
                final Object result2 = miniDslamUtil.queryValues(oidValueArrayATUR, null, SNMPUtil.QUERY_TYPE_MULTI);

                // Both queries run before this check, so a stop during them is noticed only here.
                if (isThreadStop) {
                    return;
                }

                // The wait is 1.5 s before the table is cleared and refilled. An interrupt from
                // stopThread ends the query here, as it must not wait for the event thread below.
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) { return; }

                // The 15-minute columns are blanked before the failure check, so a failed query
                // leaves them empty instead of showing the last values.
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        clearTable();
                    }
                });

                // query failed
                if (result==null || (result instanceof SnmpNull) || result2==null || (result2 instanceof SnmpNull)) {

                    // 22: timeout
                    if (miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
                        // A timeout gets a fixed message.
                        SNMPUtil.showStatus
                            (UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.ERROR_MESSAGE);
                    } else {
                        // Any other failure shows the helper's error text only when its error
                        // index is nonzero; otherwise no dialog appears.
                        if (miniDslamUtil.getLastErrorIndex()!=0)
                            SNMPUtil.showStatus
                                (UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                    }
                    // A failure ends auto refresh so the device is not polled again, and it gives
                    // the button back in either mode.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            refreshBtn.setEnabled(true);
                            if (!isAutoRefreshStop) {
                                jCheckBox1.setSelected(false);
                                stopAutoRefreshThread();
                            }
                            setNormalCursor();
                        }
                    });
                    // Returning here skips the shared end step, whose work the reset above already
                    // does.
                    return;
                }

                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        // If stopThread interrupts the wait for this fill, the fill stays queued;
                        // when it runs, another query or none is current, so it is dropped.
                        if (queryThread != thisQuery) {
                            return;
                        }
                        int j = 0;

                        // Both result arrays are read by fixed positions, which assumes they hold
                        // 52 and 36 values, one per OID.
                        SnmpVar[] oidValueArray = (SnmpVar[])result;

                        SnmpVar[] oidValueArray2 = (SnmpVar[])result2;

                        String resultStr = "";

                        // start --- ATUC Table ----
                        String validIntervalsATUC = oidValueArray[j++].toString();
                        // Positions 0 and 1 are the interval counts, shown in the left fields.
                        jTextField1.setText(validIntervalsATUC);

                        String invalidIntervalsATUC = oidValueArray[j++].toString();
                        jTextField2.setText(invalidIntervalsATUC);

                        int i = 0;

                        int tempNum =0;
                        int tempNum1 =0;
                        tempNum = i+14;
                        // Current 15 minutes: positions 2 to 15 go to rows 0 to 13 of column 1.
                        // Here i only counts iterations, tempNum1 is the row and j the result
                        // position. A value whose text is "NULL" shows as 0.
                        for (j = 2; i < tempNum; i++) {

                            resultStr = oidValueArray[j++].toString();
                            if (resultStr.equals("NULL"))
                                resultStr = "0";

                            jTable1.setValueAt(resultStr, tempNum1++, 1);
                        }

                        tempNum1 =0;
                        // Row 0, the elapsed time, has no previous-interval value, so it shows
                        // N/A.
                        jTable1.setValueAt("N/A", tempNum1++, 2);
                        tempNum = i+9;
                        // Previous 15 minutes: i runs 14 to 22, reading positions 16 to 24 into
                        // rows 1 to 9.
                        for (i = 14; i < tempNum; i++) {

                            resultStr = oidValueArray[j++].toString();
                            if (resultStr.equals("NULL"))
                                resultStr = "0";

                            jTable1.setValueAt(resultStr, tempNum1++, 2);
                        }
                        // Rows 10 to 13, the four block counters, have no previous-interval object
                        // and show --.
                        jTable1.setValueAt("--", tempNum1++, 2);
                        jTable1.setValueAt("--", tempNum1++, 2);
                        jTable1.setValueAt("--", tempNum1++, 2);
                        jTable1.setValueAt("--", tempNum1++, 2);

                        tempNum1 =0;
                        tempNum = i+14;
                        // Current day: i runs 23 to 36, reading positions 25 to 38 into rows 0 to
                        // 13.
                        for (i = 23; i < tempNum; i++) {

                            resultStr = oidValueArray[j++].toString();
                            if (resultStr.equals("NULL"))
                                resultStr = "0";

                            jTable1.setValueAt(resultStr, tempNum1++, 3);
                        }

                        tempNum1 =0;
                        jTable1.setValueAt("N/A", tempNum1++, 4);
                        tempNum = i+13;
                        // Previous day: i runs 37 to 49, reading positions 39 to 51 into rows 1 to
                        // 13; j ends at 52, the list length.
                        for (i = 37; i < tempNum; i++) {

                            resultStr = oidValueArray[j++].toString();
                            if (resultStr.equals("NULL"))
                                resultStr = "0";

                            jTable1.setValueAt(resultStr, tempNum1++, 4);
                        }


                        jTable1.revalidate();
                        // end --- ATUC Table ----

                        // start --- ATUR Table ----

                        String validIntervalsATUR = oidValueArray2[0].toString();
                        // ATUR interval counts at positions 0 and 1 go to the right fields.
                        jTextField3.setText(validIntervalsATUR);

                        String invalidIntervalsATUR = oidValueArray2[1].toString();
                        jTextField4.setText(invalidIntervalsATUR);

                        j = 2;
                        i = 0;

                        tempNum1 =0;
                        tempNum = i+10;
                        // Current 15 minutes: positions 2 to 11 fill rows 0 to 9.
                        for (; i < tempNum; i++) {

                            resultStr = oidValueArray2[j++].toString();
                            if (resultStr.equals("NULL"))
                                resultStr = "0";

                            jTable2.setValueAt(resultStr, tempNum1++, 1);
                        }

                        tempNum1 =0;
                        jTable2.setValueAt("N/A", tempNum1++, 2);
                        tempNum = i+5;
                        // Previous 15 minutes: positions 12 to 16 fill rows 1 to 5; rows 6 to 9,
                        // the block counters, get -- below.
                        for (i = 10; i < tempNum; i++) {

                            resultStr = oidValueArray2[j++].toString();
                            if (resultStr.equals("NULL"))
                                resultStr = "0";

                            jTable2.setValueAt(resultStr, tempNum1++, 2);
                        }
                        jTable2.setValueAt("--", tempNum1++, 2);
                        jTable2.setValueAt("--", tempNum1++, 2);
                        jTable2.setValueAt("--", tempNum1++, 2);
                        jTable2.setValueAt("--", tempNum1++, 2);

                        tempNum1 =0;
                        tempNum = i+10;
                        // Current day: positions 17 to 26 fill rows 0 to 9.
                        for (i = 15; i < tempNum; i++) {

                            resultStr = oidValueArray2[j++].toString();
                            if (resultStr.equals("NULL"))
                                resultStr = "0";

                            jTable2.setValueAt(resultStr, tempNum1++, 3);
                        }

                        tempNum1 =0;
                        tempNum = i+9;
                        jTable2.setValueAt("N/A", tempNum1++, 4);
                        // Previous day: positions 27 to 35 fill rows 1 to 9; j ends at 36, the
                        // list length.
                        for (i = 25; i < tempNum; i++) {

                            resultStr = oidValueArray2[j++].toString();
                            if (resultStr.equals("NULL"))
                                resultStr = "0";

                            jTable2.setValueAt(resultStr, tempNum1++, 4);
                        }


                        jTable2.revalidate();
                        // end --- ATUR Table ----

                        jCheckBox1.setEnabled(true);
                        // The auto-refresh box and this spinner are re-enabled only by a completed
                        // fill, which undoes the lock that startThread sets in manual mode.
                        jSpinner1.setEnabled(true);
                    }
                });

            } catch (InterruptedException e) {
                // stopThread interrupted a wait for the event thread; the stopped query returns.
                return;
            } catch (Exception e) {
                // Any other failure is printed, including an exception thrown by a fill on the
                // event thread, which invokeAndWait passes on wrapped. The button and cursor are
                // restored, and the run ends without the shared end step.
                e.printStackTrace();

                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        refreshBtn.setEnabled(true);
                        if (!isAutoRefreshStop)
                            jCheckBox1.setSelected(false);
                        setNormalCursor();
                    }
                });
                return;
            }
        }

        // SHDSL card
        if (cardPlannedVenderType==20) {

            try {

                // Each of the 22 SHDSL OIDs is queried for two units: positions 0 to 21 end in
                // .1.2.1 and fill the left table, and positions 22 to 43 end in .2.1.1 and fill
                // the right one.
                String[] oidValueArray = new String[shdslOidList.length*2];

                String ssp = IfIndex.SSPtoIfIndex("1", ""+cardIndex, ""+portIndex);

                for (int i=0; i<shdslOidList.length*2; i++) {
                    if (i<shdslOidList.length) {

                        oidValueArray[i] = shdslOidList[i]+"."+ssp;
                        oidValueArray[i] += ".1.2.1";
                    } else {
                        oidValueArray[i] = shdslOidList[i-shdslOidList.length]+"."+ssp;
                        oidValueArray[i] += ".2.1.1";
                    }

                    // With 22 OIDs these ranges are 17 to 21 and 6 to 10 in the first half and 39
                    // to 43 and 28 to 32 in the second. These are the previous-15-minute and
                    // previous-day objects, and they take a further index of 1.
                    if ((i>=shdslOidList.length-5 && i<shdslOidList.length)
                        || (i>=shdslOidList.length-16 && i<shdslOidList.length-11)
                        || (i>=2*shdslOidList.length-5 && i<2*shdslOidList.length)
                        || (i>=2*shdslOidList.length-16 && i<2*shdslOidList.length-11))
                        oidValueArray[i] += ".1";
                }

                // One query fetches all 44 values; unlike the ADSL branch, no pause comes before
                // the clear.
                final Object result1 = miniDslamUtil.queryValues(oidValueArray, null, SNMPUtil.QUERY_TYPE_MULTI);

                if (isThreadStop) {
                    return;
                }

                // Blanked before the failure check, as in the ADSL branch.
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        clearTable();
                    }
                });

                // query failed
                if (result1==null || (result1 instanceof SnmpNull)) {

                    // 22: timeout
                    if (miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus
                            (UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.ERROR_MESSAGE);
                    } else {
                        if (miniDslamUtil.getLastErrorIndex()!=0)
                            SNMPUtil.showStatus
                                (UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                    }
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            refreshBtn.setEnabled(true);
                            if (!isAutoRefreshStop) {
                                jCheckBox1.setSelected(false);
                                stopAutoRefreshThread();
                            }
                            setNormalCursor();
                        }
                    });
                    return;
                }

                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        // If stopThread interrupts the wait for this fill, the fill stays queued;
                        // when it runs, another query or none is current, so it is dropped.
                        if (queryThread != thisQuery) {
                            return;
                        }
                        // STUC table
                        DefaultTableModel model1;
                        model1 = (DefaultTableModel) jTable1.getModel();
                        int errorCode = 0;
                        // rc is read in the order the OIDs were built: 6, 5, 6 and 5 values per
                        // table, so i walks 0 to 21 for the left table and 22 to 43 for the right.
                        SnmpVar[] rc = ((SnmpVar[]) result1);
                        int j = 0, i = 0, k=0;

                        // CURRENT 15 MIN DIGITS
                        for (i=j,k=0; i<j+6; i++) {
                            // SnmpInt and SnmpUnsignedInt values are shown as numbers; any other
                            // type, such as SnmpNull, shows 0 because errorCode is reset after
                            // each cell. Positions 0 to 5 fill rows 0 to 5.
                            if( rc[i] instanceof SnmpInt) {
                                errorCode = ((SnmpInt)rc[i]).intValue();
                            }else if( rc[i] instanceof SnmpUnsignedInt) {
                                errorCode = (int)((SnmpUnsignedInt)rc[i]).longValue();
                            }
                            jTable1.setValueAt(String.valueOf(errorCode), k++, 1);
                            errorCode = 0;
                        }
                        // The previous columns start at row 1 and row 0 shows N/A; positions 6 to
                        // 10 fill rows 1 to 5.
                        jTable1.setValueAt("N/A", 0, 2);
                        // PREVIOUS 15 MIN DIGITS
                        for (j=i,k=1; i<j+5; i++) {
                            if( rc[i] instanceof SnmpInt) {
                                errorCode = ((SnmpInt)rc[i]).intValue();
                            }else if( rc[i] instanceof SnmpUnsignedInt) {
                                errorCode = (int)((SnmpUnsignedInt)rc[i]).longValue();
                            }
                            jTable1.setValueAt(String.valueOf(errorCode), k++, 2);
                            errorCode = 0;
                        }

                        // CURRENT DAY DIGITS
                        for (j=i,k=0; i<j+6; i++) {
                            // Current day: positions 11 to 16 fill rows 0 to 5.
                            if( rc[i] instanceof SnmpInt) {
                                errorCode = ((SnmpInt)rc[i]).intValue();
                            }else if( rc[i] instanceof SnmpUnsignedInt) {
                                errorCode = (int)((SnmpUnsignedInt)rc[i]).longValue();
                            }
                            jTable1.setValueAt(String.valueOf(errorCode), k++, 3);
                            errorCode = 0;
                        }
                        // Previous day: positions 17 to 21 fill rows 1 to 5, leaving i at 22 for
                        // the right table.
                        jTable1.setValueAt("N/A", 0, 4);
                        // PREVIOUS DAY DIGITS
                        for (j=i,k=1; i<j+5; i++) {
                            if( rc[i] instanceof SnmpInt) {
                                errorCode = ((SnmpInt)rc[i]).intValue();
                            }else if( rc[i] instanceof SnmpUnsignedInt) {
                                errorCode = (int)((SnmpUnsignedInt)rc[i]).longValue();
                            }
                            jTable1.setValueAt(String.valueOf(errorCode), k++, 4);
                            errorCode = 0;
                        }
                        // The right table repeats the same pattern from position 22: 22 to 27, 28
                        // to 32, 33 to 38 and 39 to 43.
                        jTable1.revalidate();

                        // STUR table
                        // CURRENT 15 MIN DIGITS
                        for (j=i,k=0; i<j+6; i++) {
                            if( rc[i] instanceof SnmpInt) {
                                errorCode = ((SnmpInt)rc[i]).intValue();
                            }else if( rc[i] instanceof SnmpUnsignedInt) {
                                errorCode = (int)((SnmpUnsignedInt)rc[i]).longValue();
                            }
                            jTable2.setValueAt(String.valueOf(errorCode), k++, 1);
                            errorCode = 0;
                        }
                        jTable2.setValueAt("N/A", 0, 2);
                        // PREVIOUS 15 MIN DIGITS
                        for (j=i,k=1; i<j+5; i++) {
                            if( rc[i] instanceof SnmpInt) {
                                errorCode = ((SnmpInt)rc[i]).intValue();
                            }else if( rc[i] instanceof SnmpUnsignedInt) {
                                errorCode = (int)((SnmpUnsignedInt)rc[i]).longValue();
                            }
                            jTable2.setValueAt(String.valueOf(errorCode), k++, 2);
                            errorCode = 0;
                        }

                        // CURRENT DAY DIGITS
                        for (j=i,k=0; i<j+6; i++) {
                            if( rc[i] instanceof SnmpInt) {
                                errorCode = ((SnmpInt)rc[i]).intValue();
                            }else if( rc[i] instanceof SnmpUnsignedInt) {
                                errorCode = (int)((SnmpUnsignedInt)rc[i]).longValue();
                            }
                            jTable2.setValueAt(String.valueOf(errorCode), k++, 3);
                            errorCode = 0;
                        }
                        jTable2.setValueAt("N/A", 0, 4);
                        // PREVIOUS DAY DIGITS
                        for (j=i,k=1; i<j+5; i++) {
                            if( rc[i] instanceof SnmpInt) {
                                errorCode = ((SnmpInt)rc[i]).intValue();
                            }else if( rc[i] instanceof SnmpUnsignedInt) {
                                errorCode = (int)((SnmpUnsignedInt)rc[i]).longValue();
                            }
                            jTable2.setValueAt(String.valueOf(errorCode), k++, 4);
                            errorCode = 0;
                        }
                        jTable2.revalidate();

                        // As in the ADSL branch, only a completed fill re-enables the box and the
                        // spinner.
                        jCheckBox1.setEnabled(true);
                        jSpinner1.setEnabled(true);
                    }
                });
            } catch (InterruptedException e) {
                // stopThread interrupted a wait for the event thread; the stopped query returns.
                return;
            } catch (Exception e) {
                // Handled the same way as in the ADSL branch: printed, with the button and cursor
                // restored and no shared end step.
                e.printStackTrace();

                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        refreshBtn.setEnabled(true);
                        if (!isAutoRefreshStop)
                            jCheckBox1.setSelected(false);
                        setNormalCursor();
                    }
                });
                return;
            }
        }

        // unknown vender
        if (cardPlannedVenderType==1) {
            // Unknown type: no query is sent. A warning names the selected slot, then auto refresh
            // is stopped and the button returned. The modal dialog is shown from this worker
            // thread and blocks it until it is dismissed.
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Entity type of " + jComboBox2.getSelectedItem() + " is invalid!", "No Entity", JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null);
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    refreshBtn.setEnabled(true);
                    if (!isAutoRefreshStop) {
                        jCheckBox1.setSelected(false);
                        stopAutoRefreshThread();
                    }
                    setNormalCursor();
                }
            });
            return;
        }

        // Reached after a completed ADSL or SHDSL fill, or for a vendor type other than 1, 11 and
        // 20, where nothing is queried. The button is given back only in manual mode, because auto
        // refresh keeps it disabled.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if(isAutoRefreshStop==true){
                setBtnState(true);
                }
                setNormalCursor();
            }
        });
    }

    // action performed when refreshBtn is clicked
    public void refreshBtn_actionPerformed(ActionEvent e) {

        // The selectors are read again so the query uses what is shown, and then any running query
        // is replaced.
        cardIndex = jComboBox2.getSelectedIndex() + 1;
        portIndex = jComboBox3.getSelectedIndex() + 1;

        stopThread();
        startThread();
    }

    /**
     * Checking locks the button and starts a fresh auto-refresh thread after stopping any old one;
     * unchecking stops the thread and any query in progress and frees the button.
     */
    public void jCheckBox1_actionPerformed(ActionEvent e) {
        if (jCheckBox1.isSelected()) {
            refreshBtn.setEnabled(false);
            stopAutoRefreshThread();
            startAutoRefreshThread();
        }
        if (!jCheckBox1.isSelected()) {
            stopAutoRefreshThread();
            refreshBtn.setEnabled(true);
        }
    }

    /**
     * The stop flag is cleared before the thread starts, so its first check does not exit at once.
     */
    public void startAutoRefreshThread() {

        isAutoRefreshStop = false;
        autoRefreshThread = new AutoRefreshThread(this);
        autoRefreshThread.start();
    }

    public void stopAutoRefreshThread() {

        // The flag is raised first so the loop exits at its next check, even if the interrupt
        // lands inside the loop's own stopThread call, where the InterruptedException from join is
        // only printed. After that, any query is ended and the auto-refresh thread is joined.
        isAutoRefreshStop = true;

        stopThread();

        try {
            isThreadStop = true;
            if (autoRefreshThread!=null && autoRefreshThread.isAlive()) {
                autoRefreshThread.interrupt();
                autoRefreshThread.join();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared so that a later stop finds no thread to join.
        autoRefreshThread = null;
        logger.debug("AutoRefreshThread End 2");
    }

    /**
     * Timer loop for auto refresh. Each pass reads the selectors, ends the previous query, exits
     * if stopping was requested, starts a new query and then sleeps for the spinner period.
     * Because each pass begins by stopping the old query, a query still running when the period
     * ends is cut off and never fills.
     */
    static class AutoRefreshThread extends Thread{

        /**
         * The screen whose fields and methods the loop uses; as a nested class it reads the
         * private members directly.
         */
        private final PortDSLCurrentPM3_Screen ths;

        AutoRefreshThread(PortDSLCurrentPM3_Screen ths){

            this.ths = ths;
        }

        public void run() {

            ths.logger.debug("AutoRefreshThread Start");

            try {
                while (true)
                {
                    // The selectors are read on every pass, so a change takes effect at the next
                    // restart.
                    ths.cardIndex = ths.jComboBox2.getSelectedIndex() + 1;
                    ths.portIndex = ths.jComboBox3.getSelectedIndex() + 1;

                    ths.stopThread();
                    if (ths.isAutoRefreshStop)
                        break;
                    ths.startThread();

                    // Spinner seconds times 1000 give the pause, so 3 becomes 3000 ms. An
                    // interrupt here, from stopAutoRefreshThread, marks auto refresh off, frees
                    // the button and ends the loop.
                    try{Thread.sleep((Integer)ths.jSpinner1.getValue()* 1000);}
                    catch (InterruptedException e)
                    {ths.isAutoRefreshStop=true; ths.refreshBtn.setEnabled(true);break;}
                }
            } catch (Exception e) {
                // Any other exception, such as a spinner value that is not an Integer, ends the
                // loop and is only printed.
                e.printStackTrace();
            }
            ths.logger.debug("AutoRefreshThread End 1");
        }
    }

    /**
     * Enter on the focused button clicks it only while the button is enabled, so a locked button
     * cannot start a query this way.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ENTER){
            if (refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

}
