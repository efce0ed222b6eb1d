/*
 * Builds the Swing menus for a chassis view: one menu bar and twelve kinds of right-click popup
 * menu, each popup chosen by a lower-case type key such as "adslport" or "networkcard". The two
 * public methods hand off to private builders, which make a new tree on every call and fill it in
 * display order, so the order of add calls is the order the user sees. Every JMenu and JMenuItem
 * comes from two shared factories that give it the same font, alignment and mnemonic handling, and
 * every item gets the caller's AbstractAction as its listener plus its own action command. Popup
 * commands start with "Device " and menu bar commands with "System ", except the two Help entries,
 * which use the same commands in both.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.chassis;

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
 * The class has no fields, so one instance can build menus for any number of views and no call
 * affects another; each builder takes the action handler as an argument instead of storing it.
 */
public class AM0022ChassisMenus {

    /**
     * Returns a new JMenuBar from createAM0022MenuBar on every call; the null assignment is
     * overwritten at once, so the result is never null. A Swing component belongs to one container
     * at a time, and adding it to a second one removes it from the first, so each frame needs its
     * own call rather than a shared bar.
     */
    public JMenuBar createMenuBar(AbstractAction actionHandler)
    {
        JMenuBar menuBar = null;
        menuBar = createAM0022MenuBar(actionHandler);
        return menuBar;
    }

    /**
     * Picks the builder by comparing type with twelve fixed keys through String.equals, which is
     * exact and case-sensitive: "adslport" builds the ADSL port popup, while "ADSLPort", "adsl
     * port" or any unknown key matches nothing and the method returns null, so callers must check
     * the result before showing it. Because type is the receiver of each equals call, a null type
     * throws NullPointerException at the first test instead of returning null.
     */
    public JPopupMenu createPopupMenu(String type, AbstractAction actionHandler)
    {
        // Stays null unless one of the branches below assigns it; that null is how an unrecognised
        // key reaches the caller.
        JPopupMenu pMenu = null;

        // The tests run top to bottom and stop at the first match. The keys are all different, so
        // their order only changes how many comparisons run: "device" takes one, "default" takes
        // twelve. A new popup kind needs both a key here and a builder method below.
        if (type.equals("device"))
            pMenu = createDevicePopupMenu(actionHandler);
        else if (type.equals("blanklinecard"))
            pMenu = createBlankLCardPopupMenu(actionHandler);
        else if (type.equals("adsllinecard"))
            pMenu = createADSLCardPopupMenu(actionHandler);
        else if (type.equals("shdsllinecard"))
            pMenu = createSHDSLCardPopupMenu(actionHandler);
        else if (type.equals("networkcard"))
            pMenu = createNCardPopupMenu(actionHandler);
        else if (type.equals("adslport"))
            pMenu = createADSLPortPopupMenu(actionHandler);
        else if (type.equals("shdslport"))
            pMenu = createSHDSLPortPopupMenu(actionHandler);
        else if (type.equals("geport"))
            pMenu = createGEPortPopupMenu(actionHandler);
        else if (type.equals("relayinputcard"))
            pMenu = createRelayCardPopupMenu(actionHandler);
        else if (type.equals("relayinputport"))
            pMenu = createRelayPortPopupMenu(actionHandler);
        else if (type.equals("fancard"))
            pMenu = createFanCardPopupMenu(actionHandler);
        else if (type.equals("default"))
            pMenu = createDefaultPopupMenu(actionHandler);
        // "default" is one more key, not a fallback: a caller that wants the default popup for an
        // object it cannot classify must pass "default" itself, because any unmatched key ends
        // here as null.
        return pMenu;
    }

    /**
     * Fan card popup with four top-level menus: Configuration, whose only child is the Alarm
     * Definition cascade, then Fault, Status and Maintenance. Its commands are the same "Device "
     * strings used by the other popups, so choosing Sync NE here fires the very command the device
     * popup fires; the command names no card, port or device, so the menu itself does not record
     * what was clicked.
     */
    private JPopupMenu createFanCardPopupMenu(AbstractAction actionHandler)
    {
    	// A new popup per call; nothing from an earlier call is reused, so a popup returned before
    	// stays intact and can still be shown.
    	JPopupMenu fancardpopup = new JPopupMenu();

        /* Configuration */
        JMenu submenu = getStandardsCompliantMenu ("Configuration", 'C');
        // The menu is added to the popup before it has any items. That works because a JMenu shows
        // whatever children it holds when it opens, so items added afterwards still appear.
        fancardpopup.add(submenu);

            /* Alarm Definition */
            JMenu submenu1 = getStandardsCompliantMenu ("Alarm Definition", 'D');
            // Nesting comes from adding one JMenu to another: Alarm Definition opens as a cascade
            // from Configuration rather than as a top-level entry of the popup.
            submenu.add(submenu1);

                //Alarm Definition List
                JMenuItem m = getStandardsCompliantMenuItem ("Alarm Definition List",
                    "Device Alarm Definition List", 'A', actionHandler);
                // The item shows "Alarm Definition List" but reports "Device Alarm Definition
                // List" as its action command. The label can be reworded freely, but any code that
                // compares the command string must change together with the second argument.
                submenu1.add(m);

                //Alarm Definition Template
                m = getStandardsCompliantMenuItem ("Alarm Definition Template",
                    "Device Alarm Definition Template", 'D', actionHandler);
                // Mnemonic 'D' here belongs to the Alarm Definition cascade, so it does not clash
                // with the 'D' that opens that cascade from Configuration; Swing matches a
                // mnemonic key only among the entries of the menu that is open.
                submenu1.add(m);

            /* Fault */
            submenu = getStandardsCompliantMenu ("Fault", 'F');
            fancardpopup.add(submenu);

                //Active Alarm List
                m = getStandardsCompliantMenuItem ("Active Alarm List",
                "Device Active Alarm List", 'A', actionHandler);
                // Fault here has only the two alarm lists; History Alarm Statistics, which the
                // device, blank, ADSL and SHDSL line card popups add as a third entry, is not
                // built here.
                submenu.add(m);

                //History Alarm List
                m = getStandardsCompliantMenuItem ("History Alarm List",
                "Device History Alarm List", 'H', actionHandler);
                submenu.add(m);

            /* Status */
            submenu = getStandardsCompliantMenu ("Status", 'T');
            fancardpopup.add(submenu);

                //Hardware Monitoring
                m = getStandardsCompliantMenuItem ("Hardware Monitoring",
                    "Device Hardware Monitoring", 'H', actionHandler);
                submenu.add(m);

                // addSeparator appends a divider at the current end of the menu, so its place
                // depends only on call order: it splits Hardware Monitoring from the two ARP proxy
                // tables, and moving this call moves the divider.
                submenu.addSeparator();

                //Trunk ARP Proxy Table
                m = getStandardsCompliantMenuItem ("Trunk ARP Proxy Table",
                    "Device Trunk ARP Proxy Table", 'T', actionHandler);
                submenu.add(m);

                //xDSL ARP Proxy Table
                m = getStandardsCompliantMenuItem ("xDSL ARP Proxy Table",
                    "Device xDSL ARP Proxy Table", 'x', actionHandler);
                // Lowercase 'x' works like 'X', because setMnemonic(char) turns the letters a to z
                // into the upper-case key code; the underline falls on the first "x" or "X" in the
                // label, here the x at the start of "xDSL".
                submenu.add(m);

            /* Maintenance */
            submenu = getStandardsCompliantMenu("Maintenance", 'M');
            // Maintenance here has only File System and Sync NE; the backup and firmware entries
            // are built only in the device popup, the network card popup and the menu bar.
            fancardpopup.add(submenu);

                //File System
                m = getStandardsCompliantMenuItem ("File System",
                        "Device File System", 'L', actionHandler);
                // Mnemonic 'L' for "File System" is underlined at the l in "File", because Swing
                // searches the label for the first match in either case; the key letter need not
                // start a word.
                submenu.add(m);

                //Sync Device
                m = getStandardsCompliantMenuItem ("Sync NE",
                    "Device Sync Device", 'S', actionHandler);
                // The label reads "Sync NE" while the command is "Device Sync Device"; every popup
                // uses this same pair, and the menu bar uses "System Sync Device".
                submenu.add(m);


        // The popup has no invoker yet; JPopupMenu.show(component, x, y) sets one when the caller
        // displays it.
        return fancardpopup;
    }

    /**
     * Relay input card popup: Configuration holds Alarm Input and Alarm Output, a separator and
     * the Alarm Definition cascade, then Fault and Maintenance follow, with no Status menu.
     * createRelayPortPopupMenu builds the same items in the same order, so a change meant for both
     * kinds has to be made in both builders.
     */
    private JPopupMenu createRelayCardPopupMenu(AbstractAction actionHandler)
    {
        JPopupMenu relayinputcardpopup = new JPopupMenu();

        /* Configuration */
        JMenu submenu = getStandardsCompliantMenu ("Configuration", 'C');
        relayinputcardpopup.add(submenu);

            //Alarm Input
            JMenuItem m = getStandardsCompliantMenuItem ("Alarm Input",
                "Device Alarm Input", 'R', actionHandler);
            // The 'R' mnemonic is underlined at the r in "Alarm", the first r in the label; Alarm
            // Output below takes 'O', underlined at the O of "Output".
            submenu.add(m);

            //Alarm Output
            m = getStandardsCompliantMenuItem ("Alarm Output",
                "Device Alarm Output", 'O', actionHandler);
            submenu.add(m);

            // The divider splits the two alarm input and output items from the Alarm Definition
            // cascade that follows in the same menu.
            submenu.addSeparator();


            /* Alarm Definition */
            JMenu submenu1 = getStandardsCompliantMenu ("Alarm Definition", 'D');
            // The cascade is added to submenu, not to the popup, so Alarm Definition is the entry
            // after the separator inside Configuration.
            submenu.add(submenu1);

                //Alarm Definition List
                m = getStandardsCompliantMenuItem ("Alarm Definition List",
                        "Device Alarm Definition List", 'A', actionHandler);
                submenu1.add(m);

                //Alarm Definition Template
                m = getStandardsCompliantMenuItem ("Alarm Definition Template",
                        "Device Alarm Definition Template", 'D', actionHandler);
                submenu1.add(m);


        /* Fault */
        submenu = getStandardsCompliantMenu ("Fault", 'F');
        relayinputcardpopup.add(submenu);

            //Active Alarm List
            m = getStandardsCompliantMenuItem ("Active Alarm List",
                        "Device Active Alarm List", 'A', actionHandler);
            submenu.add(m);

            //History Alarm List
            m = getStandardsCompliantMenuItem ("History Alarm List",
                        "Device History Alarm List", 'H', actionHandler);
            // Fault here has the Active and History alarm lists only, the same pair as in the fan
            // card and default popups.
            submenu.add(m);

        /* Maintenance */
        submenu = getStandardsCompliantMenu("Maintenance", 'M');
        // Adding Maintenance last makes it the third and final top-level entry; the two items
        // below land in it because submenu now points here.
        relayinputcardpopup.add(submenu);
                //File System
                m = getStandardsCompliantMenuItem ("File System",
                        "Device File System", 'L', actionHandler);
                submenu.add(m);

                //Sync Device
                m = getStandardsCompliantMenuItem ("Sync NE",
                    "Device Sync Device", 'S', actionHandler);
                // 'S' opens Sync NE only within Maintenance; no other Maintenance item in this
                // popup uses that key.
                submenu.add(m);

        // Each call hands back a separate popup, so the relay card and relay port trees never
        // share components even though they hold the same entries.
        return relayinputcardpopup;
    }

    /**
     * Relay input port popup; item for item the same tree as the relay card popup, built from its
     * own components, with Configuration, Fault and Maintenance as its three top-level menus.
     */
    private JPopupMenu createRelayPortPopupMenu(AbstractAction actionHandler)
    {
        JPopupMenu relayinputportpopup = new JPopupMenu();

        /* Configuration */
        JMenu submenu = getStandardsCompliantMenu ("Configuration", 'C');
        relayinputportpopup.add(submenu);

            //Alarm Input
            JMenuItem m = getStandardsCompliantMenuItem ("Alarm Input",
                "Device Alarm Input", 'R', actionHandler);
            // "Device Alarm Input" is the same command that the device popup's Configuration entry
            // sends, so a handler that reads only the command sees no difference between the two
            // sources.
            submenu.add(m);

            //Alarm Output
            m = getStandardsCompliantMenuItem ("Alarm Output",
                "Device Alarm Output", 'O', actionHandler);
            submenu.add(m);

            // The divider sits between Alarm Output and the Alarm Definition cascade, as in the
            // relay card popup.
            submenu.addSeparator();


            /* Alarm Definition */
            JMenu submenu1 = getStandardsCompliantMenu ("Alarm Definition", 'D');
            // Alarm Definition is a cascade inside Configuration, not a top-level menu, because it
            // is added to submenu.
            submenu.add(submenu1);

                //Alarm Definition List
                m = getStandardsCompliantMenuItem ("Alarm Definition List",
                        "Device Alarm Definition List", 'A', actionHandler);
                submenu1.add(m);

                //Alarm Definition Template
                m = getStandardsCompliantMenuItem ("Alarm Definition Template",
                        "Device Alarm Definition Template", 'D', actionHandler);
                submenu1.add(m);


        /* Fault */
        submenu = getStandardsCompliantMenu ("Fault", 'F');
        // Fault becomes the second top-level entry of the relay port popup.
        relayinputportpopup.add(submenu);

            //Active Alarm List
            m = getStandardsCompliantMenuItem ("Active Alarm List",
                        "Device Active Alarm List", 'A', actionHandler);
            submenu.add(m);

            //History Alarm List
            m = getStandardsCompliantMenuItem ("History Alarm List",
                        "Device History Alarm List", 'H', actionHandler);
            submenu.add(m);

        /* Maintenance */
        submenu = getStandardsCompliantMenu("Maintenance", 'M');
        // Maintenance is the third and last top-level entry; its two items follow.
        relayinputportpopup.add(submenu);
                //File System
                m = getStandardsCompliantMenuItem ("File System",
                        "Device File System", 'L', actionHandler);
                submenu.add(m);

                //Sync Device
                m = getStandardsCompliantMenuItem ("Sync NE",
                    "Device Sync Device", 'S', actionHandler);
                // Sync NE sends "Device Sync Device", the same command as every other popup's Sync
                // NE entry.
                submenu.add(m);

        // The finished popup goes back to createPopupMenu, which returns it unchanged to the
        // caller.
        return relayinputportpopup;
    }

    /**
     * Popup for the "default" key: Configuration holding only the Alarm Definition cascade, then
     * Fault and Maintenance. It is the fan card popup without its Status menu, and each of its six
     * items also appears in every one of the other eleven popups, so it offers only entries that
     * need no card or port kind.
     */
    private JPopupMenu createDefaultPopupMenu(AbstractAction actionHandler)
    {
        JPopupMenu defaultpopup = new JPopupMenu();

        /* Configuration */
        JMenu submenu = getStandardsCompliantMenu ("Configuration", 'C');
        defaultpopup.add(submenu);

            /* Alarm Definition */
            JMenu submenu1 = getStandardsCompliantMenu ("Alarm Definition", 'D');
            // The cascade is the sole child of Configuration here; there is no board or alarm
            // input entry before it.
            submenu.add(submenu1);

                //Alarm Definition List
                JMenuItem m = getStandardsCompliantMenuItem ("Alarm Definition List",
                    "Device Alarm Definition List", 'A', actionHandler);
                // Alarm Definition's two items use 'A' and 'D' here, while the blank line card
                // popup gives the same items 'L' and 'T', so the keys depend on which builder made
                // the menu.
                submenu1.add(m);

                //Alarm Definition Template
                m = getStandardsCompliantMenuItem ("Alarm Definition Template",
                    "Device Alarm Definition Template", 'D', actionHandler);
                submenu1.add(m);




        /* Fault */
        submenu = getStandardsCompliantMenu ("Fault", 'F');
        // Fault is the second top-level entry; the blank lines above it add nothing between
        // Configuration and Fault at run time.
        defaultpopup.add(submenu);

            //Active Alarm List
            m = getStandardsCompliantMenuItem ("Active Alarm List",
                "Device Active Alarm List", 'A', actionHandler);
            submenu.add(m);

            //History Alarm List
            m = getStandardsCompliantMenuItem ("History Alarm List",
                "Device History Alarm List", 'H', actionHandler);
            submenu.add(m);

        /* Maintenance */
        submenu = getStandardsCompliantMenu("Maintenance", 'M');
        // Maintenance closes the popup with File System and Sync NE.
        defaultpopup.add(submenu);

            //File System
            m = getStandardsCompliantMenuItem ("File System",
                    "Device File System", 'L', actionHandler);
            submenu.add(m);

            //Sync Device
            m = getStandardsCompliantMenuItem ("Sync NE",
                "Device Sync Device", 'S', actionHandler);
            submenu.add(m);

        // Returned to createPopupMenu, which passes it on to the caller as the result for
        // "default".
        return defaultpopup;
    }

