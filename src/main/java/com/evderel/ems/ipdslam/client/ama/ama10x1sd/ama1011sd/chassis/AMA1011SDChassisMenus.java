/*
 * Builds the Swing menus for a chassis view: one menu bar for the main window, and right-click
 * popup menus chosen by a card-type string. Each public entry first stores the caller's
 * AbstractAction in a shared field, then runs a private builder that fills either the menuBar or
 * the popupMenu field and returns it. Every item comes from private factory helpers that apply a
 * common font and alignment and register the stored action as its listener, so that one action
 * receives every selection and tells them apart only by action command strings. Menu-bar commands
 * carry a "menu" prefix while popup commands do not, so the same feature gives different command
 * strings from the bar and from a popup. Each call builds new components and replaces the previous
 * menu held in the field.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.ama1011sd.chassis;

/**
 * Instances keep only the action and the most recently built bar and popup, so one instance can
 * serve repeated calls; each call overwrites the shared action field before anything is built.
 */
public class AMA1011SDChassisMenus 
{
	
	/**
	 * Written only by the private createMenuBar; each call assigns a brand-new JMenuBar, and a bar
	 * returned earlier is left untouched.
	 */
	private javax.swing.JMenuBar menuBar = null;
	
	/**
	 * Result slot for createPopupMenu, written by one of the four popup builders or cleared to
	 * null for an unrecognised card type.
	 */
	private javax.swing.JPopupMenu popupMenu = null;
	/**
	 * Listener that the item helpers attach to every item when it is created; it must be assigned
	 * before any builder runs, which both public entry points do as their first step.
	 */
	private javax.swing.AbstractAction action=null;
	
    /**
     * Does nothing; menus exist only after createMenuBar or createPopupMenu is called.
     */
    public AMA1011SDChassisMenus(){
    }
    
	/**
	 *
	 * Public method to return a menu bar
	 */
	public javax.swing.JMenuBar createMenuBar( javax.swing.AbstractAction action ) {
	   // Must come before the build, because the helpers read this field while creating each item;
	   // building first would wire the items to whatever action a previous call left behind.
	   this.action=action;
	   // Fills the menuBar field through the private no-argument overload.
	   createMenuBar();
	   // Returns the freshly built bar; calling again yields a second, separate bar wired to the
	   // newer action.
	   return menuBar;
	}

	/**
	 * Selects a builder by exact, case-sensitive match on CardType: "system", "adslport",
	 * "wanport" or "mgmtport". For example "adslport" gives the line-port popup, but "ADSLPort"
	 * reaches the final else and the method returns null. A null CardType throws
	 * NullPointerException at the first equals call.
	 */
	public javax.swing.JPopupMenu createPopupMenu( String CardType , javax.swing.AbstractAction action  ) {
	   // Set before branching for the same reason as in createMenuBar: items pick up the action at
	   // creation time.
	   this.action=action;
	   
	   if (CardType.equals("system")) {
	
	   	createSystemPopupMenu() ;
	   } else 	if (CardType.equals("adslport")) {
	   	createLinePortPopupMenu() ;
	   } else 	if (CardType.equals("wanport")) {
	   	createWANPortPopupMenu() ;
	   }	else 	if (CardType.equals("mgmtport")) {
	   	createMgmtPortPopupMenu() ;
	   } else {
	       // Clearing the field keeps a popup built by an earlier call from being returned for an
	       // unknown type, so callers must be ready for null.
	       popupMenu=null;
	   }
	   
	   // Returns whatever the chosen builder left in the field, or null from the else branch.
	   return popupMenu;
	}

	/**
	 * Management-port popup: a single configuration submenu holding the Ethernet enable/disable
	 * entry and the IP configuration entry.
	 */
	private void createMgmtPortPopupMenu() {
	   javax.swing.JMenu configMenu= getStandardsCompliantMenu("Cofiguration Management") ;
	   javax.swing.JMenuItem eth_mi,       ip_mi ;

		// A new popup replaces any earlier one in the field; the submenu is attached before it is
		// filled, and that order makes no difference to what is shown.
		popupMenu=  new javax.swing.JPopupMenu();
	   popupMenu.add(configMenu);

		eth_mi = getStandardsCompliantMenuItem("Enable / Disable Ethernet Port");
	   ip_mi = getStandardsCompliantMenuItem("IP Configuration");
	   // The one-argument helper sets no command, so the command is assigned here; these two match
	   // their labels, which is also what Swing would report for an item with no explicit command.
	   eth_mi.setActionCommand("Enable / Disable Ethernet Port");
	   ip_mi.setActionCommand("IP Configuration");

	   configMenu.add( eth_mi );
	   configMenu.add( ip_mi );
	   
	}
	
