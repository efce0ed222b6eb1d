/*
 * Turns menu commands from a chassis view into screens. Each of the four action classes compares
 * the ActionEvent's command string against fixed texts, picks a screen class by its fully
 * qualified name and passes it to createCustomUI. That method builds the screen by reflection
 * through a constructor taking an Applet. Panel screens replace the chassis content panel and
 * become chassis.currentPage, while frame screens open in their own window. All four actions reach
 * the shared chassis state (props, applet, label, tabbed pane, selected port) through a
 * back-reference to one AMA1011SDDCMenuAction. System commands use chassis.props directly and may
 * first record the menu port, while most port commands copy the props and add a PortIndex for the
 * selected port.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.ama1011sd_dc.chassis;

import com.adventnet.help.about.AboutDialog;
import com.adventnet.management.i18n.AdventNetResourceBundle;
import com.adventnet.nms.startclient.NmsMainApplet;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.telnet.telnetwindow.TelnetFrame;
import com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FirmwareUpgrade_Screen;
import com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNMPProxyMgmt;
import com.evderel.ems.ipdslam.client.ama.ama10x1sd.util.AMA10x1SD_ChassicConstants;
import com.evderel.ems.ipdslam.client.common.sharescreen.ReleaseDialog;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.lang.reflect.Constructor;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * One instance serves one AMA1011SDDCChassis and creates the four action objects; every action
 * reaches the chassis only through this object's chassis field, so that field is the single link
 * between the menus and the UI they change.
 */
public class AMA1011SDDCMenuAction {

    /**
     * Back-reference to the owning chassis. Every screen launch reads props, applet, jPanel2,
     * currentPage, JLabel1 and jTabbedPane1 through it, so it must be non-null whenever any of the
     * actions fires.
     */
    AMA1011SDDCChassis chassis = null;
    /**
     * Public action objects, each built once in the constructor with this instance as its
     * back-reference; each one dispatches on the event's action command string rather than on
     * which control produced the event.
     */
    public SystemMenuAction systemMenuAction = null;
    public LinePortMenuAction linePortMenuAction = null;
    public WANPortMenuAction wanPortMenuAction = null;
    public MgmtPortMenuAction mgmtPortMenuAction = null;

    /**
     * The chassis is stored before the actions are created, although the actions read menu.chassis
     * only when fired, not while they are being constructed.
     */
    public AMA1011SDDCMenuAction(AMA1011SDDCChassis chassis) {
        this.chassis = chassis;
        systemMenuAction = new SystemMenuAction(this);
        linePortMenuAction = new LinePortMenuAction(this);
        wanPortMenuAction = new WANPortMenuAction(this);
        mgmtPortMenuAction = new MgmtPortMenuAction(this);
    }

    /**
     * Drops the references to the chassis and the actions. An action already handed out keeps its
     * own final menu reference, so firing it after this call reaches menu.chassis as null and
     * throws NullPointerException; call this only once no menu can fire any more.
     */
    public void destroy() {
        chassis = null;
        systemMenuAction = null;
        linePortMenuAction = null;
        wanPortMenuAction = null;
    }

    /**
     * Opens the reboot screen directly, without an ActionEvent. Unlike the Reboot command in
     * SystemMenuAction it does not switch the tab and does not record a menu port into props; it
     * uses chassis.props as they stand.
     */
    public void Reboot() {
        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RebootScreen";
        Component c = createCustomUI(className, chassis.props);

        // createCustomUI returns non-null only when the screen was a JPanel that got embedded, so
        // the breadcrumb label changes only then; a frame screen or a failed load leaves the
        // previous label text in place.
        if (c != null) {
            chassis.JLabel1.setText("Device Maintenance > Reboot");
        }

    }

