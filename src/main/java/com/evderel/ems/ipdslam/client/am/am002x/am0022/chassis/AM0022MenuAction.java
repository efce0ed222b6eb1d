/*
 * Turns chassis menu commands into actions: most load a screen class by name, and a few reset
 * hardware, open telnet, about or release windows, or close the chassis frame. actionPerformed
 * first copies the chassis properties and sets cardIndex and portIndex from a "System " or "Device
 * " prefix, which it then strips. It then tests the remaining name against a long chain of fixed
 * strings. Screen commands go through createCustomUI, which builds the class reflectively with the
 * chassis applet, embeds panels in the chassis content area and shows frames and dialogs on their
 * own. The breadcrumb label changes only when createCustomUI returns a component, and that happens
 * only for embedded panels. All shared state lives in the referenced chassis: its props, card and
 * port numbers, label, tabbed pane, content panel, current page and applet.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.chassis;

import com.adventnet.help.about.AboutDialog;
import com.adventnet.management.i18n.AdventNetResourceBundle;
import com.adventnet.nms.startclient.NmsMainApplet;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.telnet.telnetwindow.TelnetFrame;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.ResetUtil;
import com.evderel.ems.ipdslam.client.common.sharescreen.ReleaseDialog;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Swing action shared by the chassis menu items; every command passes through actionPerformed,
 * which reads and writes fields of the chassis it holds.
 */
