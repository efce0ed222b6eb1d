/*
 * Builds the Swing menu bar and the right-click popup menus for an AMA1041SD chassis view, and
 * sends every menu item's clicks to one AbstractAction that the caller supplies. Each public entry
 * point first stores that action in a field, then calls a private builder. The builder stacks
 * styled menus and items made by the getStandardsCompliantMenu and getStandardsCompliantMenuItem
 * factories, and those factories read the stored field when they attach the listener, so the field
 * must be set before any item is made. The listener can tell items apart only by their action
 * command strings, which for several items differ from the visible label. Each call builds a fresh
 * menu tree, overwrites the menuBar or popupMenu field and returns it.
 */
package com.evderel.ems.ipdslam.client.ama.ama1041sd.chassis;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Keeps no state beyond the last menus it built and the listener they share, so one instance can
 * build a menu bar and several popups in turn. Each new build rebinds the listener for items
 * created from then on, while menus already returned keep the listener they were built with.
 */
public class AMA1041SDChassisMenus
{
   /**
    * Result slot of createAMA1041SDMenuBar; replaced on every createMenuBar call and then handed
    * back to the caller.
    */
   private JMenuBar menuBar = null;

   /**
    * Result slot of the three popup builders; replaced on every createPopupMenu call, and set to
    * null when the type is not recognised.
    */
   private JPopupMenu popupMenu = null;

   /**
    * Listener that each item factory attaches; both public methods set it before building, and it
    * stays null until one of them runs.
    */
   private javax.swing.AbstractAction action = null;

   /**
    * Does nothing; menus are built only by createMenuBar or createPopupMenu, which take the
    * listener as a parameter.
    */
   public AMA1041SDChassisMenus()
   {
   }

   /**
    * Stores the listener first because createAMA1041SDMenuBar reaches it only through the field,
    * then builds and returns a new bar; calling this twice gives two separate bars that each hold
    * their own items.
    */
   public JMenuBar createMenuBar(javax.swing.AbstractAction action) {
      this.action = action;
      createAMA1041SDMenuBar();
      return menuBar;
   }

   /**
    * Picks a builder by exact, case-sensitive match on type: "system" gives the full device menu,
    * "adslport" the ADSL line port menu and "wanport" the WAN port menu. Any other string returns
    * null, and a null type throws NullPointerException at the first equals. For example,
    * createPopupMenu("ADSLPort", a) returns null because the case differs.
    */
   public JPopupMenu createPopupMenu(String type, javax.swing.AbstractAction action)
   {
      this.action = action;

      if (type.equals("system"))
      {
         createAMA1041SDSystemPopupMenu();
      }
      else if (type.equals("adslport"))
      {
         createAMA1041SDLinePortPopupMenu();
      }
      else if (type.equals("wanport"))
      {
         createAMA1041SDWANPortPopupMenu();
      }
      else
      {
         // Clears any popup left from an earlier call, so an unknown type returns null instead of
         // the menu built last time.
         popupMenu = null;
      }
      return popupMenu;
   }

   /**
    * Builds four submenus on the popup in the order Configuration, Fault, Performance, Status.
    * Their position follows the popupMenu.add calls below, not the order in which they are created
    * here.
    */
   private void createAMA1041SDWANPortPopupMenu()
   {
      JMenu configurationMenu, faultMenu, performanceMenu, statusMenu;
      faultMenu = getStandardsCompliantMenu("Fault Management");
      statusMenu = getStandardsCompliantMenu("Status Management");
      performanceMenu = getStandardsCompliantMenu("Performance Management");
      configurationMenu = getStandardsCompliantMenu("Cofiguration Management");

      popupMenu = new JPopupMenu();
      popupMenu.add(configurationMenu);

      // Items here come from the label-only factory, so the command is set right after. Without
      // that step the listener would receive the label text, because Swing reports the text as the
      // command when none is set.
      JMenuItem configurationItem = getStandardsCompliantMenuItem("IP Configuration");
      configurationItem.setActionCommand("IP Configuration");
      configurationMenu.add(configurationItem);

      configurationItem = getStandardsCompliantMenuItem("Spanning Tree");
      configurationItem.setActionCommand("Spanning Tree");
      configurationMenu.add(configurationItem);

      configurationItem = getStandardsCompliantMenuItem("Bridge Configuration");
      configurationItem.setActionCommand("Bridge Configuration");
      configurationMenu.add(configurationItem);

      popupMenu.add(faultMenu);
      JMenuItem faultItem = getStandardsCompliantMenuItem("List Events");
      faultItem.setActionCommand("List Events");
      faultMenu.add(faultItem);
      // The separator sets List Events apart from the two alarm items beneath it.
      faultMenu.addSeparator();
      faultItem = getStandardsCompliantMenuItem("List Alarms");
      faultItem.setActionCommand("List Alarms");
      faultMenu.add(faultItem);
      faultItem = getStandardsCompliantMenuItem("Clear Alarms");
      faultItem.setActionCommand("Clear Alarms");
      faultMenu.add(faultItem);

      popupMenu.add(performanceMenu);
      JMenuItem performanceItem = getStandardsCompliantMenuItem("Port Performance");
      performanceItem.setActionCommand("Port Performance");
      performanceMenu.add(performanceItem);

      popupMenu.add(statusMenu);
      JMenuItem statusItem = getStandardsCompliantMenuItem("System Statistics");
      statusItem.setActionCommand("System Statistics");
      statusMenu.add(statusItem);
      return;
   }

