/*
 * Builds the Swing menus for a chassis view: one menu bar and a set of right-click popup menus,
 * one for each kind of element (whole device, several card types, ports, relay, fan, blank card
 * and a default). createMenuBar and createPopupMenu are the only public entry points.
 * createPopupMenu picks a private builder by matching a type string, and every builder assembles
 * its tree through getStandardsCompliantMenu and getStandardsCompliantMenuItem. Each leaf item
 * gets a fixed action-command string and the single AbstractAction passed in as its listener, so
 * one handler receives every click and must tell the items apart by command string. Menu-bar
 * commands start with "System" and popup commands with "Device", apart from the two help commands.
 * Nothing is cached, and every call builds new components, which Swing needs because a component
 * can sit in only one container at a time.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

/**
 * Keeps no fields, so one instance can build any number of menus for any number of windows. All
 * state lives in the components each call returns, and the caller owns them from then on; calling
 * a builder twice gives two independent trees that share nothing but the action object passed in.
 */
public class AM0021ChassisMenus {

	/**
	 * Constructor invokes the initialization method
	 */
	public AM0021ChassisMenus() {
		// jbInit is declared to throw Exception, so the call has to be caught. A failure is
		// printed and swallowed, which means construction always completes and the builder methods
		// remain usable afterwards.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method to return a fully configured JMenuBar, with adapters added to its
	 * children
	 */
	public JMenuBar createMenuBar(AbstractAction action) {
		// Starts at null and is assigned once, giving a single return point. The result is
		// whatever createAM0021MenuBar builds, never a stored bar.
		JMenuBar rtnMbar = null;
		
		// Every call returns a new bar with new menus. Two frames that each need the bar must each
		// call this, because a Swing component can have only one parent and a single JMenuBar
		// cannot be installed in two windows at once. The action passed in is wired into every
		// leaf item of the returned bar.
		rtnMbar = createAM0021MenuBar(action);
			
		return rtnMbar;
	}

	/**
	 * Method to return a fully configured JPopupMenu, with adapters added to
	 * its children
	 */
	public JPopupMenu createPopupMenu(String menuType, AbstractAction action) {
		// Stays null unless one branch below matches, and that null is what the caller gets for an
		// unrecognised type string.
		JPopupMenu rtnPmenu = null;
		
		// Matching is exact and case-sensitive through String.equals, so values such as "Device"
		// or "adslPort" match nothing. A null menuType throws NullPointerException here, before
		// any other test, because equals is called on it. Each branch passes the same action
		// straight on to its builder.
		if (menuType.equals("device")) {
			// The whole-device popup is the largest tree. It closely mirrors the menu bar but
			// sends commands that begin with "Device" instead of "System".
			rtnPmenu = createDevicePopupMenu(action);
		}
		else if (menuType.equals("blanklinecard")) {
			rtnPmenu = createBlankLCardPopupMenu(action);
		}
		else if (menuType.equals("blanklinecard")) {
			rtnPmenu = createBlankLCardPopupMenu(action);
		}
		else if (menuType.equals("adsllinecard")) {
			// ADSL and SHDSL line cards get separate builders. The two trees share their layout
			// but differ in which port, profile, multicast, status and loop-test items they carry.
			rtnPmenu = createADSLCardPopupMenu(action);
		}
		else if (menuType.equals("shdsllinecard")) {
			rtnPmenu = createSHDSLCardPopupMenu(action);
		}
		else if (menuType.equals("networkcard")){
		    // The network-card popup is the only one that offers Redundancy Control, under its
		    // Status menu, and the only card popup with Utility and backup entries.
		    rtnPmenu = createNCardPopupMenu(action);
		}
		else if (menuType.equals("adslport")){
		    // Port popups leave out Board Setting. Their reset item sends "Device Reset Line Port"
		    // rather than a card reset command.
		    rtnPmenu = createADSLPortPopupMenu(action);
		}
		else if (menuType.equals("shdslport")){
		    rtnPmenu = createSHDSLPortPopupMenu(action);
		}
		else if (menuType.equals("geport")){
		    // The geport popup carries only trunk, alarm-definition, trunk-performance, LACP/RSTP
		    // status and maintenance items, with no xDSL entries at all.
		    rtnPmenu = createGEPortPopupMenu(action);
		}
		else if (menuType.equals("relayinputcard")) {
			// The relay card and relay port builders produce the same tree with the same command
			// strings, so the shared action cannot tell them apart by command alone.
			rtnPmenu = createRelayCardPopupMenu(action);
		}
		else if (menuType.equals("relayinputport")) {
			rtnPmenu = createRelayPortPopupMenu(action);
		}
		else if (menuType.equals("fancard")) {
			// The fan-card popup adds Hardware Monitoring under Status and History Alarm
			// Statistics under Fault, which the relay and default popups do not have.
			rtnPmenu = createFanCardPopupMenu(action);
		}
		else if (menuType.equals("default")) {
			// "default" is an ordinary key here, not a fallback. An unmatched type still returns
			// null rather than this menu, so a caller that wants a fallback must pass "default"
			// itself.
			rtnPmenu = createDefaultPopupMenu(action);
		}
		
		// A new popup is built on every call, so menus shown for different elements never share
		// components. The caller decides where and when to show it and when to discard it.
		return rtnPmenu;
	}
	
	/**********************FAN CARD*******************************/
	private JPopupMenu createFanCardPopupMenu(AbstractAction action) {
		// Top-level order on screen follows the add calls below: Configuration, Fault, Status,
		// Maintenance. Moving an add call moves the menu, because JPopupMenu.add appends at the
		// end.
		JPopupMenu fanCardPopupMenu = new JPopupMenu();
		
		// These locals are scratch values reassigned before every factory call. Each call reads
		// them at call time (Strings are immutable and a char is passed by value), so reassigning
		// them afterwards never changes an item already built.
		String stdName = null;
		JMenu configMenu = null;
		String actionCommand = null;
		char mnemonic;
		
		//configuration
		stdName = "Configuration";
		// The mnemonic is underlined at the first case-insensitive match in the label. Here 'C'
		// lands on index 0 of "Configuration".
		configMenu = this.getStandardsCompliantMenu(stdName , 'C');
		// Attaching the menu before filling it does not change the result. Items added later still
		// belong to it, so the order of attach and fill makes no difference to what the user sees.
		fanCardPopupMenu.add(configMenu);
		
		//alarm definition from configmenu
		stdName = "Alarm Definition";
		// "Alarm Definition" has no earlier d or D, so the underline for 'D' falls on the capital
		// at index 6.
		JMenu subAlarmDefMenu = this.getStandardsCompliantMenu(stdName, 'D');
		configMenu.add(subAlarmDefMenu);

		//Alarm Definition List
		stdName = "Alarm Definition List";
		// The shared action receives the action command, not the label. Here it is the label with
		// "Device " in front, and the handler must match this exact string.
		actionCommand = "Device Alarm Definition List";
		mnemonic = 'A';
		// The factory sets label, command, mnemonic and listener together. It always returns an
		// item, even when one of its setters threw, so the add call below never receives null.
		JMenuItem subAlarmDefListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		subAlarmDefMenu.add(subAlarmDefListMenuItem);

		//Alarm Definition Template
		stdName = "Alarm Definition Template";
		actionCommand = "Device Alarm Definition Template";
		mnemonic = 'D';
		// The same command string is used for the matching item in every popup builder, so the
		// handler treats an alarm-definition template request the same whichever element was
		// clicked.
		JMenuItem subTemplatehMenutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		subAlarmDefMenu.add(subTemplatehMenutItem);
		
		//fault menu
		stdName = "Fault";
		// Fault is the second top-level menu. Its 'F' is one of four distinct top-level mnemonics
		// in this popup: C, F, T and M.
		JMenu faultMenu = this.getStandardsCompliantMenu(stdName, 'F');
		fanCardPopupMenu.add(faultMenu);
		
		//active alarm list
		stdName = "Active Alarm List";
		actionCommand = "Device Active Alarm List";
		mnemonic = 'A';
		JMenuItem activeAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(activeAlarmListMenuItem);

		// History Alarm List
		stdName = "History Alarm List";
		actionCommand = "Device History Alarm List";
		// The 'H' mnemonic underlines the first letter of "History Alarm List". The active and
		// history lists appear under Fault in every popup builder in this class.
		mnemonic = 'H';
		JMenuItem historyAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(historyAlarmListMenuItem);
		
		// History Alarm Statistics
		stdName = "History Alarm Statistics";
		actionCommand = "Device History Alarm Statistics";
		// 'S' is matched without regard to case, so the underline falls on the lowercase s at
		// index 2 of "History", not on "Statistics".
		mnemonic = 'S';
		JMenuItem historyAlarmStatMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(historyAlarmStatMenuItem);
		
		//Status menu
		stdName = "Status";
		// Status uses 'T' rather than 'S'. Its first match is the lowercase t at index 1, so
		// "Status" shows its second letter underlined.
		JMenu statusMenu = this.getStandardsCompliantMenu(stdName, 'T');
		fanCardPopupMenu.add(statusMenu);
		
		//device hardware monitoring
		stdName = "Hardware Monitoring";
		// Hardware Monitoring appears in the fan, blank, network, ADSL-card and SHDSL-card popups
		// and in the device popup, always with this command. The handler therefore needs no
		// card-specific branch to receive it.
		actionCommand = "Device Hardware Monitoring";
		mnemonic = 'H';
		JMenuItem hardwareMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(hardwareMonitorMenuItem);

		//maintenance menu
		stdName = "Maintenance";
		// 'M' is the first letter of "Maintenance", so the underline sits at index 0. Every popup
		// builder ends with a Maintenance menu.
		JMenu maintenanceMenu = this.getStandardsCompliantMenu(stdName, 'M');
		fanCardPopupMenu.add(maintenanceMenu);
		
		//device file system
		stdName = "File System";
		actionCommand = "Device File System";
		// There is no capital L in "File System", so the underline lands on the lowercase l at
		// index 2 of "File".
		mnemonic = 'L';
		JMenuItem fileLibMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(fileLibMenuItem);
		
		//sync NE
		stdName = "Sync NE";
		// The label and the command differ here: the menu shows "Sync NE" while the handler
		// receives "Device Sync Device". Renaming the label is harmless, but changing the command
		// changes what the handler sees.
		actionCommand = "Device Sync Device";
		mnemonic = 'S';
		JMenuItem menuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(menuItem);
		
		// The popup is returned with no invoker or location set. The caller must call show on it
		// against the clicked component.
		return fanCardPopupMenu;
	}
	
	/**********************RELAY CARD*******************************/
	private JPopupMenu createRelayCardPopupMenu(AbstractAction action) {
		// Relay-card popup with only Configuration, Fault and Maintenance. There is no Status
		// menu, and Fault holds only the active and history lists.
		JPopupMenu relayInputCardPopupMenu = new JPopupMenu();
		
		String stdName = null;
		JMenu configMenu = null;
		String actionCommand = null;
		// mnemonic has no initial value. Java's definite-assignment rule requires it to be set
		// before each use, which every block below does just before its factory call.
		char mnemonic;
		
		//configuration
		stdName = "Configuration";
		// Configuration here holds Alarm Input and Alarm Output as direct items and then, after a
		// separator, the Alarm Definition submenu.
		configMenu = this.getStandardsCompliantMenu(stdName , 'C');
		relayInputCardPopupMenu.add(configMenu);
		
		//alarm input
		stdName = "Alarm Input";
		actionCommand = "Device Alarm Input";
		// "Alarm Input" has no capital R, so 'R' underlines the lowercase r at index 3 of "Alarm".
		mnemonic = 'R';
		JMenuItem alarmInputMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(alarmInputMenuItem);
		
		//alarm Output
		stdName = "Alarm Output";
		actionCommand = "Device Alarm Output";
		// The first match for 'O' is the capital at index 6, the start of "Output"; "Alarm" has no
		// o.
		mnemonic = 'O';
		JMenuItem alarmOutputItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(alarmOutputItem);
		// addSeparator always appends at the current end. It must therefore come between the Alarm
		// Output add and the submenu add to split the two direct items from the Alarm Definition
		// submenu.
		configMenu.addSeparator();
		
		//alarm definition from configmenu
		stdName = "Alarm Definition";
		// Within this Configuration menu the mnemonics R, O and D are distinct, so each child has
		// its own key.
		JMenu subAlarmDefMenu = this.getStandardsCompliantMenu(stdName, 'D');
		configMenu.add(subAlarmDefMenu);

		//Alarm Definition List
		stdName = "Alarm Definition List";
		actionCommand = "Device Alarm Definition List";
		mnemonic = 'A';
		JMenuItem subAlarmDefListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		subAlarmDefMenu.add(subAlarmDefListMenuItem);

		//Alarm Definition Template
		stdName = "Alarm Definition Template";
		actionCommand = "Device Alarm Definition Template";
		mnemonic = 'D';
		JMenuItem subTemplatehMenutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		subAlarmDefMenu.add(subTemplatehMenutItem);
		
		//fault menu
		stdName = "Fault";
		// Fault is the second top-level menu here as in every other popup except the device one,
		// where System comes first.
		JMenu faultMenu = this.getStandardsCompliantMenu(stdName, 'F');
		relayInputCardPopupMenu.add(faultMenu);
		
		//active alarm list
		stdName = "Active Alarm List";
		actionCommand = "Device Active Alarm List";
		mnemonic = 'A';
		JMenuItem activeAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(activeAlarmListMenuItem);

		// History Alarm List
		stdName = "History Alarm List";
		actionCommand = "Device History Alarm List";
		mnemonic = 'H';
		JMenuItem historyAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		// Fault ends after the history list. The statistics item that the fan-card popup adds is
		// not built here.
		faultMenu.add(historyAlarmListMenuItem);
		
		//maintenance menu
		stdName = "Maintenance";
		// Maintenance carries only the file-system and sync items, with no reset, backup or
		// firmware entries.
		JMenu maintenanceMenu = this.getStandardsCompliantMenu(stdName, 'M');
		relayInputCardPopupMenu.add(maintenanceMenu);
		
		//device file system
		stdName = "File System";
		actionCommand = "Device File System";
		mnemonic = 'L';
		JMenuItem fileLibMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(fileLibMenuItem);
		
		//sync NE
		stdName = "Sync NE";
		actionCommand = "Device Sync Device";
		mnemonic = 'S';
		JMenuItem menuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		// Sync is the last item added, so it sits at the bottom of Maintenance.
		maintenanceMenu.add(menuItem);
		
		// A new tree is built on every call; the relay-port builder below produces a tree of the
		// same shape.
		return relayInputCardPopupMenu;
	}
	
	private JPopupMenu createRelayPortPopupMenu(AbstractAction action) {
		// Built line for line like createRelayCardPopupMenu, with the same labels, mnemonics,
		// separator and commands. Nothing in an item marks it as coming from a port, so the
		// handler needs other context to know which element was clicked.
		JPopupMenu relayPortPopupMenu = new JPopupMenu();
		
		String stdName = null;
		JMenu configMenu = null;
		String actionCommand = null;
		char mnemonic;
		
		//configuration
		stdName = "Configuration";
		// Each builder creates its own Configuration menu rather than borrowing one. A Swing
		// component added to a second container is removed from the first, so a shared instance
		// would vanish from whichever popup got it earlier.
		configMenu = this.getStandardsCompliantMenu(stdName , 'C');
		relayPortPopupMenu.add(configMenu);
		
		//alarm input
		stdName = "Alarm Input";
		// "Device Alarm Input" is the same command that the relay-card popup and the device popup
		// send for this label.
		actionCommand = "Device Alarm Input";
		mnemonic = 'R';
		JMenuItem alarmInputMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(alarmInputMenuItem);
		
		//alarm Output
		stdName = "Alarm Output";
		actionCommand = "Device Alarm Output";
		mnemonic = 'O';
		JMenuItem alarmOutputItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(alarmOutputItem);
		// The single separator sits in the same place as in the relay-card popup: after Alarm
		// Output and before the submenu.
		configMenu.addSeparator();
		
		//alarm definition from configmenu
		stdName = "Alarm Definition";
		JMenu subAlarmDefMenu = this.getStandardsCompliantMenu(stdName, 'D');
		configMenu.add(subAlarmDefMenu);

		//Alarm Definition List
		stdName = "Alarm Definition List";
		actionCommand = "Device Alarm Definition List";
		mnemonic = 'A';
		JMenuItem subAlarmDefListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		subAlarmDefMenu.add(subAlarmDefListMenuItem);

		//Alarm Definition Template
		stdName = "Alarm Definition Template";
		actionCommand = "Device Alarm Definition Template";
		mnemonic = 'D';
		JMenuItem subTemplatehMenutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		subAlarmDefMenu.add(subTemplatehMenutItem);
		
		//fault menu
		stdName = "Fault";
		JMenu faultMenu = this.getStandardsCompliantMenu(stdName, 'F');
		// Fault is added after Configuration, so it is the second top-level entry.
		relayPortPopupMenu.add(faultMenu);
		
		//active alarm list
		stdName = "Active Alarm List";
		actionCommand = "Device Active Alarm List";
		mnemonic = 'A';
		JMenuItem activeAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(activeAlarmListMenuItem);

		// History Alarm List
		stdName = "History Alarm List";
		actionCommand = "Device History Alarm List";
		mnemonic = 'H';
		JMenuItem historyAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(historyAlarmListMenuItem);
		
		//maintenance menu
		stdName = "Maintenance";
		JMenu maintenanceMenu = this.getStandardsCompliantMenu(stdName, 'M');
		// Maintenance is the last top-level menu, holding the two items that every popup builder
		// carries.
		relayPortPopupMenu.add(maintenanceMenu);
		
		//device file system
		stdName = "File System";
		actionCommand = "Device File System";
		mnemonic = 'L';
		JMenuItem fileLibMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(fileLibMenuItem);
		
		//sync NE
		stdName = "Sync NE";
		actionCommand = "Device Sync Device";
		mnemonic = 'S';
		JMenuItem menuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(menuItem);
		
		// Returned unshown; the caller positions and shows it.
		return relayPortPopupMenu;
	}
	
	/**********************DEFAULT MENU*************************/
	private JPopupMenu createDefaultPopupMenu(AbstractAction action) {
		// Smallest of the popups. Configuration holds only the Alarm Definition submenu, Fault has
		// two lists and Maintenance has the file-system and sync items.
		JPopupMenu defaultPopupMenu = new JPopupMenu();
		
		String stdName = null;
		JMenu configMenu = null;
		String actionCommand = null;
		char mnemonic;
		
		//configuration from popupmenu
		stdName = "Configuration";
		// This Configuration menu has exactly one child, the Alarm Definition submenu, so the user
		// must open two levels to reach either definition item.
		configMenu = this.getStandardsCompliantMenu(stdName , 'C');
		defaultPopupMenu.add(configMenu);
		
		//alarm definition from configmenu
		stdName = "Alarm Definition";
		// The 'D' mnemonic underlines the D of "Definition" at index 6.
		JMenu subAlarmDefMenu = this.getStandardsCompliantMenu(stdName, 'D');
		configMenu.add(subAlarmDefMenu);

		//Alarm Definition List
		stdName = "Alarm Definition List";
		actionCommand = "Device Alarm Definition List";
		mnemonic = 'A';
		JMenuItem subAlarmDefListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		subAlarmDefMenu.add(subAlarmDefListMenuItem);

		//Alarm Definition Template
		stdName = "Alarm Definition Template";
		actionCommand = "Device Alarm Definition Template";
		mnemonic = 'D';
		JMenuItem subTemplatehMenutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		subAlarmDefMenu.add(subTemplatehMenutItem);
		
		//Fault menu
		stdName = "Fault";
		JMenu faultMenu = this.getStandardsCompliantMenu(stdName, 'F');
		// Fault is a top-level sibling of Configuration and is added to the popup itself, not
		// nested.
		defaultPopupMenu.add(faultMenu);
		
		//active alarm list
		stdName = "Active Alarm List";
		actionCommand = "Device Active Alarm List";
		mnemonic = 'A';
		JMenuItem activeAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(activeAlarmListMenuItem);

		// History Alarm List
		stdName = "History Alarm List";
		actionCommand = "Device History Alarm List";
		mnemonic = 'H';
		JMenuItem historyAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(historyAlarmListMenuItem);
		
		//maintenance menu
		stdName = "Maintenance";
		JMenu maintenanceMenu = this.getStandardsCompliantMenu(stdName, 'M');
		defaultPopupMenu.add(maintenanceMenu);
		
		//device file system
		stdName = "File System";
		actionCommand = "Device File System";
		mnemonic = 'L';
		JMenuItem fileLibMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(fileLibMenuItem);
		
		//sync NE
		stdName = "Sync NE";
		// This is the same "Device Sync Device" command that every other popup builder sends,
		// including the port and card ones.
		actionCommand = "Device Sync Device";
		mnemonic = 'S';
		JMenuItem menuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(menuItem);
		
		// A new tree is built on every call, so the default popup can be shown for several
		// elements without the components moving between them.
		return defaultPopupMenu;
	}
	
	/**********************DEVICE MENU***************************/
	private JPopupMenu createDevicePopupMenu(AbstractAction action) {
		// Whole-device popup with eight top-level menus in add order: System, Configuration,
		// Fault, Performance, Status, Utility, Maintenance, Help. It repeats the menu bar's tree
		// with "Device" commands, but has no Exit item, no separator in System and no Protocol
		// Based VLAN.
		JPopupMenu devicePopupMenu = new JPopupMenu();
		
		String stdName = null;
		JMenu systemMenu = null;
		String actionCommand = null;
		char mnemonic;
		
		//system from popupmenu
		stdName = "System";
		// The top-level mnemonics in this popup are S, C, F, P, T, U, M and H, each used once at
		// this level. The SNMP Configuration submenu reuses 'S' one level down, inside System.
		systemMenu = this.getStandardsCompliantMenu(stdName, 'S');
		devicePopupMenu.add(systemMenu);
		
		//general information
		stdName = "General Information";
		// The command here is "Device General Information", while the menu bar sends "System
		// General Information". The prefix is how one handler tells a popup request from a
		// menu-bar request for the same function.
		actionCommand = "Device General Information";
		mnemonic = 'G';
		JMenuItem generalInfoMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		systemMenu.add(generalInfoMenuItem);
		
		//ip management
		stdName = "IP Management";
		actionCommand = "Device IP Management";
		// The first match for 'P' is the capital at index 1 of "IP Management".
		mnemonic = 'P';
		JMenuItem ipMgntMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		systemMenu.add(ipMgntMenuItem);
		
		//Snmp Configuration from systemMenu
		stdName = "SNMP Configuration";
		// The submenu has no action command; only its three leaf items send commands to the
		// handler.
		JMenu subSNMPconfMenu = this.getStandardsCompliantMenu(stdName, 'S');
		systemMenu.add(subSNMPconfMenu);
		
		//Secured Hosts
		stdName = "Secured Hosts";
		actionCommand = "Device Secured Hosts";
		// "Secured Hosts" has no earlier e, so 'E' falls on the lowercase e at index 1.
		mnemonic = 'E';
		JMenuItem securedHostsMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		subSNMPconfMenu.add(securedHostsMenuItem);
		
		//SNMP Trap Host
		stdName = "SNMP Trap Host";
		actionCommand = "Device SNMP Trap Host";
		// For 'T' the capital at index 5, the start of "Trap", comes before the lowercase t in
		// "Host", so "Trap" is underlined.
		mnemonic = 'T';
		JMenuItem snmpTrapHostsMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		subSNMPconfMenu.add(snmpTrapHostsMenuItem);
		
		//SNMP Community
		stdName = "SNMP Community";
		actionCommand = "Device SNMP Community";
		// 'C' matches the capital at index 5, the start of "Community".
		mnemonic = 'C';
		JMenuItem snmpCommunityMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		subSNMPconfMenu.add(snmpCommunityMenuItem);
		
		//Configuration from popupmenu(need another menu instance)
		stdName = "Configuration";
		// A second, separate Configuration menu is needed because no Swing component can belong to
		// two containers. Reusing a menu from another popup or from the bar would move it out of
		// that other tree.
		JMenu configMenu = this.getStandardsCompliantMenu(stdName , 'C');
		devicePopupMenu.add(configMenu);
		
		//Board setting
		stdName = "Board Setting";
		actionCommand = "Device Board Setting";
		// Board Setting leads the Configuration menu here and in the blank, network, ADSL-card and
		// SHDSL-card popups, always with this command.
		mnemonic = 'B';
		JMenuItem boardSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(boardSettingMenuItem);
		
		//alarm input
		stdName = "Alarm Input";
		actionCommand = "Device Alarm Input";
		// As in the relay popups, 'R' underlines the r of "Alarm" at index 3.
		mnemonic = 'R';
		JMenuItem alarmInputMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(alarmInputMenuItem);
		
		//alarm Output
		stdName = "Alarm Output";
		actionCommand = "Device Alarm Output";
		mnemonic = 'O';
		JMenuItem alarmOutputItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(alarmOutputItem);
		
		
		//Cascaded Management 
		stdName = "Cascaded Management";
		// "Cascaded Management" has no capital D, so 'D' underlines the lowercase d at index 5 of
		// "Cascaded".
		JMenu cascadedMgntMenu = this.getStandardsCompliantMenu(stdName, 'D');
		configMenu.add(cascadedMgntMenu);
		//Cascaded Management Setting
		stdName = "Cascaded Management Setting";
		actionCommand = "Device Cascaded Management Setting";
		// 'C' is the first letter of "Cascaded Management Setting", so the underline sits at index
		// 0.
		mnemonic = 'C';
		JMenuItem cascadedMgntSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		cascadedMgntMenu.add(cascadedMgntSettingMenuItem);
		//Cascaded Remote NE
		stdName = "Cascaded Remote NE";
		actionCommand = "Device Cascaded Remote NE";
		// "Cascaded Remote NE" has no capital A, so 'A' underlines the lowercase a at index 1.
		mnemonic = 'A';
		JMenuItem cascadedRemoteNeMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		cascadedMgntMenu.add(cascadedRemoteNeMenuItem);
		
		//NE Management
		stdName = "NE Management";
		// NE Management groups four items whose commands all start with "Device". The menu bar has
		// the same four with "System" commands, and the network-card popup repeats these four.
		JMenu neMgntMenu = this.getStandardsCompliantMenu(stdName, 'N');
		configMenu.add(neMgntMenu);
		//NE User Account
		stdName = "NE User Account";
		actionCommand = "Device NE User Account";
		mnemonic = 'N';
		JMenuItem neUserAccountMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		neMgntMenu.add(neUserAccountMenuItem);
		//System Time
		stdName = "System Time";
		actionCommand = "Device System Time";
		// The command here is "Device System Time". On the menu bar the equivalent becomes "System
		// System Time", since the prefix there is "System".
		mnemonic = 'S';
		JMenuItem systemTimeMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		neMgntMenu.add(systemTimeMenuItem);
		//DNS Server
		stdName = "DNS Server";
		actionCommand = "Device DNS Server";
		mnemonic = 'D';
		JMenuItem dnsServerMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		neMgntMenu.add(dnsServerMenuItem);
		//Time Server
		stdName = "Time Server";
		actionCommand = "Device Time Server";
		mnemonic = 'T';
		JMenuItem timeServerMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		neMgntMenu.add(timeServerMenuItem);
		
		//separator
		configMenu.addSeparator();
		
		//ADSL Port Setting
		stdName = "ADSL Port Setting";
		actionCommand = "Device ADSL Port Setting";
		// 'A' underlines the first letter of "ADSL Port Setting". The ADSL card and port popups
		// give this same label 'S' instead.
		mnemonic = 'A';
		JMenuItem adslPortSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(adslPortSettingMenuItem);
		//SHDSL Port Setting
		stdName = "SHDSL Port Setting";
		actionCommand = "Device SHDSL Port Setting";
		// The device popup carries both the ADSL and the SHDSL port settings, while each card and
		// port popup carries only its own kind.
		mnemonic = 'S';
		JMenuItem shdslPortSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(shdslPortSettingMenuItem);
		
		
		//Agent ID
		stdName = "Port Agent ID";
		// The label is "Port Agent ID" but the command is "Device Agent ID", without the word
		// Port. The same command is sent from the device, ADSL and SHDSL card popups and both xDSL
		// port popups.
		actionCommand = "Device Agent ID";
		// "Port Agent" has no capital E before index 7, so 'E' underlines the lowercase e of
		// "Agent".
		mnemonic = 'E';
		JMenuItem agentIdMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(agentIdMenuItem);
		//VC to VLAN
		stdName = "VC to VLAN";
		actionCommand = "Device VC to VLAN";
		mnemonic = 'V';
		JMenuItem vctovlanMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(vctovlanMenuItem);
		//Multicast Channel
		stdName = "Multicast Channel";
		actionCommand = "Device Multicast Channel";
		// 'U' underlines the lowercase u at index 1 of "Multicast". This Multicast Channel item
		// appears only in the device, ADSL-card and ADSL-port popups, not in the SHDSL ones.
		mnemonic = 'U';
		JMenuItem multicastchannelMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(multicastchannelMenuItem);
		//Next-hop Information 
		stdName = "Next-hop Information";
		actionCommand = "Device Next-hop Information";
		// 'I' matches the capital at index 9, the start of "Information".
		mnemonic = 'I';
		JMenuItem nextHopMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(nextHopMenuItem);
		
		//separator
		configMenu.addSeparator();
		
		//Access Control List
		stdName = "Access Control List";
		actionCommand = "Device Access Control List";
		// 'C' has a lowercase match at index 1 of "Access", which comes before the C of "Control",
		// so the underline sits inside "Access".
		mnemonic = 'C';
		JMenuItem accessConListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(accessConListMenuItem);
		//VLAN MAC Limit
		stdName = "VLAN MAC Limit";
		actionCommand = "Device VLAN MAC Limit";
		// 'L' first matches the L at index 1 of "VLAN", not the L of "Limit".
		mnemonic = 'L';
		JMenuItem vlanMacLimitMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(vlanMacLimitMenuItem);
		
		//Packet Filter from configMenu
		stdName = "Packet Filter";
		// 'K' underlines the lowercase k at index 3 of "Packet". The Packet Filter submenu appears
		// in the device popup, both xDSL card popups and both xDSL port popups.
		JMenu packetFilterMenu = this.getStandardsCompliantMenu(stdName, 'K');
		configMenu.add(packetFilterMenu);
		//NetBIOS / NetBUI
		stdName = "NetBIOS / NetBUI";
		actionCommand = "Device NetBIOS / NetBUI";
		mnemonic = 'N';
		JMenuItem netbiosMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		packetFilterMenu.add(netbiosMenuItem);
		//Packet Filter
		stdName = "Packet Filter";
		// The submenu and this item share the label "Packet Filter". Only the item carries a
		// command, "Device Packet Filter"; the submenu itself never reaches the handler.
		actionCommand = "Device Packet Filter";
		mnemonic = 'P';
		JMenuItem packetfilterMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		packetFilterMenu.add(packetfilterMenuItem);
		//Packet Filter Group
		stdName = "Packet Filter Group";
		actionCommand = "Device Packet Filter Group";
		// 'A' underlines the lowercase a at index 1 of "Packet".
		mnemonic = 'A';
		JMenuItem packetfiltergroupMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		packetFilterMenu.add(packetfiltergroupMenuItem);
		
		//Static Filtering Database
		stdName = "Static Filtering Database";
		actionCommand = "Device Static Filtering Database";
		// 'T' underlines the lowercase t at index 1 of "Static".
		mnemonic = 'T';
		JMenuItem filterdbMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		// Static Filtering Database is added to configMenu, not to the Packet Filter submenu, even
		// though it comes after that submenu's items in the code.
		configMenu.add(filterdbMenuItem);
		
		//separator
		configMenu.addSeparator();
		
		//MAC Aging
		stdName = "MAC Aging";
		actionCommand = "Device MAC Aging";
		mnemonic = 'M';
		JMenuItem macAgingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(macAgingMenuItem);
		//IGMP Proxy
		stdName = "IGMP Snooping / IGMP Proxy";
		// The label names both IGMP Snooping and IGMP Proxy, but the command is just "Device IGMP
		// Proxy".
		actionCommand = "Device IGMP Proxy";
		// 'G' underlines the G at index 1 of "IGMP".
		mnemonic = 'G';
		JMenuItem igmpProxyMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(igmpProxyMenuItem);

		
		//DHCP
		stdName = "DHCP";
		// 'H' underlines the H at index 1 of "DHCP".
		JMenu dhcpMenu = this.getStandardsCompliantMenu(stdName, 'H');
		configMenu.add(dhcpMenu);
		//DHCP Setting
		stdName = "DHCP Setting";
		actionCommand = "Device DHCP Setting";
		mnemonic = 'D';
		JMenuItem dhcpSettingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		dhcpMenu.add(dhcpSettingItem);
		//DHCP Server
		stdName = "DHCP Server for DHCP Relay";
		actionCommand = "Device DHCP Server for DHCP Relay";
		// 'H' again hits index 1 of "DHCP". This item sits inside the DHCP submenu, one level
		// below the submenu's own 'H' in Configuration.
		mnemonic = 'H';
		JMenuItem dhcpServerItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		dhcpMenu.add(dhcpServerItem);
		//PPPoE Setting
		stdName = "PPPoE Setting";
		actionCommand = "Device PPPoE Setting";
		// 'E' matches the capital E at index 4 of "PPPoE", ahead of the lowercase e in "Setting".
		mnemonic = 'E';
		JMenuItem pppoeSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		// PPPoE Setting is added to configMenu, not to dhcpMenu, so it appears right after the
		// DHCP submenu in Configuration.
		configMenu.add(pppoeSettingMenuItem);
		
		//separator
		configMenu.addSeparator();
		
		//Trunk 
		stdName = "Trunk";
		// 'U' underlines the lowercase u at index 2 of "Trunk". The same seven-item Trunk submenu
		// is built in the network-card and geport popups.
		JMenu trunkMenu = this.getStandardsCompliantMenu(stdName, 'U');
		configMenu.add(trunkMenu);
		//Trunk Port
		stdName = "Trunk Port Setting";
		actionCommand = "Device Trunk Port Setting";
		mnemonic = 'T';
		JMenuItem truckPortItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		trunkMenu.add(truckPortItem);
		//RSTP Setting
		stdName = "RSTP Setting";
		actionCommand = "Device RSTP Setting";
		mnemonic = 'R';
		JMenuItem rstpSettingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		trunkMenu.add(rstpSettingItem);
		//CoS Mapping
		stdName = "CoS Mapping";
		actionCommand = "Device CoS Mapping";
		mnemonic = 'C';
		JMenuItem cosMappingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		trunkMenu.add(cosMappingItem);
		//Static Link Aggregation
		stdName = "Static Link Aggregation";
		actionCommand = "Device Static Link Aggregation";
		mnemonic = 'S';
		JMenuItem linkAggregationItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		trunkMenu.add(linkAggregationItem);
		//UGE VLAN Status
		stdName = "UGE VLAN Status";
		actionCommand = "Device UGE VLAN Status";
		mnemonic = 'U';
		JMenuItem ugeVlanStatusItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		trunkMenu.add(ugeVlanStatusItem);
		//Manual VLAN Setting
		stdName = "Manual VLAN Setting";
		actionCommand = "Device Manual VLAN Setting";
		mnemonic = 'M';
		JMenuItem manualVlanSettingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		trunkMenu.add(manualVlanSettingItem);
		//SFP Information
		stdName = "SFP Information";
		actionCommand = "Device SFP Information";
		// 'F' underlines the F at index 1 of "SFP".
		mnemonic = 'F';
		JMenuItem sfpInformationItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		trunkMenu.add(sfpInformationItem);
		
		//separator
		configMenu.addSeparator();
		
		//Line Profile 
		stdName = "Line Profile";
		// 'P' underlines the capital P at index 5, the start of "Profile".
		JMenu lineProfileMenu = this.getStandardsCompliantMenu(stdName, 'P');
		configMenu.add(lineProfileMenu);
		//ADSL Profile List
		stdName = "ADSL Profile List";
		actionCommand = "Device ADSL Profile List";
		mnemonic = 'A';
		JMenuItem adslProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(adslProfileListItem);
		//ADSL Profile Template
		stdName = "ADSL Profile Template";
		actionCommand = "Device ADSL Profile Template";
		// 'D' underlines the D at index 1 of "ADSL".
		mnemonic = 'D';
		JMenuItem adslProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(adslProfileTemItem);
		//SHDSL Profile List
		stdName = "SHDSL Profile List";
		actionCommand = "Device SHDSL Profile List";
		mnemonic = 'S';
		JMenuItem shdslProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(shdslProfileListItem);
		//SHDSL Profile Template
		stdName = "SHDSL Profile Template";
		actionCommand = "Device SHDSL Profile Template";
		// 'H' underlines the H at index 1 of "SHDSL".
		mnemonic = 'H';
		JMenuItem shdslProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(shdslProfileTemItem);
		//VLAN Profile List
		stdName = "VLAN Profile List";
		actionCommand = "Device VLAN Profile List";
		mnemonic = 'V';
		JMenuItem vlanProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(vlanProfileListItem);
		//VLAN Profile Template
		stdName = "VLAN Profile Template";
		actionCommand = "Device VLAN Profile Template";
		// 'L' underlines the L at index 1 of "VLAN".
		mnemonic = 'L';
		JMenuItem vlanProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(vlanProfileTemItem);
		
		// Alarm Definition from configmenu
		stdName = "Alarm Definition";
		// Here the Alarm Definition submenu sits inside Configuration, after Line Profile, rather
		// than as a top-level menu.
		JMenu alarmDefMenu = this.getStandardsCompliantMenu(stdName, 'D');
		configMenu.add(alarmDefMenu);

		// Alarm Definition List
		stdName = "Alarm Definition List";
		actionCommand = "Device Alarm Definition List";
		mnemonic = 'A';
		JMenuItem alarmDefListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		alarmDefMenu.add(alarmDefListMenuItem);

		//Alarm Definition Template
		stdName = "Alarm Definition Template";
		actionCommand = "Device Alarm Definition Template";
		mnemonic = 'D';
		JMenuItem templatehMenutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		alarmDefMenu.add(templatehMenutItem);

		//Synchronize NE Profiles with Templates
		stdName = "Synchronize NE Profiles with Templates";
		// Synchronize NE Profiles with Templates appears only in this popup and on the menu bar;
		// no card or port popup builds it.
		actionCommand = "Device Synchronize NE Profiles with Templates";
		mnemonic = 'S';
		JMenuItem syncProfileMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(syncProfileMenuItem);
		
		//separator
		configMenu.addSeparator();
		
		//Fast Provision 
		stdName = "Fast Provision";
		JMenu fastPProvisionMenu = this.getStandardsCompliantMenu(stdName, 'F');
		configMenu.add(fastPProvisionMenu);
		//Port/VC-To-VLAN
		stdName = "Port / VC-To-VLAN";
		// The command "Device Fast Provision Port/VC-TO-VLAN" differs from the label in spacing
		// and capitals and adds "Fast Provision". That keeps it distinct from the plain "Device VC
		// to VLAN" command in Configuration.
		actionCommand = "Device Fast Provision Port/VC-TO-VLAN";
		mnemonic = 'P';
		JMenuItem portVlanItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		fastPProvisionMenu.add(portVlanItem);
		//Multicast Channel
		stdName = "Multicast Channel";
		// "Device Fast Provision Multicast Channel" keeps this item apart from "Device Multicast
		// Channel" in Configuration, although both labels read "Multicast Channel".
		actionCommand = "Device Fast Provision Multicast Channel";
		mnemonic = 'M';
		JMenuItem mulChannelItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		fastPProvisionMenu.add(mulChannelItem);
		
		//Fault menu
		stdName = "Fault";
		JMenu faultMenu = this.getStandardsCompliantMenu(stdName, 'F');
		// Fault is the third top-level menu here, after System and Configuration. It holds the
		// active list, the history list and the statistics.
		devicePopupMenu.add(faultMenu);
		
		//active alarm list
		stdName = "Active Alarm List";
		actionCommand = "Device Active Alarm List";
		mnemonic = 'A';
		JMenuItem activeAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(activeAlarmListMenuItem);

		// History Alarm List
		stdName = "History Alarm List";
		actionCommand = "Device History Alarm List";
		mnemonic = 'H';
		JMenuItem historyAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(historyAlarmListMenuItem);
		
		// History Alarm Statistics
		stdName = "History Alarm Statistics";
		actionCommand = "Device History Alarm Statistics";
		mnemonic = 'S';
		JMenuItem historyAlarmStatMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(historyAlarmStatMenuItem);
		
		//Performance
		stdName = "Performance";
		JMenu performanceMenu = this.getStandardsCompliantMenu(stdName, 'P');
		// Performance holds six items. The card, port and menu-bar trees carry either all of these
		// or a subset.
		devicePopupMenu.add(performanceMenu);
		
		//xDSL Current Performance
		stdName = "xDSL Current Performance";
		actionCommand = "Device xDSL Current Performance";
		// 'C' underlines the C at index 5, the start of "Current".
		mnemonic = 'C';
		JMenuItem adslCPMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(adslCPMenuItem);
		
		//xDSL History Performance
		stdName = "xDSL History Performance";
		actionCommand = "Device xDSL History Performance";
		// 'H' underlines the H at index 5, the start of "History".
		mnemonic = 'H';
		JMenuItem adslHPMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(adslHPMenuItem);
		
		//Trunk Performance Statistics
		stdName = "Trunk Performance Statistics";
		actionCommand = "Device Trunk Performance Statistics";
		mnemonic = 'T';
		JMenuItem trunkPSMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(trunkPSMenuItem);
		
		//ADSL Current Performance Monitor
		stdName = "ADSL Current Performance Monitor";
		// "ADSL Current Performance Monitor" and "xDSL Current Performance Monitor" are separate
		// items with separate commands, so the handler receives different strings for them.
		actionCommand = "Device ADSL Current Performance Monitor";
		mnemonic = 'A';
		JMenuItem adslCPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(adslCPMonitorMenuItem);
		
		//xDSL Current Performance Monitor
		stdName = "xDSL Current Performance Monitor";
		actionCommand = "Device xDSL Current Performance Monitor";
		// 'X' is matched without regard to case, so it underlines the lowercase x at index 0.
		mnemonic = 'X';
		JMenuItem xdslCPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(xdslCPMonitorMenuItem);
		
		//Trunk Performance Monitor
		stdName = "Trunk Performance Monitor";
		actionCommand = "Device Trunk Performance Monitor";
		// 'P' underlines the P at index 6, the start of "Performance".
		mnemonic = 'P';
		JMenuItem trunkPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(trunkPMonitorMenuItem);
		

		//Status menu
		stdName = "Status";
		JMenu statusMenu = this.getStandardsCompliantMenu(stdName, 'T');
		devicePopupMenu.add(statusMenu);
		
		//xDSL Port Rate Status
		stdName = "xDSL Port Rate Status";
		actionCommand = "Device xDSL Port Rate Status";
		// 'P' underlines the P at index 5, the start of "Port".
		mnemonic = 'P';
		JMenuItem adslPRMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(adslPRMenuItem);
		
		//xDSL Bits Allocation
		stdName = "xDSL Bits Allocation";
		actionCommand = "Device xDSL Bits Allocation";
		// 'B' underlines the B at index 5, the start of "Bits". Bits Allocation appears only in
		// the device, ADSL-card and ADSL-port popups and on the bar.
		mnemonic = 'B';
		JMenuItem adslBAMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(adslBAMenuItem);
		
		//LACP Status
		stdName = "LACP Status";
		actionCommand = "Device LACP Status";
		mnemonic = 'L';
		JMenuItem lacpStatusMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(lacpStatusMenuItem);
		//RSTP Status
		stdName = "RSTP Status";
		actionCommand = "Device RSTP Status";
		mnemonic = 'R';
		JMenuItem rstpStatusMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(rstpStatusMenuItem);
		
		//VLAN Membership
		stdName = "VLAN Membership";
		actionCommand = "Device VLAN Membership";
		// 'M' underlines the M at index 5, the start of "Membership".
		mnemonic = 'M';
		JMenuItem vlanMembershipItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(vlanMembershipItem);
		//Bridge Filtering Database
		stdName = "Bridge Filtering Database";
		// The label "Bridge Filtering Database" sends the shorter command "Device Bridge
		// Filtering".
		actionCommand = "Device Bridge Filtering";
		mnemonic = 'F';
		JMenuItem bridgeFilterItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(bridgeFilterItem);
		//MAC Spoofing Status
		stdName = "MAC Spoofing Status";
		// The label is "MAC Spoofing Status" but the command is "Device MAC Spoofing", without
		// "Status".
		actionCommand = "Device MAC Spoofing";
		mnemonic = 'S';
		JMenuItem macSpoofingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(macSpoofingItem);
		//DHCP Transaction Information
		stdName = "DHCP Transaction Information";
		// The label says Transaction while the command says Session: "Device DHCP Session
		// Information".
		actionCommand = "Device DHCP Session Information";
		mnemonic = 'D';
		JMenuItem dhcpSessionItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(dhcpSessionItem);
		//PPPoE Session Information
		stdName = "PPPoE Session Information";
		actionCommand = "Device PPPoE Session Information";
		// "PPPoE" has no capital O, so 'O' underlines the lowercase o at index 3.
		mnemonic = 'O';
		JMenuItem pppoeSessionItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(pppoeSessionItem);
		//Multicast Channel Status
		stdName = "Multicast Channel Status";
		actionCommand = "Device Multicast Channel Status";
		// 'C' underlines the lowercase c at index 5 of "Multicast" rather than the C of "Channel".
		mnemonic = 'C';
		JMenuItem multicastCSItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(multicastCSItem);
		//Multicast Group Membership
		stdName = "Multicast Group Membership";
		actionCommand = "Device Multicast Group Membership";
		// 'G' underlines the G at index 10, the start of "Group".
		mnemonic = 'G';
		JMenuItem mulGroupMemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(mulGroupMemItem);
		
		//separator
		statusMenu.addSeparator();
		
		//Inventory
		stdName = "Inventory";
		// The label "Inventory" maps to the command "Device Get Inventory".
		actionCommand = "Device Get Inventory";
		mnemonic = 'I';
		JMenuItem deviceGetInventoryItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(deviceGetInventoryItem);
		
		//Device Hardware Monitoring
		stdName = "Hardware Monitoring";
		actionCommand = "Device Hardware Monitoring";
		mnemonic = 'H';
		JMenuItem hardwareMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(hardwareMonitorMenuItem);
		
		//Utility
		stdName = "Utility";
		// Utility holds six connection and CLI items. The network-card popup builds the same six
		// with the same commands.
		JMenu utilityMenu = this.getStandardsCompliantMenu(stdName, 'U');
		devicePopupMenu.add(utilityMenu);
		
		//Ping NE from Client
		stdName = "Ping NE from Client";
		actionCommand = "Device Ping NE from Client";
		mnemonic = 'P';
		JMenuItem pingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		utilityMenu.add(pingMenuItem);
		
		//Ping NE from Server
		stdName = "Ping NE from Server";
		actionCommand = "Device Ping NE from Server";
		// 'N' underlines the lowercase n at index 2 of "Ping", which comes before the N of "NE".
		mnemonic = 'N';
		JMenuItem pingNeServerItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		utilityMenu.add(pingNeServerItem);
		//Telnet
		stdName = "Telnet";
		// The label "Telnet" sends "Device Telnet from Client".
		actionCommand = "Device Telnet from Client";
		mnemonic = 'T';
		JMenuItem telnetMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		utilityMenu.add(telnetMenuItem);
		//Telnet Time-out
		stdName = "Telnet Time-out";
		actionCommand = "Device Telnet Time-out";
		// 'E' underlines the lowercase e at index 1 of "Telnet".
		mnemonic = 'E';
		JMenuItem telnetTimeOutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		utilityMenu.add(telnetTimeOutItem);
		//CLI Prompt Setting
		stdName = "CLI Prompt Setting";
		actionCommand = "Device CLI Prompt Setting";
		// 'L' underlines the L at index 1 of "CLI".
		mnemonic = 'L';
		JMenuItem cliPromptItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		utilityMenu.add(cliPromptItem);
		//Check SNMP Connection from Server
		stdName = "Check SNMP Connection from Server";
		actionCommand = "Device Check SNMP Connection from Server";
		mnemonic = 'C';
		JMenuItem checkSnmpItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		utilityMenu.add(checkSnmpItem);
		
		//Maintenance
		stdName = "Maintenance";
		JMenu maintenanceMenu = this.getStandardsCompliantMenu(stdName, 'M');
		devicePopupMenu.add(maintenanceMenu);
		
		//Reset NE
		stdName = "Reset NE";
		// Reset NE appears only in this popup and on the menu bar. Cards and ports get their own
		// reset commands.
		actionCommand = "Device Reset NE";
		mnemonic = 'R';
		JMenuItem resetNEMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(resetNEMenuItem);
		
		//device file system
		stdName = "File System";
		actionCommand = "Device File System";
		mnemonic = 'L';
		JMenuItem fileLibMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(fileLibMenuItem);
		
		//sync NE
		stdName = "Sync NE";
		actionCommand = "Device Sync Device";
		mnemonic = 'S';
		JMenuItem menuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(menuItem);
		//separator
		maintenanceMenu.addSeparator();
		
		//NE Backup & Restore
		stdName = "NE Backup & Restore";
		actionCommand = "Device NE Backup & Restore";
		mnemonic = 'N';
		JMenuItem neBackupRestoreItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(neBackupRestoreItem);
		//NE Auto Backup
		stdName = "NE Auto Backup";
		actionCommand = "Device NE Auto Backup";
		// 'A' underlines the A at index 3, the start of "Auto".
		mnemonic = 'A';
		JMenuItem neAutoBackupItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(neAutoBackupItem);
		// separator
		maintenanceMenu.addSeparator();

		// Firmware Update
		stdName = "Firmware Upgrade";
		// The label says Upgrade and the command says Update, so the handler receives "Device
		// Firmware Update".
		actionCommand = "Device Firmware Update";
		mnemonic = 'F';
		JMenuItem updateFirmwareMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(updateFirmwareMenuItem);
		//SHDSL Firmware Update
		stdName = "SHDSL Firmware Upgrade";
		actionCommand = "Device SHDSL Firmware Update";
		// 'H' underlines the H at index 1 of "SHDSL".
		mnemonic = 'H';
		JMenuItem updateSHDSLFirmwareMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(updateSHDSLFirmwareMenuItem);
		//System Boot Partition
		stdName = "NE Boot Partition";
		actionCommand = "Device NE Boot Partition";
		// 'B' underlines the B at index 3, the start of "Boot".
		mnemonic = 'B';
		JMenuItem sysBootPartitionMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(sysBootPartitionMenuItem);
		//File System List
		stdName = "File System List";
		actionCommand = "Device File System List";
		// 'I' underlines the lowercase i at index 1 of "File".
		mnemonic = 'I';
		JMenuItem fileSystemMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(fileSystemMenuItem);
		
		//separator
		maintenanceMenu.addSeparator();
		
		//ADSL Loop Monitoring
		stdName = "ADSL Loop Monitoring";
		// The label names ADSL while the command names xDSL: "Device xDSL Loop Monitoring".
		actionCommand = "Device xDSL Loop Monitoring";
		// 'M' underlines the M at index 10, the start of "Monitoring".
		mnemonic = 'M';
		JMenuItem adslLoopMonitoringItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(adslLoopMonitoringItem);
		
		//ADSL Loop Diagnosis
		stdName = "ADSL Loop Diagnosis";
		actionCommand = "Device xDSL Loop Diagnosis";
		// 'D' underlines the D at index 1 of "ADSL", not the start of "Diagnosis".
		mnemonic = 'D';
		JMenuItem adslLoopDiagnosisItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(adslLoopDiagnosisItem);
		
		//ADSL Loop SELT Test
		stdName = "ADSL Loop SELT Test";
		actionCommand = "Device xDSL Loop SELT Test";
		// 'E' underlines the E at index 11 inside "SELT", before the lowercase e of "Test".
		mnemonic = 'E';
		JMenuItem adslLoopSELTItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(adslLoopSELTItem);
		
		//Help menu
		stdName = "Help";
		JMenu helpMenu = this.getStandardsCompliantMenu(stdName, 'H');
		devicePopupMenu.add(helpMenu);
		
		//Contact Information
		stdName = "Contact Information";
		// "About The EMS" has no "Device" prefix and is the same command the menu bar's help item
		// sends, so the handler treats both sources alike.
		actionCommand = "About The EMS";
		mnemonic = 'C';
		JMenuItem contactInfoMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		helpMenu.add(contactInfoMenuItem);
		
		//Release Information
		stdName = "Release Information";
		// "Release" is likewise shared unchanged with the menu bar's help item.
		actionCommand = "Release";
		mnemonic = 'R';
		JMenuItem releaseInfoMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		helpMenu.add(releaseInfoMenuItem);
		
		// The only popup with a Help menu; it is returned unshown, like the others.
		return devicePopupMenu;
	}
	
	/**********************NETWORK CARD**********************/
	private JPopupMenu createNCardPopupMenu(AbstractAction action) {
		// Network-card popup with Configuration, Fault, Performance, Status, Utility and
		// Maintenance, and no System or Help menu. Its Configuration keeps only the board,
		// cascaded, NE management, trunk and alarm-definition entries, with no port, profile or
		// xDSL items.
		JPopupMenu NCardPopupMenu = new JPopupMenu();
        
        String stdName = null;
        JMenu configMenu = null;
        String actionCommand = null;
        char mnemonic;
        
        stdName = "Configuration";
        configMenu = this.getStandardsCompliantMenu(stdName , 'C');
        NCardPopupMenu.add(configMenu);
        
        //Board Setting
        stdName = "Board Setting";
        actionCommand = "Device Board Setting";
        mnemonic = 'B';
        JMenuItem boardSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(boardSettingMenuItem);
        
        //Cascaded Management 
        stdName = "Cascaded Management";
        // 'D' underlines the lowercase d at index 5 of "Cascaded", as in the device popup.
        JMenu cascadedMgntMenu = this.getStandardsCompliantMenu(stdName, 'D');
        configMenu.add(cascadedMgntMenu);
        //Cascaded Management Setting
        stdName = "Cascaded Management Setting";
        actionCommand = "Device Cascaded Management Setting";
        mnemonic = 'C';
        JMenuItem cascadedMgntSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        cascadedMgntMenu.add(cascadedMgntSettingMenuItem);
        //Cascaded Remote NE
        stdName = "Cascaded Remote NE";
        actionCommand = "Device Cascaded Remote NE";
        mnemonic = 'A';
        JMenuItem cascadedRemoteNeMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        cascadedMgntMenu.add(cascadedRemoteNeMenuItem);
        
        //NE Management
        stdName = "NE Management";
        JMenu neMgntMenu = this.getStandardsCompliantMenu(stdName, 'N');
        configMenu.add(neMgntMenu);
        //NE User Account
        stdName = "NE User Account";
        actionCommand = "Device NE User Account";
        mnemonic = 'N';
        JMenuItem neUserAccountMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        neMgntMenu.add(neUserAccountMenuItem);
        //System Time
        stdName = "System Time";
        actionCommand = "Device System Time";
        mnemonic = 'S';
        JMenuItem systemTimeMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        neMgntMenu.add(systemTimeMenuItem);
        //DNS Server
        stdName = "DNS Server";
        actionCommand = "Device DNS Server";
        mnemonic = 'D';
        JMenuItem dnsServerMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        neMgntMenu.add(dnsServerMenuItem);
        //Time Server
        stdName = "Time Server";
        actionCommand = "Device Time Server";
        mnemonic = 'T';
        JMenuItem timeServerMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        neMgntMenu.add(timeServerMenuItem);
        
        // The separator closes the management group before the Trunk submenu.
        configMenu.addSeparator();
        
        //Trunk 
        stdName = "Trunk";
        // Trunk here holds the same seven items as in the device popup and the geport popup.
        JMenu trunkMenu = this.getStandardsCompliantMenu(stdName, 'U');
        configMenu.add(trunkMenu);
        
        // Trunk Port
        stdName = "Trunk Port Setting";
        actionCommand = "Device Trunk Port Setting";
        mnemonic = 'T';
        JMenuItem truckPortItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
        trunkMenu.add(truckPortItem);
        // RSTP Setting
        stdName = "RSTP Setting";
        actionCommand = "Device RSTP Setting";
        mnemonic = 'R';
        JMenuItem rstpSettingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
        trunkMenu.add(rstpSettingItem);
        // Cos Mapping
        stdName = "CoS Mapping";
        actionCommand = "Device CoS Mapping";
        mnemonic = 'C';
        JMenuItem cosMappingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
        trunkMenu.add(cosMappingItem);
        // Static Link Aggregation
        stdName = "Static Link Aggregation";
        actionCommand = "Device Static Link Aggregation";
        mnemonic = 'S';
        JMenuItem linkAggregationItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
        trunkMenu.add(linkAggregationItem);
        // UGE VLAN Status
        stdName = "UGE VLAN Status";
        actionCommand = "Device UGE VLAN Status";
        mnemonic = 'U';
        JMenuItem ugeVlanStatusItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
        trunkMenu.add(ugeVlanStatusItem);
        // Manual VLAN Setting
        stdName = "Manual VLAN Setting";
        actionCommand = "Device Manual VLAN Setting";
        mnemonic = 'M';
        JMenuItem manualVlanSettingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
        trunkMenu.add(manualVlanSettingItem);
        // SFP Information
        stdName = "SFP Information";
        actionCommand = "Device SFP Information";
        mnemonic = 'F';
        JMenuItem sfpInformationItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
        trunkMenu.add(sfpInformationItem);

        //separator
        configMenu.addSeparator();
        
        //Alarm Definition
        stdName = "Alarm Definition";
        // Alarm Definition follows Trunk after a separator; its 'D' underlines the D at index 6.
        JMenu alarmDefMenu = this.getStandardsCompliantMenu(stdName, 'D');
        configMenu.add(alarmDefMenu);
        //Alarm Definition List
        stdName = "Alarm Definition List";
        actionCommand = "Device Alarm Definition List";
        mnemonic = 'A';
        JMenuItem alarmDefListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        alarmDefMenu.add(alarmDefListMenuItem);
        //Alarm Definition Template
        stdName = "Alarm Definition Template";
        actionCommand = "Device Alarm Definition Template";
        mnemonic = 'D';
        JMenuItem templatehMenutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        alarmDefMenu.add(templatehMenutItem);
        
		//Fault menu
		stdName = "Fault";
		JMenu faultMenu = this.getStandardsCompliantMenu(stdName, 'F');
		// Fault here has only the active and history lists, with no statistics item.
		NCardPopupMenu.add(faultMenu);
		
		//active alarm list
		stdName = "Active Alarm List";
		actionCommand = "Device Active Alarm List";
		mnemonic = 'A';
		JMenuItem activeAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(activeAlarmListMenuItem);

		// History Alarm List
		stdName = "History Alarm List";
		actionCommand = "Device History Alarm List";
		mnemonic = 'H';
		JMenuItem historyAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(historyAlarmListMenuItem);
		
		//Performance
		stdName = "Performance";
		JMenu performanceMenu = this.getStandardsCompliantMenu(stdName, 'P');
		// Performance holds only the two trunk items and no xDSL entries.
		NCardPopupMenu.add(performanceMenu);
		
		//Trunk Performance Statistics
		stdName = "Trunk Performance Statistics";
		actionCommand = "Device Trunk Performance Statistics";
		mnemonic = 'T';
		JMenuItem trunkPSMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(trunkPSMenuItem);
		
		//Trunk Performance Monitor
		stdName = "Trunk Performance Monitor";
		actionCommand = "Device Trunk Performance Monitor";
		mnemonic = 'P';
		JMenuItem trunkPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(trunkPMonitorMenuItem);
		
		//Status menu
		stdName = "Status";
		JMenu statusMenu = this.getStandardsCompliantMenu(stdName, 'T');
		// Status mixes trunk-protocol status, redundancy and inventory, split into three groups by
		// two separators.
		NCardPopupMenu.add(statusMenu);
        
		//LACP Status
		stdName = "LACP Status";
		actionCommand = "Device LACP Status";
		mnemonic = 'L';
		JMenuItem lacpStatusMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(lacpStatusMenuItem);
		//RSTP Status
		stdName = "RSTP Status";
		actionCommand = "Device RSTP Status";
		mnemonic = 'R';
		JMenuItem rstpStatusMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(rstpStatusMenuItem);
		
		//separator
		statusMenu.addSeparator();
		
		//Redundancy Control
		stdName = "Redundancy Control";
		// Redundancy Control exists only in this popup; its command is built nowhere else in the
		// class.
		actionCommand = "Device Redundancy Control";
		mnemonic = 'R';
		JMenuItem redundancyItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(redundancyItem);
		
		//separator
		statusMenu.addSeparator();
		
		//Inventory
		stdName = "Inventory";
		actionCommand = "Device Get Inventory";
		mnemonic = 'I';
		JMenuItem deviceGetInventoryItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(deviceGetInventoryItem);
		
		//Device Hardware Monitoring
		stdName = "Hardware Monitoring";
		actionCommand = "Device Hardware Monitoring";
		mnemonic = 'H';
		JMenuItem hardwareMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(hardwareMonitorMenuItem);
        
        //Utility
        stdName = "Utility";
        JMenu utilityMenu = this.getStandardsCompliantMenu(stdName, 'U');
        NCardPopupMenu.add(utilityMenu);
        
        //Ping NE from Client
        stdName = "Ping NE from Client";
        actionCommand = "Device Ping NE from Client";
        mnemonic = 'P';
        JMenuItem pingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        utilityMenu.add(pingMenuItem);
        
        //Ping NE from Server
        stdName = "Ping NE from Server";
        actionCommand = "Device Ping NE from Server";
        mnemonic = 'N';
        JMenuItem pingNeServerItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        utilityMenu.add(pingNeServerItem);
        //Telnet
        stdName = "Telnet";
        actionCommand = "Device Telnet from Client";
        mnemonic = 'T';
        JMenuItem telnetMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        utilityMenu.add(telnetMenuItem);
        //Telnet Time-out
        stdName = "Telnet Time-out";
        actionCommand = "Device Telnet Time-out";
        mnemonic = 'E';
        JMenuItem telnetTimeOutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        utilityMenu.add(telnetTimeOutItem);
        //CLI Prompt Setting
        stdName = "CLI Prompt Setting";
        actionCommand = "Device CLI Prompt Setting";
        mnemonic = 'L';
        JMenuItem cliPromptItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        utilityMenu.add(cliPromptItem);
        //Check SNMP Connection from Server
        stdName = "Check SNMP Connection from Server";
        actionCommand = "Device Check SNMP Connection from Server";
        mnemonic = 'C';
        JMenuItem checkSnmpItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        utilityMenu.add(checkSnmpItem);
        
        //Maintenance
        stdName = "Maintenance";
        JMenu maintenanceMenu = this.getStandardsCompliantMenu(stdName, 'M');
        NCardPopupMenu.add(maintenanceMenu);
        
        //Reset Line Card
        stdName = "Reset Card";
        // The label "Reset Card" sends "Device Reset Line Card", the same command the ADSL-card
        // popup sends.
        actionCommand = "Device Reset Line Card";
        mnemonic = 'R';
        JMenuItem resetCardMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(resetCardMenuItem);
        
        //device file system
        stdName = "File System";
        actionCommand = "Device File System";
        mnemonic = 'L';
        JMenuItem fileLibMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(fileLibMenuItem);
        
        //sync NE
        stdName = "Sync NE";
        actionCommand = "Device Sync Device";
        mnemonic = 'S';
        JMenuItem menuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(menuItem);
        
        //separator
        maintenanceMenu.addSeparator();
        
        //NE Backup & Restore
        stdName = "NE Backup & Restore";
        actionCommand = "Device NE Backup & Restore";
        mnemonic = 'N';
        JMenuItem neBackupRestoreItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(neBackupRestoreItem);
        //NE Auto Backup
        stdName = "NE Auto Backup";
        actionCommand = "Device NE Auto Backup";
        mnemonic = 'A';
        JMenuItem neAutoBackupItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(neAutoBackupItem);
        
        // separator
        maintenanceMenu.addSeparator();

        // Firmware Update
        stdName = "Firmware Upgrade";
        // Same Upgrade label and Update command as in the device popup.
        actionCommand = "Device Firmware Update";
        mnemonic = 'F';
        JMenuItem updateFirmwareMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(updateFirmwareMenuItem);
        //SHDSL Firmware Update
        stdName = "SHDSL Firmware Upgrade";
        actionCommand = "Device SHDSL Firmware Update";
        mnemonic = 'H';
        JMenuItem updateSHDSLFirmwareMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(updateSHDSLFirmwareMenuItem);
        //System Boot Partition
        stdName = "NE Boot Partition";
        actionCommand = "Device NE Boot Partition";
        mnemonic = 'B';
        JMenuItem sysBootPartitionMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(sysBootPartitionMenuItem);
        //File System List
        stdName = "File System List";
        actionCommand = "Device File System List";
        mnemonic = 'I';
        JMenuItem fileSystemMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(fileSystemMenuItem);
		// Maintenance ends with File System List and no loop-test items, matching the absence of
		// xDSL entries in this tree.
		return NCardPopupMenu;
	}

	/**********************BLANK LINE CARD **********************/
	private JPopupMenu createBlankLCardPopupMenu(AbstractAction action) {
		// Blank-card popup. Configuration holds board setting plus profile and alarm-definition
		// submenus, Fault has three alarm items, Status has inventory and hardware monitoring, and
		// Maintenance has the file-system and sync items.
		JPopupMenu blankCardPopupMenu = new JPopupMenu();
		
		String stdName = null;
		JMenu configMenu = null;
		String actionCommand = null;
		char mnemonic;
		
		//configuration from popupmenu
		stdName = "Configuration";
		configMenu = this.getStandardsCompliantMenu(stdName , 'C');
		blankCardPopupMenu.add(configMenu);
		
		//Board setting
		stdName = "Board Setting";
		actionCommand = "Device Board Setting";
		mnemonic = 'B';
		JMenuItem boardSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		// Board Setting is followed at once by a separator, leaving it alone in the first group.
		configMenu.add(boardSettingMenuItem);
		
		//separator
		configMenu.addSeparator();
		
		//Line Profile 
		stdName = "Line Profile";
		// Line Profile here lists ADSL, SHDSL and VLAN profiles, the same six items as the device
		// popup.
		JMenu lineProfileMenu = this.getStandardsCompliantMenu(stdName, 'P');
		configMenu.add(lineProfileMenu);
		//ADSL Profile List
		stdName = "ADSL Profile List";
		actionCommand = "Device ADSL Profile List";
		mnemonic = 'A';
		JMenuItem adslProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(adslProfileListItem);
		//ADSL Profile Template
		stdName = "ADSL Profile Template";
		actionCommand = "Device ADSL Profile Template";
		mnemonic = 'D';
		JMenuItem adslProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(adslProfileTemItem);
		//SHDSL Profile List
		stdName = "SHDSL Profile List";
		actionCommand = "Device SHDSL Profile List";
		mnemonic = 'S';
		JMenuItem shdslProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(shdslProfileListItem);
		//SHDSL Profile Template
		stdName = "SHDSL Profile Template";
		actionCommand = "Device SHDSL Profile Template";
		mnemonic = 'H';
		JMenuItem shdslProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(shdslProfileTemItem);
		//VLAN Profile List
		stdName = "VLAN Profile List";
		actionCommand = "Device VLAN Profile List";
		mnemonic = 'V';
		JMenuItem vlanProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(vlanProfileListItem);
		//VLAN Profile Template
		stdName = "VLAN Profile Template";
		actionCommand = "Device VLAN Profile Template";
		mnemonic = 'L';
		JMenuItem vlanProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(vlanProfileTemItem);
		
		// Alarm Definition from configmenu
		stdName = "Alarm Definition";
		JMenu alarmDefMenu = this.getStandardsCompliantMenu(stdName, 'D');
		configMenu.add(alarmDefMenu);

		// Alarm Definition List
		stdName = "Alarm Definition List";
		actionCommand = "Device Alarm Definition List";
		// 'L' is used here instead of the 'A' other builders give this label. Its first match is
		// the lowercase l at index 1 of "Alarm", not the L of "List".
		mnemonic = 'L';
		JMenuItem alarmDefListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		alarmDefMenu.add(alarmDefListMenuItem);

		//Alarm Definition Template
		stdName = "Alarm Definition Template";
		actionCommand = "Device Alarm Definition Template";
		// 'T' is used here instead of 'D'. Its first match is the lowercase t at index 12 of
		// "Definition", not the T of "Template".
		mnemonic = 'T';
		JMenuItem templatehMenutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		alarmDefMenu.add(templatehMenutItem);
		
		//Fault menu
		stdName = "Fault";
		JMenu faultMenu = this.getStandardsCompliantMenu(stdName, 'F');
		blankCardPopupMenu.add(faultMenu);
		
		//active alarm list
		stdName = "Active Alarm List";
		actionCommand = "Device Active Alarm List";
		mnemonic = 'A';
		JMenuItem activeAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(activeAlarmListMenuItem);

		// History Alarm List
		stdName = "History Alarm List";
		actionCommand = "Device History Alarm List";
		mnemonic = 'H';
		JMenuItem historyAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(historyAlarmListMenuItem);
		
		// History Alarm Statistics
		stdName = "History Alarm Statistics";
		actionCommand = "Device History Alarm Statistics";
		mnemonic = 'S';
		JMenuItem historyAlarmStatMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(historyAlarmStatMenuItem);
		
		//Status menu
		stdName = "Status";
		JMenu statusMenu = this.getStandardsCompliantMenu(stdName, 'T');
		// Status holds only Inventory and Hardware Monitoring, with no port or protocol status
		// items.
		blankCardPopupMenu.add(statusMenu);
		
		//Inventory
		stdName = "Inventory";
		actionCommand = "Device Get Inventory";
		mnemonic = 'I';
		JMenuItem deviceGetInventoryItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(deviceGetInventoryItem);
		
		//Device Hardware Monitoring
		stdName = "Hardware Monitoring";
		actionCommand = "Device Hardware Monitoring";
		mnemonic = 'H';
		JMenuItem hardwareMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(hardwareMonitorMenuItem);
		
		//Maintenance
		stdName = "Maintenance";
		JMenu maintenanceMenu = this.getStandardsCompliantMenu(stdName, 'M');
		// Maintenance offers no reset item, only the file-system and sync items.
		blankCardPopupMenu.add(maintenanceMenu);
		
		//device file system
		stdName = "File System";
		actionCommand = "Device File System";
		mnemonic = 'L';
		JMenuItem fileLibMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(fileLibMenuItem);
		
		//sync NE
		stdName = "Sync NE";
		actionCommand = "Device Sync Device";
		mnemonic = 'S';
		JMenuItem menuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(menuItem);

		return blankCardPopupMenu;
	}

	/**********************ADSL CARD **********************/
	private JPopupMenu createADSLCardPopupMenu(AbstractAction action) {
		// ADSL line-card popup with Configuration, Fault, Performance, Status and Maintenance. It
		// follows the device popup's layout but is limited to ADSL items, with no System, Utility
		// or Help menu and no trunk items.
		JPopupMenu adslCardPopupMenu = new JPopupMenu();
		
		String stdName = null;
		JMenu configMenu = null;
		String actionCommand = null;
		char mnemonic;
		
		//configuration from popupmenu
		stdName = "Configuration";
		configMenu = this.getStandardsCompliantMenu(stdName , 'C');
		adslCardPopupMenu.add(configMenu);
		
		//Board setting
		stdName = "Board Setting";
		actionCommand = "Device Board Setting";
		mnemonic = 'B';
		JMenuItem boardSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(boardSettingMenuItem);
		
		//separator
		configMenu.addSeparator();
		
		//ADSL Port Setting
		stdName = "ADSL Port Setting";
		actionCommand = "Device ADSL Port Setting";
		// 'S' is used here, unlike the device popup's 'A'; it underlines the S at index 2 of
		// "ADSL".
		mnemonic = 'S';
		JMenuItem adslPortSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(adslPortSettingMenuItem);
		
		//Agent ID
		stdName = "Port Agent ID";
		actionCommand = "Device Agent ID";
		mnemonic = 'E';
		JMenuItem agentIdMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(agentIdMenuItem);
		//VC to VLAN
		stdName = "VC to VLAN";
		actionCommand = "Device VC to VLAN";
		mnemonic = 'V';
		JMenuItem vctovlanMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(vctovlanMenuItem);
		//Multicast Channel
		stdName = "Multicast Channel";
		actionCommand = "Device Multicast Channel";
		mnemonic = 'U';
		JMenuItem multicastchannelMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(multicastchannelMenuItem);
		//Next-hop Information 
		stdName = "Next-hop Information";
		actionCommand = "Device Next-hop Information";
		mnemonic = 'I';
		JMenuItem nextHopMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(nextHopMenuItem);
		
		//separator
		configMenu.addSeparator();
		
		//Access Control List
		stdName = "Access Control List";
		actionCommand = "Device Access Control List";
		mnemonic = 'C';
		JMenuItem accessConListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(accessConListMenuItem);
		//VLAN MAC Limit
		stdName = "VLAN MAC Limit";
		actionCommand = "Device VLAN MAC Limit";
		mnemonic = 'L';
		JMenuItem vlanMacLimitMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(vlanMacLimitMenuItem);
		
		//Packet Filter from configMenu
		stdName = "Packet Filter";
		JMenu packetFilterMenu = this.getStandardsCompliantMenu(stdName, 'K');
		configMenu.add(packetFilterMenu);
		//NetBIOS / NetBUI
		stdName = "NetBIOS / NetBUI";
		actionCommand = "Device NetBIOS / NetBUI";
		mnemonic = 'N';
		JMenuItem netbiosMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		packetFilterMenu.add(netbiosMenuItem);
		//Packet Filter
		stdName = "Packet Filter";
		actionCommand = "Device Packet Filter";
		mnemonic = 'P';
		JMenuItem packetfilterMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		packetFilterMenu.add(packetfilterMenuItem);
		//Packet Filter Group
		stdName = "Packet Filter Group";
		actionCommand = "Device Packet Filter Group";
		mnemonic = 'A';
		JMenuItem packetfiltergroupMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		packetFilterMenu.add(packetfiltergroupMenuItem);
		
		//Static Filtering Database
		stdName = "Static Filtering Database";
		actionCommand = "Device Static Filtering Database";
		mnemonic = 'T';
		JMenuItem filterdbMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(filterdbMenuItem);
		
		//separator
		configMenu.addSeparator();
		
		//MAC Aging
		stdName = "MAC Aging";
		actionCommand = "Device MAC Aging";
		mnemonic = 'M';
		JMenuItem macAgingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(macAgingMenuItem);
		//IGMP Proxy
		stdName = "IGMP Snooping / IGMP Proxy";
		actionCommand = "Device IGMP Proxy";
		mnemonic = 'G';
		JMenuItem igmpProxyMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(igmpProxyMenuItem);
		
		//DHCP
		stdName = "DHCP";
		JMenu dhcpMenu = this.getStandardsCompliantMenu(stdName, 'H');
		configMenu.add(dhcpMenu);
		//DHCP Setting
		stdName = "DHCP Setting";
		actionCommand = "Device DHCP Setting";
		mnemonic = 'D';
		JMenuItem dhcpSettingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		dhcpMenu.add(dhcpSettingItem);
		//DHCP Server
		stdName = "DHCP Server for DHCP Relay";
		actionCommand = "Device DHCP Server for DHCP Relay";
		mnemonic = 'H';
		JMenuItem dhcpServerItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		dhcpMenu.add(dhcpServerItem);
		//PPPoE Setting
		stdName = "PPPoE Setting";
		actionCommand = "Device PPPoE Setting";
		mnemonic = 'E';
		JMenuItem pppoeSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(pppoeSettingMenuItem);
		
		//separator
		configMenu.addSeparator();
		
		//Line Profile 
		stdName = "Line Profile";
		JMenu lineProfileMenu = this.getStandardsCompliantMenu(stdName, 'P');
		// Line Profile here drops the SHDSL entries, leaving the ADSL and VLAN profiles.
		configMenu.add(lineProfileMenu);
		//ADSL Profile List
		stdName = "ADSL Profile List";
		actionCommand = "Device ADSL Profile List";
		mnemonic = 'A';
		JMenuItem adslProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(adslProfileListItem);
		//ADSL Profile Template
		stdName = "ADSL Profile Template";
		actionCommand = "Device ADSL Profile Template";
		mnemonic = 'D';
		JMenuItem adslProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(adslProfileTemItem);
		//VLAN Profile List
		stdName = "VLAN Profile List";
		actionCommand = "Device VLAN Profile List";
		mnemonic = 'V';
		JMenuItem vlanProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(vlanProfileListItem);
		//VLAN Profile Template
		stdName = "VLAN Profile Template";
		actionCommand = "Device VLAN Profile Template";
		mnemonic = 'L';
		JMenuItem vlanProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(vlanProfileTemItem);
		
		// Alarm Definition from configmenu
		stdName = "Alarm Definition";
		JMenu alarmDefMenu = this.getStandardsCompliantMenu(stdName, 'D');
		configMenu.add(alarmDefMenu);

		// Alarm Definition List
		stdName = "Alarm Definition List";
		actionCommand = "Device Alarm Definition List";
		mnemonic = 'A';
		JMenuItem alarmDefListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		alarmDefMenu.add(alarmDefListMenuItem);

		//Alarm Definition Template
		stdName = "Alarm Definition Template";
		actionCommand = "Device Alarm Definition Template";
		mnemonic = 'D';
		JMenuItem templatehMenutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		alarmDefMenu.add(templatehMenutItem);
		
		//separator
		configMenu.addSeparator();
		
		//Fast Provision 
		stdName = "Fast Provision";
		JMenu fastPProvisionMenu = this.getStandardsCompliantMenu(stdName, 'F');
		configMenu.add(fastPProvisionMenu);
		//Port/ VC-To-VLAN
		stdName = "Port / VC-To-VLAN";
		actionCommand = "Device Fast Provision Port/VC-TO-VLAN";
		mnemonic = 'P';
		JMenuItem portVlanItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		fastPProvisionMenu.add(portVlanItem);
		//Multicast Channel
		stdName = "Multicast Channel";
		actionCommand = "Device Fast Provision Multicast Channel";
		mnemonic = 'M';
		JMenuItem mulChannelItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		fastPProvisionMenu.add(mulChannelItem);
		
		//Fault menu
		stdName = "Fault";
		JMenu faultMenu = this.getStandardsCompliantMenu(stdName, 'F');
		adslCardPopupMenu.add(faultMenu);
		
		//active alarm list
		stdName = "Active Alarm List";
		actionCommand = "Device Active Alarm List";
		mnemonic = 'A';
		JMenuItem activeAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(activeAlarmListMenuItem);

		// History Alarm List
		stdName = "History Alarm List";
		actionCommand = "Device History Alarm List";
		mnemonic = 'H';
		JMenuItem historyAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(historyAlarmListMenuItem);
		
		// History Alarm Statistics
		stdName = "History Alarm Statistics";
		actionCommand = "Device History Alarm Statistics";
		mnemonic = 'S';
		JMenuItem historyAlarmStatMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(historyAlarmStatMenuItem);
		
		//Performance
		stdName = "Performance";
		JMenu performanceMenu = this.getStandardsCompliantMenu(stdName, 'P');
		// Performance keeps the four xDSL and ADSL items and leaves out the two trunk items.
		adslCardPopupMenu.add(performanceMenu);
		
		//xDSL Current Performance
		stdName = "xDSL Current Performance";
		actionCommand = "Device xDSL Current Performance";
		mnemonic = 'C';
		JMenuItem adslCPMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(adslCPMenuItem);
		
		//xDSL History Performance
		stdName = "xDSL History Performance";
		actionCommand = "Device xDSL History Performance";
		mnemonic = 'H';
		JMenuItem adslHPMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(adslHPMenuItem);
		
		//ADSL Current Performance Monitor
		stdName = "ADSL Current Performance Monitor";
		actionCommand = "Device ADSL Current Performance Monitor";
		mnemonic = 'A';
		JMenuItem adslCPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(adslCPMonitorMenuItem);
		
		//xDSL Current Performance Monitor
		stdName = "xDSL Current Performance Monitor";
		actionCommand = "Device xDSL Current Performance Monitor";
		mnemonic = 'X';
		JMenuItem xdslCPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(xdslCPMonitorMenuItem);

		//Status menu
		stdName = "Status";
		JMenu statusMenu = this.getStandardsCompliantMenu(stdName, 'T');
		// Status holds nine port and session items, then a separator, then Inventory and Hardware
		// Monitoring; LACP and RSTP status are not included.
		adslCardPopupMenu.add(statusMenu);
		
		//xDSL Port Rate Status
		stdName = "xDSL Port Rate Status";
		actionCommand = "Device xDSL Port Rate Status";
		mnemonic = 'P';
		JMenuItem adslPRMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(adslPRMenuItem);
		
		//xDSL Bits Allocation
		stdName = "xDSL Bits Allocation";
		actionCommand = "Device xDSL Bits Allocation";
		mnemonic = 'B';
		JMenuItem adslBAMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(adslBAMenuItem);
		
		//VLAN Membership
		stdName = "VLAN Membership";
		actionCommand = "Device VLAN Membership";
		mnemonic = 'M';
		JMenuItem vlanMembershipItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(vlanMembershipItem);
		//Bridge Filtering Database
		stdName = "Bridge Filtering Database";
		actionCommand = "Device Bridge Filtering";
		mnemonic = 'F';
		JMenuItem bridgeFilterItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(bridgeFilterItem);
		//MAC Spoofing Status
		stdName = "MAC Spoofing Status";
		actionCommand = "Device MAC Spoofing";
		mnemonic = 'S';
		JMenuItem macSpoofingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(macSpoofingItem);
		//DHCP Transaction Information
		stdName = "DHCP Transaction Information";
		actionCommand = "Device DHCP Session Information";
		mnemonic = 'D';
		JMenuItem dhcpSessionItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(dhcpSessionItem);
		//PPPoE Session Information
		stdName = "PPPoE Session Information";
		actionCommand = "Device PPPoE Session Information";
		mnemonic = 'O';
		JMenuItem pppoeSessionItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(pppoeSessionItem);
		//Multicast Channel Status
		stdName = "Multicast Channel Status";
		actionCommand = "Device Multicast Channel Status";
		mnemonic = 'C';
		JMenuItem multicastCSItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(multicastCSItem);
		//Multicast Group Membership
		stdName = "Multicast Group Membership";
		actionCommand = "Device Multicast Group Membership";
		mnemonic = 'G';
		JMenuItem mulGroupMemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(mulGroupMemItem);
		
		//separator
		statusMenu.addSeparator();
		
		//Inventory
		stdName = "Inventory";
		actionCommand = "Device Get Inventory";
		mnemonic = 'I';
		JMenuItem deviceGetInventoryItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(deviceGetInventoryItem);
		
		//Device Hardware Monitoring
		stdName = "Hardware Monitoring";
		actionCommand = "Device Hardware Monitoring";
		mnemonic = 'H';
		JMenuItem hardwareMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(hardwareMonitorMenuItem);
		
		//Maintenance
		stdName = "Maintenance";
		JMenu maintenanceMenu = this.getStandardsCompliantMenu(stdName, 'M');
		adslCardPopupMenu.add(maintenanceMenu);
		
		//Reset Line Card
		stdName = "Reset Card";
		// Reset Card sends "Device Reset Line Card", the same command as the network-card popup.
		actionCommand = "Device Reset Line Card";
		mnemonic = 'R';
		JMenuItem resetCardMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(resetCardMenuItem);
		
		//device file system
		stdName = "File System";
		actionCommand = "Device File System";
		mnemonic = 'L';
		JMenuItem fileLibMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(fileLibMenuItem);
		
		//sync NE
		stdName = "Sync NE";
		actionCommand = "Device Sync Device";
		mnemonic = 'S';
		JMenuItem menuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(menuItem);
		
		//separator
		maintenanceMenu.addSeparator();
		
		//ADSL Loop Monitoring
		stdName = "ADSL Loop Monitoring";
		// The loop monitoring, diagnosis and SELT items follow a separator, as in the device
		// popup.
		actionCommand = "Device xDSL Loop Monitoring";
		mnemonic = 'M';
		JMenuItem adslLoopMonitoringItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(adslLoopMonitoringItem);
		
		//ADSL Loop Diagnosis
		stdName = "ADSL Loop Diagnosis";
		actionCommand = "Device xDSL Loop Diagnosis";
		mnemonic = 'D';
		JMenuItem adslLoopDiagnosisItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(adslLoopDiagnosisItem);
		
		//ADSL Loop SELT Test
		stdName = "ADSL Loop SELT Test";
		actionCommand = "Device xDSL Loop SELT Test";
		mnemonic = 'E';
		JMenuItem adslLoopSELTItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(adslLoopSELTItem);

		return adslCardPopupMenu;
	}

	/**********************SHDSL CARD **********************/
	private JPopupMenu createSHDSLCardPopupMenu(AbstractAction action) {
		// SHDSL line-card popup. Compared with the ADSL card it drops Multicast Channel, Next-hop
		// Information, Access Control List and IGMP from Configuration, Bits Allocation and the
		// two multicast items from Status, and the loop tests from Maintenance.
		JPopupMenu xDslCardPopupMenu = new JPopupMenu();
		
		String stdName = null;
		JMenu configMenu = null;
		String actionCommand = null;
		char mnemonic;
		
		//configuration from popupmenu
		stdName = "Configuration";
		configMenu = this.getStandardsCompliantMenu(stdName , 'C');
		xDslCardPopupMenu.add(configMenu);
		
		//Board setting
		stdName = "Board Setting";
		actionCommand = "Device Board Setting";
		mnemonic = 'B';
		JMenuItem boardSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(boardSettingMenuItem);
		
		//separator
		configMenu.addSeparator();
		
		//SHDSL Port Setting
		stdName = "SHDSL Port Setting";
		actionCommand = "Device SHDSL Port Setting";
		// 'S' underlines the first letter of "SHDSL Port Setting".
		mnemonic = 'S';
		JMenuItem shdslPortSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(shdslPortSettingMenuItem);
		
		//Agent ID
		stdName = "Port Agent ID";
		actionCommand = "Device Agent ID";
		mnemonic = 'E';
		JMenuItem agentIdMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(agentIdMenuItem);
		//VC to VLAN
		stdName = "VC to VLAN";
		actionCommand = "Device VC to VLAN";
		mnemonic = 'V';
		JMenuItem vctovlanMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		// VC to VLAN is followed directly by VLAN MAC Limit, with no separator, since the
		// multicast, next-hop and access-list group is absent.
		configMenu.add(vctovlanMenuItem);		
		
		//VLAN MAC Limit
		stdName = "VLAN MAC Limit";
		actionCommand = "Device VLAN MAC Limit";
		mnemonic = 'L';
		JMenuItem vlanMacLimitMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(vlanMacLimitMenuItem);
		
		//Packet Filter from configMenu
		stdName = "Packet Filter";
		JMenu packetFilterMenu = this.getStandardsCompliantMenu(stdName, 'K');
		configMenu.add(packetFilterMenu);
		//NetBIOS / NetBUI
		stdName = "NetBIOS / NetBUI";
		actionCommand = "Device NetBIOS / NetBUI";
		mnemonic = 'N';
		JMenuItem netbiosMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		packetFilterMenu.add(netbiosMenuItem);
		//Packet Filter
		stdName = "Packet Filter";
		actionCommand = "Device Packet Filter";
		mnemonic = 'P';
		JMenuItem packetfilterMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		packetFilterMenu.add(packetfilterMenuItem);
		//Packet Filter Group
		stdName = "Packet Filter Group";
		actionCommand = "Device Packet Filter Group";
		mnemonic = 'A';
		JMenuItem packetfiltergroupMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		packetFilterMenu.add(packetfiltergroupMenuItem);
		
		//Static Filtering Database
		stdName = "Static Filtering Database";
		actionCommand = "Device Static Filtering Database";
		mnemonic = 'T';
		JMenuItem filterdbMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(filterdbMenuItem);
		
		//separator
		configMenu.addSeparator();
		
		//MAC Aging
		stdName = "MAC Aging";
		actionCommand = "Device MAC Aging";
		mnemonic = 'M';
		JMenuItem macAgingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(macAgingMenuItem);
		
		//DHCP
		stdName = "DHCP";
		JMenu dhcpMenu = this.getStandardsCompliantMenu(stdName, 'H');
		configMenu.add(dhcpMenu);
		//DHCP Setting
		stdName = "DHCP Setting";
		actionCommand = "Device DHCP Setting";
		mnemonic = 'D';
		JMenuItem dhcpSettingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		dhcpMenu.add(dhcpSettingItem);
		//DHCP Server
		stdName = "DHCP Server for DHCP Relay";
		actionCommand = "Device DHCP Server for DHCP Relay";
		mnemonic = 'H';
		JMenuItem dhcpServerItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		dhcpMenu.add(dhcpServerItem);
		//PPPoE Setting
		stdName = "PPPoE Setting";
		actionCommand = "Device PPPoE Setting";
		mnemonic = 'E';
		JMenuItem pppoeSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(pppoeSettingMenuItem);
		
		//separator
		configMenu.addSeparator();		
		
		//Line Profile 
		stdName = "Line Profile";
		JMenu lineProfileMenu = this.getStandardsCompliantMenu(stdName, 'P');
		// Line Profile lists the SHDSL and VLAN profiles and no ADSL ones.
		configMenu.add(lineProfileMenu);
		//SHDSL Profile List
		stdName = "SHDSL Profile List";
		actionCommand = "Device SHDSL Profile List";
		mnemonic = 'S';
		JMenuItem shdslProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(shdslProfileListItem);
		//SHDSL Profile Template
		stdName = "SHDSL Profile Template";
		actionCommand = "Device SHDSL Profile Template";
		mnemonic = 'H';
		JMenuItem shdslProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(shdslProfileTemItem);
		//VLAN Profile List
		stdName = "VLAN Profile List";
		actionCommand = "Device VLAN Profile List";
		mnemonic = 'V';
		JMenuItem vlanProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(vlanProfileListItem);
		//VLAN Profile Template
		stdName = "VLAN Profile Template";
		actionCommand = "Device VLAN Profile Template";
		mnemonic = 'L';
		JMenuItem vlanProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		lineProfileMenu.add(vlanProfileTemItem);
		
		// Alarm Definition from configmenu
		stdName = "Alarm Definition";
		JMenu alarmDefMenu = this.getStandardsCompliantMenu(stdName, 'D');
		configMenu.add(alarmDefMenu);

		// Alarm Definition List
		stdName = "Alarm Definition List";
		actionCommand = "Device Alarm Definition List";
		mnemonic = 'A';
		JMenuItem alarmDefListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		alarmDefMenu.add(alarmDefListMenuItem);

		//Alarm Definition Template
		stdName = "Alarm Definition Template";
		actionCommand = "Device Alarm Definition Template";
		mnemonic = 'D';
		JMenuItem templatehMenutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		alarmDefMenu.add(templatehMenutItem);
		
		//separator
		configMenu.addSeparator();		
		
		//Fast Provision 
		stdName = "Fast Provision";
		JMenu fastPProvisionMenu = this.getStandardsCompliantMenu(stdName, 'F');
		configMenu.add(fastPProvisionMenu);
		//Port/ VC-To-VLAN
		stdName = "Port / VC-To-VLAN";
		actionCommand = "Device Fast Provision Port/VC-TO-VLAN";
		mnemonic = 'P';
		JMenuItem portVlanItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		fastPProvisionMenu.add(portVlanItem);
		//Multicast Channel
		stdName = "Multicast Channel";
		actionCommand = "Device Fast Provision Multicast Channel";
		mnemonic = 'M';
		JMenuItem mulChannelItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		fastPProvisionMenu.add(mulChannelItem);
		
		//Fault menu
		stdName = "Fault";
		JMenu faultMenu = this.getStandardsCompliantMenu(stdName, 'F');
		xDslCardPopupMenu.add(faultMenu);
		
		//active alarm list
		stdName = "Active Alarm List";
		actionCommand = "Device Active Alarm List";
		mnemonic = 'A';
		JMenuItem activeAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(activeAlarmListMenuItem);

		// History Alarm List
		stdName = "History Alarm List";
		actionCommand = "Device History Alarm List";
		mnemonic = 'H';
		JMenuItem historyAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(historyAlarmListMenuItem);
		
		// History Alarm Statistics
		stdName = "History Alarm Statistics";
		actionCommand = "Device History Alarm Statistics";
		mnemonic = 'S';
		JMenuItem historyAlarmStatMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(historyAlarmStatMenuItem);
		
		//Performance
		stdName = "Performance";
		JMenu performanceMenu = this.getStandardsCompliantMenu(stdName, 'P');
		// Performance still includes "ADSL Current Performance Monitor", so it holds the same four
		// items as the ADSL card.
		xDslCardPopupMenu.add(performanceMenu);
		
		//xDSL Current Performance
		stdName = "xDSL Current Performance";
		actionCommand = "Device xDSL Current Performance";
		mnemonic = 'C';
		JMenuItem adslCPMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(adslCPMenuItem);
		
		//xDSL History Performance
		stdName = "xDSL History Performance";
		actionCommand = "Device xDSL History Performance";
		mnemonic = 'H';
		JMenuItem adslHPMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(adslHPMenuItem);
		
		//ADSL Current Performance Monitor
		stdName = "ADSL Current Performance Monitor";
		actionCommand = "Device ADSL Current Performance Monitor";
		mnemonic = 'A';
		JMenuItem adslCPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(adslCPMonitorMenuItem);
		
		//xDSL Current Performance Monitor
		stdName = "xDSL Current Performance Monitor";
		actionCommand = "Device xDSL Current Performance Monitor";
		mnemonic = 'X';
		JMenuItem xdslCPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		performanceMenu.add(xdslCPMonitorMenuItem);	

		//Status menu
		stdName = "Status";
		JMenu statusMenu = this.getStandardsCompliantMenu(stdName, 'T');
		// Status has no Bits Allocation or multicast items; the separator still divides the
		// session items from inventory.
		xDslCardPopupMenu.add(statusMenu);
		
		//xDSL Port Rate Status
		stdName = "xDSL Port Rate Status";
		actionCommand = "Device xDSL Port Rate Status";
		mnemonic = 'P';
		JMenuItem adslPRMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(adslPRMenuItem);
		
		
		//VLAN Membership
		stdName = "VLAN Membership";
		actionCommand = "Device VLAN Membership";
		mnemonic = 'M';
		JMenuItem vlanMembershipItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(vlanMembershipItem);
		//Bridge Filtering Database
		stdName = "Bridge Filtering Database";
		actionCommand = "Device Bridge Filtering";
		mnemonic = 'F';
		JMenuItem bridgeFilterItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(bridgeFilterItem);
		//MAC Spoofing Status
		stdName = "MAC Spoofing Status";
		actionCommand = "Device MAC Spoofing";
		mnemonic = 'S';
		JMenuItem macSpoofingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(macSpoofingItem);
		//DHCP Transaction Information
		stdName = "DHCP Transaction Information";
		actionCommand = "Device DHCP Session Information";
		mnemonic = 'D';
		JMenuItem dhcpSessionItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(dhcpSessionItem);
		//PPPoE Session Information
		stdName = "PPPoE Session Information";
		actionCommand = "Device PPPoE Session Information";
		mnemonic = 'O';
		JMenuItem pppoeSessionItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(pppoeSessionItem);
		
		//separator
		statusMenu.addSeparator();
		
		//Inventory
		stdName = "Inventory";
		actionCommand = "Device Get Inventory";
		mnemonic = 'I';
		JMenuItem deviceGetInventoryItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(deviceGetInventoryItem);
		
		//Device Hardware Monitoring
		stdName = "Hardware Monitoring";
		actionCommand = "Device Hardware Monitoring";
		mnemonic = 'H';
		JMenuItem hardwareMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(hardwareMonitorMenuItem);
		
		//Maintenance
		stdName = "Maintenance";
		JMenu maintenanceMenu = this.getStandardsCompliantMenu(stdName, 'M');
		xDslCardPopupMenu.add(maintenanceMenu);
		
		//Reset SHDSL Card
		stdName = "Reset SHDSL Card";
		// This is the one reset command unique to this popup: "Device Reset SHDSL Card", distinct
		// from "Device Reset Line Card".
		actionCommand = "Device Reset SHDSL Card";
		mnemonic = 'R';
		JMenuItem resetCardMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(resetCardMenuItem);
		
		//device file system
		stdName = "File System";
		actionCommand = "Device File System";
		mnemonic = 'L';
		JMenuItem fileLibMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(fileLibMenuItem);
		
		//sync NE
		stdName = "Sync NE";
		actionCommand = "Device Sync Device";
		mnemonic = 'S';
		JMenuItem menuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(menuItem);

		return xDslCardPopupMenu;
	}


    /**********************GE PORT*************************/
    private JPopupMenu createGEPortPopupMenu(AbstractAction action) {
        // Port popup for the geport type: Configuration with the Trunk and Alarm Definition
        // submenus, Fault with two lists, Performance with two trunk items, Status with LACP and
        // RSTP, and Maintenance with the file-system and sync items.
        JPopupMenu sHDSLPortPopupMenu = new JPopupMenu();
        
        String stdName = null;
        JMenu configMenu = null;
        String actionCommand = null;
        char mnemonic;
        
        //configuration from popupmenu
        stdName = "Configuration";
        configMenu = this.getStandardsCompliantMenu(stdName , 'C');
        sHDSLPortPopupMenu.add(configMenu);
        
        //Trunk 
        stdName = "Trunk";
        // Trunk is the first child of Configuration here, since this popup has no board or port
        // settings.
        JMenu trunkMenu = this.getStandardsCompliantMenu(stdName, 'U');
        configMenu.add(trunkMenu);
        //Trunk Port
        stdName = "Trunk Port Setting";
        actionCommand = "Device Trunk Port Setting";
        mnemonic = 'T';
        JMenuItem truckPortItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        trunkMenu.add(truckPortItem);
        //RSTP Setting
        stdName = "RSTP Setting";
        actionCommand = "Device RSTP Setting";
        mnemonic = 'R';
        JMenuItem rstpSettingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        trunkMenu.add(rstpSettingItem);
        //CoS Mapping
        stdName = "CoS Mapping";
        actionCommand = "Device CoS Mapping";
        mnemonic = 'C';
        JMenuItem cosMappingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        trunkMenu.add(cosMappingItem);
        //Static Link Aggregation
        stdName = "Static Link Aggregation";
        actionCommand = "Device Static Link Aggregation";
        mnemonic = 'S';
        JMenuItem linkAggregationItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        trunkMenu.add(linkAggregationItem);
        //UGE VLAN Status
        stdName = "UGE VLAN Status";
        actionCommand = "Device UGE VLAN Status";
        mnemonic = 'U';
        JMenuItem ugeVlanStatusItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        trunkMenu.add(ugeVlanStatusItem);
        //Manual VLAN Setting
        stdName = "Manual VLAN Setting";
        actionCommand = "Device Manual VLAN Setting";
        mnemonic = 'M';
        JMenuItem manualVlanSettingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        trunkMenu.add(manualVlanSettingItem);
        //SFP Information
        stdName = "SFP Information";
        actionCommand = "Device SFP Information";
        mnemonic = 'F';
        JMenuItem sfpInformationItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        trunkMenu.add(sfpInformationItem);
        
        //separator
        configMenu.addSeparator();
        
        //Alarm Definition
        stdName = "Alarm Definition";
        JMenu alarmDefMenu = this.getStandardsCompliantMenu(stdName, 'D');
        configMenu.add(alarmDefMenu);
        //Alarm Definition List
        stdName = "Alarm Definition List";
        actionCommand = "Device Alarm Definition List";
        mnemonic = 'A';
        JMenuItem alarmDefListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        alarmDefMenu.add(alarmDefListMenuItem);
        //Alarm Definition Template
        stdName = "Alarm Definition Template";
        actionCommand = "Device Alarm Definition Template";
        mnemonic = 'D';
        JMenuItem templatehMenutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        alarmDefMenu.add(templatehMenutItem);
        
        //Fault menu
        stdName = "Fault";
        JMenu faultMenu = this.getStandardsCompliantMenu(stdName, 'F');
        // Fault holds only the active and history lists, as in the network-card popup.
        sHDSLPortPopupMenu.add(faultMenu);
        
        //active alarm list
        stdName = "Active Alarm List";
        actionCommand = "Device Active Alarm List";
        mnemonic = 'A';
        JMenuItem activeAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        faultMenu.add(activeAlarmListMenuItem);

        // History Alarm List
        stdName = "History Alarm List";
        actionCommand = "Device History Alarm List";
        mnemonic = 'H';
        JMenuItem historyAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        faultMenu.add(historyAlarmListMenuItem);
        
        //Performance
        stdName = "Performance";
        JMenu performanceMenu = this.getStandardsCompliantMenu(stdName, 'P');
        sHDSLPortPopupMenu.add(performanceMenu);
        
        //Trunk Performance Statistics
        stdName = "Trunk Performance Statistics";
        actionCommand = "Device Trunk Performance Statistics";
        mnemonic = 'T';
        JMenuItem trunkPSMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        performanceMenu.add(trunkPSMenuItem);
        
        //Trunk Performance Monitor
        stdName = "Trunk Performance Monitor";
        actionCommand = "Device Trunk Performance Monitor";
        mnemonic = 'P';
        JMenuItem trunkPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        performanceMenu.add(trunkPMonitorMenuItem);

        //Status menu
        stdName = "Status";
        JMenu statusMenu = this.getStandardsCompliantMenu(stdName, 'T');
        // Status carries only the two link-protocol items.
        sHDSLPortPopupMenu.add(statusMenu);
        
		//LACP Status
		stdName = "LACP Status";
		actionCommand = "Device LACP Status";
		mnemonic = 'L';
		JMenuItem lacpStatusMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(lacpStatusMenuItem);
		//RSTP Status
		stdName = "RSTP Status";
		actionCommand = "Device RSTP Status";
		mnemonic = 'R';
		JMenuItem rstpStatusMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(rstpStatusMenuItem);

        // MAINTENANCE menu
		stdName = "Maintenance";
        // Maintenance has no reset item, only file system and sync.
        JMenu maintenanceMenu = this.getStandardsCompliantMenu(stdName, 'M');
        sHDSLPortPopupMenu.add(maintenanceMenu);

        //device file system
        stdName = "File System";
        actionCommand = "Device File System";
        mnemonic = 'L';
        JMenuItem fileLibMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(fileLibMenuItem);

        //sync NE
        stdName = "Sync NE";
        actionCommand = "Device Sync Device";
        mnemonic = 'S';
        JMenuItem menuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(menuItem);
        
        //separator
        maintenanceMenu.addSeparator();
        
        return sHDSLPortPopupMenu;
    }

    /**********************ADSL PORT*************************/
    private JPopupMenu createADSLPortPopupMenu(AbstractAction action) {
        // ADSL port popup with the same five top-level menus as the ADSL card. Configuration
        // starts at ADSL Port Setting with no Board Setting, Status stops after the multicast
        // items with no Inventory or Hardware Monitoring, and Maintenance resets the port rather
        // than the card.
        JPopupMenu xDslPortPopupMenu = new JPopupMenu();
        
        String stdName = null;
        JMenu configMenu = null;
        String actionCommand = null;
        char mnemonic;
        
        //configuration from popupmenu
        stdName = "Configuration";
        configMenu = this.getStandardsCompliantMenu(stdName , 'C');
        xDslPortPopupMenu.add(configMenu);
        
        //ADSL Port Setting
        stdName = "ADSL Port Setting";
        actionCommand = "Device ADSL Port Setting";
        // 'S' underlines the S at index 2 of "ADSL", as in the ADSL-card popup.
        mnemonic = 'S';
        JMenuItem adslPortSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(adslPortSettingMenuItem);
        
        //Agent ID
        stdName = "Port Agent ID";
        actionCommand = "Device Agent ID";
        mnemonic = 'E';
        JMenuItem agentIdMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(agentIdMenuItem);
        //VC to VLAN
        stdName = "VC to VLAN";
        actionCommand = "Device VC to VLAN";
        mnemonic = 'V';
        JMenuItem vctovlanMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(vctovlanMenuItem);
        //Multicast Channel
        stdName = "Multicast Channel";
        actionCommand = "Device Multicast Channel";
        mnemonic = 'U';
        JMenuItem multicastchannelMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(multicastchannelMenuItem);
        //Next-hop Information 
        stdName = "Next-hop Information";
        actionCommand = "Device Next-hop Information";
        mnemonic = 'I';
        JMenuItem nextHopMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(nextHopMenuItem);
        
        //separator
        configMenu.addSeparator();
        
        //Access Control List
        stdName = "Access Control List";
        actionCommand = "Device Access Control List";
        mnemonic = 'C';
        JMenuItem accessConListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(accessConListMenuItem);
        //VLAN MAC Limit
        stdName = "VLAN MAC Limit";
        actionCommand = "Device VLAN MAC Limit";
        mnemonic = 'L';
        JMenuItem vlanMacLimitMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(vlanMacLimitMenuItem);
        
        //Packet Filter from configMenu
        stdName = "Packet Filter";
        JMenu packetFilterMenu = this.getStandardsCompliantMenu(stdName, 'K');
        configMenu.add(packetFilterMenu);
        //NetBIOS / NetBUI
        stdName = "NetBIOS / NetBUI";
        actionCommand = "Device NetBIOS / NetBUI";
        mnemonic = 'N';
        JMenuItem netbiosMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        packetFilterMenu.add(netbiosMenuItem);
        //Packet Filter
        stdName = "Packet Filter";
        actionCommand = "Device Packet Filter";
        mnemonic = 'P';
        JMenuItem packetfilterMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        packetFilterMenu.add(packetfilterMenuItem);
        //Packet Filter Group
        stdName = "Packet Filter Group";
        actionCommand = "Device Packet Filter Group";
        mnemonic = 'A';
        JMenuItem packetfiltergroupMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        packetFilterMenu.add(packetfiltergroupMenuItem);
        
        //Static Filtering Database
        stdName = "Static Filtering Database";
        actionCommand = "Device Static Filtering Database";
        mnemonic = 'T';
        JMenuItem filterdbMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(filterdbMenuItem);
        
        //separator
        configMenu.addSeparator();
        
        //MAC Aging
        stdName = "MAC Aging";
        actionCommand = "Device MAC Aging";
        mnemonic = 'M';
        JMenuItem macAgingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(macAgingMenuItem);
        //IGMP Proxy
        stdName = "IGMP Snooping / IGMP Proxy";
        actionCommand = "Device IGMP Proxy";
        mnemonic = 'G';
        JMenuItem igmpProxyMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(igmpProxyMenuItem);

        
        //DHCP
        stdName = "DHCP";
        JMenu dhcpMenu = this.getStandardsCompliantMenu(stdName, 'H');
        configMenu.add(dhcpMenu);
        //DHCP Setting
        stdName = "DHCP Setting";
        actionCommand = "Device DHCP Setting";
        mnemonic = 'D';
        JMenuItem dhcpSettingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        dhcpMenu.add(dhcpSettingItem);
        //DHCP Server
        stdName = "DHCP Server for DHCP Relay";
        actionCommand = "Device DHCP Server for DHCP Relay";
        mnemonic = 'H';
        JMenuItem dhcpServerItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        dhcpMenu.add(dhcpServerItem);
        //PPPoE Setting
        stdName = "PPPoE Setting";
        actionCommand = "Device PPPoE Setting";
        mnemonic = 'E';
        JMenuItem pppoeSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(pppoeSettingMenuItem);
        
        //separator
        configMenu.addSeparator();
        
        //Line Profile 
        stdName = "Line Profile";
        JMenu lineProfileMenu = this.getStandardsCompliantMenu(stdName, 'P');
        configMenu.add(lineProfileMenu);
        //ADSL Profile List
        stdName = "ADSL Profile List";
        actionCommand = "Device ADSL Profile List";
        mnemonic = 'A';
        JMenuItem adslProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        lineProfileMenu.add(adslProfileListItem);
        //ADSL Profile Template
        stdName = "ADSL Profile Template";
        actionCommand = "Device ADSL Profile Template";
        mnemonic = 'D';
        JMenuItem adslProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        lineProfileMenu.add(adslProfileTemItem);
        //VLAN Profile List
        stdName = "VLAN Profile List";
        actionCommand = "Device VLAN Profile List";
        mnemonic = 'V';
        JMenuItem vlanProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        lineProfileMenu.add(vlanProfileListItem);
        //VLAN Profile Template
        stdName = "VLAN Profile Template";
        actionCommand = "Device VLAN Profile Template";
        mnemonic = 'L';
        JMenuItem vlanProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        lineProfileMenu.add(vlanProfileTemItem);
        
        // Alarm Definition from configmenu
		stdName = "Alarm Definition";
		JMenu alarmDefMenu = this.getStandardsCompliantMenu(stdName, 'D');
		configMenu.add(alarmDefMenu);

		// Alarm Definition List
		stdName = "Alarm Definition List";
		actionCommand = "Device Alarm Definition List";
		mnemonic = 'A';
		JMenuItem alarmDefListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		alarmDefMenu.add(alarmDefListMenuItem);

		//Alarm Definition Template
		stdName = "Alarm Definition Template";
		actionCommand = "Device Alarm Definition Template";
		mnemonic = 'D';
		JMenuItem templatehMenutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		alarmDefMenu.add(templatehMenutItem);
        
        //separator
        configMenu.addSeparator();
        
        //Fast Provision 
        stdName = "Fast Provision";
        JMenu fastPProvisionMenu = this.getStandardsCompliantMenu(stdName, 'F');
        configMenu.add(fastPProvisionMenu);
        //Port/ VC-To-VLAN
        stdName = "Port / VC-To-VLAN";
        actionCommand = "Device Fast Provision Port/VC-TO-VLAN";
        mnemonic = 'P';
        JMenuItem portVlanItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        fastPProvisionMenu.add(portVlanItem);
        //Multicast Channel
        stdName = "Multicast Channel";
        actionCommand = "Device Fast Provision Multicast Channel";
        mnemonic = 'M';
        JMenuItem mulChannelItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        fastPProvisionMenu.add(mulChannelItem);
        
        //Fault menu
        stdName = "Fault";
        JMenu faultMenu = this.getStandardsCompliantMenu(stdName, 'F');
        xDslPortPopupMenu.add(faultMenu);
        
        //active alarm list
        stdName = "Active Alarm List";
        actionCommand = "Device Active Alarm List";
        mnemonic = 'A';
        JMenuItem activeAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        faultMenu.add(activeAlarmListMenuItem);
        
        // History Alarm List
        stdName = "History Alarm List";
        actionCommand = "Device History Alarm List";
        mnemonic = 'H';
        JMenuItem historyAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        faultMenu.add(historyAlarmListMenuItem);
        
        // History Alarm Statistics
        stdName = "History Alarm Statistics";
        actionCommand = "Device History Alarm Statistics";
        mnemonic = 'S';
        JMenuItem historyAlarmStatMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        faultMenu.add(historyAlarmStatMenuItem);

        
        //Performance
        stdName = "Performance";
        JMenu performanceMenu = this.getStandardsCompliantMenu(stdName, 'P');
        xDslPortPopupMenu.add(performanceMenu);
        
        //xDSL Current Performance
        stdName = "xDSL Current Performance";
        actionCommand = "Device xDSL Current Performance";
        mnemonic = 'C';
        JMenuItem adslCPMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        performanceMenu.add(adslCPMenuItem);
        
        //xDSL History Performance
        stdName = "xDSL History Performance";
        actionCommand = "Device xDSL History Performance";
        mnemonic = 'H';
        JMenuItem adslHPMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        performanceMenu.add(adslHPMenuItem);
        
        //ADSL Current Performance Monitor
        stdName = "ADSL Current Performance Monitor";
        actionCommand = "Device ADSL Current Performance Monitor";
        mnemonic = 'A';
        JMenuItem adslCPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        performanceMenu.add(adslCPMonitorMenuItem);
        
        //xDSL Current Performance Monitor
        stdName = "xDSL Current Performance Monitor";
        actionCommand = "Device xDSL Current Performance Monitor";
        mnemonic = 'X';
        JMenuItem xdslCPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        performanceMenu.add(xdslCPMonitorMenuItem);  


        //Status menu
        stdName = "Status";
        JMenu statusMenu = this.getStandardsCompliantMenu(stdName, 'T');
        // Status holds nine items with no separator, because inventory and hardware monitoring are
        // not built for a port.
        xDslPortPopupMenu.add(statusMenu);
        
        //xDSL Port Rate Status
        stdName = "xDSL Port Rate Status";
        actionCommand = "Device xDSL Port Rate Status";
        mnemonic = 'P';
        JMenuItem adslPRMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        statusMenu.add(adslPRMenuItem);
        
        //xDSL Bits Allocation
        stdName = "xDSL Bits Allocation";
        actionCommand = "Device xDSL Bits Allocation";
        mnemonic = 'B';
        JMenuItem adslBAMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        statusMenu.add(adslBAMenuItem);
        
        //VLAN Membership
        stdName = "VLAN Membership";
        actionCommand = "Device VLAN Membership";
        mnemonic = 'M';
        JMenuItem vlanMembershipItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        statusMenu.add(vlanMembershipItem);
        //Bridge Filtering Database
        stdName = "Bridge Filtering Database";
        actionCommand = "Device Bridge Filtering";
        mnemonic = 'F';
        JMenuItem bridgeFilterItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        statusMenu.add(bridgeFilterItem);
        //MAC Spoofing Status
        stdName = "MAC Spoofing Status";
        actionCommand = "Device MAC Spoofing";
        mnemonic = 'S';
        JMenuItem macSpoofingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        statusMenu.add(macSpoofingItem);
        //DHCP Transaction Information
        stdName = "DHCP Transaction Information";
        actionCommand = "Device DHCP Session Information";
        mnemonic = 'D';
        JMenuItem dhcpSessionItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        statusMenu.add(dhcpSessionItem);
        //PPPoE Session Information
        stdName = "PPPoE Session Information";
        actionCommand = "Device PPPoE Session Information";
        mnemonic = 'O';
        JMenuItem pppoeSessionItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        statusMenu.add(pppoeSessionItem);
        //Multicast Channel Status
        stdName = "Multicast Channel Status";
        actionCommand = "Device Multicast Channel Status";
        mnemonic = 'C';
        JMenuItem multicastCSItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        statusMenu.add(multicastCSItem);
        //Multicast Group Membership
        stdName = "Multicast Group Membership";
        actionCommand = "Device Multicast Group Membership";
        mnemonic = 'G';
        JMenuItem mulGroupMemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        statusMenu.add(mulGroupMemItem);
        
        //Maintenance
        stdName = "Maintenance";
        JMenu maintenanceMenu = this.getStandardsCompliantMenu(stdName, 'M');
        xDslPortPopupMenu.add(maintenanceMenu);
        
        //Reset Port
        stdName = "Reset Port";
        // The label "Reset Port" sends "Device Reset Line Port", the same command as the
        // SHDSL-port popup.
        actionCommand = "Device Reset Line Port";
        mnemonic = 'R';
        JMenuItem resetPortMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(resetPortMenuItem);
        
        //device file system
        stdName = "File System";
        actionCommand = "Device File System";
        mnemonic = 'L';
        JMenuItem fileLibMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(fileLibMenuItem);
        
        //sync NE
        stdName = "Sync NE";
        actionCommand = "Device Sync Device";
        mnemonic = 'S';
        JMenuItem menuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(menuItem);
        
        //separator
        maintenanceMenu.addSeparator();
        
        //ADSL Loop Monitoring
        stdName = "ADSL Loop Monitoring";
        // The three loop-test items end the popup; of the port popups, only this one carries them.
        actionCommand = "Device xDSL Loop Monitoring";
        mnemonic = 'M';
        JMenuItem adslLoopMonitoringItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(adslLoopMonitoringItem);
        
        //ADSL Loop Diagnosis
        stdName = "ADSL Loop Diagnosis";
        actionCommand = "Device xDSL Loop Diagnosis";
        mnemonic = 'D';
        JMenuItem adslLoopDiagnosisItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(adslLoopDiagnosisItem);
        
        //ADSL Loop SELT Test
        stdName = "ADSL Loop SELT Test";
        actionCommand = "Device xDSL Loop SELT Test";
        mnemonic = 'E';
        JMenuItem adslLoopSELTItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(adslLoopSELTItem);
        
        return xDslPortPopupMenu;
    }

    /**********************SHDSL PORT*************************/
    private JPopupMenu createSHDSLPortPopupMenu(AbstractAction action) {
        // SHDSL port popup. It is the SHDSL card's tree without Board Setting and its separator,
        // without Inventory and Hardware Monitoring in Status, and with a port reset in place of
        // the card reset.
        JPopupMenu shdslPortPopupMenu = new JPopupMenu();
        
        String stdName = null;
        JMenu configMenu = null;
        String actionCommand = null;
        char mnemonic;
        
        //configuration from popupmenu
        stdName = "Configuration";
        configMenu = this.getStandardsCompliantMenu(stdName , 'C');
        shdslPortPopupMenu.add(configMenu);
        
        //SHDSL Port Setting
        stdName = "SHDSL Port Setting";
        actionCommand = "Device SHDSL Port Setting";
        mnemonic = 'S';
        JMenuItem shdslPortSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(shdslPortSettingMenuItem);
        
        //Agent ID
        stdName = "Port Agent ID";
        actionCommand = "Device Agent ID";
        mnemonic = 'E';
        JMenuItem agentIdMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(agentIdMenuItem);
        //VC to VLAN
        stdName = "VC to VLAN";
        actionCommand = "Device VC to VLAN";
        mnemonic = 'V';
        JMenuItem vctovlanMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(vctovlanMenuItem);
        //VLAN MAC Limit
        stdName = "VLAN MAC Limit";
        actionCommand = "Device VLAN MAC Limit";
        mnemonic = 'L';
        JMenuItem vlanMacLimitMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(vlanMacLimitMenuItem);
        
        //Packet Filter from configMenu
        stdName = "Packet Filter";
        JMenu packetFilterMenu = this.getStandardsCompliantMenu(stdName, 'K');
        configMenu.add(packetFilterMenu);
        //NetBIOS / NetBUI
        stdName = "NetBIOS / NetBUI";
        actionCommand = "Device NetBIOS / NetBUI";
        mnemonic = 'N';
        JMenuItem netbiosMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        packetFilterMenu.add(netbiosMenuItem);
        //Packet Filter
        stdName = "Packet Filter";
        actionCommand = "Device Packet Filter";
        mnemonic = 'P';
        JMenuItem packetfilterMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        packetFilterMenu.add(packetfilterMenuItem);
        //Packet Filter Group
        stdName = "Packet Filter Group";
        actionCommand = "Device Packet Filter Group";
        mnemonic = 'A';
        JMenuItem packetfiltergroupMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        packetFilterMenu.add(packetfiltergroupMenuItem);
        
        //Static Filtering Database
        stdName = "Static Filtering Database";
        actionCommand = "Device Static Filtering Database";
        mnemonic = 'T';
        JMenuItem filterdbMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(filterdbMenuItem);
        
        //separator
        configMenu.addSeparator();
        
        //MAC Aging
        stdName = "MAC Aging";
        actionCommand = "Device MAC Aging";
        mnemonic = 'M';
        JMenuItem macAgingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(macAgingMenuItem);
        
        //DHCP
        stdName = "DHCP";
        JMenu dhcpMenu = this.getStandardsCompliantMenu(stdName, 'H');
        configMenu.add(dhcpMenu);
        //DHCP Setting
        stdName = "DHCP Setting";
        actionCommand = "Device DHCP Setting";
        mnemonic = 'D';
        JMenuItem dhcpSettingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        dhcpMenu.add(dhcpSettingItem);
        //DHCP Server
        stdName = "DHCP Server for DHCP Relay";
        actionCommand = "Device DHCP Server for DHCP Relay";
        mnemonic = 'H';
        JMenuItem dhcpServerItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        dhcpMenu.add(dhcpServerItem);
        //PPPoE Setting
        stdName = "PPPoE Setting";
        actionCommand = "Device PPPoE Setting";
        mnemonic = 'E';
        JMenuItem pppoeSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        configMenu.add(pppoeSettingMenuItem);
        
        //separator
        configMenu.addSeparator();
        
        //Line Profile 
        stdName = "Line Profile";
        JMenu lineProfileMenu = this.getStandardsCompliantMenu(stdName, 'P');
        configMenu.add(lineProfileMenu);
        //SHDSL Profile List
        stdName = "SHDSL Profile List";
        actionCommand = "Device SHDSL Profile List";
        mnemonic = 'S';
        JMenuItem shdslProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        lineProfileMenu.add(shdslProfileListItem);
        //SHDSL Profile Template
        stdName = "SHDSL Profile Template";
        actionCommand = "Device SHDSL Profile Template";
        mnemonic = 'H';
        JMenuItem shdslProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        lineProfileMenu.add(shdslProfileTemItem);
        //VLAN Profile List
        stdName = "VLAN Profile List";
        actionCommand = "Device VLAN Profile List";
        mnemonic = 'V';
        JMenuItem vlanProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        lineProfileMenu.add(vlanProfileListItem);
        //VLAN Profile Template
        stdName = "VLAN Profile Template";
        actionCommand = "Device VLAN Profile Template";
        mnemonic = 'L';
        JMenuItem vlanProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        lineProfileMenu.add(vlanProfileTemItem);
        
        // Alarm Definition from configmenu
        stdName = "Alarm Definition";
        JMenu alarmDefMenu = this.getStandardsCompliantMenu(stdName, 'D');
        configMenu.add(alarmDefMenu);

        // Alarm Definition List
        stdName = "Alarm Definition List";
        actionCommand = "Device Alarm Definition List";
        mnemonic = 'A';
        JMenuItem alarmDefListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        alarmDefMenu.add(alarmDefListMenuItem);

        //Alarm Definition Template
        stdName = "Alarm Definition Template";
        actionCommand = "Device Alarm Definition Template";
        mnemonic = 'D';
        JMenuItem templatehMenutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        alarmDefMenu.add(templatehMenutItem);
        
        //separator
        configMenu.addSeparator();
        
        //Fast Provision 
        stdName = "Fast Provision";
        JMenu fastPProvisionMenu = this.getStandardsCompliantMenu(stdName, 'F');
        configMenu.add(fastPProvisionMenu);
        //Port/ VC-To-VLAN
        stdName = "Port / VC-To-VLAN";
        actionCommand = "Device Fast Provision Port/VC-TO-VLAN";
        mnemonic = 'P';
        JMenuItem portVlanItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        fastPProvisionMenu.add(portVlanItem);
        //Multicast Channel
        stdName = "Multicast Channel";
        actionCommand = "Device Fast Provision Multicast Channel";
        mnemonic = 'M';
        JMenuItem mulChannelItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        fastPProvisionMenu.add(mulChannelItem);
        
        //Fault menu
        stdName = "Fault";
        JMenu faultMenu = this.getStandardsCompliantMenu(stdName, 'F');
        shdslPortPopupMenu.add(faultMenu);
        
        //active alarm list
        stdName = "Active Alarm List";
        actionCommand = "Device Active Alarm List";
        mnemonic = 'A';
        JMenuItem activeAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        faultMenu.add(activeAlarmListMenuItem);
        
        // History Alarm List
        stdName = "History Alarm List";
        actionCommand = "Device History Alarm List";
        mnemonic = 'H';
        JMenuItem historyAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        faultMenu.add(historyAlarmListMenuItem);
        
        // History Alarm Statistics
        stdName = "History Alarm Statistics";
        actionCommand = "Device History Alarm Statistics";
        mnemonic = 'S';
        JMenuItem historyAlarmStatMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        faultMenu.add(historyAlarmStatMenuItem);
        
        //Performance
        stdName = "Performance";
        JMenu performanceMenu = this.getStandardsCompliantMenu(stdName, 'P');
        shdslPortPopupMenu.add(performanceMenu);
        
        //xDSL Current Performance
        stdName = "xDSL Current Performance";
        actionCommand = "Device xDSL Current Performance";
        mnemonic = 'C';
        JMenuItem adslCPMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        performanceMenu.add(adslCPMenuItem);
        
        //xDSL History Performance
        stdName = "xDSL History Performance";
        actionCommand = "Device xDSL History Performance";
        mnemonic = 'H';
        JMenuItem adslHPMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        performanceMenu.add(adslHPMenuItem);
        
        //ADSL Current Performance Monitor
        stdName = "ADSL Current Performance Monitor";
        actionCommand = "Device ADSL Current Performance Monitor";
        mnemonic = 'A';
        JMenuItem adslCPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        performanceMenu.add(adslCPMonitorMenuItem);
        
        //xDSL Current Performance Monitor
        stdName = "xDSL Current Performance Monitor";
        actionCommand = "Device xDSL Current Performance Monitor";
        mnemonic = 'X';
        JMenuItem xdslCPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        performanceMenu.add(xdslCPMonitorMenuItem);

        //Status menu
        stdName = "Status";
        JMenu statusMenu = this.getStandardsCompliantMenu(stdName, 'T');
        // Status ends after PPPoE Session Information, with no separator and no inventory group.
        shdslPortPopupMenu.add(statusMenu);
        
        //xDSL Port Rate Status
        stdName = "xDSL Port Rate Status";
        actionCommand = "Device xDSL Port Rate Status";
        mnemonic = 'P';
        JMenuItem adslPRMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        statusMenu.add(adslPRMenuItem);
        
        //VLAN Membership
        stdName = "VLAN Membership";
        actionCommand = "Device VLAN Membership";
        mnemonic = 'M';
        JMenuItem vlanMembershipItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        statusMenu.add(vlanMembershipItem);
        //Bridge Filtering Database
        stdName = "Bridge Filtering Database";
        actionCommand = "Device Bridge Filtering";
        mnemonic = 'F';
        JMenuItem bridgeFilterItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        statusMenu.add(bridgeFilterItem);
        //MAC Spoofing Status
        stdName = "MAC Spoofing Status";
        actionCommand = "Device MAC Spoofing";
        mnemonic = 'S';
        JMenuItem macSpoofingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        statusMenu.add(macSpoofingItem);
        //DHCP Transaction Information
        stdName = "DHCP Transaction Information";
        actionCommand = "Device DHCP Session Information";
        mnemonic = 'D';
        JMenuItem dhcpSessionItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        statusMenu.add(dhcpSessionItem);
        //PPPoE Session Information
        stdName = "PPPoE Session Information";
        actionCommand = "Device PPPoE Session Information";
        mnemonic = 'O';
        JMenuItem pppoeSessionItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        statusMenu.add(pppoeSessionItem);
        
        //Maintenance
        stdName = "Maintenance";
        JMenu maintenanceMenu = this.getStandardsCompliantMenu(stdName, 'M');
        shdslPortPopupMenu.add(maintenanceMenu);
        
        //Reset Port
        stdName = "Reset Port";
        // Same "Device Reset Line Port" command as the ADSL-port popup, so the handler cannot tell
        // the two port kinds apart by this string.
        actionCommand = "Device Reset Line Port";
        mnemonic = 'R';
        JMenuItem resetPortMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(resetPortMenuItem);
        
        //device file system
        stdName = "File System";
        actionCommand = "Device File System";
        mnemonic = 'L';
        JMenuItem fileLibMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(fileLibMenuItem);
        
        //sync NE
        stdName = "Sync NE";
        actionCommand = "Device Sync Device";
        mnemonic = 'S';
        JMenuItem menuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
                action);
        maintenanceMenu.add(menuItem);
        
        return shdslPortPopupMenu;
    }
    
