/*
 * Builds the Swing menu bar and right-click popup menus for a chassis view, and wires each menu
 * item to one caller-supplied AbstractAction. createMenuBar and createPopupMenu store that action
 * in a field, then call a private builder that assembles nested JMenu and JMenuItem trees through
 * small factory methods. Those factories give each component the same font and alignment, and a
 * mnemonic or action command when one is passed. The factories read the action field as each item
 * is made, so both public methods store it before building. The handler tells items apart by
 * action command string, not label.
 */
package com.evderel.ems.ipdslam.client.ama.ama1041sd_dc.chassis;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Holds state between calls: the last built bar, the last built popup and the action used for new
 * items. Calls on one instance are sequential steps that overwrite those fields, so a caller that
 * keeps a returned menu must not rely on the fields afterwards.
 */
public class AMA1041SDDCChassisMenus {

    /**
     * Set to a new JMenuBar on each createMenuBar call; earlier bars returned to callers are not
     * touched by later calls.
     */
    private JMenuBar menuBar = null ;
    /**
     * Result slot for createPopupMenu: each private popup builder writes its finished menu here,
     * and the dispatcher writes null for an unrecognised object so a stale popup from an earlier
     * call is not handed back.
     */
    private JPopupMenu popupMenu = null ;

    /**
     * Listener that every item factory registers on the item it creates. It is read at creation
     * time, so replacing it later changes only items built afterwards.
     */
    private AbstractAction action = null ;

    /**
     * Does no building; nothing exists until createMenuBar or createPopupMenu is called.
     */
    public AMA1041SDDCChassisMenus () {
        super () ;
    }

    /**
     * Returns a freshly built menu bar whose items all report to the given action. The bar has
     * System, Configuration, Fault, Performance, Status, Utility, Security, Maintenance and Help
     * menus, in the order they are added to it.
     */
    public JMenuBar createMenuBar ( AbstractAction action ) {
        // Must come before the build call, since each item factory attaches this.action to the
        // item at the moment it creates it.
        this.action = action ;

        // Fills this.menuBar as a side effect instead of returning it, which is why the field is
        // read on the next line.
        this.createAMA1041SDDCMenuBar () ;

        return this.menuBar ;
    }

    /**
     * Chooses a popup layout by exact, case-sensitive string match: "system" gives the
     * whole-device popup, "adslport" the line-port popup and "wanport" the WAN-port popup. Any
     * other string returns null. A null object throws NullPointerException at the first equals
     * call, before any menu is built.
     */
    public JPopupMenu createPopupMenu ( String object ,
                                        AbstractAction action ) {
        // Stored first for the same reason as in createMenuBar: the builders below attach this
        // field to every item as they create it.
        this.action = action ;

        // For example "System" or "wanPort" match none of the three branches and fall through to
        // the null result.
        if ( object.equals ( "system" ) ) {
            this.createAMA1041SDDCSystemPopupMenu () ;
        } else if ( object.equals ( "adslport" ) ) {
            this.createAMA1041SDDCLinePortPopupMenu () ;
        } else if ( object.equals ( "wanport" ) ) {
            this.createAMA1041SDDCWANPortPopupMenu () ;
        } else {
            // Clearing the field matters because it is shared: without this, a call for an unknown
            // object would return whatever popup an earlier call had built.
            this.popupMenu = null ;
        }

        // Either the popup just built by one branch or null; the caller must check for null before
        // showing it.
        return this.popupMenu ;
    }

    /**
     * Builds the WAN-port popup with Configuration, Fault, Performance and Status submenus. The
     * handler receives "IP Configuration", "Spanning Tree", "Bridge Configuration", "List Events",
     * "List Alarms", "Clear Alarms", "Port Performance" or "System Statistics".
     */
    private void createAMA1041SDDCWANPortPopupMenu () {
        // The four submenus are created here in one order but appear in the order of the
        // popupMenu.add calls below, so moving these lines does not reorder the popup.
        JMenu fault_MenuItem =  this.getStandardsCompliantMenu ( "Fault Management" ) ;
        JMenu status_MenuItem = this.getStandardsCompliantMenu ( "Status Management" ) ;

        JMenu performance_MenuItem = this.getStandardsCompliantMenu ( "Performance Management" ) ;
        JMenu configuration_MenuItem = this.getStandardsCompliantMenu ( "Cofiguration Management" ) ;

        // Built in a local and published to the field only at the end, so the field never holds a
        // half-filled popup.
        JPopupMenu popupMenu = new JPopupMenu () ;

        // CONFIGURATION MENU
        popupMenu.add ( configuration_MenuItem ) ;

        // The one-argument factory sets no action command; Swing would then report the label text,
        // so the next line sets the command explicitly. Here both are the same.
        JMenuItem ipconfiguration_MenuItem = this.getStandardsCompliantMenuItem ( "IP Configuration" ) ;
        ipconfiguration_MenuItem.setActionCommand ( "IP Configuration" ) ;
        configuration_MenuItem.add ( ipconfiguration_MenuItem ) ;

        JMenuItem spaningtree_MenuItem = this.getStandardsCompliantMenuItem ( "Spanning Tree" ) ;
        spaningtree_MenuItem.setActionCommand ( "Spanning Tree" ) ;
        configuration_MenuItem.add ( spaningtree_MenuItem ) ;

        JMenuItem bridgeconfiguration_MenuItem = this.getStandardsCompliantMenuItem ( "Bridge Configuration" ) ;
        bridgeconfiguration_MenuItem.setActionCommand ( "Bridge Configuration" ) ;
        configuration_MenuItem.add ( bridgeconfiguration_MenuItem ) ;

        // FAULT MENU
        popupMenu.add ( fault_MenuItem ) ;

        JMenuItem listevents_MenuItem = this.getStandardsCompliantMenuItem ( "List Events" ) ;
        listevents_MenuItem.setActionCommand ( "List Events" ) ;
        fault_MenuItem.add ( listevents_MenuItem ) ;
        // Puts List Events in its own group above the two alarm items.
        fault_MenuItem.addSeparator () ;
        JMenuItem listalarms_MenuItem = this.getStandardsCompliantMenuItem ( "List Alarms" ) ;
        listalarms_MenuItem.setActionCommand ( "List Alarms" ) ;
        fault_MenuItem.add ( listalarms_MenuItem ) ;
        JMenuItem clearalarms_MenuItem = this.getStandardsCompliantMenuItem ( "Clear Alarms" ) ;
        clearalarms_MenuItem.setActionCommand ( "Clear Alarms" ) ;
        fault_MenuItem.add ( clearalarms_MenuItem ) ;

        // PERFORMANCE MENU
        popupMenu.add ( performance_MenuItem ) ;

        JMenuItem portperformance_MenuItem =  this.getStandardsCompliantMenuItem ( "Port Performance" ) ;
        portperformance_MenuItem.setActionCommand ( "Port Performance" ) ;
        // Port Performance is the only item under Performance in this popup.
        performance_MenuItem.add ( portperformance_MenuItem ) ;

        // STATUS MENU
        popupMenu.add ( status_MenuItem ) ;

        JMenuItem systemstatistics_MenuItem =  this.getStandardsCompliantMenuItem ( "System Statistics" ) ;
        systemstatistics_MenuItem.setActionCommand ( "System Statistics" ) ;
        status_MenuItem.add ( systemstatistics_MenuItem ) ;

        // Publishes the finished popup for createPopupMenu to return.
        this.popupMenu = popupMenu ;
    }