   /**
    * Builds the ADSL line port popup with the same four submenus as the WAN port. Several items
    * here send commands that differ from their labels and from the system popup's commands for the
    * same labels. For example, the label ADSL Line Performance sends ADSL Performance here but
    * ADSL Line Performance from the system popup, so a listener keyed on commands sees two
    * different strings.
    */
   private void createAMA1041SDLinePortPopupMenu()
   {
      JMenu configurationMenu, faultMenu, performanceMenu, statusMenu;
      configurationMenu = getStandardsCompliantMenu("Cofiguration Management");
      faultMenu = getStandardsCompliantMenu("Fault Management");
      performanceMenu = getStandardsCompliantMenu("Performance Management");
      statusMenu = getStandardsCompliantMenu("Status Management");

      popupMenu = new JPopupMenu();
      popupMenu.add(configurationMenu);

      JMenuItem configurationItem = getStandardsCompliantMenuItem("Enable / Disable Port");
      configurationItem.setActionCommand("Enable / Disable Port");
      configurationMenu.add(configurationItem);
      configurationItem = getStandardsCompliantMenuItem("ADSL Line Profile");
      // The command drops the ADSL prefix and reads Line Profile, so a handler matching the label
      // text would not recognise this item.
      configurationItem.setActionCommand("Line Profile");
      configurationMenu.add(configurationItem);
      configurationItem = getStandardsCompliantMenuItem("ADSL Alarm Profile");
      // Likewise sends Line Alarm Profile rather than the label ADSL Alarm Profile.
      configurationItem.setActionCommand("Line Alarm Profile");
      configurationMenu.add(configurationItem);

      popupMenu.add(faultMenu);
      JMenuItem faultItem = getStandardsCompliantMenuItem("List Events");
      faultItem.setActionCommand("List Events");
      faultMenu.add(faultItem);
      faultMenu.addSeparator();
      faultItem = getStandardsCompliantMenuItem("List Alarms");
      faultItem.setActionCommand("List Alarms");
      faultMenu.add(faultItem);
      faultItem = getStandardsCompliantMenuItem("Clear Alarms");
      faultItem.setActionCommand("Clear Alarms");
      faultMenu.add(faultItem);

      popupMenu.add(performanceMenu);
      JMenuItem performanceItem = getStandardsCompliantMenuItem("ADSL Line Performance");
      performanceItem.setActionCommand("ADSL Performance");
      performanceMenu.add(performanceItem);
      performanceItem = getStandardsCompliantMenuItem("ADSL Channel Performance");
      // Sends Channel Performance, while the same label in the system popup and the menu bar sends
      // ADSL Channel Performance.
      performanceItem.setActionCommand("Channel Performance");
      performanceMenu.add(performanceItem);
      performanceMenu.addSeparator();
      performanceItem = getStandardsCompliantMenuItem("ADSL Port Performance");
      performanceItem.setActionCommand("ADSL Port Performance");
      performanceMenu.add(performanceItem);

      popupMenu.add(statusMenu);
      JMenuItem statusItem = getStandardsCompliantMenuItem("ADSL Line Information");
      // Sends Line Information, the same string the system popup and the menu bar use for this
      // label, so all three send one command.
      statusItem.setActionCommand("Line Information");
      statusMenu.add(statusItem);
      statusMenu.addSeparator();
      statusItem = getStandardsCompliantMenuItem("Port Status");
      statusItem.setActionCommand("Port Status");
      statusMenu.add(statusItem);
      statusItem = getStandardsCompliantMenuItem("ADSL Line Status");
      statusItem.setActionCommand("ADSL Line Status");
      statusMenu.add(statusItem);
      statusItem = getStandardsCompliantMenuItem("ADSL Channel Status");
      // Sends Channel Status here, while the system popup and the menu bar send ADSL Channel
      // Status for the same label.
      statusItem.setActionCommand("Channel Status");
      statusMenu.add(statusItem);

      return;
   }