public class AM0022MenuAction  extends AbstractAction {
	/**
	 * Chassis whose props, cardNo, portNo, jLabel1, jTabbedPane1, jPanel3, currentPage and applet
	 * the commands use. It is null after destroy or with the no-argument constructor, and
	 * actionPerformed then throws NullPointerException at the props copy.
	 */
	AM0022Chassis chassis=null;
    /**
     * Leaves chassis null, and jbInit is empty, so an action built this way cannot dispatch
     * commands; a caught exception would only be printed.
     */
    public AM0022MenuAction() {
        try {
            jbInit();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Normal constructor; keeps a reference to the given chassis, so every command works on that
     * chassis's live state.
     */
    public AM0022MenuAction(AM0022Chassis chassis) {
    	this.chassis = chassis;
    }

    /** destructor */
    public void destroy(){
    	// Drops the chassis reference; call it only once the menu fires no more events, since any
    	// later command dereferences chassis.
    	chassis = null;
    }

    /** Opens the screen or runs the action selected in the chassis menu. */
    public void actionPerformed(ActionEvent e) {
        // The action command of the chosen menu item. A leading "System" or "Device" word decides
        // which card and port the screen works on.
        String cmd = e.getActionCommand();
		// A fresh Properties copy keeps the cardIndex and portIndex entries set below out of
		// chassis.props, so each command starts from the chassis's own values and screens cannot
		// alter the chassis map through it.
		Properties props = new Properties();
		props.putAll(chassis.props);
        // System-level commands target card "00" and port "00". Example: "System SNMP Community"
        // sets both indexes to "00" and leaves "SNMP Community" for matching below.
        if(cmd.startsWith("System")){
			props.setProperty("cardIndex","00");
			props.setProperty("portIndex","00");
			// Seven is the length of "System " including its trailing space, so only the bare
			// command name remains; a command of exactly "System" would throw
			// StringIndexOutOfBoundsException here.
			cmd = cmd.substring(7);
        }else if(cmd.startsWith("Device")){
			// Device-level commands use the card and port currently selected in the chassis,
			// turned into strings by concatenation. For values 3 and 12 the props get "3" and
			// "12", with no zero padding, unlike the System case.
			props.setProperty("cardIndex",""+chassis.cardNo);
			props.setProperty("portIndex",""+chassis.portNo);
			// "Device " is also seven characters, so "Device Reset Line Port" becomes "Reset Line
			// Port".
			cmd = cmd.substring(7);
        }

        // The chain is tested top to bottom and stops at the first equal string. A command that
        // matches nothing falls through to the device-status screen at the very end.
        if(cmd.equals("Exit")){
        	// Exit closes the whole window that contains the chassis, not only the current screen.
        	// Hiding comes before dispose, and dispose releases the window's native resources.
        	JFrame f = UIUtil.getFrame(chassis);
				f.setVisible(false);
				f.dispose();
        }else if(cmd.equals("General Information")){
         	// Like every screen branch, the class is looked up by its full name at run time. A
         	// class that cannot be found or built only prints "Creating UI Failure", and the label
         	// keeps its old text.
         	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SysGeneralInfo", props);// SysGeneralInfo
         	if(com != null) {
				// The breadcrumb is set only for a non-null result, which means only when the
				// screen was a JPanel embedded in the chassis; screens opened as frames or dialogs
				// leave the previous breadcrumb.
				chassis.jLabel1.setText("System > General Information");
			}
        }else if(cmd.equals("IP Management")){
         	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.InbandOutbandIPCfg_Screen", props);// InbandOutbandIPCfg_Screen
         	if(com != null) {
				chassis.jLabel1.setText("System > IP Management");
			}
        }
        else if(cmd.equals("Get Inventory")){
         	// Inventory gets a Status breadcrumb even though it sits among System entries here;
         	// the order of the chain does not follow the menu grouping.
         	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.CardInfo",props);
         	if(com != null) {
				chassis.jLabel1.setText("Status > Inventory");
			}
        }else if(cmd.equals("Secured Hosts")){
         	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SecuredHosts_Screen",props);// SecuredHosts_Screen
         	if(com != null) {
				chassis.jLabel1.setText("System > SNMP Configuration > Secured Hosts");
			}
		}
		else if(cmd.equals("SNMP Trap Host")){
         	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SnmpTrapCfg", props);// SnmpTrapCfg
         	if(com != null) {
				chassis.jLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
			}
        }else if(cmd.equals("SNMP Community")){
         	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SnmpCommunityCfg", props);// SnmpCommunityCfg
         	if(com != null) {
				chassis.jLabel1.setText("System > SNMP Configuration > SNMP Community");
			}
		}
		else if(cmd.equals("Reset Line Card")){
			// Resets go through ResetUtil rather than a screen, so the label and content panel
			// stay as they are; the card to reset travels in props as set by the prefix step.
			new ResetUtil(chassis, chassis.applet).resetLineCard(props);
        }
        else if(cmd.equals("Reset SHDSL Card")){
			// SHDSL cards use the same resetLineCard call and the same props as other line cards.
			new ResetUtil(chassis, chassis.applet).resetLineCard(props);
        }else if(cmd.equals("Reset Line Port")){
        	// Port reset receives the same props copy, including the portIndex set above; with a
        	// System prefix both indexes are "00".
        	new ResetUtil(chassis, chassis.applet).resetLinePort(props);
        }else if(cmd.equals("Reset Trunk Port")){
        }else if(cmd.equals("Board Setting")){
         	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.BoardSettingNew_Screen", props);// BoardSettingNew_Screen
         	if(com != null) {
				chassis.jLabel1.setText("Configuration > Board Setting");
			}
        }else if(cmd.equals("Cascaded Management Setting")){
			// Cascaded management screens are embedded like the others; their breadcrumb shows the
			// extra Cascaded Management level.
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.CascadedManagementSetting_Screen", props);

         	if(com != null) {
				chassis.jLabel1.setText("Configuration > Cascaded Management > Cascaded Management Setting");
			}
		}else if(cmd.equals("Cascaded Remote NE")){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.CascadedRemoteNE_Screen", props);

         	if(com != null) {
				chassis.jLabel1.setText("Configuration > Cascaded Management > Cascaded Remote NE");
			}
        }else if(cmd.equals("SFP Information")){
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SfpInformation_Screen", props);
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Trunk > SFP Information");
			}
        }else if(cmd.equals("Alarm Input")){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.RelayInputList_Screen", props);
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Alarm Input");
			}
        }else if(cmd.equals("Alarm Output")){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.AlarmOutputList_Screen", props);
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Alarm Output");
			}
        }else if(cmd.equals("ADSL Port Setting")){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.PortSetting_Screen", props);
			if(com != null) {
				chassis.jLabel1.setText("Configuration > ADSL Port Setting");
			}
		}else if(cmd.equals("SHDSL Port Setting")){
         	// SHDSL port settings use a separate screen class from ADSL port settings, with a
         	// breadcrumb at the same level.
         	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SHDSLPortSetting_Screen", props);// SHDSLPortSetting_Screen
         	if(com != null) {
				chassis.jLabel1.setText("Configuration > SHDSL Port Setting");
			}
		}
		else if( cmd.equals("Protocol Based VLAN") ){
    		Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.ProtocolBasedVLAN_Screen", props);// ProtocolBasedVLAN_Screen
    		if( com != null ){
    			chassis.jLabel1.setText("Configuration > Protocol Based VLAN");	
    		}
    	}
        else if(cmd.equals("Trunk Port Setting")){
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen", props);// TrunkPortSetting_Screen
         	if(com != null) {
				chassis.jLabel1.setText("Configuration > Trunk > Trunk Port Setting");
			}
    	}
		else if( cmd.equals("ARP Proxy Setting") ){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.ARPProxySetting_Screen", props);// ARPProxySetting_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > ARP > Proxy Setting");
			}
		}
		else if(cmd.equals("Link Aggregation")){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.LACPSetting_Screen", props);// LACPSetting_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Trunk > Link Aggragation Setting");
			}
		}
		else if(cmd.equals("UGE VLAN Status")){
			// Class.forName is case-sensitive, so the lower-case start of this class name must
			// match the compiled class exactly.
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.ugeVlanStatus_Screen", props);// ugeVlanStatus_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Trunk > UGE VLAN Status");
			}
		}
		else if( cmd.equals("Subtending Port VLAN Setting") ){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.ManualVlanSetting_Screen", props);// ManualVlanSetting_Screen
			if( com != null ){
				chassis.jLabel1.setText("Configuration > Trunk > Subtending Port VLAN Setting");
			}
		}
		else if( cmd.equals("DNS Setting") ){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.DNSServer_Screen", props);// DNSServer_Screen
         	if(com != null) {
				chassis.jLabel1.setText("Configuration > NE Management > DNS Setting");
			}
        }
		else if( cmd.equals("Time Server") ) {
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TimeServer_Screen", props);// TimeServer_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > NE Management > Time Server");
			}
		}else if( cmd.equals("VLAN MAC Limit") ) {
				Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.MacLimit_Screen", props);// MacLimit_Screen
				if(com != null) {
					chassis.jLabel1.setText("Configuration > VLAN MAC Limit");
				}
		}else if( cmd.equals("NetBIOS / NetBUI") ) {
				// This command opens PacketFilter_Screen, while "Packet Filter" below opens
				// PacketFilterSetting_Screen; the two names map to different classes.
				Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.PacketFilter_Screen", props);// PacketFilter_Screen
				if(com != null) {
					chassis.jLabel1.setText("Configuration > Packet Filter > NetBIOS / NetBUI");
				}
		}else if( cmd.equals("Packet Filter") ){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.PacketFilterSetting_Screen", props);// PacketFilterSetting_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Packet Filter > Packet Filter");
			}
		}else if( cmd.equals("Packet Filter Group") ) {
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.PacketFilterGroup_Screen", props);// PacketFilterGroup_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Packet Filter > Packet Filter Group");
			}
		}
		else if( cmd.equals("Static Filtering Database") ) {
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.StaticFdb_Screen", props);// StaticFdb_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Static Filtering Database");
        	  }
        }
		else if(cmd.equals("PPPoE Setting")) {
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.PPPoESetting_Screen", props);// PPPoESetting_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > PPPoE Setting");
			}
		}
		else if(cmd.equals("VC to VLAN")) {
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.VCtoVLAN_Screen", props);// VCtoVLAN_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > VC to VLAN");
			}
		}
		else if(cmd.equals("Next-hop Information")) {
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.ISPInfoforIPoverATM_Screen", props);// ISPInfoforIPoverATM_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Next-hop Information");
			}
		}
		else if(cmd.equals("Multicast Channel")) {
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.MulticastChannel_Screen", props);// MulticastChannel_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Multicast Channel");
			}
		}
		else if(cmd.equals("Access Control List")) {
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.ACL_Screen", props);// ACL_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Access Control List");
			}
		}
		else if(cmd.equals("MAC Aging")) {
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.MacAging_Screen", props);// MacAging_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > MAC Aging");
			}
		}
