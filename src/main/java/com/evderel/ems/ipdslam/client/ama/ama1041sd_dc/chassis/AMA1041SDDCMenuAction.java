/*
 * Routes menu commands from a chassis view to its screens. Three nested AbstractAction classes
 * cover the system menu, the line-port menu and the WAN-port menu. Each compares the event's
 * action command with fixed strings and passes a screen class name and a Properties object to the
 * shared createCustomUI helper. That helper builds the class by reflection with the chassis
 * applet, then either swaps a panel into chassis.jPanel2 or shows a frame, and finally hands over
 * the properties and runs customInit. When a panel comes back, the caller writes a breadcrumb into
 * chassis.JLabel1. The chassis given to the constructor is state shared by every action until
 * destroy clears it.
 */
package com.evderel.ems.ipdslam.client.ama.ama1041sd_dc.chassis;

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
 * Holds the chassis and the three menu actions. Each action keeps a back-reference to this object
 * so it can reach createCustomUI, startTelnet and the chassis fields.
 */
public class AMA1041SDDCMenuAction
{
	/**
	 * Chassis whose applet, props, po, jPanel2, JLabel1, currentPage, card and selectedPortIndex
	 * the actions read or write. It is null after destroy.
	 */
	AMA1041SDDCChassis chassis=null;
    /**
     * Public and built once in the constructor. One instance serves a whole menu and tells its
     * items apart only by the action command string.
     */
    public SystemMenuAction systemMenuAction=null;
    public LinePortMenuAction linePortMenuAction=null;
    public WANPortMenuAction wanPortMenuAction=null;

	/**
	 * The chassis is stored before the actions are built, and every action branch that opens a
	 * screen dereferences menu.chassis. The action constructors only keep the back-reference and
	 * do no other work here.
	 */
	public AMA1041SDDCMenuAction(AMA1041SDDCChassis chassis)
	{
		this.chassis=chassis;
		systemMenuAction=new SystemMenuAction(this);
		linePortMenuAction=new LinePortMenuAction(this);
		wanPortMenuAction=new WANPortMenuAction(this);
	}

	/**
	 * Drops the chassis and action references. The action objects keep their own final menu field,
	 * so an action still registered on a menu and fired later finds menu.chassis null. Any branch
	 * that uses it then throws NullPointerException.
	 */
	public void destroy()
	{
		chassis=null;
		systemMenuAction=null;
		linePortMenuAction=null;
        wanPortMenuAction=null;
	}

	/**
	 * Builds the screen named by panelClassName and returns it only when it is a JPanel placed in
	 * the chassis content area. A JFrame screen, an object of any other type, or a failure before
	 * the panel is placed all return null, and callers use that to decide whether to update the
	 * breadcrumb. Example: for SysGeneralInfo as a JPanel implementing CustomInterface, the old
	 * page is destroyed, the new one is added, then it receives props and
	 * customInit(chassis.applet), and that panel is returned.
	 */
	private Component createCustomUI(String panelClassName,Properties props)
	{
		Component ret=null;

		try
		{
			// An unknown name makes Class.forName throw ClassNotFoundException, and a class
			// without a public single-Applet constructor makes getConstructor throw
			// NoSuchMethodException. Both land in the catch below before anything is removed, so
			// the current page stays in place.
			Class panelClass=Class.forName(panelClassName);
			// screens are built through their (Applet) constructor
			Object customObject = panelClass.getConstructor(new Class[]{Applet.class}).newInstance(new Object[]{chassis.applet});

			// For a panel, the old page is torn down first and jPanel2 is emptied. This method
			// therefore leaves exactly one child in jPanel2, and validate lays out the new child.
			if(customObject instanceof JPanel)
			{
				ret = (Component)customObject;
				// A previous page is destroyed only when it implements CustomInterface; any other
				// page is simply removed. instanceof is false for null, so a first call with no
				// current page skips destroy.
				if(chassis.currentPage != null && chassis.currentPage instanceof CustomInterface)
					((CustomInterface)chassis.currentPage).destroy();
				chassis.jPanel2.removeAll();
				// currentPage is updated here so that the next call can find and destroy this
				// page.
				chassis.currentPage=ret;
				chassis.jPanel2.add(chassis.currentPage);
				chassis.jPanel2.validate();
			}
			else if(customObject instanceof JFrame)
			{
				// A frame is packed to its preferred size and shown on its own. It is not tracked
				// in currentPage, and ret stays null, so callers leave the label as it was.
				JFrame frame = (JFrame)customObject;
				frame.pack();
				UIUtil.topWindow(frame);
				frame.setVisible(true);
			}
			// This runs for panels and frames alike, after the screen is already showing. A panel
			// is already in jPanel2 and a frame is already visible when setProperties and then
			// customInit are called. setProperties comes first, so customInit runs with the
			// properties in place.
			if(customObject instanceof CustomInterface)
			{
				CustomInterface customInterface = (CustomInterface)customObject;
				customInterface.setProperties(props);
				customInterface.customInit(chassis.applet);
			}
			else
			{
				// A screen without CustomInterface stays displayed. It just never receives the
				// props or the applet through customInit.
				System.out.println(panelClass.getName() + " doesn't implement custom interface."); // NO I18N
			}
		}
		catch(Exception e)
		{
			// Any exception ends here, including one thrown by setProperties or customInit after a
			// panel was installed. In that case ret was already assigned, so the caller still gets
			// the panel and sets the label.
			System.out.println("Creating UI Failure");
			e.printStackTrace();
		}
		
		return ret;
	}
	
