/*
 * Builds a Swing panel that lists the virtual-channel entries of one port, read over SNMP, and
 * lets the user add, modify, delete, inspect, loopback-test and export them. The slot and port
 * combo boxes at the top pick the port. Each change of them, a Refresh, or a set result outside a
 * PVC check restarts run(), which walks the VC table columns for that port's ifIndex on a
 * background thread and rebuilds the main table. Add and Modify open a modal dialog whose OK
 * starts a worker thread that calls add() or modify(); these send a PVC check and each set, then
 * block in waitForResponce(), which polls the wait and error flags that setResult() updates from
 * the SNMP callback, with CONFIG_ACTION telling setResult() which branch to take. setProperties()
 * must come before customInit(), which reads the card, port and device-type properties, builds the
 * dialogs and starts the first query; destroy() removes listeners, stops the query thread and
 * releases the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import java.awt.event.MouseAdapter;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Screen for configuring the mapping of virtual channels to VLANs.
 */
public class VCtoVLAN_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

    /**
     * Forwards action events from the port combo box to jComboBox3_actionPerformed, which restarts
     * the query thread. customInit registers the shared instance only after it has applied the
     * initial port selection, so that preselection does not trigger a query of its own before
     * startQueryThread runs.
     */
    class VCtoVLAN_Screen_jComboBox3_actionAdapter
        implements ActionListener {
        private VCtoVLAN_Screen adaptee;
        VCtoVLAN_Screen_jComboBox3_actionAdapter(VCtoVLAN_Screen adaptee) {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent event) {
            adaptee.jComboBox3_actionPerformed(event);
        }
    }

    /**
     * Does the same for the slot combo box, forwarding to jComboBox2_actionPerformed. Both combo
     * boxes feed the ifIndex that run() builds, so a change of either one reloads the table for
     * the new slot and port.
     */
    class VCtoVLAN_Screen_jComboBox2_actionAdapter
        implements ActionListener {
        private VCtoVLAN_Screen adaptee;
        VCtoVLAN_Screen_jComboBox2_actionAdapter(VCtoVLAN_Screen adaptee) {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent event) {
            adaptee.jComboBox2_actionPerformed(event);
        }
    }

    /**
     * Set by refreshdlg to the MAC count shown when an entry is loaded into the configuration
     * dialog; the value is parsed from macCountCB's selected text.
     */
    private int oldMacCount = 0;
    /**
     * Handshake flag for blocking SNMP operations: callers set it true just before a PVC check or
     * a set, setResult clears it when a "Check PVC" result succeeds, and waitForResponce returns
     * true once it sees it false.
     */
    private boolean wait = false;
    /**
     * Failure half of the same handshake: cleared before each waited operation and set by
     * setResult when a "Check PVC" result fails. waitForResponce tests it before wait, so a
     * failure ends the wait with false even though wait is still true.
     */
    private boolean error = false;
    /**
     * Routes the next config result inside setResult. The value "Check PVC" sends it to the
     * waiting branch, which resets this field to the empty string; any other value makes setResult
     * re-enable the buttons and refresh the table, or report an OAM test.
     */
    private String CONFIG_ACTION = "";

    String serverType ="";
    /**
     * Both flags are reset to true at the start of each query and cleared while rows are built:
     * pppoeEnable when any row's configured service type is PPPoE, dhcpEnable when any row's type
     * is DHCP.
     */
    boolean dhcpEnable = true;
    boolean pppoeEnable = true;

    /**
     * Administrative state, 1 or 2, that refreshdlg read for the entry open in the dialog. modify
     * adds check code 7 to its accepted list only when this is 2, so enabling a disabled entry is
     * judged differently from editing an enabled one.
     */
    int oldAdminState = 0;

    /**
     * Kept as fields so that customInit can attach these exact adapters to the slot and port combo
     * boxes after setting their initial selections.
     */
    VCtoVLAN_Screen_jComboBox2_actionAdapter action1 = new VCtoVLAN_Screen_jComboBox2_actionAdapter(this);
    VCtoVLAN_Screen_jComboBox3_actionAdapter action2 = new VCtoVLAN_Screen_jComboBox3_actionAdapter(this);

    private Vector ipAddressFieldVec = new Vector();
    /**
     * Slot and port numbers parsed from the properties in customInit. They are 1-based: customInit
     * selects entry number minus one in the top combo boxes and falls back to the first entry for
     * a slot outside 1..4 or a port outside 1..48.
     */
    private int cardIndex;
    private int portIndex;
    /**
     * Set by setProperties. customInit reads cardIndex and portIndex from it, add and modify read
     * DEVICE_TYPE for the PVC check, and export and the ACL screen reuse it for headers and
     * settings.
     */
    Properties props = null;

    /**
     * Stop request for the query thread. stopQueryThread sets it and startQueryThread clears it;
     * run reads it once, after taking queryLock and before sending any query.
     */
    boolean isThreadStop = false;

    ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
    ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir+"/icons/Disable.png");

    /**
     * Carries the connection properties given to setProperties. customInit hands it to the SNMP
     * helper and commitBtn_actionPerformed hands it to each CommitDialog.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * SNMP helper created in jbInit with this panel registered as its ConfigResultListener, so
     * each set sent through it reports back through setResult.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * Most recent query thread; each startQueryThread call replaces the reference without waiting
     * for the previous thread.
     */
    private Thread queryThread = null;
    /**
     * Lock held for the whole body of run. Several query threads can exist at once, since combo
     * changes, Refresh and set results each start one, and this lock makes them clear and fill the
     * table one after another instead of interleaving rows.
     */
    private final Object queryLock = new Object();
    /**
     * Dialog for the ACL screen, created in customInit; aclBtn_actionPerformed empties and refills
     * its content on every press.
     */
    JDialog aclDlg = null;

    // OIDs polled for the VC to VLAN table
    private String[] queryOIDList = {".1.3.6.1.4.1.3646.1300.6.11.1.1.6", ".1.3.6.1.4.1.3646.1300.6.11.1.1.3",
            ".1.3.6.1.4.1.3646.1300.6.11.1.1.7", ".1.3.6.1.4.1.3646.1300.6.11.1.1.8",
            ".1.3.6.1.4.1.3646.1300.6.11.1.1.9", ".1.3.6.1.4.1.3646.1300.6.11.1.1.10",
            ".1.3.6.1.4.1.3646.1300.6.11.1.1.11", ".1.3.6.1.4.1.3646.1300.6.11.1.1.13"};
    /**
     * True while an OAM loopback test is outstanding. oamTest sets it before sending the test set,
     * and setResult uses it to show the test outcome and re-enable the OAM dialog instead of
     * refreshing the table.
     */
    private boolean isOAMTest = false;

    /**
     * Values for actionType. okCfgBtn's worker calls add() when actionType is 1 and modify() when
     * it is 2; the button handlers assign the literals 1 and 2, which equal these constants.
     */
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    private int actionType = ADD;
    private boolean isQueryEnd = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Main table with twelve columns set up by initTable. Code elsewhere reads cells by position:
     * column 1 is slot-port, 2 VPI, 3 VCI, 4 RFC2684 mode, 6 traffic profile and 9 status.
     */
    SortTable jTable1 = new SortTable();
    /**
     * Static IP range table shown on the Service Type tab, with an IP base in column 0 and a count
     * in column 1; jButton5 allows at most eight rows.
     */
    MultiColorTable jTable2 = new MultiColorTable();
    SortTableModel sortTableModel = null;
    DefaultTableModel defaultTableModel = null;
    JButton exportBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton showBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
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
        Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "Virtual Channel");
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
    JSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1,"VPI");;
    JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1,"VCI");
    JLabel jLabel7 = new JLabel();
        JComboBox pqCb = new JComboBox();
    JLabel jLabel10 = new JLabel();
        JLabel jLabel11 = new JLabel();
        JSpinner vlanidSpin = new NumberJSpinner(1, 1, 4094, 1,"VLAN ID");;
       JSpinner userprSpin = new NumberJSpinner(0, 0, 7, 1,"User Priority");
        GridBagLayout gridBagLayout3 = new GridBagLayout();
    JLabel jLabel12 = new JLabel();
        /**
         * Offers 1 to 16 and then 32, 40, 48, 56 and 64. add, modify and okCfgBtn parse the
         * selected text as the MAC limit, and the IP amount of the chosen service type may not
         * exceed it.
         */
        JComboBox macCountCB = new JComboBox();
        /**
         * Configuration dialog shared by Add, Modify, Detail and double-click; this and the dialog
         * fields below stay null until customInit creates them.
         */
        JDialog cfgDlg = null;
    JDialog ispDlg = null;
    JDialog profileDlg = null;
    JDialog ipaDlg = null;
    JDialog oamDlg = null;
    /**
     * Viewer for one IP traffic profile. jbInit hides its OK button and disables its editors, so
     * the panel only displays what jButton1_actionPerformed loads into it.
     */
    XDSLIPTrafficProfile profilePanel = new XDSLIPTrafficProfile();
    JButton refreshBtn = new JButton();
        JPanel jPanel8 = new JPanel();
        JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    /**
     * Top selectors: jComboBox1 holds a single shelf "1" and is hidden by customInit, jComboBox2
     * holds cards 1 to 4 and jComboBox3 ports 1 to 48. Their indices plus one give the slot and
     * port that run() turns into an ifIndex.
     */
    JComboBox jComboBox1 = new JComboBox();
       JComboBox jComboBox2 = new JComboBox();
        JComboBox jComboBox3 = new JComboBox();
        FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Next-hop names loaded from the device by addBtn's worker and by refreshdlg; add and modify
     * send the selected name only in routed mode.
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
    JSpinner jSpinner1 = new NumberJSpinner(1, 0, 4094, 1, "VLAN ID");
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel16 = new JLabel();
    CustomIPAddressField ipAddressField1 = new CustomIPAddressField();
    JTextField jTextField1 = new JTextField();
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6, "Next-hop Information");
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
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4, "Virtual Channel");
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border9 = new TitledBorder(border8, "Loopback OAM Cell Type");
    GridLayout gridLayout1 = new GridLayout();
    JLabel jLabel17 = new JLabel();
    JLabel jLabel18 = new JLabel();
    JTextField jTextField2 = new JTextField();
    JTextField jTextField3 = new JTextField();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    JButton testBtn = new JButton();
    JButton jButton6 = new JButton();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
        ButtonGroup buttonGroup1 = new ButtonGroup();
        GridBagLayout gridBagLayout8 = new GridBagLayout();
    JButton oamTestBtn = new JButton();
    JButton aclBtn = new JButton();
    JButton commitBtn = new JButton();
    JPanel jPanel9 = new JPanel();
    JLabel jLabel19 = new JLabel();
    JLabel jLabel20 = new JLabel();
    JLabel jLabel21 = new JLabel();
    /**
     * Service type selector. The item index plus one is written as the service type value, and
     * run() maps the value back to the same labels: 1 PPPoE, 2 DHCP, 3 PPPoE + DHCP, 4 Static IP,
     * 5 PPPoE + Static IP, 6 Transparent.
     */
    JComboBox jComboBox4 = new JComboBox();
    /**
     * DHCP IP limit. It is the IP count for the two DHCP service types and is sent as the count
     * column in every add and modify, whatever the type.
     */
    JSpinner jSpinner2 = new NumberJSpinner(1, 1, 64, 1, "IP Count");
    JLabel jLabel22 = new JLabel();
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel16 = new JPanel();
    JLabel jLabel23 = new JLabel();
    JLabel jLabel24 = new JLabel();
    JRadioButton jRadioButton6 = new JRadioButton();
    JRadioButton jRadioButton7 = new JRadioButton();
    ButtonGroup buttonGroup3 = new ButtonGroup();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    GridBagLayout gridBagLayout10 = new GridBagLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    JButton jButton2 = new JButton();
    JButton jButton5 = new JButton();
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
     * Base address entered in the IP range dialog; jButton8 validates it and expands it with
     * jSpinner3's count.
     */
    CustomIPAddressField customIPAddressField = new CustomIPAddressField();
    /**
     * Count of consecutive addresses in the IP range dialog, counted upward from
     * customIPAddressField's last octet.
     */
    NumberJSpinner jSpinner3 = new NumberJSpinner(1, 1, 64, 1, "");
    Border border12 = BorderFactory.createEmptyBorder();
    Border border13 = new TitledBorder(border12, "IP Address Range");
    Border border14 = BorderFactory.createEmptyBorder();
    Border border15 = new TitledBorder(border14, "IP Address Range");
    /**
     * Mode of the IP range dialog: jButton5 sets "add", jButton2 sets "modify", and jButton8
     * resets it to the empty string after applying the range.
     */
    private String mdifyOradd = "";
    Border border16 = BorderFactory.createEmptyBorder();
    Border border17 = new TitledBorder(border16, "IP Address Range");
    Border border18 = BorderFactory.createCompoundBorder(border17, border1);
    Border border19 = BorderFactory.createEmptyBorder();
    GridBagLayout gridBagLayout11 = new GridBagLayout();
    JLabel jLabel27 = new JLabel();
    /**
     * Client limit, enabled only for the Transparent service type, where okCfgBtn uses it as the
     * IP amount and add and modify use it as the entry count.
     */
    JSpinner jSpinner4 = new NumberJSpinner(1, 1, 64, 1, "Client Limit");
      GridBagLayout gridBagLayout9 = new GridBagLayout();


	/**
	 * Builds the components with no applet, so jbInit creates the SNMP helper with a null applet;
	 * main uses this form. An exception from jbInit is printed and the constructor returns
	 * normally.
	 */
	public VCtoVLAN_Screen() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Builds the components with the given applet, which jbInit passes to the SNMP helper and
	 * which the ACL and commit handlers pass on to the screens they open.
	 */
	public VCtoVLAN_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

  // Builds the main panel and its config, next-hop, OAM and IP dialog panels, wires their listeners and sets up SNMP access.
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
    // Delete, Modify and Detail start disabled; jTable1_focusGained enables them, together with
    // ACL and VC OAM Test, once a row is selected.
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
    // Every selection change of the RFC2684 mode runs rfc2684modeCb_itemStateChanged, which
    // rearranges tabs and resets the service type; refreshdlg relies on this by setting the mode
    // before it sets the service type.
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
    refreshBtn.addKeyListener(new VCtoVLAN_Screen_refreshBtn_keyAdapter(this,this));
    refreshBtn.addActionListener(new VCtoVLAN_Screen_refreshBtn_actionAdapter(this));
    jLabel13.setText("Port: ");
    jLabel14.setText("Slot: ");
    jLabel15.setText("Shelf: ");
    jPanel8.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jComboBox1.setPreferredSize(new Dimension(100, 24));
    jComboBox1.addItem("1");
    jComboBox1.setEnabled(false);
    jComboBox1.setMinimumSize(new Dimension(100, 24));
    jComboBox3.setMinimumSize(new Dimension(100, 24));
    jComboBox3.setPreferredSize(new Dimension(100, 24));
    // Adds Port objects 1 to 48, so index i holds port i+1; customInit and run() depend on that
    // offset.
    for (int i = 1; i <49; i++){
      jComboBox3.addItem(new Port(i));
    }
    jComboBox2.setMinimumSize(new Dimension(100, 24));
    jComboBox2.setPreferredSize(new Dimension(100, 24));
    // Adds Card objects 1 to 4 in the same order as slotCb, which lets addBtn and refreshdlg copy
    // the selected index from one combo box to the other.
    for (int i = 1; i <=4; i++){
      jComboBox2.addItem(new Card(i));
    }
    jButton1.setText("Detail");
    jButton1.addActionListener(new VCtoVLAN_Screen_jButton1_actionAdapter(this));
    ispPanel.setLayout(borderLayout5);
    jPanel11.setLayout(gridBagLayout5);
    jPanel12.setBorder(border1);
    jPanel12.setLayout(flowLayout2);
    jButton3.setText("Close");
    jButton3.addKeyListener(new VCtoVLAN_Screen_jButton3_keyAdapter(this,this));
    jButton3.addActionListener(new VCtoVLAN_Screen_jButton3_actionAdapter(this));
    jSpinner1.setPreferredSize(new Dimension(100, 24));
    // The next-hop VLAN ID is display-only; jButton4_actionPerformed fills it from the device.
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
    testBtn.addKeyListener(new VCtoVLAN_Screen_testBtn_keyAdapter(this,this));
    testBtn.addActionListener(new VCtoVLAN_Screen_testBtn_actionAdapter(this));
    jButton6.setText("Cancel");
    jButton6.addKeyListener(new VCtoVLAN_Screen_jButton6_keyAdapter(this,this));
    jButton6.addActionListener(new VCtoVLAN_Screen_jButton6_actionAdapter(this));
    oamTestBtn.setText("VC OAM Test");
    oamTestBtn.addKeyListener(new VCtoVLAN_Screen_oamTestBtn_keyAdapter(this,this));
    oamTestBtn.addActionListener(new VCtoVLAN_Screen_oamTestBtn_actionAdapter(this));
    // OAM test and ACL act on the selected row, so they start disabled like the other row buttons.
    oamTestBtn.setEnabled(false);
    jTable1.addMouseListener(new VCtoVLAN_Screen_jTable1_mouseAdapter(this,this));
    jTable2.addMouseListener(new VCtoVLAN_Screen_jTable2_mouseAdapter(this,this));
    aclBtn.setText("ACL");
    aclBtn.addKeyListener(new VCtoVLAN_Screen_aclBtn_keyAdapter(this,this));
    aclBtn.setEnabled(false);
    aclBtn.addActionListener(new VCtoVLAN_Screen_aclBtn_actionAdapter(this));
    jPanel8.setBorder(border1);
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(
        new VCtoVLAN_Screen_commitBtn_keyAdapter(this, this));
    commitBtn.addActionListener(
        new VCtoVLAN_Screen_commitBtn_actionAdapter(this));
    jPanel9.setBorder(border1);
    jPanel9.setLayout(gridBagLayout9);
    jLabel19.setText("Service Type: ");
    jLabel20.setText("DHCP IP Limit: ");
    jLabel21.setText("Static IP's Base / Limit: ");
    // Changing the service type runs jComboBox4_actionPerformed, which enables the spinners, range
    // buttons and range table that fit the chosen type.
    jComboBox4.addActionListener(
        new VCtoVLAN_Screen_jComboBox4_actionAdapter(this));
    jLabel22.setText("Administrative State: ");
    jRadioButton4.setText("Enable");
    jRadioButton5.setText("Disable");
    jRadioButton5.addActionListener(
        new VCtoVLAN_Screen_jRadioButton5_actionAdapter(this));
    jPanel16.setLayout(gridBagLayout10);
    jLabel23.setText("Next-hop Name:");
    jLabel24.setText("Non-aged:");
    jRadioButton6.setText("Enable");
    jRadioButton7.setText("Disable");
    jPanel16.setBorder(border1);
    jButton2.setText("Modify");
    jButton2.addActionListener(
        new VCtoVLAN_Screen_jButton2_actionAdapter(this));
    jButton5.setText("Add");
    jButton5.addActionListener(
        new VCtoVLAN_Screen_jButton5_actionAdapter(this));
    jButton7.setText("Delete");
    jButton7.addActionListener(
        new VCtoVLAN_Screen_jButton7_actionAdapter(this));
    ipaDlgPanel.setLayout(borderLayout6);
    jPanel17.setBorder(BorderFactory.createEtchedBorder());
    jPanel17.setLayout(gridBagLayout11);
    jPanel18.setBorder(BorderFactory.createEtchedBorder());
    jButton8.setText("OK");
    jButton8.addActionListener(
        new VCtoVLAN_Screen_jButton8_actionAdapter(this));
    jButton9.setText("Cancel");
    jButton9.addActionListener(
        new VCtoVLAN_Screen_jButton9_actionAdapter(this));
    jLabel25.setText("Count:");
    jLabel26.setText("IP Base:");
    customIPAddressField.setText("jFormattedTextField1");
    jTable2.addFocusListener(
        new VCtoVLAN_Screen_jTable2_focusAdapter(this));
    jLabel27.setText("Client Limit:");
    
    // Builds the button bar in display order: Refresh, Add, Modify, Delete, Detail, ACL, VC OAM
    // Test, Commit, Export.
    jPanel2.add(refreshBtn, null); 
    jPanel2.add(addBtn);
    jPanel2.add(modifyBtn); 
    this.add(jPanel1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(deleteBtn); 
    jPanel2.add(showBtn); 
    jPanel2.add(aclBtn);   
    jPanel2.add(oamTestBtn); 
    jPanel2.add(commitBtn); 
    jPanel2.add(exportBtn); 
    this.add(jPanel8, BorderLayout.NORTH);
    jPanel8.add(jLabel15); 
    jPanel8.add(jComboBox1); 
    jPanel8.add(jLabel14); 
    jPanel8.add(jComboBox2); 
    jPanel8.add(jLabel13);
    jPanel8.add(jComboBox3); 
    jPanel4.add(okCfgBtn);
    jPanel4.add(cancelBtn);
    cfgPanel.add(jPanel4, BorderLayout.SOUTH);
    // Tabs start as IP Traffic Profile, 802.1Q / 1P and MAC Control; Service Type and Next-hop are
    // appended further down. Index 0 stays the IP Traffic Profile tab through every later
    // rearrangement, which is why the handlers select index 0.
    cfgPanel.add(jTabbedPane1, BorderLayout.CENTER);
    cfgPanel.add(jPanel3, BorderLayout.NORTH);  
    jTabbedPane1.add(jPanel5, "IP Traffic Profile");
    jTabbedPane1.add(jPanel6, "802.1Q / 1P");
    jTabbedPane1.add(jPanel7, "MAC Control");
    jPanel6.add(jLabel10, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 30, 0, 0), 0, 0));
    jPanel6.add(jLabel11, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 30, 15, 0), 0, 0));
    jPanel6.add(vlanidSpin, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 60, 0, 60), 0, 0));
    jPanel6.add(userprSpin, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 60, 15, 60), 0, 0));
    jPanel5.add(pqCb,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(54, 11, 47, 0), 122, 0));
    jPanel5.add(jButton1, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
    		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(54, 17, 47, 23), 0, 0));
    jPanel5.add(jLabel7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
    		  ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(54, 23, 47, 0), 16, 0));
    jPanel12.add(jButton3); 
    ispPanel.add(jPanel11, BorderLayout.CENTER); 
    ispPanel.add(jPanel12, BorderLayout.SOUTH); 
    jTabbedPane1.add(jPanel9, "Service Type");
    jPanel11.add(jLabel9,                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(45, 15, 0, 26), 0, 0));
    jPanel11.add(jTextField1,             new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(45, 48, 0, 30), 136, -2));
    jPanel11.add(jLabel8,                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(34, 15, 0, 0), 0, 0));
    jPanel11.add(jLabel16,                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(29, 15, 60, 12), 0, 0));
    jPanel11.add(ipAddressField1,              new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(30, 48, 0, 30), 136, 0));
    jPanel11.add(jSpinner1,                new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(25, 48, 60, 30), 136, 0));
    oamPanel.add(jPanel10, BorderLayout.SOUTH);
    jPanel10.add(testBtn); 
    jPanel10.add(jButton6); 
    oamPanel.add(jPanel13, BorderLayout.CENTER);
    jPanel13.add(jPanel15, null); 
    jPanel13.add(jPanel14, null); 
    jPanel15.add(jLabel17,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 46, 0, 0), 0, 0));
    jPanel15.add(jLabel18,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(26, 46, 21, 0), 0, 0));
    jPanel15.add(jTextField3,        new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(23, 49, 21, 68), 203, 0));
    jPanel15.add(jTextField2,     new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 49, 0, 68), 203, 0));
    // Replaces the next-hop VLAN spinner's model with a rollover model covering 0 to 4094.
    jSpinner1.setModel(new RolloverSpinnerNumberModel(0,0,4094,1));
    buttonGroup1.add(jRadioButton1);
    jPanel14.add(jRadioButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(31, 49, 44, 0), 0, 0));
    jPanel14.add(jRadioButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
    		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(31, 38, 44, 0), 0, 0));
    jPanel14.add(jRadioButton3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
    		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(31, 37, 44, 71), 0, 0));
    buttonGroup1.add(jRadioButton2);
    buttonGroup1.add(jRadioButton3);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jTextField2.setEditable(false);
    jTextField3.setEditable(false);
    // Item order is fixed: add, modify, okCfgBtn, refreshdlg and jComboBox4_actionPerformed all
    // branch on these indices 0 to 5.
    jComboBox4.addItem("PPPoE");
    jComboBox4.addItem("DHCP");
    jComboBox4.addItem("PPPoE + DHCP");
    jComboBox4.addItem("Static IP");
    jComboBox4.addItem("PPPoE + Static IP");
    jComboBox4.addItem("Transparent");
    buttonGroup2.add(jRadioButton4);
    jPanel3.add(jLabel1,                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 30, 0, 80), 0, 0));
    jPanel3.add(jLabel2,                 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 87), 0, 0));
    jPanel3.add(jLabel3,                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 86), 0, 0));
    jPanel3.add(jLabel4,                  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 90), 0, 0));
    jPanel3.add(jLabel5,               new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 30, 0, 89), 0, 0));
    jPanel3.add(jLabel6,              new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 22), 0, 0));
    jPanel3.add(shelfCb,                 new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 38, 0, 60), 117, 0));
    jPanel3.add(slotCb,                 new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 117, 0));
    jPanel3.add(portCb,                new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 117, 0));
    jPanel3.add(rfc2684modeCb,               new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 117, 0));
    jPanel3.add(jLabel22,                 new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 17, 0), 0, 0));
    jPanel3.add(jRadioButton4,                 new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 38, 17, 0), 0, 0));
    jPanel3.add(jRadioButton5,                 new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 0, 17, 67), 0, 0));
    jPanel3.add(vpiSpin,              new GridBagConstraints(1, 3, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 119, 0));
    jPanel3.add(vciSpin,              new GridBagConstraints(1, 4, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 38, 0, 60), 112, 0));
    buttonGroup2.add(jRadioButton5);
    jTabbedPane1.add(jPanel16, "Next-hop");
    buttonGroup3.add(jRadioButton6);
    buttonGroup3.add(jRadioButton7);
    jPanel7.add(jRadioButton6, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(35, 50, 40, 0), 0, 0));
    jPanel7.add(jLabel24, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(39, 37, 40, 11), 0, 0));
    jPanel7.add(jLabel12, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(47, 37, 0, 0), 2, 0));
    jPanel7.add(jRadioButton7, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(35, 25, 40, 72), 0, 0));
    jPanel7.add(macCountCB, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0
		    ,	GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(47, 50, 0, 108), 92, 0));
    jPanel16.add(jButton4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
    		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(65, 24, 79, 27), 0, 0));
    jPanel16.add(jLabel23,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
    		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(65, 18, 79, 0), 0, 0));
    jPanel16.add(ispCb, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
    		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(65, 22, 79, 0), 111, 0));
    ipaDlgPanel.add(jPanel18, BorderLayout.SOUTH);
    jPanel18.add(jButton8);
    jPanel18.add(jButton9);
    ipaDlgPanel.add(jPanel17, BorderLayout.CENTER);
    jPanel17.add(jLabel26, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(60, 45, 0, 10), 0, 0));
    jPanel17.add(jLabel25, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 45, 53, 0), 0, 0));
    jPanel17.add(customIPAddressField,     new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(60, 37, 0, 56), -166, -29));
    jPanel17.add(jSpinner3,     new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(24, 37, 53, 56), 60, 0));
    jScrollPane2.getViewport().add(jTable2);   
    jPanel9.add(jLabel19,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(63, 10, 0, 52), 0, 0));
    jPanel9.add(jLabel20,                 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 10, 0, 42), 0, 0));
    jPanel9.add(jLabel21, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 10, 9, 0), 0, 0));
    jPanel9.add(jComboBox4,        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(63, 13, 0, 0), 62, 0));
    jPanel9.add(jButton2, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 21, 0, 29), 0, 0));
    jPanel9.add(jButton7, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 20, 41, 29), 0, 0));
    jPanel9.add(jLabel27,      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 10, 0, 42), 20, 0));
    jPanel9.add(jSpinner4, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                                  ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 13, 0, 0), 157, 0));
    jPanel9.add(jSpinner2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                  ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 13, 0, 0), 142, 0));
    jPanel9.add(jButton5, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 21, 0, 29), 14, 0));
    jPanel9.add(jScrollPane2,             new GridBagConstraints(1, 3, 1, 3, 1.0, 0.0
                                                                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(15, 13, 41, 0), -268, -300));
    // The profile viewer's cancel button becomes Close and only hides profileDlg; with OK hidden
    // and the editors disabled, the viewer cannot change the profile.
    profilePanel.cancelBtn.setText("Close");
    profilePanel.cancelBtn.addActionListener(
		    new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					profileDlg.setVisible(false);
				}
    });
    profilePanel.okBtn.setVisible(false);
    profilePanel.jSpinner1.setEnabled(false);
    profilePanel.jComboBox1.setEnabled(false);
    profilePanel.jComboBox2.setEnabled(false);
    profilePanel.jComboBox3.setEnabled(false);
    // initTable attaches renderers, which needs the model in place first; both tables are ready
    // before the first query fills jTable1.
    initTable(jTable1);
    initTable1(jTable2);
    // Every item is numeric text because add, modify and okCfgBtn parse the selection with
    // Integer.parseInt.
    for (int i=1;i<=16;i++)
      macCountCB.addItem(""+i);
    macCountCB.addItem("32");
    macCountCB.addItem("40");
    macCountCB.addItem("48");
    macCountCB.addItem("56");
    macCountCB.addItem("64");
    // Fonts are applied to each dialog panel separately because those panels are not inside this
    // component's hierarchy; customInit later puts them into their own dialogs.
    UIUtil.setAllComponentFont(this);
	UIUtil.setAllComponentFont(cfgPanel);
	UIUtil.setAllComponentFont(ispPanel);
	UIUtil.setAllComponentFont(oamPanel);
	UIUtil.setAllComponentFont(ipaDlgPanel);

    // The helper is created after the components exist; registering this panel as its config
    // result listener sends every set result to setResult.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

    /**
     * Places a panel in a modal dialog; pack lays it out and the fixed 350 by 450 size then
     * replaces the packed size. customInit uses it for the profile viewer.
     */
    void initCfgDialog(JDialog profileDlg, JPanel profilePanel){
    	profileDlg.getContentPane().add(profilePanel);
    	profileDlg.setModal(true);
    	profileDlg.pack();
    	profileDlg.setSize(350, 450);       
    }
    /**
     * Puts the IP range panel into a modal 360 by 300 dialog. Being modal, setVisible(true) in
     * jButton5 and jButton2 returns only after OK or Cancel disposes it.
     */
    void initIpaDlg(JDialog ipaDlg, JPanel panel){
    	ipaDlg.getContentPane().add(panel);
  	   	ipaDlg.setModal(true);
  	   	ipaDlg.pack();
  	   	ipaDlg.setSize(360, 300);        
    }
    /**
     * Makes the OAM dialog modal and sizes it; customInit adds oamPanel before calling this so
     * pack has content to lay out.
     */
    void initoamDlg(){
    	oamDlg.setModal(true);
     	oamDlg.pack();
     	oamDlg.setSize(400, 350);
    
    }
    /**
     * Adds the next-hop panel to ispDlg and makes it a modal 400 by 350 dialog.
     */
    void initispDlg(){
    	ispDlg.getContentPane().add(ispPanel);
    	ispDlg.setModal(true);
    	ispDlg.pack();
    	ispDlg.setSize(400, 350);
    }
    /**
     * Sets up the configuration dialog and fills its shelf, port, slot and RFC2684 mode lists.
     * Each call appends items, so customInit calls it once.
     */
    void initCfgDialog(){
 	   cfgDlg.getContentPane().add(cfgPanel);
	   cfgDlg.setModal(true);
	   cfgDlg.pack();
	   cfgDlg.setSize(500, 650);

       shelfCb.addItem("1");
       shelfCb.setEnabled(false);

       // Ports and cards are added in the same order as the top selectors so that addBtn and
       // refreshdlg can copy a selected index across.
       for(int i = 1; i < 49; i++){
         portCb.addItem(new Port(i));
       }

       for(int i = 1; i <= 4; i++){
         slotCb.addItem(new Card(i));
       }

       // Index 0 is bridged and 1 routed. add and modify send encapsulation 2 for index 0 and 1
       // otherwise, the same values run() maps back to bridged and routed.
       rfc2684modeCb.addItem("bridged");
       rfc2684modeCb.addItem("routed");
       jRadioButton4.setSelected(true);

    }

    /**
     * Gives the range table two columns; okCfgBtn, add, modify and jButton8 parse the Count column
     * as an int, so each row holds an IP text and a count text.
     */
    private void initTable1(MultiColorTable jTable2) {
        String[] columns = {
                "IP base", "Count"};

        defaultTableModel = new DefaultTableModel(columns, 0) {
        };
        jTable2.setModel(defaultTableModel);
    }

    /**
     * initialize all table object
      @param table SortTable
     */
    void initTable(SortTable table) {
        // Column positions matter: run() fills rows by index and other handlers read cells 1, 2,
        // 3, 4, 6 and 9 by number.
        String[] columns = {"No.", "Slot-Port", "VPI", "VCI", "RFC2684 Mode", "VLAN / Next-hop Name",
        		            "IP Traffic Profile", "Configured Service Type", "Base IP / Count", "Status", "Service Type Control", "Run-Time Server Type"};


        // Model that reports every column as String, refuses edits and serves names from its own
        // array, which holds the same twelve names.
        sortTableModel = new SortTableModel(columns, 0) {

            final String columnName[] = {"No.", "Slot-Port", "VPI", "VCI", "RFC2684 Mode", "VLAN / Next-hop Name",
		            "IP Traffic Profile", "Configured Service Type", "Base IP / Count", "Status", "Service Type Control", "Run-Time Server Type"};

            public Class getColumnClass(int columnIndex){
                return String.class;
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                  return false;
            }

            public String getColumnName(int i){
                return columnName[i];
            }

        };
        // The model is given to the SortTable both as its sort model and as its table model.
        table.setSortTableModel(sortTableModel);
        table.setModel(sortTableModel);
        // Renderers are attached after setModel, because the column model has columns only then.
        // Column 9, Status, gets AdminStatusCellRenderer and the rest MultiColorTableCellRenderer.
        for(int i = 0; i < jTable1.getColumnCount(); i++) {
        	if(i == 9) {
        		jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
        		continue;
        	}

        	jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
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
        
        // Base IP / Count is squeezed to width 0: it stays in the model and in exports but takes
        // no space on screen.
        jTable1.getColumn("Base IP / Count").setMinWidth(0);
        jTable1.getColumn("Base IP / Count").setMaxWidth(0);
        jTable1.getColumn("Base IP / Count").setPreferredWidth(0);
       
	}

    public void setBusyCursor(){
         setCursor(UIUtil.getBusyCursor());
    }

    /**
     * Also resets cfgPanel's cursor, because add, modify, refreshdlg and addBtn's worker set a
     * busy cursor on that panel.
     */
    public void setNormalCursor(){
         setCursor(UIUtil.getNormalCursor());
         cfgPanel.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * enable/disable button
     * @param enabled boolean
     */
    public void setBtnState(boolean enabled){
        // Switches all nine buttons together. Callers that finish work re-enable only some of
        // them; the row buttons come back through jTable1_focusGained.
        showBtn.setEnabled(enabled);
        modifyBtn.setEnabled(enabled);
        deleteBtn.setEnabled(enabled);
        addBtn.setEnabled(enabled);
        oamTestBtn.setEnabled(enabled);
        aclBtn.setEnabled(enabled);
        refreshBtn.setEnabled(enabled);
        exportBtn.setEnabled(enabled);
        commitBtn.setEnabled(enabled);
    }


    /**
     * Empties the main table. run calls it before refilling, and add and modify call it before
     * sending a set, so the table stays empty until the next query fills it.
     */
    public void clearScreen(){
        ((DefaultTableModel) jTable1.getModel() ).setRowCount(0);
    }

    /**
     * Must be called before customInit, which parses cardIndex and portIndex from these
     * properties.
     */
    public void setProperties(Properties properties) {
        props = properties;
        po.setParameters(properties);
    }

    /**
     * initialize table an inner data
     *
     * @param applet Applet
     */
    public void customInit(Applet applet) {
        // Hides the shelf controls; the shelf is fixed at 1 in every ifIndex this screen builds.
        jLabel1.setVisible(false);
        shelfCb.setVisible(false);
        jComboBox1.setVisible(false);
        jLabel15.setVisible(false);

        // Connection parameters reach the helper here, before the first query started at the end
        // of this method.
        miniDslamUtil.setParameterObject(po);        

        // The ACL, configuration and OAM dialogs are owned by this panel's frame; the next-hop,
        // profile and IP range dialogs are owned by the configuration dialog's frame.
        aclDlg = new JDialog(UIUtil.getFrame(this));
        cfgDlg = new JDialog(UIUtil.getFrame(this));

        ispDlg = new JDialog(UIUtil.getFrame(cfgDlg));
        profileDlg = new JDialog(UIUtil.getFrame(cfgDlg));
        ipaDlg = new JDialog(UIUtil.getFrame(cfgDlg));       
        oamDlg = new JDialog(UIUtil.getFrame(this));
        
        // The dialogs must exist before these helpers fill and size them, so creation comes first.
        initCfgDialog(profileDlg, profilePanel);
        initIpaDlg(ipaDlg, ipaDlgPanel);
        initCfgDialog();

        
        oamDlg.getContentPane().add(oamPanel,BorderLayout.CENTER);
        initispDlg();
        ispDlg.getContentPane().add(ispPanel,BorderLayout.CENTER);
        ispDlg.getContentPane().add(ispPanel,BorderLayout.CENTER);
        initoamDlg();

        // Integer.parseInt throws for a missing or non-numeric property, so both keys must be
        // present. Example: cardIndex 3 and portIndex 12 select slot index 2 and port index 11.
        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        portIndex = Integer.parseInt(props.getProperty("portIndex"));
        if (cardIndex >= 1 && cardIndex <= 4) {
            jComboBox2.setSelectedIndex(cardIndex - 1);
        } else {
            jComboBox2.setSelectedIndex(0);
        }

        if (portIndex >= 1 && portIndex <= 48) {
            jComboBox3.setSelectedIndex(portIndex - 1);
        } else {
            jComboBox3.setSelectedIndex(0);
        }
        // Listeners are attached only now, so the preselection above starts no extra queries;
        // startQueryThread then runs the first one.
        jComboBox2.addActionListener(action1);
        jComboBox3.addActionListener(action2);

        startQueryThread();
    }

    /**
     * stop thread and release used resource
     */
    public void destroy() {
        // Listeners are removed first so no event can start a new query while the thread is
        // stopped and the SNMP helper is released.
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
     * start background thread to get data
     *
     */
    public void startQueryThread() {
        // Clears any earlier stop request and starts a fresh thread running run(). An older thread
        // is not stopped; if it still holds queryLock, the new one waits and then clears and
        // refills the table.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * stop background thread if it is not end yet
     *
     */
    public void stopQueryThread() {
        // Interrupts the thread and drops the reference. run() reads isThreadStop only once,
        // before its queries, so a query already in progress goes on to fill the table.
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }

        queryThread = null;
    }


    /**
     *  The background thread which is used as query snmp status and set to screen
     */
    public void run() {
      // The whole body runs under queryLock, so overlapping refreshes complete one at a time; the
      // early returns inside the block release the lock as well.
      synchronized (queryLock) {
	dhcpEnable = true;
        pppoeEnable = true;
        // Buttons stay disabled while the query runs; the end of run() re-enables Refresh, Add,
        // Export and Commit, while the row buttons wait for a selection.
        setBusyCursor();
        setBtnState(false);
        clearScreen();

        // results records whether the table query failed without an error text; both values lead
        // to the same button state at the end.
        final int noneList = 0;
	final int checkError  = 1;
        int results = noneList;

        String[] branchOIDs = new String[queryOIDList.length];

        // The ifIndex is built from shelf 1 and the 1-based slot and port of the top selectors.
        // Appending it to each column OID limits the multi-row query to this port's virtual
        // channels.
        String ifIndex = IfIndex.SSPtoIfIndex("1", Integer.toString(jComboBox2.getSelectedIndex()+1), Integer.toString(jComboBox3.getSelectedIndex()+1));
        for (int i = 0; i < branchOIDs.length; i++) {
            branchOIDs[i] = queryOIDList[i] + "." + ifIndex;
        }


        try {
            if( isThreadStop ){
                setNormalCursor();
                return;
            }
       

            // Returns one row per virtual channel, with columns in queryOIDList order: 0 RFC2684
            // mode, 1 VLAN ID, 2 next-hop name, 3 profile, 4 service type, 5 base IP, 6 count, 7
            // admin status.
            Object varResult = miniDslamUtil.queryValues(branchOIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            //service status
            Object adminStatus = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.1.11.1.15." +
                IfIndex.SSPtoPhysicalIndex("1", Integer.toString(jComboBox2.getSelectedIndex()+1), "0"), null, SNMPUtil.QUERY_TYPE_MULTI);


            // On a failed table query the user sees the timeout or the helper's error text. With
            // an error text the thread returns, leaving only Refresh enabled; without one it
            // records checkError and carries on to the row building below.
            if (varResult == null ||
                varResult instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode()
                    == SNMPUtil.TIMEOUT
                    ) {
                      SNMPUtil.showStatus(UIUtil.getFrame(this),
                                          "Query Result",
                                          "Time out. Maybe device is unreachable or SNMP community is read only.",
                                          JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                                            "Query Result",
                                            miniDslamUtil.getLastErrorString(),
                                            JOptionPane.ERROR_MESSAGE);
                refreshBtn.setEnabled(true);
          	setNormalCursor();
		if (miniDslamUtil.getLastErrorString() != null)
		{
          	    setNormalCursor();
	          return;
	    	}
		results = checkError;
            }


            // admin holds the per-slot control value read above; only its first element is used.
            SnmpVar[] admin = (SnmpVar[]) adminStatus;
            SnmpVarBind[][] varData = (SnmpVarBind[][]) varResult;

            Object[][] rowD = null;

            if(varData != null && varData.length > 0)
            {
                // One cell per table column, twelve in all; cells that no branch sets stay null.
                rowD = new Object[varData.length][jTable1.getColumnCount()];

                for (int i = 0; i < rowD.length; i++) {
                    // Column 7 holds the admin status: "1" shows Enable, any other value Disable.
                    if(varData[i][7].getVariable().toString().equals("1")) {
                        rowD[i][9] = "Enable";
                    }
                    else {
                        rowD[i][9] = "Disable";
                    }

                  // Numbers rows from the current row count; since each row is added at the end of
                  // its iteration, the rows read 1, 2, 3 in query order.
                  rowD[i][0] = String.valueOf(jTable1.getRowCount() + 1);

                  // The instance OID's arcs: the column prefix has 13 arcs, so arc 13 is the
                  // ifIndex and arcs 14 and 15 are the VPI and VCI. Example: a row ending in
                  // .<ifIndex>.0.35 gives VPI 0 and VCI 35.
                  int[] oidx = varData[i][0].getObjectID().toIntArray();
	          // The slot-port text drops the first two characters of the converted ifIndex;
	          // delete, modify, oamTest and the ACL handler prepend "1-" to turn it back into an
	          // ifIndex.
	          rowD[i][1] = IfIndex.IfIndextoS_S_P(String.valueOf(oidx[13])).substring(2);
                  // If the OID carries no VPI and VCI arcs, both cells show 1.
                  if(oidx.length <= 15) {
		      	rowD[i][2] = "1";
     		      	rowD[i][3] = "1";
		  }
		  else {
     		      rowD[i][2] = String.valueOf(oidx[14]);
                      rowD[i][3] = String.valueOf(oidx[15]);
		  }

	          // Mode "1" is shown as routed with the next-hop name in the VLAN / Next-hop column,
	          // "2" as bridged with the VLAN ID there; any other value leaves both cells empty.
	          if(varData[i][0].getVariable().toString().equals("1"))
	          {
		    rowD[i][4] = "routed";
	            rowD[i][5] = varData[i][2].getVariable().toString();
	          }
	          else if(varData[i][0].getVariable().toString().equals("2"))
	          {
		  	rowD[i][4] = "bridged";
		        rowD[i][5] = varData[i][1].getVariable().toString();
	          }

	          rowD[i][6] = varData[i][3].getVariable().toString();

	          // Maps the configured service type number to its label, the same mapping that
	          // jComboBox4's index plus one produces when the value is written.
	          if(varData[i][4].getVariable().toString().equals("0"))
	          {
	                rowD[i][7] = "Unknow";
	          }
	          else if(varData[i][4].getVariable().toString().equals("1"))
	          {
	                rowD[i][7] = "PPPoE";
			pppoeEnable = false;
	          }
	          else if(varData[i][4].getVariable().toString().equals("2"))
	          {
	                rowD[i][7] = "DHCP";
			dhcpEnable = false;
	          }
	          else if(varData[i][4].getVariable().toString().equals("3"))
	          {
	                rowD[i][7] = "PPPoE + DHCP";
	          }
	          else if(varData[i][4].getVariable().toString().equals("4"))
	          {
	                rowD[i][7] = "Static IP";
	          }
	          else if(varData[i][4].getVariable().toString().equals("5"))
	          {
	                rowD[i][7] = "PPPoE + Static IP";
	          }
	          else if(varData[i][4].getVariable().toString().equals("6"))
	          {
	                rowD[i][7] = "Transparent";
	          }

               	rowD[i][8] = varData[i][5].getVariable().toString() + " / " + varData[i][6].getVariable().toString();
	          
	          // Service type control applies to all rows of the slot. With "1" the run-time type
	          // equals the configured type; with "2" it becomes Pure-bridge for bridged rows and
	          // Routed for the rest; any other value marks both cells unknown.
	          if(admin[0].toString().equals("1")) {
	        	  rowD[i][10] = "Enable";
	        	  rowD[i][11] = rowD[i][7];
	          }
	        	else if (admin[0].toString().equals("2")) {
	        		rowD[i][10] = "Disable";
	        		if(rowD[i][4].equals("bridged")) {
	        			rowD[i][11] = "Pure-bridge";
	        		}
	        		else {
	        			rowD[i][11] = "Routed";
	        		}	            
	          }
	          else {
	            	rowD[i][10] = "Unkonwn";
	            	rowD[i][11] = "Unkonwn";
	          } 

	          if (rowD != null) {
                      ((DefaultTableModel)jTable1.getModel()).addRow(rowD[i]);
		  }
	      }
	    }
        } catch (Exception ex) {
          ex.printStackTrace();
        }


        // Both outcomes re-enable the same four buttons; the selection-dependent buttons return
        // only through jTable1_focusGained.
        if (results != noneList) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
        else
        {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
         	exportBtn.setEnabled(true);
           commitBtn.setEnabled(true);


	}
        setNormalCursor();
      }
    }

    /**
     * Polls every 250 ms on the calling thread, so callers run off the event thread; okCfgBtn
     * starts a worker for add and modify. It returns false on error, true once wait is cleared,
     * and false once waitTime exceeds SNMPUtil.CONFIGTASK_TIME_OUT. waitTime is the sleep counted
     * before the current poll: 0 on the first poll, 1000 on the fifth.
     */
    boolean waitForResponce() throws InterruptedException{
        int waitTime = 0;
        while(true){
          Thread.sleep(250);
          if(error) return false;
          if(!wait) return true;
          if(waitTime > SNMPUtil.CONFIGTASK_TIME_OUT)
              return false;
          else
              waitTime+=250;
        }
    }

    /**
       * This method will be called when the configuration task is finished.
       *
       * @param event ConfigResultEvent
       */
    public void setResult(ConfigResultEvent event) {
        // Called by the SNMP helper for each finished set. The busy cursor is set first; the Check
        // PVC branch returns with it still set, and the waiting add or modify code restores it.
        Vector resultvector = SNMPUtil.getConfigResult(event);
        setBusyCursor();

        // Results of waited operations: a failure sets error and shows the timeout or the detailed
        // result, a success clears wait. CONFIG_ACTION is reset either way, so the next result
        // that arrives without being re-armed goes to the general branch below.
        if(CONFIG_ACTION.equals("Check PVC"))
        {
            if(!SNMPUtil.isConfigSuccess(resultvector))
            {
                error = true;
                if (SNMPUtil.isTimeOut(resultvector))
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Configuration Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.ERROR_MESSAGE);
                }
                else
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                                                    resultvector);
            }
            else
                wait = false;
            CONFIG_ACTION = "";
            return;
        }

        // General branch: any result outside a PVC check re-enables Add, Refresh, Export and
        // Commit.
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        commitBtn.setEnabled(true);

	// For ordinary sets a failure is reported and the table is refreshed whatever the outcome. In
	// add, modify and delete this branch receives the last, unwaited set, which is what brings the
	// table back after clearScreen.
	if(!isOAMTest)
	{
	    if (!SNMPUtil.isConfigSuccess(resultvector))
	    {
	        if (SNMPUtil.isTimeOut(resultvector))
        	    SNMPUtil.showStatus(UIUtil.getFrame(this),
	                                "Configuration Result",
            	                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                            	    JOptionPane.ERROR_MESSAGE);
	        else
	            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
						    resultvector);
	    }
	    startQueryThread();
	}
	else
	{
	    // For an OAM test the result is the test outcome: failure or success is announced over the
	    // OAM dialog, the flag is cleared and the controls that oamTest disabled are enabled
	    // again.
	    if (!SNMPUtil.isConfigSuccess(resultvector))
        	JOptionPane.showMessageDialog(UIUtil.getWindow(this.oamDlg),
	                                       "ATM F5 OAM-Loopback Test failed!");
	    else
		JOptionPane.showMessageDialog(UIUtil.getWindow(this.oamDlg),
						"ATM F5 OAM-Loopback Test success!");
	    isOAMTest = false;

	    oamDlg.setCursor(UIUtil.getNormalCursor());

            testBtn.setEnabled(true);
            jButton6.setEnabled(true);
            jRadioButton1.setEnabled(true);
            jRadioButton2.setEnabled(true);
            jRadioButton3.setEnabled(true);

	}
        setNormalCursor();
    }


    /**
     * Standalone test window built with the no-argument constructor; this method calls neither
     * setProperties nor customInit, so it does not create the dialogs.
     */
    public static void main(String[] args) {
       JFrame frame = new JFrame();
       frame.setTitle("VC to VLAN Configuration Test");
       frame.setSize(600, 480);
       VCtoVLAN_Screen screen = new VCtoVLAN_Screen();
       frame.getContentPane().add(screen);
       frame.setDefaultCloseOperation(
         javax.swing.WindowConstants.EXIT_ON_CLOSE);

       frame.setVisible(true);
       frame.show ();
       SNMPUtil.initForTest(screen);
   }


   public void showBtn_actionPerformed(ActionEvent e)
   {
       // Opens the configuration dialog read-only: OK hidden, location and VC fields disabled.
       // refreshdlg runs on its own thread to fill the dialog while the modal setVisible call
       // blocks, so the closing setNormalCursor runs only after the dialog is closed.
       setBusyCursor();
       okCfgBtn.setVisible(false);
       cancelBtn.setText("Close");
       cancelBtn.setEnabled(true);
       slotCb.setEnabled(false);
       portCb.setEnabled(false);
       vpiSpin.setEnabled(false);
       vciSpin.setEnabled(false);
      
       // The range table is emptied before refreshdlg walks the device's range rows into it.
       jTabbedPane1.setSelectedIndex(0);
       ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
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

    public void modifyBtn_actionPerformed(ActionEvent e) {
        // Same preparation as the detail view but with OK visible and actionType 2, so OK leads to
        // modify(). Slot, port, VPI and VCI stay disabled because modify() takes them from the
        // selected table row.
        setBusyCursor();
        okCfgBtn.setVisible(true);
        cancelBtn.setText("Cancel");
        okCfgBtn.setEnabled(true);
        cancelBtn.setEnabled(true);
        this.slotCb.setEnabled(false);
        this.portCb.setEnabled(false);
        this.vpiSpin.setEnabled(false);
        this.vciSpin.setEnabled(false);
        this.jTabbedPane1.setSelectedIndex(0);

        ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
        new Thread(new Runnable() {
                   public void run() {
                         refreshdlg();
                   }
            }
        ).start();
        actionType = 2;
        cfgDlg.setTitle("Modify VC-to-VLAN Configuration");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
        setNormalCursor();

    }

    public void addBtn_actionPerformed(ActionEvent e) {

        // Prepares an empty entry: defaults are set, then a worker loads the traffic profile and
        // next-hop lists while the modal dialog is shown. The range Add button stays off until the
        // worker finishes, and is enabled once more after the dialog closes.
        jButton5.setEnabled(false); //when user click add button,disable jButton5(Add). it set to true at last in this funtion.
        cfgPanel.setCursor(UIUtil.getBusyCursor());

        // DHCP limit and client limit restart at 1, and ranges left from an earlier open are
        // cleared.
        jSpinner2.setValue(new Integer(1));
        jSpinner4.setValue(new Integer(1));
        ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
        okCfgBtn.setVisible(true);
        cancelBtn.setText("Cancel");
        okCfgBtn.setEnabled(true);
        cancelBtn.setEnabled(true);
        this.slotCb.setEnabled(false);
        this.portCb.setEnabled(false);
        this.vpiSpin.setEnabled(true);
        this.vciSpin.setEnabled(true);
        this.jRadioButton4.setSelected(true);
        this.jRadioButton7.setSelected(true);
        this.jTabbedPane1.setSelectedIndex(0);
        // Selecting Static IP fires jComboBox4_actionPerformed, which enables the range table and
        // locks the admin radios on Disable while it is empty.
        jComboBox4.setSelectedIndex(3);
        new Thread(new Runnable() {
                   public void run() {
                       jButton5.setEnabled(false);
                       cfgPanel.setCursor(UIUtil.getBusyCursor());
                       // Lists are rebuilt on every open so they reflect the profiles and next
                       // hops currently on the device.
                       pqCb.removeAllItems();
                       String[] snmpoid = {
                                        ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2"};
                       String[] snmpoid1 = new String[snmpoid.length];
                       for (int i = 0; i < snmpoid1.length; i++) {
                           snmpoid1[i] = snmpoid[i];
                       }
                       SnmpVarBind varbinds[][] =
                                       (SnmpVarBind[][]) miniDslamUtil.
                                       queryValues(snmpoid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                       if (varbinds != null && varbinds.length > 0) {
                       // the profile name is encoded in the OID after its 14th sub-identifier
                       for (int a = 0; a < varbinds.length; a++) {
                               int[] pqMibName = varbinds[a][0].getObjectID().
                                                 toIntArray();
                               String pqAdd = "";
                               // Each arc from index 14 on becomes one character, cut to its low
                               // byte. Example: trailing arcs 65, 66 give "AB".
                               for (int j = 14; j < pqMibName.length; j++) {
                                   char tmpchar = (char) (byte) pqMibName[j];
                                   pqAdd = pqAdd + String.valueOf(tmpchar);
                               }

                               pqCb.addItem(pqAdd);

                               snmpoid1[0] = varbinds[a][0].getObjectID().
                                               toString();
                           }
                       }

                       ispCb.removeAllItems();
                       String[] snmpoidisp = {
                                             ".1.3.6.1.4.1.3646.1300.6.6.1.1.1"};
                       String[] snmpoidisp1 = new String[snmpoidisp.length];
                       for (int i = 0; i < snmpoidisp1.length; i++) {
                           snmpoidisp1[i] = snmpoidisp[i];
                       }

                       SnmpVarBind varbinds2[][] =
                                       (SnmpVarBind[][]) miniDslamUtil.
                                       queryValues(snmpoidisp, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                       if (varbinds2 != null && varbinds2.length > 0) {
                           for (int a = 0; a < varbinds2.length; a++) {
                               ispCb.addItem(varbinds2[a][0].getVariable().
                                             toString());
                               snmpoidisp1[0] = varbinds2[a][0].getObjectID().
                                               toString();
                           }
                       }
                       // Each detail button is enabled only when its list has an entry to show.
                       if (pqCb.getItemCount() == 0) {
                           jButton1.setEnabled(false);
                       } else {
                           jButton1.setEnabled(true);
                       }

                       if (ispCb.getItemCount() == 0) {
                           jButton4.setEnabled(false);
                       } else {
                           jButton4.setEnabled(true);
                       }

                       jButton5.setEnabled(true);
                       setNormalCursor();
                   }
            }
        ).start();

        // Slot and port follow the top selectors by index; the lists are in the same order.
        slotCb.setSelectedIndex(this.jComboBox2.getSelectedIndex());
        portCb.setSelectedIndex(this.jComboBox3.getSelectedIndex());
        vpiSpin.setValue(new Integer(0));
        vciSpin.setValue(new Integer(32));

        // If the mode was routed, switching to bridged fires the mode handler, which sets the
        // service type to PPPoE and replaces the Static IP chosen above.
        rfc2684modeCb.setSelectedIndex(0);
        vlanidSpin.setValue(new Integer(1));
        userprSpin.setValue(new Integer(0));
        macCountCB.setSelectedItem("1");
        this.ispCb.setSelectedItem("");
        // actionType 1 makes OK call add(). setVisible on the modal dialog blocks until the dialog
        // is closed.
        actionType = 1;
        cfgDlg.setTitle("Add VC-to-VLAN Configuration");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
        jButton5.setEnabled(true);

        setNormalCursor();

    }

    public void deleteBtn_actionPerformed(ActionEvent e) {

        // delete() shows its own confirmation and busy cursor; this wrapper only restores the
        // cursor afterwards.
        setBusyCursor();
        delete();
        setNormalCursor();
    }

    /**
     * Deletes the selected rows after checks on each: static IP ranges, FDB entries in two tables
     * and, for the last enabled entry, an enabled MCAU on the port. A failed check returns from
     * the method, so no row is deleted. All row status OIDs are written in one multi-value set on
     * the final iteration.
     */
    public void delete() {
        if (JOptionPane.
            showConfirmDialog(UIUtil.getFrame(VCtoVLAN_Screen.this),
                              "Are you sure to delete?", "VC to VLAN Information",
                              JOptionPane.YES_NO_OPTION,
                              JOptionPane.QUESTION_MESSAGE, null) ==
            JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            // One OID and one value per selected row; the arrays are filled as the loop passes
            // each row's checks.
            int[] rows = jTable1.getSelectedRows();
            String[] oids = new String[rows.length];
            SnmpVar[] _values = new SnmpVar[rows.length];
            for (int i = 0; i < _values.length; i++) {
                String ifIndex;
                int row = rows[i];
                // Rebuilds the full ifIndex by prefixing the shelf to the slot-port text in column
                // 1.
                ifIndex = "1-" + jTable1.getValueAt(row, 1).toString();
                ifIndex = IfIndex.S_S_PtoIfIndex(ifIndex);

                // slot holds the VPI from column 2 and spt the VCI from column 3.
                String slot = jTable1.getValueAt(row,
                                2).toString();
                String spt = jTable1.getValueAt(row,
                                3).toString();
                //check static IP entries
                String[] tmpoid = {
                                  ".1.3.6.1.4.1.3646.1300.6.11.4.1.2." +
                                  ifIndex +
                                  "." + slot + "." + spt + "" +
                                  ".0.0.0.0"};

                // The trailing dot makes the prefix match only this exact VCI: for VCI 35 an OID
                // under VCI 350 does not start with ".35.", so it is not counted.
                String tmpoidprefix=".1.3.6.1.4.1.3646.1300.6.11.4.1.2." +
                                ifIndex +
                                "." + slot + "." + spt + ".";
                int[] snmpoidiftype = null;
                String TmpIfIndex = "";
                do {
                    SnmpVarBind[] vt =
                            (SnmpVarBind[]) miniDslamUtil.queryValues(tmpoid, null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                    TmpIfIndex = vt[0].getObjectID().toString();
                    tmpoid[0] = TmpIfIndex;

                    String tmpstr=vt[0].toString();//for debug
                    snmpoidiftype = vt[0].getObjectID().toIntArray();
                    if(TmpIfIndex.startsWith(tmpoidprefix)){
                        if (snmpoidiftype != null) {
                            JOptionPane.showMessageDialog(UIUtil.getWindow(
                                    VCtoVLAN_Screen.this),
                                                          "Failed to delete data. There are Static IP entries on this PVC.");
                            refreshBtn.setEnabled(true);
                            addBtn.setEnabled(true);
                            commitBtn.setEnabled(true);
                            exportBtn.setEnabled(true);

                            setNormalCursor();
                            return;
                        }
                    }


                } while (TmpIfIndex.startsWith(tmpoidprefix));


                // Value 6 is written to the column that the comment below names the PVC row
                // status.
                _values[i] = new SnmpInt(6);
                oids[i] =
                        ".1.3.6.1.4.1.3646.1300.6.11.1.1.13." + ifIndex +
                        "." + slot + "." + spt + ""; //pvc rowstatus

                try {
                    Object result = null;
                    // check FDB entries on this PVC
                    result = miniDslamUtil.queryValues(
                                     ".1.3.6.1.4.1.3646.1300.6.1.9.1.1.4." +
                                     ifIndex + "." + slot + "." + spt + "",
                                     SNMPUtil.QUERY_TYPE_MULTI_NEXT);

                    // An answer whose text starts with this PVC's prefix plus a dot means at least
                    // one FDB entry exists, and the delete is refused; any other next row belongs
                    // to a different PVC.
                    if (result != null &&
                        !(result instanceof SnmpNull)) {
                        SnmpVarBind[] tmpvalues = (SnmpVarBind[]) result;
                        if (tmpvalues != null && tmpvalues.length > 0) {

                                if (tmpvalues[0].toString().startsWith(
                                        ".1.3.6.1.4.1.3646.1300.6.1.9.1.1.4." +
                                        ifIndex + "." + slot + "." + spt +
                                        ".")) {

                                    JOptionPane.showMessageDialog(UIUtil.
                                        getWindow(VCtoVLAN_Screen.
                                        this),
                                                                  "Failed to delete data. There are Static or ACL FDB entries on this PVC.");
                                    refreshBtn.setEnabled(true);
                                    addBtn.setEnabled(true);
                                    commitBtn.setEnabled(true);
                                    exportBtn.setEnabled(true);

                                    setNormalCursor();
                                    return;
                                }
                        }
                    } else if (miniDslamUtil.getLastErrorCode() ==
                               SNMPUtil.TIMEOUT) {
                        // A timeout on the FDB query also stops the delete, re-enabling only
                        // Refresh.
                        SNMPUtil.showStatus(UIUtil.getFrame(VCtoVLAN_Screen.this),
                                            "Query Result",
                                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                                            0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }

                    // Repeats the check on a second FDB table with the same prefix and timeout
                    // rules.
                    result = miniDslamUtil.queryValues(
                            ".1.3.6.1.4.1.3646.1300.6.1.9.6.1.4." +
                                    ifIndex + "." + slot + "." + spt + "",
                                    SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                    if (result != null &&
                            !(result instanceof SnmpNull)) {
                        SnmpVarBind[] tmpvalues = (SnmpVarBind[]) result;
                        if (tmpvalues != null && tmpvalues.length > 0) {

                            if (tmpvalues[0].toString().startsWith(
                                    ".1.3.6.1.4.1.3646.1300.6.1.9.6.1.4." +
                                            ifIndex + "." + slot + "." + spt +
                                            ".")) {

                                JOptionPane.showMessageDialog(UIUtil.
                                        getWindow(VCtoVLAN_Screen.
                                                this),
                                                "Failed to delete data. There are Static or ACL FDB entries on this PVC.");
                                refreshBtn.setEnabled(true);
                                addBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                exportBtn.setEnabled(true);

                                setNormalCursor();
                                return;
                            }
                        }
                    } else if (miniDslamUtil.getLastErrorCode() ==
                            SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(VCtoVLAN_Screen.this),
                                "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }



                    // The MCAU check applies only when this row is the sole enabled entry in the
                    // table: removing it while MCAU is enabled on the port is refused.
                    if(getEnableCount() == 1 && this.jTable1.getValueAt(row,9).toString().equalsIgnoreCase("enable")){
                    	//check mcau status
                    	Object resultTmp = miniDslamUtil.queryValues(
                                ".1.3.6.1.4.1.3646.1300.6.5.2.1.6." + ifIndex, SNMPUtil.QUERY_TYPE_MULTI);

                    	if (resultTmp != null &&
                                !(resultTmp instanceof SnmpNull)) {
                            SnmpVar[] snmpvbs = (SnmpVar[]) resultTmp;
                            if (snmpvbs[0].toString().equals("1")) {
                                JOptionPane.showMessageDialog(UIUtil.
                                    getWindow(VCtoVLAN_Screen.
                                    this), "There is enabled MCAU on this port!");
                                refreshBtn.setEnabled(true);
                                addBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                exportBtn.setEnabled(true);



                                setNormalCursor();
                                return;
                            }
                        } else if (miniDslamUtil.getLastErrorCode() ==
                            SNMPUtil.TIMEOUT) {
                            SNMPUtil.showStatus(UIUtil.
                                getFrame(VCtoVLAN_Screen.this),
                                "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.ERROR_MESSAGE);
                            refreshBtn.setEnabled(true);

                            setNormalCursor();
                            return;
                        }

                    }
                    // The set is sent once, on the last pass, after every row's checks pass.
                    if (i == _values.length - 1)
                    miniDslamUtil.setValues(oids, _values,
                                            SNMPUtil.SET_MULTIPLE_VALUE,
                                            "VC to VLAN Delete");

                } catch (Exception ex) {

                    // On an exception the cursor is restored and the loop moves on to the next
                    // selected row.
                    setNormalCursor();
                }
            }
        }
    }

    /**
     * Counts rows whose Status column reads enable in any letter case; delete uses the count to
     * spot the last enabled entry.
     */
    public int getEnableCount() {
        int i=0;
        int counter=0;
        for(i=0;i<this.jTable1.getRowCount();i++) {
            if(this.jTable1.getValueAt(i,9).toString().equalsIgnoreCase("enable")){
                counter++;
            }
        }
        return counter;
    }

    public void exportBtn_actionPerformed(ActionEvent e) {
        // Exports the main table including the zero-width Base IP / Count column. The first
        // exported row holds the column names and the model rows follow in their model order.
        ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        dialog.addExportHeader("Title", "VC to VLAN");
        dialog.addDefaultExportHeader(props);
        DefaultTableModel dtmArp = (DefaultTableModel) jTable1.getModel();
        Vector vtmp = dtmArp.getDataVector();
        Vector vtmp2 = new Vector();
        Vector vtmp3 = new Vector();
        for (int i = 0; i < dtmArp.getColumnCount(); i++) {
            vtmp3.add(dtmArp.getColumnName(i));
        }
        vtmp2.add(0, vtmp3);
        for (int i = 0; i < vtmp.size(); i++) {
            vtmp2.add(i + 1, vtmp.get(i));
        }
        dialog.setExportData(vtmp2);
        dialog.setVisible(true);
    }

    public void okCfgBtn_actionPerformed(ActionEvent e) {
        // Checks the IP amount against the MAC limit and then runs add() or modify() on a worker
        // thread, because both block in waitForResponce. OK and Cancel stay disabled until the
        // worker or a refusal re-enables them.
        okCfgBtn.setEnabled(false);
        cancelBtn.setEnabled(false);
        Thread ipclienttab = new Thread(new Runnable() {
                          public void run() {
                          // PPPoE, DHCP and PPPoE + DHCP use no static ranges, so rows left in the
                          // range table are dropped before counting.
                          if (jComboBox4.getSelectedIndex() == 0 ||
                              jComboBox4.getSelectedIndex() == 1 ||
                              jComboBox4.getSelectedIndex() == 2) {
                              ((DefaultTableModel) jTable2.getModel()).
                                      setRowCount(0);
                          }

                          // IP amount per service type: PPPoE 1; DHCP the DHCP limit; PPPoE + DHCP
                          // that limit plus 1; Static IP the sum of range counts; PPPoE + Static
                          // IP that sum plus 1; Transparent the client limit. Example: ranges of 2
                          // and 3 under PPPoE + Static IP give 6.
                          int ipcount = 0;
                          if (jComboBox4.getSelectedIndex() == 0) {
                              ipcount = 1;
                          } else if (jComboBox4.getSelectedIndex() == 1) {
                              ipcount = Integer.parseInt(jSpinner2.getValue().
                                                         toString());
                          } else if (jComboBox4.getSelectedIndex() == 2) {
                              ipcount = Integer.parseInt(jSpinner2.getValue().
                                                         toString()) + 1;

                          } else if (jComboBox4.getSelectedIndex() == 3) {
                              for (int i = 0; i < jTable2.getRowCount(); i++) {
                                  ipcount += Integer.parseInt(jTable2.getValueAt(i,
                                          1).toString());
                              }
                          } else if (jComboBox4.getSelectedIndex() == 4) {
                              for (int i = 0; i < jTable2.getRowCount(); i++) {
                                  ipcount += Integer.parseInt(jTable2.getValueAt(i,
                                          1).toString());
                              }
                              ipcount++;
                          }

                              else if (jComboBox4.getSelectedIndex() == 5) {
                              ipcount = Integer.parseInt(jSpinner4.getValue().
                                                         toString());
                          }

                          // The amount may not exceed the selected MAC count: with 6 from the
                          // example and MAC count 4, the worker shows a warning and re-enables OK
                          // and Cancel.
                          int allowIPCount = Integer.parseInt(macCountCB.
                                  getSelectedItem().toString());

                          if (ipcount > allowIPCount) {
                              JOptionPane.
                                      showConfirmDialog(UIUtil.getWindow(
                                              cfgPanel),
                                                        "Service type IP amount is greater than MAC limit!",
                                                        "VC to VLAN",
                                                        -1, 2, null);
                              setNormalCursor();
                              refreshBtn.requestFocus();
                              okCfgBtn.setEnabled(true);
                              cancelBtn.setEnabled(true);

                              return;
                          } else {
                              // actionType, set by the Add or Modify handler, decides which write
                              // runs.
                              if (actionType == 1) {
                                  add();
                              } else if (actionType == 2) {
                                  modify();
                              }
                          }
                  }
         }
        );

        // Enabled entries with PPPoE, DHCP or PPPoE + DHCP ask for confirmation, since the reset
        // ends their sessions and transactions; all other cases start the worker directly.
        if (this.jRadioButton4.isSelected() && this.jComboBox4.getSelectedIndex() <= 2) {
            int k = JOptionPane.
                    showConfirmDialog(UIUtil.getWindow(cfgPanel),
                                      "This VCVLAN will be reset and all PPPoE Sessions and DHCP Transaction will be terminated.\n Are you sure to modify the data ?",
                                      "VC to VLAN",
                                      JOptionPane.YES_NO_OPTION,
                                      JOptionPane.QUESTION_MESSAGE, null);
            // Only an explicit Yes starts the worker thread. No and closing the dialog
            // (CLOSED_OPTION) cancel.
            if (k == JOptionPane.YES_OPTION) {
                ipclienttab.start();
            } else {
                setNormalCursor();
                this.refreshBtn.requestFocus();
                this.okCfgBtn.setEnabled(true);
                this.cancelBtn.setEnabled(true);
                return;
            }

        } else {
            ipclienttab.start();
        }
        // These run right after the worker starts, not after it finishes.
        setNormalCursor();
        this.refreshBtn.requestFocus();
    }

    /**
     * Adds a VC-to-VLAN entry: validates the selected values, checks the PVC
     * on the device and writes the new entry over SNMP.
     */
    public void add() {
        // Runs on okCfgBtn's worker thread; every refusal below re-enables OK and Cancel so the
        // user can correct the entry.
        cfgPanel.setCursor(UIUtil.getBusyCursor());
        // The ifIndex comes from the dialog's slot and port lists, with the shelf fixed at 1.
        String ifIndex = IfIndex.SSPtoIfIndex("1",
                Integer.toString(slotCb.getSelectedIndex() + 1),
                Integer.toString(portCb.getSelectedIndex() + 1));
        // For an Integer value, hashCode is the int value itself, which is how VPI and VCI are
        // read from the spinners.
        int vpi = vpiSpin.getValue().hashCode();
        int vci = vciSpin.getValue().hashCode();

        // Refuses a slot-port, VPI and VCI that already appear in the main table, compared as
        // text.
        for (int j = 0; j < jTable1.getRowCount(); j++) {
            if (jTable1.getValueAt(j, 1).toString().equals(IfIndex.IfIndextoS_P(ifIndex)) && jTable1.getValueAt(j, 2).toString().equals("" + vpi) &&
                    jTable1.getValueAt(j, 3).toString().equals("" + vci)) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "This PVC is existed!", "VC to VLAN", -1, JOptionPane.WARNING_MESSAGE, null);
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
        }

        int encap;
        int macLimit = Integer.parseInt(macCountCB.getSelectedItem().toString());

        String nextHopName;
        // Bridged sends encapsulation 2 and an empty next-hop name; routed sends 1 and requires a
        // selected next hop.
        if (rfc2684modeCb.getSelectedIndex() == 0) {
            encap = 2;
            nextHopName = "";
        } else {
            encap = 1;
            if (ispCb.getSelectedItem() == null) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The Next-hop hasn't been selected!", "VC to VLAN", -1, JOptionPane.WARNING_MESSAGE, null);
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
            nextHopName = ispCb.getSelectedItem().toString();
        }
        if (pqCb.getSelectedItem() == null) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The IP Traffic Profile hasn't been selected!", "VC to VLAN", -1, JOptionPane.WARNING_MESSAGE, null);
            okCfgBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
        }
        String trafficProfile = pqCb.getSelectedItem().toString();
        int vlanId = vlanidSpin.getValue().hashCode();
        int userPriority = userprSpin.getValue().hashCode();

        // Service type index 0 to 5 is sent as 1 to 6.
        int ipMode = jComboBox4.getSelectedIndex() + 1;
        int vcMode = 0;
        // Admin state: Enable sends 1, Disable 2; vcMode stays 0 if neither radio is selected.
        if (jRadioButton4.isSelected()) {
            vcMode = 1;
        } else if (jRadioButton5.isSelected()) {
            vcMode = 2;
        }
        // Non-aged Enable sends 2, anything else 1, matching what refreshdlg maps back onto the
        // radios.
        int pvcFlag = 0;
        if (jRadioButton6.isSelected()) {
            pvcFlag = 2;
        } else {
            pvcFlag = 1;
        }
        int clientLimit = Integer.parseInt(jSpinner4.getValue().toString());

        // Values pair with the OIDs below by position. The row is created with its last column set
        // to 2, and the chosen admin state vcMode is written by a separate set at the end.
        SnmpVar[] datavarsVCtemplate = {
                new SnmpInt(vlanId), new SnmpInt(userPriority), new SnmpInt(macLimit),
                new SnmpInt(encap), new SnmpString(nextHopName), new SnmpString(trafficProfile),
                new SnmpInt(ipMode), new SnmpIpAddress("0.0.0.0"),
                new SnmpInt(Integer.parseInt(jSpinner2.getValue().toString())),new SnmpInt(pvcFlag),
                new SnmpInt(clientLimit),new SnmpInt(2)};

        // Every OID ends in ifIndex.vpi.vci; a row at VPI 0, VCI 35 gets the suffix
        // .<ifIndex>.0.35.
        String[] oidstrVCtemplate = {
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.3." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.4." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.5." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.6." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.7." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.8." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.9." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.10." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.11." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.14." + ifIndex + "." + vpi + "." + vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.15."+ifIndex+"."+vpi+"."+vci,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.13." + ifIndex + "." + vpi + "." + vci
        };

        int i = 0;
        String strIP = "0.0.0.0";
        int count = 1;

        // Get static ip & client limit or dhcp address & Lease limit
        do {
            if (jTable2.getRowCount() >= 1) {
                strIP = jTable2.getValueAt(i, 0).toString();
                count = Integer.parseInt(jTable2.getValueAt(i, 1).toString());
            } else if (jComboBox4.getSelectedIndex() == 0) {
                strIP = "0.0.0.0";
                count = 1;
            } else {
                if (jComboBox4.getSelectedIndex() == 1 || jComboBox4.getSelectedIndex() == 2) {
                    strIP = "0.0.0.0";
                    count = Integer.parseInt(jSpinner2.getValue().toString());
                } else if (jComboBox4.getSelectedIndex() == 5) {
                    strIP = "0.0.0.0";
                    count = Integer.parseInt(jSpinner4.getValue().toString());
                }
            }

            try {
                // The flags are armed before the check is sent so that its result, arriving
                // through setResult, releases waitForResponce.
                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                PvcCheck.checkPvc(miniDslamUtil, Integer.parseInt(ifIndex), vpi, vci, vlanId, userPriority, macLimit, encap, nextHopName,
                        trafficProfile, ipMode, strIP, count, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                if (!waitForResponce()) {
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                // A result of -999 from getCheckPvcResult ends the add with a failure message.
                int checkResult = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                if (checkResult == -999)    // check pvc occurs error, -999 return
                {
                    JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Check PVC Failed!");
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                Vector vPvcCheck = PvcCheck.parseResult(checkResult);
                // check result codes passed to PvcCheck.checkResult
                Vector alow_error = new Vector();

                // alow_error lists the result codes handed to PvcCheck.checkResult: ten are always
                // passed, and enabling adds eleven more.
                if (vcMode == 1) {
                    alow_error.add("5");
                    alow_error.add("7");
                    alow_error.add("15");
                    alow_error.add("18");
                    alow_error.add("20");
                    alow_error.add("21");
                    alow_error.add("22");
                    alow_error.add("23");
                    alow_error.add("24");
                    alow_error.add("27");
                    alow_error.add("29");
                }
                alow_error.add("6");
                alow_error.add("8");
                alow_error.add("9");
                alow_error.add("10");
                alow_error.add("11");
                alow_error.add("12");
                alow_error.add("13");
                alow_error.add("14");
                alow_error.add("25");
                alow_error.add("26");
                // A return of -1 lets the add go on, 26 leads to the static IP conflict report,
                // and any other value stops the add with OK and Cancel re-enabled.
                checkResult = PvcCheck.checkResult(vPvcCheck, alow_error, UIUtil.getWindow(cfgPanel));

                if (checkResult == 26) {
                    // Uniqueness of static IP addresses across DSL ports
                    int number = Integer.parseInt(((SnmpVar) miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.11.3.19.0", null, SNMPUtil.QUERY_TYPE_SCALAR)).toString());
                    if (number != 0) {    // conflict error, check PVC exist
                        String[] oidstr = new String[]{".1.3.6.1.4.1.3646.1300.6.11.3.20.0",
                                ".1.3.6.1.4.1.3646.1300.6.11.3.21.0", ".1.3.6.1.4.1.3646.1300.6.11.3.22.0"};
                        SnmpVar[] result = (SnmpVar[]) miniDslamUtil.queryValues(oidstr, null, SNMPUtil.QUERY_TYPE_MULTI);

                        // The first conflicting PVC's location is cut from its text: the first
                        // character is the line card and the next two the port. Example: text 312
                        // with VPI 0 and VCI 35 reads LC3-12, PVC 0/35.
                        String lcNumber = result[0].toString().substring(0, 1);
                        String port = result[0].toString().substring(1, 3);
                        String vpiNumber = result[1].toString();
                        String vciNumber = result[2].toString();

                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),
                                "Static IP is invalid or conflicts with another PVC (active)!\nTotal conflict PVCs:" + number + "\n"+ " line port LC" + lcNumber + "-" + port + ", PVC " + vpiNumber + "/" + vciNumber);
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Static IP is invalid or conflicts with another PVC (active)!");
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else if (checkResult != -1) {
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                } else {
                    // The check passed: FDB entries under this PVC's ifIndex.vpi.vci are counted
                    // in the second FDB table, and the add is refused if there are more than the
                    // MAC limit, e.g. 5 entries against MAC count 4.
                    String[] oidstr = new String[]{".1.3.6.1.4.1.3646.1300.6.1.9.6.1.4"};
                    Object getObject = miniDslamUtil.queryValues(oidstr, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                    // An empty answer with neither a timeout nor an error text is treated as no
                    // entries, and the loop goes on.
                    if (getObject == null || getObject instanceof SnmpNull) {
                        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                            okCfgBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            setNormalCursor();
                            return;
                        } else if (miniDslamUtil.getLastErrorString() != null) {
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                            okCfgBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            setNormalCursor();
                            return;
                        }
                    } else {
                        SnmpVarBind[][] results = (SnmpVarBind[][]) getObject;
                        int addCount = 0;
                        int j = 0;
                        // Every row whose OID starts with this PVC's index is counted.
                        while (j < results.length) {
                            if (results[j][0].getObjectID().toString().startsWith(".1.3.6.1.4.1.3646.1300.6.1.9.6.1.4." + ifIndex + "." + vpi + "." + vci)) {
                                addCount++;
                            }
                            j++;
                        }

                        if (addCount > macLimit) {
                            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Number of FDB entries is greater than MAC limit on PVC!");
                            okCfgBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            setNormalCursor();
                            return;
                        }
                    }
                }
            } catch (Exception ee) {
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                ee.printStackTrace();
                return;
            }
        }
        while (++i < jTable2.getRowCount());

        try {
            // Writes all twelve columns in one set and waits for it. The table is cleared first;
            // on a failed wait a query restarts at once to refill it.
            this.setBtnState(false);
            this.clearScreen();
            wait = true;
            error = false;
            CONFIG_ACTION = "Check PVC";
            miniDslamUtil.setValues(oidstrVCtemplate, datavarsVCtemplate, SNMPUtil.SET_MULTIPLE_VALUE, "Vc to VLAN Add");
            if (!waitForResponce()) {
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                startQueryThread();
                return;
            }
        } catch (Exception ex) {
            okCfgBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            setNormalCursor();
            ex.printStackTrace();
        }

        // Add VC to VLAN port
        for (int j = 0; j < jTable2.getRowCount(); j++) {
            // Each range row is written with its count and 1 under an index that ends in the IP,
            // e.g. .<ifIndex>.0.35.10.0.0.5 for base 10.0.0.5. Every write is waited on.
            String ip = jTable2.getValueAt(j, 0).toString();
            int macEntry = Integer.parseInt(jTable2.getValueAt(j, 1).toString());
            SnmpVar[] rowValues = {
                    new SnmpInt(macEntry), new SnmpInt(1)};

            String[] oidstrb = {
                    ".1.3.6.1.4.1.3646.1300.6.11.4.1.2." + ifIndex + "." + vpi + "." + vci + "." + ip,
                    ".1.3.6.1.4.1.3646.1300.6.11.4.1.3." + ifIndex + "." + vpi + "." + vci + "." + ip};

            try {
                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                miniDslamUtil.setValues(oidstrb, rowValues, SNMPUtil.SET_MULTIPLE_VALUE, "Vc to VLAN Add");
                if (!waitForResponce()) {
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
            } catch (Exception ex) {
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
            }
        }

        // Set the VC mode
        try {
            // The admin state is written last and not waited on. By now setResult has reset
            // CONFIG_ACTION, so this result reaches the general branch, which re-enables the
            // buttons and refreshes the table.
            String[] oidstrVlan = {
                    ".1.3.6.1.4.1.3646.1300.6.11.1.1.13." + ifIndex + "." + vpi + "." + vci};

            SnmpVar[] datavarsVlan = {
                    new SnmpInt(vcMode)};
            miniDslamUtil.setValues(oidstrVlan, datavarsVlan, SNMPUtil.SET_MULTIPLE_VALUE, "Vc to VLAN Add");
        } catch (Exception ex) {
            okCfgBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            setNormalCursor();
        }

        // The dialog is hidden from the worker thread once the writes are sent.
        cfgDlg.setVisible(false);
        setNormalCursor();
    }

    public void modify() {

        // Runs on okCfgBtn's worker thread. It checks the changed entry, pauses MCAU on the port,
        // removes the PVC's static ranges, rewrites the entry and its ranges, writes the admin
        // state and then puts MCAU back.
        cfgPanel.setCursor(UIUtil.getBusyCursor());
        // The entry is taken from the selected row of the main table; slot here is the shelf
        // prefix joined to the slot-port column.
        int i = jTable1.getSelectedRow();
        String slot = "1";
        String port = jTable1.getValueAt(i, 1).toString();
        String ifIndex = IfIndex.S_S_PtoIfIndex(slot + "-" + port);
        int VPI = Integer.parseInt(jTable1.getValueAt(i, 2).toString());
        int VCI = Integer.parseInt(jTable1.getValueAt(i, 3).toString());

          // Same encoding as add: bridged type 2 with an empty next hop, routed type 1 with the
          // selected next hop, service type index plus one, admin 1 or 2, non-aged 2 or 1.
          int macCount = Integer.parseInt(macCountCB.getSelectedItem().toString());
          String nhType = "1";
          String nextHop = "";
        if (rfc2684modeCb.getSelectedIndex() == 0) {
            nhType = "2";
            nextHop = "";
        } else {
            nhType = "1";

            if (ispCb.getSelectedItem() == null) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The Next-hop hasn't been selected!",
                        "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
            nextHop = ispCb.getSelectedItem().toString();
        }
          String p8p = pqCb.getSelectedItem().toString();

          int vlanid = vlanidSpin.getValue().hashCode();
          int userpr = userprSpin.getValue().hashCode();

          int vlantype = jComboBox4.getSelectedIndex()+1;
          int vlanaction = 0;
          if (jRadioButton4.isSelected()) {
              vlanaction = 1;
          } else if (jRadioButton5.isSelected()) {
              vlanaction = 2;
          };

          int ipaction = 0;
         int stateflag = 1;
         if (jRadioButton6.isSelected()) {
             stateflag = 2;
          };


        // Values match the OIDs below by position, as in add, including 2 for the last column
        // before the admin state is written separately.
        SnmpVar[] vc = {
                new SnmpInt(vlanid),//VLAN
                new SnmpInt(userpr),//UserPriority
                new SnmpInt(macCount),//FDB
                new SnmpInt(Integer.parseInt(nhType)),
                new SnmpString(nextHop),//nextHop
                new SnmpString(p8p),
                new SnmpInt(vlantype),
                new SnmpIpAddress("0.0.0.0"),
                new SnmpInt(Integer.parseInt(jSpinner2.getValue().toString())), //IPCount
                new SnmpInt(stateflag),
                new SnmpInt(Integer.parseInt(jSpinner4.getValue().toString())), //client limit
                new SnmpInt(2)
        };

        String[] PVC = {
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.3." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.4." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.5." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.6." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.7." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.8." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.9." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.10." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.11." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.14." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.15." + ifIndex + "." + VPI + "." + VCI,
                ".1.3.6.1.4.1.3646.1300.6.11.1.1.13." + ifIndex + "." + VPI + "." + VCI
        };
        //get IP and IPCount for pvc check
        //------------------------------------------------------------        

        String ip = "0.0.0.0";
        int count = 1;
        
        // Runs the PVC check once per range row, or once with values taken from the service type
        // when there are none, in the same way as add.
        int rowIndex = 0;
     do {
        if (jTable2.getRowCount() >= 1) {
            ip = jTable2.getValueAt(rowIndex, 0).toString();
            count = Integer.parseInt(jTable2.getValueAt(rowIndex, 1).toString());
        } else if (jComboBox4.getSelectedIndex() == 0) {
            ip = "0.0.0.0";
            count = 1;
        } else if (jComboBox4.getSelectedIndex() == 1) {
            ip = "0.0.0.0";
            count = Integer.parseInt(jSpinner2.getValue().toString());
        } else if (jComboBox4.getSelectedIndex() == 2) {
            ip = "0.0.0.0";
            count = Integer.parseInt(jSpinner2.getValue().toString());
        } else if (jComboBox4.getSelectedIndex() == 5) {
            ip = "0.0.0.0";
            count = Integer.parseInt(jSpinner4.getValue().toString());
        };
        
        //Check PVC
        try {
                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";

               PvcCheck.checkPvc(miniDslamUtil, Integer.parseInt(ifIndex) , VPI, VCI,
                        vlanid, userpr, macCount, Integer.parseInt(nhType), nextHop, p8p, vlantype, ip, count, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));               
                                                                               
                if(waitForResponce() == false){
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }

                int value = PvcCheck.getCheckPvcResult(miniDslamUtil,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                if(value == -999) {
                    JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Check PVC Failed!");
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }

                Vector checkResult = PvcCheck.parseResult(value);
                Vector checkList = new Vector();
                // Accepted codes differ from add's list: 7 is accepted only when the entry was
                // disabled before, disabling accepts 19, and codes 6 and 10 are not in the list.
                if(vlanaction ==1 ){
                    checkList.add("5");
                    if(oldAdminState==2)   checkList.add("7");
                    checkList.add("15");
                    checkList.add("18");
                    checkList.add("20");
                    checkList.add("21");
                    checkList.add("22");
                    checkList.add("23");
                    checkList.add("24");
                    checkList.add("27");
                    checkList.add("29");
                }else{
                    checkList.add("19");
                };
                checkList.add("8");
                checkList.add("9");
                checkList.add("11");
                checkList.add("12");
                checkList.add("13");
                checkList.add("14");
                checkList.add("25");
                checkList.add("26");
                int checkCode = PvcCheck.checkResult(checkResult, checkList,UIUtil.getWindow(cfgPanel));                                
                
                if(checkCode == 26) { // static ip conflict
                  int total = 0;
                    total = Integer.parseInt(((SnmpVar) miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.11.3.19.0",null,SNMPUtil.QUERY_TYPE_SCALAR)).toString());
                    if(total==0){
                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Static IP is invalid or conflicts with another PVC (active)!");
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }else{
                        String[] pvc_check_oid = new String[]{".1.3.6.1.4.1.3646.1300.6.11.3.20.0",".1.3.6.1.4.1.3646.1300.6.11.3.21.0",".1.3.6.1.4.1.3646.1300.6.11.3.22.0"};
                        SnmpVar[] result = (SnmpVar[]) miniDslamUtil.queryValues(pvc_check_oid, null, SNMPUtil.QUERY_TYPE_MULTI);
                        String mslot = result[0].toString().substring(0,1);
                        String mport = result[0].toString().substring(1,3);
                        String vpi  = result[1].toString();
                        String vci  = result[2].toString();
                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Static IP is invalid or conflicts with another PVC (active)!"+"\n"+"Total conflict PVCs:"+total+"\n"+" line port LC"+mslot+"-"+mport+", PVC "+vpi+"/"+vci);
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                        }
                    }else if(checkCode != -1){ //-1 means the check passed
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                   return;
                }

                //try to get FDB entries
           String[] fdbOid  = new String[]{".1.3.6.1.4.1.3646.1300.6.1.9.6.1.4"};
           Object fdb = miniDslamUtil.queryValues(fdbOid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);                        
           if (fdb == null || fdb instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;                  
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }                                     
                
             }else{
                // This counts every FDB entry that belongs to this PVC.
                SnmpVarBind[][] varbinds = (SnmpVarBind[][])fdb; int  cnt = 0; 
                for (int j = 0; j < varbinds.length; j++) {
                String obj;
                obj = ( varbinds[ j ][0].getObjectID() ).toString();
                int f = obj.indexOf(".1.3.6.1.4.1.3646.1300.6.1.9.6.1.4." + ifIndex + "." + VPI + "." + VCI);
                if(f ==0){
                    cnt++;
                }
                }
                if(cnt > macCount){
                    JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Number of FDB entries is greater than MAC limit on PVC!");
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
             }
             //---------------------------------------------------------------------------

        }catch(Exception ex) {
                            okCfgBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            setNormalCursor();
                            ex.printStackTrace();
                            return;
        }
        rowIndex++;
      } while (rowIndex < jTable2.getRowCount());
        //Modify Policy Table

        
        
        int mcauState = -1;
        // MCAU state of the port is read first. If it can be read, the value is kept in mcauState
        // and MCAU is set to 2 with a waited set, and restoreMcau writes the saved value back if a
        // later step fails. If it cannot be read and no timeout occurred, mcauState stays -1 and
        // MCAU is left alone.
        String mcauOid = ".1.3.6.1.4.1.3646.1300.6.5.2.1.6." + ifIndex;
        Object mcauResult = miniDslamUtil.queryValues(mcauOid, null, SNMPUtil.QUERY_TYPE_SCALAR);
        if(mcauResult == null || mcauResult instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                return;
            }
        } else {
            SnmpVar var = (SnmpVar)mcauResult;
            if(var != null) {
                mcauState = Integer.parseInt(var.toString());                            
                try {
                    wait = true;
                    error = false;
                    CONFIG_ACTION = "Check PVC";
                    miniDslamUtil.setValues(mcauOid, new SnmpInt(2), "Disable MCAU");
                    if(waitForResponce() == false){
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                     }
                } catch(Exception ex) {
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    ex.printStackTrace();
                    return;
                }               
            }
        }
        
        // Walks this PVC's range rows with GETNEXT from below the lowest address. For each OID
        // still under the prefix, the binding's text before its last colon is used as the OID to
        // write 6, with a wait on each set; the walk continues from the returned OID and stops at
        // the first OID outside the prefix.
        String[] policy = new String[]{".1.3.6.1.4.1.3646.1300.6.11.4.1.3." + ifIndex + "." + VPI + "." + VCI + ".0.0.0.0"};
        String objid = ".1.3.6.1.4.1.3646.1300.6.11.4.1.3." + ifIndex + "." + VPI + "." + VCI + ".";
        String sobj = "";
        // walk the PVC's policy entries and set each one's status to 6
        do{
            try{
               SnmpVarBind[] vb = (SnmpVarBind[])miniDslamUtil.queryValues(policy,null,SNMPUtil.QUERY_TYPE_MULTI_NEXT);
               sobj = vb[0].getObjectID().toString();
               vb[0].getObjectID().toIntArray();
               policy[0] = sobj;
               String index = vb[0].toString().substring(0,vb[0].toString().lastIndexOf(":")) ;
               if(sobj.startsWith(objid)){
                   String[] cp = new String[]{index};
                   SnmpVar[] vbd = new SnmpVar[]{new SnmpInt(6)};
                   wait = true;
                   error = false;
                   CONFIG_ACTION = "Check PVC";
                   miniDslamUtil.setValues(cp,vbd, SNMPUtil.SET_SCALAR_VALUE, "VC to VLAN Configuration");
                   if(waitForResponce() == false) {
                         okCfgBtn.setEnabled(true);
                         cancelBtn.setEnabled(true);
                         setNormalCursor();
                         restoreMcau(mcauOid, mcauState);
                        return;
                  }
               }else{
                   break;
               }
           }catch(Exception ex){
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                ex.printStackTrace();
                restoreMcau(mcauOid, mcauState);
                return;
         }
} while (sobj.startsWith(objid));
        // Rewrites the entry's columns in one waited set after clearing the table; on a failed
        // wait MCAU is restored and a query refills the table.
        try {
            setBtnState(false);
            clearScreen();     
            wait = true;
            error = false;
            CONFIG_ACTION = "Check PVC";
            miniDslamUtil.setValues(PVC, vc, SNMPUtil.SET_MULTIPLE_VALUE, "VC to VLAN Configuration");
            if(waitForResponce() == false){
                 okCfgBtn.setEnabled(true);
                 cancelBtn.setEnabled(true);
                 setNormalCursor();
                 restoreMcau(mcauOid, mcauState);
                 startQueryThread();
                 return;
            }
        } catch (Exception e) {
            okCfgBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            setNormalCursor();
            e.printStackTrace();
        }
       // Writes the dialog's ranges back, count and 1 for each IP, waiting on every set.
       for(int z = 0;z<jTable2.getRowCount();z++){
           String IP = jTable2.getValueAt(z, 0).toString();
           int Count = Integer.parseInt(jTable2.getValueAt(z, 1).toString());
           SnmpVar[] vb = new SnmpVar[2];
           vb[0] = new SnmpInt(Count);
           vb[1] = new SnmpInt(1);
           String[] add = new String[]{".1.3.6.1.4.1.3646.1300.6.11.4.1.2." + ifIndex + "." + VPI + "." + VCI + "." + IP,
           ".1.3.6.1.4.1.3646.1300.6.11.4.1.3." + ifIndex + "." + VPI + "." + VCI + "." + IP};
           try {
            wait = true;
            error = false;
            CONFIG_ACTION = "Check PVC";
            miniDslamUtil.setValues(add,vb,SNMPUtil.SET_MULTIPLE_VALUE,"Vc to VLAN Add");
            if(waitForResponce() == false){
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                restoreMcau(mcauOid, mcauState);
                return;
            }
           }catch(Exception e)  {
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                e.printStackTrace();
           }
       }
         // Writes the admin state. Without a saved MCAU state the set is not waited on and its
         // result refreshes the table through setResult's general branch. With one, the set is
         // waited on, and the MCAU restore that follows is the unwaited set whose result triggers
         // the refresh.
         try {
            String[] vlanaddtype = new String[]{".1.3.6.1.4.1.3646.1300.6.11.1.1.13." + ifIndex + "." + VPI + "." + VCI};
            SnmpVar[] vb = new SnmpVar[1];
            vb[0] = new SnmpInt(vlanaction);
            if(mcauState == -1)
               miniDslamUtil.setValues(vlanaddtype,vb,SNMPUtil.SET_MULTIPLE_VALUE,"VC to VLAN Configuration");
            else{
                 wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                miniDslamUtil.setValues(vlanaddtype,vb,SNMPUtil.SET_MULTIPLE_VALUE,"VC to VLAN Configuration");
                if(waitForResponce() == false){
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    restoreMcau(mcauOid, mcauState);
                    return;
                }
                // A saved state of 1 is written back as 1, any other saved state as 2.
                miniDslamUtil.setValues(mcauOid, new SnmpInt(mcauState == 1 ? 1 : 2), "Enable MCAU");
                               
            }
         } catch(Exception ex) {
			okCfgBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
                        setNormalCursor();
			ex.printStackTrace();
		}
         
		cfgDlg.setVisible(false);
                setNormalCursor();
    }

    /**
     * Writes the saved MCAU state back to the port; -1 means no state was saved.
     */
    private void restoreMcau(String mcauOid, int mcauState) {
        // An exception from the restoring set is printed and not passed on to the caller.
        try {
            if (mcauState != -1)
                miniDslamUtil.setValues(mcauOid, new SnmpInt(mcauState == 1 ? 1 : 2), "Enable MCAU");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

          //cfgDlg close!
    public void closeCfgBtn_actionPerformed(ActionEvent e) {
        // Cancel and Close only hide the dialog; its fields keep their values until the next open
        // resets them.
        cfgDlg.setVisible(false);
    }

    //Refresh BtnListener
    void refreshBtn_actionPerformed(ActionEvent e) {
        // Starts a new query; a query thread still running finishes first because both run under
        // queryLock.
        startQueryThread();
    }

    public void rfc2684modeCb_itemStateChanged(ItemEvent e) {
        // Runs for both the deselect and the select event of a change, and each run sees the new
        // index. Bridged removes the Next-hop tab, shows VLAN ID and selects PPPoE; routed appends
        // Next-hop and the 802.1P tab, hides VLAN ID, forces Static IP and locks the service type.
        // Re-adding a present tab moves it to the end under the new title, so after routed the
        // order is IP Traffic Profile, MAC Control, Service Type, Next-hop, 802.1P.
        if (rfc2684modeCb.getSelectedIndex() == 0) {
          ispCb.setSelectedItem("");
          jTabbedPane1.remove(jPanel16);
          jTabbedPane1.add(jPanel6, "802.1Q / 1P");
          jLabel10.setVisible(true); 
          vlanidSpin.setVisible(true);
          jComboBox4.setEnabled(true);
          jComboBox4.setSelectedIndex(0);
        } else if(rfc2684modeCb.getSelectedIndex() == 1){          
          jTabbedPane1.add(jPanel16, "Next-hop");
          jTabbedPane1.add(jPanel6, "802.1P");
          jLabel10.setVisible(false);
          vlanidSpin.setVisible(false);
          jComboBox4.setEnabled(false);
          jComboBox4.setSelectedIndex(3);
        }
        jTabbedPane1.setSelectedIndex(0);
    }

  public void jComboBox3_actionPerformed(ActionEvent e) {
    // Port change: reloads the table for the newly selected port.
    startQueryThread();
  }

  public void jComboBox2_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void jButton1_actionPerformed(ActionEvent e) {
    // Shows the selected traffic profile. A worker reads four columns indexed by the profile name
    // converted with SNMPUtil.strToOid and sets the viewer's controls while the modal dialog is
    // open. The last value maps to a combo index by subtracting 2, so a value of 3 selects index
    // 1.
    profilePanel.jTextField1.setEditable(false);

    Thread th = new Thread(new Runnable() {
      public void run() {
        String strProfileName = pqCb.getSelectedItem().toString();
        profilePanel.jTextField1.setText(strProfileName);
        String OID_TP_name = "";
        String OID_TP_sqos = "";
        String OID_TP_maqos1 = "";
        String OID_TP_maqos2 = "";

        OID_TP_name=".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4.";
        OID_TP_name += SNMPUtil.strToOid(strProfileName);

        OID_TP_sqos=".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3.";
        OID_TP_sqos += SNMPUtil.strToOid(strProfileName);

        OID_TP_maqos1=".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2.";
        OID_TP_maqos1 += SNMPUtil.strToOid(strProfileName);

        OID_TP_maqos2=".1.3.6.1.4.1.3646.1300.6.11.2.2.1.6.";
        OID_TP_maqos2 += SNMPUtil.strToOid(strProfileName);

        String[] querys={OID_TP_name, OID_TP_sqos, OID_TP_maqos1, OID_TP_maqos2};
        SnmpVar[] queriedValues=(SnmpVar[])miniDslamUtil.queryValues(querys, SNMPUtil.QUERY_TYPE_MULTI);
          profilePanel.jComboBox1.setSelectedIndex(Integer.parseInt(queriedValues[0].toString()));
          profilePanel.jSpinner1.setValue(new Integer(queriedValues[1].toString()));
          profilePanel.jComboBox2.setSelectedIndex(Integer.parseInt(queriedValues[2].toString()));

          profilePanel.jComboBox3.setSelectedIndex(Integer.parseInt(queriedValues[3].toString())-2);
      }
    });
    th.start();

    profileDlg.setTitle("xDSL IP Traffic Profile");
    UIUtil.centerWindow(profileDlg);
    profileDlg.setVisible(true);
  }

  public void jButton3_actionPerformed(ActionEvent e) {
    ispDlg.setVisible(false);
  }

  public void jButton4_actionPerformed(ActionEvent e) {
    // Shows the selected next hop: a worker queries two columns indexed by its name and fills the
    // IP address and VLAN ID fields while the modal dialog is open.
    Thread th = new Thread(new Runnable() {
      public void run() {
        String NoIpHopProfileName = ispCb.getSelectedItem().toString();
        jTextField1.setText(NoIpHopProfileName);
        String ipHopProfileName = SNMPUtil.strToOid(NoIpHopProfileName);

        String[] q = new String[2];
        q[0] = ".1.3.6.1.4.1.3646.1300.6.6.1.1.2." + ipHopProfileName;
        q[1] = ".1.3.6.1.4.1.3646.1300.6.6.1.1.4." + ipHopProfileName;

        SnmpVar[] ipHopProfileValue = (SnmpVar[]) miniDslamUtil.
            queryValues(q, SNMPUtil.QUERY_TYPE_MULTI);

        ipAddressField1.setText(ipHopProfileValue[0].toString());
        jSpinner1.setValue(new Integer(ipHopProfileValue[1].toString()));
      }
    });
    th.start();

    ispDlg.setTitle("Next-hop Information");
    UIUtil.centerWindow(ispDlg);
    ispDlg.setVisible(true);
  }
  public void jTable1_focusGained(FocusEvent e) {
    // Enables the row buttons when the table gains focus with a row selected.
    if(jTable1.getSelectedRow()!=-1) {
      showBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
      oamTestBtn.setEnabled(true);
      aclBtn.setEnabled(true);
    }
  }

  public void jTable1_focusLost(FocusEvent e) {
    // Disables the row buttons when no row is selected.
    if(jTable1.getSelectedRow()==-1) {
      showBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
      oamTestBtn.setEnabled(false);
      aclBtn.setEnabled(false);
    }
  }

  public void refreshOAMDlg() {
    // Copies the selected row's VPI and VCI into the OAM dialog and preselects Segment.
    int mrow=jTable1.getSelectedRow();
    jTextField2.setText(jTable1.getValueAt(mrow, 2).toString());
    jTextField3.setText(jTable1.getValueAt(mrow, 3).toString());
    jRadioButton1.setSelected(true);
    oamDlg.setTitle("OAM Cell Test");
  }

  public void oamTestBtn_actionPerformed(ActionEvent e) {
    refreshOAMDlg();
    UIUtil.centerWindow(oamDlg);
    oamDlg.setVisible(true);
  }

  public void jButton6_actionPerformed(ActionEvent e) {
    oamDlg.setVisible(false);
  }
  public void oamTest(){
    // Sends a loopback test for the selected VC: four scalars carry the ifIndex, VPI, VCI and cell
    // type in one multi-value set, and the outcome arrives in setResult. The dialog's controls
    // stay disabled until then.
    oamDlg.setCursor(UIUtil.getBusyCursor());

    testBtn.setEnabled(false);
    jButton6.setEnabled(false);
    jRadioButton1.setEnabled(false);
    jRadioButton2.setEnabled(false);
    jRadioButton3.setEnabled(false);
    // This flag is set when the test starts. Only a set that throws clears it here; otherwise
    // setResult clears it.
    isOAMTest=true;
    int row=jTable1.getSelectedRow();
    String VC_IfIndex = IfIndex.S_S_PtoIfIndex("1-"+jTable1.getValueAt(row, 1).toString());
    int IF_idx=Integer.parseInt(VC_IfIndex);
    int VC_VPI=Integer.parseInt(jTable1.getValueAt(row, 2).toString());

    int VC_VCI=Integer.parseInt(jTable1.getValueAt(row, 3).toString());
    int ftype=2;

    // Cell type: Segment sends 2, End-to-End 1, Both 3; 2 is also the starting value.
    if(jRadioButton1.isSelected())
      ftype=2; //ce
    else if(jRadioButton2.isSelected())
      ftype=1; //nce
    else if(jRadioButton3.isSelected())
      ftype=3; //both


    SnmpVar[] testvalues ={
                    new SnmpInt(IF_idx),
                    new SnmpInt(VC_VPI),
                    new SnmpInt(VC_VCI),
                    new SnmpInt(ftype)
    };
    String[] testname={
      ".1.3.6.1.4.1.3646.1300.6.1.15.1.1.0",
      ".1.3.6.1.4.1.3646.1300.6.1.15.1.2.0",
      ".1.3.6.1.4.1.3646.1300.6.1.15.1.3.0",
      ".1.3.6.1.4.1.3646.1300.6.1.15.1.4.0"
    };
    try{
      miniDslamUtil.setValues(testname, testvalues, SNMPUtil.SET_MULTIPLE_VALUE, "OAMTest");
    }catch(Exception ae){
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
    // A nonzero error code right after the set is reported and both cursors are restored.
    if (miniDslamUtil.getLastErrorCode()!=0) {
      SNMPUtil.showStatus(UIUtil.getWindow(this),miniDslamUtil.getLastErrorString());
      oamDlg.setCursor(UIUtil.getNormalCursor());
      setNormalCursor();
      return;
    }

  }
  public void testBtn_actionPerformed(ActionEvent e) {
    oamTest();
  }

  public void jTable2_mouseClicked(MouseEvent e) {
    // A double click edits the clicked range through jButton2, then disables the range Modify and
    // Delete buttons. A single click enables both only while a range row is selected.
    if (e.getClickCount() >= 2){
      jButton2.doClick();
      jButton2.setEnabled(false);
      jButton7.setEnabled(false);
      setNormalCursor();
      return;
    }

    if (jTable2.getSelectedRowCount()>0){
      jButton2.setEnabled(true);
      jButton7.setEnabled(true);
    }else{
      jButton2.setEnabled(false);
      jButton7.setEnabled(false);
    }
  }
  public void jTable1_mouseClicked(MouseEvent e) {
    // A double click opens the same read-only view as Detail, but also sets actionType 2.
    if (e.getClickCount() >= 2) {
      okCfgBtn.setVisible(false);
      cancelBtn.setText("Close");
      cancelBtn.setEnabled(true);
      slotCb.setEnabled(false);
      portCb.setEnabled(false);
      vpiSpin.setEnabled(false);
      vciSpin.setEnabled(false);

      DefaultTableModel tm=(DefaultTableModel)jTable2.getModel();
      tm.setRowCount(0);

      Thread t=new Thread(new Runnable(){
        public void run(){
          refreshdlg();
        }
      });t.start();

      actionType=2;
      cfgDlg.setTitle("Show VC-to-VLAN Configuration");
      UIUtil.centerWindow(cfgDlg);
      cfgDlg.setVisible(true);
    }
  }

  public void refreshdlg() {
    // Loads the selected entry into the configuration dialog; it runs on its own thread started by
    // Detail, Modify or a double click. The RFC2684 mode is set before the service type because
    // the mode's item handler resets the service type.
    jButton5.setEnabled(false);

    cfgPanel.setCursor(UIUtil.getBusyCursor());
    jTabbedPane1.setSelectedIndex(0);


    int row=jTable1.getSelectedRow();
    IfIndex.S_S_PtoSSP("1-"+jTable1.getValueAt(row, 1).toString());
    // Slot and port come from the top selectors, which match the row since the table lists only
    // their port.
    slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
    portCb.setSelectedIndex(jComboBox3.getSelectedIndex());

    String vpi = jTable1.getValueAt(row, 2).toString();
    String vci = jTable1.getValueAt(row, 3).toString();
    String rfc2684mode = jTable1.getValueAt(row, 4).toString();
    vpiSpin.setValue(new Integer(vpi));
    vciSpin.setValue(new Integer(vci));
    // Fires rfc2684modeCb_itemStateChanged when the mode differs, which rearranges the tabs and
    // resets the service type that is read from the device further down.
    rfc2684modeCb.setSelectedItem(rfc2684mode);
    pqCb.removeAllItems();
    String[] oids2={".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2"};
    String[] goid2=new String[oids2.length];
    for(int i=0;i<goid2.length;i++) goid2[i]=oids2[i];

    SnmpVarBind[][] bind=(SnmpVarBind[][])miniDslamUtil.queryValues(oids2, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if(bind!=null && bind.length>0){
      for(int i=0;i<bind.length;i++){
        int[] pName=bind[i][0].getObjectID().toIntArray();
        // the profile name is encoded in the OID after the table prefix
        String profileName="";
        // Same profile-name decoding as in addBtn's worker: arcs from index 14 on, one character
        // each.
        for(int j=14;j<pName.length;j++){
          profileName+=(char)(byte)pName[j];
        }
        pqCb.addItem(profileName);
        goid2[0]=bind[i][0].getObjectID().toString();
      }
    }
    ispCb.removeAllItems();
    String[] oids3={".1.3.6.1.4.1.3646.1300.6.6.1.1.1"};
    String[] goid3=new String[oids3.length];
    for(int i=0;i<goid3.length;i++) goid3[i]=oids3[i];
    SnmpVarBind[][] bind3=(SnmpVarBind[][])miniDslamUtil.queryValues(oids3,
                                   null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    if(bind3!=null && bind3.length>0){
      for(int i=0;i<bind3.length;i++){
        String profileName=bind3[i][0].getVariable().toString();
        ispCb.addItem(profileName);
        goid3[0]=bind3[i][0].getObjectID().toString();
      }

    }

    // Selects the profile named in column 6 of the row.
    pqCb.setSelectedItem(jTable1.getValueAt(row, 6));

    String flag="";

    String ssp = jTable1.getValueAt(row, 1).toString();
    flag = IfIndex.S_S_PtoIfIndex("1-"+ssp);
    // Answer positions: 0 VLAN ID, 1 user priority, 2 MAC count, 3 next-hop name, 4 service type,
    // 6 DHCP limit, 7 admin state, 8 non-aged, 9 client limit; position 5 is read but not shown.
    String[] oids={".1.3.6.1.4.1.3646.1300.6.11.1.1.3."+flag+"."+vpi+"."+vci,  //VLAN ID
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.4."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.5."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.7."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.9."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.10."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.11."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.13."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.14."+flag+"."+vpi+"."+vci,
                   ".1.3.6.1.4.1.3646.1300.6.11.1.1.15."+flag+"."+vpi+"."+vci
    };
    SnmpVar[] queriedValues=(SnmpVar[])miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

    vlanidSpin.setValue(new Integer(queriedValues[0].toString()));
    userprSpin.setValue(new Integer(queriedValues[1].toString()));
    // Service type value minus one gives the index; e.g. 4 selects Static IP.
    jComboBox4.setSelectedIndex(Integer.parseInt(queriedValues[4].toString())-1);
    jSpinner2.setValue(new Integer(queriedValues[6].toString()));
    jSpinner4.setValue(new Integer(queriedValues[9].toString()));

    macCountCB.setSelectedItem(queriedValues[2].toString());
    if(rfc2684mode=="bridged"){
      ispCb.setSelectedItem("");
    }else if(rfc2684mode=="routed"){
      ispCb.setSelectedItem(queriedValues[3].toString());
    }
    // Records the MAC count as selected after loading.
    oldMacCount=Integer.parseInt(macCountCB.getSelectedItem().toString());

    // Admin state 1 or 2 selects the matching radio and is kept in oldAdminState for modify.
    if(queriedValues[7].toString().equals("1")){
      jRadioButton4.setSelected(true);
      oldAdminState=1;
    }else if(queriedValues[7].toString().equals("2")){
      jRadioButton5.setSelected(true);
      oldAdminState=2;
    }
    if(queriedValues[8].toString().equals("2"))
      jRadioButton6.setSelected(true);
    else
      jRadioButton7.setSelected(true);

    String[] oids4={".1.3.6.1.4.1.3646.1300.6.11.4.1.2."+flag+"."+vpi+"."+vci+".0.0.0.0"};
    String[] walkOids=new String[oids4.length];
    for(int i=0;i<walkOids.length;i++)walkOids[i]=oids4[i];
    String localMac="";
    String macnoidHead=".1.3.6.1.4.1.3646.1300.6.11.4.1.2."+flag+"."+vpi+"."+vci;
    String firstRowIndex="";
    int passCount=0;
    // walk the table rows of this VC until the OID leaves its subtree or wraps around
    do{
      passCount++;

      SnmpVarBind[] bind1=(SnmpVarBind[])miniDslamUtil.queryValues(walkOids, null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
      walkOids[0]=bind1[0].getObjectID().toString();
      int[] oidArcs=bind1[0].getObjectID().toIntArray();
      String name_value=bind1[0].getVariable().toString();

      String rowIndex="";
      rowIndex +=oidArcs[oidArcs.length-4]+".";
      rowIndex +=oidArcs[oidArcs.length-3]+".";
      rowIndex +=oidArcs[oidArcs.length-2]+".";
      rowIndex +=oidArcs[oidArcs.length-1];

      // The first row found under this ifIndex.vpi.vci is kept in firstRowIndex. Seeing it again in a
      // later pass means the walk has wrapped around.
      if(passCount==1){
        if(vci.equals(oidArcs[oidArcs.length-5]+"") &&
           vpi.equals(oidArcs[oidArcs.length-6]+"") &&
           flag.equals(oidArcs[oidArcs.length-7]+"")){
          firstRowIndex=rowIndex;
          String[] oids5={firstRowIndex, name_value};
          DefaultTableModel tm=(DefaultTableModel)jTable2.getModel();
          tm.addRow(oids5);
        }
      }

      if(passCount>1){
        if(vci.equals(oidArcs[oidArcs.length-5]+"") &&
           vpi.equals(oidArcs[oidArcs.length-6]+"") &&
           flag.equals(oidArcs[oidArcs.length-7]+"")){
          if (rowIndex.equals(firstRowIndex))
            break;
          String[] oids5={rowIndex, name_value};
          DefaultTableModel tm=(DefaultTableModel)jTable2.getModel();
          tm.addRow(oids5);
        }
      }
    }while(walkOids[0].startsWith(macnoidHead));

    // With no ranges, a static or Transparent service type locks the admin radios on Disable;
    // otherwise both stay selectable.
    if(jTable2.getRowCount()<=0){
      if(jComboBox4.getSelectedIndex()==0 ||
         jComboBox4.getSelectedIndex()==1 ||
         jComboBox4.getSelectedIndex()==2){
        jRadioButton4.setEnabled(true);
        jRadioButton5.setEnabled(true);
      }else{
        jRadioButton4.setEnabled(false);
        jRadioButton5.setEnabled(false);
        jRadioButton5.setSelected(true);
      }
    }else{
      jRadioButton4.setEnabled(true);
      jRadioButton5.setEnabled(true);
    }

    // Range Add is enabled for index 3 and above: the two static types and Transparent.
    if (jComboBox4.getSelectedIndex()>2)
      jButton5.setEnabled(true);
    setNormalCursor();
  }
	
	
      public void aclBtn_actionPerformed(ActionEvent e)
      { 

        // Opens the ACL screen for the selected row: the dialog is emptied, a new ACL panel is
        // built from the row's ifIndex and its columns 2 and 3, and its cancel button hides the
        // dialog and destroys that panel.
        aclDlg.getContentPane().removeAll();
        int intIndex = jTable1.getSelectedRow();
        String strIfIndex = IfIndex.S_S_PtoIfIndex("1" +"-"+ jTable1.getValueAt(intIndex,1).toString());
        // strPVC holds column 2, the VPI, and strVPI column 3, the VCI, passed in that order.
        String strPVC = jTable1.getValueAt(intIndex,2).toString();
        String strVPI = jTable1.getValueAt(intIndex,3).toString();
        jTable1.getValueAt(intIndex,5).toString();
        JDialog dlg = new JDialog((JDialog)UIUtil.getWindow(aclDlg));
        ACL acl = new ACL(strIfIndex, strPVC, strVPI, dlg);
        acl.cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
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

      public void commitBtn_actionPerformed(ActionEvent e)
      {
	 // Builds a commit dialog with the shared parameters, runs commit and destroys the dialog
	 // within one click.
	 CommitDialog dlg=new CommitDialog(UIUtil.getFrame(this),applet);
	 dlg.setParameterObject(po);
	 dlg.commit();
	 dlg.destroy();
      }

      public void jComboBox4_actionPerformed(ActionEvent e)
      { 
       // Enables the controls the chosen service type uses. PPPoE, the DHCP types and Transparent
       // disable the range table and its buttons and leave the admin radios free; only the DHCP
       // types enable the DHCP limit and only Transparent the client limit. The static types
       // enable the range table and range Add, and lock the admin radios on Disable while no range
       // exists.
       if(jComboBox4.getSelectedIndex() == 0)
	{
         jSpinner2.setEnabled(false); 
	 jSpinner4.setEnabled(false); 	 
         // jButton5 is enabled here and disabled again a few steps later, so it ends disabled for
         // this type.
         jButton5.setEnabled(true);
         jRadioButton4.setEnabled(true);
         jRadioButton5.setEnabled(true);
         jButton2.setEnabled(false);
         jButton5.setEnabled(false);
         jButton7.setEnabled(false);
         jTable2.clearSelection();
         jTable2.setEnabled(false);
	}
       else if(jComboBox4.getSelectedIndex() == 1 ||jComboBox4.getSelectedIndex() == 2)
	{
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
       else if (jComboBox4.getSelectedIndex() == 3 ||jComboBox4.getSelectedIndex() == 4)
       {
        jSpinner2.setEnabled(true); 
	jSpinner4.setEnabled(false); 	  
        jButton2.setEnabled(false);
        jButton5.setEnabled(true);
        jButton7.setEnabled(false);
	// The DHCP limit is enabled above and disabled here, so it ends disabled for the static types.
	jSpinner2.setEnabled(false);
        if (jTable2.getRowCount()<=0) 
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
        jTable2.clearSelection();
        jTable2.setEnabled(true);	 
       }
      else if (jComboBox4.getSelectedIndex() == 5 )
       {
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

    void refreshBtn_keyReleased(KeyEvent e)
    {
        // Enter on a focused, enabled button clicks it; the handlers that follow do the same for
        // each other button.
        if (e.getKeyCode()==KeyEvent.VK_ENTER && refreshBtn.isEnabled())
        {
            refreshBtn.doClick();
        }
    }

    void addBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && addBtn.isEnabled())
        {
            addBtn.doClick();
        }
    }

    void modifyBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && modifyBtn.isEnabled())
        {
            modifyBtn.doClick();
        }
    }
    void deleteBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && deleteBtn.isEnabled())
        {
            deleteBtn.doClick();
        }
    }
    
    void showBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && showBtn.isEnabled())
        {
            showBtn.doClick();
        }
    }
    
    void aclBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && aclBtn.isEnabled())
        {
            aclBtn.doClick();
        }
    }

    void oamTestBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && oamTestBtn.isEnabled())
        {
            oamTestBtn.doClick();
        }
    }
    
    void commitBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && commitBtn.isEnabled())
        {
            commitBtn.doClick();
        }
    }
    
    void exportBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && exportBtn.isEnabled())
        {
            exportBtn.doClick();
        }
    }
    
    void okCfgBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && okCfgBtn.isEnabled())
        {
            okCfgBtn.doClick();
        }
    }
    
    void cancelBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && cancelBtn.isEnabled())
        {
            cancelBtn.doClick();
        }
    }
    
    void jButton3_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && jButton3.isEnabled())
        {
            jButton3.doClick();
        }
    }
    
    void testBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && testBtn.isEnabled())
        {
            testBtn.doClick();
        }
    }
    
    void jButton6_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode()==KeyEvent.VK_ENTER && jButton6.isEnabled())
        {
            jButton6.doClick();
        }
    }

	//IP Address Dialog
	
	
	      public void jButton8_actionPerformed(ActionEvent e)
      {   
	  // OK of the IP range dialog. An invalid address is refused before any query is sent.
	  if (!customIPAddressField.isIpAddressValid()) 
	  {
	   	JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "Invalid IpAddress!", 
		"VC to VLAN",JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
		                setNormalCursor();
		             return;
	   }
	  // Three device address scalars are read once; no address in the new range may equal any of
	  // them.
	  String[] deviceAddressOids = {".1.3.6.1.4.1.3646.1300.6.1.1.1.1.0" ,
	                   ".1.3.6.1.4.1.3646.1300.6.1.1.1.4.0",
	                  ".1.3.6.1.4.1.3646.1300.6.1.1.2.1.0"};

		
         SnmpVar[] snmpVars = (SnmpVar[]) miniDslamUtil.queryValues(deviceAddressOids,SNMPUtil.QUERY_TYPE_MULTI);
  
	 String strTrPkt = jSpinner3.getValue().toString();
 
	 String strTD = customIPAddressField.getText();
	 String RowData[] = {strTD,strTrPkt};
	 if (mdifyOradd == "add") 
	 {
	    String strIpAddress1 = "";
	    String strIpAddress2 = "";
	    String strRow0ip="";
	    int intRow0range =  1;	    
	    int intRow0iplast = 0;
	    
	    String strRow1;
	    // runs at least once so an empty table is checked against 0.0.0.0
	    int i = 0;
	    	 do
	    	 {
	    		 if ( jTable2.getRowCount() == 0)	    	    	 
		    	 {
		    		 strRow0ip =     "0.0.0.0" ;
		    		 intRow0range =   1  ;
		    	 } 
		    	   else
		    	   {
		    	    strRow0ip = 	jTable2.getValueAt(i,0).toString() ;
		    	 intRow0range =  Integer.parseInt(jTable2.getValueAt(i,1).toString());
		    	   }
		    	   strRow1 = strRow0ip.substring(0,strRow0ip.lastIndexOf("."));
		    	   intRow0iplast = Integer.parseInt(strRow0ip.substring(strRow0ip .lastIndexOf(".")+1,strRow0ip.length()));	
		    	   
	    	  // Addresses are produced by counting up the last octet while the first three octets
	    	  // are kept as text.
	    	  for (int j=intRow0iplast ;j < intRow0iplast+intRow0range; j++)
	    	  { 		 
	          strIpAddress1 = strRow1+"."+j;   	    	    
		  int index = Integer.parseInt(jSpinner3.getValue().toString());
		  int ipIndex;
                  String strAddress = customIPAddressField.getText();
                  String comp = strAddress.substring(0, strAddress.lastIndexOf("."));
                  ipIndex = Integer.parseInt(strAddress.substring(strAddress.lastIndexOf(".") + 1, strAddress.length()));
		  
		    for (int k=ipIndex; k <ipIndex+index; ++k)
		    {
		    	strIpAddress2 = comp+"."+k;
		    	if ((strIpAddress2.equals(strIpAddress1))||(strIpAddress2.equals(snmpVars[0].toString()))||   
		    	   (strIpAddress2.equals(snmpVars[1].toString()))||(strIpAddress2.equals(snmpVars[2].toString())))  
		    	{
		    		JOptionPane.showConfirmDialog(UIUtil.getWindow(ipaDlg), "IpAddress has exist!", 
		    	    		"VC to VLAN",JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
		    	    		setNormalCursor();		    	
		    		return;
				}
		    }
		    	}	    	  	 
	    	  i++;
	    	 }
	    	 while (i<jTable2.getRowCount());
	   
          ((DefaultTableModel)jTable2.getModel()).addRow(RowData);	  	 	       
          mdifyOradd = "";	       
	  }
     
      // Modify repeats the same comparison but ignores every hit while i is the selected row, so
      // the edited range is not compared with its own old values; the old row is then removed and
      // the new one appended at the end.
      if (mdifyOradd == "modify")
      {
    	   String strIpAddress1 = "";
  	       String strIpAddress2 = "";
  	       String strRow0ip="";
  	       int intRow0range =  1;	    
  	       int intRow0iplast = 0;
  	       
  	       String strRow1;
  	       int i = 0;
  	    	 do
  	    	 {
  	    		 if ( jTable2.getRowCount() == 0)	    	    	 
  		    	 {
  		    		 strRow0ip =     "0.0.0.0" ;
  		    		 intRow0range =   1  ;
  		    	 } 
  		    	   else
  		    	   {
  		    	    strRow0ip = 	jTable2.getValueAt(i,0).toString() ;
  		    	 intRow0range =  Integer.parseInt(jTable2.getValueAt(i,1).toString());
  		    	   }
  		    	   strRow1 = strRow0ip.substring(0,strRow0ip.lastIndexOf("."));
  		    	   intRow0iplast = Integer.parseInt(strRow0ip.substring(strRow0ip .lastIndexOf(".")+1,strRow0ip.length()));	
  		    	   
  	    	  for (int j=intRow0iplast ;j < intRow0iplast+intRow0range; j++)
  	    	  { 		 
  	          strIpAddress1 = strRow1+"."+j;   	    	    
  		  int index = Integer.parseInt(jSpinner3.getValue().toString());
  		  int ipIndex;
                    String strAddress = customIPAddressField.getText();
                    String comp = strAddress.substring(0, strAddress.lastIndexOf("."));
                    ipIndex = Integer.parseInt(strAddress.substring(strAddress.lastIndexOf(".") + 1, strAddress.length()));
  		  
  		    for (int k=ipIndex; k <ipIndex+index; ++k)
  		    {
  		    	strIpAddress2 = comp+"."+k;
  		    	if (((strIpAddress2.equals(strIpAddress1))||(strIpAddress2.equals(snmpVars[0].toString()))
  		    	   ||(strIpAddress2.equals(snmpVars[1].toString()))||(strIpAddress2.equals(snmpVars[2].toString())))&&(i!=jTable2.getSelectedRow()))
  		    	{
  		    		JOptionPane.showConfirmDialog(UIUtil.getWindow(ipaDlg), "IpAddress has exesit!", 
  		    	    		"VC to VLAN",JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
  		    	    		setNormalCursor();		    	
  		    		return;
  				}
  		    }
  		    	}	    	  	 
  	    	  i++;
  	    	 }
  	    	 while (i<jTable2.getRowCount());
	
       ((DefaultTableModel)jTable2.getModel()).removeRow(jTable2.getSelectedRow());
       ((DefaultTableModel)jTable2.getModel()).addRow(RowData);
      
     
       mdifyOradd = "";
      }
       // After closing, the admin radios follow the range table: rows present free both, none
       // locks them on Disable.
       ipaDlg.dispose();
       if (jTable2.getRowCount()>0)  
 	   {
 		   jRadioButton4.setEnabled(true);
 		   jRadioButton5.setEnabled(true); 
 	   }   
       else 
 	   {
         jRadioButton4.setEnabled(false);
         jRadioButton5.setEnabled(false);     
         jRadioButton5.setSelected(true);
 	   }  
      }
      
      
      public void jButton9_actionPerformed(ActionEvent e)
      {   
    	  ipaDlg.dispose();
      }

      public void jButton5_actionPerformed(ActionEvent e)
      {
    	  if (jTable2.getRowCount()>=8)
          {
       	   JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "you can config for no more than eight items!", 
          		"VC to VLAN",JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
          		setNormalCursor();			   
          	return;
          }
          mdifyOradd = "add";
    	  jSpinner3.setValue (new Integer(1)) ;
    	  customIPAddressField.setText ("0.0.0.0");
    	  ipaDlg.setTitle("IP Address Range");
    	  UIUtil.centerWindow(ipaDlg);
    	  ipaDlg.setVisible(true);
      }
      

      public void jButton7_actionPerformed(ActionEvent e)
      {   
    	  ((DefaultTableModel)jTable2.getModel()).removeRow(jTable2.getSelectedRow());	
   	   if (jTable2.getRowCount()>0)  
	   {
		   jRadioButton4.setEnabled(true);
		   jRadioButton5.setEnabled(true); 
	   }   
      else 
	   {
        jRadioButton4.setEnabled(false);
        jRadioButton5.setEnabled(false);     
        jRadioButton5.setSelected(true);
	   }   	 
   	   if (jTable2.getSelectedRow()>0)
   	   { 
     	   jButton2.setEnabled(true);    
     	   jButton7.setEnabled(true); 
   	   }
   	   else
   	   {
   	   jButton2.setEnabled(false);    
    	   jButton7.setEnabled(false); 
   	   }  
      }
      
     

      public void jButton2_actionPerformed(ActionEvent e)
      {
    	  // Opens the range dialog in modify mode with the selected row's IP and count; without a
    	  // selection only the cursor is reset.
    	  mdifyOradd = "modify";
    	  if (jTable2.getSelectedRowCount()>0 )
    	  {
    	jSpinner3.setValue (new Integer (jTable2.getValueAt(jTable2.getSelectedRow(),1).toString()));
    	customIPAddressField.setText (jTable2.getValueAt(jTable2.getSelectedRow(),0)+"");
    	ipaDlg.setTitle("IP Address Range");
    	UIUtil.centerWindow(ipaDlg);
    	ipaDlg.setVisible(true);
    	  }
    	  else
    	  {
    		  setNormalCursor();  
    	  }
      }
      public void jRadioButton5_actionPerformed(ActionEvent e)
      {
          }

    /**
     * Key adapter for the OAM dialog's Cancel; the first constructor argument is not stored, and
     * Enter handling goes to jButton6_keyReleased.
     */
    static class VCtoVLAN_Screen_jButton6_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jButton6_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.jButton6_keyReleased(e);
        }
    }
    
    /**
     * Key adapter for the OAM Test button, forwarding to testBtn_keyReleased; like the adapters
     * after it, it keeps only adaptee.
     */
    static class VCtoVLAN_Screen_testBtn_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_testBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.testBtn_keyReleased(e);
        }
    }
    
    /**
     * Key adapter for the next-hop dialog's Close button.
     */
    static class VCtoVLAN_Screen_jButton3_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jButton3_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.jButton3_keyReleased(e);
        }
    }
    
    /**
     * Key adapter for the configuration dialog's Cancel or Close button.
     */
    static class VCtoVLAN_Screen_cancelBtn_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_cancelBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.cancelBtn_keyReleased(e);
        }
    }
    
    /**
     * Key adapter for the configuration dialog's OK button.
     */
    static class VCtoVLAN_Screen_okCfgBtn_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_okCfgBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.okCfgBtn_keyReleased(e);
        }
    }
    
    static class  VCtoVLAN_Screen_exportBtn_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_exportBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.exportBtn_keyReleased(e);
        }
    }
    
    /**
     * Key adapter for Commit; Enter runs a commit only while the button is enabled.
     */
    static class  VCtoVLAN_Screen_commitBtn_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_commitBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.commitBtn_keyReleased(e);
        }
    }
    
    static class  VCtoVLAN_Screen_oamTestBtn_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_oamTestBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.oamTestBtn_keyReleased(e);
        }
    }

    static class VCtoVLAN_Screen_aclBtn_keyAdapter extends KeyAdapter 
    {
        VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_aclBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e)
        {
            adaptee.aclBtn_keyReleased(e);
        }
    }


	/**
	 * Action adapters like this one forward each button's click to the matching handler of the
	 * screen they were built with.
	 */
	class VCtoVLAN_Screen_refreshBtn_actionAdapter implements ActionListener {
		VCtoVLAN_Screen adaptee;

		VCtoVLAN_Screen_refreshBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.refreshBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLANCfg_Screen_modifyBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLANCfg_Screen_modifyBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.modifyBtn_actionPerformed(e);
        }
    }

    class VCtoVLANCfg_Screen_addBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLANCfg_Screen_addBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.addBtn_actionPerformed(e);
        }
    }

    class VCtoVLANCfg_Screen_showBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLANCfg_Screen_showBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.showBtn_actionPerformed(e);
        }
    }

    
    class VCtoVLAN_Screen_testBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_testBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.testBtn_actionPerformed(e);
        }
    }

    
    
    class VCtoVLAN_Screen_aclBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_aclBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.aclBtn_actionPerformed(e);
        }
    }

    
    
    
    class VCtoVLAN_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_commitBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.commitBtn_actionPerformed(e);
        }
    }

    
    class VCtoVLAN_Screen_deleteBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_deleteBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.deleteBtn_actionPerformed(e);
        }
    }

    
    /**
     * Forwards clicks on the main table; the screen argument is stored, but events go to adaptee.
     */
    static class VCtoVLAN_Screen_jTable1_mouseAdapter extends MouseAdapter
    {
        private VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen screen;

        VCtoVLAN_Screen_jTable1_mouseAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.screen = screen;
            this.adaptee = adaptee;
        }

        public void mouseClicked(MouseEvent e)
        {
            adaptee.jTable1_mouseClicked(e);
        }
    }

    /**
     * Forwards clicks on the range table to jTable2_mouseClicked.
     */
    static class VCtoVLAN_Screen_jTable2_mouseAdapter extends MouseAdapter
    {
        private VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen screen;

        VCtoVLAN_Screen_jTable2_mouseAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.screen = screen;
            this.adaptee = adaptee;
        }

        public void mouseClicked(MouseEvent e)
        {
            adaptee.jTable2_mouseClicked(e);
        }
    }

    /**
     * Only focusGained is forwarded; this adapter does nothing on focus loss.
     */
    static class VCtoVLAN_Screen_jTable1_focusAdapter extends FocusAdapter
    {
        private VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen screen;

        VCtoVLAN_Screen_jTable1_focusAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.screen = screen;
            this.adaptee = adaptee;
        }

        public void focusGained(FocusEvent e)
        {
            adaptee.jTable1_focusGained(e);
        }
    }

    
    
    class VCtoVLAN_Screen_oamTestBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_oamTestBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.oamTestBtn_actionPerformed(e);
        }
    }

    class VCtoVLAN_Screen_jButton4_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jButton4_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButton4_actionPerformed(e);
        }
    }

    class VCtoVLAN_Screen_jButton3_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jButton3_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButton3_actionPerformed(e);
        }
    }

    class VCtoVLAN_Screen_jButton6_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jButton6_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButton6_actionPerformed(e);
        }
    }

    class VCtoVLAN_Screen_jButton1_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jButton1_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButton1_actionPerformed(e);
        }
    }

    class VCtoVLAN_Screen_jButton5_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jButton5_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButton5_actionPerformed(e);
        }
    }

    
    class VCtoVLAN_Screen_jComboBox4_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jComboBox4_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jComboBox4_actionPerformed(e);
        }
    }

	/**
	 * Item adapter for the RFC2684 mode box; it receives both the deselect and the select event of
	 * each change.
	 */
	class VCtoVLAN_Screen_rfc2684modeCb_itemAdapter implements java.awt.event.ItemListener
    {
        private VCtoVLAN_Screen adaptee;
        VCtoVLAN_Screen_rfc2684modeCb_itemAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void itemStateChanged(ItemEvent e)
        {
           adaptee.rfc2684modeCb_itemStateChanged(e);
        }
    }
    
   
    /**
     * Forwards OK clicks to okCfgBtn_actionPerformed, which validates and starts the add or modify
     * worker.
     */
    class VCtoVLAN_Screen_okCfgBtn_actionAdapter implements java.awt.event.ActionListener{
        private VCtoVLAN_Screen adaptee;
        
        VCtoVLAN_Screen_okCfgBtn_actionAdapter(VCtoVLAN_Screen adaptee) {

            this.adaptee=adaptee;
        }

        public void actionPerformed(ActionEvent e) {

            adaptee.okCfgBtn_actionPerformed(e);
        }

    }
    
	/**
	 * Key adapter for Delete; it stores the screen argument but calls only adaptee.
	 */
	static class VCtoVLAN_Screen_deleteBtn_keyAdapter extends java.awt.event.KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen screen;

		VCtoVLAN_Screen_deleteBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			this.screen = screen;
			this.adaptee = adaptee;
		}

		public void keyReleased(KeyEvent e) {
			adaptee.deleteBtn_keyReleased(e);
		}
	}
	static class VCtoVLAN_Screen_modifyBtn_keyAdapter extends java.awt.event.KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen screen;

		VCtoVLAN_Screen_modifyBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			this.screen = screen;
			this.adaptee = adaptee;
		}

		public void keyReleased(KeyEvent e) {
			adaptee.modifyBtn_keyReleased(e);
		}
	}

	static class VCtoVLAN_Screen_addBtn_keyAdapter extends java.awt.event.KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen screen;

		VCtoVLAN_Screen_addBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			this.screen = screen;
			this.adaptee = adaptee;
		}

		public void keyReleased(KeyEvent e) {
			adaptee.addBtn_keyReleased(e);
		}
	}
	
	static class VCtoVLAN_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen screen;

		VCtoVLAN_Screen_refreshBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			this.screen = screen;
			this.adaptee = adaptee;
		}

		public void keyReleased(KeyEvent e) {
			adaptee.refreshBtn_keyReleased(e);
		}
	}
	static class VCtoVLAN_Screen_showBtn_keyAdapter extends java.awt.event.KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen screen;

		VCtoVLAN_Screen_showBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			this.screen = screen;
			this.adaptee = adaptee;
		}

		public void keyReleased(KeyEvent e) {
			adaptee.showBtn_keyReleased(e);
		}
	}


    class VCtoVLAN_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener{
      private VCtoVLAN_Screen adaptee;
      
      VCtoVLAN_Screen_exportBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
        this.adaptee=adaptee;
      }
      public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
      }
        }
    
    
    /**
     * Forwards Cancel or Close clicks of the configuration dialog to closeCfgBtn_actionPerformed.
     */
    class VCtoVLANCfg_Screen_closeCfgBtn_actionAdapter implements java.awt.event.ActionListener{
        private VCtoVLAN_Screen adaptee;
        
        VCtoVLANCfg_Screen_closeCfgBtn_actionAdapter(VCtoVLAN_Screen adaptee) {

            this.adaptee=adaptee;
        }

        public void actionPerformed(ActionEvent e) {

            adaptee.closeCfgBtn_actionPerformed(e);
        }

    }

}
