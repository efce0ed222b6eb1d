/*
 * Maps menu command strings from a chassis view to management screens, which are loaded by class
 * name through reflection. A screen that is a JPanel replaces the page shown in the chassis's
 * jPanel2 and updates the breadcrumb text in JLabel1. A screen that is a JFrame opens in its own
 * window and leaves the label alone. Three static nested actions handle the system menu, the line
 * port menu and the Ethernet port menu. All three share one outer instance, and through it one
 * chassis and the helpers createCustomUI and startTelnet. The port actions also pass the chassis's
 * selected port index to the screen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd_dc.chassis;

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
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Holds the one chassis that every action reads and writes: its applet, props, selectedPortIndex,
 * jPanel2, currentPage, JLabel1, po and card all come from that object.
 */
public class AMA1011SDDCMenuAction {
  /**
   * Set once by the constructor and cleared by destroy. Every screen, label and port index is
   * reached through it, so it must be non-null whenever any of the three actions fires.
   */
  AMA1011SDDCChassis chassis = null;
  /**
   * Each of the three actions is given this object as its back-reference. That is how they reach
   * the shared chassis and the private helpers createCustomUI and startTelnet.
   */
  public SystemMenuAction systemMenuAction = null;
  public LinePortMenuAction linePortMenuAction = null;
  public WANPortMenuAction wanPortMenuAction = null;	

  /**
   * The chassis is stored before the actions are built, and all three actions are created eagerly
   * here. They can therefore be handed out as soon as construction returns; the action
   * constructors only store the reference.
   */
  public AMA1011SDDCMenuAction(AMA1011SDDCChassis chassis) {
    this.chassis = chassis;
    systemMenuAction = new SystemMenuAction(this);
    linePortMenuAction = new LinePortMenuAction(this);
    wanPortMenuAction = new WANPortMenuAction(this);		
  }
  
  /**
   * Clears this object's references to the chassis and the three actions. Each action still holds
   * its own back-reference to this object, so an action that fires afterward reads a null chassis
   * and throws NullPointerException at its first chassis access. Call this only when no menu item
   * can fire again.
   */
  public void destroy(){
    if(chassis != null) chassis = null;
    if(systemMenuAction != null) systemMenuAction = null;
    if(linePortMenuAction != null) linePortMenuAction = null;
    if(wanPortMenuAction != null) wanPortMenuAction = null;    
    return;
  }
  // Builds the named screen with the applet; panels replace the current page, frames open on their own.
  private Component createCustomUI(String className,Properties props){
		// Stays null unless a JPanel was built. A screen that opens as a frame, a class that is
		// neither panel nor frame, and a failure before placement all return null, and every
		// caller then leaves JLabel1 unchanged.
		Component com = null;
		try {
			// Class.forName throws ClassNotFoundException for a name that cannot be loaded. That
			// exception lands in the catch below while the current page is still in place, so the
			// user keeps the old screen.
			Class cls = Class.forName(className);
			// Every screen class needs a public constructor that takes exactly one
			// java.applet.Applet. Otherwise getConstructor throws NoSuchMethodException, and
			// newInstance wraps any constructor failure. Both are caught below before any panel
			// work starts.
			Object obj = cls.getConstructor(new Class[]{Applet.class}).newInstance(new Object[]{chassis.applet});
			if(obj instanceof JPanel){
				com = (Component)obj;
				// The outgoing page gets its destroy call before removeAll detaches it. A page
				// that does not implement CustomInterface is simply dropped without that call.
				if(chassis.currentPage != null){
				  if(chassis.currentPage instanceof CustomInterface){
				    ((CustomInterface)chassis.currentPage).destroy();
				  }
				}				
				// removeAll runs before add, so jPanel2 holds only this one page. validate then
				// lays out the new child, because adding to a container that is already showing
				// does not re-layout it by itself.
				chassis.jPanel2.removeAll();				
				chassis.currentPage = com;
				chassis.jPanel2.add(chassis.currentPage);				
				chassis.jPanel2.validate();				
			}else if(obj instanceof JFrame){
				// A frame is not stored in currentPage, so the page on jPanel2 stays where it is.
				// Each command builds a new instance, so repeating a frame command opens another
				// window.
				JFrame frame = (JFrame)obj;
				// pack sizes the frame to its contents' preferred sizes before it is raised and
				// shown.
				frame.pack();
				UIUtil.topWindow(frame);
				frame.setVisible(true);
			}
			// setProperties and customInit run only after the panel is already in jPanel2 or the
			// frame is visible. setProperties comes first, so the props are in place before
			// customInit is called with the applet.
			if(obj instanceof CustomInterface) {
				CustomInterface com1 = (CustomInterface)obj;
				com1.setProperties(props);
				com1.customInit(chassis.applet);
			} else {
				// A screen without CustomInterface is still shown. It gets no props and no
				// customInit call, and when it later leaves jPanel2 it gets no destroy call
				// either.
				System.out.println(cls.getName()+" doesn't implement custom interface.");
			}
		} catch (Exception e) {
			System.out.println("Creating UI Failure");
			e.printStackTrace();
		}
		return com;
	}
	
