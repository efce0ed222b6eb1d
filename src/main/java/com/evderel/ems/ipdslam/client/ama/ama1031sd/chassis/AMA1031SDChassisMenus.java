/*
 * Builds the Swing menu bar and the right-click popup menus for a chassis view, and wires every
 * menu item to one shared AbstractAction so that a single listener handles all selections by
 * action command. A caller passes that action to createMenuBar or createPopupMenu. Each of those
 * first stores it in the action field, then calls a private builder that makes fresh menus through
 * the getStandardsCompliantMenu and getStandardsCompliantMenuItem factories. The factories give
 * each item a common font and alignment and register the stored action on it. The builders leave
 * their result in the menuBar or popupMenu field, which the public method then returns. Item
 * labels and action commands often differ, so the listener must match on the command strings set
 * here, not on the visible text.
 */
package com.evderel.ems.ipdslam.client.ama.ama1031sd.chassis;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

public class AMA1031SDChassisMenus {
	    /**
	     * Holds the bar built by the latest createMenuBar call. Each call puts a brand-new
	     * JMenuBar here, so a bar returned earlier is neither reused nor changed by a later call.
	     */
	    private JMenuBar   menuBar = null;
	    /**
	     * Result slot for the three popup builders. Each builder stores a new JPopupMenu here, and
	     * createPopupMenu sets it to null for an unrecognised type, so a stale popup from an
	     * earlier call is never returned.
	     */
	    private JPopupMenu popupMenu = null;
	    /**
	     * Listener that every item factory registers. The factories read this field at the moment
	     * each item is built, so it must be set before any builder runs, which both public methods
	     * do first. Items already built keep the listener they got, even if a later call stores a
	     * different action.
	     */
	    private AbstractAction action = null;

	    /**
	     * Builds nothing by itself; no menu exists until createMenuBar or createPopupMenu is
	     * called.
	     */
	    public AMA1031SDChassisMenus() {}
	    
	    /**
	     * Returns a new bar with nine top menus, left to right: System, Configuration, Fault,
	     * Performance, Status, Utility, Security, Maintenance and Help. Every item on the bar
	     * reports its selection to the given action.
	     */
	    public JMenuBar createMenuBar(AbstractAction action){
	    	
	    	// Must come before the build, because each item factory copies the current field value
	    	// into addActionListener as the item is made.
	    	this.action = action;
	    			
	    	createAMA1031SDMenuBar();
	    	
	    	return menuBar;
	    }
	    
	    /**
	     * Chooses a builder by an exact, case-sensitive match on PopupMenuType: "system",
	     * "adslport" or "wanport". Any other string returns null. A null type throws
	     * NullPointerException at the first equals call, after the action has already been stored.
	     */
	    public JPopupMenu createPopupMenu(String PopupMenuType, AbstractAction action){
	    	
	    	this.action = action;
	    	
	        // For example, createPopupMenu("adslport", a) goes to the line-port builder and
	        // returns a four-group popup whose items fire a, while "ADSLPort" matches no branch
	        // and returns null.
	        if(PopupMenuType.equals("system")){
	        	createAMA1031SDSystemPopupMenu();
	        }
	        else if(PopupMenuType.equals("adslport"))
	        {	        	
	        	createAMA1031SDLinePortPopupMenu();
	        }
	        else if(PopupMenuType.equals("wanport"))
	        {	        	
	        	createAMA1031SDWANPortPopupMenu();
	        }		
	        else{
	        	// Clears the slot so that an unknown type cannot hand back the popup left by a
	        	// previous call.
	        	popupMenu = null;
	        }               
	      	       	    
	    	return popupMenu;
	    }
	    
	    /**
	     * Builds the port popup chosen by "wanport", with Configuration, Fault, Performance and
	     * Status groups in that order. The order shown on screen follows the add calls on the
	     * popup, not the order in which the menus are created above.
	     */
	    private void createAMA1031SDWANPortPopupMenu() {
	    	
	    	JMenu menuFault = getStandardsCompliantMenu("Fault Management");
	    	JMenu menuStatus = getStandardsCompliantMenu("Status Management");

	        JMenu menuPerformance = getStandardsCompliantMenu("Performance Management");
	    	JMenu menuConfiguration = getStandardsCompliantMenu("Cofiguration Management");
	    	
	    	// A local popup is filled completely and only published to the field at the end.
	    	JPopupMenu menuPupUp = new JPopupMenu();	    	
	    	menuPupUp.add(menuConfiguration);
	            // The one-argument factory sets no command, and Swing then reports the label text
	            // as the command. The explicit setActionCommand pins the command, so it stays the
	            // same even if the label wording changes.
	            JMenuItem ipConfigration = getStandardsCompliantMenuItem("IP Configuration");
	                ipConfigration.setActionCommand("IP Configuration");
	                menuConfiguration.add(ipConfigration);	
                    JMenuItem spanningTree = getStandardsCompliantMenuItem("Spanning Tree");
	                spanningTree.setActionCommand("Spanning Tree");
                    menuConfiguration.add(spanningTree);
 	                JMenuItem bridgeConfigration = getStandardsCompliantMenuItem("Bridge Configuration");
	                bridgeConfigration.setActionCommand("Bridge Configuration");
                    menuConfiguration.add(bridgeConfigration);
	       		    	
	            menuPupUp.add(menuFault);
                JMenuItem listEvent = getStandardsCompliantMenuItem("List Events");
	                listEvent.setActionCommand("List Events");
	                menuFault.add(listEvent);
	        	// Separator sets the event list apart from the two alarm items below it.
	        	menuFault.addSeparator(); 
    		    JMenuItem listAlarm = getStandardsCompliantMenuItem("List Alarms");
	                listAlarm.setActionCommand("List Alarms");
                    menuFault.add(listAlarm);
	                JMenuItem clearAlarm = getStandardsCompliantMenuItem("Clear Alarms");
	                clearAlarm.setActionCommand("Clear Alarms");
                    menuFault.add(clearAlarm);
                    
                 menuPupUp.add(menuPerformance);
                 JMenuItem portPerformance = getStandardsCompliantMenuItem("Port Performance");
                 	portPerformance.setActionCommand("Port Performance");
                     menuPerformance.add(portPerformance);
                    
                 menuPupUp.add(menuStatus);
                 // Sends the command "System Statistics", the same string used by the system popup
                 // and by the Status menu on the bar, so one handler branch serves all three.
                 JMenuItem portInformation = getStandardsCompliantMenuItem("System Statistics");
                 	portInformation.setActionCommand("System Statistics");
                 	menuStatus.add(portInformation);
	       
	       popupMenu=menuPupUp;
	    	
		}
	    
