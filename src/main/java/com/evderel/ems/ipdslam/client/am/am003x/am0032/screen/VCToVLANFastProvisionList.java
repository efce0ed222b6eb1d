/*
 * Builds a Swing panel that lays out a table of line ports and PVC rows computed from
 * fast-provisioning parameters and then writes each selected row to the device over SNMP, one row
 * at a time. init fills read-only summary fields and generates the rows: each slot whose planned
 * module type matches gets 48 port rows, each followed by PVC rows with stepped VPI, VCI, VLAN and
 * static IP values. Start runs configNext on a worker thread; it finds the next selected row and
 * calls doConfigPortSetting or doConfigPVC. The SNMP utility delivers replies to setResult, which
 * marks the row done and starts configNext on a new thread, so the run continues until no selected
 * rows remain, Stop is pressed or a step fails. Intermediate PVC steps block in waitForResponce,
 * sharing the wait, error and CONFIG_ACTION fields with setResult, and init must run before Start
 * because it sets configProperty.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

public class VCToVLANFastProvisionList extends JPanel implements ConfigResultListener, WindowListener
{
  /**
   * Handshake between a blocking step and setResult: the step sets wait true and error false, and
   * setResult clears wait on success or sets error on failure.
   */
  private boolean wait = false;
  private boolean error = false;
  /**
   * Set to "Check PVC" before each awaited SNMP request so setResult only updates the handshake
   * flags; setResult resets it to empty, so the next reply goes to the branch that marks the row
   * and advances.
   */
  private String CONFIG_ACTION = ""; //$NON-NLS-1$

  /**
   * SNMP helper created in jbInit with this panel as its result listener; every set and query in
   * the run goes through it.
   */
  SNMPUtil miniDslamUtil = null;
  /**
   * Carries the constructor's properties and is shared with the SNMP helper and the commit dialog.
   */
  ParameterObject po = new ParameterObject();
  /**
   * Properties passed to the constructor; DEVICE_TYPE is read from here for the PVC check, and the
   * export header is built from it.
   */
  Properties props = null;
  Applet applet = null;

  boolean isPortSetting = false;
  boolean isVCToVLAN = false;

  /**
   * Provisioning parameters passed to init and read again by both config methods for every row, so
   * they must stay unchanged during a run.
   */
  Properties configProperty = null;
  /**
   * Per-row working values: configNext fills slot and port from the nearest port row above and
   * vpi, vci, vlanID and staticIP from the current PVC row, and the config methods read them from
   * these fields.
   */
  String slot = ""; //$NON-NLS-1$
  String port = ""; //$NON-NLS-1$
  String vpi = ""; //$NON-NLS-1$
  String vci = ""; //$NON-NLS-1$
  String vlanID = ""; //$NON-NLS-1$
  String staticIP = ""; //$NON-NLS-1$
  /**
   * Index of the table row being configured; Start sets it to -1 so the first configNext call
   * begins scanning at row 0.
   */
  int rowIndex = 0;

  /**
   * Values stored in action_type by the two config methods to record which kind of row is in
   * flight.
   */
  final static int CONFIGPORTSETTING = 1;
  final static int CONFIGPVC = 0;

  int action_type = CONFIGPVC;
  /**
   * Set by Stop or by closing the window; setResult checks it after a row succeeds, so the row in
   * flight still completes before the run halts.
   */
  boolean isStop = false;
  /**
   * True from Start until the run ends by completion, stop, failure or exception.
   */
  boolean isConfiging = false;
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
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
  public JButton jButton2 = new JButton();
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

  public VCToVLANFastProvisionList()
  {
    super();
    try
    {
      jbInit();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Fields are assigned before jbInit because jbInit builds the SNMP helper from applet and po;
   * calling jbInit first would give the helper a null applet and empty parameters.
   */
  public VCToVLANFastProvisionList(Applet applet, Properties properties)
  {
    super();
    try
    {
      props = properties;
      po.setParameters(properties);
      this.applet = applet;
      jbInit();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Standalone test harness using the no-argument constructor, so applet and props are null and
   * nothing that needs them can work.
   */
  public static void main(String[] args)
  {
    JFrame frame = new JFrame();
    frame.setTitle("AM0032Chassis Test"); //$NON-NLS-1$
    frame.setSize(800, 600);
    frame.getContentPane().add(new VCToVLANFastProvisionList());
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
  }
  /**
   * Builds the layout, wires the button and checkbox adapters, creates the table model and creates
   * the SNMP helper; called only from the constructors.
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
    jCheckBox1.setText("Port Setting"); //$NON-NLS-1$
    jCheckBox1.addActionListener(new VCToVLANFastProvisionList_jCheckBox1_actionAdapter(this));
    jLabel1.setText("Administrative State"); //$NON-NLS-1$
    jTextField1.setMaximumSize(new Dimension(100, 22));
    jTextField1.setMinimumSize(new Dimension(100, 22));
    jTextField1.setPreferredSize(new Dimension(100, 22));
    jTextField1.setEditable(false);
    jTextField1.setText(""); //$NON-NLS-1$
    jLabel2.setText("Line Profile"); //$NON-NLS-1$
    jTextField2.setMaximumSize(new Dimension(100, 22));
    jTextField2.setMinimumSize(new Dimension(100, 22));
    jTextField2.setPreferredSize(new Dimension(100, 22));
    jTextField2.setEditable(false);
    jTextField2.setText(""); //$NON-NLS-1$
    jLabel3.setText("PM Threshold Profile"); //$NON-NLS-1$
    jCheckBox2.setText("VC-To-VLAN "); //$NON-NLS-1$
    jCheckBox2.addActionListener(new VCToVLANFastProvisionList_jCheckBox2_actionAdapter(this));
    jLabel4.setText("Encapsulation Mode"); //$NON-NLS-1$
    jTextField4.setMaximumSize(new Dimension(100, 22));
    jTextField4.setMinimumSize(new Dimension(100, 22));
    jTextField4.setPreferredSize(new Dimension(100, 22));
    jTextField4.setEditable(false);
    jTextField4.setText(""); //$NON-NLS-1$
    jLabel5.setText("User Priority"); //$NON-NLS-1$
    jLabel6.setText("IP Traffic Profile"); //$NON-NLS-1$
    jTextField6.setMaximumSize(new Dimension(100, 22));
    jTextField6.setMinimumSize(new Dimension(100, 22));
    jTextField6.setPreferredSize(new Dimension(100, 22));
    jTextField6.setEditable(false);
    jTextField6.setText(""); //$NON-NLS-1$
    jLabel7.setText("Next-hop Name"); //$NON-NLS-1$
    jLabel8.setText("MAC / DHCP IP Limit"); //$NON-NLS-1$
    jTextField8.setMaximumSize(new Dimension(100, 22));
    jTextField8.setMinimumSize(new Dimension(100, 22));
    jTextField8.setPreferredSize(new Dimension(100, 22));
    jTextField8.setEditable(false);
    jTextField8.setText(""); //$NON-NLS-1$
    jTextField3.setMaximumSize(new Dimension(100, 22));
    jTextField3.setMinimumSize(new Dimension(100, 22));
    jTextField3.setPreferredSize(new Dimension(100, 22));
    jTextField3.setEditable(false);
    jTextField3.setText(""); //$NON-NLS-1$
    jTextField5.setMaximumSize(new Dimension(100, 22));
    jTextField5.setMinimumSize(new Dimension(100, 22));
    jTextField5.setPreferredSize(new Dimension(100, 22));
    jTextField5.setEditable(false);
    jTextField5.setText(""); //$NON-NLS-1$
    jTextField7.setMaximumSize(new Dimension(100, 22));
    jTextField7.setMinimumSize(new Dimension(100, 22));
    jTextField7.setPreferredSize(new Dimension(100, 22));
    jTextField7.setEditable(false);
    jTextField7.setText(""); //$NON-NLS-1$
    jScrollPane1.setMinimumSize(new Dimension(24, 28));
    jScrollPane1.setPreferredSize(new Dimension(454, 404));
    jButton1.setText("Start"); //$NON-NLS-1$
    jButton1.addKeyListener(new VCToVLANFastProvisionList_jButton1_keyAdapter(this));
    jButton1.addActionListener(new VCToVLANFastProvisionList_jButton1_actionAdapter(this));
    jButton2.setText("Stop"); //$NON-NLS-1$
    jButton2.addKeyListener(new VCToVLANFastProvisionList_jButton2_keyAdapter(this));
    jButton2.addActionListener(new VCToVLANFastProvisionList_jButton2_actionAdapter(this));
    jButton3.setText("Export"); //$NON-NLS-1$
    jButton3.addKeyListener(new VCToVLANFastProvisionList_jButton3_keyAdapter(this));
    jButton3.addActionListener(new VCToVLANFastProvisionList_jButton3_actionAdapter(this));
    jLabel9.setText("Config PVC..."); //$NON-NLS-1$
    jPanel6.setLayout(gridBagLayout5);
    jProgressBar1.setMaximumSize(new Dimension(32767, 26));
    jProgressBar1.setMinimumSize(new Dimension(10, 26));
    jProgressBar1.setPreferredSize(new Dimension(150, 26));
    jProgressBar1.setMaximum(100);
    jButton4.setText("Close"); //$NON-NLS-1$
    jButton4.addKeyListener(new VCToVLANFastProvisionList_jButton4_keyAdapter(this));
    jButton4.addActionListener(new VCToVLANFastProvisionList_jButton4_actionAdapter(this));
    jButton5.setText("Commit"); //$NON-NLS-1$
    jButton5.addKeyListener(new VCToVLANFastProvisionList_jButton5_keyAdapter(this));
    jButton5.addActionListener(new VCToVLANFastProvisionList_jButton5_actionAdapter(this));
    jLabel10.setText("Traffic Policing"); //$NON-NLS-1$
    jTextField9.setEditable(false);
    jTable1.addPropertyChangeListener(new VCToVLANFastProvisionList_jTable1_propertyChangeAdapter(this));
    jTextField10.setMaximumSize(new Dimension(100, 22));
    jTextField10.setMinimumSize(new Dimension(100, 22));
    jTextField10.setPreferredSize(new Dimension(100, 22));
    jTextField10.setEditable(false);
    jLabel11.setText("Administrative State"); //$NON-NLS-1$
    jTextField11.setMaximumSize(new Dimension(100, 22));
    jTextField11.setMinimumSize(new Dimension(100, 22));
    jTextField11.setPreferredSize(new Dimension(100, 22));
    jTextField11.setEditable(false);
    jLabel12.setText("Service Type"); //$NON-NLS-1$
    jTextField12.setEditable(false);
    jTextField12.setText(""); //$NON-NLS-1$
    jTextField12.addActionListener(new VCToVLANFastProvisionList_jTextField12_actionAdapter(this));
    jLabel13.setText("Filter Groups US/DS"); //$NON-NLS-1$
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jPanel5.add(jButton1, null);
    jPanel5.add(jButton2, null);
    jPanel5.add(jButton5, null);
    jPanel5.add(jButton3, null);
    jPanel5.add(jButton4, null);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel6.add(jProgressBar1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
    jPanel6.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
    this.add(jPanel2, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
        ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    this.add(jPanel5, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
        ,GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 5, 5), 0, 0));
    jPanel1.add(jTextField11, new GridBagConstraints(0, 23, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 69, 35), 21, 0));
    jPanel1.add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 10, 0, 48), 0, 0));
    jPanel1.add(jTextField12, new GridBagConstraints(0, 10, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 48), 97, 0));
    jPanel1.add(jLabel13, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 45), 0, 0));
    jPanel1.add(jTextField9, new GridBagConstraints(0, 8, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 49), 96, -2));
    jPanel1.add(jLabel10, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 76), 0, 0));
    jPanel1.add(jTextField3, new GridBagConstraints(0, 6, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 49), 7, 0));
    jPanel1.add(jLabel3, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 42), 0, 0));
    jPanel1.add(jTextField2, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 49), 7, 0));
    jPanel1.add(jLabel2, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 94), 0, 0));
    jPanel1.add(jTextField1, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 49), 7, 0));
    jPanel1.add(jLabel12, new GridBagConstraints(0, 22, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 39), 48, 0));
    jPanel1.add(jTextField8, new GridBagConstraints(0, 21, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 35), 21, 0));
    jPanel1.add(jLabel8, new GridBagConstraints(0, 20, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 39), 4, 3));
    jPanel1.add(jTextField6, new GridBagConstraints(0, 19, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 35), 21, 0));
    jPanel1.add(jLabel6, new GridBagConstraints(0, 18, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 39), 32, 0));
    jPanel1.add(jTextField5, new GridBagConstraints(0, 17, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 35), 21, 0));
    jPanel1.add(jLabel5, new GridBagConstraints(0, 16, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 39), 50, 0));
    jPanel1.add(jTextField4, new GridBagConstraints(0, 15, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 35), 21, 0));
    jPanel1.add(jLabel4, new GridBagConstraints(0, 14, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 39), 5, 0));
    jPanel1.add(jTextField10, new GridBagConstraints(0, 13, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 35), 21, 0));
    jPanel1.add(jLabel11, new GridBagConstraints(0, 12, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 39), 9, 0));
    jPanel1.add(jCheckBox2, new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, -2, 0, 46), 24, -1));
    jPanel1.add(jLabel7, new GridBagConstraints(0, 0, 0, 0, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(-2, -2, 0, 0), -86, -18));
    jPanel1.add(jTextField7, new GridBagConstraints(0, 0, 0, 0, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(-2, -2, 0, 0), -100, -22));
    jPanel1.add(jCheckBox1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(29, -2, 0, 16), 58, 0));

    // Creates the table model; the model listener below is attached to this model, so replacing
    // the model later would drop that listener.
    initTableHeader(jTable1);

    // The next-hop field stays hidden; its value appears only inside the VLAN/Next-hop table
    // column.
    jLabel7.setVisible(false);// disable Next-hop
    jTextField7.setVisible(false);
    // Stop stays disabled until init has added at least one row.
    jButton2.setEnabled(false);
    jTable1.setRowHeight(27);
    ((DefaultTableModel)jTable1.getModel()).addTableModelListener(new TableModelListener()
    {
      @SuppressWarnings("nls")
      public void tableChanged(TableModelEvent e)
      {
        if (e.getType()==TableModelEvent.UPDATE)
        {
        }
      }
    });
    jButton2.setEnabled(false);
    // Registering this panel as the result listener is what routes every SNMP reply to setResult.
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setParameterObject(po);
    miniDslamUtil.setConfigResultListener(this);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    // set font
    UIUtil.setAllComponentFont(this);
  }

  /**
   * Installs a fresh model whose only editable column is 0, the selection/status cell, and adds
   * the six column headers.
   */
  void initTableHeader(JTable jTable)
  {
    jTable.setModel(new DefaultTableModel(){
      public boolean isCellEditable(int row, int column)
      {
        if (column==0)
          return true;
        else
          return false;
      }

    });

    DefaultTableModel model = (DefaultTableModel)jTable.getModel();
    // Column 0 holds a two-element Vector of selection Boolean and status Integer, column 1 the
    // port label or empty text for PVC rows, and columns 2 to 5 the PVC values as strings.
    model.addColumn("NO."); //$NON-NLS-1$
    model.addColumn("Slot-Port"); //$NON-NLS-1$
    model.addColumn("VPI"); //$NON-NLS-1$
    model.addColumn("VCI"); //$NON-NLS-1$
    model.addColumn("VLAN/Next-hop"); //$NON-NLS-1$
    model.addColumn("Static IP/Limit"); //$NON-NLS-1$
  }

  public void windowActivated(WindowEvent e)
  {
  }
  public void windowClosed(WindowEvent e)
  {
  }
  /**
   * Closing the hosting window acts like Stop: the current row finishes and setResult then halts
   * the run.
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
   * Detaches listeners and releases the SNMP helper; the panel cannot run a provisioning pass
   * afterwards.
   */
  @SuppressWarnings({ "nls", "unchecked" })
  public void destory()
  {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(jPanel6);
    miniDslamUtil.releaseResources();
  }

  @SuppressWarnings("nls")
  public void setBusyCursor()
  {
    setCursor(UIUtil.getBusyCursor());
  }

  @SuppressWarnings("nls")
  public void setNormalCursor()
  {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * When shown, the hosting window is cast to JDialog and gets this panel as its window listener,
   * so showing the panel inside any other window type throws ClassCastException.
   */
  public void setVisible(boolean flag)
  {
    if (flag)
    {
      JDialog jd = (JDialog)UIUtil.getWindow(this);
      jd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      jd.addWindowListener(this);
    }
    super.setVisible(flag);
  }

  /**
   * Turns the two packet-filter bitmasks into readable group lists such as "1,3 / 2,4", padding
   * the binary text so character positions map to fixed group numbers.
   */
  @SuppressWarnings("nls")
  private void PacketFilterGroupsList(Properties properties)
  {
    // The property must hold an integer; a missing or non-numeric value throws
    // NumberFormatException, which init does not catch.
    int upstreamGroups = Integer.parseInt(properties.getProperty("UpstreamPacketFilterGroups"));
    String us = Integer.toBinaryString(upstreamGroups);
    // Pads the upstream binary text to three digits, e.g. 1 becomes "001" after both pads and 3
    // becomes "011" after one, so index 0 is always the highest bit.
    if(upstreamGroups < 4)
    {
      us = 0+us;
    }
    if(upstreamGroups < 2)
    {
      us = 0+us;
    }
    String u_s = "";
    // Leftmost digit means group 3 and rightmost group 1; prepending keeps the list ascending,
    // e.g. 5 is "101", giving ",3" then ",1,3".
    for(int i = 0; i < us.length(); i++)
    {
      if((us.charAt(i)+"").equals("1"))
      {
        if(i==0)
          u_s = ",3" + u_s;
        if(i==1)
          u_s = ",2" + u_s;
        if(i==2)
          u_s = ",1" + u_s;
      }
    }

    int downstreamGroups = Integer.parseInt(properties.getProperty("DownstreamPacketFilterGroups"));
    String ds = Integer.toBinaryString(downstreamGroups);
    // Downstream uses four digits with index 0 as group 4; three pad steps make e.g. 1 into
    // "0001".
    if(downstreamGroups < 8)
    {
      ds = 0+ds;
    }
    if(downstreamGroups < 4)
    {
      ds = 0+ds;
    }
    if(downstreamGroups < 2)
    {
      ds = 0+ds;
    }
    String d_s = "";
    // Example: 10 is "1010", so index 0 adds ",4" and index 2 prepends ",2", giving ",2,4".
    for(int i = 0; i < ds.length(); i++)
    {
      if((ds.charAt(i)+"").equals("1"))
      {
        if(i==0)
          d_s = ",4" + d_s;
        if(i==1)
          d_s = ",3" + d_s;
        if(i==2)
          d_s = ",2" + d_s;
        if(i==3)
          d_s = ",1" + d_s;
      }
    }
    // A mask of 0 yields no groups and is shown as "--".
    if(u_s.equals(""))
      u_s = "--";
    if(d_s.equals(""))
      d_s = "--";
    // Dropping only the first comma turns ",1,3" into "1,3".
    jTextField12.setText(u_s.replaceFirst(",","")+ " / " + d_s.replaceFirst(",",""));
  }

  /**
   * Fills the summary fields from the provisioning properties and generates the table rows; it
   * must run once, on the event thread, before Start is used.
   */
  @SuppressWarnings("nls")
  public void init(Properties properties)
  {
    setBusyCursor();
    configProperty = properties;

    String encapMode = properties.getProperty("RFC2684Mode");

    // Both header checkboxes start selected because every generated row starts selected.
    jCheckBox1.setSelected(true);// always check port setting
    jTextField1.setText(properties.getProperty("AdminState"));
    jTextField10.setText(properties.getProperty("RowState"));
    // All three of LineProfile, PMProfile and TrafficPolicing being null selects the SHDSL layout;
    // doConfigPortSetting uses the same test to choose its OIDs.
    if(properties.getProperty("LineProfile")==null && properties.getProperty("PMProfile")==null && properties.getProperty("TrafficPolicing")==null)
    {
      jTextField2.setText(properties.getProperty("SHDSLLineProfile"));
      jTextField3.setText(properties.getProperty("SHDSLPMProfile"));
      jLabel10.setVisible(false);
      jTextField9.setVisible(false);
    }
    else
    {
      jLabel10.setVisible(true);
      jTextField9.setVisible(true);
      jTextField2.setText(properties.getProperty("LineProfile"));
      jTextField3.setText(properties.getProperty("PMProfile"));
      jTextField9.setText(properties.getProperty("TrafficPolicing"));
      // Filter groups are shown only in the non-SHDSL branch, since only it reads the two
      // filter-group properties.
      PacketFilterGroupsList(properties);
    }

    jCheckBox2.setSelected(true);// always check pvc config
    jTextField4.setText(properties.getProperty("RFC2684Mode"));
    jTextField5.setText(properties.getProperty("UserPriority"));
    jTextField6.setText(properties.getProperty("IPTrafficProfile"));
    jTextField7.setText(properties.getProperty("Next-hop"));
    // Missing properties show here as the text "null".
    jTextField8.setText(
        properties.getProperty("MacCount")+" / " +
        properties.getProperty("DHCPIPLimit"));

    // Type 0 selects the ADSL planned module type and any other value the SHDSL one; the chosen
    // type filters slots in the loop below.
    int lineType = Integer.parseInt(properties.getProperty("Type"));
    int planedVenderType = 0;
    String cardType = "";
    if (lineType ==0) //ADSL
    {
      planedVenderType = IPDSLAMConstants.ModuleConstants.am0032AdslModule;
      cardType = "ADSL Card";

    }
    else //SHDSL
    {
      planedVenderType = IPDSLAMConstants.ModuleConstants.am0032ShdslModule;
      cardType = "SHDSL Card";
    }

    // StartSlot and EndSlot are stored as Card objects, not strings, so they are read with get
    // rather than getProperty.
    int startSlot = ((Card)properties.get("StartSlot")).getIndex();
    int endSlot = ((Card)properties.get("EndSlot")).getIndex();
    String staticIP = properties.getProperty("StaticIP");
    String staticIPLimit = properties.getProperty("StaticIPLimit");
    // Service type 1 to 5 maps to a display name; any other value leaves the field empty.
    int serviceType = Integer.parseInt(properties.getProperty("ServiceType"));

    String serviceName = "";
    if (serviceType == 1)
    {
      serviceName = "PPPOE";
    }
    else if (serviceType == 2)
    {
      serviceName = "DHCP";
    }
    else if (serviceType == 3)
    {
      serviceName = "DHCP + PPPOE";
    }
    else if (serviceType == 4)
    {
      serviceName = "Static IP";
    }
    else if (serviceType == 5)
    {
      serviceName = "PPPOE + Static IP";
    }
    jTextField11.setText(serviceName);

    // All of these properties must be integers; missing ones throw before any row is added.
    int vpiStart = Integer.parseInt(properties.getProperty("VPIStart"));
    int vpiIncrement = Integer.parseInt(properties.getProperty("VPIIncrement"));
    int vciStart = Integer.parseInt(properties.getProperty("VCIStart"));
    int vciIncrement =Integer.parseInt(properties.getProperty("VCIIncrement"));
    int vlanStart =Integer.parseInt(properties.getProperty("VLANID"));
    int vlanIncrement =Integer.parseInt(properties.getProperty("VLANIncrement"));
    int pvcAmount =Integer.parseInt(properties.getProperty("PVCCount"));
    int IPIncrement=0;
    int[] ip = {0,0,0,0};

    // Only services 4 and 5 parse the static IP, storing octets in reverse so ip[0] is the last
    // octet and carries move up the array.
    if (serviceType == 4 ||
        serviceType == 5)
    {
      IPIncrement = Integer.parseInt(properties.getProperty("IPAddressIncrement").toString());
      String [] ips = staticIP.split("\\.");
      ip = new int []{ Integer.parseInt(ips[3]),
      Integer.parseInt(ips[2]),
      Integer.parseInt(ips[1]),
      Integer.parseInt(ips[0]) };
    }
    // Must be present as a Boolean; unboxing it in the test below throws otherwise.
    Boolean isVLANContinue = (Boolean)properties.get("VLANCountinuous");

    // set renderer and editor: status
    jTable1.getColumnModel().getColumn(0).setCellRenderer(new ProfileConfigStatusRenderer(pvcAmount+1));
    jTable1.getColumnModel().getColumn(0).setCellEditor(new ProfileConfigStatusCellEditor());
    for(int i=1; i<jTable1.getColumnCount(); i++)
    {
      jTable1.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(pvcAmount+1))
         ;
    }

    final DefaultTableModel m = (DefaultTableModel)jTable1.getModel();

    // With continuous VLANs the counter starts one increment below the start value and is never
    // reset, so numbering runs on across ports and slots, e.g. start 100, increment 1, 2 PVCs
    // gives 100, 101 on the first port and 102, 103 on the second.
    int num = vlanStart;
    String invalidSlots = "";
    if (isVLANContinue)
    {
      num -= vlanIncrement;
    }

    for (int i = startSlot; i<=endSlot; i++)
    {
      boolean isRegisted = false;
      try
      {
        //check slot type
        DslamAlarm alarm = (DslamAlarm)ClientAPIUtil.getTopoAPI().getByName(
        IPDSLAMUtil.transToModuleName(po.getParameter("ManagedObjectName").toString(),i,0,12));
        // A slot counts as matching when its planned type equals the card type or is 1.
        if ((alarm.getPlannedVenderType()==planedVenderType) || (alarm.getPlannedVenderType()==1))
        {
          isRegisted = true;
        }
      }
      catch (Exception e)
      {
        // A failed topology lookup counts the slot as matching, so its rows are still generated.
        isRegisted = true;
      }

      // Non-matching slots get no rows and are collected as "LC3,LC5" style text for the error
      // dialog shown after the loop.
      if (!isRegisted)
      {
        if (invalidSlots == "") //$NON-NLS-1$
        {
          invalidSlots = new StringBuffer().append("LC").append(i).toString();//$NON-NLS-1$
        }
        else
        {
          invalidSlots = new StringBuffer().append(invalidSlots).append(",LC").append(i).toString();//$NON-NLS-1$
        }
        continue;
      }
      
      // Every accepted slot gets ports 1 to 48.
      for(int j=1; j<=48; j++)
      {
        // Each port restarts VPI and VCI one increment below the start value, so the first PVC of
        // every port gets exactly the start values.
        int vpi = vpiStart-vpiIncrement;
        int vci = vciStart-vciIncrement;
        if (!isVLANContinue)
        {
          num = vlanStart - vlanIncrement;
        }

        //line port
        Object[] ssp = new Object[6];
        // Port rows start selected with status 0.
        Vector isSelect = new Vector();
        isSelect.add(true);
        isSelect.add(new Integer(0));
        ssp[0] = isSelect;
        // configNext and the Port Setting checkbox treat column-1 text starting with "LC" as a
        // port row, and PVC rows leave this column empty.
        ssp[1] = new Card(i)+"-"+j;
        ssp[2] = "";
        ssp[3] = "";
        ssp[4] = "";
        ssp[5] = "";
        m.addRow(ssp);

        // Adds pvcAmount PVC rows below the port row; with pvcAmount 0 only port rows are created.
        for (int k=0;k<pvcAmount;k++)
        {
          Vector isSelect1 = new Vector();
          Object[] ssp1 = new Object[6];
          ssp1[0] = isSelect1;
          ssp1[1] = "";
          ssp1[2] = "";
          vpi += vpiIncrement;
          vci += vciIncrement;

          //VPI & VCI
          if (vpi > 255 )
          {
            // VPI wraps past 255 by subtracting 255, e.g. start 250, increment 3 gives 250, 253,
            // then 256 becomes 1.
            vpi = vpi-255;
          }
          if (vci > 65535)
          {
            // VCI wraps past 65535 to a value offset by 32, e.g. 65545 becomes 10 + 32 = 42.
            vci = (vci-65535) + 32;
          }

          // Bridged mode steps the VLAN number; any other mode uses 1, and doConfigPVC sends this
          // column as the VLAN or next-hop integer.
          if (encapMode.equals("bridged"))
          {
            //VLAN
            num += vlanIncrement;
            if (num > 4094)
            {
              // VLAN wraps past 4094, e.g. 4096 becomes 4096 - 4094 + 1 = 3.
              num = num-4094+1;
            }
          }
          else  //routed
          {
            num = 1;
          }

          ssp1[2] = new StringBuffer().append("").append(vpi).toString();
          ssp1[3] = new StringBuffer().append("").append(vci).toString();
          ssp1[4] = new StringBuffer().append("").append(num).toString();//Next-hop and vlan use same value here

          // Static services show the current address and limit, then advance the address for the
          // next PVC row.
          if ((serviceType == 4) || (serviceType == 5))
          {
            ssp1[5] = new StringBuffer().append("").append(staticIP).append(" / ").append(staticIPLimit).toString();

            //check static ip
            CustomIPAddressField ip1=new CustomIPAddressField();
            // An invalid address leaves the PVC row unselected with status 2, so Start skips it.
            boolean isValid = ip1.isIpAddressValid(staticIP);
            if (!isValid)
            {
              isSelect1.add(false);
              isSelect1.add(new Integer(2));
            }
            else
            {
              isSelect1.add(true);
              isSelect1.add(new Integer(0));
            }
            //next ip
            ip[0] += IPIncrement;
            ip[1] += ip[0]/256;
            ip[2] += ip[1]/256;
            ip[3] += ip[2]/256;
            ip[0] = ip[0]%256;
            ip[1] = ip[1]%256;
            ip[2] = ip[2]%256;
            ip[3] = ip[3]%256;

            // The advanced address is rebuilt in normal dotted order from the reversed array.
            staticIP = new StringBuffer().append(ip[3]).append(".").append(ip[2]).append(
            ".").append(ip[1]).append(".").append(ip[0]).toString();

          }
          else
          {
            isSelect1.add(true);
            isSelect1.add(new Integer(0));
            // Non-static services still fill column 5 as "address / limit" because configNext
            // always cuts the address from this column before " /".
            ssp1[5] = new StringBuffer().append("").append(staticIP).append(" / ").append(staticIPLimit).toString();
          }


          m.addRow(ssp1);

        }
      }
    }
    // Stop becomes usable only once rows exist.
    if (m.getRowCount() > 0)
    {
      jButton2.setEnabled(true);
    }
    setNormalCursor();
    // The error dialog lists skipped slots only after the rows are built.
    if (invalidSlots != "") //$NON-NLS-1$
    {
    String message = new StringBuffer().append("The slot: ").append(invalidSlots).append(" is not ").append(cardType).append("!").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        JOptionPane.showMessageDialog(this ,message, "Fast Provision", JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Polls every 250 ms until setResult clears wait (true), sets error (false) or the helper's
   * config timeout passes (false); error is checked before wait, so a failure reply always wins.
   */
  @SuppressWarnings("nls")
  boolean waitForResponce() throws InterruptedException
  {
    for (long waited=0;;)
    {
      Thread.sleep(250);
      if (error)
      {
        return false;
      }
      if (wait==false)
      {
        return true;
      }
      // waited grows after the check, so the loop gives up on the first poll after more than
      // CONFIGTASK_TIME_OUT milliseconds of sleeping.
      if (waited > SNMPUtil.CONFIGTASK_TIME_OUT)
      {
        return false;
      }
      waited += 250;
    }
  }

  /**
   * Receives every SNMP set reply. For a "Check PVC" step it only updates the handshake flags;
   * otherwise a success marks the current row done and starts the next selected row, and a failure
   * or exception restores the controls and ends the run.
   */
  @SuppressWarnings("nls")
  public void setResult(ConfigResultEvent evt)
  {
    try
    {
      Vector _resultTemp = SNMPUtil.getConfigResult(evt);
      // Failure sets error but leaves wait true, which makes the blocked waitForResponce return
      // false.
      if (CONFIG_ACTION.equals("Check PVC"))
      {

    	if (!SNMPUtil.isConfigSuccess(_resultTemp))
        {
          error = true;
          if (SNMPUtil.isTimeOut(_resultTemp))
          {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
          }
          else
          {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), _resultTemp);
          }
        }
        else
        {
          wait = false;
        }
        // Clearing the action here lets the reply to the next request that does not set it, the
        // row-state set or a port-setting set, reach the advancing branch below.
        CONFIG_ACTION = "";
        return;
      }
      // A failed final set shows the device error and ends the run without marking the row.
      if (!SNMPUtil.isConfigSuccess(_resultTemp))
      {
        if (SNMPUtil.isTimeOut(_resultTemp))
        {
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
        }
        else
        {
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), _resultTemp);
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
        setNormalCursor();
        return;
      }
      else
      {
        //Set Port Config Status
        DefaultTableModel m = (DefaultTableModel)jTable1.getModel();
        // Status becomes unselected with code 1, so a second Start skips rows that already
        // succeeded.
        Vector status = (Vector)m.getValueAt(rowIndex, 0);
        status.set(0, false);
        status.set(1, new Integer(1));
        m.setValueAt(status, rowIndex, 0);
        // Past the eighth row the view scrolls down one row per success to follow progress;
        // invokeLater moves the scroll change onto the Swing event thread.
        if (rowIndex>7)
        {
          final int rowHeight = jTable1.getRowHeight(rowIndex);
          javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { jScrollPane1.getVerticalScrollBar().setValue(jScrollPane1.getVerticalScrollBar().getValue()+rowHeight); } });
        }
        if (isStop)// stopped by user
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
          setNormalCursor();
          return;
        }
        if (haveNext())
        {
          // configNext runs on a new thread so this callback does not sleep in waitForResponce
          // while the next row waits for its own replies.
          new Thread(new Runnable(){

            public void run()
            {
              configNext();

            }

          }).start();
        }
        else //All Done
        {
          // No selected rows remain, so the controls return to their idle state.
          jCheckBox1.setEnabled(true);
          jCheckBox2.setEnabled(true);
          jButton1.setEnabled(true);
          jButton2.setEnabled(false);
          jButton3.setEnabled(true);
          jButton4.setEnabled(true);
          jButton5.setEnabled(true);
          jTable1.setEnabled(true);
          isConfiging = false;
          setNormalCursor();
          
        }
      }
    }
    catch (Exception e)
    {
      // Any exception ends the run and restores the controls.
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
      setNormalCursor();
      return;
    }
  }

  /**
   * Configures one PVC row in up to five steps: delete existing static-IP entries for static
   * services, run the PVC check, write the PVC columns, write the static IP entry and send the row
   * state. Every step before the last waits for its reply, and the reply to the row-state set
   * advances the run through setResult.
   */
  @SuppressWarnings("nls")
  public void doConfigPVC()
  {
    int serviceType = Integer.parseInt(configProperty.getProperty("ServiceType"));
    // Interface index is derived from "1" and the slot and port text set by configNext.
    String if_Index = IfIndex.SSPtoIfIndex("1",new StringBuffer().append("").append(slot.toString()).toString(),new StringBuffer().append("").append(port.toString()).toString());
    try
    {
      action_type = CONFIGPVC;
      // Bridged and routed write different column sets; any other mode skips straight to the
      // static IP and row-state steps.
      if (configProperty.getProperty("RFC2684Mode").equals("bridged"))
      {
        // Ten columns of the PVC table, each indexed by interface index, VPI and VCI; the values
        // array below must keep the same order.
        String[] oids = new String[]
          {".1.3.6.1.4.1.3646.1300.100.11.1.1.3."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.4."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.5."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.6."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.8."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.9."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.10."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.11."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.14."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.13."+if_Index+"."+vpi+"."+vci
        };

        SnmpVar[] values = new SnmpVar[10];
        // VLAN number taken from table column 4 of the current row, sent as an integer.
        values[0] = new SnmpInt(Integer.parseInt(jTable1.getValueAt(rowIndex, 4).toString())); //value is int not string
        values[1] = new SnmpInt(Integer.parseInt(configProperty.getProperty("UserPriority")));
        values[2] = new SnmpInt(Integer.parseInt(configProperty.getProperty("MacCount")));
        values[3] = new SnmpInt(2);
        values[4] = new SnmpString(configProperty.getProperty("IPTrafficProfile"));
        values[5] = new SnmpInt(Integer.parseInt(configProperty.getProperty("ServiceType")));
        if (serviceType != 1 && serviceType != 2 && serviceType != 3)
        {
          values[6] = new SnmpIpAddress(staticIP);
          values[7] = new SnmpInt(Integer.parseInt(configProperty.getProperty("StaticIPLimit")));
        }
        else
        {
          values[6] = new SnmpIpAddress("0.0.0.0");
          values[7] = new SnmpInt(Integer.parseInt(configProperty.getProperty("DHCPIPLimit")));
        }
        values[8] = new SnmpInt(Integer.parseInt(configProperty.getProperty("Non-aged")));
        values[9] = new SnmpInt(2);

        //delete StaticIP
        if (serviceType == 4 ||
            serviceType == 5)
        {
           // Starts a GETNEXT walk at the PVC's prefix followed by .0.0.0.0 to find existing
           // static IP entries of this PVC.
           String[] _oids = new String[]
           {
             ".1.3.6.1.4.1.3646.1300.100.11.4.1.3."+if_Index+"."+vpi+"."+vci+".0.0.0.0"
           };

           // Walk stops once a returned OID no longer starts with this PVC's prefix.
           String tempOID = ".1.3.6.1.4.1.3646.1300.100.11.4.1.3."+if_Index+
                            "."+vpi+"."+vci;
           String nextOid = "";
           do
           {
              // get the next OID and check whether it still belongs to this PVC
              try
              {
                SnmpVarBind[] tmp = (SnmpVarBind[])miniDslamUtil.queryValues(_oids, null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);

                nextOid = tmp[0].getObjectID().toString();
                tmp[0].getObjectID().toIntArray();
                // Each step continues from the OID just returned.
                _oids[0] = nextOid;
                // Varbind text up to its last colon is used as the OID for the set below.
                String ipAddr = tmp[0].toString().substring(0,tmp[0].toString().lastIndexOf(":"));

                if (nextOid.startsWith(tempOID))
                {
                  // delete
                  String[] deleteFlagOID = new String[]{ipAddr};

                  // Each matching entry is set to 6 and the walk waits for the reply before
                  // fetching the next entry.
                  SnmpVar[] value = new SnmpVar[] {new SnmpInt(6)};

                  wait = true;
                  error = false;
                  CONFIG_ACTION = "Check PVC";
                  miniDslamUtil.setValues(deleteFlagOID,value,SNMPUtil.SET_SCALAR_VALUE,"VC to VLAN Configuration"); //$NON-NLS-1$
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
                    setNormalCursor();
                    return;
                  }
                }
              }
              catch(Exception e)
              {
                // A failed query ends the walk by clearing nextOid and the row continues to the
                // PVC check.
                setNormalCursor();
                nextOid = "";
              }
           }while (nextOid.startsWith(tempOID));
         }

          // check the PVC before setting it
          String staticIP_;
          int staticIPLimit_;
          if (serviceType != 4 &&
              serviceType != 5)
          {
            staticIP_ = "0.0.0.0";
            staticIPLimit_ = Integer.parseInt(configProperty.getProperty("DHCPIPLimit"));
          }
          else
          {
            staticIP_ = staticIP;
            staticIPLimit_ = Integer.parseInt(configProperty.getProperty("StaticIPLimit"));
          }

          wait = true;
          error = false;
          CONFIG_ACTION = "Check PVC";
            // Submits the intended PVC values to the device check with mode value 2 for bridged;
            // its reply arrives through setResult.
            PvcCheck.checkPvc(miniDslamUtil,
                              Integer.parseInt(if_Index),
                              Integer.parseInt(vpi.toString()),
                              Integer.parseInt(vci.toString()),
                              Integer.parseInt(jTable1.getValueAt(rowIndex, 4).toString()),
                              Integer.parseInt(configProperty.getProperty("UserPriority")),
                              Integer.parseInt(configProperty.getProperty("MacCount")),
                              2,
                              configProperty.getProperty("Next-hop"),
                              configProperty.getProperty("IPTrafficProfile"),
                              Integer.parseInt(configProperty.getProperty("ServiceType")),
                              staticIP_,
                              staticIPLimit_,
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
              setNormalCursor();
              return;
            }
            // Reads the check outcome; -999 means the result could not be obtained and the run
            // stops with a message.
            int pvcStatus = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
            if (pvcStatus == -999)
            {
              JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Check PVC Failed!");//$NON-NLS-1$
              jCheckBox1.setEnabled(true);
              jCheckBox2.setEnabled(true);
              jButton1.setEnabled(true);
              jButton2.setEnabled(false);
              jButton3.setEnabled(true);
              jButton4.setEnabled(true);
              jButton5.setEnabled(true);
              jTable1.setEnabled(true);
              isConfiging = false;
              setNormalCursor();
              return;
            }

            Vector _resultParameter = PvcCheck.parseResult(pvcStatus);
            Vector notErrorStatus = new Vector();
            // Codes listed here are passed to checkResult as not errors; the first group is
            // accepted only when RowState is Enable.
            if (configProperty.getProperty("RowState").equals("Enable"))
            {
              notErrorStatus.add("5");
              notErrorStatus.add("7");
              notErrorStatus.add("15");
              notErrorStatus.add("18");
              notErrorStatus.add("20");
              notErrorStatus.add("21");
              notErrorStatus.add("22");
              notErrorStatus.add("23");
              notErrorStatus.add("24");
              notErrorStatus.add("27");
              notErrorStatus.add("29");
            }
            notErrorStatus.add("6");
            notErrorStatus.add("8");
            notErrorStatus.add("9");
            notErrorStatus.add("10");
            notErrorStatus.add("11");
            notErrorStatus.add("12");
            notErrorStatus.add("13");
            notErrorStatus.add("14");
            notErrorStatus.add("25");
            notErrorStatus.add("26");
            // A return of -1 lets the row continue, 26 leads to the conflict report and any other
            // value ends the run.
            int checkResult = PvcCheck.checkResult(_resultParameter, notErrorStatus, UIUtil.getWindow(this));

            if (checkResult == 26)
            {
              // A conflict count of 0 still stops the run, with only the general message.
              int conflictTotal = Integer.parseInt(((SnmpVar)miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.11.3.19.0", null, SNMPUtil.QUERY_TYPE_SCALAR)).toString());
              if (conflictTotal == 0)
              {
                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Static IP is invalid or conflicts with another PVC (active)!");
                jCheckBox1.setEnabled(true);
                jCheckBox2.setEnabled(true);
                jButton1.setEnabled(true);
                jButton2.setEnabled(false);
                jButton3.setEnabled(true);
                jButton4.setEnabled(true);
                jButton5.setEnabled(true);
                jTable1.setEnabled(true);
                isConfiging = false;
                setNormalCursor();
                return;
              }

              String[] oid = new String[]
                             {
                ".1.3.6.1.4.1.3646.1300.100.11.3.20.0",
                ".1.3.6.1.4.1.3646.1300.100.11.3.21.0",
                ".1.3.6.1.4.1.3646.1300.100.11.3.22.0"
                             };
              SnmpVar[] conflictResult = (SnmpVar[])miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI);

              String oid1 = conflictResult[0].toString();

              // First conflicting entry's text gives slot from the first character and port from
              // the next two, e.g. "312" reads as LC3-12.
              String _slot = oid1.substring(0, 1);
              String _port = oid1.substring(1, 3);
              String _vpi = conflictResult[1].toString();
              String _vci = conflictResult[2].toString();
              JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Static IP is invalid or conflicts with another PVC (active)!"+
                    "\nTotal conflict PVCs:"+conflictTotal+
                    "\n"+new StringBuffer().append(" line port LC").append(_slot).append(
                        "-").append(_port).append(", ").append("PVC ").append(_vpi).append("/").append( _vci).toString());
              jCheckBox1.setEnabled(true);
        jCheckBox2.setEnabled(true);
              jButton1.setEnabled(true);
              jButton2.setEnabled(false);
              jButton3.setEnabled(true);
              jButton4.setEnabled(true);
              jButton5.setEnabled(true);
              jTable1.setEnabled(true);
              isConfiging = false;
              setNormalCursor();
              return;
            }
            else if (checkResult != -1)
            {
              // Any other non-passing check result stops the run and restores the controls.
              jCheckBox1.setEnabled(true);
        jCheckBox2.setEnabled(true);
              jButton1.setEnabled(true);
              jButton2.setEnabled(false);
              jButton3.setEnabled(true);
              jButton4.setEnabled(true);
              jButton5.setEnabled(true);
              jTable1.setEnabled(true);
              isConfiging = false;
              setNormalCursor();
              return;
            }
          // Writes all PVC columns in one multi-value set and waits for the reply.
          wait = true;
          error = false;
          CONFIG_ACTION = "Check PVC";
          miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "FastProvisionPVCConfiguration"); //$NON-NLS-1$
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
            setNormalCursor();
            return;
          }

      }
      else if (configProperty.getProperty("RFC2684Mode").equals("routed"))
      {

        // Routed mode adds one more column for the next-hop name, so this array holds eleven OIDs
        // against ten in bridged mode.
        String[] oids = new String[]
          {".1.3.6.1.4.1.3646.1300.100.11.1.1.3."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.4."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.5."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.6."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.7."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.8."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.9."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.10."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.11."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.14."+if_Index+"."+vpi+"."+vci,
          ".1.3.6.1.4.1.3646.1300.100.11.1.1.13."+if_Index+"."+vpi+"."+vci
        };

        SnmpVar[] values = new SnmpVar[11];
        values[0] = new SnmpInt(Integer.parseInt(jTable1.getValueAt(rowIndex, 4).toString()));
        values[1] = new SnmpInt(Integer.parseInt(configProperty.getProperty("UserPriority")));
        values[2] = new SnmpInt(Integer.parseInt(configProperty.getProperty("MacCount")));
        // Routed writes 1 where bridged writes 2, and the PVC check below receives the same 1.
        values[3] = new SnmpInt(1);
        values[4] = new SnmpString(configProperty.getProperty("Next-hop"));
        values[5] = new SnmpString(configProperty.getProperty("IPTrafficProfile"));
        values[6] = new SnmpInt(Integer.parseInt(configProperty.getProperty("ServiceType")));
        if (serviceType != 1 && serviceType != 2 && serviceType != 3)
        {
          values[7] = new SnmpIpAddress(staticIP);
          values[8] = new SnmpInt(Integer.parseInt(configProperty.getProperty("StaticIPLimit")));
        }
        else
        {
          values[7] = new SnmpIpAddress("0.0.0.0");
          values[8] = new SnmpInt(Integer.parseInt(configProperty.getProperty("DHCPIPLimit")));
        }
        values[9] = new SnmpInt(Integer.parseInt(configProperty.getProperty("Non-aged")));
        values[10] = new SnmpInt(2);

        //delete StaticIP
        if (serviceType == 4 ||
            serviceType == 5)
        {
          // Same static IP deletion walk as in the bridged branch.
          String[] _oids = new String[]
           {
             ".1.3.6.1.4.1.3646.1300.100.11.4.1.3."+if_Index+"."+vpi+"."+vci+".0.0.0.0"
           };

          String tempOID = ".1.3.6.1.4.1.3646.1300.100.11.4.1.3."+if_Index+
                           "."+vpi+"."+vci;
          String nextOid = "";
          do
          {
            // get the next OID and check whether it still belongs to this PVC
            try
            {
             SnmpVarBind[] tmp = (SnmpVarBind[])miniDslamUtil.queryValues(_oids, null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                 nextOid = tmp[0].getObjectID().toString();
                 tmp[0].getObjectID().toIntArray();
              _oids[0] = nextOid;
              String ipAddr = tmp[0].toString().substring(0,tmp[0].toString().lastIndexOf(":"));

              if (nextOid.startsWith(tempOID))
              {
                // delete
               String[] deleteFlagOID = new String[]{ipAddr};
                SnmpVar[] value = new SnmpVar[] {new SnmpInt(6)};
                wait = true;
                error = false;
                CONFIG_ACTION = "Check PVC";
                miniDslamUtil.setValues(deleteFlagOID,value,SNMPUtil.SET_SCALAR_VALUE,"VC to VLAN Configuration"); //$NON-NLS-1$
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
                  setNormalCursor();
                  return;
                }
              }
            }
            catch(Exception e)
            {
              setNormalCursor();
              nextOid = "";
            }
        }while (nextOid.startsWith(tempOID));
        }

        // check the PVC before setting it
        String staticIP_;
        int staticIPLimit_;
        if (serviceType != 4 &&
            serviceType != 5)
        {
          staticIP_ = "0.0.0.0";
          staticIPLimit_ = Integer.parseInt(configProperty.getProperty("DHCPIPLimit"));
        }
        else
        {
          staticIP_ = staticIP;
          staticIPLimit_ = Integer.parseInt(configProperty.getProperty("StaticIPLimit"));
        }

        /*
         * set and check
         */
          wait = true;
          error = false;
          CONFIG_ACTION = "Check PVC";
            // Same check as bridged, with mode value 1 and the next-hop name.
            PvcCheck.checkPvc(miniDslamUtil,
                              Integer.parseInt(if_Index),
                              Integer.parseInt(vpi.toString()),
                              Integer.parseInt(vci.toString()),
                              Integer.parseInt(jTable1.getValueAt(rowIndex, 4).toString()),
                              Integer.parseInt(configProperty.getProperty("UserPriority")),
                              Integer.parseInt(configProperty.getProperty("MacCount")),
                              1,
                              configProperty.getProperty("Next-hop"),
                              configProperty.getProperty("IPTrafficProfile"),
                              Integer.parseInt(configProperty.getProperty("ServiceType")),
                              staticIP_,
                              staticIPLimit_,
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
              setNormalCursor();
              return;
            }
            int pvcStatus = PvcCheck.getCheckPvcResult(miniDslamUtil,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
            if (pvcStatus == -999)
            {
              JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Check PVC Failed!");//$NON-NLS-1$
              jCheckBox1.setEnabled(true);
        jCheckBox2.setEnabled(true);
              jButton1.setEnabled(true);
              jButton2.setEnabled(false);
              jButton3.setEnabled(true);
              jButton4.setEnabled(true);
              jButton5.setEnabled(true);
              jTable1.setEnabled(true);
              isConfiging = false;
              setNormalCursor();
              return;
            }

            Vector _resultParameter = PvcCheck.parseResult(pvcStatus);
            Vector notErrorStatus = new Vector();
            if (configProperty.getProperty("RowState").equals("Enable"))
            {
              notErrorStatus.add("5");
              notErrorStatus.add("7");
              notErrorStatus.add("15");
              notErrorStatus.add("18");
              notErrorStatus.add("20");
              notErrorStatus.add("21");
              notErrorStatus.add("22");
              notErrorStatus.add("23");
              notErrorStatus.add("24");
              notErrorStatus.add("27");
              notErrorStatus.add("29");
            }
            notErrorStatus.add("6");
            notErrorStatus.add("8");
            notErrorStatus.add("9");
            notErrorStatus.add("10");
            notErrorStatus.add("11");
            notErrorStatus.add("12");
            notErrorStatus.add("13");
            notErrorStatus.add("14");
            notErrorStatus.add("25");
            notErrorStatus.add("26");
            int checkResult = PvcCheck.checkResult(_resultParameter, notErrorStatus, UIUtil.getWindow(this));

            if (checkResult == 26)
            {
              int conflictTotal = Integer.parseInt(
                  ((SnmpVar)miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.11.3.19.0",
                                                      null, SNMPUtil.QUERY_TYPE_SCALAR)).toString());
              if (conflictTotal == 0)
              {
                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Static IP is invalid or conflicts with another PVC (active)!");
                jCheckBox1.setEnabled(true);
                jCheckBox2.setEnabled(true);
                jButton1.setEnabled(true);
                jButton2.setEnabled(false);
                jButton3.setEnabled(true);
                jButton4.setEnabled(true);
                jButton5.setEnabled(true);
                jTable1.setEnabled(true);
                isConfiging = false;
                setNormalCursor();
                return;
              }

              String[] oid = new String[]
                             {
                ".1.3.6.1.4.1.3646.1300.100.11.3.20.0",
                ".1.3.6.1.4.1.3646.1300.100.11.3.21.0",
                ".1.3.6.1.4.1.3646.1300.100.11.3.22.0"
                             };
              SnmpVar[] conflictResult = (SnmpVar[])miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI);

              String oid1 = conflictResult[0].toString();

              String _slot = oid1.substring(0, 1);
              String _port = oid1.substring(1, 3);
              String _vpi = conflictResult[1].toString();
              String _vci = conflictResult[2].toString();
              JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Static IP is invalid or conflicts with another PVC (active)!"+
                    "\nTotal conflict PVCs:"+conflictTotal+
                    "\n"+new StringBuffer().append(" line port LC").append(_slot).append(
                        "-").append(_port).append(", ").append("PVC ").append(_vpi).append("/").append( _vci).toString());
              jCheckBox1.setEnabled(true);
        jCheckBox2.setEnabled(true);
              jButton1.setEnabled(true);
              jButton2.setEnabled(false);
              jButton3.setEnabled(true);
              jButton4.setEnabled(true);
              jButton5.setEnabled(true);
              jTable1.setEnabled(true);
              isConfiging = false;
              setNormalCursor();
              return;
            }
            else if (checkResult != -1)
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
              setNormalCursor();
              return;
            }

          wait = true;
          error = false;
          CONFIG_ACTION = "Check PVC";
          // Writes the eleven routed columns and waits for the reply.
          miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "FastProvisionPVCConfiguration"); //$NON-NLS-1$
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
            setNormalCursor();
            return;
          }

      }
    }
    catch (Exception e)
    {
      // An exception here ends the run; the static IP and row-state steps below do not run.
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
      setNormalCursor();
      return;
    }


     //set static ip if static service
    if ((serviceType == 4) ||
        (serviceType == 5))
    {
      // For static services, writes StaticIPLimit and 1 to the static IP table entry indexed by
      // interface, VPI, VCI and the row's address.
      SnmpVar[] values_ = new SnmpVar[]
      {
        new SnmpInt(Integer.parseInt(configProperty.getProperty("StaticIPLimit").toString())),
        new SnmpInt(1)
      };

      String[] oids2 = new String[]
                      {
                         ".1.3.6.1.4.1.3646.1300.100.11.4.1.2."+
                          if_Index+"."+vpi+"."+vci+"."+staticIP,
                          ".1.3.6.1.4.1.3646.1300.100.11.4.1.3."+
                          if_Index+"."+vpi+"."+vci+"."+staticIP
                      };
      try
      {
        wait = true;
        error = false;
        CONFIG_ACTION = "Check PVC";
        miniDslamUtil.setValues(oids2, values_, SNMPUtil.SET_MULTIPLE_VALUE, "FastProvisionPVCConfiguration"); //$NON-NLS-1$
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
          setNormalCursor();
          return;
        }
      }
      catch (Exception e)
      {
        // A failure here only resets the cursor; the row-state step below still runs.
        setNormalCursor();
      }
    }

    // set row state

    try
    {
      // Last step: RowState Enable sends 1, anything else 2.
      String[] oids3 = new String[]
        {".1.3.6.1.4.1.3646.1300.100.11.1.1.13."+if_Index+"."+vpi+"."+vci
        };

        int rowState = configProperty.getProperty("RowState").equals("Enable") ? 1 : 2;
      SnmpVar[] value = new SnmpVar[]
        {
          new SnmpInt(rowState)
        };

        // This set is not awaited and CONFIG_ACTION is empty, so its reply reaches setResult's
        // advancing branch, which marks the row and moves on.
        miniDslamUtil.setValues(oids3, value, SNMPUtil.SET_MULTIPLE_VALUE, "FastProvisionPVCConfiguration"); //$NON-NLS-1$
    }
    catch (Exception e2)
    {
      setNormalCursor();
    }

  }

  /**
   * Writes the port's admin state, profiles and, for non-SHDSL lines, policing and filter groups
   * in one set without waiting; the reply in setResult marks the row and advances.
   */
  @SuppressWarnings("nls")
  public void doConfigPortSetting()
  {
    try
    {
      // Interface index is built from "1" and the slot and port text configNext parsed from the
      // port row.
      String if_Index = IfIndex.SSPtoIfIndex("1",new StringBuffer().append("").append(slot.toString()).toString(),new StringBuffer().append("").append(port.toString()).toString());
      action_type = CONFIGPORTSETTING;
      SnmpVar[] value = null;
      String[] oids = null;
      int admin_status = 0;
      // AdminState Enable sends 1, anything else 2.
      admin_status = configProperty.getProperty("AdminState").equals("Enable") ? 1 : 2;
      // Same all-null test as init selects the three-column SHDSL set.
      if(configProperty.getProperty("LineProfile")==null && configProperty.getProperty("PMProfile")==null && configProperty.getProperty("TrafficPolicing")==null)//SHDSL line
      {
        oids = new String[]
               {
                 ".1.3.6.1.2.1.2.2.1.7."+if_Index,
                 ".1.3.6.1.2.1.10.48.1.1.1.2."+if_Index,
                 ".1.3.6.1.2.1.10.48.1.1.1.3."+if_Index
                };
        value = new SnmpVar[]{new SnmpInt(admin_status),
                              new SnmpString(configProperty.getProperty("SHDSLLineProfile")),
                              new SnmpString(configProperty.getProperty("SHDSLPMProfile"))};
      }
      else
      {
        // Non-SHDSL set has six columns, matching the six values below in order.
        oids = new String[]
               {
                 ".1.3.6.1.2.1.2.2.1.7."+if_Index,
                 ".1.3.6.1.2.1.10.94.1.1.1.1.4."+if_Index,
                 ".1.3.6.1.2.1.10.94.1.1.1.1.5."+if_Index,
                 ".1.3.6.1.4.1.3646.1300.100.16.1.1.1.1."+if_Index,
                 ".1.3.6.1.4.1.3646.1300.100.16.1.1.1.2."+if_Index,
                 ".1.3.6.1.4.1.3646.1300.100.16.1.1.1.3."+if_Index
                };
        value = new SnmpVar[]{  new SnmpInt(admin_status),
                                new SnmpString(configProperty.getProperty("LineProfile")),
                                new SnmpString(configProperty.getProperty("PMProfile")),
                                new SnmpString(configProperty.getProperty("TrafficPolicing")),
                                new SnmpInt(Integer.parseInt(configProperty.getProperty("UpstreamPacketFilterGroups"))),
                                new SnmpInt(Integer.parseInt(configProperty.getProperty("DownstreamPacketFilterGroups")))
                             };
         // A non-empty policing profile is first queried; the property must not be null here or
         // equals throws.
         if (!configProperty.getProperty("TrafficPolicing").equals(""))
         {
           String profileName = configProperty.getProperty("TrafficPolicing").toString();
           // The profile name is turned into OID index form by the helper and appended to the
           // column prefix.
           String profileOid = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.100.16.3.1.1.4.").append(SNMPUtil.strToOid(profileName)).toString();
           SnmpVar[] cellType = null;
           Object rst = miniDslamUtil.queryValues(profileOid, SNMPUtil.QUERY_TYPE_MULTI);
           // A timeout on this query stops the run with a message and restores the controls.
           if ((rst == null || rst instanceof SnmpNull) && miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
           {
             SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
             jCheckBox1.setEnabled(true);
        jCheckBox2.setEnabled(true);
             jButton1.setEnabled(true);
             jButton2.setEnabled(false);
             jButton3.setEnabled(true);
             jButton4.setEnabled(true);
             jButton5.setEnabled(true);
             jTable1.setEnabled(true);
             isConfiging = false;
             setNormalCursor();
             return;
           }
           cellType = (SnmpVar[]) rst;
           // When the profile's first value is neither "0" nor "1", the port's PVC rows are read
           // from the same column the PVC writes fill with ServiceType.
           if (!cellType[0].toString().equals("0") && !cellType[0].toString().equals("1"))
           {
             profileOid = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.100.11.1.1.9.").append(if_Index).toString();
             rst = miniDslamUtil.queryValues(profileOid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
             if (rst == null || rst instanceof SnmpNull)
             {
               if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
               {
                 SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                 jCheckBox1.setEnabled(true);
        jCheckBox2.setEnabled(true);
                 jButton1.setEnabled(true);
                 jButton2.setEnabled(false);
                 jButton3.setEnabled(true);
                 jButton4.setEnabled(true);
                 jButton5.setEnabled(true);
                 jTable1.setEnabled(true);
                 isConfiging = false;
                 setNormalCursor();
                 return;
               }
             }else
             {
               SnmpVarBind[][] itemList = (SnmpVarBind[][]) rst;
               for (int i = 0; i < itemList.length; i++)
               {
                 // A row holding "1", the value init names PPPOE, blocks the port setting and ends
                 // the run.
                 if (itemList[i][0].getVariable().toString().equals("1"))
                 {
                   JOptionPane.showMessageDialog(UIUtil.getWindow(jPanel2), "Some PVCs in this port is PPPoE. Can't set DSCP!");
                   jCheckBox1.setEnabled(true);
        jCheckBox2.setEnabled(true);
                   jButton1.setEnabled(true);
                   jButton2.setEnabled(false);
                   jButton3.setEnabled(true);
                   jButton4.setEnabled(true);
                   jButton5.setEnabled(true);
                   jTable1.setEnabled(true);
                   isConfiging = false;
                   setNormalCursor();
                   return;
                 }
               }
               // No PPPoE rows found, so the set is sent here and the method returns before the
               // set below.
               miniDslamUtil.setValues(oids, value, SNMPUtil.SET_MULTIPLE_VALUE, "FastProvisionPortSettingConfiguration"); //$NON-NLS-1$
               return;
             }
           }
         }
         }
      // Reached without a policing profile, with a profile value of "0" or "1", or when the row
      // query returned nothing without a timeout.
      miniDslamUtil.setValues(oids, value, SNMPUtil.SET_MULTIPLE_VALUE, "FastProvisionPortSettingConfiguration"); //$NON-NLS-1$
    }
    catch (Exception e)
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
        setNormalCursor();
    }
  }

  /**
   * Moves rowIndex to the next selected row and configures it; passing port rows, selected or not,
   * updates slot and port so a PVC row always uses the port above it.
   */
  @SuppressWarnings("nls")
  public void configNext()
  {
    rowIndex++;
    DefaultTableModel m = (DefaultTableModel)jTable1.getModel();
    for (;rowIndex<m.getRowCount();rowIndex++)
    {
      String edContent = m.getValueAt(rowIndex,1).toString();
      if (edContent.startsWith("LC"))// port row
      {
        // Slot is the text between the last "C" and the last "-" and port the text after that "-",
        // e.g. "LC3-12" gives slot "3" and port "12".
        slot = edContent.substring(edContent.lastIndexOf("C")+1,edContent.lastIndexOf("-"));
        port = edContent.substring(edContent.lastIndexOf("-")+1,edContent.length());
      }
      Vector check = (Vector) m.getValueAt(rowIndex,0);
      // Column 0 must hold the Vector built in init; its first element is the selection flag.
      if ((Boolean)check.get(0))
          break;
    }

    //config right status
    if (rowIndex<m.getRowCount())
    {
      // Reaching the end of the table does nothing here; the caller has already checked haveNext.
      String edContent = m.getValueAt(rowIndex,1).toString();

      if (edContent.startsWith("LC"))// port row
      {
        slot = edContent.substring(edContent.lastIndexOf("C")+1,edContent.lastIndexOf("-"));
        port = edContent.substring(edContent.lastIndexOf("-")+1,edContent.length());
        doConfigPortSetting();
      }
      else // PVC row
      {
        vpi = m.getValueAt(rowIndex,2).toString();
        vci = m.getValueAt(rowIndex,3).toString();
        vlanID = m.getValueAt(rowIndex,4).toString();
        edContent = m.getValueAt(rowIndex,5).toString();
        staticIP = edContent.substring(0,edContent.lastIndexOf(" /"));
        if ((slot==null) || (port==null))
        {
          initSlotPort(rowIndex);
        }
        if ((slot!=null) && (port!=null))
        {
         doConfigPVC();
        }
      }
    }
  }

  /**
   * Takes slot and port from the row directly above i when its column-1 text starts with "LC".
   */
  private void initSlotPort(int i)
  {
    int index = i-1;
    DefaultTableModel m = (DefaultTableModel)jTable1.getModel();
    String edContent = m.getValueAt(index,1).toString();
    while (index != -1)
    {
      if (edContent.startsWith("LC"))// port row
      {
        slot = edContent.substring(edContent.lastIndexOf("C")+1,edContent.lastIndexOf("-"));
        port = edContent.substring(edContent.lastIndexOf("-")+1,edContent.length());
        break;
      }
      index--;
    }
  }

  /**
   * Reports whether any row after rowIndex is selected, without moving rowIndex.
   */
  public boolean haveNext()
  {
    int i = 0;
    int j = rowIndex+1;
    DefaultTableModel m = (DefaultTableModel)jTable1.getModel();
    for (i=j; i<m.getRowCount();i++)
    {
      Vector check = (Vector) m.getValueAt(i,0);
      if ((Boolean)check.get(0))
          break;
    }
    if (i<m.getRowCount())
      return true;
    else
      return false;
  }

  /**
   * Start: locks the controls, resets the run state and launches configNext on a worker thread
   * when any row is selected.
   */
  void jButton1_actionPerformed(ActionEvent e)
  {
    try
    {
      setBusyCursor();
      // -1 makes haveNext and configNext begin their scans at row 0.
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
      // Ending a pending cell edit commits a just-clicked selection before haveNext reads the
      // flags.
      if (jTable1.isEditing())
      {
        jTable1.getCellEditor().stopCellEditing();
      }
      if (haveNext())
        new Thread(new Runnable(){ public void run() { configNext(); } }).start();
      else
      {
        // Nothing selected, so the controls are restored at once.
        JOptionPane.showConfirmDialog(UIUtil.getWindow(this),"At least one PVC or Port must be selected!", "VC to VLAN Fast Provision", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
        jCheckBox1.setEnabled(true);
        jCheckBox2.setEnabled(true);
        jButton1.setEnabled(true);
        jButton2.setEnabled(false);
        jButton3.setEnabled(true);
        jButton4.setEnabled(true);
        jButton5.setEnabled(true);
        jTable1.setEnabled(true);
        isConfiging = false;
        setNormalCursor();

      }
    }
    catch (Exception e1)
    {
      e1.printStackTrace();
      isConfiging = false;
      setNormalCursor();
    }
  }

  /**
   * Only sets the flag; the row in flight completes and setResult then stops the run.
   */
  void jButton2_actionPerformed(ActionEvent e)
  {
    setNormalCursor();
    isStop = true;
  }

  /**
   * Exports the column headers followed by every table row, column 0 included as its
   * selection/status Vector.
   */
  void jButton3_actionPerformed(ActionEvent e)
  {
    ExportDialog exDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    exDialog.addExportHeader("Title", "VC To VLAN Fast Provision List"); //$NON-NLS-1$ //$NON-NLS-2$
    exDialog.addDefaultExportHeader(props);
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    Vector data = model.getDataVector();
    Vector allData = new Vector();
    Vector head = new Vector();
    for (int i = 0; i < model.getColumnCount(); i++)
    {
      head.add(model.getColumnName(i));
    }
    allData.add(head);
    for (int i = 0; i < data.size(); i++)
    {
      allData.add(data.get(i));
    }
    exDialog.setExportData(allData);
    exDialog.setVisible(true);
  }

  /**
   * Applies the Port Setting checkbox to every port row, changing only the selection flag and
   * keeping the status code.
   */
  void jCheckBox1_actionPerformed(ActionEvent e)
  {
    boolean _checked = jCheckBox1.isSelected();
    DefaultTableModel m = (DefaultTableModel)jTable1.getModel();
    for (int i=0; i<m.getRowCount();i++)
    {
      String edContent = m.getValueAt(i,1).toString();

      if (edContent.startsWith("LC"))// port row
      {
        Vector status = (Vector)m.getValueAt(i, 0);
        // The Vector is changed in place, and setValueAt is still called so the table redraws.
        status.set(0, _checked);
        m.setValueAt(status, i, 0);
      }
    }
  }

  /**
   * Applies the VC-To-VLAN checkbox to every PVC row, identified by empty column-1 text.
   */
  void jCheckBox2_actionPerformed(ActionEvent e)
  {
    boolean _checked = jCheckBox2.isSelected();
    DefaultTableModel m = (DefaultTableModel)jTable1.getModel();
    for (int i=0; i<m.getRowCount();i++)
    {
      String edContent = m.getValueAt(i,1).toString();

      if (edContent.equals(""))// PVC row
      {
        Vector status = (Vector)m.getValueAt(i, 0);
        status.set(0, _checked);
        m.setValueAt(status, i, 0);
      }
    }
  }

  /**
   * Close: hides the nearest enclosing JDialog or JFrame.
   */
  void jButton4_actionPerformed(ActionEvent e)
  {
    Container parent = this.getParent();
    while (!((parent instanceof JDialog)||(parent instanceof JFrame)))
    {
      parent = parent.getParent();
    }
    parent.setVisible(false);
  }

  /**
   * Commit: opens a commit dialog with the shared parameter object, commits and disposes it.
   */
  void jButton5_actionPerformed(ActionEvent e)
  {
    CommitDialog cDialog = new CommitDialog(UIUtil.getFrame(this),applet);
    cDialog.setParameterObject(po);
    cDialog.commit();
    cDialog.destroy();
  }

  /**
   * The Enter key triggers each button only while it is enabled, so keyboard use follows the same
   * locking as clicks.
   */
  void jButton1_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.isEnabled())
    {
      jButton1.doClick();
    }
  }

  void jButton2_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton2.isEnabled())
    {
      jButton2.doClick();
    }
  }

  void jButton5_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton5.isEnabled())
    {
      jButton5.doClick();
    }
  }

  void jButton3_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton3.isEnabled())
    {
      jButton3.doClick();
    }
  }

  void jButton4_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton4.isEnabled())
    {
      jButton4.doClick();
    }
  }

  public void jTable1_propertyChange(PropertyChangeEvent e)
  {

  }

  public void jTextField12_actionPerformed(ActionEvent e)
  {

  }

}
