/*
 * Turns menu commands for the AMA1011SD chassis into screens and dialogs. Four AbstractAction
 * listeners are created together in the constructor, each holding this object, and each matches
 * the event's command string against fixed texts to pick a screen class by name. Every pick goes
 * through createCustomUI, which loads the class by reflection and builds it from the chassis
 * applet. A JPanel screen replaces the page in the chassis content panel, and a JFrame screen is
 * shown as its own window; either one then gets a Properties set. The caller writes a breadcrumb
 * into the chassis title label only when a panel was placed. System commands hand over the
 * chassis's own props object, while port commands mostly hand over a copy that also carries the
 * selected port index.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis;

import com.adventnet.help.about.AboutDialog;
import com.adventnet.nms.startclient.NmsMainApplet;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.telnet.telnetwindow.TelnetFrame;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.SNMPProxyMgmt;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.FirmwareUpgrade_Screen;
import com.evderel.ems.ipdslam.client.common.sharescreen.ReleaseDialog;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Holds the four menu listeners and the screen-loading logic they share. It reads and writes
 * chassis fields directly (props, applet, jPanel2, currentPage, JLabel1, jTabbedPane1,
 * selectedPortIndex), so those must be set on the chassis before any menu event is delivered.
 */
public class AMA1011SDMenuAction {

	/**
	 * Back reference to the owning chassis. Most handlers dereference it outside any try block, so
	 * an event delivered after destroy() has set this to null ends in a NullPointerException in
	 * the listener.
	 */
	AMA1011SDChassis chassis = null;
	
	/**
	 * Public so the chassis can attach them to its menus. Each is a static nested class with no
	 * enclosing instance, so it reaches the chassis and createCustomUI only through the menu
	 * action it is given here.
	 */
	public SystemMenuAction systemMenuAction = null;
	public LinePortMenuAction linePortMenuAction = null;
	public WANPortMenuAction wanPortMenuAction = null;	
	public MgmtPortMenuAction mgmtPortMenuAction = null;			

	/**
	 * All four listeners share this single instance, so they see the same chassis reference and
	 * act on the same current page in jPanel2.
	 */
	public AMA1011SDMenuAction(AMA1011SDChassis chassis) {
		this.chassis = chassis;		
		systemMenuAction = new SystemMenuAction(this);
		linePortMenuAction = new LinePortMenuAction(this);
		wanPortMenuAction = new WANPortMenuAction(this);					
		mgmtPortMenuAction = new MgmtPortMenuAction(this);					
	}

	/**
	 * Breaks this object's links to the chassis and to the listed actions. Each action keeps its
	 * own final reference to this instance, so an action still attached to a menu would meet a
	 * null chassis if it fired later.
	 */
	public void destroy() {
		chassis = null;
		systemMenuAction = null;
		linePortMenuAction = null;
		wanPortMenuAction = null;
	}
	
	/**
	 * Same screen and label as the system menu's "Reboot" command. The label changes only when
	 * createCustomUI returns a component, which happens only when the screen is a JPanel.
	 */
	public void Reboot() {
		String className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RebootScreen";
		Component cp = createCustomUI(className, chassis.props);
		if (cp != null) {
			chassis.JLabel1.setText("Device Maintenance > Reboot");
		}
	}

