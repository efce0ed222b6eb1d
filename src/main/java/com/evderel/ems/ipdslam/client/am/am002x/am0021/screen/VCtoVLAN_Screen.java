/*
 * Builds a Swing panel that lists the virtual-channel entries of one line port, read over SNMP,
 * and lets the user add, modify, delete, inspect, loop-test, export and commit them. A background
 * thread (run) walks eight columns of the entry table for the slot and port chosen in the top
 * combo boxes and refills jTable1. That thread is restarted by Refresh, by a slot or port change,
 * and by setResult after most configuration replies. Add and modify run on a worker thread: they
 * validate each IP range through PvcCheck, then send a chain of SNMP sets and block in
 * waitForResponce, which polls the wait and error flags that setResult updates while CONFIG_ACTION
 * is "Check PVC". Callers must call setProperties before customInit, which creates the modal
 * dialogs and starts the first query; destroy stops the thread and releases the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.RolloverSpinnerNumberModel;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpString;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import java.awt.event.ItemEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;

/**
 * Runnable lets run() fill the table on its own thread. ConfigResultListener delivers the reply to
 * every SNMP set sent through miniDslamUtil to setResult, as registered at the end of jbInit.
 */
public class VCtoVLAN_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Forwards combo box 3 actions to the screen.
     */
    class VCtoVLAN_Screen_jComboBox3_actionAdapter implements ActionListener {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jComboBox3_actionAdapter(VCtoVLAN_Screen adaptee) {
            this.adaptee = adaptee;
        }

        /**
         * customInit attaches this adapter only after it has made the initial port selection, so
         * only later port changes restart the query thread.
         */
        public void actionPerformed(ActionEvent event) {
            adaptee.jComboBox3_actionPerformed(event);
        }
    }

    /**
     * Forwards combo box 2 actions to the screen.
     */
    class VCtoVLAN_Screen_jComboBox2_actionAdapter implements ActionListener {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jComboBox2_actionAdapter(VCtoVLAN_Screen adaptee) {
            this.adaptee = adaptee;
        }

        /**
         * Attached in customInit after the initial card selection; each later slot change restarts
         * the query thread for the new slot.
         */
        public void actionPerformed(ActionEvent event) {
            adaptee.jComboBox2_actionPerformed(event);
        }
    }

    /**
     * actionType holds one of these values. The Add and Modify handlers assign the literals 1 and
     * 2, and the worker thread in okCfgBtn_actionPerformed maps them to add() and modify().
     */
    public static final int ADD = 1;
    public static final int MODIFY = 2;

    /**
     * Set by refreshdlg to the MAC count selected for the entry being shown.
     */
    private int oldMacCount = 0;
    /**
     * wait and error are the handshake between a worker thread and setResult. A sender sets wait
     * to true and error to false; setResult then clears wait on success or sets error on failure,
     * and waitForResponce polls both.
     */
    private boolean wait = false;
    private boolean error = false;

    /**
     * True from oamTest until its reply arrives. While it is true, a reply that is not a PVC check
     * goes to setResult's OAM branch instead of refreshing the table.
     */
    private boolean isOAMTest = false;
    private Applet applet = null;
    private Thread queryThread = null;
    /**
     * run() holds this lock for its whole body, so threads started by repeated refreshes fill the
     * table one after another rather than mixing rows.
     */
    private final Object queryLock = new Object();
    private boolean isQueryEnd = false;

    private SNMPUtil miniDslamUtil = null;
    /**
     * Filled by setProperties and shared with miniDslamUtil in customInit and with each
     * CommitDialog in commitBtn_actionPerformed.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * While this is "Check PVC", setResult only updates wait and error and then resets it to
     * empty. Each waited set must therefore assign it again just before sending; a reply that
     * arrives while it is empty takes the refresh path.
     */
    private String CONFIG_ACTION = "";

    private int actionType = ADD;
    /**
     * Set by stopQueryThread and cleared by startQueryThread. run() checks it once, before its
     * first SNMP query.
     */
    private boolean  isThreadStop = false;

    /**
     * Must hold cardIndex, portIndex and DEVICE_TYPE as decimal integer strings: customInit, add
     * and modify parse them with Integer.parseInt.
     */
    Properties props = null;

    ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
    ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Disable.png");

    /**
     * The starting card and port from props. They are used only by customInit to preselect
     * jComboBox2 and jComboBox3; after that the combo boxes are the source of truth.
     */
    private int cardIndex;
    private int portIndex;

    String serverType = "";
    /**
     * Both are reset to true at the start of each query. run() clears dhcpEnable when any entry's
     * configured service type is DHCP, and clears pppoeEnable when any is PPPoE.
     */
    boolean dhcpEnable = true;
    boolean pppoeEnable = true;
    /**
     * The admin state, 1 or 2, that refreshdlg read for the entry being shown. modify() accepts
     * one extra PvcCheck result code when it is 2.
     */
    int oldAdminState = 0;
    /**
     * These are created here but attached to the top combo boxes only in customInit, so setting
     * the initial selection there does not start extra queries.
     */
    VCtoVLAN_Screen_jComboBox2_actionAdapter action1 = new VCtoVLAN_Screen_jComboBox2_actionAdapter(this);
    VCtoVLAN_Screen_jComboBox3_actionAdapter action2 = new VCtoVLAN_Screen_jComboBox3_actionAdapter(this);
    /**
     * This dialog and the ones below are null until customInit creates them. Any handler that
     * opens a dialog needs customInit to have run first.
     */
    JDialog aclDlg = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * The main entry table with twelve columns, filled only by run().
     */
    SortTable jTable1 = new SortTable();
    /**
     * Holds the IP ranges (base IP and count) of the entry in the configuration dialog. add and
     * modify write one client entry per row.
     */
    MultiColorTable jTable2 = new MultiColorTable();
    SortTableModel sortTableModel = null;
    DefaultTableModel defaultTableModel = null;
    JButton exportBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton showBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));

    JPanel cfgPanel = new JPanel();
    JPanel jPanel3 = new JPanel();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JButton cancelBtn = new JButton();
    JButton okCfgBtn = new JButton();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"Virtual Channel");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JComboBox shelfCb = new JComboBox();
    JComboBox slotCb = new JComboBox();
    JComboBox portCb = new JComboBox();
    JComboBox rfc2684modeCb = new JComboBox();
    /**
     * VPI runs from 0 to 255 and VCI from 32 to 65535. With the slot and port they form the index
     * of an entry, which is why the Detail and Modify handlers disable them.
     */
    JSpinner vpiSpin = new NumberJSpinner(0,0,255,1,"VPI");
    JSpinner vciSpin = new NumberJSpinner(32,32,65535,1,"VCI");

    JLabel jLabel7 = new JLabel();
    JComboBox pqCb = new JComboBox();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    /**
     * VLAN ID runs from 1 to 4094 and user priority from 0 to 7. They are written to columns 3 and
     * 4 of the entry by add and modify.
     */
    JSpinner vlanidSpin = new NumberJSpinner(1,1,4094,1,"VLAN ID");
    JSpinner userprSpin = new NumberJSpinner(0,0,7,1,"User Priority");
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JLabel jLabel12 = new JLabel();
    /**
     * jbInit fills this with 1 to 16 and then 32 to 64 in steps of 8. Its value is the MAC limit,
     * compared with the needed IP count in okCfgBtn_actionPerformed and with learned FDB rows in
     * add and modify.
     */
    JComboBox macCountCB = new JComboBox();

    JDialog cfgDlg = null;
    JDialog ispDlg = null;
    JDialog profileDlg = null;
    JDialog ipaDlg = null;
    JDialog oamDlg = null;
    /**
     * Shown read-only in profileDlg by jButton1_actionPerformed; jbInit hides its OK button and
     * disables its inputs.
     */
    XDSLIPTrafficProfile profilePanel = new XDSLIPTrafficProfile();
    JButton refreshBtn = new JButton();
    JPanel jPanel8 = new JPanel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    /**
     * These are the top selectors. jComboBox1 holds only shelf "1" and is hidden by customInit,
     * jComboBox2 holds 14 cards and jComboBox3 holds 48 ports. Each selected index plus one is the
     * slot or port that run() queries.
     */
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Holds next-hop names read from the device. For routed entries the selected text is written
     * to column 7.
     */
    JComboBox ispCb = new JComboBox();
    JButton jButton1 = new JButton();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel ispPanel = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel11 = new JPanel();
    JPanel jPanel12 = new JPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    JButton jButton3 = new JButton();
    /**
     * Shows the read-only VLAN ID of the selected next hop. jbInit replaces its model with a 0 to
     * 4094 range.
     */
    JSpinner jSpinner1 = new NumberJSpinner(1,0,4094,1,"VLAN ID");
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel16 = new JLabel();
    /**
     * The read-only IP address of the next hop, filled by jButton4_actionPerformed.
     */
    CustomIPAddressField ipAddressField1 = new CustomIPAddressField();
    JTextField jTextField1 = new JTextField();
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6,"Next-hop Information");
    JButton jButton4 = new JButton();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    JPanel oamPanel = new JPanel();
   BorderLayout borderLayout4 = new BorderLayout();
   JPanel jPanel10 = new JPanel();
   JPanel jPanel13 = new JPanel();
   JPanel jPanel14 = new JPanel();
   FlowLayout flowLayout3 = new FlowLayout();
    JPanel jPanel15 = new JPanel();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4,"Virtual Channel");
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border9 = new TitledBorder(border8, "Loopback OAM Cell Type");
    GridLayout gridLayout1 = new GridLayout();
    JLabel jLabel17 = new JLabel();
    JLabel jLabel18 = new JLabel();
    /**
     * The read-only VPI and VCI of the entry under the OAM test, copied from jTable1 by
     * refreshOAMDlg.
     */
    JTextField jTextField2 = new JTextField();
    JTextField jTextField3 = new JTextField();
    /**
     * Segment, End-to-End and Both are sent as test types 2, 1 and 3 by oamTest.
     */
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    JButton testBtn = new JButton();
    JButton jButton6 = new JButton();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
   ButtonGroup buttonGroup1 =new ButtonGroup();
    GridBagLayout gridBagLayout8 = new GridBagLayout();
    JButton oamTestBtn = new JButton();
    JButton aclBtn = new JButton();

    JButton commitBtn = new JButton();
    JPanel jPanel9 = new JPanel();
    JLabel jLabel19 = new JLabel();
    JLabel jLabel20 = new JLabel();
    JLabel jLabel21 = new JLabel();
    /**
     * Service type. Its index plus one is written to column 9. jbInit adds six items in the same
     * order that run() decodes values 1 to 6.
     */
    JComboBox jComboBox4 = new JComboBox();
    /**
     * The DHCP IP limit, from 1 to 64. It is written to column 11 and counts toward the IP total
     * that okCfgBtn_actionPerformed checks against the MAC limit.
     */
    JSpinner jSpinner2 = new NumberJSpinner(1,1,64,1,"IP Count");
    JLabel jLabel22 = new JLabel();
    /**
     * Administrative state: Enable is written as 1 and Disable as 2 by add and modify.
     */
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    ButtonGroup buttonGroup2 =new ButtonGroup();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel16 = new JPanel();
    JLabel jLabel23 = new JLabel();
    JLabel jLabel24 = new JLabel();
    /**
     * Non-aged setting: Enable is written as 2 and Disable as 1 to column 14, and refreshdlg
     * selects Enable when the device reports 2.
     */
    JRadioButton jRadioButton6 = new JRadioButton();
    JRadioButton jRadioButton7 = new JRadioButton();
    ButtonGroup buttonGroup3 =new ButtonGroup();
    GridBagLayout gridBagLayout6 = new GridBagLayout();

    GridBagLayout gridBagLayout10 = new GridBagLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    JButton jButton2 = new JButton();
    JButton jButton5= new JButton();
    JButton jButton7 = new JButton();

    XYLayout xYLayout1 = new XYLayout();
    JPanel ipaDlgPanel = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel17 = new JPanel();
    JPanel jPanel18 = new JPanel();
    Border border10 = BorderFactory.createEmptyBorder();
    Border border11 = new TitledBorder(border10, "IP Address Range");
    JButton jButton8 = new JButton();
   JButton jButton9 = new JButton();
    JLabel jLabel25 = new JLabel();
    JLabel jLabel26 = new JLabel();
    /**
     * The base IP and the count of one range in the IP range dialog, both checked by
     * jButton8_actionPerformed before the range reaches jTable2.
     */
    CustomIPAddressField customIPAddressField = new CustomIPAddressField();
    NumberJSpinner jSpinner3 = new NumberJSpinner(1,1,64,1,"");
    Border border12 = BorderFactory.createEmptyBorder();
    Border border13 = new TitledBorder(border12, "IP Address Range");
    /**
     * The eight columns that run() walks for one port. Reply rows keep this order: index 0 is
     * column 6 (encapsulation), 1 and 2 are columns 3 and 7 (VLAN ID or next hop), 3 is the
     * traffic profile, 4 the service type, 5 and 6 the base IP and count, and 7 is column 13,
     * shown as Status.
     */
    private String[] queryOIDList = {
            ".1.3.6.1.4.1.3646.1300.7.11.1.1.6",
            ".1.3.6.1.4.1.3646.1300.7.11.1.1.3",
            ".1.3.6.1.4.1.3646.1300.7.11.1.1.7",
            ".1.3.6.1.4.1.3646.1300.7.11.1.1.8",
            ".1.3.6.1.4.1.3646.1300.7.11.1.1.9",
            ".1.3.6.1.4.1.3646.1300.7.11.1.1.10",
            ".1.3.6.1.4.1.3646.1300.7.11.1.1.11",
            ".1.3.6.1.4.1.3646.1300.7.11.1.1.13",
    };

    private Vector ipAddressFieldVec = new Vector();
    /**
     * Set to "add" by jButton5 or to "modify" by jButton2 before the range dialog opens, and set
     * back to empty when jButton8 accepts the range. Every value is a string literal, and Java
     * interns literals, so the == tests in jButton8_actionPerformed match.
     */
    private String mdifyOradd = "";
    Border border14 = BorderFactory.createEmptyBorder();
    Border border15 = new TitledBorder(border14, "IP Address Range");
    Border border16 = BorderFactory.createEmptyBorder();
    Border border17 = new TitledBorder(border16, "IP Address Range");
    Border border18 = BorderFactory.createCompoundBorder(border17, border1);
    Border border19 = BorderFactory.createEmptyBorder();
    GridBagLayout gridBagLayout11 = new GridBagLayout();
    JLabel jLabel27 = new JLabel();
    /**
     * The client limit, from 1 to 64. It is written to column 15 and serves as the IP count for
     * the Transparent service type.
     */
    JSpinner jSpinner4 = new NumberJSpinner(1,1,64,1,"Client Limit");
    GridBagLayout gridBagLayout9 = new GridBagLayout();

    /**
     * Used by main. applet stays null, so jbInit builds its SNMPUtil with a null applet.
     */
    public VCtoVLAN_Screen() {

        try {
            jbInit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * applet is assigned before jbInit runs, because jbInit passes it to the SNMPUtil it creates.
     */
    public VCtoVLAN_Screen(Applet bc) {
        this.applet = bc;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	

    /**
     * Builds every component, including the panels that customInit later places in the
     * configuration, next-hop, OAM, profile and IP range dialogs. It wires each control to its
     * adapter and ends by creating the SNMP helper and registering this screen for set results; it
     * creates no dialogs itself.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel2.setBorder(border1);
        jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
        exportBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new VCtoVLAN_Screen_exportBtn_keyAdapter(this,this));
        exportBtn.addActionListener(new VCtoVLAN_Screen_exportBtn_actionAdapter(this));
        deleteBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new VCtoVLAN_Screen_deleteBtn_keyAdapter(this,this));
        // The row actions Delete, Modify, Detail, ACL and OAM start disabled. jTable1_focusGained
        // enables them once a row is selected, and setBtnState switches them together during
        // queries.
        deleteBtn.setEnabled(false);
        deleteBtn.addActionListener(new VCtoVLAN_Screen_deleteBtn_actionAdapter(this));
        addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        addBtn.setText("Add");
        addBtn.addKeyListener(new VCtoVLAN_Screen_addBtn_keyAdapter(this,this));
        addBtn.addActionListener(new VCtoVLANCfg_Screen_addBtn_actionAdapter(this));
        modifyBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new VCtoVLAN_Screen_modifyBtn_keyAdapter(this,this));
        modifyBtn.setEnabled(false);
        modifyBtn.addActionListener(new VCtoVLANCfg_Screen_modifyBtn_actionAdapter(this));
        showBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        showBtn.setText("Detail");
        showBtn.addKeyListener(new VCtoVLAN_Screen_showBtn_keyAdapter(this,this));
        showBtn.setEnabled(false);
        showBtn.addActionListener(new VCtoVLANCfg_Screen_showBtn_actionAdapter(this));
        jPanel3.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel3.setBorder(border3);
        jPanel3.setPreferredSize(new Dimension(22, 280));
        jPanel3.setLayout(gridBagLayout1);
        jTabbedPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jTabbedPane1.setBorder(border1);
        jPanel4.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel4.setBorder(border1);
        jPanel5.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel5.setBorder(border1);
        jPanel5.setLayout(gridBagLayout2);
        jPanel6.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel6.setBorder(border1);
        jPanel6.setLayout(gridBagLayout3);
        jPanel7.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel7.setBorder(border1);
        jPanel7.setLayout(gridBagLayout6);
        cfgPanel.setLayout(borderLayout3);
        cancelBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new VCtoVLAN_Screen_cancelBtn_keyAdapter(this,this));
        cancelBtn.addActionListener(new VCtoVLANCfg_Screen_closeCfgBtn_actionAdapter(this));
        okCfgBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        okCfgBtn.setText("OK");
        okCfgBtn.addKeyListener(new VCtoVLAN_Screen_okCfgBtn_keyAdapter(this,this));
        okCfgBtn.addActionListener(new VCtoVLAN_Screen_okCfgBtn_actionAdapter(this));
        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel1.setMaximumSize(new Dimension(34, 20));
        jLabel1.setMinimumSize(new Dimension(34, 20));
        jLabel1.setPreferredSize(new Dimension(34, 20));
        jLabel1.setText("Shelf: ");
        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel2.setMaximumSize(new Dimension(27, 20));
        jLabel2.setMinimumSize(new Dimension(27, 20));
        jLabel2.setPreferredSize(new Dimension(27, 20));
        jLabel2.setText("Slot: ");
        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel3.setMaximumSize(new Dimension(28, 20));
        jLabel3.setMinimumSize(new Dimension(28, 20));
        jLabel3.setPreferredSize(new Dimension(28, 20));
        jLabel3.setText("Port: ");
        jLabel4.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel4.setMaximumSize(new Dimension(24, 20));
        jLabel4.setMinimumSize(new Dimension(24, 20));
        jLabel4.setPreferredSize(new Dimension(24, 20));
        jLabel4.setText("VPI: ");
        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel5.setMaximumSize(new Dimension(25, 20));
        jLabel5.setMinimumSize(new Dimension(25, 20));
        jLabel5.setPreferredSize(new Dimension(25, 20));
        jLabel5.setText("VCI: ");
        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel6.setMaximumSize(new Dimension(92, 20));
        jLabel6.setMinimumSize(new Dimension(92, 20));
        jLabel6.setPreferredSize(new Dimension(92, 20));
        jLabel6.setText("RFC2684 Mode: ");
        shelfCb.setFont(new java.awt.Font("SansSerif", 0, 12));
        shelfCb.setMinimumSize(new Dimension(29, 22));
        shelfCb.setPreferredSize(new Dimension(29, 22));
        slotCb.setFont(new java.awt.Font("SansSerif", 0, 12));
        slotCb.setMinimumSize(new Dimension(29, 22));
        slotCb.setPreferredSize(new Dimension(29, 22));
        portCb.setFont(new java.awt.Font("SansSerif", 0, 12));
        portCb.setMinimumSize(new Dimension(29, 22));
        portCb.setPreferredSize(new Dimension(29, 22));
        rfc2684modeCb.setFont(new java.awt.Font("SansSerif", 0, 12));
        rfc2684modeCb.setMinimumSize(new Dimension(29, 22));
        rfc2684modeCb.setPreferredSize(new Dimension(29, 22));
        // This listener rebuilds the tabs whenever the encapsulation mode changes, including when
        // refreshdlg or the Add handler set the selection in code.
        rfc2684modeCb.addItemListener(new VCtoVLAN_Screen_rfc2684modeCb_itemAdapter(this));
        vpiSpin.setFont(new java.awt.Font("SansSerif", 0, 12));
        vciSpin.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel7.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel7.setMaximumSize(new Dimension(83, 20));
        jLabel7.setMinimumSize(new Dimension(83, 20));
        jLabel7.setPreferredSize(new Dimension(83, 20));
        jLabel7.setText("IP Traffic Profile: ");
        pqCb.setFont(new java.awt.Font("SansSerif", 0, 12));
        pqCb.setMinimumSize(new Dimension(29, 22));
        pqCb.setPreferredSize(new Dimension(29, 22));
        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel10.setMaximumSize(new Dimension(51, 20));
        jLabel10.setMinimumSize(new Dimension(51, 20));
        jLabel10.setPreferredSize(new Dimension(51, 20));
        jLabel10.setText("VLAN ID: ");
        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel11.setMaximumSize(new Dimension(73, 20));
        jLabel11.setMinimumSize(new Dimension(73, 20));
        jLabel11.setPreferredSize(new Dimension(73, 20));
        jLabel11.setToolTipText("");
        jLabel11.setText("User Priority: ");
        vlanidSpin.setFont(new java.awt.Font("SansSerif", 0, 12));
        userprSpin.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel12.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel12.setMaximumSize(new Dimension(67, 20));
        jLabel12.setMinimumSize(new Dimension(67, 20));
        jLabel12.setPreferredSize(new Dimension(67, 20));
        jLabel12.setText("MAC Count: ");
        macCountCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(
			new VCtoVLAN_Screen_refreshBtn_keyAdapter(this, this));
		refreshBtn.addActionListener(
			new VCtoVLAN_Screen_refreshBtn_actionAdapter(this));
        
		jLabel13.setText("Port: ");
		jLabel14.setText("Slot: ");
		jLabel15.setText("Shelf: ");
		jPanel8.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jComboBox1.setPreferredSize(new Dimension(100, 24));
		jComboBox1.addItem("1");
		// The shelf selector is fixed at "1". run() and the row readers pass "1" as the shelf on
		// their own, so this combo box is never read.
		jComboBox1.setEnabled(false);
		jComboBox1.setMinimumSize(new Dimension(100, 24));
		jComboBox3.setMinimumSize(new Dimension(100, 24));
		jComboBox3.setPreferredSize(new Dimension(100, 24));
		
		//Add all the port numbers once
		for(int i=1;i<49;i++)
			jComboBox3.addItem(new Port(i));
		// Card and Port items are added in numeric order, so a selected index plus one is always
		// the slot or port number used in queries.
		jComboBox2.setMinimumSize(new Dimension(100, 24));
		jComboBox2.setPreferredSize(new Dimension(100, 24));
		for (int i = 1;
			i <= 14;
			i++) {
			jComboBox2.addItem(new Card(i));
		}
		jButton1.setText("Detail");
		jButton1.addActionListener(
			new VCtoVLAN_Screen_jButton1_actionAdapter(this));
		ispPanel.setLayout(borderLayout5);
		jPanel11.setLayout(gridBagLayout5);
		jPanel12.setBorder(border1);
		jPanel12.setLayout(flowLayout2);
		jButton3.setText("Close");
		jButton3.addKeyListener(
			new VCtoVLAN_Screen_jButton3_keyAdapter(this, this));
		jButton3.addActionListener(
			new VCtoVLAN_Screen_jButton3_actionAdapter(this));
		jSpinner1.setPreferredSize(new Dimension(100, 24));
		jSpinner1.setEnabled(false);
		jLabel8.setText("IP Address: ");
		jLabel9.setText("Name: ");
		jLabel16.setText("VLAN ID: ");
		ipAddressField1.setPreferredSize(new Dimension(100, 24));
		ipAddressField1.setEditable(false);
		jTextField1.setPreferredSize(new Dimension(100, 24));		
		jTextField1.setEditable(false);
		jPanel11.setBorder(border7);
		jButton4.setText("Detail");
		jButton4.addActionListener(
			new VCtoVLAN_Screen_jButton4_actionAdapter(this));
		// This adapter forwards only the gain of focus, so focus alone never disables the row
		// buttons.
		jTable1.addFocusListener(
			new VCtoVLAN_Screen_jTable1_focusAdapter(this, this));
		oamPanel.setLayout(borderLayout4);
		jPanel10.setBorder(border1);
		jPanel10.setLayout(flowLayout3);
		jPanel13.setLayout(gridLayout1);
		jPanel15.setBorder(border5);
		jPanel15.setLayout(gridBagLayout7);
		jPanel14.setBorder(border9);
		jPanel14.setLayout(gridBagLayout8);
		gridLayout1.setRows(2);
		jLabel17.setText("VPI: ");
		jLabel18.setText("VCI: ");
		jRadioButton1.setText("Segment");
		jRadioButton2.setText("End-to-End");
		jRadioButton3.setText("Both");
		testBtn.setText("Test");
		testBtn.addKeyListener(
			new VCtoVLAN_Screen_testBtn_keyAdapter(this, this));
		testBtn.addActionListener(
			new VCtoVLAN_Screen_testBtn_actionAdapter(this));
		jButton6.setText("Cancel");
		jButton6.addKeyListener(
			new VCtoVLAN_Screen_jButton6_keyAdapter(this, this));
		jButton6.addActionListener(
			new VCtoVLAN_Screen_jButton6_actionAdapter(this));
		oamTestBtn.setText("VC OAM Test");
		oamTestBtn.addKeyListener(
			new VCtoVLAN_Screen_oamTestBtn_keyAdapter(this, this));
		oamTestBtn.addActionListener(
			new VCtoVLAN_Screen_oamTestBtn_actionAdapter(this));
		oamTestBtn.setEnabled(false);
		jTable1.addMouseListener(
			new VCtoVLAN_Screen_jTable1_mouseAdapter(this, this));
		jTable2.addMouseListener(
			new VCtoVLAN_Screen_jTable2_mouseAdapter(this, this));
		aclBtn.setText("ACL");
		aclBtn.addKeyListener(new VCtoVLAN_Screen_aclBtn_keyAdapter(this,this));
		aclBtn.setEnabled(false);
		aclBtn.addActionListener(new VCtoVLAN_Screen_aclBtn_actionAdapter(this));
		jPanel8.setBorder(border1);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new VCtoVLAN_Screen_commitBtn_keyAdapter(this,this));
		commitBtn.addActionListener(new VCtoVLAN_Screen_commitBtn_actionAdapter(this));
		jPanel9.setBorder(border1);
		jPanel9.setLayout(gridBagLayout9);
		jLabel19.setText("Service Type: ");
		jLabel20.setText("DHCP IP Limit: ");
		jLabel21.setText("Static IP's Base / Limit: ");
		// A change of service type decides which limit spinners and range buttons can be used; see
		// jComboBox4_actionPerformed.
		jComboBox4.addActionListener(new VCtoVLAN_Screen_jComboBox4_actionAdapter(this));
		jLabel22.setText("Administrative State: ");
		jRadioButton4.setText("Enable");
		jRadioButton5.setText("Disable");
		jRadioButton5.addActionListener(new VCtoVLAN_Screen_jRadioButton5_actionAdapter(this));
		jPanel16.setLayout(gridBagLayout10);
		jLabel23.setText("Next-hop Name:");
		jLabel24.setText("Non-aged:");
		jRadioButton6.setText("Enable");
		jRadioButton7.setText("Disable");
		jPanel16.setBorder(border1);
		jButton2.setText("Modify");
		jButton2.addActionListener(new VCtoVLAN_Screen_jButton2_actionAdapter(this));
		jButton5.setText("Add");
		jButton5.addActionListener(new VCtoVLAN_Screen_jButton5_actionAdapter(this));
		jButton7.setText("Delete");
		jButton7.addActionListener(new VCtoVLAN_Screen_jButton7_actionAdapter(this));
		ipaDlgPanel.setLayout(borderLayout6);
		jPanel17.setBorder(BorderFactory.createEtchedBorder());
		jPanel17.setLayout(gridBagLayout11);
		jPanel18.setBorder(BorderFactory.createEtchedBorder());
		jButton8.setText("OK");
		jButton8.addActionListener(new VCtoVLAN_Screen_jButton8_actionAdapter(this));
		jButton9.setText("Cancel");
		jButton9.addActionListener(new VCtoVLAN_Screen_jButton9_actionAdapter(this));
		jLabel25.setText("Count:");
		jLabel26.setText("IP Base:");
		customIPAddressField.setText("jFormattedTextField1");
		jTable2.addFocusListener(new VCtoVLAN_Screen_jTable2_focusAdapter(this));
		jLabel27.setText("Client Limit:");

        // The main panel puts the table in the centre, the row buttons in the south and the slot
        // and port selectors in the north.
        jPanel2.add(refreshBtn,null);
        jPanel2.add(addBtn, null);
        jPanel2.add(modifyBtn, null);
        this.add(jPanel1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(deleteBtn, null);
		jPanel2.add(showBtn, null);
		jPanel2.add(aclBtn, null);
		jPanel2.add(oamTestBtn, null);
		jPanel2.add(commitBtn, null);
		jPanel2.add(exportBtn, null);
		this.add(jPanel8, BorderLayout.NORTH);
        jPanel8.add(jLabel15, null);
		jPanel8.add(jComboBox1, null);
        jPanel8.add(jLabel14, null);
        jPanel8.add(jComboBox2, null);
        jPanel8.add(jLabel13, null);
		jPanel8.add(jComboBox3, null);		
        jPanel4.add(okCfgBtn, null);
        jPanel4.add(cancelBtn, null);
        // cfgPanel is never added to this screen; initCfgDialog() later places it in cfgDlg.
        cfgPanel.add(jPanel4, BorderLayout.SOUTH);
        cfgPanel.add(jTabbedPane1, BorderLayout.CENTER);
        cfgPanel.add(jPanel3, BorderLayout.NORTH);
        // Tabs are added in this order, but rfc2684modeCb_itemStateChanged removes and re-adds the
        // 802.1Q and Next-hop tabs, so tab positions depend on the mode last chosen.
        jTabbedPane1.add(jPanel5, "IP Traffic Profile");
        jTabbedPane1.add(jPanel6, "802.1Q / 1P");        
        jTabbedPane1.add(jPanel7, "MAC Control");
        jPanel6.add(jLabel10, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 30, 0, 0), 0, 0));
        jPanel6.add(jLabel11, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 30, 15, 0), 0, 0));
        jPanel6.add(vlanidSpin, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 60, 0, 60), 0, 0));
        jPanel6.add(userprSpin, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 60, 15, 60), 0, 0));
        jPanel5.add(pqCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(54, 11, 47, 0), 122, 0));
        jPanel5.add(jButton1, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(54, 17, 47, 23), 0, 0));
        jPanel5.add(jLabel7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(54, 23, 47, 0), 16, 0));
        jPanel12.add(jButton3, null);
        ispPanel.add(jPanel11, BorderLayout.CENTER);
        ispPanel.add(jPanel12, BorderLayout.SOUTH);
        jTabbedPane1.add(jPanel9,"Service Type");
        jPanel11.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(45, 15, 0, 26), 0, 0));
        jPanel11.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(45, 48, 0, 30), 136, -2));
        jPanel11.add(jLabel8, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(34, 15, 0, 0), 0, 0));
        jPanel11.add(jLabel16, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(29, 15, 60, 12), 0, 0));
        jPanel11.add(ipAddressField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(30, 48, 0, 30), 136, 0));
        jPanel11.add(jSpinner1, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(25, 48, 60, 30), 136, 0));
        oamPanel.add(jPanel10, BorderLayout.SOUTH);
        jPanel10.add(testBtn, null);
        jPanel10.add(jButton6, null);
        oamPanel.add(jPanel13, BorderLayout.CENTER);
        jPanel13.add(jPanel15, null);
        jPanel13.add(jPanel14, null);
        jPanel15.add(jLabel17, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 46, 0, 0), 0, 0));
        jPanel15.add(jLabel18, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(26, 46, 21, 0), 0, 0));
        jPanel15.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(23, 49, 21, 68), 203, 0));
        jPanel15.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 49, 0, 68), 203, 0));
        // The read-only next-hop VLAN spinner accepts 0, unlike the entry's VLAN ID spinner, which
        // starts at 1.
        jSpinner1.setModel(new RolloverSpinnerNumberModel(0,0,4094,1));
        buttonGroup1.add(jRadioButton1);
        jPanel14.add(jRadioButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(31, 49, 44, 0), 0, 0));
        jPanel14.add(jRadioButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(31, 38, 44, 0), 0, 0));
        jPanel14.add(jRadioButton3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(31, 37, 44, 71), 0, 0));
		buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);        
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);

		jTextField2.setEditable(false);
		jTextField3.setEditable(false);
		// The order of these six items fixes the service type codes: index 0 is written as 1 and
		// index 5 as 6, and run() decodes the same codes into the same labels.
		jComboBox4.addItem("PPPoE");
		jComboBox4.addItem("DHCP");
		jComboBox4.addItem("PPPoE + DHCP");
		jComboBox4.addItem("Static IP");
		jComboBox4.addItem("PPPoE + Static IP");
		jComboBox4.addItem("Transparent");
		buttonGroup2.add(jRadioButton4);

        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 30, 0, 80), 0, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 87), 0, 0));
        jPanel3.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 86), 0, 0));
        jPanel3.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 90), 0, 0));
        jPanel3.add(jLabel5, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 30, 0, 89), 0, 0));
        jPanel3.add(jLabel6, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 22), 0, 0));
        jPanel3.add(shelfCb, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 38, 0, 60), 117, 0));
        jPanel3.add(slotCb, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 117, 0));
        jPanel3.add(portCb, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 117, 0));
        jPanel3.add(rfc2684modeCb, new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 117, 0));
        jPanel3.add(jLabel22, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 17, 0), 0, 0));
        jPanel3.add(jRadioButton4, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 38, 17, 0), 0, 0));
        jPanel3.add(jRadioButton5, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 0, 17, 67), 0, 0));
        jPanel3.add(vpiSpin, new GridBagConstraints(1, 3, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 119, 0));
        jPanel3.add(vciSpin, new GridBagConstraints(1, 4, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 38, 0, 60), 112, 0));
        buttonGroup2.add(jRadioButton5);
        jTabbedPane1.add(jPanel16,"Next-hop");
        buttonGroup3.add(jRadioButton6);
        buttonGroup3.add(jRadioButton7);
        jPanel7.add(jRadioButton6, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(35, 50, 40, 0), 0, 0));
        jPanel7.add(jLabel24, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(39, 37, 40, 11), 0, 0));
        jPanel7.add(jLabel12, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(47, 37, 0, 0), 2, 0));
        jPanel7.add(jRadioButton7, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(35, 25, 40, 72), 0, 0));
        jPanel7.add(macCountCB, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(47, 50, 0, 108), 92, 0));
        jPanel16.add(jButton4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(65, 24, 79, 27), 0, 0));
        jPanel16.add(jLabel23, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(65, 18, 79, 0), 0, 0));
        jPanel16.add(ispCb, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(65, 22, 79, 0), 111, 0));
        ipaDlgPanel.add(jPanel18, BorderLayout.SOUTH);
        jPanel18.add(jButton8, null);
        jPanel18.add(jButton9, null);
        ipaDlgPanel.add(jPanel17, BorderLayout.CENTER);
        jPanel17.add(jLabel26, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(60, 45, 0, 10), 0, 0));
        jPanel17.add(jLabel25, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 45, 53, 0), 0, 0));
        jPanel17.add(customIPAddressField, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(60, 37, 0, 56), -166, -29));
        jPanel17.add(jSpinner3, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(24, 37, 53, 56), 60, 0));
        jScrollPane2.getViewport().add(jTable2, null);
        jPanel9.add(jLabel19, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(63, 10, 0, 52), 0, 0));
        jPanel9.add(jLabel20, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 10, 0, 42), 0, 0));
        jPanel9.add(jLabel21, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 10, 9, 0), 0, 0));
        jPanel9.add(jComboBox4, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(63, 13, 0, 0), 62, 0));
        jPanel9.add(jButton2, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 21, 0, 29), 0, 0));
        jPanel9.add(jButton7, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 20, 41, 29), 0, 0));
        jPanel9.add(jLabel27, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 10, 0, 42), 20, 0));
        jPanel9.add(jSpinner4, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 13, 0, 0), 157, 0));
        jPanel9.add(jSpinner2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 13, 0, 0), 142, 0));
        jPanel9.add(jButton5, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 21, 0, 29), 14, 0));
        jPanel9.add(jScrollPane2, new GridBagConstraints(1, 3, 1, 3, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(15, 13, 41, 0), -268, -300));
        // The profile detail is read-only: the Cancel button becomes Close and only hides the
        // dialog, and the panel is never used to write a profile.
        profilePanel.cancelBtn.setText("Close");
        profilePanel.cancelBtn.addActionListener(new ActionListener(){
                
                public void actionPerformed(ActionEvent e){
                    
                    profileDlg.setVisible(false);
                }
            });
        profilePanel.okBtn.setVisible(false);
        profilePanel.jSpinner1.setEnabled(false);
        profilePanel.jComboBox1.setEnabled(false);
        profilePanel.jComboBox2.setEnabled(false);
        profilePanel.jComboBox3.setEnabled(false);
        
        // Sets up the models of both tables; run() and the range handlers depend on the column
        // orders fixed there.
        initTable(jTable1);
        initTable1(jTable2);
        // The MAC count items are text, so readers parse them with Integer.parseInt and refreshdlg
        // selects one by the text the device returns.
        for(int i=1;i<=16;i++){
            
            this.macCountCB.addItem(""+i);
            
        }
        
        macCountCB.addItem("32");
        macCountCB.addItem("40");
        macCountCB.addItem("48");
        macCountCB.addItem("56");
        macCountCB.addItem("64");
		        
        // The dialog panels are not children of this panel, so each one needs its own font pass.
        UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);
		UIUtil.setAllComponentFont(ispPanel);
		UIUtil.setAllComponentFont(oamPanel);
		UIUtil.setAllComponentFont(ipaDlgPanel);
        
        // The helper uses the applet stored by the constructor. setConfigResultListener makes
        // every set reply arrive in setResult, which drives both the wait handshake and the
        // refreshes after changes.
        miniDslamUtil = new SNMPUtil(applet);
        
        SNMPUtil.setDebug(IPDSLAMConstants.debug);        
        miniDslamUtil.setConfigResultListener(this);
    }
    
    /**
     * Puts a panel in a modal dialog. pack() runs first, then the fixed size of 350 by 450
     * replaces the packed size. customInit uses this for profileDlg.
     */
    void initCfgDialog(JDialog dlg, JPanel jp) {
    	dlg.getContentPane().add(jp);
        dlg.setModal(true);
        dlg.pack();
        dlg.setSize(350, 450);
    }
    
    /**
     * The same setup for the IP range dialog, with a fixed size of 360 by 300.
     */
    void initIpaDlg(JDialog jd,JPanel jp){
    	jd.getContentPane().add(jp);
        jd.setModal(true);
        jd.pack();
        jd.setSize(360, 300);
    }

    /**
     * Expects oamPanel to be in oamDlg already; customInit adds it just before calling this.
     */
    void initoamDlg() {
        oamDlg.setModal(true);
        oamDlg.pack();
        oamDlg.setSize(400, 350);
    }
    
    /**
     * Puts the next-hop panel in its modal dialog at a fixed size of 400 by 350.
     */
    void initispDlg() {
        ispDlg.getContentPane().add(ispPanel);
        ispDlg.setModal(true);
        ispDlg.pack();
        ispDlg.setSize(400, 350);

    }

    /**
     * Puts cfgPanel in the configuration dialog and fills that dialog's selectors. customInit
     * calls it once; a second call would append every item again.
     */
    void initCfgDialog() {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(500, 650);
        shelfCb.addItem("1");
        shelfCb.setEnabled(false);

        // Ports 1 to 48 and cards 1 to 14 are added in the same order as jComboBox3 and
        // jComboBox2, so the Add handler and refreshdlg can copy selected indexes across.
        for (int i = 1; i < 49; i++) {
            portCb.addItem(new Port(i));
        }

        for (int i = 1; i <= 14; i++) {
            slotCb.addItem(new Card(i));
        }

        // Index 0 is bridged and index 1 is routed. add and modify write 2 for index 0 and 1 for
        // routed, and run() reads the same codes back.
        rfc2684modeCb.addItem("bridged");
        rfc2684modeCb.addItem("routed");
        // A new entry defaults to the Enable admin state.
        jRadioButton4.setSelected(true);
    }
    
    /**
     * The range table has two read-only columns. The "IP base" column holds dotted text and
     * "Count" holds a decimal number, and both are parsed by add, modify and
     * jButton8_actionPerformed.
     */
    private void initTable1(MultiColorTable table1) {
    	String[] columnName = {"IP base", "Count"};
    	defaultTableModel = new DefaultTableModel(columnName, 0) {
			private static final long serialVersionUID = 1L;
			public boolean isCellEditable(int row, int column) {
                    return false;
	            }
	        };
	        table1.setModel(defaultTableModel);
    }

    /**
     * Builds the read-only model of the main table with twelve columns; run() fills all twelve, in
     * this order.
     */
    void initTable(SortTable table) {
        String[] columnName = {"No.", "Slot-Port", "VPI", "VCI", "RFC2684 Mode", "VLAN / Next-hop Name", "IP Traffic Profile", "Configured Service Type", "Base IP / Count", "Status", "Service Type Control", "Run-Time Server Type"};
        sortTableModel = new SortTableModel(columnName, 0) {
			private static final long serialVersionUID = 1L;
			public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setSortTableModel(sortTableModel);
        table.setModel(sortTableModel);
        	
        for(int i=0;i<jTable1.getColumnCount();i++){
        	// Column 9 (Status) always holds "Enable" or "Disable" and gets
        	// AdminStatusCellRenderer; every other column uses MultiColorTableCellRenderer.
        	if(i==9){ //colorStatus="Enable" or "Disable"
        		jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());	
        	} else{
        		jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());	
        	}
        	
        }
        jTable1.getColumn("No.").setMaxWidth(60);
        jTable1.getColumn("No.").setPreferredWidth(60);
        jTable1.getColumn("Slot-Port").setMaxWidth(100);
        jTable1.getColumn("Slot-Port").setPreferredWidth(100);
        jTable1.getColumn("VPI").setMaxWidth(60);
        jTable1.getColumn("VPI").setPreferredWidth(60);
        jTable1.getColumn("VCI").setMaxWidth(60);
        jTable1.getColumn("VCI").setPreferredWidth(60);
        jTable1.getColumn("RFC2684 Mode").setMaxWidth(120);
        jTable1.getColumn("RFC2684 Mode").setPreferredWidth(120);
        // "Base IP / Count" has zero width but stays in the model, so Export still writes it.
        jTable1.getColumn("Base IP / Count").setMinWidth(0);
        jTable1.getColumn("Base IP / Count").setMaxWidth(0);	//hidden column
        jTable1.getColumn("Base IP / Count").setPreferredWidth(0);
    }
    
    public void setBusyCursor(){
    	this.setCursor(UIUtil.getBusyCursor());
    }

    /**
     * The cursor of cfgPanel is reset too, because add, modify and refreshdlg put a busy cursor on
     * it.
     */
    public void setNormalCursor(){
    	this.setCursor(UIUtil.getNormalCursor());
    	cfgPanel.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Switches every toolbar and row button at once. run() uses it to lock the screen during a
     * query and afterwards re-enables only Refresh, Add, Export and Commit.
     */
    public void setBtnState(boolean state){
        showBtn.setEnabled(state);
        modifyBtn.setEnabled(state);
        deleteBtn.setEnabled(state);
        addBtn.setEnabled(state);
        oamTestBtn.setEnabled(state);
        aclBtn.setEnabled(state);
        refreshBtn.setEnabled(state);
        exportBtn.setEnabled(state);
        commitBtn.setEnabled(state);
    }
  
    /**
     * Empties jTable1. The cast requires the table's model to be a DefaultTableModel.
     */
    public void clearScreen(){
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    /**
     * Must be called before customInit, which reads cardIndex and portIndex from these properties
     * and hands po to miniDslamUtil.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * The second setup step after setProperties: it creates the dialogs, preselects the card and
     * port from props, attaches the selector listeners and starts the first query.
     */
    public void customInit(Applet mainApplet) {
        // The shelf controls are hidden because only shelf 1 is used.
        jLabel1.setVisible(false);
        shelfCb.setVisible(false);
        jComboBox1.setVisible(false);
        jLabel15.setVisible(false);

        miniDslamUtil.setParameterObject(po);

        // aclDlg, cfgDlg and oamDlg belong to this panel's frame, while the profile, next-hop and
        // IP range dialogs belong to the frame of cfgDlg, so they open over the configuration
        // dialog.
        aclDlg = new JDialog(UIUtil.getFrame(this));
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        ispDlg = new JDialog(UIUtil.getFrame(cfgDlg));
        profileDlg = new JDialog(UIUtil.getFrame(cfgDlg));
        ipaDlg = new JDialog(UIUtil.getFrame(cfgDlg));
        oamDlg = new JDialog(UIUtil.getFrame(this));

        initCfgDialog(profileDlg, profilePanel);
        initIpaDlg(ipaDlg, ipaDlgPanel);
        
        initCfgDialog();

        oamDlg.getContentPane().add(this.oamPanel, "Center");
        initispDlg();
        ispDlg.getContentPane().add(ispPanel, "Center");
        ispDlg.getContentPane().add(ispPanel, "Center");
        initoamDlg();
        // A missing or non-numeric property makes Integer.parseInt throw here, which ends
        // customInit before the listeners are attached and the first query starts.
        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        portIndex = Integer.parseInt(props.getProperty("portIndex"));

        // An out-of-range value falls back to the first card or port. For example, cardIndex 3
        // selects index 2, which is card 3.
        if (cardIndex >= 1 && cardIndex <= 14) {
            jComboBox2.setSelectedIndex(cardIndex - 1);
        } else {
            jComboBox2.setSelectedIndex(0);
        }

        if (portIndex >= 1 && portIndex <= 48) {
            jComboBox3.setSelectedIndex(portIndex - 1);
        } else {
            jComboBox3.setSelectedIndex(0);
        }

        // The listeners are attached after the preselection, so that selection does not start a
        // query; the single explicit start follows.
        jComboBox2.addActionListener(action1);
        jComboBox3.addActionListener(action2);

        startQueryThread();
    }


    /**
     * Removes the listeners from this panel and from each dialog panel, stops the query thread and
     * releases the SNMP helper, in that order.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        RemoveListener.removeAllListener(profilePanel);
        RemoveListener.removeAllListener(ispPanel);
        RemoveListener.removeAllListener(oamPanel);
        RemoveListener.removeAllListener(ipaDlgPanel);

        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Each call starts a new thread. If an older one is still inside run(), the new thread waits
     * on queryLock and then repeats the query. isThreadStop is cleared, so a stop followed by a
     * start lets the new thread run.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag and interrupts the thread. run() sees the flag only before its first
     * query.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Clears jTable1 and refills it from one multi-row query of the eight columns for the selected
     * port, plus one query of the card's service type control. The whole body runs under
     * queryLock.
     */
    public void run(){
      synchronized (queryLock) {
    	// Both flags start as true for each query and are cleared below by any PPPoE or DHCP
    	// entry.
    	dhcpEnable = true;
    	pppoeEnable = true;
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        boolean b = false;

        String[] queryVcToVlanOIDs = new String[queryOIDList.length];
        // The shelf is always "1", and the slot and port are the combo indexes plus one. For
        // example, card index 2 and port index 4 pass "3" and "5".
        String ssp = IfIndex.SSPtoIfIndex("1",
                                          Integer.toString(jComboBox2.getSelectedIndex() + 1),
                                          Integer.toString(jComboBox3.getSelectedIndex() + 1));

        // Each column OID gets the port index appended, so the multi-row walk returns only this
        // port's entries.
        for (int i = 0; i < queryOIDList.length; i++) {
            queryVcToVlanOIDs[i] = queryOIDList[i] + "." + ssp;
        }

        try {
            // isThreadStop is not checked again after this point, so a stop request made later
            // does not cut the query short.
            if (isThreadStop) {
                setNormalCursor();
                return;
            }
            Object arg = miniDslamUtil.queryValues(queryVcToVlanOIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // The card-level value uses an index built from shelf 1, the slot and "0". Its first
            // value decides columns 10 and 11 for every row.
            ssp = IfIndex.SSPtoPhysicalIndex("1",
                                             Integer.toString(jComboBox2.getSelectedIndex() +
                            1), "0");
            // service type control of the card
            String oidService = ".1.3.6.1.4.1.3646.1300.7.1.11.1.15" +
                    "." + ssp;
            Object serviceType = miniDslamUtil.queryValues(oidService, null, SNMPUtil.QUERY_TYPE_MULTI);
            SnmpVarBind[][] snmpvarbind = null;

            // When there is no reply, a timeout or error message is shown. If an error string
            // exists, the method returns at once with only Refresh enabled; otherwise it goes on
            // and finds no rows to add.
            if (arg == null || arg instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                } else {
                    if (miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                                            "Query Result",
                                            miniDslamUtil.getLastErrorString(),
                                            0);
                    }
                }

                refreshBtn.setEnabled(true);
                setNormalCursor();
                if (miniDslamUtil.getLastErrorString() != null) {
                    setNormalCursor();
                    return;
                }
                b = true;
            }

        // Both casts expect the reply types of the two queries. A reply of another type throws
        // here, the catch below takes it, and the table stays empty.
        SnmpVar [] serVerType = (SnmpVar[])serviceType;
        snmpvarbind = (SnmpVarBind[][]) arg;
        Object[][] tableData = null;
            if (snmpvarbind != null && snmpvarbind.length > 0) {
                // Each reply row becomes one table row of twelve cells; the per-row binding
                // indexes 0 to 7 follow queryOIDList.
                tableData = new Object[snmpvarbind.length][jTable1.getColumnCount()];

                for (int i = 0; i < tableData.length; i++) {
                    // Column 13 (binding 7) with value "1" is shown as Enable, and any other value
                    // as Disable.
                    if ((snmpvarbind[i][7].getVariable()).toString().equals("1")) {
                        tableData[i][9] = "Enable";
                    } else {
                        tableData[i][9] = "Disable";
                    }
                    // Rows are added one at a time inside this loop and clearScreen emptied the
                    // table first, so the row count plus one numbers them 1, 2, 3 and so on.
                    tableData[i][0] = String.valueOf (jTable1.getRowCount() + 1);

                    // The first binding's OID has thirteen fixed sub-identifiers, so position 13
                    // holds the port index and positions 14 and 15 the VPI and VCI. An OID shorter
                    // than sixteen sub-identifiers shows both VPI and VCI as 1.
                    int[] string = snmpvarbind[i][0].getObjectID().toIntArray();

                    // substring(2) drops two leading characters of the converted index. delete,
                    // modify, oamTest, refreshdlg and aclBtn put "1-" back in front before
                    // converting the other way.
                    tableData[i][1] =
                            (IfIndex.IfIndextoS_S_P(String.valueOf(string[13]))).substring(2);
                    if (string.length <= 15) {
                        tableData[i][2] = "1";
                        tableData[i][3] = "1";
                    } else {
                        tableData[i][2] = String.valueOf(string[14]);
                        tableData[i][3] = String.valueOf(string[15]);
                    }

                    // Encapsulation 1 is shown as routed with the next hop from column 7, and 2 as
                    // bridged with the VLAN ID from column 3. Any other value leaves both cells
                    // empty.
                    if ((snmpvarbind[i][0].getVariable()).toString().equals("1")) {
                        tableData[i][4] = "routed";
                        tableData[i][5] = (snmpvarbind[i][2].getVariable()).toString();
                    } else if ((snmpvarbind[i][0].getVariable()).toString().equals("2")) {
                        tableData[i][4] = "bridged";
                        tableData[i][5] = (snmpvarbind[i][1].getVariable()).toString();
                    }

                    tableData[i][6] = (snmpvarbind[i][3].getVariable()).toString();

                    // Service type codes 0 to 6 map to the labels below. Codes 1 to 6 are in the
                    // same order as jComboBox4, whose index plus one add() writes.
                    if ((snmpvarbind[i][4].getVariable()).toString().equals("0")) {
                        tableData[i][7] = "Unknow";
                    } else if ((snmpvarbind[i][4].getVariable()).toString().equals("1")) {
                    	tableData[i][7] = "PPPoE";
                        pppoeEnable = false;
                    } else if ((snmpvarbind[i][4].getVariable()).toString().equals("2")) {
                    	tableData[i][7] = "DHCP";
                        dhcpEnable = false;
                    } else if ((snmpvarbind[i][4].getVariable()).toString().equals("3")) {
                        tableData[i][7] = "PPPoE + DHCP";
                    } else if ((snmpvarbind[i][4].getVariable()).toString().equals("4")) {
                        tableData[i][7] = "Static IP";
                    } else if ((snmpvarbind[i][4].getVariable()).toString().equals("5")) {
                        tableData[i][7] = "PPPoE + Static IP";
                    } else if ((snmpvarbind[i][4].getVariable()).toString().equals("6")) {
                        tableData[i][7] = "Transparent";
                    }
                    tableData[i][8] = (snmpvarbind[i][5].getVariable()).toString() +
                            " / " + (snmpvarbind[i][6].getVariable()).toString();
                    // Control value "1" makes the run-time type equal the configured type. Value
                    // "2" makes it depend only on encapsulation, as Pure-bridge or Routed. Any
                    // other value gives Unkonwn in both cells.
                    if (serVerType[0].toString().equals("1")){
                    	tableData[i][10] = "Enable";
                    	tableData[i][11] = tableData[i][7];
                    } else if (serVerType[0].toString().equals("2")){
                    	tableData[i][10] = "Disable";
                    	if (tableData[i][4].equals("bridged")){
                    		tableData[i][11] = "Pure-bridge";
                    	} else {
                    		tableData[i][11] ="Routed";
                    	}
                    } else{
                    	tableData[i][10] = "Unkonwn";
                    	tableData[i][11] = "Unkonwn";
                    }
                    // Each row is added as soon as it is built, which is what makes the numbering
                    // in cell 0 count up.
                    if (tableData != null) { 
                         ( (DefaultTableModel) jTable1.getModel()). addRow(tableData[i]);
                    }
                }
            }

            } catch (Exception ex) {
                // Any failure while building rows stops the filling here; rows already added stay
                // in the table.
                ex.printStackTrace();
            }
            // Refresh, Add, Export and Commit are enabled again here. Modify, Delete, Detail, ACL
            // and OAM stay off until jTable1_focusGained sees a selected row.
            if (b) {
                refreshBtn.setEnabled(true);
                addBtn.setEnabled(true);
                exportBtn.setEnabled(true);
                commitBtn.setEnabled(true);
            }else{
                refreshBtn.setEnabled(true);
                addBtn.setEnabled(true);
                exportBtn.setEnabled(true);
                commitBtn.setEnabled(true);
            }
            setNormalCursor();
      }
    }

    /**
     * Blocks the calling worker thread and checks every 250 ms. It returns false once setResult
     * has set error, true once setResult has cleared wait, and false when the counter passes
     * SNMPUtil.CONFIGTASK_TIME_OUT. The check after the k-th sleep compares 250 × (k − 1) with the
     * limit, so the actual wait is at least 250 ms longer than the limit read as milliseconds.
     */
    boolean waitForResponce() throws InterruptedException{
        int i = 0;
        while (true) {
        	Thread.sleep(250);
            // error is tested before wait, so a failure reply counts as failure even if wait was
            // also cleared.
            if (this.error) {
                return false;
            } else if (this.wait == false) {
                return true;
            } else if(i > SNMPUtil.CONFIGTASK_TIME_OUT){
            	return false;
            }
            i += 250; 
        }
    }

    /**
     * Receives the reply to each set sent through miniDslamUtil. CONFIG_ACTION and isOAMTest
     * decide which of its three paths the reply takes.
     */
    public void setResult(ConfigResultEvent cre) {

        Vector result = SNMPUtil.getConfigResult(cre);

        setBusyCursor();

        // Replies to waited sets only signal the waiting thread: a failure shows the result and
        // sets error, and a success clears wait. CONFIG_ACTION is then reset, so the next reply
        // takes the paths below unless the sender sets it again.
        if (CONFIG_ACTION.equals("Check PVC")) {
            if (!SNMPUtil.isConfigSuccess(result)) {
                this.error = true;
                if (SNMPUtil.isTimeOut(result)) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Configuration Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                } else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
                }
            }else{
                this.wait = false;
            }
            CONFIG_ACTION = "";
            return;
        }

        // Any other reply ends an operation: the delete set, the final column 13 set of add, or
        // the last set of modify. The toolbar buttons come back and, unless an OAM test is
        // pending, the table is queried again.
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        commitBtn.setEnabled(true);

        if (!isOAMTest) {
            if (!SNMPUtil.isConfigSuccess(result)) {
                if (SNMPUtil.isTimeOut(result)) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Configuration Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                } else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
                }
            }
            // The table is queried again whether or not the set succeeded, so it shows the
            // device's actual state after the change.
            startQueryThread();
        } else {
            // The OAM reply reports the test result and restores the test dialog controls that
            // oamTest disabled.
            if (!SNMPUtil.isConfigSuccess(result)) {
                JOptionPane.showMessageDialog(UIUtil.getWindow(this.oamDlg), "ATM F5 OAM-Loopback Test failed!");
            } else {
                JOptionPane.showMessageDialog(UIUtil.getWindow(this.oamDlg), "ATM F5 OAM-Loopback Test success!");
            }
            isOAMTest = false;
            this.oamDlg.setCursor(UIUtil.getNormalCursor());
            testBtn.setEnabled(true);
            jButton6.setEnabled(true);
            jRadioButton1.setEnabled(true);
            jRadioButton2.setEnabled(true);
            jRadioButton3.setEnabled(true);
        }

        setNormalCursor();
    }

    /**
     * A standalone harness that shows the bare panel in a frame. customInit is not called here, so
     * this method does not create the dialogs or start the first query.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("VC to VLAN Configuration Test");
        frame.setSize(600, 480);
        VCtoVLAN_Screen vvs = new VCtoVLAN_Screen();
        frame.getContentPane().add(vvs);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(vvs);
    }

    /**
     * Opens the configuration dialog read-only for the selected row. refreshdlg fills it on a
     * separate thread while the modal setVisible call blocks here until the dialog closes, so the
     * normal cursor returns only then.
     */
    public void showBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();

        // Hiding OK and renaming Cancel to Close makes the dialog view-only.
        okCfgBtn.setVisible(false);
        cancelBtn.setText("Close");
        cancelBtn.setEnabled(true);
        slotCb.setEnabled(false);
        portCb.setEnabled(false);
        vpiSpin.setEnabled(false);
        vciSpin.setEnabled(false);
        jTabbedPane1.setSelectedIndex(0);
        ((DefaultTableModel) jTable2.getModel()).setRowCount(0);

        // The dialog is filled on another thread because the modal setVisible call below would
        // otherwise block before any SNMP data arrived.
        new Thread(new Runnable() {
            public void run() {
                refreshdlg();
            }
        }).start();

        cfgDlg.setTitle("Show VC-to-VLAN Configuration");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
        setNormalCursor();
    }
  
 
  /**
 * <p>
  * modify button action performed 
 * </p>
  */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    // Works like Detail but shows OK. Slot, port, VPI and VCI stay disabled because modify() takes
    // the entry index from the selected jTable1 row, not from these controls.
    setBusyCursor();
    okCfgBtn.setVisible(true);
    cancelBtn.setText("Cancel");
    okCfgBtn.setEnabled(true);
    cancelBtn.setEnabled(true);
    slotCb.setEnabled(false);
    portCb.setEnabled(false);
    vpiSpin.setEnabled(false);
    vciSpin.setEnabled(false);
    jTabbedPane1.setSelectedIndex(0);
    ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
    Thread t = new Thread(new Runnable() {
    	  public void run() {
    		refreshdlg();  
    	  }
      });
    t.start();
    // The worker thread in okCfgBtn_actionPerformed reads this value and calls modify().
    actionType = 2;
    cfgDlg.setTitle("Modify VC-to-VLAN Configuration");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
    setNormalCursor();
  }
  
  /**
 * <p>
  * add button action performed 
 * </p>
  */
  public void addBtn_actionPerformed(ActionEvent e) {
	// Adding IP ranges stays blocked until the worker below has loaded the profile and next-hop
	// lists.
	jButton5.setEnabled(false);
    cfgPanel.setCursor(UIUtil.getBusyCursor());
    
    // A new entry starts with limits of 1, an empty range table, admin state Enable, Non-aged
    // Disable and service type Static IP (index 3). Setting the service type also runs
    // jComboBox4_actionPerformed.
    jSpinner2.setValue(new Integer(1));
    jSpinner4.setValue(new Integer(1));
    ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
    okCfgBtn.setVisible(true);
    cancelBtn.setText("Cancel");
    okCfgBtn.setEnabled(true);
    cancelBtn.setEnabled(true);
    slotCb.setEnabled(false);
    portCb.setEnabled(false);
    vpiSpin.setEnabled(true);
    vciSpin.setEnabled(true);
    jRadioButton4.setSelected(true);
    jRadioButton7.setSelected(true);
    jTabbedPane1.setSelectedIndex(0);
    jComboBox4.setSelectedIndex(3);
    
    // The worker reloads the traffic profile and next-hop names from the device. Each Detail
    // button stays off when its list comes back empty.
    Thread t = new Thread(new Runnable() {
    	  public void run() {
    		jButton5.setEnabled(false);
    		cfgPanel.setCursor(UIUtil.getBusyCursor());
    		
    	  // PQ name
    	  pqCb.removeAllItems();
    	  String[] oids = {".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2"};
	      String[] _oids = new String[oids.length];
	      for(int i = 0; i< _oids.length; i++)
	        _oids[i] = oids[i];
	      SnmpVarBind[][] val = (SnmpVarBind[][])miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
	      if(val != null && val.length > 0){
	        for(int i = 0; i< val.length; i++){
	          int[] ids = val[i][0].getObjectID().toIntArray();
	          // the name is encoded as characters in the OID suffix
	          String tmp = "";
	          // Position 14 is the first sub-identifier after the thirteen fixed ones.
	          // (char)(byte) keeps the low 8 bits with sign extension, so sub-identifier 65 gives
	          // 'A', while values above 127 map to characters from U+FF80 up.
	          for(int j=14;j<ids.length;j++){
	        	  tmp = tmp + String.valueOf((char)(byte)ids[j]);
	          }
	          pqCb.addItem(tmp);
	          _oids[0] = val[i][0].getObjectID().toString();
	        }
	      }
	      // source interface ip address
	      ispCb.removeAllItems();
	      String[] ispOids = {".1.3.6.1.4.1.3646.1300.7.6.1.1.1"};
	      String[] _ispOids = new String[ispOids.length];
	      for(int i = 0; i< _ispOids.length; i++)
	        _ispOids[i] = ispOids[i];
	      SnmpVarBind[][] ispVal = (SnmpVarBind[][])miniDslamUtil.queryValues(ispOids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
	      if(ispVal != null && ispVal.length > 0){
	        for(int i = 0; i< ispVal.length; i++){
	          // The next-hop list takes the value of each row of this column. add() later writes
	          // the selected text to column 7.
	          ispCb.addItem(ispVal[i][0].getVariable().toString());
	          _ispOids[0] = ispVal[i][0].getObjectID().toString();
	        }
	      }
		  if(pqCb.getItemCount() == 0)
			  jButton1.setEnabled(false);
		  else
			  jButton1.setEnabled(true);
		  if(ispCb.getItemCount() == 0)
			  jButton4.setEnabled(false);
		  else
			  jButton4.setEnabled(true);
		  jButton5.setEnabled(true);
		  setNormalCursor();
    	  }
      });
    t.start();
    // The dialog's slot and port copy the top selectors, so a new entry is always added on the
    // port whose entries jTable1 shows.
    slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
    portCb.setSelectedIndex(jComboBox3.getSelectedIndex());
    vpiSpin.setValue(new Integer(0));
    vciSpin.setValue(new Integer(32));
    rfc2684modeCb.setSelectedIndex(0);
    vlanidSpin.setValue(new Integer(1));
    userprSpin.setValue(new Integer(0));
    macCountCB.setSelectedItem("1");
    ispCb.setSelectedItem("");
    actionType = 1;
    cfgDlg.setTitle("Add VC-to-VLAN Configuration");
    UIUtil.centerWindow(cfgDlg);
    // The dialog is modal, so setVisible blocks until it closes. The lines after it only reset the
    // range Add button and the cursor.
    cfgDlg.setVisible(true);
    jButton5.setEnabled(true);
    setNormalCursor();
  }
  
  /**
 * <p>
  * delete button action performed 
 * </p>
  */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    // The busy cursor is set here and again inside delete(); the normal cursor is restored after
    // the confirm dialog and all checks.
    setBusyCursor();
    delete();
    setNormalCursor();
  }
 /**
  * Deletes all selected rows with one SNMP set. Each row must first pass checks for static IP
  * ranges, for static or ACL FDB entries, and for an enabled MCAU on the port when the row is the
  * last enabled entry. A refusal on any row returns before the set, so nothing is deleted.
  */
 public void delete() {
    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                      "Are you sure to delete?",
                                      "VC to VLAN Information",
                                      JOptionPane.YES_NO_OPTION,
                                           JOptionPane.QUESTION_MESSAGE,
                                           null)
        == JOptionPane.YES_OPTION) {
      setBusyCursor();
      setBtnState(false);
      // Each selected row adds one OID and one value to the arrays, which are sent together on the
      // last pass.
      int[] rows = jTable1.getSelectedRows();
      String[] oids = new String[rows.length];
      SnmpVar[] value = new SnmpVar[rows.length];
      for (int i = 0; i < value.length; i++) {
        // The entry index is rebuilt from the table cells: "1-" plus the Slot-Port text goes to
        // S_S_PtoIfIndex, and VPI and VCI are read as text.
        String ifIndex = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(rows[i], 1).toString());
        String vpi = jTable1.getValueAt(rows[i], 2).toString();
        String vci = jTable1.getValueAt(rows[i], 3).toString();
        String id[] = {".1.3.6.1.4.1.3646.1300.7.11.4.1.2." + ifIndex + "." + vpi + "." + vci + ".0.0.0.0"};
        String hi = ".1.3.6.1.4.1.3646.1300.7.11.4.1.2." + ifIndex + "." + vpi + "." + vci + ".";
        String tmp = "";

        // A GETNEXT from the .0.0.0.0 suffix returns the first entry after it. If that entry still
        // starts with this entry's prefix, a range exists and the delete stops; otherwise the loop
        // breaks after one query.
        while (true) {
        SnmpVarBind[] statisVarBind = (SnmpVarBind[])miniDslamUtil.queryValues(id, null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
          tmp = statisVarBind[0].getObjectID().toString();

          id[0] = tmp;
          int[] check = statisVarBind[0].getObjectID().toIntArray();

          if (tmp.startsWith(hi) && check != null) {
            // Static IP entries exist, can't be deleted
          	JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. There are Static IP entries on this PVC.");
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            commitBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            setNormalCursor();
            return;
          }
          else if (!tmp.startsWith(hi)) {
            break;
          }
        }
        // The value 6 is written to column 13 of each selected entry.
        value[i] = new SnmpInt(6);
        oids[i] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.13." + ifIndex + "." + vpi + "." + vci;
        try {
        	// check static FDB
        	Object res1 = miniDslamUtil.queryValues((".1.3.6.1.4.1.3646.1300.7.1.9.1.1.4." + ifIndex + "." + vpi + "." + vci), SNMPUtil.QUERY_TYPE_MULTI_NEXT);
        	// A first binding whose text starts with this entry's prefix plus a dot means an FDB
        	// entry exists under the entry. The trailing dot keeps VCI 3 from matching VCI 35.
        	if (res1 != null && !(res1 instanceof SnmpNull)) {
             SnmpVarBind[] fdbVarBinds = (SnmpVarBind[])res1;
             if(fdbVarBinds != null && fdbVarBinds.length > 0){
               if((fdbVarBinds[0].toString()).startsWith((".1.3.6.1.4.1.3646.1300.7.1.9.1.1.4." + ifIndex + "." + vpi + "." + vci + "."))){
                 JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. There are Static or ACL FDB entries on this PVC.");
                 refreshBtn.setEnabled(true);
                 addBtn.setEnabled(true);
                 commitBtn.setEnabled(true);
                 exportBtn.setEnabled(true);
                 setNormalCursor();
                 return;
               }
             }
           }else if (miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
            // With no reply, the delete stops only on a timeout; any other failure lets the next
            // check run.
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
                            "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE); 
            refreshBtn.setEnabled(true);         
            setNormalCursor();  
             return;
           }
           
           // The second FDB table is checked the same way.
           Object res2 = miniDslamUtil.queryValues((".1.3.6.1.4.1.3646.1300.7.1.9.6.1.4." + ifIndex + "." + vpi + "." + vci), SNMPUtil.QUERY_TYPE_MULTI_NEXT);
           if (res2 != null && !(res2 instanceof SnmpNull)) {
             SnmpVarBind[] fdbVarBinds = (SnmpVarBind[])res2;
             if(fdbVarBinds != null && fdbVarBinds.length > 0){
               if((fdbVarBinds[0].toString()).startsWith((".1.3.6.1.4.1.3646.1300.7.1.9.6.1.4." + ifIndex + "." + vpi + "." + vci + "."))){
                 JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. There are Static or ACL FDB entries on this PVC.");
                 refreshBtn.setEnabled(true);
                 addBtn.setEnabled(true);
                 commitBtn.setEnabled(true);
                 exportBtn.setEnabled(true);
                 setNormalCursor();
                 return;
               }
             }
           }else if (miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
        	SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
        	                "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE); 
            refreshBtn.setEnabled(true);         
        	setNormalCursor();  
             return;
           }
           // check if there exists enabled MCAU on this port
           if (getEnableCount() == 1 && jTable1.getValueAt(rows[i], 9).toString().equalsIgnoreCase("enable")) {
             // Only applies when this row is enabled and is the only enabled row in the whole
             // table. Deleting one of two enabled rows skips the MCAU query. A port value of "1"
             // refuses the delete.
             Object res = miniDslamUtil.queryValues((".1.3.6.1.4.1.3646.1300.7.5.2.1.6." + ifIndex), SNMPUtil.QUERY_TYPE_MULTI);
             if(res != null && !(res instanceof SnmpNull)){
               SnmpVar[] _val = (SnmpVar[])res;
               if(_val[0].toString().equals("1")){
                 JOptionPane.showMessageDialog(UIUtil.getWindow(this), "There is enabled MCAU on this port!");
                 refreshBtn.setEnabled(true);
                 addBtn.setEnabled(true);
                 commitBtn.setEnabled(true);
                 exportBtn.setEnabled(true);
                 setNormalCursor();
                 return;
               }
             }else if (miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
             	SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", 
                             "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE); 
                 refreshBtn.setEnabled(true);         
             	setNormalCursor();  
                  return;
             }
           }
           // The request is sent once, on the last pass, after every row's entry is filled.
           if (i == rows.length - 1)
           miniDslamUtil.setValues(oids, value,SNMPUtil.SET_MULTIPLE_VALUE,"VC to VLAN Delete");          
        }
        catch (Exception ex) {
          // An exception on one row only restores the cursor. The loop goes on to the next row,
          // and the set is still sent if the last row gets that far.
          setNormalCursor();
        }
      }
    }
  }
  
  /**
 * <p>
  * get enable count
 * </p>
  */
  public int getEnableCount(){
    int rowCount = jTable1.getRowCount();
    int count = 0;
    for(int i = 0; i< rowCount; i++){
      if(jTable1.getValueAt(i, 9).toString().equalsIgnoreCase("enable"))
        count++;
    }
    return count;
  }
  
  /**
 * <p>
  * export button action performed 
 * </p>
  */
  public void exportBtn_actionPerformed(ActionEvent e) {
    // Exports the full main model: a header row of all twelve column names, including the hidden
    // one, followed by each data row as stored.
    ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    dialog.addExportHeader("Title", "VC to VLAN");
    dialog.addDefaultExportHeader(props);
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    Vector vecs = model.getDataVector();
    Vector export = new Vector();
    Vector header = new Vector();
    for (int i = 0; i < model.getColumnCount(); i++) {
      header.add(model.getColumnName(i));
    }
    // The header goes at position 0, so data row i lands at position i + 1.
    export.add(0,header);
    for(int i = 0; i< vecs.size(); i++){
      export.add(i + 1,vecs.get(i));
    }
    dialog.setExportData(export);
    dialog.setVisible(true);
  }
  /**
   * Checks the needed IP count against the MAC limit and, for some service types, asks for
   * confirmation. It then runs add() or modify() on a worker thread, because both block in
   * waitForResponce.
   */
  public void okCfgBtn_actionPerformed(ActionEvent e) {
    // OK and Cancel stay disabled until the worker finishes or a check fails; each failure path in
    // add and modify enables them again.
    okCfgBtn.setEnabled(false);
    cancelBtn.setEnabled(false);
    Thread t	   =	new	Thread(new Runnable(){
		  public	void run(){
			// For the first three service types the range table is emptied, so add and modify send
			// no client entries for them.
			if(jComboBox4.getSelectedIndex() == 0 || jComboBox4.getSelectedIndex()==1 || jComboBox4.getSelectedIndex()==2){
		      ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
		    }
		    // The IP count needed by the chosen type: PPPoE needs 1, DHCP the IP count, PPPoE +
		    // DHCP the IP count plus 1, Static IP the sum of the range counts, PPPoE + Static IP
		    // that sum plus 1, and Transparent the client limit. For example, PPPoE + DHCP with an
		    // IP count of 8 needs 9, which is more than a MAC count of 8 and is refused.
		    int ip4iCount = 0;
		    if(jComboBox4.getSelectedIndex() == 0){
		      ip4iCount = 1;
		    }else if(jComboBox4.getSelectedIndex()==1){
		      ip4iCount = Integer.parseInt(jSpinner2.getValue().toString());
		    }else if(jComboBox4.getSelectedIndex()==2){
		      ip4iCount = Integer.parseInt(jSpinner2.getValue().toString());
		      ip4iCount = ip4iCount + 1;
		    }else if(jComboBox4.getSelectedIndex()==3){
		      for(int i = 0; i< jTable2.getRowCount(); i++){
		        ip4iCount = ip4iCount + Integer.parseInt(jTable2.getValueAt(i, 1).toString());
		      }
		    }else if(jComboBox4.getSelectedIndex()==4){ 
		      for(int i = 0; i< jTable2.getRowCount(); i++){
		        ip4iCount = ip4iCount + Integer.parseInt(jTable2.getValueAt(i, 1).toString());
		      }
		      ip4iCount =ip4iCount + 1;
		    }else if(jComboBox4.getSelectedIndex()==5){
		      ip4iCount = Integer.parseInt(jSpinner4.getValue().toString());
		    }
		    int mac_count = Integer.parseInt(macCountCB.getSelectedItem().toString());	    
		    // An equal count passes; only a larger count is refused.
		    if(ip4iCount>mac_count){
		      JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),"Service type IP amount is greater than MAC limit!", "VC to VLAN", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
		      setNormalCursor();
		      refreshBtn.requestFocus();
		      okCfgBtn.setEnabled(true);
		      cancelBtn.setEnabled(true);
		      return;
	        }    

// actionType was set by the handler that opened the dialog: 1 by Add and 2 by Modify or a double
// click.
if(actionType == 1){
      add();
    }else if(actionType == 2){
      modify();
    }
		  }
	  });
	  // Before the thread starts, an enabled entry of one of the first three types needs
	  // confirmation. Answering No leaves the dialog open with OK and Cancel enabled again.
	  if(jRadioButton4.isSelected()==true && jComboBox4.getSelectedIndex()<=2){
			  if (JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
					   		   			"This VCVLAN will be reset and all PPPoE Sessions and DHCP Transaction will be terminated.\n Are you sure to modify the data ?",
					                        "VC to VLAN",
					                        JOptionPane.YES_NO_OPTION,
					                        JOptionPane.QUESTION_MESSAGE,
					                        null)!= JOptionPane.YES_OPTION){		    
			   setNormalCursor();
			   refreshBtn.requestFocus();
			   okCfgBtn.setEnabled(true);
			   cancelBtn.setEnabled(true);
			   return;
	       }else{	    
			   t.start();
	       }
	  }else{
		  t.start();
	  }
	  // This runs as soon as the thread has started, not when it finishes. add() and modify()
	  // manage their own busy cursor on cfgPanel.
	  setNormalCursor();
	    refreshBtn.requestFocus();
  }

	/**
	 * Creates one entry from the dialog. It rejects duplicates and missing choices, runs PvcCheck
	 * once for each range row, writes the twelve columns with status 2, writes one client entry
	 * per range, and finally writes the chosen admin state to column 13. It runs on the worker
	 * thread started by okCfgBtn_actionPerformed.
	 */
	public void add() {
		cfgPanel.setCursor(UIUtil.getBusyCursor());
		int slot = slotCb.getSelectedIndex() + 1;
		int port = portCb.getSelectedIndex() + 1;
		String hexIfIndex = IfIndex.SSPtoIfIndex("1",Integer.toString(slot),Integer.toString(port));
		// For an Integer value, hashCode() is the number itself, so VPI 8 gives 8; the same holds
		// for the VCI, VLAN ID and priority below.
		int vpi = vpiSpin.getValue().hashCode();
		int vci = vciSpin.getValue().hashCode();

		// The duplicate check looks only at the rows now in jTable1. They all belong to the port
		// shown in the top selectors, which is also the port the dialog copied.
		for(int i=0; i< jTable1.getRowCount(); i++){
			if (jTable1.getValueAt(i, 1).toString().equals(IfIndex.IfIndextoS_P(hexIfIndex)) 
					&& jTable1.getValueAt(i, 2).toString().equals(vpi+"") 
					&& jTable1.getValueAt(i, 3).toString().equals(vci+"") 
					) {
				JOptionPane.showConfirmDialog(
						UIUtil.getWindow(cfgPanel),
						"This PVC is existed!",
						"VC to VLAN", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
				okCfgBtn.setEnabled(true);
				cancelBtn.setEnabled(true);
				setNormalCursor();
				return;
			}
		}

		int macLimits = Integer.parseInt(macCountCB.getSelectedItem().toString());
		int rfc2684Ecap = 0;
		String nextHop = "";
		// Index 0 (bridged) is written as 2 and routed as 1, the codes run() decodes. Only routed
		// needs a next hop.
		if(rfc2684modeCb.getSelectedIndex() == 0){
			rfc2684Ecap = 2;
		}
		else{
			rfc2684Ecap = 1;

			if(ispCb.getSelectedItem() == null){
				JOptionPane.showConfirmDialog(
						UIUtil.getWindow(cfgPanel),
						"The Next-hop hasn't been selected!",
						"VC to VLAN", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
				okCfgBtn.setEnabled(true);
				cancelBtn.setEnabled(true);
				setNormalCursor();
				return;
			}

			nextHop = ispCb.getSelectedItem().toString();
		}

		if(pqCb.getSelectedItem() == null){
			JOptionPane.showConfirmDialog(
					UIUtil.getWindow(cfgPanel),
					"The IP Traffic Profile hasn't been selected!",
					"VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			okCfgBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
			setNormalCursor();
			return;
		}

		String ipTrafficProfile = pqCb.getSelectedItem().toString();
		int vlanId = vlanidSpin.getValue().hashCode();
		int priority = userprSpin.getValue().hashCode();
		// The service type index plus one; for example, Static IP at index 3 is written as 4.
		int ipProfileIdx = jComboBox4.getSelectedIndex() + 1;		
		
		// ipMode is held back and written last; the first set below writes 2 to column 13.
		int ipMode = 0;
		if(jRadioButton4.isSelected()){
			ipMode = 1;
		}
		else if(jRadioButton5.isSelected()){
			ipMode = 2;
		}

		// Non-aged Enable is written as 2 and Disable as 1.
		int ipAssignMode = 0;
		if(jRadioButton6.isSelected()){
			ipAssignMode = 2;
		}
		else{
			ipAssignMode = 1;
		}
		
		// The values follow the OID order below: columns 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 15 and
		// 13.
		SnmpVar[] value = {
				new SnmpInt(vlanId),
				new SnmpInt(priority),
				new SnmpInt(macLimits),
				new SnmpInt(rfc2684Ecap),
				new SnmpString(nextHop),
				new SnmpString(ipTrafficProfile),
				new SnmpInt(ipProfileIdx),
				new SnmpIpAddress(String.valueOf("0.0.0.0")),
				new SnmpInt(Integer.parseInt(jSpinner2.getValue().toString())),
				new SnmpInt(ipAssignMode),
				new SnmpInt(Integer.parseInt(jSpinner4.getValue().toString())),
				new SnmpInt(2)
		};
		
		String[] object = {
				".1.3.6.1.4.1.3646.1300.7.11.1.1.3." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.4." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.5." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.6." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.7." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.8." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.9." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.10." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.11." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.14." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.15." + hexIfIndex + "." + vpi
						+ "." + vci,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.13." + hexIfIndex + "." + vpi
						+ "." + vci
		};
		
		// ip and count describe the range checked in the current pass. With no range rows, the
		// count comes from the service type and the loop still runs once.
		String ip = "0.0.0.0";
		int count = 1;
		
		int n = 0;
		do{			
			if(jTable2.getRowCount() >= 1){
				ip = jTable2.getValueAt(n, 0).toString();
				count = Integer.parseInt(jTable2.getValueAt(n, 1).toString());
			}
			else{
				if(jComboBox4.getSelectedIndex() == 0){
					ip = "0.0.0.0";
					count = 1;
				}
				else if(jComboBox4.getSelectedIndex() == 1
						|| jComboBox4.getSelectedIndex() == 2){		
					ip = "0.0.0.0";
					count = Integer.parseInt(jSpinner2.getValue().toString());
				}
				else if(jComboBox4.getSelectedIndex() == 5){
					ip = "0.0.0.0";
					count = Integer.parseInt(jSpinner4.getValue().toString());
				}
			}
	
			//Check PvC
			try {
				// The reply to checkPvc arrives in setResult. CONFIG_ACTION "Check PVC" makes
				// setResult only clear wait or set error, which waitForResponce then reads.
				wait = true;
				error = false;
				CONFIG_ACTION = "Check PVC";
				// Integer.parseInt on hexIfIndex throws NumberFormatException if the string holds
				// hex letters. That exception is caught below and printed, and the add then stops.
				PvcCheck.checkPvc(miniDslamUtil, Integer.parseInt(hexIfIndex), vpi,
						vci, vlanId, priority, 
						macLimits,
						rfc2684Ecap, nextHop, ipTrafficProfile, ipProfileIdx, ip, count,
												Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
		
				if (!waitForResponce()){
					okCfgBtn.setEnabled(true);
					cancelBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
				// A result of -999 from getCheckPvcResult is reported as a failed check and ends
				// the add.
				int retValue = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
		
				if (retValue == -999){
					JOptionPane.showMessageDialog(
							UIUtil.getWindow(cfgPanel), 
							"Check PVC Failed!");
					okCfgBtn.setEnabled(true);
					cancelBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
		
				// checkResult receives the result codes this add accepts; admin Enable adds eleven
				// more. The code then treats -1 as passing, 26 as a static IP conflict to report,
				// and any other return as a stop.
				Vector err = PvcCheck.parseResult(retValue);
				Vector checkResult = new Vector();
				
				if(ipMode == 1 ){
					checkResult.add("5");
					checkResult.add("7");
					checkResult.add("15");
					checkResult.add("18");
					checkResult.add("20");
					checkResult.add("21");
					checkResult.add("22");
					checkResult.add("23");
					checkResult.add("24");
					checkResult.add("27");
					checkResult.add("29");
				}	
				checkResult.add("6");
				checkResult.add("8");
				checkResult.add("9");
				checkResult.add("10");
				checkResult.add("11");
				checkResult.add("12");
				checkResult.add("13");
				checkResult.add("14");
				checkResult.add("25");
				checkResult.add("26");
				int nRet = PvcCheck.checkResult(err, checkResult, UIUtil.getWindow(cfgPanel));
				if (nRet == 26 ) { //check IP static address
					// number of PVCs the static IP conflicts with
					int ncountipAddress = 
								Integer.parseInt(((SnmpVar)miniDslamUtil.queryValues
																	  (".1.3.6.1.4.1.3646.1300.7.11.3.19.0", null, SNMPUtil.QUERY_TYPE_SCALAR))
																	   .toString());
					// Even with zero conflicting PVCs the add fails, with the shorter message.
					if(ncountipAddress == 0){
						JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
								   "Static IP is invalid or conflicts with another PVC (active)!");
						okCfgBtn.setEnabled(true);
						cancelBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
					else
					{
						// line port and PVC of the conflicting entry
						String [] saSNMPOid = {".1.3.6.1.4.1.3646.1300.7.11.3.20.0",
												".1.3.6.1.4.1.3646.1300.7.11.3.21.0",
												".1.3.6.1.4.1.3646.1300.7.11.3.22.0"};

						SnmpVar[] retSnmpVar=(SnmpVar[])miniDslamUtil.queryValues(saSNMPOid, null, SNMPUtil.QUERY_TYPE_MULTI);
						// The first value is split into one slot character and two port
						// characters; for example, "312" gives LC3-12. The other two values are
						// the conflicting VPI and VCI.
						String strChecnlineport = retSnmpVar[0].toString().substring(0,1);
						String strChecknUmber = retSnmpVar[0].toString().substring(1,3);

						String strVPI = retSnmpVar[1].toString();
						String strVCI = retSnmpVar[2].toString();

						JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
												"Static IP is invalid or conflicts with another PVC (active)!\nTotal conflict PVCs:" 
												+ "" + ncountipAddress + "\n line port LC" + strChecnlineport + "-" + strChecknUmber 
												+ ", PVC " + strVPI + "/" + strVCI );				
						
						okCfgBtn.setEnabled(true);
						cancelBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
				}
				else if(nRet == -1){
					//check ethernet-bridge contains over MAC Limits on PVCs
					
					try
					{	
						  Object objRow=null;
						  String[] saSNMPOid = {".1.3.6.1.4.1.3646.1300.7.1.9.6.1.4"};
						  // Walks the FDB column. Every row whose OID lies under this
						  // ifIndex.vpi.vci prefix is counted.
						  objRow=miniDslamUtil.queryValues(saSNMPOid,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
						  if(objRow==null || (objRow instanceof SnmpNull))
						  {
						  	if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
							{  	
							  	SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
						  		okCfgBtn.setEnabled(true);
						  		cancelBtn.setEnabled(true);
								setNormalCursor();
							  	return;							  	
							}
							else if(miniDslamUtil.getLastErrorString()!=null)
				    		{
				    			SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
						  		okCfgBtn.setEnabled(true);
						  		cancelBtn.setEnabled(true);
								setNormalCursor();							  
						  		return;
							}	
						  }
						  else
						  {
							  SnmpVarBind[][] snmpvar=(SnmpVarBind[][])objRow;
	
							  int mac=0;
				    	  
							  for (int row=0;row<snmpvar.length;row++)
							  {
							  		if(!snmpvar[row][0].getObjectID().toString().startsWith(".1.3.6.1.4.1.3646.1300.7.1.9.6.1.4."+hexIfIndex+"."+vpi+"."+vci))
										continue;
									
									mac++;
							  }
							  // More FDB rows than the MAC limit refuses the add; an equal number
							  // passes, so 8 rows with a limit of 8 are accepted.
							  if(mac > macLimits){
									JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
											   "Number of FDB entries is greater than MAC limit on PVC!");
									okCfgBtn.setEnabled(true);
									cancelBtn.setEnabled(true);
									setNormalCursor();
									return;
							  }
						  }
					}
					catch(Exception e)
					{
						// A failure in this FDB count shows no message and lets the loop go on to
						// the next range.
						okCfgBtn.setEnabled(true);
						cancelBtn.setEnabled(true);
						setNormalCursor();
						e.printStackTrace();
					}
				}
				else{
					okCfgBtn.setEnabled(true);
					cancelBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
			} catch (Exception e) {
				okCfgBtn.setEnabled(true);
				cancelBtn.setEnabled(true);
				setNormalCursor();
				e.printStackTrace();
				return;
			}
			// n counts range rows. The do-while runs once when there are no rows and once per row
			// otherwise.
			n++;
		}while(n < jTable2.getRowCount());

		// The main row set clears the table first. On a failed or timed-out reply the query is
		// restarted, so the table does not stay empty.
		try {
			setBtnState(false);
			clearScreen();
			
			wait = true;
			error = false;
			CONFIG_ACTION = "Check PVC";
			miniDslamUtil.setValues(object, value, SNMPUtil.SET_MULTIPLE_VALUE,"Vc to VLAN Add");
			
			if(!waitForResponce()) {
				okCfgBtn.setEnabled(true);
				cancelBtn.setEnabled(true);
				setNormalCursor();
				startQueryThread();
				return;
			}			
		} catch (Exception e) {
			okCfgBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
			setNormalCursor();
			e.printStackTrace();
		}
		
		// One client entry per range: column 2 gets the range count and column 3 gets 1, both
		// indexed by the entry followed by the base IP from range column 0.
		for(int k = 0; k < jTable2.getRowCount(); k++){
			String mac = jTable2.getValueAt(k, 0).toString();
			int clientLimit = Integer.parseInt(jTable2.getValueAt(k, 1).toString());

			SnmpVar[] value2 = {
					new SnmpInt(clientLimit),
					new SnmpInt(1)
			};
			
			String[] object2 = {
					".1.3.6.1.4.1.3646.1300.7.11.4.1.2." + hexIfIndex + "." + vpi + "." + vci  + "." + mac,
					".1.3.6.1.4.1.3646.1300.7.11.4.1.3." + hexIfIndex + "." +  vpi + "." + vci  + "." + mac
			};
	
			try {
				
				wait = true;
				error = false;
				CONFIG_ACTION = "Check PVC";
				miniDslamUtil.setValues(object2, value2, SNMPUtil.SET_MULTIPLE_VALUE,"Vc to VLAN Add");
				
				if(!waitForResponce()) {
					okCfgBtn.setEnabled(true);
					cancelBtn.setEnabled(true);
					setNormalCursor();
					return;
				}	
			} catch (Exception e) {
				okCfgBtn.setEnabled(true);
				cancelBtn.setEnabled(true);
				setNormalCursor();
			}
		}		

		// This last set is sent without CONFIG_ACTION, so its reply takes setResult's refresh
		// path, which restores the buttons and re-reads the table.
		try {
			String[] object3 = {
					".1.3.6.1.4.1.3646.1300.7.11.1.1.13." + hexIfIndex + "."
							+ vpi + "." + vci,
			};
			SnmpVar[] value3 = { new SnmpInt(ipMode),
			};
			miniDslamUtil.setValues(object3, value3, SNMPUtil.SET_MULTIPLE_VALUE,
					"Vc to VLAN Add");

		} catch (Exception e) {
			okCfgBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
			setNormalCursor();
		}
		

		
		// The dialog closes even when a catch above ran, because the catches at this stage do not
		// return.
		cfgDlg.setVisible(false);
		setNormalCursor();		
	}

  /**
   * Rewrites the selected jTable1 entry. After PvcCheck passes for each range row, it disables
   * MCAU on the port if the port reports one, removes the entry's client entries, rewrites the
   * twelve columns with status 2, re-creates one client entry per range, writes the admin state
   * last, and finally restores the saved MCAU state.
   */
  public void modify()
  {
    this.cfgPanel.setCursor(UIUtil.getBusyCursor());

    // The entry index comes from the selected jTable1 row. a_port and a_vci_port take the VPI and
    // VCI columns, 2 and 3.
    int a_index = this.jTable1.getSelectedRow();
    String a_if_index = IfIndex.S_S_PtoIfIndex(new StringBuffer("1-").append(this.jTable1.getValueAt(a_index, 1).toString()).toString());

    int a_port = Integer.parseInt(this.jTable1.getValueAt(a_index, 2).toString());
    int a_vci_port = Integer.parseInt(this.jTable1.getValueAt(a_index, 3).toString());

    int mac_limit = Integer.parseInt(this.macCountCB.getSelectedItem().toString());

    // Column 13 is first written as 2, as in add(); the chosen state is written after the client
    // entries.
    int l_adminstate = 2;
    int encapsulation_type;
    String nexthop;
    // Bridged is written as 2 and routed as 1, and only routed requires a next hop.
    if (this.rfc2684modeCb.getSelectedIndex() == 0)
    {
      encapsulation_type = 2;
      nexthop = "";
    }
    else
    {
      encapsulation_type = 1;

      if (this.ispCb.getSelectedItem() == null) {
        JOptionPane.showConfirmDialog(UIUtil.getWindow(this.cfgPanel), "The Next-hop hasn't been selected!", "VC to VLAN", -1, 2, null);

        this.okCfgBtn.setEnabled(true);
        this.cancelBtn.setEnabled(true);
        setNormalCursor();
        return;
      }

      nexthop = this.ispCb.getSelectedItem().toString();
    }
    // The selected traffic profile name, written to column 8.
    String vlan_priority = this.pqCb.getSelectedItem().toString();

    int vlanid = this.vlanidSpin.getValue().hashCode();
    int user_priority = this.userprSpin.getValue().hashCode();
    // The service type index plus one, as in add().
    int vlan_type = this.jComboBox4.getSelectedIndex() + 1;

    int vlan_mode = 0;
    if (this.jRadioButton4.isSelected())
    {
      vlan_mode = 1;
    }
    else if (this.jRadioButton5.isSelected())
    {
      vlan_mode = 2;
    }
    else
    {
      vlan_mode = 0;
    }
    int dhcp_mode = 0;
    if (this.jRadioButton6.isSelected()) {
      dhcp_mode = 2;
    }
    else {
      dhcp_mode = 1;
    }

    SnmpVar[] snmpVar = { 
      new SnmpInt(vlanid), 
      new SnmpInt(user_priority), 
      new SnmpInt(mac_limit), 
      new SnmpInt(encapsulation_type), 
      new SnmpString(nexthop), 
      new SnmpString(vlan_priority), 
      new SnmpInt(vlan_type), 
      new SnmpIpAddress("0.0.0.0"), 
      new SnmpInt(Integer.parseInt(this.jSpinner2.getValue().toString())), 
      new SnmpInt(dhcp_mode), 
      new SnmpInt(Integer.parseInt(this.jSpinner4.getValue().toString())), 
      new SnmpInt(l_adminstate) };

    String[] oid = { 
      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.3.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.4.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.5.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.6.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.7.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.8.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.9.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.10.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.11.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.14.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.15.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString(), 

      new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.13.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString() };

    // rid counts range rows. As in add(), the loop runs once when there are no rows.
    int rid = 0;
    do {
      String ip = "0.0.0.0";
      int count = 1;

      if (this.jTable2.getRowCount() >= 1)
      {
        ip = this.jTable2.getValueAt(rid, 0).toString();
        count = Integer.parseInt(this.jTable2.getValueAt(rid, 1).toString());
      }
      else if (this.jComboBox4.getSelectedIndex() == 0)
      {
        ip = "0.0.0.0";
        count = 1;
      }
      else if ((this.jComboBox4.getSelectedIndex() == 1) || (this.jComboBox4.getSelectedIndex() == 2))
      {
        ip = "0.0.0.0";
        count = Integer.parseInt(this.jSpinner2.getValue().toString());
      } else if (this.jComboBox4.getSelectedIndex() == 5)
      {
        ip = "0.0.0.0";
        count = Integer.parseInt(this.jSpinner4.getValue().toString());
      }
      try
      {
        this.wait = true;
        this.error = false;
        this.CONFIG_ACTION = "Check PVC";
        PvcCheck.checkPvc(this.miniDslamUtil, Integer.parseInt(a_if_index), a_port, a_vci_port, vlanid, user_priority, mac_limit, encapsulation_type, nexthop, vlan_priority, vlan_type, ip, count, Integer.parseInt(this.props.getProperty("DEVICE_TYPE").toString()));

        // Returns false on a failed reply or a timeout; the change then stops before anything has
        // been written.
        boolean ret_val = waitForResponce();
        if (!ret_val)
        {
          this.okCfgBtn.setEnabled(true);
          this.cancelBtn.setEnabled(true);
          setNormalCursor();
          return;
        }

        int result = PvcCheck.getCheckPvcResult(this.miniDslamUtil, Integer.parseInt(this.props.getProperty("DEVICE_TYPE").toString()));

        if (result == -999) {
          JOptionPane.showMessageDialog(UIUtil.getWindow(this.cfgPanel), "Check PVC Failed!");
          this.okCfgBtn.setEnabled(true);
          this.cancelBtn.setEnabled(true);
          setNormalCursor();
          return;
        }

        Vector v = PvcCheck.parseResult(result);

        // The accepted codes differ from add(): 7 only when refreshdlg found the entry disabled
        // (oldAdminState 2), 19 when the entry is not being enabled, and 6 and 10 are never
        // accepted.
        Vector expect_result = new Vector();

        if (vlan_mode == 1)
        {
          expect_result.add("5");
          if (this.oldAdminState == 2) expect_result.add("7");
          expect_result.add("15");
          expect_result.add("18");
          expect_result.add("20");
          expect_result.add("21");
          expect_result.add("22");
          expect_result.add("23");
          expect_result.add("24");
          expect_result.add("27");
          expect_result.add("29");
        }
        else
        {
          expect_result.add("19");
        }

        expect_result.add("8");
        expect_result.add("9");
        expect_result.add("11");
        expect_result.add("12");
        expect_result.add("13");
        expect_result.add("14");
        expect_result.add("25");
        expect_result.add("26");

        int re = PvcCheck.checkResult(v, expect_result, UIUtil.getWindow(this.cfgPanel));

        if (re == 26)
        {
          int conflict_count = 0;

          // The number of PVCs that the static IP conflicts with. Zero still fails, with the
          // shorter message.
          int total = Integer.parseInt(((SnmpVar)this.miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.11.3.19.0", null, SNMPUtil.QUERY_TYPE_SCALAR)).toString());

          if (total == 0) {
            JOptionPane.showMessageDialog(UIUtil.getWindow(this.cfgPanel), "Static IP is invalid or conflicts with another PVC (active)!");

            this.okCfgBtn.setEnabled(true);
            this.cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
          }
          String[] conflict = { ".1.3.6.1.4.1.3646.1300.7.11.3.20.0", ".1.3.6.1.4.1.3646.1300.7.11.3.21.0", ".1.3.6.1.4.1.3646.1300.7.11.3.22.0" };

          SnmpVar[] vars = (SnmpVar[])this.miniDslamUtil.queryValues(conflict, null, SNMPUtil.QUERY_TYPE_MULTI);

          // The first conflict value is read as one slot digit followed by two port digits. A
          // value shorter than three characters would throw, and the catch below stops the change.
          String line_card = vars[0].toString().substring(0, 1);
          String line_port = vars[0].toString().substring(1, 3);
          String vpi = vars[1].toString();
          String vci = vars[2].toString();
          
          JOptionPane.showMessageDialog(UIUtil.getWindow(this.cfgPanel), new StringBuffer("Static IP is invalid or conflicts with another PVC (active)!\nTotal conflict PVCs:").append(total).append("\n").append(" line port LC").append(line_card).append("-").append(line_port).append(", PVC ").append(vpi).append("/").append(vci).toString());

          this.okCfgBtn.setEnabled(true);
          this.cancelBtn.setEnabled(true);
          setNormalCursor();
          return;
        }if (re != -1)
        {
          this.okCfgBtn.setEnabled(true);
          this.cancelBtn.setEnabled(true);
          setNormalCursor();
          return;
        }

        // Reached only when checkResult returned -1. The FDB column is walked and the rows under
        // this entry are counted against the MAC limit, as in add().
        String[] table_oid = { ".1.3.6.1.4.1.3646.1300.7.1.9.6.1.4" };

        Object obj = this.miniDslamUtil.queryValues(table_oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

        if ((obj != null) && (!(obj instanceof SnmpNull)))
        {
          SnmpVarBind[][] table = (SnmpVarBind[][])obj;

          int mac_count = 0;

          // Every row of the walk that belongs to this PVC is counted.
          for (int i = 0; i < table.length; i++)
          {
            if (!table[i][0].getObjectID().toString().startsWith(new StringBuffer(".1.3.6.1.4.1.3646.1300.7.1.9.6.1.4.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString()))
            {
              continue;
            }

            mac_count++;
          }

          // An equal count passes; only more rows than the limit stop the change.
          if (mac_count > mac_limit) {
            JOptionPane.showMessageDialog(UIUtil.getWindow(this.cfgPanel), "Number of FDB entries is greater than MAC limit on PVC!");

            this.okCfgBtn.setEnabled(true);
            this.cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
          }
        }
        else
        {
          // With no reply, a timeout or an error string stops the change; a reply that is missing
          // for any other reason lets it continue.
          if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);

            this.okCfgBtn.setEnabled(true);
            this.cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
          }
          if (this.miniDslamUtil.getLastErrorString() != null) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", this.miniDslamUtil.getLastErrorString(), 0);

            this.okCfgBtn.setEnabled(true);
            this.cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
          }
        }
      }
      catch (Exception e)
      {
        this.okCfgBtn.setEnabled(true);
        this.cancelBtn.setEnabled(true);
        setNormalCursor();
        e.printStackTrace();
        return;
      }
    }
    while (++rid < this.jTable2.getRowCount());

    // -1 means no MCAU state was read; in that case restoreMcau and the final step leave MCAU
    // untouched.
    int mcu_admin_state = -1;

    String MCU_ADMIN_STATE = new StringBuffer(".1.3.6.1.4.1.3646.1300.7.5.2.1.6.").append(a_if_index).toString();

    // The port's MCAU value is read once and saved, so the end of modify() can write it back.
    Object obj = this.miniDslamUtil.queryValues(MCU_ADMIN_STATE, null, SNMPUtil.QUERY_TYPE_SCALAR);

    // MCAU is disabled while the PVC is reconfigured and restored at the end
    if ((obj != null) && (!(obj instanceof SnmpNull)))
    {
      SnmpVar var = (SnmpVar)obj;

      if (var != null) {
        // A non-numeric value makes parseInt throw here, outside the try, and ends modify() on its
        // worker thread.
        mcu_admin_state = Integer.parseInt(var.toString());

        try
        {
          this.wait = true;
          this.error = false;
          this.CONFIG_ACTION = "Check PVC";

          // MCAU is set to 2 and waited for before any change. Failure paths after this point call
          // restoreMcau.
          this.miniDslamUtil.setValues(MCU_ADMIN_STATE, new SnmpInt(2), "Disable MCAU");

          boolean ret_val = waitForResponce();
          if (!ret_val)
          {
            this.okCfgBtn.setEnabled(true);
            this.cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
          }

        }
        catch (Exception e)
        {
          this.okCfgBtn.setEnabled(true);
          this.cancelBtn.setEnabled(true);
          setNormalCursor();
          e.printStackTrace();
          return;
        }
      }
    }
    else if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
    {
      // A timeout on the MCAU read stops the change before anything is written.
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);

      this.okCfgBtn.setEnabled(true);
      this.cancelBtn.setEnabled(true);
      setNormalCursor();
      return;
    }

    // walk the existing client entries of this PVC and remove each of them
    String[] fdb_oid = { new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.4.1.3.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).append(".0.0.0.0").toString() };
    String index_str = new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.4.1.3.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).append(".").toString();
    String next_oid = "";
    do
    {
      try
      {
        // Each pass asks for the entry after the last one seen. The loop ends when the reply
        // leaves this entry's prefix.
        SnmpVarBind[] fdb = (SnmpVarBind[])this.miniDslamUtil.queryValues(fdb_oid, null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);

        next_oid = fdb[0].getObjectID().toString();

        fdb[0].getObjectID().toIntArray();

        fdb_oid[0] = next_oid;

        // The text of the binding before its last colon is used as the OID, and 6 is written to
        // it.
        String fdb_ip = fdb[0].toString().substring(0, fdb[0].toString().lastIndexOf(":"));

        if (next_oid.startsWith(index_str))
        {
          String[] oids = { fdb_ip };

          SnmpVar[] vars = { new SnmpInt(6) };

          this.wait = true;
          this.error = false;
          this.CONFIG_ACTION = "Check PVC";

          // Each removal is waited for before the next GETNEXT, so the walk continues from a table
          // that already reflects the removal.
          this.miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_SCALAR_VALUE, "VC to VLAN Configuration");

          boolean ret_val = waitForResponce();
          if (!ret_val)
          {
            restoreMcau(MCU_ADMIN_STATE, mcu_admin_state);
            this.okCfgBtn.setEnabled(true);
            this.cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
          }
        }
      }
      catch (Exception e)
      {
        this.okCfgBtn.setEnabled(true);
        this.cancelBtn.setEnabled(true);
        setNormalCursor();
        e.printStackTrace();
        restoreMcau(MCU_ADMIN_STATE, mcu_admin_state);
        return;
      }
    }
    while (next_oid.startsWith(index_str));
    try
    {
      // The table is cleared before the main set; a failed reply below restarts the query to fill
      // it again.
      setBtnState(false);
      clearScreen();

      this.wait = true;
      this.error = false;
      this.CONFIG_ACTION = "Check PVC";

      this.miniDslamUtil.setValues(oid, snmpVar, SNMPUtil.SET_MULTIPLE_VALUE, "VC to VLAN Configuration");

      boolean ret_val = waitForResponce();
      if (!ret_val)
      {
        restoreMcau(MCU_ADMIN_STATE, mcu_admin_state);
        this.okCfgBtn.setEnabled(true);
        this.cancelBtn.setEnabled(true);
        setNormalCursor();
        this.startQueryThread();
        return;
      }
    }
    catch (Exception err)
    {
      this.okCfgBtn.setEnabled(true);
      this.cancelBtn.setEnabled(true);
      setNormalCursor();
      err.printStackTrace();
    }

    // vlan_id holds the range count from column 1. It is written to client column 2, as add()
    // does.
    for (int i = 0; i < this.jTable2.getRowCount(); i++)
    {
      String client_ip = this.jTable2.getValueAt(i, 0).toString();
      int vlan_id = Integer.parseInt(this.jTable2.getValueAt(i, 1).toString());

      SnmpVar[] fdb_var = { new SnmpInt(vlan_id), new SnmpInt(1) };

      String[] fdb_oids = { 
        new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.4.1.2.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).append(".").append(client_ip).toString(), 

        new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.4.1.3.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).append(".").append(client_ip).toString() };
      try
      {
        this.wait = true;
        this.error = false;
        this.CONFIG_ACTION = "Check PVC";
        this.miniDslamUtil.setValues(fdb_oids, fdb_var, SNMPUtil.SET_MULTIPLE_VALUE, "Vc to VLAN Add");

        boolean ret_val = waitForResponce();
        if (!ret_val)
        {
          restoreMcau(MCU_ADMIN_STATE, mcu_admin_state);
          this.okCfgBtn.setEnabled(true);
          this.cancelBtn.setEnabled(true);
          setNormalCursor();
          return;
        }
      }
      catch (Exception ex)
      {
        this.okCfgBtn.setEnabled(true);
        this.cancelBtn.setEnabled(true);
        setNormalCursor();
        ex.printStackTrace();
      }
    }
    try
    {
      String[] set_oid = { new StringBuffer(".1.3.6.1.4.1.3646.1300.7.11.1.1.13.").append(a_if_index).append(".").append(a_port).append(".").append(a_vci_port).toString() };

      SnmpVar[] set_var = { new SnmpInt(vlan_mode) };

      // Without a saved MCAU state, this set is the last one and is not waited for, so its reply
      // refreshes the table. Otherwise it is waited for, and the MCAU restore set that follows
      // takes that role.
      if (mcu_admin_state == -1)
      {
        this.miniDslamUtil.setValues(set_oid, set_var, SNMPUtil.SET_MULTIPLE_VALUE, "VC to VLAN Configuration");

      }
      else
      {
        this.wait = true;
        this.error = false;
        this.CONFIG_ACTION = "Check PVC";
        this.miniDslamUtil.setValues(set_oid, set_var, SNMPUtil.SET_MULTIPLE_VALUE, "VC to VLAN Configuration");

        boolean ret_val = waitForResponce();
        if (!ret_val)
        {
          restoreMcau(MCU_ADMIN_STATE, mcu_admin_state);
          this.okCfgBtn.setEnabled(true);
          this.cancelBtn.setEnabled(true);
          setNormalCursor();
          return;
        }

        // A saved 1 is restored as 1, and any other saved value as 2.
        this.miniDslamUtil.setValues(MCU_ADMIN_STATE, new SnmpInt(mcu_admin_state == 1 ? 1 : 2), "Enable MCAU");
      }
    }
    catch (Exception ee)
    {
      this.okCfgBtn.setEnabled(true);
      this.cancelBtn.setEnabled(true);
      setNormalCursor();
      ee.printStackTrace();
    }

    // The dialog closes even when a catch above ran, because the catches in this last stage do not
    // return.
    this.cfgDlg.setVisible(false);

    setNormalCursor();
  }

  /**
   * Writes the saved MCAU state back to the port; -1 means no state was saved.
   */
  private void restoreMcau(String mcuAdminStateOid, int mcu_admin_state) {
    try {
      // Writes 1 back if 1 was saved and 2 for any other saved value, the same rule as the end of
      // modify(). Failures are only printed.
      if (mcu_admin_state != -1)
        this.miniDslamUtil.setValues(mcuAdminStateOid, new SnmpInt(mcu_admin_state == 1 ? 1 : 2), "Enable MCAU");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only hides the dialog; any range edits stay in jTable2 until the next Detail, Modify or Add
   * clears it.
   */
  public void closeCfgBtn_actionPerformed(ActionEvent e)
  {
    this.cfgDlg.setVisible(false);
  }

  /**
   * Starts a new query for the slot and port now selected.
   */
  void refreshBtn_actionPerformed(ActionEvent e)
  {
    startQueryThread();
  }

  /**
   * ItemEvents arrive for both the deselected and the selected item. Each call reads the current
   * index, so the second call repeats the same layout. Adding a tab whose component is already
   * present moves it to the end under the new title.
   */
  public void rfc2684modeCb_itemStateChanged(ItemEvent e)
  {
    // Bridged has no next hop, shows the VLAN ID, allows any service type and defaults to PPPoE.
    if (this.rfc2684modeCb.getSelectedIndex() == 0)
    {
      this.ispCb.setSelectedItem("");
      this.jTabbedPane1.remove(this.jPanel16);
      this.jTabbedPane1.add(this.jPanel6, "802.1Q / 1P");

      this.jLabel10.setVisible(true);
      this.vlanidSpin.setVisible(true);

      this.jComboBox4.setEnabled(true);
      this.jComboBox4.setSelectedIndex(0);
    }
    else if (this.rfc2684modeCb.getSelectedIndex() == 1) {
      // Routed brings back the Next-hop tab, retitles the 802.1 tab as 802.1P, hides the VLAN ID
      // and fixes the service type at Static IP (index 3).
      this.jTabbedPane1.add(this.jPanel16, "Next-hop");
      this.jTabbedPane1.add(this.jPanel6, "802.1P");

      this.jLabel10.setVisible(false);
      this.vlanidSpin.setVisible(false);

      this.jComboBox4.setEnabled(false);
      this.jComboBox4.setSelectedIndex(3);
    }

    // The tab order has just changed, so the first tab is selected again.
    this.jTabbedPane1.setSelectedIndex(0);
  }

    /**
     * Every port change starts a fresh query of that port's entries.
     */
    public void jComboBox3_actionPerformed(ActionEvent e) {
    	startQueryThread();
    }

    /**
     * Every slot change starts a fresh query; the port index is kept.
     */
    public void jComboBox2_actionPerformed(ActionEvent e) {
    	startQueryThread();
    }

    /**
     * Opens the profile detail dialog. A worker thread reads four columns of the profile table,
     * indexed by the profile name, and fills the read-only panel while the modal dialog blocks
     * this call.
     */
    public void jButton1_actionPerformed(ActionEvent e) {
 profilePanel.jTextField1.setEditable(false);
 new Thread(new Runnable() {
        public void run() {
  String profileName = pqCb.getSelectedItem().toString();
  profilePanel.jTextField1.setText(profileName);
  // The profile name becomes the OID index through SNMPUtil.strToOid; the same suffix is used for
  // all four columns.
  String oid1 = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4.").append(SNMPUtil.strToOid(profileName)).toString();
  String oid2 = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3.").append(SNMPUtil.strToOid(profileName)).toString();
  String oid3 = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2.").append(SNMPUtil.strToOid(profileName)).toString();
  String oid4 = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.2.2.1.6.").append(SNMPUtil.strToOid(profileName)).toString();
  String[] oids = {oid1, oid2, oid3, oid4};
  SnmpVar[] vs = (SnmpVar[]) miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
  profilePanel.jComboBox1.setSelectedIndex(Integer.parseInt(vs[0].toString()));
                profilePanel.jSpinner1.setValue(new Integer(vs[1].toString()));
                profilePanel.jComboBox2.setSelectedIndex(Integer.parseInt(vs[2].toString()));
                // The fourth value is shifted by 2 to give the combo index; for example, 3 selects
                // index 1.
                profilePanel.jComboBox3.setSelectedIndex(Integer.parseInt(vs[3].toString()) - 2);
        }
    }).start();
    profileDlg.setTitle("xDSL IP Traffic Profile");
    UIUtil.centerWindow(profileDlg);
    profileDlg.setVisible(true);
    }

    /**
     * Closes the next-hop detail dialog.
     */
    public void jButton3_actionPerformed(ActionEvent e) {
 ispDlg.setVisible(false);
    }

    /**
     * Opens the next-hop detail dialog. A worker thread reads the IP address and VLAN ID of the
     * selected name, indexed through SNMPUtil.strToOid.
     */
    public void jButton4_actionPerformed(ActionEvent e) {
 new Thread(new Runnable() {
        public void run() {
  String name = ispCb.getSelectedItem().toString();
  jTextField1.setText(name);
  String oid = SNMPUtil.strToOid(name);
  String[] oids = new String[2];
  oids[0] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.6.1.1.2.").append(oid).toString();
  oids[1] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.6.1.1.4.").append(oid).toString();
  SnmpVar vars [] = (SnmpVar[]) miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
                ipAddressField1.setText(vars[0].toString());
                jSpinner1.setValue(new Integer(vars[1].toString()));
        }
    }).start();
    ispDlg.setTitle("Next-hop Information");
    UIUtil.centerWindow(ispDlg);
    ispDlg.setVisible(true);
    }

    /**
     * Enables the row actions only when a row is selected, so they always act on a real row.
     */
    public void jTable1_focusGained(FocusEvent e) {
 int pos = jTable1.getSelectedRow();
 if(pos !=-1) {
  showBtn.setEnabled(true);
        deleteBtn.setEnabled(true);
        modifyBtn.setEnabled(true);
        oamTestBtn.setEnabled(true);
        aclBtn.setEnabled(true);
 }
    }

    /**
     * Disables the row actions when focus leaves with no row selected.
     */
    public void jTable1_focusLost(FocusEvent e) {
 int pos = jTable1.getSelectedRow();
 if(pos ==-1) {
  showBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        oamTestBtn.setEnabled(false);
        aclBtn.setEnabled(false);
 }
    }

    /**
     * Needs a selected row: with none, getSelectedRow returns -1 and getValueAt throws. Segment is
     * always preselected.
     */
    public void refreshOAMDlg() {
 int pos = jTable1.getSelectedRow();
 jTextField2.setText(jTable1.getValueAt(pos, 2).toString());
        jTextField3.setText(jTable1.getValueAt(pos, 3).toString());
        jRadioButton1.setSelected(true);
 oamDlg.setTitle("OAM Cell Test");
    }
    /**
     * Fills the test dialog from the selected row and opens it; the test starts only from its Test
     * button.
     */
    public void oamTestBtn_actionPerformed(ActionEvent e) {
 refreshOAMDlg();
 UIUtil.centerWindow(oamDlg);
        oamDlg.setVisible(true);
    }

    /**
     * Closes the OAM dialog; a test already sent still reports through setResult.
     */
    public void jButton6_actionPerformed(ActionEvent e) {
 oamDlg.setVisible(false);
    }

    /**
     * Starts a loopback test on the selected entry by writing the port index, VPI, VCI and test
     * type to four scalars in one set. The reply arrives in setResult, whose OAM branch reports
     * the result and re-enables the controls disabled here.
     */
    public void oamTest() {
    	oamDlg.setCursor(UIUtil.getBusyCursor());
 testBtn.setEnabled(false);
 jButton6.setEnabled(false);
 jRadioButton1.setEnabled(false);
 jRadioButton2.setEnabled(false);
        jRadioButton3.setEnabled(false);

 // Set before the send, so the reply is routed to the OAM branch of setResult.
 isOAMTest = true;
 int pos = jTable1.getSelectedRow();
 String slot = jTable1.getValueAt(pos, 1).toString();
 int ifIndex = Integer.parseInt(IfIndex.S_S_PtoIfIndex("1-" + slot));
 int vpi = Integer.parseInt(jTable1.getValueAt(pos, 2).toString());
 int vci = Integer.parseInt(jTable1.getValueAt(pos, 3).toString());
 // Segment is sent as 2, End-to-End as 1 and Both as 3; with no radio selected, 2 is used.
 int type = 2;
 if(jRadioButton1.isSelected()) type = 2;
 else if(jRadioButton2.isSelected()) type = 1;
 else if(jRadioButton3.isSelected()) type = 3;
 SnmpVar[] vars = {new SnmpInt(ifIndex), new SnmpInt(vpi), new SnmpInt(vci), new SnmpInt(type)};
 String[] oids = {".1.3.6.1.4.1.3646.1300.7.1.15.1.1.0", ".1.3.6.1.4.1.3646.1300.7.1.15.1.2.0",
   ".1.3.6.1.4.1.3646.1300.7.1.15.1.3.0", ".1.3.6.1.4.1.3646.1300.7.1.15.1.4.0"};
 try {
   miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "OAMTest");
 } catch (Exception e) {
  oamDlg.setCursor(UIUtil.getNormalCursor());
  // No result comes for a set that was not sent: the test ends as a failed one.
  JOptionPane.showMessageDialog(UIUtil.getWindow(this.oamDlg), "ATM F5 OAM-Loopback Test failed!");
  isOAMTest = false;
  testBtn.setEnabled(true);
  jButton6.setEnabled(true);
  jRadioButton1.setEnabled(true);
  jRadioButton2.setEnabled(true);
  jRadioButton3.setEnabled(true);
  return;
 }
 // On a device error the status is shown and the busy cursor cleared.
 if (miniDslamUtil.getLastErrorCode() != 0) {
  SNMPUtil.showStatus(UIUtil.getWindow(this), miniDslamUtil.getLastErrorString()); 
  oamDlg.setCursor(UIUtil.getNormalCursor());
  setNormalCursor();
  return;
  }
    }

    /**
     * The test starts from this button or from Enter through testBtn_keyReleased.
     */
    public void testBtn_actionPerformed(ActionEvent e) {
 oamTest();
    }

    /**
     * A double click edits the row through jButton2, whose modal range dialog blocks until it
     * closes; both edit buttons are then disabled until a row is selected again. A single click
     * enables them only while a row is selected.
     */
    public void jTable2_mouseClicked(MouseEvent e) {
 if (e.getClickCount() >= 2) {
        jButton2.doClick();
  jButton2.setEnabled(false);
  jButton7.setEnabled(false);
        setNormalCursor();
        return;
    }
        if (jTable2.getSelectedRowCount() > 0) {
             jButton2.setEnabled(true);
             jButton7.setEnabled(true);
        } 
        else {
             jButton2.setEnabled(false);
             jButton7.setEnabled(false);
        }
    }

    /**
     * A double click opens the same read-only view as Detail. refreshdlg resets the tab itself;
     * actionType is set to 2, although OK stays hidden.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
 if (e.getClickCount() >= 2) {
  okCfgBtn.setVisible(false);
        cancelBtn.setText("Close");
        cancelBtn.setEnabled(true);
  slotCb.setEnabled(false);
  portCb.setEnabled(false);
  vpiSpin.setEnabled(false);
  vciSpin.setEnabled(false);

        ((DefaultTableModel)jTable2.getModel()).setRowCount(0);

        new Thread(new Runnable() {
            public void run() {
                refreshdlg();
            }
        }).start();
    actionType = 2;
                cfgDlg.setTitle("Show VC-to-VLAN Configuration");
                UIUtil.centerWindow(cfgDlg);
                cfgDlg.setVisible(true);
 }
    }

    /**
     * Fills the configuration dialog from the device for the row selected in jTable1. It reloads
     * the profile and next-hop lists, reads ten columns of the entry, walks its client entries
     * into jTable2, and sets the admin-state radios from what it found. It runs on the worker
     * thread started by the Detail, Modify and double-click handlers.
     */
    public void refreshdlg() {
 jButton5.setEnabled(false);
 cfgPanel.setCursor(UIUtil.getBusyCursor());
 jTabbedPane1.setSelectedIndex(0);
 int pos = jTable1.getSelectedRow();
 IfIndex.S_S_PtoSSP("1-" + jTable1.getValueAt(pos, 1).toString());
        // Slot and port are copied from the top selectors, which always match the rows in jTable1.
        slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
        portCb.setSelectedIndex(jComboBox3.getSelectedIndex());
 String vpiStr = jTable1.getValueAt(pos, 2).toString();
 String vciStr = jTable1.getValueAt(pos, 3).toString();
 String modeStr = jTable1.getValueAt(pos, 4).toString();
        vpiSpin.setValue(new Integer(vpiStr));
        vciSpin.setValue(new Integer(vciStr));
        // Changing the mode triggers rfc2684modeCb_itemStateChanged, which rebuilds the tabs and,
        // for bridged, resets the service type to PPPoE. The service type read below then
        // overrides that reset.
        rfc2684modeCb.setSelectedItem(modeStr);
 String name = "";
 pqCb.removeAllItems();
 String[] pqAttr = {".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2"};
 int[] pqOidList;
 SnmpVarBind[][] pqBinds;
 pqBinds = (SnmpVarBind[][]) miniDslamUtil.queryValues(pqAttr, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
 if (pqBinds != null && pqBinds.length > 0) {
    for(int i=0;i<pqBinds.length;i++){
        pqOidList = pqBinds[i][0].getObjectID().toIntArray();
        name = "";
        // the profile name is encoded in the OID index, one character per sub-identifier
        for(int j=14;j<pqOidList.length;j++) {
            name += String.valueOf((char)(byte)pqOidList[j]);
        }
        pqCb.addItem(name);
        pqAttr[0] = pqBinds[i][0].getObjectID().toString();
    }
 }
 ispCb.removeAllItems();
 String[] ispAttr = {".1.3.6.1.4.1.3646.1300.7.6.1.1.1"};
 SnmpVarBind[][] ispBinds;
 ispBinds = (SnmpVarBind[][]) miniDslamUtil.queryValues(ispAttr, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
 if (ispBinds != null && ispBinds.length > 0) {
 for(int i=0;i<ispBinds.length;i++)
 {
                ispCb.addItem(ispBinds[i][0].getVariable().toString());
  ispAttr[0] = ispBinds[i][0].getObjectID().toString();
 }
 }
 // The profile is selected by the text in column 6 of the row.
 pqCb.setSelectedItem(jTable1.getValueAt(pos, 6));
 String ifIndexStr = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(pos, 1).toString());
        // Ten columns in this order: vars[0] VLAN ID, [1] priority, [2] MAC limit, [3] next hop,
        // [4] service type, [5] base IP, [6] IP count, [7] admin state, [8] non-aged and [9]
        // client limit.
        String[] oids = {
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.3.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.4.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.5.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.7.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.9.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.10.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.11.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.13.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.14.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.1.1.15.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString()};
        SnmpVar[] vars = (SnmpVar[]) miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        vlanidSpin.setValue(new Integer(vars[0].toString()));
 userprSpin.setValue(new Integer(vars[1].toString()));
 // The service type code minus one gives the combo index; for example, code 4 selects Static IP.
 jComboBox4.setSelectedIndex(Integer.parseInt(vars[4].toString()) - 1);
 jSpinner2.setValue(new Integer(vars[6].toString()));
        jSpinner4.setValue(new Integer(vars[9].toString()));
 // A MAC limit that is not among the combo items leaves the earlier selection in place, and
 // oldMacCount then takes that earlier value.
 macCountCB.setSelectedItem(vars[2].toString());
        if (modeStr.equals("bridged")) {
          ispCb.setSelectedItem("");
        } 
        else if (modeStr.equals("routed")) {
          ispCb.setSelectedItem(vars[3].toString());
        }
 oldMacCount = Integer.parseInt(macCountCB.getSelectedItem().toString());
 // An admin state other than 1 or 2 leaves both the radios and oldAdminState as they were.
 if(vars[7].toString().equals("1")) {
  jRadioButton4.setSelected(true);
        oldAdminState = 1;
 } else if(vars[7].toString().equals("2")){
  jRadioButton5.setSelected(true);
        oldAdminState = 2;
 }
 if(vars[8].toString().equals("2")) jRadioButton6.setSelected(true);
  else jRadioButton7.setSelected(true);
 String[] oidStr = {new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.4.1.2.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).append(".0.0.0.0").toString()};
 String oidPrefix = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.7.11.4.1.2.").append(ifIndexStr).append(".").append(vpiStr).append(".").append(vciStr).toString();
 int uCount = 0;
 String firstIp = "";
 String nextOid;
        SnmpVarBind[] subnetBinds;
 // walk the IP/MAC bindings of this PVC until the walk leaves its subtree or wraps to the first entry
 do {
  // Each reply OID ends with the port index, VPI, VCI and four address parts. Positions length−7
  // to length−5 are compared with this entry, and the last four parts form the IP shown in range
  // column 0. The value, held in mac, goes to the Count column, which is the client column 2 that
  // add() writes with the count.
  uCount++;
  subnetBinds = (SnmpVarBind[])miniDslamUtil.queryValues(oidStr, null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
  nextOid = subnetBinds[0].getObjectID().toString();
  oidStr[0] = nextOid;
        int[] ys = subnetBinds[0].getObjectID().toIntArray();
        String mac = subnetBinds[0].getVariable().toString();
        String ip = new StringBuffer().append(ys[ys.length-4]).append(".").append(ys[ys.length-3]).append(".").append(ys[ys.length-2]).append(".").append(ys[ys.length-1]).toString();
  if(uCount==1 && vciStr.equals(new StringBuffer().append(ys[ys.length-5]).append("").toString()) 
   && vpiStr.equals(new StringBuffer().append(ys[ys.length-6]).append("").toString())
   && ifIndexStr.equals(new StringBuffer().append(ys[ys.length-7]).append("").toString())) {
   firstIp = ip;
   String[] row = {firstIp, mac};
        ((DefaultTableModel)jTable2.getModel()).addRow(row);
  }
  if (uCount > 1 && vciStr.equals(new StringBuffer().append(ys[ys.length-5]).append("").toString()) 
   && vpiStr.equals(new StringBuffer().append(ys[ys.length-6]).append("").toString()) 
   && ifIndexStr.equals(new StringBuffer().append(ys[ys.length-7]).append("").toString())){
   if(ip.equals(firstIp)) break;
   String[] row = {ip, mac};
                ((DefaultTableModel)jTable2.getModel()).addRow(row);
  }
 } while(nextOid.startsWith(oidPrefix));

        // With no ranges, Static IP, PPPoE + Static IP and Transparent lock the admin radios on
        // Disable.
        if(jTable2.getRowCount() <= 0 && jComboBox4.getSelectedIndex()!=0 && jComboBox4.getSelectedIndex()!=1 && jComboBox4.getSelectedIndex()!=2)
        {
    	        jRadioButton4.setEnabled(false);
    	        jRadioButton5.setEnabled(false);
    	        jRadioButton5.setSelected(true);    		  
        }
        else
        {
        jRadioButton4.setEnabled(true);
        jRadioButton5.setEnabled(true);
        }
 // Ranges can be added only for service types after PPPoE + DHCP.
 if(jComboBox4.getSelectedIndex() > 2) {
  jButton5.setEnabled(true);
 }
 setNormalCursor();
 }



  /**
   * Each opening builds a new ACL panel for the selected entry and replaces the dialog content.
   * The panel's cancel button hides the dialog and destroys that panel.
   */
  public void aclBtn_actionPerformed(ActionEvent e) {
    aclDlg.getContentPane().removeAll();
    int row = jTable1.getSelectedRow();

    String atmEntryIndex = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(row, 1).toString());
    String vpi = jTable1.getValueAt(row, 2).toString();
    String vci = jTable1.getValueAt(row, 3).toString();
    jTable1.getValueAt(row, 5).toString();
    final ACL acl = new ACL(atmEntryIndex, vpi, vci, new JDialog((JDialog) UIUtil.getWindow(aclDlg)));
    acl.cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        aclDlg.setVisible(false);
        acl.destroy();
      }
    });
    acl.setProperties(props);
    acl.customInit(applet);
    aclDlg.getContentPane().add(acl);

    aclDlg.pack();
    aclDlg.setTitle("Access Control List");
    UIUtil.centerWindow(aclDlg);
    aclDlg.setVisible(true);
  }

  /**
   * Runs a commit through a new CommitDialog that shares po, then destroys it.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), applet);
    cd.setParameterObject(po);
    cd.commit();
    cd.destroy();
  }

  /**
   * Sets which inputs the chosen service type uses. Only the static types (indexes 3 and 4) leave
   * the range Add button enabled.
   */
  public void jComboBox4_actionPerformed(ActionEvent e) {
    // PPPoE uses neither limit spinner nor ranges.
    if ((jComboBox4.getSelectedIndex() == 0)) {
      jSpinner2.setEnabled(false);
      jSpinner4.setEnabled(false);
      jButton5.setEnabled(true);
      jRadioButton4.setEnabled(true);
      jRadioButton5.setEnabled(true);
      jButton2.setEnabled(false);
      jButton5.setEnabled(false);
      jButton7.setEnabled(false);
      jTable2.clearSelection();
      jTable2.setEnabled(false);
    }
    else if ((jComboBox4.getSelectedIndex() == 1) || (jComboBox4.getSelectedIndex() == 2)) {
      // The DHCP types use only the IP count spinner.
      jSpinner2.setEnabled(true);
      jSpinner4.setEnabled(false);
      jButton5.setEnabled(true);
      jRadioButton4.setEnabled(true);
      jRadioButton5.setEnabled(true);
      jButton2.setEnabled(false);
      jButton5.setEnabled(false);
      jButton7.setEnabled(false);
      jTable2.clearSelection();
      jTable2.setEnabled(false);
    }
    else if ((jComboBox4.getSelectedIndex() == 3) || (jComboBox4.getSelectedIndex() == 4)) {
      // The static types use only the range table, and the admin radios follow whether any range
      // exists.
      jSpinner2.setEnabled(true);
      jSpinner4.setEnabled(false);
      jButton2.setEnabled(false);
      jButton5.setEnabled(true);
      jButton7.setEnabled(false);
      jSpinner2.setEnabled(false);
      if (jTable2.getRowCount() > 0) {
        jRadioButton4.setEnabled(true);
        jRadioButton5.setEnabled(true);
      }
      else {
        jRadioButton4.setEnabled(false);
        jRadioButton5.setEnabled(false);
        jRadioButton5.setSelected(true);
      }
      jTable2.clearSelection();
      jTable2.setEnabled(true);
    }
    else if (jComboBox4.getSelectedIndex() == 5) {
      // Transparent uses only the client limit spinner.
      jSpinner2.setEnabled(false);
      jSpinner4.setEnabled(true);
      jButton5.setEnabled(true);
      jRadioButton4.setEnabled(true);
      jRadioButton5.setEnabled(true);
      jButton2.setEnabled(false);
      jButton5.setEnabled(false);
      jButton7.setEnabled(false);
      jTable2.clearSelection();
      jTable2.setEnabled(false);
    }
  }

/*******************************************************************************************************
 * refreshBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the refresh button .
********************************************************************************************************/
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      // doClick runs the same action listener as a mouse click. Checking isEnabled first makes
      // Enter do nothing while the button is disabled; the handlers below follow the same pattern.
      if (refreshBtn.isEnabled()) {
        refreshBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
* addBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
*  the add button .
********************************************************************************************************/
  void addBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (addBtn.isEnabled()) {
        addBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * modifyBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the modify button .
********************************************************************************************************/
  void modifyBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (modifyBtn.isEnabled()) {
        modifyBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * deleteBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the delete button .
********************************************************************************************************/
  void deleteBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (deleteBtn.isEnabled()) {
        deleteBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * showBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the show button .
********************************************************************************************************/
  void showBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (showBtn.isEnabled()) {
        showBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
* aclBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
*  the acl button .
********************************************************************************************************/
  void aclBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (aclBtn.isEnabled()) {
        aclBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * oamTestBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the oam test button .
********************************************************************************************************/
  void oamTestBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (oamTestBtn.isEnabled()) {
        oamTestBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * commitBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the commit button .
********************************************************************************************************/
  void commitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (commitBtn.isEnabled()) {
        commitBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * exportBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the export button .
********************************************************************************************************/
  void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (exportBtn.isEnabled()) {
        exportBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * okCfgBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the ok button .
********************************************************************************************************/
  void okCfgBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (okCfgBtn.isEnabled()) {
        okCfgBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * cancelBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the cancel button .
********************************************************************************************************/
  void cancelBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (cancelBtn.isEnabled()) {
        cancelBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * jButton3_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  jButton3 .
********************************************************************************************************/
  void jButton3_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (jButton3.isEnabled()) {
        jButton3.doClick();
      }
    }
  }

/*******************************************************************************************************
 * testBtn_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  the test button .
********************************************************************************************************/
  void testBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (testBtn.isEnabled()) {
        testBtn.doClick();
      }
    }
  }

/*******************************************************************************************************
 * jButton6_keyReleased(KeyEvent e) : if( e.getKeyCode() == KeyEvent.VK_ENTER ) , click
 *  jButton6 .
********************************************************************************************************/
  void jButton6_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (jButton6.isEnabled()) {
        jButton6.doClick();
      }
    }
  }

  /**
   * Accepts the range in the IP range dialog, in add or modify mode, after checking it for clashes
   * with the other ranges and with three device addresses. It then updates jTable2 and the admin
   * radios.
   */
  public void jButton8_actionPerformed(ActionEvent e) {
    if (customIPAddressField.isIpAddressValid()) {
      String oids[] = new String[3];
      // Three device addresses that a new range must not include.
      oids[0] = ".1.3.6.1.4.1.3646.1300.7.1.1.1.1.0";
      oids[1] = ".1.3.6.1.4.1.3646.1300.7.1.1.1.4.0";
      oids[2] = ".1.3.6.1.4.1.3646.1300.7.1.1.2.1.0";

      SnmpVar[] responseSnmpVar = (SnmpVar[])miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

      String str1 = jSpinner3.getValue().toString();
      String str2 = customIPAddressField.getText();
      String nid[] = { str2, str1 };
      String tep_oid = "";
      // For example, an existing range x.y.z.10 with count 3 covers .10 to .12, so a new base
      // x.y.z.12 with count 2 clashes on .12 and is refused.
      if (mdifyOradd == "add") {

        // runs once even on an empty table, so the device addresses are still checked
        int i = 0;
        do {
          int count;
          if (jTable2.getRowCount() == 0) {
            tep_oid = "0.0.0.0";
            count = 1;
          }
          else {
            tep_oid = jTable2.getValueAt(i, 0).toString();
            count = Integer.parseInt(jTable2.getValueAt(i, 1).toString());
          }
          // Ranges are compared as text: the first three parts are kept and the last part counts
          // up, so only ranges sharing those first three parts can clash.
          String tep2_oid = tep_oid.substring(0, tep_oid.lastIndexOf("."));
          int index = Integer.parseInt(tep_oid.substring(tep_oid.lastIndexOf(".") + 1, tep_oid.length()));
          for (int j = index; j < index+count; j++) {
            String tep_id = tep2_oid + "." + j;
            int temp_count = Integer.parseInt(jSpinner3.getValue().toString());
            String temp_ip = customIPAddressField.getText();
            String temp_ip2 = temp_ip.substring(0, temp_ip.lastIndexOf("."));
            int temp_index = Integer.parseInt(temp_ip.substring(temp_ip.lastIndexOf(".") + 1, temp_ip.length()));
            for (int k = temp_index; k < temp_index+temp_count; k++) {
              String tt = temp_ip2 + "." + k;
              if (tt.equals(tep_id) || tt.equals(responseSnmpVar[0].toString()) || tt.equals(responseSnmpVar[1].toString()) || tt.equals(responseSnmpVar[2].toString())) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(ipaDlg), "IpAddress has exist!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
                setNormalCursor();
                return;
              }
            }
          }
          i++;
        } while (i < jTable2.getRowCount());

        ( (DefaultTableModel)jTable2.getModel()).addRow(nid);
        // A new range is appended as a row before the mode resets.
        mdifyOradd = "";
      }
      if (mdifyOradd == "modify") {
        int i = 0;
        do {
          int count;
          if (jTable2.getRowCount() == 0) {
            tep_oid = "0.0.0.0";
            count = 1;
          }
          else {
            tep_oid = jTable2.getValueAt(i, 0).toString();
            count = Integer.parseInt(jTable2.getValueAt(i, 1).toString());
          }
          String tep2_oid = tep_oid.substring(0, tep_oid.lastIndexOf("."));
          int index = Integer.parseInt(tep_oid.substring(tep_oid.lastIndexOf(".") + 1, tep_oid.length()));
          for (int j = index; j < index+count; j++) {
            String tep_id = tep2_oid + "." + j;
            int temp_count = Integer.parseInt(jSpinner3.getValue().toString());
            String temp_ip = customIPAddressField.getText();
            String temp_ip2 = temp_ip.substring(0, temp_ip.lastIndexOf("."));
            int temp_index = Integer.parseInt(temp_ip.substring(temp_ip.lastIndexOf(".") + 1, temp_ip.length()));
            for (int k = temp_index; k < temp_index+temp_count; k++) {
              String tt = temp_ip2 + "." + k;
              if (tt.equals(tep_id) || tt.equals(responseSnmpVar[0].toString()) || tt.equals(responseSnmpVar[1].toString()) || tt.equals(responseSnmpVar[2].toString())) {
                // In modify mode, clashes found while scanning the selected row itself are
                // ignored, so a range may overlap its own old value.
                if (i != jTable2.getSelectedRow()) {
                  JOptionPane.showConfirmDialog(UIUtil.getWindow(ipaDlg), "IpAddress has exesit!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
                  setNormalCursor();
                  return;
                }
              }
            }
          }
          i++;
        } while (i < jTable2.getRowCount());
        ( (DefaultTableModel)jTable2.getModel()).removeRow(jTable2.getSelectedRow());
        ( (DefaultTableModel)jTable2.getModel()).addRow(nid);
        // The edited row was removed and the new range appended, so it is now at the end of the
        // table.
        mdifyOradd = "";
      }
      // With no ranges left, the admin radios lock on Disable, as in refreshdlg and
      // jComboBox4_actionPerformed.
      ipaDlg.dispose();
      if (jTable2.getRowCount() > 0) {
        jRadioButton4.setEnabled(true);
        jRadioButton5.setEnabled(true);
      }
      else {
        jRadioButton4.setEnabled(false);
        jRadioButton5.setEnabled(false);
        jRadioButton5.setSelected(true);
      }
    }
    else {
      // An invalid address leaves the range dialog open for correction.
      JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "Invalid IpAddress!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
      setNormalCursor();
    }
  }

  /**
   * Discards the range being edited; jTable2 is unchanged.
   */
  public void jButton9_actionPerformed(ActionEvent e) {
    ipaDlg.dispose();
  }

  public void jButton5_actionPerformed(ActionEvent e) {
    // At most eight ranges: the eighth can be added, but a ninth cannot.
    if (jTable2.getRowCount() >= 8) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "you can config for no more than eight items!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
      setNormalCursor();
    }
    else {
      mdifyOradd = "add";
      jSpinner3.setValue(new Integer(1));
      customIPAddressField.setText("0.0.0.0");
      ipaDlg.setTitle("IP Address Range");
      UIUtil.centerWindow(ipaDlg);
      ipaDlg.setVisible(true);
    }
  }

  /**
   * Removes the selected range; a selection is required, since getSelectedRow would be -1.
   */
  public void jButton7_actionPerformed(ActionEvent e) {
    ( (DefaultTableModel)jTable2.getModel()).removeRow(jTable2.getSelectedRow());
    if (jTable2.getRowCount() > 0) {
      jRadioButton4.setEnabled(true);
      jRadioButton5.setEnabled(true);
    }
    else {
      jRadioButton4.setEnabled(false);
      jRadioButton5.setEnabled(false);
      jRadioButton5.setSelected(true);
    }
    if (jTable2.getSelectedRow() > 0) {
      jButton2.setEnabled(true);
      jButton7.setEnabled(true);
    }
    else {
      jButton2.setEnabled(false);
      jButton7.setEnabled(false);
    }
  }


/*******************************************************************************************************
 * jButton2_actionPerformed : modify a cell.
********************************************************************************************************/
  public void jButton2_actionPerformed(ActionEvent e) {
    // Modify mode opens the range dialog prefilled with the selected row's base IP and count.
    mdifyOradd = "modify";
    if (jTable2.getSelectedRowCount() > 0) {
      jSpinner3.setValue(new Integer(jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString()));
      customIPAddressField.setText("" + jTable2.getValueAt(jTable2.getSelectedRow(), 0));
      ipaDlg.setTitle("IP Address Range");
      UIUtil.centerWindow(ipaDlg);
      ipaDlg.setVisible(true);
    }
    else {
      setNormalCursor();
    }
  }


  public void jRadioButton5_actionPerformed(ActionEvent e) {

  }


  /**
   * Each key adapter below forwards a key release to the handler of the same name on adaptee.
   */
  static class VCtoVLAN_Screen_testBtn_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_testBtn_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.testBtn_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_commitBtn_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_commitBtn_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.commitBtn_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_jButton6_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_jButton6_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.jButton6_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_jButton3_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_jButton3_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.jButton3_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_cancelBtn_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_cancelBtn_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.cancelBtn_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_okCfgBtn_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_okCfgBtn_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.okCfgBtn_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_exportBtn_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_exportBtn_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.exportBtn_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_oamTestBtn_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_oamTestBtn_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.oamTestBtn_keyReleased(e);
    }
  }


  static class VCtoVLAN_Screen_aclBtn_keyAdapter extends KeyAdapter {
    VCtoVLAN_Screen adaptee;
    private final VCtoVLAN_Screen owner;

    VCtoVLAN_Screen_aclBtn_keyAdapter(VCtoVLAN_Screen owner, VCtoVLAN_Screen adaptee) {
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
      adaptee.aclBtn_keyReleased(e);
    }
  }

	/**
	 * The action, item, focus and mouse adapters below each forward one event type to the matching
	 * handler on adaptee.
	 */
	class VCtoVLAN_Screen_deleteBtn_actionAdapter implements ActionListener {
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLAN_Screen_deleteBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.deleteBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLANCfg_Screen_showBtn_actionAdapter implements ActionListener {
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLANCfg_Screen_showBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.showBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLANCfg_Screen_modifyBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLANCfg_Screen_modifyBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.modifyBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLANCfg_Screen_addBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLANCfg_Screen_addBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.addBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLANCfg_Screen_closeCfgBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLANCfg_Screen_closeCfgBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.closeCfgBtn_actionPerformed(e);
		}
	}
	
	
	class VCtoVLAN_Screen_exportBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLAN_Screen_exportBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.exportBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_okCfgBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLAN_Screen_okCfgBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.okCfgBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_rfc2684modeCb_itemAdapter implements ItemListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLAN_Screen_rfc2684modeCb_itemAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void itemStateChanged(ItemEvent e) {
			adaptee.rfc2684modeCb_itemStateChanged(e);
		}
	}
	
	class VCtoVLAN_Screen_jButton1_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jButton1_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jButton1_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_jButton3_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jButton3_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jButton3_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_jButton4_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jButton4_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jButton4_actionPerformed(e);
		}
	}
	
	/**
	 * Forwards only focusGained, so focus changes can enable the row actions but never disable
	 * them.
	 */
	static class VCtoVLAN_Screen_jTable1_focusAdapter extends FocusAdapter {
		
		
		private VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_jTable1_focusAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		public void focusGained(FocusEvent e) {
			adaptee.jTable1_focusGained(e);
		}
	}
	
	class VCtoVLAN_Screen_oamTestBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_oamTestBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.oamTestBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_jButton6_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jButton6_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jButton6_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_testBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_testBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.testBtn_actionPerformed(e);
		}
	}
	
	/**
	 * Forwards clicks on the range table, where a double click edits the clicked row.
	 */
	static class VCtoVLAN_Screen_jTable2_mouseAdapter extends MouseAdapter {
		
		private VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_jTable2_mouseAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		public void mouseClicked(MouseEvent e) {
			adaptee.jTable2_mouseClicked(e);
		}
	}
	
	/**
	 * Forwards clicks on the main table, where a double click opens the read-only view.
	 */
	static class VCtoVLAN_Screen_jTable1_mouseAdapter extends MouseAdapter {
		
		private VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_jTable1_mouseAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		public void mouseClicked(MouseEvent e) {
			adaptee.jTable1_mouseClicked(e);
		}
	}
	
	class VCtoVLAN_Screen_aclBtn_actionAdapter implements ActionListener {
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_aclBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.aclBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_commitBtn_actionAdapter implements ActionListener {
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_commitBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.commitBtn_actionPerformed(e);
		}
	}
	
	/**
	 * Forwards service type changes, including those made in code by the Add handler, refreshdlg
	 * and rfc2684modeCb_itemStateChanged.
	 */
	class VCtoVLAN_Screen_jComboBox4_actionAdapter implements ActionListener {
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jComboBox4_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBox4_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_refreshBtn_actionAdapter implements ActionListener {
		VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_refreshBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.refreshBtn_actionPerformed(e);
		}
	}
	
	/**
	 * Forwards Enter on Refresh, which restarts the query.
	 */
	static class VCtoVLAN_Screen_refreshBtn_keyAdapter extends KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_refreshBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		public void keyReleased(KeyEvent e) {
			adaptee.refreshBtn_keyReleased(e);
		}
	}
	
	static class VCtoVLAN_Screen_addBtn_keyAdapter extends KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_addBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		public void keyReleased(KeyEvent e) {
			adaptee.addBtn_keyReleased(e);
		}
	}
	
	static class VCtoVLAN_Screen_modifyBtn_keyAdapter extends KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_modifyBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		public void keyReleased(KeyEvent e) {
			adaptee.modifyBtn_keyReleased(e);
		}
	}
	
	static class VCtoVLAN_Screen_deleteBtn_keyAdapter extends KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_deleteBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		public void keyReleased(KeyEvent e) {
			adaptee.deleteBtn_keyReleased(e);
		}
	}
	
	static class VCtoVLAN_Screen_showBtn_keyAdapter extends KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_showBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		public void keyReleased(KeyEvent e) {
			adaptee.showBtn_keyReleased(e);
		}
	}
	
	/**
	 * Opens the IP range dialog in add mode.
	 */
	class VCtoVLAN_Screen_jButton5_actionAdapter implements ActionListener {
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jButton5_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jButton5_actionPerformed(e);
		}
	}

}