	/**
	 * Builds the telnet window on a new thread so the menu handler returns at once. The thread is
	 * not kept anywhere, so nothing here can stop or wait for it.
	 */
	private void startTelnet(){
		Thread t = new Thread(){
			public void run(){
				Properties props = new Properties();
				props.setProperty("host",(String)chassis.po.getParameter("HOST"));
				props.setProperty("frameTitle","AMA1011SD"+" DC Telnet: "+(String)chassis.po.getParameter("HOST"));
				props.setProperty("fontSize","14");
				((NmsMainApplet)chassis.applet).setParameters(props);
				TelnetFrame frame = new TelnetFrame(chassis.applet);
				frame.setFrameIconImage(NmsClientUtil.getFrameIcon());
				// The telnet frame is placed at fixed screen coordinates 200,50, wherever the
				// chassis window is.
				frame.setLocation(200,50);
				frame.setVisible(true);
			}
		};
		t.start();
	}
	
  /**
   * Handles the device-wide menu. Only the action command string picks the result, so two menu
   * items that send the same string behave the same.
   */
  static class SystemMenuAction extends AbstractAction {
	private final AMA1011SDDCMenuAction menuAction;

	SystemMenuAction(AMA1011SDDCMenuAction action) {
      menuAction = action;
    }

    /**
     * Every branch is a separate if with an exact, case-sensitive equals, so each event is tested
     * against all of them, and a command that matches none does nothing. A null action command
     * throws NullPointerException at the first comparison. Unlike most port branches, these pass
     * chassis.props itself rather than a copy, and they add no PortIndex.
     */
    public void actionPerformed(ActionEvent e) {

		  // The label is set only when createCustomUI returns non-null, which means a panel took
		  // over jPanel2. A screen that opens as a frame, or one that fails to load, leaves the
		  // previous breadcrumb showing.
		  if(e.getActionCommand().equals("General Information")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SysGeneralInfo",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("System > General Information");
		  }
		  if(e.getActionCommand().equals("User & Password")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.UserConf",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Security > User Name & Password");
		  }
          
          // The Ethernet port menu's IP Configuration opens the same EthernetConfigrationScreen,
          // but with a copied props that carries PortIndex.
          if(e.getActionCommand().equals("IP Configuration")) 
		  {
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.EthernetConfigrationScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("System > IP Configuration");
		  }
		  if(e.getActionCommand().equals("Trap Configuration")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SysTrapMgmt",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("System > Trap Configuration");
		  }
		  if(e.getActionCommand().equals("SNMP Trap Host")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpTrapCfg",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
		  }
		  if(e.getActionCommand().equals("SNMP Host")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpHostCfg",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host");
		  }
		  if(e.getActionCommand().equals("SNMP Community")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SnmpCommunityCfg",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
		  }
          if(e.getActionCommand().equals("Backup Restore")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BackupRestoreScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("System > Backup & Restore");
          }
		  // Exit builds no screen and leaves JLabel1 alone. It hides the window that
		  // UIUtil.getFrame returns for the chassis, then disposes it.
		  if(e.getActionCommand().equals("Exit")){
		    JFrame frame = UIUtil.getFrame(menuAction.chassis);
		    frame.setVisible(false);
		    frame.dispose();
		  }
		  
