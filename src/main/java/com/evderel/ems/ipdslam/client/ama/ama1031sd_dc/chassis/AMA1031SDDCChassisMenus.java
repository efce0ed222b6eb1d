/*
 * Builds the Swing menu bar and three kinds of right-click popup menus for a chassis view, and
 * connects every menu item to one AbstractAction that the caller supplies. Each public method
 * first stores the caller's action in a field and then runs a private builder. The builder
 * assembles a tree of JMenu and JMenuItem objects through shared styling factories, saves the
 * result in a field and returns it. The item factories attach whatever action the field holds at
 * that moment, so the action must be stored before any building starts. The listener tells items
 * apart only by their action command strings, which in several places differ from the visible
 * labels.
 */
package com.evderel.ems.ipdslam.client.ama.ama1031sd_dc.chassis;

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
 * Builds the menu bar and the popup menus of the AMA1031SD-DC chassis view.
 */
public class AMA1031SDDCChassisMenus {
    /**
     * Holds the bar from the most recent createMenuBar call. Each call replaces it with a new
     * JMenuBar rather than adding to the old one.
     */
    private JMenuBar menuBar = null;
    /**
     * Holds the popup from the most recent createPopupMenu call. It is null when the last
     * requested type matched none of the three known types.
     */
    private JPopupMenu popupMenu = null;
    /**
     * The listener attached to each item as it is created. Both public methods overwrite it first.
     * Items built during an earlier call keep the action that was passed to that call, even after
     * a later call replaces the field.
     */
    private AbstractAction action = null;

    /**
     * The action is stored before building because the item factories read the field at creation
     * time. Two calls return two separate bars, each connected to the action passed in its own
     * call.
     */
    public JMenuBar createMenuBar(AbstractAction action) {
        this.action = action;
        createAMA1031SDDCMenuBar();
        return menuBar;
    }

    /**
     * Picks a builder by an exact, case-sensitive match on type: "system", "adslport" or
     * "wanport". Any other string, such as "System" or an empty string, sets popupMenu to null and
     * returns null. A null type throws NullPointerException from type.equals before anything is
     * built. The action field is overwritten even when no menu results.
     */
    public JPopupMenu createPopupMenu(String type, AbstractAction action) {
        this.action = action;
        if (type.equals("system")) {
            createAMA1031SDDCSystemPopupMenu();
        } else if (type.equals("adslport")) {
            createAMA1031SDDCLinePortPopupMenu();
        } else if (type.equals("wanport")) {
            createAMA1031SDDCWANPortPopupMenu();
        } else {
            // Clearing the field here stops the popup from an earlier call being returned for an
            // unknown type.
            popupMenu = null;
        }
        return popupMenu;
    }

    /**
     * Builds the smallest popup: four submenus shown in the order configuration, fault,
     * performance, status, with a separator only inside the fault submenu. Each item here uses the
     * one-argument factory and then gets an action command equal to its label, so the listener
     * receives the same text the user sees.
     */
    private void createAMA1031SDDCWANPortPopupMenu() {
        JMenu fmMenu = getStandardsCompliantMenu("Fault Management");
        JMenu smMenu = getStandardsCompliantMenu("Status Management");
        JMenu pmMenu = getStandardsCompliantMenu("Performance Management");
        JMenu configurationMenu =
            getStandardsCompliantMenu("Cofiguration Management");

        JPopupMenu jPopupMenu = new JPopupMenu();

        // Submenus are attached to the popup before they are filled, which Swing allows. The
        // display order follows these add calls, not the order of creation above: fault was
        // created first but appears second.
        jPopupMenu.add(configurationMenu);
        JMenuItem ipMenuItem1 =
            getStandardsCompliantMenuItem("IP Configuration");
        // Setting the command explicitly fixes the string the listener sees. Without it, a
        // JMenuItem reports its label text as the command, which here would happen to be the same.
        ipMenuItem1.setActionCommand("IP Configuration");
        configurationMenu.add(ipMenuItem1);
        JMenuItem stpMenuItem =
            getStandardsCompliantMenuItem("Spanning Tree");
        stpMenuItem.setActionCommand("Spanning Tree");
        configurationMenu.add(stpMenuItem);
        JMenuItem bridgeMenuItem =
            getStandardsCompliantMenuItem("Bridge Configuration");
        bridgeMenuItem.setActionCommand("Bridge Configuration");
        configurationMenu.add(bridgeMenuItem);

        jPopupMenu.add(fmMenu);
        JMenuItem eventsMenuItem = getStandardsCompliantMenuItem("List Events");
        eventsMenuItem.setActionCommand("List Events");
        fmMenu.add(eventsMenuItem);
        fmMenu.addSeparator();
        JMenuItem alarmsMenuItem = getStandardsCompliantMenuItem("List Alarms");
        alarmsMenuItem.setActionCommand("List Alarms");
        fmMenu.add(alarmsMenuItem);
        JMenuItem clearAlarmsMenuItem =
            getStandardsCompliantMenuItem("Clear Alarms");
        clearAlarmsMenuItem.setActionCommand("Clear Alarms");
        fmMenu.add(clearAlarmsMenuItem);

        jPopupMenu.add(pmMenu);
        JMenuItem pmMenuItem1 =
            getStandardsCompliantMenuItem("Port Performance");
        pmMenuItem1.setActionCommand("Port Performance");
        pmMenu.add(pmMenuItem1);

        jPopupMenu.add(smMenu);
        JMenuItem smMenuItem2 =
            getStandardsCompliantMenuItem("System Statistics");
        smMenuItem2.setActionCommand("System Statistics");
        smMenu.add(smMenuItem2);

        popupMenu = jPopupMenu;
    }