   /**
    * Builds the device-wide popup from top to bottom: System with a nested SNMP submenu;
    * Configuration, Fault, Performance and Status; Security with two nested submenus; Utility and
    * Maintenance; and a lone Refresh LED Status item. Separators mark the groups. Its commands
    * mostly match the menu bar's, so a listener serving both receives the same strings for the
    * same action.
    */
   private void createAMA1041SDSystemPopupMenu()
   {
      JMenu systemMenu, snmpMenu, configurationMenu, faultMenu, performanceMenu, statusMenu, utilityMenu, maintenanceMenu, securityMenu, securityMenu2;

      systemMenu           = getStandardsCompliantMenu("System");
      snmpMenu             = getStandardsCompliantMenu("SNMP Configuration");
      configurationMenu    = getStandardsCompliantMenu("Configuration Management");
      faultMenu            = getStandardsCompliantMenu("Fault Management");
      performanceMenu      = getStandardsCompliantMenu("Performance Management");
      statusMenu           = getStandardsCompliantMenu("Status Management");
      utilityMenu          = getStandardsCompliantMenu("Utility");
      maintenanceMenu      = getStandardsCompliantMenu("Device Maintenance");
      securityMenu         = getStandardsCompliantMenu("Security");

      popupMenu = new JPopupMenu();
      popupMenu.add(systemMenu);
      // System Submenu
      systemMenu.add(getStandardsCompliantMenuItem("General Information", "General Information"));
      systemMenu.add(getStandardsCompliantMenuItem("IP Configuration", "IP Configuration"));
      JMenuItem systemItem = getStandardsCompliantMenuItem("Trap Configuration", "Trap Configuration");
      systemItem.setActionCommand("Trap Configuration");
      systemMenu.add(systemItem);
      // SNMP Configuration is nested inside System rather than placed on the popup, so its three
      // items appear one level deeper.
      systemMenu.add(snmpMenu);
      snmpMenu.add(getStandardsCompliantMenuItem("SNMP Trap Host", "SNMP Trap Host"));
      snmpMenu.add(getStandardsCompliantMenuItem("SNMP Host", "SNMP Host"));
      snmpMenu.add(getStandardsCompliantMenuItem("SNMP Community", "SNMP Community"));
      systemMenu.addSeparator();
      // The label keeps its ampersand and trailing space, while the command is Backup Restore
      // without them; the listener matches the command.
      systemMenu.add(getStandardsCompliantMenuItem("Backup&Restore ", "Backup Restore"));

      popupMenu.addSeparator();
      popupMenu.add(configurationMenu);
      // Configuration Submenu
      configurationMenu.add(getStandardsCompliantMenuItem("VPI/VCI", "VPI/VCI Configuration"));
      configurationMenu.addSeparator();
      systemItem = getStandardsCompliantMenuItem("ADSL Line Profiles", "Line Profiles");
      systemItem.setActionCommand("Line Profiles");
      configurationMenu.add(systemItem);
      configurationMenu.add(getStandardsCompliantMenuItem("ADSL Alarm Profiles", "Line Alarm Profiles"));
      configurationMenu.add(getStandardsCompliantMenuItem("ADSL Power Management", "ADSL Power Management"));
      configurationMenu.addSeparator();
      // The label Static VLAN sends the shorter command VLAN.
      configurationMenu.add(getStandardsCompliantMenuItem("Static VLAN", "VLAN"));
      systemItem = getStandardsCompliantMenuItem("VLAN Ports");
      systemItem.setActionCommand("VLAN Ports");
      configurationMenu.add(systemItem);
      configurationMenu.addSeparator();
      systemItem = getStandardsCompliantMenuItem("Limit MAC Number");
      systemItem.setActionCommand("Limit MAC Number");
      configurationMenu.add(systemItem);
      systemItem = getStandardsCompliantMenuItem( "IGMP Snooping");
      systemItem.setActionCommand("IGMP Snooping");
      configurationMenu.add(systemItem);
      systemItem = getStandardsCompliantMenuItem("Spanning Tree");
      systemItem.setActionCommand("Spanning Tree");
      configurationMenu.add(systemItem);
      systemItem = getStandardsCompliantMenuItem("Bridge Configuration");
      systemItem.setActionCommand("Bridge Configuration");
      configurationMenu.add(systemItem);
      systemItem = getStandardsCompliantMenuItem("DHCP Relay Configuration");
      systemItem.setActionCommand("DHCP Relay Configuration");
      configurationMenu.add(systemItem);
      configurationMenu.addSeparator();
      configurationMenu.add(getStandardsCompliantMenuItem("Local Profile Management","Local Profile Management"));
      configurationMenu.add(getStandardsCompliantMenuItem("Device Profile Configuration", "Device Profile Configuration"));

      popupMenu.add(faultMenu);
      JMenuItem faultItem = getStandardsCompliantMenuItem("List Events");
      faultItem.setActionCommand("List Events");
      faultMenu.add(faultItem);
      faultMenu.addSeparator();
      faultItem = getStandardsCompliantMenuItem("List Alarms");
      faultItem.setActionCommand("List Alarms");
      faultMenu.add(faultItem);
      faultItem = getStandardsCompliantMenuItem("Clear Alarms");
      faultItem.setActionCommand("Clear Alarms");
      faultMenu.add(faultItem);

      popupMenu.add(performanceMenu);
      JMenuItem performanceItem = getStandardsCompliantMenuItem("ADSL Line Performance");
      performanceItem.setActionCommand("ADSL Line Performance");
      performanceMenu.add(performanceItem);
      performanceItem = getStandardsCompliantMenuItem("ADSL Channel Performance");
      performanceItem.setActionCommand("ADSL Channel Performance");
      performanceMenu.add(performanceItem);
      performanceMenu.addSeparator();
      performanceItem = getStandardsCompliantMenuItem("Port Performance");
      performanceItem.setActionCommand("Port Performance");
      performanceMenu.add(performanceItem);

      popupMenu.add(statusMenu);
      JMenuItem statusItem = getStandardsCompliantMenuItem("System Statistics");
      statusItem.setActionCommand("System Statistics");
      statusMenu.add(statusItem);
      statusMenu.addSeparator();
      statusItem = getStandardsCompliantMenuItem("System Size Information");
      // Sends SysSizeInfo instead of the label text; the menu bar sends the same string for this
      // item.
      statusItem.setActionCommand("SysSizeInfo");
      statusMenu.add(statusItem);
      statusItem = getStandardsCompliantMenuItem("ADSL Line Information");
      statusItem.setActionCommand("Line Information");
      statusMenu.add(statusItem);
      statusMenu.addSeparator();
      statusItem = getStandardsCompliantMenuItem("Port Status");
      statusItem.setActionCommand("Port Status");
      statusMenu.add(statusItem);
      statusItem = getStandardsCompliantMenuItem("ADSL Port Status");
      statusItem.setActionCommand("ADSL Port Status");
      statusMenu.add(statusItem);
      statusItem = getStandardsCompliantMenuItem("ADSL Line Status");
      statusItem.setActionCommand("ADSL Line Status");
      statusMenu.add(statusItem);
      statusItem = getStandardsCompliantMenuItem("ADSL Channel Status");
      statusItem.setActionCommand("ADSL Channel Status");
      statusMenu.add(statusItem);
      statusMenu.addSeparator();
      statusItem = getStandardsCompliantMenuItem("Current VLAN");
      statusItem.setActionCommand("Current VLAN");
      statusMenu.add(statusItem);

      popupMenu.addSeparator();
      // Security gets a fresh menu here, and this instance, not the one created above, is the one
      // placed on the popup.
      securityMenu = getStandardsCompliantMenu("Security");
      popupMenu.add(securityMenu);
      JMenuItem securityItem = getStandardsCompliantMenuItem("User Name & Password");
      // The command is User & Password, not the label's User Name & Password.
      securityItem.setActionCommand("User & Password");
      securityMenu.add(securityItem);
      securityMenu.addSeparator();
      // First nested Security submenu. The variable is reused for Filter Configuration below,
      // which still works because this menu has already been added to securityMenu and stays
      // reachable through it.
      securityMenu2 = getStandardsCompliantMenu("Access Control List");
      securityMenu.add(securityMenu2);
      securityItem = getStandardsCompliantMenuItem("Port/PVC");
      // Sends Port/PVC Filter, and the item below sends Global Filter; the menu bar uses the same
      // two strings.
      securityItem.setActionCommand("Port/PVC Filter");
      securityMenu2.add(securityItem);
      securityItem = getStandardsCompliantMenuItem("Global");
      securityItem.setActionCommand("Global Filter");
      securityMenu2.add(securityItem);
      securityMenu2 = getStandardsCompliantMenu("Filter Configuration");
      securityMenu.add(securityMenu2);
      securityItem = getStandardsCompliantMenuItem("Filter Rule");
      securityItem.setActionCommand("Filter Rule");
      securityMenu2.add(securityItem);
      securityItem = getStandardsCompliantMenuItem("Filter Sub Rule");
      securityItem.setActionCommand("Filter Sub Rule");
      securityMenu2.add(securityItem);
      securityItem = getStandardsCompliantMenuItem("Filter Mapping");
      securityItem.setActionCommand("Filter Mapping");
      securityMenu2.add(securityItem);
      // Filter Wizard sits directly on Security, after both nested submenus, not inside Filter
      // Configuration.
      securityMenu.add(getStandardsCompliantMenuItem("Filter Wizard", "Filter Wizard"));

      // utility
      popupMenu.addSeparator();
      popupMenu.add(utilityMenu);
      JMenuItem utilityItem = getStandardsCompliantMenuItem("Ping NE from Client");
      utilityItem.setActionCommand("Ping NE from Client");
      utilityMenu.add(utilityItem);
      utilityItem = getStandardsCompliantMenuItem("Ping NE from Server");
      utilityItem.setActionCommand("Ping NE from Server");
      utilityMenu.add(utilityItem);
      utilityItem = getStandardsCompliantMenuItem("Telnet");
      // The label Telnet sends Telnet from Client.
      utilityItem.setActionCommand("Telnet from Client");
      utilityMenu.add(utilityItem);
      utilityItem = getStandardsCompliantMenuItem("Check SNMP Connection from Server");
      // The long label sends only SNMP Connection.
      utilityItem.setActionCommand("SNMP Connection");
      utilityMenu.add(utilityItem);

      // maintenance
      popupMenu.add(maintenanceMenu);
      JMenuItem maintenanceItem = getStandardsCompliantMenuItem("Reboot");
      maintenanceItem.setActionCommand("Reboot");
      maintenanceMenu.add(maintenanceItem);

      maintenanceItem = getStandardsCompliantMenuItem("Commit");
      maintenanceItem.setActionCommand("Commit");
      maintenanceMenu.add(maintenanceItem);
      maintenanceMenu.addSeparator();

      maintenanceItem = getStandardsCompliantMenuItem("Restore Factory Configuration");
      maintenanceItem.setActionCommand("Restore Factory Configuration");
      maintenanceMenu.add(maintenanceItem);
      maintenanceMenu.addSeparator();

      maintenanceItem = getStandardsCompliantMenuItem("OAM Test");
      // The label OAM Test sends the shorter command OAM.
      maintenanceItem.setActionCommand("OAM");
      maintenanceMenu.add(maintenanceItem);

      maintenanceMenu.add(getStandardsCompliantMenuItem("ADSL2 DELT Test", "ADSL2 DELT Test"));
      maintenanceMenu.add(getStandardsCompliantMenuItem("SELT Test", "SELT Test"));
      maintenanceMenu.addSeparator();
      maintenanceMenu.add(getStandardsCompliantMenuItem("DSL Bin Information", "DSL Bin Information"));

      popupMenu.addSeparator();
      // A plain item placed directly on the popup, outside any submenu; it still gets the shared
      // listener through the factory.
      popupMenu.add(getStandardsCompliantMenuItem("Refresh LED Status", "Refresh LED Status"));
      return;
   }