	/**
	 * WAN-port popup with four submenus: configuration (Ethernet, IP, STP, RSTP, bridge), fault
	 * (events, then alarms), performance (port) and status (system statistics). Every command here
	 * equals its label.
	 */
	private void createWANPortPopupMenu() {
	   javax.swing.JMenu configMenu= getStandardsCompliantMenu("Cofiguration Management") ;
	   javax.swing.JMenu faultMenu= getStandardsCompliantMenu("Fault Management") ;
	   javax.swing.JMenu performanceMenu= getStandardsCompliantMenu("Performance Management") ;
	   javax.swing.JMenu statusMenu= getStandardsCompliantMenu("Status Management") ;
	   javax.swing.JMenuItem eth_mi,       ip_mi, stp_mi, rstp_mi , bridge_mi , sysStatic_mi, listEvents_mi, listAlarms_mi, clearAlarms_mi , port_mi ;

		popupMenu=  new javax.swing.JPopupMenu();
	   popupMenu.add(configMenu);

		eth_mi = getStandardsCompliantMenuItem("Enable / Disable Ethernet Port");
	   ip_mi = getStandardsCompliantMenuItem("IP Configuration");
	   eth_mi.setActionCommand("Enable / Disable Ethernet Port");
	   ip_mi.setActionCommand("IP Configuration");

	   configMenu.add( eth_mi );
	   configMenu.add( ip_mi );

	   	   
	   // Each entry follows the same three steps: create with the listener, set the command, then
	   // append. The order of the add calls fixes the order from top to bottom.
	   stp_mi = getStandardsCompliantMenuItem("STP Configuration");
	   stp_mi.setActionCommand("STP Configuration");
	   configMenu.add( stp_mi );

	   rstp_mi = getStandardsCompliantMenuItem("RSTP Configuration");
	   rstp_mi.setActionCommand("RSTP Configuration");
	   configMenu.add( rstp_mi );

	   bridge_mi = getStandardsCompliantMenuItem("Bridge Configuration");
	   bridge_mi.setActionCommand("Bridge Configuration");
	   configMenu.add( bridge_mi );
	   
	   // Submenus appear in the popup in the order they are added: configuration, then fault, then
	   // performance, then status.
	   popupMenu.add( faultMenu );
	   listEvents_mi = getStandardsCompliantMenuItem("List Events");
	   listEvents_mi.setActionCommand("List Events");
	   faultMenu.add( listEvents_mi );
	   
	   // The separator puts event listing above the two alarm actions.
	   faultMenu.addSeparator();

	   listAlarms_mi = getStandardsCompliantMenuItem("List Alarms");
	   listAlarms_mi.setActionCommand("List Alarms");
	   faultMenu.add( listAlarms_mi );
	   
	   clearAlarms_mi = getStandardsCompliantMenuItem("Clear Alarms");
	   clearAlarms_mi.setActionCommand("Clear Alarms");
	   faultMenu.add( clearAlarms_mi );

	   // Performance holds a single port entry, whose command "Port Performance" is the same
	   // string the system popup sends.
	   popupMenu.add( performanceMenu );
	   port_mi = getStandardsCompliantMenuItem("Port Performance");
	   port_mi.setActionCommand("Port Performance");
	   performanceMenu.add( port_mi );

	   // Its "System Statistics" command matches the entry of the same name in the system popup.
	   popupMenu.add( statusMenu );
	   sysStatic_mi = getStandardsCompliantMenuItem("System Statistics");
	   sysStatic_mi.setActionCommand("System Statistics");
	   statusMenu.add( sysStatic_mi );
	   
	}

	/**
	 * ADSL line-port popup with configuration, fault, performance and status submenus. Several
	 * commands differ from their labels, so the handler has to be keyed on commands, not on
	 * displayed text.
	 */
	private void createLinePortPopupMenu() {
	   javax.swing.JMenu configMenu= getStandardsCompliantMenu("Cofiguration Management") ;
	   javax.swing.JMenu faultMenu= getStandardsCompliantMenu("Fault Management") ;
	   javax.swing.JMenu performanceMenu= getStandardsCompliantMenu("Performance Management") ;
	   javax.swing.JMenu statusMenu= getStandardsCompliantMenu("Status Management") ;
	   javax.swing.JMenuItem ds_mi,     listEvents_mi, listAlarms_mi, clearAlarms_mi , lpm_mi ;

		popupMenu=  new javax.swing.JPopupMenu();
	   popupMenu.add(configMenu);
	   
	   // ds_mi is reused; each assignment makes a new item, and the one already appended stays in
	   // the menu.
	   ds_mi = getStandardsCompliantMenuItem("Enable / Disable Port");
	   ds_mi.setActionCommand("Enable / Disable Port");
	   configMenu.add( ds_mi);
	   
	   ds_mi = getStandardsCompliantMenuItem("ADSL Alarm Profile");
	   // The label reads "ADSL Alarm Profile" but the command sent is "Line Alarm Profile".
	   ds_mi.setActionCommand("Line Alarm Profile");
	   configMenu.add( ds_mi);
	   
	   popupMenu.add( faultMenu );
	   listEvents_mi = getStandardsCompliantMenuItem("List Events");
	   listEvents_mi.setActionCommand("List Events");
	   faultMenu.add( listEvents_mi );
	   
	   faultMenu.addSeparator();

	   listAlarms_mi = getStandardsCompliantMenuItem("List Alarms");
	   listAlarms_mi.setActionCommand("List Alarms");
	   faultMenu.add( listAlarms_mi );
	   
	   clearAlarms_mi = getStandardsCompliantMenuItem("Clear Alarms");
	   clearAlarms_mi.setActionCommand("Clear Alarms");
	   faultMenu.add( clearAlarms_mi );

	   popupMenu.add( performanceMenu );
	   lpm_mi = getStandardsCompliantMenuItem("ADSL Line Performance");
	   // This command is "ADSL Performance", while the system popup sends "ADSL Line Performance"
	   // for the same label, so a handler sees a different string depending on which popup was
	   // used.
	   lpm_mi.setActionCommand("ADSL Performance");
	   performanceMenu.add( lpm_mi );
	   
	   lpm_mi = getStandardsCompliantMenuItem("ADSL Channel Performance");
	   // The label "ADSL Channel Performance" sends "Channel Performance" here, while the system
	   // popup sends the full label.
	   lpm_mi.setActionCommand("Channel Performance");
	   performanceMenu.add( lpm_mi );

	   // The separator splits the ADSL line and channel statistics from the port-level entry below
	   // it.
	   performanceMenu.addSeparator();

	   lpm_mi = getStandardsCompliantMenuItem("ADSL Port Performance");
	   lpm_mi.setActionCommand("ADSL Port Performance");
	   performanceMenu.add( lpm_mi );
	   
	   popupMenu.add( statusMenu );
	   lpm_mi = getStandardsCompliantMenuItem("ADSL Line Information");
	   // The command is "Line Information", shorter than the label, and it matches the system
	   // popup's command for the same entry.
	   lpm_mi.setActionCommand("Line Information");
	   statusMenu.add( lpm_mi );
	   
	   statusMenu.addSeparator();

	   lpm_mi = getStandardsCompliantMenuItem("Port Status");
	   lpm_mi.setActionCommand("Port Status");
	   statusMenu.add( lpm_mi );

	   lpm_mi = getStandardsCompliantMenuItem("ADSL Line Status");
	   lpm_mi.setActionCommand("ADSL Line Status");
	   statusMenu.add( lpm_mi );
	   
	   lpm_mi = getStandardsCompliantMenuItem("ADSL Channel Status");
	   // "Channel Status" here, compared with "ADSL Channel Status" from the system popup.
	   lpm_mi.setActionCommand("Channel Status");
	   statusMenu.add( lpm_mi );
	   
	}

