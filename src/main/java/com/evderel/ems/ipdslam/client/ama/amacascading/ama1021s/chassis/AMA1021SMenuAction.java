/*
 * Routes menu commands from one chassis view to management screens. Each screen is built by
 * reflection from its class name and placed in the chassis's content area. Four AbstractAction
 * subclasses cover the system-wide menu, the line port, the WAN port and the management port. Each
 * holds a back-reference to the outer object, matches the action command against fixed strings,
 * and calls createCustomUI with a property set; when a panel comes back it writes a breadcrumb
 * into chassis.JLabel1 and returns. createCustomUI swaps the current page: it destroys the
 * previous CustomInterface page, replaces jPanel2's contents, then hands the screen its properties
 * and the applet. The port handlers give screens a copy of chassis.props plus a PortIndex, while
 * the system handler writes PORT into the shared set itself.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.ama1021s.chassis;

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
 * Holds the chassis and one instance of each handler. The handlers are static nested classes, so
 * they reach the chassis only through this object's chassis field. Clearing that field in destroy
 * therefore cuts all of them off at once.
 */
public class AMA1021SMenuAction {

  /**
   * Package-private link to the owning chassis view. Every screen launch reads props, applet,
   * jPanel2, currentPage, JLabel1 and jTabbedPane1 through it, so it must be non-null whenever a
   * handler fires.
   */
  AMA1021SChassis chassis = null;

  /**
   * Handler for the system-wide menu. One instance dispatches many commands, telling them apart
   * only by the action-command text of the event.
   */
  public SystemMenuAction systemMenuAction = null;

  /**
   * Handler for line-port menus; each screen it opens gets the chassis's selectedPortIndex as
   * PortIndex.
   */
  public LinePortMenuAction linePortMenuAction = null;

  /**
   * Handler for WAN-port menus; most of its screens get the selectedPortIndex as PortIndex, some
   * get the shared props unchanged.
   */
  public WANPortMenuAction wanPortMenuAction = null;

  /**
   * Handler for the two management-port commands, which reuse the Ethernet enable and IP
   * configuration screens.
   */
  public MgmtPortMenuAction mgmtPortMenuAction = null;

  /**
   * Lazily filled cache of the Class for java.applet.Applet, set by classForName on the first
   * createCustomUI call. Because it is static, one lookup serves every instance for the rest of
   * the run.
   */
  static Class appletClass;

  /**
   * Lazily filled cache of the AMAChassis Class, used as the second constructor parameter type
   * when screens are built. It is static and filled the same way as appletClass.
   */
  static Class amaChassisClass;


  /**
   * Stores the chassis, then creates the four handlers, passing this so each can later reach
   * chassis through menuAction.chassis. The handlers keep only the reference while being built, so
   * the chassis is read only once events arrive.
   */
  public AMA1021SMenuAction(AMA1021SChassis chassis) {
    this.chassis = chassis;
    systemMenuAction = new SystemMenuAction(this);
    linePortMenuAction = new LinePortMenuAction(this);
    wanPortMenuAction = new WANPortMenuAction(this);
    mgmtPortMenuAction = new MgmtPortMenuAction(this);
  }


  /**
   * Releases the chassis and handler references. A handler already attached to a menu still holds
   * this object, and firing it afterwards would dereference a null chassis. Call this only when
   * the chassis view is being torn down and no more menu events can arrive.
   */
  public void destroy() {
    chassis = null;
    systemMenuAction = null;
    linePortMenuAction = null;
    wanPortMenuAction = null;
  }


