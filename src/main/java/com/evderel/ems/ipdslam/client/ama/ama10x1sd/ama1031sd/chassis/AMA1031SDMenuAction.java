/*
 * Routes menu commands from the chassis view of one device type to the management screens that
 * serve them. Four AbstractAction subclasses each read the action command string, pick a fully
 * qualified screen class name and a Properties set, and pass both to createCustomUI.
 * createCustomUI builds the screen by reflection through a constructor that takes a
 * java.applet.Applet. A panel screen replaces the page inside the chassis's jPanel2, while a frame
 * screen opens as its own window. The screen then gets its properties and a customInit call. All
 * of this acts on state owned by the chassis object: its props, currentPage, jPanel2,
 * jTabbedPane1, JLabel1 and selectedPortIndex, plus the static menuPort, so the chassis must be
 * set before any action fires.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.ama1031sd.chassis;

import com.adventnet.help.about.AboutDialog;
import com.adventnet.management.i18n.AdventNetResourceBundle;
import com.adventnet.nms.startclient.NmsMainApplet;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.telnet.telnetwindow.TelnetFrame;
import com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FirmwareUpgrade_Screen;
import com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNMPProxyMgmt;
import com.evderel.ems.ipdslam.client.ama.ama10x1sd.util.AMA10x1SD_ChassicConstants;
import com.evderel.ems.ipdslam.client.common.sharescreen.ReleaseDialog;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.lang.reflect.Constructor;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Holds the chassis view and one action object per menu family. Each action reaches the chassis
 * through its parent reference at event time rather than keeping its own copy, so they all see
 * whatever the chassis holds when the event arrives.
 */
public class AMA1031SDMenuAction
{
  /**
   * Source of every widget and property the actions touch, for example the content panel, the tab
   * pane, the breadcrumb label and the shared props. Set by the constructor and cleared by
   * destroy.
   */
  AMA1031SDChassis chassis = null;
  /**
   * Public so the chassis can attach these AbstractAction objects to its menus. Each dispatches on
   * the exact text of the event's action command, so a menu item's command string must match one
   * of the literals below character for character or nothing happens.
   */
  public SystemMenuAction systemMenuAction = null;
  public LinePortMenuAction linePortMenuAction = null;
  public WANPortMenuAction wanPortMenuAction = null;
  public MgmtPortMenuAction mgmtPortMenuAction = null;
  /**
   * Lazily cached Class object for java.applet.Applet. createCustomUI fills it on first use and
   * reuses it, so the lookup by name runs only while it is still null.
   */
  static Class appletClass;

  /**
   * Wires each action to this object as its parent. The chassis passed in must not be null: every
   * action dereferences parent.chassis the moment it handles an event, and a null chassis would
   * throw a NullPointerException at that point.
   */
  public AMA1031SDMenuAction(AMA1031SDChassis paramAMA1031SDChassis) {
    this.chassis = paramAMA1031SDChassis;
    this.systemMenuAction = new SystemMenuAction(this);
    this.linePortMenuAction = new LinePortMenuAction(this);
    this.wanPortMenuAction = new WANPortMenuAction(this);
    this.mgmtPortMenuAction = new MgmtPortMenuAction(this);
  }
  /**
   * Drops the references to the chassis and to the action objects. Actions already handed to menus
   * still hold this object as their parent, so firing one after this call reaches a null chassis
   * and throws a NullPointerException.
   */
  public void destroy() {
    this.chassis = null;
    this.systemMenuAction = null;
    this.linePortMenuAction = null;
    this.wanPortMenuAction = null;
  }

  /**
   * Direct entry point for the reboot screen, outside the menu dispatch. Unlike SystemMenuAction
   * it does not switch tabs or rewrite the PORT property, and it passes the shared chassis.props
   * itself rather than a copy.
   */
  public void Reboot() {
    Component localComponent = createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RebootScreen", this.chassis.props);
    // The label changes only when createCustomUI returned a panel. A null result means the screen
    // opened as a frame or failed to build.
    if (localComponent != null)
      this.chassis.JLabel1.setText("Device Maintenance > Reboot");
  }