	/**
	 * System popup, the largest menu: System, Configuration, Fault, Performance and Status groups,
	 * then Security, Utility and Device Maintenance, with top-level separators between groups.
	 * Locals such as faultMenu and ds_mi are reused for later items and submenus.
	 */
	private void createSystemPopupMenu(){
	   javax.swing.JMenu systemMenu= getStandardsCompliantMenu("System") ;
	   javax.swing.JMenu configurationMenu= getStandardsCompliantMenu("Configuration Management") ;
	   javax.swing.JMenu faultMenu= getStandardsCompliantMenu("Fault Management") ;
	   javax.swing.JMenu performanceMenu= getStandardsCompliantMenu("Performance Management") ;
	   javax.swing.JMenu statusMenu= getStandardsCompliantMenu("Status Management") ;
	   javax.swing.JMenu utilityMenu= getStandardsCompliantMenu("Utility") ;
	   javax.swing.JMenu deviceMaintenanceMenu= getStandardsCompliantMenu("Device Maintenance") ;
	   javax.swing.JMenu securityMenu= getStandardsCompliantMenu("Security") ;
	   
	   javax.swing.JMenuItem ds_mi,     listEvents_mi, listAlarms_mi, clearAlarms_mi , lpm_mi ;
	   
	   popupMenu=  new javax.swing.JPopupMenu();
	   
	   popupMenu.add(systemMenu);
	   // The two-argument helper sets the command from its second argument, here the same text as
	   // the label.
	   systemMenu.add( getStandardsCompliantMenuItem("General Information","General Information") );
 	   systemMenu.add( getStandardsCompliantMenuItem("IP Configuration","IP Configuration") );
	   ds_mi = getStandardsCompliantMenuItem("Trap Configuration","Trap Configuration");	
	   ds_mi.setActionCommand("Trap Configuration");
	   systemMenu.add( ds_mi );

	   // A nested submenu: it is added to the System submenu, not to the popup itself.
	   javax.swing.JMenu snmpMenu= getStandardsCompliantMenu("SNMP Configuration") ;
       systemMenu.add(snmpMenu);
       snmpMenu.add(getStandardsCompliantMenuItem("SNMP Trap Host","SNMP Trap Host")) ;
       snmpMenu.add(getStandardsCompliantMenuItem("SNMP Host","SNMP Host")) ;
       snmpMenu.add(getStandardsCompliantMenuItem("SNMP Community","SNMP Community")) ;
       getStandardsCompliantMenuItem("SNMP Proxy","SNMP Proxy") ;
       
       getStandardsCompliantMenuItem("Backup&Restore ","Backup Restore") ;
	   getStandardsCompliantMenuItem("Firmware upgrade","TFTP") ;

	   // A top-level separator between the System group and the management submenus.
	   popupMenu.addSeparator();

       popupMenu.add( configurationMenu );
	   // The label "VPI/VCI" sends the command "VPI/VCI Configuration".
	   configurationMenu.add( getStandardsCompliantMenuItem("VPI/VCI","VPI/VCI Configuration") );
	   configurationMenu.addSeparator();
	   // The helper first sets the command to "ADSL Line Profile", and the next line replaces it,
	   // so the item sends "Port Status Config"; the last setActionCommand call wins.
	   ds_mi = getStandardsCompliantMenuItem("Port Status Config","ADSL Line Profile");
	   ds_mi.setActionCommand("Port Status Config");
	   configurationMenu.add( ds_mi);
	   // Shows "ADSL Line Profile" but sends "Local Profile Management". This is the same command
	   // string that the line above first assigned and then overwrote on a different item.
	   configurationMenu.add( getStandardsCompliantMenuItem("ADSL Line Profile","Local Profile Management") );
	   configurationMenu.add( getStandardsCompliantMenuItem("ADSL Line Profile Mapping","Device Profile Configuration") );
	   configurationMenu.add( getStandardsCompliantMenuItem("ADSL Alarm Profile","Line Alarm Profiles") );
	   configurationMenu.add( getStandardsCompliantMenuItem("ADSL Power Management","ADSL Power Management") );
	   configurationMenu.addSeparator();
	   // The label "Static VLAN" sends "VLAN", and the label "Trunk VLAN" on the next line sends
	   // "Trunk VLAN Setting".
	   configurationMenu.add( getStandardsCompliantMenuItem("Static VLAN","VLAN") );  
	   configurationMenu.add( getStandardsCompliantMenuItem("Trunk VLAN","Trunk VLAN Setting") );  
	   ds_mi = getStandardsCompliantMenuItem("VLAN Ports"); 
	   ds_mi.setActionCommand("VLAN Ports");
	   configurationMenu.add( ds_mi );
	   ds_mi = getStandardsCompliantMenuItem("GVRP Ports"); 
	   ds_mi.setActionCommand("VLAN GVRP");

	   configurationMenu.addSeparator();

	   ds_mi = getStandardsCompliantMenuItem("Limit MAC Number");
	   ds_mi.setActionCommand("Limit MAC Number");
	   configurationMenu.add( ds_mi);

	   ds_mi = getStandardsCompliantMenuItem("Bridge Configuration");
	   ds_mi.setActionCommand("Bridge Configuration");
	   configurationMenu.add( ds_mi);

	   ds_mi = getStandardsCompliantMenuItem("Route Configuration");
	   ds_mi.setActionCommand("Route Configuration");
	   configurationMenu.add( ds_mi);

	   ds_mi = getStandardsCompliantMenuItem("Alarm I/O Control");
	   ds_mi.setActionCommand("Alarm I/O Control");
	   configurationMenu.add( ds_mi);

	   configurationMenu.addSeparator();
	   ds_mi = getStandardsCompliantMenuItem("IGMP Snooping");
	   ds_mi.setActionCommand("IGMP Snooping");
	   configurationMenu.add( ds_mi );
	   ds_mi = getStandardsCompliantMenuItem("STP Configuration");
	   ds_mi.setActionCommand("STP Configuration");
	   configurationMenu.add( ds_mi );
	   ds_mi = getStandardsCompliantMenuItem("RSTP Configuration");
	   ds_mi.setActionCommand("RSTP Configuration");
	   configurationMenu.add( ds_mi );
	   ds_mi = getStandardsCompliantMenuItem("DHCP Relay Configuration");
	   ds_mi.setActionCommand("DHCP Relay Configuration");
	   configurationMenu.add( ds_mi); 
	   ds_mi = getStandardsCompliantMenuItem("SNTP Protocol Configuration");
	   ds_mi.setActionCommand("SNTP Protocol Configuration");
	   configurationMenu.add( ds_mi );
	   
	   configurationMenu.addSeparator();
	   ds_mi = getStandardsCompliantMenuItem("Active Alarm Profile");
	   ds_mi.setActionCommand("Active Alarm Profile");
	   configurationMenu.add( ds_mi);

	   ds_mi = getStandardsCompliantMenuItem("Alarm Definition Template");
	   ds_mi.setActionCommand("Alarm Definition Template");
	   configurationMenu.add( ds_mi);
	   configurationMenu.addSeparator();
	   ds_mi = getStandardsCompliantMenuItem("MVR Channel & Multicast VLAN");
	   ds_mi.setActionCommand("MVR Channel & Multicast VLAN");
	   configurationMenu.add( ds_mi );
	   ds_mi = getStandardsCompliantMenuItem("MVR PVC Status Configuration");
	   ds_mi.setActionCommand("MVR PVC Status Configuration");
	   configurationMenu.add( ds_mi );	   
	   ds_mi = getStandardsCompliantMenuItem("Multicast Profile Configuration");
	   ds_mi.setActionCommand("Multicast Profile Configuration");
	   configurationMenu.add( ds_mi );
	   ds_mi = getStandardsCompliantMenuItem("Multicast Profile Mapping");
	   ds_mi.setActionCommand("Multicast Profile Mapping");
	   configurationMenu.add( ds_mi );

	   // The fault submenu repeats the WAN and line-port layout: list events, a separator, then
	   // list and clear alarms.
	   popupMenu.add( faultMenu );
	   listEvents_mi = getStandardsCompliantMenuItem("List Events");
	   listEvents_mi.setActionCommand("List Events");
	   faultMenu.add( listEvents_mi );
	   
	   faultMenu.addSeparator();

	   listAlarms_mi = getStandardsCompliantMenuItem("List Alarms");
	   listAlarms_mi.setActionCommand("List Alarms");
	   faultMenu.add( listAlarms_mi );
	   
	   clearAlarms_mi = getStandardsCompliantMenuItem("Clear Alarms");
	   clearAlarms_mi.setActionCommand("Clear Alarms");
	   faultMenu.add( clearAlarms_mi );

	   popupMenu.add( performanceMenu );
			// Full "ADSL Line Performance" command here, unlike the shorter one in the line-port
			// popup.
			lpm_mi = getStandardsCompliantMenuItem("ADSL Line Performance");
			lpm_mi.setActionCommand("ADSL Line Performance");
			performanceMenu.add( lpm_mi );
			
			lpm_mi = getStandardsCompliantMenuItem("ADSL Channel Performance");
			lpm_mi.setActionCommand("ADSL Channel Performance");
			performanceMenu.add( lpm_mi );

	   performanceMenu.addSeparator();

	   lpm_mi = getStandardsCompliantMenuItem("Port Performance");
	   lpm_mi.setActionCommand("Port Performance");
	   performanceMenu.add( lpm_mi );
	   
	   popupMenu.add( statusMenu );
	   lpm_mi = getStandardsCompliantMenuItem("System Statistics");
	   lpm_mi.setActionCommand("System Statistics");
	   statusMenu.add( lpm_mi );

	   statusMenu.addSeparator();
	   lpm_mi = getStandardsCompliantMenuItem("System Size Information");
	   // The command "SysSizeInfo" does not match the label "System Size Information"; the menu
	   // bar sends the same key with the "menu" prefix.
	   lpm_mi.setActionCommand("SysSizeInfo");
	   statusMenu.add( lpm_mi );
	   
	   lpm_mi = getStandardsCompliantMenuItem("ADSL Line Information");
	   lpm_mi.setActionCommand("Line Information");
	   statusMenu.add( lpm_mi );

	   statusMenu.addSeparator();
	   lpm_mi = getStandardsCompliantMenuItem("Port Status");
	   lpm_mi.setActionCommand("Port Status");
	   statusMenu.add( lpm_mi );

	   lpm_mi = getStandardsCompliantMenuItem("ADSL Port Status");
	   lpm_mi.setActionCommand("ADSL Port Status");
	   statusMenu.add( lpm_mi );
	   
	   lpm_mi = getStandardsCompliantMenuItem("ADSL Line Status");
	   lpm_mi.setActionCommand("ADSL Line Status");
	   statusMenu.add( lpm_mi );
	   
	   lpm_mi = getStandardsCompliantMenuItem("ADSL Channel Status"); 
	   lpm_mi.setActionCommand("ADSL Channel Status");
	   statusMenu.add( lpm_mi );
	   
	   statusMenu.addSeparator();
	   lpm_mi = getStandardsCompliantMenuItem("Current VLAN");
	   lpm_mi.setActionCommand("Current VLAN");
	   statusMenu.add( lpm_mi );
	   
	   // Top-level separator before the Security group.
	   popupMenu.addSeparator();
	   popupMenu.add( securityMenu );
	   lpm_mi = getStandardsCompliantMenuItem("User Name & Password");
	   // The label "User Name & Password" sends "User & Password".
	   lpm_mi.setActionCommand("User & Password");
	   securityMenu.add( lpm_mi );

	   securityMenu.addSeparator();
	   
	   // faultMenu now points to a new "Access Control List" submenu nested under Security. The
	   // fault submenu added earlier keeps its items, because reassigning the local only changes
	   // where the following adds go.
	   faultMenu= getStandardsCompliantMenu("Access Control List") ;
	   securityMenu.add(faultMenu);

	   lpm_mi = getStandardsCompliantMenuItem("Port/PVC");
	   lpm_mi.setActionCommand("Port/PVC Filter");
	   faultMenu.add( lpm_mi );

	   lpm_mi = getStandardsCompliantMenuItem("Global");
	   lpm_mi.setActionCommand("Global Filter");
	   faultMenu.add( lpm_mi );
	   
	   // Same reuse again: the variable now holds "Filter Configuration", also nested under
	   // Security.
	   faultMenu= getStandardsCompliantMenu("Filter Configuration") ;
	   securityMenu.add(faultMenu);

	   lpm_mi = getStandardsCompliantMenuItem("Filter Rule");
	   lpm_mi.setActionCommand("Filter Rule");
	   faultMenu.add( lpm_mi );
	   lpm_mi = getStandardsCompliantMenuItem("Filter Sub Rule");
	   lpm_mi.setActionCommand("Filter Sub Rule");
	   faultMenu.add( lpm_mi );	   
	   lpm_mi = getStandardsCompliantMenuItem("Filter Mapping");
	   lpm_mi.setActionCommand("Filter Mapping");
	   faultMenu.add( lpm_mi );
	   // Separates Security from Utility at the top level.
	   popupMenu.addSeparator();
	   
	   popupMenu.add( utilityMenu );
	   lpm_mi = getStandardsCompliantMenuItem("Ping NE from Client");
	   lpm_mi.setActionCommand("Ping NE from Client");
	   utilityMenu.add( lpm_mi );

	   lpm_mi = getStandardsCompliantMenuItem("Ping NE from Server");
	   lpm_mi.setActionCommand("Ping NE from Server");
	   utilityMenu.add( lpm_mi );

	   lpm_mi = getStandardsCompliantMenuItem("Telnet");
	   // The label "Telnet" sends "Telnet from Client".
	   lpm_mi.setActionCommand("Telnet from Client");
	   utilityMenu.add( lpm_mi );

	   lpm_mi = getStandardsCompliantMenuItem("Check SNMP Connection from Server"); 
	   // The label "Check SNMP Connection from Server" sends the short key "SNMP Connection".
	   lpm_mi.setActionCommand("SNMP Connection");
	   utilityMenu.add( lpm_mi ); 
	   
 	   // Device Maintenance follows Utility with no separator between them.
 	   popupMenu.add( deviceMaintenanceMenu );

 	   lpm_mi = getStandardsCompliantMenuItem("Reboot");
	   lpm_mi.setActionCommand("Reboot");
	   deviceMaintenanceMenu.add( lpm_mi ); 		   

	   lpm_mi = getStandardsCompliantMenuItem("Commit");
	   lpm_mi.setActionCommand("Commit");
	   deviceMaintenanceMenu.add( lpm_mi );
	   
	   deviceMaintenanceMenu.addSeparator();
	   lpm_mi = getStandardsCompliantMenuItem("Restore Factory Configuration");
	   lpm_mi.setActionCommand("Restore Factory Configuration");
	   deviceMaintenanceMenu.add( lpm_mi );

	   deviceMaintenanceMenu.addSeparator();
	   lpm_mi = getStandardsCompliantMenuItem("OAM Test");
	   // The label "OAM Test" sends only "OAM".
	   lpm_mi.setActionCommand("OAM");
	   deviceMaintenanceMenu.add( lpm_mi );
	   
	   // The two-argument form makes an explicit setActionCommand unnecessary; the command equals
	   // the label.
	   deviceMaintenanceMenu.add( getStandardsCompliantMenuItem("ADSL2 DELT Test","ADSL2 DELT Test") );	   
	   deviceMaintenanceMenu.add( getStandardsCompliantMenuItem("SELT Test","SELT Test") );
	   deviceMaintenanceMenu.addSeparator();
	   deviceMaintenanceMenu.add( getStandardsCompliantMenuItem("Sync Device","Sync Device") );
	   deviceMaintenanceMenu.addSeparator();
	   deviceMaintenanceMenu.add( getStandardsCompliantMenuItem("DSL Bin Information","DSL Bin Information") );
	   
	     	   
	   // The popup ends with a trailing separator after Device Maintenance.
	   popupMenu.addSeparator();
	   getStandardsCompliantMenuItem("Refresh LED Status","Refresh LED Status");
	}


