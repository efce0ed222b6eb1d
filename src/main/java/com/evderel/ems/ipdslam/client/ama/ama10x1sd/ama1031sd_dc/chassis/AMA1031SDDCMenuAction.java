/*
 * Turns menu commands from a chassis view into management screens. Four Swing actions cover the
 * system menu, line ports, WAN Ethernet ports and the management port. Each one maps an action
 * command string to a fully qualified screen class name and a breadcrumb label. Every screen goes
 * through createCustomUI, which builds the class by reflection with the chassis applet. It then
 * swaps a panel into the chassis content area or shows a frame, and finally hands the screen its
 * Properties and runs customInit. Port menus pass a copy of the chassis properties with PortIndex
 * added, while most system commands pass the shared chassis Properties object itself. All UI state
 * lives on the owning chassis, so handlers work only while the chassis reference is set.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.ama1031sd_dc.chassis;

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
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Holds one action object per menu group plus the screen-building helper. The nested actions are
 * static classes, so they reach the chassis only through this object's chassis field, never
 * through an implicit outer reference.
 */
public class AMA1031SDDCMenuAction {

	/**
	 * Owning chassis view. Handlers read its props, menuPort, selectedPortIndex, applet, po and
	 * Swing parts (jTabbedPane1, jPanel2, JLabel1) through this reference. createCustomUI also
	 * writes its currentPage, so the chassis and this object share the notion of which screen is
	 * showing.
	 */
	AMA1031SDDCChassis chassis = null ;
	/**
	 * Public so the chassis can attach these actions to its menu items. Each action is built once
	 * in the constructor and keeps a back reference to this object rather than to the chassis
	 * directly.
	 */
	public SystemMenuAction systemMenuAction = null ;
	public LinePortMenuAction linePortMenuAction = null ;
	public WANPortMenuAction wanPortMenuAction = null ;	
	public MgmtPortMenuAction mgmtPortMenuAction = null ;	
	
	/**
	 * Stores the chassis before building the actions, although the actions only dereference it at
	 * event time. A null chassis is accepted here, but then every handler fails with a
	 * NullPointerException on its first chassis access.
	 */
	public AMA1031SDDCMenuAction(AMA1031SDDCChassis chassis){
		this.chassis = chassis ;
		// Each action receives this object, so all four share the same chassis reference and the
		// same createCustomUI helper.
		systemMenuAction = new SystemMenuAction(this) ;
		linePortMenuAction = new LinePortMenuAction(this) ;
		wanPortMenuAction = new WANPortMenuAction(this) ;
		mgmtPortMenuAction = new MgmtPortMenuAction(this) ;		
	}
	
	/**
	 * Drops references so the chassis view can be collected. After this call chassis is null, and
	 * any handler that still fires throws a NullPointerException on its first chassis access, so
	 * menu items must no longer deliver events once it has run.
	 */
	public void destroy(){
		chassis = null ;
		systemMenuAction = null ;
		linePortMenuAction = null ;
		wanPortMenuAction = null ;
	}	

	/**
	 * Cached Class object for java.applet.Applet, shared by every instance in the JVM and filled
	 * lazily on the first createCustomUI call. It is the single parameter type used to look up
	 * every screen's constructor.
	 */
	static Class appletClass ;	
	/**
	 * Shows the reboot screen outside the menu dispatch, with the same screen class and breadcrumb
	 * as the system menu's Reboot command. Unlike that command, it does not switch jTabbedPane1 to
	 * tab 1 first.
	 */
	public void Reboot(){
		String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RebootScreen" ;
		// Uses the shared chassis props, so the screen sees whatever PORT value the last
		// menu-prefixed system command stored there. The JComponent cast cannot fail, because
		// createCustomUI returns either a JPanel or null.
		JComponent child = (JComponent)createCustomUI(className, chassis.props) ; 
		if(child != null){
			chassis.JLabel1.setText("Device Maintenance > Reboot") ; 
		}			 
	}			
	
