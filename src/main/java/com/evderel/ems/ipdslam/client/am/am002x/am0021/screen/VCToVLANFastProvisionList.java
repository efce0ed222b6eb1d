/*
 * Builds a table of line ports and their PVCs from a fast-provision configuration, then sends each
 * checked row to the device over SNMP, one row at a time. init fills the read-only settings column
 * and appends the table rows. Start resets rowIndex to -1 and runs configNext on a worker thread;
 * configNext finds the next checked row and calls doConfigPortSetting or doConfigPVC for it.
 * Replies come back through setResult, which marks the row done and then starts the next row,
 * stops, or ends the run. The PVC steps block in waitForResponce on the wait, error and
 * CONFIG_ACTION fields, which setResult updates, so these must be set before each request.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.ProfileConfigStatusCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.ProfileConfigStatusRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * A Swing panel that is also the SNMP result listener (setResult) and the window listener of its
 * dialog (windowClosing). Its window must be a JDialog, because setVisible casts the window to
 * one.
 */
public class VCToVLANFastProvisionList extends JPanel
                                       implements ConfigResultListener, WindowListener
{
    /**
     * Handshake flag for waitForResponce. Callers set it true just before a request, and setResult
     * clears it only when a "Check PVC" reply reports success.
     */
    private boolean wait = false;
    /**
     * Set by setResult when a "Check PVC" reply fails. waitForResponce tests it before wait, so a
     * failure returns false even though wait is still true.
     */
    private boolean error = false;
    /**
     * Routes replies in setResult. With "Check PVC", a reply only releases waitForResponce. With
     * the empty string, a reply marks the row done and moves the run on. setResult clears it after
     * each "Check PVC" reply. The last request of a PVC row does not set it, so that reply moves
     * the run on.
     */
    private String CONFIG_ACTION = "";

    /**
     * Sends every SNMP query and set on this screen. jbInit gives it po and registers this panel
     * as its result listener, which is how setResult gets called.
     */
    SNMPUtil miniDslamUtil = null;

    /**
     * Filled from the applet properties by the two-argument constructor. init reads
     * ManagedObjectName from it to look up slot cards, and Commit passes it to the commit dialog.
     */
    ParameterObject po = new ParameterObject();
    /**
     * Applet-level properties. doConfigPVC reads DEVICE_TYPE from it, and Export adds it to the
     * export header. It stays null with the no-argument constructor.
     */
    Properties props = null;
    Applet applet = null;

    boolean isPortSetting = false;
    boolean isVCToVLAN = false;

    /**
     * Provisioning settings passed to init. They are kept so that doConfigPVC and
     * doConfigPortSetting can read modes, profiles and limits again for every row sent.
     */
    Properties configProperty = null;
    /**
     * Values of the row being sent, which configNext parses from the table before each send. slot
     * and port carry over from the last port row passed, so PVC rows use the values of the port
     * above them.
     */
    String slot = "";
    String port = "";
    String vpi = "";
    String vci = "";
    String vlanID = "";
    String staticIP = "";

    /**
     * The index of the row currently being configured
     */
    int rowIndex = 0;

    /**
     * The two kinds of request; the matching one is stored in action_type as each row is sent.
     */
    static final int CONFIGPORTSETTING = 1;

    static final int CONFIGPVC = 0;

    int action_type = 0;

    /**
     * isStop is set by Stop and by closing the window. setResult reads it only after a successful
     * reply, so the row in flight always finishes first. isConfiging is true from Start until the
     * run ends on any path.
     */
    boolean isStop = false;
    boolean isConfiging = false;

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Table with one port row followed by that port's PVC rows. Column 0 holds a Vector of
     * [Boolean checked, Integer status] and is the only editable column.
     */
    JTable jTable1 = new JTable();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    JCheckBox jCheckBox1 = new JCheckBox();
    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField jTextField2 = new JTextField();
    JLabel jLabel3 = new JLabel();
    JTextField jTextField3 = new JTextField();
    JCheckBox jCheckBox2 = new JCheckBox();
    JLabel jLabel4 = new JLabel();
    JTextField jTextField4 = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField jTextField5 = new JTextField();
    JLabel jLabel6 = new JLabel();
    JTextField jTextField6 = new JTextField();
    JLabel jLabel7 = new JLabel();
    JTextField jTextField7 = new JTextField();
    JLabel jLabel8 = new JLabel();
    JTextField jTextField8 = new JTextField();
    JPanel jPanel5 = new JPanel();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    JButton jButton3 = new JButton();
    JPanel jPanel6 = new JPanel();
    JProgressBar jProgressBar1 = new JProgressBar();
    JLabel jLabel9 = new JLabel();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    JButton jButton4 = new JButton();
    JButton jButton5 = new JButton();
    JLabel jLabel10 = new JLabel();
    JTextField jTextField9 = new JTextField();
    JTextField jTextField10 = new JTextField();
    JLabel jLabel11 = new JLabel();
    JTextField jTextField11 = new JTextField();
    JLabel jLabel12 = new JLabel();
    JTextField jTextField12 = new JTextField();
    JLabel jLabel13 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * The no-argument form leaves props and applet null. main uses it to show the layout on its
     * own.
     */
    public VCToVLANFastProvisionList()
    {
        try
        {
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * props and po are filled before jbInit runs, because jbInit hands po to the SNMP helper.
     */
    public VCToVLANFastProvisionList(Applet applet, Properties prop)
    {
        try
        {
            props = prop;
            po.setParameters(prop);
            this.applet = applet;
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Standalone launcher that shows the empty panel in an 800x600 frame. init is never called
     * here, so the table stays empty.
     */
    public static void main(String args[])
    {
        JFrame frame = new JFrame();
        frame.setTitle("AM0021Chassis Test");
        frame.setSize(800, 600);
        frame.getContentPane().add(new VCToVLANFastProvisionList());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }

    /**
     * Lays out the settings column (jPanel1) on the left, the table (jPanel2) on the right and the
     * button row (jPanel5) across the bottom. It then creates the SNMP helper. Every settings text
     * field is read-only; init fills them from the configuration.
     */
    void jbInit() throws Exception
    {
        this.setLayout(gridBagLayout2);
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setMaximumSize(new Dimension(170, 100));
        jPanel1.setMinimumSize(new Dimension(170, 38));
        jPanel1.setPreferredSize(new Dimension(170, 38));
        jPanel1.setLayout(gridBagLayout1);
        jPanel2.setMinimumSize(new Dimension(34, 38));
        jPanel2.setPreferredSize(new Dimension(464, 414));
        jPanel2.setLayout(borderLayout1);
        jCheckBox1.setMaximumSize(new Dimension(93, 25));
        jCheckBox1.setMinimumSize(new Dimension(93, 25));
        jCheckBox1.setPreferredSize(new Dimension(93, 25));
        // Port Setting checkbox. Its action ticks or unticks column 0 of every port row in the
        // table.
        jCheckBox1.setText("Port Setting");
        jCheckBox1.addActionListener(new VCToVLANFastProvisionList_jCheckBox1_actionAdapter(this));
        jLabel1.setText("Administrative State");
        jTextField1.setMaximumSize(new Dimension(100, 22));
        jTextField1.setMinimumSize(new Dimension(100, 22));
        jTextField1.setPreferredSize(new Dimension(100, 22));
        jTextField1.setEditable(false);
        jTextField1.setText("");
        jLabel2.setText("Line Profile");
        jTextField2.setMaximumSize(new Dimension(100, 22));
        jTextField2.setMinimumSize(new Dimension(100, 22));
        jTextField2.setPreferredSize(new Dimension(100, 22));
        jTextField2.setEditable(false);
        jTextField2.setText("");
        jLabel3.setText("PM Threshold Profile");
        // VC-To-VLAN checkbox. Its action ticks or unticks column 0 of every PVC row.
        jCheckBox2.setText("VC-To-VLAN ");
        jCheckBox2.addActionListener(new VCToVLANFastProvisionList_jCheckBox2_actionAdapter(this));
        jLabel4.setText("Encapsulation Mode");
        jTextField4.setMaximumSize(new Dimension(100, 22));
        jTextField4.setMinimumSize(new Dimension(100, 22));
        jTextField4.setPreferredSize(new Dimension(100, 22));
        jTextField4.setEditable(false);
        jTextField4.setText("");
        jLabel5.setText("User Priority");
        jLabel6.setText("IP Traffic Profile");
        jTextField6.setMaximumSize(new Dimension(100, 22));
        jTextField6.setMinimumSize(new Dimension(100, 22));
        jTextField6.setPreferredSize(new Dimension(100, 22));
        jTextField6.setEditable(false);
        jTextField6.setText("");
        jLabel7.setText("Next-hop Name");
        // This field shows three values joined by " / ", taken in order from MacCount, DHCPIPLimit
        // and ClientLimit.
        jLabel8.setText( "MAC/DHCP IP/Client Limit" );
        jTextField8.setMaximumSize(new Dimension(100, 22));
        jTextField8.setMinimumSize(new Dimension(100, 22));
        jTextField8.setPreferredSize(new Dimension(100, 22));
        jTextField8.setEditable(false);
        jTextField8.setText("");
        jTextField3.setMaximumSize(new Dimension(100, 22));
        jTextField3.setMinimumSize(new Dimension(100, 22));
        jTextField3.setPreferredSize(new Dimension(100, 22));
        jTextField3.setEditable(false);
        jTextField3.setText("");
        jTextField5.setMaximumSize(new Dimension(100, 22));
        jTextField5.setMinimumSize(new Dimension(100, 22));
        jTextField5.setPreferredSize(new Dimension(100, 22));
        jTextField5.setEditable(false);
        jTextField5.setText("");
        jTextField7.setMaximumSize(new Dimension(100, 22));
        jTextField7.setMinimumSize(new Dimension(100, 22));
        jTextField7.setPreferredSize(new Dimension(100, 22));
        jTextField7.setEditable(false);
        jTextField7.setText("");
        jScrollPane1.setMinimumSize(new Dimension(24, 28));
        jScrollPane1.setPreferredSize(new Dimension(454, 404));
        // Start, Stop, Export, Close and Commit each get a key adapter as well, so pressing Enter
        // on a focused button acts like a click.
        jButton1.setText("Start");
        jButton1.addKeyListener(new VCToVLANFastProvisionList_jButton1_keyAdapter(this));
        jButton1.addActionListener(new VCToVLANFastProvisionList_jButton1_actionAdapter(this));
        jButton2.setText("Stop");
        jButton2.addKeyListener(new VCToVLANFastProvisionList_jButton2_keyAdapter(this));
        jButton2.addActionListener(new VCToVLANFastProvisionList_jButton2_actionAdapter(this));
        jButton3.setText("Export");
        jButton3.addKeyListener(new VCToVLANFastProvisionList_jButton3_keyAdapter(this));
        jButton3.addActionListener(new VCToVLANFastProvisionList_jButton3_actionAdapter(this));
        jLabel9.setText("Config PVC...");
        jPanel6.setLayout(gridBagLayout5);
        jProgressBar1.setMaximumSize(new Dimension(32767, 26));
        jProgressBar1.setMinimumSize(new Dimension(10, 26));
        jProgressBar1.setPreferredSize(new Dimension(150, 26));
        jProgressBar1.setMaximum(100);
        jButton4.setText("Close");
        jButton4.addKeyListener(new VCToVLANFastProvisionList_jButton4_keyAdapter(this));
        jButton4.addActionListener(new VCToVLANFastProvisionList_jButton4_actionAdapter(this));
        jButton5.setText("Commit");
        jButton5.addKeyListener(new VCToVLANFastProvisionList_jButton5_keyAdapter(this));
        jButton5.addActionListener(new VCToVLANFastProvisionList_jButton5_actionAdapter(this));
        jLabel10.setText("Traffic Policing");
        jTextField9.setEditable(false);
        jTable1.addPropertyChangeListener(new VCToVLANFastProvisionList_jTable1_propertyChangeAdapter(this));
        jTextField10.setMaximumSize(new Dimension(100, 22));
        jTextField10.setMinimumSize(new Dimension(100, 22));
        jTextField10.setPreferredSize(new Dimension(100, 22));
        jTextField10.setEditable(false);
        jLabel11.setText("Administrative State");
        jTextField11.setMaximumSize(new Dimension(100, 22));
        jTextField11.setMinimumSize(new Dimension(100, 22));
        jTextField11.setPreferredSize(new Dimension(100, 22));
        jTextField11.setEditable(false);
        jLabel12.setText("Service Type");
        jTextField12.setEditable(false);
        jTextField12.setText( "" );
        jTextField12.addActionListener(new VCToVLANFastProvisionList_jTextField12_actionAdapter(this));
        // Filled by PacketFilterGroupsList with the upstream and downstream group numbers, shown
        // as "up / down".
        jLabel13.setText("Filter Groups US/DS");
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jPanel5.add(jButton1, null);
        jPanel5.add(jButton2, null);
        jPanel5.add(jButton5, null);
        jPanel5.add(jButton3, null);
        jPanel5.add(jButton4, null);
        jScrollPane1.getViewport().add(jTable1, null);
        // The progress panel holds a label above a bar that stretches across.
        jPanel6.add(jProgressBar1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        jPanel6.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        this.add(jPanel2, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                              ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        this.add(jPanel5, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
                              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // The settings column has no horizontal weight, so the table takes all extra width while
        // the settings column fills the height.
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
                              ,GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 5, 5), 0, 0));
        // jPanel1 stacks each label above its field in a single column, ordered by gridy. Rows 0
        // to 10 hold the port settings (checkbox, admin state, line and PM profiles, policing,
        // filter groups). Rows 11 to 23 hold the VC-To-VLAN settings, ending with service type at
        // 23.
        jPanel1.add(
                         jTextField11, new GridBagConstraints(0, 23, 1, 1, 1.0, 0.0
                                   , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
                                   , new Insets(0, 10, 69, 35), 21, 0));
        jPanel1.add(
                         jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                  , GridBagConstraints.WEST, GridBagConstraints.NONE
                                  , new Insets(8, 10, 0, 48), 0, 0));
        jPanel1.add(
                         jTextField12, new GridBagConstraints(0, 10, 1, 1, 1.0, 0.0
                                   , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
                                   , new Insets(0, 10, 0, 48), 97, 0));
        jPanel1.add(
                         jLabel13, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
                                   , GridBagConstraints.WEST, GridBagConstraints.NONE
                                   , new Insets(0, 10, 0, 45), 0, 0));
        jPanel1.add(
                         jTextField9, new GridBagConstraints(0, 8, 1, 1, 1.0, 0.0
                                  , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
                                  , new Insets(0, 10, 0, 49), 96, -2));
        jPanel1.add(
                         jLabel10, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
                                   , GridBagConstraints.WEST, GridBagConstraints.NONE
                                   , new Insets(0, 10, 0, 76), 0, 0));
        jPanel1.add(
                jTextField3, new GridBagConstraints(0, 6, 1, 1, 1.0, 0.0
                                 , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
                                 , new Insets(0, 10, 0, 49), 7, 0));
        jPanel1.add(
                         jLabel3, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                  , GridBagConstraints.WEST, GridBagConstraints.NONE
                                  , new Insets(0, 10, 0, 42), 0, 0));
        jPanel1.add(
                         jTextField2, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0
                                  , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
                                  , new Insets(0, 10, 0, 49), 7, 0));
        jPanel1.add(
                jLabel2, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                         , GridBagConstraints.WEST, GridBagConstraints.NONE
                         , new Insets(0, 10, 0, 94), 0, 0));
        jPanel1.add(
                         jTextField1, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                                  , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
                                  , new Insets(0, 10, 0, 49), 7, 0));
        jPanel1.add(
                jLabel12, new GridBagConstraints(0, 22, 1, 1, 0.0, 0.0
                        , GridBagConstraints.WEST, GridBagConstraints.NONE
                        , new Insets(0, 10, 0, 39), 48, 0));
        jPanel1.add(
                jTextField8, new GridBagConstraints(0, 21, 1, 1, 1.0, 0.0
                        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
                        , new Insets(0, 10, 0, 35), 21, 0));
        jPanel1.add(
                jTextField6, new GridBagConstraints(0, 19, 1, 1, 1.0, 0.0
                        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
                        , new Insets(0, 10, 0, 35), 21, 0));
        jPanel1.add(
                jLabel6, new GridBagConstraints(0, 18, 1, 1, 0.0, 0.0
                        , GridBagConstraints.WEST, GridBagConstraints.NONE
                        , new Insets(0, 10, 0, 39), 32, 0));
        jPanel1.add(
                jTextField5, new GridBagConstraints(0, 17, 1, 1, 1.0, 0.0
                        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
                        , new Insets(0, 10, 0, 35), 21, 0));
        jPanel1.add(
                jLabel5, new GridBagConstraints(0, 16, 1, 1, 0.0, 0.0
                        , GridBagConstraints.WEST, GridBagConstraints.NONE
                        , new Insets(0, 10, 0, 39), 50, 0));
        jPanel1.add(
                jTextField4, new GridBagConstraints(0, 15, 1, 1, 1.0, 0.0
                      , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
                            , new Insets(0, 10, 0, 35), 21, 0));
        jPanel1.add(
                jLabel4, new GridBagConstraints(0, 14, 1, 1, 0.0, 0.0
                        , GridBagConstraints.WEST, GridBagConstraints.NONE
                        , new Insets(0, 10, 0, 39), 5, 0));
        jPanel1.add(
                jTextField10, new GridBagConstraints(0, 13, 1, 1, 1.0, 0.0
                       , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
                            , new Insets(0, 10, 0, 35), 21, 0));
        // This second "Administrative State" label sits above jTextField10, which init fills from
        // RowState. The first one, at row 1, sits above the port AdminState field.
        jPanel1.add(
                jLabel11, new GridBagConstraints(0, 12, 1, 1, 0.0, 0.0
                      , GridBagConstraints.WEST, GridBagConstraints.NONE
                            , new Insets(10, 10, 0, 39), 9, 0));
        jPanel1.add(jCheckBox2, new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0
                             ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, -2, 0, 46), 24, -1));
        // The Next-hop label and field sit at cell 0,0 with zero width and height. Both are hidden
        // just below.
        jPanel1.add( jLabel7, new GridBagConstraints(0, 0, 0, 0, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE
                , new Insets(-2, -2, 0, 0), -86, -18));
        jPanel1.add( jTextField7, new GridBagConstraints(0, 0, 0, 0, 1.0, 0.0
                  , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
                        , new Insets(-2, -2, 0, 0), -100, -22));
        jPanel1.add(jCheckBox1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                             ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(29, -2, 0, 16), 58, 0));
        jPanel1.add(jLabel8, new GridBagConstraints(0, 20, 1, 1, 0.0, 0.0
                      , GridBagConstraints.WEST, GridBagConstraints.NONE
                            , new Insets( 0, 10, 0, 1 ), 4, 3));

        //VCToVLAN
        initTableHeader(jTable1);
        // The Next-hop field is filled by init but stays hidden. Stop stays disabled until init
        // has added rows.
        jLabel7.setVisible(false);
        jTextField7.setVisible(false);
        jButton2.setEnabled(false);

        jTable1.setRowHeight(27);
        ((DefaultTableModel)jTable1.getModel()).addTableModelListener(
            new TableModelListener() {
                public void tableChanged(TableModelEvent e) {
                    if(e.getType() == TableModelEvent.UPDATE) {
                    }
                }
        });

        jButton2.setEnabled(false);

        // The helper needs po for its device parameters, and this panel as its listener so that
        // set replies reach setResult.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setParameterObject(po);
        miniDslamUtil.setConfigResultListener(this);

        SNMPUtil.setDebug(IPDSLAMConstants.debug);

        UIUtil.setAllComponentFont(this);
    }

    /**
     * Replaces the table model with one where only column 0, the check/status Vector, can be
     * edited. configNext and doConfigPVC read columns 1 to 5 back by index, so the order of these
     * six columns must stay as it is.
     */
    void initTableHeader(JTable table)
    {
        table.setModel(new DefaultTableModel()
        {
            public boolean isCellEditable(int nRow, int nCol)
            {
                return nCol == 0;

            }
        });

        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("NO.");
        model.addColumn("Slot-Port");
        model.addColumn("VPI");
        model.addColumn("VCI");
        model.addColumn("VLAN/Next-hop");
        model.addColumn("Static IP/Limit");
    }

    public void windowActivated(WindowEvent e)
    {
    }

    public void windowClosed(WindowEvent e)
    {
    }

    /**
     * Has the same effect as Stop: the row in flight finishes, and setResult then ends the run. It
     * is reached only after setVisible(true) has registered this listener on the dialog.
     */
    public void windowClosing(WindowEvent e)
    {
        setNormalCursor();
        isStop = true;
    }

    public void windowDeactivated(WindowEvent e)
    {
    }

    public void windowDeiconified(WindowEvent e)
    {
    }

    public void windowIconified(WindowEvent e)
    {
    }

    public void windowOpened(WindowEvent e)
    {
    }

    /**
     * Removes listeners from this panel and jPanel6 and releases the SNMP helper. No request
     * should be sent after this.
     */
    public void destory()
    {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(jPanel6);

        miniDslamUtil.releaseResources();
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
     * When shown, the enclosing window must be a JDialog, since it is cast to one. The dialog is
     * set to dispose on close and gets this panel as its window listener, so closing it stops a
     * run.
     */
    public void setVisible(boolean isvisible){
        if (isvisible){
            JDialog dialog = (JDialog) UIUtil.getWindow(this);
            dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE );
            dialog.addWindowListener(this);
        }

        super.setVisible(isvisible);
    }

    /**
     * Turns the two packet filter group bitmasks into the text of jTextField12, listing the group
     * numbers of each direction in ascending order. Upstream is padded to 3 binary digits and read
     * from left to right, so the leftmost digit is group 3; each group is prepended, which gives
     * ascending order. Example: up 5 is 101, giving ",1,3"; down 6 is 0110, giving ",2,3".
     * replaceFirst drops each leading comma, so the field shows "1,3 / 2,3".
     */
    private void PacketFilterGroupsList(Properties prop){
        // Both properties must hold integers. init calls this method only when at least one of
        // LineProfile, PMProfile and TrafficPolicing is present.
        int iUpstreamPacketFilterGroups   = Integer.parseInt(prop.getProperty( "UpstreamPacketFilterGroups" ));
        String strUpstreamPacketFilterGroups = Integer.toBinaryString(iUpstreamPacketFilterGroups);
        // Pads short binary strings to three digits, so index l always maps to the same group: 1
        // becomes 001 and 3 becomes 011.
        if( iUpstreamPacketFilterGroups <4)
        {
            strUpstreamPacketFilterGroups = 0+strUpstreamPacketFilterGroups;
        }
        if( iUpstreamPacketFilterGroups <2){
            strUpstreamPacketFilterGroups = 0+strUpstreamPacketFilterGroups;
        }
        String UpstreamPacketFilterGroups_ = "";
        for(int l=0;l<strUpstreamPacketFilterGroups.length();l++){
            String ss=strUpstreamPacketFilterGroups.charAt(l)+"";
            if(ss.equals("1")){
                //Change Bit Group
                if(l==0){
                    UpstreamPacketFilterGroups_ = ",3"+UpstreamPacketFilterGroups_;
                }
                if(l==1){
                    UpstreamPacketFilterGroups_ = ",2"+UpstreamPacketFilterGroups_;
                }
                if(l==2){
                    UpstreamPacketFilterGroups_ = ",1"+UpstreamPacketFilterGroups_;
                }
            }
        }

        // Downstream is padded to four digits, with index 0 as group 4 down to index 3 as group 1.
        // Example: 2 becomes 0010, which gives group 2 alone.
        int iDownstreamPacketFilterGroups = Integer.parseInt(prop.getProperty( "DownstreamPacketFilterGroups" ));
        String strDownstreamPacketFilterGroups = Integer.toBinaryString(iDownstreamPacketFilterGroups);
        if( iDownstreamPacketFilterGroups <8){
            strDownstreamPacketFilterGroups = 0+strDownstreamPacketFilterGroups;
        }
        if( iDownstreamPacketFilterGroups <4){
            strDownstreamPacketFilterGroups = 0+strDownstreamPacketFilterGroups;
        }
        if( iDownstreamPacketFilterGroups <2){
            strDownstreamPacketFilterGroups = 0+strDownstreamPacketFilterGroups;
        }
        String DownstreamPacketFilterGroups_ = "";
        for(int l=0;l<strDownstreamPacketFilterGroups.length();l++){
            String ss=strDownstreamPacketFilterGroups.charAt(l)+"";
            if(ss.equals("1")){
                //Change Bit Group
                if(l==0){
                    DownstreamPacketFilterGroups_ = ",4"+DownstreamPacketFilterGroups_;
                }
                if(l==1){
                    DownstreamPacketFilterGroups_ = ",3"+DownstreamPacketFilterGroups_;
                }
                if(l==2){
                    DownstreamPacketFilterGroups_ = ",2"+DownstreamPacketFilterGroups_;
                }
                if(l==3){
                    DownstreamPacketFilterGroups_ = ",1"+DownstreamPacketFilterGroups_;
                }
            }
        }

        // A direction with no bits set shows "--", so 0 in both directions gives "-- / --".
        if(UpstreamPacketFilterGroups_.equals("")){UpstreamPacketFilterGroups_="--";}
        if(DownstreamPacketFilterGroups_.equals("")){DownstreamPacketFilterGroups_="--";}
        jTextField12.setText(UpstreamPacketFilterGroups_.replaceFirst(",","")+" / "+DownstreamPacketFilterGroups_.replaceFirst(",",""));
    }

    /**
     * Fills the settings column from config and appends the table rows that Start later walks.
     * Each slot from StartSlot to EndSlot that is not rejected gets 48 port rows, each followed by
     * PVCCount PVC rows. Example: slots 1 to 2 with PVCCount 2 give 2 × 48 × 3 = 288 rows. Every
     * row starts ticked, except a static-IP PVC whose address is invalid. Rows are appended, so a
     * second call keeps the earlier rows.
     */
    public void init(Properties config)
    {
        this.setBusyCursor();

        configProperty = config;

        String encapsulationMode = config.getProperty("RFC2684Mode");
        //=========================Port Profile
        jCheckBox1.setSelected(true);
        jTextField1.setText(config.getProperty("AdminState"));
        jTextField10.setText(config.getProperty("RowState"));

        // With none of the three ADSL-side keys present, the settings are treated as SHDSL. The
        // SHDSL profiles are shown, Traffic Policing is hidden and the filter group field is not
        // filled. doConfigPortSetting makes the same test to choose its OIDs.
        if(( config.getProperty("LineProfile") == null) && (config.getProperty("PMProfile") == null) && (config.getProperty("TrafficPolicing") == null))
        {
            jTextField2.setText(config.getProperty("SHDSLLineProfile"));
            jTextField3.setText(config.getProperty("SHDSLPMProfile"));
            jLabel10.setVisible(false);
            jTextField9.setVisible(false);

        }else{

            jLabel10.setVisible(true);
            jTextField9.setVisible(true);
            jTextField2.setText(config.getProperty("LineProfile"));
            jTextField3.setText(config.getProperty("PMProfile"));
            jTextField9.setText(config.getProperty("TrafficPolicing"));
            this.PacketFilterGroupsList( config );
        }

        //=========================VC-VLAN
        jCheckBox2.setSelected(true);
        jTextField4.setText(config.getProperty("RFC2684Mode"));
        jTextField5.setText(config.getProperty("UserPriority"));
        jTextField6.setText(config.getProperty("IPTrafficProfile"));
        jTextField7.setText(config.getProperty("Next-hop"));
        // A property that is absent shows as "null" inside the joined text.
        jTextField8.setText(config.getProperty("MacCount") + " / " + config.getProperty("DHCPIPLimit") + " / " + config.getProperty("ClientLimit"));

        //=========================Configuration
        //get card type
        int cardType;
        String strCardType = "";
        // Type 0 selects the ADSL card code; any other value selects the SHDSL code. The code is
        // compared below with each slot's planned card type, and the name appears in the mismatch
        // message.
        if ( Integer.parseInt(config.getProperty("Type")) == 0 )
        {
            cardType = 7 * 65536 + 11 ;//ADSL Card
            strCardType = "ADSL Card";
        } else
        {
            cardType = 7 * 65536 + 20; //SHDSL Card

            strCardType = "SHDSL Card";
        }

        //choose start slot
        int slotStart   = ((Card)config.get( "StartSlot" )).getIndex();
        //choose end slot
        int slotEnd     = ((Card)config.get( "EndSlot" )).getIndex();
        // StaticIP and StaticIPLimit are read for every service type. Every PVC row shows them
        // together in column 5.
        String staticIPStart = config.getProperty("StaticIP");
        String staticIPLimit = config.getProperty("StaticIPLimit");
        String ServiceType = "";
        // Maps ServiceType 1 to 6 to the name shown in the Service Type field; any other number
        // leaves the field empty. Types 4 and 5 are the ones that carry static addresses, both
        // here and in doConfigPVC.
        int iServiceType   = Integer.parseInt(config.getProperty("ServiceType"));
        String PvcServiceType = "";
        if( iServiceType   == 1 )
        {
            PvcServiceType = "PPPOE" ;
        }else if( iServiceType  == 2 ){
            PvcServiceType = "DHCP";
        }else if( iServiceType  == 3 ){
            PvcServiceType = "DHCP + PPPOE";
        }else if( iServiceType  == 4 ){
            PvcServiceType = "Static IP";
        }else if( iServiceType  == 5 ){
            PvcServiceType = "PPPOE + Static IP";
        }else if(iServiceType ==6){
            PvcServiceType = "Transparent";
        }else{
            PvcServiceType = "";
        }
        jTextField11.setText(PvcServiceType );

        // All seven keys must parse as integers. Otherwise init throws before any row is added and
        // leaves the busy cursor set.
        int vpiStart = Integer.parseInt(config.getProperty("VPIStart"));
        int vpiIncrement = Integer.parseInt(config.getProperty("VPIIncrement"));
        int vciStart = Integer.parseInt(config.getProperty("VCIStart"));
        int vciIncrement = Integer.parseInt(config.getProperty("VCIIncrement"));
        int VLANID = Integer.parseInt(config.getProperty("VLANID"));
        int VLANIncrement = Integer.parseInt(config.getProperty("VLANIncrement"));
        int pvcCount = Integer.parseInt(config.getProperty("PVCCount"));
        int ipIncrement = 0;
        int[] staticIPInt = { 0, 0, 0, 0 };
        if ( (iServiceType  == 4) || (iServiceType  == 5))
        {
            // IPAddressIncrement is read only for the static-IP service types, since only they
            // advance the address.
            ipIncrement = Integer.parseInt(config.getProperty("IPAddressIncrement").toString());
            String[] ips = staticIPStart.split("\\.");
            staticIPInt[0] = Integer.parseInt(ips[3]);
            staticIPInt[1] = Integer.parseInt(ips[2]);
            staticIPInt[2] = Integer.parseInt(ips[1]);
            staticIPInt[3] = Integer.parseInt(ips[0]);

        }

        // Stored in config as a Boolean object. It decides whether VLAN numbering runs on across
        // ports or restarts at every port.
        Boolean VLANCountinuous = (Boolean)config.get( "VLANCountinuous" );

        // pvcCount+1 is the number of rows each port adds (its own row plus its PVCs). Both
        // renderers are built with this value.
        jTable1.getColumnModel().getColumn(0).setCellRenderer(new ProfileConfigStatusRenderer(pvcCount+1));
        jTable1.getColumnModel().getColumn(0).setCellEditor(new ProfileConfigStatusCellEditor());
        for(int i = 1;i<jTable1.getColumnCount();i++)
        {
            jTable1.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(pvcCount+1));
        }

        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();

        // Each VLAN is advanced before it is used, so starting one increment below VLANID gives
        // the first PVC VLANID itself. When VLANs are continuous, this start is set only once
        // here, so numbering runs on across all ports and slots. Otherwise the port loop resets
        // it. Example with VLANID 100, increment 1, two PVCs and two ports: continuous gives 100,
        // 101, 102, 103; otherwise 100, 101, 100, 101.
        int vlanIDStart =  VLANID;
        if(VLANCountinuous){
            vlanIDStart =  VLANID - VLANIncrement;
        }
        // Collects the rejected slots, such as "LC1,LC4", so that one error message covers all of
        // them after the rows are built.
        String noCardInLines = "";
        for (int i = slotStart; i <= slotEnd; i++)
        {
            try
            {
                // A slot whose planned card type is neither the chosen type nor 1 is listed and
                // gets no rows. If the lookup throws, the exception is swallowed and the slot
                // still gets rows.
                String cardName = po.getParameter("ManagedObjectName").toString();
                String slotName = IPDSLAMUtil.transToModuleName(cardName,i,0,1);

                DslamAlarm alarm = (DslamAlarm) ClientAPIUtil.getTopoAPI().getByName(slotName);
                if ( ((alarm.getPlannedVenderType() != cardType) && (alarm.getPlannedVenderType() != 1)) )
                {
                    if(noCardInLines == "")
                    {
                        noCardInLines = "LC"+i;
                    }else{
                        noCardInLines += ","+"LC"+i;
                    }
                    continue;
                }
            }catch(Exception ea)
            {
            }
            // Each accepted slot always gets ports 1 to 48.
            for (int j = 1; j <= 48; j++)
            {
                // VPI and VCI restart for every port and are advanced before use, so every port's
                // PVCs get the same sequence. Example: VPIStart 0, VCIStart 35, both increments 1
                // and three PVCs give 0/35, 1/36 and 2/37 on every port.
                int VPI = vpiStart - vpiIncrement;
                int VCI = vciStart - vciIncrement;

                if(!VLANCountinuous){
                    vlanIDStart = VLANID - VLANIncrement;
                }

                // Port row: column 1 joins the card text and the port number with "-". configNext
                // and the Port Setting checkbox recognise port rows by this text starting with
                // "LC". The VPI to IP columns stay empty.
                Object[] port = new Object[6];
                Vector isCheckP = new Vector();
                isCheckP.add(Boolean.TRUE);
                isCheckP.add(new Integer(0));
                port[0] = isCheckP;
                port[1] = ("" + new Card(i) +"-"+j);
                port[2] = "";
                port[3] = "";
                port[4] = "";
                port[5]="";

                tableModel.addRow(port);

                for (int k = 0; k < pvcCount; k++)
                {
                    // PVC row: column 1 is left empty. This is how the VC-To-VLAN checkbox finds
                    // PVC rows and how configNext tells them apart from port rows.
                    Object[] pvc = new Object[6];
                    Vector isCheckPVC = new Vector();
                    pvc[0] = isCheckPVC;
                    pvc[1] = "";
                    pvc[2] = "";

                    VPI = VPI + vpiIncrement;
                    VCI = VCI + vciIncrement;
                    // Wraps past the top of each range: VPI 256 becomes 1 and VCI 65536 becomes
                    // 33. Since the test is VCI > 65535, a wrapped VCI is always at least 33.
                    if (VPI > 255)
                    {
                        VPI = VPI - 255;
                    }
                    if (VCI > 65535)
                    {
                        VCI = (VCI - 65535) + 32;
                    }
                    // Only bridged mode gives each PVC its own VLAN; every other mode writes 1.
                    // VLANs above 4094 wrap, so 4095 becomes 2.
                    if (encapsulationMode.equals("bridged"))
                    {
                        vlanIDStart = vlanIDStart + VLANIncrement;
                        if (vlanIDStart > 4094)
                        {
                            vlanIDStart = (vlanIDStart - 4094) + 1;
                        }
                    }else
                    {
                        vlanIDStart = 1;
                    }

                    pvc[2] = "" + VPI;
                    pvc[3] = "" + VCI;
                    pvc[4] = "" + vlanIDStart;
                    // The static-IP types validate the current address and then advance it. Other
                    // types only display the StaticIP text; doConfigPVC does not send that address
                    // for types 1, 2, 3 and 6.
                    if ((iServiceType == 4) || (iServiceType == 5))
                    {
                        pvc[5] = "" + staticIPStart + " / " + staticIPLimit;
                        CustomIPAddressField ip = new CustomIPAddressField();
                        // An invalid address leaves the PVC unticked with status 2, so Start skips
                        // it unless the VC-To-VLAN checkbox ticks it again.
                        if ( ip.isIpAddressValid(staticIPStart) == false )
                        {
                            isCheckPVC.add( Boolean.FALSE);
                            isCheckPVC.add(new Integer(2));
                        }else
                        {
                            isCheckPVC.add( Boolean.TRUE);
                            isCheckPVC.add(new Integer(0));

                        }
                        staticIPInt[0] += ipIncrement;
                        staticIPInt[1] += staticIPInt[0]/256;
                        staticIPInt[2] += staticIPInt[1]/256;
                        staticIPInt[3] += staticIPInt[2]/256;

                        staticIPInt[0] %= 256;
                        staticIPInt[1] %= 256;
                        staticIPInt[2] %= 256;
                        staticIPInt[3] %= 256;

                        staticIPStart = staticIPInt[3]+"."+staticIPInt[2]+"."+staticIPInt[1]+"."+staticIPInt[0];

                    }else
                    {
                        isCheckPVC.add(Boolean.TRUE);
                        isCheckPVC.add(new Integer(0));
                        pvc[5] = "" + staticIPStart + " / " + staticIPLimit;
                    }

                    tableModel.addRow(pvc);
                }
            }
        }

        if(tableModel.getRowCount() > 0 )
        {
            jButton2.setEnabled(true);

        }
        this.setNormalCursor();

        // Shown once, after the cursor is back to normal, with every rejected slot in a single
        // message.
        if(noCardInLines != "")
        {
            JOptionPane.showMessageDialog(this,"The slot: "+noCardInLines+" is not "+strCardType+"!","Fast Provision",JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Blocks the worker thread until setResult answers the last request. It polls every 250 ms.
     * counter holds the elapsed milliseconds and is compared with SNMPUtil.CONFIGTASK_TIME_OUT.
     * The counter is tested before it grows, so a limit of 1000 gives up on the sixth poll, about
     * 1.5 s after the call. Callers must set wait to true and error to false before sending, or a
     * leftover state returns at once.
     */
    boolean waitForResponce() throws InterruptedException
    {
        int waitTime = 250;
        int counter = 0;
        while(true)
        {
            Thread.sleep(waitTime);
            if(error) //有错误
            {
                return false;
            }else if(!wait) //成功
            {
                return true;
            }
            if(counter > SNMPUtil.CONFIGTASK_TIME_OUT) //超时，退出
            {
                return false;
            }

            counter += waitTime;

        }
    }

    /**
     * Receives every SNMP set reply from the helper. A "Check PVC" reply only updates the
     * handshake that waitForResponce polls. Any other reply is the last one for its row. A failure
     * shows the error and ends the run. A success marks the row done, then stops if asked, starts
     * the next ticked row, or ends the run when none is left. Every ending path re-enables the
     * controls and disables Stop.
     */
    public void setResult(ConfigResultEvent cre)
    {
        try
        {
            Vector v = SNMPUtil.getConfigResult(cre);
            if (CONFIG_ACTION.equals("Check PVC"))
            {
                if (!SNMPUtil.isConfigSuccess(v))
                {
                    error = true;
                    // A timeout shows a fixed message; any other failure shows the helper's
                    // per-variable result.
                    if (SNMPUtil.isTimeOut(v))
                    {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                                            JOptionPane.ERROR_MESSAGE);
                    } else
                    {
                        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
                    }
                } else
                {
                    // Only success clears wait. On failure, wait stays true and error makes
                    // waitForResponce return false.
                    wait = false;
                }
                CONFIG_ACTION = "";
                return;
            }
            // Failure of a row's final request (a port setting set or a PVC row state set) ends
            // the run. The row stays ticked, so a later Start retries it.
            if (!SNMPUtil.isConfigSuccess(v))
            {
                if (SNMPUtil.isTimeOut(v))
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.ERROR_MESSAGE);
                } else
                {
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
                }
                jCheckBox1.setEnabled(true);
                jCheckBox2.setEnabled(true);
                jButton1.setEnabled(true);
                jButton2.setEnabled(false);
                jButton3.setEnabled(true);
                jButton4.setEnabled(true);
                jButton5.setEnabled(true);
                jTable1.setEnabled(true);
                isConfiging = false;

                this.setNormalCursor();
                return;
            }

            //success
            DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
            // Unticks the finished row and sets its status to 1. haveNext then skips it, and a
            // later Start sends only the rows still ticked.
            Vector isCheckVector = (Vector)model.getValueAt(rowIndex,0);
            isCheckVector.set(0,Boolean.FALSE);
            isCheckVector.set(1,new Integer(1));
            model.setValueAt(isCheckVector,rowIndex,0);
            // From the ninth row on, the view scrolls down one row height for each finished row.
            // invokeLater runs the scroll on the Swing event thread after the model update.
            if(rowIndex > 7)
            {
                final int rowHeight = jTable1.getRowHeight(rowIndex);
                javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { jScrollPane1.getVerticalScrollBar().setValue(jScrollPane1.getVerticalScrollBar().getValue()+rowHeight); } });
            }
            // Stop takes effect only here, after a row has succeeded.
            if (isStop)
            {
                jCheckBox1.setEnabled(true);
                jCheckBox2.setEnabled(true);
                jButton1.setEnabled(true);
                jButton2.setEnabled(false);
                jButton3.setEnabled(true);
                jButton4.setEnabled(true);
                jButton5.setEnabled(true);
                jTable1.setEnabled(true);
                isConfiging = false;
                this.setNormalCursor();
                return;
            }
            if (haveNext())
            {
                // The next row runs on a new thread, so this callback returns instead of waiting
                // inside that row's waitForResponce.
                new Thread(new Runnable()
                {
                    public void run()
                    {
                        configNext();
                    }
                }).start();
            } else
            {
                jCheckBox1.setEnabled(true);
                jCheckBox2.setEnabled(true);
                jButton1.setEnabled(true);
                jButton2.setEnabled(false);
                jButton3.setEnabled(true);
                jButton4.setEnabled(true);
                jButton5.setEnabled(true);
                jTable1.setEnabled(true);
                isConfiging = false;

                this.setNormalCursor();
            }
        }catch (Exception e)
        {
            e.printStackTrace();

            jCheckBox1.setEnabled(true);
            jCheckBox2.setEnabled(true);
            jButton1.setEnabled(true);
            jButton2.setEnabled(false);
            jButton3.setEnabled(true);
            jButton4.setEnabled(true);
            jButton5.setEnabled(true);
            jTable1.setEnabled(true);
            isConfiging = false;

            this.setNormalCursor();

            return;
        }
    }

    /**
     * Sends one PVC row to the device. It uses the slot, port, vpi, vci and staticIP fields set by
     * configNext, and reads the VLAN from column 4. The steps run in order and each waits for its
     * reply: remove existing static entries (types 4 and 5), run the PVC check and judge its code,
     * send the bulk set, add the static entry (types 4 and 5), then set the row state. Each step
     * before the last is tagged "Check PVC". The last one is not, so its reply moves the run on in
     * setResult.
     */
    public void doConfigPVC()
    {

        // ServiceType selects the values for the address, the limits and the static entry steps
        // below. It must parse as an integer before the try block, so a bad value throws out of
        // this method.
        int serviceType = Integer.parseInt(configProperty.getProperty("ServiceType"));
        String ifIndex = IfIndex.SSPtoIfIndex("1", slot + "", port + "");
        try
        {
            action_type = CONFIGPVC;
            // Bridged and routed rows write the same PVC columns, except that routed adds the
            // Next-hop column (.7) and writes 1 instead of 2 into the .6 column. The same 2 or 1
            // is passed to the PVC check.
            if (configProperty.getProperty("RFC2684Mode").equals("bridged"))
            {
                String oids[] = new String[
                                    11];
                oids[0] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.3" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[1] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.4" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[2] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.5" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[3] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.6" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[4] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.8" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[5] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.9" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[6] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.10" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[7] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.11" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[8] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.14" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[9] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.15" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[10] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.13" +
                           "." + ifIndex + "." + vpi + "." + vci;


                // vblist[i] is the value for oids[i], so the two arrays must be changed together.
                SnmpVar[] vblist = new SnmpVar[11];

                // The VLAN comes straight from column 4 of the current row, the value init
                // computed for this PVC.
                vblist[0] = new SnmpInt(Integer.parseInt(
                                   jTable1.getValueAt(rowIndex, 4).toString()));
                vblist[1] = new SnmpInt(Integer.parseInt(
                                        configProperty.getProperty("UserPriority")));
                vblist[2] = new SnmpInt(Integer.parseInt(configProperty.getProperty(
                                        "MacCount")));

                vblist[3] = new SnmpInt(2);
                vblist[4] = new SnmpString(configProperty.getProperty("IPTrafficProfile"));
                vblist[5] = new SnmpInt(Integer.parseInt(configProperty.getProperty("ServiceType")));

                if ((serviceType == 1 || serviceType == 2 || serviceType == 3))
                {
                    vblist[6] = new SnmpIpAddress("0.0.0.0");
                    vblist[7] = new SnmpInt(Integer.parseInt(
                                            configProperty.getProperty("DHCPIPLimit")));
                } else if (serviceType == 6)
                {
                    vblist[6] = new SnmpIpAddress("0.0.0.0");
                    vblist[7] = new SnmpInt(1);
                } else
                {
                    vblist[6] = new SnmpIpAddress(staticIP);
                    vblist[7] = new SnmpInt(Integer.parseInt(configProperty.getProperty("StaticIPLimit")));
                }
                // Non-aged and ClientLimit must parse as integers. A bad value throws into the
                // outer catch, which ends the run.
                vblist[8] = new SnmpInt(Integer.parseInt(configProperty.getProperty("Non-aged")));

                vblist[9] = new SnmpInt(Integer.parseInt(configProperty.getProperty("ClientLimit")));

                // The .13 column is first written as 2 here. The last step of this method writes
                // it again, as 1 when RowState is Enable.
                vblist[10] = new SnmpInt(2);

                if ((serviceType == 4) || (serviceType == 5))
                {
                    // remove the static IP entries already existing on this PVC
                    String oid1[] = new String[
                                    1];
                    oid1[
                            0] =
                            ".1.3.6.1.4.1.3646.1300.7.11.4.1.3" +
                            "." + ifIndex + "." + vpi + "." + vci + "." + "0.0.0.0";

                    String oid2 =
                            ".1.3.6.1.4.1.3646.1300.7.11.4.1.3" +
                            "." + ifIndex + "." + vpi + "." + vci;
                    String tmp = "";
                    // This loop walks the static IP rows that already exist under this PVC and
                    // sets each one to 6, which removes them before the new address is written.
                    // Each query starts from the OID the previous reply returned, so the walk
                    // moves forward one entry at a time. It stops at the first OID outside the
                    // prefix in oid2, which means the walk has left this PVC. It also ends when a
                    // query throws, because tmp is then cleared.
                    do
                    {
                        try
                        {
                            SnmpVarBind[] result =
                                    (SnmpVarBind[])miniDslamUtil.
                                    queryValues(oid1, null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);


                            // tmp holds the returned OID. It is both the starting point of the
                            // next GETNEXT and the value the loop condition tests.
                            tmp = result[0].getObjectID().toString();
                            result[
                                      0].getObjectID().toIntArray();
                            oid1[0] = tmp;
                            String str = result[
                                         0].toString();
                            // The varbind's text up to its last colon is used as the OID of the
                            // entry to remove.
                            str = str.substring(0,
                                                str.lastIndexOf(":"));
                            if (tmp.startsWith(oid2))
                            {
                                String oidp[] = new String[
                                                1];
                                oidp[0] = str;
                                SnmpVar[] vb = new SnmpVar[1];
                                // 6 is written to the .3 column of each entry found. The entry for
                                // this row's own address is added after the bulk set.
                                vb[0] = new SnmpInt(6);
                                VCToVLANFastProvisionList.this.wait = true;
                                VCToVLANFastProvisionList.this.error = false;
                                VCToVLANFastProvisionList.this.CONFIG_ACTION =
                                        "Check PVC";

                                miniDslamUtil.setValues(oidp, vb, SNMPUtil.SET_SCALAR_VALUE, "VC to VLAN Configuration");

                                // If removing an entry fails or times out, the whole PVC is
                                // abandoned here and the buttons are re-enabled.
                                if (!waitForResponce())
                                {
                                    jCheckBox1.setEnabled(true);
                                    jCheckBox2.setEnabled(true);
                                    jButton1.setEnabled(true);
                                    jButton2.setEnabled(false);
                                    jButton3.setEnabled(true);
                                    jButton4.setEnabled(true);
                                    jButton5.setEnabled(true);
                                    jTable1.setEnabled(true);
                                    isConfiging = false;
                                    this.setNormalCursor();
                                    return;
                                }
                            }
                        }catch (Exception e)
                        {
                            // A failed query ends the walk by clearing tmp; the method then
                            // continues with the PVC check.
                            this.setNormalCursor();
                            tmp = "";
                        }
                    } while (tmp.startsWith(oid2));
                }

                String localipaddress;
                int iplimtio;
                if (serviceType == 4 || serviceType == 5)
                {
                    localipaddress = this.staticIP;
                    iplimtio = Integer.parseInt(configProperty.getProperty(
                            "StaticIPLimit"));
                } else if (serviceType == 6)
                {
                    localipaddress = "0.0.0.0";
                    iplimtio = Integer.parseInt(configProperty.getProperty(
                            "ClientLimit"));
                } else
                {
                    localipaddress = "0.0.0.0";
                    iplimtio = Integer.parseInt(configProperty.getProperty(
                            "DHCPIPLimit"));
                }

                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                // The check's reply comes back through setResult under "Check PVC" and only
                // releases the wait. Its outcome code is fetched afterwards with
                // getCheckPvcResult.
                PvcCheck.checkPvc(miniDslamUtil,
                                  Integer.parseInt(ifIndex),
                                  Integer.parseInt(vpi.toString()),
                                  Integer.parseInt(vci.toString()),
                                  Integer.parseInt(jTable1.getValueAt(rowIndex, 4).toString()),
                                  Integer.parseInt(configProperty.getProperty(
                        "UserPriority")),
                                  Integer.parseInt(configProperty.getProperty("MacCount")),
                                  2,
                                  configProperty.getProperty("Next-hop"),
                                  configProperty.getProperty("IPTrafficProfile"),
                                  Integer.parseInt(configProperty.getProperty("ServiceType")),
                                  localipaddress,
                                  iplimtio,
                                  Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));

                // If the check times out or fails, the run ends here and the row stays ticked.
                if (!waitForResponce())
                {
                    jCheckBox1.setEnabled(true);
                    jCheckBox2.setEnabled(true);
                    jButton1.setEnabled(true);
                    jButton2.setEnabled(false);
                    jButton3.setEnabled(true);
                    jButton4.setEnabled(true);
                    jButton5.setEnabled(true);
                    jTable1.setEnabled(true);
                    isConfiging = false;
                    this.setNormalCursor();
                    return;
                }
                int code = PvcCheck.getCheckPvcResult(miniDslamUtil,
                        Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));


                if (code == -999) //Check PVC Failed
                {
                    // The run ends here. The row is left ticked, so a later Start tries it again.
                    JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                                                  "Check PVC Failed!");
                    jCheckBox1.setEnabled(true);
                    jCheckBox2.setEnabled(true);
                    jButton1.setEnabled(true);
                    jButton2.setEnabled(false);
                    jButton3.setEnabled(true);
                    jButton4.setEnabled(true);
                    jButton5.setEnabled(true);
                    jTable1.setEnabled(true);
                    isConfiging = false;
                    this.setNormalCursor();
                    return;
                }
                // The list holds 10 codes for any row state: 6, 8 to 14, 25 and 26. A RowState of
                // Enable adds eleven more, for 21 in all.
                Vector errors = PvcCheck.parseResult(code);
                // check result codes that are accepted
                Vector okCode = new Vector();
                if (configProperty.getProperty("RowState").equals("Enable"))
                {
                    okCode.add("5");
                    okCode.add("7");
                    okCode.add("15");
                    okCode.add("18");
                    okCode.add("20");
                    okCode.add("21");
                    okCode.add("22");
                    okCode.add("23");
                    okCode.add("24");
                    okCode.add("27");
                    okCode.add("29");
                }

                okCode.add("6");
                okCode.add("8");
                okCode.add("9");
                okCode.add("10");
                okCode.add("11");
                okCode.add("12");
                okCode.add("13");
                okCode.add("14");

                okCode.add("25");
                okCode.add("26");

                // A result of -1 lets the row go on to the bulk set. 26 leads to the conflict
                // report below. Any other value ends the run.
                int result = PvcCheck.checkResult(errors, okCode, UIUtil.getWindow(this));

                if (result == 26)
                {
                    //Query #Error PVCs
                    int count = 0;
                    // Reads how many PVCs conflict. When there are some, the port and VPI/VCI of
                    // the first one are read and shown together with the count.
                    SnmpVar countVar = (SnmpVar)miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.11.3.19.0", null, SNMPUtil.QUERY_TYPE_SCALAR);
                    int errorCount = Integer.parseInt(countVar.toString());
                    if (errorCount != 0)
                    {
                        //Query the first error PVC
                        String[] oid1 = new String[]{".1.3.6.1.4.1.3646.1300.7.11.3.20.0", ".1.3.6.1.4.1.3646.1300.7.11.3.21.0", ".1.3.6.1.4.1.3646.1300.7.11.3.22.0"};
                        SnmpVar[] var = (SnmpVar[])miniDslamUtil.queryValues(oid1, null, SNMPUtil.QUERY_TYPE_MULTI);
                        // The first character of the first value is the slot and the next two
                        // characters are the port, so 105 shows as LC1-05.
                        String errorSlot = var[0].toString().substring(0, 1);
                        String errorPort = var[0].toString().substring(1, 3);
                        String errorSlotPort = "LC" + errorSlot + "-" + errorPort;
                        String errorVPI = var[1].toString();
                        String errorVCI = var[2].toString();
                        JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                            "Static IP is invalid or conflicts with another PVC (active)!\n" +
                            "Total conflict PVCs:" + errorCount + "\n" +
                            " line port " + errorSlotPort + ", PVC " + errorVPI + "/" + errorVCI);
                        jCheckBox1.setEnabled(true);
                        jCheckBox2.setEnabled(true);
                        jButton1.setEnabled(true);
                        jButton2.setEnabled(false);
                        jButton3.setEnabled(true); //Export
                        jButton4.setEnabled(true); //Close
                        jButton5.setEnabled(true); //Commit
                        jTable1.setEnabled(true);
                        isConfiging = false;
                        this.setNormalCursor();
                        return;
                    }
                    else
                    {


                        // With no conflict count reported, only the general message is shown, and
                        // the run ends as it does above.
                        JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                            "Static IP is invalid or conflicts with another PVC (active)!");
                        jCheckBox1.setEnabled(true);
                        jCheckBox2.setEnabled(true);
                        jButton1.setEnabled(true);
                        jButton2.setEnabled(false);
                        jButton3.setEnabled(true);
                        jButton4.setEnabled(true);
                        jButton5.setEnabled(true);
                        jTable1.setEnabled(true);
                        isConfiging = false;
                        this.setNormalCursor();
                        return;
                    }
                }

                if (result != -1)
                {
                    jCheckBox1.setEnabled(true);
                    jCheckBox2.setEnabled(true);
                    jButton1.setEnabled(true);
                    jButton2.setEnabled(false);
                    jButton3.setEnabled(true);
                    jButton4.setEnabled(true);
                    jButton5.setEnabled(true);
                    jTable1.setEnabled(true);
                    isConfiging = false;
                    this.setNormalCursor();
                    return;
                }

                // The bulk set is sent only after the check passes. It is tagged "Check PVC", so
                // its reply only releases the wait and the row moves on to the static entry and
                // row state steps.
                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                miniDslamUtil.setValues(oids, vblist, SNMPUtil.SET_MULTIPLE_VALUE,
                                        "FastProvisionPVCConfiguration");
                if (!waitForResponce())
                {
                    jCheckBox1.setEnabled(true);
                    jCheckBox2.setEnabled(true);
                    jButton1.setEnabled(true);
                    jButton2.setEnabled(false);
                    jButton3.setEnabled(true);
                    jButton4.setEnabled(true);
                    jButton5.setEnabled(true);
                    jTable1.setEnabled(true);
                    isConfiging = false;
                    this.setNormalCursor();
                    return;
                }
            } else if (configProperty.getProperty("RFC2684Mode").equals("routed"))
            {
                // Routed layout: the bridged list plus the .7 column, so every index from 4 on is
                // one higher than in the bridged arrays.
                String oids[] = new String[
                                    12];
                oids[0] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.3" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[1] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.4" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[2] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.5" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[3] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.6" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[4] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.7" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[5] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.8" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[6] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.9" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[7] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.10" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[8] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.11" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[9] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.14" +
                          "." + ifIndex + "." + vpi + "." + vci;
                oids[10] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.15" +
                           "." + ifIndex + "." + vpi + "." + vci;
                oids[11] = ".1.3.6.1.4.1.3646.1300.7.11.1.1.13" +
                           "." + ifIndex + "." + vpi + "." + vci;

                SnmpVar[] vblist = new SnmpVar[12];

                vblist[0] = new SnmpInt(Integer.parseInt(
                                   jTable1.getValueAt(rowIndex, 4).toString()));
                vblist[1] = new SnmpInt(Integer.parseInt(
                                        configProperty.getProperty("UserPriority")));
                vblist[2] = new SnmpInt(Integer.parseInt(configProperty.getProperty(
                        "MacCount")));

                // 1 in the .6 column marks a routed row where bridged writes 2. Next-hop is
                // written into the added .7 column.
                vblist[3] = new SnmpInt(1);
                vblist[4] = new SnmpString(configProperty.getProperty("Next-hop"));
                vblist[5] = new SnmpString(configProperty.getProperty("IPTrafficProfile"));
                vblist[6] = new SnmpInt(Integer.parseInt(configProperty.getProperty(
                        "ServiceType")));

                // The address and limit choice is the same as in the bridged branch, shifted to
                // indexes 7 and 8.
                if ((serviceType == 1 || serviceType == 2 || serviceType == 3))
                {
                    vblist[7] = new SnmpIpAddress("0.0.0.0");
                    vblist[8] = new SnmpInt(Integer.parseInt(
                                            configProperty.getProperty("DHCPIPLimit")));
                } else if (serviceType == 6)
                {
                    vblist[7] = new SnmpIpAddress("0.0.0.0");
                    vblist[8] = new SnmpInt(1);
                } else
                {
                    vblist[7] = new SnmpIpAddress(staticIP);
                    vblist[8] = new SnmpInt(Integer.parseInt(configProperty.getProperty(
                            "StaticIPLimit")));
                }
                vblist[9] = new SnmpInt(Integer.parseInt(configProperty.getProperty(
                        "Non-aged")));

                vblist[10] = new SnmpInt(Integer.parseInt(configProperty.getProperty(
                        "ClientLimit")));

                vblist[11] = new SnmpInt(2);

                // The same removal walk as in the bridged branch, run before the check so that old
                // static entries on this PVC are gone.
                if ((serviceType == 4) || (serviceType == 5))
                {
                    // remove the static IP entries already existing on this PVC
                    String oid1[] = new String[
                                    1];
                    oid1[
                            0] =
                            ".1.3.6.1.4.1.3646.1300.7.11.4.1.3" +
                            "." + ifIndex + "." + vpi + "." + vci + "." + "0.0.0.0";

                    String oid2 =
                            ".1.3.6.1.4.1.3646.1300.7.11.4.1.3" +
                            "." + ifIndex + "." + vpi + "." + vci;
                    String tmp = "";
                    do
                    {
                        try
                        {
                            SnmpVarBind[] result =
                                    (SnmpVarBind[])miniDslamUtil.
                                    queryValues(oid1, null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);

                            tmp = result[0].getObjectID().toString();
                            result[
                                      0].getObjectID().toIntArray();
                            oid1[0] = tmp;
                            String str = result[
                                         0].toString();
                            str = str.substring(0,
                                                str.lastIndexOf(":"));
                            if (tmp.startsWith(oid2))
                            {
                                String oidp[] = new String[
                                                1];
                                oidp[0] = str;
                                SnmpVar[] vb = new SnmpVar[1];
                                vb[0] = new SnmpInt(6);
                                this.wait = true;
                                this.error = false;
                                this.CONFIG_ACTION = "Check PVC";
                                miniDslamUtil.setValues(oidp, vb, SNMPUtil.SET_SCALAR_VALUE, "VC to VLAN Configuration");
                                if (!waitForResponce())
                                {
                                    jCheckBox1.setEnabled(true);
                                    jCheckBox2.setEnabled(true);
                                    jButton1.setEnabled(true);
                                    jButton2.setEnabled(false);
                                    jButton3.setEnabled(true);
                                    jButton4.setEnabled(true);
                                    jButton5.setEnabled(true);
                                    jTable1.setEnabled(true);
                                    isConfiging = false;
                                    this.setNormalCursor();
                                    return;
                                }
                            }
                        }catch (Exception e)
                        {
                            this.setNormalCursor();
                            tmp = "";
                        }
                    } while (tmp.startsWith(oid2));

                }

                String localipaddress;
                int iplimtio;
                if (serviceType == 4 || serviceType == 5)
                {
                    localipaddress = this.staticIP;
                    iplimtio = Integer.parseInt(configProperty.getProperty(
                            "StaticIPLimit"));
                } else if (serviceType == 6)
                {
                    localipaddress = "0.0.0.0";
                    iplimtio = Integer.parseInt(configProperty.getProperty(
                            "ClientLimit"));
                } else
                {
                    localipaddress = "0.0.0.0";
                    iplimtio = Integer.parseInt(configProperty.getProperty(
                            "DHCPIPLimit"));
                }

                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                // Routed rows pass 1 to the check where bridged rows pass 2. The other arguments
                // are the same.
                PvcCheck.checkPvc(miniDslamUtil,
                                  Integer.parseInt(ifIndex),
                                  Integer.parseInt(vpi.toString()),
                                  Integer.parseInt(vci.toString()),
                                  Integer.parseInt(jTable1.getValueAt(rowIndex, 4).toString()),
                                  Integer.parseInt(configProperty.getProperty(
                        "UserPriority")),
                                  Integer.parseInt(configProperty.getProperty("MacCount")),
                                  1,
                                  configProperty.getProperty("Next-hop"),
                                  configProperty.getProperty("IPTrafficProfile"),
                                  Integer.parseInt(configProperty.getProperty("ServiceType")),
                                  localipaddress,
                                  iplimtio,
                                  Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));

                if (!waitForResponce())
                {
                    jCheckBox1.setEnabled(true);
                    jCheckBox2.setEnabled(true);
                    jButton1.setEnabled(true);
                    jButton2.setEnabled(false);
                    jButton3.setEnabled(true);
                    jButton4.setEnabled(true);
                    jButton5.setEnabled(true);
                    jTable1.setEnabled(true);
                    isConfiging = false;
                    this.setNormalCursor();
                    return;
                }
                int code = PvcCheck.getCheckPvcResult(miniDslamUtil,
                        Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));


                if (code == -999) //Check PVC Failed
                {
                    JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                                                  "Check PVC Failed!");
                    jCheckBox1.setEnabled(true);
                    jCheckBox2.setEnabled(true);
                    jButton1.setEnabled(true);
                    jButton2.setEnabled(false);
                    jButton3.setEnabled(true);
                    jButton4.setEnabled(true);
                    jButton5.setEnabled(true);
                    jTable1.setEnabled(true);
                    isConfiging = false;
                    this.setNormalCursor();
                    return;
                }

                // The accepted codes, and what happens for -1, 26 and other results, are the same
                // as in the bridged branch.
                Vector errors = PvcCheck.parseResult(code);
                // check result codes that are accepted
                Vector okCode = new Vector();
                if (configProperty.getProperty("RowState").equals("Enable"))
                {
                    okCode.add("5");
                    okCode.add("7");
                    okCode.add("15");
                    okCode.add("18");
                    okCode.add("20");
                    okCode.add("21");
                    okCode.add("22");
                    okCode.add("23");
                    okCode.add("24");
                    okCode.add("27");
                    okCode.add("29");
                }
                okCode.add("6");
                okCode.add("8");
                okCode.add("9");
                okCode.add("10");
                okCode.add("11");
                okCode.add("12");
                okCode.add("13");
                okCode.add("14");

                okCode.add("25");
                okCode.add("26");

                int result = PvcCheck.checkResult(errors, okCode, UIUtil.getWindow(this));

                if (result == 26)
                {
                    //Query #Error PVCs
                    int count = 0;
                    SnmpVar countVar = (SnmpVar)miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.11.3.19.0", null, SNMPUtil.QUERY_TYPE_SCALAR);
                    int errorCount = Integer.parseInt(countVar.toString());
                    if (errorCount != 0)
                    {
                        //Query the first error PVC
                        String[] oid1 = new String[]{".1.3.6.1.4.1.3646.1300.7.11.3.20.0", ".1.3.6.1.4.1.3646.1300.7.11.3.21.0", ".1.3.6.1.4.1.3646.1300.7.11.3.22.0"};
                        SnmpVar[] var = (SnmpVar[])miniDslamUtil.queryValues(oid1, null, SNMPUtil.QUERY_TYPE_MULTI);
                        String errorSlot = var[0].toString().substring(0, 1);
                        String errorPort = var[0].toString().substring(1, 3);
                        String errorSlotPort = "LC" + errorSlot + "-" + errorPort;
                        String errorVPI = var[1].toString();
                        String errorVCI = var[2].toString();
                        JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                            "Static IP is invalid or conflicts with another PVC (active)!\n" +
                            "Total conflict PVCs:" + errorCount + "\n" +
                            " line port " + errorSlotPort + ", PVC " + errorVPI + "/" + errorVCI);
                        jCheckBox1.setEnabled(true);
                        jCheckBox2.setEnabled(true);
                        jButton1.setEnabled(true);
                        jButton2.setEnabled(false);
                        jButton3.setEnabled(true); //Export
                        jButton4.setEnabled(true); //Close
                        jButton5.setEnabled(true); //Commit
                        jTable1.setEnabled(true);
                        isConfiging = false;
                        this.setNormalCursor();
                        return;
                    }
                    else
                    {


                        JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                            "Static IP is invalid or conflicts with another PVC (active)!");
                        jCheckBox1.setEnabled(true);
                        jCheckBox2.setEnabled(true);
                        jButton1.setEnabled(true);
                        jButton2.setEnabled(false);
                        jButton3.setEnabled(true);
                        jButton4.setEnabled(true);
                        jButton5.setEnabled(true);
                        jTable1.setEnabled(true);
                        isConfiging = false;
                        this.setNormalCursor();
                        return;
                    }
                }

                if (result != -1)
                {
                    jCheckBox1.setEnabled(true);
                    jCheckBox2.setEnabled(true);
                    jButton1.setEnabled(true);
                    jButton2.setEnabled(false);
                    jButton3.setEnabled(true);
                    jButton4.setEnabled(true);
                    jButton5.setEnabled(true);
                    jTable1.setEnabled(true);
                    isConfiging = false;
                    this.setNormalCursor();
                    return;
                }

                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                // Same bulk set as in the bridged branch, with the routed lists of twelve OIDs and
                // values.
                miniDslamUtil.setValues(oids, vblist, SNMPUtil.SET_MULTIPLE_VALUE,
                                        "FastProvisionPVCConfiguration");
                if (!waitForResponce())
                {
                    jCheckBox1.setEnabled(true);
                    jCheckBox2.setEnabled(true);
                    jButton1.setEnabled(true);
                    jButton2.setEnabled(false);
                    jButton3.setEnabled(true);
                    jButton4.setEnabled(true);
                    jButton5.setEnabled(true);
                    jTable1.setEnabled(true);
                    isConfiging = false;
                    this.setNormalCursor();
                    return;
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            jCheckBox1.setEnabled(true);
            jCheckBox2.setEnabled(true);
            jButton1.setEnabled(true);
            jButton2.setEnabled(false);
            jButton3.setEnabled(true);
            jButton4.setEnabled(true);
            jButton5.setEnabled(true);
            jTable1.setEnabled(true);
            isConfiging = false;
            this.setNormalCursor();
            return;
        }
        // Adds this row's static entry under the PVC: the .2 column gets StaticIPLimit and the .3
        // column gets 1. An exception here is only swallowed, and the row state is still sent
        // afterwards.
        if ((serviceType == 4) || (serviceType == 5))
        {
            SnmpVar[] vb = new SnmpVar[2];
            vb[0] = new SnmpInt(Integer.parseInt(
                    configProperty.getProperty("StaticIPLimit").toString()));
            vb[1] = new SnmpInt(1); //Active
            String oidp1[] = new String[] {
                             ".1.3.6.1.4.1.3646.1300.7.11.4.1.2" +
                             "." + ifIndex + "." + vpi + "." + vci + "." + staticIP,
                             ".1.3.6.1.4.1.3646.1300.7.11.4.1.3" +
                             "." + ifIndex + "." + vpi + "." + vci + "." + staticIP
            };
            try
            {
                this.wait = true;
                this.error = false;
                this.CONFIG_ACTION = "Check PVC";
                miniDslamUtil.setValues(oidp1, vb, SNMPUtil.SET_MULTIPLE_VALUE, "FastProvisionPVCConfiguration");
                if (!waitForResponce())
                {
                    jCheckBox1.setEnabled(true);
                    jCheckBox2.setEnabled(true);
                    jButton1.setEnabled(true);
                    jButton2.setEnabled(false);
                    jButton3.setEnabled(true);
                    jButton4.setEnabled(true);
                    jButton5.setEnabled(true);
                    jTable1.setEnabled(true);
                    isConfiging = false;
                    this.setNormalCursor();
                    return;
                }
            }catch (Exception e)
            {
                this.setNormalCursor();
            }
        }

        // The row's final request. It is sent without waiting and without the "Check PVC" tag, so
        // its reply is the one that marks the row done in setResult.
        try
        {
            //Configure RowState
            String oidp[] = new String[]{".1.3.6.1.4.1.3646.1300.7.11.1.1.13" +
                                         "." + ifIndex + "." + vpi + "." + vci};

            int rowState;
            // RowState Enable writes 1; any other value writes 2, the same value the bulk set
            // already wrote.
            if (configProperty.getProperty("RowState").equals("Enable"))
            {
                rowState = 1;
            } else
            {
                rowState = 2;
            }
            SnmpVar[] vb = new SnmpVar[1];
            vb[0] = new SnmpInt(rowState);

            miniDslamUtil.setValues(oidp, vb, SNMPUtil.SET_MULTIPLE_VALUE,
                                    "FastProvisionPVCConfiguration");
        }catch (Exception e)
        {
            this.setNormalCursor();
        }
    }

    /**
     * Sends one port row's settings in a single multi-value set and does not wait. The reply goes
     * through the main path of setResult, which marks the row done. The SHDSL path sends three
     * values. The other path sends six values, after a traffic policing check.
     */
    public void doConfigPortSetting()
    {
        try
        {
            String ifIndex = IfIndex.SSPtoIfIndex("1", slot + "", port + "");

            action_type = CONFIGPORTSETTING;
            String oids[] = null;
            SnmpVar[] vblist = null;
            int adminState;
            // The admin state is 1 for Enable and 2 for any other text.
            if (configProperty.getProperty("AdminState").equals("Enable"))
            {
                adminState = 1;
            } else
            {
                adminState = 2;
            }

            // Same test as in init: when none of LineProfile, PMProfile and TrafficPolicing is
            // present, the port is set with the SHDSL line and PM profiles.
            if ( (configProperty.getProperty("LineProfile") == null) && (configProperty.getProperty("PMProfile") == null)
                && (configProperty.getProperty("TrafficPolicing") == null)
                )
            {
                oids = new String[
                       3];
                oids[0] = "." + "1.3.6.1.2.1.2.2.1.7" + "." + ifIndex;
                oids[1] = "." + "1.3.6.1.2.1.10.48.1.1.1.2" + "." + ifIndex;
                oids[2] = "." + "1.3.6.1.2.1.10.48.1.1.1.3" + "." + ifIndex;
                vblist = new SnmpVar[
                         3];
                vblist[0] = new SnmpInt(adminState);
                vblist[1] = new SnmpString(configProperty.getProperty("SHDSLLineProfile"));
                vblist[2] = new SnmpString(configProperty.getProperty("SHDSLPMProfile"));

                miniDslamUtil.setValues(oids,vblist,SNMPUtil.SET_MULTIPLE_VALUE,"FastProvisionPortSettingConfiguration");
                return;

            } else
            {
                oids = new String[
                       6];
                oids[0] = "." + "1.3.6.1.2.1.2.2.1.7" + "." + ifIndex;
                oids[1] = "." + "1.3.6.1.2.1.10.94.1.1.1.1.4" + "." + ifIndex;
                oids[2] = "." + "1.3.6.1.2.1.10.94.1.1.1.1.5" + "." + ifIndex;
                oids[3] = "." + "1.3.6.1.4.1.3646.1300.7.16.1.1.1.1" +
                          "." + ifIndex;
                oids[4] = "." + "1.3.6.1.4.1.3646.1300.7.16.1.1.1.2" +
                          "." + ifIndex;
                oids[5] = "." + "1.3.6.1.4.1.3646.1300.7.16.1.1.1.3" +
                          "." + ifIndex;
                vblist = new SnmpVar[
                         6];
                vblist[0] = new SnmpInt(adminState);
                vblist[1] = new SnmpString(configProperty.getProperty("LineProfile"));
                vblist[2] = new SnmpString(configProperty.getProperty("PMProfile"));
                vblist[3] = new SnmpString(configProperty.getProperty(
                        "TrafficPolicing"));
                // Both filter group values are sent as the raw integers from config, the same
                // bitmasks that PacketFilterGroupsList displays.
                vblist[4] = new SnmpInt(Integer.parseInt(configProperty.getProperty("UpstreamPacketFilterGroups")));
                vblist[5] = new SnmpInt(Integer.parseInt(configProperty.getProperty("DownstreamPacketFilterGroups")));

                // A non-empty policing profile is checked first. The profile's .4 column is read,
                // and when its value is anything other than 0 or 1, no PVC on this port may be
                // PPPoE.
                if (!configProperty.getProperty("TrafficPolicing").equals(""))
                {
                    String policing = configProperty.getProperty("TrafficPolicing").toString();
                    Object policingResult = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.16.3.1.1.4." + SNMPUtil.
                        strToOid(policing), SNMPUtil.QUERY_TYPE_MULTI);
                    if ((policingResult == null || policingResult instanceof SnmpNull) && miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                                            JOptionPane.ERROR_MESSAGE);
                        jCheckBox1.setEnabled(true);
                        jCheckBox2.setEnabled(true);
                        jButton1.setEnabled(true);
                        jButton2.setEnabled(false);
                        jButton3.setEnabled(true);
                        jButton4.setEnabled(true);
                        jButton5.setEnabled(true);
                        jTable1.setEnabled(true);
                        isConfiging = false;

                        this.setNormalCursor();
                        return;
                    }
                    SnmpVar[] var = (SnmpVar[])policingResult;
                    if (!var[0].toString().equals("0") && !var[0].toString().equals("1"))
                    {
                        // Reads the .9 column for every PVC on this port, the column doConfigPVC
                        // fills with the service type. A value of 1, shown as PPPOE by init,
                        // blocks the set.
                        Object rowsResult = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.11.1.1.9" +
                            "." + ifIndex, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                        if (rowsResult != null && !(rowsResult instanceof SnmpNull))
                        {
                            SnmpVarBind[][] rows = (SnmpVarBind[][])rowsResult;
                            for (int i = 0; i < rows.length; i++)
                            {
                                if (rows[i][0].getVariable().toString().equals("1"))
                                {
                                    JOptionPane.showMessageDialog(UIUtil.getWindow(jPanel2),
                                                                  "Some PVCs in this port is PPPoE. Can't set DSCP!");
                                    jCheckBox1.setEnabled(true);
                                    jCheckBox2.setEnabled(true);
                                    jButton1.setEnabled(true);
                                    jButton2.setEnabled(false);
                                    jButton3.setEnabled(true);
                                    jButton4.setEnabled(true);
                                    jButton5.setEnabled(true);
                                    jTable1.setEnabled(true);
                                    isConfiging = false;
                                    this.setNormalCursor();
                                    return;
                                }
                            }
                        } else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                        {
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                JOptionPane.ERROR_MESSAGE);
                            jCheckBox1.setEnabled(true);
                            jCheckBox2.setEnabled(true);
                            jButton1.setEnabled(true);
                            jButton2.setEnabled(false);
                            jButton3.setEnabled(true);
                            jButton4.setEnabled(true);
                            jButton5.setEnabled(true);
                            jTable1.setEnabled(true);
                            isConfiging = false;
                            this.setNormalCursor();
                            return;
                        }
                    }
                }

                // Both checks passed, so the six port values are sent together.
                miniDslamUtil.setValues(oids, vblist, SNMPUtil.SET_MULTIPLE_VALUE,"FastProvisionPortSettingConfiguration");
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            jCheckBox1.setEnabled(true);
            jCheckBox2.setEnabled(true);
            jButton1.setEnabled(true);
            jButton2.setEnabled(false);
            jButton3.setEnabled(true);
            jButton4.setEnabled(true);
            jButton5.setEnabled(true);
            jTable1.setEnabled(true);
            isConfiging = false;
            this.setNormalCursor();
        }
    }

    /**
     * Moves rowIndex to the next ticked row and sends it. While scanning, it keeps slot and port
     * from every port row it passes, ticked or not, so a ticked PVC under an unticked port still
     * uses that port's values. Both callers check haveNext first, so a ticked row is always found.
     */
    public void configNext()
    {
        rowIndex += 1;

        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        while (rowIndex < model.getRowCount())
        {
            String sp = model.getValueAt(rowIndex, 1).toString();
            if (sp.startsWith("LC"))
            {
                // Port text "LC3-12" gives slot "3", taken between the last C and the last dash,
                // and port "12".
                slot = sp.substring(sp.lastIndexOf("C") + 1,
                                    sp.lastIndexOf("-"));
                port = sp.substring(sp.lastIndexOf("-") + 1,
                                    sp.length());
            }
            boolean isCheck = ((Boolean)((Vector)model.getValueAt(rowIndex, 0)).get(0)).booleanValue();
            if (isCheck)
            {
                break;
            }
            rowIndex += 1;
        }

        // A row whose column 1 starts with "LC" is a port row. Any other row is a PVC of the last
        // port row parsed.
        if (rowIndex < model.getRowCount())
        {
            String sp = model.getValueAt(rowIndex, 1).toString();
            //Determine if it is a port row or a PVC row
            if (sp.startsWith("LC"))
            {
                slot = sp.substring(sp.lastIndexOf("C") + 1,
                                    sp.lastIndexOf("-"));
                port = sp.substring(sp.lastIndexOf("-") + 1,
                                    sp.length());

                doConfigPortSetting();
            } else
            {
                vpi = model.getValueAt(rowIndex, 2).toString();
                vci = model.getValueAt(rowIndex, 3).toString();
                vlanID = model.getValueAt(rowIndex, 4).toString();
                String ips = model.getValueAt(rowIndex, 5).toString();
                staticIP = ips.substring(0,ips.lastIndexOf(" /"));

                if (slot == null || port == null)
                {
                    initSlotPort(rowIndex);
                }
                if (slot != null && port != null)
                {
                    doConfigPVC();
                }
            }
        }
    }

    /**
     * Sets slot and port from the row directly above row when that row is a port row. Otherwise
     * they keep their current values.
     */
    private void initSlotPort(int row)
    {
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        row -= 1;
        String sp = model.getValueAt(row, 1).toString();
        while (row != -1)
        {
            if (sp.startsWith("LC"))
            {
                slot = sp.substring(sp.lastIndexOf("C") + 1,
                                    sp.lastIndexOf("-"));
                port = sp.substring(sp.lastIndexOf("-") + 1,
                                    sp.length());

                break;
            }
            row--;
        }
    }

    /**
     * Looks for a ticked row after rowIndex without moving rowIndex. Start sets rowIndex to -1, so
     * the search then covers row 0.
     */
    public boolean haveNext()
    {
        int i = rowIndex + 1;
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        while (i < model.getRowCount())
        {
            boolean isCheck = ((Boolean)((Vector)model.getValueAt(i, 0)).get(0)).booleanValue();
            if (isCheck)
            {
                break;
            }
            i++;
        }
        if (i < model.getRowCount())
        {
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Start: disables every control except Stop, then sends the ticked rows one after another from
     * the top. Rows finished in an earlier run are unticked, so only the remaining rows are sent.
     */
    void jButton1_actionPerformed(ActionEvent e)
    {
        try
        {
            this.setBusyCursor();
            rowIndex = -1;
            isStop = false;
            isConfiging = true;
            jCheckBox1.setEnabled(false);
            jCheckBox2.setEnabled(false);
            jButton1.setEnabled(false);
            jButton2.setEnabled(true);
            jButton3.setEnabled(false);
            jButton4.setEnabled(false);
            jButton5.setEnabled(false);
            jTable1.setEnabled(false);
            // Ends any open checkbox edit first, so the model holds the latest ticks before
            // haveNext scans it.
            if (jTable1.isEditing())
            {
                jTable1.getCellEditor().stopCellEditing();
            }

            // The first row also runs on its own thread, so the event thread is never blocked
            // inside waitForResponce.
            if (haveNext())
            {
                // The first row runs on its own thread too, so the UI does not wait inside
                // waitForResponce.
                new Thread(new Runnable(){ public void run() { configNext(); } }).start();
            } else
            {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                                              "At least one PVC or Port must be selected!",
                                              "VC to VLAN Fast Provision", JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE, null);

                jCheckBox1.setEnabled(true);
                jCheckBox2.setEnabled(true);
                jButton1.setEnabled(true);
                jButton2.setEnabled(false);
                jButton3.setEnabled(true);
                jButton4.setEnabled(true);
                jButton5.setEnabled(true);
                jTable1.setEnabled(true);
                isConfiging = false;

                this.setNormalCursor();
            }
        }catch (Exception ea)
        {
            ea.printStackTrace();

            isConfiging = false;

            this.setNormalCursor();
        }
    }

    /**
     * Stop only sets the flag. The row in flight still finishes, and setResult ends the run after
     * its successful reply.
     */
    void jButton2_actionPerformed(ActionEvent e)
    {
        this.setNormalCursor();
        isStop = true;
    }

    /**
     * Applies the Port Setting checkbox to column 0 of every port row. The status values are left
     * as they are, so port rows finished earlier can be ticked and sent again.
     */
    void jCheckBox1_actionPerformed(ActionEvent e)
    {
        boolean isChecked = jCheckBox1.isSelected();
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        for (int i = 0; i < model.getRowCount(); i++)
        {
            String flag = model.getValueAt(i, 1).toString();
            if (flag.startsWith("LC"))
            {
                Vector isCheckPort = (Vector)model.getValueAt(i, 0);
                // Writing the same Vector back through setValueAt fires a table update, so the
                // cell repaints.
                isCheckPort.set(0, isChecked);
                model.setValueAt(isCheckPort, i, 0);
            }
        }
    }

    /**
     * Applies the VC-To-VLAN checkbox to every PVC row, including rows left unticked because of an
     * invalid static address.
     */
    void jCheckBox2_actionPerformed(ActionEvent e)
    {
        boolean isChecked = jCheckBox2.isSelected();
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        for (int i = 0; i < model.getRowCount(); i++)
        {
            String flag = model.getValueAt(i, 1).toString();
            if (flag.equals(""))
            {
                Vector isCheckPort = (Vector)model.getValueAt(i, 0);
                isCheckPort.set(0, isChecked);
                model.setValueAt(isCheckPort, i, 0);
            }
        }
    }

    /**
     * Exports a header row of column names followed by the model's row vectors as they are,
     * including the check/status Vector in column 0.
     */
    void jButton3_actionPerformed(ActionEvent e)
    {
        ExportDialog dia = ExportDialog.getInstance(UIUtil.getWindow(this));
        dia.addExportHeader("Title", "VC To VLAN Fast Provision List");
        dia.addDefaultExportHeader(props);
        DefaultTableModel model = ((DefaultTableModel)jTable1.getModel());
        Vector v1 = model.getDataVector();
        Vector v2 = new Vector();
        Vector header = new Vector();

        for (int i = 0; i < model.getColumnCount(); i++)
        {
            header.add(model.getColumnName(i));
        }
        v2.add(header);

        for (int i = 0; i < v1.size(); i++)
        {
            v2.add(v1.get(i));
        }

        dia.setExportData(v2);
        dia.setVisible(true);
    }

    /**
     * Climbs the parents to the nearest enclosing JDialog or JFrame and hides it without disposing
     * it.
     */
    void jButton4_actionPerformed(ActionEvent e)
    {
        Container cc = this.getParent();
        while ( (! (cc instanceof JDialog)) && (! (cc instanceof JFrame)))
        {
            cc = cc.getParent();
        }
        cc.setVisible(false);
    }

    /**
     * Passes po to a commit dialog, runs the commit, and then destroys the dialog.
     */
    void jButton5_actionPerformed(ActionEvent e)
    {
        CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), applet);
        cd.setParameterObject(po);
        cd.commit();
        cd.destroy();
    }

    /**
     * Enter on a focused, enabled button acts like a click. The same handler is repeated for all
     * five buttons.
     */
    void jButton1_keyReleased(KeyEvent e)
    {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && jButton1.isEnabled())
        {
            jButton1.doClick();
        }
    }

     void jButton2_keyReleased(KeyEvent e)
     {
         if((e.getKeyCode() == KeyEvent.VK_ENTER)&&jButton2.isEnabled())
         {
             jButton2.doClick();
         }
     }

    void jButton5_keyReleased(KeyEvent e)
    {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && jButton5.isEnabled())
        {
            jButton5.doClick();
        }
    }

     void jButton3_keyReleased(KeyEvent e)
     {
         if((e.getKeyCode() == KeyEvent.VK_ENTER)&&jButton3.isEnabled())
         {
             jButton3.doClick();
         }
     }

    void jButton4_keyReleased(KeyEvent e)
    {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && jButton4.isEnabled())
        {
            jButton4.doClick();
        }
    }

    public void jTable1_propertyChange(PropertyChangeEvent evt)
    {

    }

    public void jTextField12_actionPerformed( ActionEvent e )
    {

    }
}
