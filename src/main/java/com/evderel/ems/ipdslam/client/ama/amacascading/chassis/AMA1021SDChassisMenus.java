/*
 * Builds the Swing menu bar and the right-click popup menus for one chassis view, and wires every
 * menu item to a single action supplied by the caller. A public entry point stores that action in
 * a field, calls a private builder that assembles a menu tree into the menuBar or popupMenu field,
 * and returns the field. The builders rely on the action being stored first, because the item
 * factory helpers register the field's current value as each item's listener. Four overloaded
 * factory helpers give menus and items a shared plain 12-point SansSerif look, with an optional
 * mnemonic and action command. Menu bar commands carry a "menu" prefix while popup commands do
 * not, so the shared action gets, for example, "menuList Events" from the bar and "List Events"
 * from a popup.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.chassis;

import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Each call to a public method builds brand-new Swing components rather than reusing earlier ones.
 * This lets one instance serve repeated requests, but every call also replaces the fields below.
 */
public class AMA1021SDChassisMenus
{
	/**
	 * Filled by createAMA1021SDMenuBar and returned by createMenuBar. It stays null until the
	 * first menu bar request, and each later request replaces it with a newly built bar.
	 */
	private JMenuBar  menuBar = null;
	/**
	 * Holds the popup from the most recent createPopupMenu call. An unrecognized type stores null
	 * here, so a popup built by an earlier call is never handed out again by mistake.
	 */
	private JPopupMenu popupMenu = null;
	/**
	 * Registered as the listener on every item the factory helpers create. Items keep the listener
	 * they received when they were built, so reassigning this field later does not retarget items
	 * that already exist.
	 */
	private AbstractAction action = null;

	public AMA1021SDChassisMenus()
	{
		super();
	}

    /**
     * Returns a new bar whose items all report to paAction. For example, choosing System > Exit,
     * or pressing its Ctrl+E accelerator, fires paAction with the command "menuExit".
     */
    public JMenuBar createMenuBar(AbstractAction paAction)
    {
		// This assignment must come before the build call, because getStandardsCompliantMenuItem
		// reads this field when it attaches listeners. With the two lines swapped, items would get
		// the previous call's action, or the initial null on the first call.
		action = paAction;
    	createAMA1021SDMenuBar();
        return menuBar;
    }

    /**
     * Picks one of four layouts by an exact, case-sensitive match on _type: "system", "adslport",
     * "wanport" or "mgmtport". Any other string yields null. A null _type throws
     * NullPointerException from equals, after action has already been overwritten at the next
     * line.
     */
    public JPopupMenu createPopupMenu(String _type, AbstractAction paAction)
    {
		// Stored before branching for the same reason as in createMenuBar: every builder creates
		// its items through helpers that read this field.
		action = paAction;
		if (_type.equals("system"))
			createAMA1021SDSystemPopupMenu();
		else if (_type.equals("adslport"))
			createAMA1021SDLinePortPopupMenu();
		else if (_type.equals("wanport"))
			createAMA1021SDWANPortPopupMenu();
		else if (_type.equals("mgmtport"))
			createAMA1021SDMgmtPortPopupMenu();
		else
			popupMenu = null;
    	// Returns the field the chosen builder has just set, so each call yields a fresh popup.
    	// Callers passing any type outside the four recognized ones must handle null.
    	return popupMenu;
    }

	// ***************************************************************************
	//
	// Popup Menu Definition
	//
	// ***************************************************************************
	private void createAMA1021SDMgmtPortPopupMenu()
	{
		// Management-port popup: a single configuration submenu holding two items, each of whose
		// command equals its label.
		JPopupMenu amaMgmtPortPopupMenu;
		JMenu menu1;
		JMenuItem menuItem1, menuItem2;

		menu1 = getStandardsCompliantMenu("Cofiguration Management");

		amaMgmtPortPopupMenu = new JPopupMenu();
		amaMgmtPortPopupMenu.add(menu1);

		menuItem1 = getStandardsCompliantMenuItem("Enable / Disable Ethernet Port");
		menuItem2 = getStandardsCompliantMenuItem("IP Configuration");

		// Explicit commands are needed because the one-argument helper sets none. Without them,
		// Swing falls back to the label text, which here happens to be the same string.
		menuItem1.setActionCommand("Enable / Disable Ethernet Port");
		menuItem2.setActionCommand("IP Configuration");

		menu1.add(menuItem1);
		menu1.add(menuItem2);

		// The popup is published to the field only after the whole tree has been assembled.
		popupMenu = amaMgmtPortPopupMenu;
	}

