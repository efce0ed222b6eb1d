/*
 * Builds the Swing menu bar and the right-click popup menus for a chassis view, and wires every
 * leaf item to one AbstractAction supplied by the caller. Each public method first stores the
 * action in a field and then calls a private builder. The builder fills the menuBar or popupMenu
 * field, and the public method returns it. The item factories read the action field when they run,
 * so the action must be stored before any item is made. The listener tells items apart by action
 * command, which is passed in, set after creation, or left at Swing's default of the label text.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011.chassis;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class AMA1011ChassisMenus {
	/**
	 * Holds the bar from the most recent createMenuBar call. Each call replaces it with a newly
	 * built bar.
	 */
	private javax.swing.JMenuBar menuBar = null;
	/**
	 * Holds the popup from the most recent createPopupMenu call. It is set to null for an
	 * unrecognised state, so a stale popup from an earlier call is not returned.
	 */
	private javax.swing.JPopupMenu popupMenu = null;
	/**
	 * Listener attached to each item as the item is created. Each public call reassigns it, and
	 * menus built earlier keep the listener they were built with.
	 */
	private AbstractAction action = null;

	/**
	 * Builds a new bar whose nine top-level menus all route their items to the given action.
	 */
	public JMenuBar createMenuBar(AbstractAction action) {
		this.action = action;
		createAMA1011MenuBar();
		return menuBar;
	}

	/**
	 * Picks a popup by exact, case-sensitive match on "system", "adslport" or "wanport". Any other
	 * value, such as "ADSLPort", returns null, so callers must handle a null popup. A null state
	 * throws NullPointerException, because equals is called on the argument itself.
	 */
	public JPopupMenu createPopupMenu(String rightMouseState,
			AbstractAction action) {
		// Must come before the builder runs, because each item factory attaches this.action at
		// creation time.
		this.action = action;
		if (rightMouseState.equals("system")) {
			createAMA1011SystemPopupMenu();
		} else if (rightMouseState.equals("adslport")) {
			createAMA1011LinePortPopupMenu();
		} else if (rightMouseState.equals("wanport")) {
			createAMA1011WANPortPopupMenu();
		} else {
			popupMenu = null;
		}
		return popupMenu;
	}

	/**
	 * Builds the WAN-port popup from four submenus. They appear in the order of the popm.add
	 * calls, not the order the locals are created: the configuration submenu first, then fault,
	 * performance and status. Items made with the one-argument factory get a command equal to
	 * their label right after creation.
	 */
	private void createAMA1011WANPortPopupMenu() {
		JMenu cm = null;
		JMenu fm = null;
		JMenu pm = null;
		JMenu tm = null;
		JMenuItem tmi = null;
		cm = getStandardsCompliantMenu("Fault Management");
		fm = getStandardsCompliantMenu("Status Management");
		pm = getStandardsCompliantMenu("Performance Management");
		tm = getStandardsCompliantMenu("Cofiguration Management");
		javax.swing.JPopupMenu popm = new javax.swing.JPopupMenu();
		// A submenu can be added to the popup before it is filled, and items added later still
		// appear in it.
		popm.add(tm);
		tmi = getStandardsCompliantMenuItem("IP Configuration");
		tmi.setActionCommand("IP Configuration");
		tm.add(tmi);
		tmi = getStandardsCompliantMenuItem("Spanning Tree");
		tmi.setActionCommand("Spanning Tree");
		tm.add(tmi);
		tmi = getStandardsCompliantMenuItem("Bridge Configuration");
		tmi.setActionCommand("Bridge Configuration");
		tm.add(tmi);
		popm.add(cm);
		tmi = getStandardsCompliantMenuItem("List Events");
		tmi.setActionCommand("List Events");
		cm.add(tmi);
		tmi = getStandardsCompliantMenuItem("List Alarms");
		// The separator is appended before List Alarms is added, so it lands between List Events
		// and List Alarms. The setActionCommand call between the two steps has no effect on
		// placement.
		cm.addSeparator();
		tmi.setActionCommand("List Alarms");
		cm.add(tmi);
		tmi = getStandardsCompliantMenuItem("Clear Alarms");
		tmi.setActionCommand("Clear Alarms");
		cm.add(tmi);
		popm.add(pm);
		tmi = getStandardsCompliantMenuItem("Port Performance");
		tmi.setActionCommand("Port Performance");
		pm.add(tmi);
		popm.add(fm);
		tmi = getStandardsCompliantMenuItem("System Statistics");
		tmi.setActionCommand("System Statistics");
		fm.add(tmi);
		popupMenu = popm;
	}

	/**
	 * Builds the ADSL line-port popup with configuration, fault, performance and status submenus,
	 * in that order. Several items show a label that differs from their command; for example,
	 * "ADSL Line Profile" sends "Line Profile". The listener must therefore match command strings,
	 * not visible text.
	 */
	private void createAMA1011LinePortPopupMenu() {
		JMenu cm = null;
		JMenu fm = null;
		JMenu pm = null;
		JMenu tm = null;
		JMenuItem tmi = null;

		cm = getStandardsCompliantMenu("Cofiguration Management");
		fm = getStandardsCompliantMenu("Fault Management");
		pm = getStandardsCompliantMenu("Performance Management");
		tm = getStandardsCompliantMenu("Status Management");

		javax.swing.JPopupMenu popm = new javax.swing.JPopupMenu();
		popm.add(cm);
		tmi = getStandardsCompliantMenuItem("Enable / Disable Port");
		tmi.setActionCommand("Enable / Disable Port");
		cm.add(tmi);
		tmi = getStandardsCompliantMenuItem("ADSL Line Profile");
		// Renaming the label changes only what the user sees. Renaming the command changes what
		// the action receives.
		tmi.setActionCommand("Line Profile");
		cm.add(tmi);
		tmi = getStandardsCompliantMenuItem("ADSL Alarm Profile");
		tmi.setActionCommand("Line Alarm Profile");
		cm.add(tmi);

		popm.add(fm);
		tmi = getStandardsCompliantMenuItem("List Events");
		tmi.setActionCommand("List Events");
		fm.add(tmi);
		tmi = getStandardsCompliantMenuItem("List Alarms");
		fm.addSeparator();
		tmi.setActionCommand("List Alarms");
		fm.add(tmi);
		tmi = getStandardsCompliantMenuItem("Clear Alarms");
		tmi.setActionCommand("Clear Alarms");
		fm.add(tmi);

		popm.add(pm);
		tmi = getStandardsCompliantMenuItem("ADSL Line Performance");
		// Sends "ADSL Performance", which differs from the "ADSL Line Performance" command used by
		// the same label in the system popup and the menu bar.
		tmi.setActionCommand("ADSL Performance");
		pm.add(tmi);

		tmi = getStandardsCompliantMenuItem("ADSL Channel Performance");
		tmi.setActionCommand("Channel Performance");
		pm.add(tmi);
		// Separates the line and channel performance items from the port item below.
		pm.addSeparator();
		tmi = getStandardsCompliantMenuItem("ADSL Port Performance");
		tmi.setActionCommand("ADSL Port Performance");
		pm.add(tmi);

		popm.add(tm);
		tmi = getStandardsCompliantMenuItem("ADSL Line Information");
		tmi.setActionCommand("Line Information");
		tm.add(tmi);
		// Puts line information apart from the group of per-port status items that follows.
		tm.addSeparator();
		tmi = getStandardsCompliantMenuItem("Port Status");
		tmi.setActionCommand("Port Status");
		tm.add(tmi);
		tmi = getStandardsCompliantMenuItem("ADSL Line Status");
		tmi.setActionCommand("ADSL Line Status");
		tm.add(tmi);
		tmi = getStandardsCompliantMenuItem("ADSL Channel Status");
		tmi.setActionCommand("Channel Status");
		tm.add(tmi);
		popupMenu = popm;
	}

	/**
	 * Builds the system popup, the largest of the three. It holds a System submenu with a nested
	 * SNMP submenu, then configuration, fault, performance, status, Security, Utility and
	 * maintenance submenus, with separators between groups. A Refresh LED Status item sits
	 * directly on the popup. Most items and commands repeat those of the menu bar, so a command
	 * changed in one place usually needs the same change in the other.
	 */
	private void createAMA1011SystemPopupMenu() {
		JMenu gm = null;
		JMenu cm = null;
		JMenu fm = null;
		JMenu pm = null;
		JMenu tm = null;
		JMenu um = null;
		JMenu rm = null;
		JMenu sm = null;
		JMenuItem tmi = null;
		gm = getStandardsCompliantMenu("System");
		cm = getStandardsCompliantMenu("SNMP Configuration");
		fm = getStandardsCompliantMenu("Configuration Management");
		pm = getStandardsCompliantMenu("Fault Management");
		tm = getStandardsCompliantMenu("Performance Management");
		rm = getStandardsCompliantMenu("Status Management");
		um = getStandardsCompliantMenu("Utility");
		sm = getStandardsCompliantMenu("Device Maintenance");
		getStandardsCompliantMenu("Security");

		javax.swing.JPopupMenu popm = new javax.swing.JPopupMenu();
		popm.add(gm);
		gm.add(getStandardsCompliantMenuItem("General Information",
				"General Information"));
		gm.add(getStandardsCompliantMenuItem("IP Configuration",
				"IP Configuration"));
		tmi = getStandardsCompliantMenuItem("Trap Configuration",
				"Trap Configuration");
		tmi.setActionCommand("Trap Configuration");
		gm.add(tmi);
		// Nesting SNMP Configuration inside the System submenu makes it a cascading submenu within
		// the popup.
		gm.add(cm);
		cm.add(getStandardsCompliantMenuItem("SNMP Trap Host",
				"SNMP Trap Host"));
		cm.add(getStandardsCompliantMenuItem("SNMP Host",
				"SNMP Host"));
		cm.add(getStandardsCompliantMenuItem("SNMP Community",
				"SNMP Community"));
		gm.addSeparator();
		// The label keeps its trailing space and ampersand, while the action only ever sees
		// "Backup Restore".
		gm.add(getStandardsCompliantMenuItem("Backup&Restore ",
						"Backup Restore"));

		popm.addSeparator();
		popm.add(fm);
		fm.add(getStandardsCompliantMenuItem("VPI/VCI",
				"VPI/VCI Configuration"));
		fm.addSeparator();
		tmi = getStandardsCompliantMenuItem("ADSL Line Profiles",
				"Line Profiles");
		tmi.setActionCommand("Line Profiles");
		fm.add(tmi);
		fm.add(getStandardsCompliantMenuItem("ADSL Alarm Profiles",
				"Line Alarm Profiles"));
		fm.add(getStandardsCompliantMenuItem("ADSL Power Management",
				"ADSL Power Management"));
		fm.addSeparator();
		// The visible "Static VLAN" entry sends the shorter command "VLAN", the same as the menu
		// bar item.
		fm.add(getStandardsCompliantMenuItem("Static VLAN", "VLAN"));
		tmi = getStandardsCompliantMenuItem("VLAN Ports");
		tmi.setActionCommand("VLAN Ports");
		fm.add(tmi);
		fm.addSeparator();
		tmi = getStandardsCompliantMenuItem("Limit MAC Number");
		tmi.setActionCommand("Limit MAC Number");
		fm.add(tmi);
		tmi = getStandardsCompliantMenuItem("IGMP Snooping");
		tmi.setActionCommand("IGMP Snooping");
		fm.add(tmi);

		tmi = getStandardsCompliantMenuItem("Spanning Tree");
		tmi.setActionCommand("Spanning Tree");
		fm.add(tmi);
		tmi = getStandardsCompliantMenuItem("Bridge Configuration");
		tmi.setActionCommand("Bridge Configuration");
		fm.add(tmi);
		tmi = getStandardsCompliantMenuItem("DHCP Relay Configuration");
		tmi.setActionCommand("DHCP Relay Configuration");
		fm.add(tmi);
		fm.addSeparator();
		fm.add(getStandardsCompliantMenuItem("Local Profile Management", "Local Profile Management"));
		fm.add(getStandardsCompliantMenuItem("Device Profile Configuration", "Device Profile Configuration"));
		popm.add(pm);
		tmi = getStandardsCompliantMenuItem("List Events");
		tmi.setActionCommand("List Events");
		pm.add(tmi);
		pm.addSeparator();
		tmi = getStandardsCompliantMenuItem("List Alarms");
		tmi.setActionCommand("List Alarms");
		pm.add(tmi);
		tmi = getStandardsCompliantMenuItem("Clear Alarms");
		tmi.setActionCommand("Clear Alarms");
		pm.add(tmi);
		popm.add(tm);
		tmi = getStandardsCompliantMenuItem("ADSL Line Performance");
		tmi.setActionCommand("ADSL Line Performance");
		tm.add(tmi);
		tmi = getStandardsCompliantMenuItem("ADSL Channel Performance");
		tmi.setActionCommand("ADSL Channel Performance");
		tm.add(tmi);
		tm.addSeparator();
		tmi = getStandardsCompliantMenuItem("Port Performance");
		tmi.setActionCommand("Port Performance");
		tm.add(tmi);
		popm.add(rm);
		tmi = getStandardsCompliantMenuItem("System Statistics");
		tmi.setActionCommand("System Statistics");
		rm.add(tmi);
		rm.addSeparator();
		tmi = getStandardsCompliantMenuItem("System Size Information");
		// Sends the short command "SysSizeInfo", the same string the menu bar item uses, so the
		// action gets one string from either place.
		tmi.setActionCommand("SysSizeInfo");
		rm.add(tmi);
		tmi = getStandardsCompliantMenuItem("ADSL Line Information");
		tmi.setActionCommand("Line Information");
		rm.add(tmi);
		rm.addSeparator();
		tmi = getStandardsCompliantMenuItem("Port Status");
		tmi.setActionCommand("Port Status");
		rm.add(tmi);
		tmi = getStandardsCompliantMenuItem("ADSL Port Status");
		tmi.setActionCommand("ADSL Port Status");
		rm.add(tmi);
		tmi = getStandardsCompliantMenuItem("ADSL Line Status");
		tmi.setActionCommand("ADSL Line Status");
		rm.add(tmi);
		tmi = getStandardsCompliantMenuItem("ADSL Channel Status");
		tmi.setActionCommand("ADSL Channel Status");
		rm.add(tmi);
		rm.addSeparator();
		tmi = getStandardsCompliantMenuItem("Current VLAN");
		tmi.setActionCommand("Current VLAN");
		rm.add(tmi);
		popm.addSeparator();
		// Reassigning gm only rebinds the local variable. The System submenu added earlier stays
		// on the popup, and this new Security menu goes after the separator.
		gm = getStandardsCompliantMenu("Security");
		popm.add(gm);
		tmi = getStandardsCompliantMenuItem("User Name & Password");
		tmi.setActionCommand("User & Password");
		gm.add(tmi);
		gm.addSeparator();
		// The same rebinding applies to cm, so the SNMP submenu already nested under System is
		// unaffected.
		cm = getStandardsCompliantMenu("Access Control List");
		gm.add(cm);
		tmi = getStandardsCompliantMenuItem("Port/PVC");
		tmi.setActionCommand("Port/PVC Filter");
		cm.add(tmi);
		tmi = getStandardsCompliantMenuItem("Global");
		tmi.setActionCommand("Global Filter");
		cm.add(tmi);

		cm = getStandardsCompliantMenu("Filter Configuration");
		gm.add(cm);
		tmi = getStandardsCompliantMenuItem("Filter Rule");
		tmi.setActionCommand("Filter Rule");
		cm.add(tmi);
		tmi = getStandardsCompliantMenuItem("Filter Sub Rule");
		tmi.setActionCommand("Filter Sub Rule");
		cm.add(tmi);
		tmi = getStandardsCompliantMenuItem("Filter Mapping");
		tmi.setActionCommand("Filter Mapping");
		cm.add(tmi);
		tmi = getStandardsCompliantMenuItem("Filter Wizard");
		tmi.setActionCommand("Filter Wizard");
		// Filter Wizard goes directly into Security, below the two nested submenus, rather than
		// into Filter Configuration.
		gm.add(tmi);
		popm.addSeparator();

		popm.add(um);
		tmi = getStandardsCompliantMenuItem("Ping NE from Client");
		tmi.setActionCommand("Ping NE from Client");
		um.add(tmi);
		tmi = getStandardsCompliantMenuItem("Ping NE from Server");
		tmi.setActionCommand("Ping NE from Server");
		um.add(tmi);
		tmi = getStandardsCompliantMenuItem("Telnet");
		// The visible "Telnet" entry sends "Telnet from Client", matching the menu bar.
		tmi.setActionCommand("Telnet from Client");
		um.add(tmi);
		tmi = getStandardsCompliantMenuItem("Check SNMP Connection from Server");
		tmi.setActionCommand("SNMP Connection");
		um.add(tmi);

		popm.add(sm);
		tmi = getStandardsCompliantMenuItem("Reboot");
		tmi.setActionCommand("Reboot");
		sm.add(tmi);
		tmi = getStandardsCompliantMenuItem("Commit");
		tmi.setActionCommand("Commit");
		sm.add(tmi);
		sm.addSeparator();
		tmi = getStandardsCompliantMenuItem("Restore Factory Configuration");
		tmi.setActionCommand("Restore Factory Configuration");
		sm.add(tmi);
		sm.addSeparator();
		tmi = getStandardsCompliantMenuItem("OAM Test");
		// The label "OAM Test" sends just "OAM", in line with the bar's maintenance menu.
		tmi.setActionCommand("OAM");
		sm.add(tmi);
		sm.add(getStandardsCompliantMenuItem("ADSL2 DELT Test", "ADSL2 DELT Test"));
		sm.add(getStandardsCompliantMenuItem("SELT Test", "SELT Test"));
		sm.addSeparator();
		sm.add(getStandardsCompliantMenuItem("DSL Bin Information", "DSL Bin Information"));
		popm.addSeparator();
		// This is the only leaf placed directly on the popup instead of inside a submenu. The
		// two-argument factory gives it both a command and the action.
		popm.add(getStandardsCompliantMenuItem("Refresh LED Status", "Refresh LED Status"));
		popupMenu = popm;
	}

	/**
	 * The bar's menus appear left to right in the order of the menuBar.add calls, not the order in
	 * which they are filled. For example, Utility is placed before Security but gets its items
	 * only after Security is built. Every menu and most items here get a mnemonic, so they can be
	 * reached from the keyboard.
	 */
	private void createAMA1011MenuBar() {
		menuBar = new javax.swing.JMenuBar();
		javax.swing.JMenu menuSystem = null;
		javax.swing.JMenu menuCfgMgt = null;
		javax.swing.JMenu menuSNMPCfgMgt = null;
		javax.swing.JMenu menuFltMgt = null;
		javax.swing.JMenu menuPmMgt = null;
		javax.swing.JMenu menuStsMgt = null;
		javax.swing.JMenu menuUtilMgt = null;
		javax.swing.JMenu menuHelp = null;
		javax.swing.JMenu menuMaintenance = null;
		javax.swing.JMenu menuSecurity = null;
		javax.swing.JMenuItem slot = null;

		menuSystem = getStandardsCompliantMenu("System", 'S');
		menuBar.add(menuSystem);
		menuSystem.add(getStandardsCompliantMenuItem("General Information",
				"General Information", 'G'));
		menuSystem.add(getStandardsCompliantMenuItem("IP Configuration",
				"IP Configuration", 'I'));
		menuSystem.add(getStandardsCompliantMenuItem("Trap Configuration",
				"Trap Configuration", 'T'));
		// SNMP Configuration becomes a cascading submenu inside System, with its own mnemonic
		// letters.
		javax.swing.JMenu menuHost = getStandardsCompliantMenu(
				"SNMP Configuration", 'S');
		menuSystem.add(menuHost);
		menuHost.add(getStandardsCompliantMenuItem("SNMP Trap Host",
				"SNMP Trap Host", 'T'));
		menuHost.add(getStandardsCompliantMenuItem("SNMP Host",
				"SNMP Host", 'H'));
		menuHost.add(getStandardsCompliantMenuItem("SNMP Community",
				"SNMP Community", 'C'));
		menuSystem.addSeparator();
		menuSystem.add(getStandardsCompliantMenuItem("Backup&Restore ",
				"Backup Restore", 'B'));
		menuSystem.addSeparator();
		slot = getStandardsCompliantMenuItem("Exit", "Exit",'E');
		// Ctrl+E fires the Exit item's listeners even when the System menu is closed, sending
		// "Exit" to the action.
		slot.setAccelerator(javax.swing.KeyStroke.getKeyStroke(
				java.awt.event.KeyEvent.VK_E,
				java.awt.event.ActionEvent.CTRL_MASK));
		menuSystem.add(slot);

		menuCfgMgt = getStandardsCompliantMenu("Configuration", 'C');
		menuBar.add(menuCfgMgt);
		menuCfgMgt.add(getStandardsCompliantMenuItem("VPI/VCI",
				"VPI/VCI Configuration", 'V'));
		menuCfgMgt.addSeparator();
		menuCfgMgt.add(getStandardsCompliantMenuItem("ADSL Line Profiles",
				"Line Profiles", 'P'));
		menuCfgMgt.add(getStandardsCompliantMenuItem("ADSL Alarm Profiles",
				"Line Alarm Profiles", 'A'));
		menuCfgMgt.add(getStandardsCompliantMenuItem("ADSL Power Management",
				"ADSL Power Management", 'W'));

		menuCfgMgt.addSeparator();
		// Shows "Static VLAN" but sends "VLAN", the same command the system popup uses.
		menuCfgMgt.add(getStandardsCompliantMenuItem("Static VLAN", "VLAN", 'L'));
		menuCfgMgt.add(getStandardsCompliantMenuItem("VLAN Ports",
				"VLAN Ports", 'O'));
		menuCfgMgt.addSeparator();
		menuCfgMgt.add(getStandardsCompliantMenuItem("Limit MAC Number",
				"Limit MAC Number", 'C'));
		menuCfgMgt.add(getStandardsCompliantMenuItem("IGMP Snooping",
				"IGMP Snooping", 'I'));
		menuCfgMgt.add(getStandardsCompliantMenuItem("Spanning Tree",
				"Spanning Tree", 'S'));
		menuCfgMgt.add(getStandardsCompliantMenuItem("Bridge Configuration",
				"Bridge Configuration", 'B'));
		menuCfgMgt.add(getStandardsCompliantMenuItem(
				"DHCP Relay Configuration", "DHCP Relay Configuration", 'D'));
		menuCfgMgt.addSeparator();
		menuCfgMgt.add(getStandardsCompliantMenuItem(
				"Local Profile Management", "Local Profile Management", 'M'));
		menuCfgMgt.add(getStandardsCompliantMenuItem(
				"Device Profile Configuration", "Device Profile Configuration", 'C'));

		menuFltMgt = getStandardsCompliantMenu("Fault", 'F');
		menuBar.add(menuFltMgt);
		menuFltMgt.add(getStandardsCompliantMenuItem("List Events",
				"List Events", 'E'));
		menuFltMgt.addSeparator();
		menuFltMgt.add(getStandardsCompliantMenuItem("List Alarms",
				"List Alarms", 'L'));
		menuFltMgt.add(getStandardsCompliantMenuItem("Clear Alarms",
				"Clear Alarms", 'C'));

		menuPmMgt = getStandardsCompliantMenu("Performance", 'P');
		menuBar.add(menuPmMgt);
		menuPmMgt.add(getStandardsCompliantMenuItem("ADSL Line Performance",
				"ADSL Line Performance", 'L'));
		menuPmMgt.add(getStandardsCompliantMenuItem(
				"ADSL Channel Performance", "ADSL Channel Performance", 'C'));
		menuPmMgt.addSeparator();
		menuPmMgt.add(getStandardsCompliantMenuItem("Port Performance",
				"Port Performance", 'P'));
		menuPmMgt.addSeparator();
		// The three monitor items exist only on the bar; the system popup has no counterpart for
		// them.
		menuPmMgt.add(getStandardsCompliantMenuItem("ADSL Line Performance Monitor",
				"ADSL Line Performance Monitor", 'P'));
		menuPmMgt.add(getStandardsCompliantMenuItem("ADSL Channel Performance Monitor",
				"ADSL Channel Performance Monitor", 'P'));
		menuPmMgt.add(getStandardsCompliantMenuItem("Port Performance Monitor",
				"Port Performance Monitor", 'P'));

		menuStsMgt = getStandardsCompliantMenu("Status", 'T');
		menuBar.add(menuStsMgt);
		menuStsMgt.add(getStandardsCompliantMenuItem("System Statistics",
				"System Statistics", 'S'));
		menuStsMgt.addSeparator();
		// The item uses the short command "SysSizeInfo", matching the system popup item.
		menuStsMgt.add(getStandardsCompliantMenuItem("System Size Information", "SysSizeInfo", 'Y'));
		menuStsMgt.add(getStandardsCompliantMenuItem("ADSL Line Information",
				"Line Information", 'L'));
		menuStsMgt.addSeparator();
		menuStsMgt.add(getStandardsCompliantMenuItem("Port Status", "Port Status", 'P'));
		menuStsMgt.add(getStandardsCompliantMenuItem("ADSL Port Status", "ADSL Port Status", 'O'));
		menuStsMgt.add(getStandardsCompliantMenuItem("ADSL Line Status",
				"ADSL Line Status", 'N'));
		menuStsMgt.add(getStandardsCompliantMenuItem("ADSL Channel Status",
				"ADSL Channel Status", 'C'));
		menuStsMgt.addSeparator();
		menuStsMgt.add(getStandardsCompliantMenuItem("Current VLAN", "Current VLAN", 'V'));
		// Adding Utility here fixes its place between Status and Security on the bar. Its items
		// are added further down.
		menuUtilMgt = getStandardsCompliantMenu("Utility", 'U');
		menuBar.add(menuUtilMgt);

		menuSecurity = getStandardsCompliantMenu("Security", 'R');
		menuBar.add(menuSecurity);
		menuSecurity.add(getStandardsCompliantMenuItem("User Name & Password",
				"User & Password",'U'));
		menuSecurity.addSeparator();
		// Access Control List becomes a submenu of Security, holding the Port/PVC and Global
		// filter items.
		javax.swing.JMenu menuACL = getStandardsCompliantMenu("Access Control List", 'A');
		menuSecurity.add(menuACL);
		menuACL.add(getStandardsCompliantMenuItem("Port/PVC", "Port/PVC Filter",'P'));
		menuACL.add(getStandardsCompliantMenuItem("Global", "Global Filter",'G'));
        // The variable is typed as JMenuItem but holds the JMenu the factory returns. Its add
        // calls dispatch to JMenu's override of add(Component), so the filter items go into its
        // submenu.
        javax.swing.JMenuItem menuFltCfg = getStandardsCompliantMenu("Filter Configuration");
		menuSecurity.add(menuFltCfg);
		// Filter items come from the one-argument factory, so they get no mnemonic, and their
		// command is set to the label just after.
		javax.swing.JMenuItem slot1 = getStandardsCompliantMenuItem("Filter Rule");
        slot1.setActionCommand("Filter Rule");
		menuFltCfg.add(slot1);        
		javax.swing.JMenuItem slot2 = getStandardsCompliantMenuItem("Filter Sub Rule");
        slot2.setActionCommand("Filter Sub Rule");
		menuFltCfg.add(slot2);
		javax.swing.JMenuItem slot3 = getStandardsCompliantMenuItem("Filter Mapping");
        slot3.setActionCommand("Filter Mapping");
        menuFltCfg.add(slot3);
		menuSecurity.add(getStandardsCompliantMenuItem("Filter Wizard","Filter Wizard", 'W'));
		
		// Filling Utility after Security does not move it; its position was fixed when it was
		// added to the bar.
		menuUtilMgt.add(getStandardsCompliantMenuItem("Ping NE from Client",
				"Ping NE from Client", 'C'));
		menuUtilMgt.add(getStandardsCompliantMenuItem("Ping NE from Server",
				"Ping NE from Server", 'S'));
		menuUtilMgt
				.add(getStandardsCompliantMenuItem("Telnet", "Telnet from Client", 'T'));
		menuUtilMgt.add(getStandardsCompliantMenuItem(
				"Check SNMP Connection from Server", "SNMP Connection", 'P'));

		menuMaintenance = getStandardsCompliantMenu("Maintenance", 'M');
		menuBar.add(menuMaintenance);
		menuMaintenance.add(getStandardsCompliantMenuItem("Reboot", "Reboot", 'R'));
		menuMaintenance.add(getStandardsCompliantMenuItem("Commit", "Commit", 'C'));
		menuMaintenance.addSeparator();
		menuMaintenance.add(getStandardsCompliantMenuItem(
				"Restore Factory Configuration",
				"Restore Factory Configuration", 'F'));
		menuMaintenance.addSeparator();
		menuMaintenance.add(getStandardsCompliantMenuItem("OAM Test", "OAM", 'O'));
		menuMaintenance.add(getStandardsCompliantMenuItem("ADSL2 DELT Test", "ADSL2 DELT Test", 'S'));
		menuMaintenance.add(getStandardsCompliantMenuItem("SELT Test", "SELT Test", 'E'));
		menuMaintenance.addSeparator();
		menuMaintenance.add(getStandardsCompliantMenuItem("DSL Bin Information", "DSL Bin Information", 'B'));

		menuHelp = getStandardsCompliantMenu("Help", 'H');
		menuBar.add(menuHelp);
		// Both Help items send commands that differ from their labels, so the action must match
		// "About EMS..." and "AMS Release".
		menuHelp.add(getStandardsCompliantMenuItem("Contact Information",
				"About EMS...", 'C'));
		menuHelp.add(getStandardsCompliantMenuItem("Release Information",
				"AMS Release", 'R'));
	}

	/**
	 * Creates a menu with a plain 12-point SansSerif font (style 0 is Font.PLAIN), black text
	 * (Color(0) is RGB 0) and a mnemonic. The JMenu constructor runs outside the try, so only
	 * failures while setting properties are caught. Those failures are reported through
	 * showStatus, and the menu is still returned with whatever properties were set before the
	 * failure.
	 */
	private javax.swing.JMenu getStandardsCompliantMenu(String label,
			char mnemonic) {
		javax.swing.JMenu menuBean = new javax.swing.JMenu(label);
		try {
			menuBean.setFont(new java.awt.Font("SansSerif", 0, 12));
			menuBean.setForeground(new java.awt.Color(0));
			menuBean.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			menuBean.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			menuBean.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			menuBean.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			menuBean.setMnemonic(mnemonic);
		} catch (java.lang.Exception ivjExc) {
			showStatus("Exception while setting properties for bean "
					+ menuBean, ivjExc);
		}

		return menuBean;
	}

	/**
	 * Same as the variant above but without a mnemonic; the popups use it for their submenus.
	 */
	private javax.swing.JMenu getStandardsCompliantMenu(String label) {
		javax.swing.JMenu menuBean = new javax.swing.JMenu(label);
		try {
			menuBean.setFont(new java.awt.Font("SansSerif", 0, 12));
			menuBean.setForeground(new java.awt.Color(0));
			menuBean.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			menuBean.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			menuBean.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			menuBean.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Exception ivjExc) {
			showStatus("Exception while setting properties for bean "
					+ menuBean, ivjExc);
		}

		return menuBean;
	}

	/**
	 * Creates a leaf item, sets its action command and attaches this.action. When the item is
	 * chosen, the action receives cmd as the event's action command, whatever the label says.
	 */
	private javax.swing.JMenuItem getStandardsCompliantMenuItem(String label,
			String cmd) {
		javax.swing.JMenuItem menuItemBean = new javax.swing.JMenuItem(label);
		try {
			menuItemBean.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			menuItemBean.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			menuItemBean.setFont(new java.awt.Font("SansSerif", 0, 12));
			menuItemBean.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			menuItemBean.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			menuItemBean.setActionCommand(cmd);
			menuItemBean.addActionListener(this.action);
		} catch (java.lang.Exception ivjExc) {
			showStatus("Exception while setting properties for bean "
					+ menuItemBean, ivjExc);
		}

		return menuItemBean;
	}

	/**
	 * When no command is set, Swing reports the label text as the action command. Callers that use
	 * this factory still set it explicitly right after.
	 */
	private javax.swing.JMenuItem getStandardsCompliantMenuItem(String label) {
		javax.swing.JMenuItem menuItemBean = new javax.swing.JMenuItem(label);
		try {
			menuItemBean.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			menuItemBean.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			menuItemBean.setFont(new java.awt.Font("SansSerif", 0, 12));
			menuItemBean.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			menuItemBean.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			menuItemBean.addActionListener(this.action);
		} catch (java.lang.Exception ivjExc) {
			showStatus("Exception while setting properties for bean "
					+ menuItemBean, ivjExc);
		}

		return menuItemBean;
	}

	/**
	 * Used by the menu bar for items that need a mnemonic. Every char passed here is an upper-case
	 * letter, which setMnemonic takes as that letter's key code. A mnemonic shows as an underlined
	 * letter only when the label contains it.
	 */
	private javax.swing.JMenuItem getStandardsCompliantMenuItem(String label,
			String cmd, char mnemonic) {
		javax.swing.JMenuItem menuItemBean = new javax.swing.JMenuItem(label);
		try {
			menuItemBean.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			menuItemBean.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			menuItemBean.setFont(new java.awt.Font("SansSerif", 0, 12));
			menuItemBean.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			menuItemBean.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			menuItemBean.setActionCommand(cmd);
			menuItemBean.setMnemonic(mnemonic);
			menuItemBean.addActionListener(this.action);
		} catch (java.lang.Exception ivjExc) {
			showStatus("Exception while setting properties for bean "
					+ menuItemBean, ivjExc);
		}

		return menuItemBean;
	}

	/**
	 * Writes only the prefixed message to standard output, with no stack trace.
	 */
	private void showStatus(String status) {
		System.out.println("Internal Error :" + status);
	}

	/**
	 * The message goes to standard output, while printStackTrace writes the trace to standard
	 * error. The two parts can therefore appear in different streams or logs.
	 */
	private void showStatus(String status, Exception exc) {
		System.out.println("Internal Error :" + status);
		exc.printStackTrace();
	}
}
