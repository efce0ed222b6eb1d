/*
 * Builds the Swing menu bar and the right-click popup menus for a chassis view, and wires every
 * menu item it adds to one action supplied by the caller. Each public entry point first stores
 * that action in a field and then calls a private builder. The builder creates its menus and items
 * through styling helpers, and those helpers read the stored action when they register listeners,
 * so the action must be set before any item is created. The popup builders leave their result in a
 * shared field, which createPopupMenu then returns. Menu bar commands carry a "menu" prefix and
 * popup commands do not, so one listener can tell which source fired.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

/**
 * Keeps state only from the most recent calls: the last bar built, the last popup built and the
 * last action supplied. Each call builds a new component tree, so a bar or popup the caller kept
 * from an earlier call still sends its events to the action that was current when it was built.
 */
public class AMA1011SDChassisMenus
{
	/**
	 * Only createMenuBar writes this field, and each call replaces it with a brand-new bar.
	 */
	private JMenuBar menuBar = null;
	/**
	 * Holds the output of whichever popup builder ran last, or null after an unknown port type;
	 * createPopupMenu returns it straight after the builder finishes.
	 */
	private JPopupMenu popupMenu = null;
	/**
	 * The listener that every item helper registers. The helpers read it at the moment an item is
	 * created, so a later reassignment does not reach items that already exist.
	 */
	private javax.swing.AbstractAction action = null;
	//***********************************************************
	public JMenuBar createMenuBar(javax.swing.AbstractAction actListen)
	{
		// Assigned before createMenuBar() runs, because every item that method creates picks up
		// its listener from this field.
		action = actListen;
		// Builds the whole bar into the menuBar field; the return below hands out that same
		// instance.
		createMenuBar();
		return(menuBar);
	}
	//***********************************************************
	public JPopupMenu createPopupMenu(String portType, javax.swing.AbstractAction actListen)
	{
		// Replaces any action from an earlier call. Popups built before this call keep the
		// listener they were built with.
		action = actListen;
		// The comparison is case-sensitive, so "WANPort" falls through to the else branch, and a
		// null portType throws NullPointerException here. For example, "wanport" builds the WAN
		// popup with four submenus, while "ethport" returns null.
		if(portType.equals("system"))
		{
			createSystemPopupMenu();
		}
		else if (portType.equals("adslport"))
		{
			createLinePortPopupMenu();
		}
		else if (portType.equals("wanport"))
		{
			createWANPortPopupMenu();
		}
		else if (portType.equals("mgmtport"))
		{
			createMgmtPortPopupMenu();
		}
		else
		{
			// Clearing the field stops a popup from an earlier call being returned for an
			// unrecognised type, so callers must be ready for null.
			popupMenu = null;
		}
		return(popupMenu);
	}
	//***********************************************************
	private void createMgmtPortPopupMenu()
	{
		javax.swing.JMenuItem jMenuItem4;
		javax.swing.JMenuItem jMenuItem5;

		// The management port popup holds one configuration submenu with two items. Their commands
		// are set explicitly because the one-argument helper leaves the command unset.
		javax.swing.JMenu jMenu2 = getStandardsCompliantMenu("Cofiguration Management");
		javax.swing.JPopupMenu jPopupMenu = new javax.swing.JPopupMenu();
		jPopupMenu.add(jMenu2);

		jMenuItem4 = getStandardsCompliantMenuItem("Enable / Disable Ethernet Port");
		jMenuItem5 = getStandardsCompliantMenuItem("IP Configuration");
		jMenuItem4.setActionCommand("Enable / Disable Ethernet Port");
		jMenuItem5.setActionCommand("IP Configuration");

		jMenu2.add(jMenuItem4);
		jMenu2.add(jMenuItem5);

		// The popup is published to the field only after its tree is complete, so createPopupMenu
		// never returns a half-built menu.
		popupMenu = jPopupMenu;
	}
	//-----------------------------------------------------------
	private void createWANPortPopupMenu()
	{
		javax.swing.JMenuItem 		jMenuItem4;
		javax.swing.JMenuItem 		jMenuItem5;

		// The submenus are created in one order but appear in the order they are added to the
		// popup: configuration, then fault, performance and status.
		javax.swing.JMenu 			jMenu3 = getStandardsCompliantMenu("Fault Management");
		javax.swing.JMenu 			jMenu4 = getStandardsCompliantMenu("Status Management");
		javax.swing.JMenu 			jMenu5 = getStandardsCompliantMenu("Performance Management");
		javax.swing.JMenu 			jMenu6 = getStandardsCompliantMenu("Cofiguration Management");
		javax.swing.JPopupMenu 		jPopupMenu = new javax.swing.JPopupMenu();

		jPopupMenu.add(jMenu6);
		jMenuItem4 = getStandardsCompliantMenuItem("Enable / Disable Ethernet Port");
		jMenuItem5 = getStandardsCompliantMenuItem("IP Configuration");

		jMenuItem4.setActionCommand("Enable / Disable Ethernet Port");
		jMenuItem5.setActionCommand("IP Configuration");

		jMenu6.add(jMenuItem4);
		jMenu6.add(jMenuItem5);
		// jMenuItem5 serves as a scratch reference. Each reassignment creates a new item, and the
		// item already added stays in jMenu6, so this submenu ends up with five entries.
		jMenuItem5 = getStandardsCompliantMenuItem("STP Configuration");
		jMenuItem5.setActionCommand("STP Configuration");
		jMenu6.add(jMenuItem5);
		jMenuItem5 = getStandardsCompliantMenuItem("RSTP Configuration");
		jMenuItem5.setActionCommand("RSTP Configuration");
		jMenu6.add(jMenuItem5);
		jMenuItem5 = getStandardsCompliantMenuItem("Bridge Configuration");
		jMenuItem5.setActionCommand("Bridge Configuration");
		jMenu6.add(jMenuItem5);

		jPopupMenu.add(jMenu3);
		jMenuItem4 = getStandardsCompliantMenuItem("List Events");
		jMenuItem4.setActionCommand("List Events");
		jMenu3.add(jMenuItem4);
		// The separator divides event listing from the two alarm actions, a layout that the line
		// port and system popups repeat.
		jMenu3.addSeparator();
		jMenuItem4 = getStandardsCompliantMenuItem("List Alarms");
		jMenuItem4.setActionCommand("List Alarms");
		jMenu3.add(jMenuItem4);
		jMenuItem4 = getStandardsCompliantMenuItem("Clear Alarms");
		jMenuItem4.setActionCommand("Clear Alarms");
		jMenu3.add(jMenuItem4);

		jPopupMenu.add(jMenu5);
		jMenuItem4 = getStandardsCompliantMenuItem("Port Performance");
		jMenuItem4.setActionCommand("Port Performance");
		jMenu5.add(jMenuItem4);

		jPopupMenu.add(jMenu4);
		jMenuItem4 = getStandardsCompliantMenuItem("System Statistics");
		jMenuItem4.setActionCommand("System Statistics");
		jMenu4.add(jMenuItem4);

		popupMenu = jPopupMenu;
	}
	//-----------------------------------------------------------
	private void createLinePortPopupMenu()
	{
		javax.swing.JMenuItem jMenuItem4;
		javax.swing.JMenuItem jMenuItem5;
		javax.swing.JMenuItem jMenuItem6;
		javax.swing.JMenuItem jMenuItem7;
		javax.swing.JMenuItem jMenuItem8;
		javax.swing.JMenuItem jMenuItem9;
		javax.swing.JMenuItem jMenuItem10;
		javax.swing.JMenuItem jMenuItem11;
		javax.swing.JMenuItem jMenuItem12;

		// The line port popup has four submenus, each filled right after it is added, so the
		// visible order matches the order of the add calls below.
		javax.swing.JMenu jMenu2 = getStandardsCompliantMenu("Cofiguration Management");
		javax.swing.JMenu jMenu3 = getStandardsCompliantMenu("Fault Management");
		javax.swing.JMenu jMenu4 = getStandardsCompliantMenu("Performance Management");
		javax.swing.JMenu jMenu5 = getStandardsCompliantMenu("Status Management");
		javax.swing.JPopupMenu jPopupMenu = new javax.swing.JPopupMenu();


		jPopupMenu.add(jMenu2);

		jMenuItem4 = getStandardsCompliantMenuItem("Enable / Disable Port");
		jMenuItem4.setActionCommand("Enable / Disable Port");
		jMenu2.add(jMenuItem4);

		jMenuItem5 = getStandardsCompliantMenuItem("ADSL Alarm Profile");
		// The label and the command differ: the listener receives "Line Alarm Profile", not the
		// visible text. Renaming the label leaves dispatch unchanged, but renaming the command
		// changes what the listener sees.
		jMenuItem5.setActionCommand("Line Alarm Profile");
		jMenu2.add(jMenuItem5);

		jPopupMenu.add(jMenu3);
		jMenuItem9 = getStandardsCompliantMenuItem("List Events");
		jMenuItem9.setActionCommand("List Events");
		jMenu3.add(jMenuItem9);
		jMenu3.addSeparator();
		jMenuItem10 = getStandardsCompliantMenuItem("List Alarms");
		jMenuItem10.setActionCommand("List Alarms");
		jMenu3.add(jMenuItem10);
		jMenuItem11 = getStandardsCompliantMenuItem("Clear Alarms");
		jMenuItem11.setActionCommand("Clear Alarms");
		jMenu3.add(jMenuItem11);

		jPopupMenu.add(jMenu4);
		jMenuItem6 = getStandardsCompliantMenuItem("ADSL Line Performance");
		// This popup sends "ADSL Performance" and, below, "Channel Performance". For items with
		// the same labels, the system popup sends "ADSL Line Performance" and "ADSL Channel
		// Performance", so the listener gets a different command depending on the popup used.
		jMenuItem6.setActionCommand("ADSL Performance");
		jMenu4.add(jMenuItem6);
		jMenuItem7 = getStandardsCompliantMenuItem("ADSL Channel Performance");
		jMenuItem7.setActionCommand("Channel Performance");
		jMenu4.add(jMenuItem7);
		jMenu4.addSeparator();
		jMenuItem8 = getStandardsCompliantMenuItem("ADSL Port Performance");
		jMenuItem8.setActionCommand("ADSL Port Performance");
		jMenu4.add(jMenuItem8);

		jPopupMenu.add(jMenu5);
		jMenuItem12 = getStandardsCompliantMenuItem("ADSL Line Information");
		jMenuItem12.setActionCommand("Line Information");
		jMenu5.add(jMenuItem12);
		jMenu5.addSeparator();
		// jMenuItem4 through jMenuItem6 are reused after their first items were already added.
		// Each assignment here creates a new item instead of moving the old one.
		jMenuItem4 = getStandardsCompliantMenuItem("Port Status");
		jMenuItem4.setActionCommand("Port Status");
		jMenu5.add(jMenuItem4);
		jMenuItem5 = getStandardsCompliantMenuItem("ADSL Line Status");
		jMenuItem5.setActionCommand("ADSL Line Status");
		jMenu5.add(jMenuItem5);
		jMenuItem6 = getStandardsCompliantMenuItem("ADSL Channel Status");
		jMenuItem6.setActionCommand("Channel Status");
		jMenu5.add(jMenuItem6);
		// Published last, after all four submenus are filled.
		popupMenu = jPopupMenu;

	}
	//-----------------------------------------------------------
	private void createSystemPopupMenu()
	{
		javax.swing.JMenuItem jMenuItem4;
		javax.swing.JMenuItem jMenuItem5;
		javax.swing.JMenuItem jMenuItem6;
		javax.swing.JMenuItem jMenuItem7;
		javax.swing.JMenuItem jMenuItem8;
		javax.swing.JMenuItem jMenuItem9;
		javax.swing.JMenuItem jMenuItem10;
		javax.swing.JMenuItem jMenuItem11;
		javax.swing.JMenuItem jMenuItem12;
		javax.swing.JMenuItem jMenuItem13;
		javax.swing.JMenuItem jMenuItem14;
		javax.swing.JMenuItem jMenuItem15;
		javax.swing.JMenuItem jMenuItem16;
		javax.swing.JMenuItem jMenuItem17;
		javax.swing.JMenuItem jMenuItem18;
		javax.swing.JMenuItem jMenuItem19;
		javax.swing.JMenuItem jMenuItem20;
		javax.swing.JMenuItem jMenuItem21;
		javax.swing.JMenuItem jMenuItem39;
		javax.swing.JMenuItem jMenuItem45;
		javax.swing.JMenuItem jMenuItem46;

		// All top-level submenus are created up front. Where they appear depends only on the later
		// jPopupMenu1.add calls, which also decide the separator positions.
		javax.swing.JMenu jMenu1 = getStandardsCompliantMenu("System");
		javax.swing.JMenu jMenu11 = getStandardsCompliantMenu("SNMP Configuration");
		javax.swing.JMenu jMenu2 = getStandardsCompliantMenu("Configuration Management");
		javax.swing.JMenu jMenu3 = getStandardsCompliantMenu("Fault Management");
		javax.swing.JMenu jMenu4 = getStandardsCompliantMenu("Performance Management");
		javax.swing.JMenu jMenu5 = getStandardsCompliantMenu("Status Management");
		javax.swing.JMenu jMenu6 = getStandardsCompliantMenu("Utility");
		javax.swing.JMenu jMenu7 = getStandardsCompliantMenu("Device Maintenance");
		getStandardsCompliantMenu("Security");

		javax.swing.JPopupMenu jPopupMenu1 = new javax.swing.JPopupMenu();

		jPopupMenu1.add(jMenu1);
		//-System
		jMenu1.add(getStandardsCompliantMenuItem("General Information", "General Information"));
		jMenu1.add(getStandardsCompliantMenuItem("IP Configuration", "IP Configuration"));
		
		// The two-argument helper already sets this command, and the explicit call below writes
		// the same value again.
		jMenuItem4 = getStandardsCompliantMenuItem("Trap Configuration", "Trap Configuration");
		jMenuItem4.setActionCommand("Trap Configuration");
		jMenu1.add(jMenuItem4);
		// The SNMP submenu is nested inside System, so its three host and community items open as
		// a cascade from that entry.
		jMenu1.add(jMenu11);
		jMenu11.add(getStandardsCompliantMenuItem("SNMP Trap Host", "SNMP Trap Host"));
		jMenu11.add(getStandardsCompliantMenuItem("SNMP Host", "SNMP Host"));		
		jMenu11.add(getStandardsCompliantMenuItem("SNMP Community", "SNMP Community"));
		getStandardsCompliantMenuItem("SNMP Proxy", "SNMP Proxy");
		getStandardsCompliantMenuItem("Backup&Restore ", "Backup Restore");
		getStandardsCompliantMenuItem("Firmware upgrade", "TFTP");

		//------
		jPopupMenu1.addSeparator();
		//-Configuration
		jPopupMenu1.add(jMenu2);
		// The visible label and the command differ: clicking VPI/VCI dispatches "VPI/VCI
		// Configuration".
		jMenu2.add(getStandardsCompliantMenuItem("VPI/VCI", "VPI/VCI Configuration"));		
		jMenu2.addSeparator();		
		// The helper sets the command to "ADSL Line Profile" and the next line replaces it, so
		// this item dispatches "Port Status Config". The following item, labelled "ADSL Line
		// Profile", dispatches "Local Profile Management".
		jMenuItem45 = getStandardsCompliantMenuItem("Port Status Config","ADSL Line Profile");
		jMenuItem45.setActionCommand("Port Status Config");
		jMenu2.add(jMenuItem45);		
		jMenu2.add(getStandardsCompliantMenuItem("ADSL Line Profile", "Local Profile Management"));
		jMenu2.add(getStandardsCompliantMenuItem("ADSL Line Profile Mapping", "Device Profile Configuration"));		
		jMenu2.add(getStandardsCompliantMenuItem("ADSL Alarm Profile", "Line Alarm Profiles"));
		jMenu2.add(getStandardsCompliantMenuItem("ADSL Power Management", "ADSL Power Management"));		
		jMenu2.addSeparator();
		// In this popup Static VLAN dispatches "VLAN", while the bar's item with the same label
		// dispatches "menuStaticVLAN".
		jMenu2.add(getStandardsCompliantMenuItem("Static VLAN","VLAN"));		
		jMenu2.add(getStandardsCompliantMenuItem("Trunk VLAN", "Trunk VLAN Setting"));
		jMenuItem4 = getStandardsCompliantMenuItem("VLAN Ports");
		jMenuItem4.setActionCommand("VLAN Ports");
		jMenu2.add(jMenuItem4);
		// created but not shown in the menu
		jMenuItem4 = getStandardsCompliantMenuItem("GVRP Ports");
		jMenuItem4.setActionCommand("VLAN GVRP");
		jMenu2.addSeparator();
		jMenuItem4 = getStandardsCompliantMenuItem("Limit MAC Number");
		jMenuItem4.setActionCommand("Limit MAC Number");
		jMenu2.add(jMenuItem4);
		jMenuItem4 = getStandardsCompliantMenuItem("Bridge Configuration");
		jMenuItem4.setActionCommand("Bridge Configuration");
		jMenu2.add(jMenuItem4);
		jMenuItem5 = getStandardsCompliantMenuItem("Route Configuration");
		jMenuItem5.setActionCommand("Route Configuration");
		jMenu2.add(jMenuItem5);
		jMenuItem6 = getStandardsCompliantMenuItem("Alarm I/O Control");
		jMenuItem6.setActionCommand("Alarm I/O Control");
		jMenu2.add(jMenuItem6);
		jMenu2.addSeparator();
		jMenuItem4 = getStandardsCompliantMenuItem("IGMP Snooping");
		jMenuItem4.setActionCommand("IGMP Snooping");
		jMenu2.add(jMenuItem4);
		jMenuItem4 = getStandardsCompliantMenuItem("STP Configuration");
		jMenuItem4.setActionCommand("STP Configuration");
		jMenu2.add(jMenuItem4);
		jMenuItem4 = getStandardsCompliantMenuItem("RSTP Configuration");
		jMenuItem4.setActionCommand("RSTP Configuration");
		jMenu2.add(jMenuItem4);
		jMenuItem4 = getStandardsCompliantMenuItem("DHCP Relay Configuration");
		jMenuItem4.setActionCommand("DHCP Relay Configuration");
		jMenu2.add(jMenuItem4);

		jMenu2.addSeparator();
		// This group dispatches commands that match its labels, including the spelling of "Alarm
		// Definiation Template", which the listener has to match exactly.
		jMenuItem4 = getStandardsCompliantMenuItem("Active Alarm Profile");
		jMenuItem4.setActionCommand("Active Alarm Profile");
		jMenu2.add(jMenuItem4);
		jMenuItem4 = getStandardsCompliantMenuItem("Alarm Definiation Template");
		jMenuItem4.setActionCommand("Alarm Definiation Template");
		jMenu2.add(jMenuItem4);
		jMenuItem4 = getStandardsCompliantMenuItem("Alarm Sensor");
		jMenuItem4.setActionCommand("Alarm Sensor");
		jMenu2.add(jMenuItem4);
		//-Fault
		jPopupMenu1.add(jMenu3);
		// The fault submenu has the same layout and the same commands as the WAN and line port
		// popups, so all three reach the listener with identical strings.
		jMenuItem9 = getStandardsCompliantMenuItem("List Events");
		jMenuItem9.setActionCommand("List Events");
		jMenu3.add(jMenuItem9);
		jMenu3.addSeparator();
		jMenuItem10 = getStandardsCompliantMenuItem("List Alarms");
		jMenuItem10.setActionCommand("List Alarms");
		jMenu3.add(jMenuItem10);
		jMenuItem11 = getStandardsCompliantMenuItem("Clear Alarms");
		jMenuItem11.setActionCommand("Clear Alarms");
		jMenu3.add(jMenuItem11);
		//-Performance
		jPopupMenu1.add(jMenu4);
		jMenuItem12 = getStandardsCompliantMenuItem("ADSL Line Performance");
		jMenuItem12.setActionCommand("ADSL Line Performance");
		jMenu4.add(jMenuItem12);
		jMenuItem13 = getStandardsCompliantMenuItem("ADSL Channel Performance");
		jMenuItem13.setActionCommand("ADSL Channel Performance");
		jMenu4.add(jMenuItem13);
		jMenu4.addSeparator();
		jMenuItem14 = getStandardsCompliantMenuItem("Port Performance");
		jMenuItem14.setActionCommand("Port Performance");
		jMenu4.add(jMenuItem14);
		//-Status
		jPopupMenu1.add(jMenu5);
		jMenuItem15 = getStandardsCompliantMenuItem("System Statistics");
		jMenuItem15.setActionCommand("System Statistics");
		jMenu5.add(jMenuItem15);
		jMenu5.addSeparator();
		jMenuItem16 = getStandardsCompliantMenuItem("System Size Information");
		// The command "SysSizeInfo" is shorter than the label, and the bar uses "menuSysSizeInfo"
		// for the same entry.
		jMenuItem16.setActionCommand("SysSizeInfo");
		jMenu5.add(jMenuItem16);
		jMenuItem39 = getStandardsCompliantMenuItem("ADSL Line Information");
		// The line port popup sends the same "Line Information" command for the same label.
		jMenuItem39.setActionCommand("Line Information");
		jMenu5.add(jMenuItem39);
		jMenu5.addSeparator();
		jMenuItem17 = getStandardsCompliantMenuItem("Port Status");
		jMenuItem17.setActionCommand("Port Status");
		jMenu5.add(jMenuItem17);
		jMenuItem18 = getStandardsCompliantMenuItem("ADSL Port Status");
		jMenuItem18.setActionCommand("ADSL Port Status");
		jMenu5.add(jMenuItem18);
		jMenuItem19 = getStandardsCompliantMenuItem("ADSL Line Status");
		jMenuItem19.setActionCommand("ADSL Line Status");
		jMenu5.add(jMenuItem19);
		jMenuItem20 = getStandardsCompliantMenuItem("ADSL Channel Status");
		jMenuItem20.setActionCommand("ADSL Channel Status");
		jMenu5.add(jMenuItem20);
		jMenu5.addSeparator();
		jMenuItem21 = getStandardsCompliantMenuItem("Current VLAN");
		jMenuItem21.setActionCommand("Current VLAN");
		jMenu5.add(jMenuItem21);

		//------
		jPopupMenu1.addSeparator();
		//-Security
		javax.swing.JMenu jMenuA = getStandardsCompliantMenu("Security");
		// The Security submenu added here holds one direct item, two nested cascades (Access
		// Control List and Filter Configuration), and a final Filter Wizard item.
		jPopupMenu1.add(jMenuA);
		jMenuItem46 = getStandardsCompliantMenuItem("User Name & Password");
		jMenuItem46.setActionCommand("User & Password");
		jMenuA.add(jMenuItem46);
		jMenuA.addSeparator();
		javax.swing.JMenu jMenuB = getStandardsCompliantMenu("Access Control List");
		jMenuA.add(jMenuB);
		jMenuItem6 = getStandardsCompliantMenuItem("Port/PVC");
		// The command adds "Filter" to the label, as does "Global Filter" below, and the bar uses
		// the same words with the "menu" prefix.
		jMenuItem6.setActionCommand("Port/PVC Filter");
		jMenuB.add(jMenuItem6);
		jMenuItem7 = getStandardsCompliantMenuItem("Global");
		jMenuItem7.setActionCommand("Global Filter");
		jMenuB.add(jMenuItem7);
		javax.swing.JMenu jMenuC = getStandardsCompliantMenu("Filter Configuration");
		jMenuA.add(jMenuC);
		jMenuItem8 = getStandardsCompliantMenuItem("Filter Rule");
		jMenuItem8.setActionCommand("Filter Rule");
		jMenuC.add(jMenuItem8);
		jMenuItem9 = getStandardsCompliantMenuItem("Filter Sub Rule");
		jMenuItem9.setActionCommand("Filter Sub Rule");
		jMenuC.add(jMenuItem9);
		jMenuItem10 = getStandardsCompliantMenuItem("Filter Mapping");
		jMenuItem10.setActionCommand("Filter Mapping");
		jMenuC.add(jMenuItem10);
		jMenuItem5= getStandardsCompliantMenuItem("Filter Wizard");
		jMenuItem5.setActionCommand("Filter Wizard");
		jMenuA.add(jMenuItem5);

		//------
		jPopupMenu1.addSeparator();
		//-Utility
		jPopupMenu1.add(jMenu6);
		// The Utility and Device Maintenance submenus follow the security block, with no separator
		// between them.
		jMenuItem4 = getStandardsCompliantMenuItem("Ping NE from Client");
		jMenuItem4.setActionCommand("Ping NE from Client");
		jMenu6.add(jMenuItem4);
		jMenuItem5 = getStandardsCompliantMenuItem("Ping NE from Server");
		jMenuItem5.setActionCommand("Ping NE from Server");
		jMenu6.add(jMenuItem5);
		jMenuItem6 = getStandardsCompliantMenuItem("Telnet");
		// The label reads "Telnet", but the command names the client side, matching the bar's
		// "menuTelnet from Client".
		jMenuItem6.setActionCommand("Telnet from Client");
		jMenu6.add(jMenuItem6);
		jMenuItem7 = getStandardsCompliantMenuItem("Check SNMP Connection from Server");
		jMenuItem7.setActionCommand("SNMP Connection");
		jMenu6.add(jMenuItem7);
		//-Device Maintenance
		jPopupMenu1.add(jMenu7);
		jMenuItem4 = getStandardsCompliantMenuItem("Reboot");
		jMenuItem4.setActionCommand("Reboot");
		jMenu7.add(jMenuItem4);
		jMenuItem5 = getStandardsCompliantMenuItem("Commit");
		jMenuItem5.setActionCommand("Commit");
		jMenu7.add(jMenuItem5);
		jMenu7.addSeparator();
		jMenuItem6 = getStandardsCompliantMenuItem("Restore Factory Configuration");
		jMenuItem6.setActionCommand("Restore Factory Configuration");
		jMenu7.add(jMenuItem6);
		jMenu7.addSeparator();
		jMenuItem7 = getStandardsCompliantMenuItem("OAM Test");
		// The command "OAM" is shorter than the label "OAM Test".
		jMenuItem7.setActionCommand("OAM");
		jMenu7.add(jMenuItem7);

		// These items are built with the two-argument helper, which sets the command in one call,
		// unlike the explicit setActionCommand pattern above.
		jMenu7.add(getStandardsCompliantMenuItem("ADSL2 DELT Test", "ADSL2 DELT Test"));
		jMenu7.add(getStandardsCompliantMenuItem("SELT Test", "SELT Test"));

		jMenu7.addSeparator();
		jMenu7.add(getStandardsCompliantMenuItem("Sync Device", "Sync Device"));
		jMenu7.addSeparator();
		jMenu7.add(getStandardsCompliantMenuItem("DSL Bin Information", "DSL Bin Information"));
		//-
		jPopupMenu1.addSeparator();
		//-
		getStandardsCompliantMenuItem("Refresh LED Status", "Refresh LED Status");
		//-----------------------------------------------------------
		popupMenu = jPopupMenu1;
	}
	//***********************************************************
	private void createMenuBar()
	{
		// A new bar on every call, so its listeners belong to the action passed with this call.
		menuBar = new JMenuBar();
		javax.swing.JMenuItem jMenuItem4 = null;
		javax.swing.JMenuItem jMenuItem5;

		// Top-level menus take a mnemonic, so they open with Alt plus the letter, here Alt+S.
		// Popup menus are built without mnemonics.
		javax.swing.JMenu jMenu1 = getStandardsCompliantMenu("System", 'S');
		menuBar.add(jMenu1);
		// The three-argument helper gives each command the "menu" prefix. For example, the label
		// "General Information" gives the command "menuGeneral Information".
		jMenuItem4 = getStandardsCompliantMenuItem("General Information", "menuGeneral Information", 'G');
		jMenu1.add(jMenuItem4);
		jMenu1.add(jMenuItem4);
		jMenu1.add(getStandardsCompliantMenuItem("IP Configuration", "menuIP Configuration", 'I'));

		jMenu1.add(getStandardsCompliantMenuItem("Trap Configuration", "menuTrap Configuration", 'T'));
		javax.swing.JMenu jMenu11 = getStandardsCompliantMenu("SNMP Configuration", 'S');
		jMenu1.add(jMenu11);

		jMenu11.add(getStandardsCompliantMenuItem("SNMP Trap Host", "menuSNMP Trap Host", 'T'));
		jMenu11.add(getStandardsCompliantMenuItem("SNMP Host", "menuSNMP Host", 'H'));		
		jMenu11.add(getStandardsCompliantMenuItem("SNMP Community", "menuSNMP Community", 'C'));
		jMenu11.add(getStandardsCompliantMenuItem("SNMP Proxy", "menuSNMP Proxy", 'P'));

		jMenu1.addSeparator();
		getStandardsCompliantMenuItem("Backup&Restore ", "menuBackup Restore", 'B');
		getStandardsCompliantMenuItem("Firmware upgrade", "menuTFTP", 'F');
		
		jMenu1.addSeparator();
		// Ctrl+E fires Exit without opening the System menu. The accelerator is shown beside the
		// item and sends the same "menuExit" command as a click.
		javax.swing.KeyStroke keyStroke1 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_E, java.awt.event.InputEvent.CTRL_MASK);
		jMenuItem5 = getStandardsCompliantMenuItem("Exit", "menuExit", 'E');
		jMenuItem5.setAccelerator(keyStroke1);
		jMenu1.add(jMenuItem5);
		//-----------------------------------------------------------
		javax.swing.JMenu jMenu2 = getStandardsCompliantMenu("Configuration", 'C');
		// The order of the bar follows these menuBar.add calls: System, Configuration, Fault,
		// Performance, Status, Utility, Security, Maintenance, Help.
		menuBar.add(jMenu2);
		jMenu2.add(getStandardsCompliantMenuItem("VPI/VCI", "menuVPI/VCI Configuration", 'V'));
		//-
		jMenu2.addSeparator();
		jMenu2.add(getStandardsCompliantMenuItem("Port Status Config", "menuPort Status Config", 'U'));
		jMenu2.add(getStandardsCompliantMenuItem("ADSL Line Profile", "menuLocal Profile Management", 'P'));
		jMenu2.add(getStandardsCompliantMenuItem("ADSL Line Profile Mapping", "menuDevice Profile Configuration", 'M'));
		jMenu2.add(getStandardsCompliantMenuItem("ADSL Alarm Profile", "menuLine Alarm Profiles", 'A'));
		jMenu2.add(getStandardsCompliantMenuItem("ADSL Power Management", "menuADSL Power Management", 'W'));
		jMenu2.addSeparator();
		// The command has no space ("menuStaticVLAN"), unlike most others, so the listener must
		// match this exact form.
		jMenu2.add(getStandardsCompliantMenuItem("Static VLAN", "menuStaticVLAN", 'L'));
		jMenu2.add(getStandardsCompliantMenuItem("Trunk VLAN", "menuTrunk VLAN Setting", 'T'));
		jMenu2.add(getStandardsCompliantMenuItem("VLAN Ports", "menuVLAN Ports", 'O'));
		// created but not shown in the menu
		jMenuItem4 = getStandardsCompliantMenuItem("GVRP Ports", "menuVLAN GVRP", 'G');
		//-
		jMenu2.addSeparator();
		jMenu2.add(getStandardsCompliantMenuItem("Limit MAC Number", "menuLimit MAC Number", 'C'));
		jMenu2.add(getStandardsCompliantMenuItem("Bridge Configuration", "menuBridge Configuration", 'B'));
		jMenu2.add(getStandardsCompliantMenuItem("Route Configuration", "menuRoute Configuration", 'O'));
		jMenu2.add(getStandardsCompliantMenuItem("Alarm I/O Control", "menuAlarm I/O Control", 'M'));
		//-
		jMenu2.addSeparator();
		jMenu2.add(getStandardsCompliantMenuItem("IGMP Snooping", "menuIGMP Snooping", 'I'));
		jMenu2.add(getStandardsCompliantMenuItem("STP Configuration", "menuSTP Configuration", 'S'));
		jMenu2.add(getStandardsCompliantMenuItem("RSTP Configuration", "menuRSTP Configuration", 'R'));
		jMenu2.add(getStandardsCompliantMenuItem("DHCP Relay Configuration", "menuDHCP Relay Configuration", 'D'));