else if(cmd.equals("IGMP Proxy")) {
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.IGMPSnoopingProxy_Screen", props);// IGMPSnoopingProxy_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > IGMP Snooping / IGMP Proxy");
			}
		}
		else if( cmd.equals("LACP Setting") ){
			// Loads the same screen class as "Link Aggregation" above, but sets a breadcrumb
			// outside the Trunk group.
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.LACPSetting_Screen", props);// LACPSetting_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > LACP Setting");
			}
        }else if( cmd.equals("RSTP Setting") ){
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.RSTPSetting_Screen", props);// RSTPSetting_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Configuration > Trunk > RSTP Setting");
			}
        }else if( cmd.equals("DiffServ Setting") ){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.DiffServSetting_Screen", props);// DiffServSetting_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Trunk > DiffServ Setting");
			}
		}else if( cmd.equals("Scheduling Setting") ){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SchedulingSetting_Screen", props);// SchedulingSetting_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Trunk > Scheduling Setting");
			}
		}
		else if( cmd.equals("DiffServ Setting") ){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.DiffServSetting_Screen", props);// DiffServSetting_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Trunk > DiffServ Setting");
			}
		}else if( cmd.equals("Scheduling Setting") ){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SchedulingSetting_Screen", props);// SchedulingSetting_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Trunk > Scheduling Setting");
			}
		}
		else if( cmd.equals("CoS Mapping") ){//CoS
			// This class comes from the am0021 package, as do several below. createCustomUI treats
			// it the same way, as long as it has a public constructor taking an Applet.
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CosMapping_Screen", props);// CosMapping_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Trunk > CoS Mapping");
			}
		}
		else if( cmd.equals("DHCP Setting") ){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.DHCPSetting_Screen", props);// DHCPSetting_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > DHCP > DHCP Setting");
			}
		}else if( cmd.equals("DHCP Server for DHCP Relay") ){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.DHCPRelay_Screen", props);// DHCPRelay_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > DHCP > DHCP Server for DHCP Relay");
			}
		}
		else if( cmd.equals("Agent ID")){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.DHCPOption82_Screen", props);// DHCPOption82_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Port Agent ID");
			}
		}else if(cmd.equals("Remote CPE Management Setting")){
    		Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.RemoteCPEManagement_Screen", props);// RemoteCPEManagement_Screen
    		if(com != null) {
				chassis.jLabel1.setText("Configuration > Remote CPE Management Setting");
    		}
    	}
		else if( cmd.equals("ADSL Profile List") ){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.ADSLProfileList_Screen", props);// ADSLProfileList_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Line Profile > ADSL Profile List");
			}
		}else if( cmd.equals("ADSL Profile Template") ){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.ADSLProfileTemplate_Screen", props);//ADSLProfileTemplate_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Line Profile > ADSL Profile Template");
			}
		}else if(  cmd.equals("SHDSL Profile List") ){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SHDSLProfileList_Screen", props);// SHDSLProfileList_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Line Profile > SHDSL Profile List");
			}
		}else if(  cmd.equals("SHDSL Profile Template") ){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SHDSLProfileTemplate_Screen", props);// SHDSLProfileTemplate_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Line Profile > SHDSL Profile Template");
			}
		}else if(cmd.equals("VLAN Profile List")){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.VLANProfileList_Screen", props);// VLANProfileList_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Line Profile > VLAN Profile List");
			}
		}else if(cmd.equals("VLAN Profile Template")){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.VLANProfileTemplate_Screen", props);// VLANProfileTemplate_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Line Profile > VLAN Profile Template");
			}
		}else if(cmd.equals("Alarm Definition List")){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.AlarmDefinitionList_Screen", props);// AlarmDefinitionList_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Alarm Definition > Alarm Definition List");
			}
		}else if( cmd.equals("Alarm Definition Template")){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.AlarmDefinitionTemplate_Screen", props);// AlarmDefinitionTemplate_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Alarm Profile > Alarm Definition Template");
			}
		}else if( cmd.equals("Synchronize NE Profiles with Templates")){
    		Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SyncNEProfile_Screen", props);// SyncNEProfile_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Synchronize NE Profiles with Templates");
			}
        }else if(cmd.equals("Fast Provision Port/VC-TO-VLAN")){
            Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.VCToVLANFastProvision2_Screen", props);
            if(com != null) {
            	chassis.jLabel1.setText("Configuration > Fast Provision > Port/VC-To-VLAN");
            }
		}else if( cmd.equals("Fast Provision Multicast Channel") ){
			// Fast-provision multicast also loads its screen from the am0021 package, while the
			// port/VC fast provision above uses an am0022 class.
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DSLMulticastChannelFastProvision_Screen", props);// DSLMulticastChannelFastProvision_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > Fast Provision > Multicast Channel");
			}
		}else if(cmd.equals("System Time")){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SystemTime_Screen", props);// SystemTime_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > NE Management > System Time");
			}
		}else if(cmd.equals("xDSL Subscriber")){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.Subscriber_Screen", props);// Subscriber_Screen
			if(com != null) {
				chassis.jLabel1.setText("Configuration > xDSL Subscriber");
			}
		}else if(cmd.equals("xDSL Subscriber Management")){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SubscriberManagement_Screen", props);
			if(com != null) {
				chassis.jLabel1.setText("Configuration > xDSL Subscriber Management");
			}
		}else if(cmd.equals("Active Alarm List")){
			// Active and history alarm lists are shared screens from the common sharescreen
			// package; they receive the same props copy as device-specific screens.
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.ListAlarms", props);
			if(com != null) {
				chassis.jLabel1.setText("Fault > Active Alarm List");
			}
		}
		else if(cmd.equals("History Alarm List")){
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.ListEvents", props);
			if(com != null) {
				chassis.jLabel1.setText("Fault > History Alarm List");
			}
		}
		else if(cmd.equals("History Alarm Statistics")){
			// The class name must match the compiled class exactly, spelling included, because it
			// is resolved only at run time.
			Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.HistortyAlarmStatistics_Screen", props);
			if(com != null) {
				chassis.jLabel1.setText("Fault > History Alarm Statistics");
			}
		}
      else if(cmd.equals("xDSL Current Performance")){
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.PortDSLCurrentPM3_Screen", props);// PortDSLCurrentPM3_Screen
     		if(com != null) {
			chassis.jLabel1.setText("Performance > xDSL Current Performance");
		}
    }
      else if(cmd.equals("xDSL History Performance")){
         	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.PortDSLHistoryPM_Screen", props);// PortDSLHistoryPM_Screen
         	if(com != null) {
				chassis.jLabel1.setText("Performance > xDSL History Performance");
       	 }
     }
     else if(cmd.equals("xDSL Lone-term Performance")){
        	// The breadcrumb text is set on its own and need not equal the command string;
        	// changing a menu label means updating both the command here and the breadcrumb.
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DSLLongTermPM_Screen", props);// DSLLongTermPM_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Performance > xDSL Long-term Performance");
			}
		}
      else if(cmd.equals("Trunk Performance Statistics")){
    	  	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PortTrunkPortPM_Screen", props);// PortTrunkPortPM_Screen
    	  	if(com != null) {
				chassis.jLabel1.setText("Performance > Trunk Performance Statistics");
			}
    	  }
      else if(cmd.equals("ADSL Current Performance Monitor")){
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.PortDSlCurrentPMChart_Screen", props);// PortDSlCurrentPMChart_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Performance > ADSL Current Performance Monitor");
			}
    	  }
      else if(cmd.equals("xDSL Current Performance Monitor")) {
        	// The xDSL monitor loads a different chart class than the ADSL monitor above, so the
        	// two commands are kept separate.
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLPortPerfChart_Screen", props);
        	if(com != null) {
				chassis.jLabel1.setText("Performance > xDSL Current Performance Monitor");
			}
    	  }
      else if(cmd.equals("Trunk Performance Monitor")){
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortPerfChart_Screen", props);
        	if(com != null) {
				chassis.jLabel1.setText("Performance > Trunk Performance Monitor");
			}
    	  }
      else if(cmd.equals("ARP Broadcast Control Setting")){
    	     Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.ARPBroadcastSetting_Screen", props);// ARPBroadcastSetting_Screen
         	if(com != null) {
				chassis.jLabel1.setText("Configuration > ARP > Broadcast Control Setting");
			}
    	  }
      else if(cmd.equals("DHCP Broadcast Control Setting")){
    	    Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.DHCPBroadcastSetting_Screen", props);// DHCPBroadcastSetting_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Configuration > DHCP > DHCP Broadcast Control Setting");
			}
    	  }
      else if(cmd.equals("Trunk DHCP Broadcast Control List")){
    	     Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.DHCPBroadcastList_Screen", props);// DHCPBroadcastList_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Configuration > DHCP > Trunk DHCP Broadcast Control List");
			}
    	  }
      else if(cmd.equals("xDSL DHCP Broadcast Control List")){
    	    Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.DHCPPortControl_Screen", props);// DHCPPortControl_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Configuration > DHCP >xDSl DHCP Broadcast Control List");
        	}
    	  }
	else if( cmd.equals("IEEE802.1x System Setting") ){
		// Only the setText call is guarded by the if, since it is the single statement that
		// follows.
		Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.IEEESystemSetting_Screen", props);// IEEESystemSetting_Screen
		if( com != null )
			chassis.jLabel1.setText("Configuration > IEEE802.1x > System Setting");
	}
	else if( cmd.equals("IEEE802.1x Port Control") ){
		Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.IEEEPortControl_Screen", props);// IEEEPortControl_Screen
		if( com != null )
			chassis.jLabel1.setText("Configuration > IEEE802.1x > Port Control");
	}
	else if( cmd.equals("IEEE802.1x RADIUS Statistics") ){
		Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.RADIUStatistics_Screen", props);// RADIUStatistics_Screen
		if( com != null )
			chassis.jLabel1.setText("Configuration > IEEE802.1x > RADIUS Statistics");
	}

      else if(cmd.equals("Trunk ARP Broadcast Control List")){
		Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.ARPBroadcastList_Screen", props);// ARPBroadcastList_Screen
		if(com != null) {
			chassis.jLabel1.setText("Configuration > ARP > Trunk Broadcast Control List");
		}
	}
      else if(cmd.equals("xDSL ARP Broadcast Control List")){
    	    Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.ARPPortControl_Screen", props);// ARPPortControl_Screen
        	if(com != null){
				chassis.jLabel1.setText("Configuration > ARP > xDSL Broadcast Control List");
			}
    	  }
      else if(cmd.equals("xDSL Port Rate Status")){
          Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DSLRateStatus_Screen", props);// DSLRateStatus_Screen
    	  if(com != null) {
  			chassis.jLabel1.setText("Status > xDSL Port Rate Status");
  		}
      }
      else if(cmd.equals("xDSL Bits Allocation")){
    	    Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.DSLBitsAllocation_Screen", props);// DSLBitsAllocation_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Status > xDSL Bits Allocation");
			}
    	  }
      else if(cmd.equals("xDSL Bits Allocation")){
  	    Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.DSLBitsAllocation_Screen", props);// DSLBitsAllocation_Screen
      	if(com != null) {
				chassis.jLabel1.setText("Status > xDSL Bits Allocation");
			}
  	  }
      else if( cmd.equals("LACP Status") ){
      		Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.LACPStatus_Screen", props);// LACPStatus_Screen
    	  	if(com != null) {
				chassis.jLabel1.setText("Status > LACP Status");
			}
    	  }
      else if( cmd.equals("RSTP Status") ){
      	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.RSTPStatus_Screen", props);// RSTPStatus_Screen
    	  if(com != null) {
				chassis.jLabel1.setText("Status > RSTP Status");
			}
    	  }
      else if( cmd.equals("RSTP Status") ){
    	  	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.RSTPStatus_Screen", props);// RSTPStatus_Screen
    	  	if(com != null) {
				chassis.jLabel1.setText("Status > RSTP Status");
			}
      }
      else if(cmd.equals("VLAN Membership")){
    	  Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.VLANMembership_Screen", props);// VLANMembership_Screen
    	  if(com != null) {
				chassis.jLabel1.setText("Status > VLAN Membership");
			}
      }
      else if(cmd.equals("Bridge Filtering")){
    	  	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.BridgeFilteringDatabase_Screen", props);// BridgeFilteringDatabase_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Status > Bridge Filtering Database");
			}
    	  }
      else if(cmd.equals("MAC Spoofing")){
            Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.MACSpoofingStatusNew_Screen", props);// MACSpoofingStatusNew_Screen
            if(com != null) {
                chassis.jLabel1.setText("Status > MAC Spoofing Status");
            }
    	  }
      else if(cmd.equals("DHCP Session Information")){
    	  Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.DhcpSessionInformation_Screen", props);// DhcpSessionInformation_Screen
    	  if(com != null) {
				// The breadcrumb says "DHCP Transaction Information" while the command says "DHCP
				// Session Information"; search for either when renaming.
				chassis.jLabel1.setText("Status > DHCP Transaction Information");
			}
      }
      else if(cmd.equals("PPPoE Session Information")){
    	  Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.PPPoESessionInformation_Screen", props);// PPPoESessionInformation_Screen
    	  if(com != null) {
				chassis.jLabel1.setText("Status > PPPoE Session Information");
			}
      }
      else if(cmd.equals("Multicast Channel Status")){
    	  Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.MulticastChannelStatus_Screen", props);// MulticastChannelStatus_Screen
    	  if(com != null) {
				chassis.jLabel1.setText("Status > Multicast Channel Status");
			}
      }
      else if(cmd.equals("Multicast Group Membership")){
    	  Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.MulticastGroupMembership_Screen", props);// MulticastGroupMembership_Screen
    	  if(com != null) {
				chassis.jLabel1.setText("Status > Multicast Group Membership");
			}
      }
      else if(cmd.equals("Bridge Filter")){
    	  	// same page as the "Bridge Filtering" menu item
    	  	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.BridgeFilteringDatabase_Screen", props);// BridgeFilteringDatabase_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Status > Bridge Filter");
			}
    	  }
      else if(cmd.equals("Hardware Monitoring")){
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.HardwareMonitor_Screen", props);// HardwareMonitor_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Status > Hardware Monitoring");
			}
    	  }
      else if(cmd.equals("Trunk ARP Proxy Table")){
        	// Trunk and xDSL ARP proxy tables use separate screen classes with matching "ARP Proxy
        	// List" breadcrumbs.
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkARPProxyTable_Screen", props);// TrunkARPProxyTable_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Status > Trunk ARP Proxy List");
			}
      }
      else if(cmd.equals("xDSL ARP Proxy Table")){
    	  	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.AdslARPProxyTable_Screen", props);// AdslARPProxyTable_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Status > xDSL ARP Proxy List");
			}
    	  }
      else if(cmd.equals("Online User")){
    	  Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.OnlineUser", props);// OnlineUser
    	  if(com != null) {
				chassis.jLabel1.setText("Security > Online User");
			}
      }
      else if(cmd.equals("Ping NE from Client")){
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.PingFromClient_Screen", props);// PingFromClient_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Utility > Ping NE from Client");
			}
    	  }
      else if(cmd.equals("Ping NE from Server")){
      Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.PingFromServer_Screen", props);// PingFromServer_Screen
    	  if(com != null) {
				chassis.jLabel1.setText("Utility > Ping NE from Server");
			}
      }
      else if(cmd.equals("Trace Route NE from Client")){
    	  	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.TracerouteNEFormClient_Screen", props);// TracerouteNEFormClient_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Utility > Trace Route NE from Client");
			}
    	  }
      else if( cmd.equals("Telnet from Client") ){
    	  // Telnet opens its own window on a separate thread, so it neither changes the label nor
    	  // replaces the current page.
    	  startTelnet();
      }
      	else if( cmd.equals("Telnet Time-out") ){
    	  	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TelnetTimeout_Screen", props);// TelnetTimeout_Screen
    	  	if(com != null) {
				chassis.jLabel1.setText("Utility > Telnet Time-out");
			}
      	}
    	else if( cmd.equals("Check SNMP Connection from Server") ){
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CheckNESNMPConnection_Screen", props);// CheckNESNMPConnection_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Utility > Check SNMP Connection from Server");
			}
    	}
    	else if( cmd.equals("Sync Device") ){
      	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SyncNE_Screen", props);// SyncNE_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Maintenance > Sync NE");
			}
        }else if( cmd.equals("Reset NE") ){
          	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.ResetNE_Screen", props);// ResetNE_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Maintenance > Reset NE");
			}
        }
        else if(cmd.equals("Firmware Update")){
        	// The command reads "Firmware Update" while the breadcrumb reads "Firmware Upgrade";
        	// both strings appear only here.
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.NEFirmwareUpdate2_Screen", props);
        	if(com != null) {
				chassis.jLabel1.setText("Maintenance > Firmware Upgrade");
			}
        }
        else if(cmd.equals("SHDSL Firmware Update")){
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SHDSLFirmwareUpgrade", props);// SHDSLFirmwareUpgrade
        	if(com != null) {
				chassis.jLabel1.setText("Maintenance > SHDSL Firmware Upgrade");
			}
        }
        else if(cmd.equals("NE Backup & Restore")){
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.NEBackupRestore_Screen", props);// NEBackupRestore_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Maintenance > NE Backup & Restore");
			}
        }
        else if(cmd.equals("NE Auto Backup")){
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.AutoBackSave_Screen", props);// AutoBackSave_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Maintenance > NE Auto Backup");
			}
        }
        else if(cmd.equals("NE Boot Partition")){
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.NEBootPartition_Screen", props);// NEBootPartition_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Maintenance > NE Boot Partition");
			}
        }
        else if( cmd.equals("File System List") ){
            Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.FileSystemList_Screen", props);// FileSystemList_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Maintenance > File System List");
			}
        }
        else if( cmd.equals("Format File System") ){
             Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.FormatFileSystem_Screen", props);// FormatFileSystem_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Maintenance > Format File System");
			}
        }
        else if( cmd.equals("File System") ){
        	// "File System" loads Commit_Screen from the am0021 package, unlike the list and
        	// format screens above, which come from am0022.
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Commit_Screen", props);// Commit_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Maintenance > File System");
			}
        }
        else if(cmd.equals("xDSL Loop Monitoring")){
      	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopMonitor_Screen", props);// xDSLLoopMonitor_Screen
        	if(com != null) {
				// The xDSL loop commands set ADSL breadcrumbs; the text comes only from these
				// literals.
				chassis.jLabel1.setText("Maintenance > ADSL Loop Monitoring");
			}
        }
        else if(cmd.equals("xDSL Loop Diagnosis")){
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.xDSLLoopDiagnosis_Screen", props);// xDSLLoopDiagnosis_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Maintenance > ADSL Loop Diagnosis");
			}
        }
        else if( cmd.equals("xDSL Loop SELT Test") ){
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.XDSLLoopSELT_Screen", props);// XDSLLoopSELT_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Maintenence > ADSL Loop SELT Test");
			}
        }
		else if(cmd.equals("NE User Account")){
    	  	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.NEUserAccount_Screen", props);// NEUserAccount_Screen
      	if(com != null) {
				chassis.jLabel1.setText("Configuration > NE Management > NE User Account");
			}
        }
        else if( cmd.equals("About The EMS") ){
           // The about dialog is parented to the window that holds the chassis.
           JFrame f = UIUtil.getFrame(chassis);
           // Product name and version come from resource lookups by key through
           // NmsClientUtil.GetString.
           String prodName = NmsClientUtil.GetString("Product Name");
           String prodVersion = NmsClientUtil.GetString("Version x.x");
           boolean modal = true;
		   // getClientType may return null; the null check sends that case, like any other client
		   // type, to the constructor without an applet.
		   String clientType = NmsClientUtil.getClientType();
		   AboutDialog addAbout = null;
		   if ((clientType != null) && ((clientType.equals("JAVAWEBSTART")) || (clientType.equals("APPLETCLIENT")))){
		   	// Java Web Start and applet clients use the constructor that also takes the applet
		   	// held by NmsClientUtil.
		   	addAbout = new AboutDialog(NmsClientUtil.applet,f,modal,AdventNetResourceBundle.getInstance(),null);
		   }else{
		   	addAbout = new AboutDialog(f,modal,AdventNetResourceBundle.getInstance(),null);
		   }
		   // Name and version are set before init and updateValues so the dialog shows them.
		   addAbout.setProductName(prodName);
		   addAbout.setProductVersion(prodVersion);
		   addAbout.init();
		   addAbout.updateValues();
		   // The dialog is centred before it becomes visible; since it is modal, setVisible blocks
		   // this handler until it is closed.
		   NmsClientUtil.centerWindow(addAbout);
		   addAbout.setVisible(true);
        }
        else if( e.getActionCommand().equals("Release") ){
        	JFrame f = UIUtil.getFrame(chassis);
			// The release dialog belongs to the chassis window and is shown modal at a fixed size
			// of 660 by 328 and position 200,220, so the handler returns only after it closes.
			ReleaseDialog r = new ReleaseDialog(f);
			r.setSize(660, 328);  
			r.setLocation(200,220);
			r.setResizable(false);
			r.setModal(true);
			r.setVisible(true);
		}
        else if(cmd.equals("Card Board Typ")){
        	// The menu must send exactly "Card Board Typ" for this branch to match.
        	Component com = createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CardType_Screen", props);// CardType_Screen
        	if(com != null) {
				chassis.jLabel1.setText("Set Card Board Type");
			}
		}
        else if(createCustomUI("com.evderel.ems.ipdslam.client.ama.ama1011.screen.DevStatus", props) != null){
			chassis.jLabel1.setText("Undefinition Page");
        }
    }


	/**
	 * Builds a telnet window on a new thread instead of the event thread. The parameters are set
	 * on the applet before TelnetFrame is constructed with that same applet. The cast needs
	 * chassis.applet to be an NmsMainApplet; otherwise a ClassCastException ends the thread.
	 */
	private void startTelnet(){
			new Thread() {
				public void run(){
					java.util.Properties p = new Properties();
					// HOST is read from chassis.props itself, not from a per-command copy. A
					// missing HOST gives null, which Properties.setProperty rejects with
					// NullPointerException, ending the thread.
					p.setProperty("host",chassis.props.getProperty("HOST"));
					// The window title is "AM0022 Telnet: " followed by the host value.
					p.setProperty("frameTitle",("AM0022 Telnet: "+chassis.props.getProperty("HOST")));
					p.setProperty("fontSize","14");
					((NmsMainApplet)chassis.applet).setParameters(p);
					// The frame gets the standard client icon and a fixed screen position before
					// it is shown.
					TelnetFrame tFrame = new TelnetFrame(chassis.applet);
					tFrame.setFrameIconImage(NmsClientUtil.getFrameIcon());
					tFrame.setLocation(245, 150); 
					tFrame.setVisible(true);
				}
			}.start();
	}
    /**
     * Loads clasName and creates it through its public constructor taking an Applet, passing the
     * chassis applet. It then presents the object according to its type. It returns the component
     * only for a JPanel, and null for frames, dialogs, other types or any exception.
     */
    private Component createCustomUI(String clasName, Properties props){
        Component com = null;
        try {
        	// Class.forName throws ClassNotFoundException for an unknown name, and getConstructor
        	// throws NoSuchMethodException when no public constructor takes an Applet; the catch
        	// below handles both.
        	Class c = Class.forName(clasName);
        	// screens are built through their (Applet) constructor
        	Object o = c.getConstructor(Applet.class).newInstance(chassis.applet);
        	// The second tab is selected before the object's type is known, so it switches even
        	// when the screen opens as a frame or dialog. A pane with fewer than two tabs throws
        	// IndexOutOfBoundsException, which the catch also handles.
        	chassis.jTabbedPane1.setSelectedIndex(1);
        	
			if(o instanceof JPanel)
			{
				// com is assigned before the old page is replaced and before setup. If
				// setProperties or customInit throws later, the catch still returns it, and the
				// caller still sets the breadcrumb.
				com = (JPanel)o;
				// The previous page gets destroy only if it implements CustomInterface, and this
				// happens while it is still attached, before removeAll detaches it.
				if(chassis.currentPage!=null && chassis.currentPage instanceof CustomInterface) {
					((CustomInterface) chassis.currentPage).destroy();
				}
				// removeAll, then add at CENTER, keeps exactly one page in jPanel3. validate is
				// needed because adding to a container that is already showing does not lay it out
				// again by itself.
				chassis.jPanel3.removeAll();
				// currentPage is what the next embedded screen will destroy; frames and dialogs
				// never replace it.
				chassis.currentPage = com;
				chassis.jPanel3.add(chassis.currentPage,BorderLayout.CENTER);
				chassis.jPanel3.validate();
			}else if(o instanceof JFrame)
			{
				JFrame f = (JFrame)o;
				// Frames are packed to their preferred size, brought to the top and shown; their
				// CustomInterface setup below runs after they are already visible.
				f.pack();
				UIUtil.topWindow(f);
				f.setVisible(true);
			}else if(o instanceof JDialog)
			{
					JDialog modalDialog = (JDialog)o;
					// Dialogs are disposed on close and made modal. Because setVisible blocks for
					// a modal dialog, props and customInit are applied before it is shown.
					modalDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
					modalDialog.setModal(true);
					modalDialog.pack();
					UIUtil.centerWindow(modalDialog);
					 if(o instanceof CustomInterface)
					 {
					 	 CustomInterface ci = (CustomInterface)o;
						 ci.setProperties(props);
						 ci.customInit(chassis.applet);
					 }else
					 {
					 	 System.out.println(c.getName()+" doesn't implement custom interface.");
					 }
					modalDialog.setVisible(true);
			}
			 // Runs for every object that was created, after its type-specific step. Embedded
			 // panels and frames receive their props, with the cardIndex and portIndex from
			 // actionPerformed, only here.
			 if(o instanceof CustomInterface)
			 {
				 CustomInterface ci = (CustomInterface)o;
				 ci.setProperties(props);
				 ci.customInit(chassis.applet);
			 }else
			 {
				 System.out.println(c.getName()+" doesn't implement custom interface.");
			 }
        }catch(Exception ex) {
            // Any failure ends the method here, including one thrown by the screen's own
            // constructor, which arrives wrapped in InvocationTargetException. com keeps whatever
            // had been assigned by then.
            System.out.println("Creating UI Failure");
            ex.printStackTrace();
        }
        return com;
    }

    /**
     * Empty; only the no-argument constructor calls it.
     */
    private void jbInit() throws Exception {
    }
}
