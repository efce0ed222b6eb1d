/*
 * Builds the Swing menu bar and the right-click popup menus of a device management screen, as
 * fresh trees of JMenu and JMenuItem objects. The two public methods are the only entry points:
 * createMenuBar always builds the bar, and createPopupMenu picks one of twelve private popup
 * builders from a key string. Every builder creates its menus and items through two shared
 * helpers, which apply one font, alignment and mnemonic style and attach the caller's listener to
 * each leaf item. The class keeps no fields, so each call returns new components and no state
 * carries over between calls. Each item carries an action command: menu-bar commands start with
 * "System " and popup commands with "Device ", except the two Help items.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis;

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
 * Stateless factory. It has no fields, so one instance can be shared and called any number of
 * times, and each call builds a complete new component tree. A Swing component can have only one
 * parent, and adding it to a second container removes it from the first. For that reason the
 * builders never reuse a JMenu or JMenuItem across trees, and they call the helpers again for
 * entries that repeat, such as Alarm Definition or Sync NE. As with any Swing component, callers
 * should build these menus on the event dispatch thread.
 */
public class AM0032ChassisMenus
{
    /**
     * Returns the main-window menu bar. The listener passed in is attached to every leaf item of
     * the bar. Apart from the Help items "About The EMS" and "Release", the commands it receives
     * start with "System ", so the command text alone shows whether a click came from this bar or
     * from a popup, whose commands start with "Device ". Each call builds a new bar. A caller that
     * installs the bar once should keep that reference and not call this method again for the same
     * window.
     */
    public JMenuBar createMenuBar(AbstractAction listener)
    {
        Object text = null;
        JMenuBar menuBar = null;
        // All the building happens in createAM0032MenuBar. That builder always creates and returns
        // a new JMenuBar, so the null assigned just above is always replaced, and this method
        // returns null only if the builder throws before returning.
        menuBar = createAM0032MenuBar(listener);

        return menuBar;
    }

    /**
     * Maps a key string to one of twelve popup builders and returns the tree it built, with the
     * listener attached to every leaf item. Matching uses String.equals, so it is exact and
     * case-sensitive: "Device" or "adslPort" match no branch. A key outside the twelve leaves
     * popup null, and that null is returned, so callers must check the result before calling show
     * on it. Each call builds a new popup, even when the same key is passed again.
     */
    public JPopupMenu createPopupMenu(String menuType, AbstractAction listener)
    {
        JPopupMenu popup = null;
        // equals is called on menuType rather than on the literal, so a null key throws
        // NullPointerException here before any branch runs. The twelve keys are all different, so
        // at most one branch can match; their order only decides how many comparisons run before a
        // hit, for example eleven failed checks before "default" is reached.
        if (menuType.equals("device"))
        {
            // "device" selects the largest tree. It follows the menu bar's layout menu by menu,
            // with "Device " commands, no Exit item and no Protocol Based VLAN entry.
            popup = createDevicePopupMenu(listener);
        }
        else if (menuType.equals("blanklinecard"))
        {
            // "blanklinecard" gets a tree with no per-port settings. It holds board setting, line
            // profiles, alarm definitions and lists, inventory, hardware monitoring and the two
            // ARP proxy tables.
            popup = createBlankLCardPopupMenu(listener);
        }
        else if (menuType.equals("adsllinecard"))
        {
            // "adsllinecard" gets ADSL port provisioning, xDSL status and performance, a Reset
            // Card item and the three ADSL loop tests.
            popup = createADSLCardPopupMenu(listener);
        }
        else if (menuType.equals("shdsllinecard"))
        {
            // "shdsllinecard" gets the SHDSL counterpart of the ADSL card tree. It has SHDSL line
            // profiles only, and it has no IGMP, access control list, bit allocation, multicast
            // status or loop test entries.
            popup = createSHDSLCardPopupMenu(listener);
        }
        else if (menuType.equals("networkcard"))
        {
            // "networkcard" gets a trunk-side tree: NE management, ARP, trunk settings, trunk
            // performance, utilities, backup and firmware entries. It has no line profiles and no
            // xDSL port entries.
            popup = createNCardPopupMenu(listener);
        }
        else if (menuType.equals("adslport"))
        {
            // "adslport" gets almost the same configuration, performance and loop-test entries as
            // the ADSL card. It has no Board Setting, and its Maintenance menu starts with Reset
            // Port instead of Reset Card.
            popup = createADSLPortPopupMenu(listener);
        }
        else if (menuType.equals("shdslport"))
        {
            // "shdslport" mirrors the SHDSL card tree without Board Setting, inventory or hardware
            // monitoring, and it starts Maintenance with Reset Port.
            popup = createSHDSLPortPopupMenu(listener);
        }
        else if (menuType.equals("geport"))
        {
            // "geport" gets only ARP, trunk and alarm entries, trunk performance, RSTP status,
            // file system and sync.
            popup = createGEPortPopupMenu(listener);
        }
        else if (menuType.equals("relayinputcard"))
        {
            // "relayinputcard" and "relayinputport" map to two builders that produce the same
            // tree.
            popup = createRelayCardPopupMenu(listener);
        }
        else if (menuType.equals("relayinputport"))
        {
            popup = createRelayPortPopupMenu(listener);
        }
        else if (menuType.equals("fancard"))
        {
            // "fancard" gets the common alarm and maintenance entries, plus a Status menu with
            // hardware monitoring and the ARP proxy tables.
            popup = createFanCardPopupMenu(listener);
        }
        else if (menuType.equals("default"))
        {
            // "default" gets the smallest tree. Each entry in it also appears in every other popup
            // this class builds.
            popup = createDefaultPopupMenu(listener);
        }

        // popup is still null here when no key matched, and the caller receives that null instead
        // of an empty menu.
        return popup;
    }

