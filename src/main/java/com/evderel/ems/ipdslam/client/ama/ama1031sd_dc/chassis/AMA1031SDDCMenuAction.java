/*
 * Turns menu commands from one chassis view into screens. Three Swing actions (system, line port
 * and WAN port) compare the event's action command with fixed strings. Each match hands a screen
 * class name and a Properties set to createCustomUI. That method builds the screen by reflection
 * with the chassis applet, swaps a panel into the chassis content area or opens a frame as its own
 * window, and then gives the properties and the applet to screens that implement CustomInterface.
 * Only a panel comes back non-null, and a non-null result is what tells the caller to update the
 * chassis breadcrumb label. Port actions copy the chassis properties and add the selected port
 * index, while system actions pass the chassis properties as they are; a few commands open telnet,
 * About or release dialogs, close the frame, or restart the card instead.
 */
package com.evderel.ems.ipdslam.client.ama.ama1031sd_dc.chassis;

import com.adventnet.help.about.AboutDialog;
import com.adventnet.management.i18n.AdventNetResourceBundle;
import com.adventnet.nms.startclient.NmsMainApplet;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.telnet.telnetwindow.TelnetFrame;
import com.evderel.ems.ipdslam.client.common.sharescreen.ReleaseDialog;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.lang.reflect.Constructor;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Connects one chassis to its three menu actions. The actions never hold the chassis themselves:
 * they reach it through this object's chassis field each time an event fires.
 */
public class AMA1031SDDCMenuAction {
    /**
     * Everything the actions read or change lives on this object: props, selectedPortIndex,
     * applet, po, jPanel2, currentPage, JLabel1 and card are all reached through it.
     */
    AMA1031SDDCChassis chassis = null;
    /**
     * Set in the constructor and cleared by destroy. Nothing in this class replaces these actions
     * while the object is alive.
     */
    public AMA1031SDDCMenuAction.SystemMenuAction systemMenuAction = null;
    /**
     * Handles the line port menu. Every command it serves builds a per-call Properties that
     * includes PortIndex.
     */
    public AMA1031SDDCMenuAction.LinePortMenuAction linePortMenuAction = null;
    /**
     * Handles the Ethernet port menu. Most of its commands add PortIndex, but a few pass the
     * chassis props directly.
     */
    public AMA1031SDDCMenuAction.WANPortMenuAction wanPortMenuAction = null;

    /**
     * Each action is given this object because the nested classes are static and cannot reach an
     * enclosing instance without an explicit reference.
     */
    public AMA1031SDDCMenuAction(AMA1031SDDCChassis chassis) {
        this.chassis = chassis;
        this.systemMenuAction = new AMA1031SDDCMenuAction.SystemMenuAction(this);
        this.linePortMenuAction = new AMA1031SDDCMenuAction.LinePortMenuAction(this);
        this.wanPortMenuAction = new AMA1031SDDCMenuAction.WANPortMenuAction(this);
    }

    /**
     * Drops the references so the chassis and the actions can be let go. Each action keeps its own
     * final reference to this object, so an action that still fires after this reads a null
     * menu.chassis and throws NullPointerException on the first chassis field it touches.
     */
    public void destroy() {
        chassis = null;
        systemMenuAction = null;
        linePortMenuAction = null;
        wanPortMenuAction = null;
    }

