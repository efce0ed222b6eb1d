/*
 * Turns menu commands on a chassis view into screens. Four AbstractAction subclasses read the
 * action command and match it against fixed strings. For most commands they pass a fully qualified
 * class name and a Properties set to createCustomUI. That method builds the screen reflectively,
 * puts it into the chassis panel jPanel2 or shows it as its own window, then hands it the
 * properties and calls customInit. A non-null result means a panel was installed, and only then
 * does the caller write a breadcrumb into chassis.JLabel1. The actions reach the chassis through
 * this outer object, so they share its props, currentPage, tab pane and label, and they depend on
 * that link until destroy clears it.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.ama1032s.chassis;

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

public class AMA1032SMenuAction {
	/**
	 * Chassis this menu drives. Every action reads it as menu.chassis when an event fires, not
	 * when the action is built, so its props, panels, label, port fields and applet are looked up
	 * on each event and must be in place by then.
	 */
	AMA1032SChassis chassis = null;

	/**
	 * Each action keeps a reference to this object rather than to the chassis. All of them
	 * therefore see the same chassis field, including the moment destroy sets it to null.
	 */
	public SystemMenuAction systemMenuAction = null;
	public LinePortMenuAction linePortMenuAction = null;
	public WANPortMenuAction wanPortMenuAction = null;
	public MgmtPortMenuAction mgmtPortMenuAction = null;

	/**
	 * Stores the chassis first and then builds the actions. The actions do not touch the chassis
	 * until an event arrives, so they can be built in any order.
	 */
	public AMA1032SMenuAction(AMA1032SChassis chassis) {
		this.chassis = chassis;
		systemMenuAction = new SystemMenuAction(this);
		linePortMenuAction = new LinePortMenuAction(this);
		wanPortMenuAction = new WANPortMenuAction(this);
		mgmtPortMenuAction = new MgmtPortMenuAction(this);
	}

	/**
	 * Drops the links to the chassis and the actions. An action that still receives an event
	 * afterwards would dereference a null chassis, so call this only once its menus no longer
	 * fire.
	 */
	public void destroy() {
		this.chassis = null;
		this.systemMenuAction = null;
		this.linePortMenuAction = null;
		this.wanPortMenuAction = null;
	}
	
	/**
	 * Opens the same screen with the same label as the "Reboot" menu command. Unlike the menu
	 * path, it leaves the selected tab and the PORT property as they are.
	 */
	public void Reboot(){
		Component component = createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RebootScreen", chassis.props);
		if (component != null) {
			chassis.JLabel1.setText("Device Maintenance > Reboot");
		}		
	}

	/**
	 * Creates the screen named by className reflectively, installs it, and returns the new panel
	 * or null. Null comes back when the class or a matching constructor is missing, when the
	 * object is a JFrame or any other non-panel type, or when creation fails before the panel is
	 * stored. If a later step such as customInit throws, the panel that was already installed is
	 * still returned.
	 */
	private Component createCustomUI(String className, Properties properties) {
		Component component = null;
		try {
			// A missing class throws ClassNotFoundException here. The outer catch turns it into a
			// printed trace and a null result.
			Class myClass = Class.forName(className);
			Object myrefObj = null;
			// The first lookup asks for a constructor taking (Applet, AMAChassis). getConstructor
			// matches declared parameter types exactly, so a screen that declares a narrower type,
			// such as the chassis's own class, is not found by this lookup.
			try {
				Class[] tmpClass = new Class[2];
				// Each Class object is looked up once and kept in a static field. The assignment
				// inside the conditional both stores the value and yields it, so later calls skip
				// the lookup.
				tmpClass[0] = appletClass == null ? appletClass = classForName("java.applet.Applet") : appletClass;
				tmpClass[1] = amaChassisClass == null ? amaChassisClass = classForName("com.evderel.ems.ipdslam.client.ama.amacascading.sharechassis.AMAChassis") : amaChassisClass;
				Constructor ct = myClass.getConstructor(tmpClass);
				// The arguments follow the parameter order above: the chassis applet first, then
				// the chassis itself.
				myrefObj = ct.newInstance(new Object[] { chassis.applet, chassis });
			} catch (Exception e) {
				Class[] tmpClass = new Class[1];
				tmpClass[0] = appletClass == null ? appletClass = classForName("java.applet.Applet") : appletClass;
				Constructor ct = myClass.getConstructor(tmpClass);
				myrefObj = ct.newInstance(new Object[] { chassis.applet });
			}

			// A panel replaces the chassis's current content page. The old page is torn down
			// first, then jPanel2 is emptied and given the new one, so afterwards the new page is
			// its only child.
			if (myrefObj instanceof JPanel) {
				component = (Component) myrefObj;
				// Only pages that implement CustomInterface get destroy called. Other panels are
				// simply removed.
				if (chassis.currentPage != null && chassis.currentPage instanceof CustomInterface) {
					((CustomInterface) chassis.currentPage).destroy();
				}
				chassis.jPanel2.removeAll();
				// currentPage records which page is shown. It is read here on the next call so
				// that page can be torn down.
				chassis.currentPage = component;
				chassis.jPanel2.add(chassis.currentPage);
				// validate lays the container out again after the add. Without it, the new child
				// may not appear until something else triggers a layout.
				chassis.jPanel2.validate();
			} else if (myrefObj instanceof JFrame) {
				JFrame frame = (JFrame) myrefObj;
				frame.pack();
				UIUtil.topWindow(frame);
				frame.setVisible(true);
			}

			// Properties and customInit reach the screen only after it has been added or made
			// visible, so a screen cannot rely on them in its constructor. This step also runs for
			// a frame or any other non-panel object, even though null is returned.
			if (myrefObj instanceof CustomInterface) {
				CustomInterface uiObj = ((CustomInterface) myrefObj);
				uiObj.setProperties(properties);
				uiObj.customInit(chassis.applet);
			} else {
				// A class that does not implement CustomInterface is still shown if it is a panel
				// or frame. It never receives the properties or the applet.
				System.out.println(myClass.getName() + " doesn't implement custom interface.");
			}

			// SNMPProxyMgmt is the one screen that also gets the chassis through setChassis. That
			// call comes after customInit has already run.
			if (className.equals("com.evderel.ems.ipdslam.client.ama.amacascading.screen.SNMPProxyMgmt")) {
				SNMPProxyMgmt obj = (SNMPProxyMgmt) myrefObj;
				obj.setChassis(chassis);
			}
			if (className.equals("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FirmwareUpgrade_Screen")) {
				FirmwareUpgrade_Screen screen = (FirmwareUpgrade_Screen) myrefObj;
			}

		} catch (Exception e) {
			System.out.println("Creating UI Failure");
			e.printStackTrace();
		}
		return component;
	}

	// Opens a telnet window to the device host on a separate thread
	private void startTelnet() {
		// The telnet window is built on a new thread, so the menu event handler returns at once.
		new Thread() {
			@Override
			public void run() {
				Properties props = new Properties();
				// The device address comes from the chassis parameter HOST and is reused in the
				// window title. For example, a HOST value of h gives the title "AMA1032S Telnet:
				// h".
				props.setProperty("host", (String) chassis.po.getParameter("HOST"));
				props.setProperty("frameTitle", "AMA1032S Telnet: " + (String) chassis.po.getParameter("HOST"));
				props.setProperty("fontSize", "14");
				((NmsMainApplet) chassis.applet).setParameters(props);
				TelnetFrame frame = new TelnetFrame(chassis.applet);
				frame.setFrameIconImage(NmsClientUtil.getFrameIcon());
				frame.setLocation(200, 50);
				frame.setVisible(true);
			}
		}.start();
	}

	/**
	 * Lazily filled caches shared by every instance of this class. They stay null until
	 * createCustomUI first needs them.
	 */
	private static Class appletClass;
	private static Class amaChassisClass;

	@SuppressWarnings("rawtypes")
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// The checked exception becomes an Error. The catch (Exception) blocks in
			// createCustomUI do not catch it, so it would propagate out to the caller of the
			// event.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Handles the general menu commands. A command with a "menu" prefix also carries a port taken
	 * from chassis.menuPort.
	 */
	static class SystemMenuAction extends AbstractAction {
		/**
		 * The class is static, so the outer object is passed in explicitly. Through it the class
		 * calls the private createCustomUI and startTelnet, which nesting makes reachable.
		 */
		private final AMA1032SMenuAction menu;

		SystemMenuAction(AMA1032SMenuAction menu) {
			this.menu = menu;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The command string picks the screen. It is compared with equals, so its case and
			// spacing must match the strings below exactly.
			String actionMSG = e.getActionCommand();
			
			// A "menu" prefix marks a command tied to chassis.menuPort. The port is recorded
			// first, then the prefix is stripped and matching continues as for an unprefixed
			// command.
			if (actionMSG.startsWith("menu")) {
				// PORT is written into the shared chassis.props itself, not into a copy. It
				// therefore stays for every later screen opened with those props. For example, a
				// menuPort of 5 stores "5".
				menu.chassis.props.setProperty("PORT", menu.chassis.menuPort + "");
				System.out.println("Port: " + menu.chassis.menuPort);
				menu.chassis.currentPagePort = menu.chassis.menuPort;
				// Drops the four-character prefix. For example, "menuPort Status" becomes "Port
				// Status".
				actionMSG = actionMSG.substring(4, actionMSG.length());
			}
			
			// Every command except "Refresh LED Status" switches the tab pane to index 1 before
			// matching, including Exit, About and Release.
			if (!actionMSG.equals("Refresh LED Status"))
				menu.chassis.jTabbedPane1.setSelectedIndex(1);
		
			// System
			Component component;
			// The checks below are separate if statements, not an else chain, so every test runs
			// for each event. A label is written only when createCustomUI returned a panel. A
			// screen that opens as a frame leaves the label unchanged.
			if (actionMSG.equals("General Information")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SysGeneralInfo", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("System > General Information");
				}
			}
						
			if (actionMSG.equals("User & Password")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.UserConf", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Security > User Name & Password");
				}
			}
			
			if (actionMSG.equals("Enable / Disable Ethernet Port")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetPortEnable_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("System > Enable / Disable Ethernet Port");
				}
			}
			
			if (actionMSG.equals("IP Configuration")) {
				// Here the result is kept in component before the null test. The effect is the
				// same as the inline tests around it.
				component = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetConfigrationScreen", menu.chassis.props);
				if (component != null) {
					menu.chassis.JLabel1.setText("System > IP Configuration");
				}
			}
			
			if (actionMSG.equals("Trap Configuration")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SysTrapMgmt", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("System > Trap Configuration");
				}
			}			
			
			if (actionMSG.equals("SNMP Trap Host")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpTrapCfg", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
				}
			}

			if (actionMSG.equals("SNMP Host")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpHostCfg", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
				}
			}

			if (actionMSG.equals("SNMP Community")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpCommunityCfg", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
				}
			}

			// Goes through createCustomUI, which also calls setChassis on this screen after its
			// init.
			if (actionMSG.equals("SNMP Proxy")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.screen.SNMPProxyMgmt", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Proxy");
				}
			}
			
			if(actionMSG.equals("Backup Restore")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BackupRestoreScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("System > Backup & Restore");
				}
			}
			
			if(actionMSG.equals("TFTP")) {
				// The TFTP command opens the firmware upgrade screen under the label "System >
				// Firmware upgrade".
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FirmwareUpgrade_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("System > Firmware upgrade");
				}
			}
			
			if(actionMSG.equals("Exit")) {
				// Hides and then disposes the window that holds the chassis. UIUtil.getFrame must
				// find an enclosing frame, because its result is used directly.
				JFrame tmpFrame = UIUtil.getFrame(menu.chassis);
				tmpFrame.setVisible(false);
				tmpFrame.dispose();
			}

			// Configuration Management
			if (actionMSG.equals("VPI/VCI Configuration")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.Pvc_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
				}	
			}

			if (actionMSG.equals("Trunk VLAN Setting")) {
				component = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.TrunkVlanSetting_Screen", menu.chassis.props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Configuration Management > Trunk VLAN");
				}
			}

			// Route Setting and Route Configuration open the same RouteSetting_Screen class. They
			// differ only in their label text.
			if (actionMSG.equals("Route Setting")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RouteSetting_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management > Route Setting");
				}	
			}

			if (actionMSG.equals("Port Status Config")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortStatus_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management > Port Status Config");
				}	
			}
			
			if (actionMSG.equals("Line Profiles")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LineProfileScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
				}											
			}
			if (actionMSG.equals("Line Alarm Profiles")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmProfileScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
				}
			}
			if (actionMSG.equals("ADSL Power Management")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PowerManagementScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
				}
			}
			// Current VLAN and VLAN Membership open the same VlanCurrentState screen with the same
			// label.
			if (actionMSG.equals("Current VLAN")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanCurrentState", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Status Management >  Current VLAN");
				}
			}
			if (actionMSG.equals("VLAN Membership")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanCurrentState", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Status Management >  Current VLAN");
				}
			}
			// VLAN and StaticVLAN both open VlanMgmt under the Static VLAN label.
			if (actionMSG.equals("VLAN")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanMgmt", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
				}
			}
			if (actionMSG.equals("StaticVLAN")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanMgmt", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
				}
			}

			if (actionMSG.equals("VLAN Ports")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanPortsMgmt", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
				}
			}

			if (actionMSG.equals("VLAN GVRP")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanGvrpMgmt", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
				}
			}

			if (actionMSG.equals("Limit MAC Number")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LimitMACScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
				}
			}

			if (actionMSG.equals("STP Configuration")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.STP_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  STP Configuration");
				}
			}

			if (actionMSG.equals("RSTP Configuration")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RSTP_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  RSTP Configuration");
				}
			}

			if (actionMSG.equals("Bridge Configuration")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
				}
			}

			if (actionMSG.equals("Route Configuration")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RouteSetting_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  Route Configuration");
				}
			}
			
			if (actionMSG.equals("Alarm I/O Control")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmIOControl_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  Alarm I/O Control");
				}
			}
			
			if (actionMSG.equals("DHCP Relay Configuration")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DHCPPPPOERelay_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
				}
			}
			if (actionMSG.equals("Active Alarm Profile")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmDefinitionList_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  Active Alarm Profile");
				}
			}
			if (actionMSG.equals("Alarm Definition Template")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmDefinitionTemplate_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  Alarm Definition Template");
				}
			}
			if (actionMSG.equals("Alarm Sensor")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmSensor_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  Alarm Sensor");
				}
			}
			if (actionMSG.equals("Local Profile Management")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LocalProfileManagementScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile");
				}
			}
			
			if (actionMSG.equals("Device Profile Configuration")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DeviceProfileConfigurationScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile Mapping");
				}
			}
			
			if (actionMSG.equals("SysSizeInfo")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemSizeInfo", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Status Management >  System Size Information");
				}
			}
			
			if (actionMSG.equals("IGMP Snooping")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.IGMPSnoopingMgmt", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
				}
			}
			
			// Fault Management
			if (actionMSG.equals("List Events")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Fault Management > List Events");
				}
			}
			
			if (actionMSG.equals("List Alarms")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Fault Management > List Alarms");
				}
			}
			
			// ClearAlarms is created first, then ListAlarms. If both are panels, the list replaces
			// the clear screen in jPanel2 at once, and only the list's label is set.
			if (actionMSG.equals("Clear Alarms")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms", menu.chassis.props) != null);
					if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms", menu.chassis.props) != null) {
						menu.chassis.JLabel1.setText("Fault Management > List Alarms");
					}
			}
			
			if (actionMSG.equals("ADSL Line Performance")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLinePfmc", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
				}
			}

			if (actionMSG.equals("ADSL Channel Performance")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortChannelPfmc", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
				}
			}

			if (actionMSG.equals("Port Performance")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Performance Management > Port Performance");
				}
			}
			
			//ADSL Line Performance Monitor
			if (actionMSG.equals("ADSL Line Performance Monitor")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LinePfmcMonitor", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
				}
			}

			if (actionMSG.equals("ADSL Channel Performance Monitor")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ChannelPfmcMonitor", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
				}
			}

			if (actionMSG.equals("Port Performance Monitor")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
				}
			}

			// Device Maintenance
			if (actionMSG.equals("ADSL2 DELT Test")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSL2DELTTestScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
				}
			}
			
			if (actionMSG.equals("SELT Test")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SELTTest", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Device Maitenance > SELT Test");
				}
			}
			
			if (actionMSG.equals("Sync Device")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SyncNE_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Device Maitenance > Sync NE");
				}
			}
			
			if (actionMSG.equals("DSL Bin Information")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DSLBinInformationScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
				}
			}
		
			if (actionMSG.equals("System Statistics")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemStatistics", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Status Management > System Statistics");
				}
			}
			if (actionMSG.equals("Trap Statistics")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.TrapStatisticsScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Status Management > Trap Statistics");
				}
			}
			
			if (actionMSG.equals("Port Status")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLayerStatus", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Status Management > Port Status");
				}
			}			
			
			if (actionMSG.equals("Line Information")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineInformation", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Status Management > ADSL Line Information");
				}
			}
			
			if (actionMSG.equals("ADSL Port Status")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortGeneralInfo", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Status Management > ADSL Port Status");
				}
			}

			if (actionMSG.equals("ADSL Line Status")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineStatus", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Status Management > ADSL Line Status");
				}
			}

			if (actionMSG.equals("ADSL Channel Status")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLChannelStatus", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
				}
			}
			
			if (actionMSG.equals("Port/PVC Filter")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ACLPVCMgmt", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
				}
			}

			if (actionMSG.equals("Global Filter")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ACLGlobalMgmt", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Security > Access Control List > Global");
				}
			}
			
			if(actionMSG.equals("Filter Rule")){
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterRule_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule");
				}	
			}
			
			if(actionMSG.equals("Filter Sub Rule")){
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterSubRule_Main_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule");
				}	
			}
			
			if(actionMSG.equals("Filter Mapping")){
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterMapping_New_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping");
				}
			}
			
			if(actionMSG.equals("Filter Wizard")){
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterWizard_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Security > Filter Wizard");
				}
			}
			
			if (actionMSG.equals("Ping NE from Client")) {
				// This screen class comes from the common sharescreen package rather than the
				// amacascading one.
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Utility > Ping NE from Client");
				}
			}
			
			if (actionMSG.equals("Ping NE from Server")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PingNEFromServerScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Utility > Ping NE from Server");
				}
			}

			if (actionMSG.equals("SNMP Connection")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CheckSNMPConnectionScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
				}
			}
			
			// Starts the telnet window without going through createCustomUI. The content page and
			// label stay as they were, though the tab has already been switched.
			if (actionMSG.equals("Telnet from Client")) {
				menu.startTelnet();
			}
			
			if (actionMSG.equals("Reboot")) {
				// Matches the public Reboot method. Reached through the menu, it also switches the
				// tab and may set PORT.
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RebootScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Device Maintenance > Reboot");
				}
			}

			if (actionMSG.equals("Restore Factory Configuration")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RestoreFactoryScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
				}
			}
			if (actionMSG.equals("Commit")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Device Maintenance > Commit");
				}
			}
			if (actionMSG.equals("OAM")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.OAMTest", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Device Maintenance > OAM Test");
				}
			}
			if (actionMSG.equals("ADSL2 DELT Test")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSL2DELTTestScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
				}
			}
			if (actionMSG.equals("SELT Test")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SELTTest", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Device Maintenance > SELT Test");
				}
			}
			if (actionMSG.equals("DSL Bin Information")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DSLBinInformationScreen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
				}
			}

			
			
			if(actionMSG.equals("MVR Channel & Multicast VLAN")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MVR_Channel_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management > MVR Channel & Multicast VLAN");
				}
			}
			
			if(actionMSG.equals("MVR PVC Status Configuration")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MVR_PVC_Status_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management > MVR PVC Status Configuration");
				}
			}
			
			if(actionMSG.equals("Multicast Profile Configuration")) {
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MulticastProfile_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management > Multicast Profile Configuration");
				}
			}
			
			if(actionMSG.equals("Multicast Profile Mapping")) {					
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MulticastProfileMapping_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Configuration Management > Multicast Profile Mapping");
				}					
			}
			
			if(actionMSG.equals("Unicast Forwarding Table")){					
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.UnicastForwarding_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Performance Management > Unicast Forwarding Table");
				}		
			}
			if(actionMSG.equals("Multicast Forwarding Table")){					
				if (menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MulticastForwarding_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Performance Management > Multicast Forwarding Table");
				}		
			}							


			// Builds the about dialog from resource strings looked up under the keys "Product
			// Name" and "Version x.x".
			if (actionMSG.equals("About EMS...")) {
				AboutDialog ad = null;
				JFrame parent = UIUtil.getFrame(menu.chassis);
				String product_name = NmsClientUtil.GetString("Product Name");
				String prodversion = NmsClientUtil.GetString("Version x.x");
				boolean isModal = true;
				String clientType = NmsClientUtil.getClientType();
				// Web Start and applet clients pass the shared NmsClientUtil.applet to the dialog.
				// Any other client type, or a null one, uses the constructor without the applet.
				if (clientType != null && (clientType.equals("JAVAWEBSTART") || clientType.equals("APPLETCLIENT"))) {
					ad = new AboutDialog(NmsClientUtil.applet, parent, isModal, AdventNetResourceBundle.getInstance(), null);
				} else {
					ad = new AboutDialog(parent, isModal, AdventNetResourceBundle.getInstance(), null);
				}
				// Name and version are set before init and updateValues. The window is centred
				// just before it is shown.
				ad.setProductName(product_name);
				ad.setProductVersion(prodversion);
				ad.init();
				ad.updateValues();
				NmsClientUtil.centerWindow(ad);
				ad.setVisible(true);
			}
								
			if(actionMSG.equals("Release")) {
				// Opens ReleaseDialog over the chassis frame at a fixed 660 by 250 size and
				// position. It is not resizable and is set modal before it is shown.
				JFrame parent = UIUtil.getFrame(menu.chassis);
				ReleaseDialog dlg = new ReleaseDialog(parent);
				dlg.setSize(660, 250);
				dlg.setLocation(200, 220);
				dlg.setResizable(false);
				dlg.setModal(true);
				dlg.setVisible(true);										
			}
			
								
			if (actionMSG.equals("Help")) {
			}
			
			if (actionMSG.equals("Refresh LED Status")) {
			}			
		}
	}

	/**
	 * Handles commands for a selected WAN Ethernet port. This class adds PortIndex only to
	 * per-call copies, never to chassis.props.
	 */
	static class WANPortMenuAction extends AbstractAction {
		private final AMA1032SMenuAction menu;

		WANPortMenuAction(AMA1032SMenuAction menu) {
			this.menu = menu;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The tab switches for every command here, whether it matches a branch or not.
			menu.chassis.jTabbedPane1.setSelectedIndex(1);

			if (e.getActionCommand().equals("List Events")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents";
				Properties props = new Properties();
				// putAll runs before setProperty, so the selected port's PortIndex overrides any
				// PortIndex already in chassis.props. For example, a selectedPortIndex of 3 yields
				// "3".
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
				}
			}

			if (e.getActionCommand().equals("List Alarms")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
				}
			}

			// ClearAlarms and then ListAlarms each get their own fresh copy with the same
			// PortIndex. If both are panels, the list ends up shown and labelled.
			if (e.getActionCommand().equals("Clear Alarms")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null);

				className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
				props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
				}
			}

			// Opens the same EthernetPortEnable_Screen as the general and management-port
			// commands, here with PortIndex added.
			if (e.getActionCommand().equals("Enable / Disable Ethernet Port")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetPortEnable_Screen";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
				}
			}

			if (e.getActionCommand().equals("IP Configuration")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetConfigrationScreen";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
				}
			}

			if (e.getActionCommand().equals("Limit MAC Number")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LimitMACScreen";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
				}
			}
			
			// STP, RSTP and Bridge Configuration get chassis.props directly, with no PortIndex, so
			// the selected port does not reach these screens through their properties.
			if (e.getActionCommand().equals("STP Configuration")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.STP_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  STP Configuration");
				}
			}

			if (e.getActionCommand().equals("RSTP Configuration")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RSTP_Screen", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  RSTP Configuration");
				}
			}
			
			if (e.getActionCommand().equals("Bridge Configuration")) {
				if(menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg", menu.chassis.props) != null) {
					menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
				}
			}

			// Bridge Info opens the same BridgeInfoCfg class as Bridge Configuration, but with
			// PortIndex and a port status label.
			if (e.getActionCommand().equals("Bridge Info")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Port Status Management > Bridge Information");
				}
			}

			// The Port Performance command opens the PortPfmcMonitor screen, not PortPfmcScreen as
			// the general menu does.
			if (e.getActionCommand().equals("Port Performance")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
				}
			}
			
			// System Statistics gets a copy of the props without a PortIndex.
			if (e.getActionCommand().equals("System Statistics")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemStatistics";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
				}
			}
			
		}
	}

	/**
	 * Handles the management port menu, which answers only these two commands.
	 */
	static class MgmtPortMenuAction extends AbstractAction {
		private final AMA1032SMenuAction menu;

		MgmtPortMenuAction(AMA1032SMenuAction menu) {
			this.menu = menu;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The tab is switched inside each branch, so an unmatched command leaves the view
			// untouched.
			if (e.getActionCommand().equals("Enable / Disable Ethernet Port")) {
				menu.chassis.jTabbedPane1.setSelectedIndex(1);

				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetPortEnable_Screen";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
				}
			}

			// Opens the same EthernetConfigrationScreen as the WAN and general IP Configuration
			// commands. Only the props and the label differ.
			if (e.getActionCommand().equals("IP Configuration")) {
				menu.chassis.jTabbedPane1.setSelectedIndex(1);

				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetConfigrationScreen";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
				}
			}
		}
	}

	/**
	 * Handles commands for a selected line port. Like the WAN actions, it adds PortIndex to a
	 * per-call copy of the props.
	 */
	static class LinePortMenuAction extends AbstractAction {
		private final AMA1032SMenuAction menu;

		LinePortMenuAction(AMA1032SMenuAction menu) {
			this.menu = menu;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Switches to tab 1 before matching, for every command.
			menu.chassis.jTabbedPane1.setSelectedIndex(1);
			// Opens the same LineProfileScreen class as the general Line Profiles command, but
			// with PortIndex added.
			if (e.getActionCommand().equals("Line Profile")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LineProfileScreen";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
				}
			}

			// The line port enable screen is PortStatusMgmt, not the Ethernet screen the other
			// menus use for a similar command.
			if (e.getActionCommand().equals("Enable / Disable Port")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortStatusMgmt";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
				}
			}

			// Opens the same AlarmProfileScreen as the general Line Alarm Profiles command, with
			// PortIndex added.
			if (e.getActionCommand().equals("Line Alarm Profile")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmProfileScreen";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
				}
			}

			if (e.getActionCommand().equals("List Events")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Line Port Fault Management > List Events");
				}
			}

			if (e.getActionCommand().equals("List Alarms")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
				}
			}

			if (e.getActionCommand().equals("Clear Alarms")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null);

				className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
				props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
				}
			}

			if (e.getActionCommand().equals("Port Status")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLayerStatus";
				Properties props = new Properties();
				// Here PortIndex is set before putAll, so a PortIndex already in chassis.props
				// replaces the selected one. For example, props holding "1" with port 3 selected
				// give "1". Line Information below builds its copy in the same order.
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				props.putAll(menu.chassis.props);
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Line Port Status Management > Port Status");
				}
			}

			if (e.getActionCommand().equals("Line Information")) {
				// Per-port line information uses PortLineInformation, while the general menu opens
				// ADSLLineInformation.
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLineInformation";
				Properties props = new Properties();
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				props.putAll(menu.chassis.props);
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
				}
			}

			if (e.getActionCommand().equals("ADSL Line Status")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineStatus";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
				}
			}

			// Channel status here uses the per-port class PortChannelStatus, while the general
			// menu uses ADSLChannelStatus.
			if (e.getActionCommand().equals("Channel Status")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortChannelStatus";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
				}
			}

			// ADSL Performance maps to LinePfmcMonitor, the same class the general menu opens for
			// ADSL Line Performance Monitor.
			if (e.getActionCommand().equals("ADSL Performance")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LinePfmcMonitor";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
				}
			}

			if (e.getActionCommand().equals("Channel Performance")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ChannelPfmcMonitor";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
				}
			}

			// Opens the same PortPfmcMonitor class as the WAN Port Performance command, here with
			// the line port's PortIndex.
			if (e.getActionCommand().equals("ADSL Port Performance")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor";
				Properties props = new Properties();
				props.putAll(menu.chassis.props);
				props.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
				Component component = menu.createCustomUI(className, props);
				if (component != null) {
					menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
				}
			}

		}
	}
}