    /**
     * Builds the ADSL line-port popup with Configuration, Fault, Performance and Status submenus.
     * Several items here send shorter commands than their labels and differ from the system
     * popup's commands, so the handler must accept both forms.
     */
    private void createAMA1041SDDCLinePortPopupMenu () {
        JMenu configuration_MenuItem =  this.getStandardsCompliantMenu ( "Cofiguration Management" ) ;
        JMenu fault_MenuItem =  this.getStandardsCompliantMenu ( "Fault Management" ) ;
        JMenu performance_MenuItem = this.getStandardsCompliantMenu ( "Performance Management" ) ;
        JMenu status_MenuItem = this.getStandardsCompliantMenu ( "Status Management" ) ;

        JPopupMenu popupMenu = new JPopupMenu () ;

        // CONFIGURATION MENU
        popupMenu.add ( configuration_MenuItem ) ;

        // Label and command match here, so the explicit set only restates what Swing would report
        // anyway.
        JMenuItem enabledisableport_MenuItem =  this.getStandardsCompliantMenuItem ( "Enable / Disable Port" ) ;
        enabledisableport_MenuItem.setActionCommand ( "Enable / Disable Port" ) ;
        configuration_MenuItem.add ( enabledisableport_MenuItem ) ;
        JMenuItem adslprofile_MenuItem =  this.getStandardsCompliantMenuItem ( "ADSL Line Profile" ) ;
        // The label reads "ADSL Line Profile" but the handler receives "Line Profile". Changing
        // the label is safe, but changing this string changes which handler branch runs.
        adslprofile_MenuItem.setActionCommand ( "Line Profile" ) ;
        configuration_MenuItem.add ( adslprofile_MenuItem ) ;
        JMenuItem adslalarmprofile_MenuItem =  this.getStandardsCompliantMenuItem ( "ADSL Alarm Profile" ) ;
        // The label "ADSL Alarm Profile" dispatches as "Line Alarm Profile".
        adslalarmprofile_MenuItem.setActionCommand ( "Line Alarm Profile" ) ;
        configuration_MenuItem.add ( adslalarmprofile_MenuItem ) ;

        // FAULT MENU
        popupMenu.add ( fault_MenuItem ) ;

        JMenuItem listevents_MenuItem =  this.getStandardsCompliantMenuItem ( "List Events" ) ;
        listevents_MenuItem.setActionCommand ( "List Events" ) ;
        fault_MenuItem.add ( listevents_MenuItem ) ;
        // Splits event listing from the two alarm items, the same grouping as the other popups'
        // Fault menus.
        fault_MenuItem.addSeparator () ;
        JMenuItem listalarms_MenuItem =  this.getStandardsCompliantMenuItem ( "List Alarms" ) ;
        listalarms_MenuItem.setActionCommand ( "List Alarms" ) ;
        fault_MenuItem.add ( listalarms_MenuItem ) ;
        JMenuItem clearalarms_MenuItem =  this.getStandardsCompliantMenuItem ( "Clear Alarms" ) ;
        clearalarms_MenuItem.setActionCommand ( "Clear Alarms" ) ;
        fault_MenuItem.add ( clearalarms_MenuItem ) ;

        // PERFORMANCE MENU
        popupMenu.add ( performance_MenuItem ) ;

        JMenuItem adslperformance_MenuItem =  this.getStandardsCompliantMenuItem ( "ADSL Line Performance" ) ;
        // This popup sends "ADSL Performance", while the system popup and the menu bar send "ADSL
        // Line Performance" for the same label.
        adslperformance_MenuItem.setActionCommand ( "ADSL Performance" ) ;
        performance_MenuItem.add ( adslperformance_MenuItem ) ;

        JMenuItem channelperformance_MenuItem =  this.getStandardsCompliantMenuItem ( "ADSL Channel Performance" ) ;
        // This popup sends "Channel Performance"; the system popup and the bar send "ADSL Channel
        // Performance".
        channelperformance_MenuItem.setActionCommand ( "Channel Performance" ) ;
        performance_MenuItem.add ( channelperformance_MenuItem ) ;

        // Separates line and channel performance from port-level performance below it.
        performance_MenuItem.addSeparator () ;

        JMenuItem adslportperformance_MenuItem =  this.getStandardsCompliantMenuItem ( "ADSL Port Performance" ) ;
        // "ADSL Port Performance" appears only in this popup; the system popup and the bar have
        // "Port Performance" instead.
        adslportperformance_MenuItem.setActionCommand ( "ADSL Port Performance" ) ;
        performance_MenuItem.add ( adslportperformance_MenuItem ) ;

        // STATUS MENU
        popupMenu.add ( status_MenuItem ) ;

        JMenuItem adslinfo_MenuItem =  this.getStandardsCompliantMenuItem ( "ADSL Line Information" ) ;
        // Sends "Line Information", the same command used for this label in the system popup and
        // on the bar.
        adslinfo_MenuItem.setActionCommand ( "Line Information" ) ;
        status_MenuItem.add ( adslinfo_MenuItem ) ;

        // Separates line information from the per-port and per-line status items that follow.
        status_MenuItem.addSeparator () ;
        JMenuItem portstatus_MenuItem =  this.getStandardsCompliantMenuItem ( "Port Status" ) ;
        portstatus_MenuItem.setActionCommand ( "Port Status" ) ;
        status_MenuItem.add ( portstatus_MenuItem ) ;

        JMenuItem adslstatus_MenuItem =  this.getStandardsCompliantMenuItem ( "ADSL Line Status" ) ;
        adslstatus_MenuItem.setActionCommand ( "ADSL Line Status" ) ;
        status_MenuItem.add ( adslstatus_MenuItem ) ;

        JMenuItem channelstatus_MenuItem =  this.getStandardsCompliantMenuItem ( "ADSL Channel Status" ) ;
        // This popup sends "Channel Status", while the system popup and the bar send "ADSL Channel
        // Status".
        channelstatus_MenuItem.setActionCommand ( "Channel Status" ) ;
        status_MenuItem.add ( channelstatus_MenuItem ) ;

        // Publishes the finished line-port popup for createPopupMenu to return.
        this.popupMenu = popupMenu ;
    }

