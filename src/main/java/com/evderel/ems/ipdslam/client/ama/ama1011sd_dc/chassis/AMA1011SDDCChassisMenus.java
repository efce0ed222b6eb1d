/*
 * Builds the Swing menus for one chassis view: a full menu bar, plus right-click popup menus for
 * the whole system, for an ADSL line port and for a WAN port. Each public entry point first stores
 * the caller's AbstractAction in a field, then calls a private builder, then returns the bar or
 * popup that the builder left in a field. Every item is made through the createMenuItem helpers,
 * and they attach the stored action as the item's listener, so all clicks reach one handler. That
 * handler tells requests apart by the action command strings set here, which often differ from the
 * visible labels. Any exception thrown while styling a menu or item is caught and printed, and the
 * component is still returned.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd_dc.chassis;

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
 * Menu bar and popup menu definitions for the AMA1011SD-DC chassis.
 * The class creates a menu bar and popup menus with all required applications.
 *
 */
public class AMA1011SDDCChassisMenus 
{
    /**
     * Holds the bar built by the last createMenuBar call. Each call puts a new JMenuBar here, so a
     * bar that was handed out earlier is never changed later.
     */
    private JMenuBar menuBar = null;
    /**
     * Holds the popup from the last createPopupMenu call, or null after an unknown element kind.
     * Each builder overwrites it with a newly built JPopupMenu as its final step.
     */
    private JPopupMenu popupMenu = null;
    /**
     * Listener that the createMenuItem helpers attach to each item as they build it. Items keep
     * the value this field had when they were created, so it must be set before a builder runs.
     */
    private AbstractAction action = null;
    
    /**
     * Constructor.
     */
    public AMA1011SDDCChassisMenus() 
    {
    }
    
    /**
     * @param action Command listener.
     * @return JMenuBar holds the menu bar.
     */
    public JMenuBar createMenuBar(AbstractAction action)
    {
        // Assigned before building because createAMA1011SDDCMenuBar reads this field through
        // createMenuItem. Without this step, the new items would be wired to whatever listener an
        // earlier call stored.
        this.action = action;
        createAMA1011SDDCMenuBar();
        // Returns the field that was just filled. Calling this method again builds a separate bar
        // with new items rather than updating the one returned before.
        return menuBar;
    }