    /**
     * Line-port popup: the same four-submenu layout as the WAN popup, but holding line and channel
     * items. Several commands are shorter than their labels. For example, "ADSL Line Profile"
     * sends "Line Profile" and "ADSL Line Performance" sends "ADSL Performance". A listener that
     * matches on command must use these strings.
     */
    private void createAMA1031SDDCLinePortPopupMenu() {
        JMenu configurationMenu =
            getStandardsCompliantMenu("Cofiguration Management");
        JMenu fmMenu = getStandardsCompliantMenu("Fault Management");
        JMenu pmMenu = getStandardsCompliantMenu("Performance Management");
        JMenu smMenu = getStandardsCompliantMenu("Status Management");

        JPopupMenu jPopupMenu = new JPopupMenu();

        jPopupMenu.add(configurationMenu);
        JMenuItem portsMenuItem =
            getStandardsCompliantMenuItem("Enable / Disable Port");
        portsMenuItem.setActionCommand("Enable / Disable Port");
        configurationMenu.add(portsMenuItem);
        JMenuItem lineProfileMenuItem =
            getStandardsCompliantMenuItem("ADSL Line Profile");
        // The label and the command differ here. Renaming the label leaves the listener's input
        // unchanged; renaming the command changes it.
        lineProfileMenuItem.setActionCommand("Line Profile");
        configurationMenu.add(lineProfileMenuItem);
        JMenuItem lineAlarmProfileMenuItem =
            getStandardsCompliantMenuItem("ADSL Alarm Profile");
        lineAlarmProfileMenuItem.setActionCommand("Line Alarm Profile");
        configurationMenu.add(lineAlarmProfileMenuItem);

        jPopupMenu.add(fmMenu);
        JMenuItem eventsMenuItem = getStandardsCompliantMenuItem("List Events");
        eventsMenuItem.setActionCommand("List Events");
        fmMenu.add(eventsMenuItem);
        fmMenu.addSeparator();
        JMenuItem alarmsMenuItem = getStandardsCompliantMenuItem("List Alarms");
        alarmsMenuItem.setActionCommand("List Alarms");
        fmMenu.add(alarmsMenuItem);
        JMenuItem clearAlarmsMenuItem =
            getStandardsCompliantMenuItem("Clear Alarms");
        clearAlarmsMenuItem.setActionCommand("Clear Alarms");
        fmMenu.add(clearAlarmsMenuItem);

        jPopupMenu.add(pmMenu);
        JMenuItem pmMenuItem1 =
            getStandardsCompliantMenuItem("ADSL Line Performance");
        // The system popup and the menu bar send "ADSL Line Performance" for this same label, so
        // the listener receives a different string depending on which menu was used.
        pmMenuItem1.setActionCommand("ADSL Performance");
        pmMenu.add(pmMenuItem1);
        JMenuItem pmMenuItem2 =
            getStandardsCompliantMenuItem("ADSL Channel Performance");
        // The same split applies here: the system popup sends "ADSL Channel Performance" for this
        // label.
        pmMenuItem2.setActionCommand("Channel Performance");
        pmMenu.add(pmMenuItem2);
        pmMenu.addSeparator();
        JMenuItem pmMenuItem3 =
            getStandardsCompliantMenuItem("ADSL Port Performance");
        pmMenuItem3.setActionCommand("ADSL Port Performance");
        pmMenu.add(pmMenuItem3);

        jPopupMenu.add(smMenu);
        JMenuItem smMenuItem1 =
            getStandardsCompliantMenuItem("ADSL Line Information");
        // This command, "Line Information", matches what the system popup and the menu bar send
        // for the same label.
        smMenuItem1.setActionCommand("Line Information");
        smMenu.add(smMenuItem1);
        smMenu.addSeparator();
        JMenuItem portStatusMenuItem =
            getStandardsCompliantMenuItem("Port Status");
        portStatusMenuItem.setActionCommand("Port Status");
        smMenu.add(portStatusMenuItem);
        JMenuItem adslLineStatusMenuItem =
            getStandardsCompliantMenuItem("ADSL Line Status");
        adslLineStatusMenuItem.setActionCommand("ADSL Line Status");
        smMenu.add(adslLineStatusMenuItem);
        JMenuItem adslChannelStatusMenuItem =
            getStandardsCompliantMenuItem("ADSL Channel Status");
        // The system popup and the bar send "ADSL Channel Status" for this label instead.
        adslChannelStatusMenuItem.setActionCommand("Channel Status");
        smMenu.add(adslChannelStatusMenuItem);

        popupMenu = jPopupMenu;
    }