	/**
	 * Builds a screen by class name and installs it. It returns the new component only when the
	 * class is a JPanel; a JFrame, any other type, or a failure before installation gives null, so
	 * callers set the breadcrumb only on non-null. If an exception occurs after the panel is
	 * installed, for example in setProperties or customInit, it is printed and the installed panel
	 * is still returned. Only Exception is caught, so the NoClassDefFoundError that loadClass can
	 * raise reaches the caller.
	 */
	private Component createCustomUI(String childClassName, Properties props) {
		Component child = null ;
	    try {
	      // An unknown class name throws ClassNotFoundException. That is caught below, and the
	      // method returns null with the current page left untouched.
	      Class childClass = Class.forName(childClassName);
	      java.lang.reflect.Constructor constructor = 
	        childClass.getConstructor((appletClass == null ? (appletClass = loadClass("java.applet.Applet")) : appletClass));
	      // The new screen is constructed before the old page is torn down, so a constructor
	      // failure leaves the previous screen in place and visible.
	      Object obj = constructor.newInstance(chassis.applet);
	      // Only panels replace the content area. Any object that is neither a JPanel nor a JFrame
	      // is still initialised through CustomInterface below, but it is never displayed and null
	      // is returned.
	      if (obj instanceof JPanel) {
	        child = (Component) obj;
	        // Only a previous page that implements CustomInterface is told to release its
	        // resources before removal. Pages of other types are simply removed by removeAll.
	        if(chassis.currentPage != null && chassis.currentPage instanceof CustomInterface){
	        	((CustomInterface)chassis.currentPage).destroy();
	        }
			// removeAll empties jPanel2 completely, so the content panel afterwards holds exactly
			// one component: the new page.
			chassis.jPanel2.removeAll() ;	        
	        // currentPage is recorded before the add, so the next call can destroy this page even
	        // if a later step of this call fails.
	        chassis.currentPage = child;
	        chassis.jPanel2.add(chassis.currentPage);
	        // validate lays out the container again after the add. Without it, the new child may
	        // not appear until some later layout pass.
	        chassis.jPanel2.validate();
	      } else if (obj instanceof JFrame){
	         // A frame screen opens as a separate window and is not tracked as currentPage. The
	         // panel area keeps its previous content, child stays null, and callers therefore
	         // leave the breadcrumb unchanged.
	         JFrame frame = (JFrame) obj;
	         // pack sizes the frame to its preferred layout before it is made visible.
	         frame.pack();
	         UIUtil.topWindow(frame);
			 frame.setVisible(true) ;	         
	      }
	      // Properties and initialisation apply to panel and frame screens alike, and run only
	      // after the panel is already in the container. A screen that does not implement
	      // CustomInterface receives no properties at all and only produces a console notice.
	      if ((obj instanceof CustomInterface)) {
	        CustomInterface customScreen = (CustomInterface) obj;
	        // The Properties object is handed over as given. For most system commands that is
	        // chassis.props itself, so a screen that writes to it changes what every later screen
	        // receives.
	        customScreen.setProperties(props);
	        // customInit receives the same applet instance that was passed to the constructor.
	        customScreen.customInit(chassis.applet);
	      } else {
	        System.out.println(childClass.getName() + " doesn't implement custom interface.");
	      }

	      // SNMPProxyMgmt needs the chassis props and the menu port in addition to what
	      // CustomInterface provides, so it gets a second setup call after customInit. Matching is
	      // by the exact class name string, so if the class is renamed without updating this
	      // literal, this step is skipped.
	      if (childClassName.equals("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNMPProxyMgmt")) {
	        SNMPProxyMgmt snmp = (SNMPProxyMgmt) obj;
	        snmp.setChassis(chassis.props, chassis.menuPort);
	      }
	      
	      if (childClassName.equals("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FirmwareUpgrade_Screen")) {
	          FirmwareUpgrade_Screen firmware = (FirmwareUpgrade_Screen) obj;
	        }	      
	      
	    } catch (Exception ex) {
	      // Failures are reported only on the console. The user sees no dialog, and the breadcrumb
	      // stays unchanged unless the panel had already been installed before the failure.
	      System.out.println("Creating UI Failure");
	      ex.printStackTrace();
	    }
	    return child ;
	}	
	/**
	 * Resolves a class that must exist at runtime. A missing class becomes the unchecked
	 * NoClassDefFoundError, which carries the original message, so callers need no
	 * checked-exception handling. In this class it is used only for java.applet.Applet.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			// Because this is an Error rather than an Exception, the catch block in createCustomUI
			// does not intercept it.
			NoClassDefFoundError ncdfe = new NoClassDefFoundError(cnfe.getMessage());
			throw ncdfe;
		}
	}		
	
	/**
	 * Opens a telnet window to the host given by the chassis po parameter HOST. The work runs on a
	 * new thread so the menu handler returns at once. The chassis applet must be an NmsMainApplet,
	 * because the telnet settings reach it through setParameters before the TelnetFrame is built
	 * with that applet.
	 */
	private void startTelnet(){
	    Thread telnetThread = new Thread(){
	        public void run(){
	            Properties mprop = new Properties();
	            // If HOST is null, Properties.setProperty throws NullPointerException, which ends
	            // this thread before any window appears. The cast to String throws
	            // ClassCastException if the parameter holds another type.
	            mprop.setProperty("host", (String)chassis.po.getParameter("HOST"));
	            // The window title embeds the same HOST value, so both entries change together if
	            // the host parameter does.
	            mprop.setProperty("frameTitle","AMA1031SD DC Telnet: "+(String)chassis.po.getParameter("HOST"));
	            mprop.setProperty("fontSize", "14");
	            // This cast throws ClassCastException when the chassis runs under any other applet
	            // type, which ends the thread without opening a window.
	            NmsMainApplet mna = (NmsMainApplet)chassis.applet;
	            // The parameters are pushed into the applet before the TelnetFrame is created from
	            // that same applet, so this call must stay ahead of the constructor below.
	            mna.setParameters(mprop);
	            TelnetFrame tf = new TelnetFrame(chassis.applet);
	            tf.setFrameIconImage(NmsClientUtil.getFrameIcon());
	            // The frame is placed at the fixed screen position (200, 50) rather than centred.
	            tf.setLocation(200, 50);
	            tf.setVisible(true);
	            
	        }
	    };
	    // start, not run, so the work leaves the calling event thread. The thread is neither kept
	    // nor joined, and an exception inside it ends only that thread.
	    telnetThread.start();
	}		
	
	
	/**
	 * Handles the WAN Ethernet port menu. Every command, matched or not, first selects tab 1, and
	 * then each matching block builds its screen. The blocks are separate ifs rather than
	 * else-ifs, but the command strings here are all distinct, so one event runs at most one
	 * block. Clear Alarms is the one block that builds two screens.
	 */
	static class WANPortMenuAction extends AbstractAction {
		
		/**
		 * Back reference that gives access to the chassis and to createCustomUI. It is set once in
		 * the constructor and never changed.
		 */
		AMA1031SDDCMenuAction menuAction = null ;
		WANPortMenuAction(AMA1031SDDCMenuAction menuAction){
			this.menuAction = menuAction ;
		}
		
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Tab 1 is selected before any screen is built, so even an unrecognised command
			// switches the tab.
			menuAction.chassis.jTabbedPane1.setSelectedIndex(1) ;
			