	   /**
	    * Builds the main menu bar: System, Configuration, Fault, Performance, Status, Utility,
	    * Security, Maintenance and Help. Most items use the three-argument helper, which sets a
	    * command made of "menu" plus a key, usually the popup key (for example "menuPort Status
	    * Config"), and a mnemonic letter.
	    */
	   private void createMenuBar() {
	   	
	   	  // This variable holds the Security submenus in turn, first Access Control List and then
	   	  // Filter Configuration.
	   	  javax.swing.JMenu adslMenu=null;
	   	  
	      javax.swing.JMenuItem mi ;
	   	  // Main frame menu bar
	      menuBar= new javax.swing.JMenuBar();

	      // Top-level menus get mnemonics, so Alt plus the letter opens them; the helper applies
	      // the letter through setMnemonic.
	      javax.swing.JMenu systemMenu= getStandardsCompliantMenu("System", 'S') ;
	      menuBar.add(systemMenu);
 	      mi = getStandardsCompliantMenuItem("General Information","menuGeneral Information",'G') ;
	      systemMenu.add( mi );
 	      systemMenu.add( mi );
	      systemMenu.add( getStandardsCompliantMenuItem("IP Configuration","menuIP Configuration",'I') );
	      systemMenu.add( getStandardsCompliantMenuItem("Trap Configuration","menuTrap Configuration",'T') );
	      
	      // The nested SNMP submenu also uses 'S'. A mnemonic takes effect within the menu that
	      // holds it, so this one works inside System.
	      javax.swing.JMenu snmpMenu= getStandardsCompliantMenu("SNMP Configuration", 'S') ;
          systemMenu.add(snmpMenu);

          snmpMenu.add(getStandardsCompliantMenuItem("SNMP Trap Host","menuSNMP Trap Host",'T')) ;
          snmpMenu.add(getStandardsCompliantMenuItem("SNMP Host","menuSNMP Host",'H')) ;
          snmpMenu.add(getStandardsCompliantMenuItem("SNMP Community","menuSNMP Community",'C')) ;
          snmpMenu.add(getStandardsCompliantMenuItem("SNMP Proxy","menuSNMP Proxy",'P')) ;
        	
          // Separates the configuration entries from the Exit entry that follows.
          systemMenu.addSeparator();
    	   
   	      getStandardsCompliantMenuItem("Backup&Restore ","menuBackup Restore",'B') ;
   	      getStandardsCompliantMenuItem("Firmware upgrade","menuTFTP",'F') ;
	      systemMenu.addSeparator();
   	      // Exit has mnemonic 'E' and the Ctrl+E accelerator set below; the accelerator fires the
   	      // item's action without the menu being open, and the action receives "menuExit".
   	      javax.swing.JMenuItem exit_mi = getStandardsCompliantMenuItem("Exit", "menuExit",'E') ;
   	      exit_mi.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_E,
                   java.awt.Event.CTRL_MASK));
	      systemMenu.add( exit_mi );
	      
	      // Unlike the popup, this menu is called just "Configuration" and carries mnemonic 'C'.
	      javax.swing.JMenu configurationMenu= getStandardsCompliantMenu("Configuration", 'C') ;
	      menuBar.add(configurationMenu);
	      configurationMenu.add( getStandardsCompliantMenuItem("VPI/VCI","menuVPI/VCI Configuration",'V') );
	      configurationMenu.addSeparator();
	      configurationMenu.add( getStandardsCompliantMenuItem("Port Status Config","menuPort Status Config",'U'));
	      configurationMenu.add( getStandardsCompliantMenuItem("ADSL Line Profile","menuLocal Profile Management",'P') );
	      configurationMenu.add( getStandardsCompliantMenuItem("ADSL Line Profile Mapping","menuDevice Profile Configuration",'M') );
	      configurationMenu.add( getStandardsCompliantMenuItem("ADSL Alarm Profile","menuLine Alarm Profiles",'A') );
	      configurationMenu.add( getStandardsCompliantMenuItem("ADSL Power Management","menuADSL Power Management",'W') );
	      configurationMenu.addSeparator();
	      // The command "menuStaticVLAN" has no space, unlike the popup's "VLAN" key, so the same
	      // feature gives unrelated strings from the bar and from the popup.
	      configurationMenu.add( getStandardsCompliantMenuItem("Static VLAN","menuStaticVLAN",'L') );  
	      configurationMenu.add( getStandardsCompliantMenuItem("Trunk VLAN","menuTrunk VLAN Setting",'T') ); 
	      configurationMenu.add( getStandardsCompliantMenuItem("VLAN Ports","menuVLAN Ports",'O') ); 
	      getStandardsCompliantMenuItem("GVRP Ports","menuVLAN GVRP",'G') ; 
	      configurationMenu.addSeparator();
	      configurationMenu.add( getStandardsCompliantMenuItem("Limit MAC Number","menuLimit MAC Number",'C') );
	      configurationMenu.add( getStandardsCompliantMenuItem("Bridge Configuration","menuBridge Configuration",'B') );
	      configurationMenu.add( getStandardsCompliantMenuItem("Route Configuration","menuRoute Configuration",'O') );
	      configurationMenu.add( getStandardsCompliantMenuItem("Alarm I/O Control","menuAlarm I/O Control",'M') ); 
	      configurationMenu.addSeparator();
	      configurationMenu.add( getStandardsCompliantMenuItem("IGMP Snooping","menuIGMP Snooping",'I') );
	      configurationMenu.add( getStandardsCompliantMenuItem("STP Configuration","menuSTP Configuration",'S') );
	      configurationMenu.add( getStandardsCompliantMenuItem("RSTP Configuration","menuRSTP Configuration",'R') );
	      configurationMenu.add( getStandardsCompliantMenuItem("DHCP Relay Configuration","menuDHCP Relay Configuration",'D') );
	      configurationMenu.add( getStandardsCompliantMenuItem("SNTP Protocol Configuration","menuSNTP Protocol Configuration",'N') );
	      configurationMenu.addSeparator();
	      configurationMenu.add( getStandardsCompliantMenuItem("Active Alarm Profile","menuActive Alarm Profile",'A') );
	      configurationMenu.add( getStandardsCompliantMenuItem("Alarm Definition Template","menuAlarm Definition Template",'T') );
	      configurationMenu.addSeparator();
	      // These multicast entries have no mnemonic, so they use the one-argument helper and set
	      // their "menu"-prefixed command by hand.
	      mi = getStandardsCompliantMenuItem("MVR Channel & Multicast VLAN");
	      mi.setActionCommand("menuMVR Channel & Multicast VLAN");	      
	      configurationMenu.add( mi );
	      mi = getStandardsCompliantMenuItem("MVR PVC Status Configuration");
	      mi.setActionCommand("menuMVR PVC Status Configuration");
	      configurationMenu.add( mi );
	      mi = getStandardsCompliantMenuItem("Multicast Profile Configuration");
	      mi.setActionCommand("menuMulticast Profile Configuration");	      
	      configurationMenu.add( mi );
	      mi = getStandardsCompliantMenuItem("Multicast Profile Mapping");
	      mi.setActionCommand("menuMulticast Profile Mapping");
	      configurationMenu.add( mi );  
	      // Fault, Performance and Status follow; each new top-level menu is added to the bar as
	      // soon as it is created.
	      javax.swing.JMenu faultMenu= getStandardsCompliantMenu("Fault", 'F') ;
	      menuBar.add(faultMenu);
	      faultMenu.add( getStandardsCompliantMenuItem("List Events","menuList Events",'E') );
	      faultMenu.addSeparator();
	      faultMenu.add( getStandardsCompliantMenuItem("List Alarms","menuList Alarms",'L') );
	      faultMenu.add( getStandardsCompliantMenuItem("Clear Alarms","menuClear Alarms",'C') ); 
	      
	      javax.swing.JMenu performanceMenu= getStandardsCompliantMenu("Performance", 'P') ;
	      menuBar.add(performanceMenu);
	      performanceMenu.add( getStandardsCompliantMenuItem("ADSL Line Performance","menuADSL Line Performance",'L') );
	      performanceMenu.add( getStandardsCompliantMenuItem("ADSL Channel Performance","menuADSL Channel Performance",'C') );
	      performanceMenu.addSeparator();
	      performanceMenu.add( getStandardsCompliantMenuItem("Port Performance","menuPort Performance",'P') ); 
	      performanceMenu.addSeparator();
	      // Monitor entries exist only on the bar; no popup builder creates them.
	      performanceMenu.add( getStandardsCompliantMenuItem("ADSL Line Performance Monitor","menuADSL Line Performance Monitor",'A') );
	      performanceMenu.add( getStandardsCompliantMenuItem("ADSL Channel Performance Monitor","menuADSL Channel Performance Monitor",'D') );
	      performanceMenu.add( getStandardsCompliantMenuItem("Port Performance Monitor","menuPort Performance Monitor",'T') );
	      performanceMenu.addSeparator();
	      // Both forwarding-table entries also exist only on the menu bar.
	      performanceMenu.add( getStandardsCompliantMenuItem("Unicast Forwarding Table","menuUnicast Forwarding Table",'U') ); 
	      performanceMenu.add( getStandardsCompliantMenuItem("Multicast Forwarding Table","menuMulticast Forwarding Table",'M') ); 
          
	      // Status uses 'T' as its mnemonic, distinct from System's 'S'.
	      javax.swing.JMenu statusMenu= getStandardsCompliantMenu("Status", 'T') ;
	      menuBar.add(statusMenu);
	      
	      statusMenu.add( getStandardsCompliantMenuItem("System Statistics","menuSystem Statistics",'S') );
	      statusMenu.addSeparator();
	      statusMenu.add( getStandardsCompliantMenuItem("System Size Information","menuSysSizeInfo",'Y') );
	      statusMenu.add( getStandardsCompliantMenuItem("ADSL Line Information","menuLine Information",'L') );
	      statusMenu.addSeparator();
	      statusMenu.add( getStandardsCompliantMenuItem("Port Status","menuPort Status",'P') );
	      statusMenu.add( getStandardsCompliantMenuItem("ADSL Port Status","menuADSL Port Status",'O') ); 
	      statusMenu.add( getStandardsCompliantMenuItem("ADSL Line Status","menuADSL Line Status",'N') );
	      statusMenu.add( getStandardsCompliantMenuItem("ADSL Channel Status","menuADSL Channel Status",'C') );
	      statusMenu.addSeparator();
	      // The label "Current VLAN" sends "menuVLAN Membership", while the system popup sends
	      // "Current VLAN".
	      statusMenu.add( getStandardsCompliantMenuItem("Current VLAN","menuVLAN Membership",'V') );
          
	      // Utility is added to the bar here, before Security, so it shows to the left of Security
	      // even though its items are added later. Position depends on the order of menuBar.add,
	      // not on when a menu is filled.
	      javax.swing.JMenu utilityMenu= getStandardsCompliantMenu("Utility", 'U') ;
	      menuBar.add(utilityMenu);
	      javax.swing.JMenu securityMenu= getStandardsCompliantMenu("Security", 'R') ;
	      menuBar.add(securityMenu);
	      securityMenu.add( getStandardsCompliantMenuItem("User Name & Password","menuUser & Password",'U') );
	      securityMenu.addSeparator();
	      // This submenu is nested under Security, not added to the bar.
	      adslMenu= getStandardsCompliantMenu("Access Control List", 'A') ;
	      securityMenu.add(adslMenu);

	      adslMenu.add( getStandardsCompliantMenuItem("Port/PVC","menuPort/PVC Filter",'P') );

	   	  adslMenu.add( getStandardsCompliantMenuItem("Global","menuGlobal Filter",'G') );

	   	  // The overload without a mnemonic; its items below also lack mnemonics and set their
	   	  // commands by hand.
	   	  adslMenu= getStandardsCompliantMenu("Filter Configuration") ;
	      securityMenu.add(adslMenu);
	      mi = getStandardsCompliantMenuItem("Filter Rule");
          mi.setActionCommand("menuFilter Rule");
	      adslMenu.add( mi );
	   	  mi = getStandardsCompliantMenuItem("Filter Sub Rule");
          mi.setActionCommand("menuFilter Sub Rule");
	   	  adslMenu.add( mi );	   	  
	   	  mi = getStandardsCompliantMenuItem("Filter Mapping");
          mi.setActionCommand("menuFilter Mapping");
	   	  adslMenu.add( mi );
	   	  
	   	  
	      // Filling Utility after Security works because the submenu was placed on the bar
	      // earlier; a JMenu shows whatever items it holds when it is opened.
	      utilityMenu.add( getStandardsCompliantMenuItem("Ping NE from Client","menuPing NE from Client",'C') );
	      utilityMenu.add( getStandardsCompliantMenuItem("Ping NE from Server","menuPing NE from Server",'S') );
	      utilityMenu.add( getStandardsCompliantMenuItem("Telnet","menuTelnet from Client",'T') );
	      utilityMenu.add( getStandardsCompliantMenuItem("Check SNMP Connection from Server","menuSNMP Connection",'P') );
	      
	      // Maintenance gathers the same actions as the popup's Device Maintenance submenu, with
	      // "menu"-prefixed commands.
	      javax.swing.JMenu maintenanceMenu= getStandardsCompliantMenu("Maintenance", 'M') ;
	      menuBar.add(maintenanceMenu);
	      maintenanceMenu.add( getStandardsCompliantMenuItem("Reboot","menuReboot",'R') );
	      maintenanceMenu.add( getStandardsCompliantMenuItem("Commit","menuCommit",'C') );
	      maintenanceMenu.addSeparator();
	      maintenanceMenu.add( getStandardsCompliantMenuItem("Restore Factory Configuration","menuRestore Factory Configuration",'F') );
	      maintenanceMenu.addSeparator();
	      maintenanceMenu.add( getStandardsCompliantMenuItem("OAM Test","menuOAM",'O') );
	      
	      maintenanceMenu.add( getStandardsCompliantMenuItem("ADSL2 DELT Test","menuADSL2 DELT Test",'S') );
	      
	      maintenanceMenu.add( getStandardsCompliantMenuItem("SELT Test","menuSELT Test",'E') );
	      maintenanceMenu.addSeparator();
	      maintenanceMenu.add( getStandardsCompliantMenuItem("Sync Device","menuSync Device",'D') );
		  maintenanceMenu.addSeparator();
		  maintenanceMenu.add( getStandardsCompliantMenuItem("DSL Bin Information","menuDSL Bin Information",'B') );
	      
	      // Help is the last menu added, so it is the rightmost on the bar.
	      javax.swing.JMenu helpMenu= getStandardsCompliantMenu("Help", 'H') ;
	      menuBar.add(helpMenu);
	      // The label "Contact Information" sends "menuAbout EMS...".
	      helpMenu.add( getStandardsCompliantMenuItem("Contact Information","menuAbout EMS...",'C') );
	      helpMenu.add( getStandardsCompliantMenuItem("Release Information","menuRelease",'R') );

   }

   // This method returns a generic menu
	private javax.swing.JMenu getStandardsCompliantMenu(String Text, char mne ) {
		// Creates a submenu labelled with Text, using plain 12-point SansSerif (style 0 is
		// Font.PLAIN), black text, and the label left-aligned and vertically centred. Any
		// exception while styling is reported through showStatus and the menu is still returned,
		// so callers never receive null.
		javax.swing.JMenu aMenu;
		{
			aMenu = new javax.swing.JMenu( Text );
			try {
				aMenu.setFont(new java.awt.Font("SansSerif", 0, 12));
				aMenu.setForeground(new java.awt.Color(0, 0, 0));
				aMenu.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
				aMenu.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
				aMenu.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
				aMenu.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
				// AbstractButton.setMnemonic(char) maps 'a' to 'z' to their upper-case key codes,
				// so 's' and 'S' give the same Alt shortcut.
				aMenu.setMnemonic( mne );
			} catch (Exception ivjExc) {
				showStatus("Exception while setting properties for bean " + aMenu, ivjExc);
			}
		}
		return aMenu;
	}

	// This method returns a generic menu
	private javax.swing.JMenu getStandardsCompliantMenu(String Text ) {
		javax.swing.JMenu aMenu;
		{
			aMenu = new javax.swing.JMenu( Text );
			try {
				aMenu.setFont(new java.awt.Font("SansSerif", 0, 12));
				aMenu.setForeground(new java.awt.Color(0, 0, 0));
				aMenu.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
				aMenu.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
				aMenu.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
				aMenu.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			} catch (Exception ivjExc) {
				showStatus("Exception while setting properties for bean " + aMenu, ivjExc);
			}
		}
		return aMenu;
	}

	// This method returns a Menu item
	private javax.swing.JMenuItem getStandardsCompliantMenuItem(String Text, String KeyWord ) {
		javax.swing.JMenuItem aMI;
		{
			aMI = new javax.swing.JMenuItem( Text );
			try {
				aMI.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
				aMI.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
				aMI.setFont(new java.awt.Font("SansSerif", 0, 12));
				aMI.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
				aMI.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
				aMI.setActionCommand( KeyWord );
				// The action is read when the item is created, so an item keeps this listener even
				// after a later public call changes the field.
				aMI.addActionListener(action);
			} catch (Exception ivjExc) {
				showStatus("Exception while setting properties for bean " + aMI, ivjExc);
			}
		}
		return aMI;
	}
	
	/**
	 * Same as the two-argument form but sets no command; until one is set, Swing reports the
	 * item's text as its command, so callers that need another key call setActionCommand
	 * afterwards.
	 */
	private javax.swing.JMenuItem getStandardsCompliantMenuItem(String Text) {
		javax.swing.JMenuItem aMI;
		{
			aMI = new javax.swing.JMenuItem( Text );
			try {
				aMI.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
				aMI.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
				aMI.setFont(new java.awt.Font("SansSerif", 0, 12));
				aMI.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
				aMI.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
				aMI.addActionListener(action);
			} catch (Exception ivjExc) {
				showStatus("Exception while setting properties for bean " + aMI, ivjExc);
			}
		}
		return aMI;
	}
	
	// This method returns a Menu item
	private javax.swing.JMenuItem getStandardsCompliantMenuItem(String Text, String KeyWord , char mne ) {
		javax.swing.JMenuItem aMI;
		{
			aMI = new javax.swing.JMenuItem( Text );
			try {
				aMI.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
				aMI.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
				aMI.setFont(new java.awt.Font("SansSerif", 0, 12));
				aMI.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
				aMI.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
				aMI.setActionCommand( KeyWord );
				aMI.setMnemonic( mne );
				aMI.addActionListener(action);
			} catch (Exception ivjExc) {
				showStatus("Exception while setting properties for bean " + aMI, ivjExc);
			}
		}
		return aMI;
	} 
   
   /**
    * Writes the message to standard output with an "Internal Error :" prefix.
    */
   private void showStatus(String status){
      System.out.println("Internal Error :" + status);
   }
   
   /**
    * Prints the same prefixed message, then the exception's stack trace on standard error, so a
    * styling failure is logged and building carries on.
    */
   private void showStatus(String status,Exception ivjExc){
      System.out.println("Internal Error :" + status);
      ivjExc.printStackTrace();
   }
}