    /**
     * Create popup menu for the given chassis element.
     * 
     * @param boardName
     *            the element kind: "system", "adslport" or "wanport".
     * @param action
     *            Commands listener.
     * @return JPopupMenu, or null for an unknown element kind.
     */
    public JPopupMenu createPopupMenu(String boardName, AbstractAction action)
    {
        // Set before dispatch so that the chosen builder wires its items to this listener.
        // boardName must be non-null because equals is called on it. Matching is exact and
        // case-sensitive, so "System" or "ADSLport" take the null branch.
        this.action = action;
        if (boardName.equals("system"))
            createAMA1011SDDCSystemPopupMenu();
        else if (boardName.equals("adslport"))
            createAMA1011SDDCLinePortPopupMenu();  
        else if (boardName.equals("wanport"))
            createAMA1011SDDCWANPortPopupMenu();  
        else
            popupMenu = null;

        // Returns the field rather than a local variable, so each builder must store its finished
        // popup there. For example, createPopupMenu("adslport", a) yields the line-port popup
        // whose items report to a, while "slot" yields null.
        return popupMenu;
    }
    /**
     * Builds the WAN-port popup from four submenus. Each submenu is filled right after it is added
     * to the popup, so the popup's order follows the add calls below, not the createMenu calls.
     * Items come from the label-only helper and then get an explicit action command equal to their
     * label.
     */
    private void createAMA1011SDDCWANPortPopupMenu()
    {
        JMenu configurationManagementMenu, faultManagementMenu, statusManagementMenu,performanceManagementMenu;
        JMenuItem menuItem;
        // Which items a submenu holds depends on the variable used in the add calls below, not on
        // the label passed here. For example, the label given to statusManagementMenu is the
        // heading shown above the event and alarm items.
        statusManagementMenu = createMenu("Fault Management");
        configurationManagementMenu = createMenu("Status Management");
        performanceManagementMenu =createMenu("Performance Management");
        faultManagementMenu = createMenu("Cofiguration Management");

        JPopupMenu wanportPopup = null;
        wanportPopup = new JPopupMenu();
	
        // Added first, so this submenu is the top entry of the popup. It receives the IP
        // configuration, spanning tree and bridge commands.
        wanportPopup.add(faultManagementMenu);
        //IP Configurations
        menuItem = createMenuItem("IP Configuration");
        // This command string matches the one the system popup and the menu bar send, so the
        // listener gets the same request whichever menu was used.
        menuItem.setActionCommand("IP Configuration");
        faultManagementMenu.add(menuItem);
        //Spanning Tree
        menuItem = createMenuItem("Spanning Tree");
        menuItem.setActionCommand("Spanning Tree");
        faultManagementMenu.add(menuItem);
        //Bridge
        menuItem = createMenuItem("Bridge Configuration");
        menuItem.setActionCommand("Bridge Configuration");
        faultManagementMenu.add(menuItem);

        wanportPopup.add(statusManagementMenu);
        //List Events
        menuItem = createMenuItem("List Events");
        menuItem.setActionCommand("List Events");
        statusManagementMenu.add(menuItem);
        // The separator splits event listing from the two alarm actions below it.
        statusManagementMenu.addSeparator();
        //List Alarms
        menuItem = createMenuItem("List Alarms");
        menuItem.setActionCommand("List Alarms");
        statusManagementMenu.add(menuItem);
        //Clear Alarms
        menuItem = createMenuItem("Clear Alarms");
        menuItem.setActionCommand("Clear Alarms");
        statusManagementMenu.add(menuItem);

        wanportPopup.add(performanceManagementMenu);

        // Port Performance is the only item in this submenu. It sends the same command as the Port
        // Performance items in the system popup and the bar.
        menuItem = createMenuItem("Port Performance");
        menuItem.setActionCommand("Port Performance");
        performanceManagementMenu.add(menuItem);

        wanportPopup.add(configurationManagementMenu);

         // System Statistics goes into the last submenu added to this popup and sends the same
         // command as the status menus elsewhere.
         menuItem = createMenuItem("System Statistics");
        menuItem.setActionCommand("System Statistics");
        configurationManagementMenu.add(menuItem);
        
        // Stored last so that createPopupMenu returns the completed popup.
        popupMenu = wanportPopup;
    }
    /**
     * Builds the ADSL line-port popup with four submenus, in the order configuration, fault,
     * performance, status. Several items here send commands that are shorter than their labels or
     * that differ from the system popup's commands for the same label. As a result, the listener
     * receives different strings depending on which popup the user opened.
     */
    private void createAMA1011SDDCLinePortPopupMenu()
    {
        JMenu configurationManagementMenu, faultManagementMenu, statusManagementMenu,performanceManagementMenu;
        JMenuItem menuItem;
        configurationManagementMenu = createMenu("Cofiguration Management");
        faultManagementMenu = createMenu("Fault Management");
        performanceManagementMenu =createMenu("Performance Management");
        statusManagementMenu = createMenu("Status Management");

        JPopupMenu linePortPopup = null;
        linePortPopup = new JPopupMenu();
	
        linePortPopup.add(configurationManagementMenu);
        //Enable/Disable Port
        menuItem = createMenuItem("Enable / Disable Port");
        // Enable / Disable Port appears only in this popup among the menus built in this class.
        menuItem.setActionCommand("Enable / Disable Port");
        configurationManagementMenu.add(menuItem);
        //Line Profile
        menuItem = createMenuItem("ADSL Line Profile");
        // Label and command differ here. Choosing "ADSL Line Profile" fires "Line Profile", while
        // the system popup and the bar send "Line Profiles". The next item likewise fires "Line
        // Alarm Profile" rather than "Line Alarm Profiles".
        menuItem.setActionCommand("Line Profile");
        configurationManagementMenu.add(menuItem);
        //Line Alarm Profile
        menuItem = createMenuItem("ADSL Alarm Profile");
        menuItem.setActionCommand("Line Alarm Profile");
        configurationManagementMenu.add(menuItem);

        linePortPopup.add(faultManagementMenu);
        //List Events
        menuItem = createMenuItem("List Events");
        menuItem.setActionCommand("List Events");
        faultManagementMenu.add(menuItem);
        // The separator keeps List Events apart from the two alarm actions below it.
        faultManagementMenu.addSeparator();
        //List Alarms
        menuItem = createMenuItem("List Alarms");
        menuItem.setActionCommand("List Alarms");
        faultManagementMenu.add(menuItem);
        //Clear Alarms
        menuItem = createMenuItem("Clear Alarms");
        menuItem.setActionCommand("Clear Alarms");
        faultManagementMenu.add(menuItem);

        linePortPopup.add(performanceManagementMenu);
        menuItem = createMenuItem("ADSL Line Performance");
        // Fires "ADSL Performance", and the next item fires "Channel Performance". For the same
        // labels, the system popup sends "ADSL Line Performance" and "ADSL Channel Performance".
        menuItem.setActionCommand("ADSL Performance");
        performanceManagementMenu.add(menuItem);
        menuItem = createMenuItem("ADSL Channel Performance");
        menuItem.setActionCommand("Channel Performance");
        performanceManagementMenu.add(menuItem);
		// The separator keeps the port-level item apart from the line and channel items above it.
		performanceManagementMenu.addSeparator();
			//ADSL Port Performance
        menuItem = createMenuItem("ADSL Port Performance");
        // Sends "ADSL Port Performance", a command no other menu here uses; the system popup and
        // the bar send "Port Performance" instead.
        menuItem.setActionCommand("ADSL Port Performance");
        performanceManagementMenu.add(menuItem);
	
        linePortPopup.add(statusManagementMenu);
        menuItem = createMenuItem("ADSL Line Information");
        // Fires "Line Information", the same command the system popup and the bar use for this
        // label.
        menuItem.setActionCommand("Line Information");
        statusManagementMenu.add(menuItem);
        statusManagementMenu.addSeparator();

	
        menuItem = createMenuItem("Port Status");
        menuItem.setActionCommand("Port Status");
        statusManagementMenu.add(menuItem);
        menuItem = createMenuItem("ADSL Line Status");
        menuItem.setActionCommand("ADSL Line Status");
        statusManagementMenu.add(menuItem);
        menuItem = createMenuItem("ADSL Channel Status");
        // Fires "Channel Status", whereas the system popup sends "ADSL Channel Status" for the
        // same label.
        menuItem.setActionCommand("Channel Status");
        statusManagementMenu.add(menuItem);
       
        // Stored last so that createPopupMenu returns the completed popup.
        popupMenu = linePortPopup;
    }
    