	/**
	 * Builds the screen named by className and returns it if it was placed in the content panel,
	 * otherwise null. Null comes back for a class that cannot be loaded, one without a public
	 * constructor taking an Applet, a constructor that throws, and any screen that is a JFrame or
	 * some other non-panel type. Callers use the result to decide whether to update the title
	 * label. Exceptions are caught and printed here, so a bad class name never reaches the menu
	 * listener; it only shows up in the console.
	 */
	private Component createCustomUI(String className, Properties screenProps) {

		// Stays null unless the new object is a JPanel. This is the only success signal the
		// callers get back.
		Component component = null;
		try {
			// Resolved with Class.forName, so the name must be fully qualified and the class
			// reachable from the client's class loader. A misspelled name in any menu branch shows
			// up only as a printed ClassNotFoundException when that item is chosen.
			Class cls = Class.forName(className);
			// every screen class is built from the applet alone
			Object obj = cls.getConstructor(new Class[] { Applet.class }).newInstance(new Object[] { chassis.applet });
			// A panel screen takes the place of whatever jPanel2 holds. A frame screen opens on
			// its own and leaves the current page where it is.
			if (obj instanceof JPanel) {			
				component = (Component)obj;
				// The outgoing page gets destroy() only when it implements CustomInterface; other
				// page types are simply removed. This runs only when the new screen is a panel, so
				// opening a JFrame screen never tears down the current page.
				if(chassis.currentPage != null && (chassis.currentPage instanceof CustomInterface) ){
					((CustomInterface)(chassis.currentPage)).destroy();
				}
				// removeAll before add keeps jPanel2 holding a single page. currentPage is updated
				// in between so the next call knows which page to destroy.
				chassis.jPanel2.removeAll();			
				chassis.currentPage = component;
				chassis.jPanel2.add(chassis.currentPage);
				// validate() lays out the newly added child. Without it the swapped page may not
				// be drawn until something else triggers a layout.
				chassis.jPanel2.validate();								
			}else if (obj instanceof JFrame) {
				// The frame is packed to its preferred size before it is raised and shown, so it
				// appears already laid out. component stays null on this path, so callers do not
				// change the label for frame screens.
				JFrame jf = (JFrame)obj;
				jf.pack();

				UIUtil.topWindow(jf);	
				jf.setVisible(true);
			} 

			// Set-up comes after the screen is placed or shown: properties first, then customInit
			// with the applet, so customInit can read the properties it was just given. This also
			// runs for objects that are neither panels nor frames, even though such objects are
			// never displayed.
			if (obj instanceof CustomInterface) {
				CustomInterface ci = (CustomInterface) obj;
				ci.setProperties(screenProps);
				ci.customInit(chassis.applet);
			} else {
				// A screen without CustomInterface is not treated as an error. It stays placed or
				// shown without properties or init, and this message is all that is printed.
				System.out.println(cls.getName() + " doesn't implement custom interface.");
			}
			
			// These two screens also get a back reference after customInit, so their init code
			// runs before it is set. SNMPProxyMgmt receives the chassis, and
			// FirmwareUpgrade_Screen receives this menu action. The match is on the exact
			// class-name string passed in.
			if(className.equals("com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.SNMPProxyMgmt")){
				((SNMPProxyMgmt)(obj)).setChassis(chassis);
			}
			if(className.equals("com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.FirmwareUpgrade_Screen")){
				((FirmwareUpgrade_Screen)(obj)).setChassis(this);
			}						
		} catch (Exception ex) {
			// Catches every Exception from loading, construction, initialisation and the casts
			// above. Errors such as NoClassDefFoundError are not Exceptions, so they still
			// propagate to the listener.
			System.out.println("Creating UI Failure");
			ex.printStackTrace();
		}

		// Can be non-null even when an exception was caught: component is assigned before the
		// set-up calls, so a panel that failed in customInit is still returned and still gets its
		// label.
		return component;
	}

	/**
	 * Opens a telnet window to the chassis host on a new thread, so the menu listener returns at
	 * once. The host and title are written into the applet's parameters before the TelnetFrame is
	 * created from that same applet.
	 */
	private void startTelnet() {
		new Thread() {
			public void run() {
				// display the telnet window
				Properties props = new Properties();
				// getParameter's result is cast to String. A null HOST would make setProperty
				// throw a NullPointerException inside this thread, and then no window opens and
				// nothing reaches the caller.
				props.setProperty("host", (String) chassis.po.getParameter("HOST"));
				props.setProperty("frameTitle", "AMA1011SD Telnet: " + (String) chassis.po.getParameter("HOST"));
				props.setProperty("fontSize", "14");
				((NmsMainApplet) chassis.applet).setParameters(props);
				TelnetFrame telnetFrame = new TelnetFrame(chassis.applet);
				telnetFrame.setFrameIconImage(NmsClientUtil.getFrameIcon());
				// Placed at a fixed screen position (200, 50) rather than relative to the chassis
				// window.
				telnetFrame.setLocation(200, 50);
				telnetFrame.setVisible(true);
			}
		}.start();
	}

