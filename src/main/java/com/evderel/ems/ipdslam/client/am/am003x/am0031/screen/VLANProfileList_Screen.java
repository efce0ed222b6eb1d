/*
 * Shows the device's IP traffic, multicast channel and multicast service profiles in three tabbed
 * tables read over SNMP. It lets the user add, modify, delete, view, export, commit and save those
 * profiles as templates. A background thread (run) clears and reloads the table chosen by the
 * panel field, which the tab change listener sets. The profile dialogs are filled from the
 * selected row and send their changes through miniDslamUtil.setValues; replies come back to
 * setResult, which re-enables the buttons, reports errors and starts a new load so the table shows
 * what the device holds. The screen must be built, given its properties and then passed through
 * customInit, which creates the dialogs and starts the first load, before any button is used.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import javax.swing.border.EtchedBorder;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import com.adventnet.management.config.ConfigResultEvent;
import java.util.Vector;
import javax.swing.JFrame;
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
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.event.ChangeEvent;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;

/**
 * Profile list screen: tabbed profile tables with their column renderers, the profile
 * dialogs and the button and tab listeners.
 */
public class VLANProfileList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener{
    /**
     * Part of the PVC check handshake in modify2: it is set true before the check starts and
     * cleared by setResult when the check reply reports success, and waitForResponce polls it to
     * learn that the reply has arrived.
     */
    private  boolean wait = false;
    /**
     * The other half of the PVC check handshake: setResult sets it when the check reply reports
     * failure, which makes waitForResponce return false so that modify2 stops without writing
     * anything.
     */
    private  boolean error = false;
    /**
     * Tags the set request in flight so setResult knows how to treat the reply. "Check PVC" sends
     * the reply down the check path. "DELETE PROFILE" adds a success message on the normal path.
     * Any other value just re-enables the buttons and reloads. Only the check and delete branches
     * reset it to empty.
     */
    private  String CONFIG_ACTION="";
    /**
     * Device properties handed in by setProperties. modify2 reads DEVICE_TYPE from them and the
     * export adds them to the sheet header, so they must be set before either of those runs.
     */
    Properties props=null;
    /**
     * Store used by the template methods to list, add and delete saved template objects by class
     * name and key.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * Parameter object loaded by setProperties and shared by reference with the SNMP helper in
     * customInit and with the commit dialog in commitBtn_actionPerformed.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Assigned by the applet constructor before jbInit runs, so the SNMP helper created at the end
     * of jbInit receives it. It stays null with the no-argument constructor used by main.
     */
    private Applet applet = null;

    /**
     * SNMP helper created at the end of jbInit. Every query and set in this screen goes through
     * it, and jbInit registers this screen as its config result listener so set replies reach
     * setResult.
     */
    private SNMPUtil         miniDslamUtil = null;
    