	    /**
	     * Builds the port popup chosen by "adslport". It has the same four groups as the WAN
	     * popup, filled with line-specific items whose commands often differ from their labels.
	     */
	    private void createAMA1031SDLinePortPopupMenu() {
	    	
	    	JMenu menuConfiguration = getStandardsCompliantMenu("Cofiguration Management");
	    	JMenu menuFault = getStandardsCompliantMenu("Fault Management");
	        JMenu menuPerformance = getStandardsCompliantMenu("Performance Management");
	    	JMenu menuStatus = getStandardsCompliantMenu("Status Management");
	        
	    	JPopupMenu menuPupUp = new JPopupMenu();	    	
	    	menuPupUp.add(menuConfiguration);
	    			   
					JMenuItem enableAndDisable =
						getStandardsCompliantMenuItem("Enable / Disable Port");
				    enableAndDisable.setActionCommand("Enable / Disable Port");				   
					menuConfiguration.add(enableAndDisable);
								    	
				    JMenuItem adslLineProfile =
						getStandardsCompliantMenuItem("ADSL Line Profile");
				    // The label "ADSL Line Profile" sends "Line Profile", while the system popup's
				    // profile item sends "Line Profiles". The listener therefore receives a
				    // distinct command from the port popup.
				    adslLineProfile.setActionCommand("Line Profile");
					menuConfiguration.add(adslLineProfile);
					
					JMenuItem adslLineAlarmProfile =
						getStandardsCompliantMenuItem("ADSL Alarm Profile");
				    // The label "ADSL Alarm Profile" sends "Line Alarm Profile", which is
				    // singular, unlike the system-level "Line Alarm Profiles".
				    adslLineAlarmProfile.setActionCommand("Line Alarm Profile");
					menuConfiguration.add(adslLineAlarmProfile);

	       menuPupUp.add(menuFault);
				    JMenuItem listEvent = getStandardsCompliantMenuItem("List Events");
				        listEvent.setActionCommand("List Events");
                        menuFault.add(listEvent);
			    	menuFault.addSeparator(); 
					JMenuItem listAlarm = getStandardsCompliantMenuItem("List Alarms");
				        listAlarm.setActionCommand("List Alarms");
	                    menuFault.add(listAlarm);
		                JMenuItem clearAlarm = getStandardsCompliantMenuItem("Clear Alarms");
		                clearAlarm.setActionCommand("Clear Alarms");
	                    menuFault.add(clearAlarm);
	       menuPupUp.add(menuPerformance);
			        JMenuItem adslLinePerformance = getStandardsCompliantMenuItem("ADSL Line Performance");
						// Sends "ADSL Performance", not the "ADSL Line Performance" that the
						// system popup and the bar use for the same label.
						adslLinePerformance.setActionCommand("ADSL Performance");
						menuPerformance.add(adslLinePerformance);
					JMenuItem adslChannelPerformance = getStandardsCompliantMenuItem("ADSL Channel Performance");
						// Sends "Channel Performance", whereas the system-level channel item sends
						// "ADSL Channel Performance".
						adslChannelPerformance.setActionCommand("Channel Performance"); 
						menuPerformance.add(adslChannelPerformance);
                    
					menuPerformance.addSeparator();	
						JMenuItem adslPortPerformance =
							getStandardsCompliantMenuItem("ADSL Port Performance");
					        // "ADSL Port Performance" appears only in this popup; no other menu
					        // here sends it.
					        adslPortPerformance.setActionCommand("ADSL Port Performance");
			        menuPerformance.add(adslPortPerformance);        
				    		        
	        menuPupUp.add(menuStatus);
				        JMenuItem adslLineInformation =
							getStandardsCompliantMenuItem("ADSL Line Information");
				        // The label "ADSL Line Information" sends "Line Information", the same
				        // command as the matching items in the system popup and on the bar.
				        adslLineInformation.setActionCommand("Line Information");
					    menuStatus.add(adslLineInformation);
						menuStatus.addSeparator();
					   
					    JMenuItem portStatus =
							getStandardsCompliantMenuItem("Port Status");
					    portStatus.setActionCommand("Port Status");
		                menuStatus.add(portStatus);
					    JMenuItem adslOverallStatus =
							getStandardsCompliantMenuItem("ADSL Line Status");
				        adslOverallStatus.setActionCommand("ADSL Line Status");
					    menuStatus.add(adslOverallStatus);
					    	    
					    JMenuItem adslSubChannelStatus =
							getStandardsCompliantMenuItem("ADSL Channel Status");
				        // Sends "Channel Status", whereas the system popup and the bar send "ADSL
				        // Channel Status" for the same label.
				        adslSubChannelStatus.setActionCommand("Channel Status");
					    menuStatus.add(adslSubChannelStatus);
	       
	       popupMenu=menuPupUp;
	    	
		}
	    
