/*
 * Swing panel that lets a user pick a PVC on the managed device and run a one-shot OAM cell
 * loopback test on it over SNMP. customInit is called directly or through propertyChange. It reads
 * the managed object name and device type, then refreshFromDB loads the stored AMAPVC rows into a
 * sorted combo box of Bridge entries. A click, or Enter on the button, runs AtmOAMCellPing, which
 * queries a status OID and, if it reads 1, writes 1 to a loopback OID. The outcome of that write
 * reaches setResult through the config result listener registered in setupDefaultValue, and
 * setResult then reads a result OID for the VC held in pendingBridge. The cursor is set busy when
 * work starts and reset when that work ends or fails.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Serves as the SNMP helper's config result listener, as a parameter source through getParameter,
 * and as a property listener that enables or disables the test.
 */
public class OAMTest extends JPanel
  implements ConfigResultListener, CustomInterface, ParameterChangeListener, PropertyChangeListener
{
  private Applet applet = null;
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;
  private boolean debug = false;
  private boolean registered = false;

  /**
   * Rows loaded by refreshFromDB; created on the first refresh and emptied at the start of each
   * later one.
   */
  private Vector pvcs = null;

  /**
   * Set by AtmOAMCellPing just before the loopback write and read by setResult; it is never
   * cleared, so it holds the last VC tested.
   */
  private Bridge pendingBridge = null;
  Border border4;
  private static final int REFRESH_FROM_DB = 1;
  private static final int REFRESH_FROM_DEVICE = 2;
  /**
   * Starts as REFRESH_FROM_DB; refreshFromDB does work only while this equals 1, and nothing here
   * changes it.
   */
  private int refreshType = 1;

  private String currentManagedObject;
  /**
   * Parsed from DEVICE_TYPE in customInit; used both as a storage filter and to map a port index
   * to an ATM interface index.
   */
  private int deviceType;
  UserStorageAPI userStorageAPI = null;
  JButton jButton1 = new JButton();
  JComboBox bridgeCmb = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JEditorPane jEditorPane1 = new JEditorPane();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  Border border1;

  Border border2;
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  Border border3 = BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151));

  public OAMTest()
  {
    try
    {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public OAMTest(Applet a)
  {
    this.applet = a;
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
   * Nests the panels: jPanel4 holds the description panel jPanel1 at the north, the spacer jPanel5
   * in the center and jPanel3 at the south, which wraps the port row jPanel2.
   */
  void jbInit()
    throws Exception
  {
    // Etch type 0 is EtchedBorder.RAISED.
    this.border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(165, 163, 151));

    this.border2 = BorderFactory.createEtchedBorder(0, Color.white, new Color(165, 163, 151));

    this.border4 = BorderFactory.createEtchedBorder(0, Color.white, new Color(165, 163, 151));

    setLayout(this.gridBagLayout1);

    this.jButton1.setText("OAM Test");
    this.jButton1.addKeyListener(new OAM_Screen_jButton1_keyAdapter(this));
    this.jButton1.addMouseListener(new OAM_Screen_jButton1_mouseAdapter(this));
    this.jLabel2.setText("Port: ");
    this.jPanel2.setLayout(this.flowLayout1);

    this.jEditorPane1.setBackground(UIManager.getColor("Label.background"));
    this.jEditorPane1.setBorder(this.border3);
    this.jEditorPane1.setMinimumSize(new Dimension(200, 40));
    this.jEditorPane1.setPreferredSize(new Dimension(350, 50));
    this.jEditorPane1.setDisabledTextColor(new Color(212, 208, 200));

    this.jEditorPane1.setEditable(false);
    this.jEditorPane1.setText("This Button starts the OAM Cell Loopback test on the VC just for once. Please wait for about five seconds to receive response.");
    this.bridgeCmb.setMinimumSize(new Dimension(200, 22));
    this.bridgeCmb.setPreferredSize(new Dimension(200, 27));
    this.jPanel1.setMinimumSize(new Dimension(200, 50));
    this.jPanel1.setPreferredSize(new Dimension(300, 120));
    this.jPanel1.setLayout(this.gridBagLayout2);
    this.jPanel2.setBorder(this.border4);
    this.jPanel2.setMaximumSize(new Dimension(500, 32767));
    this.jPanel2.setMinimumSize(new Dimension(200, 39));
    this.jPanel2.setPreferredSize(new Dimension(300, 50));
    this.jPanel4.setLayout(this.borderLayout1);
    this.jPanel4.setBorder(this.border4);
    this.jPanel4.setPreferredSize(new Dimension(300, 180));
    this.jPanel1.setBorder(this.border4);
    this.jPanel3.setMinimumSize(new Dimension(200, 49));
    this.jPanel3.setPreferredSize(new Dimension(300, 51));
    this.jPanel3.setLayout(this.borderLayout2);
    setPreferredSize(new Dimension(600, 300));
    this.jPanel5.setPreferredSize(new Dimension(10, 30));
    this.jPanel2.add(this.jLabel2, null);
    this.jPanel2.add(this.bridgeCmb, null);
    this.jPanel2.add(this.jButton1, null);
    this.jPanel4.add(this.jPanel5, "Center");
    this.jPanel4.add(this.jPanel3, "South");
    this.jPanel4.add(this.jPanel1, "North");
    this.jPanel3.add(this.jPanel2, "Center");
    // Anchor 10 is CENTER and fill 0 is NONE; the last two values add 228 by 75 pixels of internal
    // padding.
    add(this.jPanel4, new GridBagConstraints(0, 0, 8, 1, 0.0D, 0.0D, 10, 0, new Insets(14, 0, 60, 0), 228, 75));

    // Fill 1 is BOTH, and weights of 1 let the description pane take all spare room in jPanel1.
    this.jPanel1.add(this.jEditorPane1, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, 10, 1, new Insets(25, 24, 25, 24), 0, 0));

    UIUtil.setAllComponentFont(this);
    // Runs after the components are built. It creates snmpUtil, which setDebug and the SNMP
    // methods need, and registers this panel for config results.
    setupDefaultValue();
  }

  public void setProperties(Properties props)
  {
    // Skipped once destroy has set po to null.
    if (this.po != null)
      this.po.setParameters(props);
  }

  private void initializeParameters()
  {
    if (this.po != null)
      this.po.addParameterChangeListener(this);
  }

  /**
   * Detaches from po and drops it. Later getParameter calls fall back to the applet or Utility,
   * and customInit would throw on the null po.
   */
  public void destroy()
  {
    if (this.po != null) {
      this.po.removeParameterChangeListener(this);
      this.po = null;
    }

    if (this.snmpUtil != null)
    {
    }
  }

  public void setParameterObject(ParameterObject myobject)
  {
    this.po = myobject;

    initializeParameters();
  }

  public void parameterChanged(ParameterObject objParameter)
  {
  }

  /**
   * The constructor has already built snmpUtil, so setDebug can forward to it before
   * SNMPUtil.initForTest runs.
   */
  public static void main(String[] args)
  {
    OAMTest tt = new OAMTest();
    tt.setDebug(true);
    SNMPUtil.initForTest(tt);

    JFrame f = new JFrame();
    // 3 is JFrame.EXIT_ON_CLOSE.
    f.setDefaultCloseOperation(3);
    f.getContentPane().add(tt, "Center");
    f.pack();
    f.setVisible(true);
  }

  public void setDebug(boolean b) {
    this.debug = b;
    this.snmpUtil.setDebug(b);
  }

  /**
   * Looks up a value in three tiers: po first, then the applet or, without one, Utility, then
   * fixed defaults for the connection and device keys. For example, PORT with neither source set
   * gives "161", DEVICE_TYPE gives "5", and an unknown key gives null.
   */
  public String getParameter(String aString)
  {
    if ((this.po != null) && (this.po.getParameter(aString) != null)) {
      return (String)this.po.getParameter(aString);
    }
    String returnObj = null;
    if (this.applet != null)
      returnObj = this.applet.getParameter(aString);
    else {
      returnObj = (String)Utility.getParameter(aString);
    }
    if (returnObj == null) {
      if (aString.equals("HOST"))
        returnObj = "localhost";
      if (aString.equals("MS_HOST"))
        returnObj = "localhost";
      if (aString.equals("MS_MODE"))
        returnObj = "3";
      if (aString.equals("PORT"))
        returnObj = "161";
      if (aString.equals("MS_PORT"))
        returnObj = "9001";
      if (aString.equals("CLIENT_CLASS_NAME"))
        returnObj = "com.adventnet.management.transport.TcpClientTransportImpl";
      if (aString.equals("CLIENT_SERVER"))
        returnObj = "TCP";
      if (aString.equals("URLPREFIX")) {
        returnObj = "./projects/MiniDslamChassis/xml";
      }
      if (aString.equals("DEVICE_TYPE")) {
        returnObj = String.valueOf(5);
      }
    }
    return returnObj;
  }

  public void setupDefaultValue()
  {
    this.snmpUtil = new SNMPUtil(this.applet);
    this.snmpUtil.setConfigResultListener(this);
  }

  /**
   * The applet argument is ignored. ManagedObjectName is read from po directly, so it has no
   * default. DEVICE_TYPE goes through getParameter and must parse as an int, or
   * NumberFormatException is thrown. The cursor stays busy for refreshFromDB to reset.
   */
  public void customInit(Applet anApplet)
  {
    this.jButton1.setEnabled(true);

    this.currentManagedObject = ((String)this.po.getParameter("ManagedObjectName"));

    this.userStorageAPI = ClientAPIUtil.getUserStorageAPI();
    this.snmpUtil.setParameterObject(this.po);
    this.deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));

    setBusyCursor();
    refreshFromDB();
  }

  /**
   * Loads the AMAPVC rows for this managed object and device type from user storage and fills the
   * combo with one Bridge per row, sorted. With no rows, the combo keeps its old items and a
   * status asks the user to refresh PVCs first.
   */
  public void refreshFromDB()
  {
    if (this.pvcs == null)
      this.pvcs = new Vector();
    if (!this.pvcs.isEmpty()) {
      this.pvcs.clear();
    }
    try
    {
      if (this.refreshType == 1) {
        Properties filterProps = new Properties();
        filterProps.setProperty("neName", this.currentManagedObject);

        filterProps.setProperty("neType", String.valueOf(this.deviceType));
        Vector v = this.userStorageAPI.getObjects("AMAPVC", filterProps);

        Vector tmp = null;
        if ((v != null) && (v.size() > 0)) {
          // Rows are added in reverse order, but the sort below decides the final order.
          for (int i = v.size() - 1; i >= 0; i--) {
            AMAPVC vpvc = (AMAPVC)v.elementAt(i);
            this.pvcs.add(vpvc);
          }

          Bridge[] bridges = new Bridge[this.pvcs.size()];
          int index = 0;
          Bridge b = null;
          Enumeration enumeration = this.pvcs.elements();
          while (enumeration.hasMoreElements()) {
            AMAPVC aPvc = (AMAPVC)enumeration.nextElement();
            b = new Bridge(aPvc.getPortIndex(), aPvc.getBridgeIndex(), aPvc.getVpi(), aPvc.getVci());

            bridges[(index++)] = b;
          }
          // Sorting objects needs Bridge to be Comparable, or ClassCastException is thrown; the
          // catch below turns that into a stack trace and a normal cursor.
          Arrays.sort(bridges);
          // Old entries are cleared only after new bridges are built, so a refresh that finds rows
          // never appends duplicates.
          if (this.bridgeCmb.getItemCount() > 0) {
            this.bridgeCmb.removeAllItems();
          }
          for (int j = 0; j < bridges.length; j++) {
            this.bridgeCmb.addItem(bridges[j]);
          }
        } else {
          SNMPUtil.showStatus(null, "Please Refresh PVC first");
        }
        setNormalCursor();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      setNormalCursor();
    }
  }

  public void setBusyCursor()
  {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Works on the selected VC, which jButton1_mouseClicked ensures exists. Both OIDs end in
   * atmIfIndex.vpi.vci; for example, atmIfIndex 3, VPI 0 and VCI 35 make the status OID the prefix
   * plus "3.0.35".
   */
  public void AtmOAMCellPing()
  {
    String oid = null;
    String oamCellOidPrefix = ".1.3.6.1.2.1.37.1.7.1.4.";

    String loopbackOidPrefix = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.5.";
    SnmpVar var = null;

    Bridge selectedBridge = (Bridge)this.bridgeCmb.getSelectedItem();
    int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(selectedBridge.getPortIndex(), this.deviceType);
    oid = oamCellOidPrefix + atmIfIndex + "." + selectedBridge.getVpi() + "." + selectedBridge.getVci();

    var = (SnmpVar)this.snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
    if (var == null) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), this.snmpUtil.getLastErrorString());

      setNormalCursor();
      return; }
    // Any status other than 1 reports the VC as DOWN and skips the loopback write.
    if (!var.toString().equals("1")) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "OAM Cell Test ", selectedBridge.toString() + " is DOWN.", 2);

      setNormalCursor();
      return;
    }

    oid = loopbackOidPrefix + atmIfIndex + "." + selectedBridge.getVpi() + "." + selectedBridge.getVci();

    try
    {
      // Stored before the write because the result callback needs it to build the result OID.
      this.pendingBridge = selectedBridge;
      // Writing integer 1 starts the loopback; on success the cursor stays busy until setResult
      // resets it.
      this.snmpUtil.setValues(oid, new SnmpInt(1), "OAMTest");
    }
    catch (Exception e) {
      e.printStackTrace();

      setNormalCursor();
    }

    // Checked even after an exception, so an error recorded by snmpUtil is still shown.
    if (this.snmpUtil.getLastErrorCode() != 0)
    {
      SNMPUtil.showStatus(UIUtil.getWindow(this), this.snmpUtil.getLastErrorString());

      setNormalCursor();
      return;
    }
  }

  /**
   * Receives the outcome of the loopback write. A failed write shows a timeout hint or the single
   * config result. A successful one reads the result OID for pendingBridge, where 2 means the
   * loopback worked and any other value means it failed.
   */
  public void setResult(ConfigResultEvent ev) {
    Vector resultVector = SNMPUtil.getConfigResult(ev);
    if (!SNMPUtil.isConfigSuccess(resultVector)) {
      setNormalCursor();
      if (SNMPUtil.isTimeOut(resultVector))
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), resultVector);
      }
      return;
    }

    // Uses the VC the test was started on, so changing the selection between the set and this
    // callback does not change which VC is read.
    Bridge selectedBridge = this.pendingBridge;
    int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(selectedBridge.getPortIndex(), this.deviceType);
    String loopbackResultOidPrefix = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.4.";
    String oid = null;
    SnmpVar var = null;

    oid = loopbackResultOidPrefix + atmIfIndex + "." + selectedBridge.getVpi() + "." + selectedBridge.getVci();

    var = (SnmpVar)this.snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
    if (var == null) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), this.snmpUtil.getLastErrorString());

      setNormalCursor();
      return; }
    if (var.toString().equals("2"))
    {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "OAM Cell Test ", selectedBridge.toString() + " Loopback Success.", 2);
    }
    else
    {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "OAM Cell Test ", selectedBridge.toString() + " Loopback Failed.", 2);
    }

    setNormalCursor();
  }

  void jButton1_mouseClicked(MouseEvent e)
  {
    // With no selection the click does nothing, so AtmOAMCellPing never sees a null item.
    if ((this.jButton1.isEnabled()) && (this.bridgeCmb.getSelectedIndex() >= 0)) {
      setBusyCursor();
      AtmOAMCellPing();
    }
  }

  /**
   * Expects a Boolean new value: true reinitialises the panel, re-enables the button and reloads
   * the combo, while false disables the button. Any other type throws ClassCastException.
   */
  public void propertyChange(PropertyChangeEvent ev) {
    if (((Boolean)ev.getNewValue()).booleanValue())
      customInit(null);
    else
      this.jButton1.setEnabled(false);
  }

  public void jButton1_keyPressed(KeyEvent e)
  {
    // Key code 10 is Enter. Pressing it on the focused, enabled button takes the same path as a
    // click, passing a null event that the click handler never reads.
    if ((e.getKeyCode() == 10) && 
      (this.jButton1.hasFocus()) && (this.jButton1.isEnabled()))
      jButton1_mouseClicked(null);
  }
}