    /**
     * Loads a screen by class name, shows it and returns the embedded panel or null. It resolves
     * the class, finds its public constructor taking exactly java.applet.Applet, builds it with
     * chassis.applet, places it according to its type and then configures it through
     * CustomInterface. A class that is neither JPanel nor JFrame is still built and configured but
     * shown nowhere, and null is returned for it.
     */
    private Component createCustomUI(String className, Properties props) {
        Component retValue = null;
        try {
            // Screens are instantiated through their constructor taking the Applet
            Class cls = Class.forName(className);
            Class[] args = new Class[1];
            // The Applet Class object is looked up once and cached in the static appletClass,
            // which all instances share. getConstructor needs an exact parameter-type match, so a
            // screen whose only constructor takes an Applet subclass, or more than one argument,
            // fails with NoSuchMethodException.
            args[0] = appletClass == null ? (appletClass = classOrFail("java.applet.Applet")) : appletClass;
            Constructor constructor = cls.getConstructor(args);
            // The array carries chassis.applet as the single constructor argument; an exception
            // thrown inside the screen's constructor arrives wrapped in InvocationTargetException
            // and ends in the catch below.
            Object custObj = constructor.newInstance(new Object[]{chassis.applet});
            if (custObj instanceof JPanel) {
                retValue = (Component) custObj;
                // The outgoing page gets its destroy call before it is removed, so it can release
                // what it holds; a page that does not implement CustomInterface is simply dropped
                // from the panel.
                if (chassis.currentPage != null && chassis.currentPage instanceof CustomInterface) {
                    ((CustomInterface) chassis.currentPage).destroy();
                }
                // removeAll keeps jPanel2 holding at most one screen. currentPage is reassigned
                // before the add so the next panel load finds this page to destroy, and validate
                // lays out the new child, since a container changed after being shown is not laid
                // out again on its own.
                chassis.jPanel2.removeAll();
                chassis.currentPage = retValue;
                chassis.jPanel2.add(chassis.currentPage);
                chassis.jPanel2.validate();
            } else if (custObj instanceof JFrame) {
                JFrame frame = (JFrame) custObj;
                frame.pack();
                UIUtil.topWindow(frame);
                frame.setVisible(true);
            }
            // Configuration runs after placement: the panel is already in jPanel2, or the frame
            // already visible, when setProperties and then customInit are called. setProperties
            // comes first, so the props are in place by the time customInit runs with the applet.
            if (custObj instanceof CustomInterface) {
                CustomInterface cif = (CustomInterface) custObj;
                cif.setProperties(props);
                cif.customInit(chassis.applet);
            } else {
                // A screen without CustomInterface is still shown but receives no props and no
                // init call; this console line is the only record of it.
                System.out.println(cls.getName() + " doesn't implement custom interface.");

            }

            // SNMPProxyMgmt is additionally handed the props and the static menuPort of
            // AMA1011SDDCChassis, after its regular customInit.
            if (className.equals("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNMPProxyMgmt")) {
                SNMPProxyMgmt snmpP = (SNMPProxyMgmt) custObj;
                snmpP.setChassis(chassis.props, AMA1011SDDCChassis.menuPort);
            }

            if (className.equals("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FirmwareUpgrade_Screen")) {
                FirmwareUpgrade_Screen fgs = (FirmwareUpgrade_Screen) custObj;
            }
        } catch (Exception e) {
            System.out.println("Creating UI Failure");
            e.printStackTrace();
        }

        return retValue;
    }

    /**
     * Opens a telnet window to the managed host on a new thread, so the menu handler that calls it
     * returns at once. The host comes from chassis.po's HOST parameter, read twice: once for the
     * connection property and once for the window title.
     */
    private void startTelnet() {
        Thread thread = new Thread() {
            public void run() {
                Properties props = new Properties();
                // Properties.setProperty throws NullPointerException on a null value, so a missing
                // HOST parameter ends this thread with an exception before any window appears.
                props.setProperty("host", (String) chassis.po.getParameter("HOST"));
                props.setProperty("frameTitle", "AMA1011SD DC Telnet: " + (String) chassis.po.getParameter("HOST"));
                props.setProperty("fontSize", "14");
                ((NmsMainApplet) (Object) chassis.applet).setParameters(props);

                // The window is placed at fixed screen coordinates 200,50 and takes its icon from
                // NmsClientUtil.getFrameIcon.
                TelnetFrame telFrame = new TelnetFrame(chassis.applet);
                telFrame.setFrameIconImage(NmsClientUtil.getFrameIcon());
                telFrame.setLocation(200, 50);
                telFrame.setVisible(true);
            } // end run
        }; // end anonymous inner class Thread

        thread.start();
    }

