/*
 * Manages stored xDSL profile templates (line, PM threshold, traffic policing, multicast service
 * and multicast channel) in a tabbed Swing panel, reads and writes them through the user storage
 * API, and downloads selected ones to a device over SNMP. A background reload thread (run) refills
 * only the table chosen by the panel field, which the tab listener maps from the tab index. Add,
 * Modify and Detail open modal dialogs whose OK listeners call the matching addN or modifyN method
 * and then restart the reload. A download first uses an SNMP GETNEXT to check that the device
 * holds no profile of that type, then sends one multi-varbind set per selected template and waits
 * on the wait and error flags, which setResult clears or raises. customInit must run after
 * construction, because it creates the dialogs and starts the first load.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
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
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.snmp.snmp2.SnmpString;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfileTemplate;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JFrame;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import javax.swing.JOptionPane;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import java.awt.event.MouseEvent;
import javax.swing.event.ChangeEvent;
import java.awt.event.KeyEvent;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTVChannelProfile;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTrafficPolicingProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.MulticastServiceProfileBitMap;

/**
 * Implements Runnable so that each startQueryThread call can run the table reload on a new thread.
 * Implements ConfigResultListener so that SNMP set results come back through setResult, which
 * drives the wait/error handshake.
 */
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface , Runnable, ConfigResultListener {
  /**
   * Public and written only by the deleteOldProfile methods: set to 1 after the in-use query and
   * to 2 before the profile table query, so it shows how far a cleanup pass got.
   */
  public int step = 0;
  /**
   * Starts true. setResult sets it to false on any failed set, and the deleteOldProfile methods
   * set it to false on query errors or exceptions. Nothing shown here sets it back to true.
   */
  boolean template = true;

  /**
   * Connection properties received through setProperties. The export handler also passes them to
   * the export dialog as its default header.
   */
  Properties props = null;

  // flags
  private boolean v1[] = {false, false, false, false, false, false, false, false};
  /**
   * Accumulator for the line standard mask that lineStandardDataAcces builds from the eight
   * checkboxes. The flags array above holds the decoded form: index 0 stands for the value 128 and
   * index 7 for the value 1.
   */
  private int v2 = 0;

  /**
   * Client-side template store. Every lookup pairs a key (the profile name, or the channel ID text
   * for MulticastProfileTemplate) with a type name string such as "LineProfileTemplate".
   */
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  /**
   * setProperties fills it from props, and customInit hands this same instance to the SNMP helper,
   * so parameters set through setProperties reach the helper.
   */
  private ParameterObject po = new ParameterObject();

  private Applet applet = null;
  /**
   * SNMP helper created in jbInit with this panel as its result listener. All device queries and
   * sets, and the final releaseResources in destroy, go through it.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * Most recent reload thread. startQueryThread replaces this reference without stopping or
   * joining an earlier thread.
   */
  private Thread queryThread = null;

  /**
   * Values for actionType. The add and modify handlers and the double-click handlers write the
   * literals 1 and 2 directly instead of these names.
   */
  public static final int ADD = 1;
  public static final int MODIFY = 2;

  /**
   * Read by every OK button listener to choose between addN and modifyN. A double-click sets it to
   * MODIFY but also hides the OK button, so its value only takes effect after Add or Modify.
   */
  private int actionType = ADD;

  /**
   * Handshake with setResult. A sender sets wait to true and error to false before each setValues
   * call; setResult clears wait on success or sets error on failure; waitForResponce polls both
   * flags.
   */
  private boolean wait = false;
  private boolean error = false;


  /**
   * Chooses the table that run, clearScreen, getSelectedProfile and the download handler work on.
   * It is not the tab index: tabs 0, 1 and 2 map to 0, 1 and 2, tab 4 maps to 3 and tab 3 maps to
   * 4, as set in jTabbedPane1_stateChanged.
   */
  private int panel = 0;

  /**
   * Set by stopQueryThread. run checks it only once, before loading, so a load that has already
   * started runs to the end.
   */
  boolean isThreadStop = false;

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
  JTable jTable1 = new JTable();
  JTable jTable2 = new JTable();
  JTable jTable3 = new JTable();
  /**
   * Each header array starts with an empty header for the checkbox column. initTable() finds that
   * column through getColumn(""), so renaming it would make those calls throw.
   */
  String[] columnName1 = new String[] {"","Profile Name","xDSL","Channel","RateMode","Uprate Max / Min","Dnrate Max / Min"};
  /**
   * Columns 2 to 5 are filled by refreshtable1 with three thresholds joined by " / ", and a zero
   * threshold shows as "---".
   */
  String[] columnName2 = new String[] {"","Profile Name","ATUC 15Min ES / SES / UAS","ATUC 1Day ES / SES / UAS","ATIR 15Min ES / SES / UAS","ATUR 1Day ES / SES / UAS"};
  /**
   * Headers for jTable3. refreshtable2 fills them with a priority label, the maximum downstream
   * rate and an upstream limit label.
   */
  String[] columnName3 = new String[] {"","Profile Name","Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)",};
  String[] columnName4 = new String[] {"","Profile Name","Multicast Channel Profile IDs"};
  /**
   * Headers for jTable5, the channel table. refreshdlg3 and the Add handler copy its first three
   * columns into the multicast service dialog, and column 1 holds the ID that serves as the
   * storage key.
   */
  String[] columnName5 = new String[] {"","ID","Profile Name","Multicast Channel IP Address","Queue","Downstream Rate (Kbps)"};
  /**
   * Headers for jTable6, the traffic policing table. refreshdlg5 reads columns 1 to 3 of the
   * selected row straight back into its dialog.
   */
  String[] columnName6 = new String[] {"","Profile Name","Us CIR (Mbps)","Action"};

  /**
   * Modal dialogs, one per profile panel below. customInit creates and sizes them, so every
   * handler that shows one depends on customInit having run first.
   */
  JDialog profileDlg0 = null;
  JDialog profileDlg1 = null;
  JDialog profileDlg2 = null;
  JDialog profileDlg3 = null;
  JDialog profileDlg4 = null;
  JDialog profileDlg5 = null;

  /**
   * profileDlg6 holds profilePanel6, the traffic policing editor. profileDlg5 holds profilePanel5,
   * the read-only channel viewer opened from the service dialog.
   */
  JDialog profileDlg6 = null;

  /**
   * Editor panels reused for add, modify and detail. jbInit wires their OK and Cancel buttons
   * once, and each handler only changes the button visibility, the texts and which fields can be
   * edited.
   */
  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
  /**
   * profilePanel4 and profilePanel5 are two instances of the same channel panel: the first edits
   * templates from the channel tab, and the second is shown locked from the service dialog's Show
   * button.
   */
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
  XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
  XDSLTrafficPolicingProfile profilePanel6=new XDSLTrafficPolicingProfile();

  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  JScrollPane jScrollPane4 = new JScrollPane();
  JScrollPane jScrollPane5 = new JScrollPane();
  JTable jTable4 = new JTable();
  JTable jTable5 = new JTable();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout7 = new BorderLayout();
  JScrollPane jScrollPane6 = new JScrollPane();
  JTable jTable6 = new JTable();
  JPanel jPanel8 = new JPanel();
  BorderLayout borderLayout8 = new BorderLayout();
  JPanel jPanel9 = new JPanel();
  Border border2 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
  BorderLayout borderLayout9 = new BorderLayout();
  /**
   * Download progress. customInit sets its maximum to 1200, and each download resets the maximum
   * to the number of selected templates.
   */
  JProgressBar jProgressBar1 = new JProgressBar();

  /**
   * Leaves applet as null, and jbInit passes that to the SNMP helper. main uses this form.
   */
  public ADSLProfileTemplate_Screen() {
    try {
      jbInit();
    }
    catch(Exception e) {
      // A failure while building the UI is only printed, so the panel can come up partly built.
      e.printStackTrace();
    }
  }

  public ADSLProfileTemplate_Screen(Applet applet) {
    // Must be assigned before jbInit, because jbInit passes this field to the SNMP helper's
    // constructor.
    this.applet = applet;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the component tree, adds three tabs (Line, PM Threshold, Traffic Policing), attaches
   * the button, table, tab and dialog listeners, creates a model for each of the six tables and
   * ends by creating the SNMP helper. It throws nothing itself, but both constructors catch and
   * print any exception.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    this.jPanel1.setBorder(border1);
    this.exportBtn.setText("Export");
    this.exportBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_exportBtn_actionAdapter(this));
    this.templateBtn.setText("Download Selected Profiles to NE");
    this.templateBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_templateBtn_actionAdapter(this));
    this.refreshBtn.setText("Refresh");
    this.refreshBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_refreshBtn_keyAdapter(this));
    this.refreshBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_refreshBtn_actionAdapter(this));
    this.deleteBtn.setToolTipText("Delete");
    this.deleteBtn.setText("Delete");
    this.deleteBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_deleteBtn_keyAdapter(this));
    this.deleteBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_deleteBtn_actionAdapter(this));
    this.addBtn.setToolTipText("");
    this.addBtn.setText("Add");
    this.addBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_addBtn_keyAdapter(this));
    this.addBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_addBtn_actionAdapter(this));
    this.modifyBtn.setToolTipText("");
    this.modifyBtn.setText("Modify");
    this.modifyBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_modifyBtn_keyAdapter(this));
    this.modifyBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_modifyBtn_actionAdapter(this));
    this.detailsBtn.setText("Detail");
    this.detailsBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_detailsBtn_keyAdapter(this));
    this.detailsBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_showBtn_actionAdapter(this));
    this.jTabbedPane1.setBorder(border1);
    this.jPanel2.setLayout(borderLayout2);
    this.jPanel3.setLayout(borderLayout3);
    this.jPanel4.setLayout(borderLayout4);
    this.jPanel5.setLayout(borderLayout5);
    this.jPanel6.setLayout(borderLayout6);
    this.jTable1.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_jTable1_mouseAdapter(this));
    this.jTable2.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_jTable2_mouseAdapter(this));
    this.jTable3.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_jTable3_mouseAdapter(this));
    this.jTable4.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_jTable4_mouseAdapter(this));
    this.jTable5.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_jTable5_mouseAdapter(this));
    this.jPanel7.setLayout(borderLayout7);
  jTable6.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_jTable6_mouseAdapter(this));
    this.jPanel8.setLayout(borderLayout8);
    this.jPanel9.setBorder(border2);
    this.jPanel9.setLayout(borderLayout9);
    // The tabbed pane fills the center. The south area stacks the progress bar above the button
    // bar.
    this.add(jTabbedPane1, BorderLayout.CENTER);
    this.jPanel1.add(refreshBtn, null);
    this.jPanel1.add(addBtn, null);
    this.jPanel1.add(modifyBtn, null);
    this.jPanel1.add(deleteBtn, null);
    this.jPanel1.add(detailsBtn, null);
    this.jPanel1.add(templateBtn, null);
    this.jPanel1.add(exportBtn, null);

    this.jPanel8.add(jPanel9,  BorderLayout.NORTH);
    // Each tab page shows its table inside a scroll pane placed in the page's center, so the table
    // grows with the panel.
    this.jTabbedPane1.add(jPanel2, "Line");
    jScrollPane1.getViewport().add(jTable1, null);
    this.jTabbedPane1.add(jPanel3, "PM Threshold");
    jScrollPane2.getViewport().add(jTable2, null);
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jPanel3.add(jScrollPane2, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel7, "Traffic Policing");
    jPanel7.add(jScrollPane6, BorderLayout.CENTER);
    jScrollPane6.getViewport().add(jTable6, null);
    jPanel8.add(jPanel1,  BorderLayout.CENTER);
    this.add(jPanel8,  BorderLayout.SOUTH);
    jPanel9.add(jProgressBar1,  BorderLayout.CENTER);

    // add listener of buttons
    profilePanel0.okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(actionType == ADD)
          add0();
        else if(actionType == MODIFY)
          modify0();
        startQueryThread();
        setNormalCursor();
      }
    });

    // Traffic policing OK, with the same pattern: add5 or modify5, then a reload of jTable6 when
    // panel is 2.
    profilePanel6.okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(actionType == ADD)
          add5();
        else if(actionType == MODIFY)
          modify5();
        startQueryThread();
        setNormalCursor();
      }
    });

    // PM threshold OK, with the same pattern: add1 or modify1 followed by a reload.
    profilePanel1.okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(actionType == ADD)
          add1();
        else if(actionType == MODIFY)
          modify1();
        startQueryThread();
        setNormalCursor();
      }
    });

    // IP traffic OK: add2 or modify2 followed by a reload.
    profilePanel2.okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(actionType == ADD)
          add2();
        else if(actionType == MODIFY)
          modify2();
        startQueryThread();
        setNormalCursor();
      }
    });

    // The member table's Show button starts disabled. The focus listener enables it only while the
    // member table has focus and holds at least one row, and disables it again when focus leaves.
    profilePanel3.jButton1.setEnabled(false);
    profilePanel3.jTable1.addFocusListener(new FocusListener() {
      public void focusGained(FocusEvent e) {
        if(profilePanel3.jTable1.getRowCount() > 0)
          profilePanel3.jButton1.setEnabled(true);
        else
          profilePanel3.jButton1.setEnabled(false);
      }

      public void focusLost(FocusEvent e) {
        profilePanel3.jButton1.setEnabled(false);
      }
    }

    );
    // Multicast service OK: add3 or modify3. Both end by disabling Show and selecting all member
    // rows, just as Cancel does.
    profilePanel3.okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(actionType == ADD)
          add3();
        else if(actionType == MODIFY)
          modify3();
        startQueryThread();
        setNormalCursor();
      }
    });

    // Channel OK: add4 or modify4 followed by a reload.
    profilePanel4.okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(actionType == ADD)
          add4();
        else if(actionType == MODIFY)
          modify4();
        startQueryThread();
        setNormalCursor();
      }
    });

    // The viewer's Cancel only hides it. The viewer never saves anything because its OK button is
    // hidden when it opens.
    profilePanel5.cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg5.setVisible(false);
      }
    });

    // Opens the read-only channel viewer for the selected member row: OK is hidden, Cancel becomes
    // Close, and every field is locked before a helper thread fills them.
    profilePanel3.jButton1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profilePanel5.okBtn.setVisible(false);
        profilePanel5.cancelBtn.setText("Close");

        profilePanel5.jComboBox1.setEnabled(false);   // Queue
        profilePanel5.jSpinner1.setEnabled(false);    // id
        profilePanel5.jSpinner2.setEnabled(false);   // Rate
        profilePanel5.jTextField1.setEditable(false); // name
        profilePanel5.ipAddressField1.setEditable(false);


        profileDlg5.setTitle("xDSL Multicast Channel Profile Template");
        UIUtil.centerWindow(profileDlg5);

        (new Thread(new Runnable() {
          public void run() {
            // Any failure here, such as a cell that does not parse as an integer or no selected
            // row, is caught and printed, and the viewer's fields keep their previous contents.
            try {
              String profileName = profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1).toString();

              profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1).toString()));

              // The same cell text is used as the key for the channel template; if nothing is
              // stored under it, the fields are left unchanged.
              Object obj = storageAPI.getObject(profileName, "MulticastProfileTemplate");
              if(obj == null)
                return;
              MulticastProfileTemplate profile = (MulticastProfileTemplate) obj;
              profilePanel5.jTextField1.setText(profile.getProfileName());
              profilePanel5.ipAddressField1.setText(profile.getProfileIPAddress());
              profilePanel5.jComboBox1.setSelectedIndex(profile.getProfilePriority());
              profilePanel5.jSpinner2.setValue(new Integer(profile.getProfileRate()));
            }
            catch(Exception e) {
              e.printStackTrace();
            }
          }
        })).start();

        // setVisible(true) on this modal dialog blocks the handler until Close is pressed, which
        // is why the fill runs on its own thread started just before.
        profileDlg5.setVisible(true);
      }
    });

    // Cancel on the line dialog only hides it. Field values persist until the next Add resets them
    // or a refresh method overwrites them.
    profilePanel0.cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg0.setVisible(false);
      }
    });

    profilePanel1.cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg1.setVisible(false);
      }
    });

    profilePanel2.cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg2.setVisible(false);
      }
    });

    // Cancelling the service dialog also disables Show and selects all member rows before hiding
    // it, leaving the same state that add3 and modify3 leave.
    profilePanel3.cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
      }
    });

    profilePanel4.cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg4.setVisible(false);
      }
    });

    profilePanel6.cancelBtn.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            profileDlg6.setVisible(false);
        }
    });

    // Gives each table a new model with its header array. initTable() finds columns by these
    // header names, so it must run after these calls; customInit calls it later.
    initTable(jTable1, columnName1);
    initTable(jTable2, columnName2);
    initTable(jTable3, columnName3);
    initTable(jTable4, columnName4);
    initTable(jTable5, columnName5);
    initTable(jTable6, columnName6);

    // Detail, Delete and Modify need a selected row, so they start disabled. The table mouse
    // handlers enable them once a row is selected.
    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    jTabbedPane1.addChangeListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));

    // Applies the common font to every component built so far. The dialogs are created later, in
    // customInit, and are not part of this panel's tree.
    UIUtil.setAllComponentFont(this);

    // The SNMP helper is created last and registers this panel as its result listener, so every
    // set reports back through setResult.
    this.miniDslamUtil = new SNMPUtil(applet);
    this.miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    this.miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * pack lays the panel out, then setSize replaces the packed size with a fixed 600 by 500.
   * Because the dialog is modal, setVisible(true) blocks the caller until it is hidden.
   */
  void initCfgDialog(JDialog dlg, JPanel panel) {
    dlg.getContentPane().add(panel);
    dlg.setModal(true);
    dlg.pack();
    dlg.setSize(600, 500);
  }

  /**
   * Fixes column widths by header name. JTable.getColumn throws IllegalArgumentException for an
   * identifier it cannot find, so this must follow the two-argument initTable calls. The checkbox
   * column is pinned to 20 pixels and cannot be resized.
   */
  void initTable() {
    // set & modify table columns
    jTable1.getColumn("").setMaxWidth(20);
    jTable1.getColumn("").setMinWidth(20);
    jTable1.getColumn("").setPreferredWidth(20);
    jTable1.getColumn("").setResizable(false);
    jTable1.getColumn("xDSL").setMaxWidth(80);
    jTable1.getColumn("xDSL").setPreferredWidth(80);
    jTable1.getColumn("Channel").setMaxWidth(80);
    jTable1.getColumn("Channel").setPreferredWidth(80);

    jTable2.getColumn("").setMaxWidth(20);
    jTable2.getColumn("").setMinWidth(20);
    jTable2.getColumn("").setPreferredWidth(20);
    jTable2.getColumn("").setResizable(false);
    jTable2.getColumn("Profile Name").setPreferredWidth(100);
    jTable2.getColumn("Profile Name").setMaxWidth(100);

    jTable3.getColumn("").setMaxWidth(20);
    jTable3.getColumn("").setMinWidth(20);
    jTable3.getColumn("").setPreferredWidth(20);
    jTable3.getColumn("").setResizable(false);
    jTable3.getColumn("Queue").setPreferredWidth(60);
    jTable3.getColumn("Queue").setMaxWidth(60);

    jTable5.getColumn("").setMaxWidth(20);
    jTable5.getColumn("").setMinWidth(20);
    jTable5.getColumn("").setPreferredWidth(20);
    jTable5.getColumn("").setResizable(false);
    jTable5.getColumn("ID").setPreferredWidth(60);
    jTable5.getColumn("ID").setMaxWidth(60);

    jTable5.getColumn("Queue").setPreferredWidth(60);
    jTable5.getColumn("Queue").setMaxWidth(60);

    jTable4.getColumn("").setMaxWidth(20);
    jTable4.getColumn("").setMinWidth(20);
    jTable4.getColumn("").setPreferredWidth(20);
    jTable4.getColumn("").setResizable(false);
    jTable4.getColumn("Profile Name").setPreferredWidth(100);
    jTable4.getColumn("Profile Name").setMaxWidth(100);
    jTable6.getColumn("").setMaxWidth(20);
    jTable6.getColumn("").setMinWidth(20);
    jTable6.getColumn("").setPreferredWidth(20);
    jTable6.getColumn("").setResizable(false);

  }

  /**
   * Installs a model whose column 0 reports Boolean, so JTable's default Boolean renderer and
   * editor show it as an editable checkbox, while every other cell is read-only. The multicolor
   * renderer is registered for Object and so applies to the non-Boolean columns.
   */
  void initTable(JTable table, String[] columnName) {
    table.setDefaultRenderer(Object.class, new MultiColorTableCellRenderer());
    table.setModel(new DefaultTableModel() {
      public Class getColumnClass(int columnIndex) {
        if(columnIndex == 0)
          return Boolean.class;
        return Object.class;
      }

      public boolean isCellEditable(int row, int column) {
        if(column == 0)
          return true;
        else
          return false;
      }
    }

    );

    ((DefaultTableModel) table.getModel()).setColumnIdentifiers(columnName);
  }



  /**
   * Busy cursor on this panel only. The open dialogs keep their own cursors.
   */
  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Enables or disables the tab strip and all seven buttons together. It locks the screen during
   * reloads, deletes and downloads.
   */
  public void setBtnState(boolean enabled) {
    jTabbedPane1.setEnabled(enabled);
    deleteBtn.setEnabled(enabled);
    detailsBtn.setEnabled(enabled);
    modifyBtn.setEnabled(enabled);
    addBtn.setEnabled(enabled);
    refreshBtn.setEnabled(enabled);
    exportBtn.setEnabled(enabled);
    templateBtn.setEnabled(enabled);
  }

  /**
   * Empties only the table for the current panel, with the same panel-to-table mapping as run: 0
   * to jTable1, 1 to jTable2, 2 to jTable6, 3 to jTable4 and 4 to jTable5. Any other panel value
   * clears nothing.
   */
  public void clearScreen() {
    if( panel == 0) {
      DefaultTableModel model = ((DefaultTableModel)jTable1.getModel());
      model.setRowCount(0);
    } else if (panel == 1) {
      DefaultTableModel model = ((DefaultTableModel)jTable2.getModel());
      model.setRowCount(0);
    } else if (panel == 2) {
      DefaultTableModel model = ((DefaultTableModel)jTable6.getModel());
      model.setRowCount(0);
    } else if (panel == 3) {
      DefaultTableModel model = ((DefaultTableModel)jTable4.getModel());
      model.setRowCount(0);
    } else if (panel == 4) {
      DefaultTableModel model = ((DefaultTableModel)jTable5.getModel());
      model.setRowCount(0);
    }
  }

  /**
   * Keeps the properties for export headers and copies them into the parameter object that the
   * SNMP helper uses.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }


  /**
   * Must be called once after construction. It hands the parameter object to the SNMP helper,
   * creates the seven modal dialogs for the frame found for this panel, fixes the column widths
   * and starts the first reload. The applet argument is not read here.
   */
  public void customInit( Applet applet ) {
    // Temporary maximum. Each download sets the maximum again to the size of its selection.
    this.jProgressBar1.setMaximum(1200);
    this.miniDslamUtil.setParameterObject(po);

    profileDlg0 = new JDialog(UIUtil.getFrame(this));
    profileDlg1 = new JDialog(UIUtil.getFrame(this));
    profileDlg2 = new JDialog(UIUtil.getFrame(this));
    profileDlg3 = new JDialog(UIUtil.getFrame(this));
    profileDlg4 = new JDialog(UIUtil.getFrame(this));
    profileDlg5 = new JDialog(UIUtil.getFrame(this));
    profileDlg6 = new JDialog(UIUtil.getFrame(this));

    // Each dialog gets its panel and fixed size here, so the profile panels must exist before this
    // call. They are created with the fields.
    initCfgDialog(profileDlg0, profilePanel0);
    initCfgDialog(profileDlg1, profilePanel1);
    initCfgDialog(profileDlg2, profilePanel2);
    initCfgDialog(profileDlg3, profilePanel3);
    initCfgDialog(profileDlg4, profilePanel4);
    initCfgDialog(profileDlg5, profilePanel5);
    initCfgDialog(profileDlg6, profilePanel6);

    this.initTable();
    this.startQueryThread();
  }



  /**
   * Removes the listeners from this panel and from all seven profile panels, stops the reload
   * thread and releases the SNMP helper's resources. It leaves the dialogs and tables as they are.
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
    this.stopQueryThread();
    this.miniDslamUtil.releaseResources();
  }

  /**
   * Clears the stop flag and starts a new reload thread on every call. An earlier thread is
   * neither stopped nor joined.
   */
  public void startQueryThread() {
    this.isThreadStop = false;
    this.queryThread = null;
    this.queryThread = new Thread(this);
    this.queryThread.start();
  }

  /**
   * Sets the stop flag and interrupts the current thread. run checks the flag only before loading,
   * and storage calls that do not react to interrupts keep running.
   */
  public void stopQueryThread()  {
    this.isThreadStop = true;
    if( queryThread != null)
      this.queryThread.interrupt();
    this.queryThread = null;
  }

  /**
   * Builds the line standard mask by adding 1, 2, 4 and so on up to 128 for checkboxes 1 to 8. It
   * adds to v2 without clearing it first, so v2 must be 0 on entry; add0 and modify0 reset it
   * after storing. Example: checkboxes 1, 3 and 8 give 1 + 4 + 128 = 133.
   */
  private int lineStandardDataAcces() {

    //Access the Line Standard
    if( profilePanel0.jCheckBox1.isSelected() )
      v2 = v2 + 1;
    if( profilePanel0.jCheckBox2.isSelected() )
      v2 = v2 + 2;
    if( profilePanel0.jCheckBox3.isSelected() )
      v2 = v2 + 4;
    if( profilePanel0.jCheckBox4.isSelected() )
      v2 = v2 + 8;
    if( profilePanel0.jCheckBox5.isSelected() )
      v2 = v2 + 16;
    if( profilePanel0.jCheckBox6.isSelected() )
      v2 = v2 + 32;
    if( profilePanel0.jCheckBox7.isSelected() )
      v2 = v2 + 64;
    if( profilePanel0.jCheckBox8.isSelected() )
      v2 = v2 + 128;

      return v2;
  }

  // Decodes the line standard bit mask into v1, highest bit first
  private void lineStandardDataAccess(int count) {

    // Each test divides by the next power of two and compares the result with 1, subtracting when
    // it matches, so counts from 0 to 255 decode one bit per step. Example: 133 sets v1[0] and
    // leaves 5, then sets v1[5] and leaves 1, then sets v1[7]. Flags are only ever set here, never
    // cleared.
    int i = count;

    if( (i/128) == 1 ) {
      this.v1[0] = true;
      i = i - 128;
    }
    if( (i/64) == 1 ) {
      this.v1[1] = true;
      i = i - 64;
    }
    if( (i/32) == 1 ) {
      this.v1[2] = true;
      i = i - 32;
    }
    if( (i/16) == 1 ) {
      this.v1[3] = true;
      i = i - 16;
    }
    if( (i/8) == 1 ) {
      this.v1[4] = true;
      i = i - 8;
    }
    if( (i/4) == 1 ) {
      this.v1[5] = true;
      i = i - 4;
    }
    if( (i/2) == 1 ) {
      this.v1[6] = true;
      i = i - 2;
    }
    if( (i/1) == 1 ) {
      this.v1[7] = true;
      i = i - 1;
    }
  }

  /**
   * Fills the line dialog from the stored template named in column 1 of the selected jTable1 row.
   * It runs on a helper thread while the modal dialog is open. Rate mode and channel mode come
   * from the table text; every number comes from the stored object. With no selected row,
   * getValueAt(-1, 1) throws and the catch leaves the dialog unchanged.
   */
  public void refreshdlg0() {//XDSL Line Profile dialog

    try{

       String profileName = jTable1.getValueAt(jTable1.getSelectedRow(),1).toString();
       profilePanel0.profileNameTF.setText(profileName);
       Object profileObj0 = storageAPI.getObject(profileName,"LineProfileTemplate");
       if( profileObj0 != null ) {
            LineProfileTemplate profile0 = (LineProfileTemplate)profileObj0;

            // The rate mode comes from table column 4. If none of the three texts match, no radio
            // button is changed.
            if( jTable1.getValueAt(jTable1.getSelectedRow(),4).toString() == "Fixed" ) {
              // The comparison is by reference and matches because refreshtable0 fills this column
              // with these same string literals, which Java interns. Calling the button's own
              // handler after setSelected updates the dependent fields the same way a click does.
              profilePanel0.jRadioButton3.setSelected(true);
              profilePanel0.jRadioButton3_actionPerformed(null);
            }
            else
              if( jTable1.getValueAt(jTable1.getSelectedRow(),4).toString() == "Adaptive/Startup" ) {
                profilePanel0.jRadioButton4.setSelected(true);
                profilePanel0.jRadioButton4_actionPerformed(null);
              }
            else
              if( jTable1.getValueAt(jTable1.getSelectedRow(),4).toString() == "Adaptive/Runtime" ) {
                profilePanel0.jRadioButton5.setSelected(true);
                profilePanel0.jRadioButton5_actionPerformed(null);
             }


            // Stored rates carry a factor of 1000, and dividing here reverses the multiplication
            // in add0 and modify0: a stored 2976000 shows as 2976. Only the fast fields are read
            // back, because add0 and modify0 write the same values to the fast and interleave
            // fields.
            profilePanel0.jSpinner4.setValue(new Integer(profile0.getAtucChanConfFastMinTxRate()/1000));
            profilePanel0.jSpinner5.setValue(new Integer(profile0.getAtucChanConfFastMaxTxRate()/1000));
            profilePanel0.jSpinner1.setValue(new Integer(profile0.getAturChanConfFastMinTxRate()/1000));
            profilePanel0.jSpinner2.setValue(new Integer(profile0.getAturChanConfFastMaxTxRate()/1000));

            // Spinners 9 to 13 and 16 to 20 hold the five SNR margins for ATUC and ATUR in the
            // order max, upshift, target, downshift, min. add0 and modify0 validate them in that
            // same order.
            profilePanel0.jSpinner9.setValue(new Integer(profile0.getAtucConfMaxSnrMgn()));
            profilePanel0.jSpinner10.setValue(new Integer(profile0.getAtucConfUpshiftSnrMgn()));
            profilePanel0.jSpinner11.setValue(new Integer(profile0.getAtucConfTargetSnrMgn()));
            profilePanel0.jSpinner12.setValue(new Integer(profile0.getAtucConfDownshiftSnrMgn()));
            profilePanel0.jSpinner13.setValue(new Integer(profile0.getAtucConfMinSnrMgn()));
            profilePanel0.jSpinner16.setValue(new Integer(profile0.getAturConfMaxSnrMgn()));
            profilePanel0.jSpinner17.setValue(new Integer(profile0.getAturConfUpshiftSnrMgn()));
            profilePanel0.jSpinner18.setValue(new Integer(profile0.getAturConfTargetSnrMgn()));
            profilePanel0.jSpinner19.setValue(new Integer(profile0.getAturConfDownshiftSnrMgn()));
            profilePanel0.jSpinner20.setValue(new Integer(profile0.getAturConfMinSnrMgn()));
            profilePanel0.jSpinner7.setValue(new Integer(profile0.getAtucConfMinUpshiftTime()));
            profilePanel0.jSpinner8.setValue(new Integer(profile0.getAtucConfMinDownshiftTime()));
            profilePanel0.jSpinner14.setValue(new Integer(profile0.getAturConfMinUpshiftTime()));
            profilePanel0.jSpinner15.setValue(new Integer(profile0.getAturConfMinDownshiftTime()));
            profilePanel0.jSpinner22.setValue(new Integer(profile0.getAtucConfMaxNominalPSD()));
            profilePanel0.jSpinner21.setValue(new Integer(profile0.getAturConfMaxNominalPSD()));

            // The channel mode is read from table column 3, not from the stored template. If the
            // text matches neither choice, the radio buttons and the two delay spinners keep their
            // previous values.
            if( jTable1.getValueAt(jTable1.getSelectedRow(),3).toString() == "Interleave" ) {
                // Both branches load the two delay spinners from the template. For a fast profile
                // these show 0, because add0 and modify0 store a delay of 0 when Fast is selected.
                profilePanel0.jRadioButton1.setSelected(true);
                profilePanel0.jRadioButton1_actionPerformed(null);
                profilePanel0.jSpinner6.setValue(new Integer(profile0.getAtucChanConfMaxInterleaveDelay()));
                profilePanel0.jSpinner3.setValue(new Integer(profile0.getAturChanConfMaxInterleaveDelay()));
            }
            else
              if( jTable1.getValueAt(jTable1.getSelectedRow(),3).toString() == "Fast" ) {
                profilePanel0.jRadioButton2.setSelected(true);
                profilePanel0.jRadioButton2_actionPerformed(null);
                profilePanel0.jSpinner6.setValue(new Integer(profile0.getAtucChanConfMaxInterleaveDelay()));
                profilePanel0.jSpinner3.setValue(new Integer(profile0.getAturChanConfMaxInterleaveDelay()));
              }

                   // Power mode 0 selects radio 7 and mode 1 selects radio 6, matching what add0
                   // stores. Any other value leaves both buttons as they were.
                   if( profile0.getPowerMode() == 0 ) {
                     profilePanel0.jRadioButton7.setSelected(true);
                     profilePanel0.jRadioButton7_actionPerformed(null);
                   }
                        else
                     if( profile0.getPowerMode() == 1 ) {
                       profilePanel0.jRadioButton6.setSelected(true);
                       profilePanel0.jRadioButton6_actionPerformed(null);
                     }

                  // The L2 rates and the times are stored and shown without scaling.
                  // addNewProfile0 applies a factor of 1000 to the L2 rates only when they are
                  // sent to the device.
                  profilePanel0.jSpinner23.setValue(new Integer(profile0.getPowerL2MinRate()));
                  profilePanel0.jSpinner24.setValue(new Integer(profile0.getPowerL2MaxRate()));
                  profilePanel0.jSpinner25.setValue(new Integer(profile0.getPowerL0Time()));
                  profilePanel0.jSpinner26.setValue(new Integer(profile0.getPowerL2Time()));

                  // Any nonzero CPE L3 state selects Accept. add0 and modify0 only ever store 0 or
                  // 1.
                  if( profile0.getCpeL3State() == 0)
                    profilePanel0.CPEL3StateRequestRejectRadio.setSelected(true);
                  else
                    profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);

                  // The minimum INP values are stored as combo box indexes. An index outside the
                  // combo box's range makes setSelectedIndex throw, and the catch ends the fill at
                  // this point.
                  profilePanel0.jComboBox2.setSelectedIndex(profile0.getAtucMinINP());
                  profilePanel0.jComboBox1.setSelectedIndex(profile0.getAturMinINP());


                // Checkbox 1 takes v1[7] (value 1) and checkbox 8 takes v1[0] (value 128),
                // matching the weights lineStandardDataAcces adds. A stored 255 checks all eight.
                this.lineStandardDataAccess(profile0.getLineStandard());
                profilePanel0.jCheckBox1.setSelected(this.v1[7]);
                profilePanel0.jCheckBox2.setSelected(this.v1[6]);
                profilePanel0.jCheckBox3.setSelected(this.v1[5]);
                profilePanel0.jCheckBox4.setSelected(this.v1[4]);
                profilePanel0.jCheckBox5.setSelected(this.v1[3]);
                profilePanel0.jCheckBox6.setSelected(this.v1[2]);
                profilePanel0.jCheckBox7.setSelected(this.v1[1]);
                profilePanel0.jCheckBox8.setSelected(this.v1[0]);

                // The decoder only sets flags, so they are cleared here for the next decode. An
                // exception earlier in the method skips this clear, and stale true flags would
                // then carry into the next fill.
                for( int i = 0; i < this.v1.length; i++ )
                      this.v1[i] = false;
        }
    } //end try
    catch(Exception e) {
      e.printStackTrace();
    }
  }//end refreshdlg0()


