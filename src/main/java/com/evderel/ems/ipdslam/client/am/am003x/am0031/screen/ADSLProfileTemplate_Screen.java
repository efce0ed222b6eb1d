/*
 * Lists stored xDSL profile templates in a tabbed set of tables and lets the user add, modify,
 * view and delete them through modal dialogs. It can also export a table and write selected
 * templates to a network element over SNMP. Templates live in user storage reached through
 * storageAPI, keyed by profile name, or by numeric ID for multicast channel profiles; each dialog
 * validates its input, builds a fresh template object and adds or updates it under that key. The
 * field panel records which logical table is current, and run(), started by startQueryThread after
 * each save, delete, refresh or tab switch, empties that table and refills it from storage.
 * Downloads run on a worker thread that probes the device, sends one multi-value set per template
 * through miniDslamUtil and waits on the wait and error flags that setResult updates when a reply
 * arrives. customInit has to run before any dialog opens, since it creates the dialogs, sizes the
 * columns and starts the first load.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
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
import javax.swing.border.EtchedBorder;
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
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;

/**
 * Acts as the panel itself, as the Runnable that each query thread executes to reload the current
 * table, and as the ConfigResultListener that miniDslamUtil reports SNMP set results to. jbInit
 * registers it for those results, and startQueryThread hands it to every new Thread.
 */
public class ADSLProfileTemplate_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {

    // util
    Properties props = null;
    private boolean[] v1 = {false, false, false, false, false, false, false, false};
    private int v2 = 0;

    // API
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * customInit hands this object to miniDslamUtil; setProperties fills it from the Properties it
     * receives.
     */
    private ParameterObject po = new ParameterObject();

    /**
     * Stays null when the screen is built through the no-argument constructor; jbInit passes
     * whatever is here to the SNMPUtil it creates.
     */
    private Applet applet = null;
    /**
     * Performs every SNMP query and set on this screen and reports set outcomes back through
     * setResult; destroy releases it.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Last thread started by startQueryThread; stopQueryThread interrupts it and clears the
     * reference.
     */
    private Thread queryThread = null;

    /**
     * Chooses what each dialog's OK button does: ADD calls an addN method, MODIFY a modifyN
     * method. The add and modify button handlers and the double-click handlers set it with the
     * literals 1 and 2, which equal ADD and MODIFY.
     */
    private int actionType = ADD;
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    /**
     * Set true before each set request that has to be awaited; setResult clears it on success, and
     * waitForResponce returns true once it sees it false.
     */
    private boolean wait = false;
    /**
     * Cleared before each awaited set request; setResult sets it on a failed result, and
     * waitForResponce then returns false, which makes the download and cleanup loops stop.
     */
    private boolean error = false;
    /**
     * Logical index of the table on show, kept by jTabbedPane1_stateChanged: 0 is jTable1 (line),
     * 1 jTable2 (PM threshold), 2 jTable6 (traffic policing), 3 jTable4 (multicast service, tab 4)
     * and 4 jTable5 (multicast channel, tab 3). run, clearScreen, getSelectedProfile and the
     * download button branch on this field. The add, modify, delete, detail and export handlers
     * branch on the tab index instead, so the two numberings differ for tabs 3 and 4.
     */
    private int panel = 0;
    /**
     * run checks it once before reading storage; startQueryThread clears it and stopQueryThread
     * sets it.
     */
    boolean isThreadStop = false;
    // layout
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * jbInit adds three tabs, Line, PM Threshold and Traffic Policing, at indexes 0, 1 and 2. The
     * handlers also carry branches for indexes 3 and 4, tied to jTable5 and jTable4.
     */
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel1 = new JPanel();
    /**
     * Shared by jPanel1 and jTabbedPane1; border2 is an identical border for the progress bar's
     * panel.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    /**
     * The seven buttons sit in jPanel1 in the order refresh, add, modify, delete, detail, download
     * and export. Detail, delete and modify start disabled and are enabled by a row click in a
     * table.
     */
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
     * jTable1, jTable2 and jTable6 are placed in the three tabs. jTable3, jTable4 and jTable5 get
     * models and listeners but no scroll pane in jbInit. jTable5 is still loaded by the multicast
     * handlers, because refreshdlg3 and the add path of the multicast service dialog copy its
     * rows.
     */
    JTable jTable1 = new JTable();
    JTable jTable2 = new JTable();
    JTable jTable3 = new JTable();

    /**
     * Column identifiers for jTable1. Column 0, with the empty name, holds the Boolean check box
     * read by getSelectedProfile. Column 1 holds the profile name that the detail, delete and
     * download code use as the storage key. initTable() looks columns up by these exact strings,
     * so renaming one here needs the same change there.
     */
    String[] columnName1 = new String[]{"", "Profile Name", "xDSL", "Channel", "RateMode",
        "Uprate Max / Min", "Dnrate Max / Min"};
    /**
     * Four ES / SES / UAS triples built by refreshtable1, in the order ATUC 15 min, ATUC 1 day,
     * ATUR 15 min, ATUR 1 day.
     */
    String[] columnName2 = new String[]{"", "Profile Name", "ATUC 15Min ES / SES / UAS",
        "ATUC 1Day ES / SES / UAS", "ATIR 15Min ES / SES / UAS", "ATUR 1Day ES / SES / UAS"};
    /**
     * jTable3 columns filled by refreshtable2: priority name, downstream rate and the upstream
     * limit label.
     */
    String[] columnName3 = new String[]{"", "Profile Name", "Queue",
        "Downstream Rate (Kbps)", "Upstream Rate (Kbps)"};

    /**
     * jTable4 columns; column 2 holds the text refreshtable3 produces from the stored bitmap.
     */
    String[] columnName4 = new String[]{"", "Profile Name", "Multicast Channel Profile IDs"};
    /**
     * jTable5 columns. Column 1 is the numeric ID, which refreshdlg4, delete4 and the duplicate
     * check in add4 read; column 2 is the name.
     */
    String[] columnName5 = new String[] {"", "ID", "Profile Name", "Multicast Channel IP Address",
                                            "Queue", "Downstream Rate (Kbps)"};

    /**
     * jTable6 columns; column 2 is the CIR and column 3 the action label that refreshdlg5 hands
     * back to the dialog's combo box.
     */
    String[] columnName6 = new String[]{"", "Profile Name", "Us CIR (Mbps)", "Action"};

    //Profile dlg
    JDialog profileDlg0 = null;
    /**
     * Each profileDlgN hosts profilePanelN. All seven stay null until customInit creates them, so
     * any button or double click before that fails on them.
     */
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg5 = null;
    JDialog profileDlg6 = null;

    /**
     * Dialog bodies: profilePanel0 edits line profiles, 1 PM thresholds, 2 IP traffic, 3 multicast
     * service, 4 multicast channel and 6 traffic policing. profilePanel5 is a second channel
     * panel, used read-only from profilePanel3's jButton1.
     */
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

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
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    BorderLayout borderLayout9 = new BorderLayout();
    /**
     * customInit sets the maximum to 1200. A download resets it to the number of ticked names, and
     * the worker moves the value as each template is sent.
     */
    JProgressBar jProgressBar1 = new JProgressBar();
  // Line standard flags, index 0 is the highest bit (128), index 7 the lowest (1)
  private boolean lineStandardBits[] = {
    false, false, false, false, false, false, false, false
  };
  /**
   * Result field of lineStandardDataAcces; its value only means something right after that call.
   */
  private int lineStandardValue = 0;

