/*
 * Handles the AM0032 chassis view's menu commands. An optional "System" or "Device" prefix is
 * removed from each command to get a screen name, and a property set is built from the chassis
 * properties plus card and port indices. Most screen names load a screen class by name through
 * createCustomUI. That helper embeds JPanels in the chassis content panel, shows frames and modal
 * dialogs in their own windows, and passes the properties and applet to screens that implement
 * CustomInterface. The breadcrumb label jLabel1 changes only when a panel was embedded. A few
 * commands close the frame, reset hardware, start telnet or show fixed dialogs instead. The
 * chassis must be set through the one-argument constructor before any event arrives, because every
 * branch reads its fields.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis;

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
import java.lang.reflect.Constructor;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A Swing Action whose handler chooses what to do from the event's command text. Per-click data
 * lives in locals, so one instance can serve many menu items of the same chassis. Per-view state
 * (current page, panels, label) lives on the chassis and is changed in place.
 */
public class AM0032MenuAction extends AbstractAction {

    /**
     * The chassis view whose props, applet, cardNo, portNo, labels, tabbed pane, content panel and
     * currentPage are read and replaced here. It is null after the no-argument constructor or
     * after destroy(). actionPerformed dereferences it at once in pro.putAll, so a null chassis
     * ends any event with a NullPointerException.
     */
    AM0032Chassis chassis = null;

