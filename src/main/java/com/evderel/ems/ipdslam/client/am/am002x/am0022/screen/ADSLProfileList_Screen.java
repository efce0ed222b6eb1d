/*
 * A Swing panel that lists xDSL profiles read from a device over SNMP and lets the user add,
 * modify, delete, view, export and save them as local templates. The tab pane gets Line, Alarm and
 * Traffic Policing tabs. Refreshes normally run run() on a new background thread, which uses the
 * shared panel field to pick a table, clears it, walks the matching OID columns through
 * miniDslamUtil, turns each returned row into display strings and then enables the buttons again.
 * Add, modify and delete build parallel OID and value arrays from the dialog panels and pass them
 * to setValues. For those requests the device's answer comes back later in setResult, which
 * restores the buttons and starts another refresh. The Add and Modify buttons set actionType
 * before a dialog opens, and each dialog's OK listener reads it to choose the add or the modify
 * method; customInit must run after construction, and after setProperties, because it creates the
 * dialogs and hands the parameter object to the SNMP helper.
 */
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
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.JOptionPane;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import javax.swing.table.DefaultTableModel;
import com.adventnet.management.config.ConfigResultEvent;
import java.util.Vector;
import javax.swing.JFrame;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpString;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfile00x2Template;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import javax.swing.event.ChangeEvent;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTVChannelProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;