    /**
     * Used by main. No applet is set, so the SNMPUtil built in jbInit receives null.
     */
    public ADSLProfileTemplate_Screen() {
      try {
        jbInit();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * The applet is stored before jbInit runs, because jbInit builds miniDslamUtil from this
     * field.
     */
    public ADSLProfileTemplate_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the widget tree, wires every listener and prepares the SNMP utility. The dialogs are
     * not created here, so the listeners only reach profileDlgN when they fire. Column sizing
     * through initTable() is left to customInit, after initTable(JTable, String[]) below has set
     * the column identifiers it looks up.
     */
    private void jbInit() throws Exception {
      this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        exportBtn.setText("Export");
        exportBtn.addActionListener(new
            ADSLProfileTemplate_Screen_exportBtn_actionAdapter(this));
        templateBtn.setText("Download Selected Profiles to NE");
        templateBtn.addActionListener(new ADSLProfileTemplate_Screen_templateBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        // Each key adapter forwards a released Enter key to the matching ...keyReleased method,
        // which clicks the button only while it is enabled.
        refreshBtn.addKeyListener(new ADSLProfileTemplate_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new ADSLProfileTemplate_Screen_refreshBtn_actionAdapter(this));
        deleteBtn.setToolTipText("Delete");
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new ADSLProfileTemplate_Screen_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new ADSLProfileTemplate_Screen_deleteBtn_actionAdapter(this));
        addBtn.setToolTipText("");
        addBtn.setText("Add");
        addBtn.addKeyListener(new ADSLProfileTemplate_Screen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new ADSLProfileTemplate_Screen_addBtn_actionAdapter(this));
        modifyBtn.setToolTipText("");
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new ADSLProfileTemplate_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new ADSLProfileTemplate_Screen_modifyBtn_actionAdapter(this));
        detailsBtn.setText("Detail");
        detailsBtn.addKeyListener(new ADSLProfileTemplate_Screen_detailsBtn_keyAdapter(this));
        detailsBtn.addActionListener(new ADSLProfileTemplate_Screen_showBtn_actionAdapter(this));
        jTabbedPane1.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel3.setLayout(borderLayout3);
        jPanel4.setLayout(borderLayout4);
        jPanel5.setLayout(borderLayout5);
        jPanel6.setLayout(borderLayout6);
        // The mouse adapters route clicks to the jTableN_mouseClicked methods, which enable the
        // row buttons and open the read-only dialog on a double click.
        jTable1.addMouseListener(new ADSLProfileTemplate_Screen_jTable1_mouseAdapter(this));
        jTable2.addMouseListener(new ADSLProfileTemplate_Screen_jTable2_mouseAdapter(this));
        jTable3.addMouseListener(new ADSLProfileTemplate_Screen_jTable3_mouseAdapter(this));
        jTable4.addMouseListener(new ADSLProfileTemplate_Screen_jTable4_mouseAdapter(this));
        jTable5.addMouseListener(new ADSLProfileTemplate_Screen_jTable5_mouseAdapter(this));
        jPanel7.setLayout(borderLayout7);
        jTable6.addMouseListener(new ADSLProfileTemplate_Screen_jTable6_mouseAdapter(this));
        jPanel8.setLayout(borderLayout8);
        jPanel9.setBorder(border2);
        jPanel9.setLayout(borderLayout9);
        this.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel1.add(refreshBtn);
        jPanel1.add(addBtn);
        jPanel1.add(modifyBtn);
        jPanel1.add(deleteBtn);
        jPanel1.add(detailsBtn);
        jPanel1.add(templateBtn);
        jPanel1.add(exportBtn);
        jPanel8.add(jPanel9, BorderLayout.NORTH);
        // The order of these add calls fixes the indexes the handlers test: Line is 0, PM
        // Threshold 1 and, added below, Traffic Policing 2.
        jTabbedPane1.add(jPanel2, "Line");
                jScrollPane1.getViewport().add(jTable1);
                jTabbedPane1.add(jPanel3, "PM Threshold");
                jScrollPane2.getViewport().add(jTable2);

        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jPanel3.add(jScrollPane2, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel7, "Traffic Policing");
        jPanel7.add(jScrollPane6, BorderLayout.CENTER);
        jScrollPane6.getViewport().add(jTable6);
        jPanel8.add(jPanel1, BorderLayout.CENTER);
      this.add(jPanel8, java.awt.BorderLayout.SOUTH);
        jPanel9.add(jProgressBar1, BorderLayout.CENTER);
        // OK handler for the line dialog. The reload runs whether or not add0 or modify0 saved
        // anything. When validation fails they return before hiding the dialog, so the dialog
        // stays open for correction while the table reloads behind it.
        profilePanel0.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if (actionType == ADD) {
                    ADSLProfileTemplate_Screen.this.add0();
              }
              else if (actionType == MODIFY) {
                    ADSLProfileTemplate_Screen.this.modify0();
              }
                ADSLProfileTemplate_Screen.this.startQueryThread();
                ADSLProfileTemplate_Screen.this.setNormalCursor();
            }
        });
        // Traffic policing dialog OK: add5 or modify5 by actionType, then the same reload and
        // cursor reset.
        profilePanel6.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if (actionType == ADD) {
                    ADSLProfileTemplate_Screen.this.add5();
              }
              else if (actionType == MODIFY) {
                    ADSLProfileTemplate_Screen.this.modify5();
              }
                ADSLProfileTemplate_Screen.this.startQueryThread();
                ADSLProfileTemplate_Screen.this.setNormalCursor();
            }
        });
        // The PM, IP traffic, multicast service and channel dialogs below follow the same pattern:
        // add or modify by actionType, then a reload.
        profilePanel1.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if (actionType == ADD) {
                    ADSLProfileTemplate_Screen.this.add1();
              }
              else if (actionType == MODIFY) {
                    ADSLProfileTemplate_Screen.this.modify1();
              }
                ADSLProfileTemplate_Screen.this.startQueryThread();
                ADSLProfileTemplate_Screen.this.setNormalCursor();
            }
        });

        profilePanel2.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if (actionType == ADD) {
                    ADSLProfileTemplate_Screen.this.add2();
              }
              else if (actionType == MODIFY) {
                    ADSLProfileTemplate_Screen.this.modify2();
              }
                ADSLProfileTemplate_Screen.this.startQueryThread();
                ADSLProfileTemplate_Screen.this.setNormalCursor();
            }
        });

        profilePanel3.jButton1.setEnabled(false);
        // jButton1 opens the channel detail for one row. On focus it is enabled only when exactly
        // one row of profilePanel3's table is selected, and it is disabled again when the table
        // loses focus.
        profilePanel3.jTable1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
              new Thread(new Runnable() {
                public void run() {
                  int selectLen = profilePanel3.jTable1.getSelectedRows().length;
                  if (selectLen == 1) {
                    profilePanel3.jButton1.setEnabled(true);
                  }
                  else {
                    profilePanel3.jButton1.setEnabled(false);
                  }
                }
              }).start();

            }

            public void focusLost(FocusEvent e) {
              new Thread(new Runnable() {
                public void run() {
                  profilePanel3.jButton1.setEnabled(false);
                }
              }).start();
            }
          });

        profilePanel3.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if (actionType == ADD) {
                    ADSLProfileTemplate_Screen.this.add3();
              }
              else if (actionType == MODIFY) {
                    ADSLProfileTemplate_Screen.this.modify3();
              }
                ADSLProfileTemplate_Screen.this.startQueryThread();
                ADSLProfileTemplate_Screen.this.setNormalCursor();
            }
        });

        profilePanel4.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if (actionType == ADD) {
                    ADSLProfileTemplate_Screen.this.add4();
              }
              else if (actionType == MODIFY) {
                    ADSLProfileTemplate_Screen.this.modify4();
              }
                ADSLProfileTemplate_Screen.this.startQueryThread();
                ADSLProfileTemplate_Screen.this.setNormalCursor();
            }
        });

        profilePanel5.cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                profileDlg5.setVisible(false);
            }
        });

        // Shows the channel profile for the selected row of profilePanel3's table in profileDlg5,
        // with every input locked and OK hidden. The fields are filled on a separate thread
        // started before setVisible, because the modal dialog blocks this handler until it is
        // closed.
        profilePanel3.jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                profilePanel5.okBtn.setVisible(false);
                profilePanel5.cancelBtn.setText("Close");
                profilePanel5.jComboBox1.setEnabled(false);
                profilePanel5.jSpinner1.setEnabled(false);
                profilePanel5.jSpinner2.setEnabled(false);
                profilePanel5.jTextField1.setEditable(false);
                profilePanel5.ipAddressField1.setEditable(false);
                profileDlg5.setTitle("xDSL Multicast Channel Profile Template");
                UIUtil.centerWindow(profileDlg5);

                new Thread(new Runnable() {
                    public void run() {
                        try {

                            // Column 1 of this table is the ID column set up by initTableHeader.
                            // The same string serves as the storage key and, parsed as an Integer,
                            // as the spinner value. A non-numeric value throws
                            // NumberFormatException before the lookup, and the catch below prints
                            // it with the other fields left as they were.
                            final String templateName = profilePanel3.jTable1.getValueAt(
                                profilePanel3.jTable1.getSelectedRow(), 1).toString();
                            profilePanel5.jSpinner1.setValue(
                                new Integer(profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.
                                getSelectedRow(), 1).toString()));
                            // Channel templates are stored under their ID string, as add4 does, so
                            // the lookup uses the ID. When none exists the dialog shows only the
                            // ID.
                            Object object = storageAPI.getObject(templateName, "MulticastProfileTemplate");
                            if (object == null) { return; }
                            MulticastProfileTemplate mt = (MulticastProfileTemplate) object;

                            profilePanel5.jTextField1.setText(mt.getProfileName());
                            profilePanel5.ipAddressField1.setText(mt.getProfileIPAddress());
                            // The stored priority is the combo index chosen when the template was
                            // saved, 0 low through 3 highest as refreshtable4 labels them.
                            profilePanel5.jComboBox1.setSelectedIndex(mt.getProfilePriority());
                            profilePanel5.jSpinner2.setValue(new Integer(mt.getProfileRate()));
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                    }
                }).start();
                profileDlg5.setVisible(true);
            }
        });

        // The Cancel buttons only hide their dialogs, and nothing entered is saved; the add and
        // modify handlers repopulate the fields on the next open.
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

        // Besides hiding the dialog, this disables jButton1 and selects all rows of the service
        // table, the same steps add3 and modify3 take after saving.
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

        profilePanel6.cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                profileDlg6.setVisible(false);
            }
        });

        // Each table gets its model and column identifiers here; initTable() in customInit later
        // sizes columns by these identifiers.
        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);
        initTable(jTable3, columnName3);
        initTable(jTable4, columnName4);
        initTable(jTable5, columnName5);
        initTable(jTable6, columnName6);
        // The row buttons stay off until a row is clicked, because their handlers read the
        // selected row.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        // Switching tabs recomputes panel and reloads the matching table.
        jTabbedPane1.addChangeListener(new ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(
            this));

        UIUtil.setAllComponentFont(this);

        // init miniDslamUtil
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Registers this screen so set outcomes arrive in setResult, which drives the wait and
        // error flags used by the download and cleanup loops.
        miniDslamUtil.setConfigResultListener(this);

    }

  /**
   * Modal dialogs make setVisible(true) block the calling handler until the dialog is hidden,
   * which is why the loaders are started on threads before it. pack computes a layout, then
   * setSize fixes the window at 600 by 500.
   */
  void initCfgDialog(JDialog dlg, JPanel panel) {
    dlg.getContentPane().add(panel);
    dlg.setModal(true);
    dlg.pack();
    dlg.setSize(600,500);
  }

  /**
   * Sizes columns by identifier, so it has to run after initTable(JTable, String[]), which sets
   * the identifiers. getColumn throws IllegalArgumentException for an identifier that is missing.
   * The empty identifier is the check box column, held at 20 pixels and not resizable.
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
   * Only the column 0 check box is editable; rows change only by rebuilding the model. Setting a new model
   * replaces the table's columns, so the identifiers must be set after setModel.
   */
  void initTable(JTable jTable, String[] columnName) {
        // This renderer covers Object columns. The check box column keeps the table's built-in
        // Boolean renderer, because getColumnClass below reports Boolean for column 0.
        jTable.setDefaultRenderer(Object.class, new
        MultiColorTableCellRenderer());

        // Reporting Boolean for column 0 gives that column a check box editor, so each row needs a
        // Boolean object there, which is what the refreshtable methods add.
        jTable.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return column == 0;
            }

            public Class getColumnClass(int column) {
                return column == 0 ? Boolean.class : Object.class;
            }
        });
        ((DefaultTableModel) jTable.getModel()).setColumnIdentifiers(columnName);

    }

    // ========================== UI Need ========================== //
    /**
     * Wait Cursor
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    /**
     * Normal Cursor
     */
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Turns all seven buttons and the tab pane on or off together. run later re-enables only add,
     * refresh, export and download, so delete, detail and modify stay off after a reload until a
     * row is clicked.
     */
    public void setBtnState(boolean state) {
        this.jTabbedPane1.setEnabled(state);
        this.deleteBtn.setEnabled(state);
        this.detailsBtn.setEnabled(state);
        this.modifyBtn.setEnabled(state);
        this.addBtn.setEnabled(state);
        this.refreshBtn.setEnabled(state);
        this.exportBtn.setEnabled(state);
        this.templateBtn.setEnabled(state);
    }

    /**
     * Empties the table that panel points at. run calls it before reloading, because the
     * refreshtable methods append rows without clearing.
     */
    public void clearScreen(){
        if(panel==0){
            DefaultTableModel tm0=(DefaultTableModel)jTable1.getModel();
            tm0.setRowCount(0);
        } else if(panel==1){
            DefaultTableModel tm1=(DefaultTableModel)jTable2.getModel();
            tm1.setRowCount(0);
        } else if(panel==2){
            DefaultTableModel tm6=(DefaultTableModel)jTable6.getModel();
            tm6.setRowCount(0);
        } else if(panel==3){
            DefaultTableModel tm4=(DefaultTableModel)jTable4.getModel();
            tm4.setRowCount(0);
        } else if(panel==4){
            DefaultTableModel tm5=(DefaultTableModel)jTable5.getModel();
            tm5.setRowCount(0);
        }
    }

  /**
   * Keeps the Properties for the export headers and loads them into po, the object customInit
   * hands to miniDslamUtil.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Completes setup once the panel is in place. It hands po to miniDslamUtil, creates the seven
   * modal dialogs owned by the frame found for this panel, sizes the table columns and starts the
   * first load. The applet argument is not read, because miniDslamUtil was built from the
   * constructor's applet.
   */
  public void customInit(Applet applet) {
    jProgressBar1.setMaximum(1200);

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
    initTable();
    startQueryThread();
  }


  /**
   * Removes listeners from this panel and from every dialog body, stops the query thread and
   * releases the SNMP utility.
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
   * Each call starts a new thread running run(), and clearing isThreadStop first lets that run
   * proceed. A thread started earlier is not interrupted here and keeps running to its end.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * run tests isThreadStop once, before reading storage, so a reload already past that point is
   * not cut short by the flag.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if(null != queryThread) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

    /**
     * Builds the line standard bit mask from the eight check boxes. jCheckBox1 carries weight 1
     * and jCheckBox8 weight 128, so boxes 1 and 8 together add 129. The field is cleared first,
     * the sum is stored in the lineStandardValue field and that field is returned.
     */
    private int lineStandardDataAcces(){
        lineStandardValue = 0;
        if(profilePanel0.jCheckBox1.isSelected()){
            lineStandardValue++;
        }
        if(profilePanel0.jCheckBox2.isSelected()){
            lineStandardValue+=2;
        }
        if(profilePanel0.jCheckBox3.isSelected()){
            lineStandardValue+=4;
        }
        if(profilePanel0.jCheckBox4.isSelected()){
            lineStandardValue+=8;
        }
        if(profilePanel0.jCheckBox5.isSelected()){
            lineStandardValue+=16;
        }
        if(profilePanel0.jCheckBox6.isSelected()){
            lineStandardValue+=32;
        }
        if(profilePanel0.jCheckBox7.isSelected()){
            lineStandardValue+=64;
        }
        if(profilePanel0.jCheckBox8.isSelected()){
            lineStandardValue+=128;
        }
        return lineStandardValue;
    }

    /**
     * Decodes a line standard mask into lineStandardBits, index 0 for weight 128 down to index 7
     * for weight 1, subtracting each weight once it is found. For 129: 129/128 is 1, so bit 0 is
     * set and 1 remains; every quotient after that is 0 until 1/1, which sets bit 7. It only ever
     * sets entries true, so the caller has to clear the array afterwards, as refreshdlg0 does.
     * Values from 0 to 255 decode fully, but for 256 the first quotient is 2 and no entry is set
     * at all.
     */
    private void lineStandardDataAccess(int data){
        if( (data/128)==1 ) {
            lineStandardBits[0]=true;
            data=data-128;
        }if( (data/64)==1 ) {
            lineStandardBits[1]=true;
            data=data-64;
        }if( (data/32)==1 ) {
            lineStandardBits[2]=true;
            data=data-32;
        }if( (data/16)==1 ) {
            lineStandardBits[3]=true;
            data=data-16;
        }if( (data/8)==1 ) {
            lineStandardBits[4]=true;
            data=data-8;
        }if( (data/4)==1 ) {
            lineStandardBits[5]=true;
            data=data-4;
        }if( (data/2)==1 ) {
            lineStandardBits[6]=true;
            data=data-2;
        }if( (data/1)==1 ) {
            lineStandardBits[7]=true;
            data=data-1;
        }
    }

    /**
     * Loads the profile selected in jTable1 into the line profile dialog. Column 1 holds the name,
     * column 3 the channel mode and column 4 the rate mode. With no row selected, getSelectedRow
     * returns -1, and the resulting exception is printed by the catch below. If no stored template
     * has that name, the method returns after setting only the name field. The other controls then
     * keep their previous values.
     */
    public void refreshdlg0() {
        // The detail, modify or double-click handler runs this on a worker thread while the modal
        // dialog opens.
        try{
            String profileName = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
            profilePanel0.profileNameTF.setText(profileName);
            
            Object profilerow = storageAPI.getObject(profileName, "LineProfileTemplate");
            if (profilerow == null) {
                return;
            }
            LineProfileTemplate Line = (LineProfileTemplate) profilerow;
            // The rate mode radio follows the table text produced by refreshtable0. Each
            // jRadioButtonN_actionPerformed(null) call also runs the panel's own handler for that
            // radio.
            if(jTable1.getValueAt(jTable1.getSelectedRow(), 4).toString()=="Fixed"){
                profilePanel0.jRadioButton3.setSelected(true);
                profilePanel0.jRadioButton3_actionPerformed(null);
            }else if(jTable1.getValueAt(jTable1.getSelectedRow(), 4).toString()=="Adaptive/Startup"){
                profilePanel0.jRadioButton4.setSelected(true);
                profilePanel0.jRadioButton4_actionPerformed(null);
            }else if(jTable1.getValueAt(jTable1.getSelectedRow(), 4).toString()=="Adaptive/Runtime"){
                profilePanel0.jRadioButton5.setSelected(true);
                profilePanel0.jRadioButton5_actionPerformed(null);
            }
            // Stored rates are the dialog value times 1000, because add0 and modify0 multiply the
            // spinner value by 1000, so 2976000 comes back as 2976. The fast-channel rates are
            // read for both channel types, since add0 and modify0 store the same minimum and
            // maximum in the fast and interleave fields.
            profilePanel0.jSpinner4.setValue(new Integer(Line.getAtucChanConfFastMinTxRate()/1000));
            profilePanel0.jSpinner5.setValue(new Integer(Line.getAtucChanConfFastMaxTxRate()/1000));
            profilePanel0.jSpinner1.setValue(new Integer(Line.getAturChanConfFastMinTxRate()/1000));
            profilePanel0.jSpinner2.setValue(new Integer(Line.getAturChanConfFastMaxTxRate()/1000));
            // jSpinner9 to 13 hold the downstream (Atuc) margins Max, Upshift, Target, Downshift
            // and Min, and jSpinner16 to 20 the upstream (Atur) ones, matching the setters in
            // add0.
            profilePanel0.jSpinner9.setValue(new Integer(Line.getAtucConfMaxSnrMgn()));
            profilePanel0.jSpinner10.setValue(new Integer(Line.getAtucConfUpshiftSnrMgn()));
            profilePanel0.jSpinner11.setValue(new Integer(Line.getAtucConfTargetSnrMgn()));
            profilePanel0.jSpinner12.setValue(new Integer(Line.getAtucConfDownshiftSnrMgn()));
            profilePanel0.jSpinner13.setValue(new Integer(Line.getAtucConfMinSnrMgn()));
            profilePanel0.jSpinner16.setValue(new Integer(Line.getAturConfMaxSnrMgn()));
            profilePanel0.jSpinner17.setValue(new Integer(Line.getAturConfUpshiftSnrMgn()));
            profilePanel0.jSpinner18.setValue(new Integer(Line.getAturConfTargetSnrMgn()));
            profilePanel0.jSpinner19.setValue(new Integer(Line.getAturConfDownshiftSnrMgn()));
            profilePanel0.jSpinner20.setValue(new Integer(Line.getAturConfMinSnrMgn()));
            profilePanel0.jSpinner7.setValue(new Integer(Line.getAtucConfMinUpshiftTime()));
            profilePanel0.jSpinner8.setValue(new Integer(Line.getAtucConfMinDownshiftTime()));
            profilePanel0.jSpinner14.setValue(new Integer(Line.getAturConfMinUpshiftTime()));
            profilePanel0.jSpinner15.setValue(new Integer(Line.getAturConfMinDownshiftTime()));
            // jSpinner22 holds the downstream (Atuc) nominal PSD and jSpinner21 the upstream one.
            profilePanel0.jSpinner22.setValue(new Integer(Line.getAtucConfMaxNominalPSD()));
            profilePanel0.jSpinner21.setValue(new Integer(Line.getAturConfMaxNominalPSD()));
            // The channel radio follows the column 3 text. Both branches load the stored
            // interleave delays, which are 0 for fast profiles because add0 writes 0 in that case.
            if(jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString()=="Interleave"){
                profilePanel0.jRadioButton1.setSelected(true);
                profilePanel0.jRadioButton1_actionPerformed(null);
                profilePanel0.jSpinner6.setValue(new Integer(Line.getAtucChanConfMaxInterleaveDelay()));
                profilePanel0.jSpinner3.setValue(new Integer(Line.getAturChanConfMaxInterleaveDelay()));
            }else if(jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString()=="Fast"){
                profilePanel0.jRadioButton2.setSelected(true);
                profilePanel0.jRadioButton2_actionPerformed(null);
                profilePanel0.jSpinner6.setValue(new Integer(Line.getAtucChanConfMaxInterleaveDelay()));
                profilePanel0.jSpinner3.setValue(new Integer(Line.getAturChanConfMaxInterleaveDelay()));
            }
            // Power mode 0 selects jRadioButton7 and 1 selects jRadioButton6, the same mapping
            // add0 uses when saving; other values leave the radios unchanged.
            if(Line.getPowerMode()==0){
                profilePanel0.jRadioButton7.setSelected(true);
                profilePanel0.jRadioButton7_actionPerformed(null);
            }else if(Line.getPowerMode()==1){
                profilePanel0.jRadioButton6.setSelected(true);
                profilePanel0.jRadioButton6_actionPerformed(null);
            }
            profilePanel0.jSpinner23.setValue(new Integer(Line.getPowerL2MinRate()));
            profilePanel0.jSpinner24.setValue(new Integer(Line.getPowerL2MaxRate()));
            profilePanel0.jSpinner25.setValue(new Integer(Line.getPowerL0Time()));
            profilePanel0.jSpinner26.setValue(new Integer(Line.getPowerL2Time()));
            // Any nonzero CPE L3 state shows as accept; add0 writes 1 for accept and 0 for reject.
            if(Line.getCpeL3State()==0){
                profilePanel0.CPEL3StateRequestRejectRadio.setSelected(true);
            }else{
                profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);
            }
            // The INP values are combo indexes, stored by add0 with getSelectedIndex.
            profilePanel0.jComboBox2.setSelectedIndex(Line.getAtucMinINP());
            profilePanel0.jComboBox1.setSelectedIndex(Line.getAturMinINP());
            lineStandardDataAccess(Line.getLineStandard());
            // Bit 7, weight 1, belongs to jCheckBox1, and bit 0, weight 128, to jCheckBox8, so a
            // stored 129 ticks boxes 1 and 8.
            profilePanel0.jCheckBox1.setSelected(lineStandardBits[7]);
            profilePanel0.jCheckBox2.setSelected(lineStandardBits[6]);
            profilePanel0.jCheckBox3.setSelected(lineStandardBits[5]);
            profilePanel0.jCheckBox4.setSelected(lineStandardBits[4]);
            profilePanel0.jCheckBox5.setSelected(lineStandardBits[3]);
            profilePanel0.jCheckBox6.setSelected(lineStandardBits[2]);
            profilePanel0.jCheckBox7.setSelected(lineStandardBits[1]);
            profilePanel0.jCheckBox8.setSelected(lineStandardBits[0]);
            // lineStandardDataAccess never clears entries, so the array is reset here for the next
            // profile. An exception above skips this reset.
            for(int i=0;i<lineStandardBits.length;i++){
                lineStandardBits[i]=false;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

  /**
   * Fills the PM threshold dialog from the template named in column 1 of the selected jTable2 row.
   * A stored 0 means the threshold is off: its box is cleared and its field disabled and shown as
   * 0. Boxes 1-3 pair with fields 2-4 (ATUC 15 min ES, SES, UAS), 4-6 with 5-7 (ATUC 1 day), 7-9
   * with 8-10 (ATUR 15 min) and 10-12 with 11-13 (ATUR 1 day). add1 and modify1 read the same
   * pairs.
   */
  public void refreshdlg1() {
    try{
      String profileName = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
            profilePanel1.jTextField1.setText(profileName);
            Object profilerow = storageAPI.getObject(profileName, "PMProfileTemplate");
      if (profilerow == null) {
        return;
      }
            PMProfileTemplate pm = (PMProfileTemplate) profilerow;
            if(pm.getAtuc15MinES()==0){
                profilePanel1.jCheckBox1.setSelected(false);
                // The box's own handler runs before the field is set, and the explicit setEnabled
                // after it fixes the field's final state either way.
                profilePanel1.jCheckBox1_actionPerformed(null);
                profilePanel1.jTextField2.setEnabled(false);
                profilePanel1.jTextField2.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox1.setSelected(true);
                profilePanel1.jCheckBox1_actionPerformed(null);
                profilePanel1.jTextField2.setEnabled(true);
                profilePanel1.jTextField2.setValue(new Integer(""+pm.getAtuc15MinES()));
            }
            if(pm.getAtuc15MinSES()==0){
                profilePanel1.jCheckBox2.setSelected(false);
                profilePanel1.jCheckBox2_actionPerformed(null);
                profilePanel1.jTextField3.setEnabled(false);
                profilePanel1.jTextField3.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox2.setSelected(true);
                profilePanel1.jCheckBox2_actionPerformed(null);
                profilePanel1.jTextField3.setEnabled(true);
                profilePanel1.jTextField3.setValue(new Integer(""+pm.getAtuc15MinSES()));
            }
            if(pm.getAtuc15MinUAS()==0){
                profilePanel1.jCheckBox3.setSelected(false);
                profilePanel1.jCheckBox3_actionPerformed(null);
                profilePanel1.jTextField4.setEnabled(false);
                profilePanel1.jTextField4.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox3.setSelected(true);
                profilePanel1.jCheckBox3_actionPerformed(null);
                profilePanel1.jTextField4.setEnabled(true);
                profilePanel1.jTextField4.setValue(new Integer(""+pm.getAtuc15MinUAS()));
            }
            if(pm.getAtur15MinES()==0){
                profilePanel1.jCheckBox7.setSelected(false);
                profilePanel1.jCheckBox7_actionPerformed(null);
                profilePanel1.jTextField8.setEnabled(false);
                profilePanel1.jTextField8.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox7.setSelected(true);
                profilePanel1.jCheckBox7_actionPerformed(null);
                profilePanel1.jTextField8.setEnabled(true);
                profilePanel1.jTextField8.setValue(new Integer(""+pm.getAtur15MinES()));
            }
            if(pm.getAtur15MinSES()==0){
                profilePanel1.jCheckBox8.setSelected(false);
                profilePanel1.jCheckBox8_actionPerformed(null);
                profilePanel1.jTextField9.setEnabled(false);
                profilePanel1.jTextField9.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox8.setSelected(true);
                profilePanel1.jCheckBox8_actionPerformed(null);
                profilePanel1.jTextField9.setEnabled(true);
                profilePanel1.jTextField9.setValue(new Integer(""+pm.getAtur15MinSES()));
            }
            if(pm.getAtur15MinUAS()==0){
                profilePanel1.jCheckBox9.setSelected(false);
                profilePanel1.jCheckBox9_actionPerformed(null);
                profilePanel1.jTextField10.setEnabled(false);
                profilePanel1.jTextField10.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox9.setSelected(true);
                profilePanel1.jCheckBox9_actionPerformed(null);
                profilePanel1.jTextField10.setEnabled(true);
                profilePanel1.jTextField10.setValue(new Integer(""+pm.getAtur15MinUAS()));
            }
            if(pm.getAtuc1DayES()==0){
                profilePanel1.jCheckBox4.setSelected(false);
                profilePanel1.jCheckBox4_actionPerformed(null);
                profilePanel1.jTextField5.setEnabled(false);
                profilePanel1.jTextField5.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox4.setSelected(true);
                profilePanel1.jCheckBox4_actionPerformed(null);
                profilePanel1.jTextField5.setEnabled(true);
                profilePanel1.jTextField5.setValue(new Integer(""+pm.getAtuc1DayES()));
            }
            if(pm.getAtuc1DaySES()==0){
                profilePanel1.jCheckBox5.setSelected(false);
                profilePanel1.jCheckBox5_actionPerformed(null);
                profilePanel1.jTextField6.setEnabled(false);
                profilePanel1.jTextField6.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox5.setSelected(true);
                profilePanel1.jCheckBox5_actionPerformed(null);
                profilePanel1.jTextField6.setEnabled(true);
                profilePanel1.jTextField6.setValue(new Integer(""+pm.getAtuc1DaySES()));
            }
            if(pm.getAtuc1DayUAS()==0){
                profilePanel1.jCheckBox6.setSelected(false);
                profilePanel1.jCheckBox6_actionPerformed(null);
                profilePanel1.jTextField7.setEnabled(false);
                profilePanel1.jTextField7.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox6.setSelected(true);
                profilePanel1.jCheckBox6_actionPerformed(null);
                profilePanel1.jTextField7.setEnabled(true);
                profilePanel1.jTextField7.setValue(new Integer(""+pm.getAtuc1DayUAS()));
            }
            if(pm.getAtur1DayES()==0){
                profilePanel1.jCheckBox10.setSelected(false);
                profilePanel1.jCheckBox10_actionPerformed(null);
                profilePanel1.jTextField11.setEnabled(false);
                profilePanel1.jTextField11.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox10.setSelected(true);
                profilePanel1.jCheckBox10_actionPerformed(null);
                profilePanel1.jTextField11.setEnabled(true);
                profilePanel1.jTextField11.setValue(new Integer(""+pm.getAtur1DayES()));
            }
            if(pm.getAtur1DaySES()==0){
                profilePanel1.jCheckBox11.setSelected(false);
                profilePanel1.jCheckBox11_actionPerformed(null);
                profilePanel1.jTextField12.setEnabled(false);
                profilePanel1.jTextField12.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox11.setSelected(true);
                profilePanel1.jCheckBox11_actionPerformed(null);
                profilePanel1.jTextField12.setEnabled(true);
                profilePanel1.jTextField12.setValue(new Integer(""+pm.getAtur1DaySES()));
            }
            if(pm.getAtur1DayUAS()==0){
                profilePanel1.jCheckBox12.setSelected(false);
                profilePanel1.jCheckBox12_actionPerformed(null);
                profilePanel1.jTextField13.setEnabled(false);
                profilePanel1.jTextField13.setValue(new Integer("0"));
            }else{
                profilePanel1.jCheckBox12.setSelected(true);
                profilePanel1.jCheckBox12_actionPerformed(null);
                profilePanel1.jTextField13.setEnabled(true);
                profilePanel1.jTextField13.setValue(new Integer(""+pm.getAtur1DayUAS()));
            }
    }catch(Exception e){
        e.printStackTrace();
    }
  }
    /**
     * Fills the IP traffic dialog from the row selected in jTable3. Priority and upstream limit
     * are combo indexes, 0-3 and 0-7 as refreshtable2 labels them.
     */
    public void refreshdlg2() {
    try{
      String profileName = jTable3.getValueAt(jTable3.getSelectedRow(), 1).toString();
      profilePanel2.jTextField1.setText(profileName);
      Object profilerow = storageAPI.getObject(profileName, "IPTrafficProfileTemplate");
      if (profilerow == null) {
        return;
      }
      IPTrafficProfileTemplate IPTraffic = (IPTrafficProfileTemplate) profilerow;
      profilePanel2.jComboBox1.setSelectedIndex(IPTraffic.getProfileDsPriority());
      profilePanel2.jSpinner1.setValue(new Integer(IPTraffic.getProfileMaxDsRate()));
      profilePanel2.jComboBox2.setSelectedIndex(IPTraffic.getProfileUsRateLimit());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


	/**
	 * Fills the multicast service dialog. The name comes from column 1 of the selected jTable4
	 * row, and the dialog table is rebuilt from every row of jTable5, so callers reload jTable5
	 * with refreshtable4 before starting this. Nothing is rebuilt when the named template is not
	 * stored.
	 */
	public void refreshdlg3() {
				try{
					String iptv1= jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();
					profilePanel3.jTextField1.setText(iptv1);
					if(storageAPI.getObject(iptv1, "MulticastServiceProfileTemplate")==null) return;
					((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);

					// jTable5 columns 0 to 2 land in columns 1 to 3 of each new row; column 0 is
					// left for the membership flag written next.
					String table2[][]=new String[jTable5.getRowCount()][4];
					for(int i=0;i<jTable5.getRowCount();i++){
						for(int j=0;j<3;j++)
						table2[i][j+1] = jTable5.getValueAt(i,j).toString();
					}

				for(int i=0;i<jTable5.getRowCount();i++)
				{
					// A trailing comma is appended. A key then counts as present when it is a
					// whole comma-separated item: the text starts with key plus comma, ends with
					// comma plus key, or contains it between commas. For '3,7,', key 7 matches
					// ',7,' and key 3 matches '3,', while key 37 matches neither. The flag is
					// stored as the string true or false.
					String newBitMap=jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString()+",";
					if( newBitMap.startsWith(table2[i][1]+",")||newBitMap.endsWith(","+table2[i][1])
							|| newBitMap.indexOf( ","+table2[i][1]+",")!=-1)
							table2[i][0] = "true";
					else
							table2[i][0] = "false";
				}
				for(int i=0;i<jTable5.getRowCount();i++)
					((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(table2[i]);
			}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
	}


    /**
     * Copies the selected jTable6 row straight into the traffic policing dialog without reading
     * storage. With no selection, getSelectedRow returns -1 and the exception leaves this method,
     * because there is no catch. setSelectedItem picks the action by its label, so the combo's
     * entries must equal the labels refreshtable5 writes; a label not among them leaves the
     * selection unchanged.
     */
    public void refreshdlg5() {
		int index = jTable6.getSelectedRow();
	    profilePanel6.jTextField1.setText(jTable6.getValueAt(index, 1).toString());
	    profilePanel6.jSpinner1.setValue(new Integer(jTable6.getValueAt(index, 2).toString()));
	    profilePanel6.jComboBox1.setSelectedItem(jTable6.getValueAt(index, 3).toString());
    }

	/**
	 * Fills the channel dialog from the selected jTable5 row. Column 1 is the ID, shown in the
	 * spinner and used as the storage key, as add4 stores it. When no template has that ID, only
	 * the spinner changes.
	 */
	public void refreshdlg4() {
		MulticastProfileTemplate iptv2;
		try{
				String channel= jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();
				profilePanel4.jSpinner1.setValue(new Integer(channel));

			if((iptv2 = (MulticastProfileTemplate)storageAPI.getObject(channel ,"MulticastProfileTemplate"))==null)
			return;

			profilePanel4.jTextField1.setText(iptv2.getProfileName());
			profilePanel4.ipAddressField1.setText(iptv2.getProfileIPAddress ());
			profilePanel4.jComboBox1.setSelectedIndex(iptv2.getProfilePriority());
			profilePanel4.jSpinner2.setValue(new Integer(iptv2.getProfileRate()));

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
    }

		/**
		 * Appends one jTable1 row per stored line template; run clears the table first. Line type
		 * 2 shows as Fast and 3 as Interleave; rate modes 1, 2 and 3 show as Fixed,
		 * Adaptive/Startup and Adaptive/Runtime. Up rates come from the Atur fields and down rates
		 * from Atuc, divided by 1000, so a stored max of 2976000 and min of 64000 read '2976 /
		 * 64'. Nothing is added when storage returns null or no objects.
		 */
		public void refreshtable0() {
		LineProfileTemplate lpt;
		try{
			Vector result;
			Iterator iter;
			if((result = storageAPI.getObjects("LineProfileTemplate", null)) != null && result.size() != 0) {

				Object[] newRow = null;
				for(iter = result.iterator(); iter.hasNext(); ) {
					newRow = new Object[7];
					lpt = (LineProfileTemplate)iter.next();

		 			// Column 0 starts unchecked on every row; getSelectedProfile later reads it as
		 			// a Boolean.
		 			newRow[0]=new Boolean(false);
					newRow[1]= "" + lpt.getProfileName();
					newRow[2]="ADSL";
					if(lpt.getConfProfileLineType()==2)
						newRow[3]="Fast";
					else if(lpt.getConfProfileLineType()==3)
						newRow[3]="Interleave";

					if(lpt.getAtucConfRateMode()==1)
						newRow[4]="Fixed";
					else if(lpt.getAtucConfRateMode()==2)
						newRow[4]="Adaptive/Startup";
					else if(lpt.getAtucConfRateMode()==3)
						newRow[4]="Adaptive/Runtime";

					// newRow[3] holds one of the two literals assigned above, and equal string
					// literals are the same object, so == selects the matching branch. Any other
					// line type leaves columns 3, 5 and 6 null.
					if( newRow[3] =="Fast" )
					{
						newRow[5]=""+lpt.getAturChanConfFastMaxTxRate()/1000+" / "+lpt.getAturChanConfFastMinTxRate()/1000;
						newRow[6]=""+lpt.getAtucChanConfFastMaxTxRate()/1000+" / "+lpt.getAtucChanConfFastMinTxRate()/1000;
					}
					else if( newRow[3] =="Interleave" )
					{
						newRow[5]=""+lpt.getAturChanConfInterleaveMaxTxRate()/1000+" / "+lpt.getAturChanConfInterleaveMinTxRate()/1000;
						newRow[6]=""+lpt.getAtucChanConfInterleaveMaxTxRate()/1000+" / "+lpt.getAtucChanConfInterleaveMinTxRate()/1000;
					}

					((DefaultTableModel)jTable1.getModel()).addRow(newRow);
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}



	/**
	 * Appends one jTable2 row per stored PM template, grouping the twelve thresholds into four ES
	 * / SES / UAS triples. A threshold of 0 is shown as ---, so ES 10, SES 0, UAS 5 reads '10 /
	 * --- / 5'.
	 */
	public void refreshtable1() {
		PMProfileTemplate pmt;
		try{
			Vector result;
			Iterator iter;
			if((result = storageAPI.getObjects("PMProfileTemplate", null)) != null && result.size() != 0) {

				Object[] newRow = null;
				String newRow2[]=null;
				for(iter = result.iterator(); iter.hasNext(); )
				{
					newRow = new Object[6];
					newRow2 = new String[12];

					pmt = (PMProfileTemplate)iter.next();
					newRow[0] = new Boolean(false);
					newRow[1] = "" + pmt.getProfileName();

					newRow2[0] = "" + pmt.getAtuc15MinES();
					newRow2[1] = "" + pmt.getAtuc15MinSES();
					newRow2[2] = "" + pmt.getAtuc15MinUAS();
					newRow2[3] = "" + pmt.getAtuc1DayES();
					newRow2[4] = "" + pmt.getAtuc1DaySES();
					newRow2[5] = "" + pmt.getAtuc1DayUAS();
					newRow2[6] = "" + pmt.getAtur15MinES();
					newRow2[7] = "" + pmt.getAtur15MinSES();
					newRow2[8] = "" + pmt.getAtur15MinUAS();
					newRow2[9] = "" + pmt.getAtur1DayES();
					newRow2[10] = "" + pmt.getAtur1DaySES();
					newRow2[11] = "" + pmt.getAtur1DayUAS();

				 	// The comparison is on text, so only an exact "0" becomes ---.
				 	for(int i=0;i<12;i++)
				 	{
				 		if(newRow2[i].equals("0"))
							 newRow2[i]="---";
					}

					newRow[2]=newRow2[0]+" / "+newRow2[1]+" / "+newRow2[2];
					newRow[3]=newRow2[3]+" / "+newRow2[4]+" / "+newRow2[5];
					newRow[4]=newRow2[6]+" / "+newRow2[7]+" / "+newRow2[8];
					newRow[5]=newRow2[9]+" / "+newRow2[10]+" / "+newRow2[11];



					((DefaultTableModel)jTable2.getModel()).addRow(newRow);
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}




		/**
		 * Appends one jTable3 row per stored IP traffic template. Priorities 0-3 read low to
		 * highest, and the upstream limit indexes follow the mapping in the comment below. run
		 * does not call this method.
		 */
		public void refreshtable2() {
		IPTrafficProfileTemplate iptpt;
		try{
			Vector result;
			Iterator iter;
			if((result = storageAPI.getObjects("IPTrafficProfileTemplate", null)) != null && result.size() != 0) {

			Object[] newRow = null;
			for(iter = result.iterator(); iter.hasNext(); ) {

				newRow = new Object[5];
				iptpt = (IPTrafficProfileTemplate)iter.next();
	 			newRow[0] = new Boolean(false);
				newRow[1] = "" + iptpt.getProfileName();

				if(iptpt.getProfileDsPriority()==0)
					newRow[2]="low";
				else if(iptpt.getProfileDsPriority()==1)
					newRow[2]="medium";
				else if(iptpt.getProfileDsPriority()==2)
					newRow[2]="high";
				else if(iptpt.getProfileDsPriority()==3)
					newRow[2]="highest";

				newRow[3]=iptpt.getProfileMaxDsRate()+"";

				if(iptpt.getProfileUsRateLimit()==0)//0:no limit,1:32,2:64,3:128,4:256,5:384,6:512,7:768
					newRow[4]="<no limit>";
				else if(iptpt.getProfileUsRateLimit()==1)
					newRow[4]="32";
				else if(iptpt.getProfileUsRateLimit()==2)
					newRow[4]="64";
				else if(iptpt.getProfileUsRateLimit()==3)
					newRow[4]="128";
				else if(iptpt.getProfileUsRateLimit()==4)
					newRow[4]="256";
				else if(iptpt.getProfileUsRateLimit()==5)
					newRow[4]="384";
				else if(iptpt.getProfileUsRateLimit()==6)
					newRow[4]="512";
				else if(iptpt.getProfileUsRateLimit()==7)
					newRow[4]="768";



				((DefaultTableModel)jTable3.getModel()).addRow(newRow);
			}
		}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}



	/**
	 * Appends one jTable4 row per stored multicast service template. The stored bitmap is wrapped
	 * in single quotes and passed through SnmpString, and
	 * MulticastServiceProfileBitMap.BitMaptoChannel0 turns that string into the text of column 2.
	 */
	public void refreshtable3() {
		MulticastServiceProfileTemplate mspt;
		try{
			Vector result;
			Iterator iter;
			if((result = storageAPI.getObjects("MulticastServiceProfileTemplate", null)) != null && result.size() != 0) {

			Object[] newRow = null;
			for(iter = result.iterator(); iter.hasNext(); ) {
				newRow = new Object[3];
				mspt = (MulticastServiceProfileTemplate)iter.next();

	 			newRow[0] = new Boolean(false);

				newRow[1] = "" + mspt.getProfileName();

				SnmpString XDSLString = new SnmpString("'"+mspt.getProfileBitMap()+"'");
				newRow[2] = MulticastServiceProfileBitMap.BitMaptoChannel0(XDSLString.toString());

				((DefaultTableModel)jTable4.getModel()).addRow(newRow);
			}
		}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}


	/**
	 * Appends one jTable6 row per stored traffic policing template. The action code, compared as
	 * text, maps 0 to no action, 1 to drop and 2-15 to the DSCP remark labels, and codes outside
	 * 0-15 leave column 3 null. add5 stores the action as the combo index, so these labels have to
	 * follow the combo's order for refreshdlg5 to select the right entry.
	 */
	public void refreshtable5() {
		TrafficPolicingProfileTemplate xtpt;
		try{
			Vector result;
			Iterator iter;
		    if((result = storageAPI.getObjects("TrafficPolicingProfileTemplate", null)) != null && result.size() != 0) {

			    Object[] newRow = null;
			    for(iter = result.iterator(); iter.hasNext(); ) {
				    newRow = new Object[5];
				    xtpt = (TrafficPolicingProfileTemplate)iter.next();

		 		    newRow[0] = new Boolean(false);
				    newRow[1] = "" + xtpt.getProfileName();
				    newRow[2] = "" + xtpt.getCIR();
					if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("0"))
						newRow[3] = "no action";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("1"))
						newRow[3] = "drop";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("2"))
						newRow[3] = "change DSCP as Best Effort";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("3"))
						newRow[3] = "change DSCP as AF11";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("4"))
						newRow[3] = "change DSCP as AF12";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("5"))
						newRow[3] = "change DSCP as AF13";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("6"))
						newRow[3] = "change DSCP as AF21";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("7"))
						newRow[3] = "change DSCP as AF22";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("8"))
						newRow[3] = "change DSCP as AF23";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("9"))
						newRow[3] = "change DSCP as AF31";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("10"))
						newRow[3] = "change DSCP as AF32";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("11"))
						newRow[3] = "change DSCP as AF33";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("12"))
						newRow[3] = "change DSCP as AF41";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("13"))
						newRow[3] = "change DSCP as AF42";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("14"))
						newRow[3] = "change DSCP as AF43";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("15"))
						newRow[3] = "change DSCP as Expedited Forwarding";

					((DefaultTableModel)jTable6.getModel()).addRow(newRow);
			}
		}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}



	/**
	 * Appends one jTable5 row per stored multicast channel template: ID, name, IP address,
	 * priority label (0 low to 3 highest) and rate. refreshdlg3 and the service add path copy
	 * these rows, so their callers reload this table before using it.
	 */
	public void refreshtable4() {
		MulticastProfileTemplate iptv;
		try{
			Vector result;
			Iterator iter;
			if((result = storageAPI.getObjects("MulticastProfileTemplate", null)) != null && result.size() != 0) {

			Object[] newRow = null;
			for(iter = result.iterator(); iter.hasNext(); ) {
				newRow = new Object[6];
				iptv = (MulticastProfileTemplate)iter.next();

	 			newRow[0] = new Boolean(false);

	 			newRow[1]=""+iptv.getProfileID ();
				newRow[2] =iptv.getProfileName();
				newRow[3] = iptv.getProfileIPAddress();

				if(iptv.getProfilePriority() ==0)
					newRow[4] = "low";
				else if(iptv.getProfilePriority() ==1)
					newRow[4] = "medium";
				else if(iptv.getProfilePriority() ==2)
					newRow[4] = "high";
				else if(iptv.getProfilePriority() ==3)
					newRow[4] = "highest";

				newRow[5]=""+iptv.getProfileRate();

				((DefaultTableModel)jTable5.getModel()).addRow(newRow);
			}
		}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Body of the query thread. It locks the controls, empties the current table and refills it
	 * from storage through the refreshtable method chosen by panel; panel 2 loads traffic policing
	 * through refreshtable5. Afterwards add, refresh, export and download are re-enabled, while
	 * detail, delete and modify stay off until a row is clicked.
	 */
	public void run() {

		setBusyCursor();
		setBtnState(false);
		jTabbedPane1.setEnabled(false);

		clearScreen();

		try{

			// This return sits inside the try, so it also skips the re-enabling at the end: the
			// buttons, tab pane and busy cursor stay as set above.
			if(isThreadStop) return;

			if(panel==4){
				refreshtable4();
			}
			else if(panel==3){
				refreshtable3();
			}
			else if(panel==2){
				refreshtable5();
			}
			else if(panel==1){
				refreshtable1();
			}
			else if(panel==0){
				refreshtable0();
			}

	    }catch(Exception pex){
			pex.printStackTrace();
		}


		addBtn.setEnabled(true);
		refreshBtn.setEnabled(true);
		exportBtn.setEnabled(true);
		templateBtn.setEnabled(true);
		jTabbedPane1.setEnabled(true);
		jTabbedPane1.requestFocus();

		setNormalCursor();
	}


	/**
	 * Callback for each set request sent through miniDslamUtil. Success clears wait. Any other
	 * result sets error and tells the user, with a fixed message for a timeout and
	 * SNMPUtil.showSingleConfigResult otherwise. This method only records the outcome;
	 * waitForResponce, polling on the requesting thread, acts on it.
	 */
	public void setResult(ConfigResultEvent event) {
		Vector result =SNMPUtil.getConfigResult(event);
		if(SNMPUtil.isConfigSuccess(result))
			wait = false;
		else {
			error = true;



			if(SNMPUtil.isTimeOut(result)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
		    } else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
		    }
		}
	}

	/**
	 * Polls every 250 ms until setResult reports; error wins over success, and a cleared wait
	 * means success. timeSpent grows by 250 after each poll that finds neither, and the wait fails
	 * once it exceeds SNMPUtil.CONFIGTASK_TIME_OUT. With a limit of 1000, the polls see 0, 250,
	 * 500, 750 and 1000, and the sixth, at 1250, returns false after about 1.5 s. Callers set wait
	 * true and error false before sending, or a flag left from the previous request decides the
	 * result.
	 */
	boolean waitForResponce() throws InterruptedException {
		int timeSpent = 0;
		while(true) {
	        Thread.sleep(250);
			if(error)
				return false;
			else if(!wait)
				return true;
			else if(timeSpent > SNMPUtil.CONFIGTASK_TIME_OUT)
		        return false;
			else
				timeSpent += 250;
		}
	}



	/**
	 * Stand-alone test window holding the screen; SNMPUtil.initForTest receives the screen.
	 */
	public static void main(String[] args){

		JFrame frame = new JFrame();
		frame.setTitle("xDSL Profile Template Test");
		frame.setSize(600,480);

		ADSLProfileTemplate_Screen screen = new ADSLProfileTemplate_Screen();
		frame.getContentPane().add(screen);

		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();

		SNMPUtil.initForTest(screen);

	}



	/**
	 * Detail button: opens the dialog for the current tab read-only, with OK hidden and Cancel
	 * relabelled Close. The loader thread starts before setVisible, because the modal dialog
	 * blocks this handler until it is closed. Tab 2 uses profileDlg6 and refreshdlg5, not
	 * profileDlg2.
	 */
	public void showBtn_actionPerformed(ActionEvent e) {
		// check for Show button




		if(jTabbedPane1.getSelectedIndex()==0) {
		  	profilePanel0.jTabbedPane1.setSelectedIndex(0);
		  	profilePanel0.okBtn.setVisible(false);
		  	profilePanel0.cancelBtn.setText("Close");
		  	profilePanel0.profileNameTF.setEditable(false);
		  	profileDlg0.setTitle("xDSL Line Profile");

		  	UIUtil.centerWindow(profileDlg0);

			new Thread(new Runnable(){
				public void run(){
				  	refreshdlg0();
				}
			}).start();
			profileDlg0.setVisible(true);
		}
		else if(jTabbedPane1.getSelectedIndex()==1) {
	 		profilePanel1.okBtn.setVisible(false);
		  	profilePanel1.cancelBtn.setText("Close");
		  	profilePanel1.jTextField1.setEditable(false);
		  	profileDlg1.setTitle("xDSL PM Threshold Profile");
		  	UIUtil.centerWindow(profileDlg1);
			new Thread(new Runnable(){
				public void run(){
				  	refreshdlg1();
				}
			}).start();
			profileDlg1.setVisible(true);
		}
		else if(jTabbedPane1.getSelectedIndex()==2) {
			profilePanel6.jTextField1.setEditable(false);
	 		profilePanel6.okBtn.setVisible(false);
		  	profilePanel6.cancelBtn.setText("Close");
		  	profileDlg6.setTitle("ADSL Traffic Policing Profile");
		  	UIUtil.centerWindow(profileDlg6);
			new Thread(new Runnable(){
				public void run(){
				  	refreshdlg5();
				}
			}).start();
			profileDlg6.setVisible(true);
		}
		else if(jTabbedPane1.getSelectedIndex()==4) {
			// Rebuilds the dialog table's model and reloads jTable5 on this thread, because
			// refreshdlg3, started next, copies jTable5's rows.
			initTableHeader(false);
			((DefaultTableModel)jTable5.getModel()).setRowCount(0);
			refreshtable4();
	 		profilePanel3.okBtn.setVisible(false);
		  	profilePanel3.cancelBtn.setText("Close");
		  	profilePanel3.jTextField1.setEditable(false);
		  	profileDlg3.setTitle("xDSL Multicast Service Profile");
		  	UIUtil.centerWindow(profileDlg3);
			new Thread(new Runnable(){
				public void run(){
				  	refreshdlg3();
				}
			}).start();
			profileDlg3.setVisible(true);
		}
		else if(jTabbedPane1.getSelectedIndex()==3) {
	 		profilePanel4.okBtn.setVisible(false);
		  	profilePanel4.cancelBtn.setText("Close");
            profilePanel4.jSpinner1.setEnabled(false);
		  	profileDlg4.setTitle("xDSL Multicast Channel Profile");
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
     * Modify button: opens the same dialogs as the detail view, but with OK shown and Cancel
     * labelled Cancel, so the OK listeners call the matching modifyN method. The name field stays
     * read-only because modifyN stores under the name it contains; for channel profiles the ID
     * spinner is disabled for the same reason.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        actionType = 2;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            profilePanel0.profileNameTF.setEditable(false);
            profileDlg0.setTitle("xDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            Thread t0 = new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshdlg0();
                }
            });
            t0.start();
            profileDlg0.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profilePanel1.okBtn.setVisible(true);
            profilePanel1.cancelBtn.setText("Cancel");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("xDSL PM Threshold Profile");
            UIUtil.centerWindow(profileDlg1);
            Thread t1 = new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshdlg1();
                }
            });
            t1.start();
            profileDlg1.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            profilePanel6.okBtn.setVisible(true);
            profilePanel6.cancelBtn.setText("Cancel");
            profilePanel6.jTextField1.setEditable(false);
            profileDlg6.setTitle("ADSL Traffic Policing Profile");
            UIUtil.centerWindow(profileDlg6);
            Thread t6 = new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshdlg5();
                }
            });
            t6.start();
            profileDlg6.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 4) {
            // Prepares the service dialog table with check boxes; refreshdlg3 then marks the
            // channels belonging to the selected service.
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            Thread t3 = new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshdlg3();
                }
            });
            t3.start();
            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 3) {
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            Thread t4 = new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshdlg4();
                }
            });
            t4.start();
            profileDlg4.setVisible(true);
        }
    }

    /**
     * Replaces the model of profilePanel3's channel table with a four-column one: check box first,
     * the rest read-only. Both branches install the same model. Renderers and the editor are set
     * only after the columns are added, because each addColumn rebuilds the table's column model
     * and would drop anything attached earlier. Any rows the old model held are gone.
     */
    void initTableHeader(boolean modifyServ) {
        JTable table = profilePanel3.jTable1;
        if (modifyServ) {
            table.setModel(new DefaultTableModel() {
                Class[] types = new Class[]{Boolean.class, String.class, String.class, String.class};
                boolean[] canEdit = new boolean[]{true, false, false, false};

                @Override
                public Class getColumnClass(int columnIndex) {
                    return types[columnIndex];
                }

                @Override
                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit[columnIndex];
                }
            });
        } else {
            table.setModel(new DefaultTableModel() {
                Class[] types = new Class[]{Boolean.class, String.class, String.class, String.class};
                boolean[] canEdit = new boolean[]{true, false, false, false};

                @Override
                public Class getColumnClass(int columnIndex) {
                    return types[columnIndex];
                }

                @Override
                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit[columnIndex];
                }
            });
        }

        DefaultTableModel modelAsso = (DefaultTableModel) table.getModel();
        modelAsso.addColumn("");
        modelAsso.addColumn("ID");
        modelAsso.addColumn("Group Profile Name");

        modelAsso.addColumn("Multicast Channel IP Address");

        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(2));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());

        for (int i = 1; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(2));
        }
        // Column 0 is capped at 20 pixels and ID at 60, looked up by the identifiers just added.
        table.getColumn("").setMaxWidth(20);
        table.getColumn("").setPreferredWidth(20);
        table.getColumn("ID").setMaxWidth(60);
        table.getColumn("ID").setPreferredWidth(60);
    }

    /**
     * Add button: opens the current tab's dialog with an editable name and default or cleared
     * inputs; OK then calls the matching addN method.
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

            // Line dialog defaults: interleave channel, Adaptive/Startup rate mode, upstream 64 to
            // 2976 and downstream 64 to 29984 in dialog units (stored times 1000), and interleave
            // delays of 6. Max and target margins are 310 and 60 with the shift and minimum
            // margins at 0, CPE L3 is accept, and all eight line standards give a mask of 255.
            // These pass add0's margin checks, because in Adaptive/Startup mode 310 > 60 > 0 holds
            // in both directions.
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
            profileDlg1.setTitle("xDSL PM Threshold Profile");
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
            // For a new service every channel row starts unchecked. The rows are copied from
            // jTable5, reloaded just before, with its columns 0-2 moved to columns 1-3.
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            ((DefaultTableModel) profilePanel3.jTable1.getModel()).
                    setRowCount(0);
            String temp[][];
            temp = new String[jTable5.getRowCount()][4];
            for (int mI = 0; mI < jTable5.getRowCount(); mI++) {
                for (int m = 0; m < 3; m++) {
                    temp[mI][m + 1] = jTable5.getValueAt(
                            mI, m).toString();
                }
                temp[mI][0] = "false";
                ((DefaultTableModel) profilePanel3.jTable1.getModel()).
                        addRow(temp[mI]);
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
            profilePanel4.jSpinner1.setEnabled(true);
            profilePanel4.clear();
            profileDlg4.setVisible(true);
        }
    }

    /**
     * Delete button: runs the deleteN method for the current tab, then reloads, which also
     * re-enables the buttons the delete method disabled. The delete methods stop at the
     * confirmation prompt unless the user picks Yes.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        this.setBusyCursor();
        if (jTabbedPane1.getSelectedIndex() == 0) {
            delete0();
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            delete1();
        }else if (jTabbedPane1.getSelectedIndex() == 2) {
            delete5();
        }else if (jTabbedPane1.getSelectedIndex() == 4) {
            delete3();
        }else if (jTabbedPane1.getSelectedIndex() == 3) {
            delete4();
        }
        startQueryThread();
        this.setNormalCursor();
    }

    /**
     * Deletes the traffic policing template named in column 1 of the selected jTable6 row after a
     * Yes/No question; option type 0 and message type 3 are JOptionPane's YES_NO_OPTION and
     * QUESTION_MESSAGE. A name with no stored template is passed over quietly. The catch only
     * restores the cursor, and the exception is not printed.
     */
    public void delete5() {
        int confirmDialogResult = JOptionPane.showConfirmDialog(UIUtil.getFrame(
                this), "Are you sure to delete?", "Profile Information", 0, 3,
                null);
        if (confirmDialogResult != JOptionPane.YES_OPTION) {

            return;
        }
        setBusyCursor();
        setBtnState(false);
        try {
            String name = jTable6.getValueAt(
                    jTable6.getSelectedRow(), 1).toString();

            Object profile = storageAPI.getObject(name,"TrafficPolicingProfileTemplate");
            if (profile != null) {
                storageAPI.deleteObject(profile, name);
            }
        } catch (Exception ex) {
            this.setNormalCursor();
        }
    }
    
    /**
     * Same steps for jTable5. Column 1 there holds the ID, the key that add4 stores channel
     * templates under.
     */
    public void delete4() {
        int confirmDialogResult = JOptionPane.showConfirmDialog(UIUtil.getFrame(
                this), "Are you sure to delete?", "Profile Information", 0, 3,
                null);
        if (confirmDialogResult != JOptionPane.YES_OPTION) {

            return;
        }
        setBusyCursor();
        setBtnState(false);
        try {
            String name = jTable5.getValueAt(
                    jTable5.getSelectedRow(), 1).toString();

            Object profile = storageAPI.getObject(name,"MulticastProfileTemplate");
            if (profile != null) {
                storageAPI.deleteObject(profile, name);
            }
        } catch (Exception ex) {
            this.setNormalCursor();
        }
    }
    
    /**
     * Same steps for the service template named in jTable4.
     */
    public void delete3() {
        int confirmDialogResult = JOptionPane.showConfirmDialog(UIUtil.getFrame(
                this), "Are you sure to delete?", "Profile Information", 0, 3,
                null);
        if (confirmDialogResult != JOptionPane.YES_OPTION) {
            return;
        }
        setBusyCursor();
        setBtnState(false);
        try {
            String name = jTable4.getValueAt(
                    jTable4.getSelectedRow(), 1).toString();

            Object profile = storageAPI.getObject(name,"MulticastServiceProfileTemplate");
            if (profile != null) {
                storageAPI.deleteObject(profile, name);
            }
        } catch (Exception ex) {
            this.setNormalCursor();
        }
    }
    
    /**
     * Same steps for the IP traffic template named in jTable3; deleteBtn_actionPerformed does not
     * dispatch to this method.
     */
    public void delete2() {
        int confirmDialogResult = JOptionPane.showConfirmDialog(UIUtil.getFrame(
                this), "Are you sure to delete?", "Profile Information", 0, 3,
                null);
        if (confirmDialogResult != JOptionPane.YES_OPTION) {
            return;
        }
        setBusyCursor();
        setBtnState(false);
        try {
            String name = jTable3.getValueAt(
                    jTable3.getSelectedRow(), 1).toString();

            Object profile = storageAPI.getObject(name, "IPTrafficProfileTemplate");
            if (profile != null) {
                storageAPI.deleteObject(profile, name);
            }
        } catch (Exception ex) {
            this.setNormalCursor();
        }
    }
    
    /**
     * Same steps for the PM template named in jTable2.
     */
    public void delete1() {
        int confirmDialogResult = JOptionPane.showConfirmDialog(UIUtil.getFrame(
                this), "Are you sure to delete?", "Profile Information", 0, 3,
                null);
        if (confirmDialogResult != JOptionPane.YES_OPTION) {
            return;
        }
        setBusyCursor();
        setBtnState(false);
        try {
            String name = jTable2.getValueAt(
                    jTable2.getSelectedRow(), 1).toString();

            Object profile = storageAPI.getObject(name, "PMProfileTemplate");
            if (profile != null) {
                storageAPI.deleteObject(profile, name);
            }
        } catch (Exception ex) {
            this.setNormalCursor();
        }
    }

    /**
     * Same steps for the line template named in jTable1.
     */
    public void delete0() {
        int confirmDialogResult = JOptionPane.showConfirmDialog(UIUtil.getFrame(
                this), "Are you sure to delete?", "Profile Information", 0, 3,
                null);
        if (confirmDialogResult != JOptionPane.YES_OPTION) {
            return;
        }
        setBusyCursor();
        setBtnState(false);
        try {
            String name = jTable1.getValueAt(
                    jTable1.getSelectedRow(), 1).toString();

            Object profile = storageAPI.getObject(name, "LineProfileTemplate");
            if (profile != null) {
                storageAPI.deleteObject(profile, name);
            }
        } catch (Exception ex) {
            this.setNormalCursor();
        }
    }

    /**
     * Saves a new traffic policing template from the dialog. The checks run in order: fewer than
     * 60 rows loaded, a non-blank name of at most 32 characters, the row loop, and a storage
     * lookup that returns without saving when the name is taken. PIR is written as 0 and the
     * action as the combo index, the code refreshtable5 turns back into a label. Each early return
     * leaves the dialog open; only reaching the end hides it.
     */
    public void add5() {

        // The limit of 60 counts rows currently loaded into jTable6, not templates in storage.
        if (jTable6.getRowCount() >= 60) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                    "Failed to add Traffic Profile. Maybe there are too many Traffic Profiles in system.",
                    "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (profilePanel6.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
            "Data is blank!", "XDSL Profile Template",
            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        
        int iTrafficProfileNameMaxLen = 32;
        if (profilePanel6.jTextField1.getText().length() > iTrafficProfileNameMaxLen) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Traffic Profile name is too long! Its proper length must be no more than "
                    + iTrafficProfileNameMaxLen + ".", "Invalid Traffic Profile name", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        
        if (jTable6.getRowCount() > 0) {
            for (int m = 0; m < jTable6.getRowCount(); m++) {
                if (profilePanel6.jTextField1.getText().equals(
                        jTable6.getValueAt(m, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(
                            profilePanel6), "The name has existed!",
                            "XDSL Profile Template",
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }
               
        try {

            TrafficPolicingProfileTemplate profile = (TrafficPolicingProfileTemplate) storageAPI.getObject(
                    profilePanel6.jTextField1.getText(), "TrafficPolicingProfileTemplate");
            
            if (profile != null) {
                return;
            }
            // The CIR is parsed from the spinner text. A non-numeric value throws into the catch,
            // which prints it, and the dialog still closes.
            profile = new TrafficPolicingProfileTemplate();
            profile.setProfileName(profilePanel6.jTextField1.getText());
            profile.setCIR(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString()));
            profile.setPIR(0);
            profile.setAction(profilePanel6.jComboBox1.getSelectedIndex());
            
            storageAPI.addObject(profile, profilePanel6.jTextField1.getText());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        profileDlg6.setVisible(false);
    }

     /**
      * Saves a new channel template keyed by its ID. For an Integer value, hashCode is the number
      * itself, so ID 12 gives the key "12". The same number becomes the profile ID, and
      * jSpinner2's value becomes the rate.
      */
     public void add4() {
        if (profilePanel4.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // The ID (column 1) and the name (column 2) must both be unique among loaded rows. The
        // first match on either one aborts the add.
        if (jTable5.getRowCount() > 0) {
            for (int m = 0; m < jTable5.getRowCount(); m++) {
                if (profilePanel4.jSpinner1.getValue().toString().equals(jTable5.getValueAt(m, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The ID has existed!",
                                                  "XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
                                                  JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
                if (profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(m, 2).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!",
                                                  "XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
                                                  JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }
        try {

            // Returns early when a template already uses this ID, leaving the dialog open.
            MulticastProfileTemplate profile = (MulticastProfileTemplate) storageAPI.getObject("" +
                    profilePanel4.jSpinner1.getValue().hashCode(), "MulticastProfileTemplate");
            
            if (profile != null) {
                return;
            }
            profile = new MulticastProfileTemplate();
            profile.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
            profile.setProfileName(profilePanel4.jTextField1.getText());
            profile.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            profile.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
            profile.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());

            storageAPI.addObject(profile, "" + profilePanel4.jSpinner1.getValue().hashCode());
            
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        profileDlg4.setVisible(false);
    }
    
    /**
     * Saves a new multicast service template from the name and the checked channel rows.
     */
    public void add3() {
        if (profilePanel3.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (jTable4.getRowCount() > 0) {
            for (int m = 0; m < jTable4.getRowCount(); m++) {
                if (profilePanel3.jTextField1.getText().equals(jTable4.getValueAt(m, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "The name has existed!",
                                                  "XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
                                                  JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }

        }
        try {
            MulticastServiceProfileTemplate profile = (MulticastServiceProfileTemplate) storageAPI.getObject(
                    profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            
            if (profile != null) {
                return;
            }
            profile = new MulticastServiceProfileTemplate();
            profile.setProfileName(profilePanel3.jTextField1.getText());
            // An active cell edit is committed first, so a check box the user just toggled is part
            // of the model read below.
            if (profilePanel3.jTable1.isEditing()) {
                profilePanel3.jTable1.getCellEditor().stopCellEditing();
            }
            // The bitmap text is characters 1 to 300 of the string form of
            // ProfileListBitmap.getProfileListBitmap0's result: 300 characters with the first one
            // dropped. A shorter string throws StringIndexOutOfBoundsException, which is printed,
            // and the dialog still closes.
            profile.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1, 301));
            
            storageAPI.addObject(profile, profilePanel3.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Disables the detail button and selects all rows, as the Cancel handler does, before
        // hiding.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }

	/**
	 * Saves a new IP traffic template: priority and upstream limit as combo indexes and the
	 * maximum downstream rate from the spinner; a stored template of that name ends the method
	 * with the dialog open.
	 */
	public void add2() {
		if (profilePanel2.jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(profilePanel2), "Data is blank!",
					"XDSL Profile Template",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (jTable3.getRowCount() > 0) {
			for (int i = 0; i < jTable3.getRowCount(); i++) {
				if (profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel2), "The name has existed!",
							"XDSL Profile Template",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		try {
			IPTrafficProfileTemplate ipProfileTemplate = (IPTrafficProfileTemplate) storageAPI
					.getObject(profilePanel2.jTextField1.getText(),
							"IPTrafficProfileTemplate");
			if (null != ipProfileTemplate) {
				return;
			} else {
				ipProfileTemplate = new IPTrafficProfileTemplate();

				ipProfileTemplate.setProfileName(profilePanel2.jTextField1.getText());
				ipProfileTemplate.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
				ipProfileTemplate.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
				ipProfileTemplate.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());

				storageAPI.addObject(ipProfileTemplate,profilePanel2.jTextField1.getText());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		profileDlg2.setVisible(false);
	}

	/**
	 * Saves a new PM threshold template. It needs fewer than 60 loaded rows, a non-blank name of
	 * at most 32 characters and no stored template of that name. Each unchecked threshold is saved
	 * as 0, the value refreshdlg1 and refreshtable1 treat as off.
	 */
	public void add1() {
		if (jTable2.getRowCount() >= 60){
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(jPanel3), "Failed to add PM Profile. Maybe there"
							+ " are too many PM Profiles in system.", "XDSL Profile",
							JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
			return;
		}
		if (profilePanel1.jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(profilePanel1), "Data is blank!",
					"XDSL Profile Template",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(profilePanel1.jTextField1.getText().length() > 32){
			JOptionPane.showConfirmDialog(UIUtil
					.getFrame(this),"PM Profile name is too long! "
							+ "Its proper length must be no more than 32.",
							"Invalid PM Profile name",JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (jTable2.getRowCount() > 0) {
			for (int i = 0; i < jTable2.getRowCount(); i++) {
				if (profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel1), "The name has existed!",
							"XDSL Profile Template",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		try {
			PMProfileTemplate pmProfileTemplate = (PMProfileTemplate) storageAPI
					.getObject(profilePanel1.jTextField1.getText(),
							"PMProfileTemplate");
			if (null != pmProfileTemplate) {
				return;
			} else {
				pmProfileTemplate = new PMProfileTemplate();

				pmProfileTemplate
						.setProfileName(profilePanel1.jTextField1.getText());

				// A checked threshold is parsed from its field's value text. A non-numeric value
				// aborts the save into the catch, and the dialog still closes.
				if (profilePanel1.jCheckBox1.isSelected()){
					pmProfileTemplate
							.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtuc15MinES(0);
				}
				if (profilePanel1.jCheckBox2.isSelected()){
					pmProfileTemplate
							.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtuc15MinSES(0);
				}
				if (profilePanel1.jCheckBox3.isSelected()) {
					pmProfileTemplate
							.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtuc15MinUAS(0);
				}
				if (profilePanel1.jCheckBox7.isSelected()) {
					pmProfileTemplate
							.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtur15MinES(0);
				}
				if (profilePanel1.jCheckBox8.isSelected()) {
					pmProfileTemplate
							.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtur15MinSES(0);
				}
				if (profilePanel1.jCheckBox9.isSelected()) {
					pmProfileTemplate
							.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtur15MinUAS(0);
				}
				if (profilePanel1.jCheckBox4.isSelected()) {
					pmProfileTemplate
							.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtuc1DayES(0);
				}
				if (profilePanel1.jCheckBox5.isSelected()) {
					pmProfileTemplate
							.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtuc1DaySES(0);
				}
				if (profilePanel1.jCheckBox6.isSelected()) {
					pmProfileTemplate
							.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtuc1DayUAS(0);
				}
				if (profilePanel1.jCheckBox10.isSelected()) {
					pmProfileTemplate
							.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtur1DayES(0);
				}
				if (profilePanel1.jCheckBox11.isSelected()) {
					pmProfileTemplate
							.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtur1DaySES(0);
				}
				if (profilePanel1.jCheckBox12.isSelected()) {
					pmProfileTemplate
							.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13
									.getValue().toString()));
				}else{
					pmProfileTemplate
							.setAtur1DayUAS(0);
				}
				storageAPI.addObject(pmProfileTemplate,profilePanel1.jTextField1.getText());
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		profileDlg1.setVisible(false);
	}

	
	/**
	 * Validates and saves a new line profile, and the order of the checks decides which message
	 * the user sees first. The order is: fewer than 60 rows, a non-blank name, a name of at most
	 * 32 characters, at least one line standard, an L2 max rate not above the downstream max, the
	 * row loop, then the rate and margin rules below. Each failure returns with the dialog open,
	 * some after switching it to the relevant inner tab.
	 */
	public void add0() {

		if (jTable1.getRowCount() >= 60){
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(jPanel3), "Failed to add Line Profile. Maybe there"
							+ " are too many Line Profiles in system.","XDSL Profile",
							JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
			return;
		}
		if (profilePanel0.profileNameTF.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(profilePanel0), "Data is blank!",
					"XDSL Profile",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(profilePanel0.profileNameTF.getText().length() > 32){
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(this), "Line Profile name is too long!d"
							+ "Its proper length must be no more than 32.",
							"Invalid Line Profile name",
		        			 JOptionPane.DEFAULT_OPTION,
		        			 JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// at least one line standard check box has to be selected
		if (!profilePanel0.jCheckBox1.isSelected() && !profilePanel0.jCheckBox2.isSelected()
				&& !profilePanel0.jCheckBox3.isSelected() && !profilePanel0.jCheckBox4.isSelected()
				&& !profilePanel0.jCheckBox5.isSelected() && !profilePanel0.jCheckBox6.isSelected()
				&& !profilePanel0.jCheckBox7.isSelected() && !profilePanel0.jCheckBox8.isSelected()) {
			this.showMessage("you must select one or more items from Line Standard!");
			return;
		}
		// jSpinner24 (L2 max rate) and jSpinner5 (downstream max) are compared as typed, before
		// the downstream rate is multiplied by 1000 for storage.
		if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) > Integer.parseInt(profilePanel0.jSpinner5.getValue().toString())) {
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil
					.getWindow(this),
					"L2 State Max Rate value shouldn't be "
							+ "greater than Downstream Max Rate.",
					"Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (jTable1.getRowCount() > 0) {
			for (int i = 0; i < jTable1.getRowCount(); i++) {
				if (profilePanel0.profileNameTF.getText().equals(jTable1.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel0), "The name has existed!",
							"XDSL Profile",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		// Outside Fixed mode each maximum has to be strictly greater than its minimum: upstream
		// jSpinner2 over jSpinner1 and downstream jSpinner5 over jSpinner4. Fixed mode skips this
		// check, since only the minimum spinners are saved there.
		if (!profilePanel0.jRadioButton3.isSelected()) {
			if (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode()
					|| profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				this.showMessage("Maximum value should be greater than "
						+ "Minimum value!");
				return;
			}
		}
		// Adaptive/Runtime needs a strict chain Max > Upshift > Target > Downshift > Min in both
		// directions (jSpinner9-13 and 16-20). The default margins fail here: Upshift 0 is not
		// above Target 60, so that message appears until the user raises Upshift. The other modes
		// only need Max > Target > Min, because they save the shift margins as 0.
		if (profilePanel0.jRadioButton5.isSelected()) {
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode()
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17
							.getValue().hashCode()) {

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				this.showMessage("Maximum value should be "
						+ "greater than Up-shift value!");
				return;
			} else if (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11
							.getValue().hashCode()
					|| profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18
							.getValue().hashCode()) {

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				this.showMessage("Up-shift value should be "
						+ "greater than Target value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12
							.getValue().hashCode()
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19
							.getValue().hashCode()) {

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				this.showMessage("Target value should be "
						+ "greater than Down-shift value!");
				return;
			} else if (profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13
							.getValue().hashCode()
					|| profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20
							.getValue().hashCode()) {

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				this.showMessage("Down-shift value should be "
						+ "greater than Minimum value!");
				return;
			}
		} else {
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
					|| profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18
							.getValue().hashCode()) {

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				this.showMessage("Maximum value should be "
						+ "greater than Traget value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13
							.getValue().hashCode()
					|| profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20
							.getValue().hashCode()) {

				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				this.showMessage("Traget value should be "
						+ "greater than Minimum value!");
				return;
			}

		}
		// A stored template with the same name makes this return without saving, leaving the
		// dialog open.
		try {
			LineProfileTemplate lineProfileTemplate = (LineProfileTemplate) storageAPI
					.getObject(profilePanel0.profileNameTF.getText(),
							"LineProfileTemplate");
			if (null != lineProfileTemplate) {
				return;
			} else {
				lineProfileTemplate = new LineProfileTemplate();
				int lineType = 0;
				int rateMode = 0;
				// Interleave (jRadioButton1) is line type 3 and Fast (jRadioButton2) type 2.
				// Fixed, Adaptive/Startup and Adaptive/Runtime are rate modes 1, 2 and 3, the
				// codes refreshtable0 labels, and both directions get the same rate mode.
				if (profilePanel0.jRadioButton1.isSelected())
					lineType = 3;
				else if (profilePanel0.jRadioButton2.isSelected())
					lineType = 2;
				if (profilePanel0.jRadioButton3.isSelected())
					rateMode = 1;
				else if (profilePanel0.jRadioButton4.isSelected())
					rateMode = 2;
				else if (profilePanel0.jRadioButton5.isSelected())
					rateMode = 3;
				lineProfileTemplate.setConfProfileLineType(lineType);
				lineProfileTemplate
						.setProfileName(profilePanel0.profileNameTF.getText());
				lineProfileTemplate.setAtucConfRateMode(rateMode);
				lineProfileTemplate.setAtucConfRateChanRatio(0);
				// Spinner values are read through hashCode, which for an Integer is the number
				// itself. In Fixed and Adaptive/Startup modes, the shift margins and times written
				// here are overwritten with 0 below.
				lineProfileTemplate.setAtucConfTargetSnrMgn(profilePanel0
						.jSpinner11.getValue().hashCode());
				lineProfileTemplate.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9
						.getValue().hashCode());
				lineProfileTemplate.setAtucConfMinSnrMgn(profilePanel0.jSpinner13
						.getValue().hashCode());
				lineProfileTemplate.setAtucConfDownshiftSnrMgn(profilePanel0
						.jSpinner12.getValue().hashCode());
				lineProfileTemplate.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10
						.getValue().hashCode());
				lineProfileTemplate.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7
						.getValue().hashCode());
				lineProfileTemplate.setAtucConfMinDownshiftTime(profilePanel0
						.jSpinner8.getValue().hashCode());
				lineProfileTemplate.setAtucChanConfMaxInterleaveDelay(profilePanel0
						.jSpinner6.getValue().hashCode());

				lineProfileTemplate.setAturConfRateMode(rateMode);
				lineProfileTemplate.setAturConfRateChanRatio(0);
				lineProfileTemplate.setAturConfTargetSnrMgn(profilePanel0
						.jSpinner18.getValue().hashCode());
				lineProfileTemplate.setAturConfMaxSnrMgn(profilePanel0.jSpinner16
						.getValue().hashCode());
				lineProfileTemplate.setAturConfMinSnrMgn(profilePanel0.jSpinner20
						.getValue().hashCode());
				lineProfileTemplate.setAturConfDownshiftSnrMgn(profilePanel0
						.jSpinner19.getValue().hashCode());
				lineProfileTemplate.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17
						.getValue().hashCode());
				lineProfileTemplate.setAturConfMinUpshiftTime(profilePanel0.jSpinner14
						.getValue().hashCode());
				lineProfileTemplate.setAturConfMinDownshiftTime(profilePanel0
						.jSpinner15.getValue().hashCode());
				lineProfileTemplate.setAturChanConfMaxInterleaveDelay(profilePanel0
						.jSpinner3.getValue().hashCode());
				lineProfileTemplate.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22
						.getValue().hashCode());
				lineProfileTemplate.setAturConfMaxNominalPSD(profilePanel0.jSpinner21
						.getValue().hashCode());
				
				// Rates are stored as the spinner value times 1000, and each minimum goes to both
				// the fast and the interleave field, so 64 becomes 64000 in both.
				lineProfileTemplate.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
				lineProfileTemplate.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
				lineProfileTemplate.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
				lineProfileTemplate.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
				
				// Interleave keeps the delays set above; Fast overwrites them with 0.
				if(profilePanel0.jRadioButton1.isSelected()){
					lineProfileTemplate.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
					lineProfileTemplate.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
				}else if(profilePanel0.jRadioButton2.isSelected()){
					lineProfileTemplate.setAtucChanConfMaxInterleaveDelay(0);
					lineProfileTemplate.setAturChanConfMaxInterleaveDelay(0);
				}
				// Fixed mode saves max equal to min: the minimum spinners also feed the max rate
				// fields, so an upstream 64 is saved as 64000 in both. The adaptive modes take the
				// max spinners, and only Adaptive/Runtime keeps the shift margins and times.
				if(profilePanel0.jRadioButton3.isSelected()){
					lineProfileTemplate.setAtucConfDownshiftSnrMgn(0);
					lineProfileTemplate.setAtucConfUpshiftSnrMgn(0);
					lineProfileTemplate.setAtucConfMinDownshiftTime(0);
					lineProfileTemplate.setAtucConfMinUpshiftTime(0);
					lineProfileTemplate.setAturConfDownshiftSnrMgn(0);
					lineProfileTemplate.setAturConfUpshiftSnrMgn(0);
					lineProfileTemplate.setAturConfMinDownshiftTime(0);
					lineProfileTemplate.setAturConfMinUpshiftTime(0);
					
					lineProfileTemplate.setAtucChanConfFastMaxTxRate(
							profilePanel0.jSpinner4.getValue().hashCode()*1000);
					lineProfileTemplate.setAtucChanConfInterleaveMaxTxRate(
							profilePanel0.jSpinner4.getValue().hashCode()*1000);
					lineProfileTemplate.setAturChanConfFastMaxTxRate(
							profilePanel0.jSpinner1.getValue().hashCode()*1000);
					lineProfileTemplate.setAturChanConfInterleaveMaxTxRate(
							profilePanel0.jSpinner1.getValue().hashCode()*1000);
				}else if(profilePanel0.jRadioButton4.isSelected()){
					lineProfileTemplate.setAtucConfDownshiftSnrMgn(0);
					lineProfileTemplate.setAtucConfUpshiftSnrMgn(0);
					lineProfileTemplate.setAtucConfMinDownshiftTime(0);
					lineProfileTemplate.setAtucConfMinUpshiftTime(0);
					lineProfileTemplate.setAturConfDownshiftSnrMgn(0);
					lineProfileTemplate.setAturConfUpshiftSnrMgn(0);
					lineProfileTemplate.setAturConfMinDownshiftTime(0);
					lineProfileTemplate.setAturConfMinUpshiftTime(0);
					
					lineProfileTemplate.setAtucChanConfFastMaxTxRate(
							profilePanel0.jSpinner5.getValue().hashCode()*1000);
					lineProfileTemplate.setAtucChanConfInterleaveMaxTxRate(
							profilePanel0.jSpinner5.getValue().hashCode()*1000);
					lineProfileTemplate.setAturChanConfFastMaxTxRate(
							profilePanel0.jSpinner2.getValue().hashCode()*1000);
					lineProfileTemplate.setAturChanConfInterleaveMaxTxRate(
							profilePanel0.jSpinner2.getValue().hashCode()*1000);
				}else if(profilePanel0.jRadioButton5.isSelected()){
					lineProfileTemplate.setAtucChanConfFastMaxTxRate(
							profilePanel0.jSpinner5.getValue().hashCode()*1000);
					lineProfileTemplate.setAtucChanConfInterleaveMaxTxRate(
							profilePanel0.jSpinner5.getValue().hashCode()*1000);
					lineProfileTemplate.setAturChanConfFastMaxTxRate(
							profilePanel0.jSpinner2.getValue().hashCode()*1000);
					lineProfileTemplate.setAturChanConfInterleaveMaxTxRate(
							profilePanel0.jSpinner2.getValue().hashCode()*1000);
				}
				// jRadioButton6 is power mode 1 and jRadioButton7 mode 0. The L2 rates and times
				// are saved as typed, and addNewProfile0 multiplies the L2 rates by 1000 when it
				// sends them.
				int powerMode = 0;
				if (profilePanel0.jRadioButton6.isSelected())
					powerMode = 1;
				else if (profilePanel0.jRadioButton7.isSelected())
					powerMode = 0;
				lineProfileTemplate.setPowerMode(powerMode);
				lineProfileTemplate.setPowerL2MinRate(Integer.parseInt(
						profilePanel0.jSpinner23.getValue().toString()));
				lineProfileTemplate.setPowerL2MaxRate(Integer.parseInt(
						profilePanel0.jSpinner24.getValue().toString()));
				lineProfileTemplate.setPowerL0Time(Integer.parseInt(
						profilePanel0.jSpinner25.getValue().toString()));
				lineProfileTemplate.setPowerL2Time(Integer.parseInt(
						profilePanel0.jSpinner26.getValue().toString()));
				int cpeL3State = 0;
				if(profilePanel0.CPEL3StateRequestAcceptRadio.isSelected()){
					cpeL3State = 1;
				}
				lineProfileTemplate.setCpeL3State(cpeL3State);
				lineProfileTemplate.setAtucMinINP(
						profilePanel0.jComboBox2.getSelectedIndex());
				lineProfileTemplate.setAturMinINP(
						profilePanel0.jComboBox1.getSelectedIndex());
				// The eight line standard boxes become one mask through lineStandardDataAcces,
				// from box 1 at weight 1 up to box 8 at weight 128.
				lineProfileTemplate
						.setLineStandard(this.lineStandardDataAcces());
				storageAPI.addObject(lineProfileTemplate,profilePanel0.profileNameTF.getText());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		v2 = 0;
		profileDlg0.setVisible(false);
	}
	
	/**
	 * Saves the traffic policing dialog over the stored template of the same name. The fetched
	 * object only serves as an existence check: a new object with CIR, PIR 0 and the action index
	 * replaces it through updateObject. When no template exists it returns with the dialog still
	 * open.
	 */
	public void modify5() {
		try {
			TrafficPolicingProfileTemplate trafficPolicingProfile = (TrafficPolicingProfileTemplate) storageAPI
					.getObject(profilePanel6.jTextField1.getText(),
							"TrafficPolicingProfileTemplate");
			if (null != trafficPolicingProfile) {
				trafficPolicingProfile = new TrafficPolicingProfileTemplate();

				trafficPolicingProfile.setProfileName(profilePanel6.jTextField1.getText());
				
				trafficPolicingProfile.setCIR(
						Integer.parseInt(profilePanel6.jSpinner1.getValue().toString()));
				trafficPolicingProfile.setPIR(0);
				trafficPolicingProfile.setAction(
						profilePanel6.jComboBox1.getSelectedIndex());
				
				storageAPI.updateObject(trafficPolicingProfile,
						profilePanel6.jTextField1.getText());
			} else {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		profileDlg6.setVisible(false);
	}


    /**
     * Collects the names in column 1 of rows whose column 0 box is ticked, from the table chosen
     * by panel; the tabNum argument is not read. Panels 0, 1 and 2 are handled, and any other
     * panel gives an empty Vector. Each value is cast to Boolean, so column 0 needs Boolean
     * objects, which the refreshtable methods supply.
     */
    public Vector getSelectedProfile(int tabNum) {
        Vector selectedProfileTabs = new Vector();
        if (panel == 0) {
            DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
            if (model.getRowCount() != 0) {
                for (int i = 0; i < model.getRowCount(); i++) {
                    // The cast unboxes the Boolean, so == true compares values, not references.
                    if ((Boolean) model.getValueAt(i, 0) == true) {
                        selectedProfileTabs.add(model.getValueAt(i, 1).toString());
                    }
                }
            }
        } else if (panel == 1) {
            DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
            if (model.getRowCount() != 0) {
                for (int i = 0; i < model.getRowCount(); i++) {
                    if ((Boolean) model.getValueAt(i, 0) == true) {
                        selectedProfileTabs.add(model.getValueAt(i, 1).toString());
                    }
                }
            }
        } else if (panel == 2) {
            DefaultTableModel model = (DefaultTableModel) jTable6.getModel();
            if (model.getRowCount() != 0) {
                for (int i = 0; i < model.getRowCount(); i++) {
                    if ((Boolean) model.getValueAt(i, 0) == true) {
                        selectedProfileTabs.add(model.getValueAt(i, 1).toString());
                    }
                }
            }
        }
        System.out.println("selectedProfile.size(): " + selectedProfileTabs.size());
        System.out.println("selectedProfile: " + selectedProfileTabs);
        return selectedProfileTabs;
    }

    /**
     * Replaces the channel template stored under the ID in jSpinner1 with a new object built from
     * the dialog. The ID spinner is disabled in modify mode, so the key matches the template
     * refreshdlg4 loaded.
     */
    public void modify4() {
        try {
            MulticastProfileTemplate obj = (MulticastProfileTemplate) storageAPI.getObject(String.valueOf(profilePanel4.jSpinner1.getValue().hashCode()), "MulticastProfileTemplate");
            if (obj == null) {
                return;
            }
            MulticastProfileTemplate tempObj = new MulticastProfileTemplate();
            tempObj.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
            tempObj.setProfileName(profilePanel4.jTextField1.getText());
            tempObj.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            tempObj.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
            tempObj.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());

            storageAPI.updateObject(tempObj, String.valueOf(profilePanel4.jSpinner1.getValue().hashCode()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg4.setVisible(false);
    }

    /**
     * Replaces a service template with one carrying the dialog's channel bitmap, built the same
     * way as in add3.
     */
    public void modify3() {
        try {
            MulticastServiceProfileTemplate obj = (MulticastServiceProfileTemplate) storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            if (obj == null) {
                return;
            }
            MulticastServiceProfileTemplate tempObj = new MulticastServiceProfileTemplate();
            tempObj.setProfileName(profilePanel3.jTextField1.getText());
            // the table has no cell editor when no cell is being edited
            if (profilePanel3.jTable1.getCellEditor() != null) {
                profilePanel3.jTable1.getCellEditor().stopCellEditing();
            }
            tempObj.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1, 301));
            storageAPI.updateObject(tempObj, profilePanel3.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }

    /**
     * Replaces the stored IP traffic template of this name with a new object built from the
     * dialog, using the same mapping as add2.
     */
    public void modify2() {
        try {
            IPTrafficProfileTemplate obj = (IPTrafficProfileTemplate) storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
            if (obj == null) {
                return;
            }
            IPTrafficProfileTemplate tempObj = new IPTrafficProfileTemplate();
            tempObj.setProfileName(profilePanel2.jTextField1.getText());
            tempObj.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
            tempObj.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
            tempObj.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
            storageAPI.updateObject(tempObj, profilePanel2.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg2.setVisible(false);
    }

    /**
     * Replaces the stored PM template of this name, with the same field rules as add1: unchecked
     * thresholds are saved as 0.
     */
    public void modify1() {
        try {
            PMProfileTemplate obj = (PMProfileTemplate) storageAPI.getObject(profilePanel1.jTextField1.getText(), "PMProfileTemplate");
            if (obj == null) {
                return;
            }
            PMProfileTemplate tempObj = new PMProfileTemplate();
            tempObj.setProfileName(profilePanel1.jTextField1.getText());
            if (profilePanel1.jCheckBox1.isSelected()) {
                tempObj.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
            } else {
                tempObj.setAtuc15MinES(0);
            }
            if (profilePanel1.jCheckBox2.isSelected()) {
                tempObj.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
            } else {
                tempObj.setAtuc15MinSES(0);
            }
            if (profilePanel1.jCheckBox3.isSelected()) {
                tempObj.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
            } else {
                tempObj.setAtuc15MinUAS(0);
            }
            if (profilePanel1.jCheckBox7.isSelected()) {
                tempObj.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
            } else {
                tempObj.setAtur15MinES(0);
            }
            if (profilePanel1.jCheckBox8.isSelected()) {
                tempObj.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
            } else {
                tempObj.setAtur15MinSES(0);
            }
            if (profilePanel1.jCheckBox9.isSelected()) {
                tempObj.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
            } else {
                tempObj.setAtur15MinUAS(0);
            }
            if (profilePanel1.jCheckBox4.isSelected()) {
                tempObj.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
            } else {
                tempObj.setAtuc1DayES(0);
            }
            if (profilePanel1.jCheckBox5.isSelected()) {
                tempObj.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
            } else {
                tempObj.setAtuc1DaySES(0);
            }
            if (profilePanel1.jCheckBox6.isSelected()) {
                tempObj.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
            } else {
                tempObj.setAtuc1DayUAS(0);
            }
            if (profilePanel1.jCheckBox10.isSelected()) {
                tempObj.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
            } else {
                tempObj.setAtur1DayES(0);
            }
            if (profilePanel1.jCheckBox11.isSelected()) {
                tempObj.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
            } else {
                tempObj.setAtur1DaySES(0);
            }
            if (profilePanel1.jCheckBox12.isSelected()) {
                tempObj.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
            } else {
                tempObj.setAtur1DayUAS(0);
            }

            storageAPI.updateObject(tempObj, profilePanel1.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg1.setVisible(false);
    }

    /**
     * Warning box with a single OK button, owned by the frame found for this panel.
     */
    public void showMessage(String message) {
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), message, "XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null);
    }

    /**
     * Applies the same field rules as add0 but skips the row limit, name length and duplicate
     * checks, since it only overwrites an existing template of that name. Here the min / max check
     * comes before the line standard and L2 checks, so the message order differs from add0.
     */
    public void modify0() {

        if (profilePanel0.profileNameTF.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        if (!profilePanel0.jRadioButton3.isSelected() && ((profilePanel0.jSpinner1).getValue().hashCode() >= (profilePanel0.jSpinner2).getValue().hashCode() || (profilePanel0.jSpinner4).getValue().hashCode() >= (profilePanel0.jSpinner5).getValue().hashCode())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            showMessage("Maximum value should be greater than Minimum value!");
            return;
        }
        // & evaluates every operand, unlike &&, but the result is the same: true only when no box
        // is ticked.
        boolean isNoSelected = !profilePanel0.jCheckBox1.isSelected() & !profilePanel0.jCheckBox2.isSelected() & !profilePanel0.jCheckBox3.isSelected() & !profilePanel0.jCheckBox4.isSelected() & !profilePanel0.jCheckBox5.isSelected() & !profilePanel0.jCheckBox6.isSelected() & !profilePanel0.jCheckBox7.isSelected() & !profilePanel0.jCheckBox8.isSelected();
        if (isNoSelected) {
            showMessage("you must select one or more items from Line Standard!");
            return;
        }

        if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) > Integer.parseInt(profilePanel0.jSpinner5.getValue().toString())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "L2 State Max Rate value shouldn't be greater than Downstream Max Rate.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        if (profilePanel0.jRadioButton5.isSelected()) {
            if ((profilePanel0.jSpinner9).getValue().hashCode() <= (profilePanel0.jSpinner10).getValue().hashCode() || (profilePanel0.jSpinner16).getValue().hashCode() <= (profilePanel0.jSpinner17).getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }
            if ((profilePanel0.jSpinner10).getValue().hashCode() <= (profilePanel0.jSpinner11).getValue().hashCode() || (profilePanel0.jSpinner17).getValue().hashCode() <= (profilePanel0.jSpinner18).getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }
            if ((profilePanel0.jSpinner11).getValue().hashCode() <= (profilePanel0.jSpinner12).getValue().hashCode() || (profilePanel0.jSpinner18).getValue().hashCode() <= (profilePanel0.jSpinner19).getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }
            if ((profilePanel0.jSpinner12).getValue().hashCode() <= (profilePanel0.jSpinner13).getValue().hashCode() || (profilePanel0.jSpinner19).getValue().hashCode() <= (profilePanel0.jSpinner20).getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        } else {
            if ((profilePanel0.jSpinner9).getValue().hashCode() <= (profilePanel0.jSpinner11).getValue().hashCode() || (profilePanel0.jSpinner16).getValue().hashCode() <= (profilePanel0.jSpinner18).getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }
            if ((profilePanel0.jSpinner11).getValue().hashCode() <= (profilePanel0.jSpinner13).getValue().hashCode() || (profilePanel0.jSpinner18).getValue().hashCode() <= (profilePanel0.jSpinner20).getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        }

        try {
            LineProfileTemplate obj = (LineProfileTemplate) storageAPI.getObject(profilePanel0.profileNameTF.getText(), "LineProfileTemplate");
            if (obj == null) {
                return;
            }
            // The object built here replaces the stored one entirely, with the same field mapping
            // and times-1000 rate scaling as add0.
            LineProfileTemplate tempObj = new LineProfileTemplate();
            int lineType = 0;
            int rateMode = 0;
            if (profilePanel0.jRadioButton1.isSelected()) {
                lineType = 3;
            } else if (profilePanel0.jRadioButton2.isSelected()) {
                lineType = 2;
            }
            if (profilePanel0.jRadioButton3.isSelected()) {
                rateMode = 1;
            } else if (profilePanel0.jRadioButton4.isSelected()) {
                rateMode = 2;
            } else if (profilePanel0.jRadioButton5.isSelected()) {
                rateMode = 3;
            }

            tempObj.setConfProfileLineType(lineType);
            tempObj.setProfileName(profilePanel0.profileNameTF.getText());
            tempObj.setAtucConfRateMode(rateMode);
            tempObj.setAtucConfRateChanRatio(0);
            tempObj.setAtucConfTargetSnrMgn((profilePanel0.jSpinner11).getValue().hashCode());
            tempObj.setAtucConfMaxSnrMgn((profilePanel0.jSpinner9).getValue().hashCode());
            tempObj.setAtucConfMinSnrMgn((profilePanel0.jSpinner13).getValue().hashCode());
            tempObj.setAtucConfDownshiftSnrMgn((profilePanel0.jSpinner12).getValue().hashCode());
            tempObj.setAtucConfUpshiftSnrMgn((profilePanel0.jSpinner10).getValue().hashCode());
            tempObj.setAtucConfMinUpshiftTime((profilePanel0.jSpinner7).getValue().hashCode());
            tempObj.setAtucConfMinDownshiftTime((profilePanel0.jSpinner8).getValue().hashCode());
            tempObj.setAtucChanConfMaxInterleaveDelay((profilePanel0.jSpinner6).getValue().hashCode());

            tempObj.setAturConfRateMode(rateMode);
            tempObj.setAturConfRateChanRatio(0);
            tempObj.setAturConfTargetSnrMgn((profilePanel0.jSpinner18).getValue().hashCode());
            tempObj.setAturConfMaxSnrMgn((profilePanel0.jSpinner16).getValue().hashCode());
            tempObj.setAturConfMinSnrMgn((profilePanel0.jSpinner20).getValue().hashCode());
            tempObj.setAturConfDownshiftSnrMgn((profilePanel0.jSpinner19).getValue().hashCode());
            tempObj.setAturConfUpshiftSnrMgn((profilePanel0.jSpinner17).getValue().hashCode());
            tempObj.setAturConfMinUpshiftTime((profilePanel0.jSpinner14).getValue().hashCode());
            tempObj.setAturConfMinDownshiftTime((profilePanel0.jSpinner15).getValue().hashCode());
            tempObj.setAturChanConfMaxInterleaveDelay((profilePanel0.jSpinner3).getValue().hashCode());

            tempObj.setAtucConfMaxNominalPSD((profilePanel0.jSpinner22).getValue().hashCode());
            tempObj.setAturConfMaxNominalPSD((profilePanel0.jSpinner21).getValue().hashCode());

            tempObj.setAtucChanConfFastMinTxRate((profilePanel0.jSpinner4).getValue().hashCode() * 1000);
            tempObj.setAtucChanConfInterleaveMinTxRate((profilePanel0.jSpinner4).getValue().hashCode() * 1000);

            tempObj.setAturChanConfFastMinTxRate((profilePanel0.jSpinner1).getValue().hashCode() * 1000);
            tempObj.setAturChanConfInterleaveMinTxRate((profilePanel0.jSpinner1).getValue().hashCode() * 1000);

            if (profilePanel0.jRadioButton1.isSelected()) {
                tempObj.setAtucChanConfMaxInterleaveDelay((profilePanel0.jSpinner6).getValue().hashCode());
                tempObj.setAturChanConfMaxInterleaveDelay((profilePanel0.jSpinner3).getValue().hashCode());
            } else if (profilePanel0.jRadioButton2.isSelected()) {
                tempObj.setAtucChanConfMaxInterleaveDelay(0);
                tempObj.setAturChanConfMaxInterleaveDelay(0);
            }

            if (profilePanel0.jRadioButton3.isSelected()) {
                tempObj.setAtucConfDownshiftSnrMgn(0);
                tempObj.setAtucConfUpshiftSnrMgn(0);
                tempObj.setAtucConfMinDownshiftTime(0);
                tempObj.setAtucConfMinUpshiftTime(0);
                tempObj.setAturConfDownshiftSnrMgn(0);
                tempObj.setAturConfUpshiftSnrMgn(0);
                tempObj.setAturConfMinDownshiftTime(0);
                tempObj.setAturConfMinUpshiftTime(0);

                tempObj.setAtucChanConfFastMaxTxRate((profilePanel0.jSpinner4).getValue().hashCode() * 1000);
                tempObj.setAtucChanConfInterleaveMaxTxRate((profilePanel0.jSpinner4).getValue().hashCode() * 1000);
                tempObj.setAturChanConfFastMaxTxRate((profilePanel0.jSpinner1).getValue().hashCode() * 1000);
                tempObj.setAturChanConfInterleaveMaxTxRate((profilePanel0.jSpinner1).getValue().hashCode() * 1000);

            } else if (profilePanel0.jRadioButton4.isSelected()) {
                tempObj.setAtucConfDownshiftSnrMgn(0);
                tempObj.setAtucConfUpshiftSnrMgn(0);
                tempObj.setAtucConfMinDownshiftTime(0);
                tempObj.setAtucConfMinUpshiftTime(0);
                tempObj.setAturConfDownshiftSnrMgn(0);
                tempObj.setAturConfUpshiftSnrMgn(0);
                tempObj.setAturConfMinDownshiftTime(0);
                tempObj.setAturConfMinUpshiftTime(0);

                tempObj.setAtucChanConfFastMaxTxRate((profilePanel0.jSpinner5).getValue().hashCode() * 1000);
                tempObj.setAtucChanConfInterleaveMaxTxRate((profilePanel0.jSpinner5).getValue().hashCode() * 1000);
                tempObj.setAturChanConfFastMaxTxRate((profilePanel0.jSpinner2).getValue().hashCode() * 1000);
                tempObj.setAturChanConfInterleaveMaxTxRate((profilePanel0.jSpinner2).getValue().hashCode() * 1000);

            } else if (profilePanel0.jRadioButton5.isSelected()) {
                tempObj.setAtucChanConfFastMaxTxRate((profilePanel0.jSpinner5).getValue().hashCode() * 1000);
                tempObj.setAtucChanConfInterleaveMaxTxRate((profilePanel0.jSpinner5).getValue().hashCode() * 1000);
                tempObj.setAturChanConfFastMaxTxRate((profilePanel0.jSpinner2).getValue().hashCode() * 1000);
                tempObj.setAturChanConfInterleaveMaxTxRate((profilePanel0.jSpinner2).getValue().hashCode() * 1000);
            }

            // Power mode
            int power_mode = 0;
            if (profilePanel0.jRadioButton6.isSelected()) {
                power_mode = 1;
            } else if (profilePanel0.jRadioButton7.isSelected()) {
                power_mode = 0;
            }
            tempObj.setPowerMode(power_mode);
            tempObj.setPowerL2MinRate(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()));
            tempObj.setPowerL2MaxRate(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()));
            tempObj.setPowerL0Time(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString()));
            tempObj.setPowerL2Time(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString()));

            int l3_state = 0;
            if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected()) {
                l3_state = 1;
            }
            tempObj.setCpeL3State(l3_state);
            tempObj.setAtucMinINP(profilePanel0.jComboBox2.getSelectedIndex());
            tempObj.setAturMinINP(profilePanel0.jComboBox1.getSelectedIndex());
            tempObj.setLineStandard(lineStandardDataAcces());
            storageAPI.updateObject(tempObj, profilePanel0.profileNameTF.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }

        v2 = 0;
        profileDlg0.setVisible(false);
    }

    /**
     * Reloads the current table on a new query thread.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

	/**
	 * Download button: after a Yes answer, writes the ticked templates of the current tab to the
	 * device on a worker thread. returnVal starts at 1, so for panels other than 0, 1 and 2 the
	 * test against 0, JOptionPane's YES_OPTION, fails and nothing happens.
	 */
	public void templateBtn_actionPerformed(ActionEvent e) {
		int returnVal = 1;
		if(panel==0){
			returnVal =JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Please make sure there is no Line porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		}else if(panel==1){
			returnVal =JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Please make sure there is no PM Threshold porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		}else if(panel==2){
			returnVal =JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Please make sure there is no Traffic Policing porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		}

		if(returnVal==0){
            	
		// For each of the three kinds the worker first probes the device. -1 means the probe
		// failed and was reported where possible, 1 means profiles of that kind already exist and
		// the user is told to delete them first, and 0 leads to the addNewProfile call. Every
		// branch re-enables the buttons and fills the progress bar.
		new Thread(new Runnable() {
				public void run() {			
					setBusyCursor();
					setBtnState(false);
					Vector profileFiles = getSelectedProfile(panel);
					if (profileFiles != null && profileFiles.size() != 0){
						// The bar's maximum becomes the number of ticked names; addNewProfile0, 1
						// and 5 set the value after each template they send.
						jProgressBar1.setMaximum(profileFiles.size());
						if(panel==0){
							//判断是否存在line profile
							int returnValue = hasAdslLineProfile();
							if(returnValue==-1){//查询失败
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							}else if(returnValue==1){//存在
								showDialog("Please delete all Line profiles in profile list at first!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							}else if(returnValue==0){//不存在
								if(addNewProfile0(profileFiles)){
									showDialog("Download to NE finished!");
									setBtnState(true);
									setNormalCursor();
									jProgressBar1.setValue(jProgressBar1.getMaximum());
								}else {
									showDialog("Download to NE failed!");
									setBtnState(true);
									setNormalCursor();
									jProgressBar1.setValue(jProgressBar1.getMaximum());
								}
								
							}
						}else if(panel==1){
							//判断是否存在PM profile
							int returnValue = hasPmThresholdProfile();
							if(returnValue==-1){//查询失败
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							}else if(returnValue==1){//存在
								showDialog("Please delete all PM Threshold profiles in profile list at first!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							}else if(returnValue==0){//不存在
								if(addNewProfile1(profileFiles)){
									showDialog("Download to NE finished!");
									setBtnState(true);
									setNormalCursor();
									jProgressBar1.setValue(jProgressBar1.getMaximum());
								}else{
									showDialog("Download to NE failed!");
									setBtnState(true);
									setNormalCursor();
									jProgressBar1.setValue(jProgressBar1.getMaximum());
								}
							}
						}else if(panel==2){
							//判断是否存在Traffic Policing profile
							int returnValue = hasTrafficPolicingProfile();
							if(returnValue==-1){//查询失败
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							}else if(returnValue==1){//存在
								showDialog("Please delete all Traffic Policing profiles in profile list at first!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							}else if(returnValue==0){//不存在
								if(addNewProfile5(profileFiles)){
									showDialog("Download to NE finished!");
									setBtnState(true);
									setNormalCursor();
									jProgressBar1.setValue(jProgressBar1.getMaximum());									
								}else{
									showDialog("Download to NE failed!");
									setBtnState(true);
									setNormalCursor();
									jProgressBar1.setValue(jProgressBar1.getMaximum());
								}							
					    	}
						}
					} else {
						// With nothing ticked, the bar is reset to 0 instead of being filled.
						showMessage("No profile template in table is selected.\nPlease secleted some profile templates first!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue(0);
					}
				}
      		}).start();	
		}
	}

	/**
	 * Plain information box, unlike showMessage's warning.
	 */
	public void showDialog(String message){
			JOptionPane.showMessageDialog(UIUtil.getFrame(this),message);
	}

	//判断Line Profile
	public int hasAdslLineProfile() {
		// Returns 1 when the device already has a row in this column, 0 when not and -1 when the
		// query fails. The reply is one SnmpVarBind whose OID starts with oid plus a dot only when
		// it lies inside this column; the dot keeps a column such as ...1.300 from counting as
		// ...1.30. On failure the user sees a timeout message or the recorded error string before
		// -1 is returned. addNewProfile0 writes 1 to this same column.
		String oid = ".1.3.6.1.2.1.10.94.1.1.14.1.30";
		Object obj = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
		if (obj == null || (obj instanceof SnmpNull)) {
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			else if (miniDslamUtil.getLastErrorString() != null)
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
						JOptionPane.ERROR_MESSAGE);
			return -1;
		} else if (((SnmpVarBind) obj).getObjectID().toString().startsWith(oid + ".")) {
			return 1;
		}
		return 0;
	}
	//判断PM Profile
	public int hasPmThresholdProfile() {
		// Same probe against the column to which addNewProfile1 writes its last value, 1.
		String oid = ".1.3.6.1.2.1.10.94.1.1.15.1.20";
		Object obj = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
		if (obj == null || (obj instanceof SnmpNull)) {
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			else if (miniDslamUtil.getLastErrorString() != null)
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
						JOptionPane.ERROR_MESSAGE);
			return -1;
		} else if (((SnmpVarBind) obj).getObjectID().toString().startsWith(oid + ".")) {
			return 1;
		}
		return 0;
	}

	//判断Traffic Profile
	public int hasTrafficPolicingProfile() {
		// Same probe for traffic policing; addNewProfile5 writes 1 to this column first and last.
		String oid = ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5";
		Object obj = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
		if (obj == null || (obj instanceof SnmpNull)) {
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			else if (miniDslamUtil.getLastErrorString() != null)
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
						JOptionPane.ERROR_MESSAGE);
			return -1;
		} else if (((SnmpVarBind) obj).getObjectID().toString().startsWith(oid + ".")) {
			return 1;
		}
		return 0;
	}

    /**
     * Sends each stored line template whose name is in profileVector to the device, one
     * multi-value set per template, and waits for each reply. It returns true when every selected
     * template was accepted, including when none were found. It returns false on a null store
     * result, a failed or timed-out set, or an exception; sets already accepted are not undone
     * here.
     */
    public boolean addNewProfile0(Vector profileVector) {
        try {
            Vector vector = storageAPI.getObjects(LineProfileTemplate.class.getSimpleName(), null);

            if (vector == null) {
                return false;
            }

            LineProfileTemplate profile = null;
            String[] oid = null;
            SnmpVar[] values = null;
            LineProfileTemplate profileTemplate = null;
            Iterator itr = vector.iterator();
            int value = 0;
            while (itr.hasNext()) {
                // value counts every stored template visited, selected or not. It feeds the
                // request label and the progress bar, so the bar can move in jumps.
                value++;
                profileTemplate = (LineProfileTemplate) itr.next();
                // Names are matched with Vector.contains, that is, with equals against the strings
                // collected by getSelectedProfile.
                if (!profileVector.contains(profileTemplate.getProfileName())) {
                    continue;
                }
                System.out.println("Downloading LineProfileTemplate: " + profileTemplate.getProfileName());

                // values and oid are parallel arrays of 41 entries: values[i] is written to
                // oid[i]. The L2 rates are multiplied by 1000 here, while the channel rates were
                // already scaled when the template was saved. The constant 1 at index 39 goes to
                // the column that hasAdslLineProfile probes.
                values = new SnmpVar[]{
                            new SnmpInt(profileTemplate.getConfProfileLineType()),
                            new SnmpInt(profileTemplate.getAtucConfMaxNominalPSD()),
                            new SnmpInt(profileTemplate.getAturConfMaxNominalPSD()),
                            new SnmpInt(profileTemplate.getPowerMode()),
                            new SnmpGauge(profileTemplate.getPowerL2MinRate() * 1000),
                            new SnmpGauge(profileTemplate.getPowerL2MaxRate() * 1000),
                            new SnmpInt(profileTemplate.getPowerL0Time()),
                            new SnmpInt(profileTemplate.getPowerL2Time()),
                            new SnmpInt(profileTemplate.getCpeL3State()),
                            new SnmpInt(profileTemplate.getAtucMinINP()),
                            new SnmpInt(profileTemplate.getAturMinINP()),
                            new SnmpInt(profileTemplate.getAtucConfRateMode()),
                            new SnmpInt(profileTemplate.getAtucConfRateChanRatio()),
                            new SnmpInt(profileTemplate.getAtucConfTargetSnrMgn()),
                            new SnmpInt(profileTemplate.getAtucConfMaxSnrMgn()),
                            new SnmpInt(profileTemplate.getAtucConfMinSnrMgn()),
                            new SnmpInt(profileTemplate.getAtucConfDownshiftSnrMgn()),
                            new SnmpInt(profileTemplate.getAtucConfUpshiftSnrMgn()),
                            new SnmpInt(profileTemplate.getAtucConfMinUpshiftTime()),
                            new SnmpInt(profileTemplate.getAtucConfMinDownshiftTime()),
                            new SnmpGauge(profileTemplate.getAtucChanConfFastMinTxRate()),
                            new SnmpGauge(profileTemplate.getAtucChanConfInterleaveMinTxRate()),
                            new SnmpGauge(profileTemplate.getAtucChanConfFastMaxTxRate()),
                            new SnmpGauge(profileTemplate.getAtucChanConfInterleaveMaxTxRate()),
                            new SnmpInt(profileTemplate.getAtucChanConfMaxInterleaveDelay()),
                            new SnmpInt(profileTemplate.getAturConfRateMode()),
                            new SnmpInt(profileTemplate.getAturConfRateChanRatio()),
                            new SnmpInt(profileTemplate.getAturConfTargetSnrMgn()),
                            new SnmpInt(profileTemplate.getAturConfMaxSnrMgn()),
                            new SnmpInt(profileTemplate.getAturConfMinSnrMgn()),
                            new SnmpInt(profileTemplate.getAturConfDownshiftSnrMgn()),
                            new SnmpInt(profileTemplate.getAturConfUpshiftSnrMgn()),
                            new SnmpInt(profileTemplate.getAturConfMinUpshiftTime()),
                            new SnmpInt(profileTemplate.getAturConfMinDownshiftTime()),
                            new SnmpGauge(profileTemplate.getAturChanConfFastMinTxRate()),
                            new SnmpGauge(profileTemplate.getAturChanConfInterleaveMinTxRate()),
                            new SnmpGauge(profileTemplate.getAturChanConfFastMaxTxRate()),
                            new SnmpGauge(profileTemplate.getAturChanConfInterleaveMaxTxRate()),
                            new SnmpInt(profileTemplate.getAturChanConfMaxInterleaveDelay()),
                            new SnmpInt(1),
                            new SnmpInt(profileTemplate.getLineStandard()),};

                // Every OID ends with the profile name converted by SNMPUtil.strToOid, so the name
                // selects the row each value goes to.
                oid = new String[]{
                            ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.6." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.7." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.8." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.9." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.10." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.11." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.12." + SNMPUtil.strToOid(profileTemplate.getProfileName())
                        };

                // Both flags are reset before sending, so waitForResponce reflects only this
                // request.
                wait = true;
                error = false;

                miniDslamUtil.setValues(oid, values, SNMPUtil.SET_MULTIPLE_VALUE, "New Line Profile Add" + value);
                // A failed or timed-out set stops the loop at once with false, and later templates
                // are not sent.
                if(!waitForResponce())
                    return false;
                jProgressBar1.setValue(value);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same flow as addNewProfile0 for PM threshold templates: 13 values paired by position with 13
     * OIDs, the last writing 1 to the column hasPmThresholdProfile probes.
     */
    public boolean addNewProfile1(Vector profileVector) {
        try {
            Vector vector = storageAPI.getObjects(PMProfileTemplate.class.getSimpleName(), null);

            if (vector == null) {
                return false;
            }

            PMProfileTemplate profile = null;
            String[] oid = null;
            SnmpVar[] values = null;
            PMProfileTemplate profileTemplate = null;
            Iterator itr = vector.iterator();
            int value = 0;
            while (itr.hasNext()) {
                value++;
                profileTemplate = (PMProfileTemplate) itr.next();
                if (!profileVector.contains(profileTemplate.getProfileName())) {
                    continue;
                }
                System.out.println("Downloading PMProfileTemplate: " + profileTemplate.getProfileName());

                // The value order differs from the dialog's: index 0 is the ATUC 1 day SES and
                // index 1 the 1 day ES. Each value has to stay aligned with the OID at the same
                // index.
                values = new SnmpVar[]{
                            new SnmpInt(profileTemplate.getAtuc1DaySES()),
                            new SnmpInt(profileTemplate.getAtuc1DayES()),
                            new SnmpInt(profileTemplate.getAtuc1DayUAS()),
                            new SnmpInt(profileTemplate.getAtur1DayES()),
                            new SnmpInt(profileTemplate.getAtur1DaySES()),
                            new SnmpInt(profileTemplate.getAtur1DayUAS()),
                            new SnmpInt(profileTemplate.getAtuc15MinSES()),
                            new SnmpInt(profileTemplate.getAtuc15MinUAS()),
                            new SnmpInt(profileTemplate.getAtur15MinSES()),
                            new SnmpInt(profileTemplate.getAtur15MinUAS()),
                            new SnmpInt(profileTemplate.getAtuc15MinES()),
                            new SnmpInt(profileTemplate.getAtur15MinES()),
                            new SnmpInt(1)
                        };

                oid = new String[]{
                            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                            ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(profileTemplate.getProfileName())
                        };

                wait = true;
                error = false;

                miniDslamUtil.setValues(oid, values, SNMPUtil.SET_MULTIPLE_VALUE, "New PM Profile Add" + value);
                if(!waitForResponce())
                    return false;
                jProgressBar1.setValue(value);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends every stored IP traffic template, with no selection filter, and does not wait for
     * replies: wait and error are not touched and nothing is returned. Each set writes 4 to column
     * .5, then the priority, maximum downstream rate and upstream limit index to columns .4, .3
     * and .2.
     */
    public void addNewProfile2() {
        try {
            Vector vector = storageAPI.getObjects(IPTrafficProfileTemplate.class.getSimpleName(), null);

            if (vector == null || vector.size() == 0) {
                return;
            }

            IPTrafficProfileTemplate profileTemplate = null;
            String[] oid = null;
            SnmpVar[] values = null;
            Iterator itr = vector.iterator();
            int value = 0;
            while (itr.hasNext()) {
                value++;
                profileTemplate = (IPTrafficProfileTemplate) itr.next();
                
                
                values = new SnmpVar[] {
                	new SnmpInt(4),
                	new SnmpInt(profileTemplate.getProfileDsPriority()),
                	new SnmpInt(profileTemplate.getProfileMaxDsRate()),
                	new SnmpInt(profileTemplate.getProfileUsRateLimit())
                };

                oid = new String[] {
                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                };
                
                miniDslamUtil.setValues(oid, values, SNMPUtil.SET_MULTIPLE_VALUE, "New IP Profile Add"+value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  /**
   * Sends every stored multicast service template without waiting for replies. The same OID,
   * column .3 of the row, appears first and last, written with 4 and then 1, and the bitmap built
   * from the stored string goes to column .2 in between.
   */
  public void addNewProfile3() {
      try {
          Vector vector = storageAPI.getObjects(MulticastServiceProfileTemplate.class.getSimpleName(), null);

          if (vector == null || vector.size() == 0) {
              return;
          }

          MulticastServiceProfileTemplate profileTemplate = null;
          String[] oid = null;
          SnmpVar[] values = null;
          Iterator itr = vector.iterator();
          int value = 0;
          while (itr.hasNext()) {
              value++;
              profileTemplate = (MulticastServiceProfileTemplate) itr.next();
              
              
              values = new SnmpVar[] {
              	new SnmpInt(4),
              	new ProfileListBitmap(profileTemplate.getProfileBitMap()),
              	new SnmpInt(1)
              };

              oid = new String[] {
                  ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                  ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
                  ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(profileTemplate.getProfileName())
              };
              
              miniDslamUtil.setValues(oid, values, SNMPUtil.SET_MULTIPLE_VALUE, "New Multicast Service Profile Add"+value);
          }            
      } catch (Exception e) {
          e.printStackTrace();
      }
  }

/**
 * Same flow as addNewProfile0 for traffic policing templates. Each selected template becomes one
 * set of four values: 1 to column .5 first and last, with the CIR and the action code to columns
 * .2 and .4.
 */
public boolean addNewProfile5(Vector profileVector) {
    try {
        Vector vector = storageAPI.getObjects(TrafficPolicingProfileTemplate.class.getSimpleName(), null);

        if (vector == null) {
            return false;
        }

        TrafficPolicingProfileTemplate profile = null;
        String[] oid = null;
        SnmpVar[] values = null;
        TrafficPolicingProfileTemplate profileTemplate = null;
        Iterator itr = vector.iterator();
        int value = 0;
        while (itr.hasNext()) {
            value++;
            profileTemplate = (TrafficPolicingProfileTemplate) itr.next();
            // Names are matched with equals against those collected by getSelectedProfile.
            if (!profileVector.contains(profileTemplate.getProfileName())) {
                continue;
            }
            System.out.println("Downloading TrafficPolicingProfileTemplate: " + profileTemplate.getProfileName());

            values = new SnmpVar[]{
                        new SnmpInt(1),
                        new SnmpInt(profileTemplate.getCIR()),
                        new SnmpInt(profileTemplate.getAction()),
                        new SnmpInt(1)
                    };

            oid = new String[]{
            		".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
            		".1.3.6.1.4.1.3646.1300.6.16.3.1.1.2." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
            		".1.3.6.1.4.1.3646.1300.6.16.3.1.1.4." + SNMPUtil.strToOid(profileTemplate.getProfileName()),
            		".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5." + SNMPUtil.strToOid(profileTemplate.getProfileName())
                    };

            wait = true;
            error = false;

            miniDslamUtil.setValues(oid, values, SNMPUtil.SET_MULTIPLE_VALUE, "New Traffic Policing Profile Add" + value);
            if(!waitForResponce())
                return false;
            jProgressBar1.setValue(value);
        }

        return true;
    } catch (Exception e) {
        e.printStackTrace();
    }
    return false;
}

	/* Writes every stored multicast profile template to the device */
	public void addNewProfile4()
	{
		// Channel rows are indexed by the numeric profile ID rather than an encoded name. The
		// values name, IP, priority, rate and 1 go to columns .2, .3, .5, .4 and .6, so the
		// priority lands in .5 and the rate in .4. No reply is awaited.
		try
		{
			Vector objects = storageAPI.getObjects("MulticastProfileTemplate", null);
			if (objects == null || objects.size() == 0) return;
			Object obj = null;
			Iterator itr = objects.iterator();
			int count = 0;

			while (itr.hasNext())
			{
				count++;
				MulticastProfileTemplate profile = (MulticastProfileTemplate)itr.next();
				
				SnmpVar atmObject[]=new SnmpVar[5];
				atmObject[0]=(SnmpVar)(new SnmpString(profile.getProfileName()));
				atmObject[1]=(SnmpVar)(new SnmpIpAddress(profile.getProfileIPAddress()));
				atmObject[2]=(SnmpVar)(new SnmpInt(profile.getProfilePriority()));
				atmObject[3]=(SnmpVar)(new SnmpInt(profile.getProfileRate()));
				atmObject[4]=(SnmpVar)(new SnmpInt(1));
				
		
		        String atmOID[]={ 
		        		".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2."+profile.getProfileID(),
		        		".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3."+profile.getProfileID(),
		        		".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5."+profile.getProfileID(),
		    		    ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4."+profile.getProfileID(),
		            	".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6."+profile.getProfileID() 
		        	}; 	
				
				miniDslamUtil.setValues(atmOID,atmObject,SNMPUtil.SET_MULTIPLE_VALUE,"New Multicast Profile Add" + count);
			}
    	}
		catch(Exception ex)
		{
	        ex.printStackTrace();
		}
	}

	/**
	 * Two-step cleanup of line profiles on the device. The first query collects the non-empty
	 * values of one column into prop as a set of names in use. The second walks the profile column
	 * and rebuilds each row's name from its OID; names in the set are returned as kept, and other
	 * rows get 6 written to their OID, each set awaited. A failed set makes the method return
	 * null, and errors of the first query leave the set empty.
	 */
	public Vector deleteOldProfile0()
	{
		Vector keptProfileNames = new Vector();
		Properties prop = new Properties();
		try
		{
			// A multi-row query yields rows of bindings, and only the first binding of each row,
			// [i][0], is read.
			Object result = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4", SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (result != null && !(result instanceof SnmpNull))
			{
				SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])result;
				for(int i=0;i<snmpResponse.length;i++)
				{
					if(!(snmpResponse[i][0].getVariable().toString()).equals(""))
						prop.setProperty(snmpResponse[i][0].getVariable().toString(),"true");
				}
			}
			else if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT || miniDslamUtil.getLastErrorString() == null)
			{
				// errors of this query are not reported
			}

			String[] atmOID ={".1.3.6.1.2.1.10.94.1.1.14.1.30"};

			Object obj = miniDslamUtil.queryValues(atmOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (obj instanceof SnmpNull || obj == null)
			{
				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT || miniDslamUtil.getLastErrorString() != null)
				{
					// errors of this query are not reported
				}

				// When the second query gives nothing and no error string is recorded, the kept
				// list is returned empty. With an error string, execution continues: a null result
				// is passed over by the check below, and an SnmpNull fails the cast and ends in
				// the catch, which also returns the kept list.
				if(miniDslamUtil.getLastErrorString() == null)
					return keptProfileNames;
			}

			SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])obj;
			if(snmpResponse != null && snmpResponse.length > 0)
			{
				for(int i=0;i<snmpResponse.length;i++)
				{
					// The row index starts after the 13 components of the column OID, so sub-ids
					// from index 13 on are taken one per character: sub-ids 97 and 98 give "ab".
					// Each is narrowed to a byte before the char cast, so only values up to 127
					// come back unchanged.
					int[] intarr = snmpResponse[i][0].getObjectID().toIntArray();
					// the profile name is encoded in the OID index
					String str = "";
					for(int j=13;j < intarr.length;j++){
						byte x = (byte)intarr[j];
						str = str + (String.valueOf((char)x));
					}
					if((prop.getProperty(str)) != null)
						keptProfileNames.add(str);
					else
					{
						SnmpVar[] atmObject ={new SnmpInt(6)};
						String[] atmOID1= {(snmpResponse[i][0].getObjectID()).toString()};

						wait = true;error = false;
						miniDslamUtil.setValues(atmOID1,atmObject,SNMPUtil.SET_MULTIPLE_VALUE,"Old Line Profile Delete" + (i+1));

						if(!waitForResponce())
							return null;
					}
				}
			}
		}
		catch(Exception ex)
		{
	        ex.printStackTrace();
		}
		return keptProfileNames;
	}

	/**
	 * Same cleanup for PM threshold profiles, using a different in-use column and the profile
	 * column that hasPmThresholdProfile probes; that OID also has 13 components, matching the loop
	 * start.
	 */
	public Vector deleteOldProfile1()
	{
		Properties prop = new Properties();
		Vector keptProfileNames = new Vector();
		try
		{
			Object result = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5", SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (result != null && !(result instanceof SnmpNull))
			{
				SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])result;
				for(int i=0;i<snmpResponse.length;i++)
				{
					if(!(snmpResponse[i][0].getVariable().toString()).equals(""))
						prop.setProperty(snmpResponse[i][0].getVariable().toString(),"true");
				}
			}
			else if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT || miniDslamUtil.getLastErrorString() == null)
			{
				// errors of this query are not reported
			}

			String[] atmOID ={".1.3.6.1.2.1.10.94.1.1.15.1.20"};

			Object obj = miniDslamUtil.queryValues(atmOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (obj instanceof SnmpNull || obj == null)
			{
				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT || miniDslamUtil.getLastErrorString() != null)
				{
					// errors of this query are not reported
				}

				if(miniDslamUtil.getLastErrorString() == null)
					return keptProfileNames;
			}

			SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])obj;
			if(snmpResponse != null && snmpResponse.length > 0)
			{
				for(int i=0;i<snmpResponse.length;i++)
				{
					int[] intarr = snmpResponse[i][0].getObjectID().toIntArray();
					// the profile name is encoded in the OID index
					String str = "";
					for(int j=13;j < intarr.length;j++){
						byte x = (byte)intarr[j];
						str = str + (String.valueOf((char)x));
					}
					if((prop.getProperty(str)) != null)
						keptProfileNames.add(str);
					else
					{
						SnmpVar[] atmObject ={new SnmpInt(6)};
						String[] atmOID1= {(snmpResponse[i][0].getObjectID()).toString()};

						wait = true;error = false;
						miniDslamUtil.setValues(atmOID1,atmObject,SNMPUtil.SET_MULTIPLE_VALUE,"Old PM Profile Delete" + (i+1));

						if(!waitForResponce())
							return null;
					}
				}
			}
		}
		catch(Exception ex)
		{
	        ex.printStackTrace();
		}

		return keptProfileNames;
	}

	/**
	 * Writes 6 to every row of one IP traffic column without awaiting replies. Query failures are
	 * shown to the user, and message type 0 is JOptionPane's ERROR_MESSAGE. With no error string
	 * it returns; otherwise it continues, a null result is passed over, and an SnmpNull fails the
	 * cast into the catch.
	 */
	public void deleteOldProfile2()
	{
		String[] atmOID ={".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5"};
		try
		{
			Object result = miniDslamUtil.queryValues(atmOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (result instanceof SnmpNull || result == null)
			{
				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				else if(miniDslamUtil.getLastErrorString() != null)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);

				if(miniDslamUtil.getLastErrorString() == null)
					return;
			}

			SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])result;
			if(snmpResponse != null && snmpResponse.length > 0)
			{
				for(int i=0;i<snmpResponse.length;i++)
				{
					SnmpVar[] atmObject ={new SnmpInt(6)};
					String[] atmOID1= {(snmpResponse[i][0].getObjectID()).toString()};

					miniDslamUtil.setValues(atmOID1,atmObject,SNMPUtil.SET_MULTIPLE_VALUE,"Old IP Profile Delete" + (i+1));
				}
			}
		}
		catch(Exception ex)
		{
	        ex.printStackTrace();
		}
	}


	/**
	 * Same unconditional cleanup for multicast service rows, with no awaited replies.
	 */
	public void deleteOldProfile3()
	{
		String[] atmOID ={".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3"};
		try
		{
			Object result = miniDslamUtil.queryValues(atmOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (result instanceof SnmpNull || result == null)
			{
				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				else if(miniDslamUtil.getLastErrorString() != null)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);

				if(miniDslamUtil.getLastErrorString() == null)
					return;
			}

			SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])result;
			if(snmpResponse != null && snmpResponse.length > 0)
			{
				for(int i=0;i<snmpResponse.length;i++)
				{
					SnmpVar[] atmObject ={new SnmpInt(6)};
					String[] atmOID1= {(snmpResponse[i][0].getObjectID()).toString()};

					miniDslamUtil.setValues(atmOID1,atmObject,SNMPUtil.SET_MULTIPLE_VALUE, "Old Multicast Service Profile Delete" + (i+1));
				}
			}
		}
		catch(Exception ex)
		{
	        ex.printStackTrace();
		}
	}

	/**
	 * Same cleanup as deleteOldProfile0 for traffic policing rows. Its column OID has 14
	 * components, so the name starts at sub-id 14.
	 */
	public Vector deleteOldProfile5()
	{
		Properties prop = new Properties();
		Vector keptProfileNames = new Vector();
		try
		{
			Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.16.1.1.1.1", SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (result != null && !(result instanceof SnmpNull))
			{
				SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])result;
				for(int i=0;i<snmpResponse.length;i++)
				{
					if(!(snmpResponse[i][0].getVariable().toString()).equals(""))
						prop.setProperty(snmpResponse[i][0].getVariable().toString(),"true");
				}
			}
			else if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT || miniDslamUtil.getLastErrorString() == null)
			{
				// errors of this query are not reported
			}

			String[] atmOID ={".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5"};

			Object obj = miniDslamUtil.queryValues(atmOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (obj instanceof SnmpNull || obj == null)
			{
				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT || miniDslamUtil.getLastErrorString() != null)
				{
					// errors of this query are not reported
				}

				if(miniDslamUtil.getLastErrorString() == null)
					return keptProfileNames;
			}

			SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])obj;
			if(snmpResponse != null && snmpResponse.length > 0)
			{
				for(int i=0;i<snmpResponse.length;i++)
				{
					int[] intarr = snmpResponse[i][0].getObjectID().toIntArray();
					// the profile name is encoded in the OID index
					String str = "";
					for(int j=14;j < intarr.length;j++){
						byte x = (byte)intarr[j];
						str = str + (String.valueOf((char)x));
					}
					if((prop.getProperty(str)) != null)
						keptProfileNames.add(str);
					else
					{
						SnmpVar[] atmObject ={new SnmpInt(6)};
						String[] atmOID1= {(snmpResponse[i][0].getObjectID()).toString()};

						wait = true;error = false;
						miniDslamUtil.setValues(atmOID1,atmObject,SNMPUtil.SET_MULTIPLE_VALUE,"Old IP Profile Delete" + (i+1));

						if(!waitForResponce())
							return null;
					}
				}
			}
		}
		catch(Exception ex)
		{
	        ex.printStackTrace();
		}
		return keptProfileNames;
	}

	/**
	 * Same unconditional cleanup for multicast channel rows, with no awaited replies.
	 */
	public void deleteOldProfile4()
	{
		String[] atmOID ={".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6"};
		try
		{
			Object result = miniDslamUtil.queryValues(atmOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (result instanceof SnmpNull || result == null)
			{
				if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				else if(miniDslamUtil.getLastErrorString() != null)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);

				if(miniDslamUtil.getLastErrorString() == null)
					return;
			}

			SnmpVarBind[][] snmpResponse = (SnmpVarBind[][])result;
			if(snmpResponse != null && snmpResponse.length > 0)
			{
				for(int i=0;i<snmpResponse.length;i++)
				{
					SnmpVar[] atmObject ={new SnmpInt(6)};
					String[] atmOID1= {(snmpResponse[i][0].getObjectID()).toString()};

					miniDslamUtil.setValues(atmOID1,atmObject,SNMPUtil.SET_MULTIPLE_VALUE,"Old Multicast Profile Delete" + (i+1));
				}
			}
		}
		catch(Exception ex)
		{
	        ex.printStackTrace();
		}
	}

	/**
	 * Builds the export data for the current tab: a first row of column names, followed by the
	 * model's rows. Each row added is the model's own row Vector from getDataVector, not a copy.
	 * Replacing column 0 with enable or disable for values ending in Enable.png or Disable.png
	 * therefore also edits the table's data. The traffic policing branch makes no such
	 * replacement.
	 */
	public void exportBtn_actionPerformed(ActionEvent ae)
	{
		ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));

		Vector headerVector = new Vector();
		Vector totalVector = new Vector();

		if(jTabbedPane1.getSelectedIndex() == 0){
			exportDialog.addExportHeader("Title","Line Profile Template");

			// props comes from setProperties and stays null if that was never called.
			exportDialog.addDefaultExportHeader(props);

			DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
			Vector dataVector = (Vector)model.getDataVector();

			for(int i =0; i<model.getColumnCount();i++)
			{
				headerVector.add(model.getColumnName(i));
			}

			totalVector.add(0, headerVector);

			for(int i =0;i<dataVector.size();i++)
			{
				totalVector.add(i+1, dataVector.get(i));
				if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "enable");
				}
				else if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "disable");
				}
			}

			exportDialog.setExportData(totalVector);
		}
		else if(jTabbedPane1.getSelectedIndex() == 1){
			exportDialog.addExportHeader("Title","PM Threshold Profile Template");

			exportDialog.addDefaultExportHeader(props);

			DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
			Vector dataVector = (Vector)model.getDataVector();

			for(int i =0; i<model.getColumnCount();i++)
			{
				headerVector.add(model.getColumnName(i));
			}

			totalVector.add(0, headerVector);

			for(int i =0;i<dataVector.size();i++)
			{
				totalVector.add(i+1, dataVector.get(i));
				if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "enable");
				}
				else if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "disable");
				}
			}

			exportDialog.setExportData(totalVector);
		}
		else if(jTabbedPane1.getSelectedIndex() == 2){
			exportDialog.addExportHeader("Title","Traffic Policing Profile Template");

			exportDialog.addDefaultExportHeader(props);

			DefaultTableModel model = (DefaultTableModel)jTable6.getModel();
			Vector dataVector = (Vector)model.getDataVector();

			for(int i =0; i<model.getColumnCount();i++)
			{
				headerVector.add(model.getColumnName(i));
			}

			totalVector.add(0, headerVector);

			for(int i =0;i<dataVector.size();i++)
			{
				totalVector.add(i+1, dataVector.get(i));
			}

			exportDialog.setExportData(totalVector);
		}
		else if(jTabbedPane1.getSelectedIndex() == 4){
			exportDialog.addExportHeader("Title","Multicast Service Profile Template");

			exportDialog.addDefaultExportHeader(props);

			DefaultTableModel model = (DefaultTableModel)jTable4.getModel();
			Vector dataVector = (Vector)model.getDataVector();

			for(int i =0; i<model.getColumnCount();i++)
			{
				headerVector.add(model.getColumnName(i));
			}

			totalVector.add(0, headerVector);

			for(int i =0;i<dataVector.size();i++)
			{
				totalVector.add(i+1, dataVector.get(i));
				if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "enable");
				}
				else if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "disable");
				}
			}

			exportDialog.setExportData(totalVector);
		}
		else if(jTabbedPane1.getSelectedIndex() == 3){
			exportDialog.addExportHeader("Title","Multicast Channel Profile Template");

			exportDialog.addDefaultExportHeader(props);

			DefaultTableModel model = (DefaultTableModel)jTable5.getModel();
			Vector dataVector = (Vector)model.getDataVector();

			for(int i =0; i<model.getColumnCount();i++)
			{
				headerVector.add(model.getColumnName(i));
			}

			totalVector.add(0, headerVector);

			for(int i =0;i<dataVector.size();i++)
			{
				totalVector.add(i+1, dataVector.get(i));
				if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Enable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "enable");
				}
				else if(((Vector)dataVector.get(i)).get(0).toString().endsWith("Disable.png")){
					((Vector)totalVector.get(i+1)).remove(0);
					((Vector)totalVector.get(i+1)).add(0, "disable");
				}
			}

			exportDialog.setExportData(totalVector);
		}
		exportDialog.setVisible(true);
	}

	/**
	 * Maps the selected tab to panel: tab 4 to 3, tab 3 to 4, and the others to the same number.
	 * The row buttons are turned off because no row is selected in the new table, and the table is
	 * reloaded. The panel != tests only skip assigning the value panel already has; the reload
	 * runs on every change.
	 */
	public void jTabbedPane1_stateChanged(ChangeEvent ce)
	{
		detailsBtn.setEnabled(false);deleteBtn.setEnabled(false);modifyBtn.setEnabled(false);

		if(jTabbedPane1.getSelectedIndex() == 0 && panel != 0)
			panel = 0;
		else if(jTabbedPane1.getSelectedIndex() == 1 && panel != 1)
			panel = 1;
		else if(jTabbedPane1.getSelectedIndex() == 2 && panel != 2)
			panel = 2;
		else if(jTabbedPane1.getSelectedIndex() == 4 && panel != 3)
			panel = 3;
		else if(jTabbedPane1.getSelectedIndex() == 3 && panel != 4)
			panel = 4;
		startQueryThread();
	}

	/**
	 * The row buttons follow whether jTable1 has a selected row. A double click opens the
	 * read-only line dialog unless it lands on the check box column, so ticking boxes quickly does
	 * not open it. Double clicks are ignored while jTable1 itself is disabled.
	 */
	public void jTable1_mouseClicked(MouseEvent me)
	{
		if(jTable1.getSelectedRow() != -1)
		{
			detailsBtn.setEnabled(true);deleteBtn.setEnabled(true);modifyBtn.setEnabled(true);
		}
		else
		{
			detailsBtn.setEnabled(false);deleteBtn.setEnabled(false);modifyBtn.setEnabled(false);
		}
		if(me.getClickCount() >= 2 && jTable1.isEnabled())
		{

			if(jTable1.getSelectedColumn() == 0)
				return ;

			actionType = 2;
			profilePanel0.okBtn.setVisible(false);
			profilePanel0.cancelBtn.setText("Close");
			profilePanel0.profileNameTF.setEditable(false);
			profileDlg0.setTitle("xDSL Line Profile");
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
     * Unlike jTable1, a double click here opens the read-only PM dialog even on the check box
     * column.
     */
    public void jTable2_mouseClicked(MouseEvent e) {
        if (jTable2.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        } else {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        if (e.getClickCount() >= 2 && jTable2.isEnabled()) {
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
     * A double click opens the IP traffic dialog read-only; this is the only path in the shown
     * handlers that reaches refreshdlg2.
     */
    public void jTable3_mouseClicked(MouseEvent e) {
        if (jTable3.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        } else {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        if (e.getClickCount() >= 2 && jTable3.isEnabled()) {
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

    public void jTable4_mouseClicked(MouseEvent e) {
        if (jTable4.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        } else {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        // The dialog table's model is rebuilt on every click, single or double, before the
        // double-click test.
        initTableHeader(false);
        if (e.getClickCount() >= 2 && jTable4.isEnabled()) {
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
     * A double click shows the channel dialog read-only, with the ID spinner disabled.
     */
    public void jTable5_mouseClicked(MouseEvent e) {
        if (jTable5.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        } else {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        if (e.getClickCount() >= 2 && jTable5.isEnabled()) {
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
     * Enter on a focused button clicks it, but only while it is enabled; the other keyReleased
     * methods do the same for their buttons.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if (refreshBtn.isEnabled())
                refreshBtn.doClick();
    }

    void addBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if (addBtn.isEnabled())
                addBtn.doClick();
    }

    void modifyBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if (modifyBtn.isEnabled())
                modifyBtn.doClick();
    }

    void deleteBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if (deleteBtn.isEnabled())
                deleteBtn.doClick();
    }

    void detailsBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if (detailsBtn.isEnabled())
                detailsBtn.doClick();
    }

    /**
     * A double click opens the traffic policing dialog read-only; refreshdlg5 fills it from the
     * row itself rather than from storage.
     */
    public void jTable6_mouseClicked(MouseEvent e) {
        if (jTable6.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        } else {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        if (e.getClickCount() >= 2 && jTable6.isEnabled()) {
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