    /**
     * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError. Being
     * an Error, it escapes the catch (Exception) in createCustomUI, so a missing
     * java.applet.Applet stops the menu action instead of just printing a trace.
     */
    static Class classOrFail(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Lazily filled cache for the Applet class, set on the first createCustomUI call and reused by
     * every instance after that.
     */
    static Class appletClass;

    /**
     * Handles the main menu commands. All of them share chassis.props itself, with no PortIndex
     * added, so anything written into props here stays visible to later screens.
     */
    static class SystemMenuAction extends AbstractAction {

        /**
         * Back-reference to the owning menu object; its chassis field gives this action the shared
         * UI and props, and createCustomUI does the actual loading.
         */
        private final AMA1011SDDCMenuAction menu;

        SystemMenuAction(AMA1011SDDCMenuAction menu) {
            this.menu = menu;
        } // end constructor

        public void actionPerformed(ActionEvent ae) {
            String actionName = ae.getActionCommand();
            // Commands prefixed with menu carry a port: the static menuPort is written into props
            // as PORT and into AMA10x1SD_ChassicConstants.currentPagePort, then the four-character
            // prefix is cut off. For example "menuIP Configuration" with menuPort 3 sets PORT to
            // "3" and then runs as "IP Configuration". Because PORT lands in the shared
            // chassis.props, it is still there for later unprefixed commands.
            if (actionName.startsWith("menu")) {
                menu.chassis.props.setProperty("PORT", AMA1011SDDCChassis.menuPort + "");
                System.out.println("Port: " + AMA1011SDDCChassis.menuPort);
                AMA10x1SD_ChassicConstants.currentPagePort = AMA1011SDDCChassis.menuPort;
                actionName = actionName.substring(4, actionName.length());
            }
            // Every command except Refresh LED Status switches the tabbed pane to index 1 before
            // anything else, including commands that only open a dialog, start telnet or close the
            // frame.
            if (!actionName.equals("Refresh LED Status")) {
                menu.chassis.jTabbedPane1.setSelectedIndex(1);
            }
            // The checks below are independent ifs, not an else-if chain, so each command is
            // tested against every branch. A string that matches two branches runs both in file
            // order, and the panel loaded last is the one left showing.
            if (actionName.equals("General Information")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SysGeneralInfo";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("System > General Information");
                }
            }
            if (actionName.equals("User & Password")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.UserConf";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Security > User Name & Password");
                }
            }
            // The same EthernetPortEnable_Screen is opened by the WAN and management port actions
            // with a PortIndex added; here it gets the shared props without one.
            if (actionName.equals("Enable / Disable Ethernet Port")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("System > Enable / Disable Ethernet Port");
                }
            }
            // EthernetConfigrationScreen is also reached from the WAN and management port actions,
            // which pass a props copy that includes PortIndex.
            if (actionName.equals("IP Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("System > IP Configuration");
                }
            }
            if (actionName.equals("Trap Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SysTrapMgmt";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("System > Trap Configuration");
                }
            }
            if (actionName.equals("SNMP Trap Host")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpTrapCfg";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
                }
            }
            if (actionName.equals("SNMP Host")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpHostCfg";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
                }
            }
            if (actionName.equals("SNMP Community")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpCommunityCfg";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
                }
            }
            // Loading SNMPProxyMgmt also triggers the extra setChassis call inside createCustomUI,
            // which passes along the current menuPort.
            if (actionName.equals("SNMP Proxy")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNMPProxyMgmt";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Proxy");
                }
            }
            if (actionName.equals("Backup Restore")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BackupRestoreScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("System > Backup & Restore");
                }
            }
            // The TFTP command opens FirmwareUpgrade_Screen, and the label calls it a firmware
            // upgrade.
            if (actionName.equals("TFTP")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FirmwareUpgrade_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("System > Firmware upgrade");
                }
            }
            // Closes the window holding the chassis: UIUtil.getFrame finds it, setVisible(false)
            // hides it and dispose releases its native resources. The tab switch above has already
            // run by the time this branch is reached.
            if (actionName.equals("Exit")) {
                JFrame frame = UIUtil.getFrame(menu.chassis);
                frame.setVisible(false);
                frame.dispose();
            }

            if (actionName.equals("VPI/VCI Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.Pvc_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
                }
            }

            if (actionName.equals("Trunk VLAN Setting")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.TrunkVlanSetting_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management > Trunk VLAN");
                }
            }

            // Route Setting and Route Configuration both open RouteSetting_Screen; only the label
            // text differs.
            if (actionName.equals("Route Setting")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RouteSetting_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management > Route Setting");
                }
            }

            if (actionName.equals("Port Status Config")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortStatus_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management > Port Status Config");
                }
            }
            // Line Profiles and Line Alarm Profiles pass the shared props without PortIndex; the
            // line port menu opens the same LineProfileScreen and AlarmProfileScreen with a
            // per-port copy instead.
            if (actionName.equals("Line Profiles")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LineProfileScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
                }
            }
            if (actionName.equals("Line Alarm Profiles")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmProfileScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
                }
            }
            if (actionName.equals("ADSL Power Management")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PowerManagementScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
                }
            }
            
            // Current VLAN and VLAN Membership load the same VlanCurrentState screen and set the
            // same label.
            if (actionName.equals("Current VLAN")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanCurrentState";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Status Management >  Current VLAN");
                }
            }
            if (actionName.equals("VLAN Membership")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanCurrentState";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Status Management >  Current VLAN");
                }
            }

            // VLAN and StaticVLAN both open VlanMgmt under the Static VLAN label.
            if (actionName.equals("VLAN")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanMgmt";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
                }
            }
            if (actionName.equals("StaticVLAN")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanMgmt";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
                }
            }
            if (actionName.equals("VLAN Ports")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanPortsMgmt";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
                }
            }
            if (actionName.equals("VLAN GVRP")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanGvrpMgmt";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
                }
            }
            if (actionName.equals("Limit MAC Number")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LimitMACScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
                }
            }
            if (actionName.equals("STP Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.STP_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  STP Configuration");
                }
            }
            if (actionName.equals("RSTP Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RSTP_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  RSTP Configuration");
                }
            }
            if (actionName.equals("Bridge Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
                }
            }
            if (actionName.equals("Route Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RouteSetting_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  Route Configuration");
                }
            }
            if (actionName.equals("Alarm I/O Control")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmIOControl_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  Alarm I/O Control");
                }
            }
            if (actionName.equals("DHCP Relay Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DHCPPPPOERelay_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
                }
            }
            if (actionName.equals("SNTP Protocol Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNTP_Protocol_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  SNTP Protocol Configuration");
                }
            }

            if (actionName.equals("Active Alarm Profile")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmDefinitionList_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  Active Alarm Profile");
                }
            }
            if (actionName.equals("Alarm Definition Template")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmDefinitionTemplate_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  Alarm Definition Template");
                }
            }
            if (actionName.equals("Alarm Sensor")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmSensor_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  Alarm Sensor");
                }
            }
            // The label calls this screen ADSL Line Profile, and Device Profile Configuration
            // below is labelled ADSL Line Profile Mapping.
            if (actionName.equals("Local Profile Management")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LocalProfileManagementScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile");
                }
            }

            if (actionName.equals("Device Profile Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DeviceProfileConfigurationScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile Mapping");
                }
            }

            if (actionName.equals("SysSizeInfo")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemSizeInfo";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Status Management >  System Size Information");
                }
            }
            if (actionName.equals("IGMP Snooping")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.IGMPSnoopingMgmt";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
                }
            }
            // List Events, List Alarms and Clear Alarms pass the shared props with no PortIndex;
            // the WAN and line port menus open the same screens with a per-port copy.
            if (actionName.equals("List Events")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Fault Management > List Events");
                }
            }
            if (actionName.equals("List Alarms")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Fault Management > List Alarms");
                }
            }
            // ClearAlarms is built first and ListAlarms second. Since each panel replaces the
            // previous one in jPanel2, and the earlier one gets its destroy call if it implements
            // CustomInterface, the alarm list is what stays in the content area, and only the
            // ListAlarms result decides the label.
            if (actionName.equals("Clear Alarms")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms";
                Component c = menu.createCustomUI(className, menu.chassis.props);
                String className1 = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
                Component c1 = menu.createCustomUI(className1, menu.chassis.props);

                if (c1 != null) {
                    menu.chassis.JLabel1.setText("Fault Management > List Alarms");
                }
            }
            if (actionName.equals("ADSL Line Performance")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLinePfmc";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
                }
            }
            if (actionName.equals("ADSL Channel Performance")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortChannelPfmc";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
                }
            }
            // The system Port Performance command opens PortPfmcScreen, while the port menus'
            // performance commands open the PortPfmcMonitor screen.
            if (actionName.equals("Port Performance")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Performance Management > Port Performance");
                }
            }
            if (actionName.equals("MVR Channel & Multicast VLAN")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MVR_Channel_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management > MVR Channel & Multicast VLAN");
                }
            }
            if (actionName.equals("MVR PVC Status Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MVR_PVC_Status_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management > MVR PVC Status Configuration");
                }
            }
            if (actionName.equals("Multicast Profile Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastProfile_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management > Multicast Profile Configuration");
                }
            }
            if (actionName.equals("Multicast Profile Mapping")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastProfileMapping_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Configuration Management > Multicast Profile Mapping");
                }
            }
            if (actionName.equals("Unicast Forwarding Table")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.UnicastForwarding_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Performance Management > Unicast Forwarding Table");
                }
            }
            if (actionName.equals("Multicast Forwarding Table")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastForwarding_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Performance Management > Multicast Forwarding Table");
                }
            }
            if (actionName.equals("ADSL Line Performance Monitor")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LinePfmcMonitor";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
                }
            }
            if (actionName.equals("ADSL Channel Performance Monitor")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ChannelPfmcMonitor";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
                }
            }
            if (actionName.equals("Port Performance Monitor")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
                }
            }
            if (actionName.equals("ADSL2 DELT Test")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSL2DELTTestScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
                }
            }
            if (actionName.equals("SELT Test")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SELTTest";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Device Maitenance > SELT Test");
                }
            }
            if (actionName.equals("Sync Device")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SyncNE_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Device Maitenance > Sync NE");
                }
            }
            if (actionName.equals("DSL Bin Information")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DSLBinInformationScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
                }
            }
            if (actionName.equals("System Statistics")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemStatistics";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Status Management > System Statistics");
                }
            }
            if (actionName.equals("Trap Statistics")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.TrapStatisticsScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Status Management > Trap Statistics");
                }
            }
            if (actionName.equals("Port Status")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLayerStatus";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Status Management > Port Status");
                }
            }
            if (actionName.equals("Line Information")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineInformation";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Status Management > ADSL Line Information");
                }
            }
            if (actionName.equals("ADSL Port Status")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortGeneralInfo";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Status Management > ADSL Port Status");
                }
            }
            if (actionName.equals("ADSL Line Status")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineStatus";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Status Management > ADSL Line Status");
                }
            }
            if (actionName.equals("ADSL Channel Status")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLChannelStatus";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
                }
            }

            if (actionName.equals("Port/PVC Filter")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ACLPVCMgmt";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
                }
            }

            if (actionName.equals("Global Filter")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ACLGlobalMgmt";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Security > Access Control List > Global");
                }
            }

            if (actionName.equals("Filter Rule")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterRule_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule");
                }
            }

            if (actionName.equals("Filter Sub Rule")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterSubRule_Main_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule");
                }
            }

            if (actionName.equals("Filter Mapping")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterMapping_New_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping");
                }
            }

            if (actionName.equals("Filter Wizard")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterWizard_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Security > Filter Wizard");
                }
            }
            // The client-side ping dialog is the only screen here taken from the common
            // sharescreen package rather than the ama10x1sd one; like the others it needs a public
            // constructor taking an Applet.
            if (actionName.equals("Ping NE from Client")) {
                String className = "com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Utility > Ping NE from Client");
                }
            }
            if (actionName.equals("Ping NE from Server")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PingFromServer_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Utility > Ping NE from Server");
                }
            }
            if (actionName.equals("SNMP Connection")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.CheckSNMPConnectionScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
                }
            }

            // Telnet does not go through createCustomUI: the current page and the label stay as
            // they are, and the window opens on its own thread via startTelnet.
            if (actionName.equals("Telnet from Client")) {
                menu.startTelnet();
            }
            // Same screen and label as the public Reboot method, but any menu-port prefix has
            // already put PORT into props before this runs.
            if (actionName.equals("Reboot")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RebootScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Device Maintenance > Reboot");
                }
            }
            if (actionName.equals("Restore Factory Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RestoreFactoryScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
                }
            }

            if (actionName.equals("Commit")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.CommitScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Device Maintenance > Commit");
                }
            }
            if (actionName.equals("OAM")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.OAMTest";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Device Maintenance > OAM Test");
                }
            }
            if (actionName.equals("ADSL2 DELT Test")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSL2DELTTestScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
                }
            }
            if (actionName.equals("SELT Test")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SELTTest";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Device Maintenance > SELT Test");
                }
            }
            if (actionName.equals("DSL Bin Information")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DSLBinInformationScreen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
                }
            }
            // Shows the product About dialog over the chassis frame. The dialog is created modal
            // and centred on screen with NmsClientUtil before being made visible.
            if (actionName.equals("About EMS...")) {
                JFrame frame = null;
                frame = UIUtil.getFrame(menu.chassis);
                String productName = NmsClientUtil.GetString("Product Name");
                String productVersion = NmsClientUtil.GetString("Version x.x");
                boolean isModal = true;
                AboutDialog about = null;
                // Web Start and applet clients get the constructor that also takes
                // NmsClientUtil.applet; any other client type, or a null one, gets the constructor
                // with the frame only.
                String ctype = NmsClientUtil.getClientType();
                if (ctype != null && (ctype.equals("JAVAWEBSTART") || ctype.equals("APPLETCLIENT"))) {
                    about = new AboutDialog(NmsClientUtil.applet, frame, isModal, AdventNetResourceBundle.getInstance(), null);
                } else {
                    about = new AboutDialog(frame, isModal, AdventNetResourceBundle.getInstance(), null);
                }
                // Name and version are set before init and updateValues, so the dialog is built
                // with them; both strings come from NmsClientUtil.GetString with the fixed keys
                // above.
                about.setProductName(productName);
                about.setProductVersion(productVersion);
                about.init();
                about.updateValues();
                NmsClientUtil.centerWindow(about);
                about.setVisible(true);
            }
            // Shows the release information dialog with a fixed size of 660 by 250 at screen
            // position 200,220, not resizable.
            if (actionName.equals("Release")) {
                JFrame frame = UIUtil.getFrame(menu.chassis);
                ReleaseDialog releaseDlg = new ReleaseDialog(frame);
                releaseDlg.setSize(660, 250);
                releaseDlg.setLocation(200, 220);
                releaseDlg.setResizable(false);
                // Modality is set before the dialog is shown, which is when it takes effect.
                releaseDlg.setModal(true);
                releaseDlg.setVisible(true);
            }
            if (actionName.equals("Help")) {
            }
            if (actionName.equals("Refresh LED Status")) {
            }

        } // end actionPerformed
    }

    /**
     * Handles the WAN port menu, whose labels read Ethernet Port. Tab 1 is selected for every
     * command, matched or not; most commands then copy chassis.props into a fresh Properties and
     * add PortIndex, so the selected port reaches the screen without being written into the shared
     * props.
     */
    static class WANPortMenuAction extends AbstractAction {

        private final AMA1011SDDCMenuAction menu;

        WANPortMenuAction(AMA1011SDDCMenuAction n) {
            this.menu = n;
        }

        public void actionPerformed(ActionEvent ae) {
            menu.chassis.jTabbedPane1.setSelectedIndex(1);
            if (ae.getActionCommand().equals("List Events")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents";
                // putAll copies only entries stored directly in chassis.props, not any defaults it
                // has, and PortIndex is set afterwards so it overrides a PortIndex already
                // present; for example selectedPortIndex 2 gives PortIndex "2". The copy is taken
                // at click time, so later changes to chassis.props are not reflected in it.
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
                }
            }

            if (ae.getActionCommand().equals("List Alarms")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
                }
            }
            // ClearAlarms and ListAlarms each get their own copy with PortIndex, so the two
            // screens never share one Properties object; as in the system menu, the list is the
            // panel left showing.
            if (ae.getActionCommand().equals("Clear Alarms")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                String className1 = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
                Properties np1 = new Properties();
                np1.putAll(menu.chassis.props);
                np1.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c1 = menu.createCustomUI(className1, np1);

                if (c1 != null) {
                    menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
                }
            }
            if (ae.getActionCommand().equals("Enable / Disable Ethernet Port")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
                }
            }
            if (ae.getActionCommand().equals("IP Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
                }
            }
            if (ae.getActionCommand().equals("Limit MAC Number")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LimitMACScreen";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
                }
            }
            // STP, RSTP and Bridge Configuration get the shared chassis.props itself with no
            // PortIndex, so they see whatever PORT entry the system menu wrote earlier.
            if (ae.getActionCommand().equals("STP Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.STP_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  STP Configuration");
                }
            }
            if (ae.getActionCommand().equals("RSTP Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RSTP_Screen";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  RSTP Configuration");
                }
            }
            if (ae.getActionCommand().equals("Bridge Configuration")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg";
                Component c = menu.createCustomUI(className, menu.chassis.props);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
                }
            }

            // Bridge Info opens the same BridgeInfoCfg as Bridge Configuration, but with a
            // PortIndex copy and a status-management label.
            if (ae.getActionCommand().equals("Bridge Info")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Port Status Management > Bridge Information");
                }
            }

            // Port Performance here loads the monitor screen PortPfmcMonitor, not the
            // PortPfmcScreen used by the system menu's command of the same name.
            if (ae.getActionCommand().equals("Port Performance")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
                }
            }

            // The copy gets no PortIndex, so it holds the same entries as chassis.props while
            // still being a separate object.
            if (ae.getActionCommand().equals("System Statistics")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemStatistics";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
                }
            }

        }
    }

    /**
     * Handles the management port menu with two commands. The tab switches only inside a matched
     * branch, so any other command leaves the view untouched.
     */
    static class MgmtPortMenuAction extends AbstractAction {

        private final AMA1011SDDCMenuAction menu;

        MgmtPortMenuAction(AMA1011SDDCMenuAction n) {
            this.menu = n;
        }

        public void actionPerformed(ActionEvent ae) {
            if (ae.getActionCommand().equals("Enable / Disable Ethernet Port")) {
                menu.chassis.jTabbedPane1.setSelectedIndex(1);
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
                }
            }
            if (ae.getActionCommand().equals("IP Configuration")) {
                menu.chassis.jTabbedPane1.setSelectedIndex(1);
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
                }
            }
        }
    }

    /**
     * Handles the ADSL line port menu. Tab 1 is selected for every command, matched or not, and
     * each screen gets a copy of chassis.props plus PortIndex taken from
     * chassis.selectedPortIndex.
     */
    static class LinePortMenuAction extends AbstractAction {

        private final AMA1011SDDCMenuAction menu;

        LinePortMenuAction(AMA1011SDDCMenuAction n) {
            this.menu = n;
        }

        public void actionPerformed(ActionEvent ae) {
            menu.chassis.jTabbedPane1.setSelectedIndex(1);
            if (ae.getActionCommand().equals("Line Profile")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LineProfileScreen";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
                }
            }
            // Enable / Disable Port opens PortStatusMgmt, a different screen from the Ethernet
            // enable screen used by the WAN and management menus.
            if (ae.getActionCommand().equals("Enable / Disable Port")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortStatusMgmt";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
                }
            }
            if (ae.getActionCommand().equals("Line Alarm Profile")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmProfileScreen";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
                }
            }
            if (ae.getActionCommand().equals("List Events")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Line Port Fault Management > List Events");
                }
            }
            if (ae.getActionCommand().equals("List Alarms")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
                }
            }
            // Line port form of the clear-then-list sequence: each screen gets its own PortIndex
            // copy, and the label follows the ListAlarms result.
            if (ae.getActionCommand().equals("Clear Alarms")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                String className1 = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms";
                Properties np1 = new Properties();
                np1.putAll(menu.chassis.props);
                np1.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c1 = menu.createCustomUI(className1, np1);
                if (c1 != null) {
                    menu.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
                }
            }
            // Here PortIndex is written before putAll, so if chassis.props already holds a
            // PortIndex entry, that value replaces selectedPortIndex in the copy; with no such
            // entry the result matches the other branches. Line Information below uses the same
            // order.
            if (ae.getActionCommand().equals("Port Status")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLayerStatus";
                Properties np = new Properties();
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                np.putAll(menu.chassis.props);
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Line Port Status Management > Port Status");
                }
            }
            if (ae.getActionCommand().equals("Line Information")) {
                // Opens PortLineInformation, the per-port screen, whereas the system menu's
                // command of the same name opens ADSLLineInformation.
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLineInformation";
                Properties np = new Properties();
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                np.putAll(menu.chassis.props);
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
                }
            }
            if (ae.getActionCommand().equals("ADSL Line Status")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineStatus";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
                }
            }
            // The command string is Channel Status, not the system menu's ADSL Channel Status, and
            // it maps to the per-port PortChannelStatus screen.
            if (ae.getActionCommand().equals("Channel Status")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortChannelStatus";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
                }
            }
            // ADSL Performance opens the monitor screen LinePfmcMonitor under an ADSL Line
            // Performance label, and Channel Performance below likewise opens ChannelPfmcMonitor.
            if (ae.getActionCommand().equals("ADSL Performance")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LinePfmcMonitor";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
                }
            }
            if (ae.getActionCommand().equals("Channel Performance")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ChannelPfmcMonitor";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
                }
            }
            // Same PortPfmcMonitor screen as the WAN Port Performance command, reached here
            // through the command ADSL Port Performance.
            if (ae.getActionCommand().equals("ADSL Port Performance")) {
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor";
                Properties np = new Properties();
                np.putAll(menu.chassis.props);
                np.setProperty("PortIndex", menu.chassis.selectedPortIndex + "");
                Component c = menu.createCustomUI(className, np);

                if (c != null) {
                    menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
                }
            }

        }
    }
}
