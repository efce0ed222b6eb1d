/*
 * Turns menu commands from an AM0031Chassis view into embedded screens, windows, card and port
 * resets, a telnet window or an About dialog. actionPerformed copies the chassis properties, adds
 * cardIndex and portIndex according to a "System" or "Device" prefix, strips that prefix, then
 * matches the remaining text against fixed command strings. Most branches pass a fully qualified
 * class name and the property copy to createCustomUI, which builds the screen by reflection
 * through its Applet constructor. That method then either embeds the screen in the chassis content
 * panel or shows it as its own frame or modal dialog. The chassis breadcrumb label changes only
 * when an embedded panel comes back. All state lives in chassis fields that this class reads and
 * replaces, so destroy must come after the last command.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.chassis;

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
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.lang.reflect.Constructor;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * One instance can serve any number of menu entries, because behaviour is chosen only from the
 * action command text and never from the event source.
 */
public class AM0031MenuAction extends AbstractAction {
    /**
     * Set by the constructor and cleared by destroy; every command dereferences it, since
     * actionPerformed copies its props before choosing a branch.
     */
    AM0031Chassis chassis = null;
    
    public AM0031MenuAction(AM0031Chassis chassis) {
        // Uses the no-argument AbstractAction constructor, so no name or icon is set here and the
        // command text has to come from the event.
        super();
        this.chassis = chassis;
    }
    
    /**
     * After this, any later actionPerformed, or a telnet thread that has not yet run, fails with a
     * NullPointerException on its first chassis access.
     */
    public void destroy() {
        this.chassis = null;
    }
    
    /**
     * The command must be non-null. When it starts with "System" or "Device" it must be at least
     * seven characters long, or substring throws before any branch runs.
     */
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        // A fresh Properties for each event, filled from the chassis properties, so the card and
        // port indices added below reach only this screen and are never written back into
        // chassis.props.
        Properties prop = new Properties();
        prop.putAll(this.chassis.props);
        // Seven characters cover the six-letter prefix plus one separator. For example, "System
        // General Information" becomes "General Information", with cardIndex and portIndex both
        // set to "00".
        if(cmd.startsWith("System")){
            // System commands use "00" for both indices, whatever card or port the chassis
            // currently holds.
            prop.setProperty("cardIndex","00");
            prop.setProperty("portIndex","00");
            // The remaining text is what the branches below compare with equals, so it must match
            // a branch string exactly, including case and spacing.
            cmd = cmd.substring(7);
        }else if(cmd.startsWith("Device")){
            // String concatenation gives the plain decimal form, so a cardNo of 3 and a portNo of
            // 12 become "3" and "12", without the zero padding of the System case.
            prop.setProperty("cardIndex",this.chassis.cardNo+"");
            prop.setProperty("portIndex",this.chassis.portNo+"");
            cmd = cmd.substring(7);
        }
        