  // Instantiates the screen class by name, passing the applet to its constructor
  private Component createCustomUI(String className, Properties properties)
  {
    // Stays null unless the new object is a JPanel. That makes the return value non-null exactly
    // when a panel went into jPanel2. Frame screens and failures both yield null, and every caller
    // uses this to decide whether to update the breadcrumb label.
    Component localComponent = null;
    try {
      // The name must be fully qualified and loadable by this class's loader. A
      // ClassNotFoundException here is an Exception and falls to the catch below, so the method
      // returns null.
      Class localClass = Class.forName(className);
      // getConstructor matches parameter types exactly and only finds public constructors. The
      // screen class therefore needs a public constructor declared with java.applet.Applet as its
      // single parameter. A constructor taking an Applet subclass does not match and leads to
      // NoSuchMethodException, caught below.
      Constructor localConstructor = localClass.getConstructor(new Class[] { appletClass == null ? (appletClass = classForName("java.applet.Applet")) : appletClass });
      // The chassis's applet is the sole constructor argument. If the screen's constructor throws,
      // newInstance wraps the cause in an InvocationTargetException, which the catch below prints.
      Object localObject = localConstructor.newInstance(new Object[] { this.chassis.applet });
      if ((localObject instanceof JPanel)) {
        localComponent = (Component)localObject;

        // The outgoing page gets a destroy call only if it implements CustomInterface. Other
        // components are just removed from the panel with no cleanup hook.
        if ((this.chassis.currentPage != null) && ((this.chassis.currentPage instanceof CustomInterface)))
        {
          ((CustomInterface)this.chassis.currentPage).destroy();
        }
        // removeAll runs first so jPanel2 holds only the new page. currentPage is updated before
        // the add so that a later call can find this page to destroy it. validate re-lays the
        // container out after the change in its children.
        this.chassis.jPanel2.removeAll();
        this.chassis.currentPage = localComponent;
        this.chassis.jPanel2.add(this.chassis.currentPage);
        this.chassis.jPanel2.validate();
      } else if ((localObject instanceof JFrame)) {
        JFrame localJFrame = (JFrame)localObject;
        localJFrame.pack();
        UIUtil.topWindow(localJFrame);
        localJFrame.setVisible(true);
      }
      // This step runs for panels and frames alike. Properties are set before customInit so the
      // screen can read them during initialisation. An object that is neither a JPanel nor a
      // JFrame still reaches this step but is never shown, and the method returns null for it.
      if ((localObject instanceof CustomInterface)) {
        CustomInterface localCustomInterface = (CustomInterface)localObject;
        localCustomInterface.setProperties(properties);
        localCustomInterface.customInit(this.chassis.applet);
      } else {
        System.out.println(localClass.getName() + " doesn't implement custom interface.");
      }
      // An extra setup step keyed on the exact class name string. setChassis receives
      // chassis.props and the static menuPort, not the properties argument, so any PortIndex added
      // by a caller's copy does not reach it through this call.
      if (className.equals("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNMPProxyMgmt")) {
        SNMPProxyMgmt localSNMPProxyMgmt = (SNMPProxyMgmt)localObject;
        localSNMPProxyMgmt.setChassis(this.chassis.props, AMA1031SDChassis.menuPort);
      }
      if (className.equals("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FirmwareUpgrade_Screen")) {
        FirmwareUpgrade_Screen localFirmwareUpgrade_Screen = (FirmwareUpgrade_Screen)localObject;
      }
    } catch (Exception localException) {
    System.out.println("Creating UI Failure");
    localException.printStackTrace();
    }

    return localComponent;
  }