    /**
     * The system popup follows the menu bar's grouping as submenus of one popup: System,
     * Configuration, Fault, Performance, Status, Security, Utility and Device Maintenance.
     * Separators sit on the popup between groups, and "Refresh LED Status" is the last entry,
     * placed directly on the popup. Items come from either the two-argument factory, which sets
     * the command itself, or the one-argument factory followed by setActionCommand. None of these
     * items get mnemonics.
     */
    private void createAMA1031SDDCSystemPopupMenu() {
        JMenu systemMenu = getStandardsCompliantMenu("System");
        JMenu snmpMenu = getStandardsCompliantMenu("SNMP Configuration");
        JMenu configurationMenu =
            getStandardsCompliantMenu("Configuration Management");
        JMenu fmMenu = getStandardsCompliantMenu("Fault Management");
        JMenu pmMenu = getStandardsCompliantMenu("Performance Management");
        JMenu smMenu = getStandardsCompliantMenu("Status Management");
        JMenu utilityMenu = getStandardsCompliantMenu("Utility");
        JMenu dmMenu = getStandardsCompliantMenu("Device Maintenance");
        JMenu securityMenu = getStandardsCompliantMenu("Security");

        JPopupMenu jPopupMenu = new JPopupMenu();

        jPopupMenu.add(systemMenu);
        systemMenu.add(
            getStandardsCompliantMenuItem(
                "General Information",
                "General Information"));
        systemMenu.add(
            getStandardsCompliantMenuItem(
                "IP Configuration",
                "IP Configuration"));
        JMenuItem trapConfigurationMenuItem =
            getStandardsCompliantMenuItem(
                "Trap Configuration",
                "Trap Configuration");
        trapConfigurationMenuItem.setActionCommand("Trap Configuration");
        systemMenu.add(trapConfigurationMenuItem);
        // SNMP Configuration is nested inside System, so its three items are reached through
        // System, then SNMP Configuration, then the item.
        systemMenu.add(snmpMenu);
        snmpMenu.add(
            getStandardsCompliantMenuItem("SNMP Trap Host", "SNMP Trap Host"));
        snmpMenu.add(getStandardsCompliantMenuItem("SNMP Host", "SNMP Host"));
        snmpMenu.add(
            getStandardsCompliantMenuItem("SNMP Community", "SNMP Community"));

        systemMenu.addSeparator();
        // The label contains an ampersand and a trailing space, while the command is "Backup
        // Restore". The listener sees only the command.
        systemMenu.add(
            getStandardsCompliantMenuItem(
                "Backup&Restore ",
                "Backup Restore"));

        // A separator on the popup itself, between the System group and the management submenus.
        jPopupMenu.addSeparator();

        jPopupMenu.add(configurationMenu);
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "VPI/VCI",
                "VPI/VCI Configuration"));
        configurationMenu.addSeparator();
        JMenuItem lineProfileMenuItem =
            getStandardsCompliantMenuItem(
                "ADSL Line Profiles",
                "Line Profiles");
        lineProfileMenuItem.setActionCommand("Line Profiles");
        configurationMenu.add(lineProfileMenuItem);
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "ADSL Alarm Profiles",
                "Line Alarm Profiles"));
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "ADSL Power Management",
                "ADSL Power Management"));
        configurationMenu.addSeparator();
        // The label "Static VLAN" sends the shorter command "VLAN", the same string the menu bar
        // sends.
        configurationMenu.add(
            getStandardsCompliantMenuItem("Static VLAN", "VLAN"));
        JMenuItem portsMenuItem =
            getStandardsCompliantMenuItem("VLAN Ports");
        portsMenuItem.setActionCommand("VLAN Ports");
        configurationMenu.add(portsMenuItem);
        configurationMenu.addSeparator();
        JMenuItem macNumberMenuItem =
            getStandardsCompliantMenuItem("Limit MAC Number");
        macNumberMenuItem.setActionCommand("Limit MAC Number");
        configurationMenu.add(macNumberMenuItem);
        JMenuItem igmpMenuItem =
            getStandardsCompliantMenuItem("IGMP Snooping");
        igmpMenuItem.setActionCommand("IGMP Snooping");
        configurationMenu.add(igmpMenuItem);
        JMenuItem stpMenuItem =
            getStandardsCompliantMenuItem("Spanning Tree");
        stpMenuItem.setActionCommand("Spanning Tree");
        configurationMenu.add(stpMenuItem);
        JMenuItem bridgeMenuItem =
            getStandardsCompliantMenuItem("Bridge Configuration");
        bridgeMenuItem.setActionCommand("Bridge Configuration");
        configurationMenu.add(bridgeMenuItem);
        JMenuItem dhcpRelayMenuItem =
            getStandardsCompliantMenuItem("DHCP Relay Configuration");
        dhcpRelayMenuItem.setActionCommand("DHCP Relay Configuration");
        configurationMenu.add(dhcpRelayMenuItem);
        configurationMenu.addSeparator();
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "Local Profile Management",
                "Local Profile Management"));
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "Device Profile Configuration",
                "Device Profile Configuration"));

        jPopupMenu.add(fmMenu);
        JMenuItem eventsMenuItem = getStandardsCompliantMenuItem("List Events");
        eventsMenuItem.setActionCommand("List Events");
        fmMenu.add(eventsMenuItem);
        fmMenu.addSeparator();
        JMenuItem alarmsMenuItem = getStandardsCompliantMenuItem("List Alarms");
        alarmsMenuItem.setActionCommand("List Alarms");
        fmMenu.add(alarmsMenuItem);
        JMenuItem clearAlarmsMenuItem =
            getStandardsCompliantMenuItem("Clear Alarms");
        clearAlarmsMenuItem.setActionCommand("Clear Alarms");
        fmMenu.add(clearAlarmsMenuItem);

        jPopupMenu.add(pmMenu);
        JMenuItem pmMenuItem1 =
            getStandardsCompliantMenuItem("ADSL Line Performance");
        pmMenuItem1.setActionCommand("ADSL Line Performance");
        pmMenu.add(pmMenuItem1);
        JMenuItem pmMenuItem2 =
            getStandardsCompliantMenuItem("ADSL Channel Performance");
        pmMenuItem2.setActionCommand("ADSL Channel Performance");
        pmMenu.add(pmMenuItem2);
        pmMenu.addSeparator();
        JMenuItem pmMenuItem3 =
            getStandardsCompliantMenuItem("Port Performance");
        pmMenuItem3.setActionCommand("Port Performance");
        pmMenu.add(pmMenuItem3);

        jPopupMenu.add(smMenu);
        JMenuItem smMenuItem1 =
            getStandardsCompliantMenuItem("System Statistics");
        smMenuItem1.setActionCommand("System Statistics");
        smMenu.add(smMenuItem1);
        smMenu.addSeparator();
        // This is the "System Size Information" entry. Its command is the abbreviated
        // "SysSizeInfo", the same string the menu bar entry sends.
        JMenuItem portStatusMenuItem =
            getStandardsCompliantMenuItem("System Size Information");
        portStatusMenuItem.setActionCommand("SysSizeInfo");
        smMenu.add(portStatusMenuItem);
        JMenuItem smMenuItem2 =
            getStandardsCompliantMenuItem("ADSL Line Information");
        smMenuItem2.setActionCommand("Line Information");
        smMenu.add(smMenuItem2);
        smMenu.addSeparator();
        JMenuItem portStatusMenuItem1 =
            getStandardsCompliantMenuItem("Port Status");
        portStatusMenuItem1.setActionCommand("Port Status");
        smMenu.add(portStatusMenuItem1);
        JMenuItem portStatusMenuItem2 =
            getStandardsCompliantMenuItem("ADSL Port Status");
        portStatusMenuItem2.setActionCommand("ADSL Port Status");
        smMenu.add(portStatusMenuItem2);
        JMenuItem adslLineStatusMenuItem =
            getStandardsCompliantMenuItem("ADSL Line Status");
        adslLineStatusMenuItem.setActionCommand("ADSL Line Status");
        smMenu.add(adslLineStatusMenuItem);
        JMenuItem adslChannelStatusMenuItem =
            getStandardsCompliantMenuItem("ADSL Channel Status");
        adslChannelStatusMenuItem.setActionCommand("ADSL Channel Status");
        smMenu.add(adslChannelStatusMenuItem);
        smMenu.addSeparator();
        JMenuItem smMenuItem3 =
             getStandardsCompliantMenuItem("Current VLAN");
        smMenuItem3.setActionCommand("Current VLAN");
        smMenu.add(smMenuItem3);

        jPopupMenu.addSeparator();
        // The Security submenu holds a user item, two nested submenus of filter items, and a
        // wizard item, in that order.
        JMenu securitySubMenu = this.getStandardsCompliantMenu("Security");
        jPopupMenu.add(securitySubMenu);
        JMenuItem itemOfSecuritySubMenu =
            this.getStandardsCompliantMenuItem("User Name & Password");
        // The command "User & Password" is shorter than the label. The menu bar's Security entry
        // sends the same string.
        itemOfSecuritySubMenu.setActionCommand("User & Password");
        securitySubMenu.add(itemOfSecuritySubMenu);

        securitySubMenu.addSeparator();
        // A JMenu placed inside the Security submenu, so Port/PVC and Global sit one level deeper.
        // Their commands add " Filter" to the label.
        JMenu itemOfSecuritySubMenu1 =
            this.getStandardsCompliantMenu("Access Control List");
        securitySubMenu.add(itemOfSecuritySubMenu1);
        JMenuItem portProfileCofigurationuSubMenuItem =
            this.getStandardsCompliantMenuItem("Port/PVC");
        portProfileCofigurationuSubMenuItem.setActionCommand("Port/PVC Filter");
        itemOfSecuritySubMenu1.add(portProfileCofigurationuSubMenuItem);
        JMenuItem aclMenuItem =
            getStandardsCompliantMenuItem("Global");
        aclMenuItem.setActionCommand("Global Filter");
        itemOfSecuritySubMenu1.add(aclMenuItem);

        JMenu itemOfSecuritySubMenu2 =
            this.getStandardsCompliantMenu("Filter Configuration");
        securitySubMenu.add(itemOfSecuritySubMenu2);
        JMenuItem filterRuleSubMenuItem =
            this.getStandardsCompliantMenuItem("Filter Rule");
        filterRuleSubMenuItem.setActionCommand("Filter Rule");
        itemOfSecuritySubMenu2.add(filterRuleSubMenuItem);
        JMenuItem filterSubRuleSubMenuItem =
            this.getStandardsCompliantMenuItem("Filter Sub Rule");
        filterSubRuleSubMenuItem.setActionCommand("Filter Sub Rule");
        itemOfSecuritySubMenu2.add(filterSubRuleSubMenuItem);
        JMenuItem filterMappingSubMenuItem =
            this.getStandardsCompliantMenuItem("Filter Mapping");
        filterMappingSubMenuItem.setActionCommand("Filter Mapping");
        itemOfSecuritySubMenu2.add(filterMappingSubMenuItem);

        // Added to securitySubMenu rather than to Filter Configuration, so the wizard appears
        // beside the two nested submenus, not inside one.
        JMenuItem filterWizardNuSubMenuItem =
            this.getStandardsCompliantMenuItem("Filter Wizard");
        filterWizardNuSubMenuItem.setActionCommand("Filter Wizard");
        securitySubMenu.add(filterWizardNuSubMenuItem);

        jPopupMenu.addSeparator();
        jPopupMenu.add(utilityMenu);
        JMenuItem pingFromClientSubMenuItem =
            this.getStandardsCompliantMenuItem("Ping NE from Client");
        pingFromClientSubMenuItem.setActionCommand("Ping NE from Client");
        utilityMenu.add(pingFromClientSubMenuItem);
        JMenuItem pingFromServerSubMenuItem =
            this.getStandardsCompliantMenuItem("Ping NE from Server");
        pingFromServerSubMenuItem.setActionCommand("Ping NE from Server");
        utilityMenu.add(pingFromServerSubMenuItem);
        JMenuItem clientTelnetSubMenuItem =
            this.getStandardsCompliantMenuItem("Telnet");
        // The label "Telnet" sends "Telnet from Client", matching the menu bar entry.
        clientTelnetSubMenuItem.setActionCommand("Telnet from Client");
        utilityMenu.add(clientTelnetSubMenuItem);
        JMenuItem snmpConnectionSubMenuItem =
            this.getStandardsCompliantMenuItem(
                "Check SNMP Connection from Server");
        // The long label sends only "SNMP Connection", which is the string the listener must
        // handle.
        snmpConnectionSubMenuItem.setActionCommand("SNMP Connection");
        utilityMenu.add(snmpConnectionSubMenuItem);

        // Device Maintenance follows Utility with no separator between them, unlike the separators
        // placed before Security and before Utility.
        jPopupMenu.add(dmMenu);
        JMenuItem rebootMenuItem =
             this.getStandardsCompliantMenuItem("Reboot");
        rebootMenuItem.setActionCommand("Reboot");
        dmMenu.add(rebootMenuItem);
        JMenuItem commitMenuItem =
            this.getStandardsCompliantMenuItem("Commit");
        commitMenuItem.setActionCommand("Commit");
        dmMenu.add(commitMenuItem);
        dmMenu.addSeparator();
        JMenuItem restoreFactoryMenuItem =
            this.getStandardsCompliantMenuItem(
                "Restore Factory Configuration");
        restoreFactoryMenuItem.setActionCommand(
            "Restore Factory Configuration");
        dmMenu.add(restoreFactoryMenuItem);
        dmMenu.addSeparator();
        JMenuItem oamMenuItem =
            this.getStandardsCompliantMenuItem("OAM Test");
        // "OAM Test" sends "OAM", the same command as the menu bar's maintenance entry.
        oamMenuItem.setActionCommand("OAM");
        dmMenu.add(oamMenuItem);
        dmMenu.add(
            this.getStandardsCompliantMenuItem(
                "ADSL2 DELT Test",
                "ADSL2 DELT Test"));
        dmMenu.add(this.getStandardsCompliantMenuItem("SELT Test", "SELT Test"));
        dmMenu.addSeparator();
        dmMenu.add(
            this.getStandardsCompliantMenuItem(
                "DSL Bin Information",
                "DSL Bin Information"));

        jPopupMenu.addSeparator();
        // Placed directly on the popup rather than in a submenu, so it can be picked as soon as
        // the popup opens. The menu bar has no matching entry.
        jPopupMenu.add(
            this.getStandardsCompliantMenuItem(
                "Refresh LED Status",
                "Refresh LED Status"));

        // The field is assigned only after the whole tree is assembled, so createPopupMenu returns
        // a complete popup.
        popupMenu = jPopupMenu;
    }

    /**
     * Builds a bar of nine top-level menus in this order: System, Configuration, Fault,
     * Performance, Status, Utility, Security, Maintenance, Help. Most items come from the
     * three-argument factory, which sets label, command and mnemonic in one call. Exit, the three
     * Performance Monitor items and the whole Help menu appear only here, not in any popup.
     */
    private void createAMA1031SDDCMenuBar() {
        // Reused for each SNMP entry. Each assignment creates a new JMenuItem, and it is added to
        // the submenu before the variable is overwritten, so no item is lost.
        JMenuItem menuItemSub = null;

        menuBar = new JMenuBar();

        //SystemMenu Start
        JMenu systemMenu = this.getStandardsCompliantMenu("System", 'S');
        menuBar.add(systemMenu);
        systemMenu.add(
            getStandardsCompliantMenuItem(
                "General Information",
                "General Information",
                'G'));
        systemMenu.add(
            getStandardsCompliantMenuItem(
                "IP Configuration",
                "IP Configuration",
                'I'));
        systemMenu.add(
            getStandardsCompliantMenuItem(
                "Trap Configuration",
                "Trap Configuration",
                'T'));
        // This submenu is nested inside System, so its mnemonic applies while the System menu is
        // open, not on the bar itself.
        JMenu mainUserSub =
            this.getStandardsCompliantMenu("SNMP Configuration", 'S');
        systemMenu.add(mainUserSub);
        // The mnemonics of these three items apply only inside the SNMP Configuration submenu.
        menuItemSub =
            getStandardsCompliantMenuItem(
                "SNMP Trap Host",
                "SNMP Trap Host",
                'T');
        mainUserSub.add(menuItemSub);
        menuItemSub =
            getStandardsCompliantMenuItem("SNMP Host", "SNMP Host", 'H');
        mainUserSub.add(menuItemSub);
        menuItemSub =
            getStandardsCompliantMenuItem(
                "SNMP Community",
                "SNMP Community",
                'C');
        mainUserSub.add(menuItemSub);
        systemMenu.addSeparator();
        // Sends the same "Backup Restore" command as the popup's entry, despite the differently
        // spaced label.
        systemMenu.add(
            getStandardsCompliantMenuItem(
                "Backup&Restore ",
                "Backup Restore",
                'B'));
        systemMenu.addSeparator();

        // Exit Menu Item:
        JMenuItem menuItemExit =
            getStandardsCompliantMenuItem("Exit", "Exit", 'E');
        menuItemExit.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
        systemMenu.add(menuItemExit);

        //SystemMenu End

        //Configuration Menu Start
        JMenu configurationMenu =
            getStandardsCompliantMenu("Configuration", 'C');
        menuBar.add(configurationMenu);
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "VPI/VCI",
                "VPI/VCI Configuration",
                'V'));
        configurationMenu.addSeparator();
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "ADSL Line Profiles",
                "Line Profiles",
                'P'));
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "ADSL Alarm Profiles",
                "Line Alarm Profiles",
                'A'));
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "ADSL Power Management",
                "ADSL Power Management",
                'W'));
        configurationMenu.addSeparator();
        // "Static VLAN" sends "VLAN", matching the system popup.
        configurationMenu.add(
            getStandardsCompliantMenuItem("Static VLAN", "VLAN", 'L'));
        configurationMenu.add(
            getStandardsCompliantMenuItem("VLAN Ports", "VLAN Ports", 'O'));
        configurationMenu.addSeparator();
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "Limit MAC Number",
                "Limit MAC Number",
                'C'));
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "IGMP Snooping",
                "IGMP Snooping",
                'I'));
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "Spanning Tree",
                "Spanning Tree",
                'S'));
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "Bridge Configuration",
                "Bridge Configuration",
                'B'));
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "DHCP Relay Configuration",
                "DHCP Relay Configuration",
                'D'));
        configurationMenu.addSeparator();
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "Local Profile Management",
                "Local Profile Management",
                'M'));
        configurationMenu.add(
            getStandardsCompliantMenuItem(
                "Device Profile Configuration",
                "Device Profile Configuration",
                'C'));

        //Configuration Menu End

        //Fault Menu Start
        JMenu fmMenu = this.getStandardsCompliantMenu("Fault", 'F');
        menuBar.add(fmMenu);
        fmMenu.add(
            getStandardsCompliantMenuItem("List Events", "List Events", 'E'));
        fmMenu.addSeparator();
        fmMenu.add(
            getStandardsCompliantMenuItem("List Alarms", "List Alarms", 'L'));
        fmMenu.add(
            getStandardsCompliantMenuItem("Clear Alarms", "Clear Alarms", 'C'));
        //Fault Menu End

        //Performance Menu Start
        JMenu pmMenu = this.getStandardsCompliantMenu("Performance", 'P');
        menuBar.add(pmMenu);
        pmMenu.add(
            getStandardsCompliantMenuItem(
                "ADSL Line Performance",
                "ADSL Line Performance",
                'L'));
        pmMenu.add(
            getStandardsCompliantMenuItem(
                "ADSL Channel Performance",
                "ADSL Channel Performance",
                'C'));
        pmMenu.addSeparator();
        pmMenu.add(
            getStandardsCompliantMenuItem(
                "Port Performance",
                "Port Performance",
                'P'));
        pmMenu.addSeparator();
        // The three monitor items exist only in the bar. The popups offer only the plain
        // performance items.
        pmMenu.add(
            getStandardsCompliantMenuItem(
                "ADSL Line Performance Monitor",
                "ADSL Line Performance Monitor",
                'P'));
        pmMenu.add(
            getStandardsCompliantMenuItem(
                "ADSL Channel Performance Monitor",
                "ADSL Channel Performance Monitor",
                'P'));
        pmMenu.add(
            getStandardsCompliantMenuItem(
                "Port Performance Monitor",
                "Port Performance Monitor",
                'P'));
        //Performance Menu End

        //Status Menu Start
        JMenu smMenu = this.getStandardsCompliantMenu("Status", 'T');
        menuBar.add(smMenu);
        smMenu.add(
            getStandardsCompliantMenuItem(
                "System Statistics",
                "System Statistics",
                'S'));
        smMenu.addSeparator();
        // The bar sends the abbreviated "SysSizeInfo" here, the same string the system popup
        // sends.
        smMenu.add(
            getStandardsCompliantMenuItem(
                "System Size Information",
                "SysSizeInfo",
                'Y'));
        smMenu.add(
            getStandardsCompliantMenuItem(
                "ADSL Line Information",
                "Line Information",
                'L'));
        smMenu.addSeparator();
        smMenu.add(getStandardsCompliantMenuItem("Port Status", "Port Status", 'P'));
        smMenu.add(
            getStandardsCompliantMenuItem(
                "ADSL Port Status",
                "ADSL Port Status",
                'O'));
        smMenu.add(
            getStandardsCompliantMenuItem(
                "ADSL Line Status",
                "ADSL Line Status",
                'N'));
        smMenu.add(
            getStandardsCompliantMenuItem(
                "ADSL Channel Status",
                "ADSL Channel Status",
                'C'));
		smMenu.addSeparator();
		smMenu.add(
		    getStandardsCompliantMenuItem(
		            "Current VLAN",
		            "Current VLAN",
		            'V'));
        //Status Menu End

        //Utility Menu Start
        JMenu utilityMenu = this.getStandardsCompliantMenu("Utility", 'U');
        // Utility is attached to the bar here, before Security, but its items are added only after
        // the Security block. Its position on the bar follows this add call, and Swing allows
        // adding items to a JMenu that is already on the bar.
        menuBar.add(utilityMenu);
        //Utility Menu End

        //Security Menu Start
        JMenu securityMenu = this.getStandardsCompliantMenu("Security", 'R');
        menuBar.add(securityMenu);
        securityMenu.add(
            getStandardsCompliantMenuItem(
                "User Name & Password",
                "User & Password",
                'U'));
        securityMenu.addSeparator();
        JMenu itemOfSecuritySubMenu1 =
            this.getStandardsCompliantMenu("Access Control List", 'A');
        securityMenu.add(itemOfSecuritySubMenu1);
        itemOfSecuritySubMenu1.add(
            getStandardsCompliantMenuItem("Port/PVC", "Port/PVC Filter", 'P'));
        itemOfSecuritySubMenu1.add(
            getStandardsCompliantMenuItem("Global", "Global Filter", 'G'));
        // Built without a mnemonic. Its items use the one-argument factory plus explicit commands,
        // the same way the popup builds them.
        JMenu itemOfSecuritySubMenu2 =
            this.getStandardsCompliantMenu("Filter Configuration");
        securityMenu.add(itemOfSecuritySubMenu2);
        JMenuItem filterRuleSubMenuItem =
            this.getStandardsCompliantMenuItem("Filter Rule");
        filterRuleSubMenuItem.setActionCommand("Filter Rule");
        itemOfSecuritySubMenu2.add(filterRuleSubMenuItem);
        JMenuItem filterSubRuleSubMenuItem =
            this.getStandardsCompliantMenuItem("Filter Sub Rule");
        filterSubRuleSubMenuItem.setActionCommand("Filter Sub Rule");
        itemOfSecuritySubMenu2.add(filterSubRuleSubMenuItem);
        JMenuItem filterMappingSubMenuItem =
            this.getStandardsCompliantMenuItem("Filter Mapping");
        filterMappingSubMenuItem.setActionCommand("Filter Mapping");
        itemOfSecuritySubMenu2.add(filterMappingSubMenuItem);
        // Added to securityMenu after the nested submenus, so the wizard is the last Security
        // entry.
        securityMenu.add(getStandardsCompliantMenuItem("Filter Wizard", "Filter Wizard", 'W'));
        //Security Menu End

        // Utility menu items
        utilityMenu.add(
            getStandardsCompliantMenuItem(
                "Ping NE from Client",
                "Ping NE from Client",
                'C'));
        // Like the item before it, this lands in the Utility menu attached earlier, so it shows
        // under Utility even though it is created after Security.
        utilityMenu.add(
            getStandardsCompliantMenuItem(
                "Ping NE from Server",
                "Ping NE from Server",
                'S'));
        utilityMenu.add(
            getStandardsCompliantMenuItem(
                "Telnet",
                "Telnet from Client",
                'T'));
        utilityMenu.add(
            getStandardsCompliantMenuItem(
                "Check SNMP Connection from Server",
                "SNMP Connection",
                'P'));

        //Maintenance Menu Start
        JMenu maintanceMenu =
            this.getStandardsCompliantMenu("Maintenance", 'M');
        menuBar.add(maintanceMenu);
        maintanceMenu.add(getStandardsCompliantMenuItem("Reboot", "Reboot", 'R'));
        maintanceMenu.add(getStandardsCompliantMenuItem("Commit", "Commit", 'C'));
        maintanceMenu.addSeparator();
        maintanceMenu.add(
            getStandardsCompliantMenuItem(
                "Restore Factory Configuration",
                "Restore Factory Configuration",
                'F'));
        maintanceMenu.addSeparator();
        // "OAM Test" sends "OAM", the same as the popup's entry.
        maintanceMenu.add(
            getStandardsCompliantMenuItem("OAM Test", "OAM", 'O'));
        maintanceMenu.add(
            getStandardsCompliantMenuItem(
                "ADSL2 DELT Test",
                "ADSL2 DELT Test",
                'S'));
        maintanceMenu.add(
            getStandardsCompliantMenuItem("SELT Test", "SELT Test", 'E'));
        maintanceMenu.addSeparator();
        maintanceMenu.add(
            getStandardsCompliantMenuItem(
                "DSL Bin Information",
                "DSL Bin Information",
                'B'));
        //Maintenance Menu End

        //Help Menu Start
        JMenu helpMenu = this.getStandardsCompliantMenu("Help", 'H');
        // Help is the last menu on the bar and has no popup counterpart.
        menuBar.add(helpMenu);

        // The label "Contact Information" sends the command "About EMS...". The listener sees only
        // the command string.
        helpMenu.add(
            getStandardsCompliantMenuItem(
                "Contact Information",
                "About EMS...",
                'C'));
        // The label "Release Information" sends the command "Release".
        helpMenu.add(
            getStandardsCompliantMenuItem(
                "Release Information",
                "Release",
                'R'));
        //Help Menu End
    }

    /**
     * Applies plain 12-point SansSerif, a black foreground, centred vertical alignment and left
     * horizontal alignment with text to the right of any icon, then the mnemonic. If setting a
     * property fails, the error is printed through showStatus and the partly styled menu is still
     * returned, so the rest of the build continues. The JMenu gets no listener; only items carry
     * the action.
     */
    private JMenu getStandardsCompliantMenu(String label, char mnemonic) {
        JMenu menu = new JMenu(label);
        try {
            // Style 0 is Font.PLAIN, and new Color(0) packs RGB 0, which is black.
            menu.setFont(new Font("SansSerif", 0, 12));
            menu.setForeground(new Color(0));
            menu.setVerticalAlignment(SwingConstants.CENTER);
            menu.setVerticalTextPosition(SwingConstants.CENTER);
            menu.setHorizontalAlignment(SwingConstants.LEFT);
            menu.setHorizontalTextPosition(SwingConstants.RIGHT);
            menu.setMnemonic(mnemonic);

        } catch (Exception ivjExc) {
            showStatus(
                "Exception while setting properties for bean " + menu,
                ivjExc);
        }
        return menu;
    }

    /**
     * The same styling without a mnemonic. It is used for every popup submenu and for the bar's
     * Filter Configuration submenu.
     */
    private JMenu getStandardsCompliantMenu(String label) {
        JMenu menu = new JMenu(label);
        try {
            menu.setFont(new Font("SansSerif", 0, 12));
            menu.setForeground(new Color(0));
            menu.setVerticalAlignment(SwingConstants.CENTER);
            menu.setVerticalTextPosition(SwingConstants.CENTER);
            menu.setHorizontalAlignment(SwingConstants.LEFT);
            menu.setHorizontalTextPosition(SwingConstants.RIGHT);

        } catch (Exception ivjExc) {
            showStatus(
                "Exception while setting properties for bean " + menu,
                ivjExc);
        }
        return menu;
    }

    /**
     * Styles the item and attaches the action but sets no command. Until the caller sets one,
     * AbstractButton reports the label text as the command, so such an item sends its label.
     */
    private JMenuItem getStandardsCompliantMenuItem(String label) {
        JMenuItem menuItem = new JMenuItem(label);
        try {
            menuItem.setVerticalTextPosition(SwingConstants.CENTER);
            menuItem.setHorizontalAlignment(SwingConstants.LEFT);
            menuItem.setFont(new Font("SansSerif", 0, 12));
            menuItem.setVerticalAlignment(SwingConstants.CENTER);
            menuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
            // Attaches the action held in the field at this moment. Changing the field later does
            // not reconnect this item.
            menuItem.addActionListener(action);
        } catch (Exception ivjExc) {
            showStatus(
                "Exception while setting properties for bean " + menuItem,
                ivjExc);
        }
        return menuItem;
    }

    /**
     * Sets the command before attaching the listener, so the item is complete when it is returned.
     * The command, not the label, is what the action receives.
     */
    private JMenuItem getStandardsCompliantMenuItem(
        String label,
        String command) {
        JMenuItem menuItem = new JMenuItem(label);
        try {
            menuItem.setVerticalTextPosition(SwingConstants.CENTER);
            menuItem.setHorizontalAlignment(SwingConstants.LEFT);
            menuItem.setFont(new Font("SansSerif", 0, 12));
            menuItem.setVerticalAlignment(SwingConstants.CENTER);
            menuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
            menuItem.setActionCommand(command);
            menuItem.addActionListener(action);
        } catch (Exception ivjExc) {
            showStatus(
                "Exception while setting properties for bean " + menuItem,
                ivjExc);
        }
        return menuItem;
    }

    /**
     * Adds a mnemonic to the two-argument version. This overload builds most of the menu bar's
     * items.
     */
    private JMenuItem getStandardsCompliantMenuItem(
        String label,
        String command,
        char mnemonic) {
        JMenuItem menuItem = new JMenuItem(label);
        try {
            menuItem.setVerticalTextPosition(SwingConstants.CENTER);
            menuItem.setHorizontalAlignment(SwingConstants.LEFT);
            menuItem.setFont(new Font("SansSerif", 0, 12));
            menuItem.setVerticalAlignment(SwingConstants.CENTER);
            menuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
            menuItem.setActionCommand(command);
            // AbstractButton.setMnemonic(char) converts a lowercase letter to uppercase and uses
            // it as the key code, so 'e' and 'E' behave the same.
            menuItem.setMnemonic(mnemonic);
            menuItem.addActionListener(action);
        } catch (Exception ivjExc) {
            showStatus(
                "Exception while setting properties for bean " + menuItem,
                ivjExc);
        }
        return menuItem;
    }

    /**
     * Prints the message to standard output with an "Internal Error :" prefix and no stack trace.
     */
    private void showStatus(String data) {
        System.out.println("Internal Error :" + data);
    }

    /**
     * Prints the same message to standard output, then the exception's stack trace, which
     * printStackTrace writes to standard error. In a combined console the two parts can therefore
     * appear out of order.
     */
    private void showStatus(String data, Exception ivjExc) {
        System.out.println("Internal Error :" + data);
        ivjExc.printStackTrace();
    }

}
