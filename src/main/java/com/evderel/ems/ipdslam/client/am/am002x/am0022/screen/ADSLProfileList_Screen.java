package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
 * Tabbed Swing panel that lists xDSL-related profiles in sortable tables. It implements Runnable
 * so SNMP queries can run on their own thread, and ConfigResultListener to receive configuration
 * results.
 */
public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    private boolean wait = false;
    private boolean error = false;
    /**
     * This starts as an empty string, not null, so string methods can be called on it before any
     * action is set.
     */
    private String  CONFIG_ACTION = "";
    /**
     * Eight flags are indexed 0..7 and all start false. Indexing at 8 or beyond throws
     * ArrayIndexOutOfBoundsException.
     */
    private boolean[] v1 ={false,false,false,false,false,false,false,false};
    private int v2 = 0;

    Properties props = null;
    /**
     * This runs during field initialisation, before either constructor body and before jbInit.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private ParameterObject po = new ParameterObject();

    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;

    /**
     * This stays null until a query thread is created. isThreadStop starts false.
     */
    private Thread queryThread = null;
    boolean isThreadStop = false;

    /**
     * The icon paths are built at field initialisation from IPDSLAMConstants.dir. A missing file
     * gives an ImageIcon with no image rather than an exception.
     */
    ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir+"/icons/Enable.png");
    ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir+"/icons/Disable.png");

    //ADSL line profile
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
	//ADSL Profile
    private String[] queryOIDList2 = {
                            ".1.3.6.1.2.1.10.94.1.1.15.1.1",
                            ".1.3.6.1.2.1.10.94.1.1.15.1.6",
                            ".1.3.6.1.2.1.10.94.1.1.15.1.15",
			                ".1.3.6.1.2.1.10.94.3.1.23.1.2.",
                            ".1.3.6.1.2.1.10.94.3.1.23.1.3.",
                            ".1.3.6.1.2.1.10.94.3.1.23.1.4.",
                            ".1.3.6.1.2.1.10.94.3.1.23.1.5.",
                            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1.",
                            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2.",
                            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3.",
                            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4.",
                            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5.",
                            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6.",
                            ".1.3.6.1.2.1.10.94.1.1.15.1.20"
                            };

    //ADSL Profile,PMTHRSH 
    private String[] queryOIDList3 = {".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2",
                            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4",
                            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3",
                            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2",
                           ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5" };
    
	//ADSL Profile,MCGSPROF  multicast Group Service Profile
    private String[] queryOIDList4 = { ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2",
	                    ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3"};
	
	//ADSL Profile,MCGCH multicast Group Channel
    private String[] queryOIDList5 = {".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1",
									  ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2",
                                      ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3",
                                      ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5",
                                      ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4",
                                      ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6"
                                    };

    //ADSL Profile,TRAFFIC POLICING
	private String[] queryOIDList6 = {".1.3.6.1.4.1.3646.1300.101.16.3.1.1.2",
									  ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.3",
									  ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.4",
									  ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.5",
									  ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.6",
									  ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.7"
									 };

	
    /**
     * ADD and MODIFY are distinct constants, so actionType can hold only one mode at a time.
     */
    public static final int ADD    = 1;
    public static final int MODIFY = 2;

    /**
     * A new screen always starts in ADD mode.
     */
    private int actionType = ADD;
    /**
     * The selected panel index starts at 0.
     */
    private int  panel = 0;

    /**
     * There is one flag per queryOIDList1..6, numbered to match. Every flag starts false.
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
    Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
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

  	/**
  	 * Each table's column count is fixed by the length of its header array, for example 7 names
  	 * for columnName1 and 3 for columnName4.
  	 */
  	String[] columnName1 = {"Profile Name","ADSL","Channel","RateMode","Uprate Max / Min (Kbps)","Dnrate Max / Min (Kbps)","Status"};
    String[] columnName2 = {"Profile Name","ATUC 15Min ES / SES / UAS", "ATUC 1Day ES / SES / UAS", "ATUR 15Min ES / SES / UAS","ATUR 1Day ES / SES / UAS", "Status" };
    String[] columnName3 = {"Profile Name","Queue","Downstream Rate (Kbps)", "Upstream Rate (Kbps)", "Status" };
    String[] columnName4 = {"Profile Name","Multicast Channel Profile IDs","Status" };
    String[] columnName5 = {"ID","Profile Name","Multicast Channel IP Address","Queue","Downstream Rate (Kbps)", "Status" };
    /**
     * These columns are labelled in Mbps, while the rate columns in columnName3 and columnName5
     * use Kbps.
     */
    String[] columnName6 = {"Profile Name","Us CIR (Mbps)","Us CBS (Mbps)", "Us PIR (Mbps)", "Us PBS (Mbps)", "CIR/CBS Action", "PIR/PBS Action"};

    /**
     * All dialogs start as null and are not created by the constructors.
     */
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
	JDialog profileDlg5 = null;
    JDialog profileDlg6 = null;

 	/**
 	 * There is one editor panel per dialog field profileDlg0..profileDlg6, and they are paired by
 	 * their numeric suffix.
 	 */
 	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 =new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 =new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 =new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4=new XDSLTVChannelProfile();
    /**
     * This has the same type as profilePanel4 but is a separate instance, so the two dialogs never
     * share editor state.
     */
    XDSLTVChannelProfile profilePanel5=new XDSLTVChannelProfile();
    XDSLTrafficPolicingProfile profilePanel6=new XDSLTrafficPolicingProfile();

    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    JScrollPane jScrollPane4 = new JScrollPane();
    JScrollPane jScrollPane5 = new JScrollPane();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout7 = new BorderLayout();
    /**
     * This is a separate button from the add, modify and delete buttons.
     */
    JButton commitBtn = new JButton();
    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();
    JScrollPane jScrollPane6 = new JScrollPane();
    /**
     * jTable6 is declared apart from jTable1..jTable5 but is a separate table with its own model.
     */
    SortTable jTable6 = new SortTable();

   
	/**
	 * With this constructor, applet stays null. Any exception from jbInit is printed and not
	 * rethrown.
	 */
	public ADSLProfileList_Screen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The given applet is stored before jbInit runs, so the layout code can already see it. If
     * jbInit throws, the exception is only printed, so the constructor still returns normally.
     */
    public ADSLProfileList_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