    /**
     * Newest loader thread. startQueryThread replaces it without stopping the old one, and
     * stopQueryThread interrupts only this one.
     */
    private Thread queryThread = null;
    /**
     * Stop flag for the loader. run reads it only once, before loading, so a load that has already
     * passed that check finishes normally.
     */
    boolean isThreadStop = false;
    ImageIcon enable  = new ImageIcon(IPDSLAMConstants.dir+"/icons/Enable.png");
    ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir+"/icons/Disable.png");

    /**
     * Column OIDs walked as one table by refreshtable0. The position of each OID here is the index
     * refreshtable0 uses on every returned row: index 0 gives the name, 1 the rate mode, 2 to 9
     * the rate pairs and 10 the status.
     */
    private  String[] queryOIDList1 = {".1.3.6.1.2.1.10.94.1.1.14.1.1",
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
     * PM threshold columns for refreshtable1, read by position. Index 0 is the name, indexes 1 to
     * 12 are thresholds that the table shows in groups of three, and index 13 is the status column
     * tested for "1".
     */
    private  String[] queryOIDList2 = {".1.3.6.1.2.1.10.94.1.1.15.1.1",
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
                                       ".1.3.6.1.2.1.10.94.1.1.15.1.20"
    };
    
    /**
     * IP traffic profile columns for refreshtable2, read by position. Index 1 feeds the queue
     * cell, 2 the downstream rate, 3 the coded upstream rate and 4 the status. The profile name is
     * not a value here; it is rebuilt from the OID index of index 0.
     */
    private  String[] queryOIDList3 = {".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2",
                                       ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4",
                                       ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3",
                                       ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2",
                                       ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5"
                                      };
    /**
     * Multicast service columns for refreshtable3. The channel bitmap at index 0 is turned into an
     * ID list and the status at index 1 is tested for "1". The profile name comes from the OID
     * index of the bitmap binding, not from a value.
     */
    private  String[] queryOIDList4 = {".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2",//multicast id list
                                       ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3",//status
                                      };
    /**
     * Multicast channel columns read by refreshtable4 in this order. Because the queue OID comes
     * before the rate OID here, var[j][3] is the queue and var[j][4] is the rate. refreshdlg4,
     * modify4 and the channel viewer in jbInit use the same order.
     */
    private  String[] queryOIDList5 = {".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1",//profile id
                                       ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2",//name
                                       ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3",//ip address
                                       ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5",//que id
                                       ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4",//rate
                                       ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6"//status
                                      };

    /**
     * Values for actionType. Each dialog's OK listener in jbInit calls the matching add or modify
     * method for its form.
     */
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    /**
     * Set by the Add, Modify and double-click handlers before a dialog opens, and read by the OK
     * listeners to choose between add and modify. A dialog must therefore never be shown without
     * setting it first.
     */
    private int actionType = ADD;
    /**
     * Set by addNewTemplate2, addNewTemplate3 and addNewTemplate4 when reading or parsing fails.
     * templateBtn_actionPerformed clears it before a save and reads it afterwards to pick the
     * failure or success message.
     */
    private boolean templateSaveFailed = false;

    /**
     * Selects the table that run and clearScreen work on. 2 is the IP traffic table jTable3, 3 the
     * multicast service table jTable4, 4 the multicast channel table jTable5, and 0 and 1 are
     * jTable1 and jTable2. It starts at 2 to match tab 0, which is selected when the screen opens.
     */
    private int panel = 2;

    private  boolean isQueryEnd1 = false;
    private  boolean isQueryEnd2 = false;
    private  boolean isQueryEnd3 = false;
    private  boolean isQueryEnd4 = false;  
    private  boolean isQueryEnd5 = false;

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
    /**
     * Holds the model built by the last initTable(table, names) call; each table keeps its own
     * model, so this field only ever refers to the most recent one.
     */
    SortTableModel sortTableModel = null;
    /**
     * jTable1 and jTable2 are filled by refreshtable0 and refreshtable1. jTable3, jTable5 and
     * jTable4 sit in the IP Traffic, Multicast Channel and Multicast Service tabs and are filled
     * by refreshtable2, refreshtable4 and refreshtable3.
     */
    SortTable jTable1 = new SortTable();
    SortTable jTable2 = new SortTable();
    SortTable jTable3 = new SortTable();
    SortTable jTable4 = new SortTable();
    SortTable jTable5 = new SortTable();

    /**
     * Header names for the five tables. initTable() finds columns by these exact strings, and the
     * status column of each list is at the index that jbInit gives the status renderer (6, 5, 4, 2
     * and 5).
     */
    String[] columnName1 = {"Profile Name","xDSL","Channel","RateMode","Uprate Max / Min (Kbps)","Dnrate Max / Min (Kbps)","Status"};
    String[] columnName2 = {"Profile Name","ATUC 15Min ES / SES / UAS","ATUC 1Day ES / SES / UAS",
                            "ATUR 15Min ES / SES / UAS","ATUR 1Day ES / SES / UAS","Status"};
    String[] columnName3 = {"Profile Name","Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)","Status"};
    String[] columnName4 = {"Profile Name","Multicast Channel Profile IDs","Status"};
    String[] columnName5 = {"ID","Profile Name","Multicast Channel IP Address","Queue","Downstream Rate (Kbps)","Status"};

    /**
     * Dialogs are created in customInit because each needs the frame that holds this panel. Until
     * customInit runs they are null, so the listeners that show them must not fire before it.
     */
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg5 = null;

    /**
     * One form panel per dialog. profilePanel5 is a second multicast channel form, used only as
     * the read-only channel view opened from the multicast service dialog.
     */
    XDSLLineProfile profilePanel0  = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1  = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2  = new XDSLIPTrafficProfile();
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
     * Builds and wires the components. customInit must still be called before the screen is used,
     * since it creates the dialogs and passes the parameters to the SNMP helper.
     */
    public  VLANProfileList_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the applet before jbInit so the SNMP helper created there is bound to it.
     */
    public VLANProfileList_Screen(Applet applet){
        this.applet = applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out the button bar and the three tabs, wires every listener and renderer, and creates
     * the SNMP helper last. The dialogs themselves do not exist yet; customInit creates them.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        exportBtn.setText("Export");
        // Each button gets a key adapter and an action adapter built with this screen. The
        // *_keyReleased methods at the end make Enter act like a click, but only on an enabled
        // button.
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
        // The button bar goes at the bottom and the tab pane, inside the etched-border panel
        // jPanel7, fills the centre.
        this.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(refreshBtn);
        jPanel1.add(addBtn);
        jPanel1.add(modifyBtn);
        jPanel1.add(deleteBtn);
        jPanel1.add(detailsBtn);
        jPanel1.add(templateBtn);
        jPanel1.add(commitBtn);
        jPanel1.add(exportBtn);
        
        // Tab order fixes the indexes used throughout: 0 is IP Traffic (jPanel4, jTable3), 1 is
        // Multicast Channel (jPanel6, jTable5) and 2 is Multicast Service (jPanel5, jTable4). The
        // show, modify, add, delete, template, export and tab listeners all rely on this order.
        jTabbedPane1.add(jPanel4, "IP Traffic");
        
        jPanel5.add(jScrollPane4, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel6, "Multicast Channel");
        
        jPanel4.add(jScrollPane3, BorderLayout.CENTER);

        jTabbedPane1.add(jPanel5, "Multicast Service");
        jPanel6.add(jScrollPane5, BorderLayout.CENTER);
        
        jPanel7.add(jTabbedPane1,BorderLayout.CENTER);
        this.add(jPanel7, BorderLayout.CENTER);
        // Each table goes into its scroll pane's viewport. Scroll panes 3, 4 and 5 are the ones
        // placed inside the tabs.
        jScrollPane5.getViewport().add(jTable5);
        jScrollPane4.getViewport().add(jTable4);
        jScrollPane3.getViewport().add(jTable3);
        jScrollPane2.getViewport().add(jTable2);
        jScrollPane1.getViewport().add(jTable1);
        // The OK buttons dispatch on actionType, so whichever handler opens a dialog must set it
        // first. A dialog opened by double-click or Detail has its OK button hidden, so no write
        // can come from it.
        profilePanel0.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if(actionType == ADD)
                {
                    add0();
                }else if(actionType == MODIFY)
                {
                    modify0();
                }
            }
        });

        profilePanel1.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if(actionType == ADD){
                    add1();
                }else if(actionType == MODIFY){
                    modify1();
                }
            }
        });

        profilePanel2.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if(actionType == ADD){
                    add2();
                }else if(actionType == MODIFY){
                    modify2();
                }
            }
        });
        // Starts disabled. The focus listener below, the cancel listener, add3 and modify3 keep it
        // disabled unless exactly one row is selected.
        profilePanel3.jButton1.setEnabled(false);
        // The channel detail button is only usable while exactly one row is selected
        profilePanel3.jTable1.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                int index = profilePanel3.jTable1.getSelectedRows().length;
                if (index == 1) {
                    profilePanel3.jButton1.setEnabled(true);
                } else {
                    profilePanel3.jButton1.setEnabled(false);
                }
            }
            public void focusLost(FocusEvent e) {
            }
        });
        
        profilePanel3.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if(actionType == ADD){
                    add3();
                }else if(actionType == MODIFY){
                    modify3();
                }
            }
        });
        
        profilePanel4.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if(actionType == ADD)
                {
                    add4();
                }else if(actionType == MODIFY)
                {
                    modify4();
                }
            }
        });

        profilePanel5.cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                profileDlg5.setVisible(false);
            }
        });

        // Opens a read-only view of the channel selected in the service dialog's table. Column 1
        // of that table holds the channel ID, which indexes five channel OIDs. The query runs on a
        // new thread because setVisible on the modal dialog blocks until the dialog is closed, so
        // the data must be loaded alongside it.
        profilePanel3.jButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // OK is hidden and every field is locked, so this view cannot write anything back.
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
                    public void run(){
                        // The row is read on the worker thread. jButton1 is only enabled while
                        // exactly one row is selected, so the row is normally valid here.
                        int row = profilePanel3.jTable1.getSelectedRow();
                        int i = Integer.parseInt(profilePanel3.jTable1.getValueAt(row, 1).toString());

                        String oid;
                        String[] oids = new String[5];
                        // Example: ID 7 gives .1.3.6.1.4.1.3646.1300.6.5.1.2.1.1.7 and so on.
                        // oids[3] and oids[4] take columns 5 and 4, so value[3] is the queue index
                        // and value[4] the rate, the same order refreshdlg4 uses.
                        oid = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1."+ i;
                        oids[0] = oid;
                        oid = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2."+ i;
                        oids[1] = oid;
                        oid = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3."+ i;
                        oids[2] = oid;
                        oid = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5."+ i;
                        oids[3] = oid;
                        oid = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4."+ i;
                        oids[4] = oid;

                        profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(row, 1).toString()));
                        SnmpVar[] value = (SnmpVar[]) miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
                        profilePanel5.jTextField1.setText(value[1].toString());
                        profilePanel5.ipAddressField1.setText(value[2].toString());
                        // The stored queue value is used directly as the combo index, so a stored
                        // 0 selects the first entry.
                        profilePanel5.jComboBox1.setSelectedIndex(Integer.parseInt(value[3].toString()));
                        profilePanel5.jSpinner2.setValue(new Integer(value[4].toString()));
                    }
                }).start();
                // Centred again just before the modal call, which blocks until the view is closed.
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
        // Closing the service dialog disables the channel detail button and selects every row of
        // its table, the same cleanup add3 and modify3 do after sending.
        profilePanel3.cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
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

        // Each table gets a fresh model holding its headers. The renderer loops below depend on
        // those column counts.
        initTable(jTable1,columnName1);
        initTable(jTable2,columnName2);
        initTable(jTable3,columnName3);
        initTable(jTable4,columnName4);
        initTable(jTable5,columnName5);

      // The status columns (6, 5, 4, 2 and 5) get AdminStatusCellRenderer, matching where the
      // refresh methods put "Enable" or "Disable". Every other column gets the multi-colour
      // renderer.
      for(int i=0;i<jTable1.getColumnCount();i++){
            if(i==6)jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
        for(int i=0;i<jTable2.getColumnCount();i++)
            if(i==5)jTable2.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else jTable2.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        for(int i=0;i<jTable3.getColumnCount();i++)
            if(i==4)jTable3.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else jTable3.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        for(int i=0;i<jTable4.getColumnCount();i++)
            if(i==2)jTable4.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else jTable4.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        for(int i=0;i<jTable5.getColumnCount();i++)
            if(i==5)jTable5.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else jTable5.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());

        // Row actions stay disabled until a row is clicked. The mouse handlers and the tab
        // listener manage them afterwards.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        
        // Tab changes update panel and start a reload; see jTabbedPane1_stateChanged.
        jTabbedPane1.addChangeListener(new VLANProfileList_Screen_jTabbedPane1_changeAdapter(this));
        UIUtil.setAllComponentFont(this);

        // The helper is created last and is registered for set results. The parameter object is
        // handed to it later in customInit, so no query may run before that.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        
      }

    /**
     * Puts the form in a modal dialog. The fixed 500 by 500 size set after pack replaces the
     * packed size.
     */
    void initCfgDialog(JDialog profileDlg, JPanel profilePanel){
        profileDlg.getContentPane().add(profilePanel);
        profileDlg.setModal(true);
        profileDlg.pack();
        profileDlg.setSize(500, 500);
    }

    /**
     * Gives the table a new sort model with the given headers and no rows. Column 1 reports
     * Number.class and every other column Object.class, whatever the table holds. The rest of the
     * code casts the model to DefaultTableModel to clear it and add rows.
     */
    void initTable(SortTable table, String[] columnNames)
    {
        sortTableModel = new SortTableModel(columnNames, 0) {

            public Class getColumnClass(int columnIndex)
            {
                if (columnIndex == 1)
                {
                    return Number.class;
                }
                else
                {
                    return Object.class;
                }
            }

        };
        table.setSortTableModel(sortTableModel);
        table.setModel(sortTableModel);

    }
    
    /**
     * Sets column widths by header name. JTable.getColumn throws IllegalArgumentException for an
     * unknown name, so this runs after the headers are set and must follow any header rename.
     */
    void initTable()
    { 
        jTable1.getColumn("xDSL").setMaxWidth(80);
        jTable1.getColumn("xDSL").setPreferredWidth(80);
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
     * Busy and normal cursor helpers used around every load, delete and set.
     */
    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    //Set the button state of current table in all profile panel
    public void setBtnState(boolean state)
    {
        // Covers all eight buttons. After false, only run, setResult and the refusal paths turn
        // buttons back on, and those leave Modify, Delete and Detail off until a row is clicked
        // again.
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
     * Empties only the table that the current panel value selects, so run can reload it from
     * scratch.
     */
    public void clearScreen()
    {
        if (panel == 0)
        {
            ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
        }
        else if (panel == 1)
        {
            ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
        }
        else if (panel == 2)
        {
            ((DefaultTableModel) jTable3.getModel()).setRowCount(0);
        }
        else if (panel == 3)
        {
            ((DefaultTableModel) jTable4.getModel()).setRowCount(0);
        }
        else if (panel == 4)
        {
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
        }
    }

    /**
     * Keeps the properties and loads them into the shared parameter object. Call it before
     * customInit and before modify2 or an export, since both read props.
     */
    public void setProperties(Properties props)
    {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Hands the parameter object to the helper, builds the six dialogs on this panel's frame,
     * starts the first load and then sets column widths. The widths are set after the loader
     * thread starts, so they can be applied while rows are arriving.
     */
    public void customInit(Applet applet)
    {
        //Set value of ParameterObject into MiniDSLAMUtil object.
        miniDslamUtil.setParameterObject(po);

        profileDlg0 = new JDialog(UIUtil.getFrame(this));
        profileDlg1 = new JDialog(UIUtil.getFrame(this));
        profileDlg2 = new JDialog(UIUtil.getFrame(this));
        profileDlg3 = new JDialog(UIUtil.getFrame(this));
        profileDlg4 = new JDialog(UIUtil.getFrame(this));
        profileDlg5 = new JDialog(UIUtil.getFrame(this));
        //Create and initialize configuration dialog

        initCfgDialog(profileDlg0, profilePanel0);
        initCfgDialog(profileDlg1, profilePanel1);
        initCfgDialog(profileDlg2, profilePanel2);
        initCfgDialog(profileDlg3, profilePanel3);
        initCfgDialog(profileDlg4, profilePanel4);
        initCfgDialog(profileDlg5, profilePanel5);

        //Start thread to update the display table
        startQueryThread();
        initTable();
    }

    /**
     * Removes listeners from this screen and from all six forms, stops the loader and releases the
     * helper's resources.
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

        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Starts a new loader without stopping an older one; queryThread only keeps a reference to the
     * newest, so two loads can overlap if they are started close together.
     */
    public void startQueryThread()
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag and interrupts the newest loader. run reads the flag only before loading,
     * so a load already under way is not cut short by the flag.
     */
    public void stopQueryThread()
    {
        isThreadStop = true;
        if (queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    /**
     * Loads the line profile table into jTable1. One multi-row query reads queryOIDList1, and each
     * row then needs one extra query for its channel type. Rates are shown in thousands by integer
     * division.
     */
    public void refreshtable0()
    {
        boolean isError = false;
        Object object = null;

        try
        {

            // Each returned row is an array of bindings in queryOIDList1 order, so var[j][k] is
            // column k of that list.
            object = miniDslamUtil.queryValues(queryOIDList1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            // On no data a timeout or the error text is shown. With error text set the method
            // returns at once. Without it the method goes on and only flags isError.
            if (object == null || (object instanceof SnmpNull))
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                refreshBtn.setEnabled(true);

                if (miniDslamUtil.getLastErrorString() != null)
                {
                    return;
                }
                else
                {
                    isError = true;
                }
            }

            // A null result skips the loop. An SnmpNull result makes this cast throw, and the
            // catch block prints it.
            SnmpVarBind[][] var = (SnmpVarBind[][]) object;
            Object[][] dlsListTable = (Object[][]) null;

            if (var != null && var.length > 0)
            {
                Object[][] dlsInfo = new Object[var.length][7];
                for (int j = 0; j < dlsInfo.length; j++)
                {
                    // The status column (index 10) reading "1" shows Enable; any other value shows
                    // Disable.
                    if (var[j][10].getVariable().toString().equals("1"))
                    {
                        dlsInfo[j][6] = "Enable";
                    }
                    else
                        dlsInfo[j][6] = "Disable";

                    dlsInfo[j][0] = var[j][0].getVariable().toString();
                    dlsInfo[j][1] = "ADSL";

                    //Get ADSL channel type (Fast/Interleave)
                    SnmpVar[] snmpVar = (SnmpVar[]) miniDslamUtil.queryValues(
                            ".1.3.6.1.2.1.10.94.3.1.22.1.1."
                                    + (SNMPUtil.strToOid(var[j][0].getVariable().toString())), SNMPUtil.QUERY_TYPE_MULTI);
                    // snmpVar[0] is the channel type fetched just above, indexed by the profile
                    // name turned into OID form. 2 shows Fast, 3 shows Interleave, and other
                    // values leave the Channel cell empty. Below, rate mode 1, 2 and 3 become
                    // Fixed, Adaptive/Startup and Adaptive/Runtime, the same strings refreshdlg0
                    // later matches to pick its radio buttons.
                    if (((SnmpInt) (snmpVar[0])).intValue() == 2)
                        dlsInfo[j][2] = "Fast";
                    else if (((SnmpInt) (snmpVar[0])).intValue() == 3)
                        dlsInfo[j][2] = "Interleave";

                    //Get Channel Rate Type

                    if (((SnmpInt) (var[j][1].getVariable())).intValue() == 1)
                        dlsInfo[j][3] = "Fixed";
                    else if (((SnmpInt) (var[j][1].getVariable())).intValue() == 2)
                        dlsInfo[j][3] = "Adaptive/Startup";
                    else if (((SnmpInt) (var[j][1].getVariable())).intValue() == 3)
                        dlsInfo[j][3] = "Adaptive/Runtime";

                    // The Fast branch takes rates from indexes 9/8 (up) and 7/6 (down); the
                    // Interleave branch takes them from 5/4 and 3/2. A row whose channel type
                    // matched neither leaves both rate cells empty. Example: 8128000 and 32000
                    // give "8128 / 32".
                    if (dlsInfo[j][2] == "Fast")
                    {
                        dlsInfo[j][5] = ((Integer.parseInt(var[j][7].getVariable().toString()) / 1000) + " / " + (Integer
                                .parseInt(var[j][6].getVariable().toString()) / 1000));
                        dlsInfo[j][4] = ((Integer.parseInt(var[j][9].getVariable().toString()) / 1000) + " / " + (Integer
                                .parseInt(var[j][8].getVariable().toString()) / 1000));
                    }
                    else if (dlsInfo[j][2] == "Interleave")
                    {
                        dlsInfo[j][5] = ((Integer.parseInt(var[j][3].getVariable().toString()) / 1000) + " / " + (Integer
                                .parseInt(var[j][2].getVariable().toString()) / 1000));
                        dlsInfo[j][4] = ((Integer.parseInt(var[j][5].getVariable().toString()) / 1000) + " / " + (Integer
                                .parseInt(var[j][4].getVariable().toString()) / 1000));
                    }

                    // Each row is added as soon as it is built, so the table fills row by row
                    // while the per-row channel queries run.
                    if (dlsInfo != null){
                        ((DefaultTableModel) jTable1.getModel()).addRow(dlsInfo[j]);
                    }
               }
              
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        // With isError only Add and Refresh come back on here. run enables the other general
        // buttons afterwards in any case.
        if (isError)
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
     * Loads PM threshold profiles into jTable2 from queryOIDList2. Every threshold of 0 is shown
     * as "---".
     */
    public void refreshtable1()
    {
        boolean isError = false;
        Object object = null;
        try
        {

            // Same error handling as refreshtable0: error text ends the method at once, while an
            // empty reply without text only flags isError.
            object = miniDslamUtil.queryValues(queryOIDList2, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if (object == null || (object instanceof SnmpNull))
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                refreshBtn.setEnabled(true);

                if (miniDslamUtil.getLastErrorString() != null)
                {
                    return;
                }
                else
                {
                    isError = true;
                }
            }

            SnmpVarBind[][] var = (SnmpVarBind[][]) object;
            Object[][] dlsListTable = (Object[][]) null;

            if (var != null && var.length > 0)
            {
                Object[][] dlsInfo = new Object[var.length][6];
                for (int j = 0; j < dlsInfo.length; j++)
                {
                    // Index 13 of queryOIDList2 is the status column.
                    if (var[j][13].getVariable().toString().equals("1"))
                    {
                        dlsInfo[j][5] = "Enable";
                    }
                    else
                        dlsInfo[j][5] = "Disable";

                    var[j][0].getVariable().toString();
                    dlsInfo[j][0] = var[j][0].getVariable().toString();

                    //A value of 0 is shown as "---"
                    String[] data = new String[12];
                    // Copies columns 1 to 12 into data[0] to data[11], replacing each 0 with
                    // "---".
                    for (int i = 1; i < 13; i++)
                    {
                        if (var[j][i].getVariable().toString().equals("0"))
                            data[i - 1] = "---";
                        else
                            data[i - 1] = var[j][i].getVariable().toString();
                    }                 

                    // data[k] holds column k+1. Cell 1 takes columns 1, 3, 4; cell 2 takes 7, 8,
                    // 9; cell 3 takes 2, 5, 6; cell 4 takes 10, 11, 12. Example: columns 1, 3, 4
                    // holding 5, 0, 10 show "5 / --- / 10".
                    dlsInfo[j][1] = data[0] + " / " + data[2] + " / " + data[3];
                    dlsInfo[j][3] = data[1] + " / " + data[4] + " / " + data[5];

                    dlsInfo[j][2] = data[6] + " / " + data[7] + " / " + data[8];
                    dlsInfo[j][4] = data[9] + " / " + data[10] + " / " + data[11];
                    
                    if (dlsInfo != null){
                        ((DefaultTableModel) jTable2.getModel()).addRow(dlsInfo[j]);
                    }
                       
                }
               
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        if (isError)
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
     * Loads IP traffic profiles into jTable3. The profile name is rebuilt from the row's OID
     * index, and the coded queue and upstream rate values are turned into text.
     */
    public void refreshtable2()
    {

        boolean isError = false;
        Object object = null;
        try
        {

            // Same error handling as the other loaders.
            object = miniDslamUtil.queryValues(queryOIDList3, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if (object == null || (object instanceof SnmpNull))
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                refreshBtn.setEnabled(true);

                if (miniDslamUtil.getLastErrorString() != null)
                {
                    return;
                }
                else
                {
                    isError = true;
                }
            }

            SnmpVarBind[][] var = (SnmpVarBind[][]) object;
            Object[][] dlsListTable = (Object[][]) null;

            if (var != null && var.length > 0)
            {
                Object[][] dlsInfo = new Object[var.length][5];
                for (int j = 0; j < dlsInfo.length; j++)
                {
                    if (var[j][4].getVariable().toString().equals("1"))
                    {
                        dlsInfo[j][4] = "Enable";
                    }
                    else
                        dlsInfo[j][4] = "Disable";

                    //The profile name is encoded in the OID index, one character per sub-identifier
                    int[] ss = var[j][0].getObjectID().toIntArray();
                    String tt = "";
                    // The column OID has 14 sub-identifiers, so the instance index starts at
                    // position 14. Each later sub-identifier is cut to a byte and turned into a
                    // char: 65, 66 give "AB". A value above 127 becomes a negative byte and so a
                    // char at 0xFF80 or above.
                    for (int i = 14; i < ss.length; i++)
                    {
                        tt += String.valueOf((char) (byte) ss[i]);
                    }

                    dlsInfo[j][0] = tt;
                    // Queue codes 0 to 3 show as low, medium, high and highest; any other value
                    // leaves the cell empty. refreshdlg2 uses the raw code as jComboBox1's index
                    // instead.
                    if (var[j][1].getVariable().toString().equals("0"))
                        dlsInfo[j][1] = "low";
                    else if (var[j][1].getVariable().toString().equals("1"))
                        dlsInfo[j][1] = "medium";
                    else if (var[j][1].getVariable().toString().equals("2"))
                        dlsInfo[j][1] = "high";
                    else if (var[j][1].getVariable().toString().equals("3"))
                        dlsInfo[j][1] = "highest";

                    // Index 2 is shown unchanged as the downstream rate.
                    dlsInfo[j][2] = var[j][2].getVariable().toString();

                    // Upstream codes 0 to 7 map to <no limit>, 32, 64, 128, 256, 384, 512 and 768;
                    // anything else leaves the cell empty. refreshdlg2 puts the raw code into
                    // jComboBox2 as its index.
                    if (var[j][3].getVariable().toString().equals("0"))
                        dlsInfo[j][3] = "<no limit>";
                    else if (var[j][3].getVariable().toString().equals("1"))
                        dlsInfo[j][3] = "32";
                    else if (var[j][3].getVariable().toString().equals("2"))
                        dlsInfo[j][3] = "64";
                    else if (var[j][3].getVariable().toString().equals("3"))
                        dlsInfo[j][3] = "128";
                    else if (var[j][3].getVariable().toString().equals("4"))
                        dlsInfo[j][3] = "256";
                    else if (var[j][3].getVariable().toString().equals("5"))
                        dlsInfo[j][3] = "384";
                    else if (var[j][3].getVariable().toString().equals("6"))
                        dlsInfo[j][3] = "512";
                    else if (var[j][3].getVariable().toString().equals("7"))
                        dlsInfo[j][3] = "768";

                    if (dlsInfo != null){
                        ((DefaultTableModel) jTable3.getModel()).addRow(dlsInfo[j]);
                    }                  
                }
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        if (isError)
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
     * Loads multicast service profiles into jTable4. The name comes from the OID index and the
     * channel list from the bitmap value.
     */
    public void refreshtable3()
    {

        boolean isError = false;
        Object object = null;
        try
        {

            // Same error handling as the other loaders.
            object = miniDslamUtil.queryValues(queryOIDList4, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if (object == null || (object instanceof SnmpNull))
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                refreshBtn.setEnabled(true);

                if (miniDslamUtil.getLastErrorString() != null)
                {
                    return;
                }
                else
                {
                    isError = true;
                }
            }

            
            SnmpVarBind[][] var = (SnmpVarBind[][]) object;
            Object[][] dlsListTable = (Object[][]) null;

            if (var != null && var.length > 0)
            {
                Object[][] dlsInfo = new Object[var.length][3];
                for (int j = 0; j < dlsInfo.length; j++)
                {
                    // Status "1" shows Enable; any other value shows Disable.
                    if (var[j][1].getVariable().toString().equals("1"))
                    {
                        dlsInfo[j][2] = "Enable";
                    }
                    else
                        dlsInfo[j][2] = "Disable";

                    //The profile name is encoded in the OID index, one character per sub-identifier
                    int[] ss = var[j][0].getObjectID().toIntArray();
                    String tt = "";
                    for (int i = 14; i < ss.length; i++)
                    {
                        tt += String.valueOf((char) (byte) ss[i]);
                    }                  
                   
                    dlsInfo[j][0] = tt;

                    // The bitmap value becomes the channel ID text that refreshdlg3 and delete4
                    // read as a comma-separated list.
                    String str = var[j][0].getVariable().toString();
                    dlsInfo[j][1] = MulticastServiceProfileBitMap.BitMaptoChannel0(str);

                    if (dlsInfo != null){
                        ((DefaultTableModel) jTable4.getModel()).addRow(dlsInfo[j]);
                    }
                  
                }
                
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        if (isError)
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
     * Loads multicast channel profiles into jTable5. refreshdlg3, add3 and the service dialogs
     * copy this table, so their callers clear and reload it first.
     */
    public void refreshtable4()
    {
        boolean isError = false;
        Object object = null;

        try
        {

            // Rows come back in queryOIDList5 order: ID, name, address, queue, rate, status.
            object = miniDslamUtil.queryValues(queryOIDList5, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if (object == null || (object instanceof SnmpNull))
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                refreshBtn.setEnabled(true);

                if (miniDslamUtil.getLastErrorString() != null)
                {
                    return;
                }
                else
                {
                    isError = true;
                }
            }

            SnmpVarBind[][] var = (SnmpVarBind[][]) object;
            Object[][] dlsListTable = (Object[][]) null;

            if (var != null && var.length > 0)
            {
                Object[][] dlsInfo = new Object[var.length][6];
                for (int j = 0; j < dlsInfo.length; j++)
                {
                    // Index 5 is the status column.
                    if (var[j][5].getVariable().toString().equals("1"))
                    {
                        dlsInfo[j][5] = "Enable";
                    }
                    else
                        dlsInfo[j][5] = "Disable";

                
                    // ID, name and address are shown as read.
                    dlsInfo[j][0] = var[j][0].getVariable().toString();
                    dlsInfo[j][1] = var[j][1].getVariable().toString();
                    dlsInfo[j][2] = var[j][2].getVariable().toString();

                    // Queue codes 0 to 3 show as low to highest, the same text the IP traffic
                    // table uses.
                    if (var[j][3].getVariable().toString().equals("0"))
                        dlsInfo[j][3] = "low";
                    else if (var[j][3].getVariable().toString().equals("1"))
                        dlsInfo[j][3] = "medium";
                    else if (var[j][3].getVariable().toString().equals("2"))
                        dlsInfo[j][3] = "high";
                    else if (var[j][3].getVariable().toString().equals("3"))
                        dlsInfo[j][3] = "highest";

                    // Index 4 is the rate, shown as read.
                    dlsInfo[j][4] = var[j][4].getVariable().toString();

                    if (dlsInfo != null){
                        ((DefaultTableModel) jTable5.getModel()).addRow(dlsInfo[j]);
                    }
                }
                
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        if (isError)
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

	/*
	 * Query thread: reloads the table of the current panel
	 */
	public void run() {
		// Locks the buttons and the tabs so the table is not acted on while it loads, then clears
		// the current table before refilling it.
		setBusyCursor();
		setBtnState(false);
		jTabbedPane1.setEnabled(false);
		clearScreen();
		try {
			// The only check of the stop flag; stopping after this point does not abort the load.
			if (isThreadStop) {
				return;
			}
			// Only panels 2, 3 and 4 are loaded here; panel 0 or 1 leaves the cleared table empty.
			if (panel == 4) {
				refreshtable4();
			} else if (panel == 3) {
				refreshtable3();
			} else if (panel == 2) {
				refreshtable2();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Modify, Delete and Detail stay off until a row is clicked again. The tabs are unlocked
		// and take focus back.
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
	 * Polls every 250 ms for the PVC check reply. It returns false once error is set, true once
	 * wait is cleared, and false once the counter passes SNMPUtil.CONFIGTASK_TIME_OUT. With a
	 * limit of 1000 the checks see 0, 250, 500, 750, 1000, and 1250 fails on the sixth sleep,
	 * after about 1.5 s.
	 */
	boolean waitForResponce() throws InterruptedException{
		int timeCounter=0;
		while(true){	
			 Thread.sleep(250);
			 if( error ){
				 return false;
			 }
			 // Error is tested before wait, so a failed check wins even if wait was also cleared.
			 if( !wait ){
				 return true;
			 }
			 if(timeCounter>SNMPUtil.CONFIGTASK_TIME_OUT){
				 return false;
			 }
			 timeCounter+=250;		
		}		
	}

	/*
	 * Refresh table after set or commit action finished
	 */
	public void setResult(ConfigResultEvent e) {
		// Listener method registered with the helper in jbInit; it receives the results of set
		// requests.
		Vector result = SNMPUtil.getConfigResult(e);
		// Check reply: only the flags are set here, and the modify2 call waiting in
		// waitForResponce does the rest. Buttons are not touched and no reload starts.
		if (CONFIG_ACTION.equals("Check PVC")) {
			if (!SNMPUtil.isConfigSuccess(result)) {
				error = true;
				if (SNMPUtil.isTimeOut(result)) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Configuration Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else {
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
							result);	
				}
			}
			else{
			  wait = false;
			}			
			CONFIG_ACTION = "";
		} else {
			// Any other reply first re-enables the general buttons.
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);			
			exportBtn.setEnabled(true);
			templateBtn.setEnabled(true);
			commitBtn.setEnabled(true);

			// The success message is only shown for deletes, while failure text below is shown for
			// every action.
			if (CONFIG_ACTION.equals("DELETE PROFILE")) {
				CONFIG_ACTION = "";
				if (SNMPUtil.isConfigSuccess(result)) {
					showMessage("Delete Profile Successed!");
				}
			}
			if (!SNMPUtil.isConfigSuccess(result)) {
				if (SNMPUtil.isTimeOut(result)) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Configuration Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
				} else {
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
							result);
				}
			}
				// Reloads after every non-check reply, success or failure, so the table shows what
				// the device holds.
				startQueryThread();
				setNormalCursor();
		}

	}

	/*
	 * Entry point for testing this class
	 */
	public static void main(String args[]) {
		// Test harness: a frame holding a screen built without an applet and handed to
		// SNMPUtil.initForTest. customInit is not called here.
		JFrame frame = new JFrame();
		frame.setTitle("xDSL Profile List Test");
		frame.setSize(600, 480);
		VLANProfileList_Screen testpanel = new VLANProfileList_Screen();
		frame.getContentPane().add(testpanel);
		frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(testpanel);
	}

	/*
	 * Fill the line profile panel with the values of the selected profile
	 */
	public void refreshdlg0() {
		// Fills the line profile form from the selected jTable1 row. It runs on a worker thread
		// started before the modal dialog opens. The radio buttons follow the table text, and
		// everything else comes from one multi-OID query.
		int row = jTable1.getSelectedRow();
		profilePanel0.profileNameTF.setText(jTable1.getValueAt(row, 0)
				.toString());

		String profileName = jTable1.getValueAt(row, 0).toString();
		// Results come back in this order, so profile_NEW_OID2[k] is the value of the k-th OID
		// here, and the code below uses entries by position.
		String profile_OID[] = {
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
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2." + SNMPUtil.strToOid(profileName)
		};
		SnmpVar profile_NEW_OID2[] = (SnmpVar[]) miniDslamUtil
				.queryValues(profile_OID, SNMPUtil.QUERY_TYPE_MULTI);
		//rate adaptation mode radio
			if(jTable1.getValueAt(row, 3).toString()=="Fixed"){
				// setSelected fires no ActionEvent, so the radio handler is called directly to
				// update the form as a click would.
				profilePanel0.jRadioButton3.setSelected(true);
				profilePanel0.jRadioButton3_actionPerformed(null);
			}else if(jTable1.getValueAt(row, 3).toString()=="Adaptive/Startup"){
				profilePanel0.jRadioButton4.setSelected(true);
				profilePanel0.jRadioButton4_actionPerformed(null);
			}else if(jTable1.getValueAt(row, 3).toString()=="Adaptive/Runtime"){
				profilePanel0.jRadioButton5.setSelected(true);
				profilePanel0.jRadioButton5_actionPerformed(null);
			}
		//Init values of profile
		
		profilePanel0.jSpinner1.setValue(new Integer(Integer
				.parseInt(profile_NEW_OID2[21].toString())/1000));
		// Rates are shown divided by 1000, the reverse of the times-1000 in add0 and modify0.
		// jSpinner1 just above takes entry 21 and this spinner entry 23.
		profilePanel0.jSpinner2.setValue(new Integer(Integer
				.parseInt(profile_NEW_OID2[23].toString())/1000));

		profilePanel0.jSpinner4.setValue(new Integer(Integer
				.parseInt(profile_NEW_OID2[16].toString())/1000));
		profilePanel0.jSpinner5.setValue(new Integer(Integer
				.parseInt(profile_NEW_OID2[18].toString())/1000));
		// The remaining spinners take the query values unchanged.
		profilePanel0.jSpinner9.setValue(new Integer(profile_NEW_OID2[2]
				.toString()));
		profilePanel0.jSpinner10.setValue(new Integer(profile_NEW_OID2[3]
				.toString()));
		profilePanel0.jSpinner11.setValue(new Integer(profile_NEW_OID2[4]
				.toString()));
		profilePanel0.jSpinner12.setValue(new Integer(profile_NEW_OID2[5]
				.toString()));
		profilePanel0.jSpinner13.setValue(new Integer(profile_NEW_OID2[6]
				.toString()));
		profilePanel0.jSpinner16.setValue(new Integer(profile_NEW_OID2[7]
				.toString()));
		profilePanel0.jSpinner17.setValue(new Integer(profile_NEW_OID2[8]
				.toString()));
		profilePanel0.jSpinner18.setValue(new Integer(profile_NEW_OID2[9]
				.toString()));
		profilePanel0.jSpinner19.setValue(new Integer(profile_NEW_OID2[10]
				.toString()));
		profilePanel0.jSpinner20.setValue(new Integer(profile_NEW_OID2[11]
				.toString()));
		profilePanel0.jSpinner7.setValue(new Integer(profile_NEW_OID2[12]
				.toString()));
		profilePanel0.jSpinner8.setValue(new Integer(profile_NEW_OID2[13]
				.toString()));
		profilePanel0.jSpinner14.setValue(new Integer(profile_NEW_OID2[14]
				.toString()));
		profilePanel0.jSpinner15.setValue(new Integer(profile_NEW_OID2[15]
				.toString()));
		profilePanel0.jSpinner22.setValue(new Integer(profile_NEW_OID2[26]
		       				.toString()));
		profilePanel0.jSpinner21.setValue(new Integer(profile_NEW_OID2[27]
				.toString()));
		//radio interleave or fast
		if(jTable1.getValueAt(row,2).toString()=="Interleave"){
			// Both channel branches fill jSpinner6 and jSpinner3 from entries 20 and 25; only the
			// selected radio button differs.
			profilePanel0.jRadioButton1.setSelected(true);
			profilePanel0.jRadioButton1_actionPerformed(null);
			profilePanel0.jSpinner6.setValue(new Integer(profile_NEW_OID2[20]
			        				.toString()));
			profilePanel0.jSpinner3.setValue(new Integer(profile_NEW_OID2[25]
	        				.toString()));
		}
		else if(jTable1.getValueAt(row,2).toString()=="Fast"){
			profilePanel0.jRadioButton2.setSelected(true);
			profilePanel0.jRadioButton2_actionPerformed(null);
			profilePanel0.jSpinner6.setValue(new Integer(profile_NEW_OID2[20]
			        				.toString()));
			profilePanel0.jSpinner3.setValue(new Integer(profile_NEW_OID2[25]
	        				.toString()));
		}

	}

	/*
	 * Fill the PM threshold panel; a value of 0 means the threshold is disabled
	 */
	public void refreshdlg1() {
		// Fills the PM threshold form. Each value pairs with a check box and a field: 0 unchecks
		// the box and disables the field at 0, and any other value checks the box and shows the
		// number.
		int row = jTable2.getSelectedRow();
		profilePanel1.jTextField1.setText(jTable2.getValueAt(row, 0)
				.toString());
		String profileName = jTable2.getValueAt(row, 0).toString();
		String profile_OID[] = {
				".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5." + SNMPUtil.strToOid(profileName),
				".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6." + SNMPUtil.strToOid(profileName)
				};
		// pmvalue[k] follows profile_OID order. For example pmvalue[7], from ...6.2.1.1.1.2, fills
		// jTextField6, the field add1 and modify1 write back to that same OID.
		SnmpVar pmvalue[] = (SnmpVar[]) miniDslamUtil.queryValues(profile_OID,SNMPUtil.QUERY_TYPE_MULTI);
		if(pmvalue[0].toString().equals("0")){
			    profilePanel1.jCheckBox1.setSelected(false);
			    // The check box handler is called directly because setSelected fires no action
			    // event.
			    profilePanel1.jCheckBox1_actionPerformed(null);
    			profilePanel1.jTextField2.setEnabled(false);
    			profilePanel1.jTextField2.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox1.setSelected(true);
        	profilePanel1.jCheckBox1_actionPerformed(null);
			profilePanel1.jTextField2.setEnabled(true);
			profilePanel1.jTextField2.setValue(new Integer(pmvalue[0].toString()));
        }
        if(pmvalue[1].toString().equals("0")){
        	profilePanel1.jCheckBox2.setSelected(false);
        	profilePanel1.jCheckBox2_actionPerformed(null);
			profilePanel1.jTextField3.setEnabled(false);
			profilePanel1.jTextField3.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox2.setSelected(true);
        	profilePanel1.jCheckBox2_actionPerformed(null);
			profilePanel1.jTextField3.setEnabled(true);
			profilePanel1.jTextField3.setValue(new Integer(pmvalue[1].toString()));
        }
        if(pmvalue[2].toString().equals("0")){
        	profilePanel1.jCheckBox3.setSelected(false);
        	profilePanel1.jCheckBox3_actionPerformed(null);
			profilePanel1.jTextField4.setEnabled(false);
			profilePanel1.jTextField4.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox3.setSelected(true);
        	profilePanel1.jCheckBox3_actionPerformed(null);
			profilePanel1.jTextField4.setEnabled(true);
			profilePanel1.jTextField4.setValue(new Integer(pmvalue[2].toString()));
        }
        if(pmvalue[3].toString().equals("0")){
        	profilePanel1.jCheckBox7.setSelected(false);
        	profilePanel1.jCheckBox7_actionPerformed(null);
			profilePanel1.jTextField8.setEnabled(false);
			profilePanel1.jTextField8.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox7.setSelected(true);
        	profilePanel1.jCheckBox7_actionPerformed(null);
			profilePanel1.jTextField8.setEnabled(true);
			profilePanel1.jTextField8.setValue(new Integer(pmvalue[3].toString()));
        }
        if(pmvalue[4].toString().equals("0")){
        	profilePanel1.jCheckBox8.setSelected(false);
        	profilePanel1.jCheckBox8_actionPerformed(null);
			profilePanel1.jTextField9.setEnabled(false);
			profilePanel1.jTextField9.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox8.setSelected(true);
        	profilePanel1.jCheckBox8_actionPerformed(null);
			profilePanel1.jTextField9.setEnabled(true);
			profilePanel1.jTextField9.setValue(new Integer(pmvalue[4].toString()));
        }
        if(pmvalue[5].toString().equals("0")){
        	profilePanel1.jCheckBox9.setSelected(false);
        	profilePanel1.jCheckBox9_actionPerformed(null);
			profilePanel1.jTextField10.setEnabled(false);
			profilePanel1.jTextField10.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox9.setSelected(true);
        	profilePanel1.jCheckBox9_actionPerformed(null);
			profilePanel1.jTextField10.setEnabled(true);
			profilePanel1.jTextField10.setValue(new Integer(pmvalue[5].toString()));
        }
        if(pmvalue[6].toString().equals("0")){
        	profilePanel1.jCheckBox4.setSelected(false);
        	profilePanel1.jCheckBox4_actionPerformed(null);
			profilePanel1.jTextField5.setEnabled(false);
			profilePanel1.jTextField5.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox4.setSelected(true);
        	profilePanel1.jCheckBox4_actionPerformed(null);
			profilePanel1.jTextField5.setEnabled(true);
			profilePanel1.jTextField5.setValue(new Integer(pmvalue[6].toString()));
        }
        if(pmvalue[7].toString().equals("0")){
        	profilePanel1.jCheckBox5.setSelected(false);
        	profilePanel1.jCheckBox5_actionPerformed(null);
			profilePanel1.jTextField6.setEnabled(false);
			profilePanel1.jTextField6.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox5.setSelected(true);
        	profilePanel1.jCheckBox5_actionPerformed(null);
			profilePanel1.jTextField6.setEnabled(true);
			profilePanel1.jTextField6.setValue(new Integer(pmvalue[7].toString()));
        }
        if(pmvalue[8].toString().equals("0")){
        	profilePanel1.jCheckBox6.setSelected(false);
        	profilePanel1.jCheckBox6_actionPerformed(null);
			profilePanel1.jTextField7.setEnabled(false);
			profilePanel1.jTextField7.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox6.setSelected(true);
        	profilePanel1.jCheckBox6_actionPerformed(null);
			profilePanel1.jTextField7.setEnabled(true);
			profilePanel1.jTextField7.setValue(new Integer(pmvalue[8].toString()));
        }
        if(pmvalue[9].toString().equals("0")){
        	profilePanel1.jCheckBox10.setSelected(false);
        	profilePanel1.jCheckBox10_actionPerformed(null);
			profilePanel1.jTextField11.setEnabled(false);
			profilePanel1.jTextField11.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox10.setSelected(true);
        	profilePanel1.jCheckBox10_actionPerformed(null);
			profilePanel1.jTextField11.setEnabled(true);
			profilePanel1.jTextField11.setValue(new Integer(pmvalue[9].toString()));
        }
        if(pmvalue[10].toString().equals("0")){
        	profilePanel1.jCheckBox11.setSelected(false);
        	profilePanel1.jCheckBox11_actionPerformed(null);
			profilePanel1.jTextField12.setEnabled(false);
			profilePanel1.jTextField12.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox11.setSelected(true);
        	profilePanel1.jCheckBox11_actionPerformed(null);
			profilePanel1.jTextField12.setEnabled(true);
			profilePanel1.jTextField12.setValue(new Integer(pmvalue[10].toString()));
        }
        if(pmvalue[11].toString().equals("0")){
        	profilePanel1.jCheckBox12.setSelected(false);
        	profilePanel1.jCheckBox12_actionPerformed(null);
			profilePanel1.jTextField13.setEnabled(false);
			profilePanel1.jTextField13.setValue(new Integer("0"));
        }else{
        	profilePanel1.jCheckBox12.setSelected(true);
        	profilePanel1.jCheckBox12_actionPerformed(null);
			profilePanel1.jTextField13.setEnabled(true);
			profilePanel1.jTextField13.setValue(new Integer(pmvalue[11].toString()));
        }
	}


	public void refreshdlg2() {
		// Fills the IP traffic form. values[0] and values[2] are used as combo indexes, values[1]
		// fills the spinner and values[3] picks combo 3.
		int row = jTable3.getSelectedRow();
		profilePanel2.jTextField1.setText(jTable3.getValueAt(row, 0).toString());
		String bridgeID = jTable3.getValueAt(row, 0).toString();
		String[] strList = new String[] {
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4." + SNMPUtil.strToOid(bridgeID),
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3." + SNMPUtil.strToOid(bridgeID),
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2." + SNMPUtil.strToOid(bridgeID),
				".1.3.6.1.4.1.3646.1300.6.11.2.2.1.6." + SNMPUtil.strToOid(bridgeID)};
		SnmpVar values[];	
		values = (SnmpVar[])miniDslamUtil.queryValues(strList, SNMPUtil.QUERY_TYPE_MULTI);

		profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(values[0].toString()));
		profilePanel2.jSpinner1.setValue(new Integer(values[1].toString()));
		profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(values[2].toString()));
		// A stored 3 selects entry 1 and anything else entry 0. This reverses add2 and modify2,
		// which write 2 for entry 0 and 3 otherwise, so the choice survives a round trip.
		if (values[3].toString().equals("3"))
		{
			profilePanel2.jComboBox3.setSelectedIndex(1);
		}
		else
		{
			profilePanel2.jComboBox3.setSelectedIndex(0);
		}
	}

	public void refreshdlg3() {
		// Rebuilds the service form's channel table from jTable5, ticking the channels in the
		// selected profile's list. The caller must already have reset the form table's columns and
		// reloaded jTable5.
		int row = jTable4.getSelectedRow();
		profilePanel3.jTextField1.setText(jTable4.getValueAt(row, 0).toString());
		((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
		// data[i][1..3] take jTable5 columns 0 to 2 (ID, name and address); data[i][0] holds the
		// tick.
		String[][] data = new String[jTable5.getRowCount()][4];
		for(int i = 0; i < jTable5.getRowCount(); i++)
		{
			for(int j = 1; j < 4; j ++ )
			{
				data[i][j] = jTable5.getValueAt(i, j-1).toString();
			}
		}
		// Check each channel whose ID is in the profile's comma-separated channel list
		for (int i = 0; i < jTable5.getRowCount(); i++) {
			// Example: list "3,12" becomes "3,12,". ID 3 matches by prefix, ID 12 by ",12,", and
			// IDs 1 and 2 match nothing, so one ID is never found inside a longer one.
			String IndexString = jTable4.getValueAt(row, 1).toString() + ",";
			if(IndexString.startsWith(data[i][1]+",") || IndexString.endsWith(","+data[i][1])|| IndexString.indexOf(","+data[i][1]+",") !=-1)
			{
				data[i][0] = "true";
			}
			else			
			{	
				data[i][0] = "false";
			}
		}
		// Rows are added only after all ticks are set.
		for (int i = 0; i < jTable5.getRowCount(); i++) {
			
			DefaultTableModel IndexModel = (DefaultTableModel) profilePanel3.jTable1.getModel();
			IndexModel.addRow(data[i]);
		}
	}

	public void refreshdlg4() {
		// Fills the channel form from the selected jTable5 row. The ID cell sets the spinner and
		// indexes the five OIDs; values[3] and values[4] take the queue and the rate.
		int row = jTable5.getSelectedRow();
		profilePanel4.jSpinner1.setValue(new Integer(jTable5.getValueAt(row, 0).toString()));
		int id = Integer.parseInt(jTable5.getValueAt(row, 0).toString());
		String[] strList = new String[] {
				".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1." + id,
				".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2." + id,
				".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3." + id,
				".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5." + id,
				".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4." + id};
		SnmpVar values[];	
		values = (SnmpVar[])miniDslamUtil.queryValues(strList, SNMPUtil.QUERY_TYPE_MULTI);
		profilePanel4.jTextField1.setText(values[1].toString());
		profilePanel4.ipAddressField1.setText(values[2].toString());

		// The queue value is used directly as the combo index.
		profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(values[3].toString()));
		profilePanel4.jSpinner2.setValue(new Integer(values[4].toString()));
	}

	/**
	 * The show button action.
	 */
	public void showBtn_actionPerformed(ActionEvent event) {
		// Opens the current tab's profile read-only. Each branch prepares the form, starts a
		// thread to fill it and then opens the modal dialog, which blocks until it is closed.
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
		}
		else if (jTabbedPane1.getSelectedIndex() == 2) {
			// Service view: the columns are reset as not editable and jTable5 is reloaded on this
			// thread, both before refreshdlg3 copies the channel table.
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
		}
		else if (jTabbedPane1.getSelectedIndex() == 1) {
			// Channel view: the ID spinner is disabled and OK hidden, so only the display changes.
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

	public void modifyBtn_actionPerformed(ActionEvent event) {
		// Sets MODIFY for the OK listeners, then opens the current tab's dialog with OK shown and
		// the name or ID locked, since those identify the row to rewrite.
		actionType = 2;
		
		if(jTabbedPane1.getSelectedIndex() == 0)
		{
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
		}
		else if (jTabbedPane1.getSelectedIndex() == 2)

		{
			// Service edit: the tick column is made editable and the channel list is reloaded from
			// the device before the form is filled.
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
			// Channel edit: the ID spinner is locked because modify4 takes the ID from the
			// selected table row.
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

	public void addBtn_actionPerformed(ActionEvent event) {

		// Sets ADD for the OK listeners and opens an empty dialog for the current tab, with the
		// name or ID editable.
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
			initTableHeader(true);
			((DefaultTableModel) jTable5.getModel()).setRowCount(0);
			refreshtable4();
			UIUtil.centerWindow(profileDlg3);
			((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
			// For a new service profile every channel from the freshly loaded jTable5 is listed
			// unticked.
			String[][] data = new String[jTable5.getRowCount()][4];
			for(int i = 0; i < jTable5.getRowCount(); i++)
			{
				for(int j = 1; j < 4; j ++ )
				{
					data[i][j] = jTable5.getValueAt(i, j-1).toString();
				}
				data[i][0] = "false";
				DefaultTableModel IndexModel = (DefaultTableModel) profilePanel3.jTable1.getModel();
				IndexModel.addRow(data[i]);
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

	void initTableHeader(boolean isEdit) {
		// Replaces the service form's table model, so all earlier rows and columns go. Only column
		// 0 can be edited, and only when isEdit is true. Column 0 is declared Boolean and the rest
		// String.
		JTable table = profilePanel3.jTable1;
		
		if(isEdit)
		{	
			table.setModel(new DefaultTableModel(){
				public Class getColumnClass(int columnIndex) {
					return (columnIndex == 0) ? Boolean.class : String.class;
				}
				
				public boolean isCellEditable(int rowIndex, int columnIndex) {
					
					if(columnIndex == 0)
						return true;
						else
						return false;
				}
				
			});
		}
		else
	{
		table.setModel(new DefaultTableModel() {
			public Class getColumnClass(int columnIndex) {
				return (columnIndex == 0) ? Boolean.class : String.class;
			}
			
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
			
		});
	}
		// Adds the four columns; the renderers and widths below need them to exist.
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		
		model.addColumn("");
		model.addColumn("ID");
		model.addColumn("Group Profile Name");
		model.addColumn("Multicast Channel IP Address");
		
		table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(2));
		table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
		for (int i = 1; i < table.getColumnCount(); i++) {
		table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(2));
		}
		
			// Widths are found by header name, so these names must match the ones added above.
			table.getColumn("").setMaxWidth(20);
			table.getColumn("").setPreferredWidth(20);
			table.getColumn("ID").setMaxWidth(60);
			table.getColumn("ID").setPreferredWidth(60);
	}

	public void deleteBtn_actionPerformed(ActionEvent event) {
		// Locks the tabs and runs the delete on a new thread, so the confirm dialog and the usage
		// query happen off the calling thread. The tab index is read on that thread.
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

	public void delete4() {
		// Deletes the selected channel after confirmation, unless a multicast service profile
		// still lists its ID. The delete writes 6 to the status column, and setResult then reports
		// and reloads.
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int row = jTable5.getSelectedRow();
			int id = Integer.parseInt(jTable5.getValueAt(row, 0).toString());
			// Row status 6 removes the row
			SnmpVar values[] = { new SnmpInt(6) };
			String varNames[] = { ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6." + id };
			
			try {
				String index = jTable5.getValueAt(row,0).toString();
				// Reads every service profile's channel bitmap to check whether the channel is
				// still in use.
				Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				if (result != null && !(result instanceof SnmpNull)) {
					SnmpVarBind vb[][] = (SnmpVarBind[][])result;
					if (vb != null && vb.length > 0) {
						for (int i = 0; i < vb.length; i++) {
							// Both sides are wrapped in commas, so list "3,12" becomes ",3,12,"
							// and ID 2 does not match inside 12.
							String IndexString = "," + MulticastServiceProfileBitMap.BitMaptoChannel0(vb[i][0].getVariable().toString()) + ","; 
							if (IndexString.indexOf("," + index + ",") !=-1) {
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
					// A timeout stops the delete. An empty reply without a timeout falls through
					// and the delete is sent.
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
					refreshBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
				// The tag is set before setValues so setResult shows the delete message.
				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(varNames, values, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");
			} catch (Exception ex) {
				// If the query or set throws, only the cursor is reset here.
				setNormalCursor();
			}
		} else {
			// On No, the tabs locked by deleteBtn_actionPerformed are unlocked.
			jTabbedPane1.setEnabled(true);
		}
	}

	public void delete3() {
		// Same flow for the selected service profile. It refuses while any value in the checked
		// column equals the profile name.
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int row = jTable4.getSelectedRow();
			String bridgeID = jTable4.getValueAt(row, 0).toString();
			SnmpVar values[] = { new SnmpInt(6) };
			String varNames[] = { ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(bridgeID) };
			try {
				// Each row's first value is compared with the profile name as plain text.
				Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.5.2.1.5", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				if (result != null && !(result instanceof SnmpNull)) {
					SnmpVarBind vb[][] = (SnmpVarBind[][])result;
					if (vb != null && vb.length > 0) {
						for (int i = 0; i < vb.length; i++) {
							if (vb[i][0].getVariable().toString().equals(bridgeID)) 
							{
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
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
					refreshBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(varNames, values, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");
			} catch (Exception e) {
				setNormalCursor();
			}
		} else {
			jTabbedPane1.setEnabled(true);
		}
	}

	public void delete2() {
		// Same flow for the selected IP traffic profile. It refuses while any value in the checked
		// column equals the profile name.
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int row = jTable3.getSelectedRow();
			String bridgeID = jTable3.getValueAt(row, 0).toString();
			SnmpVar values[] = { new SnmpInt(6) };
			// The status column for this table is 5, the same one refreshtable2 reads as status.
			String varNames[] = { ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5." + SNMPUtil.strToOid(bridgeID) };
			try {
				Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.11.1.1.8", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				if (result != null && !(result instanceof SnmpNull)) {
					SnmpVarBind vb[][] = (SnmpVarBind[][])result;
					if (vb != null && vb.length > 0) {
						for (int i = 0; i < vb.length; i++) {
							if (vb[i][0].getVariable().toString().equals(bridgeID)) {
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
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
					refreshBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(varNames, values, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");
			} catch (Exception e) {
				setNormalCursor();
			}
		} else {
			jTabbedPane1.setEnabled(true);
		}
	}

	public void delete1() {
		// PM threshold delete with the same checks; when the user declines, nothing further
		// happens.
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int row = jTable2.getSelectedRow();
			String bridgeID = jTable2.getValueAt(row, 0).toString();
			SnmpVar values[] = { new SnmpInt(6) };
			String varNames[] = { ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(bridgeID) };
			try {
				Object result = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				if (result != null && !(result instanceof SnmpNull)) {
					SnmpVarBind vb[][] = (SnmpVarBind[][])result;
					if (vb != null && vb.length > 0) {
						for (int i = 0; i < vb.length; i++) {
							if (vb[i][0].getVariable().toString().equals(bridgeID)) {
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
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
					refreshBtn.setEnabled(true);
					setNormalCursor();
					return;
				}
				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(varNames, values, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");
			} catch (Exception e) {
				setNormalCursor();
			}
		}
	}
	
	public void delete0() {

        // Line profile delete with the same flow, written as an early return on No. The usage
        // check compares each row's first value with the profile name.
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "Are you sure to delete?",
                                          "Profile Information", JOptionPane.YES_NO_OPTION,
                                          JOptionPane.QUESTION_MESSAGE) !=
            JOptionPane.YES_OPTION) {
            return;
        }
        
        setBusyCursor();
        setBtnState(false);
        int selectedRow = jTable1.getSelectedRow();
        String id = jTable1.getValueAt(selectedRow, 0).toString();
        SnmpVar[] snmpVars = new SnmpVar[] {
            new SnmpInt(6)};
        String[] keys = new String[] {
                '.' + "1.3.6.1.2.1.10.94.1.1.14.1.30" + '.' + SNMPUtil.strToOid(id)};

        try {
        	Object obj = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4",SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        	
        	  // On an empty reply only a timeout stops the delete; other errors fall through to
        	  // the set.
        	  if (obj == null || (obj instanceof SnmpNull)) {
                  if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                      SNMPUtil.showStatus(UIUtil.getFrame(this),
                                          "Query Result",
                                          "Time out. Maybe device is unreachable or SNMP community is read only.",
                                          0);

                      this.refreshBtn.setEnabled(true);
                      setNormalCursor();
                      return;
                  }
              } else {
              
              // the profile may not be deleted while a PVC still refers to it
              SnmpVarBind[][] rows = (SnmpVarBind[][]) obj;
              if (rows != null && rows.length>0) {
            	for(int i=0;i<rows.length;i++){
            		if(rows[i][0].getVariable().toString().equals(id)){
            			 JOptionPane.
                         showMessageDialog(UIUtil.getWindow(this),
                                           "Failed to delete data. It is still used on PVC.");
		                 this.addBtn.setEnabled(true);
		                 this.refreshBtn.setEnabled(true);
		                 this.exportBtn.setEnabled(true);
		                 this.templateBtn.setEnabled(true);
		                 this.commitBtn.setEnabled(true);
		                 setNormalCursor();
		                 return;
            		}
            	}
              }
              }
              
              // The tag routes the reply to the delete message in setResult.
              CONFIG_ACTION = "DELETE PROFILE";
              miniDslamUtil.setValues(keys, snmpVars, SNMPUtil.SET_MULTIPLE_VALUE, "Line Profile Delete");

            return;
        } catch (Exception e) {
            setNormalCursor();
            return;
        }
    }
	
	public void add4(){
		// Checks before writing: at most 60 rows, a non-empty name of at most 32 characters, an ID
		// and a name not already in jTable5, and a multicast address. The first failing check
		// shows a warning and leaves the dialog open.
		if(jTable5.getRowCount()>=60){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                    "Failed to add Multicast Service Profile. Maybe there are too many Multicast Service Profiles in system.",
                    "VLAN Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
			return;
		}
		if(profilePanel4.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Data is blank!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
			return;
		}
        if (profilePanel4.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "Multicast Service Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid Multicast Service Profile name",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE);
            return;
        }
		if(jTable5.getRowCount()>0){
			for(int i=0;i<jTable5.getRowCount();i++){
				// Within each row the ID clash is tested before the name clash, so the ID message
				// wins when both clash on the same row.
				if((profilePanel4.jSpinner1.getValue().toString()).equals(jTable5.getValueAt(i, 0).toString()) ){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The ID has existed!",
	                        "XDSL Profile",
	                        JOptionPane.DEFAULT_OPTION,
	                        JOptionPane.WARNING_MESSAGE);					
					return;
				}else if((profilePanel4.jTextField1.getText()).equals(jTable5.getValueAt(i, 1).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!",
	                        "XDSL Profile",
	                        JOptionPane.DEFAULT_OPTION,
	                        JOptionPane.WARNING_MESSAGE);	
					return;
				}
			}
		}
		
		// The address must split into four numbers; a missing or non-numeric part makes parseInt
		// or the array access throw before any range check.
		String[] ip =profilePanel4.ipAddressField1.getText().split("\\.");
	    int i0 = Integer.parseInt(ip[0]);
	    int i1 = Integer.parseInt(ip[1]);
	    int i2 = Integer.parseInt(ip[2]);
	    int i3 = Integer.parseInt(ip[3]);
	    
	    // multicast range 224.0.1.0 - 239.255.255.255
	    if (i0 < 224 || i0 >= 240 || (i0 == 224 && i1 == 0 && i2 == 0)) {
	    	JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);	
	        return;
	    }
	    if (i3 == 0) {
	    	JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "The IP Address is invalid!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
	        return;
	    }
	    setBusyCursor();
	    setBtnState(false);
	    // For an Integer spinner value, hashCode() is the number itself, so this is the ID. The
	    // same idiom reads every spinner below.
	    int id = profilePanel4.jSpinner1.getValue().hashCode();
	    // Values pair with keys by index: name, address, queue index, rate, and 1 for the status
	    // column, which the table shows as Enable.
	    SnmpVar[] snmpVars = new SnmpVar[] {
	        new SnmpString(profilePanel4.jTextField1.getText()),
	        new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
	        new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
	        new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
	        new SnmpInt(1)};
	    String[] keys = new String[] {
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.1.2.1.2" + '.' + id,
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.1.2.1.3" + '.' + id,
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.1.2.1.5" + '.' + id,
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.1.2.1.4" + '.' + id,
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.1.2.1.6" + '.' + id};

	    try {
	        miniDslamUtil.setValues(keys, snmpVars, SNMPUtil.SET_MULTIPLE_VALUE,
	                                "Profile Configuration");
	    } catch (Exception e) {
	        setNormalCursor();
	    }
	    // The dialog closes right after sending; the result arrives through setResult.
	    this.profileDlg4.setVisible(false);
	}
	
	boolean isSelectTVChannel(JTable table){
		// True if any row's column 0 text is "true". toString makes String cells from refreshdlg3
		// and Boolean cells compare the same way. An empty table gives false.
		int rowCount=table.getRowCount();
		if(rowCount!=-1){
			for(int i=0;i<rowCount;i++){
				if(table.getValueAt(i,0).toString().equals("true")){
					return true;
				}
			}
		}
		return false;
	}
	
	public void add3(){
		// Checks the row limit of 800, then that the name is present, at most 32 characters and
		// unused, and then that at least one channel is ticked.
		if(jTable4.getRowCount()>=800){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                    "Failed to add Multicast Channel Profile. Maybe there are too many Multicast Channel Profiles in system.",
                    "VLAN Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
			return;
		}
		if(profilePanel3.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "Data is blank!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
			return;
		}
        if (profilePanel3.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "Multicast Channel Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid Multicast Channel Profile name",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE);
            return;
        }
		if(jTable4.getRowCount()>0){
			for(int i=0;i<jTable4.getRowCount();i++){
				if((profilePanel3.jTextField1.getText()).equals(jTable4.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "The name has existed!",
	                        "XDSL Profile",
	                        JOptionPane.DEFAULT_OPTION,
	                        JOptionPane.WARNING_MESSAGE);	
					return;
				}
			}
		}
		setBusyCursor();
	    setBtnState(false);
	    String name = profilePanel3.jTextField1.getText();
	    
	    // Ends any open cell edit so the last tick clicked is in the model before the ticks are
	    // read.
	    if (profilePanel3.jTable1.isEditing()) {
	    	profilePanel3.jTable1.getCellEditor().stopCellEditing();
	    }
	    
	    if (!isSelectTVChannel(profilePanel3.jTable1)) {
	        JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
	                                      "At least one Multicast Channel must be selected!",
	                                      "XDSL Profile",
	                                      JOptionPane.DEFAULT_OPTION,
	                                      JOptionPane.WARNING_MESSAGE);
	        setNormalCursor();
	        return;
	    }
	    
	    // Status is written 4, then the channel bitmap, then 1, all in one request, with keys and
	    // values paired by index.
	    SnmpVar[] snmpVars = new SnmpVar[] {
	        new SnmpInt(4),
	        ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
	        new SnmpInt(1)};
	    String[] keys = new String[] {
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.3.2.1.3" + '.' + SNMPUtil.strToOid(name),
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.3.2.1.2" + '.' + SNMPUtil.strToOid(name),
	    		'.' + "1.3.6.1.4.1.3646.1300.6.5.3.2.1.3" + '.' + SNMPUtil.strToOid(name)};
	    
	    try {
	        miniDslamUtil.setValues(keys, snmpVars, SNMPUtil.SET_MULTIPLE_VALUE,
	                                "Profile Configuration");
	    } catch (Exception e) {
	        setNormalCursor();
	    }
	    // Same cleanup as the service dialog's cancel: the detail button goes off, all rows are
	    // selected and the dialog is hidden.
	    profilePanel3.jButton1.setEnabled(false);
	    profilePanel3.jTable1.selectAll();
	    this.profileDlg3.setVisible(false);
	}
	
	public void add2(){
		// Checks the row limit of 60 and the name, then writes the new IP traffic profile.
		if(jTable3.getRowCount()>=60){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                    "Failed to add IP Traffic Profile. Maybe there are too many IP Traffic Profiles in system.",
                    "VLAN Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
			return;
		}
		if(profilePanel2.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Data is blank!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
			return;
		}
        if (profilePanel2.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "IP Traffic Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid IP Traffic Profile name",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE);
            return;
        }
		if(jTable3.getRowCount()>0){
			for(int i=0;i<jTable3.getRowCount();i++){
				if((profilePanel2.jTextField1.getText()).equals(jTable3.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "The name has existed!",
	                        "XDSL Profile",
	                        JOptionPane.DEFAULT_OPTION,
	                        JOptionPane.WARNING_MESSAGE);	
					return;
				}
			}
		}
		setBusyCursor();
	    setBtnState(false);
	    String name = profilePanel2.jTextField1.getText();
	    // Paired by index with keys: status 4 first, then the queue index, the downstream spinner,
	    // the upstream code and the 2 or 3 chosen by combo 3.
	    SnmpVar[] snmpVars = new SnmpVar[] {
	        new SnmpInt(4),
	        new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
	        new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
	        new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
	        new SnmpInt(profilePanel2.jComboBox3.getSelectedIndex() == 0? 2:3)};
	    String[] keys = new String[] {
	    		'.' + "1.3.6.1.4.1.3646.1300.6.11.2.2.1.5" + '.' + SNMPUtil.strToOid(name),
	    		'.' + "1.3.6.1.4.1.3646.1300.6.11.2.2.1.4" + '.' + SNMPUtil.strToOid(name),
	    		'.' + "1.3.6.1.4.1.3646.1300.6.11.2.2.1.3" + '.' + SNMPUtil.strToOid(name),
	    		'.' + "1.3.6.1.4.1.3646.1300.6.11.2.2.1.2" + '.' + SNMPUtil.strToOid(name),
	    		'.' + "1.3.6.1.4.1.3646.1300.6.11.2.2.1.6" + '.' + SNMPUtil.strToOid(name)};

	    try {
	        miniDslamUtil.setValues(keys, snmpVars, SNMPUtil.SET_MULTIPLE_VALUE,
	                                "Profile Configuration");
	    } catch (Exception e) {
	        setNormalCursor();
	    }
	    this.profileDlg2.setVisible(false);
	}
	
	public void add1(){
		// Writes a new PM threshold profile. Each unchecked threshold is sent as 0, which
		// refreshdlg1 reads back as unchecked.
		if(profilePanel1.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Data is blank!",
                    "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE);
			return;
		}
        if (profilePanel1.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "PM Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid PM Profile name",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE);
            return;
        }
		if(jTable2.getRowCount()>0){
			for(int i=0;i<jTable2.getRowCount();i++){
				if((profilePanel1.jTextField1.getText()).equals(jTable2.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "The name has existed!",
	                        "XDSL Profile",
	                        JOptionPane.DEFAULT_OPTION,
	                        JOptionPane.WARNING_MESSAGE);	
					return;
				}
			}
		}
		setBusyCursor();
	    setBtnState(false);
	    String name = profilePanel1.jTextField1.getText();
	    // Each threshold is the field's number if its box is checked and 0 otherwise; for example
	    // an unchecked jCheckBox1 sends 0 whatever jTextField2 holds.
	    int us0lor =profilePanel1.jCheckBox1.isSelected()? Integer.parseInt(profilePanel1.jTextField2.getValue().toString()):0;
	    int us0los =profilePanel1.jCheckBox2.isSelected()? Integer.parseInt(profilePanel1.jTextField3.getValue().toString()):0;
	    int us0lofs =profilePanel1.jCheckBox3.isSelected()? Integer.parseInt(profilePanel1.jTextField4.getValue().toString()):0;
	    int us0lols =profilePanel1.jCheckBox7.isSelected()? Integer.parseInt(profilePanel1.jTextField8.getValue().toString()):0;
	    int uslolrs =profilePanel1.jCheckBox8.isSelected()? Integer.parseInt(profilePanel1.jTextField9.getValue().toString()):0;
	    int dslord =profilePanel1.jCheckBox9.isSelected()? Integer.parseInt(profilePanel1.jTextField10.getValue().toString()):0;
	    int dslehec =profilePanel1.jCheckBox4.isSelected()? Integer.parseInt(profilePanel1.jTextField5.getValue().toString()):0;
	    int dslorlh =profilePanel1.jCheckBox5.isSelected()? Integer.parseInt(profilePanel1.jTextField6.getValue().toString()):0;
	    int dslrsec =profilePanel1.jCheckBox6.isSelected()? Integer.parseInt(profilePanel1.jTextField7.getValue().toString()):0;
	    int dslorss =profilePanel1.jCheckBox10.isSelected()? Integer.parseInt(profilePanel1.jTextField11.getValue().toString()):0;
	    int dslorls =profilePanel1.jCheckBox11.isSelected()? Integer.parseInt(profilePanel1.jTextField12.getValue().toString()):0;
	    int dslprs =profilePanel1.jCheckBox12.isSelected()? Integer.parseInt(profilePanel1.jTextField13.getValue().toString()):0;
	    // The order pairs with keys by index. For example dslorlh (jTextField6) goes to
	    // ...6.2.1.1.1.2, and the final 1 goes to ...15.1.20, the column refreshtable1 reads as
	    // status.
	    SnmpVar[] snmpVars = new SnmpVar[] {
	        new SnmpInt(dslorlh),
	        new SnmpInt(dslehec),
	        new SnmpInt(dslrsec),
	        new SnmpInt(dslorss),
	        new SnmpInt(dslorls),
	        new SnmpInt(dslprs),
	        new SnmpInt(us0los),
	        new SnmpInt(us0lofs),
	        new SnmpInt(uslolrs),
	        new SnmpInt(dslord),
	        new SnmpInt(us0lor),
	        new SnmpInt(us0lols),
	        new SnmpInt(1)};
	    String[] keys = new String[] {
	        '.' + "1.3.6.1.4.1.3646.1300.6.2.1.1.1.2" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.4.1.3646.1300.6.2.1.1.1.1" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.4.1.3646.1300.6.2.1.1.1.3" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.4.1.3646.1300.6.2.1.1.1.4" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.4.1.3646.1300.6.2.1.1.1.5" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.4.1.3646.1300.6.2.1.1.1.6" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.2.1.10.94.3.1.23.1.2" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.2.1.10.94.3.1.23.1.3" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.2.1.10.94.3.1.23.1.4" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.2.1.10.94.3.1.23.1.5" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.2.1.10.94.1.1.15.1.6" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.2.1.10.94.1.1.15.1.15" + '.' + SNMPUtil.strToOid(name),
	        '.' + "1.3.6.1.2.1.10.94.1.1.15.1.20" + '.' + SNMPUtil.strToOid(name)};

	    try {
	        miniDslamUtil.setValues(keys, snmpVars, SNMPUtil.SET_MULTIPLE_VALUE,
	                                "Profile Configuration");
	    } catch (Exception e) {
	        setNormalCursor();
	    }
	    this.profileDlg1.setVisible(false);
	}

    public void add0() {
        // Validates and then writes a new line profile. The checks run in order: name present, at
        // most 32 characters, not already in jTable1, then the rate and margin ordering. Each
        // failure switches the form to the tab holding the bad field.
        if (profilePanel0.profileNameTF.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                    "Data is blank!", "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        if (profilePanel0.profileNameTF.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(VLANProfileList_Screen.this),
                    "Line Profile name is too long! Its proper length must be no more than 32.",
                    "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        if (jTable1.getRowCount() > 0) {
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                if (profilePanel0.profileNameTF.getText().equals(
                        jTable1.getValueAt(i, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                            "The name has existed!", "XDSL Profile",
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }
            }
        }


        // Unless jRadioButton3 (Fixed) is chosen, jSpinner1 must be below jSpinner2 and jSpinner4
        // below jSpinner5.
        if (!profilePanel0.jRadioButton3.isSelected()) {
            if (profilePanel0.jSpinner1.getValue().hashCode() < profilePanel0.jSpinner2.getValue().hashCode()
                    && profilePanel0.jSpinner4.getValue().hashCode() < profilePanel0.jSpinner5.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }
        }

        // Without jRadioButton5 (Adaptive/Runtime) only maximum over target over minimum is
        // checked: spinners 9 > 11 > 13 and 16 > 18 > 20.
        if (!profilePanel0.jRadioButton5.isSelected()) {
            if (profilePanel0.jSpinner9.getValue().hashCode() > profilePanel0.jSpinner11.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }

            if (profilePanel0.jSpinner16.getValue().hashCode() > profilePanel0.jSpinner18.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }
            if (profilePanel0.jSpinner11.getValue().hashCode() > profilePanel0.jSpinner13.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
            if (profilePanel0.jSpinner18.getValue().hashCode() > profilePanel0.jSpinner20.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        } else {
            // With jRadioButton5 the full chain applies: 9 > 10 > 11 > 12 > 13 and 16 > 17 > 18 >
            // 19 > 20. Example: 12, 9, 6, 3, 0 passes, while 12, 6, 6, 3, 0 fails at up-shift
            // against target.
            if (profilePanel0.jSpinner9.getValue().hashCode() > profilePanel0.jSpinner10.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }

            if (profilePanel0.jSpinner16.getValue().hashCode() > profilePanel0.jSpinner17.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }
            if (profilePanel0.jSpinner10.getValue().hashCode() > profilePanel0.jSpinner11.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }
            if (profilePanel0.jSpinner17.getValue().hashCode() > profilePanel0.jSpinner18.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }

            if (profilePanel0.jSpinner11.getValue().hashCode() > profilePanel0.jSpinner12.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }
            if (profilePanel0.jSpinner18.getValue().hashCode() > profilePanel0.jSpinner19.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }

            if (profilePanel0.jSpinner12.getValue().hashCode() > profilePanel0.jSpinner13.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
            if (profilePanel0.jSpinner19.getValue().hashCode() > profilePanel0.jSpinner20.getValue().hashCode()) {
            } else {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        }

        setBusyCursor();
        setBtnState(false);
        int upRate = 0, downRate = 0;
        String profileName;
        profileName = profilePanel0.profileNameTF.getText();

        // The channel radio gives 3 for jRadioButton1 (Interleave) and 2 for jRadioButton2 (Fast),
        // the codes refreshtable0 shows as Interleave and Fast.
        if (profilePanel0.jRadioButton1.isSelected()) {
            upRate = 3;
        } else if (profilePanel0.jRadioButton2.isSelected()) {
            upRate = 2;
        }

        // Rate mode 1, 2 and 3 match the Fixed, Adaptive/Startup and Adaptive/Runtime text in
        // refreshtable0.
        if (profilePanel0.jRadioButton3.isSelected()) {
            downRate = 1;
        } else if (profilePanel0.jRadioButton4.isSelected()) {
            downRate = 2;
        } else if (profilePanel0.jRadioButton5.isSelected()) {
            downRate = 3;
        }

        // Slot 0 takes the channel code, slots 1 and 2 the two spinners at ...6.2.1.5.1, and slots
        // 3 to 31 the ...14.1 columns 2 to 30. Slot 31 writes 1 to column 30, the one
        // refreshtable0 reads as status, so a new profile lists as Enable.
        String[] profileStr = new String[]{
            ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName),
        };

        // Gauges are the spinner value times 1000, the reverse of the display division, so 8128
        // becomes 8128000. The product is an int and stays exact only up to 2147483.
        SnmpVar[] profileVar = new SnmpVar[]{
            new SnmpInt(upRate),
            new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
            new SnmpInt(downRate),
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
            new SnmpInt(downRate),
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
            new SnmpInt(1)};

        // Overrides by index. From profileStr[3] on, slot i goes to column i-1 of the ...14.1
        // table, so profileVar[16] lands on ...14.1.15 and profileVar[30] on ...14.1.29.
        if (profilePanel0.jRadioButton1.isSelected()) {
            profileVar[16] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
            profileVar[30] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
        } else if (profilePanel0.jRadioButton2.isSelected()) {
            profileVar[16] = new SnmpInt(0);
            profileVar[30] = new SnmpInt(0);
        }

        // Under jRadioButton3 or jRadioButton4, slots 8-11 and 22-25 are zeroed. Under
        // jRadioButton3, all four gauges in each block use a single spinner. Under jRadioButton4
        // and jRadioButton5, the last two gauges of each block take jSpinner5/jSpinner2 instead of
        // jSpinner4/jSpinner1.
        if (profilePanel0.jRadioButton3.isSelected()) {
            profileVar[8] = new SnmpInt(0);
            profileVar[9] = new SnmpInt(0);
            profileVar[10] = new SnmpInt(0);
            profileVar[11] = new SnmpInt(0);
            profileVar[22] = new SnmpInt(0);
            profileVar[23] = new SnmpInt(0);
            profileVar[24] = new SnmpInt(0);
            profileVar[25] = new SnmpInt(0);

            profileVar[12] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[13] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[26] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileVar[27] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileVar[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileVar[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
        } else if (profilePanel0.jRadioButton4.isSelected()) {
            profileVar[8] = new SnmpInt(0);
            profileVar[9] = new SnmpInt(0);
            profileVar[10] = new SnmpInt(0);
            profileVar[11] = new SnmpInt(0);
            profileVar[22] = new SnmpInt(0);
            profileVar[23] = new SnmpInt(0);
            profileVar[24] = new SnmpInt(0);
            profileVar[25] = new SnmpInt(0);

            profileVar[12] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[13] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[14] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            profileVar[15] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            profileVar[26] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileVar[27] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileVar[28] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
            profileVar[29] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
        } else if (profilePanel0.jRadioButton5.isSelected()) {
            profileVar[12] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[13] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            profileVar[14] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            profileVar[15] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            profileVar[26] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileVar[27] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            profileVar[28] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
            profileVar[29] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
        }

        // Sent in one request. The dialog closes at once and setResult reports and reloads.
        try {
            miniDslamUtil.setValues(profileStr, profileVar, SNMPUtil.SET_MULTIPLE_VALUE, "Line Profile Add");
        } catch (Exception ex) {
            setNormalCursor();
        }
        profileDlg0.setVisible(false);
    }

    public void modify4() {
        // Same address rules as add4, split into three messages. There are no limit, name or ID
        // duplicate checks, since the row already exists.
        String[] addressStr = profilePanel4.ipAddressField1.getText().split("\\.");
        int multicastStart = Integer.parseInt(addressStr[0]);
        int multicastEnd = Integer.parseInt(addressStr[1]);
        int multicastStart2 = Integer.parseInt(addressStr[2]);
        int multicastEnd2 = Integer.parseInt(addressStr[3]);
        if (multicastStart < 224 || multicastStart >= 240) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (multicastStart == 224 && multicastEnd == 0 && multicastStart2 == 0) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (multicastEnd2 == 0) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                    "The IP Address is invalid!", "XDSL Profile",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        setBusyCursor();
        setBtnState(false);

        // The ID comes from the selected table row, not from the locked spinner.
        int selectedRow = jTable5.getSelectedRow();
        int itemIndex = Integer.parseInt(jTable5.getValueAt(selectedRow, 0).toString());

        SnmpVar[] tvVar = new SnmpVar[]{
            new SnmpString(profilePanel4.jTextField1.getText()),
            new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
            new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
            new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
            new SnmpInt(1)};

        String[] tvStr = new String[]{
            ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2." + itemIndex,
            ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3." + itemIndex,
            ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5." + itemIndex,
            ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4." + itemIndex,
            ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6." + itemIndex
        };

        try {
            miniDslamUtil.setValues(tvStr, tvVar, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
        } catch (Exception ex) {
            setNormalCursor();
        }
        profileDlg4.setVisible(false);
    }

    public void modify3() {
        // Writes the new channel bitmap and 1 to the status column of the selected service
        // profile.
        setBusyCursor();
        setBtnState(false);

        if (profilePanel3.jTable1.isEditing()) {
            profilePanel3.jTable1.getCellEditor().stopCellEditing();
        }

        if (!isSelectTVChannel(profilePanel3.jTable1)) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "At least one Multicast Channel must be selected!",
                    "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            setNormalCursor();
            // This refusal re-enables the buttons, since the busy state was set before the check.
            setBtnState(true);
            return;
        }

        int selectedRow = jTable4.getSelectedRow();
        String profileName = jTable4.getValueAt(selectedRow, 0).toString();
        // Keys and values pair by index: the bitmap goes to column 2 and 1 goes to status column
        // 3.
        SnmpVar[] itf6TVCVar = new SnmpVar[]{
            ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
            new SnmpInt(1)};

        String[] itf6TVCStr = new String[]{
            ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2." + SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(profileName),};

        try {
            miniDslamUtil.setValues(itf6TVCStr, itf6TVCVar, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
        } catch (Exception ex) {
            setNormalCursor();
        }

        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }

  public void modify2() {

    // Writes changed IP traffic settings after a PVC check on the device. The check reply comes
    // back through setResult, which clears wait or sets error for waitForResponce.
    int row = jTable3.getSelectedRow();
    String row_data1 = jTable3.getValueAt(row, 0).toString();
    int downUpStream = 0;
    // Combo index 0 maps to 2 and every other index to 3, so the stored value is not the combo
    // index.
    if (profilePanel2.jComboBox3.getSelectedIndex() == 0) {
      downUpStream = 2;
    } else {
      downUpStream = 3;
    }
    // Pairs with oids by index; 1 goes to the status column last.
    SnmpVar values[] = new SnmpVar[]{
            new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
            new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
            new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
            new SnmpInt(downUpStream),
            new SnmpInt(1)};
    String oids[] = new String[]{
            ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.6." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5." + SNMPUtil.strToOid(row_data1)
    };
    try {
      // The flags and the tag are set before the check starts, so even a fast reply goes to the
      // check path of setResult.
      wait = true;
      error = false;
      CONFIG_ACTION = "Check PVC";
      // If props or DEVICE_TYPE is missing or not a number this throws; the catch then resets the
      // cursor and the dialog closes without a write.
      PvcCheck.checkIpTraffic(miniDslamUtil, row_data1, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
      // False means the check failed or timed out; the dialog stays open and nothing is written.
      if (!waitForResponce()) {
        return;
      }
      int result = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
      // Refuses with "Check Profile Failed!" when the result is -999, and with the DHCP/PPPoE
      // message when parseResult's list contains "14".
      if (result == -999) {
        JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Check Profile Failed!");
        return;
      } else {
        if (PvcCheck.parseResult(result).contains("14")) {
          JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Some PVCs using this profile is DHCP/PPPoE. Can't \"drop\"!");
          return;
        }
      }
      // The busy state starts only after the check passes.
      setBusyCursor();
      setBtnState(false);
      miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
    } catch (Exception e) {
      setNormalCursor();
    }
    profileDlg2.setVisible(false);

  }


  public void modify1() {

    // Writes the PM thresholds of the selected profile. Unchecked boxes send 0, and the values
    // follow the same key order as add1.
    setBusyCursor();
    setBtnState(false);

    int row = jTable2.getSelectedRow();
    String row_data1 = jTable2.getValueAt(row, 0).toString();
    int section1 = 0;
    if (profilePanel1.jCheckBox1.isSelected()) {
      section1 = Integer.parseInt(profilePanel1.jTextField2.getValue().toString());
    }
    int section2 = 0;
    if (profilePanel1.jCheckBox2.isSelected()) {
      section2 = Integer.parseInt(profilePanel1.jTextField3.getValue().toString());
    }
    int section3 = 0;
    if (profilePanel1.jCheckBox3.isSelected()) {
      section3 = Integer.parseInt(profilePanel1.jTextField4.getValue().toString());
    }
    int section4 = 0;
    if (profilePanel1.jCheckBox7.isSelected()) {
      section4 = Integer.parseInt(profilePanel1.jTextField8.getValue().toString());
    }
    int section5 = 0;
    if (profilePanel1.jCheckBox8.isSelected()) {
      section5 = Integer.parseInt(profilePanel1.jTextField9.getValue().toString());
    }
    int section6 = 0;
    if (profilePanel1.jCheckBox9.isSelected()) {
      section6 = Integer.parseInt(profilePanel1.jTextField10.getValue().toString());
    }
    int ATURsection1 = 0;
    if (profilePanel1.jCheckBox4.isSelected()) {
      ATURsection1 = Integer.parseInt(profilePanel1.jTextField5.getValue().toString());
    }
    int ATURsection2 = 0;
    if (profilePanel1.jCheckBox5.isSelected()) {
      ATURsection2 = Integer.parseInt(profilePanel1.jTextField6.getValue().toString());
    }
    int ATURsection3 = 0;
    if (profilePanel1.jCheckBox6.isSelected()) {
      ATURsection3 = Integer.parseInt(profilePanel1.jTextField7.getValue().toString());
    }
    int ATURsection4 = 0;
    if (profilePanel1.jCheckBox10.isSelected()) {
      ATURsection4 = Integer.parseInt(profilePanel1.jTextField11.getValue().toString());
    }
    int ATURsection5 = 0;
    if (profilePanel1.jCheckBox11.isSelected()) {
      ATURsection5 = Integer.parseInt(profilePanel1.jTextField12.getValue().toString());
    }
    int ATURsection6 = 0;
    if (profilePanel1.jCheckBox12.isSelected()) {
      ATURsection6 = Integer.parseInt(profilePanel1.jTextField13.getValue().toString());
    }
    // Same pairing as add1: for example ATURsection2 from jTextField6 goes to ...6.2.1.1.1.2, and
    // 1 goes to the status column last.
    SnmpVar values[] = new SnmpVar[]{
            new SnmpInt(ATURsection2),
            new SnmpInt(ATURsection1),
            new SnmpInt(ATURsection3),
            new SnmpInt(ATURsection4),
            new SnmpInt(ATURsection5),
            new SnmpInt(ATURsection6),
            new SnmpInt(section2),
            new SnmpInt(section3),
            new SnmpInt(section5),
            new SnmpInt(section6),
            new SnmpInt(section1),
            new SnmpInt(section4),
            new SnmpInt(1)
    };
    String oids[] = new String[]{
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(row_data1),
            ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(row_data1)
    };
    try {
      miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
    } catch (Exception e) {
      setNormalCursor();
    }
    profileDlg1.setVisible(false);
  }
  /**
   * Warning box with a single default button, used by the line profile checks and the delete
   * success note.
   */
  public void showMessage(String msg) {
    JOptionPane.showConfirmDialog(
      UIUtil.getFrame(this),
      msg,
       "XDSL Profile",
      JOptionPane.DEFAULT_OPTION,
      JOptionPane.WARNING_MESSAGE,
      null);
  }
    
    
    /**
     * Validates and rewrites the selected line profile. Unlike add0 it does not check the name's
     * length or uniqueness, and it tests each pair of line-side checks in one condition.
     */
    public void modify0() {                                                      
        //Data Verification  
        if (profilePanel0.profileNameTF.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                "Data is blank!",
                "XDSL Profile",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null);
            return;
        }
        else if (profilePanel0.jRadioButton3.isSelected() == false) {
            // Same maximum-over-minimum rule as add0 when Fixed is not chosen.
            if (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode() || 
                profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode())    
            {    
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }
        }
        // With Adaptive/Runtime the four links of the chain are tested in order, and the message
        // names the first failing link.
        if (profilePanel0.jRadioButton5.isSelected() == true) {
            if (!(profilePanel0.jSpinner9.getValue().hashCode() > profilePanel0.jSpinner10.getValue().hashCode() && 
                profilePanel0.jSpinner16.getValue().hashCode() > profilePanel0.jSpinner17.getValue().hashCode()))   {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }   
            else if (!(profilePanel0.jSpinner10.getValue().hashCode() > profilePanel0.jSpinner11.getValue().hashCode() && 
                profilePanel0.jSpinner17.getValue().hashCode() > profilePanel0.jSpinner18.getValue().hashCode()))   {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }    
            else if (!(profilePanel0.jSpinner11.getValue().hashCode() > profilePanel0.jSpinner12.getValue().hashCode() && 
                profilePanel0.jSpinner18.getValue().hashCode() > profilePanel0.jSpinner19.getValue().hashCode()))   {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }       
            else if (!(profilePanel0.jSpinner12.getValue().hashCode() > profilePanel0.jSpinner13.getValue().hashCode() && 
                profilePanel0.jSpinner19.getValue().hashCode() > profilePanel0.jSpinner20.getValue().hashCode()))   {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }          
        }
        else {
            // Otherwise only maximum over target and target over minimum are tested, as in add0.
            if (!(profilePanel0.jSpinner9.getValue().hashCode() > profilePanel0.jSpinner11.getValue().hashCode() && 
                profilePanel0.jSpinner16.getValue().hashCode() > profilePanel0.jSpinner18.getValue().hashCode()))   {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }      
            else if (!(profilePanel0.jSpinner11.getValue().hashCode() > profilePanel0.jSpinner13.getValue().hashCode() && 
                profilePanel0.jSpinner18.getValue().hashCode() > profilePanel0.jSpinner20.getValue().hashCode()))   {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }       
        }
        this.setBusyCursor();
        setBtnState(false);
      
        int index = 0;
        int interleaveDelayUp = 0;
        int interleaveDelayDown = 0;
        index = jTable1.getSelectedRow();
        String profileName = jTable1.getValueAt(index, 0).toString();

        if (profilePanel0.jRadioButton1.isSelected()) {
            interleaveDelayUp = 3;
        }
        else if (profilePanel0.jRadioButton2.isSelected()){
            interleaveDelayUp = 2;
        }
        
        if (profilePanel0.jRadioButton3.isSelected()) {
            interleaveDelayDown = 1;
        }
        else if (profilePanel0.jRadioButton4.isSelected()){
            interleaveDelayDown = 2;
        }
        else if (profilePanel0.jRadioButton5.isSelected()){
            interleaveDelayDown = 3;
        }
        
        // Compared with add0, two status writes come first, 6 then 1, so every later entry is two
        // places further on: var[18] and var[32] here are add0's slots 16 and 30.
        String[] oid = {
            ".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1."+SNMPUtil.strToOid(profileName),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2."+SNMPUtil.strToOid(profileName),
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
            ".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(profileName)
        };                               
        
        //one value per OID above, in the same order
        SnmpVar[] var = {
            new SnmpInt(6),
            new SnmpInt(1),
            new SnmpInt(interleaveDelayUp),
            new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
            new SnmpInt(interleaveDelayDown),        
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
            new SnmpInt(interleaveDelayDown),            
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
            new SnmpInt(1)
        };
                                                                                             
        // Interleave keeps jSpinner6 and jSpinner3; Fast writes 0 to both.
        if (profilePanel0.jRadioButton1.isSelected()) {
            var[18] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
            var[32] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
        }
        else if (profilePanel0.jRadioButton2.isSelected()){
            var[18] = new SnmpInt(0);
            var[32] = new SnmpInt(0);
        }
        
        // Fixed and Adaptive/Startup zero the margin slots 10 to 13 and 24 to 27. The rate gauges
        // follow the same rules as add0.
        if (profilePanel0.jRadioButton3.isSelected()) {
            var[10] = new SnmpInt(0);            
            var[11] = new SnmpInt(0);
            var[12] = new SnmpInt(0);        
            var[13] = new SnmpInt(0);            
            var[24] = new SnmpInt(0);
            var[25] = new SnmpInt(0);
            var[26] = new SnmpInt(0);
            var[27] = new SnmpInt(0);
            var[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[16] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[17] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);  
            var[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);  
            var[30] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);  
            var[31] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);           
        }
        else if (profilePanel0.jRadioButton4.isSelected()) {
            var[10] = new SnmpInt(0);            
            var[11] = new SnmpInt(0);
            var[12] = new SnmpInt(0);        
            var[13] = new SnmpInt(0);
            var[24] = new SnmpInt(0);
            var[25] = new SnmpInt(0);
            var[26] = new SnmpInt(0);
            var[27] = new SnmpInt(0);
            var[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[16] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            var[17] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            var[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000); 
            var[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);  
            var[30] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);  
            var[31] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000); 
                   
        }
        else if (profilePanel0.jRadioButton5.isSelected()) {            
            // Adaptive/Runtime keeps the margin values and only sets the gauges, with jSpinner5
            // and jSpinner2 in the last two of each block.
            var[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            var[16] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            var[17] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            var[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            var[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000); 
            var[30] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000); 
            var[31] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);                
        }
        
        try {
            miniDslamUtil.setValues(oid, var, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");             
        }
        catch (Exception e) {
            this.setNormalCursor();
        }
        
        profileDlg0.setVisible(false);
    }
                                                        

    /**
     * Reloads the current table on a new loader thread.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        this.startQueryThread();
    } 
    
    //save the profile list as the template
    public void templateBtn_actionPerformed(ActionEvent e) {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                "Are you sure to save all IP Traffic profiles as template?\nAll of the IP Traffic profile template will be deleted!",
                                "Profile Information",
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.QUESTION_MESSAGE,
                                null
            ) == JOptionPane.YES_OPTION) {
                this.setBusyCursor();
                // Delete runs before add so the template set holds only the current profiles
                // afterwards. If reading or parsing the profiles fails, the old templates are already
                // gone and a failure message is shown instead of the success message.
                templateSaveFailed = false;
                deleteOldTemplate2();
                addNewTemplate2();
                this.setNormalCursor();
                if (templateSaveFailed)
                    showMessage("Save all as template failed!");
                else
                    JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
            }
        }
        else if (jTabbedPane1.getSelectedIndex() == 1) {
            // Channel templates go through deleteOldTemplate4 and addNewTemplate4, which key each
            // entry by the profile ID text.
            if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                "Are you sure to save all Multicast Channel profiles as template?\nAll of the Multicast Channel profile template will be deleted!",
                                "Profile Information",
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.QUESTION_MESSAGE,
                                null
            ) == JOptionPane.YES_OPTION) {
                this.setBusyCursor();
                templateSaveFailed = false;
                deleteOldTemplate4();
                addNewTemplate4();
                this.setNormalCursor();
                if (templateSaveFailed)
                    showMessage("Save all as template failed!");
                else
                    JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
            }
        }
        else if (jTabbedPane1.getSelectedIndex() == 2) {
            // Service templates key each entry by the name taken from the OID index.
            if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                "Are you sure to save all Multicast Service profiles as template?\nAll of the Multicast Service profile template will be deleted!",
                                "Profile Information",
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.QUESTION_MESSAGE,
                                null
            ) == JOptionPane.YES_OPTION) {
                this.setBusyCursor();
                templateSaveFailed = false;
                deleteOldTemplate3();
                addNewTemplate3();
                this.setNormalCursor();
                if (templateSaveFailed)
                    showMessage("Save all as template failed!");
                else
                    JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
            }
        }        
        
    }    

	/**
	 * Get all line-configuration table rows from device and save them to DB keyed by profile name
	 */
	public void addNewTemplate0()
	{  
         // Reads 32 line profile columns as rows and stores one LineProfileTemplate per row, keyed
         // by the name value in column 0. The setters take cols[k] by position, so the order of
         // vars decides which value each setter gets.
         String[] vars =  new String[32];
	String alctlLineConfProfileName_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.1";
	String alctlLineConfProfileRateMode_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.2";
	String alctlLineConfTargetSnrMgn_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.3";
	
	String alctlLineConfMinSnrMgn_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.4";
	String alctlLineConfMinSnrMgn_2_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.5";
	String alctlLineConfFastMinTxRate_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.6";
	String alctlLineConfInterleaveMinTxRate_TP 	= ".1.3.6.1.2.1.10.94.1.1.14.1.7";
	String alctlLineConfFastMaxTxRate_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.8";
	
	String alctlLineConfInterleaveMaxDelay_TP 	= ".1.3.6.1.2.1.10.94.1.1.14.1.9";
	String alctlLineConfMaxNoiseMgn_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.10";
	String alctlLineConfMaxNoiseMgn_2_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.11";
	String alctlLineConfDownshiftTime_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.12";
	String alctlLineConfLeftrTime_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.13";
	
	String alctlLineConfTrellisCodingOptions_TP 	= ".1.3.6.1.2.1.10.94.1.1.14.1.14";
	String alctlLineConfPsdLeveling_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.15";
	String alctlLineConfReinInterval_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.16";
	String alctlLineConfReinDelay_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.17";
	String alctlLineConfFixInterleaveDelay_TP 	= ".1.3.6.1.2.1.10.94.1.1.14.1.18";

	String alctlLineConfBitSwapEnable_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.19";
	String alctlLineConfInterITPEnable_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.20";
	
	
	String alcatelDMTPAENeRateSync_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.21";
	String alcatelUEIBitswapper_TP 		        = ".1.3.6.1.2.1.10.94.1.1.14.1.22";
	String alcatelUEIRtxUs_TP 		        = ".1.3.6.1.2.1.10.94.1.1.14.1.23";
	String alcatelUEIRtxDs_TP 		        = ".1.3.6.1.2.1.10.94.1.1.14.1.24";
	String alcatelUEIRtxCtrl_TP 		        = ".1.3.6.1.2.1.10.94.1.1.14.1.25";
	String alctlLineConfRejoinDelay_TP 		= ".1.3.6.1.2.1.10.94.1.1.14.1.26";
	String alcatelUEITARScale_TP 		        = ".1.3.6.1.2.1.10.94.1.1.14.1.27";
	String alcatelDMTPAEMaximumBitLoading_TP        = ".1.3.6.1.2.1.10.94.1.1.14.1.28";
	String alcatelUEIMonTime_TP 		        = ".1.3.6.1.2.1.10.94.1.1.14.1.29";
	

	String ifSpeed_TP 					= ".1.3.6.1.2.1.10.94.3.1.22.1.1";

	String confProfileLineType_TP 					= ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1";
	String confProfileATUCPSD_TP 					= ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2";
	
        vars[0]  =  alctlLineConfProfileName_TP;     
        vars[1]  =  alctlLineConfProfileRateMode_TP;       
        vars[2]  =  alctlLineConfTargetSnrMgn_TP;     
        vars[3]  =  alctlLineConfMinSnrMgn_TP;       
        vars[4]  =  alctlLineConfMinSnrMgn_2_TP;       
        vars[5]  =  alctlLineConfFastMinTxRate_TP;       
        vars[6]  =  alctlLineConfInterleaveMinTxRate_TP;     
        vars[7]  =  alctlLineConfFastMaxTxRate_TP;     
        vars[8]  =  alctlLineConfInterleaveMaxDelay_TP;      
        vars[9]  =  alctlLineConfMaxNoiseMgn_TP;      
        vars[10] =  alctlLineConfMaxNoiseMgn_2_TP;              
        vars[11] =  alctlLineConfDownshiftTime_TP;      
        vars[12] =  alctlLineConfLeftrTime_TP;      
        vars[13] =  alctlLineConfTrellisCodingOptions_TP;      
        vars[14] =  alctlLineConfPsdLeveling_TP;      
        vars[15] =  alctlLineConfReinInterval_TP;      
        vars[16] =  alctlLineConfReinDelay_TP;
        vars[17] =  alctlLineConfFixInterleaveDelay_TP;      
        vars[18] =  alctlLineConfBitSwapEnable_TP;           
        vars[19] =  alctlLineConfInterITPEnable_TP;
        vars[20] =  alcatelDMTPAENeRateSync_TP;        
        vars[21] =  alcatelUEIBitswapper_TP;
        vars[22] =  alcatelUEIRtxUs_TP;        
        vars[23] =  alcatelUEIRtxDs_TP;
        vars[24] =  alcatelUEIRtxCtrl_TP;        
        vars[25] =  alctlLineConfRejoinDelay_TP;
        vars[26] =  alcatelUEITARScale_TP;        
        vars[27] =  alcatelDMTPAEMaximumBitLoading_TP;
        vars[28] =  alcatelUEIMonTime_TP;
        vars[29] =  ifSpeed_TP;
        vars[30] =  confProfileLineType_TP;
        vars[31] =  confProfileATUCPSD_TP;

        try
        {
            Object rows[] = null;
            int sysType = 6;
            // Query type 6 is passed as given; the rows come back as arrays of bindings in vars
            // order.
            Object obj1 = miniDslamUtil.queryValues(vars, null, sysType);
            if(obj1 == null || (obj1 instanceof SnmpNull)){
                if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                } else if(miniDslamUtil.getLastErrorString()!=null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                } 
                // With no error text the method returns. With error text it goes on, and the cast
                // or loop below then either throws into the catch or finds no rows.
                if(miniDslamUtil.getLastErrorString()==null) {
                  return;
                }
            }

            rows = (Object[])obj1;
            if(rows!=null && rows.length > 0){

		 // Every cell must parse as an int; the first that does not throws and ends the loop,
		 // leaving the templates stored so far.
		 for(int iRows = 0; iRows < rows.length; iRows ++){
                   Object[] cols =(Object[]) rows[iRows];
                       LineProfileTemplate temp = new LineProfileTemplate();
                         temp.setProfileName(((SnmpVarBind)cols[0]).getVariable().toString());
                         temp.setAtucConfRateMode(Integer.parseInt(((SnmpVarBind)cols[1]).getVariable().toString()));
                         temp.setAtucConfRateChanRatio(Integer.parseInt(((SnmpVarBind)cols[2]).getVariable().toString()));
                         temp.setAtucConfTargetSnrMgn(Integer.parseInt(((SnmpVarBind)cols[3]).getVariable().toString()));
                         temp.setAtucConfMaxSnrMgn(Integer.parseInt(((SnmpVarBind)cols[4]).getVariable().toString()));
                         temp.setAtucConfMinSnrMgn(Integer.parseInt(((SnmpVarBind)cols[5]).getVariable().toString()));
                         temp.setAtucConfDownshiftSnrMgn(Integer.parseInt(((SnmpVarBind)cols[6]).getVariable().toString()));
                         temp.setAtucConfUpshiftSnrMgn(Integer.parseInt(((SnmpVarBind)cols[7]).getVariable().toString()));
                         temp.setAtucConfMinUpshiftTime(Integer.parseInt(((SnmpVarBind)cols[8]).getVariable().toString()));
                         temp.setAtucConfMinDownshiftTime(Integer.parseInt(((SnmpVarBind)cols[9]).getVariable().toString()));
                         temp.setAtucChanConfFastMinTxRate(Integer.parseInt(((SnmpVarBind)cols[10]).getVariable().toString()));
                         temp.setAtucChanConfInterleaveMinTxRate(Integer.parseInt(((SnmpVarBind)cols[11]).getVariable().toString()));
                         temp.setAtucChanConfFastMaxTxRate(Integer.parseInt(((SnmpVarBind)cols[12]).getVariable().toString()));
                         temp.setAtucChanConfInterleaveMaxTxRate(Integer.parseInt(((SnmpVarBind)cols[13]).getVariable().toString()));
                         temp.setAtucChanConfMaxInterleaveDelay(Integer.parseInt(((SnmpVarBind)cols[14]).getVariable().toString()));

                         temp.setAturConfRateMode(Integer.parseInt(((SnmpVarBind)cols[15]).getVariable().toString()));
                         temp.setAturConfRateChanRatio(Integer.parseInt(((SnmpVarBind)cols[16]).getVariable().toString()));
                         temp.setAturConfTargetSnrMgn(Integer.parseInt(((SnmpVarBind)cols[17]).getVariable().toString()));
                         temp.setAturConfMaxSnrMgn(Integer.parseInt(((SnmpVarBind)cols[18]).getVariable().toString()));
                         temp.setAturConfMinSnrMgn(Integer.parseInt(((SnmpVarBind)cols[19]).getVariable().toString()));
                         temp.setAturConfDownshiftSnrMgn(Integer.parseInt(((SnmpVarBind)cols[20]).getVariable().toString()));
                         temp.setAturConfUpshiftSnrMgn(Integer.parseInt(((SnmpVarBind)cols[21]).getVariable().toString()));
                         temp.setAturConfMinUpshiftTime(Integer.parseInt(((SnmpVarBind)cols[22]).getVariable().toString()));
                         temp.setAturConfMinDownshiftTime(Integer.parseInt(((SnmpVarBind)cols[23]).getVariable().toString()));
                         temp.setAturChanConfFastMinTxRate(Integer.parseInt(((SnmpVarBind)cols[24]).getVariable().toString()));
                         temp.setAturChanConfInterleaveMinTxRate(Integer.parseInt(((SnmpVarBind)cols[25]).getVariable().toString()));
                         temp.setAturChanConfFastMaxTxRate(Integer.parseInt(((SnmpVarBind)cols[26]).getVariable().toString()));
                         temp.setAturChanConfInterleaveMaxTxRate(Integer.parseInt(((SnmpVarBind)cols[27]).getVariable().toString()));
                         temp.setAturChanConfMaxInterleaveDelay(Integer.parseInt(((SnmpVarBind)cols[28]).getVariable().toString()));
              	         temp.setConfProfileLineType(Integer.parseInt(((SnmpVarBind)cols[29]).getVariable().toString()));
                         temp.setAtucConfMaxNominalPSD(Integer.parseInt(((SnmpVarBind)cols[30]).getVariable().toString()));
                         temp.setAturConfMaxNominalPSD(Integer.parseInt(((SnmpVarBind)cols[31]).getVariable().toString()));
                            
		         // Added under the profile name, the same key deleteOldTemplate0 uses to delete.
		         storageAPI.addObject(temp,((SnmpVarBind)cols[0]).getVariable().toString());
		}   
            }		    		      

       }catch(Exception e){
       	e.printStackTrace();
       }
	
	}

	public void addNewTemplate1()
	{  
	     // Reads 13 PM columns as rows and stores one PMProfileTemplate per row, keyed by the name
	     // value in column 0.
	     String[] vars =  new String[13];
	     String alctlPMLineTemplateReference_20	=  ".1.3.6.1.2.1.10.94.1.1.15.1.1";
	     String alctlPMLineTemplateATUCES_30    =  ".1.3.6.1.2.1.10.94.1.1.15.1.6";
	     String alctlPMLineTemplateATURES_38    =  ".1.3.6.1.2.1.10.94.1.1.15.1.15";

	     String adslAtucThreshold15MinESs_12       =  ".1.3.6.1.2.1.10.94.3.1.23.1.2"; 
	     String adslAtucThreshold15MinSESs_13	=  ".1.3.6.1.2.1.10.94.3.1.23.1.3";
	     String adslAtucThreshold15MinUASs_14       =  ".1.3.6.1.2.1.10.94.3.1.23.1.4"; 
	     String adslAturThreshold15MinESs_15        =  ".1.3.6.1.2.1.10.94.3.1.23.1.5";
	     

	     String alctlPMLineTemplateATUCES_1    =  ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1";
	     String alctlPMLineTemplateATURES_1    =  ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2";
	     String alctlPMLineTemplateATUCSES_2    =  ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3";
	     String alctlPMLineTemplateATURSES_2    =  ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4";
	     String alctlPMLineTemplateATUCUAS_2    =  ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5";
	     String alctlPMLineTemplateATURUAS_2    =  ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6";
	     
	     vars[0] = alctlPMLineTemplateReference_20;
	     vars[1] = alctlPMLineTemplateATUCES_30;
	     vars[2] = alctlPMLineTemplateATURES_38;
		 vars[3] = adslAtucThreshold15MinESs_12;
		 vars[4] = adslAtucThreshold15MinSESs_13;
		 vars[5] = adslAtucThreshold15MinUASs_14;
		 vars[6] = adslAturThreshold15MinESs_15;
		 vars[7] = alctlPMLineTemplateATUCES_1;
                 vars[8] = alctlPMLineTemplateATURES_1;
                 vars[9] = alctlPMLineTemplateATUCSES_2;
                 vars[10] = alctlPMLineTemplateATURSES_2;
                 vars[11] = alctlPMLineTemplateATUCUAS_2;
                 vars[12] = alctlPMLineTemplateATURUAS_2;


	try
        {   
            int sysType = 6;
            Object obj1 = miniDslamUtil.queryValues(vars, null, sysType);
           if(obj1 == null || (obj1 instanceof SnmpNull)){
                if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                } else if(miniDslamUtil.getLastErrorString()!=null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                } 
                if(miniDslamUtil.getLastErrorString()==null) {
                  return;
                }
            }
	    
           Object rows[] = null;
           rows = (Object[])obj1;


           if(rows!=null && rows.length > 0){
		for(int iRows = 0; iRows < rows.length; iRows ++){
                  Object[] cols1 =(Object[]) rows[iRows];
		   // The name from the OID index is built the same way as in refreshtable2, by casting
		   // each sub-identifier after position 14 to a char.
		   int[] realName=((SnmpVarBind)cols1[0]).getObjectID().toIntArray();

                   // name encoded in the OID index after the column prefix
                   String tempName="";   
                   for (int j=14;j<  realName.length; j++){
                       char temp = (char) (byte) realName[j];
                       tempName  =  tempName+temp;
                   }

		  PMProfileTemplate temp = new PMProfileTemplate();
		  
		    // Setters take cols1[k] by position, so vars order fixes each field.
		    temp.setProfileName(((SnmpVarBind)cols1[0]).getVariable().toString());
		    temp.setAtuc15MinES(Integer.parseInt(((SnmpVarBind)cols1[1]).getVariable().toString()));
	            temp.setAtur15MinES(Integer.parseInt(((SnmpVarBind)cols1[2]).getVariable().toString()));
		    temp.setAtuc15MinSES(Integer.parseInt(((SnmpVarBind)cols1[3]).getVariable().toString()));
		    temp.setAtuc15MinUAS(Integer.parseInt(((SnmpVarBind)cols1[4]).getVariable().toString()));
		    temp.setAtur15MinSES(Integer.parseInt(((SnmpVarBind)cols1[5]).getVariable().toString()));
		    temp.setAtur15MinUAS(Integer.parseInt(((SnmpVarBind)cols1[6]).getVariable().toString()));
	            temp.setAtuc1DayES(Integer.parseInt(((SnmpVarBind)cols1[7]).getVariable().toString()));
                    temp.setAtuc1DaySES(Integer.parseInt(((SnmpVarBind)cols1[8]).getVariable().toString()));
                    temp.setAtuc1DayUAS(Integer.parseInt(((SnmpVarBind)cols1[9]).getVariable().toString()));
                    temp.setAtur1DayES(Integer.parseInt(((SnmpVarBind)cols1[10]).getVariable().toString()));
                    temp.setAtur1DaySES(Integer.parseInt(((SnmpVarBind)cols1[11]).getVariable().toString()));
                    temp.setAtur1DayUAS(Integer.parseInt(((SnmpVarBind)cols1[12]).getVariable().toString()));

	            storageAPI.addObject(temp,((SnmpVarBind)cols1[0]).getVariable().toString());
		  
                   }
	      }
  
           }catch(Exception e){
           	e.printStackTrace();
           }
	  
	}

	
	public void addNewTemplate2()
	{
	     // Stores one IPTrafficProfileTemplate per row of the IP traffic table. The name comes
	     // from the OID index and the four values go to the setters by position.
	     String[] vars =  new String[4];
	        
              vars[0] = ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2";
              vars[1] = ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3";
              vars[2] = ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4";
              vars[3] = ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.6";

	
	try
        {   
            int sysType = 6;
            Object obj1 = miniDslamUtil.queryValues(vars, null, sysType);
           if(obj1 == null || (obj1 instanceof SnmpNull)){
                if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                } else if(miniDslamUtil.getLastErrorString()!=null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                } 
                // No error text: the method returns without marking failure, so the caller reports
                // success.
                if(miniDslamUtil.getLastErrorString()==null) {
                  return;
                }
                // Reached only when error text is set: the save is marked failed before the rows
                // are read.
                templateSaveFailed = true;
            }
	    
           Object rows[] = null;
           // When obj1 is an SnmpNull this cast throws and the catch marks failure again; when it
           // is null the loop is skipped.
           rows = (Object[])obj1;


       if(rows!=null && rows.length > 0){
                for(int iRows = 0; iRows < rows.length; iRows ++){
                  Object[] cols2 =(Object[]) rows[iRows];
                   // profile name is encoded in the OID index after the column prefix
                   int[] realName=((SnmpVarBind)cols2[0]).getObjectID().toIntArray();
                   String tempName="";
                   for (int j=14;j<  realName.length; j++){
                       char temp = (char) (byte) realName[j];
                       tempName  =  tempName+temp;
                   }			

                    IPTrafficProfileTemplate  temp = new IPTrafficProfileTemplate();
                   // Keyed by the decoded name, the same value deleteOldTemplate2 later reads back
                   // through getProfileName.
                   temp.setProfileName(tempName);
                   temp.setProfileUsRateLimit(Integer.parseInt(((SnmpVarBind)cols2[0]).getVariable().toString()));
                   temp.setProfileMaxDsRate(Integer.parseInt(((SnmpVarBind)cols2[1]).getVariable().toString()));
                   temp.setProfileDsPriority(Integer.parseInt(((SnmpVarBind)cols2[2]).getVariable().toString()));
                   temp.setProfileDsBcastFilter(Integer.parseInt(((SnmpVarBind)cols2[3]).getVariable().toString()));
		   storageAPI.addObject(temp,tempName);
	            }
 	      }


          }catch(Exception e){
               templateSaveFailed = true;
               e.printStackTrace();
          }	

	}
	public void addNewTemplate3()
	{
	        // Stores one MulticastServiceProfileTemplate per service profile, holding the name
	        // from the OID index and the bitmap as text.
	        String[] vars =  new String[1];
	  
               vars[0] = ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2";
       
	
	try
        {   
            int sysType = 6;
            Object obj1 = miniDslamUtil.queryValues(vars, null, sysType);
           if(obj1 == null || (obj1 instanceof SnmpNull)){
                if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                } else if(miniDslamUtil.getLastErrorString()!=null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                } 
                if(miniDslamUtil.getLastErrorString()==null) {
                  return;
                }
                templateSaveFailed = true;
            }
	    
           Object rows[] = null;
           rows = (Object[])obj1;

          if(rows!=null && rows.length > 0){
               for(int iRows = 0; iRows < rows.length; iRows ++){
                   Object[] cols3 =(Object[]) rows[iRows];
                   // profile name is encoded in the OID index after the column prefix
                   int[] realName=((SnmpVarBind)cols3[0]).getObjectID().toIntArray();
                   String tempName="";
                   for (int j=14;j<  realName.length; j++){
                       char temp = (char) (byte) realName[j];
                       tempName  =  tempName+temp;
                   }                   

                   MulticastServiceProfileTemplate  temp1 = new MulticastServiceProfileTemplate();
                   temp1.setProfileName(tempName);  
 
		  // Raw bitmap bytes from the binding; the loop below reads the first 100.
		  byte[] bitMap=((SnmpVarBind)cols3[0]).getVariable().toBytes();
                  // bitmap as two-digit hex bytes separated by ':'
                  String tempBitMap="";
                  // The first 100 bitmap bytes each become two hex digits followed by ':'.
                  // toHexString of a negative byte gives ffffff80, of which the last two digits
                  // are kept, and a single digit gets a leading 0. Example: 0x05, 0x80 gives
                  // "05:80:". A bitmap shorter than 100 bytes throws and the save is marked
                  // failed.
                  for (int  i=0;i<100;i++){
                       char temp=Integer.toHexString(bitMap[i]).charAt(Integer.toHexString(bitMap[i]).length()-1);
                       char temp_1;
                       if ((Integer.toHexString(bitMap[i]).length()-2)<0){
                           temp_1 = '0';
                       }else{
                           temp_1=Integer.toHexString(bitMap[i]).charAt(Integer.toHexString(bitMap[i]).length()-2);
                       }

                     tempBitMap=tempBitMap+temp_1+temp+":";
                 }
                     temp1.setProfileBitMap(tempBitMap);
                  
		   storageAPI.addObject(temp1,tempName);
               }
 	      }

          }catch(Exception e){
               templateSaveFailed = true;
               e.printStackTrace();
          }	
           
	}
	public void addNewTemplate4()
	{
	        // Stores one MulticastProfileTemplate per channel, keyed by the ID text;
	        // deleteOldTemplate4 deletes by that same ID text.
	        String[] vars =  new String[5];
	  
               vars[0] = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1";
               vars[1] = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2";
               vars[2] = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3";
               vars[3] = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4";
               vars[4] = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5";	
	
	try
        {   
            int sysType = 6;
            Object obj1 = miniDslamUtil.queryValues(vars, null, sysType);
           if(obj1 == null || (obj1 instanceof SnmpNull)){
                if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                } else if(miniDslamUtil.getLastErrorString()!=null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                } 
                if(miniDslamUtil.getLastErrorString()==null) {
                  return;
                }
                templateSaveFailed = true;
            }
	    
           Object rows[] = null;
           rows = (Object[])obj1;


       if(rows!=null && rows.length > 0){
                for(int iRows = 0; iRows < rows.length; iRows ++){
                  Object[] cols4 =(Object[]) rows[iRows];
                  MulticastProfileTemplate  temp = new MulticastProfileTemplate();
                   // Columns 3 and 4 here are the rate and queue OIDs in that order, fed to
                   // setProfileRate and setProfilePriority.
                   temp.setProfileID(Integer.parseInt(((SnmpVarBind)cols4[0]).getVariable().toString()));
                   temp.setProfileName(((SnmpVarBind)cols4[1]).getVariable().toString());
                   temp.setProfileIPAddress(((SnmpVarBind)cols4[2]).getVariable().toString());
                   temp.setProfileRate(Integer.parseInt(((SnmpVarBind)cols4[3]).getVariable().toString()));
                   temp.setProfilePriority(Integer.parseInt(((SnmpVarBind)cols4[4]).getVariable().toString()));
              // Keyed by the ID value, matching deleteOldTemplate4.
              storageAPI.addObject(temp,((SnmpVarBind)cols4[0]).getVariable().toString());
               }
 	      }

           }catch(Exception e){
               templateSaveFailed = true;
               e.printStackTrace();
        }	

	}
	public void deleteOldTemplate0()
	{
		try {
			// Deletes every stored template of this class under the key it was added with; a null
			// or empty list returns at once.
			Vector vt = storageAPI.getObjects("LineProfileTemplate",null);
			if( vt==null || vt.size()==0){
				return;
			}
			Object temp = null;
			for(int i = 0; i < vt.size(); i ++){
				temp = vt.get(i);
			    storageAPI.deleteObject((LineProfileTemplate)temp,((LineProfileTemplate)temp).getProfileName()); 
			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	public void deleteOldTemplate1()
	{
		try {
			// PM templates are deleted by profile name, as added in addNewTemplate1.
			Vector vt = storageAPI.getObjects("PMProfileTemplate",null);
			if( vt==null || vt.size()==0){
				return;
			}
			Object temp = null;
			for(int i = 0; i < vt.size(); i ++){
				temp = vt.get(i);
			    storageAPI.deleteObject((PMProfileTemplate)temp,((PMProfileTemplate)temp).getProfileName());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	
	}
	public void deleteOldTemplate2()
	{
		try {
			// IP traffic templates are deleted by the name decoded in addNewTemplate2.
			Vector vt = storageAPI.getObjects("IPTrafficProfileTemplate",null);
			if( vt==null || vt.size()==0){
				return;
			}
			Object temp = null;
			for(int i = 0; i < vt.size(); i ++){
				temp = vt.get(i);
			    storageAPI.deleteObject((IPTrafficProfileTemplate)temp,((IPTrafficProfileTemplate)temp).getProfileName()); 
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	
	}
	public void deleteOldTemplate3()
	{
		try {
			// Service templates are deleted by the name decoded in addNewTemplate3.
			Vector vt = storageAPI.getObjects("MulticastServiceProfileTemplate",null);
			if( vt==null || vt.size()==0){
				return;
			}
			Object temp = null;
			for(int i = 0; i < vt.size(); i ++){
				temp = vt.get(i);
			    storageAPI.deleteObject((MulticastServiceProfileTemplate)temp,((MulticastServiceProfileTemplate)temp).getProfileName());
			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	public void deleteOldTemplate4()
	{
		try {
			// Channel templates are deleted by ID text, since addNewTemplate4 stores them under
			// the ID rather than the name.
			Vector vt = storageAPI.getObjects("MulticastProfileTemplate",null);
			if( vt==null || vt.size()==0){
				return;
			}
			Object temp = null;
			for(int i = 0; i < vt.size(); i ++){
				temp = vt.get(i);
			    storageAPI.deleteObject((MulticastProfileTemplate)temp,""+((MulticastProfileTemplate)temp).getProfileID()); 
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	
	}

    public void exportBtn_actionPerformed(ActionEvent e)
    {
        // Builds a sheet whose row 0 holds the column names, followed by each table row.
        // getDataVector returns the model's own row vectors, so the rows are passed without
        // copying.
        ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        Vector sheetData = new Vector();

        Vector columnName = null;

        // Tab 0 exports jTable3, tab 2 jTable4 and tab 1 jTable5, matching the tab layout in
        // jbInit.
        if(jTabbedPane1.getSelectedIndex() == 0)
        {
            exportDlg.addExportHeader("Title", "IP Traffic Profile List");
            exportDlg.addDefaultExportHeader(props);
            DefaultTableModel dm = (DefaultTableModel)jTable3.getModel();
            Vector data = dm.getDataVector();
            columnName = new Vector();
            for(int column=0;column<dm.getColumnCount();column++)
            {
                columnName.add(dm.getColumnName(column));
            }
            sheetData.add(0,columnName);
            for(int row=0;row<data.size();row++)
            {
                sheetData.add(row+1,data.get(row));
            }

            exportDlg.setExportData(sheetData);
        }
        else if(jTabbedPane1.getSelectedIndex() == 2)
        {
            exportDlg.addExportHeader("Title", "Multicast Service Profile List");
            exportDlg.addDefaultExportHeader(props);
            DefaultTableModel dm = (DefaultTableModel)jTable4.getModel();
            Vector data = dm.getDataVector();
            columnName = new Vector();
            for(int column=0;column<dm.getColumnCount();column++)
            {
                columnName.add(dm.getColumnName(column));
            }
            sheetData.add(0,columnName);
            for(int row=0;row<data.size();row++)
            {
                sheetData.add(row+1,data.get(row));
            }

            exportDlg.setExportData(sheetData);
        }
        else if(jTabbedPane1.getSelectedIndex() == 1)
        {
            exportDlg.addExportHeader("Title", "Multicast Channel Profile List");
            exportDlg.addDefaultExportHeader(props);
            DefaultTableModel dm = (DefaultTableModel)jTable5.getModel();
            Vector data = dm.getDataVector();
            columnName = new Vector();
            for(int column=0;column<dm.getColumnCount();column++)
            {
                columnName.add(dm.getColumnName(column));
            }
            sheetData.add(0,columnName);
            for(int row=0;row<data.size();row++)
            {
                sheetData.add(row+1,data.get(row));
            }

            exportDlg.setExportData(sheetData);
        }

        exportDlg.setVisible(true);
    }


    public void jTabbedPane1_stateChanged(ChangeEvent e)
    {
        // Row actions go off because the selection belongs to the old tab; panel is then set for
        // the new tab and a reload starts.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        if(jTabbedPane1.getSelectedIndex() == 0)
        {
            // panel stays 0 if it is already 0; otherwise tab 0 maps to 2.
            if(panel != 0)
                panel = 2;
        }
        else if(jTabbedPane1.getSelectedIndex() == 2)
        {
            if(panel != 3)
                panel = 3;
        }
        else if(jTabbedPane1.getSelectedIndex() == 1)
        {
            if(panel != 4)
                panel = 4;
        }
        startQueryThread();
    }

    public void jTable1_mouseClicked(MouseEvent e)
    {
        // Row actions follow whether a row is selected after the click.
        if(jTable1.getSelectedRow() != -1)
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

        // A double click opens a read-only view; getClickCount of 2 or more covers it.
        if(e.getClickCount() >= 2)
        {
            // actionType is set to MODIFY although OK is hidden in this view.
            actionType = 2;
            profilePanel0.okBtn.setVisible(false);
            profilePanel0.cancelBtn.setText("Close");
            profilePanel0.profileNameTF.setEditable(false);
            profileDlg0.setTitle("xDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg0();
                }
            }).start();
            profileDlg0.setVisible(true);
        }
    }

    public void jTable2_mouseClicked(MouseEvent e)
    {
        if(jTable2.getSelectedRow() != -1)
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

        if(e.getClickCount() >= 2)
        {
            actionType = 2;
            profilePanel1.okBtn.setVisible(false);
            profilePanel1.cancelBtn.setText("Close");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("xDSL PM Threshold Profile");
            UIUtil.centerWindow(profileDlg1);
            new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg1();
                }
            }).start();
            profileDlg1.setVisible(true);
        }
    }

    public void jTable3_mouseClicked(MouseEvent e)
    {
        if(jTable3.getSelectedRow() != -1)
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

        if(e.getClickCount() >= 2)
        {
            actionType = 2;
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        }
    }


    public void jTable4_mouseClicked(MouseEvent e)
    {
        if(jTable4.getSelectedRow() != -1)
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

        if(e.getClickCount() >= 2)
        {
        	// The columns are reset and jTable5 reloaded, both before refreshdlg3 runs on its
        	// thread.
        	initTableHeader(false);
            actionType = 2;
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
        	refreshtable4();
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg3();
                }
            }).start();
            profileDlg3.setVisible(true);
        }
    }

    public void jTable5_mouseClicked(MouseEvent e)
    {
        // Same selection rule as the other tables.
        if(jTable5.getSelectedRow() != -1)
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

        if(e.getClickCount() >= 2)
        {
            // Read-only channel view with the ID spinner locked.
            actionType = 2;
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg4();
                }
            }).start();
            profileDlg4.setVisible(true);
        }
    }


    public void commitBtn_actionPerformed(ActionEvent e)
    {
        // Creates a commit dialog on this screen's frame and applet, runs commit with the shared
        // parameters and then destroys it.
        CommitDialog commit = new CommitDialog(UIUtil.getFrame(this), applet);
        commit.setParameterObject(po);
        commit.commit();
        commit.destroy();
    }

    void refreshBtn_keyReleased(KeyEvent e)
    {
        // Enter on a focused, enabled button acts as a click; a disabled button ignores it.
        if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
            refreshBtn.doClick();
    }

    void addBtn_keyReleased(KeyEvent e)
    {
        // Same Enter handling for Add, and likewise for the buttons below.
        if(e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
            addBtn.doClick();
    }

    void modifyBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
            modifyBtn.doClick();
    }

    void deleteBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled())
            deleteBtn.doClick();
    }

    void detailsBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.isEnabled())
            detailsBtn.doClick();
    }

    void templateBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && templateBtn.isEnabled())
            templateBtn.doClick();
    }

    void commitBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
            commitBtn.doClick();
    }

    void exportBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
            exportBtn.doClick();
    }

  }