	  /**
	   * Opens a telnet window to the chassis host on a new thread, so the menu handler returns at
	   * once. The applet's parameters are set to host, window title and font size first, and the
	   * TelnetFrame is then built from that same applet. The applet must be an NmsMainApplet;
	   * otherwise the cast throws ClassCastException inside the thread and no window opens.
	   */
	  private void startTelnet()
	  {
	  new Thread()
				{
					public void run()
					{

	      Properties props = new Properties();
	      // HOST comes from chassis.po. A non-String value throws ClassCastException at the cast,
	      // and a null value makes Properties.setProperty throw NullPointerException. Either way
	      // the thread stops before a window appears.
	      props.setProperty("host",(String)chassis.po.getParameter("HOST"));
	      // The title is the fixed prefix followed by the same HOST value read again from
	      // chassis.po.
	      props.setProperty("frameTitle","AMA1041SD DC Telnet: " + (String)chassis.po.getParameter("HOST"));
	      props.setProperty("fontSize","14");

		  ((NmsMainApplet)chassis.applet).setParameters(props);
	      // The frame is created and shown on this new thread rather than on the event dispatch
	      // thread.
	      TelnetFrame telnetFrame = new TelnetFrame(chassis.applet);
	      telnetFrame.setFrameIconImage(NmsClientUtil.getFrameIcon());
	      // The position is fixed at 200,50 on the screen and does not follow the chassis window.
	      telnetFrame.setLocation(200,50);
	      telnetFrame.setVisible(true);
					}
				}.start();

	  }

	/**
	 * Handles the chassis-wide menu. Screen branches pass chassis.props itself with no PortIndex
	 * added. Exit, Telnet from Client, About EMS..., Release and Refresh LED Status act directly
	 * instead of opening a screen.
	 */
	static class SystemMenuAction extends AbstractAction
	{
	  /**
	   * Back-reference set once. A static nested class may still call the enclosing class's
	   * private createCustomUI and startTelnet through it.
	   */
	  private final AMA1041SDDCMenuAction menu;