	private void createAMA1021SDWANPortPopupMenu()
	{
		// WAN-port popup. The submenus are created in one order but attached in another, and the
		// popup shows them in attach order: configuration, Fault, Performance, Status.
		JPopupMenu amaWANPortPopupMenu;
		JMenu menu1, menu2, menu3, menu4;
		JMenuItem menuItem1, menuItem2, menuItem3;

		menu1 = getStandardsCompliantMenu("Fault Management");
		menu2 = getStandardsCompliantMenu("Status Management");
		menu3 = getStandardsCompliantMenu("Performance Management");
		menu4 = getStandardsCompliantMenu("Cofiguration Management");

		amaWANPortPopupMenu = new JPopupMenu();
		amaWANPortPopupMenu.add(menu4);

		menuItem1 = getStandardsCompliantMenuItem("Enable / Disable Ethernet Port");
		menuItem2 = getStandardsCompliantMenuItem("IP Configuration");

		menuItem1.setActionCommand("Enable / Disable Ethernet Port");
		menuItem2.setActionCommand("IP Configuration");

		menu4.add(menuItem1);
		menu4.add(menuItem2);

		// menuItem1 is reused as a scratch variable. Reassigning it only changes which item the
		// following calls touch; items already added stay in their menus.
		menuItem1 = getStandardsCompliantMenuItem("STP Configuration");
		menuItem1.setActionCommand("STP Configuration");
		menu4.add(menuItem1);
		
		menuItem1 = getStandardsCompliantMenuItem("RSTP Configuration");
		menuItem1.setActionCommand("RSTP Configuration");
		menu4.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("Bridge Configuration");
		menuItem1.setActionCommand("Bridge Configuration");
		menu4.add(menuItem1);

		amaWANPortPopupMenu.add(menu1);

		menuItem1 = getStandardsCompliantMenuItem("List Events");
		menuItem2 = getStandardsCompliantMenuItem("List Alarms");
		menuItem3 = getStandardsCompliantMenuItem("Clear Alarms");

		menuItem1.setActionCommand("List Events");
		menuItem2.setActionCommand("List Alarms");
		menuItem3.setActionCommand("Clear Alarms");

		menu1.add(menuItem1);
		// The separator places List Events apart from the two alarm items below it.
		menu1.addSeparator();
		menu1.add(menuItem2);
		menu1.add(menuItem3);

		amaWANPortPopupMenu.add(menu3);

		menuItem1 = getStandardsCompliantMenuItem("Port Performance");
		menuItem1.setActionCommand("Port Performance");
		menu3.add(menuItem1);

		amaWANPortPopupMenu.add(menu2);

		menuItem1 = getStandardsCompliantMenuItem("System Statistics");
		menuItem1.setActionCommand("System Statistics");
		menu2.add(menuItem1);

		popupMenu = amaWANPortPopupMenu;
	}

	private void createAMA1021SDLinePortPopupMenu()
	{
		// ADSL line-port popup. Its four submenus are attached in the same order they are created:
		// configuration, Fault, Performance, Status.
		JPopupMenu amaLinePortPopupMenu;
		JMenu menu1, menu2, menu3, menu4;
		JMenuItem menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6;

		menu1 = getStandardsCompliantMenu("Cofiguration Management");
		menu2 = getStandardsCompliantMenu("Fault Management");
		menu3 = getStandardsCompliantMenu("Performance Management");
		menu4 = getStandardsCompliantMenu("Status Management");

		amaLinePortPopupMenu = new JPopupMenu();
		amaLinePortPopupMenu.add(menu1);

		menuItem1 = getStandardsCompliantMenuItem("Enable / Disable Port");
		menuItem1.setActionCommand("Enable / Disable Port");
		menu1.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("ADSL Alarm Profile");
		// The label and the command differ here. The listener receives "Line Alarm Profile", not
		// the visible "ADSL Alarm Profile", so dispatch code must match the command string.
		menuItem1.setActionCommand("Line Alarm Profile");
		menu1.add(menuItem1);

		amaLinePortPopupMenu.add(menu2);

		menuItem1 = getStandardsCompliantMenuItem("List Events");
		menuItem1.setActionCommand("List Events");
		menu2.add(menuItem1);
		menu2.addSeparator();

		menuItem1 = getStandardsCompliantMenuItem("List Alarms");
		menuItem1.setActionCommand("List Alarms");
		menu2.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("Clear Alarms");
		menuItem1.setActionCommand("Clear Alarms");
		menu2.add(menuItem1);

		amaLinePortPopupMenu.add(menu3);

		menuItem4 = getStandardsCompliantMenuItem("ADSL Line Performance");
		// This popup sends shortened commands. "ADSL Line Performance" fires "ADSL Performance"
		// and "ADSL Channel Performance" fires "Channel Performance", whereas the system popup
		// sends the full label for the same two items.
		menuItem4.setActionCommand("ADSL Performance");
		menu3.add(menuItem4);

		menuItem5 = getStandardsCompliantMenuItem("ADSL Channel Performance");
		menuItem5.setActionCommand("Channel Performance");
		menu3.add(menuItem5);

		menu3.addSeparator();
	
		menuItem6 = getStandardsCompliantMenuItem("ADSL Port Performance");
		menuItem6.setActionCommand("ADSL Port Performance");
		menu3.add(menuItem6);

		amaLinePortPopupMenu.add(menu4);

		menuItem1 = getStandardsCompliantMenuItem("ADSL Line Information");
		// The command "Line Information" matches the system popup's command for the same label, so
		// both views reach the same handler.
		menuItem1.setActionCommand("Line Information");
		menu4.add(menuItem1);
		menu4.addSeparator();

		menuItem1 = getStandardsCompliantMenuItem("Port Status");
		menuItem1.setActionCommand("Port Status");
		menu4.add(menuItem1);

		menuItem2 = getStandardsCompliantMenuItem("ADSL Line Status");
		menuItem2.setActionCommand("ADSL Line Status");
		menu4.add(menuItem2);

		menuItem3 = getStandardsCompliantMenuItem("ADSL Channel Status");
		// The command is "Channel Status", while the system popup sends "ADSL Channel Status" for
		// the same label.
		menuItem3.setActionCommand("Channel Status");
		menu4.add(menuItem3);

		popupMenu = amaLinePortPopupMenu;
	}