   /*! \fn  createAMA1041SDMenuBar

    *  Purpose: Builds the MenuBar for AMA1041SD

    */
   private void createAMA1041SDMenuBar()
   {
      // Top menus get mnemonic letters and so do most items, so the whole bar can be driven from
      // the keyboard. Popup menus built above carry no mnemonics.
      menuBar = new JMenuBar();
      JMenu systemMenu, configurationMenu, faultMenu, performanceMenu, statusMenu, utilityMenu, maintenanceMenu, securityMenu, securityMenu2;
      JMenu helpMenu, subMenu;
      systemMenu = configurationMenu = faultMenu = performanceMenu = statusMenu = utilityMenu = maintenanceMenu = securityMenu = securityMenu2 = helpMenu = subMenu = null;

      // System Menu
      systemMenu = getStandardsCompliantMenu("System", 'S');
      menuBar.add(systemMenu);
      systemMenu.add(getStandardsCompliantMenuItem("General Information", "General Information", 'G'));
      systemMenu.add(getStandardsCompliantMenuItem("IP Configuration", "IP Configuration", 'I'));
      systemMenu.add(getStandardsCompliantMenuItem("Trap Configuration", "Trap Configuration", 'T'));
      subMenu = getStandardsCompliantMenu("SNMP Configuration", 'S');
      systemMenu.add(subMenu);
      subMenu.add(getStandardsCompliantMenuItem("SNMP Trap Host", "SNMP Trap Host", 'T'));
      subMenu.add(getStandardsCompliantMenuItem("SNMP Host", "SNMP Host", 'H'));
      subMenu.add(getStandardsCompliantMenuItem("SNMP Community", "SNMP Community", 'C'));
      systemMenu.addSeparator();
      systemMenu.add(getStandardsCompliantMenuItem("Backup&Restore ", "Backup Restore", 'B'));
      systemMenu.addSeparator();
      JMenuItem fileMenuItem = getStandardsCompliantMenuItem("Exit", "Exit", 'E');
      // Exit also gets Ctrl+E as an accelerator, which fires the item without opening the System
      // menu; it is the only accelerator on the bar.
      fileMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
      systemMenu.add(fileMenuItem);

      // Configuration Management Menu

      configurationMenu = getStandardsCompliantMenu("Configuration", 'C');
      menuBar.add(configurationMenu);
      configurationMenu.add(getStandardsCompliantMenuItem("VPI/VCI", "VPI/VCI Configuration", 'V'));
      configurationMenu.addSeparator();
      // The bar sends Line Profiles and Line Alarm Profiles, as the system popup does, while the
      // line port popup sends the singular forms.
      configurationMenu.add(getStandardsCompliantMenuItem("ADSL Line Profiles", "Line Profiles", 'P'));
      configurationMenu.add(getStandardsCompliantMenuItem("ADSL Alarm Profiles", "Line Alarm Profiles", 'A'));
      configurationMenu.add(getStandardsCompliantMenuItem("ADSL Power Management", "ADSL Power Management", 'W'));
      configurationMenu.addSeparator();
      configurationMenu.add(getStandardsCompliantMenuItem("Static VLAN", "VLAN", 'L'));
      configurationMenu.add(getStandardsCompliantMenuItem("VLAN Ports", "VLAN Ports", 'O'));
      configurationMenu.addSeparator();
      configurationMenu.add(getStandardsCompliantMenuItem("Limit MAC Number", "Limit MAC Number", 'C'));
      configurationMenu.add(getStandardsCompliantMenuItem( "IGMP Snooping", "IGMP Snooping", 'I'));
      configurationMenu.add(getStandardsCompliantMenuItem("Spanning Tree", "Spanning Tree", 'S'));
      configurationMenu.add(getStandardsCompliantMenuItem("Bridge Configuration", "Bridge Configuration", 'B'));
      configurationMenu.add(getStandardsCompliantMenuItem("DHCP Relay Configuration", "DHCP Relay Configuration", 'D'));
      configurationMenu.addSeparator();
      configurationMenu.add(getStandardsCompliantMenuItem("Local Profile Management","Local Profile Management", 'M'));
      configurationMenu.add(getStandardsCompliantMenuItem("Device Profile Configuration", "Device Profile Configuration", 'C'));

      // Fault Management
      faultMenu = getStandardsCompliantMenu("Fault", 'F');
      menuBar.add(faultMenu);
      faultMenu.add(getStandardsCompliantMenuItem("List Events", "List Events", 'E'));
      faultMenu.addSeparator();
      faultMenu.add(getStandardsCompliantMenuItem("List Alarms", "List Alarms", 'L'));
      faultMenu.add(getStandardsCompliantMenuItem("Clear Alarms", "Clear Alarms", 'C'));

      performanceMenu = getStandardsCompliantMenu("Performance", 'P');
      menuBar.add(performanceMenu);
      performanceMenu.add(getStandardsCompliantMenuItem("ADSL Line Performance", "ADSL Line Performance", 'L'));
      performanceMenu.add(getStandardsCompliantMenuItem("ADSL Channel Performance", "ADSL Channel Performance", 'C'));
      performanceMenu.addSeparator();
      performanceMenu.add(getStandardsCompliantMenuItem("Port Performance", "Port Performance", 'P'));
      performanceMenu.addSeparator();
      // The three monitor items appear only on the menu bar and in no popup.
      performanceMenu.add(getStandardsCompliantMenuItem("ADSL Line Performance Monitor", "ADSL Line Performance Monitor", 'P'));
      performanceMenu.add(getStandardsCompliantMenuItem("ADSL Channel Performance Monitor", "ADSL Channel Performance Monitor", 'P'));
      performanceMenu.add(getStandardsCompliantMenuItem("Port Performance Monitor", "Port Performance Monitor", 'P'));

      // Status takes T as its mnemonic; S already belongs to System on the same bar.
      statusMenu = getStandardsCompliantMenu("Status", 'T');
      menuBar.add(statusMenu);
      statusMenu.add(getStandardsCompliantMenuItem("System Statistics", "System Statistics", 'S'));
      statusMenu.addSeparator();
      statusMenu.add(getStandardsCompliantMenuItem("System Size Information", "SysSizeInfo", 'Y'));
      statusMenu.add(getStandardsCompliantMenuItem("ADSL Line Information", "Line Information", 'L'));
      statusMenu.addSeparator();
      statusMenu.add(getStandardsCompliantMenuItem("Port Status", "Port Status", 'P'));
      statusMenu.add(getStandardsCompliantMenuItem("ADSL Port Status", "ADSL Port Status", 'O'));
      statusMenu.add(getStandardsCompliantMenuItem("ADSL Line Status", "ADSL Line Status", 'N'));
      statusMenu.add(getStandardsCompliantMenuItem("ADSL Channel Status", "ADSL Channel Status", 'C'));
      statusMenu.addSeparator();
      statusMenu.add(getStandardsCompliantMenuItem("Current VLAN", "Current VLAN", 'V'));

      // Utility is added to the bar here, so it sits between Status and Security, but its items
      // are added further down after Security is built. Swing shows whatever the menu holds when
      // it opens, so the order of filling does not change the layout.
      utilityMenu = getStandardsCompliantMenu("Utility", 'U');
      menuBar.add(utilityMenu);
      // Set Security Menu
      securityMenu = getStandardsCompliantMenu("Security", 'R');
      menuBar.add(securityMenu);
      securityMenu.add(getStandardsCompliantMenuItem("User Name & Password", "User & Password", 'U'));
      securityMenu.addSeparator();
      securityMenu2 = getStandardsCompliantMenu("Access Control List", 'A');
      securityMenu.add(securityMenu2);
      securityMenu2.add(getStandardsCompliantMenuItem("Port/PVC", "Port/PVC Filter", 'P'));
      securityMenu2.add(getStandardsCompliantMenuItem("Global", "Global Filter", 'G'));
      // Filter Configuration is made without a mnemonic, and its three items come from the
      // label-only factory with the command set afterwards, so none of them has a mnemonic either.
      securityMenu2 = getStandardsCompliantMenu("Filter Configuration");
      securityMenu.add(securityMenu2);
      JMenuItem securityMenuItem = getStandardsCompliantMenuItem("Filter Rule");
      securityMenuItem.setActionCommand("Filter Rule");
      securityMenu2.add(securityMenuItem);
      securityMenuItem = getStandardsCompliantMenuItem("Filter Sub Rule");
      securityMenuItem.setActionCommand("Filter Sub Rule");
      securityMenu2.add(securityMenuItem);
      securityMenuItem = getStandardsCompliantMenuItem("Filter Mapping");
      securityMenuItem.setActionCommand("Filter Mapping");
      securityMenu2.add(securityMenuItem);
      securityMenu.add(getStandardsCompliantMenuItem("Filter Wizard", "Filter Wizard", 'W'));

      // These four items fill the Utility menu added to the bar earlier; their commands match the
      // system popup's.
      utilityMenu.add(getStandardsCompliantMenuItem("Ping NE from Client", "Ping NE from Client", 'C'));
      utilityMenu.add(getStandardsCompliantMenuItem("Ping NE from Server", "Ping NE from Server", 'S'));
      utilityMenu.add(getStandardsCompliantMenuItem("Telnet", "Telnet from Client", 'T'));
      utilityMenu.add(getStandardsCompliantMenuItem("Check SNMP Connection from Server", "SNMP Connection", 'P'));

      maintenanceMenu = getStandardsCompliantMenu("Maintenance", 'M');
      menuBar.add(maintenanceMenu);
      maintenanceMenu.add(getStandardsCompliantMenuItem("Reboot", "Reboot", 'R'));
      maintenanceMenu.add(getStandardsCompliantMenuItem("Commit", "Commit", 'C'));
      maintenanceMenu.addSeparator();
      maintenanceMenu.add(getStandardsCompliantMenuItem("Restore Factory Configuration", "Restore Factory Configuration", 'F'));

      maintenanceMenu.addSeparator();
      // As in the popup, the label OAM Test sends OAM.
      maintenanceMenu.add(getStandardsCompliantMenuItem("OAM Test", "OAM", 'O'));
      maintenanceMenu.add(getStandardsCompliantMenuItem("ADSL2 DELT Test", "ADSL2 DELT Test", 'S'));
      maintenanceMenu.add(getStandardsCompliantMenuItem("SELT Test", "SELT Test", 'E'));
      maintenanceMenu.addSeparator();
      maintenanceMenu.add(getStandardsCompliantMenuItem("DSL Bin Information", "DSL Bin Information", 'B'));

      helpMenu = getStandardsCompliantMenu("Help", 'H');
      menuBar.add(helpMenu);
      // Contact Information sends About EMS... and Release Information sends Release; the listener
      // sees these commands, not the labels.
      helpMenu.add(getStandardsCompliantMenuItem("Contact Information", "About EMS...", 'C'));
      helpMenu.add(getStandardsCompliantMenuItem("Release Information", "Release", 'R'));
      return;
   }

