/*
 * Shows DSL profile tables read from a device over SNMP and lets the user add, change, delete,
 * export and save them as templates. A tab change sets panel and starts a query thread whose run()
 * empties and reloads that tab's table. Each add, modify or delete checks a modal dialog, writes
 * the rows with one SNMP set and leaves the outcome to setResult, which unlocks the buttons and
 * starts the query thread again. panel, actionType, CONFIG_ACTION, wait and error carry state
 * between these steps. Callers construct the panel, then call setProperties, customInit to create
 * the dialogs and start the first query, and finally destroy.
 */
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
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import javax.swing.border.EtchedBorder;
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
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.adventnet.snmp.snmp2.SnmpObjectIdentifier;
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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;

/**
 * Implements Runnable so run() can be the body of the query thread, and ConfigResultListener so
 * setResult receives the outcomes of the setValues calls made through miniDslamUtil, which
 * registers this panel as its listener in jbInit.
 */
public class ADSLProfileList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{


  /**
   * Set true by modify5 just before it sends the PVC check, and cleared by setResult when that
   * check succeeds; waitForResponce returns true once it reads false. It is volatile so the
   * polling thread sees a write made by whichever thread runs setResult.
   */
  private volatile boolean wait = false;
  /**
   * Set true by setResult when the PVC check fails, which makes waitForResponce return false on
   * its next poll; modify5 resets it to false before each check. refreshtable4 declares a local
   * variable of the same name, so its own failure flag never touches this field.
   */
  private volatile boolean error = false;
  /**
   * Tells setResult which kind of outcome it is receiving. "Check PVC" makes it only update wait
   * or error and return; "DELETE PROFILE" adds a success message on top of the normal handling;
   * the empty string, which add and modify calls leave in place, gets only the normal handling.
   * Both named values are reset to "" once handled.
   */
  private String CONFIG_ACTION = "";
  /**
   * Line standard flags decoded by lineStandardDataAccess, highest bit first: index 0 is the 128
   * bit and index 7 the 1 bit. That method only sets entries to true, so refreshdlg0 clears all
   * eight after copying them to the check boxes, ready for the next profile.
   */
  private boolean[] v1 = new boolean[]{false,false,false,false,false,false,false,false};
  /**
   * Running sum of the selected line standard bits, built by lineStandardDataAcces. That method
   * adds onto the current value, so add0 and modify0 set it back to 0 after each send; without the
   * reset a second submission with boxes 1 and 3 ticked would send 10 instead of 5.
   */
  private int v2 = 0;
  /**
   * Set by addNewTemplate0: true when the line profile rows were read and stored.
   */
  private boolean lineTemplateSaved = false;
  /**
   * Properties handed in through setProperties. modify5 parses their DEVICE_TYPE entry as an int,
   * and the export dialog takes them for its default header, so both need setProperties to have
   * run first.
   */
  Properties props = null;
  /**
   * User storage for the Save All as Template action; templates are added and deleted by profile
   * name, except multicast channel templates, which are keyed by their ID.
   */
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  /**
   * Filled from props by setProperties; customInit hands this same object to miniDslamUtil, and
   * commitBtn_actionPerformed hands it to each commit dialog.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * SNMP helper created at the end of jbInit with this panel as its config result listener; every
   * query and set in this class goes through it, and destroy releases it.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * Thread running run() for the latest refresh; startQueryThread replaces it and stopQueryThread
   * interrupts it and drops the reference.
   */
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and cleared by startQueryThread; run() checks it once, after emptying
   * the table, and skips the query when it is set.
   */
  boolean isThreadStop = false;

  ImageIcon enable=new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
  ImageIcon disable=new ImageIcon(IPDSLAMConstants.dir + "/icons/Disable.png");