	private void createAMA1021SDSystemPopupMenu()
	{
		// The largest popup. It holds device-wide System, configuration, Fault, Performance,
		// Status, Security, Utility and Device Maintenance submenus, plus one item placed directly
		// on the popup.
		JPopupMenu amaPopupMenu;
		JMenu menu1, menu2, menu3, menu4, menu5, menu6, menu7, menu8, menu9;
		JMenuItem menuItem1;

		menu1 = getStandardsCompliantMenu("System");
		menu2 = getStandardsCompliantMenu("SNMP Configuration");
		menu3 = getStandardsCompliantMenu("Configuration Management");
		menu4 = getStandardsCompliantMenu("Fault Management");
		menu5 = getStandardsCompliantMenu("Performance Management");
		menu6 = getStandardsCompliantMenu("Status Management");
		menu7 = getStandardsCompliantMenu("Utility");
		menu8 = getStandardsCompliantMenu("Device Maintenance");
		menu9 = getStandardsCompliantMenu("Security");

		amaPopupMenu = new JPopupMenu();

		amaPopupMenu.add(menu1);

		// The two-argument helper sets both the label and the command, so no separate
		// setActionCommand call is needed.
		menuItem1 = getStandardsCompliantMenuItem("General Information","General Information");
		menu1.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("IP Configuration","IP Configuration");
		menu1.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("Trap Configuration","Trap Configuration");
		menuItem1.setActionCommand("Trap Configuration");
		menu1.add(menuItem1);

		// SNMP Configuration is nested inside the System submenu rather than placed on the popup
		// itself.
		menu1.add(menu2);

		menuItem1 = getStandardsCompliantMenuItem("SNMP Trap Host","SNMP Trap Host");
		menu2.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("SNMP Host","SNMP Host");
		menu2.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("SNMP Community","SNMP Community");
		menu2.add(menuItem1);

		// created but not shown in the popup
		menuItem1 = getStandardsCompliantMenuItem("SNMP Proxy","SNMP Proxy");

		menuItem1 = getStandardsCompliantMenuItem("Backup&Restore ","Backup Restore");

		menuItem1 = getStandardsCompliantMenuItem("Firmware upgrade","TFTP");

		amaPopupMenu.addSeparator();

		amaPopupMenu.add(menu3);

		menuItem1 = getStandardsCompliantMenuItem("VPI/VCI","VPI/VCI Configuration");
		menu3.add(menuItem1);
		menu3.addSeparator();

		// The helper first sets the command to "ADSL Line Profile", and the next line overwrites
		// it. The item therefore fires "Port Status Config", because the last setActionCommand
		// call wins.
		menuItem1 = getStandardsCompliantMenuItem("Port Status Config", "ADSL Line Profile");
		menuItem1.setActionCommand("Port Status Config");
		menu3.add(menuItem1);

		// Label and command differ: "ADSL Line Profile" fires "Local Profile Management" and "ADSL
		// Line Profile Mapping" fires "Device Profile Configuration".
		menuItem1 = getStandardsCompliantMenuItem("ADSL Line Profile","Local Profile Management");
		menu3.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("ADSL Line Profile Mapping","Device Profile Configuration");
		menu3.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("ADSL Alarm Profile","Line Alarm Profiles");
		menu3.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("ADSL Power Management","ADSL Power Management");
		menu3.add(menuItem1);

		menu3.addSeparator();

		// "Static VLAN" fires the bare command "VLAN". The menu bar's version of this item sends
		// "menuStaticVLAN", which differs by more than the prefix.
		menuItem1 = getStandardsCompliantMenuItem("Static VLAN", "VLAN");
		menu3.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("Trunk VLAN", "Trunk VLAN Setting");
		menu3.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("VLAN Ports");
		menuItem1.setActionCommand("VLAN Ports");
		menu3.add(menuItem1);

		// created but not shown in the popup
		menuItem1 = getStandardsCompliantMenuItem("GVRP Ports");
		menuItem1.setActionCommand("VLAN GVRP");
		menu3.addSeparator();

		menuItem1 = getStandardsCompliantMenuItem("Limit MAC Number");
		menuItem1.setActionCommand("Limit MAC Number");
		menu3.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("Bridge Configuration");
		menuItem1.setActionCommand("Bridge Configuration");
		menu3.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("Route Configuration");
		menuItem1.setActionCommand("Route Configuration");
		menu3.add(menuItem1);
	
		menuItem1 = getStandardsCompliantMenuItem("Alarm I/O Control");
		menuItem1.setActionCommand("Alarm I/O Control");
		menu3.add(menuItem1);

		menu3.addSeparator();

		menuItem1 = getStandardsCompliantMenuItem("IGMP Snooping");
		menuItem1.setActionCommand("IGMP Snooping");
		menu3.add(menuItem1);
		
		menuItem1 = getStandardsCompliantMenuItem("STP Configuration");
		menuItem1.setActionCommand("STP Configuration");
		menu3.add(menuItem1);
		
		menuItem1 = getStandardsCompliantMenuItem("RSTP Configuration");
		menuItem1.setActionCommand("RSTP Configuration");
		menu3.add(menuItem1);
		
		menuItem1 = getStandardsCompliantMenuItem("DHCP Relay Configuration");
		menuItem1.setActionCommand("DHCP Relay Configuration");
		menu3.add(menuItem1);

		menu3.addSeparator();

		menuItem1 = getStandardsCompliantMenuItem("Active Alarm Profile");
		menuItem1.setActionCommand("Active Alarm Profile");
		menu3.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("Alarm Definiation Template");
		menuItem1.setActionCommand("Alarm Definiation Template");
		menu3.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("Alarm Sensor");
		menuItem1.setActionCommand("Alarm Sensor");
		menu3.add(menuItem1);

		amaPopupMenu.add(menu4);

		menuItem1 = getStandardsCompliantMenuItem("List Events");
		menuItem1.setActionCommand("List Events");
		menu4.add(menuItem1);
		menu4.addSeparator();

		menuItem1 = getStandardsCompliantMenuItem("List Alarms");
		menuItem1.setActionCommand("List Alarms");
		menu4.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("Clear Alarms");
		menuItem1.setActionCommand("Clear Alarms");
		menu4.add(menuItem1);

		amaPopupMenu.add(menu5);

		menuItem1 = getStandardsCompliantMenuItem("ADSL Line Performance");
		menuItem1.setActionCommand("ADSL Line Performance");
		menu5.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("ADSL Channel Performance");
		menuItem1.setActionCommand("ADSL Channel Performance");
		menu5.add(menuItem1);

		menu5.addSeparator();

		menuItem1 = getStandardsCompliantMenuItem("Port Performance");
		menuItem1.setActionCommand("Port Performance");
		menu5.add(menuItem1);
		
		amaPopupMenu.add(menu6);

		menuItem1 = getStandardsCompliantMenuItem("System Statistics");
		menuItem1.setActionCommand("System Statistics");
		menu6.add(menuItem1);

		menu6.addSeparator();

		menuItem1 = getStandardsCompliantMenuItem("System Size Information");
		menuItem1.setActionCommand("SysSizeInfo");
		menu6.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("ADSL Line Information");
		menuItem1.setActionCommand("Line Information");
		menu6.add(menuItem1);
	
		menu6.addSeparator();

		menuItem1 = getStandardsCompliantMenuItem("Port Status");
		menuItem1.setActionCommand("Port Status");
		menu6.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("ADSL Port Status");
		menuItem1.setActionCommand("ADSL Port Status");
		menu6.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("ADSL Line Status");
		menuItem1.setActionCommand("ADSL Line Status");
		menu6.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("ADSL Channel Status");
		menuItem1.setActionCommand("ADSL Channel Status");
		menu6.add(menuItem1);

		menu6.addSeparator();

		menuItem1 = getStandardsCompliantMenuItem("Current VLAN");
		menuItem1.setActionCommand("Current VLAN");
		menu6.add(menuItem1);

		amaPopupMenu.addSeparator();
		menu9 = getStandardsCompliantMenu("Security");
		amaPopupMenu.add(menu9);

		menuItem1 = getStandardsCompliantMenuItem("User Name & Password");
		menuItem1.setActionCommand("User & Password");
		menu9.add(menuItem1);
		menu9.addSeparator();

		// menu6 is reused as the handle for a new nested submenu. The Status Management menu it
		// held before is already attached to the popup and keeps its items.
		menu6 = getStandardsCompliantMenu("Access Control List");
		menu9.add(menu6);
		menuItem1 = getStandardsCompliantMenuItem("Port/PVC");
		// Both access-control items add "Filter" to their command, so "Port/PVC" fires "Port/PVC
		// Filter" and "Global" fires "Global Filter".
		menuItem1.setActionCommand("Port/PVC Filter");
		menu6.add(menuItem1);
		menuItem1 = getStandardsCompliantMenuItem("Global");
		menuItem1.setActionCommand("Global Filter");
		menu6.add(menuItem1);

		menu6 = getStandardsCompliantMenu("Filter Configuration");
		menu9.add(menu6);
		menuItem1 = getStandardsCompliantMenuItem("Filter Rule");
		menuItem1.setActionCommand("Filter Rule");
		menu6.add(menuItem1);
		menuItem1 = getStandardsCompliantMenuItem("Filter Sub Rule");
		menuItem1.setActionCommand("Filter Sub Rule");
		menu6.add(menuItem1);
		menuItem1 = getStandardsCompliantMenuItem("Filter Mapping");
		menuItem1.setActionCommand("Filter Mapping");
		menu6.add(menuItem1);

		// Filter Wizard goes directly under Security, after the two nested submenus, rather than
		// inside Filter Configuration.
		menuItem1 = getStandardsCompliantMenuItem("Filter Wizard");
		menuItem1.setActionCommand("Filter Wizard");
		menu9.add(menuItem1);

		amaPopupMenu.addSeparator();
		amaPopupMenu.add(menu7);

		menuItem1 = getStandardsCompliantMenuItem("Ping NE from Client");
		menuItem1.setActionCommand("Ping NE from Client");
		menu7.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("Ping NE from Server");
		menuItem1.setActionCommand("Ping NE from Server");
		menu7.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("Telnet");
		// The visible label is just "Telnet", but the command names the client side: "Telnet from
		// Client".
		menuItem1.setActionCommand("Telnet from Client");
		menu7.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("Check SNMP Connection from Server");
		// The long label maps to the short command "SNMP Connection".
		menuItem1.setActionCommand("SNMP Connection");
		menu7.add(menuItem1);

		amaPopupMenu.add(menu8);

		menuItem1 = getStandardsCompliantMenuItem("Reboot");
		menuItem1.setActionCommand("Reboot");
		menu8.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("Commit");
		menuItem1.setActionCommand("Commit");
		menu8.add(menuItem1);
		menu8.addSeparator();

		menuItem1 = getStandardsCompliantMenuItem("Restore Factory Configuration");
		menuItem1.setActionCommand("Restore Factory Configuration");
		menu8.add(menuItem1);
		menu8.addSeparator();

		menuItem1 = getStandardsCompliantMenuItem("OAM Test");
		// "OAM Test" fires just "OAM".
		menuItem1.setActionCommand("OAM");
		menu8.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("ADSL2 DELT Test","ADSL2 DELT Test");
		menu8.add(menuItem1);

		menuItem1 = getStandardsCompliantMenuItem("SELT Test","SELT Test");
		menu8.add(menuItem1);
		menu8.addSeparator();

		menuItem1 = getStandardsCompliantMenuItem("Sync Device","Sync Device");
		menu8.add(menuItem1);
		menu8.addSeparator();

		menuItem1 = getStandardsCompliantMenuItem("DSL Bin Information","DSL Bin Information");
		menu8.add(menuItem1);
		amaPopupMenu.addSeparator();

		// This is the only item added straight to the popup rather than to a submenu, so it
		// appears at the bottom after the last separator.
		menuItem1 = getStandardsCompliantMenuItem("Refresh LED Status","Refresh LED Status");
		amaPopupMenu.add(menuItem1);

		// The popup is published to the field only once it is complete.
		popupMenu = amaPopupMenu;
	}