    // Loads a screen by class name: panels replace the current page, frames open in their own window.
    private Component createCustomUI(String className, Properties properties) {
        // The result is the new panel, or null when the screen is a frame, is neither a panel nor
        // a frame, or failed before the panel was installed. If the failure comes later, in
        // setProperties or customInit, the panel has already been assigned and installed and is
        // still returned, so the caller updates the breadcrumb anyway.
        Component component = null;

        try {
            // An unknown name makes Class.forName throw ClassNotFoundException. The catch below
            // turns that, like every other Exception here, into a printed stack trace.
            Class screenClass = Class.forName(className);
            // The constructor lookup needs an exact match, so every screen class must declare a
            // public constructor taking exactly one java.applet.Applet.
            Constructor constructor = screenClass.getConstructor(new Class[]{Applet.class});
            // The screen's constructor runs here and receives only the applet. The properties and
            // the customInit call come further down, after a panel is already in the content area
            // or a frame is already visible. A constructor that throws reaches the catch wrapped
            // in InvocationTargetException.
            Object instance = constructor.newInstance(new Object[]{this.chassis.applet});
            // The content area holds one page at a time, so a new panel always takes the place of
            // whatever page was there.
            if (instance instanceof JPanel) {
                component = (Component) instance;
                // The outgoing page gets its destroy call before it is removed, and only if it
                // implements CustomInterface. Any other page is removed without a call.
                if (this.chassis.currentPage != null && this.chassis.currentPage instanceof CustomInterface) {
                    ((CustomInterface) this.chassis.currentPage).destroy();
                }

                // removeAll empties jPanel2 so the panel added next is its only child. validate
                // then lays out the new child, which Swing needs after a container's children
                // change.
                this.chassis.jPanel2.removeAll();
                this.chassis.currentPage = component;
                this.chassis.jPanel2.add(this.chassis.currentPage);
                this.chassis.jPanel2.validate();
            } else if (instance instanceof JFrame) {
                JFrame frame = (JFrame) instance;
                // pack sizes the frame to its contents before UIUtil.topWindow handles it and it
                // is shown.
                frame.pack();
                UIUtil.topWindow(frame);
                frame.setVisible(true);
            }

            // Runs for panels and frames alike. setProperties is called before customInit, so the
            // properties are set by the time initialisation is called. Both calls see the same
            // Properties object the caller passed in.
            if (instance instanceof CustomInterface) {
                CustomInterface custom = (CustomInterface) instance;
                custom.setProperties(properties);
                custom.customInit(this.chassis.applet);
            } else {
                // A screen without the interface is still shown or installed, but it gets neither
                // the properties nor a customInit call. This console line is the only trace of
                // that.
                System.out.println(screenClass.getName() + " doesn\'t implement custom interface.");
            }
        } catch (Exception e) {
            System.out.println("Creating UI Failure");
            e.printStackTrace();
        }

        return component;
    }

    /**
     * Opens a telnet window to the managed element on a new thread, so the menu handler returns as
     * soon as the thread starts. No screen is swapped and the breadcrumb is left as it was.
     */
    private void startTelnet() {
        (new Thread() {
            public void run() {
                // A new Properties object is made for each session. A HOST value of "ne1" gives
                // the host "ne1" and the frame title "AMA1031SD DC Telnet: ne1".
                Properties properties = new Properties();
                // The HOST parameter is read twice and cast to String each time. If it is null,
                // setProperty throws NullPointerException inside the thread and the window never
                // opens. A non-String value throws ClassCastException instead.
                properties.setProperty("host", (String) AMA1031SDDCMenuAction.this.chassis.po.getParameter("HOST"));
                properties.setProperty("frameTitle", "AMA1031SD DC Telnet: " + (String) AMA1031SDDCMenuAction.this.chassis.po.getParameter("HOST"));
                properties.setProperty("fontSize", "14");
                ((NmsMainApplet) (Object) AMA1031SDDCMenuAction.this.chassis.applet).setParameters(properties);
                // The frame is built from the same applet that has just received the host, title
                // and font size through setParameters. Those two steps stay in this order so the
                // settings are already on the applet when the frame is constructed from it.
                TelnetFrame frame = new TelnetFrame(AMA1031SDDCMenuAction.this.chassis.applet);
                frame.setFrameIconImage(NmsClientUtil.getFrameIcon());
                // A fixed screen position, 200 pixels from the left and 50 from the top,
                // independent of where the chassis window is.
                frame.setLocation(200, 50);
                frame.setVisible(true);
            }
        }).start();
    }

    /**
     * Serves the Ethernet (WAN) port menu. Most commands scope their screen to the chassis's
     * selected port by adding PortIndex to a copy of the chassis props.
     */
    static class WANPortMenuAction extends AbstractAction {
        /**
         * Needed because the class is static. Every chassis read goes through menu.chassis when
         * the event fires, so it always sees the chassis's current props and selected port.
         */
        private final AMA1031SDDCMenuAction menu;

