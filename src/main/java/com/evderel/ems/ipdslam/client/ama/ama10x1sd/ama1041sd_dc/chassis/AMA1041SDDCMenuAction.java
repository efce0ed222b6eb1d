/*
 * Turns menu commands from the AMA1041SD DC chassis view into screens. Four AbstractAction
 * subclasses each compare the event's action command with fixed strings, pick a screen class name
 * and pass it to createCustomUI. createCustomUI builds that class by reflection through a
 * constructor taking the chassis applet. It then either swaps the result into the chassis content
 * panel (jPanel2) or shows it as its own window, and hands it properties through CustomInterface.
 * All four actions reach the chassis through the shared outer instance, reading and changing its
 * props, currentPage, jPanel2, JLabel1 and jTabbedPane1, so the chassis must be set whenever a
 * matching command can arrive.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.ama1041sd_dc.chassis;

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
 * Menu actions for the AMA1041SD DC chassis
 */
public class AMA1041SDDCMenuAction {
  /**
   * One action per menu group, each holding a back-reference to this object. Each is built once in
   * the constructor and tells its commands apart only by the event's action command string.
   */
  public SystemMenuAction                        systemMenuAction    = null;
  public LinePortMenuAction                      linePortMenuAction  = null;
  public WANPortMenuAction                       wanPortMenuAction   = null;
	public MgmtPortMenuAction											 mgmtPortMenuAction = null;
  
  /**
   * Package-private; the nested actions reach it as menuAction.chassis on almost every event, so
   * it must stay non-null while any of them can fire.
   */
  AMA1041SDDCChassis chassis = null;

  /**
   * Stores the chassis and builds all four actions up front. None of the actions touches the
   * chassis until an event arrives, so a null chassis passed here only fails on the first menu
   * event that reaches it.
   */
  public AMA1041SDDCMenuAction(AMA1041SDDCChassis chassis) {
    this.chassis = chassis;
    systemMenuAction    = new SystemMenuAction(this);
    linePortMenuAction  = new LinePortMenuAction(this);
    wanPortMenuAction   = new WANPortMenuAction(this);
    mgmtPortMenuAction  = new MgmtPortMenuAction(this);
  }


  /**
   * Drops the references held by this object. Each action keeps its own final reference to this
   * object, so an action fired after destroy reaches a null chassis and throws
   * NullPointerException; the actions have to be detached from their menus before this is called.
   */
  public void destroy() {
    chassis = null;
    systemMenuAction = null;
    linePortMenuAction = null;
    wanPortMenuAction = null;
  }
  
  /**
   * Does the same as the "Reload" branch for the "Reboot" command in the system menu. The
   * breadcrumb label changes only when createCustomUI put the screen into the content panel, that
   * is, when it returned a non-null component.
   */
  public void Reboot() {
    // Reload the custom UI Screen for Reboot
    String customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RebootScreen";
    Component comp = createCustomUI(customUI, chassis.props);
    if (comp != null) {
      chassis.JLabel1.setText("Device Maintenance > Reboot");
    }
  }      
  