		//-
		jMenu2.addSeparator();
		jMenu2.add(getStandardsCompliantMenuItem("Active Alarm Profile", "menuActive Alarm Profile", 'A'));
		jMenu2.add(getStandardsCompliantMenuItem("Alarm Definiation Template", "menuAlarm Definiation Template", 'T'));
		jMenu2.add(getStandardsCompliantMenuItem("Alarm Sensor", "menuAlarm Sensor", 'L'));

		//-----------------------------------------------------------
		javax.swing.JMenu jMenu3 = getStandardsCompliantMenu("Fault", 'F');
		menuBar.add(jMenu3);
		jMenu3.add(getStandardsCompliantMenuItem("List Events", "menuList Events", 'E'));
		jMenu3.addSeparator();
		jMenu3.add(getStandardsCompliantMenuItem("List Alarms", "menuList Alarms", 'L'));
		jMenu3.add(getStandardsCompliantMenuItem("Clear Alarms", "menuClear Alarms", 'C'));
		//-----------------------------------------------------------
		javax.swing.JMenu jMenu4 = getStandardsCompliantMenu("Performance", 'P');
		menuBar.add(jMenu4);
		jMenu4.add(getStandardsCompliantMenuItem("ADSL Line Performance", "menuADSL Line Performance", 'L'));
		jMenu4.add(getStandardsCompliantMenuItem("ADSL Channel Performance", "menuADSL Channel Performance", 'C'));
		jMenu4.addSeparator();
		jMenu4.add(getStandardsCompliantMenuItem("Port Performance", "menuPort Performance", 'P'));
		//-
		jMenu4.addSeparator();
		// The Monitor entries send commands of their own, separate from the three single
		// performance items above, and this group exists only in the bar.
		jMenu4.add(getStandardsCompliantMenuItem("ADSL Line Performance Monitor", "menuADSL Line Performance Monitor", 'P'));
		jMenu4.add(getStandardsCompliantMenuItem("ADSL Channel Performance Monitor", "menuADSL Channel Performance Monitor", 'P'));
		jMenu4.add(getStandardsCompliantMenuItem("Port Performance Monitor", "menuPort Performance Monitor", 'P'));
		//-----------------------------------------------------------
		javax.swing.JMenu jMenu5 = getStandardsCompliantMenu("Status", 'T');
		menuBar.add(jMenu5);
		jMenu5.add(getStandardsCompliantMenuItem("System Statistics", "menuSystem Statistics", 'S'));
		jMenu5.addSeparator();
		jMenu5.add(getStandardsCompliantMenuItem("System Size Information", "menuSysSizeInfo", 'Y'));
		jMenu5.add(getStandardsCompliantMenuItem("ADSL Line Information", "menuLine Information", 'L'));
		jMenu5.addSeparator();
		jMenu5.add(getStandardsCompliantMenuItem("Port Status", "menuPort Status", 'P'));
		jMenu5.add(getStandardsCompliantMenuItem("ADSL Port Status", "menuADSL Port Status", 'O'));
		jMenu5.add(getStandardsCompliantMenuItem("ADSL Line Status", "menuADSL Line Status", 'N'));
		jMenu5.add(getStandardsCompliantMenuItem("ADSL Channel Status", "menuADSL Channel Status", 'C'));
		jMenu5.addSeparator();
		jMenu5.add(getStandardsCompliantMenuItem("Current VLAN", "menuVLAN Membership", 'V'));
		//-----------------------------------------------------------
		javax.swing.JMenu jMenu6 = getStandardsCompliantMenu("Utility", 'U');
		// Utility is placed on the bar here but filled further down, after Security. Its position
		// comes from this add call, not from when its items are added.
		menuBar.add(jMenu6);
		//-----------------------------------------------------------
		javax.swing.JMenu jMenu7 = getStandardsCompliantMenu("Security", 'R');
		menuBar.add(jMenu7);
		jMenu7.add(getStandardsCompliantMenuItem("User Name & Password", "menuUser & Password", 'U'));
		jMenu7.addSeparator();
		javax.swing.JMenu jMenu1_1 = getStandardsCompliantMenu("Access Control List", 'A');
		jMenu7.add(jMenu1_1);
		jMenu1_1.add(getStandardsCompliantMenuItem("Port/PVC", "menuPort/PVC Filter", 'P'));
		jMenu1_1.add(getStandardsCompliantMenuItem("Global", "menuGlobal Filter", 'G'));
		// The variable is typed JMenuItem, but it holds a JMenu. Its add calls therefore go
		// through add(Component), which JMenu overrides to put the item into its own popup, so the
		// three filter items still appear as a cascade.
		javax.swing.JMenuItem jMenu1_4 = getStandardsCompliantMenu("Filter Configuration");
		jMenu7.add(jMenu1_4);
		javax.swing.JMenuItem jMenuItem1 = getStandardsCompliantMenuItem("Filter Rule");
		// The one-argument helper sets neither a command nor a mnemonic, so the "menu" prefix is
		// added by hand here to match the rest of the bar.
		jMenuItem1.setActionCommand("menuFilter Rule");
		jMenu1_4.add(jMenuItem1);
		javax.swing.JMenuItem jMenuItem2 = getStandardsCompliantMenuItem("Filter Sub Rule");
		jMenuItem2.setActionCommand("menuFilter Sub Rule");
		jMenu1_4.add(jMenuItem2);
		javax.swing.JMenuItem jMenuItem3 = getStandardsCompliantMenuItem("Filter Mapping");
		jMenuItem3.setActionCommand("menuFilter Mapping");
		jMenu1_4.add(jMenuItem3);
		jMenu7.add(getStandardsCompliantMenuItem("Filter Wizard", "menuFilter Wizard", 'W'));
		//-
		jMenu6.add(getStandardsCompliantMenuItem("Ping NE from Client", "menuPing NE from Client", 'C'));
		jMenu6.add(getStandardsCompliantMenuItem("Ping NE from Server", "menuPing NE from Server", 'S'));
		jMenu6.add(getStandardsCompliantMenuItem("Telnet", "menuTelnet from Client", 'T'));
		jMenu6.add(getStandardsCompliantMenuItem("Check SNMP Connection from Server", "menuSNMP Connection", 'P'));
		//-----------------------------------------------------------
		javax.swing.JMenu jMenu8 = getStandardsCompliantMenu("Maintenance", 'M');
		menuBar.add(jMenu8);
		jMenu8.add(getStandardsCompliantMenuItem("Reboot", "menuReboot", 'R'));
		jMenu8.add(getStandardsCompliantMenuItem("Commit", "menuCommit", 'C'));
		jMenu8.addSeparator();
		jMenu8.add(getStandardsCompliantMenuItem("Restore Factory Configuration", "menuRestore Factory Configuration", 'F'));
		jMenu8.addSeparator();
		jMenu8.add(getStandardsCompliantMenuItem("OAM Test", "menuOAM", 'O'));

