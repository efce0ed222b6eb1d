/*
 * Swing panel that keeps profile templates in user storage and shows them in one table per profile
 * kind. It lets the user add, modify, view and delete them through modal editor dialogs, and it
 * downloads the checked line, alarm and traffic policing templates to a device over SNMP. A tab
 * change sets the panel field and calls startQueryThread, whose run() clears and reloads that
 * panel's table from storage on a new thread. Each dialog's OK button calls an addN or modifyN
 * method chosen by actionType, then reloads the table. Downloads run on their own thread: they
 * first require the device table to be empty, then send one multi-value set per template and block
 * in waitForResponce until setResult clears wait or raises error.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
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
import javax.swing.border.EtchedBorder;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.util.Iterator;
import java.util.Vector;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.snmp.snmp2.SnmpString;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfile00x2Template;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import javax.swing.JOptionPane;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.event.ChangeEvent;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTVChannelProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;

/**
 * The class is its own query thread body through Runnable and receives SNMP set results as a
 * ConfigResultListener. customInit must run after construction and before any button is used,
 * because it creates the seven dialogs that every add, modify and detail handler opens. Until then
 * the profileDlg fields are null.
 */
public class ADSLProfileTemplate_Screen extends JPanel implements
        CustomInterface, Runnable, ConfigResultListener {

    /**
     * Progress marker written only by the deleteOldProfile methods that return kept names. It is
     * set to 1 after the query for names in use and to 2 before the walk of the device's profile
     * table.
     */
    public int step = 0;
    /**
     * Starts true. setResult clears it on a failed set, and the keep-or-remove deleteOldProfile
     * methods clear it when a query fails or throws. No method here sets it back to true, so once
     * cleared it stays false for the life of the panel.
     */
    boolean template = true;

    /**
     * Properties given to setProperties. exportBtn_actionPerformed passes them to the export
     * dialog as its default header, and setProperties also loads them into po.
     */
    Properties props = null;

    /**
     * Scratch flags filled by lineStandardDataAccess, with index 0 for bit value 128 down to index
     * 7 for bit value 1. refreshdlg0 copies them into the eight line standard check boxes and then
     * sets every entry back to false, because the decoder only ever sets entries and never clears
     * them.
     */
    private boolean[] v1 = {false, false, false, false, false, false, false, false};

    /**
     * Accumulator for the line standard bitmask built by lineStandardDataAcces. That method adds
     * to the current value without clearing it first, so it must be 0 on entry. add0 and modify0
     * reset it to 0 after they store a template.
     */
    private int v2 = 0;
    /**
     * Storage used by every table reload, lookup, add, update and delete. Objects are addressed by
     * a key plus a class-name string. The key is the profile name, except for
     * MulticastProfileTemplate, which is keyed by its numeric ID written as text.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * Parameter object loaded from the properties in setProperties and handed to miniDslamUtil in
     * customInit.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * SNMP helper built in jbInit, with this panel registered as its result listener. Queries
     * return their values directly to the caller, while set requests report their outcome later
     * through setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Thread most recently started by startQueryThread. Each start replaces it, and
     * stopQueryThread interrupts it and clears the field.
     */
    private Thread queryThread = null;

    public static final int ADD = 1;
    public static final int MODIFY = 2;
    /**
     * Decides what every dialog's OK listener does: ADD routes to the addN method and MODIFY to
     * the modifyN method. The add handler sets it to 1, and the modify and double-click handlers
     * set it to 2, the same numbers as the constants.
     */
    private int actionType = ADD;
    /**
     * Set true just before each awaited SNMP set. setResult sets it false when the set succeeds,
     * and waitForResponce polls it to decide when to return true.
     */
    private boolean wait = false;
    /**
     * Cleared just before each awaited set. setResult sets it on failure, which makes
     * waitForResponce return false at its next poll instead of waiting for the time limit.
     */
    private boolean error = false;
    /**
     * Profile kind the table view is showing: 0 line (jTable1), 1 alarm (jTable2), 2 traffic
     * policing (jTable6), 3 multicast service (jTable4), 4 multicast channel (jTable5).
     * jTabbedPane1_stateChanged maps tab 3 to panel 4 and tab 4 to panel 3, so for those two kinds
     * the tab index and the panel number differ.
     */
    private int panel = 0;

    /**
     * Set by stopQueryThread and cleared by startQueryThread. run checks it once, after clearing
     * the table and before loading, so a stop requested while a load is already running does not
     * end that load through this flag.
     */
    boolean isThreadStop = false;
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
    JTable jTable1 = new JTable();
    JTable jTable2 = new JTable();
    JTable jTable3 = new JTable();

    /**
     * These strings are the tables' column identifiers. initTable() looks columns up by exactly
     * these strings, including the empty header of the check box column, so renaming a header here
     * means changing the matching lookup as well.
     */
    String[] columnName1 = {"", "Profile Name", "xDSL", "Channel", "RateMode",
                            "Uprate Max / Min", "Dnrate Max / Min"};
    /**
     * Each of columns 2 to 5 shows three thresholds joined by " / "; refreshtable1 builds them in
     * this column order.
     */
    String[] columnName2 = {"", "Profile Name",
                            "ATUC 15Min ES / SES / UAS", "ATUC 1Day ES / SES / UAS",
                            "ATIR 15Min ES / SES / UAS", "ATUR 1Day ES / SES / UAS"};
    String[] columnName3 = {"", "Profile Name", "Queue", "Downstream Rate (Kbps)","Upstream Rate (Kbps)"};
    /**
     * refreshdlg3 and addBtn_actionPerformed copy columns 0 to 2 of jTable5 by position into the
     * service dialog's table, so the order of columnName5 is part of that copy.
     */
    String[] columnName4 = {"", "Profile Name", "Multicast Channel Profile IDs" };
    String[] columnName5= {"","ID","Profile Name", "Multicast Channel IP Address", "Queue", "Downstream Rate (Kbps)" };
    /**
     * refreshdlg5 reads jTable6 cells 1 to 7 by these positions to fill the traffic policing
     * dialog, so the order here must match the order of the dialog fields it fills.
     */
    String[] columnName6= {"","Profile Name", "Us CIR (Mbps)","Us CBS (Mbps)","Us PIR (Mbps)","Us PBS (Mbps)", "CIR/CBS Action", "PIR/PBS Action"
    };

    /**
     * Modal dialogs created in customInit, each hosting the profile panel with the same number.
     * profileDlg5 hosts the read-only channel viewer opened from the service dialog.
     */
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg5 = null;
    JDialog profileDlg6 = null;


    /**
     * Editors by number: 0 line, 1 alarm thresholds, 2 IP traffic, 3 multicast service, 4
     * multicast channel, 6 traffic policing. profilePanel5 is a second channel panel that the
     * service dialog's detail button fills and shows read-only.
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
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    BorderLayout borderLayout9 = new BorderLayout();
    /**
     * Download progress. customInit sets a maximum of 1200, and each download run resets the
     * maximum to the number of selected templates.
     */
    JProgressBar jProgressBar1 = new JProgressBar();

    /**
     * No-argument constructor used by main. The applet field stays null, so jbInit builds the SNMP
     * helper with a null applet.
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
     * Builds the component tree and the SNMP helper for the given applet. The dialogs are still
     * missing until customInit runs.
     */
    public ADSLProfileTemplate_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds layout, buttons and tables, wires every dialog's OK and Cancel buttons, and creates
     * miniDslamUtil. Column identifiers are given to the table models here. That must happen
     * before initTable() runs from customInit, because it finds columns by these identifiers and
     * throws for an unknown one.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);

        jPanel1.setBorder(border1);
        exportBtn.setText("Export");
        // Every action adapter here forwards to the matching xxx_actionPerformed method of this
        // panel. The Detail button's adapter calls showBtn_actionPerformed.
        exportBtn.addActionListener(new ADSLProfileTemplate_Screen_exportBtn_actionAdapter(this));
        templateBtn.setText("Download Selected Profiles to NE");
        templateBtn.addActionListener(new ADSLProfileTemplate_Screen_templateBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        // Buttons get both a key adapter and an action adapter. The key adapters click the button
        // when Enter is released on it, which then fires the action adapter, so keyboard and mouse
        // take the same path.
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
        // The tab pane fills the centre. jPanel8 goes south and stacks the progress bar panel
        // above the button row.
        this.add(jTabbedPane1,  BorderLayout.CENTER);
        jPanel1.add(refreshBtn);
        jPanel1.add(addBtn);
        jPanel1.add(modifyBtn);
        jPanel1.add(deleteBtn);
        jPanel1.add(detailsBtn);
        jPanel1.add(templateBtn);
        jPanel1.add(exportBtn);
        jPanel8.add(jPanel9, java.awt.BorderLayout.NORTH);
        // Tabs are added in the order Line, Alarm, Traffic Policing, giving indexes 0, 1 and 2.
        // Every handler below chooses its branch by these tab indexes.
        jTabbedPane1.add(jPanel2,   "Line");
        jScrollPane1.getViewport().add(jTable1);
        jTabbedPane1.add(jPanel3, "Alarm");
        jScrollPane2.getViewport().add(jTable2);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jPanel3.add(jScrollPane2, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel7,"Traffic Policing");
        jPanel7.add(jScrollPane6,  java.awt.BorderLayout.CENTER);
        jScrollPane6.getViewport().add(jTable6);
        jPanel8.add(jPanel1, java.awt.BorderLayout.CENTER);
        this.add(jPanel8, BorderLayout.SOUTH);
        jPanel9.add(jProgressBar1,  java.awt.BorderLayout.CENTER);
        // Line dialog OK: add0 or modify0 by actionType, then a table reload. Those methods hide
        // the dialog only when they get past validation, so a rejected entry leaves the dialog
        // open. The reload still runs in that case.
        profilePanel0.okBtn.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // actionType is read at click time, so it reflects whichever handler last opened a
                // dialog.
                if (actionType == ADD) {
                    add0();
                }
                else if (actionType == MODIFY) {
                    modify0();
                }
                // The reload runs even after a warning or a failed store, so the table always
                // reflects storage after OK.
                startQueryThread();
                setNormalCursor();
            }
        });
        // Traffic policing OK routes to add5 or modify5 and then reloads, like the line dialog.
        profilePanel6.okBtn.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add5();
                }
                else if (actionType == MODIFY) {
                    modify5();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        // Alarm dialog OK uses add1 or modify1, then reloads the current panel's table.
        profilePanel1.okBtn.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add1();
                }
                else if (actionType == MODIFY) {
                    modify1();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        // IP traffic dialog OK uses add2 or modify2 and reloads.
        profilePanel2.okBtn.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add2();
                }
                else if (actionType == MODIFY) {
                    modify2();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        // Starts disabled. The focus listener below enables it, and the service dialog's cancel
        // handler, add3 and modify3 disable it again when the dialog closes.
        profilePanel3.jButton1.setEnabled(false);

        // Selecting a channel in the multicast service table allows its details to be shown
        profilePanel3.jTable1.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                profilePanel3.jButton1.setEnabled(true);
            }

            public void focusLost(FocusEvent e) {
            }
        });

        // Multicast service OK uses add3 or modify3 and reloads.
        profilePanel3.okBtn.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add3();
                }
                else if (actionType == MODIFY) {
                    modify3();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        // Multicast channel OK uses add4 or modify4 and reloads.
        profilePanel4.okBtn.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add4();
                }
                else if (actionType == MODIFY) {
                    modify4();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        // The channel viewer only closes. Its OK button is hidden, so nothing is stored from it.
        profilePanel5.cancelBtn.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                profileDlg5.setVisible(false);

            }
        });
        // Opens the channel viewer for the row selected in the service dialog's channel table. All
        // fields become read-only and OK is hidden. The stored channel is then loaded on a
        // separate thread while the modal viewer is shown.
        profilePanel3.jButton1.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // The viewer reuses a full channel editor, so every input is locked each time
                // before it is shown.
                profilePanel5.okBtn.setVisible(false);
                profilePanel5.cancelBtn.setText("Close");
                profilePanel5.jComboBox1.setEnabled(false);
                profilePanel5.jSpinner1.setEnabled(false);
                profilePanel5.jSpinner2.setEnabled(false);
                profilePanel5.jTextField1.setEditable(false);
                profilePanel5.ipAddressField1.setEditable(false);


                profileDlg5.setTitle("xDSL Multicast Channel Profile Template");
                UIUtil.centerWindow(profileDlg5);

                // The fill runs off the event thread because setVisible below blocks the caller
                // until the viewer is closed.
                Thread th = new Thread(new Runnable() {
                    public void run() {
                        try {
                            // Column 1 of the dialog table serves both as the storage key and as
                            // the spinner value, so it must be digits. Otherwise new Integer
                            // throws, the catch prints the trace, and the viewer keeps its
                            // previous values.
                            String profileName = profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(),1).toString();
                            profilePanel5.jSpinner1.setValue( new Integer( profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(),1).toString()));
                            // Channel templates are stored under their ID text (see add4). If the
                            // lookup returns null, the viewer shows whatever values it held from
                            // its last use, apart from the spinner just set.
                            Object obj = storageAPI.getObject(
                                    profileName,
                                    "MulticastProfileTemplate");
                            if (obj == null) {
                                return;
                            }
                            MulticastProfileTemplate multicastProfileTemplate = (MulticastProfileTemplate) obj;
                            profilePanel5.jTextField1.setText(multicastProfileTemplate.getProfileName());
                            profilePanel5.ipAddressField1.setText(multicastProfileTemplate.getProfileIPAddress());
                            // The stored priority is used directly as the combo index, 0 to 3, the
                            // codes refreshtable4 labels low to highest.
                            profilePanel5.jComboBox1.setSelectedIndex(multicastProfileTemplate.getProfilePriority());
                            profilePanel5.jSpinner2.setValue( new Integer( multicastProfileTemplate.getProfileRate()));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                th.start();
                // Because the viewer is modal, this call returns only after Close hides the
                // viewer.
                profileDlg5.setVisible(true);
            }
        });

        // Cancel or Close only hides the dialog. No storage change is made and no reload is
        // started.
        profilePanel0.cancelBtn.addActionListener(
                new ActionListener() {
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
        profilePanel3.cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Restores the disabled start state, so the next time the dialog opens the channel
                // table must gain focus again before details can be shown.
                profilePanel3.jButton1.setEnabled(false);
                // Selecting every row clears the single-row selection that the detail button would
                // otherwise read on the next open.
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
        // Each table gets a fresh model and identifiers here. Column widths are set later by
        // initTable() from customInit.
        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);
        initTable(jTable3, columnName3);
        initTable(jTable4, columnName4);
        initTable(jTable5, columnName5);
        initTable(jTable6, columnName6);

        // No row is selected at start, so the row actions stay off until a click on a table row
        // enables them.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        // A tab change updates panel and reloads; see jTabbedPane1_stateChanged.
        jTabbedPane1.addChangeListener(new ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));
        // Fonts are applied once to the whole tree here, so components added later do not get this
        // font from this call.
        UIUtil.setAllComponentFont(this);
        // Built with the applet given to the constructor, which is null for the test constructor.
        // Set results from this helper arrive in setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);

    }

    /**
     * Puts a profile panel into a dialog and makes it modal. The fixed 600 by 600 size set after
     * pack replaces the packed size. Because the dialog is modal, setVisible(true) blocks the
     * calling thread until the dialog is hidden. That is why each handler starts its fill thread
     * before showing the dialog.
     */
    void initCfgDialog( JDialog dialog, JPanel panel )
    {
        dialog.getContentPane().add( panel );
        dialog.setModal( true );
        dialog.pack();
        dialog.setSize(600,600);
    }

  /**
   * Fixes the check box column of each table at 20 pixels and caps a few narrow columns.
   * JTable.getColumn throws IllegalArgumentException for an identifier that is not present. This
   * method therefore needs the identifiers set in jbInit, and the strings here must match the
   * columnName arrays exactly.
   */
  void initTable()
  {
    jTable1.getColumn("").setMaxWidth(20);

    jTable1.getColumn("").setMinWidth(20);

    jTable1.getColumn("").setPreferredWidth(20);

    jTable1.getColumn("").setResizable(false);

    // The xDSL and Channel cells hold short labels such as ADSL, Fast or Interleave, so they are
    // capped at 80 pixels.
    jTable1.getColumn("xDSL").setMaxWidth(80);

    jTable1.getColumn("xDSL").setPreferredWidth(80);

    jTable1.getColumn("Channel").setMaxWidth(80);

    jTable1.getColumn("Channel").setPreferredWidth(80);

    jTable2.getColumn("").setMaxWidth(20);

    jTable2.getColumn("").setMinWidth(20);

    jTable2.getColumn("").setPreferredWidth(20);

    jTable2.getColumn("").setResizable(false);

    // Alarm and service tables cap the name at 100 pixels, leaving the width to the wider
    // threshold and channel list columns.
    jTable2.getColumn("Profile Name").setPreferredWidth(100);

    jTable2.getColumn("Profile Name").setMaxWidth(100);

    jTable3.getColumn("").setMaxWidth(20);

    jTable3.getColumn("").setMinWidth(20);

    jTable3.getColumn("").setPreferredWidth(20);

    jTable3.getColumn("").setResizable(false);

    // The Queue cells hold one word such as low or highest, so 60 pixels is enough.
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
   * Gives the table a fresh model with the given column identifiers, and sets a renderer
   * for all cell classes that fall back to Object.
   */
  void initTable(JTable table, String[] columnNames) {
    // The renderer is registered for Object.class. Column 0 reports Boolean.class, so JTable's
    // built-in Boolean check box renderer draws that column instead.
    table.setDefaultRenderer(Object.class, new MultiColorTableCellRenderer());

    // Each call replaces the model, which drops every row the table held.
    table.setModel(new DefaultTableModel()
    {
      // Only the selection check box in column 0 can be edited.
      public boolean isCellEditable(int row, int column) {
        return column == 0;
      }

      // Column 0 holds Boolean selection flags, so it uses the check box editor.
      public Class getColumnClass(int column) {
        return column == 0 ? Boolean.class : super.getColumnClass(column);
      }
    });
    ((DefaultTableModel)table.getModel()).setColumnIdentifiers(columnNames);
  }

  /**
   * Busy and normal cursors are set on this panel only; the dialogs keep their own cursors.
   */
  public void setBusyCursor()
  {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Enables or disables the tab pane and all seven buttons at once. run() re-enables only add,
   * refresh, export, template and the tabs. Modify, delete and detail wait for a row click,
   * because a reload leaves no row selected.
   */
  public void setBtnState(boolean enabled)
  {
    this.jTabbedPane1.setEnabled(enabled);
    this.deleteBtn.setEnabled(enabled);
    this.detailsBtn.setEnabled(enabled);
    this.modifyBtn.setEnabled(enabled);
    this.addBtn.setEnabled(enabled);
    this.refreshBtn.setEnabled(enabled);
    this.exportBtn.setEnabled(enabled);
    this.templateBtn.setEnabled(enabled);
  }

  /**
   * Empties the current panel's table before run reloads it. The refreshtable methods only append
   * rows, so without this every reload would duplicate the rows. A panel value outside 0 to 4
   * clears nothing.
   */
  public void clearScreen()
  {
    if (this.panel == 0) {
      ((DefaultTableModel)this.jTable1.getModel()).setRowCount(0);
    } else if (this.panel == 1) {
      ((DefaultTableModel)this.jTable2.getModel()).setRowCount(0);
    } else if (this.panel == 2) {
      ((DefaultTableModel)this.jTable6.getModel()).setRowCount(0);
    } else if (this.panel == 3) {
      ((DefaultTableModel)this.jTable4.getModel()).setRowCount(0);
    } else if (this.panel == 4) {
      ((DefaultTableModel)this.jTable5.getModel()).setRowCount(0);
    }
  }

  /**
   * Keeps the properties for export headers and loads them into po, the parameter object
   * miniDslamUtil is given in customInit.
   */
  public void setProperties(Properties props) {
    this.props = props;
    this.po.setParameters(props);
  }

  /**
   * Second stage of setup. It creates the seven dialogs owned by the frame UIUtil.getFrame finds
   * for this panel, places each profile panel in its dialog, sizes the table columns, and starts
   * the first reload, for panel 0. The applet argument is not read here; the helper keeps the
   * applet given to the constructor.
   */
  public void customInit(Applet applet) {
    // Initial progress maximum; every download run replaces it with its own count of selected
    // templates.
    this.jProgressBar1.setMaximum(1200);
    this.miniDslamUtil.setParameterObject(this.po);
    this.profileDlg0 = new JDialog(UIUtil.getFrame(this));
    this.profileDlg1 = new JDialog(UIUtil.getFrame(this));
    this.profileDlg2 = new JDialog(UIUtil.getFrame(this));
    this.profileDlg3 = new JDialog(UIUtil.getFrame(this));
    this.profileDlg4 = new JDialog(UIUtil.getFrame(this));
    this.profileDlg5 = new JDialog(UIUtil.getFrame(this));
    this.profileDlg6 = new JDialog(UIUtil.getFrame(this));

    // Each panel object belongs to exactly one dialog, and the handlers always show it through
    // that dialog.
    initCfgDialog(this.profileDlg0, this.profilePanel0);
    initCfgDialog(this.profileDlg1, this.profilePanel1);
    initCfgDialog(this.profileDlg2, this.profilePanel2);
    initCfgDialog(this.profileDlg3, this.profilePanel3);
    initCfgDialog(this.profileDlg4, this.profilePanel4);
    initCfgDialog(this.profileDlg5, this.profilePanel5);
    initCfgDialog(this.profileDlg6, this.profilePanel6);

    // Column sizing must follow the identifiers set in jbInit, which this ordering guarantees.
    initTable();
    // The first reload loads panel 0, the value panel starts with.
    startQueryThread();
  }

  /**
   * Removes listeners from this panel and from every profile panel, stops the query thread, then
   * releases the SNMP helper's resources.
   */
  public void destroy()
  {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(this.profilePanel0);
    RemoveListener.removeAllListener(this.profilePanel1);
    RemoveListener.removeAllListener(this.profilePanel2);
    RemoveListener.removeAllListener(this.profilePanel3);
    RemoveListener.removeAllListener(this.profilePanel4);
    RemoveListener.removeAllListener(this.profilePanel5);
    RemoveListener.removeAllListener(this.profilePanel6);
    // The thread is stopped before the helper is released, so a reload that checks the stop flag
    // does not begin after the release.
    stopQueryThread();
    this.miniDslamUtil.releaseResources();
  }

  /**
   * Each call clears the stop flag and starts a new thread running run(). The previous thread is
   * only dropped from queryThread and is not interrupted, so an earlier reload can still be
   * running.
   */
  public void startQueryThread() {
    this.isThreadStop = false;
    this.queryThread = null;
    this.queryThread = new Thread(this);
    this.queryThread.start();
  }

  /**
   * Sets the stop flag and interrupts the current thread. run reads the flag only once, before
   * loading, so a load already in progress is affected only through the interrupt.
   */
  public void stopQueryThread()
  {
    this.isThreadStop = true;
    if (this.queryThread != null) {
      this.queryThread.interrupt();
    }
    this.queryThread = null;
  }

  // Adds the bits of the selected line standard check boxes to v2
  private int lineStandardDataAcces()
  {
    // Check box N contributes 2 to the power N-1. With boxes 1, 3 and 8 checked and v2 at 0 on
    // entry, the total is 1 + 4 + 128 = 133.
    if (this.profilePanel0.jCheckBox1.isSelected()) {
      this.v2 += 1;
    }
    if (this.profilePanel0.jCheckBox2.isSelected()) {
      this.v2 += 2;
    }
    if (this.profilePanel0.jCheckBox3.isSelected()) {
      this.v2 += 4;
    }
    if (this.profilePanel0.jCheckBox4.isSelected()) {
      this.v2 += 8;
    }
    if (this.profilePanel0.jCheckBox5.isSelected()) {
      this.v2 += 16;
    }
    if (this.profilePanel0.jCheckBox6.isSelected()) {
      this.v2 += 32;
    }
    if (this.profilePanel0.jCheckBox7.isSelected()) {
      this.v2 += 64;
    }
    if (this.profilePanel0.jCheckBox8.isSelected()) {
      this.v2 += 128;
    }

    // The total stays in v2 after the return; add0 and modify0 reset it to 0 once the template is
    // stored.
    return this.v2;
  }

  // Splits the line standard bitmask into the flags of v1
  private void lineStandardDataAccess(int lineStandardDataAccesss)
  {
    // Takes bits from the highest down. For 133: 133/128 = 1 sets v1[0] and leaves 5; 5/64 down to
    // 5/8 give 0; 5/4 = 1 sets v1[5] and leaves 1; 1/2 is 0; 1/1 = 1 sets v1[7]. Inputs from 0 to
    // 255 decode this way.
    if (lineStandardDataAccesss / 128 == 1) {
      this.v1[0] = true;
      lineStandardDataAccesss -= 128;
    }
    if (lineStandardDataAccesss / 64 == 1) {
      this.v1[1] = true;
      lineStandardDataAccesss -= 64;
    }
    if (lineStandardDataAccesss / 32 == 1) {
      this.v1[2] = true;
      lineStandardDataAccesss -= 32;
    }
    if (lineStandardDataAccesss / 16 == 1) {
      this.v1[3] = true;
      lineStandardDataAccesss -= 16;
    }
    if (lineStandardDataAccesss / 8 == 1) {
      this.v1[4] = true;
      lineStandardDataAccesss -= 8;
    }
    if (lineStandardDataAccesss / 4 == 1) {
      this.v1[5] = true;
      lineStandardDataAccesss -= 4;
    }
    if (lineStandardDataAccesss / 2 == 1) {
      this.v1[6] = true;
      lineStandardDataAccesss -= 2;
    }
    // The last step always sees 0 or 1 if the input was at most 255, since every higher bit has
    // been taken off by then.
    if (lineStandardDataAccesss / 1 == 1) {
      this.v1[7] = true;
      lineStandardDataAccesss--;
    }
  }

  /**
   * Fills the line dialog from the selected jTable1 row. The name in column 1 is the storage key,
   * the channel and rate mode are chosen from the row's labels in columns 3 and 4, and all numbers
   * come from the stored template. It runs on a helper thread while the modal dialog is shown.
   * With no row selected, getSelectedRow gives -1, getValueAt throws, and the catch prints the
   * trace.
   */
  public void refreshdlg0()
  {
    try
    {
      String templateProfileName = this.jTable1.getValueAt(this.jTable1.getSelectedRow(), 1).toString();
      this.profilePanel0.profileNameTF.setText(templateProfileName);

      // Line templates are keyed by profile name, the same key add0 uses to store them.
      Object lineProfileObject = this.storageAPI.getObject(templateProfileName, "LineProfileTemplate");

      // If no template is stored, only the name field changes; every other field keeps its
      // previous values.
      if (lineProfileObject == null) {
        return;
      }
      LineProfileTemplate tp = (LineProfileTemplate)lineProfileObject;

      // The cell holds the literal that refreshtable0 assigned, and String.toString returns the
      // same object, so == finds the match. The radio button's handler is then run as a click
      // would run it.
      if (this.jTable1.getValueAt(this.jTable1.getSelectedRow(), 4).toString() == "Fixed") {
        this.profilePanel0.jRadioButton3.setSelected(true);
        this.profilePanel0.jRadioButton3_actionPerformed(null);
      } else if (this.jTable1.getValueAt(this.jTable1.getSelectedRow(), 4).toString() == "Adaptive/Startup") {
        this.profilePanel0.jRadioButton4.setSelected(true);
        this.profilePanel0.jRadioButton4_actionPerformed(null);
      } else if (this.jTable1.getValueAt(this.jTable1.getSelectedRow(), 4).toString() == "Adaptive/Runtime") {
        this.profilePanel0.jRadioButton5.setSelected(true);
        this.profilePanel0.jRadioButton5_actionPerformed(null);
      }

      // Stored rates are 1000 times the spinner values because add0 multiplies by 1000, so a
      // stored 29984000 shows as 29984. Only the fast rates are read: add0 writes the fast and
      // interleave rates with the same numbers, so either pair gives the same value.
      this.profilePanel0.jSpinner4.setValue(new Integer(tp.getAtucChanConfFastMinTxRate() / 1000));
      this.profilePanel0.jSpinner5.setValue(new Integer(tp.getAtucChanConfFastMaxTxRate() / 1000));
      this.profilePanel0.jSpinner1.setValue(new Integer(tp.getAturChanConfFastMinTxRate() / 1000));
      this.profilePanel0.jSpinner2.setValue(new Integer(tp.getAturChanConfFastMaxTxRate() / 1000));

      // Spinners 9 to 13 are the ATUC margins and 16 to 20 the ATUR margins, each in the order
      // max, upshift, target, downshift, min. add0 validates and stores the same pairing.
      this.profilePanel0.jSpinner9.setValue(new Integer(tp.getAtucConfMaxSnrMgn()));
      this.profilePanel0.jSpinner10.setValue(new Integer(tp.getAtucConfUpshiftSnrMgn()));
      this.profilePanel0.jSpinner11.setValue(new Integer(tp.getAtucConfTargetSnrMgn()));
      this.profilePanel0.jSpinner12.setValue(new Integer(tp.getAtucConfDownshiftSnrMgn()));
      this.profilePanel0.jSpinner13.setValue(new Integer(tp.getAtucConfMinSnrMgn()));

      this.profilePanel0.jSpinner16.setValue(new Integer(tp.getAturConfMaxSnrMgn()));
      this.profilePanel0.jSpinner17.setValue(new Integer(tp.getAturConfUpshiftSnrMgn()));
      this.profilePanel0.jSpinner18.setValue(new Integer(tp.getAturConfTargetSnrMgn()));
      this.profilePanel0.jSpinner19.setValue(new Integer(tp.getAturConfDownshiftSnrMgn()));
      this.profilePanel0.jSpinner20.setValue(new Integer(tp.getAturConfMinSnrMgn()));

      // Shift times use spinners 7 and 8 for ATUC and 14 and 15 for ATUR, the same spinners add0
      // reads.
      this.profilePanel0.jSpinner7.setValue(new Integer(tp.getAtucConfMinUpshiftTime()));
      this.profilePanel0.jSpinner8.setValue(new Integer(tp.getAtucConfMinDownshiftTime()));
      this.profilePanel0.jSpinner14.setValue(new Integer(tp.getAturConfMinUpshiftTime()));
      this.profilePanel0.jSpinner15.setValue(new Integer(tp.getAturConfMinDownshiftTime()));

      // PSD spinners are crossed: 22 is ATUC and 21 is ATUR, matching add0.
      this.profilePanel0.jSpinner22.setValue(new Integer(tp.getAtucConfMaxNominalPSD()));
      this.profilePanel0.jSpinner21.setValue(new Integer(tp.getAturConfMaxNominalPSD()));

      // Both channel branches load the stored delays. For a Fast profile add0 stored 0, so 0 is
      // what appears.
      if (this.jTable1.getValueAt(this.jTable1.getSelectedRow(), 3).toString() == "Interleave") {
        this.profilePanel0.jRadioButton1.setSelected(true);
        this.profilePanel0.jRadioButton1_actionPerformed(null);

        this.profilePanel0.jSpinner6.setValue(new Integer(tp.getAtucChanConfMaxInterleaveDelay()));
        this.profilePanel0.jSpinner3.setValue(new Integer(tp.getAturChanConfMaxInterleaveDelay()));
      }
      else if (this.jTable1.getValueAt(this.jTable1.getSelectedRow(), 3).toString() == "Fast") {
        this.profilePanel0.jRadioButton2.setSelected(true);
        this.profilePanel0.jRadioButton2_actionPerformed(null);

        this.profilePanel0.jSpinner6.setValue(new Integer(tp.getAtucChanConfMaxInterleaveDelay()));
        this.profilePanel0.jSpinner3.setValue(new Integer(tp.getAturChanConfMaxInterleaveDelay()));
      }

      // Power mode 0 selects jRadioButton7 and 1 selects jRadioButton6, the inverse of add0's
      // mapping. Any other stored value leaves the previous choice in place.
      if (tp.getPowerMode() == 0) {
        this.profilePanel0.jRadioButton7.setSelected(true);
        this.profilePanel0.jRadioButton7_actionPerformed(null);
      } else if (tp.getPowerMode() == 1) {
        this.profilePanel0.jRadioButton6.setSelected(true);
        this.profilePanel0.jRadioButton6_actionPerformed(null);
      }

      this.profilePanel0.jSpinner23.setValue(new Integer(tp.getPowerL2MinRate()));
      this.profilePanel0.jSpinner24.setValue(new Integer(tp.getPowerL2MaxRate()));
      this.profilePanel0.jSpinner25.setValue(new Integer(tp.getPowerL0Time()));
      this.profilePanel0.jSpinner26.setValue(new Integer(tp.getPowerL2Time()));

      // Stored 0 shows reject; any other value shows accept. add0 writes 1 for accept and 0
      // otherwise.
      if (tp.getCpeL3State() == 0) {
        this.profilePanel0.CPEL3StateRequestRejectRadio.setSelected(true);
      }
      else {
        this.profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);
      }

      // The stored minimum INP is the combo index: jComboBox2 for ATUC and jComboBox1 for ATUR,
      // the same mapping add0 reads back.
      this.profilePanel0.jComboBox2.setSelectedIndex(tp.getAtucMinINP());
      this.profilePanel0.jComboBox1.setSelectedIndex(tp.getAturMinINP());

      // Decodes the stored bitmask into v1. The assignments below map v1[7], bit value 1, to box
      // 1, up to v1[0], bit value 128, to box 8.
      lineStandardDataAccess(tp.getLineStandard());

      this.profilePanel0.jCheckBox1.setSelected(this.v1[7]);
      this.profilePanel0.jCheckBox2.setSelected(this.v1[6]);
      this.profilePanel0.jCheckBox3.setSelected(this.v1[5]);
      this.profilePanel0.jCheckBox4.setSelected(this.v1[4]);
      this.profilePanel0.jCheckBox5.setSelected(this.v1[3]);
      this.profilePanel0.jCheckBox6.setSelected(this.v1[2]);
      this.profilePanel0.jCheckBox7.setSelected(this.v1[1]);
      this.profilePanel0.jCheckBox8.setSelected(this.v1[0]);

      // Clears v1 for the next decode, which can only set flags.
      for (int j = 0; j < this.v1.length; j++)
        this.v1[j] = false;
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
    
    /**
     * Fills the alarm dialog for the selected jTable2 row. A stored threshold of 0 means off: its
     * box is unchecked, its field disabled and set to 0. Any other value checks the box and shows
     * the number. The box and field pairs are the ones add1 and modify1 read back.
     */
    public void refreshdlg1() {
        try{
            // The row's name cell is the storage key; with no selected row getValueAt throws and
            // the catch prints the trace.
            String pmprofile = jTable2.getValueAt(jTable2.getSelectedRow(),1).toString();
            
            profilePanel1.jTextField1.setText(pmprofile);
            
            // If no template is stored, only the name changes and the thresholds keep their
            // previous state.
            Object object = storageAPI.getObject(pmprofile,"PMProfileTemplate");
            if (object == null)
                return;
            
            PMProfileTemplate pmprofiletemplate = (PMProfileTemplate)object;
            
            // The box's handler runs after setSelected, as a click would run it. The field's
            // enabled state and value are then set explicitly, so the result does not depend on
            // what that handler does.
            if (pmprofiletemplate.getAtuc15MinES() == 0){
                profilePanel1.jCheckBox1.setSelected(false);
                profilePanel1.jCheckBox1_actionPerformed(null);
                profilePanel1.jTextField2.setEnabled(false);
                profilePanel1.jTextField2.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox1.setSelected(true);
                profilePanel1.jCheckBox1_actionPerformed(null);
                profilePanel1.jTextField2.setEnabled(true);
                profilePanel1.jTextField2.setValue(new Integer("" + pmprofiletemplate.getAtuc15MinES()));
            }
            if (pmprofiletemplate.getAtuc15MinSES() == 0){
                profilePanel1.jCheckBox2.setSelected(false);
                profilePanel1.jCheckBox2_actionPerformed(null);
                profilePanel1.jTextField3.setEnabled(false);
                profilePanel1.jTextField3.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox2.setSelected(true);
                profilePanel1.jCheckBox2_actionPerformed(null);
                profilePanel1.jTextField3.setEnabled(true);
                profilePanel1.jTextField3.setValue(new Integer("" + pmprofiletemplate.getAtuc15MinSES()));
            }
            
            if (pmprofiletemplate.getAtuc15MinUAS() == 0){
                profilePanel1.jCheckBox3.setSelected(false);
                profilePanel1.jCheckBox3_actionPerformed(null);
                profilePanel1.jTextField4.setEnabled(false);
                profilePanel1.jTextField4.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox3.setSelected(true);
                profilePanel1.jCheckBox3_actionPerformed(null);
                profilePanel1.jTextField4.setEnabled(true);
                profilePanel1.jTextField4.setValue(new Integer("" + pmprofiletemplate.getAtuc15MinUAS()));
            }
            // jCheckBox7 to 9 with fields 8 to 10 are the ATUR 15-minute thresholds. ATUC 1-day
            // uses boxes 4 to 6 and ATUR 1-day uses boxes 10 to 12.
            if (pmprofiletemplate.getAtur15MinES() == 0){
                profilePanel1.jCheckBox7.setSelected(false);
                profilePanel1.jCheckBox7_actionPerformed(null);
                profilePanel1.jTextField8.setEnabled(false);
                profilePanel1.jTextField8.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox7.setSelected(true);
                profilePanel1.jCheckBox7_actionPerformed(null);
                profilePanel1.jTextField8.setEnabled(true);
                profilePanel1.jTextField8.setValue(new Integer("" + pmprofiletemplate.getAtur15MinES()));
            }
            if (pmprofiletemplate.getAtur15MinSES() == 0){
                profilePanel1.jCheckBox8.setSelected(false);
                profilePanel1.jCheckBox8_actionPerformed(null);
                profilePanel1.jTextField9.setEnabled(false);
                profilePanel1.jTextField9.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox8.setSelected(true);
                profilePanel1.jCheckBox8_actionPerformed(null);
                profilePanel1.jTextField9.setEnabled(true);
                profilePanel1.jTextField9.setValue(new Integer("" + pmprofiletemplate.getAtur15MinSES()));
            }
           
            if (pmprofiletemplate.getAtur15MinUAS() == 0){
                profilePanel1.jCheckBox9.setSelected(false);
                profilePanel1.jCheckBox9_actionPerformed(null);
                profilePanel1.jTextField10.setEnabled(false);
                profilePanel1.jTextField10.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox9.setSelected(true);
                profilePanel1.jCheckBox9_actionPerformed(null);
                profilePanel1.jTextField10.setEnabled(true);
                profilePanel1.jTextField10.setValue(new Integer("" + pmprofiletemplate.getAtur15MinUAS()));
            }
            
            // The 1-day thresholds follow the same 0-means-off rule as the 15-minute ones.
            if (pmprofiletemplate.getAtuc1DayES() == 0){
                profilePanel1.jCheckBox4.setSelected(false);
                profilePanel1.jCheckBox4_actionPerformed(null);
                profilePanel1.jTextField5.setEnabled(false);
                profilePanel1.jTextField5.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox4.setSelected(true);
                profilePanel1.jCheckBox4_actionPerformed(null);
                profilePanel1.jTextField5.setEnabled(true);
                profilePanel1.jTextField5.setValue(new Integer("" + pmprofiletemplate.getAtuc1DayES()));
            }
            if (pmprofiletemplate.getAtuc1DaySES() == 0){
                profilePanel1.jCheckBox5.setSelected(false);
                profilePanel1.jCheckBox5_actionPerformed(null);
                profilePanel1.jTextField6.setEnabled(false);
                profilePanel1.jTextField6.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox5.setSelected(true);
                profilePanel1.jCheckBox5_actionPerformed(null);
                profilePanel1.jTextField6.setEnabled(true);
                profilePanel1.jTextField6.setValue(new Integer("" + pmprofiletemplate.getAtuc1DaySES()));
            }
            if (pmprofiletemplate.getAtuc1DayUAS() == 0){
                profilePanel1.jCheckBox6.setSelected(false);
                profilePanel1.jCheckBox6_actionPerformed(null);
                profilePanel1.jTextField7.setEnabled(false);
                profilePanel1.jTextField7.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox6.setSelected(true);
                profilePanel1.jCheckBox6_actionPerformed(null);
                profilePanel1.jTextField7.setEnabled(true);
                profilePanel1.jTextField7.setValue(new Integer("" + pmprofiletemplate.getAtuc1DayUAS()));
            }
            if (pmprofiletemplate.getAtur1DayES() == 0){
                profilePanel1.jCheckBox10.setSelected(false);
                profilePanel1.jCheckBox10_actionPerformed(null);
                profilePanel1.jTextField11.setEnabled(false);
                profilePanel1.jTextField11.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox10.setSelected(true);
                profilePanel1.jCheckBox10_actionPerformed(null);
                profilePanel1.jTextField11.setEnabled(true);
                profilePanel1.jTextField11.setValue(new Integer("" + pmprofiletemplate.getAtur1DayES()));
            }
            if (pmprofiletemplate.getAtur1DaySES() == 0){
                profilePanel1.jCheckBox11.setSelected(false);
                profilePanel1.jCheckBox11_actionPerformed(null);
                profilePanel1.jTextField12.setEnabled(false);
                profilePanel1.jTextField12.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox11.setSelected(true);
                profilePanel1.jCheckBox11_actionPerformed(null);
                profilePanel1.jTextField12.setEnabled(true);
                profilePanel1.jTextField12.setValue(new Integer("" + pmprofiletemplate.getAtur1DaySES()));
            }
            if (pmprofiletemplate.getAtur1DayUAS() == 0){
                profilePanel1.jCheckBox12.setSelected(false);
                profilePanel1.jCheckBox12_actionPerformed(null);
                profilePanel1.jTextField13.setEnabled(false);
                profilePanel1.jTextField13.setValue(new Integer("0"));
            }
            else
            {
                profilePanel1.jCheckBox12.setSelected(true);
                profilePanel1.jCheckBox12_actionPerformed(null);
                profilePanel1.jTextField13.setEnabled(true);
                profilePanel1.jTextField13.setValue(new Integer("" + pmprofiletemplate.getAtur1DayUAS()));
            }
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Fills the IP traffic dialog from the stored template of the selected jTable3 row.
     */
    public void refreshdlg2() {
        try{
            String iptrafficprofile = jTable3.getValueAt(jTable3.getSelectedRow(),1).toString();
            
            profilePanel2.jTextField1.setText(iptrafficprofile);
            
            Object object = storageAPI.getObject(iptrafficprofile,"IPTrafficProfileTemplate");
            if (object == null)
                return;
            
            IPTrafficProfileTemplate iptrafficprofiletemplate = (IPTrafficProfileTemplate)object;
            
            // Both combos take the stored number as their index, so stored priority 2 selects the
            // third entry, the one refreshtable2 labels high.
            profilePanel2.jComboBox1.setSelectedIndex(iptrafficprofiletemplate.getProfileDsPriority());
            profilePanel2.jSpinner1.setValue(new Integer(iptrafficprofiletemplate.getProfileMaxDsRate()));
            profilePanel2.jComboBox2.setSelectedIndex(iptrafficprofiletemplate.getProfileUsRateLimit());
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Rebuilds the service dialog's channel list from the rows jTable5 holds at call time, marking
     * each row by whether it belongs to the selected service profile. Every caller reloads jTable5
     * with refreshtable4 first, so the list reflects storage.
     */
    public void refreshdlg3() {
        try{
            String multicastserviceprofile = jTable4.getValueAt(jTable4.getSelectedRow(),1).toString();
            
            profilePanel3.jTextField1.setText(multicastserviceprofile);
            
            // The stored object is only checked for existence. Membership is computed from the
            // table cells, not from the stored bitmap.
            if (storageAPI.getObject(multicastserviceprofile,"MulticastServiceProfileTemplate") == null)
                return;
            
            ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
            // Four text cells per row: column 0 is the membership flag, and columns 1 to 3 copy
            // jTable5 columns 0 to 2 in order.
            String[][] multicastids = new String[jTable5.getRowCount()][4];
            
            for(int i = 0; i < jTable5.getRowCount(); i++) {
                for (int k = 0; k < 3; k++){
                    multicastids[i][k+1] = jTable5.getValueAt(i,k).toString();
                }
            }
            
            // Column 0 marks whether the id appears in the selected service profile's comma-separated list
            for(int i = 0; i < jTable5.getRowCount(); i++) {
                String mcastid = jTable4.getValueAt(jTable4.getSelectedRow(),1).toString() + ",";
                // A trailing comma is appended first, so one pattern covers an entry in the middle
                // or at the end. For the text "a,b," and value b, "b," is not a prefix but ",b,"
                // occurs inside, so the row is marked true.
                if (!mcastid.startsWith(multicastids[i][1] + ",") && !mcastid.endsWith("," + multicastids[i][1]) && mcastid.indexOf("," + multicastids[i][1] + ",")==-1) 
                	multicastids[i][0] = "false";
                else 
                    multicastids[i][0] = "true";
            }
            
            // Rows are added only after every flag has been computed, so the model sees complete
            // rows.
            for(int i = 0; i < jTable5.getRowCount(); i++)
                ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(multicastids[i]);
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Fills the traffic policing dialog straight from the selected jTable6 row, not from storage.
     * Columns 2 to 5 are parsed as integers. Columns 6 and 7 are matched to combo items by their
     * label text, so the labels refreshtable5 writes must equal the combo entries for the
     * selection to change. There is no try block, so a missing selection ends the helper thread
     * with an exception.
     */
    public void refreshdlg5() {
        int row = jTable6.getSelectedRow();
        
        profilePanel6.jTextField1.setText(jTable6.getValueAt(row,1).toString());

        // These cells hold the stored numbers as plain digits, written by refreshtable5 with "" +
        // value, so Integer parsing accepts them.
        profilePanel6.jSpinner1.setValue(new Integer(jTable6.getValueAt(row,2).toString()));
        profilePanel6.jSpinner2.setValue(new Integer(jTable6.getValueAt(row,3).toString()));
        profilePanel6.jSpinner3.setValue(new Integer(jTable6.getValueAt(row,4).toString()));
        profilePanel6.jSpinner4.setValue(new Integer(jTable6.getValueAt(row,5).toString()));

        profilePanel6.jComboBox1.setSelectedItem(jTable6.getValueAt(row,6).toString());
        profilePanel6.jComboBox2.setSelectedItem(jTable6.getValueAt(row,7).toString());
    }
    
    /**
     * Fills the channel dialog from the selected jTable5 row. Column 1 holds the ID, which sets
     * the spinner and is also the storage key, since add4 stores channels under their ID text.
     */
    public void refreshdlg4() {
        try{
            String multicastprofile= jTable5.getValueAt(jTable5.getSelectedRow(),1).toString();
            
            // A non-numeric ID cell makes new Integer throw, and the catch prints the trace before
            // the lookup.
            profilePanel4.jSpinner1.setValue(new Integer(multicastprofile));
            
            Object object = storageAPI.getObject(multicastprofile,"MulticastProfileTemplate");
            if (object == null)
                return;
            
            MulticastProfileTemplate multicastprofiletemplate = (MulticastProfileTemplate)object;
            
            profilePanel4.jTextField1.setText(multicastprofiletemplate.getProfileName());
            profilePanel4.ipAddressField1.setText(multicastprofiletemplate.getProfileIPAddress());
            profilePanel4.jComboBox1.setSelectedIndex(multicastprofiletemplate.getProfilePriority());
            profilePanel4.jSpinner2.setValue(new Integer(multicastprofiletemplate.getProfileRate()));
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Appends one row per stored line template and does not clear first, so it relies on run
     * calling clearScreen. Line type 2 shows as Fast and 3 as Interleave. Rate modes 1 to 3 show
     * as Fixed, Adaptive/Startup and Adaptive/Runtime. Any other code leaves that cell empty.
     */
    public void refreshtable0() {
        try{
            // A null or empty result returns without touching the table, which clearScreen has
            // already emptied.
            Vector linetemplate = storageAPI.getObjects("LineProfileTemplate",null);
            if ((linetemplate == null) || (linetemplate.size() == 0))
                return;
            
            Object object = null;
            for (Iterator iter = linetemplate.iterator(); iter.hasNext(); ) {
                Object[] rowData = new Object[7];
                
                LineProfileTemplate lineprofiletemplate= (LineProfileTemplate)iter.next();
                
                // Column 0 starts unchecked; getSelectedProfile reads it later as a Boolean.
                rowData[0] = false;
                rowData[1] = new StringBuffer().append("").append(lineprofiletemplate.getProfileName()).toString();
                rowData[2] = "ADSL";
                if (lineprofiletemplate.getConfProfileLineType() == 2)
                	rowData[3] = "Fast";
                else if (lineprofiletemplate.getConfProfileLineType() == 3)
                	rowData[3] = "Interleave";
                
                // These exact literals are compared by reference in refreshdlg0, so they must stay
                // the same objects and the same spelling there.
                if (lineprofiletemplate.getAtucConfRateMode() == 1)
                	rowData[4] = "Fixed";
                else if (lineprofiletemplate.getAtucConfRateMode() == 2)
                	rowData[4] = "Adaptive/Startup";
                else if (lineprofiletemplate.getAtucConfRateMode() == 3)
                	rowData[4] = "Adaptive/Runtime";
                
                // The reference comparison works because rowData[3] holds one of the two literals
                // assigned just above. The Uprate column uses the ATUR rates and Dnrate the ATUC
                // rates, each max before min and divided by 1000: a stored 2976000 and 64000 show
                // as "2976 / 64". A row with no channel label leaves both rate cells empty.
                if (rowData[3] == "Fast") 
                {
                	rowData[5] = lineprofiletemplate.getAturChanConfFastMaxTxRate() / 1000 + " / " + lineprofiletemplate.getAturChanConfFastMinTxRate()/ 1000;
                	rowData[6] = lineprofiletemplate.getAtucChanConfFastMaxTxRate() / 1000 + " / " + lineprofiletemplate.getAtucChanConfFastMinTxRate()/ 1000;
                }
                else if (rowData[3] == "Interleave")
                {
                	rowData[5] = lineprofiletemplate.getAturChanConfInterleaveMaxTxRate() / 1000 + " / " + lineprofiletemplate.getAturChanConfInterleaveMinTxRate()/ 1000;
                	rowData[6] = lineprofiletemplate.getAtucChanConfInterleaveMaxTxRate() / 1000 + " / " + lineprofiletemplate.getAtucChanConfInterleaveMinTxRate()/ 1000;
                }
                
                ((DefaultTableModel)jTable1.getModel()).addRow(rowData);
            }
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Appends one row per stored alarm template. Each of the four summary columns joins three
     * thresholds, and 0 is shown as ---, so ES 0, SES 5, UAS 0 becomes "--- / 5 / ---".
     */
    public void refreshtable1() {
        try{
            Vector pmprofiletemplate = storageAPI.getObjects("PMProfileTemplate",null);
            if ((pmprofiletemplate == null) || (pmprofiletemplate.size() == 0))
                return;
            
            Object object = null;
            for (Iterator iter = pmprofiletemplate.iterator(); iter.hasNext(); ) {
                Object[] rowData = new Object[6];
                String[] displayValue = new String[12];
                
                PMProfileTemplate pmprofiletmplate= (PMProfileTemplate)iter.next();
                
                rowData[0] = false;
                rowData[1] = new StringBuffer().append("").append(pmprofiletmplate.getProfileName()).toString();
                
                displayValue[0] = new StringBuffer().append("").append(pmprofiletmplate.getAtuc15MinES()).toString();
                displayValue[1] = new StringBuffer().append("").append(pmprofiletmplate.getAtuc15MinSES()).toString();
                displayValue[2] = new StringBuffer().append("").append(pmprofiletmplate.getAtuc15MinUAS()).toString();
                displayValue[3] = new StringBuffer().append("").append(pmprofiletmplate.getAtuc1DayES()).toString();
                displayValue[4] = new StringBuffer().append("").append(pmprofiletmplate.getAtuc1DaySES()).toString();
                displayValue[5] = new StringBuffer().append("").append(pmprofiletmplate.getAtuc1DayUAS()).toString();
                displayValue[6] = new StringBuffer().append("").append(pmprofiletmplate.getAtur15MinES()).toString();
                displayValue[7] = new StringBuffer().append("").append(pmprofiletmplate.getAtur15MinSES()).toString();
                displayValue[8] = new StringBuffer().append("").append(pmprofiletmplate.getAtur15MinUAS()).toString();
                displayValue[9] = new StringBuffer().append("").append(pmprofiletmplate.getAtur1DayES()).toString();
                displayValue[10] = new StringBuffer().append("").append(pmprofiletmplate.getAtur1DaySES()).toString();
                displayValue[11] = new StringBuffer().append("").append(pmprofiletmplate.getAtur1DayUAS()).toString();
                
                // Only an exact 0 is replaced, because add1 stores 0 for a threshold whose box was
                // unchecked.
                for (int i=0; i<12; i++){
                    if (displayValue[i].equals("0"))
                        displayValue[i] = "---";
                }
                
                // Columns 2 to 5 take values 0-2 (ATUC 15 min), 3-5 (ATUC 1 day), 6-8 (ATUR 15
                // min) and 9-11 (ATUR 1 day), each in ES, SES, UAS order.
                rowData[2] = new StringBuffer().append(displayValue[0]).append(" / ").append(displayValue[1]).append(" / ").append(displayValue[2]).toString();
                rowData[3] = new StringBuffer().append(displayValue[3]).append(" / ").append(displayValue[4]).append(" / ").append(displayValue[5]).toString();
                rowData[4] = new StringBuffer().append(displayValue[6]).append(" / ").append(displayValue[7]).append(" / ").append(displayValue[8]).toString();
                rowData[5] = new StringBuffer().append(displayValue[9]).append(" / ").append(displayValue[10]).append(" / ").append(displayValue[11]).toString();
                
                ((DefaultTableModel)jTable2.getModel()).addRow(rowData);
            }
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Appends stored IP traffic templates to jTable3: priority 0 to 3 as low to highest, the
     * downstream rate as its number, and upstream limit index 0 as no limit with 1 to 7 as the
     * listed rates. Codes outside those ranges leave the cell empty.
     */
    public void refreshtable2() {
        try{
            Vector iptrafficprofiletemplate = storageAPI.getObjects("IPTrafficProfileTemplate",null);
            if ((iptrafficprofiletemplate == null) || (iptrafficprofiletemplate.size() == 0))
                return;
            
            Object object = null;
            for (Iterator iter = iptrafficprofiletemplate.iterator(); iter.hasNext(); ) {
                Object[] rowData = new Object[5];
                
                IPTrafficProfileTemplate iptrafficprofiletmplate= (IPTrafficProfileTemplate)iter.next();
                
                rowData[0] = false;
                rowData[1] = new StringBuffer().append("").append(iptrafficprofiletmplate.getProfileName()).toString();
                
                if (iptrafficprofiletmplate.getProfileDsPriority() == 0)
                    rowData[2] = "low";
                else if (iptrafficprofiletmplate.getProfileDsPriority() == 1)
                    rowData[2] = "medium";
                else if (iptrafficprofiletmplate.getProfileDsPriority() == 2)
                    rowData[2] = "high";
                else if (iptrafficprofiletmplate.getProfileDsPriority() == 3)
                    rowData[2] = "highest";
                    
                rowData[3] = new StringBuffer().append("").append(iptrafficprofiletmplate.getProfileMaxDsRate()).toString();
                
                // The upstream limit is stored as a combo index, not a rate, so the index is
                // translated here; index 3 shows 128.
                if (iptrafficprofiletmplate.getProfileUsRateLimit() == 0)
                    rowData[4] = "<no limit>";
                else if (iptrafficprofiletmplate.getProfileUsRateLimit() == 1)
                    rowData[4] = "32";
                else if (iptrafficprofiletmplate.getProfileUsRateLimit() == 2)
                    rowData[4] = "64";
                else if (iptrafficprofiletmplate.getProfileUsRateLimit() == 3)
                    rowData[4] = "128";
                else if (iptrafficprofiletmplate.getProfileUsRateLimit() == 4)
                    rowData[4] = "256";
                else if (iptrafficprofiletmplate.getProfileUsRateLimit() == 5)
                    rowData[4] = "384";
                else if (iptrafficprofiletmplate.getProfileUsRateLimit() == 6)
                    rowData[4] = "512";
                else if (iptrafficprofiletmplate.getProfileUsRateLimit() == 7)
                    rowData[4] = "768";
                
                ((DefaultTableModel)jTable3.getModel()).addRow(rowData);
            }
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends stored multicast service templates to jTable4. Each stored bitmap is turned into
     * channel ID text by MulticastServiceProfileBitMap.BitMaptoChannel0.
     */
    public void refreshtable3() {
        try {
            Vector profileV = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (profileV == null || profileV.size() == 0) {
                return;
            }
            Iterator it = profileV.iterator();

            Object[] values = null;
            MulticastServiceProfileTemplate multicastServiceProfile = null;
            while (it.hasNext()) { // - Call adds one row to the table model
                values = new Object[3];
                multicastServiceProfile = (MulticastServiceProfileTemplate) it.next();
                values[0] = false;
                values[1] = ""+multicastServiceProfile.getProfileName();
                // The bitmap text is wrapped in single quotes before the SnmpString is built, and
                // that SnmpString's toString result is what the converter receives.
                SnmpString ss = new SnmpString("'" + multicastServiceProfile.getProfileBitMap() + "'");
                values[2] = MulticastServiceProfileBitMap.BitMaptoChannel0(ss.toString());
                ((DefaultTableModel) jTable4.getModel()).addRow(values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends stored traffic policing templates to jTable6, with the four rates as text and both
     * action codes as labels. refreshdlg5 later reads these cells back into the dialog, so the
     * labels and number formats here are that dialog's input.
     */
    public void refreshtable5() {
        try {
            Vector profileV = storageAPI.getObjects("TrafficPolicingProfile00x2Template", null);
            if (profileV == null || profileV.size() == 0) {
                return;

            }
            Iterator it = profileV.iterator();

            Object[] values = null;

            TrafficPolicingProfile00x2Template trafficPolicingProfile0 = null;
            while (it.hasNext()) { // - Call adds one row to the table model
                values = new Object[8];
                trafficPolicingProfile0 = (TrafficPolicingProfile00x2Template) it.next();
                values[0] = false;
                values[1] = "" + trafficPolicingProfile0.getProfileName();
                values[2] = "" + trafficPolicingProfile0.getCIR();
                values[3] = "" + trafficPolicingProfile0.getCBS();
                values[4] = "" + trafficPolicingProfile0.getPIR();
                values[5] = "" + trafficPolicingProfile0.getPBS();
                // Each action code is turned into text and compared with "0" to "5" in turn, so
                // code 2 becomes "change DSCP as AF1". Any other code leaves the cell null.
                if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getCIR_CBS_Action()).
                        toString().equals("0")) {
                    values[6] = "no action";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getCIR_CBS_Action()).
                        toString().equals("1")) {
                    values[6] = "drop";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getCIR_CBS_Action()).
                        toString().equals("2")) {
                    values[6] = "change DSCP as AF1";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getCIR_CBS_Action()).
                        toString().equals("3")) {
                    values[6] = "change DSCP as AF2";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getCIR_CBS_Action()).
                        toString().equals("4")) {
                    values[6] = "change DSCP as AF3";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getCIR_CBS_Action()).
                        toString().equals("5")) {
                    values[6] = "change DSCP as AF4";
                }

                if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getPIR_PBS_Action()).
                        toString().equals("0")) {
                    values[7] = "no action";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getPIR_PBS_Action()).
                        toString().equals("1")) {
                    values[7] = "drop";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getPIR_PBS_Action()).
                        toString().equals("2")) {
                    values[7] = "change DSCP as AF1";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getPIR_PBS_Action()).
                        toString().equals("3")) {
                    values[7] = "change DSCP as AF2";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getPIR_PBS_Action()).
                        toString().equals("4")) {
                    values[7] = "change DSCP as AF3";
                } else if ((new StringBuffer().append("")).append(
                        trafficPolicingProfile0.getPIR_PBS_Action()).
                        toString().equals("5")) {
                    values[7] = "change DSCP as AF4";
                }
                ( (DefaultTableModel) jTable6.getModel()).addRow(values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends stored multicast channel templates to jTable5. The ID in column 1 is written as
     * text, the same form add4 uses as the storage key and compares against in its duplicate
     * check.
     */
    public void refreshtable4() {
        try {
            Vector profileV = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (profileV == null || profileV.size() == 0) {
                return;
            }
            Iterator it = profileV.iterator();
            Object[] values = null;
            MulticastProfileTemplate multicastProfile = null;
            while (it.hasNext()) { // - Call adds one row to the table model
                values = new Object[6];
                multicastProfile = (MulticastProfileTemplate) it.next();
                values[0] = false;
                values[1] = "" + multicastProfile.getProfileID();
                values[2] = multicastProfile.getProfileName();
                values[3] = multicastProfile.getProfileIPAddress();
                // Priority codes 0 to 3 become low to highest, the same labels refreshtable2 uses;
                // other codes leave the cell null.
                if (multicastProfile.getProfilePriority() == 0) {
                    values[4] = "low";
                } else if (multicastProfile.getProfilePriority() == 1) {
                    values[4] = "medium";
                } else if (multicastProfile.getProfilePriority() == 2) {
                    values[4] = "high";
                } else if (multicastProfile.getProfilePriority() == 3) {
                    values[4] = "highest";
                }
                values[5] = "" + multicastProfile.getProfileRate();
                ((DefaultTableModel) jTable5.getModel()).addRow(values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Body of each query thread. It shows the busy cursor, disables the controls, clears the
     * current panel's table, reloads it from storage, then re-enables add, refresh, export,
     * template and the tabs. If isThreadStop is already set, it returns right after clearing. In
     * that case the controls stay disabled and the busy cursor stays on.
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
            // Panel 4 is the channel table reloaded by refreshtable4, panel 3 the service table
            // reloaded by refreshtable3, and panel 2 the traffic policing table reloaded by
            // refreshtable5.
            if (panel==4) {
                refreshtable4();
            }
            else if (panel==3) {
            	refreshtable3();
            }
            else if (panel==2) {
            	refreshtable5();
            }
            else if (panel==1) {
            	refreshtable1();
            }
            else if (panel==0) {
                refreshtable0();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Modify, delete and detail are not re-enabled here; the table click handlers turn them on
        // when a row is selected.
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        jTabbedPane1.setEnabled(true);
        jTabbedPane1.requestFocus();
        setNormalCursor();
    }

    /**
     * Callback for set requests sent through miniDslamUtil. Success only clears wait. Failure sets
     * error, which ends waitForResponce with false, clears template, and shows either the timeout
     * text or the helper's result dialog.
     */
    public void setResult(ConfigResultEvent event) {
        Vector results = SNMPUtil.getConfigResult(event);
        if (SNMPUtil.isConfigSuccess(results)) {
            wait = false;
        } else {
            // A failed set leaves wait true. error is what tells the polling loop to stop, without
            // waiting for the time limit.
            template = false;
            error = true;
            if (SNMPUtil.isTimeOut(results)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), results);
            }
        }
    }

    /**
     * Polls every 250 ms after a set. It returns false once error is set, true once wait is
     * cleared, and false once more than SNMPUtil.CONFIGTASK_TIME_OUT milliseconds have been
     * counted. With a limit of 1000, the checks at counts 0 to 1000 go on and the sixth, at 1250,
     * gives up after 1500 ms of sleep.
     */
    boolean waitForResponce() throws InterruptedException {
        int time = 0;
        while (true) {
            Thread.sleep(250);
            // error is checked before wait, so a failure report always wins even if wait has also
            // been cleared.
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
     * Stand-alone test window. It builds the panel with the no-applet constructor, shows it, and
     * passes it to SNMPUtil.initForTest. customInit is not called in this method.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Profile Template Test");
        frame.setSize(600, 480);
        ADSLProfileTemplate_Screen xDSLProfileTemplatePanel = new ADSLProfileTemplate_Screen();
        frame.getContentPane().add(xDSLProfileTemplatePanel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(xDSLProfileTemplatePanel);
    }

     /**
      * Opens the current tab's dialog read-only: OK hidden, Cancel relabelled Close, key field
      * locked. The fill runs on a thread started before the modal setVisible call, which blocks
      * until Close. The tab 4 branch first rebuilds the service dialog table read-only and reloads
      * jTable5, so refreshdlg3 reads current channels.
      */
     public void showBtn_actionPerformed(ActionEvent e) {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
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
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profilePanel1.okBtn.setVisible(false);
            profilePanel1.cancelBtn.setText("Close");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("xDSL Alarm Profile");
            UIUtil.centerWindow(profileDlg1);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg1();
                }
            }).start();
            profileDlg1.setVisible(true);
        }
        else if (jTabbedPane1.getSelectedIndex() == 2) {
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
        else if (jTabbedPane1.getSelectedIndex() == 4) {
        	// With false, every cell of the service dialog table is read-only, check boxes
        	// included, so the view cannot change membership.
        	initTableHeader(false);
        	((DefaultTableModel)jTable5.getModel()).setRowCount(0);
        	// This reload runs on the event thread before the dialog opens, so refreshdlg3 copies
        	// a complete channel table.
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
        else if (jTabbedPane1.getSelectedIndex() == 3) {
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

     public void modifyBtn_actionPerformed(ActionEvent e) {
        // Set before the dialog opens so its OK button routes to the modifyN method.
        actionType = 2; // Modify
        if (jTabbedPane1.getSelectedIndex() == 0) {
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
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profilePanel1.okBtn.setVisible(true);
            profilePanel1.cancelBtn.setText("Cancel");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("xDSL Alarm Profile");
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
                }
        else if (jTabbedPane1.getSelectedIndex() == 4) {
        	// Editable check boxes let the user change which channels the service profile includes
        	// before OK calls modify3.
        	initTableHeader(true);
        	((DefaultTableModel)jTable5.getModel()).setRowCount(0);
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
	 * Gives the service dialog's channel table a new model, which drops its old rows and columns,
	 * then adds four columns. Column 0 gets a check box renderer and editor, and the other columns
	 * get FastProvisionTableRender. With enable false no cell is editable; with true only column 0
	 * is.
	 */
	void initTableHeader(boolean enable) {
		JTable groupTable=profilePanel3.jTable1;
		if(enable) {
			// only the check box column can be edited
			groupTable.setModel(new DefaultTableModel() {
				public boolean isCellEditable(int row, int column) {
					if(column==0)
						return true;
					return false;
				}
			});
		}
		else {
			// Read-only variant used by the detail view and by every click on jTable4.
			groupTable.setModel(new DefaultTableModel() {
				public boolean isCellEditable(int row, int column) {
					return false;
				}
			});
		}
		// Columns are added after the model is installed, so the renderers below attach to the new
		// column model.
		DefaultTableModel groupModel=(DefaultTableModel)groupTable.getModel();
        groupModel.addColumn("");
        groupModel.addColumn("ID");
        groupModel.addColumn("Group Profile Name");
        groupModel.addColumn("Multicast Channel IP Address");
        groupTable.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(SwingConstants.LEFT));
        groupTable.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
        // Starts at 1 because column 0 already has the check box renderer.
        for(int i=1;i<groupTable.getColumnCount();i++)
			groupTable.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(SwingConstants.LEFT));
        groupTable.getColumn("").setMaxWidth(20);
        groupTable.getColumn("").setPreferredWidth(20);
        groupTable.getColumn("ID").setMaxWidth(60);
        groupTable.getColumn("ID").setPreferredWidth(60);
	}

    /**
     * Prepares the current tab's dialog for a new template with actionType 1, resets its fields
     * and shows it; the OK listener then calls addN. Line profiles get fixed defaults: interleave
     * channel, Adaptive/Startup, all eight line standards checked, SNR max 310 and target 60.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        actionType  = 1;
        if (jTabbedPane1.getSelectedIndex() == 0) {       //Line
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profileDlg0.setTitle("xDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            // The name is editable only when adding; modify and detail lock it because the name is
            // the storage key.
            profilePanel0.profileNameTF.setEditable(true);
            profilePanel0.profileNameTF.setText("");
            profilePanel0.jComboBox1.setSelectedIndex(0);
            profilePanel0.jComboBox2.setSelectedIndex(0);
            profilePanel0.jRadioButton1.setSelected(true);
            profilePanel0.jRadioButton1_actionPerformed(null);

            profilePanel0.jRadioButton4.setSelected(true);
            profilePanel0.jRadioButton4_actionPerformed(null);

            // Default rates: upstream 64 to 2976 (jSpinner1 and 2) and downstream 64 to 29984
            // (jSpinner4 and 5). add0 stores them times 1000, so 2976 becomes 2976000.
            profilePanel0.jSpinner1.setValue(new Integer(64));
            profilePanel0.jSpinner2.setValue(new Integer(2976));
            profilePanel0.jSpinner3.setValue(new Integer(6));
            profilePanel0.jSpinner4.setValue(new Integer(64));
            profilePanel0.jSpinner5.setValue(new Integer(29984));
            profilePanel0.jSpinner6.setValue(new Integer(6));
            profilePanel0.jSpinner7.setValue(new Integer(0));
            profilePanel0.jSpinner8.setValue(new Integer(0));
            // Margins of max 310, upshift 0, target 60, downshift 0, min 0 pass add0's Startup
            // check of 310 > 60 > 0. The Runtime check would stop at upshift 0 <= target 60.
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

            // Accept is the default, which add0 stores as CPE L3 state 1.
            profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);

            // All eight standards checked gives 1 + 2 + ... + 128 = 255 when add0 builds the mask.
            profilePanel0.jCheckBox1.setSelected(true);
            profilePanel0.jCheckBox2.setSelected(true);
            profilePanel0.jCheckBox3.setSelected(true);
            profilePanel0.jCheckBox4.setSelected(true);
            profilePanel0.jCheckBox5.setSelected(true);
            profilePanel0.jCheckBox6.setSelected(true);
            profilePanel0.jCheckBox7.setSelected(true);
            profilePanel0.jCheckBox8.setSelected(true);
            profileDlg0.setVisible(true);

        } else if (jTabbedPane1.getSelectedIndex() == 1) { //PM
            profileDlg1.setTitle("xDSL Alarm Profile");
            UIUtil.centerWindow(profileDlg1);
            profilePanel1.okBtn.setVisible(true);
            profilePanel1.cancelBtn.setText("Cancel");
            profilePanel1.jTextField1.setEditable(true);
            // Alarm, traffic policing and channel dialogs reset through their own clear methods.
            profilePanel1.clear();
            profileDlg1.setVisible(true);

        } else if (jTabbedPane1.getSelectedIndex() == 2) { //Traffic Policing
            profileDlg6.setTitle("ADSL Traffic Policing Profile");
            UIUtil.centerWindow(profileDlg6);
            profilePanel6.okBtn.setVisible(true);
            profilePanel6.cancelBtn.setText("Cancel");
            profilePanel6.jTextField1.setEditable(true);
            profilePanel6.clear();
            profileDlg6.setVisible(true);

        }
        else if (jTabbedPane1.getSelectedIndex() == 4) { //Multicast Service
            // Editable check boxes, then a fresh jTable5 reload, so the new profile's channel list
            // matches storage.
            this.initTableHeader(true);
            ((DefaultTableModel)this.jTable5.getModel()).setRowCount(0);
            this.refreshtable4();
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            ((DefaultTableModel)this.profilePanel3.jTable1.getModel()).setRowCount(0);
            // Each channel row gets an unchecked selection column in front
            String[][] Row = new String[jTable5.getRowCount()][4];
            // Copies jTable5 columns 0 to 2 into columns 1 to 3, the same layout refreshdlg3
            // builds.
            for (int i = 0; i< jTable5.getRowCount(); i++){
                for (int j = 0; j < 3; j++){
                    Row[i][j+1] = jTable5.getValueAt(i, j).toString();
                }
                // Every channel starts unselected for a new service profile.
                Row[i][0] = "false";
                ((DefaultTableModel)this.profilePanel3.jTable1.getModel()).addRow(Row[i]);
            }
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");
            profileDlg3.setVisible(true);
        }
        else if (jTabbedPane1.getSelectedIndex() == 3) { //Multicast Channel
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            // The ID spinner is enabled only when adding, because the ID becomes the channel's
            // storage key.
            profilePanel4.jSpinner1.setEnabled(true);
            profilePanel4.clear();
            profileDlg4.setVisible(true);

        }
    }

    /**
     * Runs the delete for the current tab, then always reloads, even if the user declined the
     * confirmation. Tab 3 deletes channels and tab 4 services, the same swap as elsewhere.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {

        this.setBusyCursor();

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
        // The reload also brings back add, refresh, export, template and the tabs, which the
        // delete method disabled.
        startQueryThread();
        this.setNormalCursor();
    }

    public void delete5() {
        // Confirms, then removes the stored traffic policing template named in column 1 of the
        // selected jTable6 row. deleteObject is given both the fetched object and its name. A name
        // that is no longer stored gets no delete call.
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) ==
            JOptionPane.YES_OPTION) {
            setBusyCursor();
            // The controls disabled here come back when the reload started by
            // deleteBtn_actionPerformed finishes.
            this.setBtnState(false);
            Object rtv = null;
            try {
                String NameCheck = jTable6.getValueAt(jTable6.getSelectedRow(), 1).
                                   toString();
                rtv = this.storageAPI.
                      getObject(NameCheck,
                                "TrafficPolicingProfile00x2Template");
                if (rtv != null)
                    this.storageAPI.deleteObject(rtv, NameCheck);

            } catch (Exception e) {
                // On any exception, including one from having no selected row, only the cursor is
                // reset; the following reload restores the buttons.
                setNormalCursor();
            }
        }
    }
    public void delete4() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) ==
            JOptionPane.YES_OPTION) {
            setBusyCursor();
            this.setBtnState(false);
            Object rtv = null;
            try {
                // Column 1 of jTable5 is the channel ID, which is the storage key add4 uses, so
                // the lookup and delete go by ID text rather than by name.
                String NameCheck = jTable5.getValueAt(jTable5.getSelectedRow(), 1).
                                   toString();
                rtv = this.storageAPI.getObject(NameCheck,
                        "MulticastProfileTemplate");
                if (rtv != null)
                    this.storageAPI.deleteObject(rtv, NameCheck);

            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    public void delete3() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) ==
            JOptionPane.YES_OPTION) {
            setBusyCursor();
            this.setBtnState(false);
            Object rtv = null;
            try {
                // Service templates are keyed by the name in column 1 of jTable4.
                String NameCheck = jTable4.getValueAt(jTable4.getSelectedRow(), 1).
                                   toString();
                rtv = this.storageAPI.getObject(
                        NameCheck, "MulticastServiceProfileTemplate");
                if (rtv != null)
                    this.storageAPI.deleteObject(rtv, NameCheck);

            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    public void delete2() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) ==
            JOptionPane.YES_OPTION) {
            setBusyCursor();
            this.setBtnState(false);
            Object rtv = null;
            try {
                // IP traffic templates are keyed by the name in column 1 of jTable3.
                String NameCheck = jTable3.getValueAt(jTable3.getSelectedRow(), 1).
                                   toString();
                rtv = this.storageAPI.getObject(
                        NameCheck, "IPTrafficProfileTemplate");
                if (rtv != null)
                    this.storageAPI.deleteObject(rtv, NameCheck);

            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    public void delete1() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) ==
            JOptionPane.YES_OPTION) {
            setBusyCursor();
            this.setBtnState(false);
            Object rtv = null;
            try {
                // Alarm templates are keyed by the name in column 1 of jTable2.
                String NameCheck = jTable2.getValueAt(jTable2.getSelectedRow(), 1).
                                   toString();
                rtv = this.storageAPI.getObject(NameCheck,
                        "PMProfileTemplate");
                if (rtv != null)
                    this.storageAPI.deleteObject(rtv, NameCheck);

            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    public void delete0() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) ==
            JOptionPane.YES_OPTION) {
            setBusyCursor();
            this.setBtnState(false);
            Object rtv = null;
            try {
                // Line templates are keyed by the name in column 1 of jTable1.
                String NameCheck = jTable1.getValueAt(jTable1.getSelectedRow(), 1).
                                   toString();
                rtv = this.storageAPI.getObject(NameCheck,
                        "LineProfileTemplate");
                if (rtv != null)
                    this.storageAPI.deleteObject(rtv, NameCheck);
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    public void add5() {
        // Validates the name: present, accepted by NameCheck, at most 32 characters, and not
        // already listed in jTable6. Each failure warns and returns with the dialog still open.
        // After the try block, the dialog is hidden even if storing threw.
        if (profilePanel6.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (NameCheck.isInvalidName(profilePanel6.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                                          "Invalid Profile name!",
                                          "XDSL Profile",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (profilePanel6.jTextField1.getText().length() > 32) {
            // The limit includes 32: a 32-character name passes and 33 characters are rejected.
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                                          "Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid PM Profile name",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (this.jTable6.getRowCount() > 0) {
            // Names are compared with the listed rows first; the storage lookup below is a second
            // check for names stored but not currently listed.
            for (int i = 0; i < this.jTable6.getRowCount(); i++) {
                if (profilePanel6.jTextField1.getText().equals(this.jTable6.
                        getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                            "The name has existed!", "XDSL Profile Template",
                            JOptionPane.CLOSED_OPTION, JOptionPane.WARNING_MESSAGE,
                            null);
                    return;
                }
            }
        }
        try {
            TrafficPolicingProfile00x2Template p = (TrafficPolicingProfile00x2Template)this.storageAPI.getObject(profilePanel6.jTextField1.getText(),"TrafficPolicingProfile00x2Template");
            // A name already in storage makes the add do nothing, and the dialog is still hidden.
            if (p == null) {
                p = new TrafficPolicingProfile00x2Template();
                p.setProfileName(profilePanel6.jTextField1.getText());
                // Spinner values go through toString and parseInt, so whole numbers are stored.
                // The combo indexes are the action codes that refreshtable5 labels.
                p.setCIR(Integer.parseInt((profilePanel6.jSpinner1.getValue()).toString()));
                p.setCBS(Integer.parseInt((profilePanel6.jSpinner2.getValue()).toString()));
                p.setPIR(Integer.parseInt((profilePanel6.jSpinner3.getValue()).toString()));
                p.setPBS(Integer.parseInt((profilePanel6.jSpinner4.getValue()).toString()));
                p.setCIR_CBS_Action(profilePanel6.jComboBox1.getSelectedIndex());
                p.setPIR_PBS_Action(profilePanel6.jComboBox2.getSelectedIndex());
                storageAPI.addObject(p, profilePanel6.jTextField1.getText());
            }
        }catch (Exception e) {
             e.printStackTrace();
         }
        profileDlg6.setVisible(false);
    }

    /**
     * Validates a new channel with the same name rules as add5, then requires both ID and name to
     * be unique among the jTable5 rows. The template is stored under its ID text.
     */
    public void add4() {
        if (profilePanel4.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (NameCheck.isInvalidName(profilePanel4.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                          "Invalid Profile name!",
                                          "XDSL Profile",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (profilePanel4.jTextField1.getText().length() > 32) {
                   JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                          "Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid PM Profile name",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
                   return;
        }
        else if (this.jTable5.getRowCount() > 0) {
            for (int i = 0; i < this.jTable5.getRowCount(); i++) {
                // Both the ID (column 1) and the name (column 2) must be unique among the listed
                // channels. The ID is compared as text, so a spinner value of 7 matches a cell
                // that prints as "7".
                if (profilePanel4.jSpinner1.getValue().toString().equals(this.jTable5.getValueAt(i,1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                                      "The ID has existed!", "XDSL Profile Template",
                                                      JOptionPane.CLOSED_OPTION, JOptionPane.WARNING_MESSAGE,
                                                      null);
                    return;
                }

                 if (profilePanel4.jTextField1.getText().equals(this.jTable5.getValueAt(i,2).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                                  "The name has existed!",
                                                  "XDSL Profile Template",
                                                  JOptionPane.CLOSED_OPTION,
                                                  JOptionPane.WARNING_MESSAGE,
                                                  null);
                    return;
                }
            }
        }

        try {
            // hashCode of the spinner's Integer value equals that int, so ID 7 is looked up and
            // stored under the key "7", matching refreshtable4's ID column.
            MulticastProfileTemplate t0 = (MulticastProfileTemplate)this.storageAPI.getObject("" +  profilePanel4.jSpinner1.getValue().hashCode(), "MulticastProfileTemplate");
            if (t0 == null) {
                t0 = new MulticastProfileTemplate();
                t0.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
                t0.setProfileName(profilePanel4.jTextField1.getText());
                t0.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
                // The rate is the Integer's int value through hashCode. The priority is the combo
                // index, 0 to 3.
                t0.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
                t0.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
                storageAPI.addObject(t0, "" + profilePanel4.jSpinner1.getValue().hashCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hidden after any store attempt; only validation warnings keep the dialog open.
        profileDlg4.setVisible(false);
    }

    /**
     * Validates a new service name against the jTable4 rows and stores a template whose bitmap is
     * built from the check boxes of the dialog's channel table.
     */
    public void add3() {
        if (profilePanel3.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (NameCheck.isInvalidName(profilePanel3.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                          "Invalid Profile name!",
                                          "XDSL Profile",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (profilePanel3.jTextField1.getText().length() > 32) {
                   JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                          "Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid PM Profile name",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
                   return;
        }
        else if (this.jTable4.getRowCount() > 0) {
            for (int i = 0; i < this.jTable4.getRowCount(); i++) {
                if (profilePanel3.jTextField1.getText().equals(this.jTable4.getValueAt(i,1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                                  "The name has existed!",
                                                  "XDSL Profile Template",
                                                  JOptionPane.CLOSED_OPTION,
                                                  JOptionPane.WARNING_MESSAGE,
                                                  null);
                    return;
                }
            }
        }

        try {
            MulticastServiceProfileTemplate t0 = (MulticastServiceProfileTemplate)this.storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            if (t0 == null) {
                t0 = new MulticastServiceProfileTemplate();
                t0.setProfileName(profilePanel3.jTextField1.getText());
                // A check box still being edited is committed first. Otherwise the last click
                // would not be in the model when the bitmap is read.
                if (profilePanel3.jTable1.isEditing()) {
                    profilePanel3.jTable1.getCellEditor().stopCellEditing();
                }
                // Keeps characters 1 to 300 of the bitmap's string form and drops character 0. A
                // string shorter than 301 characters throws, the catch prints it, and nothing is
                // stored.
                t0.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(
                        profilePanel3.jTable1).toString().substring(1,301));
                storageAPI.addObject(t0, profilePanel3.jTextField1.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This cleanup runs whether or not storing worked, and it restores the detail button's
        // disabled start state.
        this.profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }

    /**
     * Validates and stores an IP traffic template keyed by name. The downstream rate is the
     * spinner's Integer value through hashCode, and both combos store their index.
     */
    public void add2() {
        if (profilePanel2.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (NameCheck.isInvalidName(profilePanel2.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                          "Invalid Profile name!",
                                          "XDSL Profile",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (profilePanel2.jTextField1.getText().length() > 32) {
                   JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                          "Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid PM Profile name",
                                          JOptionPane.CLOSED_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
                   return;
        }
        else if (this.jTable3.getRowCount() > 0) {
            for (int i = 0; i < this.jTable3.getRowCount(); i++) {
                if (profilePanel2.jTextField1.getText().equals(this.jTable3.getValueAt(i,1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                                  "The name has existed!",
                                                  "XDSL Profile Template",
                                                  JOptionPane.CLOSED_OPTION,
                                                  JOptionPane.WARNING_MESSAGE,
                                                  null);
                    return;
                }
            }
        }
        try {
            IPTrafficProfileTemplate t0 = (IPTrafficProfileTemplate)this.storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
            if (t0 == null) {
                t0 = new IPTrafficProfileTemplate();
                t0.setProfileName(profilePanel2.jTextField1.getText());
                t0.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
                t0.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
                t0.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
                storageAPI.addObject(t0, profilePanel2.jTextField1.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg2.setVisible(false);
    }
    
    public void add1()
    {
        // Validates an alarm profile name, then stores each threshold. A checked box stores its
        // field's value and an unchecked one stores 0, which refreshtable1 shows as --- and
        // refreshdlg1 reads back as off.
        if (profilePanel1.jTextField1.getText ().equals (""))
        {
            //the empty profile name is warned
            JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel1) , "Data is blank!" , "XDSL Profile Template" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
            return;
        }
        else
        {
            //check whether the profile name is valid or not
            if ( NameCheck.isInvalidName (profilePanel1.jTextField1.getText ()) )
            {
                JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel1) , "Invalid Profile name!" , "XDSL Profile" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
                return;
            }

            //check whether the profile name is too long or not
            if ( profilePanel1.jTextField1.getText ().length () > 32 )
            {
                JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel1) , "Profile name is too long! Its proper length must be no more than 32." , "Invalid PM Profile name" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
                return;
            }

            //check whether the profile name is duplicated
            if (jTable2.getRowCount () > 0)
            {
                for (int i = 0 ; i < jTable2.getRowCount () ; i++)
                    if (profilePanel1.jTextField1.getText ().equals ( jTable2.getValueAt (i , 1).toString () ))
                    {
                        JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel1) , "The name has existed!" , "XDSL Profile Template" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
                        return;
                    }
            }
            try
            {
                //get object from userStorage to check
                PMProfileTemplate ppt = (PMProfileTemplate) storageAPI.getObject (profilePanel1.jTextField1.getText () , "PMProfileTemplate");

                if ( ppt != null )
                    //the object has existed
                    return;
                else
                {
                    //create the new object
                    ppt = new PMProfileTemplate ();
                    // Fields go through toString and parseInt, so a formatted field must hold a
                    // whole number. Otherwise parseInt throws and nothing is stored.
                    ppt.setProfileName (profilePanel1.jTextField1.getText ());

                    if (profilePanel1.jCheckBox1.isSelected ())
                        ppt.setAtuc15MinES (Integer.parseInt (profilePanel1.jTextField2.getValue ().toString ()));
                    else
                        ppt.setAtuc15MinES (0);
                    
                    if (profilePanel1.jCheckBox2.isSelected ())
                        ppt.setAtuc15MinSES (Integer.parseInt (profilePanel1.jTextField3.getValue ().toString ()));
                    else
                        ppt.setAtuc15MinSES (0);

                    if (profilePanel1.jCheckBox3.isSelected ())
                        ppt.setAtuc15MinUAS (Integer.parseInt (profilePanel1.jTextField4.getValue ().toString ()));
                    else
                        ppt.setAtuc15MinUAS (0);

                    // ATUR 15-minute thresholds come from boxes 7 to 9 with fields 8 to 10, the
                    // pairs refreshdlg1 fills.
                    if (profilePanel1.jCheckBox7.isSelected ())
                        ppt.setAtur15MinES (Integer.parseInt (profilePanel1.jTextField8.getValue ().toString ()));
                    else
                        ppt.setAtur15MinES (0);

                    if (profilePanel1.jCheckBox8.isSelected ())
                        ppt.setAtur15MinSES (Integer.parseInt (profilePanel1.jTextField9.getValue ().toString ()));
                    else
                        ppt.setAtur15MinSES (0);

                    if (profilePanel1.jCheckBox9.isSelected ())
                        ppt.setAtur15MinUAS (Integer.parseInt (profilePanel1.jTextField10.getValue ().toString ()));
                    else
                        ppt.setAtur15MinUAS (0);

                    if (profilePanel1.jCheckBox4.isSelected ())
                        ppt.setAtuc1DayES (Integer.parseInt (profilePanel1.jTextField5.getValue ().toString ()));
                    else
                        ppt.setAtuc1DayES (0);

                    if (profilePanel1.jCheckBox5.isSelected ())
                        ppt.setAtuc1DaySES (Integer.parseInt (profilePanel1.jTextField6.getValue ().toString ()));
                    else
                        ppt.setAtuc1DaySES (0);

                    if (profilePanel1.jCheckBox6.isSelected ())
                        ppt.setAtuc1DayUAS (Integer.parseInt (profilePanel1.jTextField7.getValue ().toString ()));
                    else
                        ppt.setAtuc1DayUAS (0);

                    if (profilePanel1.jCheckBox10.isSelected ())
                        ppt.setAtur1DayES (Integer.parseInt (profilePanel1.jTextField11.getValue ().toString ()));
                    else
                        ppt.setAtur1DayES (0);

                    if (profilePanel1.jCheckBox11.isSelected ())
                        ppt.setAtur1DaySES (Integer.parseInt (profilePanel1.jTextField12.getValue ().toString ()));
                    else
                        ppt.setAtur1DaySES (0);

                    if (profilePanel1.jCheckBox12.isSelected ())
                        ppt.setAtur1DayUAS (Integer.parseInt (profilePanel1.jTextField13.getValue ().toString ()));
                    else
                        ppt.setAtur1DayUAS (0);

                    //add the new object to the database
                    storageAPI.addObject (ppt , profilePanel1.jTextField1.getText ());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace ();
            }
        }
        // Reached after storing or after a caught exception. A validation warning or an already
        // stored name returns earlier and leaves the dialog open.
        profileDlg1.setVisible (false);
    }

    public void add0()
    {
        // Validates the line profile dialog in a fixed order and switches the dialog to the tab of
        // the failing field before warning. Order: name present, valid and at most 32 characters;
        // at least one line standard; L2 max not above downstream max; L2 min not above L2 max;
        // name not listed; min below max unless Fixed; SNR margins ordered for the rate mode.
        if (profilePanel0.profileNameTF.getText ().equals (""))
        {
            //the empty profile name is warned
            JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel0) , "Data is blank!" , "XDSL Profile" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
            return;
        }

        //check whether the profile name is valid or not
        if ( NameCheck.isInvalidName (profilePanel0.profileNameTF.getText ()) )
        {
            JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel0) , "Invalid Profile name!" , "XDSL Profile" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
            return;
        }

        //check whether the profile name is too long or not
        if ( profilePanel0.profileNameTF.getText ().length () > 32 )
        {
            JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel0) , "Line Profile name is too long!Its proper length must be no more than 32." , "Invalid Line Profile name" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
            return;
        }
        // check ADSL line standard
        if(profilePanel0.jCheckBox1.isSelected() ==false & profilePanel0.jCheckBox2.isSelected() ==false & profilePanel0.jCheckBox3.isSelected() ==false & profilePanel0.jCheckBox4.isSelected() ==false &
                profilePanel0.jCheckBox5.isSelected() ==false  & profilePanel0.jCheckBox6.isSelected() ==false & profilePanel0.jCheckBox7.isSelected() ==false & profilePanel0.jCheckBox8.isSelected() ==false) {
            showMessage("you must select one or more items from Line Standard!");
            return;
        }
        // Compares whole numbers: an L2 max of 3000 against a downstream max of 2976 fails, and
        // the dialog moves to its tab index 4.
        if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) > Integer.parseInt(profilePanel0.jSpinner5.getValue().toString())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "L2 State Max Rate value shouldn't be greater than Downstream Max Rate.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // An L2 min equal to the L2 max passes; only a strictly greater min is rejected.
        if (Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()) > Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "L2 State Min Rate value shouldn't be greater than L2 State Max Rate value.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        //check whether the profile name is duplicated
        if (jTable1.getRowCount () > 0)
        {
            // The duplicate test uses only the listed names; a stored but unlisted name is caught
            // later by the storage lookup.
            for (int i = 0 ; i < jTable1.getRowCount () ; i++)
                if (profilePanel0.profileNameTF.getText ().equals ( jTable1.getValueAt (i , 1).toString () ))
                {
                    JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel0) , "The name has existed!" , "XDSL Profile" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
                    return;
                }
        }

        // Fixed rate mode (jRadioButton3) skips this check because it stores the minimum spinners
        // as both min and max.
        if ( !profilePanel0.jRadioButton3.isSelected () )
        {
            //check ADSL upstream and downstream min/max rates.
            if ( profilePanel0.jSpinner1.getValue ().hashCode () >= profilePanel0.jSpinner2.getValue ().hashCode () || profilePanel0.jSpinner4.getValue ().hashCode () >= profilePanel0.jSpinner5.getValue ().hashCode () )
            {
                profilePanel0.jTabbedPane1.setSelectedIndex (0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }
        }
        
        // Adaptive/Runtime (jRadioButton5) needs max > upshift > target > downshift > min on both
        // sides. The other modes need only max > target > min, since add0 stores 0 for their shift
        // margins. With the add defaults 310, 0, 60, 0, 0, the Runtime check stops at upshift 0 <=
        // target 60.
        if (profilePanel0.jRadioButton5.isSelected ())
        {
            //check SNR margin.
            if ( profilePanel0.jSpinner9.getValue ().hashCode () <= profilePanel0.jSpinner10.getValue ().hashCode () || profilePanel0.jSpinner16.getValue ().hashCode () <= profilePanel0.jSpinner17.getValue ().hashCode () )
            {
                profilePanel0.jTabbedPane1.setSelectedIndex (2);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }

            if ( profilePanel0.jSpinner10.getValue ().hashCode () <= profilePanel0.jSpinner11.getValue ().hashCode () || profilePanel0.jSpinner17.getValue ().hashCode () <= profilePanel0.jSpinner18.getValue ().hashCode () )
            {
                profilePanel0.jTabbedPane1.setSelectedIndex (2);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }

            if ( profilePanel0.jSpinner11.getValue ().hashCode () <= profilePanel0.jSpinner12.getValue ().hashCode () || profilePanel0.jSpinner18.getValue ().hashCode () <= profilePanel0.jSpinner19.getValue ().hashCode () )
            {
                profilePanel0.jTabbedPane1.setSelectedIndex (2);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }

            if ( profilePanel0.jSpinner12.getValue ().hashCode () <= profilePanel0.jSpinner13.getValue ().hashCode () || profilePanel0.jSpinner19.getValue ().hashCode () <= profilePanel0.jSpinner20.getValue ().hashCode () )
            {
                profilePanel0.jTabbedPane1.setSelectedIndex (2);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        }
        else
        {
             // For Fixed and Startup the add defaults pass: 310 > 60 and 60 > 0.
             if ( profilePanel0.jSpinner9.getValue ().hashCode () <= profilePanel0.jSpinner11.getValue ().hashCode () || profilePanel0.jSpinner16.getValue ().hashCode () <= profilePanel0.jSpinner18.getValue ().hashCode () )
            {
                profilePanel0.jTabbedPane1.setSelectedIndex (2);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }

            if ( profilePanel0.jSpinner11.getValue ().hashCode () <= profilePanel0.jSpinner13.getValue ().hashCode () || profilePanel0.jSpinner18.getValue ().hashCode () <= profilePanel0.jSpinner20.getValue ().hashCode () )
            {
                profilePanel0.jTabbedPane1.setSelectedIndex (2);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        }

        try
        {
            //get object from userStorage to check
            LineProfileTemplate lpt = (LineProfileTemplate) storageAPI.getObject (profilePanel0.profileNameTF.getText () , "LineProfileTemplate");

            // An already stored name returns here with the dialog open and v2 untouched, because
            // the mask is built only further down.
            if ( lpt != null )
                //the object has existed
                return;
            else
            {
                //create the new object
                int profileType =  0;
                int rateMode = 0;
                // Channel codes match refreshtable0's labels: 3 Interleave, 2 Fast. Rate modes: 1
                // Fixed, 2 Adaptive/Startup, 3 Adaptive/Runtime. If no button of a group is
                // selected, that code stays 0.
                if (profilePanel0.jRadioButton1.isSelected ())
                    profileType = 3;
                else if (profilePanel0.jRadioButton2.isSelected ())
                    profileType = 2;
                    
                if (profilePanel0.jRadioButton3.isSelected ())
                    rateMode = 1;
                else if (profilePanel0.jRadioButton4.isSelected ())
                    rateMode = 2;
                else if (profilePanel0.jRadioButton5.isSelected ())
                    rateMode = 3;

                lpt = new LineProfileTemplate ();
                lpt.setConfProfileLineType (profileType);
                lpt.setProfileName (profilePanel0.profileNameTF.getText ());
                lpt.setAtucConfRateMode (rateMode);
                lpt.setAtucConfRateChanRatio (0);
                // Spinner values are read through hashCode, which for an Integer is its value.
                lpt.setAtucConfTargetSnrMgn (profilePanel0.jSpinner11.getValue ().hashCode ());
                lpt.setAtucConfMaxSnrMgn (profilePanel0.jSpinner9.getValue ().hashCode ());
                lpt.setAtucConfMinSnrMgn (profilePanel0.jSpinner13.getValue ().hashCode ());
                lpt.setAtucConfDownshiftSnrMgn (profilePanel0.jSpinner12.getValue ().hashCode ());
                lpt.setAtucConfUpshiftSnrMgn (profilePanel0.jSpinner10.getValue ().hashCode ());
                lpt.setAtucConfMinUpshiftTime (profilePanel0.jSpinner7.getValue ().hashCode ());
                lpt.setAtucConfMinDownshiftTime (profilePanel0.jSpinner8.getValue ().hashCode ());
                // This delay is overwritten below by the channel choice.
                lpt.setAtucChanConfMaxInterleaveDelay (profilePanel0.jSpinner6.getValue ().hashCode ());
                lpt.setAturConfRateMode (rateMode);
                lpt.setAturConfRateChanRatio (0);
                lpt.setAturConfTargetSnrMgn (profilePanel0.jSpinner18.getValue ().hashCode ());
                lpt.setAturConfMaxSnrMgn (profilePanel0.jSpinner16.getValue ().hashCode ());
                lpt.setAturConfMinSnrMgn (profilePanel0.jSpinner20.getValue ().hashCode ());
                lpt.setAturConfDownshiftSnrMgn (profilePanel0.jSpinner19.getValue ().hashCode ());
                lpt.setAturConfUpshiftSnrMgn (profilePanel0.jSpinner17.getValue ().hashCode ());
                lpt.setAturConfMinUpshiftTime (profilePanel0.jSpinner14.getValue ().hashCode ());
                lpt.setAturConfMinDownshiftTime (profilePanel0.jSpinner15.getValue ().hashCode ());
                lpt.setAturChanConfMaxInterleaveDelay (profilePanel0.jSpinner3.getValue ().hashCode ());
                lpt.setAtucConfMaxNominalPSD (profilePanel0.jSpinner22.getValue ().hashCode ());
                lpt.setAturConfMaxNominalPSD (profilePanel0.jSpinner21.getValue ().hashCode ());
                // Min rates are written to both the fast and interleave fields, times 1000, so
                // spinner 64 stores 64000.
                lpt.setAtucChanConfFastMinTxRate (1000 * profilePanel0.jSpinner4.getValue ().hashCode ());
                lpt.setAtucChanConfInterleaveMinTxRate (1000 * profilePanel0.jSpinner4.getValue ().hashCode ());
                lpt.setAturChanConfFastMinTxRate (1000 * profilePanel0.jSpinner1.getValue ().hashCode ());
                lpt.setAturChanConfInterleaveMinTxRate (1000 * profilePanel0.jSpinner1.getValue ().hashCode ());

                // Interleave keeps the spinner delays; Fast stores 0 for both directions.
                if (profilePanel0.jRadioButton1.isSelected ())
                {
                    lpt.setAtucChanConfMaxInterleaveDelay (profilePanel0.jSpinner6.getValue ().hashCode ());
                    lpt.setAturChanConfMaxInterleaveDelay (profilePanel0.jSpinner3.getValue ().hashCode ());
                }
                else if (profilePanel0.jRadioButton2.isSelected ())
                {
                    lpt.setAtucChanConfMaxInterleaveDelay (0);
                    lpt.setAturChanConfMaxInterleaveDelay (0);
                }
                
                // Fixed stores the min spinners as the max rates too, so min equals max. Fixed and
                // Startup zero the shift margins and times whatever the spinners hold. Runtime
                // keeps those values and stores the max spinners as max rates.
                if (profilePanel0.jRadioButton3.isSelected ())
                {
                    lpt.setAtucConfDownshiftSnrMgn (0);
                    lpt.setAtucConfUpshiftSnrMgn (0);
                    lpt.setAtucConfMinDownshiftTime (0);
                    lpt.setAtucConfMinUpshiftTime (0);
                    lpt.setAturConfDownshiftSnrMgn (0);
                    lpt.setAturConfUpshiftSnrMgn (0);
                    lpt.setAturConfMinDownshiftTime (0);
                    lpt.setAturConfMinUpshiftTime (0);
                    lpt.setAtucChanConfFastMaxTxRate (1000 * profilePanel0.jSpinner4.getValue ().hashCode ());
                    lpt.setAtucChanConfInterleaveMaxTxRate (1000 * profilePanel0.jSpinner4.getValue ().hashCode ());
                    lpt.setAturChanConfFastMaxTxRate (1000 * profilePanel0.jSpinner1.getValue ().hashCode ());
                    lpt.setAturChanConfInterleaveMaxTxRate (1000 * profilePanel0.jSpinner1.getValue ().hashCode ());
                }
                else if (profilePanel0.jRadioButton4.isSelected ())
                {
                    lpt.setAtucConfDownshiftSnrMgn (0);
                    lpt.setAtucConfUpshiftSnrMgn (0);
                    lpt.setAtucConfMinDownshiftTime (0);
                    lpt.setAtucConfMinUpshiftTime (0);
                    lpt.setAturConfDownshiftSnrMgn (0);
                    lpt.setAturConfUpshiftSnrMgn (0);
                    lpt.setAturConfMinDownshiftTime (0);
                    lpt.setAturConfMinUpshiftTime (0);
                    // Startup uses the max spinners: downstream 29984 becomes 29984000 for ATUC
                    // and upstream 2976 becomes 2976000 for ATUR.
                    lpt.setAtucChanConfFastMaxTxRate (1000 * profilePanel0.jSpinner5.getValue ().hashCode ());
                    lpt.setAtucChanConfInterleaveMaxTxRate (1000 * profilePanel0.jSpinner5.getValue ().hashCode ());
                    lpt.setAturChanConfFastMaxTxRate (1000 * profilePanel0.jSpinner2.getValue ().hashCode ());
                    lpt.setAturChanConfInterleaveMaxTxRate (1000 * profilePanel0.jSpinner2.getValue ().hashCode ());
                }
                else if (profilePanel0.jRadioButton5.isSelected ())
                {
                    lpt.setAtucChanConfFastMaxTxRate (1000 * profilePanel0.jSpinner5.getValue ().hashCode ());
                    lpt.setAtucChanConfInterleaveMaxTxRate (1000 * profilePanel0.jSpinner5.getValue ().hashCode ());
                    lpt.setAturChanConfFastMaxTxRate (1000 * profilePanel0.jSpinner2.getValue ().hashCode ());
                    lpt.setAturChanConfInterleaveMaxTxRate (1000 * profilePanel0.jSpinner2.getValue ().hashCode ());
                }

                // Power mode is 1 for jRadioButton6 and 0 otherwise. The L2 rates are stored as
                // entered, and addNewProfile0 multiplies them by 1000 when it sends them.
                int powerMode = 0;
                if (profilePanel0.jRadioButton6.isSelected())
                {
                    powerMode = 1;
                }
                else if (profilePanel0.jRadioButton7.isSelected())
                {
                    powerMode = 0;
                }
                lpt.setPowerMode(powerMode);
                // L2 data for the line profile
                lpt.setPowerL2MinRate(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()));
                lpt.setPowerL2MaxRate(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()));
                lpt.setPowerL0Time(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString()));
                lpt.setPowerL2Time(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString()));
                // The CPE L3 state is 1 only for accept, the value refreshdlg0 reads back as
                // accept.
                int cpeSupportL3 = 0;
                if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
                {
                    cpeSupportL3 = 1;
                }
                lpt.setCpeL3State(cpeSupportL3);

                // ATU-C and ATU-R Min INP
                lpt.setAtucMinINP(profilePanel0.jComboBox2.getSelectedIndex());
                lpt.setAturMinINP(profilePanel0.jComboBox1.getSelectedIndex());
                // line standard
                lpt.setLineStandard(lineStandardDataAcces());
                //add the new object to the database
                storageAPI.addObject (lpt , profilePanel0.profileNameTF.getText ());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }

        // v2 is reset so the next mask starts from 0. The early returns above happen before v2 is
        // touched, so skipping this line there leaves it at 0 as well.
        v2 = 0;
        profileDlg0.setVisible (false);        
    }

    /**
     * Updates a traffic policing template. The stored object only proves the name exists; a new
     * template built from the dialog replaces it under the same name. A name not in storage
     * returns with the dialog open.
     */
    public void modify5()
    {
        try
        {
            //get the object from the database
            TrafficPolicingProfile00x2Template tppt = (TrafficPolicingProfile00x2Template) storageAPI.getObject (profilePanel6.jTextField1.getText () , "TrafficPolicingProfile00x2Template");
            if ( tppt == null )
                //the object not exists
                return;
            else
            {
                //update the object with new data
                tppt = new TrafficPolicingProfile00x2Template ();
                // The name field is locked while modifying, so this is the name refreshdlg5 loaded
                // from the table row.
                tppt.setProfileName (profilePanel6.jTextField1.getText ());
                tppt.setCIR (Integer.parseInt (profilePanel6.jSpinner1.getValue ().toString ()));
                tppt.setCBS (Integer.parseInt (profilePanel6.jSpinner2.getValue ().toString ()));
                tppt.setPIR (Integer.parseInt (profilePanel6.jSpinner3.getValue ().toString ()) );
                tppt.setPBS (Integer.parseInt (profilePanel6.jSpinner4.getValue ().toString ()));
                tppt.setCIR_CBS_Action (profilePanel6.jComboBox1.getSelectedIndex ());
                tppt.setPIR_PBS_Action (profilePanel6.jComboBox2.getSelectedIndex ());

                //update the object to the database
                storageAPI.updateObject (tppt , profilePanel6.jTextField1.getText ());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }
        
        profileDlg6.setVisible (false);
    }
   

    /**
     * Replaces the channel template stored under the spinner's ID text. The ID spinner is disabled
     * while modifying, so the key is the one refreshdlg4 loaded.
     */
    public void modify4() {
    	try {
    	MulticastProfileTemplate multic;
    	if ((MulticastProfileTemplate) storageAPI.getObject (""+profilePanel4.jSpinner1.getValue().hashCode(),"MulticastProfileTemplate")==null) return; 
		
		// A fresh object is built rather than editing the fetched one, so every field comes from
		// the dialog.
		multic=  new MulticastProfileTemplate();	
		multic.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
		multic.setProfileName(profilePanel4.jTextField1.getText());
		multic.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
		multic.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
		multic.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
		storageAPI.updateObject(multic,""+profilePanel4.jSpinner1.getValue().hashCode());		
    	}catch(Exception ex){ ex.printStackTrace();};
    	profileDlg4.setVisible(false); 
	}
    
    /**
     * Replaces the service template named in the dialog with one whose bitmap comes from the
     * channel check boxes. It uses the same 300-character slice as add3.
     */
    public void modify3() {
		try {
	    	MulticastServiceProfileTemplate multiser;
	    	if ((MulticastServiceProfileTemplate) storageAPI.getObject (profilePanel3.jTextField1.getText(),"MulticastServiceProfileTemplate")==null) return; 

			multiser=  new MulticastServiceProfileTemplate();
			multiser.setProfileName(profilePanel3.jTextField1.getText());
			
			// the table has no cell editor when no cell is being edited
			if (profilePanel3.jTable1.getCellEditor() != null)
				profilePanel3.jTable1.getCellEditor().stopCellEditing();
			multiser.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1,301));
			storageAPI.updateObject(multiser,profilePanel3.jTextField1.getText());	
			
		}catch(Exception ex){ ex.printStackTrace(); }
		// The same dialog cleanup as add3; it runs after a failed store too.
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false); 
	}
    
    /**
     * Replaces the IP traffic template stored under the dialog's name with the dialog's current
     * values.
     */
    public void modify2() {
		try {
	    	IPTrafficProfileTemplate ipTraffic;
	    	if ((IPTrafficProfileTemplate) storageAPI.getObject (profilePanel2.jTextField1.getText(),"IPTrafficProfileTemplate")==null) return; 
		
			ipTraffic=  new IPTrafficProfileTemplate();
	
			ipTraffic.setProfileName(profilePanel2.jTextField1.getText());
			ipTraffic.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
			ipTraffic.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
			ipTraffic.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
		
			storageAPI.updateObject(ipTraffic,profilePanel2.jTextField1.getText());	
		}catch(Exception ex){ ex.printStackTrace(); }
		profileDlg2.setVisible(false); 
	}  
    
    /**
     * Replaces the alarm template with the dialog's thresholds, storing 0 for each unchecked box,
     * the same rule as add1. Unlike add1 the name is not validated, because the field is locked
     * while modifying.
     */
    public void modify1() {
		try {
	    	PMProfileTemplate pmThreshold;
	    	if ((PMProfileTemplate) storageAPI.getObject (profilePanel1.jTextField1.getText(),"PMProfileTemplate")==null) return; 
		
			pmThreshold=  new PMProfileTemplate();
			pmThreshold.setProfileName(profilePanel1.jTextField1.getText());
			if (profilePanel1.jCheckBox1.isSelected())
				pmThreshold.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
			else
				pmThreshold.setAtuc15MinES(0);
			if (profilePanel1.jCheckBox2.isSelected())
				pmThreshold.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
			else
				pmThreshold.setAtuc15MinSES(0);
			if (profilePanel1.jCheckBox3.isSelected())
				pmThreshold.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
			else
				pmThreshold.setAtuc15MinUAS(0);
			
			if (profilePanel1.jCheckBox7.isSelected())
				pmThreshold.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
			else
				pmThreshold.setAtur15MinES(0);
			if (profilePanel1.jCheckBox8.isSelected())
				pmThreshold.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
			else
				pmThreshold.setAtur15MinSES(0);
			if (profilePanel1.jCheckBox9.isSelected())
				pmThreshold.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
			else
				pmThreshold.setAtur15MinUAS(0);
			
			if (profilePanel1.jCheckBox4.isSelected())
				pmThreshold.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
			else
				pmThreshold.setAtuc1DayES(0);
			if (profilePanel1.jCheckBox5.isSelected())
				pmThreshold.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
			else
				pmThreshold.setAtuc1DaySES(0);
			if (profilePanel1.jCheckBox6.isSelected())
				pmThreshold.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
			else
				pmThreshold.setAtuc1DayUAS(0);
			
			if (profilePanel1.jCheckBox10.isSelected())
				pmThreshold.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
			else
				pmThreshold.setAtur1DayES(0);
			if (profilePanel1.jCheckBox11.isSelected())
				pmThreshold.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
			else
				pmThreshold.setAtur1DaySES(0);
			if (profilePanel1.jCheckBox12.isSelected())
				pmThreshold.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
			else
				pmThreshold.setAtur1DayUAS(0);
			
			storageAPI.updateObject(pmThreshold,profilePanel1.jTextField1.getText());	
		}catch(Exception ex){ ex.printStackTrace(); }
		profileDlg1.setVisible(false); 
	}
   
    
    /**
     * Warning dialog with one button, owned by the panel's frame; the line profile checks use it
     * for their messages.
     */
    public void showMessage(String msg){
		JOptionPane.showConfirmDialog(UIUtil.getFrame(this),msg,"XDSL Profile Template",
				JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,null);
	}
   
    
	/**
	 * Validates like add0 without the name rules and duplicate check, then replaces the stored
	 * line template with one built from the dialog. Here the min/max rate check runs before the
	 * line standard check.
	 */
	public void modify0() {
		if (profilePanel0.profileNameTF.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),"Data is blank!","XDSL Profile",JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,null);
			return;
		}
		else
		{
			if ((!profilePanel0.jRadioButton3.isSelected())&&((profilePanel0.jSpinner1.getValue().hashCode()>=profilePanel0.jSpinner2.getValue().hashCode())||
					(profilePanel0.jSpinner4.getValue().hashCode()>=profilePanel0.jSpinner5.getValue().hashCode())))
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}
		// Non-short-circuit & still calls isSelected on every box; the result is the same as with
		// &&.
		if ((!profilePanel0.jCheckBox1.isSelected())&(!profilePanel0.jCheckBox2.isSelected())&
				(!profilePanel0.jCheckBox3.isSelected())&(!profilePanel0.jCheckBox4.isSelected())&
				(!profilePanel0.jCheckBox5.isSelected())&(!profilePanel0.jCheckBox6.isSelected())&
				(!profilePanel0.jCheckBox7.isSelected())&(!profilePanel0.jCheckBox8.isSelected()))
		{
			showMessage("you must select one or more items from Line Standard!");
			return;
		}
		if(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())>Integer.parseInt( profilePanel0.jSpinner5.getValue().toString())){
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),"L2 State Max Rate value shouldn't be greater than Downstream Max Rate.","Invalid Line Profile name",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE,null);
			return;
		}
		if(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString())>Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())){
			profilePanel0.jTabbedPane1.setSelectedIndex(4);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),"L2 State Min Rate value shouldn't be greater than L2 State Max Rate value.","Invalid Line Profile name",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE,null);
			return;
		}
		
		if (profilePanel0.jRadioButton5.isSelected())
		{
			if((profilePanel0.jSpinner9.getValue().hashCode()<=profilePanel0.jSpinner10.getValue().hashCode())||
					(profilePanel0.jSpinner16.getValue().hashCode()<=profilePanel0.jSpinner17.getValue().hashCode()))
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			}
			if((profilePanel0.jSpinner10.getValue().hashCode()<=profilePanel0.jSpinner11.getValue().hashCode())||
					(profilePanel0.jSpinner17.getValue().hashCode()<=profilePanel0.jSpinner18.getValue().hashCode()))
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			}
			if((profilePanel0.jSpinner11.getValue().hashCode()<=profilePanel0.jSpinner12.getValue().hashCode())||
					(profilePanel0.jSpinner18.getValue().hashCode()<=profilePanel0.jSpinner19.getValue().hashCode()))
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			}
			if((profilePanel0.jSpinner12.getValue().hashCode()<=profilePanel0.jSpinner13.getValue().hashCode())||
					(profilePanel0.jSpinner19.getValue().hashCode()<=profilePanel0.jSpinner20.getValue().hashCode()))
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		}
		else
		{
			if((profilePanel0.jSpinner9.getValue().hashCode()<=profilePanel0.jSpinner11.getValue().hashCode())||
					(profilePanel0.jSpinner16.getValue().hashCode()<=profilePanel0.jSpinner18.getValue().hashCode()))
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			}
			
			if((profilePanel0.jSpinner11.getValue().hashCode()<=profilePanel0.jSpinner13.getValue().hashCode())||
					(profilePanel0.jSpinner18.getValue().hashCode()<=profilePanel0.jSpinner20.getValue().hashCode()))
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(2);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}
		
		try {
			// No stored template with that name returns with the dialog open and v2 unchanged.
			if ((LineProfileTemplate) storageAPI.getObject (profilePanel0.profileNameTF.getText(),"LineProfileTemplate")==null) return;
			LineProfileTemplate lineTemplate;
			int type,mode;
			type=0;
			mode=0;
			if (profilePanel0.jRadioButton1.isSelected()) type=3;
			else if (profilePanel0.jRadioButton2.isSelected()) type=2;
			if (profilePanel0.jRadioButton3.isSelected()) mode=1;
			else if (profilePanel0.jRadioButton4.isSelected()) mode=2;
			else if (profilePanel0.jRadioButton5.isSelected()) mode=3;
			// Built field by field exactly as add0 builds it, including the 1000 factor on rates
			// and the zeroed shift values for Fixed and Startup.
			lineTemplate=  new LineProfileTemplate();
			
			lineTemplate.setConfProfileLineType(type);
			
			lineTemplate.setProfileName(profilePanel0.profileNameTF.getText());
            lineTemplate.setAtucConfRateMode(mode);
            lineTemplate.setAtucConfRateChanRatio(0);
            lineTemplate.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
            lineTemplate.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
            lineTemplate.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
            lineTemplate.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
            lineTemplate.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
            lineTemplate.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
            lineTemplate.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
            lineTemplate.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());

            lineTemplate.setAturConfRateMode(mode);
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

            lineTemplate.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            lineTemplate.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            lineTemplate.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            lineTemplate.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            if (profilePanel0.jRadioButton1.isSelected())
		    {
            	lineTemplate.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
    			lineTemplate.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
    		}
		    else if (profilePanel0.jRadioButton2.isSelected())
		    { 
		    	lineTemplate.setAtucChanConfMaxInterleaveDelay(0);
    			lineTemplate.setAturChanConfMaxInterleaveDelay(0);
		    }
            if (profilePanel0.jRadioButton3.isSelected())
            {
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
            else if (profilePanel0.jRadioButton4.isSelected())
            {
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
            else if (profilePanel0.jRadioButton5.isSelected())
            {
		    	lineTemplate.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
		        lineTemplate.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
		        lineTemplate.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
		        lineTemplate.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
            }
            int mode1=0;
            if (profilePanel0.jRadioButton6.isSelected()) mode1=1;
            else if (profilePanel0.jRadioButton7.isSelected()) mode1=0;
            
            lineTemplate.setPowerMode(mode1);
            lineTemplate.setPowerL2MinRate(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()));
            lineTemplate.setPowerL2MaxRate(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()));
            lineTemplate.setPowerL0Time(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString()));
            lineTemplate.setPowerL2Time(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString()));
            
            int cpeL3State = 0;
            if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected()) cpeL3State=1;
            lineTemplate.setCpeL3State(cpeL3State);
            lineTemplate.setAtucMinINP(profilePanel0.jComboBox2.getSelectedIndex());
            lineTemplate.setAturMinINP(profilePanel0.jComboBox1.getSelectedIndex());
            // Needs v2 at 0 on entry; it is reset right after the update.
            lineTemplate.setLineStandard(lineStandardDataAcces());
			
			storageAPI.updateObject(lineTemplate,profilePanel0.profileNameTF.getText());	
		}catch(Exception ex){ ex.printStackTrace(); }
		v2 = 0;		
		profileDlg0.setVisible(false); 
	}
	
	/**
	 * Reloads the current panel's table on a new query thread.
	 */
	public void refreshBtn_actionPerformed (ActionEvent evt)
    {
        startQueryThread ();
    }
  // the argument is ignored; the current panel decides which table is read
  public Vector getSelectedProfile(int index)
  {
    // Collects the names in column 1 of rows whose column 0 check box is true, for panels 0 to 2.
    // Other panels give an empty vector, which the download thread reports as nothing selected.
    DefaultTableModel tableModel,tableModel1,tableModel2;
    Vector _vec = new Vector();
    if(panel == 0 )///Line Profile
    {
     tableModel = (DefaultTableModel)jTable1.getModel();
     if(tableModel.getRowCount() != 0)
     {
       for(int i = 0 ; i<tableModel.getRowCount();i++)
       {
         // Column 0 holds the Boolean false set by the refresh methods or the editor's value. The
         // cast and unboxing need it to be non-null.
         if((Boolean)tableModel.getValueAt(i,0) == true)
           _vec.add(tableModel.getValueAt(i,1).toString());
       }
     }
    }
    else if(panel==1)//Alarm Profile
    {
      tableModel1 = (DefaultTableModel)jTable2.getModel();
      if(tableModel1.getRowCount()!=0)
      {
        for(int i=0;i<tableModel1.getRowCount();i++)
        {
          if(((Boolean)tableModel1.getValueAt(i,0)) == true)
            _vec.add(tableModel1.getValueAt(i,1).toString());
        }
      }
    }
    else if(panel == 2)//Traffic Policing Profile
    {
      tableModel2 = (DefaultTableModel)jTable6.getModel();
      if(tableModel2.getRowCount()!=0)
      {
        for(int i=0;i<tableModel2.getRowCount();i++)
        {
          if(((Boolean)tableModel2.getValueAt(i,0)) == true)
          {
            _vec.add(tableModel2.getValueAt(i,1).toString());
          }
        }
      }
    }
    
    return _vec;
  }
  
  public void templateBtn_actionPerformed(ActionEvent e)
  {
    // i starts at 1, JOptionPane.NO_OPTION, so on panels 3 and 4 no question is asked and nothing
    // is downloaded.
    int i = 1;
    if(panel ==0)
    {
      i = JOptionPane.showConfirmDialog(UIUtil.getFrame( this),"Please make sure there is no Line porfiles in the profile list!\nAre you sure to download selected templates to NE?","Template Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
    }
    else if(panel == 1)
    {
      i = JOptionPane.showConfirmDialog(UIUtil.getFrame( this),"Please make sure there is no Alarm porfiles in the profile list!\nAre you sure to download selected templates to NE?","Template Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
    }
    
    else if(panel == 2)
    {
      i = JOptionPane.showConfirmDialog(UIUtil.getFrame( this),"Please make sure there is no Traffic Policing porfiles in the profile list!\nAre you sure to download selected templates to NE?","Template Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
    }
    
    // Only a Yes answer, JOptionPane.YES_OPTION (0), starts the download thread.
    if(i == JOptionPane.YES_OPTION)
    {
        // The download runs off the event thread because each set blocks in waitForResponce for up
        // to the configured time limit.
        new Thread(new Runnable(){
        public void run()
        {
          setBusyCursor();
          setBtnState(false);
          // The panel is read when the thread runs, not when the button was pressed.
          Vector vec = getSelectedProfile(panel);
          if(vec == null || vec.size() == 0)
          {
            showMessage("No profile template in table is selected.\nPlease secleted some profile templates first!");
            setBtnState(true);
            setNormalCursor();
            jProgressBar1.setValue(0);
          }
          else
          {
            // The progress maximum is the number of selected names. addNewProfile0 and the others
            // set the value to the template's position in the full stored list.
            jProgressBar1.setMaximum(vec.size());
            int indicator;
            if(panel == 0)
            {
              // The device must have no profiles of this kind. -1 means the query failed and was
              // already reported, 1 means at least one row exists, and only 0 goes on to download.
              int state = hasAdslLineProfile();
              if(state == -1)
              {
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
              else if(state == 1)
              {
                showDialog("Please delete all Line profiles in profile list at first!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
              else if(state == 0)
              {
                // addNewProfile0 sends one set per selected template and stops at the first failed
                // or timed-out response.
                indicator = addNewProfile0(vec)?1:0;
                
                if(indicator == 0)
                {
                  showDialog("Download to NE failed!");
                  setBtnState(true);
                  setNormalCursor();
                  jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
                else
                {
                  showDialog("Download to NE finished!");
                  setBtnState(true);
                  setNormalCursor();
                  jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
              }
              
            }
            else if(panel == 1)
            {
              int state = hasPmThresholdProfile();
              if(state == -1)
              {
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
              else if(state == 1)
              {
                showDialog("Please delete all Alarm profiles in profile list at first!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
              else if(state == 0)
              {
                indicator = addNewProfile1(vec)?1:0;
                
                if(indicator == 0)
                {
                  showDialog("Download to NE failed!");
                  setBtnState(true);
                  setNormalCursor();
                  jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
                else
                {
                  showDialog("Download to NE finished!");
                  setBtnState(true);
                  setNormalCursor();
                  jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
              }
            }
            
            else if(panel == 2)
            {
              int state = hasTrafficPolicingProfile();
              if(state == -1)
              {
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
              else if(state == 1)
              {
                showDialog("Please delete all Traffic Policing profiles in profile list at first!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
              }
              else if(state == 0)
              {
                indicator = addNewProfile5(vec)?1:0;
                
                if(indicator == 0)
                {
                  showDialog("Download to NE failed!");
                  setBtnState(true);
                  setNormalCursor();
                  jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
                else
                {
                  showDialog("Download to NE finished!");
                  setBtnState(true);
                  setNormalCursor();
                  jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
              }
            }
            
            
          }
        }
           
         }).start();
     
    }
    
  }
  /**
   * Plain information dialog on the panel's frame; the download thread uses it for its outcome
   * messages.
   */
  public void showDialog(String message)
  {
     JOptionPane.showMessageDialog( UIUtil.getFrame( this),message);
  }  
 
  // returns 1 if the table has a row, 0 if it is empty, -1 if the query failed
  public int hasAdslLineProfile()  
  {
     Object obj;
     // One get-next on the table column. If the answer's OID lies under this column followed by a
     // dot, the table has at least one row. An OID outside it means the walk has left the column,
     // so the table is empty.
     String oid = ".1.3.6.1.2.1.10.94.1.1.14.1.30";
     obj = miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
     
     // A null or SnmpNull answer is a failed query: a timeout message or the helper's error text
     // is shown, then -1 is returned.
     if(obj == null || obj instanceof SnmpNull)
     {
        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
           SNMPUtil.showStatus( UIUtil.getFrame( this), "Query Result",
              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }
        else if(miniDslamUtil.getLastErrorString() != null)
        {
           SNMPUtil.showStatus( UIUtil.getFrame( this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        }
        return -1;
     }
     else 
     {
        SnmpVarBind nextVb=(SnmpVarBind)obj;
        String nextOID=nextVb.getObjectID().toString();
        // Appending the dot keeps a sibling column whose number begins with the same digits from
        // counting as a row.
        if(!nextOID.startsWith(oid+"."))
        {
          return 0; 
        }
        else
        {
          return 1;
        }
     }
  }

  public int hasPmThresholdProfile()  
  {
     Object obj;
     // Same empty-table test as hasAdslLineProfile, on the alarm profile column.
     String oid = ".1.3.6.1.2.1.10.94.1.1.15.1.20";
     obj = miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
     if(obj == null || obj instanceof SnmpNull)
     {
        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus( UIUtil.getFrame( this), "Query Result",
             "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }
        else if(miniDslamUtil.getLastErrorString() != null)
        {
           SNMPUtil.showStatus( UIUtil.getFrame( this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        }
        return -1;
     }
     else 
     {
        SnmpVarBind nextVb=(SnmpVarBind)obj;
        String nextOID=nextVb.getObjectID().toString();
        if(!nextOID.startsWith(oid+"."))
           return 0;
        else return 1;
     }
  }

  public int hasTrafficPolicingProfile()  
  {
        Object obj;
        // Same test on the traffic policing column that addNewProfile5 writes last for each row.
        String oid = ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8";
        obj = miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
        if(obj == null || obj instanceof SnmpNull)
        {
           if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
           {
              SNMPUtil.showStatus( UIUtil.getFrame( this), "Query Result",
                 "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
           }
           else if(miniDslamUtil.getLastErrorString() != null)
           {
              SNMPUtil.showStatus( UIUtil.getFrame( this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
           }
          
           return -1;
        }
        else 
        {
           SnmpVarBind nextVb=(SnmpVarBind)obj;
           String nextOID=nextVb.getObjectID().toString();
           if(!nextOID.startsWith(oid+"."))
              return 0;
           else return 1;
        }
  }

    /**
     * Sends each stored line template whose name is in v as one multi-value set, then waits for
     * its result before the next. Returns false if storage returns null, a response fails or times
     * out, or an exception is thrown. Otherwise it returns true, including when no name matches.
     */
    public boolean addNewProfile0(Vector v) {
        try {
            Vector vt = storageAPI.getObjects("LineProfileTemplate", null);
            if (vt == null) {
                return false;
            }
            int indexLDebug = 0;
            SnmpVar[] vr;
            String[] oids;
            for (Iterator lineProfileL = vt.iterator(); lineProfileL.hasNext();) {
                indexLDebug++;
                LineProfileTemplate obj = (LineProfileTemplate) lineProfileL.next();
                if (v.contains(obj.getProfileName())) {

                    // Values and OIDs pair by position, 41 of each, so an insertion in one array
                    // must be mirrored in the other. L2 rates are sent times 1000, so a stored 64
                    // goes out as 64000; the other rates were already multiplied by add0.
                    vr = new SnmpVar[]{
                        new SnmpInt(obj.getConfProfileLineType()),
                        new SnmpInt(obj.getAtucConfMaxNominalPSD()),
                        new SnmpInt(obj.getAturConfMaxNominalPSD()),
                        new SnmpInt(obj.getPowerMode()),
                        new SnmpGauge(obj.getPowerL2MinRate() * 1000),// Integer
                        new SnmpGauge(obj.getPowerL2MaxRate() * 1000),// Integer
                        new SnmpInt(obj.getPowerL0Time()),// Integer
                        new SnmpInt(obj.getPowerL2Time()),// Integer
                        new SnmpInt(obj.getCpeL3State()),// Integer
                        new SnmpInt(obj.getAtucMinINP()),// Integer
                        new SnmpInt(obj.getAturMinINP()),// Integer
                        new SnmpInt(obj.getAtucConfRateMode()),// Integer
                        new SnmpInt(obj.getAtucConfRateChanRatio()),// Integer
                        new SnmpInt(obj.getAtucConfTargetSnrMgn()),// Integer
                        new SnmpInt(obj.getAtucConfMaxSnrMgn()),// Integer
                        new SnmpInt(obj.getAtucConfMinSnrMgn()),// Integer
                        new SnmpInt(obj.getAtucConfDownshiftSnrMgn()),// Integer
                        new SnmpInt(obj.getAtucConfUpshiftSnrMgn()),// Integer
                        new SnmpInt(obj.getAtucConfMinUpshiftTime()),// Integer
                        new SnmpInt(obj.getAtucConfMinDownshiftTime()),// Integer
                        new SnmpGauge(obj.getAtucChanConfFastMinTxRate()),// Integer
                        new SnmpGauge(obj.getAtucChanConfInterleaveMinTxRate()),// Integer
                        new SnmpGauge(obj.getAtucChanConfFastMaxTxRate()),// Integer
                        new SnmpGauge(obj.getAtucChanConfInterleaveMaxTxRate()),// Integer
                        new SnmpInt(obj.getAtucChanConfMaxInterleaveDelay()),// Integer
                        new SnmpInt(obj.getAturConfRateMode()),// Integer
                        new SnmpInt(obj.getAturConfRateChanRatio()),// Integer
                        new SnmpInt(obj.getAturConfTargetSnrMgn()),// Integer
                        new SnmpInt(obj.getAturConfMaxSnrMgn()),// Integer
                        new SnmpInt(obj.getAturConfMinSnrMgn()),// Integer
                        new SnmpInt(obj.getAturConfDownshiftSnrMgn()),// Integer
                        new SnmpInt(obj.getAturConfUpshiftSnrMgn()),// Integer
                        new SnmpInt(obj.getAturConfMinUpshiftTime()),// Integer
                        new SnmpInt(obj.getAturConfMinDownshiftTime()),// Integer
                        new SnmpGauge(obj.getAturChanConfFastMinTxRate()),// Integer
                        new SnmpGauge(obj.getAturChanConfInterleaveMinTxRate()),// Integer
                        new SnmpGauge(obj.getAturChanConfFastMaxTxRate()),// Integer
                        new SnmpGauge(obj.getAturChanConfInterleaveMaxTxRate()),// Integer
                        new SnmpInt(obj.getAturChanConfMaxInterleaveDelay()),// Integer
                        new SnmpInt(1), //AdslLineConfProfileRowStatus
                        new SnmpInt(obj.getLineStandard()),
                    };
                    // Each OID is a column followed by the profile name converted by
                    // SNMPUtil.strToOid, which addresses that name's row.
                    oids = new String[]{
                        ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.4." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.5." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.6." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.7." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.8." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.9." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.10." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.11." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.12." + SNMPUtil.strToOid(obj.getProfileName()),
                    };

                    // wait and error are reset before the set, so waitForResponce sees only this
                    // request's result.
                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(oids, vr, SNMPUtil.SET_MULTIPLE_VALUE, "New Line Profile Add" + indexLDebug);

                    if (!waitForResponce()) {
                        return false;
                    }
                    // The progress value is the template's 1-based position in the stored list,
                    // counted over every template, not only the selected ones.
                    jProgressBar1.setValue(indexLDebug);
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same flow as addNewProfile0 for alarm templates, with 13 value and OID pairs per set. The
     * values are not in getter order: each sits at the index of the OID it is written to, and the
     * list ends with 1 for the row status the code comment names.
     */
    public boolean addNewProfile1(Vector v) {
        try {
            Vector vt = storageAPI.getObjects("PMProfileTemplate", null);
            if (vt == null) {
                return false;
            }
            int indexPDebug = 0;
            SnmpVar[] vr;
            String[] oids;
            for (Iterator PMProfileL = vt.iterator(); PMProfileL.hasNext();) {
                indexPDebug++;
                PMProfileTemplate obj = (PMProfileTemplate) PMProfileL.next();
                if (v.contains(obj.getProfileName())) {
                    vr = new SnmpVar[]{
                        new SnmpInt(obj.getAtuc1DaySES()),
                        new SnmpInt(obj.getAtuc1DayES()),
                        new SnmpInt(obj.getAtuc1DayUAS()),
                        new SnmpInt(obj.getAtur1DayES()),
                        new SnmpInt(obj.getAtur1DaySES()),
                        new SnmpInt(obj.getAtur1DayUAS()),
                        new SnmpInt(obj.getAtuc15MinSES()),
                        new SnmpInt(obj.getAtuc15MinUAS()),
                        new SnmpInt(obj.getAtur15MinSES()),
                        new SnmpInt(obj.getAtur15MinUAS()),
                        new SnmpInt(obj.getAtuc15MinES()),
                        new SnmpInt(obj.getAtur15MinES()),
                        new SnmpInt(1), //AdslLineAlarmConfProfileRowStatus
                    };

                    oids = new String[]{
                        ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(obj.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(obj.getProfileName())
                    };

                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(oids, vr, SNMPUtil.SET_MULTIPLE_VALUE, "New PM Profile Add" + indexPDebug);

                    if (!waitForResponce()) {
                        return false;
                    }
                    jProgressBar1.setValue(indexPDebug);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sends every stored IP traffic template, selected or not, as one set each, without waiting
     * for results or updating progress. The status value 4 leads each set, ahead of the three
     * value columns.
     */
    public void addNewProfile2() {
        try {
            Vector vt = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (vt == null || vt.size() == 0) {
                return;
            }
            int indexIPDebug = 0;
            SnmpVar[] vr;
            String[] oids;
            for (Iterator IPProfileL = vt.iterator(); IPProfileL.hasNext();) {
                indexIPDebug++;
                IPTrafficProfileTemplate obj = (IPTrafficProfileTemplate) IPProfileL.next();
                // 4 = createAndGo
                vr = new SnmpVar[]{
                    new SnmpInt(4),
                    new SnmpInt(obj.getProfileDsPriority()),
                    new SnmpInt(obj.getProfileMaxDsRate()),
                    new SnmpInt(obj.getProfileUsRateLimit()),};
                oids = new String[]{
                    ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5." + SNMPUtil.strToOid(obj.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4." + SNMPUtil.strToOid(obj.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3." + SNMPUtil.strToOid(obj.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2." + SNMPUtil.strToOid(obj.getProfileName()),
                };
                miniDslamUtil.setValues(oids, vr, SNMPUtil.SET_MULTIPLE_VALUE, "New IP Profile Add" + indexIPDebug);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends every stored multicast service template without waiting. The stored bitmap text is
     * wrapped in ProfileListBitmap for the bitmap column.
     */
    public void addNewProfile3() {
        try {
            Vector vt = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (vt == null || vt.size() == 0) {
                return;
            }
            int indexIPDebug = 0;
            SnmpVar[] vr;
            String[] oids;
            for (Iterator ms = vt.iterator(); ms.hasNext();) {
                indexIPDebug++;
                MulticastServiceProfileTemplate obj = (MulticastServiceProfileTemplate) ms.next();
                // row status is set twice: 4 = createAndGo, then 1 = active
                vr = new SnmpVar[]{
                    new SnmpInt(4),
                    new ProfileListBitmap(obj.getProfileBitMap()),
                    new SnmpInt(1),};
                oids = new String[]{
                    ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(obj.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2." + SNMPUtil.strToOid(obj.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(obj.getProfileName()),
                };
                miniDslamUtil.setValues(oids, vr, SNMPUtil.SET_MULTIPLE_VALUE, "New Multicast Service Profile Add" + indexIPDebug);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  /**
   * Writes each stored traffic policing template whose name is in keptProfileNames. Returns false
   * if storage gives null, if any write fails, or if an exception is thrown. An empty table or no
   * matching names still returns true.
   */
  public boolean addNewProfile5(Vector keptProfileNames) {
    try {
      // query storage table
      Vector ts = this.storageAPI.getObjects("TrafficPolicingProfile00x2Template", null);
      if (ts == null) {
        return false;
      }
      TrafficPolicingProfile00x2Template trfrp = null;
      Iterator it = ts.iterator();
      int count = 0;
      while (it.hasNext()) {
        // count grows for every stored template, so it matches the position used for progress even
        // when a template is skipped.
        count++;
        trfrp = (TrafficPolicingProfile00x2Template) it.next();
        // keptProfileNames are the names that deleteOldProfile5 kept, so only profiles still in use
        // are written again.
        if (keptProfileNames.contains(trfrp.getProfileName())) {
          // set value
          SnmpVar values[] = {
              new SnmpGauge(trfrp.getCIR()),
              new SnmpGauge(trfrp.getCBS()),
              new SnmpGauge(trfrp.getPIR()),
              new SnmpGauge(trfrp.getPBS()),
              new SnmpInt(trfrp.getCIR_CBS_Action()),
              new SnmpInt(trfrp.getPIR_PBS_Action()),
              new SnmpInt(1)
          };
          String sOids[] =
              {
              ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.2." + SNMPUtil.strToOid(trfrp.getProfileName()),
              ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.3." + SNMPUtil.strToOid(trfrp.getProfileName()),
              ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.4." + SNMPUtil.strToOid(trfrp.getProfileName()),
              ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.5." + SNMPUtil.strToOid(trfrp.getProfileName()),
              ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.6." + SNMPUtil.strToOid(trfrp.getProfileName()),
              ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.7." + SNMPUtil.strToOid(trfrp.getProfileName()),
              ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8." + SNMPUtil.strToOid(trfrp.getProfileName())
          };
          this.wait = true;
          this.error = false;
          this.miniDslamUtil.setValues(sOids, values, SNMPUtil.SET_MULTIPLE_VALUE,
                                       "New Traffic Policing Profile Add" + count);
          if (!waitForResponce()) {
            return false;
          }
          this.jProgressBar1.setValue(count);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Sends every stored channel template without waiting. Rows are indexed by the numeric profile
   * ID rather than by strToOid of a name. Value and OID order differ: the priority goes to column
   * 5 and the rate to column 4.
   */
  public void addNewProfile4() {
    try {
      // query storage table
      Vector ts = this.storageAPI.getObjects("MulticastProfileTemplate", null);
      if (ts == null || ts.size()==0) {
        return;
      }
      MulticastProfileTemplate mail = null;
      Iterator it = ts.iterator();
      int count = 0;
      while (it.hasNext()) {
        count++;
        mail = (MulticastProfileTemplate) it.next();

        // set value

        SnmpVar values[] = {new SnmpString(mail.getProfileName()),
            new SnmpIpAddress(mail.getProfileIPAddress()),
            new SnmpInt(mail.getProfilePriority()),
            new SnmpInt(mail.getProfileRate()), new SnmpInt(1)};
        String sOids[] = {

            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2." +
        mail.getProfileID(),

            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3." +
        mail.getProfileID(),

            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5." +
        mail.getProfileID(),

            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4." +
        mail.getProfileID(),

            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6." +
        mail.getProfileID()
        };

        this.miniDslamUtil.setValues(sOids, values, SNMPUtil.SET_MULTIPLE_VALUE,
                                     "New Multicast Profile Add" + count);

      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Compares the rows of the line profile column that hasAdslLineProfile checks with the non-empty
   * values of another column. Rows whose name appears there are kept and returned; the others get
   * 6 written to their status cell, one awaited set each. Returns null if one of those writes
   * fails or times out.
   */
  public Vector deleteOldProfile0() {
    Vector keptProfileNames = new Vector();
    Properties prop = new Properties();
    try {

      String[] oids = {".1.3.6.1.2.1.10.94.1.1.1.1.4"};
      Object obj = this.miniDslamUtil.queryValues(oids[0],
                                                  SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      step = 1;

      // A failed first query only clears template. The walk still runs with an empty in-use set,
      // so every listed row is sent the write of 6.
      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          template = false;
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          template = false;
        }
      } else {
        SnmpVarBind[][] res = (SnmpVarBind[][]) obj;
        for (int i = 0; i < res.length; i++) {
          // Empty values are skipped, so an empty cell never makes a row with an empty name look
          // in use.
          if (!res[i][0].getVariable().toString().equals("")) {
            prop.setProperty(res[i][0].getVariable().toString(), "true");
          }
        }
      }

      step = 2;

      oids = new String[] {
          ".1.3.6.1.2.1.10.94.1.1.14.1.30"};

      obj = this.miniDslamUtil.queryValues(oids, (Properties) null,
                                           SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          template = false;
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          template = false;
        }
        // A failed walk without an error string returns the kept list, which is still empty. With
        // an error string, control falls through: a null result skips the loop, while an SnmpNull
        // fails the cast and lands in the catch.
        if (this.miniDslamUtil.getLastErrorString() == null) {
          return keptProfileNames;
        }
      }
      SnmpVarBind[][] res = (SnmpVarBind[][]) obj;

      if (res != null && res.length > 0) {

        for (int i = 0; i < res.length; i++) {
          // The row's name is rebuilt from the sub-identifiers after the 13 of the column OID,
          // each cast through byte to a char. For a row OID made of the column plus .65.66, the
          // name is AB.
          int[] integ = res[i][0].getObjectID().toIntArray();
          String value = "";
          // the profile name is encoded in the index part of the OID
          for (int j = 13; j < integ.length; j++) {
            value = value + String.valueOf( (char) (byte) integ[j]);
          }

          if (prop.getProperty(value) != null) {
            keptProfileNames.add(value);
          }
          else {

            // 6 is written to the row's own OID, which is the status column just walked; the
            // request text labels it as a delete.
            SnmpVar values[] = {new SnmpInt(6)};

            String oids1[] = new String[1];
            oids1[0] = res[i][0].getObjectID().toString();
            this.wait = true;
            this.error = false;
            this.miniDslamUtil.setValues(oids1, values, SNMPUtil.SET_MULTIPLE_VALUE,
                                         "Old Line Profile Delete" + (i + 1));
            if (!waitForResponce()) {
              return null;
            }
          }

        }
      }
    }
    catch (Exception e) {
      // Any exception clears template and returns the names gathered up to that point.
      template = false;
      e.printStackTrace();

    }
    return keptProfileNames;
  }

  /**
   * The same keep-or-remove pass for alarm profiles, against the column hasPmThresholdProfile
   * checks; the name again starts at index 13.
   */
  public Vector deleteOldProfile1() {
    Properties prop = new Properties();
    Vector keptProfileNames = new Vector();
    try {

      String[] oids = {
          ".1.3.6.1.2.1.10.94.1.1.1.1.5"};
      Object obj = this.miniDslamUtil.queryValues(oids[0],
                                                  SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      step = 1;

      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          template = false;
  }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          template = false;
        }
      } else {
        SnmpVarBind[][] res = (SnmpVarBind[][]) obj;
        for (int i = 0; i < res.length; i++) {
          if (!res[i][0].getVariable().toString().equals("")) {
            prop.setProperty(res[i][0].getVariable().toString(), "true");
          }
        }

      }
      step = 2;
      oids = new String[] {
          ".1.3.6.1.2.1.10.94.1.1.15.1.20"};

      obj = this.miniDslamUtil.queryValues(oids, (Properties) null,
                                           SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          template = false;
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          template = false;

        }
        if (this.miniDslamUtil.getLastErrorString() == null) {
          return keptProfileNames;
        }

      }
      SnmpVarBind[][] res = (SnmpVarBind[][]) obj;

      if (res != null && res.length > 0) {

        for (int i = 0; i < res.length; i++) {
          int[] integ = res[i][0].getObjectID().toIntArray();
          String value = "";
          for (int j = 13; j < integ.length; j++) {
            value = value + String.valueOf( (char) (byte) integ[j]);
          }
          if (prop.getProperty(value) != null) {
            keptProfileNames.add(value);
          }
          else {
            SnmpVar values[] = {new SnmpInt(6)};

            String oids1[] = new String[1];
            oids1[0] = res[i][0].getObjectID().toString();
            this.wait = true;
            this.error = false;

            this.miniDslamUtil.setValues(oids1, values, SNMPUtil.SET_MULTIPLE_VALUE,
                                         "Old PM Profile Delete" + (i + 1));
            if (!waitForResponce()) {
              return null;
            }
          }

        }
      }
    }

    catch (Exception e) {
      template = false;
      e.printStackTrace();
    }
    return keptProfileNames;
  }

  /**
   * Writes 6 to every row of the IP traffic status column, with no in-use check and no waiting.
   * Query failures are shown to the user.
   */
  public void deleteOldProfile2() {
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5"};
    try {
      Object obj = this.miniDslamUtil.queryValues(oids, (Properties) null,
                                                  SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              this.miniDslamUtil.getLastErrorString(),
                              0);
        }
        // Only a failure without an error string returns here; otherwise control reaches the cast,
        // as in deleteOldProfile0.
        if (this.miniDslamUtil.getLastErrorString() == null) {
          return;
        }
      }
      SnmpVarBind[][] res = (SnmpVarBind[][]) obj;

      if (res != null && res.length > 0) {

        for (int i = 0; i < res.length; i++) {
          SnmpVar values[] = {new SnmpInt(6)};

          String oids1[] = new String[1];
          oids1[0] = res[i][0].getObjectID().toString();
          this.miniDslamUtil.setValues(oids1, values, SNMPUtil.SET_MULTIPLE_VALUE,
                                       "Old IP Profile Delete" + (i + 1));

        }
      }
    }

    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Writes 6 to every row of the multicast service status column, the same column addNewProfile3
   * writes, without waiting.
   */
  public void deleteOldProfile3() {
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3"};
    try {
      Object obj = this.miniDslamUtil.queryValues(oids, (Properties) null,
                                                  SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              this.miniDslamUtil.getLastErrorString(),
                              0);
        }
        if (this.miniDslamUtil.getLastErrorString() == null) {
          return;
        }
      }
      SnmpVarBind[][] res = (SnmpVarBind[][]) obj;

      if (res != null && res.length > 0) {

        for (int i = 0; i < res.length; i++) {
          SnmpVar values[] = {new SnmpInt(6)};

          String oids1[] = new String[1];
          oids1[0] = res[i][0].getObjectID().toString();
          this.miniDslamUtil.setValues(oids1, values, SNMPUtil.SET_MULTIPLE_VALUE,
                                       "Old Multicast Service Profile Delete" +
                                       (i + 1));

        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Keep-or-remove pass for traffic policing profiles. The status column OID has 14
   * sub-identifiers, so the name starts at index 14.
   */
  public Vector deleteOldProfile5() {
    Properties prop = new Properties();
    Vector keptProfileNames = new Vector();
    try {

      String[] oids = {
          ".1.3.6.1.4.1.3646.1300.101.16.1.1.1.1"};
      Object obj = this.miniDslamUtil.queryValues(oids[0],
                                                  SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      step = 1;

      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          template = false;
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          template = false;
        }
     } else {

        SnmpVarBind[][] res = (SnmpVarBind[][]) obj;
        for (int i = 0; i < res.length; i++) {
          if (!res[i][0].getVariable().toString().equals("")) {
            prop.setProperty(res[i][0].getVariable().toString(), "true");
          }
        }

      }

      step = 2;

      oids = new String[] {
          ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8"};

      obj = this.miniDslamUtil.queryValues(oids, (Properties) null,
                                           SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          template = false;
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          template = false;
        }
        if (this.miniDslamUtil.getLastErrorString() == null) {
          return keptProfileNames;
        }
      }
      SnmpVarBind[][] res = (SnmpVarBind[][]) obj;

      if (res != null && res.length > 0) {

        for (int i = 0; i < res.length; i++) {
          int[] integ = res[i][0].getObjectID().toIntArray();
          String value = "";
          for (int j = 14; j < integ.length; j++) {
            value = value + String.valueOf( (char) (byte) integ[j]);
          }

          if (prop.getProperty(value) != null) {
            keptProfileNames.add(value);
          }
          else {

            SnmpVar values[] = {new SnmpInt(6)};

            String oids1[] = new String[1];
            oids1[0] = res[i][0].getObjectID().toString();
            this.wait = true;
            this.error = false;
            // Like the other passes, each write is awaited, and the first failure returns null.
            this.miniDslamUtil.setValues(oids1, values, SNMPUtil.SET_MULTIPLE_VALUE,
                                         "Old IP Profile Delete" + (i + 1));
            if (!waitForResponce()) {
              return null;
            }
          }

        }
      }

    }
    catch (Exception e) {
      template = false;
      e.printStackTrace();

    }
    return keptProfileNames;

  }

  /**
   * Writes 6 to every row of the channel status column without waiting; these rows are indexed by
   * channel ID.
   */
  public void deleteOldProfile4() {
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6"};
    try {
      Object obj = this.miniDslamUtil.queryValues(oids, (Properties) null,
                                                  SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              this.miniDslamUtil.getLastErrorString(),
                              0);
        }

        if (this.miniDslamUtil.getLastErrorString() == null) {
          return;
        }
      }
      SnmpVarBind[][] res = (SnmpVarBind[][]) obj;

      if (res != null && res.length > 0) {

        for (int i = 0; i < res.length; i++) {
          SnmpVar values[] = {new SnmpInt(6)};

          String oids1[] = new String[1];
          oids1[0] = res[i][0].getObjectID().toString();
          this.miniDslamUtil.setValues(oids1, values, SNMPUtil.SET_MULTIPLE_VALUE,
                                       "Old Multicast Profile Delete" +
                                       (i + 1));

      }
    }
    }

    catch (Exception e) {
      e.printStackTrace();
    }
  }

    /**
     * Fills the shared export dialog with a title, the default header from props, the column names
     * and every row of the current tab's table, then shows it. Tab 3 exports jTable5 and tab 4
     * exports jTable4.
     */
    public void exportBtn_actionPerformed(ActionEvent e){
        ExportDialog export=ExportDialog.getInstance(UIUtil.getWindow(this));

        Vector header=new Vector();
        Vector data=new Vector();

        if(jTabbedPane1.getSelectedIndex()==0){
            export.addExportHeader("Title","Line Profile Template");
            export.addDefaultExportHeader(props);
            DefaultTableModel model=(DefaultTableModel)jTable1.getModel();
            // getDataVector returns the model's own row Vectors, so the text substitution below
            // also changes the cells shown in the table.
            Vector v=model.getDataVector();
            for(int i=0; i<model.getColumnCount(); i++){
                header.add(model.getColumnName(i));
            }
            // Row 0 of the export data is the header, so each table row i goes in at i + 1.
            data.add(0, header);

            for (int i=0; i<v.size(); i++) {
                data.add(i+1, v.get(i));
                // A first cell whose text ends with Enable.png or Disable.png is replaced by
                // "enable" or "disable". The Boolean check box values in these tables print as
                // true or false and pass through unchanged.
                if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")
                   ||((Vector)v.get(i)).get(0).toString().endsWith("Disable.png") ){
                    if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "enable");
                    }else if(((Vector)v.get(i)).get(0).toString().endsWith("Disable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "disable");
                    }
                }
            }
            export.setExportData(data);
        }else if(jTabbedPane1.getSelectedIndex()==1){
            export.addExportHeader("Title","Alarm Profile Template");
            export.addDefaultExportHeader(props);
            DefaultTableModel model=(DefaultTableModel)jTable2.getModel();
            Vector v=model.getDataVector();
            for(int i=0; i<model.getColumnCount(); i++){
                header.add(model.getColumnName(i));
            }
            data.add(0, header);

            for (int i=0; i<v.size(); i++) {
                data.add(i+1, v.get(i));
                if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")
                   ||((Vector)v.get(i)).get(0).toString().endsWith("Disable.png") ){
                    if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "enable");
                    }else if(((Vector)v.get(i)).get(0).toString().endsWith("Disable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "disable");
                    }
                }
            }
            export.setExportData(data);
        }else if(jTabbedPane1.getSelectedIndex()==2){
            export.addExportHeader("Title","Traffic Policing Profile Template");
            export.addDefaultExportHeader(props);
            DefaultTableModel model=(DefaultTableModel)jTable6.getModel();
            Vector v=model.getDataVector();
            for(int i=0; i<model.getColumnCount(); i++){
                header.add(model.getColumnName(i));
            }
            data.add(0, header);

            // Traffic policing rows are exported without the substitution.
            for (int i=0; i<v.size(); i++) {
                data.add(i+1, v.get(i));
            }
            export.setExportData(data);
        }else if(jTabbedPane1.getSelectedIndex()==4){
            export.addExportHeader("Title","Multicast Service Profile Template");
            export.addDefaultExportHeader(props);
            DefaultTableModel model=(DefaultTableModel)jTable4.getModel();
            Vector v=model.getDataVector();
            for(int i=0; i<model.getColumnCount(); i++){
                header.add(model.getColumnName(i));
            }
            data.add(0, header);

            for (int i=0; i<v.size(); i++) {
                data.add(i+1, v.get(i));
                if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")
                   ||((Vector)v.get(i)).get(0).toString().endsWith("Disable.png") ){
                    if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "enable");
                    }else if(((Vector)v.get(i)).get(0).toString().endsWith("Disable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "disable");
                    }
                }
            }
            export.setExportData(data);
        }else if(jTabbedPane1.getSelectedIndex()==3){
            export.addExportHeader("Title","Multicast Channel Profile Template");
            export.addDefaultExportHeader(props);
            DefaultTableModel model=(DefaultTableModel)jTable5.getModel();
            Vector v=model.getDataVector();
            for(int i=0; i<model.getColumnCount(); i++){
                header.add(model.getColumnName(i));
            }
            data.add(0, header);

            for (int i=0; i<v.size(); i++) {
                data.add(i+1, v.get(i));
                if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")
                   ||((Vector)v.get(i)).get(0).toString().endsWith("Disable.png") ){
                    if(((Vector)v.get(i)).get(0).toString().endsWith("Enable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "enable");
                    }else if(((Vector)v.get(i)).get(0).toString().endsWith("Disable.png")){
                        ((Vector)data.get(i+1)).remove(0);
                        ((Vector)data.get(i+1)).add(0, "disable");
                    }
                }
            }
            export.setExportData(data);
        }
        // Shown even when no branch matched, in which case it carries only what earlier uses left
        // in the shared instance.
        export.setVisible(true);
    }

    /**
     * Clears the row action buttons, maps the new tab to panel, and reloads every time, even when
     * the panel is unchanged.
     */
    public void jTabbedPane1_stateChanged(ChangeEvent e) {
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);

        // tab 3 shows channel profiles (panel 4), tab 4 service profiles (panel 3)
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
     * Any click enables modify, delete and detail when a row is selected and disables them
     * otherwise. A double click outside the check box column opens the line dialog read-only, as
     * the detail button does.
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
        if(e.getClickCount()>=2&&jTable1.isEnabled()){
            // A double click on column 0 only toggles the check box, so no dialog opens.
            if(jTable1.getSelectedColumn()==0){
                return;
            }
            // Set to MODIFY's value while OK is hidden. The add and modify handlers both set it
            // again before OK can be pressed.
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
     * Same selection rule as jTable1. A double click anywhere, the check box column included,
     * opens the alarm view.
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
        if(e.getClickCount()>=2&&jTable2.isEnabled()){
            actionType= 2;
            profilePanel1.okBtn.setVisible(false);
            profilePanel1.cancelBtn.setText("Close");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("xDSL Alarm Profile");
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
     * Same selection rule; a double click opens the IP traffic dialog read-only, filled by
     * refreshdlg2.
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
        if(e.getClickCount()>=2&&jTable3.isEnabled()){
            actionType=2;
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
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
     * Every click rebuilds the service dialog table read-only before the double-click test. A
     * later modify must rebuild it as editable, which modifyBtn_actionPerformed does.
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
        if(e.getClickCount()>=2&&jTable4.isEnabled()){
            actionType=2;
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            // jTable5 is reloaded on the event thread before the fill thread starts, so
            // refreshdlg3 reads a full channel list.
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
    }

    /**
     * A double click opens the channel dialog read-only with the ID spinner disabled, filled by
     * refreshdlg4.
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
        if(e.getClickCount()>=2&&jTable5.isEnabled()){
            actionType=2;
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
     * Enter released on a focused button clicks it only while it is enabled, so a disabled button
     * cannot be triggered from the keyboard.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER && refreshBtn.isEnabled()){
            refreshBtn.doClick();
        }
    }

    void addBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER && addBtn.isEnabled()){
            addBtn.doClick();
        }
    }

    void modifyBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER && modifyBtn.isEnabled()){
            modifyBtn.doClick();
        }
    }

    void deleteBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER && deleteBtn.isEnabled()){
            deleteBtn.doClick();
        }
    }

    void detailsBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER && detailsBtn.isEnabled()){
            detailsBtn.doClick();
        }
    }

    /**
     * A double click opens the traffic policing dialog read-only, filled from the row itself by
     * refreshdlg5.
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
        if(e.getClickCount()>=2&&jTable6.isEnabled()){
            actionType=2;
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

    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so callers
     * need not catch a checked exception.
     */
    static Class class$(String name){
        try{
            return Class.forName(name);
        } catch (ClassNotFoundException ex){
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