    /**
     * Builds the system-wide popup. It mirrors the bar's System, Configuration, Fault,
     * Performance, Status, Security, Utility and Maintenance content, and every item it shares
     * with the bar sends the same action command. It leaves out Exit, the performance-monitor
     * items and Help. It adds a top-level Refresh LED Status entry at the bottom.
     */
    private void createAMA1011SDDCSystemPopupMenu()
    {
        JMenu systemManagementMenu, thresholdMenu, configurationManagementMenu;
        JMenu faultManagementMenu, statusManagementMenu,performanceManagementMenu, SnmpManagementMenu;
        JMenu utilityMenu, maintenanceMenu;
        JMenuItem menuItem;
        systemManagementMenu = createMenu("System");
        SnmpManagementMenu = createMenu("SNMP Configuration");
        configurationManagementMenu = createMenu("Configuration Management");
        faultManagementMenu = createMenu("Fault Management");
        performanceManagementMenu =createMenu("Performance Management");
        statusManagementMenu = createMenu("Status Management");
        utilityMenu = createMenu("Utility");
        maintenanceMenu = createMenu("Device Maintenance");
        thresholdMenu = createMenu("Security");

        JPopupMenu systemPopup = null;
        systemPopup = new JPopupMenu();
	
        // Added first, so System is the top entry of the popup. Its items use the two-argument
        // helper, so the command is set during creation.
        systemPopup.add(systemManagementMenu);
        menuItem = createMenuItem("General Information", "General Information");
        systemManagementMenu.add(menuItem);
        menuItem = createMenuItem("IP Configuration", "IP Configuration");
        systemManagementMenu.add(menuItem);
        //Trap Configuration
        menuItem = createMenuItem("Trap Configuration", "Trap Configuration");
        menuItem.setActionCommand("Trap Configuration");
        systemManagementMenu.add(menuItem);
        // SNMP Configuration is nested inside System as a submenu. It is filled after being added,
        // and its items still show because a JMenu's contents can change after it is placed.
        systemManagementMenu.add(SnmpManagementMenu);
       
        menuItem = createMenuItem("SNMP Trap Host", "SNMP Trap Host");
        SnmpManagementMenu.add(menuItem);
        menuItem = createMenuItem("SNMP Host", "SNMP Host");
        SnmpManagementMenu.add(menuItem);
        menuItem = createMenuItem("SNMP Community", "SNMP Community");        
	SnmpManagementMenu.add(menuItem);
        systemManagementMenu.addSeparator();
        // The label has an ampersand and a trailing space, but the command is "Backup Restore".
        // The listener only ever sees the command.
        menuItem = createMenuItem("Backup&Restore ", "Backup Restore");
        systemManagementMenu.add(menuItem);
        // Separator between the System submenu and the configuration group.
        systemPopup.addSeparator();

        systemPopup.add(configurationManagementMenu);
        // Label "VPI/VCI" sends the longer command "VPI/VCI Configuration", as the bar's item
        // does.
        menuItem = createMenuItem("VPI/VCI", "VPI/VCI Configuration");
        configurationManagementMenu.add(menuItem);
        configurationManagementMenu.addSeparator();
        //Line Profile
        menuItem = createMenuItem("ADSL Line Profiles", "Line Profiles");
        menuItem.setActionCommand("Line Profiles");
        configurationManagementMenu.add(menuItem);
        //Line Alarm Profile
        menuItem = createMenuItem("ADSL Alarm Profiles", "Line Alarm Profiles");
        configurationManagementMenu.add(menuItem);
	//ADSL Power Management
        menuItem = createMenuItem("ADSL Power Management", "ADSL Power Management");
        configurationManagementMenu.add(menuItem);
        configurationManagementMenu.addSeparator();
        // Label "Static VLAN" sends the shorter command "VLAN", matching the bar.
        menuItem = createMenuItem("Static VLAN", "VLAN");
        configurationManagementMenu.add(menuItem);
        menuItem = createMenuItem("VLAN Ports");
        menuItem.setActionCommand("VLAN Ports");
        configurationManagementMenu.add(menuItem);
        configurationManagementMenu.addSeparator();
        //Limit MAC
        menuItem = createMenuItem("Limit MAC Number");
        menuItem.setActionCommand("Limit MAC Number");
        configurationManagementMenu.add(menuItem);
        //IGMP Snooping
        menuItem = createMenuItem("IGMP Snooping");
        menuItem.setActionCommand("IGMP Snooping");
        configurationManagementMenu.add(menuItem);
        //Spanning Tree
        menuItem = createMenuItem("Spanning Tree");
        menuItem.setActionCommand("Spanning Tree");
        configurationManagementMenu.add(menuItem);
        //Bridge
        menuItem = createMenuItem("Bridge Configuration");
        menuItem.setActionCommand("Bridge Configuration");
        configurationManagementMenu.add(menuItem);
        //DHCP Relay
        menuItem = createMenuItem("DHCP Relay Configuration");
        menuItem.setActionCommand("DHCP Relay Configuration");
        configurationManagementMenu.add(menuItem);
        configurationManagementMenu.addSeparator();
        menuItem = createMenuItem("Local Profile Management", "Local Profile Management");
        configurationManagementMenu.add(menuItem);
        menuItem = createMenuItem("Device Profile Configuration", "Device Profile Configuration");
        configurationManagementMenu.add(menuItem);

        // The fault submenu holds the same three commands as the line-port popup, in the same
        // order.
        systemPopup.add(faultManagementMenu);
        //List Events
        menuItem = createMenuItem("List Events");
        menuItem.setActionCommand("List Events");
        faultManagementMenu.add(menuItem);
        faultManagementMenu.addSeparator();
        //List Alarms
        menuItem = createMenuItem("List Alarms");
        menuItem.setActionCommand("List Alarms");
        faultManagementMenu.add(menuItem);
        //Clear Alarms
        menuItem = createMenuItem("Clear Alarms");
        menuItem.setActionCommand("Clear Alarms");
        faultManagementMenu.add(menuItem);

        // The performance items here send commands that match the bar, unlike the line-port
        // popup's shortened forms.
        systemPopup.add(performanceManagementMenu);
        menuItem = createMenuItem("ADSL Line Performance");
        menuItem.setActionCommand("ADSL Line Performance");
        performanceManagementMenu.add(menuItem);
        //Channel Performance
        menuItem = createMenuItem("ADSL Channel Performance");
        menuItem.setActionCommand("ADSL Channel Performance");
        performanceManagementMenu.add(menuItem);
        performanceManagementMenu.addSeparator();
	//Port Performance
        menuItem = createMenuItem("Port Performance");
        menuItem.setActionCommand("Port Performance");
        performanceManagementMenu.add(menuItem);
	
        systemPopup.add(statusManagementMenu);
        //System Statistics
        menuItem = createMenuItem("System Statistics");
        menuItem.setActionCommand("System Statistics");
        statusManagementMenu.add(menuItem);
        statusManagementMenu.addSeparator();
        //System Size Information
        menuItem = createMenuItem("System Size Information");
        // Sends the compact command "SysSizeInfo" rather than the label, the same as the bar.
        menuItem.setActionCommand("SysSizeInfo");
        statusManagementMenu.add(menuItem);
        //Line Information
        menuItem = createMenuItem("ADSL Line Information");
        menuItem.setActionCommand("Line Information");
        statusManagementMenu.add(menuItem);
        statusManagementMenu.addSeparator();

	
        menuItem = createMenuItem("Port Status");
        menuItem.setActionCommand("Port Status");
        statusManagementMenu.add(menuItem);
        menuItem = createMenuItem("ADSL Port Status");
        menuItem.setActionCommand("ADSL Port Status");
        statusManagementMenu.add(menuItem);
        menuItem = createMenuItem("ADSL Line Status");
        menuItem.setActionCommand("ADSL Line Status");
        statusManagementMenu.add(menuItem);
        menuItem = createMenuItem("ADSL Channel Status");
        menuItem.setActionCommand("ADSL Channel Status");
        statusManagementMenu.add(menuItem);
        statusManagementMenu.addSeparator();
        menuItem = createMenuItem("Current VLAN");
        menuItem.setActionCommand("Current VLAN");
        statusManagementMenu.add(menuItem);

        // Security
        systemPopup.addSeparator();
        thresholdMenu = createMenu("Security");
        systemPopup.add(thresholdMenu);
        menuItem = createMenuItem("User Name & Password");
        menuItem.setActionCommand("User & Password");
        thresholdMenu.add(menuItem);
        thresholdMenu.addSeparator();
        // Access Control List is a nested submenu holding the two filter scopes. Its items send
        // "Port/PVC Filter" and "Global Filter", which are longer than their labels.
        JMenu subC = createMenu("Access Control List");
        thresholdMenu.add(subC);
        //Port/PVC Filter
        JMenuItem mnuItem = createMenuItem("Port/PVC");
        mnuItem.setActionCommand("Port/PVC Filter");
        subC.add(mnuItem);
        //Global Filter
        mnuItem = createMenuItem("Global");
        mnuItem.setActionCommand("Global Filter");
        subC.add(mnuItem);
       
        // Filter Configuration is a second nested submenu. Its three commands equal their labels.
        JMenu subD = createMenu("Filter Configuration");
        thresholdMenu.add(subD);
        //Filter Rule
        mnuItem = createMenuItem("Filter Rule");
        mnuItem.setActionCommand("Filter Rule");
        subD.add(mnuItem);
        //Filter Sub Rule
        mnuItem = createMenuItem("Filter Sub Rule");
        mnuItem.setActionCommand("Filter Sub Rule");
        subD.add(mnuItem);
        //Filter Mapping
        mnuItem = createMenuItem("Filter Mapping");
        mnuItem.setActionCommand("Filter Mapping");
        subD.add(mnuItem);

        // Filter Wizard sits directly in the Security menu, after both nested submenus.
        mnuItem = createMenuItem("Filter Wizard");
        mnuItem.setActionCommand("Filter Wizard");
        thresholdMenu.add(mnuItem);

        // Utility
        systemPopup.addSeparator();
        // The Utility submenu follows a separator, which splits the Security block from the
        // Utility and Maintenance block.
        systemPopup.add(utilityMenu);
        menuItem = createMenuItem("Ping NE from Client");
        menuItem.setActionCommand("Ping NE from Client");
        utilityMenu.add(menuItem);
        menuItem = createMenuItem("Ping NE from Server");
        menuItem.setActionCommand("Ping NE from Server");
        utilityMenu.add(menuItem);
        menuItem = createMenuItem("Telnet");
        // Label "Telnet" sends "Telnet from Client", and the check item below sends "SNMP
        // Connection".
        menuItem.setActionCommand("Telnet from Client");
        utilityMenu.add(menuItem);
        menuItem = createMenuItem("Check SNMP Connection from Server");
        menuItem.setActionCommand("SNMP Connection");
        utilityMenu.add(menuItem);

        // Maintenance
        systemPopup.add(maintenanceMenu);
        menuItem = createMenuItem("Reboot");
        menuItem.setActionCommand("Reboot");
        maintenanceMenu.add(menuItem);
        menuItem = createMenuItem("Commit");
        menuItem.setActionCommand("Commit");
        maintenanceMenu.add(menuItem);
        maintenanceMenu.addSeparator();
        menuItem = createMenuItem("Restore Factory Configuration");
        menuItem.setActionCommand("Restore Factory Configuration");
        maintenanceMenu.add(menuItem);
        maintenanceMenu.addSeparator();
        //OAM Test
        menuItem = createMenuItem("OAM Test");
        // Label "OAM Test" sends the shorter command "OAM", the same as the bar.
        menuItem.setActionCommand("OAM");
        maintenanceMenu.add(menuItem);
        //ADSL2 DELT Test
        menuItem = createMenuItem("ADSL2 DELT Test", "ADSL2 DELT Test");
        maintenanceMenu.add(menuItem);
        //SELT Test
        menuItem = createMenuItem("SELT Test", "SELT Test");
        maintenanceMenu.add(menuItem);
        maintenanceMenu.addSeparator();
        //DSL BIN Information
        menuItem = createMenuItem("DSL Bin Information", "DSL Bin Information");
        maintenanceMenu.add(menuItem);
        //Refresh LED Status
        systemPopup.addSeparator();
        // Added straight to the popup rather than to a submenu, so it appears as a top-level entry
        // below the last separator. No other menu built here has this command.
        menuItem = createMenuItem("Refresh LED Status", "Refresh LED Status");
        systemPopup.add(menuItem);

        // Stored last so that createPopupMenu returns the completed popup.
        popupMenu = systemPopup;
    }