  /**
   * Opens the reboot screen directly, the same way the system menu's Reboot command does. The
   * breadcrumb is set only when createCustomUI returned a panel; a frame-based screen or a failed
   * build leaves the label unchanged.
   */
  public void Reboot() {
    Component component =
      createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RebootScreen",
        chassis.props);
    if (component != null) {
      chassis.JLabel1.setText("Device Maintenance > Reboot");
      return;
    }

  }


  /**
   * Builds a screen from its fully qualified class name and returns it only when it is a JPanel
   * placed in the content area. Frames, other types and failures return null, which callers use to
   * skip the breadcrumb. The order is construct, then swap in or show, then setProperties, then
   * customInit, so a panel is already inside jPanel2 when it gets its properties. If a later step
   * throws after a panel was assigned, the trace is printed and that panel is still returned.
   */
  private Component createCustomUI(String customUIClass, Properties props) {
    Component customComp = null;
    try {
      // For an unknown name Class.forName throws ClassNotFoundException. The outer catch prints
      // it, and the method returns null without touching the current page.
      Class cls = Class.forName(customUIClass);

      Object customObj = null;

      // Prefer the (Applet, AMAChassis) constructor, fall back to (Applet)
      try {
        // The parameter types come from the static caches, and a null cache is filled once through
        // classForName. If a type cannot be loaded, classForName throws NoClassDefFoundError. That
        // is an Error, which neither catch here handles, so it propagates out of this method to
        // the menu handler.
        Constructor cs = cls.getConstructor(new Class[] { (appletClass == null) ? (appletClass =
          classForName("java.applet.Applet")) : appletClass, (amaChassisClass == null) ? (amaChassisClass =
          classForName("com.evderel.ems.ipdslam.client.ama.amacascading.sharechassis.AMAChassis"))
          : amaChassisClass });
        // newInstance passes chassis.applet and chassis in declaration order. Any of these makes
        // the catch below try the one-argument form: the screen lacks this constructor, an
        // argument does not fit its parameter type, or the constructor itself throws.
        customObj = cs.newInstance(new Object[] { chassis.applet, chassis });
      } catch (Exception ex) {
        // Fallback for screens that take only the applet. If this constructor is missing too,
        // NoSuchMethodException reaches the outer catch and null is returned. A screen whose
        // two-argument constructor threw, but which also has this one, is constructed a second
        // time here.
        Constructor cs = cls.getConstructor(new Class[] { (appletClass == null) ? (appletClass =
          classForName("java.applet.Applet")) : appletClass });
        customObj = cs.newInstance(new Object[] { chassis.applet });
      }

      // Only panels are embedded. The previous page is torn down before its container is cleared,
      // so it can release what it holds while still attached.
      if (customObj instanceof JPanel) {
        customComp = (Component) customObj;

        // instanceof is false for null, so the first page shown needs no special case. A previous
        // page that does not implement CustomInterface is simply removed without any teardown
        // call.
        if ((chassis.currentPage != null) && (chassis.currentPage instanceof CustomInterface)) {
          ((CustomInterface) chassis.currentPage).destroy();
        }

        // Clearing jPanel2 before adding keeps exactly one page in the content area. currentPage
        // is updated here, so the next successful panel launch destroys this page in turn.
        chassis.jPanel2.removeAll();
        chassis.currentPage = customComp;
        chassis.jPanel2.add(chassis.currentPage);
        // validate lays out the newly added child. Without it the swapped-in panel may not be
        // sized or shown until some other change triggers layout.
        chassis.jPanel2.validate();
      } else if (customObj instanceof JFrame) {
        JFrame frame = (JFrame) customObj;
        // pack sizes the frame from its contents' preferred sizes before UIUtil.topWindow is
        // applied and the frame is made visible.
        frame.pack();
        UIUtil.topWindow(frame);
        frame.setVisible(true);
      }

      // The properties, including any PORT or PortIndex key the caller put in, reach the screen
      // here, before customInit runs with the applet. A screen therefore has its settings in hand
      // during its own initialisation.
      if (customObj instanceof CustomInterface) {
        CustomInterface customUI = (CustomInterface) customObj;
        customUI.setProperties(props);
        customUI.customInit(chassis.applet);
      } else {
        // Screens without CustomInterface are still embedded or shown, but receive neither the
        // properties nor the init call; only a console line records it.
        System.out.println(cls.getName() + " doesn't implement custom interface.");
      }

      // SNMPProxyMgmt also gets the chassis through a setter, after init. The match is on the
      // exact class-name string, so only a screen loaded under this name receives it.
      if (customUIClass.equals("com.evderel.ems.ipdslam.client.ama.amacascading.screen.SNMPProxyMgmt")) {
        ((SNMPProxyMgmt) customObj).setChassis(chassis);
      }

      if (customUIClass.equals("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FirmwareUpgrade_Screen")) {
        FirmwareUpgrade_Screen firmwareUpgradePanel = (FirmwareUpgrade_Screen) customObj;
      }

    } catch (Exception e) {
      System.out.println("Creating UI Failure");
      e.printStackTrace();
    }

    return customComp;
  }


  /**
   * Opens a telnet window to the device on a new thread, so the menu handler returns at once. The
   * host is taken from chassis.po's HOST parameter and also used in the window title; for example,
   * a HOST of node1 gives the title AMA1021S Telnet: node1.
   */
  private void startTelnet() {
    Thread thread = new Thread() {
      @Override
      public void run() {
        Properties props = new java.util.Properties();
        // Properties.setProperty rejects a null value with NullPointerException. A missing HOST
        // parameter therefore ends this thread before any window opens, and the menu thread never
        // sees the error.
        props.setProperty("host", (String) chassis.po.getParameter("HOST"));
        props.setProperty("frameTitle", "AMA1021S Telnet: " + (String) chassis.po.getParameter("HOST"));
        props.setProperty("fontSize", "14");

        ((NmsMainApplet) chassis.applet).setParameters(props);
        TelnetFrame telnetFrame = new TelnetFrame(chassis.applet);
        telnetFrame.setFrameIconImage(NmsClientUtil.getFrameIcon());
        // The frame opens 200 pixels from the left and 50 from the top of the screen, with the
        // client's standard frame icon.
        telnetFrame.setLocation(200, 50);
        telnetFrame.setVisible(true);
      }
    };
    // start, not run, so the telnet setup happens off the calling thread.
    thread.start();
  }


  /**
   * Wraps Class.forName for the static type caches. It turns the checked ClassNotFoundException
   * into an unchecked NoClassDefFoundError with the same message, so the lookup can sit inside the
   * conditional expressions in createCustomUI.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Dispatcher for the system-wide menu. The action command picks a screen by exact string match.
   * Commands that arrive with a menu prefix also carry the port the menu was opened for.
   */
  static class SystemMenuAction extends AbstractAction {
    private final AMA1021SMenuAction menuAction;


    SystemMenuAction(AMA1021SMenuAction action) {
      this.menuAction = action;
    }


    /**
     * Runs a chain of independent if blocks rather than else-ifs. A block returns only after a
     * panel was shown, so an unmatched or failed command falls through the remaining comparisons.
     * Command strings must match the menu items' action commands character for character,
     * including spaces, slashes and case.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
      String actionCommand = e.getActionCommand();

      // A prefixed command records its port before dispatch. The port goes into the shared
      // chassis.props as PORT, and it stays there for every later screen built from those props
      // until another prefixed command replaces it. currentPagePort remembers which port the page
      // about to open belongs to.
      if (actionCommand.startsWith("menu")) {
        menuAction.chassis.props.setProperty("PORT", menuAction.chassis.menuPort + "");
        System.out.println("Port: " + menuAction.chassis.menuPort);
        menuAction.chassis.currentPagePort = menuAction.chassis.menuPort;
        // substring(4) drops exactly the four letters of menu, so menuReboot becomes Reboot and
        // then matches the Reboot block below.
        actionCommand = actionCommand.substring(4, actionCommand.length());
      }
      // Every command except Refresh LED Status switches the tabbed pane to index 1 before any
      // screen is built. A Refresh LED Status command leaves the selected tab as it is and matches
      // no block here.
      if (!actionCommand.equals("Refresh LED Status")) {
        menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
      }

      // Each block below follows one pattern: build the named screen with the shared props, and
      // only when a panel comes back set the breadcrumb and stop.
      if (actionCommand.equals("General Information")) {
        Component component =
          menuAction
            .createCustomUI(
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SysGeneralInfo",
              menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("System > General Information");
          return;
        }

      }

      // The breadcrumb for this command is filed under Security, although the block sits among the
      // system entries. Label text is chosen per block and need not echo the command text.
      if (actionCommand.equals("User & Password")) {
        Component component =
          menuAction
            .createCustomUI(
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.UserConf",
              menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Security > User Name & Password");
          return;
        }

      }

      // The same EthernetPortEnable_Screen is opened by the WAN and management handlers, but from
      // here it gets no PortIndex, only the shared props with whatever PORT they hold.
      if (actionCommand.equals("Enable / Disable Ethernet Port")) {
        Component component =
          menuAction
            .createCustomUI(
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetPortEnable_Screen",
              menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("System > Enable / Disable Ethernet Port");
          return;
        }
      }

      // EthernetConfigrationScreen is spelled this way in the class name; the string must match
      // the class exactly or Class.forName fails and nothing is shown.
      if (actionCommand.equals("IP Configuration")) {
        Component component =
          menuAction
            .createCustomUI(
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetConfigrationScreen",
              menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("System > IP Configuration");
          return;
        }
      }

      // Trap Configuration opens SysTrapMgmt, a separate class from the SNMP Trap Host screen
      // further down.
      if (actionCommand.equals("Trap Configuration")) {
        Component component =
          menuAction
            .createCustomUI(
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SysTrapMgmt",
              menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("System > Trap Configuration");
          return;
        }
      }

      // The three SNMP entries each open their own screen, sharing the SNMP Configuration level in
      // the breadcrumb.
      if (actionCommand.equals("SNMP Trap Host")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpTrapCfg", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
          return;
        }

      }

      if (actionCommand.equals("SNMP Host")) {
        Component component =
          menuAction
            .createCustomUI(
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpHostCfg",
              menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
          return;
        }

      }

      if (actionCommand.equals("SNMP Community")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpCommunityCfg",
            menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
          return;
        }

      }

      // SNMP Proxy is loaded from the screen package instead of sharescreen. createCustomUI
      // recognises this exact class name and also passes the screen the chassis.
      if (actionCommand.equals("SNMP Proxy")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.screen.SNMPProxyMgmt",
            menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Proxy");
          return;
        }

      }

      // The label shows Backup & Restore while the command text has no ampersand; matching uses
      // only the command.
      if (actionCommand.equals("Backup Restore")) {
        Component component =
          menuAction
            .createCustomUI(
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BackupRestoreScreen",
              menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("System > Backup & Restore");
          return;
        }

      }

      // The TFTP command opens the firmware upgrade screen, and its breadcrumb reads Firmware
      // upgrade rather than TFTP.
      if (actionCommand.equals("TFTP")) {
        Component component =
          menuAction
            .createCustomUI(
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FirmwareUpgrade_Screen",
              menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("System > Firmware upgrade");
          return;
        }

      }

      // Exit closes the window that contains the chassis: UIUtil.getFrame finds it, setVisible
      // hides it and dispose frees its native resources. There is no return, so the remaining
      // comparisons still run, and none of them match Exit.
      if (actionCommand.equals("Exit")) {
        JFrame frame = UIUtil.getFrame(menuAction.chassis);
        frame.setVisible(false);
        frame.dispose();
      }

      // The slash in VPI/VCI Configuration is part of the command text.
      if (actionCommand.equals("VPI/VCI Configuration")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.Pvc_Screen",
            menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
          return;
        }

      }


      // Trunk VLAN Setting, Route Setting and Port Status Config open per-feature sharescreen
      // classes under Configuration Management.
      if (actionCommand.equals("Trunk VLAN Setting")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.TrunkVlanSetting_Screen", menuAction.chassis.props);

        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management > Trunk VLAN");
          return;
        }

      }

      // Route Setting and the later Route Configuration command both open RouteSetting_Screen and
      // differ only in breadcrumb text.
      if (actionCommand.equals("Route Setting")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RouteSetting_Screen", menuAction.chassis.props);

        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management > Route Setting");
          return;
        }

      }

      if (actionCommand.equals("Port Status Config")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortStatus_Screen", menuAction.chassis.props);

        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management > Port Status Config");
          return;
        }

      }

      // Line Profiles opens the same LineProfileScreen as the line-port Line Profile command, but
      // with the shared props and no PortIndex.
      if (actionCommand.equals("Line Profiles")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LineProfileScreen", menuAction.chassis.props);

        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
          return;
        }

      }

      // Line Alarm Profiles opens AlarmProfileScreen; the label text has two spaces after the
      // arrow, as several labels below do.
      if (actionCommand.equals("Line Alarm Profiles")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmProfileScreen", menuAction.chassis.props);

        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
          return;
        }

      }

      // Power management is another shared-props screen; any PORT left from an earlier prefixed
      // command is still in the set it receives.
      if (actionCommand.equals("ADSL Power Management")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PowerManagementScreen", menuAction.chassis.props);

        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
          return;
        }

      }


      // Current VLAN and VLAN Membership both open VlanCurrentState with identical breadcrumbs, so
      // either menu text leads to the same page.
      if (actionCommand.equals("Current VLAN")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanCurrentState", menuAction.chassis.props);

        if (component != null) {
          menuAction.chassis.JLabel1.setText("Status Management >  Current VLAN");
          return;
        }

      }

      if (actionCommand.equals("VLAN Membership")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanCurrentState", menuAction.chassis.props);

        if (component != null) {
          menuAction.chassis.JLabel1.setText("Status Management >  Current VLAN");
          return;
        }

      }

      // VLAN and StaticVLAN are two command texts for VlanMgmt with the same Static VLAN
      // breadcrumb.
      if (actionCommand.equals("VLAN")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanMgmt", menuAction.chassis.props);

        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
          return;
        }

      }

      if (actionCommand.equals("StaticVLAN")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanMgmt", menuAction.chassis.props);

        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
          return;
        }

      }

      // VLAN Ports and VLAN GVRP each have their own management screen class.
      if (actionCommand.equals("VLAN Ports")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanPortsMgmt", menuAction.chassis.props);

        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
          return;
        }

      }

      if (actionCommand.equals("VLAN GVRP")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanGvrpMgmt", menuAction.chassis.props);

        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
          return;
        }

      }


      // Limit MAC Number here passes the shared props; the WAN handler opens the same
      // LimitMACScreen with a PortIndex added.
      if (actionCommand.equals("Limit MAC Number")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LimitMACScreen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
          return;
        }

      }

      // STP and RSTP open separate screens; the WAN handler maps the same two commands to the same
      // classes with its own breadcrumbs.
      if (actionCommand.equals("STP Configuration")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.STP_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  STP Configuration");
          return;
        }

      }
      if (actionCommand.equals("RSTP Configuration")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RSTP_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  RSTP Configuration");
          return;
        }

      }
      // Bridge Configuration opens BridgeInfoCfg, the class the WAN handler also uses for its
      // Bridge Info command.
      if (actionCommand.equals("Bridge Configuration")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
          return;
        }

      }
      // Shares RouteSetting_Screen with Route Setting above, labelled Route Configuration instead.
      if (actionCommand.equals("Route Configuration")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RouteSetting_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  Route Configuration");
          return;
        }

      }

      // Alarm I/O Control and DHCP Relay Configuration are plain shared-props launches under
      // Configuration Management.
      if (actionCommand.equals("Alarm I/O Control")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmIOControl_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  Alarm I/O Control");
          return;
        }

      }

      if (actionCommand.equals("DHCP Relay Configuration")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DHCPPPPOERelay_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
          return;
        }

      }

      // //////////////////////Alarm Information//////////////
      if (actionCommand.equals("Active Alarm Profile")) {
        // The alarm definition, template and sensor screens are each a separate class, all
        // labelled under Configuration Management.
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmDefinitionList_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  Active Alarm Profile");
          return;
        }

      }
      if (actionCommand.equals("Alarm Definition Template")) {
        Component component =
          menuAction.createCustomUI(
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmDefinitionTemplate_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  Alarm Definition Template");
          return;
        }

      }
      if (actionCommand.equals("Alarm Sensor")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmSensor_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  Alarm Sensor");
          return;
        }

      }
      // Local Profile Management and Device Profile Configuration reuse the ADSL Line Profile
      // wording in their breadcrumbs, the second with Mapping added.
      if (actionCommand.equals("Local Profile Management")) {
        Component component =
          menuAction.createCustomUI(
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LocalProfileManagementScreen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile");
          return;
        }
      }

      if (actionCommand.equals("Device Profile Configuration")) {
        Component component =
          menuAction.createCustomUI(
            "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DeviceProfileConfigurationScreen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile Mapping");
          return;
        }
      }
      // SysSizeInfo has no spaces, so the menu item must carry exactly this compact command text.
      if (actionCommand.equals("SysSizeInfo")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemSizeInfo", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Status Management >  System Size Information");
          return;
        }
      }

      // IGMP Snooping is labelled under Configuration Management, although it follows the Status
      // Management entry above.
      if (actionCommand.equals("IGMP Snooping")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.IGMPSnoopingMgmt", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
          return;
        }
      }
      // //////////////////////////////Fault Management//////////////////
      if (actionCommand.equals("List Events")) {
        // List Events is a shared-props launch here; the port handlers open the same ListEvents
        // class with a PortIndex copy.
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Fault Management > List Events");
          return;
        }
      }
      if (actionCommand.equals("List Alarms")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Fault Management > List Alarms");
          return;
        }

      }
      // Clear Alarms builds ClearAlarms first and then ListAlarms, whatever the first result was.
      // If ClearAlarms is a panel, the ListAlarms panel replaces it in jPanel2 at once, destroying
      // it first when it implements CustomInterface. If it is a frame, it stays open while the
      // alarm list fills the content area. The breadcrumb names List Alarms because that is the
      // page left showing.
      if (actionCommand.equals("Clear Alarms")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms", menuAction.chassis.props);
        if (component != null) {
        }
        // Uses the same shared props, so ListAlarms sees the same PORT value, if any, as
        // ClearAlarms did.
        component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms",
          menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Fault Management > List Alarms");
          return;
        }
      }
      /////////// Performance Management ////////
      if (actionCommand.equals("ADSL Line Performance")) {
        // ADSL Line Performance and ADSL Channel Performance open the Pfmc screens, while the
        // Monitor variants below open separate monitor classes.
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLinePfmc", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
          return;
        }
      }
      if (actionCommand.equals("ADSL Channel Performance")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortChannelPfmc", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
          return;
        }
      }
      // The system menu's Port Performance opens PortPfmcScreen, whereas the WAN handler's Port
      // Performance opens PortPfmcMonitor.
      if (actionCommand.equals("Port Performance")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcScreen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Performance Management > Port Performance");
          return;
        }
      }
      if (actionCommand.equals("ADSL Line Performance Monitor")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LinePfmcMonitor", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
          return;
        }
      }
      if (actionCommand.equals("ADSL Channel Performance Monitor")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ChannelPfmcMonitor", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
          return;
        }
      }
      if (actionCommand.equals("Port Performance Monitor")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
          return;
        }
      }
      /////////// Device maintenance Management ////////
      if (actionCommand.equals("ADSL2 DELT Test")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSL2DELTTestScreen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
        }
      }

      if (actionCommand.equals("SELT Test")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SELTTest", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Device Maitenance > SELT Test");
        }
      }

      // Sync Device opens SyncNE_Screen, and its breadcrumb uses the Sync NE wording.
      if (actionCommand.equals("Sync Device")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SyncNE_Screen", menuAction.chassis.props);

        if (component != null) {
          menuAction.chassis.JLabel1.setText("Device Maitenance > Sync NE");
          return;
        }

      }

      if (actionCommand.equals("DSL Bin Information")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DSLBinInformationScreen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
        }
      }

      /////////// Status Management Management ////////
      if (actionCommand.equals("System Statistics")) {
        // System Statistics here passes the shared props; the WAN handler opens the same class
        // with a fresh copy.
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemStatistics", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Status Management > System Statistics");
          return;
        }
      }

      if (actionCommand.equals("Trap Statistics")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.TrapStatisticsScreen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Status Management > Trap Statistics");
          return;
        }
      }

      // Port Status here uses the shared props without PortIndex; the line-port handler opens the
      // same PortLayerStatus with PortIndex added.
      if (actionCommand.equals("Port Status")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLayerStatus", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Status Management > Port Status");
          return;
        }
      }

      // Line Information opens ADSLLineInformation here, while the line-port handler's Line
      // Information opens PortLineInformation.
      if (actionCommand.equals("Line Information")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineInformation", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Information");
          return;
        }
      }

      // ADSL Port Status opens PortGeneralInfo. The label and class names differ, so trace a
      // screen by its command text.
      if (actionCommand.equals("ADSL Port Status")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortGeneralInfo", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Status Management > ADSL Port Status");
          return;
        }
      }

      // ADSL Line Status and ADSL Channel Status open the status classes with the shared props;
      // the line-port handler opens ADSLLineStatus with a PortIndex copy.
      if (actionCommand.equals("ADSL Line Status")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineStatus", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Status");
          return;
        }
      }

      if (actionCommand.equals("ADSL Channel Status")) {
        Component component = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLChannelStatus", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
          return;
        }
      }


      // /////////// Security Management //////////
      if (actionCommand.equals("Port/PVC Filter")) {
        // The two ACL entries are labelled under Security > Access Control List, and the filter
        // entries below under Filter Configuration.
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ACLPVCMgmt", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
          return;
        }

      }
      if (actionCommand.equals("Global Filter")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ACLGlobalMgmt", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Security > Access Control List > Global");
          return;
        }

      }
      if (actionCommand.equals("Filter Rule")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterRule_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule");
          return;
        }

      }
      // Filter Sub Rule opens FilterSubRule_Main_Screen and Filter Mapping opens
      // FilterMapping_New_Screen; class names carry these suffixes, so the strings must include
      // them.
      if (actionCommand.equals("Filter Sub Rule")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterSubRule_Main_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule");
          return;
        }

      }
      if (actionCommand.equals("Filter Mapping")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterMapping_New_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping");
          return;
        }
      }
      // Filter Wizard sits directly under Security in the breadcrumb, outside the Filter
      // Configuration level.
      if (actionCommand.equals("Filter Wizard")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterWizard_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Security > Filter Wizard");
          return;
        }
      }

      //////////////////////////Utility
      if (actionCommand.equals("Ping NE from Client")) {
        // PingDlg comes from the common package rather than the cascading one. createCustomUI
        // embeds it only if it is a JPanel and opens it only if it is a JFrame; in every other
        // case the label stays unchanged.
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Utility > Ping NE from Client");
          return;
        }

      }

      // Ping from server and the SNMP connection check each open their own screen under Utility.
      if (actionCommand.equals("Ping NE from Server")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PingNEFromServerScreen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Utility > Ping NE from Server");
          return;
        }

      }
      if (actionCommand.equals("SNMP Connection")) {
        Component component =
          menuAction
            .createCustomUI(
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CheckSNMPConnectionScreen",
              menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
          return;
        }

      }
      // Telnet from Client starts a background telnet window instead of building a screen. The tab
      // was already switched above, and no label is set.
      if (actionCommand.equals("Telnet from Client")) {
        menuAction.startTelnet();
      }

      // Same launch as the public Reboot method, reached here through the menu command.
      if (actionCommand.equals("Reboot")) {
        Component component =
          menuAction
            .createCustomUI(
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RebootScreen",
              menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Device Maintenance > Reboot");
          return;
        }

      }
      // Restore Factory Configuration, Commit and OAM use the Device Maintenance breadcrumb root;
      // OAM's label says OAM Test.
      if (actionCommand.equals("Restore Factory Configuration")) {
        Component component =
          menuAction
            .createCustomUI(
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RestoreFactoryScreen",
              menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
          return;
        }

      }

      if (actionCommand.equals("Commit")) {
        Component component =
          menuAction
            .createCustomUI(
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen",
              menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Device Maintenance > Commit");
          return;
        }

      }
      if (actionCommand.equals("OAM")) {
        Component component =
          menuAction
            .createCustomUI(
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.OAMTest",
              menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Device Maintenance > OAM Test");
          return;
        }

      }
      if (actionCommand.equals("ADSL2 DELT Test")) {
        Component component =
          menuAction
            .createCustomUI(
              "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSL2DELTTestScreen",
              menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
          return;
        }

      }
      if (actionCommand.equals("SELT Test")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SELTTest",
            menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Device Maintenance > SELT Test");
          return;
        }

      }
      if (actionCommand.equals("DSL Bin Information")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DSLBinInformationScreen",
            menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
          return;
        }

      }

      // The MVR and multicast profile blocks are labelled under Configuration Management, while
      // the two forwarding tables below are filed under Performance Management.
      if (actionCommand.equals("MVR Channel & Multicast VLAN")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MVR_Channel_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management > MVR Channel & Multicast VLAN");
          return;
        }
      }

      if (actionCommand.equals("MVR PVC Status Configuration")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MVR_PVC_Status_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management > MVR PVC Status Configuration");
          return;
        }
      }

      if (actionCommand.equals("Multicast Profile Configuration")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MulticastProfile_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management > Multicast Profile Configuration");
          return;
        }
      }
      if (actionCommand.equals("Multicast Profile Mapping")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MulticastProfileMapping_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Configuration Management > Multicast Profile Mapping");
          return;
        }

      }
      // Unicast and multicast forwarding tables each open their own screen class with the shared
      // props.
      if (actionCommand.equals("Unicast Forwarding Table")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.UnicastForwarding_Screen",
            menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Performance Management > Unicast Forwarding Table");
          return;
        }
      }
      if (actionCommand.equals("Multicast Forwarding Table")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MulticastForwarding_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Performance Management > Multicast Forwarding Table");
          return;
        }

      }


      // About EMS... opens an about dialog, and the trailing dots are part of the command text.
      // The dialog is not a screen, so the content area, current page and label are untouched. The
      // product name and version text come from NmsClientUtil.GetString with the two keys below.
      if (actionCommand.equals("About EMS...")) {
        Object aboutPane = null;
        JFrame parentFrame = UIUtil.getFrame(menuAction.chassis);
        String message = NmsClientUtil.GetString("Product Name");
        String version = NmsClientUtil.GetString("Version x.x");
        boolean forResident = true;

        AboutDialog dlg = null;

        // Web Start and applet clients get the constructor that also takes NmsClientUtil.applet. A
        // null or any other client type uses the frame-only constructor, and the null check keeps
        // a missing type from throwing on equals.
        String clientType = NmsClientUtil.getClientType();
        if ((clientType != null) && (clientType.equals("JAVAWEBSTART") || clientType.equals("APPLETCLIENT"))) {
          dlg = new AboutDialog(NmsClientUtil.applet, parentFrame, forResident, AdventNetResourceBundle.getInstance(), null);
        } else {
          dlg = new AboutDialog(parentFrame, forResident, AdventNetResourceBundle.getInstance(), null);
        }
        dlg.setProductName(message);
        dlg.setProductVersion(version);
        dlg.init();
        dlg.updateValues();
        // The dialog is centred only after init and updateValues have run, then shown.
        NmsClientUtil.centerWindow(dlg);
        dlg.setVisible(true);
      }

      // Release opens a fixed-size dialog, 660 by 250, at 200,220, owned by the chassis frame.
      // Because it is modal, setVisible(true) blocks this handler until the dialog is closed.
      if (actionCommand.equals("Release")) {
        JFrame parentFrame = UIUtil.getFrame(menuAction.chassis);
        ReleaseDialog releaseDialog = new ReleaseDialog(parentFrame);
        releaseDialog.setSize(660, 250);
        releaseDialog.setLocation(200, 220);
        releaseDialog.setResizable(false);
        releaseDialog.setModal(true);
        releaseDialog.setVisible(true);
      }

      if (actionCommand.equals("Help")) {

      }
    }
  }


  /**
   * Handles menus for a selected WAN port. Most screens get a fresh Properties holding a copy of
   * chassis.props plus PortIndex from chassis.selectedPortIndex, so the port choice never enters
   * the shared set. STP, RSTP and Bridge Configuration receive the shared props directly with no
   * PortIndex added.
   */
  static class WANPortMenuAction extends AbstractAction {

    private final AMA1021SMenuAction menuAction;


    WANPortMenuAction(AMA1021SMenuAction action) {
      this.menuAction = action;
    }


    @Override
    public void actionPerformed(ActionEvent e) {
      // The tab switch happens for every command, matched or not, before any comparison.
      menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
      if (e.getActionCommand().equals("List Events")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents";
        // putAll copies every entry of chassis.props, and setProperty then overrides any PortIndex
        // already there. For example, a selectedPortIndex of 2 yields PortIndex 2 whatever the
        // shared set held.
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
          return;
        }
      }

      if (e.getActionCommand().equals("List Alarms")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
          return;
        }
      }
      // Same clear-then-list sequence as the system menu, but each screen gets its own fresh copy
      // with PortIndex. The second copy is rebuilt from chassis.props rather than reused from the
      // first screen.
      if (e.getActionCommand().equals("Clear Alarms")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
        }
        customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
          return;
        }
      }
      // Enable / Disable Ethernet Port and IP Configuration here match the management-port
      // handler's blocks for the same commands, including the breadcrumbs.
      if (e.getActionCommand().equals("Enable / Disable Ethernet Port")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetPortEnable_Screen";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
          return;
        }
      }

      if (e.getActionCommand().equals("IP Configuration")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetConfigrationScreen";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
          return;
        }
      }

      if (e.getActionCommand().equals("Limit MAC Number")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LimitMACScreen";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
          return;
        }
      }
      // This block and the next two pass chassis.props unchanged, so the screen gets no PortIndex
      // from this handler, only whatever the shared set holds.
      if (e.getActionCommand().equals("STP Configuration")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.STP_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  STP Configuration");
          return;
        }

      }
      if (e.getActionCommand().equals("RSTP Configuration")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RSTP_Screen", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  RSTP Configuration");
          return;
        }

      }
      if (e.getActionCommand().equals("Bridge Configuration")) {
        Component component =
          menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg", menuAction.chassis.props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
          return;
        }

      }


      // Bridge Info opens the same BridgeInfoCfg as Bridge Configuration, but with a PortIndex
      // copy and a Port Status Management breadcrumb.
      if (e.getActionCommand().equals("Bridge Info")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Port Status Management > Bridge Information");
          return;
        }
      }
      // Port Performance opens the monitor class PortPfmcMonitor, not the PortPfmcScreen used by
      // the system menu's entry of the same name.
      if (e.getActionCommand().equals("Port Performance")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
          return;
        }
      }

      // System Statistics copies the props but adds no PortIndex, so the copy equals the shared
      // set at this moment.
      if (e.getActionCommand().equals("System Statistics")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemStatistics";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
          return;
        }
      }
    }
  }


  /**
   * Handles the management-port menu with two commands. Unlike the other port handlers, it
   * switches to tab 1 only inside a matched block, so any other command leaves the tabs alone and
   * does nothing.
   */
  static class MgmtPortMenuAction extends AbstractAction {

    private final AMA1021SMenuAction menuAction;


    MgmtPortMenuAction(AMA1021SMenuAction action) {
      this.menuAction = action;
    }


    @Override
    public void actionPerformed(ActionEvent e) {
      // The tab is switched before the screen is built, so a panel lands on tab 1 even if the
      // build then fails and returns null.
      if (e.getActionCommand().equals("Enable / Disable Ethernet Port")) {
        menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetPortEnable_Screen";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
          return;
        }
      }


      if (e.getActionCommand().equals("IP Configuration")) {
        menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetConfigrationScreen";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
          return;
        }
      }
    }
  }


  /**
   * Handles menus for a selected line port. Each screen gets its own copy of chassis.props with
   * PortIndex set from chassis.selectedPortIndex.
   */
  static class LinePortMenuAction extends AbstractAction {
    private final AMA1021SMenuAction menuAction;


    LinePortMenuAction(AMA1021SMenuAction action) {
      this.menuAction = action;
    }


    @Override
    public void actionPerformed(ActionEvent e) {
      // Every event switches to tab 1 first, including commands that match no block below.
      menuAction.chassis.jTabbedPane1.setSelectedIndex(1);

      // Line Profile opens the same LineProfileScreen as the system menu's Line Profiles, adding
      // the selected port.
      if (e.getActionCommand().equals("Line Profile")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LineProfileScreen";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
          return;
        }
      }


      // Enable / Disable Port opens PortStatusMgmt, a different class from the Ethernet enable
      // screen used by the WAN and management handlers.
      if (e.getActionCommand().equals("Enable / Disable Port")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortStatusMgmt";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
          return;
        }
      }

      // Line Alarm Profile opens AlarmProfileScreen with the selected port, labelled ADSL Alarm
      // Profile.
      if (e.getActionCommand().equals("Line Alarm Profile")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmProfileScreen";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
          return;
        }
      }
      // List Events and List Alarms open the shared fault screens with this port's index and a
      // Line Port breadcrumb.
      if (e.getActionCommand().equals("List Events")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Events");
          return;
        }
      }

      if (e.getActionCommand().equals("List Alarms")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
          return;
        }
      }
      // Builds ClearAlarms and then ListAlarms, each from its own fresh copy; the final breadcrumb
      // names List Alarms, the page left showing.
      if (e.getActionCommand().equals("Clear Alarms")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
        }
        customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
        props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
          return;
        }
      }
      // Here PortIndex is set before putAll, the reverse of the other blocks, so a PortIndex entry
      // in chassis.props overwrites the selected port. With a selectedPortIndex of 5 and a shared
      // PortIndex of 1, the screen gets 1; with no shared entry it gets 5.
      if (e.getActionCommand().equals("Port Status")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLayerStatus";
        Properties props = new Properties();
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        props.putAll(menuAction.chassis.props);


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Line Port Status Management > Port Status");
          return;
        }
      }

      // Same order as Port Status, so a PortIndex in chassis.props wins here too. This block opens
      // PortLineInformation rather than the ADSLLineInformation class the system menu uses.
      if (e.getActionCommand().equals("Line Information")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLineInformation";
        Properties props = new Properties();
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        props.putAll(menuAction.chassis.props);


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
          return;
        }
      }

      // From here on PortIndex is again set after putAll, so the selected port always wins over a
      // shared entry.
      if (e.getActionCommand().equals("ADSL Line Status")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineStatus";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
          return;
        }
      }
      // Channel Status opens PortChannelStatus, not the ADSLChannelStatus class the system menu
      // uses.
      if (e.getActionCommand().equals("Channel Status")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortChannelStatus";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
          return;
        }
      }
      // ADSL Performance, Channel Performance and ADSL Port Performance open LinePfmcMonitor,
      // ChannelPfmcMonitor and PortPfmcMonitor, each with the selected port.
      if (e.getActionCommand().equals("ADSL Performance")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LinePfmcMonitor";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
          return;
        }
      }
      if (e.getActionCommand().equals("Channel Performance")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ChannelPfmcMonitor";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
          return;
        }
      }
      if (e.getActionCommand().equals("ADSL Port Performance")) {
        String customUIClass = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");


        Component component = menuAction.createCustomUI(customUIClass, props);
        if (component != null) {
          menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
          return;
        }
      }
    }
  }

}
