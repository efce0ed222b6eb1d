/*
 * Turns menu commands from an AMA1022SD chassis window into screens that are loaded by class name
 * at run time. Four nested AbstractAction subclasses, one per menu context (system, line port, WAN
 * port, management port), match the action command string, choose a screen class and a Properties
 * set, and call createCustomUI. createCustomUI builds the screen by reflection, places a JPanel in
 * chassis.jPanel2 or shows a JFrame, and then hands the properties and the applet to a
 * CustomInterface. The breadcrumb text in chassis.JLabel1 changes only when a panel was installed.
 * Every action reaches the chassis through this outer object, and the port actions add the
 * selected port index to a copy of the chassis properties.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.ama1022sd.chassis;

import com.adventnet.help.about.AboutDialog;
import com.adventnet.management.i18n.AdventNetResourceBundle;
import com.adventnet.nms.startclient.NmsMainApplet;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.telnet.telnetwindow.TelnetFrame;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FirmwareUpgrade_Screen;
import com.evderel.ems.ipdslam.client.ama.amacascading.screen.SNMPProxyMgmt;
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
 * Holds the chassis reference that every nested action reads as menu.chassis, and owns the shared
 * screen loader createCustomUI. The nested classes are static and get this object through their
 * constructor instead of an implicit outer reference. That keeps one explicit link from each
 * action back to this menu object.
 */
public class AMA1022SDMenuAction {
  /**
   * Package-private so the nested actions can read it directly. Each handler dereferences it on
   * every call (props, jPanel2, JLabel1, jTabbedPane1, selectedPortIndex), so it must be non-null
   * whenever a menu item fires.
   */
  AMA1022SDChassis chassis = null;
  /**
   * The four action objects are public so the chassis can attach them to its menu items. Each one
   * is created once per menu object, and within its own context it tells commands apart only by
   * the action command string.
   */
  public SystemMenuAction systemMenuAction = null;
  public LinePortMenuAction linePortMenuAction = null;
  public WANPortMenuAction wanPortMenuAction = null;
  public MgmtPortMenuAction mgmtPortMenuAction = null;

  /**
   * Stores the chassis first and then builds the four actions, each with a back-reference to this
   * object. The actions read chassis only when they fire, never while they are being constructed.
   */
  public AMA1022SDMenuAction(AMA1022SDChassis chassis) {
    this.chassis = chassis;
    systemMenuAction = new SystemMenuAction(this);
    linePortMenuAction = new LinePortMenuAction(this);
    wanPortMenuAction = new WANPortMenuAction(this);
    mgmtPortMenuAction = new MgmtPortMenuAction(this);
  }

  /**
   * Drops the references held by this object. After this call every action still points here and
   * would find chassis null, so no menu item wired to these actions may fire afterwards.
   */
  public void destroy(){
    chassis = null;
    systemMenuAction = null;
    linePortMenuAction = null;
    wanPortMenuAction = null;
  }

/**
 * Opens the same RebootScreen as the "Reboot" system command, for callers outside the menu. The
 * breadcrumb is set only when createCustomUI returned a component, which happens only when the
 * screen is a JPanel.
 */
public void Reboot() {
  String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RebootScreen";
  // Passes chassis.props itself rather than a copy, so any PORT value left there by an earlier
  // prefixed system command is still present.
  Component component = createCustomUI(className,chassis.props);
  if (component != null) {
    chassis.JLabel1.setText("Device Maintenance > Reboot");
  }
}

