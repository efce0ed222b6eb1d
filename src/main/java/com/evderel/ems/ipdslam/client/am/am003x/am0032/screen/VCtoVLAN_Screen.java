/*
 * Shows the virtual channels of one slot and port, read over SNMP into a table, and adds,
 * modifies, deletes and tests them through modal dialogs. customInit, which needs setProperties
 * first, builds the dialogs, selects slot and port and starts run on a thread. Refresh, a slot or
 * port change, or any finished configuration starts run again. Add, modify and delete validate
 * with queries and then send sets. Results return through setResult, which releases a worker
 * blocked in waitForResponce when CONFIG_ACTION is "Check PVC", or re-enables buttons and reloads
 * the table. The wait, error, CONFIG_ACTION and isOAMTest fields carry that handshake between
 * worker threads and the callback.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Runnable supplies run, the table query started by startQueryThread; ConfigResultListener
 * supplies setResult, which jbInit registers with miniDslamUtil, so every set result on this
 * screen reaches it.
 */
public class VCtoVLAN_Screen extends JPanel        
    implements CustomInterface, Runnable, ConfigResultListener{
    
    /**
     * Recorded by refreshdlg from the MAC Limit box after a VC has been loaded into the
     * configuration dialog.
     */
    private int oldMacCount = 0;
    /**
     * True while a worker waits for the result of a request tagged "Check PVC". setResult clears
     * it on success, and waitForResponce returns true once it is false. Each sender sets it to
     * true, error to false and CONFIG_ACTION to "Check PVC" just before the request goes out.
     */
    private boolean wait = false;    
    /**
     * Set by setResult when a "Check PVC" request fails; waitForResponce then returns false, and
     * the add or modify in progress stops and turns OK and Cancel back on.
     */
    private boolean error = false;
    /**
     * Routes the next setResult call. "Check PVC" sends it to the wait/error handshake. setResult
     * empties it again, so any later result that nobody tags goes to the branch that re-enables
     * the toolbar and reloads the table.
     */
    private String CONFIG_ACTION = "";    
    String serverType = "";
    /**
     * Both are reset to true by run. A listed VC with service type code 1 (PPPoE) clears
     * pppoeEnable, and code 2 (DHCP) clears dhcpEnable. The combined codes 3 and 5 leave both set.
     */
    boolean dhcpEnable = true;
    boolean pppoeEnable = true;
    /**
     * Admin state read by refreshdlg for the loaded VC, 1 for Enable and 2 for Disable. modify
     * adds warning code "7" only when a VC loaded as 2 is being enabled.
     */
    int oldAdminState = 0;
    /**
     * Listeners for the header slot and port selectors. customInit attaches them only after it
     * sets the initial selection, so that selection does not start extra queries. Any later change
     * restarts run.
     */
    VCtoVLAN_Screen_jComboBox2_actionAdapter action1 = new VCtoVLAN_Screen_jComboBox2_actionAdapter(this);
    VCtoVLAN_Screen_jComboBox3_actionAdapter action2 = new VCtoVLAN_Screen_jComboBox3_actionAdapter(this);
    private Vector ipAddressFieldVec = new Vector();
    /**
     * Slot and port read from the cardIndex and portIndex properties in customInit. Values outside
     * 1 to 4 and 1 to 48 fall back to the first entry.
     */
    private int cardIndex;
    private int portIndex;
    
    /**
     * Set by setProperties. customInit reads cardIndex and portIndex from it, add and modify read
     * DEVICE_TYPE, and export passes it to the export header. customInit fails if it is still
     * null.
     */
    Properties props = null;
    
    /**
     * Set by stopQueryThread and cleared by startQueryThread. run checks it once, before its SNMP
     * queries, and returns early if it is set.
     */
    boolean isThreadStop = false;
    
    ImageIcon enable = new ImageIcon(new StringBuffer().append(IPDSLAMConstants.dir).append("/icons/Enable.png").toString());
    ImageIcon disable = new ImageIcon(new StringBuffer().append(IPDSLAMConstants.dir).append("/icons/Disable.png").toString());
    /**
     * Filled from the properties by setProperties. customInit hands it to miniDslamUtil, and
     * commit passes it to CommitDialog.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Created at the end of jbInit with this panel as its config result listener. Every query and
     * set on the screen goes through it, and every set result comes back to setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * The most recent query thread. Starting a new one does not stop the previous one.
     */
    private Thread queryThread = null;
    /**
     * run holds this lock for its whole body, so overlapping refreshes clear and fill jTable1 one
     * after another instead of mixing their rows.
     */
    private final Object queryLock = new Object();
    /**
     * Created in customInit. aclBtn_actionPerformed replaces its content with a new ACL panel each
     * time.
     */
    JDialog aclDlg = null;
    
    /**
     * The OIDs used to query the VC table data.
     */
    private String[] queryOIDList = {
        ".1.3.6.1.4.1.3646.1300.100.11.1.1.6",
        ".1.3.6.1.4.1.3646.1300.100.11.1.1.3",
        ".1.3.6.1.4.1.3646.1300.100.11.1.1.7",
        ".1.3.6.1.4.1.3646.1300.100.11.1.1.8",
        ".1.3.6.1.4.1.3646.1300.100.11.1.1.9",
        ".1.3.6.1.4.1.3646.1300.100.11.1.1.10",
        ".1.3.6.1.4.1.3646.1300.100.11.1.1.11",
        ".1.3.6.1.4.1.3646.1300.100.11.1.1.13"
    };
    
    /**
     * Indicates the operation is OAMTEST.
     */
    private boolean isOAMTest = false;
    
    /**
     * Represents the ADD action.
     */
    public static final int ADD = 1;
    /**
     * Represents the MODIFY action.
     */
    public static final int MODIFY = 2;
    
    /**
     * Indicates the current operation is add or modify VC.
     */
    private int actionType = ADD;
    
    /**
     * Indicates query end.
     */
    private boolean isQueryEnd = false;
    
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Main VC list with the twelve columns set up by initTable. Its selected row supplies the key
     * for delete, modify, detail, ACL and the OAM test.
     */
    SortTable jTable1 = new SortTable();
    /**
     * IP ranges of the Service Type tab, with two columns: base address text and count. add and
     * modify write one static IP entry per row, and refreshdlg reloads the rows from the device.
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
    /**
     * Slot and port selectors of the configuration dialog. add and refreshdlg copy the indexes of
     * jComboBox2 and jComboBox3 into them, so both pairs must list the same items in the same
     * order.
     */
    JComboBox shelfCb = new JComboBox();
    JComboBox slotCb = new JComboBox();
    JComboBox portCb = new JComboBox();
    /**
     * Index 0 "bridged" is written as mode 2 and index 1 "routed" as mode 1. run maps these codes
     * back to the same names.
     */
    JComboBox rfc2684modeCb = new JComboBox();
    JSpinner vpiSpin = new NumberJSpinner(0,0,255,1,"VPI");
    JSpinner vciSpin = new NumberJSpinner(32,32,65535,1,"VCI");
    JLabel jLabel7 = new JLabel();
    JComboBox pqCb = new JComboBox();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JSpinner vlanidSpin = new NumberJSpinner(1,1,4094,1,"VLAN ID");
    JSpinner userprSpin = new NumberJSpinner(0,0,7,1,"User Priority");
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JLabel jLabel12 = new JLabel();
    /**
     * MAC limit choices 1 to 16, then 32, 40, 48, 56 and 64, filled at the end of jbInit. The
     * selected text is parsed as the limit, and the OK handler compares the total IP count with
     * it.
     */
    JComboBox macCountCB = new JComboBox();
    
    /**
     * All of these are created in customInit. ispDlg, profileDlg and ipaDlg use the frame found
     * from cfgDlg, while cfgDlg and oamDlg use the frame holding this panel.
     */
    JDialog cfgDlg = null;
    JDialog ispDlg = null;
    JDialog profileDlg = null;
    JDialog ipaDlg = null;
    JDialog oamDlg = null;
    
    /**
     * Shown read-only in profileDlg by jButton1_actionPerformed. jbInit hides its OK button and
     * disables its fields.
     */
    XDSLIPTrafficProfile profilePanel = new XDSLIPTrafficProfile();
    
    JButton refreshBtn = new JButton();
    
    JPanel jPanel8 = new JPanel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    /**
     * Shelf selector with the single item "1". customInit hides it, and run always builds the
     * index with shelf "1".
     */
    JComboBox jComboBox1 = new JComboBox();    

    /**
     * Header slot selector with Card(1) to Card(14). Its index plus one is the slot run uses for
     * the ifIndex.
     */
    JComboBox jComboBox2 = new JComboBox();    
    /**
     * Header port selector with Port(1) to Port(48). Its index plus one is the port run uses.
     */
    JComboBox jComboBox3 = new JComboBox();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Next-hop names loaded by the Add loader and by refreshdlg. A routed VC needs one selected
     * before add or modify sends anything.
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
    JSpinner jSpinner1 = new NumberJSpinner(1,0,4094,1,"VLAN ID");
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel16 = new JLabel();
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
    Border border9 = new TitledBorder(border8,"Loopback OAM Cell Type");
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
     * Service type, from index 0 PPPoE to index 4 PPPoE + Static IP. Its index plus one is the
     * code written to the device, and run maps that code back to these labels.
     */
    JComboBox jComboBox4 = new JComboBox();    

    /**
     * The DHCP IP limit. It is written as the IP limit column and counts toward the total IPs for
     * the DHCP types.
     */
    JSpinner jSpinner2 = new NumberJSpinner(1,1,64,1,"IP Limit");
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
    Border border11 = new TitledBorder(border10,"IP Address Range");
    JButton jButton8 = new JButton();
    JButton jButton9 = new JButton();
    JLabel jLabel25 = new JLabel();
    JLabel jLabel26 = new JLabel();
    /**
     * Base address and count of the IP range dialog. jButton8 reads them into a jTable2 row.
     */
    CustomIPAddressField customIPAddressField = new CustomIPAddressField();    
    NumberJSpinner jSpinner3 = new NumberJSpinner(1,1,64,1,"");    
    Border border12 = BorderFactory.createEmptyBorder();
    Border border13 = new TitledBorder(border12,"IP Address Range");
    Border border14 = BorderFactory.createEmptyBorder();
    Border border15 = new TitledBorder(border14,"IP Address Range");
    
    /**
     * Set to "add" by jButton5 or "modify" by jButton2 before the IP range dialog opens, and
     * emptied by jButton8 after it stores the range. It selects which check and table update
     * jButton8 applies.
     */
    private String mdifyOradd = "";
    GridBagLayout gridBagLayout9 = new GridBagLayout();
    Border border16 = BorderFactory.createEmptyBorder();
    Border border17 = new TitledBorder(border16,"IP Address Range");
    Border border18 = BorderFactory.createCompoundBorder(border17,border1);
    Border border19 = BorderFactory.createEmptyBorder();
    GridBagLayout gridBagLayout11 = new GridBagLayout();

    /**
     * Used by main. The applet stays null, so jbInit builds SNMPUtil with a null applet.
     * Exceptions from jbInit are only printed, which leaves the panel partly built.
     */
    public VCtoVLAN_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Hosted constructor. The applet is kept for SNMPUtil, CommitDialog and the ACL panel, which
     * all receive it later.
     */
    public VCtoVLAN_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    } 
    
    /**
     * Held in action2 and attached to jComboBox3 by customInit, so a port change restarts the
     * table query.
     */
    class VCtoVLAN_Screen_jComboBox3_actionAdapter implements ActionListener {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jComboBox3_actionAdapter(VCtoVLAN_Screen adaptee) {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent event) {
            adaptee.jComboBox3_actionPerformed(event);
        }
    }

    /**
     * Held in action1 and attached to jComboBox2 by customInit, so a slot change restarts the
     * table query.
     */
    class VCtoVLAN_Screen_jComboBox2_actionAdapter implements ActionListener {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jComboBox2_actionAdapter(VCtoVLAN_Screen adaptee) {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent event) {
            adaptee.jComboBox2_actionPerformed(event);
        }
    }

    /**
     * Builds every panel, including the contents of dialogs shown later, wires each control to its
     * adapter, creates both table models and creates miniDslamUtil last. customInit later creates
     * the dialogs that hold cfgPanel, ispPanel, oamPanel, ipaDlgPanel and profilePanel.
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
        // Each key adapter receives this panel twice, and the handler is called on the second
        // argument. The handler clicks the button when Enter is released.
        exportBtn.addKeyListener(new VCtoVLAN_Screen_exportBtn_keyAdapter(this, this));
        exportBtn.addActionListener(new VCtoVLAN_Screen_exportBtn_actionAdapter(this));

        deleteBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new VCtoVLAN_Screen_deleteBtn_keyAdapter(this, this));
        // Delete, Modify, Detail, ACL and VC OAM Test start disabled. jTable1_focusGained enables
        // them once the table has focus with a row selected.
        deleteBtn.setEnabled(false);
        deleteBtn.addActionListener(new VCtoVLAN_Screen_deleteBtn_actionAdapter(this));

        addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        addBtn.setText("Add");
        addBtn.addKeyListener(new VCtoVLAN_Screen_addBtn_keyAdapter(this, this));
        addBtn.addActionListener(new VCtoVLANCfg_Screen_addBtn_actionAdapter(this));

        modifyBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new VCtoVLAN_Screen_modifyBtn_keyAdapter(this, this));
        modifyBtn.setEnabled(false);
        modifyBtn.addActionListener(new VCtoVLANCfg_Screen_modifyBtn_actionAdapter(this));

        showBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        showBtn.setText("Detail");
        showBtn.addKeyListener(new VCtoVLAN_Screen_showBtn_keyAdapter(this, this));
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
        cancelBtn.addKeyListener(new VCtoVLAN_Screen_cancelBtn_keyAdapter(this, this));
        cancelBtn.addActionListener(new VCtoVLANCfg_Screen_closeCfgBtn_actionAdapter(this));

        okCfgBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        okCfgBtn.setText("OK");
        okCfgBtn.addKeyListener(new VCtoVLAN_Screen_okCfgBtn_keyAdapter(this, this));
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
        // Changing the mode rearranges the dialog's tabs and locks or frees the service type; see
        // rfc2684modeCb_itemStateChanged.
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
        jLabel12.setText("MAC Limit: ");
        macCountCB.setFont(new java.awt.Font("SansSerif", 0, 12));

        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new VCtoVLAN_Screen_refreshBtn_keyAdapter(this, this));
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
        // Ports 1 to 48 in order, so the selected index plus one is the port number.
        for(int i=1;i<49;i++)
        {
          jComboBox3.addItem(new Port(i));
        }
        jComboBox2.setMinimumSize(new Dimension(100, 24));
        jComboBox2.setPreferredSize(new Dimension(100, 24));
        // Slots 1 to 14 in order, so the selected index plus one is the slot number.
        for(int i=1;i<=14;i++)
        {
          jComboBox2.addItem(new Card(i));
        }
        // IP traffic profile
        jButton1.setText("Detail");
        jButton1.addActionListener(new VCtoVLAN_Screen_jButton1_actionAdapter(this));

        // NextHop
        ispPanel.setLayout(borderLayout5);
        jPanel11.setLayout(gridBagLayout5);
        jPanel12.setBorder(border1);
        jPanel12.setLayout(flowLayout2);
        jButton3.setText("Close");
        jButton3.addKeyListener(new VCtoVLAN_Screen_jButton3_keyAdapter(this, this));
        jButton3.addActionListener(new VCtoVLAN_Screen_jButton3_actionAdapter(this));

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
        jButton4.addActionListener(new VCtoVLAN_Screen_jButton4_actionAdapter(this));
        // This adapter forwards only focusGained.
        jTable1.addFocusListener(new VCtoVLAN_Screen_jTable1_focusAdapter(this, this));

        // OAM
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
        testBtn.addKeyListener(new VCtoVLAN_Screen_testBtn_keyAdapter(this, this));
        testBtn.addActionListener(new VCtoVLAN_Screen_testBtn_actionAdapter(this));
        jButton6.setText("Cancel");
        jButton6.addKeyListener(new VCtoVLAN_Screen_jButton6_keyAdapter(this, this));
        jButton6.addActionListener(new VCtoVLAN_Screen_jButton6_actionAdapter(this));
        oamTestBtn.setText("VC OAM Test");
        oamTestBtn.addKeyListener(new VCtoVLAN_Screen_oamTestBtn_keyAdapter(this, this));
        oamTestBtn.addActionListener(new VCtoVLAN_Screen_oamTestBtn_actionAdapter(this));
        oamTestBtn.setEnabled(false);
        jTable1.addMouseListener(new VCtoVLAN_Screen_jTable1_mouseAdapter(this, this));
        jTable2.addMouseListener(new VCtoVLAN_Screen_jTable2_mouseAdapter(this, this));
        aclBtn.setText("ACL");
        aclBtn.addKeyListener(new VCtoVLAN_Screen_aclBtn_keyAdapter(this, this));
        aclBtn.setEnabled(false);
        aclBtn.addActionListener(new VCtoVLAN_Screen_aclBtn_actionAdapter(this));

        jPanel8.setBorder(border1);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new VCtoVLAN_Screen_commitBtn_keyAdapter(this, this));
        commitBtn.addActionListener(new VCtoVLAN_Screen_commitBtn_actionAdapter(this));

        jPanel9.setBorder(border1);
        jPanel9.setLayout(gridBagLayout9);

        jLabel19.setText("Service Type: ");

        jLabel20.setText("DHCP IP Limit: ");

        jLabel21.setText("Static IP's Base / Limit: ");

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

        //button
        jPanel2.add(refreshBtn, null);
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
        jPanel8.add( jLabel13, null);
        jPanel8.add( jComboBox3, null);

        jPanel4.add(okCfgBtn, null);
        jPanel4.add(cancelBtn, null);



        cfgPanel.add( jPanel4, BorderLayout.SOUTH);
        cfgPanel.add( jTabbedPane1, BorderLayout.CENTER);
        cfgPanel.add( jPanel3, BorderLayout.NORTH);


        // Tabs start as 0 IP Traffic Profile, 1 802.1Q / 1P and 2 MAC Control, then Service Type
        // and Next-hop are added below. rfc2684modeCb_itemStateChanged moves tabs, so handlers
        // select only index 0.
        jTabbedPane1.add(jPanel5, "IP Traffic Profile");
        jTabbedPane1.add(jPanel6,  "802.1Q / 1P");
        jTabbedPane1.add(jPanel7,  "MAC Control");

        jPanel6.add(jLabel10,      new GridBagConstraints( 0,   0,   1,   1,   0,   0,   GridBagConstraints.WEST,   GridBagConstraints.NONE,      new Insets(15, 30, 0, 0),   0,   0));
        jPanel6.add(jLabel11,      new GridBagConstraints( 0,   1,   1,   1,   0,   0,   GridBagConstraints.WEST,   GridBagConstraints.NONE,  new Insets(10, 30, 15, 0),   0,   0));
        jPanel6.add(vlanidSpin,    new GridBagConstraints( 1,   0,   1,   1,   1,   0,   GridBagConstraints.CENTER,  GridBagConstraints.HORIZONTAL,    new Insets(15, 60, 0, 60),  0,   0));
        jPanel6.add(userprSpin,    new GridBagConstraints( 1,   1,   1,   1,   1,   0,   GridBagConstraints.CENTER,  GridBagConstraints.HORIZONTAL,  new Insets(10, 60, 15, 60),   0,   0));



        jPanel5.add(pqCb, new GridBagConstraints( 1,   0,   1,   1,   1.0,   0,   GridBagConstraints.CENTER,  GridBagConstraints.HORIZONTAL,  new Insets(54, 11, 47, 0),   122,   0));
        jPanel5.add(jButton1, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(54, 17, 47, 23), 0, 0));
        jPanel5.add(jLabel7, new GridBagConstraints( 0,   0,   1,   1,   0,   0   ,GridBagConstraints.WEST   ,GridBagConstraints.NONE   ,new Insets(54, 23, 47, 0)   ,16   ,0));

        jPanel12.add(jButton3, null);


        ispPanel.add(jPanel11, BorderLayout.CENTER);
        ispPanel.add(jPanel12, BorderLayout.SOUTH);

        jTabbedPane1.add(jPanel9, "Service Type");

        jPanel11.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(45, 15, 0, 26), 0, 0));
        jPanel11.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(45, 48, 0, 30), 136, -2));
        jPanel11.add(jLabel8, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(34, 15, 0, 0), 0, 0));
        jPanel11.add(jLabel16, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(29, 15, 60, 12), 0, 0));
        jPanel11.add(ipAddressField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(30, 48, 0, 30), 136, 0));
        jPanel11.add(jSpinner1, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(25, 48, 60, 30), 136, 0));



        //OAM
        oamPanel.add(jPanel10, BorderLayout.SOUTH);
        jPanel10.add(testBtn, null);
        jPanel10.add(jButton6, null);

        oamPanel.add(jPanel13, BorderLayout.CENTER);
        jPanel13.add(jPanel15, null);
        jPanel13.add(jPanel14, null);
        jPanel15.add(jLabel17, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 46, 0, 0), 0, 0));
        jPanel15.add(jLabel18, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(26, 46, 21, 0), 0, 0));
        jPanel15.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(23, 49, 21, 68), 203, 0));

        jPanel15.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 49, 0, 68), 203, 0));
        // Replaces the next-hop VLAN ID spinner's model with one running from 0 to 4094, starting
        // at 0.
        jSpinner1.setModel(new RolloverSpinnerNumberModel(0, 0, 4094, 1));
        buttonGroup1.add(jRadioButton1);

        jPanel14.add(jRadioButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(31, 49, 44, 0), 0, 0));
        jPanel14.add(jRadioButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(31, 38, 44, 0), 0, 0));
        jPanel14.add(jRadioButton3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(31, 37, 44, 71), 0, 0));
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);

        jPanel1.add(jScrollPane1,  BorderLayout.CENTER);

        jTextField2.setEditable(false);
        jTextField3.setEditable(false);
        // The order matters. Index plus one gives codes 1 to 5, and run maps codes 1 to 5 back to
        // these same labels; for example, "Static IP" at index 3 is written as 4.
        jComboBox4.addItem("PPPoE");
        jComboBox4.addItem("DHCP");
        jComboBox4.addItem("PPPoE + DHCP");
        jComboBox4.addItem("Static IP");
        jComboBox4.addItem("PPPoE + Static IP");

        buttonGroup2.add(jRadioButton4);

        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 30, 0, 80), 0, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 87), 0, 0));
        jPanel3.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 86), 0, 0));
        jPanel3.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 90), 0, 0));
        jPanel3.add(jLabel5, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 30, 0, 89), 0, 0));
        jPanel3.add(jLabel6, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 22), 0, 0));

        jPanel3.add(shelfCb, new GridBagConstraints(1, 0, 2 , 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 38, 0, 60), 117, 0));
        jPanel3.add(slotCb, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 117, 0));
        jPanel3.add(portCb, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 117, 0));
        jPanel3.add(rfc2684modeCb, new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 117, 0));


        jPanel3.add(jLabel22, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 17, 0), 0, 0));
        jPanel3.add(jRadioButton4, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 38, 17, 0), 0, 0));
        jPanel3.add(jRadioButton5, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 0, 17, 67), 0, 0));

        jPanel3.add(vpiSpin, new GridBagConstraints(1, 3, 2, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 38, 0, 60), 119, 0));
        jPanel3.add(vciSpin, new GridBagConstraints(1, 4, 2, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 38, 0, 60), 112, 0));


        buttonGroup2.add(jRadioButton5);
        // Next-hop starts as the fifth tab and is removed when the mode is bridged.
        jTabbedPane1.add(jPanel16, "Next-hop");
        buttonGroup3.add(jRadioButton6);
        buttonGroup3.add(jRadioButton7);
        jPanel7.add(jRadioButton6, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(35, 50, 40, 0), 0, 0));

        jPanel7.add(jLabel24, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(39, 37, 40, 11), 0, 0));
        jPanel7.add(jLabel12, new GridBagConstraints(0, 1- 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(47, 37, 0, 0), 2, 0));
        jPanel7.add(jRadioButton7, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(35, 25, 40, 72), 0, 0));

        jPanel7.add(macCountCB, new GridBagConstraints(1, 1- 1, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(47, 50, 0, 108), 92, 0));

        jPanel16.add(jButton4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(65, 24, 79, 27), 0, 0));
        jPanel16.add(jLabel23, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(65, 18, 79, 0), 0, 0));
        jPanel16.add(ispCb, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(65, 22, 79, 0), 111, 0));
        ipaDlgPanel.add(jPanel18, BorderLayout.SOUTH);
        jPanel18.add(jButton8, null);
        jPanel18.add(jButton9, null);
        ipaDlgPanel.add(jPanel17, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(jTable2, null);

        jPanel9.add(jLabel19, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 10, 0, 52), 0, 0));
        jPanel9.add(jLabel20, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 10, 0, 42), 0, 0));
        jPanel9.add(jLabel21, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 10, 9, 0), 0, 0));
        jPanel9.add(jComboBox4, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(13, 13, 0, 0), 40, 0));
        jPanel9.add(jSpinner2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 13, 0, 0), 131, 0));
        // The negative ipadx and ipady shrink the range table's scroll pane well below its
        // preferred size inside the grid.
        jPanel9.add(jScrollPane2, new GridBagConstraints(1, 2, 1, 3, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(12, 13, 27, 0), -290, -300));
        jPanel9.add(jButton2, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(12, 20, 0, 29), 0, 0));
        jPanel9.add(jButton5, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(10, 20, 0, 29), 14, 0));
        jPanel9.add(jButton7, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(10, 20, -1, 29), 0, 0));
        jPanel17.add(jLabel26, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(60, 45, 0, 10), 0, 0));
        jPanel17.add(jLabel25, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 45, 53, 0), 0, 0));
        jPanel17.add(customIPAddressField, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(60, 37, 0, 56), -166, -29));
        jPanel17.add(jSpinner3, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(24, 37, 53, 56), 60, 0));
        profilePanel.cancelBtn.setText("Close");
        // The profile dialog is a read-only view: Cancel is renamed Close and only hides the
        // dialog, OK is hidden and the detail fields are disabled.
        profilePanel.cancelBtn.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                profileDlg.setVisible(false);
            }
        });
        profilePanel.okBtn.setVisible(false);
        profilePanel.jSpinner1.setEnabled(false);
        profilePanel.jComboBox1.setEnabled(false);
        profilePanel.jComboBox2.setEnabled(false);
        profilePanel.jComboBox3.setEnabled(false);

        // Creates both table models. initTable also sets the renderers and column widths of
        // jTable1.
        initTable(jTable1);
        initTable1(jTable2);

        // Twenty-one MAC limit choices: 1 to 16, then 32 to 64 in steps of 8.
        for(int i = 1; i <= 16; i ++)
            macCountCB.addItem("" + i);
        macCountCB.addItem("32");
        macCountCB.addItem("40");
        macCountCB.addItem("48");
        macCountCB.addItem("56");
        macCountCB.addItem("64");

        // The dialog panels are not children of this panel yet, so each one is given the common
        // font separately.
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        UIUtil.setAllComponentFont(ispPanel);
        UIUtil.setAllComponentFont(oamPanel);
        UIUtil.setAllComponentFont(ipaDlgPanel);
        // miniDslamUtil is built last with the applet field, which is null for the no-argument
        // constructor. From here on, every config result goes to setResult.
        this.miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        this.miniDslamUtil.setConfigResultListener(this);
    }

  /**
   * Adds the panel and makes the dialog modal, so setVisible blocks the caller until it closes.
   * The size set after pack wins; this overload gives the profile dialog 350 by 450.
   */
  void initCfgDialog(JDialog jDialog, JPanel jPanel) {
    jDialog.getContentPane().add(jPanel);
    jDialog.setModal(true);
    jDialog.pack();
    jDialog.setSize(350, 450);
  }

  /**
   * Same pattern for the IP range dialog, fixed at 360 by 300; jButton8 and jButton9 close it with
   * dispose.
   */
  void initIpaDlg(JDialog jDialog, JPanel jPanel) {
    jDialog.getContentPane().add(jPanel);
    jDialog.setModal(true);
    jDialog.pack();
    jDialog.setSize(360, 300);
  }

  /**
   * customInit adds oamPanel before calling this, so pack sees the content before the size is
   * fixed at 400 by 350.
   */
  void initoamDlg() {
    oamDlg.setModal(true);
    oamDlg.pack();
    oamDlg.setSize(400, 350);
  }

  /**
   * Adds the next-hop panel and sizes the modal next-hop dialog to 400 by 350.
   */
  void initispDlg() {
    ispDlg.getContentPane().add(ispPanel);
    ispDlg.setModal(true);
    ispDlg.pack();
    ispDlg.setSize(400, 350);
  }

  /**
   * Sets up cfgDlg at 500 by 650 and fills the shelf, slot, port and mode lists. customInit calls
   * it once; a second call would append duplicate items.
   */
  void initCfgDialog() {
    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();
    cfgDlg.setSize(500, 650);

    shelfCb.addItem("1");
    shelfCb.setEnabled(false);

    for (int i = 1; i < 49; i++) {
      portCb.addItem(new Port(i));
    }

    // Same 14 slots and 48 ports as the header selectors, so index copies between them line up.
    for (int i = 1; i <= 14; i++) {
      slotCb.addItem(new Card(i));
    }

    // Index 0 is bridged and index 1 is routed. add and modify turn index 0 into mode 2 and index
    // 1 into mode 1.
    rfc2684modeCb.addItem("bridged");
    rfc2684modeCb.addItem("routed");

    // Enable is the default admin state.
    jRadioButton4.setSelected(true);
  }

  /**
   * Two read-only columns: column 0 holds the base address as text and column 1 the count. The OK
   * handler, add, modify and jButton8 parse both columns.
   */
  private void initTable1(MultiColorTable jTable2) {
    String[] value = new String[] {"IP base", "Count"};
    defaultTableModel = new DefaultTableModel(value, 0) {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    };
    jTable2.setModel(defaultTableModel);
  }

  /**
   * Twelve read-only columns. run, delete, modify, refreshdlg, ACL and the OAM test read cells by
   * index (1 slot-port, 2 VPI, 3 VCI, 4 mode, 6 profile, 9 Status), so reordering the headers
   * breaks them. The width settings below look columns up by name.
   */
  void initTable(SortTable table) {
    String[] value = new String[12];
    for (int i = 0; i < value.length; i++) {
      value[i] = "";
    }
    value[0] = "No.";
    value[1] = "Slot-Port";
    value[2] = "VPI";
    value[3] = "VCI";
    value[4] = "RFC2684 Mode";
    value[5] = "VLAN / Next-hop Name";
    value[6] = "IP Traffic Profile";
    value[7] = "Configured Service Type";
    value[8] = "Base IP / Count";
    value[9] = "Status";
    value[10] = "Service Type Control";
    value[11] = "Run-Time Server Type";
    sortTableModel = new SortTableModel(value, 0) {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    };
    table.setSortTableModel(sortTableModel);
    table.setModel(sortTableModel);

    // Set cell color
    for (int i = 0; i < jTable1.getColumnCount(); i++) {
      // Column 9, Status, gets the admin status renderer; every other column gets the multi-color
      // renderer.
      if (i == 9) {
        jTable1.getColumnModel().getColumn(i).setCellRenderer(new
            AdminStatusCellRenderer());
      }
      else {
        jTable1.getColumnModel().getColumn(i).setCellRenderer(new
            MultiColorTableCellRenderer());
      }
    }

    //Set Cell width
    jTable1.getColumn("No.").setMaxWidth(60);
    // Narrow columns are capped at their preferred width, so extra width goes to the descriptive
    // columns.
    jTable1.getColumn("No.").setPreferredWidth(60);
    jTable1.getColumn("Slot-Port").setMaxWidth(100);
    jTable1.getColumn("Slot-Port").setPreferredWidth(100);
    jTable1.getColumn("VPI").setMaxWidth(60);
    jTable1.getColumn("VPI").setPreferredWidth(60);
    jTable1.getColumn("VCI").setMaxWidth(60);
    jTable1.getColumn("VCI").setPreferredWidth(60);
    jTable1.getColumn("RFC2684 Mode").setMaxWidth(120);
    jTable1.getColumn("RFC2684 Mode").setPreferredWidth(120);

    // Base IP / Count is set to zero width. It is hidden on screen but stays in the model, so it
    // still appears in exports.
    jTable1.getColumn("Base IP / Count").setMinWidth(0);
    jTable1.getColumn("Base IP / Count").setMaxWidth(0);
    jTable1.getColumn("Base IP / Count").setPreferredWidth(0);
  }

  /**
   * Only this panel gets the busy cursor; setNormalCursor also resets cfgPanel.
   */
  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  /**
   * Also resets cfgPanel, because add, modify, refreshdlg and the Add loader set a busy cursor on
   * it.
   */
  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
    cfgPanel.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Turns all nine toolbar buttons on or off together. run, add, modify and delete switch them off
   * before working. Afterwards run or setResult turns back on only refresh, add, export and
   * commit.
   */
  public void setBtnState(boolean fg) {
    showBtn.setEnabled(fg);
    modifyBtn.setEnabled(fg);
    deleteBtn.setEnabled(fg);
    addBtn.setEnabled(fg);
    oamTestBtn.setEnabled(fg);
    aclBtn.setEnabled(fg);
    refreshBtn.setEnabled(fg);
    exportBtn.setEnabled(fg);
    commitBtn.setEnabled(fg);
  }

  /**
   * Drops every row of jTable1. run, add and modify call it before the table is filled again.
   */
  public void clearScreen() {
   ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }

  /**
   * Must be called before customInit, which reads cardIndex and portIndex from these properties
   * and passes the parameter object on.
   */
  public void setProperties(Properties prop) {
    props = prop;
    po.setParameters(prop);
  }

  /**
   * Second stage of setup, after setProperties. It hides the shelf controls, since the shelf is
   * always 1, creates the dialogs now that the panel has a window, selects slot and port from the
   * properties and starts the first query.
   */
  public void customInit(Applet applet) {
    jLabel1.setVisible(false);
    shelfCb.setVisible(false);
    jComboBox1.setVisible(false);
    jLabel15.setVisible(false);

    miniDslamUtil.setParameterObject(po);

    aclDlg = new JDialog(UIUtil.getFrame(this));

    cfgDlg = new JDialog(UIUtil.getFrame(this));
    // These three dialogs use the frame found from cfgDlg.
    ispDlg = new JDialog(UIUtil.getFrame(cfgDlg));
    profileDlg = new JDialog(UIUtil.getFrame(cfgDlg));
    ipaDlg = new JDialog(UIUtil.getFrame(cfgDlg));
    oamDlg = new JDialog(UIUtil.getFrame(this));

    initCfgDialog(profileDlg, profilePanel);
    initIpaDlg(ipaDlg, ipaDlgPanel);
    initCfgDialog();
    oamDlg.getContentPane().add(oamPanel, java.awt.BorderLayout.CENTER);
    initispDlg();
    ispDlg.getContentPane().add(ispPanel, java.awt.BorderLayout.CENTER);
    ispDlg.getContentPane().add(ispPanel, java.awt.BorderLayout.CENTER);
    initoamDlg();
    // parseInt throws if either property is missing or not a number, and the query never starts.
    cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
    portIndex = Integer.parseInt(props.getProperty("portIndex"));
    // Only slots 1 to 4 are honoured: cardIndex 3 selects index 2, while 0 or 7 select the first
    // slot.
    if (cardIndex < 1 || cardIndex > 4) {
      jComboBox2.setSelectedIndex(0);
    } else {
      jComboBox2.setSelectedIndex(cardIndex - 1);
    }
    // portIndex 5 selects index 4; anything outside 1 to 48 selects port 1.
    if (portIndex < 1 || portIndex > 48) {
      jComboBox3.setSelectedIndex(0);
    } else {
      jComboBox3.setSelectedIndex(portIndex - 1);
    }
    // Attached after the selections above, so those selections start no queries; startQueryThread
    // then runs the single initial query.
    jComboBox2.addActionListener(action1);
    jComboBox3.addActionListener(action2);
    startQueryThread();
  }

  /**
   * Removes the listeners from this panel and every dialog panel, asks the query thread to stop
   * and releases miniDslamUtil's resources.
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
   * Starts a new run thread each time without stopping an earlier one; queryLock makes the threads
   * take turns. Clearing isThreadStop here cancels a stop that was requested earlier.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Sets the flag and interrupts the thread. run checks the flag only before its queries, so a
   * query already under way still fills the table.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Queries the VC table for the header slot and port and rebuilds jTable1 with one row per VC.
   * All buttons are off during the query. Afterwards only refresh, add, export and commit come
   * back on, and the row buttons wait until a row is focused.
   */
  public void run() {
   synchronized (queryLock) {
    // Reset on every pass; rows of type PPPoE or DHCP clear them below.
    dhcpEnable = true;
    pppoeEnable = true;
    setBusyCursor();
    setBtnState(false);
    clearScreen();

    boolean queryFailed = false;
    // Each column OID in queryOIDList gets the ifIndex appended, so the multi-row query walks only
    // this port's rows. The list order fixes the positions read below: 0 mode, 1 VLAN, 2 next-hop,
    // 3 profile, 4 service type, 5 base IP, 6 count, 7 admin state.
    String[] mQueryOIDList = new String[queryOIDList.length];
    // The shelf is always "1"; slot and port are the selector indexes plus one. For example, the
    // second slot and fifth port give "1", "2", "5".
    String indexL1L2 = IfIndex.SSPtoIfIndex("1",
                                             Integer.toString(jComboBox2.
        getSelectedIndex() + 1),
                                             Integer.toString(jComboBox3.
        getSelectedIndex() + 1));
    for (int k = 0; k < queryOIDList.length; k++) {
      mQueryOIDList[k] = queryOIDList[k] + "." +
          indexL1L2;

    }
    try {
      // Checked once, before the queries; a stop requested later does not cut a query short.
      if (isThreadStop) {
        setNormalCursor();
        return;
      }
      Object result = miniDslamUtil.queryValues(mQueryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // A second query reads one value indexed by the slot's physical index, with "0" as the last
      // part. Its first value decides the Service Type Control and Run-Time Server Type columns
      // below.
      Object result1 = miniDslamUtil.queryValues(
          ".1.3.6.1.4.1.3646.1300.100.1.11.1.15." +
           IfIndex.SSPtoPhysicalIndex("1",
                                       Integer.toString(jComboBox2.
          getSelectedIndex() + 1), "0"), null, SNMPUtil.QUERY_TYPE_MULTI);
      // A null or SnmpNull table marks the query as failed. A timeout message or the error string
      // is shown, and the method returns only when an error string exists. Otherwise it falls
      // through and adds no rows.
      if (result == null || result instanceof SnmpNull) {
        queryFailed = true;
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        } else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              0);
        }
        refreshBtn.setEnabled(true);
        setNormalCursor();
        if (miniDslamUtil.getLastErrorString() != null) {
          setNormalCursor();
          return;
        }
      }

      // result2 is cast even when the second query failed; a failure there is caught below, after
      // the rows already added.
      SnmpVar[] result2 = (SnmpVar[]) result1;
      SnmpVarBind table[][] = (SnmpVarBind[][]) result;
      Object[][] content = (Object[][]) null;
      if (table != null && table.length > 0) {
        // One row per VC, as wide as jTable1; the columns are filled by index.
        content = new Object[table.length][jTable1.getColumnCount()];
        for (int m = 0; m < content.length; m++) {
          // Position 7, the admin state, equal to "1" shows Enable; any other value shows Disable.
          if (table[m][7].getVariable().toString().equals("1")) {
            content[m][9] = "Enable";
          }
          else {
            content[m][9] = "Disable";
          }

          // Numbered from the current row count, because rows are added one by one below, so the
          // numbers run 1, 2, 3 and on.
          content[m][0] = String.valueOf(jTable1.getRowCount() + 1);
          // The column OIDs have 13 sub-identifiers, so in each returned OID index 13 is the
          // ifIndex and indexes 14 and 15 are VPI and VCI.
          int[] oidVal = table[m][0].getObjectID().toIntArray();
          // Drops the first two characters of the converted text. delete, modify and refreshdlg
          // add "1-" back before converting the column into an ifIndex, so that prefix is what is
          // removed.
          content[m][1] = IfIndex.IfIndextoS_S_P(String.valueOf(oidVal[13])).
              substring(2);
           // An OID without VPI and VCI sub-identifiers shows "1" for both.
           if(oidVal.length<=15){
              content[m][2]="1";
              content[m][3]="1";
            }
            else{
          content[m][2] = String.valueOf(oidVal[14]);
          content[m][3] = String.valueOf(oidVal[15]);
          }
          // Mode code 1 is routed and shows the next-hop name from position 2; code 2 is bridged
          // and shows the VLAN ID from position 1.
          if (table[m][0].getVariable().toString().equals("1")) {
            content[m][4] = "routed";
            content[m][5] = table[m][2].getVariable().toString();

          }else if (table[m][0].getVariable().toString().equals("2")) {
            content[m][4] = "bridged";
            content[m][5] = table[m][1].getVariable().toString();
         }


            // The profile name goes into column 6; refreshdlg later selects it in pqCb by this
            // text.
            content[m][6] = table[m][3].getVariable().toString();

            // Service type codes 0 to 5 map to labels in the same order as jComboBox4 plus code 0.
            // Codes 1 and 2 also clear pppoeEnable and dhcpEnable.
            if (table[m][4].getVariable().toString().equals("0")) {
              content[m][7] = "Unknow";
            } else if (table[m][4].getVariable().toString().equals("1")) {
              content[m][7] = "PPPoE";
              pppoeEnable = false;
            } else if (table[m][4].getVariable().toString().equals("2")) {
              content[m][7] = "DHCP";
              dhcpEnable = false;
            } else if (table[m][4].getVariable().toString().equals("3")) {
              content[m][7] = "PPPoE + DHCP";
            } else if (table[m][4].getVariable().toString().equals("4")) {
              content[m][7] = "Static IP";
            } else if (table[m][4].getVariable().toString().equals("5")) {
              content[m][7] = "PPPoE + Static IP";
            }

            content[m][8] = table[m][5].getVariable().toString() + " / " +
                table[m][6].getVariable().toString();

            // When result2[0] is "1", the configured type is copied into Run-Time Server Type.
            // When it is "2", bridged rows show Pure-bridge and others Routed. Any other value
            // shows Unkonwn in both columns.
            if (result2[0].toString().equals("1")) {
              content[m][10] = "Enable";
              content[m][11] = content[m][7];
            } else if (result2[0].toString().equals("2")) {
              content[m][10] = "Disable";
              if (content[m][4].equals("bridged")) {
                content[m][11] = "Pure-bridge";
              } else {
                content[m][11] = "Routed";
              }
            } else {
              content[m][10] = "Unkonwn";
              content[m][11] = "Unkonwn";
            }

          // Rows are appended as they are built, so a failure midway leaves the earlier rows in
          // place.
          if (content != null)(
              (DefaultTableModel)jTable1.getModel()).addRow(content[m]);
        }
      }
    } catch (Exception ex) {
      // Any parse or cast error ends the loop; rows already added stay, and the buttons are still
      // re-enabled below.
      ex.printStackTrace();
    }

    // Both outcomes re-enable the same four buttons. The row-dependent buttons stay off until
    // jTable1 gains focus with a selection.
    if (queryFailed) {
      refreshBtn.setEnabled(true);
      addBtn.setEnabled(true);
      exportBtn.setEnabled(true);
      commitBtn.setEnabled(true);
    } else {
      refreshBtn.setEnabled(true);
      addBtn.setEnabled(true);
      exportBtn.setEnabled(true);
      commitBtn.setEnabled(true);
    }
    setNormalCursor();
   }
  }

  /**
   * Polls the handshake every 250 ms. It returns false as soon as setResult sets error, true once
   * wait is cleared, and false when the counter passes SNMPUtil.CONFIGTASK_TIME_OUT. With a limit
   * of 1000, for example, checks run at 0, 250 and on up to 1250, and the method gives up after
   * six sleeps, about 1.5 s.
   */
  boolean waitForResponce() throws InterruptedException {
    int i = 0;
    while (true) {
      Thread.sleep(250);
      if (error) {
        return false;
      }
      if (!wait) {
        return true;
      }
      if (i > SNMPUtil.CONFIGTASK_TIME_OUT) {
        break;
      }
      i += 250;
    }

    return false;
  }

  /**
   * Called with each SNMP set result. Results tagged "Check PVC" feed the waiting worker. Other
   * results re-enable refresh, add, export and commit, then either report failures and reload the
   * table or, during an OAM test, report the loopback outcome.
   */
  public void setResult(ConfigResultEvent configresultevent) {
    Vector result = SNMPUtil.getConfigResult(configresultevent);
    setBusyCursor();
    
    // A failure sets error, so waitForResponce returns false; success clears wait. CONFIG_ACTION
    // is emptied either way, so the next result nobody tagged lands in the else branch.
    if (CONFIG_ACTION.equals("Check PVC")) {
      

      if (!SNMPUtil.isConfigSuccess(result)) {
        error = true;
        if (SNMPUtil.isTimeOut(result)) {
          SNMPUtil.showStatus(
              UIUtil.getFrame(this), "Configuration Result",
              "Time out. Maybe device is unreachable or SNMP community is read only.",
              0);
        }
        else {
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                                          result);
        }
      }
      else {
        wait = false;
      }
      // Returns with the busy cursor set above; the worker that was waiting resets it on its own
      // success or failure path.
      CONFIG_ACTION = "";
      return;
    }
    else
    {
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        commitBtn.setEnabled(true);
        
        // isOAMTest, set by oamTest, chooses the loopback report instead of the table reload.
        if(!isOAMTest){
          if (!SNMPUtil.isConfigSuccess(result))                                      
          {

            if (SNMPUtil.isTimeOut(result))                                            
            {
              SNMPUtil.showStatus(
                  UIUtil.getFrame(this), "Configuration Result",
                  "Time out. Maybe device is unreachable or SNMP community is read only.",
                  0);
            }
            else                                                                        
            {
              SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }

          }
          // The table is reloaded after every such result, success or failure. So delete, the
          // untagged admin state set at the end of add, and the Enable MCAU set in modify each end
          // in a refresh.
          startQueryThread();
    }
    else{
      if (!SNMPUtil.isConfigSuccess(result)) {

        JOptionPane.showMessageDialog(UIUtil.getWindow(oamDlg), "ATM F5 OAM-Loopback Test failed!");
      }else{
        JOptionPane.showMessageDialog(UIUtil.getWindow(oamDlg), "ATM F5 OAM-Loopback Test success!");
      }
      // The OAM dialog controls are re-enabled here, or in oamTest when the set throws. A lost
      // loopback result leaves them disabled.
      isOAMTest = false;
      oamDlg.setCursor(UIUtil.getNormalCursor());
      testBtn.setEnabled(true);
      jButton6.setEnabled(true);
      jRadioButton1.setEnabled(true);
      jRadioButton2.setEnabled(true);
      jRadioButton3.setEnabled(true);
    }
  }
  setNormalCursor();
  }

  /**
   * Stand-alone test frame using the no-argument constructor; SNMPUtil.initForTest prepares the
   * panel, and customInit is not called here.
   */
  public static void main(String as[]) {
    JFrame jframe = new JFrame();
    jframe.setTitle("VC to VLAN Configuration Test");
    jframe.setSize(600, 480);
    VCtoVLAN_Screen panel = new VCtoVLAN_Screen();
    jframe.getContentPane().add(panel);
    jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jframe.setVisible(true);
    jframe.show();
    SNMPUtil.initForTest(panel);
  }

  //配置
  public void showBtn_actionPerformed(ActionEvent actionevent) {
    // Opens cfgDlg as a read-only view of the selected VC: OK is hidden, Cancel reads Close and
    // the key fields are disabled. refreshdlg fills the dialog on a worker thread. The dialog is
    // modal, so setVisible blocks here until it closes while the fields fill in.
    setBusyCursor();
    okCfgBtn.setVisible(false);
    cancelBtn.setText("Close");
    cancelBtn.setEnabled(true);

    slotCb.setEnabled(false);
    portCb.setEnabled(false);
    vpiSpin.setEnabled(false);
    vciSpin.setEnabled(false);
    // Every open starts on the first tab, whichever tab the mode change left in front.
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

    /**
     * Same dialog as Detail but editable, except slot, port, VPI and VCI, which identify the VC;
     * modify takes them from the selected table row. actionType 2 makes the OK handler call
     * modify.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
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

        DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
        model.setRowCount(0);
        Thread t = new Thread(new Runnable() {
            public void run() {
               refreshdlg();
            }
        });
        t.start();
        actionType = 2;
        cfgDlg.setTitle("Modify VC-to-VLAN Configuration");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
        setNormalCursor();
    }

    /**
     * Prepares cfgDlg for a new VC with defaults VPI 0, VCI 32, bridged, VLAN 1, priority 0, MAC
     * limit 1, admin Enable, Non-aged Disable and service type Static IP. It loads the profile and
     * next-hop names in the background, then shows the modal dialog with actionType 1.
     */
    public void addBtn_actionPerformed(ActionEvent e) {

        // Clears the previous dialog's DHCP limit and ranges so nothing from an earlier VC is
        // written.
        jSpinner2.setValue(new Integer(1));
        DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
        model.setRowCount(0);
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

        // Loads the IP Traffic Profile and Next-hop lists. jButton5 (add range) stays off while
        // this runs. Each Detail button is enabled only when its list is not empty.
        Thread t2 = new Thread(new Runnable() {
            public void run() {
                jButton5.setEnabled(false);
                cfgPanel.setCursor(UIUtil.getBusyCursor());
                pqCb.removeAllItems();
                String[] pqQueryOid = new String[1];
                pqQueryOid[0] = ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2";
                String[] pqOids = new String[pqQueryOid.length];
                for (int i = 0; i < pqOids.length; i++) {
                    pqOids[i] = pqQueryOid[i];
                }
                SnmpVarBind[][] pqValues = (SnmpVarBind[][]) miniDslamUtil.queryValues(pqQueryOid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (pqValues != null && pqValues.length > 0) {
                    for (int i = 0; i < pqValues.length; i++) {
                        // the entry name is encoded as characters in the OID suffix
                        int[] tmpObjectID = pqValues[i][0].getObjectID().toIntArray();
                        String tmpstr = "";
                        // The name starts at index 14, the first sub-identifier after the 14-part
                        // column OID. Each value is narrowed to a byte and then to a char.
                        for (int k = 14; k < tmpObjectID.length; k++) {
                            tmpstr += String.valueOf((char) (byte) tmpObjectID[k]);
                        }
                        pqCb.addItem(tmpstr);
                        pqOids[0] = pqValues[i][0].getObjectID().toString();
                    }
                }

                ispCb.removeAllItems();
                String[] ispQueryOid = new String[1];
                ispQueryOid[0] = ".1.3.6.1.4.1.3646.1300.100.6.1.1.1";
                String[] ispOids = new String[ispQueryOid.length];
                for (int i = 0; i < ispOids.length; i++) {
                    ispOids[i] = ispQueryOid[i];
                }
                SnmpVarBind[][] ispValues = (SnmpVarBind[][]) miniDslamUtil.queryValues(ispQueryOid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (ispValues != null && ispValues.length > 0) {
                    for (int i = 0; i < ispValues.length; i++) {
                        // Next-hop names are taken from each row's value, not from its OID.
                        ispCb.addItem(ispValues[i][0].getVariable().toString());
                        ispOids[0] = ispValues[i][0].getObjectID().toString();
                    }
                }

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
        });

        t2.start();

        // Slot and port follow the header selectors, which list the same items in the same order.
        // Both dialog combos are disabled, so a new VC always belongs to the listed port.
        slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
        portCb.setSelectedIndex(jComboBox3.getSelectedIndex());
        vpiSpin.setValue(new Integer(0));
        vciSpin.setValue(new Integer(32));
        rfc2684modeCb.setSelectedIndex(0);
        vlanidSpin.setValue(new Integer(1));
        userprSpin.setValue(new Integer(0));
        macCountCB.setSelectedItem("1");
        ispCb.setSelectedItem("");

        // actionType 1 makes the OK handler call add.
        actionType = 1;
        cfgDlg.setTitle("Add VC-to-VLAN Configuration");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
    }

    public void deleteBtn_actionPerformed(ActionEvent e) {
        // The cursor is reset as soon as delete returns; the device work after the confirmation
        // runs on this thread.
        setBusyCursor();
        delete();
        setNormalCursor();
    }

    /**
     * Deletes every selected VC after confirmation. A VC is refused if it has static IP entries or
     * static or ACL FDB entries, or if it is the last enabled VC on a port with MCAU enabled. The
     * first row that fails a check ends the method with nothing sent; otherwise a single set
     * carries all rows.
     */
    public void delete() {
        int n = JOptionPane.showConfirmDialog(
                UIUtil.getFrame(this), "Are you sure to delete?",
                "VC to VLAN Information", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null);

        // 0 is the Yes button of the YES_NO dialog; No or closing the dialog does nothing.
        if (n == 0) {
            setBusyCursor();
            setBtnState(false);

            int[] rows = jTable1.getSelectedRows();
            String[] oids = new String[rows.length];
            SnmpVar[] values = new SnmpVar[rows.length];

            // One entry per selected row; for example, rows 2 and 5 give two entries, and the set
            // goes out on pass 1.
            for (int i = 0; i < values.length; i++) {

                int row = rows[i];
                // The table shows slot-port without the shelf, so "1-" is put back before
                // conversion; for example, "2-5" becomes "1-2-5".
                String ifindex = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(row, 1).toString());
                String vpi = jTable1.getValueAt(row, 2).toString();
                String vci = jTable1.getValueAt(row, 3).toString();

                String queryOid[] = new String[1];
                // The walk starts after address .0.0.0.0 under this PVC, and each returned OID
                // becomes the next start. If any returned OID is still under the PVC prefix, a
                // static IP entry exists and the delete is refused.
                queryOid[0] = ".1.3.6.1.4.1.3646.1300.100.11.4.1.2." + ifindex + "." + vpi + "." + vci + ".0.0.0.0";
                SnmpVarBind[] ipResult = null;
                String oiddata = ".1.3.6.1.4.1.3646.1300.100.11.4.1.2." + ifindex + "." + vpi + "." + vci + ".";
                String tempStr = "";
                do {
                    ipResult = (SnmpVarBind[]) miniDslamUtil.queryValues(queryOid, null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                    tempStr = ipResult[0].getObjectID().toString();
                    queryOid[0] = tempStr;

                    ipResult[0].toString();
                    int[] intData = ipResult[0].getObjectID().toIntArray();

                    if (tempStr.startsWith(oiddata) && intData != null) {
                        JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. There are Static IP entries on this PVC.");
                        refreshBtn.setEnabled(true);
                        addBtn.setEnabled(true);
                        commitBtn.setEnabled(true);
                        exportBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } while (tempStr.startsWith(oiddata));

                // Value 6 is written to column .13 of each selected VC.
                values[i] = new SnmpInt(6);

                oids[i] = ".1.3.6.1.4.1.3646.1300.100.11.1.1.13." + ifindex + "." + vpi + "." + vci;

                try {
                    // Each FDB table is probed once, starting from the PVC prefix. A result still
                    // under "prefix." belongs to this PVC and refuses the delete. A failed probe
                    // stops the delete only on timeout; other failures skip that check.
                    Object obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.1.9.1.1.4." + ifindex + "." + vpi + "." + vci, SNMPUtil.QUERY_TYPE_MULTI_NEXT);

                    if (obj != null && !(obj instanceof SnmpNull)) {
                        SnmpVarBind[] snmpvarbind = (SnmpVarBind[]) obj;
                        if (snmpvarbind != null && snmpvarbind.length > 0) {
                            if (snmpvarbind[0].toString().startsWith(".1.3.6.1.4.1.3646.1300.100.1.9.1.1.4." + ifindex + "." + vpi + "." + vci + ".")) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. There are Static or ACL FDB entries on this PVC.");
                                refreshBtn.setEnabled(true);
                                addBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    } else {
                        int errorCode = miniDslamUtil.getLastErrorCode();
                        if (errorCode == SNMPUtil.TIMEOUT) {
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only."
                                    , 0);
                            refreshBtn.setEnabled(true);
                            setNormalCursor();

                            return;
                        }
                    }

                    // The second FDB table is checked with the same rule as the first.
                    obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.1.9.6.1.4." + ifindex + "." + vpi + "." + vci, SNMPUtil.QUERY_TYPE_MULTI_NEXT);

                    if (obj != null && !(obj instanceof SnmpNull)) {
                        SnmpVarBind[] snmpvarbind = (SnmpVarBind[]) obj;
                        if (snmpvarbind != null && snmpvarbind.length > 0) {
                            if (snmpvarbind[0].toString().startsWith(".1.3.6.1.4.1.3646.1300.100.1.9.6.1.4." + ifindex + "." + vpi + "." + vci + ".")) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. There are Static or ACL FDB entries on this PVC.");
                                refreshBtn.setEnabled(true);
                                addBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    } else {
                        int errorCode = miniDslamUtil.getLastErrorCode();
                        if (errorCode == SNMPUtil.TIMEOUT) {
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only."
                                    , 0);
                            refreshBtn.setEnabled(true);
                            setNormalCursor();

                            return;
                        }
                    }

                    // MCAU is checked only when this row is the only VC the screen lists as
                    // enabled and this row is enabled, so deleting it would leave none enabled. A
                    // port value of "1" refuses the delete.
                    if (getEnableCount() == 1 && jTable1.getValueAt(row, 9).toString().equalsIgnoreCase("enable")) {
                        obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.5.2.1.6." + ifindex, SNMPUtil.QUERY_TYPE_MULTI);
                        if (obj != null && !(obj instanceof SnmpNull)) {
                            SnmpVar[] snmpvar = (SnmpVar[]) obj;
                            if (snmpvar[0].toString().equals("1")) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "There is enabled MCAU on this port!");
                                refreshBtn.setEnabled(true);
                                addBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        } else {
                            int errorCode = miniDslamUtil.getLastErrorCode();
                            if (errorCode == SNMPUtil.TIMEOUT) {
                                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only."
                                        , 0);
                                refreshBtn.setEnabled(true);
                                setNormalCursor();

                                return;
                            }
                        }
                    }

                    // The request is sent once, on the last pass, after every row's entry is filled.
                    if (i == values.length - 1)
                    miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "VC to VLAN Delete");
                } catch (Exception ex) {
                    setNormalCursor();
                }
            }
        }
    }

    /**
     * Counts rows whose Status column reads Enable in any case; delete uses it to find the port's
     * last enabled VC.
     */
    public int getEnableCount() {
        int count = 0;
        int rowCount = jTable1.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            if (jTable1.getValueAt(i, 9).toString().equalsIgnoreCase("enable")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Exports jTable1 as a list whose element 0 holds the column names and whose elements 1 to n
     * are the row vectors, including the zero-width Base IP / Count column.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDialog.addExportHeader("Title", "VC to VLAN");
        exportDialog.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        java.util.Vector data = model.getDataVector();
        java.util.Vector dataList = new java.util.Vector();

        java.util.Vector columnList = new java.util.Vector();
        for (int i = 0; i < model.getColumnCount(); ++i) {
            columnList.add(model.getColumnName(i));
        }
        dataList.add(0, columnList);
        for (int i = 0; i < data.size(); ++i) {
            dataList.add(i + 1, data.get(i));
        }
        exportDialog.setExportData(dataList);
        exportDialog.setVisible(true);
    }

    /**
     * Validates and applies the dialog. OK and Cancel are disabled at once. The worker compares
     * the total IP count with the MAC limit, then calls add or modify according to actionType.
     * Every failure path turns both buttons back on.
     */
    public void okCfgBtn_actionPerformed(ActionEvent event) {

        okCfgBtn.setEnabled(false);
        cancelBtn.setEnabled(false);
        Thread t = new Thread(new Runnable() {
            public void run() {
                // PPPoE and DHCP types carry no ranges, so leftover rows in jTable2 are dropped
                // and none of them is written.
                if (jComboBox4.getSelectedIndex() == 0 || jComboBox4.getSelectedIndex() == 1 || jComboBox4.getSelectedIndex() == 2) {
                    DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
                    model2.setRowCount(0);
                }

                // Total IPs per service type: PPPoE 1, DHCP the spinner, PPPoE + DHCP spinner + 1,
                // Static IP the sum of range counts, PPPoE + Static IP that sum + 1. For example,
                // ranges of 4 and 2 with PPPoE + Static IP give 7, which fails a MAC limit of 6.
                int totalIpCount = 0;
                if (jComboBox4.getSelectedIndex() == 0) {
                    totalIpCount = 1;
                } else if (jComboBox4.getSelectedIndex() == 1) {
                    totalIpCount = Integer.parseInt(jSpinner2.getValue().toString());
                } else if (jComboBox4.getSelectedIndex() == 2) {
                    totalIpCount = Integer.parseInt(jSpinner2.getValue().toString());
                    totalIpCount = totalIpCount + 1;
                } else if (jComboBox4.getSelectedIndex() == 3) {
                    for (int i = 0; i < jTable2.getRowCount(); i++) {
                        totalIpCount = totalIpCount + Integer.parseInt(jTable2.getValueAt(i, 1).toString());
                    }
                } else if (jComboBox4.getSelectedIndex() == 4) {
                    for (int i = 0; i < jTable2.getRowCount(); i++) {
                        totalIpCount = totalIpCount + Integer.parseInt(jTable2.getValueAt(i, 1).toString());
                    }
                    totalIpCount = totalIpCount + 1;
                }

                if (totalIpCount > Integer.parseInt(macCountCB.getSelectedItem().toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "Service type IP amount is greater than MAC limit!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    setNormalCursor();
                    refreshBtn.requestFocus();
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    return;
                }
                // 1 (ADD) is set by addBtn; 2 (MODIFY) is set by modifyBtn or a double-click on
                // the table.
                if (actionType == 1) {
                    add();
                } else if (actionType == 2) {
                    modify();
                }
            }
        });

        // This confirmation runs on the event thread before the worker starts. Any answer but Yes
        // (0), closing the dialog too, cancels.
        if (jRadioButton4.isSelected() && jComboBox4.getSelectedIndex() <= 2) {

            int m = JOptionPane.showConfirmDialog(
                    UIUtil.getWindow(cfgPanel), "This VCVLAN will be reset and all PPPoE Sessions and DHCP Transaction will be terminated.\n Are you sure to modify the data ?",
                    "VC to VLAN", JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null);
            if (m != JOptionPane.YES_OPTION) {
                setNormalCursor();
                refreshBtn.requestFocus();
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                return;
            }
        }
        // The worker runs add or modify off the event thread, so this handler returns immediately.
        t.start();
        setNormalCursor();
        refreshBtn.requestFocus();
    }

    /**
     * Creates a VC in steps. First come a duplicate check against the table, a device-side PVC
     * check per IP range, and an FDB count against the MAC limit. Then the VC columns are set with
     * admin state 2, one static IP entry is written per range, and the chosen admin state is set.
     * Any failure before the VC set turns OK and Cancel back on and leaves the dialog open.
     */
    public void add() {
        cfgPanel.setCursor(UIUtil.getBusyCursor());
        int slot = slotCb.getSelectedIndex() + 1;
        int port = portCb.getSelectedIndex() + 1;
        String strIfIndex = IfIndex.SSPtoIfIndex("1", Integer.toString(slot), Integer.toString(port));
        // For an Integer value, hashCode is the int itself, so these are the spinner numbers.
        int vpi = vpiSpin.getValue().hashCode();
        int vci = vciSpin.getValue().hashCode();

        for (int i = 0; i < jTable1.getRowCount(); i++) {
            // Compares with the table's slot-port text and with VPI and VCI as strings, so a VC
            // already listed for this port is refused before anything is sent.
            if (jTable1.getValueAt(i, 1).toString().equals(IfIndex.IfIndextoS_P(strIfIndex)) && jTable1.getValueAt(i, 2).toString().equals(vpi + "") && jTable1.getValueAt(i, 3).toString().equals(vci + "")) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "This PVC is existed!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
        }

        int maclimit = Integer.parseInt(macCountCB.getSelectedItem().toString());
        int rfc2684mode;
        String defaultgw;
        // Bridged (index 0) becomes mode 2 with an empty gateway; routed becomes mode 1 and needs
        // a next-hop name.
        if (rfc2684modeCb.getSelectedIndex() == 0) {
            rfc2684mode = 2;
            defaultgw = "";
        } else {
            rfc2684mode = 1;
            if (ispCb.getSelectedItem() != null) {
                defaultgw = ispCb.getSelectedItem().toString();
            } else {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The Next-hop hasn't been selected!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
        }
        // A profile must be selected; otherwise the else branch at the end refuses the request.
        if (pqCb.getSelectedItem() != null) {
            String qosprofile = pqCb.getSelectedItem().toString();
            int vlanid = vlanidSpin.getValue().hashCode();
            int userpr = userprSpin.getValue().hashCode();
            // The service type code is the index plus one; for example, Static IP at index 3 is
            // written as 4.
            int hostchk = jComboBox4.getSelectedIndex() + 1;
            int priority = 0;
            // The Enable radio gives 1 and Disable gives 2. This value is written last, after the
            // static IP entries.
            if (jRadioButton4.isSelected()) {
                priority = 1;
            } else if (jRadioButton5.isSelected()) {
                priority = 2;
            }
            int dscppriority = 0;

            int pppcase = 0;
            // Non-aged Enable is written as 2 and Disable as 1, into column .14.
            if (jRadioButton6.isSelected()) {
                pppcase = 2;
            } else {
                pppcase = 1;
            }

            // Values line up with soids by index. The last pair sets column .13 to 2, and the
            // chosen priority replaces it at the end of add.
            SnmpVar svb2[] = new SnmpVar[11];

            svb2[0] = new SnmpInt(vlanid);
            svb2[1] = new SnmpInt(userpr);
            svb2[2] = new SnmpInt(maclimit);
            svb2[3] = new SnmpInt(rfc2684mode);
            svb2[4] = new SnmpString(defaultgw);
            svb2[5] = new SnmpString(qosprofile);
            svb2[6] = new SnmpInt(hostchk);
            svb2[7] = new SnmpIpAddress("0.0.0.0");
            svb2[8] = new SnmpInt(Integer.parseInt(jSpinner2.getValue().toString()));
            svb2[9] = new SnmpInt(pppcase);
            svb2[10] = new SnmpInt(2);

            String[] soids = new String[11];
            soids[0] = ".1.3.6.1.4.1.3646.1300.100.11.1.1.3." + strIfIndex + "." + vpi + "." + vci;
            soids[1] = ".1.3.6.1.4.1.3646.1300.100.11.1.1.4." + strIfIndex + "." + vpi + "." + vci;
            soids[2] = ".1.3.6.1.4.1.3646.1300.100.11.1.1.5." + strIfIndex + "." + vpi + "." + vci;
            soids[3] = ".1.3.6.1.4.1.3646.1300.100.11.1.1.6." + strIfIndex + "." + vpi + "." + vci;
            soids[4] = ".1.3.6.1.4.1.3646.1300.100.11.1.1.7." + strIfIndex + "." + vpi + "." + vci;
            soids[5] = ".1.3.6.1.4.1.3646.1300.100.11.1.1.8." + strIfIndex + "." + vpi + "." + vci;
            soids[6] = ".1.3.6.1.4.1.3646.1300.100.11.1.1.9." + strIfIndex + "." + vpi + "." + vci;
            soids[7] = ".1.3.6.1.4.1.3646.1300.100.11.1.1.10." + strIfIndex + "." + vpi + "." + vci;
            soids[8] = ".1.3.6.1.4.1.3646.1300.100.11.1.1.11." + strIfIndex + "." + vpi + "." + vci;
            soids[9] = ".1.3.6.1.4.1.3646.1300.100.11.1.1.14." + strIfIndex + "." + vpi + "." + vci;
            soids[10] = ".1.3.6.1.4.1.3646.1300.100.11.1.1.13." + strIfIndex + "." + vpi + "." + vci;

            String peer_ip = "0.0.0.0";
            int iplimit = 1;
            int i2 = 0;
            do {
                if (jTable2.getRowCount() >= 1) {
                    peer_ip = jTable2.getValueAt(i2, 0).toString();
                    iplimit = Integer.parseInt(jTable2.getValueAt(i2, 1).toString());
                } else if (jComboBox4.getSelectedIndex() == 0) {
                    peer_ip = "0.0.0.0";
                    iplimit = 1;
                } else if (jComboBox4.getSelectedIndex() == 1 || jComboBox4.getSelectedIndex() == 2) {
                    peer_ip = "0.0.0.0";
                    iplimit = Integer.parseInt(jSpinner2.getValue().toString());
                }
                try {
                    // Tags the request so setResult releases waitForResponce; false means failure
                    // or timeout and stops the add.
                    wait = true;
                    error = false;
                    CONFIG_ACTION = "Check PVC";
                    PvcCheck.checkPvc(miniDslamUtil, Integer.parseInt(strIfIndex), vpi, vci,
                            vlanid, userpr, maclimit, rfc2684mode, defaultgw, qosprofile, hostchk, peer_ip, iplimit,
                            Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                    if (!waitForResponce()) {
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                    int resultInt = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                    // -999 is the value for a failed check.
                    if (resultInt == -999) {
                        JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Check PVC Failed!");
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }

                    // parseResult splits the check result into codes. The list below names the
                    // codes handed to checkResult, with extra codes when the VC is to be enabled.
                    // -1 continues, 26 is the static IP conflict handled next, and any other value
                    // stops the add.
                    Vector results = PvcCheck.parseResult(resultInt);
                    Vector resultCodes = new Vector();
                    if (priority == 1) {
                        resultCodes.add("5");
                        resultCodes.add("7");
                        resultCodes.add("15");
                        resultCodes.add("18");
                        resultCodes.add("20");
                        resultCodes.add("21");
                        resultCodes.add("22");
                        resultCodes.add("23");
                        resultCodes.add("24");
                        resultCodes.add("27");
                        resultCodes.add("29");
                    }
                    resultCodes.add("6");
                    resultCodes.add("8");
                    resultCodes.add("9");
                    resultCodes.add("10");
                    resultCodes.add("11");
                    resultCodes.add("12");
                    resultCodes.add("13");
                    resultCodes.add("14");
                    resultCodes.add("25");
                    resultCodes.add("26");

                    int checkPvcCode = PvcCheck.checkResult(results, resultCodes, UIUtil.getWindow(cfgPanel));

                    if (checkPvcCode == 26) {
                        // Scalar .19.0 gives the number of conflicting PVCs. With 0, only the
                        // general message appears; otherwise three more scalars give the first
                        // conflict's port and VPI/VCI.
                        SnmpVar sv = (SnmpVar) miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.11.3.19.0", null, SNMPUtil.QUERY_TYPE_SCALAR);
                        int conflictpvcs = Integer.parseInt(sv.toString());
                        if (conflictpvcs == 0) {
                            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Static IP is invalid or conflicts with another PVC (active)!");
                            okCfgBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            setNormalCursor();
                            return;
                        } else {
                            String[] soid1 = {".1.3.6.1.4.1.3646.1300.100.11.3.20.0", ".1.3.6.1.4.1.3646.1300.100.11.3.21.0", ".1.3.6.1.4.1.3646.1300.100.11.3.22.0"};
                            SnmpVar[] sv1 = (SnmpVar[]) miniDslamUtil.queryValues(soid1, null, SNMPUtil.QUERY_TYPE_MULTI);
                            // The first digit of the returned value is taken as the line-card slot
                            // and the next two as the port. For example, "112" gives LC1-12. A
                            // value shorter than three characters throws, and the catch below
                            // stops the add.
                            String strslot = sv1[0].toString().substring(0, 1);
                            String strport = sv1[0].toString().substring(1, 3);
                            String strvpi = sv1[1].toString();
                            String strvci = sv1[2].toString();
                            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Static IP is invalid or conflicts with another PVC (active)!\n" +
                                    "Total conflict PVCs:" + conflictpvcs + "\n line port LC" + strslot + "-" + strport + ", PVC " + strvpi + "/" + strvci);
                            okCfgBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            setNormalCursor();
                            return;
                        }
                    } else if (checkPvcCode != -1) {
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    } else {
                        //Check PVC Passed
                        String[] fdboids = {".1.3.6.1.4.1.3646.1300.100.1.9.6.1.4"};
                        // The whole FDB table is walked, and rows under this PVC's ifIndex.vpi.vci
                        // are counted.
                        Object quest_result = miniDslamUtil.queryValues(fdboids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                        // A failed walk stops the add only on timeout or with an error string;
                        // with neither, the count check is skipped.
                        if (quest_result == null || quest_result instanceof SnmpNull) {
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
                        } else {
                            int fdbNum = 0;
                            SnmpVarBind[][] snmpVb = (SnmpVarBind[][]) quest_result;
                            // Counts every FDB entry whose OID is under this PVC's index.
                            for (int i = 0; i < snmpVb.length; i++) {
                                if (snmpVb[i][0].getObjectID().toString().startsWith(".1.3.6.1.4.1.3646.1300.100.1.9.6.1.4." + strIfIndex + "." + vpi + "." + vci)) {
                                    fdbNum++;
                                } else
                                    continue;
                            }
                            // For example, 5 FDB entries under a MAC limit of 4 refuse the add.
                            if (fdbNum > maclimit) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Number of FDB entries is greater than MAC limit on PVC!");
                                okCfgBtn.setEnabled(true);
                                cancelBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                } catch (Exception ex) {
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    ex.printStackTrace();
                    return;
                }

                // The next pass checks the next range.
                i2++;
            } while (i2 < jTable2.getRowCount());

            try {
                // From here on the table is cleared and the toolbar switched off; setResult or the
                // failure path below restarts the query.
                setBtnState(false);
                clearScreen();
                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                // All eleven columns go in one set, waited for through the handshake. On failure
                // the query restarts so the table is shown again.
                miniDslamUtil.setValues(soids, svb2, SNMPUtil.SET_MULTIPLE_VALUE, "Vc to VLAN Add");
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

            for (int i = 0; i < jTable2.getRowCount(); i++) {
                String[] hostSoids = new String[2];
                String ipAddress = jTable2.getValueAt(i, 0).toString();
                int hostLimit = Integer.parseInt(jTable2.getValueAt(i, 1).toString());

                SnmpVar[] shostVb = new SnmpVar[2];
                shostVb[0] = new SnmpInt(hostLimit);
                shostVb[1] = new SnmpInt(1);

                hostSoids[0] = ".1.3.6.1.4.1.3646.1300.100.11.4.1.2." + strIfIndex + "." + vpi + "." + vci + "." + ipAddress;
                hostSoids[1] = ".1.3.6.1.4.1.3646.1300.100.11.4.1.3." + strIfIndex + "." + vpi + "." + vci + "." + ipAddress;
                try {
                    wait = true;
                    error = false;
                    CONFIG_ACTION = "Check PVC";
                    miniDslamUtil.setValues(hostSoids, shostVb, SNMPUtil.SET_MULTIPLE_VALUE, "Vc to VLAN Add");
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

            // The admin state goes last, without the handshake, so its result reaches setResult
            // untagged and reloads the table.
            try {
                String soid0[] = new String[1];
                soid0[0] = ".1.3.6.1.4.1.3646.1300.100.11.1.1.13." + strIfIndex + "." + vpi + "." + vci;

                SnmpVar svb[] = new SnmpVar[1];
                svb[0] = new SnmpInt(priority);

                miniDslamUtil.setValues(soid0, svb, SNMPUtil.SET_MULTIPLE_VALUE, "Vc to VLAN Add");
            } catch (Exception ex) {
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
            }
            // The dialog closes once the requests are sent; the reload shows the outcome.
            cfgDlg.setVisible(false);
            setNormalCursor();
        } else {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The IP Traffic Profile hasn't been selected!", "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            okCfgBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            setNormalCursor();
            return;
        }
    }

    /**
     * Rewrites the selected VC. It runs the same checks as add, switches MCAU on the port off and
     * removes the VC's existing static IP entries. Then it writes the eleven columns and the
     * ranges, sets the admin state, and writes back the saved MCAU state. Once MCAU has been
     * switched off, most failure paths call restoreMcau.
     */
    public void modify() {
        cfgPanel.setCursor(UIUtil.getBusyCursor());
        // The key comes from the selected table row, not from the disabled dialog fields.
        int pv_index = jTable1.getSelectedRow();

        String slot_port = IfIndex.S_S_PtoIfIndex("1-" +
            jTable1.getValueAt(pv_index, 1).toString());
        int vpi = Integer.parseInt(jTable1.getValueAt(pv_index, 2).toString());
        int vci = Integer.parseInt(jTable1.getValueAt(pv_index, 3).toString());

        // The same eleven column prefixes, in the same order, that add uses; they match
        // snmpvar_array by index.
        String[] oidint_array = {
                                ".1.3.6.1.4.1.3646.1300.100.11.1.1.3.",
                                ".1.3.6.1.4.1.3646.1300.100.11.1.1.4.",
                                ".1.3.6.1.4.1.3646.1300.100.11.1.1.5.",
                                ".1.3.6.1.4.1.3646.1300.100.11.1.1.6.",
                                ".1.3.6.1.4.1.3646.1300.100.11.1.1.7.",
                                ".1.3.6.1.4.1.3646.1300.100.11.1.1.8.",
                                ".1.3.6.1.4.1.3646.1300.100.11.1.1.9.",
                                ".1.3.6.1.4.1.3646.1300.100.11.1.1.10.",
                                ".1.3.6.1.4.1.3646.1300.100.11.1.1.11.",
                                ".1.3.6.1.4.1.3646.1300.100.11.1.1.14.",
                                ".1.3.6.1.4.1.3646.1300.100.11.1.1.13."};

        int macLimit = Integer.parseInt(macCountCB.getSelectedItem().toString());
        String nexthop = "";
        int encapMode;
        // Same mode mapping as add: bridged is 2, and routed is 1 with a next-hop required.
        if (rfc2684modeCb.getSelectedIndex() == 0) {
            encapMode = 2;
        } else {
            encapMode = 1;
            if (ispCb.getSelectedItem()==null){
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The Next-hop hasn't been selected!", "VC to VLAN", -1, 2, null);
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
            nexthop = ispCb.getSelectedItem().toString();
        }
        // Holds the profile name from pqCb, written to column .8.
        String priority = pqCb.getSelectedItem().toString();
        int vlanID = vlanidSpin.getValue().hashCode();
        int userPerority = userprSpin.getValue().hashCode();
        int ipMode = jComboBox4.getSelectedIndex() + 1;
        int VLANDounMode = 0;
        if (jRadioButton4.isSelected()) {
            VLANDounMode = 1;
        } else if (jRadioButton5.isSelected()) {
            VLANDounMode = 2;
        }
        int limit_ip = 0;
        int userType=0;
        if(jRadioButton6.isSelected()){
          userType=2;
        }else{
          userType=1;
        }
        // Column .13 is written as 2 here; the selected admin state follows at the end.
        SnmpVar[] snmpvar_array = {
            new SnmpInt(vlanID),
            new SnmpInt(userPerority),
            new SnmpInt(macLimit), new SnmpInt(encapMode),
            new SnmpString(nexthop), new SnmpString(priority),
            new SnmpInt(ipMode), new SnmpIpAddress("0.0.0.0"),
             new SnmpInt(Integer.parseInt(jSpinner2.getValue().toString())),/*IP limit*/
             new SnmpInt(userType),//user Type
            new SnmpInt(2)};

        String[] oid_array = new String[11];

        for (int i = 0; i < oidint_array.length; i++) {
            oid_array[i] = oidint_array[i] + slot_port + "." + vpi + "." +
                           vci;
        }

        String ipAddr = "0.0.0.0";
        int ipLimit = 1;
        int for_index = 0;

        // Runs at least once, with the same choice of address and limit per pass as add.
        do {
            if (jTable2.getRowCount() >= 1) {
                ipAddr = jTable2.getValueAt(for_index, 0).toString();
                ipLimit = Integer.parseInt(jTable2.getValueAt(for_index,
                    1).toString());
            } else if (jComboBox4.getSelectedIndex() == 0) {
                ipAddr = "0.0.0.0";
                ipLimit = 1;
            }else if(jComboBox4.getSelectedIndex() == 1||jComboBox4.getSelectedIndex() == 2){
              ipAddr = "0.0.0.0";
              ipLimit =   Integer.parseInt(jSpinner2.getValue().toString());
            }

            try {
                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                PvcCheck.checkPvc(miniDslamUtil, Integer.parseInt(slot_port),
                                  vpi, vci, vlanID, userPerority, macLimit,
                                  encapMode, nexthop, priority, ipMode,
                                  ipAddr, ipLimit,
                                  Integer.parseInt(props.getProperty(
                    "DEVICE_TYPE").toString()));
                if (!waitForResponce()) {
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }

                int channel_index = PvcCheck.getCheckPvcResult(miniDslamUtil,
                        Integer.
                        parseInt(props.getProperty("DEVICE_TYPE").
                                 toString()));
                if (channel_index == -999) { //fail
                    JOptionPane.showMessageDialog(UIUtil.getWindow(
                        cfgPanel),
                                                  "Check PVC Failed!");
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }

                Vector logList = PvcCheck.parseResult(channel_index);
                Vector warnList = new Vector();
                // Enabling adds warning codes, with "7" only when the VC was loaded as disabled
                // (oldAdminState 2); disabling adds "19" instead. Unlike add, the common list has
                // no "6" or "10".
                if (VLANDounMode == 1) {
                    warnList.add("5");
                    if (oldAdminState == 2) {
                        warnList.add("7");
                    }
                    warnList.add("15");
                    warnList.add("18");
                    warnList.add("20");
                    warnList.add("21");
                    warnList.add("22");
                    warnList.add("23");
                    warnList.add("24");
                    warnList.add("27");
                    warnList.add("29");
                } else {
                    warnList.add("19");
                }
                warnList.add("8");
                warnList.add("9");
                warnList.add("11");
                warnList.add("12");
                warnList.add("13");
                warnList.add("14");
                warnList.add("25");
                warnList.add("26");
                int checkResult = PvcCheck.checkResult(logList,
                    warnList, UIUtil.getWindow(cfgPanel));
                // Same conflict report as add: a count of 0 gives only the general message,
                // otherwise the first conflicting port and VPI/VCI are shown.
                if(checkResult==26){ //for check "static IP is invalid or conflicts with another PVC (active)"
                  int total=0;
                  Object vObj = miniDslamUtil.queryValues(
                    ".1.3.6.1.4.1.3646.1300.100.11.3.19.0",
                    null, SNMPUtil.QUERY_TYPE_SCALAR);
                    total=Integer.parseInt(vObj.toString());
                    if(total==0){
                      JOptionPane.showMessageDialog(UIUtil.getWindow(
                          cfgPanel),
                             "Static IP is invalid or conflicts with another PVC (active)!");
                      okCfgBtn.setEnabled(true);
                      cancelBtn.setEnabled(true);
                      setNormalCursor();
                      return;
                    }
                    String[] test_error_oid_array = {
                                    ".1.3.6.1.4.1.3646.1300.100.11.3.20.0",
                                    ".1.3.6.1.4.1.3646.1300.100.11.3.21.0",
                                    ".1.3.6.1.4.1.3646.1300.100.11.3.22.0"
                    };
                    SnmpVar[] snmpvalue_test_error=(SnmpVar[])miniDslamUtil.queryValues(test_error_oid_array,null,SNMPUtil.QUERY_TYPE_MULTI);
                    String lineport =snmpvalue_test_error[0].toString().substring(0,1);
                    String port =snmpvalue_test_error[0].toString().substring(1,3);
                    String vpistr = snmpvalue_test_error[1].toString();
                    String vcistr =snmpvalue_test_error[2].toString();
                   JOptionPane.showMessageDialog(UIUtil.getWindow(
                         cfgPanel),
                            "Static IP is invalid or conflicts with another PVC (active)!\n"
                            +"Total conflict PVCs:"+total+"\n"
                            +" line port LC"+lineport+"-"+port+", PVC "+vpistr+"/"+vcistr);
                     okCfgBtn.setEnabled(true);
                      cancelBtn.setEnabled(true);
                      setNormalCursor();
                      return;
                }

                if (checkResult != -1) { //not continue
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();

                    return;
                }

                String[] oid_array_1 = {
                                       ".1.3.6.1.4.1.3646.1300.100.1.9.6.1.4"};
               // Counts the FDB rows under this PVC, as add does, and refuses a MAC limit below
               // that count.
               Object testObj = miniDslamUtil.queryValues(
                       oid_array_1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (testObj == null || testObj instanceof SnmpNull) {
                   if (miniDslamUtil.getLastErrorCode() ==
                          SNMPUtil.TIMEOUT) {
                       SNMPUtil.showStatus(UIUtil.getFrame(this),
                               "Query Result",
                               "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                       okCfgBtn.setEnabled(true);
                       cancelBtn.setEnabled(true);
                       setNormalCursor();
                       return;
                   } else if (miniDslamUtil.getLastErrorString() != null) {
                       SNMPUtil.showStatus(UIUtil.getFrame(this),
                               "Query Result",
                               miniDslamUtil.getLastErrorString(),
                               0);
                       okCfgBtn.setEnabled(true);
                       cancelBtn.setEnabled(true);
                       setNormalCursor();
                       return;
                   }
                } else {
                   SnmpVarBind[][] vb_array = (SnmpVarBind[][]) testObj;
                    int total_mac = 0;
                    String oid_mac =
                                    ".1.3.6.1.4.1.3646.1300.100.1.9.6.1.4." +
                                    slot_port + "." +
                                    vpi + "." + vci;
                    // Counts every row under this PVC's prefix.
                    for (int k = 0; k < vb_array.length; k++) {
                        if (vb_array[k][0].getObjectID().toString().
                            startsWith(oid_mac)) {
                            total_mac++;
                        }
                    }
                    if (total_mac > macLimit) {
                        JOptionPane.showMessageDialog(UIUtil.getWindow(
                            cfgPanel),
                                                      "Number of FDB entries is greater than MAC limit on PVC!");
                        okCfgBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                }
            } catch (Exception ex) {
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                ex.printStackTrace();
                return;
            }
            for_index++;
        } while (for_index < jTable2.getRowCount());

        //check mcau
       String mcau_oid = ".1.3.6.1.4.1.3646.1300.100.5.2.1.6."+slot_port;
       // -1 means no MCAU state was saved. It stays -1 when the query fails without a timeout, and
       // then MCAU is neither switched off nor restored.
       int mcau_status = -1;
      Object vobj = miniDslamUtil.queryValues(mcau_oid,null,SNMPUtil.QUERY_TYPE_SCALAR);
     if(vobj==null || vobj instanceof SnmpNull) {
         if (miniDslamUtil.getLastErrorCode() ==
                 SNMPUtil.TIMEOUT) {
             SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                     "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
             okCfgBtn.setEnabled(true);
             cancelBtn.setEnabled(true);
             setNormalCursor();
             return;
         }
     }else{
         // The current MCAU value is saved and 2 is written, waiting for the result. restoreMcau
         // and the end of modify later write 1 back if it was 1, otherwise 2.
         SnmpVar snmpMcau = (SnmpVar)vobj;
         if(snmpMcau!=null){
             mcau_status = Integer.parseInt(snmpMcau.toString());
             try {
               wait = true;
               error = false;
               CONFIG_ACTION="Check PVC";
               SnmpVar value = new SnmpInt(2);
               miniDslamUtil.setValues(mcau_oid,value,"Disable MCAU" );
               if(!waitForResponce()){
                 okCfgBtn.setEnabled(true);
                 cancelBtn.setEnabled(true);
                 setNormalCursor();
                 return;
               }
             } catch (Exception ex) {
               okCfgBtn.setEnabled(true);
               cancelBtn.setEnabled(true);
               setNormalCursor();
               ex.printStackTrace();
               return;
             }
         }
         }

       // walk the PVC's static IP entries and set each one to 6 (destroy)
       String[] failed_oid_array =new String[1];
       // The walk starts after .0.0.0.0 under this PVC and visits its static IP entries in order.
       // Each one still under base_oid gets 6 written, and the loop ends at the first OID outside
       // the prefix.
       failed_oid_array[0] =
            ".1.3.6.1.4.1.3646.1300.100.11.4.1.3." + slot_port + "." +
            vpi + "." + vci + ".0.0.0.0";
       String base_oid =".1.3.6.1.4.1.3646.1300.100.11.4.1.3." + slot_port + "." +
            vpi + "." + vci + ".";
       String next_oid="";
       do{
         try{
           SnmpVarBind[] vb = (SnmpVarBind[]) miniDslamUtil.queryValues(
               failed_oid_array,
               null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
           next_oid = vb[0].getObjectID().toString();
           vb[0].getObjectID().toIntArray();
           failed_oid_array[0] = next_oid;
           // The binding's text before its last colon is used as the OID to write.
           String name_oid = vb[0].toString().substring(0,
               vb[0].toString().lastIndexOf(":"));

           if(next_oid.startsWith(base_oid)){
             String[] change_array = new String[1];
             change_array[0] = name_oid;
             SnmpVar[] value_array = new SnmpVar[1];
             value_array[0] = new SnmpInt(6);

             wait = true;
             error = false;
             CONFIG_ACTION="Check PVC";
             miniDslamUtil.setValues(change_array, value_array, SNMPUtil.SET_SCALAR_VALUE,"VC to VLAN Configuration");
             if(!waitForResponce()){
               restoreMcau(mcau_oid, mcau_status);
               okCfgBtn.setEnabled(true);
               cancelBtn.setEnabled(true);
               setNormalCursor();
               return;
             }
          }
         }catch(Exception exp){
           okCfgBtn.setEnabled(true);
           cancelBtn.setEnabled(true);
           setNormalCursor();
           exp.printStackTrace();
           restoreMcau(mcau_oid, mcau_status);
           return;
         }

       }while(next_oid.startsWith(base_oid));
        // All eleven columns in one waited set; on failure MCAU is restored and the query
        // restarts.
        try {
            setBtnState(false);
            clearScreen();
            wait = true;
            error = false;
            CONFIG_ACTION = "Check PVC";
            miniDslamUtil.setValues(oid_array, snmpvar_array, SNMPUtil.SET_MULTIPLE_VALUE,
                                    "VC to VLAN Configuration");
            if (!waitForResponce()) {
                restoreMcau(mcau_oid, mcau_status);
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
        // The dialog's ranges are written again, one entry per row, as in add.
        for (int i = 0; i < jTable2.getRowCount(); i++) {
            String ipaddr = jTable2.getValueAt(i, 0).toString();
            int ipInt=Integer.parseInt(jTable2.getValueAt(i,
                           1).toString());

            SnmpVar valueArray[] = new SnmpVar[2];
            valueArray[0] = new SnmpInt(ipInt);
            valueArray[1] = new SnmpInt(1);

            String oid_1 =
                ".1.3.6.1.4.1.3646.1300.100.11.4.1.2." + slot_port +
                "." + vpi + "." + vci + "." + ipaddr;

            String oid_2 =
                ".1.3.6.1.4.1.3646.1300.100.11.4.1.3." + slot_port +
                "." + vpi + "." + vci + "." + ipaddr;

            String[] oidArray = new String[2];
            oidArray[0] = oid_1;
            oidArray[1] = oid_2;

            try {
                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                miniDslamUtil.setValues(oidArray, valueArray, SNMPUtil.SET_MULTIPLE_VALUE,
                                        "Vc to VLAN Add");
                if (!waitForResponce()) {
                    restoreMcau(mcau_oid, mcau_status);
                    okCfgBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
            } catch (Exception exp) {
                okCfgBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                setNormalCursor();
                exp.printStackTrace();
            }
        }

        try{
          String[] oidArray=new String[1];
          oidArray[0]=".1.3.6.1.4.1.3646.1300.100.11.1.1.13." + slot_port +
          "." + vpi + "." + vci;
          SnmpVar[] valueArray=new SnmpVar[1];
          valueArray[0]=new SnmpInt(VLANDounMode);
          // Without a saved MCAU state, the admin state is set untagged. Otherwise the method
          // waits for it, then writes the saved MCAU state, with 1 staying 1 and any other value
          // becoming 2.
          if(mcau_status==-1){
            miniDslamUtil.setValues(oidArray,valueArray,SNMPUtil.SET_MULTIPLE_VALUE,"VC to VLAN Configuration");
          }else{
             wait = true;
              error = false;
              CONFIG_ACTION = "Check PVC";
              miniDslamUtil.setValues(oidArray,valueArray,SNMPUtil.SET_MULTIPLE_VALUE,"VC to VLAN Configuration");
              if (!waitForResponce()) {
                  restoreMcau(mcau_oid, mcau_status);
                  okCfgBtn.setEnabled(true);
                  cancelBtn.setEnabled(true);
                  setNormalCursor();
                  return;
              }

              SnmpVar value = new SnmpInt((mcau_status == 1) ? 1 : 2);
              miniDslamUtil.setValues(mcau_oid,value,"Enable MCAU" );
          }
         }catch (Exception exx){
          okCfgBtn.setEnabled(true);
          cancelBtn.setEnabled(true);
          setNormalCursor();
          exx.printStackTrace();
        }
        // The dialog closes once all requests are sent; the reload triggered by the last result
        // shows the new state.
        cfgDlg.setVisible(false);
        setNormalCursor();
    }

    /**
     * Writes the saved MCAU state back to the port; -1 means no state was saved.
     */
    private void restoreMcau(String mcau_oid, int mcau_status) {
        // For example, a saved 1 writes 1, and a saved 2 or 3 writes 2. Errors are only printed,
        // so callers carry on with their own cleanup.
        try {
            if (mcau_status != -1)
                miniDslamUtil.setValues(mcau_oid, new SnmpInt((mcau_status == 1) ? 1 : 2), "Enable MCAU");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides cfgDlg. The button reads Close for Detail and Cancel for Add and Modify; either way
     * nothing entered is sent.
     */
    public void closeCfgBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);

    }

    /**
     * Starts a new table query for the header slot and port.
     */
    void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();

  }



    /**
     * A selection change fires this twice, for deselect and select, and both passes read the
     * current index, so the result is the same. Re-adding a tab already present moves it to the
     * end: routed leaves IP Traffic Profile, MAC Control, Service Type, Next-hop, 802.1P; bridged
     * leaves IP Traffic Profile, MAC Control, Service Type, 802.1Q / 1P.
     */
    public void rfc2684modeCb_itemStateChanged(ItemEvent e) {
        if (rfc2684modeCb.getSelectedIndex() == 0) {
            ispCb.setSelectedItem("");
            jTabbedPane1.remove(jPanel16);
            jTabbedPane1.add(jPanel6, "802.1Q / 1P");
            jLabel10.setVisible(true);
            vlanidSpin.setVisible(true);
            jComboBox4.setEnabled(true);
            jComboBox4.setSelectedIndex(0);
        } else if (rfc2684modeCb.getSelectedIndex() == 1) {
            jTabbedPane1.add(jPanel16, "Next-hop");
            jTabbedPane1.add(jPanel6, "802.1P");
            // Routed hides VLAN ID and locks the service type to Static IP (index 3); bridged
            // frees it again and selects PPPoE.
            jLabel10.setVisible(false);
            vlanidSpin.setVisible(false);
            jComboBox4.setEnabled(false);
            jComboBox4.setSelectedIndex(3);
        }
        jTabbedPane1.setSelectedIndex(0);
    }

	/**
	 * A port change starts a new query for the new port.
	 */
	public void jComboBox3_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * A slot change starts a new query for the new slot.
	 */
	public void jComboBox2_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Shows the selected profile's settings. A worker reads four columns indexed by the profile
	 * name in OID form and fills the disabled fields, while the modal dialog opened on this thread
	 * blocks until Close.
	 */
	public void jButton1_actionPerformed(ActionEvent e) {
		profilePanel.jTextField1.setEditable(false);

		new Thread(new Runnable() {
			public void run() {
				String profileIndex = pqCb.getSelectedItem().toString();
				profilePanel.jTextField1.setText(profileIndex);
				String[] oid = {
					".1.3.6.1.4.1.3646.1300.100.11.2.2.1.4."
					+ SNMPUtil.strToOid(profileIndex),
							".1.3.6.1.4.1.3646.1300.100.11.2.2.1.3."
					+ SNMPUtil.strToOid(profileIndex),
							".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2."
					+ SNMPUtil.strToOid(profileIndex),
							".1.3.6.1.4.1.3646.1300.100.11.2.2.1.6."
					+ SNMPUtil.strToOid(profileIndex)};
				SnmpVar var[] = (SnmpVar[]) miniDslamUtil.queryValues(oid,
					SNMPUtil.QUERY_TYPE_MULTI);
				profilePanel.jComboBox1.setSelectedIndex(Integer
					.parseInt(var[0].toString()));
				profilePanel.jSpinner1
					.setValue(new Integer(var[1].toString()));
				profilePanel.jComboBox2.setSelectedIndex(Integer
					.parseInt(var[2].toString()));
				// The combo index is the value minus two; for example, 3 selects index 1.
				profilePanel.jComboBox3.setSelectedIndex(Integer
					.parseInt(var[3].toString()) - 2);
			}
		}
		).start();

		profileDlg.setTitle("xDSL IP Traffic Profile");
		UIUtil.centerWindow(profileDlg);
		profileDlg.setVisible(true);
	}

	public void jButton3_actionPerformed(ActionEvent e) {
		// Hides the next-hop dialog; its fields stay read-only.
		ispDlg.setVisible(false);
	}

	/**
	 * Shows the selected next-hop's IP address and VLAN ID, read by name on a worker while the
	 * modal dialog is open.
	 */
	public void jButton4_actionPerformed(ActionEvent e) {
		new Thread(new Runnable() {
			public void run() {
				String isp = ispCb.getSelectedItem().toString();
				jTextField1.setText(isp);
				String temp = SNMPUtil.strToOid(isp);
				String[] oid = {
					".1.3.6.1.4.1.3646.1300.100.6.1.1.2." + temp,
						".1.3.6.1.4.1.3646.1300.100.6.1.1.4." + temp};
				SnmpVar var[] = (SnmpVar[]) miniDslamUtil.queryValues(oid,
					SNMPUtil.QUERY_TYPE_MULTI);
				ipAddressField1.setText(var[0].toString());
				jSpinner1.setValue(new Integer(var[1].toString()));
			}
		}
		).start();
		ispDlg.setTitle("Next-hop Information");
		UIUtil.centerWindow(ispDlg);
		ispDlg.setVisible(true);
	}

	/**
	 * Enables the five row buttons once the table has focus with a row selected; setBtnState turns
	 * them off again during queries.
	 */
	public void jTable1_focusGained(FocusEvent e) {
		if (jTable1.getSelectedRow() != -1) {
			showBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
			oamTestBtn.setEnabled(true);
			aclBtn.setEnabled(true);
		}
	}

	/**
	 * Disables the row buttons when the table loses focus with nothing selected.
	 */
	public void jTable1_focusLost(FocusEvent e) {
		if (jTable1.getSelectedRow() == -1) {
			showBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
			oamTestBtn.setEnabled(false);
			aclBtn.setEnabled(false);
		}
	}

	/**
	 * VPI and VCI come from the selected row, and Segment is preselected on each opening.
	 */
	public void refreshOAMDlg() {
		int row = jTable1.getSelectedRow();
		jTextField2.setText(jTable1.getValueAt(row, 2).toString());
		jTextField3.setText(jTable1.getValueAt(row, 3).toString());
		jRadioButton1.setSelected(true);

		oamDlg.setTitle("OAM Cell Test");
	}

	/**
	 * Loads the selected VC into the OAM dialog and opens it; Test sends the request.
	 */
	public void oamTestBtn_actionPerformed(ActionEvent e) {
		refreshOAMDlg();
		UIUtil.centerWindow(oamDlg);

		oamDlg.setVisible(true);
	}

	public void jButton6_actionPerformed(ActionEvent e) {
		// Hides the OAM dialog without sending anything.
		oamDlg.setVisible(false);
	}

	/**
	 * Sends one set with the ifIndex, VPI, VCI and flow type of the selected VC to four scalars.
	 * The result arrives in setResult's OAM branch, which reports it and re-enables the dialog.
	 */
	public void oamTest() {
		oamDlg.setCursor(UIUtil.getBusyCursor());
		testBtn.setEnabled(false);
		jButton6.setEnabled(false);
		jRadioButton1.setEnabled(false);
		jRadioButton2.setEnabled(false);
		jRadioButton3.setEnabled(false);

		isOAMTest = true;

		int row = jTable1.getSelectedRow();

		int ifIndex = Integer.parseInt(IfIndex.S_S_PtoIfIndex("1-"
			+ jTable1.getValueAt(row, 1).toString()));
		int vpi = Integer.parseInt(jTable1.getValueAt(row, 2).toString());
		int vci = Integer.parseInt(jTable1.getValueAt(row, 3).toString());
		int flow = 2;

		// Flow code: Segment 2, End-to-End 1, Both 3; 2 if none is selected.
		if (jRadioButton1.isSelected()) {
			flow = 2;
		} else if (jRadioButton2.isSelected()) {
			flow = 1;
		} else if (jRadioButton3.isSelected()) {
			flow = 3;
		}

		SnmpVar[] setVar = new SnmpVar[] {
			new SnmpInt(ifIndex),
			new SnmpInt(vpi),
			new SnmpInt(vci),
			new SnmpInt(flow)
		};
		String[] oids = new String[] {
			".1.3.6.1.4.1.3646.1300.100.1.15.1.1.0",
			".1.3.6.1.4.1.3646.1300.100.1.15.1.2.0",
			".1.3.6.1.4.1.3646.1300.100.1.15.1.3.0",
			".1.3.6.1.4.1.3646.1300.100.1.15.1.4.0"
		};

		try {
			miniDslamUtil.setValues(oids, setVar, SNMPUtil.SET_MULTIPLE_VALUE,
				"OAMTest");
		} catch (Exception ex) {
			oamDlg.setCursor(UIUtil.getNormalCursor());
			// No result comes for a set that was not sent: the test ends as a failed one.
			JOptionPane.showMessageDialog(UIUtil.getWindow(oamDlg), "ATM F5 OAM-Loopback Test failed!");
			isOAMTest = false;
			testBtn.setEnabled(true);
			jButton6.setEnabled(true);
			jRadioButton1.setEnabled(true);
			jRadioButton2.setEnabled(true);
			jRadioButton3.setEnabled(true);
			return;
		}
		// Once the set is sent, the controls disabled above are re-enabled by setResult. When
		// there is no error it returns with the dialog still busy.
		if (miniDslamUtil.getLastErrorCode() != 0) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), miniDslamUtil.
				getLastErrorString());

			oamDlg.setCursor(UIUtil.getNormalCursor());
			setNormalCursor();
			return;
		}
	}

	public void testBtn_actionPerformed(ActionEvent e) {
		// Runs on the event thread, so the dialog stays unresponsive until the set has been sent.
		oamTest();
	}

	/**
	 * A double-click opens the range dialog for the selected row through jButton2. The dialog is
	 * modal, so the two disables run after it closes. A single click enables edit and delete only
	 * while a row is selected.
	 */
	public void jTable2_mouseClicked(MouseEvent e) {
		int x = e.getClickCount();
		if (x >= 2) {
			jButton2.doClick();
			jButton2.setEnabled(false);
			jButton7.setEnabled(false);
			setNormalCursor();
		} else {
			if (jTable2.getSelectedRowCount() > 0) {
				jButton2.setEnabled(true);
				jButton7.setEnabled(true);
			} else {
				jButton2.setEnabled(false);
				jButton7.setEnabled(false);
			}
		}
	}

	/**
	 * A double-click opens the same read-only view as Detail, but also sets actionType to 2.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		int x = e.getClickCount();

		if (x >= 2) {
			okCfgBtn.setVisible(false);
			cancelBtn.setText("Close");
			cancelBtn.setEnabled(true);
			slotCb.setEnabled(false);
			portCb.setEnabled(false);
			vpiSpin.setEnabled(false);
			vciSpin.setEnabled(false);

			DefaultTableModel tmodel = (DefaultTableModel) jTable2.getModel();
			tmodel.setRowCount(0);

			new Thread(new Runnable() {
				public void run() {
					refreshdlg();
				}
			}
			).start();

			actionType = 2;

			cfgDlg.setTitle("Show VC-to-VLAN Configuration");

			UIUtil.centerWindow(cfgDlg);

			cfgDlg.setVisible(true);

		}
	}

	/**
	 * Loads the selected VC into cfgDlg: key fields from the table row, the profile and next-hop
	 * lists, nine VC columns, and its static IP ranges into jTable2. Then it sets which admin and
	 * range controls are usable. Detail, Modify and a double-click each start it on a worker
	 * thread.
	 */
	public void refreshdlg() {
		jButton5.setEnabled(false);
		cfgPanel.setCursor(UIUtil.getBusyCursor());
		jTabbedPane1.setSelectedIndex(0);
		int row = jTable1.getSelectedRow();

		IfIndex.S_S_PtoSSP("1-" + jTable1.getValueAt(row, 1).
			toString());

		// Every row belongs to the header's slot and port, so the header indexes are copied.
		slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
		portCb.setSelectedIndex(jComboBox3.getSelectedIndex());

		String vpi = jTable1.getValueAt(row, 2).toString();
		String vci = jTable1.getValueAt(row, 3).toString();
		String rfc = jTable1.getValueAt(row, 4).toString();

		//  Set Selection
		vpiSpin.setValue(new Integer(vpi));
		vciSpin.setValue(new Integer(vci));
		// A mode change here triggers rfc2684modeCb_itemStateChanged, which resets the service
		// type; the value read from the device below overrides it.
		rfc2684modeCb.setSelectedItem(rfc);

		pqCb.removeAllItems();
		//  Refresh profileCB
		String[] oids = {".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2"};
		// Same profile name decoding as the Add loader, from index 14 of each OID.
		String[] tableCols = new String[oids.length];
		for (int i = 0; i < tableCols.length; i++) {
			tableCols[i] = oids[i];
		}
		SnmpVarBind[][] binds = (SnmpVarBind[][]) miniDslamUtil.queryValues(
			oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		if (binds != null && binds.length > 0) {
			for (int i = 0; i < binds.length; i++) {
				// the profile name is encoded in the OID suffix, one character per sub-identifier
				int[] s1 = binds[i][0].getObjectID().toIntArray();
				String temp = "";
				for (int h = 14; h < s1.length; h++) {
					temp += String.valueOf((char) (byte) (s1[h]));
				}

				pqCb.addItem(temp);
				tableCols[0] = binds[i][0].getObjectID().toString();
			}
		}

		//  Refresh next-hop server list
		ispCb.removeAllItems();
		// Next-hop names come from the row values.
		String[] oids2 = {".1.3.6.1.4.1.3646.1300.100.6.1.1.1"};
		String[] tableCols2 = new String[oids2.length];
		for (int i = 0; i < tableCols2.length; i++) {
			tableCols2[i] = oids2[i];
		}
		SnmpVarBind[][] binds2 = (SnmpVarBind[][]) miniDslamUtil.
			queryValues(oids2, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		if (binds2 != null && binds2.length > 0) {
			for (int i = 0; i < binds2.length; i++) {

				ispCb.addItem(binds2[i][0].getVariable().toString());
				tableCols2[0] = binds2[i][0].getObjectID().toString();
			}
		}

		// Selects the profile named in column 6 of the row.
		pqCb.setSelectedItem(jTable1.getValueAt(row, 6));

		String ifType = IfIndex.S_S_PtoIfIndex("1-"
			+ jTable1.getValueAt(row, 1).toString());

		// Nine columns. In resutlt, index 0 is VLAN ID, 1 user priority, 2 MAC limit, 3 next-hop,
		// 4 service type, 5 base IP, 6 IP limit, 7 admin state and 8 non-aged.
		String[] oid = {
			".1.3.6.1.4.1.3646.1300.100.11.1.1.3." + ifType + "." + vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.100.11.1.1.4." + ifType + "." + vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.100.11.1.1.5." + ifType + "." + vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.100.11.1.1.7." + ifType + "."
			+ vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.100.11.1.1.9." + ifType + "."
			+ vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.100.11.1.1.10." + ifType + "."
			+ vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.100.11.1.1.11." + ifType + "." + vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.100.11.1.1.13." + ifType + "."
			+ vpi + "." + vci,
				".1.3.6.1.4.1.3646.1300.100.11.1.1.14." + ifType + "."
			+ vpi + "." + vci};

		SnmpVar[] resutlt = (SnmpVar[]) miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);

		vlanidSpin.setValue(new Integer(resutlt[0].toString()));
		userprSpin.setValue(new Integer(resutlt[1].toString()));
		// The service type code minus one is the combo index; for example, 4 selects Static IP.
		jComboBox4.setSelectedIndex(Integer.parseInt(resutlt[4].toString()) -
			1);
		jSpinner2.setValue(new Integer(resutlt[6].toString()));
		// A MAC limit not in the list, such as 20, leaves the previous selection, because a
		// non-editable combo ignores unknown items.
		macCountCB.setSelectedItem(resutlt[2].toString());

		if ("bridged".equals(rfc)) {
			ispCb.setSelectedItem("");
		} else if ("routed".equals(rfc)) {
			ispCb.setSelectedItem(resutlt[3].toString());
		}

		oldMacCount = Integer.parseInt(macCountCB.getSelectedItem().toString());

		// Admin state 1 or 2 selects the matching radio and is saved in oldAdminState for modify.
		if (resutlt[7].toString().equals("1")) {
			jRadioButton4.setSelected(true);
			oldAdminState = 1;
		} else if (resutlt[7].toString().equals("2")) {
			jRadioButton5.setSelected(true);
			oldAdminState = 2;
		}
		// Non-aged value 2 selects Enable; anything else selects Disable.
		if (resutlt[8].toString().equals("2")) {
			jRadioButton6.setSelected(true);
		} else {
			jRadioButton7.setSelected(true);
		}

		//  Walk the multicast IP entries of this PVC
		String[] oids3 = {
			".1.3.6.1.4.1.3646.1300.100.11.4.1.2." + ifType + "." + vpi + "."
			+ vci + ".0.0.0.0"};
		// The walk starts after .0.0.0.0 under this PVC. In each OID the last four sub-identifiers
		// are the address, and the three before them are VCI, VPI and ifIndex counting backward.
		// The first match is remembered, and meeting it again ends the walk.
		String moidStr = ".1.3.6.1.4.1.3646.1300.100.11.4.1.2." + ifType + "." + vpi + "."
			+ vci;
		String address = "";
		String col = "";
		int count = 0;

		do {
			count++;
			SnmpVarBind[] binds3 = (SnmpVarBind[]) miniDslamUtil.queryValues(
				oids3, null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);

			col = binds3[0].getObjectID().toString();
			oids3[0] = col;
			int[] s1 = binds3[0].getObjectID().toIntArray();
			String ip = binds3[0].getVariable().toString();
			String oid3 = s1[s1.length - 4] + "." + s1[s1.length - 3] + "."
				+ s1[s1.length - 2] + "." + s1[s1.length - 1];

			if (count == 1
				&& vci.equals("" + s1[s1.length - 5])
				&& vpi.equals("" + s1[s1
					.length - 6])
				&& ifType.equals("" + s1[s1.length - 7])) {
				address = oid3;
				String[] mulRow = new String[] {address, ip};
				((DefaultTableModel) jTable2.getModel()).addRow(mulRow);
			}

			if (count > 1
				&& vci.equals("" + s1[s1.length - 5])
				&& vpi.equals("" + s1[s1.length - 6])
				&& ifType.equals("" + s1[s1.length - 7])) {
				if (oid3.equals(address)) {
					break;
				} else {
					String[] mulRow = new String[] {oid3, ip};
					((DefaultTableModel) jTable2.getModel()).addRow(mulRow);
				}
			}
		} while (col.startsWith(moidStr));

		// Static types without ranges force Disable and lock the admin radios. jButton5 (add
		// range) is enabled only for the Static types.
		if (jTable2.getRowCount() <= 0
			&& jComboBox4.getSelectedIndex() != 0
			&& jComboBox4.getSelectedIndex() != 1
			&& jComboBox4.getSelectedIndex() != 2) {
			jRadioButton4.setEnabled(false);
			jRadioButton5.setEnabled(false);
			jRadioButton5.setSelected(true);
		} else {
			jRadioButton4.setEnabled(true);
			jRadioButton5.setEnabled(true);
		}
		if (jComboBox4.getSelectedIndex() > 2) {
			jButton5.setEnabled(true);
		}
		setNormalCursor();
	}

    /**
     * acl Event Handler.
     *
     * @param e
     *            ActionEvent
     */
    public void aclBtn_actionPerformed(ActionEvent e) {
        // Opens a new ACL panel for the selected row with its ifIndex, VPI text and VCI text,
        // after removing the previous panel. Its Cancel hides the dialog and destroys the panel.
        aclDlg.getContentPane().removeAll();
        int index = this.jTable1.getSelectedRow();
        String ports = this.jTable1.getValueAt(index, 1).toString();
        String ifIndex = IfIndex.S_S_PtoIfIndex("1" + "-" + ports);
        String intfName = this.jTable1.getValueAt(index, 2).toString();
        String vcGrp = this.jTable1.getValueAt(index, 3).toString();
        this.jTable1.getValueAt(index, 5).toString();
        final ACL acl = new ACL(ifIndex, intfName, vcGrp, new JDialog((JDialog) UIUtil.getWindow(aclDlg)));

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
     * commit Event Handler.
     *
     * @param e
     *            ActionEvent
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        // Uses the shared parameter object; commit finishes before destroy is called.
        CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);

        dlg.setParameterObject(po);
        dlg.commit();
        dlg.destroy();
    }

    /**
     * Enables or disables the IP range controls for the selected combo box entry.
     *
     * @param e
     *            ActionEvent
     */
    public void jComboBox4_actionPerformed(ActionEvent e) {
        // Final states per type: PPPoE turns the IP limit spinner and all range controls off. DHCP
        // types turn the spinner on and the ranges off. Static types turn the spinner off and
        // range add and the table on, and allow an admin state choice only when ranges exist.
        // Within a branch, later setEnabled calls override earlier ones.
        if (jComboBox4.getSelectedIndex() == 0) {
            jSpinner2.setEnabled(true);
            jButton5.setEnabled(true);
            jRadioButton4.setEnabled(true);
            jRadioButton5.setEnabled(true);

            jSpinner2.setEnabled(false);
            jButton2.setEnabled(false);
            jButton5.setEnabled(false);
            jButton7.setEnabled(false);
            jTable2.clearSelection();
            jTable2.setEnabled(false);

        } else if (jComboBox4.getSelectedIndex() == 1 || jComboBox4.getSelectedIndex() == 2) {
            jSpinner2.setEnabled(true);
            jButton5.setEnabled(true);
            jRadioButton4.setEnabled(true);
            jRadioButton5.setEnabled(true);

            jButton2.setEnabled(false);
            jButton5.setEnabled(false);
            jButton7.setEnabled(false);
            jTable2.clearSelection();
            jTable2.setEnabled(false);
        } else if (jComboBox4.getSelectedIndex() == 3 || jComboBox4.getSelectedIndex() == 4) {
            jSpinner2.setEnabled(true);
            jButton2.setEnabled(false);
            jButton5.setEnabled(true);
            jButton7.setEnabled(false);
            jSpinner2.setEnabled(false);
            if (jTable2.getRowCount() > 0) {
                jRadioButton4.setEnabled(true);
                jRadioButton5.setEnabled(true);
            } else {
                jRadioButton4.setEnabled(false);
                jRadioButton5.setEnabled(false);
                jRadioButton5.setSelected(true);
            }
            jTable2.clearSelection();
            jTable2.setEnabled(true);

        }

    }

    /**
     * refreshBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        // doClick fires the same action listeners as a mouse click, and only an enabled button
        // responds. The other key handlers below follow this pattern for their own buttons.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

    /**
     * addBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void addBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (addBtn.isEnabled()) {
                addBtn.doClick();
            }
        }
    }

    /**
     * modifyBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void modifyBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (modifyBtn.isEnabled()) {
                modifyBtn.doClick();
            }
        }
    }

    /**
     * deleteBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void deleteBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (deleteBtn.isEnabled()) {
                deleteBtn.doClick();
            }
        }
    }

    /**
     * showBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void showBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (showBtn.isEnabled()) {
                showBtn.doClick();
            }
        }
    }

    /**
     * aclBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void aclBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (aclBtn.isEnabled()) {
                aclBtn.doClick();
            }
        }
    }

    /**
     * oamTestBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void oamTestBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (oamTestBtn.isEnabled()) {
                oamTestBtn.doClick();
            }
        }
    }

    /**
     * commitBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void commitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (commitBtn.isEnabled()) {
                commitBtn.doClick();
            }
        }
    }

    /**
     * exportBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void exportBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (exportBtn.isEnabled()) {
                exportBtn.doClick();
            }
        }
    }

    /**
     * okCfgBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void okCfgBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (okCfgBtn.isEnabled()) {
                okCfgBtn.doClick();
            }
        }
    }

    /**
     * cancelBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void cancelBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (cancelBtn.isEnabled()) {
                cancelBtn.doClick();
            }
        }
    }

    /**
     * jButton3 KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void jButton3_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (jButton3.isEnabled()) {
                jButton3.doClick();
            }
        }
    }

    /**
     * testBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void testBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (testBtn.isEnabled()) {
                testBtn.doClick();
            }
        }
    }

    /**
     * jButton6 KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void jButton6_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (jButton6.isEnabled()) {
                jButton6.doClick();
            }
        }
    }

    /**
     * jButton8 Event Handler: confirms the IP range dialog, rejecting ranges that
     * overlap existing entries or the device's own addresses.
     *
     * @param e
     *            ActionEvent
     */
    public void jButton8_actionPerformed(ActionEvent e) {
        if (customIPAddressField.isIpAddressValid()) {
            String[] oids = {
                    ".1.3.6.1.4.1.3646.1300.100.1.1.1.1.0",
                    ".1.3.6.1.4.1.3646.1300.100.1.1.1.4.0",
                    ".1.3.6.1.4.1.3646.1300.100.1.1.2.1.0"
            };

            // Three device scalars; no address in the new range may equal any of them.
            SnmpVar[] datas = null;
            datas = (SnmpVar[]) miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            String count = this.jSpinner3.getValue().toString();
            String ipAddress = this.customIPAddressField.getText();
            String[] data = new String[] { ipAddress, count };
            if (mdifyOradd == "add") {
                // runs at least once so an empty table still checks against the device addresses
                int i = 0;
                do {
                    String ipAddress2 = "";
                    int count2 = 1;
                    if (this.jTable2.getRowCount() == 0) {
                        ipAddress2 = "0.0.0.0";
                        count2 = 1;
                    } else {
                        ipAddress2 = this.jTable2.getValueAt(i, 0).toString();
                        count2 = Integer.parseInt(this.jTable2.getValueAt(i, 1).toString());
                    }
                    String hostNumber = ipAddress2.substring(0, ipAddress2.lastIndexOf("."));
                    int ipAddress3 = Integer.parseInt(ipAddress2.substring(ipAddress2.lastIndexOf(".") + 1, ipAddress2
                            .length()));
                    for (int j = ipAddress3; j < ipAddress3 + count2; j++) {
                        String tmpSubnet = hostNumber + "." + j;

                        int count1 = Integer.parseInt(jSpinner3.getValue().toString());
                        String ipAddress1 = this.customIPAddressField.getText();
                        String hostNumber1 = ipAddress1.substring(0, ipAddress1.lastIndexOf("."));
                        int ipAddress4 = Integer.parseInt(ipAddress1.substring(ipAddress1.lastIndexOf(".") + 1,
                                ipAddress1.length()));
                        for (int k = ipAddress4; k < ipAddress4 + count1; k++) {
                            String tmpSubne = hostNumber1 + "." + k;
                            if (tmpSubne.equals(tmpSubnet) || tmpSubne.equals(datas[0].toString())
                                    || tmpSubne.equals(datas[1].toString()) || tmpSubne.equals(datas[2].toString())) {
                                JOptionPane.showConfirmDialog(UIUtil.getWindow(ipaDlg), "IpAddress has exist!",
                                        "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                    i++;
                } while (i < this.jTable2.getRowCount());
                ((DefaultTableModel) this.jTable2.getModel()).addRow(data);
                mdifyOradd = "";
            }
            // The row being edited is skipped in the check, then removed, and the new range is
            // appended, so an edited row moves to the end.
            if (mdifyOradd == "modify") {
                int i = 0;
                do {
                    String ipAddress2 = "";
                    int count2 = 1;
                    if (this.jTable2.getRowCount() == 0) {
                        ipAddress2 = "0.0.0.0";
                        count2 = 1;
                    } else {
                        ipAddress2 = this.jTable2.getValueAt(i, 0).toString();
                        count2 = Integer.parseInt(this.jTable2.getValueAt(i, 1).toString());
                    }
                    String hostNumber = ipAddress2.substring(0, ipAddress2.lastIndexOf("."));
                    int ipAddress3 = Integer.parseInt(ipAddress2.substring(ipAddress2.lastIndexOf(".") + 1, ipAddress2
                            .length()));
                    for (int j = ipAddress3; j < ipAddress3 + count2; j++) {
                        String tmpSubnet = hostNumber + "." + j;

                        int count1 = Integer.parseInt(jSpinner3.getValue().toString());
                        String ipAddress1 = this.customIPAddressField.getText();
                        String hostNumber1 = ipAddress1.substring(0, ipAddress1.lastIndexOf("."));
                        int ipAddress4 = Integer.parseInt(ipAddress1.substring(ipAddress1.lastIndexOf(".") + 1,
                                ipAddress1.length()));
                        for (int k = ipAddress4; k < ipAddress4 + count1; k++) {
                            String tmpSubne = hostNumber1 + "." + k;
                            if ((tmpSubne.equals(tmpSubnet) || tmpSubne.equals(datas[0].toString())
                                    || tmpSubne.equals(datas[1].toString()) || tmpSubne.equals(datas[2].toString()))
                                    && i != jTable2.getSelectedRow()) {
                                JOptionPane.showConfirmDialog(UIUtil.getWindow(ipaDlg), "IpAddress has exesit!",
                                        "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                    i++;
                } while (i < this.jTable2.getRowCount());
                ((DefaultTableModel) jTable2.getModel()).removeRow(jTable2.getSelectedRow());
                ((DefaultTableModel) this.jTable2.getModel()).addRow(data);
                mdifyOradd = "";
            }
            // dispose closes the modal dialog, so the setVisible call in jButton5 or jButton2
            // returns.
            ipaDlg.dispose();

            // Any ranges allow either admin state; none forces Disable.
            if (this.jTable2.getRowCount() > 0) {
                jRadioButton4.setEnabled(true);
                jRadioButton5.setEnabled(true);
            } else {
                jRadioButton4.setEnabled(false);
                jRadioButton5.setEnabled(false);
                jRadioButton5.setSelected(true);
            }
        } else {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.cfgPanel), "Invalid IpAddress!", "VC to VLAN",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
            setNormalCursor();
            return;
        }
    }

    /**
     * Closes the IP range dialog.
     *
     * @param e
     *            ActionEvent
     */
    public void jButton9_actionPerformed(ActionEvent e) {
        // Closes the range dialog without changing jTable2.
        ipaDlg.dispose();
    }

    /**
     * Opens the IP range dialog to add an entry.
     *
     * @param e
     *            ActionEvent
     */
    public void jButton5_actionPerformed(ActionEvent e) {
        // At most eight ranges, so a ninth add is refused before the dialog opens.
        if (this.jTable2.getRowCount() >= 8) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
                    "you can config for no more than eight items!", "VC to VLAN", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE, null);
            setNormalCursor();
            return;
        }
        mdifyOradd = "add";

        this.jSpinner3.setValue(new Integer(1));
        this.customIPAddressField.setText("0.0.0.0");
        this.ipaDlg.setTitle("IP Address Range");
        UIUtil.centerWindow(ipaDlg);
        ipaDlg.setVisible(true);
    }

    /**
     * Deletes the selected IP range entry.
     *
     * @param e
     *            ActionEvent
     */
    public void jButton7_actionPerformed(ActionEvent e) {
        ((DefaultTableModel) this.jTable2.getModel()).removeRow(this.jTable2.getSelectedRow());
        // With no ranges left, the admin state is forced to Disable, as in jButton8.
        if (this.jTable2.getRowCount() > 0) {
            jRadioButton4.setEnabled(true);
            jRadioButton5.setEnabled(true);
        } else {
            jRadioButton4.setEnabled(false);
            jRadioButton5.setEnabled(false);
            jRadioButton5.setSelected(true);
        }
        if (this.jTable2.getSelectedRow() > 0) {
            this.jButton2.setEnabled(true);
            this.jButton7.setEnabled(true);
        } else {
            this.jButton2.setEnabled(false);
            this.jButton7.setEnabled(false);
        }
    }

    /**
     * Opens the IP range dialog to modify the selected entry.
     *
     * @param e
     *            ActionEvent
     */
    public void jButton2_actionPerformed(ActionEvent e) {
        // Marks modify mode and loads the selected row into the dialog; with no selection nothing
        // opens.
        mdifyOradd = "modify";
        if (this.jTable2.getSelectedRowCount() > 0) {
            this.jSpinner3.setValue(new Integer(this.jTable2.getValueAt(this.jTable2.getSelectedRow(), 1).toString()));
            this.customIPAddressField.setText("" + this.jTable2.getValueAt(this.jTable2.getSelectedRow(), 0));
            this.ipaDlg.setTitle("IP Address Range");
            UIUtil.centerWindow(ipaDlg);
            ipaDlg.setVisible(true);
        } else {
            setNormalCursor();
            return;
        }
    }

    /**
     * Clicking Disable needs no extra handling here; the radio's state is read when the dialog is
     * applied.
     */
    public void jRadioButton5_actionPerformed(ActionEvent e) {
    }

    /**
     * Calls oamTestBtn_keyReleased on the adaptee, the second constructor argument, for every key
     * release; the Enter test is in that handler.
     */
    static class VCtoVLAN_Screen_oamTestBtn_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_oamTestBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.oamTestBtn_keyReleased(e);
        }

    }

    /**
     * Calls aclBtn_keyReleased on the adaptee for every key release.
     */
    static class VCtoVLAN_Screen_aclBtn_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_aclBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.aclBtn_keyReleased(e);
        }

    }

    /**
     * Calls commitBtn_keyReleased on the adaptee for every key release.
     */
    static class VCtoVLAN_Screen_commitBtn_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_commitBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.commitBtn_keyReleased(e);
        }

    }

    /**
     * Calls exportBtn_keyReleased on the adaptee for every key release.
     */
    static class VCtoVLAN_Screen_exportBtn_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_exportBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.exportBtn_keyReleased(e);
        }

    }

    /**
     * Calls okCfgBtn_keyReleased on the adaptee, so Enter on OK runs the same validation as a
     * click.
     */
    static class VCtoVLAN_Screen_okCfgBtn_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_okCfgBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.okCfgBtn_keyReleased(e);
        }

    }

    /**
     * Calls cancelBtn_keyReleased on the adaptee for every key release.
     */
    static class VCtoVLAN_Screen_cancelBtn_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_cancelBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.cancelBtn_keyReleased(e);
        }

    }

    /**
     * Calls jButton3_keyReleased on the adaptee, closing the next-hop dialog on Enter.
     */
    static class VCtoVLAN_Screen_jButton3_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_jButton3_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.jButton3_keyReleased(e);
        }

    }

    /**
     * Calls testBtn_keyReleased on the adaptee, so Enter starts the OAM test like a click.
     */
    static class VCtoVLAN_Screen_testBtn_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_testBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.testBtn_keyReleased(e);
        }

    }

    /**
     * Calls jButton6_keyReleased on the adaptee, closing the OAM dialog on Enter.
     */
    static class VCtoVLAN_Screen_jButton6_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_jButton6_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.jButton6_keyReleased(e);
        }

    }    

	/**
	 * Sends Add clicks to addBtn_actionPerformed.
	 */
	class VCtoVLANCfg_Screen_addBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLANCfg_Screen_addBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.addBtn_actionPerformed(e);
		}
	}

	/**
	 * Attached to cancelBtn; hides cfgDlg through closeCfgBtn_actionPerformed.
	 */
	class VCtoVLANCfg_Screen_closeCfgBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLANCfg_Screen_closeCfgBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.closeCfgBtn_actionPerformed(e);
		}
	}

	/**
	 * Sends Modify clicks to modifyBtn_actionPerformed.
	 */
	class VCtoVLANCfg_Screen_modifyBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLANCfg_Screen_modifyBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.modifyBtn_actionPerformed(e);
		}
	}

	/**
	 * Sends Detail clicks to showBtn_actionPerformed.
	 */
	class VCtoVLANCfg_Screen_showBtn_actionAdapter implements ActionListener {
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLANCfg_Screen_showBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.showBtn_actionPerformed(e);
		}
	}

	/**
	 * Sends ACL clicks to aclBtn_actionPerformed.
	 */
	class VCtoVLAN_Screen_aclBtn_actionAdapter implements ActionListener {
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_aclBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.aclBtn_actionPerformed(e);
		}
	}

	/**
	 * Calls addBtn_keyReleased on the adaptee for every key release.
	 */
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

	/**
	 * Sends Commit clicks to commitBtn_actionPerformed.
	 */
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
	 * Sends Delete clicks to deleteBtn_actionPerformed, which wraps delete in a busy cursor.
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

	/**
	 * Calls deleteBtn_keyReleased on the adaptee for every key release.
	 */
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

	/**
	 * Sends Export clicks to exportBtn_actionPerformed.
	 */
	class VCtoVLAN_Screen_exportBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLAN_Screen_exportBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.exportBtn_actionPerformed(e);
		}
	}

	/**
	 * Sends the profile Detail click to jButton1_actionPerformed.
	 */
	class VCtoVLAN_Screen_jButton1_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jButton1_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jButton1_actionPerformed(e);
		}
	}

	/**
	 * Sends the next-hop dialog's Close click to jButton3_actionPerformed.
	 */
	class VCtoVLAN_Screen_jButton3_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jButton3_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jButton3_actionPerformed(e);
		}
	}

	/**
	 * Sends the next-hop Detail click to jButton4_actionPerformed.
	 */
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
	 * Sends the range Add click to jButton5_actionPerformed.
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

	/**
	 * Sends the OAM dialog's Cancel click to jButton6_actionPerformed.
	 */
	class VCtoVLAN_Screen_jButton6_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jButton6_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jButton6_actionPerformed(e);
		}
	}

	/**
	 * Sends each service type action to jComboBox4_actionPerformed, which sets the spinner and
	 * range controls.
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

	/**
	 * Forwards only focusGained; focus loss falls to FocusAdapter's empty default.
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

	/**
	 * Forwards every click on the VC table; jTable1_mouseClicked acts only on double-clicks.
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

	/**
	 * Forwards every click on the range table; jTable2_mouseClicked separates single from double
	 * clicks.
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
	 * Calls modifyBtn_keyReleased on the adaptee for every key release.
	 */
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

	/**
	 * Sends VC OAM Test clicks to oamTestBtn_actionPerformed.
	 */
	class VCtoVLAN_Screen_oamTestBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_oamTestBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.oamTestBtn_actionPerformed(e);
		}
	}

	/**
	 * Sends OK clicks to okCfgBtn_actionPerformed.
	 */
	class VCtoVLAN_Screen_okCfgBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLAN_Screen_okCfgBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.okCfgBtn_actionPerformed(e);
		}
	}

	/**
	 * Sends Refresh clicks to refreshBtn_actionPerformed, which starts a new query thread.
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

	/**
	 * Calls refreshBtn_keyReleased on the adaptee for every key release.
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

	/**
	 * Forwards both the deselect and the select event of each mode change.
	 */
	class VCtoVLAN_Screen_rfc2684modeCb_itemAdapter implements ItemListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLAN_Screen_rfc2684modeCb_itemAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void itemStateChanged(ItemEvent e) {
			adaptee.rfc2684modeCb_itemStateChanged(e);
		}
	}

	/**
	 * Calls showBtn_keyReleased on the adaptee for every key release.
	 */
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
	 * Sends Test clicks to testBtn_actionPerformed.
	 */
	class VCtoVLAN_Screen_testBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_testBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.testBtn_actionPerformed(e);
		}
	}
}