  /**
   * Opens a telnet window to the device on a separate thread. The menu handler returns as soon as
   * the thread starts.
   */
  private void startTelnet()
  {
    Thread telnetThread = new Thread()
    {
      public void run() {
      // The host comes from the chassis's po parameter named HOST and is cast to String. The same
      // value is used as the connection target and in the window title.
      Properties localProperties = new Properties();
      localProperties.setProperty("host", (String)AMA1031SDMenuAction.this.chassis.po.getParameter("HOST"));
      localProperties.setProperty("frameTitle", "AMA1031SD Telnet: " + (String)AMA1031SDMenuAction.this.chassis.po.getParameter("HOST"));
      localProperties.setProperty("fontSize", "14");

      ((NmsMainApplet)AMA1031SDMenuAction.this.chassis.applet).setParameters(localProperties);
      TelnetFrame localTelnetFrame = new TelnetFrame(AMA1031SDMenuAction.this.chassis.applet);
      localTelnetFrame.setFrameIconImage(NmsClientUtil.getFrameIcon());
      // Fixed screen position for every telnet window this method opens.
      localTelnetFrame.setLocation(200, 50);
      localTelnetFrame.setVisible(true);
      }
    };
    telnetThread.start();
  }

  /**
   * Loads a class by name for the Applet constructor lookup above.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException localClassNotFoundException) {
    // Turns the checked exception into an Error. Because createCustomUI only catches Exception, a
    // missing Applet class propagates out of the menu handler instead of being printed and turned
    // into a null result.
    throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  /**
   * Handles the Ethernet (WAN) port menu. Almost every screen gets the selected port's index as
   * PortIndex, and labels are prefixed with Ethernet port management headings.
   */
  static class WANPortMenuAction extends AbstractAction
  {
    private final AMA1031SDMenuAction parent;

    WANPortMenuAction(AMA1031SDMenuAction paramAMA1031SDMenuAction) { this.parent = paramAMA1031SDMenuAction; }

