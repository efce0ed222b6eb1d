/*
 * Reads DSL line performance counters for one slot and port of a device over SNMP and shows them
 * in two tables, one for each end of the line, with current and previous 15-minute and 1-day
 * columns. A host calls setProperties and then customInit. From then on, startThread looks up the
 * card's planned vendor type in the topology database, rebuilds the table rows when that type
 * changes, and starts a worker thread whose run() builds interface-indexed OIDs, queries them, and
 * fills the tables on the event thread. ADSL and SHDSL cards use separate OID lists and row
 * layouts, and type 1 marks a slot with no usable card. An optional auto-refresh thread repeats
 * stopThread and startThread at the spinner's period. The threads coordinate through the
 * isThreadStop and isAutoRefreshStop flags, interrupts and joins, and a check on the current
 * queryThread that drops fills from a stopped query.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

/**
 * Implements Runnable so that run() is the body of each query thread made by startThread. Every
 * caller in this class runs stopThread before startThread, except the first call from customInit,
 * so a new query does not overlap an earlier one.
 */
public class PortDSLCurrentPM3_Screen extends JPanel implements Runnable, CustomInterface {
    /**
     * Replaced in jbInit by an instance built with the applet; every query and every error lookup
     * in run() goes through this field.
     */
    SNMPUtil miniDslamUtil = new SNMPUtil();
    /**
     * The query thread started last. run() compares it with its own thread inside each table fill,
     * and stopThread sets it to null after joining, so a fill left queued by a stopped query finds
     * a mismatch and does nothing.
     */
    Thread queryThread = null;
    Thread autoRefreshThread = null;
    /**
     * Holds the same properties given to po in setProperties; customInit reads cardIndex and
     * portIndex from it.
     */
    Properties props = new Properties();
    private Logger logger = AskeyLogger.getLogger(getClass().getName());
    /**
     * Filled by setProperties and handed to SNMPUtil in customInit; its ManagedObjectName
     * parameter also names the card looked up in queryCardPlannedVenderType.
     */
    private ParameterObject po = new ParameterObject();
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
    /**
     * Card type of the selected slot, with 1 used when no single matching card is found.
     * lastCardPlannedVenderType is the type the tables were last laid out for, so setTableHeader
     * rebuilds only on a change; both start at 1, which matches the column-less tables from
     * initTableHeader.
     */
    private int cardPlannedVenderType = 1, lastCardPlannedVenderType = 1;
    /**
     * One-based slot and port numbers, always the combo box index plus one; run() turns them into
     * the interface index that ends every OID.
     */
    private int cardIndex, portIndex;
    private Applet applet = null;
    /**
     * isThreadStop is set by stopThread so a query whose SNMP calls finish afterwards returns
     * without touching the tables. isAutoRefreshStop is true whenever no auto-refresh loop should
     * run, and it decides whether the refresh button, check box and spinner are disabled during a
     * query.
     */
    private boolean isThreadStop = false, isAutoRefreshStop = true;

    // [0..1] valid/invalid intervals, then current 15 min, current 1 day and previous 1 day values
    private String[] adslOidListATUC = { ".1.3.6.1.2.1.10.94.1.1.6.1.7",
            ".1.3.6.1.2.1.10.94.1.1.6.1.8",
            ".1.3.6.1.2.1.10.94.1.1.6.1.9",
            ".1.3.6.1.2.1.10.94.1.1.6.1.11",
            ".1.3.6.1.2.1.10.94.1.1.6.1.14",
            ".1.3.6.1.2.1.10.94.3.1.18.1.7",
            ".1.3.6.1.2.1.10.94.3.1.18.1.8",
            ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.2",
            ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.1",
            ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.3",
            ".1.3.6.1.2.1.10.94.1.1.6.1.15",
            ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.4",
            ".1.3.6.1.2.1.10.94.1.1.10.1.8",
            ".1.3.6.1.2.1.10.94.1.1.10.1.9",
            ".1.3.6.1.2.1.10.94.1.1.10.1.10",
            ".1.3.6.1.2.1.10.94.1.1.10.1.11",
            ".1.3.6.1.2.1.10.94.1.1.6.1.16",
            ".1.3.6.1.2.1.10.94.1.1.6.1.18",
            ".1.3.6.1.2.1.10.94.1.1.6.1.21",
            ".1.3.6.1.2.1.10.94.3.1.18.1.11",
            ".1.3.6.1.2.1.10.94.3.1.18.1.12",
            ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.6",
            ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.5",
            ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.7",
            ".1.3.6.1.2.1.10.94.1.1.6.1.22",
            ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.8",
            ".1.3.6.1.2.1.10.94.1.1.10.1.13",
            ".1.3.6.1.2.1.10.94.1.1.10.1.14",
            ".1.3.6.1.2.1.10.94.1.1.10.1.15",
            ".1.3.6.1.2.1.10.94.1.1.10.1.16",
            ".1.3.6.1.2.1.10.94.1.1.6.1.25",
            ".1.3.6.1.2.1.10.94.1.1.6.1.28",
            ".1.3.6.1.2.1.10.94.3.1.18.1.15",
            ".1.3.6.1.2.1.10.94.3.1.18.1.16",
            ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.10",
            ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.9",
            ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.11",
            ".1.3.6.1.2.1.10.94.1.1.6.1.29",
            ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.12",
            ".1.3.6.1.2.1.10.94.1.1.10.1.18",
            ".1.3.6.1.2.1.10.94.1.1.10.1.19",
            ".1.3.6.1.2.1.10.94.1.1.10.1.20",
            ".1.3.6.1.2.1.10.94.1.1.10.1.21"
    };

    /**
     * Previous 15-minute counters for the central end, each queried with the interface index and
     * an extra .1 arc. Its nine values fill rows 1 to 9 of the Previous 15 Min column of the first
     * ADSL table.
     */
    private String[] adslOidListATUCPre15min = { ".1.3.6.1.2.1.10.94.1.1.8.1.3",
            ".1.3.6.1.2.1.10.94.1.1.8.1.6",
            ".1.3.6.1.2.1.10.94.3.1.19.1.3",
            ".1.3.6.1.2.1.10.94.3.1.19.1.4",
            ".1.3.6.1.4.1.3646.1300.7.2.1.12.1.2",
            ".1.3.6.1.4.1.3646.1300.7.2.1.12.1.1",
            ".1.3.6.1.4.1.3646.1300.7.2.1.12.1.3",
            ".1.3.6.1.2.1.10.94.1.1.8.1.7",
            ".1.3.6.1.4.1.3646.1300.7.2.1.12.1.4"
    };

