/*
 * Provides a Swing panel for provisioning DSL ports in bulk. jButton3_actionPerformed gathers slot
 * range, board type, profiles, VPI/VCI and VLAN numbering, service type, MAC limits and filter
 * groups into a Properties object and hands it to a VCToVLANFastProvisionList shown in a modal
 * dialog. The profile combo boxes are filled by run on a background thread, which reads profile
 * tables over SNMP and turns each row's OID index into a name. Each Details button opens a modal
 * read-only dialog that its own query thread fills. setProperties must come before customInit,
 * which sets defaults, creates the dialogs and starts the first query; destroy undoes all of this.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLLineProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLPMThresholdProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;

/**
 * 此Screen主要是實做VC to VLAN Privosion功能
 */


public class VCToVLANFastProvision2_Screen extends JPanel implements CustomInterface, Runnable
{

  /**
   * Connection properties from setProperties. customInit reads its cardIndex entry and
   * jButton3_actionPerformed passes it to each new list screen, so it must be set before
   * customInit runs; until then it is null and the lookup would fail.
   */
  Properties props  = null;

  //SNMP相關
  ParameterObject po         = new ParameterObject();
  /**
   * SNMP helper created at the end of jbInit from the applet field. Every profile query in this
   * panel, in run and in each Details thread, goes through this one instance, and destroy releases
   * its resources last.
   */
  SNMPUtil       miniDslamUtil = null;

  /**
   * Host applet from the one-argument constructor, null when the no-argument constructor is used.
   * It is passed to the SNMP helper in jbInit and to every list screen that
   * jButton3_actionPerformed builds.
   */
  Applet    applet    = null;

  // line standard flags decoded by lineStandardDataAccess, highest bit first
  private boolean[] lineStandardBits = {false,false,false,false,false,false,false,false};

  //List Dialog
  JDialog listDialog        = null;
  /**
   * Detail dialogs, one per panel: 0 holds profilePanel0, 1 profilePanel1, 2 profilePanel2, 3 the
   * next-hop view jPanel9, 4 profilePanel4, 5 profilePanel5 and 6 profilePanel6. They stay null
   * until initDialogs runs in customInit; the close listeners set in jbInit read these fields only
   * when clicked, so they work although the dialogs are created later.
   */
  JDialog profileDlg0        = null;
  JDialog profileDlg1        = null;
  JDialog profileDlg4        = null;
  JDialog profileDlg5        = null;
  JDialog profileDlg2        = null;
  JDialog profileDlg3        = null;
  JDialog profileDlg6        = null;


  /**
   * Detail panels shown inside the profile dialogs. They are never added to this panel; jbInit
   * hides each OK button and relabels Cancel as Close, so here they only display values that the
   * Details threads read from the device.
   */
  XDSLLineProfile profilePanel4 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel5 = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
  XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

  /**
   * SHDSL detail panels, used by the Details buttons when the board type combo is at its second
   * entry.
   */
  SHDSLLineProfile profilePanel0 = new SHDSLLineProfile();
  SHDSLPMThresholdProfile profilePanel1 = new SHDSLPMThresholdProfile();

  /**
   * Top row: slot range, board type and RFC2684 mode, laid out across jPanel1 in one GridBag row.
   */
  JPanel jPanel1 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel3 = new JLabel();
  /**
   * jComboBox1 is the start slot and jComboBox2 the end slot. Both hold Card entries for slots 1
   * to 14 in order, so slot n sits at index n - 1, and the two handlers keep the start no later
   * than the end.
   */
  JComboBox jComboBox1 = new JComboBox();
  JComboBox jComboBox2 = new JComboBox();
  JLabel jLabel4 = new JLabel();
  /**
   * Board type: index 0 selects the ADSL queries and settings, index 1 the SHDSL ones. run,
   * jButton1_actionPerformed, jButton2_actionPerformed and jButton3_actionPerformed all branch on
   * this index, and its listener, added in customInit, starts a fresh run.
   */
  JComboBox jComboBox3 = new JComboBox();
  JLabel jLabel5 = new JLabel();
  /**
   * RFC2684 mode, bridged at index 0 and routed at index 1. Routed swaps the VLAN controls for the
   * next-hop panel, locks the service type and makes a next-hop name mandatory in a List request.
   */
  JComboBox jComboBox4 = new JComboBox();
  JPanel jPanel2 = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  TitledBorder titledBorder2;
  Border border3;
  TitledBorder titledBorder3;
  Border border4;
  TitledBorder titledBorder4;
  JPanel jPanel7 = new JPanel();
  Border border5;
  TitledBorder titledBorder5;

  JLabel jLabel6 = new JLabel();
  /**
   * Port admin state; stored as AdminState Enable or Disable, with Enable chosen by customInit.
   */
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();

  JLabel jLabel7 = new JLabel();
  /**
   * Line profile names; entry 0 is the literal none, which run keeps when it refills the box.
   * Selecting none disables the Details button and is sent as an empty profile name.
   */
  JComboBox jComboBox5 = new JComboBox();
  JButton jButton1 = new JButton();
  JLabel jLabel8 = new JLabel();
  /**
   * PM threshold profile names, with the same none entry at index 0 kept across refills and sent
   * as an empty name.
   */
  JComboBox jComboBox6 = new JComboBox();
  JButton jButton2 = new JButton();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  /**
   * PVC numbering spinners: start and increment for VPI (1 and 2) and VCI (3 and 4), VLAN ID start
   * and increment (5 and 6) and PVCs per port (7). jButton3_actionPerformed copies each value as
   * text into the request.
   */
  NumberJSpinner jSpinner1 = new NumberJSpinner(0,0,255,1,"VPI");
  NumberJSpinner jSpinner2 = new NumberJSpinner(0,0,128,1,"VPIIncrement");
  NumberJSpinner jSpinner3 = new NumberJSpinner(32,32,65535,1,"VCI");
  NumberJSpinner jSpinner4 = new NumberJSpinner(1,0,32752,1,"VCIIncrement");
  NumberJSpinner jSpinner5 = new NumberJSpinner(1,1,4094,1,"VLAN ID");
  NumberJSpinner jSpinner6 = new NumberJSpinner(1,0,2047,1,"VLANIDIncrement");
  NumberJSpinner jSpinner7 = new NumberJSpinner(1,1,8,1,"");
  /**
   * 802.1P user priority, sent as UserPriority.
   */
  NumberJSpinner jSpinner9 = new NumberJSpinner(0,0,7,1,"");
  /**
   * MAC count choices. The selected text is parsed as an int in jButton3_actionPerformed and must
   * be at least the number of addresses the chosen service type needs.
   */
  JComboBox macCountCB = new JComboBox();

  /**
   * Continuous VLAN ID flag, stored in the request as a Boolean under VLANCountinuous rather than
   * as text.
   */
  JCheckBox jCheckBox1 = new JCheckBox();
  JLabel jLabel18 = new JLabel();
  JLabel jLabel19 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JPanel jPanel8 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * List button: builds the provisioning request and opens the list dialog; Enter on it clicks it
   * too.
   */
  JButton jButton3 = new JButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();

  JLabel jLabel2 = new JLabel();
  /**
   * IP traffic profile names. Unlike the line and PM boxes it has no none entry and run empties it
   * completely, so when no profile was loaded a List request is refused with an error.
   */
  JComboBox jComboBox7 = new JComboBox();
  JButton jButton4 = new JButton();
  JLabel jLabel16 = new JLabel();
  /**
   * Next-hop names; a selection is required only in routed mode.
   */
  JComboBox jComboBox8 = new JComboBox();
  JButton jButton5 = new JButton();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  /**
   * Next-hop detail view: four read-only fields and a Close button. It lives in profileDlg3 rather
   * than in this panel, and jButton6 hides whatever window holds it.
   */
  JPanel jPanel9 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel10 = new JPanel();
  JPanel jPanel11 = new JPanel();
  JButton jButton6 = new JButton();

  Border border6;
  Border border7;
  TitledBorder titledBorder6;

  GridBagLayout gridBagLayout9 = new GridBagLayout();
  JLabel jLabel17 = new JLabel();
  JLabel jLabel20 = new JLabel();
  JLabel jLabel21 = new JLabel();
  JLabel jLabel22 = new JLabel();
  /**
   * Read-only next-hop details filled by the jButton5 thread. By grid row they show name, next-hop
   * address, VLAN ID and MAC address.
   */
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField4 = new JTextField();
  GridLayout gridLayout1 = new GridLayout();



  /**
   * Service type section; its fields are enabled or disabled by jComboBox9_actionPerformed.
   */
  JPanel jPanel12 = new JPanel();


  Border border8 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border9= new TitledBorder(border8, "Service Type");
  JLabel jLabel23 = new JLabel();
  JLabel jLabel24 = new JLabel();
  /**
   * Service type. Its item index drives the enable rules, the IP count check and the stored
   * ServiceType, which is the index plus one.
   */
  JComboBox jComboBox9 = new JComboBox();
  /**
   * DHCP IP limit, used only by the DHCP service types at indices 1 and 2.
   */
  NumberJSpinner jSpinner8 = new NumberJSpinner(1,1,64,1,"IP Count");
  JLabel jLabel25 = new JLabel();

  CustomIPAddressField ipAddressField2 = new CustomIPAddressField();

  JLabel jLabel26 = new JLabel();
  /**
   * Traffic policing profile names, ADSL only; entry 0 is none and disables its Details button.
   */
  JComboBox jComboBox10 = new JComboBox();
  JButton jButton7 = new JButton();
  JLabel jLabel27 = new JLabel();
  JRadioButton jRadioButton3 = new JRadioButton();
  JRadioButton jRadioButton4 = new JRadioButton();
  ButtonGroup buttonGroup3 = new ButtonGroup();

  GridBagLayout gridBagLayout4 = new GridBagLayout();
  /**
   * Next-hop section, shown only in routed mode.
   */
  JPanel jPanel13 = new JPanel();
  Border border10 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border11 = new TitledBorder(border10, "Next-hop");
  GridBagLayout gridBagLayout10 = new GridBagLayout();
  JLabel jLabel28 = new JLabel();
  /**
   * Non-aged setting: Enable is stored as 2 and Disable as 1; customInit selects Enable.
   */
  JRadioButton jRadioButton5 = new JRadioButton();
  JRadioButton jRadioButton6 = new JRadioButton();
  ButtonGroup buttonGroup4 = new ButtonGroup();
  GridBagLayout gridBagLayout7 = new GridBagLayout();
  GridBagLayout gridBagLayout6 = new GridBagLayout();
  GridBagLayout gridBagLayout8 = new GridBagLayout();


  /**
   * Packet filter groups section, shown by run only for ADSL boards.
   */
  JPanel jPanel14 = new JPanel();
  Border border12 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border13 = new TitledBorder(border12, "Packet Filter Groups");
  JLabel jLabel29 = new JLabel();
  JLabel jLabel30 = new JLabel();
  /**
   * Each group box contributes one bit to the upstream or downstream group mask sent with ADSL
   * requests.
   */
  JCheckBox usg1CheckBox = new JCheckBox();
  JCheckBox usg2CheckBox = new JCheckBox();
  JCheckBox usg3CheckBox = new JCheckBox();
  JCheckBox dsg1CheckBox = new JCheckBox();
  JCheckBox dsg2CheckBox = new JCheckBox();
  JCheckBox dsg3CheckBox = new JCheckBox();
  JCheckBox dsg4CheckBox = new JCheckBox();
  GridBagLayout gridBagLayout11 = new GridBagLayout();
  /**
   * IP address increment per port, default 256, used only by the static service types and reset to
   * 256 when another type is chosen.
   */
  NumberJSpinner numberJSpinner1 = new NumberJSpinner(256,1,256,1, "IPIncrement");
  /**
   * Static IP limit, which is also the address count checked against the MAC count for the static
   * types.
   */
  NumberJSpinner numberJSpinner2 = new NumberJSpinner(1,1,64,1,"StaticIPLimit");
  JLabel jLabel31 = new JLabel();
  JLabel jLabel32 = new JLabel();
  /**
   * The profile query thread started by customInit; destroy interrupts it. Threads started later
   * by board type changes are not stored here.
   */
  Thread profileNameQueryThread;
  /**
   * run holds this lock for its whole body, so queries started by successive board type changes
   * fill the combo boxes one after another rather than interleaved.
   */
  private final Object profileQueryLock = new Object();
  /**
   * The current list screen. Each List request destroys it before building a new one, and destroy
   * does the same, so at most one exists at a time.
   */
  VCToVLANFastProvisionList screen;


  JLabel jLabel33 = new JLabel();
  JRadioButton jRadioButton7 = new JRadioButton();
  JRadioButton jRadioButton8 = new JRadioButton();
  ButtonGroup buttonGroup5 = new ButtonGroup();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  JLabel jLabel34 = new JLabel();
  /**
   * Client limit, used only by the Transparent service type at index 5.
   */
  NumberJSpinner jSpinner10 = new NumberJSpinner(1,1,64,1,"Client Limit");
  GridBagLayout gridBagLayout3 = new GridBagLayout();



