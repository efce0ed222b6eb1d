/*
 * Turns menu choices for an AMA1011 chassis view into screens. Three AbstractAction subclasses
 * compare each ActionEvent's action command against fixed strings and, on a match, pass a screen
 * class name and a Properties set to createCustomUI. That method builds the screen by reflection,
 * with the chassis applet as its only constructor argument, and then either swaps a JPanel into
 * the chassis content area or shows a JFrame on its own. Any screen that implements
 * CustomInterface then receives the properties. A non-null result tells the caller that a panel
 * was placed, and only then does the caller change the chassis heading label; the system action
 * passes chassis.props as it is, while the port actions mostly pass a copy with the selected port
 * index added.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011.chassis;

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
 * Holds the chassis and one instance of each nested action. Each action keeps a back-reference to
 * this object and calls the private helpers createCustomUI and startTelnet through it.
 */
public class AMA1011MenuAction {
	/**
	 * Package-visible so the static nested actions can reach it through their menuAction
	 * reference. Every branch reads chassis fields such as props, JLabel1, jPanel2, currentPage,
	 * applet or selectedPortIndex through it.
	 */
	AMA1011Chassis chassis = null;

	/**
	 * Dispatches the system-wide commands; its screen branches hand over chassis.props itself,
	 * with no PortIndex added.
	 */
	public SystemMenuAction systemMenuAction = null;
	/**
	 * Dispatches commands whose headings name a line port; every branch adds the selected port
	 * index to a copy of the chassis properties.
	 */
	public LinePortMenuAction linePortMenuAction = null;
	/**
	 * Dispatches commands whose headings name an Ethernet port; most branches add the selected
	 * port index, some do not.
	 */
	public WANPortMenuAction wanPortMenuAction = null;

	/**
	 * Nothing is read from the chassis here, because the actions only read it later, on each
	 * event. A null chassis is therefore accepted here and fails only when an action fires.
	 */
	public AMA1011MenuAction(AMA1011Chassis chassis) {
		this.chassis = chassis;
		systemMenuAction = new SystemMenuAction(this);
		linePortMenuAction = new LinePortMenuAction(this);
		wanPortMenuAction = new WANPortMenuAction(this);
	}

	/**
	 * Clears the references held by this object. The three action objects keep their own final
	 * reference to this instance, so an action that still fires after this call finds chassis null
	 * and throws a NullPointerException on its first chassis access. Nulling the fields here does
	 * not affect any other reference to those action objects.
	 */
	public void destroy() {
		chassis = null;
		systemMenuAction = null;
		linePortMenuAction = null;
		wanPortMenuAction = null;
	}

