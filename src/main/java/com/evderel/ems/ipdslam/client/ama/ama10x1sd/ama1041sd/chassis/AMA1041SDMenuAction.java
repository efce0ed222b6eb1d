/*
 * Turns menu commands from a device chassis view into management screens: system, line port, WAN
 * port and management port actions each compare the action command with fixed labels and name a
 * screen class to open. createCustomUI loads that class by name, builds it with the chassis
 * applet, and either swaps it into the chassis content panel or shows it as its own frame, then
 * hands it a Properties set. The breadcrumb label changes only when a panel comes back, so a frame
 * screen leaves it as it was. All four actions reach shared state through the chassis: props,
 * currentPage, jPanel2, JLabel1, jTabbedPane1, selectedPortIndex and the static menuPort.
 * Port-scoped commands copy chassis.props and add PortIndex, so the shared set is not changed by
 * them.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.ama1041sd.chassis;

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

import java.applet.Applet;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Owns the chassis reference and the four action objects that read it; each action reaches the
 * chassis only through this instance, so after destroy clears the reference any action still held
 * elsewhere fails with a NullPointerException on its first chassis access.
 */
public class AMA1041SDMenuAction
{
	/**
	 * Package-private so the nested actions can read chassis fields such as props, jPanel2 and
	 * JLabel1 directly; set once by the constructor and cleared by destroy.
	 */
	AMA1041SDChassis chassis = null;
	
	public SystemMenuAction systemMenuAction = null;
	public LinePortMenuAction linePortMenuAction = null;
	public WANPortMenuAction wanPortMenuAction = null;
	public MgmtPortMenuAction mgmtPortMenuAction =null;
	
	/**
	 * Each action only stores this instance, so the order of construction does not matter and no
	 * chassis field is read here; ch must be non-null before any action fires.
	 */
	public AMA1041SDMenuAction(AMA1041SDChassis ch)
	{
		this.chassis = ch;
		
		systemMenuAction = new SystemMenuAction(this);
		
		linePortMenuAction = new LinePortMenuAction(this);
		
		wanPortMenuAction = new WANPortMenuAction(this);
		
		mgmtPortMenuAction = new MgmtPortMenuAction(this);
	}
	
	/**
	 * Drops the references held by this instance; nothing on the chassis itself is changed or
	 * destroyed here.
	 */
	public void destroy()
	{
		chassis = null;
		systemMenuAction = null;
		linePortMenuAction = null;
		wanPortMenuAction = null;
	}
	