  /**
   * Builds the panel without an applet. A failure in jbInit is printed, not thrown, and leaves the
   * panel partly built.
   */
  public VCToVLANFastProvision2_Screen()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * 建構子
   * @param applet Applet
   */
  public VCToVLANFastProvision2_Screen(Applet applet)
  {
    // Stored before jbInit runs, because jbInit builds the SNMP helper from this field.
    this.applet = applet;
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Standalone test entry that shows a new panel in an 800 by 600 frame. Neither setProperties nor
   * customInit is called, so no query runs and the combo boxes keep only the entries jbInit adds.
   */
  public static void main(String[] args)
  {
    VCToVLANFastProvision2_Screen s = new VCToVLANFastProvision2_Screen();

    JFrame f = new JFrame();
    f.setIconImage(UIUtil.getFrameIcon());
    f.setTitle("VC to VLAN Fast Provision Test");
    f.setSize(800,600);
    f.getContentPane().add(s);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    UIUtil.centerWindow(f);

    // Test setup of the SNMP helper, done before the frame is shown.
    SNMPUtil.initForTest(s);


    f.setVisible(true);

    f.show();
  }

  /**
   * Builds the whole panel: borders, labels, sizes, listeners, fixed combo entries and the GridBag
   * layout of every section, then the SNMP helper and fonts. It adds no listeners to the slot or
   * board type combos; customInit adds those after choosing the initial selections.
   */
  void jbInit() throws Exception {

    // The wireless label and buttons start hidden.
    jLabel27.setVisible(false);
    jRadioButton3.setVisible(false);
    jRadioButton4.setVisible(false);

    border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1,"Port Setting");
    border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder2 = new TitledBorder(border2,"Channel Setting");
    border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"IP Traffic Profile");
    border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder4 = new TitledBorder(border4,"802.1P");
    border5 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"MAC Control");


    border6 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    border7 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder6 = new TitledBorder(border7,"Next-hop Information");

    // The panel stacks three rows: jPanel1 with slot and type, jPanel2 with the setting sections,
    // and jPanel8 with the List button.
    this.setLayout(gridBagLayout1);
    jLabel1.setText("Slot:  ");
    jLabel3.setText("To");
    jLabel4.setText("Type: ");
    jLabel5.setText("RFC2684 Mode: ");

    jComboBox1.setMaximumSize(new Dimension(70, 22));
    jComboBox1.setMinimumSize(new Dimension(70, 22));
    jComboBox1.setPreferredSize(new Dimension(70, 22));


    jComboBox2.setMaximumSize(new Dimension(70, 22));
    jComboBox2.setMinimumSize(new Dimension(70, 22));
    jComboBox2.setPreferredSize(new Dimension(70, 22));
    jComboBox2.setPopupVisible(false);
    jPanel1.setLayout(gridBagLayout2);
    jComboBox3.setMaximumSize(new Dimension(120, 22));
    jComboBox3.setMinimumSize(new Dimension(120, 22));
    jComboBox3.setPreferredSize(new Dimension(120, 22));
    jComboBox4.setMaximumSize(new Dimension(100, 22));
    jComboBox4.setMinimumSize(new Dimension(100, 22));
    jComboBox4.setPreferredSize(new Dimension(100, 22));
    jComboBox4.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox4_actionAdapter(this));
    jPanel2.setLayout(gridLayout1);
    jPanel3.setBorder(titledBorder1);
    jPanel3.setLayout(gridBagLayout4);
    jPanel4.setBorder(titledBorder2);
    jPanel4.setLayout(gridBagLayout5);
    jPanel5.setBorder(titledBorder3);
    jPanel5.setLayout(gridBagLayout6);

    jPanel6.setBorder(titledBorder4);
    jPanel6.setLayout(gridBagLayout8);

    jPanel7.setBorder(titledBorder5);
    jPanel7.setLayout(gridBagLayout7);

    jLabel6.setToolTipText("");
    jLabel6.setText("Admin State: ");
    jRadioButton1.setText("Enable");
    jRadioButton2.setText("Disable");
    jLabel7.setText("Line Profile: ");
    jComboBox5.setMaximumSize(new Dimension(100, 22));
    jComboBox5.setMinimumSize(new Dimension(100, 22));
    jComboBox5.setPreferredSize(new Dimension(100, 22));
    jComboBox5.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox5_actionAdapter(this));

    jButton1.setMaximumSize(new Dimension(75, 22));
    jButton1.setMinimumSize(new Dimension(75, 22));
    jButton1.setPreferredSize(new Dimension(75, 22));
    jButton1.setText("Details");
    // Each Details button gets a key listener besides its action listener; the key handlers click
    // the button on Enter only while it is enabled.
    jButton1.addKeyListener(new VCToVLANFastProvision2_Screen_jButton1_keyAdapter(this));
    jButton1.addActionListener(new VCToVLANFastProvision2_Screen_jButton1_actionAdapter(this));
    jLabel8.setText("PM Threshold:  ");
    jButton2.setMaximumSize(new Dimension(75, 22));
    jButton2.setMinimumSize(new Dimension(75, 22));
    jButton2.setPreferredSize(new Dimension(75, 22));
    jButton2.setMnemonic('0');
    jButton2.setText("Details");
    jButton2.addKeyListener(new VCToVLANFastProvision2_Screen_jButton2_keyAdapter(this));
    jButton2.addActionListener(new VCToVLANFastProvision2_Screen_jButton2_actionAdapter(this));
    jComboBox6.setMaximumSize(new Dimension(100, 22));
    jComboBox6.setMinimumSize(new Dimension(100, 22));
    jComboBox6.setPreferredSize(new Dimension(100, 22));
    jComboBox6.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox6_actionAdapter(this));

    jLabel9.setText("Start");
    jLabel10.setText("Increment");
    jLabel11.setText("VPI: ");
    jLabel12.setRequestFocusEnabled(true);
    jLabel12.setText("VCI: ");
    jLabel13.setText("VLAN ID: ");
    jLabel14.setText("PVC / Port: ");
    jLabel15.setText("Continuous VLAN ID: ");
    jSpinner1.setMaximumSize(new Dimension(100, 22));
    jSpinner1.setMinimumSize(new Dimension(100, 22));
    jSpinner1.setPreferredSize(new Dimension(100, 22));
    jSpinner2.setMaximumSize(new Dimension(100, 22));
    jSpinner2.setMinimumSize(new Dimension(100, 22));
    jSpinner2.setPreferredSize(new Dimension(100, 22));
    jSpinner4.setMaximumSize(new Dimension(100, 22));
    jSpinner4.setMinimumSize(new Dimension(100, 22));
    jSpinner4.setPreferredSize(new Dimension(100, 22));
    jSpinner3.setMaximumSize(new Dimension(100, 22));
    jSpinner3.setMinimumSize(new Dimension(100, 22));
    jSpinner3.setPreferredSize(new Dimension(100, 22));
    jSpinner5.setMaximumSize(new Dimension(100, 22));
    jSpinner5.setMinimumSize(new Dimension(100, 22));
    jSpinner5.setPreferredSize(new Dimension(100, 22));
    jSpinner6.setMaximumSize(new Dimension(100, 22));
    jSpinner6.setMinimumSize(new Dimension(100, 22));
    jSpinner6.setPreferredSize(new Dimension(100, 22));
    jSpinner7.setMaximumSize(new Dimension(100, 22));
    jSpinner7.setMinimumSize(new Dimension(100, 22));
    jSpinner7.setPreferredSize(new Dimension(100, 22));

    jCheckBox1.setText("");
    jLabel18.setText("User Priority: ");
    jLabel19.setText("MAC Count: ");
    jSpinner9.setMaximumSize(new Dimension(100, 22));
    jSpinner9.setMinimumSize(new Dimension(100, 22));
    jSpinner9.setPreferredSize(new Dimension(100, 22));

    macCountCB.setMaximumSize(new Dimension(100, 22));
    macCountCB.setMinimumSize(new Dimension(100, 22));
    macCountCB.setPreferredSize(new Dimension(100, 22));
    // i is reused below by the slot loop.
    int i = 0;
    // MAC count choices run 1 through 16 and then 32 to 64 in steps of 8, 21 entries in all; all
    // are numeric, so the parse in jButton3_actionPerformed always succeeds.
    for(i = 1; i <= 16; i++)
      macCountCB.addItem(i+"");
    macCountCB.addItem("32");
    macCountCB.addItem("40");
    macCountCB.addItem("48");
    macCountCB.addItem("56");
    macCountCB.addItem("64");


    jPanel8.setLayout(flowLayout1);
    jButton3.setMaximumSize(new Dimension(80, 25));
    jButton3.setMinimumSize(new Dimension(80, 25));
    jButton3.setPreferredSize(new Dimension(80, 25));
    jButton3.setText("List");
    jButton3.addKeyListener(new VCToVLANFastProvision2_Screen_jButton3_keyAdapter(this));
    jButton3.addActionListener(new VCToVLANFastProvision2_Screen_jButton3_actionAdapter(this));
    jPanel8.setBorder(BorderFactory.createEtchedBorder());
    jLabel2.setText("IP Traffic Profile:  ");


    jComboBox7.setMinimumSize(new Dimension(100, 22));
    jComboBox7.setPreferredSize(new Dimension(100, 22));
    jComboBox7.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox7_actionAdapter(this));

    jButton4.setMaximumSize(new Dimension(75, 22));
    jButton4.setMinimumSize(new Dimension(75, 22));
    jButton4.setPreferredSize(new Dimension(75, 22));
    jButton4.setText("Details");
    jButton4.addKeyListener(new VCToVLANFastProvision2_Screen_jButton4_keyAdapter(this));
    jButton4.addActionListener(new VCToVLANFastProvision2_Screen_jButton4_actionAdapter(this));
    jLabel16.setText("Next-hop Name: ");
    jButton5.setMaximumSize(new Dimension(75, 22));
    jButton5.setMinimumSize(new Dimension(75, 22));
    jButton5.setPreferredSize(new Dimension(75, 22));
    jButton5.setText("Details");
    jButton5.addKeyListener(new VCToVLANFastProvision2_Screen_jButton5_keyAdapter(this));
    jButton5.addActionListener(new VCToVLANFastProvision2_Screen_jButton5_actionAdapter(this));

    jComboBox8.setMinimumSize(new Dimension(100, 22));
    jComboBox8.setPreferredSize(new Dimension(100, 22));
    jComboBox8.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox8_actionAdapter(this));

    jPanel9.setLayout(borderLayout1);
    jButton6.setText("Close");
    jButton6.addKeyListener(new VCToVLANFastProvision2_Screen_jButton6_keyAdapter(this));
    jButton6.addActionListener(new VCToVLANFastProvision2_Screen_jButton6_actionAdapter(this));
    jPanel11.setBorder(border6);
    jPanel10.setBorder(titledBorder6);
    jPanel10.setLayout(gridBagLayout9);
    jLabel17.setText("MAC Address: ");
    jLabel20.setText("VLAN ID: ");
    jLabel21.setText("Next-hop Address: : ");
    jLabel22.setText("Name: ");
    jTextField1.setEditable(false);
    jTextField1.setText("");
    jTextField2.setEditable(false);
    jTextField2.setText("");
    jTextField3.setEditable(false);
    jTextField3.setText("");
    jTextField4.setEditable(false);
    jTextField4.setText("");
    gridLayout1.setColumns(2);
    gridLayout1.setRows(4);
    jPanel12.setBorder(border9);
    jPanel12.setLayout(gridBagLayout3);
    jLabel23.setText("Service Type: ");
    jLabel24.setText("DHCP IP Limit:");


    // Item order fixes the indices used everywhere: 0 PPPoE, 1 DHCP, 2 PPPoE + DHCP, 3 Static IP,
    // 4 PPPoE + Static IP, 5 Transparent.
    jComboBox9.addItem("PPPoE");
    jComboBox9.addItem("DHCP");
    jComboBox9.addItem("PPPoE + DHCP");
    jComboBox9.addItem("Static IP");
    jComboBox9.addItem("PPPoE + Static IP");
    jComboBox9.addItem("Transparent");

    jComboBox9.setMinimumSize(new Dimension(100, 22));
    jComboBox9.setPreferredSize(new Dimension(100, 22));
    jComboBox9.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox9_actionAdapter(this));
    jSpinner8.setMinimumSize(new Dimension(100, 22));
    jSpinner8.setPreferredSize(new Dimension(100, 22));
    jLabel25.setRequestFocusEnabled(true);
    jLabel25.setText("Static IP's Base Address: ");
    ipAddressField2.setMinimumSize(new Dimension(100, 22));
    ipAddressField2.setPreferredSize(new Dimension(100, 22));
    ipAddressField2.addActionListener(new VCToVLANFastProvision2_Screen_ipAddressField2_actionAdapter(this));
    jLabel26.setText("Traffic Policing: ");

    // Traffic policing Details starts disabled until a profile other than none is selected.
    jButton7.setEnabled(false);
    jButton7.setMaximumSize(new Dimension(75, 22));
    jButton7.setMinimumSize(new Dimension(75, 22));
    jButton7.setPreferredSize(new Dimension(75, 22));
    jButton7.setText("Details");
    jButton7.addKeyListener(new VCToVLANFastProvision2_Screen_jButton7_keyAdapter(this));
    jButton7.addActionListener(new VCToVLANFastProvision2_Screen_jButton7_actionAdapter(this));

    jComboBox10.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox10_actionAdapter(this));

    jLabel27.setText("Wireless Function: ");
    jRadioButton3.setText("On");
    jRadioButton4.setText("Off");

   jPanel13.setBorder(border11);
   jPanel13.setLayout(gridBagLayout10);

   jLabel28.setText("Non-aged:");
   jRadioButton5.setText("Enable");
   jRadioButton6.setText("Disable");

   jPanel14.setBorder(border13);
   jPanel14.setLayout(gridBagLayout11);
   jLabel29.setText("Upstream:");
   jLabel30.setText("Downstream:");
   usg1CheckBox.setText("Group1");
   usg2CheckBox.setText("Group2");
   usg3CheckBox.setText("Group3");
   dsg1CheckBox.setText("Group1");
   dsg2CheckBox.setText("Group2");
   dsg3CheckBox.setText("Group3");
   dsg4CheckBox.setText("Group4");
   jLabel31.setText("Static IP's Limit:");
   jLabel32.setText("IP Address Increment / Port:");
   jComboBox9.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox9_actionAdapter(this));

    jLabel33.setToolTipText("");
    jLabel33.setText("Admin State: ");
    jRadioButton7.setText("Enable");
    jRadioButton8.setText("Disable");

    jLabel34.setText("Client Limit:");
    // Slot range, board type and mode are placed left to right in one row; only the board type and
    // mode combos take extra width.
    this.add(jPanel1, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));
    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));

    jPanel1.add(jComboBox1, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
    jPanel1.add(jLabel3, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(jComboBox2, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
    jPanel1.add(jLabel4, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 0), 0, 0));

    jPanel1.add(jComboBox3, new GridBagConstraints(6, 0, 1, 1, 1.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));

    jPanel1.add(jLabel5, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 0), 0, 0));
    jPanel1.add(jComboBox4, new GridBagConstraints(8, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 74), 0, 0));
    // jPanel2 uses a grid of 4 rows and 2 columns, so the eight sections added later fill it row
    // by row: port, channel, IP traffic, 802.1P, MAC control, service type, next-hop and packet
    // filter groups.
    this.add(jPanel2, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel8, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel8.add(jButton3, null);

    // Details buttons start disabled; the combo handlers enable them once a real profile is
    // selected.
    jButton1.setEnabled(false);
    jButton2.setEnabled(false);
    jButton4.setEnabled(false);
    jButton5.setEnabled(false);

    // Detail panels are view-only here: OK is hidden and Cancel reads Close.
    profilePanel0.cancelBtn.setText("Close");
    profilePanel0.okBtn.setVisible(false);
    profilePanel1.cancelBtn.setText("Close");
    profilePanel1.okBtn.setVisible(false);
    profilePanel4.cancelBtn.setText("Close");
    profilePanel4.okBtn.setVisible(false);
    profilePanel5.cancelBtn.setText("Close");
    profilePanel5.okBtn.setVisible(false);
    profilePanel6.cancelBtn.setText("Close");
    profilePanel6.okBtn.setVisible(false);
    profilePanel2.cancelBtn.setText("Close");
    profilePanel2.okBtn.setVisible(false);


    // OK and Close only hide the dialog, never dispose it, so the same dialog and panel are reused
    // on the next Details click.
    profilePanel4.cancelBtn.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        profileDlg4.setVisible(false);
      }
    });

    profilePanel4.okBtn.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        profileDlg4.setVisible(false);
      }
    });


    profilePanel0.cancelBtn.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        profileDlg0.setVisible(false);
      }
    });

    profilePanel0.okBtn.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        profileDlg0.setVisible(false);
      }
    });

    profilePanel1.cancelBtn.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        profileDlg1.setVisible(false);
      }
    });

    profilePanel1.okBtn.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        profileDlg1.setVisible(false);
      }
    });


    profilePanel5.cancelBtn.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        profileDlg5.setVisible(false);
      }
    });

    profilePanel5.okBtn.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        profileDlg5.setVisible(false);
      }
    });


    profilePanel6.cancelBtn.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        profileDlg6.setVisible(false);
      }
    });

    profilePanel6.okBtn.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        profileDlg6.setVisible(false);
      }
    });


    profilePanel2.cancelBtn.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        profileDlg2.setVisible(false);
      }
    });

    profilePanel2.okBtn.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        profileDlg2.setVisible(false);
      }
    });

    // VPI and VCI increments may not both be zero
    jSpinner2.addChangeListener(new ChangeListener()
   {
       // Setting the other spinner to 1 fires its own listener, which then sees a nonzero pair and
       // changes nothing, so the two listeners cannot loop.
       public void stateChanged(ChangeEvent e) {
         if(((Integer)jSpinner2.getValue()).intValue() == 0 && ((Integer)jSpinner4.getValue()).intValue() == 0)
         {
           jSpinner4.setValue(new Integer(1));
         }
       }
     });

   jSpinner4.addChangeListener(new ChangeListener()
   {
       public void stateChanged(ChangeEvent e)
       {
         if(((Integer)jSpinner4.getValue()).intValue() == 0 && ((Integer)jSpinner2.getValue()).intValue() == 0)
         {
           jSpinner2.setValue(new Integer(1));
         }
       }
     });


    // Slot n sits at index n - 1 in both combos; customInit relies on this when it maps cardIndex
    // to a selection.
    for(i = 1; i <= 14; i++)
    {
      jComboBox1.addItem(new Card(i));
      jComboBox2.addItem(new Card(i));
    }
    // This order fixes board type index 0 as ADSL and 1 as SHDSL.
    jComboBox3.addItem("ADSLx48 Board");
    jComboBox3.addItem("SHDSLx48 Board");

    jComboBox4.addItem("bridged");
    jComboBox4.addItem("routed");

    // Each of these boxes starts with none at index 0; run keeps that entry when it refills them.
    jComboBox5.addItem("none");
    jComboBox6.addItem("none");
    jComboBox10.addItem("none");
    buttonGroup1.add(jRadioButton2);
    buttonGroup1.add(jRadioButton1);


    // The next-hop view is built here but shown only through profileDlg3, which initDialogs
    // creates.
    jPanel9.add(jPanel10,BorderLayout.CENTER);



    // Labels go in column 0 and read-only fields in column 1, in rows Name, Next-hop Address, VLAN
    // ID and MAC Address; the grid rows, not the add order, decide placement.
    jPanel10.add(jLabel21, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
    jPanel10.add(jLabel22, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
    jPanel10.add(jLabel20, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
    jPanel10.add(jLabel17, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
    jPanel10.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 20, 20), 0, 0));
    jPanel10.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 20, 20), 0, 0));
    jPanel10.add(jTextField3, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 20, 20), 0, 0));
    jPanel10.add(jTextField4, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 20, 20), 0, 0));
    jPanel9.add(jPanel11, BorderLayout.SOUTH);
    jPanel11.add(jButton6, null);





    // Add order decides each section's cell in the 4 by 2 grid.
    jPanel2.add(jPanel3, null);
    jPanel2.add(jPanel4, null);
    jPanel2.add(jPanel5, null);
    jPanel2.add(jPanel6, null);
    jPanel2.add(jPanel7,null);
    jPanel2.add(jPanel12);
    jPanel2.add(jPanel13);
    jPanel2.add(jPanel14);

    jSpinner8.setValue(new Integer("1"));
    jSpinner10.setValue(new Integer("1"));
    ipAddressField2.setText("0.0.0.0");





    buttonGroup3.add(jRadioButton3);
    // Port settings: admin state in row 0, the hidden wireless row 1, then line profile, PM
    // threshold and traffic policing rows, each with a combo in column 1 and a Details button in
    // column 2.
    jPanel3.add(jComboBox5, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 13, 0, 12), -36, 0));
    jPanel3.add(jButton1, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 38), 0, 0));
    jPanel3.add(jComboBox6, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 13, 0, 12), -36, 0));
    jPanel3.add(jButton2, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
          , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 38), 0, 0));
    jPanel3.add(jComboBox10, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 13, 7, 12), 35, -2));
    jPanel3.add(jLabel7, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 37), 0, 0));
    jPanel3.add(jLabel8, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 20), 0, 0));

    jPanel3.add(jLabel26, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 7, 19), 0, 0));
    jPanel3.add(jButton7, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 7, 38), 0, 0));
    jPanel3.add(jLabel27, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    jPanel3.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 33), 0, 0));


    jPanel3.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0

            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 13, 0, 0), 11, 0));
    jPanel3.add(jRadioButton3,  new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 13, 0, 35), 0, 0));
    jPanel3.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 44), 0, 0));
    jPanel3.add(jRadioButton4, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 72), 0, 0));
    buttonGroup3.add(jRadioButton4);

    jPanel13.add(jButton5, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
          , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(46, 10, 51, 5), 0, 0));
    jPanel13.add(jLabel16, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
          , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(46, 11, 51, 0), 0, 0));
    buttonGroup4.add(jRadioButton5);
    jPanel7.add(jLabel19,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
          , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(31, 17, 0, 0), 0, 0));
    jPanel7.add(jLabel28, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
          , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 17, 23, 9), 0, 0));
    jPanel7.add(jRadioButton6,
                new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 16, 23, 39), 0, 0));
    buttonGroup4.add(jRadioButton6);
    jPanel13.add(jComboBox8, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
          , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(46, 7, 51, 0), 0, 0));

    jPanel7.add(macCountCB, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(31, 27, 0, 64), 25, 0));
    jPanel7.add(jRadioButton5, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
          , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 27, 23, 0), 0, 0));
    jPanel5.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
          , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(48, 13, 49, 0), 0, 0));
    jPanel5.add(jButton4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
          , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(48, 0, 49, 13), 0, 0));
    jPanel5.add(jComboBox7, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
          , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(48, 0, 49, 0), 0, 0));

    jPanel6.add(jLabel18, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(49, 20, 48, 0), 0, 0));
    jPanel6.add(jSpinner9, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(49, 48, 48, 59), 0, 0));
    jPanel14.add(usg2CheckBox, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 13, 0, 95), 0, 0));
    jPanel14.add(usg3CheckBox,  new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 26, 0, 0), 0, 0));
    jPanel14.add(dsg1CheckBox, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
          , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 26, 0, 0), 0, 0));
    jPanel14.add(dsg2CheckBox, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
          , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 13, 0, 95), 0, 0));
    jPanel14.add(dsg4CheckBox, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 13, 8, 95), 0, 0));
    jPanel14.add(usg1CheckBox, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 26, 0, 0), 0, 0));
    jPanel14.add(jLabel30, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(7, 20, 0, 0), 0, 0));
    jPanel14.add(dsg3CheckBox,  new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 26, 8, 0), 0, 0));
    jPanel14.add(jLabel29,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 16), 0, 0));


    // The SNMP helper is created after the layout, from whatever applet the constructor stored.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);

    // Fonts are applied to the detail panels and the next-hop view separately because they are not
    // children of this panel.
    UIUtil.setAllComponentFont(profilePanel0);
    UIUtil.setAllComponentFont(profilePanel1);
    UIUtil.setAllComponentFont(profilePanel4);
    UIUtil.setAllComponentFont(profilePanel5);
    UIUtil.setAllComponentFont(profilePanel6);
    UIUtil.setAllComponentFont(profilePanel2);
    UIUtil.setAllComponentFont(jPanel9);
    UIUtil.setAllComponentFont(this);

  buttonGroup5.add(jRadioButton7);
  buttonGroup5.add(jRadioButton8);
  // Channel settings: admin state in row 0, Start and Increment headers in row 1, then VPI, VCI,
  // VLAN ID, PVC per port and continuous VLAN in rows 2 to 6, with starts in columns 1 to 2 and
  // increments in column 3.
  jPanel4.add(jCheckBox1, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 14, 7, 40), 0, 0));
  jPanel4.add(jLabel11, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 17, 0, 94), 0, 0));
  jPanel4.add(jSpinner1,  new GridBagConstraints(1, 2, 2, 1, 1.0, 1
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  jPanel4.add(jSpinner2, new GridBagConstraints(3, 2, 1, 1, 1, 1
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 17), 0, 0));

  jPanel4.add(jSpinner4, new GridBagConstraints(3, 3, 1, 1, 1, 1
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 17), 0, 0));
  jPanel4.add(jSpinner3, new GridBagConstraints(1, 3, 2, 1, 1, 1
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  jPanel4.add(jLabel12, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 17, 0, 93), 0, 0));
  jPanel4.add(jLabel13, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 17, 0, 67), 0, 0));
  jPanel4.add(jLabel14, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 17, 0, 57), 0, 0));
  jPanel4.add(jLabel15, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 17, 7, 0), 0, 0));
  jPanel4.add(jSpinner5,  new GridBagConstraints(1, 4, 2, 1, 1, 1
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  jPanel4.add(jSpinner6,  new GridBagConstraints(3, 4, 1, 1, 1, 1
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 17), 0, 0));
  jPanel4.add(jSpinner7, new GridBagConstraints(1, 5, 2, 1, 1, 1
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  jPanel4.add(jLabel33, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(-4, 17, 0, 46), 0, 0));
  jPanel4.add(jRadioButton7, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(-4, 0, 0, 35), 0, 0));
  jPanel4.add(jRadioButton8, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(-4, 10, 0, 48), 0, 0));
  jPanel4.add(jLabel9, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  jPanel4.add(jLabel10, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 62), 0, 0));

  // Service type section rows: 0 type, 1 DHCP IP limit, 2 client limit, 3 static base address, 4
  // static IP limit, 5 address increment per port.
  jPanel12.add(jComboBox9, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0

        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 63, 0, 64), 40, -3));


  jPanel12.add(jLabel23, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 77), 0, 0));


  jPanel12.add(numberJSpinner1, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 63, 10, 64), 89, -1));
  jPanel12.add(numberJSpinner2, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 63, 0, 64), 100, -1));

  jPanel12.add(ipAddressField2, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
     , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 63, 0, 64), 41, -3));

  jPanel12.add(jSpinner10, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 63, 0, 64), 115, -1));
  jPanel12.add(jSpinner8, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
      , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 63, 0, 64), 40, -3));

  jPanel12.add(jLabel32, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 20, 10, 0), 0, 0));
  jPanel12.add(jLabel31, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 20, 0, 46), 20, 0));
  jPanel12.add(jLabel25, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 20, 0, 12), 0, 0));
  jPanel12.add(jLabel34, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 20, 0, 12), 75, 0));

  jPanel12.add(jLabel24, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 20, 0, 70), 0, 0));

  }

  /**
   * Creates the seven detail dialogs, each owned by the frame UIUtil.getFrame returns for this
   * panel and each modal, so setVisible(true) blocks the Details handler until Close hides it.
   * pack runs before setSize, so every dialog ends up 600 by 500 whatever its panel's preferred
   * size. customInit calls this once.
   */
  void initDialogs()
  {
    profileDlg4 = new JDialog(UIUtil.getFrame(this));
    profileDlg5 = new JDialog(UIUtil.getFrame(this));
    profileDlg6 = new JDialog(UIUtil.getFrame(this));
    profileDlg2 = new JDialog(UIUtil.getFrame(this));
    profileDlg3 = new JDialog(UIUtil.getFrame(this));
    profileDlg0 = new JDialog(UIUtil.getFrame(this));
    profileDlg1 = new JDialog(UIUtil.getFrame(this));

    profileDlg4.getContentPane().add(profilePanel4);
    profileDlg4.setModal(true);
    profileDlg4.pack();
    profileDlg4.setSize(600,500);

    profileDlg5.getContentPane().add(profilePanel5);
    profileDlg5.setModal(true);
    profileDlg5.pack();
    profileDlg5.setSize(600,500);

    profileDlg6.getContentPane().add(profilePanel6);
    profileDlg6.setModal(true);
    profileDlg6.pack();
    profileDlg6.setSize(600,500);

    profileDlg0.getContentPane().add(profilePanel0);
    profileDlg0.setModal(true);
    profileDlg0.pack();
    profileDlg0.setSize(600,500);

    profileDlg1.getContentPane().add(profilePanel1);
    profileDlg1.setModal(true);
    profileDlg1.pack();
    profileDlg1.setSize(600,500);

    profileDlg2.getContentPane().add(profilePanel2);
    profileDlg2.setModal(true);
    profileDlg2.pack();
    profileDlg2.setSize(600,500);

    // The next-hop view goes into profileDlg3; jButton6 later finds this dialog by walking up from
    // jPanel9.
    profileDlg3.getContentPane().add(jPanel9);
    profileDlg3.setModal(true);
    profileDlg3.pack();
    profileDlg3.setSize(600,500);

  }

  /**
   * Applies the setup initDialogs uses to one dialog and panel: add, modal, pack, then a fixed 600
   * by 500 size.
   */
  void initDialog(JDialog dlg, JPanel panel)
  {
    dlg.getContentPane().add(panel);
    dlg.setModal(true);
    dlg.pack();
    dlg.setSize(600,500);
  }

  /**
   * Requires listDialog to exist; jButton3_actionPerformed creates it just before this call. The
   * list dialog is made 600 by 650, taller than the detail dialogs.
   */
  void initListDialog()
  {
    listDialog.setModal(true);
    listDialog.pack();
    listDialog.setSize(600,650);
  }


  /**
   *
   * setBusyCursor 設定當前鼠標為忙碌狀態
   */
  public void setBusyCursor()
  {
    setCursor(UIUtil.getBusyCursor());
  }

  /**
   *
   * setNormalCursor 設定當前鼠標為普通狀態
   */
  public void setNormalCursor()
  {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * 設定目前屬性值
   * @param props Properties
   */
  public void setProperties(Properties props)
  {
    // Kept for customInit's cardIndex lookup and for every list screen built later.
    this.props = props;

    // Loading the properties into po and handing po to the helper sets the SNMP parameters every
    // later query uses; the helper already exists because jbInit created it.
    po.setParameters(props);
    miniDslamUtil.setParameterObject(po);
  }

  /**
   * Prepares the panel for use: busy cursor, default selections, slot from cardIndex, then the
   * slot and board type listeners, the dialogs and the first run on a new thread. run restores the
   * normal cursor when it ends or returns early. The board type is left at ADSL, so the first run
   * reads ADSL names.
   */
  public void customInit(Applet applet)
  {
    setBusyCursor();
    jRadioButton1.setSelected(true);
    jRadioButton7.setSelected(true);
    // Selecting Static IP fires the service type listeners attached in jbInit; the enable rules
    // below are applied again directly.
    jComboBox9.setSelectedIndex(3);
    // Enable rules by service type: DHCP IP limit for 0 to 2, static limit and increment for 3 and
    // 4, client limit for 5. With index 3 just selected, only the static branch runs here.
    if(jComboBox9.getSelectedIndex() == 0 || jComboBox9.getSelectedIndex() == 1 || jComboBox9.getSelectedIndex() == 2)
    {
      jSpinner8.setEnabled(true);
      jSpinner10.setEnabled(false);
      numberJSpinner1.setEnabled(false);
      numberJSpinner2.setEnabled(false);
    }
    else if(jComboBox9.getSelectedIndex() == 3 || jComboBox9.getSelectedIndex() == 4)
    {
      jSpinner8.setEnabled(false);
      jSpinner10.setEnabled(false);
      numberJSpinner1.setEnabled(true);
      numberJSpinner2.setEnabled(true);
    }
    else if(jComboBox9.getSelectedIndex() == 5)
    {
      jSpinner8.setEnabled(false);
      jSpinner10.setEnabled(true);
      numberJSpinner1.setEnabled(false);
      numberJSpinner2.setEnabled(false);
    }

    // cardIndex is a 1-based slot number: missing means slot 1, index 0; "5" selects index 4. A
    // non-numeric value throws NumberFormatException out of customInit, and the calls after it are
    // skipped.
    int selectIndex = 0;
    String index = props.getProperty("cardIndex");

    if(index == null)
      selectIndex = 1;
    else
      selectIndex = (Integer.parseInt(index));

    // A value of 0 is treated like slot 1 and selects index 0 rather than -1.
    if(selectIndex == 0)
    {
      jComboBox1.setSelectedIndex(selectIndex);
      jComboBox2.setSelectedIndex(selectIndex);
    }
    else
    {
      jComboBox1.setSelectedIndex(selectIndex-1);
      jComboBox2.setSelectedIndex(selectIndex-1);
    }

    // Non-aged defaults to Enable.
    jRadioButton5.setSelected(true);
    // Added only now, so the initial selections above neither sync the slot range nor start an
    // extra query.
    jComboBox1.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox1_actionAdapter(this));
    jComboBox2.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox2_actionAdapter(this));
    jComboBox3.addActionListener(new VCToVLANFastProvision2_Screen_jComboBox3_actionAdapter(this));
    // Dialogs are created here, after the selections, and before the query thread starts.
    initDialogs();

    // Stored so destroy can interrupt it.
    profileNameQueryThread = new Thread(this);
    profileNameQueryThread.start();
  }

  /**
   * Tears down the panel in order: the current list screen, the listeners on this panel, the
   * detail panels and the next-hop view, the query thread, and the SNMP helper last.
   */
  public void destroy()
  {
    if(screen != null)
    {
      screen.destory();
      // Cleared so a second destroy does not destroy the same screen again.
      screen = null;
    }
    // Listeners are removed from the detail panels and jPanel9 separately because they are not
    // children of this panel.
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(profilePanel0);
    RemoveListener.removeAllListener(profilePanel1);
    RemoveListener.removeAllListener(profilePanel2);
    RemoveListener.removeAllListener(profilePanel4);
    RemoveListener.removeAllListener(profilePanel5);
    RemoveListener.removeAllListener(profilePanel6);
    RemoveListener.removeAllListener(jPanel9);

    // interrupt only signals the thread; the reference is cleared whether or not it had finished.
    if(profileNameQueryThread != null)
      profileNameQueryThread.interrupt();
    profileNameQueryThread = null;



    // The helper is released after the thread has been signalled.
    miniDslamUtil.releaseResources();
  }


  /**
   * Refills the profile combo boxes for the selected board type. ADSL reads line, traffic policing
   * and PM names and shows the filter and policing controls; SHDSL hides them and reads its own
   * line and PM names. Both then read IP traffic and next-hop names. A timeout or nonzero error on
   * a checked query shows a message and returns, skipping every later query; an exception is
   * printed and the cursor is still restored.
   */
  public void run()
  {
    // Held until the final cursor restore, so a second board type change waits instead of clearing
    // boxes this run is still filling.
    synchronized(profileQueryLock)
    {
    // Counting down from the end to index 1 keeps none at index 0 and never skips an item as the
    // list shrinks.
    for(int i = jComboBox5.getItemCount() - 1 ; i >= 1; i-- )
      jComboBox5.removeItemAt(i);
    for(int i = jComboBox6.getItemCount() - 1 ; i >= 1; i-- )
      jComboBox6.removeItemAt(i);
    // The IP traffic box has no none entry, so it is emptied completely.
    jComboBox7.removeAllItems();
    Object value;
    try
    {

      if(jComboBox3.getSelectedIndex() == 0)
      {
        // Packet filter groups apply only to ADSL boards.
        jPanel14.setVisible(true);
        String[] oids = {
            ".1.3.6.1.2.1.10.94.1.1.14.1.30"
        };


        // Walks the line profile column as multiple rows; the code expects a two-dimensional
        // SnmpVarBind array, one row per profile.
        value = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

        if(value == null || value instanceof SnmpNull)
        {
          // Code 22 is reported as a timeout, and any other nonzero code shows the library's error
          // text; both end the query. A null or SnmpNull result with code 0 falls through, and the
          // null check on the cast array skips filling the box.
          if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Query Line Profile Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.
                                INFORMATION_MESSAGE);
            // The cursor is restored before each early return because the restore at the end of
            // run is skipped.
            setNormalCursor();
            return;
          }
          else if(miniDslamUtil.getLastErrorCode() != 0)
          {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Query Line Profile Result",
                                miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
            setNormalCursor();
            return;
          }
        }

        // The instanceof test turns any other result type into null, so the fill below is skipped
        // instead of failing on a cast.
        SnmpVarBind[][] binds = (value instanceof SnmpVarBind[][]) ? (SnmpVarBind[][]) value : null;

        if(binds != null && binds.length > 0)
        {
          for(int i = 0; i < binds.length; i++)
          {
            // Only the OID of each row's first binding is read.
            int[] oids2 = binds[i][0].getObjectID().toIntArray();
            // the profile name is encoded in the OID suffix
            String name = "";

            // Start index 13 equals the number of components in the queried column OID, so only
            // the row index becomes text. Each component is narrowed to a byte and appended as a
            // char; trailing components 65 and 66 give AB.
            for(int j = 13; j < oids2.length; j++)
            {
              name = name +  (char) (byte) oids2[j];

            }
            jComboBox5.addItem(name);
          }
        }

        // Traffic policing exists only for ADSL; the SHDSL branch hides these controls again.
        jLabel26.setVisible(true);
        jComboBox10.setVisible(true);
        jButton7.setVisible(true);

        String[] oids7 =
            {
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.5"
        };


        // This query has no error check: a failed or empty reply leaves binds7 null and the box
        // keeps its entries.
        value = miniDslamUtil.queryValues(oids7, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        SnmpVarBind[][] binds7 = (value instanceof SnmpVarBind[][]) ? (SnmpVarBind[][]) value : null;

        if(binds7 != null && binds7.length > 0)
        {
          // Old names are cleared only when new rows arrived, keeping none at index 0.
          for(int i = jComboBox10.getItemCount() - 1; i > 0; i--)
          {
            jComboBox10.removeItemAt(i);
          }

          for(int i = 0; i < binds7.length; i++)
          {
            int[] oids2 = binds7[i][0].getObjectID().toIntArray();
            String name = "";

            // 14 matches the component count of this longer column OID.
            for(int j = 14; j < oids2.length; j++)
            {
              name = name +  (char) (byte) oids2[j];

            }
            jComboBox10.addItem(name);
          }
        }

        String[] oids3 = {
            ".1.3.6.1.2.1.10.94.1.1.15.1.20"
        };

        // PM threshold names come from a column of the same length, so the name starts again at
        // index 13.
        value = miniDslamUtil.queryValues(oids3, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);


        if(value == null || value instanceof SnmpNull)
        {
          if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Query PM Profile Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.ERROR_MESSAGE);

            setNormalCursor();
            return;
          }
          else if(miniDslamUtil.getLastErrorCode() != 0)
          {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Query PM Profile Result",
                                miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
            setNormalCursor();
            return;
          }
        }

        // A null reply passes this plain cast and the null check below skips the fill; a reply of
        // any other type throws here, which the catch at the end prints before restoring the
        // cursor.
        SnmpVarBind[][] binds2 = (SnmpVarBind[][]) value;

        if(binds2 != null && binds2.length > 0)
        {
          for(int i = 0; i < binds2.length; i++)
          {
            int[] oids4 = binds2[i][0].getObjectID().toIntArray();
            String name = "";

            for(int j = 13; j < oids4.length; j++)
            {
              name = name +  (char) (byte) oids4[j];

            }
            jComboBox6.addItem(name);
          }
        }
      }
      else if (jComboBox3.getSelectedIndex() == 1)
      {
        // SHDSL boards have no packet filter groups or traffic policing, so those controls are
        // hidden.
        jPanel14.setVisible(false);
        jLabel26.setVisible(false);
        jComboBox10.setVisible(false);
        jButton7.setVisible(false);

        String[] oids = {
            ".1.3.6.1.2.1.10.48.1.10.1.2"
        };

        // SHDSL line profile names come from a shorter column OID.
        value = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);


        if(value == null || value instanceof SnmpNull)
        {
          if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Query Line Profile Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.INFORMATION_MESSAGE);

            setNormalCursor();

            return;

          }
          else if(miniDslamUtil.getLastErrorCode() != 0)
          {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Query Line Profile Result",
                                miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
            setNormalCursor();
            return;
          }
        }

        SnmpVarBind[][] binds = (SnmpVarBind[][]) value;

        if(binds != null && binds.length > 0)
        {
          for(int i = 0; i < binds.length; i++)
          {
            int[] oids2 = binds[i][0].getObjectID().toIntArray();
            String name = "";

            // 12 matches the component count of the SHDSL column OIDs, for both the line and the
            // PM tables.
            for(int j = 12; j < oids2.length; j++)
            {
              name = name +  (char) (byte) oids2[j];

            }
            jComboBox5.addItem(name);
          }
        }

       String[] oids3 = {
           ".1.3.6.1.2.1.10.48.1.11.1.2"
        };

        value = miniDslamUtil.queryValues(oids3, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);


        if(value == null || value instanceof SnmpNull)
        {
          if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Query PM Profile Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.ERROR_MESSAGE);

            setNormalCursor();
            return;
          }
          else if(miniDslamUtil.getLastErrorCode() != 0)
          {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Query PM Profile Result",
                                miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
            setNormalCursor();
            return;
          }
        }

        SnmpVarBind[][] binds2 = (SnmpVarBind[][]) value;

        if(binds2 != null && binds2.length > 0)
        {
          for(int i = 0; i < binds2.length; i++)
          {
            int[] oids4 = binds2[i][0].getObjectID().toIntArray();
            String name = "";

            for(int j = 12; j < oids4.length; j++)
            {
              name = name +  (char) (byte) oids4[j];

            }
            jComboBox6.addItem(name);
          }
        }
      }

      // IP traffic and next-hop names are read for either board type.
      String[] oids5 = {
          ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5"
      };

      value = miniDslamUtil.queryValues(oids5, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);


      if(value == null || value instanceof SnmpNull)
      {
        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Query IP Traffic Profile Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);

          setNormalCursor();
          return;
        }
        else if(miniDslamUtil.getLastErrorCode() != 0)
        {
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Query IP Traffic Profile Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
          setNormalCursor();
          return;
        }
      }

      // Same handling as above: a null reply skips the fill.
      SnmpVarBind[][] binds5 = (SnmpVarBind[][]) value;

      if(binds5 != null && binds5.length > 0)
      {
        for(int i = 0; i < binds5.length; i++)
        {
          int[] oids2 = binds5[i][0].getObjectID().toIntArray();
          String name = "";

          // 14 matches the component count of the IP traffic column OID.
          for(int j = 14; j < oids2.length; j++)
          {
            name = name +  (char) (byte) oids2[j];

          }
          jComboBox7.addItem(name);
        }
      }

      String[] oids6 =
          {
          ".1.3.6.1.4.1.3646.1300.101.6.1.1.5"
      };

      value = miniDslamUtil.queryValues(oids6, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);


      if(value == null || value instanceof SnmpNull)
      {
        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Query Next-hop Server Name Profile Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);

          setNormalCursor();
          return;
        }
        else if(miniDslamUtil.getLastErrorCode() != 0)
        {
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Query Next-hop Server Name Profile Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
          setNormalCursor();
          return;
        }
      }

      // Next-hop names are appended to jComboBox8 as they are decoded.
      SnmpVarBind[][] binds6 = (SnmpVarBind[][]) value;

      if(binds6 != null && binds6.length > 0)
      {
        for(int i = 0; i < binds6.length; i++)
        {
          int[] oids2 = binds6[i][0].getObjectID().toIntArray();
          String name = "";

          // 13 matches the component count of the next-hop column OID.
          for(int j = 13; j < oids2.length; j++)
          {
            name = name +  (char) (byte) oids2[j];

          }
          jComboBox8.addItem(name);
        }
      }


    }
    catch(Exception ex)
    {
      // Any exception, such as a failed cast or a short OID, is printed; run then falls through to
      // restore the cursor.
      ex.printStackTrace();
    }

    // Reached after a normal finish or a caught exception; the early returns restore the cursor
    // themselves.
    setNormalCursor();
    }

  }

  /* 取上流封包過濾群組資料
   @return 啟用的上流群組總和
   */
  private int getUpstreamPacketFilterGroup()
  {
    // Each group adds its own bit: Group1 1, Group2 2, Group3 4, so Group1 and Group3 give 5 and
    // no groups give 0.
    int classNumber = 0;

    if(usg1CheckBox.isSelected())
      classNumber++;

    if(usg2CheckBox.isSelected())
      classNumber = classNumber + 2;

    if(usg3CheckBox.isSelected())
      classNumber = classNumber + 4;

    return classNumber;
  }

  /* 取下流封包過濾群組資料
   @return 啟用的下流群組總和
   */
  private int getDownstreamPacketFilterGroup()
  {
    // Same bit scheme with a fourth group worth 8: Group2 and Group4 give 10, all four give 15.
    int classNumber = 0;

    if(dsg1CheckBox.isSelected())
      classNumber++;

    if(dsg2CheckBox.isSelected())
      classNumber = classNumber + 2;

    if(dsg3CheckBox.isSelected())
      classNumber = classNumber + 4;

    if(dsg4CheckBox.isSelected())
      classNumber = classNumber + 8;

    return classNumber;
  }

  void jButton3_actionPerformed(ActionEvent e)
  {
    {
      // Built fresh on every click; keys a branch does not set are simply absent, so an SHDSL
      // request carries no filter group or traffic policing keys.
      Properties pro = new Properties();

      //1. Global setting---------------------------------------
      if(jRadioButton1.isSelected() == true)
        pro.setProperty("AdminState", "Enable");
      else
        pro.setProperty("AdminState", "Disable");
      // RowState comes from the channel section's admin state, separate from the port AdminState
      // above.
      if(jRadioButton7.isSelected() == true)
        pro.setProperty("RowState", "Enable");
      else
        pro.setProperty("RowState", "Disable");



      // Profile keys depend on board type: ADSL writes LineProfile, TrafficPolicing, PMProfile and
      // the filter masks, SHDSL writes SHDSLLineProfile and SHDSLPMProfile. none is stored as an
      // empty string.
      if(jComboBox3.getSelectedIndex() == 0)
      {
        String selectedLineProfile = jComboBox5.getSelectedItem().toString();
        if(selectedLineProfile.trim().equals("none"))
          pro.setProperty("LineProfile", "");
        else
          pro.setProperty("LineProfile", selectedLineProfile);


        String trafficPolicingProfile = jComboBox10.getSelectedItem().toString();
        if(trafficPolicingProfile.trim().equals("none"))
          pro.setProperty("TrafficPolicing", "");
        else
          pro.setProperty("TrafficPolicing", trafficPolicingProfile);




        String selectedPMProfile = jComboBox6.getSelectedItem().toString();
        if(selectedPMProfile.trim().equals("none"))
          pro.setProperty("PMProfile", "");
        else
          pro.setProperty("PMProfile", selectedPMProfile);

        // Masks are stored as decimal text; Group1 and Group2 upstream give "3".
        pro.setProperty("UpstreamPacketFilterGroups", getUpstreamPacketFilterGroup()+ "");
        pro.setProperty("DownstreamPacketFilterGroups", getDownstreamPacketFilterGroup()+ "");

      }
      else if (jComboBox3.getSelectedIndex() == 1)
      {
        // SHDSL requests use their own key names for the same two combo boxes.
        String selectedLineProfile = jComboBox5.getSelectedItem().toString();
        if(selectedLineProfile.trim().equals("none"))
          pro.setProperty("SHDSLLineProfile","");
        else
          pro.setProperty("SHDSLLineProfile", selectedLineProfile);


        String selectedPMProfile = jComboBox6.getSelectedItem().toString();
        if(selectedPMProfile.trim().equals("none"))
          pro.setProperty("SHDSLPMProfile", "");
        else
          pro.setProperty("SHDSLPMProfile", selectedPMProfile);
      }

        // The mode is stored as the combo text, bridged or routed.
        pro.setProperty("RFC2684Mode",
                        jComboBox4.getSelectedItem().toString());
        pro.setProperty("UserPriority", jSpinner9.getValue() + "");


        // With the IP traffic box empty there is no selection, so null here means no profile was
        // loaded.
        Object selectedItem = jComboBox7.getSelectedItem();
        if(selectedItem == null)
        {
          JOptionPane.showMessageDialog(this,
            "At least one IP Traffic Profile must be selected!",
            "Fast Provision",
                            JOptionPane.ERROR_MESSAGE);
              return;
        }
        else
        {
          // A selected name that is only whitespace is refused like a missing one.
          String s = jComboBox7.getSelectedItem().toString();
          if(s.trim().equals(""))
          {
            JOptionPane.showMessageDialog(this,
              "At least one IP Traffic Profile must be selected!",
              "Fast Provision",
                            JOptionPane.ERROR_MESSAGE);
            return;
          }
          else
            {
              // Static types 3 and 4 need a real base address, but only when the row state is
              // Enable.
              if(ipAddressField2.getText().equals("0.0.0.0") && jRadioButton7.isSelected() &&
                 (jComboBox9.getSelectedIndex() == 3 || jComboBox9.getSelectedIndex() == 4))
              {
                JOptionPane.showMessageDialog(this, "IP-base address should not be 0.0.0.0 for this service type!","Fast Provision",
                            JOptionPane.ERROR_MESSAGE);
                return;
              }
              // number of IPs the selected service type needs per port
              int serviceCount = 0;
              // Example: PPPoE + DHCP (index 2) with a DHCP IP limit of 3 needs 4 addresses, so a
              // MAC count of 2 is refused below. PPPoE alone needs 1, Transparent uses the client
              // limit.
              if(jComboBox9.getSelectedIndex() == 0)
                serviceCount = 1;
              else if(jComboBox9.getSelectedIndex() == 1)
                serviceCount = Integer.parseInt(jSpinner8.getValue().toString());
              else if(jComboBox9.getSelectedIndex() == 2)
              {
                serviceCount = Integer.parseInt(jSpinner8.getValue().toString());
                serviceCount++;
              }
              else if(jComboBox9.getSelectedIndex() == 3)
                serviceCount = Integer.parseInt(numberJSpinner2.getValue().toString());
              else if(jComboBox9.getSelectedIndex() == 4)
              {
                serviceCount = Integer.parseInt(numberJSpinner2.getValue().toString());
                serviceCount++;
              }
              else if(jComboBox9.getSelectedIndex() == 5)
                serviceCount = Integer.parseInt(jSpinner10.getValue().toString());
              // The MAC count is compared as a number, so 16 is less than 32 even though the texts
              // sort the other way.
              if(serviceCount > Integer.parseInt(macCountCB.getSelectedItem().toString()))
              {
                JOptionPane.showMessageDialog(this, "Service type IP amount is greater than MAC Limit!","Fast Provision",
                            JOptionPane.ERROR_MESSAGE);
                return;
              }
              pro.setProperty("IPTrafficProfile", s);
              // IPTrafficProfile and MacCount are set only once every check above has passed.
              pro.setProperty("MacCount", macCountCB.getSelectedItem()+"");
            }

        }

        //2.1 port setting-----------------------------------------
        pro.put("StartSlot", jComboBox1.getSelectedItem());
        // put stores the selected slot objects themselves rather than their text, as it does with
        // the Boolean VLANCountinuous further down.
        pro.put("EndSlot", jComboBox2.getSelectedItem());

        // Type is the board type index as text: "0" for ADSL, "1" for SHDSL.
        pro.setProperty("Type", jComboBox3.getSelectedIndex() + "");

        //2.2 PVC-----------------------------------------
        pro.setProperty("VPIStart", jSpinner1.getValue() + "");
        // VPI and VCI increments are never both zero, because the spinner listeners in jbInit push
        // the other to 1.
        pro.setProperty("VPIIncrement", jSpinner2.getValue() + "");
        pro.setProperty("VCIStart", jSpinner3.getValue() + "");
        pro.setProperty("VCIIncrement", jSpinner4.getValue() + "");

      // The VLAN values are written in either mode, even though routed mode hides their spinners.
      pro.setProperty("VLANID", jSpinner5.getValue() + "");
      pro.setProperty("VLANIncrement", jSpinner6.getValue() + "");
      pro.setProperty("PVCCount", jSpinner7.getValue() + "");


        // ServiceType is one-based: Static IP at index 3 is stored as "4".
        int serviceType = jComboBox9.getSelectedIndex() + 1;
        int macCount = 0;
        int nonAged = 0;
        // Non-aged Enable is stored as 2, Disable as 1.
        if(jRadioButton5.isSelected())
          nonAged = 2;
        else
          nonAged = 1;
        pro.setProperty("Non-aged",nonAged+"");
        pro.setProperty("ServiceType", serviceType+"");
        pro.setProperty("DHCPIPLimit", jSpinner8.getValue() + "");
        pro.setProperty("ClientLimit", jSpinner10.getValue() + "");
        // Only the static types carry real static address values; other types get placeholder
        // text.
        if(jComboBox9.getSelectedIndex() == 3 || jComboBox9.getSelectedIndex() == 4)
        {
          pro.setProperty("StaticIP", ipAddressField2.getText());
          pro.setProperty("StaticIPLimit", numberJSpinner2.getValue() + "");
          pro.setProperty("IPAddressIncrement", numberJSpinner1.getValue() + "");
        }
        else
        {
          pro.setProperty("StaticIP", "---.---.---");
         pro.setProperty("StaticIPLimit", "-");

         pro.setProperty("IPAddressIncrement", "");


        }

        // Autoboxed to a Boolean, so this entry is not a String.
        pro.put("VLANCountinuous", jCheckBox1.isSelected());


        //4. Next Hop ---------------------------------------
        if(jComboBox4.getSelectedIndex() == 1)
        {
          // Routed mode (index 1) needs a next-hop name; bridged requests carry no Next-hop key.
          Object selectedServerName = jComboBox8.getSelectedItem();
          if(selectedServerName == null)
          {
            JOptionPane.showMessageDialog(this,
              "At least one Next-hop must be selected!",
              "Fast Provision",
                                JOptionPane.ERROR_MESSAGE);
            return;
          }
          else
          {
            String s = jComboBox8.getSelectedItem().toString();
            if(s.trim().equals(""))
            {
              JOptionPane.showMessageDialog(this,
                "At least one Next-hop must be selected!",
                "Fast Provision",
                                            JOptionPane.ERROR_MESSAGE);
              return;
            }
            pro.setProperty("Next-hop", s);
          }
        }

        // The previous list screen is destroyed before a new one is built, so only one exists at a
        // time.
        if(screen != null)
        {
          screen.destory();
          screen = null;
        }

        // The new screen gets the connection properties; init then receives this request's
        // settings.
        screen = new VCToVLANFastProvisionList(applet,props);

      screen.init(pro);

        {
          // Created on the first List click and reused afterwards; its content is replaced on
          // every click.
          if(listDialog == null)
          {
            listDialog = new JDialog(UIUtil.getFrame(this));
            listDialog.setTitle("ADSL Fast Provision List");
            initListDialog();
          }

          // The list screen's jButton2 is disabled before it is shown.
          screen.jButton2.setEnabled(false);
          listDialog.getContentPane().removeAll();
          listDialog.getContentPane().add(screen);
          UIUtil.centerWindow(listDialog);
          // The dialog is modal, so this handler returns only after the list dialog is hidden.
          listDialog.setVisible(true);

        }

      }
  }

  /**
   * Bridged shows the VLAN ID, its increment and the continuous VLAN controls and hides the
   * next-hop panel; routed hides them, shows the next-hop panel and locks the service type to
   * Static IP.
   */
  void jComboBox4_actionPerformed(ActionEvent e)
  {
    String rfc2684Mode = jComboBox4.getSelectedItem().toString();
    if(rfc2684Mode.equals("bridged"))
    {
      jLabel13.setVisible(true);
      jSpinner5.setVisible(true);
      jSpinner6.setVisible(true);
      jLabel15.setVisible(true);
      jCheckBox1.setVisible(true);

      jPanel13.setVisible(false);
      jComboBox9.setEnabled(true);

    }
    else if(rfc2684Mode.equals("routed"))
    {
      jLabel13.setVisible(false);
      jSpinner5.setVisible(false);
      jSpinner6.setVisible(false);
      jLabel15.setVisible(false);
      jCheckBox1.setVisible(false);

      jPanel13.setVisible(true);
      // Set before the combo is disabled; the selection still fires its listeners, which enable
      // the static IP limit and increment.
      jComboBox9.setSelectedIndex(3);
      jComboBox9.setEnabled(false);

    }

  }

  /**
   * Shows the line profile selected in jComboBox5. The query runs on a new thread while setVisible
   * on the modal dialog blocks this handler, so the dialog opens first and its fields fill in when
   * the reply arrives. ADSL reads 39 values into profilePanel4, SHDSL 15 into profilePanel0.
   */
  void jButton1_actionPerformed(ActionEvent e)
  {
    if(jComboBox3.getSelectedIndex() == 0)
    {
      profilePanel4.okBtn.setEnabled(true);
      // The name is shown but cannot be edited.
      profilePanel4.profileNameTF.setEditable(false);

      profileDlg4.setTitle("ADSL Line Profile");
      UIUtil.centerWindow(profileDlg4);
      // Started before the modal dialog opens, since setVisible below does not return until the
      // dialog is closed.
      Thread getProfileDetailThread = new Thread(new Runnable()
      {

        public void run()
        {
          profilePanel4.profileNameTF.setText(jComboBox5.getSelectedItem().toString());

          String profileName = jComboBox5.getSelectedItem().toString();

          // strToOid turns the profile name into index components appended to each column. The
          // reply is read by position, so this list's order fixes every snmpVars index below: 39
          // entries, positions 0 to 38.
          String[] oids = {
              ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.4." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.5." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.6." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.7." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.8." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.9." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.10." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.11." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.12." + SNMPUtil.strToOid(profileName)
          };

          // QUERY_TYPE_MULTI is expected to return one SnmpVar per requested OID, in request
          // order.
          Object value = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

          // On a null or SnmpNull reply the panel keeps its previous values and nothing is
          // reported.
          if(value != null && !(value instanceof SnmpNull))
          {

            SnmpVar[] snmpVars = (SnmpVar[]) value;

            // Positions 0 to 15 map one to one onto spinners in this order.
            profilePanel4.jSpinner3.setValue(new Integer(snmpVars[0].toString()));
            profilePanel4.jSpinner6.setValue(new Integer(snmpVars[1].toString()));
            profilePanel4.jSpinner9.setValue(new Integer(snmpVars[2].toString()));
            profilePanel4.jSpinner10.setValue(new Integer(snmpVars[3].toString()));
            profilePanel4.jSpinner11.setValue(new Integer(snmpVars[4].toString()));
            profilePanel4.jSpinner12.setValue(new Integer(snmpVars[5].toString()));
            profilePanel4.jSpinner13.setValue(new Integer(snmpVars[6].toString()));
            profilePanel4.jSpinner16.setValue(new Integer(snmpVars[7].toString()));
            profilePanel4.jSpinner17.setValue(new Integer(snmpVars[8].toString()));
            profilePanel4.jSpinner18.setValue(new Integer(snmpVars[9].toString()));
            profilePanel4.jSpinner19.setValue(new Integer(snmpVars[10].toString()));
            profilePanel4.jSpinner20.setValue(new Integer(snmpVars[11].toString()));
            profilePanel4.jSpinner7.setValue(new Integer(snmpVars[12].toString()));
            profilePanel4.jSpinner8.setValue(new Integer(snmpVars[13].toString()));
            profilePanel4.jSpinner14.setValue(new Integer(snmpVars[14].toString()));
            profilePanel4.jSpinner15.setValue(new Integer(snmpVars[15].toString()));
            // Positions 26 and 27 fill jSpinner22 and jSpinner21, in reverse order.
            profilePanel4.jSpinner22.setValue(new Integer(snmpVars[26].toString()));
            profilePanel4.jSpinner21.setValue(new Integer(snmpVars[27].toString()));
            // Position 30 picks a radio button and runs its handler so dependent fields follow;
            // values other than 0 and 1 leave the radios as they were.
            if(snmpVars[30].toString().equals("0"))
            {
              profilePanel4.jRadioButton7.setSelected(true);
              profilePanel4.jRadioButton7_actionPerformed(null);
            }
            else if(snmpVars[30].toString().equals("1"))
            {
              profilePanel4.jRadioButton6.setSelected(true);
              profilePanel4.jRadioButton6_actionPerformed(null);
            }


            // Integer division by 1000: 8160000 becomes 8160 and 999 becomes 0.
            profilePanel4.jSpinner23.setValue(new Integer(Integer.parseInt(snmpVars[31].toString()) / 1000));
            profilePanel4.jSpinner24.setValue(new Integer(Integer.parseInt(snmpVars[32].toString()) / 1000));
            profilePanel4.jSpinner25.setValue(new Integer(snmpVars[34].toString()));
            profilePanel4.jSpinner26.setValue(new Integer(snmpVars[33].toString()));
            // Position 35: 0 selects reject, any other value accept.
            if((Integer.parseInt(snmpVars[35].toString())) == 0)
            {
              profilePanel4.CPEL3StateRequestRejectRadio.setSelected(true);
            }
            else
            {
              profilePanel4.CPEL3StateRequestAcceptRadio.setSelected(true);
            }

            // Positions 36 and 37 are used directly as combo indices.
            profilePanel4.jComboBox2.setSelectedIndex(Integer.parseInt(snmpVars[36].toString()));
            profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(snmpVars[37].toString()));


            //--- Download ---
            if( ( (SnmpInt) snmpVars[28]).intValue() == 3)
            {
              // Runs when position 28 is 3: rates come from positions 17, 19, 22 and 24. The
              // branch below, for value 2, uses 16, 18, 21 and 23; any other value leaves these
              // spinners unchanged. Position 28 must be an SnmpInt or the cast throws and ends the
              // thread.
              profilePanel4.jRadioButton1.setSelected(true);
              profilePanel4.jSpinner3.setEnabled(true);
              profilePanel4.jSpinner6.setEnabled(true);

              profilePanel4.jSpinner4.setValue(new Integer(Integer.
                  parseInt(snmpVars[17].toString()) /
                  1000));

              profilePanel4.jSpinner5.setValue(new Integer(Integer.
                  parseInt(snmpVars[19].toString()) /
                  1000));
              //Interleave Depth
              profilePanel4.jSpinner6.setValue(new Integer(snmpVars[20].toString()));
              profilePanel4.jSpinner1.setValue(new Integer(Integer.
                  parseInt(snmpVars[22].toString()) /
                  1000));
              profilePanel4.jSpinner2.setValue(new Integer(Integer.
                  parseInt(snmpVars[24].toString()) /
                  1000));

              profilePanel4.jSpinner3.setValue(new Integer(snmpVars[25].toString()));

            }
            else if( ( (SnmpInt) snmpVars[28]).intValue() == 2)
            {
              profilePanel4.jRadioButton2.setSelected(true);
              profilePanel4.jSpinner3.setEnabled(false);
              profilePanel4.jSpinner3.setValue(new Integer(0));
              profilePanel4.jSpinner6.setEnabled(false);
              profilePanel4.jSpinner6.setValue(new Integer(0));


              profilePanel4.jSpinner4.setValue(new Integer(Integer.
                  parseInt(snmpVars[16].toString()) /
                  1000));

              profilePanel4.jSpinner5.setValue(new Integer(Integer.
                  parseInt(snmpVars[18].toString()) /
                  1000));
              //Interleave Depth
              profilePanel4.jSpinner6.setValue(new Integer(snmpVars[20].toString()));
              profilePanel4.jSpinner1.setValue(new Integer(Integer.
                  parseInt(snmpVars[21].toString()) /
                  1000));
              profilePanel4.jSpinner2.setValue(new Integer(Integer.
                  parseInt(snmpVars[23].toString()) /
                  1000));
              profilePanel4.jSpinner3.setValue(new Integer(snmpVars[25].toString()));

            }
            //--- Upstream ---
            if( ( (SnmpInt) snmpVars[29]).intValue() == 1)
            {
              // Runs when position 29 is 1: the upstream rate spinners are locked to copies of the
              // downstream ones, and the main and side spinners are disabled at 0. Value 2 unlocks
              // the rates but keeps main and side at 0; value 3 enables everything.
              profilePanel4.jRadioButton3.setSelected(true);
              profilePanel4.jSpinner2.setEnabled(false);
              // An Integer's hashCode is its int value, so this copies jSpinner1's value; 8160
              // stays 8160.
              profilePanel4.jSpinner2.setValue(new Integer(profilePanel4.jSpinner1.getValue()
                  .hashCode()));

              profilePanel4.jSpinner5.setEnabled(false);
              profilePanel4.jSpinner5.setValue(new Integer(profilePanel4.jSpinner4.getValue().hashCode()));


              //main

              profilePanel4.jSpinner10.setEnabled(false);
              profilePanel4.jSpinner10.setValue(new Integer(0));
              profilePanel4.jSpinner12.setEnabled(false);
              profilePanel4.jSpinner12.setValue(new Integer(0));

              //side
              profilePanel4.jSpinner8.setEnabled(false);
              profilePanel4.jSpinner8.setValue(new Integer(0));
              profilePanel4.jSpinner7.setEnabled(false);
              profilePanel4.jSpinner7.setValue(new Integer(0));
              profilePanel4.jSpinner19.setEnabled(false);
              profilePanel4.jSpinner19.setValue(new Integer(0));
              profilePanel4.jSpinner17.setEnabled(false);
              profilePanel4.jSpinner17.setValue(new Integer(0));
              profilePanel4.jSpinner15.setEnabled(false);
              profilePanel4.jSpinner15.setValue(new Integer(0));
              profilePanel4.jSpinner14.setEnabled(false);
              profilePanel4.jSpinner14.setValue(new Integer(0));



            }
            else if( ( (SnmpInt) snmpVars[29]).intValue() == 2)
            {
              // Value 2: rates editable, main and side spinners disabled and zeroed as for value
              // 1.
              profilePanel4.jRadioButton4.setSelected(true);
              profilePanel4.jSpinner2.setEnabled(true);
              profilePanel4.jSpinner5.setEnabled(true);

              //main

              profilePanel4.jSpinner10.setEnabled(false);
              profilePanel4.jSpinner10.setValue(new Integer(0));
              profilePanel4.jSpinner12.setEnabled(false);
              profilePanel4.jSpinner12.setValue(new Integer(0));

              //side
              profilePanel4.jSpinner8.setEnabled(false);
              profilePanel4.jSpinner8.setValue(new Integer(0));
              profilePanel4.jSpinner7.setEnabled(false);
              profilePanel4.jSpinner7.setValue(new Integer(0));
              profilePanel4.jSpinner19.setEnabled(false);
              profilePanel4.jSpinner19.setValue(new Integer(0));
              profilePanel4.jSpinner17.setEnabled(false);
              profilePanel4.jSpinner17.setValue(new Integer(0));
              profilePanel4.jSpinner15.setEnabled(false);
              profilePanel4.jSpinner15.setValue(new Integer(0));
              profilePanel4.jSpinner14.setEnabled(false);
              profilePanel4.jSpinner14.setValue(new Integer(0));



            }
            else if( ( (SnmpInt) snmpVars[29]).intValue() == 3)
            {

              // Value 3 enables every upstream field and keeps the values already set from the
              // reply.
              profilePanel4.jRadioButton5.setSelected(true);
              profilePanel4.jSpinner2.setEnabled(true);
              profilePanel4.jSpinner5.setEnabled(true);

              //main
              profilePanel4.jSpinner10.setEnabled(true);
              profilePanel4.jSpinner12.setEnabled(true);

              //side
              profilePanel4.jSpinner8.setEnabled(true);
              profilePanel4.jSpinner7.setEnabled(true);
              profilePanel4.jSpinner19.setEnabled(true);
              profilePanel4.jSpinner17.setEnabled(true);
              profilePanel4.jSpinner15.setEnabled(true);
              profilePanel4.jSpinner14.setEnabled(true);


            }
            // Position 38 is decoded into lineStandardBits; jCheckBox1 gets the lowest bit and
            // jCheckBox8 the highest, so a mask of 5 ticks jCheckBox1 and jCheckBox3.
            lineStandardDataAccess(Integer.parseInt(snmpVars[38].toString()));
            profilePanel4.jCheckBox1.setSelected(lineStandardBits[7]);
            profilePanel4.jCheckBox2.setSelected(lineStandardBits[6]);
            profilePanel4.jCheckBox3.setSelected(lineStandardBits[5]);
            profilePanel4.jCheckBox4.setSelected(lineStandardBits[4]);
            profilePanel4.jCheckBox5.setSelected(lineStandardBits[3]);
            profilePanel4.jCheckBox6.setSelected(lineStandardBits[2]);
            profilePanel4.jCheckBox7.setSelected(lineStandardBits[1]);
            profilePanel4.jCheckBox8.setSelected(lineStandardBits[0]);

            // The decoder only ever sets flags, so they are cleared after use or the next profile
            // would keep this one's bits.
            for(int i = 0; i < lineStandardBits.length; i++)
              lineStandardBits[i] = false;

          }
        }
      });

      // The thread must start before setVisible, which blocks until the dialog closes.
      getProfileDetailThread.start();

      // setVisible blocks here until Close hides the modal dialog; the query thread keeps running
      // meanwhile.
      profileDlg4.setVisible(true);
    }
    else if (jComboBox3.getSelectedIndex() == 1)
    {

      // initValue runs and the first tab is selected before the query thread starts.
      profilePanel0.okBtn.setEnabled(true);
      profilePanel0.initValue();
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      profilePanel0.jTextField1.setEditable(false);
      profilePanel0.okBtn.setVisible(false);
      profilePanel0.cancelBtn.setText("Close");

      profileDlg0.setTitle("SHDSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      Thread getProfileDetailThread = new Thread(new Runnable()
      {

        public void run()
        {
          // The name field is filled first, before the reply arrives.
          profilePanel0.jTextField1.setText(jComboBox5.getSelectedItem().toString());

          String profileName = jComboBox5.getSelectedItem().toString();

          // 15 columns, read back by position 0 to 14.
          String[] oids = {
              ".1.3.6.1.2.1.10.48.1.10.1.2." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.3." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.4." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.5." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.6." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.7." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.8." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.9." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.10." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.11." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.12." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.13." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.14." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.15." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.16." + SNMPUtil.strToOid(profileName)

          };

          Object value = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
          // A missing reply returns with only the name shown.
          if(value == null || value instanceof SnmpNull)
            return;
          SnmpVar[] snmpVars = (SnmpVar[]) value;

          // jRadioButton2 is selected and its handler run before the values are filled.
          profilePanel0.jRadioButton2.setSelected(true);
          profilePanel0.jRadioButton2_actionPerformed(null);

          // Both rates use integer division by 1000, as in the ADSL branch.
          profilePanel0.jSpinner1.setValue(new Integer(Integer.
              parseInt(snmpVars[1].toString()) /
              1000));
          profilePanel0.jSpinner2.setValue(new Integer(Integer.
              parseInt(snmpVars[2].toString()) /
              1000));

          // The first character of position 11 is a bit field; each set bit ticks a box and runs
          // its handler: 0x80 jCheckBox3, 0x40 jCheckBox4, 0x20 jCheckBox1, 0x10 jCheckBox2.
          // Masking leaves 0 or the bit, so dividing gives 0 or 1; 0xA0 ticks jCheckBox3 and
          // jCheckBox1. Boxes for clear bits are not touched.
          char flags = snmpVars[11].toString().charAt(0);
          if((flags&0x80)/128 == 1)
          {
            profilePanel0.jCheckBox3.setSelected(true);
            profilePanel0.jCheckBox3_actionPerformed(null);
          }
          if((flags&0x40)/64 == 1)
          {
            profilePanel0.jCheckBox4.setSelected(true);
            profilePanel0.jCheckBox4_actionPerformed(null);
          }
          if((flags&0x20)/32 == 1)
          {
            profilePanel0.jCheckBox1.setSelected(true);
            profilePanel0.jCheckBox1_actionPerformed(null);
          }
          if((flags&0x10)/16 == 1)
          {
            profilePanel0.jCheckBox2.setSelected(true);
            profilePanel0.jCheckBox2_actionPerformed(null);
          }

          // Positions 9 and 10 fill jSpinner3 and jSpinner4; positions 7 and 8 fill jSpinner5 and
          // jSpinner6.
          profilePanel0.jSpinner3.setValue(new Integer(snmpVars[9].toString()));
          profilePanel0.jSpinner4.setValue(new Integer(snmpVars[10].toString()));

          profilePanel0.jSpinner5.setValue(new Integer(snmpVars[7].toString()));
          profilePanel0.jSpinner6.setValue(new Integer(snmpVars[8].toString()));

          // Position 3: 1 or 2 picks a radio; other values leave both as they were.
          if(snmpVars[3].toString().equals("1"))
            profilePanel0.jRadioButton3.setSelected(true);
          else if(snmpVars[3].toString().equals("2"))
            profilePanel0.jRadioButton4.setSelected(true);

          // The first character of position 4 is compared as a whole, so 0xc0, both high bits,
          // selects jRadioButton7 and not either single-bit button.
          if(snmpVars[4].toString().charAt(0) == 0x80)
            profilePanel0.jRadioButton5.setSelected(true);
          else if(snmpVars[4].toString().charAt(0) == 0x40)
            profilePanel0.jRadioButton6.setSelected(true);
          else if(snmpVars[4].toString().charAt(0) == 0xc0)
            profilePanel0.jRadioButton7.setSelected(true);

          // Position 13: 1 selects jRadioButton9, 2 selects jRadioButton8.
          if(snmpVars[13].toString().equals("1"))
            profilePanel0.jRadioButton9.setSelected(true);
          else if(snmpVars[13].toString().equals("2"))
            profilePanel0.jRadioButton8.setSelected(true);
        }
      });

      // Started before the blocking setVisible, as in the ADSL branch.
      getProfileDetailThread.start();
      profileDlg0.setVisible(true);
    }
  }

  /**
   * Decodes the line standard bit mask into lineStandardBits, highest bit first.
   */
  private void lineStandardDataAccess(int originalData)
  {
    // Tests bits from 128 down to 1, subtracting each one found; 37 gives 32, then 4, then 1,
    // setting flags 2, 5 and 7. Flags are only set, never cleared, so the caller resets the array
    // after use.
    int number = originalData;
    if( (number / 128) == 1)
    {
      number = number - 128;
      lineStandardBits[0] = true;
    }

    if( ( (number) / 64) == 1)
    {
      number = number - 64;
      lineStandardBits[1] = true;
    }

    if( ( (number) / 32) == 1)
    {
      number = number - 32;
      lineStandardBits[2] = true;
    }

    if( ( (number) / 16) == 1)
    {
      number = number - 16;
      lineStandardBits[3] = true;
    }

    if( ( (number) / 8) == 1)
    {
      number = number - 8;
      lineStandardBits[4] = true;
    }

    if( ( (number) / 4) == 1)
    {
      number = number - 4;
      lineStandardBits[5] = true;
    }

    if( ( (number) / 2) == 1)
    {
      number = number - 2;
      lineStandardBits[6] = true;
    }

    if( ( (number) / 1) == 1)
    {
      number = number - 1;
      lineStandardBits[7] = true;
    }

  }

  /**
   * Details is enabled for any name except none.
   */
  void jComboBox5_actionPerformed(ActionEvent e)
  {
    if(jComboBox5.getSelectedItem().toString().equals("none"))
      jButton1.setEnabled(false);
    else
      jButton1.setEnabled(true);
  }

  /**
   * Same rule for the PM threshold Details button.
   */
  void jComboBox6_actionPerformed(ActionEvent e)
  {
    if(jComboBox6.getSelectedItem().toString().equals("none"))
      jButton2.setEnabled(false);
    else
      jButton2.setEnabled(true);
  }

  /**
   * Unlike the other boxes this tests the item count, so any loaded IP traffic profile enables
   * Details.
   */
  void jComboBox7_actionPerformed(ActionEvent e)
  {
    if(jComboBox7.getItemCount() == 0)
      jButton4.setEnabled(false);
    else
      jButton4.setEnabled(true);

  }

  /**
   * Same none rule for next-hop Details.
   */
  void jComboBox8_actionPerformed(ActionEvent e)
  {
    if(jComboBox8.getSelectedItem().toString().equals("none"))
      jButton5.setEnabled(false);
    else
      jButton5.setEnabled(true);

  }

  /**
   * Shows the PM threshold profile selected in jComboBox6 for the current board type; a query
   * thread fills the dialog while the modal dialog blocks this handler.
   */
  void jButton2_actionPerformed(ActionEvent e)
  {
    if(jComboBox3.getSelectedIndex() == 0)
    {
      profilePanel5.okBtn.setEnabled(true);
      // The name is shown but cannot be edited.
      profilePanel5.jTextField1.setEditable(false);

      profileDlg5.setTitle("ADSL PM Threshold Profile");
      UIUtil.centerWindow(profileDlg5);
      Thread getProfileDetailThread = new Thread(new Runnable()
      {

        public void run()
        {
          profilePanel5.jTextField1.setText(jComboBox6.getSelectedItem().toString());

          String profileName = jComboBox6.getSelectedItem().toString();

          // Twelve columns, read back by position 0 to 11.
          String[] oids = {
              ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6." + SNMPUtil.strToOid(profileName)
          };

          // As with the line profile, the reply is expected in request order.
          Object value = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

          if(value != null && !(value instanceof SnmpNull))
          {


            SnmpVar[] snmpVars = (SnmpVar[]) value;

            // Each ADSL threshold follows one rule: 0 means off, so the box is cleared, its
            // handler run and the field disabled at 0; any other value ticks the box and shows the
            // value, so 15 enables the field with 15.
            if(snmpVars[0].toString().equals("0"))
            {
              profilePanel5.jCheckBox1.setSelected(false);
              profilePanel5.jCheckBox1_actionPerformed(null);
              profilePanel5.jTextField2.setEnabled(false);
              profilePanel5.jTextField2.setValue(new Integer("0"));

            }
            else
            {
              profilePanel5.jCheckBox1.setSelected(true);
              profilePanel5.jCheckBox1_actionPerformed(null);
              profilePanel5.jTextField2.setEnabled(true);
              profilePanel5.jTextField2.setValue(new Integer(snmpVars[0].toString()));
            }
            if(snmpVars[1].toString().equals("0"))
            {
              profilePanel5.jCheckBox2.setSelected(false);
              profilePanel5.jCheckBox2_actionPerformed(null);
              profilePanel5.jTextField3.setEnabled(false);
              profilePanel5.jTextField3.setValue(new Integer("0"));
            }
            else
            {
              profilePanel5.jCheckBox2.setSelected(true);
              profilePanel5.jCheckBox2_actionPerformed(null);
              profilePanel5.jTextField3.setEnabled(true);
              profilePanel5.jTextField3.setValue(new Integer(snmpVars[1].toString()));
            }
            if(snmpVars[2].toString().equals("0"))
            {
              profilePanel5.jCheckBox3.setSelected(false);
              profilePanel5.jCheckBox3_actionPerformed(null);
              profilePanel5.jTextField4.setEnabled(false);
              profilePanel5.jTextField4.setValue(new Integer("0"));
            }
            else
            {
              profilePanel5.jCheckBox3.setSelected(true);
              profilePanel5.jCheckBox3_actionPerformed(null);
              profilePanel5.jTextField4.setEnabled(true);
              profilePanel5.jTextField4.setValue(new Integer(snmpVars[2].toString()));
            }

            // Positions 3 to 5 go to boxes 7 to 9 and positions 6 to 8 to boxes 4 to 6, so box
            // numbers do not follow position order.
            if(snmpVars[3].toString().equals("0"))
            {
              profilePanel5.jCheckBox7.setSelected(false);
              profilePanel5.jCheckBox7_actionPerformed(null);
              profilePanel5.jTextField8.setEnabled(false);
              profilePanel5.jTextField8.setValue(new Integer("0"));
            }
            else
            {
              profilePanel5.jCheckBox7.setSelected(true);
              profilePanel5.jCheckBox7_actionPerformed(null);
              profilePanel5.jTextField8.setEnabled(true);
              profilePanel5.jTextField8.setValue(new Integer(snmpVars[3].toString()));
            }

            if(snmpVars[4].toString().equals("0"))
            {
              profilePanel5.jCheckBox8.setSelected(false);
              profilePanel5.jCheckBox8_actionPerformed(null);
              profilePanel5.jTextField9.setEnabled(false);
              profilePanel5.jTextField9.setValue(new Integer("0"));
            }
            else
            {
              profilePanel5.jCheckBox8.setSelected(true);
              profilePanel5.jCheckBox8_actionPerformed(null);
              profilePanel5.jTextField9.setEnabled(true);
              profilePanel5.jTextField9.setValue(new Integer(snmpVars[4].toString()));
            }

            if(snmpVars[5].toString().equals("0"))
            {
              profilePanel5.jCheckBox9.setSelected(false);
              profilePanel5.jCheckBox9_actionPerformed(null);
              profilePanel5.jTextField10.setEnabled(false);
              profilePanel5.jTextField10.setValue(new Integer("0"));
            }
            else
            {
              profilePanel5.jCheckBox9.setSelected(true);
              profilePanel5.jCheckBox9_actionPerformed(null);
              profilePanel5.jTextField10.setEnabled(true);
              profilePanel5.jTextField10.setValue(new Integer(snmpVars[5].toString()));
            }

            // Position 6 goes to jCheckBox4 and jTextField5.
            if(snmpVars[6].toString().equals("0"))
            {
              profilePanel5.jCheckBox4.setSelected(false);
              profilePanel5.jCheckBox4_actionPerformed(null);
              profilePanel5.jTextField5.setEnabled(false);
              profilePanel5.jTextField5.setValue(new Integer("0"));
            }
            else
            {
              profilePanel5.jCheckBox4.setSelected(true);
              profilePanel5.jCheckBox4_actionPerformed(null);
              profilePanel5.jTextField5.setEnabled(true);
              profilePanel5.jTextField5.setValue(new Integer(snmpVars[6].toString()));
            }

            if(snmpVars[7].toString().equals("0"))
            {
              profilePanel5.jCheckBox5.setSelected(false);
              profilePanel5.jCheckBox5_actionPerformed(null);
              profilePanel5.jTextField6.setEnabled(false);
              profilePanel5.jTextField6.setValue(new Integer("0"));
            }
            else
            {
              profilePanel5.jCheckBox5.setSelected(true);
              profilePanel5.jCheckBox5_actionPerformed(null);
              profilePanel5.jTextField6.setEnabled(true);
              profilePanel5.jTextField6.setValue(new Integer(snmpVars[7].toString()));
            }

            if(snmpVars[8].toString().equals("0"))
            {
              profilePanel5.jCheckBox6.setSelected(false);
              profilePanel5.jCheckBox6_actionPerformed(null);
              profilePanel5.jTextField7.setEnabled(false);
              profilePanel5.jTextField7.setValue(new Integer("0"));
            }
            else
            {
              profilePanel5.jCheckBox6.setSelected(true);
              profilePanel5.jCheckBox6_actionPerformed(null);
              profilePanel5.jTextField7.setEnabled(true);
              profilePanel5.jTextField7.setValue(new Integer(snmpVars[8].toString()));
            }

            // Positions 9 to 11 go to boxes 10 to 12 and fields 11 to 13.
            if(snmpVars[9].toString().equals("0"))
            {
              profilePanel5.jCheckBox10.setSelected(false);
              profilePanel5.jCheckBox10_actionPerformed(null);
              profilePanel5.jTextField11.setEnabled(false);
              profilePanel5.jTextField11.setValue(new Integer("0"));
            }
            else
            {
              profilePanel5.jCheckBox10.setSelected(true);
              profilePanel5.jCheckBox10_actionPerformed(null);
              profilePanel5.jTextField11.setEnabled(true);
              profilePanel5.jTextField11.setValue(new Integer(snmpVars[9].toString()));
            }

            if(snmpVars[10].toString().equals("0"))
            {
              profilePanel5.jCheckBox11.setSelected(false);
              profilePanel5.jCheckBox11_actionPerformed(null);
              profilePanel5.jTextField12.setEnabled(false);
              profilePanel5.jTextField12.setValue(new Integer("0"));
            }
            else
            {
              profilePanel5.jCheckBox11.setSelected(true);
              profilePanel5.jCheckBox11_actionPerformed(null);
              profilePanel5.jTextField12.setEnabled(true);
              profilePanel5.jTextField12.setValue(new Integer(snmpVars[10].toString()));
            }

            if(snmpVars[11].toString().equals("0"))
            {
              profilePanel5.jCheckBox12.setSelected(false);
              profilePanel5.jCheckBox12_actionPerformed(null);
              profilePanel5.jTextField13.setEnabled(false);
              profilePanel5.jTextField13.setValue(new Integer("0"));
            }
            else
            {
              profilePanel5.jCheckBox12.setSelected(true);
              profilePanel5.jCheckBox12_actionPerformed(null);
              profilePanel5.jTextField13.setEnabled(true);
              profilePanel5.jTextField13.setValue(new Integer(snmpVars[11].toString()));
            }
          }
        }
      });

      getProfileDetailThread.start();
      profileDlg5.setVisible(true);
    }
    else if (jComboBox3.getSelectedIndex() == 1)
    {
      // initValue runs and OK is hidden before the thread fills the SHDSL panel.
      profilePanel1.initValue();
      profilePanel1.jTextField1.setEditable(false);
      profilePanel1.okBtn.setVisible(false);
      profilePanel1.cancelBtn.setText("Close");

      profileDlg1.setTitle("SHDSL PM Threshold Profile");
      UIUtil.centerWindow(profileDlg1);
      Thread getProfileDetailThread = new Thread(new Runnable()
      {

        public void run()
        {
          profilePanel1.jTextField1.setText(jComboBox6.getSelectedItem().toString());

          String profileName = jComboBox6.getSelectedItem().toString();

          // Eight columns are requested; positions 0 to 6 are used.
          String[] oids = {
              ".1.3.6.1.2.1.10.48.1.11.1.2." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.11.1.3." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.11.1.4." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.11.1.5." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.11.1.6." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.11.1.7." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.11.1.8." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.11.1.9." + SNMPUtil.strToOid(profileName)
          };

          // A missing reply returns with only the name shown.
          Object value = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
          if(value == null || value instanceof SnmpNull)
            return;
          SnmpVar[] snmpVars = (SnmpVar[]) value;

          // Position 0 counts as set unless it is 127; the others count as set unless 0. Only set
          // values tick a box and fill a spinner, so unset ones keep the panel's current state.
          if(!snmpVars[0].toString().equals("127"))
          {
            profilePanel1.jCheckBox2.setSelected(true);
            profilePanel1.jCheckBox2_actionPerformed(null);
            profilePanel1.jSpinner2.setValue(new Integer(snmpVars[0].toString()));
          }

          // Positions 1 to 3 map to boxes 1, 3 and 4; positions 4 to 6 map to boxes 7, 6 and 5, in
          // reverse order.
          if(!snmpVars[1].toString().equals("0"))
          {
            profilePanel1.jCheckBox1.setSelected(true);
            profilePanel1.jCheckBox1_actionPerformed(null);
            profilePanel1.jSpinner1.setValue(new Integer(snmpVars[1].toString()));
          }

          if(!snmpVars[2].toString().equals("0"))
          {
            profilePanel1.jCheckBox3.setSelected(true);
            profilePanel1.jCheckBox3_actionPerformed(null);
            profilePanel1.jSpinner3.setValue(new Integer(snmpVars[2].toString()));
          }

          if(!snmpVars[3].toString().equals("0"))
          {
            profilePanel1.jCheckBox4.setSelected(true);
            profilePanel1.jCheckBox4_actionPerformed(null);
            profilePanel1.jSpinner4.setValue(new Integer(snmpVars[3].toString()));
          }

          if(!snmpVars[4].toString().equals("0"))
          {
            profilePanel1.jCheckBox7.setSelected(true);
            profilePanel1.jCheckBox7_actionPerformed(null);
            profilePanel1.jSpinner7.setValue(new Integer(snmpVars[4].toString()));
          }

          if(!snmpVars[5].toString().equals("0"))
          {
            profilePanel1.jCheckBox6.setSelected(true);
            profilePanel1.jCheckBox6_actionPerformed(null);
            profilePanel1.jSpinner6.setValue(new Integer(snmpVars[5].toString()));
          }

          if(!snmpVars[6].toString().equals("0"))
          {
            profilePanel1.jCheckBox5.setSelected(true);
            profilePanel1.jCheckBox5_actionPerformed(null);
            profilePanel1.jSpinner5.setValue(new Integer(snmpVars[6].toString()));
          }

        }
      });

      getProfileDetailThread.start();
      profileDlg1.setVisible(true);

    }
  }

  /**
   * Shows the IP traffic profile selected in jComboBox7 from four values read on a query thread
   * while the modal dialog blocks this handler.
   */
  void jButton4_actionPerformed(ActionEvent e)
  {
    profilePanel2.okBtn.setEnabled(true);
    profilePanel2.jTextField1.setEditable(false);

    profileDlg2.setTitle("ADSL IP Traffic Profile");
    UIUtil.centerWindow(profileDlg2);
    // Started before the blocking setVisible at the end.
    Thread getProfileDetailThread = new Thread(new Runnable()
    {

      public void run()
      {
        profilePanel2.jTextField1.setText(jComboBox7.getSelectedItem().toString());

        String profileName = jComboBox7.getSelectedItem().toString();

        // Four columns, read back by position 0 to 3.
        String[] oids = {
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.6." + SNMPUtil.strToOid(profileName)

        };

        Object value = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

        if(value != null && !(value instanceof SnmpNull))
        {


          SnmpVar[] snmpVars = (SnmpVar[]) value;

          // Positions 0 and 2 are combo indices as they stand.
          profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(snmpVars[0].
              toString()));
          profilePanel2.jSpinner1.setValue(new Integer(snmpVars[1].toString()));
          profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(snmpVars[2].
              toString()));
          // Position 3 is offset by 2: 2 selects index 0 and 5 selects index 3.
          profilePanel2.jComboBox3.setSelectedIndex(Integer.parseInt(snmpVars[3].
              toString()) -
              2);

        }
        else
        {
          // A missing reply only prints to the console; the dialog keeps its previous values.
          System.out.println("null");
        }
      }
    });

    getProfileDetailThread.start();
    profileDlg2.setVisible(true);
  }

  /**
   * Shows the selected next-hop in the jPanel9 view held by profileDlg3, filled by a query thread
   * while the modal dialog blocks this handler.
   */
  void jButton5_actionPerformed(ActionEvent e)
  {
    profileDlg3.setTitle("Next-hop Information");
    UIUtil.centerWindow(profileDlg3);
    Thread getProfileDetailThread = new Thread(new Runnable()
    {

      public void run()
      {
        // The name field shows the combo text at once and is overwritten when the reply arrives.
        jTextField1.setText(jComboBox8.getSelectedItem().toString());

        String serverName = jComboBox8.getSelectedItem().toString();

        // Four columns, read back by position.
        String[] oids = {
            ".1.3.6.1.4.1.3646.1300.101.6.1.1.1." + SNMPUtil.strToOid(serverName),
            ".1.3.6.1.4.1.3646.1300.101.6.1.1.2." + SNMPUtil.strToOid(serverName),
            ".1.3.6.1.4.1.3646.1300.101.6.1.1.3." + SNMPUtil.strToOid(serverName),
            ".1.3.6.1.4.1.3646.1300.101.6.1.1.4." + SNMPUtil.strToOid(serverName)

        };

        Object value = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

        if(value != null && !(value instanceof SnmpNull))
        {


          SnmpVar[] snmpVars = (SnmpVar[]) value;

          // Position 0 fills the name field, 1 the address field and 3 the VLAN field; position 2
          // is the MAC address, formatted below.
          jTextField1.setText(snmpVars[0].toString());
          jTextField2.setText(snmpVars[1].toString());
          jTextField3.setText(snmpVars[3].toString());

          // format the raw MAC address bytes as xx:xx:xx:xx:xx:xx
          String[] s = new String[6];

          // Each of the first six characters becomes two hex digits: a character of value 10 gives
          // a, padded to 0a. The string must hold at least six characters or charAt throws and
          // ends the thread.
          for(int i = 0; i < 6; i++)
          {
            s[i] = Integer.toHexString(snmpVars[2].toString().charAt(i));
            if(s[i].length() == 1)
              s[i] = "0" + s[i];
          }

          // The six pairs are joined with colons, giving 17 characters such as 00:0a:1b:2c:3d:4e.
          StringBuffer sb = new StringBuffer(s[0]);

          sb.append(":").append(s[1]).append(":").append(s[2]).append(":").
              append(s[3]).append(":").append(s[4]).
              append(":").append(s[5]);

          jTextField4.setText(sb.toString());

        }
        else
        {
          System.out.println("NULL");
        }
      }
    });

    getProfileDetailThread.start();
    profileDlg3.setVisible(true);
  }

  /**
   * Closes whichever window holds jPanel9, which initDialogs places in profileDlg3.
   */
  void jButton6_actionPerformed(ActionEvent e)
  {
    Container parent = jPanel9.getParent();

    // Climbs the parent chain until a JDialog or JFrame is found.
    while( (!(parent instanceof JDialog)) && (!(parent instanceof JFrame)))
      parent = parent.getParent();

    // Hidden rather than disposed, so the next Details click reuses the dialog.
    parent.setVisible(false);
  }

  /**
   * Keeps the start no later than the end: choosing start slot 6 while the end is slot 3 moves the
   * end to slot 6. setSelectedIndex fires the other combo's listener, which then finds the pair in
   * order and changes nothing.
   */
  void jComboBox1_actionPerformed(ActionEvent e)
  {
    if(jComboBox1.getSelectedIndex() > jComboBox2.getSelectedIndex())
      jComboBox2.setSelectedIndex(jComboBox1.getSelectedIndex());
  }

  /**
   * Mirror rule: lowering the end below the start pulls the start down to the same slot.
   */
  void jComboBox2_actionPerformed(ActionEvent e)
  {
    if(jComboBox2.getSelectedIndex() < jComboBox1.getSelectedIndex())
      jComboBox1.setSelectedIndex(jComboBox2.getSelectedIndex());
  }

  /**
   * Each board type change starts a new, unstored run thread; the shared lock makes successive
   * runs take turns.
   */
  public void jComboBox3_actionPerformed(ActionEvent e)
  {
    new Thread(this).start();
  }

  /**
   * Enter on a focused Details or List button clicks it, but only while it is enabled; the
   * handlers below do the same for their buttons.
   */
  void jButton1_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.isEnabled())
      jButton1.doClick();
  }

  void jButton2_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && jButton2.isEnabled())
      jButton2.doClick();
  }

  void jButton4_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && jButton4.isEnabled())
      jButton4.doClick();
  }

  void jButton3_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && jButton3.isEnabled())
      jButton3.doClick();
  }

  void jButton6_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && jButton6.isEnabled())
      jButton6.doClick();
  }

  void jButton5_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && jButton5.isEnabled())
      jButton5.doClick();
  }

  /**
   * Enables only the fields the service type uses and resets the disabled ones to defaults, 1 for
   * counts and 256 for the address increment, since jButton3_actionPerformed writes the DHCP and
   * client limits for every type. Types 0 to 2 use the DHCP IP limit, 3 and 4 the static limit and
   * increment, 5 the client limit.
   */
  void jComboBox9_actionPerformed(ActionEvent e)
  {
    if(jComboBox9.getSelectedIndex() == 0 || jComboBox9.getSelectedIndex() == 1 || jComboBox9.getSelectedIndex() == 2)
    {
      jSpinner8.setEnabled(true);
      jSpinner10.setEnabled(false);
      // The client limit goes back to 1 whenever a DHCP or PPPoE type is chosen.
      jSpinner10.setValue(new Integer(1));
      numberJSpinner1.setEnabled(false);
      numberJSpinner1.setValue(new Integer(256));
      numberJSpinner2.setEnabled(false);
      numberJSpinner2.setValue(new Integer(1));
    }
    else if(jComboBox9.getSelectedIndex() == 3 || jComboBox9.getSelectedIndex() == 4)
    {
      jSpinner8.setEnabled(false);
      jSpinner10.setEnabled(false);
      jSpinner8.setValue(new Integer(1));
      jSpinner10.setValue(new Integer(1));
      numberJSpinner1.setEnabled(true);
      numberJSpinner2.setEnabled(true);
    }
    else if(jComboBox9.getSelectedIndex() == 5)
    {
      jSpinner8.setEnabled(false);
      jSpinner10.setEnabled(true);
      numberJSpinner1.setEnabled(false);
      numberJSpinner1.setValue(new Integer(256));
      numberJSpinner2.setEnabled(false);
      jSpinner8.setValue(new Integer(1));
      numberJSpinner2.setValue(new Integer(1));
    }
  }

  /**
   * Has no body; the adapter at the end of the file forwards address field actions here.
   */
  public void ipAddressField2_actionPerformed(ActionEvent e) {
  }

  /**
   * Traffic policing Details is enabled for any name except none.
   */
  public void jComboBox10_actionPerformed(ActionEvent e)
  {
    if(jComboBox10.getSelectedItem().toString().equals("none"))
      jButton7.setEnabled(false);
    else
      jButton7.setEnabled(true);
  }

  /**
   * Shows the traffic policing profile selected in jComboBox10: a query thread reads its rate and
   * action code while the modal dialog blocks this handler.
   */
  public void jButton7_actionPerformed(ActionEvent e)
  {
    profilePanel6.okBtn.setEnabled(true);
    profilePanel6.jTextField1.setEditable(false);

    profileDlg6.setTitle("ADSL Traffic Policing Profile");
    UIUtil.centerWindow(profileDlg6);
    Thread getProfileDetailThread = new Thread(new Runnable()
    {

      public void run()
      {
        // The name field is filled before the query runs.
        profilePanel6.jTextField1.setText(jComboBox10.getSelectedItem().toString());

        String profileName = jComboBox10.getSelectedItem().toString();

        String[] oids = {
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.2." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.4." + SNMPUtil.strToOid(profileName)
        };

        Object value = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

        if(value != null && !(value instanceof SnmpNull))
        {


          SnmpVar[] snmpVars = (SnmpVar[]) value;

          // Position 0 is the rate value; position 1 is the action code.
          profilePanel6.jSpinner1.setValue(new Integer(snmpVars[0].toString()));

          String name = "";

          // Action codes 0 to 15 map to display texts; the combo is then selected by text, so
          // these strings must match its items exactly, and any other code leaves name empty.
          if(snmpVars[1].toString().equals("0"))
            name = "no action";
          else if(snmpVars[1].toString().equals("1"))
            name = "drop";
          else if(snmpVars[1].toString().equals("2"))
            name = "change DSCP as Best Effort";
          else if(snmpVars[1].toString().equals("3"))
            name = "change DSCP as AF11";
          else if(snmpVars[1].toString().equals("4"))
            name = "change DSCP as AF12";
          else if(snmpVars[1].toString().equals("5"))
            name = "change DSCP as AF13";
          else if(snmpVars[1].toString().equals("6"))
            name = "change DSCP as AF21";
          else if(snmpVars[1].toString().equals("7"))
            name = "change DSCP as AF22";
          else if(snmpVars[1].toString().equals("8"))
            name = "change DSCP as AF23";
          else if(snmpVars[1].toString().equals("9"))
            name = "change DSCP as AF31";
          else if(snmpVars[1].toString().equals("10"))
            name = "change DSCP as AF32";
          else if(snmpVars[1].toString().equals("11"))
            name = "change DSCP as AF33";
          else if(snmpVars[1].toString().equals("12"))
            name = "change DSCP as AF41";
          else if(snmpVars[1].toString().equals("13"))
            name = "change DSCP as AF42";
          else if(snmpVars[1].toString().equals("14"))
            name = "change DSCP as AF43";
          else if(snmpVars[1].toString().equals("15"))
            name = "change DSCP as Expedited Forwarding";

          // Selected by text rather than by index.
          profilePanel6.jComboBox1.setSelectedItem(name);

        }
      }
    });
    getProfileDetailThread.start();
    profileDlg6.setVisible(true);

  }

  /**
   * Enter clicks the traffic policing Details button only while it is enabled.
   */
  public void jButton7_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && jButton7.isEnabled())
      jButton7.doClick();
  }

}





















/**
 * Forwards action events from the static IP base address field to ipAddressField2_actionPerformed
 * on the panel given to the constructor.
 */
class VCToVLANFastProvision2_Screen_ipAddressField2_actionAdapter implements java.awt.event.ActionListener
{
  VCToVLANFastProvision2_Screen adaptee;

  VCToVLANFastProvision2_Screen_ipAddressField2_actionAdapter(VCToVLANFastProvision2_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  /**
   * Passes the event through unchanged.
   */
  public void actionPerformed(ActionEvent e)
  {
    adaptee.ipAddressField2_actionPerformed(e);
  }
}