    public void actionPerformed(ActionEvent paramActionEvent)
    {
      // Runs before any command test, so even an unrecognised command switches jTabbedPane1 to
      // index 1.
      this.parent.chassis.jTabbedPane1.setSelectedIndex(1);
      Properties localProperties;
      String className;
      // The command is tested by a chain of independent ifs, not else-if, so the rest of the chain
      // is still evaluated after a match. Each branch builds a fresh Properties filled from
      // chassis.props, so adding PortIndex never changes the shared set.
      if (paramActionEvent.getActionCommand().equals("List Events")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        // Concatenation with an empty string gives the decimal text of the index, for example
        // selectedPortIndex 2 becomes PortIndex "2". Because this setProperty runs after putAll,
        // the selected index replaces any PortIndex already in chassis.props.
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
        }
      }
      if (paramActionEvent.getActionCommand().equals("List Alarms"))
      {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
        }
      }
      // Builds two screens in turn. ClearAlarms goes in first, and then ListAlarms goes into the
      // same jPanel2, replacing it. If ClearAlarms is a panel implementing CustomInterface, it
      // gets destroy as it is swapped out. If it is a frame, its window stays open alongside the
      // alarm list.
      if (paramActionEvent.getActionCommand().equals("Clear Alarms"))
      {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        // The ClearAlarms result is discarded, so only the ListAlarms outcome below decides the
        // label.
        if (this.parent.createCustomUI(className, localProperties) != null) {}
        String listClassName = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
        Properties listProperties = new Properties();
        listProperties.putAll(this.parent.chassis.props);
        listProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        // Uses its own copy of the properties, filled the same way, with the same PortIndex as the
        // ClearAlarms screen.
        if (this.parent.createCustomUI(listClassName, listProperties) != null) {
        this.parent.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
        }
      }
      if (paramActionEvent.getActionCommand().equals("Enable / Disable Ethernet Port")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
        }
      }
      if (paramActionEvent.getActionCommand().equals("IP Configuration")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
        }
      }
      if (paramActionEvent.getActionCommand().equals("Limit MAC Number")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LimitMACScreen";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
        }
      }
      // The && short-circuits, so createCustomUI runs only when the command matches. These three
      // configuration screens receive the shared chassis.props directly, without a PortIndex
      // entry.
      if ((paramActionEvent.getActionCommand().equals("STP Configuration")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.STP_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Ethernet Port Configuration Management >  STP Configuration");
      }
      if ((paramActionEvent.getActionCommand().equals("RSTP Configuration")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RSTP_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Ethernet Port Configuration Management >  RSTP Configuration");
      }
      if ((paramActionEvent.getActionCommand().equals("Bridge Configuration")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
      }
      // Loads the same BridgeInfoCfg class as Bridge Configuration above, but with a per-port copy
      // that carries PortIndex and under a status-management label.
      if (paramActionEvent.getActionCommand().equals("Bridge Info")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Port Status Management > Bridge Information");
        }
      }
      if (paramActionEvent.getActionCommand().equals("Port Performance")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
        }
      }
      // Copies the shared properties but adds no PortIndex, so the statistics screen gets whatever
      // PortIndex, if any, chassis.props already holds.
      if (paramActionEvent.getActionCommand().equals("System Statistics")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemStatistics";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        if (this.parent.createCustomUI(className, localProperties) != null)
          this.parent.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
      }
    }
  }

  /**
   * Handles the management port menu, which has only two commands. Both open the same screens as
   * the Ethernet port menu with the same PortIndex copy.
   */
  static class MgmtPortMenuAction extends AbstractAction
  {
    private final AMA1031SDMenuAction parent;

    MgmtPortMenuAction(AMA1031SDMenuAction paramAMA1031SDMenuAction) { this.parent = paramAMA1031SDMenuAction; }

    public void actionPerformed(ActionEvent paramActionEvent)
    {
      Properties localProperties;
      String className;
      if (paramActionEvent.getActionCommand().equals("Enable / Disable Ethernet Port")) {
        // Unlike the other actions, the tab switches only inside a matched branch, so an
        // unrecognised command leaves jTabbedPane1 as it was.
        this.parent.chassis.jTabbedPane1.setSelectedIndex(1);
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
        }
      }
      if (paramActionEvent.getActionCommand().equals("IP Configuration")) {
        this.parent.chassis.jTabbedPane1.setSelectedIndex(1);
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null)
          this.parent.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
      }
    }
  }

  /**
   * Handles the ADSL line port menu. Every screen here gets its own copy of chassis.props with the
   * selected port as PortIndex, and labels are prefixed with line port management headings.
   */
  static class LinePortMenuAction extends AbstractAction
  {
    private final AMA1031SDMenuAction parent;

    LinePortMenuAction(AMA1031SDMenuAction paramAMA1031SDMenuAction) { this.parent = paramAMA1031SDMenuAction; }

    public void actionPerformed(ActionEvent paramActionEvent)
    {
      Properties localProperties;
      String className;
      // Unconditional, as in the Ethernet port menu: any command, recognised or not, switches to
      // tab index 1.
      this.parent.chassis.jTabbedPane1.setSelectedIndex(1);
      if (paramActionEvent.getActionCommand().equals("Line Profile")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LineProfileScreen";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
        }
      }
      if (paramActionEvent.getActionCommand().equals("Enable / Disable Port")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortStatusMgmt";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
        }
      }
      if (paramActionEvent.getActionCommand().equals("Line Alarm Profile")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmProfileScreen";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
        }
      }
      if (paramActionEvent.getActionCommand().equals("List Events")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Line Port Fault Management > List Events");
        }
      }
      if (paramActionEvent.getActionCommand().equals("List Alarms")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
        }
      }
      // Same two-step sequence as the Ethernet port menu. ClearAlarms is built first and its
      // result ignored, then ListAlarms replaces it in jPanel2 and sets the label.
      if (paramActionEvent.getActionCommand().equals("Clear Alarms")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {}
        String listClassName = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
        Properties listProperties = new Properties();
        listProperties.putAll(this.parent.chassis.props);
        listProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(listClassName, listProperties) != null) {
        this.parent.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
        }
      }
      // Here PortIndex is written before putAll, the reverse of the other branches. If
      // chassis.props already has a PortIndex, for example "0", it overwrites the selected index.
      // So with selectedPortIndex 5 the screen would see "0", while with no PortIndex in
      // chassis.props it sees "5".
      if (paramActionEvent.getActionCommand().equals("Port Status")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLayerStatus";
        localProperties = new Properties();
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        localProperties.putAll(this.parent.chassis.props);
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Line Port Status Management > Port Status");
        }
      }
      if (paramActionEvent.getActionCommand().equals("Line Information")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLineInformation";
        localProperties = new Properties();
        // Same reversed order as Port Status: a PortIndex already in chassis.props wins over
        // selectedPortIndex.
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        localProperties.putAll(this.parent.chassis.props);
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
        }
      }
      if (paramActionEvent.getActionCommand().equals("ADSL Line Status")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineStatus";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
        }
      }
      if (paramActionEvent.getActionCommand().equals("Channel Status")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortChannelStatus";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
        }
      }
      if (paramActionEvent.getActionCommand().equals("ADSL Performance")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LinePfmcMonitor";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
        }
      }
      if (paramActionEvent.getActionCommand().equals("Channel Performance")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ChannelPfmcMonitor";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null) {
        this.parent.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
        }
      }
      // Opens the same PortPfmcMonitor class as the Ethernet menu's Port Performance command, with
      // this port's index and a line port label.
      if (paramActionEvent.getActionCommand().equals("ADSL Port Performance")) {
        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor";
        localProperties = new Properties();
        localProperties.putAll(this.parent.chassis.props);
        localProperties.setProperty("PortIndex", this.parent.chassis.selectedPortIndex + "");
        if (this.parent.createCustomUI(className, localProperties) != null)
          this.parent.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
      }
    }
  }

  /**
   * Handles the main system menu. Most commands name a device-wide screen, and all screens get the
   * shared chassis.props object itself rather than a per-port copy.
   */
  static class SystemMenuAction extends AbstractAction
  {
    private final AMA1031SDMenuAction parent;

    SystemMenuAction(AMA1031SDMenuAction paramAMA1031SDMenuAction)
    {
      this.parent = paramAMA1031SDMenuAction;
    }

    public void actionPerformed(ActionEvent paramActionEvent) {
      // Kept in a local variable so the menu prefix can be stripped before the comparisons below.
      String command = paramActionEvent.getActionCommand();

      // A command that starts with menu comes from a port-specific menu. The four-character prefix
      // is removed after the port is recorded, so "menuGeneral Information" is then matched as
      // "General Information".
      if (command.startsWith("menu")) {
        // Writes PORT into the shared chassis.props, so the value persists. A later command
        // without the prefix still sends the PORT set by the last prefixed one. The same port is
        // also stored in the static currentPagePort on the constants class.
        this.parent.chassis.props.setProperty("PORT", AMA1031SDChassis.menuPort + "");
        System.out.println("Port: " + AMA1031SDChassis.menuPort);
        AMA10x1SD_ChassicConstants.currentPagePort = AMA1031SDChassis.menuPort;
        command = command.substring(4, command.length());
      }
      // Refresh LED Status is the only command that leaves the tab selection alone. Every other
      // command, including ones matched nowhere, switches to index 1.
      if (!command.equals("Refresh LED Status"))
        this.parent.chassis.jTabbedPane1.setSelectedIndex(1);
      // Each command below is its own if, and most pass chassis.props itself. Whatever the screen
      // does with its properties acts on the same object every other system screen receives.
      if (command.equals("General Information")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SysGeneralInfo", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("System > General Information");
      }
      if (command.equals("User & Password")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.UserConf", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("Security > User Name & Password");
      }
      if (command.equals("Enable / Disable Ethernet Port")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("System > Enable / Disable Ethernet Port");
      }
      if (command.equals("IP Configuration")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("System > IP Configuration");
      }
      if (command.equals("Trap Configuration")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SysTrapMgmt", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("System > Trap Configuration");
      }
      if (command.equals("SNMP Trap Host")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpTrapCfg", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
      }
      if (command.equals("SNMP Host")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpHostCfg", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
      }
      if (command.equals("SNMP Community")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpCommunityCfg", this.parent.chassis.props) != null) {
          this.parent.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
        }
      }

      // The SNMPProxyMgmt class name also triggers createCustomUI's extra setChassis step, which
      // passes chassis.props and the static menuPort.
      if (command.equals("SNMP Proxy")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNMPProxyMgmt", this.parent.chassis.props) != null) {
          this.parent.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Proxy");
        }
      }

      if (command.equals("Backup Restore")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BackupRestoreScreen", this.parent.chassis.props) != null) {
          this.parent.chassis.JLabel1.setText("System > Backup & Restore");
        }
      }
      // The TFTP command maps to the firmware upgrade screen.
      if (command.equals("TFTP")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FirmwareUpgrade_Screen", this.parent.chassis.props) != null) {
          this.parent.chassis.JLabel1.setText("System > Firmware upgrade");
        }
      }

      // Closes the window that contains the chassis view. setVisible(false) hides it before
      // dispose releases its native resources.
      if (command.equals("Exit")) {
        JFrame localJFrame = UIUtil.getFrame(this.parent.chassis);
        localJFrame.setVisible(false);
        localJFrame.dispose();
      }
      if (command.equals("VPI/VCI Configuration")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.Pvc_Screen", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
      }
      if (command.equals("Trunk VLAN Setting")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.TrunkVlanSetting_Screen", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("Configuration Management > Trunk VLAN");
      }
      if (command.equals("Route Setting")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RouteSetting_Screen", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("Configuration Management > Route Setting");
      }
      if (command.equals("Port Status Config")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortStatus_Screen", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("Configuration Management > Port Status Config");
      }
      if (command.equals("Line Profiles")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LineProfileScreen", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
      }
      if (command.equals("Line Alarm Profiles")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmProfileScreen", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
      }
      if (command.equals("ADSL Power Management")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PowerManagementScreen", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
      }
      // Current VLAN and VLAN Membership both open VlanCurrentState and set the same label, so the
      // two menu entries behave identically.
      if (command.equals("Current VLAN")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanCurrentState", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("Status Management >  Current VLAN");
      }
      if (command.equals("VLAN Membership")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanCurrentState", this.parent.chassis.props) != null) {
          this.parent.chassis.JLabel1.setText("Status Management >  Current VLAN");
        }
      }
      // VLAN and StaticVLAN likewise both open VlanMgmt under the Static VLAN label.
      if (command.equals("VLAN")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanMgmt", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
      }
      if (command.equals("StaticVLAN")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanMgmt", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
      }
      if (command.equals("VLAN Ports")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanPortsMgmt", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
      }
      if (command.equals("VLAN GVRP")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanGvrpMgmt", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
      }
      if (command.equals("Limit MAC Number")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LimitMACScreen", this.parent.chassis.props) != null)
          this.parent.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
      }
      if ((command.equals("STP Configuration")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.STP_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management >  STP Configuration");
      }
      if ((command.equals("RSTP Configuration")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RSTP_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management >  RSTP Configuration");
      }
      if ((command.equals("Bridge Configuration")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
      }
      // Loads the same RouteSetting_Screen class as the Route Setting command above, under a
      // different label.
      if ((command.equals("Route Configuration")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RouteSetting_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management >  Route Configuration");
      }
      if ((command.equals("Alarm I/O Control")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmIOControl_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management >  Alarm I/O Control");
      }
      if ((command.equals("DHCP Relay Configuration")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DHCPPPPOERelay_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
      }
      if ((command.equals("SNTP Protocol Configuration")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNTP_Protocol_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management >  SNTP Protocol Configuration");
      }
      if ((command.equals("Active Alarm Profile")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmDefinitionList_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management >  Active Alarm Profile");
      }
      if ((command.equals("Alarm Definition Template")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmDefinitionTemplate_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management >  Alarm Definition Template");
      }
      if ((command.equals("Alarm Sensor")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmSensor_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management >  Alarm Sensor");
      }
      // The local profile screen is labelled as ADSL Line Profile, and the device profile screen
      // below as ADSL Line Profile Mapping.
      if ((command.equals("Local Profile Management")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LocalProfileManagementScreen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile");
      }
      if ((command.equals("Device Profile Configuration")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DeviceProfileConfigurationScreen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile Mapping");
      }
      if ((command.equals("SysSizeInfo")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemSizeInfo", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Status Management >  System Size Information");
      }
      if ((command.equals("IGMP Snooping")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.IGMPSnoopingMgmt", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
      }
      // Fault screens opened from this menu get no PortIndex of their own. They see only what the
      // shared chassis.props holds, including any PORT written by a prefixed command.
      if ((command.equals("List Events")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Fault Management > List Events");
      }
      if ((command.equals("List Alarms")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Fault Management > List Alarms");
      }
      // Same sequence as the port menus, without the per-port copy: ClearAlarms is built with its
      // result ignored, then ListAlarms replaces it and sets the label.
      if (command.equals("Clear Alarms")) {
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms", this.parent.chassis.props) != null) {}
        if (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms", this.parent.chassis.props) != null) {
          this.parent.chassis.JLabel1.setText("Fault Management > List Alarms");
        }
      }
      if ((command.equals("ADSL Line Performance")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLinePfmc", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
      }
      if ((command.equals("ADSL Channel Performance")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortChannelPfmc", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
      }
      if ((command.equals("Port Performance")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcScreen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Performance Management > Port Performance");
      }
      if ((command.equals("MVR Channel & Multicast VLAN")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MVR_Channel_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management > MVR Channel & Multicast VLAN");
      }
      if ((command.equals("MVR PVC Status Configuration")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MVR_PVC_Status_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management > MVR PVC Status Configuration");
      }

      if ((command.equals("Multicast Profile Configuration")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastProfile_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management > Multicast Profile Configuration");
      }

      if ((command.equals("Multicast Profile Mapping")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastProfileMapping_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Configuration Management > Multicast Profile Mapping");
      }

      if ((command.equals("Unicast Forwarding Table")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.UnicastForwarding_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Performance Management > Unicast Forwarding Table");
      }
      if ((command.equals("Multicast Forwarding Table")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastForwarding_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Performance Management > Multicast Forwarding Table");
      }

      // The monitor screens reuse classes the port menus open, here without a PortIndex from
      // selectedPortIndex.
      if ((command.equals("ADSL Line Performance Monitor")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LinePfmcMonitor", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
      }
      if ((command.equals("ADSL Channel Performance Monitor")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ChannelPfmcMonitor", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
      }
      if ((command.equals("Port Performance Monitor")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
      }
      if ((command.equals("ADSL2 DELT Test")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSL2DELTTestScreen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
      }
      if ((command.equals("SELT Test")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SELTTest", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Device Maitenance > SELT Test");
      }
      if ((command.equals("Sync Device")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SyncNE_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Device Maitenance > Sync NE");
      }
      if ((command.equals("DSL Bin Information")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DSLBinInformationScreen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
      }
      if ((command.equals("System Statistics")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemStatistics", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Status Management > System Statistics");
      }
      if ((command.equals("Trap Statistics")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.TrapStatisticsScreen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Status Management > Trap Statistics");
      }
      if ((command.equals("Port Status")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLayerStatus", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Status Management > Port Status");
      }
      if ((command.equals("Line Information")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineInformation", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Status Management > ADSL Line Information");
      }
      if ((command.equals("ADSL Port Status")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortGeneralInfo", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Status Management > ADSL Port Status");
      }
      if ((command.equals("ADSL Line Status")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineStatus", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Status Management > ADSL Line Status");
      }
      if ((command.equals("ADSL Channel Status")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLChannelStatus", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
      }
      if ((command.equals("Port/PVC Filter")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ACLPVCMgmt", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
      }
      if ((command.equals("Global Filter")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ACLGlobalMgmt", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Security > Access Control List > Global");
      }
      if ((command.equals("Filter Rule")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterRule_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule");
      }
      if ((command.equals("Filter Sub Rule")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterSubRule_Main_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule");
      }
      if ((command.equals("Filter Mapping")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterMapping_New_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping");
      }
      if ((command.equals("Filter Wizard")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterWizard_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Security > Filter Wizard");
      }
      // The only screen here taken from the common sharescreen package. Like every other screen,
      // it still needs a public Applet constructor to be built.
      if ((command.equals("Ping NE from Client")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Utility > Ping NE from Client");
      }
      if ((command.equals("Ping NE from Server")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PingFromServer_Screen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Utility > Ping NE from Server");
      }
      if ((command.equals("SNMP Connection")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.CheckSNMPConnectionScreen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
      }
      // Hands off to startTelnet, which opens a separate frame on its own thread. There is no
      // createCustomUI call and no label change, though the tab was already switched above.
      if (command.equals("Telnet from Client"))
      {
        this.parent.startTelnet();
      }

      // Same screen and label as the public Reboot method, but reached through the menu, so the
      // tab switch and any menu-prefix PORT update above have already run.
      if ((command.equals("Reboot")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RebootScreen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Device Maintenance > Reboot");
      }

      if ((command.equals("Restore Factory Configuration")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RestoreFactoryScreen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
      }

      if ((command.equals("Commit")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.CommitScreen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Device Maintenance > Commit");
      }

      if ((command.equals("OAM")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.OAMTest", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Device Maintenance > OAM Test");
      }

      if ((command.equals("ADSL2 DELT Test")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSL2DELTTestScreen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
      }

      if ((command.equals("SELT Test")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SELTTest", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Device Maintenance > SELT Test");
      }

      if ((command.equals("DSL Bin Information")) && (this.parent.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DSLBinInformationScreen", this.parent.chassis.props) != null))
      {
        this.parent.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
      }

      // Builds the product's About dialog, owned by the frame that contains the chassis.
      if (command.equals("About EMS..."))
      {
        JFrame localJFrame = UIUtil.getFrame(this.parent.chassis);
        // Name and version text are looked up through NmsClientUtil.GetString with these key
        // strings.
        String productName = NmsClientUtil.GetString("Product Name");
        String productVersion = NmsClientUtil.GetString("Version x.x");

        boolean bool = true;

        String clientType = NmsClientUtil.getClientType();
        AboutDialog localAboutDialog;
        // The null check comes first, so a missing client type falls to the constructor that takes
        // no applet. Web Start and applet clients get the overload that also receives
        // NmsClientUtil.applet.
        if ((clientType != null) && ((clientType.equals("JAVAWEBSTART")) || (clientType.equals("APPLETCLIENT"))))
        {
          localAboutDialog = new AboutDialog(NmsClientUtil.applet, localJFrame, bool, AdventNetResourceBundle.getInstance(), null);
        }
        else {
          localAboutDialog = new AboutDialog(localJFrame, bool, AdventNetResourceBundle.getInstance(), null);
        }
        // Name and version are set before init and updateValues, so the dialog's fields are filled
        // from them when it builds its content.
        localAboutDialog.setProductName(productName);
        localAboutDialog.setProductVersion(productVersion);
        localAboutDialog.init();
        localAboutDialog.updateValues();
        // Centred after its contents are initialised and before it is made visible.
        NmsClientUtil.centerWindow(localAboutDialog);
        localAboutDialog.setVisible(true);
      }
      // Opens the release information dialog at a fixed size and position, owned by the chassis's
      // frame.
      if (command.equals("Release"))
      {
        JFrame localJFrame = UIUtil.getFrame(this.parent.chassis);
        ReleaseDialog localReleaseDialog = new ReleaseDialog(localJFrame);
        localReleaseDialog.setSize(660, 250);
        localReleaseDialog.setLocation(200, 220);
        localReleaseDialog.setResizable(false);
        // Modal is set before setVisible, so the setVisible call blocks this handler until the
        // dialog is closed.
        localReleaseDialog.setModal(true);
        localReleaseDialog.setVisible(true);
      }
      if (command.equals("Help")) {}
      if (command.equals("Refresh LED Status")) {}
    }
  }
}