	/**
	 * Opens the same screen as the system menu's "Reboot" command but passes chassis.props
	 * directly and leaves the selected tab unchanged.
	 */
	public void Reboot()
	{
		// The label is set only when createCustomUI returns a component, which happens only for a
		// JPanel screen.
		if(createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RebootScreen",chassis.props)!= null)
		{
			chassis.JLabel1.setText("Device Maintenance > Reboot");
		}
	}
	
	// Instantiates the named screen with the applet; panels replace the current page, frames open in their own window.
	private Component createCustomUI(String className, Properties properties)
	{
		Component component = null;
		try
		{
			// A class name that cannot be loaded throws ClassNotFoundException, which the catch
			// below reports; the method then returns null and callers leave the breadcrumb
			// unchanged.
			Class screenClass = Class.forName(className);
			// The screen must have a public constructor whose single parameter type is exactly
			// Applet; getConstructor does not match one declared with an Applet subclass and
			// throws NoSuchMethodException instead.
			Object screen = screenClass.getConstructor(Applet.class).newInstance(chassis.applet);
			
			if(screen instanceof JPanel)
			{
				component = (Component) screen;
				// The outgoing page gets its destroy call before it is detached, so a
				// CustomInterface page is destroyed exactly once, when the next panel replaces it;
				// non-CustomInterface pages are just removed.
				if(chassis.currentPage != null && chassis.currentPage instanceof CustomInterface)
				{
					((CustomInterface) chassis.currentPage).destroy();
				}
				// removeAll keeps at most one page in jPanel2, and currentPage is updated before
				// the add so it always names the page on display.
				chassis.jPanel2.removeAll();
				chassis.currentPage = component;
				chassis.jPanel2.add(chassis.currentPage);
				// validate lays out the panel again after its children changed; without it the new
				// page may not appear until something else triggers a layout.
				chassis.jPanel2.validate();
			}
			else if(screen instanceof JFrame)
			{
				JFrame frame = (JFrame) screen;
				// pack sizes the frame to its contents' preferred sizes before it is shown; frames
				// are never stored in currentPage, so the panel page on display stays and is not
				// destroyed.
				frame.pack();
				UIUtil.topWindow(frame);
				frame.setVisible(true);
			}
			
			// Properties and customInit reach the screen only after a panel has been added to
			// jPanel2 or a frame made visible, so a screen appears before it has its properties.
			if(screen instanceof CustomInterface)
			{
				CustomInterface custom = (CustomInterface) screen;
				custom.setProperties(properties);
				custom.customInit(chassis.applet);
			}
			else
			{
				System.out.println(screenClass.getName() + " doesn't implement custom interface.");
			}
			
			// SNMPProxyMgmt gets an extra setChassis call with chassis.props and the static
			// menuPort, not with the properties argument passed in.
			if(className.equals("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNMPProxyMgmt"))
			{
				SNMPProxyMgmt proxyMgmt = (SNMPProxyMgmt) screen;
				proxyMgmt.setChassis(chassis.props, AMA1041SDChassis.menuPort);
			}
			
			if(className.equals("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FirmwareUpgrade_Screen"))
			{
				FirmwareUpgrade_Screen upgradeScreen = (FirmwareUpgrade_Screen) screen;
			}
		}
		catch(Exception e)
		{
			// Any exception from loading, construction, setProperties, customInit or the casts
			// above is caught here; if it came after the panel swap, component is already set and
			// the caller still gets a non-null result.
			System.out.println("Creating UI Failure");
			e.printStackTrace();
		}
		// Null for frames, for screens that are neither JPanel nor JFrame, and for failures before
		// the swap; callers use non-null to decide whether to set the breadcrumb.
		return component;
	}
	
	/**
	 * Builds the telnet window on a new thread, so the menu handler returns at once; the host is
	 * taken from the HOST parameter of chassis.po.
	 */
	private void startTelnet()
	{
		new Thread()
		{
			public void run()
			{
				// A fresh Properties is built on each call; host and frameTitle use the same HOST
				// value, and fontSize is fixed at 14.
				Properties props = new Properties();
				props.setProperty("host", (String) chassis.po.getParameter("HOST"));
				props.setProperty("frameTitle", "AMA1041SD Telnet: " + (String) chassis.po.getParameter("HOST"));
				props.setProperty("fontSize", "14");
				((NmsMainApplet) (Object) chassis.applet).setParameters(props);
				TelnetFrame telnetFrame = new TelnetFrame(chassis.applet);
				telnetFrame.setFrameIconImage(NmsClientUtil.getFrameIcon());
				// Fixed screen position 200,50 rather than centred on the chassis window.
				telnetFrame.setLocation(200, 50);
				telnetFrame.setVisible(true);
			}
		}.start();
	}
  	
	/**
	 * Handles every system-level menu command in one method: each if is tested in turn with no
	 * else, and the && in each test means createCustomUI runs only for the block whose label
	 * equals the command. A label that appears in two blocks opens its screen twice.
	 */
	static class SystemMenuAction extends AbstractAction
	{
		/**
		 * Outer instance through which the chassis and createCustomUI are reached; final, so it is
		 * set only once, by the constructor.
		 */
		private final AMA1041SDMenuAction action;
		
		SystemMenuAction(AMA1041SDMenuAction al)
		{
			action = al;
		}
		
		public void actionPerformed(ActionEvent ae)
		{
			String command = ae.getActionCommand();
			
			// "menu"-prefixed commands record the current menu port before the prefix is stripped
			if(command.startsWith("menu"))
			{
				// PORT is written into the shared chassis.props, so it stays there for later
				// commands that pass chassis.props; for example, with menuPort 3 the command
				// "menuPort Status" stores PORT "3", sets currentPagePort to 3 and carries on as
				// "Port Status".
				action.chassis.props.setProperty("PORT", AMA1041SDChassis.menuPort+"");
				System.out.println("Port: " + AMA1041SDChassis.menuPort);
				
				AMA10x1SD_ChassicConstants.currentPagePort=AMA1041SDChassis.menuPort;
				// Drops exactly the four characters of the "menu" prefix and keeps the rest of the
				// command.
				command = command.substring(4,command.length());
			}
					
			// Every other command, including Exit, About, Release and Telnet, switches the tabbed
			// pane to index 1 before any screen opens.
			if(!command.equals("Refresh LED Status"))
			{
				action.chassis.jTabbedPane1.setSelectedIndex(1);
			}
			
			// Pattern for the blocks below: label match first, then screen creation, then the
			// breadcrumb only if a panel was returned.
			if(command.equals("General Information") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SysGeneralInfo",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("System > General Information");
			}
			
			if(command.equals("User & Password") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.UserConf",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Security > User Name & Password");
				
			}
			
			if(command.equals("Enable / Disable Ethernet Port") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen",action.chassis.props)!= null){
				action.chassis.JLabel1.setText("System > Enable / Disable Ethernet Port");
				
			}
			
			if(command.equals("IP Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("System > IP Configuration");
			}
			
		
			if(command.equals("Trap Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SysTrapMgmt",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("System > Trap Configuration");
			}
			
			if(command.equals("SNMP Trap Host") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpTrapCfg",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
			}
			
			if(command.equals("SNMP Host") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpHostCfg",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
			}
			
			if(command.equals("SNMP Community") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpCommunityCfg",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
			}
			
			// Opening this screen also triggers the setChassis call inside createCustomUI, which
			// passes the menu port.
			if(command.equals("SNMP Proxy") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNMPProxyMgmt",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Proxy");
			}			
			if(command.equals("Backup Restore") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BackupRestoreScreen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("System > Backup & Restore");
			}			
			
			if(command.equals("TFTP") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FirmwareUpgrade_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("System > Firmware upgrade");
			}
			
			
			// getFrame locates the window for the chassis; it is hidden and then disposed, and the
			// remaining tests still run but none matches "Exit".
			if(command.equals("Exit"))
			{
				JFrame frame = UIUtil.getFrame(action.chassis);
				frame.setVisible(false);
				frame.dispose();
			}

			if(command.equals("VPI/VCI Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.Pvc_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
			}
			
			if(command.equals("Trunk VLAN Setting") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.TrunkVlanSetting_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management > Trunk VLAN");
			}		
			
			// RouteSetting_Screen is also opened by "Route Configuration" further down, with a
			// different breadcrumb.
			if(command.equals("Route Setting") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RouteSetting_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management > Route Setting");
			}			
			
			if(command.equals("Port Status Config") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortStatus_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management > Port Status Config");
			}	
			
			if(command.equals("Line Profiles") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LineProfileScreen",action.chassis.props)!= null){
				action.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
			}
			if(command.equals("Line Alarm Profiles") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmProfileScreen",action.chassis.props)!= null){
				action.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
			}
			
			if(command.equals("ADSL Power Management") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PowerManagementScreen",action.chassis.props)!= null){
				action.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
			}			
			
			// "Current VLAN" and "VLAN Membership" open the same screen and set the same
			// breadcrumb.
			if(command.equals("Current VLAN") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanCurrentState",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Status Management >  Current VLAN");
			}			
			
			if(command.equals("VLAN Membership") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanCurrentState",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Status Management >  Current VLAN");
			}
			
			// "VLAN" and "StaticVLAN" both open VlanMgmt with the same breadcrumb.
			if(command.equals("VLAN") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanMgmt",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
			}
			
			if(command.equals("StaticVLAN") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanMgmt",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
			}
			
			if(command.equals("VLAN Ports") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanPortsMgmt",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
			}			
		
			if(command.equals("VLAN GVRP") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanGvrpMgmt",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
			}
			
			if(command.equals("Limit MAC Number") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LimitMACScreen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
			}	
			
			if(command.equals("STP Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.STP_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  STP Configuration");
			}
			if(command.equals("RSTP Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RSTP_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  RSTP Configuration");
			}						
			if(command.equals("Bridge Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
			}			
			
			if(command.equals("Route Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RouteSetting_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  Route Configuration");
			}
			
			if(command.equals("Alarm I/O Control") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmIOControl_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  Alarm I/O Control");
			}
			
			if(command.equals("DHCP Relay Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DHCPPPPOERelay_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
			}	
			
			
			if(command.equals("SNTP Protocol Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNTP_Protocol_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  SNTP Protocol Configuration");
			}			
			
			
			if(command.equals("Active Alarm Profile") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmDefinitionList_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  Active Alarm Profile");
			}
			
			
			if(command.equals("Alarm Definition Template") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmDefinitionTemplate_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  Alarm Definition Template");
			}
			
			if(command.equals("Alarm Sensor") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmSensor_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  Alarm Sensor");
			}
			if(command.equals("Local Profile Management") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LocalProfileManagementScreen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile");
			}

			if(command.equals("Device Profile Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DeviceProfileConfigurationScreen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile Mapping");
			}
			
			if(command.equals("SysSizeInfo") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemSizeInfo",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Status Management >  System Size Information");
			}
			
			if(command.equals("IGMP Snooping") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.IGMPSnoopingMgmt",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
			}		
			
			if(command.equals("List Events") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Fault Management > List Events");
			}
			
			if(command.equals("List Alarms") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Fault Management > List Alarms");
			}
			
			// Clearing alarms is followed by showing the alarm list
			if(command.equals("Clear Alarms"))
			{
				// The ClearAlarms result is not checked; when both screens are panels, ListAlarms
				// replaces ClearAlarms in jPanel2 straight away, so ClearAlarms gets its destroy
				// call right after its customInit.
				if(action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms",action.chassis.props)!= null)
				{
				}								
				// Only the alarm list's result decides the breadcrumb; if it is a frame or fails,
				// the label keeps its old text.
				if(action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms",action.chassis.props)!= null)	
				{					
					action.chassis.JLabel1.setText("Fault Management > List Alarms");
				}	
			}
			
			if(command.equals("ADSL Line Performance") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLinePfmc",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
			}
			
			if(command.equals("ADSL Channel Performance") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortChannelPfmc",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
			}
			
			if(command.equals("Port Performance") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcScreen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Performance Management > Port Performance");
			}
			
			if(command.equals("MVR Channel & Multicast VLAN") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MVR_Channel_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management > MVR Channel & Multicast VLAN");
			}
			
			if(command.equals("MVR PVC Status Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MVR_PVC_Status_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management > MVR PVC Status Configuration");
			}
			
			if(command.equals("Multicast Profile Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastProfile_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management > Multicast Profile Configuration");
			}
			
			if(command.equals("Multicast Profile Mapping") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastProfileMapping_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Configuration Management > Multicast Profile Mapping");
			}
			
			if(command.equals("Unicast Forwarding Table") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.UnicastForwarding_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Performance Management > Unicast Forwarding Table");
			}
			
			if(command.equals("Multicast Forwarding Table") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastForwarding_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Performance Management > Multicast Forwarding Table");
			}
			
			if(command.equals("ADSL Line Performance Monitor") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LinePfmcMonitor",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
			}
			
			if(command.equals("ADSL Channel Performance Monitor") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ChannelPfmcMonitor",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
			}
			
			if(command.equals("Port Performance Monitor") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
			}
			
			if(command.equals("ADSL2 DELT Test") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSL2DELTTestScreen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
			}
			
			if(command.equals("SELT Test") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SELTTest",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Device Maitenance > SELT Test");
			}
			
			//Device Maintenance -> Sync NE
			if(command.equals("Sync Device") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SyncNE_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Device Maitenance > Sync NE");
			}
			
			if(command.equals("DSL Bin Information") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DSLBinInformationScreen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
			}
			
			if(command.equals("System Statistics") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemStatistics",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Status Management > System Statistics");
			}	
			
			if(command.equals("Trap Statistics") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.TrapStatisticsScreen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Status Management > Trap Statistics");
			}			
								
			if(command.equals("Port Status") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLayerStatus",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Status Management > Port Status");
			}
			
			if(command.equals("Line Information") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineInformation",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Status Management > ADSL Line Information");
			}
			
			if(command.equals("ADSL Port Status") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortGeneralInfo",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Status Management > ADSL Port Status");
			}
			