  /**
   * Builds the screen named by className and returns it only when it is a JPanel that now fills
   * chassis.jPanel2. It returns null when the object is a JFrame (shown as its own window) or any
   * other type, or when loading, construction or setup throws an Exception; that Exception is
   * printed rather than passed on. The class needs a public constructor with a single
   * java.applet.Applet parameter, otherwise NoSuchMethodException is caught and null comes back.
   * Callers use the return value only to decide whether to update the breadcrumb label.
   */
  private Component createCustomUI(String className, Properties props) {
    Component comp = null;
    try {
      // Loads by full name on every call. A misspelt or absent class gives ClassNotFoundException,
      // which the catch below prints and turns into a null result.
      Class custUIClass = Class.forName(className);
      // The Applet parameter type is looked up once and kept in the static appletClass.
      // classForName turns a missing Applet class into NoClassDefFoundError, an Error rather than
      // an Exception, so the catch below does not take it and it reaches the caller.
      Constructor constr = custUIClass.getConstructor(new Class[] {
        appletClass == null ? (appletClass = classForName("java.applet.Applet")) : appletClass
      });
      // Every screen gets the chassis applet as its only constructor argument. An exception thrown
      // inside the screen's constructor arrives wrapped in InvocationTargetException and is caught
      // below.
      Object obj = constr.newInstance(new Object[] {chassis.applet});
      // Only panels are embedded. Any object that is neither a JPanel nor a JFrame is never
      // displayed, though it may still get properties below.
      if (obj instanceof JPanel) {
        comp = (Component) obj;
        // The old page is torn down only when it implements CustomInterface. Other components are
        // just dropped by removeAll without any cleanup call.
        if ((chassis.currentPage != null) && (chassis.currentPage instanceof CustomInterface)) {
          ((CustomInterface) chassis.currentPage).destroy();
        }
  
        // Clearing before adding keeps at most one page in jPanel2, and currentPage always names
        // that page. The next panel-type call relies on this to destroy the right page.
        chassis.jPanel2.removeAll();
        chassis.currentPage = comp;
        chassis.jPanel2.add(chassis.currentPage);
        // validate lays out the container again, so the new page appears without waiting for a
        // resize.
        chassis.jPanel2.validate();
      } else if (obj instanceof JFrame) {
        JFrame jf = (JFrame) obj;
        jf.pack();
        UIUtil.topWindow(jf);
        jf.setVisible(true);
      }

      // Setup runs only after the panel is already in jPanel2, or the frame is already visible.
      // setProperties and customInit therefore act on a component that is already on screen.
      if (obj instanceof CustomInterface) {
        CustomInterface cust = (CustomInterface) obj;
        cust.setProperties(props);
        // The applet is passed again here, after the properties have been set.
        cust.customInit(chassis.applet);
      }
      else
        System.out.println(custUIClass.getName()+" doesn't implement custom interface.");

        // Matched by exact class name after customInit has run. This extra call passes
        // chassis.props and chassis.menuPort rather than the props argument, so a per-port copy
        // made by a caller does not reach the screen through it.
        if (className.equals("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNMPProxyMgmt")) {
            SNMPProxyMgmt proxyMgmt = (SNMPProxyMgmt)obj;
              proxyMgmt.setChassis(chassis.props, chassis.menuPort);
        }
        
        if (className.equals("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FirmwareUpgrade_Screen")) {
            FirmwareUpgrade_Screen upgradeMgmt = (FirmwareUpgrade_Screen)obj;
        }
    } catch (Exception ex) {
      // Reached for any Exception thrown above. If the failure comes after the panel was swapped
      // in, comp is already set and is still returned below, so the caller changes the label
      // anyway.
      System.out.println("Creating UI Failure");
      ex.printStackTrace();
    }
    return comp;
  }
  
