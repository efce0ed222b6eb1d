/*
 * Builds and shows the management screens of an AMA1032SD chassis view in response to menu
 * commands. Four AbstractAction subclasses each match an action command string to a screen class
 * name and a breadcrumb title, and every screen goes through createCustomUI. That method
 * instantiates the class by reflection, puts a panel into the chassis content area or shows a
 * window, and then hands the screen its properties. The chassis is shared mutable state: its
 * props, jPanel2, currentPage, JLabel1, jTabbedPane1 and port fields are read and written by all
 * handlers. System commands work on the chassis-wide properties, while the port handlers mostly
 * pass a copy extended with the selected port index.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.ama1032sd.chassis;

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
 * The handlers are static nested classes, so they reach the chassis only through their menuAction
 * back-reference, never through an implicit outer instance.
 */
public class AMA1032SDMenuAction {

	/*
	  * Chassis that owns these menus
	  */
	AMA1032SDChassis chassis = null;

	/*
	  * Contains the values for the menu responses
	  */
	public SystemMenuAction systemMenuAction;
	/**
	 * Handler for line port menus; most of its commands copy the chassis properties and add the
	 * selected port index before opening a screen.
	 */
	public LinePortMenuAction linePortMenuAction;
	/**
	 * Handler for WAN port menus, following the same copy-and-add-PortIndex pattern for most of
	 * its commands.
	 */
	public WANPortMenuAction wanPortMenuAction;
	/**
	 * Handler for the management port menu, which reacts to only two commands and ignores all
	 * others.
	 */
	public MgmtPortMenuAction mgmtPortMenuAction;

	/**
	 * Every handler dereferences menuAction.chassis on each event, so the chassis passed here must
	 * be non-null for any menu command to work.
	 */
	public AMA1032SDMenuAction(AMA1032SDChassis chassis) {

		// Assign the value to the chassis
		this.chassis = chassis;

		// Create the menu action handlers
		systemMenuAction = new SystemMenuAction(this);
		linePortMenuAction = new LinePortMenuAction(this);
		wanPortMenuAction = new WANPortMenuAction(this);
		mgmtPortMenuAction = new MgmtPortMenuAction(this);
	}

	/**
	 * After this runs, menuAction.chassis is null, so any handler that still fires would throw a
	 * NullPointerException; call it only once the menus no longer deliver events.
	 */
	public void destroy() {
		chassis = null;
		systemMenuAction = null;
		linePortMenuAction = null;
		wanPortMenuAction = null;
	}

	/**
	 * Opens the reboot screen directly, the same way as the "Reboot" system menu command, and
	 * updates the breadcrumb only when the screen came back as an embedded panel.
	 */
	public void Reboot()
	{
		Component compPage = createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RebootScreen", chassis.props);
		if(compPage != null) chassis.JLabel1.setText("Device Maintenance > Reboot");
	}
	
