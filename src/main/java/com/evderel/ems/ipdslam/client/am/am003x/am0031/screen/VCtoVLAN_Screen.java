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

/**
 * Screen for configuring the mapping of virtual channels to VLANs.
 */
public class VCtoVLAN_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

    /**
     * Forwards action events from jComboBox3 to the screen's own handler so the listener object
     * can be registered and removed as a single field (action2).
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
     * Forwards action events from jComboBox2 to the screen's handler; kept as field action1 so the
     * same instance can be detached before the combo is repopulated.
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
     * MAC count from the last query, kept so a later change can be compared with the previous
     * value.
     */
    private int oldMacCount = 0;
    private boolean wait = false;
    private boolean error = false;
    /**
     * Name of the configuration action in progress; starts empty until an action is chosen.
     */
    private String CONFIG_ACTION = "";

    String serverType ="";
    boolean dhcpEnable = true;
    boolean pppoeEnable = true;

    /**
     * Administrative state read before an edit, kept for comparison with the new state.
     */
    int oldAdminState = 0;

    /**
     * Held as fields rather than created inline so that removeActionListener can be given the same
     * instances that were added.
     */
    VCtoVLAN_Screen_jComboBox2_actionAdapter action1 = new VCtoVLAN_Screen_jComboBox2_actionAdapter(this);
    VCtoVLAN_Screen_jComboBox3_actionAdapter action2 = new VCtoVLAN_Screen_jComboBox3_actionAdapter(this);

    private Vector ipAddressFieldVec = new Vector();
    private int cardIndex;
    private int portIndex;
    Properties props = null;

    /**
     * Flag checked by the polling thread; set to true to end the query loop started by run().
     */
    boolean isThreadStop = false;

    /**
     * Icon paths are built from IPDSLAMConstants.dir, so the icons only load if that directory
     * holds an icons folder with these file names.
     */
    ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
    ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir+"/icons/Disable.png");

    /**
     * Shared parameter holder passed to SNMP configuration requests.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;

    /**
     * Background thread that runs the OID query so the Swing event thread is not blocked while the
     * table is filled.
     */
    private Thread queryThread = null;
    JDialog aclDlg = null;

    // OIDs polled for the VC to VLAN table
    private String[] queryOIDList = {".1.3.6.1.4.1.3646.1300.6.11.1.1.6", ".1.3.6.1.4.1.3646.1300.6.11.1.1.3",
            ".1.3.6.1.4.1.3646.1300.6.11.1.1.7", ".1.3.6.1.4.1.3646.1300.6.11.1.1.8",
            ".1.3.6.1.4.1.3646.1300.6.11.1.1.9", ".1.3.6.1.4.1.3646.1300.6.11.1.1.10",
            ".1.3.6.1.4.1.3646.1300.6.11.1.1.11", ".1.3.6.1.4.1.3646.1300.6.11.1.1.13"};
    /**
     * Set while an OAM loopback test is running so its results can be told apart from ordinary
     * configuration results.
     */
    private boolean isOAMTest = false;

    /**
     * ADD and MODIFY select whether the configuration dialog creates a new entry or edits the
     * selected one; actionType defaults to ADD.
     */
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    private int actionType = ADD;
    /**
     * Becomes true once the table query has finished; used to know when the table data is
     * complete.
     */
    private boolean isQueryEnd = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    SortTable jTable1 = new SortTable();
    MultiColorTable jTable2 = new MultiColorTable();
    SortTableModel sortTableModel = null;
    DefaultTableModel defaultTableModel = null;
    JButton exportBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton showBtn = new JButton();
    /**
     * Etched border colours match the other etched borders on this screen.
     */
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
    /**
     * Titled border for the Virtual Channel group in the configuration dialog.
     */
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
    /**
     * VPI spinner starts at 0 and is bounded to 0..255, the full range of an 8-bit UNI VPI field.
     */
    JSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1,"VPI");;
    /**
     * VCI spinner starts at 32 because VCI values 0 to 31 are reserved on ATM links; the upper
     * bound 65535 is the 16-bit VCI field maximum.
     */
    JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1,"VCI");
    JLabel jLabel7 = new JLabel();
        JComboBox pqCb = new JComboBox();
    JLabel jLabel10 = new JLabel();
        JLabel jLabel11 = new JLabel();
        /**
         * VLAN ID is limited to 1..4094 because 0 and 4095 are reserved by IEEE 802.1Q.
         */
        JSpinner vlanidSpin = new NumberJSpinner(1, 1, 4094, 1,"VLAN ID");;
       /**
        * User priority maps to the 3-bit 802.1p field, so only 0..7 is accepted.
        */
       JSpinner userprSpin = new NumberJSpinner(0, 0, 7, 1,"User Priority");
        GridBagLayout gridBagLayout3 = new GridBagLayout();
    JLabel jLabel12 = new JLabel();
        JComboBox macCountCB = new JComboBox();
        JDialog cfgDlg = null;
    JDialog ispDlg = null;
    JDialog profileDlg = null;
    JDialog ipaDlg = null;
    JDialog oamDlg = null;
    XDSLIPTrafficProfile profilePanel = new XDSLIPTrafficProfile();
    JButton refreshBtn = new JButton();
        JPanel jPanel8 = new JPanel();
        JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
       JComboBox jComboBox2 = new JComboBox();
        JComboBox jComboBox3 = new JComboBox();
        FlowLayout flowLayout1 = new FlowLayout();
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
     * Unlike vlanidSpin, this VLAN ID spinner allows 0 as its minimum while still starting at 1,
     * so the two VLAN inputs do not accept the same range.
     */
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
    JComboBox jComboBox4 = new JComboBox();
    /**
     * IP count starts at 1 and is capped at 64 per entry.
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
    CustomIPAddressField customIPAddressField = new CustomIPAddressField();
    /**
     * Same 1..64 range as jSpinner2 but created with an empty label string.
     */
    NumberJSpinner jSpinner3 = new NumberJSpinner(1, 1, 64, 1, "");
    Border border12 = BorderFactory.createEmptyBorder();
    Border border13 = new TitledBorder(border12, "IP Address Range");
    Border border14 = BorderFactory.createEmptyBorder();
    Border border15 = new TitledBorder(border14, "IP Address Range");
    /**
     * Records whether the IP address dialog was opened for a modify or an add.
     */
    private String mdifyOradd = "";
    Border border16 = BorderFactory.createEmptyBorder();
    Border border17 = new TitledBorder(border16, "IP Address Range");
    /**
     * Compound border places the IP Address Range title outside the raised etched border1.
     */
    Border border18 = BorderFactory.createCompoundBorder(border17, border1);
    Border border19 = BorderFactory.createEmptyBorder();
    GridBagLayout gridBagLayout11 = new GridBagLayout();
    JLabel jLabel27 = new JLabel();
    /**
     * Client limit uses the same 1..64 range as the IP count spinners.
     */
    JSpinner jSpinner4 = new NumberJSpinner(1, 1, 64, 1, "Client Limit");
      GridBagLayout gridBagLayout9 = new GridBagLayout();


	/**
	 * No-argument constructor leaves applet null, so anything that needs the applet context will
	 * not have it. Any exception from jbInit is printed and the panel is left partly built.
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
	 * Keeps the applet for later use, then builds the components; as with the other constructor, a
	 * failure in jbInit is only printed.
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

}
