/*
 * Dispatches the AMA1011SD chassis view's menu commands to configuration, status, fault,
 * performance and maintenance screens. Four AbstractAction inner handlers (system, line port, WAN
 * port and management port) each compare the action command string with fixed labels. On a match
 * they hand a screen class name and a Properties set to createCustomUI. That method builds the
 * screen by reflection with the chassis applet, puts panel screens in the chassis content panel or
 * shows frame screens on top, and passes the properties to screens that implement CustomInterface.
 * The breadcrumb label changes only when createCustomUI returns a panel, and all shared state
 * lives on the chassis: props, menuPort, selectedPortIndex, currentPage, jPanel2, jTabbedPane1 and
 * JLabel1.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.ama1011sd.chassis;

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
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Holds the four menu handlers for one chassis view. Every handler reads and writes fields of that
 * chassis, so an instance works only while its chassis reference is set.
 */
public class AMA1011SDMenuAction
{
	
	
	
	/**
	 * The owning chassis view, passed in by the constructor and cleared by destroy. It supplies
	 * the props, the port selection, the applet and the panels that screens are placed into.
	 */
	AMA1011SDChassis chassis =null;
	
	/**
	 * Each handler is created once in the constructor, so one instance serves every menu item
	 * wired to it. The action command string alone decides which screen opens.
	 */
	public SystemMenuAction systemMenuAction = null;
	public LinePortMenuAction linePortMenuAction = null;
	public WANPortMenuAction wanPortMenuAction = null;
	public MgmtPortMenuAction mgmtPortMenuAction = null;
	
	/**
	 * Builds all four handlers eagerly, so the public handler fields are non-null until destroy
	 * runs.
	 */
	public AMA1011SDMenuAction(AMA1011SDChassis chassis)
	{
		this.chassis = chassis;
		this.systemMenuAction = new SystemMenuAction();
		this.linePortMenuAction = new LinePortMenuAction();
		this.wanPortMenuAction = new WANPortMenuAction();
		this.mgmtPortMenuAction = new MgmtPortMenuAction();
		
	}
	
	/**
	 * Drops the chassis and handler references when the view is torn down. A handler fired after
	 * this reaches a null chassis and throws a NullPointerException.
	 */
	public void destroy()
	{
		
		chassis = null;
		
		systemMenuAction = null;
		linePortMenuAction = null;
		wanPortMenuAction = null;
	}

	/**
	 * Opens the reboot screen directly, without a menu event. Unlike the Reboot menu command, it
	 * leaves the selected tab unchanged.
	 */
	public void Reboot()
	{
		// Takes the same reflective path as the menu commands, so the breadcrumb changes only if
		// the reboot screen turns out to be a panel.
		if (createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RebootScreen", chassis.props)!=null)
		{
			chassis.JLabel1.setText("Device Maintenance > Reboot");
		}
	}

	/**
	 * Handles the system-wide menus. A command may arrive bare, or with a 'menu' prefix; with the
	 * prefix, chassis.menuPort becomes the current port before dispatch.
	 */
	class SystemMenuAction extends AbstractAction
	{
		
		
		/**
		 * Every test below is a separate if rather than an else-if. Each command is therefore
		 * compared with every label, and all matching blocks run in order; a command that matches
		 * nothing only switches the tab.
		 */
		public void actionPerformed(ActionEvent e)
		{
			String className = null;
			String command = e.getActionCommand();
			// A 'menu' prefix means the command targets chassis.menuPort. That port is recorded as
			// PORT in the shared chassis props and in the static currentPagePort, and then the
			// prefix is removed.
			if(command.startsWith("menu"))
			{
				// Written into chassis.props itself, not into a copy. The PORT value therefore
				// stays in place for every later screen opened from this chassis until it is
				// overwritten.
				chassis.props.setProperty("PORT", chassis.menuPort+"");
				System.out.println("Port: "+chassis.menuPort);
				AMA10x1SD_ChassicConstants.currentPagePort=chassis.menuPort;
				// Strips the four-character prefix so the plain comparisons below match: 'menuList
				// Alarms' becomes 'List Alarms'.
				command=command.substring(4,command.length());
			}
			// Screens are shown on tab index 1. The LED refresh command is the only one that
			// leaves the current tab selected.
			if (!command.equals("Refresh LED Status"))
			{
				chassis.jTabbedPane1.setSelectedIndex(1);

			}
			// system
			if (command.equals("General Information"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SysGeneralInfo";
				// A non-null result means a panel replaced the current page, and only then is the
				// breadcrumb updated. Frame screens and creation failures leave the previous label
				// in place.
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("System > General Information");
				}
			}
			if (command.equals("User & Password"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.UserConf";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Security > User Name & Password");
				}
			}

			if (command.equals("Enable / Disable Ethernet Port"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("System > Enable / Disable Ethernet Port");
				}
			}
			if (command.equals("IP Configuration"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("System > IP Configuration");
				}
			}
			if (command.equals("Trap Configuration"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SysTrapMgmt";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("System > Trap Configuration");
				}
			}            
			// The three SNMP entries open separate screens under the same SNMP Configuration
			// breadcrumb, each receiving the shared chassis.props.
			if(command.equals("SNMP Trap Host")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpTrapCfg";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
				}
			}

			if(command.equals("SNMP Host")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpHostCfg";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
				}
			}