	/**
	 * Custom UI Loader
	 *
	 */
	private Component createCustomUI(final String className, final Properties props)
	{
		// The return value is the contract callers rely on: it stays null unless the screen turned
		// out to be a JPanel, so a JFrame screen or a failure leaves the breadcrumb label
		// unchanged.
		Component cmp = null;
		try{
			// An unknown class name throws ClassNotFoundException here, which the outer catch
			// turns into a printed stack trace and a null result.
			Class roClazz = Class.forName(className);
			//The NMS UI should be registered in different panels based on type
			Object myNMSUI = null;

			try
			{
				// The preferred constructor takes the applet and the chassis; loadClass reports a
				// missing class as NoClassDefFoundError, which is an Error and so escapes both
				// catch blocks in this method.
				Constructor roCon = roClazz.getConstructor(new Class[]{loadClass("java.applet.Applet"), loadClass("com.evderel.ems.ipdslam.client.ama.amacascading.sharechassis.AMAChassis")});
				//Params are passed like this, when there are no params - "null" or "new Object[0]" works in place of new Object[]{}
				Object obj = new Object[]{chassis.applet, chassis};
				// The cast to Object[] makes newInstance treat the array as its varargs argument
				// list, giving two arguments; passed as a plain Object it would be wrapped as one
				// argument and fail the arity check.
				myNMSUI = roCon.newInstance((java.lang.Object[])obj);
			}
			catch(Exception ex)
			{
				//Fall back to the constructor taking only the applet
				Constructor roCon = roClazz.getConstructor(new Class[]{loadClass("java.applet.Applet")});
				//Params are passed like this, when there are no params - "null" or "new Object[0]" works in place of new Object[]{}
				Object obj = new Object[]{chassis.applet};
				// Reached for any Exception from the first attempt, including a missing
				// two-argument constructor or an exception thrown inside that constructor; if the
				// applet-only constructor is missing too, the outer catch returns null.
				myNMSUI = roCon.newInstance((java.lang.Object[])obj);
			}

			// Only panels are embedded in the chassis; they replace whatever page is currently
			// shown and become the new currentPage.
			if(myNMSUI instanceof JPanel)
			{
				cmp = (Component)myNMSUI;
				// The old page is given its destroy call before it is removed, so a page
				// implementing CustomInterface can release its resources before it is replaced.
				if((chassis.currentPage != null) && (chassis.currentPage instanceof CustomInterface))
				{
					((CustomInterface)chassis.currentPage).destroy();
				}
				// Order matters: clear the container, record and add the new page, then validate
				// so the layout is recomputed and the newly added panel actually appears.
				chassis.jPanel2.removeAll();
				chassis.currentPage = cmp;
				chassis.jPanel2.add(chassis.currentPage);
				chassis.jPanel2.validate();
			}
			else if(myNMSUI instanceof JFrame)
			{
				// Window screens are packed, raised and shown on their own; jPanel2 and
				// currentPage stay untouched and cmp stays null.
				JFrame f = (JFrame)myNMSUI;
				f.pack();
				UIUtil.topWindow(f);
				f.setVisible(true);
			}

			//Custom interface related interaction.
			if(myNMSUI instanceof CustomInterface)
			{
				// setProperties is called before customInit, so the screen can read its
				// properties, for example PORT or PortIndex, while it initialises against the
				// applet.
				final CustomInterface cui = (CustomInterface)myNMSUI;
				cui.setProperties(props);
				cui.customInit(chassis.applet);
			}
			else
			{
				// A screen without CustomInterface is still shown, but it receives no properties
				// and no init call; only this log line records that.
				System.out.println(roClazz.getName() + " doesn't implement custom interface.");
			}
			//Hard coding for SNMPProxyMgmt
			if(className.equals("com.evderel.ems.ipdslam.client.ama.amacascading.screen.SNMPProxyMgmt")){
				 // This screen additionally needs the chassis object, which it receives only after
				 // customInit has run.
				 final SNMPProxyMgmt br = (SNMPProxyMgmt)myNMSUI;
				 br.setChassis(this.chassis);
			}
			if(className.equals("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FirmwareUpgrade_Screen"))
			{
				final FirmwareUpgrade_Screen fus = (FirmwareUpgrade_Screen) myNMSUI;
			}

		}catch(Exception e){
			// If a step after the panel swap throws, for example customInit, the new panel is
			// already installed and cmp is already set, so the method still returns non-null.
			System.out.println ("Creating UI Failure");
			e.printStackTrace();
		}

		return cmp;
	}

	/**
	 * Opens a telnet window for the chassis host on a separate thread, so the menu event returns
	 * at once.
	 */
	private void startTelnet()
	  {
	    Thread t = new Thread() {

	      public void run() {
	        // These properties are handed to the applet as its parameters before the TelnetFrame
	        // is built from that same applet.
	        Properties props = new Properties();

	        // Setting host name to be displayed in the Telnet window
	        props.setProperty("host", (String)chassis.po.getParameter("HOST"));

	        // Setting the frame title
	        props.setProperty("frameTitle", "AMA1032SD Telnet: " + (String)chassis.po.getParameter("HOST"));

	        // Setting the default font size
	        props.setProperty("fontSize", "14");

	        ((NmsMainApplet)chassis.applet).setParameters(props);

	        TelnetFrame f = new TelnetFrame(chassis.applet);
	        f.setFrameIconImage(NmsClientUtil.getFrameIcon());
	        // The frame is placed at a fixed screen position and uses the standard client frame
	        // icon.
	        f.setLocation(200, 50);
	        f.setVisible(true);
	      }
	    };
	    t.start();
	  }
	 