  /**
   * Columns that refreshtable0 reads as table rows. The position of each OID here is the index
   * into every returned row: 0 gives the profile name, 1 the rate mode code, 2 to 9 the values
   * shown under Uprate and Dnrate, and 10 the status, shown as Enable only for "1".
   */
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
   * Columns read as rows by refreshtable1: position 0 is the profile name, positions 1 to 12 the
   * twelve counts joined into the four ES / SES / UAS columns, and position 13 the status.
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
   * Columns read as rows by refreshtable2. The profile name comes from the index part of the OID
   * at position 0; position 1 is the queue code, 2 the raw downstream value, 3 the upstream code
   * and 4 the status.
   */
  private String[] queryOIDList3 = {".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2",
                                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4",
                                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3",
                                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2",
                                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5"};

  /**
   * Columns read as rows by refreshtable3: position 0 holds the channel bitmap, whose OID index
   * also gives the profile name, and position 1 the status.
   */
  private String[] queryOIDList4 = {".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2",
                                    ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3"};

  /**
   * Columns read as rows by refreshtable4, in display order, except that the queue code at
   * position 3 comes from the OID ending .5 and the rate at position 4 from the one ending .4;
   * position 5 is the status.
   */
  private String[] queryOIDList5 = {".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1",
                                    ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2",
                                    ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3",
                                    ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5",
                                    ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4",
                                    ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6"};

  /**
   * Columns read as rows by refreshtable5: position 0 is the CIR, whose OID index also encodes the
   * profile name, position 1 the action code and position 2 the status.
   */
  private String[] queryOIDList6 = {".1.3.6.1.4.1.3646.1300.6.16.3.1.1.2",
                                    ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.4",
                                    ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5"};


  /**
   * Named values for actionType; the OK listeners and the handlers that set actionType use the
   * literals 1 and 2, which equal these.
   */
  public static final int ADD = 1;
  public static final int MODIFY = 2;
  /**
   * Chooses what each profile dialog's OK button does: 1 calls the matching add method, 2 the
   * matching modify method. addBtn_actionPerformed sets 1; modifyBtn_actionPerformed and the
   * double-click handlers set 2. The Detail button leaves it as it is but hides OK.
   */
  private int actionType = 1;

  /**
   * Which table run() reloads and clearScreen empties: 0 line (jTable1), 1 PM threshold (jTable2),
   * 2 traffic policing (jTable6), 3 multicast service (jTable4) and 4 multicast channel (jTable5).
   * jTabbedPane1_stateChanged maps tab index 4 to 3 and tab index 3 to 4; indices 0 to 2 map to
   * themselves.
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
  /**
   * Holds the model built by the latest initTable(SortTable, String[]) call; each call replaces
   * it, so after jbInit it refers to jTable6's model.
   */
  SortTableModel sortTableModel = null;
  SortTable jTable1 = new SortTable();
  SortTable jTable2 = new SortTable();
  SortTable jTable3 = new SortTable();
  SortTable jTable4 = new SortTable();
  SortTable jTable5 = new SortTable();

  /**
   * Header texts for the six tables. Each refresh method fills its row array in this column order,
   * and initTable() looks columns up by these exact texts, so renaming a header also means
   * changing those lookups.
   */
  String[] columnName1 = new String[]{"Profile Name","ADSL","Channel","RateMode","Uprate Max / Min (Kbps)","Dnrate Max / Min (Kbps)","Status"};
  String[] columnName2 = new String[]{"Profile Name","ATUC 15Min ES / SES / UAS","ATUC 1Day ES / SES / UAS","ATUR 15Min ES / SES / UAS","ATUR 1Day ES / SES / UAS","Status"};
  String[] columnName3 = new String[]{"Profile Name","Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)","Status"};
  String[] columnName4 = new String[]{"Profile Name","Multicast Channel Profile IDs","Status"};
  String[] columnName5 = new String[]{"ID","Profile Name","Multicast Channel IP Address","Queue","Downstream Rate (Kbps)","Status"};
  String[] columnName6 = new String[]{"Profile Name","Us CIR (Mbps)","Action","Status"};


  /**
   * Modal dialogs, one per profile panel of the same number, created and filled in customInit;
   * they are null until then, so the OK, Cancel and detail handlers that show or hide them rely on
   * customInit having run.
   */
  JDialog profileDlg0 = null;
  JDialog profileDlg1 = null;
  JDialog profileDlg2 = null;
  JDialog profileDlg3 = null;
  JDialog profileDlg4 = null;
  JDialog profileDlg5 = null;
  JDialog profileDlg6 = null;

  /**
   * Form panels placed in the dialogs of the same number. profilePanel4 and profilePanel5 share a
   * class: 4 adds and edits multicast channel rows, while 5 only displays a channel, opened
   * read-only from the service profile dialog's detail button.
   */
  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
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
   * No-argument form used by main; applet stays null and is passed that way to the SNMPUtil
   * created in jbInit. An exception in jbInit is only printed, which leaves a partly built panel.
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
   * Keeps the applet for the SNMPUtil created in jbInit and for the commit dialog built in
   * commitBtn_actionPerformed.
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
  /**
   * Builds the button bar, tab pane and tables, wires the listeners and creates miniDslamUtil
   * last. The dialogs are not created here: the listeners below reach profileDlg0 to profileDlg6
   * only when clicked, which works once customInit has built them.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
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

    this.add(jPanel1, java.awt.BorderLayout.SOUTH);
    jPanel1.add(refreshBtn);
    jPanel1.add(addBtn);
    jPanel1.add(modifyBtn);
    jPanel1.add(deleteBtn);
    jPanel1.add(detailsBtn);
    jPanel1.add(templateBtn);
    jPanel1.add(commitBtn);
    jPanel1.add(exportBtn);
    // Three tabs are added here: Line at index 0, PM Threshold at 1 and Traffic Policing at 2.
    // These indices match the panel values 0, 1 and 2 that run() and clearScreen use.
    jTabbedPane1.add(jPanel2, "Line");
    jPanel2.add(jScrollPane1, java.awt.BorderLayout.CENTER);
    jTabbedPane1.add(jPanel3, "PM Threshold");
    jPanel3.add(jScrollPane2, java.awt.BorderLayout.CENTER);
    jScrollPane6.getViewport().add(jTable6);
    jPanel7.add(jTabbedPane1, java.awt.BorderLayout.CENTER);
    this.add(jPanel7, java.awt.BorderLayout.CENTER);
    jScrollPane5.getViewport().add(jTable5);
    jScrollPane4.getViewport().add(jTable4);
    jScrollPane3.getViewport().add(jTable3);
    jScrollPane2.getViewport().add(jTable2);
    jScrollPane1.getViewport().add(jTable1);
    jPanel8.add(jScrollPane6, java.awt.BorderLayout.CENTER);
    jTabbedPane1.add(jPanel8, "Traffic Policing");

    // Each dialog's OK button serves both add and modify; actionType decides which write method
    // runs, and the detail views hide the button instead of changing actionType.
    profilePanel0.okBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (actionType == 1) {
          add0();
        }
        else if (actionType == 2) {
          modify0();
        }
      }
    });

    profilePanel1.okBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (actionType == 1) {
          add1();
        }
        else if (actionType == 2) {
          modify1();
        }
      }
    });

    profilePanel2.okBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (actionType == 1) {
          add2();
        }
        else if (actionType == 2) {
          modify2();
        }
      }
    });

    profilePanel3.jButton1.setEnabled(false);
    // The channel detail button is only usable with exactly one row selected
    profilePanel3.jTable1.addFocusListener(new FocusListener()
    {
      // Re-evaluated whenever the channel table gains focus: more than one selected row disables
      // the button, exactly one enables it, and no selection leaves it as it was.
      public void focusGained(FocusEvent e) {
        int[] selectedRows = profilePanel3.jTable1.getSelectedRows();
        if (selectedRows.length > 1) {
          profilePanel3.jButton1.setEnabled(false);
        }
        else if (profilePanel3.jTable1.getSelectedRow() != -1) {
          profilePanel3.jButton1.setEnabled(true);
        }
      }

      public void focusLost(FocusEvent e) {
      }
    });

    profilePanel3.okBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (actionType == 1) {
          add3();
        }
        else if (actionType == 2) {
          modify3();
        }
      }
    });

    profilePanel4.okBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (actionType == 1) {
          add4();
        }
        else if (actionType == 2) {
          modify4();
        }
      }
    });

    // The traffic policing dialog runs add5 directly on the event thread, while modify5 goes to
    // its own thread.
    profilePanel6.okBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (actionType == 1) {
          add5();
        }
        else if (actionType == 2) {
          // modify5 may wait for the PVC check, so it runs off the event thread.
          new Thread(new Runnable() {
            public void run() {
              modify5();
            }
          }).start();
        }
      }
    });

    // Cancel only hides the modal dialog, which lets the setVisible(true) call that opened it
    // return.
    profilePanel6.cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg6.setVisible(false);
      }
    });

    profilePanel5.cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg5.setVisible(false);
      }
    });
    // Opens the channel dialog read-only for the channel row picked in the service profile dialog:
    // OK is hidden, Cancel becomes Close and every field is locked before the dialog appears.
    profilePanel3.jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        profilePanel5.okBtn.setVisible(false);
        profilePanel5.cancelBtn.setText("Close");
        profilePanel5.jComboBox1.setEnabled(false);
        profilePanel5.jSpinner1.setEnabled(false);
        profilePanel5.jSpinner2.setEnabled(false);
        profilePanel5.jTextField1.setEditable(false);
        profilePanel5.ipAddressField1.setEditable(false);

        profileDlg5.setTitle("ADSL Multicast Channel Profile");
        UIUtil.centerWindow(profileDlg5);
        // Load the selected multicast channel profile for read-only display
        new Thread(new Runnable() {
          public void run() {
            int row = profilePanel3.jTable1.getSelectedRow();
            profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.
                getValueAt(
                row, 1).toString()));
            int id = Integer.parseInt(profilePanel3.jTable1.getValueAt(row, 1)
                                      .
                                      toString());
            // Column 1 of the picked row is the channel ID, which is the whole OID index appended
            // to each of the five column OIDs; refreshdlg4 builds the same five OIDs for its own
            // read.
            String OIDs[] = new String[]{
                ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1." + id,
                ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2." + id,
                ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3." + id,
                ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5." + id,
                ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4." + id};

            // Values come back in OIDs order: [1] the name, [2] the IP address, [3] the code used
            // as the combo index and [4] the second spinner value; [0], the ID, is not read
            // because the spinner was already set from the table.
            SnmpVar ChannelVarBind[] = (SnmpVar[]) miniDslamUtil.queryValues(
                OIDs, SNMPUtil.QUERY_TYPE_MULTI);
            profilePanel5.jTextField1.setText(
                ChannelVarBind[1].toString());
            profilePanel5.ipAddressField1.setText(
                ChannelVarBind[2].toString());
            profilePanel5.jComboBox1.setSelectedIndex(Integer.parseInt(
                ChannelVarBind[3].toString()));
            profilePanel5.jSpinner2.setValue(new Integer(
                ChannelVarBind[4].toString()));
          }
        }).start();
        // profileDlg5 is modal, so setVisible blocks this handler until Close while the thread
        // started above fills the fields.
        UIUtil.centerWindow(profileDlg5);
        profileDlg5.setVisible(true);
      }
    });
    profilePanel0.cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg0.setVisible(false);
      }
    });

    profilePanel1.cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg1.setVisible(false);
      }
    });

    profilePanel2.cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg2.setVisible(false);
      }
    });

    // Selecting every row before hiding means the next focus on the channel table sees more than
    // one selected row, so the focus listener keeps the detail button disabled until the user
    // picks a single row.
    profilePanel3.cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
      }
    });

    profilePanel4.cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg4.setVisible(false);
      }
    });

    // Each table gets a fresh read-only model with its own header list before the renderers are
    // set, because the column count the loops below use comes from that model.
    initTable(jTable1, columnName1);
    initTable(jTable2, columnName2);
    initTable(jTable3, columnName3);
    initTable(jTable4, columnName4);
    initTable(jTable5, columnName5);
    initTable(jTable6, columnName6);
    // Each loop gives the Status column, the last in its table, the admin status renderer and
    // every other column the multicolour renderer; the index tested matches that table's header
    // list, for example 6 for the seven headers of jTable1.
    for (int i=0; i<jTable1.getColumnCount(); i++)
      if (i == 6) {
        jTable1.getColumnModel().getColumn(i).
            setCellRenderer(new AdminStatusCellRenderer());
      }
      else {
        jTable1.getColumnModel().getColumn(i).
            setCellRenderer(new MultiColorTableCellRenderer());
      }

    for (int i=0; i<jTable2.getColumnCount(); i++)
      if (i == 5) {
        jTable2.getColumnModel().getColumn(i).
            setCellRenderer(new AdminStatusCellRenderer());
      }
      else {
        jTable2.getColumnModel().getColumn(i).
            setCellRenderer(new MultiColorTableCellRenderer());
      }

    for (int i=0; i<jTable3.getColumnCount(); i++)
      if (i == 4) {
        jTable3.getColumnModel().getColumn(i).
            setCellRenderer(new AdminStatusCellRenderer());
      }
      else {
        jTable3.getColumnModel().getColumn(i).
            setCellRenderer(new MultiColorTableCellRenderer());
      }

    for (int i=0; i<jTable4.getColumnCount(); i++)
      if (i == 2) {
        jTable4.getColumnModel().getColumn(i).
            setCellRenderer(new AdminStatusCellRenderer());
      }
      else {
        jTable4.getColumnModel().getColumn(i).
            setCellRenderer(new MultiColorTableCellRenderer());
      }

    for (int i=0; i<jTable5.getColumnCount(); i++)
      if (i == 5) {
        jTable5.getColumnModel().getColumn(i).
            setCellRenderer(new AdminStatusCellRenderer());
      }
      else {
        jTable5.getColumnModel().getColumn(i).
            setCellRenderer(new MultiColorTableCellRenderer());
      }
    for (int i=0; i<jTable6.getColumnCount(); i++)
      if (i == 3) {
        jTable6.getColumnModel().getColumn(i).
            setCellRenderer(new AdminStatusCellRenderer());
      }
      else {
        jTable6.getColumnModel().getColumn(i).
            setCellRenderer(new MultiColorTableCellRenderer());
      }

    // Detail, delete and modify act on a selected row, so they start disabled and are switched on
    // by the table click handlers.
    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    jTabbedPane1.addChangeListener(new ADSLProfileList_Screen_jTabbedPane1_changeAdapter(this));

    UIUtil.setAllComponentFont(this);

    // Created last; registering this panel as config result listener is what routes the outcomes
    // of setValues calls into setResult.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Puts the panel in the dialog and makes it modal; the fixed 600 by 500 size set after pack
   * replaces the packed size. Because the dialog is modal, setVisible(true) does not return until
   * it closes, which is why the handlers start the loading thread first.
   */
  void initCfgDialog(JDialog dlg, JPanel panel) {
    dlg.getContentPane().add(panel);
    dlg.setModal(true);
    dlg.pack();
    dlg.setSize(600, 500);
  }

  /**
   * Installs a new model whose cells are never editable and gives it to the SortTable both as its
   * sort model and as its table model; the table starts with zero rows.
   */
  void initTable(SortTable table, String [] columnName) {
    sortTableModel = new SortTableModel(columnName, 0) {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    };
    table.setSortTableModel(sortTableModel);
    table.setModel(sortTableModel);
  }

  /**
   * Fixes the widths of narrow columns by header text. JTable.getColumn throws
   * IllegalArgumentException when no column carries that header, so these names must match the
   * columnName arrays.
   */
  void initTable() {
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
   * Used by run() and the write handlers; setNormalCursor restores the cursor from run(),
   * setResult or the failure paths.
   */
  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Switches all eight buttons together. run() and the write handlers turn them off; run() and
   * setResult turn only the non-row buttons back on, so modify, delete and detail stay off until a
   * row is clicked again.
   */
  public void setBtnState(boolean state) {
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
     * Empties only the table that panel points to; other tabs keep their rows, and delete4 and
     * refreshdlg3 read jTable4 and jTable5 without querying, so they see whatever those tables
     * last held.
     */
    public void clearScreen() {
        if(panel == 0){
            ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
        }
        else if(panel == 1){
            ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
        }
        else if(panel == 2){
            ((DefaultTableModel) jTable6.getModel()).setRowCount(0);
        }else if(panel == 3){
            ((DefaultTableModel) jTable4.getModel()).setRowCount(0);
        }else if(panel == 4){
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
        }
    }

    /**
     * Stores the properties and loads them into po, the same object that customInit hands to
     * miniDslamUtil.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Creates the seven modal dialogs owned by this panel's frame, starts the first refresh and
     * then fixes the column widths. The dialogs must exist before any handler shows them, so this
     * runs before the screen is used.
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

    /**
     * Removes listeners from this panel and from every profile panel, stops the query thread and
     * releases the SNMP helper, which is not recreated afterwards.
     */
    public void destroy() {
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
     * Clears the stop flag so the new run() is not skipped, then starts a thread on run(). A
     * thread started earlier is not interrupted; only the reference is replaced.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the flag that run() checks once, right after emptying the table, and interrupts the
     * thread; a refresh already past that check continues to its end.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Reads all line profile rows with one multi-row query, builds a seven-cell row for each and
     * appends it to jTable1, making one extra query per row for the channel type. run() calls it
     * after clearScreen, so the table starts empty.
     */
    public void refreshtable0() {
        boolean noResult = false;
        try {
            Object res = miniDslamUtil.queryValues(queryOIDList1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            // A null or SnmpNull result shows either the timeout text or the helper's error
            // string. With an error string the method returns at once; without one it carries on
            // and no row is added. In both cases run() re-enables the buttons afterwards.
            if (res == null || res instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null) return;
                else noResult = true;
            }

            SnmpVarBind[][] bindings = (SnmpVarBind[][]) res;
            Object[][] columndata = null;
            if (bindings != null && bindings.length > 0) {
                // Seven cells per row in columnName1 order; bindings[row] follows queryOIDList1
                // order.
                columndata = new Object[bindings.length][7];
                for (int row = 0; row < columndata.length; row++) {
                    if(bindings[row][10].getVariable().toString().equals("1")){
                        columndata[row][6] = "Enable";
                    }else{
                        columndata[row][6] = "Disable";
                    }
                    columndata[row][0] = bindings[row][0].getVariable().toString();
                    columndata[row][1] = "ADSL";
                 // The channel type is held in a separate table indexed by the same profile name,
                 // so it is fetched per row with the name turned into OID form by strToOid.
                 SnmpVar[] result1 = (SnmpVar[])miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(bindings[row][0].getVariable().toString()), SNMPUtil.QUERY_TYPE_MULTI);
                 // Code 2 shows Fast and 3 Interleave. Any other code leaves the channel cell
                 // null; neither rate branch below then runs, so both rate cells stay empty as
                 // well.
                 if(((SnmpInt)result1[0]).intValue()==2) {
                     columndata[row][2] = "Fast";
                 }else if(((SnmpInt)result1[0]).intValue()==3) {
                     columndata[row][2] = "Interleave";
                 }
                 // Rate mode codes 1, 2 and 3 map to Fixed, Adaptive/Startup and Adaptive/Runtime;
                 // add0 and modify0 write these same codes from their three rate mode radio
                 // buttons.
                 if(((SnmpInt)bindings[row][1].getVariable()).intValue()==1) {
                     columndata[row][3] = "Fixed";
                 }else if(((SnmpInt)bindings[row][1].getVariable()).intValue()==2) {
                     columndata[row][3] = "Adaptive/Startup";
                 }else if(((SnmpInt)bindings[row][1].getVariable()).intValue()==3) {
                     columndata[row][3] = "Adaptive/Runtime";
                 }
                 // The == tests hold because the cell was just set to one of these literals, the
                 // same objects. Each rate is divided by 1000 with integer division and shown as
                 // max / min: a Fast row with 29984000 at position 7 and 64000 at position 6 shows
                 // Dnrate "29984 / 64". Fast rows use positions 6 to 9, Interleave rows 2 to 5.
                 if(columndata[row][2]=="Fast") {
                     columndata[row][5] = Integer.parseInt(bindings[row][7].getVariable().toString())/1000+" / "
                             +Integer.parseInt(bindings[row][6].getVariable().toString())/1000;

                     columndata[row][4] = Integer.parseInt(bindings[row][9].getVariable().toString())/1000+" / "
                             +Integer.parseInt(bindings[row][8].getVariable().toString())/1000;
                 }else if(columndata[row][2]=="Interleave") {
                     columndata[row][5] = Integer.parseInt(bindings[row][3].getVariable().toString())/1000+" / "
                             +Integer.parseInt(bindings[row][2].getVariable().toString())/1000;
                     columndata[row][4] = Integer.parseInt(bindings[row][5].getVariable().toString())/1000+" / "
                             +Integer.parseInt(bindings[row][4].getVariable().toString())/1000;
                 }
                    // Each row is added as soon as it is built, so rows already added stay in the
                    // table if a later row throws and the catch below ends the loop.
                    if (columndata != null) {
                        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
                        model.addRow(columndata[row]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // noResult is set only when the query returned nothing without an error string; then only
        // refresh and add are enabled here, while a normal result also enables export, template
        // and commit.
        if (noResult) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        } else {
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
    }

    /**
     * Reads the PM threshold rows in one multi-row query and appends one six-cell row per profile
     * to jTable2, with the same error handling as refreshtable0.
     */
    public void refreshtable1() {
        boolean noResult = false;
        try {
            Object res = miniDslamUtil.queryValues(queryOIDList2, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if (res == null || res instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null) return;
                else noResult = true;
            }

            SnmpVarBind[][] bindings = (SnmpVarBind[][]) res;
            Object[][] columndata = null;
            if (bindings != null && bindings.length > 0) {
                columndata = new Object[bindings.length][6];
                for (int row = 0; row < columndata.length; row++) {
                    // Position 13, the last entry of queryOIDList2, is the status column.
                    if(bindings[row][13].getVariable().toString().equals("1")){//enable or  disable
                        columndata[row][5] = "Enable";
                    }else{
                        columndata[row][5] = "Disable";
                    }
                    bindings[row][0].getVariable().toString();
                    columndata[row][0] = bindings[row][0].getVariable().toString();//profileName
                    // number1[k] holds position k + 1 of the row, with "0" shown as "---", so a
                    // threshold of zero shows as unset in the table.
                    String[] number1 = new String[12];
                    for(int length = 1;length < 13;length ++){
                        if(bindings[row][length].getVariable().toString().equals("0")){
                            number1[length-1] = "---";
                        }else{
                            number1[length-1] = bindings[row][length].getVariable().toString();
                        }
                    }
                    // Each cell joins three counts: ATUC 15Min uses positions 1, 3 and 4, ATUR
                    // 15Min 2, 5 and 6, ATUC 1Day 7, 8 and 9, and ATUR 1Day 10, 11 and 12.
                    // Positions 1 = "10", 3 = "0" and 4 = "5" give "10 / --- / 5".
                    columndata[row][1] = number1[0]+" / "+ number1[2]+" / "+number1[3];
                    columndata[row][3] = number1[1]+ " / "+ number1[4] + " / "+ number1[5];
                    columndata[row][2] = number1[6]+ " / "+ number1[7] + " / "+ number1[8] ;
                    columndata[row][4] = number1[9]+ " / "+ number1[10] + " / "+ number1[11];
                    if (columndata != null) {
                        DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
                        model.addRow(columndata[row]);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (noResult) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        } else {
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);

        }
    }

    /**
     * Reads the IP traffic profile rows with one multi-row query and appends five-cell rows to
     * jTable3, turning the queue and upstream codes into display text.
     */
    public void refreshtable2() {
        boolean noResult = false;
        try {
            Object res = miniDslamUtil.queryValues(queryOIDList3, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if (res == null || res instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null) return;
                else noResult = true;
            }

            SnmpVarBind[][] bindings = (SnmpVarBind[][]) res;
            Object[][] columndata = null;
            if (bindings != null && bindings.length > 0) {
                columndata = new Object[bindings.length][5];
                for (int row = 0; row < columndata.length; row++) {
                    if(bindings[row][4].getVariable().toString().equals("1")){
                        columndata[row][4] = "Enable";
                    }else{
                        columndata[row][4] = "Disable";
                    }
                    // the profile name is encoded in the OID index, one character per sub-identifier
                    int[] profileName = bindings[row][0].getObjectID().toIntArray();
                    String Name = "";
                    // queryOIDList3's column OIDs have 14 sub-identifiers, so the row index starts
                    // at position 14, and each sub-identifier after that becomes one char: an
                    // index of 65.66 gives "AB". The byte cast keeps only the low eight bits.
                    for( int val = 14;val < profileName.length;val ++){
                        Name = Name + String.valueOf((char)(byte)profileName[val]);
                    }
                    columndata[row][0] = Name;
                    // Queue codes 0 to 3 show as low, medium, high and highest; any other code
                    // leaves the cell null.
                    if(bindings[row][1].getVariable().toString().equals("0")){
                        columndata[row][1] = "low";
                    }else if(bindings[row][1].getVariable().toString().equals("1")){
                        columndata[row][1] = "medium";
                    }else if(bindings[row][1].getVariable().toString().equals("2")){
                        columndata[row][1] = "high";
                    }else if(bindings[row][1].getVariable().toString().equals("3")){
                        columndata[row][1] = "highest";
                    }
                    // The downstream value is shown exactly as the device returned it.
                    columndata[row][2] = bindings[row][2].getVariable().toString();
                    // Upstream codes 0 to 7 become "<no limit>", 32, 64, 128, 256, 384, 512 and
                    // 768, so code 5 shows 384; other codes leave the cell null.
                    if(bindings[row][3].getVariable().toString().equals("0")){
                        columndata[row][3] = "<no limit>";
                    }else if(bindings[row][3].getVariable().toString().equals("1")){
                        columndata[row][3] = "32";
                    }else if(bindings[row][3].getVariable().toString().equals("2")){
                        columndata[row][3] = "64";
                    }else if(bindings[row][3].getVariable().toString().equals("3")){
                        columndata[row][3] = "128";
                    }else if(bindings[row][3].getVariable().toString().equals("4")){
                        columndata[row][3] = "256";
                    }else if(bindings[row][3].getVariable().toString().equals("5")){
                        columndata[row][3] = "384";
                    }else if(bindings[row][3].getVariable().toString().equals("6")){
                        columndata[row][3] = "512";
                    }else if(bindings[row][3].getVariable().toString().equals("7")){
                        columndata[row][3] = "768";
                    }
                    if (columndata != null) {
                        DefaultTableModel model = (DefaultTableModel) jTable3.getModel();
                        model.addRow(columndata[row]);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (noResult) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        } else {
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
    }

    /**
     * Reads the multicast service profiles in one multi-row query and appends three-cell rows to
     * jTable4: the name from the OID index, the channel list from the bitmap, and the status.
     */
    public void refreshtable3() {
        boolean noResult = false;
        try {
            Object res = miniDslamUtil.queryValues(queryOIDList4, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if (res == null || res instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null) return;
                else noResult = true;
            }

            SnmpVarBind[][] bindings = (SnmpVarBind[][]) res;
            Object[][] columndata = null;
            if (bindings != null && bindings.length > 0) {
                columndata = new Object[bindings.length][3];
                for (int row = 0; row < columndata.length; row++) {
                    if(bindings[row][1].getVariable().toString().equals("1")){
                        columndata[row][2] = "Enable";
                    }else{
                        columndata[row][2] = "Disable";
                    }
                    int[] profileName = bindings[row][0].getObjectID().toIntArray();
                    String Name = "";
                    for(int val = 14;val < profileName.length;val ++){
                        Name = Name + String.valueOf((char)(byte)profileName[val]);
                    }
                    columndata[row][0] = Name;
                    // The bitmap's text form goes to
                    // MulticastServiceProfileBitMap.BitMaptoChannel0; refreshdlg3 and delete4
                    // later split the returned string on commas as a list of channel IDs.
                    String hex = bindings[row][0].getVariable().toString();
                    columndata[row][1] = MulticastServiceProfileBitMap.BitMaptoChannel0(hex);

                    if (columndata != null) {
                        DefaultTableModel model = (DefaultTableModel) jTable4.getModel();
                        model.addRow(columndata[row]);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (noResult) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        } else {
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
    }

    /**
     * Reads the traffic policing rows in one multi-row query and appends them to jTable6 with
     * name, CIR, action text and status; run() calls it for panel 2.
     */
    public void refreshtable5() {
        boolean noResult = false;
        try {
            Object res = miniDslamUtil.queryValues(queryOIDList6, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if (res == null || res instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(ADSLProfileList_Screen.this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null) return;
                else noResult = true;
            }

            SnmpVarBind[][] bindings = (SnmpVarBind[][]) res;
            Object[][] columndata = null;
            if (bindings != null && bindings.length > 0) {
                columndata = new Object[bindings.length][5];
                for (int row = 0; row < columndata.length; row++) {
                    if(bindings[row][2].getVariable().toString().equals("1")){
                        columndata[row][3] = "Enable";
                    }else{
                        columndata[row][3] = "Disable";
                    }
                    // The name comes from the OID index after the 14 sub-identifiers of the column
                    // OID, one char per sub-identifier, as in refreshtable2.
                    int[] profileName = bindings[row][0].getObjectID().toIntArray();
                    String Name = "";
                    for(int val = 14;val < profileName.length;val ++){
                        Name = Name + String.valueOf((char)(byte)profileName[val]);
                    }
                    columndata[row][0] = Name;
                    // The CIR is shown as the device returned it; refreshdlg5 later parses this
                    // cell back into the spinner.
                    columndata[row][1] = bindings[row][0].getVariable().toString();
                    // Action codes 0 to 15 map to the texts below, so 3 shows "change DSCP as
                    // AF11". add5 and modify5 write the combo box index as this code, and
                    // refreshdlg5 selects the combo item by this text.
                    if(bindings[row][1].getVariable().toString().equals("0")){
                        columndata[row][2] = "no action";
                    }else if(bindings[row][1].getVariable().toString().equals("1")){
                        columndata[row][2] = "drop";
                    }else if(bindings[row][1].getVariable().toString().equals("2")){
                        columndata[row][2] = "change DSCP as Best Effort";
                    }else if(bindings[row][1].getVariable().toString().equals("3")){
                        columndata[row][2] = "change DSCP as AF11";
                    }else if(bindings[row][1].getVariable().toString().equals("4")){
                        columndata[row][2] = "change DSCP as AF12";
                    }else if(bindings[row][1].getVariable().toString().equals("5")){
                        columndata[row][2] = "change DSCP as AF13";
                    }else if(bindings[row][1].getVariable().toString().equals("6")){
                        columndata[row][2] = "change DSCP as AF21";
                    }else if(bindings[row][1].getVariable().toString().equals("7")){
                        columndata[row][2] = "change DSCP as AF22";
                    }else if(bindings[row][1].getVariable().toString().equals("8")){
                        columndata[row][2] = "change DSCP as AF23";
                    }else if(bindings[row][1].getVariable().toString().equals("9")){
                        columndata[row][2] = "change DSCP as AF31";
                    }else if(bindings[row][1].getVariable().toString().equals("10")){
                        columndata[row][2] = "change DSCP as AF32";
                    }else if(bindings[row][1].getVariable().toString().equals("11")){
                        columndata[row][2] = "change DSCP as AF33";
                    }else if(bindings[row][1].getVariable().toString().equals("12")){
                        columndata[row][2] = "change DSCP as AF41";
                    }else if(bindings[row][1].getVariable().toString().equals("13")){
                        columndata[row][2] = "change DSCP as AF42";
                    }else if(bindings[row][1].getVariable().toString().equals("14")){
                        columndata[row][2] = "change DSCP as AF43";
                    }else if(bindings[row][1].getVariable().toString().equals("15")){
                        columndata[row][2] = "change DSCP as Expedited Forwarding";
                    }
                    if (columndata != null) {
                        DefaultTableModel model = (DefaultTableModel) jTable6.getModel();
                        model.addRow(columndata[row]);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (noResult) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        } else {
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
    }

	/**
	 * Reads the multicast channel rows in one multi-row query and appends six-cell rows to
	 * jTable5. Besides run(), the service profile handlers call it directly on the event thread to
	 * reload jTable5 before the dialog's channel list is built from it.
	 */
	public void refreshtable4()
	{
		Object queryResult = null;
		// This local flag shadows the field of the same name, so the PVC check state is not
		// touched here.
		boolean error = false;
		try
		{
			queryResult = miniDslamUtil.queryValues(queryOIDList5, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if ((queryResult == null) || (queryResult instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else
				{
					if (miniDslamUtil.getLastErrorString() != null)
					{
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
					}
				}
				refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null)
				{
				return;
				}
				
				// Reached only when there is no error string; no row is added, and the block at
				// the end enables just refresh and add.
				error = true;
			}

			SnmpVarBind[][] results = (SnmpVarBind[][])queryResult;
			Object[][] tVector = null;
			if ((results != null) && (results.length > 0))
			{
				// Cells 0 to 2 (ID, name, IP address) and 4 (rate) are copied as text; cell 3
				// turns queue codes 0 to 3 into low, medium, high and highest and stays null for
				// other codes.
				tVector = new Object[results.length][6];
				for (int i = 0; i < tVector.length; i++)
				{
					if(results[i][5].getVariable().toString().equals("1"))
						tVector[i][5] = ("Enable");
					else
						tVector[i][5] = ("Disable");
					tVector[i][0] = results[i][0].getVariable().toString();
					tVector[i][1] = results[i][1].getVariable().toString();
					tVector[i][2] = results[i][2].getVariable().toString();
					if(results[i][3].getVariable().toString().equals("0"))
						tVector[i][3] = ("low");
					else if(results[i][3].getVariable().toString().equals("1"))
						tVector[i][3] = ("medium");
					else if(results[i][3].getVariable().toString().equals("2"))
						tVector[i][3] = ("high");
					else if(results[i][3].getVariable().toString().equals("3"))
						tVector[i][3] = ("highest");
					tVector[i][4] = results[i][4].getVariable().toString();

					if (tVector != null)
					{
						((DefaultTableModel) jTable5.getModel()).addRow(tVector[i]);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		if (error)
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

	/**
	 * Body of the query thread: it locks the screen, empties the current table, calls the refresh
	 * method for panel and unlocks again. The tab pane stays disabled the whole time, so the user
	 * cannot change panel while a refresh is running.
	 */
	public void run()
	{
		setBusyCursor();
		setBtnState(false);
			jTabbedPane1.setEnabled(false);
		clearScreen();

		try
		{
			// Returning here leaves the method before the unlock steps below; this happens only
			// after stopQueryThread has set the flag.
			if (isThreadStop)
			{
				return;
			}

			// Tab index and panel differ for the multicast tabs: panel 4 reloads the channel table
			// and panel 3 the service table, and panel 2 uses refreshtable5.
			if (panel == 4)
			{
				refreshtable4();
			}
			else if (panel == 3)
			{
				refreshtable3();
			}
			else if (panel == 2)
			{
				refreshtable5();
			}
			else if (panel == 1)
			{
				refreshtable1();
			}
			else if (panel == 0)
			{
				refreshtable0();
			}
		}
		catch (Exception e)
		{
	        e.printStackTrace();
	      }

			// These run after every refresh path, including the early returns inside the refresh
			// methods, so the screen is unlocked whatever the refresh did. Modify, delete and
			// detail stay off because the table was rebuilt and no row is selected.
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			templateBtn.setEnabled(true);
			commitBtn.setEnabled(true);
	        jTabbedPane1.setEnabled(true);
	        // Focus goes back to the tab pane so keyboard use continues from the tabs after a
	        // refresh.
	        jTabbedPane1.requestFocus();
		setNormalCursor();
	}

	/**
	 * Blocks the calling thread until setResult answers the PVC check. It polls every 250 ms and
	 * returns false on error, true once wait is false, and false when the count passes
	 * SNMPUtil.CONFIGTASK_TIME_OUT. The count is compared before it grows, so with a limit of 1000
	 * the sixth poll, after 1500 ms, returns false. Because it sleeps, modify5 runs on its own
	 * thread.
	 */
	boolean waitForResponce() throws InterruptedException
	{
		int timeOutCount = 0;
		while (true)
		{
			Thread.sleep(250);
			// error is tested before wait, so a failed check returns false even if wait had also
			// been cleared.
			if (error)
			{
				return false;
			}
			if (!wait)
			{
				return true;
			}
			if (timeOutCount > SNMPUtil.CONFIGTASK_TIME_OUT)
			{
				return false;
			}
			timeOutCount += 250;
		}
	}

	/**
	 * Receives the outcome of a setValues call. A PVC check outcome only updates the wait and
	 * error handshake; every other outcome re-enables the buttons, reports a failure and restarts
	 * the query thread so the table shows the device after the write.
	 */
	public void setResult(ConfigResultEvent cre)
	{
		Vector configResult = SNMPUtil.getConfigResult(cre);
		if (CONFIG_ACTION.equals("Check PVC"))
		{
			// On failure wait stays true, so setting error is what releases waitForResponce; on
			// success clearing wait releases it. The failure message is shown here, so modify5
			// simply returns.
			if (!SNMPUtil.isConfigSuccess(configResult))
			{
				error = true;
				if (SNMPUtil.isTimeOut(configResult))
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else
				{
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
				}
			}
			else
			{
				wait = false;
			}
			CONFIG_ACTION = "";
			return;
		}
		
		addBtn.setEnabled(true);
		refreshBtn.setEnabled(true);
		exportBtn.setEnabled(true);
		templateBtn.setEnabled(true);
		commitBtn.setEnabled(true);
		// Delete outcomes get a success message first; a failed delete gets only the failure
		// message from the common handling below.
		if (CONFIG_ACTION.equals("DELETE PROFILE"))
		{
			CONFIG_ACTION="";
			if (SNMPUtil.isConfigSuccess(configResult))
			{
				showMessage("Delete Profile Successed!");
			}
		}

		// Add and modify outcomes come straight here; a success shows no message and only the
		// reload below.
		if (!SNMPUtil.isConfigSuccess(configResult))
		{
			if (SNMPUtil.isTimeOut(configResult))
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			}
			else
			{
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
			}
		}
		// The reload's run() also re-enables the tab pane that deleteBtn_actionPerformed disabled.
		startQueryThread();
		setNormalCursor();
	}

	/**
	 * Stand-alone frame for trying the panel: it is built with the no-argument constructor and
	 * handed to SNMPUtil.initForTest. customInit is not called here, so the profile dialogs are
	 * not created; close operation 3 exits the program.
	 */
	public static void main(String[] args)
	{
		JFrame jframe = new JFrame();
		jframe.setTitle("ADSL Profile List Test");
		jframe.setSize(600, 480);
		ADSLProfileList_Screen profileListJPanel1 = new ADSLProfileList_Screen();
		jframe.getContentPane().add(profileListJPanel1);
		jframe.setDefaultCloseOperation(3);
		jframe.setVisible(true);
		jframe.show();
		SNMPUtil.initForTest(profileListJPanel1);
	}

	//==== For Line Standard Data Access ===///
	// Adds the bit value of each selected line standard check box to v2
	private int lineStandardDataAcces()
	{
		// Adds 1, 2, 4 and so on up to 128 for check boxes 1 to 8 and returns the running total,
		// so with boxes 1 and 3 ticked and v2 at 0 it returns 5. v2 is not reset here; the callers
		// reset it after sending.
		if (profilePanel0.jCheckBox1.isSelected())
		{
			v2 += 1;
		}

		if (profilePanel0.jCheckBox2.isSelected())
		{
			v2 += 2;
		}

		if (profilePanel0.jCheckBox3.isSelected())
		{
			v2 += 4;
		}

		if (profilePanel0.jCheckBox4.isSelected())
		{
			v2 += 8;
		}

		if (profilePanel0.jCheckBox5.isSelected())
		{
			v2 += 16;
		}

		if (profilePanel0.jCheckBox6.isSelected())
		{
			v2 += 32;
		}

		if (profilePanel0.jCheckBox7.isSelected())
		{
			v2 += 64;
		}

		if (profilePanel0.jCheckBox8.isSelected())
		{
			v2 += 128;
		}

		return v2;
	}

	// Splits the bit mask into v1, highest bit first
	private void lineStandardDataAccess(int standardData)
	{
		// Each test peels one bit off the top: 5 fails the 128 to 8 tests, sets v1[5] at 4 leaving
		// 1, fails the 2 test and sets v1[7] at 1. refreshdlg0 then ticks boxes 3 and 1, the same
		// boxes that give 5 in lineStandardDataAcces. A value of 256 or more sets no flag at all,
		// since every quotient is then 2 or more.
		if(standardData/128 == 1)
		{
			v1[0] = true;
			standardData = standardData - 128;
		}
		if(standardData/64 == 1)
		{
			v1[1] = true;
			standardData = standardData - 64;
		}
		if(standardData/32 == 1)
		{
			v1[2] = true;
			standardData = standardData - 32;
		}
		if(standardData/16 == 1)
		{
			v1[3] = true;
			standardData = standardData - 16;
		}
		if(standardData/8 == 1)
		{
			v1[4] = true;
			standardData = standardData - 8;
		}
		if(standardData/4 == 1)
		{
			v1[5] = true;
			standardData = standardData - 4;
		}
		if(standardData/2 == 1)
		{
			v1[6] = true;
			standardData = standardData - 2;
		}
		if(standardData/1 == 1)
		{
			v1[7] = true;
			standardData = standardData - 1;
		}
	}

	//==========================================//
	public void refreshdlg0()
	{
		// Fills the line profile dialog for the selected row of jTable1. It runs on its own thread
		// while the modal dialog is open and reads 37 values for that profile in one request, plus
		// the rate mode and channel cells from the table.
		int SelectedValue = jTable1.getSelectedRow();
		profilePanel0.profileNameTF.setText(jTable1.getValueAt(SelectedValue, 0).toString());
		String index = jTable1.getValueAt(SelectedValue, 0).toString();

		// Index map for queryResult: positions 0 to 25 are the listed columns of the first table,
		// with .15 and .29 each appearing twice, and positions 26 to 36 the eleven OIDs ending .1,
		// .2 and .4 to .12 after them. Position 21, for example, is the OID ending .25, read back
		// into jSpinner1.
		String[] queryOIDList7 = {".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.5."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.8."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.4."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.7."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.6."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.19."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.22."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.18."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.21."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.20."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.9."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.10."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.23."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.24."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.11."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.12."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.13."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.14."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.25."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.26."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.27."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.28."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(index),

		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.4."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.5."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.6."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.7."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.8."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.9."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.10."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.11."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.12."+SNMPUtil.strToOid(index)
		};

		SnmpVar[] queryResult = (SnmpVar[])miniDslamUtil.queryValues(queryOIDList7, SNMPUtil.QUERY_TYPE_MULTI);

		// The rate mode cell holds one of the literals set by refreshtable0, the same objects, so
		// == matches them. Each branch also calls the radio button's action handler, so the dialog
		// updates as it would on a click.
		if(jTable1.getValueAt(SelectedValue, 3).toString() == "Fixed")
		{
			profilePanel0.jRadioButton3.setSelected(true);
			profilePanel0.jRadioButton3_actionPerformed(null);
		}
		else if(jTable1.getValueAt(SelectedValue,3).toString() == "Adaptive/Startup")
		{
			profilePanel0.jRadioButton4.setSelected(true);
			profilePanel0.jRadioButton4_actionPerformed(null);
		}
		else if(jTable1.getValueAt(SelectedValue,3).toString() == "Adaptive/Runtime")
		{
			profilePanel0.jRadioButton5.setSelected(true);
			profilePanel0.jRadioButton5_actionPerformed(null);
		}
		// Rates are divided by 1000, as add0 multiplies them when writing: position 21 (.25) and
		// position 23 (.27) fill jSpinner1 and jSpinner2, and positions 16 (.11) and 18 (.13) fill
		// jSpinner4 and jSpinner5, the OIDs that add0 writes from those spinners.
		profilePanel0.jSpinner1.setValue(new Integer(Integer.parseInt(queryResult[21].toString())/1000));
		profilePanel0.jSpinner2.setValue(new Integer(Integer.parseInt(queryResult[23].toString())/1000));
		profilePanel0.jSpinner4.setValue(new Integer(Integer.parseInt(queryResult[16].toString())/1000));
		profilePanel0.jSpinner5.setValue(new Integer(Integer.parseInt(queryResult[18].toString())/1000));
		// These spinners are read without scaling, each from the OID add0 writes for it;
		// jSpinner9, for example, reads position 2, the OID ending .5, which add0 fills from
		// jSpinner9.
		profilePanel0.jSpinner9.setValue(new Integer(queryResult[2].toString()));
		profilePanel0.jSpinner10.setValue(new Integer(queryResult[3].toString()));
		profilePanel0.jSpinner11.setValue(new Integer(queryResult[4].toString()));
		profilePanel0.jSpinner12.setValue(new Integer(queryResult[5].toString()));
		profilePanel0.jSpinner13.setValue(new Integer(queryResult[6].toString()));
		profilePanel0.jSpinner16.setValue(new Integer(queryResult[7].toString()));
		profilePanel0.jSpinner17.setValue(new Integer(queryResult[8].toString()));
		profilePanel0.jSpinner18.setValue(new Integer(queryResult[9].toString()));
		profilePanel0.jSpinner19.setValue(new Integer(queryResult[10].toString()));
		profilePanel0.jSpinner20.setValue(new Integer(queryResult[11].toString()));
		profilePanel0.jSpinner7.setValue(new Integer(queryResult[12].toString()));
		profilePanel0.jSpinner8.setValue(new Integer(queryResult[13].toString()));
		profilePanel0.jSpinner14.setValue(new Integer(queryResult[14].toString()));
		profilePanel0.jSpinner15.setValue(new Integer(queryResult[15].toString()));
		// jSpinner22 and jSpinner21 read positions 26 and 27, the OIDs ending .1 and .2 that add0
		// writes from them at its positions 1 and 2.
		profilePanel0.jSpinner22.setValue(new Integer(queryResult[26].toString()));
		profilePanel0.jSpinner21.setValue(new Integer(queryResult[27].toString()));

		// Both channel branches load jSpinner6 from .15 and jSpinner3 from .29; only the radio
		// button differs. For Fast rows add0 writes 0 to both, so the spinners then show 0.
		if(jTable1.getValueAt(SelectedValue,2).toString() == "Interleave")
		{
			profilePanel0.jRadioButton1.setSelected(true);
			profilePanel0.jRadioButton1_actionPerformed(null);
			profilePanel0.jSpinner6.setValue(new Integer(queryResult[20].toString()));				
			profilePanel0.jSpinner3.setValue(new Integer(queryResult[25].toString()));
		}
		else if(jTable1.getValueAt(SelectedValue,2).toString() == "Fast")
		{
			profilePanel0.jRadioButton2.setSelected(true);
			profilePanel0.jRadioButton2_actionPerformed(null);
			profilePanel0.jSpinner6.setValue(new Integer(queryResult[20].toString()));				
			profilePanel0.jSpinner3.setValue(new Integer(queryResult[25].toString()));
		}

		// Position 28 is the mode add0 writes from this radio pair: "0" selects jRadioButton7 and
		// "1" jRadioButton6; any other value leaves the earlier choice.
		if(queryResult[28].toString().equals("0"))
		{
			profilePanel0.jRadioButton7.setSelected(true);
			profilePanel0.jRadioButton7_actionPerformed(null);
		}
		else if( queryResult[28].toString().equals("1") )
		{
			profilePanel0.jRadioButton6.setSelected(true);
			profilePanel0.jRadioButton6_actionPerformed(null);
		}
		// The rates at positions 29 and 30 are stored multiplied by 1000 by add0, so they are
		// divided here; positions 31 and 32 fill jSpinner26 and jSpinner25 unscaled.
		profilePanel0.jSpinner23.setValue(new Integer(Integer.parseInt(queryResult[29].toString())/1000));
		profilePanel0.jSpinner24.setValue(new Integer(Integer.parseInt(queryResult[30].toString())/1000));
		profilePanel0.jSpinner25.setValue(new Integer(queryResult[32].toString()));
		profilePanel0.jSpinner26.setValue(new Integer(queryResult[31].toString()));

		// 0 means reject and any other value accept, matching the 0 or 1 that add0 writes from
		// CPEL3StateRequestAcceptRadio.
		if(Integer.parseInt(queryResult[33].toString()) == 0)
		profilePanel0.CPEL3StateRequestRejectRadio.setSelected(true);
		else
		profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);

		// Both combo boxes take the stored value as their index; JComboBox.setSelectedIndex throws
		// IllegalArgumentException for an index outside its item range.
		profilePanel0.jComboBox2.setSelectedIndex(Integer.parseInt(queryResult[34].toString()));

		profilePanel0.jComboBox1.setSelectedIndex(Integer.parseInt(queryResult[35].toString()));

		// The line standard bit mask is split into v1 and mapped back in reverse: v1[7], the 1
		// bit, ticks jCheckBox1 and v1[0], the 128 bit, ticks jCheckBox8, mirroring
		// lineStandardDataAcces.
		lineStandardDataAccess(Integer.parseInt(queryResult[36].toString()));


		profilePanel0.jCheckBox1.setSelected(v1[7]);
		profilePanel0.jCheckBox2.setSelected(v1[6]);
		profilePanel0.jCheckBox3.setSelected(v1[5]);
		profilePanel0.jCheckBox4.setSelected(v1[4]);
		profilePanel0.jCheckBox5.setSelected(v1[3]);
		profilePanel0.jCheckBox6.setSelected(v1[2]);
		profilePanel0.jCheckBox7.setSelected(v1[1]);
		profilePanel0.jCheckBox8.setSelected(v1[0]);


		// reset the decoded bits for the next read
		for (int i = 0; i < v1.length; i++)
		{
			v1[i] = false;
		}
	}               

  /**
   * Fills the PM threshold dialog for the selected row of jTable2 from twelve values read in one
   * request; it runs on its own thread while the modal dialog is open.
   */
  public void refreshdlg1()
  {
       int selectedRow = jTable2.getSelectedRow();
       profilePanel1.jTextField1.setText(jTable2.getValueAt(selectedRow, 0).toString());
        String profileName = jTable2.getValueAt(selectedRow, 0).toString();
       
        // threshold values; "0" means the threshold is disabled
        String[] ss =
        new String[] {
        new StringBuffer().append(".1.3.6.1.2.1.10.94.1.1.15.1.6.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.2.1.10.94.3.1.23.1.2.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.2.1.10.94.3.1.23.1.3.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.2.1.10.94.1.1.15.1.15.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.2.1.10.94.3.1.23.1.4.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.2.1.10.94.3.1.23.1.5.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5.").append(SNMPUtil.strToOid(profileName)).toString(),
        new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6.").append(SNMPUtil.strToOid(profileName)).toString()
        };                 
      
      // Each value drives a check box and its field: "0" unticks the box, disables the field and
      // shows 0; anything else ticks the box and shows the number. Positions 0 to 11 feed boxes 1,
      // 2, 3, 7, 8, 9, 4, 5, 6, 10, 11 and 12, so position 6 feeds jCheckBox4 and jTextField5,
      // which add1 writes back to the same OID.
      SnmpVar[] retVar = (SnmpVar[]) miniDslamUtil.queryValues(ss, SNMPUtil.QUERY_TYPE_MULTI);

  if(retVar[0].toString().equals("0")) {
          profilePanel1.jCheckBox1.setSelected(false);
          profilePanel1.jCheckBox1_actionPerformed(null);
          profilePanel1.jTextField2.setEnabled(false);
          profilePanel1.jTextField2.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox1.setSelected(true);
          profilePanel1.jCheckBox1_actionPerformed(null);
          profilePanel1.jTextField2.setEnabled(true);
          profilePanel1.jTextField2.setValue(new Integer(retVar[0].toString()));
        }
if(retVar[1].toString().equals("0")) {
          profilePanel1.jCheckBox2.setSelected(false);
          profilePanel1.jCheckBox2_actionPerformed(null);
          profilePanel1.jTextField3.setEnabled(false);
          profilePanel1.jTextField3.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox2.setSelected(true);
          profilePanel1.jCheckBox2_actionPerformed(null);
          profilePanel1.jTextField3.setEnabled(true);
          profilePanel1.jTextField3.setValue(new Integer(retVar[1].toString()));
        }
if(retVar[2].toString().equals("0")) {
          profilePanel1.jCheckBox3.setSelected(false);
          profilePanel1.jCheckBox3_actionPerformed(null);
          profilePanel1.jTextField4.setEnabled(false);
          profilePanel1.jTextField4.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox3.setSelected(true);
          profilePanel1.jCheckBox3_actionPerformed(null);
          profilePanel1.jTextField4.setEnabled(true);
          profilePanel1.jTextField4.setValue(new Integer(retVar[2].toString()));
        }
       if(retVar[3].toString().equals("0")) {
          profilePanel1.jCheckBox7.setSelected(false);
          profilePanel1.jCheckBox7_actionPerformed(null);
          profilePanel1.jTextField8.setEnabled(false);
          profilePanel1.jTextField8.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox7.setSelected(true);
          profilePanel1.jCheckBox7_actionPerformed(null);
          profilePanel1.jTextField8.setEnabled(true);
          profilePanel1.jTextField8.setValue(new Integer(retVar[3].toString()));
        }
 if(retVar[4].toString().equals("0")) {
          profilePanel1.jCheckBox8.setSelected(false);
          profilePanel1.jCheckBox8_actionPerformed(null);
          profilePanel1.jTextField9.setEnabled(false);
          profilePanel1.jTextField9.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox8.setSelected(true);
          profilePanel1.jCheckBox8_actionPerformed(null);
          profilePanel1.jTextField9.setEnabled(true);
          profilePanel1.jTextField9.setValue(new Integer(retVar[4].toString()));
        }
if(retVar[5].toString().equals("0")) {
          profilePanel1.jCheckBox9.setSelected(false);
          profilePanel1.jCheckBox9_actionPerformed(null);
          profilePanel1.jTextField10.setEnabled(false);
          profilePanel1.jTextField10.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox9.setSelected(true);
          profilePanel1.jCheckBox9_actionPerformed(null);
          profilePanel1.jTextField10.setEnabled(true);
          profilePanel1.jTextField10.setValue(new Integer(retVar[5].toString()));
        }
 if(retVar[6].toString().equals("0")) {
          profilePanel1.jCheckBox4.setSelected(false);
          profilePanel1.jCheckBox4_actionPerformed(null);
          profilePanel1.jTextField5.setEnabled(false);
          profilePanel1.jTextField5.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox4.setSelected(true);
          profilePanel1.jCheckBox4_actionPerformed(null);
          profilePanel1.jTextField5.setEnabled(true);
          profilePanel1.jTextField5.setValue(new Integer(retVar[6].toString()));
        }
if(retVar[7].toString().equals("0")) {
          profilePanel1.jCheckBox5.setSelected(false);
          profilePanel1.jCheckBox5_actionPerformed(null);
          profilePanel1.jTextField6.setEnabled(false);
          profilePanel1.jTextField6.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox5.setSelected(true);
          profilePanel1.jCheckBox5_actionPerformed(null);
          profilePanel1.jTextField6.setEnabled(true);
          profilePanel1.jTextField6.setValue(new Integer(retVar[7].toString()));
        }
if(retVar[8].toString().equals("0")) {
          profilePanel1.jCheckBox6.setSelected(false);
          profilePanel1.jCheckBox6_actionPerformed(null);
          profilePanel1.jTextField7.setEnabled(false);
          profilePanel1.jTextField7.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox6.setSelected(true);
          profilePanel1.jCheckBox6_actionPerformed(null);
          profilePanel1.jTextField7.setEnabled(true);
          profilePanel1.jTextField7.setValue(new Integer(retVar[8].toString()));
        }
       if(retVar[9].toString().equals("0")) {
          profilePanel1.jCheckBox10.setSelected(false);
          profilePanel1.jCheckBox10_actionPerformed(null);
          profilePanel1.jTextField11.setEnabled(false);
          profilePanel1.jTextField11.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox10.setSelected(true);
          profilePanel1.jCheckBox10_actionPerformed(null);
          profilePanel1.jTextField11.setEnabled(true);
          profilePanel1.jTextField11.setValue(new Integer(retVar[9].toString()));
        }
 if(retVar[10].toString().equals("0")) {
          profilePanel1.jCheckBox11.setSelected(false);
          profilePanel1.jCheckBox11_actionPerformed(null);
          profilePanel1.jTextField12.setEnabled(false);
          profilePanel1.jTextField12.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox11.setSelected(true);
          profilePanel1.jCheckBox11_actionPerformed(null);
          profilePanel1.jTextField12.setEnabled(true);
          profilePanel1.jTextField12.setValue(new Integer(retVar[10].toString()));
        }
 if(retVar[11].toString().equals("0")) {
          profilePanel1.jCheckBox12.setSelected(false);
          profilePanel1.jCheckBox12_actionPerformed(null);
          profilePanel1.jTextField13.setEnabled(false);
          profilePanel1.jTextField13.setValue(new Integer("0"));
        }else {
          profilePanel1.jCheckBox12.setSelected(true);
          profilePanel1.jCheckBox12_actionPerformed(null);
          profilePanel1.jTextField13.setEnabled(true);
          profilePanel1.jTextField13.setValue(new Integer(retVar[11].toString()));
        }
  }
  /**
   * Fills the IP traffic dialog for the selected row of jTable3 with three values read in one
   * request: the first and third become combo indexes and the second the spinner value.
   */
  public void refreshdlg2()
  {
   
   int selectedRow = jTable3.getSelectedRow();
   profilePanel2.jTextField1.setText(jTable3.getValueAt(selectedRow, 0).toString());
    
    String profileName = jTable3.getValueAt(selectedRow, 0).toString();
    String[] ss = new String[] {
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4.").append(SNMPUtil.strToOid(profileName)).toString(),//"AliveCheck" 0
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3.").append(SNMPUtil.strToOid(profileName)).toString(),//"AliveCheckInterval" 1
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2.").append(SNMPUtil.strToOid(profileName)).toString() //"AliveCheckPolicy" 2
   };
  
    SnmpVar[] retVar = (SnmpVar[]) miniDslamUtil.queryValues(ss, SNMPUtil.QUERY_TYPE_MULTI);
    profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(retVar[0].toString()));
    profilePanel2.jSpinner1.setValue(new Integer(retVar[1].toString()));
    profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(retVar[2].toString()));
  }
  /**
   * Builds the channel check list for the selected service profile. It reads jTable5 as it stands,
   * so callers reload jTable5 with refreshtable4 before starting it.
   */
  public void refreshdlg3()
  {
  int selectedRow = jTable4.getSelectedRow();
  profilePanel3.jTextField1.setText(jTable4.getValueAt(selectedRow, 0).toString());
   ( (DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
    // Each row copies jTable5's ID, name and IP address into cells 1 to 3; cell 0 is filled next
    // with "true" or "false" as the check box value.
    String[][] tempStr = new String[jTable5.getRowCount()][4];
    for(int i=0;i<jTable5.getRowCount();i++) 
     for(int j=1;j<4;j++)
     tempStr[i][j] = jTable5.getValueAt(i, j-1).toString();
     
     // mark each channel contained in the profile's comma-separated channel list
     for(int i=0;i<jTable5.getRowCount();i++) 
     {
      // Appending a comma lets the tests find the ID as the first or a middle element: the list
      // "1,3" becomes "1,3,", so ID 3 matches ",3," and ID 1 matches the prefix "1,", while ID 13
      // matches neither and stays unticked.
      String group = jTable4.getValueAt(selectedRow, 1).toString()+",";
      if((!group.startsWith(tempStr[i][1]+","))&&(!group.endsWith(","+tempStr[i][1]))&&(group.indexOf(","+tempStr[i][1]+",")==-1))
      tempStr[i][0]="false";
      else tempStr[i][0]="true";
     }
     // Rows are added in jTable5's current order, so the check list follows whatever sort that
     // table has.
     for(int i=0;i<jTable5.getRowCount();i++)
      ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(tempStr[i]);
  }
   
  /**
   * Fills the traffic policing dialog straight from the selected row of jTable6, with no query.
   * The CIR cell is parsed into the spinner, and the action text is chosen as the combo item,
   * which selects only when a combo item equals that text.
   */
  public void refreshdlg5()
  {
   int selectedRow = jTable6.getSelectedRow();
    profilePanel6.jTextField1.setText(jTable6.getValueAt(selectedRow, 0).toString()); 
    profilePanel6.jSpinner1.setValue(new Integer(jTable6.getValueAt(selectedRow, 1).toString()));
    profilePanel6.jComboBox1.setSelectedItem(jTable6.getValueAt(selectedRow, 2).toString());
  }
  /**
   * Fills the channel dialog for the selected row of jTable5: the ID cell sets the spinner and is
   * the OID index of the five values read; [1] to [4] fill the name, IP address, combo index and
   * second spinner, and [0] is not read.
   */
  public void refreshdlg4()
  {
    int selectedRow = jTable5.getSelectedRow();
    profilePanel4.jSpinner1.setValue(new Integer(jTable5.getValueAt(selectedRow, 0).toString()));
    
    int i = Integer.parseInt(jTable5.getValueAt(selectedRow, 0).toString());    
 String[] ss = new String[] {
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1.").append(i).toString(),//Channel Index 0 
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2.").append(i).toString(),//Channel Name 1
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3.").append(i).toString(), //Channel Destination Address 2
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5.").append(i).toString(),//Channel Action Policy 3 
  new StringBuffer().append(".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4.").append(i).toString()//Channel Vlan ID 4
   };
   
    SnmpVar[] retVar = (SnmpVar[]) miniDslamUtil.queryValues(ss, SNMPUtil.QUERY_TYPE_MULTI);
    profilePanel4.jTextField1.setText(retVar[1].toString());
    profilePanel4.ipAddressField1.setText(retVar[2].toString());
    profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(retVar[3].toString()));
    profilePanel4.jSpinner2.setValue(new Integer(retVar[4].toString()));
  }
  
  /**
   * Opens the selected tab's dialog read-only: OK is hidden and Cancel says Close. Each branch
   * starts the loading thread before setVisible(true), because the modal dialog blocks this
   * handler until it is closed.
   */
  public void showBtn_actionPerformed(ActionEvent e) {
    if (jTabbedPane1.getSelectedIndex() == 0) {
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      profilePanel0.profileNameTF.setEditable(false);
      profilePanel0.okBtn.setVisible(false);
      profilePanel0.cancelBtn.setText("Close");
      profileDlg0.setTitle("ADSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      
      new Thread(new Runnable(){
        public void run() {
            refreshdlg0();
        }
       }).start();
      
      UIUtil.centerWindow(profileDlg0);
      profileDlg0.setVisible(true);
    } else if (jTabbedPane1.getSelectedIndex() == 1) {
      profilePanel1.jTextField1.setEditable(false);
      profilePanel1.okBtn.setVisible(false);
      profilePanel1.cancelBtn.setText("Close");
      profileDlg1.setTitle("ADSL PM Threshold Profile");
      UIUtil.centerWindow(profileDlg1);
      new Thread(new Runnable(){
        public void run() {
            refreshdlg1();
        }
       }).start();
      profileDlg1.setVisible(true);
    } else if (jTabbedPane1.getSelectedIndex() == 2) {
     profilePanel6.jTextField1.setEditable(false);
      profilePanel6.okBtn.setVisible(false);
      profilePanel6.cancelBtn.setText("Close");
      profileDlg6.setTitle("ADSL Traffic Policing Profile");
      UIUtil.centerWindow(profileDlg6);
      new Thread(new Runnable(){
        public void run() {
           refreshdlg5();
        }
       }).start();
      profileDlg6.setVisible(true);
    } else if (jTabbedPane1.getSelectedIndex() == 4) {
      // The service profile dialog is built from jTable5's channel rows, so they are reloaded here
      // on the event thread first; initTableHeader(false) makes the check box column read-only for
      // viewing.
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
        public void run() {
          refreshdlg3();
        }
        }).start();
     
      profileDlg3.setVisible(true);
    } else if(jTabbedPane1.getSelectedIndex() == 3) {
      profilePanel4.jSpinner1.setEnabled(false);
      profilePanel4.okBtn.setVisible(false);
      profilePanel4.cancelBtn.setText("Close");
      profileDlg4.setTitle("ADSL Multicast Channel Profile");
      UIUtil.centerWindow(profileDlg4);
      new Thread(new Runnable(){
        public void run() {
           refreshdlg4();
        }
       }).start();
      profileDlg4.setVisible(true);
    }
  }

  /**
   * Opens the selected tab's dialog for editing the selected row; actionType 2 sends OK to the
   * modify method. The name or ID field is locked because the modify methods index their writes by
   * the selected row, not by that field.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    actionType = 2;
    if (jTabbedPane1.getSelectedIndex() == 0) {
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      profilePanel0.okBtn.setVisible(true);
      profilePanel0.cancelBtn.setText("Cancel");
      profilePanel0.profileNameTF.setEditable(false);
      profileDlg0.setTitle("ADSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      new Thread(new Runnable(){
        public void run() {
            refreshdlg0();
        }
       }).start();
      
      profileDlg0.setVisible(true);
    } else if (jTabbedPane1.getSelectedIndex() == 1) {
      profilePanel1.okBtn.setVisible(true);
      profilePanel1.cancelBtn.setText("Cancel");
      profilePanel1.jTextField1.setEditable(false);
      profileDlg1.setTitle("ADSL PM Threshold Profile");
      UIUtil.centerWindow(profileDlg1);
      new Thread(new Runnable(){
        public void run() {
           refreshdlg1();
        }
       }).start();
      profileDlg1.setVisible(true);
    } else if (jTabbedPane1.getSelectedIndex() == 2) {
     profilePanel6.okBtn.setVisible(true);
      profilePanel6.cancelBtn.setText("Cancel");
      profilePanel6.jTextField1.setEditable(false);
      profileDlg6.setTitle("ADSL Traffic Policing Profile");
      UIUtil.centerWindow(profileDlg6);
      new Thread(new Runnable(){
        public void run() {
            refreshdlg5();
        }
       }).start();
      profileDlg6.setVisible(true);
    } else if (jTabbedPane1.getSelectedIndex() == 4) {
     // Here initTableHeader(true) makes the check box column editable, and jTable5 is reloaded
     // before refreshdlg3 reads it.
     initTableHeader(true);
     ( (DefaultTableModel)jTable5.getModel()).setRowCount(0);
     refreshtable4(); 
      profilePanel3.okBtn.setVisible(true);
      profilePanel3.cancelBtn.setText("Cancel");
      profilePanel3.jTextField1.setEditable(false);
      profileDlg3.setTitle("ADSL Multicast Service Profile");
      UIUtil.centerWindow(profileDlg3);
       new Thread(new Runnable(){
        public void run() {
            refreshdlg3();
        }
       }).start();
      profileDlg3.setVisible(true);
    } else if (jTabbedPane1.getSelectedIndex() == 3) {
      profilePanel4.okBtn.setVisible(true);
      profilePanel4.cancelBtn.setText("Cancel");
      profilePanel4.jSpinner1.setEnabled(false);
      profileDlg4.setTitle("ADSL Multicast Channel Profile");
      UIUtil.centerWindow(profileDlg4);
      new Thread(new Runnable(){
        public void run() {
           refreshdlg4();
        }
       }).start();
      profileDlg4.setVisible(true);
    }
  }

    /* Profile Panel */
    public void addBtn_actionPerformed(ActionEvent e) {
        // Opens the selected tab's dialog empty or with defaults for a new profile; actionType 1
        // sends OK to the add method. The line branch resets the fields add0 reads, so values from
        // a previously viewed profile are not carried into the new one.
        actionType = 1;

        if (jTabbedPane1.getSelectedIndex() == 0) { // XDSL Line
            // Profile
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profileDlg0.setTitle("ADSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            profilePanel0.profileNameTF.setEditable(true);
            // The name is cleared and made editable, since add0 both checks it and uses it as the
            // OID index of every value it writes.
            profilePanel0.profileNameTF.setText("");

            // Default Profile
            // ADSL Basic Line Plan
            profilePanel0.jComboBox1.setSelectedIndex(0);
            // These defaults select jRadioButton1 and jRadioButton4, which add0 turns into channel
            // code 3, shown as Interleave, and rate mode code 2, shown as Adaptive/Startup.
            profilePanel0.jComboBox2.setSelectedIndex(0);

            profilePanel0.jRadioButton1.setSelected(true); // Yes, PSD Limit is allowed
            profilePanel0.jRadioButton1_actionPerformed(null);
            profilePanel0.jRadioButton4.setSelected(true); // No, SRA is not allowed
            profilePanel0.jRadioButton4_actionPerformed(null);

            // Downstream Definition
            // Including AT-C-W series
            profilePanel0.jSpinner1.setValue(new Integer(64));
            // With these defaults add0's checks pass in Adaptive/Startup: jSpinner4 64 is below
            // jSpinner5 29984, jSpinner1 64 below jSpinner2 2976, jSpinner9 310 above jSpinner11
            // 60 above jSpinner13 0, and the same 310, 60, 0 for jSpinner16, 18 and 20. In
            // Adaptive/Runtime, jSpinner10 0 is not above jSpinner11 60, so add0 rejects them.
            profilePanel0.jSpinner2.setValue(new Integer(2976));
            profilePanel0.jSpinner3.setValue(new Integer(6));
            // Not including AT-C-W series
            profilePanel0.jSpinner4.setValue(new Integer(64));
            profilePanel0.jSpinner5.setValue(new Integer(29984));
            profilePanel0.jSpinner6.setValue(new Integer(6));

            // Upstream Definition
            profilePanel0.jSpinner7.setValue(new Integer(0));
            profilePanel0.jSpinner8.setValue(new Integer(0));
            profilePanel0.jSpinner9.setValue(new Integer(310));
            profilePanel0.jSpinner10.setValue(new Integer(0));
            profilePanel0.jSpinner11.setValue(new Integer(60));
            profilePanel0.jSpinner12.setValue(new Integer(0));

            // Target Noise Margin
            // Including AT-C-W series
            profilePanel0.jSpinner13.setValue(new Integer(0));
            profilePanel0.jSpinner14.setValue(new Integer(0));
            profilePanel0.jSpinner15.setValue(new Integer(0));
            profilePanel0.jSpinner16.setValue(new Integer(310));
            // Not including AT-C-W series
            profilePanel0.jSpinner17.setValue(new Integer(0));
            profilePanel0.jSpinner18.setValue(new Integer(60));
            profilePanel0.jSpinner19.setValue(new Integer(0));
            profilePanel0.jSpinner20.setValue(new Integer(0));

            // Minimum Noise Margin at Any Time
            profilePanel0.jSpinner21.setValue(new Integer(0));
            profilePanel0.jSpinner22.setValue(new Integer(0));

            // Maximum Line Attenuation at Any Time
            profilePanel0.jRadioButton7.setSelected(true); // Yes, maximum line
            // attenuation are allowed
            profilePanel0.jRadioButton7_actionPerformed(null);
            // Upstream
            profilePanel0.jSpinner23.setValue(new Integer(32));

            // Downstream
            profilePanel0.jSpinner24.setValue(new Integer(29984));

            // Minimum Data Rate at Any Time
            // Fast Path
            profilePanel0.jSpinner25.setValue(new Integer(900));
            // Interleaved Path
            profilePanel0.jSpinner26.setValue(new Integer(300));

            // CPE L3 State Request
            // System Behavior When Receiving L3 State Request from CPE
            profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true); // Accept Request

            // ADSL Standard Settings
            profilePanel0.jCheckBox1.setSelected(true);
            // All eight boxes ticked give a bit sum of 255 in lineStandardDataAcces.
            profilePanel0.jCheckBox2.setSelected(true);
            profilePanel0.jCheckBox3.setSelected(true);
            profilePanel0.jCheckBox4.setSelected(true);
            profilePanel0.jCheckBox5.setSelected(true);
            profilePanel0.jCheckBox6.setSelected(true);
            profilePanel0.jCheckBox7.setSelected(true);
            profilePanel0.jCheckBox8.setSelected(true);

            profileDlg0.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) { // XDSL PM
            // Threshold
            // Profile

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
        } else if (jTabbedPane1.getSelectedIndex() == 4) { // XDSL
            // Multicast
            // Service
            // Profile

            profileDlg3.setTitle("ADSL Multicast Service Profile");
            // Reloads jTable5 so the new profile's check list offers every current channel, all
            // unticked; initTableHeader(true) lets the user tick them.
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            refreshtable4(); // Reload the channel table (jTable5) used to fill
            // profilePanel3.jTable1
            UIUtil.centerWindow(profileDlg3);

            ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
            String[][] newdata = new String[jTable5.getRowCount()][4];
            for (int i = 0; i < jTable5.getRowCount(); i++) {
                for (int j = 1; j < 4; j++) {
                    newdata[i][j] = jTable5.getValueAt(i, j - 1).toString();
                }
                // New profiles start with no channel ticked; add3 builds its bitmap from whatever
                // is ticked when OK is pressed.
                newdata[i][0] = "false";
                ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(newdata[i]);
            }

            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");

            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");

            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 3) { // XDSL
            // Multicast
            // Channel
            // Profile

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
     * Replaces the model of the service dialog's channel table and adds its four columns. With
     * isSetRender true only column 0 is editable, and getColumnClass reports the class of the
     * value in the first row, so that lookup needs at least one row; false makes every cell
     * read-only.
     */
    void initTableHeader(boolean isSetRender) {
        JTable table = profilePanel3.jTable1;

        if (isSetRender) {
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int column) {
                    if (column == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }

                public Class getColumnClass(int columnIndex) {
                    Vector v = dataVector.elementAt(0);
                    return v.elementAt(columnIndex).getClass();
                }
            });
        } else {
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int column) {
                    return false;
                }

            });
        }

        // The columns are added to the new empty model, then renderers are attached by index:
        // column 0 gets the check box renderer and editor, the others FastProvisionTableRender.
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("");
        model.addColumn("ID");
        model.addColumn("Group Profile Name");
        model.addColumn("Multicast Channel IP Address");

        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(JLabel.LEFT));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());

        for (int i = 1; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(JLabel.LEFT));
        }
        // The column named "" is the check box column, kept 20 pixels wide.
        table.getColumn("").setMaxWidth(20);
        table.getColumn("").setPreferredWidth(20);
        table.getColumn("ID").setMaxWidth(60);
        table.getColumn("ID").setPreferredWidth(60);
    }

    /**
     * The tab pane is disabled first because the thread reads getSelectedIndex to choose the
     * delete method. It is re-enabled when the user answers No, on some in-use paths, or by run()
     * after setResult starts the reload.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        jTabbedPane1.setEnabled(false);

        // The delete runs off the event thread, so the in-use query does not block the user
        // interface; tab index 4 is the service table and 3 the channel table, as in panel.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                if (jTabbedPane1.getSelectedIndex() == 0) {
                    delete0();
                } else if (jTabbedPane1.getSelectedIndex() == 1) {
                    delete1();
                } else if (jTabbedPane1.getSelectedIndex() == 2) {
                    delete5();
                } else if (jTabbedPane1.getSelectedIndex() == 4) {
                    delete3();
                } else if (jTabbedPane1.getSelectedIndex() == 3) {
                    delete4();
                }
            }
        });
        thread.start();

    }

    /**
     * Deletes the selected traffic policing profile after confirmation and an in-use check. The
     * delete is one set of 6 to the OID ending .5 of the profile's row; the check reads another
     * column and refuses when any row's value equals the profile name.
     */
    public void delete5() {
        int status = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (status == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int selectedrow = jTable6.getSelectedRow();
            String profileName = jTable6.getValueAt(selectedrow, 0).toString();

            // PROFILE DELETE
            String oid = ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5." + SNMPUtil.strToOid(profileName);
            SnmpVar[] action = new SnmpVar[] { new SnmpInt(6) };
            String[] argument = new String[] { oid };

            try {
                // oid is reused for the in-use query; argument already holds the delete OID built
                // above.
                oid = ".1.3.6.1.4.1.3646.1300.6.16.1.1.1.1";
                Object result = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                // Only a timeout stops here; a null or SnmpNull result without a timeout skips the
                // in-use check and goes on to the delete.
                if (result == null || result instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind[][] result_ = (SnmpVarBind[][]) result;
                    if (result_ != null && result_.length > 0) {
                        for (int i = 0; i < result_.length; i++) {
                            // A match aborts with a message and unlocks the non-row buttons and
                            // the tab pane here, since no set is sent and setResult will not run.
                            if (result_[i][0].getVariable().toString().equals(profileName)) {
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
                // CONFIG_ACTION is set before the set so setResult adds the success message; the
                // reload it starts removes the deleted row from the table.
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(argument, action, SNMPUtil.SET_MULTIPLE_VALUE, "Traffic Policing Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
        else jTabbedPane1.setEnabled(true);
    }

    /**
     * Deletes the selected multicast channel profile, refusing while any multicast service profile
     * lists its ID. The check reads jTable4 as it stands, without a query, so it sees only the
     * service profiles that table last held.
     */
    public void delete4() {
        int status = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (status == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int selectedrow = jTable5.getSelectedRow();
            // The ID in column 0 is the OID index of the channel's row, so the delete goes to the
            // OID ending .6 with that ID appended.
            int vid = Integer.parseInt(jTable5.getValueAt(selectedrow, 0).toString());

            // PROFILE DELETE
            String oid = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6." + vid;
            SnmpVar[] action = new SnmpVar[] { new SnmpInt(6) };
            String[] argument = new String[] { oid };
            // PROFILE DELETE - END

            try {
                // Column 0 of the channel table is the identifier that multicast service profiles
                // list in their comma-separated column 1.
                String strId = new String(jTable5.getValueAt(selectedrow, 0).toString());

                for (int i = 0; i < jTable4.getRowCount(); i++) {
                    // The tests match the id as the whole list or as the first, last or a middle
                    // element of the comma list, so id 1 is not found inside "11,12".
                    if (jTable4.getValueAt(i, 1).toString().equals(strId) || jTable4.getValueAt(i, 1).toString().startsWith(strId + ",") == true || jTable4.getValueAt(i, 1).toString().endsWith("," + strId) == true || jTable4.getValueAt(i, 1).toString().indexOf("," + strId + ",") != -1) {
                        JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "The profile is still in use in multicast service profile " + jTable4.getValueAt(i, 0).toString() + "!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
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

                miniDslamUtil.setValues(argument, action, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
        else jTabbedPane1.setEnabled(true);
    }

    /**
     * Deletes the selected multicast service profile after checking a per-port column; a port row
     * whose value equals the name is reported using the port text built from its OID.
     */
    public void delete3() {
        int status = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (status == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int selectedrow = jTable4.getSelectedRow();
            String profileName = jTable4.getValueAt(selectedrow, 0).toString();

            // PROFILE DELETE
            String oid = ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(profileName);
            SnmpVar[] action = new SnmpVar[] { new SnmpInt(6) };
            String[] argument = new String[] { oid };
            // PROFILE DELETE - END
            try {
                oid = ".1.3.6.1.4.1.3646.1300.6.5.2.1.5";
                // The query result is cast directly; a null result skips the in-use check and the
                // delete goes ahead.
                SnmpVarBind[][] result = (SnmpVarBind[][]) miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (result != null && result.length > 0) {
                    for (int i = 0; i < result.length; i++) {
                        if (result[i][0].getVariable().toString().equals(profileName)) {
                            // The column OID has 13 sub-identifiers, so oidA[13] is the first
                            // index sub-identifier, passed as text to IfIndex.IfIndextoS_S_P to
                            // build the port text in the warning.
                            int[] oidA = result[i][0].getObjectID().toIntArray();
                            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "The profile is still in use on " + IfIndex.IfIndextoS_S_P(oidA[13] + "") + "!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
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

                miniDslamUtil.setValues(argument, action, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
        else jTabbedPane1.setEnabled(true);
    }

    /**
     * Deletes the selected IP traffic profile with one set of 6 to the OID ending .5 of its row,
     * after the same in-use check pattern as delete0 against its own column.
     */
    public void delete2() {
        int status = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (status == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int selectedrow = jTable3.getSelectedRow();
            String profileName = jTable3.getValueAt(selectedrow, 0).toString();

            // PROFILE DELETE
            String oid = ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5." + SNMPUtil.strToOid(profileName);
            SnmpVar[] action = new SnmpVar[] { new SnmpInt(6) };
            String[] argument = new String[] { oid };
            // PROFILE DELETE - END

            try {
                oid = ".1.3.6.1.4.1.3646.1300.6.11.1.1.8";
                Object result = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (result == null || result instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind[][] result_ = (SnmpVarBind[][]) result;
                    if (result_ != null && result_.length > 0) {
                        for (int i = 0; i < result_.length; i++) {
                            if (result_[i][0].getVariable().toString().equals(profileName)) {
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
                miniDslamUtil.setValues(argument, action, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    /**
     * Deletes the selected PM threshold profile with one set of 6 to the OID ending .20 of its
     * row, after checking that no row of the port column read here holds its name.
     */
    public void delete1() {
        int status = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (status == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int selectedrow = jTable2.getSelectedRow();
            String profileName = jTable2.getValueAt(selectedrow, 0).toString();

            // PROFILE DELETE
            String oid = ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(profileName);
            SnmpVar[] action = new SnmpVar[] { new SnmpInt(6) };
            String[] argument = new String[] { oid };
            // PROFILE DELETE - END
            try {
                oid = ".1.3.6.1.2.1.10.94.1.1.1.1.5";
                Object result = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (result == null || result instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind[][] result_ = (SnmpVarBind[][]) result;
                    if (result_ != null && result_.length > 0) {
                        for (int i = 0; i < result_.length; i++) {
                            if (result_[i][0].getVariable().toString().equals(profileName)) {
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
                miniDslamUtil.setValues(argument, action, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
        else jTabbedPane1.setEnabled(true);
    }

    /**
     * Deletes the selected line profile with one set of 6 to the OID ending .30 of its row, after
     * checking that no row of the port column read here holds its name; a timeout on that read
     * aborts, while other empty results let the delete go ahead.
     */
    public void delete0() {
        int status = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (status == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int selectedrow = jTable1.getSelectedRow();
            String profileName = jTable1.getValueAt(selectedrow, 0).toString();

            // PROFILE DELETE
            String oid = ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName);
            SnmpVar[] action = new SnmpVar[] { new SnmpInt(6) };
            String[] argument = new String[] { oid };
            // PROFILE DELETE - END
            try {
                oid = ".1.3.6.1.2.1.10.94.1.1.1.1.4";
                Object result = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (result == null || result instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind[][] result_ = (SnmpVarBind[][]) result;
                    if (result_ != null && result_.length > 0) {
                        for (int i = 0; i < result_.length; i++) {
                            if (result_[i][0].getVariable().toString().equals(profileName)) {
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
                miniDslamUtil.setValues(argument, action, SNMPUtil.SET_MULTIPLE_VALUE, "Line Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
        else jTabbedPane1.setEnabled(true);
    }




  // Add handlers: each one validates its profile dialog and writes the new
  // profile to the device with a single SNMP set request.
  public void add5()
  {
    // Refuses once jTable6 holds 60 rows, then checks that the name is not blank, is at most 32
    // characters and is not already in column 0. These checks use the table as last loaded, not
    // the device.
    if(jTable6.getRowCount() >= 60)
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3), "Failed to add Traffic Profile. Maybe" +
                                    " there are too many Traffic Profiles in system.", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
      return ;
    }


    if (profilePanel6.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6), "Data is blank!", "XDSL Profile",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
      return ;
    }

    if (profilePanel6.jTextField1.getText().length() > 32)
    {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                    "Traffic Profile name is too long! Its proper length must be no more than 32.",
                                    "Invalid Traffic Profile name",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      return;
    }

    if(jTable6.getRowCount() > 0)
    {
      for(int i = 0 ;i < jTable6.getRowCount() ; i++)
      {
        if(profilePanel6.jTextField1.getText().equals(jTable6.getValueAt(i, 0).toString())){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
          return ;
        }
      }
    }
    // The screen is locked only after every check has passed; setResult unlocks it when the
    // outcome arrives.
    setBusyCursor();
    setBtnState(false);
    String name = profilePanel6.jTextField1.getText();

    // Values pair with oids by position: the OID ending .5, which refreshtable5 shows as status,
    // gets 1; .2 gets the CIR spinner; .4 gets the combo index as the action code; and .5 gets 1
    // again last.
    SnmpVar[] valuesVar = new SnmpVar[]{
        new SnmpInt(1),
        new SnmpInt(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString())),
        new SnmpInt(profilePanel6.jComboBox1.getSelectedIndex()),
        new SnmpInt(1)
    };

    String[] oids = new String[]{
        ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.2." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.4." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5." + SNMPUtil.strToOid(name),
    };

    try{
      miniDslamUtil.setValues(oids, valuesVar, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
    }
    catch(Exception exc)
    {
      setNormalCursor();
    }
    // The dialog is hidden whether or not setValues threw; the outcome of a sent request is
    // handled in setResult.
    profileDlg6.setVisible(false);
  }

  /**
   * Adds a multicast channel profile. The ID spinner value becomes the row's OID index, so it is
   * checked against column 0 of jTable5, and the name against column 1.
   */
  public void add4()
  {
    if (profilePanel4.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Data is blank!", "XDSL Profile",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
      return ;
    }

    if(jTable5.getRowCount() > 0)
    {
      for(int i = 0 ;i < jTable5.getRowCount() ; i++)
      {
        if(profilePanel4.jSpinner1.getValue().toString().equals(jTable5.getValueAt(i, 0).toString())){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The ID has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
          return ;
        }

        if(profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i, 1).toString())){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
          return ;
        }
      }
    }
    setBusyCursor();
    setBtnState(false);
    // For the Integer spinner value, hashCode returns the int itself, so a spinner showing 12
    // gives index 12; the add and modify methods use the same idiom for their other spinners.
    int oid_index = profilePanel4.jSpinner1.getValue().hashCode();

    // Values pair with oids by position: the name to .2, the IP address to .3, the combo index to
    // .5, the second spinner to .4 and 1 to .6, the column refreshtable4 reads as status and
    // delete4 writes 6 to.
    SnmpVar[] valuesVar = new SnmpVar[]{
        new SnmpString(profilePanel4.jTextField1.getText()),
        new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
        new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
        new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
        new SnmpInt(1)
    };

    String[] oids = new String[]{
        ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2." + oid_index,
        ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3." + oid_index,
        ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5." + oid_index,
        ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4." + oid_index,
        ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6." + oid_index
    };

    try{
      miniDslamUtil.setValues(oids, valuesVar, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
    }
    catch(Exception exc)
    {
      setNormalCursor();
    }
    profileDlg4.setVisible(false);
  }

  /**
   * Adds a multicast service profile whose channel list is the bitmap built from the ticked rows
   * of the dialog's channel table.
   */
  public void add3()
  {
    if (profilePanel3.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "Data is blank!", "XDSL Profile",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
      return ;
    }

    if(jTable4.getRowCount() > 0)
    {
      for(int i = 0 ;i < jTable4.getRowCount() ; i++)
      {
        if(profilePanel3.jTextField1.getText().equals(jTable4.getValueAt(i, 0).toString())){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
          return ;
        }
      }
    }
    setBusyCursor();
    setBtnState(false);
    String serviceName = profilePanel3.jTextField1.getText();
    // Stopping an open edit commits the last check box click to the model before the bitmap is
    // read from it.
    if(profilePanel3.jTable1.isEditing()){
      profilePanel3.jTable1.getCellEditor().stopCellEditing();
    }

    // The OID ending .3 is written first with 4 and again last with 1, with the bitmap written to
    // .2 between them; modify3 writes only the last two, and delete3 writes 6 to .3.
    SnmpVar[] valuesVar = new SnmpVar[]{
        new SnmpInt(4),
        ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
        new SnmpInt(1)
    };


    String[] oids = new String[]{
        ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(serviceName),
        ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2." + SNMPUtil.strToOid(serviceName),
        ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(serviceName),
    };
    try{
      miniDslamUtil.setValues(oids, valuesVar, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
    }
    catch(Exception exc)
    {
      setNormalCursor();
    }
    // After sending, the detail button is reset and all rows selected, as the Cancel handler does,
    // so the next opening starts without a usable detail button.
    profilePanel3.jButton1.setEnabled(false);
    profilePanel3.jTable1.selectAll();
    profileDlg3.setVisible(false);
  }

  /**
   * Adds an IP traffic profile: the OID ending .5 gets 4, then .4 and .2 get the two combo indexes
   * and .3 the spinner value, the same OIDs refreshdlg2 reads back.
   */
  public void add2(){
    if (profilePanel2.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Data is blank!", "XDSL Profile",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
      return ;
    }

    if(jTable3.getRowCount() > 0)
    {
      for(int i = 0 ;i < jTable3.getRowCount() ; i++)
      {
        if(profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i, 0).toString())){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
          return ;
        }
      }
    }
    setBusyCursor();
    setBtnState(false);
    String profileName = profilePanel2.jTextField1.getText();


    SnmpVar[] valuesVar = new SnmpVar[]{
        new SnmpInt(4),
        new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
        new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
        new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex())
    };

    String[] oids = new String[]{
        ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5." + SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4." + SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3." + SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2." + SNMPUtil.strToOid(profileName),
    };
    try{
      miniDslamUtil.setValues(oids, valuesVar, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
    }
    catch(Exception exc)
    {
      setNormalCursor();
    }
    profileDlg2.setVisible(false);
  }

  /**
   * Adds a PM threshold profile after the row limit, blank, length and duplicate checks also used
   * by add5, writing twelve thresholds and a final 1 to the OID ending .20.
   */
  public void add1()
  {
    if(jTable2.getRowCount() >= 60)
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3), "Failed to add PM Profile. Maybe" +
                                    " there are too many PM Profiles in system.", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
      return ;
    }


    if (profilePanel1.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Data is blank!", "XDSL Profile",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
      return ;
    }

    if (profilePanel1.jTextField1.getText().length() > 32)
    {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                    "PM Profile name is too long! Its proper length must be no more than 32.",
                                    "Invalid PM Profile name",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      return;
    }

    if(jTable2.getRowCount() > 0)
    {
      for(int i = 0 ;i < jTable2.getRowCount() ; i++)
      {
        if(profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i, 0).toString())){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
          return ;
        }
      }
    }
    setBusyCursor();
    setBtnState(false);
    String name = profilePanel1.jTextField1.getText();

    // An unchecked threshold is sent as 0.
    int ccvTh = profilePanel1.jCheckBox1.isSelected()? Integer.parseInt(profilePanel1.jTextField2.getValue().toString()) : 0;
    int rdiTh = profilePanel1.jCheckBox2.isSelected()? Integer.parseInt(profilePanel1.jTextField3.getValue().toString()) : 0;
    int esTh = profilePanel1.jCheckBox3.isSelected()? Integer.parseInt(profilePanel1.jTextField4.getValue().toString()) : 0;
    int snrupTh = profilePanel1.jCheckBox7.isSelected()? Integer.parseInt(profilePanel1.jTextField8.getValue().toString()) : 0;
    int suesTh = profilePanel1.jCheckBox8.isSelected()? Integer.parseInt(profilePanel1.jTextField9.getValue().toString()) : 0;
    int sfectTh = profilePanel1.jCheckBox9.isSelected()? Integer.parseInt(profilePanel1.jTextField10.getValue().toString()) : 0;
    int cvTh = profilePanel1.jCheckBox4.isSelected()? Integer.parseInt(profilePanel1.jTextField5.getValue().toString()) : 0;
    int fecTh = profilePanel1.jCheckBox5.isSelected()? Integer.parseInt(profilePanel1.jTextField6.getValue().toString()) : 0;
    int unesTh = profilePanel1.jCheckBox6.isSelected()? Integer.parseInt(profilePanel1.jTextField7.getValue().toString()) : 0;
    int sncdownTh = profilePanel1.jCheckBox10.isSelected()? Integer.parseInt(profilePanel1.jTextField11.getValue().toString()) : 0;
    int satncdownTh = profilePanel1.jCheckBox11.isSelected()? Integer.parseInt(profilePanel1.jTextField12.getValue().toString()) : 0;
    int sphycdownTh = profilePanel1.jCheckBox12.isSelected()? Integer.parseInt(profilePanel1.jTextField13.getValue().toString()) : 0;

    // Values pair with the oids below by position, not in the order of the fields above: fecTh,
    // from jTextField6, goes to the first OID, and ccvTh, from jTextField2, to the OID ending
    // .15.1.6, which refreshdlg1 reads back into jTextField2.
    SnmpVar[] valuesVar = new SnmpVar[]{
        new SnmpInt(fecTh),
        new SnmpInt(cvTh),
        new SnmpInt(unesTh),
        new SnmpInt(sncdownTh),
        new SnmpInt(satncdownTh),
        new SnmpInt(sphycdownTh),
        new SnmpInt(rdiTh),
        new SnmpInt(esTh),
        new SnmpInt(suesTh),
        new SnmpInt(sfectTh),
        new SnmpInt(ccvTh),
        new SnmpInt(snrupTh),
        new SnmpInt(1)
    };

    String[] oids = new String[]{
        ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(name)

    };

    try{
      miniDslamUtil.setValues(oids, valuesVar, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
    }
    catch(Exception exc)
    {
      setNormalCursor();
    }
    // The dialog is hidden as soon as the request is handed over; setResult reloads the table once
    // the device answers.
    profileDlg1.setVisible(false);
  }

  // Validates the entered line profile, then sends it to the device by SNMP.
  public void add0() {
    // Refuses at 60 rows in jTable1. The checks below stop at the first failure: blank name, name
    // over 32 characters, no line standard ticked, jSpinner24 above jSpinner5, or a name already
    // in jTable1; the rate and margin checks follow.
    if (jTable1.getRowCount() >=60) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
          "Failed to add Line Profile. Maybe there are too many Line Profiles in system.",
          "XDSL Profile", -1, 2, null);
      return;
    }

    if (profilePanel0.profileNameTF.getText().equals("")) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!",
          "XDSL Profile", -1, 2, null);
      return;
    } else if(profilePanel0.profileNameTF.getText().length()>32){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
          "Line Profile name is too long!dIts proper length must be no more than 32.",
          "Invalid Line Profile name", -1, 2, null);
          return;
    } else if ((!profilePanel0.jCheckBox1.isSelected()) &
               (!profilePanel0.jCheckBox2.isSelected()) &
               (!profilePanel0.jCheckBox3.isSelected()) &
               (!profilePanel0.jCheckBox4.isSelected()) &
               (!profilePanel0.jCheckBox5.isSelected()) &
               (!profilePanel0.jCheckBox6.isSelected()) &
               (!profilePanel0.jCheckBox7.isSelected()) &
               (!profilePanel0.jCheckBox8.isSelected())) {
      showMessage("you must select one or more items from Line Standard!");
          return;
    } else if(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())>Integer.parseInt(profilePanel0.jSpinner5.getValue().toString())){
      profilePanel0.jTabbedPane1.setSelectedIndex(4);
      JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
          "L2 State Max Rate value shouldn\'t be greater than Downstream Max Rate.",
          "Invalid Line Profile name", -1, 2, null);
          return;
          }else if(jTable1.getRowCount()>0) {
            for (int i = 0; i < jTable1.getRowCount(); i++) {
              if (profilePanel0.profileNameTF.getText().equals(
                  jTable1.getValueAt(i, 0).toString())) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),"The name has existed!", "XDSL Profile", -1, 2, null);
                return;
              }
            }
          }
          // Outside Fixed mode each minimum must be below its maximum: jSpinner1 below jSpinner2
          // and jSpinner4 below jSpinner5. Adaptive/Runtime then needs a strict chain per
          // direction, jSpinner9 > 10 > 11 > 12 > 13 and 16 > 17 > 18 > 19 > 20; the other modes
          // need only 9 > 11 > 13 and 16 > 18 > 20.
          if(!profilePanel0.jRadioButton3.isSelected() &&
        (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode() ||
        profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode())) {
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      showMessage("Maximum value should be greater than Minimum value!");
          return;
        }else if (profilePanel0.jRadioButton5.isSelected()) {
          if (profilePanel0.jSpinner9.getValue().hashCode() <=
              profilePanel0.jSpinner10.getValue().hashCode() ||
              profilePanel0.jSpinner16.getValue().hashCode() <=
              profilePanel0.jSpinner17.getValue().hashCode()) {
            profilePanel0.jTabbedPane1.setSelectedIndex(1);

            showMessage("Maximum value should be greater than Up-shift value!");
                return;
              } else if (profilePanel0.jSpinner10.getValue().hashCode() <=
                         profilePanel0.jSpinner11.getValue().hashCode() ||
                         profilePanel0.jSpinner17.getValue().hashCode() <=
                         profilePanel0.jSpinner18.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);

                showMessage("Up-shift value should be greater than Target value!");
                    return;
                  } else if (profilePanel0.jSpinner11.getValue().hashCode() <=
                             profilePanel0.jSpinner12.getValue().hashCode() ||
                             profilePanel0.jSpinner18.getValue().hashCode() <=
                             profilePanel0.jSpinner19.getValue().hashCode()) {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);

                    showMessage("Target value should be greater than Down-shift value!");
                        return;
                      } else if (profilePanel0.jSpinner12.getValue().hashCode() <=
                                 profilePanel0.jSpinner13.getValue().hashCode() ||
                                 profilePanel0.jSpinner19.getValue().hashCode() <=
                                 profilePanel0.jSpinner20.getValue().hashCode()) {
                        profilePanel0.jTabbedPane1.setSelectedIndex(1);

                        showMessage("Down-shift value should be greater than Minimum value!");
                            return;
                          }
                        }else if (profilePanel0.jSpinner9.getValue().hashCode() <=
                          profilePanel0.jSpinner11.getValue().hashCode() ||
                          profilePanel0.jSpinner16.getValue().hashCode() <=
                          profilePanel0.jSpinner18.getValue().hashCode()) {
                        profilePanel0.jTabbedPane1.setSelectedIndex(1);
              showMessage("Maximum value should be greater than Traget value!");
            return;
          } else if(profilePanel0.jSpinner11.getValue().hashCode() <=
                    profilePanel0.jSpinner13.getValue().hashCode() ||
                    profilePanel0.jSpinner18.getValue().hashCode() <=
                    profilePanel0.jSpinner20.getValue().hashCode()) {
            profilePanel0.jTabbedPane1.setSelectedIndex(1);
            showMessage("Traget value should be greater than Minimum value!");
                return;
              }

    // From here the name is known to be new and the values ordered, so the screen is locked until
    // setResult answers.
    setBusyCursor();
    setBtnState(false);

    String name = profilePanel0.profileNameTF.getText();

    // Channel code: jRadioButton1 gives 3, shown as Interleave, and jRadioButton2 gives 2, shown
    // as Fast; it stays 0 if neither is selected.
    int lineModeMaxAStable = 0;
    if (profilePanel0.jRadioButton1.isSelected())
      lineModeMaxAStable = 3;
    else if (profilePanel0.jRadioButton2.isSelected())
      lineModeMaxAStable = 2;

    // Rate mode code 1, 2 or 3 for Fixed, Adaptive/Startup and Adaptive/Runtime, the codes
    // refreshtable0 turns back into text.
    int lineModeMaxBStable = 0;
    if (profilePanel0.jRadioButton3.isSelected())
      lineModeMaxBStable = 1;
    else if (profilePanel0.jRadioButton4.isSelected())
      lineModeMaxBStable = 2;
    else if (profilePanel0.jRadioButton5.isSelected())
      lineModeMaxBStable = 3;

    // 1 for jRadioButton6 and 0 otherwise; refreshdlg0 maps 0 back to jRadioButton7 and 1 to
    // jRadioButton6.
    int lineModeL2State = 0;
    if (profilePanel0.jRadioButton6.isSelected())
      lineModeL2State = 1;
    else if (profilePanel0.jRadioButton7.isSelected())
      lineModeL2State = 0;

    // 1 when accept is selected, else 0; refreshdlg0 treats any nonzero value as accept.
    int CPEL3StateRequestAccept = 0;
    if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
      CPEL3StateRequestAccept = 1;

    // 41 OIDs, all indexed by the profile name in OID form; bdAddVar must keep the same length and
    // order, because setValues pairs OIDs and values by position.
    String[] bdAddOid = new String[] {
        ".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.4."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.5."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.6."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.7."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.8."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.9."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.10."+SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.11."+SNMPUtil.strToOid(name),

        ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(name),
        ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(name),
        ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.12." + SNMPUtil.strToOid(name)
    };

    // Positions: 0 the channel code; 1 to 10 the group refreshdlg0 reads back at 26 to 35; 11 and
    // 25 the rate mode code; 20 to 23 and 34 to 37 rates in spinner units times 1000; 24 and 38
    // the two channel values; 39 is 1 for .30; 40 the line standard bit sum. The mode blocks below
    // then adjust these defaults.
    SnmpVar[] bdAddVar = {
        new SnmpInt(lineModeMaxAStable),
        new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
        new SnmpInt(lineModeL2State),
        new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString())*1000),
        new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())*1000),
        new SnmpInt(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString())),
        new SnmpInt(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString())),
        new SnmpInt(CPEL3StateRequestAccept),
        new SnmpInt(profilePanel0.jComboBox2.getSelectedIndex()),
        new SnmpInt(profilePanel0.jComboBox1.getSelectedIndex()),
        new SnmpInt(lineModeMaxBStable),
        new SnmpInt(0),
        new SnmpInt(profilePanel0.jSpinner11.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner9.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner13.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner12.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner10.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner7.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner8.getValue().hashCode()),
        new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
        new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
        new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
        new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
        new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode()),
        new SnmpInt(lineModeMaxBStable),
        new SnmpInt(0),
        new SnmpInt(profilePanel0.jSpinner18.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner16.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner20.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner19.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner17.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner14.getValue().hashCode()),
        new SnmpInt(profilePanel0.jSpinner15.getValue().hashCode()),
        new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
        new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
        new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
        new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
        new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode()),
        new SnmpInt(1),
        new SnmpInt(lineStandardDataAcces())
    };

    // Interleave keeps jSpinner6 and jSpinner3 in .15 and .29; Fast writes 0 to both.
    if (profilePanel0.jRadioButton1.isSelected()) {
      bdAddVar[24] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
      bdAddVar[38] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
    }
    else if (profilePanel0.jRadioButton2.isSelected()) {
      bdAddVar[24] = new SnmpInt(0);
      bdAddVar[38] = new SnmpInt(0);
    }
    //加设置Minimum rate值的設定
    if (profilePanel0.jRadioButton3.isSelected()) {
      // Fixed writes 0 to the OIDs ending .7 to .10 and .21 to .24, and all four rate OIDs per
      // direction take the single minimum spinner: jSpinner4 = 64 writes 64000 to .11 to .14, so
      // refreshtable0 shows "64 / 64".
      bdAddVar[16] = new SnmpInt(0);
      bdAddVar[17] = new SnmpInt(0);
      bdAddVar[18] = new SnmpInt(0);
      bdAddVar[19] = new SnmpInt(0);
      bdAddVar[30] = new SnmpInt(0);
      bdAddVar[31] = new SnmpInt(0);
      bdAddVar[32] = new SnmpInt(0);
      bdAddVar[33] = new SnmpInt(0);
      bdAddVar[20] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
      bdAddVar[21] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *1000);
      bdAddVar[22] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() 	* 1000);
      bdAddVar[23] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
      bdAddVar[34] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      bdAddVar[35] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      bdAddVar[36] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      bdAddVar[37] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
    }
    else if (profilePanel0.jRadioButton4.isSelected()) {
      // Adaptive/Startup writes the same zeros, with the minimum spinners to the first two rate
      // OIDs and the maximum spinners to the last two: jSpinner4 64 and jSpinner5 29984 give
      // 64000, 64000, 29984000 and 29984000 for .11 to .14.
      bdAddVar[16] = new SnmpInt(0);
      bdAddVar[17] = new SnmpInt(0);
      bdAddVar[18] = new SnmpInt(0);
      bdAddVar[19] = new SnmpInt(0);
      bdAddVar[30] = new SnmpInt(0);
      bdAddVar[31] = new SnmpInt(0);
      bdAddVar[32] = new SnmpInt(0);
      bdAddVar[33] = new SnmpInt(0);
      bdAddVar[20] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *1000);
      bdAddVar[21] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() *1000);
      bdAddVar[22] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() 	* 1000);
      bdAddVar[23] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() 	* 1000);
      bdAddVar[34] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      bdAddVar[35] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      bdAddVar[36] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
      bdAddVar[37] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
    }
    else if (profilePanel0.jRadioButton5.isSelected()) {
      // Adaptive/Runtime keeps the spinner values in .7 to .10 and .21 to .24 and sets the rates
      // as Adaptive/Startup does.
      bdAddVar[20] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() 	* 1000);
      bdAddVar[21] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() 	* 1000);
      bdAddVar[22] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() 	* 1000);
      bdAddVar[23] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() 	* 1000);
      bdAddVar[34] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      bdAddVar[35] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      bdAddVar[36] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
      bdAddVar[37] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
    }
    try {
      (miniDslamUtil).setValues(bdAddOid, bdAddVar, SNMPUtil.SET_MULTIPLE_VALUE, "Line Profile Add");
    } catch (Exception ex) {
      setNormalCursor();
    }

    // Reset after every send attempt so the next lineStandardDataAcces call starts from 0.
    v2 = 0;

    profileDlg0.setVisible(false);
    return;
  }

	/**
	 * Writes CIR, action and status for the selected policing row. Combo indexes other than 0 and
	 * 1 first need a PVC check: it sends the check, waits in waitForResponce for setResult, and
	 * stops on timeout, failure or a result containing "25". The waiting is why the OK handler
	 * starts it on its own thread.
	 */
	public void modify5() {
		int selectedRow = jTable6.getSelectedRow();
		String prof = jTable6.getValueAt(selectedRow, 0).toString();

		SnmpVar[] vars = new SnmpVar[] {

		new SnmpInt(Integer.parseInt(profilePanel6.jSpinner1.getValue()
				.toString())), new SnmpInt(profilePanel6.jComboBox1.getSelectedIndex()),
				new SnmpInt(1)

		};

		// Indexed by the selected row's name, so the name field in the dialog is not read here.
		String[] oids = new String[] {
				".1.3.6.1.4.1.3646.1300.6.16.3.1.1.2." + SNMPUtil.strToOid(prof),
				".1.3.6.1.4.1.3646.1300.6.16.3.1.1.4." + SNMPUtil.strToOid(prof),
				".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5." + SNMPUtil.strToOid(prof) };

		try {
			
			// Only the DSCP modes need the PVC check before writing
			If:
			{

			if ((profilePanel6.jComboBox1.getSelectedIndex() == 0)||(profilePanel6.jComboBox1.getSelectedIndex() == 1) )
				{break If;}
			
			// wait and error are set before the check is sent, so an answer that arrives quickly
			// cannot be missed; CONFIG_ACTION makes setResult treat that answer as the check's.
			wait = true;
			error = false;
			CONFIG_ACTION = "Check PVC";
			// DEVICE_TYPE must be present in the properties given to setProperties, since it is
			// parsed as an int here and again below.
			PvcCheck.checkMetering(miniDslamUtil, prof, Integer
					.parseInt(props.getProperty("DEVICE_TYPE").toString()));

			if (!waitForResponce())
				return;
			int checkRet = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer
					.parseInt(props.getProperty("DEVICE_TYPE").toString()));
			// -999 is the value treated here as a failed check and answered with a message; after
			// any of these returns the dialog stays open.
			if (checkRet == -999) {
				JOptionPane.showMessageDialog(UIUtil
						.getWindow(profilePanel2), "Check Profile Failed!");
				return;
			}

			Vector checkMsg = PvcCheck.parseResult(checkRet);

			if (checkMsg.contains("25")) {
				JOptionPane.showMessageDialog(UIUtil
						.getWindow(profilePanel2),
						"Some PVCs using this profile is PPPoE. Can't set DSCP!");
				return;

			}
			}
			// The busy cursor and button lock start only once the check has passed, so a stopped
			// check leaves the screen usable.
			setBusyCursor();
			setBtnState(false);
			miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
					"Profile Configuration");
		} catch (Exception e) {
			setNormalCursor();
		}

		profileDlg6.setVisible(false);
	}

	/**
	 * Writes name, IP address, combo index, second spinner and status 1 for the selected channel
	 * row, indexed by its ID from column 0 of jTable5; the same OIDs as add4, without the
	 * duplicate checks.
	 */
	public void modify4() {
		setBusyCursor();
		setBtnState(false);

		int selectedrow = jTable5.getSelectedRow();
		Object obj = jTable5.getValueAt(selectedrow, 0);
		int servidx = Integer.parseInt(obj.toString());

		SnmpVar[] vars = new SnmpVar[] {

		new SnmpString(profilePanel4.jTextField1.getText()),
				new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
				new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
				new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
				new SnmpInt(1)

		};
		String s = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.";

		String[] oids = new String[] { s + "2." + servidx, s + "3." + servidx,
				s + "5." + servidx, s + "4." + servidx, s + "6." + servidx };

		try {
			miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
					"Profile Configuration");
		} catch (Exception e) {
			setNormalCursor();
		}

		profileDlg4.setVisible(false);
	}

	/**
	 * Rewrites the channel bitmap of the selected service profile and writes 1 to its OID ending
	 * .3, after committing any open check box edit.
	 */
	public void modify3() {
		setBusyCursor();
		setBtnState(false);

		if (profilePanel3.jTable1.isEditing()) {
			profilePanel3.jTable1.getCellEditor().stopCellEditing();

		}

		int selectedRow = jTable4.getSelectedRow();
		String name = jTable4.getValueAt(selectedRow, 0).toString();

		SnmpVar[] vars = new SnmpVar[] {

		ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
				new SnmpInt(1)

		};

		String[] oids = new String[] {
				".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(name) };

		try {
			miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
					"Profile Configuration");
		} catch (Exception e) {
			setNormalCursor();
		}
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false);
	}

	/**
	 * Writes the two combos, the spinner and 1 to the OID ending .5 for the selected IP traffic
	 * row, in the pairing refreshdlg2 reads back.
	 */
	public void modify2() {
		setBusyCursor();
		setBtnState(false);

		int selectedrow = jTable3.getSelectedRow();
		String profilename = jTable3.getValueAt(selectedrow, 0).toString();

		SnmpVar[] vars = new SnmpVar[] {

		new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
				new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
				new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
				new SnmpInt(1)

		};

		String[] oids = new String[] {
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5." + SNMPUtil.strToOid(profilename),

		};

		try {
			miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
					"Profile Configuration");
		} catch (Exception e) {
			setNormalCursor();
		}

		profileDlg2.setVisible(false);
	}

	/**
	 * Rebuilds the twelve thresholds from the dialog, 0 for each unticked box, and writes them
	 * with status 1 to the selected PM row; the OID order and value pairing match add1.
	 */
	public void modify1() {
		setBusyCursor();
		setBtnState(false);
		int selectedrow = jTable2.getSelectedRow();
		String profilename = jTable2.getValueAt(selectedrow, 0).toString();

		int inmpPer = 0;
		if (profilePanel1.jCheckBox1.isSelected()) {
			inmpPer = Integer.parseInt(profilePanel1.jTextField2.getValue()
					.toString());
		}
		int ndr = 0;
		if (profilePanel1.jCheckBox2.isSelected()) {
			ndr = Integer.parseInt(profilePanel1.jTextField3.getValue()
					.toString());
		}
		int snrm = 0;
		if (profilePanel1.jCheckBox3.isSelected()) {
			snrm = Integer.parseInt(profilePanel1.jTextField4.getValue()
					.toString());
		}

		int larr = 0;
		if (profilePanel1.jCheckBox7.isSelected()) {
			larr = Integer.parseInt(profilePanel1.jTextField8.getValue()
					.toString());
		}
		int oldstdn = 0;
		if (profilePanel1.jCheckBox8.isSelected()) {

			oldstdn = Integer.parseInt(profilePanel1.jTextField9.getValue()
					.toString());
		}
		int path = 0;
		if (profilePanel1.jCheckBox9.isSelected()) {
			path = Integer.parseInt(profilePanel1.jTextField10.getValue()
					.toString());
		}

		int inmpup = 0;
		if (profilePanel1.jCheckBox4.isSelected()) {

			inmpup = Integer.parseInt(profilePanel1.jTextField5.getValue()
					.toString());
		}
		int ndrup = 0;
		if (profilePanel1.jCheckBox5.isSelected()) {

			ndrup = Integer.parseInt(profilePanel1.jTextField6.getValue()
					.toString());
		}
		int snrmup = 0;
		if (profilePanel1.jCheckBox6.isSelected()) {

			snrmup = Integer.parseInt(profilePanel1.jTextField7.getValue()
					.toString());
		}
		int larrup = 0;
		if (profilePanel1.jCheckBox10.isSelected()) {

			larrup = Integer.parseInt(profilePanel1.jTextField11.getValue()
					.toString());
		}
		int oldstup = 0;
		if (profilePanel1.jCheckBox11.isSelected()) {
			oldstup = Integer.parseInt(profilePanel1.jTextField12.getValue()
					.toString());
		}
		int pathup = 0;
		if (profilePanel1.jCheckBox12.isSelected()) {

			pathup = Integer.parseInt(profilePanel1.jTextField13.getValue()
					.toString());
		}

		SnmpVar[] vars = new SnmpVar[] {

		new SnmpInt(ndrup), new SnmpInt(inmpup), new SnmpInt(snrmup),
				new SnmpInt(larrup), new SnmpInt(oldstup), new SnmpInt(pathup),
				new SnmpInt(ndr), new SnmpInt(snrm), new SnmpInt(oldstdn),
				new SnmpInt(path), new SnmpInt(inmpPer), new SnmpInt(larr),
				new SnmpInt(1)

		};

		String[] oids = new String[] {
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profilename),
				".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(profilename)

		};

		try {
			miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
					"Profile Configuration");
		} catch (Exception e) {
			setNormalCursor();
		}

		profileDlg1.setVisible(false);
	}

	/**
	 * Warning dialog with the title used throughout this class; it blocks the calling thread until
	 * dismissed.
	 */
	public void showMessage(String msg) {
		String title = "XDSL Profile";
		JOptionPane.showConfirmDialog(UIUtil.getFrame(this), msg,
				title, JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null);
	}

	/**
	 * Runs add0's checks except the row limit, name length and duplicate test, then makes the same
	 * 41 writes, indexed by the selected row's name. The ordering checks here are separate ifs,
	 * but they require the same chains as add0 for each rate mode.
	 */
	public void modify0()
	{
		if (profilePanel0.profileNameTF.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		//check min and max
		if (!profilePanel0.jRadioButton3.isSelected()
				&& (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode() || profilePanel0.jSpinner4
						.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode()))
		{
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			showMessage("Maximum value should be greater than Minimum value!");
			return;
		}
		//Check Line standard 
		if ((!profilePanel0.jCheckBox1.isSelected()) & (!profilePanel0.jCheckBox2.isSelected()) & (!profilePanel0.jCheckBox3.isSelected())
				& (!profilePanel0.jCheckBox4.isSelected()) & (!profilePanel0.jCheckBox5.isSelected()) & (!profilePanel0.jCheckBox6.isSelected())
				& (!profilePanel0.jCheckBox7.isSelected()) & (!profilePanel0.jCheckBox8.isSelected()))
		{
			showMessage("you must select one or more items from Line Standard!");
			return;
		}
		//Check L2 State max rate against downstream max rate
		if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) > Integer.parseInt(profilePanel0.jSpinner5.getValue().toString()))
		{
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "L2 State Max Rate value shouldn't be greater than Downstream Max Rate.",
					"Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		//Check ordering of max, up-shift, target, down-shift and min values
		if (profilePanel0.jRadioButton5.isSelected())
		{
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode()
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			}

			if (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
					|| profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			}

			if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode()
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode())

			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			}

			if (profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
					|| profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode())

			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		}
		else
		{
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			}

			if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}
		setBusyCursor();
		setBtnState(false);

		// The row's name from jTable1 is the OID index; the dialog's name field is only tested for
		// blank above.
		int row = jTable1.getSelectedRow();
		String pn = jTable1.getValueAt(row, 0).toString();
		int activeitue = 0;
		int psdhirate = 0;
		int g7 = 0;
		int tsh = 0;

		if (profilePanel0.jRadioButton1.isSelected())
		{
			activeitue = 3;
		}
		else if (profilePanel0.jRadioButton2.isSelected())
		{
			activeitue = 2;
		}

		if (profilePanel0.jRadioButton3.isSelected())
		{
			g7 = 1;
		}
		else if (profilePanel0.jRadioButton4.isSelected())
		{
			g7 = 2;
		}
		else if (profilePanel0.jRadioButton5.isSelected())
		{
			g7 = 3;
		}

		if (profilePanel0.jRadioButton6.isSelected())
		{
			psdhirate = 1;
		}
		else if (profilePanel0.jRadioButton7.isSelected())
		{
			psdhirate = 0;
		}

		if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
		{
			tsh = 1;
		}
		else
		{
			tsh = 0;
		}
		// Same 41 OIDs, in the same order, as add0's bdAddOid; the values below must keep that
		// order.
		String[] attrs =
		{ ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.4." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.5." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.6." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.7." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.8." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.9." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.10." + SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.11." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.29."
				+ SNMPUtil.strToOid(pn),
				".1.3.6.1.2.1.10.94.1.1.14.1.30."
				+ SNMPUtil.strToOid(pn),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.12." + SNMPUtil.strToOid(pn),
		};

		SnmpVar[] values =
		{ new SnmpInt(activeitue),
				new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
				new SnmpInt(psdhirate),
				new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()) * 1000),
				new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) * 1000),
				new SnmpInt(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString())),
				new SnmpInt(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString())),
				new SnmpInt(tsh),
				new SnmpInt(profilePanel0.jComboBox2.getSelectedIndex()),
				new SnmpInt(profilePanel0.jComboBox1.getSelectedIndex()),
				new SnmpInt(g7),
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
				new SnmpInt(g7),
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

		//Override entries depending on the selected modes
		if (profilePanel0.jRadioButton1.isSelected())
		{
			// The mode adjustments match add0: Fast zeroes .15 and .29, Fixed and Adaptive/Startup
			// zero .7 to .10 and .21 to .24, and the rate OIDs take minimum or maximum spinners
			// times 1000.
			values[24] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
			values[38] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
		}
		else if (profilePanel0.jRadioButton2.isSelected())
		{
			values[24] = new SnmpInt(0);
			values[38] = new SnmpInt(0);

		}

		if (profilePanel0.jRadioButton3.isSelected())
		{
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
		}
		else if (profilePanel0.jRadioButton4.isSelected())
		{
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
		}

		else if (profilePanel0.jRadioButton5.isSelected())
		{
			values[20] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[21] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			values[22] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[23] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			values[34] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[35] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			values[36] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			values[37] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		}

		try
		{
			miniDslamUtil.setValues(attrs, values, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
		}
		catch (Exception e)
		{
			setNormalCursor();
		}
		// v2 was added to while building values above, so it goes back to 0 here whether or not
		// setValues threw.
		v2 = 0;
		profileDlg0.setVisible(false);
	}

	/**
	 * Reloads the current tab through the query thread.
	 */
	public void refreshBtn_actionPerformed(ActionEvent ae)
	{
		startQueryThread();
	}

	/**
	 * Replaces the stored templates of the current tab with the device's current profiles; only
	 * the Line, PM Threshold and Traffic Policing tab indices have a branch.
	 */
	public void templateBtn_actionPerformed(ActionEvent ae)
	{ //Save As Templates
		if (jTabbedPane1.getSelectedIndex() == 0)
		{
			if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Are you sure to save all Line profiles as template?\nAll of the Line profile template will be deleted!",
					"Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == 0)
			{

				setBusyCursor();
				// Old templates are deleted before the new ones are added, which is why the prompt
				// warns that all existing templates of that kind are removed. The success message
				// is shown only when addNewTemplate0 reports that the rows were read and stored;
				// otherwise the earlier templates are put back.
				Vector oldTemplates = null;
				try {
					// The old templates are read before deletion so they can be written back if
					// reading the device fails; if this read fails, oldTemplates stays null and
					// nothing can be restored.
					oldTemplates = storageAPI.getObjects("LineProfileTemplate", null);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				deleteOldTemplate0();
				addNewTemplate0();
				// Any rows stored before addNewTemplate0 failed are deleted again before the saved
				// copies are re-added under their profile names.
				if (!lineTemplateSaved) {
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
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), lineTemplateSaved ? "Save all as template succeed!" : "Save all as template failed!");
			}

		}

		//save PMT template
		else if (jTabbedPane1.getSelectedIndex() == 1)
		{
			if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Are you sure to save all PM Threshold profiles as template?\nAll of the PM Threshold profile template will be deleted!",
					"Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == 0)
			{

				setBusyCursor();
				// Old PM templates are deleted before the new ones are read, with no copy kept.
				deleteOldTemplate1();
				addNewTemplate1();
				setNormalCursor();
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}

		}

		//save template for Policing
		else if (jTabbedPane1.getSelectedIndex() == 2)
		{
			if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Are you sure to save all Traffic Policing profiles as template?\nAll of the Traffic Policing profile template will be deleted!",
					"Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == 0)
			{

				setBusyCursor();
				// Old policing templates are deleted before addNewTemplate5 reads the device, with
				// no copy kept.
				deleteOldTemplate5();
				addNewTemplate5();
				setNormalCursor();
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}

		}

	}

    /**
     * Reads 41 line profile columns as rows and stores each row as a LineProfileTemplate under its
     * profile name; lineTemplateSaved reports the outcome to templateBtn_actionPerformed.
     */
    public void addNewTemplate0(){
        String[] oids= {".1.3.6.1.2.1.10.94.1.1.14.1.1",".1.3.6.1.2.1.10.94.1.1.14.1.2",".1.3.6.1.2.1.10.94.1.1.14.1.3",
                ".1.3.6.1.2.1.10.94.1.1.14.1.4",".1.3.6.1.2.1.10.94.1.1.14.1.5",".1.3.6.1.2.1.10.94.1.1.14.1.6",
                ".1.3.6.1.2.1.10.94.1.1.14.1.7",".1.3.6.1.2.1.10.94.1.1.14.1.8",".1.3.6.1.2.1.10.94.1.1.14.1.9",
                ".1.3.6.1.2.1.10.94.1.1.14.1.10",".1.3.6.1.2.1.10.94.1.1.14.1.11",".1.3.6.1.2.1.10.94.1.1.14.1.12",
                ".1.3.6.1.2.1.10.94.1.1.14.1.13",".1.3.6.1.2.1.10.94.1.1.14.1.14",".1.3.6.1.2.1.10.94.1.1.14.1.15",
                ".1.3.6.1.2.1.10.94.1.1.14.1.16",".1.3.6.1.2.1.10.94.1.1.14.1.17",".1.3.6.1.2.1.10.94.1.1.14.1.18",
                ".1.3.6.1.2.1.10.94.1.1.14.1.19",".1.3.6.1.2.1.10.94.1.1.14.1.20",".1.3.6.1.2.1.10.94.1.1.14.1.21",
                ".1.3.6.1.2.1.10.94.1.1.14.1.22",".1.3.6.1.2.1.10.94.1.1.14.1.23",".1.3.6.1.2.1.10.94.1.1.14.1.24",
                ".1.3.6.1.2.1.10.94.1.1.14.1.25",".1.3.6.1.2.1.10.94.1.1.14.1.26",".1.3.6.1.2.1.10.94.1.1.14.1.27",
                ".1.3.6.1.2.1.10.94.1.1.14.1.28",".1.3.6.1.2.1.10.94.1.1.14.1.29",".1.3.6.1.2.1.10.94.3.1.22.1.1"
                ,".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1",".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2",".1.3.6.1.4.1.3646.1300.6.2.1.5.1.4",
                ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.5",".1.3.6.1.4.1.3646.1300.6.2.1.5.1.6",".1.3.6.1.4.1.3646.1300.6.2.1.5.1.7",
                ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.8",".1.3.6.1.4.1.3646.1300.6.2.1.5.1.9",".1.3.6.1.4.1.3646.1300.6.2.1.5.1.10",
                ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.11",".1.3.6.1.4.1.3646.1300.6.2.1.5.1.12"};
        // Starts false so every early exit, including an exception, reports failure unless a
        // branch below sets it.
        lineTemplateSaved = false;
        try{
            Object result = this.miniDslamUtil.queryValues(oids,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if((result==null)||(result instanceof SnmpNull)){
                if(this.miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }else{
                    if(this.miniDslamUtil.getLastErrorString()!=null){
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",this.miniDslamUtil.getLastErrorString(),0);
                    }
                }
                // With no error string, an empty result counts as saved unless it was a timeout:
                // an empty device table stores no templates, which is a valid save.
                if(this.miniDslamUtil.getLastErrorString()==null){
                    lineTemplateSaved = this.miniDslamUtil.getLastErrorCode()!=SNMPUtil.TIMEOUT;
                    return ;
                }
            }
            // With an error string the code falls through to here; a null result then skips the
            // loop, and the assignment after it sets lineTemplateSaved to false.
            SnmpVarBind[][] tableResult = (SnmpVarBind[][])result;
            if(tableResult!=null && tableResult.length>0){
                int rowNum = tableResult.length;
                for (int i = 0; i < rowNum; i++) {
                    LineProfileTemplate template = new LineProfileTemplate();
                    template.setProfileName(tableResult[i][0].getVariable().toString());
                    // Every numeric column goes through Integer.parseInt on the variable's text. A
                    // non-numeric value throws, which ends the loop and is caught below; the
                    // caller then puts the earlier templates back.
                    template.setAtucConfRateMode(Integer.parseInt(tableResult[i][1].getVariable().toString()));
                    // Each value is parsed from its text, so a non-numeric value throws, the catch
                    // ends the loop and lineTemplateSaved stays false.
                    template.setAtucConfRateChanRatio(Integer.parseInt(tableResult[i][2].getVariable().toString()));
                    template.setAtucConfTargetSnrMgn(Integer.parseInt(tableResult[i][3].getVariable().toString()));
                    template.setAtucConfMaxSnrMgn(Integer.parseInt(tableResult[i][4].getVariable().toString()));
                    template.setAtucConfMinSnrMgn(Integer.parseInt(tableResult[i][5].getVariable().toString()));
                    template.setAtucConfDownshiftSnrMgn(Integer.parseInt(tableResult[i][6].getVariable().toString()));
                    template.setAtucConfUpshiftSnrMgn(Integer.parseInt(tableResult[i][7].getVariable().toString()));
                    template.setAtucConfMinUpshiftTime(Integer.parseInt(tableResult[i][8].getVariable().toString()));
                    template.setAtucConfMinDownshiftTime(Integer.parseInt(tableResult[i][9].getVariable().toString()));
                    template.setAtucChanConfFastMinTxRate(Integer.parseInt(tableResult[i][10].getVariable().toString()));
                    template.setAtucChanConfInterleaveMinTxRate(Integer.parseInt(tableResult[i][11].getVariable().toString()));
                    template.setAtucChanConfFastMaxTxRate(Integer.parseInt(tableResult[i][12].getVariable().toString()));
                    template.setAtucChanConfInterleaveMaxTxRate(Integer.parseInt(tableResult[i][13].getVariable().toString()));
                    template.setAtucChanConfMaxInterleaveDelay(Integer.parseInt(tableResult[i][14].getVariable().toString()));
                    template.setAturConfRateMode(Integer.parseInt(tableResult[i][15].getVariable().toString()));
                    template.setAturConfRateChanRatio(Integer.parseInt(tableResult[i][16].getVariable().toString()));
                    template.setAturConfTargetSnrMgn(Integer.parseInt(tableResult[i][17].getVariable().toString()));
                    template.setAturConfMaxSnrMgn(Integer.parseInt(tableResult[i][18].getVariable().toString()));
                    template.setAturConfMinSnrMgn(Integer.parseInt(tableResult[i][19].getVariable().toString()));
                    template.setAturConfDownshiftSnrMgn(Integer.parseInt(tableResult[i][20].getVariable().toString()));
                    template.setAturConfUpshiftSnrMgn(Integer.parseInt(tableResult[i][21].getVariable().toString()));
                    template.setAturConfMinUpshiftTime(Integer.parseInt(tableResult[i][22].getVariable().toString()));
                    template.setAturConfMinDownshiftTime(Integer.parseInt(tableResult[i][23].getVariable().toString()));
                    template.setAturChanConfFastMinTxRate(Integer.parseInt(tableResult[i][24].getVariable().toString()));
                    template.setAturChanConfInterleaveMinTxRate(Integer.parseInt(tableResult[i][25].getVariable().toString()));
                    template.setAturChanConfFastMaxTxRate(Integer.parseInt(tableResult[i][26].getVariable().toString()));
                    template.setAturChanConfInterleaveMaxTxRate(Integer.parseInt(tableResult[i][27].getVariable().toString()));
                    template.setAturChanConfMaxInterleaveDelay(Integer.parseInt(tableResult[i][28].getVariable().toString()));
                    template.setConfProfileLineType(Integer.parseInt(tableResult[i][29].getVariable().toString()));
                    template.setAtucConfMaxNominalPSD(Integer.parseInt(tableResult[i][30].getVariable().toString()));
                    template.setAturConfMaxNominalPSD(Integer.parseInt(tableResult[i][31].getVariable().toString()));
                    template.setPowerMode(Integer.parseInt(tableResult[i][32].getVariable().toString()));
                    // The two L2 rates are divided by 1000 as refreshdlg0 does for the same OIDs,
                    // so 32000 is stored as 32; the other values are stored as read.
                    template.setPowerL2MinRate(Integer.parseInt(tableResult[i][33].getVariable().toString())/1000);
                    template.setPowerL2MaxRate(Integer.parseInt(tableResult[i][34].getVariable().toString())/1000);
                    template.setPowerL0Time(Integer.parseInt(tableResult[i][35].getVariable().toString()));
                    template.setPowerL2Time(Integer.parseInt(tableResult[i][36].getVariable().toString()));
                    template.setCpeL3State(Integer.parseInt(tableResult[i][37].getVariable().toString()));
                    template.setAtucMinINP(Integer.parseInt(tableResult[i][38].getVariable().toString()));
                    template.setAturMinINP(Integer.parseInt(tableResult[i][39].getVariable().toString()));
                    template.setLineStandard(Integer.parseInt(tableResult[i][40].getVariable().toString()));
                    // The storage key is the profile name, the key deleteOldTemplate0 and the
                    // restore in templateBtn_actionPerformed use.
                    storageAPI.addObject(template,tableResult[i][0].getVariable().toString());
                }
            }
            // Reached only after every row was stored, so true here means all rows were saved.
            lineTemplateSaved = tableResult!=null;
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Deletes every stored LineProfileTemplate by its profile name; an exception is printed and
     * ends the loop.
     */
    public void deleteOldTemplate0(){
        try{
            Vector objectSet = storageAPI.getObjects("LineProfileTemplate", null);
            LineProfileTemplate data =null;
            if(objectSet!=null&&objectSet.size()!=0){
                Iterator ite = objectSet.iterator();
                for (; ite.hasNext();) {
                    data = (LineProfileTemplate)ite.next();
                    storageAPI.deleteObject(data,data.getProfileName());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the PM threshold columns as rows and stores each as a PMProfileTemplate keyed by the
     * name read from the value at position 0.
     */
    public void addNewTemplate1(){
        String[] oids= {".1.3.6.1.2.1.10.94.1.1.15.1.1",".1.3.6.1.2.1.10.94.1.1.15.1.6",".1.3.6.1.2.1.10.94.1.1.15.1.15",
                ".1.3.6.1.2.1.10.94.3.1.23.1.2",".1.3.6.1.2.1.10.94.3.1.23.1.3",".1.3.6.1.2.1.10.94.3.1.23.1.4",
                ".1.3.6.1.2.1.10.94.3.1.23.1.5",".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1",".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2",
                ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3",".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4",".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5",
                ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6"};
        try{
            Object result = this.miniDslamUtil.queryValues(oids,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if((result==null)||(result instanceof SnmpNull)){
                if(this.miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }else{
                    if(this.miniDslamUtil.getLastErrorString()!=null){
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",this.miniDslamUtil.getLastErrorString(),0);
                    }
                }
                if(this.miniDslamUtil.getLastErrorString()==null){
                    return ;
                }
            }
            SnmpVarBind[][] tableResult = (SnmpVarBind[][])result;
            if(tableResult!=null && tableResult.length>0){
                int rowNum = tableResult.length;
                for (int i = 0; i < rowNum; i++) {
                    SnmpObjectIdentifier snmpOID = tableResult[i][0].getObjectID();
                    int[] itemOIDs = snmpOID.toIntArray();
                    String templateName="";
                    for (int j=14;j<itemOIDs.length;j++){
                        templateName+=(char)(byte)itemOIDs[j];
                    }
                    PMProfileTemplate template = new PMProfileTemplate();
                    template.setProfileName(tableResult[i][0].getVariable().toString());
                    // Each count is parsed from text, so a non-numeric value throws and the catch
                    // ends the loop, leaving the rows already stored in place.
                    template.setAtuc15MinES(Integer.parseInt(tableResult[i][1].getVariable().toString()));
                    template.setAtur15MinES(Integer.parseInt(tableResult[i][2].getVariable().toString()));
                    template.setAtuc15MinSES(Integer.parseInt(tableResult[i][3].getVariable().toString()));
                    template.setAtuc15MinUAS(Integer.parseInt(tableResult[i][4].getVariable().toString()));
                    template.setAtur15MinSES(Integer.parseInt(tableResult[i][5].getVariable().toString()));
                    template.setAtur15MinUAS(Integer.parseInt(tableResult[i][6].getVariable().toString()));
                    template.setAtuc1DayES(Integer.parseInt(tableResult[i][7].getVariable().toString()));
                    template.setAtuc1DaySES(Integer.parseInt(tableResult[i][8].getVariable().toString()));
                    template.setAtuc1DayUAS(Integer.parseInt(tableResult[i][9].getVariable().toString()));
                    template.setAtur1DayES(Integer.parseInt(tableResult[i][10].getVariable().toString()));
                    template.setAtur1DaySES(Integer.parseInt(tableResult[i][11].getVariable().toString()));
                    template.setAtur1DayUAS(Integer.parseInt(tableResult[i][12].getVariable().toString()));
                    storageAPI.addObject(template,tableResult[i][0].getVariable().toString());
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Deletes every stored PMProfileTemplate by its profile name.
     */
    public void deleteOldTemplate1(){
        try{
            Vector objectSet = storageAPI.getObjects("PMProfileTemplate", null);
            PMProfileTemplate data =null;
            if(objectSet!=null&&objectSet.size()!=0){
                Iterator iterator = objectSet.iterator();
                for (; iterator.hasNext();) {
                    data = (PMProfileTemplate)iterator.next();
                    storageAPI.deleteObject(data,data.getProfileName());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the three IP traffic columns as rows and stores each as an IPTrafficProfileTemplate
     * keyed by the name decoded from the OID index at position 0.
     */
    public void addNewTemplate2(){
        String[] oids= {".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2",".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3",".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4"};
        try{
            Object result = this.miniDslamUtil.queryValues(oids,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if((result==null)||(result instanceof SnmpNull)){
                if(this.miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }else{
                    if(this.miniDslamUtil.getLastErrorString()!=null){
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",this.miniDslamUtil.getLastErrorString(),0);
                    }
                }
                if(this.miniDslamUtil.getLastErrorString()==null){
                    return ;
                }
            }
            SnmpVarBind[][] tableResult = (SnmpVarBind[][])result;
            if(tableResult!=null && tableResult.length>0){
                int rowNum = tableResult.length;
                for (int i = 0; i < rowNum; i++) {
                    SnmpObjectIdentifier snmpOID = tableResult[i][0].getObjectID();
                    int[] itemOIDs = snmpOID.toIntArray();
                    String templateName="";
                    for (int j=14;j<itemOIDs.length;j++){
                        templateName+=(char)(byte)itemOIDs[j];
                    }
                    IPTrafficProfileTemplate template = new IPTrafficProfileTemplate();
                    template.setProfileName(templateName);
                    template.setProfileUsRateLimit(Integer.parseInt(tableResult[i][0].getVariable().toString()));
                    template.setProfileMaxDsRate(Integer.parseInt(tableResult[i][1].getVariable().toString()));
                    template.setProfileDsPriority(Integer.parseInt(tableResult[i][2].getVariable().toString()));
                    storageAPI.addObject(template,templateName);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Reads each service profile's channel bitmap and stores it as text in a
     * MulticastServiceProfileTemplate keyed by the name from the OID index.
     */
    public void addNewTemplate3(){
        String[] oids= {".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2"};
        try{
            Object result = this.miniDslamUtil.queryValues(oids,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if((result==null)||(result instanceof SnmpNull)){
                if(this.miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }else{
                    if(this.miniDslamUtil.getLastErrorString()!=null){
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",this.miniDslamUtil.getLastErrorString(),0);
                    }
                }
                if(this.miniDslamUtil.getLastErrorString()==null){
                    return ;
                }
            }
            SnmpVarBind[][] tableResult = (SnmpVarBind[][])result;
            if(tableResult!=null && tableResult.length>0){
                int rowNum = tableResult.length;
                for (int i = 0; i < rowNum; i++) {
                    SnmpObjectIdentifier snmpOID = tableResult[i][0].getObjectID();
                    int[] itemOIDs = snmpOID.toIntArray();
                    String templateName="";
                    for (int j=14;j<itemOIDs.length;j++){
                        templateName+=(char)(byte)itemOIDs[j];
                    }
                    MulticastServiceProfileTemplate template = new MulticastServiceProfileTemplate();
                    template.setProfileName(templateName);
                    byte[] bitMapBytes = tableResult[i][0].getVariable().toBytes();
                    String bitMap="";
                    // Only the first 100 bytes are encoded, so the bitmap must have at least that
                    // many. A byte whose hex form is one digit is written as "0" plus the byte, so
                    // 5 gives "05:"; a negative byte, whose int hex form has eight digits, keeps
                    // its last two, so -1 gives "ff:".
                    for (int j=0;j<100;j++){
                        if(Integer.toHexString(bitMapBytes[j]).length()==1){
                            bitMap=bitMap+"0"+bitMapBytes[j]+":";
                        }else if(Integer.toHexString(bitMapBytes[j]).length()==8){
                            bitMap=bitMap+Integer.toHexString(bitMapBytes[j]).charAt(6)+Integer.toHexString(bitMapBytes[j]).charAt(7)+":";
                        }
                    }
                    template.setProfileBitMap(bitMap);
                    storageAPI.addObject(template,templateName);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Reads CIR and action for each policing profile and stores a TrafficPolicingProfileTemplate
     * keyed by the name from the OID index, with PIR set to 0.
     */
    public void addNewTemplate5(){
        String[] oids= {".1.3.6.1.4.1.3646.1300.6.16.3.1.1.2",".1.3.6.1.4.1.3646.1300.6.16.3.1.1.4"};
        try{
            Object result = this.miniDslamUtil.queryValues(oids,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if((result==null)||(result instanceof SnmpNull)){
                if(this.miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }else{
                    if(this.miniDslamUtil.getLastErrorString()!=null){
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",this.miniDslamUtil.getLastErrorString(),0);
                    }
                }
                if(this.miniDslamUtil.getLastErrorString()==null){
                    return ;
                }
            }
            SnmpVarBind[][] tableResult = (SnmpVarBind[][])result;
            if(tableResult!=null && tableResult.length>0){
                int rowNum = tableResult.length;
                for (int i = 0; i < rowNum; i++) {
                    SnmpObjectIdentifier snmpOID = tableResult[i][0].getObjectID();
                    int[] itemOIDs = snmpOID.toIntArray();
                    String templateName="";
                    for (int j=14;j<itemOIDs.length;j++){
                        templateName+=(char)(byte)itemOIDs[j];
                    }
                    TrafficPolicingProfileTemplate template = new TrafficPolicingProfileTemplate();
                    template.setProfileName(templateName);
                    template.setCIR(Integer.parseInt(tableResult[i][0].getVariable().toString()));
                    template.setPIR(0);
                    template.setAction(Integer.parseInt(tableResult[i][1].getVariable().toString()));
                    storageAPI.addObject(template,templateName);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Reads five channel columns as rows and stores each MulticastProfileTemplate keyed by its ID
     * text, the key deleteOldTemplate4 uses.
     */
    public void addNewTemplate4(){
        String[] oids= {".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1",".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2",".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3",
                ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4",".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5"};
        try{
            Object result = this.miniDslamUtil.queryValues(oids,null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if((result==null)||(result instanceof SnmpNull)){
                if(this.miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }else{
                    if(this.miniDslamUtil.getLastErrorString()!=null){
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",this.miniDslamUtil.getLastErrorString(),0);
                    }
                }
                if(this.miniDslamUtil.getLastErrorString()==null){
                    return ;
                }
            }
            SnmpVarBind[][] tableResult = (SnmpVarBind[][])result;
            if(tableResult!=null && tableResult.length>0){
                int rowNum = tableResult.length;
                for (int i = 0; i < rowNum; i++) {
                    MulticastProfileTemplate template = new MulticastProfileTemplate();
                    template.setProfileID(Integer.parseInt(tableResult[i][0].getVariable().toString()));
                    template.setProfileName(tableResult[i][1].getVariable().toString());
                    template.setProfileIPAddress(tableResult[i][2].getVariable().toString());
                    template.setProfileRate(Integer.parseInt(tableResult[i][3].getVariable().toString()));
                    template.setProfilePriority(Integer.parseInt(tableResult[i][4].getVariable().toString()));
                    storageAPI.addObject(template,tableResult[i][0].getVariable().toString());
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

  /**
   * Deletes every stored IPTrafficProfileTemplate by its profile name; a null or empty list
   * returns at once.
   */
  public void deleteOldTemplate2(){
    try{
      String objName="IPTrafficProfileTemplate";
      Vector objects= storageAPI.getObjects(objName,null);
      if(objects == null || objects.size()==0)
        return;
      Object templateObject=null;
      for(int i=0;i<objects.size();i++){
        templateObject=objects.elementAt(i);
        IPTrafficProfileTemplate ipTemplate =
            (IPTrafficProfileTemplate)templateObject;
        storageAPI.deleteObject(templateObject,ipTemplate.getProfileName());
      }
    }catch(Exception exception){
      exception.printStackTrace();
    }
  }

  /**
   * Deletes every stored MulticastServiceProfileTemplate by its profile name; a null or empty list
   * returns at once.
   */
  public void deleteOldTemplate3(){
    try{
      String objName="MulticastServiceProfileTemplate";
      Vector objects= storageAPI.getObjects(objName,null);
      if(objects == null || objects.size()==0)
        return;
      Object templateObject=null;
      for(int i=0;i<objects.size();i++){
        templateObject=objects.elementAt(i);
        MulticastServiceProfileTemplate mulTemplate =(MulticastServiceProfileTemplate)templateObject;
        storageAPI.deleteObject(templateObject,mulTemplate.getProfileName());
      }
    }catch(Exception exception){
      exception.printStackTrace();
    }
  }

  /**
   * Deletes every stored TrafficPolicingProfileTemplate by its profile name; a null or empty list
   * returns at once.
   */
  public void deleteOldTemplate5(){
    try{
      String objName="TrafficPolicingProfileTemplate";
      Vector objects= storageAPI.getObjects(objName,null);
      if(objects == null || objects.size()==0) return;
      Object templateObject=null;
      for(int i=0;i<objects.size();i++){
        templateObject=objects.elementAt(i);
        TrafficPolicingProfileTemplate polTemplate =
            (TrafficPolicingProfileTemplate)templateObject;
        storageAPI.deleteObject(templateObject,polTemplate.getProfileName());
      }
    }catch(Exception exception){
      exception.printStackTrace();
    }
  }

  /**
   * Keys are the profile ID turned into text, matching how addNewTemplate4 stores them.
   */
  public void deleteOldTemplate4(){
    try{
      String objName="MulticastProfileTemplate";
      Vector objects= storageAPI.getObjects(objName,null);
      if(objects == null || objects.size()==0)
        return;
      Object templateObject=null;
      for(int i=0;i<objects.size();i++){
        templateObject=objects.elementAt(i);
        MulticastProfileTemplate mul =(MulticastProfileTemplate)templateObject;
        storageAPI.deleteObject(templateObject,new StringBuffer().append("").append(mul.getProfileID()).toString());
      }
    }catch(Exception exception){
      exception.printStackTrace();
    }
  }

  /**
   * Exports the current tab's table: the first row holds the column names and each later row one
   * table row, under a title and the default header built from props. The dialog comes from
   * ExportDialog.getInstance.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dlg=ExportDialog.getInstance(UIUtil.getWindow(this));
    Vector data=new Vector();
    Vector exportData=new Vector();
    if(jTabbedPane1.getSelectedIndex()==0){
      dlg.addExportHeader("Title","Line Profile List");
      dlg.addDefaultExportHeader(props);
      DefaultTableModel model=(DefaultTableModel)jTable1.getModel();
      Vector dataVector=model.getDataVector();
      for(int j=0;j<model.getColumnCount();j++){
        data.add(model.getColumnName(j));
      }
      exportData.add(0,data);
      for(int i=0;i<dataVector.size();i++){
        exportData.add(i+1,dataVector.get(i));
      }
      dlg.setExportData(exportData);
    }else if(jTabbedPane1.getSelectedIndex()==1){
      dlg.addExportHeader("Title","PM Threshold Profile List");
      dlg.addDefaultExportHeader(props);
      DefaultTableModel model=(DefaultTableModel)jTable2.getModel();
      Vector dataVector=model.getDataVector();
      for(int j=0;j<model.getColumnCount();j++){
        data.add(model.getColumnName(j));
      }
      exportData.add(0,data);
      for(int i=0;i<dataVector.size();i++){
        exportData.add(i+1,dataVector.get(i));
      }
      dlg.setExportData(exportData);
    }else if(jTabbedPane1.getSelectedIndex()==2){
      dlg.addExportHeader("Title","Traffic Policing Profile List");
      dlg.addDefaultExportHeader(props);
      DefaultTableModel model=(DefaultTableModel)jTable6.getModel();
      Vector dataVector=model.getDataVector();
      for(int j=0;j<model.getColumnCount();j++){
        data.add(model.getColumnName(j));
      }
      exportData.add(0,data);
      for(int i=0;i<dataVector.size();i++){
        exportData.add(i+1,dataVector.get(i));
      }
      dlg.setExportData(exportData);
    }else if(jTabbedPane1.getSelectedIndex()==4){
      dlg.addExportHeader("Title","Multicast Service Profile List");
      dlg.addDefaultExportHeader(props);
      DefaultTableModel model=(DefaultTableModel)jTable4.getModel();
      Vector dataVector=model.getDataVector();
      for(int j=0;j<model.getColumnCount();j++){
        data.add(model.getColumnName(j));
      }
      exportData.add(0,data);
      for(int i=0;i<dataVector.size();i++){
        exportData.add(i+1,dataVector.get(i));
      }
      dlg.setExportData(exportData);
    }else if(jTabbedPane1.getSelectedIndex()==3){
      dlg.addExportHeader("Title","Multicast Channel Profile List");
      dlg.addDefaultExportHeader(props);
      DefaultTableModel model=(DefaultTableModel)jTable5.getModel();
      Vector dataVector=model.getDataVector();
      for(int j=0;j<model.getColumnCount();j++){
        data.add(model.getColumnName(j));
      }
      exportData.add(0,data);
      for(int i=0;i<dataVector.size();i++){
        exportData.add(i+1,dataVector.get(i));
      }
      dlg.setExportData(exportData);
    }
    dlg.setVisible(true);
  }

  /**
   * A tab change turns off the row buttons, since the new table has no selection, sets panel for
   * the new tab and starts a reload.
   */
  public void jTabbedPane1_stateChanged(ChangeEvent e) {
    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    if(jTabbedPane1.getSelectedIndex()==0&&panel!=0){
      panel=0;
    }else if(jTabbedPane1.getSelectedIndex()==1&&panel!=1){
      panel=1;
    }else if(jTabbedPane1.getSelectedIndex()==2&&panel!=2){
      panel=2;
    }else if(jTabbedPane1.getSelectedIndex()==4&&panel!=3){
      panel=3;
    }else if(jTabbedPane1.getSelectedIndex()==3&&panel!=4){
      panel=4;
    }
    startQueryThread();
  }

  /**
   * A click with a selected row enables the row buttons. A double click also opens the line dialog
   * read-only, with actionType 2 though OK is hidden, and loads it on its own thread because the
   * modal dialog blocks this handler.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if(jTable1.getSelectedRow()!=-1){
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }else{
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
      new Thread(new Runnable(){
        public void run(){
          refreshdlg0();
        }
      }).start();
      profileDlg0.setVisible(true);
    }
  }

  /**
   * Same pattern as jTable1_mouseClicked, opening the PM threshold dialog filled by refreshdlg1.
   */
  public void jTable2_mouseClicked(MouseEvent e) {
    if(jTable2.getSelectedRow()!=-1){
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }else{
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
      new Thread(new Runnable(){
        public void run(){
          refreshdlg1();
        }
      }).start();
      profileDlg1.setVisible(true);
    }
  }

  /**
   * Same pattern, opening the IP traffic dialog filled by refreshdlg2.
   */
  public void jTable3_mouseClicked(MouseEvent e) {
    if(jTable3.getSelectedRow()!=-1){
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }else{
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
      new Thread(new Runnable(){
        public void run(){
          refreshdlg2();
        }
      }).start();
      profileDlg2.setVisible(true);
    }
  }

  /**
   * A double click reloads jTable5 on this thread first, since refreshdlg3 builds the check list
   * from it, and makes the check box column read-only.
   */
  public void jTable4_mouseClicked(MouseEvent e) {
    if(jTable4.getSelectedRow()!=-1){
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }else{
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
      new Thread(new Runnable(){public void run(){
        refreshdlg3();
      }}).start();
      profileDlg3.setVisible(true);
    }
  }

  /**
   * Same pattern for the channel table; the ID spinner is locked because the ID is the row's OID
   * index.
   */
  public void jTable5_mouseClicked(MouseEvent e) {
    if(jTable5.getSelectedRow()!=-1){
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }else{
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
      new Thread(new Runnable(){
        public void run(){
          refreshdlg4();
        }
      }).start();
      profileDlg4.setVisible(true);
    }
  }

  /**
   * Builds a commit dialog for this frame with the applet and po, runs commit and destroys the
   * dialog; each click creates a new one.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this), applet);
    commitDlg.setParameterObject(po);
    commitDlg.commit();
    commitDlg.destroy();
  }

  /**
   * Enter on a focused button clicks it only while the button is enabled, so a locked screen
   * ignores the key; the other key handlers follow the same rule.
   */
  public void refreshBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
      refreshBtn.doClick();
  }

  public void addBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
      addBtn.doClick();
  }

  public void modifyBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
      modifyBtn.doClick();
  }

  public void deleteBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled())
      deleteBtn.doClick();
  }

  public void detailsBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.isEnabled())
      detailsBtn.doClick();
  }

  public void templateBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && templateBtn.isEnabled())
      templateBtn.doClick();
  }

  public void commitBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
      commitBtn.doClick();
  }

  public void exportBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
      exportBtn.doClick();
  }

  /**
   * Same pattern, opening the traffic policing dialog filled from the table row by refreshdlg5.
   */
  public void jTable6_mouseClicked(MouseEvent e) {
    if(jTable6.getSelectedRow()!=-1){
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }else{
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
      new Thread(new Runnable(){
        public void run(){
          refreshdlg5();
        }
      }).start();
      profileDlg6.setVisible(true);
    }
  }
  }