    // [0..1] valid/invalid intervals, then current 15 min, current 1 day and previous 1 day values
    private String[] adslOidListATUR = { ".1.3.6.1.2.1.10.94.1.1.7.1.5",
            ".1.3.6.1.2.1.10.94.1.1.7.1.6",
            ".1.3.6.1.2.1.10.94.1.1.7.1.7",
            ".1.3.6.1.2.1.10.94.1.1.7.1.9",
            ".1.3.6.1.2.1.10.94.1.1.7.1.11",
            ".1.3.6.1.2.1.10.94.3.1.20.1.3",
            ".1.3.6.1.2.1.10.94.3.1.20.1.4",
            ".1.3.6.1.4.1.3646.1300.7.2.1.11.1.1",
            ".1.3.6.1.2.1.10.94.1.1.11.1.8",
            ".1.3.6.1.2.1.10.94.1.1.11.1.9",
            ".1.3.6.1.2.1.10.94.1.1.11.1.10",
            ".1.3.6.1.2.1.10.94.1.1.11.1.11",
            ".1.3.6.1.2.1.10.94.1.1.7.1.12",
            ".1.3.6.1.2.1.10.94.1.1.7.1.14",
            ".1.3.6.1.2.1.10.94.1.1.7.1.16",
            ".1.3.6.1.2.1.10.94.3.1.20.1.5",
            ".1.3.6.1.2.1.10.94.3.1.20.1.6",
            ".1.3.6.1.4.1.3646.1300.7.2.1.11.1.2",
            ".1.3.6.1.2.1.10.94.1.1.11.1.13",
            ".1.3.6.1.2.1.10.94.1.1.11.1.14",
            ".1.3.6.1.2.1.10.94.1.1.11.1.15",
            ".1.3.6.1.2.1.10.94.1.1.11.1.16",
            ".1.3.6.1.2.1.10.94.1.1.7.1.19",
            ".1.3.6.1.2.1.10.94.1.1.7.1.21",
            ".1.3.6.1.2.1.10.94.3.1.20.1.7",
            ".1.3.6.1.2.1.10.94.3.1.20.1.8",
            ".1.3.6.1.4.1.3646.1300.7.2.1.11.1.3",
            ".1.3.6.1.2.1.10.94.1.1.11.1.18",
            ".1.3.6.1.2.1.10.94.1.1.11.1.19",
            ".1.3.6.1.2.1.10.94.1.1.11.1.20",
            ".1.3.6.1.2.1.10.94.1.1.11.1.21"
    };

    /**
     * Previous 15-minute counters for the remote end, queried like the central ones; its five
     * values fill rows 1 to 5 of the second table's Previous 15 Min column.
     */
    private String[] adslOidListATURPre15min = { ".1.3.6.1.2.1.10.94.1.1.9.1.3",
            ".1.3.6.1.2.1.10.94.1.1.9.1.5",
            ".1.3.6.1.2.1.10.94.3.1.21.1.1",
            ".1.3.6.1.2.1.10.94.3.1.21.1.2",
            ".1.3.6.1.4.1.3646.1300.7.2.1.13.1.1"
    };

    // queried once for the central side and once for the remote side
    private String[] shdslOidList = { ".1.3.6.1.2.1.10.48.1.5.1.9",
            ".1.3.6.1.2.1.10.48.1.5.1.10",
            ".1.3.6.1.2.1.10.48.1.5.1.11",
            ".1.3.6.1.2.1.10.48.1.5.1.14",
            ".1.3.6.1.2.1.10.48.1.5.1.13",
            ".1.3.6.1.2.1.10.48.1.5.1.12",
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
            ".1.3.6.1.2.1.10.48.1.7.1.5"
    };