	// ***************************************************************************
	//
	// Menu Bar Definition
	//
	// ***************************************************************************
	private void createAMA1021SDMenuBar()
	{
		// The order of menus on the bar follows the menuBar.add calls, not the variable numbers:
		// System, Configuration, Fault, Performance, Status, Utility, Security, Maintenance, Help.
		JMenu menuBarItem_1, menuBarItem_2, menuBarItem_3, menuBarItem_4, menuBarItem_5;
		JMenu menuBarItem_6, menuBarItem_7, menuBarItem_8, menuBarItem_9;
		JMenu menuBarItem_11;
        JMenuItem amaMenuItem_1, amaMenuItem_2, amaMenuItem_3, amaMenuItem_4, amaMenuItem_5;
        JMenuItem amaMenuItem_6, amaMenuItem_10, amaMenuItem_13;

		menuBar = new JMenuBar();

		menuBarItem_1 = getStandardsCompliantMenu("System", 'S');
		menuBar.add(menuBarItem_1);

		amaMenuItem_1 = getStandardsCompliantMenuItem("General Information","menuGeneral Information", 'G');
		menuBarItem_1.add(amaMenuItem_1);
		menuBarItem_1.add(amaMenuItem_1);

		amaMenuItem_1 = getStandardsCompliantMenuItem("IP Configuration","menuIP Configuration", 'I');		
		menuBarItem_1.add(amaMenuItem_1);

		amaMenuItem_1 = getStandardsCompliantMenuItem("Trap Configuration","menuTrap Configuration", 'T');		
		menuBarItem_1.add(amaMenuItem_1);

		// The nested SNMP Configuration submenu. Its items are added to menuBarItem_9, which is
		// attached inside System.
		menuBarItem_9 = getStandardsCompliantMenu("SNMP Configuration", 'S');
		menuBarItem_1.add(menuBarItem_9);

		amaMenuItem_1 = getStandardsCompliantMenuItem("SNMP Trap Host","menuSNMP Trap Host", 'T');
		menuBarItem_9.add(amaMenuItem_1);

		amaMenuItem_1 = getStandardsCompliantMenuItem("SNMP Host","menuSNMP Host", 'H');
		menuBarItem_9.add(amaMenuItem_1);

		amaMenuItem_1 = getStandardsCompliantMenuItem("SNMP Community","menuSNMP Community", 'C');
		menuBarItem_9.add(amaMenuItem_1);

		amaMenuItem_1 = getStandardsCompliantMenuItem("SNMP Proxy","menuSNMP Proxy", 'P');
		menuBarItem_9.add(amaMenuItem_1);

		menuBarItem_1.addSeparator();

		amaMenuItem_1 = getStandardsCompliantMenuItem("Backup&Restore ","menuBackup Restore", 'B');
		menuBarItem_1.add(amaMenuItem_1);

		amaMenuItem_1 = getStandardsCompliantMenuItem("Firmware upgrade", "menuTFTP", 'F');
		menuBarItem_1.add(amaMenuItem_1);

		menuBarItem_1.addSeparator();

		amaMenuItem_1 = getStandardsCompliantMenuItem("Exit", "menuExit", 'E');
		// Exit is the only item with an accelerator. Ctrl+E (VK_E with CTRL_MASK) fires it without
		// opening the menu, and the action receives the same "menuExit" command either way.
		KeyStroke ksE = KeyStroke.getKeyStroke(KeyEvent.VK_E,KeyEvent.CTRL_MASK);
		amaMenuItem_1.setAccelerator(ksE);
		menuBarItem_1.add(amaMenuItem_1);


		menuBarItem_2 = getStandardsCompliantMenu("Configuration", 'C');
		menuBar.add(menuBarItem_2);

		// Menu bar commands are the popup command with "menu" in front, e.g. "menuVPI/VCI
		// Configuration" here versus "VPI/VCI Configuration" in the system popup.
		amaMenuItem_2 = getStandardsCompliantMenuItem("VPI/VCI", "menuVPI/VCI Configuration", 'V');
		menuBarItem_2.add(amaMenuItem_2);
		menuBarItem_2.addSeparator();

		amaMenuItem_3 = getStandardsCompliantMenuItem("Port Status Config","menuPort Status Config", 'U');
		menuBarItem_2.add(amaMenuItem_3);

		// As in the popup, the label and command differ: "ADSL Line Profile" fires "menuLocal
		// Profile Management".
		amaMenuItem_3 = getStandardsCompliantMenuItem("ADSL Line Profile","menuLocal Profile Management", 'P');
		menuBarItem_2.add(amaMenuItem_3);

		amaMenuItem_3 = getStandardsCompliantMenuItem("ADSL Line Profile Mapping","menuDevice Profile Configuration", 'M');
		menuBarItem_2.add(amaMenuItem_3);

		amaMenuItem_3 = getStandardsCompliantMenuItem("ADSL Alarm Profile","menuLine Alarm Profiles", 'A');
		menuBarItem_2.add(amaMenuItem_3);

		amaMenuItem_3 = getStandardsCompliantMenuItem("ADSL Power Management","menuADSL Power Management", 'W');
		menuBarItem_2.add(amaMenuItem_3);

		menuBarItem_2.addSeparator();

		amaMenuItem_3 = getStandardsCompliantMenuItem("Static VLAN", "menuStaticVLAN", 'L');
		menuBarItem_2.add(amaMenuItem_3);

		amaMenuItem_3 = getStandardsCompliantMenuItem("Trunk VLAN", "menuTrunk VLAN Setting", 'T');
		menuBarItem_2.add(amaMenuItem_3);

		amaMenuItem_3 = getStandardsCompliantMenuItem("VLAN Ports", "menuVLAN Ports", 'O');
		menuBarItem_2.add(amaMenuItem_3);

		// created but not shown in the menu
		amaMenuItem_3 = getStandardsCompliantMenuItem("GVRP Ports", "menuVLAN GVRP", 'G');
		
		menuBarItem_2.addSeparator();

		amaMenuItem_3 = getStandardsCompliantMenuItem("Limit MAC Number","menuLimit MAC Number", 'C');
		menuBarItem_2.add(amaMenuItem_3);

		amaMenuItem_3 = getStandardsCompliantMenuItem("Bridge Configuration","menuBridge Configuration", 'B');
		menuBarItem_2.add(amaMenuItem_3);

		amaMenuItem_3 = getStandardsCompliantMenuItem("Route Configuration","menuRoute Configuration", 'O');
		menuBarItem_2.add(amaMenuItem_3);
	
		amaMenuItem_3 = getStandardsCompliantMenuItem("Alarm I/O Control","menuAlarm I/O Control", 'M');
		menuBarItem_2.add(amaMenuItem_3);

		menuBarItem_2.addSeparator();

		amaMenuItem_3 = getStandardsCompliantMenuItem("IGMP Snooping","menuIGMP Snooping", 'I');
		menuBarItem_2.add(amaMenuItem_3);
		
		amaMenuItem_3 = getStandardsCompliantMenuItem("STP Configuration","menuSTP Configuration", 'S');
		menuBarItem_2.add(amaMenuItem_3);
		
		amaMenuItem_3 = getStandardsCompliantMenuItem("RSTP Configuration","menuRSTP Configuration", 'R');
		menuBarItem_2.add(amaMenuItem_3);
		
		amaMenuItem_3 = getStandardsCompliantMenuItem("DHCP Relay Configuration","menuDHCP Relay Configuration", 'D');
		menuBarItem_2.add(amaMenuItem_3);

		menuBarItem_2.addSeparator();

		amaMenuItem_3 = getStandardsCompliantMenuItem("Active Alarm Profile","menuActive Alarm Profile", 'A');
		menuBarItem_2.add(amaMenuItem_3);

		amaMenuItem_3 = getStandardsCompliantMenuItem("Alarm Definiation Template","menuAlarm Definiation Template", 'T');
		menuBarItem_2.add(amaMenuItem_3);

		amaMenuItem_3 = getStandardsCompliantMenuItem("Alarm Sensor","menuAlarm Sensor", 'L');
		menuBarItem_2.add(amaMenuItem_3);

		// The Fault menu mirrors the popup's Fault Management items, with prefixed commands.
		menuBarItem_3 = getStandardsCompliantMenu("Fault", 'F');
		menuBar.add(menuBarItem_3);

		amaMenuItem_4 = getStandardsCompliantMenuItem("List Events", "menuList Events", 'E');
		menuBarItem_3.add(amaMenuItem_4);
		menuBarItem_3.addSeparator();

		amaMenuItem_5 = getStandardsCompliantMenuItem("List Alarms", "menuList Alarms", 'L');
		menuBarItem_3.add(amaMenuItem_5);

		amaMenuItem_5 = getStandardsCompliantMenuItem("Clear Alarms", "menuClear Alarms", 'C');
		menuBarItem_3.add(amaMenuItem_5);

		menuBarItem_4 = getStandardsCompliantMenu("Performance", 'P');
		menuBar.add(menuBarItem_4);

		amaMenuItem_10 = getStandardsCompliantMenuItem("ADSL Line Performance", "menuADSL Line Performance", 'L');
		menuBarItem_4.add(amaMenuItem_10);

		amaMenuItem_10 = getStandardsCompliantMenuItem("ADSL Channel Performance", "menuADSL Channel Performance", 'C');
		menuBarItem_4.add(amaMenuItem_10);

		menuBarItem_4.addSeparator();

		amaMenuItem_10 = getStandardsCompliantMenuItem("Port Performance", "menuPort Performance", 'P');
		menuBarItem_4.add(amaMenuItem_10);
		
		menuBarItem_4.addSeparator();

		// The three Monitor items exist only on the menu bar; no popup layout offers them.
		amaMenuItem_10 = getStandardsCompliantMenuItem("ADSL Line Performance Monitor", "menuADSL Line Performance Monitor", 'P');
		menuBarItem_4.add(amaMenuItem_10);

		amaMenuItem_10 = getStandardsCompliantMenuItem("ADSL Channel Performance Monitor", "menuADSL Channel Performance Monitor", 'P');
		menuBarItem_4.add(amaMenuItem_10);

		amaMenuItem_10 = getStandardsCompliantMenuItem("Port Performance Monitor", "menuPort Performance Monitor", 'P');
		menuBarItem_4.add(amaMenuItem_10);

		menuBarItem_5 = getStandardsCompliantMenu("Status", 'T');
		menuBar.add(menuBarItem_5);

		amaMenuItem_5 = getStandardsCompliantMenuItem("System Statistics", "menuSystem Statistics", 'S');
		menuBarItem_5.add(amaMenuItem_5);

		menuBarItem_5.addSeparator();

		amaMenuItem_6 = getStandardsCompliantMenuItem("System Size Information", "menuSysSizeInfo", 'Y');
		menuBarItem_5.add(amaMenuItem_6);

		amaMenuItem_6 = getStandardsCompliantMenuItem("ADSL Line Information", "menuLine Information", 'L');
		menuBarItem_5.add(amaMenuItem_6);
	
		menuBarItem_5.addSeparator();

		amaMenuItem_6 = getStandardsCompliantMenuItem("Port Status", "menuPort Status", 'P');
		menuBarItem_5.add(amaMenuItem_6);

		amaMenuItem_6 = getStandardsCompliantMenuItem("ADSL Port Status", "menuADSL Port Status", 'O');
		menuBarItem_5.add(amaMenuItem_6);

		amaMenuItem_6 = getStandardsCompliantMenuItem("ADSL Line Status", "menuADSL Line Status", 'N');
		menuBarItem_5.add(amaMenuItem_6);

		amaMenuItem_6 = getStandardsCompliantMenuItem("ADSL Channel Status", "menuADSL Channel Status", 'C');
		menuBarItem_5.add(amaMenuItem_6);

		menuBarItem_5.addSeparator();

		// The command "menuVLAN Membership" differs from the popup's "Current VLAN" by more than
		// the prefix, so a handler needs both strings to cover this item.
		amaMenuItem_6 = getStandardsCompliantMenuItem("Current VLAN", "menuVLAN Membership", 'V');
		menuBarItem_5.add(amaMenuItem_6);

		// Utility is attached here so that it comes before Security on the bar. Its items are
		// added further down, once Security is built.
		menuBarItem_8 = getStandardsCompliantMenu("Utility", 'U');
		menuBar.add(menuBarItem_8);

		menuBarItem_11 = getStandardsCompliantMenu("Security", 'R');
		menuBar.add(menuBarItem_11);

		amaMenuItem_10 = getStandardsCompliantMenuItem("User Name & Password", "menuUser & Password", 'U');
		menuBarItem_11.add(amaMenuItem_10);

		menuBarItem_11.addSeparator();

		menuBarItem_6 = getStandardsCompliantMenu("Access Control List", 'A');
		menuBarItem_11.add(menuBarItem_6);

		amaMenuItem_10 = getStandardsCompliantMenuItem("Port/PVC", "menuPort/PVC Filter", 'P');
		menuBarItem_6.add(amaMenuItem_10);

		amaMenuItem_10 = getStandardsCompliantMenuItem("Global", "menuGlobal Filter", 'G');
		menuBarItem_6.add(amaMenuItem_10);

		// This submenu uses the one-argument menu helper, so it has no mnemonic. Its items also
		// use the one-argument item helper, and the "menu" prefix is supplied through
		// setActionCommand instead.
		menuBarItem_6 = getStandardsCompliantMenu("Filter Configuration");
		menuBarItem_11.add(menuBarItem_6);

		amaMenuItem_10 = getStandardsCompliantMenuItem("Filter Rule");
		amaMenuItem_10.setActionCommand("menuFilter Rule");
		menuBarItem_6.add(amaMenuItem_10);

		amaMenuItem_10 = getStandardsCompliantMenuItem("Filter Sub Rule");
		amaMenuItem_10.setActionCommand("menuFilter Sub Rule");
		menuBarItem_6.add(amaMenuItem_10);

		amaMenuItem_10 = getStandardsCompliantMenuItem("Filter Mapping");
		amaMenuItem_10.setActionCommand("menuFilter Mapping");
		menuBarItem_6.add(amaMenuItem_10);

		amaMenuItem_10 = getStandardsCompliantMenuItem("Filter Wizard", "menuFilter Wizard", 'W');
		menuBarItem_11.add(amaMenuItem_10);

		// menuBarItem_8 still refers to Utility at this point. Filling it after Security does not
		// move it, because its position on the bar was fixed by the earlier menuBar.add.
		amaMenuItem_10 = getStandardsCompliantMenuItem("Ping NE from Client", "menuPing NE from Client", 'C');
		menuBarItem_8.add(amaMenuItem_10);

		amaMenuItem_10 = getStandardsCompliantMenuItem("Ping NE from Server", "menuPing NE from Server", 'S');
		menuBarItem_8.add(amaMenuItem_10);

		amaMenuItem_10 = getStandardsCompliantMenuItem("Telnet", "menuTelnet from Client", 'T');
		menuBarItem_8.add(amaMenuItem_10);

		amaMenuItem_10 = getStandardsCompliantMenuItem("Check SNMP Connection from Server", "menuSNMP Connection", 'P');
		menuBarItem_8.add(amaMenuItem_10);

		menuBarItem_7 = getStandardsCompliantMenu("Maintenance", 'M');
		menuBar.add(menuBarItem_7);

		amaMenuItem_10 = getStandardsCompliantMenuItem("Reboot", "menuReboot", 'R');
		menuBarItem_7.add(amaMenuItem_10);

		amaMenuItem_10 = getStandardsCompliantMenuItem("Commit", "menuCommit", 'C');
		menuBarItem_7.add(amaMenuItem_10);

		menuBarItem_7.addSeparator();

		amaMenuItem_10 = getStandardsCompliantMenuItem("Restore Factory Configuration", "menuRestore Factory Configuration", 'F');
		menuBarItem_7.add(amaMenuItem_10);

		menuBarItem_7.addSeparator();

		amaMenuItem_13 = getStandardsCompliantMenuItem("OAM Test", "menuOAM", 'O');
		menuBarItem_7.add(amaMenuItem_13);

		amaMenuItem_13 = getStandardsCompliantMenuItem("ADSL2 DELT Test", "menuADSL2 DELT Test", 'S');
		menuBarItem_7.add(amaMenuItem_13);

		amaMenuItem_13 = getStandardsCompliantMenuItem("SELT Test", "menuSELT Test", 'E');
		menuBarItem_7.add(amaMenuItem_13);

		menuBarItem_7.addSeparator();

		amaMenuItem_13 = getStandardsCompliantMenuItem("Sync Device", "menuSync Device", 'D');
		menuBarItem_7.add(amaMenuItem_13);

		menuBarItem_7.addSeparator();

		amaMenuItem_13 = getStandardsCompliantMenuItem("DSL Bin Information", "menuDSL Bin Information", 'B');
		menuBarItem_7.add(amaMenuItem_13);

		// menuBarItem_8 is reassigned to the new Help menu. Utility, already on the bar with its
		// four items, is unaffected.
		menuBarItem_8 = getStandardsCompliantMenu("Help", 'H');
		menuBar.add(menuBarItem_8);

		// The label "Contact Information" fires the command "menuAbout EMS...".
		amaMenuItem_13 = getStandardsCompliantMenuItem("Contact Information", "menuAbout EMS...", 'C');
		menuBarItem_8.add(amaMenuItem_13);

		amaMenuItem_13 = getStandardsCompliantMenuItem("Release Information", "menuRelease", 'R');
		menuBarItem_8.add(amaMenuItem_13);
    }