        WANPortMenuAction(AMA1031SDDCMenuAction menu) {
            this.menu = menu;
        }

        /**
         * Each command has its own if with no else, so every condition is tested on each event,
         * and a command that matches nothing does nothing. Matching is exact and case-sensitive:
         * "list events" would not open the events screen.
         */
        public void actionPerformed(ActionEvent event) {
            Properties properties;
            String screenName;
            if (event.getActionCommand().equals("List Events")) {
                screenName = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents";
                // Copying into a new Properties keeps this call's PortIndex out of chassis.props
                // itself. With a selected port of 3, the screen gets every chassis property plus
                // PortIndex=3.
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                // Concatenating with an empty string turns the index into its decimal text, so 12
                // becomes "12". Because setProperty comes after putAll, this value replaces any
                // PortIndex already held in chassis.props.
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(screenName, properties) != null) {
                    // Reached only when a panel was installed. A frame screen or a failed load
                    // leaves the previous breadcrumb in place.
                    this.menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
                }
            }

            // Same pattern as List Events, with its own fresh copy of the properties.
            if (event.getActionCommand().equals("List Alarms")) {
                screenName = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(screenName, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
                }
            }

            String className;
            if (event.getActionCommand().equals("Clear Alarms")) {
                // The return value for the clear screen is not used, so it never sets a
                // breadcrumb. If both screens are panels, the list load that follows destroys and
                // replaces this one right away, leaving the alarm list in the content area.
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    ;
                }

                // The list screen gets a separate Properties copy, so it does not share an object
                // with the clear screen.
                screenName = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(screenName, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
                }
            }

