package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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

/**
 * Profile list screen with one table per profile kind. The row fields below tie each table to its
 * own OID list, done flag, dialog and editor panel, so keep them in step when adding or removing a
 * kind.
 */
public class ADSLProfileList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{


  private boolean wait = false;
  private boolean error = false;
  private String CONFIG_ACTION = "";
  /**
   * Eight flags, all starting false.
   */
  private boolean[] v1 = new boolean[]{false,false,false,false,false,false,false,false};
  private int v2 = 0;
  Properties props = null;
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  boolean isThreadStop = false;

  ImageIcon enable=new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
  ImageIcon disable=new ImageIcon(IPDSLAMConstants.dir + "/icons/Disable.png");

  private String[] queryOIDList1 = {".1.3.6.1.2.1.10.94.1.1.14.1.1",
                                    ".1.3.6.1.2.1.10.94.1.1.14.1.2",
                                    ".1.3.6.1.2.1.10.94.1.1.14.1.12",
                                    ".1.3.6.1.2.1.10.94.1.1.14.1.14",
                                    ".1.3.6.1.2.1.10.94.1.1.14.1.26",
                                    ".1.3.6.1.2.1.10.94.1.1.14.1.28",
                                    ".1.3.6.1.2.1.10.94.1.1.14.1.11",
                                    ".1.3.6.1.2.1.10.94.1.1.14.1.13",
                                    ".1.3.6.1.2.1.10.94.1.1.14.1.25",
                                    ".1.3.6.1.2.1.10.94.1.1.14.1.27",
                                    ".1.3.6.1.2.1.10.94.1.1.14.1.30"};

  /**
   * The entries that end in a dot are prefixes and need an index appended before use. The entries
   * without a trailing dot are complete column OIDs.
   */
  private String[] queryOIDList2 = {".1.3.6.1.2.1.10.94.1.1.15.1.1",
                                    ".1.3.6.1.2.1.10.94.1.1.15.1.6",
                                    ".1.3.6.1.2.1.10.94.1.1.15.1.15",
                                    ".1.3.6.1.2.1.10.94.3.1.23.1.2.",
                                    ".1.3.6.1.2.1.10.94.3.1.23.1.3.",
                                    ".1.3.6.1.2.1.10.94.3.1.23.1.4.",
                                    ".1.3.6.1.2.1.10.94.3.1.23.1.5.",
                                    ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1.",
                                    ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2.",
                                    ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3.",
                                    ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4.",
                                    ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5.",
                                    ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6.",
                                    ".1.3.6.1.2.1.10.94.1.1.15.1.20"};

  /**
   * The first and fourth entries are the same OID, so a lookup by OID value cannot tell those two
   * columns apart. Go by position in the array instead.
   */
  private String[] queryOIDList3 = {".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2",
                                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4",
                                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3",
                                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2",
                                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5"};

  private String[] queryOIDList4 = {".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2",
                                    ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3"};

  private String[] queryOIDList5 = {".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1",
                                    ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2",
                                    ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3",
                                    ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5",
                                    ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4",
                                    ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6"};

  private String[] queryOIDList6 = {".1.3.6.1.4.1.3646.1300.6.16.3.1.1.2",
                                    ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.4",
                                    ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5"};


  /**
   * Values for actionType. The field starts at 1, which is ADD.
   */
  public static final int ADD = 1;
  public static final int MODIFY = 2;
  private int actionType = 1;

  private int panel = 0;

  /**
   * One completion flag per OID list, 1 to 6. All start false.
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
  Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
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
  SortTableModel sortTableModel = null;
  SortTable jTable1 = new SortTable();
  SortTable jTable2 = new SortTable();
  SortTable jTable3 = new SortTable();
  SortTable jTable4 = new SortTable();
  SortTable jTable5 = new SortTable();

  String[] columnName1 = new String[]{"Profile Name","ADSL","Channel","RateMode","Uprate Max / Min (Kbps)","Dnrate Max / Min (Kbps)","Status"};
  String[] columnName2 = new String[]{"Profile Name","ATUC 15Min ES / SES / UAS","ATUC 1Day ES / SES / UAS","ATUR 15Min ES / SES / UAS","ATUR 1Day ES / SES / UAS","Status"};
  String[] columnName3 = new String[]{"Profile Name","Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)","Status"};
  String[] columnName4 = new String[]{"Profile Name","Multicast Channel Profile IDs","Status"};
  /**
   * This is the only header set with a leading "ID" column. Code that reads the profile name from
   * column 0 must use column 1 for this table.
   */
  String[] columnName5 = new String[]{"ID","Profile Name","Multicast Channel IP Address","Queue","Downstream Rate (Kbps)","Status"};
  /**
   * Six header sets. The table fields run jTable1 to jTable6, but the scroll panes stop at
   * jScrollPane6 and the tabbed panels are jPanel1 to jPanel8, so a header set does not map to a
   * field by its number alone.
   */
  String[] columnName6 = new String[]{"Profile Name","Us CIR (Mbps)","Action","Status"};


  JDialog profileDlg0 = null;
  JDialog profileDlg1 = null;
  JDialog profileDlg2 = null;
  JDialog profileDlg3 = null;
  JDialog profileDlg4 = null;
  JDialog profileDlg5 = null;
  JDialog profileDlg6 = null;

  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
  /**
   * profilePanel4 and profilePanel5 are both XDSLTVChannelProfile instances. They are separate
   * objects, so editing one does not change the other.
   */
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
  XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
  XDSLTrafficPolicingProfile  profilePanel6 = new XDSLTrafficPolicingProfile();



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
   * Builds the screen without an applet, so the applet field stays null. A failure in jbInit is
   * only printed, so the panel may come out partly built and no exception reaches the caller.
   */
  public ADSLProfileList_Screen()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Same as the no-argument constructor, but keeps the given applet. The applet is stored before
   * jbInit runs, so jbInit can already use it.
   */
  public ADSLProfileList_Screen(Applet applet)
  {
    this.applet = applet;
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  }
