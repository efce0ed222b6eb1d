/*
 * Lists DSL profiles read from the device over SNMP: line, PM threshold, traffic policing and
 * multicast profiles. The screen lets the user add, modify, view, delete, export, commit and save
 * them as templates. A thread started by startQueryThread runs run(), which clears the table
 * chosen by the panel field and fills it again; the tab listener turns the tab index into that
 * panel value. Dialog OK buttons call add0..add5 or modify0..modify5, which send SNMP sets, and
 * the answer comes back in setResult, which re-enables the buttons and starts a new query.
 * customInit must run before any dialog opens.
 */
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
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import javax.swing.table.DefaultTableModel;
import com.adventnet.management.config.ConfigResultEvent;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import javax.swing.JTable;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfileTemplate;
import java.util.Iterator;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.event.ChangeEvent;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTVChannelProfile;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTrafficPolicingProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.MulticastServiceProfileBitMap;

/**
 * Runnable supplies run(), the table refresh that queryThread executes. ConfigResultListener
 * supplies setResult, which receives the results of sets sent through miniDslamUtil, because
 * jbInit registers this screen as that helper's listener. The fields wait, error and CONFIG_ACTION
 * carry state from the methods that send a set to that callback.
 */
public class ADSLProfileList_Screen  extends javax.swing.JPanel implements CustomInterface,
                                                           Runnable,
                                                           ConfigResultListener {

 /**
  * Field wait
  */
 private volatile boolean wait = false;
 /**
  * Field error
  */
 private volatile boolean error = false;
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
  * Set by addNewTemplate0: true when the line profile rows were read and stored.
  */
 private boolean lineTemplateSaved = false;

 /**
  * Device properties handed in by setProperties. The same object feeds po, the export headers in
  * exportBtn_actionPerformed and the DEVICE_TYPE value that modify5 parses, so it must be set
  * before any of those run.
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
   * Set by stopQueryThread and cleared by startQueryThread. run tests it only once, before it
   * picks a table, so a refresh that is already past that test runs to the end.
   */
  boolean isThreadStop = false;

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
  * One border instance is shared by the button bar jPanel1 and the tab holder jPanel7.
  */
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
  * Holds whichever model initTable(SortTable, String[]) built last, so after jbInit it refers to
  * jTable6's model. Each table keeps its own model through setModel, and every other method
  * reaches a model through table.getModel(), not through this field.
  */
 SortTableModel sortTableModel = null;
 /**
  * Tables and the methods that fill them: jTable1 line profiles (refreshtable0), jTable2 PM
  * thresholds (refreshtable1), jTable3 IP traffic (refreshtable2), jTable4 multicast service
  * (refreshtable3), jTable5 multicast channel (refreshtable4) and jTable6 traffic policing
  * (refreshtable5).
  */
 SortTable jTable1 = new SortTable();
 SortTable jTable2 = new SortTable();
 SortTable jTable3 = new SortTable();
 SortTable jTable4 = new SortTable();
 SortTable jTable5 = new SortTable();
 /**
  * Headers for jTable1. The last entry is the status column, and jbInit gives index 6, the last of
  * these seven, the AdminStatusCellRenderer. A new column must therefore go before Status, or that
  * index must change with it. initTable() also looks up columns by this text.
  */
 String[] columnName1 = { "Profile Name", "ADSL", "Channel", "RateMode",
                                   "Uprate Max / Min (Kbps)",
                                   "Dnrate Max / Min (Kbps)",
                                   "Status"};
 /**
  * Each 'ES / SES / UAS' cell holds three values that refreshtable1 joins with ' / ', taking '---'
  * for a zero.
  */
 String[] columnName2 = { "Profile Name",
                                   "ATUC 15Min ES / SES / UAS",
                                   "ATUC 1Day ES / SES / UAS",
                                   "ATUR 15Min ES / SES / UAS",
                                   "ATUR 1Day ES / SES / UAS",
                                   "Status"};
 /**
  * Headers for jTable3. Queue and Upstream Rate are shown as text that refreshtable2 decodes from
  * codes, not as raw numbers.
  */
 String[] columnName3 = { "Profile Name", "Queue",
                                   "Downstream Rate (Kbps)",
                                   "Upstream Rate (Kbps)",
                                   "Status"};
 /**
  * Column 1 of jTable4 holds the comma-separated list of channel IDs. delete4 and refreshdlg3
  * search that list for jTable5 IDs.
  */
 String[] columnName4 = { "Profile Name", "Multicast Channel Profile IDs",
                                   "Status"};
 /**
  * Column 0 of jTable5 is the numeric channel profile ID. refreshdlg4, modify4 and delete4 parse
  * it with Integer.parseInt and append it to column OIDs as a single index arc.
  */
 String[] columnName5 = { "ID", "Profile Name", "Multicast Channel IP Address", "Queue",
                                   "Downstream Rate (Kbps)", "Status"};
 /**
  * Headers for jTable6. refreshtable5 builds five-slot rows for these four columns, placing the
  * status in slot 3 to match the Status header.
  */
 String[] columnName6 = { "Profile Name", "Us CIR (Mbps)", "Action",
                                   "Status"};

 /**
  * These dialogs stay null until customInit creates them with this panel's frame as owner. Every
  * add, modify, detail and double-click path shows one of them, so those handlers need customInit
  * to have run first.
  */
 JDialog profileDlg0 = null;
 JDialog profileDlg1 = null;
 JDialog profileDlg2 = null;
 JDialog profileDlg3 = null;
 JDialog profileDlg4 = null;
 JDialog profileDlg5 = null;
 JDialog profileDlg6 = null;
 /**
  * One editor panel per profile kind, each reused for add, modify and read-only viewing. The
  * handler that opens a panel resets its okBtn visibility, its cancelBtn text and whether its key
  * field is editable, so every opener must set all three.
  */
 XDSLLineProfile profilePanel0 = new XDSLLineProfile();
 XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
 XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
 XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
 /**
  * profilePanel4 edits jTable5 rows. profilePanel5, of the same type, is used only as a read-only
  * viewer opened from the multicast service dialog by profilePanel3.jButton1.
  */
 XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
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
    super();
    // Exceptions from jbInit are printed, not thrown, so a screen that is only partly built is
    // still returned to the caller.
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
    super();
    // The applet is stored before jbInit runs, because jbInit passes it to new SNMPUtil.
    // commitBtn_actionPerformed also hands it to CommitDialog.
    this.applet = applet;
    try{
      jbInit();
    }catch(Exception e){
      e.printStackTrace();
    }
  }

    /** 
     *  
     *  Component initialization.
     *
     */
    private void jbInit() throws Exception
    {
        // The screen uses a BorderLayout: the buttons go SOUTH in jPanel1 and the tabs go CENTER
        // inside jPanel7.
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        exportBtn.setText("Export");
        // Every button gets a key listener and an action listener. The keyReleased methods near
        // the end of the class turn Enter into doClick, but only while the button is enabled.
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
        // Mouse listeners on the tables drive the jTableN_mouseClicked methods. Those methods
        // enable the row buttons when a row is selected and open the read-only dialog on a
        // double-click.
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
        // jPanel1 keeps its default flow layout, so the order of these add calls is the
        // left-to-right order of the buttons on screen.
        this.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(refreshBtn, null);
        jPanel1.add(addBtn, null);
        jPanel1.add(modifyBtn, null);
        jPanel1.add(deleteBtn, null);
        jPanel1.add(detailsBtn, null);
        jPanel1.add(templateBtn, null);
        jPanel1.add(commitBtn, null);
        jPanel1.add(exportBtn, null);
        // The tabs added here are Line at index 0, PM Threshold at 1 and Traffic Policing at 2.
        // jTabbedPane1_stateChanged turns the tab index into the panel value that run and
        // clearScreen use.
        jTabbedPane1.add(jPanel2, "Line");
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel3, "PM Threshold");
        jPanel3.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane6.getViewport().add(jTable6, null);
        jPanel7.add(jTabbedPane1, BorderLayout.CENTER);
        this.add(jPanel7, BorderLayout.CENTER);
        jScrollPane5.getViewport().add(jTable5, null);
        jScrollPane4.getViewport().add(jTable4, null);
        jScrollPane3.getViewport().add(jTable3, null);
        jScrollPane2.getViewport().add(jTable2, null);
        jScrollPane1.getViewport().add(jTable1, null);
        jPanel8.add(jScrollPane6, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel8, "Traffic Policing");

        // actionType: 1 = add, 2 = modify
        profilePanel0.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The value was set by whichever handler opened the dialog: addBtn_actionPerformed
                // sets 1, while modifyBtn_actionPerformed and the double-click handlers set 2. Any
                // other value makes OK do nothing.
                if (actionType == 1)
                {
                    add0();
                }
                else if (actionType == 2)
                {
                    modify0();
                }
            }
        });

        profilePanel1.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Same dispatch for the PM threshold dialog: add1 creates a new row, and modify1
                // rewrites the row selected in jTable2.
                if (actionType == 1)
                {
                    add1();
                }
                else if (actionType == 2)
                {
                    modify1();
                }
            }
        });

        profilePanel2.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // IP traffic dialog: add2 or modify2, both acting on jTable3.
                if (actionType == 1)
                {
                    add2();
                }
                else if (actionType == 2)
                {
                    modify2();
                }
            }
        });

        // The view button of the multicast service dialog starts disabled. Only the focus check
        // below, the cancel handler, add3 and modify3 change its state.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1
                .addFocusListener(new FocusListener()
                {
                    public void focusGained(FocusEvent e)
                    {
                        // The scan looks for any row whose cell in column 0 is selected. The
                        // button is enabled only when such a row exists and the value in column 4
                        // of the selected row reads SNMP_OK or "Uploading".
                        boolean hasSelected = false;
                        for (int i = 0; i < profilePanel3.jTable1.getRowCount(); i++)
                        {
                            if (profilePanel3.jTable1.isCellSelected(i, 0))
                            {
                                hasSelected = true;
                                break;
                            }
                        }
                        if (hasSelected)
                        {
                            int selectedRow = profilePanel3.jTable1.getSelectedRow();
                            if (profilePanel3.jTable1.getValueAt(selectedRow, 4).toString().equals(
                                    "" + IPDSLAMConstants.SNMP_OK)
                                    || profilePanel3.jTable1.getValueAt(selectedRow, 4).toString().equals("Uploading"))
                            {
                                profilePanel3.jButton1.setEnabled(true);
                            }
                            else
                            {
                                profilePanel3.jButton1.setEnabled(false);
                            }
                        }
                        else
                        {
                            profilePanel3.jButton1.setEnabled(false);
                        }
                    }

                    // Losing focus leaves the button as it was. The state changes only when the
                    // table gains focus again or the dialog is reset.
                    public void focusLost(FocusEvent e)
                    {
                    }
                });

        profilePanel3.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Multicast service dialog: add3 or modify3, both acting on jTable4.
                if (actionType == 1)
                {
                    add3();
                }
                else if (actionType == 2)
                {
                    modify3();
                }
            }
        });

        profilePanel4.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Channel dialog profilePanel4: add4 or modify4, both acting on jTable5.
                if (actionType == 1)
                {
                    add4();
                }
                else if (actionType == 2)
                {
                    modify4();
                }
            }
        });

        profilePanel6.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Traffic policing dialog profilePanel6, which feeds jTable6. add5 runs directly
                // on the event thread, because unlike modify5 it never waits for a device answer.
                if (actionType == 1)
                {
                    add5();
                }
                else if (actionType == 2)
                {
                    // modify5 may wait for the PVC check, so it runs off the event thread.
                    new Thread(new Runnable()
                    {
                        public void run()
                        {
                            modify5();
                        }
                    }).start();
                }
            }
        });

        profilePanel6.cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Cancel only hides the dialog. The fields are refilled or cleared by whichever
                // handler opens it next.
                profileDlg6.setVisible(false);
            }
        });

        profilePanel5.cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                profileDlg5.setVisible(false);
            }
        });

        profilePanel3.jButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // OK is hidden and every field is locked, so profileDlg5 serves only to view one
                // channel profile.
                profilePanel5.okBtn.setVisible(false);
                profilePanel5.cancelBtn.setText("Close");
                profilePanel5.jComboBox1.setEnabled(false);
                profilePanel5.jSpinner1.setEnabled(false);
                profilePanel5.jSpinner2.setEnabled(false);
                profilePanel5.jTextField1.setEditable(false);
                profilePanel5.ipAddressField1.setEditable(false);
                profileDlg5.setTitle("ADSL Multicast Channel Profile");
                UIUtil.centerWindow(profileDlg5);

                // The query runs on its own thread, started before the modal setVisible(true)
                // below. setVisible blocks this handler until the dialog closes, so the thread
                // fills the fields while the dialog is already on screen.
                new Thread(new Runnable()
                {
                    public void run()
                    {
                        int selectedRow = profilePanel3.jTable1.getSelectedRow();

                        // Column 1 of the dialog table holds the channel ID copied from jTable5,
                        // and it becomes the single index arc of each OID below.
                        profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(selectedRow, 1)
                                .toString()));
                        int id = Integer.parseInt(profilePanel3.jTable1.getValueAt(selectedRow, 1).toString());
                        // The five column OIDs are indexed by the ID and read back in this order:
                        // vars[1] is the name, vars[2] the address, vars[3] the combo index and
                        // vars[4] the spinner value.
                        String[] oids =
                        { ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1." + id, ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2." + id,
                                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3." + id, ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5." + id,
                                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4." + id };

                        // With QUERY_TYPE_MULTI each request OID gets one SnmpVar, in request
                        // order, so vars[i] answers oids[i].
                        SnmpVar[] vars = (SnmpVar[]) miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
                        profilePanel5.jTextField1.setText(vars[1].toString());
                        profilePanel5.ipAddressField1
                                .setText(vars[2].toString());
                        profilePanel5.jComboBox1.setSelectedIndex(Integer.parseInt(vars[3].toString()));
                        profilePanel5.jSpinner2.setValue(new Integer(vars[4].toString()));
                    }
                }).start();
                UIUtil.centerWindow(profileDlg5);
                profileDlg5.setVisible(true);
            }
        });

        profilePanel0.cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                profileDlg0.setVisible(false);
            }
        });
        profilePanel1.cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                profileDlg1.setVisible(false);
            }
        });
        profilePanel2.cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                profileDlg2.setVisible(false);
            }
        });
        profilePanel3.cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Cancel also disables the view button and selects every row, the same reset that
                // add3 and modify3 perform after they send.
                profilePanel3.jButton1.setEnabled(false);
                profilePanel3.jTable1.selectAll();
                profileDlg3.setVisible(false);
            }
        });
        profilePanel4.cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                profileDlg4.setVisible(false);
            }
        });

        // Each table gets its own read-only model built from its header array. The renderer loops
        // that follow need those columns to exist, so these calls must come first.
        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);
        initTable(jTable3, columnName3);
        initTable(jTable4, columnName4);
        initTable(jTable5, columnName5);
        initTable(jTable6, columnName6);

        // The status renderer goes on the last column of each table: index 6 here, then 5, 4, 2, 5
        // and 3 for jTable2 to jTable6. Every other column uses MultiColorTableCellRenderer.
        for (int i = 0; i < jTable1.getColumnCount(); i++)
        {
            if (i == 6)
            {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else
            {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
        for (int i = 0; i < jTable2.getColumnCount(); i++)
        {
            if (i == 5)
            {
                jTable2.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else
            {
                jTable2.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
        for (int i = 0; i < jTable3.getColumnCount(); i++)
        {
            if (i == 4)
            {
                jTable3.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else
            {
                jTable3.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
        for (int i = 0; i < jTable4.getColumnCount(); i++)
        {
            if (i == 2)
            {
                jTable4.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else
            {
                jTable4.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
        for (int i = 0; i < jTable5.getColumnCount(); i++)
        {
            if (i == 5)
            {
                jTable5.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else
            {
                jTable5.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
        for (int i = 0; i < jTable6.getColumnCount(); i++)
        {
            if (i == 3)
            {
                jTable6.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else
            {
                jTable6.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }

        // The row buttons start disabled. Only a table click that leaves a row selected turns them
        // on, since they act on the selected row.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        // The tab listener is added after the tables are set up, because every tab change clears a
        // table and starts a query thread.
        jTabbedPane1.addChangeListener(new ADSLProfileList_Screen_jTabbedPane1_changeAdapter(this));
        UIUtil.setAllComponentFont(this);
        // The SNMP helper is built last, using the applet stored by the constructor. It receives
        // its ParameterObject only in customInit, so no query should start before customInit runs.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Registering this screen routes the result of each set to setResult, which re-enables the
        // buttons and starts a refresh.
        miniDslamUtil.setConfigResultListener(this);
    }

    void initCfgDialog(JDialog dlg, JPanel panel)
    {
        // Wraps a profile panel in a modal dialog. pack lays out the panel, and setSize then fixes
        // the window at 600 by 500, overriding the packed size. Because the dialog is modal,
        // setVisible(true) blocks its caller until the dialog is hidden.
        dlg.getContentPane().add(panel);
        dlg.setModal(true);
        dlg.pack();
        dlg.setSize(600, 500);
    }

    void initTable(SortTable table, String columnName[])
    {
        // Each call installs a fresh SortTableModel with the given headers and zero rows, whose
        // cells are never editable. The table receives it both as its sort model and as its data
        // model, so sorting and display share one object.
        sortTableModel = new SortTableModel(columnName, 0)
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        };
        table.setSortTableModel(sortTableModel);
        table.setModel(sortTableModel);
    }

    void initTable()
    {
        // Columns are looked up by header text, so every name used here must match the header
        // arrays exactly. This runs from customInit, after jbInit has installed the models, and it
        // sets only widths, leaving the rows untouched.
        jTable1.getColumn(columnName1[1]).setMaxWidth(80);
        jTable1.getColumn(columnName1[1]).setPreferredWidth(80);
        jTable1.getColumn(columnName1[2]).setMaxWidth(80);
        jTable1.getColumn(columnName1[2]).setPreferredWidth(80);
        jTable1.getColumn(columnName1[columnName1.length - 1]).setMaxWidth(80);
        jTable1.getColumn(columnName1[columnName1.length - 1]).setPreferredWidth(80);
        jTable2.getColumn(columnName2[0]).setPreferredWidth(100);
        jTable2.getColumn(columnName2[0]).setMaxWidth(100);
        jTable2.getColumn(columnName2[columnName2.length - 1]).setPreferredWidth(100);
        jTable2.getColumn(columnName2[columnName2.length - 1]).setMaxWidth(100);
        jTable3.getColumn(columnName3[1]).setPreferredWidth(60);
        jTable3.getColumn(columnName3[1]).setMaxWidth(60);
        jTable3.getColumn(columnName3[columnName3.length - 1]).setPreferredWidth(100);
        jTable3.getColumn(columnName3[columnName3.length - 1]).setMaxWidth(100);
        jTable5.getColumn(columnName5[0]).setPreferredWidth(60);
        jTable5.getColumn(columnName5[0]).setMaxWidth(60);
        jTable5.getColumn(columnName5[3]).setPreferredWidth(60);
        jTable5.getColumn(columnName5[3]).setMaxWidth(60);
        jTable5.getColumn(columnName5[columnName5.length - 1]).setPreferredWidth(100);
        jTable5.getColumn(columnName5[columnName5.length - 1]).setMaxWidth(100);
        jTable4.getColumn(columnName4[0]).setPreferredWidth(100);
        jTable4.getColumn(columnName4[0]).setMaxWidth(100);
        jTable4.getColumn(columnName4[columnName4.length - 1]).setPreferredWidth(100);
        jTable4.getColumn(columnName4[columnName4.length - 1]).setMaxWidth(100);
    }

    public void setBusyCursor()
    {
        // Called from worker threads as well as from the event thread, around each query and set.
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    public void setBtnState(boolean state)
    {
        // Switches all eight bottom buttons together. Callers turn them off before a query or set.
        // run and setResult later turn on Add, Refresh, Export, template and Commit, but not
        // Delete, Detail or Modify, which wait for a new row click.
        deleteBtn.setEnabled(state);
        detailsBtn.setEnabled(state);
        modifyBtn.setEnabled(state);
        addBtn.setEnabled(state);
        refreshBtn.setEnabled(state);
        exportBtn.setEnabled(state);
        templateBtn.setEnabled(state);
        commitBtn.setEnabled(state);
    }
    public void clearScreen()
    {

    // Empties only the table that run is about to refill. The panel values 2, 3 and 4 map to
    // jTable6, jTable4 and jTable5, the same mapping run uses when it picks a refresh method.
    if(panel==0)
    ((DefaultTableModel)jTable1.getModel()).setRowCount(0);

    else if(panel==1)
    ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
    else if(panel==2)
    ((DefaultTableModel)jTable6.getModel()).setRowCount(0);
    else if(panel==3)
    ((DefaultTableModel)jTable4.getModel()).setRowCount(0);
    else if(panel==4)
    ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
    }
    public void setProperties(Properties props) {
        // po receives the same properties, and customInit later hands po to miniDslamUtil, so
        // setProperties should run before customInit.
        this.props = props;
        po.setParameters(props);
    }
    public void customInit(Applet applet) {
        // Needs the panel to be inside a window, since UIUtil.getFrame(this) supplies the owner of
        // each dialog. The parameter object is set first, so the first query, started below,
        // already has the device parameters.
        miniDslamUtil.setParameterObject(po);
        profileDlg0 = new JDialog(UIUtil.getFrame(this));
        profileDlg1 = new JDialog(UIUtil.getFrame(this));
        profileDlg2 = new JDialog(UIUtil.getFrame(this));
        profileDlg3 = new JDialog(UIUtil.getFrame(this));
        profileDlg4= new JDialog(UIUtil.getFrame(this));
        profileDlg5= new JDialog(UIUtil.getFrame(this));
        profileDlg6 = new JDialog(UIUtil.getFrame(this));
        initCfgDialog(profileDlg0, profilePanel0);
        initCfgDialog(profileDlg1, profilePanel1);
        initCfgDialog(profileDlg2, profilePanel2);
        initCfgDialog(profileDlg3, profilePanel3);
        initCfgDialog(profileDlg4, profilePanel4);
        initCfgDialog(profileDlg5, profilePanel5);
        initCfgDialog(profileDlg6, profilePanel6);
        // The first query thread starts before the column widths are set. The widths act on
        // columns, not rows, so they do not depend on the data arriving first.
        startQueryThread();
        initTable();
    }
    public void destroy(){
        // Undoes the listener wiring on this panel and on every profile panel, then stops the
        // query thread and frees the SNMP helper's resources. The screen should not be used after
        // this call.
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
    public void startQueryThread() {
        // Each call starts a new thread running run(). An earlier thread is not waited for, and
        // queryThread keeps only the newest.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        // interrupt reaches a thread that is blocked in sleep or wait. run itself tests
        // isThreadStop only before it chooses a table.
        isThreadStop = true;
        if (queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }
    public void refreshtable0() {
        // Fills jTable1 with one row per line profile. queryOIDList1 is read as whole table
        // columns, so binds[j][k] is row j of column k, in list order. A second request per row
        // fetches the channel mode, and rate cells read 'max / min' in Kbps.
        boolean errorFlag=false;
        try {
            Object result = this.miniDslamUtil.queryValues(this.queryOIDList1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // A null or SnmpNull result means the walk failed. If there is an error string, the
            // user is told and the method returns. If there is none, errorFlag is set and the
            // method goes on, and rows are built only when binds is a non-empty array.
            if (result == null || ( result instanceof SnmpNull)) {
                int errorCode=this.miniDslamUtil.getLastErrorCode();
                if (errorCode ==SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(
                    this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only." ,
                    0);
                } else {
                    if (this.miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
                }

                // Refresh comes back at once, so the user can retry after a failed walk even
                // before the method returns.
                this.refreshBtn.setEnabled(true);
                if (this.miniDslamUtil.getLastErrorString() != null)
                    return;
                errorFlag=true;
            }
            SnmpVarBind[][] binds = (SnmpVarBind[][]) result;
            Object[][] data = null;
            if (binds != null && binds.length > 0) {
                data = new Object[binds.length][7];
                for (int j = 0; j < data.length; j++) {
                    SnmpVarBind[] var=binds[j];
                    // var[10] is the last column of queryOIDList1. The value 1 shows as Enable and
                    // anything else as Disable. add0 and modify0 write 1 to this column, and
                    // delete0 writes 6.
                    if(var[10].getVariable().toString().equals("1"))
                        data[j][6]="Enable";
                    else
                        data[j][6]="Disable";
                    data[j][0] = var[0].getVariable().toString();
                    data[j][1] = "ADSL";
                    // per-profile channel mode is fetched with a separate request
                    SnmpVar[] var3=(SnmpVar[])this.miniDslamUtil.queryValues(new StringBuffer()
                            .append(".1.3.6.1.2.1.10.94.3.1.22.1.1.").append(SNMPUtil.strToOid(binds[j][0].getVariable().toString())).toString(),SNMPUtil.QUERY_TYPE_MULTI);

                    // The channel code 2 shows as Fast and 3 as Interleave, the same codes add0
                    // writes for jRadioButton2 and jRadioButton1. Any other code leaves the
                    // Channel cell and both rate cells empty.
                    if (((SnmpInt)var3[0]).intValue() == 2)
                        data[j][2] = "Fast";
                    else if (((SnmpInt)var3[0]).intValue() == 3)
                        data[j][2] = "Interleave";
                    // Rate mode codes 1, 2 and 3 are the framing values that add0 and modify0
                    // write for jRadioButton3, 4 and 5. refreshdlg0 later compares these texts to
                    // choose a radio button.
                    if(((SnmpInt)var[1].getVariable()).intValue()==1)
                        data[j][3] = "Fixed";
                    else if(((SnmpInt)var[1].getVariable()).intValue()==2)
                        data[j][3] = "Adaptive/Startup";
                    else if(((SnmpInt)var[1].getVariable()).intValue()==3)
                        data[j][3] = "Adaptive/Runtime";
                    // Fast uses var[7]/var[6] for downstream and var[9]/var[8] for upstream;
                    // Interleave uses var[3]/var[2] and var[5]/var[4]. For a Fast row with
                    // var[7]=8032000 and var[6]=32000, the Dnrate cell reads '8032 / 32'. Integer
                    // division drops the remainder, so 32500 also shows as 32.
                    if(data[j][2]=="Fast"){
                        data[j][5] = "" + Integer.parseInt(var[7].getVariable().toString())/1000
                                      + " / " + Integer.parseInt(var[6].getVariable().toString())/1000;
                        data[j][4] = "" + Integer.parseInt(var[9].getVariable().toString())/1000
                                      + " / " + Integer.parseInt(var[8].getVariable().toString())/1000;
                    }
                    else if(data[j][2]=="Interleave"){
                        data[j][5] = "" + Integer.parseInt(var[3].getVariable().toString())/1000
                                      + " / " + Integer.parseInt(var[2].getVariable().toString())/1000;
                        data[j][4] = "" + Integer.parseInt(var[5].getVariable().toString())/1000
                                      + " / " + Integer.parseInt(var[4].getVariable().toString())/1000;
                    }


                    // data is already non-null here, so each row is appended as soon as it is
                    // built, and rows appear in walk order.
                    if (data != null)
                        ((DefaultTableModel) jTable1.getModel()).addRow(data[j]);
                }
            }

        } catch (Exception exception) {
            // Any parse or cast error ends the loop. Rows added before the error stay in the
            // table.
            exception.printStackTrace();
        }
        // After a silent failure only Refresh and Add come back here. On success Export, template
        // and Commit are enabled too. run then enables all five in either case.
        if(errorFlag){
            this.refreshBtn.setEnabled(true);
            this.addBtn.setEnabled(true);
        }
        else{
          this.addBtn.setEnabled(true);
          this.refreshBtn.setEnabled(true);
          this.exportBtn.setEnabled(true);
          this.templateBtn.setEnabled(true);
          this.commitBtn.setEnabled(true);
        }
    }
    public void refreshtable1() {
       // Fills jTable2 from the fourteen columns of queryOIDList2. Column 0 is the profile name,
       // columns 1 to 12 are threshold counts and column 13 is the status.
       boolean errorFlag=false;
       try {
            Object result = this.miniDslamUtil.queryValues(this.queryOIDList2, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (result == null || ( result instanceof SnmpNull)) {
                int errorCode=this.miniDslamUtil.getLastErrorCode();
                if (errorCode ==SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(
                    this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only." ,
                    0);
            } else {
                    if (this.miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
                }

                this.refreshBtn.setEnabled(true);
                if (this.miniDslamUtil.getLastErrorString() != null)
                    return;
                errorFlag=true;
            }
            SnmpVarBind[][] binds = (SnmpVarBind[][]) result;
            Object[][] data = null;
            if (binds != null && binds.length > 0) {
                data = new Object[binds.length][6];
                for (int j = 0; j < data.length; j++) {
                   SnmpVarBind[] var=binds[j];
                   // var[13] is the last column of queryOIDList2, which add1 and modify1 set to 1
                   // and delete1 sets to 6.
                   if(var[13].getVariable().toString().equals("1"))
                       data[j][5]="Enable";
                   else
                       data[j][5]="Disable";
                   var[0].getVariable().toString();
                   data[j][0] = var[0].getVariable().toString();

                   // a value of 0 is shown as "---"
                   String[] tmpStr=new String[12];
                   // tmpStr[i-1] holds column i, so the twelve slots cover columns 1 to 12, with
                   // '---' put in place of 0.
                   for(int i=1;i<13;i++){
                       if(var[i].getVariable().toString().equals("0"))
                           tmpStr[i - 1] = "---";
                       else
                           tmpStr[i - 1] = var[i].getVariable().toString();
                   }
                   // Grouping: ATUC 15Min takes columns 1, 3 and 4; ATUR 15Min takes 2, 5 and 6;
                   // ATUC 1Day takes 7 to 9; ATUR 1Day takes 10 to 12. With column 1 = 10, column
                   // 3 = 0 and column 4 = 5, the first cell reads '10 / --- / 5'.
                   data[j][1] = tmpStr[0] + " / " + tmpStr[2] + " / " +
                                 tmpStr[3];
                   data[j][3] = tmpStr[1] + " / " + tmpStr[4] + " / " +
                                 tmpStr[5];
                   data[j][2] = tmpStr[6]  + " / " + tmpStr[7] +" / "+ tmpStr[8];
                   data[j][4] = tmpStr[9]  + " / " + tmpStr[10] +" / "+ tmpStr[11];

                   if (data != null)
                       ((DefaultTableModel)this.jTable2.getModel()).addRow(data[j]);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if(errorFlag){
            this.refreshBtn.setEnabled(true);
            this.addBtn.setEnabled(true);
        }
        else{
            this.addBtn.setEnabled(true);
            this.refreshBtn.setEnabled(true);
            this.exportBtn.setEnabled(true);
            this.templateBtn.setEnabled(true);
            this.commitBtn.setEnabled(true);
        }
    }
    public void refreshtable2() {
        // Fills jTable3 with IP traffic profiles. The name is rebuilt from each row's OID index,
        // and the queue and rate codes are turned into text.
        boolean errorFlag=false;
        try {
            Object result = this.miniDslamUtil.queryValues(this.queryOIDList3, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (result == null || ( result instanceof SnmpNull)) {
                int errorCode=this.miniDslamUtil.getLastErrorCode();
                if (errorCode ==SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(
                    this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only." ,
                    0);
                } else {
                    if (this.miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
                }
                this.refreshBtn.setEnabled(true);
                if (this.miniDslamUtil.getLastErrorString() != null)
                    return;
                errorFlag=true;
            }
            SnmpVarBind[][] binds = (SnmpVarBind[][]) result;
            Object[][] data = null;
            if (binds != null && binds.length > 0) {
                data = new Object[binds.length][5];
                for (int j = 0; j < data.length; j++) {
                    if(binds[j][4].getVariable().toString().equals("1"))
                       data[j][4]="Enable";
                    else
                       data[j][4]="Disable";
                    // the profile name is encoded in the OID index, one character per sub-identifier
                    String oid = "";
                    int[] oidValue = binds[j][0].getObjectID().toIntArray();
                        // Arcs 0 to 13 are the fourteen arcs of the column OID, so decoding starts
                        // at arc 14. Each arc is cut to a byte and used as a character, so the
                        // arcs 97 and 98 give 'ab'.
                        for (int i = 14; i < oidValue.length; i++) {
                            char c = (char) (byte) oidValue[i];
                            oid = oid + String.valueOf(c);
                        }
                    data[j][0] = oid;
                    // Queue codes 0 to 3 read low, medium, high and highest. Any other code leaves
                    // the cell empty.
                    if(binds[j][1].getVariable().toString().equals("0"))
                      data[j][1]="low";
                    else if(binds[j][1].getVariable().toString().equals("1"))
                      data[j][1]="medium";
                    else if(binds[j][1].getVariable().toString().equals("2"))
                      data[j][1]="high";
                    else if(binds[j][1].getVariable().toString().equals("3"))
                      data[j][1]="highest";

                    // The downstream rate is shown as the raw device value. The upstream rate
                    // below is mapped from a code.
                    data[j][2] = binds[j][2].getVariable().toString();
                   // Upstream codes 0 to 7 become '<no limit>' or a rate in Kbps from 32 to 768;
                   // for example, code 4 shows 256. Any other code leaves the cell empty.
                   if(binds[j][3].getVariable().toString().equals("0"))
                      data[j][3]="<no limit>";
                   else if(binds[j][3].getVariable().toString().equals("1"))
                      data[j][3]="32";
                    else if(binds[j][3].getVariable().toString().equals("2"))
                      data[j][3]="64";
                    else if(binds[j][3].getVariable().toString().equals("3"))
                      data[j][3]="128";
                    else if(binds[j][3].getVariable().toString().equals("4"))
                      data[j][3]="256";
                    else if(binds[j][3].getVariable().toString().equals("5"))
                      data[j][3]="384";
                    else if(binds[j][3].getVariable().toString().equals("6"))
                      data[j][3]="512";
                    else if(binds[j][3].getVariable().toString().equals("7"))
                      data[j][3]="768";

                    if (data != null)
                        ((DefaultTableModel)this.jTable3.getModel()).addRow(data[j]);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if(errorFlag){
            this.refreshBtn.setEnabled(true);
            this.addBtn.setEnabled(true);
        }
        else{
            this.addBtn.setEnabled(true);
            this.refreshBtn.setEnabled(true);
            this.exportBtn.setEnabled(true);
            this.templateBtn.setEnabled(true);
            this.commitBtn.setEnabled(true);
        }
    }
    public void refreshtable3() {
        // Fills jTable4 with multicast service profiles. The status is column 1 of queryOIDList4,
        // and the name comes from the OID index as in refreshtable2.
        boolean errorFlag=false;
        try {
            Object result = this.miniDslamUtil.queryValues(this.queryOIDList4, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (result == null || ( result instanceof SnmpNull)) {
                int errorCode=this.miniDslamUtil.getLastErrorCode();
                if (errorCode ==SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(
                    this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only." ,
                    0);
                } else {
                    if (this.miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
                }
                this.refreshBtn.setEnabled(true);
                if (this.miniDslamUtil.getLastErrorString() != null)
                    return;
                errorFlag=true;
            }
            SnmpVarBind[][] binds = (SnmpVarBind[][]) result;
            Object[][] data = null;
            if (binds != null && binds.length > 0) {
                data = new Object[binds.length][3];
                for (int j = 0; j < data.length; j++) {
                    if(binds[j][1].getVariable().toString().equals("1"))
                        data[j][2]="Enable";
                    else
                        data[j][2]="Disable";
                    String oid = "";
                    int[] oidValue = binds[j][0].getObjectID().toIntArray();
                        // The column OIDs of queryOIDList4 also have fourteen arcs, so the name
                        // again starts at arc 14.
                        for (int i = 14; i < oidValue.length; i++) {
                            char c = (char) (byte) oidValue[i];
                            oid = oid + String.valueOf(c);
                        }
                    data[j][0] = oid;
                    // Column 0 holds the channel bitmap. BitMaptoChannel0 turns it into the ID
                    // list shown under 'Multicast Channel Profile IDs', which delete4 and
                    // refreshdlg3 later search.
                    String s1 = binds[j][0].getVariable().toString();
                    data[j][1] = MulticastServiceProfileBitMap.BitMaptoChannel0(s1);

                    if (data != null)
                        ((DefaultTableModel)this.jTable4.getModel()).addRow(data[j]);
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if(errorFlag){
            this.refreshBtn.setEnabled(true);
            this.addBtn.setEnabled(true);
        }
        else{
            this.addBtn.setEnabled(true);
            this.refreshBtn.setEnabled(true);
            this.exportBtn.setEnabled(true);
            this.templateBtn.setEnabled(true);
            this.commitBtn.setEnabled(true);
        }
    }

    public void refreshtable5() {
        // Fills jTable6 with traffic policing profiles. The name comes from the OID index, column
        // 0 is the CIR, column 1 the action code and column 2 the status.
        boolean errorFlag=false;
        try {
            Object result = this.miniDslamUtil.queryValues(this.queryOIDList6, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (result == null || ( result instanceof SnmpNull)) {
                int errorCode=this.miniDslamUtil.getLastErrorCode();
                if (errorCode ==SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(
                    this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only." ,
                    0);
                } else {
                    if (this.miniDslamUtil.getLastErrorString() != null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
                }
                this.refreshBtn.setEnabled(true);
                if (this.miniDslamUtil.getLastErrorString() != null)
                    return;
                errorFlag=true;
            }
            SnmpVarBind[][] binds = (SnmpVarBind[][]) result;
            Object[][] data = null;
            if (binds != null && binds.length > 0) {
                data = new Object[binds.length][5];
                for (int j = 0; j < data.length; j++) {
                    // binds[j][2] is the status column that add5 and modify5 set to 1 and delete5
                    // sets to 6.
                    if(binds[j][2].getVariable().toString().equals("1"))
                        data[j][3]="Enable";
                    else
                        data[j][3]="Disable";
                    String oid = "";
                    int[] oidValue = binds[j][0].getObjectID().toIntArray();
                        // queryOIDList6 has fourteen-arc column OIDs too, so the name starts at
                        // arc 14.
                        for (int i = 14; i < oidValue.length; i++) {
                            char c = (char) (byte) oidValue[i];
                            oid = oid + String.valueOf(c);
                        }
                    data[j][0] = oid;
                    // The CIR is shown as the device returns it. refreshdlg5 later parses this
                    // cell into jSpinner1.
                    data[j][1] = binds[j][0].getVariable().toString();

                    // Action codes 0 to 15 map to the texts below. add5 and modify5 write the
                    // combo's selected index as the code, refreshdlg5 selects the combo item by
                    // this text, and modify5 runs its PVC check for every code except 0 and 1.
                    if(binds[j][1].getVariable().toString().equals("0"))
                        data[j][2]="no action";
                   else if(binds[j][1].getVariable().toString().equals("1"))
                        data[j][2]="drop";
                    else if(binds[j][1].getVariable().toString().equals("2"))
                        data[j][2]="change DSCP as Best Effort";
                    else if(binds[j][1].getVariable().toString().equals("3"))
                        data[j][2]="change DSCP as AF11";
                    else if(binds[j][1].getVariable().toString().equals("4"))
                        data[j][2]="change DSCP as AF12";
                    else if(binds[j][1].getVariable().toString().equals("5"))
                        data[j][2]="change DSCP as AF13";
                    else if(binds[j][1].getVariable().toString().equals("6"))
                        data[j][2]="change DSCP as AF21";
                    else if(binds[j][1].getVariable().toString().equals("7"))
                        data[j][2]="change DSCP as AF22";
                    else if(binds[j][1].getVariable().toString().equals("8"))
                        data[j][2]="change DSCP as AF23";
                    else if(binds[j][1].getVariable().toString().equals("9"))
                        data[j][2]="change DSCP as AF31";
                    else if(binds[j][1].getVariable().toString().equals("10"))
                        data[j][2]="change DSCP as AF32";
                    else if(binds[j][1].getVariable().toString().equals("11"))
                        data[j][2]="change DSCP as AF33";
                    else if(binds[j][1].getVariable().toString().equals("12"))
                        data[j][2]="change DSCP as AF41";
                    else if(binds[j][1].getVariable().toString().equals("13"))
                        data[j][2]="change DSCP as AF42";
                    else if(binds[j][1].getVariable().toString().equals("14"))
                        data[j][2]="change DSCP as AF43";
                    else if(binds[j][1].getVariable().toString().equals("15"))
                        data[j][2]="change DSCP as Expedited Forwarding";

                    if (data != null)
                        ((DefaultTableModel)this.jTable6.getModel()).addRow(data[j]);
                }
            }


        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if(errorFlag){
            this.refreshBtn.setEnabled(true);
            this.addBtn.setEnabled(true);
        }
        else{
            this.addBtn.setEnabled(true);
            this.refreshBtn.setEnabled(true);
            this.exportBtn.setEnabled(true);
            this.templateBtn.setEnabled(true);
            this.commitBtn.setEnabled(true);
        }

    }

  private void lineStandardDataAccess(int dataAccess)
  {
      // Splits an 8-bit line standard value into v1, highest bit first: v1[0] stands for 128 and
      // v1[7] for 1. For 37 = 32 + 4 + 1 it sets v1[2], v1[5] and v1[7]. It only sets flags, never
      // clears them, so refreshdlg0 resets v1 after copying it. The result holds for inputs 0 to
      // 255.
      int dataBits = dataAccess;

      if((dataBits / 128) == 1)
      {
          v1[0] = true;
          dataBits = dataBits - 128;
      }
      if((dataBits / 64) == 1)
      {
          v1[1] = true;
          dataBits = dataBits - 64;
      }
      if((dataBits / 32) == 1)
      {
          v1[2] = true;
          dataBits = dataBits - 32;
      }
      if((dataBits / 16) == 1)
      {
          v1[3] = true;
          dataBits = dataBits - 16;
      }
      if((dataBits / 8) == 1)
      {
          v1[4] = true;
          dataBits = dataBits - 8;
      }
      if((dataBits / 4) == 1)
      {
          v1[5] = true;
          dataBits = dataBits - 4;
      }
      if((dataBits / 2) == 1)
      {
          v1[6] = true;
          dataBits = dataBits - 2;
      }
      if((dataBits / 1) == 1)
      {
          v1[7] = true;
          dataBits = dataBits - 1;
      }
  }

  public void refreshtable4()
  {
      // Fills jTable5 from queryOIDList5, whose columns come in the order ID, name, address, queue
      // code, rate and status. Besides run, the dialog openers for the multicast service tab call
      // it on the event thread, after clearing jTable5.
      boolean queryFailed = false;
      String errMsg = null;
      try
      {
          Object resultSet = miniDslamUtil.queryValues(queryOIDList5, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

          if( (resultSet == null) || (resultSet instanceof SnmpNull) )
          {
              // 22: no response from the device
              if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                  errMsg = "Time out. Maybe device is unreachable or SNMP community is read only.";
              else //Other Errors
                  errMsg = miniDslamUtil.getLastErrorString();
              // The message is shown only when there is text to show. A non-timeout failure with
              // no error string stays silent.
              if(errMsg != null)
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", errMsg, JOptionPane.ERROR_MESSAGE);
              refreshBtn.setEnabled(true);
              if(miniDslamUtil.getLastErrorString() != null)
                  return;
              queryFailed = true;
          }

          SnmpVarBind resultData[][] = (SnmpVarBind[][]) resultSet;
          Object[][] tableData = null;
          if( !(resultData == null || resultData.length <= 0) )
          {
              tableData = new Object[resultData.length][6];
              for (int i = 0; i < tableData.length; i++) {
                if(resultData[i][5].getVariable().toString().equals("1")) {
                    tableData[i][5] = "Enable";
                }
                else {
                    tableData[i][5] = "Disable";
                }
                tableData[i][0] = resultData[i][0].getVariable().toString();
                tableData[i][1] = resultData[i][1].getVariable().toString();
                tableData[i][2] = resultData[i][2].getVariable().toString();
                // Queue codes 0 to 3 show as low, medium, high and highest. The four ifs are
                // independent tests of the same cell, so at most one of them matches.
                if(resultData[i][3].getVariable().toString().equals("0"))
                      tableData[i][3] =  "low";
                if(resultData[i][3].getVariable().toString().equals("1"))
                      tableData[i][3] = "medium";
                if(resultData[i][3].getVariable().toString().equals("2"))
                      tableData[i][3] = "high";
                if(resultData[i][3].getVariable().toString().equals("3"))
                      tableData[i][3] = "highest";
                tableData[i][4] = resultData[i][4].getVariable().toString();
                // Rows are appended one at a time as they are built. Callers that want a fresh
                // list clear jTable5 first, as the dialog openers do.
                if(tableData!=null) ((DefaultTableModel)jTable5.getModel()).addRow(tableData[i]);

              }
          }
      }
      catch(Exception e)
      {
          e.printStackTrace();
      }

      // Same outcome handling as the other refresh methods: only Refresh and Add after a silent
      // failure, all five buttons on success.
      if(queryFailed)
      {
          refreshBtn.setEnabled(true);
          addBtn.setEnabled(true);
      }
      else
      {
          addBtn.setEnabled(true);
          refreshBtn.setEnabled(true);
          exportBtn.setEnabled(true);
          templateBtn.setEnabled(true);
          commitBtn.setEnabled(true);
      }
  }

  public void run()
  {
      // Body of queryThread. It locks the tabs and buttons, empties the current table, refills it
      // from the device according to panel, and then unlocks. panel 2 goes to refreshtable5
      // (jTable6), 3 to refreshtable3 (jTable4) and 4 to refreshtable4 (jTable5).
      setBusyCursor();
      setBtnState(false);
      jTabbedPane1.setEnabled(false);
      // The table is cleared before the refill, so old rows never mix with new ones.
      clearScreen();
      try
      {
          // A thread that has been stopped leaves without querying, and the unlocking steps below
          // still run.
          if(isThreadStop)
              return;
          if(panel == 4)
              refreshtable4();
          else if(panel == 3)
              refreshtable3();
          else if(panel == 2)
              refreshtable5();
          else if(panel == 1)
              refreshtable1();
          else if(panel == 0)
              refreshtable0();
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }

      // These five buttons come back whatever happened above. Delete, Detail and Modify stay off
      // until a row is clicked again, because the table was rebuilt and the old selection is gone.
      addBtn.setEnabled(true);
      refreshBtn.setEnabled(true);
      exportBtn.setEnabled(true);
      templateBtn.setEnabled(true);
      commitBtn.setEnabled(true);
      jTabbedPane1.setEnabled(true);
      // Focus goes back to the tabs, which were disabled during the query, so keyboard use resumes
      // there.
      jTabbedPane1.requestFocus();
      setNormalCursor();

  }



  boolean waitForResponce() throws InterruptedException {
      // Polls every 250 ms for the answer to the PVC check. It returns false once setResult has
      // set error, true once setResult has cleared wait, and false once the running total passes
      // SNMPUtil.CONFIGTASK_TIME_OUT. The total is tested before the current pass is added, so it
      // gives up between 250 and 500 ms after the limit.
      int timecount = 0;
      while(true) {
          Thread.sleep(250);
          // error is tested before wait, so a failed check is never reported as success, even when
          // both fields change between two polls.
          if(error) {
              return false;
          }
          else if (wait==false) {
              return true;
          }
          if(timecount > SNMPUtil.CONFIGTASK_TIME_OUT) {
              return false;
          }
          timecount = timecount + 250;
      }

  }

  public void setResult(ConfigResultEvent configresult) {
      // Callback for sets started by this screen. When CONFIG_ACTION is "Check PVC", it only
      // passes the outcome to waitForResponce through error and wait, and returns without touching
      // buttons or cursor. Any other result re-enables the main buttons, reports failures, and
      // starts a query so the table shows the device's new state.
      Vector configResult = SNMPUtil.getConfigResult(configresult);
      if(CONFIG_ACTION.equals("Check PVC")) {
          if(!SNMPUtil.isConfigSuccess(configResult)) {
              // On failure wait stays true, and error is what ends the wait early in
              // waitForResponce.
              error = true;
              if(SNMPUtil.isTimeOut(configResult)) {
                  SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
              }
              else {
                  SNMPUtil.showSingleConfigResult(UIUtil.getWindow(ADSLProfileList_Screen.this), configResult);
              }
          }
          else {
              wait = false;
          }
          // Clearing CONFIG_ACTION lets the result of the set that modify5 sends next take the
          // normal branch and refresh the table.
          CONFIG_ACTION = "";
          return;
      }
      else {
      addBtn.setEnabled(true);
      refreshBtn.setEnabled(true);
      exportBtn.setEnabled(true);
      templateBtn.setEnabled(true);
      commitBtn.setEnabled(true);

      // A success message is shown only for deletes. Adds and modifies just refresh when they
      // succeed.
      if(CONFIG_ACTION.equals("DELETE PROFILE")) {
          CONFIG_ACTION = "";
          if(SNMPUtil.isConfigSuccess(configResult)) {
              showMessage("Delete Profile Successed!");
          }
      }

      if(!SNMPUtil.isConfigSuccess(configResult)) {
          if(SNMPUtil.isTimeOut(configResult)) {
              SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
          }
          else {
              SNMPUtil.showSingleConfigResult(UIUtil.getWindow(ADSLProfileList_Screen.this), configResult);
          }
      }
      // The new query reloads the current tab, so a change just made appears at once, or a failed
      // one is not shown.
      startQueryThread();
      }
      // This clears the busy cursor that the add, modify and delete methods set before sending.
      setNormalCursor();
  }

  public static void main(String args[]) {
    // Stand-alone run: shows the screen in a 600 by 480 frame and passes it to
    // SNMPUtil.initForTest.
    JFrame frame = new JFrame();
    frame.setTitle("ADSL Profile List Test");
    frame.setSize(600, 480);
    ADSLProfileList_Screen screen = new ADSLProfileList_Screen();
    frame.getContentPane().add(screen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(screen);
  }

  private int lineStandardDataAcces(){
      // Inverse of lineStandardDataAccess: check box n adds 2 to the power n-1, so boxes 1, 3 and
      // 6 give 1 + 4 + 32 = 37. It adds to the field v2, not to a local, so v2 must be 0 when it
      // is called. add0 and modify0 set v2 back to 0 after their set.
      if(profilePanel0.jCheckBox1.isSelected()) v2 = v2 + 1;
      if(profilePanel0.jCheckBox2.isSelected()) v2 = v2 + 2;
      if(profilePanel0.jCheckBox3.isSelected()) v2 = v2 + 4;
      if(profilePanel0.jCheckBox4.isSelected()) v2 = v2 + 8;
      if(profilePanel0.jCheckBox5.isSelected()) v2 = v2 + 16;
      if(profilePanel0.jCheckBox6.isSelected()) v2 = v2 + 32;
      if(profilePanel0.jCheckBox7.isSelected()) v2 = v2 + 64;
      if(profilePanel0.jCheckBox8.isSelected()) v2 = v2 + 128;
      return v2;
  }

  public void refreshdlg0(){
    // Loads the selected jTable1 profile into profilePanel0. The name and the two modes come from
    // the table cells, and every number comes from a fresh 37-value query indexed in the order of
    // oids. It runs on a worker thread while the modal dialog is on screen.
    int row = jTable1.getSelectedRow();
    profilePanel0.profileNameTF.setText(jTable1.getValueAt(row,0).toString());
    String rowname = jTable1.getValueAt(row,0).toString();
    // Index map used below: vars[2..15] hold columns 5, 8, 4, 7, 6, 19, 22, 18, 21, 20, 9, 10, 23
    // and 24 of the first table. vars[16..25] hold columns 11 to 15 and 25 to 29. vars[26..36]
    // hold the eleven columns of the second table, ending with the line standard bits.
    String oids[] = { ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.4." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.5." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.6." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.7." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.8." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.9." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.10." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.11." + SNMPUtil.strToOid(rowname),
                ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.12." + SNMPUtil.strToOid(rowname),

    };
    SnmpVar[] vars = (SnmpVar[])miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
    // The rate mode text written by refreshtable0 selects the matching radio button. Its action
    // handler is then called by hand, because setSelected fires no action event and the panel
    // would otherwise keep its old field states.
    if (jTable1.getValueAt(row,3).toString() == "Fixed") {
        profilePanel0.jRadioButton3.setSelected(true);
        profilePanel0.jRadioButton3_actionPerformed(null);
    }
    else if (jTable1.getValueAt(row,3).toString() == "Adaptive/Startup") {
        profilePanel0.jRadioButton4.setSelected(true);
        profilePanel0.jRadioButton4_actionPerformed(null);
    }
    else if (jTable1.getValueAt(row,3).toString() == "Adaptive/Runtime") {
        profilePanel0.jRadioButton5.setSelected(true);
        profilePanel0.jRadioButton5_actionPerformed(null);
    }
    // Rates come back in bps and the spinners hold Kbps, so 29984000 becomes 29984. jSpinner1 and
    // jSpinner2 read columns 25 and 27, and jSpinner4 and jSpinner5 read columns 11 and 13: the
    // first of each pair that add0 writes from the same spinner.
    profilePanel0.jSpinner1.setValue(new Integer(Integer.parseInt(vars[21].toString())/1000));
    profilePanel0.jSpinner2.setValue(new Integer(Integer.parseInt(vars[23].toString())/1000));
    profilePanel0.jSpinner4.setValue(new Integer(Integer.parseInt(vars[16].toString())/1000));
    profilePanel0.jSpinner5.setValue(new Integer(Integer.parseInt(vars[18].toString())/1000));

    // These fourteen spinners take raw values. add0 writes each one back to the same column; for
    // example, jSpinner9 goes to column 5 and jSpinner11 to column 4.
    profilePanel0.jSpinner9.setValue(new Integer(vars[2].toString()));
    profilePanel0.jSpinner10.setValue(new Integer(vars[3].toString()));
    profilePanel0.jSpinner11.setValue(new Integer(vars[4].toString()));
    profilePanel0.jSpinner12.setValue(new Integer(vars[5].toString()));
    profilePanel0.jSpinner13.setValue(new Integer(vars[6].toString()));
    profilePanel0.jSpinner16.setValue(new Integer(vars[7].toString()));
    profilePanel0.jSpinner17.setValue(new Integer(vars[8].toString()));
    profilePanel0.jSpinner18.setValue(new Integer(vars[9].toString()));
    profilePanel0.jSpinner19.setValue(new Integer(vars[10].toString()));
    profilePanel0.jSpinner20.setValue(new Integer(vars[11].toString()));
    profilePanel0.jSpinner7.setValue(new Integer(vars[12].toString()));
    profilePanel0.jSpinner8.setValue(new Integer(vars[13].toString()));
    profilePanel0.jSpinner14.setValue(new Integer(vars[14].toString()));
    profilePanel0.jSpinner15.setValue(new Integer(vars[15].toString()));
    // jSpinner22 and jSpinner21 come from the first two columns of the second table, where add0
    // writes them.
    profilePanel0.jSpinner22.setValue(new Integer(vars[26].toString()));
    profilePanel0.jSpinner21.setValue(new Integer(vars[27].toString()));

    // Both channel modes load jSpinner6 and jSpinner3 from columns 15 and 29. When Fast is chosen,
    // add0 sends 0 for both of these.
    if (jTable1.getValueAt(row,2).toString() == "Interleave") {
        profilePanel0.jRadioButton1.setSelected(true);
        profilePanel0.jRadioButton1_actionPerformed(null);
        profilePanel0.jSpinner6.setValue(new Integer(vars[20].toString()));
        profilePanel0.jSpinner3.setValue(new Integer(vars[25].toString()));
    }
    else if (jTable1.getValueAt(row,2).toString() == "Fast") {
        profilePanel0.jRadioButton2.setSelected(true);
        profilePanel0.jRadioButton2_actionPerformed(null);
        profilePanel0.jSpinner6.setValue(new Integer(vars[20].toString()));
        profilePanel0.jSpinner3.setValue(new Integer(vars[25].toString()));
    }

    // The value 0 selects jRadioButton7 and 1 selects jRadioButton6, the reverse of the mapping
    // add0 uses when it writes this column.
    if(vars[28].toString().equals("0")) {
        profilePanel0.jRadioButton7.setSelected(true);
        profilePanel0.jRadioButton7_actionPerformed(null);
    }
    else if(vars[28].toString().equals("1")) {
        profilePanel0.jRadioButton6.setSelected(true);
        profilePanel0.jRadioButton6_actionPerformed(null);
    }
    // The L2 rates are stored in bps and shown in Kbps. jSpinner25 and jSpinner26 take the next
    // two values unscaled.
    profilePanel0.jSpinner23.setValue(new Integer(Integer.parseInt(vars[29].toString())/1000));
    profilePanel0.jSpinner24.setValue(new Integer(Integer.parseInt(vars[30].toString())/1000));
    profilePanel0.jSpinner25.setValue(new Integer(vars[32].toString()));
    profilePanel0.jSpinner26.setValue(new Integer(vars[31].toString()));
    // 0 selects reject and any other value selects accept. add0 writes 1 for accept and 0
    // otherwise.
    if(Integer.parseInt(vars[33].toString()) == 0)
        profilePanel0.CPEL3StateRequestRejectRadio.setSelected(true);
  else profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);

    // The combo indexes are taken directly from the device values, so each combo must have an item
    // at that index.
    profilePanel0.jComboBox2.setSelectedIndex(Integer.parseInt(vars[34].toString()));
    profilePanel0.jComboBox1.setSelectedIndex(Integer.parseInt(vars[35].toString()));
    // The line standard is decoded into v1 and copied onto boxes 1 to 8, with weights 1 to 128. v1
    // is then cleared, so the next decode starts from all false.
    lineStandardDataAccess(Integer.parseInt(vars[36].toString()));
    profilePanel0.jCheckBox1.setSelected(v1[7]);//1
    profilePanel0.jCheckBox2.setSelected(v1[6]);//2
    profilePanel0.jCheckBox3.setSelected(v1[5]);//4
    profilePanel0.jCheckBox4.setSelected(v1[4]);//8
    profilePanel0.jCheckBox5.setSelected(v1[3]);//16
    profilePanel0.jCheckBox6.setSelected(v1[2]);//32
    profilePanel0.jCheckBox7.setSelected(v1[1]);//64
    profilePanel0.jCheckBox8.setSelected(v1[0]);//128
    for(int i=0; i<v1.length; i++)
          v1[i] = false;//reset all bits
  }

    public void refreshdlg1() {
        // Loads the selected PM threshold profile into profilePanel1. For each of the twelve
        // values, 0 means the threshold is off: the box is unchecked, its field disabled and set
        // to 0. Any other value checks the box and shows the number. add1 and modify1 send 0 for
        // an unchecked box, so both directions agree.
        int i = this.jTable2.getSelectedRow();
        this.profilePanel1.jTextField1.setText(this.jTable2.getValueAt(i, 0).toString());
        String str = this.jTable2.getValueAt(i, 0).toString();
        String[] oid = new String[12];

        // Each oid[k] is the column that add1 fills from the matching field. For example, oid[0]
        // is the column ending 15.1.6, which add1 fills from jTextField2 under jCheckBox1.
        oid[0] = (".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(str));
        oid[1] = (".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(str));
        oid[2] = (".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(str));
        oid[3] = (".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(str));
        oid[4] = (".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(str));
        oid[5] = (".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(str));
        oid[6] = (".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1." + SNMPUtil.strToOid(str));
        oid[7] = (".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2." + SNMPUtil.strToOid(str));
        oid[8] = (".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3." + SNMPUtil.strToOid(str));
        oid[9] = (".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4." + SNMPUtil.strToOid(str));
        oid[10] = (".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5." + SNMPUtil.strToOid(str));
        oid[11] = (".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6." + SNMPUtil.strToOid(str));

        // One answer per request OID, in order, so vararr[k] answers oid[k].
        SnmpVar[] vararr = (SnmpVar[])this.miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
        String minnoiseturbo = vararr[0].toString();
        String minnoiseinterleave = vararr[1].toString();
        String maxdelayturbo = vararr[2].toString();
        String minnoiseturbo_us = vararr[3].toString();
        String minnoiseinterleave_us = vararr[4].toString();
        String maxdelayinterleave_us = vararr[5].toString();
        String thresholdloss = vararr[6].toString();
        String thresholdloss_us = vararr[7].toString();
        String thresholdssas = vararr[8].toString();
        String thresholdssas_us = vararr[9].toString();
        String thresholddasreq = vararr[10].toString();
        String thresholddasreq_us = vararr[11].toString();

        // The box's action handler is called by hand, because setSelected fires no action event.
        // The field's enabled state and value are set after that call, so they do not depend on
        // what the handler does.
        if (minnoiseturbo.equals("0")) {
            this.profilePanel1.jCheckBox1.setSelected(false);
            this.profilePanel1.jCheckBox1_actionPerformed(null);
            this.profilePanel1.jTextField2.setEnabled(false);
            this.profilePanel1.jTextField2.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox1.setSelected(true);
            this.profilePanel1.jCheckBox1_actionPerformed(null);
            this.profilePanel1.jTextField2.setEnabled(true);
            this.profilePanel1.jTextField2.setValue(new Integer(minnoiseturbo));
        }

        if (minnoiseinterleave.equals("0")) {
            this.profilePanel1.jCheckBox2.setSelected(false);
            this.profilePanel1.jCheckBox2_actionPerformed(null);
            this.profilePanel1.jTextField3.setEnabled(false);
            this.profilePanel1.jTextField3.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox2.setSelected(true);
            this.profilePanel1.jCheckBox2_actionPerformed(null);
            this.profilePanel1.jTextField3.setEnabled(true);
            this.profilePanel1.jTextField3.setValue(new Integer(minnoiseinterleave));
        }

        if (maxdelayturbo.equals("0")) {
            this.profilePanel1.jCheckBox3.setSelected(false);
            this.profilePanel1.jCheckBox3_actionPerformed(null);
            this.profilePanel1.jTextField4.setEnabled(false);
            this.profilePanel1.jTextField4.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox3.setSelected(true);
            this.profilePanel1.jCheckBox3_actionPerformed(null);
            this.profilePanel1.jTextField4.setEnabled(true);
            this.profilePanel1.jTextField4.setValue(new Integer(maxdelayturbo));
        }

        if (minnoiseturbo_us.equals("0")) {
            this.profilePanel1.jCheckBox7.setSelected(false);
            this.profilePanel1.jCheckBox7_actionPerformed(null);
            this.profilePanel1.jTextField8.setEnabled(false);
            this.profilePanel1.jTextField8.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox7.setSelected(true);
            this.profilePanel1.jCheckBox7_actionPerformed(null);
            this.profilePanel1.jTextField8.setEnabled(true);
            this.profilePanel1.jTextField8.setValue(new Integer(minnoiseturbo_us));
        }

        if (minnoiseinterleave_us.equals("0")) {
            this.profilePanel1.jCheckBox8.setSelected(false);
            this.profilePanel1.jCheckBox8_actionPerformed(null);
            this.profilePanel1.jTextField9.setEnabled(false);
            this.profilePanel1.jTextField9.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox8.setSelected(true);
            this.profilePanel1.jCheckBox8_actionPerformed(null);
            this.profilePanel1.jTextField9.setEnabled(true);
            this.profilePanel1.jTextField9.setValue(new Integer(minnoiseinterleave_us));
        }

        if (maxdelayinterleave_us.equals("0")) {
            this.profilePanel1.jCheckBox9.setSelected(false);
            this.profilePanel1.jCheckBox9_actionPerformed(null);
            this.profilePanel1.jTextField10.setEnabled(false);
            this.profilePanel1.jTextField10.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox9.setSelected(true);
            this.profilePanel1.jCheckBox9_actionPerformed(null);
            this.profilePanel1.jTextField10.setEnabled(true);
            this.profilePanel1.jTextField10.setValue(new Integer(maxdelayinterleave_us));
        }

        if (thresholdloss.equals("0")) {
            this.profilePanel1.jCheckBox4.setSelected(false);
            this.profilePanel1.jCheckBox4_actionPerformed(null);
            this.profilePanel1.jTextField5.setEnabled(false);
            this.profilePanel1.jTextField5.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox4.setSelected(true);
            this.profilePanel1.jCheckBox4_actionPerformed(null);
            this.profilePanel1.jTextField5.setEnabled(true);
            this.profilePanel1.jTextField5.setValue(new Integer(thresholdloss));
        }

        if (thresholdloss_us.equals("0")) {
            this.profilePanel1.jCheckBox5.setSelected(false);
            this.profilePanel1.jCheckBox5_actionPerformed(null);
            this.profilePanel1.jTextField6.setEnabled(false);
            this.profilePanel1.jTextField6.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox5.setSelected(true);
            this.profilePanel1.jCheckBox5_actionPerformed(null);
            this.profilePanel1.jTextField6.setEnabled(true);
            this.profilePanel1.jTextField6.setValue(new Integer(thresholdloss_us));
        }

        if (thresholdssas.equals("0")) {
            this.profilePanel1.jCheckBox6.setSelected(false);
            this.profilePanel1.jCheckBox6_actionPerformed(null);
            this.profilePanel1.jTextField7.setEnabled(false);
            this.profilePanel1.jTextField7.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox6.setSelected(true);
            this.profilePanel1.jCheckBox6_actionPerformed(null);
            this.profilePanel1.jTextField7.setEnabled(true);
            this.profilePanel1.jTextField7.setValue(new Integer(thresholdssas));
        }

        if (thresholdssas_us.equals("0")) {
            this.profilePanel1.jCheckBox10.setSelected(false);
            this.profilePanel1.jCheckBox10_actionPerformed(null);
            this.profilePanel1.jTextField11.setEnabled(false);
            this.profilePanel1.jTextField11.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox10.setSelected(true);
            this.profilePanel1.jCheckBox10_actionPerformed(null);
            this.profilePanel1.jTextField11.setEnabled(true);
            this.profilePanel1.jTextField11.setValue(new Integer(thresholdssas_us));
        }

        if (thresholddasreq.equals("0")) {
            this.profilePanel1.jCheckBox11.setSelected(false);
            this.profilePanel1.jCheckBox11_actionPerformed(null);
            this.profilePanel1.jTextField12.setEnabled(false);
            this.profilePanel1.jTextField12.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox11.setSelected(true);
            this.profilePanel1.jCheckBox11_actionPerformed(null);
            this.profilePanel1.jTextField12.setEnabled(true);
            this.profilePanel1.jTextField12.setValue(new Integer(thresholddasreq));
        }

        if (thresholddasreq_us.equals("0")) {
            this.profilePanel1.jCheckBox12.setSelected(false);
            this.profilePanel1.jCheckBox12_actionPerformed(null);
            this.profilePanel1.jTextField13.setEnabled(false);
            this.profilePanel1.jTextField13.setValue(new Integer("0"));
        } else {
            this.profilePanel1.jCheckBox12.setSelected(true);
            this.profilePanel1.jCheckBox12_actionPerformed(null);
            this.profilePanel1.jTextField13.setEnabled(true);
            this.profilePanel1.jTextField13.setValue(new Integer(thresholddasreq_us));
        }
    }

    public void refreshdlg2()
    {
        int i = this.jTable3.getSelectedRow();
        this.profilePanel2.jTextField1.setText(this.jTable3.getValueAt(i, 0).toString());
        String str = this.jTable3.getValueAt(i, 0).toString();
        String[] oid = new String[3];
        oid[0] = (".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4." + SNMPUtil.strToOid(str));
        oid[1] = (".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3." + SNMPUtil.strToOid(str));
        oid[2] = (".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2." + SNMPUtil.strToOid(str));
        SnmpVar[] vararr = (SnmpVar[])this.miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);

        String vlanpriority = vararr[0].toString();
        String vlanid = vararr[1].toString();
        String profile_Type = vararr[2].toString();

        this.profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(vlanpriority));
        this.profilePanel2.jSpinner1.setValue(new Integer(vlanid));
        this.profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(profile_Type));
    }

    public void refreshdlg3()
    {
        int i = this.jTable4.getSelectedRow();
        this.profilePanel3.jTextField1.setText(this.jTable4.getValueAt(i, 0).toString());
        ((DefaultTableModel)this.profilePanel3.jTable1.getModel()).setRowCount(0);
        // temp[j][k] takes jTable5 column k-1, leaving slot 0 for the check flag computed next.
        String[][] temp = new String[this.jTable5.getRowCount()][4];
        for (int j = 0; j < this.jTable5.getRowCount(); j++)
            for (int k = 1; k < 4; k++)
                temp[j][k] = this.jTable5.getValueAt(j, k - 1).toString();
        for (int j = 0; j < this.jTable5.getRowCount(); j++) {
            // A comma is appended so the last ID can match the middle test: '1,2,3' becomes
            // '1,2,3,', and ID 3 is then found as ',3,'. ID 1 is found by the prefix test '1,'.
            String str = this.jTable4.getValueAt(i, 1).toString() + ",";
            if ((!str.startsWith(temp[j][1] + ","))
                    && (!str.endsWith("," + temp[j][1])) && 
                    (str.indexOf("," + temp[j][1] + ",") == -1)) temp[j][0] = "false"; else {
                temp[j][0] = "true";
            }
        }
        // Rows are added after all flags are set, in jTable5's order.
        for (int j = 0; j < this.jTable5.getRowCount(); j++)
            ((DefaultTableModel)this.profilePanel3.jTable1.getModel()).addRow(temp[j]);
    }

    public void refreshdlg5()
    {
        int i = this.jTable6.getSelectedRow();
        this.profilePanel6.jTextField1.setText(this.jTable6.getValueAt(i, 0).toString());
        this.profilePanel6.jSpinner1.setValue(new Integer(this.jTable6.getValueAt(i, 1).toString()));
        this.profilePanel6.jComboBox1.setSelectedItem(this.jTable6.getValueAt(i, 2).toString());
    }

    public void refreshdlg4()
    {
        int i = this.jTable5.getSelectedRow();
        this.profilePanel4.jSpinner1.setValue(new Integer(this.jTable5.getValueAt(i, 0).toString()));
        int j = Integer.parseInt(this.jTable5.getValueAt(i, 0).toString());
        String[] oid = new String[5];
        oid[0] = (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1." + j);
        oid[1] = (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2." + j);
        oid[2] = (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3." + j);
        oid[3] = (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5." + j);
        oid[4] = (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4." + j);

        SnmpVar[] vararr = (SnmpVar[])this.miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);

        // vararr[3] is column 5 (the queue combo index) and vararr[4] is column 4 (the jSpinner2
        // rate). This matches add4, which writes the combo to column 5 and jSpinner2 to column 4.
        String channelname = vararr[1].toString();
        String multicastip = vararr[2].toString();
        String dest_irmpmapAddressType = vararr[3].toString();
        String multicastport = vararr[4].toString();

        this.profilePanel4.jTextField1.setText(channelname);
        this.profilePanel4.ipAddressField1.setText(multicastip);
        this.profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(dest_irmpmapAddressType));
        this.profilePanel4.jSpinner2.setValue(new Integer(multicastport));
    }

    public void showBtn_actionPerformed(ActionEvent e) {
        // Opens the current tab's dialog in view mode: OK hidden, key field locked and Cancel
        // renamed Close. Each branch starts a worker that queries the device, then calls
        // setVisible(true) on the modal dialog, which blocks here until Close while the worker
        // fills the fields. Tab 2 is traffic policing (profileDlg6), 3 is multicast channel and 4
        // is multicast service.
        if (this.jTabbedPane1.getSelectedIndex() == 0)
        {
            // The line dialog always opens on its first inner tab, whichever one was shown last.
            this.profilePanel0.jTabbedPane1.setSelectedIndex(0);
            this.profilePanel0.profileNameTF.setEditable(false);
            this.profilePanel0.okBtn.setVisible(false);
            this.profilePanel0.cancelBtn.setText("Close");

            this.profileDlg0.setTitle("ADSL Line Profile");
            UIUtil.centerWindow(this.profileDlg0);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg0();
                }
            })
            .start();
            UIUtil.centerWindow(this.profileDlg0);
            this.profileDlg0.setVisible(true);

        }
        else if (this.jTabbedPane1.getSelectedIndex() == 1)
        {
            this.profilePanel1.jTextField1.setEditable(false);
            this.profilePanel1.okBtn.setVisible(false);
            this.profilePanel1.cancelBtn.setText("Close");
            this.profileDlg1.setTitle("ADSL PM Threshold Profile");
            UIUtil.centerWindow(this.profileDlg1);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg1();
                }
            })
            .start();
            this.profileDlg1.setVisible(true);
        }
        else if (this.jTabbedPane1.getSelectedIndex() == 2)
        {
            this.profilePanel6.jTextField1.setEditable(false);
            this.profilePanel6.okBtn.setVisible(false);
            this.profilePanel6.cancelBtn.setText("Close");
            this.profileDlg6.setTitle("ADSL Traffic Policing Profile");
            UIUtil.centerWindow(this.profileDlg6);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg5();
                }
            })
            .start();
            this.profileDlg6.setVisible(true);
        }
        else if (this.jTabbedPane1.getSelectedIndex() == 4)
        {
            // The multicast service branch first makes the check-box table read-only and refreshes
            // jTable5 on this thread, because refreshdlg3 copies jTable5's rows into the dialog.
            initTableHeader(false);
            ((DefaultTableModel)this.jTable5.getModel()).setRowCount(0);
            refreshtable4();
            this.profilePanel3.jTextField1.setEditable(false);
            this.profilePanel3.okBtn.setVisible(false);
            this.profilePanel3.cancelBtn.setText("Close");
            this.profileDlg3.setTitle("ADSL Multicast Service Profile");
            UIUtil.centerWindow(this.profileDlg3);
            // Focus is put on Close before the dialog opens, so Enter or Space closes it.
            this.profilePanel3.cancelBtn.requestFocus();
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg3();
                }
            })
            .start();
            this.profileDlg3.setVisible(true);
        }
        else if (this.jTabbedPane1.getSelectedIndex() == 3)
        {
            this.profilePanel4.jSpinner1.setEnabled(false);
            this.profilePanel4.okBtn.setVisible(false);
            this.profilePanel4.cancelBtn.setText("Close");
            this.profileDlg4.setTitle("ADSL Multicast Channel Profile");
            UIUtil.centerWindow(this.profileDlg4);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg4();
                }
            })
            .start();
            this.profileDlg4.setVisible(true);
        }
    }

    public void modifyBtn_actionPerformed(ActionEvent e) {
        // Same as showBtn_actionPerformed, but OK is visible and actionType is 2, so OK runs the
        // tab's modify method. The key field stays locked, because modify0 to modify5 take the key
        // from the selected table row and not from the field.
        this.actionType = 2;
        if (this.jTabbedPane1.getSelectedIndex() == 0)
        {
            // The line dialog opens on its first inner tab, and refreshdlg0 then fills every tab
            // from the device.
            this.profilePanel0.jTabbedPane1.setSelectedIndex(0);
            this.profilePanel0.okBtn.setVisible(true);
            this.profilePanel0.cancelBtn.setText("Cancel");
            this.profilePanel0.profileNameTF.setEditable(false);

            this.profileDlg0.setTitle("ADSL Line Profile");
            UIUtil.centerWindow(this.profileDlg0);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg0();
                }
            })
            .start();
            this.profileDlg0.setVisible(true);

        }
        else if (this.jTabbedPane1.getSelectedIndex() == 1)
        {
            this.profilePanel1.okBtn.setVisible(true);
            this.profilePanel1.cancelBtn.setText("Cancel");
            this.profilePanel1.jTextField1.setEditable(false);
            this.profileDlg1.setTitle("ADSL PM Threshold Profile");
            UIUtil.centerWindow(this.profileDlg1);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg1();
                }
            })
            .start();
            this.profileDlg1.setVisible(true);
        }
        else if (this.jTabbedPane1.getSelectedIndex() == 2)
        {
            this.profilePanel6.okBtn.setVisible(true);
            this.profilePanel6.cancelBtn.setText("Cancel");
            this.profilePanel6.jTextField1.setEditable(false);
            this.profileDlg6.setTitle("ADSL Traffic Policing Profile");
            UIUtil.centerWindow(this.profileDlg6);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg5();
                }
            })
            .start();
            this.profileDlg6.setVisible(true);
        }
        else if (this.jTabbedPane1.getSelectedIndex() == 4)
        {
            // initTableHeader replaces the model, so it must run before refreshdlg3 adds rows to
            // it.
            initTableHeader(true);
            ((DefaultTableModel)this.jTable5.getModel()).setRowCount(0);
            refreshtable4();
            this.profilePanel3.okBtn.setVisible(true);
            this.profilePanel3.cancelBtn.setText("Cancel");
            this.profilePanel3.jTextField1.setEditable(false);
            this.profileDlg3.setTitle("ADSL Multicast Service Profile");
            UIUtil.centerWindow(this.profileDlg3);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg3();
                }
            })
            .start();
            this.profileDlg3.setVisible(true);
        }
        else if (this.jTabbedPane1.getSelectedIndex() == 3)
        {
            this.profilePanel4.okBtn.setVisible(true);
            this.profilePanel4.cancelBtn.setText("Cancel");
            this.profilePanel4.jSpinner1.setEnabled(false);
            this.profileDlg4.setTitle("ADSL Multicast Channel Profile");
            UIUtil.centerWindow(this.profileDlg4);
            new Thread(new Runnable() {
                public void run() {
                    ADSLProfileList_Screen.this.refreshdlg4();
                }
            })
            .start();
            this.profileDlg4.setVisible(true);
        }
    }

  public void addBtn_actionPerformed(ActionEvent ae) {
	    // Prepares the current tab's dialog for a new profile with actionType 1, then shows it.
	    // The line dialog gets fixed defaults: Interleave, Adaptive/Startup, upstream 64 to 2976
	    // Kbps, downstream 64 to 29984 Kbps, and all eight line standards checked. The other
	    // dialogs are reset by their own clear methods.
	    actionType = 1;
	    if (jTabbedPane1.getSelectedIndex() == 0) {
	      profilePanel0.jTabbedPane1.setSelectedIndex(0);
	      profileDlg0.setTitle("ADSL Line Profile");
	      UIUtil.centerWindow(profileDlg0);
	      profilePanel0.okBtn.setVisible(true);
	      profilePanel0.cancelBtn.setText("Cancel");
	      profilePanel0.profileNameTF.setEditable(true);
	      profilePanel0.profileNameTF.setText("");
	      profilePanel0.jComboBox1.setSelectedIndex(0);

	      profilePanel0.jComboBox2.setSelectedIndex(0);
	      // Calling the radio handlers after setSelected applies the same panel changes a click
	      // would, since setSelected fires no action event.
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
	      // The margin defaults 310, 0, 60, 0 and 0 for jSpinner9 to 13 pass add0's
	      // Adaptive/Startup check, because 310 > 60 > 0. jSpinner16 to 20 repeat them for the
	      // other direction.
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
	      // The L2 defaults are 32 and 29984 Kbps. 29984 equals the downstream maximum, so add0's
	      // rule that the L2 maximum must not be greater than it is met.
	      profilePanel0.jSpinner23.setValue(new Integer(32));
	      profilePanel0.jSpinner24.setValue(new Integer(29984));
	      profilePanel0.jSpinner25.setValue(new Integer(900));
	      profilePanel0.jSpinner26.setValue(new Integer(300));
	      profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);

	      // All eight boxes are checked, so lineStandardDataAcces sends 1 + 2 + ... + 128 = 255
	      // unless the user changes them.
	      profilePanel0.jCheckBox1.setSelected(true);
	      profilePanel0.jCheckBox2.setSelected(true);
	      profilePanel0.jCheckBox3.setSelected(true);
	      profilePanel0.jCheckBox4.setSelected(true);
	      profilePanel0.jCheckBox5.setSelected(true);
	      profilePanel0.jCheckBox6.setSelected(true);
	      profilePanel0.jCheckBox7.setSelected(true);
	      profilePanel0.jCheckBox8.setSelected(true);

	      profileDlg0.setVisible(true);
	    }
	    else if (jTabbedPane1.getSelectedIndex() == 1) {
	      profileDlg1.setTitle("ADSL PM Threshold Profile");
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
	    }else if (jTabbedPane1.getSelectedIndex() == 4) {
	      profileDlg3.setTitle("ADSL Multicast Service Profile");
	      // The check-box table is rebuilt as editable and jTable5 is refreshed on this thread,
	      // since the rows added next are copied from jTable5.
	      initTableHeader(true);
	      ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
	      refreshtable4();
	      UIUtil.centerWindow(profileDlg3);
	      ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
	      String rowData[][] = new String[jTable5.getRowCount()][4];
	      for (int i = 0; i < jTable5.getRowCount(); i++) {
	        for (int j = 1; j < 4; j++) {
	          rowData[i][j] = jTable5.getValueAt(i, j - 1).toString();
	        }
	        // Column 0 is "false", so a new profile starts with no channel checked. Columns 1 to 3
	        // take jTable5 columns 0 to 2.
	        rowData[i][0] = "false";
	        ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(rowData[i]);
	      }
	      profilePanel3.okBtn.setVisible(true);
	      profilePanel3.cancelBtn.setText("Cancel");
	      profilePanel3.jTextField1.setEditable(true);
	      profilePanel3.jTextField1.setText("");
	      profileDlg3.setVisible(true);
	    }
	    else if (jTabbedPane1.getSelectedIndex() == 3) {
	      profileDlg4.setTitle("ADSL Multicast Channel Profile");
	      UIUtil.centerWindow(profileDlg4);
	      profilePanel4.okBtn.setVisible(true);
	      profilePanel4.cancelBtn.setText("Cancel");
	      profilePanel4.jSpinner1.setEnabled(true);
	      profilePanel4.clear();
	      profileDlg4.setVisible(true);
	    }

	  }

	  /**
	   * Replaces the dialog table model. With editable true, only the checkbox column is locked and
	   * columns 1..3 can be edited. With false, every cell is read-only. Headers are then added in
	   * the fixed order that rowData in addBtn_actionPerformed relies on.
	   */
	  void initTableHeader(boolean editable) {
		    JTable jTable1=profilePanel3.jTable1;
		    if (editable) {
		      jTable1.setModel(new DefaultTableModel() {
		        public boolean isCellEditable(int row, int column) {
		          if (column == 0) {
		        	  return false;
		          }
		          else
		        	 return true;
		        }
		      });
		    }
		    else {
		      jTable1.setModel(new DefaultTableModel() {
		        public boolean isCellEditable(int row, int column) {
		          if (column == 0)
		        	  return false;
		          else
		        	 return false;
		        }
		      });
		    }
		    DefaultTableModel tbModel = (DefaultTableModel) jTable1.getModel();
		    tbModel.addColumn("");
		    tbModel.addColumn("ID");
		    tbModel.addColumn("Group Profile Name");
		    tbModel.addColumn("Multicast Channel IP Address");

		    // Column 0 shows and edits the "true" or "false" flag as a check box. The other
		    // columns are drawn by FastProvisionTableRender.
		    jTable1.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(2));
		    jTable1.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
		    for (int i = 1; i < jTable1.getColumnCount(); i++) {
		      jTable1.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(2));
		    }

		    // Widths are looked up by header text, so they depend on the names added just above.
		    jTable1.getColumn("").setMaxWidth(20);
		    jTable1.getColumn("").setPreferredWidth(20);

		    jTable1.getColumn("ID").setMaxWidth(60);
		    jTable1.getColumn("ID").setPreferredWidth(60);
		  }

	  public void deleteBtn_actionPerformed(ActionEvent ae) 
	  {
		    // Locks the tabs and runs the tab's delete method on a new thread, so the confirm
		    // dialog and the SNMP in-use query do not block this event handler. Tab 2 goes to
		    // delete5 (jTable6), 4 to delete3 (jTable4) and 3 to delete4 (jTable5).
		    jTabbedPane1.setEnabled(false);
		    Thread t = new Thread(new Runnable(){
		      public void run()
		      {
		        if (jTabbedPane1.getSelectedIndex() == 0) {
		        	delete0();
		      } else if (jTabbedPane1.getSelectedIndex() == 1) {
		    	  delete1();
		      } else if (jTabbedPane1.getSelectedIndex() == 2) {
		            delete5();
		      }
		      else if (jTabbedPane1.getSelectedIndex() == 4) {
		    	  delete3();
		      }
		      else if (jTabbedPane1.getSelectedIndex() == 3) {
		    	  delete4();
		      }
		      }
		    });
		    t.start();
		  }
	  public void delete5() {
		    // Deletes the selected traffic policing profile after confirmation. It first walks a
		    // column that holds one policing profile name per entry, and refuses if any value
		    // equals this name. Otherwise it writes 6 to the status column that refreshtable5
		    // reads, and setResult reports the outcome and refreshes.
		    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(ADSLProfileList_Screen.this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
			      setBusyCursor();
			      setBtnState(false);
			      int selectrow = jTable6.getSelectedRow();
			      String id=jTable6.getValueAt(selectrow,0).toString();
			      // The name becomes OID index arcs through strToOid, as in every write to this
			      // table.
			      SnmpVar snmpvar[]={new SnmpInt(6)};
			      String oid[]={".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5."+SNMPUtil.strToOid(id)};
			      try{
					//检查profile是否被使用	  
				      Object obj=miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.16.1.1.1.1", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				      // Only a timeout stops the delete here. Any other failed query goes on to
				      // the set.
				      if(obj!=null && !(obj instanceof SnmpNull))
				      {
				        SnmpVarBind[][] snmpvb=(SnmpVarBind[][])obj;
				        if(snmpvb!=null && snmpvb.length >0){
					          for(int i=0;i<snmpvb.length;i++){
					        	  if(snmpvb[i][0].getVariable().toString().equals(id))
					        	  {
						            	  JOptionPane.showMessageDialog(UIUtil.getWindow(ADSLProfileList_Screen.this),"Failed to delete data. It is still used on some ports.");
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
				      else if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
				            SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				            refreshBtn.setEnabled(true);
				            setNormalCursor();
				            return;
				      }
			        // CONFIG_ACTION is set before setValues, so setResult, which handles the
			        // answer, can tell a delete and show its success message.
			        CONFIG_ACTION = "DELETE PROFILE";
			        miniDslamUtil.setValues(oid,snmpvar, SNMPUtil.SET_MULTIPLE_VALUE,
			                                "Traffic Policing Profile Delete");
			      }catch(Exception ex){
			    	  setNormalCursor();
			      }
			    }
			    else jTabbedPane1.setEnabled(true);
			  }
	  public void delete4() {
		    // Deletes the selected multicast channel profile, whose numeric ID is both the table
		    // key and the single-arc OID index. The in-use check reads jTable4 as last loaded,
		    // without a new query, so it is only as current as the last refresh of that table.
		    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(ADSLProfileList_Screen.this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
			      setBusyCursor();
			      setBtnState(false);
			      int selectrow = jTable5.getSelectedRow();
			      int id=Integer.parseInt(jTable5.getValueAt(selectrow,0).toString());
			      SnmpVar snmpvar[]={new SnmpInt(6)};
			      String oid[]={".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6."+id};
			      try{
			    	//检查profile是否被使用	  
					  String mcsprofilename=jTable5.getValueAt(selectrow,0).toString();
					  // Column 1 of jTable4 holds comma-separated channel profile IDs. The tests
					  // find the ID as the whole list, at the start, at the end or in the middle:
					  // for "1,2,3", "1" matches "1,", "3" matches ",3" and "2" matches ",2,".
					  // Requiring a comma in the partial tests avoids a false match on an ID
					  // that only contains the other, such as "12" against "2".
					  for(int i=0;i<jTable4.getRowCount();i++){
						  if(jTable4.getValueAt(i,1).toString().equals(mcsprofilename)||
								  jTable4.getValueAt(i,1).toString().startsWith(mcsprofilename+",")||
								  jTable4.getValueAt(i,1).toString().endsWith(","+mcsprofilename)||
								  jTable4.getValueAt(i,1).toString().indexOf(","+mcsprofilename+",")!=-1)
						  {
					           JOptionPane.showConfirmDialog(UIUtil.getWindow(ADSLProfileList_Screen.this),new StringBuffer().append("The profile is still in use in multicast service profile ").append(jTable4.getValueAt(i, 0).toString()).append("!").toString(), "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					           addBtn.setEnabled(true);
					           refreshBtn.setEnabled(true);
					           exportBtn.setEnabled(true);
					           templateBtn.setEnabled(true);
					           commitBtn.setEnabled(true);
					           setNormalCursor();
					           return;
						  }
					  }
			        // A refusal above returns before this point, so the set is sent only for an ID
			        // found in no service profile.
			        CONFIG_ACTION = "DELETE PROFILE";
			        miniDslamUtil.setValues(oid,snmpvar, SNMPUtil.SET_MULTIPLE_VALUE,
			                                "Profile Delete");
			      }catch(Exception ex){
			    	  setNormalCursor();
			      }
			    }
			    else jTabbedPane1.setEnabled(true);
			  }
	  public void delete3() {
		    // Deletes the selected multicast service profile after checking a per-port table. A
		    // row whose value equals the name stops the delete. Arc 13 of that row's OID, the
		    // first arc after the thirteen arcs of the column, goes to IfIndex.IfIndextoS_S_P to
		    // name the port in the warning.
		    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(ADSLProfileList_Screen.this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
			      setBusyCursor();
			      setBtnState(false);
			      int selectrow = jTable4.getSelectedRow();
			      String id=jTable4.getValueAt(selectrow,0).toString();
			      SnmpVar snmpvar[]={new SnmpInt(6)};
			      String oid[]={".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3."+SNMPUtil.strToOid(id)};
			      try{
				      //检查profile是否别端口使用
				      String cpetable=".1.3.6.1.4.1.3646.1300.7.5.2.1.5";//观察表，端口使用的多播服务名称
				      // A null answer, or one with no rows, skips the in-use check, and the set is
				      // sent.
				      SnmpVarBind[][] servicestatus=(SnmpVarBind[][])miniDslamUtil.queryValues(cpetable,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				      if(servicestatus!=null && servicestatus.length>0)
				      {
				        for(int i=0;i<servicestatus.length;i++)
				        {
				        	if(servicestatus[i][0].getVariable().toString().equals(id))
				        	{
				        		int[] poroid=servicestatus[i][0].getObjectID().toIntArray();
				        		JOptionPane.showConfirmDialog(UIUtil.getWindow(ADSLProfileList_Screen.this),new StringBuffer().append("The profile is still in use on ").append(IfIndex.IfIndextoS_S_P(""+poroid[13])).append("!").toString(), "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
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
			        miniDslamUtil.setValues(oid,snmpvar, SNMPUtil.SET_MULTIPLE_VALUE,
			                                "Profile Delete");
			      }catch(Exception ex){
			    	  setNormalCursor();
			      }
			    }
			    else jTabbedPane1.setEnabled(true);
			  }

	  //profile 2 删除
	  public void delete2() {
	    // Deletes the selected IP traffic profile from jTable3 in the same way as delete1. The
	    // in-use check walks the column read below, and the set writes 6 to the column that add2
	    // sets to 4 and modify2 sets to 1.
	    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(ADSLProfileList_Screen.this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
	      setBusyCursor();
	      setBtnState(false);
	      int selectrow = jTable3.getSelectedRow();
	      String id=jTable3.getValueAt(selectrow,0).toString();
	      SnmpVar snmpvar[]={new SnmpInt(6)};
	      String oid[]={".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5."+SNMPUtil.strToOid(id)};
	      try{
	    	//检查profile是否被使用	  
		      Object obj=miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.11.1.1.8", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		      if(obj!=null && !(obj instanceof SnmpNull))
		      {
		        SnmpVarBind[][] snmpvb=(SnmpVarBind[][])obj;
		        if(snmpvb!=null && snmpvb.length >0){
			          for(int i=0;i<snmpvb.length;i++){
			        	  if(snmpvb[i][0].getVariable().toString().equals(id))
			        	  {
				            	  JOptionPane.showMessageDialog(UIUtil.getWindow(ADSLProfileList_Screen.this),"Failed to delete data. It is still used on some ports.");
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
		      else if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
		            SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
		            refreshBtn.setEnabled(true);
		            setNormalCursor();
		            return;
		      }
	        CONFIG_ACTION = "DELETE PROFILE";
	        miniDslamUtil.setValues(oid,snmpvar, SNMPUtil.SET_MULTIPLE_VALUE,
	                                "Profile Delete");
	      }catch(Exception ex){
	    	  setNormalCursor();
	      }
	    }
	  }

	  //profile1 删除
	  public void delete1() {
	    // Deletes the selected PM threshold profile. The in-use check walks a column holding one
	    // profile name per line. The set writes 6 to the last column of queryOIDList2, which
	    // refreshtable1 shows as Status.
	    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(ADSLProfileList_Screen.this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
	      setBusyCursor();
	      setBtnState(false);
	      int selectrow = jTable2.getSelectedRow();
	      String id=jTable2.getValueAt(selectrow,0).toString();
	      SnmpVar snmpvar[]={new SnmpInt(6)};
	      String oid[]={".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(id)};
	      try{
	    	//检查profile是否被使用	  
		      Object obj=miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		      if(obj!=null && !(obj instanceof SnmpNull))
		      {
		        SnmpVarBind[][] snmpvb=(SnmpVarBind[][])obj;
		        if(snmpvb!=null && snmpvb.length >0){
			          for(int i=0;i<snmpvb.length;i++){
			        	  if(snmpvb[i][0].getVariable().toString().equals(id))
			        	  {
				            	  JOptionPane.showMessageDialog(UIUtil.getWindow(ADSLProfileList_Screen.this),"Failed to delete data. It is still used on some ports.");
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
		      else if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
		            SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
		            refreshBtn.setEnabled(true);
		            setNormalCursor();
		            return;
		      }
	        CONFIG_ACTION = "DELETE PROFILE";
	        miniDslamUtil.setValues(oid,snmpvar, SNMPUtil.SET_MULTIPLE_VALUE,
	                                "Profile Delete");
	      }catch(Exception ex){
	    	  setNormalCursor();
	      }
	    }
	    else jTabbedPane1.setEnabled(true);
	  }

	  //profile0 删除
	  public void delete0() {
	    // Deletes the selected line profile. The in-use check walks a column holding one line
	    // profile name per line. The set writes 6 to the column that refreshtable0 shows as
	    // Status.
	    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(ADSLProfileList_Screen.this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
	      setBusyCursor();
	      setBtnState(false);
	      int selectrow = jTable1.getSelectedRow();
	      String id=jTable1.getValueAt(selectrow,0).toString();
	      SnmpVar snmpvar[]={new SnmpInt(6)};
	      String oid[]={".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(id)};
	      try{
	    	//检查profile是否被使用	  
		      Object obj=miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		      if(obj!=null && !(obj instanceof SnmpNull))
		      {
		        SnmpVarBind[][] snmpvb=(SnmpVarBind[][])obj;
		        if(snmpvb!=null && snmpvb.length >0){
			          for(int i=0;i<snmpvb.length;i++){
			        	  if(snmpvb[i][0].getVariable().toString().equals(id))
			        	  {
				            	  JOptionPane.showMessageDialog(UIUtil.getWindow(ADSLProfileList_Screen.this),"Failed to delete data. It is still used on some ports.");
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
		      else if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
		            SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
		            refreshBtn.setEnabled(true);
		            setNormalCursor();
		            return;
		      }
	        CONFIG_ACTION = "DELETE PROFILE";
	        miniDslamUtil.setValues(oid,snmpvar, SNMPUtil.SET_MULTIPLE_VALUE,
	                                "Line Profile Delete");
	      }catch(Exception ex){
	    	  setNormalCursor();
	      }
	    }
	    else jTabbedPane1.setEnabled(true);
	  }

	//Traffic Policing Profile
	public void add5()
	{

		// Traffic policing profiles are capped at 60, counted from the rows now in jTable6, so the
		// count is only as current as the last refresh.
		if (jTable6.getRowCount() >= 60)
		{
			JOptionPane.showConfirmDialog(UIUtil
			        .getWindow(jPanel3),
			        "Failed to add Traffic Profile. Maybe there are too many Traffic Profiles in system.",
			        "XDSL Profile", JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		// An empty name is refused. A name of spaces passes this test, because only the empty
		// string is checked.
		if (profilePanel6.jTextField1.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil
			        .getWindow(profilePanel6),
			        "Data is blank!", "XDSL Profile",
			        JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		// Names longer than 32 characters are refused; exactly 32 is allowed.
		if (profilePanel6.jTextField1.getText().length() > 32)
		{
			JOptionPane.showConfirmDialog(UIUtil
			        .getFrame(this),
			        "Traffic Profile name is too long! Its proper length must be no more than 32.",
			        "Invalid Traffic Profile name",
			        JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		// Duplicate names are found by an exact, case-sensitive String.equals against column 0.
		if (jTable6.getRowCount() > 0)
		{
			for (int i = 0; i < jTable6.getRowCount(); i++)
			{

				if (profilePanel6.jTextField1.getText().equals(
				        jTable6.getValueAt(i, 0).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
					        "The name has existed!", "XDSL Profile",
					        JOptionPane.DEFAULT_OPTION,
					        JOptionPane.WARNING_MESSAGE, null);
					return;
				}

			}
		}
		// Buttons are locked only after every check has passed, so a rejected form leaves the
		// screen usable.
		setBusyCursor();
		setBtnState(false);

		String name = profilePanel6.jTextField1.getText();
		// Four values for four OIDs, paired by position: 1 to the status column, the CIR from
		// jSpinner1, the action as the combo index, then 1 to the status column again.
		SnmpVar[] snvb = { new SnmpInt(1),
		        new SnmpInt(Integer.parseInt(profilePanel6.jSpinner1
		                .getValue().toString())),
		        new SnmpInt(profilePanel6.jComboBox1.getSelectedIndex()),
		        new SnmpInt(1) };
		String[] strOid = {
		        ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.2."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.4."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5."
		                + SNMPUtil.strToOid(name) };

		try
		{
			miniDslamUtil.setValues(strOid, snvb, SNMPUtil.SET_MULTIPLE_VALUE,
			        "Profile Configuration");
		}
		catch (Exception e)
		{
			setNormalCursor();
		}

		// The dialog hides right after the set is sent. The result arrives in setResult, which
		// refreshes jTable6.
		profileDlg6.setVisible(false);
	}

	//TV Channel Profile
	public void add4()
	{
		// A blank channel name is refused before any ID or name comparison.
		if (profilePanel4.jTextField1.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil
			        .getWindow(profilePanel4),
			        "Data is blank!", "XDSL Profile",
			        JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		if (jTable5.getRowCount() > 0)
		{
			for (int i = 0; i < jTable5.getRowCount(); i++)
			{

				// The spinner value is compared as text with column 0, so ID 7 matches the cell
				// "7".
				if (profilePanel4.jSpinner1.getValue().toString().equals(
				        jTable5.getValueAt(i, 0).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
					        "The ID has existed!", "XDSL Profile",
					        JOptionPane.DEFAULT_OPTION,
					        JOptionPane.WARNING_MESSAGE, null);
					return;
				}

				if (profilePanel4.jTextField1.getText().equals(
				        jTable5.getValueAt(i, 1).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
					        "The name has existed!", "XDSL Profile",
					        JOptionPane.DEFAULT_OPTION,
					        JOptionPane.WARNING_MESSAGE, null);
					return;
				}

			}
		}
		setBusyCursor();
		setBtnState(false);

		// For an Integer spinner value, hashCode is the int itself, so key is the chosen ID. It
		// becomes the single index arc; for example, ID 7 gives the OID ending 1.2.1.2.7.
		int key = profilePanel4.jSpinner1.getValue().hashCode();

		// Values pair with the OIDs below: name to column 2, address to column 3, queue index to
		// column 5, rate to column 4, and 1 to the status column 6.
		SnmpVar[] snvb = {
		        new SnmpString(profilePanel4.jTextField1.getText()),
		        new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
		        new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
		        new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
		        new SnmpInt(1) };
		String[] strOid = {
		        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2." + key,
		        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3." + key,
		        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5." + key,
		        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4." + key,
		        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6." + key };

		try
		{
			miniDslamUtil.setValues(strOid, snvb, SNMPUtil.SET_MULTIPLE_VALUE,
			        "Profile Configuration");
		}
		catch (Exception e)
		{
			setNormalCursor();
		}

		profileDlg4.setVisible(false);
	}

	//Multicast Service Profile
	public void add3()
	{

		// A blank name is refused. Service profiles have no count limit or length check here.
		if (profilePanel3.jTextField1.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil
			        .getWindow(profilePanel3),
			        "Data is blank!", "XDSL Profile",
			        JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		if (jTable4.getRowCount() > 0)
		{
			for (int i = 0; i < jTable4.getRowCount(); i++)
			{

				if (profilePanel3.jTextField1.getText().equals(
				        jTable4.getValueAt(i, 0).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
					        "The name has existed!", "XDSL Profile",
					        JOptionPane.DEFAULT_OPTION,
					        JOptionPane.WARNING_MESSAGE, null);
					return;
				}

			}
		}
		setBusyCursor();
		setBtnState(false);

		// The name is used as the OID index through strToOid.
		String key = profilePanel3.jTextField1.getText();

		//commit any pending cell edit before reading the table
		if (profilePanel3.jTable1.isEditing())
		{
			profilePanel3.jTable1.getCellEditor().stopCellEditing();
		}

		// Three writes to two columns: 4 to the status column, then the bitmap that
		// ProfileListBitmap builds from the checked rows, then 1 to the status column again.
		SnmpVar[] snvb = {
		        new SnmpInt(4),
		        ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
		        new SnmpInt(1) };
		String[] strOid = {
		        ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3."
		                + SNMPUtil.strToOid(key),
		        ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2."
		                + SNMPUtil.strToOid(key),
		        ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3."
		                + SNMPUtil.strToOid(key) };

		try
		{
			miniDslamUtil.setValues(strOid, snvb, SNMPUtil.SET_MULTIPLE_VALUE,
			        "Profile Configuration");
		}
		catch (Exception e)
		{
			setNormalCursor();
		}

		// The view button and row selection are reset as Cancel does, so the dialog opens clean
		// next time.
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false);
	}

	//IP Traffic Classification Profile
	public void add2()
	{
		if (profilePanel2.jTextField1.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil
			        .getWindow(profilePanel2),
			        "Data is blank!", "XDSL Profile",
			        JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		if (jTable3.getRowCount() > 0)
		{
			for (int i = 0; i < jTable3.getRowCount(); i++)
			{

				if (profilePanel2.jTextField1.getText().equals(
				        jTable3.getValueAt(i, 0).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
					        "The name has existed!", "XDSL Profile",
					        JOptionPane.DEFAULT_OPTION,
					        JOptionPane.WARNING_MESSAGE, null);
					return;
				}

			}
		}
		setBusyCursor();
		setBtnState(false);

		String key = profilePanel2.jTextField1.getText();
		// Values pair by position: 4 to column 5, the first combo index to column 4, the spinner
		// value to column 3 and the second combo index to column 2. refreshdlg2 reads the same
		// three data columns back.
		SnmpVar[] snvb = {
		        new SnmpInt(4),
		        new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
		        new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
		        new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()) };
		String[] strOid = {
		        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5."
		                + SNMPUtil.strToOid(key),
		        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4."
		                + SNMPUtil.strToOid(key),
		        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3." + SNMPUtil.strToOid(key),
		        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2." + SNMPUtil.strToOid(key) };

		try
		{
			miniDslamUtil.setValues(strOid, snvb, SNMPUtil.SET_MULTIPLE_VALUE,
			        "Profile Configuration");
		}
		catch (Exception e)
		{
			setNormalCursor();
		}

		profileDlg2.setVisible(false);
	}

	//PMThreshold Profile
	public void add1()
	{

		// PM threshold profiles are capped at 60, counted from the rows now in jTable2.
		if (jTable2.getRowCount() >= 60)
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
			        "Failed to add PM Profile. Maybe there are too many PM Profiles in system.",
			        "XDSL Profile", JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		if (profilePanel1.jTextField1.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil
			        .getWindow(profilePanel1),
			        "Data is blank!", "XDSL Profile",
			        JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// Names longer than 32 characters are refused.
		if (profilePanel1.jTextField1.getText().length() > 32)
		{
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
			        "PM Profile name is too long! Its proper length must be no more than 32.",
			        "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION,
			        JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		if (jTable2.getRowCount() > 0)
		{
			for (int i = 0; i < jTable2.getRowCount(); i++)
			{
				if (profilePanel1.jTextField1.getText().equals(
				        jTable2.getValueAt(i, 0).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil
					        .getWindow(profilePanel1),
					        "The name has existed!", "XDSL Profile",
					        JOptionPane.DEFAULT_OPTION,
					        JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}

		}
		setBusyCursor();
		setBtnState(false);

		String name = profilePanel1.jTextField1.getText();
		// Each threshold is sent as 0 when its box is unchecked. refreshdlg1 reads 0 back as
		// unchecked.
		int ESfeTest, ESnearTest, LOSfeTest, LOSnearTest, SESLS, SESfeTest, SESnearTest, xdslRTX, xdslRTXUC, xdslLPRnearTest, xdslLPRfeTest, UASLA;
		if (profilePanel1.jCheckBox1.isSelected())
		{
			ESfeTest = Integer.parseInt(profilePanel1.jTextField2.getValue()
			        .toString());
		}
		else
		{
			ESfeTest = 0;
		}
		if (profilePanel1.jCheckBox2.isSelected())
		{
			ESnearTest = Integer.parseInt(profilePanel1.jTextField3.getValue()
			        .toString());
		}
		else
		{
			ESnearTest = 0;
		}
		if (profilePanel1.jCheckBox3.isSelected())
		{
			LOSfeTest = Integer.parseInt(profilePanel1.jTextField4.getValue()
			        .toString());
		}
		else
		{
			LOSfeTest = 0;
		}
		if (profilePanel1.jCheckBox7.isSelected())
		{
			LOSnearTest = Integer.parseInt(profilePanel1.jTextField8.getValue()
			        .toString());
		}
		else
		{
			LOSnearTest = 0;
		}
		if (profilePanel1.jCheckBox8.isSelected())
		{
			SESLS = Integer.parseInt(profilePanel1.jTextField9.getValue()
			        .toString());
		}
		else
		{
			SESLS = 0;
		}
		if (profilePanel1.jCheckBox9.isSelected())
		{
			SESfeTest = Integer.parseInt(profilePanel1.jTextField10.getValue()
			        .toString());
		}
		else
		{
			SESfeTest = 0;
		}
		if (profilePanel1.jCheckBox4.isSelected())
		{
			SESnearTest = Integer.parseInt(profilePanel1.jTextField5.getValue()
			        .toString());
		}
		else
		{
			SESnearTest = 0;
		}
		if (profilePanel1.jCheckBox5.isSelected())
		{
			xdslRTX = Integer.parseInt(profilePanel1.jTextField6.getValue()
			        .toString());
		}
		else
		{
			xdslRTX = 0;
		}
		if (profilePanel1.jCheckBox6.isSelected())
		{
			xdslRTXUC = Integer.parseInt(profilePanel1.jTextField7.getValue()
			        .toString());
		}
		else
		{
			xdslRTXUC = 0;
		}
		if (profilePanel1.jCheckBox10.isSelected())
		{
			xdslLPRnearTest = Integer.parseInt(profilePanel1.jTextField11
			        .getValue().toString());
		}
		else
		{
			xdslLPRnearTest = 0;
		}
		if (profilePanel1.jCheckBox11.isSelected())
		{
			xdslLPRfeTest = Integer.parseInt(profilePanel1.jTextField12
			        .getValue().toString());
		}
		else
		{
			xdslLPRfeTest = 0;
		}
		if (profilePanel1.jCheckBox12.isSelected())
		{
			UASLA = Integer.parseInt(profilePanel1.jTextField13.getValue()
			        .toString());
		}
		else
		{
			UASLA = 0;
		}

		// Values and OIDs pair by position. The final 1 goes to the status column ending 15.1.20,
		// which refreshtable1 reads, so it must stay last to keep that pairing.
		SnmpVar[] snvb = { new SnmpInt(xdslRTX), new SnmpInt(SESnearTest),
		        new SnmpInt(xdslRTXUC), new SnmpInt(xdslLPRnearTest),
		        new SnmpInt(xdslLPRfeTest), new SnmpInt(UASLA),
		        new SnmpInt(ESnearTest), new SnmpInt(LOSfeTest),
		        new SnmpInt(SESLS), new SnmpInt(SESfeTest),
		        new SnmpInt(ESfeTest), new SnmpInt(LOSnearTest),
		        new SnmpInt(1) };
		String[] strOid = {
		        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.2.1.10.94.3.1.23.1.2."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.2.1.10.94.3.1.23.1.3."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.2.1.10.94.3.1.23.1.4."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.2.1.10.94.3.1.23.1.5."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.2.1.10.94.1.1.15.1.6."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.2.1.10.94.1.1.15.1.15."
		                + SNMPUtil.strToOid(name),
		        ".1.3.6.1.2.1.10.94.1.1.15.1.20."
		                + SNMPUtil.strToOid(name) };

		try
		{
			miniDslamUtil.setValues(strOid, snvb, SNMPUtil.SET_MULTIPLE_VALUE,
			        "Profile Configuration");
		}
		catch (Exception e)
		{
			setNormalCursor();
		}

		profileDlg1.setVisible(false);
	}

	/**
	 * Validates the line profile form, then sends all 41 columns in one multiple set: the channel,
	 * the second table's settings, rate mode, margins, rates and line standard, with 1 in the
	 * status column. The dialog hides after sending, and setResult refreshes jTable1.
	 */
	public void add0() {
		/*
		   if the number of Line Profile items reaches 60, a dialog should be popped up to warn the user that he can't
		   add Line Profile items any more in the system
		*/
		if (jTable1.getRowCount() >= 60)
		{
			   JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3), "Failed to add Line Profile. Maybe there are too many Line Profiles in system.", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		
		// A blank name is refused before the length and standard checks.
		if (profilePanel0.profileNameTF.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile",
				JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (profilePanel0.profileNameTF.getText().length() > 32)
		{
			   JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
												"Line Profile name is too long!dIts proper length must be no more than 32.", "Invalid Line Profile name",
												   JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// User should at least set one Line Standard item in Line Standard
		// panel
		int flag = (!profilePanel0.jCheckBox1.isSelected() ? 1 : 0) & (!profilePanel0.jCheckBox2.isSelected() ? 1 : 0)
				& (!profilePanel0.jCheckBox3.isSelected() ? 1 : 0) & (!profilePanel0.jCheckBox4.isSelected() ? 1 : 0)
				& (!profilePanel0.jCheckBox5.isSelected() ? 1 : 0) & (!profilePanel0.jCheckBox6.isSelected() ? 1 : 0)
				& (!profilePanel0.jCheckBox7.isSelected() ? 1 : 0) & (!profilePanel0.jCheckBox8.isSelected() ? 1 : 0);

		// flag is the AND of eight terms that are each 1 or 0, so it is 1 only when every line
		// standard box is unchecked.
		if (flag != 0)
		{
			showMessage("you must select one or more items from Line Standard!");
			return;
		}
		// L2 state Max Rate <= Downstream Rate
		if (Integer.parseInt(profilePanel0.
				jSpinner24.getValue().toString()) > Integer.parseInt(profilePanel0.
												   jSpinner5.getValue().toString()))

		{
			// jSpinner24 and jSpinner5 are compared as ints: 29984 against 29984 passes and 30000
			// fails. On failure the dialog switches to its inner tab 4 before the warning.
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
											"L2 State Max Rate value shouldn't be greater than Downstream Max Rate.",
											"Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
											JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (jTable1.getRowCount() > 0)
		{
			for (int i = 0; i < jTable1.getRowCount(); i++)
			{
				if (profilePanel0.profileNameTF.getText().equals(jTable1.
						   getValueAt(i, 0).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "The name has existed!",
						 "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		// Fixed rate mode (jRadioButton3) sends the minimum for both minimum and maximum, so the
		// rule that the minimum must be below the maximum applies only to the other two modes.
		// Upstream 64 and 64 passes in Fixed and fails in Adaptive.
		if (!profilePanel0.jRadioButton3.isSelected())
		{
			if (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.
								   jSpinner2.getValue().hashCode() || profilePanel0.jSpinner4.
									 getValue().hashCode() >= profilePanel0.jSpinner5.getValue()
									   .hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}
		// Adaptive/Runtime needs five strictly falling margins per direction: jSpinner9 > 10 > 11
		// > 12 > 13 and 16 > 17 > 18 > 19 > 20. The other modes check only 9 > 11 > 13 and 16 > 18
		// > 20, because they send 0 for the shift columns.
		if (profilePanel0.jRadioButton5.isSelected())
		{
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.
											jSpinner10.getValue().hashCode() ||
					profilePanel0.jSpinner16.getValue().hashCode() <=
					profilePanel0.jSpinner17.getValue().hashCode())
			{

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			} else if (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().
														 hashCode() ||
						   profilePanel0.jSpinner17.getValue().hashCode() <=
							   profilePanel0.jSpinner18.getValue().hashCode())
			{

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <=
						   profilePanel0.jSpinner12.getValue().hashCode() ||
						   profilePanel0.jSpinner18.getValue().hashCode() <=
						   profilePanel0.jSpinner19.getValue().hashCode())
			{

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;

			} else if (profilePanel0.jSpinner12.getValue().hashCode() <=
						   profilePanel0.jSpinner13.getValue().hashCode() ||
						   profilePanel0.jSpinner19.getValue().hashCode() <=
						   profilePanel0.jSpinner20.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}

		}

		else
		{
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.
											jSpinner11.getValue().hashCode() ||
					profilePanel0.jSpinner16.getValue().hashCode() <=
					profilePanel0.jSpinner18.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <=
						   profilePanel0.jSpinner13.getValue().hashCode() ||
						   profilePanel0.jSpinner18.getValue().hashCode() <=
						   profilePanel0.jSpinner20.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}
		setBusyCursor();
		setBtnState(false);

		String lpName = profilePanel0.profileNameTF.getText();
		int line_type = 0, framing = 0, path = 0, seamLesRa = 0;

		// Channel code: 3 for Interleave (jRadioButton1) and 2 for Fast (jRadioButton2), the codes
		// refreshtable0 decodes.
		if (profilePanel0.jRadioButton1.isSelected())
		{
			line_type = 3;

		} else if (profilePanel0.jRadioButton2.isSelected())
		{
			line_type = 2;
		}

		// Framing is 1, 2 or 3 for Fixed, Adaptive/Startup and Adaptive/Runtime. It is written to
		// two columns, one per direction.
		if (profilePanel0.jRadioButton3.isSelected())
		{
			framing = 1;
		} else if (profilePanel0.jRadioButton4.isSelected())
		{
			framing = 2;
		} else if (profilePanel0.jRadioButton5.isSelected())
		{
			framing = 3;
		}

		// path is 1 for jRadioButton6 and 0 for jRadioButton7, and seamLesRa is 1 only when accept
		// is chosen.
		if (profilePanel0.jRadioButton6.isSelected())
		{
			path = 1;
		} else if (profilePanel0.jRadioButton7.isSelected())
		{
			path = 0;
		}

		if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
		{
			seamLesRa = 1;
		}

		// 41 OIDs in the order that the values array follows. The mode branches below overwrite
		// indexes 16 to 38 by position, so no entry may move.
		String[] oids = {".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(lpName) ,
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.4." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.5." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.6." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.7." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.8." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.9." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.10." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.11." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(lpName),
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.12." + SNMPUtil.strToOid(lpName)
												};

		// Rates are sent in bps, Kbps times 1000, while margins and times are sent unscaled.
		// getValue().hashCode() on an Integer gives its int value.
		SnmpVar[] values = { new SnmpInt(line_type),
						  new SnmpInt( profilePanel0.jSpinner22.getValue().hashCode()	),
						  new SnmpInt( profilePanel0.jSpinner21.getValue().hashCode()),
						  new SnmpInt( path),
						  new SnmpGauge( Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()) * 1000),
						  new SnmpGauge( Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) * 1000),
						  new SnmpInt( Integer.parseInt(profilePanel0.jSpinner26.getValue().toString())),
						  new SnmpInt( Integer.parseInt(profilePanel0.jSpinner25.getValue().toString())),
						  new SnmpInt( seamLesRa),
						  new SnmpInt(profilePanel0.jComboBox2.getSelectedIndex()),
						  new SnmpInt( profilePanel0.jComboBox1.getSelectedIndex()),
						  new SnmpInt( framing),
						  new SnmpInt(  0),
						  new SnmpInt(  profilePanel0.jSpinner11.getValue().hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner9.getValue().hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner13.getValue().hashCode() ) ,
						  new SnmpInt(  profilePanel0.jSpinner12.getValue().hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner10.getValue().hashCode()),
						  new SnmpInt(	  profilePanel0.jSpinner7.getValue().hashCode()),
						  new SnmpInt(  profilePanel0.jSpinner8.getValue().hashCode() ) ,
						  new SnmpGauge(  profilePanel0.jSpinner4.getValue().
								 hashCode() * 1000),
						  new SnmpGauge(  profilePanel0.jSpinner4.getValue().
								 hashCode() * 1000),
						  new SnmpGauge(  profilePanel0.jSpinner4.getValue().
								 hashCode() * 1000),
						  new SnmpGauge(  profilePanel0.jSpinner4.getValue().
								 hashCode() * 1000),
						  new SnmpInt(  profilePanel0.jSpinner6.getValue().hashCode() ),
						  new SnmpInt(  framing),
						  new SnmpInt(   0 ),
						  new SnmpInt(  profilePanel0.jSpinner18.getValue().
								 hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner16.getValue().
								 hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner20.getValue().
								 hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner19.getValue().
								 hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner17.getValue().
								 hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner14.getValue().
								 hashCode() ),
						  new SnmpInt(  profilePanel0.jSpinner15.getValue().
								 hashCode() ),
						  new SnmpGauge(	   profilePanel0.jSpinner1.getValue().hashCode() * 1000),
						  new SnmpGauge(  profilePanel0.jSpinner1.getValue().
								 hashCode() * 1000),
						  new SnmpGauge(  profilePanel0.jSpinner1.getValue().
								 hashCode() * 1000),
						  new SnmpGauge(  profilePanel0.jSpinner1.getValue().
								 hashCode() * 1000),
						  new SnmpInt(  profilePanel0.jSpinner3.getValue().hashCode() ),
						  new SnmpInt( 		  1 ),
						  new SnmpInt( lineStandardDataAcces()) };
		// Interleave keeps jSpinner6 and jSpinner3 at indexes 24 and 38 (columns 15 and 29). Fast
		// sends 0 for both.
		if (profilePanel0.jRadioButton1.isSelected())
		{
			values[ (24)] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
			values[ (38)] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
		} else if (profilePanel0.jRadioButton2.isSelected())
		{
			values[ (24)] = new SnmpInt( 0 );
			values[ (38)] = new SnmpInt( 0 );
		}

		// Fixed and Adaptive/Startup zero the shift columns at indexes 16 to 19 and 30 to 33.
		// Fixed sends the minimum to all four rate columns of each direction, so a downstream
		// minimum of 2048 Kbps fills indexes 20 to 23 with 2048000.
		if (profilePanel0.jRadioButton3.isSelected())

		{
			values[ (16)] = new SnmpInt(0) ;
			values[ (17)] = new SnmpInt(0) ;
			values[ (18)] = new SnmpInt(0) ;
			values[ (19)] = new SnmpInt(0) ;
			values[ (30)] = new SnmpInt(0) ;
			values[ (31)] = new SnmpInt(0) ;
			values[ (32)] = new SnmpInt(0) ;
			values[ (33)] = new SnmpInt(0) ;
			values[ (20)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			values[ (21)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			values[ (22)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			values[ (23)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			values[ (34)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
			values[ (35)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
			values[ (36)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
			values[ (37)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
		}
		else if (profilePanel0.jRadioButton4.isSelected())

		{
			// Adaptive/Startup sends the minimum to the first two rate columns and the maximum to
			// the last two. With 64 and 29984 Kbps, indexes 20 and 21 get 64000 and indexes 22 and
			// 23 get 29984000.
			values[ (16)] = new SnmpInt(0) ;
			values[ (17)] = new SnmpInt(0) ;
			values[ (18)] = new SnmpInt(0) ;
			values[ (19)] = new SnmpInt(0) ;
			values[ (30)] = new SnmpInt(0) ;
			values[ (31)] = new SnmpInt(0) ;
			values[ (32)] = new SnmpInt(0) ;
			values[ (33)] = new SnmpInt(0) ;
			values[ (20)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			values[ (21)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			values[ (22)] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() *
										  1000);
			values[ (23)] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() *
										  1000);
			values[ (34)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
			values[ (35)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
			values[ (36)] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() *
										  1000);
			values[ (37)] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() *
										  1000);
		}
		else if (profilePanel0.jRadioButton5.isSelected())

		{
			// Adaptive/Runtime keeps the shift columns from the spinners and sets the rates in the
			// same way as Startup.
			values[ (20)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			values[ (21)] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *
										  1000);
			values[ (22)] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() *
										  1000);
			values[ (23)] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() *
										  1000);
			values[ (34)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
			values[ (35)] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() *
										  1000);
			values[ (36)] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() *
										  1000);
			values[ (37)] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() *
										  1000);
		}
		try
		{
			miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "Line Profile Add");

		}
		catch (Exception ex)
		{

			//Exception in synchronous set
			setNormalCursor();
		}
		// v2 is reset after lineStandardDataAcces has been used in values, so the next add or
		// modify starts its sum from 0.
		v2 = 0;
		profileDlg0.setVisible(false);

		
	}
    
    public void modify5(){
        // Rewrites the CIR, action and status of the selected jTable6 row, on the worker thread
        // started by the OK listener. For actions other than combo indexes 0 and 1, it first asks
        // the device through PvcCheck whether the PVCs using this profile allow the change, and
        // waits for that answer.
        int i = jTable6.getSelectedRow();
        String rowIndex = jTable6.getValueAt(i, 0).toString();
                
        // Values pair with the OIDs: the CIR to column 2, the action index to column 4, and 1 to
        // the status column 5.
        SnmpVar[] varBinds={
            new SnmpInt(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString())),
            new SnmpInt(profilePanel6.jComboBox1.getSelectedIndex()),            
            new SnmpInt(1)};

        String[] objIDs={
            ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.2."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.4."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5."+SNMPUtil.strToOid(rowIndex)};
            
        try {   
            // Indexes 0 and 1 are 'no action' and 'drop' in refreshtable5's texts. Every other
            // index changes DSCP and goes through the check.
            if (profilePanel6.jComboBox1.getSelectedIndex() != 0 && profilePanel6.jComboBox1.getSelectedIndex() != 1){
                // wait, error and CONFIG_ACTION are set before checkMetering, so setResult finds
                // them ready when that answer arrives. It clears wait on success or sets error on
                // failure.
                wait=true;
                error=false;
                ADSLProfileList_Screen.this.CONFIG_ACTION="Check PVC";
                
                PvcCheck.checkMetering(this.miniDslamUtil, rowIndex, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                // The device type from props selects how PvcCheck checks and reads the result, so
                // setProperties must have been called.
                if (ADSLProfileList_Screen.this.waitForResponce()){
                    int pvcResult = PvcCheck.getCheckPvcResult(this.miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                    // -999 is treated as a failed check. Any other result is split by parseResult
                    // into codes, and the code "25" blocks the change because some PVC on this
                    // profile is PPPoE.
                    if (pvcResult==-999){
                        JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Check Profile Failed!");
                        return;
                    }else{
                        Vector error = PvcCheck.parseResult(pvcResult);
                        if (error.contains("25")){
                            JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Some PVCs using this profile is PPPoE. Can't set DSCP!");
                            return;
                        }
                    }
                }else{
                    // On error or timeout the method returns without sending the set, and the
                    // dialog stays open with the user's values.
                    return;
                }
            }
            
            // The busy cursor and locked buttons are set only once the set is really being sent.
            // setResult undoes both.
            setBusyCursor();
            setBtnState(false);
            miniDslamUtil.setValues(objIDs,varBinds, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
            
        }catch(Exception e) {
            setNormalCursor();
        }
        this.profileDlg6.setVisible(false);
    }
    
    public void modify4(){
        // Rewrites the selected channel profile. The ID comes from column 0 of the row, not from
        // the locked jSpinner1, and the values follow add4's column order.
        setBusyCursor();
        setBtnState(false);
        int i = jTable5.getSelectedRow();
        int rowIndex = Integer.parseInt(jTable5.getValueAt(i, 0).toString());
        
        SnmpVar[] varBinds={
            new SnmpString(profilePanel4.jTextField1.getText()),
            new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
            new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),            
            new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
            new SnmpInt(1)};

        String[] objIDs={
            "."+"1.3.6.1.4.1.3646.1300.7.5.1.2.1.2."+rowIndex,
            "."+"1.3.6.1.4.1.3646.1300.7.5.1.2.1.3."+rowIndex,
            "."+"1.3.6.1.4.1.3646.1300.7.5.1.2.1.5."+rowIndex,
            "."+"1.3.6.1.4.1.3646.1300.7.5.1.2.1.4."+rowIndex,
            "."+"1.3.6.1.4.1.3646.1300.7.5.1.2.1.6."+rowIndex};
            
        try {   
            miniDslamUtil.setValues(objIDs,varBinds, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
            
        }catch(Exception e) {
            setNormalCursor();
        }
        this.profileDlg4.setVisible(false);
    }
    
    public void modify3(){
        // stopCellEditing runs first, so a check box that is still being edited is counted in the
        // bitmap.
        setBusyCursor();
        setBtnState(false);
        if (profilePanel3.jTable1.isEditing()) {
            profilePanel3.jTable1.getCellEditor().stopCellEditing();
        }
        int i = jTable4.getSelectedRow();
        String rowIndex = jTable4.getValueAt(i, 0).toString();        
        
        // Writes the bitmap and then 1 to the status column, without add3's leading write of 4.
        SnmpVar[] varBinds={
            ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
            new SnmpInt(1)};

        String[] objIDs={
            ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3."+SNMPUtil.strToOid(rowIndex)};
            
        try {   
            miniDslamUtil.setValues(objIDs,varBinds, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
            
        }catch(Exception e) {
            setNormalCursor();
        }
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }
    
    public void modify2(){
        // Sends the same three data columns as add2, plus 1 to the status column written last,
        // where add2 writes 4 to it first.
        setBusyCursor();
        setBtnState(false);
        int i = jTable3.getSelectedRow();
        String rowIndex = jTable3.getValueAt(i, 0).toString();        
        
        SnmpVar[] varBinds={
            new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
            new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
            new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
            new SnmpInt(1)};

        String[] objIDs={
            ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5."+SNMPUtil.strToOid(rowIndex)};
            
        try {   
            miniDslamUtil.setValues(objIDs,varBinds, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
            
        }catch(Exception e) {
            setNormalCursor();
        }
        this.profileDlg2.setVisible(false);
    }
    
    public void modify1(){
        // Sends the same twelve columns as add1, in the same order, with 1 to the status column.
        // Only the local names differ, and an unchecked box again sends 0.
        setBusyCursor();
        setBtnState(false);
        int i = jTable2.getSelectedRow();
        String rowIndex = jTable2.getValueAt(i, 0).toString();
                
        int upF = 0;
        int downF = 0;
        int upbcF = 0;
        int downbcF = 0;
        int upfcF = 0;
        int downfcF = 0;
        
        if (this.profilePanel1.jCheckBox1.isSelected())
            upbcF = Integer.parseInt(this.profilePanel1.jTextField2.getValue().toString());
        if (this.profilePanel1.jCheckBox2.isSelected())
            upfcF = Integer.parseInt(this.profilePanel1.jTextField3.getValue().toString());
        if (this.profilePanel1.jCheckBox3.isSelected())
            upF = Integer.parseInt(this.profilePanel1.jTextField4.getValue().toString());    
        if (this.profilePanel1.jCheckBox7.isSelected())
            downF = Integer.parseInt(this.profilePanel1.jTextField8.getValue().toString());    
        if (this.profilePanel1.jCheckBox8.isSelected())
            downbcF = Integer.parseInt(this.profilePanel1.jTextField9.getValue().toString());
        if (this.profilePanel1.jCheckBox9.isSelected())
            downfcF = Integer.parseInt(this.profilePanel1.jTextField10.getValue().toString());
        
        int upatt = 0;
        int upmargin = 0;
        int upcells = 0;
        int upRS = 0;
        int upRildT = 0;
        int rild = 0;
            
        if (this.profilePanel1.jCheckBox4.isSelected())
            upatt = Integer.parseInt(this.profilePanel1.jTextField5.getValue().toString());
        if (this.profilePanel1.jCheckBox5.isSelected())
            upmargin = Integer.parseInt(this.profilePanel1.jTextField6.getValue().toString());
        if (this.profilePanel1.jCheckBox6.isSelected())
            upcells = Integer.parseInt(this.profilePanel1.jTextField7.getValue().toString());
        if (this.profilePanel1.jCheckBox10.isSelected())
            upRS = Integer.parseInt(this.profilePanel1.jTextField11.getValue().toString());
        if (this.profilePanel1.jCheckBox11.isSelected())
            upRildT = Integer.parseInt(this.profilePanel1.jTextField12.getValue().toString());
        if (this.profilePanel1.jCheckBox12.isSelected())
            rild = Integer.parseInt(this.profilePanel1.jTextField13.getValue().toString());
        
        SnmpVar[] varBinds={
            new SnmpInt(upmargin),
            new SnmpInt(upatt),
            new SnmpInt(upcells),
            new SnmpInt(upRS),
            new SnmpInt(upRildT),
            new SnmpInt(rild),
            new SnmpInt(upfcF),
            new SnmpInt(upF),
            new SnmpInt(downbcF),
            new SnmpInt(downfcF),
            new SnmpInt(upbcF),
            new SnmpInt(downF),
            new SnmpInt(1)};

        String[] objIDs={
            ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(rowIndex),
            ".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(rowIndex) };
            
        try {   
            miniDslamUtil.setValues(objIDs,varBinds, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
            
        }catch(Exception e) {
            setNormalCursor();
        }
        
        this.profileDlg1.setVisible(false);
    }
    
      
    public void showMessage(String msg){
        // Warning dialog owned by this screen's frame, used by the add0 and modify0 checks and for
        // the delete success message in setResult.
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), msg, "XDSL Profile",
        JOptionPane.DEFAULT_OPTION,
        JOptionPane.WARNING_MESSAGE, null);
    }
    
    private int modifying = 0;
    
    public void modify0(){
    	// Same checks and 41-value layout as add0, without the 60-row cap and the duplicate-name
    	// check. The key is the name in the selected jTable1 row, and the rate check comes before
    	// the line standard and L2 checks.
    	if (profilePanel0.profileNameTF.getText().equals("")) {
    		JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
    				"Data is blank!",
    				"XDSL Profile", JOptionPane.DEFAULT_OPTION,
    				JOptionPane.WARNING_MESSAGE, null);
    		return;
    	}
        if(!profilePanel0.jRadioButton3.isSelected() 
    		&& (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode()
    			|| profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);            
            showMessage("Maximum value should be greater than Minimum value!");        	
            return;
        }

        // A non-short-circuit & over eight negations, which is true only when no box is checked.
        if((!profilePanel0.jCheckBox1.isSelected())&(!profilePanel0.jCheckBox2.isSelected())&
            (!profilePanel0.jCheckBox3.isSelected())&(!profilePanel0.jCheckBox4.isSelected())&
            (!profilePanel0.jCheckBox5.isSelected())&(!profilePanel0.jCheckBox6.isSelected())&
            (!profilePanel0.jCheckBox7.isSelected())&(!profilePanel0.jCheckBox8.isSelected())){            
            showMessage("you must select one or more items from Line Standard!");        	
            return;
        }

        // The L2 maximum (jSpinner24) may equal the downstream maximum (jSpinner5) but not exceed
        // it.
        if((Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) > Integer.parseInt(profilePanel0.jSpinner5.getValue().toString()))){
            profilePanel0.jTabbedPane1.setSelectedIndex(4);            
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
            		"L2 State Max Rate value shouldn't be greater than Downstream Max Rate.", 
            		"Invalid Line Profile name",
            		JOptionPane.DEFAULT_OPTION,
            		JOptionPane.WARNING_MESSAGE,
            		null);
            return;
        }
        
        if (profilePanel0.jRadioButton5.isSelected()) {
        	// Runtime mode needs five strictly falling margins per direction. The other modes
        	// check only maximum > target > minimum, since they send 0 for the shift columns.
        	if(profilePanel0.jSpinner9.getValue().hashCode()<=profilePanel0.jSpinner10.getValue().hashCode()
                    ||profilePanel0.jSpinner16.getValue().hashCode()<=profilePanel0.jSpinner17.getValue().hashCode() ){
                profilePanel0.jTabbedPane1.setSelectedIndex(1);            
                showMessage("Maximum value should be greater than Up-shift value!");        	
                return;
            }
            
            if(profilePanel0.jSpinner10.getValue().hashCode()<=profilePanel0.jSpinner11.getValue().hashCode()
                    ||profilePanel0.jSpinner17.getValue().hashCode()<=profilePanel0.jSpinner18.getValue().hashCode() ){
                profilePanel0.jTabbedPane1.setSelectedIndex(1);            
                showMessage("Up-shift value should be greater than Target value!");        	
                return;
            }
            
            if(profilePanel0.jSpinner11.getValue().hashCode()<=profilePanel0.jSpinner12.getValue().hashCode()
                    ||profilePanel0.jSpinner18.getValue().hashCode()<=profilePanel0.jSpinner19.getValue().hashCode() ){
                profilePanel0.jTabbedPane1.setSelectedIndex(1);            
                showMessage("Target value should be greater than Down-shift value!");        	
                return;
            }
            
            if(profilePanel0.jSpinner12.getValue().hashCode()<=profilePanel0.jSpinner13.getValue().hashCode()||profilePanel0.jSpinner19.getValue().hashCode()<=profilePanel0.jSpinner20.getValue().hashCode() ){
                profilePanel0.jTabbedPane1.setSelectedIndex(1);            
                showMessage("Down-shift value should be greater than Minimum value!");        	
                return;
            }
        } else {
        	if(profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
                || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode() ){
                profilePanel0.jTabbedPane1.setSelectedIndex(1);            
                showMessage("Maximum value should be greater than Traget value!");        	
                return;
            }
            
            if(profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
                || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode() ){            	
                profilePanel0.jTabbedPane1.setSelectedIndex(1);            
                showMessage("Traget value should be greater than Minimum value!");        	
                return;
            }    		
        }
        setBusyCursor();
        setBtnState(false);

        int selectedIndex = jTable1.getSelectedRow(); // selected
        String profileName0 = jTable1.getValueAt(selectedIndex, 0).toString(); // get
                                                                                // profile
                                                                                // key
        
        int downstreamTxType    = 0;
        // The channel, rate mode, path and accept codes are chosen exactly as in add0, so both
        // methods write the same encodings.
        if (profilePanel0.jRadioButton1.isSelected())
        	downstreamTxType = 3;
        else if (profilePanel0.jRadioButton2.isSelected())
        	downstreamTxType = 2;

        
        int lineTarget    = 0;
        if (profilePanel0.jRadioButton3.isSelected())
        	lineTarget = 1;
        else if (profilePanel0.jRadioButton4.isSelected())
        	lineTarget = 2;
        else if (profilePanel0.jRadioButton5.isSelected())
        	lineTarget = 3;
        
        int lineTarget2    = 0;
        if (profilePanel0.jRadioButton6.isSelected())
        	lineTarget2 = 1;
        else if (profilePanel0.jRadioButton7.isSelected())
        	lineTarget2 = 0;
        
        int cpeAcceptL3        = 0; 
        if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
        	cpeAcceptL3 = 1; 
        
	    // The same 41 OIDs as add0, in the same order. The avar indexes overwritten below refer to
	    // these positions.
	    String snmpOids[] = new String[] { 
				//Line Profile
        		".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.4." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.5." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.6." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.7." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.8." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.9." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.10." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.11." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName0),
				".1.3.6.1.4.1.3646.1300.7.2.1.5.1.12." + SNMPUtil.strToOid(profileName0)
			};
	    
	    // one value per OID above, in the same order
	    SnmpVar avar[] = {
	    		new SnmpInt(downstreamTxType),
		    	new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
		    	new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
		    	new SnmpInt(lineTarget2),
		    	new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()) * 1000),
		    	new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) * 1000),
		    	new SnmpInt(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString())),
		    	new SnmpInt(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString())),
		    	new SnmpInt(cpeAcceptL3),
		    	new SnmpInt(profilePanel0.jComboBox2.getSelectedIndex()),
		    	new SnmpInt(profilePanel0.jComboBox1.getSelectedIndex()),
		    	new SnmpInt(lineTarget),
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
		    	new SnmpInt(lineTarget),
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
		    	new SnmpInt(lineStandardDataAcces()),
		    };
		    //set Rate
			if (profilePanel0.jRadioButton1.isSelected()) {
				// Interleave keeps jSpinner6 and jSpinner3 at indexes 24 and 38. Fast sends 0 for
				// both, as add0 does.
				avar[24]=new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
				avar[38]=new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
	        } else if (profilePanel0.jRadioButton2.isSelected()){
	        	avar[24]=new SnmpInt(0);
	        	avar[38]=new SnmpInt(0);
	        }
			
			//set Target Snr
			if (profilePanel0.jRadioButton3.isSelected()) {
				// Fixed and Startup zero the shift columns at indexes 16 to 19 and 30 to 33. Fixed
				// then sends the minimum to all four rate columns of each direction.
				avar[16]=new SnmpInt(0);
				avar[17]=new SnmpInt(0);
				avar[18]=new SnmpInt(0);
				avar[19]=new SnmpInt(0);
				avar[30]=new SnmpInt(0);
				avar[31]=new SnmpInt(0);
				avar[32]=new SnmpInt(0);
				avar[33]=new SnmpInt(0);
				
				avar[20]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				avar[21]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				avar[22]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				avar[23]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			
				avar[34]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				avar[35]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				avar[36]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				avar[37]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
						
			} else if (profilePanel0.jRadioButton4.isSelected()){
				// Startup sends the minimum to the first two rate columns of each direction and
				// the maximum to the last two.
				avar[16]=new SnmpInt(0);
				avar[17]=new SnmpInt(0);
				avar[18]=new SnmpInt(0);
				avar[19]=new SnmpInt(0);
				avar[30]=new SnmpInt(0);
				avar[31]=new SnmpInt(0);
				avar[32]=new SnmpInt(0);
				avar[33]=new SnmpInt(0);
				
				avar[20]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				avar[21]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				avar[22]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				avar[23]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				
				avar[34]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				avar[35]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				avar[36]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
				avar[37]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
	        } else if (profilePanel0.jRadioButton5.isSelected()){
	        	// Runtime keeps the shift values from the spinners and sets the rates in the same
	        	// way as Startup.
	        	avar[20]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				avar[21]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				avar[22]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				avar[23]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				
				avar[34]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				avar[35]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				avar[36]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
				avar[37]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
	        }
			
	        try {
	        	miniDslamUtil.setValues(snmpOids, avar, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
	        } catch (Exception e) {
	    	   setNormalCursor();
	        }
			// v2 is reset for the next sum. modifying is returned to 0 after the set.
			v2 = 0;
			modifying = 0;
			profileDlg0.setVisible(false);
	}    
    
    public void refreshBtn_actionPerformed(ActionEvent e){
        // Starts a new query thread for the current panel. run locks the buttons while it works.
        startQueryThread();
    }
    
    public void templateBtn_actionPerformed(ActionEvent e){
    	// Replaces the stored templates with the device's current profiles, for tabs 0, 1 and 2.
    	// Only the line tab takes a copy of the old templates and writes it back when the new ones
    	// cannot be read.
    	if(jTabbedPane1.getSelectedIndex() == 0)
		{
			String showMsg = "Are you sure to save all Line profiles as template?\nAll of the Line profile template will be deleted!";
			if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), showMsg, "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION)
			{
				setBusyCursor();
				// The old templates are deleted before the current profiles are added, as the
				// confirmation text warns. Reversing these two calls would delete the templates
				// just added. If the add fails, the earlier templates are put back.
				Vector oldTemplates = null;
				try {
					// If reading the copy fails, oldTemplates stays null, and a failed add then
					// leaves no line templates stored.
					oldTemplates = storageAPI.getObjects("LineProfileTemplate", null);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				deleteOldTemplate0();
				addNewTemplate0();
				if (!lineTemplateSaved) {
					// The second delete removes any templates the failed add stored before it
					// stopped, so the restored set is not mixed with partial new ones.
					deleteOldTemplate0();
					try {
						if (oldTemplates != null) {
							Iterator it = oldTemplates.iterator();
							while (it.hasNext()) {
								LineProfileTemplate t = (LineProfileTemplate) it.next();
								storageAPI.addObject(t, t.getProfileName());
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				setNormalCursor();				
				// The success message is shown only when addNewTemplate0 reports that the rows
				// were read and stored.
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), lineTemplateSaved ? "Save all as template succeed!" : "Save all as template failed!");
			}
		}
		else if(jTabbedPane1.getSelectedIndex() == 1)
		{
			String showMsg = "Are you sure to save all PM Threshold profiles as template?\nAll of the PM Threshold profile template will be deleted!";
			if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), showMsg, "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION)
			{
				setBusyCursor();
				// PM templates are deleted and then re-added from the device, in the same order as
				// on the line tab.
				deleteOldTemplate1();
				addNewTemplate1();
				setNormalCursor();				
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}
		}
		else if(jTabbedPane1.getSelectedIndex() == 2)
		{
			String showMsg = "Are you sure to save all Traffic Policing profiles as template?\nAll of the Traffic Policing profile template will be deleted!";
			if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), showMsg, "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION)
			{
				setBusyCursor();
				// Traffic policing templates are deleted and then re-added from the device, in the
				// same order.
				deleteOldTemplate5();
				addNewTemplate5();
				setNormalCursor();				
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}
		}		
    }

	public void addNewTemplate0() {
        // Reads all 41 line profile columns as whole table columns and stores one
        // LineProfileTemplate per row, keyed by the name in column 1. var[i][k] answers oids[k]: k
        // 1 to 28 are columns 2 to 29, k 29 is the channel column, and k 30 to 40 are the second
        // table's eleven columns.
        String[] oids = {
                        ".1.3.6.1.2.1.10.94.1.1.14.1.1",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.2",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.3",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.4",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.5",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.6",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.7",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.8",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.9",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.10",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.11",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.12",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.13",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.14",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.15",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.16",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.17",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.18",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.19",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.20",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.21",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.22",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.23",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.24",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.25",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.26",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.27",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.28",
                        ".1.3.6.1.2.1.10.94.1.1.14.1.29",
                        ".1.3.6.1.2.1.10.94.3.1.22.1.1",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.4",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.5",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.6",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.7",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.8",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.9",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.10",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.11",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.12",
        };


        // Cleared first, so an early exit or an exception reports failure to
        // templateBtn_actionPerformed.
        lineTemplateSaved = false;
        try {
                Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

                if (result == null || (result instanceof SnmpNull)) {
                        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result",
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                0);
                        }
                        else if (miniDslamUtil.getLastErrorString() != null) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result", miniDslamUtil.getLastErrorString(),
                                                0);
                        }
                        if (miniDslamUtil.getLastErrorString() == null) {
                                // With no error string, the outcome counts as saved unless the
                                // last error was a timeout, and nothing is stored.
                                lineTemplateSaved = miniDslamUtil.getLastErrorCode() != SNMPUtil.TIMEOUT;
                                return;
                        }
                }

                SnmpVarBind[][] var = (SnmpVarBind[][])result;

                if (var != null && var.length > 0) {
                	for (int i=0; i<var.length; i++) {
                    	LineProfileTemplate lpt = new LineProfileTemplate();
                    	lpt.setProfileName(var[i][0].getVariable().toString());
                    	// Integer.parseInt throws on any non-numeric value. The catch block then
                    	// stops the whole loop, and the caller then puts the earlier templates
                    	// back.
                    	lpt.setAtucConfRateMode(Integer.parseInt(var[i][1].getVariable().toString()));
            			lpt.setAtucConfRateChanRatio(Integer.parseInt(var[i][2].getVariable().toString()));
            			lpt.setAtucConfTargetSnrMgn(Integer.parseInt(var[i][3].getVariable().toString()));
            			lpt.setAtucConfMaxSnrMgn(Integer.parseInt(var[i][4].getVariable().toString()));
            			lpt.setAtucConfMinSnrMgn(Integer.parseInt(var[i][5].getVariable().toString()));
            			lpt.setAtucConfDownshiftSnrMgn(Integer.parseInt(var[i][6].getVariable().toString()));
            			lpt.setAtucConfUpshiftSnrMgn(Integer.parseInt(var[i][7].getVariable().toString()));
                		lpt.setAtucConfMinUpshiftTime(Integer.parseInt(var[i][8].getVariable().toString()));
                		lpt.setAtucConfMinDownshiftTime(Integer.parseInt(var[i][9].getVariable().toString()));
                		lpt.setAtucChanConfFastMinTxRate(Integer.parseInt(var[i][10].getVariable().toString()));
                		lpt.setAtucChanConfInterleaveMinTxRate(Integer.parseInt(var[i][11].getVariable().toString()));
                		lpt.setAtucChanConfFastMaxTxRate(Integer.parseInt(var[i][12].getVariable().toString()));
                		lpt.setAtucChanConfInterleaveMaxTxRate(Integer.parseInt(var[i][13].getVariable().toString()));
                		lpt.setAtucChanConfMaxInterleaveDelay(Integer.parseInt(var[i][14].getVariable().toString()));
            			lpt.setAturConfRateMode(Integer.parseInt(var[i][15].getVariable().toString()));
            			lpt.setAturConfRateChanRatio(Integer.parseInt(var[i][16].getVariable().toString()));
            			lpt.setAturConfTargetSnrMgn(Integer.parseInt(var[i][17].getVariable().toString()));
            			lpt.setAturConfMaxSnrMgn(Integer.parseInt(var[i][18].getVariable().toString()));
            			lpt.setAturConfMinSnrMgn(Integer.parseInt(var[i][19].getVariable().toString()));
            			lpt.setAturConfDownshiftSnrMgn(Integer.parseInt(var[i][20].getVariable().toString()));
            			lpt.setAturConfUpshiftSnrMgn(Integer.parseInt(var[i][21].getVariable().toString()));
                		lpt.setAturConfMinUpshiftTime(Integer.parseInt(var[i][22].getVariable().toString()));
                		lpt.setAturConfMinDownshiftTime(Integer.parseInt(var[i][23].getVariable().toString()));
                		lpt.setAturChanConfFastMinTxRate(Integer.parseInt(var[i][24].getVariable().toString()));
                		lpt.setAturChanConfInterleaveMinTxRate(Integer.parseInt(var[i][25].getVariable().toString()));
                		lpt.setAturChanConfFastMaxTxRate(Integer.parseInt(var[i][26].getVariable().toString()));
                		lpt.setAturChanConfInterleaveMaxTxRate(Integer.parseInt(var[i][27].getVariable().toString()));
                		lpt.setAturChanConfMaxInterleaveDelay(Integer.parseInt(var[i][28].getVariable().toString()));
                		lpt.setConfProfileLineType(Integer.parseInt(var[i][29].getVariable().toString()));
                		lpt.setAtucConfMaxNominalPSD(Integer.parseInt(var[i][30].getVariable().toString()));
            			lpt.setAturConfMaxNominalPSD(Integer.parseInt(var[i][31].getVariable().toString()));
            			lpt.setPowerMode(Integer.parseInt(var[i][32].getVariable().toString()));
            			// L2 rates are stored in Kbps, so 1536000 becomes 1536. Every other field
            			// keeps device units.
            			lpt.setPowerL2MinRate(Integer.parseInt(var[i][33].getVariable().toString())/1000);
            			lpt.setPowerL2MaxRate(Integer.parseInt(var[i][34].getVariable().toString())/1000);
            			lpt.setPowerL0Time(Integer.parseInt(var[i][35].getVariable().toString()));
            			lpt.setPowerL2Time(Integer.parseInt(var[i][36].getVariable().toString()));
            			lpt.setCpeL3State(Integer.parseInt(var[i][37].getVariable().toString()));
            			lpt.setAtucMinINP(Integer.parseInt(var[i][38].getVariable().toString()));
            			lpt.setAturMinINP(Integer.parseInt(var[i][39].getVariable().toString()));
            			lpt.setLineStandard(Integer.parseInt(var[i][40].getVariable().toString()));

            			// Each template is stored under its profile name, which deleteOldTemplate0
            			// uses as the key to remove it.
            			storageAPI.addObject(lpt, var[i][0].getVariable().toString());
                    }
            }
            // Reached only if every row parsed and stored. A null array counts as failure, and an
            // empty array as success with nothing stored.
            lineTemplateSaved = var != null;
        }
        catch (Exception ex) {
                ex.printStackTrace();
        }
    }

	public void addNewTemplate1() {
        // Reads the thirteen PM threshold columns and stores one PMProfileTemplate per row, keyed
        // by the name value in column 0. var[i][k] answers oids[k], so k 1 to 12 feed the setters
        // in the order listed.
        String[] oids = {
                        ".1.3.6.1.2.1.10.94.1.1.15.1.1",
                        ".1.3.6.1.2.1.10.94.1.1.15.1.6",
                        ".1.3.6.1.2.1.10.94.1.1.15.1.15",
                        ".1.3.6.1.2.1.10.94.3.1.23.1.2",
                        ".1.3.6.1.2.1.10.94.3.1.23.1.3",
                        ".1.3.6.1.2.1.10.94.3.1.23.1.4",
                        ".1.3.6.1.2.1.10.94.3.1.23.1.5",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5",
                        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6",
        };

        try {
                Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

                if (result == null || (result instanceof SnmpNull)) {
                        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result",
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                0);
                        }
                        else if (miniDslamUtil.getLastErrorString() != null) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result", miniDslamUtil.getLastErrorString(),
                                                0);
                        }
                        if (miniDslamUtil.getLastErrorString() == null) {
                                return;
                        }
                }

                SnmpVarBind[][] var = (SnmpVarBind[][])result;

                if (var != null && var.length > 0) {
                	for (int i=0; i<var.length; i++) {
                		// the OID index from position 14 on spells the profile name
                		int[] oidArcs = var[i][0].getObjectID().toIntArray();                        	
                        String profileName="";
                        for(int j=14; j<oidArcs.length; j++)
                             profileName= profileName+String.valueOf((char)(byte)oidArcs[j]);
                    	PMProfileTemplate pmt = new PMProfileTemplate();
                    	// The name and the storage key both come from column 0's value, which
                    	// deleteOldTemplate1 later uses as the key.
                    	pmt.setProfileName(var[i][0].getVariable().toString());
                    	pmt.setAtuc15MinES(Integer.parseInt(var[i][1].getVariable().toString()));
            			pmt.setAtur15MinES(Integer.parseInt(var[i][2].getVariable().toString()));
            			pmt.setAtuc15MinSES(Integer.parseInt(var[i][3].getVariable().toString()));
            			pmt.setAtuc15MinUAS(Integer.parseInt(var[i][4].getVariable().toString()));
            			pmt.setAtur15MinSES(Integer.parseInt(var[i][5].getVariable().toString()));
            			pmt.setAtur15MinUAS(Integer.parseInt(var[i][6].getVariable().toString()));
            			pmt.setAtuc1DayES(Integer.parseInt(var[i][7].getVariable().toString()));
             			pmt.setAtuc1DaySES(Integer.parseInt(var[i][8].getVariable().toString()));
            			pmt.setAtuc1DayUAS(Integer.parseInt(var[i][9].getVariable().toString()));
            			pmt.setAtur1DayES(Integer.parseInt(var[i][10].getVariable().toString()));
            			pmt.setAtur1DaySES(Integer.parseInt(var[i][11].getVariable().toString()));
            			pmt.setAtur1DayUAS(Integer.parseInt(var[i][12].getVariable().toString()));
            			storageAPI.addObject(pmt, var[i][0].getVariable().toString());
            			
                    }
            }
        }
        catch (Exception ex) {
                ex.printStackTrace();
        }
	}
	
	public void addNewTemplate2() {
        // Reads three IP traffic columns per row. The name is decoded from the index arcs, as in
        // refreshtable2, and used both as a field and as the storage key.
        String[] oids = {
                        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2",
                        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3",
                        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4"
        };

        try {
                Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

                if (result == null || (result instanceof SnmpNull)) {
                        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result",
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                0);
                        }
                        else if (miniDslamUtil.getLastErrorString() != null) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result", miniDslamUtil.getLastErrorString(),
                                                0);
                        }
                        if (miniDslamUtil.getLastErrorString() == null) {
                                return;
                        }
                }

                SnmpVarBind[][] var = (SnmpVarBind[][])result;

                if (var != null && var.length > 0) {
                	for (int i=0; i<var.length; i++) {
                		// the OID index from position 14 on spells the profile name
                    	int[] oidArcs = var[i][0].getObjectID().toIntArray();                        	
                        String profileName="";
                        for(int j=14; j<oidArcs.length; j++) {
                             profileName= profileName+String.valueOf((char)(byte)oidArcs[j]);
                        }
                    	IPTrafficProfileTemplate iptpt = new IPTrafficProfileTemplate();
                    	iptpt.setProfileName(profileName);
            			// var[i][0], [1] and [2] answer the columns listed in oids, in that order.
            			iptpt.setProfileUsRateLimit(Integer.parseInt(var[i][0].getVariable().toString()));
            			iptpt.setProfileMaxDsRate(Integer.parseInt(var[i][1].getVariable().toString()));
            			iptpt.setProfileDsPriority(Integer.parseInt(var[i][2].getVariable().toString()));
            			storageAPI.addObject(iptpt,profileName);
                    }
            }
        }
        catch (Exception ex) {
                ex.printStackTrace();
        }
	}
	
	public void addNewTemplate3() {
        // Reads the bitmap column of each multicast service row. The name is decoded from the
        // index arcs and used as the storage key.
        String[] oids = {
                        ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2"
        };

        try {
                Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

                if (result == null || (result instanceof SnmpNull)) {
                        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result",
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                0);
                        }
                        else if (miniDslamUtil.getLastErrorString() != null) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result", miniDslamUtil.getLastErrorString(),
                                                0);
                        }
                        if (miniDslamUtil.getLastErrorString() == null) {
                                return;
                        }
                }

                SnmpVarBind[][] var = (SnmpVarBind[][])result;

                if (var != null && var.length > 0) {
                	for (int i=0; i<var.length; i++) {
                		// the OID index from position 14 on spells the profile name
                    	int[] oidArcs = var[i][0].getObjectID().toIntArray();                        	
                        String profileName="";
                        for(int j=14; j<oidArcs.length; j++) {
                             profileName= profileName+String.valueOf((char)(byte)oidArcs[j]);
                        }
                    	MulticastServiceProfileTemplate mspt = new MulticastServiceProfileTemplate();
                    	mspt.setProfileName(profileName);
                    	
            			// toBytes gives the raw bitmap, and the loop reads its first 100 bytes. A
            			// shorter value throws, which ends the whole save through the catch below.
            			byte[] bitMapBytes= var[i][0].getVariable().toBytes();
            			String bitMap="";
            			
            			// builds the bitmap as colon separated bytes
            			for(int j=0;j<100; j++) {
            				
            					if(Integer.toHexString(bitMapBytes[j]).length()==1) {
               					bitMap=bitMap+"0"+bitMapBytes[j]+":";	
            					} else if(Integer.toHexString(bitMapBytes[j]).length()==8){
            						// Integer.toHexString sign-extends a negative byte to eight
            						// hex digits, so only the last two are kept: -128 gives
            						// "ffffff80" and adds "80:".
            						bitMap=bitMap+Integer.toHexString(bitMapBytes[j]).charAt(6)+Integer.toHexString(bitMapBytes[j]).charAt(7)+":";
            					}
            			}
            			
                    	mspt.setProfileBitMap(bitMap);
           
            			storageAPI.addObject(mspt,profileName);
                    }
            }
        }
        catch (Exception ex) {
                ex.printStackTrace();
        }
	}
	
	public void addNewTemplate4() {
        // Reads five channel columns per row. The numeric ID is both a template field and the
        // storage key, which deleteOldTemplate4 rebuilds to delete.
        String[] oids = {
                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1",
                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2",
                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3",
                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4",
                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5",
        };

        try {
                Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

                if (result == null || (result instanceof SnmpNull)) {
                        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result",
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                0);
                        }
                        else if (miniDslamUtil.getLastErrorString() != null) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result", miniDslamUtil.getLastErrorString(),
                                                0);
                        }
                        if (miniDslamUtil.getLastErrorString() == null) {
                                return;
                        }
                }

                SnmpVarBind[][] var = (SnmpVarBind[][])result;

                if (var != null && var.length > 0) {
                	for (int i=0; i<var.length; i++) {
                    	MulticastProfileTemplate mpt = new MulticastProfileTemplate();
                    	mpt.setProfileID(Integer.parseInt(var[i][0].getVariable().toString()));
                    	mpt.setProfileName(var[i][1].getVariable().toString());
            			mpt.setProfileIPAddress(var[i][2].getVariable().toString());
            			mpt.setProfileRate(Integer.parseInt(var[i][3].getVariable().toString()));
            			mpt.setProfilePriority(Integer.parseInt(var[i][4].getVariable().toString()));
                    	storageAPI.addObject(mpt, var[i][0].getVariable().toString());	
                    }
            }
        }
        catch (Exception ex) {
                ex.printStackTrace();
        }
    }
	
	public void addNewTemplate5() {
        // Reads the CIR and action for each traffic policing row. PIR is stored as 0, since no PIR
        // column is read.
        String[] oids = {
                ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.2",
                ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.4",
        };

        try {
                Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

                if (result == null || (result instanceof SnmpNull)) {
                        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result",
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                0);
                        }
                        else if (miniDslamUtil.getLastErrorString() != null) {
                                SNMPUtil.showStatus(
                                                UIUtil.getFrame(ADSLProfileList_Screen.this),
                                                "Query Result", miniDslamUtil.getLastErrorString(),
                                                0);
                        }
                        if (miniDslamUtil.getLastErrorString() == null) {
                                return;
                        }
                }

                SnmpVarBind[][] var = (SnmpVarBind[][])result;

                if (var != null && var.length > 0) {
                	for (int i=0; i<var.length; i++) {
                		// the OID index from position 14 on spells the profile name
                		int[] oidArcs = var[i][0].getObjectID().toIntArray();                        	
                        String profileName="";
                        for(int j=14; j<oidArcs.length; j++) {
                             profileName= profileName+String.valueOf((char)(byte)oidArcs[j]);
                        }
                    	TrafficPolicingProfileTemplate tppt = new TrafficPolicingProfileTemplate();
                    	tppt.setProfileName(profileName);
                    	tppt.setCIR(Integer.parseInt(var[i][0].getVariable().toString()));
            			tppt.setPIR(0);
                    	tppt.setAction(Integer.parseInt(var[i][1].getVariable().toString()));
                    	storageAPI.addObject(tppt, profileName);	
                    }
            }
        }
        catch (Exception ex) {
                ex.printStackTrace();
        }
	}
	

	
	public void deleteOldTemplate0() {
		// Loads every stored LineProfileTemplate and deletes each one under its profile name. The
		// for loop's update clause does the delete: the body takes the next template, and the
		// update removes it before hasNext is tested again. An exception stops the loop, and
		// templates not yet reached stay stored.
		Vector vec=null;
		try {
		  vec=storageAPI.getObjects("LineProfileTemplate", null);	 
		  if(vec!=null && vec.size()!=0) {
	           LineProfileTemplate template = null;
	           for(Iterator iterator = vec.iterator(); iterator.hasNext(); storageAPI.deleteObject(template, template.getProfileName()))
	             template = (LineProfileTemplate)iterator.next();
		  }
		} catch(Exception ex) {
	        ex.printStackTrace();
		}		
	}
	
	public void deleteOldTemplate1() {
		// Same pattern for PM templates: the body fetches the next one and the update clause
		// deletes it by name.
		Vector vec=null;
		try {
		  vec=storageAPI.getObjects("PMProfileTemplate", null);			  
		  if(vec!=null && vec.size()!=0) {
	           PMProfileTemplate template = null;
	           for(Iterator iterator = vec.iterator(); iterator.hasNext(); storageAPI.deleteObject(template, template.getProfileName()))
	             template = (PMProfileTemplate)iterator.next();
		  }
		} catch(Exception ex) {
	        ex.printStackTrace();
		}
	}

  public void deleteOldTemplate2() {
    // Deletes each stored IP traffic template by name. A null or empty list returns at once.
    try {
      Vector templates = storageAPI.getObjects("IPTrafficProfileTemplate", null);
      if(templates == null || templates.size() == 0) return;
      IPTrafficProfileTemplate template = null;

      for (int i = 0; i < templates.size(); i++) {
        template = (IPTrafficProfileTemplate)templates.get(i);
        storageAPI.deleteObject( template, template.getProfileName() );
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void deleteOldTemplate3() {
    // Deletes each stored multicast service template by the name it was stored under.
    try {
      Vector templates = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
      if(templates == null || templates.size() == 0) return;
      MulticastServiceProfileTemplate template = null;

      for (int i = 0; i < templates.size(); i++) {
        template = (MulticastServiceProfileTemplate)templates.get(i);
        storageAPI.deleteObject( template, template.getProfileName() );
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void deleteOldTemplate5() {
    // Deletes each stored traffic policing template by name, before addNewTemplate5 stores the
    // current set.
    try {
      Vector templates = storageAPI.getObjects("TrafficPolicingProfileTemplate", null);
      if(templates == null || templates.size() == 0) return;
      TrafficPolicingProfileTemplate template = null;

      for (int i = 0; i < templates.size(); i++) {
        template = (TrafficPolicingProfileTemplate)templates.get(i);
        storageAPI.deleteObject( template, template.getProfileName() );
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void deleteOldTemplate4() {
    // Multicast channel templates are keyed by ID, so the key is rebuilt as the ID's decimal text,
    // the same string addNewTemplate4 used.
    try {
      Vector templates = storageAPI.getObjects("MulticastProfileTemplate", null);
      if(templates == null || templates.size() == 0) return;
      MulticastProfileTemplate template = null;

      for (int i = 0; i < templates.size(); i++) {
        template = (MulticastProfileTemplate)templates.get(i);
        storageAPI.deleteObject( template, template.getProfileID() + "" );
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void exportBtn_actionPerformed(ActionEvent e) {
    // Hands the current tab's table to the shared ExportDialog: a title header, the default
    // headers from props, then one list whose element 0 holds the column names and whose elements
    // 1 to n are the row vectors of the model.
    ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));

    // rows are added at specific index locations: header first, then data
    Vector dataList = new Vector();
    Vector headerList = new Vector();

    if (jTabbedPane1.getSelectedIndex() == 0) {
      exportDlg.addExportHeader("Title", "Line Profile List");

      exportDlg.addDefaultExportHeader(props);

      // get the header and add into the list
      DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
      // getDataVector returns the model's own row vector, so the export holds the rows currently
      // shown, not copies.
      Vector rowVect = tableModel.getDataVector();
      for (int i=0; i<tableModel.getColumnCount(); i++) {
        headerList.add(tableModel.getColumnName(i));
      }
      // The header list goes at index 0 and row i at index i + 1, so the dialog receives the
      // headers before the data.
      dataList.add(0, headerList);

      for (int i=0; i<rowVect.size(); i++) {
        dataList.add(i+1, rowVect.get(i));
      }

      exportDlg.setExportData(dataList);
    }
    else if (jTabbedPane1.getSelectedIndex() == 1) {
      exportDlg.addExportHeader("Title", "PM Threshold Profile List");

      exportDlg.addDefaultExportHeader(props);

      // get the header and add into the list
      DefaultTableModel tableModel = (DefaultTableModel)jTable2.getModel();
      Vector rowVect = tableModel.getDataVector();
      for (int i=0; i<tableModel.getColumnCount(); i++) {
        headerList.add(tableModel.getColumnName(i));
      }
      dataList.add(0, headerList);

      for (int i=0; i<rowVect.size(); i++) {
        dataList.add(i+1, rowVect.get(i));
      }

      exportDlg.setExportData(dataList);
    }
    else if (jTabbedPane1.getSelectedIndex() == 2) {
      exportDlg.addExportHeader("Title", "Traffic Policing Profile List");

      exportDlg.addDefaultExportHeader(props);

      // get the header and add into the list
      DefaultTableModel tableModel = (DefaultTableModel)jTable6.getModel();
      Vector rowVect = tableModel.getDataVector();
      for (int i=0; i<tableModel.getColumnCount(); i++) {
        headerList.add(tableModel.getColumnName(i));
      }
      dataList.add(0, headerList);

      for (int i=0; i<rowVect.size(); i++) {
        dataList.add(i+1, rowVect.get(i));
      }

      exportDlg.setExportData(dataList);
    }
    else if (jTabbedPane1.getSelectedIndex() == 4) {
      exportDlg.addExportHeader("Title", "Multicast Service Profile List");

      exportDlg.addDefaultExportHeader(props);

      // get the header and add into the list
      DefaultTableModel tableModel = (DefaultTableModel)jTable4.getModel();
      Vector rowVect = tableModel.getDataVector();
      for (int i=0; i<tableModel.getColumnCount(); i++) {
        headerList.add(tableModel.getColumnName(i));
      }
      dataList.add(0, headerList);

      for (int i=0; i<rowVect.size(); i++) {
        dataList.add(i+1, rowVect.get(i));
      }

      exportDlg.setExportData(dataList);
    }
    else if (jTabbedPane1.getSelectedIndex() == 3) {
      exportDlg.addExportHeader("Title", "Multicast Channel Profile List");

      exportDlg.addDefaultExportHeader(props);

      // get the header and add into the list
      DefaultTableModel tableModel = (DefaultTableModel)jTable5.getModel();
      Vector rowVect = tableModel.getDataVector();
      for (int i=0; i<tableModel.getColumnCount(); i++) {
        headerList.add(tableModel.getColumnName(i));
      }
      dataList.add(0, headerList);

      for (int i=0; i<rowVect.size(); i++) {
        dataList.add(i+1, rowVect.get(i));
      }

      exportDlg.setExportData(dataList);
    }

    // The dialog opens after its data is set, whichever branch ran.
    exportDlg.setVisible(true);
  }

  public void jTabbedPane1_stateChanged(ChangeEvent e) {
    // The row buttons are turned off because the new tab's table has no selection yet. The tab
    // index is mapped to panel (0, 1 and 2 as they are, 4 to 3 and 3 to 4), and a new query thread
    // loads that table.
    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    if (jTabbedPane1.getSelectedIndex() == 0) {
      if (panel != 0) {
        panel = 0;
      }
    }
    else if (jTabbedPane1.getSelectedIndex() == 1) {
      if (panel != 1) {
        panel = 1;
      }
    }
    else if (jTabbedPane1.getSelectedIndex() == 2) {
      if (panel != 2) {
        panel = 2;
      }
    }
    else if (jTabbedPane1.getSelectedIndex() == 4) {
      if (panel != 3) {
        panel = 3;
      }
    }
    else if (jTabbedPane1.getSelectedIndex() == 3) {
      if (panel != 4) {
        panel = 4;
      }
    }

    // Each tab change starts a query, even when panel did not change, so revisiting a tab always
    // reloads it.
    startQueryThread();
  }

  public void jTable1_mouseClicked(MouseEvent e) {
    // Any click syncs the row buttons with the selection. A double-click opens the line dialog
    // read-only and fills it on a worker thread while the modal dialog is up. actionType becomes
    // 2, but OK is hidden, so no modify can start from here.
    if (jTable1.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }
    else {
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
      
      new Thread( new Runnable() {
        public void run() {
          refreshdlg0();
        }
      }).start();
      profileDlg0.setVisible(true);
    }
  }

  public void jTable2_mouseClicked(MouseEvent e) {
    // Same for jTable2: row buttons follow the selection, and a double-click opens the PM
    // threshold dialog read-only.
    if (jTable2.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }
    else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }

    if (e.getClickCount() >= 2) {
      actionType = 2;

      profilePanel1.okBtn.setVisible(false);
      profilePanel1.cancelBtn.setText("Close");
      profilePanel1.jTextField1.setEditable(false);

      profileDlg1.setTitle("ADSL PM Threshold Profile");
      UIUtil.centerWindow(profileDlg1);

      new Thread( new Runnable() {
        public void run() {
          refreshdlg1();
        }
      }).start();
      profileDlg1.setVisible(true);
    }
  }

  public void jTable3_mouseClicked(MouseEvent e) {
    // Same for jTable3: a double-click opens the IP traffic dialog read-only, filled by
    // refreshdlg2.
    if (jTable3.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }
    else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }

    if (e.getClickCount() >= 2) {
      actionType = 2;

      profilePanel2.okBtn.setVisible(false);
      profilePanel2.cancelBtn.setText("Close");
      profilePanel2.jTextField1.setEditable(false);

      profileDlg2.setTitle("ADSL IP Traffic Profile");
      UIUtil.centerWindow(profileDlg2);

      new Thread( new Runnable() {
        public void run() {
          refreshdlg2();
        }
      }).start();
      profileDlg2.setVisible(true);
    }
  }

  public void jTable4_mouseClicked(MouseEvent e) {
    // A double-click refreshes jTable5 first, on this thread, because refreshdlg3 builds the
    // dialog's check-box list from its rows.
    if (jTable4.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }
    else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }

    if (e.getClickCount() >= 2) {
      initTableHeader(false);
      actionType = 2;
      ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
      refreshtable4();
      profilePanel3.okBtn.setVisible(false);
      profilePanel3.cancelBtn.setText("Close");
      profilePanel3.jTextField1.setEditable(false);

      profileDlg3.setTitle("ADSL Multicast Service Profile");
      UIUtil.centerWindow(profileDlg3);

      new Thread( new Runnable() {
        public void run() {
          refreshdlg3();
        }
      }).start();
      profileDlg3.setVisible(true);
    }
  }

  public void jTable5_mouseClicked(MouseEvent e) {
    // A double-click opens the channel dialog read-only, with the ID spinner locked, filled by
    // refreshdlg4.
    if (jTable5.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }
    else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }

    if (e.getClickCount() >= 2) {
      actionType = 2;

      profilePanel4.okBtn.setVisible(false);
      profilePanel4.cancelBtn.setText("Close");
      profilePanel4.jSpinner1.setEnabled(false);

      profileDlg4.setTitle("ADSL Multicast Channel Profile");
      UIUtil.centerWindow(profileDlg4);

      new Thread( new Runnable() {
        public void run() {
          refreshdlg4();
        }
      }).start();
      profileDlg4.setVisible(true);
    }
  }

  public void commitBtn_actionPerformed(ActionEvent e) {
    // Creates a CommitDialog for this frame and the applet, gives it the same ParameterObject the
    // queries use, and then runs commit and destroy in turn on the event thread.
    CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this), applet);
    commitDlg.setParameterObject(po);
    commitDlg.commit();
    commitDlg.destroy();
  }

  public void refreshBtn_keyReleased(KeyEvent e) {
    // Enter on a focused button acts as a click, and a disabled button ignores it. The same rule
    // holds for every button below.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
      refreshBtn.doClick();
    }
  }

  public void addBtn_keyReleased(KeyEvent e) {
    // Enter on Add opens the add dialog of the current tab, as a mouse click does.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()) {
      addBtn.doClick();
    }
  }

  public void modifyBtn_keyReleased(KeyEvent e) {
    // Enter on Modify runs modifyBtn_actionPerformed only while a row is selected, since the
    // button is enabled only then.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
      modifyBtn.doClick();
    }
  }

  public void deleteBtn_keyReleased(KeyEvent e) {
    // Enter on Delete starts the delete thread, which asks for confirmation before sending
    // anything.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled()) {
      deleteBtn.doClick();
    }
  }

  public void detailsBtn_keyReleased(KeyEvent e) {
    // Enter on Detail opens the current tab's dialog read-only.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.isEnabled()) {
      detailsBtn.doClick();
    }
  }

  public void templateBtn_keyReleased(KeyEvent e) {
    // Enter on the template button asks before replacing any stored templates.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && templateBtn.isEnabled()) {
      templateBtn.doClick();
    }
  }

  public void commitBtn_keyReleased(KeyEvent e) {
    // Enter on Commit runs the commit dialog, as a mouse click does.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
      commitBtn.doClick();
    }
  }

  public void exportBtn_keyReleased(KeyEvent e) {
    // Enter on Export opens the export dialog with the current table.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
      exportBtn.doClick();
    }
  }

  public void jTable6_mouseClicked(MouseEvent e) {
    // Same for jTable6: row buttons follow the selection, and a double-click opens the traffic
    // policing dialog read-only, filled from the table row by refreshdlg5.
    if (jTable6.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }
    else {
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

      new Thread( new Runnable() {
        public void run() {
          refreshdlg5();
        }
      }).start();
      profileDlg6.setVisible(true);
    }
  }

}