    /**
     * Builds a JMenu with the shared look and a keyboard mnemonic. The JMenu constructor runs
     * outside the try, so only the property setters are guarded. On an exception, the menu is
     * still returned with whatever properties were applied before the failure.
     */
    private JMenu getStandardsCompliantMenu(String paString, char paChar){
		JMenu referenceName = new javax.swing.JMenu(paString);
		try {
			// Style 0 is Font.PLAIN, so the menu renders in plain 12-point SansSerif.
			referenceName.setFont(new java.awt.Font("SansSerif", 0, 12));
			// Color(int) treats the low 24 bits as RGB. -16777216 is 0xFF000000, whose low 24 bits
			// are all zero, so the text is black.
			referenceName.setForeground(new java.awt.Color(-16777216));
			referenceName.setVerticalAlignment(SwingConstants.CENTER);
			referenceName.setVerticalTextPosition(SwingConstants.CENTER);
			referenceName.setHorizontalAlignment(SwingConstants.LEFT);
			referenceName.setHorizontalTextPosition(SwingConstants.RIGHT);
			// Sets the letter used to open this menu from the keyboard; the char is converted to
			// the matching key code.
			referenceName.setMnemonic(paChar);
		} catch (Exception e) {
			// Errors are printed instead of thrown, so one failing property does not stop the rest
			// of the menu tree from being built.
			showStatus("Exception while setting properties for bean " + referenceName, e);
		}

		return referenceName;
    }

