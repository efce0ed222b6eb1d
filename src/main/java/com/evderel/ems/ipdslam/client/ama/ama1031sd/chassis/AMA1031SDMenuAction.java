/*
 * Routes chassis menu commands to the screens of the element manager client. One instance holds
 * the chassis and creates three AbstractAction handlers. Each handler keeps a back-reference to
 * this instance, compares the event's action command text against fixed strings, and calls
 * createCustomUI with a screen class name and a Properties set. createCustomUI builds that class
 * by reflection with the chassis applet. It swaps a JPanel result into chassis.jPanel2 or shows a
 * JFrame result, then hands the properties to the screen. The breadcrumb label chassis.JLabel1
 * changes only when a panel was produced, and most port-menu commands add the selected port index
 * to a copy of the chassis properties.
 */
package com.evderel.ems.ipdslam.client.ama.ama1031sd.chassis;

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
 * An instance is bound to one chassis for its whole life. The three handlers reach the chassis
 * only through this object, so the chassis field is the single link between every menu command and
 * the screen area it fills.
 */
public class AMA1031SDMenuAction {
	// ///////////////////////////////////////////////////////////////////
	// Attributes
	// ///////////////////////////////////////////////////////////////////
	AMA1031SDChassis chassis = null;
	// ///////////////////////////////////////////////////////////////////
	// Constructors
	// ///////////////////////////////////////////////////////////////////

	public SystemMenuAction systemMenuAction = null;
	/**
	 * The port-level handlers, like the system handler, hold this object rather than the chassis
	 * itself. Clearing the chassis field in destroy therefore cuts the link for all of them at
	 * once.
	 */
	public LinePortMenuAction linePortMenuAction = null;
	public WANPortMenuAction wanPortMenuAction = null;

	/**
	 * The handlers are created after chassis is assigned, but none of them reads chassis until an
	 * action fires, so the order in which the three are built does not matter.
	 */
	public AMA1031SDMenuAction(AMA1031SDChassis chassis) {
		this.chassis = chassis;
		systemMenuAction = new SystemMenuAction(this);
		linePortMenuAction = new LinePortMenuAction(this);
		wanPortMenuAction = new WANPortMenuAction(this);
	}

	/**
	 * Drops the references so the chassis and the handlers can be collected. Handlers already
	 * attached to menus keep their own reference to this object and reach the chassis through the
	 * field cleared here, so they must not fire after this call.
	 */
	public void destroy() {
		chassis = null;
		systemMenuAction = null;
		linePortMenuAction = null;
		wanPortMenuAction = null;
	}

	// ///////////////////////////////////////////////////////////////////
	// Helper Methods
	// ///////////////////////////////////////////////////////////////////
	private Component createCustomUI(String className, Properties props) {
		// This stays null unless the new object is a JPanel. A frame screen, an object of any
		// other type, or a failure before the panel branch all give null, and the caller then
		// leaves the breadcrumb label unchanged.
		Component customUI = null;
		try {
			// The class is looked up by its fully qualified name at run time, so each name string
			// in the handlers must match a real class exactly. A missing class throws
			// ClassNotFoundException, which the catch below turns into a logged message and a null
			// result.
			Class c = Class.forName(className);
			// getConstructor finds only a public constructor whose single parameter type is
			// exactly Applet, and the chassis applet is passed to it. A missing constructor, or
			// one that throws, also lands in the catch below with nothing changed on screen.
			Object o = c.getConstructor(new Class[] { Applet.class }).newInstance(
					new Object[] { chassis.applet });
			// Panel screens take over the chassis work area. A panel and a frame cannot both
			// match, so at most one of these two branches runs.
			if (o instanceof JPanel) {
				customUI = (Component) o;
				/* Call the Destroy method of the old UI if Only if it implement the Custom Interface */
				if ((chassis.currentPage != null) && (chassis.currentPage instanceof CustomInterface)) {
					((CustomInterface) chassis.currentPage).destroy();
				}
				// Everything in jPanel2 is removed before the new page is added, so the area holds
				// one page at a time. The old page's destroy call above runs before it is detached
				// here.
				chassis.jPanel2.removeAll();
				// currentPage is updated here so the next screen switch knows which page to
				// destroy and detach.
				chassis.currentPage = customUI;
				chassis.jPanel2.add(chassis.currentPage);
				// validate lays out the newly added child. Without it the container is left marked
				// invalid and the new page need not appear until something else triggers a layout
				// pass.
				chassis.jPanel2.validate();
			} else if (o instanceof JFrame) {
				JFrame jf = (JFrame) o;
				// Frame screens open in their own window and leave jPanel2 and currentPage
				// untouched. Packing sizes the window to its contents before it is raised and
				// shown.
				jf.pack();

				UIUtil.topWindow(jf);
				jf.setVisible(true);
			}
			// This step runs for any created object, whether panel, frame or neither. It comes
			// after the panel is already in the layout or the frame already visible. For example,
			// a frame screen that implements CustomInterface is shown first and only then receives
			// setProperties and customInit.
			if (o instanceof CustomInterface) {
				CustomInterface cuI = (CustomInterface) o;
				// setProperties is called before customInit, so the screen already holds PortIndex
				// and the chassis values when its initialisation runs.
				cuI.setProperties(props);
				cuI.customInit(chassis.applet);
			} else {
				// A screen without the interface is still shown, but it gets no properties and no
				// init call, so port-specific values never reach it.
				System.out.println(c.getName() + " doesn't implement custom interface.");
			}
		} catch (Exception e) {
			// Every failure ends here, including one thrown from setProperties or customInit after
			// the panel was installed. In that last case customUI is already set, so the installed
			// panel is still returned and the caller updates the label.
			System.out.println("Creating UI Failure");
			e.printStackTrace();
		}
		return customUI;
	}

