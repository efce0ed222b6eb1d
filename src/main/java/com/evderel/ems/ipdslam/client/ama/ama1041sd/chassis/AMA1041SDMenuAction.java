/*
 * Maps menu command strings for one chassis view to management screens, and opens the right screen
 * or performs the matching action when a menu item fires. Each of the three nested AbstractAction
 * classes compares ActionEvent.getActionCommand() against fixed labels. Most matches pass a fully
 * qualified class name and a Properties set to createCustomUI. That method builds the screen by
 * reflection and either puts it into the chassis content panel or opens it as its own window. All
 * of this reads and writes state on the shared chassis object: its applet, props, content panel,
 * current page, breadcrumb label and selected port. The object must be built with a live chassis,
 * and destroy() must come last, because every action reaches the chassis through the adapter.
 */
package com.evderel.ems.ipdslam.client.ama.ama1041sd.chassis;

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
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Owns the three menu actions and the reflective screen loader they share. The nested action
 * classes are static, so they reach the chassis and createCustomUI only through the adapter
 * reference passed to their constructors.
 */
public class AMA1041SDMenuAction {

    /**
     * Package-private so the nested actions can read it as adapter.chassis. They use it for the
     * applet, the base props, jPanel2, currentPage, JLabel1, selectedPortIndex, card and po. It is
     * null after destroy().
     */
    AMA1041SDChassis chassis = null;
    /**
     * The public action fields are the objects other code registers as listeners. They are created
     * once in the constructor, so each menu item shares one action instance per chassis.
     */
    public SystemMenuAction systemMenuAction = null;
    public LinePortMenuAction linePortMenuAction = null;
    public WANPortMenuAction wanPortMenuAction = null;

    /**
     * Stores the chassis before creating the actions, although the actions only read
     * adapter.chassis later, when an event fires. Every action is built with this adapter as its
     * link back to the chassis.
     */
    public AMA1041SDMenuAction(AMA1041SDChassis ama1011ChassisObject) {
        chassis = ama1011ChassisObject;
        systemMenuAction = new SystemMenuAction(this);
        linePortMenuAction = new LinePortMenuAction(this);
        wanPortMenuAction = new WANPortMenuAction(this);
    }

    /**
     * Drops every reference, so the chassis and actions are no longer reachable from here. After
     * this, any action that is still registered and fires would throw a NullPointerException at
     * adapter.chassis, so menus must not deliver events once this has run.
     */
    public void destroy() {
        chassis = null;
        systemMenuAction = null;
        linePortMenuAction = null;
        wanPortMenuAction = null;
    }

    /**
     * Returns the new component only when the class turns out to be a JPanel. It returns null for
     * a JFrame, for any other type and for any failure. Callers use a non-null result as the
     * signal to update the breadcrumb label. If setProperties or customInit throws after a panel
     * was installed, the panel is already showing and is still returned, because comp is assigned
     * first.
     */
    private Component createCustomUI(String className, Properties props) {
        Component comp = null;
        try {
            // The name must be a fully qualified class visible to this class's loader. An unknown
            // name throws ClassNotFoundException, which the catch below swallows, and the method
            // returns null.
            Class customClass = Class.forName(className);

            // Reflection needs a public constructor whose single parameter type is exactly Applet.
            // A constructor that takes a subclass or no argument is not found, so the call ends in
            // the catch with a null result. The chassis applet is passed as the only argument.
            Object o = customClass.getConstructor(new Class[] { Applet.class }).newInstance(new Object[] { chassis.applet });
            // Panels replace the chassis page in place. Anything else that is neither a JPanel nor
            // a JFrame is never shown, though it can still receive properties and customInit
            // below.
            if (o instanceof JPanel) {
                comp = (Component) o;
                // The outgoing page is destroyed before it is removed, and only if it implements
                // CustomInterface. Pages that do not implement it are just removed without any
                // cleanup call.
                if (chassis.currentPage != null) {
                    if (chassis.currentPage instanceof CustomInterface) {
                        ((CustomInterface) chassis.currentPage).destroy();
                    }
                }
                // removeAll empties jPanel2, so at most one page lives in the panel. currentPage
                // is then switched to the new component, which keeps the next call able to destroy
                // this page.
                chassis.jPanel2.removeAll();
                chassis.currentPage = comp;
                chassis.jPanel2.add(chassis.currentPage);
                // validate lays out the panel again after its child changed. Without it the new
                // page may not appear until something else triggers a layout.
                chassis.jPanel2.validate();
            } else if (o instanceof JFrame) {
                JFrame mainFrame = (JFrame) o;
                mainFrame.pack();
                UIUtil.topWindow(mainFrame);
                mainFrame.setVisible(true);
            }

            // Initialisation happens after the screen has been installed or shown. Properties are
            // handed over first and customInit second, and both use the same chassis applet as the
            // constructor.
            if (o instanceof CustomInterface) {
                CustomInterface customScreen = (CustomInterface) o;
                customScreen.setProperties(props);
                customScreen.customInit(this.chassis.applet);
            } else {
                // A class without CustomInterface is still displayed when it is a panel or frame.
                // It just gets no properties and no customInit call, and this line logs its name.
                System.out.println(customClass.getName() + " doesn't implement custom interface.");
            }
        } catch (Exception e) {
            System.out.println("Creating UI Failure");
            e.printStackTrace();
        }
        // Null unless the JPanel branch ran.
        return comp;
    }

