/*
 * Swing panel that reads ten IGMP-related SNMP scalars from a device, shows them as radio buttons,
 * check boxes and spinners, and writes them back. customInit hands the parameter object to the
 * SNMP helper and starts a background thread whose run method queries every OID in queryOIDList in
 * one request and fills the widgets by array index. Submit builds an SnmpInt array in the same
 * index order and passes it to setValues; the outcome comes back later through setResult, which
 * re-queries on success. Refresh restarts the query thread, Commit delegates to a separate dialog,
 * and destroy removes listeners, stops the thread and releases the helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class IGMPSnoopingProxy_Screen  extends JPanel implements CustomInterface, Runnable,
        ConfigResultListener {
    /**
     * Filled by setProperties; customInit hands it to the SNMP helper and the Commit handler hands
     * it to the commit dialog, so setProperties has to run before either of them.
     */
    private ParameterObject po = new ParameterObject() ;
    /**
     * Stays null when the no-argument constructor is used, as main does; it is passed to the
     * SNMPUtil constructor and to CommitDialog.
     */
    private Applet applet = null ;
    /**
     * Created at the end of jbInit with this panel registered as its config-result listener; every
     * query and set on this screen goes through it.
     */
    private SNMPUtil miniDslamUtil = null ;

    private Thread queryThread = null ;
    /**
     * Set by stopQueryThread and checked by run once the query returns, so a reply that arrives
     * after destroy does not touch the widgets.
     */
    private boolean isThreadStop = false ;

    /**
     * Order matters: run reads reply element i into a fixed widget and configure writes value[i]
     * for the same OID, so this array and both methods must change together. By widget, 0 is
     * administrative state, 1 query version, 2 report/leave version, 3 aging time, 4 snooping
     * immediate leave, 5 and 6 snooping retrials and response interval, and 7 to 9 proxy retrials,
     * response interval and immediate leave.
     */
    private String[] queryOIDList = {
        ".1.3.6.1.4.1.3646.1300.101.1.16.3.1.0",
        ".1.3.6.1.4.1.3646.1300.101.1.16.3.2.0",
        ".1.3.6.1.4.1.3646.1300.101.1.16.3.3.0",
        ".1.3.6.1.4.1.3646.1300.101.3.1.3.0",
        ".1.3.6.1.4.1.3646.1300.101.3.1.5.0",
        ".1.3.6.1.4.1.3646.1300.101.3.1.6.0",
        ".1.3.6.1.4.1.3646.1300.101.3.1.7.0",
        ".1.3.6.1.4.1.3646.1300.101.14.2.0",
        ".1.3.6.1.4.1.3646.1300.101.14.3.0",
        ".1.3.6.1.4.1.3646.1300.101.14.4.0"
    } ;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton submitBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border1;
    Border border2;
    Border border3;
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    Border border4;
    Border border5;
    Border border6;
    Border border7;
    JLabel jLabel1 = new JLabel();
    NumberJSpinner jSpinner1 = new NumberJSpinner(30, 1, 600, 1, "Aging Time");
    NumberJSpinner jSpinner2 = new NumberJSpinner(2, 1, 5, 1,
            "Robustness (Query Retry)");
    NumberJSpinner jSpinner3 = new NumberJSpinner(100, 1, 6000, 1,
            "Query Response Interval");
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JCheckBox jCheckBox1 = new JCheckBox();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JButton commitBtn = new JButton();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    NumberJSpinner jSpinner4 = new NumberJSpinner(2, 1, 5, 1, "");
    NumberJSpinner jSpinner5 = new NumberJSpinner(100, 1, 6000, 1, "");
    JCheckBox jCheckBox2 = new JCheckBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel jPanel5 = new JPanel();
    Border border8;
    Border border9;
    Border border10;
    FlowLayout flowLayout1 = new FlowLayout();
    GridLayout gridLayout1 = new GridLayout();
    Border border11;
    Border border12;
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();
    JRadioButton jRadioButton7 = new JRadioButton();
    JRadioButton jRadioButton8 = new JRadioButton();
    JRadioButton jRadioButton9 = new JRadioButton();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    ButtonGroup buttonGroup3 = new ButtonGroup();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Exceptions from jbInit are printed, not rethrown. Because the SNMP helper is created last in
     * jbInit, a failure there leaves miniDslamUtil null.
     */
    public IGMPSnoopingProxy_Screen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public IGMPSnoopingProxy_Screen(Applet applet) {
        this.applet = applet ;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Test harness: builds the panel without an applet, shows it in a frame, then hands it to
     * SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame() ;
        frame.setTitle("IGMP Snooping/Proxy Test") ;
        frame.setSize(600, 480) ;
        IGMPSnoopingProxy_Screen iigmpSnoopingProxy = new IGMPSnoopingProxy_Screen() ;
        frame.getContentPane().add(iigmpSnoopingProxy) ;
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE) ;
        frame.pack() ;
        frame.setVisible(true) ;
        SNMPUtil.initForTest(iigmpSnoopingProxy) ;
    }

    private void jbInit() throws Exception {
        border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                Color.white, new Color(148, 145,140));
        border2 = BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145,140));
        border3 = new TitledBorder(border2,"IGMP Snooping / Proxy Setting");
        border4 = BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140));
        border5 = new TitledBorder(border4, "IGMP Snooping Setting");
        border6 = BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140));
        border7 = new TitledBorder(border6, "IGMP Proxy Parameter");
        this.setLayout(borderLayout1);
        submitBtn.setToolTipText("");
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new
                IGMPSnoopingProxy_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new
                IGMPSnoopingProxy_Screen_submitBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new
                IGMPSnoopingProxy_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new
                IGMPSnoopingProxy_Screen_refreshBtn_actionAdapter(this));
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        // jPanel1 is a three-row grid (set below) holding, top to bottom, the IGMP Setting panel
        // jPanel5, the snooping panel jPanel3 and the proxy panel jPanel4.
        jPanel1.setLayout(gridLayout1);
        jRadioButton1.setText("Disable");
        jRadioButton2.setText("Enable Snooping");
        jRadioButton3.setText("Enable Proxy");
        jPanel3.setBorder(border5);
        jPanel3.setLayout(gridBagLayout2);
        border11 = BorderFactory.createEtchedBorder(Color.white,
               new Color(148, 145, 140));
        border12 = new TitledBorder(border11, "IGMP Proxy Setting");
        jPanel4.setBorder(border12);
        jPanel4.setLayout(gridBagLayout3);
        jLabel1.setMaximumSize(new Dimension(172, 18));
        jLabel1.setMinimumSize(new Dimension(172, 18));
        jLabel1.setPreferredSize(new Dimension(172, 18));
        jLabel1.setText("Aging Time (sec): ");
        jLabel2.setText("Query Retrials: ");
        jLabel3.setText("Query Response Interval (0.1sec): ");
        jLabel4.setText("Immediate Leave: ");
        jSpinner1.setMinimumSize(new Dimension(31, 22));
        jSpinner1.setPreferredSize(new Dimension(31, 22));
        jSpinner2.setMinimumSize(new Dimension(200, 22));
        jSpinner2.setPreferredSize(new Dimension(200, 22));
        jSpinner3.setMinimumSize(new Dimension(200, 22));
        jSpinner3.setPreferredSize(new Dimension(200, 22));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new
                IGMPSnoopingProxy_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new
                IGMPSnoopingProxy_Screen_commitBtn_actionAdapter(this));
        jLabel5.setText("Query Response Interval (0.1sec): ");
        jLabel6.setText("Query Retrials: ");
        jLabel7.setText("Immediate Leave: ");
        jSpinner5.setMinimumSize(new Dimension(31, 22));
        jSpinner5.setPreferredSize(new Dimension(31, 22));
        border8 = BorderFactory.createEtchedBorder(Color.white,
               new Color(148, 145, 140));
        border9 = new TitledBorder(border8, "IGMP Setting");
        border10 = BorderFactory.createEtchedBorder(Color.white,
               new Color(148, 145, 140));
        jPanel5.setBorder(border9);
        jPanel5.setLayout(gridBagLayout1);
        gridLayout1.setRows(3);
        jLabel8.setText("Administrative State:");
        jLabel9.setText("Query Version:");
        jLabel10.setText("Report / Leave Version:");
        jRadioButton4.setText("IGMPv2");
        jRadioButton5.setText("IGMPv3");
        jRadioButton6.setText("Auto");
        jRadioButton7.setText("IGMPv2");
        jRadioButton8.setText("IGMPv3");
        jRadioButton9.setText("Auto");
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(submitBtn);
        jPanel2.add(commitBtn);
        // buttonGroup1 makes the three administrative-state buttons mutually exclusive, so run's
        // setSelected on one clears the others.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);
        // Proxy panel rows: retrials (jSpinner2), response interval (jSpinner3), immediate leave
        // (jCheckBox1), matching reply indices 7, 8 and 9.
        jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
        jPanel4.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
        jPanel4.add(jLabel4, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 10, 0), 0, 0));
        jPanel4.add(jCheckBox1, new GridBagConstraints(1, 2, 1, 1, 0.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 10, 15), 0, 0));
        jPanel4.add(jSpinner2, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 0, 65), 0, 0));
        jPanel4.add(jSpinner3, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 0, 65), 0, 0));
        // Snooping panel rows: aging time (jSpinner1), retrials (jSpinner4), response interval
        // (jSpinner5), immediate leave (jCheckBox2), matching reply indices 3, 5, 6 and 4.
        jPanel3.add(jLabel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 19, 0, 24), 0, 0));
        jPanel3.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 19, 16, 71), 0, 0));
        jPanel3.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 19, 0, 0), 0, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 19, 0, 0), 0, 0));
        jPanel3.add(jSpinner5, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 26, 0, 111), 173, 0));
        jPanel3.add(jSpinner4, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 26, 0, 111), 173, 0));
        jPanel3.add(jCheckBox2, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 26, 16, 290), 0, 0));
        jPanel3.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 26, 0, 111), 173, 0));
        jPanel1.add(jPanel5, null);
        jPanel1.add(jPanel3, null);
        jPanel1.add(jPanel4, null);
        // buttonGroup2 holds the query-version buttons 4 to 6; buttonGroup3 holds the report/leave
        // buttons 7 to 9, with 8 and 9 added further down.
        buttonGroup2.add(jRadioButton4);
        buttonGroup2.add(jRadioButton5);
        buttonGroup2.add(jRadioButton6);
        buttonGroup3.add(jRadioButton7);
        jPanel5.add(jRadioButton5, new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 30, 61, 54), 0, 0));
        jPanel5.add(jRadioButton7, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 31, 22, 0), 0, 0));
        jPanel5.add(jRadioButton9, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 28, 22, 149), 0, 0));
        jPanel5.add(jRadioButton6, new GridBagConstraints(3, 1, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 28, 61, 149), 0, 0));
        jPanel5.add(jRadioButton8, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 30, 22, 54), 0, 0));
        jPanel5.add(jLabel10, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(26, 19, 22, 0), 0, 0));
        jPanel5.add(jLabel9, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 19, 0, 47), 0, 0));
        jPanel5.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 19, 0, 16), 0, 0));
        jPanel5.add(jRadioButton4, new GridBagConstraints(1, 1, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 31, 61, 0), 0, 0));
        // Row 0 of jPanel5 carries the administrative-state buttons, columns 1 to 3 in the order
        // Disable, Enable Snooping, Enable Proxy.
        jPanel5.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 31, 0, 0), 0, 0));
        jPanel5.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 30, 0, 0), 0, 0));
        jPanel5.add(jRadioButton3, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 28, 0, 101), 0, 0));
        // Finishes buttonGroup3 so IGMPv2, IGMPv3 and Auto in the report/leave row exclude one
        // another.
        buttonGroup3.add(jRadioButton8);
        buttonGroup3.add(jRadioButton9);


        UIUtil.setAllComponentFont(this) ;

        // The helper is built inside jbInit, so both constructors get one; setConfigResultListener
        // is what routes set outcomes to setResult.
        miniDslamUtil = new SNMPUtil(applet) ;
        SNMPUtil.setDebug(IPDSLAMConstants.debug) ;
        miniDslamUtil.setConfigResultListener(this) ;
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor()) ;
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor()) ;
    }

    /**
     * Covers Refresh and Submit only; Commit stays enabled while a query or set is running.
     */
    public void setBtnState(boolean flag) {
        refreshBtn.setEnabled(flag) ;
        submitBtn.setEnabled(flag) ;
    }

    /**
     * Empty, so when run calls it the widgets keep their previous values until the new reply is
     * applied.
     */
    public void clearScreen() {

    }

    public void setProperties(Properties properties) {
        po.setParameters(properties) ;
    }

    /**
     * Ignores its argument; the helper was already built from the applet given to the constructor.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po) ;
        startQueryThread() ;
    }

    /**
     * The thread is stopped before the helper is released, so a reply still pending sees
     * isThreadStop and returns without updating widgets.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this) ;
        stopQueryThread() ;
        miniDslamUtil.releaseResources() ;
    }

    /**
     * Each call starts a fresh thread and resets the stop flag; it is used by customInit, Refresh
     * and a successful setResult.
     */
    public void startQueryThread() {
        isThreadStop = false ;
        queryThread = null ;
        queryThread = new Thread(this) ;
        queryThread.start() ;
    }

    /**
     * Only destroy calls this. The flag is what run acts on after its query returns; the interrupt
     * is sent in addition.
     */
    public void stopQueryThread() {
        isThreadStop = true ;
        if (queryThread != null) {
            queryThread.interrupt() ;
        }

        queryThread = null ;
    }

    /**
     * Busy cursor and disabled buttons cover the whole query; the normal exit and the exception
     * path both reach the final setBtnState and setNormalCursor.
     */
    public void run() {
        setBusyCursor() ;
        setBtnState(false) ;
        clearScreen() ;
        try {
            // One multi-OID request returns either null or SnmpNull on failure, or an SnmpVar
            // array in queryOIDList order.
            Object object = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI) ;

            // Returning here leaves buttons disabled and the busy cursor set, which is acceptable
            // only because the panel is being torn down.
            if (isThreadStop) {
                return ;
            }

            if ((object == null) || (object instanceof SnmpNull)) {
                // 22: SNMP timeout error code
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE) ;
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            miniDslamUtil.getLastErrorString(),
                            JOptionPane.ERROR_MESSAGE) ;
                }

                // Only Refresh comes back on this path; the return skips the final setBtnState and
                // setNormalCursor, so Submit stays disabled until a later query succeeds.
                refreshBtn.setEnabled(true) ;

                return ;
            }
            // Every element is cast to SnmpInt; a non-integer or short reply throws, is caught
            // below, and leaves the widgets filled only up to the failing index.
            SnmpVar[] snmpvarray = (SnmpVar[])object;
            // Mapping: 3 selects Disable, 1 selects Enable Snooping, any other value selects
            // Enable Proxy; configure writes 2 for proxy, which lands in that last branch.
            int state = ( (SnmpInt) snmpvarray[0]).intValue();
            if (state == 3){
                jRadioButton1.setSelected(true);
            }else if (state ==1){
                jRadioButton2.setSelected(true);
            }else {
                jRadioButton3.setSelected(true);
            }


            // 2 selects IGMPv2, 3 selects IGMPv3, anything else Auto; configure writes 100 for
            // Auto, so a reply of 100 selects jRadioButton6.
            int version = ( (SnmpInt) snmpvarray[1]).intValue();
            if (version == 2){
                jRadioButton4.setSelected(true);
            }else if (version == 3){
                jRadioButton5.setSelected(true);
            }
            else
                jRadioButton6.setSelected(true);
            // Same mapping for the report/leave version at index 2, using buttons 7 to 9.
            int version2 = ( (SnmpInt) snmpvarray[2]).intValue();
            if (version2 == 2){
                jRadioButton7.setSelected(true);
            }else if (version2 == 3){
                jRadioButton8.setSelected(true);
            }

            else
                jRadioButton9.setSelected(true);

            int tmp = ( (SnmpInt) snmpvarray[3]).intValue();
            jSpinner1.getModel().setValue(new Integer(tmp));

            // Indices 7 and 8 feed the proxy panel spinners, while 5 and 6 further down feed the
            // snooping panel ones.
            int tmp2 = ( (SnmpInt) snmpvarray[7]).intValue();
            jSpinner2.getModel().setValue(new Integer(tmp2));

            int tmp3 = ( (SnmpInt) snmpvarray[8]).intValue();
            jSpinner3.getModel().setValue(new Integer(tmp3));

            // Only 1 checks the box; any other value unchecks it, and configure writes 2 for
            // unchecked.
            int tmp5 = ( (SnmpInt) snmpvarray[9]).intValue();
            if (tmp5 == 1){
                jCheckBox1.setSelected(true);
            }else{
                jCheckBox1.setSelected(false);
            }
            // Index 4 drives the snooping panel's immediate-leave box with the same 1/other rule.
            int tmp6 = ( (SnmpInt) snmpvarray[4]).intValue();
            if (tmp6 == 1){
                jCheckBox2.setSelected(true);
            }else{
                jCheckBox2.setSelected(false);
            }

            int tmp7 = ( (SnmpInt) snmpvarray[5]).intValue();
            jSpinner4.getModel().setValue(new Integer(tmp7));


            int tmp8 = ( (SnmpInt) snmpvarray[6]).intValue();
            jSpinner5.getModel().setValue(new Integer(tmp8));

        } catch (Exception e) {
            e.printStackTrace() ;
        }
        // Reached after a full update or after a caught exception, restoring both buttons and the
        // cursor.
        setBtnState(true) ;
        setNormalCursor() ;
    }

    public void configure() {
        String confirmText = "Are you sure to submit the data?";
        // Choosing Enable Snooping replaces the generic question with a warning about subtending
        // ports.
        if (jRadioButton2.isSelected())
            confirmText = "IGMP snooping may be malfunctioned if the uplink port is connected to another NE's subtending port.\n Are you sure to modify the data? ";


          int ret = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                confirmText,
                "Submit",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null);
        // Closing the dialog returns CLOSED_OPTION, which is handled the same as No.
        if (ret != JOptionPane.YES_OPTION){
            return ;}
        setBusyCursor() ;
        setBtnState(false) ;

        // Sized from queryOIDList so there is one value per OID; all ten entries are filled below
        // before use.
        int[] value = new int[queryOIDList.length] ;

        // Inverse of run's mapping: Enable Snooping writes 1, Enable Proxy 2, Disable 3.
        if (jRadioButton2.isSelected()){
            value[0] = 1;
            //enabled
        }else if(jRadioButton3.isSelected()){
            value[0] = 2;
        }else{
            value[0] = 3;
        }
        // Auto is written as 100; run maps any value other than 2 or 3 back to Auto, so 100
        // round-trips to the same button.
        if (jRadioButton4.isSelected()){
            value[1] = 2;
        }else if(jRadioButton5.isSelected()){
            value[1] = 3;
        }else{
            value[1] = 100;
        }


        if (jRadioButton7.isSelected()){
            value[2] = 2;
        }else if(jRadioButton8.isSelected()){
            value[2] = 3;
        }else{
            value[2] = 100;
        }


        // Spinner values are read as Integer and stored at the same indices run reads them from.
        value[3] = ( (Integer) jSpinner1.getValue()).intValue() ;
        value[7] = ( (Integer) jSpinner2.getValue()).intValue() ;
        value[8] = ( (Integer) jSpinner3.getValue()).intValue() ;
        // Checked writes 1, unchecked 2, for proxy (index 9) and snooping (index 4) immediate
        // leave.
        if (jCheckBox1.isSelected())
            value[9] = 1;
          else
            value[9] = 2;
        if (jCheckBox2.isSelected())
            value[4] = 1;
          else
            value[4] = 2;

        value[5] = ( (Integer) jSpinner4.getValue()).intValue() ;
        value[6] = ( (Integer) jSpinner5.getValue()).intValue() ;
       // Element i here is sent with queryOIDList[i], so this order must match the OID array.
       SnmpVar[] data = new SnmpVar[] {
                new SnmpInt(value[0]),
                new SnmpInt(value[1]),
                new SnmpInt(value[2]),
                new SnmpInt(value[3]),
                new SnmpInt(value[4]),
                new SnmpInt(value[5]),
                new SnmpInt(value[6]),
               new SnmpInt(value[7]),
               new SnmpInt(value[8]),
               new SnmpInt(value[9])};




        // The outcome arrives later through setResult. An exception here restores the cursor and
        // buttons and reports the error.
        try {
            miniDslamUtil.setValues(queryOIDList, data, SNMPUtil.SET_MULTIPLE_VALUE, "MACandIGMPConfiguration");
        } catch (Exception e) {
                e.printStackTrace() ;
                setBtnState(true) ;
                setNormalCursor() ;
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Configuration Result",
                        e.toString(),
                        JOptionPane.ERROR_MESSAGE) ;
        }
    }

    /**
     * Buttons are re-enabled first. On success a new query thread re-reads the device so the
     * widgets show the stored values, and that thread restores the cursor when done.
     */
    public void setResult(ConfigResultEvent event) {
        setBtnState(true) ;

        Vector vector = SNMPUtil.getConfigResult(event) ;

        if (! SNMPUtil.isConfigSuccess(vector)) {
            if (SNMPUtil.isTimeOut(vector)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE) ;

                // After a set timeout only Submit is disabled; Refresh stays enabled so the user
                // can re-query.
                submitBtn.setEnabled(false) ;
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),vector) ;
            }

            // Both failure branches restore the cursor here, since no query thread is started to
            // do it.
            setNormalCursor() ;
        } else {
            startQueryThread() ;
        }
    }

    /**
     * Buttons are disabled while a query runs, so a new thread is normally started only after the
     * previous one has finished.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread() ;
    }

    public void submitBtn_actionPerformed(ActionEvent e) {
        configure() ;
    }

    /**
     * Commit runs synchronously through CommitDialog, and the dialog is destroyed right after
     * commit returns.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet) ;
        dialog.setParameterObject(po) ;
        dialog.commit() ;
        dialog.destroy() ;
    }

    /**
     * Enter on a focused, enabled button is turned into doClick, which runs the same action
     * listener as a mouse click; disabled buttons ignore it.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled()) {
            refreshBtn.doClick() ;
        }
    }

    void submitBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && submitBtn.isEnabled()) {
            submitBtn.doClick() ;
        }
    }

    void commitBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.isEnabled()) {
            commitBtn.doClick() ;
        }
    }
}
