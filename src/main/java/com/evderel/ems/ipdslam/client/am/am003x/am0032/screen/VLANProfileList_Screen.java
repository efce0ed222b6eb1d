/*
 * Swing panel that reads xDSL profile tables from a device over SNMP and shows them in three tabs:
 * IP Traffic, Multicast Channel and Multicast Service. From the toolbar the user can refresh, add,
 * modify, delete, view, export, commit, or save a tab as templates. startQueryThread runs run() on
 * a new thread; run() clears the table picked by the panel field and fills it through one
 * refreshtable method. Modal dialogs whose OK buttons dispatch on actionType call the addN and
 * modifyN methods, which write column OIDs with setValues. Write results arrive later in
 * setResult, which uses CONFIG_ACTION to tell a PVC check (polled by waitForResponce) from
 * ordinary writes, re-enables the toolbar and reloads the current tab. Line and PM threshold
 * methods follow the same patterns, but their tables jTable1 and jTable2 sit in scroll panes that
 * are not added to any tab.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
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
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.util.Iterator;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.event.ChangeEvent;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLPMThresholdProfile;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTVChannelProfile;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.MulticastServiceProfileBitMap;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;

/**
 * Screen listing the xDSL profiles in tabs, with a toolbar of profile actions and
 * the profile dialogs whose OK buttons run the add or modify handlers.
 */