    /**
     * Opens an interactive telnet window to the chassis host on a new thread, so the menu handler
     * returns at once. The settings go into the main applet as parameters before the frame is
     * created.
     */
    private void startTelnet() {
        // A fresh, unnamed thread starts on every call, so choosing the menu item twice opens two
        // telnet frames. Any exception thrown inside run, for example from the NmsMainApplet cast,
        // ends only this thread.
        new Thread() {
            public void run() {
                Properties props = new Properties();
                props.setProperty("host", (String) chassis.po.getParameter("HOST"));
                props.setProperty("frameTitle", "AMA1041SD Telnet: " + (String) chassis.po.getParameter("HOST"));
                props.setProperty("fontSize", "14");
                ((NmsMainApplet) chassis.applet).setParameters(props);
                // The frame is built from the same applet that was just given the host, title and
                // font size. These parameters are set before construction, so the frame is created
                // after the applet already holds them.
                TelnetFrame telnetFrame = new TelnetFrame(chassis.applet);
                telnetFrame.setFrameIconImage(NmsClientUtil.getFrameIcon());
                // Placed at screen position x=200, y=50 and shown. The frame icon is the client's
                // shared frame icon.
                telnetFrame.setLocation(200, 50);
                telnetFrame.setVisible(true);
            }
        }.start();

    }

    /**
     * Handles the chassis-wide menu: system, configuration, status, fault, performance, security,
     * utility, maintenance and help items. Every screen gets the chassis base props unchanged,
     * with no PortIndex added here.
     */
    static class SystemMenuAction extends AbstractAction {

        /**
         * Final back-reference through which every handler reaches the chassis and createCustomUI.
         */
        private final AMA1041SDMenuAction adapter;

        SystemMenuAction(AMA1041SDMenuAction adapter) {
            super();
            this.adapter = adapter;
        }

