/*
 * Routes menu commands from a chassis view to the screens and actions they name. actionPerformed
 * copies the chassis properties and reads an optional "System " or "Device " prefix, which sets
 * the card and port indexes. It strips that prefix and matches the rest against a long chain of
 * exact strings. Most matches call createCustomUI, which loads a screen class by name through its
 * one-Applet constructor, shows it as a page inside the chassis, a frame or a modal dialog, and
 * hands it the property copy; the chassis breadcrumb label changes only when a page was placed.
 * Other commands close the frame, reset hardware, open a telnet window or show the about and
 * release dialogs, and all of them depend on the chassis reference that destroy clears.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis;

import com.adventnet.help.about.AboutDialog;
import com.adventnet.nms.startclient.NmsMainApplet;
import com.adventnet.nms.util.NmsClientUtil;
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
 * Holds no state besides chassis, so each event is handled from its command string and the current
 * chassis fields alone.
 */
public class AM0021MenuAction extends AbstractAction {

	/**
	 * The chassis view whose props, cardNo, portNo, applet, jLabel1, jTabbedPane1, jPanel3 and
	 * currentPage the branches read or change; set by the constructor and cleared by destroy.
	 */
	AM0021Chassis		chassis	= null;

	/**
	 * Keeps the panel itself without copying anything from it, so later changes to its props or
	 * card and port numbers are seen by the next event.
	 */
	public AM0021MenuAction(AM0021Chassis panel) {
		super();
		chassis = panel;
	}

	/**
	 * After this, any event handled by the action fails with a NullPointerException at the first
	 * access to chassis, so it must no longer be reachable from a menu.
	 */
	public void destroy() {
		chassis = null;
	}

	/**
	 * Handles one menu event on the calling thread; only the telnet branch hands work to another
	 * thread, and the modal dialogs opened here block this method until they close.
	 */
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		// A fresh copy keeps the cardIndex and portIndex written below out of the chassis's own
		// props, so one command cannot leave indexes behind for the next.
		Properties props = new Properties();
		props.putAll(chassis.props);
		// The prefix chooses the index scope: "System General Information" sets cardIndex and
		// portIndex to "00" and leaves cmd as "General Information"; a command with neither prefix
		// keeps whatever cardIndex and portIndex, if any, the chassis props carry.
		if (cmd.startsWith("System")) {
			props.setProperty("cardIndex", "00");
			props.setProperty("portIndex", "00");
			// Seven characters is the six-letter prefix plus one separator; a command that is
			// exactly "System" or "Device" would throw StringIndexOutOfBoundsException here.
			cmd = cmd.substring(7);
		} else if (cmd.startsWith("Device")) {
			// With cardNo 3 and portNo 5, "Device ADSL Port Setting" yields cardIndex "3",
			// portIndex "5" and cmd "ADSL Port Setting"; the numbers are written without padding,
			// unlike the "00" of the system scope.
			props.setProperty("cardIndex", chassis.cardNo + "");
			props.setProperty("portIndex", chassis.portNo + "");
			// Because both prefixes are stripped, system-level and device-level menus share the
			// same branches below and differ only in the indexes passed on.
			cmd = cmd.substring(7);
		}