   /**
    * Creates a menu in plain 12-point SansSerif, black, with its text to the right of any icon,
    * and sets the given mnemonic. Menus get no listener; only items do. If any setter throws, the
    * error goes to showStatus and the menu is still returned, possibly only partly styled.
    */
   private JMenu getStandardsCompliantMenu(String menuName, char mnemonic)
   {
      JMenu ivjJMenu1 = new JMenu(menuName);
      try
      {
         java.awt.Font fontFont;
         fontFont = new java.awt.Font("SansSerif", 0, 12);
         ivjJMenu1.setFont(fontFont);
         ivjJMenu1.setForeground(new Color(0,0,0));
         ivjJMenu1.setVerticalAlignment(SwingConstants.CENTER);
         ivjJMenu1.setVerticalTextPosition(SwingConstants.CENTER);
         ivjJMenu1.setHorizontalAlignment(SwingConstants.LEFT);
         ivjJMenu1.setHorizontalTextPosition(SwingConstants.RIGHT);
         ivjJMenu1.setMnemonic(mnemonic);
      }
      catch (Exception e)
      {
         showStatus("Exception while setting properties for bean "+ivjJMenu1, e);
      }
      return ivjJMenu1;
   }

   /**
    * Same styling as the overload above but with no mnemonic; every popup menu and the Filter
    * Configuration submenu of the bar come from here.
    */
   private JMenu getStandardsCompliantMenu(String menuName)
   {
      JMenu ivjJMenu1 = new JMenu(menuName);
      try
      {
         java.awt.Font fontFont;
         fontFont = new java.awt.Font("SansSerif", 0, 12);
         ivjJMenu1.setFont(fontFont);
         ivjJMenu1.setForeground(new Color(0,0,0));
         ivjJMenu1.setVerticalAlignment(SwingConstants.CENTER);
         ivjJMenu1.setVerticalTextPosition(SwingConstants.CENTER);
         ivjJMenu1.setHorizontalAlignment(SwingConstants.LEFT);
         ivjJMenu1.setHorizontalTextPosition(SwingConstants.RIGHT);
      }
      catch (Exception e)
      {
         showStatus("Exception while setting properties for bean "+ivjJMenu1, e);
      }
      return ivjJMenu1;
   }