	  SystemMenuAction(AMA1041SDDCMenuAction menu)
	  {
		this.menu=menu;
	  }
	  /**
	   * Commands are tested by separate if statements rather than else-if, so a command string
	   * runs every block it equals. A command that matches nothing does nothing, and a null action
	   * command throws NullPointerException at the first equals call.
	   */
	  public void actionPerformed(ActionEvent event)
	  {
		// Each branch follows the same pattern: a fixed screen class name, then createCustomUI,
		// then a breadcrumb written only when a panel came back. A failed build or a frame screen
		// leaves the previous breadcrumb in place.
		if(event.getActionCommand().equals("General Information"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SysGeneralInfo";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("System > General Information");
		}
		}
		if(event.getActionCommand().equals("User & Password"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.UserConf";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Security > User Name & Password");
		}
		}
		if(event.getActionCommand().equals("IP Configuration"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.EthernetConfigrationScreen";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("System > IP Configuration");
		}
		}
		if(event.getActionCommand().equals("Trap Configuration"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SysTrapMgmt";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("System > Trap Configuration");
		}
		}
		if(event.getActionCommand().equals("SNMP Trap Host"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpTrapCfg";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			// SNMP Trap Host, SNMP Host and SNMP Community open three separate classes. Only the
			// label text groups them under one SNMP Configuration level.
			menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
		}
		}
		if(event.getActionCommand().equals("SNMP Host"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpHostCfg";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
		}
		}
		if(event.getActionCommand().equals("SNMP Community"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpCommunityCfg";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
		}
		}
		if(event.getActionCommand().equals("Backup Restore"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BackupRestoreScreen";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("System > Backup & Restore");
		}
		}
		// Exit closes the window holding the chassis instead of building a screen. UIUtil.getFrame
		// finds the JFrame for the chassis, which is hidden and then disposed, releasing its
		// native window resources.
		if(event.getActionCommand().equals("Exit"))
		{
				JFrame frame=UIUtil.getFrame(menu.chassis);
				frame.setVisible(false);
				frame.dispose();
		}
	  	// chassis.props is passed as the same object the other system branches use, whereas the
	  	// port menus build a fresh copy per call.
	  	if(event.getActionCommand().equals("VPI/VCI Configuration"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PvcMgmt";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
		}
		}
		if(event.getActionCommand().equals("Line Profiles"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LineProfileScreen";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
		}
		}
		if(event.getActionCommand().equals("Line Alarm Profiles"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.AlarmProfileScreen";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
		}
		}
		if(event.getActionCommand().equals("ADSL Power Management"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PowerManagementScreen";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
		}
		}
		// Current VLAN, VLAN and VLAN Ports have similar names, but equals needs an exact and
		// case-sensitive match. Their order among the if statements therefore changes nothing.
		if(event.getActionCommand().equals("Current VLAN"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanCurrentState";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Status Management >  Current VLAN");
		}
		}
		if(event.getActionCommand().equals("VLAN"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanStaticMgmt";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
		}
		}
		if(event.getActionCommand().equals("VLAN Ports"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanPortsMgmt";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
		}
		}
		if(event.getActionCommand().equals("VLAN GVRP"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanGvrpMgmt";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
		}
		}
		if(event.getActionCommand().equals("Limit MAC Number"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LimitMACScreen";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
				menu.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
		}
		}
		if(event.getActionCommand().equals("Spanning Tree"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SpanningTreeProtocalCfg";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
				menu.chassis.JLabel1.setText("Configuration Management >  Spanning Tree");
		}
		}
		if(event.getActionCommand().equals("Bridge Configuration"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
				menu.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
		}
		}
		if(event.getActionCommand().equals("DHCP Relay Configuration"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DHCPRelayMgmt";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
				menu.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
		}
		}

		// This screen, and the one for SNMP Connection, come from the ama1011sd package, unlike
		// the amacommon screens used elsewhere. The class name string is the only link, so a
		// renamed or moved class shows up only at runtime, as an exception printed by
		// createCustomUI.
		if(event.getActionCommand().equals("Local Profile Management"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.LocalProfileManagementScreen";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
				menu.chassis.JLabel1.setText("Configuration Management >  Local Profile Management");
		}
		}
		if(event.getActionCommand().equals("Device Profile Configuration"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DeviceProfileConfigurationScreen";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
				menu.chassis.JLabel1.setText("Configuration Management >  Device Profile Configuration");
		}
		}
		// The match is on the exact action command, so the menu item must send SysSizeInfo in this
		// form even though the label reads System Size Information.
		if(event.getActionCommand().equals("SysSizeInfo"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemSizeInfo";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
				menu.chassis.JLabel1.setText("Status Management >  System Size Information");
		}
		}
		
		if(event.getActionCommand().equals("IGMP Snooping"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.IGMPSnoopingMgmt";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
				menu.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
		}
		}
		