  /**
   * Opens a telnet window to the device. The work runs on a new thread, so start returns at once
   * and the menu event finishes without waiting for the window.
   */
  private void startTelnet() {
  	Thread thread = new Thread() {
  		public void run() {
  			Properties props = new Properties();
  			// The host comes from chassis.po's HOST parameter, cast to String. A null value makes
  			// setProperty throw NullPointerException, because Properties rejects null values. That
  			// ends the thread without a window.
  			props.setProperty("host", (String) chassis.po.getParameter("HOST"));
  			// For example, HOST "node1" gives the title "AMA1041SD DC Telnet: node1".
  			props.setProperty("frameTitle", "AMA1041SD DC Telnet: " + (String) chassis.po.getParameter("HOST"));
  			props.setProperty("fontSize", "14");
  			((NmsMainApplet) chassis.applet).setParameters(props);
  			TelnetFrame t = new TelnetFrame(chassis.applet);
  			t.setFrameIconImage(NmsClientUtil.getFrameIcon());
  			// Fixed position, 200 pixels from the left and 50 from the top of the screen.
  			t.setLocation(200, 50);
  			t.setVisible(true);
  		}
  	};
  	
  	thread.start();
  }

	
  /**
	 * Loads a class by name, rethrowing a missing class as NoClassDefFoundError
	 */
	static Class classForName(String className) {
		// Turning the checked ClassNotFoundException into an Error lets the call sit inside the
		// constructor-lookup expression in createCustomUI. The original message is kept, but the
		// exception itself is not attached as a cause.
		try {
			return (Class.forName(className));
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}
  
  /**
   * Lazily filled cache of the java.applet.Applet class. Because it is static, one value serves
   * every instance in the JVM, and it stays null until the first screen is built.
   */
  static Class appletClass = null;

  /**
   * System Menu
   *
   */
  static class SystemMenuAction extends AbstractAction {
    /**
     * The owning menu object, fixed at construction; every chassis access in this action goes
     * through it.
     */
    private final AMA1041SDDCMenuAction menuAction;

    SystemMenuAction(AMA1041SDDCMenuAction menuAction) {
      this.menuAction = menuAction;
    }
    
    /**
     * Handles the main system menu. A command may carry a "menu" prefix, which also records the
     * current menu port; the rest of the command is then compared with each fixed name in turn.
     * Each test is a separate if, not an else-if, so every test runs on every event, and a command
     * matching several names runs each matching branch in order. Screens opened here get
     * chassis.props itself rather than a copy, unlike most port commands.
     */
    public void actionPerformed(ActionEvent e) {
        String customUI = null;
        String menuCmd = e.getActionCommand();
        // For example, "menuGeneral Information" records the port, and substring(4) then leaves
        // "General Information". A null action command would throw NullPointerException here,
        // before anything else happens.
        if (menuCmd.startsWith("menu")) {
            // PORT is written into the shared chassis props, so it stays there for every later
            // screen. That includes the copies the port actions make with putAll.
            menuAction.chassis.props.setProperty("PORT",  menuAction.chassis.menuPort + "");
            System.out.println("Port: " + menuAction.chassis.menuPort);
              // This is a static field, so the value is shared by every chassis view in the JVM,
              // not only this one.
              AMA10x1SD_ChassicConstants.currentPagePort = menuAction.chassis.menuPort;
            menuCmd = menuCmd.substring(4,menuCmd.length());
        }

        // Every command except "Refresh LED Status" selects tab index 1 before its screen is
        // built. That includes "Exit", "About EMS...", "Telnet from Client" and commands that
        // match no branch.
        if(!menuCmd.equals("Refresh LED Status")) menuAction.chassis.jTabbedPane1.setSelectedIndex(1);

        // Each branch below follows the same pattern: build the screen, then set the breadcrumb
        // text only when createCustomUI returned a panel. A screen that opens as its own frame, or
        // fails, leaves the previous label in place.
        if (menuCmd.equals("General Information")) {
          customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SysGeneralInfo";
          Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
          if (comp != null) {
            menuAction.chassis.JLabel1.setText("System > General Information");
          }
        }
        // The label names the security group, even though the command arrives through the system
        // menu action.
        if (menuCmd.equals("User & Password")) {
          customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.UserConf";
          Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
          if (comp != null) {
            menuAction.chassis.JLabel1.setText("Security > User Name & Password");
          }
        }

        // This opens the same screen as the WAN and management port commands of the same name, but
        // without a PortIndex property.
        if (menuCmd.equals("Enable / Disable Ethernet Port")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("System > Enable / Disable Ethernet Port");
            }
        }

        if (menuCmd.equals("IP Configuration")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("System > IP Configuration");
            }
        }

        // Trap configuration and the three SNMP branches that follow each open a separate screen
        // class. Each breadcrumb reflects the menu path rather than the command text.
        if (menuCmd.equals("Trap Configuration")) {
          // Reload the custom UI Screen for Trap Configuration
          customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SysTrapMgmt";
          Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
          if (comp != null) {
            menuAction.chassis.JLabel1.setText("System > Trap Configuration");
          }
        }
        
        if (menuCmd.equals("SNMP Trap Host")) {
            // Reload the custom UI Screen for the SNMP Trap Host
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpTrapCfg";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
            }
        }
        if (menuCmd.equals("SNMP Host")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpHostCfg";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
            }
        }
        if (menuCmd.equals("SNMP Community")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpCommunityCfg";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
            }
        }

        // createCustomUI recognises this class name and additionally calls setChassis on the
        // screen with the chassis props and menu port.
        if (menuCmd.equals("SNMP Proxy")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNMPProxyMgmt";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Proxy");
            }
        }

        // The command text "Backup Restore" differs from the label "Backup & Restore"; matching
        // uses only the command text.
        if (menuCmd.equals("Backup Restore")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BackupRestoreScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("System > Backup & Restore");
            }
        }
        // The command "TFTP" opens the firmware upgrade screen, and the label says "Firmware
        // upgrade".
        if (menuCmd.equals("TFTP")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FirmwareUpgrade_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("System > Firmware upgrade");
            }
        }

        // Hides and then disposes the window that holds the chassis. No screen is built, and the
        // label is not changed.
        if (menuCmd.equals("Exit")) {
            JFrame jframe = UIUtil.getFrame(menuAction.chassis);
            jframe.setVisible(false);
            jframe.dispose();
        }

        // The configuration-management branches from here on each map one command to one screen
        // class and one fixed label.
        if (menuCmd.equals("VPI/VCI Configuration")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.Pvc_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
            }
        }
        if (menuCmd.equals("Trunk VLAN Setting")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.TrunkVlanSetting_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management > Trunk VLAN");
            }
        }
        // "Route Setting" and "Route Configuration" below open the same class and differ only in
        // the label text.
        if (menuCmd.equals("Route Setting")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RouteSetting_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management > Route Setting");
            }
        }
        if (menuCmd.equals("Port Status Config")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortStatus_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management > Port Status Config");
            }
        }
        // The system-menu profile screens get chassis.props with no PortIndex. The line port
        // action opens the same classes with PortIndex added.
        if (menuCmd.equals("Line Profiles")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LineProfileScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
            }
        }
        if (menuCmd.equals("Line Alarm Profiles")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmProfileScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
            }
        }
        if (menuCmd.equals("ADSL Power Management")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PowerManagementScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
            }
        }

        // "Current VLAN" and "VLAN Membership" below open the same class with the same label.
        if (menuCmd.equals("Current VLAN")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanCurrentState";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Status Management >  Current VLAN");
            }
        }
        
        if (menuCmd.equals("VLAN Membership")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanCurrentState";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Status Management >  Current VLAN");
            }
        }

        // "VLAN" and "StaticVLAN" below open the same class and set the same "Static VLAN" label.
        if (menuCmd.equals("VLAN")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanMgmt";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
            }
        }

        if (menuCmd.equals("StaticVLAN")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanMgmt";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
            }
        }

        if (menuCmd.equals("VLAN Ports")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanPortsMgmt";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
            }
        }

        if (menuCmd.equals("VLAN GVRP")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanGvrpMgmt";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
            }
        }
        if (menuCmd.equals("Limit MAC Number")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LimitMACScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
            }
        }
        if (menuCmd.equals("STP Configuration")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.STP_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  STP Configuration");
            }
        }
        if (menuCmd.equals("RSTP Configuration")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RSTP_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  RSTP Configuration");
            }
        }
        // The WAN port action also opens this class for "Bridge Configuration", again with
        // chassis.props itself.
        if (menuCmd.equals("Bridge Configuration")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
            }
        }
        if (menuCmd.equals("Route Configuration")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RouteSetting_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  Route Configuration");
            }
        }
        
        // The alarm-related configuration screens here and below get the chassis props unchanged,
        // like the rest of the system menu.
        if (menuCmd.equals("Alarm I/O Control")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmIOControl_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  Alarm I/O Control");
            }
        }

        if (menuCmd.equals("DHCP Relay Configuration")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DHCPPPPOERelay_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
            }
        }
        if (menuCmd.equals("SNTP Protocol Configuration")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNTP_Protocol_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  SNTP Protocol Configuration");
            }
        }
        
        if (menuCmd.equals("Active Alarm Profile")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmDefinitionList_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  Active Alarm Profile");
            }
        }
        if (menuCmd.equals("Alarm Definition Template")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmDefinitionTemplate_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  Alarm Definition Template");
            }
        }
        if (menuCmd.equals("Alarm Sensor")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmSensor_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  Alarm Sensor");
            }
        }

        // The label here says "ADSL Line Profile" although the command is "Local Profile
        // Management"; only the command text decides the branch.
        if (menuCmd.equals("Local Profile Management")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LocalProfileManagementScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile");
            }
        }
        // The label calls this screen a profile mapping, while the command name is "Device Profile
        // Configuration".
        if (menuCmd.equals("Device Profile Configuration")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DeviceProfileConfigurationScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile Mapping");
            }
        }

        // "SysSizeInfo" is matched as a single word, so the menu must send exactly that command.
        if (menuCmd.equals("SysSizeInfo")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemSizeInfo";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Status Management >  System Size Information");
            }
        }
        if (menuCmd.equals("IGMP Snooping")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.IGMPSnoopingMgmt";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
            }
        }
          
        // The fault-management branches open the same screen classes as the port actions, but
        // without a PortIndex property.
        if (menuCmd.equals("List Events")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Fault Management > List Events");
            }
        }

        if (menuCmd.equals("List Alarms")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Fault Management > List Alarms");
            }
        }
        // Two screens are built in sequence. ClearAlarms goes first; if it is a panel, ListAlarms
        // replaces it in jPanel2 straight away. If it is a frame, it stays open while ListAlarms
        // takes the content panel. The label depends only on whether ListAlarms became a panel.
        if (menuCmd.equals("Clear Alarms")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            String customUI1 = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
            Component comp1 = menuAction.createCustomUI(customUI1, menuAction.chassis.props);
            if (comp1 != null) {
              menuAction.chassis.JLabel1.setText("Fault Management > List Alarms");
            }
        }

        // The performance branches come in pairs: a plain screen, plus a separate "Monitor" class
        // for the same data under the "... Monitor" command.
        if (menuCmd.equals("ADSL Line Performance")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLinePfmc";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
            }
        }
        if (menuCmd.equals("ADSL Channel Performance")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortChannelPfmc";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
            }
        }
        if (menuCmd.equals("Port Performance")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Performance Management > Port Performance");
            }
        }
          
        if (menuCmd.equals("MVR Channel & Multicast VLAN")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MVR_Channel_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management > MVR Channel & Multicast VLAN");
            }
        }

        if (menuCmd.equals("MVR PVC Status Configuration")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MVR_PVC_Status_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management > MVR PVC Status Configuration");
            }
        }

        if (menuCmd.equals("Multicast Profile Configuration")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastProfile_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management > Multicast Profile Configuration");
            }
        }
        if (menuCmd.equals("Multicast Profile Mapping")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastProfileMapping_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Configuration Management > Multicast Profile Mapping");
            }
        }

        // The forwarding-table screens are labelled under performance management, although they
        // are reached through the same system menu action.
        if (menuCmd.equals("Unicast Forwarding Table")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.UnicastForwarding_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Performance Management > Unicast Forwarding Table");
            }
        }
        if (menuCmd.equals("Multicast Forwarding Table")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastForwarding_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Performance Management > Multicast Forwarding Table");
            }
        }
        
        if (menuCmd.equals("ADSL Line Performance Monitor")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LinePfmcMonitor";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
            }
        }
        if (menuCmd.equals("ADSL Channel Performance Monitor")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ChannelPfmcMonitor";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
            }
        }
        if (menuCmd.equals("Port Performance Monitor")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
            }
        }

        // The device-maintenance branches here build their screens through the same reflective
        // path, so each class needs the Applet constructor.
        if (menuCmd.equals("ADSL2 DELT Test")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSL2DELTTestScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
            }
        }
        if (menuCmd.equals("SELT Test")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SELTTest";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Device Maitenance > SELT Test");
            }
        }
        // The command "Sync Device" opens SyncNE_Screen, and the label reads "Sync NE".
        if (menuCmd.equals("Sync Device")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SyncNE_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Device Maitenance > Sync NE");
            }
        }
        if (menuCmd.equals("DSL Bin Information")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DSLBinInformationScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
            }
        }

        // The status-management branches pass chassis.props directly. That props still carries any
        // PORT value set by an earlier "menu"-prefixed command.
        if (menuCmd.equals("System Statistics")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemStatistics";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Status Management > System Statistics");
            }
        }
        if (menuCmd.equals("Trap Statistics")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.TrapStatisticsScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Status Management > Trap Statistics");
            }
        }
        if (menuCmd.equals("Port Status")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLayerStatus";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Status Management > Port Status");
            }
        }
        if (menuCmd.equals("Line Information")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineInformation";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Information");
            }
        }
        if (menuCmd.equals("ADSL Port Status")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortGeneralInfo";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Status Management > ADSL Port Status");
            }
        }
        if (menuCmd.equals("ADSL Line Status")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineStatus";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Status");
            }
        }
        if (menuCmd.equals("ADSL Channel Status")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLChannelStatus";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
            }
        }
        
        // The access-control and filter branches below map to security screens, each with a label
        // that names the filter path.
        if (menuCmd.equals("Port/PVC Filter")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ACLPVCMgmt";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
            }
        }
        if (menuCmd.equals("Global Filter")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ACLGlobalMgmt";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Security > Access Control List > Global");
            }
        }
        if (menuCmd.equals("Filter Rule")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterRule_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule");
            }
        }
        if (menuCmd.equals("Filter Sub Rule")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterSubRule_Main_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule");
            }
        }
        if (menuCmd.equals("Filter Mapping")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterMapping_New_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping");
            }
        }
        if (menuCmd.equals("Filter Wizard")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterWizard_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Security > Filter Wizard");
            }
        }

        // This screen class lives in the common sharescreen package. It still goes through
        // createCustomUI, so it too needs a constructor that takes an Applet.
        if (menuCmd.equals("Ping NE from Client")) {
            customUI = "com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Utility > Ping NE from Client");
            }
        }
        // The server-side ping and SNMP connection screens below are built like any other screen,
        // with chassis.props.
        if (menuCmd.equals("Ping NE from Server")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PingFromServer_Screen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Utility > Ping NE from Server");
            }
        }
        if (menuCmd.equals("SNMP Connection")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.CheckSNMPConnectionScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
            }
        }

        // Does not go through createCustomUI, so the content panel and the label stay as they
        // were; the telnet window opens from a separate thread.
        if (menuCmd.equals("Telnet from Client")) {
        	menuAction.startTelnet();
        }
        // Same result as calling the outer Reboot method directly.
        if (menuCmd.equals("Reboot")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RebootScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Device Maintenance > Reboot");
            }
        }
        if (menuCmd.equals("Restore Factory Configuration")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RestoreFactoryScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
            }
        }

        // Commit and the OAM test below follow the standard build-then-label pattern.
        if (menuCmd.equals("Commit")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.CommitScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Device Maintenance > Commit");
            }
        }
        if (menuCmd.equals("OAM")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.OAMTest";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Device Maintenance > OAM Test");
            }
        }
        if (menuCmd.equals("ADSL2 DELT Test")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSL2DELTTestScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
            }
        }
        if (menuCmd.equals("SELT Test")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SELTTest";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Device Maintenance > SELT Test");
            }
        }
        if (menuCmd.equals("DSL Bin Information")) {
            customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DSLBinInformationScreen";
            Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
            if (comp != null) {
              menuAction.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
            }
        }

        // Builds the product's About dialog directly instead of going through createCustomUI. The
        // content panel and the label are left alone.
        if (menuCmd.equals("About EMS...")) {
            Object aboutDlg = null;
            JFrame jframe = UIUtil.getFrame(menuAction.chassis);

            // Name and version are fetched by key through NmsClientUtil.GetString; the dialog
            // receives them before init runs.
            String prodName = NmsClientUtil.GetString("Product Name");
            String ver = NmsClientUtil.GetString("Version x.x");
            boolean modal = true;
            String clientType = NmsClientUtil.getClientType();

            // Java Web Start and applet clients get the overload that also takes
            // NmsClientUtil.applet. Any other client type, including a null one, uses the
            // frame-only overload.
            if (clientType != null && (clientType.equals("JAVAWEBSTART")
                || clientType.equals("APPLETCLIENT")))
              aboutDlg = new com.adventnet.help.about.AboutDialog(NmsClientUtil.applet,jframe, modal,
                    AdventNetResourceBundle.getInstance(), null);
            else
              aboutDlg = new com.adventnet.help.about.AboutDialog(jframe, modal,
                    AdventNetResourceBundle.getInstance(), null);


            // Both branches above build an AboutDialog, so this cast cannot fail.
            com.adventnet.help.about.AboutDialog aboutDlg1 = (com.adventnet.help.about.AboutDialog)aboutDlg;

            // The order matters as written: set name and version, then init, then updateValues,
            // then center the dialog, then show it.
            aboutDlg1.setProductName(prodName);
            aboutDlg1.setProductVersion(ver);
            aboutDlg1.init();
            aboutDlg1.updateValues();
            NmsClientUtil.centerWindow(aboutDlg1);
            // The dialog was built as modal, so setVisible blocks this event handler until the
            // user closes it.
            aboutDlg1.setVisible(true);
        }
        if (menuCmd.equals("Release")) {
            // Shows the release dialog at a fixed 660 by 250 size, placed at 200,220, not
            // resizable.
            JFrame jframe = UIUtil.getFrame(menuAction.chassis);
            ReleaseDialog dlg=new ReleaseDialog(jframe);
            dlg.setSize(660,250); 
            dlg.setLocation(200,220);
            dlg.setResizable(false); 
            // setModal comes before setVisible, so the call below blocks until the dialog is
            // closed.
            dlg.setModal(true); 
            dlg.setVisible(true); 
        }
        if (menuCmd.equals("Help")) {
        }

        if(menuCmd.equals("Refresh LED Status")) {
	}
      }
  }



  /**
   * LINE port menu action.
   */
  static class LinePortMenuAction extends AbstractAction {
    /**
     * The owning menu object; every chassis access in this action goes through it.
     */
    private final AMA1041SDDCMenuAction menuAction;

    LinePortMenuAction(AMA1041SDDCMenuAction menuAction) {
      this.menuAction = menuAction;
    }
  
    /**
     * Handles commands for the selected line port. The action always switches to tab 1 first, then
     * builds each matching screen with a fresh Properties copied from chassis.props plus
     * PortIndex, which holds the chassis's selectedPortIndex as a decimal string. Copying keeps
     * PortIndex out of the shared chassis props, so one port's index never leaks into screens
     * opened later from the system menu. For example, selectedPortIndex 3 gives PortIndex "3". No
     * "menu" prefix is stripped here, so commands must match exactly.
     */
    public void actionPerformed(ActionEvent e) {
      String customUI = null;
      menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
      
      if (e.getActionCommand().equals("Line Profile")) {        
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LineProfileScreen";
        // putAll copies the entries as they are at this moment; later changes to chassis.props do
        // not reach this copy.
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
        }
      }
         
      // PortStatusMgmt is opened only from the line port menu among the actions shown here.
      if (e.getActionCommand().equals("Enable / Disable Port")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortStatusMgmt";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
        }
      }
 
      if (e.getActionCommand().equals("Line Alarm Profile")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmProfileScreen";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
        }
      }
      // The fault screens get a per-port copy here. The same classes opened from the system menu
      // get the chassis props without PortIndex.
      if (e.getActionCommand().equals("List Events")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Events");
        }
      }

      if (e.getActionCommand().equals("List Alarms")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
        }
      }
      // Builds ClearAlarms and then ListAlarms, each with its own per-port copy of the props. A
      // panel-type ClearAlarms is immediately replaced by the list in jPanel2, and the label
      // follows only the list screen.
      if (e.getActionCommand().equals("Clear Alarms")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        String customUI1 = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
        Properties props1 = new Properties();
        props1.putAll(menuAction.chassis.props);
        props1.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp1 = menuAction.createCustomUI(customUI1, props1);
        if (comp1 != null) {
          menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
        }
      }

      if (e.getActionCommand().equals("Port Status")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLayerStatus";
        Properties props = new Properties();
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        props.putAll(menuAction.chassis.props);
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Line Port Status Management > Port Status");
        }
      }
      // This uses PortLineInformation, a different class from the ADSLLineInformation screen that
      // the system menu opens for the same command text.
      if (e.getActionCommand().equals("Line Information")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLineInformation";
        Properties props = new Properties();
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        props.putAll(menuAction.chassis.props);
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
        }
      }
      if (e.getActionCommand().equals("ADSL Line Status")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineStatus";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
        }
      }
      // "Channel Status" opens PortChannelStatus, not the ADSLChannelStatus class that the system
      // menu uses.
      if (e.getActionCommand().equals("Channel Status")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortChannelStatus";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
        }
      }
 
      // "ADSL Performance" opens the monitor class LinePfmcMonitor, the same class the system menu
      // uses for "ADSL Line Performance Monitor".
      if (e.getActionCommand().equals("ADSL Performance")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LinePfmcMonitor";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
        }
      }
      if (e.getActionCommand().equals("Channel Performance")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ChannelPfmcMonitor";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
        }
      }

      // PortPfmcMonitor is shared with the WAN port's "Port Performance"; the two differ only in
      // the label.
      if (e.getActionCommand().equals("ADSL Port Performance")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
        }
      }
    }
  }

  /**
   * WANPort menu action.
   */
  static class WANPortMenuAction extends AbstractAction {
    /**
     * The owning menu object; every chassis access in this action goes through it.
     */
    private final AMA1041SDDCMenuAction menuAction;

    WANPortMenuAction(AMA1041SDDCMenuAction menuAction) {
      this.menuAction = menuAction;
    }
    
    /**
     * Handles commands for the selected Ethernet port. It uses the same copy-plus-PortIndex
     * pattern as the line port action, with some exceptions. The STP, RSTP and Bridge
     * Configuration branches pass chassis.props directly with no PortIndex. System Statistics gets
     * a copy without PortIndex. The tab switch happens first, so it applies even to commands that
     * match no branch.
     */
    public void actionPerformed(ActionEvent e) {
      menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
      String customUI = null;
      
      if (e.getActionCommand().equals("List Events")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
        }
      }

      if (e.getActionCommand().equals("List Alarms")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
        }
      }
      // Builds ClearAlarms followed by ListAlarms with separate copies, so the alarm list ends up
      // in the content panel whenever it is a panel.
      if (e.getActionCommand().equals("Clear Alarms")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        String customUI1 = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
        Properties props1 = new Properties();
        props1.putAll(menuAction.chassis.props);
        props1.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp1 = menuAction.createCustomUI(customUI1, props1);
        if (comp1 != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
        }
      }
      if (e.getActionCommand().equals("Enable / Disable Ethernet Port")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
        }
      }
      if (e.getActionCommand().equals("IP Configuration")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
        }
      }
      if (e.getActionCommand().equals("Limit MAC Number")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LimitMACScreen";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
        }
      }
      // STP, RSTP and Bridge Configuration work on device-wide settings here: the chassis props
      // are passed without a port index.
      if (e.getActionCommand().equals("STP Configuration")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.STP_Screen";
        Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  STP Configuration");
        }
      }
      if (e.getActionCommand().equals("RSTP Configuration")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RSTP_Screen";
        Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  RSTP Configuration");
        }
      }
      if (e.getActionCommand().equals("Bridge Configuration")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg";
        Component comp = menuAction.createCustomUI(customUI, menuAction.chassis.props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
        }
      }
      // Opens the same class as "Bridge Configuration", but with PortIndex added and a
      // status-management label.
      if (e.getActionCommand().equals("Bridge Info")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Port Status Management > Bridge Information");
        }
      }
 
      if (e.getActionCommand().equals("Port Performance")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
        }
      }
      // The copy carries no PortIndex, so the screen gets the same entries as chassis.props
      // without being able to change the chassis's own map.
      if (e.getActionCommand().equals("System Statistics")) {
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemStatistics";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
        }
      }
    }
  }

  
  /**
   * MGMT port menu action.
   */
  static class MgmtPortMenuAction extends AbstractAction {
    /**
     * The owning menu object; every chassis access in this action goes through it.
     */
    private final AMA1041SDDCMenuAction menuAction;

    MgmtPortMenuAction(AMA1041SDDCMenuAction menuAction) {
      this.menuAction = menuAction;
    }
    
    /**
     * Handles the management port's two commands. The tab switch sits inside each branch, so any
     * other command leaves the view unchanged and never touches the chassis.
     */
    public void actionPerformed(ActionEvent e) {
      String customUI = null;
      
      if (e.getActionCommand().equals("Enable / Disable Ethernet Port")) {
        menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        // Same screens and labels as the WAN port's commands of the same name, with PortIndex
        // taken from the same selectedPortIndex field.
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
        }
      }
      if (e.getActionCommand().equals("IP Configuration")) {
        menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
        customUI = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen";
        Properties props = new Properties();
        props.putAll(menuAction.chassis.props);
        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
        Component comp = menuAction.createCustomUI(customUI, props);
        if (comp != null) {
          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
        }
      }
    }
  }
}