	/**
	 * Builds the screen named by className and returns it only when it is a JPanel that was placed
	 * in chassis.jPanel2. A JFrame, any other type, or a failure before placement gives null, so
	 * callers leave the heading unchanged for frame screens and failed loads.
	 */
	private Component createCustomUI(String className, Properties props) {
		// Stays null unless the JPanel branch runs; this value alone decides what the method
		// returns.
		Component panel = null;
		Class customUIClass = null;
		Object obj;
		try {
			// Instantiate the screen class through its (Applet) constructor
			customUIClass = Class.forName(className);
			Class[] cls0 = new Class[1];
			cls0[0] = Applet.class;
			// getConstructor finds only a public constructor whose sole parameter type is exactly
			// Applet. A class without one throws NoSuchMethodException, and nothing is shown.
			Constructor constr = customUIClass.getConstructor(cls0);
			Object dummyAppletsClass;
			// The chassis applet is the single argument every screen is built with; the same
			// object is passed again to customInit further down.
			dummyAppletsClass = chassis.applet;

			Object[] objs = new Object[1];
			objs[0] = dummyAppletsClass;

			// Any exception thrown by the screen's own constructor arrives wrapped in an
			// InvocationTargetException, which is handled by the same catch as the lookup
			// failures.
			obj = constr.newInstance(objs);
			// Only a JPanel result replaces the current page. A JFrame or any other result leaves
			// chassis.currentPage and jPanel2 as they were, so the page behind a frame stays in
			// place.
			if (obj instanceof JPanel) {
				panel = (Component) obj;

				// The outgoing page gets its destroy call before it is removed, but only if it
				// implements CustomInterface; a plain panel is simply dropped.
				if(chassis.currentPage != null && chassis.currentPage instanceof CustomInterface) {
					((CustomInterface)chassis.currentPage).destroy();
				}
				// removeAll clears every child of jPanel2, so the content area holds just the page
				// added next. validate then lays out the new child so it appears without a further
				// resize.
				chassis.jPanel2.removeAll();
				chassis.currentPage = panel;
				chassis.jPanel2.add(chassis.currentPage);
				chassis.jPanel2.validate();
System.out.println("add new page");
			} else if (obj instanceof JFrame) {
				// A JFrame screen opens as a separate window. pack sizes it from its contents
				// before UIUtil.topWindow and setVisible run, and chassis.currentPage is not
				// touched.
				JFrame frame = (JFrame) obj;
				frame.pack();
            UIUtil.topWindow(frame);
				frame.setVisible(true);
			}

			// Runs for every screen type, after the panel is already added or the frame is already
			// visible. The screen therefore gets its properties and the applet only once it is on
			// display. A screen that is neither JPanel nor JFrame but implements CustomInterface
			// is still initialised here, even though nothing is shown.
			if(obj instanceof CustomInterface) {
				CustomInterface ci = (CustomInterface) obj;
				// setProperties comes before customInit, so the properties, including any
				// PortIndex the caller added, are in place when the screen initialises.
				ci.setProperties(props);
				ci.customInit(chassis.applet);
			} else {
				// Screens that do not implement CustomInterface are still shown, but they never
				// receive the properties or a customInit call; only this console line records
				// that.
				System.out.println(customUIClass.getName() + " doesn't implement custom interface.");
			}
		} catch (Exception e) {
			// Every exception from loading, constructing, placing or initialising ends here.
			// Because panel may already be set, an error thrown in setProperties or customInit
			// still returns the placed panel, and the caller then updates the heading.
			System.out.println("Creating UI Failure");
			e.printStackTrace();
		}
		return panel;
	}

	/**
	 * Opens a telnet window to the managed host on a new thread, so the menu handler returns as
	 * soon as the thread is started. The host and the window title both come from the "HOST"
	 * parameter of chassis.po.
	 */
	private void startTelnet() {
		Thread telnetThread = new Thread() {
			public void run() {
				// The settings are applied to the applet first, and the TelnetFrame is then built
				// from that same applet. The applet must be an NmsMainApplet, or the cast throws
				// ClassCastException inside this thread rather than in the menu handler.
				Properties props = new Properties();
				props.setProperty("host", (String) chassis.po.getParameter("HOST"));
				// For example, a HOST parameter of host1 gives the title "AMA1011 Telnet: host1".
				props.setProperty("frameTitle", "AMA1011 Telnet: " + (String) chassis.po.getParameter("HOST"));
				props.setProperty("fontSize", "14");
				((NmsMainApplet) chassis.applet).setParameters(props);
				TelnetFrame telnetFrame = new TelnetFrame(chassis.applet);
				telnetFrame.setFrameIconImage(NmsClientUtil.getFrameIcon());
				// Fixed position, 200 pixels from the left and 50 from the top of the screen; the
				// frame is not centred.
				telnetFrame.setLocation(200, 50);
				telnetFrame.setVisible(true);
			}
		};
		// start, not run, moves the window setup onto the new thread. No reference to the thread
		// is kept, so nothing here waits for it or stops it.
		telnetThread.start();
	}