  // Instantiates the screen class by name, preferring the (Applet, AMAChassis)
  // constructor and falling back to the (Applet) one.
  private Component createCustomUI(String className,Properties props) {
    // Stays null unless the new object is a JPanel, so a JFrame screen or any failure both yield
    // null. Callers rely on that to decide whether to update the breadcrumb.
    Component customUI = null;
    try {
      // A ClassNotFoundException here skips every later step and lands in the outer catch. The
      // current page then stays as it was and the method returns null.
      Class customUIClass = Class.forName(className);
      CustomInterface customInterface = null;
      Object obj = null;
      try {
        // The first choice is a constructor taking (Applet, AMAChassis). Each conditional
        // expression looks its Class up once through classForName and caches it in the static
        // field, so later calls reuse the cached value. A lookup failure raises
        // NoClassDefFoundError, which is an Error and not an Exception. Neither catch block here
        // stops it, so it propagates to the caller.
        Constructor c =
            customUIClass.getConstructor(new Class[] {
                                         appletClass == null ?
                                         (appletClass = classForName(
                                             "java.applet.Applet")) :
                                         appletClass,
                                         amaChassisClass == null ?
                                         (amaChassisClass = classForName(
                                             "com.evderel.ems.ipdslam.client.ama.amacascading.sharechassis.AMAChassis")) :
                                         amaChassisClass});
        // Supplies the chassis as the second argument. If that constructor is missing, or if
        // newInstance throws for any reason, the code falls through to the single-argument path
        // below. That includes an IllegalArgumentException from a mismatched argument type and an
        // InvocationTargetException wrapping a failure inside the screen's own constructor.
        obj = c.newInstance(new Object[] {chassis.applet,
                            chassis});
      }
      catch (Exception ex) {
        // Fallback for screens that take only the applet. If the two-argument constructor existed
        // but itself threw, the screen is built a second time here. If no (Applet) constructor
        // exists, the NoSuchMethodException goes to the outer catch and the method returns null.
        Constructor c =
            customUIClass.getConstructor(new Class[] {
                                         appletClass == null ?
                                         (appletClass = classForName(
                                             "java.applet.Applet")) :
                                         appletClass});
        obj = c.newInstance(new Object[] {chassis.applet});
      }

      // Panel screens replace the content area of the chassis window and become currentPage. Any
      // other object type is left out of the layout entirely.
      if (obj instanceof JPanel) {
        customUI = (Component) obj;

        // The outgoing page gets destroy() before it is removed, but only when it implements
        // CustomInterface. Pages of other types are simply dropped from the container.
        if (chassis.currentPage != null &&
            chassis.currentPage instanceof CustomInterface) {
          ( (CustomInterface) chassis.currentPage).destroy();
        }
        // The order is clear, record, add, then validate. validate() makes the container lay out
        // the new child after its component list changed. Without it the new page may not be
        // positioned or shown until some later layout pass.
        chassis.jPanel2.removeAll();
        chassis.currentPage = customUI;
        chassis.jPanel2.add(chassis.currentPage);
        chassis.jPanel2.validate();
      }
      else if (obj instanceof JFrame) {
        // Frame screens open as separate windows and leave jPanel2 and currentPage untouched.
        // customUI stays null here, so callers leave the breadcrumb label unchanged. The frame is
        // packed and made visible before its properties are set and customInit runs below.
        JFrame frame = (JFrame) obj;
        frame.pack();
        UIUtil.topWindow(frame);
        frame.setVisible(true);
      }

      // This runs for panels and frames alike, after the object is already in the window or on
      // screen. setProperties is called before customInit, so the properties are in place when
      // initialisation starts. If either call throws, customUI has already been set for a panel.
      // The outer catch then logs the error, but the method still returns that panel, so the
      // caller updates the breadcrumb anyway.
      if (obj instanceof CustomInterface) {
        customInterface = (CustomInterface) obj;
        customInterface.setProperties(props);
        customInterface.customInit(chassis.applet);
      }
      else {
        // Objects that do not implement CustomInterface are still displayed, but they never
        // receive the properties or the customInit call. This line is the only notice of that.
        System.out.println(customUIClass.getName() +
                           " doesn't implement custom interface.");
      }
      // SNMPProxyMgmt also needs the chassis object, which it gets through setChassis after
      // customInit has run. The cast holds because the class name was matched exactly, so obj is
      // that type whenever construction reached this point.
      if (className.equals(
          "com.evderel.ems.ipdslam.client.ama.amacascading.screen.SNMPProxyMgmt")) {
        SNMPProxyMgmt setChassis = (SNMPProxyMgmt) obj;
        setChassis.setChassis(chassis);
      }

      if (className.equals(
          "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FirmwareUpgrade_Screen")) {
        FirmwareUpgrade_Screen setChassis = (FirmwareUpgrade_Screen) obj;
      }
    }
    catch (Exception ex) {
      // Any Exception from loading, construction or initialisation ends here and is only printed.
      // Work already done stays in place, such as an installed panel or a visible frame.
      System.out.println("Creating UI Failure");
      ex.printStackTrace();
    }
    // Returns the installed panel, or null for frames and for failures that happened before a
    // panel was installed.
    return customUI;
  }

  /**
   * Opens a telnet window to the chassis host on a separate thread, so the menu handler returns as
   * soon as the thread is started.
   */
  private void startTelnet() {
    Thread th = new Thread() {
      public void run() {
        // The properties carry the host, a window title built from the same host string, and a
        // fixed font size of 14. They are pushed into the applet through setParameters before the
        // TelnetFrame is built from that same applet.
        Properties properties = new Properties();
        // The value returned by chassis.po.getParameter("HOST") is cast to String. A non-String
        // value would throw ClassCastException inside this thread only, and no window would open.
        // The applet must also be an NmsMainApplet, or the cast in setParameters fails the same
        // way.
        properties.setProperty("host", (String) chassis.po.getParameter("HOST"));
        properties.setProperty("frameTitle",
                               "AMA1022SD Telnet: " + (String) chassis.po.getParameter("HOST"));
        properties.setProperty("fontSize", "14");
        ((NmsMainApplet) chassis.applet).setParameters(properties);
        // The frame gets the client's standard frame icon and a fixed screen position of (200, 50)
        // before it is shown.
        TelnetFrame telnetFrame = new TelnetFrame(chassis.applet);
        telnetFrame.setFrameIconImage(NmsClientUtil.getFrameIcon());
        telnetFrame.setLocation(200, 50);
        telnetFrame.setVisible(true);
      }
    };
    // Any exception thrown in run() ends only this background thread. It never reaches the action
    // handler that started it.
    th.start();
  }