            // The system menu uses the same screen class for this command. Here it gets a
            // port-scoped copy and an Ethernet port breadcrumb; there it gets the chassis props
            // without PortIndex.
            if (event.getActionCommand().equals("IP Configuration")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.EthernetConfigrationScreen";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
                }
            }

            // The same class as the system menu's Limit MAC Number command, scoped here to the
            // selected port.
            if (event.getActionCommand().equals("Limit MAC Number")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LimitMACScreen";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
                }
            }

            // Unlike the branches above, this passes the chassis props object itself and adds no
            // PortIndex. The screen sees whatever PortIndex chassis.props already holds, if any,
            // and shares that object with the chassis. Because && short-circuits, createCustomUI
            // runs only when the command matches.
            if (event.getActionCommand().equals("Spanning Tree") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SpanningTreeProtocalCfg", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Spanning Tree");
            }

            // Passes the chassis props directly, as Spanning Tree does. Bridge Info below opens
            // the same class with a per-port copy.
            if (event.getActionCommand().equals("Bridge Configuration") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
            }

            // Reuses BridgeInfoCfg, the Bridge Configuration class, but with a port-scoped copy
            // and a Port Status Management breadcrumb.
            if (event.getActionCommand().equals("Bridge Info")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Port Status Management > Bridge Information");
                }
            }

            // PortPfmcMonitor is also the class behind the line port menu's ADSL Port Performance
            // command; only the breadcrumb differs.
            if (event.getActionCommand().equals("Port Performance")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
                }
            }

            // Copies the chassis props but adds no PortIndex, so the statistics screen is not tied
            // to the selected port.
            if (event.getActionCommand().equals("System Statistics")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemStatistics";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
                }
            }

        }
    }

    /**
     * Serves the DSL line port menu. Every command here builds its own Properties copy that
     * includes PortIndex from the chassis's selected port.
     */
    static class LinePortMenuAction extends AbstractAction {
        private final AMA1031SDDCMenuAction menu;

        LinePortMenuAction(AMA1031SDDCMenuAction menu) {
            this.menu = menu;
        }

        public void actionPerformed(ActionEvent event) {
            // Each matching branch reassigns both locals before calling createCustomUI, so these
            // starting values are never passed on.
            String className = "";
            Properties properties = null;
            // The same profile screen class as the system menu's Line Profiles command. Here it is
            // limited to one port, and the breadcrumb reads ADSL Line Profile rather than the
            // command text.
            if (event.getActionCommand().equals("Line Profile")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LineProfileScreen";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
                }
            }

            // The command text contains spaces around the slash, so a menu item has to send
            // exactly "Enable / Disable Port".
            if (event.getActionCommand().equals("Enable / Disable Port")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortStatusMgmt";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
                }
            }

            // The same class as the system menu's Line Alarm Profiles command. Here it gets the
            // port index and an ADSL Alarm Profile breadcrumb.
            if (event.getActionCommand().equals("Line Alarm Profile")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.AlarmProfileScreen";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
                }
            }

            // The WAN and system menus use the same events and alarms classes; only PortIndex and
            // the breadcrumb prefix tell these line port versions apart.
            if (event.getActionCommand().equals("List Events")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Line Port Fault Management > List Events");
                }
            }

            // A fresh copy with the selected port, like the other fault commands in this menu.
            if (event.getActionCommand().equals("List Alarms")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
                }
            }

            // The same two-step sequence as the WAN menu: the clear screen loads first and is not
            // reported, then the alarm list loads and sets the breadcrumb. Each load gets its own
            // copy.
            if (event.getActionCommand().equals("Clear Alarms")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    ;
                }

                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
                }
            }

            if (event.getActionCommand().equals("Port Status")) {
                // Here PortIndex is set before putAll, the reverse of the other branches, so a
                // PortIndex already in chassis.props wins. With a selected port of 4 and
                // chassis.props holding PortIndex=1, the screen gets 1. If chassis.props has no
                // PortIndex, the selected port is used.
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLayerStatus";
                properties = new Properties();
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                properties.putAll(this.menu.chassis.props);
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Line Port Status Management > Port Status");
                }
            }

            if (event.getActionCommand().equals("Line Information")) {
                // Uses the same order as Port Status: a PortIndex held in chassis.props replaces
                // the selected port. The system menu's Line Information opens a different class,
                // ADSLLineInformation.
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLineInformation";
                properties = new Properties();
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                properties.putAll(this.menu.chassis.props);
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
                }
            }

            // ADSLLineStatus is also reachable from the system menu, where it gets the chassis
            // props without a port index.
            if (event.getActionCommand().equals("ADSL Line Status")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
                }
            }

            // PortChannelStatus is a separate class from the system menu's ADSLChannelStatus, even
            // though both breadcrumbs mention channel status.
            if (event.getActionCommand().equals("Channel Status")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortChannelStatus";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
                }
            }

            // LinePfmcMonitor is also opened by the system menu's ADSL Line Performance Monitor
            // command, without PortIndex there.
            if (event.getActionCommand().equals("ADSL Performance")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
                }
            }

            // ChannelPfmcMonitor is likewise shared with the system menu's channel monitor
            // command.
            if (event.getActionCommand().equals("Channel Performance")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ChannelPfmcMonitor";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
                }
            }

            // The same class the WAN menu opens for Port Performance, with a line port breadcrumb
            // here.
            if (event.getActionCommand().equals("ADSL Port Performance")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor";
                properties = new Properties();
                properties.putAll(this.menu.chassis.props);
                properties.setProperty("PortIndex", this.menu.chassis.selectedPortIndex + "");
                if (this.menu.createCustomUI(className, properties) != null) {
                    this.menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
                }
            }

        }
    }

    /**
     * Serves the system-wide menu. Every screen it opens gets chassis.props itself, not a copy,
     * and no PortIndex is added, so these screens share one Properties object with the chassis.
     */
    static class SystemMenuAction extends AbstractAction {
        private final AMA1031SDDCMenuAction menu;

        SystemMenuAction(AMA1031SDDCMenuAction menu) {
            this.menu = menu;
        }

        /**
         * Uses the same one-if-per-command layout as the port menus, so every condition is tested
         * on each event. A command string matched by two blocks runs both, in source order.
         */
        public void actionPerformed(ActionEvent event) {
            // Assigned by the Exit and About branches before each use.
            JFrame frame;
            // The && short-circuits, so createCustomUI is called only for the matching command.
            // The breadcrumb changes only when it returns a panel.
            if (event.getActionCommand().equals("General Information") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SysGeneralInfo", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("System > General Information");
            }

            // The breadcrumb groups are set per command and do not have to match the menu's
            // grouping; this one is filed under Security.
            if (event.getActionCommand().equals("User & Password") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.UserConf", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Security > User Name & Password");
            }

            // The same class as the WAN menu's IP Configuration command, opened here with no port
            // index.
            if (event.getActionCommand().equals("IP Configuration") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.EthernetConfigrationScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("System > IP Configuration");
            }

            // The trap and SNMP screens that follow all receive the same shared chassis props.
            if (event.getActionCommand().equals("Trap Configuration") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SysTrapMgmt", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("System > Trap Configuration");
            }

            if (event.getActionCommand().equals("SNMP Trap Host") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpTrapCfg", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
            }

            if (event.getActionCommand().equals("SNMP Host") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpHostCfg", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
            }

            if (event.getActionCommand().equals("SNMP Community") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpCommunityCfg", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
            }

            // A command that matches but whose screen fails to load leaves the old page and
            // breadcrumb as they were, apart from the console trace.
            if (event.getActionCommand().equals("Backup Restore") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BackupRestoreScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("System > Backup & Restore");
            }

            // Hides the frame that UIUtil.getFrame returns for the chassis, and then dispose frees
            // its native window resources. The later conditions are still tested in this call, but
            // none of them match Exit.
            if (event.getActionCommand().equals("Exit")) {
                frame = UIUtil.getFrame(this.menu.chassis);
                frame.setVisible(false);
                frame.dispose();
            }

            // From here on, breadcrumbs use the Configuration Management prefix regardless of
            // which menu the item sits in.
            if (event.getActionCommand().equals("VPI/VCI Configuration") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PvcMgmt", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
            }

            // The same class as the line port Line Profile command, without a port index.
            if (event.getActionCommand().equals("Line Profiles") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LineProfileScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
            }

            // The same class as the line port Line Alarm Profile command, without a port index.
            if (event.getActionCommand().equals("Line Alarm Profiles") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.AlarmProfileScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
            }

            if (event.getActionCommand().equals("ADSL Power Management") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PowerManagementScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
            }

            // Current VLAN is filed under Status Management, while the other VLAN commands below
            // are under Configuration Management.
            if (event.getActionCommand().equals("Current VLAN") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanCurrentState", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Status Management >  Current VLAN");
            }

            if (event.getActionCommand().equals("VLAN") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanStaticMgmt", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
            }

            if (event.getActionCommand().equals("VLAN Ports") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanPortsMgmt", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
            }

            if (event.getActionCommand().equals("VLAN GVRP") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanGvrpMgmt", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
            }

            if (event.getActionCommand().equals("Limit MAC Number") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LimitMACScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
            }

            if (event.getActionCommand().equals("Spanning Tree") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SpanningTreeProtocalCfg", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Configuration Management >  Spanning Tree");
            }

            // The same BridgeInfoCfg class the WAN menu opens, with the same shared props and a
            // different breadcrumb.
            if (event.getActionCommand().equals("Bridge Configuration") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
            }

            if (event.getActionCommand().equals("DHCP Relay Configuration") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DHCPRelayMgmt", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
            }

            // This screen and the SNMP Connection screen are loaded from the ama1011sd package
            // rather than amacommon. They still need the single-Applet constructor that
            // createCustomUI looks up.
            if (event.getActionCommand().equals("Local Profile Management") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.LocalProfileManagementScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Configuration Management >  Local Profile Management");
            }

            if (event.getActionCommand().equals("Device Profile Configuration") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DeviceProfileConfigurationScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Configuration Management >  Device Profile Configuration");
            }

            // The command string is SysSizeInfo rather than readable text, so the menu item has to
            // send exactly that string.
            if (event.getActionCommand().equals("SysSizeInfo") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemSizeInfo", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Status Management >  System Size Information");
            }

            if (event.getActionCommand().equals("IGMP Snooping") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.IGMPSnoopingMgmt", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
            }

            // The same events and alarms classes as the port menus, here with the unchanged
            // chassis props.
            if (event.getActionCommand().equals("List Events") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Fault Management > List Events");
            }

            if (event.getActionCommand().equals("List Alarms") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Fault Management > List Alarms");
            }

            if (event.getActionCommand().equals("Clear Alarms")) {
                // Only the alarm list load sets the breadcrumb. When both screens are panels, that
                // later load destroys and replaces the clear screen.
                if (this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms", this.menu.chassis.props) != null) {
                    ;
                }

                if (this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms", this.menu.chassis.props) != null) {
                    this.menu.chassis.JLabel1.setText("Fault Management > List Alarms");
                }
            }

            // ADSLLinePfmc and PortChannelPfmc are distinct from the monitor classes used by the
            // commands further down.
            if (event.getActionCommand().equals("ADSL Line Performance") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLinePfmc", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
            }

            if (event.getActionCommand().equals("ADSL Channel Performance") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortChannelPfmc", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
            }

            // PortPfmcScreen here, while Port Performance Monitor below and the port menus use
            // PortPfmcMonitor.
            if (event.getActionCommand().equals("Port Performance") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Performance Management > Port Performance");
            }

            if (event.getActionCommand().equals("ADSL Line Performance Monitor") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
            }

            if (event.getActionCommand().equals("ADSL Channel Performance Monitor") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ChannelPfmcMonitor", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
            }

            if (event.getActionCommand().equals("Port Performance Monitor") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
            }

            // These three device tests are also matched again further down, with a differently
            // spelled breadcrumb prefix.
            if (event.getActionCommand().equals("ADSL2 DELT Test") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
            }

            if (event.getActionCommand().equals("SELT Test") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SELTTest", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Device Maitenance > SELT Test");
            }

            if (event.getActionCommand().equals("DSL Bin Information") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DSLBinInformationScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
            }

            // The same class as the WAN menu's System Statistics command, which also adds no
            // PortIndex.
            if (event.getActionCommand().equals("System Statistics") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemStatistics", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Status Management > System Statistics");
            }

            if (event.getActionCommand().equals("Trap Statistics") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.TrapStatisticsScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Status Management > Trap Statistics");
            }

            if (event.getActionCommand().equals("Port Status") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLayerStatus", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Status Management > Port Status");
            }

            if (event.getActionCommand().equals("Line Information") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineInformation", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Status Management > ADSL Line Information");
            }

            // ADSL Port Status opens PortGeneralInfo, not PortLayerStatus, which is the class
            // behind Port Status above.
            if (event.getActionCommand().equals("ADSL Port Status") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortGeneralInfo", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Status Management > ADSL Port Status");
            }

            if (event.getActionCommand().equals("ADSL Line Status") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Status Management > ADSL Line Status");
            }

            if (event.getActionCommand().equals("ADSL Channel Status") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLChannelStatus", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
            }

            // The two access control screens differ only in class and breadcrumb; both get the
            // shared chassis props.
            if (event.getActionCommand().equals("Port/PVC Filter") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ACLPVCMgmt", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
            }

            if (event.getActionCommand().equals("Global Filter") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ACLGlobalMgmt", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Security > Access Control List > Global");
            }

            // The four filter commands each map to their own screen class, all sharing the chassis
            // props.
            if (event.getActionCommand().equals("Filter Rule") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterRule_Screen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule");
            }

            if (event.getActionCommand().equals("Filter Sub Rule") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterSubRule_Screen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule");
            }

            if (event.getActionCommand().equals("Filter Mapping") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterMapping_Screen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping");
            }

            if (event.getActionCommand().equals("Filter Wizard") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterWizard_Screen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Security > Filter Wizard");
            }

            // Loaded from the common sharescreen package rather than amacommon. As with every
            // screen here, the breadcrumb changes only if the result is a panel.
            if (event.getActionCommand().equals("Ping NE from Client") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Utility > Ping NE from Client");
            }

            // The server-side ping and the SNMP check below open ordinary screens through
            // createCustomUI, unlike telnet.
            if (event.getActionCommand().equals("Ping NE from Server") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PingNEFromServerScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Utility > Ping NE from Server");
            }

            if (event.getActionCommand().equals("SNMP Connection") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CheckSNMPConnectionScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
            }

            // Goes straight to startTelnet, which returns once its thread has started. It does not
            // call createCustomUI and does not touch the breadcrumb.
            if (event.getActionCommand().equals("Telnet from Client")) {
                this.menu.startTelnet();
            }

            // Reboot, factory restore and commit each just open their screen; whatever they do to
            // the device is up to those classes.
            if (event.getActionCommand().equals("Reboot") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.RebootScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Device Maintenance > Reboot");
            }

            if (event.getActionCommand().equals("Restore Factory Configuration") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.RestoreFactoryScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
            }

            if (event.getActionCommand().equals("Commit") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.CommitScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Device Maintenance > Commit");
            }

            if (event.getActionCommand().equals("OAM") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.OAMTest", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Device Maintenance > OAM Test");
            }

            if (event.getActionCommand().equals("ADSL2 DELT Test") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
            }

            if (event.getActionCommand().equals("SELT Test") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SELTTest", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Device Maintenance > SELT Test");
            }

            if (event.getActionCommand().equals("DSL Bin Information") && this.menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DSLBinInformationScreen", this.menu.chassis.props) != null) {
                this.menu.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
            }

            // Both strings are passed to NmsClientUtil.GetString as lookup keys, and its results
            // are what the dialog shows as name and version.
            if (event.getActionCommand().equals("About EMS...")) {
                AboutDialog dialog = null;
                frame = UIUtil.getFrame(this.menu.chassis);
                String productName = NmsClientUtil.GetString("Product Name");
                String productVersion = NmsClientUtil.GetString("Version x.x");
                boolean modal = true;
                String clientType = NmsClientUtil.getClientType();
                // Web Start and applet clients use the constructor that also takes
                // NmsClientUtil.applet. Any other client type, including a null one, uses the
                // frame-only constructor.
                if (clientType != null && (clientType.equals("JAVAWEBSTART") || clientType.equals("APPLETCLIENT"))) {
                    dialog = new AboutDialog(NmsClientUtil.applet, frame, modal, AdventNetResourceBundle.getInstance(), null);
                } else {
                    dialog = new AboutDialog(frame, modal, AdventNetResourceBundle.getInstance(), null);
                }

                // The name and version are set before init and updateValues. The dialog is centred
                // only after that, so it is sized with its final text.
                dialog.setProductName(productName);
                dialog.setProductVersion(productVersion);
                dialog.init();
                dialog.updateValues();
                NmsClientUtil.centerWindow(dialog);
                dialog.setVisible(true);
            }

            if (event.getActionCommand().equals("Release")) {
                JFrame parentFrame = UIUtil.getFrame(this.menu.chassis);
                // A fixed 660 by 328 dialog at 200,220, not resizable. Because setModal(true)
                // comes before setVisible, the show call blocks until the dialog closes, and the
                // remaining checks in this method wait for it.
                ReleaseDialog releaseDialog = new ReleaseDialog(parentFrame);
                releaseDialog.setSize(660, 328);
                releaseDialog.setLocation(200, 220);
                releaseDialog.setResizable(false);
                releaseDialog.setModal(true);
                releaseDialog.setVisible(true);
            }

            if (event.getActionCommand().equals("Help")) {
                ;
            }

            // Calls stop before start on the same card object, so the restart begins only after
            // stop returns.
            if (event.getActionCommand().equals("Refresh LED Status")) {
                this.menu.chassis.card.stop();
                this.menu.chassis.card.start();
            }

        }
    }
}