    /**
     * Same as the two-argument version but without a mnemonic. Every popup submenu, and the Filter
     * Configuration submenu on the bar, is created here.
     */
    private JMenu getStandardsCompliantMenu(String paString){
		JMenu referenceName = new javax.swing.JMenu(paString);
		try {
			referenceName.setFont(new java.awt.Font("SansSerif", 0, 12));
			referenceName.setForeground(new java.awt.Color(-16777216));
			referenceName.setVerticalAlignment(SwingConstants.CENTER);
			referenceName.setVerticalTextPosition(SwingConstants.CENTER);
			referenceName.setHorizontalAlignment(SwingConstants.LEFT);
			referenceName.setHorizontalTextPosition(SwingConstants.RIGHT);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + referenceName, e);
		}

		return referenceName;
    }

    /**
     * Creates an item whose command can differ from its label. It registers the current action
     * field as the listener, so it may only run after a public entry point has stored the action.
     */
    private JMenuItem getStandardsCompliantMenuItem(String paString, String paString1){
		JMenuItem referenceName = new JMenuItem(paString);
		try {
			referenceName.setVerticalTextPosition(SwingConstants.CENTER);
			referenceName.setHorizontalAlignment(SwingConstants.LEFT);
			referenceName.setFont(new java.awt.Font("SansSerif", 0, 12));
			referenceName.setVerticalAlignment(SwingConstants.CENTER);
			referenceName.setHorizontalTextPosition(SwingConstants.RIGHT);
			// The command is all the shared action receives. Items with equal commands, such as
			// "IP Configuration" in the three popups, cannot be told apart from the command alone.
			referenceName.setActionCommand(paString1);
			referenceName.addActionListener(action);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + referenceName, e);
		}

		return referenceName;
    }

    /**
     * Creates an item with no explicit command. Callers either set one afterwards or leave Swing
     * to report the label text as the command.
     */
    private JMenuItem getStandardsCompliantMenuItem(String paString){
		JMenuItem referenceName = new JMenuItem(paString);
		try {
			referenceName.setVerticalTextPosition(SwingConstants.CENTER);
			referenceName.setHorizontalAlignment(SwingConstants.LEFT);
			referenceName.setFont(new java.awt.Font("SansSerif", 0, 12));
			referenceName.setVerticalAlignment(SwingConstants.CENTER);
			referenceName.setHorizontalTextPosition(SwingConstants.RIGHT);
			referenceName.addActionListener(action);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + referenceName, e);
		}

		return referenceName;
    }

    /**
     * Menu bar variant that sets label, command and mnemonic in one call. Every bar item except
     * the three Filter Configuration items is built here.
     */
    private JMenuItem getStandardsCompliantMenuItem(String paString, String paString1, char attribute){
		JMenuItem referenceName = new JMenuItem(paString);
		try {
			referenceName.setVerticalTextPosition(SwingConstants.CENTER);
			referenceName.setHorizontalAlignment(SwingConstants.LEFT);
			referenceName.setFont(new java.awt.Font("SansSerif", 0, 12));
			referenceName.setVerticalAlignment(SwingConstants.CENTER);
			referenceName.setHorizontalTextPosition(SwingConstants.RIGHT);
			referenceName.setActionCommand(paString1);
			referenceName.setMnemonic(attribute);
			referenceName.addActionListener(action);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + referenceName, e);
		}

		return referenceName;
    }

    private void showStatus(String obj)
    {
        System.out.println("Internal Error :" + obj);
    }

    /**
     * Prints the message with an "Internal Error :" prefix to standard output and the stack trace
     * to standard error, then returns so that the caller can carry on.
     */
    private void showStatus(String obj, Exception e)
    {
        System.out.println("Internal Error :" + obj);
        e.printStackTrace();
    }
}
