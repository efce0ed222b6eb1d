/*
 * Builds the Swing menus for a chassis view: one menu bar and a set of right-click popup menus,
 * each assembled from new JMenu and JMenuItem objects on every call. createMenuBar and
 * createPopupMenu are the only public entry points; createPopupMenu picks a private builder by an
 * exact id string. Every builder makes its menus and items through two shared helpers. These
 * helpers apply one font, alignment and mnemonic scheme, give each item an action command, and
 * register the caller's one listener on every item. The class keeps no fields, so calls may come
 * in any order and one instance can serve many views.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.chassis;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Holds no state of its own; each public call returns a fresh component tree, so a menu already
 * placed in one window is never moved by a later call. The listener passed in is the only link
 * from these menus to the rest of the program. It receives every selection and must tell items
 * apart by action command, because label text and command text differ for many items.
 */
public class AM0031ChassisMenus {

	// ===============================================================================
	// constructor.
	public AM0031ChassisMenus() {
		// Only the Object constructor runs; nothing needs setting up because every menu is built
		// on demand by the methods below.
		super();
	}

	// ===============================================================================
	// public method.
	public JMenuBar createMenuBar(AbstractAction actionListener) {
		// Delegates to createAM0031MenuBar. Its commands begin with "System " except the two Help
		// items, while the popup builders use "Device ". A listener shared by bar and popups can
		// therefore tell which surface an item came from, e.g. "System Reset NE" from the bar
		// versus "Device Reset NE" from the chassis popup.
		return createAM0031MenuBar(actionListener);
	}

	/**
	 * Maps a view-element id to a popup builder. The comparison is exact and case-sensitive:
	 * "device" selects the chassis popup, but "Device" or " device" falls through every branch. An
	 * id that matches no branch returns null, so the caller must check before showing it. A null
	 * id throws NullPointerException at the first comparison, because equals is called on id
	 * itself.
	 */
	public JPopupMenu createPopupMenu(String id, AbstractAction actionListener) {
		// Stays null unless one of the twelve branches below matches.
		JPopupMenu popup = null;
		// The ids tested are all distinct, so the order of the branches only changes how many
		// comparisons run, never which builder is chosen.
		if (id.equals("device")) {
			// The chassis popup, whose menus follow the menu bar's layout with "Device " commands.
			popup = createDevicePopupMenu(actionListener);
		} else if (id.equals("blanklinecard")) {
			popup = createBlankLCardPopupMenu(actionListener);
		} else if (id.equals("adsllinecard")) {
			popup = createADSLCardPopupMenu(actionListener);
		} else if (id.equals("shdsllinecard")) {
			popup = createSHDSLCardPopupMenu(actionListener);
		} else if (id.equals("networkcard")) {
			popup = createNCardPopupMenu(actionListener);
		} else if (id.equals("adslport")) {
			popup = createADSLPortPopupMenu(actionListener);
		} else if (id.equals("shdslport")) {
			popup = createSHDSLPortPopupMenu(actionListener);
		} else if (id.equals("geport")) {
			popup = createGEPortPopupMenu(actionListener);
		} else if (id.equals("relayinputcard")) {
			// The relay-card and relay-port builders produce the same tree with the same commands,
			// but they are separate methods, so an edit to one does not reach the other.
			popup = createRelayCardPopupMenu(actionListener);
		} else if (id.equals("relayinputport")) {
			popup = createRelayPortPopupMenu(actionListener);
		} else if (id.equals("fancard")) {
			popup = createFanCardPopupMenu(actionListener);
		} else if (id.equals("default")) {
			// "default" is an explicit id like the others, not a fallback; an id that matches
			// nothing still yields null rather than this menu.
			popup = createDefaultPopupMenu(actionListener);
		}
		// Every call builds a new popup, so a caller that asks per click pays the full build cost
		// each time; the "device" popup alone creates 91 menu items plus their cascades.
		return popup;
	}

	// ===============================================================================
	// private method.
	private JPopupMenu createFanCardPopupMenu(AbstractAction action) {
		// Popup for the "fancard" id with four top-level menus: Configuration, which holds only
		// the Alarm Definition cascade, a two-item Fault menu, a Status menu with Hardware
		// Monitoring alone, and Maintenance with File System and Sync NE.
		JPopupMenu popupMenu = new JPopupMenu();
		JMenuBar menubar = null;
		JMenu tmpMenu = null;
		// Each top-level menu is created, added to the popup and then filled; Swing shows items
		// added after attachment as well, so filling later does not change the result.
		tmpMenu = getStandardsCompliantMenu("Configuration", 'C');
		popupMenu.add(tmpMenu);
		// A JMenu added to another JMenu opens as a cascade. Its mnemonic 'D' applies inside
		// Configuration, while the item mnemonics 'A' and 'D' apply only inside the cascade once
		// it is open.
		JMenu subMenu = getStandardsCompliantMenu("Alarm Definition", 'D');
		tmpMenu.add(subMenu);
		// The listener sees the command, not the label: this item fires "Device Alarm Definition
		// List". The same string comes from the fan-card, relay, default, port and card popups, so
		// the listener cannot learn from the command alone which element was clicked.
		subMenu.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', action));
		subMenu.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', action));

		// tmpMenu is reused for each top-level menu; the previous menu is already attached to the
		// popup, so reassigning the variable does not detach it.
		tmpMenu = getStandardsCompliantMenu("Fault", 'F');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', action));

		// Of the small popups, only this one has a Status menu; the relay and default popups go
		// straight from Fault to Maintenance.
		tmpMenu = getStandardsCompliantMenu("Status", 'T');
		popupMenu.add(tmpMenu);
		// The fan card's only status entry is Hardware Monitoring; there is no Inventory item,
		// unlike the line-card and network-card popups.
		tmpMenu.add(getStandardsCompliantMenuItem("Hardware Monitoring", "Device Hardware Monitoring", 'H', action));

		tmpMenu = getStandardsCompliantMenu("Maintenance", 'M');
		popupMenu.add(tmpMenu);
		// Label "File System" uses mnemonic 'L' and fires "Device File System"; every popup
		// builder repeats this pairing, so renaming the command means editing every builder and
		// the listener's matching.
		tmpMenu.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', action));
		// Label "Sync NE" fires "Device Sync Device"; a listener that matched "Device Sync NE"
		// would never see this item.
		tmpMenu.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', action));
		return popupMenu;
	}

	/**
	 * Popup for the "relayinputcard" id: Configuration holds Alarm Input and Alarm Output, a
	 * separator and the Alarm Definition cascade, followed by Fault and Maintenance. There is no
	 * Status menu.
	 */
	private JPopupMenu createRelayCardPopupMenu(AbstractAction action) {
		JPopupMenu popupMenu = new JPopupMenu();
		JMenuBar menubar = null;
		JMenu tmpMenu = null;
		tmpMenu = getStandardsCompliantMenu("Configuration", 'C');
		popupMenu.add(tmpMenu);
		// Alarm Input takes mnemonic 'R' and Alarm Output 'O', the same letters the chassis popup
		// and the menu bar give these two items.
		tmpMenu.add(getStandardsCompliantMenuItem("Alarm Input", "Device Alarm Input", 'R', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Alarm Output", "Device Alarm Output", 'O', action));
		// addSeparator appends a divider line to this menu, setting the two alarm I/O items apart
		// from the cascade below.
		tmpMenu.addSeparator();
		JMenu subMenu = getStandardsCompliantMenu("Alarm Definition", 'D');
		tmpMenu.add(subMenu);
		// These commands are the shared chassis strings; no relay-specific command exists, so a
		// handler must learn which card was clicked from somewhere other than the event.
		subMenu.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', action));
		subMenu.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', action));

		tmpMenu = getStandardsCompliantMenu("Fault", 'F');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', action));

		tmpMenu = getStandardsCompliantMenu("Maintenance", 'M');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', action));
		return popupMenu;
	}

	/**
	 * Popup for the "relayinputport" id. Its tree and every command string match
	 * createRelayCardPopupMenu exactly, so a card selection and a port selection reach the
	 * listener as the same command.
	 */
	private JPopupMenu createRelayPortPopupMenu(AbstractAction action) {
		JPopupMenu popupMenu = new JPopupMenu();
		JMenuBar menubar = null;
		JMenu tmpMenu = null;
		tmpMenu = getStandardsCompliantMenu("Configuration", 'C');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Alarm Input", "Device Alarm Input", 'R', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Alarm Output", "Device Alarm Output", 'O', action));
		// The divider sits between the alarm I/O items and the Alarm Definition cascade, the same
		// place it has in the relay-card popup.
		tmpMenu.addSeparator();
		JMenu subMenu = getStandardsCompliantMenu("Alarm Definition", 'D');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', action));
		subMenu.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', action));

		tmpMenu = getStandardsCompliantMenu("Fault", 'F');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', action));

		tmpMenu = getStandardsCompliantMenu("Maintenance", 'M');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', action));
		return popupMenu;
	}