	/**
	 * Handles the system-wide menus. Commands are matched by exact string in a chain of
	 * independent if statements, not else-if, so every test runs on each event and a command
	 * listed in two blocks runs both. Unlike the port listeners, every screen here receives
	 * chassis.props itself rather than a copy.
	 */
	static class SystemMenuAction extends AbstractAction {
		private final AMA1011SDMenuAction menuAction;
			
		SystemMenuAction(AMA1011SDMenuAction menuAction) {
			this.menuAction = menuAction;
		}

		public void actionPerformed(ActionEvent event) {
			String actionCommand = event.getActionCommand();
			// A "menu" prefix carries a port chosen from a menu. AMA1011SDChassis.menuPort is
			// written into the shared props as PORT and recorded as currentPagePort. Both fields
			// are static, so they are shared by every chassis in the client. Without the prefix,
			// PORT keeps whatever an earlier event left in props.
			if (actionCommand.startsWith("menu")) {
				// Appending "" turns the static port into its string form, which is what
				// setProperty needs. Example: menuPort 3 stores PORT as "3".
				menuAction.chassis.props.setProperty("PORT", AMA1011SDChassis.menuPort + "");
				System.out.println("Port: " + AMA1011SDChassis.menuPort);
				AMA1011SDChassis.currentPagePort = AMA1011SDChassis.menuPort;
				// Strips the four-character prefix so the branches below compare plain names.
				// Example: "menuPort Status" continues as "Port Status".
				actionCommand = actionCommand.substring(4, actionCommand.length());
			}
			
			// Every command except "Refresh LED Status" switches the chassis tabs to index 1
			// before anything is built. That includes commands that only open dialogs, "Exit", and
			// commands that match no block.
			if (!actionCommand.equals("Refresh LED Status"))
				menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
				
			// Both are reassigned by each matching block, and cp is tested only right after its
			// own assignment.
			String className;
			Component cp;						
			if (actionCommand.equals("General Information")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.SysGeneralInfo";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("System > General Information");
				}
			}
			// Labelled under Security, unlike the System paths used by the entries around it.
			if (actionCommand.equals("User & Password")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.UserConf";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Security > User Name & Password");
				}
			}
			if (actionCommand.equals("Enable / Disable Ethernet Port")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.EthernetPortEnable_Screen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("System > Enable / Disable Ethernet Port");
				}
			}
			if (actionCommand.equals("IP Configuration")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.EthernetConfigrationScreen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("System > IP Configuration");
				}
			}				
			if (actionCommand.equals("Trap Configuration")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.SysTrapMgmt";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("System > Trap Configuration");
				}
			}				
			if (actionCommand.equals("SNMP Trap Host")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.SnmpTrapCfg";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
				}
			}				
			if (actionCommand.equals("SNMP Host")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.SnmpHostCfg";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
				}
			}				
			if (actionCommand.equals("SNMP Community")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.SnmpCommunityCfg";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
				}
			}				
			// SNMPProxyMgmt also receives the chassis inside createCustomUI, after its customInit
			// has run.
			if (actionCommand.equals("SNMP Proxy")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.SNMPProxyMgmt";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Proxy");
				}
			}				
			if (actionCommand.equals("Backup Restore")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.BackupRestoreScreen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("System > Backup & Restore");
				}
			}				
			// "TFTP" opens the firmware upgrade screen, which createCustomUI links back to this
			// menu action through setChassis.
			if (actionCommand.equals("TFTP")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.FirmwareUpgrade_Screen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("System > Firmware upgrade");
				}
			}				
			// Closes the frame that UIUtil.getFrame returns for the chassis: it is hidden first,
			// then its resources are released. The tab switch above has already happened by the
			// time this runs.
			if (actionCommand.equals("Exit")) {
				JFrame jf = UIUtil.getFrame(menuAction.chassis);
				jf.setVisible(false);
				jf.dispose();
			}
			if (actionCommand.equals("Trunk VLAN Setting")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.TrunkVlanSetting_Screen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management > Trunk VLAN");
				}
			}
			if (actionCommand.equals("VPI/VCI Configuration")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.Pvc_Screen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
				}
			}
			// "Route Setting" and the later "Route Configuration" build the same
			// RouteSetting_Screen and differ only in the label text.
			if (actionCommand.equals("Route Setting")) {
				
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RouteSetting_Screen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management > Route Setting");					
				}
			}
			if (actionCommand.equals("Port Status Config")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PortStatus_Screen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management > Port Status Config");					
				}
			}
			if (actionCommand.equals("Line Profiles")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.LineProfileScreen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
				}
			}
			if (actionCommand.equals("Line Alarm Profiles")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.AlarmProfileScreen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
				}
			}
			if (actionCommand.equals("ADSL Power Management")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PowerManagementScreen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
				}
			}
			if (actionCommand.equals("Current VLAN")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.VlanCurrentState";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Status Management >  Current VLAN");
				}
			}
			// Same screen and label as "Current VLAN"; both command strings lead to
			// VlanCurrentState.
			if (actionCommand.equals("VLAN Membership")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.VlanCurrentState";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Status Management >  Current VLAN");
				}
			}
			// "VLAN" and the next block's "StaticVLAN" are two command names for the same VlanMgmt
			// screen and label.
			if (actionCommand.equals("VLAN")) {	
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.VlanMgmt";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
				}
			}
			if (actionCommand.equals("StaticVLAN")) {	
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.VlanMgmt";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
				}
			}
			if (actionCommand.equals("VLAN Ports")) {	
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.VlanPortsMgmt";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
				}
			}
			if (actionCommand.equals("VLAN GVRP")) {	
				// Taken from the amacascading screen package rather than the ama1011sd one. It is
				// still loaded by name at run time, so a wrong name only shows when this item is
				// chosen.
				className = "com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanGvrpMgmt";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
				}
			}
			if (actionCommand.equals("Limit MAC Number")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.LimitMACScreen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
				}
			}
			if (actionCommand.equals("STP Configuration")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.STP_Screen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  STP Configuration");
				}
			}
			if (actionCommand.equals("RSTP Configuration")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RSTP_Screen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  RSTP Configuration");
				}
			}
			if (actionCommand.equals("Bridge Configuration")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.BridgeInfoCfg";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
				}
			}
			if (actionCommand.equals("Route Configuration")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RouteSetting_Screen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  Route Configuration");
				}
			}
			if (actionCommand.equals("Alarm I/O Control")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.AlarmIOControl_Screen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  Alarm I/O Control");
				}
			}
			if (actionCommand.equals("DHCP Relay Configuration")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.DHCPPPPOERelay_Screen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
				}
			}
			
			if (actionCommand.equals("Active Alarm Profile")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.AlarmDefinitionList_Screen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  Active Alarm Profile");
				}
			}
			
			if (actionCommand.equals("Alarm Definiation Template")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.AlarmDefinitionTemplate_Screen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  Alarm Definiation Template");
				}
			}
			
			if(actionCommand.equals("Alarm Sensor")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.AlarmSensor_Screen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  Alarm Sensor");
				}
			}
			
			if(actionCommand.equals("Local Profile Management")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.LocalProfileManagementScreen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile");
				}
			}
			
			if(actionCommand.equals("Device Profile Configuration")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.DeviceProfileConfigurationScreen";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile Mapping");
				}
			}
			
			// The command has no spaces, so the menu item must send exactly "SysSizeInfo". The
			// screen comes from the amacommon package.
			if(actionCommand.equals("SysSizeInfo")){
				className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemSizeInfo";
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Status Management >  System Size Information");
				}
			}
			
			if(actionCommand.equals("IGMP Snooping")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.IGMPSnoopingMgmt";	
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
				}												
			}
			if (actionCommand.equals("List Events")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ListEvents";	
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Fault Management > List Events");
				}												
			}
			
			if (actionCommand.equals("List Alarms")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ListAlarms";	
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Fault Management > List Alarms");
				}												
			}
			// Builds ClearAlarms and then, without checking that result, ListAlarms. If
			// ClearAlarms is a panel, ListAlarms replaces it at once, and destroys it first when
			// it is a CustomInterface. If it is a frame, it stays open. Only the ListAlarms result
			// decides the label.
			if (actionCommand.equals("Clear Alarms")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ClearAlarms";	
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ListAlarms";	
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Fault Management > List Alarms");
				}												
			}
			
			// The "Performance" entries open plain performance screens. The "Performance Monitor"
			// entries below open separate monitor classes.
			if (actionCommand.equals("ADSL Line Performance")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ADSLLinePfmc";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
				}
			}
			if (actionCommand.equals("ADSL Channel Performance")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PortChannelPfmc";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
				}
			}
			if (actionCommand.equals("Port Performance")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PortPfmcScreen";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Performance Management > Port Performance");
				}
			}
			if (actionCommand.equals("ADSL Line Performance Monitor")){
				className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
				}
			}
			if (actionCommand.equals("ADSL Channel Performance Monitor")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ChannelPfmcMonitor";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
				}
			}
			if (actionCommand.equals("Port Performance Monitor")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PortPfmcMonitor";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
				}
			}								
			// This command, "SELT Test" and "DSL Bin Information" each match a second block
			// further down. Because the chain uses plain if statements, the screen is built twice
			// and the later block's label is the one left showing.
			if (actionCommand.equals("ADSL2 DELT Test")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ADSL2DELTTestScreen";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
				}
			}
			if (actionCommand.equals("SELT Test")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.SELTTest";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Device Maitenance > SELT Test");
				}
			}
			// The command says "Sync Device", while the screen class and its label say Sync NE.
			if (actionCommand.equals("Sync Device")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.SyncNE_Screen";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Device Maitenance > Sync NE");
				}
			}
			if (actionCommand.equals("DSL Bin Information")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.DSLBinInformationScreen";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
				}
			}
			if (actionCommand.equals("System Statistics")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.SystemStatistics";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Status Management > System Statistics");
				}
			}
			
			if (actionCommand.equals("Trap Statistics")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.TrapStatisticsScreen";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Status Management > Trap Statistics");
				}
			}					
			if (actionCommand.equals("Port Status")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.PortLayerStatus";	
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Status Management > Port Status");
				}												
			}
			
			if (actionCommand.equals("Line Information")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ADSLLineInformation";	
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Information");
				}												
			}
			
			if (actionCommand.equals("ADSL Port Status")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PortGeneralInfo";	
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Status Management > ADSL Port Status");
				}												
			}
			
			if (actionCommand.equals("ADSL Line Status")) {								
				className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus";	
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Status");
				}												
			}
			
			if (actionCommand.equals("ADSL Channel Status")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ADSLChannelStatus";	
				
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
				}												
			}
			if (actionCommand.equals("Port/PVC Filter")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.ACLPVCMgmt";  
											
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
				}												
			}
			
			if (actionCommand.equals("Global Filter")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ACLGlobalMgmt";  
											
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Security > Access Control List > Global");
				}												
			}													
			
			if (actionCommand.equals("Filter Rule")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.FilterRule_Screen";  
											
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule");
				}												
			}
			
			if (actionCommand.equals("Filter Sub Rule")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.FilterSubRule_Screen";  
											
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule");
				}												
			}						
			
			if (actionCommand.equals("Filter Mapping")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.FilterMapping_Screen";  
											
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping");
				}												
			}
			
			if (actionCommand.equals("Filter Wizard")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.FilterWizard_Screen";  
											
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Security > Filter Wizard");
				}												
			}
			
			// The only ping screen taken from the common client package instead of a device
			// package; the server-side ping below is device-specific.
			if (actionCommand.equals("Ping NE from Client")) {									
				className = "com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg";  
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Utility > Ping NE from Client");
				}												
			}	
			if (actionCommand.equals("Ping NE from Server")) {									
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PingNEFromServerScreen";  
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Utility > Ping NE from Server");
				}												
			}
			
			if (actionCommand.equals("SNMP Connection")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CheckSNMPConnectionScreen";  
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
				}												
			}	
			
			// Telnet does not go through createCustomUI, so the content panel and label stay as
			// they are. Only the tab switch above has taken effect.
			if (actionCommand.equals("Telnet from Client")) {
				menuAction.startTelnet();
			}
			// Same screen and label as the public Reboot() method.
			if (actionCommand.equals("Reboot")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RebootScreen";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Device Maintenance > Reboot");
				}
			}
			if (actionCommand.equals("Restore Factory Configuration")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RestoreFactoryScreen";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
				}
			}
			// CommitScreen is loaded from the amacascading package, like VlanGvrpMgmt.
			if (actionCommand.equals("Commit")) {
				className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Device Maintenance > Commit");
				}
			}
			if (actionCommand.equals("OAM")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.OAMTest";

				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Device Maintenance > OAM Test");
				}
			}
			// Second match for this command. It runs after the earlier block, so its build
			// replaces the first screen and its label is the one that remains.
			if (actionCommand.equals("ADSL2 DELT Test")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ADSL2DELTTestScreen";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
				}
			}
			if (actionCommand.equals("SELT Test")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.SELTTest";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);
				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Device Maintenance > SELT Test");
				}
			}
			if (actionCommand.equals("DSL Bin Information")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.DSLBinInformationScreen";
				cp = menuAction.createCustomUI(className, menuAction.chassis.props);

				if (cp != null) {
					menuAction.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
				}
			}
			
			// The applet-aware AboutDialog constructor is used only for Java Web Start and applet
			// clients. A null or any other client type falls through to the constructor that takes
			// the frame alone.
			if (actionCommand.equals("About EMS...")) {
				AboutDialog ab = null;
				// The chassis frame becomes the dialog's owner.
				JFrame jf = UIUtil.getFrame(menuAction.chassis);
				String title = NmsClientUtil.GetString("Product Name");
				String product_version = NmsClientUtil.GetString("Version x.x");
				boolean modal = true;
				String clientType = NmsClientUtil.getClientType();
				if ((clientType != null)
						&& ((clientType.equals("JAVAWEBSTART")) || (clientType.equals("APPLETCLIENT")))) {
					ab = new com.adventnet.help.about.AboutDialog(NmsClientUtil.applet, jf, modal, com.adventnet.management.i18n.AdventNetResourceBundle.getInstance(), null);
				} else {
					ab = new com.adventnet.help.about.AboutDialog(jf, modal, com.adventnet.management.i18n.AdventNetResourceBundle.getInstance(), null);
				}
				// Name and version are set before init() and updateValues() are called. The window
				// is centered before it is shown because a modal setVisible(true) does not return
				// until the dialog is closed.
				ab.setProductName(title);
				ab.setProductVersion(product_version);
				ab.init();
				ab.updateValues();
				NmsClientUtil.centerWindow(ab);
				ab.setVisible(true);
			}
			// A fixed 660 by 250 dialog at (200, 220) that cannot be resized. setModal comes
			// before setVisible, so the listener blocks until the dialog is closed.
			if (actionCommand.equals("Release")) {
				JFrame dialogFrame = UIUtil.getFrame(menuAction.chassis);
				ReleaseDialog dlg = new ReleaseDialog(dialogFrame);
				dlg.setSize(660, 250);
				dlg.setLocation(200, 220);
				dlg.setResizable(false);
				dlg.setModal(true);
				dlg.setVisible(true);
			}
			// Both commands are matched but do nothing here. For "Refresh LED Status" that
			// includes skipping the tab switch at the top of this method.
			if (actionCommand.equals("Help")) {
			}
			if (actionCommand.equals("Refresh LED Status")){
			}
		}
	}
	
	/**
	 * Handles the Ethernet port menu. It switches to tab 1 on every event. For most commands it
	 * passes a fresh Properties copy of chassis.props with PortIndex set to the selected port, so
	 * the shared props do not gain a PortIndex key from these calls.
	 */
	static class WANPortMenuAction extends AbstractAction{
		private final AMA1011SDMenuAction menuAction;
		WANPortMenuAction(AMA1011SDMenuAction menuAction){
			this.menuAction = menuAction;	
		}
		
		public void actionPerformed(ActionEvent event) {
			menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
			String className;
			if (event.getActionCommand().equals("List Events")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ListEvents";	

				// putAll runs first, then setProperty, so the selected port overrides any
				// PortIndex already in chassis.props. Example: props holding PortIndex=1 with
				// selectedPortIndex 4 gives the screen "4".
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
				}								
			}
			if (event.getActionCommand().equals("List Alarms")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ListAlarms";	
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");					
				}								
			}
			// Same two steps as the system menu: ClearAlarms is built and its result ignored, then
			// ListAlarms is built from a second fresh copy, so the two screens never share one
			// Properties object.
			if (event.getActionCommand().equals("Clear Alarms")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ClearAlarms";	
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				if(menuAction.createCustomUI(className, p) != null){}								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ListAlarms";	
				p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");					
				}								
			}
			if (event.getActionCommand().equals("Enable / Disable Ethernet Port")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.EthernetPortEnable_Screen";
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
				}				
			}
			if (event.getActionCommand().equals("IP Configuration")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.EthernetConfigrationScreen";
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
				}				
			}
			if (event.getActionCommand().equals("Limit MAC Number")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.LimitMACScreen";
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
				}				
			}
			
			// STP, RSTP and Bridge Configuration pass the shared props without a PortIndex.
			// "Bridge Info" below opens the same BridgeInfoCfg but with PortIndex added.
			if (event.getActionCommand().equals("STP Configuration")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.STP_Screen";
				
				if (menuAction.createCustomUI(className, menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  STP Configuration");
				}
				
			}
			if (event.getActionCommand().equals("RSTP Configuration")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.RSTP_Screen";
				
				if (menuAction.createCustomUI(className, menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  RSTP Configuration");
				}
			}
			if (event.getActionCommand().equals("Bridge Configuration")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.BridgeInfoCfg";
				
				if (menuAction.createCustomUI(className, menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
				}
			}
			
			if (event.getActionCommand().equals("Bridge Info")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.BridgeInfoCfg";
				
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				
				if (menuAction.createCustomUI(className, p) != null) {
					menuAction.chassis.JLabel1.setText("Port Status Management > Bridge Information");
				}
			}
			
			// Opens PortPfmcMonitor, whereas the system menu's "Port Performance" opens
			// PortPfmcScreen.
			if (event.getActionCommand().equals("Port Performance")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PortPfmcMonitor";
				
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				
				if (menuAction.createCustomUI(className, p) != null) {
					menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
				}
			}
			
			// Gets a copy of props, but with no PortIndex added.
			if (event.getActionCommand().equals("System Statistics")){
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.SystemStatistics";
				
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				
				if (menuAction.createCustomUI(className, p) != null) {
					menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
				}
			}
			
		}
	}

	/**
	 * Handles the management port menu, which has two commands. The tab switch sits inside each
	 * matching branch, so an unrecognised command leaves the tabs untouched, unlike the Ethernet
	 * and line listeners.
	 */
	static class MgmtPortMenuAction extends AbstractAction{
		private final AMA1011SDMenuAction menuAction;
		
		MgmtPortMenuAction(AMA1011SDMenuAction menuAction){
			this.menuAction = menuAction;	
		}
		
		public void actionPerformed(ActionEvent event) {
			
			String className;
			// Same screen, label and PortIndex handling as the Ethernet listener's entry of this
			// name.
			if (event.getActionCommand().equals("Enable / Disable Ethernet Port")) {
				menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.EthernetPortEnable_Screen";
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
				}				
			}
			if (event.getActionCommand().equals("IP Configuration")) {
				menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.EthernetConfigrationScreen";
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
				}				
			}
			
		}
	}
		
	/**
	 * Handles commands for a selected line port. It switches to tab 1 on every event, and each
	 * branch builds its own copy of chassis.props with PortIndex taken from selectedPortIndex.
	 */
	static class LinePortMenuAction extends AbstractAction{
		private final AMA1011SDMenuAction menuAction;
		LinePortMenuAction(AMA1011SDMenuAction menuAction){
			this.menuAction = menuAction;	
		}
		
		public void actionPerformed(ActionEvent event) {
			menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
			String className;
			if (event.getActionCommand().equals("Line Profile")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.LineProfileScreen";	
				
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
				}
			}
			// Enabling or disabling a line port uses PortStatusMgmt from the amacascading package,
			// not a screen from this device's packages.
			if (event.getActionCommand().equals("Enable / Disable Port")) {								
				className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortStatusMgmt";
				
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
			
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");					
				}
			}
			if (event.getActionCommand().equals("Line Alarm Profile")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.AlarmProfileScreen";	
									
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");					
				}
			}
			
			if (event.getActionCommand().equals("List Events")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ListEvents";	
				
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Events");					
				}
			}
			if (event.getActionCommand().equals("List Alarms")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ListAlarms";	
				
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");					
				}
			}			
			// ClearAlarms is built and its result ignored, then ListAlarms is built from a new
			// copy. Only the second result sets the label.
			if (event.getActionCommand().equals("Clear Alarms")) {								
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ClearAlarms";	
				
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				if(menuAction.createCustomUI(className, p) != null){
					
				}
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ListAlarms";
				
				p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");					
				}
			}			
						
			// Here PortIndex is set before putAll, so a PortIndex key already in chassis.props
			// replaces the selected port. Example: props holding PortIndex=2 with
			// selectedPortIndex 7 gives the screen "2"; "7" arrives only when props has no
			// PortIndex. The other branches set it after putAll, where the selected port wins.
			if (event.getActionCommand().equals("Port Status")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.PortLayerStatus";
					
				Properties p = new Properties();
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");	
				p.putAll(menuAction.chassis.props);
			
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Line Port Status Management > Port Status");					
				}
			}
			
			// Same order as Port Status: any PortIndex already in chassis.props overrides the
			// selected one. The screen is taken from the amacascading package.
			if (event.getActionCommand().equals("Line Information")) {
				className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLineInformation";
					
				Properties p = new Properties();
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");	
				p.putAll(menuAction.chassis.props);
			
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");					
				}
			}
			
			if (event.getActionCommand().equals("ADSL Line Status")) {
				className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus";
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				
				if (menuAction.createCustomUI(className, p) != null) {
					menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
				}
			}
			
			if (event.getActionCommand().equals("Channel Status")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PortChannelStatus";
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				
				if (menuAction.createCustomUI(className, p) != null) {
					menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
				}
			}
									
			// This command and the two after it open the monitor screens (LinePfmcMonitor,
			// ChannelPfmcMonitor, PortPfmcMonitor), although their labels say Performance.
			if (event.getActionCommand().equals("ADSL Performance")) {
				className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor";	
							
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");					
				}
			}
			if (event.getActionCommand().equals("Channel Performance")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ChannelPfmcMonitor";	
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");					
				}
			}
			if (event.getActionCommand().equals("ADSL Port Performance")) {
				className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.PortPfmcMonitor";	
					
				Properties p = new Properties();
				p.putAll(menuAction.chassis.props);
				p.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				if(menuAction.createCustomUI(className, p) != null){
					menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");					
				}
			}
		}
	}
}