	/**
	 * Opens a telnet window to the chassis host on a new thread, so the menu handler returns at
	 * once. Nothing waits for or joins that thread, and the work area and breadcrumb are not
	 * touched.
	 */
	private void startTelnet() {
		Thread t = new Thread() {
			@Override
			public void run() {
				Properties props = new Properties();
				// Both host and frameTitle come from the HOST parameter of chassis.po. For a host
				// value H, the title reads "AMA1031SD Telnet: H".
				props.setProperty("host", (String) chassis.po.getParameter("HOST"));
				props.setProperty("frameTitle", "AMA1031SD Telnet: " + (String) chassis.po.getParameter("HOST"));
				// The font size is stored as text because Properties keeps string values.
				props.setProperty("fontSize", "14");
				((NmsMainApplet) chassis.applet).setParameters(props);
				// The frame is constructed with the same applet that has just received this
				// parameter set. The parameters are therefore placed on the applet before the
				// frame exists.
				TelnetFrame telnetFrame = new TelnetFrame(chassis.applet);
				telnetFrame.setFrameIconImage(NmsClientUtil.getFrameIcon());
				// The window opens at the fixed screen position 200,50 rather than centred on the
				// chassis frame.
				telnetFrame.setLocation(200, 50);
				telnetFrame.setVisible(true);
			}
		};
		// start is used, not run, so the telnet frame is built and shown outside the thread that
		// handled the menu event.
		t.start();
	}

	// ///////////////////////////////////////////////////////////////////
	// Methods of AMA1031SD Backplane menu
	// ///////////////////////////////////////////////////////////////////

	static class SystemMenuAction extends AbstractAction {
		// ///////////////////////////////////////////////////////////////////
		// Attributes
		// ///////////////////////////////////////////////////////////////////
		private final AMA1031SDMenuAction menuAction;

		// ///////////////////////////////////////////////////////////////////
		// Constructors
		// ///////////////////////////////////////////////////////////////////
		SystemMenuAction(AMA1031SDMenuAction menuAction) {
			// The enclosing instance is passed in explicitly because this nested class is static
			// and has no implicit outer reference.
			this.menuAction = menuAction;
		}