	/**
	 * Popup for the "default" id: Configuration with only the Alarm Definition cascade, a two-item
	 * Fault menu and Maintenance. It is the fan-card tree without its Status menu.
	 */
	private JPopupMenu createDefaultPopupMenu(AbstractAction action) {
		JPopupMenu popupMenu = new JPopupMenu();
		JMenuBar menubar = null;
		JMenu tmpMenu = null;
		tmpMenu = getStandardsCompliantMenu("Configuration", 'C');
		popupMenu.add(tmpMenu);
		JMenu subMenu = getStandardsCompliantMenu("Alarm Definition", 'D');
		tmpMenu.add(subMenu);
		// The same Alarm Definition commands and mnemonics as the fan-card and relay popups, so
		// this menu looks and fires the same in all four.
		subMenu.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', action));
		subMenu.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', action));

		tmpMenu = getStandardsCompliantMenu("Fault", 'F');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', action));

		tmpMenu = getStandardsCompliantMenu("Maintenance", 'M');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', action));
		return popupMenu;
	}

	/**
	 * Chassis-level popup and the largest builder, with 91 items. It follows createAM0031MenuBar
	 * menu by menu using "Device " commands instead of "System ". It has no Exit item or the
	 * separator before it, and no Protocol Based VLAN item. Its two Help commands have no prefix
	 * and so equal the menu bar's.
	 */
	private JPopupMenu createDevicePopupMenu(AbstractAction action) {
		JPopupMenu popupMenu = new JPopupMenu();
		JMenuBar menubar = null;
		JMenu tmpMenu = null;
		// System takes 'S', and so does its SNMP Configuration cascade; the two letters apply at
		// different levels, one in the popup and one inside System.
		tmpMenu = getStandardsCompliantMenu("System", 'S');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("General Information", "Device General Information", 'G', action));
		tmpMenu.add(getStandardsCompliantMenuItem("IP Management", "Device IP Management", 'P', action));
		// subMenu is reassigned for each cascade below; every earlier cascade is already attached
		// to its parent, so reassignment never removes it.
		JMenu subMenu = null;
		subMenu = getStandardsCompliantMenu("SNMP Configuration", 'S');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("Secured Hosts", "Device Secured Hosts", 'E', action));
		subMenu.add(getStandardsCompliantMenuItem("SNMP Trap Host", "Device SNMP Trap Host", 'T', action));
		subMenu.add(getStandardsCompliantMenuItem("SNMP Community", "Device SNMP Community", 'C', action));

		tmpMenu = getStandardsCompliantMenu("Configuration", 'C');
		popupMenu.add(tmpMenu);
		// Board Setting, Alarm Input and Alarm Output sit directly under Configuration, followed
		// by the Cascaded Management and NE Management cascades before the first separator.
		tmpMenu.add(getStandardsCompliantMenuItem("Board Setting", "Device Board Setting", 'B', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Alarm Input", "Device Alarm Input", 'R', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Alarm Output", "Device Alarm Output", 'O', action));
		subMenu = getStandardsCompliantMenu("Cascaded Management", 'D');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("Cascaded Management Setting", "Device Cascaded Management Setting", 'C', action));
		subMenu.add(getStandardsCompliantMenuItem("Cascaded Remote NE", "Device Cascaded Remote NE", 'A', action));
		subMenu = getStandardsCompliantMenu("NE Management", 'N');
		tmpMenu.add(subMenu);
		// NE User Account, System Time, DNS Server and Time Server fire "Device NE User Account"
		// and so on; the same four commands come from the network-card popup.
		subMenu.add(getStandardsCompliantMenuItem("NE User Account", "Device NE User Account", 'N', action));
		subMenu.add(getStandardsCompliantMenuItem("System Time", "Device System Time", 'S', action));
		subMenu.add(getStandardsCompliantMenuItem("DNS Server", "Device DNS Server", 'D', action));
		subMenu.add(getStandardsCompliantMenuItem("Time Server", "Device Time Server", 'T', action));
		tmpMenu.addSeparator();
		// "Device VC to VLAN" and "Device Agent ID" come from this popup and from the ADSL and
		// SHDSL card and port popups, so one command covers every level that offers the item.
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Port Setting", "Device ADSL Port Setting", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("SHDSL Port Setting", "Device SHDSL Port Setting", 'S', action));
		// Label "Port Agent ID" fires "Device Agent ID", without the word Port.
		tmpMenu.add(getStandardsCompliantMenuItem("Port Agent ID", "Device Agent ID", 'E', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VC to VLAN", "Device VC to VLAN", 'V', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Multicast Channel", 'U', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Next-hop Information", "Device Next-hop Information", 'I', action));
		tmpMenu.addSeparator();
		// Access Control List and VLAN MAC Limit begin the filtering block; the SHDSL popups keep
		// VLAN MAC Limit but have no Access Control List.
		tmpMenu.add(getStandardsCompliantMenuItem("Access Control List", "Device Access Control List", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VLAN MAC Limit", "Device VLAN MAC Limit", 'L', action));
		subMenu = getStandardsCompliantMenu("Packet Filter", 'K');
		tmpMenu.add(subMenu);
		// The command repeats the label text after the prefix, "Device NetBIOS / NetBUI"; the
		// listener must match that spelling exactly, spaces and slash included.
		subMenu.add(getStandardsCompliantMenuItem("NetBIOS / NetBUI", "Device NetBIOS / NetBUI", 'N', action));
		subMenu.add(getStandardsCompliantMenuItem("Packet Filter", "Device Packet Filter", 'P', action));
		subMenu.add(getStandardsCompliantMenuItem("Packet Filter Group", "Device Packet Filter Group", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Static Filtering Database", "Device Static Filtering Database", 'T', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("MAC Aging", "Device MAC Aging", 'M', action));
		// The label names both snooping and proxy, but the command is only "Device IGMP Proxy".
		tmpMenu.add(getStandardsCompliantMenuItem("IGMP Snooping / IGMP Proxy", "Device IGMP Proxy", 'G', action));
		subMenu = getStandardsCompliantMenu("DHCP", 'H');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("DHCP Setting", "Device DHCP Setting", 'D', action));
		subMenu.add(getStandardsCompliantMenuItem("DHCP Server for DHCP Relay", "Device DHCP Server for DHCP Relay", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("PPPoE Setting", "Device PPPoE Setting", 'E', action));
		tmpMenu.addSeparator();
		// The Trunk cascade has the same seven items, order and commands in the network-card and
		// GE-port popups; its mnemonic 'U' underlines the u in "Trunk".
		subMenu = getStandardsCompliantMenu("Trunk", 'U');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("Trunk Port Setting", "Device Trunk Port Setting", 'T', action));
		subMenu.add(getStandardsCompliantMenuItem("RSTP Setting", "Device RSTP Setting", 'R', action));
		subMenu.add(getStandardsCompliantMenuItem("CoS Mapping", "Device CoS Mapping", 'C', action));
		subMenu.add(getStandardsCompliantMenuItem("Static Link Aggregation", "Device Static Link Aggregation", 'S', action));
		subMenu.add(getStandardsCompliantMenuItem("UGE VLAN Status", "Device UGE VLAN Status", 'U', action));
		subMenu.add(getStandardsCompliantMenuItem("Manual VLAN Setting", "Device Manual VLAN Setting", 'M', action));
		subMenu.add(getStandardsCompliantMenuItem("SFP Information", "Device SFP Information", 'F', action));
		tmpMenu.addSeparator();
		// Line Profile here lists ADSL, SHDSL and VLAN profiles. The ADSL card and port popups
		// leave out the SHDSL pair, the SHDSL ones leave out the ADSL pair, and the blank line
		// card keeps all six.
		subMenu = getStandardsCompliantMenu("Line Profile", 'P');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("ADSL Profile List", "Device ADSL Profile List", 'A', action));
		subMenu.add(getStandardsCompliantMenuItem("ADSL Profile Template", "Device ADSL Profile Template", 'D', action));
		subMenu.add(getStandardsCompliantMenuItem("SHDSL Profile List", "Device SHDSL Profile List", 'S', action));
		subMenu.add(getStandardsCompliantMenuItem("SHDSL Profile Template", "Device SHDSL Profile Template", 'H', action));
		subMenu.add(getStandardsCompliantMenuItem("VLAN Profile List", "Device VLAN Profile List", 'V', action));
		subMenu.add(getStandardsCompliantMenuItem("VLAN Profile Template", "Device VLAN Profile Template", 'L', action));
		subMenu = getStandardsCompliantMenu("Alarm Definition", 'D');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', action));
		subMenu.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', action));
		// Sits directly under Configuration after the Alarm Definition cascade; only this popup
		// and the menu bar offer it.
		tmpMenu.add(getStandardsCompliantMenuItem("Synchronize NE Profiles with Templates", "Device Synchronize NE Profiles with Templates", 'S', action));
		tmpMenu.addSeparator();
		subMenu = getStandardsCompliantMenu("Fast Provision", 'F');
		tmpMenu.add(subMenu);
		// The label reads "Port / VC-To-VLAN" while the command is "Device Fast Provision
		// Port/VC-TO-VLAN", with no spaces and an upper-case TO; only the command reaches the
		// listener.
		subMenu.add(getStandardsCompliantMenuItem("Port / VC-To-VLAN", "Device Fast Provision Port/VC-TO-VLAN", 'P', action));
		subMenu.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Fast Provision Multicast Channel", 'M', action));

		// Three Fault items here. The fan-card, relay, default, network-card and GE-port popups
		// leave out History Alarm Statistics.
		tmpMenu = getStandardsCompliantMenu("Fault", 'F');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm Statistics", "Device History Alarm Statistics", 'S', action));

		// Six Performance items that mix xDSL and trunk counters. The DSL card and port popups
		// carry only the four xDSL/ADSL ones, and the network card and GE port only the two trunk
		// ones.
		tmpMenu = getStandardsCompliantMenu("Performance", 'P');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Current Performance", "Device xDSL Current Performance", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL History Performance", "Device xDSL History Performance", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Trunk Performance Statistics", "Device Trunk Performance Statistics", 'T', action));
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Current Performance Monitor", "Device ADSL Current Performance Monitor", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Current Performance Monitor", "Device xDSL Current Performance Monitor", 'X', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Trunk Performance Monitor", "Device Trunk Performance Monitor", 'P', action));

		tmpMenu = getStandardsCompliantMenu("Status", 'T');
		popupMenu.add(tmpMenu);
		// Thirteen Status items in two groups split by a separator; the ADSL card popup has the
		// same list minus LACP Status and RSTP Status.
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Port Rate Status", "Device xDSL Port Rate Status", 'P', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Bits Allocation", "Device xDSL Bits Allocation", 'B', action));
		tmpMenu.add(getStandardsCompliantMenuItem("LACP Status", "Device LACP Status", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("RSTP Status", "Device RSTP Status", 'R', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VLAN Membership", "Device VLAN Membership", 'M', action));
		// The label says "Bridge Filtering Database"; the command is only "Device Bridge
		// Filtering".
		tmpMenu.add(getStandardsCompliantMenuItem("Bridge Filtering Database", "Device Bridge Filtering", 'F', action));
		tmpMenu.add(getStandardsCompliantMenuItem("MAC Spoofing Status", "Device MAC Spoofing", 'S', action));
		// The label "DHCP Transaction Information" fires "Device DHCP Session Information".
		tmpMenu.add(getStandardsCompliantMenuItem("DHCP Transaction Information", "Device DHCP Session Information", 'D', action));
		tmpMenu.add(getStandardsCompliantMenuItem("PPPoE Session Information", "Device PPPoE Session Information", 'O', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Multicast Channel Status", "Device Multicast Channel Status", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Multicast Group Membership", "Device Multicast Group Membership", 'G', action));
		tmpMenu.addSeparator();
		// The label "Inventory" fires "Device Get Inventory".
		tmpMenu.add(getStandardsCompliantMenuItem("Inventory", "Device Get Inventory", 'I', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Hardware Monitoring", "Device Hardware Monitoring", 'H', action));

		tmpMenu = getStandardsCompliantMenu("Utility", 'U');
		popupMenu.add(tmpMenu);
		// Ping from client and ping from server are separate commands, so the listener gets the
		// side in the command string itself.
		tmpMenu.add(getStandardsCompliantMenuItem("Ping NE from Client", "Device Ping NE from Client", 'P', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Ping NE from Server", "Device Ping NE from Server", 'N', action));
		// The label "Telnet" fires "Device Telnet from Client".
		tmpMenu.add(getStandardsCompliantMenuItem("Telnet", "Device Telnet from Client", 'T', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Telnet Time-out", "Device Telnet Time-out", 'E', action));
		tmpMenu.add(getStandardsCompliantMenuItem("CLI Prompt Setting", "Device CLI Prompt Setting", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Check SNMP Connection from Server", "Device Check SNMP Connection from Server", 'C', action));

		tmpMenu = getStandardsCompliantMenu("Maintenance", 'M');
		popupMenu.add(tmpMenu);
		// "Reset NE" fires "Device Reset NE". Card and port popups use other reset commands, such
		// as "Device Reset Line Card" and "Device Reset Line Port", so each reset scope arrives as
		// its own string.
		tmpMenu.add(getStandardsCompliantMenuItem("Reset NE", "Device Reset NE", 'R', action));
		tmpMenu.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("NE Backup & Restore", "Device NE Backup & Restore", 'N', action));
		tmpMenu.add(getStandardsCompliantMenuItem("NE Auto Backup", "Device NE Auto Backup", 'A', action));
		tmpMenu.addSeparator();
		// The label says Upgrade but the command says "Device Firmware Update"; the SHDSL item
		// below follows the same pattern.
		tmpMenu.add(getStandardsCompliantMenuItem("Firmware Upgrade", "Device Firmware Update", 'F', action));
		tmpMenu.add(getStandardsCompliantMenuItem("SHDSL Firmware Upgrade", "Device SHDSL Firmware Update", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("NE Boot Partition", "Device NE Boot Partition", 'B', action));
		tmpMenu.add(getStandardsCompliantMenuItem("File System List", "Device File System List", 'I', action));
		tmpMenu.addSeparator();
		// The three loop items are labelled ADSL but fire xDSL commands, e.g. "Device xDSL Loop
		// Diagnosis". They appear only here, in the ADSL card and ADSL port popups, and in the
		// menu bar.
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Loop Monitoring", "Device xDSL Loop Monitoring", 'M', action));
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Loop Diagnosis", "Device xDSL Loop Diagnosis", 'D', action));
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Loop SELT Test", "Device xDSL Loop SELT Test", 'E', action));

		tmpMenu = getStandardsCompliantMenu("Help", 'H');
		popupMenu.add(tmpMenu);
		// The Help commands "About The EMS" and "Release" have no "Device " prefix, so they are
		// the same strings the menu bar sends and the listener cannot tell the two sources apart.
		tmpMenu.add(getStandardsCompliantMenuItem("Contact Information", "About The EMS", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Release Information", "Release", 'R', action));
		return popupMenu;
	}
	
	/**
	 * Popup for the "geport" id: Configuration holds the Trunk cascade and, after a separator, the
	 * Alarm Definition cascade. Then come a two-item Fault menu, a trunk-only Performance menu,
	 * Status with RSTP Status alone, and Maintenance.
	 */
	private JPopupMenu createGEPortPopupMenu(AbstractAction action) {
		JPopupMenu popupMenu = new JPopupMenu();
		JMenuBar menubar = null;
		JMenu tmpMenu = null;
		tmpMenu = getStandardsCompliantMenu("Configuration", 'C');
		popupMenu.add(tmpMenu);
		JMenu subMenu = getStandardsCompliantMenu("Trunk", 'U');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("Trunk Port Setting", "Device Trunk Port Setting", 'T', action));
		subMenu.add(getStandardsCompliantMenuItem("RSTP Setting", "Device RSTP Setting", 'R', action));
		subMenu.add(getStandardsCompliantMenuItem("CoS Mapping", "Device CoS Mapping", 'C', action));
		subMenu.add(getStandardsCompliantMenuItem("Static Link Aggregation", "Device Static Link Aggregation", 'S', action));
		subMenu.add(getStandardsCompliantMenuItem("UGE VLAN Status", "Device UGE VLAN Status", 'U', action));
		subMenu.add(getStandardsCompliantMenuItem("Manual VLAN Setting", "Device Manual VLAN Setting", 'M', action));
		subMenu.add(getStandardsCompliantMenuItem("SFP Information", "Device SFP Information", 'F', action));
		tmpMenu.addSeparator();
		subMenu = getStandardsCompliantMenu("Alarm Definition", 'D');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', action));
		subMenu.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', action));

		tmpMenu = getStandardsCompliantMenu("Fault", 'F');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', action));

		tmpMenu = getStandardsCompliantMenu("Performance", 'P');
		popupMenu.add(tmpMenu);
		// Only the two trunk counters, with the same commands as the network-card popup.
		tmpMenu.add(getStandardsCompliantMenuItem("Trunk Performance Statistics", "Device Trunk Performance Statistics", 'T', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Trunk Performance Monitor", "Device Trunk Performance Monitor", 'P', action));	

		tmpMenu = getStandardsCompliantMenu("Status", 'T');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("RSTP Status", "Device RSTP Status", 'R', action));

		tmpMenu = getStandardsCompliantMenu("Maintenance", 'M');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', action));
		tmpMenu.addSeparator();
		return popupMenu;
	}
	
	/**
	 * Popup for the "shdslport" id. Compared with the ADSL port popup, its Configuration drops
	 * Multicast Channel, Next-hop Information, Access Control List, IGMP and one separator, and
	 * its Status drops Bits Allocation and both multicast items. Its Maintenance has no loop
	 * tests, and its Line Profile lists SHDSL profiles instead of ADSL ones.
	 */
	private JPopupMenu createSHDSLPortPopupMenu(AbstractAction action) {
		JPopupMenu popupMenu = new JPopupMenu();
		JMenuBar menubar = null;
		JMenu tmpMenu = null;
		tmpMenu = getStandardsCompliantMenu("Configuration", 'C');
		popupMenu.add(tmpMenu);
		// SHDSL Port Setting fires "Device SHDSL Port Setting" with mnemonic 'S', the same letter
		// the SHDSL card and chassis popups give it.
		tmpMenu.add(getStandardsCompliantMenuItem("SHDSL Port Setting", "Device SHDSL Port Setting", 'S', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Port Agent ID", "Device Agent ID", 'E', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VC to VLAN", "Device VC to VLAN", 'V', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VLAN MAC Limit", "Device VLAN MAC Limit", 'L', action));
		JMenu subMenu = null;
		subMenu = getStandardsCompliantMenu("Packet Filter", 'K');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("NetBIOS / NetBUI", "Device NetBIOS / NetBUI", 'N', action));
		subMenu.add(getStandardsCompliantMenuItem("Packet Filter", "Device Packet Filter", 'P', action));
		subMenu.add(getStandardsCompliantMenuItem("Packet Filter Group", "Device Packet Filter Group", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Static Filtering Database", "Device Static Filtering Database", 'T', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("MAC Aging", "Device MAC Aging", 'M', action));
		// The DHCP cascade has mnemonic 'H', the second letter of "DHCP", and its two items are
		// the same as in every other popup that offers DHCP.
		subMenu = getStandardsCompliantMenu("DHCP", 'H');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("DHCP Setting", "Device DHCP Setting", 'D', action));
		subMenu.add(getStandardsCompliantMenuItem("DHCP Server for DHCP Relay", "Device DHCP Server for DHCP Relay", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("PPPoE Setting", "Device PPPoE Setting", 'E', action));
		tmpMenu.addSeparator();
        // Line Profile keeps only SHDSL and VLAN profiles, four items in all.
        subMenu = getStandardsCompliantMenu("Line Profile", 'P');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("SHDSL Profile List", "Device SHDSL Profile List", 'S', action));
        subMenu.add(getStandardsCompliantMenuItem("SHDSL Profile Template", "Device SHDSL Profile Template", 'H', action));
        subMenu.add(getStandardsCompliantMenuItem("VLAN Profile List", "Device VLAN Profile List", 'V', action));
        subMenu.add(getStandardsCompliantMenuItem("VLAN Profile Template", "Device VLAN Profile Template", 'L', action));
        subMenu = getStandardsCompliantMenu("Alarm Definition", 'D');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', action));
        subMenu.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', action));
        tmpMenu.addSeparator();
        // Fast Provision still offers Multicast Channel here, although Configuration on this popup
        // has no Multicast Channel item.
        subMenu = getStandardsCompliantMenu("Fast Provision", 'F');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("Port / VC-To-VLAN", "Device Fast Provision Port/VC-TO-VLAN", 'P', action));
        subMenu.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Fast Provision Multicast Channel", 'M', action));
        
		tmpMenu = getStandardsCompliantMenu("Fault", 'F');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm Statistics", "Device History Alarm Statistics", 'S', action));
		
		// Performance has four items, the same as the ADSL port and both line-card popups,
		// including the one labelled ADSL Current Performance Monitor.
		tmpMenu = getStandardsCompliantMenu("Performance", 'P');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Current Performance", "Device xDSL Current Performance", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL History Performance", "Device xDSL History Performance", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Current Performance Monitor", "Device ADSL Current Performance Monitor", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Current Performance Monitor", "Device xDSL Current Performance Monitor", 'X', action));

		// Six Status items; the ADSL port popup adds Bits Allocation and the two multicast items
		// to this list.
		tmpMenu = getStandardsCompliantMenu("Status", 'T');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Port Rate Status", "Device xDSL Port Rate Status", 'P', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VLAN Membership", "Device VLAN Membership", 'M', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Bridge Filtering Database", "Device Bridge Filtering", 'F', action));
		tmpMenu.add(getStandardsCompliantMenuItem("MAC Spoofing Status", "Device MAC Spoofing", 'S', action));
		tmpMenu.add(getStandardsCompliantMenuItem("DHCP Transaction Information", "Device DHCP Session Information", 'D', action));
		tmpMenu.add(getStandardsCompliantMenuItem("PPPoE Session Information", "Device PPPoE Session Information", 'O', action));

		tmpMenu = getStandardsCompliantMenu("Maintenance", 'M');
		popupMenu.add(tmpMenu);
		// "Reset Port" fires "Device Reset Line Port", the same command as the ADSL port popup.
		tmpMenu.add(getStandardsCompliantMenuItem("Reset Port", "Device Reset Line Port", 'R', action));
		tmpMenu.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', action));
		return popupMenu;
	}

	/**
	 * Popup for the "adslport" id: port-scoped Configuration with its cascades, three-item Fault,
	 * four-item Performance, nine-item Status, and a Maintenance menu that ends with the three
	 * loop tests. It equals the ADSL card popup without Board Setting and the Inventory and
	 * Hardware Monitoring items, with Reset Port instead of Reset Card.
	 */
	private JPopupMenu createADSLPortPopupMenu(AbstractAction action) {
		JPopupMenu popupMenu = new JPopupMenu();
		JMenuBar menubar = null;
		JMenu tmpMenu = null;
		tmpMenu = getStandardsCompliantMenu("Configuration", 'C');
		popupMenu.add(tmpMenu);
		// ADSL Port Setting takes 'S' here, while the chassis popup and menu bar give it 'A';
		// mnemonics are chosen per builder.
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Port Setting", "Device ADSL Port Setting", 'S', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Port Agent ID", "Device Agent ID", 'E', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VC to VLAN", "Device VC to VLAN", 'V', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Multicast Channel", 'U', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Next-hop Information", "Device Next-hop Information", 'I', action));
		tmpMenu.addSeparator();
		// The filtering block starts with Access Control List after a separator, the same order as
		// in the chassis popup.
		tmpMenu.add(getStandardsCompliantMenuItem("Access Control List", "Device Access Control List", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VLAN MAC Limit", "Device VLAN MAC Limit", 'L', action));
		JMenu subMenu = null;
		subMenu = getStandardsCompliantMenu("Packet Filter", 'K');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("NetBIOS / NetBUI", "Device NetBIOS / NetBUI", 'N', action));
		subMenu.add(getStandardsCompliantMenuItem("Packet Filter", "Device Packet Filter", 'P', action));
		subMenu.add(getStandardsCompliantMenuItem("Packet Filter Group", "Device Packet Filter Group", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Static Filtering Database", "Device Static Filtering Database", 'T', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("MAC Aging", "Device MAC Aging", 'M', action));
		tmpMenu.add(getStandardsCompliantMenuItem("IGMP Snooping / IGMP Proxy", "Device IGMP Proxy", 'G', action));
		subMenu = getStandardsCompliantMenu("DHCP", 'H');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("DHCP Setting", "Device DHCP Setting", 'D', action));
		subMenu.add(getStandardsCompliantMenuItem("DHCP Server for DHCP Relay", "Device DHCP Server for DHCP Relay", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("PPPoE Setting", "Device PPPoE Setting", 'E', action));
		tmpMenu.addSeparator();
        // Line Profile keeps only ADSL and VLAN profiles, four items in all.
        subMenu = getStandardsCompliantMenu("Line Profile", 'P');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("ADSL Profile List", "Device ADSL Profile List", 'A', action));
        subMenu.add(getStandardsCompliantMenuItem("ADSL Profile Template", "Device ADSL Profile Template", 'D', action));
        subMenu.add(getStandardsCompliantMenuItem("VLAN Profile List", "Device VLAN Profile List", 'V', action));
        subMenu.add(getStandardsCompliantMenuItem("VLAN Profile Template", "Device VLAN Profile Template", 'L', action));
        subMenu = getStandardsCompliantMenu("Alarm Definition", 'D');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', action));
        subMenu.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', action));
        tmpMenu.addSeparator();
        subMenu = getStandardsCompliantMenu("Fast Provision", 'F');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("Port / VC-To-VLAN", "Device Fast Provision Port/VC-TO-VLAN", 'P', action));
        subMenu.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Fast Provision Multicast Channel", 'M', action));
        
		tmpMenu = getStandardsCompliantMenu("Fault", 'F');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm Statistics", "Device History Alarm Statistics", 'S', action));

		tmpMenu = getStandardsCompliantMenu("Performance", 'P');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Current Performance", "Device xDSL Current Performance", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL History Performance", "Device xDSL History Performance", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Current Performance Monitor", "Device ADSL Current Performance Monitor", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Current Performance Monitor", "Device xDSL Current Performance Monitor", 'X', action));

		// Nine Status items with no trailing Inventory group.
		tmpMenu = getStandardsCompliantMenu("Status", 'T');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Port Rate Status", "Device xDSL Port Rate Status", 'P', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Bits Allocation", "Device xDSL Bits Allocation", 'B', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VLAN Membership", "Device VLAN Membership", 'M', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Bridge Filtering Database", "Device Bridge Filtering", 'F', action));
		tmpMenu.add(getStandardsCompliantMenuItem("MAC Spoofing Status", "Device MAC Spoofing", 'S', action));
		tmpMenu.add(getStandardsCompliantMenuItem("DHCP Transaction Information", "Device DHCP Session Information", 'D', action));
		tmpMenu.add(getStandardsCompliantMenuItem("PPPoE Session Information", "Device PPPoE Session Information", 'O', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Multicast Channel Status", "Device Multicast Channel Status", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Multicast Group Membership", "Device Multicast Group Membership", 'G', action));

		tmpMenu = getStandardsCompliantMenu("Maintenance", 'M');
		popupMenu.add(tmpMenu);
		// The port reset leads Maintenance, and the loop tests close it after a separator.
		tmpMenu.add(getStandardsCompliantMenuItem("Reset Port", "Device Reset Line Port", 'R', action));
		tmpMenu.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Loop Monitoring", "Device xDSL Loop Monitoring", 'M', action));
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Loop Diagnosis", "Device xDSL Loop Diagnosis", 'D', action));
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Loop SELT Test", "Device xDSL Loop SELT Test", 'E', action));
		return popupMenu;
	}

	/**
	 * Popup for the "networkcard" id: Configuration holds board setting, cascaded and NE
	 * management, the Trunk cascade and Alarm Definition. Then come a two-item Fault menu,
	 * trunk-only Performance, and Status with RSTP Status, Inventory and Hardware Monitoring. The
	 * six Utility items match the chassis popup, and Maintenance has backup and firmware entries
	 * but no loop tests.
	 */
	private JPopupMenu createNCardPopupMenu(AbstractAction action) {
		JPopupMenu popupMenu = new JPopupMenu();
		JMenuBar menubar = null;
		JMenu tmpMenu = null;
		tmpMenu = getStandardsCompliantMenu("Configuration", 'C');
		popupMenu.add(tmpMenu);
		// Board Setting fires "Device Board Setting", the same command as the chassis, blank, ADSL
		// and SHDSL card popups.
		tmpMenu.add(getStandardsCompliantMenuItem("Board Setting", "Device Board Setting", 'B', action));
		JMenu subMenu = null;
		subMenu = getStandardsCompliantMenu("Cascaded Management", 'D');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("Cascaded Management Setting", "Device Cascaded Management Setting", 'C', action));
		subMenu.add(getStandardsCompliantMenuItem("Cascaded Remote NE", "Device Cascaded Remote NE", 'A', action));
		subMenu = getStandardsCompliantMenu("NE Management", 'N');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("NE User Account", "Device NE User Account", 'N', action));
		subMenu.add(getStandardsCompliantMenuItem("System Time", "Device System Time", 'S', action));
		subMenu.add(getStandardsCompliantMenuItem("DNS Server", "Device DNS Server", 'D', action));
		subMenu.add(getStandardsCompliantMenuItem("Time Server", "Device Time Server", 'T', action));
		tmpMenu.addSeparator();
		subMenu = getStandardsCompliantMenu("Trunk", 'U');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("Trunk Port Setting", "Device Trunk Port Setting", 'T', action));
		subMenu.add(getStandardsCompliantMenuItem("RSTP Setting", "Device RSTP Setting", 'R', action));
		subMenu.add(getStandardsCompliantMenuItem("CoS Mapping", "Device CoS Mapping", 'C', action));
		subMenu.add(getStandardsCompliantMenuItem("Static Link Aggregation", "Device Static Link Aggregation", 'S', action));
		subMenu.add(getStandardsCompliantMenuItem("UGE VLAN Status", "Device UGE VLAN Status", 'U', action));
		subMenu.add(getStandardsCompliantMenuItem("Manual VLAN Setting", "Device Manual VLAN Setting", 'M', action));
		subMenu.add(getStandardsCompliantMenuItem("SFP Information", "Device SFP Information", 'F', action));
		tmpMenu.addSeparator();
		subMenu = getStandardsCompliantMenu("Alarm Definition", 'D');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', action));
		subMenu.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', action));

		tmpMenu = getStandardsCompliantMenu("Fault", 'F');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', action));

		tmpMenu = getStandardsCompliantMenu("Performance", 'P');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Trunk Performance Statistics", "Device Trunk Performance Statistics", 'T', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Trunk Performance Monitor", "Device Trunk Performance Monitor", 'P', action));	
		
		// RSTP Status, a separator, then Inventory and Hardware Monitoring.
		tmpMenu = getStandardsCompliantMenu("Status", 'T');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("RSTP Status", "Device RSTP Status", 'R', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("Inventory", "Device Get Inventory", 'I', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Hardware Monitoring", "Device Hardware Monitoring", 'H', action));

		// The same six Utility items and commands as the chassis popup; no other popup has a
		// Utility menu.
		tmpMenu = getStandardsCompliantMenu("Utility", 'U');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Ping NE from Client", "Device Ping NE from Client", 'P', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Ping NE from Server", "Device Ping NE from Server", 'N', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Telnet", "Device Telnet from Client", 'T', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Telnet Time-out", "Device Telnet Time-out", 'E', action));
		tmpMenu.add(getStandardsCompliantMenuItem("CLI Prompt Setting", "Device CLI Prompt Setting", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Check SNMP Connection from Server", "Device Check SNMP Connection from Server", 'C', action));

		tmpMenu = getStandardsCompliantMenu("Maintenance", 'M');
		popupMenu.add(tmpMenu);
		// The label "Reset" fires "Device Reset Line Card", the same command as the ADSL card's
		// "Reset Card", so the two selections look alike to the listener.
		tmpMenu.add(getStandardsCompliantMenuItem("Reset", "Device Reset Line Card", 'R', action));
		tmpMenu.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', action));
		tmpMenu.addSeparator();
		// Backup and auto-backup fire the same commands as in the chassis popup.
		tmpMenu.add(getStandardsCompliantMenuItem("NE Backup & Restore", "Device NE Backup & Restore", 'N', action));
		tmpMenu.add(getStandardsCompliantMenuItem("NE Auto Backup", "Device NE Auto Backup", 'A', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("Firmware Upgrade", "Device Firmware Update", 'F', action));
		tmpMenu.add(getStandardsCompliantMenuItem("SHDSL Firmware Upgrade", "Device SHDSL Firmware Update", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("NE Boot Partition", "Device NE Boot Partition", 'B', action));
		tmpMenu.add(getStandardsCompliantMenuItem("File System List", "Device File System List", 'I', action));
		
		return popupMenu;
	}

	/**
	 * Popup for the "blanklinecard" id: Configuration holds Board Setting, the Line Profile
	 * cascade and the Alarm Definition cascade. Then come a three-item Fault menu, Status with
	 * Inventory and Hardware Monitoring, and Maintenance. There are no port, filtering or
	 * performance items.
	 */
	private JPopupMenu createBlankLCardPopupMenu(AbstractAction action) {
		JPopupMenu popupMenu = new JPopupMenu();
		JMenuBar menubar = null;
		JMenu tmpMenu = null;
		tmpMenu = getStandardsCompliantMenu("Configuration", 'C');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Board Setting", "Device Board Setting", 'B', action));
		tmpMenu.addSeparator();
        // All six profile items are kept here: ADSL, SHDSL and VLAN lists and templates.
        JMenu subMenu = getStandardsCompliantMenu("Line Profile", 'P');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("ADSL Profile List", "Device ADSL Profile List", 'A', action));
        subMenu.add(getStandardsCompliantMenuItem("ADSL Profile Template", "Device ADSL Profile Template", 'D', action));
        subMenu.add(getStandardsCompliantMenuItem("SHDSL Profile List", "Device SHDSL Profile List", 'S', action));
        subMenu.add(getStandardsCompliantMenuItem("SHDSL Profile Template", "Device SHDSL Profile Template", 'H', action));
        subMenu.add(getStandardsCompliantMenuItem("VLAN Profile List", "Device VLAN Profile List", 'V', action));
        subMenu.add(getStandardsCompliantMenuItem("VLAN Profile Template", "Device VLAN Profile Template", 'L', action));
        subMenu = getStandardsCompliantMenu("Alarm Definition", 'D');
        tmpMenu.add(subMenu);
        // These two items take mnemonics 'L' and 'T', whereas every other builder gives them 'A'
        // and 'D'. The commands are the same, so only keyboard access differs.
        subMenu.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'L', action));
        subMenu.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'T', action));
        
		tmpMenu = getStandardsCompliantMenu("Fault", 'F');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm Statistics", "Device History Alarm Statistics", 'S', action));

		// Status has only Inventory and Hardware Monitoring, with no separator.
		tmpMenu = getStandardsCompliantMenu("Status", 'T');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Inventory", "Device Get Inventory", 'I', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Hardware Monitoring", "Device Hardware Monitoring", 'H', action));

		tmpMenu = getStandardsCompliantMenu("Maintenance", 'M');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', action));
		return popupMenu;
	}

	/**
	 * Popup for the "adsllinecard" id. It is the ADSL port popup plus Board Setting and a
	 * separator at the head of Configuration, and Inventory and Hardware Monitoring at the end of
	 * Status, with Reset Card instead of Reset Port.
	 */
	private JPopupMenu createADSLCardPopupMenu(AbstractAction action) {
		JPopupMenu popupMenu = new JPopupMenu();
		JMenuBar menubar = null;
		JMenu tmpMenu = null;

		tmpMenu = getStandardsCompliantMenu("Configuration", 'C');
		popupMenu.add(tmpMenu);
		// Board Setting is split from the port-level block below by a separator.
		tmpMenu.add(getStandardsCompliantMenuItem("Board Setting", "Device Board Setting", 'B', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Port Setting", "Device ADSL Port Setting", 'S', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Port Agent ID", "Device Agent ID", 'E', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VC to VLAN", "Device VC to VLAN", 'V', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Multicast Channel", 'U', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Next-hop Information", "Device Next-hop Information", 'I', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("Access Control List", "Device Access Control List", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VLAN MAC Limit", "Device VLAN MAC Limit", 'L', action));
		JMenu subMenu = null;
		subMenu = getStandardsCompliantMenu("Packet Filter", 'K');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("NetBIOS / NetBUI", "Device NetBIOS / NetBUI", 'N', action));
		subMenu.add(getStandardsCompliantMenuItem("Packet Filter", "Device Packet Filter", 'P', action));
		subMenu.add(getStandardsCompliantMenuItem("Packet Filter Group", "Device Packet Filter Group", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Static Filtering Database", "Device Static Filtering Database", 'T', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("MAC Aging", "Device MAC Aging", 'M', action));
        tmpMenu.add(getStandardsCompliantMenuItem("IGMP Snooping / IGMP Proxy", "Device IGMP Proxy", 'G', action));
        subMenu = getStandardsCompliantMenu("DHCP", 'H');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("DHCP Setting", "Device DHCP Setting", 'D', action));
        subMenu.add(getStandardsCompliantMenuItem("DHCP Server for DHCP Relay", "Device DHCP Server for DHCP Relay", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("PPPoE Setting", "Device PPPoE Setting", 'E', action));
		tmpMenu.addSeparator();
        subMenu = getStandardsCompliantMenu("Line Profile", 'P');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("ADSL Profile List", "Device ADSL Profile List", 'A', action));
        subMenu.add(getStandardsCompliantMenuItem("ADSL Profile Template", "Device ADSL Profile Template", 'D', action));
        subMenu.add(getStandardsCompliantMenuItem("VLAN Profile List", "Device VLAN Profile List", 'V', action));
        subMenu.add(getStandardsCompliantMenuItem("VLAN Profile Template", "Device VLAN Profile Template", 'L', action));
        subMenu = getStandardsCompliantMenu("Alarm Definition", 'D');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', action));
        subMenu.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', action));
		tmpMenu.addSeparator();
        subMenu = getStandardsCompliantMenu("Fast Provision", 'F');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("Port / VC-To-VLAN", "Device Fast Provision Port/VC-TO-VLAN", 'P', action));
        subMenu.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Fast Provision Multicast Channel", 'M', action));
        
		tmpMenu = getStandardsCompliantMenu("Fault", 'F');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm Statistics", "Device History Alarm Statistics", 'S', action));

		tmpMenu = getStandardsCompliantMenu("Performance", 'P');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Current Performance", "Device xDSL Current Performance", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL History Performance", "Device xDSL History Performance", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Current Performance Monitor", "Device ADSL Current Performance Monitor", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Current Performance Monitor", "Device xDSL Current Performance Monitor", 'X', action));
		
		tmpMenu = getStandardsCompliantMenu("Status", 'T');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Port Rate Status", "Device xDSL Port Rate Status", 'P', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Bits Allocation", "Device xDSL Bits Allocation", 'B', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VLAN Membership", "Device VLAN Membership", 'M', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Bridge Filtering Database", "Device Bridge Filtering", 'F', action));
		tmpMenu.add(getStandardsCompliantMenuItem("MAC Spoofing Status", "Device MAC Spoofing", 'S', action));
		tmpMenu.add(getStandardsCompliantMenuItem("DHCP Transaction Information", "Device DHCP Session Information", 'D', action));
		tmpMenu.add(getStandardsCompliantMenuItem("PPPoE Session Information", "Device PPPoE Session Information", 'O', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Multicast Channel Status", "Device Multicast Channel Status", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Multicast Group Membership", "Device Multicast Group Membership", 'G', action));
		// The separator splits the port-level status items from the card-level Inventory and
		// Hardware Monitoring.
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("Inventory", "Device Get Inventory", 'I', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Hardware Monitoring", "Device Hardware Monitoring", 'H', action));

		tmpMenu = getStandardsCompliantMenu("Maintenance", 'M');
		popupMenu.add(tmpMenu);
		// "Reset Card" fires "Device Reset Line Card".
		tmpMenu.add(getStandardsCompliantMenuItem("Reset Card", "Device Reset Line Card", 'R', action));
		tmpMenu.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Loop Monitoring", "Device xDSL Loop Monitoring", 'M', action));
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Loop Diagnosis", "Device xDSL Loop Diagnosis", 'D', action));
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Loop SELT Test", "Device xDSL Loop SELT Test", 'E', action));
		return popupMenu;
	}

	/**
	 * Popup for the "shdsllinecard" id. It is the SHDSL port popup plus Board Setting and the
	 * Inventory and Hardware Monitoring status items, with a card reset instead of the port reset.
	 * Like the SHDSL port popup it has no loop tests.
	 */
	private JPopupMenu createSHDSLCardPopupMenu(AbstractAction action) {
		JPopupMenu popupMenu = new JPopupMenu();
		JMenuBar menubar = null;
		JMenu tmpMenu = null;

		tmpMenu = getStandardsCompliantMenu("Configuration", 'C');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Board Setting", "Device Board Setting", 'B', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("SHDSL Port Setting", "Device SHDSL Port Setting", 'S', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Port Agent ID", "Device Agent ID", 'E', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VC to VLAN", "Device VC to VLAN", 'V', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VLAN MAC Limit", "Device VLAN MAC Limit", 'L', action));
		JMenu subMenu = null;
		subMenu = getStandardsCompliantMenu("Packet Filter", 'K');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("NetBIOS / NetBUI", "Device NetBIOS / NetBUI", 'N', action));
		subMenu.add(getStandardsCompliantMenuItem("Packet Filter", "Device Packet Filter", 'P', action));
		subMenu.add(getStandardsCompliantMenuItem("Packet Filter Group", "Device Packet Filter Group", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Static Filtering Database", "Device Static Filtering Database", 'T', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("MAC Aging", "Device MAC Aging", 'M', action));
		subMenu = getStandardsCompliantMenu("DHCP", 'H');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("DHCP Setting", "Device DHCP Setting", 'D', action));
		subMenu.add(getStandardsCompliantMenuItem("DHCP Server for DHCP Relay", "Device DHCP Server for DHCP Relay", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("PPPoE Setting", "Device PPPoE Setting", 'E', action));
		tmpMenu.addSeparator();
        subMenu = getStandardsCompliantMenu("Line Profile", 'P');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("SHDSL Profile List", "Device SHDSL Profile List", 'S', action));
        subMenu.add(getStandardsCompliantMenuItem("SHDSL Profile Template", "Device SHDSL Profile Template", 'H', action));
        subMenu.add(getStandardsCompliantMenuItem("VLAN Profile List", "Device VLAN Profile List", 'V', action));
        subMenu.add(getStandardsCompliantMenuItem("VLAN Profile Template", "Device VLAN Profile Template", 'L', action));
        subMenu = getStandardsCompliantMenu("Alarm Definition", 'D');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', action));
        subMenu.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', action));
		tmpMenu.addSeparator();
        subMenu = getStandardsCompliantMenu("Fast Provision", 'F');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("Port / VC-To-VLAN", "Device Fast Provision Port/VC-TO-VLAN", 'P', action));
        subMenu.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Fast Provision Multicast Channel", 'M', action));
        
		tmpMenu = getStandardsCompliantMenu("Fault", 'F');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm Statistics", "Device History Alarm Statistics", 'S', action));

		tmpMenu = getStandardsCompliantMenu("Performance", 'P');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Current Performance", "Device xDSL Current Performance", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL History Performance", "Device xDSL History Performance", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Current Performance Monitor", "Device ADSL Current Performance Monitor", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Current Performance Monitor", "Device xDSL Current Performance Monitor", 'X', action));
		
		tmpMenu = getStandardsCompliantMenu("Status", 'T');
		popupMenu.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Port Rate Status", "Device xDSL Port Rate Status", 'P', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VLAN Membership", "Device VLAN Membership", 'M', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Bridge Filtering Database", "Device Bridge Filtering", 'F', action));
		tmpMenu.add(getStandardsCompliantMenuItem("MAC Spoofing Status", "Device MAC Spoofing", 'S', action));
		tmpMenu.add(getStandardsCompliantMenuItem("DHCP Transaction Information", "Device DHCP Session Information", 'D', action));
		tmpMenu.add(getStandardsCompliantMenuItem("PPPoE Session Information", "Device PPPoE Session Information", 'O', action));
		// The separator splits the six port-level status items from the card-level pair.
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("Inventory", "Device Get Inventory", 'I', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Hardware Monitoring", "Device Hardware Monitoring", 'H', action));

		tmpMenu = getStandardsCompliantMenu("Maintenance", 'M');
		popupMenu.add(tmpMenu);
		// This reset has its own command, "Device Reset SHDSL Card", while the ADSL and network
		// cards share "Device Reset Line Card".
		tmpMenu.add(getStandardsCompliantMenuItem("Reset SHDSL Card", "Device Reset SHDSL Card", 'R', action));
		tmpMenu.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', action));
		return popupMenu;
	}

	/**
	 * Builds the bar with eight menus: System, Configuration, Fault, Performance, Status, Utility,
	 * Maintenance and Help. The bar shows them in the order of the add calls below. Every command
	 * begins with "System " except the two Help ones, and the contents mirror the chassis popup
	 * plus Exit and Protocol Based VLAN.
	 */
	private JMenuBar createAM0031MenuBar(AbstractAction action) {
		JMenuBar menubar = new JMenuBar();
		JMenu tmpMenu = null;
		tmpMenu = getStandardsCompliantMenu("System", 'S');
		menubar.add(tmpMenu);
		// Commands here follow the popup ones with "System " in place of "Device ", e.g. "System
		// General Information".
		tmpMenu.add(getStandardsCompliantMenuItem("General Information", "System General Information", 'G', action));
		tmpMenu.add(getStandardsCompliantMenuItem("IP Management", "System IP Management", 'P', action));
		JMenu subMenu = null;
		subMenu = getStandardsCompliantMenu("SNMP Configuration", 'S');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("Secured Hosts", "System Secured Hosts", 'E', action));
		subMenu.add(getStandardsCompliantMenuItem("SNMP Trap Host", "System SNMP Trap Host", 'T', action));
		subMenu.add(getStandardsCompliantMenuItem("SNMP Community", "System SNMP Community", 'C', action));
		tmpMenu.addSeparator();
		// Exit is the only item with an accelerator. Ctrl+E fires "System Exit" without opening
		// any menu, while mnemonic 'E' works only once System is open.
		JMenuItem menuItem = getStandardsCompliantMenuItem("Exit", "System Exit", 'E', action);
		// VK_E with CTRL_MASK gives Ctrl+E. The accelerator is set before the item is added;
		// setting it afterwards would work as well.
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_MASK));
		tmpMenu.add(menuItem);

		// Configuration has the same layout as in the chassis popup, plus Protocol Based VLAN.
		tmpMenu = getStandardsCompliantMenu("Configuration", 'C');
		menubar.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Board Setting", "System Board Setting", 'B', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Alarm Input", "System Alarm Input", 'R', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Alarm Output", "System Alarm Output", 'O', action));
		subMenu = getStandardsCompliantMenu("Cascaded Management", 'D');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("Cascaded Management Setting", "System Cascaded Management Setting", 'C', action));
		subMenu.add(getStandardsCompliantMenuItem("Cascaded Remote NE", "System Cascaded Remote NE", 'A', action));
		subMenu = getStandardsCompliantMenu("NE Management", 'N');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("NE User Account", "System NE User Account", 'N', action));
		subMenu.add(getStandardsCompliantMenuItem("System Time", "System System Time", 'S', action));
		subMenu.add(getStandardsCompliantMenuItem("DNS Server", "System DNS Server", 'D', action));
		subMenu.add(getStandardsCompliantMenuItem("Time Server", "System Time Server", 'T', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Port Setting", "System ADSL Port Setting", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("SHDSL Port Setting", "System SHDSL Port Setting", 'S', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Port Agent ID", "System Agent ID", 'E', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VC to VLAN", "System VC to VLAN", 'V', action));
		// Only the bar offers this item; no popup builder adds a "Device Protocol Based VLAN"
		// command.
		tmpMenu.add(getStandardsCompliantMenuItem("Protocol Based VLAN", "System Protocol Based VLAN", 'P', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Multicast Channel", "System Multicast Channel", 'U', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Next-hop Information", "System Next-hop Information", 'I', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("Access Control List", "System Access Control List", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VLAN MAC Limit", "System VLAN MAC Limit", 'L', action));
		// The Packet Filter cascade goes into subMenu1 rather than subMenu; either variable works,
		// because each cascade is attached before its variable is reused.
		JMenu subMenu1 = getStandardsCompliantMenu("Packet Filter", 'K');
		tmpMenu.add(subMenu1);
		subMenu1.add(getStandardsCompliantMenuItem("NetBIOS / NetBUI", "System NetBIOS / NetBUI", 'N', action));
		subMenu1.add(getStandardsCompliantMenuItem("Packet Filter", "System Packet Filter", 'P', action));
		subMenu1.add(getStandardsCompliantMenuItem("Packet Filter Group", "System Packet Filter Group", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Static Filtering Database", "System Static Filtering Database", 'T', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("MAC Aging", "System MAC Aging", 'M', action));
		tmpMenu.add(getStandardsCompliantMenuItem("IGMP Snooping / IGMP Proxy", "System IGMP Proxy", 'G', action));
		subMenu = getStandardsCompliantMenu("DHCP", 'H');
		tmpMenu.add(subMenu);
		subMenu.add(getStandardsCompliantMenuItem("DHCP Setting", "System DHCP Setting", 'D', action));
		subMenu.add(getStandardsCompliantMenuItem("DHCP Server for DHCP Relay", "System DHCP Server for DHCP Relay", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("PPPoE Setting", "System PPPoE Setting", 'E', action));
		tmpMenu.addSeparator();
        subMenu = getStandardsCompliantMenu("Trunk", 'U');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("Trunk Port Setting", "System Trunk Port Setting", 'T', action));
        subMenu.add(getStandardsCompliantMenuItem("RSTP Setting", "System RSTP Setting", 'R', action));
        subMenu.add(getStandardsCompliantMenuItem("CoS Mapping", "System CoS Mapping", 'C', action));
        subMenu.add(getStandardsCompliantMenuItem("Static Link Aggregation", "System Static Link Aggregation", 'S', action));
        subMenu.add(getStandardsCompliantMenuItem("UGE VLAN Status", "System UGE VLAN Status", 'U', action));
        subMenu.add(getStandardsCompliantMenuItem("Manual VLAN Setting", "System Manual VLAN Setting", 'M', action));
        subMenu.add(getStandardsCompliantMenuItem("SFP Information", "System SFP Information", 'F', action));
		tmpMenu.addSeparator();
        subMenu = getStandardsCompliantMenu("Line Profile", 'P');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("ADSL Profile List", "System ADSL Profile List", 'A', action));
        subMenu.add(getStandardsCompliantMenuItem("ADSL Profile Template", "System ADSL Profile Template", 'D', action));
        subMenu.add(getStandardsCompliantMenuItem("SHDSL Profile List", "System SHDSL Profile List", 'S', action));
        subMenu.add(getStandardsCompliantMenuItem("SHDSL Profile Template", "System SHDSL Profile Template", 'H', action));
        subMenu.add(getStandardsCompliantMenuItem("VLAN Profile List", "System VLAN Profile List", 'V', action));
        subMenu.add(getStandardsCompliantMenuItem("VLAN Profile Template", "System VLAN Profile Template", 'L', action));
        subMenu = getStandardsCompliantMenu("Alarm Definition", 'D');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("Alarm Definition List", "System Alarm Definition List", 'A', action));
        subMenu.add(getStandardsCompliantMenuItem("Alarm Definition Template", "System Alarm Definition Template", 'D', action));
        // Fires "System Synchronize NE Profiles with Templates"; only the chassis popup has a
        // matching Device command.
        tmpMenu.add(getStandardsCompliantMenuItem("Synchronize NE Profiles with Templates", "System Synchronize NE Profiles with Templates", 'S', action));
		tmpMenu.addSeparator();
        subMenu = getStandardsCompliantMenu("Fast Provision", 'F');
        tmpMenu.add(subMenu);
        subMenu.add(getStandardsCompliantMenuItem("Port / VC-To-VLAN", "System Fast Provision Port/VC-TO-VLAN", 'P', action));
        subMenu.add(getStandardsCompliantMenuItem("Multicast Channel", "System Fast Provision Multicast Channel", 'M', action));
        
		// Three Fault items, the same set as the chassis popup.
		tmpMenu = getStandardsCompliantMenu("Fault", 'F');
		menubar.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Active Alarm List", "System Active Alarm List", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm List", "System History Alarm List", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("History Alarm Statistics", "System History Alarm Statistics", 'S', action));

		tmpMenu = getStandardsCompliantMenu("Performance", 'P');
		menubar.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Current Performance", "System xDSL Current Performance", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL History Performance", "System xDSL History Performance", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Trunk Performance Statistics", "System Trunk Performance Statistics", 'T', action));
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Current Performance Monitor", "System ADSL Current Performance Monitor", 'A', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Current Performance Monitor", "System xDSL Current Performance Monitor", 'X', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Trunk Performance Monitor", "System Trunk Performance Monitor", 'P', action));	

		// Thirteen Status items in two groups, in the same order as the chassis popup.
		tmpMenu = getStandardsCompliantMenu("Status", 'T');
		menubar.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Port Rate Status", "System xDSL Port Rate Status", 'P', action));
		tmpMenu.add(getStandardsCompliantMenuItem("xDSL Bits Allocation", "System xDSL Bits Allocation", 'B', action));
		tmpMenu.add(getStandardsCompliantMenuItem("LACP Status", "System LACP Status", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("RSTP Status", "System RSTP Status", 'R', action));
		tmpMenu.add(getStandardsCompliantMenuItem("VLAN Membership", "System VLAN Membership", 'M', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Bridge Filtering Database", "System Bridge Filtering", 'F', action));
		tmpMenu.add(getStandardsCompliantMenuItem("MAC Spoofing Status", "System MAC Spoofing", 'S', action));
		tmpMenu.add(getStandardsCompliantMenuItem("DHCP Transaction Information", "System DHCP Session Information", 'D', action));
		tmpMenu.add(getStandardsCompliantMenuItem("PPPoE Session Information", "System PPPoE Session Information", 'O', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Multicast Channel Status", "System Multicast Channel Status", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Multicast Group Membership", "System Multicast Group Membership", 'G', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("Inventory", "System Get Inventory", 'I', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Hardware Monitoring", "System Hardware Monitoring", 'H', action));

		// Utility has the same six items as the chassis and network-card popups, with System
		// commands.
		tmpMenu = getStandardsCompliantMenu("Utility", 'U');
		menubar.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Ping NE from Client", "System Ping NE from Client", 'P', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Ping NE from Server", "System Ping NE from Server", 'N', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Telnet", "System Telnet from Client", 'T', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Telnet Time-out", "System Telnet Time-out", 'E', action));
		tmpMenu.add(getStandardsCompliantMenuItem("CLI Prompt Setting", "System CLI Prompt Setting", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Check SNMP Connection from Server", "System Check SNMP Connection from Server", 'C', action));
		
		tmpMenu = getStandardsCompliantMenu("Maintenance", 'M');
		menubar.add(tmpMenu);
		// "Reset NE" fires "System Reset NE" here and "Device Reset NE" in the chassis popup.
		tmpMenu.add(getStandardsCompliantMenuItem("Reset NE", "System Reset NE", 'R', action));
		tmpMenu.add(getStandardsCompliantMenuItem("File System", "System File System", 'L', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Sync NE", "System Sync Device", 'S', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("NE Backup & Restore", "System NE Backup & Restore", 'N', action));
		tmpMenu.add(getStandardsCompliantMenuItem("NE Auto Backup", "System NE Auto Backup", 'A', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("Firmware Upgrade", "System Firmware Update", 'F', action));
		tmpMenu.add(getStandardsCompliantMenuItem("SHDSL Firmware Upgrade", "System SHDSL Firmware Update", 'H', action));
		tmpMenu.add(getStandardsCompliantMenuItem("NE Boot Partition", "System NE Boot Partition", 'B', action));
		tmpMenu.add(getStandardsCompliantMenuItem("File System List", "System File System List", 'I', action));
		tmpMenu.addSeparator();
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Loop Monitoring", "System xDSL Loop Monitoring", 'M', action));
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Loop Diagnosis", "System xDSL Loop Diagnosis", 'D', action));
		tmpMenu.add(getStandardsCompliantMenuItem("ADSL Loop SELT Test", "System xDSL Loop SELT Test", 'E', action));
		// Help is added last, so it is the final menu on the bar; its two commands match the
		// chassis popup's exactly.
		tmpMenu = getStandardsCompliantMenu("Help", 'H');
		menubar.add(tmpMenu);
		tmpMenu.add(getStandardsCompliantMenuItem("Contact Information", "About The EMS", 'C', action));
		tmpMenu.add(getStandardsCompliantMenuItem("Release Information", "Release", 'R', action));
		return menubar;
	}

	// Method to create Menu component with standard properties.
	private JMenu getStandardsCompliantMenu(String title, char mnemonic) {
		// Builds a menu with the shared look: SansSerif plain 12, black text, centred vertically,
		// left-aligned, text to the right of any icon, plus a mnemonic. The JMenu is created
		// outside the try, so a titled menu is returned even when a setter throws.
		JMenu menu = new JMenu(title);
		// All setters share one try block and run in order; if one throws, the ones after it are
		// skipped. A failure in setFont, for example, leaves the menu without its colour,
		// alignment and mnemonic.
		try {
			menu.setFont(new Font("SansSerif", Font.PLAIN, 12));
			// new Color(0) packs RGB 0x000000 with full alpha, which is opaque black.
			menu.setForeground(new Color(0));
			menu.setVerticalAlignment(SwingConstants.CENTER);
			menu.setVerticalTextPosition(SwingConstants.CENTER);
			menu.setHorizontalAlignment(SwingConstants.LEFT);
			menu.setHorizontalTextPosition(SwingConstants.RIGHT);
			// setMnemonic(char) turns letters a to z into upper case, so 'c' and 'C' give the same
			// key. Swing underlines the first matching letter in the title ignoring case, e.g. 'T'
			// on "Status" underlines the t at index 1.
			menu.setMnemonic(mnemonic);
		} catch (Exception ex) {
			// A failure is only logged; the partly set-up menu is still returned, so the rest of
			// the menu tree is still built.
			showStatus("Exception while setting properties for bean " + menu, ex);
		}
		return menu;
	}

	// Method to create Menu item with standard properties.
	private JMenuItem getStandardsCompliantMenuItem(String title, String action, char mnemonic, AbstractAction listener) {
		// Creates one item with the same font and alignment as the menus, the given command, a
		// mnemonic and the caller's listener. The action is added with addActionListener, not
		// setAction, so its name, icon and enabled state are not applied. The item keeps its own
		// label and stays enabled whatever the action's isEnabled says.
		JMenuItem menuItem = new JMenuItem(title);
		try {
			menuItem.setVerticalTextPosition(SwingConstants.CENTER);
			menuItem.setHorizontalAlignment(SwingConstants.LEFT);
			menuItem.setFont(new Font("SansSerif", Font.PLAIN, 12));
			menuItem.setVerticalAlignment(SwingConstants.CENTER);
			menuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
			// This string is what ActionEvent.getActionCommand returns to the listener. Without it
			// the command would default to the label, e.g. "Sync NE" instead of "Device Sync
			// Device".
			menuItem.setActionCommand(action);
			menuItem.setMnemonic(mnemonic);
			// Registered last in the try, so if an earlier setter throws, the item is returned
			// with no listener and does nothing when chosen. The same listener instance ends up
			// registered on every item of every menu this class builds.
			menuItem.addActionListener(listener);
		} catch (Exception ex) {
			// The same log-and-continue handling as for menus: the item is returned whether or not
			// every setter ran.
			showStatus("Exception while setting properties for bean " + menuItem, ex);
		}
		return menuItem;
	}

	// Displays the status of bean activity.
	@SuppressWarnings("unused")
	private void showStatus(String status) {
		// Writes one line to standard output with the fixed prefix "Internal Error :"; there is no
		// logger or dialog.
		System.out.println("Internal Error :" + status);
	}

	// Displays the status of bean activity.
	private void showStatus(String status, Exception ex) {
		// Writes the same prefixed line to standard output, then printStackTrace writes the trace
		// to standard error. On a console that merges both streams the two parts can appear out of
		// order.
		System.out.println("Internal Error :" + status);
		ex.printStackTrace();
	}
}