			if(command.equals("ADSL Line Status") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineStatus",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Status Management > ADSL Line Status");
			}
			
			if(command.equals("ADSL Channel Status") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLChannelStatus",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
			}
			
			if(command.equals("Port/PVC Filter") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ACLPVCMgmt",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
			}
			
			if(command.equals("Global Filter") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ACLGlobalMgmt",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Security > Access Control List > Global");
			}
			
			if(command.equals("Filter Rule") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterRule_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule");
			}
			
			if(command.equals("Filter Sub Rule") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterSubRule_Main_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule");
			}			
			
			if(command.equals("Filter Mapping") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterMapping_New_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping");
			}			
	
			if(command.equals("Filter Wizard") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterWizard_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Security > Filter Wizard");
			}			
			
			// The ping screen comes from the common sharescreen package; the label changes only if
			// that class is a JPanel.
			if(command.equals("Ping NE from Client") && action.createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Utility > Ping NE from Client");
			}
			if(command.equals("Ping NE from Server") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PingFromServer_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Utility > Ping NE from Server");
			}
			
			if(command.equals("SNMP Connection") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.CheckSNMPConnectionScreen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
			}
			// Telnet opens asynchronously with no breadcrumb change, though the tab switch above
			// has already happened.
			if(command.equals("Telnet from Client")){
				action.startTelnet();
			}
			
			if(command.equals("Reboot") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RebootScreen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Device Maintenance > Reboot");
			}
			if(command.equals("Restore Factory Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RestoreFactoryScreen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
			}		
			if(command.equals("Commit") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.CommitScreen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Device Maintenance > Commit");
			}	
			
			if(command.equals("OAM") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.OAMTest",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Device Maintenance > OAM Test");
			}
			
			// "ADSL2 DELT Test" is also matched in an earlier block, so both blocks run: the
			// screen is built twice and this later breadcrumb text is the one left showing.
			if(command.equals("ADSL2 DELT Test") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSL2DELTTestScreen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
			}
			
			// Also matched in an earlier block; the second screen replaces the first and this
			// label wording remains.
			if(command.equals("SELT Test") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SELTTest",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Device Maintenance > SELT Test");
			}			
			
			// Also matched in an earlier block; as above, the later screen and label win.
			if(command.equals("DSL Bin Information") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DSLBinInformationScreen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
			}
			
			if(command.equals("About EMS..."))
			{
				AboutDialog ad 				= null;
				boolean isModal 			= true;
				
				
				JFrame frame 				= UIUtil.getFrame(action.chassis);
				// Name and version text come from NmsClientUtil.GetString lookups on these keys.
				String sProductName 	    = NmsClientUtil.GetString("Product Name");
				String sProductVersion 	    = NmsClientUtil.GetString("Version x.x");							
				
				// Web Start and applet clients use the constructor that takes
				// NmsClientUtil.applet; any other client type, including a null one, uses the
				// frame-only constructor.
				String clientType = NmsClientUtil.getClientType();
				if(clientType != null && (clientType.equals("JAVAWEBSTART") || clientType.equals("APPLETCLIENT")) )
				{
					ad = new AboutDialog(NmsClientUtil.applet, frame, isModal, AdventNetResourceBundle.getInstance(), null);
				}
				else
				{
					ad = new AboutDialog(frame, isModal, AdventNetResourceBundle.getInstance(), null);
				}	
							
				// Name and version are set before init and updateValues are called.
				ad.setProductName(sProductName);
				ad.setProductVersion(sProductVersion);
	    			ad.init();
	    			ad.updateValues();     		
	    		
				NmsClientUtil.centerWindow(ad);				
				// The dialog is modal, so setVisible blocks this handler until the user closes it.
				ad.setVisible(true);
			}
			
			// Opens a fixed 660x250 dialog at 200,220, not resizable; setModal comes before
			// setVisible, so the call blocks until the dialog closes.
			if(command.equals("Release"))
			{
				JFrame frame 				= UIUtil.getFrame(action.chassis);
				ReleaseDialog rd = new ReleaseDialog(frame);
				rd.setSize(660,250);
				rd.setLocation(200,220);
				rd.setResizable(false);
				rd.setModal(true);
				rd.setVisible(true);
			}
			
			
			if(command.equals("Help"))
			{
			}							
			if(command.equals("Refresh LED Status"))
			{
				
			}	
			
		}
	}
	
  	
  	
	/**
	 * Handles WAN port commands; the tab switches to index 1 for every command, matched or not.
	 * Most commands copy chassis.props and add PortIndex from selectedPortIndex. STP, RSTP and
	 * Bridge Configuration pass chassis.props directly, and System Statistics copies without
	 * adding a port.
	 */
	static class WANPortMenuAction extends AbstractAction
	{
		private final AMA1041SDMenuAction action;
		
		WANPortMenuAction(AMA1041SDMenuAction al)
		{
			action = al;
		}			
		
		public void actionPerformed(ActionEvent ae)
		{	
						
			// Runs before any label test, so even an unmatched command changes the selected tab.
			action.chassis.jTabbedPane1.setSelectedIndex(1);
						
			if(ae.getActionCommand().equals("List Events"))
			{
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents";
				Properties props = new Properties();
				// putAll copies only entries stored directly in chassis.props, not its defaults;
				// adding PortIndex to the copy keeps it out of the shared set. With
				// selectedPortIndex 2, PortIndex is the string "2".
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
				}
			}
			
			if(ae.getActionCommand().equals("List Alarms"))
			{
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
				}
			}
			
			// Same clear-then-list sequence as the system menu, with PortIndex added to both
			// property sets.
			if(ae.getActionCommand().equals("Clear Alarms"))
			{
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				// Result ignored; the alarm list built next replaces this screen in jPanel2 if
				// both are panels.
				if(action.createCustomUI(commandString,props)!= null)
				{					
				}
				
				commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
				props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				if(action.createCustomUI(commandString,props)!= null)
				{					
					action.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
				}								
			}
			
			if(ae.getActionCommand().equals("Enable / Disable Ethernet Port"))
			{
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
				}
			}
			
			if(ae.getActionCommand().equals("IP Configuration"))
			{			
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");				
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
				}
			}
			
			if(ae.getActionCommand().equals("Limit MAC Number"))
			{			
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LimitMACScreen";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");				
				
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
				}
			}			
			
			// Passes the shared chassis.props, so the screen gets no PortIndex unless
			// chassis.props already holds one.
			if(ae.getActionCommand().equals("STP Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.STP_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Ethernet Port Configuration Management >  STP Configuration");
			}
			
			if(ae.getActionCommand().equals("RSTP Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RSTP_Screen",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Ethernet Port Configuration Management >  RSTP Configuration");
			}						
			
			//#Bridge Information
			if(ae.getActionCommand().equals("Bridge Configuration") && action.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg",action.chassis.props)!= null)
			{
				action.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
			}			
			
			// Opens the same BridgeInfoCfg class as "Bridge Configuration", but with PortIndex set
			// and a port-status breadcrumb.
			if(ae.getActionCommand().equals("Bridge Info"))
			{
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Port Status Management > Bridge Information");
				}
			}
			
			if(ae.getActionCommand().equals("Port Performance"))
			{
				// The "Port Performance" command opens the PortPfmcMonitor screen for the selected
				// port.
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
				}
			}
			
			if(ae.getActionCommand().equals("System Statistics"))
			{
				// System-wide statistics, so the copied properties get no PortIndex.
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemStatistics";
				Properties props = new Properties();
				props.putAll(action.chassis.props);				
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
				}
			}				
			
		}					
	}	
	
  	
  	
	/**
	 * Handles only two commands for the management port; unlike the other actions, the tab switch
	 * happens inside each match, so an unmatched command leaves the tabbed pane unchanged.
	 */
	static class MgmtPortMenuAction extends AbstractAction
	{
		private final AMA1041SDMenuAction action;
		
		MgmtPortMenuAction(AMA1041SDMenuAction al)
		{
			action = al;
		}			
		
		public void actionPerformed(ActionEvent ae)
		{	
			// Same screen and PortIndex handling as the WAN port "Enable / Disable Ethernet Port"
			// command.
			if(ae.getActionCommand().equals("Enable / Disable Ethernet Port"))
			{
				action.chassis.jTabbedPane1.setSelectedIndex(1);
				
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
				}
			}
			
			// Same screen and breadcrumb as the WAN port "IP Configuration" command, with the
			// selected port index added.
			if(ae.getActionCommand().equals("IP Configuration"))
			{
				action.chassis.jTabbedPane1.setSelectedIndex(1);

				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");				
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
				}			
			
			}		
			
		}				
	}	
	
  	
  	
	/**
	 * Handles line port commands; every command first switches to tab 1, then each matched command
	 * builds a copy of chassis.props with PortIndex taken from selectedPortIndex and opens the
	 * port-level screen named for it.
	 */
	static class LinePortMenuAction extends AbstractAction
	{
		private final AMA1041SDMenuAction action;
		
		LinePortMenuAction(AMA1041SDMenuAction al)
		{
			action = al;
		}
		
		public void actionPerformed(ActionEvent ae)
		{			
			// Unconditional, so any command routed here changes the tab even when no label
			// matches.
			action.chassis.jTabbedPane1.setSelectedIndex(1);
			
			if(ae.getActionCommand().equals("Line Profile"))
			{
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LineProfileScreen";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
				
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
				}
				
			}
			
			// Uses PortStatusMgmt, not the EthernetPortEnable_Screen that the Ethernet port
			// actions open.
			if(ae.getActionCommand().equals("Enable / Disable Port"))
			{
							
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortStatusMgmt";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
				}
			
			}
			
			if(ae.getActionCommand().equals("Line Alarm Profile"))
			{
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmProfileScreen";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
				}
				
			}
			
			if(ae.getActionCommand().equals("List Events"))
			{
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Line Port Fault Management > List Events");
				}
			}
			
			if(ae.getActionCommand().equals("List Alarms"))
			{
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
				}
			}			
			
			// Clear then list for the selected line port; only the list result sets the
			// breadcrumb.
			if(ae.getActionCommand().equals("Clear Alarms"))
			{
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				if(action.createCustomUI(commandString,props)!= null)
				{					
				}
				
				commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
				props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				if(action.createCustomUI(commandString,props)!= null)
				{					
					action.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
				}								
			}
			
			//#Port Status 
			if(ae.getActionCommand().equals("Port Status"))
			{
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLayerStatus";
				Properties props = new Properties();
				// PortIndex is set before putAll here, so a PortIndex entry already in
				// chassis.props overwrites the selected index; in the other blocks the selected
				// index wins.
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
				props.putAll(action.chassis.props);
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Line Port Status Management > Port Status");
				}			
			
			}
			
			//#Line Port Line Information
			if(ae.getActionCommand().equals("Line Information"))
			{
				// Line Information here opens PortLineInformation, while the system menu's "Line
				// Information" opens ADSLLineInformation.
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLineInformation";
				Properties props = new Properties();
				// Same order as Port Status: a PortIndex already in chassis.props takes priority
				// over selectedPortIndex.
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
				props.putAll(action.chassis.props);
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
				}			
			
			}
			
			if(ae.getActionCommand().equals("ADSL Line Status"))
			{
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineStatus";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
				
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
				}
				
			}			
			
			if(ae.getActionCommand().equals("Channel Status"))
			{
				// The per-port channel screen, PortChannelStatus, differs from the system menu's
				// ADSLChannelStatus.
				String commandString ="com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortChannelStatus";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
				}			
				
			}
			
			// The command "ADSL Performance" opens the LinePfmcMonitor screen, and its breadcrumb
			// reads "ADSL Line Performance".
			if(ae.getActionCommand().equals("ADSL Performance"))
			{
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LinePfmcMonitor";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
				
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
				}
				
			}
			
			if(ae.getActionCommand().equals("Channel Performance"))
			{
				String commandString = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ChannelPfmcMonitor";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");				
								
				if(action.createCustomUI(commandString,props)!= null)
				{
					action.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
				}
				
			}
			
			if(ae.getActionCommand().equals("ADSL Port Performance"))
			{
				// Opens the same PortPfmcMonitor class as the WAN port "Port Performance" command,
				// with this line port's index.
				String commandString ="com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor";
				Properties props = new Properties();
				props.putAll(action.chassis.props);
				props.setProperty("PortIndex",action.chassis.selectedPortIndex+"");
								
				
				if(action.createCustomUI(commandString,props)!= null)
				{				
					action.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
				}				
			}					
				

		}				
	}	
  
}