        // A command with neither prefix is matched unchanged, and its copy carries only what
        // chassis.props holds, including any cardIndex or portIndex already stored there. Exit
        // returns at once, so no screen is built and the breadcrumb is left as it was.
        if(cmd.equals("Exit")){
            // UIUtil.getFrame resolves the frame that holds the chassis; that frame is hidden
            // first and then disposed, which releases its window resources.
            JFrame tmpFrame = UIUtil.getFrame(this.chassis);
            tmpFrame.setVisible(false);
            tmpFrame.dispose();
            return;
        }else if(cmd.equals("General Information")) {
           // The label is set only when createCustomUI returns non-null, which happens only for a
           // JPanel screen. A screen built as a JFrame or JDialog, or one that fails to load,
           // leaves the previous breadcrumb in place. The same pattern holds for every screen
           // branch below.
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.SysGeneralInfo",prop) != null){
              this.chassis.jLabel1.setText("System > General Information");
           };
        }else if(cmd.equals("IP Management")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.InbandOutbandIPCfg_Screen",prop) != null){
              this.chassis.jLabel1.setText("System > IP Management");
           }
        }else if(cmd.equals("Get Inventory")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.CardInfo",prop) != null){
              this.chassis.jLabel1.setText("Status > Inventory");
           }
        }else if(cmd.equals("Secured Hosts")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.SecuredHosts_Screen",prop) != null){
              this.chassis.jLabel1.setText("System > SNMP Configuration > Secured Hosts");
           }
        }else if(cmd.equals("SNMP Trap Host")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.SnmpTrapCfg",prop) != null){
              this.chassis.jLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
           }
        }else if(cmd.equals("SNMP Community")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.SnmpCommunityCfg",prop) != null){
              this.chassis.jLabel1.setText("System > SNMP Configuration > SNMP Community");
           }
        }else if(cmd.equals("Reset Line Card")) {
           (new ResetUtil(this.chassis,this.chassis.applet)).resetLineCard(prop);
        }else if(cmd.equals("Reset SHDSL Card")) {
           (new ResetUtil(this.chassis,this.chassis.applet)).resetLineCard(prop);
        }else if(cmd.equals("Reset Line Port")) {
           (new ResetUtil(this.chassis,this.chassis.applet)).resetLinePort(prop);
        }else if(cmd.equals("Reset Trunk Port")) {
           // no action for trunk port reset
        }else if(cmd.equals("Board Setting")) {
           // The three reset branches just above hand the property copy straight to a new
           // ResetUtil built from the chassis and its applet, so they leave the tab and breadcrumb
           // untouched. This branch and the ones after it go through createCustomUI.
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.BoardSettingNew_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Board Setting");
           }
        }else if(cmd.equals("Cascaded Management Setting")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.CascadedManagementSetting_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Cascaded Management > Cascaded Management Setting");
           }
        }else if(cmd.equals("Cascaded Remote NE")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.CascadedRemoteNE_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Cascaded Management > Cascaded Remote NE");
           }
        }else if(cmd.equals("SFP Information")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.SfpInformation_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Trunk > SFP Information");
           }
        }else if(cmd.equals("Alarm Input")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.RelayInputList_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Alarm Input");
           }
        }else if(cmd.equals("Alarm Output")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.AlarmOutputList_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Alarm Output");
           }
        }else if(cmd.equals("ADSL Port Setting")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.PortSetting_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > ADSL Port Setting");
           }
        }else if(cmd.equals("SHDSL Port Setting")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.SHDSLPortSetting_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > SHDSL Port Setting");
           }
        }else if(cmd.equals("Protocol Based VLAN")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.ProtocolBasedVLAN_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Protocol Based VLAN");
           }
        }else if(cmd.equals("Trunk Port Setting")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.TrunkPortSetting_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Trunk > Trunk Port Setting");
           }
        }else if(cmd.equals("Static Link Aggregation")) {
           // The same LACPSetting_Screen class is loaded again for "LACP Setting" further down;
           // only the breadcrumb text tells the two entries apart.
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.LACPSetting_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Trunk > Static Link Aggregation");
           }
        }else if(cmd.equals("UGE VLAN Status")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.ugeVlanStatus_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Trunk > UGE VLAN Status");
           }
        }else if(cmd.equals("Manual VLAN Setting")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.ManualVlanSetting_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Trunk > Manual VLAN Setting");
           }
        }else if(cmd.equals("DNS Server")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.DNSServer_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > NE Management > DNS Server");
           }
        }else if(cmd.equals("Time Server")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.TimeServer_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > NE Management > Time Server");
           }
        }else if(cmd.equals("VLAN MAC Limit")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.MacLimit_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > VLAN MAC Limit");
           }
        }else if(cmd.equals("NetBIOS / NetBUI")) {
           // Command names and class names do not line up one to one: this entry loads
           // PacketFilter_Screen, while "Packet Filter" below loads PacketFilterSetting_Screen.
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.PacketFilter_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Packet Filter > NetBIOS / NetBUI");
           }
        }else if(cmd.equals("Packet Filter")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.PacketFilterSetting_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Packet Filter > Packet Filter");
           }
        }else if(cmd.equals("Packet Filter Group")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.PacketFilterGroup_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Packet Filter > Packet Filter Group");
           }
        }else if(cmd.equals("Static Filtering Database")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.StaticFdb_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Static Filtering Database");
           }
        }else if(cmd.equals("PPPoE Setting")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.PPPoESetting_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > PPPoE Setting");
           }
        }else if(cmd.equals("VC to VLAN")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCtoVLAN_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > VC to VLAN");
           }
        }else if(cmd.equals("Next-hop Information")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.ISPInfoforIPoverATM_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Next-hop Information");
           }
        }else if(cmd.equals("Multicast Channel")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.MulticastChannel_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Multicast Channel");
           }
        }else if(cmd.equals("Access Control List")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.ACL_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Access Control List");
           }
        }else if(cmd.equals("MAC Aging")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.MacAging_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > MAC Aging");
           }
        }else if(cmd.equals("IGMP Proxy")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.IGMPSnoopingProxy_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > IGMP Snooping / IGMP Proxy");
           }
        }else if(cmd.equals("LACP Setting")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.LACPSetting_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > LACP Setting");
           }
        }else if(cmd.equals("RSTP Setting")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.RSTPSetting_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Trunk > RSTP Setting");
           }
        }else if(cmd.equals("CoS Mapping")) {
           // This screen comes from the am0021 package rather than am0031. createCustomUI treats
           // any class name alike, as long as the class can be loaded and has a public constructor
           // taking an Applet.
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CosMapping_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Trunk > CoS Mapping");
           }
        }else if(cmd.equals("DHCP Setting")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.DHCPSetting_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > DHCP > DHCP Setting");
           }
        }else if(cmd.equals("DHCP Server for DHCP Relay")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.DHCPRelay_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > DHCP > DHCP Server for DHCP Relay");
           }
        }else if(cmd.equals("Agent ID")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.DHCPOption82_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Port Agent ID");
           }
        }else if(cmd.equals("Remote CPE Management Setting")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.RemoteCPEManagement_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Remote CPE Management Setting");
           }
        }else if(cmd.equals("ADSL Profile List")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.ADSLProfileList_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Line Profile > ADSL Profile List");
           }
        }else if(cmd.equals("ADSL Profile Template")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.ADSLProfileTemplate_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Line Profile > ADSL Profile Template");
           }
        }else if(cmd.equals("SHDSL Profile List")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLProfileList_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Line Profile > SHDSL Profile List");
           }
        }else if(cmd.equals("SHDSL Profile Template")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.SHDSLProfileTemplate_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Line Profile > SHDSL Profile Template");
           }
        }else if(cmd.equals("VLAN Profile List")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VLANProfileList_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Line Profile > VLAN Profile List");
           }
        }else if(cmd.equals("VLAN Profile Template")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VLANProfileTemplate_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Line Profile > VLAN Profile Template");
           }
        }else if(cmd.equals("Alarm Definition List")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.AlarmDefinitionList_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Alarm Definition > Alarm Definition List");
           }
        }else if(cmd.equals("Alarm Definition Template")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.AlarmDefinitionTemplate_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Alarm Profile > Alarm Definition Template");
           }
        }else if(cmd.equals("Synchronize NE Profiles with Templates")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.SyncNEProfile_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Synchronize NE Profiles with Templates");
           }
        }else if(cmd.equals("Fast Provision Port/VC-TO-VLAN")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VCToVLANFastProvision2_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Fast Provision > Port/VC-To-VLAN");
           }
        }else if(cmd.equals("Fast Provision Multicast Channel")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DSLMulticastChannelFastProvision_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > Fast Provision > Multicast Channel");
           }
        }else if(cmd.equals("System Time")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.SystemTime_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > NE Management > System Time");
           }
        }else if(cmd.equals("xDSL Subscriber")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.Subscriber_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > xDSL Subscriber");
           }
        }else if(cmd.equals("xDSL Subscriber Management")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.SubscriberManagement_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > xDSL Subscriber Management");
           }
        }else if(cmd.equals("Active Alarm List")) {
           // The alarm and event lists come from a shared screen package but go through the same
           // reflective path, so they too need that Applet constructor.
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.ListAlarms",prop) != null){
              this.chassis.jLabel1.setText("Fault > Active Alarm List");
           }
        }else if(cmd.equals("History Alarm List")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.ListEvents",prop) != null){
              this.chassis.jLabel1.setText("Fault > History Alarm List");
           }
        }else if(cmd.equals("History Alarm Statistics")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.HistortyAlarmStatistics_Screen",prop) != null){
              this.chassis.jLabel1.setText("Fault > History Alarm Statistics");
           }
        }else if(cmd.equals("xDSL Current Performance")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.PortDSLCurrentPM3_Screen",prop) != null){
              this.chassis.jLabel1.setText("Performance > xDSL Current Performance");
           }
        }else if(cmd.equals("xDSL History Performance")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.PortDSLHistoryPM_Screen",prop) != null){
              this.chassis.jLabel1.setText("Performance > xDSL History Performance");
           }
        }else if(cmd.equals("xDSL Lone-term Performance")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DSLLongTermPM_Screen",prop) != null){
              this.chassis.jLabel1.setText("Performance > xDSL Long-term Performance");
           }
        }else if(cmd.equals("Trunk Performance Statistics")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PortTrunkPortPM_Screen",prop) != null){
              this.chassis.jLabel1.setText("Performance > Trunk Performance Statistics");
           }
        }else if(cmd.equals("ADSL Current Performance Monitor")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.PortDSlCurrentPMChart_Screen",prop) != null){
              this.chassis.jLabel1.setText("Performance > ADSL Current Performance Monitor");
           }
        }else if(cmd.equals("xDSL Current Performance Monitor")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.xDSLPortPerfChart_Screen",prop) != null){
              this.chassis.jLabel1.setText("Performance > xDSL Current Performance Monitor");
           }
        }else if(cmd.equals("Trunk Performance Monitor")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.TrunkPortPerfChart_Screen",prop) != null){
              this.chassis.jLabel1.setText("Performance > Trunk Performance Monitor");
           }
        }else if(cmd.equals("xDSL Port Rate Status")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DSLRateStatus_Screen",prop) != null){
              this.chassis.jLabel1.setText("Status > xDSL Port Rate Status");
           }
        }else if(cmd.equals("xDSL Bits Allocation")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.DSLBitsAllocation_Screen",prop) != null){
              this.chassis.jLabel1.setText("Status > xDSL Bits Allocation");
           }
        }else if(cmd.equals("xDSL Bits Allocation")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.DSLBitsAllocation_Screen",prop) != null){
              this.chassis.jLabel1.setText("Status > xDSL Bits Allocation");
           }
        }else if(cmd.equals("LACP Status")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.LACPStatus_Screen",prop) != null){
              this.chassis.jLabel1.setText("Status > LACP Status");
           }
        }else if(cmd.equals("RSTP Status")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.RSTPStatus_Screen",prop) != null){
              this.chassis.jLabel1.setText("Status > RSTP Status");
           }
        }else if(cmd.equals("VLAN Membership")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.VLANMembership_Screen",prop) != null){
              this.chassis.jLabel1.setText("Status > VLAN Membership");
           }
        }else if(cmd.equals("Bridge Filtering")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.BridgeFilteringDatabase_Screen",prop) != null){
              this.chassis.jLabel1.setText("Status > Bridge Filtering");
           }
        }else if(cmd.equals("MAC Spoofing")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.MACSpoofingStatusNew_Screen",prop) != null){
              this.chassis.jLabel1.setText("Status > MAC Spoofing Status");
           }
        }else if(cmd.equals("DHCP Session Information")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.DhcpSessionInformation_Screen",prop) != null){
              this.chassis.jLabel1.setText("Status > DHCP Transaction Information");
           }
        }else if(cmd.equals("PPPoE Session Information")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.PPPoESessionInformation_Screen",prop) != null){
              this.chassis.jLabel1.setText("Status > PPPoE Session Information");
           }
        }else if(cmd.equals("Multicast Channel Status")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.MulticastChannelStatus_Screen",prop) != null){
              this.chassis.jLabel1.setText("Status > Multicast Channel Status");
           }
        }else if(cmd.equals("Multicast Group Membership")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.MulticastGroupMembership_Screen",prop) != null){
              this.chassis.jLabel1.setText("Status > Multicast Group Membership");
           }
        }else if(cmd.equals("Bridge Filter")) {
           // BridgeFilteringDatabase_Screen is also loaded for "Bridge Filtering" above; the two
           // commands differ only in breadcrumb text.
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.BridgeFilteringDatabase_Screen",prop) != null){
              this.chassis.jLabel1.setText("Status > Bridge Filter");
           }
        }else if(cmd.equals("Hardware Monitoring")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.HardwareMonitor_Screen",prop) != null){
              this.chassis.jLabel1.setText("Status > Hardware Monitoring");
           }
        }else if(cmd.equals("Online User")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.OnlineUser",prop) != null){
              this.chassis.jLabel1.setText("Security > Online User");
           }
        }else if(cmd.equals("Ping NE from Client")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.PingFromClient_Screen",prop) != null){
              this.chassis.jLabel1.setText("Utility > Ping NE from Client");
           }
        }else if(cmd.equals("Ping NE from Server")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.PingFromServer_Screen",prop) != null){
              this.chassis.jLabel1.setText("Utility > Ping NE from Server");
           }
        }else if(cmd.equals("Trace Route NE from Client")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.TracerouteNEFormClient_Screen",prop) != null){
              this.chassis.jLabel1.setText("Utility > Trace Route NE from Client");
           }
        }else if(cmd.equals("Telnet from Client")) {
           startTelnet();
        }else if(cmd.equals("Telnet Time-out")) {
           // This timeout entry opens a screen. "Telnet from Client" just above goes through
           // startTelnet instead and never touches the tab, the content panel or the breadcrumb.
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.TelnetTimeout_Screen",prop) != null){
              this.chassis.jLabel1.setText("Utility > Telnet Time-");
           }
        }else if(cmd.equals("CLI Prompt Setting")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.CLIPromptSetting_Screen",prop) != null){
              this.chassis.jLabel1.setText("Utility > CLI Prompt Setting");
           }
        }else if(cmd.equals("Check SNMP Connection from Server")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CheckNESNMPConnection_Screen",prop) != null){
              this.chassis.jLabel1.setText("Utility > Check SNMP Connection from Server");
           }
        }else if(cmd.equals("Sync Device")) {
           // The command text is "Sync Device" while the breadcrumb shows "Sync NE"; the label is
           // free text and does not have to echo the command.
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.SyncNE_Screen",prop) != null){
              this.chassis.jLabel1.setText("Maintenance > Sync NE");
           }
        }else if(cmd.equals("Reset NE")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ResetNE_Screen",prop) != null){
              this.chassis.jLabel1.setText("Maintenance > Reset NE");
           }
        }else if(cmd.equals("Firmware Update")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.NEFirmwareUpdate2_Screen",prop) != null){
              this.chassis.jLabel1.setText("Maintenance > Firmware Upgrade");
           }
        }else if(cmd.equals("SHDSL Firmware Update")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.SHDSLFirmwareUpgrade",prop) != null){
              this.chassis.jLabel1.setText("Maintenance > SHDSL Firmware Upgrade");
           }
        }else if(cmd.equals("NE Backup & Restore")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.NEBackupRestore_Screen",prop) != null){
              this.chassis.jLabel1.setText("Maintenance > NE Backup & Restore");
           }
        }else if(cmd.equals("NE Auto Backup")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.AutoBackSave_Screen",prop) != null){
              this.chassis.jLabel1.setText("Maintenance > NE Auto Backup");
           }
        }else if(cmd.equals("NE Boot Partition")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.NEBootPartition_Screen",prop) != null){
              this.chassis.jLabel1.setText("Maintenance > NE Boot Partition");
           }
        }else if(cmd.equals("File System List")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.FileSystemList_Screen",prop) != null){
              this.chassis.jLabel1.setText("Maintenance > File System List");
           }
        }else if(cmd.equals("Format File System")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.FormatFileSystem_Screen",prop) != null){
              this.chassis.jLabel1.setText("Maintenance > Format File System");
           }
        }else if(cmd.equals("File System")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Commit_Screen",prop) != null){
              this.chassis.jLabel1.setText("Maintenance > File System");
           }
        }else if(cmd.equals("xDSL Loop Monitoring")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.xDSLLoopMonitor_Screen",prop) != null){
              this.chassis.jLabel1.setText("Maintenance > ADSL Loop Monitoring");
           }
        }else if(cmd.equals("xDSL Loop Diagnosis")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.xDSLLoopDiagnosis_Screen",prop) != null){
              this.chassis.jLabel1.setText("Maintenance > ADSL Loop Diagnosis");
           }
        }else if(cmd.equals("xDSL Loop SELT Test")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLLoopSELT_Screen",prop) != null){
              this.chassis.jLabel1.setText("Maintenence > ADSL Loop SELT Test");
           }
        }else if(cmd.equals("NE User Account")) {
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.NEUserAccount_Screen",prop) != null){
              this.chassis.jLabel1.setText("Configuration > NE Management > NE User Account");
           }
        }else if (cmd.equals("About The EMS")) {
            // Built directly rather than through createCustomUI, so the About dialog never changes
            // the content panel, the tab selection or the breadcrumb.
            JDialog aboutProd = null;
			JFrame tmpFrame = UIUtil.getFrame(this.chassis);
            // Product name and version are looked up through NmsClientUtil.GetString, keyed by
            // these literal strings.
            String productName = NmsClientUtil.GetString("Product Name");
            String productVersion = NmsClientUtil.GetString("Version x.x");

            // Passed to both AboutDialog constructors as the full-options flag; it is fixed at
            // true here.
            boolean showFullOptions= true;
			// A null client type falls through to the constructor that takes no applet.
			String clientType = NmsClientUtil.getClientType();
            // web start and applet clients build the dialog on the running applet
            if (clientType != null && (clientType.equals("JAVAWEBSTART") || clientType.equals("APPLETCLIENT"))) {
                    aboutProd= new AboutDialog(NmsClientUtil.applet, tmpFrame, showFullOptions, AdventNetResourceBundle.getInstance(),null);
            }
            else {
                    aboutProd= new AboutDialog(tmpFrame, showFullOptions, AdventNetResourceBundle.getInstance(),null);
            }
             ((AboutDialog)aboutProd).setProductName(productName);
             ((AboutDialog)aboutProd).setProductVersion(productVersion);
             ((AboutDialog)aboutProd).init();
             ((AboutDialog)aboutProd).updateValues();
             // By this point the name and version have been set and init and updateValues have
             // run, so the values are already in place when the dialog is centred and shown.
             NmsClientUtil.centerWindow(aboutProd);
             ((AboutDialog)aboutProd).setVisible(true);
             // Only the local reference is cleared here; this code does not dispose the dialog.
             aboutProd = null;

        }else if (e.getActionCommand().equals("Release")) {
            // This branch compares e.getActionCommand() rather than cmd, so it sees the command
            // text before any prefix stripping.
            JFrame tmpFrame = UIUtil.getFrame(this.chassis);
            ReleaseDialog rpage = new ReleaseDialog(tmpFrame) ;

            // The dialog gets a fixed 660 by 328 size at screen position 200,220 and is neither
            // centred nor packed. Because it is modal, setVisible blocks until it closes.
            rpage.setSize(660,328) ;
            rpage.setLocation(200,220) ;
            rpage.setResizable(false);
            rpage.setModal(true);
            rpage.setVisible(true) ;

        }else if ( cmd.equals("Card Board Typ")) {
            // Matches the literal text "Card Board Typ" exactly as written; the screen comes from
            // the am0021 package.
            if (this.createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CardType_Screen",prop) != null){
              this.chassis.jLabel1.setText("Set Card Board Type");
            }
         }else{
           // Any command not matched above loads the DevStatus screen with the breadcrumb
           // "Undefinition Page". A menu text with no branch of its own therefore still opens a
           // screen instead of doing nothing.
           if (this.createCustomUI("com.evderel.ems.ipdslam.client.ama.ama1011.screen.DevStatus",prop) != null){
              this.chassis.jLabel1.setText("Undefinition Page");
           }
        }
    }
	
    /**
     * Runs the telnet window on a new thread so actionPerformed returns at once. chassis is read
     * when the thread runs, not when it is started.
     */
    private void startTelnet() {
        new Thread() {
            public void run(){
                Properties prop = new Properties();
                // The host comes from the chassis HOST property. frameTitle prefixes that host,
                // and fontSize is fixed at 14.
                prop.setProperty("host",chassis.props.getProperty("HOST")); 
                prop.setProperty("frameTitle","DAS-4192 Telnet: "+"" +
                                 chassis.props.getProperty("HOST")); 
                prop.setProperty("fontSize","14");
                ((NmsMainApplet)chassis.applet).setParameters(prop);
                // The parameters have already been handed to the applet, which must be an
                // NmsMainApplet or the cast throws ClassCastException. That exception would end
                // only this thread. TelnetFrame is then constructed from the same applet.
                TelnetFrame telnetFrame = new TelnetFrame(chassis.applet);
                telnetFrame.setFrameIconImage(NmsClientUtil.getFrameIcon());
                // Shown at a fixed screen position of 245,150 without packing.
                telnetFrame.setLocation(245, 150);
                telnetFrame.setVisible(true);
            }
        }.start();
    }   
    
    /**
     * Loads cname reflectively, builds it with the chassis applet and presents it according to its
     * type. It returns the component only when it is a JPanel now placed in the content panel, and
     * null for frames, dialogs, other types or a failure before the panel is installed.
     */
    private Component createCustomUI(String cname,Properties prop) {
        Component rtn = null;
        try {
            // A missing class throws ClassNotFoundException; the catch below turns it into a
            // printed stack trace and a null result.
            Class cls= Class.forName(cname);
            // A screen with no public constructor of exactly this parameter type fails here with
            // NoSuchMethodException.
            Constructor csr = cls.getConstructor(Applet.class);
            // An exception thrown by the screen's constructor arrives wrapped in
            // InvocationTargetException and ends up in the same catch.
            Object obj=csr.newInstance(this.chassis.applet);
            // The second tab is selected for every screen that was constructed, before its type is
            // checked, so opening a frame or dialog screen also switches tabs.
            this.chassis.jTabbedPane1.setSelectedIndex(1);
            if (obj instanceof JPanel) {
                rtn=(Component)obj;
                // The outgoing page gets its destroy call only if it implements CustomInterface;
                // other pages are just removed. This must run before currentPage is overwritten,
                // since that field is the only handle this code keeps on the old page.
                if ((chassis.currentPage!=null) && (chassis.currentPage instanceof CustomInterface)) {
                    ((CustomInterface)chassis.currentPage).destroy();
                }
                // removeAll clears everything in the content panel. The new page is then added
                // with the "Center" constraint, and validate lays the panel out again so the
                // change shows.
                this.chassis.jPanel3.removeAll();
                chassis.currentPage=rtn;
                this.chassis.jPanel3.add(chassis.currentPage,"Center");
                this.chassis.jPanel3.validate();
            } else if (obj instanceof JFrame) {
                // Frames are packed, brought forward with UIUtil.topWindow and shown. They are not
                // stored in currentPage, so the embedded page stays as it was.
                JFrame frame=(JFrame)obj;
                frame.pack();
                UIUtil.topWindow(frame);
                frame.setVisible(true);
            } else if (obj instanceof JDialog) {
                JDialog dialog=(JDialog)obj;
                // The dialog disposes on close and is modal, so setVisible(true) below blocks
                // until the user closes it. setProperties and customInit therefore have to run
                // first, while the dialog is still hidden.
                dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                dialog.setModal(true);
                dialog.pack();
                UIUtil.centerWindow(dialog);
                if (obj instanceof CustomInterface) {
                    CustomInterface i = (CustomInterface)obj;
                    i.setProperties(prop);
                    i.customInit(this.chassis.applet);
                } else {
                    System.out.println(cls.getName()+" doesn't implement custom interface.");
                }
                dialog.setVisible(true);
            }
            // For a panel or frame this runs after the component has been added or shown, so the
            // screen receives its properties and customInit call only at that point. An object of
            // any other type is also initialised here but is never displayed.
            if (obj instanceof CustomInterface) {
                    CustomInterface i = (CustomInterface)obj;
                    i.setProperties(prop);
                    i.customInit(this.chassis.applet);
            } else {
                // A screen without CustomInterface is still displayed; only this console line
                // notes that it received no properties.
                System.out.println(cls.getName()+" doesn't implement custom interface.");
            }
        } catch(Exception ex) {
            // Every failure from class lookup through customInit lands here. The method still
            // returns rtn, which is non-null if a JPanel was installed before the failure, so the
            // caller's breadcrumb update runs in that case.
            System.out.println("Creating UI Failure");
            ex.printStackTrace();
        }
        return rtn;
    }
}