			////////////////////////////////////////////////////////
			//Fault Management
			////////////////////////////////////////////////////////
		    if (e.getActionCommand().equals("List Events")) {
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents" ;
		        // Each port-scoped command builds its own Properties copy of the chassis props and
		        // adds PortIndex as text; for example, selectedPortIndex 3 becomes "3". Copying
		        // keeps the port number out of the shared chassis props, so later system screens
		        // never inherit it.
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        // PortIndex is added after putAll, so the selected port always wins over any
		        // PortIndex key already present in the chassis props.
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Events") ; 
		        }			 
		    }	
		    // Same port-scoped copy as List Events. Only the screen class and the breadcrumb text
		    // differ.
		    if (e.getActionCommand().equals("List Alarms")) {
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms") ; 
		        }			 
		    }	
		    // Builds two screens in a row. ClearAlarms is installed first, then ListAlarms
		    // replaces it at once inside createCustomUI, which calls destroy on ClearAlarms if it
		    // implements CustomInterface. Anything ClearAlarms does must therefore happen in its
		    // constructor, setProperties or customInit. Only the List Alarms breadcrumb is shown
		    // afterwards.
		    if (e.getActionCommand().equals("Clear Alarms")) {
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
			    } 	    	
		        
		        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms" ;
		        // A fresh Properties copy is built for the second screen, so ListAlarms does not
		        // share the object already handed to ClearAlarms.
		        props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Ethernet Port Fault Management > List Alarms") ; 
		        }			 		        
		        		 
		    }	    
			
			
			////////////////////////////////////////////////////////
			//Configuration Management
			////////////////////////////////////////////////////////			    
		    if (e.getActionCommand().equals("Enable / Disable Ethernet Port")) {
		        // Same screen class as the management port and system menus use for this command.
		        // Here it receives the port-scoped copy, while the system menu passes the shared
		        // props without PortIndex.
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port") ; 
		        }			 
		    }	
		    if (e.getActionCommand().equals("IP Configuration")) {
		        // Port-scoped IP configuration. The same command text in the management port menu
		        // opens the same class with an identical breadcrumb.
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration") ; 
		        }			 
		    }	
		    if (e.getActionCommand().equals("Limit MAC Number")) {
		        // The system menu opens the same LimitMACScreen with shared props and no
		        // PortIndex. Only this menu supplies the selected port.
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LimitMACScreen" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Limit MAC Number") ; 
		        }			 
		    }	
            // Unlike the port commands above, STP, RSTP and Bridge Configuration pass the shared
            // chassis props with no PortIndex entry. These screens get no port from this handler
            // and can see a PORT value left by an earlier prefixed system command.
            if(e.getActionCommand().equals("STP Configuration")){
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.STP_Screen" ;
                JComponent child = (JComponent)menuAction.createCustomUI(className, menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  STP Configuration") ;           
                }                
            }             
            if(e.getActionCommand().equals("RSTP Configuration")){
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RSTP_Screen" ;
                JComponent child = (JComponent)menuAction.createCustomUI(className, menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  RSTP Configuration") ;           
                }                
            }  
            // Same screen class as Bridge Info below. The two commands differ only in the
            // properties passed (no PortIndex here) and in the breadcrumb text.
            if(e.getActionCommand().equals("Bridge Configuration")){
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg" ;
                JComponent child = (JComponent)menuAction.createCustomUI(className, menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management >  Bridge Configuration") ;           
                }                
            }                            

            
			////////////////////////////////////////////////////////
			//Port Status Management
			////////////////////////////////////////////////////////
		    if (e.getActionCommand().equals("Bridge Info")) {
		        // Opens BridgeInfoCfg with the port-scoped copy, under the Port Status Management
		        // breadcrumb rather than the configuration one.
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Port Status Management > Bridge Information") ; 
		        }			 
		    }	
			////////////////////////////////////////////////////////
			//Performance Management
			////////////////////////////////////////////////////////
		    if (e.getActionCommand().equals("Port Performance")) {
		        // The line port menu's ADSL Port Performance opens the same PortPfmcMonitor class,
		        // so only the breadcrumb shows which menu was used.
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > Port Performance") ; 
		        }			 
		    }	
		    if (e.getActionCommand().equals("System Statistics")) {
		        // Copies the props but adds no PortIndex. The copy still keeps anything the screen
		        // writes out of the shared chassis object.
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemStatistics" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Ethernet Port Performance Management > System Statistics") ; 
		        }			 
		    }	
		}
	}	

	/**
	 * Management port menu with two commands. Unlike the other actions, the tab switch happens
	 * inside each matching block, so an unrecognised command leaves the tab pane unchanged. Both
	 * commands open the same screens, with the same port-scoped copy and the same labels, as the
	 * WAN menu's matching commands.
	 */
	static class MgmtPortMenuAction extends AbstractAction {
		
		AMA1031SDDCMenuAction menuAction = null ;
		MgmtPortMenuAction(AMA1031SDDCMenuAction menuAction){
			this.menuAction = menuAction ;
		}
		
		public void actionPerformed(java.awt.event.ActionEvent e){
		    if (e.getActionCommand().equals("Enable / Disable Ethernet Port")) {
			        // Tab 1 is selected before the screen is installed, the same order the other
			        // handlers use.
			        menuAction.chassis.jTabbedPane1.setSelectedIndex(1) ;		    	
			        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen" ;
			        Properties props = new Properties() ;
			        props.putAll(menuAction.chassis.props) ;
			        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
			        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
			        if(child != null){
			          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > Enable / Disable Ethernet Port") ; 
			        }			 
		    }  
		    // The command string equals the WAN menu's IP Configuration. If one menu item were
		    // wired to both actions, both would build the screen.
		    if (e.getActionCommand().equals("IP Configuration")) {
		        menuAction.chassis.jTabbedPane1.setSelectedIndex(1) ;
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Ethernet Port Configuration Management > IP Configuration") ; 
		        }			 
		    }	
		}		
	}
	
	/**
	 * Handles the line port menu. It selects tab 1 for every command, then opens port-scoped
	 * screens for the configuration, fault, status and performance groups. Most blocks hand each
	 * screen a copy of the chassis props with the selected PortIndex added last; two status blocks
	 * add it first, as noted there.
	 */
	static class LinePortMenuAction extends AbstractAction {
		
		AMA1031SDDCMenuAction menuAction = null ;
		LinePortMenuAction(AMA1031SDDCMenuAction menuAction){
			this.menuAction = menuAction ;
		}
		
		public void actionPerformed(java.awt.event.ActionEvent e){
			menuAction.chassis.jTabbedPane1.setSelectedIndex(1) ;
			
			/////////////////////////////////////////////////////
			//Line Port Configuration Management
			/////////////////////////////////////////////////////
			if(e.getActionCommand().equals("Line Profile")){
		        // The command text is "Line Profile" while the breadcrumb says ADSL Line Profile.
		        // Menu items must send the command text, not the label.
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LineProfileScreen" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ;
				
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Line Profile") ; 
		        }		        
			}
			
            if(e.getActionCommand().equals("Enable / Disable Port")){
                // The command "Enable / Disable Port" opens PortStatusMgmt. It is a different
                // string from the Ethernet menus' "Enable / Disable Ethernet Port", so each menu
                // reaches only its own screen.
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortStatusMgmt" ;
                
    	        Properties props = new Properties() ;
    	        props.putAll(menuAction.chassis.props) ;
    	        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;            
                JComponent child = (JComponent)menuAction.createCustomUI(className, props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Line Port Configuration Management > Enable / Disable Port") ;           
                }                
            }  
            
            if(e.getActionCommand().equals("Line Alarm Profile")){
                // The same AlarmProfileScreen opens from the system menu's Line Alarm Profiles,
                // there with shared props and no PortIndex.
                String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmProfileScreen" ;
                
    	        Properties props = new Properties() ;
    	        props.putAll(menuAction.chassis.props) ;
    	        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;            
                JComponent child = (JComponent)menuAction.createCustomUI(className, props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Line Port Configuration Management > ADSL Alarm Profile") ;           
                }                
            } 							
	        
			/////////////////////////////////////////////////////
			//Line Port Fault Management
			/////////////////////////////////////////////////////            
		    if (e.getActionCommand().equals("List Events")) {
		        // Fault commands repeat the WAN handler's blocks with the same screen classes but
		        // Line Port breadcrumbs, so the label is the only visible difference.
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Events") ; 
		        }			 
		    }	
		    
		    if (e.getActionCommand().equals("List Alarms")) {
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms") ; 
		        }			 
		    }	
		    
		    // Same two-step sequence as in the WAN handler: ClearAlarms is installed and
		    // immediately replaced by ListAlarms, and only the List Alarms breadcrumb is shown.
		    if (e.getActionCommand().equals("Clear Alarms")) {
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
			    } 	    	
		        
		        className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms" ;
		        // A new copy again, so the second screen receives its own Properties object.
		        props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Line Port Fault Management > List Alarms") ; 
		        }			 		        
		        		 
		    }	    			
	        
			/////////////////////////////////////////////////////
			//Line Port Status Management
			/////////////////////////////////////////////////////             
		    if (e.getActionCommand().equals("Port Status")) {
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLayerStatus" ;
		        Properties props = new Properties() ;
		        // Here PortIndex is set before putAll, so if the chassis props already hold a
		        // PortIndex key, that value overwrites the selected port. For example, chassis
		        // props with PortIndex=1 and selectedPortIndex 5 give "1" here, but "5" in List
		        // Alarms, where putAll runs first.
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        props.putAll(menuAction.chassis.props) ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Line Port Status Management > Port Status") ; 
		        }			 
		    }	
		    
			/////////////////////////////////////////////////////
			//Line Port Status Management
			/////////////////////////////////////////////////////             		    
		    if (e.getActionCommand().equals("Line Information")) {
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLineInformation" ;
		        Properties props = new Properties() ;
		        // Same set-then-putAll order as Port Status above, with the same rule: an existing
		        // PortIndex key in the chassis props replaces the selected port.
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;		        
		        props.putAll(menuAction.chassis.props) ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Information") ; 
		        }			 
		    } 
		    
		    if (e.getActionCommand().equals("ADSL Line Status")) {
		        // From here on, each block uses the copy-then-add order, so the screen always
		        // receives the currently selected port index.
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineStatus" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Line Status") ; 
		        }			 
		    }		    
		    if (e.getActionCommand().equals("Channel Status")) {
		        // Opens PortChannelStatus, while the system menu's ADSL Channel Status opens
		        // ADSLChannelStatus with shared props.
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortChannelStatus" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Line Port Status Management > ADSL Channel Status") ; 
		        }			 
		    }		    
		    
			/////////////////////////////////////////////////////
			//Line Port Performace Management
			/////////////////////////////////////////////////////             	    
		    if (e.getActionCommand().equals("ADSL Performance")) {
		        // The same LinePfmcMonitor class opens from the system menu's ADSL Line
		        // Performance Monitor, where it gets no PortIndex.
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LinePfmcMonitor" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Line Performance") ; 
		        }			 
		    }		    
		    if (e.getActionCommand().equals("Channel Performance")) {
		        // ChannelPfmcMonitor is shared with the system menu's ADSL Channel Performance
		        // Monitor. Only this menu supplies the selected port.
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ChannelPfmcMonitor" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Channel Performance") ; 
		        }			 
		    }		    
		    if (e.getActionCommand().equals("ADSL Port Performance")) {
		        // Opens the same PortPfmcMonitor that the WAN menu's Port Performance uses, so the
		        // breadcrumb is the only thing that tells the two contexts apart.
		        String className = "com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor" ;
		        Properties props = new Properties() ;
		        props.putAll(menuAction.chassis.props) ;
		        props.setProperty("PortIndex", menuAction.chassis.selectedPortIndex +"") ;
		        JComponent child = (JComponent)menuAction.createCustomUI(className, props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Line Port Performance Management > ADSL Port Performance") ; 
		        }			 
		    }		    
		    		    
		    
		}	
	}	
	
	/**
	 * Main system menu handler. A command may carry a "menu" prefix; the handler then records the
	 * chassis menuPort in the shared props and in a static field, strips the prefix, and
	 * dispatches on the remaining text. Nearly every screen here receives the shared chassis
	 * Properties object itself, not a copy.
	 */
	static class SystemMenuAction extends AbstractAction {
		
		AMA1031SDDCMenuAction menuAction = null ;
		SystemMenuAction(AMA1031SDDCMenuAction menuAction){
			this.menuAction = menuAction ;
		}
		
		public void actionPerformed(java.awt.event.ActionEvent e){
			String action = e.getActionCommand() ;
			// Example: the command "menuPort Status" with menuPort 4 stores PORT="4" in
			// chassis.props, sets currentPagePort to the same port and leaves action as "Port
			// Status". The PORT entry stays in the shared props, so later unprefixed commands
			// still see it until another prefixed command overwrites it.
			if (action.startsWith("menu")){
				menuAction.chassis.props.setProperty("PORT", menuAction.chassis.menuPort + ""); 
				System.out.println("Port: " + menuAction.chassis.menuPort) ;
				// This is a static field, so it is shared by every chassis view in the JVM; it
				// holds the port of whichever view last handled a prefixed command.
				AMA10x1SD_ChassicConstants.currentPagePort = menuAction.chassis.menuPort ;
				// substring(4) drops exactly the four characters of "menu". startsWith guarantees
				// the string has at least four characters, so this call cannot throw.
				action = action.substring(4, action.length()) ;	
			}
			// Refresh LED Status is the only command that keeps the current tab. Every other
			// command, including unknown ones and Exit, switches to tab 1 first.
			if(!action.equals("Refresh LED Status"))
				menuAction.chassis.jTabbedPane1.setSelectedIndex(1) ;
			////////////////////////////////////////////////////////
			//System
			////////////////////////////////////////////////////////
		    if (action.equals("General Information")) {
		        // Dispatch is a chain of independent if-blocks on the stripped command. A command
		        // text matched by more than one block runs every matching block in order, and the
		        // last installed screen and label stay visible.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SysGeneralInfo", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("System > General Information") ; 
		        }			 
		    }
		    if (action.equals("User & Password")) {
		        // The breadcrumb is filed under Security although the block sits in the System
		        // group. The label text is set independently of the comment headings.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.UserConf", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Security > User Name & Password") ; 
		        }			 
		    }
            if(action.equals("Enable / Disable Ethernet Port")){
                // Here the Ethernet port screen receives the shared props without a PortIndex
                // entry, unlike the port menus, which pass a copy containing the selected port.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetPortEnable_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("System > Enable / Disable Ethernet Port") ;           
                }                
            }             
		    if (action.equals("IP Configuration")) {
		        // Shared props only. A PORT entry may be present from an earlier prefixed command,
		        // but no PortIndex is supplied.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.EthernetConfigrationScreen", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("System > IP Configuration") ; 
		        }			 
		    } 		    
		    if (action.equals("Trap Configuration")) {
		        // Trap configuration, trap host, host and community screens all get the same
		        // shared props, so any write by one is visible to the next.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SysTrapMgmt", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("System > Trap Configuration") ; 
		        }			 
		    }
		    if (action.equals("SNMP Trap Host")) {
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpTrapCfg", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Trap Host") ; 
		        }			 
		    }
		    if (action.equals("SNMP Host")) {
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpHostCfg", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Host") ; 
		        }			 
		    }
		    if (action.equals("SNMP Community")) {
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SnmpCommunityCfg", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Community") ; 
		        }			 
		    }		    
		    if (action.equals("SNMP Proxy")) {
		        // createCustomUI recognises this class name and additionally calls setChassis with
		        // the chassis props and menuPort after customInit. The extra step happens only
		        // because of that exact name match.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNMPProxyMgmt", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("System > SNMP Configuration > SNMP Proxy") ; 
		        }			 
		   }
		    if (action.equals("Backup Restore")) {
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BackupRestoreScreen", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("System > Backup & Restore") ; 
		        }			 
		    }
		    if (action.equals("TFTP")) {
		        // The command "TFTP" opens the firmware upgrade screen, and the label text differs
		        // from the command. Menus must send "TFTP".
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FirmwareUpgrade_Screen", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("System > Firmware upgrade") ; 
		        }			 
		    }		    
		    if (action.equals("Exit")) {
		        // Hides and disposes the frame that contains the chassis; tab 1 has already been
		        // selected above. If UIUtil.getFrame returns null, setVisible throws
		        // NullPointerException.
		        JFrame frame = UIUtil.getFrame(menuAction.chassis);
		        frame.setVisible(false);
		        frame.dispose();
		    }		    
		    ////////////////////////////////////////////////////////
			//Configuration Management
			////////////////////////////////////////////////////////
		    if (action.equals("VPI/VCI Configuration")) {
		        // Configuration screens from here on receive the shared chassis props and update
		        // the breadcrumb only when a panel was installed.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.Pvc_Screen", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Configuration Management > VPI/VCI") ; 
		        }			 
		    }
		    if (action.equals("Trunk VLAN Setting")) {
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.TrunkVlanSetting_Screen", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Configuration Management > Trunk VLAN") ; 
		        }			 
		    }
            if(action.equals("Route Setting")){
                // Route Setting and Route Configuration further down both open
                // RouteSetting_Screen. Only the breadcrumb differs.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RouteSetting_Screen", menuAction.chassis.props) ; 
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management > Route Setting") ; 
                }                
            } 
            if(action.equals("Port Status Config")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortStatus_Screen", menuAction.chassis.props) ; 
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management > Port Status Config") ; 
                }                
            }  
			
            //-----------------------------------------------------------------
            //Line Configuration
            //-----------------------------------------------------------------
		    if (action.equals("Line Profiles")) {
		        // Plural "Line Profiles" is the system command; the line port menu sends the
		        // singular "Line Profile" to its own handler.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LineProfileScreen", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Configuration Management > ADSL Line Profiles") ; 
		        }			 
		    }
		    if (action.equals("Line Alarm Profiles")) {
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmProfileScreen", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Alarm Profiles") ; 
		        }			 
		    }		    
		    if (action.equals("ADSL Power Management")) {
		        // The power management screen receives shared props, so it sees any PORT left by a
		        // prefixed command.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PowerManagementScreen", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Power Management") ; 
		        }			 
		    }		    
			////////////////////////////////////////////////////////
			//Status Management
			////////////////////////////////////////////////////////
		    if (action.equals("Current VLAN")) {
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanCurrentState", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Status Management >  Current VLAN") ; 
		        }		    		
		    }		
		    if (action.equals("VLAN Membership")) {
		        // VLAN Membership opens the same VlanCurrentState screen with the same label as
		        // Current VLAN.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanCurrentState", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Status Management >  Current VLAN") ; 
		        }		    		
		    }		
		    if (action.equals("VLAN")) {
		        // "VLAN" and "StaticVLAN" below both open VlanMgmt under the Static VLAN
		        // breadcrumb.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanMgmt", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Configuration Management >  Static VLAN") ; 
		        }		    		
		    }	
		    if (action.equals("StaticVLAN")) {
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanMgmt", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Configuration Management >  Static VLAN") ; 
		        }		    		
		    }	
		    if (action.equals("VLAN Ports")) {
		        // VLAN ports and GVRP screens get the shared props and are labelled under
		        // Configuration Management.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanPortsMgmt", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Configuration Management >  VLAN Ports") ; 
		        }		    		
		    }		    	
		    if (action.equals("VLAN GVRP")) {
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.VlanGvrpMgmt", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Configuration Management > GVRP Ports") ; 
		        }		    		
		    }		      
		    if (action.equals("Limit MAC Number")) {
		        // The same screen class opens from the WAN menu with a port-scoped copy; here it
		        // receives no PortIndex.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LimitMACScreen", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Configuration Management >  Limit MAC Number") ; 
		        }		    		
		    }	            
            if(action.equals("STP Configuration")){
                // STP, RSTP and Bridge Configuration repeat the WAN handler's screens and command
                // texts, with Configuration Management labels.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.STP_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management >  STP Configuration") ;           
                }                
            }   
            if(action.equals("RSTP Configuration")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RSTP_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management >  RSTP Configuration") ;           
                }                
            }
            if(action.equals("Bridge Configuration")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.BridgeInfoCfg", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management >  Bridge Configuration") ;   
                }                
            }                                    
            if(action.equals("Route Configuration")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RouteSetting_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management >  Route Configuration") ;           
                }                
            }          
            if(action.equals("Alarm I/O Control")){
                // Alarm I/O, DHCP relay, SNTP and the alarm definition screens all share the
                // chassis props object and follow the same install-then-label pattern.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmIOControl_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management >  Alarm I/O Control") ;           
                }                
            }  
            if(action.equals("DHCP Relay Configuration")){
                // The command says DHCP Relay, but the screen class is DHCPPPPOERelay_Screen.
                // Search by command text when tracing a menu item.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DHCPPPPOERelay_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management >  DHCP Relay Configuration") ;           
                }                
            }
            if(action.equals("SNTP Protocol Configuration")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SNTP_Protocol_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management >  SNTP Protocol Configuration") ;           
                }                
            }
            if(action.equals("Active Alarm Profile")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmDefinitionList_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management >  Active Alarm Profile") ;           
                }                
            }  
            if(action.equals("Alarm Definition Template")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmDefinitionTemplate_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management >  Alarm Definition Template") ;           
                }                
            }              
            if(action.equals("Alarm Sensor")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.AlarmSensor_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management >  Alarm Sensor") ;           
                }                
            }                                                    
			////////////////////////////////////////////////////////
            //ETSI
			////////////////////////////////////////////////////////            		    
            if(action.equals("Local Profile Management")){
                // The breadcrumbs here read ADSL Line Profile and ADSL Line Profile Mapping rather
                // than the command text. Use the command string, not the label, when tracing a
                // menu item to its screen.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LocalProfileManagementScreen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile") ;           
                }                
            } 
            if(action.equals("Device Profile Configuration")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DeviceProfileConfigurationScreen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management >  ADSL Line Profile Mapping") ;           
                }                
            } 
            if(action.equals("SysSizeInfo")){
                // SysSizeInfo is matched as a compact token rather than spaced menu text, so the
                // menu item must send exactly this string.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemSizeInfo", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Status Management >  System Size Information") ;           
                }                
            } 
            if(action.equals("IGMP Snooping")){
                // IGMP snooping uses the shared props like the other configuration screens in this
                // group.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.IGMPSnoopingMgmt", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management >  IGMP Snooping") ;           
                }                
            }             
			////////////////////////////////////////////////////////
			//Fault Management
			////////////////////////////////////////////////////////
		    if (action.equals("List Events")) {
		        // System-wide fault lists: no PortIndex is added, so these screens get only the
		        // shared props.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListEvents", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Fault Management > List Events") ; 
		        }			 
		    }	
		    if (action.equals("List Alarms")) {
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Fault Management > List Alarms") ; 
		        }			 
		    }	
		    if (action.equals("Clear Alarms")) {
		        // Same ClearAlarms-then-ListAlarms sequence as in the port menus, but both screens
		        // get the shared chassis props and no PortIndex is added.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ClearAlarms", menuAction.chassis.props) ; 
		        if(child != null){
			    } 	    	
		        
		        child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ListAlarms", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Fault Management > List Alarms") ; 
		        }			 		        
		    }	    
			////////////////////////////////////////////////////////
			//Performance Management
			////////////////////////////////////////////////////////
		    if (action.equals("ADSL Line Performance")) {
		        // System ADSL Line Performance opens ADSLLinePfmc, whereas the ADSL Line
		        // Performance Monitor command further down opens LinePfmcMonitor.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLinePfmc", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance") ; 
		        }			 
		    }	
		    if (action.equals("ADSL Channel Performance")) {
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortChannelPfmc", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance") ; 
		        }			 
		    }	    
		    if (action.equals("Port Performance")) {
		        // System-level Port Performance opens PortPfmcScreen, a different class from the
		        // PortPfmcMonitor opened by the port menus and by Port Performance Monitor below.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcScreen", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Performance Management > Port Performance") ; 
		        }			 
		    }		    
            //-----------------------------------------------------------------
            //MVR Configuration
            //-----------------------------------------------------------------            
            if(action.equals("MVR Channel & Multicast VLAN")){
                // MVR screens get the shared props and appear under the Configuration Management
                // breadcrumb.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MVR_Channel_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management > MVR Channel & Multicast VLAN") ;           
                }                
            }  
            if(action.equals("MVR PVC Status Configuration")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MVR_PVC_Status_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management > MVR PVC Status Configuration") ;           
                }                
            }               
            //-----------------------------------------------------------------
            //Multicast Profile Configuration
            //-----------------------------------------------------------------             
            if(action.equals("Multicast Profile Configuration")){
                // Multicast profile configuration and mapping are separate screens, each installed
                // by its own createCustomUI call.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastProfile_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management > Multicast Profile Configuration") ;           
                }                
            }  
            if(action.equals("Multicast Profile Mapping")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastProfileMapping_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Configuration Management > Multicast Profile Mapping") ;           
                }                
            }     
            
            //-----------------------------------------------------------------
            //Forwarding Table
            //-----------------------------------------------------------------            
            if(action.equals("Unicast Forwarding Table")){
                // Forwarding tables are labelled under Performance Management although they are
                // listed under their own heading.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.UnicastForwarding_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Performance Management > Unicast Forwarding Table") ;           
                }                
            } 
            if(action.equals("Multicast Forwarding Table")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.MulticastForwarding_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Performance Management > Multicast Forwarding Table") ;           
                }                
            }              
		    if (action.equals("ADSL Line Performance Monitor")) {
		        // Opens the same monitor class as the line port menu's ADSL Performance, but
		        // without a PortIndex.
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.LinePfmcMonitor", menuAction.chassis.props) ; 
	
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Performance Management > ADSL Line Performance Monitor") ; 
		        }			 
		    }
		    if (action.equals("ADSL Channel Performance Monitor")) {
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ChannelPfmcMonitor", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Performance Management > ADSL Channel Performance Monitor") ; 
		        }			 
		    }	    
		    if (action.equals("Port Performance Monitor")) {
		        JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortPfmcMonitor", menuAction.chassis.props) ; 
		        if(child != null){
		          menuAction.chassis.JLabel1.setText("Performance Management > Port Performance Monitor") ; 
		        }			 
		    } 
		    
            if(action.equals("ADSL2 DELT Test")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSL2DELTTestScreen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Device Maitenance > ADSL2 DELT Test") ;           
                }                
            } 
            if(action.equals("SELT Test")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SELTTest", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Device Maitenance > SELT Test") ;           
                }                
            } 			    
            if(action.equals("Sync Device")){
                // The command text is "Sync Device" while the label reads Sync NE.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SyncNE_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Device Maitenance > Sync NE") ;           
                }                
            }  
            if(action.equals("DSL Bin Information")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DSLBinInformationScreen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Device Maitenance > DSL Bin Information") ;           
                }                
            } 
            if(action.equals("System Statistics")){
                // The same SystemStatistics class opens from the WAN menu with a props copy. Here
                // the shared object is passed instead.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SystemStatistics", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Status Management > System Statistics") ;           
                }                
            } 
            if(action.equals("Trap Statistics")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.TrapStatisticsScreen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Status Management > Trap Statistics") ;           
                }                
            }             
            if(action.equals("Port Status")){
                // System-level Port Status opens PortLayerStatus with shared props and no
                // PortIndex. The line port menu opens the same class with a port-scoped copy.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortLayerStatus", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Status Management > Port Status") ;           
                }                
            }
            if(action.equals("Line Information")){
                // System Line Information uses ADSLLineInformation, whereas the line port menu's
                // Line Information uses PortLineInformation.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineInformation", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Information") ;           
                }                
            }      
            if(action.equals("ADSL Port Status")){
                // The command "ADSL Port Status" opens PortGeneralInfo; there is no class named
                // after the command.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PortGeneralInfo", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Status Management > ADSL Port Status") ;           
                }                
            }              
            if(action.equals("ADSL Line Status")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLLineStatus", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Status Management > ADSL Line Status") ;           
                }                
            }  
            if(action.equals("ADSL Channel Status")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSLChannelStatus", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Status Management > ADSL Channel Status") ;           
                }                
            }    
            if(action.equals("Port/PVC Filter")){
                // Access-control and filter screens below get the shared props and are labelled
                // under Security.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ACLPVCMgmt", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Security > Access Control List > Port/PVC") ;           
                }                
            } 
            if(action.equals("Global Filter")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ACLGlobalMgmt", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Security > Access Control List > Global") ;           
                }                
            } 	            
            if(action.equals("Filter Rule")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterRule_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Rule") ;           
                }                
            } 	 
            if(action.equals("Filter Sub Rule")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterSubRule_Main_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Sub Rule") ;           
                }                
            }
            if(action.equals("Filter Mapping")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterMapping_New_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Security > Filter Configuration > Filter Mapping") ;           
                }                
            }   	
            
            if(action.equals("Filter Wizard")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.FilterWizard_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Security > Filter Wizard") ;           
                }                
            }               
		    
            if(action.equals("Ping NE from Client")){
                // PingDlg comes from the common sharescreen package rather than the
                // device-specific one, but it still needs a public Applet constructor. If it is a
                // frame rather than a panel, createCustomUI returns null and the Utility
                // breadcrumb is not set.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.PingDlg", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Utility > Ping NE from Client") ;           
                }                
            } 
            if(action.equals("Ping NE from Server")){
                // The server-side ping and SNMP connection checks are ordinary screens installed
                // in the content panel.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.PingFromServer_Screen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Utility > Ping NE from Server") ;           
                }                
            }
            if(action.equals("SNMP Connection")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.CheckSNMPConnectionScreen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Utility > Check SNMP Connection from Server") ;           
                }                
            }             
            if(action.equals("Telnet from Client")){
                // Telnet installs no in-panel screen and sets no breadcrumb. The telnet frame
                // appears from a background thread after this handler has already returned, and
                // tab 1 has still been selected.
                menuAction.startTelnet() ;           
            }                        
            if(action.equals("Reboot")){
                // Same screen and label as the public Reboot method, but reached through the menu
                // after the tab switch.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RebootScreen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Device Maintenance > Reboot") ;           
                }                
            }
            if(action.equals("Restore Factory Configuration")){
                // Restore factory, commit and OAM screens follow the same pattern; anything they
                // do to the device happens inside the screen, not here.
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.RestoreFactoryScreen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Device Maintenance > Restore Factory Configuration") ;           
                }                
            }      	         
            if(action.equals("Commit")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.CommitScreen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Device Maintenance > Commit") ;           
                }                
            }  
            if(action.equals("OAM")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.OAMTest", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Device Maintenance > OAM Test") ;           
                }                
            }
            if(action.equals("ADSL2 DELT Test")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.ADSL2DELTTestScreen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Device Maintenance > ADSL2 DELT Test") ;           
                }                
            } 
            if(action.equals("SELT Test")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.SELTTest", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Device Maintenance > SELT Test") ;           
                }                
            } 			    
            if(action.equals("DSL Bin Information")){
                JComponent child = (JComponent)menuAction.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen.DSLBinInformationScreen", menuAction.chassis.props) ;
                if(child != null){
                    menuAction.chassis.JLabel1.setText("Device Maintenance > DSL Bin Information") ;           
                }                
            }             
            
		    // Builds a new About dialog each time the command is chosen. Product name and version
		    // text come from NmsClientUtil.GetString lookups by key. Web Start and applet clients
		    // use the AboutDialog constructor that also takes the applet; any other client type,
		    // null included, uses the frame-only constructor.
		    if (action.equals("About EMS...")) {
		    	JFrame parentframe = UIUtil.getFrame(menuAction.chassis);

		    	String pdtName = NmsClientUtil.GetString("Product Name");
		    	String pdtVersion = NmsClientUtil.GetString("Version x.x");
		        boolean propertyChangeB = true;
		        AboutDialog about = null;
		        String clientType = NmsClientUtil.getClientType();
		        // The null check comes before equals, so an unknown client type falls through to
		        // the else branch instead of throwing.
		        if(clientType != null && (clientType.equals("JAVAWEBSTART") ||  clientType.equals("APPLETCLIENT"))) {
		        	about = new AboutDialog(NmsClientUtil.applet, parentframe, propertyChangeB, 
		                                  	AdventNetResourceBundle.getInstance(), null);         
		        }
		        else {
		        	about = new AboutDialog(parentframe, propertyChangeB, 
		                                (AdventNetResourceBundle.getInstance()), null);
		        }
		        // Name and version are set before init and updateValues run, and the window is
		        // centred before it is shown.
		        about.setProductName(pdtName);
		        about.setProductVersion(pdtVersion);
		        about.init();
		        about.updateValues();
		        NmsClientUtil.centerWindow(about);
		        about.setVisible(true);
                
		    } 
		    // Shows a modal release dialog of fixed size 660x250 at position (200, 220), not
		    // resizable. Because it is modal, setVisible(true) blocks this event handler until the
		    // dialog is closed.
		    if (action.equals("Release")) {
		        JFrame frame = UIUtil.getFrame(menuAction.chassis);
		        // The dialog is owned by the chassis frame; if getFrame returns null, it is
		        // created with no owner.
		        ReleaseDialog releaseDialog = new ReleaseDialog(frame);
		        releaseDialog.setSize(660,250);
		        releaseDialog.setLocation(200,220);
		        releaseDialog.setResizable(false);
		        releaseDialog.setModal(true);
		        releaseDialog.setVisible(true);
		    }   
		    if(action.equals("Help")){
		    	
		    }
		    if(action.equals("Refresh LED Status")){
		    	
		    }
		}	
	}		
}