		  if(e.getActionCommand().equals("VPI/VCI Configuration")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PvcMgmt",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
		  }
		  // The plural Line Profiles is the device-wide command. The line port menu's singular
		  // Line Profile opens the same LineProfileScreen, but with PortIndex set.
		  if(e.getActionCommand().equals("Line Profiles")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LineProfileScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles");
		  }
		  if(e.getActionCommand().equals("Line Alarm Profiles")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.AlarmProfileScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles");
		  }
		  if(e.getActionCommand().equals("ADSL Power Management")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PowerManagementScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management");
		  }
		  if(e.getActionCommand().equals("Current VLAN")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanCurrentState",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Status Management >  Current VLAN");
		  }
		  // VLAN, VLAN Ports and VLAN GVRP are distinct exact strings, so a command that starts
		  // with VLAN triggers only its own branch, never the others.
		  if(e.getActionCommand().equals("VLAN")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanStaticMgmt",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Configuration Management >  Static VLAN");
		  }
		  if(e.getActionCommand().equals("VLAN Ports")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanPortsMgmt",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Configuration Management >  VLAN Ports");
		  }
		  if(e.getActionCommand().equals("VLAN GVRP")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanGvrpMgmt",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Configuration Management > GVRP Ports");
		  }
		  if(e.getActionCommand().equals("Limit MAC Number")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LimitMACScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number");
		  }
		  if(e.getActionCommand().equals("Spanning Tree")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SpanningTreeProtocalCfg",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Configuration Management >  Spanning Tree");
		  }
		  if(e.getActionCommand().equals("Bridge Configuration")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
		  }
		  if(e.getActionCommand().equals("DHCP Relay Configuration")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DHCPRelayMgmt",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
		  }
		  if(e.getActionCommand().equals("Local Profile Management")){
			  // Local Profile Management and SNMP Connection load their classes from the ama1011sd
			  // sharescreen package, and Ping NE from Client loads from the common package. Every
			  // other branch in this action loads from amacommon.
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.LocalProfileManagementScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Configuration Management >  Local Profile Management");
		  }
		  if(e.getActionCommand().equals("Device Profile Configuration")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DeviceProfileConfigurationScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Configuration Management >  Device Profile Configuration");
		  }
		  // The command here is the single token SysSizeInfo, not a spaced label. The menu item
		  // must send exactly that string for this branch to match.
		  if(e.getActionCommand().equals("SysSizeInfo")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemSizeInfo",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Status Management >  System Size Information");
		  }
      if(e.getActionCommand().equals("IGMP Snooping")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.IGMPSnoopingMgmt",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
		  }
		  if(e.getActionCommand().equals("List Events")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Fault Management > List Events");
		  }
		  if(e.getActionCommand().equals("List Alarms")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Fault Management > List Alarms");
		  }
		  if(e.getActionCommand().equals("Clear Alarms")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms",menuAction.chassis.props)!=null);
	  			if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms",menuAction.chassis.props)!=null)
				  	menuAction.chassis.JLabel1.setText("Fault Management > List Alarms");
		  }

		  if(e.getActionCommand().equals("ADSL Line Performance")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLinePfmc",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
		  }

		  if(e.getActionCommand().equals("ADSL Channel Performance")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortChannelPfmc",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
		  }

		  // This Port Performance opens PortPfmcScreen, while the Ethernet menu's Port Performance
		  // opens PortPfmcMonitor with a PortIndex.
		  if(e.getActionCommand().equals("Port Performance")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Performance Management > Port Performance");
		  }

		  if(e.getActionCommand().equals("ADSL Line Performance Monitor")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
		  }

		  if(e.getActionCommand().equals("ADSL Channel Performance Monitor")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ChannelPfmcMonitor",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
		  }

		  if(e.getActionCommand().equals("Port Performance Monitor")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
		  }
		  
		  if(e.getActionCommand().equals("ADSL2 DELT Test")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
		  }

		  if(e.getActionCommand().equals("SELT Test")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SELTTest",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Device Maitenance > SELT Test");
		  }

		  if(e.getActionCommand().equals("DSL Bin Information")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DSLBinInformationScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
		  }

		  if(e.getActionCommand().equals("System Statistics")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemStatistics",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Status Management > System Statistics");
		  }        
		  if(e.getActionCommand().equals("Trap Statistics")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.TrapStatisticsScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Status Management > Trap Statistics");
		  }
		  
		  if(e.getActionCommand().equals("Port Status")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLayerStatus",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Status Management > Port Status");
		  }
	          if(e.getActionCommand().equals("Line Information")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineInformation",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Information");
			} 
		  if(e.getActionCommand().equals("ADSL Port Status")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortGeneralInfo",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Status Management > ADSL Port Status");
		  }	
		  if(e.getActionCommand().equals("ADSL Line Status")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Status");
		  }
		  if(e.getActionCommand().equals("ADSL Channel Status")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLChannelStatus",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
		  }
		  
		  if(e.getActionCommand().equals("Port/PVC Filter")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ACLPVCMgmt",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
		  }
			if(e.getActionCommand().equals("Global Filter")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ACLGlobalMgmt",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Security > Access Control List > Global");
		  }	
			if(e.getActionCommand().equals("Filter Rule")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterRule_Screen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule");
		  }
			if(e.getActionCommand().equals("Filter Sub Rule")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterSubRule_Screen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule");
		  }
			if(e.getActionCommand().equals("Filter Mapping")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterMapping_Screen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping");
		  }
			if(e.getActionCommand().equals("Filter Wizard")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.FilterWizard_Screen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Security > Filter Wizard");
		  }
			// The ping screen is built through the same reflective path, so if it is a frame
			// rather than a panel it opens separately and this label is not applied.
			if(e.getActionCommand().equals("Ping NE from Client")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Utility > Ping NE from Client");
		  }
		  if(e.getActionCommand().equals("Ping NE from Server")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PingNEFromServerScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Utility > Ping NE from Server");
		  }
		  if(e.getActionCommand().equals("SNMP Connection")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CheckSNMPConnectionScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
		  }
		  // Telnet skips createCustomUI entirely: no page is replaced, no props are handed to a
		  // screen, and JLabel1 keeps its current text.
		  if(e.getActionCommand().equals("Telnet from Client")){
		    menuAction.startTelnet();
		  }
		  if(e.getActionCommand().equals("Reboot")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.RebootScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Device Maintenance > Reboot");
		  }
		  if(e.getActionCommand().equals("Restore Factory Configuration")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.RestoreFactoryScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
		  }
			if(e.getActionCommand().equals("Commit")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.CommitScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Device Maintenance > Commit");
		  }			
		  if(e.getActionCommand().equals("OAM")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.OAMTest",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Device Maintenance > OAM Test");
		  }	
		  if(e.getActionCommand().equals("ADSL2 DELT Test")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSL2DELTTestScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
		  }	
		  if(e.getActionCommand().equals("SELT Test")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SELTTest",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Device Maintenance > SELT Test");
		  }
		  
		  if(e.getActionCommand().equals("DSL Bin Information")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.DSLBinInformationScreen",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
		  }						
		  
		  // Each command builds a new modal About dialog. For a Java Web Start or applet client it
		  // is given NmsClientUtil.applet along with the frame; otherwise it gets only the frame.
		  if(e.getActionCommand().equals("About EMS...")){
				Frame parentFrame = null;
				JFrame frame = UIUtil.getFrame(menuAction.chassis);
				String productName = NmsClientUtil.GetString("Product Name"); 
				String productVersion = NmsClientUtil.GetString("Version x.x"); 
				boolean modal = true;
				AboutDialog dialog = null;
				String cType = NmsClientUtil.getClientType();
				// A null client type takes the frame-only branch, just like any type other than
				// the two listed.
				if(cType != null && (cType.equals("JAVAWEBSTART") || cType.equals("APPLETCLIENT"))){
					parentFrame = null;
					dialog = new AboutDialog(NmsClientUtil.applet,frame, modal, AdventNetResourceBundle.getInstance(), null);
				}
				else{
					dialog = new AboutDialog(frame, modal, AdventNetResourceBundle.getInstance(), null);
				}
				// The product name and version are looked up with NmsClientUtil.GetString and set
				// on the dialog before init and updateValues are called.
				dialog.setProductName(productName);
				dialog.setProductVersion(productVersion);
				dialog.init();
				dialog.updateValues();
				NmsClientUtil.centerWindow(dialog);
				// Because the dialog is modal, setVisible blocks this handler until the user
				// closes it, and only then do later branches get tested.
				dialog.setVisible(true);
			}
			if(e.getActionCommand().equals("Release")){
			  JFrame frame = UIUtil.getFrame(menuAction.chassis);
				// The release dialog has a fixed 660 by 328 size at 200,220, cannot be resized and
				// is modal, so the handler waits at setVisible until it closes.
				ReleaseDialog dialog = new ReleaseDialog(frame);
				dialog.setSize(660, 328);
				dialog.setLocation(200,220);
				dialog.setResizable(false);
				dialog.setModal(true);
				dialog.setVisible(true);
			}
		  if(e.getActionCommand().equals("Help")){
		  }

			// Restarts the card by calling stop before start on the same object. No screen or
			// label changes.
			if(e.getActionCommand().equals("Refresh LED Status")){
				menuAction.chassis.card.stop();
				menuAction.chassis.card.start();
			}
		  
    }
  }
  
  /**
   * Handles the selected line port's menu. Each branch copies chassis.props into a fresh
   * Properties object and adds PortIndex, so these branches never write into the shared chassis
   * props.
   */
  static class LinePortMenuAction extends AbstractAction {
	private final AMA1011SDDCMenuAction menuAction;

	LinePortMenuAction(AMA1011SDDCMenuAction action) {
     menuAction = action;
	}

    /**
     * selectedPortIndex is read when the event arrives, so the screen gets whichever port the
     * chassis last selected, not the port that was selected when the menu was built.
     */
    public void actionPerformed(ActionEvent e){
		if(e.getActionCommand().equals("Line Profile")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LineProfileScreen";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			// PortIndex is written after putAll, so it overrides any PortIndex already in
			// chassis.props. For selectedPortIndex 5, the string concatenation gives the screen
			// "5".
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
				menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
		}
		// Enable / Disable Port exists only in this menu. It uses the same copy and PortIndex
		// pattern, so PortStatusMgmt always receives the selected port.
		if(e.getActionCommand().equals("Enable / Disable Port")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortStatusMgmt";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
				menuAction.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
		}

		if(e.getActionCommand().equals("Line Alarm Profile")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.AlarmProfileScreen";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
				menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
		}

		if(e.getActionCommand().equals("List Events")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
				menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Events");
		}
		if(e.getActionCommand().equals("List Alarms")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
				menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
		}
		if(e.getActionCommand().equals("Clear Alarms")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null);
				className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
				 props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
				if(menuAction.createCustomUI(className,props)!=null)
					menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");

		}


		if(e.getActionCommand().equals("Port Status")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLayerStatus";
			Properties props = new Properties();
			// Here PortIndex is set before putAll, so a PortIndex key already in chassis.props
			// replaces the selected port. For example, with chassis.props holding PortIndex=2 and
			// port 7 selected, the screen receives "2". Line Information below uses the same
			// order.
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			props.putAll(menuAction.chassis.props);
			if(menuAction.createCustomUI(className,props)!=null)
				menuAction.chassis.JLabel1.setText("Line Port Status Management > Port Status");
		}
                if(e.getActionCommand().equals("Line Information")){
			// The line port's Line Information uses PortLineInformation, while the system menu's
			// command with the same name uses ADSLLineInformation.
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortLineInformation";
			Properties props = new Properties();
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			props.putAll(menuAction.chassis.props);
			if(menuAction.createCustomUI(className,props)!=null)
				menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
		}
		if(e.getActionCommand().equals("ADSL Line Status")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ADSLLineStatus";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
				menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
		}

		if(e.getActionCommand().equals("Channel Status")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortChannelStatus";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
				menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
		}

		// The port performance commands open the monitor screens LinePfmcMonitor,
		// ChannelPfmcMonitor and PortPfmcMonitor with PortIndex. The system menu maps its
		// non-monitor commands of similar names to ADSLLinePfmc, PortChannelPfmc and
		// PortPfmcScreen.
		if(e.getActionCommand().equals("ADSL Performance")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LinePfmcMonitor";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
			  menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
		}
		if(e.getActionCommand().equals("Channel Performance")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ChannelPfmcMonitor";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
			  menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
		}
		if(e.getActionCommand().equals("ADSL Port Performance")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
			  menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
		}
    }
  }
  
  /**
   * Serves the Ethernet port menu with the same command-string dispatch as the line port action.
   * Most branches use the copy-and-add-PortIndex pattern, but some pass the device-wide props.
   */
  static class WANPortMenuAction extends AbstractAction {
	private final AMA1011SDDCMenuAction menuAction;

	WANPortMenuAction(AMA1011SDDCMenuAction action) {
      menuAction = action;
    }

    public void actionPerformed(ActionEvent e){
		// List Events and List Alarms open the same classes as in the other menus; only the
		// breadcrumb text differs. PortIndex still comes from selectedPortIndex, the same field
		// the line port menu uses.
		if(e.getActionCommand().equals("List Events")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListEvents";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
				menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
		}
		if(e.getActionCommand().equals("List Alarms")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
				menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
		}
			if(e.getActionCommand().equals("Clear Alarms")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ClearAlarms";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null);
				className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.ListAlarms";
				 props = new Properties();
				props.putAll(menuAction.chassis.props);
				props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
				if(menuAction.createCustomUI(className,props)!=null)
					menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
		}
		
		// Opens the same screen as the system menu's IP Configuration, but PortIndex is added
		// after putAll, so the selected port takes precedence over a PortIndex already in
		// chassis.props.
		if(e.getActionCommand().equals("IP Configuration")) 
		{
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.EthernetConfigrationScreen";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
				menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
		}
		// Limit MAC Number follows the same pattern, adding the selected port to a copy of
		// chassis.props for LimitMACScreen.
		if(e.getActionCommand().equals("Limit MAC Number")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.LimitMACScreen";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
				menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
		}	   
		// Spanning Tree and Bridge Configuration pass chassis.props itself with no PortIndex. They
		// open the same device-wide screens as the system menu and differ only in the label.
		if(e.getActionCommand().equals("Spanning Tree")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SpanningTreeProtocalCfg",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Spanning Tree");
		}
		if(e.getActionCommand().equals("Bridge Configuration")){
			  if(menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg",menuAction.chassis.props)!=null)
			  	menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
		}
		// Bridge Info opens the same BridgeInfoCfg class as Bridge Configuration, but with a
		// copied props that carries PortIndex, and its label sits under Port Status Management.
		if(e.getActionCommand().equals("Bridge Info")) 
		{
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.BridgeInfoCfg";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
				menuAction.chassis.JLabel1.setText("Port Status Management > Bridge Information");
		}

		// PortPfmcMonitor is given the selected Ethernet port through PortIndex, so the same class
		// serves both line ports and Ethernet ports, depending on which index the chassis
		// selected.
		if(e.getActionCommand().equals("Port Performance")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.PortPfmcMonitor";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			props.setProperty("PortIndex",menuAction.chassis.selectedPortIndex+"");
			if(menuAction.createCustomUI(className,props)!=null)
			  menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
		}
		
    // System Statistics copies chassis.props but adds no PortIndex, so the screen gets the
    // device-wide props in a separate object.
    if(e.getActionCommand().equals("System Statistics")){
			String className = "com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SystemStatistics";
			Properties props = new Properties();
			props.putAll(menuAction.chassis.props);
			if(menuAction.createCustomUI(className,props)!=null)
			  	menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
		}
    }
  }
}