			if(command.equals("SNMP Community")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpCommunityCfg";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
				}
			}
			// createCustomUI recognises this exact class name and also calls setChassis on the
			// screen, passing chassis.props and menuPort.
			if (command.equals("SNMP Proxy"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNMPProxyMgmt";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("System > SNMP Configuration > SNMP Proxy");
				}
			}
			if (command.equals("Backup Restore"))
			{

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BackupRestoreScreen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("System > Backup & Restore");
				}

			}


			if (command.equals("TFTP"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FirmwareUpgrade_Screen";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("System > Firmware upgrade");
				}

			}


			// Exit creates no screen. It hides the top-level frame that holds the chassis and then
			// disposes it, which releases the frame's native resources.
			if (command.equals("Exit"))
			{
				JFrame frame = UIUtil.getFrame(chassis);
				frame.setVisible(false);
				frame.dispose();

			}

			// configuration management
			if (command.equals("VPI/VCI Configuration"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.Pvc_Screen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management > VPI/VCI");
				}
			}
			if (command.equals("Trunk VLAN Setting"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.TrunkVlanSetting_Screen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management > Trunk VLAN");
				}
			}
			if (command.equals("Route Setting"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RouteSetting_Screen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management > Route Setting");
				}
			}
			if (command.equals("Port Status Config"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortStatus_Screen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management > Port Status Config");
				}
			}
			if(command.equals("Line Profiles")){

				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LineProfileScreen";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
				}

			}

			if(command.equals("Line Alarm Profiles")){

				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmProfileScreen";
				if (createCustomUI(className, chassis.props )!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
				}

			}
			if(command.equals("ADSL Power Management")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PowerManagementScreen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
				}

			}

			//Status Management

			if(command.equals("Current VLAN")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanCurrentState";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Status Management >  Current VLAN");
				}

			}

			// Opens the same screen with the same breadcrumb as 'Current VLAN', so both command
			// names lead to one view.
			if(command.equals("VLAN Membership")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanCurrentState";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Status Management >  Current VLAN");
				}

			}
			//Configuration Management

			if(command.equals("VLAN")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanMgmt";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  Static VLAN");
				}

			}
			// Same screen and breadcrumb as the 'VLAN' command above.
			if(command.equals("StaticVLAN")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanMgmt";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  Static VLAN");
				}

			}

			if (command.equals("VLAN Ports"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanPortsMgmt";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
				}

			}
			if (command.equals("VLAN GVRP"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanGvrpMgmt";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management > GVRP Ports");
				}

			}

			if (command.equals("Limit MAC Number"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LimitMACScreen";
				if (createCustomUI(className, chassis.props )!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
				}

			}


			if(command.equals("STP Configuration")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.STP_Screen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  STP Configuration");
				}

			} if(command.equals("RSTP Configuration")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RSTP_Screen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  RSTP Configuration");
				}

			}
			if(command.equals("Bridge Configuration")){

				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
				}
			}
			// Reuses the route setting screen that 'Route Setting' also opens, with a different
			// breadcrumb.
			if(command.equals("Route Configuration")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RouteSetting_Screen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  Route Configuration");
				}
			}

			if(command.equals("Alarm I/O Control")){

				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmIOControl_Screen";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  Alarm I/O Control");
				}

			}

			if(command.equals("DHCP Relay Configuration")){

				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DHCPPPPOERelay_Screen";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
				}

			}
			if(command.equals("SNTP Protocol Configuration") )
			{

				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNTP_Protocol_Screen";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  SNTP Protocol Configuration");
				}

			}
			if(command.equals("Active Alarm Profile"))
			{

				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmDefinitionList_Screen";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  Active Alarm Profile");
				}

			}


			if(command.equals("Alarm Definition Template")){

				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmDefinitionTemplate_Screen";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  Alarm Definition Template");
				}

			}


			if(command.equals("Alarm Sensor")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmSensor_Screen";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  Alarm Sensor");
				}

			}
			if(command.equals("Local Profile Management")){

				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LocalProfileManagementScreen";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile");
				}

			}

			if(command.equals("Device Profile Configuration")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DeviceProfileConfigurationScreen";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile Mapping");
				}

			}



			// Compared exactly, so the menu item must send 'SysSizeInfo' verbatim rather than a
			// display label.
			if(command.equals("SysSizeInfo") ){

				className =   "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemSizeInfo";
				if (createCustomUI(className, chassis.props )!=null)
				{
					chassis.JLabel1.setText("Status Management >  System Size Information");
				}

			} 
			if (command.equals("IGMP Snooping"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.IGMPSnoopingMgmt";
				if (createCustomUI(className, chassis.props )!=null)
				{
					chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
				}

			}


			if(command.equals("List Events")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Fault Management > List Events");
				}
			} if(command.equals("List Alarms")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Fault Management > List Alarms");
				}
			} if(command.equals("Clear Alarms")){

				// The clear-alarms screen is built first; its result is ignored and no breadcrumb
				// is set. If that screen is a panel, the alarm list built next replaces it at
				// once; if it is a frame, it stays open above the list.
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms";
				if (createCustomUI(className, chassis.props)!=null)
				{

				}
				// The alarm list is rebuilt after clearing, so the page and breadcrumb end up on
				// List Alarms.
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Fault Management > List Alarms");
				}
			}



			// performance management
			if(command.equals("ADSL Line Performance"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLinePfmc";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
				}
			} 
			if(command.equals("ADSL Channel Performance"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortChannelPfmc";

				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
				}
			} 

			if (command.equals("Port Performance"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcScreen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Performance Management > Port Performance");
				}
			} 
			if (command.equals("MVR Channel & Multicast VLAN"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MVR_Channel_Screen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management > MVR Channel & Multicast VLAN");
				} 
			} if (command.equals("MVR PVC Status Configuration"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MVR_PVC_Status_Screen";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management > MVR PVC Status Configuration");
				} 
			}
			if (command.equals("Multicast Profile Configuration"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastProfile_Screen";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management > Multicast Profile Configuration");
				} 
			}
			if (command.equals("Multicast Profile Mapping"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastProfileMapping_Screen";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Configuration Management > Multicast Profile Mapping");
				} 
			}  if (command.equals("Unicast Forwarding Table"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.UnicastForwarding_Screen";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Performance Management > Unicast Forwarding Table");
				} 
			} if (command.equals("Multicast Forwarding Table"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastForwarding_Screen";
				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Performance Management > Multicast Forwarding Table");
				} 

			}
			if(command.equals("ADSL Line Performance Monitor"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LinePfmcMonitor";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
				}
			}
			if(command.equals("ADSL Channel Performance Monitor"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ChannelPfmcMonitor";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
				}
			}
			if(command.equals("Port Performance Monitor"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor";

				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
				}
			} 


			if(command.equals("ADSL2 DELT Test")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSL2DELTTestScreen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
				}
			} 
			if(command.equals("SELT Test"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SELTTest";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Device Maitenance > SELT Test");
				}

			} if (command.equals("Sync Device"))		{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SyncNE_Screen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Device Maitenance > Sync NE");
				}
			} 
			if(command.equals("DSL Bin Information"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DSLBinInformationScreen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
				}
			}
			if (command.equals("System Statistics"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemStatistics";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Status Management > System Statistics");
				} 
			}
			if (command.equals("Trap Statistics"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.TrapStatisticsScreen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Status Management > Trap Statistics");
				} 
			}  



			if (command.equals("Port Status"))
			{
				// From the system menu this status screen receives chassis.props as it is, with no
				// PortIndex. The line-port handler opens the same class with the selected port
				// added.
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLayerStatus";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Status Management > Port Status");
				} 
			} if (command.equals("Line Information"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineInformation";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Status Management > ADSL Line Information");
				} 
			}
			if (command.equals("ADSL Port Status"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortGeneralInfo";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Status Management > ADSL Port Status");
				} 
			}
			if (command.equals("ADSL Line Status"))
			{

				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineStatus";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Status Management > ADSL Line Status");
				}
			}


			if (command.equals("ADSL Channel Status"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLChannelStatus";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Status Management > ADSL Channel Status");
				} 
			}

			if(command.equals("Port/PVC Filter")){

				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ACLPVCMgmt";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
				}

			} if(command.equals("Global Filter")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ACLGlobalMgmt";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Security > Access Control List > Global");
				}

			} if(command.equals("Filter Rule")){

			className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterRule_Screen";
			if (createCustomUI(className, chassis.props)!=null)
			{
				chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule");
			}

		} if(command.equals("Filter Sub Rule")){

			className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterSubRule_Main_Screen";
			if (createCustomUI(className, chassis.props)!=null)
			{
				chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule");
			}

		}


		if(command.equals("Filter Mapping")){

			className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterMapping_New_Screen";
			if (createCustomUI(className, chassis.props)!=null)
			{
				chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping");
			}

		} if(command.equals("Filter Wizard")){

			className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterWizard_Screen";
			if (createCustomUI(className, chassis.props)!=null)
			{
				chassis.JLabel1.setText("Security > Filter Wizard");
			}

		}

			// Loaded from the common sharescreen package rather than the model-specific one.
			// createCustomUI only needs a public constructor that takes an Applet, so any package
			// works.
			if(command.equals("Ping NE from Client")){
				
				className =  "com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Utility > Ping NE from Client");
				}

			} if(command.equals("Ping NE from Server")){

				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PingFromServer_Screen";
				if (createCustomUI(className, chassis.props )!=null)
				{
					chassis.JLabel1.setText("Utility > Ping NE from Server");
				}

			} 

			if(command.equals("SNMP Connection"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.CheckSNMPConnectionScreen";

				if (createCustomUI(className,  chassis.props)!=null)
				{
					chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
				}

			} 

			// Telnet bypasses createCustomUI. startTelnet opens its own window on a separate
			// thread, and no breadcrumb is set.
			if(command.equals("Telnet from Client"))
			{
				startTelnet();
			}


			// Same screen as the public Reboot method, but reached from the menu, so the tab
			// switch above has already happened.
			if(command.equals("Reboot"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RebootScreen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Device Maintenance > Reboot");
				}

			}

			if(command.equals("Restore Factory Configuration"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RestoreFactoryScreen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
				}
			}
			if(command.equals("Commit"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.CommitScreen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Device Maintenance > Commit");
				}
			}

			if(command.equals("OAM"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.OAMTest";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Device Maintenance > OAM Test");
				}
			}  
			// This command is also matched by an earlier block, and both blocks run in order for
			// one event. Each builds a screen, and when both succeed the label set here is the one
			// left showing.
			if(command.equals("ADSL2 DELT Test")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSL2DELTTestScreen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
				}
			} 
			if(command.equals("SELT Test"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SELTTest";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Device Maintenance > SELT Test");
				}

			} if(command.equals("DSL Bin Information"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DSLBinInformationScreen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
				}
			}


			if(command.equals("About EMS..."))
			{
				final Object w = null; 
				// The owning frame is found from the chassis component and becomes the dialog's
				// parent.
				JFrame frame = UIUtil.getFrame(chassis);

				// Product name and version are looked up through NmsClientUtil by these keys
				// before the dialog is built.
				String prodName = NmsClientUtil.GetString("Product Name");
				String prodVersion = NmsClientUtil.GetString("Version x.x");
				final boolean aboutAction = true;
				AboutDialog adialog = null;
				// Web Start and applet clients use the constructor that also takes the running
				// applet. Any other client type, including a null type, uses the frame-only
				// constructor.
				String clientType = NmsClientUtil.getClientType();

				if((clientType != null) && (clientType.equals("JAVAWEBSTART") || (clientType.equals("APPLETCLIENT")))){
					adialog = new AboutDialog(NmsClientUtil.applet,frame, aboutAction, AdventNetResourceBundle.getInstance(), null);
				}
				else{
					adialog = new AboutDialog(frame, aboutAction, AdventNetResourceBundle.getInstance(), null);
				}
				// Name and version are set before init and updateValues are called on the dialog.
				adialog.setProductName(prodName);
				adialog.setProductVersion(prodVersion);
				adialog.init();
				adialog.updateValues();
				// The dialog is centred and shown last, after its values are filled in.
				NmsClientUtil.centerWindow(adialog);
				adialog.setVisible(true);

			}

			if(command.equals("Release"))
			{
				JFrame frame = UIUtil.getFrame(chassis);
				// The release dialog is modal, with a fixed 660 by 250 size at position 200,220.
				// Being modal, setVisible blocks this handler until the dialog is closed.
				ReleaseDialog dialog = new ReleaseDialog(frame);

				dialog.setSize(660, 250);
				dialog.setLocation(200, 220);
				dialog.setResizable(false);
				dialog.setModal(true);


				dialog.setVisible(true);

			}

			if(command.equals("Help"))
			{
			}
			if (command.equals("Refresh LED Status"))
			{
			}



		}

	}

	/**
	 * Handles the menus for a single line port. Almost every screen it opens receives the selected
	 * port index as PortIndex.
	 */
	class LinePortMenuAction extends AbstractAction
	{

		/**
		 * Tab 1 is selected before the command is inspected, so even an unmatched command switches
		 * tabs.
		 */
		public void actionPerformed(ActionEvent e)
		{

			String className = null;
			chassis.jTabbedPane1.setSelectedIndex(1);

			String command = e.getActionCommand();
			if (command.equals("Line Profile"))
			{
				
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LineProfileScreen";
				
				// Each branch builds a fresh Properties copy of chassis.props plus PortIndex. The
				// port index reaches only this screen, and the shared chassis props stay
				// unchanged.
				Properties props = new Properties();
				props.putAll(chassis.props);
				// The index is stored as a string; for example, selectedPortIndex 3 becomes '3'.
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
				}

			}
			if (command.equals("Enable / Disable Port"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortStatusMgmt";
				

				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
				}
			}
			if (command.equals("Line Alarm Profile"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmProfileScreen";
				

				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
				}
			}
			if (command.equals("List Events"))
			{
				
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents";
				
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Line Port Fault Management > List Events");
				}
			}
			if (command.equals("List Alarms"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
				
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
				}
			}
			if (command.equals("Clear Alarms"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms";
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{

				}
				// A second, fresh copy is built, so the list screen does not share the Properties
				// instance handed to the clear-alarms screen.
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
				props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
				}
			}
			if (command.equals("Port Status"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLayerStatus";
				Properties props = new Properties();
				// Here PortIndex is set before putAll, so a PortIndex key already present in
				// chassis.props overrides the selected port. Branches that set it after copying
				// always use the selection.
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				props.putAll(chassis.props);

				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Line Port Status Management > Port Status");
				}

			}
			if (command.equals("Line Information"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLineInformation";
				Properties props = new Properties();
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				// Same order as Port Status: chassis.props is copied last and overrides the
				// PortIndex set above.
				props.putAll(chassis.props);

				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
				}
			} 
			if (command.equals("ADSL Line Status"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineStatus";
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");

				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
				}
			}
			if (command.equals("Channel Status"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortChannelStatus";
				
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
				}
			}

			// 'ADSL Performance' opens the line performance monitor screen, not the ADSLLinePfmc
			// screen that the system menu uses.
			if (command.equals("ADSL Performance"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LinePfmcMonitor";
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
				}
			}

			if (command.equals("Channel Performance"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ChannelPfmcMonitor";
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");

				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
				}
			}
			if (command.equals("ADSL Port Performance"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor";
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");

				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
				}
			}


		}



	}

	/**
	 * Handles the Ethernet (WAN) port menus. Unlike the system handler it does not strip a 'menu'
	 * prefix, so commands must arrive bare.
	 */
	class WANPortMenuAction extends AbstractAction
	{

		public void actionPerformed(ActionEvent e)
		{
			// Tab 1 is selected first, for every command, matched or not.
			chassis.jTabbedPane1.setSelectedIndex(1);
			String className = null;
			// Most screens here get a copy of chassis.props with PortIndex added. The STP, RSTP
			// and Bridge Configuration screens get chassis.props itself, and System Statistics
			// gets a copy without PortIndex.
			if (e.getActionCommand().equals("List Events"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents";
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
				}
			}
			if (e.getActionCommand().equals("List Alarms"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
				}
			}
			// Same two steps as in the other handlers: the clear-alarms screen, then a fresh alarm
			// list with its own Properties copy.
			if (e.getActionCommand().equals("Clear Alarms"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms";
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{

				}
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
				props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
				}
			}
			// The same screen classes as the system-menu entries of the same name, but they
			// receive a per-port copy instead of chassis.props.
			if (e.getActionCommand().equals("Enable / Disable Ethernet Port"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen";
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
				}
			}
			if (e.getActionCommand().equals("IP Configuration"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen";
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
				}
			} 
			if (e.getActionCommand().equals("Limit MAC Number"))
			{
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LimitMACScreen";
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
				}
			}
			// The shared chassis.props object is passed in directly. If the screen changes its
			// properties, the change applies to the whole chassis.
			if(e.getActionCommand().equals("STP Configuration")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.STP_Screen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Ethernet Port Configuration Management >  STP Configuration");
				}

			}
			if(e.getActionCommand().equals("RSTP Configuration")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RSTP_Screen";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Ethernet Port Configuration Management >  RSTP Configuration");
				}

			}
			if(e.getActionCommand().equals("Bridge Configuration")){

				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg";
				if (createCustomUI(className, chassis.props)!=null)
				{
					chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
				}

			}



			// Same BridgeInfoCfg screen as 'Bridge Configuration', but with a PortIndex copy and a
			// Port Status breadcrumb.
			if(e.getActionCommand().equals("Bridge Info"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg";
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Port Status Management > Bridge Information");
				}
			}



			if (e.getActionCommand().equals("Port Performance"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor";
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
				}
			} 


			// No PortIndex is added, so the screen sees only what chassis.props holds, through a
			// copy.
			if(e.getActionCommand().equals("System Statistics"))
			{
				className =  "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemStatistics";
				Properties props = new Properties();
				props.putAll(chassis.props);
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
				}
			}


		}



	}

	/**
	 * Handles the management port menu's two commands. Both open the same screen classes as the
	 * WAN handler, with a PortIndex copy.
	 */
	class MgmtPortMenuAction extends AbstractAction
	{

		/**
		 * The tab is switched only inside a matching branch, so an unrecognised command changes
		 * nothing at all.
		 */
		public void actionPerformed(ActionEvent e)
		{

			String className = null;
			if (e.getActionCommand().equals("Enable / Disable Ethernet Port"))
			{
				chassis.jTabbedPane1.setSelectedIndex(1);
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen";
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props)!=null)
				{
					chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
				}
			}
			if (e.getActionCommand().equals("IP Configuration"))
			{
				chassis.jTabbedPane1.setSelectedIndex(1);
				className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen";
				Properties props = new Properties();
				props.putAll(chassis.props);
				props.setProperty("PortIndex", chassis.selectedPortIndex+"");
				if (createCustomUI(className, props )!=null)
				{
					chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
				}
			}

		}



	}

	// Instantiates the named screen with the applet; panels replace the current page, frames open on top.
	// Returns the new panel, or null when the screen is a frame or could not be created.
	private Component createCustomUI(String className,  Properties props)
	{
		// Stays null unless a panel is created; callers use this to decide whether to update the
		// breadcrumb.
		Component comp = null;
		try
		{
			// The class must be on the client classpath and have a public constructor taking a
			// java.applet.Applet. A missing class or constructor ends in the catch below.
			java.lang.Class c = Class.forName(className);
			java.lang.reflect.Constructor co = c.getConstructor(new Class[]{java.applet.Applet.class});
			// chassis.applet is passed to every screen. If the constructor throws, reflection
			// wraps the exception and it also lands in the catch.
			Object obj = co.newInstance(new Object[]{chassis.applet});

			if(obj instanceof JPanel){
				comp = (Component)obj;
				// The outgoing page gets its destroy call before it is removed. A page that does
				// not implement CustomInterface is simply removed.
				if (chassis.currentPage != null && chassis.currentPage instanceof CustomInterface)
				{
					((CustomInterface)chassis.currentPage).destroy();
				}
				// removeAll empties jPanel2 so that only one page is shown, and currentPage tracks
				// that page for the next swap.
				chassis.jPanel2.removeAll();
				chassis.currentPage = comp;
				chassis.jPanel2.add(chassis.currentPage);
				// validate re-lays out the container so the newly added page appears.
				chassis.jPanel2.validate();
			}
			else if(obj instanceof JFrame){
				JFrame frame = (JFrame)obj;
				// The frame is sized to its preferred layout, passed to UIUtil.topWindow, and only
				// then made visible.
				frame.pack();
				UIUtil.topWindow(frame);
				frame.setVisible(true);
			}

			// Properties and init reach the screen only after it is already on the page or
			// visible, for panels and frames alike. An object that is neither still gets them but
			// is never displayed.
			if(obj instanceof CustomInterface){
				CustomInterface customUI = (CustomInterface)obj;
				// props is whatever the caller built: either chassis.props itself or a per-port
				// copy.
				customUI.setProperties(props);
				customUI.customInit(chassis.applet);
			}else{
				// Only logged: the screen is still shown, but it gets no properties and no
				// customInit call.
				System.out.println(c.getName()+" doesn't implement custom interface.");
			}
			// obj was instantiated from this exact class name, so the cast matches. setChassis
			// receives chassis.props and menuPort, not the props argument.
			if (className.equals("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNMPProxyMgmt"))
			{
				SNMPProxyMgmt snmpProxyMgmt = (SNMPProxyMgmt)obj;
				snmpProxyMgmt.setChassis(chassis.props, chassis.menuPort);
			}
			if (className.equals("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FirmwareUpgrade_Screen"))
			{
				FirmwareUpgrade_Screen fet_Screen = (FirmwareUpgrade_Screen)obj;
				
				
			}

		}catch(Exception ex)
		{
			// Every failure is only logged, including one thrown in setProperties, customInit or
			// setChassis. A panel already placed is still returned, because comp was set before
			// the failing step.
			System.out.println("Creating UI Failure");
			ex.printStackTrace();
		}
		return comp;

	}



	/**
	 * Opens a telnet window to the device host without creating a screen through createCustomUI.
	 */
	private void startTelnet()
	{



		// The window is built on a new background thread, so the menu action returns at once.
		new Thread(){
			public void run()
			{
				Properties props = new Properties();
				// HOST is read from chassis.po's parameters and cast to String. The same lookup
				// feeds the title, so a host value H gives 'AMA1011SD Telnet: H'.
				props.setProperty("host", (String)chassis.po.getParameter("HOST"));
				props.setProperty("frameTitle","AMA1011SD Telnet: "+(String)chassis.po.getParameter("HOST"));
				// The font size is passed as the string '14', since Properties values here are set
				// as strings.
				props.setProperty("fontSize", "14");

				((NmsMainApplet)chassis.applet).setParameters(props);
				// The parameters were pushed into the applet just above, which requires
				// chassis.applet to be an NmsMainApplet. Otherwise the cast throws inside this
				// thread and no window opens.
				TelnetFrame window = new TelnetFrame(chassis.applet);
				window.setFrameIconImage(NmsClientUtil.getFrameIcon());
				// The window gets a fixed screen position of 200,50 and the NMS frame icon before
				// it is shown.
				window.setLocation(200, 50);
				window.setVisible(true);


			}

		}.start();


	}



}