	    /**
	     * Builds the device-wide popup. Its System, Configuration, Fault, Performance, Status,
	     * Security, Utility and Maintenance groups carry much the same label-command pairs as the
	     * bar, but without mnemonics, and with no Exit, no Help and no performance-monitor items.
	     * It ends with a top-level Refresh LED Status item.
	     */
	    private void createAMA1031SDSystemPopupMenu(){
	    	
	    	JMenu menuSystem = getStandardsCompliantMenu("System");
	        	// SNMP Configuration is made here but becomes a cascading submenu inside System
	        	// further down, not a top-level group.
	        	JMenu menuSnmpConfig = getStandardsCompliantMenu("SNMP Configuration");
	        	
	        JMenu menuConfiguration = getStandardsCompliantMenu("Configuration Management");
	        JMenu menuFault = getStandardsCompliantMenu("Fault Management");
	        JMenu menuPerformance = getStandardsCompliantMenu("Performance Management");
	        JMenu menuStatus = getStandardsCompliantMenu("Status Management");
	        JMenu menuUtility = getStandardsCompliantMenu("Utility");
	        JMenu menuMaintenance = getStandardsCompliantMenu("Device Maintenance");
	        
	        JMenu menuSecurity = getStandardsCompliantMenu("Security");
	    	
	    	JPopupMenu menuPupUp = new JPopupMenu();
	    	
	        menuPupUp.add(menuSystem);
	            // The two-argument factory sets the command from its second argument, so these
	            // items can be added straight away with no extra setActionCommand call.
	            menuSystem.add(getStandardsCompliantMenuItem("General Information","General Information"));
	            menuSystem.add(getStandardsCompliantMenuItem("IP Configuration","IP Configuration"));
	            JMenuItem trapConfig = getStandardsCompliantMenuItem( "Trap Configuration","Trap Configuration");
	                // Sets the same command the factory was already given, so the item sends "Trap
	                // Configuration" either way.
	                trapConfig.setActionCommand("Trap Configuration");
	                menuSystem.add(trapConfig);

	            menuSystem.add(menuSnmpConfig);
	                menuSnmpConfig.add(getStandardsCompliantMenuItem("SNMP Trap Host","SNMP Trap Host"));
                    menuSnmpConfig.add(getStandardsCompliantMenuItem("SNMP Host","SNMP Host"));
                    menuSnmpConfig.add(getStandardsCompliantMenuItem("SNMP Community","SNMP Community"));
                    
	            menuSystem.addSeparator();
                // The listener receives "Backup Restore", not the label text "Backup&Restore ".
                menuSystem.add(getStandardsCompliantMenuItem("Backup&Restore ","Backup Restore"));
	        // Separators on the popup itself split the top level into visual groups, here between
	        // System and the management groups.
	        menuPupUp.addSeparator();
	        
	        menuPupUp.add(menuConfiguration);
	            // The label "VPI/VCI" sends "VPI/VCI Configuration", matching the bar's
	            // Configuration menu.
	            menuConfiguration.add(getStandardsCompliantMenuItem("VPI/VCI","VPI/VCI Configuration"));
    	      
	            menuConfiguration.addSeparator();
	            
    	            JMenuItem adslLineProfile = getStandardsCompliantMenuItem("ADSL Line Profiles","Line Profiles");
    	            // Sets the command to "Line Profiles", the value the two-argument call already
    	            // gave.
    	            adslLineProfile.setActionCommand("Line Profiles");
    	                menuConfiguration.add(adslLineProfile);    					
	                menuConfiguration.add(getStandardsCompliantMenuItem("ADSL Alarm Profiles","Line Alarm Profiles"));
	                menuConfiguration.add(getStandardsCompliantMenuItem("ADSL Power Management","ADSL Power Management"));
	                
	           	menuConfiguration.addSeparator();
	           	
	                // The label "Static VLAN" sends the shorter command "VLAN".
	                menuConfiguration.add(getStandardsCompliantMenuItem("Static VLAN","VLAN"));
	                
	                JMenuItem vlanPorts = getStandardsCompliantMenuItem("VLAN Ports");
	                vlanPorts.setActionCommand("VLAN Ports");
	                	menuConfiguration.add(vlanPorts);
    		    	
    		    	menuConfiguration.addSeparator(); 
    		    	
    		    	JMenuItem limitMacNumber = getStandardsCompliantMenuItem("Limit MAC Number");
    		    	limitMacNumber.setActionCommand("Limit MAC Number");
    		    	menuConfiguration.add(limitMacNumber);
		    		
    		    	JMenuItem integmpStatus = getStandardsCompliantMenuItem("IGMP Snooping");
    		    		integmpStatus.setActionCommand("IGMP Snooping");
    		    		menuConfiguration.add(integmpStatus);
    		    		// Spanning Tree uses the two-argument form, so both label and command are
    		    		// "Spanning Tree".
    		    		menuConfiguration.add(getStandardsCompliantMenuItem("Spanning Tree","Spanning Tree"));
    		    		
    		    JMenuItem bridgeConfiguration = getStandardsCompliantMenuItem("Bridge Configuration");
    		    bridgeConfiguration.setActionCommand("Bridge Configuration");
		    	 menuConfiguration.add(bridgeConfiguration);
		    	 JMenuItem dhcpRelay = getStandardsCompliantMenuItem( "DHCP Relay Configuration");
                  dhcpRelay.setActionCommand("DHCP Relay Configuration");
                  menuConfiguration.add(dhcpRelay);
	            
	            menuConfiguration.addSeparator();
	            // Label and command are both "Local Profile Management"; the variable is only used
	            // for the add on the next line.
	            JMenuItem localProfileManagement = getStandardsCompliantMenuItem("Local Profile Management","Local Profile Management");
		    		menuConfiguration.add(localProfileManagement);
	            menuConfiguration.add(getStandardsCompliantMenuItem("Device Profile Configuration","Device Profile Configuration"));
	            
	        menuPupUp.add(menuFault);
        		JMenuItem listEvent = getStandardsCompliantMenuItem("List Events");
			        listEvent.setActionCommand("List Events");
			        menuFault.add(listEvent);
		    	// Same fault layout as the port popups: events, a separator, then the two alarm
		    	// items.
		    	menuFault.addSeparator(); 
				JMenuItem listAlarm = getStandardsCompliantMenuItem("List Alarms");
			        listAlarm.setActionCommand("List Alarms");
                    menuFault.add(listAlarm);
	                JMenuItem clearAlarm = getStandardsCompliantMenuItem("Clear Alarms");
	                clearAlarm.setActionCommand("Clear Alarms");
                    menuFault.add(clearAlarm);
                 
            menuPupUp.add(menuPerformance);  
			
				JMenuItem lineperf = getStandardsCompliantMenuItem( "ADSL Line Performance");
						// Sends "ADSL Line Performance", which matches the bar's Performance menu
						// but not the line-port popup's "ADSL Performance".
						lineperf.setActionCommand("ADSL Line Performance");
						menuPerformance.add(lineperf);
				JMenuItem channelperf = getStandardsCompliantMenuItem( "ADSL Channel Performance");
						channelperf.setActionCommand("ADSL Channel Performance");
						menuPerformance.add(channelperf);
						menuPerformance.addSeparator();
						JMenuItem portperf = getStandardsCompliantMenuItem( "Port Performance");
						portperf.setActionCommand("Port Performance");
						menuPerformance.add(portperf);

	        menuPupUp.add(menuStatus);
				JMenuItem portInformation = getStandardsCompliantMenuItem("System Statistics");
				portInformation.setActionCommand("System Statistics");
				    				
				menuStatus.add(portInformation);
				menuStatus.addSeparator();
				JMenuItem sysSizeInfo = getStandardsCompliantMenuItem("System Size Information");
				// The label "System Size Information" sends "SysSizeInfo", the same command as the
				// bar's Status item.
				sysSizeInfo.setActionCommand("SysSizeInfo");			    
				menuStatus.add(sysSizeInfo);
				JMenuItem lineInformation =getStandardsCompliantMenuItem("ADSL Line Information");
				lineInformation.setActionCommand("Line Information");
				menuStatus.add(lineInformation);
				
			    menuStatus.addSeparator();
			    JMenuItem portStatus =
					getStandardsCompliantMenuItem("Port Status");
			    portStatus.setActionCommand("Port Status");
                menuStatus.add(portStatus);
                JMenuItem portoverall =
					getStandardsCompliantMenuItem("ADSL Port Status");
			    // "ADSL Port Status" appears here and on the bar, but not in the line-port popup.
			    portoverall.setActionCommand("ADSL Port Status");
                menuStatus.add(portoverall);
			    JMenuItem adslOverallStatus =
					getStandardsCompliantMenuItem("ADSL Line Status");
		        adslOverallStatus.setActionCommand("ADSL Line Status");
			    menuStatus.add(adslOverallStatus);
			    JMenuItem adslSubChannelStatus =
					getStandardsCompliantMenuItem("ADSL Channel Status");
		        // Sends "ADSL Channel Status", which differs from the line-port popup's "Channel
		        // Status".
		        adslSubChannelStatus.setActionCommand("ADSL Channel Status");
		        menuStatus.add(adslSubChannelStatus);
		        
		        menuStatus.addSeparator();
		        
		    JMenuItem currentVlan = getStandardsCompliantMenuItem("Current VLAN");
		    currentVlan.setActionCommand("Current VLAN");
		    menuStatus.add(currentVlan);
			     
	        menuPupUp.addSeparator();	
	        		// Builds the Security group in place: a user and password item, a separator,
	        		// an Access Control List submenu with two filter items, a Filter Configuration
	        		// group with three items, and Filter Wizard.
	        		JMenu menuAclOuter = getStandardsCompliantMenu("Security");
		            menuPupUp.add(menuAclOuter);
			            JMenuItem userAndPosw = getStandardsCompliantMenuItem( "User Name & Password");
			            // The label "User Name & Password" sends "User & Password".
			            userAndPosw.setActionCommand("User & Password");
			            menuAclOuter.add(userAndPosw);
			            menuAclOuter.addSeparator();
		            JMenu menuAcl = getStandardsCompliantMenu("Access Control List");
			            menuAclOuter.add(menuAcl);
		            	// The labels "Port/PVC" and "Global" send "Port/PVC Filter" and "Global
		            	// Filter".
		            	menuAcl.add(getStandardsCompliantMenuItem("Port/PVC","Port/PVC Filter"));
		            	menuAcl.add(getStandardsCompliantMenuItem("Global","Global Filter"));
		            // Created with the menu factory; the three filter items below are added to
		            // this object.
		            JMenuItem filterConfigurationOuter = getStandardsCompliantMenu("Filter Configuration");
		            menuAclOuter.add(filterConfigurationOuter);
    		    	JMenuItem filterRuleOuter = getStandardsCompliantMenuItem("Filter Rule");
			            filterRuleOuter.setActionCommand("Filter Rule");
			            filterConfigurationOuter.add(filterRuleOuter);
		    	    JMenuItem filterSubRuleOuter = getStandardsCompliantMenuItem("Filter Sub Rule");
			            filterSubRuleOuter.setActionCommand("Filter Sub Rule");
		                filterConfigurationOuter.add(filterSubRuleOuter);
    		        JMenuItem filterMappingOuter = getStandardsCompliantMenuItem("Filter Mapping");
			            filterMappingOuter.setActionCommand("Filter Mapping");
		                filterConfigurationOuter.add(filterMappingOuter);
		         
		            	menuAclOuter.add(getStandardsCompliantMenuItem("Filter Wizard","Filter Wizard"));		    

	    	// Separator between the Security group and the Utility and Maintenance groups.
	    	menuPupUp.addSeparator();

	        menuPupUp.add(menuUtility);
	      		JMenuItem pingFromClient = getStandardsCompliantMenuItem("Ping NE from Client");
					pingFromClient.setActionCommand("Ping NE from Client");
	                menuUtility.add(pingFromClient);
	            JMenuItem pingFromServer = getStandardsCompliantMenuItem("Ping NE from Server");
		             pingFromServer.setActionCommand("Ping NE from Server");
	                 menuUtility.add(pingFromServer);
	            JMenuItem Telnet = getStandardsCompliantMenuItem("Telnet");
					// The label "Telnet" sends "Telnet from Client", the same command as the bar's
					// Utility menu.
					Telnet.setActionCommand("Telnet from Client");
	                menuUtility.add(Telnet);
	            JMenuItem checkSNMPConnection = getStandardsCompliantMenuItem("Check SNMP Connection from Server");
		            // The long label sends only "SNMP Connection".
		            checkSNMPConnection.setActionCommand("SNMP Connection");
		            menuUtility.add(checkSNMPConnection);

	      menuPupUp.add(menuMaintenance);
		    	JMenuItem reboot = getStandardsCompliantMenuItem("Reboot");
		    		reboot.setActionCommand("Reboot");
		    		menuMaintenance.add(reboot);
		    	JMenuItem commit = getStandardsCompliantMenuItem("Commit");
		    		commit.setActionCommand("Commit");
		    		menuMaintenance.add(commit);
		    		menuMaintenance.addSeparator();
    		    JMenuItem restore = getStandardsCompliantMenuItem("Restore Factory Configuration");
    		    	restore.setActionCommand("Restore Factory Configuration");
		    		menuMaintenance.add(restore);
		    		menuMaintenance.addSeparator();
    		    JMenuItem oam= getStandardsCompliantMenuItem("OAM Test");
    		    	// The label "OAM Test" sends "OAM".
    		    	oam.setActionCommand("OAM");
		    		menuMaintenance.add(oam);
		    	// The DELT and SELT items use the two-argument factory, so each sends its own
		    	// label as its command.
		    	JMenuItem delt = getStandardsCompliantMenuItem("ADSL2 DELT Test","ADSL2 DELT Test");
		    		menuMaintenance.add(delt);
		    	JMenuItem selt = getStandardsCompliantMenuItem("SELT Test","SELT Test");
			    	menuMaintenance.add(selt);
	    		    menuMaintenance.addSeparator();
    		    	JMenuItem dslbinoption =getStandardsCompliantMenuItem( "DSL Bin Information","DSL Bin Information");
    		    		menuMaintenance.add(dslbinoption);
	    	
	    	menuPupUp.addSeparator();
	    	// Added directly to the popup top level rather than to a submenu, so it is reachable
	    	// in one click; it sends "Refresh LED Status".
	    	JMenuItem refreshLED = getStandardsCompliantMenuItem("Refresh LED Status","Refresh LED Status");
	    		menuPupUp.add(refreshLED);
	    	    
	    	// Publishes the finished popup for createPopupMenu to return.
	    	popupMenu=menuPupUp;
			
		}
	    