		// Matching is exact and case-sensitive against the stripped command, and the first equal
		// branch wins; renaming a menu item means changing the string tested here.
		if (cmd.equals("Exit")) {
			// Hides and then disposes the frame UIUtil.getFrame finds for the chassis, releasing
			// its native resources rather than only hiding it.
			JFrame ml = UIUtil.getFrame(chassis);
			ml.setVisible(false);
			ml.dispose();
		}
		else if (cmd.equals("General Information")) {
			// Every screen branch has this shape: the label is set only when createCustomUI
			// returns non-null, which happens only for screens that are JPanels; frames, dialogs
			// and load failures leave the previous breadcrumb in place.
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SysGeneralInfo", props) != null) {
				chassis.jLabel1.setText("System" + " > " + "General Information");
			}
		} else if (cmd.equals("IP Management")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.InbandOutbandIPCfg_Screen",
					props) != null) {
				chassis.jLabel1.setText("System" + " > " + "IP Management");
			}
		} else if (cmd.equals("Get Inventory")) {
			// The breadcrumb need not repeat the command text, as here where "Get Inventory" is
			// shown under Status as Inventory.
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CardInfo", props) != null) {
				chassis.jLabel1.setText("Status" + " > " + "Inventory");
			}
		} else if (cmd.equals("Secured Hosts")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SecuredHosts_Screen", props) != null) {
				chassis.jLabel1.setText("System" + " > " + "SNMP Configuration" + " > " + "Secured Hosts");
			}
		} else if (cmd.equals("Redundancy Control")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.RedundancyControl_Screen", props) != null) {
				chassis.jLabel1.setText("Redundancy Control");
			}
		} else if (cmd.equals("SNMP Trap Host")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SnmpTrapCfg", props) != null) {
				chassis.jLabel1.setText("System" + " > " + "SNMP Configuration" + " > " + "SNMP Trap Host");
			}
		} else if (cmd.equals("SNMP Community")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SnmpCommunityCfg", props) != null) {
				chassis.jLabel1.setText("System" + " > " + "SNMP Configuration" + " > " + "SNMP Community");
			}
		} else if (cmd.equals("Reset Line Card")) {
			// A new ResetUtil is made per request from the chassis and its applet and receives the
			// property copy, so it gets the card and port indexes set above; both card commands go
			// to resetLineCard.
			new ResetUtil(chassis, chassis.applet).resetLineCard(props);
		} else if (cmd.equals("Reset SHDSL Card")) {
			new ResetUtil(chassis, chassis.applet).resetLineCard(props);
		} else if (cmd.equals("Reset Line Port")) {
			// Port resets take the same copy, so the portIndex from a "Device" prefix is available
			// to resetLinePort.
			new ResetUtil(chassis, chassis.applet).resetLinePort(props);
		} else if (cmd.equals("Reset Trunk Port")) {
			// no action for trunk port reset
		} else if (cmd.equals("Board Setting")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.BoardSettingNew_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Board Setting");
			}
		} else if (cmd.equals("Cascaded Management Setting")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CascadedManagementSetting_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Cascaded Management" + " > " + "Cascaded Management Setting");
			}
		} else if (cmd.equals("Cascaded Remote NE")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CascadedRemoteNE_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Cascaded Management" + " > " + "Cascaded Remote NE");
			}
		} else if (cmd.equals("SFP Information")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SfpInformation_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Trunk" + " > " + "SFP Information");
			}
		} else if (cmd.equals("Alarm Input")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.RelayInputList_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Alarm Input");
			}
		} else if (cmd.equals("Alarm Output")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.AlarmOutputList_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Alarm Output");
			}
		} else if (cmd.equals("ADSL Port Setting")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PortSetting_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "ADSL Port Setting");
			}
		} else if (cmd.equals("SHDSL Port Setting")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLPortSetting_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "SHDSL Port Setting");
			}
		} else if (cmd.equals("Protocol Based VLAN")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProtocolBasedVLAN_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Protocol Based VLAN");
			}
		} else if (cmd.equals("Trunk Port Setting")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.TrunkPortSetting_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Trunk" + " > " + "Trunk Port Setting");
			}
		} else if (cmd.equals("Static Link Aggregation")) {
			// Static Link Aggregation and LACP Setting both load LACPSetting_Screen and differ
			// only in the breadcrumb written.
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.LACPSetting_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Trunk" + " > " + "Static Link Aggregation");
			}
		} else if (cmd.equals("UGE VLAN Status")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ugeVlanStatus_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Trunk" + " > " + "UGE VLAN Status");
			}
		} else if (cmd.equals("Manual VLAN Setting")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ManualVlanSetting_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Trunk" + " > " + "Manual VLAN Setting");
			}
		} else if (cmd.equals("DNS Server")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DNSServer_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "NE Management" + " > " + "DNS Server");
			}
		} else if (cmd.equals("Time Server")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.TimeServer_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "NE Management" + " > " + "Time Server");
			}
		} else if (cmd.equals("VLAN MAC Limit")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.MacLimit_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "VLAN MAC Limit");
			}
		} else if (cmd.equals("NetBIOS / NetBUI")) {
			// NetBIOS / NetBUI maps to PacketFilter_Screen, while Packet Filter maps to
			// PacketFilterSetting_Screen; the loaded class name does not follow the command text.
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PacketFilter_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Packet Filter" + " > " + "NetBIOS / NetBUI");
			}
		} else if (cmd.equals("Packet Filter")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PacketFilterSetting_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Packet Filter" + " > " + "Packet Filter");
			}
		} else if (cmd.equals("Packet Filter Group")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PacketFilterGroup_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Packet Filter" + " > " + "Packet Filter Group");
			}
		} else if (cmd.equals("Static Filtering Database")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.StaticFdb_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Static Filtering Database");
			}
		} else if (cmd.equals("PPPoE Setting")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PPPoESetting_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "PPPoE Setting");
			}
		} else if (cmd.equals("VC to VLAN")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VCtoVLAN_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "VC to VLAN");
			}
		} else if (cmd.equals("Next-hop Information")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ISPInfoforIPoverATM_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Next-hop Information");
			}
		} else if (cmd.equals("Multicast Channel")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.MulticastChannel_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Multicast Channel");
			}
		} else if (cmd.equals("Access Control List")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ACL_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Access Control List");
			}
		} else if (cmd.equals("MAC Aging")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.MacAging_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "MAC Aging");
			}
		} else if (cmd.equals("IGMP Proxy")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.IGMPSnoopingProxy_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "IGMP Snooping / IGMP Proxy");
			}
		} else if (cmd.equals("LACP Setting")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.LACPSetting_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "LACP Setting");
			}
		} else if (cmd.equals("RSTP Setting")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.RSTPSetting_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Trunk" + " > " + "RSTP Setting");
			}
		} else if (cmd.equals("CoS Mapping")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CosMapping_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Trunk" + " > " + "CoS Mapping");
			}
		} else if (cmd.equals("DHCP Setting")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DHCPSetting_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "DHCP" + " > " + "DHCP Setting");
			}
		} else if (cmd.equals("DHCP Server for DHCP Relay")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DHCPRelay_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "DHCP" + " > " + "DHCP Server for DHCP Relay");
			}
		} else if (cmd.equals("Agent ID")) {
			// The command Agent ID appears in the breadcrumb as Port Agent ID.
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DHCPOption82_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Port Agent ID");
			}
		} else if (cmd.equals("Remote CPE Management Setting")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.RemoteCPEManagement_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Remote CPE Management Setting");
			}
		} else if (cmd.equals("ADSL Profile List")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileList_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Line Profile" + " > " + "ADSL Profile List");
			}
		} else if (cmd.equals("ADSL Profile Template")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Line Profile" + " > " + "ADSL Profile Template");
			}
		} else if (cmd.equals("SHDSL Profile List")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLProfileList_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Line Profile" + " > " + "SHDSL Profile List");
			}
		} else if (cmd.equals("SHDSL Profile Template")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLProfileTemplate_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Line Profile" + " > " + "SHDSL Profile Template");
			}
		} else if (cmd.equals("VLAN Profile List")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileList_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Line Profile" + " > " + "VLAN Profile List");
			}
		} else if (cmd.equals("VLAN Profile Template")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Line Profile" + " > " + "VLAN Profile Template");
			}
		} else if (cmd.equals("Alarm Definition List")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.AlarmDefinitionList_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Alarm Definition" + " > " + "Alarm Definition List");
			}
		} else if (cmd.equals("Alarm Definition Template")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.AlarmDefinitionTemplate_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Alarm Profile" + " > " + "Alarm Definition Template");
			}
		} else if (cmd.equals("Synchronize NE Profiles with Templates")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SyncNEProfile_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Synchronize NE Profiles with Templates");
			}
		} else if (cmd.equals("Fast Provision Port/VC-TO-VLAN")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VCToVLANFastProvision2_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Fast Provision" + " > " + "Port/VC-To-VLAN");
			}
		} else if (cmd.equals("Fast Provision Multicast Channel")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DSLMulticastChannelFastProvision_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "Fast Provision" + " > " + "Multicast Channel");
			}
		} else if (cmd.equals("System Time")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SystemTime_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "NE Management" + " > " + "System Time");
			}
		} else if (cmd.equals("xDSL Subscriber")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Subscriber_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "xDSL Subscriber");
			}
		} else if (cmd.equals("xDSL Subscriber Management")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SubscriberManagement_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "xDSL Subscriber Management");
			}
		} else if (cmd.equals("Active Alarm List")) {
			// The alarm and event lists are loaded from the shared sharescreen package rather than
			// this model's screen package, through the same reflective path and constructor rule.
			if (createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.ListAlarms", props) != null) {
				chassis.jLabel1.setText("Fault" + " > " + "Active Alarm List");
			}
		} else if (cmd.equals("History Alarm List")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.common.sharescreen.ListEvents", props) != null) {
				chassis.jLabel1.setText("Fault" + " > " + "History Alarm List");
			}
		} else if (cmd.equals("History Alarm Statistics")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.HistortyAlarmStatistics_Screen", props) != null) {
				chassis.jLabel1.setText("Fault" + " > " + "History Alarm Statistics");
			}
		} else if (cmd.equals("xDSL Current Performance")) {
			// Performance screens get the same property copy as any other screen, so a
			// Device-prefixed command hands them the chassis card and port numbers as cardIndex
			// and portIndex.
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PortDSLCurrentPM3_Screen", props) != null) {
				chassis.jLabel1.setText("Performance" + " > " + "xDSL Current Performance");
			}
		} else if (cmd.equals("xDSL History Performance")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PortDSLHistoryPM_Screen", props) != null) {
				chassis.jLabel1.setText("Performance" + " > " + "xDSL History Performance");
			}
		} else if (cmd.equals("xDSL Lone-term Performance")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DSLLongTermPM_Screen", props) != null) {
				chassis.jLabel1.setText("Performance" + " > " + "xDSL Long-term Performance");
			}
		} else if (cmd.equals("Trunk Performance Statistics")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PortTrunkPortPM_Screen", props) != null) {
				chassis.jLabel1.setText("Performance" + " > " + "Trunk Performance Statistics");
			}
		}

		else if (cmd.equals("ADSL Current Performance Monitor")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PortDSlCurrentPMChart_Screen", props) != null) {
				chassis.jLabel1.setText("Performance" + " > " + "ADSL Current Performance Monitor");
			}
		} else if (cmd.equals("xDSL Current Performance Monitor")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.xDSLPortPerfChart_Screen", props) != null) {
				chassis.jLabel1.setText("Performance" + " > " + "xDSL Current Performance Monitor");
			}
		} else if (cmd.equals("Trunk Performance Monitor")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.TrunkPortPerfChart_Screen", props) != null) {
				chassis.jLabel1.setText("Performance" + " > " + "Trunk Performance Monitor");
			}
		}

		else if (cmd.equals("xDSL Port Rate Status")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DSLRateStatus_Screen", props) != null) {
				chassis.jLabel1.setText("Status" + " > " + "xDSL Port Rate Status");
			}
		} else if (cmd.equals("xDSL Bits Allocation")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DSLBitsAllocation_Screen", props) != null) {
				chassis.jLabel1.setText("Status" + " > " + "xDSL Bits Allocation");
			}
		}

		else if (cmd.equals("xDSL Bits Allocation")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DSLBitsAllocation_Screen", props) != null) {
				chassis.jLabel1.setText("Status" + " > " + "xDSL Bits Allocation");
			}
		} else if (cmd.equals("LACP Status")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.LACPStatus_Screen", props) != null) {
				chassis.jLabel1.setText("Status" + " > " + "LACP Status");
			}
		} else if (cmd.equals("RSTP Status")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.RSTPStatus_Screen", props) != null) {
				chassis.jLabel1.setText("Status" + " > " + "RSTP Status");
			}
		} else if (cmd.equals("VLAN Membership")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANMembership_Screen", props) != null) {
				chassis.jLabel1.setText("Status" + " > " + "VLAN Membership");
			}
		} else if (cmd.equals("Bridge Filtering")) {
			// Bridge Filtering and Bridge Filter both load BridgeFilteringDatabase_Screen and
			// differ only in the breadcrumb.
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.BridgeFilteringDatabase_Screen", props) != null) {
				chassis.jLabel1.setText("Status" + " > " + "Bridge Filtering");
			}
		}

		else if (cmd.equals("MAC Spoofing")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.MACSpoofingStatusNew_Screen", props) != null) {
				chassis.jLabel1.setText("Status" + " > " + "MAC Spoofing Status");
			}
		} else if (cmd.equals("DHCP Session Information")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DhcpSessionInformation_Screen", props) != null) {
				chassis.jLabel1.setText("Status" + " > " + "DHCP Transaction Information");
			}
		}

		else if (cmd.equals("PPPoE Session Information")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PPPoESessionInformation_Screen",
					props) != null) {
				chassis.jLabel1.setText("Status" + " > " + "PPPoE Session Information");
			}
		} else if (cmd.equals("Multicast Channel Status")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.MulticastChannelStatus_Screen", props) != null) {
				chassis.jLabel1.setText("Status" + " > " + "Multicast Channel Status");
			}
		} else if (cmd.equals("Multicast Group Membership")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.MulticastGroupMembership_Screen", props) != null) {
				chassis.jLabel1.setText("Status" + " > " + "Multicast Group Membership");
			}
		}

		else if (cmd.equals("Bridge Filter")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.BridgeFilteringDatabase_Screen", props) != null) {
				chassis.jLabel1.setText("Status" + " > " + "Bridge Filter");
			}
		} else if (cmd.equals("Hardware Monitoring")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.HardwareMonitor_Screen", props) != null) {
				chassis.jLabel1.setText("Status" + " > " + "Hardware Monitoring");
			}
		} else if (cmd.equals("Online User")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.OnlineUser", props) != null) {
				chassis.jLabel1.setText("Security" + " > " + "Online User");
			}
		} else if (cmd.equals("Ping NE from Client")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PingFromClient_Screen", props) != null) {
				chassis.jLabel1.setText("Utility" + " > " + "Ping NE from Client");
			}
		} else if (cmd.equals("Ping NE from Server")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PingFromServer_Screen", props) != null) {
				chassis.jLabel1.setText("Utility" + " > " + "Ping NE from Server");
			}
		} else if (cmd.equals("Trace Route NE from Client")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.TracerouteNEFormClient_Screen", props) != null) {
				chassis.jLabel1.setText("Utility" + " > " + "Trace Route NE from Client");
			}
		} else if (cmd.equals("Telnet from Client")) {
			// Telnet opens its own window on a worker thread and sets no breadcrumb, since no page
			// replaces the current one.
			startTelnet();
		} else if (cmd.equals("Telnet Time-out")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.TelnetTimeout_Screen", props) != null) {
				chassis.jLabel1.setText("Utility" + " > " + "Telnet Time-out");
			}
		} else if (cmd.equals("CLI Prompt Setting")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CLIPromptSetting_Screen", props) != null) {
				chassis.jLabel1.setText("Utility" + " > " + "CLI Prompt Setting");
			}
		} else if (cmd.equals("Check SNMP Connection from Server")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CheckNESNMPConnection_Screen", props) != null) {
				chassis.jLabel1.setText("Utility" + " > " + "Check SNMP Connection from Server");
			}
		} else if (cmd.equals("Sync Device")) {
			// The command Sync Device is shown in the breadcrumb as Sync NE.
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SyncNE_Screen", props) != null) {
				chassis.jLabel1.setText("Maintenance" + " > " + "Sync NE");
			}
		} else if (cmd.equals("Reset NE")) {
			// Unlike the card and port resets, resetting the whole NE goes through a screen loaded
			// by createCustomUI rather than through ResetUtil.
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ResetNE_Screen", props) != null) {
				chassis.jLabel1.setText("Maintenance" + " > " + "Reset NE");
			}

		} else if (cmd.equals("Firmware Update")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.NEFirmwareUpdate2_Screen", props) != null) {
				chassis.jLabel1.setText("Maintenance" + " > " + "Firmware Upgrade");
			}
		} else if (cmd.equals("SHDSL Firmware Update")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLFirmwareUpgrade", props) != null) {
				chassis.jLabel1.setText("Maintenance" + " > " + "SHDSL Firmware Upgrade");
			}
		} else if (cmd.equals("NE Backup & Restore")) {
			// Backup and restore loads its screen from the am0022 screen package; that class still
			// needs the one-Applet constructor createCustomUI looks up.
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.NEBackupRestore_Screen", props) != null) {
				chassis.jLabel1.setText("Maintenance" + " > " + "NE Backup & Restore");
			}
		} else if (cmd.equals("NE Auto Backup")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.AutoBackSave_Screen", props) != null) {
				chassis.jLabel1.setText("Maintenance" + " > " + "NE Auto Backup");
			}
		} else if (cmd.equals("NE Boot Partition")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.NEBootPartition_Screen", props) != null) {
				chassis.jLabel1.setText("Maintenance" + " > " + "NE Boot Partition");
			}
		} else if (cmd.equals("File System List")) {

			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.FileSystemList_Screen", props) != null) {
				chassis.jLabel1.setText("Maintenance" + " > " + "File System List");
			}
		} else if (cmd.equals("Format File System")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.FormatFileSystem_Screen", props) != null) {
				chassis.jLabel1.setText("Maintenance" + " > " + "Format File System");
			}
		}

		else if (cmd.equals("File System")) {
			// File System loads Commit_Screen; the class chosen is fixed by this branch, not
			// derived from the label.
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Commit_Screen", props) != null) {
				chassis.jLabel1.setText("Maintenance" + " > " + "File System");
			}
		}

		else if (cmd.equals("xDSL Loop Monitoring")) {
			// The loop screens are matched on xDSL commands but labelled ADSL in the breadcrumb.
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.xDSLLoopMonitor_Screen", props) != null) {
				chassis.jLabel1.setText("Maintenance" + " > " + "ADSL Loop Monitoring");
			}
		} else if (cmd.equals("xDSL Loop Diagnosis")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.xDSLLoopDiagnosis_Screen", props) != null) {
				chassis.jLabel1.setText("Maintenance" + " > " + "ADSL Loop Diagnosis");
			}
		} else if (cmd.equals("xDSL Loop SELT Test")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLoopSELT_Screen", props) != null) {
				chassis.jLabel1.setText("Maintenence" + " > " + "ADSL Loop SELT Test");
			}
		} else if (cmd.equals("NE User Account")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.NEUserAccount_Screen", props) != null) {
				chassis.jLabel1.setText("Configuration" + " > " + "NE Management" + " > " + "NE User Account");
			}
		} else if (cmd.equals("About The EMS")) {
			// The dialog constructor depends on how the client was started: web-start and applet
			// clients also pass the shared NmsClientUtil.applet, and any other or null client type
			// uses the constructor without an applet.
			AboutDialog aboutDialog = null;
			JFrame f = UIUtil.getFrame(chassis);
			// Name and version are looked up by key through NmsClientUtil.GetString and applied
			// before init, updateValues and centering.
			String productName = NmsClientUtil.GetString("Product Name");
			String productVersion = NmsClientUtil.GetString("Version x.x");
			boolean showDisplay = true;
			String currentClientType = NmsClientUtil.getClientType();
			if (currentClientType != null && (currentClientType.equals("JAVAWEBSTART") || currentClientType.equals("APPLETCLIENT"))) {
				aboutDialog = new com.adventnet.help.about.AboutDialog(NmsClientUtil.applet, f, showDisplay, com.adventnet.management.i18n.AdventNetResourceBundle
						.getInstance(), null);
			} else {
				aboutDialog = new com.adventnet.help.about.AboutDialog(f, showDisplay, com.adventnet.management.i18n.AdventNetResourceBundle.getInstance(), null);
			}
			aboutDialog.setProductName(productName);
			aboutDialog.setProductVersion(productVersion);
			aboutDialog.init();
			aboutDialog.updateValues();
			NmsClientUtil.centerWindow(aboutDialog);
			aboutDialog.setVisible(true);
		} else if (e.getActionCommand().equals("Release")) {
			JFrame ml = UIUtil.getFrame(chassis);
			ReleaseDialog adlg = new ReleaseDialog(ml);
			// The release dialog gets a fixed 660 by 328 size at position 200,220 and cannot be
			// resized; being modal, setVisible blocks this handler until it closes.
			adlg.setSize(660, 328);
			adlg.setLocation(200, 220);
			adlg.setResizable(false);
			adlg.setModal(true);
			adlg.setVisible(true);

		}

		else if (cmd.equals("Card Board Typ")) {
			if (createCustomUI("com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CardType_Screen", props) != null) {
				chassis.jLabel1.setText("Set Card Board Type");
			}
		}

		else {
			// Any command not matched above loads the DevStatus screen from the ama1011 package as
			// a fallback page.
			if (createCustomUI("com.evderel.ems.ipdslam.client.ama.ama1011.screen.DevStatus", props) != null) {
				chassis.jLabel1.setText("Undefinition Page");
			}
		}
	}

	/**
	 * Opens a telnet window to the chassis HOST on a new thread so actionPerformed returns at
	 * once; the thread reads chassis only when it runs, so a destroy before then makes it fail.
	 */
	private void startTelnet() {

		Thread worker = new Thread() {
			public void run() {
				Properties p = new Properties();
				// If HOST is missing, getProperty returns null and Properties.setProperty throws
				// NullPointerException on the worker thread, so no window opens and the menu
				// handler is not told.
				p.setProperty("host", chassis.props.getProperty("HOST"));
				p.setProperty("frameTitle", "DAS-4672 Telnet: " + chassis.props.getProperty("HOST"));
				p.setProperty("fontSize", "14");
				((NmsMainApplet) chassis.applet).setParameters(p);
				// The parameters are pushed into the applet before TelnetFrame is built from that
				// same applet; the applet must be an NmsMainApplet or the cast throws
				// ClassCastException on the worker thread.
				com.adventnet.telnet.telnetwindow.TelnetFrame telnetFrame = new com.adventnet.telnet.telnetwindow.TelnetFrame(chassis.applet);
				telnetFrame.setFrameIconImage(NmsClientUtil.getFrameIcon());
				telnetFrame.setLocation(245, 150);
				telnetFrame.setVisible(true);

			}
		};
		// start rather than run, so the telnet window is built off the thread that delivered the
		// menu event.
		worker.start();
	}

	// Instantiates the named screen class with the applet and shows it as a page, frame or dialog.
	private Component createCustomUI(String clazname, Properties props) {
		// Stays null unless the new object is a JPanel; callers use that null to skip updating the
		// breadcrumb.
		Component comp = null;
		try {

			// The class must be on the client classpath and declare a public constructor with
			// exactly one Applet parameter; getConstructor matches parameter types exactly, so a
			// constructor taking a subclass of Applet would not be found.
			Class cls = Class.forName(clazname);
			Object pn =
					cls.getConstructor(new Class[] { Applet.class }).newInstance(
							new Object[] { chassis.applet });
			// Switches the chassis tab pane to its second tab before the type checks, so a frame,
			// dialog or object of any other type also moves the view there.
			chassis.jTabbedPane1.setSelectedIndex(1);
			if (pn instanceof JPanel) {
				comp = (Component) pn;
				// The outgoing page gets destroy only if it implements CustomInterface; other page
				// types are simply removed.
				if (chassis.currentPage != null && chassis.currentPage instanceof CustomInterface) {
					((CustomInterface) chassis.currentPage).destroy();
				}
				// removeAll before add keeps jPanel3 holding a single page in BorderLayout.CENTER,
				// and currentPage always points at it for the next swap; validate lays the new
				// page out at once.
				chassis.jPanel3.removeAll();
				chassis.currentPage = comp;
				chassis.jPanel3.add(chassis.currentPage, BorderLayout.CENTER);
				chassis.jPanel3.validate();
			} else if (pn instanceof JFrame) {
				JFrame jf = (JFrame) pn;
				// pack sizes the frame to its content before UIUtil.topWindow and setVisible; the
				// frame is not stored on the chassis, so later page swaps leave it open.
				jf.pack();
				UIUtil.topWindow(jf);
				jf.setVisible(true);
			} else if (pn instanceof JDialog) {
				JDialog jd = (JDialog) pn;
				// DISPOSE_ON_CLOSE frees the dialog when closed; because the dialog is modal,
				// setVisible blocks, so properties and customInit are applied before showing it.
				jd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				jd.setModal(true);
				jd.pack();

				UIUtil.centerWindow(jd);
				if (pn instanceof CustomInterface) {
					CustomInterface jdlg = (CustomInterface) pn;
					jdlg.setProperties(props);
					jdlg.customInit(this.chassis.applet);
				} else {
					// A dialog without CustomInterface is still shown, only with a console notice.
					System.out.println(cls.getName() + " doesn't implement custom interface.");
				}
				jd.setVisible(true);

			}
			// Pages receive the property copy and applet only after being added and validated, and
			// frames only after they are visible; objects of other types still get this step if
			// they implement CustomInterface.
			if (pn instanceof CustomInterface) {
				CustomInterface ci = (CustomInterface) pn;
				ci.setProperties(props);
				ci.customInit(this.chassis.applet);
			} else {
				System.out.println(cls.getName() + " doesn't implement custom interface.");
			}
		} catch (Exception e) {
			System.out.println("Creating UI Failure");
			e.printStackTrace();
		}
		return comp;
	}
}
