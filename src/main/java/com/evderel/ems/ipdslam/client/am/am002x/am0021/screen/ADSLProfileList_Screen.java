package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * Runs as a Runnable and receives config results, so fields here can be touched from a worker
 * thread as well as the Swing event thread.
 */
public class ADSLProfileList_Screen  extends javax.swing.JPanel implements CustomInterface,
                                                           Runnable,
                                                           ConfigResultListener {

 /**
  * Field wait
  */
 private boolean wait = false;
 /**
  * Field error
  */
 private boolean error = false;
 /**
  * Field CONFIG_ACTION
  */
 private String CONFIG_ACTION = "";
 /**
  * Field v1
  */
 private boolean[] v1 = {false, false, false, false, false, false, false, false};
 /**
  * Field v2
  */
 private int v2 = 0;

 /**
  * Stays null until assigned elsewhere; code reading it must allow for null.
  */
 Properties props = null;

 /**
  * Field storageAPI
  */
 private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
 /**
  * Field po
  */
 private ParameterObject po = new ParameterObject();

 /**
  * Field applet
  */
 private Applet applet = null;

 /**
  * Field miniDslamUtil
  */
 private SNMPUtil miniDslamUtil = null;
 /**
  * Field queryThread
  */
 private Thread queryThread = null;
  /**
   * Package-private, so other classes in this package can set it; the same object reads it from
   * queryThread.
   */
  boolean isThreadStop = false;

 /**
  * The path is built at construction from IPDSLAMConstants.dir. A missing file does not throw in
  * Swing; the icon just has no image and a size of -1.
  */
 ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
 ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Disable.png");

 /* SNMP OIDs */
 /**
  * Field queryOIDList1
  */
 private String[] queryOIDList1 = {
     ".1.3.6.1.2.1.10.94.1.1.14.1.1",
     ".1.3.6.1.2.1.10.94.1.1.14.1.2",
     ".1.3.6.1.2.1.10.94.1.1.14.1.12",
     ".1.3.6.1.2.1.10.94.1.1.14.1.14",
     ".1.3.6.1.2.1.10.94.1.1.14.1.26",
     ".1.3.6.1.2.1.10.94.1.1.14.1.28",
     ".1.3.6.1.2.1.10.94.1.1.14.1.11",
     ".1.3.6.1.2.1.10.94.1.1.14.1.13",
     ".1.3.6.1.2.1.10.94.1.1.14.1.25",
     ".1.3.6.1.2.1.10.94.1.1.14.1.27",
     ".1.3.6.1.2.1.10.94.1.1.14.1.30"
 };
 /**
  * Field queryOIDList2
  */
 private String[] queryOIDList2 = {
     ".1.3.6.1.2.1.10.94.1.1.15.1.1",
     ".1.3.6.1.2.1.10.94.1.1.15.1.6",
     ".1.3.6.1.2.1.10.94.1.1.15.1.15",
     ".1.3.6.1.2.1.10.94.3.1.23.1.2.",
     ".1.3.6.1.2.1.10.94.3.1.23.1.3.",
     ".1.3.6.1.2.1.10.94.3.1.23.1.4.",
     ".1.3.6.1.2.1.10.94.3.1.23.1.5.",
     ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1.",
     ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2.",
     ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3.",
     ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4.",
     ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5.",
     ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6.",
     ".1.3.6.1.2.1.10.94.1.1.15.1.20"
 };
 /**
  * Field queryOIDList3
  */
 private String[] queryOIDList3 = {
     ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2",
     ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4",
     ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3",
     ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2",
     ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5"
 };
 /**
  * Field queryOIDList4
  */
 private String[] queryOIDList4 = {
     ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2",
     ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3"
 };
 /**
  * Field queryOIDList5
  */
 private String[] queryOIDList5 = {
     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1",
     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2",
     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3",
     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5",
     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4",
     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6"
 };
 /**
  * Field queryOIDList6
  */
 private String[] queryOIDList6 = {
           ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.2",
           ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.4",
           ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5"
 };


 //Action Type
 /**
  * Field ADD
  */
 public static final int ADD = 1;
 /**
  * Field MODIFY
  */
 public static final int MODIFY = 2;

 /**
  * Field actionType
  */
 private int actionType = ADD;

 /**
  * Field panel
  */
 private int panel = 0;

 /**
  * Six end flags, as many as the six OID lists and the six column-name arrays; each starts false
  * for every new panel.
  */
 private boolean isQueryEnd1 = false;
 private boolean isQueryEnd2 = false;
 private boolean isQueryEnd3 = false;
 private boolean isQueryEnd4 = false;
 private boolean isQueryEnd5 = false;
 private boolean isQueryEnd6 = false;

 BorderLayout borderLayout1 = new BorderLayout();
 JTabbedPane jTabbedPane1 = new JTabbedPane();
 JPanel jPanel1 = new JPanel();
 Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
 JButton exportBtn = new JButton();
 JButton templateBtn = new JButton();
 JButton refreshBtn = new JButton();
 JButton deleteBtn = new JButton();
 JButton addBtn = new JButton();
 JButton modifyBtn = new JButton();
 JButton detailsBtn = new JButton();
 JPanel jPanel2 = new JPanel();
 JPanel jPanel3 = new JPanel();
 JPanel jPanel4 = new JPanel();
 BorderLayout borderLayout2 = new BorderLayout();
 BorderLayout borderLayout3 = new BorderLayout();
 BorderLayout borderLayout4 = new BorderLayout();
 JScrollPane jScrollPane1 = new JScrollPane();
 JScrollPane jScrollPane2 = new JScrollPane();
 JScrollPane jScrollPane3 = new JScrollPane();
 /**
  * Null at construction; any use before assignment must check for null.
  */
 SortTableModel sortTableModel = null;
 SortTable jTable1 = new SortTable();
 SortTable jTable2 = new SortTable();
 SortTable jTable3 = new SortTable();
 SortTable jTable4 = new SortTable();
 SortTable jTable5 = new SortTable();
 /**
  * Seven headers. Each rate column holds both the maximum and minimum in one cell, as "Max / Min".
  */
 String[] columnName1 = { "Profile Name", "ADSL", "Channel", "RateMode",
                                   "Uprate Max / Min (Kbps)",
                                   "Dnrate Max / Min (Kbps)",
                                   "Status"};
 String[] columnName2 = { "Profile Name",
                                   "ATUC 15Min ES / SES / UAS",
                                   "ATUC 1Day ES / SES / UAS",
                                   "ATUR 15Min ES / SES / UAS",
                                   "ATUR 1Day ES / SES / UAS",
                                   "Status"};
 String[] columnName3 = { "Profile Name", "Queue",
                                   "Downstream Rate (Kbps)",
                                   "Upstream Rate (Kbps)",
                                   "Status"};
 String[] columnName4 = { "Profile Name", "Multicast Channel Profile IDs",
                                   "Status"};
 /**
  * Unlike the other tables, this one starts with an "ID" column before "Profile Name".
  */
 String[] columnName5 = { "ID", "Profile Name", "Multicast Channel IP Address", "Queue",
                                   "Downstream Rate (Kbps)", "Status"};
 String[] columnName6 = { "Profile Name", "Us CIR (Mbps)", "Action",
                                   "Status"};

 /**
  * Seven dialog slots, all null until created; each code path must create its dialog before
  * showing it.
  */
 JDialog profileDlg0 = null;
 JDialog profileDlg1 = null;
 JDialog profileDlg2 = null;
 JDialog profileDlg3 = null;
 JDialog profileDlg4 = null;
 JDialog profileDlg5 = null;
 JDialog profileDlg6 = null;
 /**
  * Profile panels are built eagerly, one per dialog slot, even if the dialog is never opened.
  */
 XDSLLineProfile profilePanel0 = new XDSLLineProfile();
 XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
 XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
 XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
 XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
 /**
  * Same type as profilePanel4, but a separate instance, so the two keep independent state.
  */
 XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
 XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();
 JPanel jPanel5 = new JPanel();
 JPanel jPanel6 = new JPanel();
 BorderLayout borderLayout5 = new BorderLayout();
 BorderLayout borderLayout6 = new BorderLayout();
 JScrollPane jScrollPane4 = new JScrollPane();
 JScrollPane jScrollPane5 = new JScrollPane();
 JPanel jPanel7 = new JPanel();
 BorderLayout borderLayout7 = new BorderLayout();
 JButton commitBtn = new JButton();
 JPanel jPanel8 = new JPanel();
 BorderLayout borderLayout8 = new BorderLayout();
 JScrollPane jScrollPane6 = new JScrollPane();
 SortTable jTable6 = new SortTable();

  /**
   * Constructor ADSLProfileList_Screen
   */
  public ADSLProfileList_Screen() {
    // Field initializers have already run by the time jbInit is called, so every component above
    // is non-null there.
    super();
    try{
      jbInit();
    }catch(Exception e){
      e.printStackTrace();
    }
  }
/**
 * Constructor ADSLProfileList_Screen
 * @param applet Applet
 */
public ADSLProfileList_Screen(Applet applet) {
    // The applet stays null when the no-argument constructor is used.
    super();
    // Assigned before jbInit so layout code can use it. With this constructor, a null argument
    // leaves it null, the same as the no-argument form.
    this.applet = applet;
    try{
      jbInit();
    }catch(Exception e){
      e.printStackTrace();
    }
  }

}