    /**
     * Builds the fan card popup with four top-level menus. Configuration holds only the Alarm
     * Definition submenu. Fault has the active and history alarm lists. Status has hardware
     * monitoring, then a separator and the two ARP proxy tables. Maintenance has File System and
     * Sync NE. Swing keeps children in the order they are added, so the order of the add calls
     * below is the order the user sees.
     */
    private JPopupMenu createFanCardPopupMenu(AbstractAction listener)
    {
        // A new popup for every call. The builder keeps no reference to it, so the caller owns the
        // returned tree and may drop it after the menu closes.
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem itemRow = null, itemSort = null;
        /* Configuration Level 1 */
        JMenu mnuConfiguration = getStandardsCompliantMenu("Configuration", 'C');
        // Top-level menus go onto the popup in the order Configuration, Fault, Status,
        // Maintenance. Moving one of these add calls moves that menu on screen.
        popupMenu.add(mnuConfiguration);

        /* Alarm Definition Level 2 */
        JMenu mnuAlarmDefinition = getStandardsCompliantMenu("Alarm Definition", 'D');
        // Adding a JMenu to another JMenu makes a cascading submenu. getStandardsCompliantMenu
        // attaches no listener, so choosing the Alarm Definition header only opens it; only the
        // two leaf items below send commands.
        mnuConfiguration.add(mnuAlarmDefinition);

        /* Alarm Definition List Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', listener));
        /* Alarm Definition Template Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', listener));

        /* Fault Level 1 */
        JMenu mnuFault = getStandardsCompliantMenu("Fault", 'F');
        // Fault is added to the popup itself, so it sits at the same level as Configuration. Its
        // two items send "Device Active Alarm List" and "Device History Alarm List".
        popupMenu.add(mnuFault);

        /* Active Alarm List Level 2 */
        mnuFault.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', listener));
        /* History Alarm List Level 2 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', listener));

        /* Status Level 1 */
        JMenu mnuStatus = getStandardsCompliantMenu("Status", 'T');
        // Status takes mnemonic 'T'. In the trees that also have a System menu, this keeps it from
        // sharing 'S' with System at the same level.
        popupMenu.add(mnuStatus);

        /* Hardware Monitoring Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Hardware Monitoring", "Device Hardware Monitoring", 'H', listener));
        
        // The separator splits hardware monitoring from the ARP proxy tables. A separator takes no
        // mnemonic and sends no command. The last item's mnemonic 'x' is stored as VK_X, the same
        // key as 'X'.
        mnuStatus.addSeparator();
        /* Trunk ARP Proxy Table Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Trunk ARP Proxy Table", "Device Trunk ARP Proxy Table", 'T', listener));
        /* xDSL ARP Proxy Table Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL ARP Proxy Table", "Device xDSL ARP Proxy Table", 'x', listener));

        /* Maintenance Level 1 */
        JMenu mnuMaintenance = getStandardsCompliantMenu("Maintenance", 'M');
        // Maintenance has no reset entry here. The "Sync NE" label sends the command "Device Sync
        // Device", so the label and the command can be changed separately.
        popupMenu.add(mnuMaintenance);

        /* File System Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', listener));

        /* Sync Device Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', listener));

        return popupMenu;
    }

    /**
     * Builds the relay input card popup. Configuration lists Alarm Input and Alarm Output as
     * direct items, then a separator, then the Alarm Definition submenu. Fault has the two alarm
     * lists, and Maintenance has File System and Sync NE. There is no Status menu.
     * createRelayPortPopupMenu builds the same tree item for item, so a change meant for both keys
     * must be made in both builders.
     */
    private JPopupMenu createRelayCardPopupMenu(AbstractAction listener)
    {
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem itemRow = null, itemSort = null;
        /* Configuration Level 1 */
        JMenu mnuConfiguration = getStandardsCompliantMenu("Configuration", 'C');
        // Configuration takes mnemonic 'C'. Alarm Input uses 'R', the first letter of its label
        // that is not already taken by Alarm Output's 'O' or the submenu's 'D'.
        popupMenu.add(mnuConfiguration);

        /* Alarm Input Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Alarm Input", "Device Alarm Input", 'R', listener));

        /* Alarm Output Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Alarm Output", "Device Alarm Output", 'O', listener));

        // The separator sits between the two alarm I/O items and the Alarm Definition submenu. The
        // submenu is added after it and so appears below it.
        mnuConfiguration.addSeparator();
        /* Alarm Definition Level 2 */
        JMenu mnuAlarmDefinition = getStandardsCompliantMenu("Alarm Definition", 'D');
        mnuConfiguration.add(mnuAlarmDefinition);

        /* Alarm Definition List Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', listener));
        /* Alarm Definition Template Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', listener));

        /* Fault Level 1 */
        JMenu mnuFault = getStandardsCompliantMenu("Fault", 'F');
        // The Fault menu is built the same way as in every other popup, with separate item
        // objects.
        popupMenu.add(mnuFault);

        /* Active Alarm List Level 2 */
        mnuFault.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', listener));
        /* History Alarm List Level 2 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', listener));

        /* Maintenance Level 1 */
        JMenu mnuMaintenance = getStandardsCompliantMenu("Maintenance", 'M');
        // Maintenance is added last, so it is the bottom top-level entry of this popup.
        popupMenu.add(mnuMaintenance);

        /* File System Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', listener));

        /* Sync Device Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', listener));

        return popupMenu;
    }

    /**
     * Builds the relay input port popup. Its menus, labels, commands and mnemonics match
     * createRelayCardPopupMenu exactly, so the listener cannot tell from the command alone whether
     * a relay card or a relay port was clicked. Any context about which element was clicked has to
     * come from the caller.
     */
    private JPopupMenu createRelayPortPopupMenu(AbstractAction listener)
    {
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem itemRow = null, itemSort = null;
        /* Configuration Level 1 */
        JMenu mnuConfiguration = getStandardsCompliantMenu("Configuration", 'C');
        popupMenu.add(mnuConfiguration);

        /* Alarm Input Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Alarm Input", "Device Alarm Input", 'R', listener));

        /* Alarm Output Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Alarm Output", "Device Alarm Output", 'O', listener));

        // The same separator position as in the relay card tree: the alarm input and output items
        // above, alarm definitions below.
        mnuConfiguration.addSeparator();
        /* Alarm Definition Level 2 */
        JMenu mnuAlarmDefinition = getStandardsCompliantMenu("Alarm Definition", 'D');
        mnuConfiguration.add(mnuAlarmDefinition);

        /* Alarm Definition List Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', listener));
        /* Alarm Definition Template Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', listener));

        /* Fault Level 1 */
        JMenu mnuFault = getStandardsCompliantMenu("Fault", 'F');
        popupMenu.add(mnuFault);

        /* Active Alarm List Level 2 */
        mnuFault.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', listener));
        /* History Alarm List Level 2 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', listener));

        /* Maintenance Level 1 */
        JMenu mnuMaintenance = getStandardsCompliantMenu("Maintenance", 'M');
        // Maintenance offers only File System and Sync NE, with the same "Device File System" and
        // "Device Sync Device" commands that every popup uses.
        popupMenu.add(mnuMaintenance);

        /* File System Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', listener));

        /* Sync Device Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', listener));

        return popupMenu;
    }

    /**
     * Builds the tree for the "default" key. It has Configuration with only the Alarm Definition
     * submenu, Fault with the two alarm lists, and Maintenance with File System and Sync NE. This
     * is the fan card tree without its Status menu. Every command it can send also appears in each
     * of the other eleven popups.
     */
    private JPopupMenu createDefaultPopupMenu(AbstractAction listener)
    {
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem itemRow = null, itemSort = null;
        /* Configuration Level 1 */
        JMenu mnuConfiguration = getStandardsCompliantMenu("Configuration", 'C');
        // Even the smallest tree wraps its single submenu in a Configuration menu, so Alarm
        // Definition sits at the same depth in every popup.
        popupMenu.add(mnuConfiguration);

        /* Alarm Definition Level 2 */
        JMenu mnuAlarmDefinition = getStandardsCompliantMenu("Alarm Definition", 'D');
        mnuConfiguration.add(mnuAlarmDefinition);

        /* Alarm Definition List Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', listener));
        /* Alarm Definition Template Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', listener));

        /* Fault Level 1 */
        JMenu mnuFault = getStandardsCompliantMenu("Fault", 'F');
        popupMenu.add(mnuFault);

        /* Active Alarm List Level 2 */
        mnuFault.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', listener));
        /* History Alarm List Level 2 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', listener));

        /* Maintenance Level 1 */
        JMenu mnuMaintenance = getStandardsCompliantMenu("Maintenance", 'M');
        popupMenu.add(mnuMaintenance);

        /* File System Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', listener));

        /* Sync Device Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', listener));

        return popupMenu;
    }

    /**
     * Builds the device popup, the largest tree, with top-level menus System, Configuration,
     * Fault, Performance, Status, Utility, Maintenance and Help. Its structure follows
     * createAM0032MenuBar menu by menu. Its commands start with "Device " where the bar's start
     * with "System ", System has no separator or Exit, and Configuration has no Protocol Based
     * VLAN. A change to one of the two trees has to be repeated by hand in the other.
     */
    private JPopupMenu createDevicePopupMenu(AbstractAction listener)
    {
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem itemRow = null, itemSort = null;
        /* System Level 1 */
        JMenu mnuSystem = getStandardsCompliantMenu("System", 'S');
        // System uses 'S'. The SNMP Configuration submenu inside it also uses 'S', but a mnemonic
        // applies only within the menu level that contains it, so the two do not compete.
        popupMenu.add(mnuSystem);

        /* General Information Level 2 */
        mnuSystem.add(getStandardsCompliantMenuItem("General Information", "Device General Information", 'G', listener));

        /* IP Management Level 2 */
        mnuSystem.add(getStandardsCompliantMenuItem("IP Management", "Device IP Management", 'P', listener));

        /* SNMP Configuration Level 2 */
        JMenu mnuSNMPConfiguration = getStandardsCompliantMenu("SNMP Configuration", 'S');
        // A third-level submenu. Its three leaf items send "Device Secured Hosts", "Device SNMP
        // Trap Host" and "Device SNMP Community".
        mnuSystem.add(mnuSNMPConfiguration);

        /* Secured Hosts Level 3 */
        mnuSNMPConfiguration.add(getStandardsCompliantMenuItem("Secured Hosts", "Device Secured Hosts", 'E', listener));
        /* SNMP Trap Host Level 3 */
        mnuSNMPConfiguration.add(getStandardsCompliantMenuItem("SNMP Trap Host", "Device SNMP Trap Host", 'T', listener));
        /* SNMP Community Level 3 */
        mnuSNMPConfiguration.add(getStandardsCompliantMenuItem("SNMP Community", "Device SNMP Community", 'C', listener));

        /* Configuration Level 1 */
        JMenu mnuConfiguration = getStandardsCompliantMenu("Configuration", 'C');
        // Configuration is split by six separators into seven groups: board and alarm I/O with
        // cascaded and NE management; port settings; filtering; MAC, IGMP, DHCP, PPPoE and 802.1x;
        // ARP and trunk; profiles, alarm definitions and template sync; and fast provisioning.
        popupMenu.add(mnuConfiguration);

        /* Board Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Board Setting", "Device Board Setting", 'B', listener));

        /* Alarm Input Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Alarm Input", "Device Alarm Input", 'R', listener));

        /* Alarm Output Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Alarm Output", "Device Alarm Output", 'O', listener));

        /* Cascaded Management Level 2 */
        JMenu mnuCascadedManagement = getStandardsCompliantMenu("Cascaded Management", 'D');
        // Cascaded Management takes 'D', the first letter of "Cascaded" not already used by
        // Configuration's other entries at this level. The underline falls on the first 'd' in the
        // label.
        mnuConfiguration.add(mnuCascadedManagement);

        /* Cascaded Management Setting Level 3 */
        mnuCascadedManagement.add(getStandardsCompliantMenuItem("Cascaded Management Setting", "Device Cascaded Management Setting", 'C', listener));
        /* Cascaded Remote NE Level 3 */
        mnuCascadedManagement.add(getStandardsCompliantMenuItem("Cascaded Remote NE", "Device Cascaded Remote NE", 'A', listener));

        /* NE Management Level 2 */
        JMenu mnuNEManagement = getStandardsCompliantMenu("NE Management", 'N');
        // NE Management holds four leaf items. Their commands drop the submenu name, for example
        // "Device System Time", not "Device NE Management System Time".
        mnuConfiguration.add(mnuNEManagement);

        /* NE User Account Level 3 */
        mnuNEManagement.add(getStandardsCompliantMenuItem("NE User Account", "Device NE User Account", 'N', listener));
        /* System Time Level 3 */
        mnuNEManagement.add(getStandardsCompliantMenuItem("System Time", "Device System Time", 'S', listener));
        /* DNS Setting Level 3 */
        mnuNEManagement.add(getStandardsCompliantMenuItem("DNS Setting", "Device DNS Setting", 'D', listener));
        /* Time Server Level 3 */
        mnuNEManagement.add(getStandardsCompliantMenuItem("Time Server", "Device Time Server", 'T', listener));

        // Here ADSL Port Setting uses 'A' and SHDSL Port Setting uses 'S'. In the
        // single-technology trees each of them uses 'S', because it has no sibling of the other
        // type.
        mnuConfiguration.addSeparator();
        /* ADSL Port Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("ADSL Port Setting", "Device ADSL Port Setting", 'A', listener));
        /* SHDSL Port Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("SHDSL Port Setting", "Device SHDSL Port Setting", 'S', listener));
        /* Port Agent ID Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Port Agent ID", "Device Agent ID", 'E', listener));
        /* VC to VLAN Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("VC to VLAN", "Device VC to VLAN", 'V', listener));
        /* Multicast Channel Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Multicast Channel", 'U', listener));
        /* Next-hop Information Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Next-hop Information", "Device Next-hop Information", 'I', listener));

        // The access control and filtering group. The Packet Filter submenu uses 'K' because Swing
        // matches the letter against the label case-insensitively and so underlines the k in
        // "Packet".
        mnuConfiguration.addSeparator();
        /* Access Control List Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Access Control List", "Device Access Control List", 'C', listener));
        /* VLAN MAC Limit */
        mnuConfiguration.add(getStandardsCompliantMenuItem("VLAN MAC Limit", "Device VLAN MAC Limit", 'L', listener));
        /* Packet Filter Level 1 */
        JMenu mnuPacketFilter = getStandardsCompliantMenu("Packet Filter", 'K');
        mnuConfiguration.add(mnuPacketFilter);

        /* NetBIOS / NetBUI Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("NetBIOS / NetBUI", "Device NetBIOS / NetBUI", 'N', listener));
        /* Packet Filter Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("Packet Filter", "Device Packet Filter", 'P', listener));
        /* Packet Filter Group Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("Packet Filter Group", "Device Packet Filter Group", 'A', listener));

        /* Static Filtering Database Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Static Filtering Database", "Device Static Filtering Database", 'T', listener));

        // IGMP Snooping / IGMP Proxy sends the shorter command "Device IGMP Proxy". The listener
        // sees only that command, not the label.
        mnuConfiguration.addSeparator();
        /* MAC Aging Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("MAC Aging", "Device MAC Aging", 'M', listener));
        /* IGMP Snooping / IGMP Proxy Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("IGMP Snooping / IGMP Proxy", "Device IGMP Proxy", 'G', listener));
        /* DHCP Level 1 */
        JMenu mnuDHCP = getStandardsCompliantMenu("DHCP", 'H');
        // The DHCP submenu's five items cover settings, relay servers and broadcast control for
        // trunk and xDSL ports. Each sends "Device " followed by its own label.
        mnuConfiguration.add(mnuDHCP);

        /* DHCP Setting Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Setting", "Device DHCP Setting", 'D', listener));
        /* DHCP Server for DHCP Relay Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Server for DHCP Relay", "Device DHCP Server for DHCP Relay", 'H', listener));
        /* DHCP Broadcast Control Setting Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Broadcast Control Setting", "Device DHCP Broadcast Control Setting", 'C', listener));
        /* Trunk DHCP Broadcast Control List Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("Trunk DHCP Broadcast Control List", "Device Trunk DHCP Broadcast Control List", 'P', listener));
        /* xDSL DHCP Broadcast Control List */
        mnuDHCP.add(getStandardsCompliantMenuItem("xDSL DHCP Broadcast Control List", "Device xDSL DHCP Broadcast Control List", 'P', listener));

        /* PPPoE Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("PPPoE Setting", "Device PPPoE Setting", 'E', listener));

        /* IEEE802.1x Level 1 */
        JMenu mnuIEEE8021x = getStandardsCompliantMenu("IEEE802.1x", 'x');
        // setMnemonic turns 'x' into the key code VK_X, so this submenu opens on X. The underline
        // lands on the final character of "IEEE802.1x", the only letter x in the label.
        mnuConfiguration.add(mnuIEEE8021x);

        /* System Setting Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("System Setting", "Device IEEE802.1x System Setting", 'S', listener));
        /* Port Control Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("Port Control", "Device IEEE802.1x Port Control", 'C', listener));
        /* RADIUS Statistics Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("RADIUS Statistics", "Device IEEE802.1x RADIUS Statistics", 'R', listener));

        // The separator starts the ARP and Trunk group. Both are submenus, so this group adds only
        // two rows to Configuration itself.
        mnuConfiguration.addSeparator();
        /* ARP Level 1 */
        JMenu mnuARP = getStandardsCompliantMenu("ARP", 'P');
        mnuConfiguration.add(mnuARP);

        /* ARP Proxy Setting Level 2 */
        mnuARP.add(getStandardsCompliantMenuItem("ARP Proxy Setting", "Device ARP Proxy Setting", 'A', listener));
        /* ARP Broadcast Control Setting Level 2 */
        mnuARP.add(getStandardsCompliantMenuItem("ARP Broadcast Control Setting", "Device ARP Broadcast Control Setting", 'B', listener));
        /* Trunk ARP Broadcast Control List Level 2 */
        mnuARP.add(getStandardsCompliantMenuItem("Trunk ARP Broadcast Control List", "Device Trunk ARP Broadcast Control List", 'O', listener));
        /* xDSL  ARP Broadcast Control List */
        mnuARP.add(getStandardsCompliantMenuItem("xDSL ARP Broadcast Control List", "Device xDSL ARP Broadcast Control List", 'X', listener));

        /* Trunk Level 1 */
        JMenu mnuTrunk = getStandardsCompliantMenu("Trunk", 'U');
        // Trunk uses 'U'. The top-level Utility menu also uses 'U', but it sits at a different
        // level, so there is no clash. Inside, separators split the submenu into three groups:
        // port and RSTP, DiffServ and scheduling, then aggregation, VLAN and SFP.
        mnuConfiguration.add(mnuTrunk);

        /* Trunk Port Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Trunk Port Setting", "Device Trunk Port Setting", 'T', listener));
        /* RSTP Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("RSTP Setting", "Device RSTP Setting", 'R', listener));

        mnuTrunk.addSeparator();
        /* DiffServ Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("DiffServ Setting", "Device DiffServ Setting", 'I', listener));
        /* Scheduling Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Scheduling Setting", "Device Scheduling Setting", 'E', listener));

        mnuTrunk.addSeparator();
        /* Link Aggregation Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Link Aggregation", "Device Link Aggregation", 'S', listener));
        /* UGE VLAN Status Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("UGE VLAN Status", "Device UGE VLAN Status", 'U', listener));
        /* Subtending Port VLAN Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Subtending Port VLAN Setting", "Device Subtending Port VLAN Setting", 'M', listener));
        /* SFP Information Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("SFP Information", "Device SFP Information", 'F', listener));

        // Line Profile groups six items: a list and a template for each of ADSL, SHDSL and VLAN.
        // The alarm definition submenu and the template sync item follow it in the same group.
        mnuConfiguration.addSeparator();
        /* Line Profile Level 1 */
        JMenu mnuLineProfile = getStandardsCompliantMenu("Line Profile", 'P');
        mnuConfiguration.add(mnuLineProfile);

        /* ADSL Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("ADSL Profile List", "Device ADSL Profile List", 'A', listener));

        /* ADSL Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("ADSL Profile Template", "Device ADSL Profile Template", 'D', listener));

        /* SHDSL Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("SHDSL Profile List", "Device SHDSL Profile List", 'S', listener));

        /* SHDSL Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("SHDSL Profile Template", "Device SHDSL Profile Template", 'H', listener));

        /* VLAN Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("VLAN Profile List", "Device VLAN Profile List", 'V', listener));

        /* VLAN Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("VLAN Profile Template", "Device VLAN Profile Template", 'L', listener));

        /* Alarm Definition Level 2 */
        JMenu mnuAlarmDefinition = getStandardsCompliantMenu("Alarm Definition", 'D');
        // Alarm Definition is nested one level deeper here than its Level 2 tag suggests for the
        // simpler trees, but its two leaf commands are the same strings used in every popup.
        mnuConfiguration.add(mnuAlarmDefinition);

        /* Alarm Definition List Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', listener));
        /* Alarm Definition Template Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', listener));

        /* Synchronize NE Profiles with Templates */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Synchronize NE Profiles with Templates", "Device Synchronize NE Profiles with Templates", 'S', listener));

        // The last Configuration group holds only Fast Provision. Its two items send commands that
        // embed "Fast Provision", which keeps them apart from the plain "Device Multicast Channel"
        // command above.
        mnuConfiguration.addSeparator();
        /* Fast Provision */
        JMenu mnuFastProvision = getStandardsCompliantMenu("Fast Provision", 'F');
        mnuConfiguration.add(mnuFastProvision);

        /* Port / VC-To-VLAN */
        mnuFastProvision.add(getStandardsCompliantMenuItem("Port / VC-To-VLAN", "Device Fast Provision Port/VC-TO-VLAN", 'P', listener));

        /* Multicast Channel */
        mnuFastProvision.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Fast Provision Multicast Channel", 'M', listener));

        /* Fault Level 1 */
        JMenu mnuFault = getStandardsCompliantMenu("Fault", 'F');
        // Fault adds History Alarm Statistics as a third item. The fan, relay, default, network
        // card and GE port trees have only the two alarm lists.
        popupMenu.add(mnuFault);

        /* Active Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', listener));

        /* History Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', listener));

        /* History Alarm Statistics Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm Statistics", "Device History Alarm Statistics", 'S', listener));

        /* Performance Level 1 */
        JMenu mnuPerformance = getStandardsCompliantMenu("Performance", 'P');
        // Performance has no submenus. Its six items are added in one run without separators, so
        // their order here is the order shown.
        popupMenu.add(mnuPerformance);

        // The labels "xDSL Current Performance" and "xDSL Current Performance Monitor" differ only
        // by the last word. Their commands differ in the same way, and the listener receives one
        // or the other.
        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL Current Performance", "Device xDSL Current Performance", 'C', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL History Performance", "Device xDSL History Performance", 'H', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("Trunk Performance Statistics", "Device Trunk Performance Statistics", 'T', listener));
        // The ADSL monitor item uses 'A', and the xDSL monitor item below it uses 'X'.
        mnuPerformance.add(getStandardsCompliantMenuItem("ADSL Current Performance Monitor", "Device ADSL Current Performance Monitor", 'A', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL Current Performance Monitor", "Device xDSL Current Performance Monitor", 'X', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("Trunk Performance Monitor", "Device Trunk Performance Monitor", 'P', listener));
        
        /* Status Level 1 */
        JMenu mnuStatus = getStandardsCompliantMenu("Status", 'T');
        // Status holds eleven port and protocol status items, then two separator-divided groups:
        // inventory with hardware monitoring, and the two ARP proxy tables.
        popupMenu.add(mnuStatus);

        /* xDSL Port Rate Status Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL Port Rate Status", "Device xDSL Port Rate Status", 'P', listener));
        /* Bits Allocation Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL Bits Allocation", "Device xDSL Bits Allocation", 'B', listener));
        /* LACP Status Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("LACP Status", "Device LACP Status", 'L', listener));
        /* RSTP Status Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("RSTP Status", "Device RSTP Status", 'R', listener));
        /* VLAN Membership Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("VLAN Membership", "Device VLAN Membership", 'M', listener));
        /* Bridge Filtering Database Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Bridge Filtering Database", "Device Bridge Filtering", 'F', listener));
        /* MAC Spoofing Status */
        mnuStatus.add(getStandardsCompliantMenuItem("MAC Spoofing Status", "Device MAC Spoofing", 'S', listener));
        /* DHCP Session Information */
        mnuStatus.add(getStandardsCompliantMenuItem("DHCP Transaction Information", "Device DHCP Session Information", 'D', listener));
        /* PPPoE Session Information */
        mnuStatus.add(getStandardsCompliantMenuItem("PPPoE Session Information", "Device PPPoE Session Information", 'O', listener));
        /* Multicast Channel Status */
        mnuStatus.add(getStandardsCompliantMenuItem("Multicast Channel Status", "Device Multicast Channel Status", 'C', listener));
        /* Multicast Group Membership */
        mnuStatus.add(getStandardsCompliantMenuItem("Multicast Group Membership", "Device Multicast Group Membership", 'G', listener));

        // The "Inventory" label sends "Device Get Inventory", so searching the listener for the
        // label text will not find it.
        mnuStatus.addSeparator();
        /* Get Inventory Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Inventory", "Device Get Inventory", 'I', listener));
        /* Hardware Monitoring Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Hardware Monitoring", "Device Hardware Monitoring", 'H', listener));
        
        mnuStatus.addSeparator();
        /* Trunk ARP Proxy Table Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Trunk ARP Proxy Table", "Device Trunk ARP Proxy Table", 'T', listener));
        /* xDSL ARP Proxy Table Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL ARP Proxy Table", "Device xDSL ARP Proxy Table", 'x', listener));

        /* Utility Level 1 */
        JMenu mnuUtility = getStandardsCompliantMenu("Utility", 'U');
        // Utility has five items and no separators. The "Telnet" label sends "Device Telnet from
        // Client".
        popupMenu.add(mnuUtility);

        // Ping is offered twice, from the client and from the server, and each has its own command
        // string.
        mnuUtility.add(getStandardsCompliantMenuItem("Ping NE from Client", "Device Ping NE from Client", 'P', listener));
        mnuUtility.add(getStandardsCompliantMenuItem("Ping NE from Server", "Device Ping NE from Server", 'N', listener));
        mnuUtility.add(getStandardsCompliantMenuItem("Telnet", "Device Telnet from Client", 'T', listener));
        mnuUtility.add(getStandardsCompliantMenuItem("Telnet Time-out", "Device Telnet Time-out", 'E', listener));
        mnuUtility.add(getStandardsCompliantMenuItem("Check SNMP Connection from Server", "Device Check SNMP Connection from Server", 'C', listener));
        /* Maintenance Level 1 */
        JMenu mnuMaintenance = getStandardsCompliantMenu("Maintenance", 'M');
        // Maintenance is split by three separators into reset, file system and sync; backup;
        // firmware and boot partition; and the three ADSL loop tests.
        popupMenu.add(mnuMaintenance);

        /* Reset NE Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Reset NE", "Device Reset NE", 'R', listener));

        /* File System Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', listener));

        /* Sync Device Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', listener));

        // Backup and restore come after a separator. Their two commands keep the ampersand and
        // spaces exactly as written, for example "Device NE Backup & Restore".
        mnuMaintenance.addSeparator();
        /* NE Backup & Restore Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("NE Backup & Restore", "Device NE Backup & Restore", 'N', listener));
        mnuMaintenance.add(getStandardsCompliantMenuItem("NE Auto Backup", "Device NE Auto Backup", 'A', listener));

        // The "Firmware Upgrade" label sends "Device Firmware Update", and the SHDSL item likewise
        // sends "Device SHDSL Firmware Update". The command wording differs from the label.
        mnuMaintenance.addSeparator();
        /* Firmware Upgrade Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Firmware Upgrade", "Device Firmware Update", 'F', listener));

        /* SHDSL Firmware Upgrade Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("SHDSL Firmware Upgrade", "Device SHDSL Firmware Update", 'H', listener));

        /* NE Boot Partition Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("NE Boot Partition", "Device NE Boot Partition", 'B', listener));

        /* File System List Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System List", "Device File System List", 'I', listener));

        // The loop items are labeled ADSL but send commands worded xDSL, for example "Device xDSL
        // Loop Diagnosis".
        mnuMaintenance.addSeparator();
        /* Loop Monitoring Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("ADSL Loop Monitoring", "Device xDSL Loop Monitoring", 'M', listener));
        /* ADSL Loop Diagnosis Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("ADSL Loop Diagnosis", "Device xDSL Loop Diagnosis", 'D', listener));
        /* ADSL Loop SELT Test Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("ADSL Loop SELT Test", "Device xDSL Loop SELT Test", 'E', listener));

        /* Help Level 1 */
        JMenu mnuHelp = getStandardsCompliantMenu("Help", 'H');
        // Help appears only in this popup and in the menu bar. Its items send "About The EMS" and
        // "Release" with no "Device " prefix, so the listener receives the same two strings from
        // both places.
        popupMenu.add(mnuHelp);

        mnuHelp.add(getStandardsCompliantMenuItem("Contact Information", "About The EMS", 'C', listener));
        mnuHelp.add(getStandardsCompliantMenuItem("Release Information", "Release", 'R', listener));
    
        // The popup is returned unshown; the caller decides where and when to display it.
        return popupMenu;
    }
    
    /**
     * Builds the network card popup. Configuration has Board Setting, the Cascaded and NE
     * Management submenus, a separator, the ARP and Trunk submenus, a separator and Alarm
     * Definition. Performance and Status cover trunk and RSTP data. The tree also has Utility and
     * a Maintenance menu with backup and firmware entries, but no line profiles, xDSL entries or
     * Help.
     */
    private JPopupMenu createNCardPopupMenu(AbstractAction listener)
    {
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem itemRow = null, itemSort = null;
        /* Configuration Level 1 */
        JMenu mnuConfiguration = getStandardsCompliantMenu("Configuration", 'C');
        popupMenu.add(mnuConfiguration);

        /* Board Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Board Setting", "Device Board Setting", 'B', listener));

        /* Cascaded Management Level 2 */
        JMenu mnuCascadedManagement = getStandardsCompliantMenu("Cascaded Management", 'D');
        // The Cascaded Management submenu and its two commands are the same as in the device tree.
        mnuConfiguration.add(mnuCascadedManagement);

        /* Cascaded Management Setting Level 3 */
        mnuCascadedManagement.add(getStandardsCompliantMenuItem("Cascaded Management Setting", "Device Cascaded Management Setting", 'C', listener));

        /* Cascaded Remote NE Level 3 */
        mnuCascadedManagement.add(getStandardsCompliantMenuItem("Cascaded Remote NE", "Device Cascaded Remote NE", 'A', listener));

        /* NE Management Level 2 */
        JMenu mnuNEManagement = getStandardsCompliantMenu("NE Management", 'N');
        mnuConfiguration.add(mnuNEManagement);

        /* NE User Account Level 3 */
        mnuNEManagement.add(getStandardsCompliantMenuItem("NE User Account", "Device NE User Account", 'N', listener));

        /* System Time Level 3 */
        mnuNEManagement.add(getStandardsCompliantMenuItem("System Time", "Device System Time", 'S', listener));

        /* DNS Setting Level 3 */
        mnuNEManagement.add(getStandardsCompliantMenuItem("DNS Setting", "Device DNS Setting", 'D', listener));

        /* Time Server Level 3 */
        mnuNEManagement.add(getStandardsCompliantMenuItem("Time Server", "Device Time Server", 'T', listener));

        // The separator goes straight from NE management to the ARP and Trunk submenus. There are
        // no port-setting or filtering groups in this tree.
        mnuConfiguration.addSeparator();
        /* ARP Level 1 */
        JMenu mnuARP = getStandardsCompliantMenu("ARP", 'P');
        mnuConfiguration.add(mnuARP);

        /* ARP Proxy Setting Level 2 */
        mnuARP.add(getStandardsCompliantMenuItem("ARP Proxy Setting", "Device ARP Proxy Setting", 'A', listener));

        /* ARP Broadcast Control Setting Level 2 */
        mnuARP.add(getStandardsCompliantMenuItem("ARP Broadcast Control Setting", "Device ARP Broadcast Control Setting", 'B', listener));

        /* Trunk ARP Broadcast Control List Level 2 */
        mnuARP.add(getStandardsCompliantMenuItem("Trunk ARP Broadcast Control List", "Device Trunk ARP Broadcast Control List", 'O', listener));

        /* xDSL  ARP Broadcast Control List */
        mnuARP.add(getStandardsCompliantMenuItem("xDSL ARP Broadcast Control List", "Device xDSL ARP Broadcast Control List", 'X', listener));

        /* Trunk Level 1 */
        JMenu mnuTrunk = getStandardsCompliantMenu("Trunk", 'U');
        // The Trunk submenu here has the same three separator-divided groups as in the device
        // tree.
        mnuConfiguration.add(mnuTrunk);

        /* Trunk Port Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Trunk Port Setting", "Device Trunk Port Setting", 'T', listener));

        /* RSTP Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("RSTP Setting", "Device RSTP Setting", 'R', listener));

        mnuTrunk.addSeparator();
        /* DiffServ Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("DiffServ Setting", "Device DiffServ Setting", 'I', listener));

        /* Scheduling Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Scheduling Setting", "Device Scheduling Setting", 'E', listener));

        mnuTrunk.addSeparator();
        /* Link Aggregation Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Link Aggregation", "Device Link Aggregation", 'S', listener));
        /* UGE VLAN Status Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("UGE VLAN Status", "Device UGE VLAN Status", 'U', listener));
        /* Subtending Port VLAN Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Subtending Port VLAN Setting", "Device Subtending Port VLAN Setting", 'M', listener));
        /* SFP Information Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("SFP Information", "Device SFP Information", 'F', listener));

        // Alarm Definition follows its own separator and is the last entry of Configuration in
        // this tree.
        mnuConfiguration.addSeparator();
        /* Alarm Definition Level 2 */
        JMenu mnuAlarmDefinition = getStandardsCompliantMenu("Alarm Definition", 'D');
        mnuConfiguration.add(mnuAlarmDefinition);

        /* Alarm Definition List Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', listener));
        /* Alarm Definition Template Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', listener));

        /* Fault Level 1 */
        JMenu mnuFault = getStandardsCompliantMenu("Fault", 'F');
        popupMenu.add(mnuFault);

        /* Active Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', listener));

        /* History Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', listener));

        /* Performance Level 1 */
        JMenu mnuPerformance = getStandardsCompliantMenu("Performance", 'P');
        // Only the two trunk performance items are offered, with 'T' and 'P' as in the device
        // tree.
        popupMenu.add(mnuPerformance);

        mnuPerformance.add(getStandardsCompliantMenuItem("Trunk Performance Statistics", "Device Trunk Performance Statistics", 'T', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("Trunk Performance Monitor", "Device Trunk Performance Monitor", 'P', listener));

        /* Status Level 1 */
        JMenu mnuStatus = getStandardsCompliantMenu("Status", 'T');
        // Status starts with RSTP alone, then inventory and hardware monitoring, then the two ARP
        // proxy tables, each group after a separator.
        popupMenu.add(mnuStatus);

        /* RSTP Status Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("RSTP Status", "Device RSTP Status", 'R', listener));

        mnuStatus.addSeparator();
        /* Get Inventory Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Inventory", "Device Get Inventory", 'I', listener));
        /* Hardware Monitoring Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Hardware Monitoring", "Device Hardware Monitoring", 'H', listener));

        mnuStatus.addSeparator();
        /* Trunk ARP Proxy Table Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Trunk ARP Proxy Table", "Device Trunk ARP Proxy Table", 'T', listener));
        /* xDSL ARP Proxy Table Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL ARP Proxy Table", "Device xDSL ARP Proxy Table", 'x', listener));

        /* Utility Level 1 */
        JMenu mnuUtility = getStandardsCompliantMenu("Utility", 'U');
        // The Utility menu is the same five items as in the device tree, with the same commands.
        popupMenu.add(mnuUtility);

        mnuUtility.add(getStandardsCompliantMenuItem("Ping NE from Client", "Device Ping NE from Client", 'P', listener));
        mnuUtility.add(getStandardsCompliantMenuItem("Ping NE from Server", "Device Ping NE from Server", 'N', listener));
        mnuUtility.add(getStandardsCompliantMenuItem("Telnet", "Device Telnet from Client", 'T', listener));
        mnuUtility.add(getStandardsCompliantMenuItem("Telnet Time-out", "Device Telnet Time-out", 'E', listener));
        mnuUtility.add(getStandardsCompliantMenuItem("Check SNMP Connection from Server", "Device Check SNMP Connection from Server", 'C', listener));

        /* Maintenance Level 1 */
        JMenu mnuMaintenance = getStandardsCompliantMenu("Maintenance", 'M');
        // The reset entry is labeled only "Reset" but sends "Device Reset Line Card". The ADSL
        // card's "Reset Card" item sends that same command.
        popupMenu.add(mnuMaintenance);

        /* Reset Line Card Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Reset", "Device Reset Line Card", 'R', listener));

        /* File System Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', listener));

        /* Sync Device Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', listener));

        // The backup and firmware groups match the device tree. The loop test group is left out,
        // so the menu ends with File System List.
        mnuMaintenance.addSeparator();
        /* NE Backup & Restore Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("NE Backup & Restore", "Device NE Backup & Restore", 'N', listener));
        mnuMaintenance.add(getStandardsCompliantMenuItem("NE Auto Backup", "Device NE Auto Backup", 'A', listener));

        mnuMaintenance.addSeparator();
        /* Firmware Upgrade Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Firmware Upgrade", "Device Firmware Update", 'F', listener));

        /* SHDSL Firmware Upgrade Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("SHDSL Firmware Upgrade", "Device SHDSL Firmware Update", 'H', listener));

        /* NE Boot Partition Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("NE Boot Partition", "Device NE Boot Partition", 'B', listener));

        /* File System List Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System List", "Device File System List", 'I', listener));

        return popupMenu;    
    }
    
    /**
     * Builds the popup for an empty line card slot. Configuration holds Board Setting, a
     * separator, the six-item Line Profile submenu and Alarm Definition. Fault has three items.
     * Status has inventory, hardware monitoring and the ARP proxy tables. Maintenance has File
     * System and Sync NE. There are no port, DHCP or performance entries.
     */
    private JPopupMenu createBlankLCardPopupMenu(AbstractAction listener)
    {
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem itemRow = null, itemSort = null;
        /* Configuration Level 1 */
        JMenu mnuConfiguration = getStandardsCompliantMenu("Configuration", 'C');
        popupMenu.add(mnuConfiguration);

        /* Board Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Board Setting", "Device Board Setting", 'B', listener));

        // The separator leaves Board Setting alone above the profile and alarm submenus.
        mnuConfiguration.addSeparator();
        /* Line Profile Level 1 */
        JMenu mnuLineProfile = getStandardsCompliantMenu("Line Profile", 'P');
        mnuConfiguration.add(mnuLineProfile);

        /* ADSL Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("ADSL Profile List", "Device ADSL Profile List", 'A', listener));

        /* ADSL Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("ADSL Profile Template", "Device ADSL Profile Template", 'D', listener));

        /* SHDSL Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("SHDSL Profile List", "Device SHDSL Profile List", 'S', listener));

        /* SHDSL Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("SHDSL Profile Template", "Device SHDSL Profile Template", 'H', listener));

        /* VLAN Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("VLAN Profile List", "Device VLAN Profile List", 'V', listener));

        /* VLAN Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("VLAN Profile Template", "Device VLAN Profile Template", 'L', listener));

        /* Alarm Definition Level 2 */
        JMenu mnuAlarmDefinition = getStandardsCompliantMenu("Alarm Definition", 'D');
        // Here the two Alarm Definition items use mnemonics 'L' and 'T', where the other trees use
        // 'A' and 'D'. The commands are the same as elsewhere.
        mnuConfiguration.add(mnuAlarmDefinition);

        /* Alarm Definition List Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'L', listener));

        /* Alarm Definition Template Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'T', listener));

        /* Fault Level 1 */
        JMenu mnuFault = getStandardsCompliantMenu("Fault", 'F');
        popupMenu.add(mnuFault);

        /* Active Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', listener));

        /* History Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', listener));

        /* History Alarm Statistics Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm Statistics", "Device History Alarm Statistics", 'S', listener));

        /* Status Level 1 */
        JMenu mnuStatus = getStandardsCompliantMenu("Status", 'T');
        // Status begins directly with Inventory, with no port status group above it.
        popupMenu.add(mnuStatus);

        /* Get Inventory Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Inventory", "Device Get Inventory", 'I', listener));
        /* Hardware Monitoring Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Hardware Monitoring", "Device Hardware Monitoring", 'H', listener));

        mnuStatus.addSeparator();
        /* Trunk ARP Proxy Table Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Trunk ARP Proxy Table", "Device Trunk ARP Proxy Table", 'T', listener));
        /* xDSL ARP Proxy Table Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL ARP Proxy Table", "Device xDSL ARP Proxy Table", 'x', listener));

        /* Maintenance Level 1 */
        JMenu mnuMaintenance = getStandardsCompliantMenu("Maintenance", 'M');
        popupMenu.add(mnuMaintenance);

        /* File System Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', listener));

        /* Sync Device Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', listener));

        return popupMenu;
    }

    /**
     * Builds the ADSL line card popup. Configuration follows the device tree's groups but keeps
     * only ADSL items. ADSL Port Setting uses 'S' here, there is no ARP or Trunk submenu, and Line
     * Profile has ADSL and VLAN entries only. Performance has four xDSL/ADSL items, Status has
     * port status and the ARP proxy tables, and Maintenance ends with the three loop tests.
     */
    private JPopupMenu createADSLCardPopupMenu(AbstractAction listener)
    {
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem itemRow = null, itemSort = null;
        
        /* Configuration Level 1 */
        JMenu mnuConfiguration = getStandardsCompliantMenu("Configuration", 'C');
        popupMenu.add(mnuConfiguration);

        /* Board Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Board Setting", "Device Board Setting", 'B', listener));

        // After Board Setting, a separator starts the port group: ADSL Port Setting, Port Agent
        // ID, VC to VLAN, Multicast Channel and Next-hop Information.
        mnuConfiguration.addSeparator();
        /* ADSL Port Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("ADSL Port Setting", "Device ADSL Port Setting", 'S', listener));
        
        /* Port Agent ID Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Port Agent ID", "Device Agent ID", 'E', listener));
        /* VC to VLAN Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("VC to VLAN", "Device VC to VLAN", 'V', listener));
        /* Multicast Channel Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Multicast Channel", 'U', listener));
        /* Next-hop Information Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Next-hop Information", "Device Next-hop Information", 'I', listener));

        mnuConfiguration.addSeparator();
        /* Access Control List Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Access Control List", "Device Access Control List", 'C', listener));
        /* VLAN MAC Limit */
        mnuConfiguration.add(getStandardsCompliantMenuItem("VLAN MAC Limit", "Device VLAN MAC Limit", 'L', listener));
        /* Packet Filter Level 1 */
        JMenu mnuPacketFilter = getStandardsCompliantMenu("Packet Filter", 'K');
        mnuConfiguration.add(mnuPacketFilter);

        /* NetBIOS / NetBUI Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("NetBIOS / NetBUI", "Device NetBIOS / NetBUI", 'N', listener));
        /* Packet Filter Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("Packet Filter", "Device Packet Filter", 'P', listener));
        /* Packet Filter Group Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("Packet Filter Group", "Device Packet Filter Group", 'A', listener));

        /* Static Filtering Database Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Static Filtering Database", "Device Static Filtering Database", 'T', listener));

        mnuConfiguration.addSeparator();
        /* MAC Aging Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("MAC Aging", "Device MAC Aging", 'M', listener));
        /* IGMP Snooping / IGMP Proxy Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("IGMP Snooping / IGMP Proxy", "Device IGMP Proxy", 'G', listener));
        /* DHCP Level 1 */
        JMenu mnuDHCP = getStandardsCompliantMenu("DHCP", 'H');
        // In this tree the xDSL DHCP Broadcast Control List item uses 'X', and the trunk list item
        // above it uses 'P'.
        mnuConfiguration.add(mnuDHCP);

        /* DHCP Setting Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Setting", "Device DHCP Setting", 'D', listener));
        /* DHCP Server for DHCP Relay Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Server for DHCP Relay", "Device DHCP Server for DHCP Relay", 'H', listener));
        /* DHCP Broadcast Control Setting Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Broadcast Control Setting", "Device DHCP Broadcast Control Setting", 'C', listener));
        /* Trunk DHCP Broadcast Control List Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("Trunk DHCP Broadcast Control List", "Device Trunk DHCP Broadcast Control List", 'P', listener));
        /* xDSL DHCP Broadcast Control List */
        mnuDHCP.add(getStandardsCompliantMenuItem("xDSL DHCP Broadcast Control List", "Device xDSL DHCP Broadcast Control List", 'X', listener));

        /* PPPoE Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("PPPoE Setting", "Device PPPoE Setting", 'E', listener));

        /* IEEE802.1x Level 1 */
        JMenu mnuIEEE8021x = getStandardsCompliantMenu("IEEE802.1x", 'x');
        // The 802.1x item labels here carry an "IEEE802.1x" prefix, for example "IEEE802.1x System
        // Setting". Their commands are the same strings the shorter labels send in the other
        // trees.
        mnuConfiguration.add(mnuIEEE8021x);

        /* System Setting Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("IEEE802.1x System Setting", "Device IEEE802.1x System Setting", 'S', listener));
        /* Port Control Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("IEEE802.1x Port Control", "Device IEEE802.1x Port Control", 'C', listener));
        /* RADIUS Statistics Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("IEEE802.1x RADIUS Statistics", "Device IEEE802.1x RADIUS Statistics", 'R', listener));

        mnuConfiguration.addSeparator();
        /* Line Profile Level 1 */
        JMenu mnuLineProfile = getStandardsCompliantMenu("Line Profile", 'P');
        // Line Profile has four items: ADSL list and template, then VLAN list and template. The
        // SHDSL pair is left out.
        mnuConfiguration.add(mnuLineProfile);

        /* ADSL Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("ADSL Profile List", "Device ADSL Profile List", 'A', listener));

        /* ADSL Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("ADSL Profile Template", "Device ADSL Profile Template", 'D', listener));

        /* VLAN Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("VLAN Profile List", "Device VLAN Profile List", 'V', listener));

        /* VLAN Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("VLAN Profile Template", "Device VLAN Profile Template", 'L', listener));

        /* Alarm Definition Level 2 */
        JMenu mnuAlarmDefinition = getStandardsCompliantMenu("Alarm Definition", 'D');
        mnuConfiguration.add(mnuAlarmDefinition);

        /* Alarm Definition List Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', listener));
        /* Alarm Definition Template Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', listener));

        mnuConfiguration.addSeparator();
        /* Fast Provision */
        JMenu mnuFastProvision = getStandardsCompliantMenu("Fast Provision", 'F');
        mnuConfiguration.add(mnuFastProvision);

        /* Port / VC-To-VLAN */
        mnuFastProvision.add(getStandardsCompliantMenuItem("Port / VC-To-VLAN", "Device Fast Provision Port/VC-TO-VLAN", 'P', listener));

        /* Multicast Channel */
        mnuFastProvision.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Fast Provision Multicast Channel", 'M', listener));

        /* Fault Level 1 */
        JMenu mnuFault = getStandardsCompliantMenu("Fault", 'F');
        popupMenu.add(mnuFault);

        /* Active Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', listener));

        /* History Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', listener));

        /* History Alarm Statistics Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm Statistics", "Device History Alarm Statistics", 'S', listener));

        /* Performance Level 1 */
        JMenu mnuPerformance = getStandardsCompliantMenu("Performance", 'P');
        // Performance has four items, with no trunk entries, so the letters 'T' and 'P' used for
        // them elsewhere are free in this menu.
        popupMenu.add(mnuPerformance);

        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL Current Performance", "Device xDSL Current Performance", 'C', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL History Performance", "Device xDSL History Performance", 'H', listener));

        mnuPerformance.add(getStandardsCompliantMenuItem("ADSL Current Performance Monitor", "Device ADSL Current Performance Monitor", 'A', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL Current Performance Monitor", "Device xDSL Current Performance Monitor", 'X', listener));
        
        /* Status Level 1 */
        JMenu mnuStatus = getStandardsCompliantMenu("Status", 'T');
        // Status holds nine port items, then inventory and hardware monitoring, then the ARP proxy
        // tables. LACP and RSTP status are left out.
        popupMenu.add(mnuStatus);

        /* xDSL Port Rate Status Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL Port Rate Status", "Device xDSL Port Rate Status", 'P', listener));
        /* Bits Allocation Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL Bits Allocation", "Device xDSL Bits Allocation", 'B', listener));
        /* VLAN Membership Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("VLAN Membership", "Device VLAN Membership", 'M', listener));
        /* Bridge Filtering Database Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Bridge Filtering Database", "Device Bridge Filtering", 'F', listener));
        /* MAC Spoofing Status */
        mnuStatus.add(getStandardsCompliantMenuItem("MAC Spoofing Status", "Device MAC Spoofing", 'S', listener));
        /* DHCP Session Information */
        mnuStatus.add(getStandardsCompliantMenuItem("DHCP Transaction Information", "Device DHCP Session Information", 'D', listener));
        /* PPPoE Session Information */
        mnuStatus.add(getStandardsCompliantMenuItem("PPPoE Session Information", "Device PPPoE Session Information", 'O', listener));
        /* Multicast Channel Status */
        mnuStatus.add(getStandardsCompliantMenuItem("Multicast Channel Status", "Device Multicast Channel Status", 'C', listener));
        /* Multicast Group Membership */
        mnuStatus.add(getStandardsCompliantMenuItem("Multicast Group Membership", "Device Multicast Group Membership", 'G', listener));

        mnuStatus.addSeparator();
        /* Get Inventory Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Inventory", "Device Get Inventory", 'I', listener));
        /* Hardware Monitoring Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Hardware Monitoring", "Device Hardware Monitoring", 'H', listener));

        mnuStatus.addSeparator();
        /* Trunk ARP Proxy Table Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Trunk ARP Proxy Table", "Device Trunk ARP Proxy Table", 'T', listener));
        /* xDSL ARP Proxy Table Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL ARP Proxy Table", "Device xDSL ARP Proxy Table", 'x', listener));


        /* Maintenance Level 1 */
        JMenu mnuMaintenance = getStandardsCompliantMenu("Maintenance", 'M');
        // "Reset Card" sends "Device Reset Line Card". The port trees use "Device Reset Line
        // Port", so the command shows whether a card or a port reset was chosen.
        popupMenu.add(mnuMaintenance);

        /* Reset Line Card Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Reset Card", "Device Reset Line Card", 'R', listener));

        /* File System Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', listener));

        /* Sync Device Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', listener));

        // The three loop test items are the same as at the end of the device tree's Maintenance
        // menu.
        mnuMaintenance.addSeparator();
        /* Loop Monitoring Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("ADSL Loop Monitoring", "Device xDSL Loop Monitoring", 'M', listener));
        /* ADSL Loop Diagnosis Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("ADSL Loop Diagnosis", "Device xDSL Loop Diagnosis", 'D', listener));
        /* ADSL Loop SELT Test Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("ADSL Loop SELT Test", "Device xDSL Loop SELT Test", 'E', listener));

        return popupMenu;    
    }

    /**
     * Builds the SHDSL line card popup. It follows the ADSL card layout, but it has SHDSL Port
     * Setting, no Multicast Channel, Next-hop, access control list or IGMP items, and SHDSL and
     * VLAN line profiles only. Status has no bit allocation, multicast or ARP proxy entries.
     * Maintenance starts with a card reset that sends "Device Reset SHDSL Card" and has no loop
     * tests.
     */
    private JPopupMenu createSHDSLCardPopupMenu(AbstractAction listener)
    {
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem itemRow = null, itemSort = null;
        /* Configuration Level 1 */
        JMenu mnuConfiguration = getStandardsCompliantMenu("Configuration", 'C');
        popupMenu.add(mnuConfiguration);

        /* Board Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Board Setting", "Device Board Setting", 'B', listener));

        // The port group has four items: SHDSL Port Setting, Port Agent ID, VC to VLAN and VLAN
        // MAC Limit. The filtering submenus follow in the same group.
        mnuConfiguration.addSeparator();
        /* SHDSL Port Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("SHDSL Port Setting", "Device SHDSL Port Setting", 'S', listener));
        
        /* Port Agent ID Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Port Agent ID", "Device Agent ID", 'E', listener));
        /* VC to VLAN Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("VC to VLAN", "Device VC to VLAN", 'V', listener));

        /* VLAN MAC Limit Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("VLAN MAC Limit", "Device VLAN MAC Limit", 'L', listener));
        /* Packet Filter Level 1 */
        JMenu mnuPacketFilter = getStandardsCompliantMenu("Packet Filter", 'K');
        mnuConfiguration.add(mnuPacketFilter);

        /* NetBIOS / NetBUI Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("NetBIOS / NetBUI", "Device NetBIOS / NetBUI", 'N', listener));
        /* Packet Filter Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("Packet Filter", "Device Packet Filter", 'P', listener));
        /* Packet Filter Group Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("Packet Filter Group", "Device Packet Filter Group", 'A', listener));

        /* Static Filtering Database Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Static Filtering Database", "Device Static Filtering Database", 'T', listener));

        // This group has MAC Aging followed directly by DHCP. No IGMP item appears between them.
        mnuConfiguration.addSeparator();
        /* MAC Aging Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("MAC Aging", "Device MAC Aging", 'M', listener));
        /* DHCP Level 1 */
        JMenu mnuDHCP = getStandardsCompliantMenu("DHCP", 'H');
        mnuConfiguration.add(mnuDHCP);

        /* DHCP Setting Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Setting", "Device DHCP Setting", 'D', listener));
        /* DHCP Server for DHCP Relay Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Server for DHCP Relay", "Device DHCP Server for DHCP Relay", 'H', listener));
        /* DHCP Broadcast Control Setting Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Broadcast Control Setting", "Device DHCP Broadcast Control Setting", 'C', listener));
        /* Trunk DHCP Broadcast Control List Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("Trunk DHCP Broadcast Control List", "Device Trunk DHCP Broadcast Control List", 'P', listener));
        /* xDSL DHCP Broadcast Control List */
        mnuDHCP.add(getStandardsCompliantMenuItem("xDSL DHCP Broadcast Control List", "Device xDSL DHCP Broadcast Control List", 'X', listener));

        /* PPPoE Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("PPPoE Setting", "Device PPPoE Setting", 'E', listener));

        /* IEEE802.1x Level 1 */
        JMenu mnuIEEE8021x = getStandardsCompliantMenu("IEEE802.1x", 'x');
        mnuConfiguration.add(mnuIEEE8021x);

        /* System Setting Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("System Setting", "Device IEEE802.1x System Setting", 'S', listener));
        /* Port Control Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("Port Control", "Device IEEE802.1x Port Control", 'C', listener));
        /* RADIUS Statistics Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("RADIUS Statistics", "Device IEEE802.1x RADIUS Statistics", 'R', listener));

        mnuConfiguration.addSeparator();
        /* Line Profile Level 1 */
        JMenu mnuLineProfile = getStandardsCompliantMenu("Line Profile", 'P');
        // Line Profile lists SHDSL and VLAN profiles, four items in all.
        mnuConfiguration.add(mnuLineProfile);

        /* SHDSL Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("SHDSL Profile List", "Device SHDSL Profile List", 'S', listener));

        /* SHDSL Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("SHDSL Profile Template", "Device SHDSL Profile Template", 'H', listener));

        /* VLAN Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("VLAN Profile List", "Device VLAN Profile List", 'V', listener));

        /* VLAN Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("VLAN Profile Template", "Device VLAN Profile Template", 'L', listener));

        /* Alarm Definition Level 2 */
        JMenu mnuAlarmDefinition = getStandardsCompliantMenu("Alarm Definition", 'D');
        mnuConfiguration.add(mnuAlarmDefinition);

        /* Alarm Definition List Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', listener));
        /* Alarm Definition Template Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', listener));

        mnuConfiguration.addSeparator();
        /* Fast Provision */
        JMenu mnuFastProvision = getStandardsCompliantMenu("Fast Provision", 'F');
        mnuConfiguration.add(mnuFastProvision);

        /* Port / VC-To-VLAN */
        mnuFastProvision.add(getStandardsCompliantMenuItem("Port / VC-To-VLAN", "Device Fast Provision Port/VC-TO-VLAN", 'P', listener));

        /* Multicast Channel */
        mnuFastProvision.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Fast Provision Multicast Channel", 'M', listener));

        /* Fault Level 1 */
        JMenu mnuFault = getStandardsCompliantMenu("Fault", 'F');
        popupMenu.add(mnuFault);

        /* Active Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', listener));

        /* History Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', listener));

        /* History Alarm Statistics Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm Statistics", "Device History Alarm Statistics", 'S', listener));

        /* Performance Level 1 */
        JMenu mnuPerformance = getStandardsCompliantMenu("Performance", 'P');
        // Performance still includes the ADSL Current Performance Monitor item, with the same
        // command as in the ADSL trees.
        popupMenu.add(mnuPerformance);

        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL Current Performance", "Device xDSL Current Performance", 'C', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL History Performance", "Device xDSL History Performance", 'H', listener));

        mnuPerformance.add(getStandardsCompliantMenuItem("ADSL Current Performance Monitor", "Device ADSL Current Performance Monitor", 'A', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL Current Performance Monitor", "Device xDSL Current Performance Monitor", 'X', listener));
        
        /* Status Level 1 */
        JMenu mnuStatus = getStandardsCompliantMenu("Status", 'T');
        popupMenu.add(mnuStatus);

        /* xDSL Port Rate Status Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL Port Rate Status", "Device xDSL Port Rate Status", 'P', listener));
        /* VLAN Membership Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("VLAN Membership", "Device VLAN Membership", 'M', listener));
        /* Bridge Filtering Database Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Bridge Filtering Database", "Device Bridge Filtering", 'F', listener));
        /* MAC Spoofing Status */
        mnuStatus.add(getStandardsCompliantMenuItem("MAC Spoofing Status", "Device MAC Spoofing", 'S', listener));
        /* DHCP Session Information */
        mnuStatus.add(getStandardsCompliantMenuItem("DHCP Transaction Information", "Device DHCP Session Information", 'D', listener));
        /* PPPoE Session Information */
        mnuStatus.add(getStandardsCompliantMenuItem("PPPoE Session Information", "Device PPPoE Session Information", 'O', listener));

        // Only inventory and hardware monitoring follow the separator. The ARP proxy table group
        // is not added in this tree.
        mnuStatus.addSeparator();
        /* Get Inventory Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Inventory", "Device Get Inventory", 'I', listener));
        /* Hardware Monitoring Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Hardware Monitoring", "Device Hardware Monitoring", 'H', listener));

        /* Maintenance Level 1 */
        JMenu mnuMaintenance = getStandardsCompliantMenu("Maintenance", 'M');
        // "Reset SHDSL Card" sends its own command, "Device Reset SHDSL Card", which is separate
        // from the line card reset command used by the ADSL card and the network card.
        popupMenu.add(mnuMaintenance);

        /* Reset SHDSL Card Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Reset SHDSL Card", "Device Reset SHDSL Card", 'R', listener));

        /* File System Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', listener));

        /* Sync Device Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', listener));

        return popupMenu;    
    }
    
    /**
     * Builds the gigabit port popup. Configuration holds only the ARP and Trunk submenus, a
     * separator and Alarm Definition. Fault has two alarm lists, Performance has the two trunk
     * items, Status has only RSTP status, and Maintenance has File System and Sync NE followed by
     * a separator.
     */
    private JPopupMenu createGEPortPopupMenu(AbstractAction listener)
    {
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem itemRow = null, itemSort = null;
        /* Configuration Level 1 */
        JMenu mnuConfiguration = getStandardsCompliantMenu("Configuration", 'C');
        // Configuration here starts directly with submenus. It has no Board Setting or
        // port-setting items.
        popupMenu.add(mnuConfiguration);

        /* ARP Level 1 */
        JMenu mnuARP = getStandardsCompliantMenu("ARP", 'P');
        mnuConfiguration.add(mnuARP);

        /* ARP Proxy Setting Level 2 */
        mnuARP.add(getStandardsCompliantMenuItem("ARP Proxy Setting", "Device ARP Proxy Setting", 'A', listener));

        /* ARP Broadcast Control Setting Level 2 */
        mnuARP.add(getStandardsCompliantMenuItem("ARP Broadcast Control Setting", "Device ARP Broadcast Control Setting", 'B', listener));

        /* Trunk ARP Broadcast Control List Level 2 */
        mnuARP.add(getStandardsCompliantMenuItem("Trunk ARP Broadcast Control List", "Device Trunk ARP Broadcast Control List", 'O', listener));

        /* xDSL  ARP Broadcast Control List */
        mnuARP.add(getStandardsCompliantMenuItem("xDSL ARP Broadcast Control List", "Device xDSL ARP Broadcast Control List", 'X', listener));

        /* Trunk Level 1 */
        JMenu mnuTrunk = getStandardsCompliantMenu("Trunk", 'U');
        mnuConfiguration.add(mnuTrunk);

        /* Trunk Port Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Trunk Port Setting", "Device Trunk Port Setting", 'T', listener));

        /* RSTP Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("RSTP Setting", "Device RSTP Setting", 'R', listener));
        
        mnuTrunk.addSeparator();
        /* DiffServ Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("DiffServ Setting", "Device DiffServ Setting", 'I', listener));

        /* Scheduling Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Scheduling Setting", "Device Scheduling Setting", 'E', listener));

        mnuTrunk.addSeparator();
        /* Link Aggregation Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Link Aggregation", "Device Link Aggregation", 'S', listener));
        /* UGE VLAN Status Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("UGE VLAN Status", "Device UGE VLAN Status", 'U', listener));
        /* Subtending Port VLAN Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Subtending Port VLAN Setting", "Device Subtending Port VLAN Setting", 'M', listener));
        /* SFP Information Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("SFP Information", "Device SFP Information", 'F', listener));

        mnuConfiguration.addSeparator();
        /* Alarm Definition Level 2 */
        JMenu mnuAlarmDefinition = getStandardsCompliantMenu("Alarm Definition", 'D');
        mnuConfiguration.add(mnuAlarmDefinition);

        /* Alarm Definition List Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', listener));
        /* Alarm Definition Template Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', listener));

        /* Fault Level 1 */
        JMenu mnuFault = getStandardsCompliantMenu("Fault", 'F');
        popupMenu.add(mnuFault);

        /* Active Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', listener));

        /* History Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', listener));
        
        /* Performance Level 1 */
        JMenu mnuPerformance = getStandardsCompliantMenu("Performance", 'P');
        popupMenu.add(mnuPerformance);

        mnuPerformance.add(getStandardsCompliantMenuItem("Trunk Performance Statistics", "Device Trunk Performance Statistics", 'T', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("Trunk Performance Monitor", "Device Trunk Performance Monitor", 'P', listener));

        /* Status Level 1 */
        JMenu mnuStatus = getStandardsCompliantMenu("Status", 'T');
        // A Status menu with a single item, "Device RSTP Status".
        popupMenu.add(mnuStatus);

        /* RSTP Status Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("RSTP Status", "Device RSTP Status", 'R', listener));

        /* Maintenance Level 1 */
        JMenu mnuMaintenance = getStandardsCompliantMenu("Maintenance", 'M');
        popupMenu.add(mnuMaintenance);

        /* File System Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', listener));

        /* Sync Device Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', listener));

        mnuMaintenance.addSeparator();

        return popupMenu;    
    }


    /**
     * Builds the ADSL port popup. Its Configuration, Fault, Performance and Status menus match the
     * ADSL card tree, except that Board Setting and its separator are left out and Status stops
     * after the multicast items. Maintenance starts with "Reset Port", which sends "Device Reset
     * Line Port", and ends with the three loop tests.
     */
    private JPopupMenu createADSLPortPopupMenu(AbstractAction listener)
    {
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem itemRow = null, itemSort = null;
        
        /* Configuration Level 1 */
        JMenu mnuConfiguration = getStandardsCompliantMenu("Configuration", 'C');
        // Configuration begins directly with the port group, because there is no Board Setting
        // above it.
        popupMenu.add(mnuConfiguration);

        /* ADSL Port Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("ADSL Port Setting", "Device ADSL Port Setting", 'S', listener));
        
        /* Port Agent ID Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Port Agent ID", "Device Agent ID", 'E', listener));
        /* VC to VLAN Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("VC to VLAN", "Device VC to VLAN", 'V', listener));

        /* Multicast Channel Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Multicast Channel", 'U', listener));
        /* Next-hop Information Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Next-hop Information", "Device Next-hop Information", 'I', listener));

        mnuConfiguration.addSeparator();
        /* Access Control List Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Access Control List", "Device Access Control List", 'C', listener));
        /* VLAN MAC Limit */
        mnuConfiguration.add(getStandardsCompliantMenuItem("VLAN MAC Limit", "Device VLAN MAC Limit", 'L', listener));
        /* Packet Filter Level 1 */
        JMenu mnuPacketFilter = getStandardsCompliantMenu("Packet Filter", 'K');
        mnuConfiguration.add(mnuPacketFilter);

        /* NetBIOS / NetBUI Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("NetBIOS / NetBUI", "Device NetBIOS / NetBUI", 'N', listener));
        /* Packet Filter Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("Packet Filter", "Device Packet Filter", 'P', listener));
        /* Packet Filter Group Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("Packet Filter Group", "Device Packet Filter Group", 'A', listener));

        /* Static Filtering Database Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Static Filtering Database", "Device Static Filtering Database", 'T', listener));

        mnuConfiguration.addSeparator();
        /* MAC Aging Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("MAC Aging", "Device MAC Aging", 'M', listener));
        /* IGMP Snooping / IGMP Proxy Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("IGMP Snooping / IGMP Proxy", "Device IGMP Proxy", 'G', listener));
        /* DHCP Level 1 */
        JMenu mnuDHCP = getStandardsCompliantMenu("DHCP", 'H');
        mnuConfiguration.add(mnuDHCP);

        /* DHCP Setting Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Setting", "Device DHCP Setting", 'D', listener));
        /* DHCP Server for DHCP Relay Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Server for DHCP Relay", "Device DHCP Server for DHCP Relay", 'H', listener));
        /* DHCP Broadcast Control Setting Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Broadcast Control Setting", "Device DHCP Broadcast Control Setting", 'C', listener));
        /* Trunk DHCP Broadcast Control List Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("Trunk DHCP Broadcast Control List", "Device Trunk DHCP Broadcast Control List", 'P', listener));
        /* xDSL DHCP Broadcast Control List */
        mnuDHCP.add(getStandardsCompliantMenuItem("xDSL DHCP Broadcast Control List", "Device xDSL DHCP Broadcast Control List", 'X', listener));

        /* PPPoE Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("PPPoE Setting", "Device PPPoE Setting", 'E', listener));

        /* IEEE802.1x Level 1 */
        JMenu mnuIEEE8021x = getStandardsCompliantMenu("IEEE802.1x", 'x');
        mnuConfiguration.add(mnuIEEE8021x);

        /* System Setting Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("System Setting", "Device IEEE802.1x System Setting", 'S', listener));
        /* Port Control Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("Port Control", "Device IEEE802.1x Port Control", 'C', listener));
        /* RADIUS Statistics Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("RADIUS Statistics", "Device IEEE802.1x RADIUS Statistics", 'R', listener));

        mnuConfiguration.addSeparator();
        /* Line Profile Level 1 */
        JMenu mnuLineProfile = getStandardsCompliantMenu("Line Profile", 'P');
        mnuConfiguration.add(mnuLineProfile);

        /* ADSL Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("ADSL Profile List", "Device ADSL Profile List", 'A', listener));

        /* ADSL Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("ADSL Profile Template", "Device ADSL Profile Template", 'D', listener));

        /* VLAN Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("VLAN Profile List", "Device VLAN Profile List", 'V', listener));

        /* VLAN Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("VLAN Profile Template", "Device VLAN Profile Template", 'L', listener));

        /* Alarm Definition Level 2 */
        JMenu mnuAlarmDefinition = getStandardsCompliantMenu("Alarm Definition", 'D');
        mnuConfiguration.add(mnuAlarmDefinition);

        /* Alarm Definition List Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', listener));
        /* Alarm Definition Template Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', listener));

        mnuConfiguration.addSeparator();
        /* Fast Provision */
        JMenu mnuFastProvision = getStandardsCompliantMenu("Fast Provision", 'F');
        mnuConfiguration.add(mnuFastProvision);

        /* Port / VC-To-VLAN */
        mnuFastProvision.add(getStandardsCompliantMenuItem("Port / VC-To-VLAN", "Device Fast Provision Port/VC-TO-VLAN", 'P', listener));

        /* Multicast Channel */
        mnuFastProvision.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Fast Provision Multicast Channel", 'M', listener));

        /* Fault Level 1 */
        JMenu mnuFault = getStandardsCompliantMenu("Fault", 'F');
        popupMenu.add(mnuFault);

        /* Active Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', listener));

        /* History Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', listener));

        /* History Alarm Statistics Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm Statistics", "Device History Alarm Statistics", 'S', listener));

        /* Performance Level 1 */
        JMenu mnuPerformance = getStandardsCompliantMenu("Performance", 'P');
        popupMenu.add(mnuPerformance);

        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL Current Performance", "Device xDSL Current Performance", 'C', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL History Performance", "Device xDSL History Performance", 'H', listener));

        mnuPerformance.add(getStandardsCompliantMenuItem("ADSL Current Performance Monitor", "Device ADSL Current Performance Monitor", 'A', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL Current Performance Monitor", "Device xDSL Current Performance Monitor", 'X', listener));
        
        /* Status Level 1 */
        JMenu mnuStatus = getStandardsCompliantMenu("Status", 'T');
        // Status ends with Multicast Group Membership. The inventory, hardware monitoring and ARP
        // proxy groups are card-level entries and are not added here.
        popupMenu.add(mnuStatus);

        /* xDSL Port Rate Status Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL Port Rate Status", "Device xDSL Port Rate Status", 'P', listener));
        /* Bits Allocation Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL Bits Allocation", "Device xDSL Bits Allocation", 'B', listener));
        /* VLAN Membership Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("VLAN Membership", "Device VLAN Membership", 'M', listener));
        /* Bridge Filtering Database Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Bridge Filtering Database", "Device Bridge Filtering", 'F', listener));
        /* MAC Spoofing Status */
        mnuStatus.add(getStandardsCompliantMenuItem("MAC Spoofing Status", "Device MAC Spoofing", 'S', listener));
        /* DHCP Session Information */
        mnuStatus.add(getStandardsCompliantMenuItem("DHCP Transaction Information", "Device DHCP Session Information", 'D', listener));
        /* PPPoE Session Information */
        mnuStatus.add(getStandardsCompliantMenuItem("PPPoE Session Information", "Device PPPoE Session Information", 'O', listener));
        /* Multicast Channel Status */
        mnuStatus.add(getStandardsCompliantMenuItem("Multicast Channel Status", "Device Multicast Channel Status", 'C', listener));
        /* Multicast Group Membership */
        mnuStatus.add(getStandardsCompliantMenuItem("Multicast Group Membership", "Device Multicast Group Membership", 'G', listener));

        /* Maintenance Level 1 */
        JMenu mnuMaintenance = getStandardsCompliantMenu("Maintenance", 'M');
        // Maintenance starts with the port reset, then file system and sync, then a separator and
        // the loop tests.
        popupMenu.add(mnuMaintenance);

        /* Reset Line Port Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Reset Port", "Device Reset Line Port", 'R', listener));

        /* File System Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', listener));

        /* Sync Device Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', listener));

        mnuMaintenance.addSeparator();
        /* Loop Monitoring Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("ADSL Loop Monitoring", "Device xDSL Loop Monitoring", 'M', listener));
        /* ADSL Loop Diagnosis Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("ADSL Loop Diagnosis", "Device xDSL Loop Diagnosis", 'D', listener));
        /* ADSL Loop SELT Test Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("ADSL Loop SELT Test", "Device xDSL Loop SELT Test", 'E', listener));

        return popupMenu;    
    }

    /**
     * Builds the SHDSL port popup. It matches the SHDSL card tree except that Board Setting,
     * inventory and hardware monitoring are left out. Its Maintenance menu starts with "Reset
     * Port", which sends "Device Reset Line Port", the same command as the ADSL port tree.
     */
    private JPopupMenu createSHDSLPortPopupMenu(AbstractAction listener)
    {
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem itemRow = null, itemSort = null;
        /* Configuration Level 1 */
        JMenu mnuConfiguration = getStandardsCompliantMenu("Configuration", 'C');
        // As in the ADSL port tree, Configuration starts with the port group.
        popupMenu.add(mnuConfiguration);

        /* SHDSL Port Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("SHDSL Port Setting", "Device SHDSL Port Setting", 'S', listener));
        
        /* Port Agent ID Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Port Agent ID", "Device Agent ID", 'E', listener));
        /* VC to VLAN Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("VC to VLAN", "Device VC to VLAN", 'V', listener));

        /* VLAN MAC Limit Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("VLAN MAC Limit", "Device VLAN MAC Limit", 'L', listener));
        /* Packet Filter Level 1 */
        JMenu mnuPacketFilter = getStandardsCompliantMenu("Packet Filter", 'K');
        mnuConfiguration.add(mnuPacketFilter);

        /* NetBIOS / NetBUI Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("NetBIOS / NetBUI", "Device NetBIOS / NetBUI", 'N', listener));
        /* Packet Filter Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("Packet Filter", "Device Packet Filter", 'P', listener));
        /* Packet Filter Group Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("Packet Filter Group", "Device Packet Filter Group", 'A', listener));

        /* Static Filtering Database Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Static Filtering Database", "Device Static Filtering Database", 'T', listener));

        mnuConfiguration.addSeparator();
        /* MAC Aging Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("MAC Aging", "Device MAC Aging", 'M', listener));
        /* DHCP Level 1 */
        JMenu mnuDHCP = getStandardsCompliantMenu("DHCP", 'H');
        mnuConfiguration.add(mnuDHCP);

        /* DHCP Setting Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Setting", "Device DHCP Setting", 'D', listener));
        /* DHCP Server for DHCP Relay Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Server for DHCP Relay", "Device DHCP Server for DHCP Relay", 'H', listener));
        /* DHCP Broadcast Control Setting Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Broadcast Control Setting", "Device DHCP Broadcast Control Setting", 'C', listener));
        /* Trunk DHCP Broadcast Control List Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("Trunk DHCP Broadcast Control List", "Device Trunk DHCP Broadcast Control List", 'P', listener));
        /* xDSL DHCP Broadcast Control List */
        mnuDHCP.add(getStandardsCompliantMenuItem("xDSL DHCP Broadcast Control List", "Device xDSL DHCP Broadcast Control List", 'X', listener));

        /* PPPoE Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("PPPoE Setting", "Device PPPoE Setting", 'E', listener));

        /* IEEE802.1x Level 1 */
        JMenu mnuIEEE8021x = getStandardsCompliantMenu("IEEE802.1x", 'x');
        mnuConfiguration.add(mnuIEEE8021x);

        /* System Setting Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("System Setting", "Device IEEE802.1x System Setting", 'S', listener));
        /* Port Control Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("Port Control", "Device IEEE802.1x Port Control", 'C', listener));
        /* RADIUS Statistics Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("RADIUS Statistics", "Device IEEE802.1x RADIUS Statistics", 'R', listener));

        mnuConfiguration.addSeparator();
        /* Line Profile Level 1 */
        JMenu mnuLineProfile = getStandardsCompliantMenu("Line Profile", 'P');
        mnuConfiguration.add(mnuLineProfile);

        /* SHDSL Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("SHDSL Profile List", "Device SHDSL Profile List", 'S', listener));

        /* SHDSL Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("SHDSL Profile Template", "Device SHDSL Profile Template", 'H', listener));

        /* VLAN Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("VLAN Profile List", "Device VLAN Profile List", 'V', listener));

        /* VLAN Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("VLAN Profile Template", "Device VLAN Profile Template", 'L', listener));

        /* Alarm Definition Level 2 */
        JMenu mnuAlarmDefinition = getStandardsCompliantMenu("Alarm Definition", 'D');
        mnuConfiguration.add(mnuAlarmDefinition);

        /* Alarm Definition List Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition List", "Device Alarm Definition List", 'A', listener));
        /* Alarm Definition Template Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition Template", "Device Alarm Definition Template", 'D', listener));

        mnuConfiguration.addSeparator();
        /* Fast Provision */
        JMenu mnuFastProvision = getStandardsCompliantMenu("Fast Provision", 'F');
        mnuConfiguration.add(mnuFastProvision);

        /* Port / VC-To-VLAN */
        mnuFastProvision.add(getStandardsCompliantMenuItem("Port / VC-To-VLAN", "Device Fast Provision Port/VC-TO-VLAN", 'P', listener));

        /* Multicast Channel */
        mnuFastProvision.add(getStandardsCompliantMenuItem("Multicast Channel", "Device Fast Provision Multicast Channel", 'M', listener));

        /* Fault Level 1 */
        JMenu mnuFault = getStandardsCompliantMenu("Fault", 'F');
        popupMenu.add(mnuFault);

        /* Active Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("Active Alarm List", "Device Active Alarm List", 'A', listener));

        /* History Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm List", "Device History Alarm List", 'H', listener));

        /* History Alarm Statistics Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm Statistics", "Device History Alarm Statistics", 'S', listener));

        /* Performance Level 1 */
        JMenu mnuPerformance = getStandardsCompliantMenu("Performance", 'P');
        popupMenu.add(mnuPerformance);

        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL Current Performance", "Device xDSL Current Performance", 'C', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL History Performance", "Device xDSL History Performance", 'H', listener));

        mnuPerformance.add(getStandardsCompliantMenuItem("ADSL Current Performance Monitor", "Device ADSL Current Performance Monitor", 'A', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL Current Performance Monitor", "Device xDSL Current Performance Monitor", 'X', listener));
        
        /* Status Level 1 */
        JMenu mnuStatus = getStandardsCompliantMenu("Status", 'T');
        // Status has six items with no separators and stops after PPPoE Session Information.
        popupMenu.add(mnuStatus);

        /* xDSL Port Rate Status Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL Port Rate Status", "Device xDSL Port Rate Status", 'P', listener));
        /* VLAN Membership Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("VLAN Membership", "Device VLAN Membership", 'M', listener));
        /* Bridge Filtering Database Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Bridge Filtering Database", "Device Bridge Filtering", 'F', listener));
        /* MAC Spoofing Status */
        mnuStatus.add(getStandardsCompliantMenuItem("MAC Spoofing Status", "Device MAC Spoofing", 'S', listener));
        /* DHCP Session Information */
        mnuStatus.add(getStandardsCompliantMenuItem("DHCP Transaction Information", "Device DHCP Session Information", 'D', listener));
        /* PPPoE Session Information */
        mnuStatus.add(getStandardsCompliantMenuItem("PPPoE Session Information", "Device PPPoE Session Information", 'O', listener));

        /* Maintenance Level 1 */
        JMenu mnuMaintenance = getStandardsCompliantMenu("Maintenance", 'M');
        // The port reset command is the same for ADSL and SHDSL ports, so the listener has to tell
        // the port type from context supplied by the caller.
        popupMenu.add(mnuMaintenance);

        /* Reset Line Port Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Reset Port", "Device Reset Line Port", 'R', listener));

        /* File System Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System", "Device File System", 'L', listener));

        /* Sync Device Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Sync NE", "Device Sync Device", 'S', listener));

        return popupMenu;    
    }

    /**
     * Builds the main-window bar with eight top-level menus: System, Configuration, Fault,
     * Performance, Status, Utility, Maintenance and Help. Every command except the two Help
     * commands starts with "System ". Compared with the device popup, System adds a separator and
     * an Exit item, and Configuration adds Protocol Based VLAN to the port group.
     */
    private JMenuBar createAM0032MenuBar(AbstractAction listener)
    {
        // A new bar on every call. A JMenuBar can sit in only one window at a time, so each window
        // should get its own instance.
        JMenuBar menubar = new JMenuBar();
        JMenuItem itemRow = null, itemSort = null;
        /* System Level 1 */
        JMenu mnuSystem = getStandardsCompliantMenu("System", 'S');
        // Menus added to a JMenuBar appear left to right in add order, so System is the leftmost
        // and Help, added last, the rightmost.
        menubar.add(mnuSystem);

        /* General Information Level 2 */
        mnuSystem.add(getStandardsCompliantMenuItem("General Information", "System General Information", 'G', listener));

        /* IP Management Level 2 */
        mnuSystem.add(getStandardsCompliantMenuItem("IP Management", "System IP Management", 'P', listener));

        /* SNMP Configuration Level 2 */
        JMenu mnuSNMPConfiguration = getStandardsCompliantMenu("SNMP Configuration", 'S');
        mnuSystem.add(mnuSNMPConfiguration);

        /* Secured Hosts Level 3 */
        mnuSNMPConfiguration.add(getStandardsCompliantMenuItem("Secured Hosts", "System Secured Hosts", 'E', listener));
        /* SNMP Trap Host Level 3 */
        mnuSNMPConfiguration.add(getStandardsCompliantMenuItem("SNMP Trap Host", "System SNMP Trap Host", 'T', listener));
        /* SNMP Community Level 3 */
        mnuSNMPConfiguration.add(getStandardsCompliantMenuItem("SNMP Community", "System SNMP Community", 'C', listener));

        // The separator divides the configuration entries of System from Exit. It appears only in
        // the bar, because the device popup's System menu has no Exit.
        mnuSystem.addSeparator();
        /* Exit Level 2 */
        itemRow = getStandardsCompliantMenuItem("Exit", "System Exit", 'E', listener);
        // Exit is the only item with an accelerator. Ctrl+E sends "System Exit" to the listener
        // without opening the menu, while the window holding this bar has focus. itemRow holds the
        // item between creation and adding so the accelerator can be set on it.
        itemRow.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
        mnuSystem.add(itemRow);

        /* Configuration Level 1 */
        JMenu mnuConfiguration = getStandardsCompliantMenu("Configuration", 'C');
        menubar.add(mnuConfiguration);

        /* Board Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Board Setting", "System Board Setting", 'B', listener));

        /* Alarm Input Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Alarm Input", "System Alarm Input", 'R', listener));

        /* Alarm Output Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Alarm Output", "System Alarm Output", 'O', listener));

        /* Cascaded Management Level 2 */
        JMenu mnuCascadedManagement = getStandardsCompliantMenu("Cascaded Management", 'D');
        mnuConfiguration.add(mnuCascadedManagement);

        /* Cascaded Management Setting Level 3 */
        mnuCascadedManagement.add(getStandardsCompliantMenuItem("Cascaded Management Setting", "System Cascaded Management Setting", 'C', listener));
        /* Cascaded Remote NE Level 3 */
        mnuCascadedManagement.add(getStandardsCompliantMenuItem("Cascaded Remote NE", "System Cascaded Remote NE", 'A', listener));

        /* NE Management Level 2 */
        JMenu mnuNEManagement = getStandardsCompliantMenu("NE Management", 'N');
        mnuConfiguration.add(mnuNEManagement);

        /* NE User Account Level 3 */
        mnuNEManagement.add(getStandardsCompliantMenuItem("NE User Account", "System NE User Account", 'N', listener));

        /* System Time Level 3 */
        mnuNEManagement.add(getStandardsCompliantMenuItem("System Time", "System System Time", 'S', listener));

        /* DNS Setting Level 3 */
        mnuNEManagement.add(getStandardsCompliantMenuItem("DNS Setting", "System DNS Setting", 'D', listener));

        /* Time Server Level 3 */
        mnuNEManagement.add(getStandardsCompliantMenuItem("Time Server", "System Time Server", 'T', listener));

        // This port group has seven items, one more than in the device tree: Protocol Based VLAN
        // with 'P', placed between VC to VLAN and Multicast Channel.
        mnuConfiguration.addSeparator();
        /* ADSL Port Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("ADSL Port Setting", "System ADSL Port Setting", 'A', listener));
        /* SHDSL Port Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("SHDSL Port Setting", "System SHDSL Port Setting", 'S', listener));
        /* Port Agent ID Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Port Agent ID", "System Agent ID", 'E', listener));
        /* VC to VLAN Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("VC to VLAN", "System VC to VLAN", 'V', listener));
        /* Protocol Based VLAN Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Protocol Based VLAN", "System Protocol Based VLAN", 'P', listener));
        /* Multicast Channel Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Multicast Channel", "System Multicast Channel", 'U', listener));
        /* Next-hop Information Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Next-hop Information", "System Next-hop Information", 'I', listener));

        mnuConfiguration.addSeparator();
        /* Access Control List Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Access Control List", "System Access Control List", 'C', listener));
        /* VLAN MAC Limit */
        mnuConfiguration.add(getStandardsCompliantMenuItem("VLAN MAC Limit", "System VLAN MAC Limit", 'L', listener));
        /* Packet Filter Level 1 */
        JMenu mnuPacketFilter = getStandardsCompliantMenu("Packet Filter", 'K');
        mnuConfiguration.add(mnuPacketFilter);

        /* NetBIOS / NetBUI Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("NetBIOS / NetBUI", "System NetBIOS / NetBUI", 'N', listener));
        /* Packet Filter Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("Packet Filter", "System Packet Filter", 'P', listener));
        /* Packet Filter Group Level 2 */
        mnuPacketFilter.add(getStandardsCompliantMenuItem("Packet Filter Group", "System Packet Filter Group", 'A', listener));

        /* Static Filtering Database Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Static Filtering Database", "System Static Filtering Database", 'T', listener));

        mnuConfiguration.addSeparator();
        /* MAC Aging Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("MAC Aging", "System MAC Aging", 'M', listener));
        /* IGMP Snooping / IGMP Proxy Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("IGMP Snooping / IGMP Proxy", "System IGMP Proxy", 'G', listener));
        /* DHCP Level 1 */
        JMenu mnuDHCP = getStandardsCompliantMenu("DHCP", 'H');
        // The DHCP submenu sends "System " commands for the same five entries that the device
        // popup offers with "Device ".
        mnuConfiguration.add(mnuDHCP);

        /* DHCP Setting Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Setting", "System DHCP Setting", 'D', listener));
        /* DHCP Server for DHCP Relay Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Server for DHCP Relay", "System DHCP Server for DHCP Relay", 'H', listener));
        /* DHCP Broadcast Control Setting Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("DHCP Broadcast Control Setting", "System DHCP Broadcast Control Setting", 'C', listener));
        /* Trunk DHCP Broadcast Control List Level 2 */
        mnuDHCP.add(getStandardsCompliantMenuItem("Trunk DHCP Broadcast Control List", "System Trunk DHCP Broadcast Control List", 'P', listener));
        /* xDSL DHCP Broadcast Control List */
        mnuDHCP.add(getStandardsCompliantMenuItem("xDSL DHCP Broadcast Control List", "System xDSL DHCP Broadcast Control List", 'X', listener));

        /* PPPoE Setting Level 1 */
        mnuConfiguration.add(getStandardsCompliantMenuItem("PPPoE Setting", "System PPPoE Setting", 'E', listener));

        /* IEEE802.1x Level 1 */
        JMenu mnuIEEE8021x = getStandardsCompliantMenu("IEEE802.1x", 'x');
        mnuConfiguration.add(mnuIEEE8021x);

        /* System Setting Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("System Setting", "System IEEE802.1x System Setting", 'S', listener));
        /* Port Control Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("Port Control", "System IEEE802.1x Port Control", 'C', listener));
        /* RADIUS Statistics Level 2 */
        mnuIEEE8021x.add(getStandardsCompliantMenuItem("RADIUS Statistics", "System IEEE802.1x RADIUS Statistics", 'R', listener));

        mnuConfiguration.addSeparator();
        /* ARP Level 1 */
        JMenu mnuARP = getStandardsCompliantMenu("ARP", 'P');
        mnuConfiguration.add(mnuARP);

        /* ARP Proxy Setting Level 2 */
        mnuARP.add(getStandardsCompliantMenuItem("ARP Proxy Setting", "System ARP Proxy Setting", 'A', listener));

        /* ARP Broadcast Control Setting Level 2 */
        mnuARP.add(getStandardsCompliantMenuItem("ARP Broadcast Control Setting", "System ARP Broadcast Control Setting", 'B', listener));

        /* Trunk ARP Broadcast Control List Level 2 */
        mnuARP.add(getStandardsCompliantMenuItem("Trunk ARP Broadcast Control List", "System Trunk ARP Broadcast Control List", 'O', listener));

        /* xDSL  ARP Broadcast Control List */
        mnuARP.add(getStandardsCompliantMenuItem("xDSL ARP Broadcast Control List", "System xDSL ARP Broadcast Control List", 'X', listener));

        /* Trunk Level 1 */
        JMenu mnuTrunk = getStandardsCompliantMenu("Trunk", 'U');
        mnuConfiguration.add(mnuTrunk);

        /* Trunk Port Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Trunk Port Setting", "System Trunk Port Setting", 'T', listener));

        /* RSTP Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("RSTP Setting", "System RSTP Setting", 'R', listener));
        
        mnuTrunk.addSeparator();
        /* DiffServ Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("DiffServ Setting", "System DiffServ Setting", 'I', listener));

        /* Scheduling Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Scheduling Setting", "System Scheduling Setting", 'E', listener));

        mnuTrunk.addSeparator();
        /* Link Aggregation Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Link Aggregation", "System Link Aggregation", 'S', listener));
        /* UGE VLAN Status Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("UGE VLAN Status", "System UGE VLAN Status", 'U', listener));
        /* Subtending Port VLAN Setting Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("Subtending Port VLAN Setting", "System Subtending Port VLAN Setting", 'M', listener));
        /* SFP Information Level 2 */
        mnuTrunk.add(getStandardsCompliantMenuItem("SFP Information", "System SFP Information", 'F', listener));

        mnuConfiguration.addSeparator();
        /* Line Profile Level 1 */
        JMenu mnuLineProfile = getStandardsCompliantMenu("Line Profile", 'P');
        mnuConfiguration.add(mnuLineProfile);

        /* ADSL Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("ADSL Profile List", "System ADSL Profile List", 'A', listener));

        /* ADSL Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("ADSL Profile Template", "System ADSL Profile Template", 'D', listener));

        /* SHDSL Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("SHDSL Profile List", "System SHDSL Profile List", 'S', listener));

        /* SHDSL Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("SHDSL Profile Template", "System SHDSL Profile Template", 'H', listener));

        /* VLAN Profile List Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("VLAN Profile List", "System VLAN Profile List", 'V', listener));

        /* VLAN Profile Template Level 2 */
        mnuLineProfile.add(getStandardsCompliantMenuItem("VLAN Profile Template", "System VLAN Profile Template", 'L', listener));

        /* Alarm Definition Level 2 */
        JMenu mnuAlarmDefinition = getStandardsCompliantMenu("Alarm Definition", 'D');
        mnuConfiguration.add(mnuAlarmDefinition);

        /* Alarm Definition List Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition List", "System Alarm Definition List", 'A', listener));
        /* Alarm Definition Template Level 3 */
        mnuAlarmDefinition.add(getStandardsCompliantMenuItem("Alarm Definition Template", "System Alarm Definition Template", 'D', listener));

        /* Synchronize NE Profiles with Templates */
        mnuConfiguration.add(getStandardsCompliantMenuItem("Synchronize NE Profiles with Templates", "System Synchronize NE Profiles with Templates", 'S', listener));

        mnuConfiguration.addSeparator();
        /* Fast Provision */
        JMenu mnuFastProvision = getStandardsCompliantMenu("Fast Provision", 'F');
        mnuConfiguration.add(mnuFastProvision);

        /* Port / VC-To-VLAN */
        mnuFastProvision.add(getStandardsCompliantMenuItem("Port / VC-To-VLAN", "System Fast Provision Port/VC-TO-VLAN", 'P', listener));

        /* Multicast Channel */
        mnuFastProvision.add(getStandardsCompliantMenuItem("Multicast Channel", "System Fast Provision Multicast Channel", 'M', listener));

        /* Fault Level 1 */
        JMenu mnuFault = getStandardsCompliantMenu("Fault", 'F');
        // Fault has three items, as in the device and line-card trees.
        menubar.add(mnuFault);

        /* Active Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("Active Alarm List", "System Active Alarm List", 'A', listener));

        /* History Alarm List Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm List", "System History Alarm List", 'H', listener));

        /* History Alarm Statistics Level 1 */
        mnuFault.add(getStandardsCompliantMenuItem("History Alarm Statistics", "System History Alarm Statistics", 'S', listener));

        /* Performance Level 1 */
        JMenu mnuPerformance = getStandardsCompliantMenu("Performance", 'P');
        // The six performance items keep the same order and mnemonics as in the device popup, so
        // users get the same keys in both menus.
        menubar.add(mnuPerformance);

        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL Current Performance", "System xDSL Current Performance", 'C', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL History Performance", "System xDSL History Performance", 'H', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("Trunk Performance Statistics", "System Trunk Performance Statistics", 'T', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("ADSL Current Performance Monitor", "System ADSL Current Performance Monitor", 'A', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("xDSL Current Performance Monitor", "System xDSL Current Performance Monitor", 'X', listener));
        mnuPerformance.add(getStandardsCompliantMenuItem("Trunk Performance Monitor", "System Trunk Performance Monitor", 'P', listener));

        /* Status Level 1 */
        JMenu mnuStatus = getStandardsCompliantMenu("Status", 'T');
        // Status uses the same layout as the device popup: eleven items, a separator, inventory
        // and hardware monitoring, another separator, and the ARP proxy tables.
        menubar.add(mnuStatus);

        /* xDSL Port Rate Status Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL Port Rate Status", "System xDSL Port Rate Status", 'P', listener));
        /* Bits Allocation Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL Bits Allocation", "System xDSL Bits Allocation", 'B', listener));
        /* LACP Status Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("LACP Status", "System LACP Status", 'L', listener));
        /* RSTP Status Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("RSTP Status", "System RSTP Status", 'R', listener));
        /* VLAN Membership Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("VLAN Membership", "System VLAN Membership", 'M', listener));
        /* Bridge Filtering Database Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Bridge Filtering Database", "System Bridge Filtering", 'F', listener));
        /* MAC Spoofing Status */
        mnuStatus.add(getStandardsCompliantMenuItem("MAC Spoofing Status", "System MAC Spoofing", 'S', listener));
        /* DHCP Session Information */
        mnuStatus.add(getStandardsCompliantMenuItem("DHCP Transaction Information", "System DHCP Session Information", 'D', listener));
        /* PPPoE Session Information */
        mnuStatus.add(getStandardsCompliantMenuItem("PPPoE Session Information", "System PPPoE Session Information", 'O', listener));
        /* Multicast Channel Status */
        mnuStatus.add(getStandardsCompliantMenuItem("Multicast Channel Status", "System Multicast Channel Status", 'C', listener));
        /* Multicast Group Membership */
        mnuStatus.add(getStandardsCompliantMenuItem("Multicast Group Membership", "System Multicast Group Membership", 'G', listener));

        mnuStatus.addSeparator();
        /* Get Inventory Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Inventory", "System Get Inventory", 'I', listener));
        /* Hardware Monitoring Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Hardware Monitoring", "System Hardware Monitoring", 'H', listener));
        mnuStatus.addSeparator();
        /* Trunk ARP Proxy Table Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("Trunk ARP Proxy Table", "System Trunk ARP Proxy Table", 'T', listener));
        /* xDSL ARP Proxy Table Level 2 */
        mnuStatus.add(getStandardsCompliantMenuItem("xDSL ARP Proxy Table", "System xDSL ARP Proxy Table", 'x', listener));

        /* Utility Level 1 */
        JMenu mnuUtility = getStandardsCompliantMenu("Utility", 'U');
        // Utility comes between Status and Maintenance, in the same position as in the device
        // popup.
        menubar.add(mnuUtility);
        mnuUtility.add(getStandardsCompliantMenuItem("Ping NE from Client", "System Ping NE from Client", 'P', listener));
        mnuUtility.add(getStandardsCompliantMenuItem("Ping NE from Server", "System Ping NE from Server", 'N', listener));
        mnuUtility.add(getStandardsCompliantMenuItem("Telnet", "System Telnet from Client", 'T', listener));
        mnuUtility.add(getStandardsCompliantMenuItem("Telnet Time-out", "System Telnet Time-out", 'E', listener));
        mnuUtility.add(getStandardsCompliantMenuItem("Check SNMP Connection from Server", "System Check SNMP Connection from Server", 'C', listener));

        /* Maintenance Level 1 */
        JMenu mnuMaintenance = getStandardsCompliantMenu("Maintenance", 'M');
        // Maintenance has four separator-divided groups, the same as in the device popup, ending
        // with the ADSL loop tests.
        menubar.add(mnuMaintenance);

        /* Reset NE Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Reset NE", "System Reset NE", 'R', listener));

        /* File System Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System", "System File System", 'L', listener));

        /* Sync Device Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Sync NE", "System Sync Device", 'S', listener));

        mnuMaintenance.addSeparator();
        /* NE Backup & Restore Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("NE Backup & Restore", "System NE Backup & Restore", 'N', listener));
        mnuMaintenance.add(getStandardsCompliantMenuItem("NE Auto Backup", "System NE Auto Backup", 'A', listener));

        mnuMaintenance.addSeparator();
        /* Firmware Upgrade Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("Firmware Upgrade", "System Firmware Update", 'F', listener));

        /* SHDSL Firmware Upgrade Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("SHDSL Firmware Upgrade", "System SHDSL Firmware Update", 'H', listener));

        /* NE Boot Partition Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("NE Boot Partition", "System NE Boot Partition", 'B', listener));

        /* File System List Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("File System List", "System File System List", 'I', listener));

        mnuMaintenance.addSeparator();
        /* Loop Monitoring Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("ADSL Loop Monitoring", "System xDSL Loop Monitoring", 'M', listener));
        /* ADSL Loop Diagnosis Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("ADSL Loop Diagnosis", "System xDSL Loop Diagnosis", 'D', listener));
        /* ADSL Loop SELT Test Level 2 */
        mnuMaintenance.add(getStandardsCompliantMenuItem("ADSL Loop SELT Test", "System xDSL Loop SELT Test", 'E', listener));

        /* Help Level 1 */
        JMenu mnuHelp = getStandardsCompliantMenu("Help", 'H');
        // Help's two commands have no prefix, so they are the same strings whether sent from here
        // or from the device popup.
        menubar.add(mnuHelp);
        mnuHelp.add(getStandardsCompliantMenuItem("Contact Information", "About The EMS", 'C', listener));
        mnuHelp.add(getStandardsCompliantMenuItem("Release Information", "Release", 'R', listener));
        
        // The bar is returned with every listener already attached. The caller only has to install
        // it, for example with JFrame.setJMenuBar.
        return menubar;    
    } 

    /**
     * Creates one menu header, used both at top level and as a submenu, with the shared style:
     * 12-point plain SansSerif, black text, text vertically centered and placed right of any icon,
     * and the given mnemonic. It attaches no listener, so a header only opens its children. Any
     * exception while setting properties is caught and reported through showStatus, and the menu
     * is still returned with the properties set before the failure. Callers therefore never
     * receive null.
     */
    private JMenu getStandardsCompliantMenu(String name, char mnemonic)
    {
        JMenu result = new JMenu(name);
        try
        {
            // "SansSerif" is one of the logical font names that every Java runtime maps to a real
            // font, so the menus render without a bundled font file.
            result.setFont(new Font("SansSerif", Font.PLAIN, 12));
            // new Color(0) packs zero into the red, green and blue bytes, giving black. That
            // constructor always makes the color opaque, with alpha 255.
            result.setForeground(new Color(0));
            result.setVerticalAlignment(SwingConstants.CENTER);
            result.setVerticalTextPosition(SwingConstants.CENTER);
            result.setHorizontalAlignment(SwingConstants.LEFT);
            // Text placed right of the icon, with left horizontal alignment, keeps labels lined up
            // at the left edge even though none of these menus sets an icon.
            result.setHorizontalTextPosition(SwingConstants.RIGHT);
            // setMnemonic(char) converts a to z to upper case before storing the key code, so 'x'
            // and 'X' both become VK_X. The underline falls on the first letter in the label that
            // matches regardless of case; for example, 'K' underlines the k in "Packet Filter".
            result.setMnemonic(mnemonic);
        }
        catch (Exception e)
        {
            // Concatenating result calls its toString, which for a Swing component gives its class
            // name and a list of properties. The method then goes on to return the menu; it does
            // not rethrow.
            showStatus("Exception while setting properties for bean "  + result, e);
        }
        return result;
    }

    /**
     * Creates one leaf item with the same style as the menus, plus an action command and the
     * caller's listener. Like the menu helper, it catches any exception during setup, reports it
     * and still returns the item, so callers can always pass the result straight to add. If the
     * exception is thrown before addActionListener runs, the returned item shows its label but
     * sends nothing.
     */
    private JMenuItem getStandardsCompliantMenuItem(String name, String command, char mnemonic, AbstractAction listener)
    {
        JMenuItem result = new JMenuItem(name);
        try
        {
            result.setVerticalTextPosition(SwingConstants.CENTER);
            result.setHorizontalAlignment(SwingConstants.LEFT);
            result.setFont(new Font("SansSerif", Font.PLAIN, 12));
            result.setVerticalAlignment(SwingConstants.CENTER);
            result.setHorizontalTextPosition(SwingConstants.RIGHT);
            // The listener reads this command from ActionEvent.getActionCommand; it does not see
            // the visible label. Labels can be changed freely, but each command string must stay
            // matched to whatever the listener compares it against. Several commands differ from
            // their labels; for example, "Telnet" sends "Device Telnet from Client".
            result.setActionCommand(command);
            result.setMnemonic(mnemonic);
            // Each leaf item gets the same listener object. It is registered as a plain
            // ActionListener and not installed through setAction, so the action's own name, icon
            // and enabled state do not change the item. Disabling the action therefore does not
            // grey out these items.
            result.addActionListener(listener);
        }
        catch (Exception e)
        {
            // The same reporting path as the menu helper: one line on standard output and a stack
            // trace, then the partly set-up item is returned.
            showStatus("Exception while setting properties for bean "  + result, e);
        }
        return result;
    }

    /**
     * Variant that prints only the message, after the prefix "Internal Error :", to standard
     * output, with no stack trace.
     */
    private void showStatus(String s)
    {
        System.out.println("Internal Error :" + s);
    }

    /**
     * Prints the message to standard output and the stack trace to standard error through
     * printStackTrace. Nothing is logged elsewhere and nothing is rethrown, so setup failures show
     * only on the console while the menu is still built.
     */
    private void showStatus(String s, Exception ex)
    {
        System.out.println("Internal Error :" + s);
        ex.printStackTrace();
    }
}
