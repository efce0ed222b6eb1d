/*
 * Routes menu commands for the AMA1021SD chassis view to screens that are loaded by class name and
 * shown either in the chassis content panel or in their own window. The outer object holds the
 * chassis and four nested AbstractAction listeners, and each listener keeps a back-reference to it
 * so it can call createCustomUI with a class name and a Properties set. System commands pass the
 * chassis's shared props, which may carry a PORT value. The port listeners mostly pass a copy of
 * those props with a PortIndex for the selected port. The breadcrumb label changes only when
 * createCustomUI reports that a panel was installed.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.ama1021sd.chassis;

import com.adventnet.help.about.AboutDialog;
import com.adventnet.management.i18n.AdventNetResourceBundle;
import com.adventnet.nms.startclient.NmsMainApplet;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.telnet.telnetwindow.TelnetFrame;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FirmwareUpgrade_Screen;
import com.evderel.ems.ipdslam.client.ama.amacascading.screen.SNMPProxyMgmt;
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
 * This class is used to handle all the menu items action event
 */
public class AMA1021SDMenuAction
{
	/**
	 * Chassis view whose props, breadcrumb label, tab pane, content panel and current page the
	 * listeners read and change. It is set once in the constructor and cleared by destroy.
	 */
	AMA1021SDChassis chassis = null;
	/**
	 * Listener for the system-wide menu. It is public so the chassis can register it on menu
	 * items, and the three port listeners below are built the same way.
	 */
	public SystemMenuAction systemMenuAction=null; 
	public LinePortMenuAction linePortMenuAction=null;  
	public WANPortMenuAction wanPortMenuAction=null;  
	public MgmtPortMenuAction mgmtPortMenuAction=null;  
	/**
	 * Builds one listener per menu group. Each listener gets this object, so all of them reach the
	 * same chassis and the same createCustomUI.
	 */
	public AMA1021SDMenuAction(AMA1021SDChassis chassis){
		this.chassis = chassis;
		this.systemMenuAction = new SystemMenuAction(this);
		this.linePortMenuAction = new LinePortMenuAction(this);
		this.wanPortMenuAction = new WANPortMenuAction(this);
		this.mgmtPortMenuAction = new MgmtPortMenuAction(this);
	}
	
	/**
	 * Drops the references to the chassis and three of the listeners. The nested listeners reach
	 * the chassis only through this object, so any of them fired after this call throws a
	 * NullPointerException when it reads menu.chassis.
	 */
	public void destroy(){
		chassis = null;
		systemMenuAction = null;
		linePortMenuAction = null;
		wanPortMenuAction = null;
	}
	/**
	 * Opens the reboot screen.
	 */
	public void Reboot() 
	{
	  Component childNode = null;
	  // Builds the same screen as the Reboot command in SystemMenuAction, from the shared chassis
	  // props without adding a PORT or PortIndex entry.
	  childNode = createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RebootScreen", chassis.props);
	  // createCustomUI returns non-null only when the screen is a JPanel installed in the content
	  // panel. For frame-based screens or failures the breadcrumb keeps its previous text.
	  if(childNode != null){
	  	chassis.JLabel1.setText("Device Maintenance > Reboot");
	  }
	}  
	/**
	 * Loads clazz reflectively, builds it with the applet and chassis, installs it, then
	 * configures it. Returns the component only when the instance is a JPanel, and null for a
	 * JFrame, another type, or an exception thrown before the panel step. If setup throws after a
	 * panel was installed, the exception is printed and the panel is still returned, so the caller
	 * still sets its label.
	 */
	private Component createCustomUI(String clazz, Properties props) {
		Component comp = null;
		try {
			// A ClassNotFoundException here is an Exception and ends in the outer catch, so an
			// unknown class name only prints a stack trace and yields null.
			Class cls = Class.forName(clazz);
			Object obj = null;
			try {
				// First tries a public constructor taking (Applet, AMAChassis). Both parameter
				// classes come from the static caches below, which are filled the first time they
				// are needed.
				Constructor cons = cls.getConstructor(new Class[] {
						appletClass == null ? (appletClass = classForName("java.applet.Applet"))
								: appletClass,
						amaChassisClass == null ? (amaChassisClass = classForName("com.evderel.ems.ipdslam.client.ama.amacascading.sharechassis.AMAChassis"))
								: amaChassisClass });
				// If no such constructor exists, or the chassis is not accepted as that argument,
				// or the constructor itself throws, control goes to the fallback below.
				obj = cons.newInstance(new Object[] { chassis.applet, chassis });
			} catch (Exception e) {
			    // Fall back to a constructor that takes only the applet
			    Constructor cons = cls.getConstructor(new Class[] { appletClass == null ? (appletClass = classForName("java.applet.Applet")) : appletClass });
				// Any exception from the two-argument attempt lands here, including one thrown
				// inside that constructor's body, so the one-argument constructor then runs as
				// well. If the one-argument form is also missing or throws, the outer catch
				// handles it.
				obj = cons.newInstance(new Object[] { chassis.applet });
			}

			// Panels replace the current page in the content panel. Frames open separately and
			// leave the current page in place.
			if (obj instanceof JPanel) {
				comp = (Component) obj;

				// The outgoing page gets destroy() before it is removed, so it can release what it
				// holds. A page that does not implement CustomInterface is just removed.
				if (chassis.currentPage != null
						&& chassis.currentPage instanceof CustomInterface) {
					((CustomInterface) chassis.currentPage).destroy();
				}
				// Removing every child first keeps exactly one page in jPanel2, and validate lays
				// out the newly added child.
				chassis.jPanel2.removeAll();
				chassis.currentPage = comp;
				chassis.jPanel2.add(chassis.currentPage);
				chassis.jPanel2.validate();
			} else if (obj instanceof JFrame) {
				// comp stays null for a frame, which tells every caller not to change the
				// breadcrumb label.
				JFrame newFrame = (JFrame) obj;
				// pack sizes the frame to its preferred size before it is raised and shown.
				newFrame.pack();
				UIUtil.topWindow(newFrame);
				newFrame.setVisible(true);
			}
			// Configuration runs after the component is installed or shown. setProperties is
			// called before customInit, which receives the applet.
			if (obj instanceof CustomInterface) {
				CustomInterface rst = (CustomInterface) obj;
				rst.setProperties(props);
				rst.customInit(chassis.applet);
			} else {
				// A screen without CustomInterface is still displayed but receives none of the
				// props, so no PORT or PortIndex value reaches it.
				System.out.println(cls.getName()
						+ " doesn't implement custom interface.");
			}
			// Only the SNMP proxy screen also receives the chassis object itself. This happens
			// after customInit has already run.
			if (clazz
					.equals("com.evderel.ems.ipdslam.client.ama.amacascading.screen.SNMPProxyMgmt")) {
				((SNMPProxyMgmt) obj).setChassis(chassis);
			}
			if (clazz
					.equals("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FirmwareUpgrade_Screen")) {
				FirmwareUpgrade_Screen rst = ((FirmwareUpgrade_Screen) obj);
			}
		} catch (Exception x) {
			System.out.println("Creating UI Failure");
			x.printStackTrace();
		}
		return comp;
	}
	  /**
	   * Opens a telnet window to the chassis's HOST parameter on a new thread, so the menu
	   * listener returns at once.
	   */
	  private void startTelnet() {
	 	 Thread thread = new Thread() {
	      public void run() {
	        // Host, window title and font size are written into the applet's parameters before
	        // TelnetFrame is built from that same applet.
	        Properties param1 = new Properties();
	        // The cast fails with ClassCastException if HOST is not a String. Properties also
	        // rejects a null value with NullPointerException. Either exception ends the thread
	        // before any frame opens.
	        param1.setProperty("host", (String)chassis.po.getParameter("HOST"));
	        param1.setProperty("frameTitle", "AMA1021SD Telnet: " + (String)chassis.po.getParameter("HOST"));
	        param1.setProperty("fontSize", "14");
	        ((NmsMainApplet) chassis.applet).setParameters(param1);
	        TelnetFrame frame = null;
	        
	         frame = new TelnetFrame(chassis.applet);
	         
	        frame.setFrameIconImage(NmsClientUtil.getFrameIcon());
	        // Fixed screen position 200 pixels from the left and 50 from the top, independent of
	        // where the chassis window is.
	        frame.setLocation(200, 50);
	        frame.setVisible(true);
	      }
	    };
	    thread.start();
	  }
	  