		if(event.getActionCommand().equals("List Events"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Fault Management > List Events");
		}
		}
		if(event.getActionCommand().equals("List Alarms"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Fault Management > List Alarms");
		}
		}
		// Two screens are built in turn. ClearAlarms comes first and its result is ignored.
		// ListAlarms then replaces whatever ClearAlarms put in jPanel2, destroying it first if it
		// implements CustomInterface. The label depends only on the ListAlarms result, so if that
		// build fails, a ClearAlarms panel stays shown under the old label.
		if(event.getActionCommand().equals("Clear Alarms"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms";
			if( menu.createCustomUI(path,menu.chassis.props) != null)
			{

		}
			path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
				menu.chassis.JLabel1.setText("Fault Management > List Alarms");
		}
		}
		if(event.getActionCommand().equals("ADSL Line Performance"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLinePfmc";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
		}
		}
		if(event.getActionCommand().equals("ADSL Channel Performance"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortChannelPfmc";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
		}
		}
		if(event.getActionCommand().equals("Port Performance"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcScreen";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Performance Management > Port Performance");
		}
		}
		if(event.getActionCommand().equals("ADSL Line Performance Monitor"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
		}
		}
		if(event.getActionCommand().equals("ADSL Channel Performance Monitor"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ChannelPfmcMonitor";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
		}
		}
		if(event.getActionCommand().equals("Port Performance Monitor"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
			menu.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
		}
		}
		
		// ADSL2 DELT Test, SELT Test and DSL Bin Information are each tested again further down,
		// with labels reading Device Maintenance. Because every if runs, one such command builds
		// its screen twice: the second createCustomUI destroys and replaces the first, and the
		// later label is the one left.
		if(event.getActionCommand().equals("ADSL2 DELT Test"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
                }
		}
		
		if(event.getActionCommand().equals("SELT Test"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SELTTest";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Device Maitenance > SELT Test");
                }
		}
		
		
		if(event.getActionCommand().equals("DSL Bin Information"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DSLBinInformationScreen";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
                }
		}

		if(event.getActionCommand().equals("System Statistics"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemStatistics";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Status Management > System Statistics");
                }
		}

		if(event.getActionCommand().equals("Trap Statistics"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.TrapStatisticsScreen";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Status Management > Trap Statistics");
                }
		}

		if(event.getActionCommand().equals("Port Status"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLayerStatus";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Status Management > Port Status");
                }
		}

		if(event.getActionCommand().equals("Line Information"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineInformation";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Status Management > ADSL Line Information");
                }
		}

		
		if(event.getActionCommand().equals("ADSL Port Status"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortGeneralInfo";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Status Management > ADSL Port Status");
                }
		}
		
		if(event.getActionCommand().equals("ADSL Line Status"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Status Management > ADSL Line Status");
                }
		}
		
		if(event.getActionCommand().equals("ADSL Channel Status"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLChannelStatus";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
                }
		}
		
		if(event.getActionCommand().equals("Port/PVC Filter"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ACLPVCMgmt";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
                }
		}
		
		if(event.getActionCommand().equals("Global Filter"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ACLGlobalMgmt";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Security > Access Control List > Global");
                }
		}
		if(event.getActionCommand().equals("Filter Rule"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterRule_Screen";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule");
                }
		}
		if(event.getActionCommand().equals("Filter Sub Rule"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterSubRule_Screen";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule");
                }
		}
		if(event.getActionCommand().equals("Filter Mapping"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterMapping_Screen";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping");
                }
		}
		if(event.getActionCommand().equals("Filter Wizard"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterWizard_Screen";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Security > Filter Wizard");
                }
		}
		
		// This class comes from the common sharescreen package. The label below changes only if
		// the object built is a JPanel, since createCustomUI returns nothing for a frame.
		if(event.getActionCommand().equals("Ping NE from Client"))
               {
                        String path="com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Utility > Ping NE from Client");
                }
		}
		
		if(event.getActionCommand().equals("Ping NE from Server"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PingNEFromServerScreen";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Utility > Ping NE from Server");
                }
		}
		
		if(event.getActionCommand().equals("SNMP Connection"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CheckSNMPConnectionScreen";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
                }
		}
		
		// No screen is built here. startTelnet opens a separate window on its own thread, so
		// jPanel2 and the label are untouched.
		if(event.getActionCommand().equals("Telnet from Client"))
               {
					menu.startTelnet();
		}
		
		// Reboot, Restore Factory Configuration and Commit only open their screens. Nothing is
		// sent to the device from this method.
		if(event.getActionCommand().equals("Reboot"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.RebootScreen";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Device Maintenance > Reboot");
                }
		}
		
		if(event.getActionCommand().equals("Restore Factory Configuration"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.RestoreFactoryScreen";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
                }
		}
		
		if(event.getActionCommand().equals("Commit"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.CommitScreen";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Device Maintenance > Commit");
                }
		}
		
		if(event.getActionCommand().equals("OAM"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.OAMTest";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Device Maintenance > OAM Test");
                }
		}

		// This block matches the same command as the earlier Device Maitenance block and runs
		// after it. It therefore decides what stays in jPanel2 and JLabel1.
		if(event.getActionCommand().equals("ADSL2 DELT Test"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
                }
		}

		if(event.getActionCommand().equals("SELT Test"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SELTTest";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Device Maintenance > SELT Test");
                }
		}

		
		if(event.getActionCommand().equals("DSL Bin Information"))
               {
                        String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DSLBinInformationScreen";
                        if(menu.createCustomUI(path,menu.chassis.props) != null)
                        {
                        menu.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
                }
		}
		
		// Product name and version are looked up as resource strings by key. Web Start and applet
		// clients pass NmsClientUtil.applet to the dialog constructor, while any other client
		// type, including a null type, uses the frame-only constructor. Name and version are set
		// before init and updateValues, and then the dialog is centered and shown as a modal
		// dialog.
		if(event.getActionCommand().equals("About EMS..."))
		{
                	JFrame frame = UIUtil.getFrame(menu.chassis);
                	String productName = NmsClientUtil.GetString("Product Name");
                	String productVersion = NmsClientUtil.GetString("Version x.x");

			
                	boolean modal=true;
                	AboutDialog aboutDialog=null;
                	

                    String clientType=NmsClientUtil.getClientType();
                    
                    // The null check comes first, so equals is never called on a null client type.
                    if(clientType != null && (clientType.equals("JAVAWEBSTART") || clientType.equals("APPLETCLIENT"))) {
                        aboutDialog = new AboutDialog(NmsClientUtil.applet,frame,modal,AdventNetResourceBundle.getInstance(),null);
                    } else {
                    	aboutDialog=new AboutDialog(frame,modal,AdventNetResourceBundle.getInstance(),null);
                    }
                	aboutDialog.setProductName(productName);
                	aboutDialog.setProductVersion(productVersion);
                	aboutDialog.init();
                	aboutDialog.updateValues();
                	NmsClientUtil.centerWindow(aboutDialog);
                	aboutDialog.setVisible(true);
                	
		}
		
		// Shows a dialog owned by the chassis frame, with a fixed 660 by 328 size at position
		// 200,220, not resizable. setModal is called before setVisible, so the dialog is already
		// modal when it appears.
		if(event.getActionCommand().equals("Release"))
		{
			JFrame frame=UIUtil.getFrame(menu.chassis);
			ReleaseDialog dlg = new ReleaseDialog(frame);
			dlg.setSize(660, 328);
			dlg.setLocation(200, 220);
			dlg.setResizable(false);
			
			dlg.setModal(true);
			dlg.setVisible(true);
		}
		
		if(event.getActionCommand().equals("Help"))
		{
		}
		// Refresh is done by stopping and then starting chassis.card. No screen or label changes.
		if(event.getActionCommand().equals("Refresh LED Status"))
	  	{
			menu.chassis.card.stop();
			menu.chassis.card.start();
		}
	  }
	}

	/**
	 * Handles the WAN port menu. Most branches copy chassis.props into a new Properties object and
	 * add PortIndex, so this code leaves the shared chassis properties unchanged while each screen
	 * receives the selected port.
	 */
	static class WANPortMenuAction extends AbstractAction
	{
	  private final AMA1041SDDCMenuAction menu;

	  WANPortMenuAction(AMA1041SDDCMenuAction menu)
	  {
		this.menu=menu;
	  }
	  public void actionPerformed(ActionEvent event)
	  {
		if(event.getActionCommand().equals("List Events"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			// putAll copies every chassis entry, and setProperty then writes the port. Example:
			// with selectedPortIndex 2, PortIndex becomes the string 2 and replaces any PortIndex
			// already copied from chassis.props.
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
		}
		}
		if(event.getActionCommand().equals("List Alarms"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
		}
		}
		// This is the same two-step sequence as in the system menu, but each step gets its own
		// copy carrying PortIndex. Both ClearAlarms and ListAlarms therefore receive the selected
		// port.
		if(event.getActionCommand().equals("Clear Alarms"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if( menu.createCustomUI(path,props) != null)
			{
			}
			path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
			props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
		}
		}
		if(event.getActionCommand().equals("IP Configuration"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.EthernetConfigrationScreen";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
		}
		}
		if(event.getActionCommand().equals("Limit MAC Number"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LimitMACScreen";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
		}
		}
		// Spanning Tree and Bridge Configuration pass chassis.props itself. These screens get no
		// PortIndex beyond whatever chassis.props already holds, unlike the other branches of this
		// menu.
		if(event.getActionCommand().equals("Spanning Tree"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SpanningTreeProtocalCfg";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
				menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Spanning Tree");
		}
		}
		
		if(event.getActionCommand().equals("Bridge Configuration"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg";
			if(menu.createCustomUI(path,menu.chassis.props) != null)
			{
				menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
		}
		}
		// Bridge Info opens the same BridgeInfoCfg class as Bridge Configuration. The two differ
		// only in the props, which here are a copy with PortIndex, and in the breadcrumb text.
		if(event.getActionCommand().equals("Bridge Info"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");

			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Port Status Management > Bridge Information");
		}
		}
		// In this menu Port Performance opens PortPfmcMonitor, while the system menu maps the same
		// command to PortPfmcScreen. The command-to-class mapping belongs to each action object.
		if(event.getActionCommand().equals("Port Performance"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
		}
		}
		// System Statistics gets a copy of chassis.props with no PortIndex added. It sees the same
		// values as the system menu's version, but through a separate object.
		if(event.getActionCommand().equals("System Statistics"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemStatistics";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
		}
		}
	  }
	}

	/**
	 * Handles the ADSL line-port menu. Every branch builds a copy of chassis.props carrying the
	 * selected PortIndex, and every breadcrumb starts with Line Port.
	 */
	static class LinePortMenuAction extends AbstractAction
	{
	  private final AMA1041SDDCMenuAction menu;

	  LinePortMenuAction(AMA1041SDDCMenuAction menu)
	  {
		this.menu=menu;
	  }
	  public void actionPerformed(ActionEvent event)
	  {
		// LineProfileScreen is also opened by the system menu without a port. Here the copy adds
		// the selected PortIndex.
		if(event.getActionCommand().equals("Line Profile"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LineProfileScreen";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
		}
		}
		// Within this file, PortStatusMgmt is opened only from this branch. The command string has
		// spaces around the slash and must match exactly.
		if(event.getActionCommand().equals("Enable / Disable Port"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortStatusMgmt";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
		}
		}
		if(event.getActionCommand().equals("Line Alarm Profile"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.AlarmProfileScreen";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
		}
		}
		if(event.getActionCommand().equals("List Events"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Line Port Fault Management > List Events");
		}
		}
		if(event.getActionCommand().equals("List Alarms"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
		}
		}
		// As in the WAN menu, ClearAlarms and then ListAlarms each receive a fresh copy with the
		// selected PortIndex. The label follows the ListAlarms result only.
		if(event.getActionCommand().equals("Clear Alarms"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if( menu.createCustomUI(path,props) != null)
			{
			}
			path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
			props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
		}
		}
		// Here PortIndex is written before putAll, so a PortIndex key already present in
		// chassis.props overwrites the selected port. Example: with chassis.props holding
		// PortIndex 1 and selectedPortIndex 3, this screen gets 1, while Line Profile in the same
		// state gets 3.
		if(event.getActionCommand().equals("Port Status"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLayerStatus";
			Properties props=new Properties();
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			props.putAll(menu.chassis.props);
			
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Line Port Status Management > Port Status");
		}
		}
		// This uses the same order as Port Status, so chassis.props wins on a PortIndex clash. It
		// opens PortLineInformation, not the ADSLLineInformation class the system menu uses for
		// Line Information.
		if(event.getActionCommand().equals("Line Information"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLineInformation";
			Properties props=new Properties();
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			props.putAll(menu.chassis.props);
			
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
		}
		}
		if(event.getActionCommand().equals("ADSL Line Status"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
		}
		}
		// Channel Status opens PortChannelStatus, which is a different class from the
		// ADSLChannelStatus opened by the system menu's ADSL Channel Status.
		if(event.getActionCommand().equals("Channel Status"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortChannelStatus";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
		}
		}
		
		// ADSL Performance, Channel Performance and ADSL Port Performance open the monitor classes
		// LinePfmcMonitor, ChannelPfmcMonitor and PortPfmcMonitor. Each is scoped by the copied
		// PortIndex.
		if(event.getActionCommand().equals("ADSL Performance"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
				menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
		}
		}
		if(event.getActionCommand().equals("Channel Performance"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ChannelPfmcMonitor";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
		}
		}
		if(event.getActionCommand().equals("ADSL Port Performance"))
		{
			String path="com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor";
			Properties props=new Properties();
			props.putAll(menu.chassis.props);
			props.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
			if(menu.createCustomUI(path,props) != null)
			{
			menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
		}
		}

	  }
	}
}