    //Create the Device pop-up menu
    private JPopupMenu createDevicePopupMenu(AbstractAction actionHandler)
    {
        // Device popup: System, Configuration, Fault, Performance, Status, Utility, Maintenance
        // and Help, with the same labels in the same order as the menu bar, except that the bar
        // also has Exit, after a separator under System, and Protocol Based VLAN under
        // Configuration. Each command differs from its menu bar twin only in the leading word,
        // "Device " here and "System " there, and Help uses the same two commands in both, so
        // changing an entry usually means editing both builders.
        JPopupMenu devicepopup =new JPopupMenu();

        // System takes 'S'; the other top-level menus here use 'C', 'F', 'P', 'T', 'U', 'M' and
        // 'H', so each top-level entry of this popup has its own key.
        JMenu submenu = getStandardsCompliantMenu ("System", 'S');
        devicepopup.add(submenu);

            //General Information
            JMenuItem m = getStandardsCompliantMenuItem ("General Information",
                "Device General Information", 'G', actionHandler);
            submenu.add(m);

            //IP Management
            m = getStandardsCompliantMenuItem ("IP Management",
                "Device IP Management", 'P', actionHandler);
            // 'P' is underlined at the P of "IP", the first p in the label in either case.
            submenu.add(m);

            //SNMP Configuration's submenu
            JMenu submenu1 = getStandardsCompliantMenu ("SNMP Configuration", 'S');
            // SNMP Configuration also takes 'S', but it is matched within System, not among the
            // top-level menus, so it does not collide with System's own key.
            submenu.add(submenu1);

                //Secured Hosts
                m = getStandardsCompliantMenuItem ("Secured Hosts",
                    "Device Secured Hosts", 'E', actionHandler);
                // 'E' is underlined at the first e of "Secured"; the three SNMP items go into
                // submenu1, the SNMP Configuration cascade.
                submenu1.add(m);

                //SNMP Trap Host
                m = getStandardsCompliantMenuItem ("SNMP Trap Host",
                    "Device SNMP Trap Host", 'T', actionHandler);
                submenu1.add(m);

                //SNMP Community
                m = getStandardsCompliantMenuItem ("SNMP Community",
                    "Device SNMP Community", 'C', actionHandler);
                submenu1.add(m);


        /* Configuration */
        submenu = getStandardsCompliantMenu ("Configuration", 'C');
        // Configuration is the largest menu; separators and cascades are its only grouping, and
        // every addSeparator below acts on whichever menu the variable it is called on points to
        // at that moment.
        devicepopup.add(submenu);

            //Board Setting
            m = getStandardsCompliantMenuItem ("Board Setting",
                "Device Board Setting", 'B', actionHandler);
            submenu.add(m);

            //Alarm input
            m = getStandardsCompliantMenuItem ("Alarm Input",
                "Device Alarm Input", 'R', actionHandler);
            submenu.add(m);

            //Alarm output
            m = getStandardsCompliantMenuItem ("Alarm Output",
                "Device Alarm Output", 'O', actionHandler);
            submenu.add(m);

            /* Cascaded Management submenu*/
            submenu1 = getStandardsCompliantMenu ("Cascaded Management", 'D');
            // submenu1 is reused for each cascade in this menu: each assignment starts a new
            // JMenu, while the one before stays attached where it was added.
            submenu.add(submenu1);
                //Cascaded Management Setting
                m = getStandardsCompliantMenuItem ("Cascaded Management Setting",
                    "Device Cascaded Management Setting", 'C', actionHandler);
                submenu1.add(m);

                //Cascaded Remote NE
                m = getStandardsCompliantMenuItem ("Cascaded Remote NE",
                    "Device Cascaded Remote NE", 'A', actionHandler);
                submenu1.add(m);

            /* NE Management submenu*/
            submenu1 = getStandardsCompliantMenu ("NE Management", 'N');
            // NE Management is a second cascade in Configuration, after Cascaded Management; its
            // four items follow.
            submenu.add(submenu1);
                //NE User Account
                m = getStandardsCompliantMenuItem ("NE User Account",
                    "Device NE User Account", 'N', actionHandler);
                submenu1.add(m);

                //System Time
                m = getStandardsCompliantMenuItem ("System Time",
                    "Device System Time", 'S', actionHandler);
                submenu1.add(m);

                //DNS Setting
                m = getStandardsCompliantMenuItem ("DNS Setting",
                    "Device DNS Setting", 'D', actionHandler);
                submenu1.add(m);

                //Time Server
                m = getStandardsCompliantMenuItem ("Time Server",
                        "Device Time Server", 'T', actionHandler);
                submenu1.add(m);

        // This divider goes into Configuration after the NE Management cascade, because it is
        // called on submenu, which still points at Configuration.
        submenu.addSeparator();

            //ADSL Port Setting
            m = getStandardsCompliantMenuItem ("ADSL Port Setting",
                "Device ADSL Port Setting", 'A', actionHandler);
            submenu.add(m);

            //SHDSL Port Setting
            m = getStandardsCompliantMenuItem ("SHDSL Port Setting",
                "Device SHDSL Port Setting", 'S', actionHandler);
            submenu.add(m);

            //Port Agent ID
            m = getStandardsCompliantMenuItem ("Port Agent ID",
                "Device Agent ID", 'E', actionHandler);
            // The label says "Port Agent ID" but the command is "Device Agent ID", without "Port";
            // the menu bar's twin is "System Agent ID".
            submenu.add(m);

            //VC to VLAN
            m = getStandardsCompliantMenuItem ("VC to VLAN",
                "Device VC to VLAN", 'V', actionHandler);
            submenu.add(m);

            //Multicast Channel
            m = getStandardsCompliantMenuItem ("Multicast Channel",
                "Device Multicast Channel", 'U', actionHandler);
            // 'U' is underlined at the u in "Multicast"; this Configuration item sends "Device
            // Multicast Channel", unlike the Fast Provision item of the same label further down.
            submenu.add(m);

            //Next-hop Information
            m = getStandardsCompliantMenuItem ("Next-hop Information",
                "Device Next-hop Information", 'I', actionHandler);
            submenu.add(m);

        // The divider starts the group of access control and filtering entries.
        submenu.addSeparator();

            //Access Control List
            m = getStandardsCompliantMenuItem ("Access Control List",
                "Device Access Control List", 'C', actionHandler);
            submenu.add(m);

            //VLAN MAC Limit
            m = getStandardsCompliantMenuItem ("VLAN MAC Limit",
                "Device VLAN MAC Limit", 'L', actionHandler);
            submenu.add(m);

            //Packet Filter
            submenu1 = getStandardsCompliantMenu ("Packet Filter",'K');
            // Packet Filter becomes a cascade with key 'K', underlined at the k of "Packet"; the
            // next three items are added to submenu1 and so open from it.
            submenu.add(submenu1);
            //NetBIOS / NetBUI
            m = getStandardsCompliantMenuItem ("NetBIOS / NetBUI",
                "Device NetBIOS / NetBUI", 'N', actionHandler);
            submenu1.add(m);
            //Packet Filter
            m = getStandardsCompliantMenuItem ("Packet Filter",
                "Device Packet Filter", 'P', actionHandler);
            submenu1.add(m);
            //Packet Filter Group
            m = getStandardsCompliantMenuItem ("Packet Filter Group",
                "Device Packet Filter Group", 'A', actionHandler);
            // Packet Filter Group is the last entry of the cascade; the item after it goes back to
            // submenu.
            submenu1.add(m);

            //Static Filtering Database
            m = getStandardsCompliantMenuItem ("Static Filtering Database",
                "Device Static Filtering Database", 'T', actionHandler);
            // Added to submenu, so Static Filtering Database follows the Packet Filter cascade
            // directly in Configuration rather than inside it, although it is written at the same
            // indentation as the cascade's items.
            submenu.add(m);

        submenu.addSeparator();

            //MAC Aging
            m = getStandardsCompliantMenuItem ("MAC Aging",
                "Device MAC Aging", 'M', actionHandler);
            submenu.add(m);

            //IGMP Proxy
            m = getStandardsCompliantMenuItem ("IGMP Snooping / IGMP Proxy",
                "Device IGMP Proxy", 'G', actionHandler);
            // The label names both IGMP Snooping and IGMP Proxy, while the command is only "Device
            // IGMP Proxy".
            submenu.add(m);

            //DHCP
            submenu1 = getStandardsCompliantMenu ("DHCP",'H');
            // DHCP cascade with key 'H', underlined at the H of "DHCP"; its five items use
            // submenu1.
            submenu.add(submenu1);
            //DHCP Setting
            m = getStandardsCompliantMenuItem ("DHCP Setting",
                "Device DHCP Setting", 'D', actionHandler);
            submenu1.add(m);
            //DHCP Relay
            m = getStandardsCompliantMenuItem ("DHCP Server for DHCP Relay",
                "Device DHCP Server for DHCP Relay", 'H', actionHandler);
            // The label "DHCP Server for DHCP Relay" and the command match apart from the "Device
            // " prefix.
            submenu1.add(m);
            //DHCP Broadcase Control Setting
            m = getStandardsCompliantMenuItem ("DHCP Broadcast Control Setting",
                "Device DHCP Broadcast Control Setting", 'C', actionHandler);
            submenu1.add(m);
            //DHCP Trunk Broadcast Control List
            m = getStandardsCompliantMenuItem ("Trunk DHCP Broadcast Control List",
                "Device Trunk DHCP Broadcast Control List", 'P', actionHandler);
            submenu1.add(m);
            //xDSL DHCP Broadcast Control List
            m = getStandardsCompliantMenuItem ("xDSL DHCP Broadcast Control List",
                "Device xDSL DHCP Broadcast Control List", 'P', actionHandler);
            submenu1.add(m);

            //PPPoE Setting
            m = getStandardsCompliantMenuItem ("PPPoE Setting",
                "Device PPPoE Setting", 'E', actionHandler);
            // PPPoE Setting goes to submenu, so it follows the DHCP cascade inside Configuration.
            submenu.add(m);

            //IEEE802.1x
            submenu1 = getStandardsCompliantMenu ("IEEE802.1x",'x');
            // IEEE802.1x cascade; its lowercase 'x' acts as the X key and is underlined at the x
            // at the end of the label.
            submenu.add(submenu1);
            //System Setting
            m = getStandardsCompliantMenuItem ("System Setting",
                "Device IEEE802.1x System Setting", 'S', actionHandler);
            // The label is just "System Setting", but the command keeps the full "Device
            // IEEE802.1x System Setting", so it stays distinct from other commands though the
            // label alone is generic.
            submenu1.add(m);
            //Port Control
            m = getStandardsCompliantMenuItem ("Port Control",
                "Device IEEE802.1x Port Control", 'C', actionHandler);
            submenu1.add(m);
            //RADIUS Statistics
            m = getStandardsCompliantMenuItem ("RADIUS Statistics",
                "Device IEEE802.1x RADIUS Statistics", 'R', actionHandler);
            submenu1.add(m);

        // The divider opens the ARP and Trunk group of Configuration.
        submenu.addSeparator();

            //ARP
            submenu1 = getStandardsCompliantMenu ("ARP",'P');
            // ARP cascade with key 'P'; its four broadcast and proxy items use submenu1.
            submenu.add(submenu1);
            //ARP Proxy Setting
            m = getStandardsCompliantMenuItem ("ARP Proxy Setting",
                "Device ARP Proxy Setting", 'A', actionHandler);
            submenu1.add(m);
            //ARP Broadcast Control Setting
            m = getStandardsCompliantMenuItem ("ARP Broadcast Control Setting",
                "Device ARP Broadcast Control Setting", 'B', actionHandler);
            submenu1.add(m);
            //Trunk ARP Broadcast Control List
            m = getStandardsCompliantMenuItem ("Trunk ARP Broadcast Control List",
                "Device Trunk ARP Broadcast Control List", 'O', actionHandler);
            submenu1.add(m);
            //xDSL ARP Broadcast Control List
            m = getStandardsCompliantMenuItem ("xDSL ARP Broadcast Control List",
                "Device xDSL ARP Broadcast Control List", 'X', actionHandler);
            submenu1.add(m);


            // Trunk submenu
            submenu1 = getStandardsCompliantMenu ("Trunk",'U');
            // Trunk cascade with key 'U', underlined at the u in "Trunk"; it is the second cascade
            // after the divider.
            submenu.add(submenu1);
                //Trunk Port Setting
                m = getStandardsCompliantMenuItem ("Trunk Port Setting",
                    "Device Trunk Port Setting", 'T', actionHandler);
                submenu1.add(m);

                //RSTP Setting
                m = getStandardsCompliantMenuItem ("RSTP Setting",
                    "Device RSTP Setting", 'R', actionHandler);
                submenu1.add(m);

            // Called on submenu1, so this divider falls inside the Trunk cascade, splitting Trunk
            // Port and RSTP Setting from DiffServ and Scheduling.
            submenu1.addSeparator();

                //DiffServ Setting
                m = getStandardsCompliantMenuItem ("DiffServ Setting",
                    "Device DiffServ Setting", 'I', actionHandler);
                submenu1.add(m);

                //Scheduling Setting
                m = getStandardsCompliantMenuItem ("Scheduling Setting",
                    "Device Scheduling Setting", 'E', actionHandler);
                submenu1.add(m);

            // A second divider in the Trunk cascade, before Link Aggregation, UGE VLAN Status,
            // Subtending Port VLAN Setting and SFP Information.
            submenu1.addSeparator();

                //Link Aggregation
                m = getStandardsCompliantMenuItem ("Link Aggregation",
                        "Device Link Aggregation", 'S', actionHandler);
                submenu1.add(m);

                //UGE VLAN Status
                m = getStandardsCompliantMenuItem ("UGE VLAN Status",
                        "Device UGE VLAN Status", 'U', actionHandler);
                submenu1.add(m);

                //Subtending Port VLAN Setting
                m = getStandardsCompliantMenuItem("Subtending Port VLAN Setting",
                        "Device Subtending Port VLAN Setting", 'M', actionHandler);
                submenu1.add(m);

                //SFP Information
                m = getStandardsCompliantMenuItem ("SFP Information",
                        "Device SFP Information", 'F', actionHandler);
                submenu1.add(m);

        // Back on submenu: the divider goes into Configuration after the Trunk cascade, opening
        // the profile group.
        submenu.addSeparator();

            //Line Profile Templates submenu
            submenu1 = getStandardsCompliantMenu ("Line Profile", 'P');
            // Line Profile cascade; this popup lists all six profile entries, ADSL, SHDSL and VLAN
            // each as a list and a template, whereas the line card and port popups list subsets.
            submenu.add(submenu1);

                // First of three list and template pairs; each pair shares the leading word of its
                // label and command.
                m = getStandardsCompliantMenuItem ("ADSL Profile List",
                    "Device ADSL Profile List", 'A', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("ADSL Profile Template",
                    "Device ADSL Profile Template", 'D', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("SHDSL Profile List",
                    "Device SHDSL Profile List", 'S', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("SHDSL Profile Template",
                    "Device SHDSL Profile Template", 'H', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("VLAN Profile List",
                    "Device VLAN Profile List", 'V', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("VLAN Profile Template",
                    "Device VLAN Profile Template", 'L', actionHandler);
                // VLAN Profile Template takes 'L', the first l in "VLAN", since 'V' is already
                // used by VLAN Profile List in this cascade.
                submenu1.add(m);


            // Alarm Definition submenu
            submenu1 = getStandardsCompliantMenu ("Alarm Definition", 'D');
            // Alarm Definition is a cascade in Configuration here, after Line Profile, not the
            // first child as in the fan card popup.
            submenu.add(submenu1);
                //Alarm Definition List
                m = getStandardsCompliantMenuItem ("Alarm Definition List",
                    "Device Alarm Definition List", 'A', actionHandler);
                submenu1.add(m);

                //Alarm Definition Template
                m = getStandardsCompliantMenuItem ("Alarm Definition Template",
                    "Device Alarm Definition Template", 'D', actionHandler);
                submenu1.add(m);


            m = getStandardsCompliantMenuItem ("Synchronize NE Profiles with Templates",
                "Device Synchronize NE Profiles with Templates", 'S', actionHandler);
            // Added to submenu, so Synchronize NE Profiles with Templates sits directly in
            // Configuration after the Alarm Definition cascade.
            submenu.add(m);

           // The divider sets Fast Provision apart as the last group of Configuration.
           submenu.addSeparator();

            //Fast Provision
            submenu1 = getStandardsCompliantMenu ("Fast Provision", 'F');
            // Fast Provision cascade with key 'F'; its two items follow.
            submenu.add(submenu1);

                // Quick Port/VC-To-VLAN
                m = getStandardsCompliantMenuItem ("Port / VC-To-VLAN",
                    "Device Fast Provision Port/VC-TO-VLAN", 'P', actionHandler);
                // The label "Port / VC-To-VLAN" and the command "Device Fast Provision
                // Port/VC-TO-VLAN" differ in spacing and case as well as wording, so any
                // comparison must use the command exactly as written here.
                submenu1.add(m);

                //Fast Provision Multicast Channel
                m = getStandardsCompliantMenuItem ("Multicast Channel",
                    "Device Fast Provision Multicast Channel", 'M', actionHandler);
                // Same label as the Configuration item "Multicast Channel", but the command is
                // "Device Fast Provision Multicast Channel", so the command tells the two apart
                // where the label cannot.
                submenu1.add(m);

        /* Fault */
        submenu = getStandardsCompliantMenu ("Fault", 'F');
        // Fault becomes the third top-level entry of the device popup.
        devicepopup.add(submenu);

            //Active Alarm List
            m = getStandardsCompliantMenuItem ("Active Alarm List",
                "Device Active Alarm List", 'A', actionHandler);
            submenu.add(m);

            //History Alarm List
            m = getStandardsCompliantMenuItem ("History Alarm List",
                "Device History Alarm List", 'H', actionHandler);
            submenu.add(m);

            //History Alarm Statistics
            m = getStandardsCompliantMenuItem ("History Alarm Statistics",
                        "Device History Alarm Statistics", 'S', actionHandler);
            // History Alarm Statistics is the third Fault entry, which the fan card, relay,
            // default, network card and GE port popups do not build.
            submenu.add(m);

         /* Performance */
        submenu = getStandardsCompliantMenu ("Performance", 'P');
        // Performance follows Fault; all six performance entries appear here, the trunk ones
        // included.
        devicepopup.add(submenu);

            //xDSL Current Performance
            m = getStandardsCompliantMenuItem ("xDSL Current Performance",
                "Device xDSL Current Performance", 'C', actionHandler);
            submenu.add(m);

            //xDSL History Performance
            m = getStandardsCompliantMenuItem ("xDSL History Performance",
                "Device xDSL History Performance", 'H', actionHandler);
            submenu.add(m);

            //Trunk Performance Statistics
            m = getStandardsCompliantMenuItem ("Trunk Performance Statistics",
                "Device Trunk Performance Statistics", 'T', actionHandler);
            submenu.add(m);

            //ADSL Current Performance Monitor
            m = getStandardsCompliantMenuItem ("ADSL Current Performance Monitor",
                        "Device ADSL Current Performance Monitor", 'A', actionHandler);
            // "ADSL Current Performance Monitor" and "xDSL Current Performance Monitor" are
            // separate entries with separate commands, keys 'A' and 'X'.
            submenu.add(m);

            //xDSL Current Performance Monitor
            m = getStandardsCompliantMenuItem ("xDSL Current Performance Monitor",
                "Device xDSL Current Performance Monitor", 'X', actionHandler);
            submenu.add(m);

            //Trunk Performance Monitor
            m = getStandardsCompliantMenuItem ("Trunk Performance Monitor",
                        "Device Trunk Performance Monitor", 'P', actionHandler);
            submenu.add(m);

       /* Status */
        submenu = getStandardsCompliantMenu ("Status", 'T');
        // Status lists port, bridge, session and multicast status, then inventory and hardware,
        // then the ARP proxy tables, the three groups split by dividers.
        devicepopup.add(submenu);

            //xDSL Port Rate Status
            m = getStandardsCompliantMenuItem ("xDSL Port Rate Status",
                        "Device xDSL Port Rate Status", 'P', actionHandler);
            submenu.add(m);

            //xDSL Bits Allocation
            m = getStandardsCompliantMenuItem ("xDSL Bits Allocation",
                        "Device xDSL Bits Allocation", 'B', actionHandler);
            submenu.add(m);

            //LACP Status
            m = getStandardsCompliantMenuItem ("LACP Status",
                        "Device LACP Status", 'L', actionHandler);
            submenu.add(m);

            //RSTP Status
            m = getStandardsCompliantMenuItem ("RSTP Status",
                        "Device RSTP Status", 'R', actionHandler);
            submenu.add(m);

            //VLAN Membership
            m = getStandardsCompliantMenuItem ("VLAN Membership",
                        "Device VLAN Membership", 'M', actionHandler);
            submenu.add(m);

            //Bridge Filtering Table
            m = getStandardsCompliantMenuItem ("Bridge Filtering Database",
                        "Device Bridge Filtering", 'F', actionHandler);
            // The label says "Bridge Filtering Database" but the command ends in "Bridge
            // Filtering".
            submenu.add(m);

            //MAC Spoofing
            m = getStandardsCompliantMenuItem ("MAC Spoofing Status",
                        "Device MAC Spoofing", 'S', actionHandler);
            submenu.add(m);

            //DHCP Session Information
            m = getStandardsCompliantMenuItem ("DHCP Transaction Information",
                        "Device DHCP Session Information", 'D', actionHandler);
            // The label says "DHCP Transaction Information" while the command says "DHCP Session
            // Information"; only the command reaches the listener.
            submenu.add(m);

            //PPPoE Session Information
            m = getStandardsCompliantMenuItem ("PPPoE Session Information",
                    "Device PPPoE Session Information", 'O', actionHandler);
            submenu.add(m);

            //Multicast Channel Status
            m = getStandardsCompliantMenuItem ("Multicast Channel Status",
                    "Device Multicast Channel Status", 'C', actionHandler);
            submenu.add(m);

            //Multicast Group Membership
            m = getStandardsCompliantMenuItem ("Multicast Group Membership",
                    "Device Multicast Group Membership", 'G', actionHandler);
            submenu.add(m);

        // The divider begins the inventory and hardware group of Status.
        submenu.addSeparator();

            //Inventory
            m = getStandardsCompliantMenuItem ("Inventory",
                "Device Get Inventory", 'I', actionHandler);
            // The label "Inventory" sends "Device Get Inventory".
            submenu.add(m);

            //Hardware Monitoring
            m = getStandardsCompliantMenuItem ("Hardware Monitoring",
                "Device Hardware Monitoring", 'H', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //Trunk ARP Proxy Table
            m = getStandardsCompliantMenuItem ("Trunk ARP Proxy Table",
                    "Device Trunk ARP Proxy Table", 'T', actionHandler);
            submenu.add(m);

            //xDSL ARP Proxy Table
            m = getStandardsCompliantMenuItem ("xDSL ARP Proxy Table",
                    "Device xDSL ARP Proxy Table", 'x', actionHandler);
            submenu.add(m);

        /* Utility */
        submenu = getStandardsCompliantMenu("Utility", 'U');
        // Utility holds the ping, telnet and SNMP check entries.
        devicepopup.add(submenu);

            //PING NE from Client
            m = getStandardsCompliantMenuItem ("Ping NE from Client",
                    "Device Ping NE from Client", 'P', actionHandler);
            // "from Client" and "from Server" pairs get separate commands, so ping from each side
            // is a separate entry with its own key, 'P' and 'N'.
            submenu.add(m);

            // Ping NE
            m = getStandardsCompliantMenuItem ("Ping NE from Server",
                    "Device Ping NE from Server", 'N', actionHandler);
            submenu.add(m);

            //Telnet from Client
            m = getStandardsCompliantMenuItem ("Telnet",
                "Device Telnet from Client", 'T', actionHandler);
            // The label is just "Telnet", but the command is "Device Telnet from Client".
            submenu.add(m);

            //Telnet Time-out
            m = getStandardsCompliantMenuItem ("Telnet Time-out",
                "Device Telnet Time-out", 'E', actionHandler);
            submenu.add(m);

            // Check SNMP Connection
            m = getStandardsCompliantMenuItem ("Check SNMP Connection from Server",
                    "Device Check SNMP Connection from Server", 'C', actionHandler);
            submenu.add(m);

       /* Maintenance */
        submenu = getStandardsCompliantMenu("Maintenance", 'M');
        // Maintenance has four groups, split by dividers: reset and sync, backup, firmware and
        // boot, then loop tests.
        devicepopup.add(submenu);

            //Reset NE
            m = getStandardsCompliantMenuItem ("Reset NE",
                    "Device Reset NE", 'R', actionHandler);
            // "Device Reset NE" differs from the card commands "Device Reset Line Card" and
            // "Device Reset SHDSL Card" and the port command "Device Reset Line Port".
            submenu.add(m);

            //File System
            m = getStandardsCompliantMenuItem ("File System",
                    "Device File System", 'L', actionHandler);
            submenu.add(m);

            //Sync Device
            m = getStandardsCompliantMenuItem ("Sync NE",
                "Device Sync Device", 'S', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //Backup & Restore
            m = getStandardsCompliantMenuItem ("NE Backup & Restore",
                "Device NE Backup & Restore", 'N', actionHandler);
            submenu.add(m);

            //NE Auto Backup
            m = getStandardsCompliantMenuItem ("NE Auto Backup",
                        "Device NE Auto Backup", 'A', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //upgrade AM0022 firmware
            m = getStandardsCompliantMenuItem ("Firmware Upgrade",
                    "Device Firmware Update",'F', actionHandler);
            // The label says "Upgrade" but the command says "Device Firmware Update".
            submenu.add(m);

            //upgrade SHDSL firmware
            m = getStandardsCompliantMenuItem ("SHDSL Firmware Upgrade",
                "Device SHDSL Firmware Update", 'H', actionHandler);
            submenu.add(m);


            // NE Boot Partition
            m = getStandardsCompliantMenuItem ("NE Boot Partition",
                    "Device NE Boot Partition", 'B', actionHandler);
            submenu.add(m);

            // file system
            m = getStandardsCompliantMenuItem ("File System List",
                    "Device File System List", 'I', actionHandler);
            // "File System List" sends its own command and takes 'I', separate from the "File
            // System" entry with 'L' above.
            submenu.add(m);

            submenu.addSeparator();

            //ADSL Loop Monitoring
            m = getStandardsCompliantMenuItem ("ADSL Loop Monitoring",
                        "Device xDSL Loop Monitoring",'M', actionHandler);
            // The loop entries are labelled ADSL but send xDSL commands, such as "Device xDSL Loop
            // Monitoring".
            submenu.add(m);

            //ADSL Loop Diagnosis
            m = getStandardsCompliantMenuItem ("ADSL Loop Diagnosis",
                        "Device xDSL Loop Diagnosis", 'D', actionHandler);
            submenu.add(m);

            //ADSL Loop SELT Test
            m = getStandardsCompliantMenuItem ("ADSL Loop SELT Test",
                        "Device xDSL Loop SELT Test",'E', actionHandler);
            submenu.add(m);

        /* Help */
        submenu = getStandardsCompliantMenu ("Help", 'H');
        // Help exists only in this popup and the menu bar.
        devicepopup.add(submenu);

            //About the EMS
            m = getStandardsCompliantMenuItem ("Contact Information",
                    "About The EMS", 'C', actionHandler);
            // "Contact Information" sends "About The EMS", with no "Device " prefix, the same
            // command as the menu bar's Help entry.
            submenu.add(m);

            //Release Information
            m = getStandardsCompliantMenuItem ("Release Information",
                    "Release", 'R', actionHandler);
            // "Release Information" sends "Release", also shared with the menu bar.
            submenu.add(m);

        // The device popup goes back through createPopupMenu for the "device" key.
        return devicepopup;
    }

    //Create network card pop-up menu
    private JPopupMenu createNCardPopupMenu(AbstractAction actionHandler)
    {
        // Network card popup: Configuration has board, cascaded and NE management, then ARP, Trunk
        // and Alarm Definition cascades, with no port, filter or profile items. Fault has the two
        // alarm lists, Performance and Status keep only trunk, RSTP, inventory, hardware and ARP
        // entries, and Utility and a long Maintenance follow. There is no Help menu.
        JPopupMenu ncardpopup = new JPopupMenu();

        /* Configuration */
        JMenu submenu = getStandardsCompliantMenu ("Configuration", 'C');
        ncardpopup.add(submenu);

            //Board Setting
            JMenuItem m = getStandardsCompliantMenuItem ("Board Setting",
                "Device Board Setting", 'B', actionHandler);
            // Board Setting is the first item, before the two management cascades.
            submenu.add(m);

            /* Cascaded Management submenu*/
            JMenu submenu1 = getStandardsCompliantMenu ("Cascaded Management", 'D');
            // Cascaded Management is built here exactly as in the device popup, with the same keys
            // and commands.
            submenu.add(submenu1);
                //Cascaded Management Setting
                m = getStandardsCompliantMenuItem ("Cascaded Management Setting",
                    "Device Cascaded Management Setting", 'C', actionHandler);
                submenu1.add(m);

                //Cascaded Remote NE
                m = getStandardsCompliantMenuItem ("Cascaded Remote NE",
                    "Device Cascaded Remote NE", 'A', actionHandler);
                submenu1.add(m);

            /* NE Management submenu*/
            submenu1 = getStandardsCompliantMenu ("NE Management", 'N');
            submenu.add(submenu1);
                //NE User Account
                m = getStandardsCompliantMenuItem ("NE User Account",
                    "Device NE User Account", 'N', actionHandler);
                submenu1.add(m);

                //System Time
                m = getStandardsCompliantMenuItem ("System Time",
                    "Device System Time", 'S', actionHandler);
                submenu1.add(m);

                //DNS Setting
                m = getStandardsCompliantMenuItem ("DNS Setting",
                    "Device DNS Setting", 'D', actionHandler);
                submenu1.add(m);

                //Time Server
                m = getStandardsCompliantMenuItem ("Time Server",
                        "Device Time Server", 'T', actionHandler);
                submenu1.add(m);

        // The divider goes into Configuration after the NE Management cascade.
        submenu.addSeparator();

            //ARP
            submenu1 = getStandardsCompliantMenu ("ARP",'P');
            submenu.add(submenu1);
            //ARP Proxy Setting
            m = getStandardsCompliantMenuItem ("ARP Proxy Setting",
                "Device ARP Proxy Setting", 'A', actionHandler);
            submenu1.add(m);
            //ARP Broadcast Control Setting
            m = getStandardsCompliantMenuItem ("ARP Broadcast Control Setting",
                "Device ARP Broadcast Control Setting", 'B', actionHandler);
            submenu1.add(m);
            //Trunk ARP Broadcast Control List
            m = getStandardsCompliantMenuItem ("Trunk ARP Broadcast Control List",
                "Device Trunk ARP Broadcast Control List", 'O', actionHandler);
            submenu1.add(m);
            //xDSL ARP Broadcast Control List
            m = getStandardsCompliantMenuItem ("xDSL ARP Broadcast Control List",
                "Device xDSL ARP Broadcast Control List", 'X', actionHandler);
            submenu1.add(m);


            // Trunk submenu
            submenu1 = getStandardsCompliantMenu ("Trunk",'U');
            submenu.add(submenu1);
                //Trunk Port Setting
                m = getStandardsCompliantMenuItem ("Trunk Port Setting",
                    "Device Trunk Port Setting", 'T', actionHandler);
                // The Trunk cascade's items and dividers match the device popup's, since submenu1
                // points at this cascade.
                submenu1.add(m);

                //RSTP Setting
                m = getStandardsCompliantMenuItem ("RSTP Setting",
                    "Device RSTP Setting", 'R', actionHandler);
                submenu1.add(m);

            submenu1.addSeparator();

                //DiffServ Setting
                m = getStandardsCompliantMenuItem ("DiffServ Setting",
                    "Device DiffServ Setting", 'I', actionHandler);
                submenu1.add(m);

                //Scheduling Setting
                m = getStandardsCompliantMenuItem ("Scheduling Setting",
                    "Device Scheduling Setting", 'E', actionHandler);
                submenu1.add(m);

            submenu1.addSeparator();

                //Link Aggregation
                m = getStandardsCompliantMenuItem ("Link Aggregation",
                        "Device Link Aggregation", 'S', actionHandler);
                submenu1.add(m);

                //UGE VLAN Status
                m = getStandardsCompliantMenuItem ("UGE VLAN Status",
                        "Device UGE VLAN Status", 'U', actionHandler);
                submenu1.add(m);

                //Subtending Port VLAN Setting
                m = getStandardsCompliantMenuItem("Subtending Port VLAN Setting",
                        "Device Subtending Port VLAN Setting", 'M', actionHandler);
                submenu1.add(m);

                //SFP Information
                m = getStandardsCompliantMenuItem ("SFP Information",
                        "Device SFP Information", 'F', actionHandler);
                submenu1.add(m);



        // Called on submenu, so the divider falls in Configuration before Alarm Definition, after
        // the Trunk cascade.
        submenu.addSeparator();

            // Alarm Definition submenu
            submenu1 = getStandardsCompliantMenu ("Alarm Definition", 'D');
            submenu.add(submenu1);
                //Alarm Definition List
                m = getStandardsCompliantMenuItem ("Alarm Definition List",
                    "Device Alarm Definition List", 'A', actionHandler);
                submenu1.add(m);

                //Alarm Definition Template
                m = getStandardsCompliantMenuItem ("Alarm Definition Template",
                    "Device Alarm Definition Template", 'D', actionHandler);
                submenu1.add(m);


        /* Fault */
        submenu = getStandardsCompliantMenu ("Fault", 'F');
        // Fault holds only Active and History Alarm List here.
        ncardpopup.add(submenu);

            //Active Alarm List
            m = getStandardsCompliantMenuItem ("Active Alarm List",
                "Device Active Alarm List", 'A', actionHandler);
            submenu.add(m);

            //History Alarm List
            m = getStandardsCompliantMenuItem ("History Alarm List",
                "Device History Alarm List", 'H', actionHandler);
            submenu.add(m);

         /* Performance */
        submenu = getStandardsCompliantMenu ("Performance", 'P');
        // Performance has only the trunk statistics and monitor; the xDSL entries are not built
        // for this card.
        ncardpopup.add(submenu);

            //Trunk Performance Statistics
            m = getStandardsCompliantMenuItem ("Trunk Performance Statistics",
                "Device Trunk Performance Statistics", 'T', actionHandler);
            submenu.add(m);

            //Trunk Performance Monitor
            m = getStandardsCompliantMenuItem ("Trunk Performance Monitor",
                        "Device Trunk Performance Monitor", 'P', actionHandler);
            submenu.add(m);

        /* Status */
        submenu = getStandardsCompliantMenu ("Status", 'T');
        // Status starts with RSTP Status, then inventory and hardware, then the ARP proxy tables,
        // split by dividers.
        ncardpopup.add(submenu);

            //RSTP Status
            m = getStandardsCompliantMenuItem ("RSTP Status",
                        "Device RSTP Status", 'R', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //Inventory
            m = getStandardsCompliantMenuItem ("Inventory",
                "Device Get Inventory", 'I', actionHandler);
            submenu.add(m);


            //Hardware Monitoring
            m = getStandardsCompliantMenuItem ("Hardware Monitoring",
                "Device Hardware Monitoring", 'H', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //Trunk ARP Proxy Table
            m = getStandardsCompliantMenuItem ("Trunk ARP Proxy Table",
                    "Device Trunk ARP Proxy Table", 'T', actionHandler);
            submenu.add(m);

            //xDSL ARP Proxy Table
            m = getStandardsCompliantMenuItem ("xDSL ARP Proxy Table",
                    "Device xDSL ARP Proxy Table", 'x', actionHandler);
            submenu.add(m);


        /* Utility */
        submenu = getStandardsCompliantMenu("Utility", 'U');
        // Utility has the same five items, keys and commands as the device popup's.
        ncardpopup.add(submenu);

            //PING NE from Client
            m = getStandardsCompliantMenuItem ("Ping NE from Client",
                    "Device Ping NE from Client", 'P', actionHandler);
            submenu.add(m);

            // Ping NE
            m = getStandardsCompliantMenuItem ("Ping NE from Server",
                    "Device Ping NE from Server", 'N', actionHandler);
            submenu.add(m);

            //Telnet from Client
            m = getStandardsCompliantMenuItem ("Telnet",
                "Device Telnet from Client", 'T', actionHandler);
            submenu.add(m);

            //Telnet Time-out
            m = getStandardsCompliantMenuItem ("Telnet Time-out",
                "Device Telnet Time-out", 'E', actionHandler);
            submenu.add(m);

            // Check SNMP Connection
            m = getStandardsCompliantMenuItem ("Check SNMP Connection from Server",
                    "Device Check SNMP Connection from Server", 'C', actionHandler);
            submenu.add(m);

       /* Maintenance */
        submenu = getStandardsCompliantMenu("Maintenance", 'M');
        ncardpopup.add(submenu);

            //Reset
            m = getStandardsCompliantMenuItem ("Reset",
                    "Device Reset Line Card", 'R', actionHandler);
            // The label is "Reset" but the command is "Device Reset Line Card", the same command
            // as the ADSL card's "Reset Card".
            submenu.add(m);

            //File System
            m = getStandardsCompliantMenuItem ("File System",
                    "Device File System", 'L', actionHandler);
            submenu.add(m);

            //Sync Device
            m = getStandardsCompliantMenuItem ("Sync NE",
                "Device Sync Device", 'S', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //Backup & Restore
            m = getStandardsCompliantMenuItem ("NE Backup & Restore",
                "Device NE Backup & Restore", 'N', actionHandler);
            submenu.add(m);

            //NE Auto Backup
            m = getStandardsCompliantMenuItem ("NE Auto Backup",
                        "Device NE Auto Backup", 'A', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //upgrade AM0022 firmware
            m = getStandardsCompliantMenuItem ("Firmware Upgrade",
                    "Device Firmware Update", 'F',actionHandler);
            // The firmware group matches the device popup's, except that the NE reset is replaced
            // by the card reset above.
            submenu.add(m);

            //upgrade SHDSL firmware
            m = getStandardsCompliantMenuItem ("SHDSL Firmware Upgrade",
                "Device SHDSL Firmware Update", 'H', actionHandler);
            submenu.add(m);

            // NE Boot Partition
            m = getStandardsCompliantMenuItem ("NE Boot Partition",
                    "Device NE Boot Partition", 'B', actionHandler);
            submenu.add(m);

            // file system
            m = getStandardsCompliantMenuItem ("File System List",
                    "Device File System List", 'I', actionHandler);
            submenu.add(m);

        // Returned for the "networkcard" key; the popup ends with Maintenance.
        return ncardpopup;
    }

    //Create blank line card pop-up menu
    private JPopupMenu createBlankLCardPopupMenu(AbstractAction actionHandler)
    {

        // Blank line card popup: Configuration has Board Setting, a divider, the full six-entry
        // Line Profile cascade and Alarm Definition; Fault has three entries; Status has
        // inventory, hardware and the ARP proxy tables; Maintenance has File System and Sync NE.
        JPopupMenu blanklinecardpopup = new JPopupMenu();

        /* Configuration */
        JMenu submenu = getStandardsCompliantMenu ("Configuration", 'C');
        blanklinecardpopup.add(submenu);

            //Board Setting
            JMenuItem m = getStandardsCompliantMenuItem ("Board Setting",
                "Device Board Setting", 'B', actionHandler);
            submenu.add(m);

            // The divider splits Board Setting from the two cascades.
            submenu.addSeparator();

            //Line Profile Templates submenu
            JMenu submenu1 = getStandardsCompliantMenu ("Line Profile", 'P');
            // Line Profile here lists all six entries, ADSL, SHDSL and VLAN, as in the device
            // popup.
            submenu.add(submenu1);

                m = getStandardsCompliantMenuItem ("ADSL Profile List",
                    "Device ADSL Profile List", 'A', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("ADSL Profile Template",
                    "Device ADSL Profile Template", 'D', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("SHDSL Profile List",
                    "Device SHDSL Profile List", 'S', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("SHDSL Profile Template",
                    "Device SHDSL Profile Template", 'H', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("VLAN Profile List",
                    "Device VLAN Profile List", 'V', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("VLAN Profile Template",
                    "Device VLAN Profile Template", 'L', actionHandler);
                submenu1.add(m);


            //Alarm Definition submenu
            submenu1 = getStandardsCompliantMenu ("Alarm Definition", 'D');
            submenu.add(submenu1);
                //Alarm Definition List
                m = getStandardsCompliantMenuItem ("Alarm Definition List",
                    "Device Alarm Definition List", 'L', actionHandler);

                // This Alarm Definition List takes 'L' and its Template 'T', not the 'A' and 'D'
                // used by the other builders for the same commands.
                submenu1.add(m);

                //Alarm Definition Template
                m = getStandardsCompliantMenuItem ("Alarm Definition Template",
                    "Device Alarm Definition Template", 'T', actionHandler);
                submenu1.add(m);

        /* Fault */
        submenu = getStandardsCompliantMenu ("Fault", 'F');
        blanklinecardpopup.add(submenu);

            //Active Alarm List
            m = getStandardsCompliantMenuItem ("Active Alarm List",
                "Device Active Alarm List", 'A', actionHandler);
            submenu.add(m);

            //History Alarm List
            m = getStandardsCompliantMenuItem ("History Alarm List",
                "Device History Alarm List", 'H', actionHandler);
            submenu.add(m);

            //History Alarm Statistics
            m = getStandardsCompliantMenuItem ("History Alarm Statistics",
                        "Device History Alarm Statistics", 'S', actionHandler);
            // History Alarm Statistics is the third Fault entry here, as in the device popup.
            submenu.add(m);

       /* Status */
        submenu = getStandardsCompliantMenu ("Status", 'T');
        // Status has no port or session entries here; it starts with Inventory.
        blanklinecardpopup.add(submenu);

            //Inventory
            m = getStandardsCompliantMenuItem ("Inventory",
                "Device Get Inventory", 'I', actionHandler);
            submenu.add(m);


            //Hardware Monitoring
            m = getStandardsCompliantMenuItem ("Hardware Monitoring",
                "Device Hardware Monitoring", 'H', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //Trunk ARP Proxy Table
            m = getStandardsCompliantMenuItem ("Trunk ARP Proxy Table",
                    "Device Trunk ARP Proxy Table", 'T', actionHandler);
            submenu.add(m);

            //xDSL ARP Proxy Table
            m = getStandardsCompliantMenuItem ("xDSL ARP Proxy Table",
                    "Device xDSL ARP Proxy Table", 'x', actionHandler);
            // The ARP proxy tables close Status after a divider.
            submenu.add(m);

       /* Maintenance */
        submenu = getStandardsCompliantMenu("Maintenance", 'M');
        // Maintenance has no reset entry in this popup.
        blanklinecardpopup.add(submenu);

            //File System
            m = getStandardsCompliantMenuItem ("File System",
                    "Device File System", 'L', actionHandler);
            submenu.add(m);

            //Sync Device
            m = getStandardsCompliantMenuItem ("Sync NE",
                "Device Sync Device", 'S', actionHandler);
            submenu.add(m);

        // Returned for the "blanklinecard" key.
        return blanklinecardpopup;
    }

    /**
     * ADSL line card popup: Configuration covers board, ADSL port, filtering, DHCP, PPPoE and
     * IEEE802.1x entries, an ADSL and VLAN Line Profile cascade, Alarm Definition and Fast
     * Provision. Fault, xDSL Performance, Status with multicast and ARP tables, and Maintenance
     * with card reset and loop tests follow. There are no trunk, cascaded or NE management
     * entries.
     */
    private JPopupMenu createADSLCardPopupMenu(AbstractAction actionHandler)
    {
        JPopupMenu adslcardpopup = new JPopupMenu();

        /* Configuration */
        JMenu submenu = getStandardsCompliantMenu ("Configuration", 'C');
        adslcardpopup.add(submenu);

            //Board Setting
            JMenuItem m = getStandardsCompliantMenuItem ("Board Setting",
                "Device Board Setting", 'B', actionHandler);
            // Board Setting opens Configuration; the divider after it starts the port group.
            submenu.add(m);

        submenu.addSeparator();

            //ADSL Port Setting
            m = getStandardsCompliantMenuItem ("ADSL Port Setting",
                "Device ADSL Port Setting", 'S', actionHandler);
            // ADSL Port Setting takes 'S' here, while the device popup gives it 'A'.
            submenu.add(m);

            //Port Agent ID
            m = getStandardsCompliantMenuItem ("Port Agent ID",
                "Device Agent ID", 'E', actionHandler);
            submenu.add(m);

            //VC to VLAN
            m = getStandardsCompliantMenuItem ("VC to VLAN",
                "Device VC to VLAN", 'V', actionHandler);
            submenu.add(m);

            //Multicast Channel
            m = getStandardsCompliantMenuItem ("Multicast Channel",
                "Device Multicast Channel", 'U', actionHandler);
            submenu.add(m);

            //Next-hop Information
            m = getStandardsCompliantMenuItem ("Next-hop Information",
                "Device Next-hop Information", 'I', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //Access Control List
            m = getStandardsCompliantMenuItem ("Access Control List",
                "Device Access Control List", 'C', actionHandler);
            submenu.add(m);

            //VLAN MAC Limit
            m = getStandardsCompliantMenuItem ("VLAN MAC Limit",
                "Device VLAN MAC Limit", 'L', actionHandler);
            submenu.add(m);

            //Packet Filter
            JMenu submenu1 = getStandardsCompliantMenu ("Packet Filter",'K');
            // Packet Filter cascade, the same three items as the device popup.
            submenu.add(submenu1);
            //NetBIOS / NetBUI
            m = getStandardsCompliantMenuItem ("NetBIOS / NetBUI",
                "Device NetBIOS / NetBUI", 'N', actionHandler);
            submenu1.add(m);
            //Packet Filter
            m = getStandardsCompliantMenuItem ("Packet Filter",
                "Device Packet Filter", 'P', actionHandler);
            submenu1.add(m);
            //Packet Filter Group
            m = getStandardsCompliantMenuItem ("Packet Filter Group",
                "Device Packet Filter Group", 'A', actionHandler);
            submenu1.add(m);

            //Static Filtering Database
            m = getStandardsCompliantMenuItem ("Static Filtering Database",
                "Device Static Filtering Database", 'T', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //MAC Aging
            m = getStandardsCompliantMenuItem ("MAC Aging",
                "Device MAC Aging", 'M', actionHandler);
            submenu.add(m);

            //IGMP Proxy
            m = getStandardsCompliantMenuItem ("IGMP Snooping / IGMP Proxy",
                "Device IGMP Proxy", 'G', actionHandler);
            // IGMP follows MAC Aging here; the SHDSL builders do not add it.
            submenu.add(m);

            //DHCP
            submenu1 = getStandardsCompliantMenu ("DHCP",'H');
            submenu.add(submenu1);
            //DHCP Setting
            m = getStandardsCompliantMenuItem ("DHCP Setting",
                "Device DHCP Setting", 'D', actionHandler);
            submenu1.add(m);
            //DHCP Relay
            m = getStandardsCompliantMenuItem ("DHCP Server for DHCP Relay",
                "Device DHCP Server for DHCP Relay", 'H', actionHandler);
            submenu1.add(m);
            //DHCP Broadcase Control Setting
            m = getStandardsCompliantMenuItem ("DHCP Broadcast Control Setting",
                "Device DHCP Broadcast Control Setting", 'C', actionHandler);
            submenu1.add(m);
            //DHCP Trunk Broadcast Control List
            m = getStandardsCompliantMenuItem ("Trunk DHCP Broadcast Control List",
                "Device Trunk DHCP Broadcast Control List", 'P', actionHandler);
            submenu1.add(m);
            //xDSL DHCP Broadcast Control List
            m = getStandardsCompliantMenuItem ("xDSL DHCP Broadcast Control List",
                "Device xDSL DHCP Broadcast Control List", 'X', actionHandler);
            // The xDSL DHCP list takes 'X' here, where the device popup uses 'P'.
            submenu1.add(m);

            //PPPoE Setting
            m = getStandardsCompliantMenuItem ("PPPoE Setting",
                "Device PPPoE Setting", 'E', actionHandler);
            submenu.add(m);

            //IEEE802.1x
            submenu1 = getStandardsCompliantMenu ("IEEE802.1x",'x');
            submenu.add(submenu1);
            //System Setting
            m = getStandardsCompliantMenuItem ("IEEE802.1x System Setting",
                "Device IEEE802.1x System Setting", 'S', actionHandler);
            // Here the IEEE802.1x labels carry the full "IEEE802.1x System Setting" text, while
            // other builders show "System Setting"; the command is the same either way.
            submenu1.add(m);
            //Port Control
            m = getStandardsCompliantMenuItem ("IEEE802.1x Port Control",
                "Device IEEE802.1x Port Control", 'C', actionHandler);
            submenu1.add(m);
            //RADIUS Statistics
            m = getStandardsCompliantMenuItem ("IEEE802.1x RADIUS Statistics",
                "Device IEEE802.1x RADIUS Statistics", 'R', actionHandler);
            submenu1.add(m);

        submenu.addSeparator();

            //Line Profile Templates
            submenu1 = getStandardsCompliantMenu ("Line Profile", 'P');
            // Line Profile here holds only the ADSL and VLAN pairs, with no SHDSL entries.
            submenu.add(submenu1);

                m = getStandardsCompliantMenuItem ("ADSL Profile List",
                    "Device ADSL Profile List", 'A', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("ADSL Profile Template",
                    "Device ADSL Profile Template", 'D', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("VLAN Profile List",
                    "Device VLAN Profile List", 'V', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("VLAN Profile Template",
                    "Device VLAN Profile Template", 'L', actionHandler);
                submenu1.add(m);


            //Alarm Definition
            submenu1 = getStandardsCompliantMenu ("Alarm Definition", 'D');
            submenu.add(submenu1);
                //Alarm Definition List
                m = getStandardsCompliantMenuItem ("Alarm Definition List",
                    "Device Alarm Definition List", 'A', actionHandler);
                submenu1.add(m);

                //Alarm Definition Template
                m = getStandardsCompliantMenuItem ("Alarm Definition Template",
                    "Device Alarm Definition Template", 'D', actionHandler);
                submenu1.add(m);


        // Called on submenu, so the divider and the Fast Provision cascade after it go into
        // Configuration, though written at the outer indentation.
        submenu.addSeparator();
        //Fast Provision
        submenu1 = getStandardsCompliantMenu ("Fast Provision", 'F');
        submenu.add(submenu1);

            // Quick Port/VC-To-VLAN
            m = getStandardsCompliantMenuItem ("Port / VC-To-VLAN",
                "Device Fast Provision Port/VC-TO-VLAN", 'P', actionHandler);
            submenu1.add(m);

            //Fast Provision Multicast Channel
            m = getStandardsCompliantMenuItem ("Multicast Channel",
                "Device Fast Provision Multicast Channel", 'M', actionHandler);
            submenu1.add(m);

        /* Fault */
        submenu = getStandardsCompliantMenu ("Fault", 'F');
        adslcardpopup.add(submenu);

            //Active Alarm List
            m = getStandardsCompliantMenuItem ("Active Alarm List",
                "Device Active Alarm List", 'A', actionHandler);
            submenu.add(m);

            //History Alarm List
            m = getStandardsCompliantMenuItem ("History Alarm List",
                "Device History Alarm List", 'H', actionHandler);
            submenu.add(m);

            //History Alarm Statistics
            m = getStandardsCompliantMenuItem ("History Alarm Statistics",
                        "Device History Alarm Statistics", 'S', actionHandler);
            submenu.add(m);


         /* Performance */
        submenu = getStandardsCompliantMenu ("Performance", 'P');
        // Performance has four xDSL and ADSL entries, no trunk entries.
        adslcardpopup.add(submenu);

            //xDSL Current Performance
            m = getStandardsCompliantMenuItem ("xDSL Current Performance",
                "Device xDSL Current Performance", 'C', actionHandler);
            submenu.add(m);

            //xDSL History Performance
            m = getStandardsCompliantMenuItem ("xDSL History Performance",
                "Device xDSL History Performance", 'H', actionHandler);
            submenu.add(m);

            //ADSL Current Performance Monitor
            m = getStandardsCompliantMenuItem ("ADSL Current Performance Monitor",
                        "Device ADSL Current Performance Monitor", 'A', actionHandler);
            submenu.add(m);

            //xDSL Current Performance Monitor
            m = getStandardsCompliantMenuItem ("xDSL Current Performance Monitor",
                "Device xDSL Current Performance Monitor", 'X', actionHandler);
            submenu.add(m);

       /* Status */
        submenu = getStandardsCompliantMenu ("Status", 'T');
        // Status keeps port, bridge, session and multicast entries, then inventory and hardware,
        // then ARP tables.
        adslcardpopup.add(submenu);

            //xDSL Port Rate Status
            m = getStandardsCompliantMenuItem ("xDSL Port Rate Status",
                        "Device xDSL Port Rate Status", 'P', actionHandler);
            submenu.add(m);

            //xDSL Bits Allocation
            m = getStandardsCompliantMenuItem ("xDSL Bits Allocation",
                        "Device xDSL Bits Allocation", 'B', actionHandler);
            submenu.add(m);

            //VLAN Membership
            m = getStandardsCompliantMenuItem ("VLAN Membership",
                        "Device VLAN Membership", 'M', actionHandler);
            submenu.add(m);

            //Bridge Filtering Table
            m = getStandardsCompliantMenuItem ("Bridge Filtering Database",
                        "Device Bridge Filtering", 'F', actionHandler);
            submenu.add(m);

            //MAC Spoofing
            m = getStandardsCompliantMenuItem ("MAC Spoofing Status",
                        "Device MAC Spoofing", 'S', actionHandler);
            submenu.add(m);

            //DHCP Session Information
            m = getStandardsCompliantMenuItem ("DHCP Transaction Information",
                        "Device DHCP Session Information", 'D', actionHandler);
            submenu.add(m);

            //PPPoE Session Information
            m = getStandardsCompliantMenuItem ("PPPoE Session Information",
                    "Device PPPoE Session Information", 'O', actionHandler);
            submenu.add(m);

            //Multicast Channel Status
            m = getStandardsCompliantMenuItem ("Multicast Channel Status",
                    "Device Multicast Channel Status", 'C', actionHandler);
            submenu.add(m);

            //Multicast Group Membership
            m = getStandardsCompliantMenuItem ("Multicast Group Membership",
                    "Device Multicast Group Membership", 'G', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //Inventory
            m = getStandardsCompliantMenuItem ("Inventory",
                "Device Get Inventory", 'I', actionHandler);
            submenu.add(m);


            //Hardware Monitoring
            m = getStandardsCompliantMenuItem ("Hardware Monitoring",
                "Device Hardware Monitoring", 'H', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //Trunk ARP Proxy Table
            m = getStandardsCompliantMenuItem ("Trunk ARP Proxy Table",
                    "Device Trunk ARP Proxy Table", 'T', actionHandler);
            submenu.add(m);

            //xDSL ARP Proxy Table
            m = getStandardsCompliantMenuItem ("xDSL ARP Proxy Table",
                    "Device xDSL ARP Proxy Table", 'x', actionHandler);
            submenu.add(m);

       /* Maintenance */
        submenu = getStandardsCompliantMenu("Maintenance", 'M');
        adslcardpopup.add(submenu);

            //Reset Card
            m = getStandardsCompliantMenuItem ("Reset Card",
                    "Device Reset Line Card", 'R', actionHandler);
            // "Reset Card" sends "Device Reset Line Card", the network card's reset command.
            submenu.add(m);

            //File System
            m = getStandardsCompliantMenuItem ("File System",
                    "Device File System", 'L', actionHandler);
            submenu.add(m);

            //Sync Device
            m = getStandardsCompliantMenuItem ("Sync NE",
                "Device Sync Device", 'S', actionHandler);
            submenu.add(m);


        // The divider opens the loop-test group: monitoring, diagnosis and SELT.
        submenu.addSeparator();

            //xDSL Loop Monitoring
            m = getStandardsCompliantMenuItem ("ADSL Loop Monitoring",
                        "Device xDSL Loop Monitoring",'M', actionHandler);
            submenu.add(m);

            //xDSL Loop Diagnosis
            m = getStandardsCompliantMenuItem ("ADSL Loop Diagnosis",
                        "Device xDSL Loop Diagnosis", 'D', actionHandler);
            submenu.add(m);

            //xDSL Loop SELT Test
            m = getStandardsCompliantMenuItem ("ADSL Loop SELT Test",
                        "Device xDSL Loop SELT Test",'E', actionHandler);
            submenu.add(m);

        // Returned for the "adsllinecard" key.
        return adslcardpopup;
    }

    /**
     * SHDSL line card popup: Configuration mirrors the ADSL card's but with SHDSL Port Setting, no
     * Multicast Channel, Next-hop, Access Control List or IGMP entries, and a Line Profile with
     * SHDSL and VLAN pairs. Performance includes the ADSL monitor entry, Status has no bits or
     * multicast entries, and Maintenance has a SHDSL-specific reset and no loop tests.
     */
    private JPopupMenu createSHDSLCardPopupMenu(AbstractAction actionHandler)
    {
        JPopupMenu shdslcardpopup = new JPopupMenu();

        /* Configuration */
        JMenu submenu = getStandardsCompliantMenu ("Configuration", 'C');
        shdslcardpopup.add(submenu);

            //Board Setting
            JMenuItem m = getStandardsCompliantMenuItem ("Board Setting",
                "Device Board Setting", 'B', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //SHDSL Port Setting
            m = getStandardsCompliantMenuItem ("SHDSL Port Setting",
                "Device SHDSL Port Setting", 'S', actionHandler);
            // SHDSL Port Setting follows Board Setting and the divider, with key 'S'.
            submenu.add(m);

            //Port Agent ID
            m = getStandardsCompliantMenuItem ("Port Agent ID",
                "Device Agent ID", 'E', actionHandler);
            submenu.add(m);

            //VC to VLAN
            m = getStandardsCompliantMenuItem ("VC to VLAN",
                "Device VC to VLAN", 'V', actionHandler);
            submenu.add(m);

            //VLAN MAC Limit
            m = getStandardsCompliantMenuItem ("VLAN MAC Limit",
                "Device VLAN MAC Limit", 'L', actionHandler);
            // VLAN MAC Limit follows VC to VLAN directly, before the Packet Filter cascade.
            submenu.add(m);

            //Packet Filter
            JMenu submenu1 = getStandardsCompliantMenu ("Packet Filter",'K');
            submenu.add(submenu1);
            //NetBIOS / NetBUI
            m = getStandardsCompliantMenuItem ("NetBIOS / NetBUI",
                "Device NetBIOS / NetBUI", 'N', actionHandler);
            submenu1.add(m);
            //Packet Filter
            m = getStandardsCompliantMenuItem ("Packet Filter",
                "Device Packet Filter", 'P', actionHandler);
            submenu1.add(m);
            //Packet Filter Group
            m = getStandardsCompliantMenuItem ("Packet Filter Group",
                "Device Packet Filter Group", 'A', actionHandler);
            submenu1.add(m);

            //Static Filtering Database
            m = getStandardsCompliantMenuItem ("Static Filtering Database",
                "Device Static Filtering Database", 'T', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //MAC Aging
            m = getStandardsCompliantMenuItem ("MAC Aging",
                "Device MAC Aging", 'M', actionHandler);
            // MAC Aging is followed directly by the DHCP cascade here.
            submenu.add(m);

            //DHCP
            submenu1 = getStandardsCompliantMenu ("DHCP",'H');
            submenu.add(submenu1);
            //DHCP Setting
            m = getStandardsCompliantMenuItem ("DHCP Setting",
                "Device DHCP Setting", 'D', actionHandler);
            submenu1.add(m);
            //DHCP Relay
            m = getStandardsCompliantMenuItem ("DHCP Server for DHCP Relay",
                "Device DHCP Server for DHCP Relay", 'H', actionHandler);
            submenu1.add(m);
            //DHCP Broadcase Control Setting
            m = getStandardsCompliantMenuItem ("DHCP Broadcast Control Setting",
                "Device DHCP Broadcast Control Setting", 'C', actionHandler);
            submenu1.add(m);
            //DHCP Trunk Broadcast Control List
            m = getStandardsCompliantMenuItem ("Trunk DHCP Broadcast Control List",
                "Device Trunk DHCP Broadcast Control List", 'P', actionHandler);
            submenu1.add(m);
            //xDSL DHCP Broadcast Control List
            m = getStandardsCompliantMenuItem ("xDSL DHCP Broadcast Control List",
                "Device xDSL DHCP Broadcast Control List", 'X', actionHandler);
            submenu1.add(m);

            //PPPoE Setting
            m = getStandardsCompliantMenuItem ("PPPoE Setting",
                "Device PPPoE Setting", 'E', actionHandler);
            submenu.add(m);

            //IEEE802.1x
            submenu1 = getStandardsCompliantMenu ("IEEE802.1x",'x');
            submenu.add(submenu1);
            //System Setting
            m = getStandardsCompliantMenuItem ("System Setting",
                "Device IEEE802.1x System Setting", 'S', actionHandler);
            submenu1.add(m);
            //Port Control
            m = getStandardsCompliantMenuItem ("Port Control",
                "Device IEEE802.1x Port Control", 'C', actionHandler);
            submenu1.add(m);
            //RADIUS Statistics
            m = getStandardsCompliantMenuItem ("RADIUS Statistics",
                "Device IEEE802.1x RADIUS Statistics", 'R', actionHandler);
            submenu1.add(m);

        submenu.addSeparator();

            //Line Profile submenu
            submenu1 = getStandardsCompliantMenu ("Line Profile", 'P');
            // Line Profile here lists SHDSL and VLAN pairs only.
            submenu.add(submenu1);

                m = getStandardsCompliantMenuItem ("SHDSL Profile List",
                    "Device SHDSL Profile List", 'S', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("SHDSL Profile Template",
                    "Device SHDSL Profile Template", 'H', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("VLAN Profile List",
                    "Device VLAN Profile List", 'V', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("VLAN Profile Template",
                    "Device VLAN Profile Template", 'L', actionHandler);
                submenu1.add(m);


            //Alarm Definition submenu
            submenu1 = getStandardsCompliantMenu ("Alarm Definition", 'D');
            submenu.add(submenu1);
                //Alarm Definition List
                m = getStandardsCompliantMenuItem ("Alarm Definition List",
                    "Device Alarm Definition List", 'A', actionHandler);
                submenu1.add(m);

                //Alarm Definition Template
                m = getStandardsCompliantMenuItem ("Alarm Definition Template",
                    "Device Alarm Definition Template", 'D', actionHandler);
                submenu1.add(m);


        submenu.addSeparator();
        //Fast Provision
        submenu1 = getStandardsCompliantMenu ("Fast Provision",'F');
        submenu.add(submenu1);

            // Quick Port/VC-To-VLAN
            m = getStandardsCompliantMenuItem ("Port / VC-To-VLAN",
                "Device Fast Provision Port/VC-TO-VLAN", 'P', actionHandler);
            submenu1.add(m);

            //Fast Provision Multicast Channel
            m = getStandardsCompliantMenuItem ("Multicast Channel",
                "Device Fast Provision Multicast Channel", 'M', actionHandler);
            submenu1.add(m);

        /* Fault */
        submenu = getStandardsCompliantMenu ("Fault", 'F');
        shdslcardpopup.add(submenu);

            //Active Alarm List
            m = getStandardsCompliantMenuItem ("Active Alarm List",
                "Device Active Alarm List", 'A', actionHandler);
            submenu.add(m);

            //History Alarm List
            m = getStandardsCompliantMenuItem ("History Alarm List",
                "Device History Alarm List", 'H', actionHandler);
            submenu.add(m);

            //History Alarm Statistics
            m = getStandardsCompliantMenuItem ("History Alarm Statistics",
                        "Device History Alarm Statistics", 'S', actionHandler);
            submenu.add(m);


         /* Performance */
        submenu = getStandardsCompliantMenu ("Performance", 'P');
        // Performance keeps the same four entries as the ADSL card, ADSL Current Performance
        // Monitor included.
        shdslcardpopup.add(submenu);

            //xDSL Current Performance
            m = getStandardsCompliantMenuItem ("xDSL Current Performance",
                "Device xDSL Current Performance", 'C', actionHandler);
            submenu.add(m);

            //xDSL History Performance
            m = getStandardsCompliantMenuItem ("xDSL History Performance",
                "Device xDSL History Performance", 'H', actionHandler);
            submenu.add(m);

            //ADSL Current Performance Monitor
            m = getStandardsCompliantMenuItem ("ADSL Current Performance Monitor",
                        "Device ADSL Current Performance Monitor", 'A', actionHandler);
            submenu.add(m);

            //xDSL Current Performance Monitor
            m = getStandardsCompliantMenuItem ("xDSL Current Performance Monitor",
                "Device xDSL Current Performance Monitor", 'X', actionHandler);
            submenu.add(m);

       /* Status */
        submenu = getStandardsCompliantMenu ("Status", 'T');
        // Status has no xDSL Bits Allocation and no multicast entries here.
        shdslcardpopup.add(submenu);

            //xDSL Port Rate Status
            m = getStandardsCompliantMenuItem ("xDSL Port Rate Status",
                        "Device xDSL Port Rate Status", 'P', actionHandler);
            submenu.add(m);

            //VLAN Membership
            m = getStandardsCompliantMenuItem ("VLAN Membership",
                        "Device VLAN Membership", 'M', actionHandler);
            submenu.add(m);

            //Bridge Filtering Table
            m = getStandardsCompliantMenuItem ("Bridge Filtering Database",
                        "Device Bridge Filtering", 'F', actionHandler);
            submenu.add(m);

            //MAC Spoofing
            m = getStandardsCompliantMenuItem ("MAC Spoofing Status",
                        "Device MAC Spoofing", 'S', actionHandler);
            submenu.add(m);

            //DHCP Session Information
            m = getStandardsCompliantMenuItem ("DHCP Transaction Information",
                        "Device DHCP Session Information", 'D', actionHandler);
            submenu.add(m);

            //PPPoE Session Information
            m = getStandardsCompliantMenuItem ("PPPoE Session Information",
                    "Device PPPoE Session Information", 'O', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //Inventory
            m = getStandardsCompliantMenuItem ("Inventory",
                "Device Get Inventory", 'I', actionHandler);
            submenu.add(m);

            //Hardware Monitoring
            m = getStandardsCompliantMenuItem ("Hardware Monitoring",
                "Device Hardware Monitoring", 'H', actionHandler);
            submenu.add(m);

       /* Maintenance */
        submenu = getStandardsCompliantMenu("Maintenance", 'M');
        shdslcardpopup.add(submenu);

            //Reset SHDSL Card
            m = getStandardsCompliantMenuItem ("Reset SHDSL Card",
                    "Device Reset SHDSL Card", 'R', actionHandler);
            // "Device Reset SHDSL Card" is a separate command from the "Device Reset Line Card"
            // used by the ADSL and network cards.
            submenu.add(m);

            //File System
            m = getStandardsCompliantMenuItem ("File System",
                    "Device File System", 'L', actionHandler);
            submenu.add(m);

            //Sync Device
            m = getStandardsCompliantMenuItem ("Sync NE",
                "Device Sync Device", 'S', actionHandler);
            submenu.add(m);

        // Returned for the "shdsllinecard" key.
        return shdslcardpopup;
    }

    /**
     * Gigabit port popup ("geport"): Configuration has ARP and Trunk cascades, a divider and Alarm
     * Definition, then Fault with two alarm lists, trunk Performance, RSTP Status and Maintenance
     * with File System and Sync NE.
     */
    private JPopupMenu createGEPortPopupMenu(AbstractAction actionHandler)
    {
        JPopupMenu geportpopup = new JPopupMenu();

        /* Configuration */
        JMenu submenu = getStandardsCompliantMenu ("Configuration", 'C');
        geportpopup.add(submenu);

            //ARP
            JMenu submenu1 = getStandardsCompliantMenu ("ARP",'P');
            // The ARP cascade is the first child of Configuration here; no board or port item
            // precedes it.
            submenu.add(submenu1);
            //ARP Proxy Setting
            JMenuItem m = getStandardsCompliantMenuItem ("ARP Proxy Setting",
                "Device ARP Proxy Setting", 'A', actionHandler);
            submenu1.add(m);
            //ARP Broadcast Control Setting
            m = getStandardsCompliantMenuItem ("ARP Broadcast Control Setting",
                "Device ARP Broadcast Control Setting", 'B', actionHandler);
            submenu1.add(m);
            //Trunk ARP Broadcast Control List
            m = getStandardsCompliantMenuItem ("Trunk ARP Broadcast Control List",
                "Device Trunk ARP Broadcast Control List", 'O', actionHandler);
            submenu1.add(m);
            //xDSL ARP Broadcast Control List
            m = getStandardsCompliantMenuItem ("xDSL ARP Broadcast Control List",
                "Device xDSL ARP Broadcast Control List", 'X', actionHandler);
            submenu1.add(m);


            // Trunk submenu
            submenu1 = getStandardsCompliantMenu ("Trunk",'U');
            // The Trunk cascade matches the device popup's, dividers and items included.
            submenu.add(submenu1);
                //Trunk Port Setting
                m = getStandardsCompliantMenuItem ("Trunk Port Setting",
                    "Device Trunk Port Setting", 'T', actionHandler);
                submenu1.add(m);

                //RSTP Setting
                m = getStandardsCompliantMenuItem ("RSTP Setting",
                    "Device RSTP Setting", 'R', actionHandler);
                submenu1.add(m);

            submenu1.addSeparator();

                //DiffServ Setting
                m = getStandardsCompliantMenuItem ("DiffServ Setting",
                    "Device DiffServ Setting", 'I', actionHandler);
                submenu1.add(m);

                //Scheduling Setting
                m = getStandardsCompliantMenuItem ("Scheduling Setting",
                    "Device Scheduling Setting", 'E', actionHandler);
                submenu1.add(m);

            submenu1.addSeparator();

                //Link Aggregation
                m = getStandardsCompliantMenuItem ("Link Aggregation",
                        "Device Link Aggregation", 'S', actionHandler);
                submenu1.add(m);

                //UGE VLAN Status
                m = getStandardsCompliantMenuItem ("UGE VLAN Status",
                        "Device UGE VLAN Status", 'U', actionHandler);
                submenu1.add(m);

                //Subtending Port VLAN Setting
                m = getStandardsCompliantMenuItem("Subtending Port VLAN Setting",
                        "Device Subtending Port VLAN Setting", 'M', actionHandler);
                submenu1.add(m);

                //SFP Information
                m = getStandardsCompliantMenuItem ("SFP Information",
                        "Device SFP Information", 'F', actionHandler);
                submenu1.add(m);


                // Called on submenu, so the divider goes into Configuration after the Trunk
                // cascade, despite the deeper indentation.
                submenu.addSeparator();

            //Alarm Definition submenu
                submenu1 = getStandardsCompliantMenu ("Alarm Definition", 'D');
                submenu.add(submenu1);
                //Alarm Definition List
                m = getStandardsCompliantMenuItem ("Alarm Definition List",
                    "Device Alarm Definition List", 'A', actionHandler);
                submenu1.add(m);

                //Alarm Definition Template
                m = getStandardsCompliantMenuItem ("Alarm Definition Template",
                    "Device Alarm Definition Template", 'D', actionHandler);
                submenu1.add(m);


        /* Fault */
        submenu = getStandardsCompliantMenu ("Fault", 'F');
        geportpopup.add(submenu);

            //Active Alarm List
            m = getStandardsCompliantMenuItem ("Active Alarm List",
                "Device Active Alarm List", 'A', actionHandler);
            submenu.add(m);

            //History Alarm List
            m = getStandardsCompliantMenuItem ("History Alarm List",
                "Device History Alarm List", 'H', actionHandler);
            submenu.add(m);


        /* Performance */
        submenu = getStandardsCompliantMenu ("Performance", 'P');
        // Performance holds only the two trunk entries.
        geportpopup.add(submenu);

            //Trunk Performance Statistics
            m = getStandardsCompliantMenuItem ("Trunk Performance Statistics",
                "Device Trunk Performance Statistics", 'T', actionHandler);
            submenu.add(m);

            //Trunk Performance Monitor
            m = getStandardsCompliantMenuItem ("Trunk Performance Monitor",
                        "Device Trunk Performance Monitor", 'P', actionHandler);
            submenu.add(m);


        /* Status */
        submenu = getStandardsCompliantMenu ("Status", 'T');
        // Status has RSTP Status as its only entry here.
        geportpopup.add(submenu);

            //RSTP Status
            m = getStandardsCompliantMenuItem ("RSTP Status",
                        "Device RSTP Status", 'R', actionHandler);
            submenu.add(m);


        /*Maintenance */
        submenu = getStandardsCompliantMenu("Maintenance", 'M');
        // Maintenance is the last top-level entry of this popup.
        geportpopup.add(submenu);

            //File System
            m = getStandardsCompliantMenuItem ("File System",
                    "Device File System", 'L', actionHandler);
            submenu.add(m);

            //Sync Device
            m = getStandardsCompliantMenuItem ("Sync NE",
                "Device Sync Device", 'S', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

        // Returned for the "geport" key.
        return geportpopup;
    }

    /**
     * ADSL port popup: the ADSL card's tree without Board Setting and its divider, without the
     * inventory, hardware and ARP table entries in Status, with a port reset instead of the card
     * reset, and with the short IEEE802.1x labels.
     */
    private JPopupMenu createADSLPortPopupMenu(AbstractAction actionHandler)
    {
        JPopupMenu adslportpopup = new JPopupMenu();

        /* Configuration */
        JMenu submenu = getStandardsCompliantMenu ("Configuration", 'C');
        adslportpopup.add(submenu);

            //ADSL Port Setting
            JMenuItem m = getStandardsCompliantMenuItem ("ADSL Port Setting",
                "Device ADSL Port Setting", 'S', actionHandler);
            // ADSL Port Setting is the first Configuration item here, with key 'S'.
            submenu.add(m);

            //Port Agent ID
            m = getStandardsCompliantMenuItem ("Port Agent ID",
                "Device Agent ID", 'E', actionHandler);
            submenu.add(m);

            //VC to VLAN
            m = getStandardsCompliantMenuItem ("VC to VLAN",
                "Device VC to VLAN", 'V', actionHandler);
            submenu.add(m);

            //Multicast Channel
            m = getStandardsCompliantMenuItem ("Multicast Channel",
                "Device Multicast Channel", 'U', actionHandler);
            submenu.add(m);

            //Next-hop Information
            m = getStandardsCompliantMenuItem ("Next-hop Information",
                "Device Next-hop Information", 'I', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //Access Control List
            m = getStandardsCompliantMenuItem ("Access Control List",
                "Device Access Control List", 'C', actionHandler);
            submenu.add(m);

            //VLAN MAC Limit
            m = getStandardsCompliantMenuItem ("VLAN MAC Limit",
                "Device VLAN MAC Limit", 'L', actionHandler);
            submenu.add(m);

            //Packet Filter
            JMenu submenu1 = getStandardsCompliantMenu ("Packet Filter",'K');
            submenu.add(submenu1);
            //NetBIOS / NetBUI
            m = getStandardsCompliantMenuItem ("NetBIOS / NetBUI",
                "Device NetBIOS / NetBUI", 'N', actionHandler);
            submenu1.add(m);
            //Packet Filter
            m = getStandardsCompliantMenuItem ("Packet Filter",
                "Device Packet Filter", 'P', actionHandler);
            submenu1.add(m);
            //Packet Filter Group
            m = getStandardsCompliantMenuItem ("Packet Filter Group",
                "Device Packet Filter Group", 'A', actionHandler);
            submenu1.add(m);

            //Static Filtering Database
            m = getStandardsCompliantMenuItem ("Static Filtering Database",
                "Device Static Filtering Database", 'T', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //MAC Aging
            m = getStandardsCompliantMenuItem ("MAC Aging",
                "Device MAC Aging", 'M', actionHandler);
            submenu.add(m);

            //IGMP Proxy
            m = getStandardsCompliantMenuItem ("IGMP Snooping / IGMP Proxy",
                "Device IGMP Proxy", 'G', actionHandler);
            submenu.add(m);

            //DHCP
            submenu1 = getStandardsCompliantMenu ("DHCP",'H');
            submenu.add(submenu1);
            //DHCP Setting
            m = getStandardsCompliantMenuItem ("DHCP Setting",
                "Device DHCP Setting", 'D', actionHandler);
            submenu1.add(m);
            //DHCP Relay
            m = getStandardsCompliantMenuItem ("DHCP Server for DHCP Relay",
                "Device DHCP Server for DHCP Relay", 'H', actionHandler);
            submenu1.add(m);
            //DHCP Broadcase Control Setting
            m = getStandardsCompliantMenuItem ("DHCP Broadcast Control Setting",
                "Device DHCP Broadcast Control Setting", 'C', actionHandler);
            submenu1.add(m);
            //DHCP Trunk Broadcast Control List
            m = getStandardsCompliantMenuItem ("Trunk DHCP Broadcast Control List",
                "Device Trunk DHCP Broadcast Control List", 'P', actionHandler);
            submenu1.add(m);
            //xDSL DHCP Broadcast Control List
            m = getStandardsCompliantMenuItem ("xDSL DHCP Broadcast Control List",
                "Device xDSL DHCP Broadcast Control List", 'X', actionHandler);
            submenu1.add(m);

            //PPPoE Setting
            m = getStandardsCompliantMenuItem ("PPPoE Setting",
                "Device PPPoE Setting", 'E', actionHandler);
            submenu.add(m);

            //IEEE802.1x
            submenu1 = getStandardsCompliantMenu ("IEEE802.1x",'x');
            submenu.add(submenu1);
            //System Setting
            m = getStandardsCompliantMenuItem ("System Setting",
                "Device IEEE802.1x System Setting", 'S', actionHandler);
            // The label is the short "System Setting", unlike the ADSL card popup's longer label
            // for the same command.
            submenu1.add(m);
            //Port Control
            m = getStandardsCompliantMenuItem ("Port Control",
                "Device IEEE802.1x Port Control", 'C', actionHandler);
            submenu1.add(m);
            //RADIUS Statistics
            m = getStandardsCompliantMenuItem ("RADIUS Statistics",
                "Device IEEE802.1x RADIUS Statistics", 'R', actionHandler);
            submenu1.add(m);

        submenu.addSeparator();

            //Line Profile Templates
            submenu1 = getStandardsCompliantMenu ("Line Profile", 'P');
            // Line Profile holds the ADSL and VLAN pairs, as on the ADSL card.
            submenu.add(submenu1);

                m = getStandardsCompliantMenuItem ("ADSL Profile List",
                    "Device ADSL Profile List", 'A', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("ADSL Profile Template",
                    "Device ADSL Profile Template", 'D', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("VLAN Profile List",
                    "Device VLAN Profile List", 'V', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("VLAN Profile Template",
                    "Device VLAN Profile Template", 'L', actionHandler);
                submenu1.add(m);


            //Alarm Definition
            submenu1 = getStandardsCompliantMenu ("Alarm Definition", 'D');
            submenu.add(submenu1);
                //Alarm Definition List
                m = getStandardsCompliantMenuItem ("Alarm Definition List",
                    "Device Alarm Definition List", 'A', actionHandler);
                submenu1.add(m);

                //Alarm Definition Template
                m = getStandardsCompliantMenuItem ("Alarm Definition Template",
                    "Device Alarm Definition Template", 'D', actionHandler);
                submenu1.add(m);


        // The divider and Fast Provision cascade go into Configuration, because both use submenu.
        submenu.addSeparator();
        //Fast Provision
        submenu1 = getStandardsCompliantMenu ("Fast Provision", 'F');
        submenu.add(submenu1);

            // Quick Port/VC-To-VLAN
            m = getStandardsCompliantMenuItem ("Port / VC-To-VLAN",
                "Device Fast Provision Port/VC-TO-VLAN", 'P', actionHandler);
            submenu1.add(m);

            //Fast Provision Multicast Channel
            m = getStandardsCompliantMenuItem ("Multicast Channel",
                "Device Fast Provision Multicast Channel", 'M', actionHandler);
            submenu1.add(m);

        /* Fault */
        submenu = getStandardsCompliantMenu ("Fault", 'F');
        adslportpopup.add(submenu);

            //Active Alarm List
            m = getStandardsCompliantMenuItem ("Active Alarm List",
                "Device Active Alarm List", 'A', actionHandler);
            submenu.add(m);

            //History Alarm List
            m = getStandardsCompliantMenuItem ("History Alarm List",
                "Device History Alarm List", 'H', actionHandler);
            submenu.add(m);

            //History Alarm Statistics
            m = getStandardsCompliantMenuItem ("History Alarm Statistics",
                        "Device History Alarm Statistics", 'S', actionHandler);
            submenu.add(m);


         /* Performance */
        submenu = getStandardsCompliantMenu ("Performance", 'P');
        adslportpopup.add(submenu);

            //xDSL Current Performance
            m = getStandardsCompliantMenuItem ("xDSL Current Performance",
                "Device xDSL Current Performance", 'C', actionHandler);
            submenu.add(m);

            //xDSL History Performance
            m = getStandardsCompliantMenuItem ("xDSL History Performance",
                "Device xDSL History Performance", 'H', actionHandler);
            submenu.add(m);

            //ADSL Current Performance Monitor
            m = getStandardsCompliantMenuItem ("ADSL Current Performance Monitor",
                        "Device ADSL Current Performance Monitor", 'A', actionHandler);
            submenu.add(m);

            //xDSL Current Performance Monitor
            m = getStandardsCompliantMenuItem ("xDSL Current Performance Monitor",
                "Device xDSL Current Performance Monitor", 'X', actionHandler);
            submenu.add(m);

       /* Status */
        submenu = getStandardsCompliantMenu ("Status", 'T');
        // Status ends after Multicast Group Membership; no divider or inventory group follows.
        adslportpopup.add(submenu);

            //xDSL Port Rate Status
            m = getStandardsCompliantMenuItem ("xDSL Port Rate Status",
                        "Device xDSL Port Rate Status", 'P', actionHandler);
            submenu.add(m);

            //xDSL Bits Allocation
            m = getStandardsCompliantMenuItem ("xDSL Bits Allocation",
                        "Device xDSL Bits Allocation", 'B', actionHandler);
            submenu.add(m);

            //VLAN Membership
            m = getStandardsCompliantMenuItem ("VLAN Membership",
                        "Device VLAN Membership", 'M', actionHandler);
            submenu.add(m);

            //Bridge Filtering Table
            m = getStandardsCompliantMenuItem ("Bridge Filtering Database",
                        "Device Bridge Filtering", 'F', actionHandler);
            submenu.add(m);

            //MAC Spoofing
            m = getStandardsCompliantMenuItem ("MAC Spoofing Status",
                        "Device MAC Spoofing", 'S', actionHandler);
            submenu.add(m);

            //DHCP Session Information
            m = getStandardsCompliantMenuItem ("DHCP Transaction Information",
                        "Device DHCP Session Information", 'D', actionHandler);
            submenu.add(m);

            //PPPoE Session Information
            m = getStandardsCompliantMenuItem ("PPPoE Session Information",
                    "Device PPPoE Session Information", 'O', actionHandler);
            submenu.add(m);

            //Multicast Channel Status
            m = getStandardsCompliantMenuItem ("Multicast Channel Status",
                    "Device Multicast Channel Status", 'C', actionHandler);
            submenu.add(m);

            //Multicast Group Membership
            m = getStandardsCompliantMenuItem ("Multicast Group Membership",
                    "Device Multicast Group Membership", 'G', actionHandler);
            submenu.add(m);

       /* Maintenance */
        submenu = getStandardsCompliantMenu("Maintenance", 'M');
        adslportpopup.add(submenu);

            //Reset Port
            m = getStandardsCompliantMenuItem ("Reset Port",
                    "Device Reset Line Port", 'R', actionHandler);
            // "Reset Port" sends "Device Reset Line Port", a separate command from the card
            // resets.
            submenu.add(m);

            //File System
            m = getStandardsCompliantMenuItem ("File System",
                    "Device File System", 'L', actionHandler);
            submenu.add(m);

            //Sync Device
            m = getStandardsCompliantMenuItem ("Sync NE",
                "Device Sync Device", 'S', actionHandler);
            submenu.add(m);

        // The divider opens the three loop-test entries.
        submenu.addSeparator();

            //xDSL Loop Monitoring
            m = getStandardsCompliantMenuItem ("ADSL Loop Monitoring",
                        "Device xDSL Loop Monitoring",'M', actionHandler);
            submenu.add(m);

            //xDSL Loop Diagnosis
            m = getStandardsCompliantMenuItem ("ADSL Loop Diagnosis",
                        "Device xDSL Loop Diagnosis", 'D', actionHandler);
            submenu.add(m);

            //xDSL Loop SELT Test
            m = getStandardsCompliantMenuItem ("ADSL Loop SELT Test",
                        "Device xDSL Loop SELT Test",'E', actionHandler);
            submenu.add(m);

        // Returned for the "adslport" key.
        return adslportpopup;
    }

    //Create SHDSL Port's pop-up menu
    private JPopupMenu createSHDSLPortPopupMenu (AbstractAction actionHandler)
    {
        // SHDSL port popup: the SHDSL card's tree without Board Setting and its divider, without
        // Inventory and Hardware Monitoring in Status, and with "Reset Port" in place of the SHDSL
        // card reset.
        JPopupMenu shdslportpopup = new JPopupMenu();

        /* Configuration */
        JMenu submenu = getStandardsCompliantMenu ("Configuration", 'C');
        shdslportpopup.add(submenu);

            //SHDSL Port Setting
            JMenuItem m = getStandardsCompliantMenuItem ("SHDSL Port Setting",
                "Device SHDSL Port Setting", 'S', actionHandler);
            // SHDSL Port Setting opens Configuration here, with key 'S'.
            submenu.add(m);

            //Port Agent ID
            m = getStandardsCompliantMenuItem ("Port Agent ID",
                "Device Agent ID", 'E', actionHandler);
            submenu.add(m);

            //VC to VLAN
            m = getStandardsCompliantMenuItem ("VC to VLAN",
                "Device VC to VLAN", 'V', actionHandler);
            submenu.add(m);

            //VLAN MAC Limit
            m = getStandardsCompliantMenuItem ("VLAN MAC Limit",
                "Device VLAN MAC Limit", 'L', actionHandler);
            submenu.add(m);

            //Packet Filter
            JMenu submenu1 = getStandardsCompliantMenu ("Packet Filter",'K');
            submenu.add(submenu1);
            //NetBIOS / NetBUI
            m = getStandardsCompliantMenuItem ("NetBIOS / NetBUI",
                "Device NetBIOS / NetBUI", 'N', actionHandler);
            submenu1.add(m);
            //Packet Filter
            m = getStandardsCompliantMenuItem ("Packet Filter",
                "Device Packet Filter", 'P', actionHandler);
            submenu1.add(m);
            //Packet Filter Group
            m = getStandardsCompliantMenuItem ("Packet Filter Group",
                "Device Packet Filter Group", 'A', actionHandler);
            submenu1.add(m);

            //Static Filtering Database
            m = getStandardsCompliantMenuItem ("Static Filtering Database",
                "Device Static Filtering Database", 'T', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //MAC Aging
            m = getStandardsCompliantMenuItem ("MAC Aging",
                "Device MAC Aging", 'M', actionHandler);
            submenu.add(m);

            //DHCP
            submenu1 = getStandardsCompliantMenu ("DHCP",'H');
            submenu.add(submenu1);
            //DHCP Setting
            m = getStandardsCompliantMenuItem ("DHCP Setting",
                "Device DHCP Setting", 'D', actionHandler);
            submenu1.add(m);
            //DHCP Relay
            m = getStandardsCompliantMenuItem ("DHCP Server for DHCP Relay",
                "Device DHCP Server for DHCP Relay", 'H', actionHandler);
            submenu1.add(m);
            //DHCP Broadcase Control Setting
            m = getStandardsCompliantMenuItem ("DHCP Broadcast Control Setting",
                "Device DHCP Broadcast Control Setting", 'C', actionHandler);
            submenu1.add(m);
            //DHCP Trunk Broadcast Control List
            m = getStandardsCompliantMenuItem ("Trunk DHCP Broadcast Control List",
                "Device Trunk DHCP Broadcast Control List", 'P', actionHandler);
            submenu1.add(m);
            //xDSL DHCP Broadcast Control List
            m = getStandardsCompliantMenuItem ("xDSL DHCP Broadcast Control List",
                "Device xDSL DHCP Broadcast Control List", 'X', actionHandler);
            submenu1.add(m);

            //PPPoE Setting
            m = getStandardsCompliantMenuItem ("PPPoE Setting",
                "Device PPPoE Setting", 'E', actionHandler);
            submenu.add(m);

            //IEEE802.1x
            submenu1 = getStandardsCompliantMenu ("IEEE802.1x",'x');
            submenu.add(submenu1);
            //System Setting
            m = getStandardsCompliantMenuItem ("System Setting",
                "Device IEEE802.1x System Setting", 'S', actionHandler);
            submenu1.add(m);
            //Port Control
            m = getStandardsCompliantMenuItem ("Port Control",
                "Device IEEE802.1x Port Control", 'C', actionHandler);
            submenu1.add(m);
            //RADIUS Statistics
            m = getStandardsCompliantMenuItem ("RADIUS Statistics",
                "Device IEEE802.1x RADIUS Statistics", 'R', actionHandler);
            submenu1.add(m);

        submenu.addSeparator();

            //Line Profile
            submenu1 = getStandardsCompliantMenu ("Line Profile", 'P');
            // Line Profile holds the SHDSL and VLAN pairs only.
            submenu.add(submenu1);

                m = getStandardsCompliantMenuItem ("SHDSL Profile List",
                    "Device SHDSL Profile List", 'S', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("SHDSL Profile Template",
                    "Device SHDSL Profile Template", 'H', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("VLAN Profile List",
                    "Device VLAN Profile List", 'V', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("VLAN Profile Template",
                    "Device VLAN Profile Template", 'L', actionHandler);
                submenu1.add(m);


            //Alarm Definition submenu
            submenu1 = getStandardsCompliantMenu ("Alarm Definition", 'D');
            submenu.add(submenu1);
                //Alarm Definition List
                m = getStandardsCompliantMenuItem ("Alarm Definition List",
                    "Device Alarm Definition List", 'A', actionHandler);
                submenu1.add(m);

                //Alarm Definition Template
                m = getStandardsCompliantMenuItem ("Alarm Definition Template",
                    "Device Alarm Definition Template", 'D', actionHandler);
                submenu1.add(m);


        // The divider and Fast Provision cascade go into Configuration, since both act on submenu.
        submenu.addSeparator();
            //Fast Provision
            submenu1 = getStandardsCompliantMenu ("Fast Provision", 'F');
            submenu.add(submenu1);

            // Quick Port/VC-To-VLAN
            m = getStandardsCompliantMenuItem ("Port / VC-To-VLAN",
                "Device Fast Provision Port/VC-TO-VLAN", 'P', actionHandler);
            submenu1.add(m);

            //Fast Provision Multicast Channel
            m = getStandardsCompliantMenuItem ("Multicast Channel",
                "Device Fast Provision Multicast Channel", 'M', actionHandler);
            submenu1.add(m);


        /* Fault */
        submenu = getStandardsCompliantMenu ("Fault", 'F');
        shdslportpopup.add(submenu);

            //Active Alarm List
            m = getStandardsCompliantMenuItem ("Active Alarm List",
                "Device Active Alarm List", 'A', actionHandler);
            submenu.add(m);

            //History Alarm List
            m = getStandardsCompliantMenuItem ("History Alarm List",
                "Device History Alarm List", 'H', actionHandler);
            submenu.add(m);

            //History Alarm Statistics
            m = getStandardsCompliantMenuItem ("History Alarm Statistics",
                        "Device History Alarm Statistics", 'S', actionHandler);
            submenu.add(m);


         /* Performance */
        submenu = getStandardsCompliantMenu ("Performance", 'P');
        shdslportpopup.add(submenu);

            // xDSL Current Performance
            m = getStandardsCompliantMenuItem ("xDSL Current Performance",
                "Device xDSL Current Performance", 'C', actionHandler);
            submenu.add(m);

            //xDSL History Performance
            m = getStandardsCompliantMenuItem ("xDSL History Performance",
                "Device xDSL History Performance", 'H', actionHandler);
            submenu.add(m);

            //ADSL Current Performance Monitor
            m = getStandardsCompliantMenuItem ("ADSL Current Performance Monitor",
                        "Device ADSL Current Performance Monitor", 'A', actionHandler);
            submenu.add(m);
            //xDSL Current Performance Monitor
            m = getStandardsCompliantMenuItem ("xDSL Current Performance Monitor",
                "Device xDSL Current Performance Monitor", 'X', actionHandler);
            submenu.add(m);

       /* Status */
        submenu = getStandardsCompliantMenu ("Status", 'T');
        // Status ends with PPPoE Session Information; no divider follows.
        shdslportpopup.add(submenu);

            //xDSL Port Rate Status
            m = getStandardsCompliantMenuItem ("xDSL Port Rate Status",
                        "Device xDSL Port Rate Status", 'P', actionHandler);
            submenu.add(m);

            //VLAN Membership
            m = getStandardsCompliantMenuItem ("VLAN Membership",
                        "Device VLAN Membership", 'M', actionHandler);
            submenu.add(m);

            //Bridge Filtering Table
            m = getStandardsCompliantMenuItem ("Bridge Filtering Database",
                        "Device Bridge Filtering", 'F', actionHandler);
            submenu.add(m);

            //MAC Spoofing
            m = getStandardsCompliantMenuItem ("MAC Spoofing Status",
                        "Device MAC Spoofing", 'S', actionHandler);
            submenu.add(m);

            //DHCP Session Information
            m = getStandardsCompliantMenuItem ("DHCP Transaction Information",
                        "Device DHCP Session Information", 'D', actionHandler);
            submenu.add(m);

            //PPPoE Session Information
            m = getStandardsCompliantMenuItem ("PPPoE Session Information",
                    "Device PPPoE Session Information", 'O', actionHandler);
            submenu.add(m);

       /* Maintenance */
        submenu = getStandardsCompliantMenu("Maintenance", 'M');
        shdslportpopup.add(submenu);

            //Reset Port
            m = getStandardsCompliantMenuItem ("Reset Port",
                    "Device Reset Line Port", 'R', actionHandler);
            // "Reset Port" sends "Device Reset Line Port", the same command as the ADSL port
            // popup.
            submenu.add(m);

            //File System
            m = getStandardsCompliantMenuItem ("File System",
                    "Device File System", 'L', actionHandler);
            submenu.add(m);

            //Sync Device
            m = getStandardsCompliantMenuItem ("Sync NE",
                "Device Sync Device", 'S', actionHandler);
            submenu.add(m);

        // Returned for the "shdslport" key.
        return shdslportpopup;
    }

    /**
     * Menu bar: the device popup's tree with "System " commands, plus Exit with Ctrl+E under
     * System and Protocol Based VLAN under Configuration. Each menu is added to the bar before it
     * is filled, which sets its left-to-right place.
     */
    private JMenuBar createAM0022MenuBar(AbstractAction actionHandler)
    {
        JMenuBar am0022menubar = new JMenuBar();

        /* System */
        JMenu submenu = getStandardsCompliantMenu ("System", 'S');
        // System is the first menu on the bar, with key 'S'.
        am0022menubar.add(submenu);

            //General Information
            JMenuItem m = getStandardsCompliantMenuItem ("General Information",
                "System General Information", 'G', actionHandler);
            submenu.add(m);

            //IP Management
            m = getStandardsCompliantMenuItem ("IP Management",
                "System IP Management", 'P', actionHandler);
            submenu.add(m);

            //SNMP Configuration's submenu
            JMenu submenu1 = getStandardsCompliantMenu ("SNMP Configuration", 'S');
            submenu.add(submenu1);

                m = getStandardsCompliantMenuItem ("Secured Hosts",
                    "System Secured Hosts", 'E', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("SNMP Trap Host",
                    "System SNMP Trap Host", 'T', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("SNMP Community",
                    "System SNMP Community", 'C', actionHandler);
                 submenu1.add(m);

            // The divider puts Exit apart from the SNMP entries, as the last item of System.
            submenu.addSeparator();

            // Exit, bound to Ctrl+E
            m = getStandardsCompliantMenuItem ("Exit",
                "System Exit", 'E', actionHandler);
            // The factory sets no accelerators, so this one is added afterwards; Ctrl+E fires
            // "System Exit" while the bar's window has focus, with no menu open, whereas the 'E'
            // mnemonic works only while System is open.
            m.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
            submenu.add(m);

        /* Configuration */
        submenu = getStandardsCompliantMenu ("Configuration", 'C');
        am0022menubar.add(submenu);

            //Board Setting
            m = getStandardsCompliantMenuItem ("Board Setting",
                "System Board Setting", 'B', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Alarm Input",
                "System Alarm Input", 'R', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Alarm Output",
                "System Alarm Output", 'O', actionHandler);
            submenu.add(m);

            /* Cascaded Management submenu*/
            submenu1 = getStandardsCompliantMenu ("Cascaded Management", 'D');
            submenu.add(submenu1);
                //Cascaded Management Setting
                m = getStandardsCompliantMenuItem ("Cascaded Management Setting",
                    "System Cascaded Management Setting", 'C', actionHandler);
                submenu1.add(m);

                //Cascaded Remote NE
                m = getStandardsCompliantMenuItem ("Cascaded Remote NE",
                    "System Cascaded Remote NE", 'A', actionHandler);
                submenu1.add(m);

            /* NE Management submenu*/
            submenu1 = getStandardsCompliantMenu ("NE Management", 'N');
            submenu.add(submenu1);
                //NE User Account
                m = getStandardsCompliantMenuItem ("NE User Account",
                    "System NE User Account", 'N', actionHandler);
                submenu1.add(m);

                //System_Time
                m = getStandardsCompliantMenuItem ("System Time",
                    "System System Time", 'S', actionHandler);
                submenu1.add(m);

                //DNS Setting
                m = getStandardsCompliantMenuItem ("DNS Setting",
                    "System DNS Setting", 'D', actionHandler);
                submenu1.add(m);

                //Time Server
                m = getStandardsCompliantMenuItem ("Time Server",
                        "System Time Server", 'T', actionHandler);
                submenu1.add(m);

        submenu.addSeparator();

            m = getStandardsCompliantMenuItem ("ADSL Port Setting",
                "System ADSL Port Setting", 'A', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("SHDSL Port Setting",
                "System SHDSL Port Setting", 'S', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Port Agent ID",
                "System Agent ID", 'E', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("VC to VLAN",
                "System VC to VLAN", 'V', actionHandler);
            submenu.add(m);

            // Protocol Based VLAN appears only here; no popup builds this entry or its command.
            m = getStandardsCompliantMenuItem ("Protocol Based VLAN",
                "System Protocol Based VLAN", 'P', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Multicast Channel",
                "System Multicast Channel", 'U', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Next-hop Information",
                "System Next-hop Information", 'I', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            m = getStandardsCompliantMenuItem ("Access Control List",
                "System Access Control List", 'C', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("VLAN MAC Limit",
                "System VLAN MAC Limit", 'L', actionHandler);
            submenu.add(m);

            //Packet Filter
            submenu1 = getStandardsCompliantMenu ("Packet Filter",'K');
            submenu.add(submenu1);
            //NetBIOS / NetBUI
            m = getStandardsCompliantMenuItem ("NetBIOS / NetBUI",
                "System NetBIOS / NetBUI", 'N', actionHandler);
            submenu1.add(m);
            //Packet Filter
            m = getStandardsCompliantMenuItem ("Packet Filter",
                "System Packet Filter", 'P', actionHandler);
            submenu1.add(m);
            //Packet Filter Group
            m = getStandardsCompliantMenuItem ("Packet Filter Group",
                "System Packet Filter Group", 'A', actionHandler);
            submenu1.add(m);

            m = getStandardsCompliantMenuItem ("Static Filtering Database",
                "System Static Filtering Database", 'T', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            m = getStandardsCompliantMenuItem ("MAC Aging",
                "System MAC Aging", 'M', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("IGMP Snooping / IGMP Proxy",
                "System IGMP Proxy", 'G', actionHandler);
            submenu.add(m);

            //DHCP
            submenu1 = getStandardsCompliantMenu ("DHCP",'H');
            submenu.add(submenu1);
            //DHCP Setting
            m = getStandardsCompliantMenuItem ("DHCP Setting",
                "System DHCP Setting", 'D', actionHandler);
            submenu1.add(m);
            //DHCP Relay
            m = getStandardsCompliantMenuItem ("DHCP Server for DHCP Relay",
                "System DHCP Server for DHCP Relay", 'H', actionHandler);
            submenu1.add(m);
            //DHCP Broadcase Control Setting
            m = getStandardsCompliantMenuItem ("DHCP Broadcast Control Setting",
                "System DHCP Broadcast Control Setting", 'C', actionHandler);
            submenu1.add(m);
            //DHCP Trunk Broadcast Control List
            m = getStandardsCompliantMenuItem ("Trunk DHCP Broadcast Control List",
                "System Trunk DHCP Broadcast Control List", 'P', actionHandler);
            submenu1.add(m);
            //xDSL DHCP Broadcast Control List
            m = getStandardsCompliantMenuItem ("xDSL DHCP Broadcast Control List",
                "System xDSL DHCP Broadcast Control List", 'X', actionHandler);
            submenu1.add(m);

            //PPPoE Setting
            m = getStandardsCompliantMenuItem ("PPPoE Setting",
                "System PPPoE Setting", 'E', actionHandler);
            submenu.add(m);

            //IEEE802.1x
            submenu1 = getStandardsCompliantMenu ("IEEE802.1x",'x');
            submenu.add(submenu1);
            //System Setting
            m = getStandardsCompliantMenuItem ("System Setting",
                "System IEEE802.1x System Setting", 'S', actionHandler);
            submenu1.add(m);
            //Port Control
            m = getStandardsCompliantMenuItem ("Port Control",
                "System IEEE802.1x Port Control", 'C', actionHandler);
            submenu1.add(m);
            //RADIUS Statistics
            m = getStandardsCompliantMenuItem ("RADIUS Statistics",
                "System IEEE802.1x RADIUS Statistics", 'R', actionHandler);
            submenu1.add(m);

        submenu.addSeparator();

            //ARP
            submenu1 = getStandardsCompliantMenu ("ARP",'P');
            submenu.add(submenu1);
            //ARP Proxy Setting
            m = getStandardsCompliantMenuItem ("ARP Proxy Setting",
                "System ARP Proxy Setting", 'A', actionHandler);
            submenu1.add(m);
            //ARP Broadcast Control Setting
            m = getStandardsCompliantMenuItem ("ARP Broadcast Control Setting",
                "System ARP Broadcast Control Setting", 'B', actionHandler);
            submenu1.add(m);
            //Trunk ARP Broadcast Control List
            m = getStandardsCompliantMenuItem ("Trunk ARP Broadcast Control List",
                "System Trunk ARP Broadcast Control List", 'O', actionHandler);
            submenu1.add(m);
            //xDSL ARP Broadcast Control List
            m = getStandardsCompliantMenuItem ("xDSL ARP Broadcast Control List",
                "System xDSL ARP Broadcast Control List", 'X', actionHandler);
            submenu1.add(m);

            // Trunk cascade; its items and dividers use submenu1 and match the device popup's.
            submenu1 = getStandardsCompliantMenu ("Trunk",'U');
            submenu.add(submenu1);
                m = getStandardsCompliantMenuItem ("Trunk Port Setting",
                    "System Trunk Port Setting", 'T', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("RSTP Setting",
                    "System RSTP Setting", 'R', actionHandler);
                submenu1.add(m);

            submenu1.addSeparator();

                m = getStandardsCompliantMenuItem ("DiffServ Setting",
                    "System DiffServ Setting", 'I', actionHandler);
                submenu1.add(m);

                m = getStandardsCompliantMenuItem ("Scheduling Setting",
                    "System Scheduling Setting", 'E', actionHandler);
                submenu1.add(m);

            submenu1.addSeparator();

                //Link Aggregation
                m = getStandardsCompliantMenuItem ("Link Aggregation",
                        "System Link Aggregation", 'S', actionHandler);
                submenu1.add(m);

                //UGE VLAN Status
                m = getStandardsCompliantMenuItem ("UGE VLAN Status",
                        "System UGE VLAN Status", 'U', actionHandler);
                submenu1.add(m);

                //Subtending Port VLAN Setting
                m = getStandardsCompliantMenuItem("Subtending Port VLAN Setting",
                        "System Subtending Port VLAN Setting", 'M', actionHandler);
                submenu1.add(m);

                //SFP Information
                m = getStandardsCompliantMenuItem("SFP Information",
                        "System SFP Information", 'F', actionHandler);
                submenu1.add(m);

            submenu.addSeparator();

            // submenu2 is a new variable for the remaining cascades; it is reused for Alarm
            // Definition and Fast Provision below, each assignment leaving the earlier cascade
            // attached.
            JMenu submenu2 = getStandardsCompliantMenu("Line Profile", 'P');
            submenu.add(submenu2);
            m = getStandardsCompliantMenuItem("ADSL Profile List", "System ADSL Profile List", 'A', actionHandler);
            submenu2.add(m);
            m = getStandardsCompliantMenuItem("ADSL Profile Template", "System ADSL Profile Template", 'D', actionHandler);
            submenu2.add(m);
            m = getStandardsCompliantMenuItem("SHDSL Profile List", "System SHDSL Profile List", 'S', actionHandler);
            submenu2.add(m);
            m = getStandardsCompliantMenuItem("SHDSL Profile Template", "System SHDSL Profile Template", 'H', actionHandler);
            submenu2.add(m);
            m = getStandardsCompliantMenuItem("VLAN Profile List", "System VLAN Profile List", 'V', actionHandler);
            submenu2.add(m);
            m = getStandardsCompliantMenuItem("VLAN Profile Template", "System VLAN Profile Template", 'L', actionHandler);
            submenu2.add(m);


                //Alarm Definition submenu
                submenu2 = getStandardsCompliantMenu("Alarm Definition", 'D');
                // Alarm Definition is added to submenu, so it opens from Configuration after Line
                // Profile.
                submenu.add(submenu2);

                m = getStandardsCompliantMenuItem("Alarm Definition List", "System Alarm Definition List", 'A', actionHandler);
                submenu2.add(m);

                m = getStandardsCompliantMenuItem("Alarm Definition Template", "System Alarm Definition Template", 'D', actionHandler);
                submenu2.add(m);


            // Added to submenu, so Synchronize NE Profiles with Templates sits directly in
            // Configuration.
            m = getStandardsCompliantMenuItem("Synchronize NE Profiles with Templates", "System Synchronize NE Profiles with Templates", 'S', actionHandler);
            submenu.add(m);

            submenu.addSeparator();

            //Fast Provision
            submenu2 = getStandardsCompliantMenu ("Fast Provision", 'F');
            // Fast Provision is the last cascade of Configuration, after the divider.
            submenu.add(submenu2);

                // Quick Port/VC-To-VLAN
                m = getStandardsCompliantMenuItem ("Port / VC-To-VLAN",
                    "System Fast Provision Port/VC-TO-VLAN", 'P', actionHandler);
                submenu2.add(m);

                //Fast Provision Multicast Channel
                m = getStandardsCompliantMenuItem ("Multicast Channel",
                    "System Fast Provision Multicast Channel", 'M', actionHandler);
                submenu2.add(m);


        /* Fault */
        submenu = getStandardsCompliantMenu ("Fault", 'F');
        // Fault is the third menu on the bar, with three entries.
        am0022menubar.add(submenu);

            m = getStandardsCompliantMenuItem ("Active Alarm List",
                "System Active Alarm List", 'A', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("History Alarm List",
                "System History Alarm List", 'H', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("History Alarm Statistics",
                "System History Alarm Statistics", 'S', actionHandler);
            submenu.add(m);

         /* Performance */
        submenu = getStandardsCompliantMenu ("Performance", 'P');
        am0022menubar.add(submenu);

            m = getStandardsCompliantMenuItem ("xDSL Current Performance",
                "System xDSL Current Performance", 'C', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("xDSL History Performance",
                "System xDSL History Performance", 'H', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Trunk Performance Statistics",
                "System Trunk Performance Statistics", 'T', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("ADSL Current Performance Monitor",
                "System ADSL Current Performance Monitor", 'A', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("xDSL Current Performance Monitor",
                "System xDSL Current Performance Monitor", 'X', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Trunk Performance Monitor",
                "System Trunk Performance Monitor", 'P', actionHandler);
            submenu.add(m);

        /* Status */
        submenu = getStandardsCompliantMenu ("Status", 'T');
        // Status repeats the device popup's three groups with "System " commands.
        am0022menubar.add(submenu);

            //xDSL Port Rate Status
            m = getStandardsCompliantMenuItem ("xDSL Port Rate Status",
                "System xDSL Port Rate Status", 'P', actionHandler);
            submenu.add(m);

            // xDSL Bits Allocation
            m = getStandardsCompliantMenuItem ("xDSL Bits Allocation",
                "System xDSL Bits Allocation", 'B', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("LACP Status",
                "System LACP Status", 'L', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("RSTP Status",
                "System RSTP Status", 'R', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("VLAN Membership",
                "System VLAN Membership", 'M', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Bridge Filtering Database",
                "System Bridge Filtering", 'F', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("MAC Spoofing Status",
                "System MAC Spoofing", 'S', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("DHCP Transaction Information",
                "System DHCP Session Information", 'D', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("PPPoE Session Information",
                "System PPPoE Session Information", 'O', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Multicast Channel Status",
                "System Multicast Channel Status", 'C', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Multicast Group Membership",
                "System Multicast Group Membership", 'G', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            m = getStandardsCompliantMenuItem ("Inventory",
                "System Get Inventory", 'I', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Hardware Monitoring",
                "System Hardware Monitoring", 'H', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            m = getStandardsCompliantMenuItem ("Trunk ARP Proxy Table",
                    "System Trunk ARP Proxy Table", 'T', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("xDSL ARP Proxy Table",
                    "System xDSL ARP Proxy Table", 'x', actionHandler);
            submenu.add(m);

        /* Utility */
        submenu = getStandardsCompliantMenu("Utility", 'U');
        // Utility holds the same five entries as the device popup.
        am0022menubar.add(submenu);

            m = getStandardsCompliantMenuItem ("Ping NE from Client",
                    "System Ping NE from Client", 'P', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Ping NE from Server",
                    "System Ping NE from Server", 'N', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Telnet",
                "System Telnet from Client", 'T', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Telnet Time-out",
                "System Telnet Time-out", 'E', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Check SNMP Connection from Server",
                    "System Check SNMP Connection from Server", 'C', actionHandler);
            submenu.add(m);

        /* Maintenance */
        submenu = getStandardsCompliantMenu("Maintenance", 'M');
        // Maintenance repeats the device popup's four groups.
        am0022menubar.add(submenu);
            m = getStandardsCompliantMenuItem ("Reset NE",
                    "System Reset NE", 'R', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("File System",
                    "System File System", 'L', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("Sync NE",
                "System Sync Device", 'S', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            m = getStandardsCompliantMenuItem ("NE Backup & Restore",
                "System NE Backup & Restore", 'N', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("NE Auto Backup",
                        "System NE Auto Backup", 'A', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            //upgrade AM0022 firmware
            m = getStandardsCompliantMenuItem ("Firmware Upgrade",
                    "System Firmware Update", 'F',actionHandler);
            submenu.add(m);

            //upgrade SHDSL firmware
            m = getStandardsCompliantMenuItem ("SHDSL Firmware Upgrade",
                "System SHDSL Firmware Update", 'H', actionHandler);
            submenu.add(m);

            //NE Boot Partition
            m = getStandardsCompliantMenuItem ("NE Boot Partition",
                    "System NE Boot Partition", 'B', actionHandler);
            submenu.add(m);

            // file system
            m = getStandardsCompliantMenuItem ("File System List",
                    "System File System List", 'I', actionHandler);
            submenu.add(m);

        submenu.addSeparator();

            m = getStandardsCompliantMenuItem ("ADSL Loop Monitoring",
                        "System xDSL Loop Monitoring",'M', actionHandler);
            submenu.add(m);

            m = getStandardsCompliantMenuItem ("ADSL Loop Diagnosis",
                        "System xDSL Loop Diagnosis", 'D', actionHandler);
            submenu.add(m);


            m = getStandardsCompliantMenuItem ("ADSL Loop SELT Test",
                        "System xDSL Loop SELT Test",'E', actionHandler);
            submenu.add(m);

        /* Help */
        submenu = getStandardsCompliantMenu ("Help", 'H');
        // Help closes the bar; its two commands carry no "System " prefix.
        am0022menubar.add(submenu);

            //About the EMS
            m = getStandardsCompliantMenuItem ("Contact Information",
                    "About The EMS", 'C', actionHandler);
            submenu.add(m);

            //Release Information
            m = getStandardsCompliantMenuItem ("Release Information",
                    "Release", 'R', actionHandler);
            submenu.add(m);


        // The bar is returned to createMenuBar and from there to the caller.
        return am0022menubar;
    }

    // Menu with the common font, color and alignment
    private JMenu getStandardsCompliantMenu (String title, char mnemonic)
    {
        // Makes a JMenu with plain 12-point SansSerif text, black foreground, vertical centring,
        // left alignment, text to the right of any icon, and the given mnemonic. An exception from
        // any setter is caught and reported, and the menu is still returned with whatever
        // properties were set before the failure.
        JMenu menu = new JMenu(title);

        // The menu is created outside the try, so the catch can name it in the message and the
        // method always has it to return.
        try {

            // A new Font per call; since it is not a UIResource, a later look-and-feel change
            // keeps it instead of installing the theme's menu font.
            menu.setFont( new Font( "SansSerif", Font.PLAIN, 12 ) );
            // Color(0x0) packs red, green and blue as 0, 0 and 0, which is black; like the font,
            // an explicit colour outlives a look-and-feel change.
            menu.setForeground( new Color( 0x0) );
            menu.setVerticalAlignment(SwingConstants.CENTER);
            // No icon is set in the shown code, so these position settings affect only text layout
            // until an icon is added.
            menu.setVerticalTextPosition(SwingConstants.CENTER);
            menu.setHorizontalAlignment(SwingConstants.LEFT);
            menu.setHorizontalTextPosition(SwingConstants.RIGHT);
            // setMnemonic(char) upper-cases a to z, so 'x' and 'X' behave alike, and the underline
            // goes to the first matching letter in either case.
            menu.setMnemonic(mnemonic);
        }
        catch (Exception e)
        {
            // The message includes the menu's toString(), the class name with its property list,
            // and the stack trace follows.
            showStatus("Exception while setting properties for bean " + menu,e);
        }
        // Returned even after a failure, so callers never get null from this factory.
        return menu;
    }

    // Menu item with the common look, action command and listener
    private JMenuItem getStandardsCompliantMenuItem (String title, String name,
        char mnemonic, AbstractAction actionHandler)
    {
        // Makes a JMenuItem showing title, sending name as its action command, with the given
        // mnemonic and actionHandler as its listener. For example, ("Sync NE", "Device Sync
        // Device", 'S', h) yields an item labelled "Sync NE"; clicking it calls h.actionPerformed
        // with an ActionEvent whose getActionCommand() returns "Device Sync Device". Since every
        // item shares the one handler, items differ only in label and command.
        JMenuItem menuitem = new JMenuItem(title);

        try {
            menuitem.setVerticalTextPosition(SwingConstants.CENTER);
            menuitem.setHorizontalAlignment(SwingConstants.LEFT);
            // Items get the same font as menus but no explicit foreground, so their text colour
            // comes from the look and feel.
            menuitem.setFont( new Font( "SansSerif", Font.PLAIN, 12 ) );
            menuitem.setVerticalAlignment(SwingConstants.CENTER);
            menuitem.setHorizontalTextPosition(SwingConstants.RIGHT);
            // Without this call an item's action command would default to its label text; setting
            // it lets labels such as "Inventory" change while the command "Device Get Inventory"
            // stays fixed.
            menuitem.setActionCommand(name);
            menuitem.setMnemonic(mnemonic);
            // Added once per item; the same handler object listens to every item built with it,
            // across all menus made in one call.
            menuitem.addActionListener(actionHandler);
        }
        catch (Exception e)
        {
            // An exception before addActionListener leaves the item without a listener, yet it is
            // still returned and added to its menu; the report goes through showStatus.
            showStatus("Exception while setting properties for bean " + menuitem,e);
        }
        // Never null, so callers add the result without checking.
        return menuitem;
    }


    /**
     * Prints the message after "Internal Error :" to standard output.
     */
    private void showStatus (String s)
    {
        System.out.println("Internal Error :" + s);
    }

    /**
     * Prints the message to standard output and then the exception's stack trace, which
     * printStackTrace() writes to standard error; both factories report their setter failures this
     * way.
     */
    private void showStatus (String s, Exception e)
    {
        System.out.println("Internal Error :" + s);
        e.printStackTrace();
    }

}