    /**
     * Queried twice, with .1.2.1.1 and with .2.1.1.1 after the interface index; the first five
     * results go to the first table and the next five to the second.
     */
    private String[] shdslOidListPre15min = { ".1.3.6.1.2.1.10.48.1.6.1.2",
            ".1.3.6.1.2.1.10.48.1.6.1.3",
            ".1.3.6.1.2.1.10.48.1.6.1.6",
            ".1.3.6.1.2.1.10.48.1.6.1.5",
            ".1.3.6.1.2.1.10.48.1.6.1.4"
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
     * Shared by the top bar, the button bar and the four inner panels.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

    FlowLayout flowLayout1 = new FlowLayout();

    JButton refreshBtn = new JButton();

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    JPanel jPanel4 = new JPanel();

    JPanel jPanel5 = new JPanel();

    Border border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

    /**
     * Title of the outer performance panel; setTable1, setTable2 and setTable3 overwrite it for
     * the card type shown.
     */
    Border border3 = new TitledBorder(border2, "xDSL Current Performance");

    Border border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

    /**
     * Title of the left, central-end panel; retitled with border3 by each setTable method.
     */
    Border border5 = new TitledBorder(border4, "xTUC");

    Border border6 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

    /**
     * Title of the right, remote-end panel; retitled with border3 by each setTable method.
     */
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
     * Left table for the central end. Its rows come from setTable1 or setTable2, and run() writes
     * only columns 1 to 4 by row number.
     */
    MultiColorTable jTable1 = new MultiColorTable();

    BorderLayout borderLayout5 = new BorderLayout();

    JScrollPane jScrollPane2 = new JScrollPane();

    /**
     * Right table for the remote end, laid out and filled the same way as jTable1.
     */
    MultiColorTable jTable2 = new MultiColorTable();

    JLabel jLabel4 = new JLabel();

    JLabel jLabel5 = new JLabel();

    /**
     * Valid and invalid interval counts for the central end, taken from the first two ATUC
     * results; only the ADSL path writes them.
     */
    JTextField jTextField1 = new JTextField();

    JTextField jTextField2 = new JTextField();

    GridBagLayout gridBagLayout2 = new GridBagLayout();

    JLabel jLabel6 = new JLabel();

    JLabel jLabel7 = new JLabel();

    /**
     * Valid and invalid interval counts for the remote end, taken from the first two ATUR results.
     */
    JTextField jTextField3 = new JTextField();

    JTextField jTextField4 = new JTextField();

    GridBagLayout gridBagLayout3 = new GridBagLayout();

    /**
     * Turns auto refresh on or off through jCheckBox1_actionPerformed; run() disables it during a
     * manual query and enables it again after a successful fill.
     */
    JCheckBox jCheckBox1 = new JCheckBox();

    JLabel jLabel8 = new JLabel();

    /**
     * Its value is read as an Integer number of seconds by AutoRefreshThread to set the pause
     * between queries.
     */
    NumberJSpinner jSpinner1 = new NumberJSpinner(3, 2, 10, 1, "Refresh Period");

    /**
     * Leaves applet null, so jbInit builds the SNMP helper without an applet; a failure while
     * laying out is only printed and the panel stays partly built.
     */
    public PortDSLCurrentPM3_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PortDSLCurrentPM3_Screen(Applet ap) {
        // Must be set before jbInit runs, because jbInit passes it to the SNMPUtil constructor.
        applet = ap;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Main method
    public static void main(String[] args) {
        // Shows the panel in a test frame, with no applet, and hands it to SNMPUtil.initForTest
        // after the frame is visible.
        JFrame testFrame = new JFrame();
        testFrame.setTitle("xDSL Current Performance Test");
        testFrame.setSize(800, 600);
        PortDSLCurrentPM3_Screen f3 = new PortDSLCurrentPM3_Screen();
        testFrame.getContentPane().add(f3);
        testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        testFrame.setVisible(true);
        testFrame.show();
        SNMPUtil.initForTest(f3);
    }

    // Component initialization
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
        // Enter is handled in refreshBtn_keyReleased and clicks go to refreshBtn_actionPerformed;
        // both end up in stopThread followed by startThread.
        refreshBtn.addKeyListener(new PortDSLCurrentPM3_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new PortDSLCurrentPM3_Screen_refreshBtn_actionAdapter(this));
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
        // Checking or unchecking the box goes to jCheckBox1_actionPerformed, which starts or stops
        // the auto-refresh loop.
        jCheckBox1.addActionListener(new PortDSLCurrentPM3_Screen_jCheckBox1_actionAdapter(this));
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
        jPanel2.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jPanel5, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jPanel7, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        jPanel4.add(jPanel6, BorderLayout.NORTH);
        jPanel5.add(jPanel8, BorderLayout.NORTH);
        jPanel5.add(jPanel9, BorderLayout.CENTER);
        jPanel7.add(jScrollPane1, BorderLayout.CENTER);
        jPanel9.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(jTable2, null);
        jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        jPanel6.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        jPanel6.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        jPanel6.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        jPanel8.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        jPanel8.add(jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        jPanel8.add(jTextField3, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        jPanel8.add(jTextField4, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        // Slots 1 to 14 and ports 1 to 48 are added in order, so the selected index plus one is
        // always the slot or port number that customInit, the listeners and AutoRefreshThread
        // compute.
        for (int i = 1; i <= 14; i++) {
            jComboBox2.addItem(new Card(i));
        }
        for (int i = 1; i <= 48; i++) {
            jComboBox3.addItem(new Port(i));
        }
        // The shelf selector stays hidden, and every interface index in this class is built with
        // shelf "1".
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

        initTableHeader();

        UIUtil.setAllComponentFont(this);
        // Replaces the field's default helper, now that the applet is known; the debug flag is set
        // on SNMPUtil itself, not on this instance.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
    }

    /**
     * Both models start with no columns and refuse edits, so the user cannot type into counter
     * cells. These empty models match the initial type 1 that setTableHeader compares against.
     */
    void initTableHeader() {
        jTable1.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int r, int c) {
                return false;
            }
        });
        jTable2.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int r, int c) {
                return false;
            }
        });
    }

    /**
     * Rebuilds the rows and titles only when the card type differs from the one last laid out.
     * Otherwise the rows stay as they are, and run() just rewrites their cells.
     */
    public void setTableHeader() {
        if (cardPlannedVenderType == lastCardPlannedVenderType)
            return;

        // setTable1 and setTable2 append rows, so the old rows must go first. Without this,
        // switching from ADSL to SHDSL would leave the 14 ADSL rows above the 6 new ones.
        clearScreen();

        // A type that matches none of the branches still clears the rows and is recorded below,
        // but it keeps the previous columns and titles.
        if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021AdslModule || cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Module) {
            setTable1();

        } else if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021ShdslModule) {
            setTable2();

        } else if (cardPlannedVenderType == 1) {
            setTable3();

        }

        lastCardPlannedVenderType = cardPlannedVenderType;
    }

    /**
     * Lays out the ADSL tables: 14 rows for the central end and 10 for the remote end, in the
     * order run() writes the counters. Only the Item column gets text here.
     */
    public void setTable1() {

        DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
        // column names
        dm.setColumnIdentifiers(new String[] { "Item", "Current 15 Min", "Previous 15 Min", "Current 1 Day",
                "Previous 1 Day" });
        // row data
        String[] rowStrings = { "Time Elapsed (sec)", "LOSs (sec)", "ESs (sec)", "SESs (sec)", "UASs (sec)",
                "TxCells (sec)", "RxCells (sec)", "CVs", "FullInits", "FailedInits", "TxBlks", "RxBlks", "CrtBlks",
                "UncrtBlks" };
        String[] rowData = null;
        for (int i = 0; i < rowStrings.length; i++) {
            // Each row gives four cells for five columns; DefaultTableModel pads the missing
            // Previous 1 Day cell with null until run() fills it.
            rowData = new String[] { rowStrings[i], "", "", "" };
            dm.addRow(rowData);
        }
        jTable1.getColumn("Item").setPreferredWidth(110);

        DefaultTableModel dm2 = (DefaultTableModel) jTable2.getModel();
        dm2.setColumnIdentifiers(new String[] { "Item", "Current 15 Min", "Previous 15 Min", "Current 1 Day",
                "Previous 1 Day" });
        String[] rowStrings2 = { "Time Elapsed (sec)", "LOSs (sec)", "ESs (sec)", "SESs (sec)", "UASs (sec)", "CVs",
                "TxBlks", "RxBlks", "CrtBlks", "UncrtBlks" };
        String[] rowData2 = null;
        for (int i = 0; i < rowStrings2.length; i++) {
            rowData2 = new String[] { rowStrings2[i], "", "", "" };
            dm2.addRow(rowData2);
        }
        jTable2.getColumn("Item").setPreferredWidth(110);

        ((TitledBorder) border3).setTitle("ADSL Current Performance");
        ((TitledBorder) border5).setTitle("ATUC");
        ((TitledBorder) border7).setTitle("ATUR");

        // Only the ADSL fill writes the interval fields, so only this layout enables them.
        jLabel4.setEnabled(true);
        jLabel5.setEnabled(true);
        jLabel6.setEnabled(true);
        jLabel7.setEnabled(true);
        jTextField1.setEnabled(true);
        jTextField2.setEnabled(true);
        jTextField3.setEnabled(true);
        jTextField4.setEnabled(true);

        // Repaints the outer panel so the new border titles show.
        jPanel2.repaint();
    }

    /**
     * Lays out the SHDSL tables with the same six rows on both sides, matching the six values
     * run() writes per column.
     */
    public void setTable2() {

        DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
        // column names
        dm.setColumnIdentifiers(new String[] { "Item", "Current 15 Min", "Previous 15 Min", "Current 1 Day",
                "Previous 1 Day" });
        // row data
        String[] rowStrings = { "Time Elapsed (sec)", "ESs (sec)", "SESs (sec)", "UASs (sec)", "LOSWs (sec)", "CRCs" };
        String[] rowData = null;
        for (int i = 0; i < rowStrings.length; i++) {
            rowData = new String[] { rowStrings[i], "", "", "" };
            dm.addRow(rowData);
        }
        jTable1.getColumn("Item").setPreferredWidth(110);

        DefaultTableModel dm2 = (DefaultTableModel) jTable2.getModel();
        dm2.setColumnIdentifiers(new String[] { "Item", "Current 15 Min", "Previous 15 Min", "Current 1 Day",
                "Previous 1 Day" });

        String[] rowStrings2 = { "Time Elapsed (sec)", "ESs (sec)", "SESs (sec)", "UASs (sec)", "LOSWs (sec)", "CRCs" };
        String[] rowData2 = null;
        for (int i = 0; i < rowStrings2.length; i++) {
            rowData2 = new String[] { rowStrings2[i], "", "", "" };
            dm2.addRow(rowData2);
        }
        jTable2.getColumn("Item").setPreferredWidth(110);

        ((TitledBorder) border3).setTitle("SHDSL Current Performance");
        ((TitledBorder) border5).setTitle("STUC");
        ((TitledBorder) border7).setTitle("STUR");

        // SHDSL queries return no interval counts, so these fields are disabled.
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
     * Used for type 1, meaning no usable card: both tables lose all columns and the titles go back
     * to the generic ones.
     */
    public void setTable3() {

        DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
        // column names
        dm.setColumnIdentifiers(new String[] {});

        DefaultTableModel dm2 = (DefaultTableModel) jTable2.getModel();
        // With zero columns clearTable skips these tables, because it needs at least four columns.
        dm2.setColumnIdentifiers(new String[] {});

        ((TitledBorder) border3).setTitle("xDSL Current Performance");
        ((TitledBorder) border5).setTitle("xTUC");
        ((TitledBorder) border7).setTitle("xTUR");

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
     * Must come before customInit, which reads the slot, port and managed object name from these
     * properties.
     */
    public void setProperties(Properties _props) {
        this.po.setParameters(_props);
        props = _props;
    }

    /**
     * Picks the starting slot and port from the properties, selects them, attaches the change
     * listeners, and starts the first query.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        String slotIndex = props.getProperty("cardIndex");
        String portIndex2 = props.getProperty("portIndex");

        // A missing property or 0 becomes 1. A non-numeric value throws NumberFormatException out
        // of this method, and a slot above 14 or a port above 48 makes setSelectedIndex throw
        // IllegalArgumentException.
        if (slotIndex == null) {
            cardIndex = 1;
        } else {
            cardIndex = Integer.parseInt(slotIndex);
            if (cardIndex == 0)
                cardIndex = 1;
        }
        if (portIndex2 == null) {
            portIndex = 1;
        } else {
            portIndex = Integer.parseInt(portIndex2);
            if (portIndex == 0)
                portIndex = 1;
        }

        // slot
        jComboBox2.setSelectedIndex(cardIndex - 1);
        // Added after the initial selection, so making that selection starts no query. From here
        // on a slot change unchecks auto refresh, stops both threads and queries the new slot.
        jComboBox2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cardIndex = jComboBox2.getSelectedIndex() + 1;
                jCheckBox1.setSelected(false);
                stopAutoRefreshThread();
                stopThread();
                startThread();
            }
        });
        // port
        jComboBox3.setSelectedIndex(portIndex - 1);
        // A port change follows the same steps as a slot change.
        jComboBox3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                portIndex = jComboBox3.getSelectedIndex() + 1;
                jCheckBox1.setSelected(false);
                stopAutoRefreshThread();
                stopThread();
                startThread();
            }
        });

        // The refresh button stays disabled until the first query ends and run() enables it again.
        setBtnState(false);
        startThread();
    }

    /**
     * Finds the card record for the selected slot in the topology database and stores its planned
     * vendor type. It runs on the caller's thread, which is the event thread or AutoRefreshThread,
     * and blocks until the lookup returns.
     */
    public void queryCardPlannedVenderType() {
        try {
            Properties params = new Properties();
            params.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
            params.setProperty("type", "LC");
            // For example, slot 3 on a device whose ManagedObjectName is D gives the card name
            // D_LC3.
            params.setProperty("name", po.getParameter("ManagedObjectName").toString() + "_LC"
                    + (jComboBox2.getSelectedIndex() + 1));
            Vector alarmList = topoAPI.getObjects("DslamAlarm", params);

            // Only a single match is accepted; zero or several matches fall to the else branch.
            if (alarmList.size() == 1) {
                DslamAlarm alarm = (DslamAlarm) (alarmList.get(0));
                cardPlannedVenderType = alarm.getPlannedVenderType();
            } else {
                // Setting 1 makes run() report the slot as invalid. The exception is thrown only
                // to be logged by the catch below. An exception raised before this point, such as
                // a missing ManagedObjectName, leaves the previous type in place.
                cardPlannedVenderType = 1;
                throw new Exception("An exception occured in getCardPlannedVenderType()");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops auto refresh, which also stops the query, before releasing the SNMP resources, so no
     * running query keeps using them.
     */
    public void destroy() {
        stopAutoRefreshThread();
        this.stopThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Covers only the refresh button; startThread and run() set the check box and spinner
     * themselves.
     */
    void setBtnState(boolean isEnable) {
        refreshBtn.setEnabled(isEnable);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Removes every row but keeps the columns; setTableHeader calls it before it lays out new
     * rows.
     */
    public void clearScreen() {
        DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
        dm.setRowCount(0);
        DefaultTableModel dm2 = (DefaultTableModel) jTable2.getModel();
        dm2.setRowCount(0);
    }

    /**
     * Blanks only the Current 15 Min and Previous 15 Min columns. The 1-day columns keep their old
     * values until the next fill overwrites them.
     */
    public void clearTable() {
        DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
        if (dm.getColumnCount() >= 4) {
            for (int i = 0; i < dm.getRowCount(); i++) {
                dm.setValueAt("", i, 1);
                dm.setValueAt("", i, 2);
            }
        }
        DefaultTableModel dm2 = (DefaultTableModel) jTable2.getModel();
        if (dm2.getColumnCount() >= 4) {
            for (int i = 0; i < dm2.getRowCount(); i++) {
                dm2.setValueAt("", i, 1);
                dm2.setValueAt("", i, 2);
            }
        }
    }

    /**
     * Prepares and starts one query. The type lookup and header rebuild run here, before the
     * worker starts, so run() sees the card type and the rows it writes into.
     */
    public void startThread() {
        // Only logged here; run() builds the same index again from cardIndex and portIndex.
        String ifindex = IfIndex.SSPtoIfIndex("1", cardIndex + "", portIndex + "");
        logger.debug("Querying IfIndex: " + ifindex);
        isThreadStop = false;
        this.setBusyCursor();
        // while auto refreshing, the buttons keep their state
        if (isAutoRefreshStop) {
            this.setBtnState(false);
            jCheckBox1.setEnabled(false);
            jSpinner1.setEnabled(false);
        }
        queryCardPlannedVenderType();
        setTableHeader();
        // Replacing the field before start() makes the new thread's own check inside a fill pass,
        // while any fill queued by an older thread fails it.
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Stops the current query and waits for it to end. The refresh button and the listeners call
     * this on the event thread; the interrupt lets a query that is sleeping or waiting on the
     * event thread return, and join waits for the query to leave whatever call it is in.
     */
    public void stopThread() {
        try {
            isThreadStop = true;
            if (queryThread != null && queryThread.isAlive()) {
                queryThread.interrupt();
                queryThread.join();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared after the join so that a fill still queued by the stopped query finds no match
        // and skips itself.
        queryThread = null;
    }

    /**
     * Chooses a path by card type. ADSL and SHDSL each query, check for a stop, blank the
     * 15-minute columns, fill both tables on the event thread, or report an error. Type 1 shows a
     * warning, and every other way out ends in the final block that restores the controls.
     */
    public void run() {
        Object result = null;
        Object result1 = null;
        Object result2 = null;
        Object result3 = null;
        // Captured so each fill can tell whether this query is still the current one when it
        // finally runs on the event thread.
        final Thread thisQuery = Thread.currentThread();

        if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021AdslModule || cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021Adsl_AnnexB_Module) {
            String ifIndex = IfIndex.SSPtoIfIndex("1", cardIndex + "", portIndex + "");
            try {
                String[] checkOids = new String[adslOidListATUC.length];

                for (int i = 0; i < adslOidListATUC.length; i++) {
                    // Each OID ends with the interface index. The four queries run one after
                    // another on this thread, before any widget is touched.
                    checkOids[i] = adslOidListATUC[i] + "." + ifIndex;
                }

                result = miniDslamUtil.queryValues(checkOids, null, SNMPUtil.QUERY_TYPE_MULTI);
                String[] checkOids1 = new String[adslOidListATUCPre15min.length];

                for (int i = 0; i < adslOidListATUCPre15min.length; i++) {
                    // Previous 15-minute OIDs also get a .1 arc after the interface index.
                    checkOids1[i] = adslOidListATUCPre15min[i] + "." + ifIndex + ".1";
                }
                result1 = miniDslamUtil.queryValues(checkOids1, null, SNMPUtil.QUERY_TYPE_MULTI);

                String[] checkOids2 = new String[adslOidListATUR.length];
                for (int i = 0; i < checkOids2.length; i++) {
                    checkOids2[i] = adslOidListATUR[i] + "." + ifIndex;
                }
                result2 = miniDslamUtil.queryValues(checkOids2, null, SNMPUtil.QUERY_TYPE_MULTI);

                String[] checkOids3 = new String[adslOidListATURPre15min.length];
                for (int i = 0; i < adslOidListATURPre15min.length; i++) {
                    checkOids3[i] = adslOidListATURPre15min[i] + "." + ifIndex + ".1";
                }
                result3 = miniDslamUtil.queryValues(checkOids3, null, SNMPUtil.QUERY_TYPE_MULTI);

                // A query stopped during the SNMP calls leaves here without changing any widget.
                if (isThreadStop)
                    return;
                try {
                    // An interrupt from stopThread ends the query here, as it must not wait for the
                    // event thread below.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    return;
                }

                // invokeAndWait makes the blanking finish before the fill below is queued.
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        clearTable();
                    }
                });
                // Success needs only the current-value results. A null previous-interval result
                // shows zeros in that column instead of failing the fill.
                if (result != null && !(result instanceof SnmpNull) && result2 != null && !(result2 instanceof SnmpNull)) {
                    final SnmpVar[] resultVars = (SnmpVar[]) result;
                    final SnmpVar[] resultVars1 = (SnmpVar[]) result1;
                    final SnmpVar[] resultVars2 = (SnmpVar[]) result2;
                    final SnmpVar[] resultVars3 = (SnmpVar[]) result3;
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            // If stopThread interrupts the wait for this fill, the fill stays queued;
                            // when it runs, another query or none is current, so it is dropped.
                            if (queryThread != thisQuery)
                                return;
                            String tmpStr = "";

                            // Values 0 and 1 of the central list are the valid and invalid
                            // interval counts.
                            jTextField1.setText(resultVars[0].toString());
                            jTextField2.setText(resultVars[1].toString());

                            // j starts at 2 and moves on once per cell, so values 2 to 15 fill
                            // rows 0 to 13 of Current 15 Min and j ends at 16, where the Current 1
                            // Day loop starts.
                            int j = 2, k = 0;
                            for (int i = j; i < 16; i++) {
                                String tmp = resultVars[i].toString();
                                if (tmp.equals("NULL"))
                                    tmp = "0";
                                jTable1.setValueAt(tmp, k, 1);
                                k++;
                                j++;
                            }

                            k = 0;
                            // Row 0, Time Elapsed, has no previous value and shows "--". The nine
                            // previous 15-minute values then fill rows 1 to 9.
                            jTable1.setValueAt("--", k++, 2);
                            for (int i = 0; i < adslOidListATUCPre15min.length; i++) {
                                if (resultVars1 == null) {
                                    tmpStr = "0";
                                } else {
                                    tmpStr = resultVars1[i].toString();
                                }
                                if (tmpStr.equals("NULL"))
                                    tmpStr = "0";
                                jTable1.setValueAt(tmpStr, k++, 2);
                            }
                            // Rows 10 to 13 have no previous 15-minute counter, so they get "--"
                            // as well, which brings the column to all 14 rows.
                            jTable1.setValueAt("--", k++, 2);
                            jTable1.setValueAt("--", k++, 2);
                            jTable1.setValueAt("--", k++, 2);
                            jTable1.setValueAt("--", k++, 2);
                            k = 0;
                            // Values 16 to 29 fill rows 0 to 13 of Current 1 Day, and j ends at
                            // 30.
                            for (int i = j; i < 30; i++) {
                                String tmp = resultVars[i].toString();
                                if (tmp.equals("NULL"))
                                    tmp = "0";
                                jTable1.setValueAt(tmp, k++, 3);
                                j++;
                            }

                            k = 0;
                            // Previous 1 Day shows "--" in row 0, and values 30 to 42, the last of
                            // the 43 central results, fill rows 1 to 13.
                            jTable1.setValueAt("--", k++, 4);
                            for (int i = j; i < 43; i++) {
                                String tmp = resultVars[i].toString();
                                if (tmp.equals("NULL"))
                                    tmp = "0";
                                jTable1.setValueAt(tmp, k++, 4);
                                j++;
                            }
                            jTable1.revalidate();

                            // Values 0 and 1 of the remote list are its valid and invalid interval
                            // counts.
                            jTextField3.setText(resultVars2[0].toString());
                            jTextField4.setText(resultVars2[1].toString());

                            k = 0;
                            // m walks the remote results the way j walks the central ones: values
                            // 2 to 11 fill rows 0 to 9 of Current 15 Min, and m ends at 12.
                            int m = 2;
                            for (m = 2; m < 12; m++) {
                                String tmp = resultVars2[m].toString();
                                if (tmp.equals("NULL"))
                                    tmp = "0";
                                jTable2.setValueAt(tmp, k++, 1);
                            }

                            k = 0;
                            // Row 0 shows "--", the five remote previous values fill rows 1 to 5,
                            // and the four lines below put "--" in rows 6 to 9.
                            jTable2.setValueAt("--", k++, 2);
                            for (int i = 0; i < adslOidListATURPre15min.length; i++) {
                                if (resultVars3 == null) {
                                    tmpStr = "0";
                                } else {
                                    tmpStr = resultVars3[i].toString();
                                }
                                if (tmpStr.equals("NULL"))
                                    tmpStr = "0";
                                jTable2.setValueAt(tmpStr, k++, 2);
                            }
                            jTable2.setValueAt("--", k++, 2);
                            jTable2.setValueAt("--", k++, 2);
                            jTable2.setValueAt("--", k++, 2);
                            jTable2.setValueAt("--", k++, 2);
                            k = 0;
                            // Values 12 to 21 fill rows 0 to 9 of Current 1 Day, and m ends at 22.
                            for (int i = m; i < 22; i++) {
                                String tmp = resultVars2[i].toString();
                                if (tmp.equals("NULL"))
                                    tmp = "0";
                                jTable2.setValueAt(tmp, k++, 3);
                                m++;
                            }

                            k = 0;
                            // Previous 1 Day shows "--" in row 0, and values 22 to 30, the last of
                            // the 31 remote results, fill rows 1 to 9.
                            jTable2.setValueAt("--", k++, 4);
                            for (int i = m; i < 31; i++) {
                                String tmp = resultVars2[i].toString();
                                if (tmp.equals("NULL"))
                                    tmp = "0";
                                jTable2.setValueAt(tmp, k++, 4);
                                m++;
                            }
                            jTable2.revalidate();

                            // Only a fill that completes enables the check box and spinner again.
                            jCheckBox1.setEnabled(true);
                            jSpinner1.setEnabled(true);
                        }
                    });
                } else {
                    // A timeout gets a fixed message, a nonzero error index shows the device's
                    // error text, and any other failure shows no message.
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
                    } else if (miniDslamUtil.getLastErrorIndex() != 0) {
                        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                    }
                    // Back on the event thread, the refresh button and cursor are restored. If
                    // auto refresh is on, it is unchecked and stopped so the failing query does
                    // not repeat every period.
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
            } catch (InterruptedException e) {
                // stopThread interrupted a wait for the event thread; the stopped query returns.
                return;
            } catch (Exception e) {
                // Any other exception, including one thrown by a fill and passed on by
                // invokeAndWait, is printed, and the button and cursor are restored.
                e.printStackTrace();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        refreshBtn.setEnabled(true);
                        if (!isAutoRefreshStop) {
                            jCheckBox1.setSelected(false);
                        }
                        setNormalCursor();
                    }
                });
                return;
            }
        }

        if (cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0021ShdslModule) {
            try {
                String ifIndex = IfIndex.SSPtoIfIndex("1", cardIndex + "", portIndex + "");

                // Builds 34 OIDs from the 17 in the list: the first half with .1.2.1 and the
                // second half with .2.1.1. For example, i = 3 gives shdslOidList[3] + "." +
                // ifIndex + ".1.2.1", and i = 20 gives the same base with ".2.1.1".
                String[] checkOids1 = new String[shdslOidList.length * 2];
                for (int i = 0; i < shdslOidList.length * 2; i++) {
                    if (i < shdslOidList.length) {
                        checkOids1[i] = shdslOidList[i] + "." + ifIndex;
                        checkOids1[i] = checkOids1[i] + ".1.2.1";
                    } else {
                        checkOids1[i] = shdslOidList[i - shdslOidList.length] + "." + ifIndex;
                        checkOids1[i] = checkOids1[i] + ".2.1.1";
                    }
                    // The last five entries of each half, i = 12 to 16 and i = 29 to 33, come from
                    // the five list entries under .1.3.6.1.2.1.10.48.1.7 and get one more .1 arc.
                    if ((i >= shdslOidList.length - 5 && i < shdslOidList.length)
                            || (i >= shdslOidList.length * 2 - 5 && i < shdslOidList.length * 2)) {
                        checkOids1[i] = checkOids1[i] + ".1";
                    }
                }
                result = miniDslamUtil.queryValues(checkOids1, null, SNMPUtil.QUERY_TYPE_MULTI);

                final String[] checkOids2 = new String[shdslOidListPre15min.length * 2];

                // Builds ten previous 15-minute OIDs: five with .1.2.1.1 and five with .2.1.1.1
                // after the interface index.
                for (int i = 0; i < shdslOidListPre15min.length * 2; i++) {
                    if (i < shdslOidListPre15min.length) {
                        checkOids2[i] = shdslOidListPre15min[i] + "." + ifIndex;
                        checkOids2[i] = checkOids2[i] + ".1.2.1" + ".1";
                    } else {
                        checkOids2[i] = shdslOidListPre15min[i - shdslOidListPre15min.length] + "." + ifIndex;
                        checkOids2[i] = checkOids2[i] + ".2.1.1" + ".1";
                    }
                }
                result1 = miniDslamUtil.queryValues(checkOids2, null, SNMPUtil.QUERY_TYPE_MULTI);
                // Unlike the ADSL path, this path has no pause between the queries and the stop
                // check.
                if (isThreadStop)
                    return;

                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        clearTable();
                    }
                });

                // Success needs only the 34 current values; a null previous-interval result gives
                // zeros in that column.
                if (result != null && !(result instanceof SnmpNull)) {
                    DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
                    final SnmpVar[] resultVars = (SnmpVar[]) result;
                    final SnmpVar[] resultVars1 = (SnmpVar[]) result1;
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            // If stopThread interrupts the wait for this fill, the fill stays queued;
                            // when it runs, another query or none is current, so it is dropped.
                            if (queryThread != thisQuery)
                                return;
                            int tmpResult = 0;

                            // Values 0 to 5 fill rows 0 to 5 of the first table's Current 15 Min
                            // column, and j ends at 6.
                            int j = 0, k = 0;
                            for (int i = j; i < 6; i++) {

                                // A value of any other type shows 0, as tmpResult is reset after each
                                // cell. An unsigned value is cast to int, so anything above
                                // Integer.MAX_VALUE shows as negative.
                                if (resultVars[i] instanceof SnmpInt) {
                                    tmpResult = ((SnmpInt) resultVars[i]).intValue();
                                } else if (resultVars[i] instanceof SnmpUnsignedInt) {
                                    tmpResult = (int) ((SnmpUnsignedInt) resultVars[i]).longValue();
                                }
                                jTable1.setValueAt(String.valueOf(tmpResult), k++, 1);
                                tmpResult = 0;
                                j++;
                            }

                            k = 0;
                            // Row 0 shows "--", and previous values 0 to 4, the first half of the
                            // ten, fill rows 1 to 5.
                            jTable1.setValueAt("--", k++, 2);
                            for (int i = 0; i < checkOids2.length / 2; i++) {
                                if (resultVars1 == null) {
                                    tmpResult = 0;
                                } else if (resultVars1[i] instanceof SnmpInt) {
                                    tmpResult = ((SnmpInt) resultVars1[i]).intValue();
                                } else if (resultVars1[i] instanceof SnmpUnsignedInt) {
                                    tmpResult = (int) ((SnmpUnsignedInt) resultVars1[i]).longValue();
                                }
                                jTable1.setValueAt(String.valueOf(tmpResult), k++, 2);
                                tmpResult = 0;
                            }

                            k = 0;
                            // Values 6 to 11 fill Current 1 Day rows 0 to 5, and j ends at 12.
                            for (int i = j; i < 12; i++) {
                                if (resultVars[i] instanceof SnmpInt) {
                                    tmpResult = ((SnmpInt) resultVars[i]).intValue();
                                } else if (resultVars[i] instanceof SnmpUnsignedInt) {
                                    tmpResult = (int) ((SnmpUnsignedInt) resultVars[i]).longValue();
                                }
                                jTable1.setValueAt(String.valueOf(tmpResult), k++, 3);
                                tmpResult = 0;
                                j++;
                            }

                            k = 0;
                            // Previous 1 Day shows "--" in row 0, values 12 to 16 fill rows 1 to
                            // 5, and j ends at 17, where the second half begins.
                            jTable1.setValueAt("--", k++, 4);
                            for (int i = j; i < 17; i++) {
                                if (resultVars[i] instanceof SnmpInt) {
                                    tmpResult = ((SnmpInt) resultVars[i]).intValue();
                                } else if (resultVars[i] instanceof SnmpUnsignedInt) {
                                    tmpResult = (int) ((SnmpUnsignedInt) resultVars[i]).longValue();
                                }
                                jTable1.setValueAt(String.valueOf(tmpResult), k++, 4);
                                tmpResult = 0;
                                j++;
                            }
                            jTable1.revalidate();

                            k = 0;
                            // Values 17 to 22 fill the second table's Current 15 Min column. This
                            // loop does not move j, so it is moved by hand further down.
                            for (int i = j; i < 6 + j; i++) {

                                if (resultVars[i] instanceof SnmpInt) {
                                    tmpResult = ((SnmpInt) resultVars[i]).intValue();
                                } else if (resultVars[i] instanceof SnmpUnsignedInt) {
                                    tmpResult = (int) ((SnmpUnsignedInt) resultVars[i]).longValue();
                                }
                                jTable2.setValueAt(String.valueOf(tmpResult), k++, 1);
                                tmpResult = 0;
                            }

                            k = 0;
                            jTable2.setValueAt("--", k++, 2);
                            // Previous values 5 to 9, the second half of the ten, fill rows 1 to 5
                            // of the second table.
                            for (int i = checkOids2.length / 2; i < checkOids2.length; i++) {
                                if (resultVars1 == null) {
                                    tmpResult = 0;
                                } else if (resultVars1[i] instanceof SnmpInt) {
                                    tmpResult = ((SnmpInt) resultVars1[i]).intValue();
                                } else if (resultVars1[i] instanceof SnmpUnsignedInt) {
                                    tmpResult = (int) ((SnmpUnsignedInt) resultVars1[i]).longValue();
                                }
                                jTable2.setValueAt(String.valueOf(tmpResult), k++, 2);
                                tmpResult = 0;
                            }

                            // j moves from 17 to 23, so values 23 to 28 fill the second table's
                            // Current 1 Day column.
                            j = j + 6;
                            k = 0;
                            for (int i = j; i < 6 + j; i++) {
                                if (resultVars[i] instanceof SnmpInt) {
                                    tmpResult = ((SnmpInt) resultVars[i]).intValue();
                                } else if (resultVars[i] instanceof SnmpUnsignedInt) {
                                    tmpResult = (int) ((SnmpUnsignedInt) resultVars[i]).longValue();
                                }
                                jTable2.setValueAt(String.valueOf(tmpResult), k++, 3);
                                tmpResult = 0;
                            }

                            // j moves to 29, so values 29 to 33, the last of the 34, fill Previous
                            // 1 Day rows 1 to 5 under the "--" in row 0.
                            j = j + 6;
                            k = 0;
                            jTable2.setValueAt("--", k++, 4);
                            for (int i = j; i < 5 + j; i++) {
                                if (resultVars[i] instanceof SnmpInt) {
                                    tmpResult = ((SnmpInt) resultVars[i]).intValue();
                                } else if (resultVars[i] instanceof SnmpUnsignedInt) {
                                    tmpResult = (int) ((SnmpUnsignedInt) resultVars[i]).longValue();
                                }
                                jTable2.setValueAt(String.valueOf(tmpResult), k++, 4);
                                tmpResult = 0;
                            }
                            jTable2.revalidate();

                            // Only a fill that completes enables the check box and spinner again.
                            jCheckBox1.setEnabled(true);
                            jSpinner1.setEnabled(true);
                        }
                    });
                } else {
                    // Reports errors the same way as the ADSL path: a timeout message, the
                    // device's error text, or nothing.
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", 0);
                    } else if (miniDslamUtil.getLastErrorIndex() != 0) {
                        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                    }
                    // Restores the button and cursor, and stops auto refresh if it is running.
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

            } catch (InterruptedException e) {
                // stopThread interrupted a wait for the event thread; the stopped query returns.
                return;
            } catch (Exception e) {
                // A fill that throws is passed on by invokeAndWait and lands here with any other
                // exception.
                e.printStackTrace();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        refreshBtn.setEnabled(true);
                        if (!isAutoRefreshStop) {
                            jCheckBox1.setSelected(false);
                        }
                        setNormalCursor();
                    }
                });
                return;
            }
        }

        // Type 1 comes from a failed card lookup. The warning names the selected slot item, and
        // auto refresh is stopped so the warning is not raised again every period.
        if (cardPlannedVenderType == 1) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Entity type of " + jComboBox2.getSelectedItem()
                    + " is invalid!", "No Entity", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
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

        // Reached after a completed ADSL or SHDSL fill, or for a type that matches no branch. The
        // refresh button is enabled only when no auto-refresh loop owns the queries.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (isAutoRefreshStop)
                    setBtnState(true);
                setNormalCursor();
            }
        });
    }

    /**
     * Reads the selections again in case they changed without a listener, then runs a new query in
     * place of any running one.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        cardIndex = jComboBox2.getSelectedIndex() + 1;
        portIndex = jComboBox3.getSelectedIndex() + 1;
        stopThread();
        startThread();
    }

    public void jCheckBox1_actionPerformed(ActionEvent e) {
        // Stopping first means that checking the box while a loop runs leaves only the new loop.
        if (jCheckBox1.isSelected() == true) {
            refreshBtn.setEnabled(false);
            stopAutoRefreshThread();
            startAutoRefreshThread();
        }
        // Unchecking stops the loop and its query, then hands control back to the refresh button.
        if (jCheckBox1.isSelected() == false) {
            stopAutoRefreshThread();
            refreshBtn.setEnabled(true);
        }
    }

    public void startAutoRefreshThread() {
        // Cleared before start() so the loop's first check does not end it at once.
        isAutoRefreshStop = false;
        autoRefreshThread = new AutoRefreshThread(this);
        autoRefreshThread.start();
    }

    public void stopAutoRefreshThread() {
        // Set first, so the loop breaks at its next check after its own stopThread call. The
        // interrupt below wakes it if it is sleeping between queries.
        isAutoRefreshStop = true;
        this.stopThread();
        try {
            isThreadStop = true;
            if (autoRefreshThread != null && autoRefreshThread.isAlive()) {
                autoRefreshThread.interrupt();
                // Waits until the loop has ended; listeners and the error handlers in run() call
                // this on the event thread.
                autoRefreshThread.join();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        autoRefreshThread = null;
        logger.debug("AutoRefreshThread End 2");
    }

    /**
     * Repeats a query at the spinner's period until the parent's isAutoRefreshStop flag is set or
     * the thread is interrupted.
     */
    static class AutoRefreshThread extends Thread {
        private final PortDSLCurrentPM3_Screen parent;

        AutoRefreshThread(PortDSLCurrentPM3_Screen _parent) {
            parent = _parent;
        }

        public void run() {
            parent.logger.debug("AutoRefreshThread Start");
            try {
                while (true) {
                    // Selections are read again on each cycle, so a slot or port chosen while the
                    // loop runs applies to the next query.
                    parent.cardIndex = parent.jComboBox2.getSelectedIndex() + 1;
                    parent.portIndex = parent.jComboBox3.getSelectedIndex() + 1;
                    // The previous cycle's query is stopped before the flag check, so it ends even
                    // when the loop is about to exit. A query still running when the period runs
                    // out is interrupted here.
                    parent.stopThread();
                    if (parent.isAutoRefreshStop)
                        break;
                    parent.startThread();
                    try {
                        // For example, a spinner value of 4 gives 4000 ms. startThread returns as
                        // soon as the worker starts, so the period counts from the start of each
                        // query, not from its end.
                        Thread.sleep(((Integer) parent.jSpinner1.getValue()).intValue() * 1000);
                    } catch (InterruptedException e) {
                        // An interrupt during the pause marks auto refresh as stopped, enables the
                        // refresh button, and ends the loop.
                        parent.isAutoRefreshStop = true;
                        parent.refreshBtn.setEnabled(true);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            parent.logger.debug("AutoRefreshThread End 1");
        }
    }

    /**
     * Enter clicks the button only while it is enabled, so the keyboard cannot restart a query
     * that has the button disabled.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.isEnabled())
                refreshBtn.doClick();
        }
    }

}
