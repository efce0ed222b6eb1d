/*
 * Swing panel that reads and writes a device's RSTP configuration over SNMP: bridge-wide settings
 * plus per-port settings for two ports labelled GE1 and GE2. run executes on a background thread
 * started by startQueryThread. It fetches eight bridge values, then sixteen port values, and fills
 * the controls. configure turns the controls into nineteen integers, checks two timer rules and
 * sends them in one multi-value set whose outcome arrives later in setResult, which starts a fresh
 * query on success. Which controls are enabled depends on the admin-status radio buttons, the port
 * Enable boxes, the Default path-cost boxes and the version combo, through setScreenComponetStatus
 * and the setActionJCheckBox methods. customInit relies on setProperties having filled the shared
 * parameter object first, and destroy stops the query thread before releasing the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Runnable makes the panel itself the body of the query thread, and ConfigResultListener is how
 * setResult receives the outcome of the sets that configure starts through the SNMP helper.
 */
public class RSTPSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

    //GUI related         
    boolean gb1Stat = true;
    boolean gb2Stat = true;

    //common variables
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used, as main does; it is passed to the SNMP
     * helper in jbInit and to the commit dialog.
     */
    private Applet applet = null;
    /**
     * Created at the end of jbInit; every query and set on this screen goes through it, and after
     * a failed query its last error code and string choose the message that is shown.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Replaced by a new Thread on each startQueryThread call and cleared by stopQueryThread.
     */
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread and checked by run right after each of its two queries returns, so a
     * stopped refresh returns without filling the controls from that result.
     */
    private boolean isThreadStop = false;

    /**
     * Read in one request. run takes the results by position: index 0 is the status, indices 1 to
     * 6 are the settings, and index 7 is the bridge ID, the only entry not read as an integer.
     * Reordering entries needs matching changes in run, and configure repeats the first seven in
     * the same order in its own list.
     */
    private String[] queryOIDList1 =
    {".1.3.6.1.4.1.3646.1300.6.1.17.1.0",    //rstp status
    ".1.3.6.1.2.1.17.2.16.0",    //rstp  version
    ".1.3.6.1.2.1.17.2.2.0",     //bridge priority
    ".1.3.6.1.2.1.17.2.12.0",    //max age
    ".1.3.6.1.2.1.17.2.13.0",    //hello time
    ".1.3.6.1.2.1.17.2.14.0",    //forward delay
    ".1.3.6.1.2.1.17.2.17.0",    //tx hold count
    ".1.3.6.1.2.1.17.2.5.0"};//bridge id

    /**
     * Column OIDs without a port index. run appends ".1" and ".2" to each to build a sixteen-entry
     * request, then reads GE1 at positions 0 to 7 and GE2 at 8 to 15 in this same order.
     */
    private String[] queryOIDList2 =
    {".1.3.6.1.2.1.17.2.15.1.4",  //port rstp enabled
    ".1.3.6.1.2.1.17.2.15.1.2",  //port priority
    ".1.3.6.1.2.1.17.2.19.1.6",  //admin path cost
    ".1.3.6.1.2.1.17.2.15.1.5",  //path cost, used when admin path cost is 0
    ".1.3.6.1.2.1.17.2.19.1.2",  //admin edge
    ".1.3.6.1.2.1.17.2.19.1.4",  //point to point
    ".1.3.6.1.2.1.17.2.19.1.1",  //protocol migration
    ".1.3.6.1.2.1.17.2.15.1.9"}; //port id        

    //GUI related
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1, "RSTP Administrative Status");
    Border border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3, "RSTP Bridge Parameter");
    Border border5 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border6 = new TitledBorder(border5, "RSTP Port Setting");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JComboBox jComboBox1 = new JComboBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    NumberJSpinner jSpinner1 = new NumberJSpinner(0, 0, 61440, 4096, "Bridge Priority");
    /**
     * The Max Age, Hello Time and Forward Delay spinners hold whole seconds; run divides the
     * device value by 100 to fill them, and configure multiplies by 100 before sending.
     */
    NumberJSpinner jSpinner2 = new NumberJSpinner(10, 6, 40, 1, "Max Age");
    NumberJSpinner jSpinner3 = new NumberJSpinner(10, 1, 10, 1, "Hello Time");
    NumberJSpinner jSpinner4 = new NumberJSpinner(10, 4, 30, 1, "Forward Delay");
    NumberJSpinner jSpinner5 = new NumberJSpinner(10, 1, 10, 1, "Tx Hold Count");
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel17 = new JLabel();
    JLabel jLabel18 = new JLabel();
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    NumberJSpinner jSpinner6 = new NumberJSpinner(0, 0, 240, 16, "GE1 Port Priority");
    NumberJSpinner jSpinner7 = new NumberJSpinner(0, 0, 240, 16, "GE2 Port Priority");
    JCheckBox jCheckBox3 = new JCheckBox();
    JCheckBox jCheckBox4 = new JCheckBox();
    /**
     * Show the admin path cost, or the operational path cost when the matching Default box was
     * ticked by a refresh.
     */
    NumberJSpinner jSpinner8 = new NumberJSpinner(10, 1, 200000000, 1, "GE1 Path Cost");
    NumberJSpinner jSpinner9 = new NumberJSpinner(10, 1, 200000000, 1, "GE2 Path Cost");
    JCheckBox jCheckBox5 = new JCheckBox();
    JCheckBox jCheckBox6 = new JCheckBox();
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    JCheckBox jCheckBox7 = new JCheckBox();
    JCheckBox jCheckBox8 = new JCheckBox();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    JPanel jPanel4 = new JPanel();
    JButton commitBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border7 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
    /**
     * Makes Enable and Disable mutually exclusive; their selection is the administrative status
     * that run sets and configure sends.
     */
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JLabel jLabel19 = new JLabel();
    /**
     * Read-only displays: jTextField1 shows the bridge ID and jTextField2 and jTextField3 show the
     * GE1 and GE2 port IDs, all formatted by bytesToRootID.
     */
    JTextField jTextField1 = new JTextField();
    JLabel jLabel20 = new JLabel();
    JTextField jTextField2 = new JTextField();
    JTextField jTextField3 = new JTextField();

    /**
     * Used by main; the applet stays null. An exception in jbInit is only printed, which leaves
     * the panel partly built and possibly without its SNMP helper.
     */
    public RSTPSetting_Screen()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit runs, because jbInit passes it to the new SNMP helper.
     */
    public RSTPSetting_Screen(Applet applet)
    {
        this.applet = applet;
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Standalone test window: the panel is added to a frame that is shown, and
     * SNMPUtil.initForTest is then given the panel.
     */
    public static void main(String[] args)
    {
        JFrame jf = new JFrame();
        jf.setTitle("RSTP Setting Screen Test");
        jf.setSize(800, 600);
        RSTPSetting_Screen rstpSetting_Screen = new RSTPSetting_Screen();
        jf.getContentPane().add(rstpSetting_Screen);

        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jf.setVisible(true);
        jf.show();

        SNMPUtil.initForTest(rstpSetting_Screen);
    }

    // formats the bytes as "0x" hex, with "-" after the second byte and ":" between the following ones
    public String bytesToRootID(byte[] b)
    {
        // Worked example: the bytes 80 00 00 11 22 33 44 55 give "0x8000-00:11:22:33:44:55". No
        // separator follows the first or the last byte. A two-byte input ends in "-", which run's
        // substring(0, 6) trims off for the port IDs, so the input needs at least two bytes.
        String str = "0x";
        for (int i = 0; i < b.length; i++)
        {
            // Byte.toString gives the signed value, so parseInt yields -128 to 127; adding 256 to
            // negatives maps them onto 0 to 255, so -128 becomes 128 and prints as "80".
            int int_v = Integer.parseInt(Byte.toString(b[i]));
            if (int_v < 0)
            {
                int_v += 256;
            }
            // Writes the high nibble (int_v / 16) and then the low nibble (the remainder) as one
            // hex digit each, so every byte takes exactly two characters and keeps its leading
            // zero: 10 becomes "0a".
            str = str + Integer.toHexString(int_v / 16) + Integer.toHexString(int_v - int_v / 16 * 16);
            // i == 1 is tested first, so the second byte gets "-" even when it is also the last
            // byte; later bytes get ":" unless they are last.
            if (i == 1)
            {
            	str = str + "-";
            }
            else if (i != b.length -1 && i >= 1)
            {
            	str = str + ":";
            }
        }
        return str;
    }

    /**
     * Builds the layout and wiring. The SNMP helper is created last, so an exception earlier in
     * this method leaves miniDslamUtil null and the constructor only prints it.
     */
    private void jbInit() throws Exception
    {
        //customized GUI setup
        setLayout(gridBagLayout1);
        jPanel1.setBorder(border2);
        jPanel1.setLayout(gridBagLayout2);
        jPanel2.setBorder(border4);
        jPanel2.setLayout(gridBagLayout3);
        jPanel3.setBorder(border6);
        jPanel3.setPreferredSize(new Dimension(397, 270));
        jPanel3.setLayout(gridBagLayout4);
        jLabel1.setText("Administrative Status: ");
        jLabel2.setMaximumSize(new Dimension(121, 18));
        jLabel2.setMinimumSize(new Dimension(121, 18));
        jLabel2.setPreferredSize(new Dimension(121, 18));
        jLabel2.setText("Version: ");
        jRadioButton1.setText("Enable");
        // These action listeners fire on user clicks but not on setSelected calls, so run calls
        // setScreenComponetStatus and the setActionJCheckBox methods itself after setting the
        // boxes from device values.
        jRadioButton1.addActionListener(new RSTPSetting_Screen_jRadioButton1_actionAdapter(this));
        jRadioButton2.setText("Disable");
        jRadioButton2.addActionListener(new RSTPSetting_Screen_jRadioButton2_actionAdapter(this));

        jLabel3.setMaximumSize(new Dimension(121, 18));
        jLabel3.setMinimumSize(new Dimension(121, 18));
        jLabel3.setPreferredSize(new Dimension(121, 18));
        jLabel3.setText("Bridge Priority: ");
        jLabel4.setText("Max Age (sec): ");
        jLabel5.setText("Hello time (sec): ");
        jLabel6.setText("Forward Delay (sec): ");
        jLabel7.setText("Tx Hold Count: ");
        jLabel8.setText("");
        jLabel9.setText("");
        jLabel10.setText("");
        jLabel11.setMaximumSize(new Dimension(121, 18));
        jLabel11.setMinimumSize(new Dimension(121, 18));
        jLabel11.setPreferredSize(new Dimension(121, 18));
        jLabel11.setText("Port Enable: ");
        jLabel12.setMaximumSize(new Dimension(121, 18));
        jLabel12.setMinimumSize(new Dimension(121, 18));
        jLabel12.setPreferredSize(new Dimension(121, 18));
        jLabel12.setText("Port Priority: ");
        jLabel13.setMaximumSize(new Dimension(121, 18));
        jLabel13.setMinimumSize(new Dimension(121, 18));
        jLabel13.setPreferredSize(new Dimension(121, 18));
        jLabel13.setText("Path Cost: ");
        jLabel14.setMaximumSize(new Dimension(121, 18));
        jLabel14.setMinimumSize(new Dimension(121, 18));
        jLabel14.setPreferredSize(new Dimension(121, 18));
        jLabel14.setText("Edge Port: ");
        jLabel15.setMaximumSize(new Dimension(121, 18));
        jLabel15.setMinimumSize(new Dimension(121, 18));
        jLabel15.setPreferredSize(new Dimension(121, 18));
        jLabel15.setText("Point-to-Point Link: ");
        jLabel16.setMaximumSize(new Dimension(121, 18));
        jLabel16.setMinimumSize(new Dimension(121, 18));
        jLabel16.setPreferredSize(new Dimension(121, 18));
        jLabel16.setText("Protocol Migration: ");
        jLabel17.setText("GE1");
        jLabel18.setToolTipText("");
        jLabel18.setText("GE2");
        jCheckBox1.setText("Enable");
        // Only the port Enable boxes (1, 2) and the Default path-cost boxes (3, 4) have listeners,
        // because only they change which other controls are enabled.
        jCheckBox1.addActionListener(new RSTPSetting_Screen_jCheckBox1_actionAdapter(this));
        jCheckBox2.setText("Enable");
        jCheckBox2.addActionListener(new RSTPSetting_Screen_jCheckBox2_actionAdapter(this));
        jCheckBox3.setText("Default");
        jCheckBox3.addActionListener(new RSTPSetting_Screen_jCheckBox3_actionAdapter(this));
        jCheckBox4.setText("Default");
        jCheckBox4.addActionListener(new RSTPSetting_Screen_jCheckBox4_actionAdapter(this));
        // The edge and protocol-migration boxes have no listeners; configure reads their state
        // only when data is submitted.
        jCheckBox5.setText("Edge");
        jCheckBox6.setText("Edge");
        jCheckBox7.setText("Check");
        jCheckBox8.setText("Check");
        jSpinner1.setPreferredSize(new Dimension(27, 24));
        jSpinner2.setPreferredSize(new Dimension(27, 24));
        jSpinner3.setPreferredSize(new Dimension(27, 24));
        jSpinner4.setPreferredSize(new Dimension(27, 24));
        jSpinner5.setPreferredSize(new Dimension(27, 24));
        jSpinner6.setPreferredSize(new Dimension(27, 24));
        jSpinner7.setPreferredSize(new Dimension(27, 24));
        jSpinner8.setPreferredSize(new Dimension(27, 24));
        jSpinner9.setPreferredSize(new Dimension(27, 24));
        commitBtn.setText("Commit");
        // Each button gets a key listener as well as an action listener, so releasing Enter while
        // it has focus clicks it through the *_keyReleased methods.
        commitBtn.addKeyListener(new RSTPSetting_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new RSTPSetting_Screen_commitBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new RSTPSetting_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new RSTPSetting_Screen_submitBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new RSTPSetting_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new RSTPSetting_Screen_refreshBtn_actionAdapter(this));
        jPanel4.setBorder(border7);
        // jComboBox1_actionPerformed uses the version choice to enable or clear the two
        // protocol-migration boxes.
        jComboBox1.addActionListener(new RSTPSetting_Screen_jComboBox1_actionAdapter(this));

        jLabel19.setText("Bridge ID:");
        // Bridge and port IDs are display-only; configure never reads these fields back.
        jTextField1.setEditable(false);
        jLabel20.setText("Port ID:");
        jTextField3.setEditable(false);
        jTextField2.setEditable(false);

        jPanel4.add(refreshBtn);
        jPanel4.add(submitBtn);
        jPanel4.add(commitBtn);
        // The four panels are stacked in column 0, rows 0 to 3. The first three share spare height
        // equally (weighty 1.0), while the button bar at row 3 has weighty 0 and only stretches
        // horizontally.
        add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
												, GridBagConstraints.CENTER
        										,GridBagConstraints.BOTH
        										, new Insets(0, 0, 0, 0)
        										, 0, 0));
        add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
        				GridBagConstraints.CENTER,
						GridBagConstraints.BOTH,
						new Insets(0, 0
						, 0, 0),
						0, 0));
        add(jPanel3, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
        				GridBagConstraints.CENTER,
        				GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0),
						0, 0));
        add(jPanel4, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
        				GridBagConstraints.CENTER,
        				GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 0),
						0, 0));
        // jPanel1 grid: labels in column 0; the Enable and Disable radio buttons sit side by side
        // on row 0 in columns 1 and 2, and the version combo is on row 1 in column 1.
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 10, 0, 30),
        						0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 10, 5, 30),
        						0, 0));
        jPanel1.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 0, 0, 0),
        						0, 0));
        jPanel1.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 20, 0, 10),
        						0, 0));
        jPanel1.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
        						GridBagConstraints.CENTER,
        						GridBagConstraints.HORIZONTAL,
        						new Insets(5, 0, 5, 0),
        						0, 0));
        jPanel2.add(jLabel8, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 10, 0, 10),
        						0, 0));
        jPanel2.add(jLabel9, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 10, 0, 10),
        						0, 0));
        jPanel2.add(jLabel10, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 10, 0, 10),
        						0, 0));
        // jPanel3 grid: column 0 holds the row labels, GE1 spans columns 1 and 2 and GE2 spans
        // columns 3 and 4. Row 0 holds the headers, and rows 1 to 7 hold port ID, Enable,
        // priority, path cost, edge, point-to-point and migration.
        jPanel3.add(jLabel17, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0,
        						GridBagConstraints.CENTER,
        						GridBagConstraints.NONE,
        						new Insets(5, 0, 5, 0),
        						16, -2));
        jPanel3.add(jLabel18, new GridBagConstraints(3, 0, 2, 1, 0.0, 0.0,
        						GridBagConstraints.CENTER,
        						GridBagConstraints.NONE,
        						new Insets(5, 20, 5, 10),
        						0, 0));
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        jPanel2.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 10, 0, 30),
        						0, 0));
        jPanel2.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 10, 0, 30),
        						0, 0));
        jPanel2.add(jLabel19, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 10, 0, 30),
        						0, 0));
        jPanel3.add(jLabel16, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 10, 5, 30),
        						0, 0));
        jPanel3.add(jCheckBox7, new GridBagConstraints(1, 7, 2, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 0, 5, 0),
        						0, 0));
        jPanel3.add(jCheckBox8, new GridBagConstraints(3, 7, 1, 1, 0.0, 0.0,
        						GridBagConstraints.CENTER,
        						GridBagConstraints.NONE,
        						new Insets(5, 20, 5, 0),
        						0, 0));
        jPanel3.add(jComboBox3, new GridBagConstraints(3, 6, 2, 1, 1.0, 0.0,
        						GridBagConstraints.CENTER,
        						GridBagConstraints.HORIZONTAL,
        						new Insets(5, 20, 0, 10),
        						0, 0));
        jPanel3.add(jComboBox2, new GridBagConstraints(1, 6, 2, 1, 1.0, 0.0,
        						GridBagConstraints.CENTER,
        						GridBagConstraints.HORIZONTAL,
        						new Insets(5, 0, 0, 0),
        						0, 0));
        jPanel3.add(jLabel15, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 10, 0, 30),
        						0, 0));
        jPanel3.add(jLabel14, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 10, 0, 30),
        						0, 0));
        jPanel3.add(jCheckBox5, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 0, 0, 0),
        						0, 0));
        jPanel3.add(jCheckBox6, new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 20, 0, 0),
        						0, 0));
        jPanel3.add(jLabel13, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 10, 0, 30),
        						0, 0));
        // On the path-cost row each port's two columns split: the Default box goes in column 1 or
        // 3 and the spinner in 2 or 4, so each spinner sits beside the box that disables it.
        jPanel3.add(jCheckBox3, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 0, 0, 5),
        						0, 0));
        jPanel3.add(jSpinner8, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0,
        						GridBagConstraints.CENTER,
        						GridBagConstraints.HORIZONTAL,
        						new Insets(5, 0, 0, 0),
        						0, 0));
        jPanel3.add(jCheckBox4, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 20, 0, 5),
        						0, 0));
        jPanel3.add(jSpinner9, new GridBagConstraints(4, 4, 1, 1, 1.0, 0.0,
        						GridBagConstraints.CENTER,
        						GridBagConstraints.HORIZONTAL,
        						new Insets(5, 0, 0, 10),
        						0, 0));
        jPanel3.add(jLabel12, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 10, 0, 30),
        						0, 0));
        jPanel3.add(jSpinner6, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0,
        						GridBagConstraints.CENTER,
        						GridBagConstraints.HORIZONTAL,
        						new Insets(5, 0, 0, 0),
        						0, 0));
        jPanel3.add(jSpinner7, new GridBagConstraints(3, 3, 2, 1, 1.0, 0.0,
        						GridBagConstraints.CENTER,
        						GridBagConstraints.HORIZONTAL,
        						new Insets(5, 20, 0, 10),
        						0, 0));
        jPanel3.add(jLabel11, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 10, 0, 30),
        						0, 0));
        jPanel3.add(jCheckBox1, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 0, 0, 0),
        						0, 0));
        jPanel3.add(jCheckBox2, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 20, 0, 0),
        						0, 0));
        jPanel3.add(jLabel20, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 10, 0, 30),
        						0, 0));
        jPanel3.add(jTextField2, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0,
        						GridBagConstraints.CENTER,
        						GridBagConstraints.HORIZONTAL,
        						new Insets(5, 0, 0, 0),
        						0, 0));
        jPanel3.add(jTextField3, new GridBagConstraints(3, 1, 2, 1, 0.0, 0.0,
        						GridBagConstraints.CENTER,
        						GridBagConstraints.HORIZONTAL,
        						new Insets(5, 20, 0, 10),
        						0, 0));
        // jPanel2 grid: columns 0 and 1 hold Bridge ID, Bridge Priority and Max Age; columns 2 and
        // 3 hold Hello Time, Forward Delay and Tx Hold Count.
        jPanel2.add(jSpinner3, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.HORIZONTAL,
        						new Insets(5, 0, 0, 10),
        						0, 0));
        jPanel2.add(jSpinner4, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.HORIZONTAL,
        						new Insets(5, 0, 0, 10),
        						0, 0));
        jPanel2.add(jSpinner5, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.HORIZONTAL,
        						new Insets(5, 0, 5, 10),
        						0, 0));
        jPanel2.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.HORIZONTAL,
        						new Insets(5, 0, 0, 10),
        						0, 0));
        jPanel2.add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.HORIZONTAL,
        						new Insets(5, 0, 0, 10),
        						0, 0));
        jPanel2.add(jSpinner2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.HORIZONTAL,
        						new Insets(5, 0, 0, 10),
        						0, 0));
        jPanel2.add(jLabel7, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 40, 5, 10),
        						0, 0));
        jPanel2.add(jLabel5, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 40, 0, 0),
        						0, 0));
        jPanel2.add(jLabel6, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
        						GridBagConstraints.WEST,
        						GridBagConstraints.NONE,
        						new Insets(5, 40, 0, 0),
        						0, 0));
        jSpinner1.setEditable(false);
        jSpinner6.setEditable(false);
        jSpinner7.setEditable(false);
        // Item order matters: configure sends index 0 as version 0 and index 1 as version 2, and
        // run maps the device value back the same way.
        jComboBox1.addItem("STP Compatible");
        jComboBox1.addItem("RSTP");

        // Yes, No and Auto sit at indices 0, 1 and 2. configure sends the selected index itself
        // and run selects by the same numbers, so reordering these items changes the values
        // written to the device.
        jComboBox2.addItem("Yes");
        jComboBox2.addItem("No");
        jComboBox2.addItem("Auto");

        jComboBox3.addItem("Yes");
        jComboBox3.addItem("No");
        jComboBox3.addItem("Auto");

        // The screen starts with Disable chosen and every settings control greyed until the first
        // query reports the real status.
        jRadioButton2.setSelected(true);

        setScreenComponetStatus(false);
        UIUtil.setAllComponentFont(this);

        // Registering this panel as the result listener is what routes the outcome of configure's
        // set into setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    public void setBtnState(boolean flag)
    {
        // configure and run turn all three buttons off while a request is in flight; run turns
        // them back on at its end, and setResult does so when a set completes.
        refreshBtn.setEnabled(flag);
        submitBtn.setEnabled(flag);
        commitBtn.setEnabled(flag);
    }

    public void clearScreen()
    {

    }

    //customized methods
    public void setProperties(Properties props)
    {
        // Must come before customInit, which hands this object to the SNMP helper before the first
        // query.
        po.setParameters(props);
    }

    public void customInit(Applet applet)
    {
        // Parameters are attached before the query thread starts, because run's queries depend on
        // them.
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    public void destroy()
    {
        // Listeners are removed first, then the thread is stopped, then the helper is released. A
        // query still in progress therefore returns at its next isThreadStop check instead of
        // filling the controls.
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    public void startQueryThread()
    {
        // Each call starts a new thread on this panel's run; the stop flag is a single field
        // shared by every thread started this way.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread()
    {
        // The flag is what makes run return early. The reference is cleared so the next
        // startQueryThread builds a new thread.
        isThreadStop = true;
        if (queryThread != null)
        {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * query device information to initialize the component
     * queryOIDList1: the bridge settings
     * queryOIDList2: the port settings, queried with suffix ".1" for GE1
     *                and ".2" for GE2
     **/

    public void run()
    {
        // The busy cursor and disabled buttons last until the end of run. The two query-failure
        // branches return early and re-enable only Refresh, while the normal path and the
        // exception path both reach the final setBtnState(true).
        setBusyCursor();
        setBtnState(false);
        clearScreen();

        try
        {
            // The result is an array in the order of queryOIDList1. null or SnmpNull means the
            // request failed, and then a timeout gets a fixed message and any other error shows
            // the helper's last error string.
            Object varbinds = miniDslamUtil.queryValues(queryOIDList1, SNMPUtil.QUERY_TYPE_MULTI);
            // Checked before any control is touched, so a result that arrives after
            // stopQueryThread is discarded.
            if (isThreadStop)
                return;

            if (varbinds == null || varbinds instanceof SnmpNull)
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame((Component) this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getFrame((Component) this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
                }
                refreshBtn.setEnabled(true);
                return;
            }

            // From here on each entry is cast to SnmpInt except the bridge ID; a value of another
            // type throws and is caught at the end of run.
            SnmpVar vbs[] = (SnmpVar[]) varbinds;

            //SnmpVar 0 rstp status
            int rstpStatus = ((SnmpInt) vbs[0]).intValue();
            // Status 1 selects Enable and enables the settings controls; any other value selects
            // Disable. Selecting a radio button from code fires no action event, so
            // setScreenComponetStatus is called directly.
            if (rstpStatus == 1)
            {
                jRadioButton1.setSelected(true);
                setScreenComponetStatus(true);
            }
            else
            {
                jRadioButton2.setSelected(true);
                setScreenComponetStatus(false);
            }

            // SnmpVar 1 rstp version
            int version = ((SnmpInt) vbs[1]).intValue();
            // Version 0 maps to "STP Compatible" and 2 to "RSTP"; any other value leaves the
            // combo's earlier selection unchanged.
            if (version == 0)
            {
                jComboBox1.setSelectedIndex(0);
            }
            if (version == 2)
            {
                jComboBox1.setSelectedIndex(1);
            }

            // SnmpVar 2 bridge priority	
            int bridgePriority = ((SnmpInt) vbs[2]).intValue();
            System.out.println(bridgePriority);
            jSpinner1.getModel().setValue(new Integer(bridgePriority));

            // SnmpVar 3 max age	
            int MaxAge = ((SnmpInt) vbs[3]).intValue() / 100;
            // Integer division: a device value of 2050 shows as 20 seconds, and configure later
            // sends it back as 2000.
            jSpinner2.getModel().setValue(new Integer(MaxAge));

            //SnmpVar 4 hello time	
            int HelloTime = ((SnmpInt) vbs[4]).intValue() / 100;
            jSpinner3.getModel().setValue(new Integer(HelloTime));

            //SnmpVar 5 forward delay
            int ForwardDelay = ((SnmpInt) vbs[5]).intValue() / 100;
            jSpinner4.getModel().setValue(new Integer(ForwardDelay));

            //SnmpVar 6 tx hold count	
            int TxHoldCount = ((SnmpInt) vbs[6]).intValue();
            jSpinner5.getModel().setValue(new Integer(TxHoldCount));

            //SnmpVar 7 bridge id	
            jTextField1.setText(bytesToRootID(vbs[7].toBytes()));

            // Worked example: queryOIDList2 has 8 entries, so temp has 16. Indices 0 to 7 get the
            // columns with ".1" (GE1) and indices 8 to 15 get the same columns with ".2" (GE2),
            // which is why vbs2[8] is GE2's Enable value.
            String[] temp = new String[2 * queryOIDList2.length];
            for (int i = 0; i < temp.length; i++)
            {
                if (i < temp.length / 2)
                {
                    temp[i] = queryOIDList2[i] + ".1";
                }
                else
                {
                    temp[i] = queryOIDList2[i - temp.length / 2] + ".2";
                }
            }

            // A second request: the bridge controls are already filled if this one fails or is
            // stopped.
            Object varbinds2 = miniDslamUtil.queryValues(temp, SNMPUtil.QUERY_TYPE_MULTI);
            if (isThreadStop)
                return;

            // The same failure handling as the first query, again returning before the final
            // setBtnState(true).
            if (varbinds2 == null || varbinds2 instanceof SnmpNull)
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame((Component) this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getFrame((Component) this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
                }
                refreshBtn.setEnabled(true);
                return;
            }

            SnmpVar vbs2[] = (SnmpVar[]) varbinds2;

            //SnmpVar 0 GE1 port rstp enabled
            int portRSTP = ((SnmpInt) vbs2[0]).intValue();
            // 1 ticks GE1's Enable box; any other value clears it, and configure writes 2 for
            // cleared.
            if (portRSTP == 1)
            {
                jCheckBox1.setSelected(true);
            }
            else
            {
                jCheckBox1.setSelected(false);
            }
            // Called explicitly because setSelected fires no action event; it re-derives GE1's
            // dependent control states from the box just set.
            setActionJCheckBox1();

            // SnmpVar 1 GE1 port priority	
            int portPriority = ((SnmpInt) vbs2[1]).intValue();
            jSpinner6.getModel().setValue(new Integer(portPriority));

            // SnmpVar 2 GE1 admin path cost, 0 means default (SnmpVar 3)	
            int portPathCost = ((SnmpInt) vbs2[2]).intValue();			
			// An admin path cost of 0 means the port uses its default cost. The Default box is
			// ticked and the spinner shows the operational cost from vbs2[3]; configure sends 0
			// again while Default stays ticked, so the shown cost is not written.
			if(portPathCost == 0)
			{
            	jCheckBox3.setSelected(true);
				portPathCost = ((SnmpInt) vbs2[3]).intValue();
				jSpinner8.getModel().setValue(new Integer(portPathCost));
			} 
			else
			{
				jCheckBox3.setSelected(false);
				jSpinner8.getModel().setValue(new Integer(portPathCost));
			}
            // Applies the Default box to the spinner's enabled state, since setSelected did not
            // trigger the box's listener.
            setActionJCheckBox3();

            //SnmpVar 4 GE1 admin edge	
            if (((SnmpInt) vbs2[4]).intValue() == 1)
            {
                jCheckBox5.setSelected(true);
            }
            else
            {
                jCheckBox5.setSelected(false);
            }

            //SnmpVar 5 GE1 point to point	
            int operPointToPoint = ((SnmpInt) vbs2[5]).intValue();
            // 0 selects Yes, 1 No and 2 Auto, matching the indices configure sends; any other
            // value leaves the combo unchanged.
            if (operPointToPoint == 0)
            {
                jComboBox2.setSelectedItem("Yes");
            }
            else if (operPointToPoint == 1)
            {
                jComboBox2.setSelectedItem("No");
            }
            else if (operPointToPoint == 2)
            {
                jComboBox2.setSelectedItem("Auto");
            }

            // SnmpVar 6 GE1 protocol migration	
            if (((SnmpInt) vbs2[6]).intValue() == 1)
            {
                jCheckBox7.setSelected(true);
            }
            else
            {
                jCheckBox7.setSelected(false);
            }

            //SnmpVar 7 GE1 port id
            jTextField2.setText(bytesToRootID(vbs2[7].toBytes()).substring(0, 6));

            //SnmpVar 8 GE2 port rstp enabled
            int port2RSTP = ((SnmpInt) vbs2[8]).intValue();
            if (port2RSTP == 1)
            {
                jCheckBox2.setSelected(true);
            }
            else
            {
                jCheckBox2.setSelected(false);
            }
            // Re-derives GE2's dependent control states from the Enable box just set.
            setActionJCheckBox2();

            // SnmpVar 9 GE2 port priority	
            int portPriority2 = ((SnmpInt) vbs2[9]).intValue();
            jSpinner7.getModel().setValue(new Integer(portPriority2));

            // SnmpVar 10 GE2 admin path cost, 0 means default (SnmpVar 11)	
            int port2PathCost = ((SnmpInt) vbs2[10]).intValue();
			// The same rule as GE1: 0 means Default, and the operational cost from vbs2[11] fills
			// the spinner.
			if(port2PathCost == 0)
			{
				jCheckBox4.setSelected(true);
            	port2PathCost = ((SnmpInt) vbs2[11]).intValue();
            	jSpinner9.getModel().setValue(new Integer(port2PathCost));
			} 
			else
			{
				jCheckBox4.setSelected(false);
            	jSpinner9.getModel().setValue(new Integer(port2PathCost));
			}
            // Applies GE2's Default box to its spinner.
            setActionJCheckBox4();

            //SnmpVar 12 GE2 admin edge
            if (((SnmpInt) vbs2[12]).intValue() == 1)
            {
                jCheckBox6.setSelected(true);
            }
            else
            {
                jCheckBox6.setSelected(false);
            }

            //SnmpVar 13 GE2 point to point
            int operPointToPoint2 = ((SnmpInt) vbs2[13]).intValue();
            if (operPointToPoint2 == 0)
            {
                jComboBox3.setSelectedItem("Yes");
            }
            else if (operPointToPoint2 == 1)
            {
                jComboBox3.setSelectedItem("No");
            }
            else if (operPointToPoint2 == 2)
            {
                jComboBox3.setSelectedItem("Auto");
            }

            // SnmpVar 14 GE2 protocol migration	
            if (((SnmpInt) vbs2[14]).intValue() == 1)
            {
                jCheckBox8.setSelected(true);
            }
            else
            {
                jCheckBox8.setSelected(false);
            }

            //SnmpVar 15 GE2 port id
            jTextField3.setText(bytesToRootID(vbs2[15].toBytes()).substring(0, 6));

        }
        catch (Exception e)
        {
            // Any cast or index failure ends the refresh here. Controls filled before the failure
            // keep their new values, and the two lines below still restore the buttons and cursor.
            e.printStackTrace();
        }

        setBtnState(true);
        setNormalCursor();
    }

    public void configure()
    {
        // The buttons stay disabled until the rules fail, the user cancels, or setResult receives
        // the outcome of the set.
        setBusyCursor();
        setBtnState(false);

        // Nineteen OIDs: the seven writable bridge values in queryOIDList1's order, without the
        // bridge ID, followed by seven port columns with ".1" for GE1 and then ".2" for GE2. The
        // operational path cost and port ID columns are never written, and values[i] must line up
        // with oids[i].
        String[] oids = {
            ".1.3.6.1.4.1.3646.1300.6.1.17.1.0",
            //rstp status
        ".1.3.6.1.2.1.17.2.16.0",
            //rstp  version
        ".1.3.6.1.2.1.17.2.2.0",
            //bridge priority
        ".1.3.6.1.2.1.17.2.12.0",
            //max age
        ".1.3.6.1.2.1.17.2.13.0",
            //hello time
        ".1.3.6.1.2.1.17.2.14.0",
            //forward delay
        ".1.3.6.1.2.1.17.2.17.0",
            //tx hold count
        ".1.3.6.1.2.1.17.2.15.1.4.1",
            //port1 rstp enabled
        ".1.3.6.1.2.1.17.2.15.1.2.1",
            //port1 priority
        ".1.3.6.1.2.1.17.2.19.1.6.1",
            //port1 admin path cost
        ".1.3.6.1.2.1.17.2.19.1.2.1",
            //port1 admin edge
         ".1.3.6.1.2.1.17.2.19.1.4.1",
            //port1 point to point
        ".1.3.6.1.2.1.17.2.19.1.1.1",
            //port1 protocol migration
        ".1.3.6.1.2.1.17.2.15.1.4.2",
            //port2 rstp enabled
        ".1.3.6.1.2.1.17.2.15.1.2.2",
            //port2 priority
        ".1.3.6.1.2.1.17.2.19.1.6.2",
            //port2 admin path cost
        ".1.3.6.1.2.1.17.2.19.1.2.2",
            //port2 admin edge
        ".1.3.6.1.2.1.17.2.19.1.4.2",
            //port2 point to point
        ".1.3.6.1.2.1.17.2.19.1.1.2"}; //port2 protocol migration

        int[] values = new int[oids.length];

        // rstp status 
        if (jRadioButton1.isSelected())
        {
            // Enable is sent as 1 and Disable as 2; run treats any value other than 1 as disabled.
            values[0] = 1;
        }
        else
        {
            values[0] = 2;
        }

        // rstp version             
        if (jComboBox1.getSelectedIndex() == 0)
        {
            // Index 0 (STP Compatible) sends version 0; index 1 (RSTP) sends 2.
            values[1] = 0;
        }
        else
        {
            values[1] = 2;
        }

        //bridge priority
        values[2] = ((Integer) (jSpinner1.getModel().getValue())).intValue();

        //MaxAge
        values[3] = ((Integer) (jSpinner2.getModel().getValue())).intValue() * 100;

        //HelloTime
        values[4] = ((Integer) (jSpinner3.getModel().getValue())).intValue() * 100;

        //ForwardDelay
        values[5] = ((Integer) (jSpinner4.getModel().getValue())).intValue() * 100;

        //TxHoldCount
        values[6] = ((Integer) (jSpinner5.getModel().getValue())).intValue();

        //Timer Check
        if (values[3] < 2 * (values[4] + 100))
        {
            // Both sides are in hundredths. Max Age 6 s with Hello Time 10 s gives 600 < 2 * (1000
            // + 100) = 2200, so the set is refused, and the buttons and cursor are restored before
            // returning.
            JOptionPane.showConfirmDialog(UIUtil.getFrame((Component) this), "Please follow the rule: \"Max Age\" >= 2 * (\"Hello Time\" + 1)!", "Invalid Value", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }
        // Forward Delay 15 s with Max Age 20 s gives 2 * (1500 - 100) = 2800 >= 2000, which
        // passes; Forward Delay 4 s gives 600 < 2000, which is refused. Both checks run before any
        // port value is read or anything is sent.
        if (2 * (values[5] - 100) < values[3])
        {
            JOptionPane.showConfirmDialog(UIUtil.getFrame((Component) this), "Please follow the rule: \"Max Age\" <= 2 * (\"ForwardDelay\" - 1)!", "Invalid Value", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
        }

        // port1 rstp Enable
        if (jCheckBox1.isSelected())
        {
           // Port enable uses 1 for ticked and 2 for cleared, the same encoding as edge and
           // protocol migration below.
           values[7] = 1;
        }
        else
        {
           values[7] = 2;
        }

        //port1 priority
        values[8] = ((Integer) (jSpinner6.getModel().getValue())).intValue();

        // keep admin path cost with default		
        if(jCheckBox3.isSelected())
			{values[9] = 0;}
		else
		{values[9] = ((Integer) (jSpinner8.getModel().getValue())).intValue();}

        //port1 admin edge
        if (jCheckBox5.isSelected())
        {
            // Edge 1 means ticked and 2 cleared; run ticks the box only for 1.
            values[10] = 1;
        }
        else
        {
            values[10] = 2;
        }

        //port1 point to point
        values[11] = jComboBox2.getSelectedIndex();

        //port1 protocol migration 
        if (jCheckBox7.isSelected())
        {
            // Protocol migration is sent as 1 only while the box is ticked.
            // jComboBox1_actionPerformed clears the box under STP Compatible, so that mode always
            // sends 2.
            values[12] = 1;
        }
        else
        {
            values[12] = 2;
        }

        // port2 rstp Enable
        if (jCheckBox2.isSelected())
        {
            // GE2's values fill positions 13 to 18, in the same order as GE1's positions 7 to 12.
            values[13] = 1;
        }
        else
        {
            values[13] = 2;
        }

        //port2 priority
        values[14] = ((Integer) (jSpinner7.getModel().getValue())).intValue();

        // keep admin path cost with default		
        if(jCheckBox4.isSelected())
			{values[15] = 0;}
		else
		{values[15] = ((Integer) (jSpinner9.getModel().getValue())).intValue();}

        //port2 admin edge
        if (jCheckBox6.isSelected())
        {
            values[16] = 1;
        }
        else
        {
            values[16] = 2;
        }

        //port2 point to point
        values[17] = jComboBox3.getSelectedIndex();

        //port2 protocol migration 
        if (jCheckBox8.isSelected())
        {
            values[18] = 1;
        }
        else
        {
            values[18] = 2;
        }

        // Asked only after both timer rules pass; answering No re-enables the buttons in the else
        // branch below.
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame((Component) this), "Are you sure to submit the data?", "Submit", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result == JOptionPane.YES_OPTION)
        {
            // Each integer is wrapped as an SnmpInt in the same position as its OID, so positions
            // 0 to 18 here pair one-to-one with oids.
            SnmpVar[] vbs =
            {new SnmpInt(values[0]),
            new SnmpInt(values[1]),
            new SnmpInt(values[2]),
            new SnmpInt(values[3]),
            new SnmpInt(values[4]),
            new SnmpInt(values[5]),
            new SnmpInt(values[6]),
            new SnmpInt(values[7]),
            new SnmpInt(values[8]),
            new SnmpInt(values[9]),
            new SnmpInt(values[10]),
            new SnmpInt(values[11]),
            new SnmpInt(values[12]),
            new SnmpInt(values[13]),
            new SnmpInt(values[14]),
            new SnmpInt(values[15]),
            new SnmpInt(values[16]),
            new SnmpInt(values[17]),
            new SnmpInt(values[18])
            };
            try
            {
                // The buttons stay disabled and the cursor busy after this call, until setResult
                // reports the outcome through the listener registered in jbInit.
                miniDslamUtil.setValues(oids, vbs, SNMPUtil.SET_MULTIPLE_VALUE, "RSTPSetting");
            }
            catch (Exception e)
            {
                // Only the cursor is restored here; nothing else is reset when setValues throws.
                setNormalCursor();
            }
        }
        else
        {
            setBtnState(true);
            setNormalCursor();
        }
    }

    /**
     * Called by the SNMP helper with the outcome of configure's set.
     */
    public void setResult(ConfigResultEvent cre)
    {
        // All three buttons come back on first, so each branch below starts from enabled buttons.
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(cre);
        if (!SNMPUtil.isConfigSuccess(result))
        {
            //time out
            if (SNMPUtil.isTimeOut(result))
            {
                SNMPUtil.showStatus(UIUtil.getFrame((Component) this), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
                // After a timeout Submit stays disabled until a refresh reaches setBtnState(true)
                // at the end of run.
                submitBtn.setEnabled(false);
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame((Component) this), result);
            }
            // Only failure restores the cursor here; on success the new query thread restores it
            // when it finishes.
            setNormalCursor();
        }
        else
        {
            // On success the screen is re-read from the device, so the controls show what it now
            // holds, including operational path costs for ports set to Default.
            startQueryThread();
        }
    }

    /**
     * First sets every settings control to flag. When flag is true, it then narrows per port: a
     * port whose Enable box is clear has its other controls disabled, and an enabled port's
     * path-cost spinner is enabled only while its Default box is clear. Radio buttons, text fields
     * and action buttons are never changed. Example: flag true with GE1 enabled and Default ticked
     * leaves jSpinner8 disabled.
     */
    public void setScreenComponetStatus(boolean flag)
    {
        jCheckBox1.setEnabled(flag);
        jCheckBox2.setEnabled(flag);
        jCheckBox3.setEnabled(flag);
        jCheckBox4.setEnabled(flag);
        jCheckBox5.setEnabled(flag);
        jCheckBox6.setEnabled(flag);
        jCheckBox7.setEnabled(flag);
        jCheckBox8.setEnabled(flag);

        jSpinner1.setEnabled(flag);
        jSpinner2.setEnabled(flag);
        jSpinner3.setEnabled(flag);
        jSpinner4.setEnabled(flag);
        jSpinner5.setEnabled(flag);
        jSpinner6.setEnabled(flag);
        jSpinner7.setEnabled(flag);
        jSpinner8.setEnabled(flag);
        jSpinner9.setEnabled(flag);

        jComboBox1.setEnabled(flag);
        jComboBox2.setEnabled(flag);
        jComboBox3.setEnabled(flag);

        // Only applies when enabling; with flag false everything above is already disabled.
        if (flag && !jCheckBox1.isSelected())
        {
            jCheckBox3.setEnabled(false);
            jCheckBox5.setEnabled(false);
            jCheckBox7.setEnabled(false);

            jSpinner6.setEnabled(false);
            jSpinner8.setEnabled(false);
            jComboBox2.setEnabled(false);
        }

        if (flag && !jCheckBox2.isSelected())
        {
            jCheckBox4.setEnabled(false);
            jCheckBox6.setEnabled(false);
            jCheckBox8.setEnabled(false);

            jSpinner7.setEnabled(false);
            jSpinner9.setEnabled(false);
            jComboBox3.setEnabled(false);
        }

        // jSpinner8 was enabled by the blanket step above, and this overrides it so that a ticked
        // Default keeps it disabled.
        if (flag && jCheckBox1.isSelected())
        {
            jSpinner8.setEnabled(!jCheckBox3.isSelected());
        }

        if (flag && jCheckBox2.isSelected())
        {
            jSpinner9.setEnabled(!jCheckBox4.isSelected());
        }
    }

    /**
     * Acts on GE1 only while Enable is selected. GE1's controls follow its Enable box, protocol
     * migration stays off under STP Compatible (index 0), and the path-cost spinner then follows
     * the Default box. While Disable is selected, it only disables both ports' migration boxes.
     */
    public void setActionJCheckBox1()
    {
        if (jRadioButton1.isSelected())
        {
            boolean flag = jCheckBox1.isSelected();

            jCheckBox3.setEnabled(flag);
            jCheckBox5.setEnabled(flag);
            jCheckBox7.setEnabled(flag);
			// Applied after the box was enabled above, so STP Compatible overrides the port's
			// Enable state for the migration box.
			if(jComboBox1.getSelectedIndex()==0)
			{
				jCheckBox7.setEnabled(false);
			}
            jSpinner6.setEnabled(flag);
            jSpinner8.setEnabled(flag);
            jComboBox2.setEnabled(flag);

            // jSpinner8 was just set to flag; this narrows it so a ticked Default keeps it
            // disabled.
            if (jCheckBox1.isSelected())
            {
                jSpinner8.setEnabled(!jCheckBox3.isSelected());
            }
        }

        // Covers both migration boxes, GE2's included, while Disable is selected.
        if (jRadioButton2.isSelected())
        {
            jCheckBox7.setEnabled(false);
            jCheckBox8.setEnabled(false);
        }
    }

    /**
     * The GE2 counterpart of setActionJCheckBox1 for jCheckBox4, 6 and 8 and jSpinner7 and 9, with
     * no branch for Disable.
     */
    public void setActionJCheckBox2()
    {
        if (jRadioButton1.isSelected())
        {
            boolean flag = jCheckBox2.isSelected();
            jCheckBox4.setEnabled(flag);
            jCheckBox6.setEnabled(flag);
            jCheckBox8.setEnabled(flag);
			if(jComboBox1.getSelectedIndex()==0)
            {
				jCheckBox8.setEnabled(false);
            }
            jSpinner7.setEnabled(flag);
            jSpinner9.setEnabled(flag);
            jComboBox3.setEnabled(flag);

            if (jCheckBox2.isSelected())
            {
                jSpinner9.setEnabled(!jCheckBox4.isSelected());
            }
        }
    }

    /**
     * The spinner is enabled only when Default is clear, and only while both Enable and GE1's
     * Enable box are selected; in other states the other methods have already disabled it.
     */
    public void setActionJCheckBox3()
    {
        if (jRadioButton1.isSelected() && jCheckBox1.isSelected())
        {
            boolean flag = jCheckBox3.isSelected();
            jSpinner8.setEnabled(!flag);
        }
    }

    /**
     * The GE2 counterpart: jSpinner9 follows the inverse of jCheckBox4 only while Enable and GE2's
     * Enable box are selected.
     */
    public void setActionJCheckBox4()
    {
        if (jRadioButton1.isSelected() && jCheckBox2.isSelected())
        {
            boolean flag = jCheckBox4.isSelected();
            jSpinner9.setEnabled(!flag);
        }
    }

    // Event handle methods
    public void jRadioButton1_actionPerformed(ActionEvent e)
    {
        // Enabling applies the per-port narrowing in setScreenComponetStatus, so controls of a
        // disabled port stay greyed.
        setScreenComponetStatus(true);
    }

    public void jRadioButton2_actionPerformed(ActionEvent e)
    {
        // Disabling greys every settings control but still lets configure send the current values
        // with status 2.
        setScreenComponetStatus(false);
    }

    public void jCheckBox1_actionPerformed(ActionEvent e)
    {
        setActionJCheckBox1();
    }

    public void jCheckBox2_actionPerformed(ActionEvent e)
    {
        setActionJCheckBox2();
    }

    public void jCheckBox3_actionPerformed(ActionEvent e)
    {
        setActionJCheckBox3();
    }

    public void jCheckBox4_actionPerformed(ActionEvent e)
    {
        setActionJCheckBox4();
    }

    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        // Starts a new query thread, which disables the buttons for the length of the refresh.
        startQueryThread();
    }

    public void submitBtn_actionPerformed(ActionEvent e)
    {
        // Before configure runs, this table column is read in one multi-row query; the check below
        // reads elements [0][0] and [1][0] of the returned two-dimensional array, so it needs at
        // least two inner arrays.
        String[] oids = {".1.3.6.1.4.1.3646.1300.6.1.23.4.1.1"};
		Object result = miniDslamUtil.queryValues(oids,null ,  
					SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		
		// On failure, the error is shown and nothing is sent; configure is never reached.
		if (result == null || result instanceof SnmpNull)
		{
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
			{
				SNMPUtil.showStatus(UIUtil.getFrame((Component)this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);			
			}
			else
			{
				SNMPUtil.showStatus(UIUtil.getFrame((Component)this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);			
			}
			refreshBtn.setEnabled(true);
			setNormalCursor();
			return;	
		}
			
		SnmpVarBind[][] varBinds = (SnmpVarBind[][])result;				
			
        // Refuses when either value is "1" while Disable is not selected, the combination the
        // message calls exclusive. With Disable chosen, configure always proceeds.
        if((varBinds[0][0].getVariable().toString().equals("1") || varBinds[1][0].getVariable().toString().equals("1")
                )&&(!jRadioButton2.isSelected())){
            JOptionPane.showConfirmDialog(UIUtil.getFrame((Component)this), "'Subtending Trunk Port' and 'RSTP' are exclusive!", "Link Aggregation", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
        setNormalCursor();
			return;
        }    
		else
			{configure();}    
    }

    public void commitBtn_actionPerformed(ActionEvent e)
    {
        // Runs entirely on the event thread: the dialog is built over this panel's frame, given
        // the shared parameters, and then commit and destroy are called in that order.
        CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame((Component) this), applet);

        commitDialog.setParameterObject(po);
        commitDialog.commit();
        commitDialog.destroy();
    }

    void refreshBtn_keyReleased(KeyEvent e)
    {
        // Only Enter counts, and doClick is skipped while the button is disabled, so a key press
        // cannot start a second request during a refresh or set.
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (refreshBtn.isEnabled())
            {
                refreshBtn.doClick();
            }
        }
    }

    void submitBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            // The same Enter rule for Submit.
            if (submitBtn.isEnabled())
            {
                submitBtn.doClick();
            }
        }
    }

    void commitBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            // The same Enter rule for Commit.
            if (commitBtn.isEnabled())
            {
                commitBtn.doClick();
            }
        }
    }

    /**
     * STP Compatible (index 0) disables and clears both migration boxes, so configure then sends 2
     * for them. RSTP enables each box only if its port's Enable box is ticked; this handler does
     * not check the Enable and Disable radio buttons.
     */
    public void jComboBox1_actionPerformed(ActionEvent e)
    {
        if (jComboBox1.getSelectedIndex()==0)
        {
            jCheckBox7.setEnabled(false);
            jCheckBox8.setEnabled(false);
			jCheckBox7.setSelected(false);
            jCheckBox8.setSelected(false);
        }
        else
        {
            if (jCheckBox1.isSelected())
				{jCheckBox7.setEnabled(true);}
			else
				{jCheckBox7.setEnabled(false);}
			if (jCheckBox2.isSelected())
				{jCheckBox8.setEnabled(true);}
			else
				{jCheckBox8.setEnabled(false);}	
        }
    }
}