	/**
	 * Each command is tested by its own if, not else-if, so every test runs on every event. A
	 * command string that matches more than one block runs each block in source order; the last
	 * screen that was placed stays, and its heading is the one shown. A command with no match does
	 * nothing.
	 */
	static class SystemMenuAction extends AbstractAction {
		 /**
		  * Final back-reference set once by the constructor; every branch goes through it to reach
		  * createCustomUI and the chassis.
		  */
		 private final AMA1011MenuAction menuAction;
		 SystemMenuAction(AMA1011MenuAction menuAction) {
		     this.menuAction = menuAction;
		 }

		 public void actionPerformed(ActionEvent e) {
			 // Commands are matched with equals on the exact string, case and spaces included, so
			 // a menu item must carry this same action command text. An event whose action command
			 // is null throws NullPointerException at the first test.
			 if (e.getActionCommand().equals("General Information")) {
				 // Pattern used by most branches: a fully qualified screen class, createCustomUI
				 // with chassis.props, and a heading set only when a panel came back. For example,
				 // if SysGeneralInfo is a JPanel, the content area shows it and the label reads
				 // "System > General Information"; if it fails to load, the label keeps its old
				 // text.
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SysGeneralInfo";
				 // The same Properties object the chassis holds is handed over, with no PortIndex
				 // entry added here.
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("System > General Information");
				 }
			 }
			 if (e.getActionCommand().equals("User & Password")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.UserConf";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Security > User Name & Password");
				 }
			 }
			 if (e.getActionCommand().equals("IP Configuration")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.EthernetConfigrationScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("System > IP Configuration");
				 }
			 }
			 if (e.getActionCommand().equals("Trap Configuration")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SysTrapMgmt";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("System > Trap Configuration");
				 }
			 }
			 if (e.getActionCommand().equals("SNMP Trap Host")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpTrapCfg";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
				 }
			 }
			 if (e.getActionCommand().equals("SNMP Host")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpHostCfg";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
				 }
			 }
			 if (e.getActionCommand().equals("SNMP Community")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpCommunityCfg";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
				 }
			 }
			 if (e.getActionCommand().equals("Backup Restore")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BackupRestoreScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("System > Backup & Restore");
				 }
			 }
			 // Hides and then disposes the frame that UIUtil.getFrame finds for the chassis. The
			 // current page's destroy and this object's destroy are not called first.
			 if (e.getActionCommand().equals("Exit")) {
				JFrame frame = UIUtil.getFrame(menuAction.chassis);
				frame.setVisible(false);
				frame.dispose();
			 }
			 //************************************************************************************
			 //Configuration Management
			 //************************************************************************************
			 if (e.getActionCommand().equals("VPI/VCI Configuration")) {
				 // The configuration screens from here on follow the same pattern with
				 // chassis.props; only the class name and the heading text differ between
				 // branches.
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PvcMgmt";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
				 }
			 }
			 if (e.getActionCommand().equals("Line Profiles")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LineProfileScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
				 }
			 }
			 if (e.getActionCommand().equals("Line Alarm Profiles")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.AlarmProfileScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
				 }
			 }
			 if (e.getActionCommand().equals("ADSL Power Management")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PowerManagementScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
				 }
			 }
			 if (e.getActionCommand().equals("Current VLAN")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanCurrentState";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Status Management >  Current VLAN");
				 }
			 }
			 if (e.getActionCommand().equals("VLAN")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanStaticMgmt";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
				 }
			 }
			 if (e.getActionCommand().equals("VLAN Ports")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanPortsMgmt";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
				 }
			 }
			 if (e.getActionCommand().equals("VLAN GVRP")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanGvrpMgmt";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
				 }
			 }
			 if (e.getActionCommand().equals("Limit MAC Number")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LimitMACScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
				 }
			 }
			 if (e.getActionCommand().equals("Spanning Tree")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SpanningTreeProtocalCfg";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Configuration Management >  Spanning Tree");
				 }
			 }
			 if (e.getActionCommand().equals("Bridge Configuration")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
				 }
			 }
			 if (e.getActionCommand().equals("DHCP Relay Configuration")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DHCPRelayMgmt";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
				 }
			 }
			 if (e.getActionCommand().equals("Local Profile Management")) {
				 // This screen and the SNMP connection check under Utility come from the ama1011sd
				 // package, while most others come from amacommon. Both packages must therefore be
				 // on the client classpath.
				 final String className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.LocalProfileManagementScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Configuration Management >  Local Profile Management");
				 }
			 }
			 if (e.getActionCommand().equals("Device Profile Configuration")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DeviceProfileConfigurationScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Configuration Management >  Device Profile Configuration");
				 }
			 }

			 //************************************************************************************
			 //Status Management
			 //************************************************************************************
			 if (e.getActionCommand().equals("SysSizeInfo")) {
				 // The action command here is "SysSizeInfo", not the heading text, so the menu
				 // item must carry exactly this string.
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemSizeInfo";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Status Management >  System Size Information");
				 }
			 }
			 if (e.getActionCommand().equals("IGMP Snooping")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.IGMPSnoopingMgmt";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
				 }
			 }
							//************************************************************************************
			 //Fault Management
			 //************************************************************************************
			 if (e.getActionCommand().equals("List Events")) {
				 // The fault screens get chassis.props with no PortIndex, unlike the same commands
				 // in the two port actions further down.
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Fault Management > List Events");
				 }
			 }
			 if (e.getActionCommand().equals("List Alarms")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Fault Management > List Alarms");
				 }
			 }
			 if (e.getActionCommand().equals("Clear Alarms")) {
				 // Clear Alarms builds two screens in a row: ClearAlarms, then ListAlarms. If
				 // ClearAlarms is a JPanel, it is placed and at once replaced by the ListAlarms
				 // panel, getting destroy if it implements CustomInterface. If it is a JFrame, it
				 // stays open while the list fills the content area; the heading comes only from
				 // the second result.
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
				 }
				 final String className1 = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
				 Component comp1 = menuAction.createCustomUI(className1, menuAction.chassis.props);
				 if(comp1 != null) {
					 menuAction.chassis.JLabel1.setText("Fault Management > List Alarms");
				 }
			 }

			 //************************************************************************************
			 //Performance Management
			 //************************************************************************************
			 if (e.getActionCommand().equals("ADSL Line Performance")) {
				 // These first three performance branches open non-monitor classes, and the next
				 // three open the Monitor classes. All six get chassis.props with no port index.
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLinePfmc";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
				 }
			 }
			 if (e.getActionCommand().equals("ADSL Channel Performance")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortChannelPfmc";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
				 }
			 }
			 if (e.getActionCommand().equals("Port Performance")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Performance Management > Port Performance");
				 }
			 }
			 if (e.getActionCommand().equals("ADSL Line Performance Monitor")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
				 }
			 }
			 if (e.getActionCommand().equals("ADSL Channel Performance Monitor")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ChannelPfmcMonitor";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
				 }
			 }
			 if (e.getActionCommand().equals("Port Performance Monitor")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
				 }
			 }

			 //************************************************************************************
			 //Maitenance Management
			 //************************************************************************************
			 if (e.getActionCommand().equals("ADSL2 DELT Test")) {
				 // Maintenance and status screens follow the same pattern. Their headings are
				 // taken from each branch's literal, not from the section they sit under.
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
				 }
			 }
			 if (e.getActionCommand().equals("SELT Test")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SELTTest";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Device Maitenance > SELT Test");
				 }
			 }
			 if (e.getActionCommand().equals("DSL Bin Information")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DSLBinInformationScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
				 }
			 }
			 if (e.getActionCommand().equals("System Statistics")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemStatistics";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Status Management > System Statistics");
				 }
			 }
			 if (e.getActionCommand().equals("Trap Statistics")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.TrapStatisticsScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Status Management > Trap Statistics");
				 }
			 }
			 if (e.getActionCommand().equals("Port Status")) {
				 // Opened here without a PortIndex. The line-port action opens the same
				 // PortLayerStatus class with the selected port added.
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLayerStatus";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Status Management > Port Status");
				 }
			 }
			 if (e.getActionCommand().equals("Line Information")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineInformation";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Information");
				 }
			 }
			 if (e.getActionCommand().equals("ADSL Port Status")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortGeneralInfo";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Status Management > ADSL Port Status");
				 }
			 }
			 if (e.getActionCommand().equals("ADSL Line Status")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Status");
				 }
			 }
			 if (e.getActionCommand().equals("ADSL Channel Status")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLChannelStatus";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
				 }
			 }

			 //************************************************************************************
			 //Security
			 //************************************************************************************
			 if (e.getActionCommand().equals("Port/PVC Filter")) {
				 // The security filter screens follow the same pattern with the shared properties;
				 // only the class and the heading differ.
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ACLPVCMgmt";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
				 }
			 }
			 if (e.getActionCommand().equals("Global Filter")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ACLGlobalMgmt";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Security > Access Control List > Global");
				 }
			 }
			 if (e.getActionCommand().equals("Filter Rule")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterRule_Screen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Security > Filter Rule");
				 }
			 }
			 if (e.getActionCommand().equals("Filter Sub Rule")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterSubRule_Screen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Security > Filter Sub Rule");
				 }
			 }
			 if (e.getActionCommand().equals("Filter Mapping")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterMapping_Screen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Security > Filter Mapping");
				 }
			 }
			 if (e.getActionCommand().equals("Filter Wizard")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterWizard_Screen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Security > Filter Wizard");
				 }
			 }

			 //************************************************************************************
			 //Utility
			 //************************************************************************************
			 if (e.getActionCommand().equals("Ping NE from Client")) {
				 // PingDlg comes from the common sharescreen package. As with every screen, a
				 // JFrame result opens in its own window and leaves the heading unchanged, because
				 // createCustomUI returns null for frames.
				 final String className = "com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Utility > Ping NE from Client");
				 }
			 }
			 if (e.getActionCommand().equals("Ping NE from Server")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PingNEFromServerScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Utility > Ping NE from Server");
				 }
			 }
			 if (e.getActionCommand().equals("SNMP Connection")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CheckSNMPConnectionScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
				 }
			 }
			 if (e.getActionCommand().equals("Telnet from Client")) {
				 // Telnet opens a window on another thread and never touches the content area or
				 // the heading label.
				 menuAction.startTelnet();
			 }

			 //************************************************************************************
			 //Device Maintenance
			 //************************************************************************************
			 if (e.getActionCommand().equals("Reboot")) {
				 // The device maintenance screens use the same pattern; only a placed panel
				 // changes the heading.
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.RebootScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Device Maintenance > Reboot");
				 }
			 }
			 if (e.getActionCommand().equals("Restore Factory Configuration")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.RestoreFactoryScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
				 }
			 }
			 if (e.getActionCommand().equals("Commit")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.CommitScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Device Maintenance > Commit");
				 }
			 }
			 if (e.getActionCommand().equals("OAM")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.OAMTest";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Device Maintenance > OAM Test");
				 }
			 }
			 if (e.getActionCommand().equals("ADSL2 DELT Test")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
				 }
			 }
			 if (e.getActionCommand().equals("SELT Test")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SELTTest";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Device Maintenance > SELT Test");
				 }
			 }
			 if (e.getActionCommand().equals("DSL Bin Information")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DSLBinInformationScreen";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
				 }
			 }

			 if (e.getActionCommand().equals("About EMS...")) {
				// The About dialog is parented to the chassis frame, and its name and version text
				// come from NmsClientUtil.GetString with the keys shown.
				JFrame target = UIUtil.getFrame(menuAction.chassis);
				String productName = NmsClientUtil.GetString("Product Name");
				String productVersion = NmsClientUtil.GetString("Version x.x");
				boolean modal = true;
				AboutDialog ob = null;
				String clienttype = NmsClientUtil.getClientType();
				// Web Start and applet clients get the AboutDialog constructor that also takes
				// NmsClientUtil.applet. Any other client type, including null, uses the
				// constructor without it; the null check keeps equals from being called on null.
				if ((clienttype != null) && (clienttype.equals("JAVAWEBSTART") || clienttype.equals("APPLETCLIENT"))) {
					ob = new AboutDialog(NmsClientUtil.applet, target, modal,  AdventNetResourceBundle.getInstance(), null);
				} else {
					ob = new AboutDialog(target, modal, AdventNetResourceBundle.getInstance(), null);
				}
				// Name and version are set before init and updateValues run, and the window is
				// centred before it becomes visible.
				ob.setProductName(productName);
				ob.setProductVersion(productVersion);
				ob.init();
				ob.updateValues();
				NmsClientUtil.centerWindow(ob);
				ob.setVisible(true);
			}

			 if (e.getActionCommand().equals("Release")) {
				 JFrame frame = UIUtil.getFrame(menuAction.chassis);
					// Fixed 660 by 328 pixel dialog at 200,220 that cannot be resized. setModal is
					// applied before setVisible, so the dialog opens modal.
					ReleaseDialog dlg = new ReleaseDialog(frame);
					dlg.setSize(660,328);
					dlg.setLocation(200, 220);
					dlg.setResizable(false);
					dlg.setModal(true);
					dlg.setVisible(true);
			}

			 if (e.getActionCommand().equals("Help")) {
			 }

			 // Calls stop and then start on chassis.card. No screen or heading is changed.
			 if (e.getActionCommand().equals("Refresh LED Status")) {
				 menuAction.chassis.card.stop();
				 menuAction.chassis.card.start();
			 }
		 }
	}

	/**
	 * Most branches copy the chassis properties into a new Properties and add PortIndex from
	 * chassis.selectedPortIndex, so the chosen port reaches the screen while chassis.props gains
	 * no PortIndex entry. Spanning Tree and Bridge Configuration pass chassis.props unchanged, and
	 * System Statistics copies it without adding a port. As in the system action, every if is
	 * tested on each event.
	 */
	static class WANPortMenuAction extends AbstractAction {
		 private final AMA1011MenuAction menuAction;
		 WANPortMenuAction(AMA1011MenuAction menuAction) {
		     this.menuAction = menuAction;
		 }

		 public void actionPerformed(ActionEvent e) {
			 if (e.getActionCommand().equals("List Events")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents";
				 // putAll copies only the direct entries of chassis.props. Keys that exist only in
				 // a defaults table behind it are missing from the copy, so getProperty on
				 // chassis.props would find them but getProperty on the copy would not.
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 // The index is turned into a string by concatenation, so a selectedPortIndex of 3
				 // gives PortIndex "3". It is read when the item fires, and setting it after
				 // putAll overrides any PortIndex already in chassis.props.
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
				 }
			 }
			 if (e.getActionCommand().equals("List Alarms")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
				 }
			 }
			 if (e.getActionCommand().equals("Clear Alarms")) {
				 // Same two-step as the system Clear Alarms, but each of the two screens gets its
				 // own fresh Properties object carrying the port index.
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
				 }
				 final String className1 = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
				 Properties props1 = new Properties();
				 props1.putAll(menuAction.chassis.props);
				 props1.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp1= menuAction.createCustomUI(className1, props1);
				 if(comp1!= null) {
					 menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
				 }
			 }

			 if (e.getActionCommand().equals("IP Configuration")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.EthernetConfigrationScreen";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
				 }
			 }
			 if (e.getActionCommand().equals("Limit MAC Number")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LimitMACScreen";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
				 }
			 }
			 if (e.getActionCommand().equals("Spanning Tree")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SpanningTreeProtocalCfg";
				 // This branch and the next pass chassis.props itself, with no PortIndex. They
				 // open the same screens as the system action, and only the heading text differs.
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Spanning Tree");
				 }
			 }
			 if (e.getActionCommand().equals("Bridge Configuration")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg";
				 Component comp = menuAction.createCustomUI(className, menuAction.chassis.props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
				 }
			 }

			 // Opens the same BridgeInfoCfg class as Bridge Configuration above, but with a copied
			 // set carrying PortIndex and a Port Status heading.
			 if (e.getActionCommand().equals("Bridge Info")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Port Status Management > Bridge Information");
				 }
			 }
			 //Performance Management
			 if (e.getActionCommand().equals("Port Performance")) {
				 // The command "Port Performance" opens PortPfmcMonitor here, while the system
				 // action maps the same command string to PortPfmcScreen.
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
				 }
			 }
			 if (e.getActionCommand().equals("System Statistics")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemStatistics";
				 // The copy adds no PortIndex, so the screen gets the same direct keys as
				 // chassis.props, held in a separate object.
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
				 }
			 }

		 }
	}


	/**
	 * Every branch builds a fresh copy of chassis.props with PortIndex set from
	 * chassis.selectedPortIndex at the moment the item fires. Most set PortIndex after the copy,
	 * so the selected port wins. Port Status and Line Information set it before the copy, so a
	 * PortIndex already in chassis.props takes its place.
	 */
	static class LinePortMenuAction extends AbstractAction {
		 private final AMA1011MenuAction menuAction;
		 LinePortMenuAction(AMA1011MenuAction menuAction) {
		     this.menuAction = menuAction;
		 }

		 public void actionPerformed(ActionEvent e) {
			 if (e.getActionCommand().equals("Line Profile")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LineProfileScreen";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
				 }
			 }
			 // The command text has a space on each side of the slash and must match exactly for
			 // PortStatusMgmt to open.
			 if (e.getActionCommand().equals("Enable / Disable Port")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortStatusMgmt";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {

					 menuAction.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
				 }
			 }
			 if (e.getActionCommand().equals("Line Alarm Profile")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.AlarmProfileScreen";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
				 }
			 }

			 if (e.getActionCommand().equals("List Events")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Events");
				 }
			 }
			 if (e.getActionCommand().equals("List Alarms")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
				 }
			 }
			 if (e.getActionCommand().equals("Clear Alarms")) {
				 // Both screens get their own copy with the same port index; the heading comes
				 // only from the ListAlarms result.
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
				 }
				 final String className1 = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
				 Properties props1 = new Properties();
				 props1.putAll(menuAction.chassis.props);
				 props1.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp1= menuAction.createCustomUI(className1, props1);
				 if(comp1!= null) {
					 menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
				 }
			 }

			 if (e.getActionCommand().equals("Port Status")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLayerStatus";
				 Properties props = new Properties();
				 // Here PortIndex is written before putAll. For example, if chassis.props already
				 // holds PortIndex "1" and port 4 is selected, the copy ends with "1". If
				 // chassis.props has no PortIndex, the result is "4", as in the other branches.
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 props.putAll(menuAction.chassis.props);
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Line Port Status Management > Port Status");
				 }
			 }
			 if (e.getActionCommand().equals("Line Information")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLineInformation";
				 Properties props = new Properties();
				 // Same order as Port Status above, so a PortIndex already in chassis.props
				 // replaces the selected one.
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 props.putAll(menuAction.chassis.props);
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
				 }
			 }
			 if (e.getActionCommand().equals("ADSL Line Status")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
				 }
			 }
			 if (e.getActionCommand().equals("Channel Status")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortChannelStatus";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
				 }
			 }
			 //Performance Management
			 if (e.getActionCommand().equals("ADSL Performance")) {
				 // The performance commands here open the Monitor classes with a port index; the
				 // system action opens the same classes without one.
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
				 }
			 }
			 if (e.getActionCommand().equals("Channel Performance")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ChannelPfmcMonitor";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
				 }
			 }
			 if (e.getActionCommand().equals("ADSL Port Performance")) {
				 final String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor";
				 Properties props = new Properties();
				 props.putAll(menuAction.chassis.props);
				 props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex + "");
				 Component comp = menuAction.createCustomUI(className, props);
				 if(comp != null) {
					 menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
				 }
			 }
		 }
	}
}