public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Polled by waitForResponce, which returns true once this is false. setResult clears it when a
     * "Check PVC" task succeeds.
     */
    private boolean wait = false;
    /**
     * Set by setResult when a "Check PVC" task fails. waitForResponce checks it before wait, so it
     * returns false even if wait was cleared in the same interval.
     */
    private boolean error = false;
    /**
     * Tag for the pending set request, read by setResult to decide how to report it. The delete
     * methods set "DELETE PROFILE" just before setValues, so a successful delete shows a
     * confirmation. setResult empties it after reading it, and add and modify never set it, so
     * their results reach only the generic failure report.
     */
    private String  CONFIG_ACTION = "";
    /**
     * Eight flags that lineStandardDataAccess fills from the line-standard bitmap, highest bit
     * first: v1[0] stands for bit value 128 and v1[7] for bit value 1. refreshdlg0 copies them to
     * the check boxes in reverse and then sets them all back to false, because the decoder only
     * ever sets flags.
     */
    private boolean[] v1 ={false,false,false,false,false,false,false,false};
    /**
     * Running sum built by lineStandardDataAcces from the eight line-standard check boxes. That
     * method adds to it without resetting it, so add0 and modify0 set it back to 0 after sending;
     * it must be 0 when the sum starts or the bitmap comes out too large.
     */
    private int v2 = 0;
    /**
     * Set by addNewTemplate0 when its query fails with an error text or a row cannot be parsed.
     * templateBtn_actionPerformed clears it before the call and reads it afterwards to decide
     * whether to restore the saved line templates and which message to show.
     */
    private boolean templateFailed = false;

    /**
     * Properties given to setProperties. exportBtn_actionPerformed also passes them to the export
     * dialog as its default headers.
     */
    Properties props = null;
    /**
     * Client-side storage for saved profile templates. Entries are keyed by profile name, except
     * multicast channel templates, which are keyed by the channel ID as text.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * Connection parameters copied from the properties in setProperties. customInit passes this
     * object to the SNMP helper, and commitBtn_actionPerformed passes it to the commit dialog.
     */
    private ParameterObject po = new ParameterObject();

    /**
     * Host applet from the second constructor. It stays null with the no-argument constructor, and
     * it is passed to the SNMP helper in jbInit and to the commit dialog.
     */
    private Applet applet = null;
    /**
     * SNMP helper created at the end of jbInit. Every query and set on this screen goes through
     * it, and because this panel registers as its config result listener, set results come back
     * through setResult.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * Thread currently running run(). startQueryThread puts a new thread here each time; the
     * earlier one is neither stopped nor joined, only its reference is replaced.
     */
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread and cleared by startQueryThread. run() checks it once, after it has
     * cleared the table.
     */
    boolean isThreadStop = false;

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
     * Values stored in actionType. The dialog OK listeners in jbInit compare actionType with the
     * literals 1 and 2, so these constants must keep those values.
     */
    public static final int ADD    = 1;
    public static final int MODIFY = 2;

    /**
     * Tells the next OK press in a profile dialog whether to add or to modify. The Add button sets
     * it to 1. The Modify button and every double-click handler set it to 2.
     */
    private int actionType = ADD;
    /**
     * Picks the table that run() refreshes and clearScreen empties: 0 is jTable1 (line), 1 jTable2
     * (alarm), 2 jTable6 (traffic policing), 3 jTable4 (multicast service) and 4 jTable5
     * (multicast channel). jTabbedPane1_stateChanged maps tab index to this value with 3 and 4
     * swapped, so tab 4 gives panel 3 and tab 3 gives panel 4.
     */
    private int  panel = 0;

    private boolean isQueryEnd1 = false;
    private boolean isQueryEnd2 = false;
    private boolean isQueryEnd3 = false;
    private boolean isQueryEnd4 = false; 
    private boolean isQueryEnd5 = false;
    private boolean isQueryEnd6 = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel1 = new JPanel();
    /**
     * One etched border, shared by the button bar and the panel that holds the tab pane.
     */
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
    /**
     * Holds only the model built by the most recent initTable(SortTable, String[]) call. After
     * jbInit it is jTable6's model; each table keeps its own model through its setModel call.
     */
    SortTableModel sortTableModel = null;
    /**
     * jTable1 lists line profiles, jTable2 alarm profiles, jTable3 IP traffic profiles, jTable4
     * multicast service profiles and jTable5 multicast channels; jTable6, declared further down,
     * lists traffic policing profiles. jbInit places only jTable1, jTable2 and jTable6 in tabs.
     */
    SortTable jTable1 = new SortTable();
    SortTable jTable2 = new SortTable();
    SortTable jTable3 = new SortTable();
    SortTable jTable4 = new SortTable();
    SortTable jTable5 = new SortTable();

  	/**
  	 * Header of each table. The cell indexes in the refresh methods, the Status renderer positions
  	 * in jbInit and the width settings in initTable() all depend on this order. columnName6 has no
  	 * Status column, so jTable6 gets no status renderer.
  	 */
  	String[] columnName1 = {"Profile Name","ADSL","Channel","RateMode","Uprate Max / Min (Kbps)","Dnrate Max / Min (Kbps)","Status"};
    String[] columnName2 = {"Profile Name","ATUC 15Min ES / SES / UAS", "ATUC 1Day ES / SES / UAS", "ATUR 15Min ES / SES / UAS","ATUR 1Day ES / SES / UAS", "Status" };
    String[] columnName3 = {"Profile Name","Queue","Downstream Rate (Kbps)", "Upstream Rate (Kbps)", "Status" };
    String[] columnName4 = {"Profile Name","Multicast Channel Profile IDs","Status" };
    String[] columnName5 = {"ID","Profile Name","Multicast Channel IP Address","Queue","Downstream Rate (Kbps)", "Status" };
    String[] columnName6 = {"Profile Name","Us CIR (Mbps)","Us CBS (Mbps)", "Us PIR (Mbps)", "Us PBS (Mbps)", "CIR/CBS Action", "PIR/PBS Action"};

    /**
     * Modal dialogs created in customInit. Each holds the profile panel with the same number. They
     * stay null until customInit runs, so no handler that opens them may run before that.
     */
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
	JDialog profileDlg5 = null;
    JDialog profileDlg6 = null;

 	/**
 	 * Edit panels shown in the dialogs. profilePanel4 and profilePanel5 are both channel panels.
 	 * Panel 4 serves the channel tab for add, modify and view. Panel 5 is only the read-only
 	 * viewer opened from the service panel's jButton1.
 	 */
 	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 =new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 =new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 =new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4=new XDSLTVChannelProfile();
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
    JButton commitBtn = new JButton();
    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();
    JScrollPane jScrollPane6 = new JScrollPane();
    SortTable jTable6 = new SortTable();

   
	/**
	 * Builds the UI without a host applet, as main does. jbInit then gives the SNMP helper the
	 * still-null applet field.
	 */
	public ADSLProfileList_Screen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the applet before calling jbInit, because jbInit passes that field to the SNMP
     * helper. An exception from jbInit is printed and leaves the panel partly built.
     */
    public ADSLProfileList_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out the button bar and tabs, wires the listeners, installs table models and renderers,
     * and finally creates the SNMP helper. Exceptions are left to the constructors, which print
     * them.
     */
    private void jbInit()
        throws Exception
    {
        setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new ADSLProfileList_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new ADSLProfileList_Screen_exportBtn_actionAdapter(this));
        templateBtn.setText("Save All as Template");
        templateBtn.addKeyListener(new ADSLProfileList_Screen_templateBtn_keyAdapter(this));
        templateBtn.addActionListener(new ADSLProfileList_Screen_templateBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new ADSLProfileList_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new ADSLProfileList_Screen_refreshBtn_actionAdapter(this));
        deleteBtn.setToolTipText("Delete");
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new ADSLProfileList_Screen_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new ADSLProfileList_Screen_deleteBtn_actionAdapter(this));
        addBtn.setToolTipText("");
        addBtn.setText("Add");
        addBtn.addKeyListener(new ADSLProfileList_Screen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new ADSLProfileList_Screen_addBtn_actionAdapter(this));
        modifyBtn.setToolTipText("");
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new ADSLProfileList_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new ADSLProfileList_Screen_modifyBtn_actionAdapter(this));
        detailsBtn.setText("Detail");
        detailsBtn.addKeyListener(new ADSLProfileList_Screen_detailsBtn_keyAdapter(this));
        detailsBtn.addActionListener(new ADSLProfileList_Screen_showBtn_actionAdapter(this));
        jPanel2.setLayout(borderLayout2);
        jPanel3.setLayout(borderLayout3);
        jPanel4.setLayout(borderLayout4);
        jPanel5.setLayout(borderLayout5);
        jPanel6.setLayout(borderLayout6);
        jTable1.addMouseListener(new ADSLProfileList_Screen_jTable1_mouseAdapter(this));
        jTable2.addMouseListener(new ADSLProfileList_Screen_jTable2_mouseAdapter(this));
        jTable3.addMouseListener(new ADSLProfileList_Screen_jTable3_mouseAdapter(this));
        jTable4.addMouseListener(new ADSLProfileList_Screen_jTable4_mouseAdapter(this));
        jTable5.addMouseListener(new ADSLProfileList_Screen_jTable5_mouseAdapter(this));
        jPanel7.setBorder(border1);
        jPanel7.setLayout(borderLayout7);
        jTabbedPane1.setBorder(null);
        commitBtn.setToolTipText("");
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new ADSLProfileList_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new ADSLProfileList_Screen_commitBtn_actionAdapter(this));
        jPanel8.setLayout(borderLayout8);
        jTable6.addMouseListener(new ADSLProfileList_Screen_jTable6_mouseAdapter(this));
        // BorderLayout region names: the button bar goes at the bottom and the tab pane fills the
        // centre.
        add(jPanel1, "South");
        jPanel1.add(refreshBtn);
        jPanel1.add(addBtn);
        jPanel1.add(modifyBtn);
        jPanel1.add(deleteBtn);
        jPanel1.add(detailsBtn);
        jPanel1.add(templateBtn);
        jPanel1.add(commitBtn);
        jPanel1.add(exportBtn);
        // Tab order fixes the indexes the handlers test: 0 is Line, 1 is Alarm, and 2 is Traffic
        // Policing, which is added a few lines further down.
        jTabbedPane1.add(jPanel2, "Line");
        jPanel2.add(jScrollPane1, "Center");
        jTabbedPane1.add(jPanel3, "Alarm");
        jPanel3.add(jScrollPane2, "Center");
        jScrollPane6.getViewport().add(jTable6);
        jPanel7.add(jTabbedPane1, "Center");
        add(jPanel7, "Center");
        jScrollPane5.getViewport().add(jTable5);
        jScrollPane4.getViewport().add(jTable4);
        jScrollPane3.getViewport().add(jTable3);
        jScrollPane2.getViewport().add(jTable2);
        jScrollPane1.getViewport().add(jTable1);
        jPanel8.add(jScrollPane6, "Center");
        jTabbedPane1.add(jPanel8, "Traffic Policing");
        // OK in the line dialog picks a method from actionType: 1 runs add0 and 2 runs modify0.
        // Both run on the event thread, and each hides the dialog only once it gets as far as
        // sending. A failed check returns early and leaves the dialog open.
        profilePanel0.okBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                if(actionType == 1)
                    add0();
                else
                if(actionType == 2)
                    modify0();
            }

        }
);
        // Same dispatch for the alarm dialog, to add1 or modify1.
        profilePanel1.okBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                if(actionType == 1)
                    add1();
                else
                if(actionType == 2)
                    modify1();
            }

        }
);
        // Same dispatch for the IP traffic dialog, to add2 or modify2.
        profilePanel2.okBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                if(actionType == 1)
                    add2();
                else
                if(actionType == 2)
                    modify2();
            }

        }
);
        // The service panel's view button starts disabled. The focus listener below enables it,
        // and Cancel, add3 and modify3 disable it again.
        profilePanel3.jButton1.setEnabled(false);
        // When the service dialog's channel table gains focus, the view button is enabled unless
        // more than one row is selected, because the viewer reads a single selected row.
        profilePanel3.jTable1.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e)
            {
                if(profilePanel3.jTable1.getSelectedRowCount() > 1)
                    profilePanel3.jButton1.setEnabled(false);
                else
                    profilePanel3.jButton1.setEnabled(true);
            }

            public void focusLost(FocusEvent e)
            {
            }

        }
);
        // Same dispatch for the multicast service dialog, to add3 or modify3.
        profilePanel3.okBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                if(actionType == 1)
                    add3();
                else
                if(actionType == 2)
                    modify3();
            }

        }
);
        // Same dispatch for the multicast channel dialog, to add4 or modify4.
        profilePanel4.okBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                if(actionType == 1)
                    add4();
                else
                if(actionType == 2)
                    modify4();
            }

        }
);
        // Traffic policing OK first checks that the CIR spinner (jSpinner1) is not above the PIR
        // spinner (jSpinner3). For example, CIR 20 with PIR 10 is refused and CIR 10 with PIR 10
        // passes. On a refusal it warns, restores the Refresh button and the cursor, and keeps the
        // dialog open.
        profilePanel6.okBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                if(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString()) > Integer.parseInt(profilePanel6.jSpinner3.getValue().toString()))
                {
                    JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel6), "CIR shouldn't be greater than PIR!");
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                // The traffic policing methods are add5 and modify5. They take their number from
                // refreshdlg5 and delete5, not from profilePanel6.
                if(actionType == 1)
                    add5();
                else
                if(actionType == 2)
                    modify5();
            }

        }
);
        profilePanel6.cancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                profileDlg6.setVisible(false);
            }

        }
);
        profilePanel5.cancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                profileDlg5.setVisible(false);
            }

        }
);
        // Opens profilePanel5 read-only for the channel row selected in the service dialog's
        // table. It hides OK, relabels Cancel as Close and disables every input, then reads that
        // channel from the device on a background thread while the modal viewer is shown.
        profilePanel3.jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                profilePanel5.okBtn.setVisible(false);
                profilePanel5.cancelBtn.setText("Close");
                profilePanel5.jComboBox1.setEnabled(false);
                profilePanel5.jSpinner1.setEnabled(false);
                profilePanel5.jSpinner2.setEnabled(false);
                profilePanel5.jTextField1.setEditable(false);
                profilePanel5.ipAddressField1.setEditable(false);
                profileDlg5.setTitle("ADSL Multicast Channel Profile");
                UIUtil.centerWindow(profileDlg5);
                (new Thread(new Runnable() {

                    public void run()
                    {
                        // Column 1 of the service dialog's table is the channel ID; column 0 is
                        // the check box, as set up in initTableHeader. The ID fills the spinner
                        // and also serves as the row index appended to each OID.
                        int selectedRow = profilePanel3.jTable1.getSelectedRow();
                        profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(selectedRow, 1).toString()));
                        int id = Integer.parseInt(profilePanel3.jTable1.getValueAt(selectedRow, 1).toString());
                        // Five columns of the channel row are read with the numeric ID as the
                        // index; for example, ID 7 gives ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2.7".
                        // The answers come back in list order, so vars[1] is the name, vars[2] the
                        // IP address, vars[3] the queue combo index and vars[4] the rate. These
                        // are the same positions refreshdlg4 uses.
                        String oid[] = {
                            (new StringBuffer(".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1.")).append(id).toString(), (new StringBuffer(".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2.")).append(id).toString(
), (new StringBuffer(".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3.")).append(id).toString(), (new StringBuffer(".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5.")).append(id).toString(), (new StringBuffer(".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4."))
.append(id).toString()
                        };
                        SnmpVar vars[] = (SnmpVar[])miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
                        profilePanel5.jTextField1.setText(vars[1].toString());
                        profilePanel5.ipAddressField1.setText(vars[2].toString());
                        profilePanel5.jComboBox1.setSelectedIndex(Integer.parseInt(vars[3].toString()));
                        profilePanel5.jSpinner2.setValue(new Integer(vars[4].toString()));
                    }

                }
)).start();
                // The dialog is modal, so setVisible blocks here until the dialog is closed, while
                // the query thread fills its fields.
                UIUtil.centerWindow(profileDlg5);
                profileDlg5.setVisible(true);
            }

        }
);
        profilePanel0.cancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                profileDlg0.setVisible(false);
            }

        }
);
        profilePanel1.cancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                profileDlg1.setVisible(false);
            }

        }
);
        profilePanel2.cancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                profileDlg2.setVisible(false);
            }

        }
);
        // Cancelling the service dialog disables the view button and selects every row. With more
        // than one row selected, the focus listener keeps the button disabled when the table next
        // gains focus, until the user narrows the selection.
        profilePanel3.cancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                profilePanel3.jButton1.setEnabled(false);
                profilePanel3.jTable1.selectAll();
                profileDlg3.setVisible(false);
            }

        }
);
        profilePanel4.cancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                profileDlg4.setVisible(false);
            }

        }
);
        // Each table gets a fresh read-only model whose header comes from its name array.
        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);
        initTable(jTable3, columnName3);
        initTable(jTable4, columnName4);
        initTable(jTable5, columnName5);
        initTable(jTable6, columnName6);
        // Each loop gives every column the multi-colour renderer, except the Status column, which
        // gets the admin-status renderer. The tested index (6, 5, 4, 2 and 5 in turn) is the
        // position of "Status" in that table's header array.
        int i = 0;
        do
        {
            if(i >= jTable1.getColumnCount())
                break;
            if(i == 6)
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            i++;
        } while(true);
        i = 0;
        do
        {
            if(i >= jTable2.getColumnCount())
                break;
            if(i == 5)
                jTable2.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else
                jTable2.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            i++;
        } while(true);
        i = 0;
        do
        {
            if(i >= jTable3.getColumnCount())
                break;
            if(i == 4)
                jTable3.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else
                jTable3.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            i++;
        } while(true);
        i = 0;
        do
        {
            if(i >= jTable4.getColumnCount())
                break;
            if(i == 2)
                jTable4.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else
                jTable4.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            i++;
        } while(true);
        i = 0;
        do
        {
            if(i >= jTable5.getColumnCount())
                break;
            if(i == 5)
                jTable5.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else
                jTable5.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            i++;
        } while(true);
        // jTable6's header has no Status column, so every one of its columns gets the multi-colour
        // renderer.
        i = 0;
        do
        {
            if(i >= jTable6.getColumnCount())
                break;
            jTable6.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            i++;
        } while(true);
        // Detail, Delete and Modify start disabled. The table click handlers enable them once a
        // row is selected, and every tab change disables them again.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        jTabbedPane1.addChangeListener(new ADSLProfileList_Screen_jTabbedPane1_changeAdapter(this));
        // Called after every component exists, so each of them gets the shared font.
        UIUtil.setAllComponentFont(this);
        // The SNMP helper is created last and this panel registers as its config result listener,
        // so every later setValues reports through setResult. The ParameterObject reaches the
        // helper only later, in customInit.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Puts a profile panel into its dialog and makes the dialog modal, so setVisible(true) blocks
     * the caller until the dialog is hidden. The fixed 600 by 600 size set after pack replaces the
     * packed size.
     */
    void initCfgDialog(JDialog cfgDialog, JPanel panel)
    {
        cfgDialog.getContentPane().add(panel);
        cfgDialog.setModal(true);
        cfgDialog.pack();
        cfgDialog.setSize(600, 600);
    }

    /**
     * Installs a new sort model with the given headers and no rows. No cell is editable, and
     * getColumnClass takes the class of the value in row 0 of that column, so the class reported
     * follows whatever the refresh methods store in the first row.
     */
    void initTable(SortTable table, String columnName[])
    {
        sortTableModel = new SortTableModel(columnName, 0) {

            public Class getColumnClass(int column)
            {
                return getValueAt(0, column).getClass();
            }

            public boolean isCellEditable(int row, int col)
            {
                return false;
            }

        }
;
        table.setSortTableModel(sortTableModel);
        table.setModel(sortTableModel);
    }

    /**
     * Caps the width of the short columns, looking each one up by its header text. Renaming an
     * entry in the columnName arrays therefore needs the same change here. customInit calls this
     * after the tables have their models.
     */
    void initTable()
    {
        jTable1.getColumn("ADSL").setMaxWidth(80);
        jTable1.getColumn("ADSL").setPreferredWidth(80);
        jTable1.getColumn("Channel").setMaxWidth(80);
        jTable1.getColumn("Channel").setPreferredWidth(80);
        jTable1.getColumn("Status").setMaxWidth(80);
        jTable1.getColumn("Status").setPreferredWidth(80);
        jTable2.getColumn("Profile Name").setPreferredWidth(100);
        jTable2.getColumn("Profile Name").setMaxWidth(100);
        jTable2.getColumn("Status").setPreferredWidth(100);
        jTable2.getColumn("Status").setMaxWidth(100);
        jTable3.getColumn("Queue").setPreferredWidth(60);
        jTable3.getColumn("Queue").setMaxWidth(60);
        jTable3.getColumn("Status").setPreferredWidth(100);
        jTable3.getColumn("Status").setMaxWidth(100);
        jTable5.getColumn("ID").setPreferredWidth(60);
        jTable5.getColumn("ID").setMaxWidth(60);
        jTable5.getColumn("Queue").setPreferredWidth(60);
        jTable5.getColumn("Queue").setMaxWidth(60);
        jTable5.getColumn("Status").setPreferredWidth(100);
        jTable5.getColumn("Status").setMaxWidth(100);
        jTable4.getColumn("Profile Name").setPreferredWidth(100);
        jTable4.getColumn("Profile Name").setMaxWidth(100);
        jTable4.getColumn("Status").setPreferredWidth(100);
        jTable4.getColumn("Status").setMaxWidth(100);
    }

    /**
     * The busy cursor is set on this panel only. Paths that send a request leave it in place until
     * setResult or a failure branch calls setNormalCursor.
     */
    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }
    
    public void setNormalCursor(){
        this.setCursor(UIUtil.getNormalCursor());
    }
    
    /**
     * Enables or disables all eight buttons together. The refresh methods and setResult re-enable
     * only Add, Refresh, Export, Template and Commit, so Detail, Delete and Modify stay off until
     * a row is clicked again.
     */
    public void setBtnState(boolean state){
        deleteBtn.setEnabled(state);
        detailsBtn.setEnabled(state);
        modifyBtn.setEnabled(state);
        addBtn.setEnabled(state);
        refreshBtn.setEnabled(state);
        exportBtn.setEnabled(state);
        templateBtn.setEnabled(state);
        commitBtn.setEnabled(state);
    }
    
    /**
     * Empties only the table for the current panel value, using the same panel-to-table mapping as
     * run(). Other tables keep their rows until their own tab is refreshed.
     */
    public void clearScreen(){
        if(panel == 0){
            ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
        } else if(panel == 1){
            ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
        } else if(panel == 2){
        	((DefaultTableModel)jTable6.getModel()).setRowCount(0);
        } else if(panel == 3){
            ((DefaultTableModel)jTable4.getModel()).setRowCount(0);
        } else if(panel == 4){
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
        }
    }
    
    /**
     * Keeps the properties for the export headers and copies them into po. customInit later hands
     * po to the SNMP helper, so this should be called before customInit for queries to use these
     * parameters.
     */
    public void setProperties(Properties prop){
    	this.props = prop;
    	po.setParameters(this.props);
    }

    /**
     * Second stage of setup, run once the panel is inside a window. The dialogs take
     * UIUtil.getFrame(this) as their owner, so they are created here and not in jbInit. The first
     * refresh thread is started before the column widths are set.
     */
    public void customInit(Applet applet) {
    	miniDslamUtil.setParameterObject(po);
    	profileDlg0 = new JDialog(UIUtil.getFrame(this));
		profileDlg1 = new JDialog(UIUtil.getFrame(this));
		profileDlg2 = new JDialog(UIUtil.getFrame(this));
		profileDlg3 = new JDialog(UIUtil.getFrame(this));
		profileDlg4 = new JDialog(UIUtil.getFrame(this));
		profileDlg5 = new JDialog(UIUtil.getFrame(this));
		profileDlg6 = new JDialog(UIUtil.getFrame(this));
        
        initCfgDialog(profileDlg0, profilePanel0);
		initCfgDialog(profileDlg1, profilePanel1);
		initCfgDialog(profileDlg2, profilePanel2);
		initCfgDialog(profileDlg3, profilePanel3);
		initCfgDialog(profileDlg4, profilePanel4);
		initCfgDialog(profileDlg5, profilePanel5);
		initCfgDialog(profileDlg6, profilePanel6);
		
		startQueryThread();
        initTable();
    }

	public void destroy() {
		// Listeners are removed from this panel and from all seven edit panels before the query
		// thread is stopped and the SNMP helper's resources are released.
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(profilePanel0);
		RemoveListener.removeAllListener(profilePanel1);
		RemoveListener.removeAllListener(profilePanel2);
		RemoveListener.removeAllListener(profilePanel3);
		RemoveListener.removeAllListener(profilePanel4);
		RemoveListener.removeAllListener(profilePanel5);
		RemoveListener.removeAllListener(profilePanel6);
		
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Starts a new run() thread for the current panel value. It is called for the first load, for
	 * the Refresh button, on every tab change and after every non-PVC config result.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	
	/**
	 * Sets the stop flag and interrupts the thread. run() reads the flag only once, and an
	 * interrupt only takes effect where the thread sleeps or waits. The reference is cleared
	 * either way.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}
	
	/**
	 * Fills the line table from one multi-row walk of the eleven columns in queryOIDList1;
	 * tmp[i][k] is column k of that list for row i. The channel type is not among them, so one
	 * extra query per row fetches it.
	 */
	public void refreshtable0() {
		boolean queryFailed = false;
		try {
			// A multi-row query returns one SnmpVarBind array per table row, holding the listed
			// columns in list order, as the cast and the indexes below assume.
			Object tmpOBJ = miniDslamUtil.queryValues(queryOIDList1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			// A null or SnmpNull result means the walk failed. A timeout shows its own message and
			// any other error text is shown as it is. If the helper has an error string the method
			// returns, and run() enables the buttons afterwards. Otherwise it goes on with
			// queryFailed set.
			if (tmpOBJ == null || tmpOBJ instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				}
				this.refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null)
					return;
				queryFailed = true;
			}
			
			SnmpVarBind[][] tmp = (SnmpVarBind[][]) tmpOBJ;
			Object[][] d = (Object[][])null;
			if ((tmp !=null) && (tmp.length>0))
	        {
				// Seven display cells per row, in the order of columnName1.
				d = new Object[tmp.length][7];
				
				for (int i=0; i<d.length; i++)
				{
					// Column 10 of the walk is the row's status: "1" is shown as Enable and any
					// other value as Disable.
					if (tmp[i][10].getVariable().toString().equals("1"))
						d[i][6] = "Enable";
					else
						d[i][6] = "Disable";
					d[i][0] = tmp[i][0].getVariable().toString();
					d[i][1] = "ADSL";
					// The channel type is read per row at an OID indexed by the profile name,
					// which strToOid turns into OID form. A value of 2 shows Fast and 3 shows
					// Interleave; any other value leaves the cell null, and then no rate cells are
					// filled for that row.
					SnmpVar[] tmpStr = (SnmpVar[])miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(tmp[i][0].getVariable().toString()) , SNMPUtil.QUERY_TYPE_MULTI);
					
					if (((SnmpInt)tmpStr[0]).intValue() == 2)
						d[i][2] = "Fast";
					else if (((SnmpInt)tmpStr[0]).intValue() == 3)
						d[i][2] = "Interleave";
					
					// Column 1 of the walk is the rate mode: 1 shows Fixed, 2 Adaptive/Startup and
					// 3 Adaptive/Runtime. refreshdlg0 later compares these exact texts to pick a
					// radio button.
					if (((SnmpInt)tmp[i][1].getVariable()).intValue() == 1)
						d[i][3] = "Fixed";
					else if (((SnmpInt)tmp[i][1].getVariable()).intValue() == 2)
						d[i][3] = "Adaptive/Startup";
					else if (((SnmpInt)tmp[i][1].getVariable()).intValue() == 3)
						d[i][3] = "Adaptive/Runtime";
					
					// == works here because d[i][2] holds one of the two literals assigned just
					// above, and equal literals are the same interned object. Rates are divided by
					// 1000 with integer division and shown as "first / second". For Fast, down
					// uses columns 7 and 6 and up uses 9 and 8; for Interleave, down uses 3 and 2
					// and up uses 5 and 4. For example, 8160000 and 32000 give "8160 / 32".
					if (d[i][2]=="Fast")
					{
						d[i][5] = (Integer.parseInt(tmp[i][7].getVariable().toString())/1000)+" / "+(Integer.parseInt(tmp[i][6].getVariable().toString())/1000);
						d[i][4] = (Integer.parseInt(tmp[i][9].getVariable().toString())/1000)+" / "+(Integer.parseInt(tmp[i][8].getVariable().toString())/1000);
					}
					else if (d[i][2]=="Interleave")
					{
						d[i][5] = (Integer.parseInt(tmp[i][3].getVariable().toString())/1000)+" / "+(Integer.parseInt(tmp[i][2].getVariable().toString())/1000);
						d[i][4] = (Integer.parseInt(tmp[i][5].getVariable().toString())/1000)+" / "+(Integer.parseInt(tmp[i][4].getVariable().toString())/1000);
					}					
					// Each row is appended as soon as it is built, so if a later row throws, the
					// rows before it stay in the table.
					if (d != null)
						((DefaultTableModel)jTable1.getModel()).addRow(d[i]);
				}
	        }
		} catch (Exception ex) {
			// Any exception, such as a failed cast or parse on one row, ends the loop and is only
			// printed; the button updates below still run.
			ex.printStackTrace();
		}

		// After a failed walk only Refresh and Add are enabled here; after a good one Export,
		// Template and Commit are enabled as well. run() enables all five again once this returns.
		if (queryFailed) 
		{
			this.refreshBtn.setEnabled(true);
			this.addBtn.setEnabled(true);
		} else {
			this.addBtn.setEnabled(true);
			this.refreshBtn.setEnabled(true);
			this.exportBtn.setEnabled(true);
			this.templateBtn.setEnabled(true);
			this.commitBtn.setEnabled(true);
		}
	}
	
	/**
	 * Fills the alarm table from a walk of the fourteen columns in queryOIDList2. Column 0 is the
	 * profile name, columns 1 to 12 are thresholds and column 13 is the status.
	 */
	public void refreshtable1() {
		boolean queryFailed = false;
		try {
			Object tmpOBJ = miniDslamUtil.queryValues(queryOIDList2, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (tmpOBJ == null || tmpOBJ instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				}
				this.refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null)
					return;
				queryFailed = true;
			}
		
			SnmpVarBind[][] tmp = (SnmpVarBind[][]) tmpOBJ;
			Object[][] d = (Object[][])null;
			if ((tmp !=null) && (tmp.length>0))
	        {
				d = new Object[tmp.length][6];
				
				for (int i=0; i<d.length; i++)
				{
					// Column 13 is the status: "1" shows Enable and anything else Disable.
					if (tmp[i][13].getVariable().toString().equals("1"))
						d[i][5] = "Enable";
					else
						d[i][5] = "Disable";
					tmp[i][0].getVariable().toString();
					d[i][0] = tmp[i][0].getVariable().toString();
					
					// Thresholds 1 to 12 go into str[0] to str[11], and a 0 is shown as "---".
					// They are grouped in threes, not in column order. ATUC 15Min uses str 0, 2
					// and 3, ATUC 1Day uses 6, 7 and 8, ATUR 15Min uses 1, 4 and 5, and ATUR 1Day
					// uses 9, 10 and 11. For example, values 10, 20, 0 and 5 in columns 1 to 4
					// give ATUC 15Min "10 / --- / 5" and put 20 first in ATUR 15Min.
					String[] str = new String[12];
					for (int j=1; j<13; j++)
					{
						if (tmp[i][j].getVariable().toString().equals("0"))
							str[j-1] = "---";
						else
							str[j-1] = tmp[i][j].getVariable().toString();
					}
					d[i][1] = str[0]+" / "+str[2]+" / "+str[3];
					d[i][3] = str[1]+" / "+str[4]+" / "+str[5];
					d[i][2] = str[6]+" / "+str[7]+" / "+str[8];
					d[i][4] = str[9]+" / "+str[10]+" / "+str[11];
					
					if (d != null)
						((DefaultTableModel)jTable2.getModel()).addRow(d[i]);
				}
	        }
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (queryFailed) {
			this.refreshBtn.setEnabled(true);
			this.addBtn.setEnabled(true);
		} else {
			this.addBtn.setEnabled(true);
			this.refreshBtn.setEnabled(true);
			this.exportBtn.setEnabled(true);
			this.templateBtn.setEnabled(true);
			this.commitBtn.setEnabled(true);
		}
	}
	
	/**
	 * Fills jTable3 from the five columns in queryOIDList3. Unlike refreshtable0, it takes the
	 * profile name from the row's OID instead of from a value.
	 */
	public void refreshtable2() {
		boolean queryFailed = false;
		try {
			Object tmpOBJ = miniDslamUtil.queryValues(queryOIDList3, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (tmpOBJ == null || tmpOBJ instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				}
				this.refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null)
					return;
				queryFailed = true;
			}
		
			SnmpVarBind[][] tmp = (SnmpVarBind[][]) tmpOBJ;
			Object[][] d = (Object[][])null;
			if ((tmp !=null) && (tmp.length>0))
	        {
				d = new Object[tmp.length][5];
				
				for (int i=0; i<d.length; i++)
				{
					if (tmp[i][4].getVariable().toString().equals("1"))
						d[i][4] = "Enable";
					else
						d[i][4] = "Disable";
					
					// the profile name is encoded as characters in the OID index
					int[] name_int = tmp[i][0].getObjectID().toIntArray();
					String name_String = "";
					// Each sub-identifier from position 14 onward becomes one character through a
					// byte cast; for example, trailing sub-identifiers 80.49 give "P1". The start
					// of 14 works because the column OIDs in queryOIDList3 have 14 sub-identifiers
					// before the row index.
					for (int j=14; j<name_int.length; j++)
					{
						name_String += String.valueOf((char) (byte) name_int[j]);
					}
					d[i][0] = name_String;
					
					// Column 1 is the queue level: 0 is low, 1 medium, 2 high and 3 highest. Any
					// other value leaves the cell null.
					if (tmp[i][1].getVariable().toString().equals("0"))
						d[i][1] = "low";
					else if (tmp[i][1].getVariable().toString().equals("1"))
						d[i][1] = "medium";
					else if (tmp[i][1].getVariable().toString().equals("2"))
						d[i][1] = "high";
					else if (tmp[i][1].getVariable().toString().equals("3"))
						d[i][1] = "highest";
					// Column 2 is shown exactly as the device returns it.
					d[i][2] = tmp[i][2].getVariable().toString();
					
					// Column 3 is a rate code turned into a label: 0 gives "<no limit>", 1 gives
					// "32" and so on up to 7, which gives "768". Any other code leaves the cell
					// null.
					if (tmp[i][3].getVariable().toString().equals("0"))
						d[i][3] = "<no limit>";
					else if (tmp[i][3].getVariable().toString().equals("1"))
						d[i][3] = "32";
					else if (tmp[i][3].getVariable().toString().equals("2"))
						d[i][3] = "64";
					else if (tmp[i][3].getVariable().toString().equals("3"))
						d[i][3] = "128";
					else if (tmp[i][3].getVariable().toString().equals("4"))
						d[i][3] = "256";
					else if (tmp[i][3].getVariable().toString().equals("5"))
						d[i][3] = "384";
					else if (tmp[i][3].getVariable().toString().equals("6"))
						d[i][3] = "512";
					else if (tmp[i][3].getVariable().toString().equals("7"))
						d[i][3] = "768";
					
					if (d != null)
						((DefaultTableModel)jTable3.getModel()).addRow(d[i]);
				}
	        }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (queryFailed) {
			this.refreshBtn.setEnabled(true);
			this.addBtn.setEnabled(true);
		} else {
			this.addBtn.setEnabled(true);
			this.refreshBtn.setEnabled(true);
			this.exportBtn.setEnabled(true);
			this.templateBtn.setEnabled(true);
			this.commitBtn.setEnabled(true);
		}
	}
	
	/**
	 * Fills the multicast service table (jTable4) from two walked columns, the channel bitmap and
	 * the status. The name is rebuilt from the OID index in the same way as in refreshtable2.
	 */
	public void refreshtable3() {
		boolean queryFailed = false;
		try {
			Object tmpOBJ = miniDslamUtil.queryValues(queryOIDList4, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (tmpOBJ == null || tmpOBJ instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				}
				this.refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null)
					return;
				queryFailed = true;
			}
		
			SnmpVarBind[][] tmp = (SnmpVarBind[][]) tmpOBJ;
			Object[][] d = (Object[][])null;
			if ((tmp !=null) && (tmp.length>0))
	        {
				d = new Object[tmp.length][3];
				
				for (int i=0; i<d.length; i++)
				{
					// Column 1 is the status: "1" shows Enable.
					if (tmp[i][1].getVariable().toString().equals("1"))
						d[i][2] = "Enable";
					else
						d[i][2] = "Disable";
					
					int[] name_int = tmp[i][0].getObjectID().toIntArray();
					String name_String = "";
					for (int j=14; j<name_int.length; j++)
					{
						name_String += String.valueOf((char) (byte) name_int[j]);
					}
					d[i][0] = name_String;
					
					// The bitmap's text form goes to the converter. The result is what
					// refreshdlg3, delete4 and the table header treat as a comma-separated list of
					// channel IDs.
					String bitMap = tmp[i][0].getVariable().toString();
					d[i][1] = MulticastServiceProfileBitMap.BitMaptoChannel0(bitMap);
					
					if (d != null)
						((DefaultTableModel)jTable4.getModel()).addRow(d[i]);
				}
	        }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (queryFailed) {
			this.refreshBtn.setEnabled(true);
			this.addBtn.setEnabled(true);
		} else {
			this.addBtn.setEnabled(true);
			this.refreshBtn.setEnabled(true);
			this.exportBtn.setEnabled(true);
			this.templateBtn.setEnabled(true);
			this.commitBtn.setEnabled(true);
		}
	}
	
	/**
	 * Fills the traffic policing table (jTable6) from six walked columns. The first four are
	 * numbers shown as they come, in the order CIR, CBS, PIR and PBS, and the last two are action
	 * codes. The name is rebuilt from the OID index.
	 */
	public void refreshtable5() {
		boolean queryFailed = false;
		try {
			Object tmpOBJ = miniDslamUtil.queryValues(queryOIDList6, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (tmpOBJ == null || tmpOBJ instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				}
				this.refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null)
					return;
				queryFailed = true;
			}
		
			SnmpVarBind[][] tmp = (SnmpVarBind[][]) tmpOBJ;
			Object[][] d = (Object[][])null;
			if ((tmp !=null) && (tmp.length>0))
	        {
				d = new Object[tmp.length][7];
				
				for (int i=0; i<d.length; i++)
				{	
					int[] name_int = tmp[i][0].getObjectID().toIntArray();
					String name_String = "";
					for (int j=14; j<name_int.length; j++)
					{
						name_String += String.valueOf((char) (byte) name_int[j]);
					}
					d[i][0] = name_String;
					d[i][1] = tmp[i][0].getVariable().toString();
					d[i][2] = tmp[i][1].getVariable().toString();
					d[i][3] = tmp[i][2].getVariable().toString();
					d[i][4] = tmp[i][3].getVariable().toString();
					
					// Action codes 0 to 5 become labels. refreshdlg5 selects the combo box entries
					// by this text, while add5 and modify5 send the selected index. A profile
					// therefore makes the round trip only if the combo item at index n has the
					// label given here for code n.
					if (tmp[i][4].getVariable().toString().equals("0"))
						d[i][5] = "no action";
					else if (tmp[i][4].getVariable().toString().equals("1"))
						d[i][5] = "drop";
					else if (tmp[i][4].getVariable().toString().equals("2"))
						d[i][5] = "change DSCP as AF1";
					else if (tmp[i][4].getVariable().toString().equals("3"))
						d[i][5] = "change DSCP as AF2";
					else if (tmp[i][4].getVariable().toString().equals("4"))
						d[i][5] = "change DSCP as AF3";
					else if (tmp[i][4].getVariable().toString().equals("5"))
						d[i][5] = "change DSCP as AF4";
					
					if (tmp[i][5].getVariable().toString().equals("0"))
						d[i][6] = "no action";
					else if (tmp[i][5].getVariable().toString().equals("1"))
						d[i][6] = "drop";
					else if (tmp[i][5].getVariable().toString().equals("2"))
						d[i][6] = "change DSCP as AF1";
					else if (tmp[i][5].getVariable().toString().equals("3"))
						d[i][6] = "change DSCP as AF2";
					else if (tmp[i][5].getVariable().toString().equals("4"))
						d[i][6] = "change DSCP as AF3";
					else if (tmp[i][5].getVariable().toString().equals("5"))
						d[i][6] = "change DSCP as AF4";
					
					if (d != null)
						((DefaultTableModel)jTable6.getModel()).addRow(d[i]);
				}
	        }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (queryFailed) {
			this.refreshBtn.setEnabled(true);
			this.addBtn.setEnabled(true);
		} else {
			this.addBtn.setEnabled(true);
			this.refreshBtn.setEnabled(true);
			this.exportBtn.setEnabled(true);
			this.templateBtn.setEnabled(true);
			this.commitBtn.setEnabled(true);
		}
	}
  
  /**
   * Fills the multicast channel table (jTable5) from the six columns in queryOIDList5. Besides the
   * background refresh, the service dialog handlers call it directly on the event thread to reload
   * the channel list that dialog shows.
   */
  public void refreshtable4(){

	    SnmpVarBind[][] table=null;
	    boolean noData=false;

	    try {
	      // 6 = walk the table
	      Object obj = miniDslamUtil.queryValues(queryOIDList5, null,  SNMPUtil.QUERY_TYPE_MULTI_ROWS);

	      // The same failure handling as the other refresh methods, using the named JOptionPane
	      // constant in place of the literal 0.
	      if (obj == null || (obj instanceof SnmpNull)) {
	        if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
	          SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
	        }else if(miniDslamUtil.getLastErrorString()!=null){
	          SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
	        }
	        
	        refreshBtn.setEnabled(true);
	        if(miniDslamUtil.getLastErrorString()!=null) return;

	        noData=true;
	      }


	      table = (SnmpVarBind[][])obj;
	      
  	        Object[][] table4 = null;
	        if (table != null && table.length > 0) {
	          table4 =new Object[table.length][6];
	          
	          for (int i = 0; i < table4.length; i++) {
	           
	        	  // Column 5 is the status: "1" shows Enable.
	        	  String  profilePortStateValue = table[i][5].getVariable().toString();
	              if (profilePortStateValue.equals("1"))
	                table4[i][5] = "Enable";
	              else
	                table4[i][5] = "Disable";
	              
	        	  // The first three cells are the channel ID, the name and the IP address, shown
	        	  // as they come. The ID is numeric, and refreshdlg4, delete4 and modify4 use it
	        	  // directly as the OID index.
	        	  table4[i][0] =table[i][0].getVariable().toString() ;
	              table4[i][1] =table[i][1].getVariable().toString();
	              table4[i][2] =table[i][2].getVariable().toString() ;
	              
	              // The fourth entry in queryOIDList5 is the .5 column, so table[i][3] is the
	              // queue level (0 low to 3 highest) and table[i][4], taken from the .4 column, is
	              // the rate.
	              String  profileTypeValue = table[i][3].getVariable().toString();
	              if (profileTypeValue.equals("0"))
	                  table4[i][3] = "low";
	              else if (profileTypeValue.equals("1"))
	                table4[i][3] = "medium";
	              else if (profileTypeValue.equals("2"))
	                table4[i][3] = "high";
	              else if (profileTypeValue.equals("3"))
	                table4[i][3] = "highest";
	              
	        	  table4[i][4] =table[i][4].getVariable().toString();
	              
	              
	        	  if (table4 != null)
		              ((javax.swing.table.DefaultTableModel)jTable5.getModel()).addRow(table4[i]);      
	             
	          }
	        }

	    } catch(Exception ex){
	    	ex.printStackTrace();
	    }


	    // Same button rule as the other refresh methods: on no data only Refresh and Add are
	    // enabled.
	    if (noData){
	      refreshBtn.setEnabled(true);
	      addBtn.setEnabled(true);
	      return;
	    }
	  
	    addBtn.setEnabled(true);
	    refreshBtn.setEnabled(true);
	    exportBtn.setEnabled(true);
	    templateBtn.setEnabled(true);
	    commitBtn.setEnabled(true);

	}
  /**
   * Refreshes the table of the selected tab.
   */
  public void run(){

    //disable button.
    setBusyCursor();
    // All buttons and the tab pane are locked for the whole refresh. A tab change during that time
    // would start another thread that clears and fills a table too.
    setBtnState(false);
    jTabbedPane1.setEnabled(false);

    // The table is cleared before the stop check, so even a stopped thread leaves the current
    // table empty.
    clearScreen();
    try {
      // A return here leaves run() at once, skipping the re-enabling below, so the buttons stay
      // disabled and the busy cursor stays set. In this class only destroy sets the flag, through
      // stopQueryThread.
      if(isThreadStop) return;
            // Dispatch by panel value, not by tab index; the panel field gives the mapping.
            if (panel == 4) {
              refreshtable4();
              
            }else if (panel == 3) {
              refreshtable3();

            }else if (panel == 2) {
            	
              refreshtable5();
              
            } else if (panel == 1) {
              refreshtable1();
            } else if (panel == 0) {
              refreshtable0();
            }
    } catch(Exception e) {
      e.printStackTrace();
    }

    // Reached whenever the stop check did not return. The refresh methods enable these five
    // buttons on their own paths as well, but only this point unlocks the tab pane and resets the
    // cursor.
    addBtn.setEnabled(true);
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    templateBtn.setEnabled(true);
    commitBtn.setEnabled(true);

    jTabbedPane1.setEnabled(true);
    jTabbedPane1.requestFocus();
    setNormalCursor();

  }

    /**
     * The thread who invokes this method waits till it receives response form
     * device.
     *
     * @return the boolean value will be true if all the SNMP configuration
     * tasks are completed successfully. otherwise, it will return false
     * @throws InterruptedException if any one interrupts.
     */
  boolean waitForResponce() throws InterruptedException{
    // Polls every 250 ms and checks error before wait, so a failure wins over a completion seen in
    // the same interval. The time limit is checked before totalTime grows. For example, with a
    // limit of 1000 ms it returns false on the sixth wake, about 1500 ms in.
    int sleepTime = 250;
    int totalTime = 0;
    while(true){
      Thread.sleep(sleepTime);

      if(error) return false;
      if(!wait) return true;
      if(totalTime > SNMPUtil.CONFIGTASK_TIME_OUT) return false;
      totalTime += sleepTime;
    }
  }


  /**
   * this will get the config task result and displays in a dialog window.
   *
   * @param e It gives the SNMP config Task result.
   */
  public void setResult(ConfigResultEvent e){
    // Called by the SNMP helper when a set task finishes, through the listener registered in
    // jbInit. The task results are taken once and examined by the checks below.
    Vector taskResultList = SNMPUtil.getConfigResult(e);

    // A "Check PVC" result only feeds waitForResponce through error and wait, then returns without
    // touching the buttons or starting a refresh. The tag is cleared either way.
    if (CONFIG_ACTION.equals("Check PVC")){
        if (!SNMPUtil.isConfigSuccess(taskResultList)) {
          error = true;
          if(SNMPUtil.isTimeOut(taskResultList)){
            SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
          } else{
           SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),taskResultList);
          }
        } else
          wait = false;
        CONFIG_ACTION = "";
        return;
      }


    // task is done, so set refresh button enable.
    addBtn.setEnabled(true);
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    templateBtn.setEnabled(true);
    commitBtn.setEnabled(true);

    // A successful delete shows a confirmation. The tag is cleared whether or not the delete
    // succeeded.
    if (CONFIG_ACTION.equals("DELETE PROFILE")){
      CONFIG_ACTION = "";
      if (SNMPUtil.isConfigSuccess(taskResultList))
    	  showMessage("Delete Profile Successed!");
    }

    // show the result if the task failed
    if (!SNMPUtil.isConfigSuccess(taskResultList)) {
      // A timeout gets its own message; any other failure shows the task results in a dialog.
      if(SNMPUtil.isTimeOut(taskResultList)){
        SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
      } else
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),taskResultList);
    }
    // Every non-PVC result, success or failure, reloads the current table, and that reload is how
    // added, changed or deleted profiles appear in the list.
    startQueryThread();
    setNormalCursor();
  }

  /**
   * Standalone test frame. customInit is not called here, so this method creates no profile
   * dialogs.
   */
  public static void main(String[] args) {
    javax.swing.JFrame frame = new javax.swing.JFrame();
    frame.setTitle("ADSL Profile List Test");
    frame.setSize(600,480);
    ADSLProfileList_Screen screen = new ADSLProfileList_Screen();
    frame.getContentPane().add(screen);

    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(screen);
  }
  /**
   * Packs the eight line-standard check boxes into a bitmap: box 1 adds 1, box 2 adds 2 and so on,
   * doubling up to box 8, which adds 128. The sum goes into v2, so v2 must be 0 on entry. For
   * example, boxes 1, 3 and 8 give 1 + 4 + 128 = 133.
   */
  private int lineStandardDataAcces()
  {
      
        if(profilePanel0.jCheckBox1.isSelected())
            v2 = v2+1;
        if(profilePanel0.jCheckBox2.isSelected())
            v2 = v2+2;
        if(profilePanel0.jCheckBox3.isSelected())
            v2 = v2+4;
        if(profilePanel0.jCheckBox4.isSelected())
            v2 = v2+8;
        if(profilePanel0.jCheckBox5.isSelected())
            v2 = v2+16;
        if(profilePanel0.jCheckBox6.isSelected())
            v2 = v2+32;
        if(profilePanel0.jCheckBox7.isSelected())
            v2 = v2+64;
        if(profilePanel0.jCheckBox8.isSelected())
            v2 = v2+128;
        return v2;
  }
  
  /**
   * Reverse of lineStandardDataAcces. It tests bit values from 128 down to 1, sets v1[0] for 128
   * through v1[7] for 1, and subtracts each bit it finds. For example, 133 sets v1[0] (leaving 5),
   * then v1[5] (leaving 1), then v1[7]. Any input of 256 or more sets no flag, because every
   * quotient is then 2 or more.
   */
  private void lineStandardDataAccess(int intBit){
	        if((intBit/128)==1){
	            v1[0]=true;
	            intBit = intBit-128;
	        }
	        if((intBit/64)==1){
	            v1[1] = true;
	             intBit = intBit-64;
	        }
	        if((intBit/32)==1){
	            v1[2] = true;
	            intBit = intBit-32;
	        }
	        if((intBit/16)==1){
	            v1[3] = true;
	            intBit = intBit-16;
	        }
	        if((intBit/8)==1){
	            v1[4] = true;
	            intBit = intBit-8;
	        }
	        if((intBit/4)==1){
	            v1[5] = true;
	            intBit = intBit-4;
	        }
	        if((intBit/2)==1){
	            v1[6] = true;
	            intBit = intBit-2;
	        }
	        if((intBit/1)==1){
	            v1[7] = true;
	            intBit = intBit-1;
	        }
  }
  /**
   * Loads the selected line profile into profilePanel0. It runs on a thread started by Detail,
   * Modify or a double-click while the modal dialog is showing. The 37 OIDs are columns of that
   * profile indexed by strToOid of its name, and sVar[k] answers entry k, so every spinner
   * assignment below depends on this order.
   */
  public void refreshdlg0(){
        int[] selectedRows = new int[1];
        selectedRows[0] = jTable1.getSelectedRow();
        profilePanel0.profileNameTF.setText(jTable1.getValueAt(selectedRows[0],0
                ).toString());
        String profileName = jTable1.getValueAt(selectedRows[0],0).toString();
        String[] queryOIDList =
            {
            ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.4."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.5."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.6."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.7."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.8."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.9."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.10."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.11."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.12."+SNMPUtil.strToOid(profileName)
        };


        // 2 = get the listed values
        SnmpVar[] sVar = (SnmpVar[])miniDslamUtil.queryValues(queryOIDList,SNMPUtil.QUERY_TYPE_MULTI);

        // The rate mode comes from the table cell text, not from the query, and == matches because
        // refreshtable0 stored the same interned literals. Each radio button's handler is called
        // directly because setSelected does not fire action events.
        if (jTable1.getValueAt(selectedRows[0],3).toString() == "Fixed") {
          profilePanel0.jRadioButton3.setSelected(true);
          profilePanel0.jRadioButton3_actionPerformed(null);
        } else if (jTable1.getValueAt(selectedRows[0],3).toString() ==
                   "Adaptive/Startup") {
          profilePanel0.jRadioButton4.setSelected(true);
          profilePanel0.jRadioButton4_actionPerformed(null);
        } else if (jTable1.getValueAt(selectedRows[0],3).toString() ==
                   "Adaptive/Runtime") {
          profilePanel0.jRadioButton5.setSelected(true);
          profilePanel0.jRadioButton5_actionPerformed(null);
        }
        // Each rate spinner reads the column that add0 and modify0 write it to, divided by 1000 to
        // undo their multiplication by 1000. For example, 29984000 shows as 29984.
        profilePanel0.jSpinner1.setValue(new Integer(Integer.parseInt(sVar[21].toString()) / 1000));
        profilePanel0.jSpinner2.setValue(new Integer(Integer.parseInt(sVar[23].toString()) / 1000));
        profilePanel0.jSpinner4.setValue(new Integer(Integer.parseInt(sVar[16].toString()) / 1000));
        profilePanel0.jSpinner5.setValue(new Integer(Integer.parseInt(sVar[18].toString()) / 1000));
        // Margin and time spinners are shown unscaled. Each reads the same column it is later
        // written to, so a round trip leaves the value unchanged.
        profilePanel0.jSpinner9.setValue(new Integer(sVar[2].toString()));
        profilePanel0.jSpinner10.setValue(new Integer(sVar[3].toString()));
        profilePanel0.jSpinner11.setValue(new Integer(sVar[4].toString()));
        profilePanel0.jSpinner12.setValue(new Integer(sVar[5].toString()));
        profilePanel0.jSpinner13.setValue(new Integer(sVar[6].toString()));
        profilePanel0.jSpinner16.setValue(new Integer(sVar[7].toString()));
        profilePanel0.jSpinner17.setValue(new Integer(sVar[8].toString()));
        profilePanel0.jSpinner18.setValue(new Integer(sVar[9].toString()));
        profilePanel0.jSpinner19.setValue(new Integer(sVar[10].toString()));
        profilePanel0.jSpinner20.setValue(new Integer(sVar[11].toString()));
        profilePanel0.jSpinner7.setValue(new Integer(sVar[12].toString()));
        profilePanel0.jSpinner8.setValue(new Integer(sVar[13].toString()));
        profilePanel0.jSpinner14.setValue(new Integer(sVar[14].toString()));
        profilePanel0.jSpinner15.setValue(new Integer(sVar[15].toString()));
        profilePanel0.jSpinner22.setValue(new Integer(sVar[26].toString()));
        profilePanel0.jSpinner21.setValue(new Integer(sVar[27].toString()));

        // Fast and Interleave load the same two spinners; only the radio button differs. add0
        // sends 0 for them under Fast.
        if (jTable1.getValueAt(selectedRows[0], 2).toString() == "Interleave") {
          profilePanel0.jRadioButton1.setSelected(true);
          profilePanel0.jRadioButton1_actionPerformed(null);
          profilePanel0.jSpinner6.setValue(new Integer(sVar[20].toString()));
          profilePanel0.jSpinner3.setValue(new Integer(sVar[25].toString()));
        } else if (jTable1.getValueAt(selectedRows[0], 2).toString() == "Fast") {
          profilePanel0.jRadioButton2.setSelected(true);
          profilePanel0.jRadioButton2_actionPerformed(null);
          profilePanel0.jSpinner6.setValue(new Integer(sVar[20].toString()));

          profilePanel0.jSpinner3.setValue(new Integer(sVar[25].toString()));

        }
        // sVar[28] holds 0 or 1, from the column that add0 fills from radio 7 (0) or radio 6 (1).
        // Any other value leaves the radio buttons as they were.
        if (sVar[28].toString().equals("0")) {
          profilePanel0.jRadioButton7.setSelected(true);
          profilePanel0.jRadioButton7_actionPerformed(null);
        } else if (sVar[28].toString().equals("1")) {
          profilePanel0.jRadioButton6.setSelected(true);
          profilePanel0.jRadioButton6_actionPerformed(null);
        }
        // sVar[29] and sVar[30] are the L2 rates, sent multiplied by 1000 and shown divided by
        // 1000, while sVar[31] and sVar[32] are shown as they are.
        profilePanel0.jSpinner23.setValue(new Integer(Integer.parseInt(sVar[29].toString()) / 1000));
        profilePanel0.jSpinner24.setValue(new Integer(Integer.parseInt(sVar[30].toString()) / 1000));
        profilePanel0.jSpinner25.setValue(new Integer(sVar[32].toString()));
        profilePanel0.jSpinner26.setValue(new Integer(sVar[31].toString()));
        // 0 selects Reject and anything else Accept, matching add0, which sends 1 only for Accept.
        if((Integer.parseInt(sVar[33].toString())==0))
            profilePanel0.CPEL3StateRequestRejectRadio.setSelected(true);
        else
            profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);
        // Both combo boxes are restored by index, so the device value has to be a valid index in
        // each.
        profilePanel0.jComboBox2.setSelectedIndex(Integer.parseInt(sVar[34].toString()));
        profilePanel0.jComboBox1.setSelectedIndex(Integer.parseInt(sVar[35].toString()));
        // The bitmap is split into v1. Check box n takes the flag for bit value 2 to the power
        // n-1, so v1 is read in reverse order. v1 is then cleared, because lineStandardDataAccess
        // only ever sets flags.
        lineStandardDataAccess(Integer.parseInt(sVar[36].toString()));
        profilePanel0.jCheckBox1.setSelected(v1[7]);
        profilePanel0.jCheckBox2.setSelected(v1[6]);
        profilePanel0.jCheckBox3.setSelected(v1[5]);
        profilePanel0.jCheckBox4.setSelected(v1[4]);
        profilePanel0.jCheckBox5.setSelected(v1[3]);
        profilePanel0.jCheckBox6.setSelected(v1[2]);
        profilePanel0.jCheckBox7.setSelected(v1[1]);
        profilePanel0.jCheckBox8.setSelected(v1[0]);
        for(int i=0;i<v1.length;i++)
            v1[i] = false;
   }

	/**
	 * Loads the selected alarm profile into profilePanel1. For each of the twelve thresholds, 0
	 * means off: the box is cleared, the field disabled and set to 0. Any other value checks the
	 * box and shows the number. Each box reads the column that add1 and modify1 write its field
	 * to, so this OID order follows the check boxes, not the table text.
	 */
	public void refreshdlg1(){
		int currRow=jTable2.getSelectedRow();
		profilePanel1.jTextField1.setText(jTable2.getValueAt(currRow,0).toString());
		String profileName=jTable2.getValueAt(currRow,0).toString();
		String oid[]=new String[12];
		oid[0]=".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(profileName);
		oid[1]=".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(profileName);
		oid[2]=".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(profileName);
		oid[3]=".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(profileName);
		oid[4]=".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(profileName);
		oid[5]=".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(profileName);
		oid[6]=".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1."+SNMPUtil.strToOid(profileName);
		oid[7]=".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2."+SNMPUtil.strToOid(profileName);
		oid[8]=".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3."+SNMPUtil.strToOid(profileName);
		oid[9]=".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4."+SNMPUtil.strToOid(profileName);
		oid[10]=".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5."+SNMPUtil.strToOid(profileName);
		oid[11]=".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6."+SNMPUtil.strToOid(profileName);
		SnmpVar[] paramObj=(SnmpVar[])miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_MULTI);
		if(paramObj[0].toString().equals("0")){
			profilePanel1.jCheckBox1.setSelected(false);
			profilePanel1.jCheckBox1_actionPerformed(null);
			profilePanel1.jTextField2.setEnabled(false);
			profilePanel1.jTextField2.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox1.setSelected(true);
			profilePanel1.jCheckBox1_actionPerformed(null);
			profilePanel1.jTextField2.setEnabled(true);
			profilePanel1.jTextField2.setValue(new Integer(paramObj[0].toString()));
		}
		if(paramObj[1].toString().equals("0")){
			profilePanel1.jCheckBox2.setSelected(false);
			profilePanel1.jCheckBox2_actionPerformed(null);
			profilePanel1.jTextField3.setEnabled(false);
			profilePanel1.jTextField3.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox2.setSelected(true);
			profilePanel1.jCheckBox2_actionPerformed(null);
			profilePanel1.jTextField3.setEnabled(true);
			profilePanel1.jTextField3.setValue(new Integer(paramObj[1].toString()));
		}
		if(paramObj[2].toString().equals("0")){
			profilePanel1.jCheckBox3.setSelected(false);
			profilePanel1.jCheckBox3_actionPerformed(null);
			profilePanel1.jTextField4.setEnabled(false);
			profilePanel1.jTextField4.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox3.setSelected(true);
			profilePanel1.jCheckBox3_actionPerformed(null);
			profilePanel1.jTextField4.setEnabled(true);
			profilePanel1.jTextField4.setValue(new Integer(paramObj[2].toString()));
		}
		if(paramObj[3].toString().equals("0")){
			profilePanel1.jCheckBox7.setSelected(false);
			profilePanel1.jCheckBox7_actionPerformed(null);
			profilePanel1.jTextField8.setEnabled(false);
			profilePanel1.jTextField8.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox7.setSelected(true);
			profilePanel1.jCheckBox7_actionPerformed(null);
			profilePanel1.jTextField8.setEnabled(true);
			profilePanel1.jTextField8.setValue(new Integer(paramObj[3].toString()));
		}
		if(paramObj[4].toString().equals("0")){
			profilePanel1.jCheckBox8.setSelected(false);
			profilePanel1.jCheckBox8_actionPerformed(null);
			profilePanel1.jTextField9.setEnabled(false);
			profilePanel1.jTextField9.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox8.setSelected(true);
			profilePanel1.jCheckBox8_actionPerformed(null);
			profilePanel1.jTextField9.setEnabled(true);
			profilePanel1.jTextField9.setValue(new Integer(paramObj[4].toString()));
		}
		if(paramObj[5].toString().equals("0")){
			profilePanel1.jCheckBox9.setSelected(false);
			profilePanel1.jCheckBox9_actionPerformed(null);
			profilePanel1.jTextField10.setEnabled(false);
			profilePanel1.jTextField10.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox9.setSelected(true);
			profilePanel1.jCheckBox9_actionPerformed(null);
			profilePanel1.jTextField10.setEnabled(true);
			profilePanel1.jTextField10.setValue(new Integer(paramObj[5].toString()));
		}
		if(paramObj[6].toString().equals("0")){
			profilePanel1.jCheckBox4.setSelected(false);
			profilePanel1.jCheckBox4_actionPerformed(null);
			profilePanel1.jTextField5.setEnabled(false);
			profilePanel1.jTextField5.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox4.setSelected(true);
			profilePanel1.jCheckBox4_actionPerformed(null);
			profilePanel1.jTextField5.setEnabled(true);
			profilePanel1.jTextField5.setValue(new Integer(paramObj[6].toString()));
		}
		if(paramObj[7].toString().equals("0")){
			profilePanel1.jCheckBox5.setSelected(false);
			profilePanel1.jCheckBox5_actionPerformed(null);
			profilePanel1.jTextField6.setEnabled(false);
			profilePanel1.jTextField6.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox5.setSelected(true);
			profilePanel1.jCheckBox5_actionPerformed(null);
			profilePanel1.jTextField6.setEnabled(true);
			profilePanel1.jTextField6.setValue(new Integer(paramObj[7].toString()));
		}
		if(paramObj[8].toString().equals("0")){
			profilePanel1.jCheckBox6.setSelected(false);
			profilePanel1.jCheckBox6_actionPerformed(null);
			profilePanel1.jTextField7.setEnabled(false);
			profilePanel1.jTextField7.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox6.setSelected(true);
			profilePanel1.jCheckBox6_actionPerformed(null);
			profilePanel1.jTextField7.setEnabled(true);
			profilePanel1.jTextField7.setValue(new Integer(paramObj[8].toString()));
		}
		if(paramObj[9].toString().equals("0")){
			profilePanel1.jCheckBox10.setSelected(false);
			profilePanel1.jCheckBox10_actionPerformed(null);
			profilePanel1.jTextField11.setEnabled(false);
			profilePanel1.jTextField11.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox10.setSelected(true);
			profilePanel1.jCheckBox10_actionPerformed(null);
			profilePanel1.jTextField11.setEnabled(true);
			profilePanel1.jTextField11.setValue(new Integer(paramObj[9].toString()));
		}
		if(paramObj[10].toString().equals("0")){
			profilePanel1.jCheckBox11.setSelected(false);
			profilePanel1.jCheckBox11_actionPerformed(null);
			profilePanel1.jTextField12.setEnabled(false);
			profilePanel1.jTextField12.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox11.setSelected(true);
			profilePanel1.jCheckBox11_actionPerformed(null);
			profilePanel1.jTextField12.setEnabled(true);
			profilePanel1.jTextField12.setValue(new Integer(paramObj[10].toString()));
		}
		if(paramObj[11].toString().equals("0")){
			profilePanel1.jCheckBox12.setSelected(false);
			profilePanel1.jCheckBox12_actionPerformed(null);
			profilePanel1.jTextField13.setEnabled(false);
			profilePanel1.jTextField13.setValue(new Integer("0"));
		}else{
			profilePanel1.jCheckBox12.setSelected(true);
			profilePanel1.jCheckBox12_actionPerformed(null);
			profilePanel1.jTextField13.setEnabled(true);
			profilePanel1.jTextField13.setValue(new Integer(paramObj[11].toString()));
		}
	}
	/**
	 * Loads an IP traffic profile. Three columns fill the first combo box, the spinner and the
	 * second combo box, which are the same columns add2 and modify2 write them to. The combo boxes
	 * are selected by index, so the device values must be valid indexes.
	 */
	public void refreshdlg2(){
		int currRow=jTable3.getSelectedRow();
		profilePanel2.jTextField1.setText(jTable3.getValueAt(currRow,0).toString());
		String profileName=jTable3.getValueAt(currRow,0).toString();
		String oid[]=new String[3];
		oid[0]=".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4."+SNMPUtil.strToOid(profileName);
		oid[1]=".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3."+SNMPUtil.strToOid(profileName);
		oid[2]=".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2."+SNMPUtil.strToOid(profileName);
		SnmpVar[] paramObj=(SnmpVar[])miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_MULTI);
		profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(paramObj[0].toString()));
		profilePanel2.jSpinner1.setValue(new Integer(paramObj[1].toString()));
		profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(paramObj[2].toString()));
	}
	/**
	 * Rebuilds the service dialog's channel list from jTable5. Each row holds a check value
	 * followed by the channel's ID, name and IP address, and the check is "true" when the ID
	 * appears in the selected service profile's list in column 1 of jTable4.
	 */
	public void refreshdlg3(){
		int currRow=jTable4.getSelectedRow();
		profilePanel3.jTextField1.setText(jTable4.getValueAt(currRow,0).toString());
		DefaultTableModel model=(DefaultTableModel)profilePanel3.jTable1.getModel();
		model.setRowCount(0);
		// channelstring[i][1] to [3] come from columns 0 to 2 of jTable5 (ID, name, address). Cell
		// [0] is left for the check value, which goes in the check box column installed by
		// initTableHeader.
		String [][] channelstring=new String[jTable5.getRowCount()][4];
		for(int i=0;i<jTable5.getRowCount();i++) {
			for(int j=1;j<4; j++) {
				channelstring[i][j]=jTable5.getValueAt(i,j-1).toString();
			}
		}
		String channelList =null;
		for(int i=0;i<jTable5.getRowCount();i++) {
			channelList=jTable4.getValueAt(currRow,1).toString()+",";

			// A comma is added to the list before matching. With list "3,5", the text "3,5,"
			// matches "3" at the start and "5" through ",5,", and "12" does not match "2" because
			// each partial pattern includes a comma.
			if((channelList.startsWith(channelstring[i][1]+","))||(channelList.endsWith(","+channelstring[i][1]))||(channelList.indexOf(","+channelstring[i][1]+",")!=-1))
				channelstring[i][0]="true";
			else channelstring[i][0]="false";
		}
		for(int i=0;i<jTable5.getRowCount();i++) {
			((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(channelstring[i]);
		}

	}

    /**
     * Unlike the other loaders, this one sends no query. It copies the selected traffic policing
     * row from jTable6, parses the four numbers back into spinners and selects the action combo
     * boxes by their label text.
     */
    public void refreshdlg5(){
		int currRow=jTable6.getSelectedRow();
		profilePanel6.jTextField1.setText(jTable6.getValueAt(currRow,0).toString());
		profilePanel6.jSpinner1.setValue(new Integer(jTable6.getValueAt(currRow,1).toString()));
		profilePanel6.jSpinner2.setValue(new Integer(jTable6.getValueAt(currRow,2).toString()));
		profilePanel6.jSpinner3.setValue(new Integer(jTable6.getValueAt(currRow,3).toString()));
		profilePanel6.jSpinner4.setValue(new Integer(jTable6.getValueAt(currRow,4).toString()));
		profilePanel6.jComboBox1.setSelectedItem(jTable6.getValueAt(currRow,5).toString());
		profilePanel6.jComboBox2.setSelectedItem(jTable6.getValueAt(currRow,6).toString());
	}

	/**
	 * Reads one channel by its numeric ID from column 0 of jTable5, using the same five columns
	 * and answer positions as the viewer in jbInit.
	 */
	public void refreshdlg4(){
		int currRow=jTable5.getSelectedRow();
		profilePanel4.jSpinner1.setValue(new Integer(jTable5.getValueAt(currRow,0).toString()));
		int key=Integer.parseInt(jTable5.getValueAt(currRow,0).toString());
		String oid[]=new String[5];
		oid[0]=".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1."+key;
		oid[1]=".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2."+key;
		oid[2]=".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3."+key;
		oid[3]=".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5."+key;
		oid[4]=".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4."+key;
		SnmpVar[] paramObj=(SnmpVar[])miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_MULTI);
		profilePanel4.jTextField1.setText(paramObj[1].toString());
		profilePanel4.ipAddressField1.setText(paramObj[2].toString());
		profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(paramObj[3].toString()));
		profilePanel4.jSpinner2.setValue(new Integer(paramObj[4].toString()));
	}

	/**
	 * Detail opens the current tab's dialog read-only: OK is hidden, Cancel becomes Close and the
	 * key field is locked. A thread then loads the selected row while the modal dialog blocks
	 * here. These settings stay on the shared panels, and Add and Modify set them again each time
	 * they open a dialog.
	 */
	public void showBtn_actionPerformed(ActionEvent e){
		if(jTabbedPane1.getSelectedIndex() == 0){
			// The line dialog's inner tabs go back to the first tab.
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			profilePanel0.profileNameTF.setEditable(false);
			profilePanel0.okBtn.setVisible(false);
			profilePanel0.cancelBtn.setText("Close");
			profileDlg0.setTitle("ADSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			// The load runs on its own thread because setVisible on a modal dialog does not return
			// until the dialog closes. The thread fills the fields while the dialog is up.
			new Thread(new Runnable(){
				public void run(){
					refreshdlg0();
				}
			}).start();

			UIUtil.centerWindow(profileDlg0);
			profileDlg0.setVisible(true);
		}else if(jTabbedPane1.getSelectedIndex() == 1){
			profilePanel1.jTextField1.setEditable(false);
			profilePanel1.okBtn.setVisible(false);
			profilePanel1.cancelBtn.setText("Close");
			profileDlg1.setTitle("ADSL Alarm Profile");
			UIUtil.centerWindow(profileDlg1);
			new Thread(new Runnable(){
				public void run(){
					refreshdlg1();
				}
			}).start();
			profileDlg1.setVisible(true);

		}else if (jTabbedPane1.getSelectedIndex() == 2) {
            profilePanel6.jTextField1.setEditable(false);
            profilePanel6.okBtn.setVisible(false);
            profilePanel6.cancelBtn.setText("Close");
            profileDlg6.setTitle("ADSL Traffic Policing Profile");
            UIUtil.centerWindow(profileDlg6);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg5();
                }
            }).start();
            profileDlg6.setVisible(true);
        }

        else if(jTabbedPane1.getSelectedIndex() == 4){
			// Tab index 4 is the multicast service view. The dialog table gets a read-only model,
			// and the channel table is reloaded on the event thread before the dialog opens, so
			// the rows refreshdlg3 marks are current.
			initTableHeader(false);

			((DefaultTableModel)jTable5.getModel()).setRowCount(0);
			refreshtable4();
			profilePanel3.jTextField1.setEditable(false);
			profilePanel3.okBtn.setVisible(false);
			profilePanel3.cancelBtn.setText("Close");
			profileDlg3.setTitle("ADSL Multicast Service Profile");
			UIUtil.centerWindow(profileDlg3);
			profilePanel3.cancelBtn.requestFocus();
			new Thread(new Runnable(){
				public void run(){
					refreshdlg3();
				}
			}).start();
			profileDlg3.setVisible(true);

		}else if(jTabbedPane1.getSelectedIndex() == 3){
			// Tab index 3 is the multicast channel view. The ID spinner is locked because the ID
			// is the row index.
			profilePanel4.jSpinner1.setEnabled(false);
			profilePanel4.okBtn.setVisible(false);
			profilePanel4.cancelBtn.setText("Close");
			profileDlg4.setTitle("ADSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);
			new Thread(new Runnable(){
				public void run(){
					refreshdlg4();
				}
			}).start();
			profileDlg4.setVisible(true);

		}


	}
	/**
	 * Sets actionType to MODIFY and opens the current tab's dialog with OK visible and the key
	 * field locked. The modify methods take the key (name or ID) from the selected table row, not
	 * from the dialog, so the row they address is the one that was clicked.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e){
		actionType = 2;
		if(jTabbedPane1.getSelectedIndex() == 0){
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			profilePanel0.okBtn.setVisible(true);
			profilePanel0.cancelBtn.setText("Cancel");
			profilePanel0.profileNameTF.setEditable(false);
			profileDlg0.setTitle("ADSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			new Thread(new Runnable(){
				public void run(){
					refreshdlg0();
				}
			}).start();
			profileDlg0.setVisible(true);
		}else if(jTabbedPane1.getSelectedIndex() == 1){
			profilePanel1.okBtn.setVisible(true);
			profilePanel1.cancelBtn.setText("Cancel");
			profilePanel1.jTextField1.setEditable(false);
			profileDlg1.setTitle("ADSL Alarm Profile");
			UIUtil.centerWindow(profileDlg1);
			new Thread(new Runnable(){
				public void run(){
					refreshdlg1();
				}
			}).start();
			profileDlg1.setVisible(true);

		}
    else if (jTabbedPane1.getSelectedIndex() == 2) {
        profilePanel6.okBtn.setVisible(true);
        profilePanel6.cancelBtn.setText("Cancel");
        profilePanel6.jTextField1.setEditable(false);
        profileDlg6.setTitle("ADSL Traffic Policing Profile");
        UIUtil.centerWindow(profileDlg6);
        new Thread(new Runnable() {
            public void run() {
                refreshdlg5();
            }
        }).start();
        profileDlg6.setVisible(true);
    }
        else if(jTabbedPane1.getSelectedIndex() == 4){
			// initTableHeader(true) makes only the check box column editable, so the user can
			// change which channels are included.
			initTableHeader(true);
			((DefaultTableModel)jTable5.getModel()).setRowCount(0);
			refreshtable4();
			profilePanel3.okBtn.setVisible(true);
			profilePanel3.cancelBtn.setText("Cancel");
			profilePanel3.jTextField1.setEditable(false);
			profileDlg3.setTitle("ADSL Multicast Service Profile");

			UIUtil.centerWindow(profileDlg3);
			new Thread(new Runnable(){
				public void run(){
					refreshdlg3();
				}
			}).start();
			profileDlg3.setVisible(true);

		}else if(jTabbedPane1.getSelectedIndex() == 3){
			profilePanel4.okBtn.setVisible(true);
			profilePanel4.cancelBtn.setText("Cancel");
			profilePanel4.jSpinner1.setEnabled(false);
			profileDlg4.setTitle("ADSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);
			new Thread(new Runnable(){
				public void run(){
					refreshdlg4();
				}
			}).start();
			profileDlg4.setVisible(true);
		}
	}

    /**
     * Sets actionType to ADD and opens the current tab's dialog with an editable key field and
     * default values.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        actionType = 1;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profileDlg0.setTitle("ADSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            profilePanel0.profileNameTF.setEditable(true);
            profilePanel0.profileNameTF.setText("");
            // Defaults for a new line profile: Interleave, Adaptive/Startup, radio 7, CPE request
            // Accept and all eight line standards, which gives bitmap 255. They pass every check
            // in add0. For example, the margins are 310 > 60 > 0 on both sides, and the L2 maximum
            // of 29984 equals the downstream maximum, which is allowed.
            profilePanel0.jComboBox1.setSelectedIndex(0);
            profilePanel0.jComboBox2.setSelectedIndex(0);
            profilePanel0.jRadioButton1.setSelected(true);
            profilePanel0.jRadioButton1_actionPerformed(null);
            profilePanel0.jRadioButton4.setSelected(true);
            profilePanel0.jRadioButton4_actionPerformed(null);
            profilePanel0.jSpinner1.setValue(new Integer(64));
            profilePanel0.jSpinner2.setValue(new Integer(2976));
            profilePanel0.jSpinner3.setValue(new Integer(6));
            profilePanel0.jSpinner4.setValue(new Integer(64));
            profilePanel0.jSpinner5.setValue(new Integer(29984));
            profilePanel0.jSpinner6.setValue(new Integer(6));
            profilePanel0.jSpinner7.setValue(new Integer(0));
            profilePanel0.jSpinner8.setValue(new Integer(0));
            profilePanel0.jSpinner9.setValue(new Integer(310));
            profilePanel0.jSpinner10.setValue(new Integer(0));
            profilePanel0.jSpinner11.setValue(new Integer(60));
            profilePanel0.jSpinner12.setValue(new Integer(0));
            profilePanel0.jSpinner13.setValue(new Integer(0));
            profilePanel0.jSpinner14.setValue(new Integer(0));
            profilePanel0.jSpinner15.setValue(new Integer(0));
            profilePanel0.jSpinner16.setValue(new Integer(310));
            profilePanel0.jSpinner17.setValue(new Integer(0));
            profilePanel0.jSpinner18.setValue(new Integer(60));
            profilePanel0.jSpinner19.setValue(new Integer(0));
            profilePanel0.jSpinner20.setValue(new Integer(0));
            profilePanel0.jSpinner21.setValue(new Integer(0));
            profilePanel0.jSpinner22.setValue(new Integer(0));
            profilePanel0.jRadioButton7.setSelected(true);
            profilePanel0.jRadioButton7_actionPerformed(null);
            profilePanel0.jSpinner23.setValue(new Integer(32));
            profilePanel0.jSpinner24.setValue(new Integer(29984));
            profilePanel0.jSpinner25.setValue(new Integer(900));
            profilePanel0.jSpinner26.setValue(new Integer(300));
            profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);
            profilePanel0.jCheckBox1.setSelected(true);
            profilePanel0.jCheckBox2.setSelected(true);
            profilePanel0.jCheckBox3.setSelected(true);
            profilePanel0.jCheckBox4.setSelected(true);
            profilePanel0.jCheckBox5.setSelected(true);
            profilePanel0.jCheckBox6.setSelected(true);
            profilePanel0.jCheckBox7.setSelected(true);
            profilePanel0.jCheckBox8.setSelected(true);
            profileDlg0.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profileDlg1.setTitle("ADSL Alarm Profile");
            UIUtil.centerWindow(profileDlg1);
            profilePanel1.okBtn.setVisible(true);
            profilePanel1.cancelBtn.setText("Cancel");
            profilePanel1.jTextField1.setEditable(true);
            profilePanel1.clear();
            profileDlg1.setVisible(true);

        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            profileDlg6.setTitle("ADSL Traffic Policing Profile");
            UIUtil.centerWindow(profileDlg6);
            profilePanel6.okBtn.setVisible(true);
            profilePanel6.cancelBtn.setText("Cancel");
            profilePanel6.jTextField1.setEditable(true);
            profilePanel6.clear();
            profileDlg6.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 4) {
            profileDlg3.setTitle("ADSL Multicast Service Profile");
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            // The channel table is reloaded on the event thread, and the dialog rows are copied
            // from it with every check set to "false" for a new profile.
            refreshtable4();
            UIUtil.centerWindow(profileDlg3);
            ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
            String[][] row = new String[jTable5.getRowCount()][4];
            for (int i = 0; i < jTable5.getRowCount(); i++) {
                for (int j = 1; j < 4; j++) {
                    row[i][j] = jTable5.getValueAt(i, j - 1).toString();
                }
                row[i][0] = "false";
                ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(row[i]);
            }
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");

            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 3) {
            profileDlg4.setTitle("ADSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            // Adding a channel is the only case where the ID spinner is editable, because the new
            // ID becomes the row index.
            profilePanel4.jSpinner1.setEnabled(true);
            profilePanel4.clear();
            profileDlg4.setVisible(true);
        }
    }

    /**
     * Replaces the service dialog's table model with an empty one in which only the check box
     * column is editable, or no column when read-only. It then adds the four columns and installs
     * renderers. The old model and its rows are discarded, so callers refill the rows afterwards,
     * as refreshdlg3 and the add handler do.
     */
    void initTableHeader(boolean isEditable) {
        JTable table = profilePanel3.jTable1;
        if (isEditable) {
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int col) {
                    return col == 0;
                }
            });
        } else {
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int col) {
                    return false;
                }
            });
        }
        DefaultTableModel model = (DefaultTableModel) profilePanel3.jTable1.getModel();
        model.addColumn("");
        model.addColumn("ID");
        model.addColumn("Group Profile Name");
        model.addColumn("Multicast Channel IP Address");
        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(SwingConstants.LEFT));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());

        for (int i = 1; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(SwingConstants.LEFT));
        }
        // The check box column is looked up by its empty header text.
        table.getColumn("").setMaxWidth(20);
        table.getColumn("").setPreferredWidth(20);
        table.getColumn("ID").setMaxWidth(60);
        table.getColumn("ID").setPreferredWidth(60);
    }

    /**
     * Locks the tab pane and runs the delete for the current tab on a new thread: tab 2 uses
     * delete5, tab 4 delete3 and tab 3 delete4.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        jTabbedPane1.setEnabled(false);
        // the delete runs off the event thread since it queries the device first
        new Thread( new Runnable() { public void run() {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            delete0();
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            delete1();
        } else if (jTabbedPane1.getSelectedIndex()==2){
            delete5();
        } else if (jTabbedPane1.getSelectedIndex() == 4) {
            delete3();
        } else if (jTabbedPane1.getSelectedIndex() == 3) {
            delete4();
        }
        // The tab pane is unlocked when the chosen delete method returns. For a request that was
        // sent, that happens before setResult reports the outcome.
        jTabbedPane1.setEnabled(true);

       }
       }).start();
}

        /**
         * Deletes the selected traffic policing profile after confirmation. It refuses if the name
         * equals the value in column 0 of any row of a device column it walks first. The delete
         * itself is a single set of 6 on the column that add5 and modify5 set to 1.
         */
        public void delete5(){
            // showConfirmDialog returns 0 (YES_OPTION) for Yes. No, or closing the box, does
            // nothing.
            if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                "Profile Information", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable6.getSelectedRow();
            String deleteName = jTable6.getValueAt(row, 0).toString();
            SnmpVar var[] = {
                      new SnmpInt(6)
            };
            String oid[] = {
                    ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8." + SNMPUtil.strToOid(deleteName)};
            try {
                // On a timeout the method warns and stops. If the walk returns nothing without a
                // timeout, the in-use check finds nothing and the delete goes ahead.
                Object value = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.16.1.1.1.1", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (value == null || value instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind vbs[][] = (SnmpVarBind[][]) value;
                    if (vbs != null && vbs.length > 0) {
                        for (int i = 0; i < vbs.length; i++) {
                            // Match on the exact name text. On a match a warning is shown, the
                            // buttons other than Detail, Delete and Modify come back, and nothing
                            // is sent.
                            if (vbs[i][0].getVariable().toString().equals(deleteName)) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on some ports.");
                                jTabbedPane1.setEnabled(true);
                                addBtn.setEnabled(true);
                                refreshBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                templateBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                }

                // The tag is set just before sending so that setResult shows the success message.
                // setResult also restores the buttons and the cursor and reloads the table.
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oid, var, SNMPUtil.SET_MULTIPLE_VALUE, "Traffic Policing Profile Delete");

            } catch (Exception ex){
                // On an exception only the cursor is reset; nothing has been sent.
                setNormalCursor();
                return;
                }
            }
      }

        /**
         * Deletes the selected multicast channel, keyed by its numeric ID, unless a service
         * profile in jTable4 lists that ID. The in-use check uses the service table already in
         * memory instead of querying the device.
         */
        public void delete4() {
            if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                "Profile Information", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null) == 0) {

            setBusyCursor();
            setBtnState(false);
            int row = jTable5.getSelectedRow();
            // The row index is the ID itself, appended as a number; for example, ID 12 gives
            // ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6.12".
            int deleteName = Integer.parseInt(jTable5.getValueAt(row, 0).toString());
            SnmpVar var[] = {
                      new SnmpInt(6)
            };
            String oid[] = {
                    ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6." + deleteName};
            try {
              // Column 0 of jTable5 (the channel ID) is the value searched for in the
              // comma-separated lists in column 1 of jTable4.
              String profile = jTable5.getValueAt(row, 0).toString();
              for (int i = 0; i < jTable4.getRowCount(); i++) {
                                // These checks match the value as the whole list or as its first,
                                // last or a middle item. For example, with the list "3,5,7",
                                // profile "5" matches through ",5," and profile "3" matches
                                // through "3,". Because the comma is part of each partial pattern,
                                // "5" does not match "15".
                                if (jTable4.getValueAt(i, 1).toString().equals(profile)
                                        || jTable4.getValueAt(i, 1).toString().startsWith(profile + ",")
                                        || jTable4.getValueAt(i, 1).toString().endsWith("," + profile)
                                        || jTable4.getValueAt(i, 1).toString().indexOf("," + profile + ",") != -1) {
                                    JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "The profile is still in use in multicast service profile " +
                                            jTable4.getValueAt(i, 0).toString() + "!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                                    addBtn.setEnabled(true);
                                    refreshBtn.setEnabled(true);
                                    exportBtn.setEnabled(true);
                                    templateBtn.setEnabled(true);
                                    commitBtn.setEnabled(true);
                                    setNormalCursor();
                                    return;
                                }

              }
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oid, var, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");

            } catch (Exception ex) {
                setNormalCursor();
                return;
            }

        }
        }

        /**
         * Deletes the selected multicast service profile unless its name is the value of a row in
         * a walked column. For the warning, sub-identifier 13 of the matching row's OID is passed
         * to IfIndex.IfIndextoS_S_P; that is the first index part, since the column OID has 13
         * sub-identifiers.
         */
        public void delete3() {
            if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                "Profile Information", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable4.getSelectedRow();

            String deleteName = jTable4.getValueAt(row, 0).toString();
            SnmpVar var[] = {
                      new SnmpInt(6)
            };
            String oid[] = {
                    ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(deleteName)};
            try {
                // A null result skips the in-use check. Any other result that is not a table fails
                // the cast and ends in the catch, which sends nothing.
                SnmpVarBind vbs[][] = (SnmpVarBind[][]) miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.5.2.1.5", null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (vbs != null && vbs.length > 0) {
                    for (int i = 0; i < vbs.length; i++) {
                        if (vbs[i][0].getVariable().toString().equals(deleteName)) {
                            int[] temp = vbs[i][0].getObjectID().toIntArray();
                            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "The profile is still in use on " + IfIndex.IfIndextoS_S_P(temp[13] + "") + "!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                            addBtn.setEnabled(true);
                            refreshBtn.setEnabled(true);
                            exportBtn.setEnabled(true);
                            templateBtn.setEnabled(true);
                            commitBtn.setEnabled(true);
                            setNormalCursor();
                            return;
                        }
                    }

                }
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oid, var, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
                return;
            }
        }
        }

        /**
         * Deletes the selected IP traffic profile from jTable3 after an in-use check on a walked
         * column, with the same flow as delete5.
         */
        public void delete2() {
            if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                "Profile Information", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable3.getSelectedRow();

            String deleteName = jTable3.getValueAt(row, 0).toString();
            SnmpVar var[] = {
                      new SnmpInt(6)
            };
            String oid[] = {
                    ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5." + SNMPUtil.strToOid(deleteName)};
            try {
                Object value = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.11.1.1.8", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (value == null || value instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind vbs[][] = (SnmpVarBind[][]) value;
                    if (vbs != null && vbs.length > 0) {
                        for (int i = 0; i < vbs.length; i++) {
                            if (vbs[i][0].getVariable().toString().equals(deleteName)) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on some ports.");
                                jTabbedPane1.setEnabled(true);
                                addBtn.setEnabled(true);
                                refreshBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                templateBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                }
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oid, var, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
                return;
            }
        }
    }

    /**
     * Deletes the selected alarm profile. After the in-use check it sets 6 on the column that add1
     * sends last with the value 1.
     */
    public void delete1() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                "Profile Information", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable2.getSelectedRow();

            String deleteName = jTable2.getValueAt(row, 0).toString();
            SnmpVar var[] = {
                      new SnmpInt(6)
            };
            String oid[] = {
                    ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(deleteName)};
            try {
                Object value = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (value == null || value instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind vbs[][] = (SnmpVarBind[][]) value;
                    if (vbs != null && vbs.length > 0) {
                        for (int i = 0; i < vbs.length; i++) {                            if (vbs[i][0].getVariable().toString().equals(deleteName)) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on some ports.");
                                jTabbedPane1.setEnabled(true);
                                addBtn.setEnabled(true);
                                refreshBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                templateBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                }

                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oid, var, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
                return;
            }
        }
    }

    /**
     * Deletes the selected line profile. After the in-use check it sets 6 on the column that add0
     * sets to 1 as its fortieth OID.
     */
    public void delete0() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                "Profile Information", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable1.getSelectedRow();

            String deleteName = jTable1.getValueAt(row, 0).toString();
            SnmpVar var[] = {
                      new SnmpInt(6)
            };
            String oid[] = {
                    ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(deleteName)};
            try {
                Object value = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (value == null || value instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind vbs[][] = (SnmpVarBind[][]) value;
                    if (vbs != null && vbs.length > 0) {
                        for (int i = 0; i < vbs.length; i++) {                            if (vbs[i][0].getVariable().toString().equals(deleteName)) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on some ports.");
                                jTabbedPane1.setEnabled(true);
                                addBtn.setEnabled(true);
                                refreshBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                templateBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                }

                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oid, var, SNMPUtil.SET_MULTIPLE_VALUE, "Line Profile Delete");


            } catch (Exception ex) {
                setNormalCursor();
                return;
            }

        }
    }
    
    /**add(ATDSLProfileList); add(Traffic Policing Profile);
     */
    public void add5(){
        // Every add validates in the same order: a non-empty name, NameCheck, at most 32
        // characters, and then no row with the same name in the table on screen. Each failure
        // warns and keeps the dialog open. For example, a 33-character name is refused even when
        // NameCheck accepts it. The duplicate check sees only rows from the last refresh.
        if(profilePanel6.jTextField1.getText().equals("")){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),"Data is blank!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }        
        if (NameCheck.isInvalidName( profilePanel6.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),"Invalid Profile name!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(profilePanel6.jTextField1.getText().length() > 32){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
            "Profile name is too long! Its proper length must be no more than 32.",
            "Invalid PM Profile name",JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(jTable6.getRowCount()>0){
            for(int i=0;i<jTable6.getRowCount();i++){
                if(profilePanel6.jTextField1.getText().equals(jTable6.getValueAt(i,0).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),"The name has existed!","XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                    return ;
                }
            }
        }
        // From here on the request goes out: buttons off, busy cursor, and the dialog is hidden
        // once setValues returns. setResult restores the buttons later.
        setBusyCursor();
        setBtnState(false);
        String name = profilePanel6.jTextField1.getText();
        SnmpVar val[] = null;
        String oid[] = null;
        // val[k] is written to oid[k]. jSpinner3 goes to the .4 column, jSpinner2 to .3, jSpinner1
        // to .2 and jSpinner4 to .5, which refreshtable5 shows as PIR, CBS, CIR and PBS. The two
        // actions go as combo indexes, and the last pair sets the status column to 1.
        val = new SnmpVar[]{
            new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner3.getValue().toString())),
            new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner2.getValue().toString())),
            new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString())),
            new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner4.getValue().toString())),
            new SnmpInt(profilePanel6.jComboBox1.getSelectedIndex()),
            new SnmpInt(profilePanel6.jComboBox2.getSelectedIndex()),
            new SnmpInt(1)
        };
        oid = new String[]{
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.4." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.3." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.2." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.5." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.6." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.7." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8." + SNMPUtil.strToOid(name)
        };
        try{
            miniDslamUtil.setValues(oid, val, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
        }catch(Exception e){
            // If setValues throws, only the cursor is reset and the dialog still closes below.
            setNormalCursor();
        }
        profileDlg6.setVisible(false);
    }    
    
    /**add(ATDSLProfileList); add(TVChannelProfile);
     */
    public void add4(){
        // Adds a multicast channel. Besides the name checks, the ID in jSpinner1 must not equal
        // column 0 of any existing row, and the name must not equal column 1.
        if(profilePanel4.jTextField1.getText().equals("")){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),"Data is blank!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }        
        if (NameCheck.isInvalidName( profilePanel4.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),"Invalid Profile name!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(profilePanel4.jTextField1.getText().length() > 32){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
            "Profile name is too long! Its proper length must be no more than 32.",
            "Invalid PM Profile name",JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(jTable5.getRowCount()>0){
            for(int i=0;i<jTable5.getRowCount();i++){
                if(profilePanel4.jSpinner1.getValue().toString().equals(jTable5.getValueAt(i,0).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),"The ID has existed!","XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                    return ;
                }
                if(profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i,1).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),"The name has existed!","XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                    return ;
                }
            }
        }
        setBusyCursor();
        setBtnState(false);
        // The spinners in this class hold Integer values, set with new Integer(...), and an
        // Integer's hashCode is its int value. This idiom therefore reads the number; for example,
        // 12 gives 12 and the row index .12. The same idiom reads every spinner sent below.
        int id = profilePanel4.jSpinner1.getValue().hashCode();
        SnmpVar val[] = null;
        String oid[] = null;
        // Name, IP address, queue index, rate and status 1 go to the .2, .3, .5, .4 and .6 columns
        // of row id. refreshdlg4 reads back the same columns.
        val = new SnmpVar[]{
            new SnmpString(profilePanel4.jTextField1.getText()),
            new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
            new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
            new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
            new SnmpInt(1)
        };
        oid = new String[]{
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2." + id,
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3." + id,
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5." + id,
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4." + id,
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6." + id
        };
        try{
            miniDslamUtil.setValues(oid, val, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
        }catch(Exception e){
            setNormalCursor();
        }
        profileDlg4.setVisible(false);
    }    
    
    /** add(ATDSLProfileList); add(Multicast Service Profile);
     */
    public void add3(){
        // Adds a multicast service profile from its name and the channels ticked in the dialog
        // table.
        if(profilePanel3.jTextField1.getText().equals("")){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),"Data is blank!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }               
        if (NameCheck.isInvalidName( profilePanel3.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),"Invalid Profile name!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(profilePanel3.jTextField1.getText().length() > 32){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
            "Profile name is too long! Its proper length must be no more than 32.",
            "Invalid PM Profile name",JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(jTable4.getRowCount()>0){
            for(int i=0;i<jTable4.getRowCount();i++){
                if(profilePanel3.jTextField1.getText().equals(jTable4.getValueAt(i,0).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),"The name has existed!","XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                    return ;
                }
            }
        }
        
        setBusyCursor();
        setBtnState(false);
        String name = profilePanel3.jTextField1.getText();
        // A check box that is still being edited has not reached the model yet. Stopping the
        // editor commits it, so the bitmap includes the last click.
        if(profilePanel3.jTable1.isEditing()){
            profilePanel3.jTable1.getCellEditor().stopCellEditing();
        }
        
        SnmpVar val[] = null;
        String oid[] = null;
        // row status: create first, then set the channel bitmap, then activate
        val =new SnmpVar[] {
            new SnmpInt(4),
            ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
            new SnmpInt(1)
        };
        // The status OID is listed twice, so one set request writes that column before and after
        // the bitmap column, in array order.
        oid =new String[] {
            ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(name)
            
        };
        try{
            miniDslamUtil.setValues(oid, val, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
        }catch(Exception e){
            setNormalCursor();
        }
        // Same tidy-up as the Cancel listener: view button off and all rows selected.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }
    
    /** add(ATDSLProfileList); add(IP Traffic Profile);
     */
    public void add2(){
        // Adds an IP traffic profile. The status column (.5) comes first with 4, followed by the
        // queue, rate and second combo columns, the same three columns refreshdlg2 reads.
        if(profilePanel2.jTextField1.getText().equals("")){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),"Data is blank!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }               
        if (NameCheck.isInvalidName( profilePanel2.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),"Invalid Profile name!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(profilePanel2.jTextField1.getText().length() > 32){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
            "Profile name is too long! Its proper length must be no more than 32.",
            "Invalid PM Profile name",JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(jTable3.getRowCount()>0){
            for(int i=0;i<jTable3.getRowCount();i++){
                if(profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i,0).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),"The name has existed!","XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                    return ;
                }
            }
        }
        setBusyCursor();
        setBtnState(false);
        String name = profilePanel2.jTextField1.getText();
        SnmpVar val[] = null;
        String oid[] = null;
        val =new SnmpVar[] {
            new SnmpInt(4),
            new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
            new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
            new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex())
        };
        oid =new String[] {
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2." + SNMPUtil.strToOid(name)
            
        };
        
        try{
            miniDslamUtil.setValues(oid, val, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
        }catch(Exception e){
            setNormalCursor();
        }
        profileDlg2.setVisible(false);
    }
    
    /** add(ATDSLProfileList); add(PM Threshold Profile);
     */
    public void add1(){
        // Adds an alarm profile from twelve optional thresholds; an unchecked one is sent as 0,
        // which refreshdlg1 shows as an unchecked box.
        if(profilePanel1.jTextField1.getText().equals("")){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),"Data is blank!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel1.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),"Invalid Profile name!","XDSL Profile",
            JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(profilePanel1.jTextField1.getText().length() > 32){
            JOptionPane.showConfirmDialog(UIUtil.getFrame(profilePanel1),
            "Profile name is too long! Its proper length must be no more than 32.",
            "Invalid PM Profile name",JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if(jTable2.getRowCount()>0){
            for(int i=0;i<jTable2.getRowCount();i++){
                if(profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i,0).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),"The name has existed!","XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                    return ;
                }
            }
        }
        setBusyCursor();
        setBtnState(false);
        String name = profilePanel1.jTextField1.getText();
        SnmpVar val[] = null;
        String oid[] = null;

        int lineFecParaFastCRCViolationIntervalThresholdValue = 0;
        int lineFecParaInterleavedFECErrorIntervalThresholdValue = 0;
        int lineFecParaFastFECErrorIntervalThresholdValue = 0;
        int lineFecParaInterleavedCRCViolationIntervalThresholdValue = 0;
        int lineFecParaFastUnCorrectedErrorIntervalThresholdValue = 0;
        int lineFecParaInterleavedUnCorrectedErrorIntervalThresholdValue = 0;
        int lineFecParaLinks_NewFECUncorrectableBlocksValue = 0;
        int lineFecParaLinks_NewFECCorrectedBlocksValue = 0;
        int lineFecParaLinks_NewFECTotalBlocksValue = 0;
        int lineFecParaLinks_CurrentETAValue = 0;
        int lineFecParaLinks_CurrentOCValue = 0;
        int lineFecParaLinks_CurrentDataRateDBValue = 0;
        // an unchecked threshold is sent as 0
        if (profilePanel1.jCheckBox1.isSelected()){
            lineFecParaFastCRCViolationIntervalThresholdValue =
                Integer.parseInt(profilePanel1.jTextField2.getValue().toString());
        }else{
            lineFecParaFastCRCViolationIntervalThresholdValue = 0;
        }
        
        if (profilePanel1.jCheckBox2.isSelected()){
            lineFecParaInterleavedFECErrorIntervalThresholdValue =
                Integer.parseInt(profilePanel1.jTextField3.getValue().toString());
        }else{
            lineFecParaInterleavedFECErrorIntervalThresholdValue = 0;
        }
        
        if (profilePanel1.jCheckBox3.isSelected()){
            lineFecParaFastFECErrorIntervalThresholdValue =
                Integer.parseInt(profilePanel1.jTextField4.getValue().toString());
        }else{
            lineFecParaFastFECErrorIntervalThresholdValue = 0;
        }
        
        if (profilePanel1.jCheckBox7.isSelected()){
            lineFecParaInterleavedCRCViolationIntervalThresholdValue =
                Integer.parseInt(profilePanel1.jTextField8.getValue().toString());
        }else{
            lineFecParaInterleavedCRCViolationIntervalThresholdValue = 0;
        }
        
        if (profilePanel1.jCheckBox8.isSelected()){
            lineFecParaFastUnCorrectedErrorIntervalThresholdValue =
                Integer.parseInt(profilePanel1.jTextField9.getValue().toString());
        }else{
            lineFecParaFastUnCorrectedErrorIntervalThresholdValue = 0;
        }
        
        if (profilePanel1.jCheckBox9.isSelected()){
            lineFecParaInterleavedUnCorrectedErrorIntervalThresholdValue =
                Integer.parseInt(profilePanel1.jTextField10.getValue().toString());
        }else{
            lineFecParaInterleavedUnCorrectedErrorIntervalThresholdValue = 0;
        }
        
        if (profilePanel1.jCheckBox4.isSelected()){
            lineFecParaLinks_NewFECUncorrectableBlocksValue =
                Integer.parseInt(profilePanel1.jTextField5.getValue().toString());
        }else{
            lineFecParaLinks_NewFECUncorrectableBlocksValue = 0;
        }
        
        if (profilePanel1.jCheckBox5.isSelected()){
            lineFecParaLinks_NewFECCorrectedBlocksValue =
                Integer.parseInt(profilePanel1.jTextField6.getValue().toString());
        }else{
            lineFecParaLinks_NewFECCorrectedBlocksValue = 0;
        }
        
        if (profilePanel1.jCheckBox6.isSelected()){
            lineFecParaLinks_NewFECTotalBlocksValue =
                Integer.parseInt(profilePanel1.jTextField7.getValue().toString());
        }else{
            lineFecParaLinks_NewFECTotalBlocksValue = 0;
        }
        if (profilePanel1.jCheckBox10.isSelected()){
            lineFecParaLinks_CurrentETAValue =
                Integer.parseInt(profilePanel1.jTextField11.getValue().toString());
        }else{
            lineFecParaLinks_CurrentETAValue = 0;
        }
        if (profilePanel1.jCheckBox11.isSelected()){
            lineFecParaLinks_CurrentOCValue =
                Integer.parseInt(profilePanel1.jTextField12.getValue().toString());
        }else{
            lineFecParaLinks_CurrentOCValue = 0;
        }
        if (profilePanel1.jCheckBox12.isSelected()){
            lineFecParaLinks_CurrentDataRateDBValue =
                Integer.parseInt(profilePanel1.jTextField13.getValue().toString());
        }else{
            lineFecParaLinks_CurrentDataRateDBValue = 0;
        }
        
        // val and oid are parallel. The vendor columns .2, .1, .3, .4, .5 and .6 take check boxes
        // 5, 4, 6, 10, 11 and 12, and the next six columns take boxes 2, 3, 8, 9, 1 and 7 in list
        // order. refreshdlg1 reads each back into the same box, and the status column closes the
        // list with 1.
        val =new SnmpVar[] {
            new SnmpInt(lineFecParaLinks_NewFECCorrectedBlocksValue),
            new SnmpInt(lineFecParaLinks_NewFECUncorrectableBlocksValue),
            new SnmpInt(lineFecParaLinks_NewFECTotalBlocksValue),
            new SnmpInt(lineFecParaLinks_CurrentETAValue),
            new SnmpInt(lineFecParaLinks_CurrentOCValue),
            new SnmpInt(lineFecParaLinks_CurrentDataRateDBValue),
            new SnmpInt(lineFecParaInterleavedFECErrorIntervalThresholdValue),
            new SnmpInt(lineFecParaFastFECErrorIntervalThresholdValue),
            new SnmpInt(lineFecParaFastUnCorrectedErrorIntervalThresholdValue),
            new SnmpInt(lineFecParaInterleavedUnCorrectedErrorIntervalThresholdValue),
            new SnmpInt(lineFecParaFastCRCViolationIntervalThresholdValue),
            new SnmpInt(lineFecParaInterleavedCRCViolationIntervalThresholdValue),
            new SnmpInt(1)
        };
        oid =new String[]{
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5." + SNMPUtil.strToOid(name),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6." + SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(name)
        };
        try{
            miniDslamUtil.setValues(oid, val, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
        }catch(Exception e){
            setNormalCursor();
        }
        profileDlg1.setVisible(false);
    }

	/**
	 * Adds a line profile after checking the form, then sends all 41 columns in one set request.
	 */
	public void add0() {
		if (profilePanel0.profileNameTF.getText().equals("")) {
			// -1 and 2 are JOptionPane.DEFAULT_OPTION and WARNING_MESSAGE, the same values the
			// other add methods use by name.
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Data is blank!", "XDSL Profile", -1, 2, null);
			return;
		}

		if (NameCheck.isInvalidName(profilePanel0.profileNameTF
				.getText())) {

			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Invalid Profile name!", "XDSL Profile", -1,
					2, null);
			return;
		}

		if (profilePanel0.profileNameTF.getText().length() > 32) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Profile name is too long!Its proper length must be no more than 32.",
					"Invalid Line Profile name", -1, 2, null);
			return;
		}

		// at least one line standard must be chosen
		if (!profilePanel0.jCheckBox1.isSelected()
				&& !profilePanel0.jCheckBox2.isSelected()
				&& !profilePanel0.jCheckBox3.isSelected()
				&& !profilePanel0.jCheckBox4.isSelected()
				&& !profilePanel0.jCheckBox5.isSelected()
				&& !profilePanel0.jCheckBox6.isSelected()
				&& !profilePanel0.jCheckBox7.isSelected()
				&& !profilePanel0.jCheckBox8.isSelected()) {
			showMessage("you must select one or more items from Line Standard!");
			return;
		}

		//l2 state max rate must small than downStream rate.
		if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) >
		Integer.parseInt(profilePanel0.jSpinner5.getValue().toString())) {
			// Each failed check switches the dialog to the inner tab it concerns (0 for the rate
			// pairs, 2 for the margins, 4 for the L2 values) before warning. For example, an L2
			// maximum of 30000 with a downstream maximum of 29984 fails, while equal values pass.
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
					"L2 State Max Rate value shouldn't be greater than Downstream Max Rate.",
					"Invalid Line Profile name", -1, 2, null);
			return;
		}

		// The L2 minimum may equal but not exceed the L2 maximum; 32 and 29984 pass.
		if (Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()) >
		Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())) {
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
					"L2 State Min Rate value shouldn't be greater than L2 State Max Rate value.",
					"Invalid Line Profile name", -1, 2, null);
			return;
		}

		// The duplicate check compares against names in the table from the last refresh.
		if (this.jTable1.getRowCount() > 0) {
			for (int i = 0; i < this.jTable1.getRowCount(); i++) {
				if (profilePanel0.profileNameTF.getText().equals(this.jTable1.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
							"The name has existed!", "XDSL Profile",
							-1, 2, null);
					return;
				}
			}
		}

		// Outside Fixed mode each maximum spinner must be strictly above its minimum: jSpinner2
		// above jSpinner1 and jSpinner5 above jSpinner4, so 64 against 64 is refused. Fixed mode
		// sends only jSpinner1 and jSpinner4, so the pair is not checked there.
		if (!profilePanel0.jRadioButton3.isSelected()) {
			if (profilePanel0.jSpinner1.getValue().hashCode() >=
			profilePanel0.jSpinner2.getValue().hashCode() ||
			profilePanel0.jSpinner4.getValue().hashCode() >=
			profilePanel0.jSpinner5.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}

		// Runtime mode (radio 5) sends all five margin levels, so each must be strictly above the
		// next on both sides: 9 > 10 > 11 > 12 > 13 and 16 > 17 > 18 > 19 > 20. For example, 310,
		// 200, 60, 30, 0 passes, and 310, 60, 60 fails at the Up-shift check.
		if (profilePanel0.jRadioButton5.isSelected()) {
			if (profilePanel0.jSpinner9.getValue().hashCode() <=
			profilePanel0.jSpinner10.getValue().hashCode() ||
			profilePanel0.jSpinner16.getValue().hashCode() <=
			profilePanel0.jSpinner17.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			} else if (profilePanel0.jSpinner10.getValue().hashCode() <=
			profilePanel0.jSpinner11.getValue().hashCode() ||
			profilePanel0.jSpinner17.getValue().hashCode() <=
			profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <=
			profilePanel0.jSpinner12.getValue().hashCode() ||
			profilePanel0.jSpinner18.getValue().hashCode() <=
			profilePanel0.jSpinner19.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			} else if (profilePanel0.jSpinner12.getValue().hashCode() <=
			profilePanel0.jSpinner13.getValue().hashCode() ||
			profilePanel0.jSpinner19.getValue().hashCode() <=
			profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		} else {
			// The other modes check only maximum > target > minimum, because the shift spinners
			// are replaced by 0 before sending in those modes.
			if (profilePanel0.jSpinner9.getValue().hashCode() <=
			profilePanel0.jSpinner11.getValue().hashCode() ||
			profilePanel0.jSpinner16.getValue().hashCode() <=
			profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <=
			profilePanel0.jSpinner13.getValue().hashCode() ||
			profilePanel0.jSpinner18.getValue().hashCode() <=
			profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}

		setBusyCursor();
		setBtnState(false);
		String profileName = profilePanel0.profileNameTF.getText();

		//type
		int type = 0;
		//rate mode
		int rateMode = 0;
		//interleave
		int interleave = 0;
		//cpe l3 state
		int cpeL3State = 0;

		// Form state becomes codes. Interleave gives 3 and Fast 2, the codes refreshtable0
		// displays. Fixed, Startup and Runtime give 1 to 3, as in the rate-mode column. Radio 6
		// gives 1 and radio 7 gives 0, and Accept gives 1.
		if (profilePanel0.jRadioButton1.isSelected()) {
			type = 3;
		} else if (profilePanel0.jRadioButton2.isSelected()) {
			type = 2;
		}

		//rate mode
		if (profilePanel0.jRadioButton3.isSelected()) {
			rateMode = 1;
		} else if (profilePanel0.jRadioButton4.isSelected()) {
			rateMode = 2;
		} else if (profilePanel0.jRadioButton5.isSelected()) {
			rateMode = 3;
		}

		//interleave
		if (profilePanel0.jRadioButton6.isSelected()) {
			interleave = 1;
		} else if (profilePanel0.jRadioButton7.isSelected()) {
			interleave = 0;
		}
		//cpe l3 state
		if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected()) {
			cpeL3State = 1;
		}

		// oids[k] receives values[k]. refreshdlg0 reads most of these columns back by position, so
		// a change to either list must keep the two methods in step.
		String[] oids = {
				".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.4."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.5."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.6."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.7."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.8."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.9."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.10."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.11."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.2."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.3."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.4."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.5."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.6."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.7."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.8."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.9."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.10."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.11."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.12."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.13."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.14."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.16."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.17."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.18."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.19."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.20."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.21."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.22."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.23."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.24."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.25."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.26."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.27."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.28."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.12."+SNMPUtil.strToOid(profileName) // lineStandard
		};

		// Entries 20 to 23 and 34 to 37 start as four copies of jSpinner4 and jSpinner1 times
		// 1000, so 64 becomes 64000. Entries 11 and 25 both carry rateMode. The branches below
		// overwrite entries by channel type and mode.
		SnmpVar[] values = {
				new SnmpInt(type),
				new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
				new SnmpInt(interleave),
				new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString())*1000),
				new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())*1000),
				new SnmpInt(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString())),
				new SnmpInt(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString())),
				new SnmpInt(cpeL3State),
				new SnmpInt(profilePanel0.jComboBox2.getSelectedIndex()),
				new SnmpInt(profilePanel0.jComboBox1.getSelectedIndex()),
				new SnmpInt(rateMode),
				new SnmpInt(0),
				new SnmpInt(profilePanel0.jSpinner11.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner9.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner13.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner12.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner10.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner7.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner8.getValue().hashCode()),
				new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),
				new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),
				new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),
				new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),
				new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode()),
				new SnmpInt(rateMode),
				new SnmpInt(0),
				new SnmpInt(profilePanel0.jSpinner18.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner16.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner20.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner19.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner17.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner14.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner15.getValue().hashCode()),
				new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),
				new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),
				new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),
				new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),
				new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode()),
				new SnmpInt(1),
				new SnmpInt(lineStandardDataAcces())
		};

		// Interleave sends jSpinner6 and jSpinner3 in entries 24 and 38; Fast sends 0 there.
		if (profilePanel0.jRadioButton1.isSelected()) {
			values[24] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
			values[38] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
		} else if (profilePanel0.jRadioButton2.isSelected()) {
			values[24] = new SnmpInt(0);
			values[38] = new SnmpInt(0);
		}
		//rate mode
		if (profilePanel0.jRadioButton3.isSelected()) {
			// In Fixed mode every shift value (entries 16 to 19 and 30 to 33) is 0, and all four
			// rate entries on each side carry the single value of jSpinner4 or jSpinner1.
			values[16] = new SnmpInt(0);
			values[17] = new SnmpInt(0);
			values[18] = new SnmpInt(0);
			values[19] = new SnmpInt(0);
			values[30] = new SnmpInt(0);
			values[31] = new SnmpInt(0);
			values[32] = new SnmpInt(0);
			values[33] = new SnmpInt(0);
			values[20] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[21] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[22] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[23] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[34] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[35] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[36] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[37] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
		} else if (profilePanel0.jRadioButton4.isSelected()) {
			// Startup also zeroes the shifts, but splits the rates: entries 20 and 21 come from
			// jSpinner4 and 22 and 23 from jSpinner5, so 64 and 29984 become 64000, 64000,
			// 29984000 and 29984000. The other side uses jSpinner1 and jSpinner2 the same way.
			values[16] = new SnmpInt(0);
			values[17] = new SnmpInt(0);
			values[18] = new SnmpInt(0);
			values[19] = new SnmpInt(0);
			values[30] = new SnmpInt(0);
			values[31] = new SnmpInt(0);
			values[32] = new SnmpInt(0);
			values[33] = new SnmpInt(0);
			values[20] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[21] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[22] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[23] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[34] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[35] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[36] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			values[37] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		} else if (profilePanel0.jRadioButton5.isSelected()) {
			// Runtime keeps the shift values from the array and uses the same rate split as
			// Startup.
			values[20] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[21] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[22] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[23] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[34] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[35] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[36] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			values[37] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		}

		try{
			miniDslamUtil.setValues(oids,values,SNMPUtil.SET_MULTIPLE_VALUE,"Line Profile Add");	
		}catch(Exception e){
			setNormalCursor();
		}
		// Resets the bitmap sum so the next lineStandardDataAcces call starts from 0. It runs even
		// when setValues threw.
		v2 = 0;
		profileDlg0.setVisible(false);
	}

	/**
	 * Rewrites the selected traffic policing row, with the key taken from the table and the values
	 * from the dialog. Spinner k+1 goes to the .2 to .5 columns in order, the same
	 * column-to-spinner pairing as add5, and the status column gets 1.
	 */
	public void modify5() {
		int row=jTable6.getSelectedRow();
		String pid=jTable6.getValueAt(row,0).toString();

		SnmpVar[] vars=new SnmpVar[]{
			new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString())),
			new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner2.getValue().toString())),
			new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner3.getValue().toString())),
			new SnmpGauge(Integer.parseInt(profilePanel6.jSpinner4.getValue().toString())),
			new SnmpInt(profilePanel6.jComboBox1.getSelectedIndex()),
			new SnmpInt(profilePanel6.jComboBox2.getSelectedIndex()),
			new SnmpInt(1)};

		String[] oid=new String[]{
			".1.3.6.1.4.1.3646.1300.101.16.3.1.1.2."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.16.3.1.1.3."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.16.3.1.1.4."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.16.3.1.1.5."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.16.3.1.1.6."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.16.3.1.1.7."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8."+SNMPUtil.strToOid(pid)
		};
		try{
			setBusyCursor();
			setBtnState(false);
			miniDslamUtil.setValues(oid,vars,SNMPUtil.SET_MULTIPLE_VALUE,"Profile Configuration");
		}catch (Exception exception){setNormalCursor();}

		profileDlg6.setVisible(false);
	}

	/**
	 * Rewrites the columns of the selected channel row, keyed by the ID in column 0 of jTable5,
	 * with the same columns and order as add4.
	 */
	public void modify4() {
		setBusyCursor();
		setBtnState(false);
		int row=jTable5.getSelectedRow();
		int pid=Integer.parseInt(jTable5.getValueAt(row,0).toString());

		SnmpVar[] vars=new SnmpVar[]{
			new SnmpString(profilePanel4.jTextField1.getText()),
			new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
			new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
			new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
			new SnmpInt(1)};

		String[] oid=new String[]{
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2."+pid,
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3."+pid,
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5."+pid,
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4."+pid,
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6."+pid
		};
		try{
			miniDslamUtil.setValues(oid,vars,SNMPUtil.SET_MULTIPLE_VALUE,"Profile Configuration");
		}catch (Exception exception){setNormalCursor();}

		profileDlg4.setVisible(false);
	}

	public void modify3() {
		setBusyCursor();
		setBtnState(false);
		// Stopping the cell editor first, as add3 does, puts the last check box click into the
		// bitmap.
		if(profilePanel3.jTable1.isEditing()){
			profilePanel3.jTable1.getCellEditor().stopCellEditing();
		}
		int row=jTable4.getSelectedRow();
		String pid=jTable4.getValueAt(row,0).toString();

		// Writes the new channel bitmap to the selected service profile and sets its status column
		// to 1.
		SnmpVar[] vars=new SnmpVar[]{
			ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
			new SnmpInt(1)};

		String[] oid=new String[]{
			".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3."+SNMPUtil.strToOid(pid)
		};

		try{
			miniDslamUtil.setValues(oid,vars,SNMPUtil.SET_MULTIPLE_VALUE,"Profile Configuration");
		}catch (Exception exception){setNormalCursor();}

		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();

		profileDlg3.setVisible(false);
	}

	public void modify2() {
		setBusyCursor();
		setBtnState(false);
		int row=jTable3.getSelectedRow();
		String pid=jTable3.getValueAt(row,0).toString();

		// Three value columns in the order refreshdlg2 reads them, then 1 for the status column.
		SnmpVar[] vars=new SnmpVar[]{
			new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
			new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
			new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
			new SnmpInt(1)};

		String[] oid=new String[]{
			".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2."+SNMPUtil.strToOid(pid),
			".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5."+SNMPUtil.strToOid(pid)
		};
		try{
			miniDslamUtil.setValues(oid,vars,SNMPUtil.SET_MULTIPLE_VALUE,"Profile Configuration");
		}catch (Exception exception){setNormalCursor();}

		profileDlg2.setVisible(false);
	}

	public void modify1() {
		setBusyCursor();
		setBtnState(false);
		int row=jTable2.getSelectedRow();
		String netMgmRowStatus=jTable2.getValueAt(row,0).toString();
		// an unchecked threshold is sent as 0
		Integer t1=(profilePanel1.jCheckBox1.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField2.getValue().toString())):new Integer(0);
		// Each threshold is the field value when its box is checked and 0 otherwise, the same rule
		// as add1.
		Integer t3=(profilePanel1.jCheckBox2.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField3.getValue().toString())):new Integer(0);
		Integer t5=(profilePanel1.jCheckBox3.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField4.getValue().toString())):new Integer(0);
		Integer t7=(profilePanel1.jCheckBox7.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField8.getValue().toString())):new Integer(0);
		Integer t9=(profilePanel1.jCheckBox8.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField9.getValue().toString())):new Integer(0);
		Integer t11=(profilePanel1.jCheckBox9.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField10.getValue().toString())):new Integer(0);
		Integer t2=(profilePanel1.jCheckBox4.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField5.getValue().toString())):new Integer(0);
		Integer t4=(profilePanel1.jCheckBox5.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField6.getValue().toString())):new Integer(0);
		Integer t6=(profilePanel1.jCheckBox6.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField7.getValue().toString())):new Integer(0);
		Integer t8=(profilePanel1.jCheckBox10.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField11.getValue().toString())):new Integer(0);
		Integer t10=(profilePanel1.jCheckBox11.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField12.getValue().toString())):new Integer(0);
		Integer t12=(profilePanel1.jCheckBox12.isSelected())?(Integer)(Integer.parseInt(profilePanel1.jTextField13.getValue().toString())):new Integer(0);

		// vars puts t1 to t12 in add1's column order, so each check box's field reaches the same
		// column as on add; for example t4 (box 5) goes first, to vendor column .2.
		SnmpVar[] vars=new SnmpVar[]{
			new SnmpInt(t4.hashCode()),
			new SnmpInt(t2.hashCode()),
			new SnmpInt(t6.hashCode()),
			new SnmpInt(t8.hashCode()),
			new SnmpInt(t10.hashCode()),
			new SnmpInt(t12.hashCode()),
			new SnmpInt(t3.hashCode()),
			new SnmpInt(t5.hashCode()),
			new SnmpInt(t9.hashCode()),
			new SnmpInt(t11.hashCode()),
			new SnmpInt(t1.hashCode()),
			new SnmpInt(t7.hashCode()),
			new SnmpInt(1)};

		String[] oid=new String[]{
			".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(netMgmRowStatus),
			".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(netMgmRowStatus)
		};
		try{
			miniDslamUtil.setValues(oid,vars,SNMPUtil.SET_MULTIPLE_VALUE,"Profile Configuration");
		}catch (Exception exception){setNormalCursor();}

		profileDlg1.setVisible(false);
	}

	/**
	 * Warning box owned by the screen's frame. The line-profile checks and the delete confirmation
	 * in setResult use it.
	 */
	public void showMessage(String message) {
		JOptionPane.showConfirmDialog(UIUtil.getFrame(this),message,
		"XDSL Profile",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
	}

	/**
	 * Same validation and value layout as add0, except for the name: only emptiness is checked,
	 * because the field is locked and the OIDs are indexed by the selected row's name. The checks
	 * are separate if statements, but each returns, so the first failure still stops it.
	 */
	public void modify0() {

		if (profilePanel0.profileNameTF.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Data is blank!",
					"XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		if (!profilePanel0.jRadioButton3.isSelected()) {
			if(profilePanel0.jSpinner1.getValue().hashCode()>=profilePanel0.jSpinner2.getValue().hashCode()
					||profilePanel0.jSpinner4.getValue().hashCode()>=profilePanel0.jSpinner5.getValue().hashCode()){
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}
		
		// The non-short-circuit & gives the same result as && here, because isSelected has no side
		// effects.
		if (((!profilePanel0.jCheckBox1.isSelected()) &  (!profilePanel0.jCheckBox2.isSelected())
				&   (!profilePanel0.jCheckBox3.isSelected())&   (!profilePanel0.jCheckBox4.isSelected())
				&    (!profilePanel0.jCheckBox5.isSelected())&    (!profilePanel0.jCheckBox6.isSelected())
				&     (!profilePanel0.jCheckBox7.isSelected())&     (!profilePanel0.jCheckBox8.isSelected()))) {			
			showMessage("you must select one or more items from Line Standard!");
			return;
		}
		
		if(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())>Integer.parseInt(profilePanel0.jSpinner5.getValue().toString()))
		{
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
					"L2 State Max Rate value shouldn't be greater than Downstream Max Rate.",
					"Invalid Line Profile name",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString())>Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()))
		{
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
					"L2 State Min Rate value shouldn't be greater than L2 State Max Rate value.",
					"Invalid Line Profile name",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		
		// Noise margins must be ordered: Maximum > Up-shift > Target > Down-shift > Minimum
		if (profilePanel0.jRadioButton5.isSelected()) {
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode() 
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Maximum value should be greater than Up-shift value!");				
				return;
			} 
			if (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode() 
					|| profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			} 
			if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode() 
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
					showMessage("Target value should be greater than Down-shift value!");
				return;
			} 
			if (profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode() 
					|| profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
					showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		}else{
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
					showMessage("Maximum value should be greater than Traget value!");
				return;
			}
			if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
					showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}
		setBusyCursor();
		setBtnState(false);
		int lineRow = jTable1.getSelectedRow();
		// The key comes from the selected table row, which becomes the index of every OID below.
		String lineIndex = jTable1.getValueAt(lineRow, 0).toString();
		int lineProfile = 0;
		int shiftProfile = 0;
		int bitswap = 0;
		int cpeL3state = 0;

		if (profilePanel0.jRadioButton1.isSelected())
			lineProfile = 3;
		else if (profilePanel0.jRadioButton2.isSelected())
			lineProfile = 2;

		if (profilePanel0.jRadioButton3.isSelected())
			shiftProfile = 1;
		else if (profilePanel0.jRadioButton4.isSelected())
			shiftProfile = 2;
		else if (profilePanel0.jRadioButton5.isSelected())
			shiftProfile = 3;

		if (profilePanel0.jRadioButton6.isSelected()) bitswap = 1;
		else if (profilePanel0.jRadioButton7.isSelected()) bitswap = 0;

		if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
			cpeL3state = 1;

		// OIDs of the selected profile; each is set with the value at the same index below
		String[] OIDS = {
				".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.4." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.5." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.6." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.7." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.8." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.9." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.10." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.11." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(lineIndex),
				".1.3.6.1.4.1.3646.1300.101.2.1.5.1.12." + SNMPUtil.strToOid(lineIndex)};
		SnmpVar[] values = new SnmpVar[] { new SnmpInt(lineProfile),
				new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
				new SnmpInt(bitswap),
				new SnmpGauge(1000 * Integer.parseInt(profilePanel0.jSpinner23
						.getValue().toString())),
				new SnmpGauge(1000 * Integer.parseInt(profilePanel0.jSpinner24
						.getValue().toString())),
				new SnmpInt(Integer.parseInt(profilePanel0.jSpinner26
						.getValue().toString())),
				new SnmpInt(Integer.parseInt(profilePanel0.jSpinner25
						.getValue().toString())),
				new SnmpInt(cpeL3state),
				new SnmpInt(profilePanel0.jComboBox2.getSelectedIndex()),
				new SnmpInt(profilePanel0.jComboBox1.getSelectedIndex()),
				new SnmpInt(shiftProfile),
				new SnmpInt(0),
				new SnmpInt(profilePanel0.jSpinner11.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner9.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner13.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner12.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner10.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner7.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner8.getValue().hashCode()),
				new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),
				new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),
				new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),
				new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),
				new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode()),
				new SnmpInt(shiftProfile),
				new SnmpInt(0),
				new SnmpInt(profilePanel0.jSpinner18.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner16.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner20.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner19.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner17.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner14.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner15.getValue().hashCode()),
				new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),
				new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),
				new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),
				new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),
				new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode()),
				new SnmpInt(1),
				new SnmpInt(lineStandardDataAcces()) };
		// The same overrides as add0: Interleave or Fast for entries 24 and 38, then the per-mode
		// rate and shift entries.
		if(profilePanel0.jRadioButton1.isSelected()){
			values[24]=new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
			values[38]=new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
		}else if(profilePanel0.jRadioButton2.isSelected()){
			values[24]=new SnmpInt(0);
			values[38]=new SnmpInt(0);
		}
		if(profilePanel0.jRadioButton3.isSelected()){
			values[16]=new SnmpInt(0);
			values[17]=new SnmpInt(0);
			values[18]=new SnmpInt(0);
			values[19]=new SnmpInt(0);
			values[30]=new SnmpInt(0);
			values[31]=new SnmpInt(0);
			values[32]=new SnmpInt(0);
			values[33]=new SnmpInt(0);
			values[20]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[21]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[22]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[23]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[34]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[35]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[36]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[37]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
		} else if(profilePanel0.jRadioButton4.isSelected()){
			values[16]=new SnmpInt(0);
			values[17]=new SnmpInt(0);
			values[18]=new SnmpInt(0);
			values[19]=new SnmpInt(0);
			values[30]=new SnmpInt(0);
			values[31]=new SnmpInt(0);
			values[32]=new SnmpInt(0);
			values[33]=new SnmpInt(0);
			values[20]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[21]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[22]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[23]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[34]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[35]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[36]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			values[37]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		} else if(profilePanel0.jRadioButton5.isSelected()){
			values[20]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[21]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[22]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[23]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[34]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[35]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[36]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			values[37]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		}
		try {
			miniDslamUtil.setValues(OIDS, values, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
		} catch (Exception e) {
			setNormalCursor();
		}
		// Resets the bitmap sum for the next call, as add0 does.
		v2=0;
		profileDlg0.setVisible(false);

	}
	/**
	 * Refresh only starts another query thread for the current panel.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}


  /**
   * Save All as Template for tabs 0 to 2. Each branch replaces every stored template of one kind
   * with what the device reports now, after a Yes/No confirmation.
   */
  public void templateBtn_actionPerformed(ActionEvent actionEvent) {
    if (jTabbedPane1.getSelectedIndex() == 0) {
      if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all Line profiles as template?\nAll of the Line profile template will be deleted!", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
        setBusyCursor();
        // Old templates are deleted before the new ones are added. Both use the profile name as
        // the storage key, so this order leaves storage holding only the profiles the device
        // reports now. If the query or parsing fails, the earlier templates are put back.
        Vector oldTemplates = null;
        // The backup is read before anything is deleted. If this read fails, the backup stays null
        // and a later failure has nothing to restore.
        try {
          oldTemplates = storageAPI.getObjects("LineProfileTemplate", null);
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
        templateFailed = false;
        deleteOldTemplate0();
        addNewTemplate0();
        // Restore path: whatever addNewTemplate0 managed to store is deleted again, and the backup
        // objects are added back under their own profile names.
        if (templateFailed) {
          deleteOldTemplate0();
          try {
            if (oldTemplates != null) {
              Iterator it = oldTemplates.iterator();
              while (it.hasNext()) {
                LineProfileTemplate t = (LineProfileTemplate) it.next();
                storageAPI.addObject(t, t.getProfileName());
              }
            }
          }
          catch (Exception ex) {
            ex.printStackTrace();
          }
        }
        setNormalCursor();
        // The add method flags a failed query or parse, so success is shown only when it
        // completed.
        if (templateFailed)
          JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template failed!");
        else
          JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
      }
    }
    else if (jTabbedPane1.getSelectedIndex() == 1) {
      if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all Alarm profiles as template?\nAll of the Alarm profile template will be deleted!", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
        setBusyCursor();
        // addNewTemplate1 and addNewTemplate5 do not set templateFailed, and these branches show
        // the success message without checking it.
        deleteOldTemplate1();
        addNewTemplate1();
        setNormalCursor();
        JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
      }
    }
    else if (jTabbedPane1.getSelectedIndex() == 2) {
      if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all Traffic Policing profiles as template?\nAll of the Traffic Policing profile template will be deleted!", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
        setBusyCursor();
        deleteOldTemplate5();
        addNewTemplate5();
        setNormalCursor();
        JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
      }
    }
  }


  /**
   * Walks 41 line-profile columns and stores one LineProfileTemplate per row, keyed by the name in
   * column 0. Indexes 0 to 28 are columns .1 to .29 of the standard table, 29 is the channel type,
   * and 30 to 40 are the vendor columns .1, .2 and .4 to .12.
   */
  public void addNewTemplate0() {
    //-----------line profile go to template
    String[] oids = {".1.3.6.1.2.1.10.94.1.1.14.1.1", ".1.3.6.1.2.1.10.94.1.1.14.1.2", ".1.3.6.1.2.1.10.94.1.1.14.1.3", ".1.3.6.1.2.1.10.94.1.1.14.1.4", ".1.3.6.1.2.1.10.94.1.1.14.1.5", ".1.3.6.1.2.1.10.94.1.1.14.1.6", ".1.3.6.1.2.1.10.94.1.1.14.1.7", ".1.3.6.1.2.1.10.94.1.1.14.1.8", ".1.3.6.1.2.1.10.94.1.1.14.1.9",
                     ".1.3.6.1.2.1.10.94.1.1.14.1.10", ".1.3.6.1.2.1.10.94.1.1.14.1.11", ".1.3.6.1.2.1.10.94.1.1.14.1.12", ".1.3.6.1.2.1.10.94.1.1.14.1.13", ".1.3.6.1.2.1.10.94.1.1.14.1.14", ".1.3.6.1.2.1.10.94.1.1.14.1.15", ".1.3.6.1.2.1.10.94.1.1.14.1.16", ".1.3.6.1.2.1.10.94.1.1.14.1.17", ".1.3.6.1.2.1.10.94.1.1.14.1.18", ".1.3.6.1.2.1.10.94.1.1.14.1.19",
                     ".1.3.6.1.2.1.10.94.1.1.14.1.20", ".1.3.6.1.2.1.10.94.1.1.14.1.21", ".1.3.6.1.2.1.10.94.1.1.14.1.22", ".1.3.6.1.2.1.10.94.1.1.14.1.23", ".1.3.6.1.2.1.10.94.1.1.14.1.24", ".1.3.6.1.2.1.10.94.1.1.14.1.25", ".1.3.6.1.2.1.10.94.1.1.14.1.26", ".1.3.6.1.2.1.10.94.1.1.14.1.27", ".1.3.6.1.2.1.10.94.1.1.14.1.28", ".1.3.6.1.2.1.10.94.1.1.14.1.29",
                     ".1.3.6.1.2.1.10.94.3.1.22.1.1", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.4", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.5", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.6", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.7", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.8", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.9",
                     ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.10", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.11", ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.12"};
    try {
      Object objResults = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // Without an error string it returns here; templateFailed has been set only if the failure
      // was a timeout. With an error string it carries on: a null table is skipped and an SnmpNull
      // fails the cast, which the catch flags.
      if (objResults == null || (objResults instanceof SnmpNull)) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          templateFailed = true;
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          templateFailed = true;
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
        }
        if (miniDslamUtil.getLastErrorString() == null) {
          return;
        }
      }

      SnmpVarBind[][] profileVarBindTable = (SnmpVarBind[][]) objResults;
      if (profileVarBindTable != null && profileVarBindTable.length > 0) {
        for (int i = 0; i < profileVarBindTable.length; i++) {
          LineProfileTemplate lineProfileTemplate = new LineProfileTemplate();
          lineProfileTemplate.setProfileName(profileVarBindTable[i][0].getVariable().toString());
          lineProfileTemplate.setAtucConfRateMode(Integer.parseInt(profileVarBindTable[i][1].getVariable().toString()));//adslAtucConfRateMode
          lineProfileTemplate.setAtucConfRateChanRatio(Integer.parseInt(profileVarBindTable[i][2].getVariable().toString()));//adslAtucConfRateChanRatio
          lineProfileTemplate.setAtucConfTargetSnrMgn(Integer.parseInt(profileVarBindTable[i][3].getVariable().toString()));//adslAtucConfTargetSnrMgn
          lineProfileTemplate.setAtucConfMaxSnrMgn(Integer.parseInt(profileVarBindTable[i][4].getVariable().toString()));//adslAtucConfMaxSnrMgn
          lineProfileTemplate.setAtucConfMinSnrMgn(Integer.parseInt(profileVarBindTable[i][5].getVariable().toString()));//adslAtucConfMinSnrMgn
          lineProfileTemplate.setAtucConfDownshiftSnrMgn(Integer.parseInt(profileVarBindTable[i][6].getVariable().toString()));//adslAtucConfDownshiftSnrMgn
          lineProfileTemplate.setAtucConfUpshiftSnrMgn(Integer.parseInt(profileVarBindTable[i][7].getVariable().toString()));//adslAtucConfUpshiftSnrMgn
          lineProfileTemplate.setAtucConfMinUpshiftTime(Integer.parseInt(profileVarBindTable[i][8].getVariable().toString()));//adslAtucConfMinUpshiftTime
          lineProfileTemplate.setAtucConfMinDownshiftTime(Integer.parseInt(profileVarBindTable[i][9].getVariable().toString()));//adslAtucConfMinDownshiftTime
          lineProfileTemplate.setAtucChanConfFastMinTxRate(Integer.parseInt(profileVarBindTable[i][10].getVariable().toString()));//adslAtucChanConfFastMinTxRate
          lineProfileTemplate.setAtucChanConfInterleaveMinTxRate(Integer.parseInt(profileVarBindTable[i][11].getVariable().toString()));//adslAtucChanConfInterleaveMinTxRate
          lineProfileTemplate.setAtucChanConfFastMaxTxRate(Integer.parseInt(profileVarBindTable[i][12].getVariable().toString()));//adslAtucChanConfFastMaxTxRate
          lineProfileTemplate.setAtucChanConfInterleaveMaxTxRate(Integer.parseInt(profileVarBindTable[i][13].getVariable().toString()));//adslAtucChanConfInterleaveMaxTxRate

          lineProfileTemplate.setAtucChanConfMaxInterleaveDelay(Integer.parseInt(profileVarBindTable[i][14].getVariable().toString()));//adslAtucChanConfMaxInterleaveDelay
          lineProfileTemplate.setAturConfRateMode(Integer.parseInt(profileVarBindTable[i][15].getVariable().toString()));//adslAturConfRateMode
          lineProfileTemplate.setAturConfRateChanRatio(Integer.parseInt(profileVarBindTable[i][16].getVariable().toString()));//adslAturConfRateChanRatio
          lineProfileTemplate.setAturConfTargetSnrMgn(Integer.parseInt(profileVarBindTable[i][17].getVariable().toString()));//adslAturConfTargetSnrMgn
          lineProfileTemplate.setAturConfMaxSnrMgn(Integer.parseInt(profileVarBindTable[i][18].getVariable().toString()));//adslAturConfMaxSnrMgn
          lineProfileTemplate.setAturConfMinSnrMgn(Integer.parseInt(profileVarBindTable[i][19].getVariable().toString()));//adslAturConfMinSnrMgn
          lineProfileTemplate.setAturConfDownshiftSnrMgn(Integer.parseInt(profileVarBindTable[i][20].getVariable().toString()));//adslAturConfDownshiftSnrMgn
          lineProfileTemplate.setAturConfUpshiftSnrMgn(Integer.parseInt(profileVarBindTable[i][21].getVariable().toString()));//adslAturConfUpshiftSnrMgn
          lineProfileTemplate.setAturConfMinUpshiftTime(Integer.parseInt(profileVarBindTable[i][22].getVariable().toString()));//adslAturConfMinUpshiftTime
          lineProfileTemplate.setAturConfMinDownshiftTime(Integer.parseInt(profileVarBindTable[i][23].getVariable().toString()));//adslAturConfMinDownshiftTime
          lineProfileTemplate.setAturChanConfFastMinTxRate(Integer.parseInt(profileVarBindTable[i][24].getVariable().toString()));//adslAturChanConfFastMinTxRate
          lineProfileTemplate.setAturChanConfInterleaveMinTxRate(Integer.parseInt(profileVarBindTable[i][25].getVariable().toString()));//adslAturChanConfInterleaveMinTxRate
          lineProfileTemplate.setAturChanConfFastMaxTxRate(Integer.parseInt(profileVarBindTable[i][26].getVariable().toString()));//adslAturChanConfFastMaxTxRate
          lineProfileTemplate.setAturChanConfInterleaveMaxTxRate(Integer.parseInt(profileVarBindTable[i][27].getVariable().toString()));//adslAturChanConfInterleaveMaxTxRate
          lineProfileTemplate.setAturChanConfMaxInterleaveDelay(Integer.parseInt(profileVarBindTable[i][28].getVariable().toString()));//adslAturChanConfMaxInterleaveDelay
          lineProfileTemplate.setConfProfileLineType(Integer.parseInt(profileVarBindTable[i][29].getVariable().toString()));
          lineProfileTemplate.setAtucConfMaxNominalPSD(Integer.parseInt(profileVarBindTable[i][30].getVariable().toString()));
          lineProfileTemplate.setAturConfMaxNominalPSD(Integer.parseInt(profileVarBindTable[i][31].getVariable().toString()));
          lineProfileTemplate.setPowerMode(Integer.parseInt(profileVarBindTable[i][32].getVariable().toString()));
          // The L2 rates are stored divided by 1000, the units the dialog spinners use. All other
          // fields keep the values as the device reports them.
          lineProfileTemplate.setPowerL2MinRate(Integer.parseInt(profileVarBindTable[i][33].getVariable().toString())/1000);
          lineProfileTemplate.setPowerL2MaxRate(Integer.parseInt(profileVarBindTable[i][34].getVariable().toString())/1000);
          lineProfileTemplate.setPowerL0Time(Integer.parseInt(profileVarBindTable[i][35].getVariable().toString()));
          lineProfileTemplate.setPowerL2Time(Integer.parseInt(profileVarBindTable[i][36].getVariable().toString()));
          lineProfileTemplate.setCpeL3State(Integer.parseInt(profileVarBindTable[i][37].getVariable().toString()));
          lineProfileTemplate.setAtucMinINP(Integer.parseInt(profileVarBindTable[i][38].getVariable().toString()));
          lineProfileTemplate.setAturMinINP(Integer.parseInt(profileVarBindTable[i][39].getVariable().toString()));
          lineProfileTemplate.setLineStandard(Integer.parseInt(profileVarBindTable[i][40].getVariable().toString()));
          // The key is the profile name, the same key deleteOldTemplate0 and the restore path use.
          storageAPI.addObject(lineProfileTemplate, profileVarBindTable[i][0].getVariable().toString());
        }
      }
    }
    catch (Exception ex) {
      // Errors are printed to the console and flagged so the caller can report the failure.
      templateFailed = true;
      ex.printStackTrace();
    }

  }

  //*************************************get alarm profile**************************************
   public void addNewTemplate1() {
     // Walks the same first thirteen columns as queryOIDList2, leaving out its status column, and
     // stores one PMProfileTemplate per row, keyed by the name value in column 0.
     String[] oids = {".1.3.6.1.2.1.10.94.1.1.15.1.1", ".1.3.6.1.2.1.10.94.1.1.15.1.6", ".1.3.6.1.2.1.10.94.1.1.15.1.15",
                      ".1.3.6.1.2.1.10.94.3.1.23.1.2", ".1.3.6.1.2.1.10.94.3.1.23.1.3", ".1.3.6.1.2.1.10.94.3.1.23.1.4", ".1.3.6.1.2.1.10.94.3.1.23.1.5", ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1", ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2",
                      ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3", ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4", ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5", ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6"};
     try {
     Object objResults = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
     if (objResults == null || (objResults instanceof SnmpNull)) {
       if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
         SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
       }
       else if (miniDslamUtil.getLastErrorString() != null) {
         SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
       }
       if (miniDslamUtil.getLastErrorString() == null) {
         return;
       }
     }

     SnmpVarBind[][] profileVarBindTable = (SnmpVarBind[][]) objResults;

     if (profileVarBindTable != null && profileVarBindTable.length > 0) {
      for (int i = 0; i < profileVarBindTable.length; i++) {
         PMProfileTemplate pMProfileTemplate = new PMProfileTemplate();
         int[] oid = profileVarBindTable[i][0].getObjectID().toIntArray();
         String name = "";
         for (int j = 14; j < oid.length; j++) {
           name = name + String.valueOf((char) (byte) oid[j]);
         }

        pMProfileTemplate.setProfileName(profileVarBindTable[i][0].getVariable().toString());
        pMProfileTemplate.setAtuc15MinES(Integer.parseInt(profileVarBindTable[i][1].getVariable().toString()));//adslAtucPerfESsThresh15Min
        pMProfileTemplate.setAtur15MinES(Integer.parseInt(profileVarBindTable[i][2].getVariable().toString()));//adslAturPerfESsThresh15Min
        pMProfileTemplate.setAtuc15MinSES(Integer.parseInt(profileVarBindTable[i][3].getVariable().toString()));//adslAtucPerfSesThresh15Min
        pMProfileTemplate.setAtuc15MinUAS(Integer.parseInt(profileVarBindTable[i][4].getVariable().toString()));//adslAtucPerfUasThresh15Min
        pMProfileTemplate.setAtur15MinSES(Integer.parseInt(profileVarBindTable[i][5].getVariable().toString()));//adslAturPerfSesThresh15Min
        pMProfileTemplate.setAtur15MinUAS(Integer.parseInt(profileVarBindTable[i][6].getVariable().toString()));//adslAturPerfUasThresh15Min
        pMProfileTemplate.setAtuc1DayES(Integer.parseInt(profileVarBindTable[i][7].getVariable().toString()));
        pMProfileTemplate.setAtuc1DaySES(Integer.parseInt(profileVarBindTable[i][8].getVariable().toString()));
        pMProfileTemplate.setAtuc1DayUAS(Integer.parseInt(profileVarBindTable[i][9].getVariable().toString()));
        pMProfileTemplate.setAtur1DayES(Integer.parseInt(profileVarBindTable[i][10].getVariable().toString()));
        pMProfileTemplate.setAtur1DaySES(Integer.parseInt(profileVarBindTable[i][11].getVariable().toString()));
        pMProfileTemplate.setAtur1DayUAS(Integer.parseInt(profileVarBindTable[i][12].getVariable().toString()));
        storageAPI.addObject(pMProfileTemplate, profileVarBindTable[i][0].getVariable().toString());
       }
     }
     }catch (Exception ex) {
           ex.printStackTrace();
     }
   }


    //***********************************get ip traffic profile******************************************
   public void addNewTemplate2() {
     // Stores IP traffic templates from three columns. No column holds the name, so it is rebuilt
     // from the OID index and also serves as the storage key.
     String[] oids = {".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2", ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3", ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4"};
     try {
      Object objResults = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
     if (objResults == null || (objResults instanceof SnmpNull)) {
       if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
         SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
       }
       else if (miniDslamUtil.getLastErrorString() != null) {
         SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
       }
       if (miniDslamUtil.getLastErrorString() == null) {
         return;
       }
     }

     SnmpVarBind[][] profileVarBindTable = (SnmpVarBind[][]) objResults;

     if (profileVarBindTable != null && profileVarBindTable.length > 0) {
      for (int i = 0; i < profileVarBindTable.length; i++) {
        int[] oid = profileVarBindTable[i][0].getObjectID().toIntArray();
        String name = "";
        for (int j = 14; j < oid.length; j++) {
           name = name + String.valueOf((char) (byte) oid[j]);
         }
        IPTrafficProfileTemplate iPTrafficProfileTemplate = new IPTrafficProfileTemplate();
        iPTrafficProfileTemplate.setProfileName(name);
        iPTrafficProfileTemplate.setProfileUsRateLimit(Integer.parseInt(profileVarBindTable[i][0].getVariable().toString()));
        iPTrafficProfileTemplate.setProfileMaxDsRate(Integer.parseInt(profileVarBindTable[i][1].getVariable().toString()));
        iPTrafficProfileTemplate.setProfileDsPriority(Integer.parseInt(profileVarBindTable[i][2].getVariable().toString()));
        storageAPI.addObject(iPTrafficProfileTemplate, name);
      }
     }
  }catch (Exception ex) {
             ex.printStackTrace();
       }
   }

   //***********************************get multicast service profile******************************************
   public void addNewTemplate3() {
     // Stores multicast service templates. The name comes from the OID index, and the bitmap's raw
     // bytes are turned into text with a colon after each byte.
     String[] oids = {".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2"};
     try {
      Object objResults = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
     if (objResults == null || (objResults instanceof SnmpNull)) {
       if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
         SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
       }
       else if (miniDslamUtil.getLastErrorString() != null) {
         SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
       }
       if (miniDslamUtil.getLastErrorString() == null) {
         return;
       }
     }

     SnmpVarBind[][] profileVarBindTable = (SnmpVarBind[][]) objResults;

     if (profileVarBindTable != null && profileVarBindTable.length > 0) {
      for (int i = 0; i < profileVarBindTable.length; i++) {
          int[] oid = profileVarBindTable[i][0].getObjectID().toIntArray();
          String name = "";
          for (int j = 14; j < oid.length; j++) {
            name = name + String.valueOf((char) (byte) oid[j]);
          }
          MulticastServiceProfileTemplate MulticastServiceProfileTemplate = new MulticastServiceProfileTemplate();
          MulticastServiceProfileTemplate.setProfileName(name);
          byte[] profilebitmap = profileVarBindTable[i][0].getVariable().toBytes();
          String bitmap = "";
          // Reads bytes 0 to 99, so a shorter value throws and the catch ends the whole save. A
          // byte of 0 to 9 becomes "0" and that digit, for example "05". A negative byte, whose
          // hex form is eight digits after sign extension, keeps its last two digits, so -1 gives
          // "ff".
          for (int j = 0; j < 100; j++) {
            if (Integer.toHexString(profilebitmap[j]).length() == 1) {
              bitmap = bitmap + ("0" + profilebitmap[j]) + ":";
            }
            else if (Integer.toHexString(profilebitmap[j]).length() == 8) {
              bitmap = bitmap + (Integer.toHexString(profilebitmap[j]).charAt(6) + "" + Integer.toHexString(profilebitmap[j]).charAt(7)) + ":";
            }
          }

          MulticastServiceProfileTemplate.setProfileBitMap(bitmap);
          storageAPI.addObject(MulticastServiceProfileTemplate, name);
      }
     }
     }
     catch (Exception ex) {
           ex.printStackTrace();
     }
   }

   public void addNewTemplate5() {
     // The walk starts at the .2 column, so index 0 is CIR, 1 CBS, 2 PIR, 3 PBS, and 4 and 5 are
     // the two actions, matching the setters below. The name comes from the OID index.
     String[] oids = {".1.3.6.1.4.1.3646.1300.101.16.3.1.1.2", ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.3", ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.4", ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.5", ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.6", ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.7", ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8"};
     try {
       Object objResults = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
       if (objResults == null || (objResults instanceof SnmpNull)) {
         if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
           SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
         }
         else if (miniDslamUtil.getLastErrorString() != null) {
           SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.OK_OPTION);
         }
         if (miniDslamUtil.getLastErrorString() == null) {
           return;
         }
       }

       SnmpVarBind[][] profileVarBindTable = (SnmpVarBind[][]) objResults;

       if (profileVarBindTable != null && profileVarBindTable.length > 0) {
         for (int i = 0; i < profileVarBindTable.length; i++) {
           int[] oid = profileVarBindTable[i][0].getObjectID().toIntArray();
           String name = "";
           for (int j = 14; j < oid.length; j++) {
             name = name + String.valueOf((char) (byte) oid[j]);
           }
           TrafficPolicingProfile00x2Template TrafficPolicingProfile00x2Template = new TrafficPolicingProfile00x2Template();
           TrafficPolicingProfile00x2Template.setProfileName(name);
           TrafficPolicingProfile00x2Template.setCIR(Integer.parseInt(profileVarBindTable[i][0].getVariable().toString()));
           TrafficPolicingProfile00x2Template.setCBS(Integer.parseInt(profileVarBindTable[i][1].getVariable().toString()));
           TrafficPolicingProfile00x2Template.setPIR(Integer.parseInt(profileVarBindTable[i][2].getVariable().toString()));
           TrafficPolicingProfile00x2Template.setPBS(Integer.parseInt(profileVarBindTable[i][3].getVariable().toString()));
           TrafficPolicingProfile00x2Template.setCIR_CBS_Action(Integer.parseInt(profileVarBindTable[i][4].getVariable().toString()));
           TrafficPolicingProfile00x2Template.setPIR_PBS_Action(Integer.parseInt(profileVarBindTable[i][5].getVariable().toString()));
           storageAPI.addObject(TrafficPolicingProfile00x2Template, name);
         }
       }
     }
     catch (Exception ex) {
       ex.printStackTrace();
     }
   }

	public void addNewTemplate4(){
		// Walks columns .1 to .5 in order, unlike queryOIDList5, so index 3 here is the rate (.4)
		// and index 4 the queue (.5), matching setProfileRate and setProfilePriority.
		String multicastOidStrings[] = {
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1",
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2",
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3",
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4",
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5"
		};


		try {
			Object result = miniDslamUtil.queryValues(multicastOidStrings, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (result == null || result instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
				}
				if (miniDslamUtil.getLastErrorString() == null)
					return;
			}

			SnmpVarBind[][] results4Multicast = (SnmpVarBind[][])result;

			if (results4Multicast != null && results4Multicast.length > 0)
			for (int i = 0; i < results4Multicast.length; i++) {

				MulticastProfileTemplate multicastTemplate = new MulticastProfileTemplate();
				multicastTemplate.setProfileID(Integer.parseInt(results4Multicast[i][0].getVariable().toString()));
				multicastTemplate.setProfileName(results4Multicast[i][1].getVariable().toString());
				multicastTemplate.setProfileIPAddress(results4Multicast[i][2].getVariable().toString());
				multicastTemplate.setProfileRate(Integer.parseInt(results4Multicast[i][3].getVariable().toString()));
				multicastTemplate.setProfilePriority(Integer.parseInt(results4Multicast[i][4].getVariable().toString()));

				// Channel templates are keyed by the ID as decimal text, for example "7", the same
				// key deleteOldTemplate4 builds.
				storageAPI.addObject(multicastTemplate, results4Multicast[i][0].getVariable().toString());

			}
		}catch (Exception e) {
			e.printStackTrace();
	}
	}

    /**
     * Deletes every stored line template under the name it was stored with. An exception is
     * printed and ends the loop, so later templates stay.
     */
    public void deleteOldTemplate0() {
    	try {
    		Vector temp = storageAPI.getObjects("LineProfileTemplate", null);
            if (temp != null && temp.size() != 0) {
            	Iterator it = temp.iterator();
            	while(it.hasNext()){
            		LineProfileTemplate t = (LineProfileTemplate)it.next();
            		storageAPI.deleteObject(t, t.getProfileName());
            	}
            }
    	} catch (Exception e) {
    		e.printStackTrace();
        }
    }
    public void deleteOldTemplate1() {
    	try {
    		Vector temp = storageAPI.getObjects("PMProfileTemplate", null);
            if (temp != null && temp.size() != 0) {
            	Iterator it = temp.iterator();
            	while(it.hasNext()){
            		PMProfileTemplate t = (PMProfileTemplate)it.next();
            		storageAPI.deleteObject(t, t.getProfileName());
            	}
            }
    	} catch (Exception e) {
    		e.printStackTrace();
        }
    }
    public void deleteOldTemplate2() {
    	try {
    		Vector temp = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (temp != null && temp.size() != 0) {
            	Iterator it = temp.iterator();
            	while(it.hasNext()){
            		IPTrafficProfileTemplate t = (IPTrafficProfileTemplate)it.next();
            		storageAPI.deleteObject(t, t.getProfileName());
            	}
            }
    	} catch (Exception e) {
    		e.printStackTrace();
        }
    }
    public void deleteOldTemplate3() {
    	try {
    		Vector temp = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (temp != null && temp.size() != 0) {
            	Iterator it = temp.iterator();
            	while(it.hasNext()){
            		MulticastServiceProfileTemplate t = (MulticastServiceProfileTemplate)it.next();
            		storageAPI.deleteObject(t, t.getProfileName());
            	}
            }
    	} catch (Exception e) {
    		e.printStackTrace();
        }
    }
    public void deleteOldTemplate5() {
    	try {
    		Vector temp = storageAPI.getObjects("TrafficPolicingProfile00x2Template", null);
            if (temp != null && temp.size() != 0) {
            	Iterator it = temp.iterator();
            	while(it.hasNext()){
            		TrafficPolicingProfile00x2Template t = (TrafficPolicingProfile00x2Template)it.next();
            		storageAPI.deleteObject(t, t.getProfileName());
            	}
            }
    	} catch (Exception e) {
    		e.printStackTrace();
        }
    }
    public void deleteOldTemplate4() {
    	try {
    		Vector temp = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (temp != null && temp.size() != 0) {
            	Iterator it = temp.iterator();
            	while(it.hasNext()){
            		MulticastProfileTemplate t = (MulticastProfileTemplate)it.next();
            		// Channel templates are deleted by the ID as text, the key addNewTemplate4
            		// used.
            		storageAPI.deleteObject(t, ""+t.getProfileID());
            	}
            }
    	} catch (Exception e) {
    		e.printStackTrace();
        }
    }

    /**
     * Builds an export for the current tab: a title header, the default headers from props, then a
     * data vector whose first entry holds the column names and whose following entries are the
     * model's row vectors.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
    	ExportDialog export = ExportDialog.getInstance(UIUtil.getWindow(this));

    	Vector colHeadVec	= new Vector();
    	Vector newvector	= new Vector();


		if (jTabbedPane1.getSelectedIndex() == 0){
	    	export.addExportHeader("Title", "Line Profile List");
	    	export.addDefaultExportHeader(props);
			DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
			Vector tableVec = model.getDataVector();
	    	for (int i = 0; i < model.getColumnCount(); i++){
	    		colHeadVec.add(model.getColumnName(i));
	    	}
	    	// Index 0 holds the header row, so table row i goes to index i+1.
	    	newvector.add(0, colHeadVec);
	    	for(int i = 0; i < tableVec.size(); i++){
	    			newvector.add(i+1, tableVec.get(i));
	    	}
	    	export.setExportData(newvector);

		}
		else if (jTabbedPane1.getSelectedIndex() == 1){
	    	export.addExportHeader("Title", "Alarm Profile List");
	    	export.addDefaultExportHeader(props);
			DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
			Vector tableVec = model.getDataVector();
	    	for (int i = 0; i < model.getColumnCount(); i++){
	    		colHeadVec.add(model.getColumnName(i));
	    	}
	    	newvector.add(0, colHeadVec);
	    	for(int i = 0; i < tableVec.size(); i++){
	    			newvector.add(i+1, tableVec.get(i));
	    	}
	    	export.setExportData(newvector);

		}
		else if (jTabbedPane1.getSelectedIndex() == 2) {
			export.addExportHeader("Title", "Traffic Policing Profile List");
			export.addDefaultExportHeader(props);
			DefaultTableModel model = (DefaultTableModel)jTable6.getModel();
			Vector tableVec = model.getDataVector();
			for (int i = 0; i < model.getColumnCount(); i++){
				colHeadVec.add(model.getColumnName(i));
			}
			newvector.add(0, colHeadVec);
			for(int i = 0; i < tableVec.size(); i++){
				newvector.add(i+1, tableVec.get(i));
			}
			export.setExportData(newvector);
		}
		else if (jTabbedPane1.getSelectedIndex() == 4){
	    	export.addExportHeader("Title", "Multicast Service Profile List");
	    	export.addDefaultExportHeader(props);
			DefaultTableModel model = (DefaultTableModel)jTable4.getModel();
			Vector tableVec = model.getDataVector();
	    	for (int i = 0; i < model.getColumnCount(); i++){
	    		colHeadVec.add(model.getColumnName(i));
	    	}
	    	newvector.add(0, colHeadVec);
	    	for(int i = 0; i < tableVec.size(); i++){
	    			newvector.add(i+1, tableVec.get(i));
	    	}
	    	export.setExportData(newvector);
		}
		else if (jTabbedPane1.getSelectedIndex() == 3){
	    	export.addExportHeader("Title", "Multicast Channel Profile List");
	    	export.addDefaultExportHeader(props);
			DefaultTableModel model = (DefaultTableModel)jTable5.getModel();
			Vector tableVec = model.getDataVector();
	    	for (int i = 0; i < model.getColumnCount(); i++){
	    		colHeadVec.add(model.getColumnName(i));
	    	}
	    	newvector.add(0, colHeadVec);
	    	for(int i = 0; i < tableVec.size(); i++){
	    			newvector.add(i+1, tableVec.get(i));
	    	}
	    	export.setExportData(newvector);
		}
		// Shown for every tab index; an index with no branch above shows the dialog without new
		// data being set here.
		export.setVisible(true);

    }

    /**
     * Every tab change disables the row buttons and starts a refresh, even when the new tab maps
     * to the panel already set. Tab 4 maps to panel 3 and tab 3 to panel 4.
     */
    public void jTabbedPane1_stateChanged(ChangeEvent e) {
    	detailsBtn.setEnabled(false);
    	deleteBtn.setEnabled(false);
    	modifyBtn.setEnabled(false);
    	if(jTabbedPane1.getSelectedIndex() == 0 && panel != 0){
    		panel = 0;
    	}
    	else if(jTabbedPane1.getSelectedIndex() == 1 && panel != 1){
    		panel = 1;
    	}
    	else if(jTabbedPane1.getSelectedIndex() == 2 && panel != 2){
    		panel = 2;
    	}
    	else if(jTabbedPane1.getSelectedIndex() == 4 && panel != 3){
    		panel = 3;
    	}
    	else if(jTabbedPane1.getSelectedIndex() == 3 && panel != 4){
    		panel = 4;
    	}

    	startQueryThread();
    }

    /**
     * A single click turns the row buttons on or off depending on whether a row is selected. A
     * double click opens the read-only line view; it also sets actionType to 2, which has no
     * effect while OK is hidden.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
    	if(jTable1.getSelectedRow() != -1){
    		detailsBtn.setEnabled(true);
        	deleteBtn.setEnabled(true);
        	modifyBtn.setEnabled(true);
    	}
    	else{
    		detailsBtn.setEnabled(false);
        	deleteBtn.setEnabled(false);
        	modifyBtn.setEnabled(false);
    	}
    	if (e.getClickCount() >= 2) {
    		actionType = 2;
    		profilePanel0.okBtn.setVisible(false);
    		profilePanel0.cancelBtn.setText("Close");
    		profilePanel0.profileNameTF.setEditable(false);
    		profileDlg0.setTitle("ADSL Line Profile");
    		UIUtil.centerWindow(profileDlg0);
    		new Thread(new Runnable() {
                public void run() {
                	refreshdlg0();
                }
            }).start();
    		profileDlg0.setVisible(true);
    	}
    }

    public void jTable2_mouseClicked(MouseEvent e) {
    	if(jTable2.getSelectedRow() != -1){
    		detailsBtn.setEnabled(true);
        	deleteBtn.setEnabled(true);
        	modifyBtn.setEnabled(true);
    	}
    	else{
    		detailsBtn.setEnabled(false);
        	deleteBtn.setEnabled(false);
        	modifyBtn.setEnabled(false);
    	}
    	if (e.getClickCount() >= 2) {
    		actionType = 2;
    		profilePanel1.okBtn.setVisible(false);
    		profilePanel1.cancelBtn.setText("Close");
    		profilePanel1.jTextField1.setEditable(false);
    		profileDlg1.setTitle("ADSL Alarm Profile");
    		UIUtil.centerWindow(profileDlg1);
    		new Thread(new Runnable() {
                public void run() {
                	refreshdlg1();
                }
            }).start();
    		profileDlg1.setVisible(true);
    	}
    }

    public void jTable3_mouseClicked(MouseEvent e) {
    	if(jTable3.getSelectedRow() != -1){
    		detailsBtn.setEnabled(true);
        	deleteBtn.setEnabled(true);
        	modifyBtn.setEnabled(true);
    	}
    	else{
    		detailsBtn.setEnabled(false);
        	deleteBtn.setEnabled(false);
        	modifyBtn.setEnabled(false);
    	}
    	if (e.getClickCount() >= 2) {
    		actionType = 2;
    		profilePanel2.okBtn.setVisible(false);
    		profilePanel2.cancelBtn.setText("Close");
    		profilePanel2.jTextField1.setEditable(false);
    		// jTable3's double click opens the IP traffic dialog read-only, loaded by refreshdlg2.
    		profileDlg2.setTitle("ADSL IP Traffic Profile");
    		UIUtil.centerWindow(profileDlg2);
    		new Thread(new Runnable() {
                public void run() {
                	refreshdlg2();
                }
            }).start();
    		profileDlg2.setVisible(true);
    	}
    }

    public void jTable4_mouseClicked(MouseEvent e) {
    	if(jTable4.getSelectedRow() != -1){
    		detailsBtn.setEnabled(true);
        	deleteBtn.setEnabled(true);
        	modifyBtn.setEnabled(true);
    	}
    	else{
    		detailsBtn.setEnabled(false);
        	deleteBtn.setEnabled(false);
        	modifyBtn.setEnabled(false);
    	}
    	if (e.getClickCount() >= 2) {
    		// As with Detail on tab 4, the dialog table is made read-only and the channel table is
    		// reloaded on the event thread before the service view opens.
    		initTableHeader(false);
    		actionType = 2;
    		((DefaultTableModel)jTable5.getModel()).setRowCount(0);
    		refreshtable4();
    		profilePanel3.okBtn.setVisible(false);
    		profilePanel3.cancelBtn.setText("Close");
    		profilePanel3.jTextField1.setEditable(false);
    		profileDlg3.setTitle("ADSL Multicast Service Profile");
    		UIUtil.centerWindow(profileDlg3);
    		new Thread(new Runnable() {
                public void run() {
                	refreshdlg3();
                }
            }).start();
    		profileDlg3.setVisible(true);
    	}
    }

    public void jTable5_mouseClicked(MouseEvent e) {
    	if(jTable5.getSelectedRow() != -1){
    		detailsBtn.setEnabled(true);
        	deleteBtn.setEnabled(true);
        	modifyBtn.setEnabled(true);
    	}
    	else{
    		detailsBtn.setEnabled(false);
        	deleteBtn.setEnabled(false);
        	modifyBtn.setEnabled(false);
    	}
    	if (e.getClickCount() >= 2) {
    		actionType = 2;
    		profilePanel4.okBtn.setVisible(false);
    		profilePanel4.cancelBtn.setText("Close");
    		// The channel view locks the ID spinner, as Detail and Modify do.
    		profilePanel4.jSpinner1.setEnabled(false);
    		profileDlg4.setTitle("ADSL Multicast Channel Profile");
    		UIUtil.centerWindow(profileDlg4);
    		new Thread(new Runnable() {
                public void run() {
                	refreshdlg4();
                }
            }).start();
    		profileDlg4.setVisible(true);
    	}
    }

    public void commitBtn_actionPerformed(ActionEvent e) {
        // The commit dialog gets the same owner frame, applet and parameter object as the rest of
        // the screen, and is destroyed after commit returns.
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
        dialog.setParameterObject(po);
        dialog.commit();
        dialog.destroy();
    }
    /**
     * Enter on a focused button clicks it only while the button is enabled, so the keyboard
     * follows the same enable rules as the mouse; the other key handlers below work the same way.
     */
    public void templateBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (templateBtn.isEnabled())
                templateBtn.doClick();
        }
    }

    public void refreshBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (refreshBtn.isEnabled())
                refreshBtn.doClick();
        }
    }

    public void addBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (addBtn.isEnabled())
                addBtn.doClick();
        }
    }

    public void modifyBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (modifyBtn.isEnabled())
                modifyBtn.doClick();
        }
    }

    public void deleteBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (deleteBtn.isEnabled())
                deleteBtn.doClick();
        }
    }

    public void detailsBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (detailsBtn.isEnabled())
                detailsBtn.doClick();
        }
    }

    public void commitBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (commitBtn.isEnabled())
                commitBtn.doClick();
        }
    }

    public void exportBtn_keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_ENTER){
            if (exportBtn.isEnabled())
                exportBtn.doClick();
        }
    }

    /**
     * A double click opens the read-only traffic policing view, filled from the table row by
     * refreshdlg5 without a device query.
     */
    public void jTable6_mouseClicked(MouseEvent e) {
    	if(jTable6.getSelectedRow() != -1){
    		detailsBtn.setEnabled(true);
        	deleteBtn.setEnabled(true);
        	modifyBtn.setEnabled(true);
    	}
    	else{
    		detailsBtn.setEnabled(false);
        	deleteBtn.setEnabled(false);
        	modifyBtn.setEnabled(false);
    	}
    	if (e.getClickCount() >= 2) {
    		actionType = 2;
    		profilePanel6.okBtn.setVisible(false);
    		profilePanel6.cancelBtn.setText("Close");
    		profilePanel6.jTextField1.setEditable(false);
    		profileDlg6.setTitle("ADSL Traffic Policing Profile");
    		UIUtil.centerWindow(profileDlg6);
    		new Thread(new Runnable() {
                public void run() {
                	refreshdlg5();
                }
            }).start();
    		profileDlg6.setVisible(true);
    	}
    }
}