		// ///////////////////////////////////////////////////////////////////
		// Action Method
		// ///////////////////////////////////////////////////////////////////
		public void actionPerformed(ActionEvent e) {
			// Each command is tested by its own if, not by else-if. Every comparison therefore
			// runs for each event, and a command text that matches several blocks runs all of them
			// in file order, each one replacing the page the previous one installed.
			if (e.getActionCommand().equals("General Information")) {
				// The label is set only when createCustomUI returns a panel. A screen that opens
				// as a frame, or fails to load, leaves the previous breadcrumb in place.
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SysGeneralInfo", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("System > General Information");
				}
			}
			// The comparison is exact and case-sensitive, so the action command must match this
			// text character for character, including the ampersand and spaces.
			if (e.getActionCommand().equals("User & Password")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.UserConf", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Security > User Name & Password");
				}
			}
			if (e.getActionCommand().equals("IP Configuration")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.EthernetConfigrationScreen", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("System > IP Configuration");
				}
			}
			if (e.getActionCommand().equals("Trap Configuration")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SysTrapMgmt", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("System > Trap Configuration");
				}
			}
			// The three SNMP screens share the SNMP Configuration breadcrumb level.
			if (e.getActionCommand().equals("SNMP Trap Host")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpTrapCfg", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
				}
			}
			if (e.getActionCommand().equals("SNMP Host")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpHostCfg", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
				}
			}
			if (e.getActionCommand().equals("SNMP Community")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpCommunityCfg",
						menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
				}
			}
			if (e.getActionCommand().equals("Backup Restore")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BackupRestoreScreen",
						menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("System > Backup & Restore");
				}
			}
			// Exit closes the window that holds the chassis rather than ending the program. The
			// frame is hidden first, then disposed to release its native resources.
			if (e.getActionCommand().equals("Exit")) {
				JFrame pa = UIUtil.getFrame(menuAction.chassis);
				pa.setVisible(false);
				pa.dispose();
			}
			// No properties are added by the system handler. Every system screen receives the
			// chassis properties object itself, not a copy, so anything a screen writes into it is
			// shared.
			if (e.getActionCommand().equals("VPI/VCI Configuration")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PvcMgmt", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
				}
			}
			if (e.getActionCommand().equals("Line Profiles")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LineProfileScreen", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
				}
			}
			if (e.getActionCommand().equals("Line Alarm Profiles")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.AlarmProfileScreen", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
				}
			}
			if (e.getActionCommand().equals("ADSL Power Management")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PowerManagementScreen", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
				}
			}
			if (e.getActionCommand().equals("Current VLAN")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanCurrentState", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Status Management >  Current VLAN");
				}
			}

			if (e.getActionCommand().equals("VLAN")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanStaticMgmt", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
				}
			}

			if (e.getActionCommand().equals("VLAN Ports")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanPortsMgmt", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
				}
			}

			if (e.getActionCommand().equals("VLAN GVRP")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanGvrpMgmt", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
				}
			}

			if (e.getActionCommand().equals("Limit MAC Number")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LimitMACScreen", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
				}
			}

			if (e.getActionCommand().equals("Spanning Tree")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SpanningTreeProtocalCfg",
						menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  Spanning Tree");
				}
			}

			if (e.getActionCommand().equals("Bridge Configuration")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
				}
			}

			if (e.getActionCommand().equals("DHCP Relay Configuration")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DHCPRelayMgmt", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
				}
			}

			// This screen and the SNMP connection screen load from the ama1011sd package instead
			// of amacommon. The full name must stay exact because the class is found by name at
			// run time.
			if (e.getActionCommand().equals("Local Profile Management")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.LocalProfileManagementScreen",
						menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  Local Profile Management");
				}
			}

			if (e.getActionCommand().equals("Device Profile Configuration")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DeviceProfileConfigurationScreen",
						menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  Device Profile Configuration");
				}
			}

			// The action command here is a short key that differs from the breadcrumb text shown
			// for it.
			if (e.getActionCommand().equals("SysSizeInfo")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemSizeInfo", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Status Management >  System Size Information");
				}
			}

			if (e.getActionCommand().equals("IGMP Snooping")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.IGMPSnoopingMgmt", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
				}
			}
			if (e.getActionCommand().equals("List Events")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Fault Management > List Events");
				}
			}
			if (e.getActionCommand().equals("List Alarms")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Fault Management > List Alarms");
				}
			}
			// Clear Alarms first loads the clearing screen and ignores whether it produced a
			// panel. The alarm list is loaded next. If both are panels, the list replaces the
			// clearing panel in jPanel2, and the clearing panel's destroy runs if it implements
			// CustomInterface.
			if (e.getActionCommand().equals("Clear Alarms")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms", menuAction.chassis.props) != null) {
				}

				// The breadcrumb is set from this second call only.
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Fault Management > List Alarms");
				}
			}
			// Performance Management
			if (e.getActionCommand().equals("ADSL Line Performance")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLinePfmc", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
				}
			}
			if (e.getActionCommand().equals("ADSL Channel Performance")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortChannelPfmc", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
				}
			}
			if (e.getActionCommand().equals("Port Performance")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcScreen", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Performance Management > Port Performance");
				}
			}
			if (e.getActionCommand().equals("ADSL Line Performance Monitor")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
				}
			}
			if (e.getActionCommand().equals("ADSL Channel Performance Monitor")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ChannelPfmcMonitor", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
				}
			}
			if (e.getActionCommand().equals("Port Performance Monitor")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
				}
			}
			if (e.getActionCommand().equals("ADSL2 DELT Test")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
				}
			}
			if (e.getActionCommand().equals("SELT Test")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SELTTest", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Device Maitenance > SELT Test");
				}
			}
			if (e.getActionCommand().equals("DSL Bin Information")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DSLBinInformationScreen",
						menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
				}
			}
			if (e.getActionCommand().equals("System Statistics")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemStatistics", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Status Management > System Statistics");
				}
			}

			if (e.getActionCommand().equals("Trap Statistics")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.TrapStatisticsScreen", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Status Management > Trap Statistics");
				}
			}

			// Port Status here opens PortLayerStatus with the chassis properties and no PortIndex,
			// unlike the line-port menu's command of the same name.
			if (e.getActionCommand().equals("Port Status")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLayerStatus", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Status Management > Port Status");
				}
			}
			if (e.getActionCommand().equals("Line Information")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineInformation", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Information");
				}
			}
			if (e.getActionCommand().equals("ADSL Port Status")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortGeneralInfo", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Status Management > ADSL Port Status");
				}
			}
			if (e.getActionCommand().equals("ADSL Line Status")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Status");
				}
			}
			if (e.getActionCommand().equals("ADSL Channel Status")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLChannelStatus", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
				}
			}
			// The two access control screens share the Access Control List breadcrumb level.
			if (e.getActionCommand().equals("Port/PVC Filter")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ACLPVCMgmt", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
				}
			}
			if (e.getActionCommand().equals("Global Filter")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ACLGlobalMgmt", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Security > Access Control List > Global");
				}
			}

			if (e.getActionCommand().equals("Filter Rule")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterRule_Screen", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Security > Filter Rule");
				}
			}
			if (e.getActionCommand().equals("Filter Sub Rule")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterSubRule_Screen", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Security > Filter Sub Rule");
				}
			}
			if (e.getActionCommand().equals("Filter Mapping")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterMapping_Screen", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Security > Filter Mapping");
				}
			}
			if (e.getActionCommand().equals("Filter Wizard")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterWizard_Screen", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Security > Filter Wizard");
				}
			}
			// Utility
			if (e.getActionCommand().equals("Ping NE from Client")) {
				// PingDlg is loaded from the common sharescreen package rather than amacommon, and
				// it goes through the same Applet constructor path as the other screens.
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Utility > Ping NE from Client");
				}
			}
			if (e.getActionCommand().equals("Ping NE from Server")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PingNEFromServerScreen",
						menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Utility > Ping NE from Server");
				}
			}
			if (e.getActionCommand().equals("SNMP Connection")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CheckSNMPConnectionScreen",
						menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
				}
			}
			// Telnet does not go through createCustomUI, so currentPage, jPanel2 and the label
			// stay as they were.
			if (e.getActionCommand().equals("Telnet from Client")) {
				menuAction.startTelnet();
			}

			// Device Maintenance

			if (e.getActionCommand().equals("Reboot")) {
				// The reboot, factory restore and commit screens are loaded through the same
				// reflective path. This handler sends no device command itself; it only opens the
				// screen.
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.RebootScreen", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Device Maintenance > Reboot");
				}
			}
			if (e.getActionCommand().equals("Restore Factory Configuration")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.RestoreFactoryScreen",
						menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
				}
			}
			if (e.getActionCommand().equals("Commit")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.CommitScreen", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Device Maintenance > Commit");
				}
			}
			if (e.getActionCommand().equals("OAM")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.OAMTest", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Device Maintenance > OAM Test");
				}
			}

			if (e.getActionCommand().equals("ADSL2 DELT Test")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
				}
			}
			if (e.getActionCommand().equals("SELT Test")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SELTTest", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Device Maintenance > SELT Test");
				}
			}
			if (e.getActionCommand().equals("DSL Bin Information")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DSLBinInformationScreen",
						menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
				}
			}
			// A new About dialog is built on each request, and no instance is kept between calls.
			if (e.getActionCommand().equals("About EMS...")) {
				AboutDialog aboutModel;
				JFrame parentFrame = null;
				parentFrame = UIUtil.getFrame(menuAction.chassis);
				String appName = NmsClientUtil.GetString("Product Name");
				String version = NmsClientUtil.GetString("Version x.x");
				boolean isModal = true;
				String clientType = NmsClientUtil.getClientType();
				// Web Start and applet clients use the constructor that also takes the applet. A
				// null client type, or any other value, falls through to the frame-only
				// constructor.
				if ((clientType != null) && ((clientType.equals("JAVAWEBSTART")) || (clientType.equals("APPLETCLIENT")))) {
					aboutModel = new AboutDialog(NmsClientUtil.applet, parentFrame, isModal, AdventNetResourceBundle.getInstance(), null);
				} else {
					aboutModel = new AboutDialog(parentFrame, isModal, AdventNetResourceBundle.getInstance(), null);
				}
				// The name and version are set before init and updateValues run.
				aboutModel.setProductName(appName);
				aboutModel.setProductVersion(version);
				aboutModel.init();
				aboutModel.updateValues();
				NmsClientUtil.centerWindow(aboutModel);
				aboutModel.setVisible(true);
			}

			if (e.getActionCommand().equals("Release")) {
				JFrame frame = UIUtil.getFrame(menuAction.chassis);
				ReleaseDialog releaseDialog = new ReleaseDialog(frame);
				// The dialog has a fixed size of 660 by 328 at position 200,220 and is not
				// resizable, so its contents must fit those bounds.
				releaseDialog.setSize(660, 328);
				releaseDialog.setLocation(200, 220);
				releaseDialog.setResizable(false);
				releaseDialog.setModal(true);
				// setModal(true) was called above, so setVisible blocks this handler until the
				// dialog is closed.
				releaseDialog.setVisible(true);
			}

			if (e.getActionCommand().equals("Help")) {

			}
			if (e.getActionCommand().equals("Refresh LED Status")) {
				menuAction.chassis.card.stop();
				menuAction.chassis.card.start();
			}
		}
	}
	// ///////////////////////////////////////////////////////////////////
	// Methods of WAN Port menu
	// ///////////////////////////////////////////////////////////////////

	static class WANPortMenuAction extends AbstractAction {
		// ///////////////////////////////////////////////////////////////////
		// Attributes
		// ///////////////////////////////////////////////////////////////////
		private final AMA1031SDMenuAction menuAction;

		// ///////////////////////////////////////////////////////////////////
		// Constructors
		// ///////////////////////////////////////////////////////////////////
		WANPortMenuAction(AMA1031SDMenuAction menuAction) {
			// This handler uses the same explicit back-reference as the system handler, because
			// the nested class is static.
			this.menuAction = menuAction;
		}

		// ///////////////////////////////////////////////////////////////////
		// Action Method
		// ///////////////////////////////////////////////////////////////////
		public void actionPerformed(ActionEvent e) {
			// Most WAN commands copy the chassis properties into a fresh Properties and add
			// PortIndex, so the shared chassis set is not changed. PortIndex is the string form of
			// selectedPortIndex read when the command fires; for a value of 3 the screen sees "3".
			if (e.getActionCommand().equals("List Events")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents";
				Properties props = new Properties();
				// putAll runs before setProperty, so the selected port overrides any PortIndex
				// already present in the chassis properties.
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
				}

			}
			if (e.getActionCommand().equals("List Alarms")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
				}
			}
			// As in the system menu, the clearing screen is opened first and the label is set only
			// from the alarm list call that follows.
			if (e.getActionCommand().equals("Clear Alarms")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {

				}

				className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
				// A new Properties object is built for the list rather than reusing the first one,
				// so the two screens never receive the same object, even though both carry the
				// same PortIndex.
				props = new Properties();
				props.putAll(menuAction.chassis.props);
				temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
				}
			}

			if (e.getActionCommand().equals("IP Configuration")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.EthernetConfigrationScreen";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
				}
			}
			if (e.getActionCommand().equals("Limit MAC Number")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LimitMACScreen";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
				}
			}

			// Spanning Tree and Bridge Configuration pass the chassis properties directly without
			// PortIndex, so these screens get the same input as the system menu commands of the
			// same name.
			if (e.getActionCommand().equals("Spanning Tree")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SpanningTreeProtocalCfg",
						menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Spanning Tree");
				}
			}

			if (e.getActionCommand().equals("Bridge Configuration")) {
				if (menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg", menuAction.chassis.props) != null) {
					menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
				}
			}

			// Bridge Info opens the same BridgeInfoCfg class as Bridge Configuration, but with
			// PortIndex added and under a status breadcrumb.
			if (e.getActionCommand().equals("Bridge Info")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Port Status Management > Bridge Information");
				}
			}

			// Port Performance here opens PortPfmcMonitor, whereas the system menu's Port
			// Performance opens PortPfmcScreen.
			if (e.getActionCommand().equals("Port Performance")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
				}
			}

			// System Statistics copies the properties but adds no PortIndex.
			if (e.getActionCommand().equals("System Statistics")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemStatistics";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
				}
			}
		}
	}

	/**
	 * Every command here opens its screen with a copy of the chassis properties plus PortIndex
	 * from the selected port, and labels it under a Line Port breadcrumb.
	 */
	static class LinePortMenuAction extends AbstractAction {
		// ///////////////////////////////////////////////////////////////////
		// Attributes
		// ///////////////////////////////////////////////////////////////////
		private final AMA1031SDMenuAction menuAction;

		// ///////////////////////////////////////////////////////////////////
		// Constructors
		// ///////////////////////////////////////////////////////////////////
		LinePortMenuAction(AMA1031SDMenuAction menuAction) {
			this.menuAction = menuAction;
		}

		// ///////////////////////////////////////////////////////////////////
		// Action Method
		// ///////////////////////////////////////////////////////////////////
		public void actionPerformed(ActionEvent e) {
			// This is the same LineProfileScreen the system menu opens for Line Profiles. The only
			// difference in input is the copied set carrying PortIndex.
			if (e.getActionCommand().equals("Line Profile")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LineProfileScreen";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
				}
			}
			if (e.getActionCommand().equals("Enable / Disable Port")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortStatusMgmt";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
				}
			}
			if (e.getActionCommand().equals("Line Alarm Profile")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.AlarmProfileScreen";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
				}
			}

			if (e.getActionCommand().equals("List Events")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Events");
				}
			}

			if (e.getActionCommand().equals("List Alarms")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
				}
			}

			// Same two-step clear-then-list sequence as the other menus, each step with its own
			// fresh property copy holding the selected port.
			if (e.getActionCommand().equals("Clear Alarms")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {

				}

				className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
				props = new Properties();
				props.putAll(menuAction.chassis.props);
				temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
				}
			}

			// Here PortIndex is set before putAll. If the chassis properties already hold a
			// PortIndex key, that value replaces the selected port.
			if (e.getActionCommand().equals("Port Status")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLayerStatus";
				Properties props = new Properties();
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				props.putAll(menuAction.chassis.props);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Line Port Status Management > Port Status");
				}
			}

			// Line Information opens PortLineInformation, while the system menu's command of the
			// same name opens ADSLLineInformation. The same set-then-copy order as Port Status
			// applies.
			if (e.getActionCommand().equals("Line Information")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLineInformation";
				Properties props = new Properties();
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				props.putAll(menuAction.chassis.props);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
				}
			}

			if (e.getActionCommand().equals("ADSL Line Status")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
				}
			}

			// The command text here is Channel Status and the class is PortChannelStatus. The
			// system menu uses ADSL Channel Status with ADSLChannelStatus.
			if (e.getActionCommand().equals("Channel Status")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortChannelStatus";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
				}
			}

			// ADSL Performance maps to LinePfmcMonitor, the class the system menu opens for ADSL
			// Line Performance Monitor, here with the line port's index.
			if (e.getActionCommand().equals("ADSL Performance")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
				}
			}

			if (e.getActionCommand().equals("Channel Performance")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ChannelPfmcMonitor";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
				}
			}

			// This is the same PortPfmcMonitor class the WAN menu opens for Port Performance, here
			// given the selected line port's index.
			if (e.getActionCommand().equals("ADSL Port Performance")) {
				String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor";
				Properties props = new Properties();
				props.putAll(menuAction.chassis.props);
				String temp = menuAction.chassis.selectedPortIndex + "";
				props.setProperty("PortIndex", temp);
				if (menuAction.createCustomUI(className, props) != null) {
					menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
				}
			}
		}
	}
}