   /**
    * Makes a styled item, sets its command and attaches the current action field as its listener.
    * The field is read at this moment, so an item keeps the action that was set when it was made,
    * even if a later public call changes the field.
    */
   private JMenuItem getStandardsCompliantMenuItem(String menuText, String actionCommand)
   {
      JMenuItem ivjJMenuItem1 = new JMenuItem(menuText);
      try
      {
         ivjJMenuItem1.setVerticalTextPosition(SwingConstants.CENTER);
         ivjJMenuItem1.setHorizontalAlignment(SwingConstants.LEFT);
         java.awt.Font fontFont;
         fontFont = new java.awt.Font("SansSerif", 0, 12);

         ivjJMenuItem1.setFont(fontFont);
         ivjJMenuItem1.setVerticalAlignment(SwingConstants.CENTER);
         ivjJMenuItem1.setHorizontalTextPosition(SwingConstants.RIGHT);
         ivjJMenuItem1.setActionCommand(actionCommand);
         ivjJMenuItem1.addActionListener(action);
      }
      catch (Exception e)
      {
         showStatus("Exception while setting properties for bean "+ivjJMenuItem1, e);
      }
      return ivjJMenuItem1;
   }

   /**
    * Label-only form: no command is set here, so until one is set the item reports its label as
    * the command. Each call to it in this class is followed by setActionCommand.
    */
   private JMenuItem getStandardsCompliantMenuItem(String menuText)
   {
      JMenuItem ivjJMenuItem1 = new JMenuItem(menuText);
      try
      {
         ivjJMenuItem1.setVerticalTextPosition(SwingConstants.CENTER);
         ivjJMenuItem1.setHorizontalAlignment(SwingConstants.LEFT);
         java.awt.Font fontFont;
         fontFont = new java.awt.Font("SansSerif", 0, 12);

         ivjJMenuItem1.setFont(fontFont);
         ivjJMenuItem1.setVerticalAlignment(SwingConstants.CENTER);
         ivjJMenuItem1.setHorizontalTextPosition(SwingConstants.RIGHT);
         ivjJMenuItem1.addActionListener(action);
      }
      catch (Exception e)
      {
         showStatus("Exception while setting properties for bean "+ivjJMenuItem1, e);
      }
      return ivjJMenuItem1;
   }