  /**
   * Lazily filled caches for the two constructor parameter types used by createCustomUI. They are
   * static, so all menu objects share them after the first lookup.
   */
  static Class appletClass;
  static Class amaChassisClass;

  /**
   * Wraps Class.forName and converts the checked ClassNotFoundException into an unchecked
   * NoClassDefFoundError, keeping the message. That lets it be called inside the conditional
   * expressions in createCustomUI without a try block.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Handles the system-wide menu, which covers configuration, fault, performance, security,
   * utility and help commands. Most screens here get chassis.props itself, with no per-port copy.
   */
  static class SystemMenuAction extends AbstractAction {
    private final AMA1022SDMenuAction menu;

    SystemMenuAction(AMA1022SDMenuAction menu) {
      this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
      // The command string is both the selector and, after the prefix below is stripped, the exact
      // text compared against every block.
      String cmd = event.getActionCommand();
      // Commands that start with "menu" come from a per-port context. The chassis's current
      // menuPort is written into the shared chassis.props as "PORT" and also recorded as
      // currentPagePort. For example, with menuPort 7, "PORT" becomes "7". It stays in
      // chassis.props for later commands until another prefixed command overwrites it.
      if (cmd.startsWith("menu")) {
        menu.chassis.props.setProperty("PORT", menu.chassis.menuPort + "");
        System.out.println("Port: " + menu.chassis.menuPort);
        menu.chassis.currentPagePort = menu.chassis.menuPort;
        // Removes the four-character prefix so the remaining text matches the same blocks as an
        // unprefixed command. For example, "menuList Alarms" becomes "List Alarms".
        cmd = cmd.substring(4, cmd.length());
      }

      // Switches the chassis to tab index 1, where the screens appear, for every command except
      // "Refresh LED Status". That includes commands that match no block and ones that open
      // separate windows, such as Telnet or Exit.
      if (!cmd.equals("Refresh LED Status")) {
        menu.chassis.jTabbedPane1.setSelectedIndex(1);
      }
//********************System properties management*****************************
//      Configuration
      if (cmd.equals("General Information")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SysGeneralInfo";
        // createCustomUI receives the shared chassis.props directly, so a screen gets whatever
        // PORT value the last prefixed command left there.
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        // A null result means the screen was a frame or could not be built. In both cases the
        // breadcrumb keeps its previous text.
        if (component != null) {
          menu.chassis.JLabel1.setText("System > General Information");
        }
      }

      if (cmd.equals("User & Password")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.UserConf";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Security > User Name & Password");
        }
      }

      if (cmd.equals("Enable / Disable Ethernet Port")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetPortEnable_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "System > Enable / Disable Ethernet Port");
        }
      }

      if (cmd.equals("IP Configuration")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetConfigrationScreen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("System > IP Configuration");
        }
      }

