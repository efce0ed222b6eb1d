/*
 * Lets an operator view, add, modify, delete and export profile templates kept in the user storage
 * database, and send selected IP traffic, multicast service and multicast channel templates to the
 * network element over SNMP. The selected tab sets the panel field, and a background thread (run)
 * refills that panel's table from storage. The Add, Modify and Detail buttons open modal dialogs
 * whose fields are filled by short-lived threads reading the same storage, and the OK buttons of
 * dialogs 0 to 4 route through the shared actionType field to an addN or modifyN method and then
 * restart the query thread. Downloads run on their own thread: they first use a GETNEXT to check
 * that the device table is empty, then issue one SET per template and block in waitForResponce
 * until setResult, the SNMP result callback, clears the wait flag or sets the error flag.
 * customInit must run after construction, because it creates the dialogs that the button handlers
 * show.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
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
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.util.Iterator;
import java.util.Vector;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.snmp.snmp2.SnmpString;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpVar;
import java.util.Collection;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.event.ChangeEvent;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLPMThresholdProfile;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTVChannelProfile;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.MulticastServiceProfileBitMap;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;

/**
 * VLAN profile template screen: the profile tables, buttons and dialogs,
 * plus the table setup and cursor helpers.
 */
public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  /**
   * Properties handed in through setProperties. They are also passed to the export dialog as its
   * default export headers.
   */
  Properties props = null;

  /**
   * Storage client shared by every refresh, add, modify and delete method. Templates are looked up
   * by a key plus a class name such as "LineProfileTemplate"; the key is the profile name, except
   * for channel templates, which are keyed by their ID as text.
   */
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  /**
   * Parameter object filled from the properties in setProperties and handed to the SNMP helper by
   * customInit before any query runs.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * SNMP helper built in jbInit with this screen as its result listener, so each asynchronous SET
   * issued through it reports back through setResult.
   */
  private SNMPUtil miniDslamUtil = null;

  /**
   * Thread currently running run(). Each startQueryThread call replaces it with a new one; the
   * earlier thread is not joined.
   */
  private Thread queryThread = null;
  /**
   * Values of actionType: ADD sends a dialog's OK button to addN, MODIFY to modifyN. Several
   * handlers assign the literals 1 and 2 rather than these names.
   */
  public static final int ADD = 1;
  public static final int MODIFY = 2;
	/**
	 * Row of jTable5 being edited, remembered by modify4 so that its duplicate-name check skips
	 * that row. It is held in a static field.
	 */
	private static int selectRow = -1;
	/**
	 * Set true just before each SET whose result is awaited. setResult clears it on success, and
	 * waitForResponce polls it.
	 */
	private boolean wait = false;
	/**
	 * Reset to false before each awaited SET and set true by setResult on any failure, which ends
	 * waitForResponce with false.
	 */
	private boolean error = false;

  /**
   * Set by the last Add, Modify or double-click handler and read by the OK button listeners to
   * choose between add and modify.
   */
  private int actionType = ADD;
  /**
   * Index of the table that the query thread, clearScreen, getSelectedProfile and the download
   * handler act on; 0 to 4 map to jTable1 to jTable5. The tab listener only ever sets 2, 3 or 4,
   * and the starting value 2 matches the IP Traffic tab, which is shown first.
   */
  private int panel = 2;

  /**
   * Set by stopQueryThread. run() checks it once, before loading.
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
  /**
   * Tables filled by refreshtable0 to refreshtable4. Column 0 of each is the selection check box
   * declared by initTable(table, names).
   */
  MultiColorTable jTable1 = new MultiColorTable();
  MultiColorTable jTable2 = new MultiColorTable();
  MultiColorTable jTable3 = new MultiColorTable();
  /**
   * Headers double as column identifiers: initTable() and the getColumn calls find columns by
   * these exact strings, so renaming a header also breaks those lookups.
   */
  String[] columnName1 = {"", "Profile Name", "xDSL", "Channel", "RateMode", "Uprate Max / Min", "Dnrate Max / Min"};
  String[] columnName2 = {"", "Profile Name", "ATUC 15Min ES / SES / UAS", "ATUC 1Day ES / SES / UAS",
                          "ATIR 15Min ES / SES / UAS", "ATUR 1Day ES / SES / UAS"};
  String[] columnName3 = {"", "Profile Name", "Priority Queue", "Downstream Rate (Kbps)", "Upstream Rate (Kbps)"};
  /**
   * Multicast service columns; column 1 holds the service name, which is the storage key, and
   * column 2 holds the channel ID list that refreshdlg3 matches channel IDs against.
   */
  String[] columnName4 = {"", "Profile Name", "Multicast Channel Profile IDs"};
  /**
   * Multicast channel columns. Column 1 holds the ID, which is also the storage key of the channel
   * template and the value getSelectedProfile collects for download.
   */
  String[] columnName5 = {"", "ID", "Profile Name", "Multicast Channel IP Address", "Queue", "Downstream Rate (Kbps)"};

  /**
   * Created in customInit, not at construction, so they are null until customInit has run.
   */
  JDialog profileDlg0 = null;
  JDialog profileDlg1 = null;
  JDialog profileDlg2 = null;
  JDialog profileDlg3 = null;
  JDialog profileDlg4 = null;
  JDialog profileDlg5 = null;
  /**
   * Editor panels placed by customInit into profileDlg0 to profileDlg5, with the same index for
   * panel and dialog.
   */
  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
  /**
   * Second channel panel, used only as a read-only viewer opened from the channel table inside the
   * multicast service dialog.
   */
  XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  JScrollPane jScrollPane4 = new JScrollPane();
  JScrollPane jScrollPane5 = new JScrollPane();
  /**
   * jTable4 lists multicast services (tab 2) and jTable5 multicast channels (tab 1).
   */
  MultiColorTable jTable4 = new MultiColorTable();
  MultiColorTable jTable5 = new MultiColorTable();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout7 = new BorderLayout();
  JPanel jPanel8 = new JPanel();
  Border border2 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
  BorderLayout borderLayout8 = new BorderLayout();
  /**
   * Download progress. Its maximum is reset to the number of ticked templates when a download
   * starts.
   */
  JProgressBar jProgressBar1 = new JProgressBar();

  /**
   * Builds the layout without an applet, so the SNMP helper created in jbInit receives a null
   * applet, as when the screen is started from main.
   */
  public VLANProfileTemplate_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Builds the layout for use inside an applet; the reference is stored before jbInit so that
   * jbInit can hand it to the SNMP helper.
   */
  public VLANProfileTemplate_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Wires buttons, tables, tabs and dialog listeners, installs the five table models and creates
   * the SNMP helper last, so that the helper exists before customInit passes it the parameters.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    exportBtn.setText("Export");
    // Each button gets a key adapter, so that Enter activates it through the keyReleased methods,
    // and an action adapter that calls the matching _actionPerformed method.
    exportBtn.addKeyListener(new VLANProfileTemplate_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new VLANProfileTemplate_Screen_exportBtn_actionAdapter(this));
    templateBtn.setText("Download Selected Profiles to NE");
    templateBtn.addKeyListener(new VLANProfileTemplate_Screen_templateBtn_keyAdapter(this));
    templateBtn.addActionListener(new VLANProfileTemplate_Screen_templateBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new VLANProfileTemplate_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new VLANProfileTemplate_Screen_refreshBtn_actionAdapter(this));
    deleteBtn.setToolTipText("Delete");
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new VLANProfileTemplate_Screen_deleteBtn_keyAdapter(this));
    deleteBtn.addActionListener(new VLANProfileTemplate_Screen_deleteBtn_actionAdapter(this));
    addBtn.setToolTipText("");
    addBtn.setText("Add");
    addBtn.addKeyListener(new VLANProfileTemplate_Screen_addBtn_keyAdapter(this));
    addBtn.addActionListener(new VLANProfileTemplate_Screen_addBtn_actionAdapter(this));
    modifyBtn.setToolTipText("");
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new VLANProfileTemplate_Screen_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(new VLANProfileTemplate_Screen_modifyBtn_actionAdapter(this));
    detailsBtn.setText("Detail");
    detailsBtn.addKeyListener(new VLANProfileTemplate_Screen_detailsBtn_keyAdapter(this));
    // The Detail button's action adapter leads to showBtn_actionPerformed.
    detailsBtn.addActionListener(new VLANProfileTemplate_Screen_showBtn_actionAdapter(this));
    jTabbedPane1.setBorder(border1);
    jPanel2.setLayout(borderLayout2);
    jPanel3.setLayout(borderLayout3);
    jPanel4.setLayout(borderLayout4);
    jPanel5.setLayout(borderLayout5);
    jPanel6.setLayout(borderLayout6);
    // Mouse adapters forward clicks to jTableN_mouseClicked, which enables the row buttons and
    // opens the detail dialog on a double-click.
    jTable1.addMouseListener(new VLANProfileTemplate_Screen_jTable1_mouseAdapter(this));
    jTable2.addMouseListener(new VLANProfileTemplate_Screen_jTable2_mouseAdapter(this));
    jTable3.addMouseListener(new VLANProfileTemplate_Screen_jTable3_mouseAdapter(this));
    jTable4.addMouseListener(new VLANProfileTemplate_Screen_jTable4_mouseAdapter(this));
    jTable5.addMouseListener(new VLANProfileTemplate_Screen_jTable5_mouseAdapter(this));
    jPanel7.setLayout(borderLayout7);
    jPanel8.setBorder(border2);
    jPanel8.setLayout(borderLayout8);
    this.add(jTabbedPane1, BorderLayout.CENTER);
    jPanel1.add(refreshBtn);
    jPanel1.add(addBtn);
    jPanel1.add(modifyBtn);
    jPanel1.add(deleteBtn);
    jPanel1.add(detailsBtn);
    jPanel1.add(templateBtn);
    jPanel1.add(exportBtn);
    jPanel7.add(jPanel8, BorderLayout.NORTH);
    // Three tabs are added, and their order fixes the indices the handlers test: 0 is IP Traffic
    // (jTable3), 1 is Multicast Channel (jTable5) and 2 is Multicast Service (jTable4).
    jTabbedPane1.add(jPanel4, "IP Traffic");
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jPanel3.add(jScrollPane2, BorderLayout.CENTER);
    jPanel4.add(jScrollPane3, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel6, "Multicast Channel");
    jTabbedPane1.add(jPanel5, "Multicast Service");
    jPanel5.add(jScrollPane4, BorderLayout.CENTER);
    // The scroll panes show the tables that refreshtableN fills.
    jScrollPane4.getViewport().add(jTable4);
    jScrollPane5.getViewport().add(jTable5);
    jScrollPane3.getViewport().add(jTable3);
    jPanel6.add(jScrollPane5, BorderLayout.CENTER);
    jPanel7.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel7, BorderLayout.SOUTH);
    jPanel8.add(jProgressBar1, BorderLayout.CENTER);

    // OK in the line profile dialog: store through add0 or modify0 depending on actionType. Those
    // methods hide the dialog themselves once their checks pass; a rejected entry leaves it open.
    profilePanel0.okBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        if (actionType == ADD) {
          add0();
        } else if (actionType == MODIFY) {
          modify0();
        }
        // The reload runs even when the add or modify was rejected, so after OK the table is
        // reloaded from storage either way.
        startQueryThread();
        setNormalCursor();
      }
    });

    // Same routing for the PM threshold dialog, to add1 or modify1.
    profilePanel1.okBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        if (actionType == ADD) {
          add1();
        } else if (actionType == MODIFY) {
          modify1();
        }
        startQueryThread();
        setNormalCursor();
      }
    });

    // Same routing for the IP traffic dialog, to add2 or modify2.
    profilePanel2.okBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        if (actionType == ADD) {
          add2();
        } else if (actionType == MODIFY) {
          modify2();
        }
        startQueryThread();
        setNormalCursor();
      }
    });
    
    // The channel-detail button in the service dialog starts disabled and is enabled by the focus
    // listener below once a channel row is selected.
    profilePanel3.jButton1.setEnabled(false);
    profilePanel3.jTable1.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
			}

			@Override
			public void focusLost(FocusEvent e) {
				// getSelectedRow returns -1 when nothing is selected, which disables the button
				// again when the table loses focus.
				int row = profilePanel3.jTable1.getSelectedRow();
				profilePanel3.jButton1.setEnabled(row > -1);
			}

		});

    // OK in the multicast service dialog routes to add3 or modify3.
    profilePanel3.okBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        if (actionType == ADD) {
          add3();
        } else if (actionType == MODIFY) {
          modify3();
        }
        startQueryThread();
        setNormalCursor();
      }
    });

    // OK in the multicast channel dialog routes to add4 or modify4.
    profilePanel4.okBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        if (actionType == ADD) {
          add4();
        } else if (actionType == MODIFY) {
          modify4();
        }
        startQueryThread();
        setNormalCursor();
      }
    });

    // The viewer dialog has no OK handler; its Cancel button, relabelled Close, only hides it.
    profilePanel5.cancelBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        profileDlg5.setVisible(false);
      }
    });

    // Opens profileDlg5 as a read-only view of the channel selected in the service dialog's
    // channel table: OK is hidden and every input is disabled or non-editable.
    profilePanel3.jButton1.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        profilePanel5.okBtn.setVisible(false);
        profilePanel5.cancelBtn.setText("Close");
        profilePanel5.jComboBox1.setEnabled(false);
        profilePanel5.jSpinner1.setEnabled(false);
        profilePanel5.jSpinner2.setEnabled(false);
        profilePanel5.jTextField1.setEditable(false);
        profilePanel5.ipAddressField1.setEditable(false);
        profileDlg5.setTitle("xDSL Multicast Channel Profile Template");
        UIUtil.centerWindow(profileDlg5);

        (new Thread(new Runnable() {
          @Override
          public void run() {
            try {
              // Column 1 of the service dialog's channel table holds the channel ID (its rows are
              // copied from jTable5 columns 1 to 3), and that ID is the storage key of a channel
              // template.
              String name = profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1).toString();
              // The same ID text is parsed for the ID spinner; text that is not a number makes new
              // Integer throw, which the catch below prints.
              profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1).toString()));

              // When no template is stored under that ID, the viewer keeps only the ID filled in.
              Object result = storageAPI.getObject(name, "MulticastProfileTemplate");
              if (result == null) {
                return;
              }

              MulticastProfileTemplate temp = (MulticastProfileTemplate)result;
              profilePanel5.jTextField1.setText(temp.getProfileName());
              profilePanel5.ipAddressField1.setText(temp.getProfileIPAddress());
              // The stored priority is used directly as the combo index, matching add4, which
              // stores the selected index.
              profilePanel5.jComboBox1.setSelectedIndex(temp.getProfilePriority());
              profilePanel5.jSpinner2.setValue(new Integer(temp.getProfileRate()));
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        })).start();
        profileDlg5.setVisible(true);
      }
    });

    // Cancel or Close only hides the dialog; the panel keeps its field values until the next fill
    // or clear.
    profilePanel0.cancelBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        profileDlg0.setVisible(false);
      }
    });
    profilePanel1.cancelBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        profileDlg1.setVisible(false);
      }
    });
    profilePanel2.cancelBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        profileDlg2.setVisible(false);
      }
    });
    // Closing the service dialog also disables the channel-detail button, so it starts disabled
    // the next time, and selects every row of its table.
    profilePanel3.cancelBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
      }
    });
    profilePanel4.cancelBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        profileDlg4.setVisible(false);
      }
    });
    // Each table gets a model whose column 0 is a Boolean check box and the only editable column;
    // the headers come from the columnName arrays.
    initTable(jTable1, columnName1);
    initTable(jTable2, columnName2);
    initTable(jTable3, columnName3);
    initTable(jTable4, columnName4);
    initTable(jTable5, columnName5);

    // Row-dependent buttons start disabled; a click on a selected table row enables them.
    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    // A tab change updates panel and starts a reload of the newly shown table.
    jTabbedPane1.addChangeListener(new VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));

    UIUtil.setAllComponentFont(this);

    // The helper is created after the components, and customInit later gives it the parameter
    // object it queries with.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Puts a panel in a modal dialog. setSize after pack replaces the packed size with a fixed 500
   * by 500, and modality makes setVisible(true) block the caller until the dialog is hidden.
   */
  void initCfgDialog(JDialog dialog, JPanel panel) {
    dialog.getContentPane().add(panel);
    dialog.setModal(true);
    dialog.pack();
    dialog.setSize(500, 500);
  }

  /**
   * Fixes the check-box column of each table at 20 pixels and caps a few narrow columns. Columns
   * are found by header text, so this must run after initTable(table, names) has set the
   * identifiers; customInit calls it after jbInit.
   */
  void initTable() {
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
    jTable3.getColumn("Priority Queue").setPreferredWidth(100);
    jTable3.getColumn("Priority Queue").setMaxWidth(100);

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

  }

  /**
   * Installs a fresh DefaultTableModel and then sets its headers. Because getColumnClass reports
   * Boolean for column 0, JTable draws and edits that column as a check box, and
   * getSelectedProfile later casts its values to Boolean.
   */
  void initTable(MultiColorTable table, String[] columnName) {
		
		// the first column holds the selection check box and is the only editable one
		table.setModel(new DefaultTableModel() {
			public Class getColumnClass(int column) {
				if (column == 0) {
					return Boolean.class;
				}
				// Other columns fall back to Object and render as plain text.
				return super.getColumnClass(column);
			}
			public boolean isCellEditable(int row, int col) {
				return ((col == 0) ? true : false);
			}
		});
		((DefaultTableModel)table.getModel()).setColumnIdentifiers(columnName);
	}
  
  /**
   * Swaps this panel's cursor. It is called from the query and download threads as well as from
   * the event handlers.
   */
  public void setBusyCursor() {

    setCursor(UIUtil.getBusyCursor());

  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());

  }

  /**
   * Turns all seven buttons on or off together; delete and download use it to lock the screen
   * while they work.
   */
  public void setBtnState(boolean state) {
    deleteBtn.setEnabled(state);
    detailsBtn.setEnabled(state);
    modifyBtn.setEnabled(state);
    addBtn.setEnabled(state);
    refreshBtn.setEnabled(state);
    exportBtn.setEnabled(state);
    templateBtn.setEnabled(state);
  }

  /**
   * Empties only the current panel's table, so the following refresh does not append duplicates to
   * the rows already shown.
   */
  public void clearScreen() {
    if (panel == 0) {
      ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    } else if (panel == 1) {
      ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
    } else if (panel == 2) {
      ((DefaultTableModel)jTable3.getModel()).setRowCount(0);
    } else if (panel == 3) {
      ((DefaultTableModel)jTable4.getModel()).setRowCount(0);
    } else if (panel == 4) {
      ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
    }

  }

  /**
   * Stores the properties and copies them into the parameter object that customInit hands to the
   * SNMP helper.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Second initialisation step: sets the progress scale, gives the SNMP helper its parameters,
   * creates the six dialogs, sizes the table columns and starts the first load.
   */
  public void customInit(Applet applet) {
    // Initial progress scale; a download replaces it with the number of ticked templates.
    jProgressBar1.setMaximum(1200);

    miniDslamUtil.setParameterObject(po);

    // Each dialog is owned by the frame that UIUtil.getFrame returns for this panel.
    profileDlg0 = new JDialog(UIUtil.getFrame(this));
    profileDlg1 = new JDialog(UIUtil.getFrame(this));
    profileDlg2 = new JDialog(UIUtil.getFrame(this));
    profileDlg3 = new JDialog(UIUtil.getFrame(this));
    profileDlg4 = new JDialog(UIUtil.getFrame(this));
    profileDlg5 = new JDialog(UIUtil.getFrame(this));
    initCfgDialog(profileDlg0, profilePanel0);
    initCfgDialog(profileDlg1, profilePanel1);
    initCfgDialog(profileDlg2, profilePanel2);
    initCfgDialog(profileDlg3, profilePanel3);
    initCfgDialog(profileDlg4, profilePanel4);
    initCfgDialog(profileDlg5, profilePanel5);

    // Column sizing runs after every model has its headers, because columns are looked up by
    // header text.
    initTable();

    // First load, of the IP Traffic table, since panel starts at 2.
    startQueryThread();
  }

  /**
   * Tear-down: removes the listeners from this panel and from all six editor panels, stops the
   * query thread and releases the SNMP helper's resources.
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
	   * Clears the stop flag and starts a fresh thread on run(). A thread started earlier is only
	   * dropped from the field; it is not stopped or waited for.
	   */
	  public void startQueryThread() {
	    isThreadStop = false;
	    queryThread = null;
	    queryThread = new Thread(this);
	    queryThread.start();
	  }
	  
	  /**
	   * Sets the stop flag and interrupts the current query thread, if there is one.
	   */
	  public void stopQueryThread() {
	    isThreadStop = true;
	    if (queryThread != null)
	      queryThread.interrupt(); 
	    queryThread = null;
	  }
  /**
   * Fills the line profile dialog from the template named in the selected jTable1 row. The line
   * type and rate mode are read from the row's display text and the numbers come from storage. It
   * is called on a helper thread while the modal dialog is shown, and a missing template leaves
   * only the name filled in.
   */
  public void refreshdlg0(){
	  try {
	  // With no row selected, getSelectedRow is -1 and getValueAt throws; the catch at the end
	  // prints the exception and the dialog stays as it was.
	  String selectedDataRowId = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
	  profilePanel0.profileNameTF.setText(selectedDataRowId);
	  Object mo = storageAPI.getObject(selectedDataRowId, "LineProfileTemplate");
	  if (mo == null)
	      return;	
	  
	  LineProfileTemplate myProfile = (LineProfileTemplate)mo;
	  if(jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString()=="Fixed")
	  {
		  profilePanel0.jRadioButton3.setSelected(true);
		  // The radio button's action handler is called directly so that the panel applies what a
		  // real click would; setSelected fires no ActionEvent.
		  profilePanel0.jRadioButton3_actionPerformed(null);
	  }
	  else if(jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString()=="Adaptive/Startup")
	  {
		  profilePanel0.jRadioButton4.setSelected(true);
		  profilePanel0.jRadioButton4_actionPerformed(null);
	  }
	  else if(jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString()=="Adaptive/Runtime")
	  {
		  profilePanel0.jRadioButton5.setSelected(true);
		  profilePanel0.jRadioButton5_actionPerformed(null);
	  }
	  // add0 stores rates as the spinner value times 1000, so they are divided by 1000 here; a
	  // stored 8000000 shows as 8000. Spinners 4 and 5 hold the Atuc rates (the Dnrate column) and
	  // spinners 1 and 2 the Atur rates (Uprate). Only the Fast fields are read back; add0 writes
	  // the same spinner values into both the Fast and the Interleave fields.
	  profilePanel0.jSpinner4.setValue(new Integer(myProfile.getAtucChanConfFastMinTxRate()/1000));
	  profilePanel0.jSpinner5.setValue(new Integer(myProfile.getAtucChanConfFastMaxTxRate()/1000));
	  profilePanel0.jSpinner1.setValue(new Integer(myProfile.getAturChanConfFastMinTxRate()/1000));
	  profilePanel0.jSpinner2.setValue(new Integer(myProfile.getAturChanConfFastMaxTxRate()/1000));
	  // Margins go into spinners 9 to 13 for Atuc (max, upshift, target, downshift, min) and 16 to
	  // 20 for Atur in the same order, the pairing add0 uses when storing them.
	  profilePanel0.jSpinner9.setValue(new Integer(myProfile.getAtucConfMaxSnrMgn()));
	  
	  profilePanel0.jSpinner10.setValue(new Integer(myProfile.getAtucConfUpshiftSnrMgn()));
	  profilePanel0.jSpinner11.setValue(new Integer(myProfile.getAtucConfTargetSnrMgn()));
	  profilePanel0.jSpinner12.setValue(new Integer(myProfile.getAtucConfDownshiftSnrMgn()));
	  profilePanel0.jSpinner13.setValue(new Integer(myProfile.getAtucConfMinSnrMgn()));
	  profilePanel0.jSpinner16.setValue(new Integer(myProfile.getAturConfMaxSnrMgn()));
	  profilePanel0.jSpinner17.setValue(new Integer(myProfile.getAturConfUpshiftSnrMgn()));
	  profilePanel0.jSpinner18.setValue(new Integer(myProfile.getAturConfTargetSnrMgn()));
	  profilePanel0.jSpinner19.setValue(new Integer(myProfile.getAturConfDownshiftSnrMgn()));
	  profilePanel0.jSpinner20.setValue(new Integer(myProfile.getAturConfMinSnrMgn()));
	  // Shift times: spinners 7 and 8 hold the Atuc upshift and downshift times, and spinners 14
	  // and 15 the Atur ones.
	  profilePanel0.jSpinner7.setValue(new Integer(myProfile.getAtucConfMinUpshiftTime()));
	  profilePanel0.jSpinner8.setValue(new Integer(myProfile.getAtucConfMinDownshiftTime()));
	  profilePanel0.jSpinner14.setValue(new Integer(myProfile.getAturConfMinUpshiftTime()));
	  profilePanel0.jSpinner15.setValue(new Integer(myProfile.getAturConfMinDownshiftTime()));
	  // Spinner 22 holds the Atuc maximum nominal PSD and spinner 21 the Atur one.
	  profilePanel0.jSpinner22.setValue(new Integer(myProfile.getAtucConfMaxNominalPSD()));
	  profilePanel0.jSpinner21.setValue(new Integer(myProfile.getAturConfMaxNominalPSD()));
	  
	  if(jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString()=="Interleave")
	  {
		  profilePanel0.jRadioButton1.setSelected(true);
		  profilePanel0.jRadioButton1_actionPerformed(null);
		  // Interleave delays: spinner 6 for Atuc and spinner 3 for Atur.
		  profilePanel0.jSpinner6.setValue(new Integer(myProfile.getAtucChanConfMaxInterleaveDelay()));
		  profilePanel0.jSpinner3.setValue(new Integer(myProfile.getAturChanConfMaxInterleaveDelay()));
	} 
	else if(jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString()=="Fast")
	{
		profilePanel0.jRadioButton2.setSelected(true);
		profilePanel0.jRadioButton2_actionPerformed(null);
		profilePanel0.jSpinner6.setValue(new Integer(myProfile.getAtucChanConfMaxInterleaveDelay()));
		  profilePanel0.jSpinner3.setValue(new Integer(myProfile.getAturChanConfMaxInterleaveDelay()));
	}
	  } catch(Exception e) {e.printStackTrace();}
  }
  
  
  /**
   * Fills the PM threshold dialog from the template named in the selected jTable2 row. Every
   * threshold follows the same rule: a stored 0 means off, so its box is cleared and its field
   * disabled and set to 0, while any other value ticks the box, enables the field and shows the
   * value. add1 and modify1 store 0 for an unticked box, so values round-trip through the dialog
   * unchanged.
   */
  public void refreshdlg1(){
	  try {
	  String selectedDataRowId = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
	  profilePanel1.jTextField1.setText(selectedDataRowId);
	  Object mo = storageAPI.getObject(selectedDataRowId, "PMProfileTemplate");
	  if (mo == null)
	      return;	
	  
	  PMProfileTemplate myProfile = (PMProfileTemplate)mo;
	  // The check box handler is called directly because setSelected fires no action event; the
	  // field's enabled state is then set explicitly after it. Atuc 15-minute thresholds use boxes
	  // 1 to 3 and fields 2 to 4.
	  if(myProfile.getAtuc15MinES()==0) {profilePanel1.jCheckBox1.setSelected(false); profilePanel1.jCheckBox1_actionPerformed(null); profilePanel1.jTextField2.setEnabled(false); profilePanel1.jTextField2.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox1.setSelected(true); profilePanel1.jCheckBox1_actionPerformed(null); profilePanel1.jTextField2.setEnabled(true); profilePanel1.jTextField2.setValue(new Integer(""+myProfile.getAtuc15MinES()));}
	  if(myProfile.getAtuc15MinSES()==0) {profilePanel1.jCheckBox2.setSelected(false); profilePanel1.jCheckBox2_actionPerformed(null); profilePanel1.jTextField3.setEnabled(false); profilePanel1.jTextField3.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox2.setSelected(true); profilePanel1.jCheckBox2_actionPerformed(null); profilePanel1.jTextField3.setEnabled(true); profilePanel1.jTextField3.setValue(new Integer(""+myProfile.getAtuc15MinSES()));}
	  if(myProfile.getAtuc15MinUAS()==0) {profilePanel1.jCheckBox3.setSelected(false); profilePanel1.jCheckBox3_actionPerformed(null); profilePanel1.jTextField4.setEnabled(false); profilePanel1.jTextField4.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox3.setSelected(true); profilePanel1.jCheckBox3_actionPerformed(null); profilePanel1.jTextField4.setEnabled(true); profilePanel1.jTextField4.setValue(new Integer(""+myProfile.getAtuc15MinUAS()));}
	  // Atur 15-minute thresholds use boxes 7 to 9 and fields 8 to 10.
	  if(myProfile.getAtur15MinES()==0) {profilePanel1.jCheckBox7.setSelected(false); profilePanel1.jCheckBox7_actionPerformed(null); profilePanel1.jTextField8.setEnabled(false); profilePanel1.jTextField8.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox7.setSelected(true); profilePanel1.jCheckBox7_actionPerformed(null); profilePanel1.jTextField8.setEnabled(true); profilePanel1.jTextField8.setValue(new Integer(""+myProfile.getAtur15MinES()));}
	  if(myProfile.getAtur15MinSES()==0) {profilePanel1.jCheckBox8.setSelected(false); profilePanel1.jCheckBox8_actionPerformed(null); profilePanel1.jTextField9.setEnabled(false); profilePanel1.jTextField9.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox8.setSelected(true); profilePanel1.jCheckBox8_actionPerformed(null); profilePanel1.jTextField9.setEnabled(true); profilePanel1.jTextField9.setValue(new Integer(""+myProfile.getAtur15MinSES()));}
	  if(myProfile.getAtur15MinUAS()==0) {profilePanel1.jCheckBox9.setSelected(false); profilePanel1.jCheckBox9_actionPerformed(null); profilePanel1.jTextField10.setEnabled(false); profilePanel1.jTextField10.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox9.setSelected(true); profilePanel1.jCheckBox9_actionPerformed(null); profilePanel1.jTextField10.setEnabled(true); profilePanel1.jTextField10.setValue(new Integer(""+myProfile.getAtur15MinUAS()));}
	  // Atuc 1-day thresholds use boxes 4 to 6 and fields 5 to 7.
	  if(myProfile.getAtuc1DayES()==0) {profilePanel1.jCheckBox4.setSelected(false); profilePanel1.jCheckBox4_actionPerformed(null); profilePanel1.jTextField5.setEnabled(false); profilePanel1.jTextField5.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox4.setSelected(true); profilePanel1.jCheckBox4_actionPerformed(null); profilePanel1.jTextField5.setEnabled(true); profilePanel1.jTextField5.setValue(new Integer(""+myProfile.getAtuc1DayES()));}
	  if(myProfile.getAtuc1DaySES()==0) {profilePanel1.jCheckBox5.setSelected(false); profilePanel1.jCheckBox5_actionPerformed(null); profilePanel1.jTextField6.setEnabled(false); profilePanel1.jTextField6.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox5.setSelected(true); profilePanel1.jCheckBox5_actionPerformed(null); profilePanel1.jTextField6.setEnabled(true); profilePanel1.jTextField6.setValue(new Integer(""+myProfile.getAtuc1DaySES()));}
	  if(myProfile.getAtuc1DayUAS()==0) {profilePanel1.jCheckBox6.setSelected(false); profilePanel1.jCheckBox6_actionPerformed(null); profilePanel1.jTextField7.setEnabled(false); profilePanel1.jTextField7.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox6.setSelected(true); profilePanel1.jCheckBox6_actionPerformed(null); profilePanel1.jTextField7.setEnabled(true); profilePanel1.jTextField7.setValue(new Integer(""+myProfile.getAtuc1DayUAS()));}
	  // Atur 1-day thresholds use boxes 10 to 12 and fields 11 to 13.
	  if(myProfile.getAtur1DayES()==0) {profilePanel1.jCheckBox10.setSelected(false); profilePanel1.jCheckBox10_actionPerformed(null); profilePanel1.jTextField11.setEnabled(false); profilePanel1.jTextField11.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox10.setSelected(true); profilePanel1.jCheckBox10_actionPerformed(null); profilePanel1.jTextField11.setEnabled(true); profilePanel1.jTextField11.setValue(new Integer(""+myProfile.getAtur1DayES()));}
	  if(myProfile.getAtur1DaySES()==0) {profilePanel1.jCheckBox11.setSelected(false); profilePanel1.jCheckBox11_actionPerformed(null); profilePanel1.jTextField12.setEnabled(false); profilePanel1.jTextField12.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox11.setSelected(true); profilePanel1.jCheckBox11_actionPerformed(null); profilePanel1.jTextField12.setEnabled(true); profilePanel1.jTextField12.setValue(new Integer(""+myProfile.getAtur1DaySES()));}
	  if(myProfile.getAtur1DayUAS()==0) {profilePanel1.jCheckBox12.setSelected(false); profilePanel1.jCheckBox12_actionPerformed(null); profilePanel1.jTextField13.setEnabled(false); profilePanel1.jTextField13.setValue(new Integer("0"));}
	  else {profilePanel1.jCheckBox12.setSelected(true); profilePanel1.jCheckBox12_actionPerformed(null); profilePanel1.jTextField13.setEnabled(true); profilePanel1.jTextField13.setValue(new Integer(""+myProfile.getAtur1DayUAS()));}
	  

	  } catch(Exception e) {e.printStackTrace();}
  }
  
  /**
   * Fills the IP traffic dialog from the template named in the selected jTable3 row; called on a
   * helper thread while the modal dialog is open.
   */
  public void refreshdlg2(){
	  try {
	  String selectedDataRowId = jTable3.getValueAt(jTable3.getSelectedRow(), 1).toString();
	  profilePanel2.jTextField1.setText(selectedDataRowId);
	  Object mo = storageAPI.getObject(selectedDataRowId, "IPTrafficProfileTemplate");
	  if (mo == null)
	      return;	
	  
	  IPTrafficProfileTemplate myProfile = (IPTrafficProfileTemplate)mo;
	  // add2 stores the priority and the upstream rate limit as combo indices, so they go back
	  // into the combos unchanged.
	  profilePanel2.jComboBox1.setSelectedIndex(myProfile.getProfileDsPriority());
	  profilePanel2.jSpinner1.setValue(new Integer(myProfile.getProfileMaxDsRate()));
	  profilePanel2.jComboBox2.setSelectedIndex(myProfile.getProfileUsRateLimit());
	 // Broadcast filter, the inverse of add2's mapping: a stored 1 selects index 1, and any other
	 // value (add2 stores 2 for index 0) selects index 0.
	 if(myProfile.getProfileDsBcastFilter()==1) profilePanel2.jComboBox3.setSelectedIndex(1);
	 else profilePanel2.jComboBox3.setSelectedIndex(0);
	  } catch(Exception e) {e.printStackTrace();}
  }
  
  /**
   * Builds the service dialog's channel table from the rows currently in jTable5, ticking the
   * channels whose IDs appear in the selected service row. It copies rows from the table, not from
   * storage, which is why its callers reload jTable5 first.
   */
  public void refreshdlg3(){
	  try {
		 
		  // The service name from column 1 is shown in the dialog and used as the storage key.
		  String selectedDataRowId= jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();
	      profilePanel3.jTextField1.setText(selectedDataRowId);
	     
		  Object mo = storageAPI.getObject(selectedDataRowId, "MulticastServiceProfileTemplate");
		  
		  // Without a stored template the channel table is left untouched.
		  if (mo == null)
	     return;
		  //clear the dialog's channel table
		  ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
		  //Getting Multicast jTable5
		  String selectedString[][]= new String[jTable5.getRowCount()][4] ;
		  for(int i=0; i<jTable5.getRowCount(); i++)
		  {
			  // Copies jTable5 columns 1 to 3 (ID, name, IP address) into slots 1 to 3 of each
			  // row; slot 0 receives the tick state in the next loop.
			  for(int j=0; j<3; j++)
			  {
				  selectedString[i][j+1] = jTable5.getValueAt(i, j+1).toString();
			  }
		  }
		 
	 //mark the channels listed in the selected service
	  
	  for(int i=0; i<jTable5.getRowCount(); i++)
	  {
		// Assigning IDs
	  String IDs = jTable4.getValueAt(jTable4.getSelectedRow(), 2).toString()+",";
	  
		  // The ID list from column 2 gets a trailing comma, and an ID counts as listed if the
		  // text starts with "ID,", ends with ",ID" or contains ",ID,". For example "1,3,10"
		  // becomes "1,3,10,": ID 1 matches at the start, ID 10 through ",10,", and ID 0 matches
		  // nothing. The surrounding commas stop ID 1 from matching inside 10.
		  if(IDs.startsWith(selectedString[i][1]+",")||IDs.endsWith(","+selectedString[i][1])||IDs.indexOf(","+selectedString[i][1]+",")!=-1)
		  { selectedString[i][0]="true";}
		  
		  else {	  selectedString[i][0]="false"; }
		 
	  } 
	  // Rows are added in jTable5 order, so row i of the dialog table corresponds to row i of
	  // jTable5.
	  for(int i=0; i<jTable5.getRowCount(); i++)
	     {
	       ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(selectedString[i]);
	     }
	  
		  
	  } catch(Exception e) {e.printStackTrace();}
  }
  
  /**
   * Fills the channel dialog from the selected jTable5 row. Column 1 is the ID, which is shown in
   * the ID spinner and used as the storage key.
   */
  public void refreshdlg4(){
	  try {
	  String selectedDataRowId = jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();
	  profilePanel4.jSpinner1.setValue(new Integer(selectedDataRowId));
	  Object mo = storageAPI.getObject(selectedDataRowId, "MulticastProfileTemplate");
	  if (mo == null)
	      return;	
	  
	  MulticastProfileTemplate myProfile = (MulticastProfileTemplate)mo;
	  profilePanel4.jTextField1.setText(myProfile.getProfileName());
	  profilePanel4.ipAddressField1.setText(myProfile.getProfileIPAddress());
	  profilePanel4.jComboBox1.setSelectedIndex(myProfile.getProfilePriority());
	  profilePanel4.jSpinner2.setValue(new Integer(myProfile.getProfileRate()));
	  
	  } catch(Exception e) {e.printStackTrace();}
  }
  /**
   * Appends one jTable1 row per stored line template; callers clear the table first. The text
   * written for line type and rate mode is what refreshdlg0 reads back to select radio buttons.
   */
  public void refreshtable0(){
	  try {
	  Vector objvec = storageAPI.getObjects("LineProfileTemplate", null);
	  if (objvec == null || objvec.size() == 0)
	      return;
	  Object[] object = null;

	  for (Iterator iter = objvec.iterator(); iter.hasNext();) {
	      object = new Object[7];
	      object[0]= false;
	      LineProfileTemplate profile = (LineProfileTemplate)iter.next();
	      object[1] = ""+profile.getProfileName();
	      object[2] = "ADSL";
	      // Line type 2 shows as Fast and 3 as Interleave, the values add0 stores for its two
	      // line-type radio buttons; any other value leaves the cell null.
	      if(profile.getConfProfileLineType() == 2)
	      {
	      	object[3] = "Fast";
	      }
	      else if(profile.getConfProfileLineType() == 3)
	      {
	      	object[3] = "Interleave";
	      }
	      // Rate modes 1, 2 and 3 show as Fixed, Adaptive/Startup and Adaptive/Runtime; any other
	      // value leaves the cell null.
	      if(profile.getAtucConfRateMode() == 1)
	      {
	      	object[4] = "Fixed";
	      }
	      else if(profile.getAtucConfRateMode() == 2)
	      {
	      	object[4] = "Adaptive/Startup";
	      }
	      else if(profile.getAtucConfRateMode() == 3)
	      {
	      	object[4] = "Adaptive/Runtime";
	      }
	  	
	      // Uprate uses the Atur rates and Dnrate the Atuc rates, each shown as Max / Min after
	      // integer division by 1000; Atur fast max 1024000 and min 64000 give "1024 / 64". The
	      // line type decides whether the Fast or the Interleave pair is shown, and any other type
	      // leaves both cells null.
	      if(object[3]=="Fast"){
	      	
	    	  object[5] = profile.getAturChanConfFastMaxTxRate()/1000 +" / "+ profile.getAturChanConfFastMinTxRate()/1000;
		      object[6] = profile.getAtucChanConfFastMaxTxRate()/1000 +" / "+ profile.getAtucChanConfFastMinTxRate()/1000;
	      
	      }
	      else if(object[3]=="Interleave")
		      {
		      	object[5] = profile.getAturChanConfInterleaveMaxTxRate()/1000 +" / "+ profile.getAturChanConfInterleaveMinTxRate()/1000;
			    object[6] = profile.getAtucChanConfInterleaveMaxTxRate()/1000 +" / "+ profile.getAtucChanConfInterleaveMinTxRate()/1000;
		      
		      }
	   
	     ((DefaultTableModel) jTable1.getModel()).addRow(object) ;
	  } // end of for
	  }catch(Exception e) {e.printStackTrace();}
  }

    /**
     * Appends one jTable2 row per stored PM threshold template, grouping the twelve counters into
     * four cells of three.
     */
    public void refreshtable1() {
        try {
            Vector pmDataObjects = storageAPI.getObjects("PMProfileTemplate",null);
            if (pmDataObjects == null || pmDataObjects.size() == 0) {
                return;
            }

            PMProfileTemplate pmData = null;
            for (Iterator pmDataIterator = pmDataObjects.iterator(); pmDataIterator.hasNext();) {
                Object rowData[] = new Object[6];
                // pmArray holds the Atuc values in slots 0 to 5 and the Atur values in 6 to 11,
                // each interval in ES, SES, UAS order.
                String pmArray[] = new String[12];
                pmData = (PMProfileTemplate)pmDataIterator.next();

                rowData[0] = false;
                rowData[1] = "" +pmData.getProfileName();
                pmArray[0] = "" +pmData.getAtuc15MinES();
                pmArray[1] = "" +pmData.getAtuc15MinSES();
                pmArray[2] = "" +pmData.getAtuc15MinUAS();
                pmArray[3] = "" +pmData.getAtuc1DayES();
                pmArray[4] = "" +pmData.getAtuc1DaySES();
                pmArray[5] = "" +pmData.getAtuc1DayUAS();
                pmArray[6] = "" +pmData.getAtur15MinES();
                pmArray[7] = "" +pmData.getAtur15MinSES();
                pmArray[8] = "" +pmData.getAtur15MinUAS();
                pmArray[9] = "" +pmData.getAtur1DayES();
                pmArray[10] = "" +pmData.getAtur1DaySES();
                pmArray[11] = "" +pmData.getAtur1DayUAS();
                // zero counters are shown as "---"
                for (int i = 0; i < pmArray.length; i++) {
                    if (pmArray[i].equals("0")) {
                        pmArray[i] = "---";
                    }
                }
                // Example: Atuc 15-minute ES 0, SES 5 and UAS 0 give the cell "--- / 5 / ---".
                rowData[2] = pmArray[0] + " / " + pmArray[1] + " / " + pmArray[2];
                rowData[3] = pmArray[3] + " / " + pmArray[4] + " / " + pmArray[5];
                rowData[4] = pmArray[6] + " / " + pmArray[7] + " / " + pmArray[8];
                rowData[5] = pmArray[9] + " / " + pmArray[10] + " / " + pmArray[11];
                ( (DefaultTableModel) this.jTable2.getModel()).addRow(rowData);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one jTable3 row per stored IP traffic template, turning the stored combo indices
     * back into text.
     */
    public void refreshtable2() {
        try {
            Vector ipTrdataObjects = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (ipTrdataObjects == null || ipTrdataObjects.size() == 0) {
                return;
            }

            IPTrafficProfileTemplate ipTrData = null;
            for (Iterator ipTrDataIterator = ipTrdataObjects.iterator(); ipTrDataIterator.hasNext();) {
                Object rowData[] = new Object[5];
                ipTrData = (IPTrafficProfileTemplate)ipTrDataIterator.next();

                rowData[0] = false;
                rowData[1] = "" +ipTrData.getProfileName();
                // Priority index 0 to 3 shows as low, medium, high or highest; any other value
                // leaves the cell null. refreshtable4 uses the same mapping.
                if (ipTrData.getProfileDsPriority() == 0) {
                    rowData[2] = "low";
                } else if (ipTrData.getProfileDsPriority() == 1) {
                    rowData[2] = "medium";
                } else if (ipTrData.getProfileDsPriority() == 2) {
                    rowData[2] = "high";
                } else if (ipTrData.getProfileDsPriority() == 3) {
                    rowData[2] = "highest";
                }
                rowData[3] = "" + ipTrData.getProfileMaxDsRate();
                // Upstream limit index 0 means no limit, and 1 to 7 map to 32, 64, 128, 256, 384,
                // 512 and 768; a template stored with combo index 5 shows "384".
                if (ipTrData.getProfileUsRateLimit() == 0) {
                    rowData[4] = "<no limit>";
                } else if (ipTrData.getProfileUsRateLimit() == 1) {
                    rowData[4] = "32";
                } else if (ipTrData.getProfileUsRateLimit() == 2) {
                    rowData[4] = "64";
                } else if (ipTrData.getProfileUsRateLimit() == 3) {
                    rowData[4] = "128";
                } else if (ipTrData.getProfileUsRateLimit() == 4) {
                    rowData[4] = "256";
                }else if (ipTrData.getProfileUsRateLimit() == 5) {
                    rowData[4] = "384";
                }
                else if (ipTrData.getProfileUsRateLimit() == 6) {
                    rowData[4] = "512";
                }
                else if (ipTrData.getProfileUsRateLimit() == 7) {
                    rowData[4] = "768";
                }

                ( (DefaultTableModel) this.jTable3.getModel()).addRow(rowData);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one jTable4 row per stored multicast service template. The stored bitmap text is
     * wrapped in single quotes, turned into an SnmpString and passed to
     * MulticastServiceProfileBitMap.BitMaptoChannel0, whose result is the ID list that refreshdlg3
     * matches channel IDs against.
     */
    public void refreshtable3() {
        try {
            Vector mulSerrdataObjects = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (mulSerrdataObjects == null || mulSerrdataObjects.size() == 0) {
                return;
            }

            MulticastServiceProfileTemplate mulSerData = null;
            for (Iterator mulSerDataIterator = mulSerrdataObjects.iterator(); mulSerDataIterator.hasNext();) {
                Object rowData[] = new Object[3];
                mulSerData = (MulticastServiceProfileTemplate)mulSerDataIterator.next();

                rowData[0] = false;
                rowData[1] = "" +mulSerData.getProfileName();
                rowData[2] = MulticastServiceProfileBitMap.BitMaptoChannel0(new SnmpString("'" +mulSerData.getProfileBitMap() +"'").toString());
                ( (DefaultTableModel) this.jTable4.getModel()).addRow(rowData);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one jTable5 row per stored channel template: ID, name, IP address, priority text and
     * rate. The ID in column 1 is what modify, delete, detail and download use to find the
     * template.
     */
    public void refreshtable4() {
        try {
            Vector mulSerrdataObjects = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (mulSerrdataObjects == null || mulSerrdataObjects.size() == 0) {
                return;
            }

            MulticastProfileTemplate mulSerData = null;
            for (Iterator mulSerDataIterator = mulSerrdataObjects.iterator(); mulSerDataIterator.hasNext();) {
                Object rowData[] = new Object[6];
                mulSerData = (MulticastProfileTemplate)mulSerDataIterator.next();

                rowData[0] = false;
                rowData[1] = "" + mulSerData.getProfileID();
                rowData[2] = mulSerData.getProfileName();
                rowData[3] = mulSerData.getProfileIPAddress();
                if (mulSerData.getProfilePriority() == 0) {
                    rowData[4] = "low";
                } else if (mulSerData.getProfilePriority() == 1) {
                    rowData[4] = "medium";
                } else if (mulSerData.getProfilePriority() == 2) {
                    rowData[4] = "high";
                } else if (mulSerData.getProfilePriority() == 3) {
                    rowData[4] = "highest";
                }
                rowData[5] = "" + mulSerData.getProfileRate();
                ( (DefaultTableModel) this.jTable5.getModel()).addRow(rowData);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Body of the query thread: it locks the buttons and tabs, empties the current table, reloads
     * it from storage for panels 2 to 4 and then unlocks the screen.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        jTabbedPane1.setEnabled(false);
        clearScreen();
        try {
            if (isThreadStop) {
                return;
            }
            if (panel == 4) {
                refreshtable4();
            } else if (panel == 3) {
                refreshtable3();
            } else if (panel == 2) {
                refreshtable2();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Detail, Modify and Delete are not re-enabled here; a click on a selected row enables
        // them.
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        jTabbedPane1.setEnabled(true);
        jTabbedPane1.requestFocus();
        setNormalCursor();
    }

    /**
     * Result callback from the SNMP helper for each setValues call. Success clears wait, which
     * releases waitForResponce with true. Failure sets error, so the waiting thread returns false,
     * and shows either a time-out notice or the detailed single result.
     */
    public void setResult(ConfigResultEvent event) {
        Vector result = SNMPUtil.getConfigResult(event);
        if (SNMPUtil.isConfigSuccess(result)) {
            wait = false;
        } else {
            error = true;
            if (SNMPUtil.isTimeOut(result))
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
        }

    }

    /**
     * Polls the wait and error flags every 250 ms on the calling thread. error is checked first,
     * so a failure wins over a success seen in the same pass. The count advances only after the
     * limit test, so the loop ends after about limit plus 500 ms: with a limit of 1000 it sleeps
     * six times, 1500 ms, before returning false. Callers must set wait to true and error to false
     * before each SET.
     */
    boolean waitForResponce() throws InterruptedException {
        int time = 0;
        while (true) {
            Thread.sleep(250);
            if (error) {
                return false;
            }
            if (!wait) {
                return true;
            }
            if (time > SNMPUtil.CONFIGTASK_TIME_OUT) {
                return false;
            }
            time += 250;
        }
    }


    /**
     * Stand-alone entry: shows the panel in a 600 by 480 frame that exits on close and hands the
     * panel to SNMPUtil.initForTest.
     */
    public static void main(String[] args) {

        JFrame frame = new JFrame();
        frame.setTitle("xDSL Profile Template Test");
        frame.setSize(600, 480);
        VLANProfileTemplate_Screen ipPoint = new VLANProfileTemplate_Screen();
        frame.getContentPane().add(ipPoint);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(ipPoint);


    }

    /**
     * Detail button: opens the current tab's dialog read-only, with OK hidden, Cancel relabelled
     * Close and the key field locked, and fills it on a helper thread because the modal
     * setVisible(true) blocks until the dialog closes.
     */
    public void showBtn_actionPerformed(ActionEvent ae) {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle(
                    "xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);

            new Thread(new Runnable() {

                public void run() {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            // Service tab: the dialog's channel table is rebuilt read-only, and jTable5 is
            // reloaded from storage on this thread first, because refreshdlg3 copies the channel
            // list from jTable5's rows.
            initTableHeader(false);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            this.refreshtable4();
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle(
                    "xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);

            new Thread(new Runnable() {

                public void run() {
                    refreshdlg3();
                }
            }).start();
            profileDlg3.setVisible(true);

        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            // Channel tab: the ID spinner is the storage key, so it is locked.
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle(
                    "xDSL Multicast Channel Profile");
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
     * Modify button: opens the same dialogs as Detail, but with OK shown and actionType set to
     * MODIFY, so OK leads to modify2, modify3 or modify4. The name or ID field stays locked
     * because the modify methods look the template up by it.
     */
    public void modifyBtn_actionPerformed(ActionEvent ae) {
        // The literal 2 is MODIFY.
        actionType = 2;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle(
                    "xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);

            new Thread(new Runnable() {

                public void run() {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            // Service tab: the channel table is editable in column 0 so channels can be ticked,
            // and jTable5 is reloaded before refreshdlg3 copies its rows.
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            this.refreshtable4();
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle(
                    "xDSL Multicast Service Profile");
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
            profileDlg4.setTitle(
                    "xDSL Multicast Channel Profile");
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
     * Replaces the service dialog's channel table model: with true only column 0, the tick box, is
     * editable, and with false nothing is. The four columns receive the tick, ID, name and IP
     * address from the rows that refreshdlg3 and addBtn_actionPerformed build, and any rows of the
     * old model are discarded with it.
     */
    void initTableHeader(boolean isTableEnabled) {
        JTable table = profilePanel3.jTable1;
        if(isTableEnabled)
            table.setModel(new DefaultTableModel() {
                @Override
                public boolean isCellEditable(int row, int column) {
                    return column == 0;
                }
            });
        else
            table.setModel(new DefaultTableModel() {
                @Override
                public boolean isCellEditable(int row, int column) {
                    return false;
                }
            });
        DefaultTableModel tableModel = (DefaultTableModel)table.getModel();
        tableModel.addColumn("");
        tableModel.addColumn("ID");
        tableModel.addColumn("Group Profile Name");
        tableModel.addColumn("Multicast Channel IP Address");
        // Column 0 gets the check box renderer and editor, and every other column gets the
        // provisioning table renderer.
        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(2));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
        for (int i = 1; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(2));
        }
        // The tick and ID columns are narrowed, found by the header names added above.
        table.getColumn("").setMaxWidth(20);
        table.getColumn("").setPreferredWidth(20);
        table.getColumn("ID").setMaxWidth(60);
        table.getColumn("ID").setPreferredWidth(60);

    }
    /**
     * Add button: prepares the current tab's dialog empty and editable, with actionType set to
     * ADD, so OK leads to add2, add3 or add4.
     */
    public void addBtn_actionPerformed(ActionEvent ae) {
        // The literal 1 is ADD.
        actionType = 1;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profileDlg2.setTitle(
                    "xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(true);
            profilePanel2.clear();
            profileDlg2.setVisible(true);

        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            // Service tab: the channel table is rebuilt editable and filled from a freshly
            // reloaded jTable5.
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            this.refreshtable4();
            profileDlg3.setTitle(
                    "xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
                        // Rows copy jTable5 columns 1 to 3 (ID, name, IP address) into slots 1 to
                        // 3 with slot 0 set to "false", the same layout refreshdlg3 builds, so a
                        // new service starts with no channels ticked.
                        String[][] columnData = new String[jTable5.getRowCount()][4];
                        for (int i = 0; i < jTable5.getRowCount(); i++) {
                            for (int j = 0; j < 3; j++) {
                                columnData[i][j + 1] = jTable5.getValueAt(i, j + 1).
                                        toString();
                            }
                            columnData[i][0] = "false";
                            ( (DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(columnData[i]);
                        }
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            // The name is editable only when adding, because add3 stores the template under it.
            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");
            profileDlg3.setVisible(true);

        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            // The ID spinner is editable only when adding a channel, since the ID becomes the
            // storage key.
            profilePanel4.jSpinner1.setEnabled(true);
            profilePanel4.clear();
            profileDlg4.setVisible(true);
        }

    }

    /**
     * Delete button: picks the delete method by tab index (0 IP traffic, 1 channel, 2 service),
     * then reloads the table, which also turns the buttons that setBtnState locked back on.
     */
    public void deleteBtn_actionPerformed(ActionEvent ae) {
        setBusyCursor();
        if (jTabbedPane1.getSelectedIndex() == 0) {
            this.delete2();
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            this.delete3();
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            this.delete4();
        }
        startQueryThread();
        setNormalCursor();
    }

    /**
     * Asks for confirmation, then removes the channel template stored under the ID in column 1 of
     * the selected jTable5 row, the key add4 stored it with. Message type 3 is
     * JOptionPane.QUESTION_MESSAGE.
     */
    public void delete4() {
        String type = "MulticastProfileTemplate";
        int optionSelected = JOptionPane.showConfirmDialog(UIUtil.
                getFrame(this), "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION,
                3, null);
        if (optionSelected == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                String objectName = jTable5.getValueAt(jTable5.
                        getSelectedRow(), 1).toString();
                // The object is looked up first so that deleteObject gets the stored object; a key
                // with no template deletes nothing.
                Object objectToDelete = storageAPI.getObject(objectName, type);
                if (objectToDelete != null) {
                    storageAPI.deleteObject(objectToDelete, objectName);
                }

            } catch (Exception ex) {
                // On an exception only the cursor is reset here; the caller's reload restores the
                // buttons.
                setNormalCursor();
            }
        }
    }
    /**
     * Same as delete4, for the service template named in the selected jTable4 row.
     */
    public void delete3() {
        String type = "MulticastServiceProfileTemplate";
        int optionSelected = JOptionPane.showConfirmDialog(UIUtil.
                getFrame(this), "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION,
                3, null);
        if (optionSelected == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                String objectName = jTable4.getValueAt(jTable4.
                        getSelectedRow(), 1).toString();
                Object objectToDelete = storageAPI.getObject(objectName, type);
                if (objectToDelete != null) {
                    storageAPI.deleteObject(objectToDelete, objectName);
                }

            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }
    /**
     * Same as delete4, for the IP traffic template named in the selected jTable3 row.
     */
    public void delete2() {
        String type = "IPTrafficProfileTemplate";
        int optionSelected = JOptionPane.showConfirmDialog(UIUtil.
                getFrame(this), "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION,
                3, null);
        if (optionSelected == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                String objectName = jTable3.getValueAt(jTable3.
                        getSelectedRow(), 1).toString();
                Object objectToDelete = storageAPI.getObject(objectName, type);
                if (objectToDelete != null) {
                    storageAPI.deleteObject(objectToDelete, objectName);
                }

            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    /**
     * Same as delete4, for the PM threshold template named in the selected jTable2 row.
     */
    public void delete1() {
        String type = "PMProfileTemplate";
        int optionSelected = JOptionPane.showConfirmDialog(UIUtil.
                getFrame(this), "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION,
                3, null);
        if (optionSelected == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                String objectName = jTable2.getValueAt(jTable2.
                        getSelectedRow(), 1).toString();
                Object objectToDelete = storageAPI.getObject(objectName, type);
                if (objectToDelete != null) {
                    storageAPI.deleteObject(objectToDelete, objectName);
                }

            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    /**
     * Same as delete4, for the line template named in the selected jTable1 row.
     */
    public void delete0() {
        String type = "LineProfileTemplate";
        int optionSelected = JOptionPane.showConfirmDialog(UIUtil.
                getFrame(this), "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION,
                3, null);
        if (optionSelected == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                String objectName = jTable1.getValueAt(jTable1.
                        getSelectedRow(), 1).toString();
                Object objectToDelete = storageAPI.getObject(objectName, type);
                if (objectToDelete != null) {
                    storageAPI.deleteObject(objectToDelete, objectName);
                }

            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }


    /**
     * Validates and stores a new channel template keyed by its ID. The checks run in order:
     * address range, last octet, blank name, name format, name length up to 32, then ID and name
     * against every row of jTable5. The first failure shows a warning and returns with the dialog
     * still open.
     */
    public void add4() {

        String ip = profilePanel4.ipAddressField1.getText();
        String _strings[] = ip.split("\\.");
        int _ip1 = Integer.parseInt(_strings[0]);
        int _ip2 = Integer.parseInt(_strings[1]);
        int _ip3 = Integer.parseInt(_strings[2]);
        int _ip4 = Integer.parseInt(_strings[3]);
        // only multicast addresses outside 224.0.0.x are accepted
        if (_ip1 < 224 || _ip1 >= 240
                || (_ip1 == 224 && _ip2 == 0 && _ip3 == 0)) {
            // Warnings use showConfirmDialog with DEFAULT_OPTION, so the user can only dismiss
            // them, and the returned option is not read.
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!",
                    "Multicast Channel Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // A last octet of 0 is rejected anywhere in the range, for example 230.1.1.0.
        if (_ip4 == 0) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The IP Address is invalid!",
                    "Multicast Channel Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // The blank-name check comes after the address checks, so a bad address is reported first.
        if (profilePanel4.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Data is blank!",
                    "Multicast Channel Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // The length limit is tested only after NameCheck accepts the name; a 33-character name
        // fails there.
        if (NameCheck.isInvalidName(profilePanel4.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Invalid Profile name!",
                    "Multicast Channel Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        else if (profilePanel4.jTextField1.getText().length() > 32) {
        	JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Multicast Service Profile name is too long! Its proper length must be no more than 32.", 
        			 "Invalid Multicast Service Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
        	return;
        }

        // Duplicates are judged against the table as last loaded, comparing text: spinner value 7
        // matches the cell "7" in the ID column, and the name is compared with column 2.
        if (jTable5.getRowCount() > 0) {
            for (int i = 0; i < jTable5.getRowCount(); i++) {
                if (profilePanel4.jSpinner1.getValue().toString().equals(jTable5.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The ID has existed!",
                            "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                } else if (profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i, 2).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!",
                            "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }

        try {
            // When the spinner holds an Integer, as the refresh methods set it, hashCode() is the
            // int itself, so the key is the ID as text. A template already stored under that key
            // ends the method silently, with the dialog still open.
            MulticastProfileTemplate pm = (MulticastProfileTemplate) storageAPI.getObject(profilePanel4.jSpinner1.getValue().hashCode() + "", "MulticastProfileTemplate");
            if (pm != null) {
                return;
            }

            pm = new MulticastProfileTemplate();
            // The ID and rate are stored as ints through hashCode, and the priority as the combo
            // index.
            pm.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
            pm.setProfileName(profilePanel4.jTextField1.getText());
            pm.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            pm.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
            pm.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
            storageAPI.addObject(pm, profilePanel4.jSpinner1.getValue().hashCode() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when storing threw, because the exception is only printed.
        profileDlg4.setVisible(false);
    }

    /**
     * Validates and stores a new multicast service template keyed by its name; the ticked channels
     * of the dialog's table become its bitmap. The checks are a blank name, the name format, a
     * length up to 32 and a duplicate against jTable4 column 1.
     */
    public void add3() {
        if (profilePanel3.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "Data is blank!",
                    "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel3.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "Invalid Profile name!",
                    "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        else if (profilePanel3.jTextField1.getText().length() > 32) {
        	JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Multicast Service Profile name is too long! Its proper length must be no more than 32.", 
        			 "Invalid Multicast Service Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	    return;
        }

        if (jTable4.getRowCount() > 0) {
            for (int i = 0; i < jTable4.getRowCount(); i++) {
                if (profilePanel3.jTextField1.getText().equals(jTable4.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "The name has existed!",
                            "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }

        try {
            // A template already stored under the name ends the method silently with the dialog
            // open; this also catches names the table does not show because it has not been
            // reloaded.
            MulticastServiceProfileTemplate pm = (MulticastServiceProfileTemplate) storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            if (pm != null) {
                return;
            }

            pm = new MulticastServiceProfileTemplate();
            pm.setProfileName(profilePanel3.jTextField1.getText());
            // Ends any edit in progress so that the last tick clicked is committed to the model
            // before the bitmap is read.
            if (profilePanel3.jTable1.isEditing()) {
                profilePanel3.jTable1.getCellEditor().stopCellEditing();
            }
            // ProfileListBitmap.getProfileListBitmap0 builds the bitmap from the table, and
            // characters 1 to 300 of its string form are kept (the substring end index 301 is
            // exclusive); a shorter string makes substring throw, which the catch prints.
            pm.setProfileBitMap((ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString()).substring(1, 301));

            storageAPI.addObject(pm, profilePanel3.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same reset as the dialog's Cancel handler: the channel-detail button is disabled and all
        // rows selected.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }

    /**
     * Validates and stores a new IP traffic template keyed by its name. The priority and upstream
     * limit are stored as combo indices, which refreshtable2 and refreshdlg2 read back.
     */
    public void add2() {
        if (profilePanel2.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Data is blank!",
                    "IP Traffic Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel2.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Invalid Profile name!",
                    "IP Traffic Profile Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        else if (profilePanel2.jTextField1.getText().length() > 32) {
        	JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"IP Traffic Profile name is too long! Its proper length must be no more than 32.", 
        			 "Invalid IP Traffic Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
        	return;
        }

        if (jTable3.getRowCount() > 0) {
            for (int i = 0; i < jTable3.getRowCount(); i++) {
                // The name is compared with column 1 of jTable3, the profile name column.
                if (profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "The name has existed!",
                            "IP Traffic Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }

        try {
            IPTrafficProfileTemplate pm = (IPTrafficProfileTemplate) storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
            if (pm != null) {
                return;
            }

            pm = new IPTrafficProfileTemplate();
            // Broadcast filter: combo index 0 stores 2 and any other index stores 1; refreshdlg2
            // maps 1 back to index 1 and anything else to index 0.
            int filter = 2;
            if (profilePanel2.jComboBox3.getSelectedIndex() == 0) {
                filter = 2;
            } else {
                filter = 1;
            }
            pm.setProfileName(profilePanel2.jTextField1.getText());
            pm.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
            // The downstream rate spinner value is stored as an int through hashCode.
            pm.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
            pm.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
            pm.setProfileDsBcastFilter(filter);

            // Stored under the profile name, the key that refreshdlg2, modify2 and delete2 use.
            storageAPI.addObject(pm, profilePanel2.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg2.setVisible(false);

    }

    /**
     * Validates and stores a new PM threshold template keyed by its name. Each threshold is stored
     * as its field's number when its box is ticked and as 0 otherwise, so 0 also means off for
     * refreshdlg1 and refreshtable1.
     */
    public void add1() {
        if (profilePanel1.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Data is blank!",
                    "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel1.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Invalid Profile name!",
                    "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        else if (profilePanel1.jTextField1.getText().length() > 32) {
        	JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"PM Profile name is too long! Its proper length must be no more than 32.", 
        			 "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	        return;
        }

        if (jTable2.getRowCount() > 0) {
            for (int i = 0; i < jTable2.getRowCount(); i++) {
                if (profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "The name has existed!",
                            "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }
        try {
            // A template already stored under the name ends the method silently with the dialog
            // open.
            PMProfileTemplate pm = (PMProfileTemplate) storageAPI.getObject(profilePanel1.jTextField1.getText(), "PMProfileTemplate");
            if (pm != null) {
                return;
            }
            pm = new PMProfileTemplate();
            pm.setProfileName(profilePanel1.jTextField1.getText());
            if (profilePanel1.jCheckBox1.isSelected()) {
                // The field's value text is parsed back to an int; text that is not a number
                // throws, the catch prints it, and the dialog is then hidden.
                pm.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
            } else {
                pm.setAtuc15MinES(0);
            }
            if (profilePanel1.jCheckBox2.isSelected()) {
                pm.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
            } else {
                pm.setAtuc15MinSES(0);
            }
            if (profilePanel1.jCheckBox3.isSelected()) {
                pm.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
            } else {
                pm.setAtuc15MinUAS(0);
            }
            if (profilePanel1.jCheckBox7.isSelected()) {
                pm.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
            } else {
                pm.setAtur15MinES(0);
            }

            if (profilePanel1.jCheckBox8.isSelected()) {
                pm.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
            } else {
                pm.setAtur15MinSES(0);
            }

            if (profilePanel1.jCheckBox9.isSelected()) {
                pm.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
            } else {
                pm.setAtur15MinUAS(0);
            }
            if (profilePanel1.jCheckBox4.isSelected()) {
                pm.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
            } else {
                pm.setAtuc1DayES(0);
            }
            if (profilePanel1.jCheckBox5.isSelected()) {
                pm.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
            } else {
                pm.setAtuc1DaySES(0);
            }
            if (profilePanel1.jCheckBox6.isSelected()) {
                pm.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
            } else {
                pm.setAtuc1DayUAS(0);
            }

            if (profilePanel1.jCheckBox10.isSelected()) {
                pm.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
            } else {
                pm.setAtur1DayES(0);
            }

            if (profilePanel1.jCheckBox11.isSelected()) {
                pm.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
            } else {
                pm.setAtur1DaySES(0);
            }

            if (profilePanel1.jCheckBox12.isSelected()) {
                pm.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
            } else {
                pm.setAtur1DayUAS(0);
            }

            storageAPI.addObject(pm, profilePanel1.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg1.setVisible(false);
    }





	/**
	 * Validates and stores a new line template keyed by its name. After the name checks it
	 * enforces ordering rules on the rate and margin spinners, switching the dialog to the tab
	 * that holds the offending fields, and then derives the stored rates and shift values from the
	 * selected line type and rate mode.
	 */
	public void add0(){
        if (profilePanel0.profileNameTF.getText().equals(""))
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile",
                                          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        if (NameCheck.isInvalidName(profilePanel0.profileNameTF.getText()))
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Invalid Profile name!",
                                          "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // line profile name length limitation
        if (profilePanel0.profileNameTF.getText().length() > 32){
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Line Profile name is too long! Its proper length must be no more than 32.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        if (jTable1.getRowCount() > 0)
        {
            for (int i=0; i<jTable1.getRowCount(); i++)
            {
                if (profilePanel0.profileNameTF.getText().equals(jTable1.getValueAt(i, 0).toString()))
                {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "The name has existed!",
                                                  "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }


            }
        }

        /*===== Rate Profile-1 =====*/
        if (!profilePanel0.jRadioButton3.isSelected())
        {
            // Unless Fixed mode (radio 3) is chosen, the minimum must be strictly below the
            // maximum in both directions: spinner 1 below spinner 2 and spinner 4 below spinner 5.
            // A minimum of 512 with a maximum of 512 is rejected.
            if ((profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode()) ||
                (profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode()))
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }
        }
        /*===== Margin Profile-1 =====*/
        if (profilePanel0.jRadioButton5.isSelected())
        {
            // Runtime adaptive mode (radio 5) requires a strict chain in each direction, max >
            // upshift > target > downshift > min, that is spinners 9 > 10 > 11 > 12 > 13 and 16 >
            // 17 > 18 > 19 > 20. The values 12, 9, 6, 3, 0 pass; 12, 6, 6, 3, 0 fail at the
            // upshift-target step.
            if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode()) ||
                (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode()))
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }
            if ((profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()) ||
                (profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()))
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }
            if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode()) ||
                (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode()))
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }
            if ((profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()) ||
                (profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()))
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        }
        else
        {
            // The other modes do not test the shift margins and need only max > target > min:
            // spinners 9 > 11 > 13 and 16 > 18 > 20.
            if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()) ||
                (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()))
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }
            if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()) ||
                (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()))
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        }

        try
        {
            // A template already stored under the name ends the method silently, with the dialog
            // still open.
            LineProfileTemplate up = (LineProfileTemplate) storageAPI.getObject(profilePanel0.profileNameTF.getText(), "LineProfileTemplate");

            if (up != null)
                return;

            LineProfileTemplate lineTemplate = new LineProfileTemplate();
            // Both codes stay 0 when none of their radio buttons is selected.
            int lineProfType = 0;
            int rateAdaptMode = 0;


            // Radio 1 (Interleave) stores line type 3 and radio 2 (Fast) stores 2, the values
            // refreshtable0 shows. Rate mode 1, 2 or 3 follows radios 3, 4 and 5 and is stored for
            // both directions.
            if (profilePanel0.jRadioButton1.isSelected()){
                lineProfType = 3;
            }
            else if(profilePanel0.jRadioButton2.isSelected()){
                lineProfType = 2;
            }
            if (profilePanel0.jRadioButton3.isSelected()){
                rateAdaptMode = 1;
            }
            else if(profilePanel0.jRadioButton4.isSelected()){
                rateAdaptMode = 2;
            }
            else if(profilePanel0.jRadioButton5.isSelected()){
                rateAdaptMode = 3;
            }

            lineTemplate.setConfProfileLineType(lineProfType);
            lineTemplate.setProfileName(profilePanel0.profileNameTF.getText());
            /*===== Rate Profile-2 =====*/
            lineTemplate.setAtucConfRateMode(rateAdaptMode);
            // Both directions get a rate channel ratio of 0.
            lineTemplate.setAtucConfRateChanRatio(0);
            lineTemplate.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
            lineTemplate.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
            lineTemplate.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
            lineTemplate.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
            lineTemplate.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
            lineTemplate.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
            lineTemplate.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
            // The interleave delays are set here and again below, once the line type is known.
            lineTemplate.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
            lineTemplate.setAturConfRateMode(rateAdaptMode);
            lineTemplate.setAturConfRateChanRatio(0);
            lineTemplate.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
            lineTemplate.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
            lineTemplate.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
            lineTemplate.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
            lineTemplate.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
            lineTemplate.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
            lineTemplate.setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
            lineTemplate.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
            lineTemplate.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());
            lineTemplate.setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());

            // Minimum rates go into both the Fast and the Interleave fields as the spinner value
            // times 1000; a downstream minimum of 512 is stored as 512000, and refreshtable0
            // divides by 1000 again to show 512.
            lineTemplate.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            lineTemplate.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            lineTemplate.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            lineTemplate.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);


            // Interleave keeps the spinner delays; Fast sets both delays to 0, overriding the
            // values set above.
            if (profilePanel0.jRadioButton1.isSelected())
            {
                lineTemplate.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
                lineTemplate.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
            }
            else if(profilePanel0.jRadioButton2.isSelected())
            {
                lineTemplate.setAtucChanConfMaxInterleaveDelay(0);
                lineTemplate.setAturChanConfMaxInterleaveDelay(0);
            }
            // Fixed mode sets every shift margin and shift time to 0 and makes the maximum rates
            // equal to the minimums, so a minimum of 2048 stores 2048000 as both minimum and
            // maximum.
            if (profilePanel0.jRadioButton3.isSelected())
            {  //fixed rate
                lineTemplate.setAtucConfDownshiftSnrMgn(0);
                lineTemplate.setAtucConfUpshiftSnrMgn(0);
                lineTemplate.setAtucConfMinDownshiftTime(0);
                lineTemplate.setAtucConfMinUpshiftTime(0);
                lineTemplate.setAturConfDownshiftSnrMgn(0);
                lineTemplate.setAturConfUpshiftSnrMgn(0);
                lineTemplate.setAturConfMinDownshiftTime(0);
                lineTemplate.setAturConfMinUpshiftTime(0);
                lineTemplate.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
                lineTemplate.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
                lineTemplate.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
                lineTemplate.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            }
            else if(profilePanel0.jRadioButton4.isSelected())
            { //adaptive at start up
                // Adaptive at startup also zeroes the shift values, but takes the maximum rates
                // from spinners 5 (Atuc) and 2 (Atur).
                lineTemplate.setAtucConfDownshiftSnrMgn(0);
                lineTemplate.setAtucConfUpshiftSnrMgn(0);
                lineTemplate.setAtucConfMinDownshiftTime(0);
                lineTemplate.setAtucConfMinUpshiftTime(0);
                lineTemplate.setAturConfDownshiftSnrMgn(0);
                lineTemplate.setAturConfUpshiftSnrMgn(0);
                lineTemplate.setAturConfMinDownshiftTime(0);
                lineTemplate.setAturConfMinUpshiftTime(0);
                lineTemplate.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                lineTemplate.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                lineTemplate.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
                lineTemplate.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
            }
            else if(profilePanel0.jRadioButton5.isSelected())
            {  //adaptive at run time
                // Adaptive at runtime keeps the shift margins and times from the spinners and
                // takes the maximum rates from spinners 5 and 2.
                lineTemplate.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                lineTemplate.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                lineTemplate.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
                lineTemplate.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
            }



            storageAPI.addObject(lineTemplate, profilePanel0.profileNameTF.getText());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        profileDlg0.setVisible(false);

	}

	/**************** Modify Multicast Channel profile ****************************/

	public void modify4()
    {
        // Validates the edited channel and overwrites the template stored under its ID with a new
        // object built from the dialog. The ID spinner is locked in Modify, so the key cannot
        // change, and the name must not match any other row of jTable5.
        String[] ipAddress = profilePanel4.ipAddressField1.getText().split("\\.");
        int ipAddress0 = Integer.parseInt(ipAddress[0]);
        int ipAddress1 = Integer.parseInt(ipAddress[1]);
        int ipAddress2 = Integer.parseInt(ipAddress[2]);
        int ipAddress3 = Integer.parseInt(ipAddress[3]);

        // Same address rules as add4: first octet from 224 to 239, not 224.0.0.x, and a last octet
        // other than 0.
        if (ipAddress0 < 224 ||ipAddress0 >= 240 || (ipAddress0 == 224 && ipAddress1 == 0 && ipAddress2 == 0))
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "Multicast Channel Profile",
                                          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (ipAddress3 == 0)
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The IP Address is invalid!", "Multicast Channel Profile",
                                          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        if(jTable5.getRowCount() > 0){
            // With no row selected, selectRow keeps its earlier value.
            if ( jTable5.getSelectedRow() != -1 ){
                selectRow = jTable5.getSelectedRow ();
            }
            for (int i=0; i<jTable5.getRowCount(); i++){
                // A name equal to the edited row's own name passes, so saving without renaming is
                // accepted.
                if (profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i, 2).toString()) && (i!=selectRow)){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!", "XDSL Profile Template",
                                                  JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,null);
                    return;
                }
            }
        }


        try
        {
            // Only a channel already stored under this ID can be modified; a missing key returns
            // with the dialog open.
            MulticastProfileTemplate converter = (MulticastProfileTemplate) storageAPI.getObject(profilePanel4.jSpinner1.getValue().hashCode()+"","MulticastProfileTemplate");

            if (converter == null) return;
            {
                // A new object replaces the stored one, so every field is taken from the dialog.
                MulticastProfileTemplate am = new MulticastProfileTemplate();


                am.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
                am.setProfileName(profilePanel4.jTextField1.getText());
                am.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
                am.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
                am.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
                storageAPI.updateObject(am,profilePanel4.jSpinner1.getValue().hashCode()+"");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        profileDlg4.setVisible(false);

	}
	/**
	 * Rewrites the service template stored under the dialog's name with a new object holding the
	 * name and the bitmap of the currently ticked channels. It runs no name checks, and a name
	 * with no stored template returns with the dialog open.
	 */
	public void modify3(){


        try
        {
            MulticastServiceProfileTemplate converter = (MulticastServiceProfileTemplate) storageAPI.getObject(profilePanel3.jTextField1.getText(),"MulticastServiceProfileTemplate");

            if (converter == null) return;
            {
                MulticastServiceProfileTemplate am = new MulticastServiceProfileTemplate();


                am.setProfileName(profilePanel3.jTextField1.getText());
                // Commits a pending tick before the bitmap is read, as add3 does.
                if (profilePanel3.jTable1.isEditing()) {
                    profilePanel3.jTable1.getCellEditor().stopCellEditing();
                }
                am.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1,301));
                storageAPI.updateObject(am,profilePanel3.jTextField1.getText());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);

	}

	/**
	 * Rewrites the stored IP traffic template of the same name from the dialog, with add2's index
	 * and filter mapping; a missing template returns with the dialog open.
	 */
	public void modify2(){
        IPTrafficProfileTemplate ipTrafficTemplate;


        try
        {
            ipTrafficTemplate = (IPTrafficProfileTemplate) storageAPI.getObject(profilePanel2.jTextField1.getText(),"IPTrafficProfileTemplate");

            if (ipTrafficTemplate == null) return;
            else
            {
                // A new object replaces the stored one, so every stored field comes from the
                // dialog.
                ipTrafficTemplate = new IPTrafficProfileTemplate();
                int dmcastFilterMode = 0;

                if (profilePanel2.jComboBox3.getSelectedIndex() == 0)
                {
                    dmcastFilterMode = 2;
                }
                else
                {
                    dmcastFilterMode = 1;
                }

                ipTrafficTemplate.setProfileName(profilePanel2.jTextField1.getText());
                ipTrafficTemplate.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
                ipTrafficTemplate.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
                ipTrafficTemplate.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
                ipTrafficTemplate.setProfileDsBcastFilter(dmcastFilterMode);
                storageAPI.updateObject(ipTrafficTemplate,profilePanel2.jTextField1.getText());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        profileDlg2.setVisible(false);

	}

	/**
	 * Rewrites the stored PM threshold template of the same name, storing 0 for each unticked
	 * threshold exactly as add1 does; a missing template returns with the dialog open.
	 */
	public void modify1(){

		try{

			PMProfileTemplate converter = (PMProfileTemplate) storageAPI.getObject(profilePanel1.jTextField1.getText(),"PMProfileTemplate");

			if (converter == null) return;{

				PMProfileTemplate pm = new PMProfileTemplate();
				pm.setProfileName(profilePanel1.jTextField1.getText());
				//ATUCNEAR
				if (profilePanel1.jCheckBox1.isSelected()){
					pm.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
				}else{
					pm.setAtuc15MinES(0);
				}
				if (profilePanel1.jCheckBox2.isSelected()){
					pm.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
				}else{
					pm.setAtuc15MinSES(0);
				}
				if (profilePanel1.jCheckBox3.isSelected()){
					pm.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
				}else{
					pm.setAtuc15MinUAS(0);
				}
				//ATURFAR
				if (profilePanel1.jCheckBox7.isSelected()){
					pm.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
				}else{
					pm.setAtur15MinES(0);
				}
				if (profilePanel1.jCheckBox8.isSelected()){
					pm.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
				}else{
					pm.setAtur15MinSES(0);
				}
				if (profilePanel1.jCheckBox9.isSelected()){
					pm.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
				}else{
					pm.setAtur15MinUAS(0);
				}

				//ATUCONEDAY
				if (profilePanel1.jCheckBox4.isSelected()){
					pm.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
				}else{
					pm.setAtuc1DayES(0);
				}
				if (profilePanel1.jCheckBox5.isSelected()){
					pm.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
				}else{
					pm.setAtuc1DaySES(0);
				}
				if (profilePanel1.jCheckBox6.isSelected()){
					pm.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
				}else{
					pm.setAtuc1DayUAS(0);
				}
				//ATUROneDay
				if (profilePanel1.jCheckBox10.isSelected()){
					pm.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
				}else{
					pm.setAtur1DayES(0);
				}
				if (profilePanel1.jCheckBox11.isSelected()){
					pm.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
				}else{
					pm.setAtur1DaySES(0);
				}
				if (profilePanel1.jCheckBox12.isSelected()){
					pm.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
				}else{
					pm.setAtur1DayUAS(0);
				}

				// updateObject under the same name replaces the stored template.
				storageAPI.updateObject(pm,profilePanel1.jTextField1.getText());
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		profileDlg1.setVisible(false);

	}

    /**
     * Warning popup used by the line profile checks and by the download thread.
     */
    public void showMessage(String message)
    {
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), message, "XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
    }

	/**
	 * Rewrites a stored line template from the dialog. It applies add0's blank-name check and its
	 * rate and margin ordering checks, but not the name format, length or duplicate checks, then
	 * builds a complete new object by add0's derivation rules.
	 */
	public void modify0() {
		if (profilePanel0.profileNameTF.getText().equals("")) {
			JOptionPane.showConfirmDialog(
					UIUtil.getWindow(profilePanel0),
					"Data is blank!",
					"XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		} else if (!profilePanel0.jRadioButton3.isSelected()) {
			// Same min-below-max rule as add0 whenever the mode is not Fixed.
			if ((profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2
					.getValue().hashCode())
					|| (profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}

		// Same margin chains as add0: the full five-step chain for runtime adaptive mode, max >
		// target > min otherwise.
		if (profilePanel0.jRadioButton5.isSelected()) {
			if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10
					.getValue().hashCode())
					|| (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			} else if ((profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11
					.getValue().hashCode())
					|| (profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			} else if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12
					.getValue().hashCode())
					|| (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			} else if ((profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13
					.getValue().hashCode())
					|| (profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		} else {
			if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11
					.getValue().hashCode())
					|| (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			} else if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13
					.getValue().hashCode())
					|| (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}

		try {
			// only an already stored template may be modified
			if ((LineProfileTemplate) this.storageAPI
					.getObject(profilePanel0.profileNameTF.getText(),
							"LineProfileTemplate") == null) {
				return;
			}

			// Derived fields follow add0: line type 3 or 2 from radios 1 and 2, rate mode 1 to 3
			// from radios 3 to 5, rates times 1000, and the Fast, Fixed and startup overrides
			// applied after the plain copies.
			LineProfileTemplate profileToChange = new LineProfileTemplate();

			int type = 0;
			int mode = 0;
			if (profilePanel0.jRadioButton1.isSelected()) {
				type = 3;
			} else if (profilePanel0.jRadioButton2.isSelected()) {
				type = 2;
			}

			if (profilePanel0.jRadioButton3.isSelected()) {
				mode = 1;
			} else if (profilePanel0.jRadioButton4.isSelected()) {
				mode = 2;
			} else if (profilePanel0.jRadioButton5.isSelected()) {
				mode = 3;
			}

			profileToChange.setConfProfileLineType(type);
			profileToChange
					.setProfileName(profilePanel0.profileNameTF.getText());
			profileToChange.setAtucConfRateMode(mode);
			profileToChange.setAtucConfRateChanRatio(0);

			profileToChange.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11
					.getValue().hashCode());
			profileToChange.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9
					.getValue().hashCode());
			profileToChange.setAtucConfMinSnrMgn(profilePanel0.jSpinner13
					.getValue().hashCode());
			profileToChange
					.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12
							.getValue().hashCode());
			profileToChange.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10
					.getValue().hashCode());
			profileToChange.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7
					.getValue().hashCode());
			profileToChange.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8
					.getValue().hashCode());
			profileToChange.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6
					.getValue().hashCode());

			profileToChange.setAturConfRateMode(mode);
			profileToChange.setAturConfRateChanRatio(0);

			profileToChange.setAturConfTargetSnrMgn(profilePanel0.jSpinner18
					.getValue().hashCode());
			profileToChange.setAturConfMaxSnrMgn(profilePanel0.jSpinner16
					.getValue().hashCode());
			profileToChange.setAturConfMinSnrMgn(profilePanel0.jSpinner20
					.getValue().hashCode());
			profileToChange
					.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19
							.getValue().hashCode());
			profileToChange.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17
					.getValue().hashCode());
			profileToChange.setAturConfMinUpshiftTime(profilePanel0.jSpinner14
					.getValue().hashCode());
			profileToChange.setAturConfMinDownshiftTime(profilePanel0.jSpinner15
					.getValue().hashCode());
			profileToChange.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3
					.getValue().hashCode());

			profileToChange.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22
					.getValue().hashCode());
			profileToChange.setAturConfMaxNominalPSD(profilePanel0.jSpinner21
					.getValue().hashCode());

			profileToChange
					.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4
							.getValue().hashCode() * 1000);
			profileToChange
					.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4
							.getValue().hashCode() * 1000);

			profileToChange
					.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1
							.getValue().hashCode() * 1000);
			profileToChange
					.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1
							.getValue().hashCode() * 1000);

			if (profilePanel0.jRadioButton1.isSelected()) {
				profileToChange
						.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6
								.getValue().hashCode());
				profileToChange
						.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3
								.getValue().hashCode());
			} else if (profilePanel0.jRadioButton2.isSelected()) {
				profileToChange.setAtucChanConfMaxInterleaveDelay(0);
				profileToChange.setAturChanConfMaxInterleaveDelay(0);
			}

			if (profilePanel0.jRadioButton3.isSelected()) {
				profileToChange.setAtucConfDownshiftSnrMgn(0);
				profileToChange.setAtucConfUpshiftSnrMgn(0);
				profileToChange.setAtucConfMinDownshiftTime(0);
				profileToChange.setAtucConfMinUpshiftTime(0);
				profileToChange.setAturConfDownshiftSnrMgn(0);
				profileToChange.setAturConfUpshiftSnrMgn(0);
				profileToChange.setAturConfMinDownshiftTime(0);
				profileToChange.setAturConfMinUpshiftTime(0);
				
				profileToChange
						.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4
								.getValue().hashCode() * 1000);
				profileToChange
						.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4
								.getValue().hashCode() * 1000);

				profileToChange
						.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1
								.getValue().hashCode() * 1000);
				profileToChange
						.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1
								.getValue().hashCode() * 1000);
			} else if (profilePanel0.jRadioButton4.isSelected()) {
				profileToChange.setAtucConfDownshiftSnrMgn(0);
				profileToChange.setAtucConfUpshiftSnrMgn(0);
				profileToChange.setAtucConfMinDownshiftTime(0);
				profileToChange.setAtucConfMinUpshiftTime(0);
				profileToChange.setAturConfDownshiftSnrMgn(0);
				profileToChange.setAturConfUpshiftSnrMgn(0);
				profileToChange.setAturConfMinDownshiftTime(0);
				profileToChange.setAturConfMinUpshiftTime(0);
				
				profileToChange
						.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5
								.getValue().hashCode() * 1000);
				profileToChange
						.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5
								.getValue().hashCode() * 1000);

				profileToChange
						.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2
								.getValue().hashCode() * 1000);
				profileToChange
						.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2
								.getValue().hashCode() * 1000);
			} else if (profilePanel0.jRadioButton5.isSelected()) {
				profileToChange
						.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5
								.getValue().hashCode() * 1000);
				profileToChange
						.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5
								.getValue().hashCode() * 1000);

				profileToChange
						.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2
								.getValue().hashCode() * 1000);
				profileToChange
						.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2
								.getValue().hashCode() * 1000);
			}

			// updateObject under the same name replaces the stored template.
			this.storageAPI.updateObject(profileToChange,
					profilePanel0.profileNameTF.getText());
		} catch (Exception e) {
			e.printStackTrace();
		}

		profileDlg0.setVisible(false);
	}

	/**
	 * Reloads the current tab's table on a new query thread.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Collects column 1 of every ticked row in the current panel's table: names for panels 2
	 * (jTable3) and 3 (jTable4), IDs for panel 4 (jTable5). These are the keys that
	 * addNewProfile2, 3 and 4 match stored templates against. The panel is read from the field.
	 */
	public Vector getSelectedProfile(int _panel) {
		Vector vect = new Vector();
		if (this.panel == 2) {
			DefaultTableModel model = (DefaultTableModel) this.jTable3
					.getModel();
			if (model.getRowCount() != 0) {
				for (int t = 0; t < model.getRowCount(); ++t) {
					// Column 0 holds Boolean values because initTable declares it Boolean and the
					// refresh methods fill it with false.
					if (((Boolean) model.getValueAt(t, 0)).booleanValue()) {
						vect.add(model.getValueAt(t, 1).toString());
					}
				}
			}
		} else if (this.panel == 4) {
			DefaultTableModel model = (DefaultTableModel) this.jTable5
					.getModel();
			if (model.getRowCount() != 0) {
				for (int t = 0; t < model.getRowCount(); ++t) {
					if (((Boolean) model.getValueAt(t, 0)).booleanValue()) {
						vect.add(model.getValueAt(t, 1).toString());
					}
				}
			}
		} else if (this.panel == 3) {
			DefaultTableModel model = (DefaultTableModel) this.jTable4
					.getModel();
			if (model.getRowCount() != 0) {
				for (int t = 0; t < model.getRowCount(); ++t) {
					if (((Boolean) model.getValueAt(t, 0)).booleanValue()) {
						vect.add(model.getValueAt(t, 1).toString());
					}
				}
			}
		}

		return vect;
	}

	/**
	 * Download button: after a confirmation naming the current table type, a background thread
	 * collects the ticked templates, checks that the device table is empty and sends the templates
	 * one by one. Every path ends by restoring the buttons and cursor and filling the progress
	 * bar.
	 */
	public void templateBtn_actionPerformed(ActionEvent e) {
		// A panel other than 2, 3 or 4 leaves NO_OPTION, so nothing is started.
		int confirmed = JOptionPane.NO_OPTION;
		if (this.panel == 3) {
			confirmed = JOptionPane
					.showConfirmDialog(UIUtil.getFrame(this),
							"Please make sure there is no Multicast Service porfiles in the profile list!\n"
									+ "Are you sure to download selected templates to NE?",
							"Template Information", JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE, null);
		} else if (this.panel == 4) {
			confirmed = JOptionPane
					.showConfirmDialog(UIUtil.getFrame(this),
							"Please make sure there is no Multicast Channel porfiles in the profile list!\n"
									+ "Are you sure to download selected templates to NE?",
							"Template Information", JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE, null);
		} else if (this.panel == 2) {
			confirmed = JOptionPane.showConfirmDialog(
					UIUtil.getFrame(this),
					"Please make sure there is no IP Traffic porfiles in the profile list!\n"
							+ "Are you sure to download selected templates to NE?",
					"Template Information", JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE, null);
		}

		if (confirmed == JOptionPane.YES_OPTION) {
			// The work runs off the event thread so that the SETs and their polling waits do not
			// block the screen while results arrive through setResult.
			new Thread(new Runnable() {
				@Override
				public void run() {
					int hasProfile = 0;
					setBusyCursor();
					setBtnState(false);
					// An empty selection stops before any SNMP traffic.
					Vector vect = getSelectedProfile(panel);
					if ((vect == null) || (vect.size() == 0)) {
						showMessage("No profile template in table is selected.\nPlease secleted some profile templates first!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue(0);
						return;
					}
					// The progress scale becomes the number of ticked templates.
					jProgressBar1.setMaximum(vect.size());

					if (panel == 3) {
						// A result of -1 means the query failed and the helper already showed why,
						// so no further message appears.
						hasProfile = hasMulticastServiceProfile();
						if (hasProfile == -1) {
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1
									.getMaximum());
						} else if (hasProfile == 1) {
							showDialog("Please delete all Multicast Service profiles in profile list at first!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1
									.getMaximum());
						} else if (hasProfile == 0) {
							// addNewProfile3 returns false at the first failed or timed-out SET,
							// and no further templates are sent after that.
							if (!addNewProfile3(vect)) {
								showDialog("Download to NE failed!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1
										.getMaximum());
							} else {
								showDialog("Download to NE finished!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1
										.getMaximum());
							}
						}
					} else if (panel == 4) {
						// Same sequence for multicast channels.
						hasProfile = hasMulticastChannelProfile();
						if (hasProfile == -1) {
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1
									.getMaximum());
						} else if (hasProfile == 1) {
							showDialog("Please delete all Multicast Channel profiles in profile list at first!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1
									.getMaximum());
						} else if (hasProfile == 0) {
							if (!addNewProfile4(vect)) {
								showDialog("Download to NE failed!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1
										.getMaximum());
							} else {
								showDialog("Download to NE finished!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1
										.getMaximum());
							}
						}
					} else if (panel == 2) {
						// Same sequence for IP traffic profiles.
						hasProfile = hasIpTrafficProfile();
						if (hasProfile == -1) {
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1
									.getMaximum());
						} else if (hasProfile == 1) {
							showDialog("Please delete all IP Traffic porfiles in profile list at first!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1
									.getMaximum());
						} else if (hasProfile == 0) {
							if (!addNewProfile2(vect)) {
								showDialog("Download to NE failed!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1
										.getMaximum());
							} else {
								showDialog("Download to NE finished!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1
										.getMaximum());
							}
						}
					}
				}
			}).start();
		}
	}

	/**
	 * Plain information popup used for the download results.
	 */
	public void showDialog(String text) {
		JOptionPane.showMessageDialog(UIUtil.getFrame(this), text);
	}

	/**
	 * Returns 1 if the device's multicast service table has a row, 0 if it is empty and -1 if the
	 * query failed. The binding returned for the column OID is the next instance after it; if that
	 * OID still starts with the column OID plus a dot, a row exists, otherwise the result comes
	 * from beyond the column.
	 */
	public int hasMulticastServiceProfile() {
		int result = -1;
		String _oid = ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3";
		Object varBind = this.miniDslamUtil.queryValues(_oid, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
		if ((varBind == null) || (varBind instanceof SnmpNull)) {
			// On failure a time-out gets its own message and any other error shows its error
			// string.
			if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(
						UIUtil.getFrame(this),
						"Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			} else if (this.miniDslamUtil.getLastErrorString() != null) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						this.miniDslamUtil.getLastErrorString(), 0);
			}
			return result;
		} else {
			String nextOid = ((SnmpVarBind) varBind).getObjectID().toString();
			// Example: an answer under the column OID followed by ".5" counts as a row, while an
			// answer from any later column gives 0. The added dot keeps a column whose number
			// merely begins with the same digits from matching.
			if (nextOid.startsWith(_oid + "."))
				result = 1;
			else
				result = 0;

			return result;
		}
	}

	/**
	 * Same GETNEXT test on the device's multicast channel table, on the column that addNewProfile4
	 * also sets.
	 */
	public int hasMulticastChannelProfile() {
		int result = -1;
		String _oid = ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6";
		Object varBind = this.miniDslamUtil.queryValues(_oid, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
		if (varBind == null || varBind instanceof SnmpNull) {
			if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(
						UIUtil.getFrame(this),
						"Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			} else if (this.miniDslamUtil.getLastErrorString() != null) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						this.miniDslamUtil.getLastErrorString(), 0);
			}
			return result;
		} else {
			String nextOid = ((SnmpVarBind) varBind).getObjectID().toString();
			if (nextOid.startsWith(_oid + "."))
				result = 1;
			else
				result = 0;

			return result;
		}
	}

    // Returns 1 if the device has at least one IP traffic profile, 0 if none, -1 if the query failed.
    public int hasIpTrafficProfile()
    {
        String oidStr=".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5";
        // Same GETNEXT test on the IP traffic table, on the column that addNewProfile2 writes
        // first.
        Object rObject = miniDslamUtil.queryValues(oidStr,SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
        if(rObject != null && ! (rObject instanceof SnmpNull))
        {
            SnmpVarBind varBind = (SnmpVarBind)rObject;
            if(varBind.getObjectID().toString().startsWith(oidStr+"."))
                return 1;
            return 0;
        }
        else
        {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            }
            else if (miniDslamUtil.getLastErrorString() != null)
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
            }
        }
        return -1;
    }
    
    /**
     * Sends every stored line template to the device as one multi-variable SET per template, with
     * no selection filter and no wait for results. Each instance index is the profile name encoded
     * by SNMPUtil.strToOid, and the 32 values are paired by position with the 32 OIDs, so the two
     * lists must stay in the same order.
     */
    public void addNewProfile0()
    {
        try{
            Collection templates=null;
            Vector Object_collection = null;
            
            Object_collection = storageAPI.getObjects("LineProfileTemplate", null);
            if (Object_collection == null || Object_collection.size() == 0) {
                return ;
            }
            
            templates = Object_collection;
            Object templateObject = null;

            Iterator templateIteraor = templates.iterator();
            int count_profile = 0;
            while(templateIteraor.hasNext()) {
                count_profile++;
                LineProfileTemplate template = (LineProfileTemplate)templateIteraor.next();
                SnmpVar[] vals = {
                        new SnmpInt(template.getConfProfileLineType()),
                        new SnmpInt(template.getAtucConfMaxNominalPSD()),
                        new SnmpInt(template.getAturConfMaxNominalPSD()),
                        new SnmpInt(template.getAtucConfRateMode()),
                        new SnmpInt(template.getAtucConfRateChanRatio()),
                        new SnmpInt(template.getAtucConfTargetSnrMgn()),
                        new SnmpInt(template.getAtucConfMaxSnrMgn()),
                        new SnmpInt(template.getAtucConfMinSnrMgn()),
                        new SnmpInt(template.getAtucConfDownshiftSnrMgn()),
                        new SnmpInt(template.getAtucConfUpshiftSnrMgn()),
                        new SnmpInt(template.getAtucConfMinUpshiftTime()),
                        new SnmpInt(template.getAtucConfMinDownshiftTime()),
                        new SnmpGauge(template.getAtucChanConfFastMinTxRate()),
                        new SnmpGauge(template.getAtucChanConfInterleaveMinTxRate()),
                        new SnmpGauge(template.getAtucChanConfFastMaxTxRate()),
                        new SnmpGauge(template.getAtucChanConfInterleaveMaxTxRate()),
                        new SnmpInt(template.getAtucChanConfMaxInterleaveDelay()),

                        new SnmpInt(template.getAturConfRateMode()),
                        new SnmpInt(template.getAturConfRateChanRatio()),
                        new SnmpInt(template.getAturConfTargetSnrMgn()),
                        new SnmpInt(template.getAturConfMaxSnrMgn()),
                        new SnmpInt(template.getAturConfMinSnrMgn()),
                        new SnmpInt(template.getAturConfDownshiftSnrMgn()),
                        new SnmpInt(template.getAturConfUpshiftSnrMgn()),
                        new SnmpInt(template.getAturConfMinUpshiftTime()),
                        new SnmpInt(template.getAturConfMinDownshiftTime()),
                        new SnmpGauge(template.getAturChanConfFastMinTxRate()),
                        new SnmpGauge(template.getAturChanConfInterleaveMinTxRate()),
                        new SnmpGauge(template.getAturChanConfFastMaxTxRate()),
                        new SnmpGauge(template.getAturChanConfInterleaveMaxTxRate()),
                        new SnmpInt(template.getAturChanConfMaxInterleaveDelay()),
                        new SnmpInt(1)
                };
                String[] OIDs = {
                        ".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.1."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.100.2.1.5.1.2."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.2."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.3."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.4."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.5."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.6."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.7."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.8."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.9."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.10."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.11."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.12."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.13."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.14."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(template.getProfileName()),

                        ".1.3.6.1.2.1.10.94.1.1.14.1.16."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.17."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.18."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.19."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.20."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.21."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.22."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.23."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.24."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.25."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.26."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.27."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.28."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(template.getProfileName())
                        
                };
                
                // Each SET is labelled with a running count, so the third template is labelled
                // "New Line Profile Add3"; the results arrive through setResult, but nothing here
                // waits for them.
                miniDslamUtil.setValues(OIDs, vals, SNMPUtil.SET_MULTIPLE_VALUE,"New Line Profile Add"+count_profile);
                
            }//End while
            
        } catch (Exception e) {
            e.printStackTrace();
        }        
    }

    /**
     * Sends every stored PM threshold template the same way, with 13 values paired by position
     * with 13 OIDs indexed by the encoded name.
     */
    public void addNewProfile1()
    {
        try
        {
            Collection templates=null;
            Vector Object_collection = null;
            
            
            Object_collection = storageAPI.getObjects("PMProfileTemplate", null);	            
            if (Object_collection == null || Object_collection.size() == 0)
            {
                return ;
            }
            
            templates = Object_collection;
            Object templateObject = null;

            Iterator templateIteraor = templates.iterator();
            int count_profile = 0;
            while(templateIteraor.hasNext())
            {
                count_profile++;
                PMProfileTemplate template = (PMProfileTemplate)templateIteraor.next();
                SnmpVar[] vals = {
                            new SnmpInt(template.getAtuc1DaySES()),                            
                            new SnmpInt(template.getAtuc1DayES()),
                            new SnmpInt(template.getAtuc1DayUAS()),
                            new SnmpInt(template.getAtur1DayES()),
                            new SnmpInt(template.getAtur1DaySES()),
                            new SnmpInt(template.getAtur1DayUAS()),
                        
                            new SnmpInt(template.getAtuc15MinSES()),
                            new SnmpInt(template.getAtuc15MinUAS()),
                            new SnmpInt(template.getAtur15MinSES()),
                            new SnmpInt(template.getAtur15MinUAS()),

                            new SnmpInt(template.getAtuc15MinES()),
                            new SnmpInt(template.getAtur15MinES()),
                            new SnmpInt(1)
                           };
                String[] OIDs = {
                    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6."+SNMPUtil.strToOid(template.getProfileName()),
                
                    ".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(template.getProfileName()),
                            
                    ".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(template.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(template.getProfileName())
                };
                // Labelled with a running count, as in addNewProfile0; there is no wait for the
                // result.
                miniDslamUtil.setValues(OIDs, vals, SNMPUtil.SET_MULTIPLE_VALUE,"New PM Profile Add"+count_profile);
                
            }//End while
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }        
    }

    /**
     * Sends the stored IP traffic templates whose names are in profiles, one SET each, waiting for
     * every result. It returns false at the first failed or timed-out SET, when storage returns
     * null or on an exception, and true otherwise, including when no template matched.
     */
    public boolean addNewProfile2(Vector profiles)
    {
        try
        {
            Collection templates=null;
            Vector Object_collection = null;
            
            Object_collection = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (Object_collection == null)
            {
                return false;
            }
            
            templates = Object_collection;
            Object templateObject = null;
            
            Iterator templateIteraor = templates.iterator();
            int count_profile = 0;
            while(templateIteraor.hasNext())
            {
                count_profile++;
                IPTrafficProfileTemplate template = (IPTrafficProfileTemplate)templateIteraor.next();
                // Unticked templates are skipped but still counted, so count_profile is the
                // position in the storage list rather than the number sent; the progress bar
                // receives that position.
                if (profiles.contains(template.getProfileName()))
                {                    
                    SnmpVar[] vals = {
                        new SnmpInt(4),
                        new SnmpInt(template.getProfileDsPriority()),
                        new SnmpInt(template.getProfileMaxDsRate()),
                        new SnmpInt(template.getProfileUsRateLimit()),
                        new SnmpInt(template.getProfileDsBcastFilter())
                    };
                    String[] OIDs = {
                        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.4."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.3."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.6."+SNMPUtil.strToOid(template.getProfileName())
                    };
                    // wait and error are reset before each SET so that waitForResponce sees only
                    // this SET's outcome from setResult.
                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(OIDs, vals, SNMPUtil.SET_MULTIPLE_VALUE,"New IP Profile Add"+count_profile);
                    if(!waitForResponce())
                      return false;
                    
                    jProgressBar1.setValue(count_profile);
                }
            }//End while
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }        
    }
    
    /**
     * Same loop for multicast service templates, matched by name; the stored bitmap text is
     * wrapped in a ProfileListBitmap as the first value.
     */
    public boolean addNewProfile3(Vector profiles)
    {
        try
        {
            Collection templates=null;
            Vector Object_collection = null;
            
            Object_collection = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (Object_collection == null)
            {
                return false;
            }
            
            templates = Object_collection;
            Object templateObject = null;
            
            Iterator templateIteraor = templates.iterator();
            int count_profile = 0;
            while(templateIteraor.hasNext())
            {
                count_profile++;
                MulticastServiceProfileTemplate template = (MulticastServiceProfileTemplate)templateIteraor.next();
                if (profiles.contains(template.getProfileName()))
                {                    
                    SnmpVar[] vals = {
                        new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap(template.getProfileBitMap()),
                        new SnmpInt(1)
                    };
                    String[] OIDs = {
                        ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2."+SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3."+SNMPUtil.strToOid(template.getProfileName())
                    };

                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(OIDs, vals, SNMPUtil.SET_MULTIPLE_VALUE,"New Multicast Service Profile Add"+count_profile);
                    if(!waitForResponce())
                      return false;
                    
                    jProgressBar1.setValue(count_profile);
                }
            }//End while
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }        
    }

    /**
     * Same loop for channel templates, matched by the ID text collected from jTable5 and indexed
     * on the device by the numeric ID instead of an encoded name; the name, IP address, priority
     * and rate go out with their SNMP types.
     */
    public boolean addNewProfile4(Vector profiles)
    {
        try
        {
            Collection templates=null;
            Vector Object_collection = null;
            
            Object_collection = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (Object_collection == null)
            {
                return false;
            }
            
            templates = Object_collection;
            Object templateObject = null;
            
            Iterator templateIteraor = templates.iterator();
            int count_profile = 0;
            while(templateIteraor.hasNext())
            {
                count_profile++;
                MulticastProfileTemplate template = (MulticastProfileTemplate)templateIteraor.next();
                if (profiles.contains(""+template.getProfileID()))
                {
                    
                    SnmpVar[] vals = {
                        new SnmpString(template.getProfileName()),
                        new SnmpIpAddress(template.getProfileIPAddress()),
                        new SnmpInt(template.getProfilePriority()),
                        new SnmpInt(template.getProfileRate()),
                        new SnmpInt(1)
                    };
                    String[] OIDs = {
                        ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2."+template.getProfileID(),
                        ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.3."+template.getProfileID(),
                        ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.5."+template.getProfileID(),
                        ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.4."+template.getProfileID(),
                        ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6."+template.getProfileID()
                    };
                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(OIDs, vals, SNMPUtil.SET_MULTIPLE_VALUE,"New Multicast Profile Add"+count_profile);
                    if(!waitForResponce())
                      return false;
                    
                    jProgressBar1.setValue(count_profile);
                }
            }//End while
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }        
    }
    
    /**
     * Walks one column of the device's line profile table and sends a SET of 6 to each returned
     * instance OID, one row at a time and without waiting for results. When the query returns
     * nothing and no error string is set, it returns without sending.
     */
    public void deleteOldProfile0()
    {
        String[] OIDs = {
            ".1.3.6.1.2.1.10.94.1.1.14.1.30"
        };

        try
        {
            // The multi-row query gives one array of bindings per row; element [i][0] is row i's
            // binding for the queried column.
            Object rObject = miniDslamUtil.queryValues(OIDs,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            SnmpVarBind[][] nextobjs = null;
            
            if(rObject == null || (rObject instanceof SnmpNull))
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                if(miniDslamUtil.getLastErrorString() == null)
                    return;
            }                
            nextobjs = (SnmpVarBind[][])rObject;
            
            if(nextobjs != null && nextobjs.length > 0)
            {
                for(int i=0;i<nextobjs.length;i++)
                {
                    // 6 = destroy the existing line profile row
                    SnmpVar[] vals = {
                        new SnmpInt(6)
                    };
                    String[] rowOIDs = {
                        nextobjs[i][0].getObjectID().toString()
                    };

                    miniDslamUtil.setValues(rowOIDs, vals, SNMPUtil.SET_MULTIPLE_VALUE,"Old Line Profile Delete"+(i+1));
                }
            }            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

	/**
	 * Same walk with a per-row SET of 6 for the PM profile table column.
	 */
	public void deleteOldProfile1()
	{
		try
		{
			String oid[] = new String[] {".1.3.6.1.2.1.10.94.1.1.15.1.20"};
			Object rv = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (rv == null || (rv instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else if (miniDslamUtil.getLastErrorString() != null)
                {
                	SNMPUtil.showStatus(UIUtil.getFrame(this),
                		"Query Result", miniDslamUtil.getLastErrorString(), 0);
                }

                if (miniDslamUtil.getLastErrorString() == null)
				{
					return;
				}
			}

			SnmpVarBind vbs[][] = (SnmpVarBind[][])rv;

			if (vbs != null && vbs.length > 0)
			{
				for (int i = 0; i < vbs.length; i++)
				{
					SnmpVar vars[] = new SnmpVar[] {new SnmpInt(6)};
					String oid1[] = new String[] {vbs[i][0].getObjectID().toString()};
					miniDslamUtil.setValues(oid1, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Old PM Profile Delete" + (i + 1));
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Deletes device IP traffic profiles that are not in use and returns the names of those it
	 * kept. It first reads a usage column and records each non-empty value as an in-use name, then
	 * walks the profile table and either keeps a row whose decoded name is in use or deletes it
	 * with a SET of 6, waiting for every result. It returns null if a delete fails or times out.
	 */
	public Vector deleteOldProfile2()
	{
		Vector Vector1 = new Vector();
		Properties Props = new Properties();

		try
		{
	    	String oid[] = new String[] {".1.3.6.1.4.1.3646.1300.100.11.1.1.8"};

			/////先查询是否正在使用
	    	Object rv1 = miniDslamUtil.queryValues(oid[0], SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			// A failed usage query shows nothing and leaves the in-use set empty, so every profile
			// row becomes a delete candidate.
			if (rv1 == null || (rv1 instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
				}
				else if (miniDslamUtil.getLastErrorString() != null)
                {
                }
			}
			else
			{
				SnmpVarBind vbs[][] = (SnmpVarBind[][])rv1;

				for (int i = 0; i < vbs.length; i++)
				{
					// Empty values name no profile and are not recorded.
					if (!vbs[i][0].getVariable().toString().equals(""))
		            {
		            	Props.setProperty(vbs[i][0].getVariable().toString(),"true");
		            }
				}
			}
	    	/////先查询是否正在使用

			String oid1[] = new String[] {".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5"};

			// Only this second query reports failures to the user.
			Object rv = miniDslamUtil.queryValues(oid1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (rv == null || (rv instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else if (miniDslamUtil.getLastErrorString() != null)
                {
                	SNMPUtil.showStatus(UIUtil.getFrame(this),
                		"Query Result", miniDslamUtil.getLastErrorString(), 0);
                }

                if (miniDslamUtil.getLastErrorString() == null)
				{
					return Vector1;
				}
			}

			SnmpVarBind vbs[][] = (SnmpVarBind[][])rv;

			if (vbs != null && vbs.length > 0)
			{
				for (int i = 0; i < vbs.length; i++)
				{
					String idtemp = "";
					// The queried column OID has 14 sub-identifiers, so the instance index begins
					// at position 14. Each index sub-identifier becomes one character through a
					// byte cast, so an index of 97.98 gives the name "ab".
					int []oidtemp = vbs[i][0].getObjectID().toIntArray();

					// the profile name is encoded in the OID index, one character per sub-identifier
					for (int j = 14; j < oidtemp.length; j++)
					{
						idtemp = idtemp + (char)(byte)(oidtemp[j]);
					}

					// Properties serves as a set of strings: a non-null lookup means some row of
					// the usage column named this profile.
					if (Props.getProperty(idtemp) != null)
					{
						Vector1.add(idtemp);
					}
					else
					{
			    		SnmpVar vars[] = new SnmpVar[] {new SnmpInt(6)};
			    		String oid2[] = new String[] {vbs[i][0].getObjectID().toString()};
				 		wait = true;
						error = false;

						miniDslamUtil.setValues(oid2, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Old IP Profile Delete" + (i + 1));

						// Stops at the first failed delete and returns null instead of the kept
						// list.
						if(!waitForResponce())
						{
							return null;
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return Vector1;
	}

	/**
	 * Same keep-or-delete pass for multicast service profiles, with in-use names read from another
	 * usage column. The profile column OID also has 14 sub-identifiers, so each name again starts
	 * at position 14 of the index.
	 */
	public Vector deleteOldProfile3()
	{
		Vector Vector1 = new Vector();
		Properties Props = new Properties();

		try
		{
	    	String oid[] = new String[] {".1.3.6.1.4.1.3646.1300.100.5.2.1.5"};

			/////先查询是否正在使用
	    	Object rv1 = miniDslamUtil.queryValues(oid[0], SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (rv1 == null || (rv1 instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
				}
				else if (miniDslamUtil.getLastErrorString() != null)
                {
                }
			}
			else
			{
				SnmpVarBind vbs[][] = (SnmpVarBind[][])rv1;

				for (int i = 0; i < vbs.length; i++)
				{
					if (!vbs[i][0].getVariable().toString().equals(""))
		            {
		            	Props.setProperty(vbs[i][0].getVariable().toString(),"true");
		            }
				}
			}
	    	/////先查询是否正在使用

			String oid1[] = new String[] {".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3"};

			Object rv = miniDslamUtil.queryValues(oid1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (rv == null || (rv instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else if (miniDslamUtil.getLastErrorString() != null)
                {
                	SNMPUtil.showStatus(UIUtil.getFrame(this),
                		"Query Result", miniDslamUtil.getLastErrorString(), 0);
                }

                if (miniDslamUtil.getLastErrorString() == null)
				{
					return Vector1;
				}
			}

			SnmpVarBind vbs[][] = (SnmpVarBind[][])rv;

			if (vbs != null && vbs.length > 0)
			{
				for (int i = 0; i < vbs.length; i++)
				{
					String idtemp = "";
					int []oidtemp = vbs[i][0].getObjectID().toIntArray();

					// the profile name is encoded in the OID index, one character per sub-identifier
					for (int j = 14; j < oidtemp.length; j++)
					{
						idtemp = idtemp + (char)(byte)(oidtemp[j]);
					}

					if (Props.getProperty(idtemp) != null)
					{
						Vector1.add(idtemp);
					}
					else
					{
			    		SnmpVar vars[] = new SnmpVar[] {new SnmpInt(6)};
			    		String oid2[] = new String[] {vbs[i][0].getObjectID().toString()};
				 		wait = true;
						error = false;

						miniDslamUtil.setValues(oid2, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Old Multicast Service Profile Delete" + (i + 1));

						if(!waitForResponce())
						{
							return null;
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return Vector1;
	}

	/**
	 * Same pass for multicast channels, but the in-use IDs come from the service bitmaps: each
	 * bitmap value is turned into a list of channel IDs by BitMaptoChannel1, and every ID is
	 * recorded. The channel table is then walked on two columns: the second column's value is
	 * matched against the in-use set, and the first column's instance OID is the row deleted.
	 */
	public Vector deleteOldProfile4()
	{
		Vector Vector1 = new Vector();
		Properties Props = new Properties();

		try
		{
	    	String oid[] = new String[] {".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2"};

			/////先查询是否正在使用
	    	Object rv1 = miniDslamUtil.queryValues(oid[0], SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (rv1 == null || (rv1 instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
				}
				else if (miniDslamUtil.getLastErrorString() != null)
                {
                }
			}
			else
			{
				SnmpVarBind vbs[][] = (SnmpVarBind[][])rv1;

				for (int i = 0; i < vbs.length; i++)
				{
					Vector vectemp = MulticastServiceProfileBitMap.BitMaptoChannel1(vbs[i][0].getVariable().toString());

						if (!vectemp.isEmpty())
						{
							// lastIndexOf(lastElement()) equals size() - 1, so the loop visits
							// every element of the list.
							for (int j = 0; j <= vectemp.lastIndexOf(vectemp.lastElement()); j++)
							{
		            			Props.setProperty(vectemp.get(j).toString(),"true");
							}
		            	}
				}
			}
	    	/////先查询是否正在使用

			String oid1[] = new String[] {".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6", ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.1"};

			// Both columns are queried together, so each row array holds one binding per column.
			Object rv = miniDslamUtil.queryValues(oid1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (rv == null || (rv instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else if (miniDslamUtil.getLastErrorString() != null)
                {
                	SNMPUtil.showStatus(UIUtil.getFrame(this),
                		"Query Result", miniDslamUtil.getLastErrorString(), 0);
                }

                if (miniDslamUtil.getLastErrorString() == null)
				{
					return Vector1;
				}
			}

			SnmpVarBind vbs[][] = (SnmpVarBind[][])rv;

			if (vbs != null && vbs.length > 0)
			{
				for (int i = 0; i < vbs.length; i++)
				{
					// Index 1 of each row is the binding for the second queried column.
					String idtemp = vbs[i][1].getVariable().toString();

					if (Props.getProperty(idtemp) != null)
					{
						Vector1.add(idtemp);
					}
					else
					{
			    		SnmpVar vars[] = new SnmpVar[] {new SnmpInt(6)};
			    		String oid2[] = new String[] {vbs[i][0].getObjectID().toString()};
				 		wait = true;
						error = false;

						miniDslamUtil.setValues(oid2, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Old Multicast Profile Delete" + (i + 1));

						if(!waitForResponce())
						{
							return null;
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return Vector1;
	}
	/**
	 * Builds the export data for the current tab: a title header, the default headers from props,
	 * a first row of column names and one copied row per table row, then shows the dialog. Tab 0
	 * exports jTable3, tab 2 jTable4 and tab 1 jTable5.
	 */
	public void exportBtn_actionPerformed(ActionEvent e)
	{
		ExportDialog exd = ExportDialog.getInstance(UIUtil.getWindow(this));

		Vector head = new Vector();

		Vector data = new Vector();

		if(jTabbedPane1.getSelectedIndex() == 0)
		{
			//export
				exd.addExportHeader("Title", "IP Traffic Profile Template");
				exd.addDefaultExportHeader(props);

			DefaultTableModel dtm3 = (DefaultTableModel) jTable3.getModel();
			Vector vector_data = dtm3.getDataVector();

			for(int j = 0; j < dtm3.getColumnCount();j++)
			{
				head.add(dtm3.getColumnName(j));
			}
			// Row 0 of the export holds the header names, so table row k becomes export row k+1.
			data.add(0,head);

			for(int k = 0; k < vector_data.size(); k++)
			{
				// Each row is copied into a new Vector, so the replacements below change only the
				// export copy, not the table model.
				data.add(k+1,new Vector((Vector)vector_data.get(k)));

		    	// A first cell whose text ends in Enable.png or Disable.png is replaced in the
		    	// copy by the word enable or disable.
		    	if (((Vector)vector_data.get(k)).get(0).toString().endsWith("Enable.png"))
		    	{
		    		((Vector)data.get(k+1)).remove(0);
		    		((Vector)data.get(k+1)).add(0,"enable");
		    	}
		    	else if (((Vector)vector_data.get(k)).get(0).toString().endsWith("Disable.png"))
		    	{
		    		((Vector)data.get(k+1)).remove(0);
		    		((Vector)data.get(k+1)).add(0,"disable");
		    	}

			}

    			exd.setExportData(data);

		}
		else if (jTabbedPane1.getSelectedIndex() == 2)
		{
			//export
				exd.addExportHeader("Title", "Multicast Service Profile Template");
				exd.addDefaultExportHeader(props);

			DefaultTableModel dtm4 = (DefaultTableModel) jTable4.getModel();
			Vector vector_data = dtm4.getDataVector();

			for(int j = 0; j < dtm4.getColumnCount();j++)
			{
				head.add(dtm4.getColumnName(j));
			}
			data.add(0,head);

			for(int k = 0; k < vector_data.size(); k++)
			{
				data.add(k+1,new Vector((Vector)vector_data.get(k)));

		    	if (((Vector)vector_data.get(k)).get(0).toString().endsWith("Enable.png"))
		    	{
		    		((Vector)data.get(k+1)).remove(0);
		    		((Vector)data.get(k+1)).add(0,"enable");
		    	}
		    	else if (((Vector)vector_data.get(k)).get(0).toString().endsWith("Disable.png"))
		    	{
		    		((Vector)data.get(k+1)).remove(0);
		    		((Vector)data.get(k+1)).add(0,"disable");
		    	}

			}

    			exd.setExportData(data);

		}
		else if (jTabbedPane1.getSelectedIndex() == 1)
		{
			//export
				exd.addExportHeader("Title", "Multicast Channel Profile Template");
				exd.addDefaultExportHeader(props);
			DefaultTableModel dtm5 = (DefaultTableModel) jTable5.getModel();
			Vector vector_data = dtm5.getDataVector();

			for(int j = 0; j < dtm5.getColumnCount();j++)
			{
				head.add(dtm5.getColumnName(j));
			}
			data.add(0,head);

			for(int k = 0; k < vector_data.size(); k++)
			{
				data.add(k+1,new Vector((Vector)vector_data.get(k)));

		    	if (((Vector)vector_data.get(k)).get(0).toString().endsWith("Enable.png"))
		    	{
		    		((Vector)data.get(k+1)).remove(0);
		    		((Vector)data.get(k+1)).add(0,"enable");
		    	}
		    	else if (((Vector)vector_data.get(k)).get(0).toString().endsWith("Disable.png"))
		    	{
		    		((Vector)data.get(k+1)).remove(0);
		    		((Vector)data.get(k+1)).add(0,"disable");
		    	}

			}

    			exd.setExportData(data);

		}

		// The dialog is shown for whichever tab is selected.
		exd.setVisible(true);
	}

	/**
	 * Maps the new tab to a panel (tab 0 to 2, tab 1 to 4, tab 2 to 3), disables the row buttons
	 * until a row is clicked and reloads that table.
	 */
	public void jTabbedPane1_stateChanged(ChangeEvent e)
	{
		detailsBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);

	if (jTabbedPane1.getSelectedIndex() == 0 && panel != 0)
	{
		panel = 2;
	}
	else if (jTabbedPane1.getSelectedIndex() == 2 && panel != 3)
	{
		panel = 3;
	}
	else if (jTabbedPane1.getSelectedIndex() == 1 && panel != 4)
	{
		panel = 4;
	}
		// The reload runs on every tab change, even when panel did not change.
		startQueryThread();
	}

	/**
	 * Any click enables Detail, Delete and Modify when a row is selected and disables them
	 * otherwise. A double-click opens the line dialog read-only and fills it on a helper thread
	 * while the modal dialog blocks here.
	 */
	public void jTable1_mouseClicked(MouseEvent e)
	{
		if (jTable1.getSelectedRow() != -1)
		{
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}
		else
		{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}

		if (e.getClickCount() >= 2)
		{
			actionType = 2;
			profilePanel0.okBtn.setVisible(false);
			profilePanel0.cancelBtn.setText("Close");
			profilePanel0.profileNameTF.setEditable(false);
			profileDlg0.setTitle("xDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
	        (new Thread(new Runnable() {public void run()
				{
					refreshdlg0();
				}})).start();
			profileDlg0.setVisible(true);
		}
	}

	/**
	 * Same handling for the PM threshold table and its dialog.
	 */
	public void jTable2_mouseClicked(MouseEvent e)
	{
		if (jTable2.getSelectedRow() != -1)
		{
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}
		else
		{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}

		if (e.getClickCount() >= 2)
		{
			actionType = 2;
			profilePanel1.okBtn.setVisible(false);
			profilePanel1.cancelBtn.setText("Close");
			profilePanel1.jTextField1.setEditable(false);
			profileDlg1.setTitle("xDSL PM Threshold Profile");
			UIUtil.centerWindow(profileDlg1);
	        (new Thread(new Runnable() {public void run()
				{
					refreshdlg1();
				}})).start();
			profileDlg1.setVisible(true);
		}
	}

	/**
	 * Same handling for the IP traffic table and its dialog.
	 */
	public void jTable3_mouseClicked(MouseEvent e)
	{
		if (jTable3.getSelectedRow() != -1)
		{
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}
		else
		{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}

		if (e.getClickCount() >= 2)
		{
			actionType = 2;
			profilePanel2.okBtn.setVisible(false);
			profilePanel2.cancelBtn.setText("Close");
			profilePanel2.jTextField1.setEditable(false);
			profileDlg2.setTitle("xDSL IP Traffic Profile");
			UIUtil.centerWindow(profileDlg2);
	        (new Thread(new Runnable() {public void run()
				{
					refreshdlg2();
				}})).start();
			profileDlg2.setVisible(true);
		}
	}

	/**
	 * Same handling for the service table. The dialog's channel table is rebuilt read-only on
	 * every click, and a double-click reloads jTable5 before refreshdlg3 copies its rows.
	 */
	public void jTable4_mouseClicked(MouseEvent e)
	{
		if (jTable4.getSelectedRow() != -1)
		{
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}
		else
		{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		
		initTableHeader(false);
		
		if (e.getClickCount() >= 2)
		{
			actionType = 2;
			
			((DefaultTableModel)jTable5.getModel()).setRowCount(0);
				refreshtable4();			
			
			profilePanel3.okBtn.setVisible(false);
			profilePanel3.cancelBtn.setText("Close");
			profilePanel3.jTextField1.setEditable(false);
			profileDlg3.setTitle("xDSL Multicast Service Profile");
			UIUtil.centerWindow(profileDlg3);
	        (new Thread(new Runnable() {public void run()
				{
					refreshdlg3();
				}})).start();
			profileDlg3.setVisible(true);
		}
	}

	/**
	 * Same handling for the channel table; the ID spinner is locked because it is the storage key.
	 */
	public void jTable5_mouseClicked(MouseEvent e)
	{
		if (jTable5.getSelectedRow() != -1)
		{
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}
		else
		{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}

		if (e.getClickCount() >= 2)
		{
			actionType = 2;
			profilePanel4.okBtn.setVisible(false);
			profilePanel4.cancelBtn.setText("Close");
			profilePanel4.jSpinner1.setEnabled(false);
			profileDlg4.setTitle("xDSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);
	        (new Thread(new Runnable() {public void run()
				{
					refreshdlg4();
				}})).start();
			profileDlg4.setVisible(true);
		}
	}

    /**
     * Enter on a focused, enabled button acts as a click: doClick fires the button's action
     * listeners, so the regular handler runs. The remaining key handlers do the same for their
     * buttons.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
        {
            refreshBtn.doClick();
        }
    }

    /**
     * Enter on Add runs the Add handler.
     */
    void addBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
        {
            addBtn.doClick();
        }
    }

    /**
     * Enter on Modify runs the Modify handler.
     */
    void modifyBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
        {
            modifyBtn.doClick();
        }
    }

    /**
     * Enter on Delete runs the Delete handler and its confirmation.
     */
    void deleteBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled())
        {
            deleteBtn.doClick();
        }
    }

    /**
     * Enter on Detail runs the Detail handler.
     */
    void detailsBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.isEnabled())
        {
            detailsBtn.doClick();
        }
    }

    /**
     * Enter on the download button starts the download confirmation.
     */
    void templateBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && templateBtn.isEnabled())
        {
            templateBtn.doClick();
        }
    }

    /**
     * Enter on Export opens the export dialog.
     */
    void exportBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
        {
            exportBtn.doClick();
        }
    }
}