public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

  /**
   * Handshake flags shared by modify2, setResult and waitForResponce. modify2 sets wait to true
   * and error to false before starting a PVC check. setResult clears wait when the check succeeds
   * and sets error when it fails. waitForResponce polls both flags from the calling thread.
   */
  private boolean wait = false;
  private boolean error = false;
  /**
   * Tells setResult how to handle the next configuration result. "Check PVC" takes the PVC-check
   * branch, and "DELETE PROFILE" adds a success message. Any other value, including the empty
   * string left after a check, takes the plain write branch.
   */
  private String CONFIG_ACTION = "";
  /**
   * Static, so every instance of this screen shares it. modify4 stores the selected channel row
   * here, and its duplicate-name check skips that row. When no row is selected, the index kept
   * from an earlier call is used.
   */
  private static int selectRow = -1;
  /**
   * Set by setProperties. modify2 reads the DEVICE_TYPE property from it, and
   * exportBtn_actionPerformed passes it to addDefaultExportHeader. It stays null until
   * setProperties is called.
   */
  Properties props = null;

  /**
   * Store used to save profile templates. The addNewTemplate methods add objects to it and the
   * deleteOldTemplate methods remove them.
   */
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  /**
   * Parameter object filled from props by setProperties. customInit hands it to the SNMP helper
   * and commitBtn_actionPerformed hands it to CommitDialog, so all three read the same parameters.
   */
  private ParameterObject po = new ParameterObject();


  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  /**
   * Thread currently running run(). startQueryThread replaces it and stopQueryThread interrupts it
   * and sets it to null.
   */
  private Thread queryThread = null;
  /**
   * Stop request for the query thread. run() tests it once, before any query starts.
   */
  boolean isThreadStop = false;

  ImageIcon enable = new ImageIcon( IPDSLAMConstants.dir + "/icons/Enable.png");
  ImageIcon disable = new ImageIcon( IPDSLAMConstants.dir + "/icons/Disable.png");

  /**
   * Column OIDs walked row by row in refreshtable0. The position in this array is the column index
   * of each result row: 0 is the name, 1 the rate mode, 2 to 9 the rates, and 10 the status.
   */
  private String[] queryOIDList1 = new String[]
                                            {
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
   * Column OIDs for refreshtable1. Index 0 gives the name, indices 1 to 12 are joined three at a
   * time into four display columns, and index 13 is the status.
   */
  private String[] queryOIDList2 = new String[]
                                            {
    ".1.3.6.1.2.1.10.94.1.1.15.1.1",
    ".1.3.6.1.2.1.10.94.1.1.15.1.6",
    ".1.3.6.1.2.1.10.94.1.1.15.1.15",
    ".1.3.6.1.2.1.10.94.3.1.23.1.2.",
    ".1.3.6.1.2.1.10.94.3.1.23.1.3.",
    ".1.3.6.1.2.1.10.94.3.1.23.1.4.",
    ".1.3.6.1.2.1.10.94.3.1.23.1.5.",
    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1.",
    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2.",
    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3.",
    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4.",
    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5.",
    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6.",
    ".1.3.6.1.2.1.10.94.1.1.15.1.20"
                                            };
  /**
   * Column OIDs for refreshtable2. The profile name comes from the row index inside the OID of
   * result column 0. Result column 1 is the priority, 2 is shown as it is, 3 is mapped to a rate
   * label, and 4 is the status.
   */
  private String[] queryOIDList3 = new String[]
                                            {
    ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2",
    ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.4",
    ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.3",
    ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2",
    ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5"
                                            };
  /**
   * Column OIDs for refreshtable3. Result column 0 carries the channel bitmap and, in its OID, the
   * profile name; result column 1 is the status.
   */
  private String[] queryOIDList4 = new String[]
                                            {
    ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2",
    ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3"
                                            };
  /**
   * Column OIDs for refreshtable4. The result columns are read as ID, name, IP address, priority
   * code, queue value and status, in that order.
   */
  private String[] queryOIDList5 = new String[]
                                            {
    ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.1",
    ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2",
    ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.3",
    ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.5",
    ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.4",
    ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6",
                                            };
  /**
   * Values of actionType. addBtn_actionPerformed sets 1, and modifyBtn_actionPerformed and the
   * table double-click handlers set 2. The OK listeners built in jbInit read actionType when they
   * are clicked, not when the dialog opens.
   */
  public static final int ADD = 1;
  public static final int MODIFY = 2;
  private int actionType = ADD;
  /**
   * Cleared by templateBtn_actionPerformed before a save and set by addNewTemplate2, 3 and 4 when
   * the read or parse fails. It chooses the message shown after the save.
   */
  private boolean templateSaveFailed = false;
  /**
   * Selects which refresh run() performs: 2 calls refreshtable2 (jTable3), 3 calls refreshtable3
   * (jTable4) and 4 calls refreshtable4 (jTable5). The starting value 2 matches tab 0, which is
   * shown first. Values 0 and 1 are handled only by clearScreen.
   */
  private int panel = 2;

  private boolean isQueryEnd1 = false;
  private boolean isQueryEnd2 = false;
  private boolean isQueryEnd3 = false;
  private boolean isQueryEnd4 = false;
  private boolean isQueryEnd5 = false;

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
  /**
   * jTable1 to jTable5 are filled by refreshtable0 to refreshtable4 in the same order. jTable3 is
   * on tab 0, jTable5 on tab 1 and jTable4 on tab 2.
   */
  SortTable jTable1 = new SortTable();
  SortTable jTable2 = new SortTable();
  SortTable jTable3 = new SortTable();
  SortTable jTable4 = new SortTable();
  SortTable jTable5 = new SortTable();

  /**
   * Header texts for the five tables. initTable() finds columns by these exact texts, and the
   * status column (always the last one) is the index that jbInit gives the status renderer.
   */
  String[] columnName1 = new String[]{"Profile Name","xDSL","Channel","RateMode","Uprate Max / Min (Kbps)","Dnrate Max / Min (Kbps)","Status"};
  String[] columnName2 = new String[]{"Profile Name","ATUC 15Min ES / SES / UAS","ATUC 1Day ES / SES / UAS","ATUR 15Min ES / SES / UAS","ATUR 1Day ES / SES / UAS","Status"};
  String[] columnName3 = new String[]{"Profile Name","Priority Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)","Status"};
  String[] columnName4 = new String[]{"Profile Name","Multicast Channel Profile IDs","Status"};
  String[] columnName5 = new String[]{"ID","Profile Name","Multicast Channel IP Address","Queue","Downstream Rate (Kbps)","Status"};

  /**
   * These dialogs stay null until customInit creates them. The listeners added in jbInit only read
   * the fields when clicked, so customInit must run before any dialog button can be used.
   */
  JDialog profileDlg0 = null;
  JDialog profileDlg1 = null;
  JDialog profileDlg2 = null;
  JDialog profileDlg3 = null;
  JDialog profileDlg4 = null;
  JDialog profileDlg5 = null;
  /**
   * profilePanelN goes with profileDlgN and with the table filled by refreshtableN. profilePanel5
   * is a second channel panel, opened read-only from the detail button inside the Multicast
   * Service dialog.
   */
  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
  XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  JScrollPane jScrollPane4 = new JScrollPane();
  JScrollPane jScrollPane5 = new JScrollPane();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout7 = new BorderLayout();
  JButton commitBtn = new JButton();



  /**
   * The no-argument form leaves applet null, and jbInit passes that null to the SNMP helper. main
   * uses this form.
   */
  public VLANProfileList_Screen()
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
   * Keeps the applet so that jbInit can build the SNMP helper with it.
   */
  public VLANProfileList_Screen(Applet applet)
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
   * Builds the components, sets up the button, table and dialog listeners, creates the table
   * models and renderers, and finally creates the SNMP helper. Dialog windows are not created
   * here; customInit does that.
   */
  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new VLANProfileList_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new VLANProfileList_Screen_exportBtn_actionAdapter(this));
    templateBtn.setText("Save All as Template");
    templateBtn.addKeyListener(new VLANProfileList_Screen_templateBtn_keyAdapter(this));
    templateBtn.addActionListener(new VLANProfileList_Screen_templateBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new VLANProfileList_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new VLANProfileList_Screen_refreshBtn_actionAdapter(this));
    deleteBtn.setToolTipText("Delete");
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new VLANProfileList_Screen_deleteBtn_keyAdapter(this));
    deleteBtn.addActionListener(new VLANProfileList_Screen_deleteBtn_actionAdapter(this));
    addBtn.setToolTipText("");
    addBtn.setText("Add");
    addBtn.addKeyListener(new VLANProfileList_Screen_addBtn_keyAdapter(this));
    addBtn.addActionListener(new VLANProfileList_Screen_addBtn_actionAdapter(this));
    modifyBtn.setToolTipText("");
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new VLANProfileList_Screen_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(new VLANProfileList_Screen_modifyBtn_actionAdapter(this));
    detailsBtn.setText("Detail");
    detailsBtn.addKeyListener(new VLANProfileList_Screen_detailsBtn_keyAdapter(this));
    detailsBtn.addActionListener(new VLANProfileList_Screen_showBtn_actionAdapter(this));

    jPanel2.setLayout(borderLayout2);
    jPanel3.setLayout(borderLayout3);
    jPanel4.setLayout(borderLayout4);
    jPanel5.setLayout(borderLayout5);
    jPanel6.setLayout(borderLayout6);

    jTable1.addMouseListener(new VLANProfileList_Screen_jTable1_mouseAdapter(this));
    jTable2.addMouseListener(new VLANProfileList_Screen_jTable2_mouseAdapter(this));
    jTable3.addMouseListener(new VLANProfileList_Screen_jTable3_mouseAdapter(this));
    jTable4.addMouseListener(new VLANProfileList_Screen_jTable4_mouseAdapter(this));
    jTable5.addMouseListener(new VLANProfileList_Screen_jTable5_mouseAdapter(this));

    jPanel7.setBorder(border1);
    jPanel7.setLayout(borderLayout7);

    jTabbedPane1.setBorder(null);
    commitBtn.setToolTipText("");
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new VLANProfileList_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new VLANProfileList_Screen_commitBtn_actionAdapter(this));

    // The toolbar goes along the south edge, with buttons in this left-to-right order.
    this.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(refreshBtn);
    jPanel1.add(addBtn);
    jPanel1.add(modifyBtn);
    jPanel1.add(deleteBtn);
    jPanel1.add(detailsBtn);
    jPanel1.add(templateBtn);
    jPanel1.add(commitBtn);
    jPanel1.add(exportBtn);
    // The order in which tabs are added fixes their indices: 0 is IP Traffic (jTable3), 1 is
    // Multicast Channel (jTable5) and 2 is Multicast Service (jTable4). Every handler that
    // branches on getSelectedIndex depends on this order, as does the panel mapping in
    // jTabbedPane1_stateChanged.
    jTabbedPane1.add(jPanel4, "IP Traffic");
    jPanel5.add(jScrollPane4, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel6, "Multicast Channel");
    jPanel4.add(jScrollPane3, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel5, "Multicast Service");
    jPanel6.add(jScrollPane5, BorderLayout.CENTER);
    jPanel7.add(jTabbedPane1, BorderLayout.CENTER);
    this.add(jPanel7, BorderLayout.CENTER);
    jScrollPane5.getViewport().add(jTable5, null);
    jScrollPane4.getViewport().add(jTable4, null);
    jScrollPane3.getViewport().add(jTable3, null);
    jScrollPane2.getViewport().add(jTable2, null);
    jScrollPane1.getViewport().add(jTable1, null);

    // actionType is one field shared by every dialog, so the last add, modify or double-click
    // decides whether OK adds or modifies.
    profilePanel0.okBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        if(actionType == ADD)
          add0();
        else if(actionType == MODIFY)
          modify0();
      }
    });

    profilePanel1.okBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        if(actionType == ADD)
          add1();
        else if(actionType == MODIFY)
          modify1();
      }
    });

    profilePanel2.okBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        if(actionType == ADD)
          add2();
        else if(actionType == MODIFY)
          modify2();
      }
    });

    // Starts disabled. The focus listener below and the cancel and OK handlers turn it on and off.
    profilePanel3.jButton1.setEnabled(false);
    // the channel detail button is usable only while a channel row is selected
    profilePanel3.jTable1.addFocusListener(new FocusListener()
    {
      public void focusGained(FocusEvent e)
      {
        if(profilePanel3.jTable1.getSelectedRow()!=-1)
          profilePanel3.jButton1.setEnabled(true);
        else
          profilePanel3.jButton1.setEnabled(false);
      }

      public void focusLost(FocusEvent e){}
    });
    profilePanel3.okBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        if(actionType == ADD)
          add3();
        else if(actionType == MODIFY)
          modify3();
      }
    });

    profilePanel4.okBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        if(actionType == ADD)
          add4();
        else if(actionType == MODIFY)
          modify4();
      }
    });

    profilePanel5.cancelBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        profileDlg5.setVisible(false);
      }
    });

    // Shows the channel selected in the Multicast Service dialog in a read-only profilePanel5. The
    // fields are locked and the values are fetched on a separate thread, because the modal
    // setVisible(true) blocks this handler until the dialog closes.
    profilePanel3.jButton1.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        profilePanel5.okBtn.setVisible(false);
        profilePanel5.cancelBtn.setText("Close");

        profilePanel5.jComboBox1.setEnabled(false);
        profilePanel5.jSpinner1.setEnabled(false);
        profilePanel5.jSpinner2.setEnabled(false);
        profilePanel5.jTextField1.setEditable(false);
        profilePanel5.ipAddressField1.setEditable(false);

        profileDlg5.setTitle("xDSL Multicast Channel Profile");
        UIUtil.centerWindow(profileDlg5);
        new Thread(new Runnable(){
          public void run()
          {
            // Column 1 of the service dialog table is "ID", as set up by initTableHeader. A row
            // must be selected, which the focus listener ensures by enabling this button only when
            // one is.
            int selectedRow = profilePanel3.jTable1.getSelectedRow();
            profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(selectedRow,1).toString()));
            int propkValue = Integer.parseInt(profilePanel3.jTable1.getValueAt(selectedRow,1).toString());
            // Five columns of the channel row indexed by the ID, in the order 1, 2, 3, 5, 4. So
            // value[3] is column 5 and sets the combo index, and value[4] is column 4 and sets the
            // second spinner. refreshdlg4 uses the same layout.
            String oids[] = new String[]{
            ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.1."+propkValue,
            ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2."+propkValue,
            ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.3."+propkValue,
            ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.5."+propkValue,
            ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.4."+propkValue};
            SnmpVar[] value = (SnmpVar[])miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            profilePanel5.jTextField1.setText(value[1].toString());
            profilePanel5.ipAddressField1.setText(value[2].toString());
            profilePanel5.jComboBox1.setSelectedIndex(Integer.parseInt(value[3].toString()));
            profilePanel5.jSpinner2.setValue(new Integer(value[4].toString()));
          }
        }).start();
        // Centers again just before the modal call, since setVisible(true) does not return until
        // Close is pressed.
        UIUtil.centerWindow(profileDlg5);
        profileDlg5.setVisible(true);
      }
    });

    profilePanel0.cancelBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        profileDlg0.setVisible(false);
      }
    });

    profilePanel1.cancelBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        profileDlg1.setVisible(false);
      }
    });

    profilePanel2.cancelBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        profileDlg2.setVisible(false);
      }
    });

    // Also turns off the channel detail button, so the next time the dialog opens the button stays
    // disabled until the focus check passes again.
    profilePanel3.cancelBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
      }
    });

    profilePanel4.cancelBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        profileDlg4.setVisible(false);
      }
    });

    // Creates the models first, because the renderer loops below get their columns from each
    // table's column model.
    initTable(jTable1, columnName1);
    initTable(jTable2, columnName2);
    initTable(jTable3, columnName3);
    initTable(jTable4, columnName4);
    initTable(jTable5, columnName5);

    // The status column gets AdminStatusCellRenderer at index 6, 5, 4, 2 and 5 for jTable1 to
    // jTable5. Each index is the last position in that table's header array, so adding a column to
    // a header array means updating its index here.
    for(int i=0;i<jTable1.getColumnCount();i++)
    {
      if(i == 6) jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
      else jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }

    for(int i=0;i<jTable2.getColumnCount();i++)
    {
      if(i == 5) jTable2.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
      else jTable2.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }

    for(int i=0;i<jTable3.getColumnCount();i++)
    {
      if(i == 4) jTable3.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
      else jTable3.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }

    for(int i=0;i<jTable4.getColumnCount();i++)
    {
      if(i == 2) jTable4.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
      else jTable4.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }

    for(int i=0;i<jTable5.getColumnCount();i++)
    {
      if(i == 5) jTable5.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
      else jTable5.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }

    // Detail, Delete and Modify need a selected row. The mouse handlers enable them, and a tab
    // change or setBtnState(false) disables them again.
    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    jTabbedPane1.addChangeListener(new VLANProfileList_Screen_jTabbedPane1_changeAdapter(this));
    UIUtil.setAllComponentFont(this);

    // Built last, with the applet that may be null. Registering this screen as the config result
    // listener is what sends every setValues outcome to setResult.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
      }

  /**
   * The dialog is modal, so setVisible(true) blocks the caller until it hides. This is why callers
   * start their background filling thread before showing the dialog. pack() runs first and the
   * size is then fixed at 500 by 500.
   */
  void initCfgDialog(JDialog profileDlg,JPanel profilePanel)
  {
    profileDlg.getContentPane().add(profilePanel);
    profileDlg.setModal(true); 
    profileDlg.pack();
    profileDlg.setSize(500, 500);
  }

    /**
     * Builds a fresh read-only model for one table. setValueAt does nothing and no cell is
     * editable, so rows get in only through addRow. Each call overwrites the shared sortTableModel
     * field, so after jbInit that field holds jTable5's model.
     */
    void initTable(SortTable table,String [] headers){
    	sortTableModel = new SortTableModel(headers,0){
    		
    		public void setValueAt(Object aValue, int row, int column) {
    		}
    		
    		public boolean isCellEditable(int row, int col) {
    			return false;
    		}
    		
    		public Class getColumnClass(int columnIndex) {
    			return String.class;
    		}
    		
    		
    	};
    	// The model is registered both as the sort model and as the table model, so sorting and
    	// display use the same rows.
    	table.setSortTableModel(sortTableModel);
    	table.setModel(sortTableModel);
    }
    
    /**
     * getColumn looks a column up by its header text and throws IllegalArgumentException when the
     * text is missing. These names must therefore match the columnName arrays, and this method
     * must run after the models exist; customInit calls it last.
     */
    void initTable(){
    	//lineProfile
    	jTable1.getColumn("xDSL").setMaxWidth(80);
    	jTable1.getColumn("xDSL").setPreferredWidth(80);
    	jTable1.getColumn("Channel").setMaxWidth(80);
    	jTable1.getColumn("Channel").setPreferredWidth(80);
    	jTable1.getColumn("Status").setMaxWidth(80);
    	jTable1.getColumn("Status").setPreferredWidth(80);
    	//pmThresholdProfile
    	jTable2.getColumn("Profile Name").setPreferredWidth(100);
    	jTable2.getColumn("Profile Name").setMaxWidth(100);
    	jTable2.getColumn("Status").setPreferredWidth(100);
    	jTable2.getColumn("Status").setMaxWidth(100);
    	//ipTrafficProfile
    	jTable3.getColumn("Priority Queue").setPreferredWidth(100);
    	jTable3.getColumn("Priority Queue").setMaxWidth(100);
    	jTable3.getColumn("Status").setPreferredWidth(100);
    	jTable3.getColumn("Status").setMaxWidth(100);
    	//tvChannelProfile
    	jTable5.getColumn("ID").setPreferredWidth(60);
    	jTable5.getColumn("ID").setMaxWidth(60);
    	jTable5.getColumn("Queue").setPreferredWidth(60);
    	jTable5.getColumn("Queue").setMaxWidth(60);
    	jTable5.getColumn("Status").setPreferredWidth(100);
    	jTable5.getColumn("Status").setMaxWidth(100);
    	//multicastServiceProfile
    	jTable4.getColumn("Profile Name").setPreferredWidth(100);
    	jTable4.getColumn("Profile Name").setMaxWidth(100);
    	jTable4.getColumn("Status").setPreferredWidth(100);
    	jTable4.getColumn("Status").setMaxWidth(100);
    }
    
    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());

    }
    
    /**
     * Switches all eight toolbar buttons at once. The refresh and result paths turn back on only
     * Add, Refresh, Export, Template and Commit, so Detail, Modify and Delete stay off until a row
     * is clicked.
     */
    public void setBtnState(boolean bRefresh) {
    	deleteBtn.setEnabled(bRefresh);
    	detailsBtn.setEnabled(bRefresh);
    	modifyBtn.setEnabled(bRefresh);
        addBtn.setEnabled(bRefresh);
        refreshBtn.setEnabled(bRefresh);
        exportBtn.setEnabled(bRefresh);
    	templateBtn.setEnabled(bRefresh);
    	commitBtn.setEnabled(bRefresh);
    	
    }
    
    /**
     * Empties only the table that matches panel, before run() reloads it. The casts require the
     * SortTableModel set in initTable to be a DefaultTableModel.
     */
    public void clearScreen(){
    	if(panel==0){
    		((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    	}else if(panel==1){
    		((DefaultTableModel)jTable2.getModel()).setRowCount(0);
    	}else if (panel==2){
    		((DefaultTableModel)jTable3.getModel()).setRowCount(0);
    	}else if (panel==3){
    		((DefaultTableModel)jTable4.getModel()).setRowCount(0);
    	}else if (panel==4){
    		((DefaultTableModel)jTable5.getModel()).setRowCount(0);
    	}
    	
    }
    
    
	/**
	 * props is kept for DEVICE_TYPE and export headers, and is also copied into po, which the SNMP
	 * helper and the commit dialog use.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}
    /**
     * Creates the six dialogs owned by the frame returned by UIUtil.getFrame(this), so the panel
     * should already be inside its window. It then starts the first background load for the
     * current panel and sets the column widths.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        profileDlg0 = new JDialog(UIUtil.getFrame(this));
        profileDlg1 = new JDialog(UIUtil.getFrame(this));
        profileDlg2 = new JDialog(UIUtil.getFrame(this));
        profileDlg3 = new JDialog(UIUtil.getFrame(this));
        profileDlg4 = new JDialog(UIUtil.getFrame(this));
        profileDlg5 = new JDialog(UIUtil.getFrame(this));
        initCfgDialog(profileDlg0,profilePanel0);
        initCfgDialog(profileDlg1,profilePanel1);
        initCfgDialog(profileDlg2,profilePanel2);
        initCfgDialog(profileDlg3,profilePanel3);
        initCfgDialog(profileDlg4,profilePanel4);
        initCfgDialog(profileDlg5,profilePanel5);
        
        // Runs the first load, for panel 2 (the IP Traffic table), on a new thread.
        startQueryThread();
        
        initTable();
    }
    /**
     * Removes listeners from the screen and all six dialog panels, stops the query thread, then
     * releases the SNMP helper. Once this has run, the helper should not be used.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(profilePanel0);
        RemoveListener.removeAllListener(profilePanel1);
        RemoveListener.removeAllListener(profilePanel2);
        RemoveListener.removeAllListener(profilePanel3);
        RemoveListener.removeAllListener(profilePanel4);
        RemoveListener.removeAllListener(profilePanel5);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    
    /**
     * Starts a new thread on each call. The old reference is replaced without stopping a thread
     * that may still be running, so two loads can overlap on the same table.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag and interrupts the thread. run() checks the flag once, before its query,
     * so a query already in progress finishes.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }
    
  /**
   * Fills jTable1 from one multi-row walk of queryOIDList1, plus one extra GET per row for the
   * channel type. The table is not cleared here; run() does that through clearScreen.
   */
  public void refreshtable0(){
	  // 0 means normal. 1 means the walk returned nothing but there is no error string, so only
	  // Refresh and Add are enabled at the end.
	  int queryCase=0; 	  	  
	  try{
		  // Returns a rows-by-columns array whose column order follows queryOIDList1, or null or
		  // SnmpNull when there are no rows or the query failed.
		  Object obj =  miniDslamUtil.queryValues(queryOIDList1, null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		  if(obj == null || obj instanceof SnmpNull){
			  if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
	                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
	                                                            "Time out. Maybe device is unreachable or SNMP community is read only."
	                                                            , 0);
	          }else if(miniDslamUtil.getLastErrorString() != null){
	                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
	                		  miniDslamUtil.getLastErrorString(), 0);
	          }
			  refreshBtn.setEnabled(true);
	          // When there is an error string the method returns here, leaving most buttons as
	          // they were. run() re-enables them afterwards anyway, so this matters mainly for
	          // direct callers.
	          if(miniDslamUtil.getLastErrorString() != null){
	          return;
	          }else{
	          queryCase = 1;
	        }
		  }
		  // When obj was null this cast gives null, and the length check below skips the loop.
		  SnmpVarBind[][] varBinds = (SnmpVarBind[][])obj;
		  Object [][] tableData = null;
		  if (varBinds != null && varBinds.length > 0) {
			  tableData = new Object[varBinds.length][7];
			  for (int i = 0; i < tableData.length; i++) {
				//Status
				  if(varBinds[i][10].getVariable().toString().equals("1")){
					  tableData[i][6] = "Enable";
				  }else {
					  tableData[i][6] = "Disable";
				  }
				//ProfileName
				  tableData[i][0] = varBinds[i][0].getVariable().toString();
				//xDSL
				  tableData[i][1] = "ADSL";
				//Channel
				  SnmpVar[] varBindsval1;
				  // Reads one column of the row named by the profile, with the name turned into
				  // OID form by strToOid. An int of 2 shows "Fast" and 3 shows "Interleave"; other
				  // values leave the cell null. If the value is not an SnmpInt, the cast throws,
				  // the outer catch ends the loop, and rows already added stay.
				  varBindsval1 = (SnmpVar[])miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(varBinds[i][0].getVariable().toString()), SNMPUtil.QUERY_TYPE_MULTI );
				  if (((SnmpInt)varBindsval1[0]).intValue() ==2){
					  tableData[i][2] = "Fast";
				  }else if (((SnmpInt)varBindsval1[0]).intValue() ==3){
					  tableData[i][2] = "Interleave";
				  }
				//Margin
				  if (((SnmpInt)varBinds[i][1].getVariable()).intValue() == 1){
					  tableData[i][3] = "Fixed";
				  }else if (((SnmpInt)varBinds[i][1].getVariable()).intValue() ==2){
					  tableData[i][3] = "Adaptive/Startup";
				  }else if (((SnmpInt)varBinds[i][1].getVariable()).intValue() ==3){
					  tableData[i][3] = "Adaptive/Runtime";
				  }
				//INP
				  if (tableData[i][2] =="Fast"){
					  tableData[i][5] = Integer.parseInt(varBinds[i][7].getVariable().toString())/1000 + " / " + Integer.parseInt(varBinds[i][6].getVariable().toString())/1000 ;
					  tableData[i][4] = Integer.parseInt(varBinds[i][9].getVariable().toString())/1000 + " / " + Integer.parseInt(varBinds[i][8].getVariable().toString())/1000 ;
				  }else if (tableData[i][2] =="Interleave"){
					  tableData[i][5] = Integer.parseInt(varBinds[i][3].getVariable().toString())/1000 + " / " + Integer.parseInt(varBinds[i][2].getVariable().toString())/1000 ;	
					  tableData[i][4] = Integer.parseInt(varBinds[i][5].getVariable().toString())/1000 + " / " + Integer.parseInt(varBinds[i][4].getVariable().toString())/1000 ;
				  }
						  
				  // Rows are added one at a time, so if an exception occurs partway through, the
				  // rows before it are still in the table.
				  if (tableData != null) {
	                   ((DefaultTableModel) jTable1.getModel()).addRow( tableData[i]);
				  	   }
		  	   }
	      	}
	  	}catch (Exception e) {
		  e.printStackTrace();
	    	}
	  // An empty result enables only Refresh and Add. A normal result also enables Export,
	  // Template and Commit. Detail, Modify and Delete are not enabled here.
	  if(queryCase !=0){
		  refreshBtn.setEnabled(true);
		  addBtn.setEnabled(true);
	        return;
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
   * Fills jTable2 from a multi-row walk of queryOIDList2. The error handling and button rules are
   * the same as in refreshtable0.
   */
  public void refreshtable1(){
	  int queryCase=0; 	  	  
	  try{
		  Object obj =  miniDslamUtil.queryValues(queryOIDList2, null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		  
		  if(obj == null || obj instanceof SnmpNull){
		  if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
	            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
	                                                        "Time out. Maybe device is unreachable or SNMP community is read only."
	                                                        , 0);
	        }else if(miniDslamUtil.getLastErrorString() != null){
	            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
	            		  miniDslamUtil.getLastErrorString(), 0);
	        }
		  refreshBtn.setEnabled(true);
	      if(miniDslamUtil.getLastErrorString() != null){
	      return;
	      }else{
	      queryCase = 1;
	            }
		  }
		  SnmpVarBind[][] varBinds = (SnmpVarBind[][])obj;
		  Object [][] tableData = null;
		  if (varBinds != null && varBinds.length > 0) {
			  tableData = new Object[varBinds.length][6];
			  for (int i = 0; i < tableData.length; i++) {
				//Status
			      if(varBinds[i][13].getVariable().toString().equals("1")){
			          tableData[i][5] = "Enable";
				  }else {
			          tableData[i][5] = "Disable";
				  }
				//ProfielID
				  varBinds[i][0].getVariable().toString();
				  tableData[i][0] = varBinds[i][0].getVariable().toString();
				
				  // Copies values 1 to 12 into vlueStr[0..11], showing a value of "0" as "---".
				  String[] vlueStr = new String[12];
			      for(int k=1;k<13;k++){
			    	  if(varBinds[i][k].getVariable().toString().equals("0")){
			    		  vlueStr[k-1]="---";
			    	  }
			    	  else
			    		  vlueStr[k-1]=varBinds[i][k].getVariable().toString();
			      }
				//NoiseMargin
			      tableData[i][1]=   vlueStr[0]+" / "+vlueStr[2] + " / "+vlueStr[3];
				//AttnLoopAtten
			      tableData[i][3] =  vlueStr[1]+" / "+vlueStr[4] + " / "+vlueStr[5];
				//SignalAtten
			      tableData[i][2] =  vlueStr[6]+" / "+vlueStr[7] + " / "+vlueStr[8];
				//SNR
			      tableData[i][4] =  vlueStr[9]+" / "+vlueStr[10] + " / "+vlueStr[11];
			      
			      
			      if (tableData != null) {
	                   ((DefaultTableModel) jTable2.getModel()).addRow( tableData[i]);
				  	   }
		  	   }
	      	}
	  	}catch (Exception e) {
		  e.printStackTrace();
		}
	  if(queryCase !=0){
	    refreshBtn.setEnabled(true);
	    addBtn.setEnabled(true);
	        return;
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
   * Fills jTable3 (tab 0, IP Traffic) from queryOIDList3. Each row's name is decoded from its OID
   * instead of read from a value.
   */
  public void refreshtable2(){
	  int queryCase=0; 	  	  
	  try{
		  Object obj =  miniDslamUtil.queryValues(queryOIDList3, null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		  if(obj == null || obj instanceof SnmpNull){
			    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
		            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
		                                                        "Time out. Maybe device is unreachable or SNMP community is read only."
		                                                        , 0);
		        }else if(miniDslamUtil.getLastErrorString() != null){
		            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
		            		  miniDslamUtil.getLastErrorString(), 0);
		        }
			  refreshBtn.setEnabled(true);
		      if(miniDslamUtil.getLastErrorString() != null){
		      return;
		 	 }else{
			  queryCase = 1;
		    }
		  }
		  SnmpVarBind[][] varBinds = (SnmpVarBind[][])obj;
		  Object [][] tableData = null;
		  if (varBinds != null && varBinds.length > 0) {
			  tableData = new Object[varBinds.length][5];
			  for (int i = 0; i < tableData.length; i++) {
				//Status
			      if(varBinds[i][4].getVariable().toString().equals("1")){
			          tableData[i][4] = "Enable";
				  }else {
			          tableData[i][4] = "Disable";
				  }
				  // the profile name is encoded in the OID suffix after the table column prefix
				  int[] varBindsstrOID = varBinds[i][0].getObjectID().toIntArray();  
	              String _Index = "";    
	              for(int j=14;j<varBindsstrOID.length;j++){  
	              _Index = _Index+String.valueOf((char)(byte)varBindsstrOID[j]);     
	              }
				//ProfileName
	              
				  tableData[i][0] = _Index;
				//Priority
				  if(varBinds[i][1].getVariable().toString().equals("0")){
					  tableData[i][1] = "low";
				  }else if(varBinds[i][1].getVariable().toString().equals("1")){
					  tableData[i][1] = "medium";
				  }else if(varBinds[i][1].getVariable().toString().equals("2")){
					  tableData[i][1] = "high";
				  }else if(varBinds[i][1].getVariable().toString().equals("3")){
					  tableData[i][1] = "highest";
				  }
					  // Shown unchanged.
					  tableData[i][2] = varBinds[i][2].getVariable().toString();
					// Codes 0 to 7 become "<no limit>" and the rate labels 32 up to 768. For
					// example, code 4 shows "256". Any other code leaves the cell null.
					if(varBinds[i][3].getVariable().toString().equals("0")){
						  tableData[i][3] = "<no limit>";
					  }else if(varBinds[i][3].getVariable().toString().equals("1")){
						  tableData[i][3] = "32";
					  }else if(varBinds[i][3].getVariable().toString().equals("2")){
						  tableData[i][3] = "64";
					  }else if(varBinds[i][3].getVariable().toString().equals("3")){
						  tableData[i][3] = "128";
					  }else if(varBinds[i][3].getVariable().toString().equals("4")){
						  tableData[i][3] = "256";
					  }else if(varBinds[i][3].getVariable().toString().equals("5")){
						  tableData[i][3] = "384";
					  }else if(varBinds[i][3].getVariable().toString().equals("6")){
						  tableData[i][3] = "512";
					  }else if(varBinds[i][3].getVariable().toString().equals("7")){
						  tableData[i][3] = "768";
					  }
				  if (tableData != null) {
	                  ((DefaultTableModel) jTable3.getModel()).addRow( tableData[i]);
				  	   }
		  	   }
	      	}
	  	}catch (Exception e) {
		  e.printStackTrace();
		}
	  if(queryCase !=0){
	    refreshBtn.setEnabled(true);
	    addBtn.setEnabled(true);
	        return;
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
   * Fills jTable4 (tab 2, Multicast Service) from queryOIDList4. The name comes from the OID as in
   * refreshtable2, and the channel list comes from the bitmap value.
   */
  public void refreshtable3(){
	  int queryCase=0; 	  	  
	  try{
		  Object obj =  miniDslamUtil.queryValues(queryOIDList4, null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		  if(obj == null || obj instanceof SnmpNull){
			  if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
		            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
		                                                        "Time out. Maybe device is unreachable or SNMP community is read only."
		                                                        , 0);
		        }else if(miniDslamUtil.getLastErrorString() != null){
		            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
		            		  miniDslamUtil.getLastErrorString(), 0);
		        }
			  refreshBtn.setEnabled(true);
		      if(miniDslamUtil.getLastErrorString() != null){
		      return;
		      }else{
		      queryCase = 1;
		      }
		  }
		  SnmpVarBind[][] varBinds = (SnmpVarBind[][])obj;
		  Object [][] tableData = null;
		  if (varBinds != null && varBinds.length > 0) {
			  tableData = new Object[varBinds.length][3];
			  for (int i = 0; i < tableData.length; i++) {
				//Status
			      if(varBinds[i][1].getVariable().toString().equals("1")){
			          tableData[i][2] = "Enable";
				  }else {
			          tableData[i][2] = "Disable";
				  }
				  // the profile name is encoded in the OID suffix after the table column prefix
				  int[] varBindsstrOID = varBinds[i][0].getObjectID().toIntArray();  
	              String _Index = "";    
	              for(int j=14;j<varBindsstrOID.length;j++){  
	              _Index = _Index+String.valueOf((char)(byte)varBindsstrOID[j]);     
	              }
				//ProfileName 
				  tableData[i][0] = _Index;
				//Channel
				  String bitMap = varBinds[i][0].getVariable().toString();
				  tableData[i][1] = MulticastServiceProfileBitMap.BitMaptoChannel0(bitMap); 
				  
				  if (tableData != null) {
	                  ((DefaultTableModel) jTable4.getModel()).addRow( tableData[i]);
				  	   }
		  	   }
	      	}
	  	}catch (Exception e) {
		  e.printStackTrace();
		}
	  if(queryCase !=0){
	    refreshBtn.setEnabled(true);
	    addBtn.setEnabled(true);
	        return;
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
   * Fills jTable5 (tab 1, Multicast Channel) from queryOIDList5, which gives six cells per row.
   */
  public void refreshtable4(){
	  int queryCase=0; 	  	  
	  try{
		  Object obj =  miniDslamUtil.queryValues(queryOIDList5, null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		  if(obj == null || obj instanceof SnmpNull){
			  if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
		                                    "Time out. Maybe device is unreachable or SNMP community is read only."
		                                                        , 0);
		        }else if(miniDslamUtil.getLastErrorString() != null){
		        		SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
		        				miniDslamUtil.getLastErrorString(), 0);
		        }
			  refreshBtn.setEnabled(true);
		      if(miniDslamUtil.getLastErrorString() != null){
		      return;
		      }else{
		      queryCase = 1;
		      }
		  }
		  SnmpVarBind[][] varBinds = (SnmpVarBind[][])obj;
		  Object [][] tableData = null;
		  if (varBinds != null && varBinds.length > 0) {
			  tableData = new Object[varBinds.length][6];
			  for (int i = 0; i < tableData.length; i++) {
				//Status
			      if(varBinds[i][5].getVariable().toString().equals("1")){
			          tableData[i][5] = "Enable";
				  }else {
			          tableData[i][5] = "Disable";
				  }
				//ProfileName 
			      tableData[i][0] = varBinds[i][0].getVariable().toString();
				//Start
			      tableData[i][1] = varBinds[i][1].getVariable().toString();
				//End
			      tableData[i][2] = varBinds[i][2].getVariable().toString();
				//Priority
			      if(varBinds[i][3].getVariable().toString().equals("0")){
					  tableData[i][3] = "low";
				  }else if(varBinds[i][3].getVariable().toString().equals("1")){
					  tableData[i][3] = "medium";
				  }else if(varBinds[i][3].getVariable().toString().equals("2")){
					  tableData[i][3] = "high";
				  }else if(varBinds[i][3].getVariable().toString().equals("3")){
					  tableData[i][3] = "highest";
				  }
				//Queue
			      tableData[i][4] = varBinds[i][4].getVariable().toString();
				  if (tableData != null) {
	                  ((DefaultTableModel) jTable5.getModel()).addRow( tableData[i]);
				  	   }
		  	   }
	      	}
	  	}catch (Exception e) {
			  e.printStackTrace();
			}
	  if(queryCase !=0){
	    refreshBtn.setEnabled(true);
	    addBtn.setEnabled(true);
	        return;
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
	 * Runs on the thread started by startQueryThread. It disables the toolbar and tabs, clears the
	 * current table, performs one refresh chosen by panel, and then re-enables everything whatever
	 * the outcome.
	 */
	public void run()
	 {
		  setBusyCursor();
		  setBtnState(false);
		  jTabbedPane1.setEnabled(false);
		  // The table is cleared before the query, so old rows are gone even if the query fails.
		  clearScreen ();
		  
		  try 
		{
			// Checked only here. A stop requested after this point does not stop the refresh.
			if (isThreadStop)
				return;

			// Only panels 2, 3 and 4 have a refresh here. With panel 0 or 1 the table is cleared
			// and nothing is loaded.
			if (panel == 4)
				refreshtable4();
			else if (panel == 3)
				refreshtable3();
			else if (panel == 2)
				refreshtable2();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		  
		  // Runs after any return from the refresh, so the toolbar comes back even after an error.
		  // Detail, Modify and Delete stay off because the reload may have removed the selection.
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
	 * Polls until the pending config result arrives, fails or times out.
	 */
    boolean waitForResponce() throws InterruptedException
	{
		// t counts milliseconds in steps of 250, matching the sleep, so the limit is taken as
		// milliseconds. For example, with a limit of 1000 the call returns false on the sixth
		// pass, once t is 1250, after about 1.5 s of sleeping.
		int t = 0;
		while(true)
		{
			Thread.sleep(250);

			// error is checked first, so a failed check returns false even if wait has also been
			// cleared.
			if(error)
				return false;

			if(!wait)
				return true;

			if( t > SNMPUtil.CONFIGTASK_TIME_OUT) 
			{
				return false;
			}

			t += 250;
		}
	}
    /**
     * Receives the result of every setValues call made through the helper, because jbInit
     * registered this screen as its listener. It may run on a thread other than the one that made
     * the call.
     */
    public void setResult(ConfigResultEvent e) {

		Vector ret = SNMPUtil.getConfigResult(e);
		
		// PVC-check results only update wait or error for waitForResponce. They do not touch the
		// toolbar or reload, because modify2 is still blocked and goes on once the wait ends.
		if(CONFIG_ACTION.equals("Check PVC")) 
		{
			if(!SNMPUtil.isConfigSuccess(ret))
			{
				this.error = true;

				if ( SNMPUtil.isTimeOut(ret))
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				}
				else
				{
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), ret);
				}
			}
			else
			{
				this.wait = false;
			}

			// Cleared here so that the write modify2 sends next takes the ordinary branch.
			CONFIG_ACTION = "";
		} 
		else 
		{
			// Every other result (an add, modify, delete or any unrecognized action) re-enables
			// the five toolbar buttons.
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			templateBtn.setEnabled(true);
			commitBtn.setEnabled(true);

			// Shows a message only for a successful delete. Successful adds and modifies appear
			// only through the reload below.
			if(CONFIG_ACTION.equals("DELETE PROFILE")) 
			{
				CONFIG_ACTION = "";
				if(SNMPUtil.isConfigSuccess(ret)) 
				{
					showMessage("Delete Profile Successed!");
				}
			}

			// Shows a timeout or the single-result dialog for any failed write, including a
			// delete.
			if(!SNMPUtil.isConfigSuccess(ret))
			{
				if ( SNMPUtil.isTimeOut(ret))
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				}
				else
				{
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), ret);
				}
			}

			// Reloads the current tab so it shows the device state after the write, whether the
			// write succeeded or not.
			startQueryThread();					
			setNormalCursor();
		}
	}
    
    
    /**
     * Test frame that shows the panel on its own. customInit is not called here, so the dialogs
     * stay null and no table is loaded by this code.
     */
    public static void main(String[] args) {
		JFrame jf = new JFrame (); 
		jf.setTitle("xDSL Profile List Test");
		jf.setSize(600, 480);
		
		VLANProfileList_Screen test =  new VLANProfileList_Screen ();
		jf.getContentPane().add(test);
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jf.setVisible(true);
		jf.show();
		
		SNMPUtil.initForTest (test);
	}
    
   /**
    * Fills the line profile dialog for the selected jTable1 row. It runs on a background thread
    * started by jTable1_mouseClicked while the modal dialog is open.
    */
   public void refreshdlg0 ()
   {
  
	 // A row must be selected. A value of -1 would make getValueAt throw.
	 int r = jTable1.getSelectedRow();  
	 SnmpVar var[];
		   
	 profilePanel0.profileNameTF.setText(jTable1.getValueAt(r, 0).toString());
	   
     // Every OID below is a column of the row whose index is the name in strToOid form.
     String profileName =jTable1.getValueAt(r, 0).toString();  
     String profileOID00 = ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName);
   	 String profileOID01 = ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName);
  	 String profileOID02 = ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName);
  	 String profileOID03 = ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName);
  	 String profileOID04 = ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName);
  	 String profileOID05 = ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName);
  	 String profileOID06 = ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName);
  	 String profileOID07 = ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName);
  	 String profileOID08 = ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName);
  	 String profileOID09 = ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName);
  	 String profileOID10 = ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName);
  	 String profileOID11 = ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName);
  	 String profileOID12 = ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName);
  	 String profileOID13 = ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName);
	 String profileOID14 = ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName);
  	 String profileOID15 = ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName);
  	 String profileOID16 = ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName);
  	 String profileOID17 = ".1.3.6.1.2.1.10.94.1.1.14.1.12."  + SNMPUtil.strToOid(profileName);
  	 String profileOID18 = ".1.3.6.1.2.1.10.94.1.1.14.1.13."  + SNMPUtil.strToOid(profileName);
  	 String profileOID19 = ".1.3.6.1.2.1.10.94.1.1.14.1.14."  + SNMPUtil.strToOid(profileName);
  	 String profileOID20 = ".1.3.6.1.2.1.10.94.1.1.14.1.15."  + SNMPUtil.strToOid(profileName);
  	 String profileOID21 = ".1.3.6.1.2.1.10.94.1.1.14.1.25."  + SNMPUtil.strToOid(profileName);
  	 String profileOID22 = ".1.3.6.1.2.1.10.94.1.1.14.1.26."  + SNMPUtil.strToOid(profileName);
  	 String profileOID23 = ".1.3.6.1.2.1.10.94.1.1.14.1.27."  + SNMPUtil.strToOid(profileName);
  	 String profileOID24 = ".1.3.6.1.2.1.10.94.1.1.14.1.28."  + SNMPUtil.strToOid(profileName);
  	 String profileOID25 = ".1.3.6.1.2.1.10.94.1.1.14.1.29."  + SNMPUtil.strToOid(profileName);
  	 String profileOID26 = ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.1."  + SNMPUtil.strToOid(profileName);
  	 String profileOID27 = ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.2."  + SNMPUtil.strToOid(profileName);
  	
   	// The position in this array is the index into var, and refreshdlg0 reads var by those
   	// numbers.
   	String[] profileOIDs = new String[] {profileOID00, profileOID01, profileOID02, profileOID03, profileOID04, 
   	                                     profileOID05, profileOID06, profileOID07, profileOID08, profileOID09,
   	                                     profileOID10, profileOID11, profileOID12, profileOID13, profileOID14,
   	                                     profileOID15, profileOID16, profileOID17, profileOID18, profileOID19,
   	                                     profileOID20, profileOID21, profileOID22, profileOID23, profileOID24,
   	                                     profileOID25, profileOID26, profileOID27
   	                                                                };
   	
   	// One multi-value GET whose result is in the same order as profileOIDs.
   	var = (SnmpVar[]) miniDslamUtil.queryValues (profileOIDs, SNMPUtil.QUERY_TYPE_MULTI );
       
  	   // These == tests only match because the cell holds the very literal that refreshtable0
  	   // stored. Calling the radio handler after setSelected updates the dependent fields in the
  	   // dialog, which setSelected alone would not do.
  	   if(jTable1.getValueAt(r, 3).toString() == "Fixed")
  	   {
  		   profilePanel0.jRadioButton3.setSelected(true);
  		   profilePanel0.jRadioButton3_actionPerformed (null);
  	   }
  	   else if(jTable1.getValueAt(r, 3).toString() == "Adaptive/Startup")
  	   {
  		   profilePanel0.jRadioButton4.setSelected(true);
  		   profilePanel0.jRadioButton4_actionPerformed (null);
  	   }
  	   else if(jTable1.getValueAt(r, 3).toString() == "Adaptive/Runtime")
  	   {
  		   profilePanel0.jRadioButton5.setSelected(true);
  		   profilePanel0.jRadioButton5_actionPerformed (null);
  	   }
  	   
  	   // var[21], var[23], var[16] and var[18] are the OIDs ending .25, .27, .11 and .13, divided
  	   // by 1000. For example, 8000000 sets a spinner to 8000. This reverses the multiply by 1000
  	   // in add0 and modify0.
  	   profilePanel0.jSpinner1.setValue(new Integer (Integer.parseInt(var[21].toString()) / 1000));
  	   profilePanel0.jSpinner2.setValue(new Integer (Integer.parseInt(var[23].toString()) / 1000));
  	   profilePanel0.jSpinner4.setValue(new Integer (Integer.parseInt(var[16].toString()) / 1000));
  	   profilePanel0.jSpinner5.setValue(new Integer (Integer.parseInt(var[18].toString()) / 1000));
  	
  	   // var[2] to var[15] go to the margin and timing spinners in the order listed, which are the
  	   // fields add0 writes back.
  	   profilePanel0.jSpinner9.setValue (new Integer (var[2].toString()));
  	   profilePanel0.jSpinner10.setValue (new Integer (var[3].toString()));
  	   profilePanel0.jSpinner11.setValue (new Integer (var[4].toString()));
  	   profilePanel0.jSpinner12.setValue (new Integer (var[5].toString()));
  	   profilePanel0.jSpinner13.setValue (new Integer (var[6].toString()));
  	   profilePanel0.jSpinner16.setValue (new Integer (var[7].toString()));
  	   profilePanel0.jSpinner17.setValue (new Integer (var[8].toString()));
  	   profilePanel0.jSpinner18.setValue (new Integer (var[9].toString()));
  	   profilePanel0.jSpinner19.setValue (new Integer (var[10].toString()));
  	   profilePanel0.jSpinner20.setValue (new Integer (var[11].toString()));
  	   profilePanel0.jSpinner7.setValue (new Integer (var[12].toString()));
  	   profilePanel0.jSpinner8.setValue (new Integer (var[13].toString()));
  	   profilePanel0.jSpinner14.setValue (new Integer (var[14].toString()));
  	   profilePanel0.jSpinner15.setValue (new Integer (var[15].toString()));
  	   
  	   // These two values are read from the same two columns that add0 writes in slots 1 and 2.
  	   profilePanel0.jSpinner22.setValue (new Integer (var[26].toString()));
  	   profilePanel0.jSpinner21.setValue (new Integer (var[27].toString()));
  	   
  	   // The Channel cell picks the radio button. Both branches fill spinner6 and spinner3 from
  	   // var[20] and var[25].
  	   if(jTable1.getValueAt(r, 2).toString() == "Interleave")
  	   {
  		   profilePanel0.jRadioButton1.setSelected(true);
  		   profilePanel0.jRadioButton1_actionPerformed (null);
  		   profilePanel0.jSpinner6.setValue(new Integer (var[20].toString()));
  		   profilePanel0.jSpinner3.setValue(new Integer (var[25].toString()));
  		  
  	   }
  	   else if(jTable1.getValueAt(r, 2).toString() == "Fast")
  	   {
  		   profilePanel0.jRadioButton2.setSelected(true);
  		   profilePanel0.jRadioButton2_actionPerformed (null);
  		   profilePanel0.jSpinner6.setValue(new Integer (var[20].toString()));
  		   profilePanel0.jSpinner3.setValue(new Integer (var[25].toString()));
  	   }
  	   
   }
   
   /**
    * Fills the PM threshold dialog for the selected jTable2 row from twelve per-row OIDs. It runs
    * on a background thread started by jTable2_mouseClicked.
    */
   public void refreshdlg1 ()
   {
  
	 int r = jTable2.getSelectedRow();  
	 SnmpVar var[];
		   
	 profilePanel1.jTextField1.setText(jTable2.getValueAt(r, 0).toString());
	   
     String profileName =jTable2.getValueAt(r, 0).toString();  
     String profileOID0 = ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profileName);
   	 String profileOID1 = ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profileName);
   	 String profileOID2 = ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profileName);
   	 String profileOID3 = ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profileName);
   	 String profileOID4 = ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profileName);
   	 String profileOID5 = ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profileName);
  	 String profileOID6 = ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1."  + SNMPUtil.strToOid(profileName);
  	 String profileOID7 = ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2."  + SNMPUtil.strToOid(profileName);
  	 String profileOID8 = ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3."  + SNMPUtil.strToOid(profileName);
  	 String profileOID9 = ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4."  + SNMPUtil.strToOid(profileName);
  	 String profileOID10 = ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5."  + SNMPUtil.strToOid(profileName);
  	 String profileOID11 = ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6."  + SNMPUtil.strToOid(profileName);
  	
  	
   	String[] profileOIDs = new String[] {profileOID0, 
   	                                                    profileOID1, 
   			                                            profileOID2, 
   			                                            profileOID3,
   			                                            profileOID4,
   			                                            profileOID5, 
   			                                            profileOID6,
   			                                            profileOID7,
   			                                            profileOID8,
   			                                            profileOID9,
   			                                            profileOID10, 
   			                                            profileOID11
   			                                            };
       
  	   // The position in profileOIDs is the var index used by the blocks below.
  	   var = (SnmpVar[]) miniDslamUtil.queryValues (profileOIDs, SNMPUtil.QUERY_TYPE_MULTI );
  	   
  	   // A value of "0" means the threshold is off: the box is unchecked and the field is disabled
  	   // and shows 0. A nonzero value checks the box and fills the field. Each var index has a
  	   // fixed box and field; var[0] goes to box 1 and field 2, which add1 writes back to the same
  	   // OID.
  	   if(var[0].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox1.setSelected(false);
  		   profilePanel1.jCheckBox1_actionPerformed (null);
  		   profilePanel1.jTextField2.setEnabled(false);
  		   profilePanel1.jTextField2.setValue(new Integer ("0"));	
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox1.setSelected(true);
  		   profilePanel1.jCheckBox1_actionPerformed(null);
  		   profilePanel1.jTextField2.setEnabled(true);
  		   profilePanel1.jTextField2.setValue(new Integer (var[0].toString()));	
  	   }
  	   
  	   if(var[1].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox2.setSelected(false);
  		   profilePanel1.jCheckBox2_actionPerformed (null);
  		   profilePanel1.jTextField3.setEnabled(false);
  		   profilePanel1.jTextField3.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox2.setSelected(true);
  		   profilePanel1.jCheckBox2_actionPerformed(null);
  		   profilePanel1.jTextField3.setEnabled(true);
  		   profilePanel1.jTextField3.setValue(new Integer (var[1].toString()));
  	   }
  	   
  	   if(var[2].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox3.setSelected(false);
  		   profilePanel1.jCheckBox3_actionPerformed (null);
  		   profilePanel1.jTextField4.setEnabled(false);
  		   profilePanel1.jTextField4.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox3.setSelected(true);
  		   profilePanel1.jCheckBox3_actionPerformed(null);
  		   profilePanel1.jTextField4.setEnabled(true);
  		   profilePanel1.jTextField4.setValue(new Integer (var[2].toString()));
  	   }
  	 
  	   if(var[3].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox7.setSelected(false);
  		   profilePanel1.jCheckBox7_actionPerformed (null);
  		   profilePanel1.jTextField8.setEnabled(false);
  		   profilePanel1.jTextField8.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox7.setSelected(true);
  		   profilePanel1.jCheckBox7_actionPerformed(null);
  		   profilePanel1.jTextField8.setEnabled(true);
  		   profilePanel1.jTextField8.setValue(new Integer (var[3].toString()));
  	   }
  	   
  	   if(var[4].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox8.setSelected(false);
  		   profilePanel1.jCheckBox8_actionPerformed (null);
  		   profilePanel1.jTextField9.setEnabled(false);
  		   profilePanel1.jTextField9.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox8.setSelected(true);
  		   profilePanel1.jCheckBox8_actionPerformed(null);
  		   profilePanel1.jTextField9.setEnabled(true);
  		   profilePanel1.jTextField9.setValue(new Integer (var[4].toString()));
  	   }	   

  	   if(var[5].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox9.setSelected(false);
  		   profilePanel1.jCheckBox9_actionPerformed (null);
  		   profilePanel1.jTextField10.setEnabled(false);
  		   profilePanel1.jTextField10.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox9.setSelected(true);
  		   profilePanel1.jCheckBox9_actionPerformed(null);
  		   profilePanel1.jTextField10.setEnabled(true);
  		   profilePanel1.jTextField10.setValue(new Integer (var[5].toString()));
  	   }
  	   
  	   if(var[6].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox4.setSelected(false);
  		   profilePanel1.jCheckBox4_actionPerformed (null);
  		   profilePanel1.jTextField5.setEnabled(false);
  		   profilePanel1.jTextField5.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox4.setSelected(true);
  		   profilePanel1.jCheckBox4_actionPerformed(null);
  		   profilePanel1.jTextField5.setEnabled(true);
  		   profilePanel1.jTextField5.setValue(new Integer (var[6].toString()));
  	   }
  	   
  	   if(var[7].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox5.setSelected(false);
  		   profilePanel1.jCheckBox5_actionPerformed (null);
  		   profilePanel1.jTextField6.setEnabled(false);
  		   profilePanel1.jTextField6.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox5.setSelected(true);
  		   profilePanel1.jCheckBox5_actionPerformed(null);
  		   profilePanel1.jTextField6.setEnabled(true);
  		   profilePanel1.jTextField6.setValue(new Integer (var[7].toString()));
  	   }
  	   
  	   if(var[8].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox6.setSelected(false);
  		   profilePanel1.jCheckBox6_actionPerformed (null);
  		   profilePanel1.jTextField7.setEnabled(false);
  		   profilePanel1.jTextField7.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox6.setSelected(true);
  		   profilePanel1.jCheckBox6_actionPerformed(null);
  		   profilePanel1.jTextField7.setEnabled(true);
  		   profilePanel1.jTextField7.setValue(new Integer (var[8].toString()));
  	   }
  	   
  	   if(var[9].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox10.setSelected(false);
  		   profilePanel1.jCheckBox10_actionPerformed (null);
  		   profilePanel1.jTextField11.setEnabled(false);
  		   profilePanel1.jTextField11.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox10.setSelected(true);
  		   profilePanel1.jCheckBox10_actionPerformed(null);
  		   profilePanel1.jTextField11.setEnabled(true);
  		   profilePanel1.jTextField11.setValue(new Integer (var[9].toString()));
  	   }
  	   
  	   if(var[10].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox11.setSelected(false);
  		   profilePanel1.jCheckBox11_actionPerformed (null);
  		   profilePanel1.jTextField12.setEnabled(false);
  		   profilePanel1.jTextField12.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox11.setSelected(true);
  		   profilePanel1.jCheckBox11_actionPerformed(null);
  		   profilePanel1.jTextField12.setEnabled(true);
  		   profilePanel1.jTextField12.setValue(new Integer (var[10].toString()));
  	   }
  	   
  	   if(var[11].toString().equals("0"))
  	   {
  		   profilePanel1.jCheckBox12.setSelected(false);
  		   profilePanel1.jCheckBox12_actionPerformed (null);
  		   profilePanel1.jTextField13.setEnabled(false);
  		   profilePanel1.jTextField13.setValue(new Integer ("0"));
  	   }
  	   else
  	   {
  		   profilePanel1.jCheckBox12.setSelected(true);
  		   profilePanel1.jCheckBox12_actionPerformed(null);
  		   profilePanel1.jTextField13.setEnabled(true);
  		   profilePanel1.jTextField13.setValue(new Integer (var[11].toString()));
  	   }
  	   	   
   }

    /**
     * Fills the IP traffic dialog for the selected jTable3 row. Four columns of that row are read
     * by one multi GET.
     */
    public void refreshdlg2() {
        int row = jTable3.getSelectedRow();
        profilePanel2.jTextField1.setText(jTable3.getValueAt(row, 0).toString());

        String AcsMib = ".1.3.6.1.4.1.3646.1300.100.11.2.2.1";
        String str = jTable3.getValueAt(row, 0).toString();
        String reference_id = SNMPUtil.strToOid(str);
        // The row index is strToOid of the name. The columns read are 4, 3, 2 and 6, in that
        // order, so sv[0] is column 4.
        String cos = new StringBuffer().append(AcsMib).append(".4.").append(reference_id).toString();
        String dscp = new StringBuffer().append(AcsMib).append(".3.").append(reference_id).toString();
        String pppoe = new StringBuffer().append(AcsMib).append(".2.").append(reference_id).toString();
        String tos = new StringBuffer().append(AcsMib).append(".6.").append(reference_id).toString();
        String[] oids = {cos, dscp, pppoe,
            tos
        };
        SnmpVar[] sv = (SnmpVar[]) miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        // Columns 4 and 2 set combo indices directly, so their values must be valid indices for
        // those combos. Column 3 sets the spinner.
        profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(sv[0].toString()));
        profilePanel2.jSpinner1.setValue(new Integer(sv[1].toString()));
        profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(sv[2].toString()));
        // A value of 3 selects combo index 1 and anything else selects index 0. This reverses add2
        // and modify2, which write 2 for index 0 and 3 for any other index.
        if (sv[3].toString().equals("3")) {
            profilePanel2.jComboBox3.setSelectedIndex(1);
        } else {
            profilePanel2.jComboBox3.setSelectedIndex(0);
        }
    }

    /**
     * Fills the Multicast Service dialog with every channel from jTable5 and checks those that the
     * selected service lists. jTable5 must already be loaded, which the callers do with
     * refreshtable4.
     */
    public void refreshdlg3() {
        int row = jTable4.getSelectedRow();
        profilePanel3.jTextField1.setText(jTable4.getValueAt(row, 0).toString());
        ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
        // Column 0 holds "true" or "false" for the checkbox. Columns 1 to 3 copy jTable5 columns 0
        // to 2 (ID, name and IP).
        String[][] data = new String[jTable5.getRowCount()][4];
        for (int i = 0; i < jTable5.getRowCount(); i++) {
            for (int j = 1; j < 4; j++) {
                data[i][j] = jTable5.getValueAt(i, j - 1).toString();
            }
        }
        for (int i = 0; i < jTable5.getRowCount(); i++) {
            // A comma is appended to the service's ID list so that the first and the middle cases
            // match on "id," and ",id,". For example, the list "3,12,25" becomes "3,12,25,": ID 3
            // matches the start, and IDs 12 and 25 match ",12," and ",25,". ID 2 matches none of
            // the three forms.
            String tmpChannelID = new StringBuffer().append(jTable4.getValueAt(row, 1).toString()).append(",").toString();
            String chId = new StringBuffer().append(data[i][1]).append(",").toString();
            String chId1 = new StringBuffer().append(",").append(data[i][1]).toString();
            String chId2 = new StringBuffer().append(",").append(data[i][1]).append(",").toString();
            if (tmpChannelID.startsWith(chId)
                    || tmpChannelID.endsWith(chId1)
                    || tmpChannelID.indexOf(chId2) != -1) {
                data[i][0] = "true";
            } else {
                data[i][0] = "false";
            }
        }
        for (int i = 0; i < jTable5.getRowCount(); i++) {
            ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(data[i]);
        }
    }

    /**
     * Fills the channel dialog for the selected jTable5 row from five columns of the row whose
     * index is the ID.
     */
    public void refreshdlg4() {
        int row = jTable5.getSelectedRow();
        profilePanel4.jSpinner1.setValue(new Integer(jTable5.getValueAt(row, 0).toString()));
        int iKey = Integer.parseInt(jTable5.getValueAt(row, 0).toString());
        String BaseOID = ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.";
        String oid1 = new StringBuffer().append(BaseOID).append("1.").append(iKey).toString();
        String oid2 = new StringBuffer().append(BaseOID).append("2.").append(iKey).toString();
        String oid3 = new StringBuffer().append(BaseOID).append("3.").append(iKey).toString();
        String oid4 = new StringBuffer().append(BaseOID).append("5.").append(iKey).toString();
        String oid10 = new StringBuffer().append(BaseOID).append("4.").append(iKey).toString();
        // The order is 1, 2, 3, 5, 4. sv[3] (column 5) sets the combo index and sv[4] (column 4)
        // sets spinner2, which mirrors how add4 writes them.
        String[] oids = {oid1, oid2, oid3, oid4, oid10
        };
        SnmpVar[] sv = (SnmpVar[]) miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        profilePanel4.jTextField1.setText(sv[1].toString());
        profilePanel4.ipAddressField1.setText(sv[2].toString());
        profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(sv[3].toString()));
        profilePanel4.jSpinner2.setValue(new Integer(sv[4].toString()));
    }

    /**
     * Opens the dialog for the current tab in read-only form: OK is hidden, Cancel becomes Close,
     * and the key field is locked. The fields are filled by a thread started before the modal
     * dialog blocks this handler.
     */
    public void showBtn_actionPerformed(ActionEvent e) {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel2.jTextField1.setEditable(false);
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            // The checkbox column is made read-only. The channel list is reloaded on this thread
            // before the dialog opens, so refreshdlg3 can mark which channels the service uses.
            initTableHeader(false);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.jTextField1.setEditable(false);
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            profilePanel3.cancelBtn.requestFocus();
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg3();
                }
            }).start();
            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profilePanel4.jSpinner1.setEnabled(false);
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg4();
                }
            }).start();
            profileDlg4.setVisible(true);
        }
    }

    /**
     * Sets actionType to MODIFY (2) so that OK calls modifyN. The name or ID field is locked
     * because it is the OID row index the write targets. Current values are loaded on a thread
     * while the modal dialog is open.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        this.actionType = 2;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            // The checkbox column is editable so the user can change which channels the service
            // uses. The channel list is reloaded first.
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg3();
                }
            }).start();
            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg4();
                }
            }).start();
            profileDlg4.setVisible(true);
        }
    }

    /**
     * Sets actionType to ADD (1), opens an empty dialog for the current tab, and makes the key
     * field editable so a new row index can be entered.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        actionType = 1;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(true);
            profilePanel2.clear();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            // Rebuilds the editable channel table from a fresh jTable5 load, with every channel
            // unchecked.
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            refreshtable4();
            UIUtil.centerWindow(profileDlg3);
            ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
            String[][] data = new String[jTable5.getRowCount()][4];
            for (int i = 0; i < jTable5.getRowCount(); i++) {
                for (int j = 1; j < 4; j++) {
                    data[i][j] = jTable5.getValueAt(i, j - 1).toString();
                }
                data[i][0] = "false";
                ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(data[i]);
            }
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");
            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(true);
            profilePanel4.clear();
            profileDlg4.setVisible(true);
        }
    }

    /**
     * Gives the service dialog's channel table a new model, so any old rows are dropped. When
     * isEnabled is true only the checkbox column can be edited; otherwise nothing can.
     */
    void initTableHeader(boolean isEnabled) {
        JTable table = profilePanel3.jTable1;
        if (isEnabled == true) {
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int col) {
                    if (col == 0) {
                        return true;
                    }
                    return false;
                }

                public Class getColumnClass(int col) {
                    if (col == 0) {
                        return Boolean.class;
                    } else {
                        return String.class;
                    }
                }
            });
        } else {
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int col) {
                    return false;
                }

                public Class getColumnClass(int col) {
                    if (col == 0) {
                        return Boolean.class;
                    } else {
                        return String.class;
                    }
                }
            });
        }
        // The column order is relied on by refreshdlg3, isSelectTVChannel and the channel detail
        // button. Column 0 is the checkbox and column 1 is the ID.
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("");
        model.addColumn("ID");
        model.addColumn("Group Profile Name");
        model.addColumn("Multicast Channel IP Address");
        // A new model makes the table create new column objects, so the renderer, editor and
        // widths have to be set again after every model change.
        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(JLabel.LEFT));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());

        for (int i = 1; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(JLabel.LEFT));
        }
        table.getColumn("").setMaxWidth(20);
        table.getColumn("").setPreferredWidth(20);
        table.getColumn("ID").setMaxWidth(60);
        table.getColumn("ID").setPreferredWidth(60);
    }

    /**
     * Disables the tabs so the selected index cannot change before the thread reads it. The delete
     * then runs on its own thread so its confirm dialog and device query happen off this handler.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        jTabbedPane1.setEnabled(false);
        new Thread(new Runnable() {
            public void run() {
                if (jTabbedPane1.getSelectedIndex() == 0) {
                    delete2();
                } else if (jTabbedPane1.getSelectedIndex() == 2) {
                    delete3();
                } else if (jTabbedPane1.getSelectedIndex() == 1) {
                    delete4();
                }
            }
        }).start();
    }

    /**
     * Deletes the selected channel by writing the value 6 to column 6 of its row, after checking
     * that no Multicast Service lists the channel.
     */
    public void delete4() {
        // Goes on only when the user answers Yes, which is return value 0.
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable5.getSelectedRow();
            int key = Integer.parseInt(jTable5.getValueAt(row, 0).toString());
            String BaseOID = ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.";
            SnmpVar[] sv = {new SnmpInt(6)
            };
            String[] oids = {new StringBuffer().append(BaseOID).append("6.").append(key).toString()};
            try {
                String value = jTable5.getValueAt(row, 0).toString();
                String chField = ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2";
                // Reads the channel bitmap of every service row so each one can be checked for
                // this ID.
                Object o = miniDslamUtil.queryValues(chField, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (o != null && !(o instanceof SnmpNull)) {
                    SnmpVarBind[][] uRecords = (SnmpVarBind[][]) o;
                    if (uRecords != null && uRecords.length > 0) {
                        for (int i = 0; i < uRecords.length; i++) {
                            String tmpChannelID = MulticastServiceProfileBitMap.BitMaptoChannel0(uRecords[i][0].getVariable().toString());
                            String chId2 = new StringBuffer().append(",").append(value).append(",").toString();
                            // Both the list and the ID get commas around them, so any position
                            // matches exactly. For example, the list "3,12" becomes ",3,12," and
                            // contains ",12,", while ID 1 matches neither ",3," nor ",12,".
                            tmpChannelID = new StringBuffer().append(",").append(tmpChannelID).append(",").toString();
                            if (tmpChannelID.indexOf(chId2) != -1) {
                                // The delete is refused. The toolbar and tabs are restored here
                                // because no write follows, so setResult will not run.
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on Multicast Service.");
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
                } else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    // 22: the query timed out
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                // Set before the write so that setResult takes the delete branch, shows the
                // success message and reloads.
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oids, sv, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");

            } catch (Exception ex) {
                // Restores only the cursor. The toolbar stays disabled because setResult is not
                // expected for a write that threw.
                setNormalCursor();
            }
        } else {
            // When the user answers No, only the tab pane needs to be re-enabled, because nothing
            // else was disabled.
            jTabbedPane1.setEnabled(true);
        }
    }

    /**
     * Deletes the selected service by writing 6 to column 3 of its row, indexed by the name in OID
     * form. It first reads one column from every row of another table and refuses if any value
     * equals the name exactly.
     */
    public void delete3() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable4.getSelectedRow();
            String key = jTable4.getValueAt(row, 0).toString();
            String BaseOID = ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.";
            SnmpVar[] sv = {new SnmpInt(6)
            };
            String[] oids = {new StringBuffer().append(BaseOID).append("3.").append(SNMPUtil.strToOid(key)).toString()};
            try {
                String connField = ".1.3.6.1.4.1.3646.1300.100.5.2.1.5";
                Object o = miniDslamUtil.queryValues(connField, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (o != null && !(o instanceof SnmpNull)) {
                    SnmpVarBind[][] uRecords = (SnmpVarBind[][]) o;
                    if (uRecords != null && uRecords.length > 0) {
                        for (int i = 0; i < uRecords.length; i++) {
                            if (uRecords[i][0].getVariable().toString().equals(key)) {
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
                } else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oids, sv, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");

            } catch (Exception ex) {
                setNormalCursor();
            }
        } else {
            jTabbedPane1.setEnabled(true);
        }
    }

    /**
     * Deletes the selected IP traffic profile by writing 6 to column 5 of its row. It refuses when
     * any row of the column checked below holds the name.
     */
    public void delete2() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable3.getSelectedRow();
            String key = jTable3.getValueAt(row, 0).toString();
            String BaseOID = ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5.";
            SnmpVar[] sv = {new SnmpInt(6)
            };
            String[] oids = {new StringBuffer().append(BaseOID).append(SNMPUtil.strToOid(key)).toString()};
            try {
                String pvcField = ".1.3.6.1.4.1.3646.1300.100.11.1.1.8";
                Object o = miniDslamUtil.queryValues(pvcField, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (o != null && !(o instanceof SnmpNull)) {
                    SnmpVarBind[][] uRecords = (SnmpVarBind[][]) o;
                    if (uRecords != null && uRecords.length > 0) {
                        for (int i = 0; i < uRecords.length; i++) {
                            if (uRecords[i][0].getVariable().toString().equals(key)) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on PVC.");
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
                } else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oids, sv, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");

            } catch (Exception ex) {
                setNormalCursor();
            }
        } else {
            jTabbedPane1.setEnabled(true);
        }
    }

    /**
     * Deletes the selected PM threshold profile by writing 6 to column 20 of its row. It refuses
     * when the name appears in the column checked below.
     */
    public void delete1() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
            setBusyCursor();
            setBtnState(false);
            int row = jTable2.getSelectedRow();
            String key = jTable2.getValueAt(row, 0).toString();
            String BaseOID = ".1.3.6.1.2.1.10.94.1.1.15.1.20.";
            SnmpVar[] sv = {new SnmpInt(6)
            };
            String[] oids = {new StringBuffer().append(BaseOID).append(SNMPUtil.strToOid(key)).toString()};
            try {
                String pvcField = ".1.3.6.1.2.1.10.94.1.1.1.1.5";
                Object o = miniDslamUtil.queryValues(pvcField, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (o != null && !(o instanceof SnmpNull)) {
                    SnmpVarBind[][] uRecords = (SnmpVarBind[][]) o;
                    if (uRecords != null && uRecords.length > 0) {
                        for (int i = 0; i < uRecords.length; i++) {
                            if (uRecords[i][0].getVariable().toString().equals(key)) {
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on PVC.");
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
                } else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oids, sv, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");

            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

  /**
   * Deletes the selected line profile after the user confirms and the reference check passes. The
   * result is handled by setResult under "DELETE PROFILE".
   */
  public void delete0()
  {
    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
        "Are you sure to delete?",
        "Profile Information",
        JOptionPane.YES_NO_OPTION,
        JOptionPane.QUESTION_MESSAGE,
        null) != JOptionPane.YES_OPTION)
    {
      return;
    }
    setBusyCursor();
    setBtnState(false);
    int selIndex = jTable1.getSelectedRow();
    String profileName = jTable1.getValueAt(selIndex, 0).toString();
    {
      // Value 6 is written to the profile's row, indexed by the name's OID form. Each var entry
      // pairs by position with the oids entry at the same index.
      SnmpVar var[] =
          {
          new SnmpInt(6),
      };
      String oids[] =
          {
          ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName),
      };
      try
      {
        Object binds = null;
        // refuse to delete a profile that is still referenced by a line
        binds = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        // A null result that is not a timeout is treated as no references, and the delete goes
        // ahead.
        if (binds == null || binds instanceof SnmpNull)
        {
          if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
          }
        }
        else
        {
          SnmpVarBind[][] vcBinds = (SnmpVarBind[][]) binds;
          if (vcBinds != null && vcBinds.length > 0)
          {
            for (int vcIndex = 0; vcIndex < vcBinds.length; vcIndex++)
            {
              String profileInputName = vcBinds[vcIndex][0].getVariable().toString();
              if (profileInputName.equals(profileName))
              {
                JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                                              "Failed to delete data. It is still used on PVC.");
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
        miniDslamUtil.setValues(oids, var, SNMPUtil.SET_MULTIPLE_VALUE, "Line Profile Delete");
      }
      catch (Exception ex)
      {
        setNormalCursor();
      }
    }
  }

  /**
   * Adds a channel profile. It checks the name, that the ID and name are unique in jTable5, and
   * the address range, then writes five columns of the row indexed by the spinner ID.
   */
  public void add4()
  {
    if(profilePanel4.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                    "Data is blank!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(NameCheck.isInvalidName(profilePanel4.jTextField1.getText())){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                    "Invalid Profile name!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(profilePanel4.jTextField1.getText().length()>32){
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),  
            "Multicast Service Profile name is too long! Its proper length must be no more than 32.",
            "Invalid Multicast Service Profile name",
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null);
      return;
    }
    // Compares against the loaded jTable5 rows: column 0 for the ID and column 1 for the name. A
    // table that is stale or empty lets a duplicate through to the device.
    int checkNameResult = jTable5.getRowCount();
    if(checkNameResult>0)
    {
      for(int i=0;i<jTable5.getRowCount();i++)
      {
        if(profilePanel4.jSpinner1.getValue().toString().equals(jTable5.getValueAt(i,0).toString()))
        {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                        "The ID has existed!", "XDSL Profile",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.WARNING_MESSAGE,
                                        null);
          return;
        }else if(profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i,1).toString())){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                        "The name has existed!", "XDSL Profile",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.WARNING_MESSAGE,
                                        null);
          return;
        }
      }
    }
    // Expects a dotted address with four numeric parts.
    String ipOctets[] = profilePanel4.ipAddressField1.getText().split("\\.");
    int ip1 = Integer.parseInt(ipOctets[0]);
    int ip2 = Integer.parseInt(ipOctets[1]);
    int ip3 = Integer.parseInt(ipOctets[2]);
    int ip4 = Integer.parseInt(ipOctets[3]);

    if((ip1<224)||(ip1>=240)||((ip1==224)&&(ip2==0)&&(ip3==0))){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                    "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(ip4==0){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                    "The IP Address is invalid!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }

    setBusyCursor();
    setBtnState(false);
    // The hashCode of an Integer is its int value, so a spinner at 7 gives row index 7.
    int profileID = profilePanel4.jSpinner1.getValue().hashCode();

     // Positional pairing with oids: name goes to column 2, address to column 3, combo index to
     // column 5, and the second spinner to column 4. The final 1 goes to column 6.
     SnmpVar var[] =
         {
         new SnmpString(profilePanel4.jTextField1.getText()),
         new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
         new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
         new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
         new SnmpInt(1),
     };
     String oids[] =
         {
         ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2." + profileID,
         ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.3." + profileID,
         ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.5." + profileID,
         ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.4." + profileID,
         ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6." + profileID,
     };
     try
     {
       miniDslamUtil.setValues(oids, var, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
     }
     catch (Exception expt)
     {
       setNormalCursor();
     }
     // Hides the dialog even if setValues threw. The result of the write arrives later in
     // setResult.
     profileDlg4.setVisible(false);
  }

  /**
   * Returns true at the first row whose column 0 is "true". That covers both Boolean.TRUE from the
   * checkbox editor and the "true" strings from refreshdlg3.
   */
  boolean isSelectTVChannel(JTable channelTable)
  {
    boolean bRet=false;
    int channelNum = channelTable.getRowCount();
    if(channelNum != -1){
      for(int i = 0; i < channelNum; i++)
      {
        if(channelTable.getValueAt(i, 0).toString().equals("true"))
        {
          bRet = true;
          break;
        }
      }
    }
    return bRet;
  }

  /**
   * Adds a Multicast Service profile. It checks the name and that it is unique in jTable4, then
   * requires at least one checked channel and writes the bitmap and the value 1 to the row indexed
   * by the name.
   */
  public void add3()
  {
    if(profilePanel3.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                    "Data is blank!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(NameCheck.isInvalidName(profilePanel3.jTextField1.getText())){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                    "Invalid Profile name!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(profilePanel3.jTextField1.getText().length()>32){
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
            "Multicast Channel Profile name is too long! Its proper length must be no more than 32.",
            "Invalid Multicast Channel Profile name",
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null);
      return;
    }
    int checkNameResult = jTable4.getRowCount();
    if(checkNameResult>0)
    {
      for(int i=0;i<jTable4.getRowCount();i++)
      {
        if(profilePanel3.jTextField1.getText().equals(jTable4.getValueAt(i,0).toString()))
        {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                        "The name has existed!", "XDSL Profile",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.WARNING_MESSAGE,
                                        null);
          return;
        }
      }
    }

    setBusyCursor();
    setBtnState(false);

    String tempChannelName= profilePanel3.jTextField1.getText();

    // Commits an open checkbox edit so the last click is included in the selection check and in
    // the bitmap.
    if(profilePanel3.jTable1.isEditing()){
      profilePanel3.jTable1.getCellEditor().stopCellEditing();
    }

    if(!isSelectTVChannel(profilePanel3.jTable1))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                    "At least one Multicast Channel must be selected!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      // Turns the toolbar back on because this is an early return before any write, so setResult
      // will not run.
      setBtnState(true);
      setNormalCursor();
      return;
    }else{
      // ProfileListBitmap builds the bitmap from the checkbox table, and it goes into column 2 of
      // the row.
      SnmpVar var[] =
         {
         ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
         new SnmpInt(1),
      };
      String oids[] =
         {
         ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2." + SNMPUtil.strToOid(tempChannelName),
         ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3." + SNMPUtil.strToOid(tempChannelName),
      };
      try
      {
        miniDslamUtil.setValues(oids, var, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
      }
      catch (Exception expt)
      {
        setNormalCursor();
      }
      // Puts the dialog's detail button and selection back to the state the cancel handler leaves.
      profilePanel3.jButton1.setEnabled(false);
      profilePanel3.jTable1.selectAll();
      profileDlg3.setVisible(false);
    }
  }

  /**
   * Adds an IP traffic profile after checking the name and that it is unique in jTable3. Five
   * columns of the row indexed by the name are written in one request.
   */
  public void add2()
  {
    if(profilePanel2.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                    "Data is blank!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(NameCheck.isInvalidName(profilePanel2.jTextField1.getText())){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                    "Invalid Profile name!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(profilePanel2.jTextField1.getText().length()>32){
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
            "IP Traffic Profile name is too long! Its proper length must be no more than 32.",
            "Invalid IP Traffic Profile name",
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null);
      return;
    }
    int checkNameResult = jTable3.getRowCount();
    if(checkNameResult>0)
    {
      for(int i=0;i<jTable3.getRowCount();i++)
      {
        if(profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i,0).toString()))
        {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                        "The name has existed!", "XDSL Profile",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.WARNING_MESSAGE,
                                        null);
          return;
        }
      }
    }

    setBusyCursor();
    setBtnState(false);

    String tempTrafficName= profilePanel2.jTextField1.getText();

    // Combo index 0 is written as 2 and any other index as 3, which refreshdlg2 maps back when it
    // reads column 6.
    int trafficClas=0;
    if(profilePanel2.jComboBox3.getSelectedIndex()==0){
      trafficClas=2;
    }else{
      trafficClas=3;
    }

    // Positional pairing with oids: 4 goes to column 5, the combo and spinner values to columns 4,
    // 3 and 2, and the mapped class to column 6.
    SnmpVar var[] =
        {
        new SnmpInt(4),
        new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
        new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
        new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
        new SnmpInt(trafficClas),
    };
    String oids[] =
        {
        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5."+SNMPUtil.strToOid(tempTrafficName),
        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.4."+SNMPUtil.strToOid(tempTrafficName),
        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.3."+SNMPUtil.strToOid(tempTrafficName),
        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2."+SNMPUtil.strToOid(tempTrafficName),
        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.6."+SNMPUtil.strToOid(tempTrafficName),
    };
    try
    {
        miniDslamUtil.setValues(oids, var, SNMPUtil.SET_MULTIPLE_VALUE,"Profile Configuration");
    }
    catch (Exception expt)
    {
        setNormalCursor();
    }
    // Hidden whatever the outcome of the write; any failure is reported by setResult.
    profileDlg2.setVisible(false);
  }

  /**
   * Adds a PM threshold profile. It checks the name and uniqueness against jTable2, then writes
   * twelve thresholds and the value 1 in one request.
   */
  public void add1()
  {
    if(profilePanel1.jTextField1.getText().equals(""))
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                                    "Data is blank!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(NameCheck.isInvalidName(profilePanel1.jTextField1.getText())){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                                    "Invalid Profile name!", "XDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }else if(profilePanel1.jTextField1.getText().length()>32){
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
            "PM Profile name is too long! Its proper length must be no more than 32.",
            "Invalid PM Profile name",
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null);
      return;
    }
    int checkNameResult = jTable2.getRowCount();
    if(checkNameResult>0)
    {
      for(int i=0;i<jTable2.getRowCount();i++)
      {
        if(profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i,0).toString()))
        {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                                        "The name has existed!", "XDSL Profile",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.WARNING_MESSAGE,
                                        null);
          return;
        }
      }
    }
    setBusyCursor();
    setBtnState(false);
    String pmname = profilePanel1.jTextField1.getText();
    // Each threshold defaults to 0 and is read only when its box is checked. An unchecked box
    // therefore sends 0, which refreshdlg1 reads back as unchecked.
    int nfeLosSThresholdValue = 0;
    int nfeLofSThresholdValue = 0;
    int nfeLprsThresholdValue = 0;
    int nfeRra4ThresholdValue = 0;
    int nfeDra4ThresholdValue = 0;
    int nfeRra8ThresholdValue = 0;
    int dLosSThresholdValue = 0;
    int dLofSThresholdValue = 0;
    int dLprsThresholdValue = 0;
    int dRra4ThresholdValue = 0;
    int dRra8ThresholdValue = 0;
    int dDra8ThresholdValue = 0;

    if(profilePanel1.jCheckBox1.isSelected())
    {
      nfeLosSThresholdValue = Integer.parseInt(profilePanel1.jTextField2.getValue().toString());
    }
    if(profilePanel1.jCheckBox2.isSelected())
    {
      nfeLofSThresholdValue = Integer.parseInt(profilePanel1.jTextField3.getValue().toString());
    }
    if(profilePanel1.jCheckBox3.isSelected())
    {
      nfeLprsThresholdValue = Integer.parseInt(profilePanel1.jTextField4.getValue().toString());
    }
    if(profilePanel1.jCheckBox7.isSelected())
    {
      nfeRra4ThresholdValue = Integer.parseInt(profilePanel1.jTextField8.getValue().toString());
    }
    if(profilePanel1.jCheckBox8.isSelected())
    {
      nfeDra4ThresholdValue = Integer.parseInt(profilePanel1.jTextField9.getValue().toString());
    }
    if(profilePanel1.jCheckBox9.isSelected())
    {
      nfeRra8ThresholdValue = Integer.parseInt(profilePanel1.jTextField10.getValue().toString());
    }
    if(profilePanel1.jCheckBox4.isSelected())
    {
      dLosSThresholdValue = Integer.parseInt(profilePanel1.jTextField5.getValue().toString());
    }
    if(profilePanel1.jCheckBox5.isSelected())
    {
      dLofSThresholdValue = Integer.parseInt(profilePanel1.jTextField6.getValue().toString());
    }
    if(profilePanel1.jCheckBox6.isSelected())
    {
      dLprsThresholdValue = Integer.parseInt(profilePanel1.jTextField7.getValue().toString());
    }
    if(profilePanel1.jCheckBox10.isSelected())
    {
      dRra4ThresholdValue = Integer.parseInt(profilePanel1.jTextField11.getValue().toString());
    }
    if(profilePanel1.jCheckBox11.isSelected())
    {
      dRra8ThresholdValue = Integer.parseInt(profilePanel1.jTextField12.getValue().toString());
    }
    if(profilePanel1.jCheckBox12.isSelected())
    {
      dDra8ThresholdValue = Integer.parseInt(profilePanel1.jTextField13.getValue().toString());
    }

    // The order here does not follow the field declarations. Each entry must stay aligned with
    // oids: for example, dLofS goes to column 2 and dLosS to column 1. The last 1 goes to column
    // 20 of the second table.
    SnmpVar var[] =
        {
        new SnmpInt(dLofSThresholdValue),
        new SnmpInt(dLosSThresholdValue),
        new SnmpInt(dLprsThresholdValue),
        new SnmpInt(dRra4ThresholdValue),
        new SnmpInt(dRra8ThresholdValue),
        new SnmpInt(dDra8ThresholdValue),
        new SnmpInt(nfeLofSThresholdValue),
        new SnmpInt(nfeLprsThresholdValue),
        new SnmpInt(nfeDra4ThresholdValue),
        new SnmpInt(nfeRra8ThresholdValue),
        new SnmpInt(nfeLosSThresholdValue),
        new SnmpInt(nfeRra4ThresholdValue),
        new SnmpInt(1),
    };
    String oids[] =
        {
        ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(pmname),
        ".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(pmname),
    };
    try
    {
        miniDslamUtil.setValues(oids, var, SNMPUtil.SET_MULTIPLE_VALUE,"Profile Configuration");
    }
    catch (Exception expt)
    {
        setNormalCursor();
    }
   profileDlg1.setVisible(false);
  }
	
	/**
	 * Adds a line profile. It checks the name, uniqueness, the rate ordering and the margin
	 * ordering, then writes 32 columns of the row indexed by the name in one request.
	 */
	public void add0()
	{ 
		
		if ( profilePanel0.profileNameTF.getText().equals("") ){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		
		if (NameCheck.isInvalidName(profilePanel0.profileNameTF.getText())) 
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Invalid Profile name!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		if (profilePanel0.profileNameTF.getText().length() > 32) {
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Line Profile name is too long! Its proper length must be no more than 32.",
					"Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		// Checks uniqueness against the loaded jTable1 rows only.
		if ( jTable1.getRowCount() > 0 ) {
			for (int i = 0; i < jTable1.getRowCount(); i++) {
					if ( profilePanel0.profileNameTF.getText().equals ( jTable1.getValueAt(i,0).toString() ) ) {
						JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
								"The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null);
						return;
					}
				}
			}

		// Unless the first rate mode button (jRadioButton3) is selected, spinner1 must be below
		// spinner2 and spinner4 below spinner5. For example, 512 and 8000 pass, while 8000 and
		// 8000 fail.
		if ( !profilePanel0.jRadioButton3.isSelected()
				&& ( profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode()
				|| profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode() ) ) {
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			showMessage("Maximum value should be greater than Minimum value!");
			return;
		}

		// With jRadioButton5 selected, spinners 9 to 13 and 16 to 20 must each strictly decrease.
		// For example, 16, 12, 8, 4, 0 passes, but 16, 12, 12 fails at the second test.
		if ( profilePanel0.jRadioButton5.isSelected() ) {
			if ( profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode()
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode() ) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			}
			if ( profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
					|| profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode() ) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			}
			if ( profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode()
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode() ) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			}
			if ( profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
					|| profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode() ) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		}else {
			// With the other rate modes, only spinners 9 > 11 > 13 and 16 > 18 > 20 are checked,
			// because the shift values are not sent in these modes.
			if ( profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode() ) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			}
			if ( profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode() ) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}
		
		setBusyCursor();
		setBtnState(false);

		int line_type = 0;
		int rateAdaptMode = 0;

		String profileName = profilePanel0.profileNameTF.getText();
		
			// The first and second channel buttons give line types 3 and 2. These are the codes
			// refreshtable0 shows as Interleave and Fast.
			if (profilePanel0.jRadioButton1.isSelected() )
		    {
		        line_type = 3;
		    } else if (profilePanel0.jRadioButton2.isSelected()) {
		        line_type = 2;
		    }
		
		   // The three rate mode buttons give 1, 2 and 3, matching the labels that refreshtable0
		   // shows.
		   if (profilePanel0.jRadioButton3.isSelected() ) { 
		       rateAdaptMode = 1;
		   } else if ( profilePanel0.jRadioButton4.isSelected() ) {
		       rateAdaptMode = 2;
		   } else if (profilePanel0.jRadioButton5.isSelected()) {
		   		rateAdaptMode = 3;
		   }
		    
	         
		// one OID per value below, each indexed by the profile name
		String oidLineDis[] = {
								".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName)
								,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.1." + SNMPUtil.strToOid(profileName)
								,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.2." + SNMPUtil.strToOid(profileName)
								,".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid( profileName ) 
								,".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid( profileName ) 
								,".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName)
								,".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName) 
								,".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName)
								,".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid( profileName )
								,".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid( profileName )
								
							   } ;
		
		// Order must match oidLineDis one for one: index n is written to OID n. Indices 12-15 and
		// 26-29 carry spinner value times 1000, so a spinner value of 512 is sent as 512000.
		SnmpVar valueLineDis[] = { 
				new SnmpInt(line_type ),
				new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
				new SnmpInt( rateAdaptMode ),
				new SnmpInt(0),
				new SnmpInt(profilePanel0.jSpinner11.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner9.getValue().hashCode()),
                new SnmpInt(profilePanel0.jSpinner13.getValue().hashCode()),
                new SnmpInt(profilePanel0.jSpinner12.getValue().hashCode()),
                new SnmpInt(profilePanel0.jSpinner10.getValue().hashCode()),
                new SnmpInt(profilePanel0.jSpinner7.getValue().hashCode()),
                new SnmpInt(profilePanel0.jSpinner8.getValue().hashCode()),
                
                new SnmpGauge( profilePanel0.jSpinner4.getValue().hashCode() * 1000 ),
                new SnmpGauge( profilePanel0.jSpinner4.getValue().hashCode() * 1000 ),
                new SnmpGauge( profilePanel0.jSpinner4.getValue().hashCode() * 1000 ),
                new SnmpGauge( profilePanel0.jSpinner4.getValue().hashCode() * 1000 ),
                new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode()),
                new SnmpInt( rateAdaptMode ),
                new SnmpInt(0),
                new SnmpInt(profilePanel0.jSpinner18.getValue().hashCode()),
                new SnmpInt(profilePanel0.jSpinner16.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner20.getValue().hashCode()), 
				new SnmpInt(profilePanel0.jSpinner19.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner17.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner14.getValue().hashCode()),
				new SnmpInt(profilePanel0.jSpinner15.getValue().hashCode()),
                new SnmpGauge( profilePanel0.jSpinner1.getValue().hashCode() * 1000 ),
                new SnmpGauge( profilePanel0.jSpinner1.getValue().hashCode() * 1000 ),
                new SnmpGauge( profilePanel0.jSpinner1.getValue().hashCode() * 1000 ),
                new SnmpGauge( profilePanel0.jSpinner1.getValue().hashCode() * 1000 ),
                new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode()),
                new SnmpInt(1)
		
		}; 
		
		// Overrides slots 16 and 30 after the array is built. The first radio button keeps the
		// spinner values and the second forces 0.
		if (profilePanel0.jRadioButton1.isSelected() ) {
			valueLineDis[16] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode() );
			valueLineDis[30] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode() );
	        } else if (profilePanel0.jRadioButton2.isSelected() ) {
	        	valueLineDis[16] = new SnmpInt(0);
	        	valueLineDis[30] = new SnmpInt(0);
	        }
		
			if (profilePanel0.jRadioButton3.isSelected()) { 
				// shift settings are cleared in this mode
				valueLineDis[8]=  new SnmpInt(0); valueLineDis[9]= new SnmpInt(0); valueLineDis[10]=  new SnmpInt(0); valueLineDis[11]=  new SnmpInt(0); valueLineDis[22]=  new SnmpInt(0); valueLineDis[23]= new SnmpInt(0); valueLineDis[24]= new SnmpInt(0); valueLineDis[25]= new SnmpInt(0);
	 
			    // With the first mode, all four slots 12 to 15 take spinner4 and slots 26 to 29
			    // take spinner1. For example, a value of 512 is sent as 512000 four times. Each
			    // spinner value must be at most 2147483 for the product to fit in an int.
			    valueLineDis[12] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    valueLineDis[13] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    valueLineDis[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    valueLineDis[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    
			    valueLineDis[26] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			    valueLineDis[27] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			    valueLineDis[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			    valueLineDis[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
		    } else if (profilePanel0.jRadioButton4.isSelected() ) {
		        valueLineDis[8]=  new SnmpInt(0); valueLineDis[9]= new SnmpInt(0); valueLineDis[10]= new SnmpInt(0); valueLineDis[11]= new SnmpInt(0); valueLineDis[22]= new SnmpInt(0); valueLineDis[23]= new SnmpInt(0); valueLineDis[24]= new SnmpInt(0); valueLineDis[25]= new SnmpInt(0);
		        
			    // With the second mode, slots 12 and 13 come from spinner4 and 14 and 15 from
			    // spinner5. For example, 512 and 8000 are sent as 512000 and 8000000.
			    // refreshtable0 later divides these by 1000 to show 8000 / 512.
			    valueLineDis[12] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    valueLineDis[13] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    valueLineDis[14] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			    valueLineDis[15] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			    
			    valueLineDis[26] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			    valueLineDis[27] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			    valueLineDis[28] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			    valueLineDis[29] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		    } else if (profilePanel0.jRadioButton5.isSelected()) {
			    // The third mode uses the same rate slots as the second but keeps the shift values
			    // in slots 8 to 11 and 22 to 25.
			    valueLineDis[12] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    valueLineDis[13] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			    valueLineDis[14] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			    valueLineDis[15] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);

			    valueLineDis[26] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			    valueLineDis[27] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			    valueLineDis[28] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			    valueLineDis[29] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		    }
		
		
		try {
			// Sends all 32 values in one request. The result comes back to setResult, which
			// reloads the current tab.
			miniDslamUtil.setValues( oidLineDis, valueLineDis , SNMPUtil.SET_MULTIPLE_VALUE , "Line Profile Add");
		} catch ( Exception e ) {
			setNormalCursor();
		}
		profileDlg0.setVisible(false);
		
		
	}
	/**
	 * Updates the selected channel row after checking the address range and that the name is not
	 * used by another row. The ID cannot be changed here because it is the row index.
	 */
	public void modify4()
	{
		
		String str1=profilePanel4.ipAddressField1.getText();
		String as[] = str1.split("\\.");
		
		int value1 = Integer.parseInt(as[0]);
		int value2 = Integer.parseInt(as[1]);
		int value3 = Integer.parseInt(as[2]);
		int value4 = Integer.parseInt(as[3]);
		
		if ((value1 < 224) || (value1 >= 240)|| (value1 == 224 && value2 == 0 && value3 == 0)) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
					"Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!",
					"XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null);

			return;
		}	
		else{
			
			if (value4 == 0) {
				JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
						"The IP Address is invalid!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE, null);
				return;
			}
		
		
			// A row equal to the stored selection index is skipped, so a profile may keep its own
			// name.
			if ( jTable5.getRowCount() > 0 ) {
 					if ( jTable5.getSelectedRow() != -1 )
 						selectRow = jTable5.getSelectedRow();
	  				for (int i = 0; i < jTable5.getRowCount(); i++)  
						if ( profilePanel4.jTextField1.getText().equals ( jTable5.getValueAt(i,1).toString() ) && i != selectRow) {
							JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
										"The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
										JOptionPane.ERROR_MESSAGE, null);
										return;
						}
		
			}
			
			setBusyCursor();
			setBtnState(false);
			// This local variable hides the static selectRow. The write uses the row selected now.
			int selectRow = jTable5.getSelectedRow();
			int rowIndex = Integer.parseInt( jTable5.getValueAt(selectRow,0).toString() );

			// The same columns and order as add4, so the name, address, combo index and spinner
			// reach the same columns.
			SnmpVar[] vValue = {	new SnmpString( profilePanel4.jTextField1.getText() ),
					              	new SnmpIpAddress( profilePanel4.ipAddressField1.getText() ),
                                    new SnmpInt( profilePanel4.jComboBox1.getSelectedIndex() ),
                                    new SnmpInt( profilePanel4.jSpinner2.getValue().hashCode() ),
					                new SnmpInt( 1 )
			};
			String[] vOID = {
					".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2." + rowIndex
				    ,".1.3.6.1.4.1.3646.1300.100.5.1.2.1.3." + rowIndex 
				    ,".1.3.6.1.4.1.3646.1300.100.5.1.2.1.5." + rowIndex 
				    ,".1.3.6.1.4.1.3646.1300.100.5.1.2.1.4." + rowIndex
				    ,".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6." + rowIndex   
			};
			
			try {
				miniDslamUtil.setValues(vOID, vValue, SNMPUtil.SET_MULTIPLE_VALUE , "Profile Configuration");
			} catch ( Exception e ) {
				setNormalCursor();
			}
			profileDlg4.setVisible(false);
		}
		
	}
	/**
	 * Writes the bitmap of checked channels and the value 1 to the selected service row. If no
	 * channel is checked, it returns with the toolbar restored.
	 */
	public void modify3()
	{	
		
		// The toolbar is turned off before the checks, so the early return below has to turn it
		// back on.
		setBusyCursor();
		setBtnState(false);
		if ( profilePanel3.jTable1.isEditing() )
			profilePanel3.jTable1.getCellEditor().stopCellEditing();
		
		if ( ! isSelectTVChannel(profilePanel3.jTable1) ) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
					"At least one Multicast Channel must be selected!", "XDSL Profile", 
					JOptionPane.DEFAULT_OPTION,	JOptionPane.ERROR_MESSAGE, null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		// The service name is the row index and cannot be changed in modify mode.
		int selectRow = jTable4.getSelectedRow();

		String profileName = jTable4.getValueAt(selectRow,0).toString();
		SnmpVar[] vValue = { ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1), new SnmpInt( 1 )	};
		String[] vOID = {
				".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2." + SNMPUtil.strToOid( profileName )
			   ,".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3." + SNMPUtil.strToOid( profileName )
		};
		
		try {
			miniDslamUtil.setValues(vOID, vValue, SNMPUtil.SET_MULTIPLE_VALUE , "Profile Configuration");
		} catch ( Exception e ) {
			setNormalCursor();
		}
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false);
	}
	
    // Modify Profile
	public void modify2() {
		// The selected IP traffic row. Its name is the row index for the PVC check and for the
		// write.
		int       row = jTable3.getSelectedRow();
		String    name = jTable3.getValueAt(row, 0).toString();
		
		int       priority = 0;
		
		// Combo index 0 maps to 2 and every other index to 3, as in add.
		int       dot1p = profilePanel2.jComboBox3.getSelectedIndex() == 0 ? 2 : 3;
		
		// The value 1 is written to column 5, which is the last OID below.
		int       trust = 1;
		
		// Values pair with OIDs by position: combo1 goes to column 4, the spinner to 3, combo2 to
		// 2, the mapped class to 6 and the value 1 to 5.
		SnmpVar[] values = {
				new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()), 
		        new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
		        new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()), 
		        new SnmpInt(dot1p),
		        new SnmpInt(trust)
		    };
		
		String[] oids = { 	
				".1.3.6.1.4.1.3646.1300.100.11.2.2.1.4." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.11.2.2.1.3." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.11.2.2.1.6." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5." + SNMPUtil.strToOid(name)
			};
		
		try {
					      
			//Check the PVCs using this profile before setting it
			this.wait = true;
			// error and CONFIG_ACTION must be set before the check is sent, so that its result
			// takes the PVC-check branch of setResult.
			this.error = false;
			this.CONFIG_ACTION = "Check PVC";
			// DEVICE_TYPE must be in props. Without it the call throws, and the catch below
			// restores the cursor and the dialog is hidden with nothing written.
			PvcCheck.checkIpTraffic(this.miniDslamUtil, name, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
			// false means the check failed or timed out. The dialog stays open and no write is
			// sent.
			boolean b = waitForResponce();
			if( b == false ){
				return;
			}
		    
			// -999 is the failure value tested for here. Any other value is parsed into codes.
			int iRet = PvcCheck.getCheckPvcResult( miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
			if( iRet == -999 ){
				JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Check Profile Failed!");
				return;
			}else{
				
				Vector str = PvcCheck.parseResult(iRet);
				// If the parsed codes contain "14", the change is refused and nothing is written.
				if( str.contains("14") ){
					JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Some PVCs using this profile is DHCP/PPPoE. Can't \"drop\"!");
					return;
				}		
			}
			
			this.setBusyCursor();
			this.setBtnState(false);		
			this.miniDslamUtil.setValues(oids, values,SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");

			
		} catch( Exception ex ) {
			this.setNormalCursor();
			
		
		}
		// Hidden after the write is sent. The result arrives later in setResult.
		profileDlg2.setVisible(false);
	}
	
	/**
	 * Updates the selected PM threshold row with the same OIDs as add1. A box that is not checked
	 * writes 0.
	 */
	public void modify1() {
		this.setBusyCursor();
		this.setBtnState(false);
		int row = jTable2.getSelectedRow();
		String name = jTable2.getValueAt(row, 0).toString();

		int        RcvCerThreshold = 0;
		int        CercvSFErrors = 0;
		int        CerrxRSErrors = 0;
		int        RdcAlarmThreholdEsf = 0;
		int        RdcAlarmThreholdSes = 0;
		int        RdcAlarmThreholdEss = 0;
		int        RdcAlarmThreholdUas = 0;
		int        RdcAlarmThreholdLofs = 0;
		int        RdcAlarmThreholdLos = 0;
		int        RdcAlarmThreholdLinerr = 0;
		int        RdcAlarmThreholdInpNoise = 0;
		int        RdcAlarmThreholdOutpNoise = 0;
		
		if(profilePanel1.jCheckBox1.isSelected()){
			CercvSFErrors = Integer.parseInt(profilePanel1.jTextField2.getValue().toString());
		}
		if(profilePanel1.jCheckBox2.isSelected()){
			CerrxRSErrors = Integer.parseInt(profilePanel1.jTextField3.getValue().toString());
		}
		if(profilePanel1.jCheckBox3.isSelected()){
			RcvCerThreshold = Integer.parseInt(profilePanel1.jTextField4.getValue().toString());
		}
		
		if(profilePanel1.jCheckBox7.isSelected()){
			RdcAlarmThreholdLinerr = Integer.parseInt(profilePanel1.jTextField8.getValue().toString());
		}
		
		if(profilePanel1.jCheckBox8.isSelected()){
			RdcAlarmThreholdInpNoise = Integer.parseInt(profilePanel1.jTextField9.getValue().toString());
		}
		if(profilePanel1.jCheckBox9.isSelected()){
			RdcAlarmThreholdOutpNoise = Integer.parseInt(profilePanel1.jTextField10.getValue().toString());
		}
		if(profilePanel1.jCheckBox4.isSelected()){
			RdcAlarmThreholdEsf = Integer.parseInt(profilePanel1.jTextField5.getValue().toString());
		}
		if(profilePanel1.jCheckBox5.isSelected()){
			RdcAlarmThreholdSes = Integer.parseInt(profilePanel1.jTextField6.getValue().toString());
		}
		if(profilePanel1.jCheckBox6.isSelected()){
			RdcAlarmThreholdEss = Integer.parseInt(profilePanel1.jTextField7.getValue().toString());
		}
		if(profilePanel1.jCheckBox10.isSelected()){
			RdcAlarmThreholdUas = Integer.parseInt(profilePanel1.jTextField11.getValue().toString());
		}
		if(profilePanel1.jCheckBox11.isSelected()){
			RdcAlarmThreholdLofs = Integer.parseInt(profilePanel1.jTextField12.getValue().toString());
		}
		if(profilePanel1.jCheckBox12.isSelected()){
			RdcAlarmThreholdLos = Integer.parseInt(profilePanel1.jTextField13.getValue().toString());
		}
		
		// Positions pair with the oids below just as in add1. For example, CercvSFErrors from box
		// 1 goes to the .15.1.6 column, which refreshdlg1 reads as var[0].
		SnmpVar[] values = 
			new SnmpVar[] {
				new SnmpInt( 	RdcAlarmThreholdSes ),
				new SnmpInt( 	RdcAlarmThreholdEsf ),
				new SnmpInt( 	RdcAlarmThreholdEss ),
				new SnmpInt( 	RdcAlarmThreholdUas),
				new SnmpInt( 	RdcAlarmThreholdLofs ),
				new SnmpInt( 	RdcAlarmThreholdLos ),
				new SnmpInt( 	CerrxRSErrors ),
	        	new SnmpInt( 	RcvCerThreshold ),
	    		new SnmpInt( 	RdcAlarmThreholdInpNoise ),
	    		new SnmpInt( 	RdcAlarmThreholdOutpNoise ),
	    		new SnmpInt( 	CercvSFErrors ),
	    		new SnmpInt( 	RdcAlarmThreholdLinerr ),    		
	    		new SnmpInt( 	1 ) 
		    };

		
		String[] oids = { 	
				".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6." + SNMPUtil.strToOid(name),
				".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(name),
				".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(name),
				".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(name),
				".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(name),
				".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(name),
				".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(name),
				".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(name)
				
			};
		  try { 
			  this.miniDslamUtil.setValues(oids, values,SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
		  } catch( Exception ex ) {
			  this.setNormalCursor();
		  } 
			  
		profileDlg1.setVisible(false);
	}

	
	/**
	 * Modal warning with the frame as parent. It returns after the user closes it.
	 */
	public void showMessage(String message) {
		JOptionPane.showConfirmDialog(UIUtil.getFrame(this), message, "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	}

	/**
	 * Writes every line-profile column of the selected row, using the same validation and value
	 * layout as add0 except the name checks. The row name comes from jTable1.
	 */
	public void modify0()
	{
		if (this.profilePanel0.profileNameTF.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel0), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		// The same ordering rules as add0, with the same tab of the dialog selected when a check
		// fails.
		if (!this.profilePanel0.jRadioButton3.isSelected())
		{
			if ((this.profilePanel0.jSpinner1.getValue().hashCode() >= this.profilePanel0.jSpinner2.getValue().hashCode()) || (this.profilePanel0.jSpinner4.getValue().hashCode() >= this.profilePanel0.jSpinner5.getValue().hashCode()))
			{
				this.profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}

		if (this.profilePanel0.jRadioButton5.isSelected())
		{
			if ((this.profilePanel0.jSpinner9.getValue().hashCode() <= this.profilePanel0.jSpinner10.getValue().hashCode()) || (this.profilePanel0.jSpinner16.getValue().hashCode() <= this.profilePanel0.jSpinner17.getValue().hashCode()))
			{
				this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			}
			if ((this.profilePanel0.jSpinner10.getValue().hashCode() <= this.profilePanel0.jSpinner11.getValue().hashCode()) || (this.profilePanel0.jSpinner17.getValue().hashCode() <= this.profilePanel0.jSpinner18.getValue().hashCode()))
			{
				this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			}
			if ((this.profilePanel0.jSpinner11.getValue().hashCode() <= this.profilePanel0.jSpinner12.getValue().hashCode()) || (this.profilePanel0.jSpinner18.getValue().hashCode() <= this.profilePanel0.jSpinner19.getValue().hashCode()))
			{
				this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			}
			if ((this.profilePanel0.jSpinner12.getValue().hashCode() <= this.profilePanel0.jSpinner13.getValue().hashCode()) || (this.profilePanel0.jSpinner19.getValue().hashCode() <= this.profilePanel0.jSpinner20.getValue().hashCode()))
			{
				this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		} else {
			if ((this.profilePanel0.jSpinner9.getValue().hashCode() <= this.profilePanel0.jSpinner11.getValue().hashCode()) || (this.profilePanel0.jSpinner16.getValue().hashCode() <= this.profilePanel0.jSpinner18.getValue().hashCode()))
			{
				this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			}

			if ((this.profilePanel0.jSpinner11.getValue().hashCode() <= this.profilePanel0.jSpinner13.getValue().hashCode()) || (this.profilePanel0.jSpinner18.getValue().hashCode() <= this.profilePanel0.jSpinner20.getValue().hashCode()))
			{
				this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}
		setBusyCursor();
		setBtnState(false);
		// The row name in OID form indexes every OID below.
		int rowIndex = this.jTable1.getSelectedRow();
		String id = this.jTable1.getValueAt(rowIndex, 0).toString();
		int lineType = 0;
		int rateAdaptMode = 0;
		if (this.profilePanel0.jRadioButton1.isSelected())
			lineType = 3;
		else if (this.profilePanel0.jRadioButton2.isSelected())
			lineType = 2;

		if (this.profilePanel0.jRadioButton3.isSelected())
			rateAdaptMode = 1;
		else if (this.profilePanel0.jRadioButton4.isSelected())
			rateAdaptMode = 2;
		else if (this.profilePanel0.jRadioButton5.isSelected())
			rateAdaptMode = 3;

		// Column 30 of the row comes first twice, then add0's 32 OIDs in add0's order, so add0
		// slot n is slot n + 2 here. Column 30 is written three times in the request: 6, then 1,
		// and 1 again at the end.
		String[] objOid = { ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(id), ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.1." + SNMPUtil.strToOid(id), ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.2." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(id), ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(id) };

		// Starts with 6 and 1 for the two leading OIDs, followed by add0's values shifted by two.
		SnmpVar[] objValue = { new SnmpInt(6), new SnmpInt(1), new SnmpInt(lineType), new SnmpInt(this.profilePanel0.jSpinner22.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner21.getValue().hashCode()), new SnmpInt(rateAdaptMode), new SnmpInt(0), new SnmpInt(this.profilePanel0.jSpinner11.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner9.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner13.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner12.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner10.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner7.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner8.getValue().hashCode()), new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000), new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000), new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000), new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000), new SnmpInt(this.profilePanel0.jSpinner6.getValue().hashCode()), new SnmpInt(rateAdaptMode), new SnmpInt(0), new SnmpInt(this.profilePanel0.jSpinner18.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner16.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner20.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner19.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner17.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner14.getValue().hashCode()), new SnmpInt(this.profilePanel0.jSpinner15.getValue().hashCode()), new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000), new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000), new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000), new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000), new SnmpInt(this.profilePanel0.jSpinner3.getValue().hashCode()), new SnmpInt(1) };

		// Slots 18 and 32 are add0's 16 and 30.
		if (this.profilePanel0.jRadioButton1.isSelected()) {
			objValue[18] = new SnmpInt(this.profilePanel0.jSpinner6.getValue().hashCode());
			objValue[32] = new SnmpInt(this.profilePanel0.jSpinner3.getValue().hashCode());
		} else if (this.profilePanel0.jRadioButton2.isSelected()) {
			objValue[18] = new SnmpInt(0);
			objValue[32] = new SnmpInt(0);
		}
		// The same mode overrides as add0, shifted by two: slots 10 to 13 and 24 to 27 are the
		// shift values, 14 to 17 the down rates and 28 to 31 the up rates.
		if (this.profilePanel0.jRadioButton3.isSelected()) {
			objValue[10] = new SnmpInt(0);
			objValue[11] = new SnmpInt(0);
			objValue[12] = new SnmpInt(0);
			objValue[13] = new SnmpInt(0);
			objValue[24] = new SnmpInt(0);
			objValue[25] = new SnmpInt(0);
			objValue[26] = new SnmpInt(0);
			objValue[27] = new SnmpInt(0);
			objValue[14] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[15] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[16] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[17] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[28] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			objValue[29] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			objValue[30] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			objValue[31] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
		} else if (this.profilePanel0.jRadioButton4.isSelected()) {
			objValue[10] = new SnmpInt(0);
			objValue[11] = new SnmpInt(0);
			objValue[12] = new SnmpInt(0);
			objValue[13] = new SnmpInt(0);
			objValue[24] = new SnmpInt(0);
			objValue[25] = new SnmpInt(0);
			objValue[26] = new SnmpInt(0);
			objValue[27] = new SnmpInt(0);
			objValue[14] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[15] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[16] = new SnmpGauge(this.profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			objValue[17] = new SnmpGauge(this.profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			objValue[28] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			objValue[29] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			objValue[30] = new SnmpGauge(this.profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			objValue[31] = new SnmpGauge(this.profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		} else if (this.profilePanel0.jRadioButton5.isSelected()) {
			objValue[14] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[15] = new SnmpGauge(this.profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			objValue[16] = new SnmpGauge(this.profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			objValue[17] = new SnmpGauge(this.profilePanel0.jSpinner5.getValue().hashCode() * 1000);
			objValue[28] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			objValue[29] = new SnmpGauge(this.profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			objValue[30] = new SnmpGauge(this.profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			objValue[31] = new SnmpGauge(this.profilePanel0.jSpinner2.getValue().hashCode() * 1000);
		}

		try {
			this.miniDslamUtil.setValues(objOid, objValue, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
		} catch (Exception e) {
			setNormalCursor();
		}
		this.profileDlg0.setVisible(false);
	}

	/**
	 * Reloads the current tab on a new query thread.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		startQueryThread();
	}

	/**
	 * Replaces the stored templates for the current tab with the profiles now on the device. Tab 0
	 * uses the IP traffic methods (2), tab 1 the channel methods (4) and tab 2 the service methods
	 * (3).
	 */
	public void templateBtn_actionPerformed(ActionEvent e)
	{
		if (this.jTabbedPane1.getSelectedIndex() == 0)
		{
			// Options 0 and 3 are JOptionPane.YES_NO_OPTION and QUESTION_MESSAGE, and a return
			// value of 0 is Yes.
			if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all IP Traffic profiles as template?\nAll of the IP Traffic profile template will be deleted!", "Profile Information", 0, 3, null) == 0)
			{
				setBusyCursor();
				templateSaveFailed = false;
				// Old templates are deleted before the device is read, so if the read fails there
				// are no templates of this kind left.
				deleteOldTemplate2();
				addNewTemplate2();
				setNormalCursor();
				// If reading or parsing the profiles failed, the old templates are already gone and
				// a failure message is shown instead of the success message.
				if (templateSaveFailed)
					showMessage("Save all as template failed!");
				else
					JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}
		}
		else if (this.jTabbedPane1.getSelectedIndex() == 1)
		{
			if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all Multicast Channel profiles as template?\nAll of the Multicast Channel profile template will be deleted!", "Profile Information", 0, 3, null) == 0)
			{
				setBusyCursor();
				templateSaveFailed = false;
				deleteOldTemplate4();
				addNewTemplate4();
				setNormalCursor();
				if (templateSaveFailed)
					showMessage("Save all as template failed!");
				else
					JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}
		}
		else if ((this.jTabbedPane1.getSelectedIndex() == 2) && 
				(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all Multicast Service profiles as template?\nAll of the Multicast Service profile template will be deleted!", "Profile Information", 0, 3, null) == 0))
		{
			setBusyCursor();
			templateSaveFailed = false;
			deleteOldTemplate3();
			addNewTemplate3();
			setNormalCursor();
			if (templateSaveFailed)
				showMessage("Save all as template failed!");
			else
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
		}
	}

    //////////////////////////////////////////////////////////////////////////////

    // Reads the line profile table from the device and stores each row as a template.
    public void addNewTemplate0()
    {
        Object		objects = null;
        LineProfileTemplate template = null;
        // The position in this list becomes the column index in each result row, and the setters
        // below use that index.
        final String oids[] = {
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
                ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.1",
                ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.2"};
        try {
            objects = miniDslamUtil.queryValues(oids, null,
                    SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // When nothing came back and there is no error string, the method returns. When there
            // is an error string, it goes on with a null array, and the length check skips the
            // loop.
            if(objects == null || objects instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else {
                    if(miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
                    }
                }
                if(miniDslamUtil.getLastErrorString() == null) {
                    return ;
                }
            }
            SnmpVarBind varBinds[][] = (SnmpVarBind[][])objects;
            if(varBinds != null && varBinds.length > 0) {
                for(int i = 0 ; i < varBinds.length ; i ++) {
                    // Creates one template per row, keyed by the profile name. deleteOldTemplate0
                    // later removes it with the same key.
                    template = new LineProfileTemplate();
                    template.setProfileName(varBinds[i][0].getVariable().toString());
                    template.setAtucConfRateMode(Integer.parseInt(varBinds[i][1].getVariable().toString()));
                    template.setAtucConfRateChanRatio(Integer.parseInt(varBinds[i][2].getVariable().toString()));
                    template.setAtucConfTargetSnrMgn(Integer.parseInt(varBinds[i][3].getVariable().toString()));
                    template.setAtucConfMaxSnrMgn(Integer.parseInt(varBinds[i][4].getVariable().toString()));
                    template.setAtucConfMinSnrMgn(Integer.parseInt(varBinds[i][5].getVariable().toString()));
                    template.setAtucConfDownshiftSnrMgn(Integer.parseInt(varBinds[i][6].getVariable().toString()));
                    template.setAtucConfUpshiftSnrMgn(Integer.parseInt(varBinds[i][7].getVariable().toString()));
                    template.setAtucConfMinUpshiftTime(Integer.parseInt(varBinds[i][8].getVariable().toString()));
                    template.setAtucConfMinDownshiftTime(Integer.parseInt(varBinds[i][9].getVariable().toString()));
                    template.setAtucChanConfFastMinTxRate(Integer.parseInt(varBinds[i][10].getVariable().toString()));
                    template.setAtucChanConfInterleaveMinTxRate(Integer.parseInt(varBinds[i][11].getVariable().toString()));
                    template.setAtucChanConfFastMaxTxRate(Integer.parseInt(varBinds[i][12].getVariable().toString()));
                    template.setAtucChanConfInterleaveMaxTxRate(Integer.parseInt(varBinds[i][13].getVariable().toString()));
                    template.setAtucChanConfMaxInterleaveDelay(Integer.parseInt(varBinds[i][14].getVariable().toString()));
                    template.setAturConfRateMode(Integer.parseInt(varBinds[i][15].getVariable().toString()));
                    template.setAturConfRateChanRatio(Integer.parseInt(varBinds[i][16].getVariable().toString()));
                    template.setAturConfTargetSnrMgn(Integer.parseInt(varBinds[i][17].getVariable().toString()));
                    template.setAturConfMaxSnrMgn(Integer.parseInt(varBinds[i][18].getVariable().toString()));
                    template.setAturConfMinSnrMgn(Integer.parseInt(varBinds[i][19].getVariable().toString()));
                    template.setAturConfDownshiftSnrMgn(Integer.parseInt(varBinds[i][20].getVariable().toString()));
                    template.setAturConfUpshiftSnrMgn(Integer.parseInt(varBinds[i][21].getVariable().toString()));
                    template.setAturConfMinUpshiftTime(Integer.parseInt(varBinds[i][22].getVariable().toString()));
                    template.setAturConfMinDownshiftTime(Integer.parseInt(varBinds[i][23].getVariable().toString()));
                    template.setAturChanConfFastMinTxRate(Integer.parseInt(varBinds[i][24].getVariable().toString()));
                    template.setAturChanConfInterleaveMinTxRate(Integer.parseInt(varBinds[i][25].getVariable().toString()));
                    template.setAturChanConfFastMaxTxRate(Integer.parseInt(varBinds[i][26].getVariable().toString()));
                    template.setAturChanConfInterleaveMaxTxRate(Integer.parseInt(varBinds[i][27].getVariable().toString()));
                    template.setAturChanConfMaxInterleaveDelay(Integer.parseInt(varBinds[i][28].getVariable().toString()));
                    template.setConfProfileLineType(Integer.parseInt(varBinds[i][29].getVariable().toString()));
                    template.setAtucConfMaxNominalPSD(Integer.parseInt(varBinds[i][30].getVariable().toString()));
                    template.setAturConfMaxNominalPSD(Integer.parseInt(varBinds[i][31].getVariable().toString()));
                    // The name serves as the storage key, so two rows with the same name would
                    // share one key.
                    storageAPI.addObject(template, varBinds[i][0].getVariable().toString());
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    public void addNewTemplate1()
    {
        Object		objects = null;
        PMProfileTemplate template = null;
        final String oids[] = {
                ".1.3.6.1.2.1.10.94.1.1.15.1.1",
                ".1.3.6.1.2.1.10.94.1.1.15.1.6",
                ".1.3.6.1.2.1.10.94.1.1.15.1.15",
                ".1.3.6.1.2.1.10.94.3.1.23.1.2",
                ".1.3.6.1.2.1.10.94.3.1.23.1.3",
                ".1.3.6.1.2.1.10.94.3.1.23.1.4",
                ".1.3.6.1.2.1.10.94.3.1.23.1.5",
                ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1",
                ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2",
                ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3",
                ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4",
                ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5",
                ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6"};
        try {
            objects = miniDslamUtil.queryValues(oids, null,
                    SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if(objects == null || objects instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else {
                    if(miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
                    }
                }
                if(miniDslamUtil.getLastErrorString() == null) {
                    return ;
                }
            }
            SnmpVarBind varBinds[][] = (SnmpVarBind[][])objects;
            if(varBinds != null && varBinds.length > 0) {
                for(int i = 0 ; i < varBinds.length ; i ++) {
                    int[] aa = varBinds[i][0].getObjectID().toIntArray();
                    String bb = "";
                    for(int j = 14 ; j < aa.length ; j ++) {
                        bb += String.valueOf((char)(byte)aa[j]);
                    }
                    template = new PMProfileTemplate();
                    // Column 0's value is used as the name and the storage key.
                    template.setProfileName(varBinds[i][0].getVariable().toString());
                    // Columns 1 to 12 go to the setters in this order, which is not the grouping
                    // that refreshtable1 displays.
                    template.setAtuc15MinES(Integer.parseInt(varBinds[i][1].getVariable().toString()));
                    template.setAtur15MinES(Integer.parseInt(varBinds[i][2].getVariable().toString()));
                    template.setAtuc15MinSES(Integer.parseInt(varBinds[i][3].getVariable().toString()));
                    template.setAtuc15MinUAS(Integer.parseInt(varBinds[i][4].getVariable().toString()));
                    template.setAtur15MinSES(Integer.parseInt(varBinds[i][5].getVariable().toString()));
                    template.setAtur15MinUAS(Integer.parseInt(varBinds[i][6].getVariable().toString()));
                    template.setAtuc1DayES(Integer.parseInt(varBinds[i][7].getVariable().toString()));
                    template.setAtuc1DaySES(Integer.parseInt(varBinds[i][8].getVariable().toString()));
                    template.setAtuc1DayUAS(Integer.parseInt(varBinds[i][9].getVariable().toString()));
                    template.setAtur1DayES(Integer.parseInt(varBinds[i][10].getVariable().toString()));
                    template.setAtur1DaySES(Integer.parseInt(varBinds[i][11].getVariable().toString()));
                    template.setAtur1DayUAS(Integer.parseInt(varBinds[i][12].getVariable().toString()));
                    storageAPI.addObject(template, varBinds[i][0].getVariable().toString());
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    public void addNewTemplate2()
    {
        Object		objects = null;
        IPTrafficProfileTemplate template = null;
        final String oids[] = {
                ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2",
                ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.3",
                ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.4",
                ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.6"};
        try {
            objects = miniDslamUtil.queryValues(oids, null,
                    SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if(objects == null || objects instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else {
                    if(miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
                    }
                }
                if(miniDslamUtil.getLastErrorString() == null) {
                    return ;
                }
                // Reached when an error string is present. The failure flag is set, the loop is
                // skipped and the failure message is shown.
                templateSaveFailed = true;
            }
            SnmpVarBind varBinds[][] = (SnmpVarBind[][])objects;
            if(varBinds != null && varBinds.length > 0) {
                for(int i = 0 ; i < varBinds.length ; i ++) {
                    // The profile name is encoded in the row index of the OID
                    int[] aa = varBinds[i][0].getObjectID().toIntArray();
                    String profileName = "";
                    for(int j = 14 ; j < aa.length ; j ++) {
                        profileName += String.valueOf((char)(byte)aa[j]);
                    }
                    template = new IPTrafficProfileTemplate();
                    template.setProfileName(profileName);
                    // Result columns 0 to 3 follow the OID order 2, 3, 4, 6 and are passed to
                    // these setters in that order.
                    template.setProfileUsRateLimit(Integer.parseInt(varBinds[i][0].getVariable().toString()));
                    template.setProfileMaxDsRate(Integer.parseInt(varBinds[i][1].getVariable().toString()));
                    template.setProfileDsPriority(Integer.parseInt(varBinds[i][2].getVariable().toString()));
                    template.setProfileDsBcastFilter(Integer.parseInt(varBinds[i][3].getVariable().toString()));
                    storageAPI.addObject(template, profileName);
                }
            }
        } catch(Exception exception) {
            templateSaveFailed = true;
            exception.printStackTrace();
        }
    }
    public void addNewTemplate3()
    {
        Object		objects = null;
        MulticastServiceProfileTemplate template = null;
        final String oids[] = {
                ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2"
        };
        try {
            objects = miniDslamUtil.queryValues(oids, null,
                    SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if(objects == null || objects instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else {
                    if(miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
                    }
                }
                if(miniDslamUtil.getLastErrorString() == null) {
                    return ;
                }
                templateSaveFailed = true;
            }
            SnmpVarBind varBinds[][] = (SnmpVarBind[][])objects;
            if(varBinds != null && varBinds.length > 0) {
                for(int i = 0 ; i < varBinds.length ; i ++) {
                    int[] aa = varBinds[i][0].getObjectID().toIntArray();
                    String profileName = "";
                    for(int j = 14 ; j < aa.length ; j ++) {
                        profileName += String.valueOf((char)(byte)aa[j]);
                    }
                    template = new MulticastServiceProfileTemplate();
                    template.setProfileName(profileName);
                    // Bitmap as two hex digits per byte, separated by ':'
                    byte[] cc = varBinds[i][0].getVariable().toBytes();
                    String bb = "";
                    for(int j = 0 ; j < 100 ; j ++) {
                        char first = Integer.toHexString((int)cc[j]).charAt(Integer.toHexString((int)cc[j]).length() - 1);
                        char second;
                        if((Integer.toHexString((int)cc[j]).length() - 2) < 0) {
                            second = '0';
                        } else {
                            second = Integer.toHexString((int)cc[j]).charAt(Integer.toHexString((int)cc[j]).length() - 2);
                        }
                        bb += String.valueOf(second) + String.valueOf(first) + ":";
                    }
                    template.setProfileBitMap(bb);
                    storageAPI.addObject(template, profileName);
                }
            }
        } catch(Exception exception) {
            templateSaveFailed = true;
            exception.printStackTrace();
        }
    }
    public void addNewTemplate4()
    {
        Object		objects = null;
        MulticastProfileTemplate template = null;
        final String oids[] = {
                ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.1",
                ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2",
                ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.3",
                ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.4",
                ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.5"
        };
        try {
            objects = miniDslamUtil.queryValues(oids, null,
                    SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if(objects == null || objects instanceof SnmpNull) {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else {
                    if(miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
                    }
                }
                if(miniDslamUtil.getLastErrorString() == null) {
                    return ;
                }
                templateSaveFailed = true;
            }
            SnmpVarBind varBinds[][] = (SnmpVarBind[][])objects;
            if(varBinds != null && varBinds.length > 0) {
                for(int i = 0 ; i < varBinds.length ; i ++) {
                    template = new MulticastProfileTemplate();
                    // The ID doubles as the storage key in text form, and deleteOldTemplate4
                    // deletes with the same text.
                    template.setProfileID(Integer.parseInt(varBinds[i][0].getVariable().toString()));
                    template.setProfileName(varBinds[i][1].getVariable().toString());
                    template.setProfileIPAddress(varBinds[i][2].getVariable().toString());
                    template.setProfileRate(Integer.parseInt(varBinds[i][3].getVariable().toString()));
                    template.setProfilePriority(Integer.parseInt(varBinds[i][4].getVariable().toString()));
                    storageAPI.addObject(template, varBinds[i][0].getVariable().toString());
                }
            }
        } catch(Exception exception) {
            templateSaveFailed = true;
            exception.printStackTrace();
        }
    }
    //////////////////////////////////////////////////////////////////////////////

    public void deleteOldTemplate0()
    {
        // Fetches every stored object of this class name and deletes each one by the key
        // addNewTemplate0 used. Errors are only printed.
        Vector			templateVector = null;
        LineProfileTemplate      template = null;
        try {
            templateVector = storageAPI.getObjects("LineProfileTemplate",null);
            if(templateVector != null && templateVector.size() != 0) {
                for(Iterator iterator = templateVector.iterator(); iterator.hasNext();) {
                    template =
                            (LineProfileTemplate) iterator.next();
                    storageAPI.deleteObject(template, template.getProfileName());
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    public void deleteOldTemplate1()
    {
        Vector			templateVector = null;
        PMProfileTemplate template = null;
        try {
            templateVector = storageAPI.getObjects("PMProfileTemplate",null);
            if(templateVector != null && templateVector.size() != 0) {
                for(Iterator iterator = templateVector.iterator(); iterator.hasNext();) {
                    template =
                            (PMProfileTemplate) iterator.next();
                    storageAPI.deleteObject(template, template.getProfileName());
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    public void deleteOldTemplate2()
    {
        Vector			templateVector = null;
        IPTrafficProfileTemplate template = null;
        try {
            templateVector = storageAPI.getObjects("IPTrafficProfileTemplate",null);
            if(templateVector != null && templateVector.size() != 0) {
                for(Iterator iterator = templateVector.iterator(); iterator.hasNext();) {
                    template =
                            (IPTrafficProfileTemplate) iterator.next();
                    storageAPI.deleteObject(template, template.getProfileName());
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    public void deleteOldTemplate3()
    {
        Vector			templateVector = null;
        MulticastServiceProfileTemplate template = null;
        try {
            templateVector = storageAPI.getObjects("MulticastServiceProfileTemplate",null);
            if(templateVector != null && templateVector.size() != 0) {
                for(Iterator iterator = templateVector.iterator(); iterator.hasNext();) {
                    template =
                            (MulticastServiceProfileTemplate) iterator.next();
                    storageAPI.deleteObject(template, template.getProfileName());
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    public void deleteOldTemplate4()
    {
        Vector			templateVector = null;
        MulticastProfileTemplate template = null;
        try {
            templateVector = storageAPI.getObjects("MulticastProfileTemplate",null);
            if(templateVector != null && templateVector.size() != 0) {
                for(Iterator iterator = templateVector.iterator(); iterator.hasNext();) {
                    template =
                            (MulticastProfileTemplate) iterator.next();
                    // The key is the profile ID in text form, matching addNewTemplate4.
                    storageAPI.deleteObject(template, "" + template.getProfileID());
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
    
    /**
     * Exports the table of the current tab: the header names go in as row 0 and the model's row
     * vectors follow in table order. The dialog comes from getInstance and gets a title and the
     * default headers from props.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
      
        ExportDialog d = ExportDialog.getInstance(UIUtil.getWindow(this));
        
        Vector tableHeaders = new Vector();        
        Vector exportData = new Vector();  
        
        if (this.jTabbedPane1.getSelectedIndex() == 0) {         
            d.addExportHeader("Title", "IP Traffic Profile List");
            d.addDefaultExportHeader(props);
            DefaultTableModel table = (DefaultTableModel) this.jTable3.getModel();
            Vector data = table.getDataVector();
            for(int i=0;i<table.getColumnCount();i++) {
                tableHeaders.add(table.getColumnName(i));            
            }          
        // The rows are the model's own row vectors, added without copying.
        exportData.add(0, tableHeaders );
        for(int i=0;i<data.size();i++) { 
            exportData.add(i+1, data.get(i));
        }
        d.setExportData(exportData);
        } else if (this.jTabbedPane1.getSelectedIndex() == 2) { 
            d.addExportHeader("Title", "Multicast Service Profile List");
            d.addDefaultExportHeader(props);
            DefaultTableModel table = (DefaultTableModel) this.jTable4.getModel();
            Vector data = table.getDataVector();
            for(int i=0;i<table.getColumnCount();i++) {
                tableHeaders.add(table.getColumnName(i));            
            }          
        exportData.add(0, tableHeaders );
        for(int i=0;i<data.size();i++) { 
            exportData.add(i+1, data.get(i));
        }
        d.setExportData(exportData);   
        } else if (this.jTabbedPane1.getSelectedIndex() == 1) { 
            d.addExportHeader("Title", "Multicast Channel Profile List");
            d.addDefaultExportHeader(props);
            DefaultTableModel table = (DefaultTableModel) this.jTable5.getModel();
            Vector data = table.getDataVector();
            for(int i=0;i<table.getColumnCount();i++) {
                tableHeaders.add(table.getColumnName(i));            
            }          
        exportData.add(0, tableHeaders );
        for(int i=0;i<data.size();i++) { 
            exportData.add(i+1, data.get(i));
        }
        d.setExportData(exportData);     
        }
        d.setVisible(true);
        
    }

     /**
      * Clears the row-dependent buttons, maps the new tab to panel (tab 0 to 2, tab 2 to 3, tab 1
      * to 4) and starts a reload.
      */
     public void jTabbedPane1_stateChanged(ChangeEvent e) {
         detailsBtn.setEnabled(false);
         deleteBtn.setEnabled(false);
         modifyBtn.setEnabled(false);
         
        if(jTabbedPane1.getSelectedIndex()==0 &&  panel!=0){
             
         this.panel =2;   
        
        }else if(jTabbedPane1.getSelectedIndex()==2 && panel!=3){
            
         this.panel=3;
      
           
        }else if(jTabbedPane1.getSelectedIndex()==1 && panel!=4){
            
           this.panel=4;
           
        }
   
        // A new thread is started on every tab change, even when panel did not change.
        startQueryThread(); 
    }

    /**
     * Enables Detail, Delete and Modify when a row is selected. A double-click opens the read-only
     * line dialog and fills it on a separate thread while the modal dialog is open.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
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
            // actionType becomes MODIFY, although OK is hidden in this view.
            this.actionType = 2;
            profilePanel0.okBtn.setVisible(false);
            profilePanel0.cancelBtn.setText("Close");
            profilePanel0.profileNameTF.setEditable(false);
            profileDlg0.setTitle("xDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg0();
                }
            }).start();
            profileDlg0.setVisible(true);
        }

    }

    /**
     * Same pattern as jTable1, for the PM threshold dialog.
     */
    public void jTable2_mouseClicked(MouseEvent e) {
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
            this.actionType = 2;
            profilePanel1.okBtn.setVisible(false);
            profilePanel1.cancelBtn.setText("Close");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("xDSL PM Threshold Profile");
            UIUtil.centerWindow(profileDlg1);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg1();
                }
            }).start();
            profileDlg1.setVisible(true);
        }
    }
    

    /**
     * Same pattern, for the IP traffic dialog on tab 0.
     */
    public void jTable3_mouseClicked(MouseEvent e) {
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
            this.actionType = 2;
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        }
    }
   

    /**
     * Same pattern, for the service dialog. On a double-click the channel table is reloaded first
     * so refreshdlg3 can mark membership.
     */
    public void jTable4_mouseClicked(MouseEvent e) {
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
        // Makes the checkbox column read-only for this view.
        initTableHeader(false);
            this.actionType = 2;
            DefaultTableModel tm = (DefaultTableModel) jTable5.getModel();
           tm.setRowCount(0);
          
           refreshtable4();
             
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg3();
                }
            }).start();
            profileDlg3.setVisible(true);
        }


}
    
    /**
     * Same pattern, for the channel dialog, with the ID spinner locked.
     */
    public void jTable5_mouseClicked(MouseEvent e) {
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
            this.actionType = 2;
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            new Thread(new Runnable() {
                public void run() {
                 refreshdlg4();
                }
            }).start();
            profileDlg4.setVisible(true);
        }
        
    }
    

    /**
     * Runs a commit through CommitDialog with the shared parameter object, then destroys the
     * dialog once commit() returns.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
        dlg.setParameterObject(po);
        dlg.commit();
        dlg.destroy();
    }

    /**
     * Enter clicks the button, but only when it is enabled. The same pattern follows for each
     * toolbar button.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(refreshBtn.isEnabled())
                refreshBtn.doClick();
        }
    }
    
    void addBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(addBtn.isEnabled())
                addBtn.doClick();
        }
    }
    
    void modifyBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(modifyBtn.isEnabled())
                modifyBtn.doClick();
        }
    }
    
    void deleteBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(deleteBtn.isEnabled())
                deleteBtn.doClick();
        }
    }
    
    void detailsBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(detailsBtn.isEnabled())
                detailsBtn.doClick();
        }
    }
    
    void templateBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(templateBtn.isEnabled())
                templateBtn.doClick();
        }
    }
    
    void commitBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(commitBtn.isEnabled())
                commitBtn.doClick();
        }
    }
    
    void exportBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(exportBtn.isEnabled())
                exportBtn.doClick();
        }
    }

  }