	    /**
	     * Fills a new bar. Every item gets a mnemonic through the three-argument factory, and Exit
	     * also gets a keyboard accelerator.
	     */
	    private void createAMA1031SDMenuBar() {
	    	
	    	menuBar
	        = new JMenuBar();
	        // One variable is reused for each top menu in turn. Each menu is added to the bar
	        // before its items, and the order of the menuBar.add calls sets the left-to-right
	        // order.
	        JMenu menu;

	        // populate the menuBar
	        //
	        //System Menu
	        menu = getStandardsCompliantMenu( "System", 'S');
	        menuBar.add(menu);
	        
	        // The third argument is the item's mnemonic, which lets the keyboard pick the item
	        // while this menu is open.
	        menu.add(getStandardsCompliantMenuItem("General Information","General Information", 'G'));
	        menu.add(getStandardsCompliantMenuItem( "IP Configuration","IP Configuration", 'I'));
	        menu.add(getStandardsCompliantMenuItem( "Trap Configuration","Trap Configuration", 'T'));
	        // This submenu's 'S' applies inside the System menu, while System's own 'S' applies at
	        // the bar level, so the two are reached at different steps.
	        JMenu snmpMenu = getStandardsCompliantMenu( "SNMP Configuration", 'S');
	        menu.add(snmpMenu);
	        snmpMenu.add(getStandardsCompliantMenuItem("SNMP Trap Host","SNMP Trap Host", 'T'));
            snmpMenu.add(getStandardsCompliantMenuItem("SNMP Host","SNMP Host", 'H'));
            snmpMenu.add(getStandardsCompliantMenuItem("SNMP Community","SNMP Community", 'C'));
            menu.addSeparator();
            menu.add(getStandardsCompliantMenuItem("Backup&Restore ","Backup Restore", 'B'));
	        
	        menu.addSeparator();
	        JMenuItem exitmenuitem =getStandardsCompliantMenuItem("Exit", "Exit", 'E');
	        // Ctrl+E shortcut for Exit
	        exitmenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_MASK));
            menu.add(exitmenuitem);
        
	        //
	        //Configuration Menu
	        menu = getStandardsCompliantMenu( "Configuration", 'C');
	        menuBar.add(menu);
	        
            // Uses the same label-command pairs as the system popup's Configuration group, so the
            // bar and the popup reach the same handler branches.
            menu.add(getStandardsCompliantMenuItem("VPI/VCI","VPI/VCI Configuration", 'V'));
            menu.addSeparator();
            menu.add(getStandardsCompliantMenuItem("ADSL Line Profiles","Line Profiles",'P'));
			menu.add(getStandardsCompliantMenuItem("ADSL Alarm Profiles","Line Alarm Profiles",'A'));
			menu.add(getStandardsCompliantMenuItem("ADSL Power Management","ADSL Power Management", 'W'));           
           
           menu.addSeparator();
           menu.add(getStandardsCompliantMenuItem("Static VLAN","VLAN", 'L'));
           menu.add(getStandardsCompliantMenuItem("VLAN Ports","VLAN Ports", 'O'));
   		   menu.addSeparator(); 
   		   menu.add(getStandardsCompliantMenuItem("Limit MAC Number","Limit MAC Number",'C'));
   		   menu.add(getStandardsCompliantMenuItem("IGMP Snooping","IGMP Snooping",'I'));
   		   menu.add(getStandardsCompliantMenuItem("Spanning Tree","Spanning Tree", 'S'));

   		   menu.add(getStandardsCompliantMenuItem("Bridge Configuration","Bridge Configuration",'B'));
	    	menu.add(getStandardsCompliantMenuItem("DHCP Relay Configuration","DHCP Relay Configuration", 'D'));

           menu.addSeparator();
		   menu.add(getStandardsCompliantMenuItem("Local Profile Management","Local Profile Management",'M'));
           menu.add(getStandardsCompliantMenuItem("Device Profile Configuration","Device Profile Configuration",'C'));
	        
	        //
	        //Fault Menu
	        menu = getStandardsCompliantMenu( "Fault", 'F');
	        menuBar.add(menu);
	        
	        menu.add(getStandardsCompliantMenuItem("List Events","List Events",'E'));
		    	menu.addSeparator(); 
	        menu.add(getStandardsCompliantMenuItem("List Alarms","List Alarms",'L'));
	        menu.add(getStandardsCompliantMenuItem("Clear Alarms","Clear Alarms",'C'));

	        //Performance Menu
	        menu = getStandardsCompliantMenu( "Performance", 'P');
	        menuBar.add(menu);
	        menu.add(getStandardsCompliantMenuItem("ADSL Line Performance", "ADSL Line Performance", 'L'));
	        menu.add(getStandardsCompliantMenuItem( "ADSL Channel Performance", "ADSL Channel Performance", 'C'));
			menu.addSeparator();
	        menu.add(getStandardsCompliantMenuItem("Port Performance", "Port Performance", 'P'));
			menu.addSeparator();
	        // The three monitor items exist only on the bar, not in any popup.
	        menu.add(getStandardsCompliantMenuItem("ADSL Line Performance Monitor", "ADSL Line Performance Monitor", 'P'));
	        menu.add(getStandardsCompliantMenuItem("ADSL Channel Performance Monitor", "ADSL Channel Performance Monitor", 'P'));
	        menu.add(getStandardsCompliantMenuItem("Port Performance Monitor", "Port Performance Monitor", 'P'));
	        
	        //
	        //Status Menu
	        menu = getStandardsCompliantMenu( "Status", 'T');
	        menuBar.add(menu);
	        
	        menu.add(getStandardsCompliantMenuItem("System Statistics","System Statistics",'S'));
	        menu.addSeparator();
	        menu.add(getStandardsCompliantMenuItem("System Size Information","SysSizeInfo",'Y'));
	        menu.add(getStandardsCompliantMenuItem("ADSL Line Information","Line Information",'L'));
	        menu.addSeparator();
	        menu.add(getStandardsCompliantMenuItem("Port Status","Port Status", 'P'));
	        menu.add(getStandardsCompliantMenuItem("ADSL Port Status","ADSL Port Status",'O'));
	        menu.add(getStandardsCompliantMenuItem("ADSL Line Status", "ADSL Line Status",'N'));
	        menu.add(getStandardsCompliantMenuItem("ADSL Channel Status","ADSL Channel Status",'C'));
	        menu.addSeparator();
	        menu.add(getStandardsCompliantMenuItem("Current VLAN","Current VLAN", 'V'));
	        
	        //
	        //Utility Menu
	        menu = getStandardsCompliantMenu( "Utility", 'U');
	        menuBar.add(menu);
	        
        menu.add(getStandardsCompliantMenuItem("Ping NE from Client","Ping NE from Client", 'C'));
        menu.add(getStandardsCompliantMenuItem("Ping NE from Server","Ping NE from Server", 'S'));
        menu.add(getStandardsCompliantMenuItem("Telnet","Telnet from Client", 'T'));
        menu.add(getStandardsCompliantMenuItem("Check SNMP Connection from Server","SNMP Connection", 'P'));

	        //Security Menu
	        menu = getStandardsCompliantMenu( "Security", 'R');
	        menuBar.add(menu);
	        
	        JMenuItem userandPosw = getStandardsCompliantMenuItem("User Name & Password","User & Password", 'U');
	        menu.add(userandPosw);
	        menu.addSeparator();
	        JMenu menuAcl = getStandardsCompliantMenu( "Access Control List", 'A');
	        menu.add(menuAcl);
	        
	        menuAcl.add(getStandardsCompliantMenuItem("Port/PVC","Port/PVC Filter", 'P'));
	        menuAcl.add(getStandardsCompliantMenuItem("Global","Global Filter", 'G'));
	        
	        // Made by the plain menu factory, so this group has no mnemonic, unlike the menus
	        // around it.
	        JMenuItem filterConfiguration = getStandardsCompliantMenu("Filter Configuration");
	        menu.add(filterConfiguration);
	        
	    	// The one-argument factory plus an explicit command, the same pattern and commands as
	    	// the filter items in the system popup.
	    	JMenuItem filterRule = getStandardsCompliantMenuItem("Filter Rule");
            filterRule.setActionCommand("Filter Rule");
            filterConfiguration.add(filterRule);
	    	JMenuItem filterSubRule = getStandardsCompliantMenuItem("Filter Sub Rule");
            filterSubRule.setActionCommand("Filter Sub Rule");
            filterConfiguration.add(filterSubRule);
	    	JMenuItem filterMapping = getStandardsCompliantMenuItem("Filter Mapping");
            filterMapping.setActionCommand("Filter Mapping");
            filterConfiguration.add(filterMapping);
	        
	        menu.add(getStandardsCompliantMenuItem("Filter Wizard","Filter Wizard",'W'));

	        //
	        //Maintenance Menu
	        menu = getStandardsCompliantMenu( "Maintenance", 'M');
	        menuBar.add(menu);

	        menu.add(getStandardsCompliantMenuItem("Reboot","Reboot", 'R'));
	        menu.add(getStandardsCompliantMenuItem("Commit","Commit", 'C'));
	        menu.addSeparator();
	        menu.add(getStandardsCompliantMenuItem("Restore Factory Configuration","Restore Factory Configuration", 'F'));
	        menu.addSeparator();
	        menu.add(getStandardsCompliantMenuItem("OAM Test","OAM", 'O'));
	        menu.add(getStandardsCompliantMenuItem("ADSL2 DELT Test","ADSL2 DELT Test", 'S'));
	        menu.add(getStandardsCompliantMenuItem("SELT Test","SELT Test", 'E'));
	        menu.addSeparator();
	        menu.add(getStandardsCompliantMenuItem("DSL Bin Information","DSL Bin Information", 'B'));

	        //
	        //Help Menu
	        menu = getStandardsCompliantMenu( "Help", 'H');
	        menuBar.add(menu);

	        // The label "Contact Information" sends "About EMS...", and "Release Information"
	        // sends "Release".
	        menu.add(getStandardsCompliantMenuItem( "Contact Information", "About EMS...", 'C'));
	        menu.add(getStandardsCompliantMenuItem("Release Information", "Release", 'R'));
	   }
	    
	    
	    /**
	     * Creates a top menu or submenu with the shared styling and a mnemonic. The JMenu is built
	     * before the try block, so the result is never null. If a setter throws, the error is
	     * logged and the menu is returned with whatever properties were set before the failure. No
	     * listener is added here, because menus only open their contents.
	     */
	    private JMenu getStandardsCompliantMenu(String text, char mnemonic) {
	    	
	        JMenu menu = null;
	        menu = new JMenu(text);
	        try {
	        menu.setFont(new Font("SansSerif", Font.PLAIN, 12));
	        // The foreground is built from a packed RGB int through the Color(int) constructor.
	        menu.setForeground(new Color(-16777216));
	        menu.setVerticalAlignment(SwingConstants.CENTER);
	        menu.setVerticalTextPosition(SwingConstants.CENTER);
	        menu.setHorizontalAlignment(SwingConstants.LEFT);
	        menu.setHorizontalTextPosition(SwingConstants.RIGHT);
	        // The mnemonic is set last, so a failure in an earlier setter leaves the menu without
	        // a mnemonic.
	        menu.setMnemonic(mnemonic);
	        } catch (Exception e) {
	        showStatus("Exception while setting properties for bean " + menu, e);
	        }
	        return menu;
	    }
	    
	    /**
	     * Same as the overload above but with no mnemonic. The popup builders use it, and the bar
	     * uses it for Filter Configuration.
	     */
	    private JMenu getStandardsCompliantMenu(String text) {
	    	
	        JMenu menu = null;
	        menu = new JMenu(text);
	        try {
	        menu.setFont(new Font("SansSerif", Font.PLAIN, 12));
	        menu.setForeground(new Color(-16777216));
	        menu.setVerticalAlignment(SwingConstants.CENTER);
	        menu.setVerticalTextPosition(SwingConstants.CENTER);
	        menu.setHorizontalAlignment(SwingConstants.LEFT);
	        menu.setHorizontalTextPosition(SwingConstants.RIGHT);
	        } catch (Exception e) {
	        showStatus("Exception while setting properties for bean " + menu, e);
	        }
	        return menu;
	    }

	    
	    /**
	     * Creates an item whose command is the second argument. The parameter named action is that
	     * command string, which is why the listener line has to write this.action to reach the
	     * stored AbstractAction field.
	     */
	    private JMenuItem getStandardsCompliantMenuItem(String text, String action) {
	        JMenuItem menuitem = null;
	        menuitem = new JMenuItem(text);
	        try {
	        menuitem.setVerticalTextPosition(SwingConstants.CENTER);
	        menuitem.setHorizontalAlignment(SwingConstants.LEFT);
	        menuitem.setFont(new Font("SansSerif", Font.PLAIN, 12));
	        menuitem.setVerticalAlignment(SwingConstants.CENTER);
	        menuitem.setHorizontalTextPosition(SwingConstants.RIGHT);
	        // Sets the command before the listener is attached, so the first event already carries
	        // the intended string.
	        menuitem.setActionCommand(action);
	        
	        // Reads the field at call time. With action passed as the shared handler, selecting
	        // this item calls its actionPerformed with the command set just above.
	        menuitem.addActionListener(this.action);
	        } catch (Exception e) {
	        showStatus("Exception while setting properties for bean " + menuitem, e);
	        }
	        return menuitem;
	    
	    }

	    /**
	     * Creates an item with no command set; Swing then reports the label as the command. Here
	     * action is not shadowed and means the field, so the bare name registers the shared
	     * AbstractAction.
	     */
	    private JMenuItem getStandardsCompliantMenuItem(String text) {
	        JMenuItem menuitem = null;
	        menuitem = new JMenuItem(text);
	        try {
	        menuitem.setVerticalTextPosition(SwingConstants.CENTER);
	        menuitem.setHorizontalAlignment(SwingConstants.LEFT);
	        menuitem.setFont(new Font("SansSerif", Font.PLAIN, 12));
	        menuitem.setVerticalAlignment(SwingConstants.CENTER);
	        menuitem.setHorizontalTextPosition(SwingConstants.RIGHT);
	        
	        // Every caller in this class sets an explicit command right after this factory
	        // returns.
	        menuitem.addActionListener(action);
	        } catch (Exception e) {
	        showStatus("Exception while setting properties for bean " + menuitem, e);
	        }
	        return menuitem;
	    
	    }
	    
	    
	    /**
	     * Creates a bar item with a command and a mnemonic. It is the same as the two-argument
	     * form apart from setMnemonic, and is used only by the bar builder.
	     */
	    private JMenuItem getStandardsCompliantMenuItem(String text, String action, char mnemonic)
	    {
	        JMenuItem menuitem = null;
	        menuitem = new JMenuItem(text);
	        try {
	        	menuitem.setVerticalTextPosition(SwingConstants.CENTER);
	        	menuitem.setHorizontalAlignment(SwingConstants.LEFT);
	        	menuitem.setFont(new Font("SansSerif", Font.PLAIN, 12));
	        	menuitem.setVerticalAlignment(SwingConstants.CENTER);
	        	menuitem.setHorizontalTextPosition(SwingConstants.RIGHT);
	        	menuitem.setActionCommand(action);
	        	// The mnemonic applies within the item's parent menu. Inside the try block, a
	        	// failure here also skips the listener registration on the next line.
	        	menuitem.setMnemonic(mnemonic);
	        menuitem.addActionListener(this.action);
	        
	        } catch (Exception e) {
		        showStatus("Exception while setting properties for bean " + menuitem, e);
		    }
	        
	        return menuitem;
	    }

	    /**
	     * Writes the message to standard output with an "Internal Error :" prefix.
	     */
	    private void showStatus(String string) {
	        System.out.println("Internal Error :" + string);
	       
	    }

	    /**
	     * Writes the prefixed message to standard output, then the exception's stack trace through
	     * printStackTrace, which goes to standard error. Each factory calls this from its catch
	     * block.
	     */
	    private void showStatus(String string, Exception e) {
	        System.out.println("Internal Error :" + string);
	        e.printStackTrace();
	        
	    }

}
