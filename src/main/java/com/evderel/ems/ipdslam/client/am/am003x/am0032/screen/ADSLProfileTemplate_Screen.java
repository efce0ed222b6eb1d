/*
 * Keeps xDSL profile templates in the client's user storage and sends selected ones to a network
 * element over SNMP, all from one tabbed Swing panel. Each tab's table is reloaded by run() on a
 * thread from startQueryThread(), and the panel field, set when the tab changes, picks which
 * loader runs. Add, Modify and Detail open one modal dialog per profile kind, and each dialog's OK
 * handler calls an addN or modifyN method that checks the form and writes a template object keyed
 * by name or channel ID. The download action runs on its own thread: it collects the ticked rows,
 * asks the device with a GET-NEXT whether the matching table already has rows, and only when that
 * table is empty sends each selected template as one multi-value SET, waiting on the wait and
 * error flags that setResult updates. customInit must run before any dialog opens, because it
 * creates the dialogs and gives the SNMP helper the ParameterObject that setProperties filled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import javax.swing.table.TableCellEditor;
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
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLPMThresholdProfile;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTVChannelProfile;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.MulticastServiceProfileBitMap;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.XDSLTrafficPolicingProfile;

/**
 * The panel is also the Runnable that each reload thread runs and the ConfigResultListener that
 * receives SET outcomes from miniDslamUtil. jbInit registers it as that listener after building
 * the helper.
 */
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    
    /**
     * Progress marker written by the deleteOldProfile methods: 1 once the in-use name query has
     * returned, 2 before they walk the profile table. Nothing in this class reads it back.
     */
    public int step = 0;
    /**
     * Starts true. It becomes false when setResult receives a failed SET, or when a
     * deleteOldProfile method hits a query error or an exception. initTableHeader(true) lets the
     * checkbox column of the service form be edited only while it is false.
     */
    boolean template = true;
    
    /**
     * Properties given through setProperties; exportBtn_actionPerformed passes them to the export
     * dialog for its default headers.
     */
    Properties props = null;
    
    /**
     * Scratch flags filled by lineStandardDataAccess, where index 0 stands for the 128 bit and
     * index 7 for the 1 bit. That method only ever sets entries to true, so refreshdlg0 clears all
     * eight after copying them to the checkboxes; otherwise a later profile would show the earlier
     * one's boxes.
     */
    private boolean v1[] = {false, false, false, false, false, false, false, false};
    /**
     * Running sum that lineStandardDataAcces builds from the eight line-standard checkboxes. The
     * method adds to this field instead of a local, so add0 and modify0 reset it to 0 after each
     * save; without the reset, a second save would add its bits onto the first sum.
     */
    private int v2 = 0;
    /**
     * Store for every template object. All getObject, getObjects, addObject, updateObject and
     * deleteObject calls in this class go through it, keyed by profile name, or by the ID as text
     * for channel templates.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * Connection parameters copied from the Properties in setProperties and handed to
     * miniDslamUtil in customInit.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * SNMP helper built at the end of jbInit. queryValues reads from the device, and setValues
     * sends SETs whose results arrive later in setResult; getLastErrorCode and getLastErrorString
     * report why a query returned nothing.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * The reload thread started most recently; stopQueryThread interrupts it.
     */
    private Thread queryThread = null;
    /**
     * Values for actionType. The OK handlers built in jbInit compare against them to choose
     * between addN and modifyN. The action handlers assign the plain numbers 1 and 2, which equal
     * these constants.
     */
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    private int actionType = ADD;
    /**
     * Handshake with setResult. A download step sets wait to true and error to false right before
     * each setValues; setResult clears wait on success or sets error on failure; waitForResponce
     * polls both flags.
     */
    private boolean wait = false;
    private boolean error = false;
    /**
     * Selects the table that run() reloads and clearScreen empties: 0 for jTable1 (Line), 1 for
     * jTable2 (Alarm), 2 for jTable6 (Traffic Policing), 3 for jTable4 (service profiles) and 4
     * for jTable5 (channel profiles). jTabbedPane1_stateChanged maps tab index 4 to panel 3 and
     * tab index 3 to panel 4.
     */
    private int panel = 0;
    /**
     * Set by stopQueryThread and cleared by startQueryThread. run() reads it once, after clearing
     * the table and before loading rows.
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
     * The empty first header names the checkbox column. initTable() finds that column by
     * getColumn(""), and initTable(table, names) makes it the only editable column and the only
     * one of class Boolean.
     */
    String[] columnName1 = {"","Profile Name","xDSL","Channel","RateMode","Uprate Max / Min", "Dnrate Max / Min"};
    String[] columnName2 = {"","Profile Name","ATUC 15Min ES / SES / UAS", "ATUC 1Day ES / SES / UAS", "ATIR 15Min ES / SES / UAS", "ATUR 1Day ES / SES / UAS"};
    String[] columnName3 = {"","Profile Name","Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)"};
    String[] columnName4 = {"","Profile Name","Multicast Channel Profile IDs"};
    /**
     * For jTable5, column 1 holds the channel ID and column 2 the name. add4 checks both for
     * uniqueness, and refreshdlg4 and delete4 use column 1 as the storage key.
     */
    String[] columnName5 = {"","ID","Profile Name","Multicast Channel IP Address", "Queue", "Downstream Rate (Kbps)"};
    String[] columnName6 = {"","Profile Name","Us CIR (Mbps)","Us CBS (Mbps)","Us PIR (Mbps)","Us PBS (Mbps)", "CIR/CBS Action", "PIR/PBS Action"};
    
    
    /**
     * These stay null until customInit creates them with the panel's frame as owner. profileDlgN
     * holds profilePanelN, so the Traffic Policing form lives in profileDlg6.
     */
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg5 = null;
    JDialog profileDlg6 = null;
    
    /**
     * customInit puts each form N into profileDlgN. Forms 4 and 5 are both channel-profile forms:
     * 4 edits channel templates from the channel tab, and 5 is the read-only view that the service
     * form's jButton1 opens.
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
     * Download progress. customInit sets its maximum to 1200, and each download then replaces the
     * maximum with the number of selected profiles.
     */
    JProgressBar jProgressBar1 = new JProgressBar();