//      SNMP
      if (cmd.equals("Trap Configuration")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SysTrapMgmt";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("System > Trap Configuration");
        }
      }
      if (cmd.equals("SNMP Trap Host")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpTrapCfg";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "System > SNMP Configuration > SNMP Trap Host");
        }
      }
      if (cmd.equals("SNMP Host")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpHostCfg";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "System > SNMP Configuration > SNMP Host");
        }
      }
      if (cmd.equals("SNMP Community")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpCommunityCfg";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "System > SNMP Configuration > SNMP Community");
        }
      }
      // The SNMP Proxy screen is the one class for which createCustomUI also calls setChassis
      // after initialisation. That call depends on this exact class name string.
      if (cmd.equals("SNMP Proxy")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.screen.SNMPProxyMgmt";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "System > SNMP Configuration > SNMP Proxy");
        }
      }

      //backup & restore
      if (cmd.equals("Backup Restore")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BackupRestoreScreen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("System > Backup & Restore");
        }
      }

      // The "TFTP" command opens the firmware upgrade screen.
      if (cmd.equals("TFTP")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FirmwareUpgrade_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("System > Firmware upgrade");
        }
      }
      /* ****************   System menu action ends here **********************
       */
      if (cmd.equals("Exit")) {
        // Hides and disposes the top-level frame that contains the chassis. This ends only that
        // window, not the whole client.
        JFrame JFrame1 = UIUtil.getFrame(menu.chassis);
        JFrame1.setVisible(false);
        JFrame1.dispose();
      }

      if (cmd.equals("VPI/VCI Configuration")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.Pvc_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
        }
      }

      //--------VLAN-----------------
      if (cmd.equals("Trunk VLAN Setting")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.TrunkVlanSetting_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Configuration Management > Trunk VLAN");
        }
      }

      // Both "Route Setting" here and "Route Configuration" below open RouteSetting_Screen. They
      // differ only in breadcrumb text.
      if (cmd.equals("Route Setting")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RouteSetting_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Configuration Management > Route Setting");
        }
      }

      if (cmd.equals("Port Status Config")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortStatus_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Configuration Management > Port Status Config");
        }
      }
      if(cmd.equals("Line Profiles")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LineProfileScreen";
        Component component = menu.createCustomUI(className,menu.chassis.props);
        if(component != null) {
          menu.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
        }
      }
      if(cmd.equals("Line Alarm Profiles")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmProfileScreen";
        Component component = menu.createCustomUI(className,menu.chassis.props);
        if(component != null) {
          menu.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
        }

      }
      if(cmd.equals("ADSL Power Management")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PowerManagementScreen";
        Component component = menu.createCustomUI(className,menu.chassis.props);
        if(component != null) {
          menu.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
        }

      }

      // "Current VLAN" and "VLAN Membership" both open VlanCurrentState with the same breadcrumb
      // text.
      if (cmd.equals("Current VLAN")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanCurrentState";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Status Management >  Current VLAN");
        }
      }

      if (cmd.equals("VLAN Membership")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanCurrentState";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Status Management >  Current VLAN");
        }
      }
      // "VLAN" and "StaticVLAN" are two command strings for the same VlanMgmt screen and
      // breadcrumb.
      if (cmd.equals("VLAN")) {
         String className =
             "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanMgmt";
         Component component = menu.createCustomUI(className,
             menu.chassis.props);
         if (component != null) {
           menu.chassis.JLabel1.setText(
                 "Configuration Management >  Static VLAN");
         }
       }
      if (cmd.equals("StaticVLAN")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanMgmt";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
                "Configuration Management >  Static VLAN");
        }
      }

      if (cmd.equals("VLAN Ports")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanPortsMgmt";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Configuration Management >  VLAN Ports");
        }
      }

      if (cmd.equals("VLAN GVRP")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanGvrpMgmt";

        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
        }
      }

      if (cmd.equals("Limit MAC Number")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LimitMACScreen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Configuration Management >  Limit MAC Number");
        }
      }
      //----------------- STP && RSTP =================
      if (cmd.equals("STP Configuration")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.STP_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Configuration Management >  STP Configuration");
        }
      }

      if (cmd.equals("RSTP Configuration")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RSTP_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Configuration Management >  RSTP Configuration");
        }
      }

      if (cmd.equals("Bridge Configuration")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
        }
      }
      //------------ Layer 3 --------------------//
      if (cmd.equals("Route Configuration")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RouteSetting_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Configuration Management >  Route Configuration");
        }
      }

      if (cmd.equals("Alarm I/O Control")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmIOControl_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Configuration Management >  Alarm I/O Control");
        }
      }

      if (cmd.equals("DHCP Relay Configuration")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DHCPPPPOERelay_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
        }
      }

      if (cmd.equals("Active Alarm Profile")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmDefinitionList_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Configuration Management >  Active Alarm Profile");
        }
      }

      if (cmd.equals("Alarm Definition Template")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmDefinitionTemplate_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Configuration Management >  Alarm Definition Template");
        }
      }

      if (cmd.equals("Alarm Sensor")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmSensor_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Configuration Management >  Alarm Sensor");
        }
      }
      if (cmd.equals("Local Profile Management")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LocalProfileManagementScreen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile");
        }
      }
      if (cmd.equals("Device Profile Configuration")) {
              String className =
    "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DeviceProfileConfigurationScreen";
    Component component = menu.createCustomUI(className,
    menu.chassis.props);
    if (component != null) {
        menu.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile Mapping");
    }
      }
      //=============
      if (cmd.equals("SysSizeInfo")) {
                  String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemSizeInfo";
                              Component component = menu.createCustomUI(className, menu.chassis.props);
                              if (component != null) {
                                           menu.chassis.JLabel1.setText("Status Management >  System Size Information");

                              }
                  }
      //=================
      if (cmd.equals("IGMP Snooping")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.IGMPSnoopingMgmt";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Configuration Management >  IGMP Snooping");
        }
      }

      /***  Fault Management  ****/
      if (cmd.equals("List Events")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Fault Management > List Events");
        }
      }

      if (cmd.equals("List Alarms")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Fault Management > List Alarms");
        }
      }

      // Opens the alarm-clearing screen and then immediately the alarm list. The breadcrumb is set
      // only from the second call, so it always names List Alarms when that panel was built.
      if (cmd.equals("Clear Alarms")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {

        }

        // refreshing the list alarm panel after clearing the alarms

        String className2 =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        // If ClearAlarms was built as a panel, this call replaces it in jPanel2 at once,
        // destroying it first when it implements CustomInterface. If ClearAlarms is a frame, the
        // frame stays open while the alarm list fills the content area behind it.
        Component component2 = menu.createCustomUI(className2,
            menu.chassis.props);
        if (component2 != null) {
          menu.chassis.JLabel1.setText("Fault Management > List Alarms");
        }
      }

      /* ****************   Fault Management menu action ends here
                   **********************/
      /**************** Performance Management menu action starts here **************/
      if (cmd.equals("ADSL Line Performance")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLinePfmc";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Performance Management > ADSL Line Performance");
        }
      }

      if (cmd.equals("ADSL Channel Performance")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortChannelPfmc";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Performance Management > ADSL Channel Performance");
        }
      }

      if (cmd.equals("Port Performance")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcScreen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Performance Management > Port Performance");
        }
      }

      if (cmd.equals("ADSL Line Performance Monitor")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LinePfmcMonitor";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Performance Management > ADSL Line Performance Monitor");
        }
      }

      if (cmd.equals("ADSL Channel Performance Monitor")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ChannelPfmcMonitor";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Performance Management > ADSL Channel Performance Monitor");
        }
      }

      if (cmd.equals("Port Performance Monitor")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Performance Management > Port Performance Monitor");
        }
      }
      if (cmd.equals("ADSL2 DELT Test")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSL2DELTTestScreen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Device Maitenance > ADSL2 DELT Test");
        }
      }

      if (cmd.equals("SELT Test")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SELTTest";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Device Maitenance > SELT Test");
        }
      }

      if (cmd.equals("Sync Device")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SyncNE_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Device Maitenance > Sync NE");
        }
      }

      if (cmd.equals("DSL Bin Information")) {

        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DSLBinInformationScreen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Device Maitenance > DSL Bin Information");
        }
      }

      if (cmd.equals("System Statistics")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemStatistics";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Status Management > System Statistics");
        }
      }

      if (cmd.equals("Trap Statistics")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.TrapStatisticsScreen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Status Management > Trap Statistics");
        }
      }

      if (cmd.equals("Port Status")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLayerStatus";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null ) {
          menu.chassis.JLabel1.setText(
              "Status Management > Port Status");
        }
      }

      if(cmd.equals("Line Information")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineInformation";
        Component component = menu.createCustomUI(className,menu.chassis.props);
        if(component != null) {
          menu.chassis.JLabel1.setText("Status Management > ADSL Line Information");
        }
      }

      if (cmd.equals("ADSL Port Status")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortGeneralInfo";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Status Management > ADSL Port Status");
        }
      }

      if (cmd.equals("ADSL Line Status")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineStatus";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Status Management > ADSL Line Status");
        }
      }

      if (cmd.equals("ADSL Channel Status")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLChannelStatus";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Status Management > ADSL Channel Status");
        }
      }

      if (cmd.equals("Port/PVC Filter")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ACLPVCMgmt";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Security > Access Control List > Port/PVC");
        }
      }

 if (cmd.equals("Global Filter")) {
   String className =
       "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ACLGlobalMgmt";
   Component component = menu.createCustomUI(className,
       menu.chassis.props);
   if (component != null) {
     menu.chassis.JLabel1.setText(
         "Security > Access Control List > Global");
   }
 }

 if (cmd.equals("Filter Rule")) {
   String className =
       "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterRule_Screen";
   Component component = menu.createCustomUI(className,
       menu.chassis.props);
   if (component != null) {
     menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule");
   }
 }

 if (cmd.equals("Filter Sub Rule")) {
   String className =
       "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterSubRule_Main_Screen";
   Component component = menu.createCustomUI(className,
       menu.chassis.props);
   if (component != null) {
     menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule");
   }
 }
 if (cmd.equals("Filter Mapping")) {
   String className =
       "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterMapping_New_Screen";
   Component component = menu.createCustomUI(className,
       menu.chassis.props);
   if (component != null) {
     menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping");
   }
 }

 if (cmd.equals("Filter Wizard")) {
   String className =
       "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterWizard_Screen";
   Component component = menu.createCustomUI(className,
       menu.chassis.props);
   if (component != null) {
     menu.chassis.JLabel1.setText("Security > Filter Wizard");
   }
 }

      /* **************** Utilities menu action starts here **********************
       */
      if (cmd.equals("Ping NE from Client")) {
        // Unlike the other screens, the client-side ping screen is loaded from the common
        // sharescreen package. It goes through the same constructor and CustomInterface steps.
        String className =
            "com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Utility > Ping NE from Client");
        }
      }

      if (cmd.equals("Ping NE from Server")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PingNEFromServerScreen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Utility > Ping NE from Server");
        }
      }

      if (cmd.equals("SNMP Connection")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CheckSNMPConnectionScreen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Utility > Check SNMP Connection from Server");
        }
      }

      // Telnet bypasses createCustomUI. The breadcrumb and current page are left unchanged, even
      // though tab index 1 was already selected above.
      if (cmd.equals("Telnet from Client")) {
        menu.startTelnet();
      }

      if (cmd.equals("Reboot")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RebootScreen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Device Maintenance > Reboot");
        }
      }

      if (cmd.equals("Restore Factory Configuration")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RestoreFactoryScreen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Device Maintenance > Restore Factory Configuration");
        }
      }
      if(cmd.equals("Commit")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen";
        Component component = menu.createCustomUI(className,menu.chassis.props);
        if(component != null) {
          menu.chassis.JLabel1.setText("Device Maintenance > Commit");
        }
      }
      if (cmd.equals("OAM")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.OAMTest";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Device Maintenance > OAM Test");
        }
      }

      if(cmd.equals("ADSL2 DELT Test")) {
          String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSL2DELTTestScreen";
          Component component = menu.createCustomUI(className,menu.chassis.props);
          if(component != null) {
            menu.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
          }
      }
      if(cmd.equals("SELT Test")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SELTTest";
        Component component = menu.createCustomUI(className,menu.chassis.props);
        if(component != null) {
          menu.chassis.JLabel1.setText("Device Maintenance > SELT Test");
        }
      }
      if(cmd.equals("DSL Bin Information")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DSLBinInformationScreen";
        Component component = menu.createCustomUI(className,menu.chassis.props);
        if(component != null) {
          menu.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
        }
      }
      if(cmd.equals("MVR Channel & Multicast VLAN")) {
          String className =
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MVR_Channel_Screen";
          Component component = menu.createCustomUI(className,
              menu.chassis.props);
          if (component != null) {
              menu.chassis.JLabel1.setText("Configuration Management > MVR Channel & Multicast VLAN");
          }
      }
      if(cmd.equals("MVR PVC Status Configuration")) {
          String className =
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MVR_PVC_Status_Screen";
          Component component = menu.createCustomUI(className,
              menu.chassis.props);
          if (component != null) {
              menu.chassis.JLabel1.setText("Configuration Management > MVR PVC Status Configuration");
          }
      }
      if(cmd.equals("Multicast Profile Configuration")) {
          String className =
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MulticastProfile_Screen";
          Component component = menu.createCustomUI(className,
              menu.chassis.props);
          if (component != null) {
              menu.chassis.JLabel1.setText("Configuration Management > Multicast Profile Configuration");
          }
      }
      if(cmd.equals("Multicast Profile Mapping")) {
          String className =
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MulticastProfileMapping_Screen";
          Component component = menu.createCustomUI(className,
              menu.chassis.props);
          if (component != null) {
              menu.chassis.JLabel1.setText("Configuration Management > Multicast Profile Mapping");
          }
      }
      if(cmd.equals("Unicast Forwarding Table")) {
          String className =
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.UnicastForwarding_Screen";
          Component component = menu.createCustomUI(className,
              menu.chassis.props);
          if (component != null) {
              menu.chassis.JLabel1.setText("Performance Management > Unicast Forwarding Table");
          }
      }
      if(cmd.equals("Multicast Forwarding Table")) {
          String className =
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MulticastForwarding_Screen";
          Component component = menu.createCustomUI(className,
              menu.chassis.props);
          if (component != null) {
              menu.chassis.JLabel1.setText("Performance Management > Multicast Forwarding Table");
          }
      }

      //===========================
      if (cmd.equals("About EMS...")) {

        // The About dialog is built directly, not through createCustomUI, so it never becomes
        // currentPage.
        AboutDialog aboutDialog = null;
        JFrame parentFrame = UIUtil.getFrame(menu.chassis);
        // Both strings come from NmsClientUtil.GetString, which is given a resource key.
        String productName = NmsClientUtil.GetString("Product Name");
        String version = NmsClientUtil.GetString("Version x.x");
        boolean name = true;
        String clientType = NmsClientUtil.getClientType();
        // Web Start and applet clients use the constructor that also receives
        // NmsClientUtil.applet. Any other value, or a null client type, uses the frame-only
        // constructor.
        if (clientType != null && (clientType.equals("JAVAWEBSTART") ||
            clientType.equals("APPLETCLIENT"))) {
          aboutDialog = new AboutDialog(NmsClientUtil.applet, parentFrame, name,
                                        AdventNetResourceBundle.getInstance(),null);
        }
        else {
          aboutDialog = new AboutDialog(parentFrame, name,
                                        AdventNetResourceBundle.getInstance(),null);
        }

        // The product name and version are set first so they are already in place when init and
        // updateValues run. The dialog is centered only after that setup, just before it is shown.
        aboutDialog.setProductName(productName);
        aboutDialog.setProductVersion(version);
        aboutDialog.init();
        aboutDialog.updateValues();

        // Centers the About dialog
        NmsClientUtil.centerWindow(aboutDialog);
        aboutDialog.setVisible(true);
      }

      /* *********************    Help menu       *************************
       */
      if (cmd.equals("Release")) {
        // The release dialog is modal, so setVisible(true) blocks this handler until the dialog is
        // closed. It has a fixed 660 by 250 size, a fixed position, and cannot be resized.
        JFrame parentFrame = UIUtil.getFrame(menu.chassis);
        ReleaseDialog rDialog = new ReleaseDialog(parentFrame);
        rDialog.setSize(660, 250);
        rDialog.setLocation(200, 220);
        rDialog.setResizable(false);
        rDialog.setModal(true);
        rDialog.setVisible(true);
      }

      if (cmd.equals("Help")) {

      }

      /****** Refresh LED Status *******/

      if (cmd.equals("Refresh LED Status")) {

      }

    }

  }

  /**
   * Handles the WAN port context menu. Most screens here get a copy of the chassis properties with
   * "PortIndex" set to the selected port.
   */
  static class WANPortMenuAction extends AbstractAction {
    private final AMA1022SDMenuAction menu;

    WANPortMenuAction(AMA1022SDMenuAction menu) {
      this.menu = menu;
    }

    public void actionPerformed(ActionEvent actionEvent) {
      // Tab index 1 is selected before the command is examined, so even an unmatched command
      // switches tabs.
      menu.chassis.jTabbedPane1.setSelectedIndex(1);

      if (actionEvent.getActionCommand().equals("List Events")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents";
        // A fresh Properties copy keeps the port index out of the shared chassis.props. putAll
        // runs first and setProperty second, so the selected port always wins. For example, with
        // selectedPortIndex 2, "PortIndex" becomes "2" even if chassis.props already holds another
        // value.
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
        }
      }

      if (actionEvent.getActionCommand().equals("List Alarms")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Ethernet Port Fault Management > List Alarms");
        }
      }

      // Clear and refresh run as in the system menu. Each call gets its own copy carrying the same
      // PortIndex, and the breadcrumb comes only from the ListAlarms call.
      if (actionEvent.getActionCommand().equals("Clear Alarms")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");

        Component component = menu.createCustomUI(className,props);
        if (component != null) {

        }

        String className2 =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        Properties props2 = new Properties();
        props2.putAll(menu.chassis.props);
        props2.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component2 = menu.createCustomUI(className2,props2);
        if (component2 != null) {
          menu.chassis.JLabel1.setText(
              "Ethernet Port Fault Management > List Alarms");
        }
      }

      // Opens the same Ethernet port enable screen as the system menu, but with PortIndex added,
      // so it works on the selected WAN port.
      if (actionEvent.getActionCommand().equals(
          "Enable / Disable Ethernet Port")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetPortEnable_Screen";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);

        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
        }
      }

      if (actionEvent.getActionCommand().equals("IP Configuration")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetConfigrationScreen";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);

        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Ethernet Port Configuration Management > IP Configuration");
        }
      }

      if (actionEvent.getActionCommand().equals("Limit MAC Number")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LimitMACScreen";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Ethernet Port Configuration Management > Limit MAC Number");
        }
      }

      // STP, RSTP and Bridge Configuration get the shared chassis.props with no PortIndex. They
      // behave like their system menu counterparts apart from the breadcrumb wording.
      if (actionEvent.getActionCommand().equals("STP Configuration")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.STP_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Ethernet Port Configuration Management >  STP Configuration");
        }
      }

      if (actionEvent.getActionCommand().equals("RSTP Configuration")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RSTP_Screen";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Ethernet Port Configuration Management >  RSTP Configuration");
        }
      }
      if (actionEvent.getActionCommand().equals("Bridge Configuration")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg";
        Component component = menu.createCustomUI(className,
            menu.chassis.props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Ethernet Port Configuration Management >  Bridge Configuration");
        }
      }

      // "Bridge Info" opens the same BridgeInfoCfg class as "Bridge Configuration", but with a
      // copied property set that carries PortIndex and a status breadcrumb.
      if (actionEvent.getActionCommand().equals("Bridge Info")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Port Status Management > Bridge Information");
        }
      }

      // "Port Performance" in this menu opens the PortPfmcMonitor screen, not the PortPfmcScreen
      // used by the system command of the same name.
      if (actionEvent.getActionCommand().equals("Port Performance")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Ethernet Port Performance Management > Port Performance");
        }
      }

      // This branch copies the chassis properties but adds no PortIndex, so the screen sees the
      // same values as the system menu's System Statistics.
      if (actionEvent.getActionCommand().equals("System Statistics")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemStatistics";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        Component component = menu.createCustomUI(className,props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Ethernet Port Performance Management > System Statistics");
        }
      }
    }
  }