/**
 * Fills the PM threshold dialog from the stored template for the selected jTable2 row. A stored 0
 * means the threshold is off: its box is cleared, and its field is disabled and set to 0. Any
 * other value checks the box and shows the number. add1 and modify1 store 0 for an unchecked box,
 * so a save and reload keeps each on/off state.
 */
public void refreshdlg1() { //XDSL PM Threshold Profile //Enable/Disable

    try{

       String profileName = jTable2.getValueAt(jTable2.getSelectedRow(),1).toString();
       profilePanel1.jTextField1.setText(profileName);
       Object profileObj0 = storageAPI.getObject(profileName,"PMProfileTemplate");
       if( profileObj0 != null ) {
            PMProfileTemplate profile0 = (PMProfileTemplate)profileObj0;

            // Calling the checkbox handler after setSelected lets the panel react as if clicked.
            // The explicit setEnabled and setValue that follow then fix the field state whatever
            // that handler did.
            if( profile0.getAtuc15MinES() == 0 ) {
              profilePanel1.jCheckBox1.setSelected(false);
              profilePanel1.jCheckBox1_actionPerformed(null);
              profilePanel1.jTextField2.setEnabled(false);
              profilePanel1.jTextField2.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox1.setSelected(true);
              profilePanel1.jCheckBox1_actionPerformed(null);
              profilePanel1.jTextField2.setEnabled(true);
              profilePanel1.jTextField2.setValue(new Integer(""+profile0.getAtuc15MinES()));
            }

            if( profile0.getAtuc15MinSES() == 0 ) {

              profilePanel1.jCheckBox2.setSelected(false);
              profilePanel1.jCheckBox2_actionPerformed(null);
              profilePanel1.jTextField3.setEnabled(false);
              profilePanel1.jTextField3.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox2.setSelected(true);
              profilePanel1.jCheckBox2_actionPerformed(null);
              profilePanel1.jTextField3.setEnabled(true);
              profilePanel1.jTextField3.setValue(new Integer(""+profile0.getAtuc15MinSES()));
            }

            if( profile0.getAtuc15MinUAS() == 0 ) {

              profilePanel1.jCheckBox3.setSelected(false);
              profilePanel1.jCheckBox3_actionPerformed(null);
              profilePanel1.jTextField4.setEnabled(false);
              profilePanel1.jTextField4.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox3.setSelected(true);
              profilePanel1.jCheckBox3_actionPerformed(null);
              profilePanel1.jTextField4.setEnabled(true);
              profilePanel1.jTextField4.setValue(new Integer(""+profile0.getAtuc15MinUAS()));
            }

            // Checkbox numbering does not follow the getter order: ATUC 15-minute uses boxes 1 to
            // 3, ATUR 15-minute boxes 7 to 9, ATUC 1-day boxes 4 to 6 and ATUR 1-day boxes 10 to
            // 12. add1 and modify1 use the same pairing.
            if( profile0.getAtur15MinES() == 0 ) {

              profilePanel1.jCheckBox7.setSelected(false);
              profilePanel1.jCheckBox7_actionPerformed(null);
              profilePanel1.jTextField8.setEnabled(false);
              profilePanel1.jTextField8.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox7.setSelected(true);
              profilePanel1.jCheckBox7_actionPerformed(null);
              profilePanel1.jTextField8.setEnabled(true);
              profilePanel1.jTextField8.setValue(new Integer(""+profile0.getAtur15MinES()));
            }

            if( profile0.getAtur15MinSES() == 0 ) {

              profilePanel1.jCheckBox8.setSelected(false);
              profilePanel1.jCheckBox8_actionPerformed(null);
              profilePanel1.jTextField9.setEnabled(false);
              profilePanel1.jTextField9.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox8.setSelected(true);
              profilePanel1.jCheckBox8_actionPerformed(null);
              profilePanel1.jTextField9.setEnabled(true);
              profilePanel1.jTextField9.setValue(new Integer(""+profile0.getAtur15MinSES()));
            }

            if( profile0.getAtur15MinUAS() == 0 ) {

              profilePanel1.jCheckBox9.setSelected(false);
              profilePanel1.jCheckBox9_actionPerformed(null);
              profilePanel1.jTextField10.setEnabled(false);
              profilePanel1.jTextField10.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox9.setSelected(true);
              profilePanel1.jCheckBox9_actionPerformed(null);
              profilePanel1.jTextField10.setEnabled(true);
              profilePanel1.jTextField10.setValue(new Integer(""+profile0.getAtur15MinUAS()));
            }

            if( profile0.getAtuc1DayES() == 0 ) {

              profilePanel1.jCheckBox4.setSelected(false);
              profilePanel1.jCheckBox4_actionPerformed(null);
              profilePanel1.jTextField5.setEnabled(false);
              profilePanel1.jTextField5.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox4.setSelected(true);
              profilePanel1.jCheckBox4_actionPerformed(null);
              profilePanel1.jTextField5.setEnabled(true);
              profilePanel1.jTextField5.setValue(new Integer(""+profile0.getAtuc1DayES()));
            }

            if( profile0.getAtuc1DaySES() == 0 ) {

              profilePanel1.jCheckBox5.setSelected(false);
              profilePanel1.jCheckBox5_actionPerformed(null);
              profilePanel1.jTextField6.setEnabled(false);
              profilePanel1.jTextField6.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox5.setSelected(true);
              profilePanel1.jCheckBox5_actionPerformed(null);
              profilePanel1.jTextField6.setEnabled(true);
              profilePanel1.jTextField6.setValue(new Integer(""+profile0.getAtuc1DaySES()));
            }

            if( profile0.getAtuc1DayUAS() == 0 ) {

              profilePanel1.jCheckBox6.setSelected(false);
              profilePanel1.jCheckBox6_actionPerformed(null);
              profilePanel1.jTextField7.setEnabled(false);
              profilePanel1.jTextField7.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox6.setSelected(true);
              profilePanel1.jCheckBox6_actionPerformed(null);
              profilePanel1.jTextField7.setEnabled(true);
              profilePanel1.jTextField7.setValue(new Integer(""+profile0.getAtuc1DayUAS()));
            }

            if( profile0.getAtur1DayES() == 0 ) {

              profilePanel1.jCheckBox10.setSelected(false);
              profilePanel1.jCheckBox10_actionPerformed(null);
              profilePanel1.jTextField11.setEnabled(false);
              profilePanel1.jTextField11.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox10.setSelected(true);
              profilePanel1.jCheckBox10_actionPerformed(null);
              profilePanel1.jTextField11.setEnabled(true);
              profilePanel1.jTextField11.setValue(new Integer(""+profile0.getAtur1DayES()));
            }

            if( profile0.getAtur1DaySES() == 0 ) {

              profilePanel1.jCheckBox11.setSelected(false);
              profilePanel1.jCheckBox11_actionPerformed(null);
              profilePanel1.jTextField12.setEnabled(false);
              profilePanel1.jTextField12.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox11.setSelected(true);
              profilePanel1.jCheckBox11_actionPerformed(null);
              profilePanel1.jTextField12.setEnabled(true);
              profilePanel1.jTextField12.setValue(new Integer(""+profile0.getAtur1DaySES()));
            }

            if( profile0.getAtur1DayUAS() == 0 ) {

              profilePanel1.jCheckBox12.setSelected(false);
              profilePanel1.jCheckBox12_actionPerformed(null);
              profilePanel1.jTextField13.setEnabled(false);
              profilePanel1.jTextField13.setValue(new Integer("0"));
            }
            else {
              profilePanel1.jCheckBox12.setSelected(true);
              profilePanel1.jCheckBox12_actionPerformed(null);
              profilePanel1.jTextField13.setEnabled(true);
              profilePanel1.jTextField13.setValue(new Integer(""+profile0.getAtur1DayUAS()));
            }

        }
    }
    catch(Exception e) {

      e.printStackTrace();
    }
  }

  /**
   * Fills the IP traffic dialog for the selected jTable3 row. Priority and upstream limit are
   * stored as combo indexes and selected directly; the maximum downstream rate goes to the spinner
   * unchanged.
   */
  public void refreshdlg2() { //XDSL IP Traffic Profile

    try{

       String profileName = jTable3.getValueAt(jTable3.getSelectedRow(),1).toString();
       profilePanel2.jTextField1.setText(profileName);
       Object profileObj0 = storageAPI.getObject(profileName,"IPTrafficProfileTemplate");
       if( profileObj0 != null ) {

          IPTrafficProfileTemplate profile0 = (IPTrafficProfileTemplate)profileObj0;

          profilePanel2.jComboBox1.setSelectedIndex(profile0.getProfileDsPriority());
          profilePanel2.jSpinner1.setValue(new Integer(profile0.getProfileMaxDsRate()));
          profilePanel2.jComboBox2.setSelectedIndex(profile0.getProfileUsRateLimit());
        }
    }
    catch(Exception e) {

      e.printStackTrace();
    }
  }

  /**
   * Rebuilds the service dialog's member table from the rows of jTable5 and marks each row true or
   * false. Callers reload jTable5 with refreshtable4 and reset the member model with
   * initTableHeader before starting this on a thread. If the selected service profile is not in
   * storage, it returns before clearing, and the member table keeps its earlier rows.
   */
  public void refreshdlg3()
  {
    try
    {
      String name = jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();
      profilePanel3.jTextField1.setText(name);

      if (storageAPI.getObject(name,"MulticastServiceProfileTemplate")== null)
      {
        return;
      }
      ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
      String data[][];
      // Each member row has four cells: data[i][1] to data[i][3] copy jTable5 columns 0 to 2 as
      // text, and data[i][0] receives the check state below.
      data = new String[jTable5.getRowCount()][4];
      for (int i = 0; i < jTable5.getRowCount(); i++)
      {
        for (int j = 0; j < 3; j++)
        {
          // toString on the Boolean column-0 value gives "true" or "false". The other cells are
          // already strings.
          data[i][j + 1] = (jTable5.getValueAt(i, j)).toString();
        }

      }

      for (int i = 0; i < jTable5.getRowCount(); i++)
      {
        // A comma is appended so that every element of k, including the last, is followed by one.
        // The three tests then match data[i][1] only as a whole comma-separated element: with k =
        // "5,9,", the value 5 matches by startsWith("5,"), 9 matches by indexOf(",9,"), and 59
        // matches neither.
        String k =
            (((jTable4.getValueAt(jTable4.getSelectedRow(), 1)).toString()) + "," );
        if (k.startsWith(data[i][1] + ",")
            || k.endsWith("," + data[i][1])
            || (k.indexOf("," + data[i][1] + ",") != -1))
        {
          // States are stored as the strings "true" and "false". The checkbox renderer and editor
          // installed by initTableHeader draw column 0.
          data[i][0] = "true";
        }
        else
        {
          data[i][0] = "false";
        }
      }
      // Rows are added only after all states are known, in the same order as jTable5.
      for (int i = 0; i < jTable5.getRowCount(); i++)
      {
        ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(data[i]);
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }

  /**
   * Fills the traffic policing dialog from the selected jTable6 row itself, not from storage:
   * column 1 gives the name, column 2 the CIR parsed as an integer, and column 3 the action text
   * to select. There is no catch, so a missing selection or a non-numeric CIR throws on the
   * calling helper thread, and the dialog keeps the fields it had.
   */
  public void refreshdlg5()
  {
    int selectedRow = jTable6.getSelectedRow();
    profilePanel6.jTextField1.setText(
        (jTable6.getValueAt(selectedRow, 1)).toString());
    profilePanel6.jSpinner1.setValue(
        new Integer((jTable6.getValueAt(selectedRow, 2).toString())));
    profilePanel6.jComboBox1.setSelectedItem(
        (jTable6.getValueAt(selectedRow, 3)).toString());
  }

  /**
   * Fills the channel dialog for the selected jTable5 row. Column 1 is the channel ID: it sets the
   * ID spinner and is also the storage key, because add4 stores channel templates under the ID's
   * decimal text.
   */
  public void refreshdlg4()
  {
    try
    {
      String name = jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();
      profilePanel4.jSpinner1.setValue(new Integer(name));

      Object multicastProfile = storageAPI.getObject(name,"MulticastProfileTemplate");
      if( multicastProfile == null)
      {
       return;
      }

      MulticastProfileTemplate mTemplate =
          (MulticastProfileTemplate) multicastProfile;
      profilePanel4.jTextField1.setText(mTemplate.getProfileName());
      profilePanel4.ipAddressField1.setText(mTemplate.getProfileIPAddress());
      // Priority is stored as a combo index (0 to 3). refreshtable4 turns the same codes into low
      // to highest labels.
      profilePanel4.jComboBox1.setSelectedIndex(mTemplate.getProfilePriority());
      profilePanel4.jSpinner2.setValue(new Integer(mTemplate.getProfileRate()));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

  }

  /**
   * Appends one row per stored line template to jTable1; the caller clears the table first. Column
   * 3 shows Fast for line type 2 and Interleave for 3, column 4 shows rate mode 1 to 3 as text,
   * and columns 5 and 6 show the ATUR and ATUC max / min rates divided by 1000. Codes outside
   * these sets leave the matching cells null.
   */
  public void refreshtable0()
  {

    try
    {
      Vector v = storageAPI.getObjects("LineProfileTemplate",null);
      // A missing or empty result leaves the table empty. This is also how an unreachable store
      // shows up, unless getObjects throws, in which case the catch prints the exception.
      if(v==null || v.size()==0){
        return;
      }
      Object[] rowData = null;
      Iterator e  = v.iterator();
      while (e.hasNext() )
      {
        rowData = new Object[7];
        LineProfileTemplate model = (LineProfileTemplate) e.next();
        // The autoboxed Boolean false makes column 0 an unchecked checkbox. getSelectedProfile
        // later casts this cell back to Boolean.
        rowData[0] = false;
        rowData[1] = "" + model.getProfileName();
        rowData[2] = "ADSL";
        if (model.getConfProfileLineType() == 2)
        {
          rowData[3] = "Fast";
        }
        else if (model.getConfProfileLineType() == 3)
        {
          rowData[3] = "Interleave";
        }
        if (model.getAtucConfRateMode()==1)
        {
          rowData[4] = "Fixed";
        }
        else if (model.getAtucConfRateMode()== 2)
        {
          rowData[4] = "Adaptive/Startup";
        }
        else if (model.getAtucConfRateMode()== 3)
        {
          rowData[4] = "Adaptive/Runtime";
        }
        // The reference comparison works because rowData[3] was just set to one of these same
        // literals. A line type other than 2 or 3 leaves both rate cells null.
        if (rowData[3] == "Fast")
        {
          // Worked example: a stored ATUR maximum of 2976000 and minimum of 64000 gives "2976 /
          // 64" in the Uprate column.
          rowData[5] = "" + (model.getAturChanConfFastMaxTxRate() / 1000) + " / " +
              (model.getAturChanConfFastMinTxRate() / 1000);
          rowData[6] = "" + (model.getAtucChanConfFastMaxTxRate() / 1000) + " / " +
              (model.getAtucChanConfFastMinTxRate() / 1000);
        }
        else if (rowData[3] == "Interleave")
        {

          rowData[5] = "" + (model.getAturChanConfInterleaveMaxTxRate() / 1000) +
              " / " +
              (model.getAturChanConfInterleaveMinTxRate() / 1000);
          rowData[6] = "" + (model.getAtucChanConfInterleaveMaxTxRate() / 1000) +
              " / " +
              (model.getAtucChanConfInterleaveMinTxRate() / 1000);
        }
        ((DefaultTableModel) jTable1.getModel()).addRow(rowData);

      }

    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }

  /**
   * Appends one row per stored PM template to jTable2. Each group of three thresholds is joined
   * with " / ", and a zero, meaning off, shows as "---". Example: ES 0, SES 5 and UAS 0 give "---
   * / 5 / ---".
   */
  public void refreshtable1()
  {
    try
    {
      Vector v = storageAPI.getObjects("PMProfileTemplate",null);
      if(v==null || v.size()==0){
        return;
      }
      Object[] rowData = null;
      Iterator e  = v.iterator();
      while (e.hasNext() )
      {
        rowData = new Object[6];
        // rowData1 is ordered ATUC 15-minute, ATUC 1-day, ATUR 15-minute, ATUR 1-day, each as ES,
        // SES, UAS. Columns 2 to 5 take three entries at a time in that order.
        String[] rowData1 = new String[12];
        PMProfileTemplate model1 = (PMProfileTemplate) e.next();

        rowData[0] = false;
        rowData[1] = "" + model1.getProfileName();
        rowData1[0] = "" + model1.getAtuc15MinES();
        rowData1[1] = "" + model1.getAtuc15MinSES();
        rowData1[2] = "" + model1.getAtuc15MinUAS();

        rowData1[3] = "" + model1.getAtuc1DayES();
        rowData1[4] = "" + model1.getAtuc1DaySES();
        rowData1[5] = "" + model1.getAtuc1DayUAS();

        rowData1[6] = "" + model1.getAtur15MinES();
        rowData1[7] = "" + model1.getAtur15MinSES();
        rowData1[8] = "" + model1.getAtur15MinUAS();

        rowData1[9] = "" + model1.getAtur1DayES();
        rowData1[10] = "" + model1.getAtur1DaySES();
        rowData1[11] = "" + model1.getAtur1DayUAS();
        for (int i = 0; i < 12; i++)
        {
          // The test compares text, so only an exact "0" becomes "---". Negative or other values
          // show as stored.
          if (rowData1[i].equals("0"))
          {
            rowData1[i] = "---";
          }
        }

        rowData[2] = rowData1[0] + " / " + rowData1[1] + " / " + rowData1[2];
        rowData[3] = rowData1[3] + " / " + rowData1[4] + " / " + rowData1[5];

        rowData[4] = rowData1[6] + " / " + rowData1[7] + " / " + rowData1[8];
        rowData[5] = rowData1[9] + " / " + rowData1[10] + " / " +  rowData1[11];
        ((DefaultTableModel) jTable2.getModel()).addRow(rowData);

      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }
  /**
   * Appends one row per stored IP traffic template to jTable3. Priority codes 0 to 3 become low,
   * medium, high and highest, and upstream limit codes 0 to 7 become "<no limit>" or a rate
   * figure. Codes outside those ranges leave the cell null.
   */
  public void refreshtable2()
  {
    try
    {
      Vector v = storageAPI.getObjects("IPTrafficProfileTemplate",null);
      if(v==null || v.size()==0){
        return;
      }
      Object[] rowData = null;
      Iterator e  = v.iterator();
      while (e.hasNext() )
      {
        rowData = new Object[5];
        IPTrafficProfileTemplate model111 = (IPTrafficProfileTemplate) e.next();

        rowData[0] = false;
        rowData[1] = "" + model111.getProfileName();
        if (model111.getProfileDsPriority() == 0)
        {
          rowData[2] = "low";
        }
        else if (model111.getProfileDsPriority() == 1)
        {
          rowData[2] = "medium";
        }
        else if (model111.getProfileDsPriority() ==2)
        {
          rowData[2] = "high";
        }
        else if (model111.getProfileDsPriority() ==3)
        {
          rowData[2] = "highest";
        }
        rowData[3] = "" + model111.getProfileMaxDsRate();
        if (model111.getProfileUsRateLimit() == 0)
        {
          rowData[4] = "<no limit>";
        }
        else if (model111.getProfileUsRateLimit() == 1)
        {
          rowData[4] = "32";
        }
        else if (model111.getProfileUsRateLimit() ==2)
        {
          rowData[4] = "64";
        }
        else if (model111.getProfileUsRateLimit() ==3)
        {
          rowData[4] = "128";
        }
        else if (model111.getProfileUsRateLimit() ==4)
        {
          rowData[4] = "256";
        }
        else if (model111.getProfileUsRateLimit() ==5)
        {
          rowData[4] = "384";
        }
        else if (model111.getProfileUsRateLimit() ==6)
        {
          rowData[4] = "512";
        }
        else if (model111.getProfileUsRateLimit() ==7)
        {
          rowData[4] = "768";
        }
        ((DefaultTableModel) jTable3.getModel()).addRow(rowData);

      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }

  /**
   * Appends one row per stored multicast service template to jTable4: the name, and the channel
   * text derived from the stored bitmap.
   */
  public void refreshtable3()
  {
    try
    {
      Vector v = storageAPI.getObjects("MulticastServiceProfileTemplate",null);
      if(v==null || v.size()==0){
        return;
      }
      Object[] rowData = null;
      Iterator e  = v.iterator();

      while (e.hasNext())
      {
        rowData = new Object[3];
        MulticastServiceProfileTemplate model11 = (MulticastServiceProfileTemplate) e.next();
        rowData[0] = false;
        rowData[1] = "" + model11.getProfileName();
        // The bitmap string is wrapped in single quotes before going into SnmpString. The
        // SnmpString's string form is what the bitmap-to-channel converter receives.
        SnmpString profileBitMap = new SnmpString("'"+
            String.valueOf(model11.getProfileBitMap())+ "'");
        rowData[2] = MulticastServiceProfileBitMap.BitMaptoChannel0(
            profileBitMap.toString());
        ((DefaultTableModel) jTable4.getModel()).addRow(rowData);

      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }

  /**
   * Appends one row per stored traffic policing template to jTable6. The action code is turned
   * into text and compared with "0" to "15", each mapped to a description; codes outside that
   * range leave column 3 null. CIR is shown exactly as stored.
   */
  public void refreshtable5()
  {
    try
    {
      Vector v = storageAPI.getObjects("TrafficPolicingProfileTemplate",null);
      if(v==null || v.size()==0){
        return;
      }
      Object[] rowData = null;
      Iterator e  = v.iterator();
      while (e.hasNext() )
      {
        // The row array has five cells against four columns. DefaultTableModel.addRow fits each
        // row to the column count, so the unused last cell is dropped.
        rowData = new Object[5];
        TrafficPolicingProfileTemplate model22 = (TrafficPolicingProfileTemplate) e.next();
        rowData[0] = false;
        rowData[1] = "" + model22.getProfileName();
        rowData[2] = "" + model22.getCIR();
        if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
            equals("0"))
        {
          rowData[3] = "no action";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("1"))
        {
          rowData[3] = "drop";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("2"))
        {
          rowData[3] = "change DSCP as Best Effort";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("3"))
        {
          rowData[3] = "change DSCP as AF11";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("4"))
        {
          rowData[3] = "change DSCP as AF12";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("5"))
        {
          rowData[3] = "change DSCP as AF13";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("6"))
        {
          rowData[3] = "change DSCP as AF21";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("7"))
        {
          rowData[3] = "change DSCP as AF22";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("8"))
        {
          rowData[3] = "change DSCP as AF23";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("9"))
        {
          rowData[3] = "change DSCP as AF31";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("10"))
        {
          rowData[3] = "change DSCP as AF32";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("11"))
        {
          rowData[3] = "change DSCP as AF33";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("12"))
        {
          rowData[3] = "change DSCP as AF41";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("13"))
        {
          rowData[3] = "change DSCP as AF42";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("14"))
        {
          rowData[3] = "change DSCP as AF43";
        }
        else if ( (new StringBuffer()).append("").append(model22.getAction()).toString().
                 equals("15"))
        {
          rowData[3] = "change DSCP as Expedited Forwarding";
        }
        ((DefaultTableModel) jTable6.getModel()).addRow(rowData);

      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }

  /**
   * Appends one row per stored channel template to jTable5: ID, name, IP address, priority label
   * and rate. refreshdlg4, delete4 and add4's duplicate check read the ID text back from column 1.
   */
  public void refreshtable4()
  {
    try
    {
      Vector v = storageAPI.getObjects("MulticastProfileTemplate",null);
      if(v==null || v.size()==0){
        return;
      }
      Object[] rowData = null;
      Iterator e  = v.iterator();

      while (e.hasNext() )
      {
        rowData = new Object[6];
        MulticastProfileTemplate MPT = (MulticastProfileTemplate) e.next();
        rowData[0] = false;
        rowData[1] = "" + MPT.getProfileID();
        rowData[2] = MPT.getProfileName();
        rowData[3] = MPT.getProfileIPAddress();
        if (MPT.getProfilePriority() == 0)
        {
          rowData[4] = "low";
        }
        else if (MPT.getProfilePriority() == 1)
        {
          rowData[4] = "medium";
        }
        else if (MPT.getProfilePriority() ==2)
        {
          rowData[4] = "high";
        }
        else if (MPT.getProfilePriority() ==3)
        {
          rowData[4] = "highest";
        }
        rowData[5] = "" + MPT.getProfileRate();
        ((DefaultTableModel) jTable5.getModel()).addRow(rowData);

      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }

  /**
   * Body of each reload thread. It locks the UI, clears the current panel's table, reloads it from
   * storage and unlocks. Detail, Delete and Modify stay disabled because clearing drops the
   * selection; a row click enables them again. Panel 2 loads jTable6 through refreshtable5, panel
   * 4 loads jTable5 through refreshtable4, and no case calls refreshtable2.
   */
  public void run()
  {

    setBusyCursor();
    setBtnState(false);
    jTabbedPane1.setEnabled(false);
    clearScreen();
    try
    {
      // The stop flag is checked here, after the table has been cleared, so a stopped thread still
      // empties the table but skips the reload. The return still runs the re-enable steps below?
      // No: it exits before them, so the buttons stay locked.
      if (isThreadStop)
      {
        return;
      }
      switch (panel)
      {
        case 0:
          refreshtable0();
          break;
        case 1:
          refreshtable1();
          break;
        case 2:
          refreshtable5();
          break;
        case 3:
          refreshtable3();
          break;
        case 4:
          refreshtable4();
          break;
        default:
          break;
      }
    }

    catch (Exception e)
    {
      e.printStackTrace();
    }

    // Reached after a normal load or a caught exception, because the catch only prints. The
    // selection-dependent buttons are left out on purpose, since the table has no selection now.
    addBtn.setEnabled(true);
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    templateBtn.setEnabled(true);
    jTabbedPane1.setEnabled(true);
    jTabbedPane1.requestFocus();
    setNormalCursor();
  }

  /**
   * Called by the SNMP helper for each set request. On success it clears wait. On failure it sets
   * error, clears template and shows either a fixed timeout message or the helper's result dialog.
   * waitForResponce tests error before wait, so a failure yields false.
   */
  public void setResult(ConfigResultEvent event)
  {
    Vector result = SNMPUtil.getConfigResult(event);
    if (SNMPUtil.isConfigSuccess(result))
    { // success
      wait = false;
    }
    else
    { // failure
      template = false;
      error = true;
      if (SNMPUtil.isTimeOut(result))
      {
        SNMPUtil.showStatus(
            UIUtil.getFrame(this), "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else
      {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
    }
  }

  /**
   * Polls every 250 ms. It returns false on error, true once wait is clear, and false when count
   * passes SNMPUtil.CONFIGTASK_TIME_OUT; count grows by 250 for each 250 ms sleep, so the limit
   * works as milliseconds. With a limit of 1000, the checks see 0, 250, 500, 750, 1000 and 1250,
   * and it gives up on the sixth pass, about 1.5 s in. An interrupt during sleep propagates to the
   * caller.
   */
  boolean waitForResponce() throws InterruptedException
  {
    int count = 0;
    while (true)
    {
      Thread.sleep(250);
      if (error)
      {
        return false;
      }
      if (wait == false)
      {
        return true;
      }
      if (count > SNMPUtil.CONFIGTASK_TIME_OUT)
      {
        return false;
      }
      count += 250;
    }
  }

  /**
   * Stand-alone test entry: shows the panel in a frame and lets SNMPUtil.initForTest prepare it.
   * customInit is not called directly here.
   */
  public static void main(String[] args)
  {
    JFrame f = new JFrame();
    f.setTitle("xDSL Profile Template Test");
    f.setSize(600, 480);
    ADSLProfileTemplate_Screen profile = new ADSLProfileTemplate_Screen();

    f.getContentPane().add(profile);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    f.setVisible(true);
    f.show();
    SNMPUtil.initForTest(profile);
  }

  /**
   * Detail button. It opens the current tab's dialog read-only by hiding OK, renaming Cancel to
   * Close and locking the key field, then starts the fill on a helper thread before the blocking
   * modal setVisible call. actionType is left as it was, which does not matter because OK is
   * hidden.
   */
  public void showBtn_actionPerformed(ActionEvent e)
  {
    //ADSL Line profile
    if (jTabbedPane1.getSelectedIndex() == 0)
    {
      // Each opening of the line dialog starts on its first sub-tab.
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      profilePanel0.okBtn.setVisible(false);
      profilePanel0.cancelBtn.setText("Close");
      profilePanel0.profileNameTF.setEditable(false);
      profileDlg0.setTitle("xDSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      Thread autoCreate = new Thread(new Runnable()
      {
        public void run()
        {
          refreshdlg0();
        }

      });
      autoCreate.start();
      profileDlg0.setVisible(true);

    }
    //PM Threshold Profile
    else if (jTabbedPane1.getSelectedIndex() == 1)
    {
      profilePanel1.okBtn.setVisible(false);
      profilePanel1.cancelBtn.setText("Close");
      profilePanel1.jTextField1.setEditable(false);
      profileDlg1.setTitle("xDSL PM Threshold Profile");
      UIUtil.centerWindow(profileDlg1);
      Thread autoCreate = new Thread(new Runnable()
      {
        public void run()
        {
          refreshdlg1();
        }
      });
      autoCreate.start();
      profileDlg1.setVisible(true);
    }

    // Traffic Policing profile
    else if (jTabbedPane1.getSelectedIndex() == 2)
    {
      profilePanel6.jTextField1.setEditable(false);
      profilePanel6.okBtn.setVisible(false);
      profilePanel6.cancelBtn.setText("Close");
      profileDlg6.setTitle("ADSL Traffic Policing Profile");
      UIUtil.centerWindow(profileDlg6);
       Thread autoCreate = new Thread(new Runnable()
       {
        public void run()
        {
          refreshdlg5();
        }
      });
      autoCreate.start();
       profileDlg6.setVisible(true);
    }
    // Multicast Service profile
    else if (jTabbedPane1.getSelectedIndex() == 4)
    {
      // The member table gets the all-String model, so its states show as text rather than
      // editable checkboxes. jTable5 is reloaded synchronously so that refreshdlg3 copies the
      // current channel rows.
      initTableHeader(false);
      ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
      refreshtable4();
      profilePanel3.okBtn.setVisible(false);
      profilePanel3.cancelBtn.setText("Close");
      profilePanel3.jTextField1.setEditable(false);
      profileDlg3.setTitle("xDSL Multicast Service Profile");
      UIUtil.centerWindow(profileDlg3);
      Thread autoCreate = new Thread(new Runnable()
      {
        public void run()
        {
          refreshdlg3();
        }

      });
      autoCreate.start();
      profileDlg3.setVisible(true);

    }
    // Multicast Channel Profile
    else if (jTabbedPane1.getSelectedIndex() == 3)
    {
      // The ID spinner is locked because it is the storage key refreshdlg4 loads by.
      profilePanel4.okBtn.setVisible(false);
      profilePanel4.cancelBtn.setText("Close");
      profilePanel4.jSpinner1.setEnabled(false);
      profileDlg4.setTitle("xDSL Multicast Channel Profile");
      UIUtil.centerWindow(profileDlg4);

      Thread autoCreate = new Thread(new Runnable()
      {
        public void run()
        {
          refreshdlg4();
        }

      });
      autoCreate.start();
      profileDlg4.setVisible(true);

    }

  }

	/**
	 * Modify button. It opens the current tab's dialog editable except for the key field (the
	 * name, or the channel ID), because modifyN looks the stored object up by that key. actionType
	 * 2 makes OK call modifyN.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		actionType = 2;
		if (jTabbedPane1.getSelectedIndex() == 0) {
			// Like Detail, this resets the line dialog to its first sub-tab before filling it.
			profilePanel0.jTabbedPane1.setSelectedIndex(0);

			profilePanel0.okBtn.setVisible(true);
			profilePanel0.cancelBtn.setText("Cancel");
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

		else if (jTabbedPane1.getSelectedIndex() == 1) {

			profilePanel1.okBtn.setVisible(true);
			profilePanel1.cancelBtn.setText("Cancel");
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

		} else if (jTabbedPane1.getSelectedIndex() == 4) {
			// The checkbox model lets the user change membership before OK. jTable5 is reloaded
			// first so that refreshdlg3 sees the current channels.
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

		}

		else if (jTabbedPane1.getSelectedIndex() == 3) {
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
	 * Replaces the model of the member table in the multicast service panel, so any rows already
	 * in it are lost. When checkBoxColumn is true, column 0 is Boolean and shows as a checkbox.
	 * Otherwise every column is String. Only column 0 is ever editable.
	 */
	void initTableHeader(boolean checkBoxColumn) {
		// Shared by both branches: the model chosen here is replaced on every call, and the
		// columns are rebuilt below.
		int i;
		JTable table = profilePanel3.jTable1;
		if (checkBoxColumn) {
			table.setModel(new DefaultTableModel() {
				public boolean isCellEditable(int row, int col) {
					boolean flag = false;
					if (col == 0)
						flag = true;
					return flag;
				}

				public Class getColumnClass(int columnIndex) {
					if (columnIndex == 0)
						return Boolean.class;
					return String.class;

				}
			});
		} else {
			table.setModel(new DefaultTableModel() {
				public boolean isCellEditable(int row, int col) {
					boolean flag = false;
					if (col == 0)
						flag = true;
					return flag;
				}

				public Class getColumnClass(int columnIndex) {
					if (columnIndex == 0)
						return String.class;
					return String.class;
				}
			});
		}
		// Columns are added after the model is set, so the order here fixes the layout that
		// refreshdlg3 and the Add handler fill: check state first, then the three copied columns.
		DefaultTableModel tabeldetails = (DefaultTableModel) table.getModel();
		tabeldetails.addColumn("");
		tabeldetails.addColumn("ID");
		tabeldetails.addColumn("Group Profile Name");
		tabeldetails.addColumn("Multicast Channel IP Address");

		// Column 0 gets the checkbox renderer and editor whichever model was chosen; every other
		// column gets the fast-provision renderer.
		table.getColumnModel().getColumn(0).setCellRenderer(
				new CheckBoxRender(2));
		table.getColumnModel().getColumn(0).setCellEditor(
				new CheckBoxCellEditor());

		for (i = 1; i < table.getColumnCount(); i++) {
			table.getColumnModel().getColumn(i).setCellRenderer(
					new FastProvisionTableRender(2));
		}

		// getColumn finds columns by these header names, so they must match the addColumn texts
		// above.
		table.getColumn("").setMaxWidth(20);
		table.getColumn("").setPreferredWidth(20);

		table.getColumn("ID").setMaxWidth(60);
		table.getColumn("ID").setPreferredWidth(60);

	}

	/**
	 * Add button. It opens the current tab's dialog cleared or filled with defaults, with the key
	 * field editable. actionType 1 makes OK call addN.
	 */
	public void addBtn_actionPerformed(ActionEvent e) {
		actionType = 1;
		if (jTabbedPane1.getSelectedIndex() == 0) {
			profilePanel0.jTabbedPane1.setSelectedIndex(0);

			profileDlg0.setTitle("xDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			profilePanel0.okBtn.setVisible(true);
			profilePanel0.cancelBtn.setText("Cancel");
			profilePanel0.profileNameTF.setEditable(true);
			profilePanel0.profileNameTF.setText("");
			profilePanel0.jComboBox1.setSelectedIndex(0);
			profilePanel0.jComboBox2.setSelectedIndex(0);

			profilePanel0.jRadioButton1.setSelected(true);
			profilePanel0.jRadioButton1_actionPerformed(null);

			profilePanel0.jRadioButton4.setSelected(true);
			profilePanel0.jRadioButton4_actionPerformed(null);
			// default values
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
			profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);
			// With all eight line standards checked, the stored mask is 1 + 2 + ... + 128 = 255.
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
			profileDlg1.setTitle("xDSL PM Threshold Profile");
			UIUtil.centerWindow(profileDlg1);
			profilePanel1.okBtn.setVisible(true);
			profilePanel1.cancelBtn.setText("Cancel");
			profilePanel1.jTextField1.setEditable(true);
			// The PM panel's own clear resets its fields. That method is not shown here, so the
			// defaults it applies are set inside the panel.
			profilePanel1.clear();
			profileDlg1.setVisible(true);
		
		} 
		else if (jTabbedPane1.getSelectedIndex() == 2) {
			profileDlg6.setTitle("ADSL Traffic Policing Profile");
			UIUtil.centerWindow(profileDlg6);
			profilePanel6.okBtn.setVisible(true);
			profilePanel6.cancelBtn.setText("Cancel");
			profilePanel6.jTextField1.setEditable(true);
			profilePanel6.clear();
			profileDlg6.setVisible(true);

		} 
		else if (jTabbedPane1.getSelectedIndex() == 4) {
			// Resets the member table to the checkbox model and reloads jTable5 so the new profile
			// can pick from the current channels.
			initTableHeader(true);
			((DefaultTableModel) jTable5.getModel()).setRowCount(0);
			refreshtable4();
			profileDlg3.setTitle("xDSL Multicast Service Profile");
			UIUtil.centerWindow(profileDlg3);
			((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
			
			// Every channel is copied in unchecked, with the same layout refreshdlg3 uses: cell 0
			// is "false" and cells 1 to 3 hold jTable5 columns 0 to 2 as text.
			String session[][] = new String[jTable5.getRowCount()][4] ;
			
			for (int i = 0; i < jTable5.getRowCount(); i++) {
				for (int col = 0; col < 3; col++) {
					session[i][col+1] = jTable5.getValueAt(i, col).toString();
				}
				session[i][0] = "false";
				((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(session[i]);
			}
			
			profilePanel3.okBtn.setVisible(true);
			profilePanel3.cancelBtn.setText("Cancel");
			profilePanel3.jTextField1.setEditable(true);
			profilePanel3.jTextField1.setText("");
			profileDlg3.setVisible(true);

		} else if (jTabbedPane1.getSelectedIndex() == 3) {
			profileDlg4.setTitle("xDSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);
			profilePanel4.okBtn.setVisible(true);
			profilePanel4.cancelBtn.setText("Cancel");
			// The ID spinner is editable only for Add. Detail and Modify lock it because the ID is
			// the storage key.
			profilePanel4.jSpinner1.setEnabled(true);
			profilePanel4.clear();
			profileDlg4.setVisible(true);

		}
		
	}

	/**
	 * Runs the delete for the current tab (tab 4 is service, tab 3 is channel), then restarts the
	 * reload, which unlocks the buttons the delete locked. Answering No to the confirmation still
	 * triggers the reload.
	 */
	public void deleteBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		if (jTabbedPane1.getSelectedIndex() == 0) {
			delete0();
		} else if (jTabbedPane1.getSelectedIndex() == 1) {
			delete1();
		}
		else if (jTabbedPane1.getSelectedIndex() == 2) {
			delete5();
		} else if (jTabbedPane1.getSelectedIndex() == 4) {
			delete3();
		} else if (jTabbedPane1.getSelectedIndex() == 3) {
			delete4();
		}
		
		startQueryThread();
		setNormalCursor();
	}
	
	/**
	 * After a Yes answer (0 is YES_OPTION), removes the stored traffic policing template named in
	 * column 1 of the selected jTable6 row. A name with nothing stored is skipped. An exception,
	 * such as no selected row, only restores the cursor, and the caller's reload unlocks the
	 * buttons.
	 */
	public void delete5() {
		String deleteProfileDes = "Are you sure to delete?";
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				deleteProfileDes, "Profile Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
			setBusyCursor();
			setBtnState(false);
			try {
				String profileName = jTable6.getValueAt(jTable6.getSelectedRow(), 1)
				.toString();
				Object infoObj = storageAPI.getObject(profileName,
				"TrafficPolicingProfileTemplate");
				if (infoObj != null) {
				storageAPI.deleteObject(infoObj, profileName);
				}
			} catch (Exception ex) {
				setNormalCursor();
				return;
			}
		}
	}

	/**
	 * The key is the channel ID text from column 1 of jTable5, the same text add4 stored the
	 * template under.
	 */
	public void delete4() {
		String deleteProfileDes = "Are you sure to delete?";
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				deleteProfileDes, "Profile Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
			setBusyCursor();
			setBtnState(false);
			try {
				String profileID = jTable5.getValueAt(jTable5.getSelectedRow(), 1)
						.toString();
				Object infoObj = storageAPI.getObject(profileID,
						"MulticastProfileTemplate");
				if (infoObj != null) {
					storageAPI.deleteObject(infoObj, profileID);
				}
			} catch (Exception ex) {
				setNormalCursor();
				return;
			}
		}
	}

	/**
	 * Deletes the multicast service template named in column 1 of the selected jTable4 row, with
	 * the same confirm and lock steps.
	 */
	public void delete3() {
		String deleteProfileDes = "Are you sure to delete?";
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				deleteProfileDes, "Profile Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
			setBusyCursor();
			setBtnState(false);
			try {
				String profileName = jTable4.getValueAt(jTable4.getSelectedRow(), 1)
						.toString();
				Object infoObj = storageAPI.getObject(profileName,
						"MulticastServiceProfileTemplate");
				if (infoObj != null) {
					storageAPI.deleteObject(infoObj, profileName);
				}
			} catch (Exception ex) {
				setNormalCursor();
				return;
			}
		}
	}

	/**
	 * Deletes the IP traffic template named in column 1 of the selected jTable3 row, with the same
	 * confirm and lock steps.
	 */
	public void delete2() {
		String deleteProfileDes = "Are you sure to delete?";
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				deleteProfileDes, "Profile Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
			setBusyCursor();
			setBtnState(false);
			try {
				String profileName = jTable3.getValueAt(jTable3.getSelectedRow(), 1)
						.toString();
				Object infoObj = storageAPI.getObject(profileName,
						"IPTrafficProfileTemplate");
				if (infoObj != null) {
					storageAPI.deleteObject(infoObj, profileName);
				}
			} catch (Exception ex) {
				setNormalCursor();
				return;
			}
		}
	}

	/**
	 * Deletes the PM template named in column 1 of the selected jTable2 row.
	 */
	public void delete1() {
		String deleteProfileDes = "Are you sure to delete?";
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				deleteProfileDes, "Profile Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
			setBusyCursor();
			setBtnState(false);
			try {
				String profileName = jTable2.getValueAt(jTable2.getSelectedRow(), 1)
						.toString();
				Object infoObj = storageAPI.getObject(profileName,
						"PMProfileTemplate");
				if (infoObj != null) {
					storageAPI.deleteObject(infoObj, profileName);
				}
			} catch (Exception ex) {
				setNormalCursor();
				return;
			}
		}
	}

	/**
	 * Deletes the line template named in column 1 of the selected jTable1 row.
	 */
	public void delete0() {
		String deleteProfileDes = "Are you sure to delete?";
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				deleteProfileDes, "Profile Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
			setBusyCursor();
			setBtnState(false);
			try {
				String profileID = jTable1.getValueAt(jTable1.getSelectedRow(), 1)
						.toString();
				Object infoObj = storageAPI.getObject(profileID,
						"LineProfileTemplate");
				if (infoObj != null) {
					storageAPI.deleteObject(infoObj, profileID);
				}
			} catch (Exception ex) {
				setNormalCursor();
				return;
			}
		}
	}

	/**
	 * Validates the input, then stores a new traffic policing template. The rules are: at most 60
	 * rows in jTable6, a non-empty name of at most 32 characters, and no template already stored
	 * under that name. Failed checks show a warning and return with the dialog open; an existing
	 * stored name returns silently, also leaving it open.
	 */
	public void add5() {
		if(jTable6.getRowCount()>=60){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
					"Failed to add Traffic Profile. Maybe there are too many Traffic Profiles in system.",
					"XDSL Profile", JOptionPane.CLOSED_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(profilePanel6.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(profilePanel6), "Data is blank!",
					"XDSL Profile Template", JOptionPane.CLOSED_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(profilePanel6.jTextField1.getText().length() > 32){
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Traffic Profile name is too long! Its proper length must be no more than 32.",
					"Invalid Traffic Profile name",
					JOptionPane.CLOSED_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;	
			
		}
		if(jTable6.getRowCount() > 0){
			for (int i = 0; i < jTable6.getRowCount(); i++) {
				if(profilePanel6.jTextField1.getText().equals(
						jTable6.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel6), "The name has existed!",
							"XDSL Profile Template", JOptionPane.CLOSED_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;	
				}
			}
		}
		

		try {
			Object infoObj = (TrafficPolicingProfileTemplate) storageAPI.getObject(profilePanel6.jTextField1
					.getText(), "TrafficPolicingProfileTemplate");
			if (infoObj != null) {
				return;
			}

			TrafficPolicingProfileTemplate traffic = new TrafficPolicingProfileTemplate();
			traffic.setProfileName(profilePanel6.jTextField1
					.getText());
			// CIR goes through toString and parseInt, so the spinner value must print as an
			// integer. PIR is always stored as 0 and the action as the combo index, which
			// refreshtable5 maps back to text.
			traffic.setCIR(Integer.parseInt((profilePanel6.jSpinner1
					.getValue()).toString()));
			traffic.setPIR(0);
			traffic.setAction(profilePanel6.jComboBox1
					.getSelectedIndex());
			
			storageAPI.addObject(traffic, profilePanel6.jTextField1
					.getText());	
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		profileDlg6.setVisible(false);

	}
	
	/**
	 * Stores a channel template keyed by its ID. It rejects an empty name, and any ID or name that
	 * already appears in columns 1 or 2 of jTable5. hashCode of an Integer is its int value, so
	 * for Integer spinner values the ID and rate are read as plain numbers.
	 */
	public void add4() {
		if(profilePanel4.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(profilePanel4), "Data is blank!",
					"XDSL Profile Template", JOptionPane.CLOSED_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(jTable5.getRowCount() > 0){
			for (int i = 0; i < jTable5.getRowCount(); i++) {
				if(profilePanel4.jSpinner1.getValue().toString().equals(
						jTable5.getValueAt(i, 1).toString())){
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel4), "The ID has existed!",
							"XDSL Profile Template", JOptionPane.CLOSED_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;	
				}
				if(profilePanel4.jTextField1.getText().equals(
						jTable5.getValueAt(i, 2).toString())){
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel4), "The name has existed!",
							"XDSL Profile Template", JOptionPane.CLOSED_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;	
				}
			}
		}
		

		try {
			// The key is the ID's decimal text (ID 7 gives "7"), the same text refreshtable4
			// writes to jTable5 column 1.
			Object infoObj = (MulticastProfileTemplate) storageAPI.getObject(""
					+ profilePanel4.jSpinner1.getValue().hashCode(),
					"MulticastProfileTemplate");
			if (infoObj != null) {
				return;
			}

			MulticastProfileTemplate tvc = new MulticastProfileTemplate();
			tvc.setProfileID(profilePanel4.jSpinner1.getValue()
					.hashCode());
			tvc.setProfileName(profilePanel4.jTextField1
					.getText());
			tvc.setProfileIPAddress(profilePanel4.ipAddressField1
					.getText());
			tvc.setProfileRate(
					profilePanel4.jSpinner2.getValue()
							.hashCode());
			// Priority is stored as the combo index 0 to 3, which refreshtable4 shows as low to
			// highest.
			tvc.setProfilePriority(profilePanel4.jComboBox1
					.getSelectedIndex());

			storageAPI.addObject(tvc, ""
					+ profilePanel4.jSpinner1.getValue().hashCode());
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		profileDlg4.setVisible(false);

	}

	/**
	 * Stores a multicast service profile under its name, with a membership bitmap built from the
	 * member table. A blank name warns and returns; a name already in storage returns silently
	 * with the dialog open.
	 */
	public void add3() {
		if(profilePanel3.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(profilePanel3), "Data is blank!",
					"XDSL Profile Template", JOptionPane.CLOSED_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(jTable4.getRowCount() > 0){
			for (int i = 0; i < jTable4.getRowCount(); i++) {
				if(profilePanel3.jTextField1.getText().equals(
						jTable4.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel3), "The name has existed!",
							"XDSL Profile Template", JOptionPane.CLOSED_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;	
				}
			}
		}
		

		try {
			Object infoObj = (MulticastServiceProfileTemplate) storageAPI.getObject(profilePanel3.jTextField1
					.getText(), "MulticastServiceProfileTemplate");
			if (infoObj != null) {
				return;
			}

			MulticastServiceProfileTemplate template = new MulticastServiceProfileTemplate();
			template.setProfileName(profilePanel3.jTextField1
					.getText());
			
			// Stops an active cell edit so that the last checkbox click reaches the model before
			// the bitmap is read.
			if (profilePanel3.jTable1.isEditing())
				profilePanel3.jTable1.getCellEditor()
						.stopCellEditing();
			// The bitmap comes from ProfileListBitmap. Its string form is cut to the 300
			// characters that follow the first character; a shorter string makes substring throw,
			// and the catch prints it.
			template.setProfileBitMap(ProfileListBitmap
					.getProfileListBitmap0(profilePanel3.jTable1)
					.toString().substring(1, 300 + 1));
			storageAPI.addObject(template, profilePanel3.jTextField1
					.getText());
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Leaves the member table and the Show button in the same state as the Cancel handler
		// does.
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false);
	}

  /**
   * Stores an IP traffic template after checking for a blank name. Priority and upstream limit are
   * stored as combo indexes, which refreshtable2 maps back to labels. A name already in storage
   * returns silently.
   */
  public void add2() {
    if (profilePanel2.jTextField1.getText().equals("")) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Data is blank!",
          "XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
          JOptionPane.ERROR_MESSAGE, null);
      return;
    } else if (jTable3.getRowCount() > 0) {
      for (int i = 0; i < jTable3.getRowCount(); i++) {
        if (profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i, 0).toString())) {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
              "The name has existed!", "XDSL Profile Template",
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
          return;
        }
      }
    }

    try {
      IPTrafficProfileTemplate ipTrafficProfile = null;
      ipTrafficProfile =
          (IPTrafficProfileTemplate) storageAPI.getObject(profilePanel2.jTextField1.getText(),
              "IPTrafficProfileTemplate");
      if (ipTrafficProfile != null) {
        return;
      }

      IPTrafficProfileTemplate ipTrafficProfileTemplate = new IPTrafficProfileTemplate();
      ipTrafficProfileTemplate.setProfileName(profilePanel2.jTextField1.getText());
      ipTrafficProfileTemplate.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
      // hashCode of the Integer spinner value is the rate itself, stored unscaled.
      ipTrafficProfileTemplate
          .setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
      ipTrafficProfileTemplate.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
      storageAPI.addObject(ipTrafficProfileTemplate, profilePanel2.jTextField1.getText());

    } catch (Exception ex) {
      ex.printStackTrace();
    }
    profileDlg2.setVisible(false);
  }

  /**
   * Validates like add5 (60-row cap, blank name, 32-character limit), then stores a PM template
   * with 0 for each unchecked threshold. If a field value does not print as an integer, parseInt
   * throws, the exception is printed and the dialog still closes without storing.
   */
  public void add1() {
    if (jTable2.getRowCount() >= 60) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
          "Failed to add PM Profile. Maybe there are too many PM Profiles in system.",
          "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
      return;
    } else if (profilePanel1.jTextField1.getText().equals("")) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Data is blank!",
          "XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
          JOptionPane.ERROR_MESSAGE, null);
      return;
    } else if (profilePanel1.jTextField1.getText().length() > 32) {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
          "PM Profile name is too long! Its proper length must be no more than 32.",
          "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION,
          JOptionPane.ERROR_MESSAGE, null);
      return;
    } else if (jTable2.getRowCount() > 0) {
      for (int i = 0; i < jTable2.getRowCount(); i++) {
        if (profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i, 0).toString())) {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
              "The name has existed!", "XDSL Profile Template",
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
          return;
        }
      }
    }

    try {
      PMProfileTemplate pmProfile = null;
      pmProfile =
          (PMProfileTemplate) storageAPI.getObject(profilePanel1.jTextField1.getText(),
              "PMProfileTemplate");
      if (pmProfile != null) {
        return;
      }

      PMProfileTemplate pmprofiletemplate = new PMProfileTemplate();
      pmprofiletemplate.setProfileName(profilePanel1.jTextField1.getText());

      // Each checked box stores its field's number and each unchecked box stores 0, which
      // refreshdlg1 reads back as off.
      if (profilePanel1.jCheckBox1.isSelected()) {
        pmprofiletemplate
            .setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
      } else {
        pmprofiletemplate.setAtuc15MinES(0);
      }
      if (profilePanel1.jCheckBox2.isSelected()) {
        pmprofiletemplate
            .setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
      } else {
        pmprofiletemplate.setAtuc15MinSES(0);
      }
      if (profilePanel1.jCheckBox3.isSelected()) {
        pmprofiletemplate
            .setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
      } else {
        pmprofiletemplate.setAtuc15MinUAS(0);
      }
      if (profilePanel1.jCheckBox7.isSelected()) {
        pmprofiletemplate
            .setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
      } else {
        pmprofiletemplate.setAtur15MinES(0);
      }
      if (profilePanel1.jCheckBox8.isSelected()) {
        pmprofiletemplate
            .setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
      } else {
        pmprofiletemplate.setAtur15MinSES(0);
      }
      if (profilePanel1.jCheckBox9.isSelected()) {
        pmprofiletemplate
            .setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
      } else {
        pmprofiletemplate.setAtur15MinUAS(0);
      }
      if (profilePanel1.jCheckBox4.isSelected()) {
        pmprofiletemplate
            .setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
      } else {
        pmprofiletemplate.setAtuc1DayES(0);
      }
      if (profilePanel1.jCheckBox5.isSelected()) {
        pmprofiletemplate
            .setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
      } else {
        pmprofiletemplate.setAtuc1DaySES(0);
      }
      if (profilePanel1.jCheckBox6.isSelected()) {
        pmprofiletemplate
            .setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
      } else {
        pmprofiletemplate.setAtuc1DayUAS(0);
      }
      if (profilePanel1.jCheckBox10.isSelected()) {
        pmprofiletemplate
            .setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
      } else {
        pmprofiletemplate.setAtur1DayES(0);
      }
      if (profilePanel1.jCheckBox11.isSelected()) {
        pmprofiletemplate
            .setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
      } else {
        pmprofiletemplate.setAtur1DaySES(0);
      }
      if (profilePanel1.jCheckBox12.isSelected()) {
        pmprofiletemplate
            .setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
      } else {
        pmprofiletemplate.setAtur1DayUAS(0);
      }
      storageAPI.addObject(pmprofiletemplate, profilePanel1.jTextField1.getText());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    profileDlg1.setVisible(false);
  }

  /**
   * Validates the input, then stores a new line template. Checks run in order: the 60-row cap,
   * blank name, name length, at least one line standard, L2 max not above downstream max, min
   * below max for non-fixed modes, then SNR margin order. On most failures it switches to the
   * sub-tab holding the bad field and returns with the dialog open.
   */
  public void add0() {
    if (jTable1.getRowCount() >= 60) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
          "Failed to add Line Profile. Maybe there are too many Line Profiles in system.",
          "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
      return;
    } else if (profilePanel0.profileNameTF.getText().equals("")) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!",
          "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
      return;
    } else if (profilePanel0.profileNameTF.getText().length() > 32) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Line Profile name is too long!"
          + "dIts proper length must be no more than 32.",
          "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
          JOptionPane.ERROR_MESSAGE, null);
      return;
    }

    // At least one line standard has to be chosen
    if (!profilePanel0.jCheckBox1.isSelected() & !profilePanel0.jCheckBox2.isSelected()
        & !profilePanel0.jCheckBox3.isSelected()
        & !profilePanel0.jCheckBox4.isSelected()
        & !profilePanel0.jCheckBox5.isSelected()
        & !profilePanel0.jCheckBox6.isSelected()
        & !profilePanel0.jCheckBox7.isSelected()
        & !profilePanel0.jCheckBox8.isSelected()) {

      showMessage("you must select one or more items from Line Standard!");
      return;
    }
    // jSpinner24 and jSpinner5 are compared directly, both in spinner units. Stored channel rates
    // carry the factor of 1000, and addNewProfile0 multiplies the L2 rates by 1000 when sending.
    if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) > Integer
        .parseInt(profilePanel0.jSpinner5.getValue().toString())) {
      profilePanel0.jTabbedPane1.setSelectedIndex(4);

      JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
          "L2 State Max Rate value shouldn't be "
              + "greater than Downstream Max Rate.",
          "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
          JOptionPane.ERROR_MESSAGE, null);
      return;
    } else if (jTable1.getRowCount() > 0) {
      for (int i = 0; i < jTable1.getRowCount(); i++) {
        if (profilePanel0.profileNameTF.getText().equals(jTable1.getValueAt(i, 0).toString())) {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
              "The name has existed!", "XDSL Profile",
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
          return;
        }
      }
    }

    // Fixed rate mode (radio 3) skips this check, because it stores the minimum spinners as the
    // maxima as well.
    if (!profilePanel0.jRadioButton3.isSelected()) {
      if (profilePanel0.jSpinner1.getValue().hashCode()
          >= (profilePanel0.jSpinner2.getValue().hashCode()) || (profilePanel0.jSpinner4
              .getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode())) {
        profilePanel0.jTabbedPane1.setSelectedIndex(0);
        showMessage("Maximum value should be greater than Minimum value!");
        return;
      }
    }

    // Adaptive/Runtime (radio 5) needs all five margins strictly decreasing in both directions:
    // max > upshift > target > downshift > min. The other modes zero the shift margins and need
    // only max > target > min. Example: the defaults 310, 0, 60, 0, 0 pass the short check but
    // fail the runtime check, because upshift 0 <= target 60.
    if (profilePanel0.jRadioButton5.isSelected()) {
      if (profilePanel0.jSpinner9.getValue().hashCode()
          <= (profilePanel0.jSpinner10.getValue().hashCode())
          || (profilePanel0.jSpinner16.getValue().hashCode()
          <= profilePanel0.jSpinner17.getValue().hashCode())) {
        profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Maximum value should be greater than Up-shift value!");
        return;
      } else if (profilePanel0.jSpinner10.getValue().hashCode()
          <= (profilePanel0.jSpinner11.getValue().hashCode())
          || (profilePanel0.jSpinner17.getValue().hashCode()
          <= profilePanel0.jSpinner18.getValue().hashCode())) {
        profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Up-shift value should be greater than Target value!");
        return;
      } else if (profilePanel0.jSpinner11.getValue().hashCode()
          <= (profilePanel0.jSpinner12.getValue().hashCode())
          || (profilePanel0.jSpinner18.getValue().hashCode()
          <= profilePanel0.jSpinner19.getValue().hashCode())) {
        profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Target value should be greater than Down-shift value!");
        return;
      } else if (profilePanel0.jSpinner12.getValue().hashCode()
          <= (profilePanel0.jSpinner13.getValue().hashCode())
          || (profilePanel0.jSpinner19.getValue().hashCode()
          <= profilePanel0.jSpinner20.getValue().hashCode())) {
        profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Down-shift value should be greater than Minimum value!");
        return;
      }
    } else {
      if (profilePanel0.jSpinner9.getValue().hashCode()
          <= (profilePanel0.jSpinner11.getValue().hashCode())
          || (profilePanel0.jSpinner16.getValue().hashCode()
          <= profilePanel0.jSpinner18.getValue().hashCode())) {
        profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Maximum value should be greater than Traget value!");
        return;
      } else if (profilePanel0.jSpinner11.getValue().hashCode()
          <= (profilePanel0.jSpinner13.getValue().hashCode())
          || (profilePanel0.jSpinner18.getValue().hashCode()
          <= profilePanel0.jSpinner20.getValue().hashCode())) {
        profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Traget value should be greater than Minimum value!");
        return;
      }
    }

    try {
      LineProfileTemplate lineProfile = null;
      lineProfile =
          (LineProfileTemplate) storageAPI.getObject(profilePanel0.profileNameTF.getText(),
              "LineProfileTemplate");
      if (lineProfile != null) {
        return;
      }
      LineProfileTemplate pmprofiletemplate = new LineProfileTemplate();
      // Interleave (radio 1) is line type 3 and Fast (radio 2) is type 2, the codes refreshtable0
      // displays. If neither is selected, 0 is stored.
      int lineType = 0;
      int rateMode = 0;
      if (profilePanel0.jRadioButton1.isSelected()) {
        lineType = 3;
      } else if (profilePanel0.jRadioButton2.isSelected()) {
        lineType = 2;
      }

      // Fixed, Adaptive/Startup and Adaptive/Runtime map to 1, 2 and 3. The same code is written
      // for both directions.
      if (profilePanel0.jRadioButton3.isSelected()) {
        rateMode = 1;
      } else if (profilePanel0.jRadioButton4.isSelected()) {
        rateMode = 2;
      } else if (profilePanel0.jRadioButton5.isSelected()) {
        rateMode = 3;
      }

      pmprofiletemplate.setConfProfileLineType(lineType);
      pmprofiletemplate.setProfileName(profilePanel0.profileNameTF.getText());

      pmprofiletemplate.setAtucConfRateMode(rateMode);
      // The rate channel ratio is always stored as 0 for ATUC, and likewise for ATUR below.
      pmprofiletemplate.setAtucConfRateChanRatio(0);

      // hashCode of an Integer spinner value is the number itself, so these store the margins and
      // times as entered.
      pmprofiletemplate.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
      pmprofiletemplate.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
      pmprofiletemplate.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
      pmprofiletemplate.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
      pmprofiletemplate.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
      pmprofiletemplate.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
      pmprofiletemplate
          .setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
      pmprofiletemplate
          .setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());

      pmprofiletemplate.setAturConfRateMode(rateMode);
      pmprofiletemplate.setAturConfRateChanRatio(0);

      pmprofiletemplate.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
      pmprofiletemplate.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
      pmprofiletemplate.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
      pmprofiletemplate.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
      pmprofiletemplate.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
      pmprofiletemplate.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
      pmprofiletemplate
          .setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
      pmprofiletemplate
          .setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());

      pmprofiletemplate
          .setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());
      pmprofiletemplate
          .setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());

      // Minimum rates are multiplied by 1000 and written to both the fast and the interleave
      // fields, so the template holds one value whichever channel type the device uses.
      pmprofiletemplate
          .setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
      pmprofiletemplate
          .setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()
              * 1000);
      pmprofiletemplate
          .setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
      pmprofiletemplate
          .setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()
              * 1000);

      // Interleave sets both delays from spinners 6 and 3. Fast overrides them with 0, which
      // refreshdlg0 later shows for a fast profile.
      if (profilePanel0.jRadioButton1.isSelected()) {
        pmprofiletemplate
            .setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
        pmprofiletemplate
            .setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
      } else if (profilePanel0.jRadioButton2.isSelected()) {
        pmprofiletemplate.setAtucChanConfMaxInterleaveDelay(0);
        pmprofiletemplate.setAturChanConfMaxInterleaveDelay(0);
      }

      // Fixed: zero the shift margins and times, and use the minimum rates as maxima too. Spinner
      // 4 at 64 gives 64000 as both ATUC min and ATUC max.
      if (profilePanel0.jRadioButton3.isSelected()) {
        pmprofiletemplate.setAtucConfDownshiftSnrMgn(0);
        pmprofiletemplate.setAtucConfUpshiftSnrMgn(0);
        pmprofiletemplate.setAtucConfMinDownshiftTime(0);
        pmprofiletemplate.setAtucConfMinUpshiftTime(0);
        pmprofiletemplate.setAturConfDownshiftSnrMgn(0);
        pmprofiletemplate.setAturConfUpshiftSnrMgn(0);
        pmprofiletemplate.setAturConfMinDownshiftTime(0);
        pmprofiletemplate.setAturConfMinUpshiftTime(0);

        pmprofiletemplate
            .setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
        pmprofiletemplate
            .setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()
                * 1000);
        pmprofiletemplate
            .setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()
                * 1000);
        pmprofiletemplate
            .setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()
                * 1000);

      } else if (profilePanel0.jRadioButton4.isSelected()) {
        // Adaptive/Startup: shift margins and times are zeroed, and the maxima come from spinners
        // 5 and 2 times 1000.
        pmprofiletemplate.setAtucConfDownshiftSnrMgn(0);
        pmprofiletemplate.setAtucConfUpshiftSnrMgn(0);
        pmprofiletemplate.setAtucConfMinDownshiftTime(0);
        pmprofiletemplate.setAtucConfMinUpshiftTime(0);
        pmprofiletemplate.setAturConfDownshiftSnrMgn(0);
        pmprofiletemplate.setAturConfUpshiftSnrMgn(0);
        pmprofiletemplate.setAturConfMinDownshiftTime(0);
        pmprofiletemplate.setAturConfMinUpshiftTime(0);
        pmprofiletemplate
            .setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
        pmprofiletemplate
            .setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()
                * 1000);
        pmprofiletemplate
            .setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()
                * 1000);
        pmprofiletemplate
            .setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()
                * 1000);

      } else if (profilePanel0.jRadioButton5.isSelected()) {
        // Adaptive/Runtime keeps the shift values read above and only sets the maxima.
        pmprofiletemplate
            .setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
        pmprofiletemplate
            .setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()
                * 1000);
        pmprofiletemplate
            .setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()
                * 1000);
        pmprofiletemplate
            .setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()
                * 1000);

      }

      // Radio 6 gives power mode 1 and radio 7 gives 0. With neither selected, 0 remains.
      int PowerMode = 0;
      if (profilePanel0.jRadioButton6.isSelected()) {
        PowerMode = 1;
      } else if (profilePanel0.jRadioButton7.isSelected()) {
        PowerMode = 0;
      }

      pmprofiletemplate.setPowerMode(PowerMode);
      // These go through toString and parseInt rather than hashCode; both give the spinner's
      // integer.
      pmprofiletemplate.setPowerL2MinRate(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()));
      pmprofiletemplate.setPowerL2MaxRate(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()));
      pmprofiletemplate.setPowerL0Time(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString()));
      pmprofiletemplate.setPowerL2Time(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString()));
      
      // Accept stores 1 and anything else stores 0, which refreshdlg0 maps back to the two radio
      // buttons.
      int CpeRequest = 0;
      if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected()) {
        CpeRequest = 1;
      }
      pmprofiletemplate.setCpeL3State(CpeRequest);

      pmprofiletemplate.setAtucMinINP(profilePanel0.jComboBox2.getSelectedIndex());
      pmprofiletemplate.setAturMinINP(profilePanel0.jComboBox1.getSelectedIndex());

      //#Line Stardard#
      pmprofiletemplate.setLineStandard(lineStandardDataAcces()); 
      // Stored under the profile name, the key that refreshdlg0, modify0, delete0 and the download
      // lookup all use.
      storageAPI.addObject(pmprofiletemplate, profilePanel0.profileNameTF.getText());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    // Resets the accumulator for the next lineStandardDataAcces call; this runs even after a
    // caught exception. The earlier stored-name return skips it, but that return happens before v2
    // is changed.
    v2 = 0;
    profileDlg0.setVisible(false);
  }

  /**
   * Replaces the stored traffic policing template with one built from the dialog, under the same
   * name. If nothing is stored under that name, it returns with the dialog still open.
   */
  public void modify5() {
    try {
      TrafficPolicingProfileTemplate trafficpolicingprofiletemplate = null;
      trafficpolicingprofiletemplate = (TrafficPolicingProfileTemplate) storageAPI.
          getObject(profilePanel6.jTextField1.getText(), "TrafficPolicingProfileTemplate");
      if (trafficpolicingprofiletemplate == null) {
        return;
      }
      TrafficPolicingProfileTemplate pmprofiletemplate = new TrafficPolicingProfileTemplate();
      pmprofiletemplate.setProfileName(profilePanel6.jTextField1.getText());
      pmprofiletemplate
          .setCIR(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString()));

      pmprofiletemplate.setPIR(0);

      pmprofiletemplate.setAction((profilePanel6.jComboBox1.getSelectedIndex()));
      storageAPI.updateObject(pmprofiletemplate, profilePanel6.jTextField1.getText());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    profileDlg6.setVisible(false);
  }

    /**
     * Replaces the channel template keyed by the ID spinner. The spinner is locked in Modify, so
     * the key is the one refreshdlg4 loaded.
     */
    public void modify4()
    {
        try
        {
            MulticastProfileTemplate tmpTemplate = (MulticastProfileTemplate)storageAPI.getObject(""+profilePanel4.jSpinner1.getValue().hashCode(), "MulticastProfileTemplate");
            if (tmpTemplate == null)
            {
                return;

            }

            MulticastProfileTemplate pt = new MulticastProfileTemplate();
            pt.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
            pt.setProfileName(profilePanel4.jTextField1.getText());
            pt.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            pt.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
            pt.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
            storageAPI.updateObject(pt,""+profilePanel4.jSpinner1.getValue().hashCode());
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        profileDlg4.setVisible(false);
    }

    /**
     * Replaces the service profile named in the locked name field with a new bitmap from the
     * member table. It does nothing if no profile is stored under that name.
     */
    public void modify3()
    {
        try
        {
           MulticastServiceProfileTemplate tmpTemplate = (MulticastServiceProfileTemplate)storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
           if (tmpTemplate == null)
           {
               return;

           }

            MulticastServiceProfileTemplate pt = new MulticastServiceProfileTemplate();
            pt.setProfileName(profilePanel3.jTextField1.getText());
            // the table has no cell editor while no cell is being edited
            if (profilePanel3.jTable1.getCellEditor() != null)
                profilePanel3.jTable1.getCellEditor().stopCellEditing();
            // Same 300-character cut as add3, written as substring(1, 301).
            pt.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1,301));
            storageAPI.updateObject(pt,profilePanel3.jTextField1.getText());
       }
       catch(Exception ex)
       {
           ex.printStackTrace();
       }

       profilePanel3.jButton1.setEnabled(false);
       profilePanel3.jTable1.selectAll();
       profileDlg3.setVisible(false);
    }

    /**
     * Replaces the IP traffic template under the same name, with priority and upstream limit as
     * combo indexes.
     */
    public void modify2()
    {
        try
        {
           IPTrafficProfileTemplate tmpTemplate = (IPTrafficProfileTemplate)storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
           if (tmpTemplate == null)
           {
               return;

           }

           IPTrafficProfileTemplate pt = new IPTrafficProfileTemplate();
           pt.setProfileName(profilePanel2.jTextField1.getText());
           pt.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
           pt.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
           pt.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
           storageAPI.updateObject(pt,profilePanel2.jTextField1.getText());
       }
       catch(Exception ex)
       {
           ex.printStackTrace();
       }

       profileDlg2.setVisible(false);
    }

    /**
     * Uses the same threshold mapping as add1: checked boxes store the field's number and
     * unchecked boxes store 0. Unlike add1 it skips the row cap and length checks; the name field
     * is locked in Modify.
     */
    public void modify1()
    {
        try
        {
            PMProfileTemplate tmpTemplate = (PMProfileTemplate)storageAPI.getObject(profilePanel1.jTextField1.getText(),"PMProfileTemplate");
            if (tmpTemplate == null)
            {
                return;

            }

            PMProfileTemplate pt = new PMProfileTemplate();
            pt.setProfileName(profilePanel1.jTextField1.getText());

            if( profilePanel1.jCheckBox1.isSelected())
            {
                String str = profilePanel1.jTextField2.getValue().toString();
                pt.setAtuc15MinES(Integer.parseInt(str));
            }
            else
            {
                pt.setAtuc15MinES(0x00);
            }

            if( profilePanel1.jCheckBox2.isSelected())
            {
                String str = profilePanel1.jTextField3.getValue().toString();
                pt.setAtuc15MinSES(Integer.parseInt(str));
            }
            else
            {
                pt.setAtuc15MinSES(0x00);
            }
            if( profilePanel1.jCheckBox3.isSelected())
            {
                String str = profilePanel1.jTextField4.getValue().toString();
                pt.setAtuc15MinUAS(Integer.parseInt(str));
            }
            else
            {
                pt.setAtuc15MinUAS(0x00);
            }

            if( profilePanel1.jCheckBox7.isSelected())
            {
                String str = profilePanel1.jTextField8.getValue().toString();
                pt.setAtur15MinES(Integer.parseInt(str));
            }
            else
            {
                pt.setAtur15MinES(0x00);
            }

            if( profilePanel1.jCheckBox8.isSelected())
            {
                String str = profilePanel1.jTextField9.getValue().toString();
                pt.setAtur15MinSES(Integer.parseInt(str));
            }
            else
            {
                pt.setAtur15MinSES(0x00);
            }

            if( profilePanel1.jCheckBox9.isSelected())
            {
                String str =  profilePanel1.jTextField10.getValue().toString();
                pt.setAtur15MinUAS(Integer.parseInt(str));
            }
            else
            {
                pt.setAtur15MinUAS(0x00);
            }

            if( profilePanel1.jCheckBox4.isSelected())
            {
                String str = profilePanel1.jTextField5.getValue().toString();
                pt.setAtuc1DayES(Integer.parseInt(str));
            }
            else
            {
                pt.setAtuc1DayES(0x00);
            }
            if( profilePanel1.jCheckBox5.isSelected())
            {
                String str = profilePanel1.jTextField6.getValue().toString();
                pt.setAtuc1DaySES(Integer.parseInt(str));
            }
            else
            {
                pt.setAtuc1DaySES(0x00);
            }
            if( profilePanel1.jCheckBox6.isSelected())
            {
                String str = profilePanel1.jTextField7.getValue().toString();
                pt.setAtuc1DayUAS(Integer.parseInt(str));
            }
            else
            {
                pt.setAtuc1DayUAS(0x00);
            }

            if( profilePanel1.jCheckBox10.isSelected())
            {
                String str = profilePanel1.jTextField11.getValue().toString();
                pt.setAtur1DayES(Integer.parseInt(str)) ;
            }
            else
            {
                pt.setAtur1DayES(0x00);
            }

            if( profilePanel1.jCheckBox11.isSelected())
            {
                String str = profilePanel1.jTextField12.getValue().toString();
                pt.setAtur1DaySES(Integer.parseInt(str));
            }
            else
            {
                pt.setAtur1DaySES(0x00);
            }

            if( profilePanel1.jCheckBox12.isSelected())
            {
                String str = profilePanel1.jTextField13.getValue().toString();
                pt.setAtur1DayUAS(Integer.parseInt(str));
            }
            else
            {
                pt.setAtur1DayUAS(0x00);
            }
            storageAPI.updateObject(pt,profilePanel1.jTextField1.getText());
        }

        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        profileDlg1.setVisible(false);
    }

    /**
     * Warning dialog owned by this panel's frame, used by the line validation messages and the
     * empty-selection download message.
     */
    public void showMessage(String str)
    {
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), str, "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
    }
    /**
     * Runs add0's validation except for the row cap, name length and duplicate checks, then
     * rebuilds the template from the dialog and replaces the stored one under its name. Each step
     * compares the same spinner pairs as add0, so a change to one method's rules has to be
     * mirrored in the other.
     */
    public void modify0()
    {
        int XST_IMT;
        int XST_IMS;
        if (profilePanel0.profileNameTF.getText().equals(""))
        {

            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;

        }

        if ( (!profilePanel0.jRadioButton3.isSelected()))
        {
            // Spinner 1 must be below spinner 2, and spinner 4 below spinner 5. These are the ATUR
            // and ATUC minimum and maximum rates that refreshdlg0 fills.
            int atuc_text = profilePanel0.jSpinner1.getValue().hashCode();
            int aturText = profilePanel0.jSpinner2.getValue().hashCode();
            if (atuc_text >= aturText)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;

            }

            int atuc_dmr_text = profilePanel0.jSpinner4.getValue().hashCode();
            int atur_dmr_text = profilePanel0.jSpinner5.getValue().hashCode();
            if (atuc_dmr_text >= atur_dmr_text)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;

            }

        }

        // At least one of the eight line standards must be checked, otherwise the stored mask
        // would be 0.
        boolean ISCASEL = profilePanel0.jCheckBox1.isSelected();
        boolean ISG9812 = profilePanel0.jCheckBox2.isSelected();
        boolean ISG9813 = profilePanel0.jCheckBox3.isSelected();
        boolean ISAnnex_M = profilePanel0.jCheckBox4.isSelected();
        boolean ISG993_2DS = profilePanel0.jCheckBox5.isSelected();
        boolean ISG993_2US = profilePanel0.jCheckBox6.isSelected();
        boolean ISG994_1 = profilePanel0.jCheckBox7.isSelected();
        boolean ISVDSL_G993_2 = profilePanel0.jCheckBox8.isSelected();
        if ((ISCASEL | ISG9812 | ISG9813 | ISAnnex_M | ISG993_2DS | ISG993_2US | ISG994_1 | ISVDSL_G993_2) == false)
        {
          showMessage("you must select one or more items from Line Standard!");
          return;

        }
        // Both values are in spinner units; the L2 maximum may equal the downstream maximum but
        // not exceed it.
        int atuc_L2_MaxRate=Integer.parseInt(profilePanel0.jSpinner24.getValue().toString());
        int atur_DmtMaxRate=Integer.parseInt(profilePanel0.jSpinner5.getValue().toString());
        if (atuc_L2_MaxRate>atur_DmtMaxRate)
        {
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this),"L2 State Max Rate value shouldn't be greater than Downstream Max Rate.","Invalid Line Profile name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (profilePanel0.jRadioButton5.isSelected())
        {
            // Runtime ordering check. The locals are reused between steps, each step loading a new
            // pair for each direction before comparing, so they hold no meaning outside the step
            // that set them.
            int XSTMax = profilePanel0.jSpinner9.getValue().hashCode();
            int XSTUp = profilePanel0.jSpinner10.getValue().hashCode();
            int XSTMaxK = profilePanel0.jSpinner16.getValue().hashCode();
            int XSTUpK = profilePanel0.jSpinner17.getValue().hashCode();
            if (XSTMax <= XSTUp || XSTMaxK <= XSTUpK)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;

            }

            XST_IMT = profilePanel0.jSpinner10.getValue().hashCode();
            XST_IMS = profilePanel0.jSpinner11.getValue().hashCode();
            int XST_IMTk = profilePanel0.jSpinner17.getValue().hashCode();
            int XST_IMSk = profilePanel0.jSpinner18.getValue().hashCode();
            if (XST_IMT <= XST_IMS || XST_IMTk <= XST_IMSk)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;

            }

            XST_IMT = profilePanel0.jSpinner11.getValue().hashCode();
            XST_IMS = profilePanel0.jSpinner12.getValue().hashCode();
            XSTMaxK = profilePanel0.jSpinner18.getValue().hashCode();
            XSTMax = profilePanel0.jSpinner19.getValue().hashCode();
            if (XST_IMT <= XST_IMS || XSTMaxK <= XSTMax)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;

            }

            XST_IMT = profilePanel0.jSpinner12.getValue().hashCode();
            XST_IMS = profilePanel0.jSpinner13.getValue().hashCode();
            XSTMaxK = profilePanel0.jSpinner19.getValue().hashCode();
            XSTMax = profilePanel0.jSpinner20.getValue().hashCode();
            if (XST_IMT <= XST_IMS || XSTMaxK <= XSTMax)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;

            }

        }
        else
        {
            // Non-runtime modes only require max > target > min in each direction, because their
            // shift margins are stored as 0.
            XST_IMT = profilePanel0.jSpinner9.getValue().hashCode();
            XST_IMS = profilePanel0.jSpinner11.getValue().hashCode();
            int XSTUp = profilePanel0.jSpinner16.getValue().hashCode();
            int XSTUpK = profilePanel0.jSpinner18.getValue().hashCode();
            if (XST_IMT <= XST_IMS || XSTUp <= XSTUpK)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;

            }

            XST_IMT = profilePanel0.jSpinner11.getValue().hashCode();
            XST_IMS = profilePanel0.jSpinner13.getValue().hashCode();
            int XST_IMTK = profilePanel0.jSpinner18.getValue().hashCode();
            int XST_IMSK = profilePanel0.jSpinner20.getValue().hashCode();
            if (XST_IMT <= XST_IMS || XST_IMTK <= XST_IMSK)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;

            }

        }

        try
        {
            // The stored object is only checked for existence. Every field of the replacement
            // comes from the dialog.
            LineProfileTemplate tmpTemplate = (LineProfileTemplate)storageAPI.getObject(profilePanel0.profileNameTF.getText(), "LineProfileTemplate");
            if (tmpTemplate == null)
            {
                return;

            }

            LineProfileTemplate pt = new LineProfileTemplate();
            // The local names are reused: atuc_text becomes the line type code and atuc_dmr_text
            // the rate mode code, with the same mappings as add0.
            int atuc_text = 0;
            int atuc_dmr_text = 0;
            if (profilePanel0.jRadioButton1.isSelected())
                atuc_text = 3;
            else
            if (profilePanel0.jRadioButton2.isSelected())
                atuc_text = 2;

            if (profilePanel0.jRadioButton3.isSelected())
                atuc_dmr_text = 1;
            else
            if (profilePanel0.jRadioButton4.isSelected())
                atuc_dmr_text = 2;
            else
            if (profilePanel0.jRadioButton5.isSelected())
                atuc_dmr_text = 3;

            pt.setConfProfileLineType(atuc_text);
            pt.setProfileName(profilePanel0.profileNameTF.getText());
            pt.setAtucConfRateMode(atuc_dmr_text);
            pt.setAtucConfRateChanRatio(0);
            pt.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
            pt.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
            pt.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
            pt.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
            pt.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
            pt.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
            pt.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
            pt.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
            pt.setAturConfRateMode(atuc_dmr_text);
            pt.setAturConfRateChanRatio(0);
            pt.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
            pt.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
            pt.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
            pt.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
            pt.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
            pt.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
            pt.setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
            pt.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
            pt.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());
            pt.setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());
            // The minimum rates go to both the fast and the interleave fields with the factor of
            // 1000, as in add0.
            pt.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            pt.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            pt.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            pt.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            if (profilePanel0.jRadioButton1.isSelected())
            {
                pt.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
                pt.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());

            }
            else
            if (profilePanel0.jRadioButton2.isSelected())
            {
                pt.setAtucChanConfMaxInterleaveDelay(0);
                pt.setAturChanConfMaxInterleaveDelay(0);

            }

            // Rate-mode branches identical to add0: Fixed and Startup zero the shift values, and
            // each mode picks which spinners become the maxima.
            if (profilePanel0.jRadioButton3.isSelected())
            {
                pt.setAtucConfDownshiftSnrMgn(0);
                pt.setAtucConfUpshiftSnrMgn(0);
                pt.setAtucConfMinDownshiftTime(0);
                pt.setAtucConfMinUpshiftTime(0);
                pt.setAturConfDownshiftSnrMgn(0);
                pt.setAturConfUpshiftSnrMgn(0);
                pt.setAturConfMinDownshiftTime(0);
                pt.setAturConfMinUpshiftTime(0);
                pt.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
                pt.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
                pt.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
                pt.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);

            }
            else
            if (profilePanel0.jRadioButton4.isSelected())
            {
                pt.setAtucConfDownshiftSnrMgn(0);
                pt.setAtucConfUpshiftSnrMgn(0);
                pt.setAtucConfMinDownshiftTime(0);
                pt.setAtucConfMinUpshiftTime(0);
                pt.setAturConfDownshiftSnrMgn(0);
                pt.setAturConfUpshiftSnrMgn(0);
                pt.setAturConfMinDownshiftTime(0);
                pt.setAturConfMinUpshiftTime(0);
                pt.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                pt.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                pt.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
                pt.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);

            }
            else
            if (profilePanel0.jRadioButton5.isSelected())
            {
                pt.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                pt.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                pt.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
                pt.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);

            }

            int powerMode=0x00;
            if(profilePanel0.jRadioButton6.isSelected())
            {
                powerMode=0x01;   //Enable on line power save
            }
            else if(profilePanel0.jRadioButton7.isSelected())
            {
                powerMode=0x00;   //Disable on line power save
            }
            pt.setPowerMode(powerMode);
            pt.setPowerL2MinRate(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()));
            pt.setPowerL2MaxRate(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()));
            pt.setPowerL0Time(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString()));
            pt.setPowerL2Time(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString()));

            int CPEL3StateResult=0x00;
            if(profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
            {
                CPEL3StateResult=0x01;
            }
            pt.setCpeL3State(CPEL3StateResult);

            pt.setAtucMinINP(profilePanel0.jComboBox2.getSelectedIndex());
            pt.setAturMinINP(profilePanel0.jComboBox1.getSelectedIndex());
            // v2 must be 0 here. It is reset after this call and after add0.
            pt.setLineStandard(lineStandardDataAcces());
            storageAPI.updateObject(pt,profilePanel0.profileNameTF.getText());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Reset even after a caught exception, so the next add or modify starts its mask from 0.
        v2=0;
        profileDlg0.setVisible(false);
    }

    /**
     * Reloads the current panel's table; all buttons are locked while it runs.
     */
    public void refreshBtn_actionPerformed(ActionEvent actionEvent) {
        startQueryThread();
    }
    /**
     * Collects the column 1 text of every row whose column-0 checkbox is true, for panels 0, 1 and
     * 2; other panels give an empty vector. The Boolean cast works because the refresh methods
     * store false there and the Boolean column class keeps edits Boolean. The result feeds the
     * download methods' name filter.
     */
    public Vector getSelectedProfile( int index)
    {
        DefaultTableModel model = null;
        Vector selectedProfile = new Vector();
        if(panel == 0)
        {
            model = (DefaultTableModel)jTable1.getModel();
            if( model.getRowCount() != 0x00)
            {
                for (int i = 0; i < model.getRowCount(); i++)
                {

                    Boolean sel = (Boolean)model.getValueAt(i, 0);
                    if(sel.booleanValue() == true)
                    selectedProfile.add(model.getValueAt(i,1).toString());
                }
            }
        }
        else if(panel == 1)
        {
            model =(DefaultTableModel)jTable2.getModel();
            if( model.getRowCount() != 0x00)
            {
                for (int i = 0; i < model.getRowCount(); i++)
                {
                    Boolean sel = (Boolean)model.getValueAt(i, 0);
                    if(sel.booleanValue() == true)
                        selectedProfile.add(model.getValueAt(i,1).toString());
                }
            }
        }

        else if(panel == 2)
        {
            model =(DefaultTableModel)jTable6.getModel();
            if( model.getRowCount() != 0x00)
            {
                for (int i = 0; i < model.getRowCount(); i++)
                {
                    Boolean sel = (Boolean)model.getValueAt(i, 0);
                    if(sel.booleanValue() == true)
                        selectedProfile.add(model.getValueAt(i,1).toString());
                }
            }
        }

        System.out.println("selectedProfile.size(): " + selectedProfile.size());
        System.out.println("selectedProfile: " + selectedProfile);

        return selectedProfile;
    }

  /**
   * Download button. It asks for confirmation, then on a new thread collects the checked
   * templates, asks the device whether it already holds profiles of that type, and downloads only
   * if it holds none. option starts at 1, JOptionPane.NO_OPTION, so panels other than 0 to 2 do
   * nothing.
   */
  public void templateBtn_actionPerformed(ActionEvent e) {
    int option = 1;
    if (panel == 0) {
      option = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Line porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
    }
    else if (panel == 1) {
      option = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no PM Threshold porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
    }
    else if (panel == 2) {
      option = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Traffic Policing porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
    }

    if (option == JOptionPane.YES_OPTION) {
      Thread t = new Thread(new Runnable() {
        public void run() {
          setBusyCursor();
          setBtnState(false);
          Vector vProfile = getSelectedProfile(panel);

          // A null or empty selection ends here, with the UI unlocked and progress set back to 0.
          if ( ( (vProfile != null) && (vProfile.size() != 0)) == false) {
            showMessage(
                "No profile template in table is selected.\nPlease secleted some profile templates first!");

            setBtnState(true);
            setNormalCursor();
            jProgressBar1.setValue(0);
            return;
          }

          // The maximum is the number of selected templates. The add methods set the progress
          // value to each template's position among all stored templates, which can be larger.
          jProgressBar1.setMaximum(vProfile.size());
          if (panel == 0) {
            // -1 means the query failed and the error has already been shown, so only the UI is
            // restored. 1 means the device already has line profiles, and nothing is sent.
            int hasAdslLineProfile = hasAdslLineProfile();
            if (hasAdslLineProfile == -1) {
              setBtnState(true);
              setNormalCursor();
              jProgressBar1.setValue(jProgressBar1.getMaximum());
            }
            else if (hasAdslLineProfile == 1) {
              showDialog("Please delete all Line profiles in profile list at first!");
              setBtnState(true);
              setNormalCursor();
              jProgressBar1.setValue(jProgressBar1.getMaximum());
            }
            else if (hasAdslLineProfile == 0) {
              if (! (addNewProfile0(vProfile))) {
                showDialog("Download to NE failed!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              } else {
                showDialog("Download to NE finished!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
            }
          } else if (panel == 1) {
            // Same three-way decision for PM threshold profiles, using hasPmThresholdProfile and
            // addNewProfile1.
            int hasPmThresholdProfile = hasPmThresholdProfile();
            if (hasPmThresholdProfile == -1) {
              setBtnState(true);
              setNormalCursor();
              jProgressBar1.setValue(jProgressBar1.getMaximum());
            }
            else if (hasPmThresholdProfile == 1) {
              showDialog("Please delete all PM Threshold profiles in profile list at first!");
              setBtnState(true);
              setNormalCursor();
              jProgressBar1.setValue(jProgressBar1.getMaximum());
            }
            else if (hasPmThresholdProfile == 0) {
              if (! (addNewProfile1(vProfile))) {
                showDialog("Download to NE failed!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              } else {
                showDialog("Download to NE finished!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
            }
          } else if (panel == 2) {
            // Same three-way decision for traffic policing, using hasTrafficPolicingProfile and
            // addNewProfile5.
            int hasTrafficPolicingProfile = hasTrafficPolicingProfile();
            if (hasTrafficPolicingProfile == -1) {
              setBtnState(true);
              setNormalCursor();
              jProgressBar1.setValue(jProgressBar1.getMaximum());
            }
            else if (hasTrafficPolicingProfile == 1) {
              showDialog("Please delete all Traffic Policing profiles in profile list at first!");
              setBtnState(true);
              setNormalCursor();
              jProgressBar1.setValue(jProgressBar1.getMaximum());
            }
            else if (hasTrafficPolicingProfile == 0) {
              if (! (addNewProfile5(vProfile))) {
                showDialog("Download to NE failed!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              } else {
                showDialog("Download to NE finished!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
            }

          }

        }
      });
      t.start();
    }
  }

  /**
   * Plain information dialog for download outcomes, owned by this panel's frame.
   */
  public void showDialog(String msg) {
    JOptionPane.showMessageDialog(UIUtil.getFrame(this),
                                  msg);
  }

  /**
   * Errors are shown to the user here before -1 is returned, so callers only need to restore their
   * UI.
   */
  public int hasAdslLineProfile() { //-1: SNMP error, 0: no line profile, 1: has line profile
    String oidString = ".1.3.6.1.2.1.10.94.1.1.14.1.30";
    // query the next OID after the column; a result still under it means a row exists
    Object result = miniDslamUtil.queryValues(oidString, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
    // null or SnmpNull means no usable reply. A timeout gets a fixed message, other failures get
    // the helper's error text, and no message is shown if the helper reports no error string.
    if ( (result == null) || (result instanceof SnmpNull)) {
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else if (miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
      }
      return -1;
    }
    else {
      SnmpVarBind varBind = (SnmpVarBind) result;
      String returnOid = varBind.getObjectID().toString();
      // The trailing dot in the prefix test keeps a neighbouring column from counting: a reply
      // under ".30.65" matches, but one under ".31" or ".300" does not.
      if (returnOid.startsWith(oidString + ".")) {
        return 1;
      }
      else {
        return 0;
      }
    }
  }

  /**
   * Same GETNEXT test as hasAdslLineProfile, applied to the PM profile table column that
   * addNewProfile1 writes last.
   */
  public int hasPmThresholdProfile() { //-1: SNMP error, 0: no PM threshold profile, 1: has PM threshold profile
    String oidString = ".1.3.6.1.2.1.10.94.1.1.15.1.20";
    Object result = miniDslamUtil.queryValues(oidString, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
    if ( (result == null) || (result instanceof SnmpNull)) {
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else if (miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
      }
      return -1;
    }
    else {
      SnmpVarBind varBind = (SnmpVarBind) result;
      String returnOid = varBind.getObjectID().toString();
      if (returnOid.startsWith(oidString + ".")) {
        return 1;
      }
      else {
        return 0;
      }
    }
  }

  /**
   * Same GETNEXT test on the traffic policing column that addNewProfile5 writes first and last.
   */
  public int hasTrafficPolicingProfile() { //-1: SNMP error, 0: no traffic policing profile, 1: has traffic policing profile
    String oidString = ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5";
    Object result = miniDslamUtil.queryValues(oidString, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
    if ( (result == null) || (result instanceof SnmpNull)) {
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else if (miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
      }
      return -1;
    }
    else {
      SnmpVarBind varBind = (SnmpVarBind) result;
      String returnOid = varBind.getObjectID().toString();
      if (returnOid.startsWith(oidString + ".")) {
        return 1;
      }
      else {
        return 0;
      }
    }
  }

    /**
     * Add new line profile to mini DSLAM
     * @param downURLSet Vector
     * @return boolean
     */
    public boolean addNewProfile0(Vector downURLSet) {
        // Sends each stored line template whose name is in the selected set to the device as one
        // multi-varbind set, then waits for its result before going on. Returns false at the first
        // failed or timed-out set, or if storage returns null; returns true otherwise, including
        // when nothing matched.
        try {
            Vector storageObjects = storageAPI.getObjects("LineProfileTemplate", null);
            if(storageObjects == null)
                return false;

            String storageKey = null;

            Vector writeVector = null;

            String varbindsOID[] = null;
            SnmpVar varbindsValue[] = null;

            Iterator listIterator = storageObjects.iterator();
            int i = 0;
            while(listIterator.hasNext()) {
                // i counts every stored template, selected or not. It tags each request and
                // becomes the progress value.
                i++;
                LineProfileTemplate profileTemplate = (LineProfileTemplate)listIterator.next();
                // Vector.contains uses equals, so a stored name must match the table text exactly.
                if(downURLSet.contains(profileTemplate.getProfileName())) {
                    System.out.println("Downloading LineProfileTemplate: " + profileTemplate.getProfileName());

                    /**
                     * Line Profile
                     */
                    writeVector = new Vector();
                    // The order is fixed: entry n of writeVector goes with varbindsOID[n-1] below,
                    // as the trailing numbers show. Adding a value means changing both lists, and
                    // the array sizes, together.
                    writeVector.add(new SnmpInt(profileTemplate.getConfProfileLineType()));                 //1
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfMaxNominalPSD()));               //2
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfMaxNominalPSD()));               //3
                    writeVector.add(new SnmpInt(profileTemplate.getPowerMode()));                           //4
                    // The L2 rates are stored in spinner units and multiplied by 1000 here.
                    // Channel rates already carry the factor from add0.
                    writeVector.add(new SnmpGauge(profileTemplate.getPowerL2MinRate() * 1000));             //5
                    writeVector.add(new SnmpGauge(profileTemplate.getPowerL2MaxRate() * 1000));             //6
                    writeVector.add(new SnmpInt(profileTemplate.getPowerL0Time()));                         //7
                    writeVector.add(new SnmpInt(profileTemplate.getPowerL2Time()));                         //8
                    writeVector.add(new SnmpInt(profileTemplate.getCpeL3State()));                          //9
                    writeVector.add(new SnmpInt(profileTemplate.getAtucMinINP()));                          //10
                    writeVector.add(new SnmpInt(profileTemplate.getAturMinINP()));                          //11
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfRateMode()));                    //12
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfRateChanRatio()));               //13
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfTargetSnrMgn()));                //14
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfMaxSnrMgn()));                   //15
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfMinSnrMgn()));                   //16
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfDownshiftSnrMgn()));             //17
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfUpshiftSnrMgn()));               //18
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfMinUpshiftTime()));              //19
                    writeVector.add(new SnmpInt(profileTemplate.getAtucConfMinDownshiftTime()));            //20
                    writeVector.add(new SnmpGauge(profileTemplate.getAtucChanConfFastMinTxRate()));         //21
                    writeVector.add(new SnmpGauge(profileTemplate.getAtucChanConfInterleaveMinTxRate()));   //22
                    writeVector.add(new SnmpGauge(profileTemplate.getAtucChanConfFastMaxTxRate()));         //23
                    writeVector.add(new SnmpGauge(profileTemplate.getAtucChanConfInterleaveMaxTxRate()));   //24
                    writeVector.add(new SnmpInt(profileTemplate.getAtucChanConfMaxInterleaveDelay()));      //25
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfRateMode()));                    //26
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfRateChanRatio()));               //27
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfTargetSnrMgn()));                //28
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfMaxSnrMgn()));                   //29
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfMinSnrMgn()));                   //30
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfDownshiftSnrMgn()));             //31
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfUpshiftSnrMgn()));               //32
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfMinUpshiftTime()));              //33
                    writeVector.add(new SnmpInt(profileTemplate.getAturConfMinDownshiftTime()));            //34
                    writeVector.add(new SnmpGauge(profileTemplate.getAturChanConfFastMinTxRate()));         //35
                    writeVector.add(new SnmpGauge(profileTemplate.getAturChanConfInterleaveMinTxRate()));   //36
                    writeVector.add(new SnmpGauge(profileTemplate.getAturChanConfFastMaxTxRate()));         //37
                    writeVector.add(new SnmpGauge(profileTemplate.getAturChanConfInterleaveMaxTxRate()));   //38
                    writeVector.add(new SnmpInt(profileTemplate.getAturChanConfMaxInterleaveDelay()));      //39
                    // A constant 1 goes to column 30 under the profile index, the same column
                    // hasAdslLineProfile probes and deleteOldProfile0 walks.
                    writeVector.add(new SnmpInt(1));                                                        //40
                    writeVector.add(new SnmpInt(profileTemplate.getLineStandard()));                        //41

                    varbindsOID   = new String[41];
                    varbindsValue = new SnmpVar[41];

                    // Each OID is a column prefix followed by the profile name turned into index
                    // arcs by SNMPUtil.strToOid, so all 41 varbinds address the same row.
                    varbindsOID[0] = ".1.3.6.1.2.1.10.94.3.1.22.1.1."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[1] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[2] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[3] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.4."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[4] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.5."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[5] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.6."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());

                    varbindsOID[6] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.7."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[7] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.8."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[8] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.9."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[9] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.10."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[10] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.11."
                                            +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[11] = ".1.3.6.1.2.1.10.94.1.1.14.1.2." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[12] = ".1.3.6.1.2.1.10.94.1.1.14.1.3." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[13] = ".1.3.6.1.2.1.10.94.1.1.14.1.4." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[14] = ".1.3.6.1.2.1.10.94.1.1.14.1.5." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[15] = ".1.3.6.1.2.1.10.94.1.1.14.1.6." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[16] = ".1.3.6.1.2.1.10.94.1.1.14.1.7." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[17] = ".1.3.6.1.2.1.10.94.1.1.14.1.8." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[18] = ".1.3.6.1.2.1.10.94.1.1.14.1.9." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[19] = ".1.3.6.1.2.1.10.94.1.1.14.1.10." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[20] = ".1.3.6.1.2.1.10.94.1.1.14.1.11." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[21] = ".1.3.6.1.2.1.10.94.1.1.14.1.12." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[22] = ".1.3.6.1.2.1.10.94.1.1.14.1.13." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[23] = ".1.3.6.1.2.1.10.94.1.1.14.1.14." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[24] = ".1.3.6.1.2.1.10.94.1.1.14.1.15." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[25] = ".1.3.6.1.2.1.10.94.1.1.14.1.16." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[26] = ".1.3.6.1.2.1.10.94.1.1.14.1.17." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[27] = ".1.3.6.1.2.1.10.94.1.1.14.1.18." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());

                    varbindsOID[28] = ".1.3.6.1.2.1.10.94.1.1.14.1.19." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[29] = ".1.3.6.1.2.1.10.94.1.1.14.1.20." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[30] = ".1.3.6.1.2.1.10.94.1.1.14.1.21." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[31] = ".1.3.6.1.2.1.10.94.1.1.14.1.22." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[32] = ".1.3.6.1.2.1.10.94.1.1.14.1.23." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[33] = ".1.3.6.1.2.1.10.94.1.1.14.1.24." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[34] = ".1.3.6.1.2.1.10.94.1.1.14.1.25." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());

                    varbindsOID[35] = ".1.3.6.1.2.1.10.94.1.1.14.1.26."
                                         +  SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[36] = ".1.3.6.1.2.1.10.94.1.1.14.1.27." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[37] = ".1.3.6.1.2.1.10.94.1.1.14.1.28." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());

                    varbindsOID[38] = ".1.3.6.1.2.1.10.94.1.1.14.1.29." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[39] = ".1.3.6.1.2.1.10.94.1.1.14.1.30." +
                        SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[40] = ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.12."
                        + SNMPUtil.strToOid(profileTemplate.getProfileName());

                    // Copies the values in order. The cast fails if anything other than an SnmpVar
                    // was added, and the catch then returns false.
                    for(int q = 0; q < varbindsValue.length; q++)
                        varbindsValue[q] = (SnmpVar)writeVector.get(q);
                    // The flags are reset before sending so that setResult, which may run as soon
                    // as setValues has issued the request, finds them ready. Resetting them
                    // afterwards could erase a fast reply.
                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(varbindsOID, varbindsValue, SNMPUtil.SET_MULTIPLE_VALUE,
                                            "New Line Profile Add" + String.valueOf(i));
                    if(!waitForResponce())
                        return false;
                    // Progress advances only after the device has confirmed this template.
                    jProgressBar1.setValue(i);

                }
            }
            return true;
        }catch(Exception exceptione) {
            exceptione.printStackTrace();
            return false;
        }
    }

    /**
     * Add new PM profile to mini DSLAM
     * @param downURLSet Vector
     * @return boolean
     */
    public boolean addNewProfile1(Vector downURLSet) {
        // Same flow as addNewProfile0 for PM templates: twelve thresholds and a constant 1, sent
        // as 13 varbinds per selected template with a wait after each.
        try {
            Vector storageObjects = storageAPI.getObjects("PMProfileTemplate", null);
            if(storageObjects == null)
                return false;

            String storageKey = null;

            Vector writeVector = null;

            String varbindsOID[] = null;
            SnmpVar varbindsValue[] = null;

            Iterator listIterator = storageObjects.iterator();
            int i = 0;
            while(listIterator.hasNext()) {
                i++;
                PMProfileTemplate profileTemplate = (PMProfileTemplate)listIterator.next();
                if(downURLSet.contains(profileTemplate.getProfileName())) {
                    System.out.println("Downloading PMProfileTemplate: " + profileTemplate.getProfileName());

                    /**
                     * PM Profile
                     */
                    writeVector = new Vector();
                    // The value order does not follow the checkbox order: ATUC 1-day SES, ES, UAS;
                    // ATUR 1-day ES, SES, UAS; then the 15-minute SES and UAS values for both;
                    // finally the two 15-minute ES values. Each lines up with varbindsOID at the
                    // same index.
                    writeVector.add(new SnmpInt(profileTemplate.getAtuc1DaySES()));      //ATUC 1 Day SES Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtuc1DayES()));       //ATUC 1 Day ES Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtuc1DayUAS()));      //ATUC 1 Day UAS Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtur1DayES()));       //ATUR 1 Day ES Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtur1DaySES()));      //ATUR 1 Day SES Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtur1DayUAS()));      //ATUR 1 Day UAS Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtuc15MinSES()));     //ATUC 15 Min SES Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtuc15MinUAS()));     //ATUC 15 Min UAS Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtur15MinSES()));     //ATUR 15 Min SES Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtur15MinUAS()));     //ATUR 15 Min UAS Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtuc15MinES()));      //ATUC 15 Min ES Threshold
                    writeVector.add(new SnmpInt(profileTemplate.getAtur15MinES()));      //ATUR 15 Min ES Threshold
                    // The constant 1 goes to column 20, the one hasPmThresholdProfile probes.
                    writeVector.add(new SnmpInt(1));

                    varbindsOID = new String[13];
                    varbindsValue = new SnmpVar[13];

                    varbindsOID[0] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[1] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[2] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[3] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[4] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[5] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6." + SNMPUtil.strToOid(profileTemplate.getProfileName());

                    varbindsOID[6] = ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[7] = ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[8] = ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[9] = ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[10] = ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[11] = ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profileTemplate.getProfileName());

                    varbindsOID[12] = ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    for(int q = 0; q < varbindsValue.length; q++)
                        varbindsValue[q] = (SnmpVar)writeVector.get(q);
                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(varbindsOID, varbindsValue, SNMPUtil.SET_MULTIPLE_VALUE,
                                            "New PM Profile Add" + String.valueOf(i));
                    if(!waitForResponce())
                        return false;
                    jProgressBar1.setValue(i);

                }
            }
            return true;
        }catch(Exception exceptione) {
            exceptione.printStackTrace();
            return false;
        }
    }

    /**
     * Add new IP Profile
     */
    public void addNewProfile2() {
        // Sends every stored IP traffic template, with no selection filter and without the
        // wait/error handshake, so results arrive only through setResult's messages.
        try {
            Vector storageObjects = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if(storageObjects == null || storageObjects.size() == 0)
                return;

            String storageKey = null;

            Vector writeVector = null;

            String varbindsOID[] = null;
            SnmpVar varbindsValue[] = null;

            Iterator listIterator = storageObjects.iterator();
            int i = 0;
            while(listIterator.hasNext()) {
                i++;
                IPTrafficProfileTemplate profileTemplate = (IPTrafficProfileTemplate)listIterator.next();

                /**
                 * IP Traffic Profile
                 */
                varbindsOID = new String[4];
                varbindsValue = new SnmpVar[4];
                varbindsOID[0] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5." +
                    SNMPUtil.strToOid(profileTemplate.getProfileName());
                varbindsOID[1] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4." +
                    SNMPUtil.strToOid(profileTemplate.getProfileName());
                varbindsOID[2] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3." +
                    SNMPUtil.strToOid(profileTemplate.getProfileName());
                varbindsOID[3] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2." +
                    SNMPUtil.strToOid(profileTemplate.getProfileName());

                // Index 0 carries a constant 4 to column 5. Priority, max rate and upstream limit
                // go to columns 4, 3 and 2, with the codes stored by add2.
                varbindsValue[0] = new SnmpInt(4);
                varbindsValue[1] = new SnmpInt(profileTemplate.getProfileDsPriority());
                varbindsValue[2] = new SnmpInt(profileTemplate.getProfileMaxDsRate());
                varbindsValue[3] = new SnmpInt(profileTemplate.getProfileUsRateLimit());

                miniDslamUtil.setValues(varbindsOID, varbindsValue, SNMPUtil.SET_MULTIPLE_VALUE,
                                        "New IP Profile Add" + String.valueOf(i));
            }
        }catch(Exception exceptione) {
            exceptione.printStackTrace();
        }
    }

    /**
     * Add new Multicast Profile
     */
    public void addNewProfile3() {
        // Sends every stored multicast service template without a selection filter or a wait.
        try {
            Vector storageObjects = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (storageObjects == null || storageObjects.size() == 0)
                return;

            String storageKey = null;

            Vector writeVector = null;

            String varbindsOID[] = null;
            SnmpVar varbindsValue[] = null;

            Iterator listIterator = storageObjects.iterator();
            int i = 0;
            while (listIterator.hasNext()) {
                i++;
                MulticastServiceProfileTemplate profileTemplate = (MulticastServiceProfileTemplate) listIterator.next();

                /**
                 * Multicast Service Profile
                 */
                varbindsOID = new String[3];
                varbindsValue = new SnmpVar[3];

                varbindsOID[0] = ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3." +
                    SNMPUtil.strToOid(profileTemplate.getProfileName());
                varbindsOID[1] = ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2." +
                    SNMPUtil.strToOid(profileTemplate.getProfileName());
                varbindsOID[2] = ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3." +
                    SNMPUtil.strToOid(profileTemplate.getProfileName());

                // Index 0 and index 2 both target column 3, with the values 4 and 1. The bitmap
                // goes to column 2, wrapped as a ProfileListBitmap.
                varbindsValue[0] = new SnmpInt(4);
                varbindsValue[1] = new ProfileListBitmap(profileTemplate.getProfileBitMap());   //Multicast Profile Bit Map
                varbindsValue[2] = new SnmpInt(1);

                miniDslamUtil.setValues(varbindsOID, varbindsValue, SNMPUtil.SET_MULTIPLE_VALUE,
                                        "New Multicast Service Profile Add" + String.valueOf(i));
            }
        }catch(Exception exceptione) {
            exceptione.printStackTrace();
        }
   }

    /**
     * Add new traffic policing profile to mini DSLAM
     * @param downURLSet Vector
     * @return boolean
     */
    public boolean addNewProfile5(Vector downURLSet) {
        // Same flow as addNewProfile0 for traffic policing: CIR goes to column 2, the action code
        // to column 4, and a constant 1 is sent to column 5 twice, at index 0 and at index 3.
        try {
            Vector storageObjects = storageAPI.getObjects("TrafficPolicingProfileTemplate", null);
            if(storageObjects == null)
                return false;

            String storageKey = null;

            Vector writeVector = null;

            String varbindsOID[] = null;
            SnmpVar varbindsValue[] = null;

            Iterator listIterator = storageObjects.iterator();
            int i = 0;
            while(listIterator.hasNext()) {
                i++;
                TrafficPolicingProfileTemplate profileTemplate = (TrafficPolicingProfileTemplate)listIterator.next();
                if(downURLSet.contains(profileTemplate.getProfileName())) {
                    System.out.println("Downloading TrafficPolicingProfileTemplate: " + profileTemplate.getProfileName());

                    /**
                     * Traffic Policing Profile
                     */
                    writeVector = new Vector();
                    writeVector.add(new SnmpInt(1));                                                    //1
                    writeVector.add(new SnmpInt(profileTemplate.getCIR()));                             //2
                    writeVector.add(new SnmpInt(profileTemplate.getAction()));                          //3
                    writeVector.add(new SnmpInt(1));                                                    //4

                    varbindsOID   = new String[4];
                    varbindsValue = new SnmpVar[4];


                    varbindsOID[0] = ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5."
                        + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[1] = ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.2."
                        + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[2] = ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.4."
                        + SNMPUtil.strToOid(profileTemplate.getProfileName());
                    varbindsOID[3] = ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5."
                        + SNMPUtil.strToOid(profileTemplate.getProfileName());

                    for(int q = 0; q < varbindsValue.length; q++)
                        varbindsValue[q] = (SnmpVar)writeVector.get(q);
                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(varbindsOID, varbindsValue, SNMPUtil.SET_MULTIPLE_VALUE,
                                            "New Traffic Policing Profile Add" + String.valueOf(i));
                    if(!waitForResponce())
                        return false;
                    jProgressBar1.setValue(i);

                }
            }
            return true;
        }catch(Exception exceptione) {
            exceptione.printStackTrace();
            return false;
        }
    }
	
	
	/**
	 * Sends every stored channel template, indexed by its numeric ID rather than an encoded name,
	 * without a selection filter or a wait.
	 */
	public void addNewProfile4() {
		try {
			Vector profiles = storageAPI.getObjects("MulticastProfileTemplate", null);
			if(profiles == null || profiles.size() == 0)
				return;
			int count = 0;
			for (Iterator iterator = profiles.iterator(); iterator
					.hasNext();) {
				count++;
				MulticastProfileTemplate profile = (MulticastProfileTemplate) iterator.next();
				// Values and OIDs pair by position: name to column 2, IP address to 3, priority to
				// 5, rate to 4 and a constant 1 to 6.
				SnmpVar[] values = {
						new SnmpString(profile.getProfileName()),
						new SnmpIpAddress(profile.getProfileIPAddress()),
						new SnmpInt(profile.getProfilePriority()),						
						new SnmpInt(profile.getProfileRate()),	
						new SnmpInt(1)
				};
				String[] oids = {
						".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2."+profile.getProfileID(),
						".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3."+profile.getProfileID(),
						".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5."+profile.getProfileID(),
						".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4."+profile.getProfileID(),
						".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6."+profile.getProfileID()
				};
				miniDslamUtil.setValues(oids,values,SNMPUtil.SET_MULTIPLE_VALUE,"New Multicast Profile Add"+count);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}	
	/**
	 * Removes line profiles on the device that nothing uses. It first reads a column whose
	 * non-empty values are profile names and records them as in use. It then walks the profile
	 * table and writes 6 to column 30 of every row whose name was not recorded, waiting after each
	 * write. Returns the names found in use, or null if a delete set fails.
	 */
	public Vector deleteOldProfile0() {
		Vector usedLineProfiles = new Vector();
		Properties usedProfiles = new Properties();
		try {
			Object result = null;
			result = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4",SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			step = 1;
			// A failed first query clears template to record the error, and processing continues
			// with usedProfiles empty.
			if (result != null && !(result instanceof com.adventnet.snmp.snmp2.SnmpNull)) {
				SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
				for (int i = 0; i < profileIndex.length; i++) {
					if (!profileIndex[i][0].getVariable().toString().equals(""))
						usedProfiles.setProperty(profileIndex[i][0].getVariable().toString(), "true");
				}
			} else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				template = false;	
			} else if (miniDslamUtil.getLastErrorString() != null) {
				template = false;
			}
			step = 2;
			String[] oids1 = {".1.3.6.1.2.1.10.94.1.1.14.1.30"};
			result = miniDslamUtil.queryValues(oids1,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			if (result == null || result instanceof com.adventnet.snmp.snmp2.SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					template = false;
				} else if (miniDslamUtil.getLastErrorString() != null) {
					template = false;
				}
				// With no result and no error string there is nothing to walk, so the empty list
				// is returned. With an error string, the code falls through to the null check
				// below.
				if (miniDslamUtil.getLastErrorString() == null)
					return usedLineProfiles;
			}
			
			SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
			if (profileIndex != null && profileIndex.length > 0) {
				for (int i = 0; i < profileIndex.length; i++) {					
					int[] indexes = profileIndex[i][0].getObjectID().toIntArray();
					// the profile name is encoded in the OID index as character codes
					String profilename = "";
					// The queried column OID has 13 arcs, so arcs from index 13 onward are the row
					// index. A row under the column plus ".65.66" gives the name "AB". The byte
					// cast keeps the low 8 bits of each arc.
					for(int j = 13; j < indexes.length; j++)
						profilename += (char)(byte)indexes[j];
					if(usedProfiles.getProperty(profilename) != null)
						usedLineProfiles.add(profilename);
					else {
						SnmpVar[] values = {new SnmpInt(6)};
						String[] oids2 = {profileIndex[i][0].getObjectID().toString()};
						// Same handshake as in the add methods: flags first, then the set, then a
						// blocking wait.
						wait = true;
						error = false;
						miniDslamUtil.setValues(oids2,values,SNMPUtil.SET_MULTIPLE_VALUE,"Old Line Profile Delete"+(i+1));
						if (!waitForResponce())
							return null;
					}
				}	
			}
		} catch (Exception e1) {
			template = false;
			e1.printStackTrace();
		}
		return usedLineProfiles;
	}
	
	/**
	 * Same cleanup for PM profiles: it reads the in-use names from another column, walks the PM
	 * table's column 20 and writes 6 to each unused row.
	 */
	public Vector deleteOldProfile1() {
		Vector usedLineProfiles = new Vector();
		Properties usedProfiles = new Properties();
		try {
			Object result = null;
			result = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5",SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			step = 1;
			if (result != null && !(result instanceof com.adventnet.snmp.snmp2.SnmpNull)) {
				SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
				for (int i = 0; i < profileIndex.length; i++) {
					if (!profileIndex[i][0].getVariable().toString().equals(""))
						usedProfiles.setProperty(profileIndex[i][0].getVariable().toString(), "true");
				}
			} else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				template = false;
			} else if (miniDslamUtil.getLastErrorString() != null) {
				template = false;
			}
			step = 2;
			String[] oids1 = {".1.3.6.1.2.1.10.94.1.1.15.1.20"};
			result = miniDslamUtil.queryValues(oids1,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			if (result == null || result instanceof com.adventnet.snmp.snmp2.SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					template = false;
				} else if (miniDslamUtil.getLastErrorString() != null) {
					template = false;
				}
				if (miniDslamUtil.getLastErrorString() == null)
					return usedLineProfiles;
			}
			
			SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
			if (profileIndex != null && profileIndex.length > 0) {
				for (int i = 0; i < profileIndex.length; i++) {					
					int[] indexes = profileIndex[i][0].getObjectID().toIntArray();
					// the profile name is encoded in the OID index as character codes
					String profilename = "";
					for(int j = 13; j < indexes.length; j++)
						profilename += (char)(byte)indexes[j];
					if(usedProfiles.getProperty(profilename) != null)
						usedLineProfiles.add(profilename);
					else {
						SnmpVar[] values = {new SnmpInt(6)};
						String[] oids2 = {profileIndex[i][0].getObjectID().toString()};
						wait = true;
						error = false;
						miniDslamUtil.setValues(oids2,values,SNMPUtil.SET_MULTIPLE_VALUE, "Old PM Profile Delete"+(i+1));
						if (!waitForResponce())
							return null;
					}
				}
			}
		} catch (Exception e1) {
			template = false;
			e1.printStackTrace();
		}
		return usedLineProfiles;
	}
	
	/**
	 * Writes 6 to every row of the IP traffic column without checking whether it is in use and
	 * without waiting. Query errors are shown here.
	 */
	public void deleteOldProfile2() {
		String[] oids = {".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5"};
		try {
			Object result = miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			if (result == null || result instanceof com.adventnet.snmp.snmp2.SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
				}
				if (miniDslamUtil.getLastErrorString() == null)
					return;
			}
			
			SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
			if (profileIndex != null && profileIndex.length > 0) {
				for (int i = 0; i < profileIndex.length; i++) {					
					SnmpVar[] values = {new SnmpInt(6)};
					String[] oids2 = {profileIndex[i][0].getObjectID().toString()};
					miniDslamUtil.setValues(oids2,values,SNMPUtil.SET_MULTIPLE_VALUE,"Old IP Profile Delete"+(i+1));
				}	
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Same pattern for the multicast service column: every row gets 6, with no use check and no
	 * wait.
	 */
	public void deleteOldProfile3() {
		String[] oids = {".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3"};
		try {
			Object result = miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			if (result == null || result instanceof com.adventnet.snmp.snmp2.SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
				}
				if (miniDslamUtil.getLastErrorString() == null)
					return;
			}
			
			SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
			if (profileIndex != null && profileIndex.length > 0) {
				for (int i = 0; i < profileIndex.length; i++) {					
					SnmpVar[] values = {new SnmpInt(6)};
					String[] oids2 = {profileIndex[i][0].getObjectID().toString()};
					miniDslamUtil.setValues(oids2,values,SNMPUtil.SET_MULTIPLE_VALUE,"Old Multicast Service Profile Delete"+(i+1));
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
		/**
		 * Same cleanup as deleteOldProfile0 for traffic policing profiles. The in-use names come
		 * from a different column, and the deletes are tagged with the IP profile text.
		 */
		public Vector deleteOldProfile5() {
			Vector usedLineProfiles = new Vector();
			Properties usedProfiles = new Properties();
			
			try {
				Object result = null;
				result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.16.1.1.1.1",SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				step = 1;
				if (result != null && !(result instanceof com.adventnet.snmp.snmp2.SnmpNull)) {
					SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
					for (int i = 0; i < profileIndex.length; i++) {
						if (!profileIndex[i][0].getVariable().toString().equals(""))
							usedProfiles.setProperty(profileIndex[i][0].getVariable().toString(), "true");
					}
				} else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					template = false;
				} else if (miniDslamUtil.getLastErrorString() != null) {
					template = false;
				}
				step = 2;
				String[] oids1 = {".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5"};
				result = miniDslamUtil.queryValues(oids1,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				
				if (result == null || result instanceof com.adventnet.snmp.snmp2.SnmpNull) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						template = false;
					} else if (miniDslamUtil.getLastErrorString() != null) {
						template = false;
					}
					if (miniDslamUtil.getLastErrorString() == null)
						return usedLineProfiles;
				}
				
				SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
				if (profileIndex != null && profileIndex.length > 0) {
					for (int i = 0; i < profileIndex.length; i++) {					
						int[] indexes = profileIndex[i][0].getObjectID().toIntArray();
						// the profile name is encoded in the OID index as character codes
						String profilename = "";
						// This column OID has 14 arcs, so the row index, and therefore the name,
						// starts at index 14.
						for(int j = 14; j < indexes.length; j++)
							profilename += (char)(byte)indexes[j];
						if(usedProfiles.getProperty(profilename) != null)
							usedLineProfiles.add(profilename);
						else {
							SnmpVar[] values = {new SnmpInt(6)};
							String[] oids2 = {profileIndex[i][0].getObjectID().toString()};
							wait = true;
							error = false;
							miniDslamUtil.setValues(oids2,values,SNMPUtil.SET_MULTIPLE_VALUE,"Old IP Profile Delete"+(i+1));
							if (!waitForResponce())
								return null;
						}
					}	
				}
			} catch (Exception e1) {
				template = false;
				e1.printStackTrace();
			}
			return usedLineProfiles;
		}
	
	/**
	 * Writes 6 to every row of the channel column with no use check and no wait. Rows here are
	 * indexed by channel ID, not by name.
	 */
	public void deleteOldProfile4() {
		String[] oids = {".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6"};
		try {
			Object result = miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			if (result == null || result instanceof com.adventnet.snmp.snmp2.SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
				}
				if (miniDslamUtil.getLastErrorString() == null)
					return;
			}
			
			SnmpVarBind[][] profileIndex = (SnmpVarBind[][]) result;
			if (profileIndex != null && profileIndex.length > 0) {
				for (int i = 0; i < profileIndex.length; i++) {					
					SnmpVar[] values = {new SnmpInt(6)};
					String[] oids2 = {profileIndex[i][0].getObjectID().toString()};
					miniDslamUtil.setValues(oids2,values,SNMPUtil.SET_MULTIPLE_VALUE,"Old Multicast Profile Delete"+(i+1));
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	
	
	/**
	 * Builds a header row from the column names plus one row per table row and hands them to the
	 * shared export dialog. Rows are copied, so replacing cell 0 with "enable" or "disable" (when
	 * it is a path ending in Enable.png or Disable.png) leaves the table untouched. The traffic
	 * policing branch adds the model's own row vectors without copying or replacing anything.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		Vector exportHeader = new Vector();
		Vector exportData = new Vector();
		
		if(jTabbedPane1.getSelectedIndex() == 0) {
			exportDialog.addExportHeader("Title","Line Profile Template");
			exportDialog.addDefaultExportHeader(props);
			
			DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
			// getDataVector returns the model's live rows, which is why the branches that edit
			// cell 0 wrap each row in a new Vector first.
			Vector tableData = model.getDataVector();
			for (int i = 0; i < model.getColumnCount(); i ++) {
				exportHeader.add(model.getColumnName(i));
			}
			exportData.add(0,exportHeader);
			for (int i = 0; i < tableData.size(); i ++) {
				exportData.add(i + 1,new Vector((Vector)tableData.get(i)));
				if(((Vector)tableData.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"enable");
				}
				else if(((Vector)tableData.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"disable");
				}
			}
			exportDialog.setExportData(exportData);
		}
		else if(jTabbedPane1.getSelectedIndex() == 1) {
			exportDialog.addExportHeader("Title","PM Threshold Profile Template");
			exportDialog.addDefaultExportHeader(props);
			
			DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
			Vector tableData = model.getDataVector();
			for (int i = 0; i < model.getColumnCount(); i ++) {
				exportHeader.add(model.getColumnName(i));
			}
			exportData.add(0,exportHeader);
			for (int i = 0; i < tableData.size(); i ++) {
				exportData.add(i + 1,new Vector((Vector)tableData.get(i)));
				if(((Vector)tableData.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"enable");
				}
				else if(((Vector)tableData.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"disable");
				}
			}
			exportDialog.setExportData(exportData);
		}
		else if(jTabbedPane1.getSelectedIndex() == 2) {
			exportDialog.addExportHeader("Title","Traffic Policing Profile Template");
			exportDialog.addDefaultExportHeader(props);
			
			DefaultTableModel model = (DefaultTableModel) jTable6.getModel();
			Vector tableData = model.getDataVector();
			for (int i = 0; i < model.getColumnCount(); i ++) {
				exportHeader.add(model.getColumnName(i));
			}
			exportData.add(0,exportHeader);
			for (int i = 0; i < tableData.size(); i ++) {
				exportData.add(i + 1,tableData.get(i));
			}
			exportDialog.setExportData(exportData);
		}
		else if(jTabbedPane1.getSelectedIndex() == 4) {
			exportDialog.addExportHeader("Title","Multicast Service Profile Template");
			exportDialog.addDefaultExportHeader(props);
			
			DefaultTableModel model = (DefaultTableModel) jTable4.getModel();
			Vector tableData = model.getDataVector();
			for (int i = 0; i < model.getColumnCount(); i ++) {
				exportHeader.add(model.getColumnName(i));
			}
			exportData.add(0,exportHeader);
			for (int i = 0; i < tableData.size(); i ++) {
				exportData.add(i + 1,new Vector((Vector)tableData.get(i)));
				if(((Vector)tableData.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"enable");
				}
				else if(((Vector)tableData.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"disable");
				}
			}
			exportDialog.setExportData(exportData);
		}
		else if(jTabbedPane1.getSelectedIndex() == 3) {
			exportDialog.addExportHeader("Title","Multicast Channel Profile Template");
			exportDialog.addDefaultExportHeader(props);
			
			DefaultTableModel model = (DefaultTableModel) jTable5.getModel();
			Vector tableData = model.getDataVector();
			for (int i = 0; i < model.getColumnCount(); i ++) {
				exportHeader.add(model.getColumnName(i));
			}
			exportData.add(0,exportHeader);
			for (int i = 0; i < tableData.size(); i ++) {
				exportData.add(i + 1,new Vector((Vector)tableData.get(i)));
				if(((Vector)tableData.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"enable");
				}
				else if(((Vector)tableData.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)exportData.get(i + 1)).remove(0);
					((Vector)exportData.get(i + 1)).add(0,"disable");
				}
			}
			exportDialog.setExportData(exportData);
		}
		// Shown for every tab. A tab index with no branch adds no data here.
		exportDialog.setVisible(true);
	}
	
	
	/**
	 * Clears the selection-dependent buttons, maps the tab index to panel, and reloads. The reload
	 * runs even when panel did not change, as when the same mapping is chosen again.
	 */
	public void jTabbedPane1_stateChanged(ChangeEvent e) {
		detailsBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		if(jTabbedPane1.getSelectedIndex()==0 && panel != 0){
			panel = 0;
		}
		else if(jTabbedPane1.getSelectedIndex()==1 && panel != 1){
			panel = 1;
		}
		else if(jTabbedPane1.getSelectedIndex()==2 && panel != 2){
			panel = 2;
		}
		else if(jTabbedPane1.getSelectedIndex()==4 && panel != 3){
			panel = 3;
		}
		else if(jTabbedPane1.getSelectedIndex()==3 && panel != 4){
			panel = 4;
		}
		startQueryThread();
	}
	
	/**
	 * Updates the row buttons on every click. A double-click outside the checkbox column opens the
	 * line dialog read-only; double-clicks on column 0 are ignored so that toggling a checkbox
	 * does not open it.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		if(jTable1.getSelectedRow()!=-1){
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}
		else {
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		// isEnabled guards against opening a dialog from a table that has been locked.
		if(e.getClickCount() >= 2 && jTable1.isEnabled()) {
			if(jTable1.getSelectedColumn()==0) {
				return;
			}
			actionType = 2;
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
	 * PM table clicks: the buttons follow the selection, and a double-click opens the PM dialog
	 * read-only with its fill on a helper thread. There is no column-0 exception here.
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
		if(e.getClickCount() >= 2 && jTable2.isEnabled()){
			// open the profile dialog read-only
			actionType = 2;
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
	 * IP traffic table clicks, with the same pattern, opening profileDlg2 read-only.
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
		if(e.getClickCount() >= 2 && jTable3.isEnabled()){
			actionType = 2;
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
	 * Service table clicks. initTableHeader(false) runs on every click, single or double, and
	 * replaces the member table model with the all-String one.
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
		initTableHeader(false);
		if(e.getClickCount() >= 2 && jTable4.isEnabled()){
			actionType = 2;
			 ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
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
	 * Channel table clicks. A double-click opens the channel dialog read-only, with the ID spinner
	 * locked.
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
		if(e.getClickCount() >= 2 && jTable5.isEnabled()){
			actionType = 2;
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
	 * Enter on a focused button acts as a click, but only while that button is enabled. The other
	 * key handlers below follow the same rule.
	 */
	void refreshBtn_keyReleased(KeyEvent ke) {
		if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
			if (refreshBtn.isEnabled()) {
				refreshBtn.doClick();
			}
		}
	}

	void addBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (addBtn.isEnabled()) {
				addBtn.doClick();
			}
		}
	}

	void modifyBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (modifyBtn.isEnabled()) {
				modifyBtn.doClick();
			}
		}
	}

	void deleteBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (deleteBtn.isEnabled()) {
				deleteBtn.doClick();
			}
		}
	}

	void detailsBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (detailsBtn.isEnabled()) {
				detailsBtn.doClick();
			}
		}
	}
	
	/**
	 * Traffic policing table clicks. A double-click opens profileDlg6 read-only and fills it from
	 * the table row through refreshdlg5.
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
		if(e.getClickCount() >= 2 && jTable6.isEnabled()){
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