;
;
    
    /**
     * No-argument form used by main. The applet stays null, and that null is what jbInit passes to
     * the SNMPUtil constructor.
     */
    public ADSLProfileTemplate_Screen() {
        try {
            jbInit();
        }
        
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The applet is stored before jbInit runs because jbInit passes it to the SNMPUtil
     * constructor.
     */
    public ADSLProfileTemplate_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Builds the layout, wires every button, table and dialog listener, prepares all six table
     * models and creates the SNMP helper. The dialogs that the listeners show are not created
     * here, so customInit must run before a user can open one.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        exportBtn.setText("Export");
        exportBtn.addActionListener(new ADSLProfileTemplate_Screen_exportBtn_actionAdapter(this));
        templateBtn.setText("Download Selected Profiles to NE");
        templateBtn.addActionListener(new ADSLProfileTemplate_Screen_templateBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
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
        // The tab pane fills the centre and jPanel8 takes the bottom; jPanel8 stacks the progress
        // bar (jPanel9, north) above the button row (jPanel1, centre).
        this.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel1.add(refreshBtn);
        jPanel1.add(addBtn);
        jPanel1.add(modifyBtn);
        jPanel1.add(deleteBtn);
        jPanel1.add(detailsBtn);
        jPanel1.add(templateBtn);
        jPanel1.add(exportBtn);
        jPanel8.add(jPanel9, BorderLayout.NORTH);
        // Tabs get their indexes in the order they are added: 0 Line, 1 Alarm, 2 Traffic Policing.
        // Every tab-index test in the action handlers refers to these positions.
        jTabbedPane1.add(jPanel2, "Line");
        jScrollPane1.getViewport().add(jTable1);
        jTabbedPane1.add(jPanel3, "Alarm");
        jScrollPane2.getViewport().add(jTable2);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jPanel3.add(jScrollPane2,  BorderLayout.CENTER);
        jTabbedPane1.add(jPanel7, "Traffic Policing");
        jPanel7.add(jScrollPane6,  BorderLayout.CENTER);
        jScrollPane6.getViewport().add(jTable6);
        jPanel8.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel8, BorderLayout.SOUTH);
        jPanel9.add(jProgressBar1, BorderLayout.CENTER);
        
        // OK for the line form. actionType, set by whichever action opened the dialog, picks add0
        // or modify0. The reload starts whether or not the save passed its checks, so the table
        // shows what storage holds once the form is handled.
        profilePanel0.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add0();
                } else if (actionType == MODIFY) {
                    modify0();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        
        // The Traffic Policing form is form 6 but saves through add5 and modify5, the same suffix
        // that delete5, refreshtable5 and refreshdlg5 use for this kind.
        profilePanel6.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add5();
                } else if (actionType == MODIFY) {
                    modify5();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        
        profilePanel1.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add1();
                } else if (actionType == MODIFY) {
                    modify1();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        
        profilePanel2.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add2();
                } else if (actionType == MODIFY) {
                    modify2();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        
        
        // The channel-details button stays off until the service form's table gains focus, so
        // there is a row to read before it can be pressed. Cancel, add3 and modify3 switch it off
        // again.
        profilePanel3.jButton1.setEnabled(false);
         
        // Only focus gain matters here; losing focus leaves the button as it is.
        profilePanel3.jTable1.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                profilePanel3.jButton1.setEnabled(true);
            }
            public void focusLost(FocusEvent e) {
            }
        });
        
        profilePanel3.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add3();
                } else if (actionType == MODIFY) {
                    modify3();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        
        profilePanel4.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add4();
                } else if (actionType == MODIFY) {
                    modify4();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        
        
        profilePanel5.cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                profileDlg5.setVisible(false);
            }
        });
        
        // Opens profileDlg5 as a read-only view of one channel taken from the service form's
        // selected row. OK is hidden, Cancel becomes Close, and every field is disabled or made
        // non-editable before the modal dialog is shown.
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
                
                // load the selected channel profile in the background while the read-only dialog is shown
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            // Column 1 of the selected row is both the storage key and the
                            // spinner's value. With no row selected, or with text that is not a
                            // number, an exception is thrown, printed by the catch, and the form
                            // keeps its old contents.
                            String index = profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(),1).toString();
                            profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(),1).toString()));
                            // No stored record under that key leaves the name, address, priority
                            // and rate fields unchanged, but the spinner has already been set
                            // above.
                            Object obj = storageAPI.getObject(index,"MulticastProfileTemplate");
                            if (obj == null) {
                                return;
                            }
                            MulticastProfileTemplate info = (MulticastProfileTemplate)obj;
                            profilePanel5.jTextField1.setText(info.getProfileName());
                            profilePanel5.ipAddressField1.setText(info.getProfileIPAddress());
                            profilePanel5.jComboBox1.setSelectedIndex(info.getProfilePriority());
                            profilePanel5.jSpinner2.setValue(new Integer(info.getProfileRate()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                // setVisible(true) blocks because the dialog is modal. That is why the loader
                // thread is started before this call: it fills the fields while the dialog is up.
                profileDlg5.setVisible(true);
            }
        });
        
        
        
        // Cancel only hides the dialog. Nothing is stored, and no reload starts because the OK
        // handler is not involved.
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
        
        // Besides hiding the dialog, this switches off the channel-details button and selects
        // every row of the service form's table, the same clean-up that add3 and modify3 do after
        // a save.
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
        
        // Each table gets a new model and its header names here. initTable() later looks columns
        // up by these names, so it must run after these calls, which customInit ensures.
        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);
        initTable(jTable3, columnName3);
        initTable(jTable4, columnName4);
        initTable(jTable5, columnName5);
        initTable(jTable6, columnName6);
        
        // Row actions start disabled. A click that leaves a row selected turns them on in the
        // matching jTableN_mouseClicked handler.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        
        // A tab change updates panel and starts a reload of the newly shown table.
        jTabbedPane1.addChangeListener(new ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));
        UIUtil.setAllComponentFont(this);
        
        // Built last so that the panel is complete before it is registered as the listener that
        // receives SET results.
        this.miniDslamUtil = new SNMPUtil(this.applet);
        this.miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        this.miniDslamUtil.setConfigResultListener(this);
    }
    
    /**
     * Puts the form into the dialog and makes the dialog modal, so setVisible(true) returns only
     * after the dialog is hidden. pack computes a size that setSize then replaces with 600 by 600.
     */
    void initCfgDialog(JDialog dlg, JPanel panel) {
        
        dlg.getContentPane().add(panel);
        dlg.setModal(true);
        dlg.pack();
        dlg.setSize(600, 600);
    }

	/**
	 * Fixes the checkbox column of jTable1 through jTable6 at 20 pixels and caps a few short
	 * columns. JTable.getColumn throws IllegalArgumentException for a header it does not know, so
	 * renaming a header in the columnName arrays means renaming it here as well.
	 */
	void initTable(){						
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
     * Replaces the table's model with one whose column 0 reports Boolean and is editable, so it
     * shows as a checkbox, while every other cell is read-only. Calling this again drops all rows,
     * because a new model is installed.
     */
    void initTable(JTable table,String[] columnNames)
    {        
        // The custom renderer is registered for Object. The Boolean column keeps JTable's own
        // checkbox renderer because getColumnClass reports Boolean for it.
        table.setDefaultRenderer(class$("java.lang.Object"), new MultiColorTableCellRenderer());        
        table.setModel(new DefaultTableModel()
                       {
                           public boolean isCellEditable(int rowIndex, int columnIndex) {
                               return (columnIndex == 0);
                           }
                           public Class getColumnClass(int columnIndex) {            
                               if (columnIndex == 0) {
                                   return class$("java.lang.Boolean");
                               } else {
                                   return class$("java.lang.Object");
                               }            
                           }
                       }        
        );
        ((DefaultTableModel) table.getModel()).setColumnIdentifiers(columnNames);
    }
    
    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor()) ;
    }

    public void setNormalCursor() 
    {
        setCursor(UIUtil.getNormalCursor()); 
    }

    /**
     * Switches the tabs and all seven buttons on or off together. run() calls it with false and
     * afterwards turns back on only Add, Refresh, Export, Template and the tabs, so Modify, Delete
     * and Detail wait for a row click.
     */
    public void setBtnState(boolean flag) 
    {
        jTabbedPane1.setEnabled(flag);
        deleteBtn.setEnabled(flag) ;
        detailsBtn.setEnabled(flag) ;
        modifyBtn.setEnabled(flag) ;
        addBtn.setEnabled(flag) ;
        refreshBtn.setEnabled(flag) ;
        exportBtn.setEnabled(flag) ;
        templateBtn.setEnabled(flag);
    }

    /**
     * Empties only the table that belongs to the current panel value, the same table that run()
     * then refills. Rows on the other tabs stay as they are until their tab is shown.
     */
    public void clearScreen() 
    {
        if (panel == 0 )
        {
           ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
        }
        else if (panel == 1 )
        {
           ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
        }
		else if (panel == 2 )
        {
           ((DefaultTableModel) jTable6.getModel()).setRowCount(0);
        }
		else if (panel == 3 )
        {
           ((DefaultTableModel) jTable4.getModel()).setRowCount(0);
        }
		else if (panel == 4 )
        {
           ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
        }
     }
    /**
     * Must be called before customInit, which hands po to miniDslamUtil.
     */
    public void setProperties(Properties props) 
    {
        this.props = props;
		this.po.setParameters(props);
    }

    /**
     * Second setup stage, run once the panel is placed: it creates the seven dialogs owned by the
     * panel's frame, gives each its form, sets column widths and starts the first reload. The
     * applet argument is not read here; the SNMP helper keeps the applet given to the constructor.
     */
    public void customInit(Applet applet) 
    {    
		// A starting maximum only. Each download sets the maximum again to the number of profiles
		// it will send.
		this.jProgressBar1.setMaximum(1200);
        miniDslamUtil.setParameterObject(po);
        profileDlg0 = new JDialog (UIUtil.getFrame(this));
        profileDlg1 = new JDialog (UIUtil.getFrame(this));
        profileDlg2 = new JDialog (UIUtil.getFrame(this));
        profileDlg3 = new JDialog (UIUtil.getFrame(this));
        profileDlg4 = new JDialog (UIUtil.getFrame(this));
        profileDlg5 = new JDialog (UIUtil.getFrame(this));
        profileDlg6 = new JDialog (UIUtil.getFrame(this));
        initCfgDialog(profileDlg0,profilePanel0);
        initCfgDialog(profileDlg1,profilePanel1);
        initCfgDialog(profileDlg2,profilePanel2);
        initCfgDialog(profileDlg3,profilePanel3);
        initCfgDialog(profileDlg4,profilePanel4);
        initCfgDialog(profileDlg5,profilePanel5);        
        initCfgDialog(profileDlg6,profilePanel6);        
        // Runs after jbInit has named every column, because initTable() finds columns by header.
        initTable();	        
        startQueryThread();
    }

    /**
     * Removes listeners from this panel and from every form, stops the reload thread, and lets the
     * SNMP helper release its resources.
     */
    public void destroy() 
    {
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
     * Each call starts a new reload thread. A thread that is already running is not stopped and is
     * left to finish. isThreadStop is cleared first, so a reload can start again after
     * stopQueryThread.
     */
    public void startQueryThread() 
    { 
        isThreadStop = false ;
        queryThread = null ;
        queryThread = new Thread (this);
        queryThread.start() ;
    }
    
    /**
     * run() checks isThreadStop once, before loading rows, so a stop that comes later lets the
     * current load finish. The interrupt only affects calls that react to interruption.
     */
    public void stopQueryThread()
    { 
        isThreadStop = true ; 
        if (queryThread != null ) queryThread.interrupt(); 
        queryThread = null ;
    }
    
   
    /**
     * Adds one power of two for each ticked line-standard box: jCheckBox1 gives 1, up to
     * jCheckBox8 giving 128. Example: with v2 at 0 and boxes 1, 3 and 8 ticked, the result is 1 +
     * 4 + 128 = 133. Because it adds to v2, the caller must reset v2 to 0 between uses.
     */
    private int lineStandardDataAcces()
    {
        if (profilePanel0.jCheckBox1.isSelected()) v2 = v2 +1;
        if (profilePanel0.jCheckBox2.isSelected()) v2 = v2 +2;
        if (profilePanel0.jCheckBox3.isSelected()) v2 = v2 +4;
        if (profilePanel0.jCheckBox4.isSelected()) v2 = v2 +8;
        if (profilePanel0.jCheckBox5.isSelected()) v2 = v2 +16;
        if (profilePanel0.jCheckBox6.isSelected()) v2 = v2 +32;
        if (profilePanel0.jCheckBox7.isSelected()) v2 = v2 +64;
        if (profilePanel0.jCheckBox8.isSelected()) v2 = v2 +128;

        return v2;
    }
    /**
     * Splits a stored value back into the eight flags of v1 by testing 128, 64 and so on down to
     * 1, subtracting each bit it finds. Example: 133/128 = 1 sets v1[0] and leaves 5; 5/4 = 1 sets
     * v1[5] and leaves 1; 1/1 = 1 sets v1[7]. Any value of 256 or more gives a quotient of 2 or
     * more at every step, so no flag is set.
     */
    private void lineStandardDataAccess(int lineStandardValue)
    {
        if (lineStandardValue/128 == 1) 
        {
            v1[0] = true;
            lineStandardValue   = lineStandardValue-128;
        }
        if (lineStandardValue/64 == 1) 
        {
            v1[1] = true;
            lineStandardValue   = lineStandardValue-64;
        }
        if (lineStandardValue/32 == 1) 
        {
            v1[2] = true;
            lineStandardValue   = lineStandardValue-32;
        }
        if (lineStandardValue/16 == 1) 
        {
            v1[3] = true;
            lineStandardValue   = lineStandardValue-16;
        }
        if (lineStandardValue/8 == 1) 
        {
            v1[4] = true;
            lineStandardValue   = lineStandardValue-8;
        }
        if (lineStandardValue/4 == 1) 
        {
            v1[5] = true;
            lineStandardValue   = lineStandardValue-4;
        }
        if (lineStandardValue/2 == 1) 
        {
            v1[6] = true;
            lineStandardValue   = lineStandardValue-2;
        }
        if (lineStandardValue/1 == 1) 
        {
            v1[7] = true;
            lineStandardValue   = lineStandardValue-1;
        }          
    } 
   
    /**
     * Fills the line form for the selected jTable1 row. Line mode and channel mode come from the
     * display text that refreshtable0 wrote into table columns 4 and 3; every other field comes
     * from the stored record. It runs on its own thread while the modal dialog is up. An
     * exception, such as one caused by no selected row, is printed and leaves the form partly
     * filled.
     */
    public void refreshdlg0() 
    { 
        try
        {
            
            // The profile name in column 1 is also the storage key. The name field is set before
            // the lookup, so even an unknown name appears in the form.
            String selectedProfile0 = jTable1.getValueAt(jTable1.getSelectedRow(),1).toString();
            this.profilePanel0.profileNameTF.setText(selectedProfile0);
            // If no record is stored under the name, only the name field changes, and the rest of
            // the form keeps whatever it showed last.
            Object lineProfileTemplateObj = storageAPI.getObject(selectedProfile0, "LineProfileTemplate");            
            if(lineProfileTemplateObj == null) return ;
            LineProfileTemplate lineProfileTemplate = (LineProfileTemplate)lineProfileTemplateObj ;

            // PhysicalUp/LineMode Field Handling    
            String lineMode = jTable1.getValueAt(jTable1.getSelectedRow(),4).toString();
            // setSelected on a radio button fires no action event, so the form's handler is called
            // directly with null. This applies the same enabling of dependent fields that a click
            // would.
            if (lineMode == "Fixed"){
                this.profilePanel0.jRadioButton3.setSelected(true);
                this.profilePanel0.jRadioButton3_actionPerformed(null);				
            }
            else if (lineMode == "Adaptive/Startup"){
                this.profilePanel0.jRadioButton4.setSelected(true);
                this.profilePanel0.jRadioButton4_actionPerformed(null);
                
            }
            else if (lineMode == "Adaptive/Runtime"){
                this.profilePanel0.jRadioButton5.setSelected(true);
                this.profilePanel0.jRadioButton5_actionPerformed(null);
            }
            
            // Rate Control Fields Handling
            this.profilePanel0.jSpinner4.setValue(  new Integer(lineProfileTemplate.getAtucChanConfFastMinTxRate()/1000));
            // Stored rates are the form values times 1000, so dividing by 1000 gives back what was
            // typed; for example, 2976000 shows as 2976. Only the fast-channel rates are read
            // here, which is enough because add0 and modify0 write the same value to both the fast
            // and the interleave fields.
            this.profilePanel0.jSpinner5.setValue(  new Integer(lineProfileTemplate.getAtucChanConfFastMaxTxRate()/1000));
            this.profilePanel0.jSpinner1.setValue(  new Integer(lineProfileTemplate.getAturChanConfFastMinTxRate()/1000));
            this.profilePanel0.jSpinner2.setValue(  new Integer(lineProfileTemplate.getAturChanConfFastMaxTxRate()/1000));
			            
            //SNR Margin Fields Handling
            this.profilePanel0.jSpinner9.setValue(  new Integer(lineProfileTemplate.getAtucConfMaxSnrMgn()));		
            // These five ATUC margins map to spinners 9 to 13 as max, up-shift, target, down-shift
            // and min, and the ATUR ones below map to 16 to 20; add0 checks their order using the
            // same mapping.
            this.profilePanel0.jSpinner10.setValue( new Integer(lineProfileTemplate.getAtucConfUpshiftSnrMgn()));
            this.profilePanel0.jSpinner11.setValue( new Integer(lineProfileTemplate.getAtucConfTargetSnrMgn()));
            this.profilePanel0.jSpinner12.setValue( new Integer(lineProfileTemplate.getAtucConfDownshiftSnrMgn()));       		
            this.profilePanel0.jSpinner13.setValue( new Integer(lineProfileTemplate.getAtucConfMinSnrMgn()));
            
            this.profilePanel0.jSpinner16.setValue( new Integer(lineProfileTemplate.getAturConfMaxSnrMgn()));	
            this.profilePanel0.jSpinner17.setValue( new Integer(lineProfileTemplate.getAturConfUpshiftSnrMgn()));
            this.profilePanel0.jSpinner18.setValue( new Integer(lineProfileTemplate.getAturConfTargetSnrMgn()));
            this.profilePanel0.jSpinner19.setValue( new Integer(lineProfileTemplate.getAturConfDownshiftSnrMgn()));	 
            this.profilePanel0.jSpinner20.setValue( new Integer(lineProfileTemplate.getAturConfMinSnrMgn()));
			
            //Shift Time Fields Handling        
            this.profilePanel0.jSpinner7.setValue( new Integer(lineProfileTemplate.getAtucConfMinUpshiftTime()));
            this.profilePanel0.jSpinner8.setValue( new Integer(lineProfileTemplate.getAtucConfMinDownshiftTime()));
            this.profilePanel0.jSpinner14.setValue( new Integer(lineProfileTemplate.getAturConfMinUpshiftTime()));
            this.profilePanel0.jSpinner15.setValue( new Integer(lineProfileTemplate.getAturConfMinDownshiftTime()));
			    
            //MaxNominalPSD Fields Handling
            this.profilePanel0.jSpinner22.setValue( new Integer(lineProfileTemplate.getAtucConfMaxNominalPSD()));
            this.profilePanel0.jSpinner21.setValue( new Integer(lineProfileTemplate.getAturConfMaxNominalPSD()));
			
			// Configured Channel Mode(INTERLEAVE) Fields Handling 
            String mode = jTable1.getValueAt(jTable1.getSelectedRow(),3).toString() ;
            if (mode == "Interleave") {
                this.profilePanel0.jRadioButton1.setSelected(true);
                this.profilePanel0.jRadioButton1_actionPerformed(null);
                this.profilePanel0.jSpinner6.setValue(  new Integer(lineProfileTemplate.getAtucChanConfMaxInterleaveDelay()));
                this.profilePanel0.jSpinner3.setValue(  new Integer(lineProfileTemplate.getAturChanConfMaxInterleaveDelay()));								
            }
           else if (mode == "Fast"){    
               this.profilePanel0.jRadioButton2.setSelected(true);	
               this.profilePanel0.jRadioButton2_actionPerformed(null);
               this.profilePanel0.jSpinner6.setValue(  new Integer(lineProfileTemplate.getAtucChanConfMaxInterleaveDelay()));
               this.profilePanel0.jSpinner3.setValue(  new Integer(lineProfileTemplate.getAturChanConfMaxInterleaveDelay()));
            }				
			
            // Configured Power Mode Fields Handling    
            if (lineProfileTemplate.getPowerMode() == 0){ 
                // A stored power mode of 0 selects jRadioButton7 and 1 selects jRadioButton6, the
                // reverse of how add0 turns the radios into a code; any other value leaves both
                // radios as they were.
                this.profilePanel0.jRadioButton7.setSelected(true);
                this.profilePanel0.jRadioButton7_actionPerformed(null);  				
            }
            else if (lineProfileTemplate.getPowerMode() == 1){	
                this.profilePanel0.jRadioButton6.setSelected(true);	
                this.profilePanel0.jRadioButton6_actionPerformed(null);	
            }
			
	 		this.profilePanel0.jSpinner23.setValue( new Integer(lineProfileTemplate.getPowerL2MinRate()));
	 		this.profilePanel0.jSpinner24.setValue( new Integer(lineProfileTemplate.getPowerL2MaxRate()));
	 		this.profilePanel0.jSpinner25.setValue( new Integer(lineProfileTemplate.getPowerL0Time()));
	 		this.profilePanel0.jSpinner26.setValue( new Integer(lineProfileTemplate.getPowerL2Time()));	
	 
            // Get CPE Request L3 Setting
	 		if (lineProfileTemplate.getCpeL3State() == 0){
                // A stored CPE L3 state of 0 selects Reject, and any other value selects Accept;
                // add0 stores 1 for Accept and 0 otherwise. The MinINP values that follow are
                // combo indexes, and an index outside a combo's range throws, which ends the load
                // there.
                this. profilePanel0.CPEL3StateRequestRejectRadio.setSelected(true);
	                    			
            }
            else{
                this.profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);
            }
			
            // ATUC MinINP
            this.profilePanel0.jComboBox2.setSelectedIndex(lineProfileTemplate.getAtucMinINP());
			
            // ATUR MinINP
            this.profilePanel0.jComboBox1.setSelectedIndex(lineProfileTemplate.getAturMinINP());			

            // line standards			
            lineStandardDataAccess(lineProfileTemplate.getLineStandard());
            // v1[7] holds the 1 bit, so jCheckBox1 receives it and jCheckBox8 receives the 128
            // bit. This is the same order in which lineStandardDataAcces adds them, so a value
            // saved and loaded again ticks the same boxes.
            this.profilePanel0.jCheckBox1.setSelected(v1[7]);
            this.profilePanel0.jCheckBox2.setSelected(v1[6]);
            this.profilePanel0.jCheckBox3.setSelected(v1[5]);
            this.profilePanel0.jCheckBox4.setSelected(v1[4]);
            this.profilePanel0.jCheckBox5.setSelected(v1[3]);
            this.profilePanel0.jCheckBox6.setSelected(v1[2]);
            this.profilePanel0.jCheckBox7.setSelected(v1[1]);
            this.profilePanel0.jCheckBox8.setSelected(v1[0]);
			
			// Needed because lineStandardDataAccess only ever sets flags; a flag left true would
			// tick a box for the next profile shown.
			for(int i=0;i<v1.length;i++)
            {
                 v1[i]=false;
             }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
         
    }
  
	// refresh jdialog 1
	public void refreshdlg1()
	{
		// Loads the alarm template named in the selected jTable2 row. For each of the twelve
		// thresholds, a stored 0 means off: the box is cleared and its field disabled with 0. Any
		// other value ticks the box and shows the number. add1 and modify1 store 0 for an unticked
		// box, so the two directions agree.
		try
		{
			String profname=jTable2.getValueAt(jTable2.getSelectedRow(),1).toString();
			profilePanel1.jTextField1.setText(profname);
			
			// A missing record returns after only the name field was set, so the threshold boxes
			// keep the previous profile's state.
			Object obj = storageAPI.getObject(profname, "PMProfileTemplate");

            if (obj == null)
			{
				return;
			}

			PMProfileTemplate pproftemp = (PMProfileTemplate) obj;
			
			// Box-to-field pairs: boxes 1 to 3 go with fields 2 to 4 (ATUC 15-minute), 7 to 9 with
			// 8 to 10 (ATUR 15-minute), 4 to 6 with 5 to 7 (ATUC 1-day), and 10 to 12 with 11 to
			// 13 (ATUR 1-day).
			if(pproftemp.getAtuc15MinES()==0)
			{
				// The box's handler is called because setSelected fires no action event. The
				// setEnabled call that follows then sets the field's state outright, whatever the
				// handler did.
				profilePanel1.jCheckBox1.setSelected(false);profilePanel1.jCheckBox1_actionPerformed(null);
				profilePanel1.jTextField2.setEnabled(false);profilePanel1.jTextField2.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox1.setSelected(true);profilePanel1.jCheckBox1_actionPerformed(null);
				profilePanel1.jTextField2.setEnabled(true);profilePanel1.jTextField2.setValue(new Integer(""+pproftemp.getAtuc15MinES()));
			}
			if(pproftemp.getAtuc15MinSES()==0)
			{
				profilePanel1.jCheckBox2.setSelected(false);profilePanel1.jCheckBox2_actionPerformed(null);
				profilePanel1.jTextField3.setEnabled(false);profilePanel1.jTextField3.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox2.setSelected(true);profilePanel1.jCheckBox2_actionPerformed(null);
				profilePanel1.jTextField3.setEnabled(true);profilePanel1.jTextField3.setValue(new Integer(""+pproftemp.getAtuc15MinSES()));
			}
			if(pproftemp.getAtuc15MinUAS()==0)
			{
				profilePanel1.jCheckBox3.setSelected(false);profilePanel1.jCheckBox3_actionPerformed(null);
				profilePanel1.jTextField4.setEnabled(false);profilePanel1.jTextField4.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox3.setSelected(true);profilePanel1.jCheckBox3_actionPerformed(null);
				profilePanel1.jTextField4.setEnabled(true);profilePanel1.jTextField4.setValue(new Integer(""+pproftemp.getAtuc15MinUAS()));
			}
			if(pproftemp.getAtur15MinES()==0)
			{
				profilePanel1.jCheckBox7.setSelected(false);profilePanel1.jCheckBox7_actionPerformed(null);
				profilePanel1.jTextField8.setEnabled(false);profilePanel1.jTextField8.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox7.setSelected(true);profilePanel1.jCheckBox7_actionPerformed(null);
				profilePanel1.jTextField8.setEnabled(true);profilePanel1.jTextField8.setValue(new Integer(""+pproftemp.getAtur15MinES()));
			}
			if(pproftemp.getAtur15MinSES()==0)
			{
				profilePanel1.jCheckBox8.setSelected(false);profilePanel1.jCheckBox8_actionPerformed(null);
				profilePanel1.jTextField9.setEnabled(false);profilePanel1.jTextField9.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox8.setSelected(true);profilePanel1.jCheckBox8_actionPerformed(null);
				profilePanel1.jTextField9.setEnabled(true);profilePanel1.jTextField9.setValue(new Integer(""+pproftemp.getAtur15MinSES()));
			}
			if(pproftemp.getAtur15MinUAS()==0)
			{
				profilePanel1.jCheckBox9.setSelected(false);profilePanel1.jCheckBox9_actionPerformed(null);
				profilePanel1.jTextField10.setEnabled(false);profilePanel1.jTextField10.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox9.setSelected(true);profilePanel1.jCheckBox9_actionPerformed(null);
				profilePanel1.jTextField10.setEnabled(true);profilePanel1.jTextField10.setValue(new Integer(""+pproftemp.getAtur15MinUAS()));
			}
			if(pproftemp.getAtuc1DayES()==0)
			{
				profilePanel1.jCheckBox4.setSelected(false);profilePanel1.jCheckBox4_actionPerformed(null);
				profilePanel1.jTextField5.setEnabled(false);profilePanel1.jTextField5.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox4.setSelected(true);profilePanel1.jCheckBox4_actionPerformed(null);
				profilePanel1.jTextField5.setEnabled(true);profilePanel1.jTextField5.setValue(new Integer(""+pproftemp.getAtuc1DayES()));
			}
			if(pproftemp.getAtuc1DaySES()==0)
			{
				profilePanel1.jCheckBox5.setSelected(false);profilePanel1.jCheckBox5_actionPerformed(null);
				profilePanel1.jTextField6.setEnabled(false);profilePanel1.jTextField6.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox5.setSelected(true);profilePanel1.jCheckBox5_actionPerformed(null);
				profilePanel1.jTextField6.setEnabled(true);profilePanel1.jTextField6.setValue(new Integer(""+pproftemp.getAtuc1DaySES()));
			}
			if(pproftemp.getAtuc1DayUAS()==0)
			{
				profilePanel1.jCheckBox6.setSelected(false);profilePanel1.jCheckBox6_actionPerformed(null);
				profilePanel1.jTextField7.setEnabled(false);profilePanel1.jTextField7.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox6.setSelected(true);profilePanel1.jCheckBox6_actionPerformed(null);
				profilePanel1.jTextField7.setEnabled(true);profilePanel1.jTextField7.setValue(new Integer(""+pproftemp.getAtuc1DayUAS()));
			}
			if(pproftemp.getAtur1DayES()==0)
			{
				profilePanel1.jCheckBox10.setSelected(false);profilePanel1.jCheckBox10_actionPerformed(null);
				profilePanel1.jTextField11.setEnabled(false);profilePanel1.jTextField11.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox10.setSelected(true);profilePanel1.jCheckBox10_actionPerformed(null);
				profilePanel1.jTextField11.setEnabled(true);profilePanel1.jTextField11.setValue(new Integer(""+pproftemp.getAtur1DayES()));
			}
			if(pproftemp.getAtur1DaySES()==0)
			{
				profilePanel1.jCheckBox11.setSelected(false);profilePanel1.jCheckBox11_actionPerformed(null);
				profilePanel1.jTextField12.setEnabled(false);profilePanel1.jTextField12.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox11.setSelected(true);profilePanel1.jCheckBox11_actionPerformed(null);
				profilePanel1.jTextField12.setEnabled(true);profilePanel1.jTextField12.setValue(new Integer(""+pproftemp.getAtur1DaySES()));
			}
			if(pproftemp.getAtur1DayUAS()==0)
			{
				profilePanel1.jCheckBox12.setSelected(false);profilePanel1.jCheckBox12_actionPerformed(null);
				profilePanel1.jTextField13.setEnabled(false);profilePanel1.jTextField13.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox12.setSelected(true);profilePanel1.jCheckBox12_actionPerformed(null);
				profilePanel1.jTextField13.setEnabled(true);profilePanel1.jTextField13.setValue(new Integer(""+pproftemp.getAtur1DayUAS()));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	// refresh jdialog2 
	public void refreshdlg2()
	{
		// Fills the IP traffic form from storage. Priority and upstream limit are stored as combo
		// indexes, and the downstream rate as the number itself.
		try
		{
			String profname=jTable3.getValueAt(jTable3.getSelectedRow(),1).toString();
			profilePanel2.jTextField1.setText(profname);
			
			Object obj = storageAPI.getObject(profname, "IPTrafficProfileTemplate");

            if (obj == null)
			{
				return;
			}

			IPTrafficProfileTemplate ipproftemp = (IPTrafficProfileTemplate) obj;
			
			// The same indexes appear as text in refreshtable2: priority 0 to 3 as low to highest,
			// and limit 0 as "<no limit>" with 1 to 7 as 32 to 768. An index outside a combo's
			// range throws, and the catch prints it.
			profilePanel2.jComboBox1.setSelectedIndex(ipproftemp.getProfileDsPriority());
			profilePanel2.jSpinner1.setValue(new Integer(ipproftemp.getProfileMaxDsRate()));
			profilePanel2.jComboBox2.setSelectedIndex(ipproftemp.getProfileUsRateLimit());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	 // refresh jdialog3
	public void refreshdlg3()
	{
		// Rebuilds the service form's table from the rows currently in jTable5. Each row is marked
		// "true" or "false" by whether its text at position 1 appears as a whole item in column 1
		// of the selected jTable4 row. The callers reload jTable5 with refreshtable4 first, so the
		// list follows the stored channel templates.
		try
		{
			String profname=jTable4.getValueAt(jTable4.getSelectedRow(),1).toString();
		
			profilePanel3.jTextField1.setText(profname);
			
			Object obj = storageAPI.getObject(profname, "MulticastServiceProfileTemplate");

            if (obj == null)
			{
				return;
			}

			((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
			// Four cells per row: position 0 for the mark and positions 1 to 3 for the first three
			// columns of jTable5, copied as text with toString.
			String[][] tvchprofname=new String[jTable5.getRowCount()][4];
			for (int j=0;j<jTable5.getRowCount();j++)
		    {
				for (int i=0;i<3;i++)
				{
					tvchprofname[j][i+1]=jTable5.getValueAt(j,i).toString();
			    }			
		    }
			for(int j=0;j<jTable5.getRowCount();j++)
			{
				// The trailing comma lets the three tests match an item only as a whole
				// comma-separated entry. In "7,12,", the item "7" matches through startsWith("7,")
				// and "12" through indexOf(",12,"), while "1" matches none of the tests.
				String chprofname=jTable4.getValueAt(jTable4.getSelectedRow(),1).toString()+",";
				if((chprofname.startsWith(tvchprofname[j][1]+","))||(chprofname.endsWith(","+tvchprofname[j][1]))||(chprofname.indexOf(","+tvchprofname[j][1]+",")!=-1))
				{
					tvchprofname[j][0]="true";
				}
				else
				{
					tvchprofname[j][0]="false";
				}
			}
					
			// Rows are added only after all marks are set, so the table never shows a row without
			// its mark.
			for(int j=0;j<jTable5.getRowCount();j++)
		    {
		    	((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(tvchprofname[j]);
		    }
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	  // refresh jdialog5
		public void refreshdlg5()
		{
			// Fills the Traffic Policing form from the selected jTable6 row's text rather than
			// from storage. Cells 2 to 5 must parse as integers, which holds because refreshtable5
			// writes them as "" + value. The action combos are chosen by the display text
			// refreshtable5 wrote. There is no try block, so an exception from row -1 or
			// unparsable text ends the loader thread.
			int rs=jTable6.getSelectedRow();
			profilePanel6.jTextField1.setText(jTable6.getValueAt(rs,1).toString());
			profilePanel6.jSpinner1.setValue(new Integer(jTable6.getValueAt(rs,2).toString()));
			profilePanel6.jSpinner2.setValue(new Integer(jTable6.getValueAt(rs,3).toString()));
			profilePanel6.jSpinner3.setValue(new Integer(jTable6.getValueAt(rs,4).toString()));
			profilePanel6.jSpinner4.setValue(new Integer(jTable6.getValueAt(rs,5).toString()));
			profilePanel6.jComboBox1.setSelectedItem(jTable6.getValueAt(rs,6).toString());
			profilePanel6.jComboBox2.setSelectedItem(jTable6.getValueAt(rs,7).toString());
		}
	
	// refresh jdialog4
	public void refreshdlg4()
	{
		try
		{
			// Channel templates are stored under their ID as text, so column 1 of the selected row
			// is both the spinner value and the storage key. new Integer throws for text that is
			// not a number, and the catch prints it.
			String id=jTable5.getValueAt(jTable5.getSelectedRow(),1).toString();
		
			profilePanel4.jSpinner1.setValue(new Integer(id));
			
			Object obj = storageAPI.getObject(id, "MulticastProfileTemplate");

            if (obj == null)
			{
				return;
			}

			MulticastProfileTemplate mproftemp = (MulticastProfileTemplate) obj;
			
			
			profilePanel4.jTextField1.setText(mproftemp.getProfileName());
			profilePanel4.ipAddressField1.setText(mproftemp.getProfileIPAddress());
			profilePanel4.jComboBox1.setSelectedIndex(mproftemp.getProfilePriority());
			profilePanel4.jSpinner2.setValue(new Integer(mproftemp.getProfileRate()));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
    
    // refresh main screen table0
    public void refreshtable0()
    {
    	// Adds one jTable1 row per stored line template and turns codes into the text that
    	// refreshdlg0 later reads back. Line type 2 shows as Fast and 3 as Interleave. Rate mode
    	// 1, 2 and 3 show as Fixed, Adaptive/Startup and Adaptive/Runtime. Any other code leaves
    	// its cell null.
    	try
        {
    		Vector result=storageAPI.getObjects("LineProfileTemplate",null);
            // A null or empty result leaves the table empty, since clearScreen already removed the
            // old rows before this runs.
            if((result==null)||(result.size()==0))
            {  
              return;
            }
            
            LineProfileTemplate l = null;
            for (Iterator mItr = result.iterator(); mItr.hasNext(); ) 
            {
            	Object[] mRowData = new Object[7];
            	l = (LineProfileTemplate)mItr.next();
            	// Column 0 starts unticked; getSelectedProfile casts this cell to Boolean when
            	// collecting ticked names for a download.
            	mRowData[0]=false;
            	mRowData[1]=""+l.getProfileName();
            	mRowData[2]="ADSL";
            	if(l.getConfProfileLineType()==2){mRowData[3]="Fast";}
            	else if(l.getConfProfileLineType()==3){mRowData[3]="Interleave";}
            	if(l.getAtucConfRateMode()==1){mRowData[4]="Fixed";}
            	else if(l.getAtucConfRateMode()==2){mRowData[4]="Adaptive/Startup";}
            	else if(l.getAtucConfRateMode()==3){mRowData[4]="Adaptive/Runtime";}
            	// The rate columns read the fields for the channel type shown. Uprate uses the
            	// ATUR fields and downrate the ATUC ones, each as max over min divided by 1000;
            	// for example, max 2976000 and min 64000 show as "2976 / 64". With an unknown line
            	// type, both rate cells stay null.
            	if(mRowData[3]=="Fast")
            	{
            		mRowData[5]=""+(l.getAturChanConfFastMaxTxRate()/1000)+" / "+(l.getAturChanConfFastMinTxRate()/1000);
            		mRowData[6]=""+(l.getAtucChanConfFastMaxTxRate()/1000)+" / "+(l.getAtucChanConfFastMinTxRate()/1000);   		
            	}
            	else if(mRowData[3]=="Interleave")
            	{
            		mRowData[5]=""+(l.getAturChanConfInterleaveMaxTxRate()/1000)+" / "+(l.getAturChanConfInterleaveMinTxRate()/1000);
            		mRowData[6]=""+(l.getAtucChanConfInterleaveMaxTxRate()/1000)+" / "+(l.getAtucChanConfInterleaveMinTxRate()/1000);
            	}
            	
            	((DefaultTableModel) jTable1.getModel()).addRow(mRowData);
    	    }
       }
       catch (Exception e)
       {
           e.printStackTrace();
       }
    }
    
    // refresh main screen table1
    public void refreshtable1()
    {
    	// One jTable2 row per alarm template. Each of the four columns joins three thresholds as
    	// "ES / SES / UAS", and a value of 0 shows as "---" because 0 means the threshold is off.
    	try
        {
    		Vector result=storageAPI.getObjects("PMProfileTemplate",null);
            if((result==null)||(result.size()==0))
            {  
              return;
            }
           
            PMProfileTemplate pmp = null;
            for (Iterator mItr = result.iterator(); mItr.hasNext(); ) 
            {
            	Object[] mRowData = new Object[6];
            	String thresholds[]=new String[12];
            	pmp = (PMProfileTemplate)mItr.next();
            	mRowData[0]=false;
            	mRowData[1]=""+pmp.getProfileName();
            	thresholds[0]=""+pmp.getAtuc15MinES();
            	thresholds[1]=""+pmp.getAtuc15MinSES();
            	thresholds[2]=""+pmp.getAtuc15MinUAS();
            	thresholds[3]=""+pmp.getAtuc1DayES();
            	thresholds[4]=""+pmp.getAtuc1DaySES();
            	thresholds[5]=""+pmp.getAtuc1DayUAS();
            	thresholds[6]=""+pmp.getAtur15MinES();
            	thresholds[7]=""+pmp.getAtur15MinSES();
            	thresholds[8]=""+pmp.getAtur15MinUAS();
            	thresholds[9]=""+pmp.getAtur1DayES();
            	thresholds[10]=""+pmp.getAtur1DaySES();
            	thresholds[11]=""+pmp.getAtur1DayUAS();
            	
            	// Example: ES 5, SES 0 and UAS 10 become "5", "---" and "10", which column 2 then
            	// shows as "5 / --- / 10".
            	for(int i=0;i<12;i++)
            	{
            		if(thresholds[i].equals("0"))thresholds[i]="---";
            	}
            	
            	// Slots 0 to 2 are ATUC 15-minute, 3 to 5 ATUC 1-day, 6 to 8 ATUR 15-minute, and 9
            	// to 11 ATUR 1-day, which is the header order of columnName2.
            	mRowData[2]=""+thresholds[0]+" / "+thresholds[1]+" / "+thresholds[2];
            	mRowData[3]=""+thresholds[3]+" / "+thresholds[4]+" / "+thresholds[5];
            	mRowData[4]=""+thresholds[6]+" / "+thresholds[7]+" / "+thresholds[8];
            	mRowData[5]=""+thresholds[9]+" / "+thresholds[10]+" / "+thresholds[11];
            	
            	((DefaultTableModel) jTable2.getModel()).addRow(mRowData);
    	    }
       }
       catch (Exception e)
       {
           e.printStackTrace();
       }
    }

    // refresh main screen table2
    public void refreshtable2()
    {
    	// Fills jTable3 with IP traffic templates. The downstream rate shows as stored, and both
    	// coded fields become text; a code outside the listed values leaves its cell null.
    	try
        {
    		Vector result=storageAPI.getObjects("IPTrafficProfileTemplate",null);
            if((result==null)||(result.size()==0))
            {  
              return;
            }
           
            IPTrafficProfileTemplate ipp = null;
            for (Iterator mItr = result.iterator(); mItr.hasNext(); ) 
            {
            	Object[] mRowData = new Object[5];
            	ipp = (IPTrafficProfileTemplate)mItr.next();
            	mRowData[0]=false;
            	mRowData[1]=""+ipp.getProfileName();
            	if(ipp.getProfileDsPriority()==0)mRowData[2]="low";
            	else if(ipp.getProfileDsPriority()==1)mRowData[2]="medium";
            	else if(ipp.getProfileDsPriority()==2)mRowData[2]="high";
            	else if(ipp.getProfileDsPriority()==3)mRowData[2]="highest";
            	
               	mRowData[3]=""+ipp.getProfileMaxDsRate();
               	
            	// The upstream limit is a combo index: 0 shows as "<no limit>", and 1 to 7 as the
            	// rates 32 up to 768.
            	if(ipp.getProfileUsRateLimit()==0)mRowData[4]="<no limit>";
            	else if(ipp.getProfileUsRateLimit()==1)mRowData[4]="32";
            	else if(ipp.getProfileUsRateLimit()==2)mRowData[4]="64";
            	else if(ipp.getProfileUsRateLimit()==3)mRowData[4]="128";
            	else if(ipp.getProfileUsRateLimit()==4)mRowData[4]="256";
            	else if(ipp.getProfileUsRateLimit()==5)mRowData[4]="384";
            	else if(ipp.getProfileUsRateLimit()==6)mRowData[4]="512";
            	else if(ipp.getProfileUsRateLimit()==7)mRowData[4]="768";
    
            	((DefaultTableModel) jTable3.getModel()).addRow(mRowData);
    	    }
       }
       catch (Exception e)
       {
           e.printStackTrace();
       }
    }


  /**
   * refresh Multicast Service Profile
   */
  public void refreshtable3() {
    Object newRow[];
    try {
      // One jTable4 row per service template. The name in column 1 is the key that delete3, add3
      // and refreshdlg3 use.
      Vector pool = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
      if (pool == null || pool.size() == 0) {
        return;
      }
      MulticastServiceProfileTemplate serviceProfile = null;
      Iterator it = pool.iterator();
      while (it.hasNext()) {
        newRow = new Object[3];
        serviceProfile = (MulticastServiceProfileTemplate) it.next();
        newRow[0] = Boolean.valueOf(false);
        newRow[1] = "" + serviceProfile.getProfileName();
        // The stored bitmap text is wrapped in single quotes, turned into an SnmpString, and
        // converted by MulticastServiceProfileBitMap.BitMaptoChannel0 into the text of the channel
        // column.
        newRow[2] = MulticastServiceProfileBitMap.BitMaptoChannel0((new SnmpString("'"
            + serviceProfile.getProfileBitMap() + "'")).toString());
        ((DefaultTableModel) this.jTable4.getModel()).addRow(newRow);
      }
    }
    catch (Exception ee) {
      ee.printStackTrace();

    }
  }

  /**
   * refresh IPDSLAM Traffic Policing Profile
   */

  public void refreshtable5() {
    // One jTable6 row per Traffic Policing template. Action code 0 shows as "no action", 1 as
    // "drop", and 2 to 5 as DSCP AF1 to AF4. add5 stores the combo index and refreshdlg5 selects
    // items by this text, so the round trip holds only while item k of each combo carries the text
    // for code k.
    Object newRow[];
    try {
      Vector pool = storageAPI.getObjects("TrafficPolicingProfile00x2Template", null);
      if (pool == null || pool.size() == 0) {
        return;
      }
      TrafficPolicingProfile00x2Template serviceProfile = null;
      Iterator it = pool.iterator();
      while (it.hasNext()) {
        newRow = new Object[8];
        serviceProfile = (TrafficPolicingProfile00x2Template) it.next();
        newRow[0] = Boolean.valueOf(false);
        newRow[1] = "" + serviceProfile.getProfileName();
        newRow[2] = "" + serviceProfile.getCIR();
        newRow[3] = "" + serviceProfile.getCBS();
        newRow[4] = "" + serviceProfile.getPIR();
        newRow[5] = "" + serviceProfile.getPBS();
        // Codes are compared as text after "" + value. A code above 5 leaves the cell null, and
        // refreshdlg5 would then fail on toString for that row.
        if (!("" + serviceProfile.getCIR_CBS_Action()).equals("0")) {
          if (("" + serviceProfile.getCIR_CBS_Action()).equals("1")) {
            newRow[6] = "drop";
          }
          else if (("" + serviceProfile.getCIR_CBS_Action()).equals("2")) {
            newRow[6] = "change DSCP as AF1";
          }
          else if (("" + serviceProfile.getCIR_CBS_Action()).equals("3")) {
            newRow[6] = "change DSCP as AF2";
          }
          else if (("" + serviceProfile.getCIR_CBS_Action()).equals("4")) {
            newRow[6] = "change DSCP as AF3";
          }
          else if (("" + serviceProfile.getCIR_CBS_Action()).equals("5")) {
            newRow[6] = "change DSCP as AF4";
          }
        }
        else {
          newRow[6] = "no action";
        }
        if (!("" + serviceProfile.getPIR_PBS_Action()).equals("0")) {
          if (("" + serviceProfile.getPIR_PBS_Action()).equals("1")) {
            newRow[7] = "drop";
          }
          else if (("" + serviceProfile.getPIR_PBS_Action()).equals("2")) {
            newRow[7] = "change DSCP as AF1";
          }
          else if (("" + serviceProfile.getPIR_PBS_Action()).equals("3")) {
            newRow[7] = "change DSCP as AF2";
          }
          else if (("" + serviceProfile.getPIR_PBS_Action()).equals("4")) {
            newRow[7] = "change DSCP as AF3";
          }
          else if (("" + serviceProfile.getPIR_PBS_Action()).equals("5")) {
            newRow[7] = "change DSCP as AF4";
          }
        }
        else {
          newRow[7] = "no action";
        }
        ((DefaultTableModel) this.jTable6.getModel()).addRow(newRow);
      }
    }
    catch (Exception ee) {
      ee.printStackTrace();

    }
  }

  /**
   * refresh Multicast Channel Profile
   */
  public void refreshtable4() {
    // One jTable5 row per channel template: ID, name, IP address, priority text for codes 0 to 3,
    // and rate. The service-profile actions also call this to reload jTable5 just before its rows
    // are copied into the service form.
    Object newRow[];
    try {
      Vector pool = storageAPI.getObjects("MulticastProfileTemplate", null);
      if (pool == null || pool.size() == 0) {
        return;
      }
      MulticastProfileTemplate serviceProfile = null;
      Iterator it = pool.iterator();
      while (it.hasNext()) {
        newRow = new Object[6];
        serviceProfile = (MulticastProfileTemplate) it.next();
        newRow[0] = Boolean.valueOf(false);
        newRow[1] = "" + serviceProfile.getProfileID();
        newRow[2] = serviceProfile.getProfileName();
        newRow[3] = serviceProfile.getProfileIPAddress();
        if (serviceProfile.getProfilePriority() == 0) {
          newRow[4] = "low";
        }
        else if (serviceProfile.getProfilePriority() == 1) {
          newRow[4] = "medium";
        }
        else if (serviceProfile.getProfilePriority() == 2) {
          newRow[4] = "high";
        }
        else if (serviceProfile.getProfilePriority() == 3) {
          newRow[4] = "highest";
        }
        newRow[5] = "" + serviceProfile.getProfileRate();
        ((DefaultTableModel) this.jTable5.getModel()).addRow(newRow);
      }
    }
    catch (Exception ee) {
      ee.printStackTrace();

    }
  }

  /**
   * Reload body run by each thread from startQueryThread. It locks the controls, empties the
   * current table, refills it from storage according to panel, and unlocks. Panel 2 loads Traffic
   * Policing templates through refreshtable5.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    jTabbedPane1.setEnabled(false);
    // The table is cleared before the stop check, so a reload stopped at this point still leaves
    // the table empty.
    clearScreen();
    try {
      if (isThreadStop)
        return;
      if (panel == 4) {
        refreshtable4();
      }
      else if (panel == 3) {
        refreshtable3();
      }
      else if (panel == 2) {
        refreshtable5();
      }
      else if (panel == 1) {
        refreshtable1();
      }
      else if (panel == 0) {
        refreshtable0();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Only actions that need no selected row come back on. Modify, Delete and Detail stay off
    // until a row click, because the rows they would act on were just replaced.
    addBtn.setEnabled(true);
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    templateBtn.setEnabled(true);
    jTabbedPane1.setEnabled(true);
    jTabbedPane1.requestFocus();
    setNormalCursor();
  }

  /**
   * Listener callback for each SET result. On success it clears wait, which lets waitForResponce
   * return true. On failure it sets error, sets template to false, and shows either the timeout
   * message or the full result.
   */
  public void setResult(ConfigResultEvent configResultEvent) {
    Vector result = SNMPUtil.getConfigResult(configResultEvent);
    if (SNMPUtil.isConfigSuccess(result)) {
      wait = false;
    }
    else {
      template = false;
      error = true;
      if (SNMPUtil.isTimeOut(result)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.",
            JOptionPane.ERROR_MESSAGE);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
    }
  }

  /**
   * Polls every 250 ms. error gives false, a cleared wait gives true, and passing
   * SNMPUtil.CONFIGTASK_TIME_OUT milliseconds gives false. The limit is tested before timer grows,
   * so with a limit of 1000 the sixth check sees 1250 and returns false, about 1500 ms after the
   * start. An interrupt ends it with InterruptedException, which the callers catch.
   */
  boolean waitForResponce() throws InterruptedException {
    int timer = 0;
    int timeOut = SNMPUtil.CONFIGTASK_TIME_OUT;
    while (true) {
      Thread.sleep(250);
      if (this.error == true) {
        return false;
      }
      else if (!this.wait) {
        return true;
      }
      else if (timer > timeOut) {
        return false;
      }
      timer += 250;
    }
  }

  /**
   * Shows the panel in a bare 600 by 480 frame and then passes it to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setTitle("xDSL Profile Template Test");
    f.setSize(600, 480);
    ADSLProfileTemplate_Screen screen = new ADSLProfileTemplate_Screen();
    f.getContentPane().add(screen);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();
    SNMPUtil.initForTest(screen);
  }

  /**
   * Detail action. It makes the current tab's form read-only (OK hidden, Cancel relabelled Close,
   * key field locked) and opens its modal dialog while a thread loads the selected record. Tab 2
   * uses profileDlg6 with refreshdlg5, tab 4 the service form, and tab 3 the channel form.
   */
  public void showBtn_actionPerformed(ActionEvent ae) {
    if (jTabbedPane1.getSelectedIndex() == 0) {
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      profilePanel0.okBtn.setVisible(false);
      profilePanel0.cancelBtn.setText("Close");
      profilePanel0.profileNameTF.setEditable(false);
      profileDlg0.setTitle("xDSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      // The loader starts before setVisible because the modal call blocks until the dialog is
      // closed.
      new Thread(new Runnable(){
        public void run() {
          refreshdlg0();
        }
      }).start();
      profileDlg0.setVisible(true);
    }
    else if (jTabbedPane1.getSelectedIndex() == 1) {
      profilePanel1.okBtn.setVisible(false);
      profilePanel1.cancelBtn.setText("Close");
      profilePanel1.jTextField1.setEditable(false);
      profileDlg1.setTitle("xDSL Alarm Profile");
      UIUtil.centerWindow(profileDlg1);
      new Thread(new Runnable(){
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
      new Thread(new Runnable(){
        public void run() {
          refreshdlg5();
        }
      }).start();
      profileDlg6.setVisible(true);
    }
    else if (jTabbedPane1.getSelectedIndex() == 4) {
      // jTable5 is reloaded from storage before the service form loads, because refreshdlg3 copies
      // its rows. initTableHeader(false) installs a model in which no cell can be edited.
      initTableHeader(false);
      ( (DefaultTableModel) this.jTable5.getModel()).setRowCount(0);
      refreshtable4();
      profilePanel3.okBtn.setVisible(false);
      profilePanel3.cancelBtn.setText("Close");
      profilePanel3.jTextField1.setEditable(false);
      profileDlg3.setTitle("xDSL Multicast Service Profile");
      UIUtil.centerWindow(profileDlg3);
      new Thread(new Runnable(){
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
      new Thread(new Runnable(){
        public void run() {
          refreshdlg4();
        }
      }).start();
      profileDlg4.setVisible(true);
    }
  }

  /**
   * Works like the Detail action but shows OK and sets actionType to MODIFY, so OK calls the
   * matching modifyN. The key field stays locked because modifyN finds and replaces the record by
   * that field.
   */
  public void modifyBtn_actionPerformed(ActionEvent ae) {
    actionType = 2;
    if (jTabbedPane1.getSelectedIndex() == 0) {
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      profilePanel0.okBtn.setVisible(true);
      profilePanel0.cancelBtn.setText("Cancel");
      profilePanel0.profileNameTF.setEditable(false);
      profileDlg0.setTitle("xDSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      new Thread(new Runnable(){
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
      profileDlg1.setTitle("xDSL Alarm Profile");
      UIUtil.centerWindow(profileDlg1);
      new Thread(new Runnable(){
        public void run() {
          refreshdlg1();
        }
      }).start();
      profileDlg1.setVisible(true);
    }
    else if (jTabbedPane1.getSelectedIndex() == 2) { //ADSL Traffic Policing Profile
      profilePanel6.okBtn.setVisible(true);
      profilePanel6.cancelBtn.setText("Cancel");
      profilePanel6.jTextField1.setEditable(false);
      profileDlg2.setTitle("ADSL Traffic Policing Profile");
      UIUtil.centerWindow(profileDlg6);
      new Thread(new Runnable(){
        public void run() {
          refreshdlg5();
        }
      }).start();
      profileDlg6.setVisible(true);
    }
    else if (jTabbedPane1.getSelectedIndex() == 4) { //Multicast Service Profile
      // With true, the checkbox column becomes editable only while template is false; see that
      // field.
      initTableHeader(true);
      ( (DefaultTableModel) this.jTable5.getModel()).setRowCount(0);
      refreshtable4();
      profilePanel3.okBtn.setVisible(true);
      profilePanel3.cancelBtn.setText("Cancel");
      profilePanel3.jTextField1.setEditable(false);
      profileDlg3.setTitle("xDSL Multicast Service Profile");
      UIUtil.centerWindow(profileDlg3);
      new Thread(new Runnable(){
        public void run() {
          refreshdlg3();
        }
      }).start();
      profileDlg3.setVisible(true);
    }
    else if (jTabbedPane1.getSelectedIndex() == 3) { //Multicast Channel Profile
      profilePanel4.okBtn.setVisible(true);
      profilePanel4.cancelBtn.setText("Cancel");
      profilePanel4.jSpinner1.setEnabled(false);
      profileDlg4.setTitle("xDSL Multicast Channel Profile");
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
   * Installs a new model on the service form's table with four headers, a checkbox renderer and
   * editor for column 0, and FastProvisionTableRender for the other columns. The rows of the
   * previous model are dropped along with it.
   */
  void initTableHeader(boolean enable) {
    JTable table = profilePanel3.jTable1;
    if (enable) {
      table.setModel(new javax.swing.table.DefaultTableModel() {
        public boolean isCellEditable(int row, int col) {
          // Editable only in column 0, and only once template has become false through a failed
          // SET or a delete-step error.
          if ( (!template) && (col == 0)) {
            return true;
          }
          return false;
        }

        public Class getColumnClass(int column) {
          return (column == 0) ? Boolean.class : String.class;
        }
      });
    }
    else {
      // The read-only variant used by Detail, double-click and single clicks on jTable4: no cell
      // can be edited, and every column reports String.
      table.setModel(new javax.swing.table.DefaultTableModel() {
        public boolean isCellEditable(int row, int col) {
          return false;
        }

        public Class getColumnClass(int column) {
          return String.class;
        }
      });

    }
    // Columns are added after the model is installed, so the renderer and width lookups below can
    // find them by index and by header.
    DefaultTableModel model = (DefaultTableModel) table.getModel();
    model.addColumn("");
    model.addColumn("ID");
    model.addColumn("Group Profile Name");
    model.addColumn("Multicast Channel IP Address");

    table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(JLabel.
        LEFT));
    table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
    for (int i = 1; i < table.getColumnCount(); i++) {
      table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(
          JLabel.LEFT));
    }
    // getColumn("") and getColumn("ID") only work because the addColumn calls above have already
    // run.
    table.getColumn("").setMaxWidth(20);
    table.getColumn("").setPreferredWidth(20);

    table.getColumn("ID").setMaxWidth(60);
    table.getColumn("ID").setPreferredWidth(60);
  }

    /**
     * Add action. It sets actionType to ADD, resets the current tab's form to its starting values
     * and opens the dialog. The line form gets its defaults here; the other forms reset through
     * their own clear methods.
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

            // jRadioButton1 is the interleave channel (line type 3 in add0) and jRadioButton4 is
            // adaptive at startup (rate mode 2). Each handler is called directly because
            // setSelected fires no action event.
            profilePanel0.jRadioButton1.setSelected(true);
            profilePanel0.jRadioButton1_actionPerformed(null);
            profilePanel0.jRadioButton4.setSelected(true);
            profilePanel0.jRadioButton4_actionPerformed(null);

            // Rate defaults in form units; add0 multiplies them by 1000 when storing, so 2976 is
            // stored as 2976000.
            profilePanel0.jSpinner1.setValue(new Integer(64));
            profilePanel0.jSpinner2.setValue(new Integer(2976));
            profilePanel0.jSpinner3.setValue(new Integer(6));

            profilePanel0.jSpinner4.setValue(new Integer(64));
            profilePanel0.jSpinner5.setValue(new Integer(29984));
            profilePanel0.jSpinner6.setValue(new Integer(6));

            profilePanel0.jSpinner7.setValue(new Integer(0));
            profilePanel0.jSpinner8.setValue(new Integer(0));

            // With these SNR defaults (max 310, target 60, min 0) the startup-mode check in add0
            // passes, because 310 > 60 > 0. After switching to adaptive at runtime it fails,
            // because up-shift 0 is not above target 60.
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

            // All eight line standards start ticked; lineStandardDataAcces would turn that into 1
            // + 2 + ... + 128 = 255.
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
            profileDlg1.setTitle("xDSL Alarm Profile");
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
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
            // The new service form lists every channel in jTable5 with its mark set to "false", so
            // no channel is chosen at first.
            String[][] data = new String[jTable5.getRowCount()][4];
            for (int i = 0; i < jTable5.getRowCount(); i++) {
                for (int j = 0; j < 3; j++) {
                    data[i][j + 1] = jTable5.getValueAt(i, j).toString();
                }
                data[i][0] = "false";
                ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(data[i]);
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
     * Runs the delete for the current tab, then starts a reload; the reload turns back on the
     * buttons that the delete switched off with setBtnState(false). Tab 2 deletes through delete5,
     * tab 4 through delete3 and tab 3 through delete4.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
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
        // Runs even after a No answer, so a declined delete still reloads the table.
        startQueryThread();
        setNormalCursor();
    }

    /**
     * Asks first. On Yes, it looks up the template named in column 1 of the selected jTable6 row
     * and deletes it. Nothing is deleted if no record is stored under that name, and an exception,
     * such as one from row -1, only restores the cursor.
     */
    public void delete5() {
        int res = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (res == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                Object profileTemplate = null;
                String name = jTable6.getValueAt(jTable6.getSelectedRow(), 1).toString();

                profileTemplate = storageAPI.getObject(name, "TrafficPolicingProfile00x2Template");
                if (profileTemplate != null) {
                    storageAPI.deleteObject(profileTemplate, name);
                }
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    /**
     * Channel templates are keyed by ID, and column 1 of jTable5 is the ID column, so that text is
     * the key passed to getObject and deleteObject.
     */
    public void delete4() {
        int res = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (res == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                Object profileTemplate = null;
                String name = jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();

                profileTemplate = storageAPI.getObject(name, "MulticastProfileTemplate");
                if (profileTemplate != null) {
                    storageAPI.deleteObject(profileTemplate, name);
                }
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    /**
     * Service templates: the key is the name in column 1 of the selected jTable4 row.
     */
    public void delete3() {
        int res = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (res == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                Object profileTemplate = null;
                String name = jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();

                profileTemplate = storageAPI.getObject(name, "MulticastServiceProfileTemplate");
                if (profileTemplate != null) {
                    storageAPI.deleteObject(profileTemplate, name);
                }
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }


    /**
     * IP traffic templates: the key is the name in column 1 of the selected jTable3 row.
     */
    public void delete2() {
        int res = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (res == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                Object profileTemplate = null;
                String name = jTable3.getValueAt(jTable3.getSelectedRow(), 1).toString();

                profileTemplate = storageAPI.getObject(name, "IPTrafficProfileTemplate");
                if (profileTemplate != null) {
                    storageAPI.deleteObject(profileTemplate, name);
                }
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    /**
     * Alarm templates: the key is the name in column 1 of the selected jTable2 row.
     */
    public void delete1() {
        int res = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (res == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                Object profileTemplate = null;
                String name = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();

                profileTemplate = storageAPI.getObject(name, "PMProfileTemplate");
                if (profileTemplate != null) {
                    storageAPI.deleteObject(profileTemplate, name);
                }
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    /**
     * Line templates: the key is the name in column 1 of the selected jTable1 row.
     */
    public void delete0() {
        int res = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (res == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                Object profileTemplate = null;
                String name = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();

                profileTemplate = storageAPI.getObject(name, "LineProfileTemplate");
                if (profileTemplate != null) {
                    storageAPI.deleteObject(profileTemplate, name);
                }
            } catch (Exception e) {
                setNormalCursor();
            }
        }
    }

    /**
     * Checks the name in this order: not blank, accepted by NameCheck, at most 32 characters, and
     * not already shown in column 1 of jTable6. Any failure warns and returns with the dialog
     * still open. If a record is already stored under the name, it returns silently; otherwise it
     * stores the template under the name and closes the dialog.
     */
    public void add5() {

        if (profilePanel6.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                    "Data is blank!",
                    "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel6.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                    "Invalid Profile name!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);

            return;
        }
        if (profilePanel6.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                    "Profile name is too long! Its proper length must be no more than 32.",
                    "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // The duplicate check sees only rows now in jTable6; the storage lookup below also covers
        // names that are stored but not shown.
        if (jTable6.getRowCount() > 0) {
            for (int i = 0; i < jTable6.getRowCount(); i++) {
                if (profilePanel6.jTextField1.getText().equals(jTable6.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel6),
                            "The name has existed!",
                            "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }

        try {
            TrafficPolicingProfile00x2Template xdSLLineProfile = null;
            xdSLLineProfile = (TrafficPolicingProfile00x2Template) storageAPI.getObject(profilePanel6.jTextField1.getText(), "TrafficPolicingProfile00x2Template");
            if (xdSLLineProfile != null) {
                return;
            }

            TrafficPolicingProfile00x2Template profileTemplate = new TrafficPolicingProfile00x2Template();
            profileTemplate.setProfileName(profilePanel6.jTextField1.getText());
            // Spinner values go through toString and parseInt. The action combos are stored as
            // indexes, which refreshtable5 turns into text.
            profileTemplate.setCIR(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString()));
            profileTemplate.setCBS(Integer.parseInt(profilePanel6.jSpinner2.getValue().toString()));
            profileTemplate.setPIR(Integer.parseInt(profilePanel6.jSpinner3.getValue().toString()));
            profileTemplate.setPBS(Integer.parseInt(profilePanel6.jSpinner4.getValue().toString()));
            profileTemplate.setCIR_CBS_Action(profilePanel6.jComboBox1.getSelectedIndex());
            profileTemplate.setPIR_PBS_Action(profilePanel6.jComboBox2.getSelectedIndex());
            storageAPI.addObject(profileTemplate, profilePanel6.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Reached after a successful store and also after an exception in the try block, so a
        // failed store still closes the form.
        profileDlg6.setVisible(false);
    }

    /**
     * Same name checks as add5, followed by uniqueness of both ID and name against jTable5. The
     * record is stored under the ID as text.
     */
    public void add4() {

        if (profilePanel4.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "Data is blank!",
                    "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel4.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "Invalid Profile name!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);

            return;
        }
        if (profilePanel4.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "Profile name is too long! Its proper length must be no more than 32.",
                    "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (jTable5.getRowCount() > 0) {
            for (int i = 0; i < jTable5.getRowCount(); i++) {
                // Two rules are checked here. Column 1 of jTable5 holds the ID and column 2 the
                // name, and both must be unique. A row with a matching ID is reported before its
                // name is compared.
                if (profilePanel4.jSpinner1.getValue().toString().equals(jTable5.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                            "The ID has existed!",
                            "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                } else if (profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i, 2).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                            "The name has existed!",
                            "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }

        try {
            MulticastProfileTemplate xdSLLineProfile = null;
            // When the spinner holds an Integer, hashCode returns the int itself, so an ID of 7 is
            // looked up and stored under the key "7", matching column 1 of jTable5.
            xdSLLineProfile = (MulticastProfileTemplate) storageAPI.getObject(profilePanel4.jSpinner1.getValue().hashCode() + "", "MulticastProfileTemplate");
            if (xdSLLineProfile != null) {
                return;
            }

            MulticastProfileTemplate profileTemplate = new MulticastProfileTemplate();
            profileTemplate.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
            profileTemplate.setProfileName(profilePanel4.jTextField1.getText());
            profileTemplate.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            // The rate is read the same way: an Integer's hashCode is its value.
            profileTemplate.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
            profileTemplate.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());

            storageAPI.addObject(profileTemplate, profilePanel4.jSpinner1.getValue().hashCode() + "");
        } catch (Exception e) {
            e.printStackTrace();

        }
        profileDlg4.setVisible(false);
    }

    /**
     * Checks the service name against jTable4 and storage, then stores the bitmap that
     * ProfileListBitmap.getProfileListBitmap0 builds from the form's table.
     */
    public void add3() {

        if (profilePanel3.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                    "Data is blank!",
                    "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel3.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                    "Invalid Profile name!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);

            return;
        }
        if (profilePanel3.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                    "Profile name is too long! Its proper length must be no more than 32.",
                    "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (jTable4.getRowCount() > 0) {
            for (int i = 0; i < jTable4.getRowCount(); i++) {
                if (profilePanel3.jTextField1.getText().equals(jTable4.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                            "The name has existed!",
                            "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }

        try {
            MulticastServiceProfileTemplate xdSLLineProfile = null;
            xdSLLineProfile = (MulticastServiceProfileTemplate) storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            if (xdSLLineProfile != null) {
                return;
            }

            MulticastServiceProfileTemplate profileTemplate = new MulticastServiceProfileTemplate();
            profileTemplate.setProfileName(profilePanel3.jTextField1.getText());
            // Ending an open cell edit first commits a checkbox the user just clicked; otherwise
            // the bitmap would be built without that change.
            if (profilePanel3.jTable1.isEditing()) {
                profilePanel3.jTable1.getCellEditor().stopCellEditing();
            }
            // Keeps characters 1 to 300 of the bitmap's text and drops the first. Text shorter
            // than 301 characters throws StringIndexOutOfBoundsException, which the catch prints,
            // and the dialog still closes below.
            profileTemplate.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1, 301));
            storageAPI.addObject(profileTemplate, profilePanel3.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Resets the service form the same way its Cancel handler does.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }

    /**
     * IP traffic template: name checks against jTable3 and storage, then priority and upstream
     * limit stored as combo indexes and the downstream rate as the spinner's int.
     */
    public void add2() {

        if (profilePanel2.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                    "Data is blank!",
                    "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel2.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                    "Invalid Profile name!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);

            return;
        }
        if (profilePanel2.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                    "Profile name is too long! Its proper length must be no more than 32.",
                    "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (jTable3.getRowCount() > 0) {
            for (int i = 0; i < jTable3.getRowCount(); i++) {
                if (profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                            "The name has existed!",
                            "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }

        try {
            IPTrafficProfileTemplate xdSLLineProfile = null;
            xdSLLineProfile = (IPTrafficProfileTemplate) storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
            if (xdSLLineProfile != null) {
                return;
            }

            IPTrafficProfileTemplate profileTemplate = new IPTrafficProfileTemplate();
            profileTemplate.setProfileName(profilePanel2.jTextField1.getText());
            profileTemplate.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
            profileTemplate.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
            profileTemplate.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
            storageAPI.addObject(profileTemplate, profilePanel2.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();

        }
        profileDlg2.setVisible(false);
    }

    /**
     * Alarm template: name checks first. Then each of the twelve thresholds is stored from its
     * field when its box is ticked and as 0 otherwise, the value that refreshdlg1 and
     * refreshtable1 read as off.
     */
    public void add1() {
        if (profilePanel1.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                    "Data is blank!", "XDSL Profile Template",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                    null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel1.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                    "Invalid Profile name!",
                    "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (profilePanel1.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                    "Profile name is too long!" + " "
                            + "Its proper length must be no more than 32.",
                    "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (jTable2.getRowCount() > 0) {
            for (int i = 0; i < jTable2.getRowCount(); i++) {
                if (profilePanel1.jTextField1.getText().equals(
                        jTable2.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil
                            .getWindow(profilePanel1),
                            "The name has existed!",
                            "XDSL Profile Template",
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }
        // A record already stored under the name makes the method return before the dialog closes,
        // with no warning.
        try {
            PMProfileTemplate profileObject = (PMProfileTemplate) storageAPI
                    .getObject(profilePanel1.jTextField1.getText(),
                            "PMProfileTemplate");
            if (profileObject != null) {
                return;
            }

            profileObject = new PMProfileTemplate();
            profileObject.setProfileName(profilePanel1.jTextField1.getText());
            // The field's value goes through toString and parseInt. A value that does not parse
            // throws NumberFormatException, which the catch prints, and the dialog then closes
            // without storing anything.
            if (profilePanel1.jCheckBox1.isSelected()) {
                profileObject.setAtuc15MinES(Integer
                        .parseInt(profilePanel1.jTextField2.getValue()
                                .toString()));
            } else {
                profileObject.setAtuc15MinES(0);
            }
            if (profilePanel1.jCheckBox2.isSelected()) {
                profileObject.setAtuc15MinSES(Integer
                        .parseInt(profilePanel1.jTextField3.getValue()
                                .toString()));
            } else {
                profileObject.setAtuc15MinSES(0);
            }
            if (profilePanel1.jCheckBox3.isSelected()) {
                profileObject.setAtuc15MinUAS(Integer
                        .parseInt(profilePanel1.jTextField4.getValue()
                                .toString()));
            } else {
                profileObject.setAtuc15MinUAS(0);
            }
            if (profilePanel1.jCheckBox7.isSelected()) {
                profileObject.setAtur15MinES(Integer
                        .parseInt(profilePanel1.jTextField8.getValue()
                                .toString()));
            } else {
                profileObject.setAtur15MinES(0);
            }
            if (profilePanel1.jCheckBox8.isSelected()) {
                profileObject.setAtur15MinSES(Integer
                        .parseInt(profilePanel1.jTextField9.getValue()
                                .toString()));
            } else {
                profileObject.setAtur15MinSES(0);
            }
            if (profilePanel1.jCheckBox9.isSelected()) {
                profileObject.setAtur15MinUAS(Integer
                        .parseInt(profilePanel1.jTextField10.getValue()
                                .toString()));
            } else {
                profileObject.setAtur15MinUAS(0);
            }

            if (profilePanel1.jCheckBox4.isSelected()) {
                profileObject.setAtuc1DayES(Integer
                        .parseInt(profilePanel1.jTextField5.getValue()
                                .toString()));
            } else {
                profileObject.setAtuc1DayES(0);
            }
            if (profilePanel1.jCheckBox5.isSelected()) {
                profileObject.setAtuc1DaySES(Integer
                        .parseInt(profilePanel1.jTextField6.getValue()
                                .toString()));
            } else {
                profileObject.setAtuc1DaySES(0);
            }
            if (profilePanel1.jCheckBox6.isSelected()) {
                profileObject.setAtuc1DayUAS(Integer
                        .parseInt(profilePanel1.jTextField7.getValue()
                                .toString()));
            } else {
                profileObject.setAtuc1DayUAS(0);
            }
            if (profilePanel1.jCheckBox10.isSelected()) {
                profileObject.setAtur1DayES(Integer
                        .parseInt(profilePanel1.jTextField11.getValue()
                                .toString()));
            } else {
                profileObject.setAtur1DayES(0);
            }
            if (profilePanel1.jCheckBox11.isSelected()) {
                profileObject.setAtur1DaySES(Integer
                        .parseInt(profilePanel1.jTextField12.getValue()
                                .toString()));
            } else {
                profileObject.setAtur1DaySES(0);
            }
            if (profilePanel1.jCheckBox12.isSelected()) {
                profileObject.setAtur1DayUAS(Integer
                        .parseInt(profilePanel1.jTextField13.getValue()
                                .toString()));
            } else {
                profileObject.setAtur1DayUAS(0);
            }
            storageAPI.addObject(profileObject, profilePanel1.jTextField1
                    .getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg1.setVisible(false);
    }

    /**
     * Saves a line template. Checks run in this order and stop at the first failure with a
     * warning, leaving the dialog open: name blank, invalid or over 32 characters; no line
     * standard ticked; L2 max above downstream max; L2 min above L2 max; name already in jTable1;
     * rate min not below max; SNR margins out of order.
     */
    public void add0() {
        if (profilePanel0.profileNameTF.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                    "Data is blank!", "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                    null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel0.profileNameTF.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                    "Invalid Profile name!",
                    "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (profilePanel0.profileNameTF.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                    "Line Profile name is too long!"
                            + "Its proper length must be no more than 32.",
                    "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // The tests are joined with the non-short-circuit &, which evaluates all eight, and the
        // condition holds only when every box is clear.
        if ((!profilePanel0.jCheckBox1.isSelected())
                & (!profilePanel0.jCheckBox2.isSelected())
                & (!profilePanel0.jCheckBox3.isSelected())
                & (!profilePanel0.jCheckBox4.isSelected())
                & (!profilePanel0.jCheckBox5.isSelected())
                & (!profilePanel0.jCheckBox6.isSelected())
                & (!profilePanel0.jCheckBox7.isSelected())
                & (!profilePanel0.jCheckBox8.isSelected())) {
            showMessage("you must select one or more items from Line Standard!");
            return;
        }
        
        // jSpinner24 is the L2 maximum and jSpinner5 the downstream maximum, compared as parsed
        // ints. The form switches to its tab 4 before the warning so the field is visible.
        if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) >
            Integer.parseInt(profilePanel0.jSpinner5.getValue().toString())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                "L2 State Max Rate value shouldn't be greater than Downstream Max Rate.",
                "Invalid Line Profile name",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null);
            return;
        }
        // jSpinner23 is the L2 minimum. Equal values pass, because the test is strictly greater
        // than.
        if (Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()) >
            Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                "L2 State Min Rate value shouldn't be greater than L2 State Max Rate value.",
                "Invalid Line Profile name",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null);
            return;
        }
        // Compares with the names now shown in jTable1; the storage lookup further down covers
        // anything not on screen.
        if (jTable1.getRowCount() > 0) {
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                if (profilePanel0.profileNameTF.getText().equals(
                        jTable1.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil
                            .getWindow(profilePanel0),
                            "The name has existed!", "XDSL Profile",
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }
        // jRadioButton3 is the fixed rate mode. In that mode the max fields are not stored (the
        // min values are used for both), so the min-below-max check is skipped. Otherwise each min
        // must be strictly below its max: min 64 with max 2976 passes, while 2976 with 2976 fails.
        if (!profilePanel0.jRadioButton3.isSelected()) {
            if (((profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2
                    .getValue().hashCode())
                    || (profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5
                            .getValue().hashCode()))) {

                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }
        }

        // Adaptive at runtime (jRadioButton5) uses all five SNR margins, so each must be strictly
        // above the next: max > up-shift > target > down-shift > min, for ATUC (spinners 9 to 13)
        // and for ATUR (16 to 20). The first pair that breaks the order chooses the message.
        if (profilePanel0.jRadioButton5.isSelected()) {
            if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10
                    .getValue().hashCode())
                    || (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17
                            .getValue().hashCode())) {

                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }
            if ((profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11
                    .getValue().hashCode())
                    || (profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18
                            .getValue().hashCode())) {

                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }
            if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12
                    .getValue().hashCode())
                    || (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19
                            .getValue().hashCode())) {

                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }
            if ((profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13
                    .getValue().hashCode())
                    || (profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20
                            .getValue().hashCode())) {

                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        } else {
            // The other modes store zero shift margins, so only max > target > min is required;
            // the defaults 310, 60 and 0 pass.
            if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11
                    .getValue().hashCode())
                    || (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18
                            .getValue().hashCode())) {

                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }
            if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13
                    .getValue().hashCode())
                    || (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20
                            .getValue().hashCode())) {

                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        }
        // Existence check in storage. If a record is already there, the method returns silently
        // with the dialog still open, and v2 stays untouched because lineStandardDataAcces has not
        // yet run.
        try {
            LineProfileTemplate profileObject = (LineProfileTemplate) storageAPI
                    .getObject(profilePanel0.profileNameTF.getText(),
                            "LineProfileTemplate");

            if (profileObject != null) {
                return;
            }

            profileObject = new LineProfileTemplate();
            int lineType = 0;
            int rateMode = 0;
            // jRadioButton1 gives line type 3 (interleave) and jRadioButton2 gives 2 (fast). Rate
            // mode is 1 fixed, 2 adaptive at startup and 3 adaptive at runtime, the codes that
            // refreshtable0 turns into text.
            if (profilePanel0.jRadioButton1.isSelected()) {
                lineType = 3;
            } else if (profilePanel0.jRadioButton2.isSelected()) {
                lineType = 2;
            }

            if (profilePanel0.jRadioButton3.isSelected()) {
                rateMode = 1;
            } else if (profilePanel0.jRadioButton4.isSelected()) {
                rateMode = 2;
            } else if (profilePanel0.jRadioButton5.isSelected()){
                rateMode = 3;
            }

            profileObject.setConfProfileLineType(lineType);
            profileObject.setProfileName(profilePanel0.profileNameTF.getText());
            profileObject.setAtucConfRateMode(rateMode);
            // The rate-channel ratio is stored as 0 for both ends.
            profileObject.setAtucConfRateChanRatio(0);
            profileObject
                    .setAtucConfTargetSnrMgn(profilePanel0.jSpinner11
                            .getValue().hashCode());
            profileObject.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9
                    .getValue().hashCode());
            profileObject.setAtucConfMinSnrMgn(profilePanel0.jSpinner13
                    .getValue().hashCode());
            profileObject.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12
                    .getValue().hashCode());
            profileObject.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10
                    .getValue().hashCode());
            profileObject.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7
                    .getValue().hashCode());
            profileObject.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8
                    .getValue().hashCode());
            profileObject
                    .setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6
                            .getValue().hashCode());
            profileObject.setAturConfRateMode(rateMode);
            profileObject.setAturConfRateChanRatio(0);
            profileObject
                    .setAturConfTargetSnrMgn(profilePanel0.jSpinner18
                            .getValue().hashCode());
            profileObject.setAturConfMaxSnrMgn(profilePanel0.jSpinner16
                    .getValue().hashCode());
            profileObject.setAturConfMinSnrMgn(profilePanel0.jSpinner20
                    .getValue().hashCode());
            profileObject.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19
                    .getValue().hashCode());
            profileObject.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17
                    .getValue().hashCode());
            profileObject.setAturConfMinUpshiftTime(profilePanel0.jSpinner14
                    .getValue().hashCode());
            profileObject.setAturConfMinDownshiftTime(profilePanel0.jSpinner15
                    .getValue().hashCode());
            profileObject
                    .setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3
                            .getValue().hashCode());
            profileObject
                    .setAtucConfMaxNominalPSD(profilePanel0.jSpinner22
                            .getValue().hashCode());
            profileObject.setAturConfMaxNominalPSD(profilePanel0.jSpinner21
                    .getValue().hashCode());

            // update fast/interleaved min tx rate
            profileObject.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            // Minimum rates go into both the fast and the interleave fields, times 1000, so a
            // spinner value of 64 is stored as 64000 and refreshtable0 shows it as 64.
            profileObject.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileObject.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileObject.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);

            // Fast mode stores zero interleave delays; interleave mode keeps the spinner values
            // already written above.
            if (profilePanel0.jRadioButton1.isSelected()) {
                profileObject
                        .setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6
                                .getValue().hashCode());
                profileObject
                        .setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3
                                .getValue().hashCode());

            } else if (profilePanel0.jRadioButton2.isSelected()) {
                profileObject
                        .setAtucChanConfMaxInterleaveDelay(0);
                profileObject
                        .setAturChanConfMaxInterleaveDelay(0);
            }

            // Fixed mode: shift margins and shift times become 0, and the max rates equal the min
            // spinners, so min and max are stored alike. Startup mode also zeroes the shift values
            // but takes the max spinners. Runtime mode keeps the shift values and takes the max
            // spinners.
            if (profilePanel0.jRadioButton3.isSelected()) {
                profileObject.setAtucConfDownshiftSnrMgn(0);
                profileObject.setAtucConfUpshiftSnrMgn(0);
                profileObject.setAtucConfMinDownshiftTime(0);
                profileObject.setAtucConfMinUpshiftTime(0);

                profileObject.setAturConfDownshiftSnrMgn(0);
                profileObject.setAturConfUpshiftSnrMgn(0);
                profileObject.setAturConfMinDownshiftTime(0);
                profileObject.setAturConfMinUpshiftTime(0);

                profileObject.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
                profileObject.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
                profileObject.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
                profileObject.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);

            } else if (profilePanel0.jRadioButton4.isSelected()) {
                profileObject.setAtucConfDownshiftSnrMgn(0);
                profileObject.setAtucConfUpshiftSnrMgn(0);
                profileObject.setAtucConfMinDownshiftTime(0);
                profileObject.setAtucConfMinUpshiftTime(0);

                profileObject.setAturConfDownshiftSnrMgn(0);
                profileObject.setAturConfUpshiftSnrMgn(0);
                profileObject.setAturConfMinDownshiftTime(0);
                profileObject.setAturConfMinUpshiftTime(0);

                profileObject.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                profileObject.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                profileObject.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
                profileObject.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
            } else if (profilePanel0.jRadioButton5.isSelected()) {
                profileObject.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                profileObject.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                profileObject.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
                profileObject.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
            }

            // update L2 and L0 parameters
            int powerMode = 0;
            // jRadioButton6 stores power mode 1 and jRadioButton7 stores 0, which refreshdlg0 maps
            // back to the same radios.
            if (profilePanel0.jRadioButton6.isSelected()) {
                powerMode = 1;
            } else if (profilePanel0.jRadioButton7.isSelected()) {
                powerMode = 0;
            }
            profileObject.setPowerMode(powerMode);
            // L2 rates are stored as typed; addNewProfile0 multiplies them by 1000 when sending.
            profileObject.setPowerL2MinRate(Integer.parseInt(
                profilePanel0.jSpinner23.getValue().toString()));
            profileObject.setPowerL2MaxRate(Integer.parseInt(
                profilePanel0.jSpinner24.getValue().toString()));
            profileObject.setPowerL0Time(Integer.parseInt(
                profilePanel0.jSpinner25.getValue().toString()));
            profileObject.setPowerL2Time(Integer.parseInt(
                profilePanel0.jSpinner26.getValue().toString()));

            // update L3 parameters
            int cpeL3State = 0;
            // Accept stores 1 and any other choice stores 0; the MinINP combos that follow are
            // stored as indexes.
            if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected()) {
                cpeL3State = 1;
            }
            profileObject.setCpeL3State(cpeL3State);
            profileObject.setAtucMinINP(profilePanel0.jComboBox2.getSelectedIndex());
            profileObject.setAturMinINP(profilePanel0.jComboBox1.getSelectedIndex());

            // update line standard parameters
            profileObject.setLineStandard(lineStandardDataAcces());


            // Stored under the profile name; the line-standard value above came from
            // lineStandardDataAcces, which added into v2.
            storageAPI.addObject(profileObject, profilePanel0.profileNameTF.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resets the sum for the next call of lineStandardDataAcces. This line is reached after a
        // store or an exception, but not after the silent return above.
        v2 = 0;
        profileDlg0.setVisible(false);
    }

    /**
     * Replaces the template whose name is in the locked name field. It checks that a record
     * exists, then stores a new object built entirely from the form with updateObject under the
     * same name. The name is not checked again, because Modify opens the form with that field
     * locked.
     */
    public void modify5() {
        try {
            TrafficPolicingProfile00x2Template profileObject = (TrafficPolicingProfile00x2Template) storageAPI
                    .getObject(profilePanel6.jTextField1.getText(),
                            "TrafficPolicingProfile00x2Template");
            if (profileObject == null) {
                return;
            }
            // The stored object is not reused; every field is taken from the form, so nothing from
            // the old record survives.
            profileObject = new TrafficPolicingProfile00x2Template();

            profileObject.setProfileName(profilePanel6.jTextField1.getText());
            profileObject
                    .setCIR(Integer.parseInt(profilePanel6.jSpinner1.getValue()
                            .toString()));
            profileObject
                    .setCBS(Integer.parseInt(profilePanel6.jSpinner2.getValue()
                            .toString()));
            profileObject
                    .setPIR(Integer.parseInt(profilePanel6.jSpinner3.getValue()
                            .toString()));
            profileObject
                    .setPBS(Integer.parseInt(profilePanel6.jSpinner4.getValue()
                            .toString()));
            profileObject
                    .setCIR_CBS_Action(profilePanel6.jComboBox1
                            .getSelectedIndex());
            profileObject
                    .setPIR_PBS_Action(profilePanel6.jComboBox2
                            .getSelectedIndex());
            storageAPI.updateObject(profileObject, profilePanel6.jTextField1
                    .getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg6.setVisible(false);
    }

    /**
     * Keyed by the ID spinner, which Modify and Detail disable, so the record replaced is the one
     * that was loaded. The ID and rate come from the Integer's hashCode, which is its value.
     */
    public void modify4()
    {

        try
        {
            MulticastProfileTemplate obj = (MulticastProfileTemplate) storageAPI.getObject("" + profilePanel4.jSpinner1.getValue().hashCode(), "MulticastProfileTemplate");
            if (obj == null) {
                return;
            }
            final MulticastProfileTemplate template = new MulticastProfileTemplate();
            template.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
            template.setProfileName(profilePanel4.jTextField1.getText());
            template.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            template.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
            template.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
            storageAPI.updateObject(template, "" + profilePanel4.jSpinner1.getValue().hashCode());

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        profileDlg4.setVisible(false);


    }

    /**
     * Replaces the service template's bitmap with one built from the current form table, after
     * committing any open cell edit, and keeps characters 1 to 300 as add3 does.
     */
    public void modify3()
    {

        try
        {
            MulticastServiceProfileTemplate obj = (MulticastServiceProfileTemplate) storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            if (obj == null)
            {
                return;
            }
            else
            {

                final MulticastServiceProfileTemplate template = new MulticastServiceProfileTemplate();
                template.setProfileName(profilePanel3.jTextField1.getText());
                // getCellEditor returns null when no cell is being edited, so the null check
                // covers that case.
                TableCellEditor tableCellEditor = profilePanel3.jTable1.getCellEditor();
                if (tableCellEditor != null)
                {
                    tableCellEditor.stopCellEditing();
                }
                template.setProfileBitMap(ProfileListBitmap.
                                getProfileListBitmap0(profilePanel3.jTable1).toString()
                                .substring(1, 301));

                storageAPI.updateObject(template, profilePanel3.jTextField1.getText());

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
     * Rebuilds the IP traffic record from the form under the locked name, storing the combo
     * indexes and the spinner's int as add2 does.
     */
    public void modify2()
    {

        try
        {
            IPTrafficProfileTemplate obj = (IPTrafficProfileTemplate) storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
            if (obj == null)
            {

                return;
            }
            else
            {

                final IPTrafficProfileTemplate template = new IPTrafficProfileTemplate();
                template.setProfileName(profilePanel2.jTextField1.getText());
                template.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
                template.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
                template.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
                storageAPI.updateObject(template, profilePanel2.jTextField1.getText());

            }
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

        profileDlg2.setVisible(false);

    }

    /**
     * Rebuilds the alarm record from the form under the locked name: a ticked box stores its
     * field's value and an unticked box stores 0, exactly as add1 does.
     */
    public void modify1()
    {

        try
        {
            PMProfileTemplate obj = (PMProfileTemplate) storageAPI.getObject(profilePanel1.jTextField1.getText(), "PMProfileTemplate");
            if (obj == null)
            {
                return;
            }
            else
            {

                final PMProfileTemplate template = new PMProfileTemplate();
                template.setProfileName(profilePanel1.jTextField1.getText());

                if (profilePanel1.jCheckBox1.isSelected())
                {
                    template.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
                }
                else
                {
                    template.setAtuc15MinES(0);
                }

                if (profilePanel1.jCheckBox2.isSelected())
                {
                    template.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
                }
                else
                {
                    template.setAtuc15MinSES(0);
                }

                if (profilePanel1.jCheckBox3.isSelected())
                {
                    template.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
                }
                else
                {
                    template.setAtuc15MinUAS(0);
                }

                if (profilePanel1.jCheckBox7.isSelected())
                {
                    template.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
                }
                else
                {
                    template.setAtur15MinES(0);
                }

                if (profilePanel1.jCheckBox8.isSelected())
                {
                    template.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
                }
                else
                {
                    template.setAtur15MinSES(0);
                }

                if (profilePanel1.jCheckBox9.isSelected())
                {
                    template.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
                }
                else
                {
                    template.setAtur15MinUAS(0);
                }

                if (profilePanel1.jCheckBox4.isSelected())
                {
                    template.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
                }
                else
                {
                    template.setAtuc1DayES(0);
                }

                if (profilePanel1.jCheckBox5.isSelected())
                {
                    template.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
                }
                else
                {
                    template.setAtuc1DaySES(0);
                }

                if (profilePanel1.jCheckBox6.isSelected())
                {
                    template.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
                }
                else
                {
                    template.setAtuc1DayUAS(0);
                }

                if (profilePanel1.jCheckBox10.isSelected())
                {
                    template.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
                }
                else
                {
                    template.setAtur1DayES(0);
                }

                if (profilePanel1.jCheckBox11.isSelected())
                {
                    template.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
                }
                else
                {
                    template.setAtur1DaySES(0);
                }

                if (profilePanel1.jCheckBox12.isSelected())
                {
                    template.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
                }
                else
                {
                    template.setAtur1DayUAS(0);
                }

                storageAPI.updateObject(template, profilePanel1.jTextField1.getText());


            }
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

        profileDlg1.setVisible(false);
    }

    /**
     * Warning box owned by the panel's frame; the line-form checks and the download thread use it.
     */
    public void showMessage(String mes)
    {
        JOptionPane.showConfirmDialog(UIUtil.
                        getFrame(this), mes, "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
    }

    /**
     * Uses the same field rules as add0 except for the name length, NameCheck and duplicate
     * checks, because the name cannot change here. The record is rebuilt from the form and
     * replaces the stored one; the rate check runs before the line-standard check here, the
     * reverse of add0.
     */
    public void modify0()
    {

        if (profilePanel0.profileNameTF.getText().equals(""))
        {
            JOptionPane.showConfirmDialog(UIUtil.
                            getWindow(profilePanel0), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // Fixed rate mode skips this check, as in add0, because its max rates are taken from the
        // min spinners.
        if (!profilePanel0.jRadioButton3.isSelected())
        {
            if (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode() || profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode())
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }
        }

        if ((!profilePanel0.jCheckBox1.isSelected()) & (!profilePanel0.jCheckBox2.isSelected()) & (!profilePanel0.jCheckBox3.isSelected()) & (!profilePanel0.jCheckBox4.isSelected()) & (!profilePanel0.jCheckBox5.isSelected()) & (!profilePanel0.jCheckBox6.isSelected()) & (!profilePanel0.jCheckBox7.isSelected()) & (!profilePanel0.jCheckBox8.isSelected()))
        {
            showMessage("you must select one or more items from Line Standard!");
            return;
        }
        if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) >
                        Integer.parseInt(profilePanel0.jSpinner5.getValue().toString()))
        {
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "L2 State Max Rate value shouldn't be greater than Downstream Max Rate.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()) >
                        Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()))
        {
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "L2 State Min Rate value shouldn't be greater than L2 State Max Rate value.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // Runtime mode needs max > up-shift > target > down-shift > min on both ends; the else
        // branch needs only max > target > min.
        if (profilePanel0.jRadioButton5.isSelected())
        {
            if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode() || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode())
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }
            else if (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode() || profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }
            else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode() || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode())
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }
            else if (profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode() || profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode())
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        }
        else
        {
            if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode() || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }
            else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode() || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode())
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        }
        try
        {
            // If no record is stored under the name, the method returns with the dialog still open
            // and v2 untouched.
            LineProfileTemplate obj = (LineProfileTemplate) storageAPI.getObject(profilePanel0.profileNameTF.getText(), "LineProfileTemplate");
            if (obj == null)
            {
                return;
            }
            else
            {
                final LineProfileTemplate template = new LineProfileTemplate();
                int lineType = 0;
                int rateMode = 0;
                if (profilePanel0.jRadioButton1.isSelected())
                {
                    lineType = 3;
                }
                else if (profilePanel0.jRadioButton2.isSelected())
                {
                    lineType = 2;
                }
                if (profilePanel0.jRadioButton3.isSelected())
                {
                    rateMode = 1;
                }
                else if (profilePanel0.jRadioButton4.isSelected())
                {
                    rateMode = 2;
                }
                else if (profilePanel0.jRadioButton5.isSelected())
                {
                    rateMode = 3;
                }
                template.setConfProfileLineType(lineType); // 3: interleaved, 2: fast

                template.setProfileName(profilePanel0.profileNameTF.getText());

                template.setAtucConfRateMode(rateMode);

                template.setAtucConfRateChanRatio(0); // Fixed value is 0

                template.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
                template.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
                template.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
                template.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
                template.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
                template.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
                template.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
                template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());

                template.setAturConfRateMode(rateMode);

                template.setAturConfRateChanRatio(0); // Fixed value is 0
                template.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
                template.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
                template.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
                template.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
                template.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
                template.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
                template.setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
                template.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());

                template.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());
                template.setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());
                // Rates are stored multiplied by 1000
                template.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
                template.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
                template.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
                template.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);


                // The interleave delays were already written above; this branch sets them again
                // for interleave and zeroes them for fast.
                if (profilePanel0.jRadioButton1.isSelected())
                {
                    // Interleaved
                    template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
                    template.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());

                }
                else if (profilePanel0.jRadioButton2.isSelected())
                {
                    // Fast

                    template.setAtucChanConfMaxInterleaveDelay(0);
                    template.setAturChanConfMaxInterleaveDelay(0);
                }

                // Same three rate-mode cases as add0: fixed and startup zero the shift values,
                // fixed copies the min rates into the max fields, and runtime keeps every margin.
                if (profilePanel0.jRadioButton3.isSelected())
                {
                    // Not adaptive

                    template.setAtucConfDownshiftSnrMgn(0);
                    template.setAtucConfUpshiftSnrMgn(0);

                    template.setAtucConfMinDownshiftTime(0);
                    template.setAtucConfMinUpshiftTime(0);

                    template.setAturConfDownshiftSnrMgn(0);
                    template.setAturConfUpshiftSnrMgn(0);

                    template.setAturConfMinDownshiftTime(0);
                    template.setAturConfMinUpshiftTime(0);

                    template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
                    template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
                    template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
                    template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);

                }
                else if (profilePanel0.jRadioButton4.isSelected())
                {
                    // Adaptive at startup

                    template.setAtucConfDownshiftSnrMgn(0);
                    template.setAtucConfUpshiftSnrMgn(0);

                    template.setAtucConfMinDownshiftTime(0);
                    template.setAtucConfMinUpshiftTime(0);

                    template.setAturConfDownshiftSnrMgn(0);
                    template.setAturConfUpshiftSnrMgn(0);

                    template.setAturConfMinDownshiftTime(0);
                    template.setAturConfMinUpshiftTime(0);

                    template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                    template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                    template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
                    template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
                }
                else if (profilePanel0.jRadioButton5.isSelected())
                {
                    // Adaptive at runtime

                    template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                    template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                    template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
                    template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
                }
                int powerMode = 0;
                if (profilePanel0.jRadioButton6.isSelected())
                {
                    powerMode = 1;
                }
                else if (profilePanel0.jRadioButton7.isSelected())
                {
                    powerMode = 0;
                }
                template.setPowerMode(powerMode);
                template.setPowerL2MinRate(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()));
                template.setPowerL2MaxRate(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()));
                template.setPowerL0Time(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString()));
                template.setPowerL2Time(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString()));

                int cpeL3State = 0;
                if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
                {
                    cpeL3State = 1;
                }
                template.setCpeL3State(cpeL3State);
                template.setAtucMinINP(profilePanel0.jComboBox2.getSelectedIndex());
                template.setAturMinINP(profilePanel0.jComboBox1.getSelectedIndex());
                // lineStandardDataAcces adds into v2, which is reset to 0 below, after the update.
                template.setLineStandard(lineStandardDataAcces());

                storageAPI.updateObject(template, profilePanel0.profileNameTF.getText());
            }
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

        // Reached after an update or an exception, but not after the early return when no record
        // exists.
        v2 = 0;
        profileDlg0.setVisible(false);

    }


    /**
     * Same effect as a tab change without changing tabs: reloads the current panel's table.
     */
    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

  /**
   * Collects the names in column 1 of rows whose checkbox in column 0 is ticked, for panels 0, 1
   * and 2; any other panel gives an empty Vector. The argument is not read, and the field
   * this.panel decides which table is used.
   */
  public Vector getSelectedProfile(int panel) {
    Vector profiles = new Vector();

    if (this.panel == 0) {
      DefaultTableModel tableadlsl = (DefaultTableModel) jTable1.getModel();
      if (tableadlsl.getRowCount() != 0) {
        for (int i = 0; i < tableadlsl.getRowCount(); i++) {
          // Column 0 is cast to Boolean. Rows added by the refresh methods start with Boolean
          // false, and the checkbox editor keeps the value Boolean.
          Boolean state = (Boolean) tableadlsl.getValueAt(i, 0);
          if (state.booleanValue()) {
            profiles.add(tableadlsl.getValueAt(i, 1).toString());
          }
        }
      }

    }
    else if (this.panel == 1) {
      DefaultTableModel tablethreshold = (DefaultTableModel) jTable2.getModel();
      if (tablethreshold.getRowCount() != 0) {
        for (int i = 0; i < tablethreshold.getRowCount(); i++) {
          Boolean state = (Boolean) tablethreshold.getValueAt(i, 0);
          if (state.booleanValue()) {
          profiles.add(tablethreshold.getValueAt(i, 1).toString());
          }
        }
      }

    }
    else if (this.panel == 2) {
      DefaultTableModel tablePoliceing = (DefaultTableModel) jTable6.getModel();
      if (tablePoliceing.getRowCount() != 0) {
        for (int i = 0; i < tablePoliceing.getRowCount(); i++) {
          Boolean state = (Boolean) tablePoliceing.getValueAt(i, 0);
          if (state.booleanValue()) {
            profiles.add(tablePoliceing.getValueAt(i, 1).toString());
          }
        }
      }

    }

    return profiles;
  }

  /**
   * Download action for panels 0 to 2. After Yes, the work runs on a new thread: take the ticked
   * names, size the progress bar to their count, ask whether the device table already holds rows,
   * and download only into an empty table. For panels 3 and 4, confirm stays -1 and nothing
   * happens.
   */
  public void templateBtn_actionPerformed(ActionEvent e) {
    int confirm = -1;
    if (panel == 0) {
      confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Line porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
    }
    else if (panel == 1) {
      confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Alarm porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
    }
    else if (panel == 2) {
      confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Traffic Policing porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
    }

    // JOptionPane.YES_OPTION is 0, so only a Yes answer continues.
    if (confirm == 0) {
      Thread thread = new Thread(new Runnable() {
        public void run() {
              setBusyCursor();
              setBtnState(false);
              // Reads the panel field when the thread runs, so it uses whichever tab is current at
              // that moment.
              Vector profiles = getSelectedProfile(panel);

              // Nothing ticked: show a message, restore the controls and reset the bar to 0.
              if (profiles == null || profiles.size() == 0) {
                showMessage("No profile template in table is selected.\nPlease secleted some profile templates first!");

                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(0);
                return;
              }

              // The maximum is the number of selected profiles, while the loops below count every
              // stored template, so the bar can reach its maximum before the last SET.
              jProgressBar1.setMaximum(profiles.size());

              if (panel == 0) {
                // hasAdslLineProfile returns -1 when the query failed (its message has already
                // been shown), 1 when the device table has rows and 0 when it is empty. Only 0
                // leads to the download.
                int ret = hasAdslLineProfile();
                if (ret == -1) {
                      setBtnState(true);
                      setNormalCursor();
                      jProgressBar1.setValue(jProgressBar1.getMaximum());
                  
                }
                else if (ret == 1) {
                  showDialog("Please delete all Line profiles in profile list at first!");
                      setBtnState(true);
                      setNormalCursor();
                      jProgressBar1.setValue(jProgressBar1.getMaximum());
                 
                }
                else if (ret == 0) {
                  // addNewProfile0 returns false at the first SET that fails or times out; SETs
                  // sent before it have already taken effect.
                  if (addNewProfile0(profiles) == false) {
                    showDialog("Download to NE failed!");
                        setBtnState(true); 
                        setNormalCursor();
                        jProgressBar1.setValue(jProgressBar1.getMaximum());
               
                  }
                  else {
                    showDialog("Download to NE finished!");
                        setBtnState(true);
                        setNormalCursor();
                        jProgressBar1.setValue(jProgressBar1.getMaximum());
                  }
                }
              }
              else if (panel == 1) {
                int ret = hasPmThresholdProfile();
                if (ret == -1) {
                       setBtnState(true);
                       setNormalCursor();
                       jProgressBar1.setValue(jProgressBar1.getMaximum());
                 
                }
                else if (ret == 1) {
                  showDialog("Please delete all Alarm profiles in profile list at first!");
                        setBtnState(true);
                        setNormalCursor();
                        jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
                else if (ret == 0) {
                  if (addNewProfile1(profiles) == false) {
                    showDialog("Download to NE failed!");
                        setBtnState(true); 
                        setNormalCursor();
                        jProgressBar1.setValue(jProgressBar1.getMaximum());
                  }
                  else {
                    showDialog("Download to NE finished!");
                        setBtnState(true);
                        setNormalCursor();
                        jProgressBar1.setValue(jProgressBar1.getMaximum());
                  }
                }
                
              }
              else if (panel == 2) {
                int ret = hasTrafficPolicingProfile();
                if (ret == -1) {
                  setBtnState(true); 
                  setNormalCursor();
                  jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
                else if (ret == 1) {
                  showDialog("Please delete all Traffic Policing profiles in profile list at first!");
                      setBtnState(true);
                      setNormalCursor();
                      jProgressBar1.setValue(jProgressBar1.getMaximum());
                }
                else if (ret == 0) {
                  if (addNewProfile5(profiles) == false) {
                    showDialog("Download to NE failed!");
                          setBtnState(true);
                          setNormalCursor();
                          jProgressBar1.setValue(jProgressBar1.getMaximum());
                  }
                  else {
                    showDialog("Download to NE finished!");
                      setBtnState(true);
                      setNormalCursor();
                      jProgressBar1.setValue(jProgressBar1.getMaximum());
                  }
                }
              }
            }

      });
      thread.start();
    }
  }

  /**
   * Plain information box owned by the panel's frame, used for the download outcome.
   */
  public void showDialog(String message) {
    JOptionPane.showMessageDialog(UIUtil.getFrame(this), message);
  }


  // Returns 1 if the table has entries, 0 if it is empty, -1 if the query failed.
  public int hasAdslLineProfile() {
    String adslLineProfileTable = ".1.3.6.1.2.1.10.94.1.1.14.1.30";
    // A GET-NEXT on the column returns the first binding after it. If that binding's OID starts
    // with the column followed by a dot, at least one row exists; otherwise the walk has left the
    // column and the table is empty.
    Object object = this.miniDslamUtil.queryValues(adslLineProfileTable, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);

    // No answer: the timeout text or the helper's error text is shown, then -1 tells the caller to
    // stop without a second message.
    if (object == null || object instanceof SnmpNull) { 
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else if (miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
      }

      return -1;
        }

    else if ( ( (SnmpVarBind) object).getObjectID().toString().startsWith(adslLineProfileTable + ".")) {
      return 1;
    }
    else {
      return 0;
    }
  }

  /**
   * Same GET-NEXT test as hasAdslLineProfile, applied to the alarm profile table's column; -1, 1
   * and 0 mean the same as there.
   */
  public int hasPmThresholdProfile() {
    String pmThresholdProfileTable  = ".1.3.6.1.2.1.10.94.1.1.15.1.20";
    Object object = this.miniDslamUtil.queryValues(pmThresholdProfileTable, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);

    if (object == null || object instanceof SnmpNull) { 
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else if (miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
      }

      return -1;
        }

    if ( ( (SnmpVarBind) object).getObjectID().toString().startsWith(pmThresholdProfileTable + ".")) {
      return 1;
    }
    else {
      return 0;
    }

  }

  /**
   * Same GET-NEXT test on the Traffic Policing table's column. This is the same column that
   * addNewProfile5 writes last in each SET and that deleteOldProfile5 walks.
   */
  public int hasTrafficPolicingProfile() {
    String trafficPolicingTable = ".1.3.6.1.4.1.3646.1300.100.16.3.1.1.8";
    Object object = this.miniDslamUtil.queryValues(trafficPolicingTable, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);

    if (object == null || object instanceof SnmpNull) { 
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }
      else if (miniDslamUtil.getLastErrorString() != null) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
      }

      return -1;
        }

    if ( ( (SnmpVarBind) object).getObjectID().toString().startsWith(trafficPolicingTable + ".")) {
      return 1;
    }
    else {
      return 0;
    }

  }

    /**
     * Sends each stored line template whose name is in profile as one multi-value SET, and waits
     * for its result before the next. vb[k] is written to oid_array[k], so the two arrays must
     * keep the same length and order. Every OID ends with the name turned into an index by
     * SNMPUtil.strToOid, so all of a template's values land in the same row.
     */
    public boolean addNewProfile0(Vector profile) {
    	try{
    		// A null result counts as failure; an empty result returns true without sending
    		// anything.
    		Vector line_profile = storageAPI.getObjects("LineProfileTemplate", null);
            if (line_profile == null)
                return false;
            LineProfileTemplate lpt = null;
            int count = 0;
            for (Iterator itr = line_profile.iterator(); itr.hasNext();) {
            	// count grows for every stored template, selected or not, and feeds both the
            	// progress bar and the SET's label. With five stored templates and the 2nd and 5th
            	// selected, the bar gets 2 and then 5 against a maximum of 2, and the model clamps
            	// 5 to that maximum.
            	count++;
            	lpt = (LineProfileTemplate)itr.next();
                if (profile.contains(lpt.getProfileName())) {
                	// L2 rates are multiplied by 1000 here, while the channel rates further down
                	// were already stored multiplied by 1000 by add0 and modify0.
                	SnmpVar vb[] = {new SnmpInt(lpt.getConfProfileLineType())
                			,new SnmpInt(lpt.getAtucConfMaxNominalPSD())
                			,new SnmpInt(lpt.getAturConfMaxNominalPSD())
                			,new SnmpInt(lpt.getPowerMode())
                			,new SnmpGauge(lpt.getPowerL2MinRate()*1000)
                			,new SnmpGauge(lpt.getPowerL2MaxRate()*1000)
                			,new SnmpInt(lpt.getPowerL0Time())
                			,new SnmpInt(lpt.getPowerL2Time())
                			,new SnmpInt(lpt.getCpeL3State())
                			,new SnmpInt(lpt.getAtucMinINP())
                			,new SnmpInt(lpt.getAturMinINP())
                			,new SnmpInt(lpt.getAtucConfRateMode())
                			,new SnmpInt(lpt.getAtucConfRateChanRatio())
                			,new SnmpInt(lpt.getAtucConfTargetSnrMgn())
                			,new SnmpInt(lpt.getAtucConfMaxSnrMgn())
                			,new SnmpInt(lpt.getAtucConfMinSnrMgn())
                			,new SnmpInt(lpt.getAtucConfDownshiftSnrMgn())
                			,new SnmpInt(lpt.getAtucConfUpshiftSnrMgn())
                			,new SnmpInt(lpt.getAtucConfMinUpshiftTime())
                			,new SnmpInt(lpt.getAtucConfMinDownshiftTime())
                			,new SnmpGauge(lpt.getAtucChanConfFastMinTxRate())
                			,new SnmpGauge(lpt.getAtucChanConfInterleaveMinTxRate())
                			,new SnmpGauge(lpt.getAtucChanConfFastMaxTxRate())
                			,new SnmpGauge(lpt.getAtucChanConfInterleaveMaxTxRate())
                			,new SnmpInt(lpt.getAtucChanConfMaxInterleaveDelay())
                			,new SnmpInt(lpt.getAturConfRateMode())
                			,new SnmpInt(lpt.getAturConfRateChanRatio())
                			,new SnmpInt(lpt.getAturConfTargetSnrMgn())
                			,new SnmpInt(lpt.getAturConfMaxSnrMgn())
                			,new SnmpInt(lpt.getAturConfMinSnrMgn())
                			,new SnmpInt(lpt.getAturConfDownshiftSnrMgn())
                			,new SnmpInt(lpt.getAturConfUpshiftSnrMgn())
                			,new SnmpInt(lpt.getAturConfMinUpshiftTime())
                			,new SnmpInt(lpt.getAturConfMinDownshiftTime())
                			,new SnmpGauge(lpt.getAturChanConfFastMinTxRate())
                			,new SnmpGauge(lpt.getAturChanConfInterleaveMinTxRate())
                			,new SnmpGauge(lpt.getAturChanConfFastMaxTxRate())
                			,new SnmpGauge(lpt.getAturChanConfInterleaveMaxTxRate())
                			,new SnmpInt(lpt.getAturChanConfMaxInterleaveDelay())
                			,new SnmpInt(1)
                			,new SnmpInt(lpt.getLineStandard())
                	};

                	String oid_array[] = new String[]{
                			".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.1."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.2."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.4."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.5."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.6."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.7."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.8."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.9."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.10."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.11."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.2."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.3."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.4."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.5."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.6."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.7."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.8."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.9."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.10."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.11."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.12."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.13."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.14."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.16."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.17."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.18."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.19."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.20."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.21."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.22."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.23."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.24."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.25."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.26."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.27."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.28."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.5.1.12."+SNMPUtil.strToOid(lpt.getProfileName())
                	};
                    // The flags are set before setValues so that a result arriving quickly still
                    // finds wait true and clears it.
                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(oid_array, vb, SNMPUtil.SET_MULTIPLE_VALUE, "New Line Profile Add"+count);
                    // A failed or timed-out SET stops the whole download with false; templates
                    // after it are not sent.
                    if(!waitForResponce()) return false;
                    jProgressBar1.setValue(count);
                }
            }
            return true;
    	}catch(Exception ex){
    		ex.printStackTrace();
    		return false;
    	}
    }

    /**
     * Same pattern as addNewProfile0 for alarm templates: name filter, one waited SET per
     * template, and count taken over every stored template. The 1-day values come first in vb, and
     * each value pairs with the OID at the same position.
     */
    public boolean addNewProfile1(Vector profile) {
    	try{
    		Vector line_profile = storageAPI.getObjects("PMProfileTemplate", null);
            if (line_profile == null)
                return false;
            PMProfileTemplate lpt = null;
            int count = 0;
            for (Iterator itr = line_profile.iterator(); itr.hasNext();) {
            	count++;
            	lpt = (PMProfileTemplate)itr.next();
                if (profile.contains(lpt.getProfileName())) {
                	SnmpVar vb[] = {new SnmpInt(lpt.getAtuc1DaySES())
                			,new SnmpInt(lpt.getAtuc1DayES())
                			,new SnmpInt(lpt.getAtuc1DayUAS())
	                		,new SnmpInt(lpt.getAtur1DayES())
		                	,new SnmpInt(lpt.getAtur1DaySES())
		                	,new SnmpInt(lpt.getAtur1DayUAS())
                			,new SnmpInt(lpt.getAtuc15MinSES())
                			,new SnmpInt(lpt.getAtuc15MinUAS())
                			,new SnmpInt(lpt.getAtur15MinSES())
                			,new SnmpInt(lpt.getAtur15MinUAS())
			                ,new SnmpInt(lpt.getAtuc15MinES())
			                ,new SnmpInt(lpt.getAtur15MinES())
			                ,new SnmpInt(1)
                	};

                	String oid_array[] = new String[]{
                			".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(lpt.getProfileName())
                			,".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(lpt.getProfileName())
                	};
                    wait = true;
                    error = false;
                    miniDslamUtil.setValues(oid_array, vb, SNMPUtil.SET_MULTIPLE_VALUE, "New PM Profile Add"+count);
                    if(!waitForResponce()) return false;
                    jProgressBar1.setValue(count);
                }
            }
            return true;
    	}catch(Exception ex){
    		ex.printStackTrace();
    		return false;
    	}
    }

    /**
     * Sends every stored IP traffic template, with no name filter. It neither sets wait and error
     * nor waits for results, and each SET's outcome still goes to setResult.
     */
    public void addNewProfile2(){
    	try{
    		Vector ip_traffice_profile = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if(ip_traffice_profile == null || ip_traffice_profile.size() == 0)
                return ;
            IPTrafficProfileTemplate pt=null;
            int count = 0;
            for (Iterator itr = ip_traffice_profile.iterator(); itr.hasNext();) {
            	count++;
            	pt = (IPTrafficProfileTemplate)itr.next();
                SnmpVar vb[] = {new SnmpInt(4)
                		,new SnmpInt(pt.getProfileDsPriority())
                		,new SnmpInt(pt.getProfileMaxDsRate())
                		,new SnmpInt(pt.getProfileUsRateLimit())
                };
                String oid_array[] = new String[] {
                		".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5." + SNMPUtil.strToOid(pt.getProfileName())
                		,".1.3.6.1.4.1.3646.1300.100.11.2.2.1.4." + SNMPUtil.strToOid(pt.getProfileName())
                		,".1.3.6.1.4.1.3646.1300.100.11.2.2.1.3." + SNMPUtil.strToOid(pt.getProfileName())
                		,".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2." + SNMPUtil.strToOid(pt.getProfileName())
                };
                miniDslamUtil.setValues(oid_array, vb, SNMPUtil.SET_MULTIPLE_VALUE, "New IP Profile Add"+count);
            }
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
    }

    /**
     * Sends every stored service template, with the bitmap wrapped in ProfileListBitmap as an
     * SnmpVar. The first and third OIDs name the same column and carry different values within one
     * SET; nothing is awaited.
     */
    public void addNewProfile3(){
    	try{
    		Vector ip_multicast_profile = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if(ip_multicast_profile == null || ip_multicast_profile.size() == 0)
                return ;
            MulticastServiceProfileTemplate pt=null;
            int count = 0;
            for (Iterator itr = ip_multicast_profile.iterator(); itr.hasNext();) {
            	count++;
            	pt = (MulticastServiceProfileTemplate)itr.next();
                SnmpVar vb[] = {new SnmpInt(4)
                		,new ProfileListBitmap(pt.getProfileBitMap())
                		,new SnmpInt(1)
                };
                String oid_array[] = new String[] {
                		".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3." + SNMPUtil.strToOid(pt.getProfileName())
                		,".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2." + SNMPUtil.strToOid(pt.getProfileName())
                		,".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3." + SNMPUtil.strToOid(pt.getProfileName())
                };
                miniDslamUtil.setValues(oid_array, vb, SNMPUtil.SET_MULTIPLE_VALUE, "New Multicast Service Profile Add"+count);
            }
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
    }

	//a Traffic Policing Profile Template is being Added
	//
	public boolean addNewProfile5(Vector true_string){
		// Traffic Policing download: keeps only names found in true_string, sends the seven values
		// as one SET per template, and waits for each result. i counts every stored template, as
		// count does in addNewProfile0, and feeds the bar and the label.
		try{
		       
			Vector profileVec = storageAPI.getObjects("TrafficPolicingProfile00x2Template", null);
			
			// A null result counts as failure; an empty one falls through to return true.
			if (profileVec == null) return false;
			
			String[] oid = null;
			SnmpVar[] vals = null;

			Iterator iter = profileVec.iterator();
			
			int i=0;
			
			
			while(iter.hasNext())
		       {	        	
		        	i++;
		        	
		        	TrafficPolicingProfile00x2Template aTemplateObj = (TrafficPolicingProfile00x2Template)iter.next();
		        	
		        	//profiles whose names are not in the given list are skipped
		        	//
		        	if (!true_string.contains(aTemplateObj.getProfileName())) continue;
		        	
		        	 
					vals = new SnmpVar[]{
							new SnmpGauge(aTemplateObj.getCIR()),
							new SnmpGauge(aTemplateObj.getCBS()),
							new SnmpGauge(aTemplateObj.getPIR()),
							new SnmpGauge(aTemplateObj.getPBS()),
							new SnmpInt(aTemplateObj.getCIR_CBS_Action()),
							new SnmpInt(aTemplateObj.getPIR_PBS_Action()),
							new SnmpInt(1)
					};	
			        	
		        	// Each OID pairs with the value at the same position in vals; the last column
		        	// is the one that hasTrafficPolicingProfile and deleteOldProfile5 read.
		        	oid = new String[]{
		        			".1.3.6.1.4.1.3646.1300.100.16.3.1.1.2." + SNMPUtil.strToOid(aTemplateObj.getProfileName()),
		        			".1.3.6.1.4.1.3646.1300.100.16.3.1.1.3." + SNMPUtil.strToOid(aTemplateObj.getProfileName()),
		        			".1.3.6.1.4.1.3646.1300.100.16.3.1.1.4." + SNMPUtil.strToOid(aTemplateObj.getProfileName()),
		        			".1.3.6.1.4.1.3646.1300.100.16.3.1.1.5." + SNMPUtil.strToOid(aTemplateObj.getProfileName()),
		        			".1.3.6.1.4.1.3646.1300.100.16.3.1.1.6." + SNMPUtil.strToOid(aTemplateObj.getProfileName()),
		        			".1.3.6.1.4.1.3646.1300.100.16.3.1.1.7." + SNMPUtil.strToOid(aTemplateObj.getProfileName()),
		        			".1.3.6.1.4.1.3646.1300.100.16.3.1.1.8." + SNMPUtil.strToOid(aTemplateObj.getProfileName())
		        	};
		        	
		        	
		        	wait = true;
					error = false;		        	
					
					miniDslamUtil.setValues(oid, vals,SNMPUtil.SET_MULTIPLE_VALUE,"New Traffic Policing Profile Add" + i);
					// Stops at the first SET that fails or times out, leaving earlier templates on
					// the device.
					if (!waitForResponce()) return false;
					
					jProgressBar1.setValue(i);
					
		        	}
			
			
		} catch (Exception ee) {
			ee.printStackTrace();
			return false;
		}
		
		return true;
  }
	
	//Multicast Profile Template is being Added
	public void addNewProfile4(){
		// Sends every stored channel template with no name filter and waits for no result. Rows
		// are indexed by the numeric ID rather than by strToOid of a name.
		try{
		       
			String[] oid = null;
			SnmpVar[] vals = null;
			
			
			Vector profileVec = storageAPI.getObjects("MulticastProfileTemplate", null);

			if (profileVec == null || profileVec.size() == 0) return;
			
			@SuppressWarnings("unchecked")
			Iterator iter = profileVec.iterator();
			
			int i=0;
			
			while(iter.hasNext())
		       {	        	
		        	i++;
		        	
		        	MulticastProfileTemplate aTemplateObj = (MulticastProfileTemplate)iter.next();
		        	
					vals = new SnmpVar[]{
							new SnmpString(aTemplateObj.getProfileName()),
							new SnmpIpAddress(aTemplateObj.getProfileIPAddress()),
		        			new SnmpInt(aTemplateObj.getProfilePriority()),
		        			new SnmpInt(aTemplateObj.getProfileRate()),
		        			new SnmpInt(1)
					};	
		        	
		        	// The name, address, priority and rate go to columns 2, 3, 5 and 4, in the
		        	// order of vals.
		        	oid = new String[]{
		        			".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2." + aTemplateObj.getProfileID(),
		        			".1.3.6.1.4.1.3646.1300.100.5.1.2.1.3." + aTemplateObj.getProfileID(),
		        			".1.3.6.1.4.1.3646.1300.100.5.1.2.1.5." + aTemplateObj.getProfileID(),
		        			".1.3.6.1.4.1.3646.1300.100.5.1.2.1.4." + aTemplateObj.getProfileID(),
		        			".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6." + aTemplateObj.getProfileID()
		        	};
		        	
		        	miniDslamUtil.setValues(oid,vals,SNMPUtil.SET_MULTIPLE_VALUE,"New Multicast Profile Add" + i);
		        	
				}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

  }
	
	/**
	 * Line Profiles
	 * @return names of the line profiles that are in use, or null if a delete failed
	 */
	public Vector deleteOldProfile0(){
		// Two-step clean-up of line profiles on the device. First it reads the names in use from a
		// column of another table into a Properties set. Then it walks the line profile table,
		// keeping and returning each name found in that set and setting every other row to 6
		// (deleted), waiting for each result. It returns null when such a SET fails.
		Object atmLineProfilesObj = null;
		Vector true_string = new Vector();
		
		Properties lineProfile_string = new Properties();
		
		try{
			
			atmLineProfilesObj = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4",SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			step = 1;
			
			if (atmLineProfilesObj != null && !(atmLineProfilesObj instanceof SnmpNull))
			{
				SnmpVarBind[][] atmLineProfilesArr = (SnmpVarBind[][])atmLineProfilesObj;
				for (int i=0; i < atmLineProfilesArr.length; i++)
				{
					// Each cell's text is a profile name in use; empty text is skipped, so an
					// empty name is never treated as in use.
					String profName = (atmLineProfilesArr[i][0].getVariable()).toString();
					if (!profName.equals(""))
						lineProfile_string.setProperty(profName, "true");
				}
			}
			else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)//timeout
				template = false;
			else if (miniDslamUtil.getLastErrorString() != null)
				template = false;
		
			
			// A failed first query only clears template. The walk still runs with an empty in-use
			// set, so every row found would be deleted.
			step = 2;
			
			//profiles that are in use are kept, the others are deleted
			//
			String[] lineOid = new String[]{ 
					".1.3.6.1.2.1.10.94.1.1.14.1.30" ,
			};
			
			Object lineResultObj = miniDslamUtil.queryValues(lineOid,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			// With no answer and no error text, the in-use list gathered so far is returned. With
			// error text, the code falls through: the cast of null gives null and the loop is
			// skipped.
			if (lineResultObj == null || lineResultObj instanceof SnmpNull)
			{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)//timeout
					template = false;
				else if (miniDslamUtil.getLastErrorString() != null)
					template = false;
			
				if (miniDslamUtil.getLastErrorString() == null) return true_string;
			}
			
			SnmpVarBind[][] lineResult = (SnmpVarBind[][]) lineResultObj;
			
			if (lineResult != null && lineResult.length > 0)
			{
				String ifDescr = "";

				for(int i=0; i<lineResult.length; i++)
				{
					int oidArray[] = ((lineResult[i][0]).getObjectID()).toIntArray();
					
					ifDescr = "";
					for(int k=13;k<oidArray.length;k++)//the profile name is encoded in the OID index
						ifDescr = ifDescr + String.valueOf((char)(byte)oidArray[k]);
					
					// Names in use are added to the result and their rows left alone.
					if (lineProfile_string.getProperty(ifDescr) != null)
					{
						true_string.add(ifDescr);
						continue;
					}
					
					
					SnmpVar[] vals = new SnmpVar[]{
		        			new SnmpInt(6),//deleted
					};
					String[] lineOid1 = new String[]{ 
							lineResult[i][0].getObjectID().toString(),
					};
					
					// Same handshake as the downloads: flags first, then the SET, then the wait.
					wait = true;
					error = false;
					
					miniDslamUtil.setValues(lineOid1, vals,SNMPUtil.SET_MULTIPLE_VALUE,"Old Line Profile Delete" + (i+1));
					
					// A failed delete returns null right away; rows after it are not visited.
					if (!waitForResponce()) return null;
						
				} 
			}
			
		}
		catch(Exception e){
			// Any exception marks template false and returns the names collected so far.
			template = false;
			e.printStackTrace();
		}
		
		return true_string;
		
	}
	
	/**
	 * PM Profiles
	 * @return names of the PM profiles that are in use, or null if a delete failed
	 */
	public Vector deleteOldProfile1(){
		
		// Same two steps as deleteOldProfile0, for alarm profiles: in-use names come from a
		// different column of the same table, then each unused row of the alarm table is set to 6
		// and its result awaited. The walked column also has 13 elements, so the name starts at
		// position 13.
		Object atmPMProfilesObj = null;
		
		Properties lineProfile_string = new Properties();
		
		Vector true_string = new Vector();
		
		try{
			
			atmPMProfilesObj = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5",SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			step = 1;
			
			if (atmPMProfilesObj != null && !(atmPMProfilesObj instanceof SnmpNull))
			{
				SnmpVarBind[][] atmPMProfilesArr = (SnmpVarBind[][])atmPMProfilesObj;
				for (int i=0; i < atmPMProfilesArr.length; i++)
				{
					String profName = (atmPMProfilesArr[i][0].getVariable()).toString();
					if (!profName.equals(""))
						lineProfile_string.setProperty(profName, "true");
				}
			}
			else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)//timeout
				template = false;
			else if (miniDslamUtil.getLastErrorString() != null)
				template = false;
		
			
			step = 2;
			
			//profiles that are in use are kept, the others are deleted
			//
			String[] lineOid = new String[]{ 
					".1.3.6.1.2.1.10.94.1.1.15.1.20" ,
			};
			
			Object lineResultObj = miniDslamUtil.queryValues(lineOid,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			if (lineResultObj == null || lineResultObj instanceof SnmpNull)
			{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)//timeout
					template = false;
				else if (miniDslamUtil.getLastErrorString() != null)
					template = false;
			
				if (miniDslamUtil.getLastErrorString() == null) return true_string;
			}
			
			SnmpVarBind[][] lineResult = (SnmpVarBind[][]) lineResultObj;
			
			if (lineResult != null && lineResult.length > 0)
			{
				String ifDescr = "";

				for(int i=0; i<lineResult.length; i++)
				{
					int oidArray[] = ((lineResult[i][0]).getObjectID()).toIntArray();
					
					ifDescr = "";
					for(int k=13;k<oidArray.length;k++)//the profile name is encoded in the OID index
						ifDescr = ifDescr + String.valueOf((char)(byte)oidArray[k]);
					
					if (lineProfile_string.getProperty(ifDescr) != null)
					{
						true_string.add(ifDescr);
						continue;
					}
					
					
					SnmpVar[] vals = new SnmpVar[]{
		        			new SnmpInt(6),//deleted
					};
					String[] lineOid1 = new String[]{ 
							lineResult[i][0].getObjectID().toString(),
					};
					
					wait = true;
					error = false;
					
					miniDslamUtil.setValues(lineOid1, vals,SNMPUtil.SET_MULTIPLE_VALUE,"Old PM Profile Delete" + (i+1));
					
					if (!waitForResponce()) return null;
						
				} 
			}
			
		}
		catch(Exception e){
			template = false;
			e.printStackTrace();
		}
		
		return true_string;
		
	}
	
	//IP Profile Template is being Deleted
	public void deleteOldProfile2(){
	       
			// Sets 6 (deleted) on every row of the IP template column, with no in-use check and no
			// wait for results. Query problems are shown to the user rather than recorded in
			// template.
			String[] IPTemplateOid = new String[]{ 
					".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5" ,
			};
			
			try{
				Object atmIPTemplateObj = miniDslamUtil.queryValues(IPTemplateOid,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
	
				if (atmIPTemplateObj == null || atmIPTemplateObj instanceof SnmpNull)
				{
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)//timeout
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					else if (miniDslamUtil.getLastErrorString() != null)
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil.getLastErrorString(), 0);	
				
					// With error text the method falls through; the cast of null then gives null
					// and nothing is sent.
					if (miniDslamUtil.getLastErrorString() == null) return;
				}
				
	            SnmpVarBind[][] atmIPTemplateArr = (SnmpVarBind[][])atmIPTemplateObj;
	            
	            if (atmIPTemplateArr != null && atmIPTemplateArr.length > 0)
					{
						for (int i=0; i<atmIPTemplateArr.length; i++)
						{
		            		SnmpVar[] vals = new SnmpVar[]{
		            			new SnmpInt(6),//deleted
							};
							String[] atmIPTemplateOid = new String[]{ 
		            			atmIPTemplateArr[i][0].getObjectID().toString(),
							};
							
							miniDslamUtil.setValues(atmIPTemplateOid, vals,SNMPUtil.SET_MULTIPLE_VALUE,"Old IP Profile Delete" + (i+1));
						}
					}
				
			} catch(Exception se){se.printStackTrace();}
			  
	}	
	
	//Multicast Service Profile Template is being Deleted
	public void deleteOldProfile3(){
	       
			// Same as deleteOldProfile2 for the service profile table: every row is set to 6, with
			// no in-use check and nothing awaited.
			String[] MultiTemplateOid = new String[]{ 
					".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3" ,
			};
			
			try{	
				Object atmMultiTemplateObj = miniDslamUtil.queryValues(MultiTemplateOid, null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
	
				if (atmMultiTemplateObj == null || atmMultiTemplateObj instanceof SnmpNull)
				{
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)//timeout
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					else if (miniDslamUtil.getLastErrorString() != null)
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil.getLastErrorString(), 0);	
				
					if (miniDslamUtil.getLastErrorString() == null) return;
				}
				
	            SnmpVarBind[][] atmMultiTemplate = (SnmpVarBind[][])atmMultiTemplateObj;
	            
	            if (atmMultiTemplate != null && atmMultiTemplate.length > 0)
					{
						for (int i=0; i < atmMultiTemplate.length; i++)
						{
							SnmpVar[] vals = new SnmpVar[]{	            			
		            			new SnmpInt(6),//deleted
							};
							String[] atmMulticastOid = new String[]{ 
		            			atmMultiTemplate[i][0].getObjectID().toString(),
							};
							
							miniDslamUtil.setValues(atmMulticastOid, vals,SNMPUtil.SET_MULTIPLE_VALUE,"Old Multicast Service Profile Delete" + (i+1));
						}
					}
			} catch(Exception se){se.printStackTrace();}
			  
	}	

	//Multicast Profile Template is being Deleted
	public void deleteOldProfile4(){
	       
			// Same as deleteOldProfile2 for the channel profile table: every row is set to 6, with
			// no in-use check and nothing awaited.
			String[] MulticastTemplateOid = new String[]{ 
					".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6" ,
			};
			
			try {
				Object atmMulticastTemplateObj = miniDslamUtil.queryValues(MulticastTemplateOid, null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
	
				if (atmMulticastTemplateObj == null || atmMulticastTemplateObj instanceof SnmpNull)
				{
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)//timeout
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
					else if (miniDslamUtil.getLastErrorString() != null)
						SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil.getLastErrorString(), 0);	
				
					if (miniDslamUtil.getLastErrorString() == null) return;
				}
				
	            SnmpVarBind[][] atmMulticastTemplate = (SnmpVarBind[][])atmMulticastTemplateObj;
	            
	            if (atmMulticastTemplate != null && atmMulticastTemplate.length > 0)
					{
						for (int i=0, len=atmMulticastTemplate.length; i<len; i++)
						{
							SnmpVar[] vals = new SnmpVar[]{
		            			new SnmpInt(6),//deleted
							};
							String[] atmMulticastOid = new String[]{ 
		            			atmMulticastTemplate[i][0].getObjectID().toString(),
							};
							
							miniDslamUtil.setValues(atmMulticastOid, vals,SNMPUtil.SET_MULTIPLE_VALUE,"Old Multicast Profile Delete" + (i+1));
						}
					}
            
			} catch(Exception se){se.printStackTrace();}
			  
	}	

	//Traffic Policing Profile Template is being Deleted
	public Vector deleteOldProfile5(){
		// Traffic Policing version of deleteOldProfile0: in-use names come from another table's
		// column, then each unused row is deleted with a waited SET, and null is returned on the
		// first failure.
		Object atmTrafficObj = null;
		Vector true_string = new Vector();
		
		Properties lineProfile_string = new Properties();
		
		try{
			
			atmTrafficObj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.16.1.1.1.1",SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			step = 1;
			
			if (atmTrafficObj != null && !(atmTrafficObj instanceof SnmpNull))
			{
				SnmpVarBind[][] atmTrafficArr = (SnmpVarBind[][])atmTrafficObj;
				for (int i=0; i < atmTrafficArr.length; i++)
				{
					String profName = (atmTrafficArr[i][0].getVariable()).toString();
					if (!profName.equals(""))
						lineProfile_string.setProperty(profName, "true");
				}
			}
			else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)//timeout
				template = false;
			else if (miniDslamUtil.getLastErrorString() != null)
				template = false;
		
			
			step = 2;
			
			//profiles that are in use are kept, the others are deleted
			//
			String[] trafficOid = new String[]{ 
					".1.3.6.1.4.1.3646.1300.100.16.3.1.1.8" ,
			};
			
			

				Object trafficObj = miniDslamUtil.queryValues(trafficOid, null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
	
				if (trafficObj == null || trafficObj instanceof SnmpNull)
				{
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)//timeout
						template = false;
					else if (miniDslamUtil.getLastErrorString() != null)
						template = false;
				
					// No answer and no error text: return the in-use names found so far. With
					// error text, the loop is skipped because the cast gives null.
					if (miniDslamUtil.getLastErrorString() == null) return true_string;
				}
				
			SnmpVarBind[][] trafficResult = (SnmpVarBind[][]) trafficObj;
			
			if (trafficResult != null && trafficResult.length > 0)
			{
				String ifDescr = "";

				for(int i=0; i<trafficResult.length; i++)
				{
					int oidArray[] = ((trafficResult[i][0]).getObjectID()).toIntArray();
					
					ifDescr = "";
					// The walked column OID has 14 elements, so the encoded name starts at
					// position 14, one later than for the line and alarm tables.
					for(int k=14;k<oidArray.length;k++)//the profile name is encoded in the OID index
						ifDescr = ifDescr + String.valueOf((char)(byte)oidArray[k]);
					
					if (lineProfile_string.getProperty(ifDescr) != null)
					{
						true_string.add(ifDescr);
						continue;//profiles in use are not deleted
					}
					
					
					SnmpVar[] vals = new SnmpVar[]{
		        			new SnmpInt(6),//deleted
					};
					String[] trafficOid1 = new String[]{ 
							trafficResult[i][0].getObjectID().toString(),
					};
					
					wait = true;
					error = false;
					
					miniDslamUtil.setValues(trafficOid1, vals,SNMPUtil.SET_MULTIPLE_VALUE,"Old IP Profile Delete" + (i+1));
					
					if (!waitForResponce()) return null;
						
				} 
			}
			
		}
		catch(Exception e){
			template = false;
			e.printStackTrace();
		}
		
		return true_string;
		
	}	
	
	/**
	 * Builds the export table for the current tab: a row of column names followed by the model's
	 * rows, handed to ExportDialog with a title and the default headers from props. Cell 0 is
	 * replaced with "enable" or "disable" when its text ends with an image file name of that kind;
	 * the Traffic Policing branch copies rows unchanged.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) 
    {
    	ExportDialog ExportDialog1 = ExportDialog.getInstance(UIUtil.getWindow(this));

 		Vector ret = new Vector();
		Vector header = new Vector();
		
    	if(jTabbedPane1.getSelectedIndex()==0)
    	{
    		ExportDialog1.addExportHeader("Title", "Line Profile Template");
    		ExportDialog1.addDefaultExportHeader(props);
    		
	    	DefaultTableModel dtm=(DefaultTableModel)jTable1.getModel();		
			Vector vector = dtm.getDataVector();
			
			// The header row comes from the model's own column names, so it follows the columnName
			// arrays.
			for(int col=0;col<dtm.getColumnCount();col++)
			{
				header.add(dtm.getColumnName(col));
			}
			
			// The header goes in at index 0, and each data row at its model index plus one.
			ret.add(0, header);
        	for(int row=0;row<vector.size();row++)
			{ 
				ret.add(row+1, vector.get(row));
				
				if (((Vector)vector.get(row)).get(0).toString().endsWith("Enable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"enable");
				}
				else if (((Vector)vector.get(row)).get(0).toString().endsWith("Disable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"disable");
				}
			}
     		
     		ExportDialog1.setExportData(ret);
    	}
    	else if(jTabbedPane1.getSelectedIndex()==1)
    	{
    		ExportDialog1.addExportHeader("Title", "Alarm Profile Template");
    		ExportDialog1.addDefaultExportHeader(props);
    		
	    	DefaultTableModel dtm=(DefaultTableModel)jTable2.getModel();		
			Vector vector = dtm.getDataVector();
			
			for(int col=0;col<dtm.getColumnCount();col++)
			{
				header.add(dtm.getColumnName(col));
			}
			
			ret.add(0, header);
        	for(int row=0;row<vector.size();row++)
			{ 
				ret.add(row+1, vector.get(row));				
				
				if (((Vector)vector.get(row)).get(0).toString().endsWith("Enable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"enable");
				}
				else if (((Vector)vector.get(row)).get(0).toString().endsWith("Disable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"disable");
				}
			}
     		
     		ExportDialog1.setExportData(ret);
    	}
    	else if(jTabbedPane1.getSelectedIndex()==2)
    	{
    		ExportDialog1.addExportHeader("Title", "Traffic Policing Profile Template");
    		ExportDialog1.addDefaultExportHeader(props);
    		
    		DefaultTableModel dtm=(DefaultTableModel)jTable6.getModel();		
			Vector vector = dtm.getDataVector();
			
			for(int col=0;col<dtm.getColumnCount();col++)
			{
				header.add(dtm.getColumnName(col));
			}
			
			ret.add(0, header);
        	for(int row=0;row<vector.size();row++)
			{ 
				ret.add(row+1, vector.get(row));				
			}
     		
     		ExportDialog1.setExportData(ret);
    	}
    	else if(jTabbedPane1.getSelectedIndex()==4)
    	{
    		ExportDialog1.addExportHeader("Title", "Multicast Service Profile Template");
    		ExportDialog1.addDefaultExportHeader(props);
    		
    		DefaultTableModel dtm=(DefaultTableModel)jTable4.getModel();		
			Vector vector = dtm.getDataVector();
			
			for(int col=0;col<dtm.getColumnCount();col++)
			{
				header.add(dtm.getColumnName(col));
			}
			
			ret.add(0, header);
        	for(int row=0;row<vector.size();row++)
			{ 
    			ret.add(row+1, vector.get(row));
    			
				if (((Vector)vector.get(row)).get(0).toString().endsWith("Enable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"enable");
				}
				else if (((Vector)vector.get(row)).get(0).toString().endsWith("Disable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"disable");
				}
			}
     		
     		ExportDialog1.setExportData(ret);
    	}
    	else if(jTabbedPane1.getSelectedIndex()==3)
    	{
    		ExportDialog1.addExportHeader("Title", "Multicast Channel Profile Template");
    		ExportDialog1.addDefaultExportHeader(props);
    		
    		DefaultTableModel dtm = (DefaultTableModel) jTable5.getModel();		
			Vector vector = dtm.getDataVector();
			
			for(int col=0;col<dtm.getColumnCount();col++)
			{
				header.add(dtm.getColumnName(col));
			}
			
			ret.add(0, header);
        	for(int row=0;row<vector.size();row++)
			{ 
				ret.add(row+1, vector.get(row));
				
				if (((Vector)vector.get(row)).get(0).toString().endsWith("Enable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"enable");
				}
				else if (((Vector)vector.get(row)).get(0).toString().endsWith("Disable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"disable");
				}
			}
     		
     		ExportDialog1.setExportData(ret);
    	}
    	
    	ExportDialog1.setVisible(true);
    	
    }
	
	/**
	 * Turns off the row actions, maps the tab to panel (tab 4 to panel 3, tab 3 to panel 4) and
	 * reloads. The reload starts even when the panel value did not change.
	 */
	public void jTabbedPane1_stateChanged(ChangeEvent e) {	
		detailsBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		
		if(jTabbedPane1.getSelectedIndex()==0&&panel != 0)
		{
			panel = 0; 
		}
		else if(jTabbedPane1.getSelectedIndex()==1&&panel != 1)
		{
			panel = 1; 
		}
		else if(jTabbedPane1.getSelectedIndex()==2&&panel != 2)
		{
			panel = 2;
		}else if(jTabbedPane1.getSelectedIndex()==4&&panel != 3)
		{
			panel = 3; 
		}else if(jTabbedPane1.getSelectedIndex()==3&&panel != 4)
		{
			panel = 4; 
		}
		startQueryThread();
	}
	
	/**
	 * Enables the row actions while a row is selected. A double click opens the line form
	 * read-only, except on column 0, where the click belongs to the checkbox. actionType becomes
	 * MODIFY although OK stays hidden.
	 */
	public void jTable1_mouseClicked(MouseEvent e)
	{
		if(jTable1.getSelectedRow()!=-1)
		{
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}else{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		
		if(e.getClickCount()>=2&&jTable1.isEnabled())
		{  
			if(jTable1.getSelectedColumn() == 0)
		    	return;
			
			actionType = 2;
			profilePanel0.okBtn.setVisible(false);
			profilePanel0.cancelBtn.setText("Close");
			profilePanel0.profileNameTF.setEditable(false);
			profileDlg0.setTitle("xDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			
			// The loader starts before setVisible because the modal dialog blocks this handler
			// until it closes.
			Thread thread = new Thread(new Runnable() {
	            public void run() {
	            	refreshdlg0();
	            }
	        });
			thread.start();

			profileDlg0.setVisible(true);
		}
	}
	
	/**
	 * Same as the jTable1 handler for alarm profiles, but a double click on the checkbox column
	 * also opens the read-only form.
	 */
	public void jTable2_mouseClicked(MouseEvent e)
	{
		if(jTable2.getSelectedRow()!=-1)
		{
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}else{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		
		if(e.getClickCount()>=2&&jTable2.isEnabled())
		{ 
			actionType = 2;
			profilePanel1.okBtn.setVisible(false);
			profilePanel1.cancelBtn.setText("Close");
			profilePanel1.jTextField1.setEditable(false);
			profileDlg1.setTitle("xDSL Alarm Profile");
			UIUtil.centerWindow(profileDlg1);
			
			Thread thread = new Thread(new Runnable() {
	            public void run() {
	            	refreshdlg1();
	            }
	        });
			thread.start();

			profileDlg1.setVisible(true);
		}
	}
	
	/**
	 * Same pattern for the IP traffic table, opening profileDlg2 read-only and loading it with
	 * refreshdlg2.
	 */
	public void jTable3_mouseClicked(MouseEvent e)
	{
		if(jTable3.getSelectedRow()!=-1)
		{
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}else{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		
		if(e.getClickCount()>=2&&jTable3.isEnabled())
		{

			actionType = 2;
			profilePanel2.okBtn.setVisible(false);
			profilePanel2.cancelBtn.setText("Close");
			profilePanel2.jTextField1.setEditable(false);
			profileDlg2.setTitle("xDSL IP Traffic Profile");
			UIUtil.centerWindow(profileDlg2);
			
			Thread thread = new Thread(new Runnable() {
	            public void run() {
	            	refreshdlg2();
	            }
	        });
			thread.start();
			
			profileDlg2.setVisible(true);
		}
	}
	
	/**
	 * Same pattern for the service table. initTableHeader(false) runs on every click, single or
	 * double, so the service form's table is emptied and made read-only each time.
	 */
	public void jTable4_mouseClicked(MouseEvent e)
	{
		if(jTable4.getSelectedRow()!=-1)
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
		if(e.getClickCount()>=2&&jTable4.isEnabled())
		{
			// jTable5 is reloaded from storage before refreshdlg3 copies its rows into the form.
			actionType = 2;
			((DefaultTableModel)jTable5.getModel()).setRowCount(0);
			refreshtable4();
			profilePanel3.okBtn.setVisible(false);
			profilePanel3.cancelBtn.setText("Close");
			profilePanel3.jTextField1.setEditable(false);
			profileDlg3.setTitle("xDSL Multicast Service Profile");
			UIUtil.centerWindow(profileDlg3);
			
			Thread thread = new Thread(new Runnable() {
	            public void run() {
	            	refreshdlg3();
	            }
	        });
			thread.start();
			
			profileDlg3.setVisible(true);
		}
	}
	
	/**
	 * Same pattern for the channel table; the ID spinner is disabled so it cannot be changed while
	 * the form is open.
	 */
	public void jTable5_mouseClicked(MouseEvent e)
	{
		if(jTable5.getSelectedRow()!=-1)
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
			
		if(e.getClickCount()>=2&&jTable5.isEnabled())
		{
			actionType = 2;

			profilePanel4.okBtn.setVisible(false);
			profilePanel4.cancelBtn.setText("Close");

			profilePanel4.jSpinner1.setEnabled(false);
			profileDlg4.setTitle("xDSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);
			
			Thread thread = new Thread(new Runnable() {
	            public void run() {
	            	refreshdlg4();
	            }
	        });
			thread.start();
			
			profileDlg4.setVisible(true);
		}
	}
	
	/**
	 * Enter (key code 10, the value of KeyEvent.VK_ENTER) on a focused button clicks it, but only
	 * while that button is enabled. The four handlers below do the same for their buttons.
	 */
	void refreshBtn_keyReleased(KeyEvent Key)
	{
		if(Key.getKeyCode()==10)
		{
			if(refreshBtn.isEnabled())
				refreshBtn.doClick();
		}
	}
	
	void addBtn_keyReleased(KeyEvent Key)
	{
		if(Key.getKeyCode()==10)
		{
			if(addBtn.isEnabled())
				addBtn.doClick();
		}
	}
	
	void modifyBtn_keyReleased(KeyEvent Key)
	{
		if(Key.getKeyCode()==10)
		{
			if(modifyBtn.isEnabled())
				modifyBtn.doClick();
		}
	}
	void deleteBtn_keyReleased(KeyEvent Key)
	{
		if(Key.getKeyCode()==10)
		{
			if(deleteBtn.isEnabled())
				deleteBtn.doClick();
		}
	}
	void detailsBtn_keyReleased(KeyEvent Key)
	{
		if(Key.getKeyCode()==10)
		{
			if(detailsBtn.isEnabled())
				detailsBtn.doClick();
		}
	}
	
	/**
	 * Same pattern for the Traffic Policing table, opening profileDlg6 read-only and filling it
	 * from the row through refreshdlg5.
	 */
	public void jTable6_mouseClicked(MouseEvent e)
	{
		if(jTable6.getSelectedRow()!=-1)
		{
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}else{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		
		if(e.getClickCount()>=2&&jTable6.isEnabled())
		{  
			actionType = 2;
			profilePanel6.okBtn.setVisible(false);
			profilePanel6.cancelBtn.setText("Close");
			profilePanel6.jTextField1.setEditable(false);
			profileDlg6.setTitle("ADSL Traffic Policing Profile");
			UIUtil.centerWindow(profileDlg6);
			
			Thread thread = new Thread(new Runnable() {
	            public void run() {
	            	refreshdlg5();
	            }
	        });
			thread.start();

			profileDlg6.setVisible(true);
		}
	}
	
	/**
	 * Loads a class by name for the renderer registration and getColumnClass. A class that cannot
	 * be found is rethrown as NoClassDefFoundError, which is unchecked, so callers need no try
	 * block.
	 */
	static Class class$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