		jMenu8.add(getStandardsCompliantMenuItem("ADSL2 DELT Test", "menuADSL2 DELT Test", 'S'));
		jMenu8.add(getStandardsCompliantMenuItem("SELT Test", "menuSELT Test", 'E'));

		jMenu8.addSeparator();
		jMenu8.add(getStandardsCompliantMenuItem("Sync Device", "menuSync Device", 'D'));
		jMenu8.addSeparator();
		jMenu8.add(getStandardsCompliantMenuItem("DSL Bin Information", "menuDSL Bin Information", 'B'));
		//-----------------------------------------------------------
		javax.swing.JMenu jMenu10 = getStandardsCompliantMenu("Help", 'H');
		menuBar.add(jMenu10);
		// The "Contact Information" label dispatches "menuAbout EMS...", so the listener keys on
		// that command, not on the label.
		jMenu10.add(getStandardsCompliantMenuItem("Contact Information", "menuAbout EMS...", 'C'));
		jMenu10.add(getStandardsCompliantMenuItem("Release Information", "menuRelease", 'R'));
		//-----------------------------------------------------------
	}
	//***********************************************************
	private JMenu getStandardsCompliantMenu(String nameMenu, char _mnemonic)
	{
		// This variant adds a mnemonic and is used for the bar's top-level menus and for nested
		// cascades that need one.
		JMenu menu= new JMenu(nameMenu);
		try
		{
			// Style 0 is Font.PLAIN, so the text is plain 12-point SansSerif drawn in black, the
			// same as every item the helpers create.
			menu.setFont(new Font("SansSerif", 0, 12));	
			menu.setForeground(new Color(0x000000));
			menu.setVerticalAlignment(SwingConstants.CENTER);
			menu.setVerticalTextPosition(SwingConstants.CENTER);
			menu.setHorizontalAlignment(SwingConstants.LEFT);
			menu.setHorizontalTextPosition(SwingConstants.RIGHT);
			menu.setMnemonic(_mnemonic);
		}
		catch (Exception ex)
		{
			// Any exception while styling is logged and the menu is still returned, possibly only
			// partly styled. Callers never receive null and always get at least the label.
			showStatus("Exception while setting properties for bean " + menu, ex);
		}
		return menu;		
	}
	//-----------------------------------------------------------
	private JMenu getStandardsCompliantMenu(String nameMenu)
	{
		// The variant without a mnemonic, used for popup submenus and for cascades that open only
		// with the mouse.
		JMenu menu= new JMenu(nameMenu);
		try
		{
			menu.setFont(new Font("SansSerif", 0, 12));	
			menu.setForeground(new Color(0x000000));		
			menu.setVerticalAlignment(SwingConstants.CENTER);
			menu.setVerticalTextPosition(SwingConstants.CENTER);
			menu.setHorizontalAlignment(SwingConstants.LEFT);
			menu.setHorizontalTextPosition(SwingConstants.RIGHT);
		}
		catch (Exception ex)
		{
			showStatus("Exception while setting properties for bean " + menu, ex);
		}
		return menu;		
	}
	//-----------------------------------------------------------
	private JMenuItem getStandardsCompliantMenuItem(String nameMenu, String cmdName)
	{
		// Unlike the menu helpers, the item helpers set no foreground colour, so items use the
		// look-and-feel default.
		JMenuItem menu = new JMenuItem(nameMenu);
		try
		{
			menu.setVerticalTextPosition(SwingConstants.CENTER);
			menu.setHorizontalAlignment(SwingConstants.LEFT);
			menu.setFont(new Font("SansSerif", 0, 12));
			menu.setVerticalAlignment(SwingConstants.CENTER);
			menu.setHorizontalTextPosition(SwingConstants.RIGHT); 	
			// The command is what the shared listener switches on. Callers may replace it
			// afterwards, as the system popup does for "Port Status Config".
			menu.setActionCommand(cmdName);
			// Registers whatever action the field holds right now. If the field is still null, no
			// action of ours is attached to this item.
			menu.addActionListener(action);
		}
		catch (Exception ex)
		{
			showStatus("Exception while setting properties for bean " + menu, ex);
		}
		return menu;		
	}
	//-----------------------------------------------------------
	private JMenuItem getStandardsCompliantMenuItem(String nameMenu)
	{
		// Sets no action command, so until a caller sets one, events from this item carry the
		// label text as their command.
		JMenuItem menu = new JMenuItem(nameMenu);
		try
		{
			menu.setVerticalTextPosition(SwingConstants.CENTER);
			menu.setHorizontalAlignment(SwingConstants.LEFT);
			menu.setFont(new Font("SansSerif", 0, 12));
			menu.setVerticalAlignment(SwingConstants.CENTER);
			menu.setHorizontalTextPosition(SwingConstants.RIGHT); 	
			menu.addActionListener(action);
		}
		catch (Exception ex)
		{
			showStatus("Exception while setting properties for bean " + menu, ex);
		}
		return menu;		
	}
	
	//-----------------------------------------------------------
	private JMenuItem getStandardsCompliantMenuItem(String nameMenu, String cmdName, char _mnemonic)
	{
		// Used for every bar item that needs both a prefixed command and a keyboard mnemonic.
		JMenuItem menu = new JMenuItem(nameMenu);
		try
		{
			menu.setVerticalTextPosition(SwingConstants.CENTER);
			menu.setHorizontalAlignment(SwingConstants.LEFT);
			menu.setFont(new Font("SansSerif", 0, 12));
			menu.setVerticalAlignment(SwingConstants.CENTER);
			menu.setHorizontalTextPosition(SwingConstants.RIGHT); 	
			menu.setActionCommand(cmdName);
			// Swing turns a lowercase letter into its uppercase key code, so 'g' and 'G' give the
			// same mnemonic.
			menu.setMnemonic(_mnemonic);			
			menu.addActionListener(action);
		}
		catch (Exception ex)
		{
			showStatus("Exception while setting properties for bean " + menu, ex);
		}
		return menu;		
	}	
	//***********************************************************
	private void showStatus( String message )
	{
		System.out.println("Internal Error :" + message);
	}
	//-----------------------------------------------------------
	private void showStatus( String message, Exception e )
	{
		// The message goes to standard output and the stack trace to standard error, so the two
		// may appear in different places or out of order in captured logs.
		System.out.println("Internal Error :" + message);		
		e.printStackTrace();
	}
}