	 /**
	  * Resolves a class by name for the constructor signatures above, rethrowing a lookup failure
	  * as NoClassDefFoundError with the original message.
	  */
	 static Class loadClass(String htClassName)
	 {
		 try
		 {
			 return Class.forName(htClassName);
		 }
		 catch(ClassNotFoundException e){
			 throw new NoClassDefFoundError(e.getMessage());
		 }
	 }

	/**
	 * Handles the system-wide menus: it matches the command against a long series of names and
	 * opens the matching screen with the shared chassis properties.
	 */
	static class SystemMenuAction extends AbstractAction {

		private final AMA1032SDMenuAction menuAction;
		SystemMenuAction(AMA1032SDMenuAction menuAction){
			this.menuAction = menuAction;
		}

		public void actionPerformed(ActionEvent ae) {
			// A null action command would make the startsWith test below throw, so the menu items
			// are expected to carry a command string.
			String sName = ae.getActionCommand();
			// A "menu" prefix marks a system-level command issued for a given port: for "menuSNMP
			// Host" with menuPort 2, PORT becomes "2", currentPagePort becomes 2 and sName becomes
			// "SNMP Host".
			if(sName.startsWith("menu"))
			{
				// It means the menu is for overall system
				menuAction.chassis.props.setProperty ("PORT", menuAction.chassis.menuPort + "");
				System.out.println("Port: " + menuAction.chassis.menuPort);
				menuAction.chassis.currentPagePort = menuAction.chassis.menuPort;
				sName = sName.substring(4, sName.length());
			}
				
			// Every command except "Refresh LED Status" switches to the second tab first,
			// including Exit, About, Release and Telnet.
			if(!sName.equals("Refresh LED Status"))
				menuAction.chassis.jTabbedPane1.setSelectedIndex(1);

			// The tests are separate ifs rather than an else-if chain, so every comparison runs on
			// each event and any number of blocks can run for one command.
			if(sName.equals("General Information"))
			{
				// Each screen block uses the same pattern: build the screen through createCustomUI
				// and set the breadcrumb title only when a panel was embedded.
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SysGeneralInfo", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("System > General Information");
			}
			if(sName.equals("User & Password"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.UserConf", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Security > User Name & Password");
			}
			if(sName.equals("Enable / Disable Ethernet Port"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetPortEnable_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("System > Enable / Disable Ethernet Port");
			}
			if(sName.equals("IP Configuration"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetConfigrationScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("System > IP Configuration");
			}
			if(sName.equals("Trap Configuration"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SysTrapMgmt", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("System > Trap Configuration");
			}
			if(sName.equals("SNMP Trap Host"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpTrapCfg", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
			}
			if(sName.equals("SNMP Host"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpHostCfg", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
			}
			if(sName.equals("SNMP Community"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpCommunityCfg", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
			} 
			if(sName.equals("SNMP Proxy"))
			{
				// This screen also gets the chassis object through the hard-coded SNMPProxyMgmt
				// step inside createCustomUI.
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.screen.SNMPProxyMgmt", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Proxy");
			}
			if(sName.equals("Backup Restore"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BackupRestoreScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("System > Backup & Restore");
			}
			if(sName.equals("TFTP"))
			{
				// The "TFTP" command opens the firmware upgrade screen, and its breadcrumb reads
				// "Firmware upgrade" rather than TFTP.
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FirmwareUpgrade_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("System > Firmware upgrade");
			}
			if(sName.equals("Exit"))
			{
				// Exit hides and disposes the frame that UIUtil finds for the chassis, rather than
				// opening any screen.
				JFrame f1 = UIUtil.getFrame(menuAction.chassis);
				f1.setVisible (false);
				f1.dispose();
			}
			if(sName.equals("VPI/VCI Configuration"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.Pvc_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
			}
			if(sName.equals("Trunk VLAN Setting"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.TrunkVlanSetting_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management > Trunk VLAN");
			}
			if(sName.equals("Route Setting"))
			{
				// The "Route Configuration" command below opens the same screen class, only with a
				// different breadcrumb title.
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RouteSetting_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management > Route Setting");
			}
			if(sName.equals("Port Status Config"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortStatus_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management > Port Status Config");
			}
			//////////////////////////////Line Port 
			if(sName.equals("Line Profiles"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LineProfileScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
			}
			if(sName.equals("Line Alarm Profiles"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmProfileScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
			} 
			if(sName.equals("ADSL Power Management"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PowerManagementScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
			}
//			Port Status Mgmt Group
			if(sName.equals("Current VLAN"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanCurrentState", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Status Management >  Current VLAN");
			}
			if(sName.equals("VLAN Membership"))
			{
				// "VLAN Membership" is an alias: it opens the same screen with the same breadcrumb
				// as "Current VLAN".
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanCurrentState", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Status Management >  Current VLAN");
			}
//			Port Configuration Mgmt Group
			if(sName.equals("VLAN"))
			{
				// "VLAN" and "StaticVLAN" both open VlanMgmt with the same "Static VLAN"
				// breadcrumb.
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanMgmt", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
			}
			if(sName.equals("StaticVLAN"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanMgmt", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
			}
			if(sName.equals("VLAN Ports"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanPortsMgmt", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
			}
			/** System Group not Cascade menu
			 * 
			 */
			if(sName.equals("VLAN GVRP"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanGvrpMgmt", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
			}
			if(sName.equals("Limit MAC Number"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LimitMACScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
			}
//			Port Configuration
			if(sName.equals("STP Configuration"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.STP_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  STP Configuration");
			}
			if(sName.equals("RSTP Configuration"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RSTP_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  RSTP Configuration");
			}
			if(sName.equals("Bridge Configuration"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
			}
			if(sName.equals("Route Configuration"))
			{
				// Same screen class as "Route Setting" above, shown under a different breadcrumb
				// title.
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RouteSetting_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  Route Configuration");
			}
			if(sName.equals("Alarm I/O Control"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmIOControl_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  Alarm I/O Control");
			}
			if(sName.equals("DHCP Relay Configuration"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DHCPPPPOERelay_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
			}
			if(sName.equals("Active Alarm Profile"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmDefinitionList_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  Active Alarm Profile");
			}
			if(sName.equals("Alarm Definition Template"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmDefinitionTemplate_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  Alarm Definition Template");
			}
			if(sName.equals("Alarm Sensor"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmSensor_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  Alarm Sensor");
			}
			
			if(sName.equals("Local Profile Management"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LocalProfileManagementScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile");
			}
			if(sName.equals("Device Profile Configuration"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DeviceProfileConfigurationScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile Mapping");
			}
			
			if(sName.equals("SysSizeInfo"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemSizeInfo", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Status Management >  System Size Information");
			}
			if(sName.equals("IGMP Snooping"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.IGMPSnoopingMgmt", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
			}
			if(sName.equals("List Events"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Fault Management > List Events");
			}
			if(sName.equals("List Alarms"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Fault Management > List Alarms");
			}
			if(sName.equals("Clear Alarms"))
			{
				// ClearAlarms is created first, and ListAlarms is created straight afterwards; if
				// both are panels, the alarm list is what stays in jPanel2, and the breadcrumb
				// follows only the second call.
				Component ce = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms", menuAction.chassis.props);
				if(ce != null);
				ce = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms", menuAction.chassis.props);
				if(ce != null)
					menuAction.chassis.JLabel1.setText("Fault Management > List Alarms");
			}
			if(sName.equals("ADSL Line Performance"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLinePfmc", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
			}
			if(sName.equals("ADSL Channel Performance"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortChannelPfmc", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
			}
			if(sName.equals("Port Performance"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Performance Management > Port Performance");
			}
			if(sName.equals("ADSL Line Performance Monitor"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LinePfmcMonitor", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
			}
			if(sName.equals("ADSL Channel Performance Monitor"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ChannelPfmcMonitor", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
			}
			if(sName.equals("Port Performance Monitor"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
			}
			if(sName.equals("ADSL2 DELT Test"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSL2DELTTestScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
			}
			if(sName.equals("SELT Test"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SELTTest", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Device Maitenance > SELT Test");
			}
			if(sName.equals("Sync Device"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SyncNE_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Device Maitenance > Sync NE");
			}
			if(sName.equals("DSL Bin Information"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DSLBinInformationScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
			}
					
			if(sName.equals("System Statistics"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemStatistics", menuAction.chassis.props);
				if(frame_return != null){
					menuAction.chassis.JLabel1.setText("Status Management > System Statistics");
				}
			}
			if(sName.equals("Trap Statistics"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.TrapStatisticsScreen", menuAction.chassis.props);
				if(frame_return != null){
					menuAction.chassis.JLabel1.setText("Status Management > Trap Statistics");
				}
			} 
			if(sName.equals("Port Status"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLayerStatus", menuAction.chassis.props);
				if(frame_return != null){
					menuAction.chassis.JLabel1.setText("Status Management > Port Status");
				}
			} 
			if(sName.equals("Line Information"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineInformation", menuAction.chassis.props);
				if(frame_return != null){ 
					menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Information");
				}
			} 
			if(sName.equals("ADSL Port Status"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortGeneralInfo", menuAction.chassis.props);
				if(frame_return != null){
					menuAction.chassis.JLabel1.setText("Status Management > ADSL Port Status");
				}
			} 
			if(sName.equals("ADSL Line Status"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineStatus", menuAction.chassis.props);
				if(frame_return != null){
					menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Status");
				}
			} 
			if(sName.equals("ADSL Channel Status"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLChannelStatus", menuAction.chassis.props);
				if(frame_return != null){
					menuAction.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
				}
			} 
			
			if(sName.equals("Port/PVC Filter"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ACLPVCMgmt", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
			}
			if(sName.equals("Global Filter"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ACLGlobalMgmt", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Security > Access Control List > Global");
			}
			if(sName.equals("Filter Rule"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterRule_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule");
			}
			if(sName.equals("Filter Sub Rule"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterSubRule_Main_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule");
			}
			if(sName.equals("Filter Mapping"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterMapping_New_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping");
			}
			if(sName.equals("Filter Wizard"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterWizard_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Security > Filter Wizard");
			}
			if(sName.equals("Ping NE from Client"))
			{
				// Unlike the other screens here, the client-side ping dialog comes from the common
				// sharescreen package, though it goes through the same loader.
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Utility > Ping NE from Client");
			}
			if(sName.equals("Ping NE from Server"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PingNEFromServerScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Utility > Ping NE from Server");
			}
			if(sName.equals("SNMP Connection"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CheckSNMPConnectionScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
			} 
			if(sName.equals("Telnet from Client"))
			{
				// Telnet bypasses createCustomUI, so no screen replaces the current page and the
				// breadcrumb label stays as it was.
				menuAction.startTelnet();
			}
			if(sName.equals("Reboot"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RebootScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Device Maintenance > Reboot");
			}
			if(sName.equals("Restore Factory Configuration"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RestoreFactoryScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
			}
			if(sName.equals("Commit"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Device Maintenance > Commit");
			}
			if(sName.equals("OAM"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.OAMTest", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Device Maintenance > OAM Test");
			}
			if(sName.equals("ADSL2 DELT Test"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSL2DELTTestScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
			}
			if(sName.equals("SELT Test"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SELTTest", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Device Maintenance > SELT Test");
			}
			if(sName.equals("DSL Bin Information"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DSLBinInformationScreen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
			}
			// create the menu to configure mvr channel and multicast vlan
			if(sName.equals("MVR Channel & Multicast VLAN"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MVR_Channel_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management > MVR Channel & Multicast VLAN");
			}
			if(sName.equals("MVR PVC Status Configuration"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MVR_PVC_Status_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management > MVR PVC Status Configuration");
			}
			if(sName.equals("Multicast Profile Configuration"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MulticastProfile_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management > Multicast Profile Configuration");
			}
			if(sName.equals("Multicast Profile Mapping"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MulticastProfileMapping_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Configuration Management > Multicast Profile Mapping");
			}
			
			// add the menu to show unicast forwarding table
			if(sName.equals("Unicast Forwarding Table"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.UnicastForwarding_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Performance Management > Unicast Forwarding Table");
			}
			// add the menu to show multicast forwarding table
			if(sName.equals("Multicast Forwarding Table"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MulticastForwarding_Screen",		menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Performance Management > Multicast Forwarding Table");
			}
			if(sName.equals("About EMS..."))
			{
				JFrame f1 = UIUtil.getFrame(menuAction.chassis);
				// The product name and version are looked up as resource strings through
				// NmsClientUtil and then pushed into the dialog before init.
				String productName = NmsClientUtil.GetString("Product Name");
				String productVersion = NmsClientUtil.GetString("Version x.x");
				// Web Start and applet clients get the dialog constructor that also takes the
				// applet; any other or null client type uses the constructor without it.
				String clientType = NmsClientUtil.getClientType();
				AboutDialog about;
				// Web Start and applet clients hand the applet to the dialog
				if(clientType != null && (clientType.equals("JAVAWEBSTART") || clientType.equals("APPLETCLIENT")))
					about = new AboutDialog(NmsClientUtil.applet, f1, true, AdventNetResourceBundle.getInstance(), null);
				else
					about = new AboutDialog(f1, true, AdventNetResourceBundle.getInstance(), null);
				about.setProductName(productName);
				about.setProductVersion(productVersion);
				// init and updateValues run after the name and version are set, and the dialog is
				// centred before it is shown.
				about.init();
				about.updateValues();
				NmsClientUtil.centerWindow(about);
				about.setVisible(true);
			}
			if(sName.equals("Release"))
			{
				JFrame f1 = UIUtil.getFrame(menuAction.chassis);
				// Because the dialog is made modal before setVisible, the call at the end blocks
				// this event handler until the dialog is closed.
				ReleaseDialog release = new ReleaseDialog(f1);
				release.setSize(660, 250);
				release.setLocation(200, 220);
				release.setResizable(false);
				release.setModal(true);
				release.setVisible(true);
			}
			if(sName.equals("Help")) {}
			if(sName.equals("Refresh LED Status")) {}
		}
	}
	/**
	 * Handles WAN port menus; most commands pass the selected port to the screen through a private
	 * copy of the chassis properties.
	 */
	static class WANPortMenuAction extends AbstractAction {

		private final AMA1032SDMenuAction menuAction;

		WANPortMenuAction(AMA1032SDMenuAction menuAction){
			this.menuAction = menuAction;
		}

		public void actionPerformed(ActionEvent e) {
			// The tab switch happens for every event, before any command is matched, even when no
			// command matches.
			menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
			// alarm management
			if(e.getActionCommand().equals("List Events"))
			{
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents";
		        // A fresh Properties object receives all chassis entries plus PortIndex, so with
		        // selectedPortIndex 5 the screen sees PortIndex "5" while chassis.props itself
		        // stays unchanged.
		        Properties props = new Properties();
		        props.putAll(menuAction.chassis.props);
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
		        Component frame_return  = menuAction.createCustomUI(className, props);
		        if(frame_return !=null)
		        	menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
			}
			if(e.getActionCommand().equals("List Alarms"))
			{
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return !=null)
		        	menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
			}
			if(e.getActionCommand().equals("Clear Alarms"))
			{
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				// ClearAlarms is created and its result is not used; a new property copy is then
				// built and ListAlarms is created, and the breadcrumb depends only on that second
				// call.
				Component frame_return = menuAction.createCustomUI(className, props);
				
				
				className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
				props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
			}
			if(e.getActionCommand().equals("Enable / Disable Ethernet Port"))
			{
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetPortEnable_Screen";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
		        	menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
			}
			if(e.getActionCommand().equals("IP Configuration"))
			{
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetConfigrationScreen";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
		        	menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
			}
			if(e.getActionCommand().equals("Limit MAC Number"))
			{
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LimitMACScreen";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
		        	menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
			}
			//Port Configuration Mgmt Group
			if(e.getActionCommand().equals("STP Configuration"))
			{
				// The STP, RSTP and Bridge Configuration commands pass the shared chassis.props
				// directly, so these screens receive no PortIndex.
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.STP_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  STP Configuration");
			}
			if(e.getActionCommand().equals("RSTP Configuration"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RSTP_Screen", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  RSTP Configuration");
			}
			if(e.getActionCommand().equals("Bridge Configuration"))
			{
				Component frame_return = menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg", menuAction.chassis.props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
			}
			if(e.getActionCommand().equals("Bridge Info"))
			{
				// "Bridge Info" opens the same class as "Bridge Configuration" but on a copy
				// carrying PortIndex, and it uses a status-management breadcrumb.
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Port Status Management > Bridge Information");
			}
			if(e.getActionCommand().equals("Port Performance"))
			{
				// The "Port Performance" command opens the monitor screen class, not
				// PortPfmcScreen as the system menu does.
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
		        	menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
			}
			if(e.getActionCommand().equals("System Statistics"))
			{
				// The properties are copied, but no PortIndex is added, so the statistics screen
				// sees only the chassis-wide entries.
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemStatistics";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
		        	menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
			}
		}
	}
	/**
	 * Handles the management port menu; unlike the other port handlers, it switches tabs only
	 * inside a matched command, so an unknown command changes nothing.
	 */
	static class MgmtPortMenuAction extends AbstractAction {

		private final AMA1032SDMenuAction menuAction;

		MgmtPortMenuAction(AMA1032SDMenuAction menuAction){
			this.menuAction = menuAction;
		}

		public void actionPerformed(ActionEvent e) {
			if(e.getActionCommand().equals("Enable / Disable Ethernet Port"))
			{
				menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
				// The same Ethernet enable screen that the WAN handler uses, fed the selected port
				// index through a property copy.
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetPortEnable_Screen";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
		        	menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
			}
			if(e.getActionCommand().equals("IP Configuration"))
			{
				menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetConfigrationScreen";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
		        	menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
			}
		}
	}
	/**
	 * Handles line port menus; every command here copies the chassis properties and adds PortIndex
	 * from selectedPortIndex.
	 */
	static class LinePortMenuAction extends AbstractAction {

		private final AMA1032SDMenuAction menuAction;

		LinePortMenuAction(AMA1032SDMenuAction menuAction){
			this.menuAction = menuAction;
		}

		public void actionPerformed(ActionEvent e) {
			menuAction.chassis.jTabbedPane1.setSelectedIndex(1);
			if(e.getActionCommand().equals("Line Profile"))
			{
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LineProfileScreen";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
			}  
			if(e.getActionCommand().equals("Enable / Disable Port"))
			{
				// "Enable / Disable Port" opens PortStatusMgmt, a screen the system menu does not
				// use.
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortStatusMgmt";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
			}
			if(e.getActionCommand().equals("Line Alarm Profile"))
			{
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmProfileScreen";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
			}
			if(e.getActionCommand().equals("List Events"))
			{
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Events");
			}
			if(e.getActionCommand().equals("List Alarms"))
			{
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
			}
			if(e.getActionCommand().equals("Clear Alarms"))
			{
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				// As in the WAN handler, ClearAlarms is opened first and ListAlarms replaces it;
				// only the second result decides the breadcrumb.
				Component frame_return = menuAction.createCustomUI(className, props);

				className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
				props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
			}
			if(e.getActionCommand().equals("Port Status"))
			{
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLayerStatus";
				Properties props = new Properties();
				// Here PortIndex is set before putAll, so if chassis.props already held a
				// PortIndex entry, that value would replace the selected port index in the copy.
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				props.putAll(menuAction.chassis.props);
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
		        	menuAction.chassis.JLabel1.setText("Line Port Status Management > Port Status");
			}
			if(e.getActionCommand().equals("Line Information"))
			{
				// The per-port line information uses PortLineInformation, not the
				// ADSLLineInformation screen used by the system menu, and PortIndex is again set
				// before the copy.
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLineInformation";
				Properties props = new Properties();
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				props.putAll(menuAction.chassis.props);
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
		        	menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
			}
			if(e.getActionCommand().equals("ADSL Line Status"))
			{
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineStatus";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
			}
			if(e.getActionCommand().equals("Channel Status"))
			{
				// The per-port channel status uses PortChannelStatus, not the ADSLChannelStatus
				// screen opened from the system menu.
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortChannelStatus";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
					menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
			}
			if(e.getActionCommand().equals("ADSL Performance"))
			{
				// The per-port performance commands open the monitor classes for line, channel and
				// port, each scoped by PortIndex.
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LinePfmcMonitor";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				Component frame_return = menuAction.createCustomUI(className, props);
				if(frame_return != null)
		        	menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
			}
			if(e.getActionCommand().equals("Channel Performance"))
			{
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ChannelPfmcMonitor";
		        Properties props = new Properties();
		        props.putAll(menuAction.chassis.props);
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
		        Component frame_return  = menuAction.createCustomUI(className, props);
		        if(frame_return !=null)
		        	menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
			}
			if(e.getActionCommand().equals("ADSL Port Performance"))
			{
				String className = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor";
		        Properties props = new Properties();
		        props.putAll(menuAction.chassis.props);
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
		        Component frame_return  = menuAction.createCustomUI(className, props);
		        if(frame_return !=null)
		        	menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
			}
		}
	}
}