        /**
         * A chain of independent if statements, not else-if, so one command is tested against
         * every branch and can run more than one of them. The action command must be non-null: a
         * null value throws at the first equals call. An unknown command matches nothing and does
         * nothing.
         */
        public void actionPerformed(ActionEvent e) {

            String className;

            // Each branch follows the same pattern: pick a screen class, build it with
            // chassis.props, then set the breadcrumb in JLabel1 only if a panel came back. A frame
            // screen or a failed load leaves the previous breadcrumb in place.
            if (e.getActionCommand().equals("General Information")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SysGeneralInfo";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("System > General Information");
                }
            }
            if (e.getActionCommand().equals("User & Password")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.UserConf";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Security > User Name & Password");
                }
            }
            if (e.getActionCommand().equals("IP Configuration")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.EthernetConfigrationScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("System > IP Configuration");
                }
            }
            if (e.getActionCommand().equals("Trap Configuration")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SysTrapMgmt";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("System > Trap Configuration");
                }
            }
            if (e.getActionCommand().equals("SNMP Trap Host")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpTrapCfg";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
                }
            }
            if (e.getActionCommand().equals("SNMP Host")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpHostCfg";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
                }
            }
            if (e.getActionCommand().equals("SNMP Community")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpCommunityCfg";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
                }
            }
            if (e.getActionCommand().equals("Backup Restore")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BackupRestoreScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("System > Backup & Restore");
                }
            }
            // Hides and disposes the JFrame that holds the chassis, found through UIUtil. No
            // screen is built and no destroy call is made here.
            if (e.getActionCommand().equals("Exit")) {
                JFrame mainFrame = UIUtil.getFrame(adapter.chassis);
                mainFrame.setVisible(false);
                mainFrame.dispose();
            }
            // Opens the VPI/VCI screen in the chassis panel. Like the other panel branches, this
            // destroys the current page if it implements CustomInterface.
            if (e.getActionCommand().equals("VPI/VCI Configuration")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PvcMgmt";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
                }
            }
            if (e.getActionCommand().equals("Line Profiles")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LineProfileScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
                }
            }
            if (e.getActionCommand().equals("Line Alarm Profiles")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.AlarmProfileScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
                }
            }
            if (e.getActionCommand().equals("ADSL Power Management")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PowerManagementScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
                }
            }
            if (e.getActionCommand().equals("Current VLAN")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanCurrentState";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Status Management >  Current VLAN");
                }
            }
            if (e.getActionCommand().equals("VLAN")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanStaticMgmt";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
                }
            }
            if (e.getActionCommand().equals("VLAN Ports")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanPortsMgmt";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
                }
            }
            if (e.getActionCommand().equals("VLAN GVRP")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanGvrpMgmt";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
                }
            }

            if (e.getActionCommand().equals("Limit MAC Number")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LimitMACScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
                }
            }
            if (e.getActionCommand().equals("Spanning Tree")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SpanningTreeProtocalCfg";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Configuration Management >  Spanning Tree");
                }
            }
            if (e.getActionCommand().equals("Bridge Configuration")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
                }
            }
            if (e.getActionCommand().equals("DHCP Relay Configuration")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DHCPRelayMgmt";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
                }
            }
            if (e.getActionCommand().equals("Local Profile Management")) {
                // This screen and the SNMP Connection screen are loaded from the ama1011sd
                // sharescreen package, not amacommon. The fully qualified name must match a class
                // on the client classpath, or createCustomUI returns null.
                className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.LocalProfileManagementScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Configuration Management >  Local Profile Management");
                }
            }
            if (e.getActionCommand().equals("Device Profile Configuration")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DeviceProfileConfigurationScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Configuration Management >  Device Profile Configuration");
                }
            }

            // The command key SysSizeInfo differs from the breadcrumb text it sets. Menu items
            // must carry exactly this string as their action command.
            if (e.getActionCommand().equals("SysSizeInfo")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemSizeInfo";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Status Management >  System Size Information");
                }
            }

            if (e.getActionCommand().equals("IGMP Snooping")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.IGMPSnoopingMgmt";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
                }
            }
            if (e.getActionCommand().equals("List Events")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Fault Management > List Events");
                }
            }
            if (e.getActionCommand().equals("List Alarms")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Fault Management > List Alarms");
                }
            }
            // Builds the ClearAlarms screen first and ignores its result. The ListAlarms screen is
            // then built straight away.
            if (e.getActionCommand().equals("Clear Alarms")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms";
                // The empty block means a successful ClearAlarms build does not set the label.
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {

                }
                // If ClearAlarms came back as a panel, this second createCustomUI call destroys
                // and replaces it in jPanel2, because a panel result always clears the panel
                // first. The label then reads List Alarms.
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Fault Management > List Alarms");
                }
            }
            if (e.getActionCommand().equals("ADSL Line Performance")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLinePfmc";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
                }
            }
            if (e.getActionCommand().equals("ADSL Channel Performance")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortChannelPfmc";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
                }
            }
            if (e.getActionCommand().equals("Port Performance")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Performance Management > Port Performance");
                }
            }
            if (e.getActionCommand().equals("ADSL Line Performance Monitor")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
                }
            }
            if (e.getActionCommand().equals("ADSL Channel Performance Monitor")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ChannelPfmcMonitor";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
                }
            }
            if (e.getActionCommand().equals("Port Performance Monitor")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
                }
            }
            // The same command string is tested again in the Device Maintenance branches below. A
            // single event therefore builds this screen twice, and the label ends with the later
            // text. The same holds for SELT Test and DSL Bin Information.
            if (e.getActionCommand().equals("ADSL2 DELT Test")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
                }
            }
            if (e.getActionCommand().equals("SELT Test")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SELTTest";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Device Maitenance > SELT Test");
                }
            }
            if (e.getActionCommand().equals("DSL Bin Information")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DSLBinInformationScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
                }
            }

            // Status screens from here to ADSL Channel Status all take the base props. Any port
            // filtering happens only through the per-port actions below.
            if (e.getActionCommand().equals("System Statistics")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemStatistics";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Status Management > System Statistics");
                }
            }
            if (e.getActionCommand().equals("Trap Statistics")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.TrapStatisticsScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Status Management > Trap Statistics");
                }
            }
            if (e.getActionCommand().equals("Port Status")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLayerStatus";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Status Management > Port Status");
                }
            }
            if (e.getActionCommand().equals("Line Information")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineInformation";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Status Management > ADSL Line Information");
                }
            }
            if (e.getActionCommand().equals("ADSL Port Status")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortGeneralInfo";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Status Management > ADSL Port Status");
                }
            }
            if (e.getActionCommand().equals("ADSL Line Status")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Status Management > ADSL Line Status");
                }
            }
            if (e.getActionCommand().equals("ADSL Channel Status")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLChannelStatus";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
                }
            }

            // The access control and filter screens follow the same pattern, with breadcrumbs
            // under Security.
            if (e.getActionCommand().equals("Port/PVC Filter")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ACLPVCMgmt";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
                }
            }
            if (e.getActionCommand().equals("Global Filter")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ACLGlobalMgmt";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Security > Access Control List > Global");
                }
            }
            if (e.getActionCommand().equals("Filter Rule")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterRule_Screen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Security > Filter Rule");
                }
            }
            if (e.getActionCommand().equals("Filter Sub Rule")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterSubRule_Screen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Security > Filter Sub Rule");
                }
            }
            if (e.getActionCommand().equals("Filter Mapping")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterMapping_Screen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Security > Filter Mapping");
                }
            }
            if (e.getActionCommand().equals("Filter Wizard")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterWizard_Screen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Security > Filter Wizard");
                }
            }
            // PingDlg comes from the common sharescreen package, not amacommon. It is set up like
            // the others: its label is set only if it turns out to be a panel.
            if (e.getActionCommand().equals("Ping NE from Client")) {
                className = "com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Utility > Ping NE from Client");
                }
            }
            if (e.getActionCommand().equals("Ping NE from Server")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PingNEFromServerScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Utility > Ping NE from Server");
                }
            }
            if (e.getActionCommand().equals("SNMP Connection")) {
                className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CheckSNMPConnectionScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
                }
            }
            // Builds no screen and never changes the label. startTelnet does its work on its own
            // thread.
            if (e.getActionCommand().equals("Telnet from Client")) {
                adapter.startTelnet();
            }
            // The reboot, factory restore, commit and OAM screens are opened like any other panel
            // screen. Whatever they do to the device happens inside those classes.
            if (e.getActionCommand().equals("Reboot")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.RebootScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Device Maintenance > Reboot");
                }
            }
            if (e.getActionCommand().equals("Restore Factory Configuration")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.RestoreFactoryScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
                }
            }
            if (e.getActionCommand().equals("Commit")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.CommitScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Device Maintenance > Commit");
                }
            }
            if (e.getActionCommand().equals("OAM")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.OAMTest";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Device Maintenance > OAM Test");
                }
            }
            // Second match for this command in the same event, from the repeated string noted
            // above. Its later label text overwrites the first one.
            if (e.getActionCommand().equals("ADSL2 DELT Test")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
                }
            }
            if (e.getActionCommand().equals("SELT Test")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SELTTest";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Device Maintenance > SELT Test");
                }
            }
            if (e.getActionCommand().equals("DSL Bin Information")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DSLBinInformationScreen";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
                }
            }

            // Builds and shows the library About dialog modally over the chassis frame. The
            // product name and version are looked up through NmsClientUtil.GetString using the
            // keys shown.
            if (e.getActionCommand().equals("About EMS...")) {
                AboutDialog aboutDialog = null;
                JFrame mainFrame = UIUtil.getFrame(adapter.chassis);

                // The strings passed to GetString are lookup keys for localised text, not the
                // values that are shown.
                String imageName = "Product Name";
                String productName = NmsClientUtil.GetString(imageName);
                String productVersion = NmsClientUtil.GetString("Version x.x");

                boolean isModal = true;

                String clientType = NmsClientUtil.getClientType();
                // Web Start and applet clients get the constructor that also takes
                // NmsClientUtil.applet. Any other client type, or a null type, uses the frame-only
                // constructor.
                if(clientType != null && (clientType.equals("JAVAWEBSTART") || clientType.equals("APPLETCLIENT"))){
                    aboutDialog = new AboutDialog(NmsClientUtil.applet,
                        mainFrame, isModal, AdventNetResourceBundle.getInstance(), null);
                }
                else {
                    aboutDialog = new AboutDialog(mainFrame, isModal,
                        AdventNetResourceBundle.getInstance(), null);
                }
                // Name and version are set before init and updateValues, so the dialog has them
                // when it fills its fields. Centring happens last, after the dialog is built, just
                // before it is shown.
                aboutDialog.setProductName(productName);
                aboutDialog.setProductVersion(productVersion);

                aboutDialog.init();

                aboutDialog.updateValues();
                NmsClientUtil.centerWindow(aboutDialog);
                // The dialog was created modal, so this call blocks the event handler until the
                // user closes it.
                aboutDialog.setVisible(true);
            }
            // Opens ReleaseDialog with a fixed size of 660 by 328 pixels at screen position 200,
            // 220. It cannot be resized and is modal, so setVisible returns only after it closes.
            if (e.getActionCommand().equals("Release")) {
                JFrame mainFrame = UIUtil.getFrame(adapter.chassis);
                ReleaseDialog release = new ReleaseDialog(mainFrame);
                release.setSize(660, 328);
                release.setLocation(200, 220);
                release.setResizable(false);
                release.setModal(true);
                release.setVisible(true);

            }
            // Matches the Help command but takes no action.
            if (e.getActionCommand().equals("Help")) {

            }
            // Restarts the chassis card by calling stop and then start. The order matters: start
            // runs only after stop has run.
            if (e.getActionCommand().equals("Refresh LED Status")) {
                adapter.chassis.card.stop();
                adapter.chassis.card.start();
            }
        }
    }

    /**
     * Handles the menu for a single line port. Each screen gets a copy of the chassis props with
     * PortIndex set to chassis.selectedPortIndex, so the shared props object is never changed.
     */
    static class LinePortMenuAction extends AbstractAction {

        private final AMA1041SDMenuAction adapter;

        LinePortMenuAction(AMA1041SDMenuAction adapter) {
            super();
            this.adapter = adapter;
        }

        /**
         * Like the system menu, these are independent if checks on a non-null action command. Each
         * match builds a new Properties, so port values never leak between screens.
         */
        public void actionPerformed(ActionEvent e) {
            String className;
            Properties props;

            if (e.getActionCommand().equals("Line Profile")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LineProfileScreen";
                // putAll copies only the entries stored in chassis.props itself, not any default
                // Properties chained behind it.
                props = new Properties();
                props.putAll(adapter.chassis.props);
                // String concatenation turns the selected index into text. For example,
                // selectedPortIndex 3 gives PortIndex "3". Because this comes after putAll, it
                // replaces any PortIndex already in chassis.props.
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
                }
            }

            if (e.getActionCommand().equals("Enable / Disable Port")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortStatusMgmt";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
                }
            }
            if (e.getActionCommand().equals("Line Alarm Profile")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.AlarmProfileScreen";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
                }
            }
            if (e.getActionCommand().equals("List Events")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Line Port Fault Management > List Events");
                }
            }
            if (e.getActionCommand().equals("List Alarms")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
                }
            }
            // Same ClearAlarms-then-ListAlarms sequence as the system menu, but both screens get
            // their own copy of the props with the selected port. Only the ListAlarms result sets
            // the label.
            if (e.getActionCommand().equals("Clear Alarms")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {

                }
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
                }
            }
            // Here PortIndex is set before putAll. A PortIndex key in chassis.props would
            // therefore override the selected port, while in the other branches the selected port
            // wins.
            if (e.getActionCommand().equals("Port Status")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLayerStatus";
                props = new Properties();
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                props.putAll(adapter.chassis.props);
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Line Port Status Management > Port Status");
                }
            }

            // Same ordering as Port Status: chassis.props is copied after the port index, so a
            // base PortIndex entry takes precedence. The screen class PortLineInformation differs
            // from the system menu's ADSLLineInformation.
            if (e.getActionCommand().equals("Line Information")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLineInformation";
                props = new Properties();
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                props.putAll(adapter.chassis.props);
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
                }
            }
            if (e.getActionCommand().equals("ADSL Line Status")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
                }
            }
            if (e.getActionCommand().equals("Channel Status")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortChannelStatus";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
                }
            }
            // The per-port performance items open the same monitor screens as the system menu. The
            // only difference is that the props carry the selected PortIndex.
            if (e.getActionCommand().equals("ADSL Performance")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
                }
            }
            if (e.getActionCommand().equals("Channel Performance")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ChannelPfmcMonitor";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
                }
            }
            if (e.getActionCommand().equals("ADSL Port Performance")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
                }
            }

        }
    }

    /**
     * Handles the menu for the Ethernet port. Most branches copy chassis.props and add the
     * selected PortIndex, but a few pass the base props or no port, as noted below.
     */
    static class WANPortMenuAction extends AbstractAction {

        private final AMA1041SDMenuAction adapter;

        WANPortMenuAction(AMA1041SDMenuAction adapter) {
            super();
            this.adapter = adapter;
        }

        public void actionPerformed(ActionEvent e) {
            String className;
            Properties props;

            // PortIndex comes from the same chassis.selectedPortIndex field as for line ports, so
            // whichever port is selected on the chassis at event time is the one used.
            if (e.getActionCommand().equals("List Events")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
                }
            }
            if (e.getActionCommand().equals("List Alarms")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
                }
            }
            // ClearAlarms is built first, then the ListAlarms screen, each with a fresh copy of
            // the props and port index. Only the ListAlarms result updates the label.
            if (e.getActionCommand().equals("Clear Alarms")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {

                }
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
                }
            }
            if (e.getActionCommand().equals("IP Configuration")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.EthernetConfigrationScreen";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
                }
            }
            if (e.getActionCommand().equals("Limit MAC Number")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LimitMACScreen";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
                }
            }
            // Passes chassis.props directly with no PortIndex, so this screen opens exactly as it
            // does from the system menu. Only the breadcrumb prefix differs.
            if (e.getActionCommand().equals("Spanning Tree")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SpanningTreeProtocalCfg";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Spanning Tree");
                }
            }
            if (e.getActionCommand().equals("Bridge Configuration")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg";
                if (adapter.createCustomUI(className, adapter.chassis.props) != null) {
                    adapter.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
                }
            }
            // Opens the same BridgeInfoCfg class as Bridge Configuration above, but with a
            // PortIndex-bearing copy and a status breadcrumb. The screen receives different
            // properties depending on which item was chosen.
            if (e.getActionCommand().equals("Bridge Info")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Port Status Management > Bridge Information");
                }
            }
            if (e.getActionCommand().equals("Port Performance")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                props.setProperty("PortIndex", adapter.chassis.selectedPortIndex + "");
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
                }
            }
            // Copies chassis.props without adding PortIndex. The statistics screen gets the same
            // values as the system menu version, unless chassis.props itself holds a PortIndex
            // key.
            if (e.getActionCommand().equals("System Statistics")) {
                className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemStatistics";
                props = new Properties();
                props.putAll(adapter.chassis.props);
                if (adapter.createCustomUI(className, props) != null) {
                    adapter.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
                }
            }
        }
    }
}