		/**
		 * Cached Class objects for the two constructor parameter types. They are static, so every
		 * instance shares them, and they are filled on first use inside createCustomUI.
		 */
		static Class appletClass;
		static Class amaChassisClass;

	  /**
	   * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError. Being an
	   * Error, it passes through the catch (Exception) blocks in createCustomUI and reaches the
	   * menu caller.
	   */
	  static Class classForName(String name) {
		  try {
			  return Class.forName(name);
		  } catch (ClassNotFoundException cnfe) {
			  throw new NoClassDefFoundError(cnfe.getMessage());
		  }
	  }

	/**
	 * This class is used to handle the system menu action event.
	 */
	static class SystemMenuAction extends AbstractAction{
	    
		/**
		 * Back-reference used for the chassis and for createCustomUI. The other three listeners
		 * hold the same kind of reference.
		 */
		private final AMA1021SDMenuAction menu;
	    SystemMenuAction(AMA1021SDMenuAction menu) {
	    	this.menu = menu;
	    }
	  
		/**
		 * Opens the screen that matches the menu command; commands prefixed
		 * with "menu" are bound to the chassis menu port first.
		 */
	    public void actionPerformed(ActionEvent e) {
	    	Component childNode;
	    	// Commands are matched by their exact action-command text, so a menu item must keep
	    	// the same string to reach its block.
	    	String cmd = e.getActionCommand();
	    	
	    	// A "menu" prefix marks items opened for the chassis menu port. The port number is
	    	// written as PORT into the shared chassis props, where it stays for later commands,
	    	// and the prefix is removed. For example, "menuGeneral Information" with menuPort 2
	    	// sets PORT to "2" and continues as "General Information".
	    	if(cmd.startsWith("menu")) {
	    		menu.chassis.props.setProperty("PORT", menu.chassis.menuPort + "");
	    		System.out.println("Port: " + menu.chassis.menuPort);
	    		// currentPagePort records which port the page about to be opened belongs to.
	    		menu.chassis.currentPagePort = menu.chassis.menuPort;
	    		// substring(4) removes exactly the four characters of "menu".
	    		cmd = cmd.substring(4, cmd.length());
	    	} 
	    	

	    	// Every command except Refresh LED Status first switches the tab pane to index 1. This
	    	// includes unmatched commands, Exit, About and Release.
	    	if (!cmd.equals("Refresh LED Status")) 
		  		menu.chassis.jTabbedPane1.setSelectedIndex(1);
	    		
		  //Creating the JPannel dynamically 
	      if(cmd.equals("General Information")) {
	    	  // Each block below is a plain if, not else-if, so every comparison runs. A command
	    	  // that appears in two blocks is handled twice, and the label changes only when a
	    	  // panel was installed.
	    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SysGeneralInfo", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("System > General Information");
	    	  }
	      }
	      if(cmd.equals("User & Password")) {
	    	  // The breadcrumb text here differs from the command name, so the label must be
	    	  // changed here rather than derived from the command.
	    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.UserConf", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("Security > User Name & Password");
	    	  }
	      }
	      if(cmd.equals("Enable / Disable Ethernet Port")) {
	    	  // From this menu the Ethernet enable screen gets the shared props without a
	    	  // PortIndex. The port listeners pass a copy that carries one.
	    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetPortEnable_Screen", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("System > Enable / Disable Ethernet Port"); 
	    	  }
	      }
	      if(cmd.equals("IP Configuration")) {
	    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetConfigrationScreen", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("System > IP Configuration"); 
	    	  }
	      }
	      if(cmd.equals("Trap Configuration")) {
	    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SysTrapMgmt", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("System > Trap Configuration"); 
	    	  }
	      }
	      if(cmd.equals("SNMP Trap Host")) {
	    	  // The three SNMP configuration screens differ only in class and label. Each reads
	    	  // whatever PORT the shared props hold at that moment.
	    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpTrapCfg", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host"); 
	    	  }
	      }
	      if(cmd.equals("SNMP Host")) {
	    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpHostCfg", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host"); 
	    	  }
	      }
	      if(cmd.equals("SNMP Community")) {
	    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SnmpCommunityCfg", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community");
	    	  }
	      }
	      if(cmd.equals("SNMP Proxy")) {
	    	  // SNMPProxyMgmt lives in the screen package rather than sharescreen, and it is the
	    	  // one class for which createCustomUI also calls setChassis.
	    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.screen.SNMPProxyMgmt", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Proxy"); 
	    	  }
	      }
	      if(cmd.equals("Backup Restore")) {
	    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BackupRestoreScreen", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("System > Backup & Restore");
	    	  }
	      }
	      if(cmd.equals("TFTP")) {
	    	  // FirmwareUpgrade_Screen has its own branch in createCustomUI but is otherwise set
	    	  // up like the other screens.
	    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FirmwareUpgrade_Screen", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("System > Firmware upgrade");
	    	  }
	      }

	      if(cmd.equals("Exit")){
	      	// Exit finds the frame that contains the chassis, hides it and disposes it to release
	      	// its native resources. The tab switch above has already run by then.
	      	JFrame frame=UIUtil.getFrame(menu.chassis);
	      	frame.setVisible(false);
	      	frame.dispose();
	      }
	      
	      if(cmd.equals("VPI/VCI Configuration")) {
	    	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.Pvc_Screen", menu.chassis.props);
	    	if(childNode != null){
	    		menu.chassis.JLabel1.setText("Configuration Management > VPI/VCI");
	    	  }
	      }
	      if(cmd.equals("Trunk VLAN Setting")) {
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.TrunkVlanSetting_Screen", menu.chassis.props);
	      	if(childNode != null){
		    	  menu.chassis.JLabel1.setText("Configuration Management > Trunk VLAN"); 
		      }                                                                       
	      } 
	      if(cmd.equals("Route Setting")) {
	      	// Route Setting and Route Configuration further down load the same screen and differ
	      	// only in breadcrumb text.
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RouteSetting_Screen", menu.chassis.props);
	      	if(childNode != null){
		    	  menu.chassis.JLabel1.setText("Configuration Management > Route Setting"); 
		      }                                                                       
	      } 
	      if(cmd.equals("Port Status Config")) {
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortStatus_Screen", menu.chassis.props);
	      	if(childNode != null){
		    	  menu.chassis.JLabel1.setText("Configuration Management > Port Status Config"); 
		      }                                                                       
	      } 
	      if(cmd.equals("Line Profiles")) {
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LineProfileScreen", menu.chassis.props);
	      	if(childNode != null){
		    	  menu.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles"); 
		      }                                                                       
	      } 
	      if(cmd.equals("Line Alarm Profiles")) {
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmProfileScreen", menu.chassis.props);
	      	if(childNode != null){
		    	  menu.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles"); 
		      }                                                                       
	      } 

	      if(cmd.equals("ADSL Power Management")){
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PowerManagementScreen", menu.chassis.props);
	      	if(childNode != null){
		    	  menu.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management"); 
		      }	      
	      }
	      
	       if(cmd.equals("Current VLAN")){
	      	// Current VLAN and VLAN Membership both open VlanCurrentState with identical labels.
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanCurrentState", menu.chassis.props);
	      	if(childNode != null){
		    	  menu.chassis.JLabel1.setText("Status Management >  Current VLAN"); 
		      }	      
	      }  
	       
	      if(cmd.equals("VLAN Membership")){
		      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanCurrentState", menu.chassis.props);
		      	if(childNode != null){
			    	  menu.chassis.JLabel1.setText("Status Management >  Current VLAN"); 
			      }	      
		      }
	      if(cmd.equals("VLAN")){  
	      	// VLAN and StaticVLAN both open VlanMgmt under the Static VLAN label.
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanMgmt", menu.chassis.props);
	      	if(childNode != null){
		    	  menu.chassis.JLabel1.setText("Configuration Management >  Static VLAN"); 
		      }	      
	      }
	      if(cmd.equals("StaticVLAN")){
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanMgmt", menu.chassis.props);
	      	if(childNode != null){
		    	  menu.chassis.JLabel1.setText("Configuration Management >  Static VLAN"); 
		      }	      
	      }  
	      
	      if(cmd.equals("VLAN Ports")){
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanPortsMgmt", menu.chassis.props);
	      	if(childNode != null){
		    	  menu.chassis.JLabel1.setText("Configuration Management >  VLAN Ports"); 
		      }	      
	      }  
	      if(cmd.equals("VLAN GVRP")){
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanGvrpMgmt", menu.chassis.props);
	      	if(childNode != null){
		    	  menu.chassis.JLabel1.setText("Configuration Management > GVRP Ports"); 
		      }	      
	      }  
	      
	      if(cmd.equals("Limit MAC Number")){
	      	// From this menu the MAC-limit screen gets the shared props. The WAN listener passes a
	      	// copy with the selected PortIndex.
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LimitMACScreen", menu.chassis.props);
	      	if(childNode != null){
		    	  menu.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number"); 
		      }	      
	      }  
	      if(cmd.equals("STP Configuration")) {
	    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.STP_Screen", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("Configuration Management >  STP Configuration"); 
	    	  }		  
	      	}
	      
	      if(cmd.equals("RSTP Configuration")) {
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RSTP_Screen", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("Configuration Management >  RSTP Configuration");
	    	  }		  
	      	}
	      
	      if(cmd.equals("Bridge Configuration")) {
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration");
	    	  }		  
	      	}
	      
	      if(cmd.equals("Route Configuration")) {  
	      	// Same screen as Route Setting above, shown with the Route Configuration label.
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RouteSetting_Screen", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("Configuration Management >  Route Configuration");
	    	  }		  
	      	}
	      if(cmd.equals("Alarm I/O Control")){ 
	       	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmIOControl_Screen", menu.chassis.props);
	        if(childNode != null){
	        	menu.chassis.JLabel1.setText("Configuration Management >  Alarm I/O Control");
	    	   
	    	  }
	      	}
	            
	      if(cmd.equals("DHCP Relay Configuration")) {
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DHCPPPPOERelay_Screen", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration");
	    	  }		  
	      }
          if(cmd.equals("Active Alarm Profile")){
                      // The alarm-definition entries below open their own screens from the shared
                      // props, with no port information beyond any stored PORT.
                      childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmDefinitionList_Screen", menu.chassis.props);
	      	if(childNode != null){
		    	  menu.chassis.JLabel1.setText("Configuration Management >  Active Alarm Profile"); 
		      }	      
	      }

		 if(cmd.equals("Alarm Definition Template")){
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmDefinitionTemplate_Screen", menu.chassis.props);
	      	if(childNode != null){
		    	  menu.chassis.JLabel1.setText("Configuration Management >  Alarm Definition Template"); 
		      }	      
	      }
		 if(cmd.equals("Alarm Sensor")){
		      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmSensor_Screen", menu.chassis.props);
		      	if(childNode != null){
			    	  menu.chassis.JLabel1.setText("Configuration Management >  Alarm Sensor"); 
			      }	      
		      }

		 if(cmd.equals("Local Profile Management")){
		   // The label here names the line profile, not the command text.
		   childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LocalProfileManagementScreen", menu.chassis.props);
		      	if(childNode != null){
			    	  menu.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile"); 
			      }	      
		}
		 if(cmd.equals("Device Profile Configuration")){
			      // The label describes the screen as a line-profile mapping, not by the command
			      // text.
			      childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DeviceProfileConfigurationScreen", menu.chassis.props);
			      if(childNode != null){
				    	  menu.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile Mapping");
				      }	      
		  }

	     if(cmd.equals("SysSizeInfo")) {
	      	// SysSizeInfo is matched as an internal command string rather than readable menu text.
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemSizeInfo", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("Status Management >  System Size Information");
	    	  }		  
	      }
		if(cmd.equals("IGMP Snooping")) {
			childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.IGMPSnoopingMgmt", menu.chassis.props);
			if(childNode != null) {
				menu.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping");
			}
	     }
	        
	 // Fault Management
	      
		if(cmd.equals("List Events")) {
			// From this menu the event and alarm lists get the shared props. The port listeners
			// instead pass a copy with a PortIndex.
			childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents", menu.chassis.props);
		    if(childNode != null) {
		    	menu.chassis.JLabel1.setText("Fault Management > List Events"); 
		    }
		}
	    if(cmd.equals("List Alarms")) {
			childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms", menu.chassis.props);
		    if(childNode != null) {
		    	menu.chassis.JLabel1.setText("Fault Management > List Alarms");
		    }
		}
	    if(cmd.equals("Clear Alarms")) {
	    	// Clear Alarms builds the ClearAlarms screen and then the ListAlarms screen. If both
	    	// are panels, the second replaces the first, and the first gets destroy() when it is
	    	// swapped out if it implements CustomInterface. Only the second result decides the
	    	// label.
	    	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms", menu.chassis.props);
	    	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms", menu.chassis.props);
	    	if(childNode != null) {
	    		menu.chassis.JLabel1.setText("Fault Management > List Alarms");
	    	}
	    }

	    // Performance Management
	      
	    if(cmd.equals("ADSL Line Performance")) {
	    	// These performance screens differ from the Monitor entries below, which load
	    	// LinePfmcMonitor, ChannelPfmcMonitor and PortPfmcMonitor.
	    	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLinePfmc", menu.chassis.props);
	    	if(childNode != null) {
	    		menu.chassis.JLabel1.setText("Performance Management > ADSL Line Performance");
	    	}
	    }
	    if(cmd.equals("ADSL Channel Performance")) {
	    	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortChannelPfmc", menu.chassis.props);
	    	if(childNode != null) {
	    		menu.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance");
	    	}
	    }
		if(cmd.equals("Port Performance")) {
	    	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcScreen", menu.chassis.props);
	    	if(childNode != null) {
	    		menu.chassis.JLabel1.setText("Performance Management > Port Performance");
	    	}
	    }
	    if(cmd.equals("ADSL Line Performance Monitor")) {
	    	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LinePfmcMonitor", menu.chassis.props);
	    	if(childNode != null) {
	    		menu.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor");
	    	}
	    }
	    if(cmd.equals("ADSL Channel Performance Monitor")) {
	    	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ChannelPfmcMonitor", menu.chassis.props);
	    	if(childNode != null) {
	    		menu.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor");
	    	}
	    }
	    if(cmd.equals("Port Performance Monitor")) {
	    	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor", menu.chassis.props);
	    	if(childNode != null) {
	    		menu.chassis.JLabel1.setText("Performance Management > Port Performance Monitor");
	    	}
	    }
	    
	    // Device Maintenance
	      
	      if(cmd.equals("ADSL2 DELT Test")) {
	      	// ADSL2 DELT Test, SELT Test and DSL Bin Information also match blocks further down.
	      	// The screen is therefore built twice, the first instance is swapped out, and the
	      	// later block's label is the one that remains.
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSL2DELTTestScreen", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test");
	    	  }	       
	      }
	      
	      if(cmd.equals("SELT Test")) {
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SELTTest", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("Device Maitenance > SELT Test");
	    	  }	       
	      }
	      
	      if(cmd.equals("Sync Device")) {
	      	// The Sync Device command opens SyncNE_Screen, and its label names the NE.
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SyncNE_Screen", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("Device Maitenance > Sync NE");
	    	  }	             
	      }
	      
	      if(cmd.equals("DSL Bin Information")) {
	      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DSLBinInformationScreen", menu.chassis.props);
	    	  if(childNode != null){
	    		  menu.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information");
	    	  }	  
	     }
			if(cmd.equals("System Statistics")) {
				// The status screens below load the system-wide classes. The line-port listener
				// uses per-port classes for some of the same command names.
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemStatistics", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Status Management > System Statistics");
				}
			}
			if(cmd.equals("Trap Statistics")) {
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.TrapStatisticsScreen", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Status Management > Trap Statistics");
				}
			}
			if(cmd.equals("Port Status")) {
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLayerStatus", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Status Management > Port Status");
				}
			}
			if(cmd.equals("Line Information")) {
				// Line Information here loads ADSLLineInformation. The line-port listener's Line
				// Information loads PortLineInformation instead.
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineInformation", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Status Management > ADSL Line Information");
				}
			}
			if(cmd.equals("ADSL Port Status")) {
				// ADSL Port Status opens PortGeneralInfo.
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortGeneralInfo", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Status Management > ADSL Port Status");
				}
			}
			if(cmd.equals("ADSL Line Status")) {
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineStatus", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Status Management > ADSL Line Status");
				}
			}
			
			if(cmd.equals("ADSL Channel Status")) {
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLChannelStatus", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Status Management > ADSL Channel Status");
				}
			}
			if(cmd.equals("Port/PVC Filter")) {
				// The two access-control-list screens share one label prefix and differ by class.
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ACLPVCMgmt", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Security > Access Control List > Port/PVC");
				}
			}
			if(cmd.equals("Global Filter")) {
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ACLGlobalMgmt", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Security > Access Control List > Global");
				}
			}
			if(cmd.equals("Filter Rule")) {
				// The filter screens below are independent. Each is built from the shared props
				// and replaces whatever page is current.
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterRule_Screen", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule");
				}
			}
			if(cmd.equals("Filter Sub Rule")) {
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterSubRule_Main_Screen", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule");
				}
			}
			if(cmd.equals("Filter Mapping")) {
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterMapping_New_Screen", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping");
				}
			}
			if(cmd.equals("Filter Wizard")) {
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.FilterWizard_Screen", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Security > Filter Wizard");
				}
			}
			if(cmd.equals("Ping NE from Client")) {
				// The client-side ping screen comes from the common sharescreen package, not the
				// cascading one.
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Utility > Ping NE from Client");
				}
			}
			if(cmd.equals("Ping NE from Server")) {
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PingNEFromServerScreen", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Utility > Ping NE from Server");
				}
			}
			if(cmd.equals("SNMP Connection")) {
				// The label shows that this check runs from the server, although the command text
				// does not say so.
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CheckSNMPConnectionScreen", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server");
				}
			}  
			if(cmd.equals("Telnet from Client")) {
				// Telnet bypasses createCustomUI. startTelnet opens its own frame on a background
				// thread, and the breadcrumb is left unchanged.
				menu.startTelnet();
			}
			
			if(cmd.equals("Reboot")){
		      	// Same screen and label as the outer Reboot method.
		      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RebootScreen", menu.chassis.props);
		    	if(childNode != null) {
		    		menu.chassis.JLabel1.setText("Device Maintenance > Reboot");
		    	}	      
		    }  
			if(cmd.equals("Restore Factory Configuration")){
		      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RestoreFactoryScreen", menu.chassis.props);
		    	if(childNode != null) {
		    		menu.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration");
		    	}	      
		    }  
			if(cmd.equals("Commit")){
		      	// Commit and Restore Factory Configuration open confirmation-style screens through
		      	// the same path as the other commands.
		      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen", menu.chassis.props);
		    	if(childNode != null) {
		    		menu.chassis.JLabel1.setText("Device Maintenance > Commit");
		    	}	      
		    }
			if(cmd.equals("OAM")) {
		    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.OAMTest", menu.chassis.props);
		    	  if(childNode != null){
		    		  menu.chassis.JLabel1.setText("Device Maintenance > OAM Test");
		    	  }	       
		      }
			if(cmd.equals("ADSL2 DELT Test")) {
		    	  // Second match for ADSL2 DELT Test. It rebuilds the screen opened by the earlier
		    	  // block and replaces that block's label.
		    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSL2DELTTestScreen", menu.chassis.props);
		    	  if(childNode != null){
		    		  menu.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test");
		    	  }	       
		      }
			if(cmd.equals("SELT Test")) {
		    	  // Second match for SELT Test, with the same double build as above.
		    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SELTTest", menu.chassis.props);
		    	  if(childNode != null){
		    		  menu.chassis.JLabel1.setText("Device Maintenance > SELT Test");
		    	  }	       
		      }
			if(cmd.equals("DSL Bin Information")) {
		      	// Second match for DSL Bin Information, with the same double build as above.
		      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.DSLBinInformationScreen", menu.chassis.props);
		    	  if(childNode != null){
		    		  menu.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information");
		    	  }	  
		     }
			
			if(cmd.equals("MVR Channel & Multicast VLAN")) { 
				// The multicast screens below are grouped under Configuration Management. The
				// forwarding tables after them go under Performance Management.
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MVR_Channel_Screen", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Configuration Management > MVR Channel & Multicast VLAN");
				}
			}
			if(cmd.equals("MVR PVC Status Configuration")) { 
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MVR_PVC_Status_Screen", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Configuration Management > MVR PVC Status Configuration");
				}
			}
			if(cmd.equals("Multicast Profile Configuration")) { 
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MulticastProfile_Screen", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Configuration Management > Multicast Profile Configuration");
				}
			}
			if(cmd.equals("Multicast Profile Mapping")) { 
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MulticastProfileMapping_Screen", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Configuration Management > Multicast Profile Mapping");
				}
			}
			if(cmd.equals("Unicast Forwarding Table")) { 
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.UnicastForwarding_Screen", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Performance Management > Unicast Forwarding Table");
				}
			}
			if(cmd.equals("Multicast Forwarding Table")) { 
				childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.MulticastForwarding_Screen", menu.chassis.props);
				if(childNode != null) {
					menu.chassis.JLabel1.setText("Performance Management > Multicast Forwarding Table");
				}
			}
			/** About dialog */

			if (cmd.equals("About EMS...")) {
				Object helpUrl = null;
				// The About dialog is parented to the frame that holds the chassis.
				JFrame f=UIUtil.getFrame(menu.chassis);
				String productName=NmsClientUtil.GetString("Product Name");
				String productVersion=NmsClientUtil.GetString("Version x.x");
				boolean isModal=true;
				// Web Start and applet clients get the dialog built with the NmsClientUtil applet.
				// A null or any other client type takes the frame-only constructor.
				String clientType = NmsClientUtil.getClientType();
				AboutDialog dlg;
				if(clientType != null && (clientType.equals("JAVAWEBSTART") || clientType.equals("APPLETCLIENT"))) {
					dlg=new AboutDialog( NmsClientUtil.applet, f, isModal, AdventNetResourceBundle.getInstance(), null);
				}else {
					dlg=new AboutDialog(f, isModal, AdventNetResourceBundle.getInstance(), null);
				}
				// Product name and version are set before init and updateValues run.
				dlg.setProductName(productName);
				dlg.setProductVersion(productVersion);
				dlg.init();
				dlg.updateValues();
				NmsClientUtil.centerWindow(dlg);
				// The dialog is modal, so this call blocks the listener until the dialog is
				// closed.
				dlg.setVisible(true);
			}

			if (cmd.equals("Release")) {
				JFrame parentFrame=UIUtil.getFrame(menu.chassis);
				// The Release dialog is parented to the chassis frame.
				ReleaseDialog dlg=new ReleaseDialog(parentFrame);
				// Fixed 660 by 250 size at position 200,220. setModal is applied before
				// setVisible, so setVisible blocks until the dialog closes.
				dlg.setSize(660,250);
				dlg.setLocation(200,220);
				dlg.setResizable(false);
				dlg.setModal(true);
				dlg.setVisible(true);
			}

			// Help and Refresh LED Status have no handling here. Refresh LED Status also skips the
			// tab switch, so it changes nothing in this method.
			if (cmd.equals("Help")) {
			}

			if (cmd.equals("Refresh LED Status")) {
			}

	    }
	  
	 
		
	}	
	/**
	 * Handles the Ethernet port menu for the port currently selected on the chassis. Most branches
	 * pass the selected index to the screen as PortIndex.
	 */
	static class WANPortMenuAction extends AbstractAction {
	    
		private final AMA1021SDMenuAction menu;
		WANPortMenuAction(AMA1021SDMenuAction menu) {
	    	this.menu = menu;
	    }
	   
	    public void actionPerformed(ActionEvent e) 
	    {
	    	Component childNode;
	    	// The tab switches before any matching, so even an unmatched command selects tab 1.
	    	menu.chassis.jTabbedPane1.setSelectedIndex(1);
	    	
	    	
	    	if (e.getActionCommand().equals("List Events")){
	    		String id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents";
		    	// A fresh copy of the chassis props receives the selected port's index, so
		    	// PortIndex never lands in the shared props that SystemMenuAction passes along.
		    	// The index becomes text by concatenation, for example 2 becomes "2".
		    	Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
		      	childNode = menu.createCustomUI(id, cprops);
	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events");
	    		}	
	    	}
	    	
	    	if (e.getActionCommand().equals("List Alarms")){
	    		// Same copy-then-set pattern as List Events, so the alarm list is scoped to the
	    		// selected port.
	    		String id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
		    	Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
		      	childNode = menu.createCustomUI(id, cprops);
	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
	    		}	
	    	}
	    	if (e.getActionCommand().equals("Clear Alarms")){
	    		String id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms";
		    	Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
		      	// As in the system menu, ClearAlarms is built first and then replaced by
		      	// ListAlarms. Each screen gets its own props copy carrying the same PortIndex.
		      	childNode = menu.createCustomUI(id, cprops);
	    		id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";
	    		Properties cprops2 = new Properties();
		    	cprops2.putAll(menu.chassis.props);
		    	cprops2.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
		      	childNode = menu.createCustomUI(id, cprops2);
	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms");
	    		}	
	    	}
	    	if (e.getActionCommand().equals("Enable / Disable Ethernet Port")) {
	    		String id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetPortEnable_Screen";
		    	Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
				// The same enable screen as the system menu, but here it receives the selected
				// PortIndex.
				childNode = menu.createCustomUI(id, cprops);
		      	if(childNode != null) {
		    		menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
		    	}	
	    	}

	    	if (e.getActionCommand().equals("IP Configuration")){
	    		String id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetConfigrationScreen";
		    	Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
	    		// The IP configuration screen receives the selected PortIndex, as the
	    		// management-port listener's version does.
	    		childNode = menu.createCustomUI(id, cprops);
		      	if(childNode != null) {
		    		menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
		    	}	
	    	}

	    	if (e.getActionCommand().equals("Limit MAC Number")){
	    		String id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LimitMACScreen";
		    	Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
	    		// The MAC-limit screen gets a PortIndex here, unlike the system-menu version.
	    		childNode = menu.createCustomUI(id, cprops);
		      	if(childNode != null) {
		    		menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number");
		    	}
	    	}
	    	if(e.getActionCommand().equals("STP Configuration")) {
		    	  // STP, RSTP and Bridge Configuration pass the shared chassis props directly
		    	  // without a PortIndex. These screens see any PORT value that a prefixed system
		    	  // command left there.
		    	  childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.STP_Screen", menu.chassis.props);
		    	  if(childNode != null) {
		    		  menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  STP Configuration"); 
		    	  }		  
		      	}
	    	if(e.getActionCommand().equals("RSTP Configuration")) {
		      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.RSTP_Screen", menu.chassis.props);
		    	  if(childNode != null) {
		    		  menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  RSTP Configuration");
		    	  }		  
		      	}
	    	
	    	if(e.getActionCommand().equals("Bridge Configuration")) {
		      	childNode = menu.createCustomUI("com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg", menu.chassis.props);
		    	  if(childNode != null) {
		    		  menu.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration");
		    	  }		  
		      	}
	    	
	    	if (e.getActionCommand().equals("Bridge Info")){
	    		String id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.BridgeInfoCfg";
		    	Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");

	    		// Bridge Info opens the same BridgeInfoCfg class as Bridge Configuration, but with
	    		// a props copy carrying PortIndex and a Port Status Management label.
	    		childNode = menu.createCustomUI(id, cprops);
		      	if(childNode != null) {
		    		menu.chassis.JLabel1.setText("Port Status Management > Bridge Information");
		    	}		
	    	}
	    	
	    	if (e.getActionCommand().equals("Port Performance")){
	    		String id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor";
		    	Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");

	    		// Port Performance here opens PortPfmcMonitor. The system menu's Port Performance
	    		// opens PortPfmcScreen.
	    		childNode = menu.createCustomUI(id, cprops);
		      	if(childNode != null) {
		    		menu.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance");
		    	}		
	    	}
			if (e.getActionCommand().equals("System Statistics")) {
				String id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.SystemStatistics";
				Properties cprops = new Properties();
				cprops.putAll(menu.chassis.props);
				// System Statistics copies the props but adds no PortIndex, so it shows the same
				// system-wide view as the system menu under a port label.
				childNode = menu.createCustomUI(id, cprops);
				if (childNode != null) {
					menu.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics");
				}
			}
	 	} 

	}
	/**
	 * This class manages the Management port selection.
	 */
	static class MgmtPortMenuAction extends AbstractAction {
	    
		/**
		 * Back-reference shared with the other listeners, used for the chassis and for
		 * createCustomUI.
		 */
		private final AMA1021SDMenuAction menu;
		MgmtPortMenuAction(AMA1021SDMenuAction menu) {
	    	this.menu = menu;
	    }


	   
	    /**
	     * Each branch here does its own tab switch, so an unmatched command leaves the tab pane
	     * unchanged.
	     */
	    public void actionPerformed(ActionEvent e) {
	    	Component childNode;
	    	if(e.getActionCommand().equals("Enable / Disable Ethernet Port")) {
	    		menu.chassis.jTabbedPane1.setSelectedIndex(1);
	    		String id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetPortEnable_Screen";
		    	Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
		    	// The props copy carries the selected port, so the enable screen acts on the
		    	// management port picked on the chassis.
		    	childNode = menu.createCustomUI(id, cprops);
	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port");
	    		}	
	    	}

	    	if(e.getActionCommand().equals("IP Configuration")) {
	    		menu.chassis.jTabbedPane1.setSelectedIndex(1);
	    		String id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.EthernetConfigrationScreen";
		    	Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
		    	// Same screen and label as the WAN listener's IP Configuration, with PortIndex
		    	// taken from the current selection.
		    	childNode = menu.createCustomUI(id, cprops);
	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration");
	    		}	
	    	}
	    }
	}
	  
	/**
	 *This Class manages the line port selections.
	 */
	 
	static class LinePortMenuAction extends AbstractAction {
	    
		/**
		 * Back-reference used for the chassis, the selected port index and createCustomUI.
		 */
		private final AMA1021SDMenuAction menu;
		LinePortMenuAction(AMA1021SDMenuAction menu) {
	    	this.menu = menu;
	    }
	  
	    public void actionPerformed(ActionEvent e) {
	    	Component childNode;
	    	String id;
	    	// Tab 1 is selected before matching, as in the WAN listener, so unmatched commands
	    	// still switch tabs.
	    	menu.chassis.jTabbedPane1.setSelectedIndex(1);
	    	if(e.getActionCommand().equals("Line Profile")) {
	    		id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LineProfileScreen";	    
	    		Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
	    		// Line profile screen for one port. Its label names the line-port branch rather
	    		// than the system menu's profile list.
	    		childNode = menu.createCustomUI(id, cprops);
	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile");
	    		}	
	    	}

	    	if(e.getActionCommand().equals("Enable / Disable Port")){
	    		// Enable / Disable Port uses PortStatusMgmt, a different class from the Ethernet
	    		// enable screen.
	    		id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortStatusMgmt";	    
	    		Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
	    		childNode = menu.createCustomUI(id, cprops);
	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port");
	    		}		    
	    	}
	    	
	    	if(e.getActionCommand().equals("Line Alarm Profile")){
	    		id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.AlarmProfileScreen";	    
	    		Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
	    		// Alarm profile screen, given the selected PortIndex.
	    		childNode = menu.createCustomUI(id, cprops);
	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile");
	    		}
	      	}
	    	
	    	if(e.getActionCommand().equals("List Events")){
	    		id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListEvents";	    
	    		Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
	    		// Per-port event list, given the same PortIndex copy as the WAN listener's
	    		// version.
	    		childNode = menu.createCustomUI(id, cprops);
	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Line Port Fault Management > List Events");
	    		}	    
	      	}
	    	
	    	if(e.getActionCommand().equals("List Alarms")){
	    		id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";	    
	    		Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
	    		// Per-port alarm list. The label marks it as a line-port view.
	    		childNode = menu.createCustomUI(id, cprops);
	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
	    		}	    
	      	}
	    	
	    	if(e.getActionCommand().equals("Clear Alarms")){
	    		id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ClearAlarms";	    
	    		Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
	    		// ClearAlarms is built and then replaced by ListAlarms. Only the second screen's
	    		// result sets the label.
	    		childNode = menu.createCustomUI(id, cprops);
	    		id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ListAlarms";	    
	    		Properties cprops2 = new Properties();
		    	cprops2.putAll(menu.chassis.props);
		    	cprops2.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
	    		childNode = menu.createCustomUI(id, cprops2);
	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Line Port Fault Management > List Alarms");
	    		}	    
	      	}
	    	
	    	
	    	if(e.getActionCommand().equals("Port Status")){
	    		id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLayerStatus";
	    		Properties cprops = new Properties();
		    	// Here PortIndex is set before putAll, so a PortIndex already present in the
		    	// chassis props overwrites the selected port. With props holding PortIndex=3 and
		    	// selectedPortIndex 5, the screen gets 3. Most other branches copy first and set
		    	// PortIndex afterwards, so 5 wins there.
		    	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
		    	cprops.putAll(menu.chassis.props);
	    		childNode = menu.createCustomUI(id, cprops);
	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Line Port Status Management > Port Status");
	    		}	    
	      	}
	    	
	    	if(e.getActionCommand().equals("Line Information")){
	    		id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortLineInformation";	    
	      	Properties cprops = new Properties();
	      	// Same set-then-copy order as Port Status, so an existing PortIndex in the chassis
	      	// props takes precedence over the selected port.
	      	cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
	      	cprops.putAll(menu.chassis.props);
	      	childNode = menu.createCustomUI(id, cprops);

	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information");
	    		}
	      	}
	    	
	    	if(e.getActionCommand().equals("ADSL Line Status")) {
	    		id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ADSLLineStatus";
	    		Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
	    		cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
		    	// Same ADSLLineStatus class as the system menu, but with a per-port PortIndex.
		    	childNode = menu.createCustomUI(id, cprops);
		    	if(childNode != null) {
		    		menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status");
		    	}
	    	}
	    	if(e.getActionCommand().equals("Channel Status")) {
	    		// Channel Status uses the per-port PortChannelStatus. The system menu's ADSL
	    		// Channel Status uses ADSLChannelStatus.
	    		id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortChannelStatus";
	    		Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
	    		cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
		    	childNode = menu.createCustomUI(id, cprops);
		    	if(childNode != null) {
		    		menu.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status");
		    	}
	    	}

	    	if(e.getActionCommand().equals("ADSL Performance")){
	    		id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.LinePfmcMonitor";
	    		Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
	    		cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
	    		// The line-port performance commands open the monitor classes that the system menu
	    		// uses for its Monitor entries.
	    		childNode = menu.createCustomUI(id, cprops);

	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance");
	    		}	    
	      	}
	    	
	    	if(e.getActionCommand().equals("Channel Performance")){
	    		id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.ChannelPfmcMonitor";	    
	    		Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
	    		cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
	    		// Channel performance opens ChannelPfmcMonitor, given the selected PortIndex.
	    		childNode = menu.createCustomUI(id, cprops);

	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance");
	    		}	    
	      	}
	    	
	    	if(e.getActionCommand().equals("ADSL Port Performance")){
	    		id = "com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.PortPfmcMonitor";	    
	    		Properties cprops = new Properties();
		    	cprops.putAll(menu.chassis.props);
	    		cprops.setProperty("PortIndex",menu.chassis.selectedPortIndex+"");
	    		// ADSL Port Performance opens PortPfmcMonitor, the same class as the WAN
	    		// listener's Port Performance, under a line-port label.
	    		childNode = menu.createCustomUI(id, cprops);

	    		if(childNode != null){
	    			menu.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance");
	    		}	    
	      	}
	    	
	    }
	}
}