    /**
     * Builds the main menu bar. Its menus appear left to right in the order of the menuBar.add
     * calls: System, Configuration, Fault, Performance, Status, Utility, Security, Maintenance,
     * Help. Top-level menus and most items get mnemonic letters from the char-taking helpers.
     */
    private void createAMA1011SDDCMenuBar()
    {
        JMenu systemMenu, statusMenu, maintenanceMenu, helpMenu, configurationMenu, faultMenu, performanceMenu;
        JMenuItem menuItem;
        // A new bar on every call, which replaces whatever the field held before.
        menuBar = new JMenuBar ();
        JMenu snmpConfigurationMenu = null;
        systemMenu = createMenu("System",'S');
        menuBar.add(systemMenu);
        // The mnemonic letter is underlined in the label and selects the item with the keyboard
        // while the System menu is open.
        menuItem = createMenuItem("General Information", "General Information", 'G');
        systemMenu.add(menuItem);
        menuItem = createMenuItem("IP Configuration", "IP Configuration", 'I');
        systemMenu.add(menuItem);
        //Trap Configuration
        menuItem = createMenuItem("Trap Configuration", "Trap Configuration", 'T');
        systemMenu.add(menuItem);
        snmpConfigurationMenu = createMenu("SNMP Configuration",'S');
        systemMenu.add(snmpConfigurationMenu);

       
        menuItem = createMenuItem("SNMP Trap Host", "SNMP Trap Host", 'T');
        snmpConfigurationMenu.add(menuItem);
        menuItem = createMenuItem("SNMP Host", "SNMP Host", 'H');
        snmpConfigurationMenu.add(menuItem);
        menuItem = createMenuItem("SNMP Community", "SNMP Community", 'C');
        snmpConfigurationMenu.add(menuItem);
        systemMenu.addSeparator();
        menuItem = createMenuItem("Backup&Restore ", "Backup Restore", 'B');
        systemMenu.add(menuItem);
        systemMenu.addSeparator();
        // Exit exists only in the menu bar; neither popup has this command.
        menuItem = createMenuItem("Exit", "Exit", 'E');
        // Ctrl+E fires Exit without opening the menu. It is the only accelerator set anywhere in
        // this class.
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_MASK));
        systemMenu.add(menuItem);

        configurationMenu = createMenu("Configuration",'C');
        menuBar.add(configurationMenu);
        // Sends "VPI/VCI Configuration", the same command as the system popup's item with this
        // label.
        menuItem = createMenuItem("VPI/VCI", "VPI/VCI Configuration", 'V');
        configurationMenu.add(menuItem);
        configurationMenu.addSeparator();
        //ADSL Line Profile
        menuItem = createMenuItem("ADSL Line Profiles", "Line Profiles", 'P');
        configurationMenu.add(menuItem);
        //ADSL Line Alarm Profile
        menuItem = createMenuItem("ADSL Alarm Profiles", "Line Alarm Profiles", 'A');
        configurationMenu.add(menuItem);
	//ADSL Power Management
        menuItem = createMenuItem("ADSL Power Management", "ADSL Power Management", 'W');
        configurationMenu.add(menuItem);
        configurationMenu.addSeparator();
        menuItem = createMenuItem("Static VLAN", "VLAN", 'L');
        configurationMenu.add(menuItem);
        menuItem = createMenuItem("VLAN Ports", "VLAN Ports", 'O');
        configurationMenu.add(menuItem);
        configurationMenu.addSeparator();
        //Limit MAC
        menuItem = createMenuItem("Limit MAC Number", "Limit MAC Number", 'C');
        configurationMenu.add(menuItem);
        //IGMP Snooping
        menuItem = createMenuItem("IGMP Snooping", "IGMP Snooping", 'I');
        configurationMenu.add(menuItem);
        //Spanning Tree
        menuItem = createMenuItem("Spanning Tree", "Spanning Tree", 'S');
        configurationMenu.add(menuItem);
        //Bridge
        menuItem = createMenuItem("Bridge Configuration", "Bridge Configuration", 'B');
        configurationMenu.add(menuItem);
        //DHCP Relay
        menuItem = createMenuItem("DHCP Relay Configuration", "DHCP Relay Configuration", 'D');
        configurationMenu.add(menuItem);
        configurationMenu.addSeparator();
        menuItem = createMenuItem("Local Profile Management", "Local Profile Management", 'M');
        configurationMenu.add(menuItem);
        menuItem = createMenuItem("Device Profile Configuration", "Device Profile Configuration", 'C');
        configurationMenu.add(menuItem);

        faultMenu = createMenu("Fault",'F');
        menuBar.add(faultMenu);
        menuItem = createMenuItem("List Events", "List Events", 'E');
        faultMenu.add(menuItem);
        faultMenu.addSeparator();
        menuItem = createMenuItem("List Alarms", "List Alarms",'L');
        faultMenu.add(menuItem);
        menuItem = createMenuItem("Clear Alarms", "Clear Alarms",'C');
        faultMenu.add(menuItem);

        performanceMenu = createMenu("Performance",'P');
        menuBar.add(performanceMenu);
        menuItem = createMenuItem("ADSL Line Performance","ADSL Line Performance",'L');
        performanceMenu.add(menuItem);
        menuItem = createMenuItem("ADSL Channel Performance","ADSL Channel Performance",'C');
        performanceMenu.add(menuItem);
        performanceMenu.addSeparator();
        //Port Performance
        menuItem = createMenuItem("Port Performance","Port Performance",'P');
        performanceMenu.add(menuItem);
        performanceMenu.addSeparator();
        
        // The three monitor items appear only in the bar, below a separator, and their commands
        // equal their labels.
        menuItem = createMenuItem("ADSL Line Performance Monitor","ADSL Line Performance Monitor",'P');
        performanceMenu.add(menuItem);
        menuItem = createMenuItem("ADSL Channel Performance Monitor","ADSL Channel Performance Monitor",'P');
        performanceMenu.add(menuItem);
        menuItem = createMenuItem("Port Performance Monitor","Port Performance Monitor",'P');
        performanceMenu.add(menuItem);

        statusMenu = createMenu("Status",'T');
        menuBar.add(statusMenu);
        menuItem = createMenuItem("System Statistics", "System Statistics", 'S');
        statusMenu.add(menuItem);
        statusMenu.addSeparator();
        // Sends "SysSizeInfo", the same compact command the system popup uses.
        menuItem = createMenuItem("System Size Information", "SysSizeInfo", 'Y');
        statusMenu.add(menuItem);
        menuItem = createMenuItem("ADSL Line Information", "Line Information", 'L');
        statusMenu.add(menuItem);
        statusMenu.addSeparator();
        menuItem = createMenuItem("Port Status", "Port Status", 'P');
        statusMenu.add(menuItem);
        menuItem = createMenuItem("ADSL Port Status", "ADSL Port Status", 'O');
        statusMenu.add(menuItem);
        menuItem = createMenuItem("ADSL Line Status", "ADSL Line Status", 'N');
        statusMenu.add(menuItem);
        menuItem = createMenuItem("ADSL Channel Status", "ADSL Channel Status", 'C');
        statusMenu.add(menuItem);
        statusMenu.addSeparator();
        menuItem = createMenuItem("Current VLAN", "Current VLAN", 'V');
        statusMenu.add(menuItem);

        // Utility
        JMenu utilityMenu = createMenu("Utility",'U');
        // Utility is added to the bar before Security, which places it to its left. Its items are
        // added further down, after Security is complete, and they still appear because the menu
        // is already on the bar.
        menuBar.add(utilityMenu);
        
        
        // Security is added after Utility, so it sits to Utility's right on the bar.
        JMenu thresholdMenu = createMenu("Security",'R');
        menuBar.add(thresholdMenu);
        
        menuItem = createMenuItem("User Name & Password", "User & Password", 'U');
        thresholdMenu.add(menuItem);
        thresholdMenu.addSeparator();
        JMenu subC = createMenu("Access Control List",'A');
        thresholdMenu.add(subC);
        //Port/PVC Filter
        JMenuItem mnuItem = createMenuItem("Port/PVC", "Port/PVC Filter", 'P');
        subC.add(mnuItem);
        //Global Filter
        mnuItem = createMenuItem("Global", "Global Filter", 'G');
        subC.add(mnuItem);

        // Filter Configuration has no mnemonic. Its three items use the label-only helper with
        // explicit commands, so they carry no mnemonic either.
        JMenu subD = createMenu("Filter Configuration");
        thresholdMenu.add(subD);
        //Filter Rule
        mnuItem = createMenuItem("Filter Rule");
        mnuItem.setActionCommand("Filter Rule");
        subD.add(mnuItem);
        //Filter Sub Rule
        mnuItem = createMenuItem("Filter Sub Rule");
        mnuItem.setActionCommand("Filter Sub Rule");
        subD.add(mnuItem);
        //Filter Mapping
        mnuItem = createMenuItem("Filter Mapping");
        mnuItem.setActionCommand("Filter Mapping");
        subD.add(mnuItem);
         menuItem = createMenuItem("Filter Wizard", "Filter Wizard", 'W');
        thresholdMenu.add(menuItem);
        
        // These items fill the Utility menu that was placed on the bar earlier; their commands
        // match the system popup's Utility items.
        menuItem = createMenuItem("Ping NE from Client", "Ping NE from Client", 'C');
        utilityMenu.add(menuItem);
        menuItem = createMenuItem("Ping NE from Server", "Ping NE from Server", 'S');
        utilityMenu.add(menuItem);
        menuItem = createMenuItem("Telnet", "Telnet from Client", 'T');
        utilityMenu.add(menuItem);
        menuItem = createMenuItem("Check SNMP Connection from Server", "SNMP Connection", 'P');
        utilityMenu.add(menuItem);

        // Maintenance
        maintenanceMenu = createMenu("Maintenance",'M');
        menuBar.add(maintenanceMenu);
        menuItem = createMenuItem("Reboot", "Reboot", 'R');
        maintenanceMenu.add(menuItem);
        menuItem = createMenuItem("Commit", "Commit", 'C');
        maintenanceMenu.add(menuItem);
        maintenanceMenu.addSeparator();
        menuItem = createMenuItem("Restore Factory Configuration", "Restore Factory Configuration", 'F');
        maintenanceMenu.add(menuItem);
        maintenanceMenu.addSeparator();
        menuItem = createMenuItem("OAM Test", "OAM", 'O');
        maintenanceMenu.add(menuItem);
        menuItem = createMenuItem("ADSL2 DELT Test", "ADSL2 DELT Test", 'S');
        maintenanceMenu.add(menuItem);
        menuItem = createMenuItem("SELT Test", "SELT Test", 'E');
        maintenanceMenu.add(menuItem);
        maintenanceMenu.addSeparator();
        menuItem = createMenuItem("DSL Bin Information", "DSL Bin Information", 'B');
        maintenanceMenu.add(menuItem);
        
        helpMenu = createMenu("Help",'H');
        menuBar.add(helpMenu);
        // The Help labels differ from their commands: Contact Information sends "About EMS..." and
        // Release Information sends "Release".
        menuItem = createMenuItem("Contact Information", "About EMS...",'C');
        helpMenu.add(menuItem);
        menuItem = createMenuItem("Release Information", "Release",'R');
        helpMenu.add(menuItem);
    } 

    /**
     * Creates a styled menu: 12-point plain SansSerif, black text (Color(0) is RGB 0), centred
     * vertically and left-aligned, with a mnemonic taken from c. If any styling call throws, the
     * exception is printed and the menu is still returned, possibly only partly styled.
     */
    private JMenu createMenu(String label, char c) 
    {
        JMenu menu = new JMenu(label);
        try
        {
            menu.setFont(new Font("SansSerif", Font.PLAIN, 12));
            menu.setForeground(new Color(0));
            menu.setVerticalAlignment(SwingConstants.CENTER);
            menu.setVerticalTextPosition(SwingConstants.CENTER);
            menu.setHorizontalAlignment(SwingConstants.LEFT);
            menu.setHorizontalTextPosition(SwingConstants.RIGHT);
            menu.setMnemonic(c);
        } 
        catch (Exception e) 
        {
            showStatus("Exception while setting properties for bean " + menu, e);
        }
        return menu;
    }
    
    /**
     * Same styling as the two-argument version but with no mnemonic. It is used for every popup
     * submenu and for the bar's Filter Configuration submenu.
     */
    private JMenu createMenu(String label) 
    {
        JMenu menu = new JMenu(label);
        try
        {
            menu.setFont(new Font("SansSerif", Font.PLAIN, 12));
            menu.setForeground(new Color(0));
            menu.setVerticalAlignment(SwingConstants.CENTER);
            menu.setVerticalTextPosition(SwingConstants.CENTER);
            menu.setHorizontalAlignment(SwingConstants.LEFT);
            menu.setHorizontalTextPosition(SwingConstants.RIGHT);
         } 
        catch (Exception e) 
        {
            showStatus("Exception while setting properties for bean " + menu, e);
        }
        
        return menu;
    }

    /**
     * Makes an item with an explicit command and adds the action field as its listener. The
     * listener is attached as the last step inside the try, so if an earlier call throws, the item
     * is returned without a listener. The listener added is the field's value at this moment, and
     * later changes to the field do not rewire the item.
     */
    private JMenuItem createMenuItem(String label, String command) 
    {
        JMenuItem menu = new JMenuItem(label);
        try
        {
            menu.setVerticalTextPosition(SwingConstants.CENTER);
            menu.setHorizontalAlignment(SwingConstants.LEFT);
            menu.setFont(new Font("SansSerif", Font.PLAIN, 12));
            menu.setVerticalAlignment(SwingConstants.CENTER);
            menu.setHorizontalTextPosition(SwingConstants.RIGHT);
            menu.setActionCommand(command);
            menu.addActionListener(action);
        } 
        catch (Exception e) 
        {
            showStatus("Exception while setting properties for bean " + menu, e);
        }
        return menu;
    }
    
    /**
     * Label-only variant that sets no command, so callers set one right after. When no command is
     * set, Swing reports the label text as the action command.
     */
    private JMenuItem createMenuItem(String label) 
    {
        JMenuItem menu = new JMenuItem(label);
        try
        {
            menu.setVerticalTextPosition(SwingConstants.CENTER);
            menu.setHorizontalAlignment(SwingConstants.LEFT);
            menu.setFont(new Font("SansSerif", Font.PLAIN, 12));
            menu.setVerticalAlignment(SwingConstants.CENTER);
            menu.setHorizontalTextPosition(SwingConstants.RIGHT);
            menu.addActionListener(action);
           
        } 
        catch (Exception e) 
        {
            showStatus("Exception while setting properties for bean " + menu, e);
        }
        return menu;
    }

    /**
     * Full variant used by the menu bar; it sets command, mnemonic and listener. setMnemonic(char)
     * maps a lowercase letter to the uppercase key code, so 'e' and 'E' behave alike.
     */
    private JMenuItem createMenuItem(String label, String command, char c) 
    {
        JMenuItem menu = new JMenuItem(label);
        try
        {
            menu.setVerticalTextPosition(SwingConstants.CENTER);
            menu.setHorizontalAlignment(SwingConstants.LEFT);
            menu.setFont(new Font("SansSerif", Font.PLAIN, 12));
            menu.setVerticalAlignment(SwingConstants.CENTER);
            menu.setHorizontalTextPosition(SwingConstants.RIGHT);
            menu.setActionCommand(command);
            menu.setMnemonic(c);
            menu.addActionListener(action);
        } 
        catch (Exception e) 
        {
            showStatus("Exception while setting properties for bean " + menu, e);
        }
        return menu;
    }

    /**
     * Prints the message to standard output behind an "Internal Error :" prefix. No dialog or
     * logger is involved.
     */
    private void showStatus(String message){
        System.out.println("Internal Error :" + message);
    }

    /**
     * Called from each helper's catch block. It prints the message, which includes the component's
     * toString text, to standard output, then prints the exception's stack trace to standard
     * error.
     */
    private void showStatus(String message, Exception e){        
        System.out.println("Internal Error :" + message);
        e.printStackTrace();
    }
    
}