    /**
     * Leaves chassis null and runs the empty jbInit. Any exception is printed rather than thrown,
     * so construction itself cannot fail. An instance made this way cannot handle events until a
     * chassis is supplied.
     */
    public AM0032MenuAction() {
	try {
	    jbInit();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * The constructor used for working instances. It stores the chassis reference and does not
     * call jbInit.
     */
    public AM0032MenuAction(AM0032Chassis chassis) {
	this.chassis = chassis;
    }

    /**
     * Drops the chassis reference so this action no longer keeps the view reachable. Any later
     * actionPerformed call fails at the first chassis access, so call this only once the menu can
     * no longer fire.
     */
    public void destroy() {
	chassis = null;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

	// Every branch below is keyed on this text. startsWith on a null command would throw a
	// NullPointerException, so menu items must set an action command.
	final String command = e.getActionCommand();
	// A fresh Properties object per click. The chassis entries are copied in, so the cardIndex and
	// portIndex values set below change only this copy and leave chassis.props as it was.
	Properties pro = new Properties();
	// for CustomInterface
	pro.putAll(chassis.props);
	// Every path of the prefix test below reassigns this, so the empty string is only a
	// placeholder.
	String screen = "";
	// "System" and "Device" commands carry a one-character separator after the prefix
	if (command.startsWith("System")) {
	    // System-level commands address the whole NE, so card and port are both the fixed text
	    // "00". For example, "System General Information" gives cardIndex "00", portIndex "00" and
	    // screen "General Information".
	    pro.setProperty("cardIndex", "00");
	    pro.setProperty("portIndex", "00");
	    // Index 7 is the six-letter prefix plus its separator. A command that is exactly "System"
	    // (length 6) makes substring(7) throw StringIndexOutOfBoundsException, which escapes
	    // actionPerformed.
	    screen = command.substring(7);
	} else if (command.startsWith("Device")) {
	    // Device commands use the card and port currently held by the chassis, turned into text by
	    // concatenation. If cardNo is 3, cardIndex becomes "3", with no zero padding, unlike the
	    // "00" used for System commands.
	    pro.setProperty("cardIndex", "" + chassis.cardNo);
	    pro.setProperty("portIndex", "" + chassis.portNo);
	    screen = command.substring(7);
	} else {
	    // Commands without a prefix are used whole as the screen name. pro then holds only what
	    // chassis.props already had, including any cardIndex or portIndex keys it may carry.
	    screen = command;
	}

	// Closes the whole chassis window found by UIUtil.getFrame. It hides and disposes the frame
	// but does not clear chassis or currentPage here.
	if (screen.equals("Exit")) {
	    JFrame frame = UIUtil.getFrame(chassis);
	    frame.setVisible(false);
	    frame.dispose();
	} else if (screen.equals("General Information")) {
	    // In this branch and the ones below, the class name is resolved at run time by
	    // Class.forName. The text must name a class exactly, with a public constructor taking one
	    // Applet. Otherwise the failure is only printed and the method returns null. The
	    // breadcrumb changes only on a non-null result, which happens when the class is a JPanel
	    // embedded in the content area. Frame or dialog screens and failed loads leave the
	    // previous breadcrumb in place.
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.SysGeneralInfo", pro) != null) {
		chassis.jLabel1.setText("System > General Information");
	    }
	} else if (screen.equals("IP Management")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.InbandOutbandIPCfg_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("System > IP Management");
	    }
	} else if (screen.equals("Get Inventory")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.CardInfo", pro) != null) {
		chassis.jLabel1.setText("Status > Inventory");
	    }

	} else if (screen.equals("Secured Hosts")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.SecuredHosts_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("System > SNMP Configuration > Secured Hosts");
	    }
	} else if (screen.equals("SNMP Trap Host")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.SnmpTrapCfg",
		    pro) != null) {
		chassis.jLabel1.setText("System > SNMP Configuration > SNMP Trap Host");
	    }
	} else if (screen.equals("SNMP Community")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.SnmpCommunityCfg",
		    pro) != null) {
		chassis.jLabel1.setText("System > SNMP Configuration > SNMP Community");
	    }
	} else if (screen.equals("Reset Line Card")) {
	    // Card reset bypasses createCustomUI: a new ResetUtil is built per click from the chassis
	    // and its applet. pro carries cardIndex and portIndex, which are "00" for a System command
	    // or the chassis's current values for a Device command. The breadcrumb is not touched.
	    new ResetUtil(chassis, chassis.applet).resetLineCard(pro);
	} else if (screen.equals("Reset SHDSL Card")) {
	    // The SHDSL card command goes through the same resetLineCard call as the line card
	    // command, with the same property set.
	    new ResetUtil(chassis, chassis.applet).resetLineCard(pro);
	} else if (screen.equals("Reset Line Port")) {
	    // Port reset uses resetLinePort. With a Device prefix, pro holds both the current card and
	    // the current port of the chassis.
	    new ResetUtil(chassis, chassis.applet).resetLinePort(pro);
	} else if (screen.equals("Reset Trunk Port")) {
	} else if (screen.equals("Board Setting")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.BoardSettingNew_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > Board Setting");
	    }
	} else if (screen.equals("Cascaded Management Setting")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.CascadedManagementSetting_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > Cascaded Management > Cascaded Management Setting");
	    }
	} else if (screen.equals("Cascaded Remote NE")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.CascadedRemoteNE_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > Cascaded Management > Cascaded Remote NE");
	    }
	} else if (screen.equals("SFP Information")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.SfpInformation_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > Trunk > SFP Information");
	    }
	} else if (screen.equals("Alarm Input")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.RelayInputList_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > Alarm Input");
	    }
	} else if (screen.equals("Alarm Output")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmOutputList_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > Alarm Output");
	    }
	} else if (screen.equals("ADSL Port Setting")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.PortSetting_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > ADSL Port Setting");
	    }
	} else if (screen.equals("SHDSL Port Setting")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.SHDSLPortSetting_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > SHDSL Port Setting");
	    }
	} else if (screen.equals("Protocol Based VLAN")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.ProtocolBasedVLAN_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > Protocol Based VLAN");
	    }
	} else if (screen.equals("Trunk Port Setting")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.TrunkPortSetting_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > Trunk > Trunk Port Setting");
	    }
	} else if (screen.equals("ARP Proxy Setting")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.ARPProxySetting_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > ARP > Proxy Setting");
	    }
	} else if (screen.equals("Link Aggregation")) {
	    // Link Aggregation loads the same LACPSetting_Screen class as the "LACP Setting" command
	    // further down. Only the breadcrumb text differs between the two.
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.LACPSetting_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > Trunk > Link Aggragation Setting");
	    }
	} else if (screen.equals("UGE VLAN Status")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.ugeVlanStatus_Screen",
		     pro) != null) {
		chassis.jLabel1.setText("Configuration > Trunk > UGE VLAN Status");
	    }
	} else if (screen.equals("Subtending Port VLAN Setting")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.ManualVlanSetting_Screen",
		     pro) != null) {
		chassis.jLabel1.setText("Configuration > Trunk > Subtending Port VLAN Setting");
	    }
	} else if (screen.equals("DNS Setting")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.DNSServer_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > NE Management > DNS Setting");
	    }
	} else if (screen.equals("Time Server")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.TimeServer_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > NE Management > Time Server");
	    }
	} else if (screen.equals("VLAN MAC Limit")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.MacLimit_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > VLAN MAC Limit");
	    }
	} else if (screen.equals("NetBIOS / NetBUI")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.PacketFilter_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > Packet Filter > NetBIOS / NetBUI");
	    }
	} else if (screen.equals("Packet Filter")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.PacketFilterSetting_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > Packet Filter > Packet Filter");
	    }
	} else if (screen.equals("Packet Filter Group")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.PacketFilterGroup_Screen",
		    pro) != null) {
		chassis.jLabel1
		.setText("Configuration > Packet Filter > Packet Filter Group");
	    }
	} else if (screen.equals("Static Filtering Database")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.StaticFdb_Screen",
		    pro) != null) {
		chassis.jLabel1
		.setText("Configuration > Static Filtering Database");
	    }
	} else if (screen.equals("PPPoE Setting")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.PPPoESetting_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > PPPoE Setting");
	    }
	} else if (screen.equals("VC to VLAN")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.VCtoVLAN_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > VC to VLAN");
	    }
	} else if (screen.equals("Next-hop Information")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.ISPInfoforIPoverATM_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > Next-hop Information");
	    }
	} else if (screen.equals("Multicast Channel")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.MulticastChannel_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > Multicast Channel");
	    }
	} else if (screen.equals("Access Control List")) {
	    if (createCustomUI(
		    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.ACL_Screen",
		    pro) != null) {
		chassis.jLabel1.setText("Configuration > Access Control List");
	    }

        }  else if (screen.equals("MAC Aging")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.MacAging_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Configuration > MAC Aging");
            }
        }   else if (screen.equals("IGMP Proxy")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.IGMPSnoopingProxy_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Configuration > IGMP Snooping / IGMP Proxy");
            }
        }
	else if (screen.equals("LACP Setting")) {
            // Shares LACPSetting_Screen with "Link Aggregation". Whether the screen is embedded or
            // opened as a window depends only on its class type, not on which command chose it.
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.LACPSetting_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Configuration > LACP Setting");
            }
        } else if (screen.equals("RSTP Setting")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.RSTPSetting_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Configuration > Trunk > RSTP Setting");
            }
        } else if (screen.equals("DiffServ Setting")) {
            // This screen class comes from the am002x.am0022 package rather than am0032. The only
            // requirement is the public Applet constructor that createCustomUI looks up, so
            // screens from other model packages plug in the same way.
            if (createCustomUI(
                "com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.DiffServSetting_Screen",
                pro) != null) {
                chassis.jLabel1.setText("Configuration > Trunk > DiffServ Setting");
            }
        } else if (screen.equals("Scheduling Setting")) {
            // Another screen borrowed from the am0022 package. If that class is renamed or moved,
            // the mismatch appears only at run time as a printed stack trace, with no compile
            // error.
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SchedulingSetting_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Configuration > Trunk > Scheduling Setting");
            }

        } else if (screen.equals("DiffServ Setting")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.DiffServSetting_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Configuration > Trunk > DiffServ Setting");
            }
         }else if (screen.equals("Scheduling Setting")) {
             if (createCustomUI(
                     "com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SchedulingSetting_Screen",
                     pro) != null) {
                 chassis.jLabel1.setText("Configuration > Trunk > Scheduling Setting");
             }
         }else if (screen.equals("CoS Mapping")) {
             // CoS mapping is served by a class from the am0021 package. Its properties still come
             // from this chassis's pro, including the card and port indices chosen above.
             if (createCustomUI(
                     "com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CosMapping_Screen",
                     pro) != null) {
                 chassis.jLabel1.setText("Configuration > Trunk > CoS Mapping");
             }
         } else if (screen.equals("DHCP Setting")) {
             if (createCustomUI(
                     "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.DHCPSetting_Screen",
                     pro) != null) {
                 chassis.jLabel1.setText("Configuration > DHCP > DHCP Setting");
             }
         } else if (screen.equals("DHCP Server for DHCP Relay")) {
             if (createCustomUI(
                     "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.DHCPRelay_Screen",
                     pro) != null) {
                 chassis.jLabel1.setText("Configuration > DHCP > DHCP Server for DHCP Relay");
             }
         } else if (screen.equals("Agent ID")) {
             if (createCustomUI(
                     "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.DHCPOption82_Screen",
                     pro) != null) {
                 chassis.jLabel1.setText("Configuration > Port Agent ID");
             }
         }  else if (screen.equals("Remote CPE Management Setting")) {
             if (createCustomUI(
                     "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.RemoteCPEManagement_Screen",
                     pro) != null) {
                 chassis.jLabel1.setText("Configuration > Remote CPE Management Setting");
             }
         }   else if (screen.equals("ADSL Profile List")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.ADSLProfileList_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > Line Profile > ADSL Profile List");
                 }
             }   else if (screen.equals("ADSL Profile Template")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.ADSLProfileTemplate_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > Line Profile > ADSL Profile Template");
                 }
             }else if (screen.equals("SHDSL Profile List")) {
                     // The SHDSL profile list comes from the am0022 package, while the matching
                     // template screen below is from am0032. Each name is resolved separately by
                     // reflection.
                     if (createCustomUI(
                             "com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.SHDSLProfileList_Screen",
                             pro) != null) {
                         chassis.jLabel1.setText("Configuration > Line Profile > SHDSL Profile List");
                     }
                 }else if (screen.equals("SHDSL Profile Template")) {
                     if (createCustomUI(
                             "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.SHDSLProfileTemplate_Screen",
                             pro) != null) {
                         chassis.jLabel1.setText("Configuration > Line Profile > SHDSL Profile Template");
                     }
                 }else if (screen.equals("VLAN Profile List")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.VLANProfileList_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > Line Profile > VLAN Profile List");
                 }
             }else if (screen.equals("VLAN Profile Template")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.VLANProfileTemplate_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > Line Profile > VLAN Profile Template");
                 }
             }else if (screen.equals("Alarm Definition List")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionList_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > Alarm Definition > Alarm Definition List");
                 }
             }else if (screen.equals("Alarm Definition Template")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AlarmDefinitionTemplate_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > Alarm Profile > Alarm Definition Template");
                 }
             }else if (screen.equals("Synchronize NE Profiles with Templates")) {
                 // The synchronization screen receives the same pro as every other screen. Any
                 // card or port scoping it applies comes from the prefix handling at the top of
                 // this method.
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.SyncNEProfile_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > Synchronize NE Profiles with Templates");
                 }
             }else if (screen.equals("Fast Provision Port/VC-TO-VLAN")) {
                 if (createCustomUI(
                       "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.VCToVLANFastProvision2_Screen",
                       pro) != null) {
                     chassis.jLabel1.setText("Configuration > Fast Provision > Port/VC-To-VLAN");
                 }
             }else if (screen.equals("Fast Provision Multicast Channel")) {
                 // The multicast fast-provision screen is loaded from the am0021 package, unlike
                 // the VC-to-VLAN fast-provision screen just above.
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DSLMulticastChannelFastProvision_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > Fast Provision > Multicast Channel");
                 }
             }else if (screen.equals("System Time")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.SystemTime_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > NE Management > System Time");
                 }
             }else if (screen.equals("xDSL Subscriber")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.Subscriber_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > xDSL Subscriber");
                 }
             }else if (screen.equals("xDSL Subscriber Management")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.SubscriberManagement_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > xDSL Subscriber Management");
                 }
             }else if (screen.equals("Active Alarm List")) {
                 // Alarm and event lists use shared screens from the common sharescreen package.
                 // They must offer the same public Applet constructor as the model-specific
                 // screens.
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.common.sharescreen.ListAlarms",
                         pro) != null) {
                     chassis.jLabel1.setText("Fault > Active Alarm List");
                 }
             }else if (screen.equals("History Alarm List")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.common.sharescreen.ListEvents",
                         pro) != null) {
                     chassis.jLabel1.setText("Fault > History Alarm List");
                 }
             }else if (screen.equals("History Alarm Statistics")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.HistortyAlarmStatistics_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Fault > History Alarm Statistics");
                 }
             }else if (screen.equals("xDSL Current Performance")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.PortDSLCurrentPM3_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Performance > xDSL Current Performance");
                 }
             }else if (screen.equals("xDSL History Performance")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.PortDSLHistoryPM_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Performance > xDSL History Performance");
                 }
             }else if (screen.equals("xDSL Lone-term Performance")) {
                 // The command test is exact and case-sensitive, so the menu item must send this
                 // text character for character. The breadcrumb below is separate text and is not
                 // used for matching.
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DSLLongTermPM_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Performance > xDSL Long-term Performance");
                 }
             }else if (screen.equals("Trunk Performance Statistics")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.PortTrunkPortPM_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Performance > Trunk Performance Statistics");
                 }
             }else if (screen.equals("ADSL Current Performance Monitor")) {
                 // The ADSL chart and the xDSL chart on the next branch are separate classes
                 // chosen by distinct command texts, though both breadcrumbs sit under
                 // Performance.
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.PortDSlCurrentPMChart_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Performance > ADSL Current Performance Monitor");
                 }
             }else if (screen.equals("xDSL Current Performance Monitor")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.xDSLPortPerfChart_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Performance > xDSL Current Performance Monitor");
                 }
             }else if (screen.equals("Trunk Performance Monitor")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.TrunkPortPerfChart_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Performance > Trunk Performance Monitor");
                 }
             }else if (screen.equals("ARP Broadcast Control Setting")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.ARPBroadcastSetting_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > ARP > Broadcast Control Setting");
                 }
             }else if (screen.equals("DHCP Broadcast Control Setting")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.DHCPBroadcastSetting_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > DHCP > DHCP Broadcast Control Setting");
                 }
             }else if (screen.equals("Trunk DHCP Broadcast Control List")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.DHCPBroadcastList_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > DHCP > Trunk DHCP Broadcast Control List");
                 }
             }else if (screen.equals("xDSL DHCP Broadcast Control List")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.DHCPPortControl_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > DHCP >xDSl DHCP Broadcast Control List");
                 }
             }else if (screen.equals("IEEE802.1x System Setting")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.IEEESystemSetting_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > IEEE802.1x > System Setting");
                 }
             }else if (screen.equals("IEEE802.1x Port Control")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.IEEEPortControl_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > IEEE802.1x > Port Control");
                 }
             }else if (screen.equals("IEEE802.1x RADIUS Statistics")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.RADIUStatistics_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > IEEE802.1x > RADIUS Statistics");
                 }
             }else if (screen.equals("Trunk ARP Broadcast Control List")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.ARPBroadcastList_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > ARP > Trunk Broadcast Control List");
                 }
             }else if (screen.equals("xDSL ARP Broadcast Control List")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.ARPPortControl_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Configuration > ARP > xDSL Broadcast Control List");
                 }
             }else if (screen.equals("xDSL Port Rate Status")) {
                 // The rate status screen is borrowed from the am0021 package.
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DSLRateStatus_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Status > xDSL Port Rate Status");
                 }
             }else if (screen.equals("xDSL Bits Allocation")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.DSLBitsAllocation_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Status > xDSL Bits Allocation");
                 }
             }else if (screen.equals("xDSL Bits Allocation")) {
                 if (createCustomUI(
                         "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.DSLBitsAllocation_Screen",
                         pro) != null) {
                     chassis.jLabel1.setText("Status > xDSL Bits Allocation");
                 }
             } else if (screen.equals("LACP Status")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.LACPStatus_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Status > LACP Status");
            }
        }  else if (screen.equals("RSTP Status")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.RSTPStatus_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Status > RSTP Status");
            }
        } else if (screen.equals("RSTP Status")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.RSTPStatus_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Status > RSTP Status");
            }
        } else if (screen.equals("VLAN Membership")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.VLANMembership_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Status > VLAN Membership");
            }
        } else if (screen.equals("Bridge Filtering")) {
            // The "Bridge Filter" command below loads this same BridgeFilteringDatabase_Screen
            // class and shows a different breadcrumb.
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.BridgeFilteringDatabase_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Status > Bridge Filtering Database");
            }
        } else if (screen.equals("MAC Spoofing")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.MACSpoofingStatusNew_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Status > MAC Spoofing Status");
            }
        } else if (screen.equals("DHCP Session Information")) {
            // The breadcrumb wording differs from the command: the command is "DHCP Session
            // Information" and the breadcrumb says "DHCP Transaction Information".
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.DhcpSessionInformation_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Status > DHCP Transaction Information");
            }
        } else if (screen.equals("PPPoE Session Information")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.PPPoESessionInformation_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Status > PPPoE Session Information");
            }
        } else if (screen.equals("Multicast Channel Status")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.MulticastChannelStatus_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Status > Multicast Channel Status");
            }
        } else if (screen.equals("Multicast Group Membership")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.MulticastGroupMembership_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Status > Multicast Group Membership");
            }
        } else if (screen.equals("Bridge Filter")) {
            // Loads the same class as "Bridge Filtering" above. Each click builds a new instance,
            // and the previous page's destroy runs if it implements CustomInterface.
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.BridgeFilteringDatabase_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Status > Bridge Filter");
            }
        } else if (screen.equals("Hardware Monitoring")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.HardwareMonitor_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Status > Hardware Monitoring");
            }
        } else if (screen.equals("Trunk ARP Proxy Table")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.TrunkARPProxyTable_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Status > Trunk ARP Proxy List");
            }
        } else if (screen.equals("xDSL ARP Proxy Table")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AdslARPProxyTable_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Status > xDSL ARP Proxy List");
            }
        } else if (screen.equals("Online User")) {
             // The online-user screen is taken from the am0021 package, and its breadcrumb is
             // placed under Security.
             if (createCustomUI(
                     "com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.OnlineUser",
                     pro) != null) {
                 chassis.jLabel1.setText("Security > Online User");
             }

         } else if (screen.equals("Ping NE from Client")) {
             if (createCustomUI(
                     "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.PingFromClient_Screen",
                     pro) != null) {
                 chassis.jLabel1.setText("Utility > Ping NE from Client");
             }
        } else if (screen.equals("Ping NE from Server")) {
             if (createCustomUI(
                     "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.PingFromServer_Screen",
                     pro) != null) {
                 chassis.jLabel1.setText("Utility > Ping NE from Server");
             }
        } else if (screen.equals("Trace Route NE from Client")) {
             // Trace route comes from the am0021 package, while the two ping screens above are
             // am0032 classes.
             if (createCustomUI(
                     "com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.TracerouteNEFormClient_Screen",
                     pro) != null) {
                 chassis.jLabel1.setText("Utility > Trace Route NE from Client");
             }
        } else if (screen.equals("Telnet from Client")) {
             // Telnet does not go through createCustomUI. The content panel, current page and
             // breadcrumb all stay as they were, and the window opens from a background thread.
             startTelnet();
        } else if (screen.equals("Telnet Time-out")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.TelnetTimeout_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Utility > Telnet Time-out");
            }

       } else if (screen.equals("Check SNMP Connection from Server")) {
           // The SNMP connection check is an am0021 class. Its breadcrumb is set under Utility
           // like the ping and telnet entries.
           if (createCustomUI(
                   "com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CheckNESNMPConnection_Screen",
                   pro) != null) {
               chassis.jLabel1.setText("Utility > Check SNMP Connection from Server");
           }
        //maintenance
       } else if (screen.equals("Sync Device")) {
          // The command says "Sync Device" while the breadcrumb reads "Sync NE". The two texts are
          // independent.
          if (createCustomUI(
                  "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.SyncNE_Screen",
                  pro) != null) {
              chassis.jLabel1.setText("Maintenance > Sync NE");
          }

       }  else if (screen.equals("Reset NE")) {
          if (createCustomUI(
                  "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.ResetNE_Screen",
                  pro) != null) {
              chassis.jLabel1.setText("Maintenance > Reset NE");
          }
       }  else if (screen.equals("Firmware Update")) {
          // The command uses "Update" and the breadcrumb "Upgrade". Only the command text takes
          // part in matching.
          if (createCustomUI(
                   "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.NEFirmwareUpdate2_Screen",
                   pro) != null) {
               chassis.jLabel1.setText("Maintenance > Firmware Upgrade");
          }
       }
       else if (screen.equals("SHDSL Firmware Update")) {
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.SHDSLFirmwareUpgrade",
                    pro) != null) {
                chassis.jLabel1.setText("Maintenance > SHDSL Firmware Upgrade");
            }
         }else if (screen.equals("NE Backup & Restore")) {
          // Backup and restore is served by an am0022 class, while auto backup on the next branch
          // is an am0032 class.
          if (createCustomUI(
                  "com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.NEBackupRestore_Screen",
                  pro) != null) {
              chassis.jLabel1.setText("Maintenance > NE Backup & Restore");
          }
       } else if (screen.equals("NE Auto Backup")) {
          if (createCustomUI(
                  "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.AutoBackSave_Screen",
                  pro) != null) {
              chassis.jLabel1.setText("Maintenance > NE Auto Backup");
          }
       } else if (screen.equals("NE Boot Partition")) {
           if (createCustomUI(
                   "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.NEBootPartition_Screen",
                   pro) != null) {
               chassis.jLabel1.setText("Maintenance > NE Boot Partition");
           }
        } else if (screen.equals("File System List")) {
           if (createCustomUI(
                   "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.FileSystemList_Screen",
                   pro) != null) {
               chassis.jLabel1.setText("Maintenance > File System List");
           }
        }  else if (screen.equals("Format File System")) {
           if (createCustomUI(
                   "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.FormatFileSystem_Screen",
                   pro) != null) {
               chassis.jLabel1.setText("Maintenance > Format File System");
           }
        }  else if (screen.equals("File System")) {
            // The "File System" command loads Commit_Screen from the am0021 package. It is a
            // different class from the file system list and format screens above.
            if (createCustomUI(
                    "com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Commit_Screen",
                    pro) != null) {
                chassis.jLabel1.setText("Maintenance > File System");
            }

        } else if (screen.equals("xDSL Loop Monitoring")) {
          // The command names xDSL, but the breadcrumb for this and the next two loop screens
          // reads ADSL.
          if (createCustomUI(
                  "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.xDSLLoopMonitor_Screen",
                  pro) != null) {
              chassis.jLabel1.setText("Maintenance > ADSL Loop Monitoring");
          }
       } else if (screen.equals("xDSL Loop Diagnosis")) {
          if (createCustomUI(
                  "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.xDSLLoopDiagnosis_Screen",
                  pro) != null) {
              chassis.jLabel1.setText("Maintenance > ADSL Loop Diagnosis");
          }
       } else if (screen.equals("xDSL Loop SELT Test")) {
          if (createCustomUI(
                  "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.XDSLLoopSELT_Screen",
                  pro) != null) {
              chassis.jLabel1.setText("Maintenence > ADSL Loop SELT Test");
          }
       } else if (screen.equals("NE User Account")) {
          // This screen's breadcrumb is placed under Configuration > NE Management, although the
          // branch sits among the maintenance commands.
          if (createCustomUI(
                      "com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.NEUserAccount_Screen",
                      pro) != null) {
                  chassis.jLabel1.setText("Configuration > NE Management > NE User Account");
              }
        }else if (screen.equals("About The EMS")) {
            // The About dialog is built directly rather than through createCustomUI. productLogo
            // stays null and is passed as the logo argument.
            JDialog aboutDialog = null;
            JPanel productLogo = null;
            JFrame frame = UIUtil.getFrame(chassis);
            // Product name and version are looked up through NmsClientUtil.GetString with these
            // key texts. The About dialog then shows whatever strings that returns.
            String productName = NmsClientUtil.GetString("Product Name");
            String productVersion = NmsClientUtil.GetString("Version x.x");
            boolean aboutDialogModal = true;
            // The client type picks the AboutDialog constructor. Web Start and applet clients get
            // the one that also takes the NmsClientUtil applet. A null or any other client type
            // falls to the frame-only constructor, because the null check short-circuits before
            // equals.
            String clientType=NmsClientUtil.getClientType();
            if(clientType !=null && (clientType.equals("JAVAWEBSTART") || clientType.equals("APPLETCLIENT")))
                aboutDialog = new AboutDialog(NmsClientUtil.applet,frame, aboutDialogModal,AdventNetResourceBundle.getInstance(), productLogo);
            else
                aboutDialog = new AboutDialog(frame, aboutDialogModal,AdventNetResourceBundle.getInstance(), productLogo);

            ((AboutDialog)aboutDialog).setProductName(productName);
            ((AboutDialog)aboutDialog).setProductVersion(productVersion);
            ((AboutDialog)aboutDialog).init();
            ((AboutDialog)aboutDialog).updateValues();
            // The dialog is centered after init and updateValues have run. It is modal
            // (aboutDialogModal is true), so setVisible(true) returns only when the user closes
            // it.
            NmsClientUtil.centerWindow(aboutDialog);
            aboutDialog.setVisible(true);

       }

        else if (e.getActionCommand().equals("Release")){
            // This branch tests the raw action command, not screen. It matches an unprefixed
            // "Release"; a "System Release" or "Device Release" command passes it by and reaches
            // the final else.
            JFrame frame = UIUtil.getFrame(chassis);
            ReleaseDialog rd = new ReleaseDialog(frame);
            // Size 660 by 328 and position 200,220 are fixed pixel values. The dialog is set
            // non-resizable and modal before it is shown, so setVisible(true) blocks this handler
            // until the dialog closes.
            rd.setSize(660, 328);
            rd.setLocation(200,220);
            rd.setResizable(false);
            rd.setModal(true);
            rd.setVisible(true);
        }else if (screen.equals("Card Board Typ")) {
             // The command text here must match the menu item exactly as written. The screen class
             // comes from the am0021 package.
             if (createCustomUI(
                     "com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CardType_Screen",
                     pro) != null) {
                 chassis.jLabel1.setText("Set Card Board Type");
             }
         }  else {
            // Any screen name not matched above, including an empty one, loads DevStatus from the
            // ama1011 package. If that class yields a panel, the breadcrumb becomes "Undefinition
            // Page".
            if (createCustomUI(
                                    "com.evderel.ems.ipdslam.client.ama.ama1011.screen.DevStatus",
                                    pro) != null) {
                                chassis.jLabel1.setText("Undefinition Page");
                            }

        }
    }

    /**
     * Opens a telnet window to the NE host in a new thread.
     */
    private void startTelnet() {
        // The telnet window is built in an anonymous Thread, so actionPerformed returns before the
        // frame appears. An exception inside run ends only that thread.
        new Thread() {
            @Override
            public void run() {
		    Properties telnetProps = new Properties();
		    // HOST is read from chassis.props. If it is missing, getProperty returns null and
		    // setProperty throws a NullPointerException, because Properties is a Hashtable, which
		    // rejects null values; no window then opens.
		    telnetProps.setProperty("host", chassis.props.getProperty("HOST"));
		    // The title is the prefix plus the host, so a HOST of "ne1" gives "AM0032 Telnet:
		    // ne1".
		    telnetProps.setProperty("frameTitle", "AM0032 Telnet: "
		            + chassis.props.getProperty("HOST"));
		    // These parameters are given to the chassis applet through a cast to NmsMainApplet. An
		    // applet of any other type makes the cast throw ClassCastException inside this thread.
		    telnetProps.setProperty("fontSize", "14");
		    ((NmsMainApplet) chassis.applet)
		    .setParameters(telnetProps);
		    // setParameters is called before the TelnetFrame is constructed from the same applet
		    // object.
		    TelnetFrame evt = new TelnetFrame(chassis.applet);
		    evt.setFrameIconImage(NmsClientUtil.getFrameIcon());
		    // The window opens at the fixed screen position 245,150 with the NMS frame icon.
		    evt.setLocation(245,150);
		    evt.setVisible(true);

            }
        }.start();
    }

    /**
     * Builds the screen named by classname through its public Applet constructor and acts on its
     * type. A JPanel replaces the embedded page and is returned; JFrames and JDialogs are shown in
     * their own windows, and null is returned for them. For a CustomInterface object,
     * setProperties and customInit then receive pro and the applet. Exceptions of any kind, such
     * as a missing class, no public Applet constructor or an exception from the constructor, are
     * printed, and newPage is returned as it stands at that moment.
     */
    private Component createCustomUI(String classname, Properties pro) {
	Component newPage = null;
	try {
	    // Class.forName uses the name exactly as given, with no prefix added, so callers pass
	    // fully qualified names.
	    Class classObj = Class.forName(classname);
	    // getConstructor finds public constructors only, and the parameter type must be exactly
	    // Applet. A screen whose only constructor takes a subclass, or nothing, fails with
	    // NoSuchMethodException and is caught below.
	    Constructor cons = classObj.getConstructor(new Class[] { Applet.class });
	    Object object = cons.newInstance(new Object[] { chassis.applet });
	    // Tab 1 is selected as soon as construction succeeds and before the type checks. A frame
	    // or dialog screen therefore also switches the chassis to that tab, and a failed
	    // construction does not.
	    chassis.jTabbedPane1.setSelectedIndex(1);
	    if (object instanceof JPanel) {
		newPage = (JPanel) object;
		// The outgoing page gets its destroy call before it is removed, so it can release what it
		// set up in customInit. A page that does not implement CustomInterface is removed without
		// any callback.
		if (chassis.currentPage != null && chassis.currentPage instanceof CustomInterface) {
		    ((CustomInterface) chassis.currentPage).destroy();
		}
		// The content panel is emptied first so that it holds exactly one page, added with the
		// BorderLayout.CENTER constraint. validate then lays out the new child.
		chassis.jPanel3.removeAll();
		// Recording the new page here means the next call to createCustomUI destroys this one.
		chassis.currentPage = newPage;
		chassis.jPanel3.add(chassis.currentPage, BorderLayout.CENTER);
		chassis.jPanel3.validate();
	    } else if (object instanceof JFrame) {
		// A frame screen opens beside the chassis without replacing currentPage, so the embedded
		// page and the breadcrumb stay as they were.
		JFrame frame = (JFrame) object;
		frame.pack();
		UIUtil.topWindow(frame);
		frame.setVisible(true);
	    } else if (object instanceof JDialog) {
		JDialog dialog = (JDialog) object;
		// The dialog is disposed when closed and made modal, so dialog.setVisible(true) blocks
		// until the user closes it.
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setModal(true);
		dialog.pack();
		UIUtil.centerWindow(dialog);
		// A dialog that implements CustomInterface gets its properties and customInit before it
		// becomes visible, so the dialog is initialized while it is shown.
		if (object instanceof CustomInterface) {
		    ((CustomInterface) object).setProperties(pro);
		    ((CustomInterface) object).customInit(chassis.applet);
		} else {
		    // Without the interface the dialog is still shown; it just receives no properties and
		    // no applet.
		    System.out.println(classObj.getName()
			    + " doesn't implement custom interface.");
		}

		dialog.setVisible(true);
	    }

	    // This block runs for every constructed object that reaches it. A panel receives its
	    // properties after it has already been added and validated in the content panel, and a
	    // frame after it is visible. For a dialog, this runs after the modal dialog has closed,
	    // calling setProperties and customInit on that object a second time.
	    if (object instanceof CustomInterface) {
		((CustomInterface) object).setProperties(pro);
		((CustomInterface) object).customInit(chassis.applet);
	    } else {
		System.out.println(classObj.getName()
			+ " doesn't implement custom interface.");
	    }

	} catch (Exception ex) {
	    // If the failure happens after a panel was installed, for example inside customInit,
	    // newPage is already set. The panel is then still returned, and the caller updates the
	    // breadcrumb despite the printed error.
	    System.out.println("Creating UI Failure");
	    ex.printStackTrace();
	}
	// Non-null only for a JPanel. Callers use this to decide whether to update the breadcrumb
	// label.
	return newPage;
    }

    /**
     * Runs only from the no-argument constructor. Its body is empty, so the try and catch around
     * it have nothing to catch today.
     */
    private void jbInit() throws Exception {
    }

}