	/**********************CHASSIS MENU BAR*************************/
    private JMenuBar createAM0021MenuBar(AbstractAction action) {
		// Menu bar with eight menus in add order: System, Configuration, Fault, Performance,
		// Status, Utility, Maintenance, Help. Each leaf sends a command beginning with "System",
		// except the two help items.
		JMenuBar mbar = new JMenuBar();

		String stdName = null;
		JMenu systemMenu = null;
		String actionCommand = null;
		char mnemonic;

		stdName = "System";
		// 'S' is the first letter of "System". The bar's mnemonics are S, C, F, P, T, U, M and H,
		// each used once at the top level.
		systemMenu = this.getStandardsCompliantMenu(stdName, 'S');
		mbar.add(systemMenu);

		// general information
		stdName = "General Information";
		// The "System" prefix separates bar commands from the "Device" commands of the popups,
		// which otherwise name the same functions.
		actionCommand = "System General Information";
		mnemonic = 'G';
		JMenuItem generalInfoMenuItem = this
				.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		systemMenu.add(generalInfoMenuItem);

		// ip management
		stdName = "IP Management";
		actionCommand = "System IP Management";
		mnemonic = 'P';
		JMenuItem ipMgntMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		systemMenu.add(ipMgntMenuItem);

		// Snmp Configuration from systemMenu
		stdName = "SNMP Configuration";
		JMenu subSNMPconfMenu = this.getStandardsCompliantMenu(stdName, 'S');
		systemMenu.add(subSNMPconfMenu);

		// Secured Hosts
		stdName = "Secured Hosts";
		actionCommand = "System Secured Hosts";
		mnemonic = 'E';
		JMenuItem securedHostsMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		subSNMPconfMenu.add(securedHostsMenuItem);

		// SNMP Trap Host
		stdName = "SNMP Trap Host";
		actionCommand = "System SNMP Trap Host";
		mnemonic = 'T';
		JMenuItem snmpTrapHostsMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		subSNMPconfMenu.add(snmpTrapHostsMenuItem);

		// SNMP Community
		stdName = "SNMP Community";
		actionCommand = "System SNMP Community";
		mnemonic = 'C';
		JMenuItem snmpCommunityMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		subSNMPconfMenu.add(snmpCommunityMenuItem);

		// The separator sets Exit apart from the other System items; the device popup's System
		// menu has neither the separator nor Exit.
		systemMenu.addSeparator();

		// Exit
		stdName = "Exit";
		// "System Exit" is the only exit command in the class, and no popup offers it.
		actionCommand = "System Exit";
		mnemonic = 'E';
		JMenuItem exitMenuItem = this.getStandardsCompliantMenuItem(stdName,
				actionCommand, mnemonic, action);
		// Ctrl+E fires this item's listener without the menu being opened, while the window
		// holding the bar has focus. It is the only accelerator set anywhere in the class, and 'E'
		// also serves as the item's mnemonic.
		exitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E,
				KeyEvent.CTRL_MASK));
		systemMenu.add(exitMenuItem);

		// Configuration from mbar(need another menu instance)
		stdName = "Configuration";
		// A separate Configuration menu for the bar, because a JMenu cannot sit in the bar and in
		// a popup at the same time.
		JMenu configMenu = this.getStandardsCompliantMenu(stdName, 'C');
		mbar.add(configMenu);

		// Board setting
		stdName = "Board Setting";
		actionCommand = "System Board Setting";
		mnemonic = 'B';
		JMenuItem boardSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		configMenu.add(boardSettingMenuItem);
		// alarm input
		stdName = "Alarm Input";
		// As in the device popup, the bar puts Alarm Input and Alarm Output straight after Board
		// Setting.
		actionCommand = "System Alarm Input";
		mnemonic = 'R';
		JMenuItem alarmInputMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		configMenu.add(alarmInputMenuItem);		
		// alarm Output
		stdName = "Alarm Output";
		actionCommand = "System Alarm Output";
		mnemonic = 'O';
		JMenuItem alarmOutputItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		configMenu.add(alarmOutputItem);
		
		// Cascaded Management
		stdName = "Cascaded Management";
		JMenu cascadedMgntMenu = this.getStandardsCompliantMenu(stdName, 'D');
		configMenu.add(cascadedMgntMenu);
		// Cascaded Management Setting
		stdName = "Cascaded Management Setting";
		actionCommand = "System Cascaded Management Setting";
		mnemonic = 'C';
		JMenuItem cascadedMgntSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		cascadedMgntMenu.add(cascadedMgntSettingMenuItem);
		// Cascaded Remote NE
		stdName = "Cascaded Remote NE";
		actionCommand = "System Cascaded Remote NE";
		mnemonic = 'A';
		JMenuItem cascadedRemoteNeMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		cascadedMgntMenu.add(cascadedRemoteNeMenuItem);
		
		// NE Management
		stdName = "NE Management";
		JMenu neMgntMenu = this.getStandardsCompliantMenu(stdName, 'N');
		configMenu.add(neMgntMenu);
		// NE User Account
		stdName = "NE User Account";
		actionCommand = "System NE User Account";
		mnemonic = 'N';
		JMenuItem neUserAccountMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		neMgntMenu.add(neUserAccountMenuItem);
		// System Time
		stdName = "System Time";
		// The prefix and label combine into "System System Time", and the handler must match that
		// doubled word exactly.
		actionCommand = "System System Time";
		mnemonic = 'S';
		JMenuItem systemTimeMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		neMgntMenu.add(systemTimeMenuItem);
		// DNS Server
		stdName = "DNS Server";
		actionCommand = "System DNS Server";
		mnemonic = 'D';
		JMenuItem dnsServerMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		neMgntMenu.add(dnsServerMenuItem);
		// Time Server
		stdName = "Time Server";
		actionCommand = "System Time Server";
		mnemonic = 'T';
		JMenuItem timeServerMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		neMgntMenu.add(timeServerMenuItem);

		configMenu.addSeparator();

		// ADSL Port Setting
		stdName = "ADSL Port Setting";
		actionCommand = "System ADSL Port Setting";
		mnemonic = 'A';
		JMenuItem adslPortSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(adslPortSettingMenuItem);
		// SHDSL Port Setting
		stdName = "SHDSL Port Setting";
		actionCommand = "System SHDSL Port Setting";
		mnemonic = 'S';
		JMenuItem shdslPortSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		configMenu.add(shdslPortSettingMenuItem);

		// Agent ID
		stdName = "Port Agent ID";
		actionCommand = "System Agent ID";
		mnemonic = 'E';
		JMenuItem agentIdMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		configMenu.add(agentIdMenuItem);
		// VC to VLAN
		stdName = "VC to VLAN";
		actionCommand = "System VC to VLAN";
		mnemonic = 'V';
		JMenuItem vctovlanMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		configMenu.add(vctovlanMenuItem);
		// Protocol Based VLAN
		stdName = "Protocol Based VLAN";
		// Protocol Based VLAN appears only on the menu bar. No popup builds it, so "System
		// Protocol Based VLAN" has no "Device" counterpart.
		actionCommand = "System Protocol Based VLAN";
		// 'P' is the first letter of "Protocol Based VLAN".
		mnemonic = 'P';
		JMenuItem protocolVlanMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		configMenu.add(protocolVlanMenuItem);
		// Multicast Channel
		stdName = "Multicast Channel";
		actionCommand = "System Multicast Channel";
		mnemonic = 'U';
		JMenuItem multicastchannelMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		configMenu.add(multicastchannelMenuItem);
		// Next-hop Information
		stdName = "Next-hop Information";
		actionCommand = "System Next-hop Information";
		mnemonic = 'I';
		JMenuItem nextHopMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		configMenu.add(nextHopMenuItem);

		configMenu.addSeparator();

		// Access Control List
		stdName = "Access Control List";
		actionCommand = "System Access Control List";
		mnemonic = 'C';
		JMenuItem accessConListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		configMenu.add(accessConListMenuItem);
		// VLAN MAC Limit
		stdName = "VLAN MAC Limit";
		actionCommand = "System VLAN MAC Limit";
		mnemonic = 'L';
		JMenuItem vlanMacLimitMenuItem = this
				.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		configMenu.add(vlanMacLimitMenuItem);

		// Packet Filter from configMenu
		stdName = "Packet Filter";
		JMenu packetFilterMenu = this.getStandardsCompliantMenu(stdName, 'K');
		configMenu.add(packetFilterMenu);
		// NetBIOS / NetBUI
		stdName = "NetBIOS / NetBUI";
		actionCommand = "System NetBIOS / NetBUI";
		mnemonic = 'N';
		JMenuItem netbiosMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		packetFilterMenu.add(netbiosMenuItem);
		// Packet Filter
		stdName = "Packet Filter";
		actionCommand = "System Packet Filter";
		mnemonic = 'P';
		JMenuItem packetfilterMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		packetFilterMenu.add(packetfilterMenuItem);
		// Packet Filter Group
		stdName = "Packet Filter Group";
		actionCommand = "System Packet Filter Group";
		mnemonic = 'A';
		JMenuItem packetfiltergroupMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		packetFilterMenu.add(packetfiltergroupMenuItem);

		// Static Filtering Database
		stdName = "Static Filtering Database";
		actionCommand = "System Static Filtering Database";
		mnemonic = 'T';
		JMenuItem filterdbMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		configMenu.add(filterdbMenuItem);

		configMenu.addSeparator();

		// MAC Aging
		stdName = "MAC Aging";
		actionCommand = "System MAC Aging";
		mnemonic = 'M';
		JMenuItem macAgingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		configMenu.add(macAgingMenuItem);
		// IGMP Proxy
		stdName = "IGMP Snooping / IGMP Proxy";
		actionCommand = "System IGMP Proxy";
		mnemonic = 'G';
		JMenuItem igmpProxyMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		configMenu.add(igmpProxyMenuItem);

		// DHCP
		stdName = "DHCP";
		JMenu dhcpMenu = this.getStandardsCompliantMenu(stdName, 'H');
		configMenu.add(dhcpMenu);
		// DHCP Setting
		stdName = "DHCP Setting";
		actionCommand = "System DHCP Setting";
		mnemonic = 'D';
		JMenuItem dhcpSettingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		dhcpMenu.add(dhcpSettingItem);
		// DHCP Server
		stdName = "DHCP Server for DHCP Relay";
		actionCommand = "System DHCP Server for DHCP Relay";
		mnemonic = 'H';
		JMenuItem dhcpServerItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		dhcpMenu.add(dhcpServerItem);
		// PPPoE Setting
		stdName = "PPPoE Setting";
		actionCommand = "System PPPoE Setting";
		mnemonic = 'E';
		JMenuItem pppoeSettingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		configMenu.add(pppoeSettingMenuItem);

		configMenu.addSeparator();

		// Trunk
		stdName = "Trunk";
		JMenu trunkMenu = this.getStandardsCompliantMenu(stdName, 'U');
		configMenu.add(trunkMenu);
		// Trunk Port
		stdName = "Trunk Port Setting";
		actionCommand = "System Trunk Port Setting";
		mnemonic = 'T';
		JMenuItem truckPortItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		trunkMenu.add(truckPortItem);
		// RSTP Setting
		stdName = "RSTP Setting";
		actionCommand = "System RSTP Setting";
		mnemonic = 'R';
		JMenuItem rstpSettingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		trunkMenu.add(rstpSettingItem);
		// CoS Mapping
		stdName = "CoS Mapping";
		actionCommand = "System CoS Mapping";
		mnemonic = 'C';
		JMenuItem cosMappingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		trunkMenu.add(cosMappingItem);
		// Static Link Aggregation
		stdName = "Static Link Aggregation";
		actionCommand = "System Static Link Aggregation";
		mnemonic = 'S';
		JMenuItem linkAggregationItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		trunkMenu.add(linkAggregationItem);
		// UGE VLAN Status
		stdName = "UGE VLAN Status";
		actionCommand = "System UGE VLAN Status";
		mnemonic = 'U';
		JMenuItem ugeVlanStatusItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		trunkMenu.add(ugeVlanStatusItem);
		// Manual VLAN Setting
		stdName = "Manual VLAN Setting";
		actionCommand = "System Manual VLAN Setting";
		mnemonic = 'M';
		JMenuItem manualVlanSettingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		trunkMenu.add(manualVlanSettingItem);
		// SFP Information
		stdName = "SFP Information";
		actionCommand = "System SFP Information";
		mnemonic = 'F';
		JMenuItem sfpInformationItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		trunkMenu.add(sfpInformationItem);

		configMenu.addSeparator();

		// Line Profile
		stdName = "Line Profile";
		JMenu lineProfileMenu = this.getStandardsCompliantMenu(stdName, 'P');
		configMenu.add(lineProfileMenu);
		// ADSL Profile List
		stdName = "ADSL Profile List";
		actionCommand = "System ADSL Profile List";
		mnemonic = 'A';
		JMenuItem adslProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		lineProfileMenu.add(adslProfileListItem);
		// ADSL Profile Template
		stdName = "ADSL Profile Template";
		actionCommand = "System ADSL Profile Template";
		mnemonic = 'D';
		JMenuItem adslProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		lineProfileMenu.add(adslProfileTemItem);
		// SHDSL Profile List
		stdName = "SHDSL Profile List";
		actionCommand = "System SHDSL Profile List";
		mnemonic = 'S';
		JMenuItem shdslProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		lineProfileMenu.add(shdslProfileListItem);
		// SHDSL Profile Template
		stdName = "SHDSL Profile Template";
		actionCommand = "System SHDSL Profile Template";
		mnemonic = 'H';
		JMenuItem shdslProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		lineProfileMenu.add(shdslProfileTemItem);
		// VLAN Profile List
		stdName = "VLAN Profile List";
		actionCommand = "System VLAN Profile List";
		mnemonic = 'V';
		JMenuItem vlanProfileListItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		lineProfileMenu.add(vlanProfileListItem);
		// VLAN Profile Template
		stdName = "VLAN Profile Template";
		actionCommand = "System VLAN Profile Template";
		mnemonic = 'L';
		JMenuItem vlanProfileTemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		lineProfileMenu.add(vlanProfileTemItem);

		// Alarm Definition from configmenu
		stdName = "Alarm Definition";
		JMenu alarmDefMenu = this.getStandardsCompliantMenu(stdName, 'D');
		configMenu.add(alarmDefMenu);

		// Alarm Definition List
		stdName = "Alarm Definition List";
		actionCommand = "System Alarm Definition List";
		mnemonic = 'A';
		JMenuItem alarmDefListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		alarmDefMenu.add(alarmDefListMenuItem);

		// Alarm Definition Template
		stdName = "Alarm Definition Template";
		actionCommand = "System Alarm Definition Template";
		mnemonic = 'D';
		JMenuItem templatehMenutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		alarmDefMenu.add(templatehMenutItem);

		// Synchronize NE Profiles with Templates
		stdName = "Synchronize NE Profiles with Templates";
		actionCommand = "System Synchronize NE Profiles with Templates";
		mnemonic = 'S';
		JMenuItem syncProfileMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		configMenu.add(syncProfileMenuItem);

		configMenu.addSeparator();

		// Fast Provision
		stdName = "Fast Provision";
		JMenu fastPProvisionMenu = this.getStandardsCompliantMenu(stdName, 'F');
		configMenu.add(fastPProvisionMenu);
		// Port/VC-To-VLAN
		stdName = "Port / VC-To-VLAN";
		actionCommand = "System Fast Provision Port/VC-TO-VLAN";
		mnemonic = 'P';
		JMenuItem portVlanItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		fastPProvisionMenu.add(portVlanItem);
		// Multicast Channel
		stdName = "Multicast Channel";
		actionCommand = "System Fast Provision Multicast Channel";
		mnemonic = 'M';
		JMenuItem mulChannelItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		fastPProvisionMenu.add(mulChannelItem);

		// Fault mbar
		stdName = "Fault";
		// Fault on the bar carries the three alarm items: active, history and statistics.
		JMenu faultMenu = this.getStandardsCompliantMenu(stdName, 'F');
		mbar.add(faultMenu);

		// active alarm list
		stdName = "Active Alarm List";
		actionCommand = "System Active Alarm List";
		mnemonic = 'A';
		JMenuItem activeAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(activeAlarmListMenuItem);

		// History Alarm List
		stdName = "History Alarm List";
		actionCommand = "System History Alarm List";
		mnemonic = 'H';
		JMenuItem historyAlarmListMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(historyAlarmListMenuItem);

		// History Alarm Statistics
		stdName = "History Alarm Statistics";
		actionCommand = "System History Alarm Statistics";
		mnemonic = 'S';
		JMenuItem historyAlarmStatMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		faultMenu.add(historyAlarmStatMenuItem);

		// Performance
		stdName = "Performance";
		// Performance carries all six items, the full set that the popups draw subsets from.
		JMenu performanceMenu = this.getStandardsCompliantMenu(stdName, 'P');
		mbar.add(performanceMenu);

		// xDSL Current Performance
		stdName = "xDSL Current Performance";
		actionCommand = "System xDSL Current Performance";
		mnemonic = 'C';
		JMenuItem adslCPMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		performanceMenu.add(adslCPMenuItem);

		// xDSL History Performance
		stdName = "xDSL History Performance";
		actionCommand = "System xDSL History Performance";
		mnemonic = 'H';
		JMenuItem adslHPMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		performanceMenu.add(adslHPMenuItem);

		// Trunk Performance Statistics
		stdName = "Trunk Performance Statistics";
		actionCommand = "System Trunk Performance Statistics";
		mnemonic = 'T';
		JMenuItem trunkPSMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		performanceMenu.add(trunkPSMenuItem);

		// ADSL Current Performance Monitor
		stdName = "ADSL Current Performance Monitor";
		actionCommand = "System ADSL Current Performance Monitor";
		mnemonic = 'A';
		JMenuItem adslCPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		performanceMenu.add(adslCPMonitorMenuItem);

		// xDSL Current Performance Monitor
		stdName = "xDSL Current Performance Monitor";
		actionCommand = "System xDSL Current Performance Monitor";
		mnemonic = 'X';
		JMenuItem xdslCPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		performanceMenu.add(xdslCPMonitorMenuItem);

		// Trunk Performance Monitor
		stdName = "Trunk Performance Monitor";
		actionCommand = "System Trunk Performance Monitor";
		mnemonic = 'P';
		JMenuItem trunkPMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		performanceMenu.add(trunkPMonitorMenuItem);

		// Status mbar
		stdName = "Status";
		JMenu statusMenu = this.getStandardsCompliantMenu(stdName, 'T');
		// Status carries every status item the device popup has, in the same order and with the
		// same separator before inventory.
		mbar.add(statusMenu);

		// xDSL Port Rate Status
		stdName = "xDSL Port Rate Status";
		actionCommand = "System xDSL Port Rate Status";
		mnemonic = 'P';
		JMenuItem adslPRMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		statusMenu.add(adslPRMenuItem);

		// xDSL Bits Allocation
		stdName = "xDSL Bits Allocation";
		actionCommand = "System xDSL Bits Allocation";
		mnemonic = 'B';
		JMenuItem adslBAMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		statusMenu.add(adslBAMenuItem);

		// LACP Status
		stdName = "LACP Status";
		actionCommand = "System LACP Status";
		mnemonic = 'L';
		JMenuItem lacpStatusMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		statusMenu.add(lacpStatusMenuItem);
		// RSTP Status
		stdName = "RSTP Status";
		actionCommand = "System RSTP Status";
		mnemonic = 'R';
		JMenuItem rstpStatusMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		statusMenu.add(rstpStatusMenuItem);

		// VLAN Membership
		stdName = "VLAN Membership";
		actionCommand = "System VLAN Membership";
		mnemonic = 'M';
		JMenuItem vlanMembershipItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		statusMenu.add(vlanMembershipItem);
		// Bridge Filtering Database
		stdName = "Bridge Filtering Database";
		actionCommand = "System Bridge Filtering";
		mnemonic = 'F';
		JMenuItem bridgeFilterItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		statusMenu.add(bridgeFilterItem);
		// MAC Spoofing Status
		stdName = "MAC Spoofing Status";
		actionCommand = "System MAC Spoofing";
		mnemonic = 'S';
		JMenuItem macSpoofingItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		statusMenu.add(macSpoofingItem);
		// DHCP Transaction Information
		stdName = "DHCP Transaction Information";
		actionCommand = "System DHCP Session Information";
		mnemonic = 'D';
		JMenuItem dhcpSessionItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		statusMenu.add(dhcpSessionItem);
		// PPPoE Session Information
		stdName = "PPPoE Session Information";
		actionCommand = "System PPPoE Session Information";
		mnemonic = 'O';
		JMenuItem pppoeSessionItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		statusMenu.add(pppoeSessionItem);
		// Multicast Channel Status
		stdName = "Multicast Channel Status";
		actionCommand = "System Multicast Channel Status";
		mnemonic = 'C';
		JMenuItem multicastCSItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		statusMenu.add(multicastCSItem);
		// Multicast Group Membership
		stdName = "Multicast Group Membership";
		actionCommand = "System Multicast Group Membership";
		mnemonic = 'G';
		JMenuItem mulGroupMemItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		statusMenu.add(mulGroupMemItem);

		// separator
		statusMenu.addSeparator();

		// Inventory
		stdName = "Inventory";
		// "System Get Inventory" follows the same Get pattern as the device popup's "Device Get
		// Inventory".
		actionCommand = "System Get Inventory";
		mnemonic = 'I';
		JMenuItem deviceGetInventoryItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		statusMenu.add(deviceGetInventoryItem);

		// Device Hardware Monitoring
		stdName = "Hardware Monitoring";
		actionCommand = "System Hardware Monitoring";
		mnemonic = 'H';
		JMenuItem hardwareMonitorMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		statusMenu.add(hardwareMonitorMenuItem);

		// Utility
		stdName = "Utility";
		JMenu utilityMenu = this.getStandardsCompliantMenu(stdName, 'U');
		// Utility has the same six items as the device and network-card popups, with "System"
		// commands.
		mbar.add(utilityMenu);

		// Ping NE from Client
		stdName = "Ping NE from Client";
		actionCommand = "System Ping NE from Client";
		mnemonic = 'P';
		JMenuItem pingMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		utilityMenu.add(pingMenuItem);

		// Ping NE from Server
		stdName = "Ping NE from Server";
		actionCommand = "System Ping NE from Server";
		mnemonic = 'N';
		JMenuItem pingNeServerItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		utilityMenu.add(pingNeServerItem);
		// Telnet
		stdName = "Telnet";
		actionCommand = "System Telnet from Client";
		mnemonic = 'T';
		JMenuItem telnetMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		utilityMenu.add(telnetMenuItem);
		// Telnet Time-out
		stdName = "Telnet Time-out";
		actionCommand = "System Telnet Time-out";
		mnemonic = 'E';
		JMenuItem telnetTimeOutItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		utilityMenu.add(telnetTimeOutItem);
		// CLI Prompt Setting
		stdName = "CLI Prompt Setting";
		actionCommand = "System CLI Prompt Setting";
		mnemonic = 'L';
		JMenuItem cliPromptItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		utilityMenu.add(cliPromptItem);
		// Check SNMP Connection from Server
		stdName = "Check SNMP Connection from Server";
		actionCommand = "System Check SNMP Connection from Server";
		mnemonic = 'C';
		JMenuItem checkSnmpItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		utilityMenu.add(checkSnmpItem);

		// Maintenance
		stdName = "Maintenance";
		JMenu maintenanceMenu = this.getStandardsCompliantMenu(stdName, 'M');
		mbar.add(maintenanceMenu);

		// Reset NE
		stdName = "Reset NE";
		// The bar sends "System Reset NE", while the device popup sends "Device Reset NE" for the
		// same label.
		actionCommand = "System Reset NE";
		mnemonic = 'R';
		JMenuItem resetNEMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		maintenanceMenu.add(resetNEMenuItem);

		// device file system
		stdName = "File System";
		actionCommand = "System File System";
		mnemonic = 'L';
		JMenuItem fileLibMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		maintenanceMenu.add(fileLibMenuItem);

		// sync NE
		stdName = "Sync NE";
		actionCommand = "System Sync Device";
		mnemonic = 'S';
		JMenuItem menuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		maintenanceMenu.add(menuItem);

		// separator
		maintenanceMenu.addSeparator();

		// NE Backup & Restore
		stdName = "NE Backup & Restore";
		actionCommand = "System NE Backup & Restore";
		mnemonic = 'N';
		JMenuItem neBackupRestoreItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		maintenanceMenu.add(neBackupRestoreItem);
		// NE Auto Backup
		stdName = "NE Auto Backup";
		actionCommand = "System NE Auto Backup";
		mnemonic = 'A';
		JMenuItem neAutoBackupItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		maintenanceMenu.add(neAutoBackupItem);

		// separator
		maintenanceMenu.addSeparator();

		// Firmware Update
		stdName = "Firmware Upgrade";
		actionCommand = "System Firmware Update";
		mnemonic = 'F';
		JMenuItem updateFirmwareMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		maintenanceMenu.add(updateFirmwareMenuItem);
		// SHDSL Firmware Update
		stdName = "SHDSL Firmware Upgrade";
		actionCommand = "System SHDSL Firmware Update";
		mnemonic = 'H';
		JMenuItem updateSHDSLFirmwareMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(updateSHDSLFirmwareMenuItem);
		// System Boot Partition
		stdName = "NE Boot Partition";
		actionCommand = "System NE Boot Partition";
		mnemonic = 'B';
		JMenuItem sysBootPartitionMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic,
				action);
		maintenanceMenu.add(sysBootPartitionMenuItem);
		// File System List
		stdName = "File System List";
		actionCommand = "System File System List";
		mnemonic = 'I';
		JMenuItem fileSystemMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		maintenanceMenu.add(fileSystemMenuItem);

		// separator
		maintenanceMenu.addSeparator();

		// ADSL Loop Monitoring
		stdName = "ADSL Loop Monitoring";
		actionCommand = "System xDSL Loop Monitoring";
		mnemonic = 'M';
		JMenuItem adslLoopMonitoringItem = this
				.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		maintenanceMenu.add(adslLoopMonitoringItem);

		// ADSL Loop Diagnosis
		stdName = "ADSL Loop Diagnosis";
		actionCommand = "System xDSL Loop Diagnosis";
		mnemonic = 'D';
		JMenuItem adslLoopDiagnosisItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		maintenanceMenu.add(adslLoopDiagnosisItem);

		// ADSL Loop SELT Test
		stdName = "ADSL Loop SELT Test";
		actionCommand = "System xDSL Loop SELT Test";
		mnemonic = 'E';
		JMenuItem adslLoopSELTItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		maintenanceMenu.add(adslLoopSELTItem);

		// Help mbar
		stdName = "Help";
		JMenu helpMenu = this.getStandardsCompliantMenu(stdName, 'H');
		mbar.add(helpMenu);

		// Contact Information
		stdName = "Contact Information";
		// The help commands carry no prefix and are identical to the device popup's, so either
		// source triggers the same handling.
		actionCommand = "About The EMS";
		mnemonic = 'C';
		JMenuItem contactInfoMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		helpMenu.add(contactInfoMenuItem);

		// Release Information
		stdName = "Release Information";
		actionCommand = "Release";
		mnemonic = 'R';
		JMenuItem releaseInfoMenuItem = this.getStandardsCompliantMenuItem(stdName, actionCommand, mnemonic, action);
		helpMenu.add(releaseInfoMenuItem);

		// Returned without being installed; the caller sets it on its frame or root pane.
		return mbar;
	}

	/**
	 * Method to create a JMenu item that will be added to a JMenu
	 */
	private JMenu getStandardsCompliantMenu(String name, char mnemonic) {
		// The JMenu is created with its label first, so the mnemonic set below can find where to
		// draw its underline in that text.
		JMenu menu = new JMenu(name);
		// Any exception from the setters is logged through showStatus and swallowed. The menu is
		// still returned, possibly only partly configured, so callers never get null from this
		// method.
		try {
			// A new Font object is made on every call. Menus and items get the same family, style
			// and size arguments so both kinds render alike.
			menu.setFont(new Font("SansSerif", 0, 12));
			// Only menus get an explicit foreground colour. The item factory sets none, so items
			// keep the look and feel's default.
			menu.setForeground(new Color(-16777216));
			// The alignment and text-position values are passed straight to Swing. The item
			// factory uses the same values in a different order, which has no effect because each
			// setter is independent.
			menu.setVerticalAlignment(0);
			menu.setVerticalTextPosition(0);
			menu.setHorizontalAlignment(2);
			menu.setHorizontalTextPosition(4);
			// setMnemonic(char) turns the letter into its key code, treating lowercase a to z as
			// uppercase. The underline then goes on the first case-insensitive match in the label,
			// as in 'T' marking the t of "Status".
			menu.setMnemonic(mnemonic);
		} catch (Exception e) {
			// The message uses the menu's toString, which includes its class name and state rather
			// than just the label.
			showStatus("Exception while setting properties for bean "
					+ menu.toString(), e);
		}

		return menu;
	}

	/**
	 * Method to create a JMenuItem that will be added to a JMenu
	 */
	private JMenuItem getStandardsCompliantMenuItem(String name, String actionCommand,
			char mnemonic, AbstractAction action) {
		// The label is set first, so the mnemonic's underline position can be found when the
		// mnemonic is set.
		JMenuItem menuItem = new JMenuItem(name);
		// Same swallow-and-return rule as the menu factory: a failing setter is logged and the
		// item is still returned.
		try {
			menuItem.setVerticalTextPosition(0);
			menuItem.setHorizontalAlignment(2);
			menuItem.setFont(new Font("SansSerif", 0, 12));
			menuItem.setVerticalAlignment(0);
			menuItem.setHorizontalTextPosition(4);
			// The handler reads this string from the event's getActionCommand, so items with equal
			// commands look identical through it; the label plays no part.
			menuItem.setActionCommand(actionCommand);
			menuItem.setMnemonic(mnemonic);		
			// addActionListener is used rather than setAction, so the item keeps its own label and
			// enabled state, and disabling the shared action does not grey out any item. The same
			// action instance is registered on every item, so it must branch on the command
			// string.
			menuItem.addActionListener(action);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "
					+ menuItem.toString(), e);
		}

		return menuItem;
	}

	/**
	 * Prints an internal error message
	 */
	private void showStatus(String s) {
		System.out.println("Internal Error :" + s);
	}

	/**
	 * Caught exceptions are passed to this method
	 */
	private void showStatus(String s, Exception e) {
		// The message goes to standard output while printStackTrace writes to standard error, so
		// in a merged log the two parts can appear apart or out of order.
		System.out.println("Internal Error :" + s);
		e.printStackTrace();
	}

	private void jbInit() throws Exception {
	}
}
