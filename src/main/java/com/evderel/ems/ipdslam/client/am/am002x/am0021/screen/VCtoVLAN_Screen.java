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

/**
 * Swing panel for binding ATM virtual channels to VLANs. It also acts as the background query task
 * (Runnable) and receives configuration results (ConfigResultListener). Its fields are Swing
 * components, so touch them only on the event dispatch thread, even from the query thread.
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
         * Runs on the event dispatch thread. It forwards the event unchanged, so filtering by
         * source or by a programmatic change happens in the screen method.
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

        public void actionPerformed(ActionEvent event) {
            adaptee.jComboBox2_actionPerformed(event);
        }
    }

    /**
     * Values for actionType. They choose whether the config dialog creates a new entry or changes
     * an existing one.
     */
    public static final int ADD = 1;
    public static final int MODIFY = 2;

    private int oldMacCount = 0;
    private boolean wait = false;
    private boolean error = false;

    private boolean isOAMTest = false;
    private Applet applet = null;
    private Thread queryThread = null;
    private boolean isQueryEnd = false;

    private SNMPUtil miniDslamUtil = null;
    private ParameterObject po = new ParameterObject();
    private String CONFIG_ACTION = "";

    /**
     * Starts as ADD, so a dialog opened before any mode is set behaves as a create.
     */
    private int actionType = ADD;
    private boolean  isThreadStop = false;

    Properties props = null;

    /**
     * Icons load from a path relative to IPDSLAMConstants.dir. If the file is missing, the
     * ImageIcon has no image instead of throwing, so the failure shows up only as a blank icon.
     */
    ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
    ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Disable.png");

    private int cardIndex;
    private int portIndex;

    String serverType = "";
    boolean dhcpEnable = true;
    boolean pppoeEnable = true;
    int oldAdminState = 0;
    /**
     * The adapters are created once per screen and kept in fields. That lets the same listener
     * instance be removed and re-added while combo contents are reloaded programmatically, so
     * handlers don't fire for those changes.
     */
    VCtoVLAN_Screen_jComboBox2_actionAdapter action1 = new VCtoVLAN_Screen_jComboBox2_actionAdapter(this);
    VCtoVLAN_Screen_jComboBox3_actionAdapter action2 = new VCtoVLAN_Screen_jComboBox3_actionAdapter(this);
    JDialog aclDlg = null;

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
     * border1, border2, border4 and border8 are separate but identical etched borders, each with a
     * distinct titled wrapper. Sharing one instance would work for rendering, since borders are
     * stateless.
     */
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
     * VPI is limited to 0..255 and starts at 0. This matches the 8-bit VPI field of a UNI cell
     * header.
     */
    JSpinner vpiSpin = new NumberJSpinner(0,0,255,1,"VPI");
    /**
     * VCI starts at 32 because 0..31 are reserved in ATM for signalling and OAM. The upper bound
     * of 65535 is the 16-bit VCI field.
     */
    JSpinner vciSpin = new NumberJSpinner(32,32,65535,1,"VCI");

    JLabel jLabel7 = new JLabel();
    JComboBox pqCb = new JComboBox();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    /**
     * The 802.1Q VLAN ID is 12 bits, but 0 and 4095 are reserved, so the valid range is 1..4094.
     */
    JSpinner vlanidSpin = new NumberJSpinner(1,1,4094,1,"VLAN ID");
    /**
     * The 802.1p user priority is a 3-bit field, so the range is 0..7.
     */
    JSpinner userprSpin = new NumberJSpinner(0,0,7,1,"User Priority");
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
     * This spinner allows 0 while vlanidSpin does not, so a value accepted here may not be
     * accepted there. Check what 0 means to the receiving side before making the two ranges the
     * same.
     */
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
   ButtonGroup buttonGroup1 =new ButtonGroup();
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
     * At most 64 addresses per range. This matches the limits on jSpinner3 and jSpinner4.
     */
    JSpinner jSpinner2 = new NumberJSpinner(1,1,64,1,"IP Count");
    JLabel jLabel22 = new JLabel();
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    ButtonGroup buttonGroup2 =new ButtonGroup();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel16 = new JPanel();
    JLabel jLabel23 = new JLabel();
    JLabel jLabel24 = new JLabel();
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
    CustomIPAddressField customIPAddressField = new CustomIPAddressField();
    NumberJSpinner jSpinner3 = new NumberJSpinner(1,1,64,1,"");
    Border border12 = BorderFactory.createEmptyBorder();
    Border border13 = new TitledBorder(border12, "IP Address Range");
    /**
     * The columns polled for each VC-to-VLAN entry. All OIDs share one table-entry prefix and
     * differ only in the column number. Any code that reads results by position depends on this
     * order, so add or reorder columns together with that code.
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
    private String mdifyOradd = "";
    Border border14 = BorderFactory.createEmptyBorder();
    Border border15 = new TitledBorder(border14, "IP Address Range");
    Border border16 = BorderFactory.createEmptyBorder();
    Border border17 = new TitledBorder(border16, "IP Address Range");
    /**
     * Titled border on the outside with the etched border1 inside. The title is drawn around the
     * etched frame, not on it.
     */
    Border border18 = BorderFactory.createCompoundBorder(border17, border1);
    Border border19 = BorderFactory.createEmptyBorder();
    GridBagLayout gridBagLayout11 = new GridBagLayout();
    JLabel jLabel27 = new JLabel();
    JSpinner jSpinner4 = new NumberJSpinner(1,1,64,1,"Client Limit");
    GridBagLayout gridBagLayout9 = new GridBagLayout();

    /**
     * No-argument constructor, usable by GUI builders. applet stays null on this path, so anything
     * that uses applet must handle null.
     */
    public VCtoVLAN_Screen() {

        try {
            // jbInit builds the component tree. If it fails, the exception is only printed and the
            // panel is still constructed, possibly only partly laid out.
            jbInit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit runs, so layout code that needs the applet context
     * already has it.
     */
    public VCtoVLAN_Screen(Applet bc) {
        this.applet = bc;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