    /**
     * Builds the whole-device popup, which mirrors most of the menu bar without mnemonics. It has
     * System, Configuration, Fault, Performance, Status, Security, Utility and Maintenance
     * submenus plus a top-level Refresh LED Status item, with separators between groups. The
     * Performance Monitor items and the Help menu are on the bar only.
     */
    private void createAMA1041SDDCSystemPopupMenu () {
        JMenu system_MenuItem =  this.getStandardsCompliantMenu ( "System" ) ;
        JMenu snmpConfiguration_MenuItem = this.getStandardsCompliantMenu ( "SNMP Configuration" ) ;
        JMenu configuration_MenuItem = this.getStandardsCompliantMenu ( "Configuration Management" ) ;
        JMenu fault_MenuItem =  this.getStandardsCompliantMenu ( "Fault Management" ) ;
        JMenu performance_MenuItem = this.getStandardsCompliantMenu ( "Performance Management" ) ;
        JMenu status_MenuItem = this.getStandardsCompliantMenu ( "Status Management" ) ;
        JMenu utility_MenuItem =  this.getStandardsCompliantMenu ( "Utility" ) ;
        JMenu maintenance_MenuItem = this.getStandardsCompliantMenu ( "Device Maintenance" ) ;
        JMenu security_MenuItem = this.getStandardsCompliantMenu ( "Security" ); ;

        JPopupMenu popupMenu = new JPopupMenu () ;

        // SYSTEM MENU
        popupMenu.add ( system_MenuItem ) ;

        // The two-argument factory sets label and action command together, so no separate
        // setActionCommand call is needed.
        system_MenuItem.add ( this.getStandardsCompliantMenuItem ( "General Information" ,
                                                                   "General Information" ) ) ;
        system_MenuItem.add ( this.getStandardsCompliantMenuItem ( "IP Configuration" ,
                                                                   "IP Configuration" ) ) ;

        JMenuItem enableTrapItem = this.getStandardsCompliantMenuItem ( "Trap Configuration" ,
                                                                        "Trap Configuration" ) ;
        enableTrapItem.setActionCommand ( "Trap Configuration" ) ;

        system_MenuItem.add ( enableTrapItem ) ;

        // Adding a JMenu inside another JMenu makes it a cascading submenu, so the three SNMP
        // items open sideways from the System entry.
        system_MenuItem.add ( snmpConfiguration_MenuItem ) ;
        snmpConfiguration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "SNMP Trap Host" ,
                                                                              "SNMP Trap Host" ) ) ;
        snmpConfiguration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "SNMP Host" ,
                                                                              "SNMP Host" ) ) ;
        snmpConfiguration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "SNMP Community" ,
                                                                              "SNMP Community" ) ) ;
        // Separates the configuration items above from Backup&Restore below.
        system_MenuItem.addSeparator () ;
        // The label text, including its ampersand and trailing space, is display only; dispatch
        // depends on the command "Backup Restore".
        system_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Backup&Restore " ,
                                                                   "Backup Restore" ) ) ;

        // CONFIGURATION MENU
        popupMenu.addSeparator () ;
        // Added right after a separator, so a divider sits between System and Configuration.
        popupMenu.add ( configuration_MenuItem );

        // CONFIGURATION MENU: VPI/VCI
        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "VPI/VCI" ,
                                                                          "VPI/VCI Configuration" ) ) ;

        // CONFIGURATION MENU: ADSL
        configuration_MenuItem.addSeparator () ;
        // Dispatches "Line Profiles", the plural form; the line-port popup sends "Line Profile"
        // for its single-line item.
        JMenuItem linProfileAction =  this.getStandardsCompliantMenuItem ( "ADSL Line Profiles" ,
                                                                           "Line Profiles" ) ;
        linProfileAction.setActionCommand ( "Line Profiles" ) ;
        configuration_MenuItem.add ( linProfileAction ) ;
        // "ADSL Alarm Profiles" dispatches as "Line Alarm Profiles", matching the bar and not the
        // singular form used in the line-port popup.
        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "ADSL Alarm Profiles" ,
                                                                          "Line Alarm Profiles" ) ) ;
        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "ADSL Power Management" ,
                                                                          "ADSL Power Management" ) ) ;

        // CONFIGURATION MENU: VLAN
        configuration_MenuItem.addSeparator () ;
        // The label "Static VLAN" dispatches as "VLAN".
        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Static VLAN" ,
                                                                          "VLAN" ) ) ;
        JMenuItem vlanPortItem =  this.getStandardsCompliantMenuItem ( "VLAN Ports" ) ;
        vlanPortItem.setActionCommand ( "VLAN Ports" ) ;
        configuration_MenuItem.add ( vlanPortItem ) ;

        // CONFIGURATION MENU: BRIDGING
        configuration_MenuItem.addSeparator () ;
        JMenuItem  limitMacItemn = this.getStandardsCompliantMenuItem("Limit MAC Number");
        limitMacItemn.setActionCommand("Limit MAC Number") ;
        configuration_MenuItem.add ( limitMacItemn);

       JMenuItem igmpSnoopingItem = this.getStandardsCompliantMenuItem("IGMP Snooping") ;
       igmpSnoopingItem.setActionCommand("IGMP Snooping") ;

       configuration_MenuItem.add( igmpSnoopingItem);

        JMenuItem spanningTreeItem = this.getStandardsCompliantMenuItem("Spanning Tree");
        spanningTreeItem.setActionCommand("Spanning Tree");
        configuration_MenuItem.add(spanningTreeItem);

        JMenuItem bridgeConfigurationItem = this.getStandardsCompliantMenuItem("Bridge Configuration");
        bridgeConfigurationItem.setActionCommand("Bridge Configuration");
        configuration_MenuItem.add(bridgeConfigurationItem);

        JMenuItem dhcpRelayConfiguration = this.getStandardsCompliantMenuItem("DHCP Relay Configuration");
        dhcpRelayConfiguration.setActionCommand("DHCP Relay Configuration");
        configuration_MenuItem.add ( dhcpRelayConfiguration);

        // CONFIGURATION MENU: PROFILES
        configuration_MenuItem.addSeparator () ;
        // Device profile items come last in the Configuration submenu, after a separator.
        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Local Profile Management" ,
                                                                          "Local Profile Management" ) ) ;
        configuration_MenuItem.add
                ( this.getStandardsCompliantMenuItem ( "Device Profile Configuration" ,
                                                       "Device Profile Configuration" ) ) ;

        // FAULT MENU
        popupMenu.add ( fault_MenuItem ) ;

        // This Fault submenu sends the same three commands as the line-port popup, the WAN-port
        // popup and the bar, so one handler branch serves all four menus.
        JMenuItem listevents_MenuItem =  this.getStandardsCompliantMenuItem ( "List Events" ) ;
        listevents_MenuItem.setActionCommand ( "List Events" ) ;
        fault_MenuItem.add ( listevents_MenuItem ) ;
        fault_MenuItem.addSeparator () ;
        JMenuItem listalarms_MenuItem =  this.getStandardsCompliantMenuItem ( "List Alarms" ) ;
        listalarms_MenuItem.setActionCommand ( "List Alarms" ) ;
        fault_MenuItem.add ( listalarms_MenuItem ) ;
        JMenuItem clearalarms_MenuItem =  this.getStandardsCompliantMenuItem ( "Clear Alarms" ) ;
        clearalarms_MenuItem.setActionCommand ( "Clear Alarms" ) ;
        fault_MenuItem.add ( clearalarms_MenuItem ) ;

        // PERFORMANCE MENU
        popupMenu.add ( performance_MenuItem ) ;

        JMenuItem adslperformance_MenuItem =  this.getStandardsCompliantMenuItem ( "ADSL Line Performance" ) ;
        // Sends "ADSL Line Performance", the same string as the bar's item, unlike the line-port
        // popup.
        adslperformance_MenuItem.setActionCommand ( "ADSL Line Performance" ) ;
        performance_MenuItem.add ( adslperformance_MenuItem ) ;

        JMenuItem channelperformance_MenuItem =  this.getStandardsCompliantMenuItem ( "ADSL Channel Performance" ) ;
        channelperformance_MenuItem.setActionCommand ( "ADSL Channel Performance" ) ;
        performance_MenuItem.add ( channelperformance_MenuItem ) ;

        // Separates line and channel performance from port performance.
        performance_MenuItem.addSeparator () ;

        JMenuItem portperformance_MenuItem =  this.getStandardsCompliantMenuItem ( "Port Performance" ) ;
        portperformance_MenuItem.setActionCommand ( "Port Performance" ) ;
        performance_MenuItem.add ( portperformance_MenuItem ) ;

        // STATUS MENU
        popupMenu.add ( status_MenuItem ) ;

        // System Statistics heads the Status submenu on its own, set off by the separator below.
        JMenuItem systemstatistics_MenuItem =  this.getStandardsCompliantMenuItem ( "System Statistics" ) ;
        systemstatistics_MenuItem.setActionCommand ( "System Statistics" ) ;
        status_MenuItem.add ( systemstatistics_MenuItem ) ;

        status_MenuItem.addSeparator () ;

        JMenuItem sysinfo_MenuItem =  this.getStandardsCompliantMenuItem ( "System Size Information" ) ;
        // The label "System Size Information" dispatches as the short command "SysSizeInfo", the
        // same string the bar uses.
        sysinfo_MenuItem.setActionCommand ( "SysSizeInfo" ) ;
        status_MenuItem.add ( sysinfo_MenuItem ) ;

        JMenuItem adslinfo_MenuItem =  this.getStandardsCompliantMenuItem ( "ADSL Line Information" ) ;
        // Sends "Line Information", shared with the line-port popup and the bar.
        adslinfo_MenuItem.setActionCommand ( "Line Information" ) ;
        status_MenuItem.add ( adslinfo_MenuItem ) ;

        status_MenuItem.addSeparator () ;
        JMenuItem portstatus_MenuItem =  this.getStandardsCompliantMenuItem ( "Port Status" ) ;
        portstatus_MenuItem.setActionCommand ( "Port Status" ) ;
        status_MenuItem.add ( portstatus_MenuItem ) ;

        JMenuItem adslportstatus_MenuItem =  this.getStandardsCompliantMenuItem ( "ADSL Port Status" ) ;
        // "ADSL Port Status" is here and on the bar but not in the line-port popup.
        adslportstatus_MenuItem.setActionCommand ( "ADSL Port Status" ) ;
        status_MenuItem.add ( adslportstatus_MenuItem ) ;

        JMenuItem adslstatus_MenuItem =  this.getStandardsCompliantMenuItem ( "ADSL Line Status" ) ;
        adslstatus_MenuItem.setActionCommand ( "ADSL Line Status" ) ;
        status_MenuItem.add ( adslstatus_MenuItem ) ;

        JMenuItem channelstatus_MenuItem =  this.getStandardsCompliantMenuItem ( "ADSL Channel Status" ) ;
        channelstatus_MenuItem.setActionCommand ( "ADSL Channel Status" ) ;
        status_MenuItem.add ( channelstatus_MenuItem ) ;
        // Sets Current VLAN apart as the last Status entry.
        status_MenuItem.addSeparator();

        JMenuItem currentVLAN_MenuItem = this.getStandardsCompliantMenuItem("Current VLAN") ;
        currentVLAN_MenuItem.setActionCommand("Current VLAN");
        status_MenuItem.add(currentVLAN_MenuItem);

        // Separates the management submenus above from Security below.
        popupMenu.addSeparator () ;

        // SECURITY MENU
        JMenu security = getStandardsCompliantMenu("Security");

        // The Security submenu sits between the separator above and the Utility group, so this
        // line fixes its place in the popup.
        popupMenu.add(security);
        JMenuItem userPasswordItem = this.getStandardsCompliantMenuItem("User Name & Password");
        // The label "User Name & Password" dispatches as "User & Password".
        userPasswordItem.setActionCommand("User & Password");
        security.add(userPasswordItem);
        // Sets the account item apart from the filtering entries below.
        security.addSeparator();
        
         // A third level of nesting: Access Control List opens from Security and holds the
         // Port/PVC and Global filter items.
         JMenu filter_menuItem = this.getStandardsCompliantMenu("Access Control List");
        security.add(filter_menuItem);
        JMenuItem porfilterItem = this.getStandardsCompliantMenuItem("Port/PVC");
        // Label "Port/PVC" sends "Port/PVC Filter"; the next item's label "Global" sends "Global
        // Filter".
        porfilterItem.setActionCommand("Port/PVC Filter");
        filter_menuItem.add(porfilterItem);
        
        JMenuItem globalFilterItem = this.getStandardsCompliantMenuItem("Global");
        globalFilterItem.setActionCommand("Global Filter");
        filter_menuItem.add(globalFilterItem);
        // Filter Configuration 
        
        final JMenu filterConfigMenu =  this.getStandardsCompliantMenu("Filter Configuration");
        // Filter Configuration is a second submenu under Security, placed after Access Control
        // List by add order.
        security.add(filterConfigMenu);
        // Filter Rule
        final JMenuItem filterRule =  this.getStandardsCompliantMenuItem("Filter Rule");
        // Its three filter items use the one-argument factory, so each command is set explicitly;
        // here every command matches its label.
        filterRule.setActionCommand("Filter Rule");
        filterConfigMenu.add(filterRule);
        
        // Filter Sub Rule
        final JMenuItem filterSubRule =  this.getStandardsCompliantMenuItem("Filter Sub Rule");
        filterSubRule.setActionCommand("Filter Sub Rule");
        filterConfigMenu.add(filterSubRule);
        
        // Filter Mapping
        final JMenuItem filterMapping =  this.getStandardsCompliantMenuItem("Filter Mapping");
        filterMapping.setActionCommand("Filter Mapping");
        filterConfigMenu.add(filterMapping);
        
        final JMenuItem filterWizard =  this.getStandardsCompliantMenuItem("Filter Wizard");
        filterWizard.setActionCommand("Filter Wizard");
        // Filter Wizard is a plain item at Security's top level after the two submenus, not inside
        // Filter Configuration.
        security.add(filterWizard);
        
        // UTILITY MENU
        popupMenu.addSeparator () ;
         // Placed after the separator, so a divider sits between Security and Utility.
         popupMenu.add(utility_MenuItem);

        JMenuItem pingneclient_MenuItem =  this.getStandardsCompliantMenuItem ( "Ping NE from Client" ) ;
        pingneclient_MenuItem.setActionCommand ( "Ping NE from Client" ) ;
        utility_MenuItem.add ( pingneclient_MenuItem ) ;
        JMenuItem pingneserver_MenuItem =  this.getStandardsCompliantMenuItem ( "Ping NE from Server" ) ;
        pingneserver_MenuItem.setActionCommand ( "Ping NE from Server" ) ;
        utility_MenuItem.add ( pingneserver_MenuItem ) ;
        JMenuItem telnetclient_MenuItem =  this.getStandardsCompliantMenuItem ( "Telnet" ) ;
        // The label "Telnet" dispatches as "Telnet from Client".
        telnetclient_MenuItem.setActionCommand ( "Telnet from Client" ) ;
        utility_MenuItem.add ( telnetclient_MenuItem ) ;
        JMenuItem snmpconneserver_MenuItem =  this.getStandardsCompliantMenuItem ( "Check SNMP Connection from Server" ) ;
        // The long label "Check SNMP Connection from Server" dispatches as the short command "SNMP
        // Connection".
        snmpconneserver_MenuItem.setActionCommand ( "SNMP Connection" ) ;
        utility_MenuItem.add ( snmpconneserver_MenuItem ) ;

        // MAINTENANCE MENU
        popupMenu.add ( maintenance_MenuItem ) ;
        // Maintenance follows Utility with no separator between them.
        JMenuItem reboot_MenuItem =  this.getStandardsCompliantMenuItem ( "Reboot" ) ;
        reboot_MenuItem.setActionCommand ( "Reboot" ) ;
        maintenance_MenuItem.add ( reboot_MenuItem ) ;

        JMenuItem commit_MenuItem =  this.getStandardsCompliantMenuItem ( "Commit" ) ;
        commit_MenuItem.setActionCommand ( "Commit" ) ;
        maintenance_MenuItem.add ( commit_MenuItem ) ;

        // Separates Reboot and Commit from the factory reset item below.
        maintenance_MenuItem.addSeparator () ;

        JMenuItem restorefactory_MenuItem =  this.getStandardsCompliantMenuItem ( "Restore Factory Configuration" ) ;
        restorefactory_MenuItem.setActionCommand ( "Restore Factory Configuration" ) ;
        maintenance_MenuItem.add ( restorefactory_MenuItem ) ;

        maintenance_MenuItem.addSeparator () ;
        JMenuItem oam_MenuItem =  this.getStandardsCompliantMenuItem ( "OAM Test" ) ;
        // The label "OAM Test" dispatches as "OAM".
        oam_MenuItem.setActionCommand ( "OAM" ) ;
        maintenance_MenuItem.add ( oam_MenuItem ) ;
        // The two-argument factory supplies the command, so no setActionCommand follows, unlike
        // the items above.
        maintenance_MenuItem.add ( this.getStandardsCompliantMenuItem ( "ADSL2 DELT Test" ,
                                                                        "ADSL2 DELT Test" ) ) ;
        maintenance_MenuItem.add ( this.getStandardsCompliantMenuItem ( "SELT Test" ,
                                                                        "SELT Test" ) ) ;

        // Puts DSL Bin Information in its own group at the end of Maintenance.
        maintenance_MenuItem.addSeparator () ;
        maintenance_MenuItem.add ( this.getStandardsCompliantMenuItem ( "DSL Bin Information" ,
                                                                        "DSL Bin Information" ) ) ;

        popupMenu.addSeparator () ;
        // A JMenuItem added straight to the popup, not to a submenu, so Refresh LED Status is the
        // last entry at the top level after a separator.
        popupMenu.add ( this.getStandardsCompliantMenuItem ( "Refresh LED Status" ,
                                                             "Refresh LED Status" ) ) ;

        // Publishes the finished system popup for createPopupMenu to return.
        this.popupMenu = popupMenu ;
    }

    /**
     * Builds the full menu bar into this.menuBar. The menus and most items get mnemonics, Exit
     * gets a Ctrl+E accelerator, and commands mostly match the system popup so one handler serves
     * both. Menus appear in the order they are added to the bar, not the order they are filled.
     */
    private void createAMA1041SDDCMenuBar () {
        // Replaces any earlier bar, so each call yields a new component tree instead of adding
        // items to the old one.
        this.menuBar = new JMenuBar () ;

        JMenu system_MenuItem =  null ;
	    JMenu snmpTrapHost_MenuItem =  null ;

        // Mnemonic 'S' applies to the top-level System menu. The SNMP submenu's own 'S' below
        // works only inside System's open menu.
        system_MenuItem =  this.getStandardsCompliantMenu ( "System" ,
                                                            'S' ) ;
        this.menuBar.add ( system_MenuItem ) ;

        system_MenuItem.add ( this.getStandardsCompliantMenuItem ( "General Information" ,
                                                                   "General Information" ,
                                                                   'G' ) ) ;

	    system_MenuItem.add ( this.getStandardsCompliantMenuItem ( "IP Configuration" ,
                                                                   "IP Configuration" ,
                                                                   'I' ) ) ;

        system_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Trap Configuration" ,
                                                                   "Trap Configuration" ,
                                                                   'T' ) ) ;

        // Despite its variable name, this holds the whole SNMP Configuration submenu, with Trap
        // Host, Host and Community items added below.
        snmpTrapHost_MenuItem =  this.getStandardsCompliantMenu ( "SNMP Configuration" ,
                                                                  'S' ) ;
        system_MenuItem.add ( snmpTrapHost_MenuItem ) ;


        snmpTrapHost_MenuItem.add(this.getStandardsCompliantMenuItem ( "SNMP Trap Host" ,
                                                                 "SNMP Trap Host" ,
                                                                 'T' ) ) ;

        snmpTrapHost_MenuItem.add(this.getStandardsCompliantMenuItem ( "SNMP Host" ,
                                                                 "SNMP Host" ,
                                                                 'H' ) ) ;

        snmpTrapHost_MenuItem.add(this.getStandardsCompliantMenuItem ( "SNMP Community" ,
                                                                 "SNMP Community" ,
                                                                 'C' ) ) ;

        system_MenuItem.addSeparator () ;
	    // Dispatch depends on "Backup Restore"; the label's ampersand and trailing space are
	    // display text only.
	    system_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Backup&Restore " ,
                                                                   "Backup Restore" ,
                                                                   'B' ) ) ;


	    // Puts Exit in its own group at the bottom of System.
	    system_MenuItem.addSeparator () ;
        // Exit is reachable three ways, by click, by mnemonic 'E' inside the open menu, or by the
        // accelerator below, and each sends the command "Exit" to the action.
        JMenuItem shutdownMenuItem =  this.getStandardsCompliantMenuItem ( "Exit" ,
                                                                      	   "Exit" ,
							                                               'E' ) ;
		// The accelerator is Ctrl+E, and unlike a mnemonic it needs no open menu to fire.
		shutdownMenuItem.setAccelerator ( KeyStroke.getKeyStroke ( KeyEvent.VK_E ,
								                                   ActionEvent.CTRL_MASK ) ) ;
        system_MenuItem.add ( shutdownMenuItem ) ;

        JMenu configuration_MenuItem =  null ;

        // The bar's Configuration menu carries the same items and commands as the system popup's
        // Configuration submenu, plus mnemonics.
        configuration_MenuItem =  this.getStandardsCompliantMenu ( "Configuration" ,
                                                                   'C' );
        this.menuBar.add ( configuration_MenuItem ) ;

        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "VPI/VCI" ,
                                                                          "VPI/VCI Configuration" ,
                                                                          'V' ) ) ;

        configuration_MenuItem.addSeparator () ;
        // Mnemonic 'P' opens ADSL Line Profiles, whose command "Line Profiles" matches the system
        // popup's.
        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "ADSL Line Profiles" ,
                                                                          "Line Profiles" ,
                                                                          'P' ) ) ;

        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "ADSL Alarm Profiles" ,
                                                                          "Line Alarm Profiles" ,
                                                                          'A' ) ) ;

        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "ADSL Power Management" ,
                                                                          "ADSL Power Management" ,
                                                                          'W' ) ) ;

        configuration_MenuItem.addSeparator () ;
        // The label "Static VLAN" dispatches as "VLAN", as in the system popup.
        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Static VLAN" ,
                                                                          "VLAN" ,
                                                                          'L' ) ) ;

        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "VLAN Ports" ,
                                                                          "VLAN Ports" ,
                                                                          'O' ) ) ;

        // Opens the bridging group; each item's command equals its label.
        configuration_MenuItem.addSeparator() ;
        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Limit MAC Number" ,
                                                                          "Limit MAC Number" ,
                                                                          'C' ) ) ;

        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "IGMP Snooping" ,
                                                                          "IGMP Snooping" ,
                                                                          'I' ) ) ;

        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Spanning Tree" ,
                                                                         "Spanning Tree" ,
                                                                          'S' ) ) ;

        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem("Bridge Configuration",
        																 "Bridge Configuration",
        																 'B') ) ;

        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem("DHCP Relay Configuration",
        																 "DHCP Relay Configuration",
        																 'D') ) ;
        
        configuration_MenuItem.addSeparator () ;
        // The profile management group ends the Configuration menu, after a separator.
        configuration_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Local Profile Management" ,
                                                                          "Local Profile Management" ,
                                                                          'M' ) ) ;

        configuration_MenuItem.add
                ( this.getStandardsCompliantMenuItem ( "Device Profile Configuration" ,
                                                       "Device Profile Configuration" ,
                                                       'C' ) ) ;


        JMenu fault_MenuItem =  null ;

        // The Fault menu holds the same three commands as the Fault submenus in every popup.
        fault_MenuItem =  this.getStandardsCompliantMenu ( "Fault" ,
                                                           'F' ) ;
        this.menuBar.add ( fault_MenuItem ) ;

        fault_MenuItem.add ( this.getStandardsCompliantMenuItem ( "List Events" ,
                                                                  "List Events" ,
                                                                  'E' ) ) ;
        fault_MenuItem.addSeparator () ;

        fault_MenuItem.add ( this.getStandardsCompliantMenuItem ( "List Alarms" ,
                                                                  "List Alarms" ,
                                                                  'L' ) ) ;
        fault_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Clear Alarms" ,
                                                                  "Clear Alarms" ,
                                                                  'C' ) ) ;

        JMenu performance_MenuItem =  null ;

        // Performance has three groups: line and channel, port, then the monitor items, which
        // appear only on the bar.
        performance_MenuItem =  this.getStandardsCompliantMenu ( "Performance" ,
                                                                 'P' ) ;
        this.menuBar.add ( performance_MenuItem ) ;

        performance_MenuItem.add ( this.getStandardsCompliantMenuItem ( "ADSL Line Performance" ,
                                                                        "ADSL Line Performance" ,
                                                                        'L' ) ) ;

        performance_MenuItem.add ( this.getStandardsCompliantMenuItem ( "ADSL Channel Performance" ,
                                                                        "ADSL Channel Performance" ,
                                                                        'C' ) ) ;
        performance_MenuItem.addSeparator () ;

        performance_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Port Performance" ,
                                                                        "Port Performance" ,
                                                                        'P' ) ) ;
        performance_MenuItem.addSeparator () ;

        // The three monitor items all send their label text as the command, and all three use
        // mnemonic 'P'.
        performance_MenuItem.add ( this.getStandardsCompliantMenuItem ( "ADSL Line Performance Monitor" ,
                                                                        "ADSL Line Performance Monitor" ,
                                                                        'P' ) ) ;

        performance_MenuItem.add ( this.getStandardsCompliantMenuItem ( "ADSL Channel Performance Monitor" ,
                                                                        "ADSL Channel Performance Monitor" ,
                                                                        'P' ) ) ;

        performance_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Port Performance Monitor" ,
                                                                        "Port Performance Monitor" ,
                                                                        'P' ) ) ;

        JMenu status_MenuItem =  null ;

        // 'T' is used because 'S' is taken by System at this level of the bar.
        status_MenuItem =  this.getStandardsCompliantMenu ( "Status" ,
                                                            'T' ) ;
        this.menuBar.add ( status_MenuItem ) ;

        status_MenuItem.add ( this.getStandardsCompliantMenuItem ( "System Statistics" ,
                                                                   "System Statistics" ,
                                                                   'S' ) ) ;

        status_MenuItem.addSeparator () ;
        // Sends the short command "SysSizeInfo", the same string as the system popup.
        status_MenuItem.add ( this.getStandardsCompliantMenuItem ( "System Size Information" ,
                                                                   "SysSizeInfo" ,
                                                                   'Y' ) ) ;
        status_MenuItem.add ( this.getStandardsCompliantMenuItem ( "ADSL Line Information" ,
                                                                   "Line Information" ,
                                                                   'L' ) ) ;

        status_MenuItem.addSeparator () ;
        status_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Port Status" ,
                                                                   "Port Status" ,
                                                                   'P' ) ) ;
        status_MenuItem.add ( this.getStandardsCompliantMenuItem ( "ADSL Port Status" ,
                                                                   "ADSL Port Status" ,
                                                                   'O' ) ) ;
        status_MenuItem.add ( this.getStandardsCompliantMenuItem ( "ADSL Line Status" ,
                                                                   "ADSL Line Status" ,
                                                                   'N' ) ) ;
        status_MenuItem.add ( this.getStandardsCompliantMenuItem ( "ADSL Channel Status" ,
                                                                   "ADSL Channel Status" ,
                                                                   'C' ) ) ;
        status_MenuItem.addSeparator () ;
        // Current VLAN closes the Status menu after a separator, the same placement as in the
        // system popup.
        status_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Current VLAN" ,
                                                                   "Current VLAN" ,
                                                                   'V' ) ) ;


        // Utility menu is placed on the bar here; its items are added after the security menu
        JMenu utility_MenuItem = null ;

        // Adding the empty Utility menu now fixes its place on the bar before Security. Its four
        // items are added further down and still show inside this menu.
        utility_MenuItem =  this.getStandardsCompliantMenu ( "Utility" ,
                                                             'U' ) ;
        this.menuBar.add ( utility_MenuItem ) ;

        JMenu security_MenuItem = null ;

        // 'R' gives Security a mnemonic distinct from the System menu's 'S'.
        security_MenuItem = this.getStandardsCompliantMenu("Security", 'R');
        this.menuBar.add(security_MenuItem);

        // The label "User Name & Password" dispatches as "User & Password", the same as the system
        // popup.
        security_MenuItem.add(this.getStandardsCompliantMenuItem("User Name & Password", "User & Password", 'U'));
        
        security_MenuItem.addSeparator();

        // Access Control List is a submenu with its own mnemonic 'A'; its two items send "Port/PVC
        // Filter" and "Global Filter".
        JMenu filter_menuItem = this.getStandardsCompliantMenu("Access Control List", 'A');
        security_MenuItem.add(filter_menuItem);
        filter_menuItem.add(this.getStandardsCompliantMenuItem("Port/PVC", "Port/PVC Filter", 'P'));
        filter_menuItem.add(this.getStandardsCompliantMenuItem("Global", "Global Filter", 'G'));

        // Filter Configuration 
        
        final JMenu filterConfigMenu =  this.getStandardsCompliantMenu("Filter Configuration");
        // Filter Configuration uses the no-mnemonic factory, so it and its three items can only be
        // reached by pointer or arrow keys.
        security_MenuItem.add(filterConfigMenu);
         // Filter Rule
        final JMenuItem filterRule =  this.getStandardsCompliantMenuItem("Filter Rule");
        // Set explicitly because the one-argument factory leaves the command unset.
        filterRule.setActionCommand("Filter Rule");
        filterConfigMenu.add(filterRule);
        
        // Filter Sub Rule
        final JMenuItem filterSubRule =  this.getStandardsCompliantMenuItem("Filter Sub Rule");
        filterSubRule.setActionCommand("Filter Sub Rule");
        filterConfigMenu.add(filterSubRule);
        
        // Filter Mapping
        final JMenuItem filterMapping =  this.getStandardsCompliantMenuItem("Filter Mapping");
        filterMapping.setActionCommand("Filter Mapping");
        filterConfigMenu.add(filterMapping);
        
        // Filter Wizard sits at Security's top level after both submenus, with mnemonic 'W'.
        security_MenuItem.add ( this.getStandardsCompliantMenuItem("Filter Wizard", "Filter Wizard", 'W'));
        
        // Fills the Utility menu placed on the bar earlier. It is already in its slot, so the
        // order of these calls changes only item order inside it.
        utility_MenuItem.add ( this.getStandardsCompliantMenuItem("Ping NE from Client", "Ping NE from Client", 'C'));

        utility_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Ping NE from Server" ,
                                                                    "Ping NE from Server" ,
                                                                    'S' ) ) ;
        // The label "Telnet" dispatches as "Telnet from Client".
        utility_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Telnet" ,
                                                                    "Telnet from Client" ,
                                                                    'T' ) ) ;
        // The label "Check SNMP Connection from Server" dispatches as "SNMP Connection", the same
        // as the system popup.
        utility_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Check SNMP Connection from Server" ,
                                                                    "SNMP Connection" ,
                                                                    'P' ) ) ;

        JMenu maintenance_MenuItem =  null ;

        // Maintenance follows Security on the bar and matches the system popup's Maintenance items
        // and commands.
        maintenance_MenuItem =  this.getStandardsCompliantMenu ( "Maintenance" ,
                                                                 'M' ) ;
        this.menuBar.add ( maintenance_MenuItem ) ;
        maintenance_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Reboot" ,
                                                                        "Reboot" ,
                                                                        'R' ) ) ;

        maintenance_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Commit" ,
                                                                        "Commit" ,
                                                                        'C' ) ) ;
        maintenance_MenuItem.addSeparator () ;
        maintenance_MenuItem.add
                ( this.getStandardsCompliantMenuItem ( "Restore Factory Configuration" ,
                                                       "Restore Factory Configuration" ,
                                                       'F' ) ) ;

        maintenance_MenuItem.addSeparator () ;
        // The label "OAM Test" dispatches as "OAM".
        maintenance_MenuItem.add ( this.getStandardsCompliantMenuItem ( "OAM Test" ,
                                                                        "OAM" ,
                                                                        'O' ) ) ;

        maintenance_MenuItem.add ( this.getStandardsCompliantMenuItem ( "ADSL2 DELT Test" ,
                                                                        "ADSL2 DELT Test" ,
                                                                        'S' ) ) ;
        maintenance_MenuItem.add ( this.getStandardsCompliantMenuItem ( "SELT Test" ,
                                                                        "SELT Test" ,
                                                                        'E' ) ) ;
        maintenance_MenuItem.addSeparator () ;
        maintenance_MenuItem.add ( this.getStandardsCompliantMenuItem ( "DSL Bin Information" ,
                                                                        "DSL Bin Information" ,
                                                                        'B' ) ) ;

        // Help exists only on the bar, with no popup equivalent.
        JMenu help_MenuItem =  this.getStandardsCompliantMenu ( "Help" ,
                                                                'H' ) ;
        this.menuBar.add ( help_MenuItem ) ;

        // The label "Contact Information" dispatches as "About EMS...", so the handler must match
        // that exact string, dots included.
        help_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Contact Information" ,
                                                                 "About EMS..." ,
                                                                 'C' ) ) ;

        // The label "Release Information" dispatches as "Release".
        help_MenuItem.add ( this.getStandardsCompliantMenuItem ( "Release Information" ,
                                                                 "Release" ,
                                                                 'R' ) ) ;
    }

    /**
     * Creates a JMenu with SansSerif plain 12-point text in black, centred vertically,
     * left-aligned, plus the given mnemonic. Menus get no action listener; only their items do.
     */
    private JMenu getStandardsCompliantMenu ( String name ,
                                              char key ) {
        // Made outside the try, so an exception from the constructor itself goes to the caller
        // instead of being reported here.
        JMenu myMenuItem =  new JMenu ( name ) ;
        try {
            myMenuItem.setFont( new java.awt.Font( "SansSerif" ,
                                                    Font.PLAIN ,
                                                    12 ) ) ;
            // new Color(0) reads 0 as packed RGB with red, green and blue all zero, which is
            // black.
            myMenuItem.setForeground( new java.awt.Color( 0 ) ) ;
            myMenuItem.setVerticalAlignment( SwingConstants.CENTER ) ; ;
            myMenuItem.setVerticalTextPosition( SwingConstants.CENTER ) ;
            myMenuItem.setHorizontalAlignment( SwingConstants.LEFT ) ;
            myMenuItem.setHorizontalTextPosition( SwingConstants.RIGHT ) ;
            // The char form of setMnemonic, so a letter like 'S' activates the menu through the
            // keyboard's menu modifier.
            myMenuItem.setMnemonic( key ) ;
        } catch ( Exception e ) {
            // After reporting, the method still returns the menu, possibly with only some
            // properties set, so callers never receive null from here.
            this.showStatus ( "Exception while setting properties for bean " + myMenuItem ,
                              e ) ;
        }

        return myMenuItem;
    }

    /**
     * Same styling as the mnemonic variant but with no keyboard mnemonic; used for popup menus and
     * the bar's Filter Configuration submenu.
     */
    private JMenu getStandardsCompliantMenu ( String name ) {
        JMenu myMenuItem =  new JMenu ( name ) ;
        try {
            myMenuItem.setFont( new java.awt.Font( "SansSerif" ,
                                                    Font.PLAIN ,
                                                    12 ) ) ;
            myMenuItem.setForeground( new java.awt.Color( 0 ) ) ;
            myMenuItem.setVerticalAlignment( SwingConstants.CENTER ) ; ;
            myMenuItem.setVerticalTextPosition( SwingConstants.CENTER ) ;
            myMenuItem.setHorizontalAlignment( SwingConstants.LEFT ) ;
            myMenuItem.setHorizontalTextPosition( SwingConstants.RIGHT ) ;
        } catch ( Exception e ) {
            this.showStatus ( "Exception while setting properties for bean " + myMenuItem ,
                              e ) ;
        }

        return myMenuItem;
    }

    /**
     * Creates a styled JMenuItem with the given label, sets its action command and registers the
     * shared action as its listener. This is how a click reaches the handler with a known command
     * string.
     */
    private JMenuItem getStandardsCompliantMenuItem ( String name ,
                                                      String actionName ) {
        JMenuItem myMenu =  new JMenuItem ( name ) ;

        try {
            myMenu.setVerticalTextPosition( SwingConstants.CENTER ) ;
            myMenu.setHorizontalAlignment( SwingConstants.LEFT ) ;
            myMenu.setFont( new java.awt.Font( "SansSerif" ,
                                                Font.PLAIN ,
                                                12 ) ) ;
            myMenu.setVerticalAlignment( SwingConstants.CENTER ) ;
            myMenu.setHorizontalTextPosition( SwingConstants.RIGHT ) ;
            myMenu.setActionCommand ( actionName ) ;
            // Captures the current value of the action field; the public methods set it before any
            // builder runs, so items get the action passed to that call.
            myMenu.addActionListener ( this.action ) ;
        } catch ( Exception e ) {
            // A failure is printed and the item is still returned, though the listener may not
            // have been added, in which case clicking it does nothing.
            this.showStatus ( "Exception while setting properties for bean " + myMenu ,
                              e ) ;
        }

        return myMenu;
    }

    /**
     * Like the two-argument item factory but with no action command. Until the caller sets one,
     * Swing reports the label text as the command, so every caller here follows it with
     * setActionCommand.
     */
    private JMenuItem getStandardsCompliantMenuItem ( String name ) {
        JMenuItem myMenu =  new JMenuItem ( name ) ;

        try {
            myMenu.setVerticalTextPosition( SwingConstants.CENTER ) ;
            myMenu.setHorizontalAlignment( SwingConstants.LEFT ) ;
            myMenu.setFont( new java.awt.Font( "SansSerif" ,
                                                Font.PLAIN ,
                                                12 ) ) ;
            myMenu.setVerticalAlignment( SwingConstants.CENTER ) ;
            myMenu.setHorizontalTextPosition( SwingConstants.RIGHT ) ;
            // Registers the action without a command; the caller's setActionCommand afterwards
            // still takes effect, because the command is read when the item fires.
            myMenu.addActionListener ( this.action ) ;
        } catch ( Exception e ) {
            this.showStatus ( "Exception while setting properties for bean " + myMenu ,
                              e ) ;
        }

        return myMenu ;
    }

    /**
     * Adds a mnemonic to the two-argument factory's work; the menu bar builds all its items
     * through this variant except the Filter Configuration items.
     */
    private JMenuItem getStandardsCompliantMenuItem ( String name ,
                                                      String actionName ,
                                                      char key ) {
        JMenuItem myMenu =  new JMenuItem ( name ) ;
        try {
            myMenu.setVerticalTextPosition( SwingConstants.CENTER ) ;
            myMenu.setHorizontalAlignment( SwingConstants.LEFT ) ;
            myMenu.setFont( new java.awt.Font( "SansSerif" ,
                                                Font.PLAIN ,
                                                12 ) ) ;
            myMenu.setVerticalAlignment( SwingConstants.CENTER ) ;
            myMenu.setHorizontalTextPosition( SwingConstants.RIGHT ) ;
            myMenu.setActionCommand ( actionName ) ;
            // The mnemonic works only while the parent menu is open, unlike the Exit item's
            // accelerator.
            myMenu.setMnemonic( key ) ;
            myMenu.addActionListener ( this.action ) ;
        } catch ( Exception e ) {
            this.showStatus ( "Exception while setting properties for bean " + myMenu ,
                              e ) ;
        }

        return myMenu ;
    }

    /**
     * Prints the message to standard output with an "Internal Error :" prefix and nothing else.
     */
    private void showStatus ( String message ) {
        System.out.println ( "Internal Error :" + message ) ;
    }

    /**
     * Prints the message the same way, then the exception's stack trace, which printStackTrace
     * writes to standard error.
     */
    private void showStatus ( String message ,
                              Exception e ) {
        System.out.println ( "Internal Error :" + message ) ;
        e.printStackTrace();
    }
}