   /**
    * Form with a mnemonic; only createAMA1041SDMenuBar uses it, so popup items never get
    * mnemonics.
    */
   private JMenuItem getStandardsCompliantMenuItem(String menuText, String actionCommand, char mnemonic)
   {
      JMenuItem ivjJMenuItem1 = new JMenuItem(menuText);
      try
      {
         ivjJMenuItem1.setVerticalTextPosition(SwingConstants.CENTER);
         ivjJMenuItem1.setHorizontalAlignment(SwingConstants.LEFT);
         java.awt.Font fontFont;
         fontFont = new java.awt.Font("SansSerif", 0, 12);

         ivjJMenuItem1.setFont(fontFont);
         ivjJMenuItem1.setVerticalAlignment(SwingConstants.CENTER);
         ivjJMenuItem1.setHorizontalTextPosition(SwingConstants.RIGHT);
         ivjJMenuItem1.setActionCommand(actionCommand);
         ivjJMenuItem1.setMnemonic(mnemonic);
         ivjJMenuItem1.addActionListener(action);
      }
      catch (Exception e)
      {
         showStatus("Exception while setting properties for bean "+ivjJMenuItem1, e);
      }
      return ivjJMenuItem1;
   }

   /**
    * Prints the message with an Internal Error prefix to standard output.
    */
   private void showStatus(String status)
   {
      System.out.println("Internal Error :"+status);
   }

   /**
    * Called from every factory's catch block: prints the message, which includes the component's
    * toString text, then writes the stack trace to standard error.
    */
   private void showStatus(String status, Exception e)
   {
      System.out.println("Internal Error :"+status);
      e.printStackTrace();
   }
}