//===============================================================================

  static class MgmtPortMenuAction extends AbstractAction {
    /**
     * Handles the management port menu, which recognises only two commands.
     */
    private final AMA1022SDMenuAction menu;

    MgmtPortMenuAction(AMA1022SDMenuAction chassis) {
      this.menu = chassis;
    }

    public void actionPerformed(ActionEvent actionEvent) {
      // Unlike the other actions, tab index 1 is selected only inside a matching branch, so an
      // unrecognised command leaves the tab unchanged.
      if (actionEvent.getActionCommand().equals(
          "Enable / Disable Ethernet Port")) {
        menu.chassis.jTabbedPane1.setSelectedIndex(1);
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetPortEnable_Screen";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        // As with the WAN port actions, the copy is filled first and PortIndex is set last, so the
        // selected port overrides any PortIndex already in chassis.props.
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);

        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
        }
      }

      if (actionEvent.getActionCommand().equals("IP Configuration")) {
        menu.chassis.jTabbedPane1.setSelectedIndex(1);
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetConfigrationScreen";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);

        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Ethernet Port Configuration Management > IP Configuration");
        }
      }
    }
  }

  /**
   * Handles the ADSL line port context menu: profiles, port enable, faults, status and performance
   * for the selected port. Every branch builds its own Properties copy.
   */
  static class LinePortMenuAction extends AbstractAction {
    private final AMA1022SDMenuAction menu;
    LinePortMenuAction(AMA1022SDMenuAction menu) {
      this.menu = menu;
    }

    public void actionPerformed(ActionEvent actionEvent) {
      // Tab index 1 is selected before matching, so unmatched commands still switch tabs.
      menu.chassis.jTabbedPane1.setSelectedIndex(1);

      if (actionEvent.getActionCommand().equals("Line Profile")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LineProfileScreen";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);

        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Line Port Configuration Management > ADSL Line Profile");
        }
      }

      // Enabling or disabling a line port uses PortStatusMgmt, a different screen from the
      // Ethernet port enable screen used in the other menus.
      if (actionEvent.getActionCommand().equals("Enable / Disable Port")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortStatusMgmt";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);

        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Line Port Configuration Management > Enable / Disable Port");

        }
      }

      if (actionEvent.getActionCommand().equals("Line Alarm Profile")) {
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmProfileScreen";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);

        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Line Port Configuration Management > ADSL Alarm Profile");
        }
      }

      if (actionEvent.getActionCommand().equals("List Events")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Line Port Fault Management > List Events");
        }
      }

      if (actionEvent.getActionCommand().equals("List Alarms")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);
        if (component != null) {
          menu.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
        }
      }

      // Clear and refresh run in sequence as in the other menus. If ClearAlarms is a panel, the
      // ListAlarms panel built with the second copy replaces it at once.
      if (actionEvent.getActionCommand().equals("Clear Alarms")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);
        if (component != null) {

        }

        String className2 =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        Properties props2 = new Properties();
        props2.putAll(menu.chassis.props);
        props2.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component2 = menu.createCustomUI(className2,props2);
        if (component2 != null) {
          menu.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
        }
      }

      if (actionEvent.getActionCommand().equals("Port Status"))

      {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLayerStatus";
        Properties props = new Properties();
        // Here PortIndex is set before putAll, the reverse of the other branches. If chassis.props
        // already contains "PortIndex", that value wins. For example, with "3" stored there and
        // selectedPortIndex 5, the screen receives "3". Only when chassis.props has no PortIndex
        // does the selected port get through.
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        props.putAll(menu.chassis.props);
        Component component = menu.createCustomUI(className,props);
        if (component != null ) {
          menu.chassis.JLabel1.setText(
              "Line Port Status Management > Port Status");
        }
      }

      if(actionEvent.getActionCommand().equals("Line Information")) {
        // Opens PortLineInformation, not the ADSLLineInformation screen used by the system "Line
        // Information" command. PortIndex again comes before putAll, so a PortIndex already in
        // chassis.props takes precedence.
        String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLineInformation";
        Properties props = new Properties();
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        props.putAll(menu.chassis.props);
        Component component = menu.createCustomUI(className,props);
        if(component != null) {
          menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
        }

      }

      if (actionEvent.getActionCommand().equals("ADSL Line Status")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineStatus";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Line Port Status Management > ADSL Line Status");
        }
      }

      // "Channel Status" opens the per-port PortChannelStatus screen, while the system menu's
      // "ADSL Channel Status" opens ADSLChannelStatus.
      if (actionEvent.getActionCommand().equals("Channel Status")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortChannelStatus";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Line Port Status Management > ADSL Channel Status");
        }
      }

      // The performance commands below map to the monitor screens. ADSL Performance opens
      // LinePfmcMonitor, Channel Performance opens ChannelPfmcMonitor, and ADSL Port Performance
      // opens PortPfmcMonitor. Each one gets PortIndex for the selected line port.
      if (actionEvent.getActionCommand().equals("ADSL Performance")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LinePfmcMonitor";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Line Port Performance Management > ADSL Line Performance");
        }
      }

      if (actionEvent.getActionCommand().equals("Channel Performance")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ChannelPfmcMonitor";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Line Port Performance Management > ADSL Channel Performance");
        }
      }

      if (actionEvent.getActionCommand().equals("ADSL Port Performance")) {
        String className =
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor";
        Properties props = new Properties();
        props.putAll(menu.chassis.props);
        props.setProperty("PortIndex",menu.chassis.selectedPortIndex + "");
        Component component = menu.createCustomUI(className,props);
        if (component != null) {
          menu.chassis.JLabel1.setText(
              "Line Port Performance Management > ADSL Port Performance");
        }
      }
    }
  }


//===============================================================================
}
