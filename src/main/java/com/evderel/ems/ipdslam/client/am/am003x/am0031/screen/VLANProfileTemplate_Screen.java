/*
 * Lists, edits, stores and downloads profile templates on three tabs: IP traffic, multicast
 * channel and multicast service. The panel field maps the visible tab to a table, and a tab change
 * or refresh starts a background run() that empties that table and refills it from user storage.
 * Add, Modify and Detail fill a modal dialog, whose OK handler calls the matching addN or modifyN
 * and then reloads. Download collects the checked rows, probes the device over SNMP, then sends
 * one set per template and waits on the wait and error flags that setResult updates. customInit
 * must run before any button is used, because it creates the dialogs.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import javax.swing.border.EtchedBorder;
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
import javax.swing.SwingConstants;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.event.ChangeEvent;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;

/**
 * Runnable supplies the reload thread body in run(). ConfigResultListener supplies setResult,
 * which the SNMP helper calls with each configuration outcome once jbInit registers this panel.
 * Table N+1 belongs to panel value N: jTable3 to 2, jTable4 to 3 and jTable5 to 4.
 */
public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Set by setProperties. exportBtn_actionPerformed hands it to the export dialog as the source
     * of the default headers, so it is null until setProperties runs.
     */
    Properties props = null;
    /**
     * One store holds every template kind; an object is found by a key plus a type name such as
     * "IPTrafficProfileTemplate". Traffic, service, line and PM templates use the profile name as
     * key, while multicast channel templates use their ID as decimal text.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

    /**
     * Filled from props by setProperties and handed to miniDslamUtil in customInit, so both calls
     * work on this one instance.
     */
    private ParameterObject po = new ParameterObject();

    /**
     * Stays null when the no-argument constructor is used; jbInit passes whatever is here to the
     * SNMPUtil constructor.
     */
    private Applet applet = null;
    /**
     * Created at the end of jbInit. Every SNMP query and set in this class goes through it, and
     * the outcome of each set arrives at setResult.
     */
    private SNMPUtil miniDslamUtil = null;
	/**
	 * Holds only the latest reload thread. startQueryThread overwrites it without joining an
	 * earlier thread, and stopQueryThread interrupts whichever thread it holds at that moment.
	 */
	private Thread queryThread = null;

    /**
     * Values of actionType. The button handlers assign the literals 1 and 2, which equal these
     * constants.
     */
    public static final int ADD = 1;
    public static final int MODIFY = 2;

    /**
     * Handshake for one SNMP set at a time. A caller sets wait true and error false, sends the
     * set, then polls waitForResponce; setResult clears wait on success or sets error on failure.
     */
    private boolean wait = false;
    private boolean error = false;

    /**
     * Read by each OK handler to choose addN or modifyN. The Add button sets it to ADD, while
     * Modify and every table double-click set it to MODIFY.
     */
    private int actionType = ADD;
    /**
     * Selects the table used by clearScreen, run, getSelectedProfile and
     * templateBtn_actionPerformed: 2 for the IP Traffic tab, 4 for Multicast Channel and 3 for
     * Multicast Service. After construction only jTabbedPane1_stateChanged assigns it. It starts
     * at 2 to match tab 0, the first tab shown.
     */
    private int panel = 2;

    /**
     * Set by stopQueryThread and cleared by startQueryThread. run() reads it once, after emptying
     * the table and before loading it.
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
    /**
     * jTable3 sits in the IP Traffic tab, jTable4 in Multicast Service and jTable5 in Multicast
     * Channel. jTable1 and jTable2 hold line and PM templates for the refreshtable0/1,
     * refreshdlg0/1 and delete0/1 code.
     */
    MultiColorTable jTable1 = new MultiColorTable();
    MultiColorTable jTable2 = new MultiColorTable();
    MultiColorTable jTable3 = new MultiColorTable();
    /**
     * Each header text is also the column identifier. initTable() finds columns with
     * getColumn(name), so renaming a header here needs the same change there. Column 0 holds a
     * Boolean row flag. Column 1 holds the profile name, except in columnName5, where it holds the
     * ID.
     */
    String columnName1[] = {"", "Profile Name", "xDSL", "Channel","RateMode","Uprate Max / Min","Dnrate Max / Min"};
    String columnName2[] = {"", "Profile Name", "ATUC 15Min ES / SES / UAS", "ATUC 1Day ES / SES / UAS",
                            "ATIR 15Min ES / SES / UAS","ATUR 1Day ES / SES / UAS"};
    String columnName3[] = {"", "Profile Name", "Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)"};
    String columnName4[] = {"", "Profile Name", "Multicast Channel Profile IDs"};
    /**
     * Column 1 is the channel ID, which is also the storage key. delete4, refreshdlg4 and
     * getSelectedProfile therefore read an ID there, not a name.
     */
    String columnName5[] = {"", "ID", "Profile Name", "Multicast Channel IP Address","Queue","Downstream Rate (Kbps)"};
    /**
     * Created in customInit. Every handler that shows one of these dialogs fails with a null
     * reference if customInit has not run yet.
     */
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg5 = null;
    /**
     * customInit places panel N in profileDlgN. profilePanel4 and profilePanel5 are both channel
     * editors: 4 edits channel templates, and 5 is the read-only viewer opened from the service
     * dialog's details button.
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
    MultiColorTable jTable4 = new MultiColorTable();
    MultiColorTable jTable5 = new MultiColorTable();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanel8 = new JPanel();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    BorderLayout borderLayout8 = new BorderLayout();
    /**
     * Its maximum is 1200 after customInit. It is replaced by the number of selected templates
     * when a download starts, and addNewProfile2 to 4 advance the value.
     */
    JProgressBar jProgressBar1 = new JProgressBar();

    /**
     * Builds the components without an applet. An exception from jbInit is printed and the partly
     * built panel is kept.
     */
    public VLANProfileTemplate_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as the no-argument form, but keeps the applet, which jbInit passes to the SNMP helper.
     */
    public VLANProfileTemplate_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    //Component initialization.
    private void jbInit() throws Exception  {
        // Builds the layout, wires the listeners, creates the empty table models and finally the
        // SNMP helper. Dialogs are not created here, so the OK and Cancel handlers added below
        // only work once customInit has run.
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        exportBtn.setText("Export");
        // Each button gets two adapters. The key adapter forwards key releases to the matching
        // xxxBtn_keyReleased method, which clicks the button; the action adapter calls
        // xxxBtn_actionPerformed.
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
        // The Detail button's action adapter ends in showBtn_actionPerformed, not in a detailsBtn
        // method.
        detailsBtn.addActionListener(new VLANProfileTemplate_Screen_showBtn_actionAdapter(this));
        jTabbedPane1.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel3.setLayout(borderLayout3);
        jPanel4.setLayout(borderLayout4);
        jPanel5.setLayout(borderLayout5);
        jPanel6.setLayout(borderLayout6);
        // Each adapter calls the matching jTableN_mouseClicked. That method enables the row
        // buttons and opens a read-only view on a double-click.
        jTable1.addMouseListener(new VLANProfileTemplate_Screen_jTable1_mouseAdapter(this));
        jTable2.addMouseListener(new VLANProfileTemplate_Screen_jTable2_mouseAdapter(this));
        jTable3.addMouseListener(new VLANProfileTemplate_Screen_jTable3_mouseAdapter(this));
        jTable4.addMouseListener(new VLANProfileTemplate_Screen_jTable4_mouseAdapter(this));
        jTable5.addMouseListener(new VLANProfileTemplate_Screen_jTable5_mouseAdapter(this));
        jPanel7.setLayout(borderLayout7);
        jPanel8.setBorder(border2);
        jPanel8.setLayout(borderLayout8);
        this.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel1.add(refreshBtn, null);
        jPanel1.add(addBtn, null);
        jPanel1.add(modifyBtn, null);
		jPanel1.add(deleteBtn, null);
        jPanel1.add(detailsBtn, null);
        jPanel1.add(templateBtn, null);
        jPanel1.add(exportBtn, null);
        jPanel7.add(jPanel8,  BorderLayout.NORTH);
        // The order of the tab add calls fixes the indexes every branch tests: 0 is IP Traffic
        // (jPanel4, jTable3), 1 is Multicast Channel (jPanel6, jTable5) and 2 is Multicast Service
        // (jPanel5, jTable4). Reordering these calls changes the meaning of every getSelectedIndex
        // comparison in the class.
        jTabbedPane1.add(jPanel4, "IP Traffic");
        jPanel2.add(jScrollPane1,  BorderLayout.CENTER);
        jPanel3.add(jScrollPane2,  BorderLayout.CENTER);
        jPanel4.add(jScrollPane3,  BorderLayout.CENTER);
        jTabbedPane1.add(jPanel6, "Multicast Channel");
        jTabbedPane1.add(jPanel5, "Multicast Service");
        jPanel5.add(jScrollPane4, BorderLayout.CENTER);
        jScrollPane4.getViewport().add(jTable4, null);
        jScrollPane5.getViewport().add(jTable5, null);
        jScrollPane3.getViewport().add(jTable3, null);
        jPanel6.add(jScrollPane5, BorderLayout.CENTER);
        jPanel7.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel7, BorderLayout.SOUTH);
        jPanel8.add(jProgressBar1, BorderLayout.CENTER);
        // Each OK handler picks add or modify from actionType, then starts a reload so the table
        // shows what was stored. add0 and modify0 hide their own dialog, and only after passing
        // validation and the existence check.
        profilePanel0.okBtn.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent event) {
                   if (actionType == ADD) {
                       add0();
                   }
                   else if (actionType == MODIFY) {
                       modify0();
}
                   // The reload starts even when validation rejected the input; in that case the
                   // dialog stays open for correction.
                   startQueryThread();
                   setNormalCursor();
               }
           });
           profilePanel1.okBtn.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent event) {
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
           profilePanel2.okBtn.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent event) {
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
          // Starts disabled. Only the focus listener below, the service dialog's cancel handler,
          // add3 and modify3 change this button's state.
          profilePanel3.jButton1.setEnabled(false);
           // The channel details button is only usable while a channel row is selected
           profilePanel3.jTable1.addFocusListener(new FocusListener() {
               public void focusGained(FocusEvent event) {
                   // The state is only checked when the table gains focus. Selecting a row while
                   // the table already has focus leaves the button as it was.
                   if (profilePanel3.jTable1.getSelectedRowCount() > 0) {
                       profilePanel3.jButton1.setEnabled(true);
                   }
                   else {
                       profilePanel3.jButton1.setEnabled(false);
                   }
               }
               public void focusLost(FocusEvent event) {
               }
           });
           // Same pattern for the multicast service dialog. add3 and modify3 close the dialog
           // themselves after saving.
           profilePanel3.okBtn.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent event) {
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
           // Unlike the other OK handlers, this one hides profileDlg4 itself. The channel dialog
           // therefore closes even when add4 or modify4 returned early on invalid input.
           profilePanel4.okBtn.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent event) {
                   if (actionType == ADD) {
                       add4();
                   }
                   else if (actionType == MODIFY) {
                       modify4();
                   }
                   profileDlg4.setVisible(false);
                   startQueryThread();
                   setNormalCursor();
               }
           });
		   // Closing the read-only channel viewer only hides it. Its fields keep the disabled
		   // state set when it was opened.
		   profilePanel5.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event){
				profileDlg5.setVisible(false);
			}
		   });
		   
        // Shows the selected multicast channel profile read-only
        profilePanel3.jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
				// Turns the channel editor into a viewer: OK is hidden, Cancel reads Close and
				// every input is locked.
				profilePanel5.okBtn.setVisible(false);
				profilePanel5.cancelBtn.setText("Close");
				profilePanel5.jComboBox1.setEnabled(false);
				profilePanel5.jSpinner1.setEnabled(false);
				profilePanel5.jSpinner2.setEnabled(false);
				profilePanel5.jTextField1.setEditable(false);
				profilePanel5.ipAddressField1.setEditable(false);
				profileDlg5.setTitle("xDSL Multicast Channel Profile Template");
                UIUtil.centerWindow(profileDlg5);
				// Loads on a separate thread because the dialog is modal and setVisible(true)
				// below blocks this handler until the dialog closes. The fields fill in while the
				// dialog is already showing.
				new Thread(new Runnable() {
					public void run() {
						try {
							// Column 1 of the service dialog's table is the channel ID (see
							// initTableHeader), which is also the channel template's storage key,
							// so profileName actually holds an ID. With no row selected,
							// getSelectedRow gives -1 and getValueAt throws; the catch prints the
							// exception.
							String profileName =profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1).toString();
							profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1).toString()));
							Object obj = storageAPI.getObject(profileName,"MulticastProfileTemplate");
							// When no template has this key, the viewer keeps the values it showed
							// last; only the spinner set just above changes.
							if(obj==null) return;
							MulticastProfileTemplate profile = (MulticastProfileTemplate)obj;
							profilePanel5.jTextField1.setText(profile.getProfileName());
							profilePanel5.ipAddressField1.setText(profile.getProfileIPAddress());
							// Priority is stored as the combo index and is used directly. A stored
							// value beyond the combo's items makes setSelectedIndex throw into the
							// catch.
							profilePanel5.jComboBox1.setSelectedIndex(profile.getProfilePriority());
							profilePanel5.jSpinner2.setValue(new Integer(profile.getProfileRate()));
						}
						catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}).start();
				profileDlg5.setVisible(true);
            }
        });

           // Cancel only hides the dialog. The next Add, Modify or Detail sets up the buttons and
           // fields again before showing it.
           profilePanel0.cancelBtn.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent event) {
                   profileDlg0.setVisible(false);
               }
           });
           profilePanel1.cancelBtn.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent event) {
                   profileDlg1.setVisible(false);
               }
           });
           profilePanel2.cancelBtn.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent event) {
                   profileDlg2.setVisible(false);
               }
           });
           profilePanel3.cancelBtn.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent event) {
                   // Resets the service dialog: the details button is disabled and every row of
                   // its channel table is selected. add3 and modify3 perform the same two steps
                   // after saving.
                   profilePanel3.jButton1.setEnabled(false);
		   profilePanel3.jTable1.selectAll();
		   
		   
                   profileDlg3.setVisible(false);
               }
           });
           profilePanel4.cancelBtn.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent event) {
                   profileDlg4.setVisible(false);
               }
           });
        // Creates the models and column identifiers. The width settings in the no-argument
        // initTable find columns by these names, so they must run afterwards, which customInit
        // does.
        initTable(jTable1,columnName1);
        initTable(jTable2,columnName2);
        initTable(jTable3,columnName3);
        initTable(jTable4,columnName4);
        initTable(jTable5,columnName5);
        // The row actions stay off until a table row is clicked, since each of them reads the
        // selected row.
        detailsBtn.setEnabled(false);//initialize the Details Button
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        // Every tab switch updates panel and reloads the table of the tab now shown.
        jTabbedPane1.addChangeListener(new VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));
        UIUtil.setAllComponentFont(this);
		// Built last, so the helper exists before customInit hands it the parameter object.
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);

    }



	/**
	 * Puts a profile panel in its dialog and makes the dialog modal, so setVisible(true) blocks
	 * its caller until the dialog is hidden. setSize after pack replaces the packed size with 500
	 * by 500.
	 */
	void initCfgDialog(JDialog profileDlg, JPanel profilePanel) {
		profileDlg.getContentPane().add(profilePanel);
		profileDlg.setModal(true);
		profileDlg.pack();
		profileDlg.setSize(500,500);
	}
    /**
     * Fixes each checkbox column at 20 pixels and caps a few narrow columns. JTable.getColumn
     * throws IllegalArgumentException for an identifier the table lacks, so these names must match
     * the columnNameN arrays installed in jbInit.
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
    }

    /**
     * Replaces the table's model with one whose cells are never editable and whose columns are
     * named by columnNames. Any earlier rows are dropped along with the old model.
     */
    void initTable(MultiColorTable table,String[] columnNames) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                boolean isEditable = false;
                return isEditable;
            }
        });
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.setColumnIdentifiers(columnNames);
    }
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
       this.setCursor(UIUtil.getNormalCursor());
    }
    /**
     * Switches all seven buttons together. run() turns Add, Refresh, Export and Download back on
     * afterwards; Modify, Delete and Detail wait for a row click.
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

    //Clear Screen;
    public void clearScreen() {
        // Empties only the table that belongs to the current panel value. run() calls it before
        // reloading so that rows are not added twice. Values 0 and 1 select jTable1 and jTable2.
        if (panel == 0) {
            ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
        }
        else if (panel == 1) {
            ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
        }
        else if (panel == 2) {
            ((DefaultTableModel)jTable3.getModel()).setRowCount(0);
        }
        else if (panel == 3) {
            ((DefaultTableModel)jTable4.getModel()).setRowCount(0);
        }
        else if (panel == 4) {
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
        }
    }

    //Store the properties and pass them to the parameter object
    public void setProperties(Properties p) {
      // Keeps the properties for the export headers and loads them into po, the object customInit
      // gives to the SNMP helper.
      props = p;
      po.setParameters(props);
    }

    //Start Initialization
    public void customInit(Applet applet) {
        // Must run once before the panel is used. It gives the SNMP helper its parameters, creates
        // the six dialogs that every button handler shows, sets column widths and starts the first
        // reload.
        jProgressBar1.setMaximum(1200);
        miniDslamUtil.setParameterObject(po);
           profileDlg0 = new JDialog(UIUtil.getFrame(this));
           profileDlg1 = new JDialog(UIUtil.getFrame(this));
           profileDlg2 = new JDialog(UIUtil.getFrame(this));
           profileDlg3 = new JDialog(UIUtil.getFrame(this));
           profileDlg4 = new JDialog(UIUtil.getFrame(this));
           profileDlg5 = new JDialog(UIUtil.getFrame(this));
           // profileDlgN receives profilePanelN. The numbers must stay paired, because each
           // handler hides profileDlgN from profilePanelN's buttons.
           initCfgDialog(profileDlg0,profilePanel0);
           initCfgDialog(profileDlg1,profilePanel1);
           initCfgDialog(profileDlg2,profilePanel2);
           initCfgDialog(profileDlg3,profilePanel3);
           initCfgDialog(profileDlg4,profilePanel4);
		   initCfgDialog(profileDlg5,profilePanel5);
        //set the table column widths
        initTable();
        //query after initial
        startQueryThread();
    }
  
  /**
   * Removes listeners from this panel and from all six profile panels, stops the reload thread and
   * releases the SNMP helper.
   */
  public void destroy() {
	  RemoveListener.removeAllListener(this);
	  RemoveListener.removeAllListener(this.profilePanel0);
	  RemoveListener.removeAllListener(this.profilePanel1);
	  RemoveListener.removeAllListener(this.profilePanel2);
	  RemoveListener.removeAllListener(this.profilePanel3);
	  RemoveListener.removeAllListener(this.profilePanel4);
	  RemoveListener.removeAllListener(this.profilePanel5);
	  // The reload thread is stopped before the helper is released. A thread already past its stop
	  // check still runs its load to the end.
	  stopQueryThread();
	  miniDslamUtil.releaseResources();
	}
	
	/**
	 * Clears the stop flag and starts a fresh run() thread. An earlier thread is neither waited
	 * for nor stopped here.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	
	/**
	 * Sets the flag and interrupts the thread. run() checks the flag only once, so a reload
	 * already past that check keeps running to the end.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}
	
  /**
   * Fills the line-profile dialog from the template stored under the name in the selected jTable1
   * row, and turns the rate and line-type values into radio-button selections. It runs on its own
   * thread while the modal dialog is showing.
   */
  public void refreshdlg0(){
    try{
      // With no row selected, getSelectedRow returns -1, getValueAt throws and the catch prints
      // it, so the dialog fields stay unchanged.
      String pName = jTable1.getValueAt(jTable1.getSelectedRow(),1).toString();
      profilePanel0.profileNameTF.setText(pName);
      Object obj = storageAPI.getObject(pName,"LineProfileTemplate");
      // When nothing is stored under the name, only the name field has been updated.
      if (obj == null) {
        return;
      }
      LineProfileTemplate tmp = (LineProfileTemplate)obj;


      /*Rate Mode*/
      if (jTable1.getValueAt(jTable1.getSelectedRow(),3).toString() == "Fixed"){
        // Calling the radio button's handler after selecting it gives the panel the same enabled
        // and disabled state that a user click would.
        profilePanel0.jRadioButton3.setSelected(true);
        profilePanel0.jRadioButton3_actionPerformed(null);
      }
      else if (jTable1.getValueAt(jTable1.getSelectedRow(),3).toString() == "Adaptive/Startup"){
        profilePanel0.jRadioButton4.setSelected(true);
        profilePanel0.jRadioButton4_actionPerformed(null);
      }
      else if (jTable1.getValueAt(jTable1.getSelectedRow(),3).toString() == "Adaptive/Runtime"){
        profilePanel0.jRadioButton5.setSelected(true);
        profilePanel0.jRadioButton5_actionPerformed(null);
      }
      /*Rate Mode*/

      profilePanel0.jSpinner4.setValue(new Integer(tmp.getAtucChanConfFastMinTxRate()/1000));
      // Stored rates are divided by 1000, the reverse of the multiplication in add0 and modify0. A
      // stored 512000 shows as 512, and the remainder is dropped, so 512999 also shows as 512.
      profilePanel0.jSpinner5.setValue(new Integer(tmp.getAtucChanConfFastMaxTxRate()/1000));
      profilePanel0.jSpinner1.setValue(new Integer(tmp.getAturChanConfFastMinTxRate()/1000));
      profilePanel0.jSpinner2.setValue(new Integer(tmp.getAturChanConfFastMaxTxRate()/1000));

      // jSpinner9 to 13 hold the Atuc max, upshift, target, downshift and min margins, and
      // jSpinner16 to 20 the Atur ones, in the same order that add0 validates.
      profilePanel0.jSpinner9.setValue(new Integer(tmp.getAtucConfMaxSnrMgn()));
      profilePanel0.jSpinner10.setValue(new Integer(tmp.getAtucConfUpshiftSnrMgn()));
      profilePanel0.jSpinner11.setValue(new Integer(tmp.getAtucConfTargetSnrMgn()));
      profilePanel0.jSpinner12.setValue(new Integer(tmp.getAtucConfDownshiftSnrMgn()));
      profilePanel0.jSpinner13.setValue(new Integer(tmp.getAtucConfMinSnrMgn()));

      profilePanel0.jSpinner16.setValue(new Integer(tmp.getAturConfMaxSnrMgn()));
      profilePanel0.jSpinner17.setValue(new Integer(tmp.getAturConfUpshiftSnrMgn()));
      profilePanel0.jSpinner18.setValue(new Integer(tmp.getAturConfTargetSnrMgn()));
      profilePanel0.jSpinner19.setValue(new Integer(tmp.getAturConfDownshiftSnrMgn()));
      profilePanel0.jSpinner20.setValue(new Integer(tmp.getAturConfMinSnrMgn()));

      // Shift times: jSpinner7 and 8 hold the Atuc fields, and jSpinner14 and 15 the Atur fields.
      profilePanel0.jSpinner7.setValue(new Integer(tmp.getAtucConfMinUpshiftTime()));
      profilePanel0.jSpinner8.setValue(new Integer(tmp.getAtucConfMinDownshiftTime()));

      profilePanel0.jSpinner14.setValue(new Integer(tmp.getAturConfMinUpshiftTime()));
      profilePanel0.jSpinner15.setValue(new Integer(tmp.getAturConfMinDownshiftTime()));

      profilePanel0.jSpinner22.setValue(new Integer(tmp.getAtucConfMaxNominalPSD()));
      profilePanel0.jSpinner21.setValue(new Integer(tmp.getAturConfMaxNominalPSD()));

      if (jTable1.getValueAt(jTable1.getSelectedRow(),2).toString() == "Interleave"){
        // Both line types load the stored delays; add0 and modify0 store 0 for them when Fast is
        // chosen.
        profilePanel0.jRadioButton1.setSelected(true);
        profilePanel0.jRadioButton1_actionPerformed(null);
        profilePanel0.jSpinner6.setValue(new Integer(tmp.getAtucChanConfMaxInterleaveDelay()));
        profilePanel0.jSpinner3.setValue(new Integer(tmp.getAturChanConfMaxInterleaveDelay()));
      }
      else if (jTable1.getValueAt(jTable1.getSelectedRow(),2).toString() == "Fast"){
        profilePanel0.jRadioButton2.setSelected(true);
        profilePanel0.jRadioButton2_actionPerformed(null);
        profilePanel0.jSpinner6.setValue(new Integer(tmp.getAtucChanConfMaxInterleaveDelay()));
        profilePanel0.jSpinner3.setValue(new Integer(tmp.getAturChanConfMaxInterleaveDelay()));
      }
    }catch (Exception e){
      e.printStackTrace();
    }

  }

  /**
   * Loads the PM threshold dialog. All twelve thresholds follow one rule. A stored 0 unchecks the
   * box and disables the field, which shows 0. Any other value checks the box, enables the field
   * and shows the value. Example: a stored 15-minute Atuc ES of 20 checks jCheckBox1 and shows 20
   * in jTextField2.
   */
  public void refreshdlg1(){
    try{
      String pName = jTable2.getValueAt(jTable2.getSelectedRow(),1).toString();
      profilePanel1.jTextField1.setText(pName);
      Object obj = storageAPI.getObject(pName,"PMProfileTemplate");
      if (obj == null) {
        return;
      }
      PMProfileTemplate tmp = (PMProfileTemplate)obj;
      //ADSL Near-end
      if (tmp.getAtuc15MinES() == 0){
        // Near-end 15-minute group: jCheckBox1 to 3 pair with jTextField2 to 4, one number apart.
        // add1 and modify1 read the same pairs.
        profilePanel1.jCheckBox1.setSelected(false);
        profilePanel1.jCheckBox1_actionPerformed(null);
        profilePanel1.jTextField2.setEnabled(false);
        // The checkbox handler runs first and the field is then set explicitly, so the field's
        // final state does not depend on what the handler did.
        profilePanel1.jTextField2.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox1.setSelected(true);
        profilePanel1.jCheckBox1_actionPerformed(null);
        profilePanel1.jTextField2.setEnabled(true);
        // The int is turned into text and parsed back into an Integer to become the formatted
        // field's value.
        profilePanel1.jTextField2.setValue(new Integer(tmp.getAtuc15MinES()+""));
      }
      if (tmp.getAtuc15MinSES() == 0){
        profilePanel1.jCheckBox2.setSelected(false);
        profilePanel1.jCheckBox2_actionPerformed(null);
        profilePanel1.jTextField3.setEnabled(false);
        profilePanel1.jTextField3.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox2.setSelected(true);
        profilePanel1.jCheckBox2_actionPerformed(null);
        profilePanel1.jTextField3.setEnabled(true);
        profilePanel1.jTextField3.setValue(new Integer(tmp.getAtuc15MinSES()+""));
      }
      if (tmp.getAtuc15MinUAS() == 0){
        profilePanel1.jCheckBox3.setSelected(false);
        profilePanel1.jCheckBox3_actionPerformed(null);
        profilePanel1.jTextField4.setEnabled(false);
        profilePanel1.jTextField4.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox3.setSelected(true);
        profilePanel1.jCheckBox3_actionPerformed(null);
        profilePanel1.jTextField4.setEnabled(true);
        profilePanel1.jTextField4.setValue(new Integer(tmp.getAtuc15MinUAS()+""));
      }
      //ADSL Far-end
      if (tmp.getAtur15MinES() == 0){
        // Far-end 15-minute group: jCheckBox7 to 9 pair with jTextField8 to 10.
        profilePanel1.jCheckBox7.setSelected(false);
        profilePanel1.jCheckBox7_actionPerformed(null);
        profilePanel1.jTextField8.setEnabled(false);
        profilePanel1.jTextField8.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox7.setSelected(true);
        profilePanel1.jCheckBox7_actionPerformed(null);
        profilePanel1.jTextField8.setEnabled(true);
        profilePanel1.jTextField8.setValue(new Integer(tmp.getAtur15MinES()+""));
      }
      if (tmp.getAtur15MinSES() == 0){
        profilePanel1.jCheckBox8.setSelected(false);
        profilePanel1.jCheckBox8_actionPerformed(null);
        profilePanel1.jTextField9.setEnabled(false);
        profilePanel1.jTextField9.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox8.setSelected(true);
        profilePanel1.jCheckBox8_actionPerformed(null);
        profilePanel1.jTextField9.setEnabled(true);
        profilePanel1.jTextField9.setValue(new Integer(tmp.getAtur15MinSES()+""));
      }
      if (tmp.getAtur15MinUAS() == 0){
        profilePanel1.jCheckBox9.setSelected(false);
        profilePanel1.jCheckBox9_actionPerformed(null);
        profilePanel1.jTextField10.setEnabled(false);
        profilePanel1.jTextField10.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox9.setSelected(true);
        profilePanel1.jCheckBox9_actionPerformed(null);
        profilePanel1.jTextField10.setEnabled(true);
        profilePanel1.jTextField10.setValue(new Integer(tmp.getAtur15MinUAS()+""));
      }
      //ADSL Near-end 1 Day
      if (tmp.getAtuc1DayES() == 0){
        // Near-end one-day group: jCheckBox4 to 6 pair with jTextField5 to 7.
        profilePanel1.jCheckBox4.setSelected(false);
        profilePanel1.jCheckBox4_actionPerformed(null);
        profilePanel1.jTextField5.setEnabled(false);
        profilePanel1.jTextField5.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox4.setSelected(true);
        profilePanel1.jCheckBox4_actionPerformed(null);
        profilePanel1.jTextField5.setEnabled(true);
        profilePanel1.jTextField5.setValue(new Integer(tmp.getAtuc1DayES()+""));
      }
      if (tmp.getAtuc1DaySES() == 0){
        profilePanel1.jCheckBox5.setSelected(false);
        profilePanel1.jCheckBox5_actionPerformed(null);
        profilePanel1.jTextField6.setEnabled(false);
        profilePanel1.jTextField6.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox5.setSelected(true);
        profilePanel1.jCheckBox5_actionPerformed(null);
        profilePanel1.jTextField6.setEnabled(true);
        profilePanel1.jTextField6.setValue(new Integer(tmp.getAtuc1DaySES()+""));
      }
      if (tmp.getAtuc1DayUAS() == 0){
        profilePanel1.jCheckBox6.setSelected(false);
        profilePanel1.jCheckBox6_actionPerformed(null);
        profilePanel1.jTextField7.setEnabled(false);
        profilePanel1.jTextField7.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox6.setSelected(true);
        profilePanel1.jCheckBox6_actionPerformed(null);
        profilePanel1.jTextField7.setEnabled(true);
        profilePanel1.jTextField7.setValue(new Integer(tmp.getAtuc1DayUAS()+""));
      }
      //ADSL Far-end 1 Day
      if (tmp.getAtur1DayES() == 0){
        // Far-end one-day group: jCheckBox10 to 12 pair with jTextField11 to 13.
        profilePanel1.jCheckBox10.setSelected(false);
        profilePanel1.jCheckBox10_actionPerformed(null);
        profilePanel1.jTextField11.setEnabled(false);
        profilePanel1.jTextField11.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox10.setSelected(true);
        profilePanel1.jCheckBox10_actionPerformed(null);
        profilePanel1.jTextField11.setEnabled(true);
        profilePanel1.jTextField11.setValue(new Integer(tmp.getAtur1DayES()+""));
      }
      if (tmp.getAtur1DaySES() == 0){
        profilePanel1.jCheckBox11.setSelected(false);
        profilePanel1.jCheckBox11_actionPerformed(null);
        profilePanel1.jTextField12.setEnabled(false);
        profilePanel1.jTextField12.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox11.setSelected(true);
        profilePanel1.jCheckBox11_actionPerformed(null);
        profilePanel1.jTextField12.setEnabled(true);
        profilePanel1.jTextField12.setValue(new Integer(tmp.getAtur1DaySES()+""));
      }
      if (tmp.getAtur1DayUAS() == 0){
        profilePanel1.jCheckBox12.setSelected(false);
        profilePanel1.jCheckBox12_actionPerformed(null);
        profilePanel1.jTextField13.setEnabled(false);
        profilePanel1.jTextField13.setValue(new Integer("0"));
      }
      else{
        profilePanel1.jCheckBox12.setSelected(true);
        profilePanel1.jCheckBox12_actionPerformed(null);
        profilePanel1.jTextField13.setEnabled(true);
        profilePanel1.jTextField13.setValue(new Integer(tmp.getAtur1DayUAS()+""));
      }

    }catch (Exception e){
      e.printStackTrace();
    }

  }

  /**
   * Fills the IP traffic dialog from the template stored under the name in the selected jTable3
   * row. Priority and upstream limit are stored as combo indexes and are selected directly.
   */
  public void refreshdlg2(){
    try{
      String pName = jTable3.getValueAt(jTable3.getSelectedRow(),1).toString();
      profilePanel2.jTextField1.setText(pName);
      Object obj = storageAPI.getObject(pName,"IPTrafficProfileTemplate");
      if (obj == null) {
        return;
      }
      IPTrafficProfileTemplate tmp = (IPTrafficProfileTemplate)obj;

      profilePanel2.jComboBox1.setSelectedIndex(tmp.getProfileDsPriority());
      profilePanel2.jSpinner1.setValue(new Integer(tmp.getProfileMaxDsRate()));
      profilePanel2.jComboBox2.setSelectedIndex(tmp.getProfileUsRateLimit());
      // Broadcast filter round trip. add2 and modify2 store 2 for combo index 0 and 1 for any
      // other index. Here a stored 1 selects index 1 and any other value selects index 0, so index
      // 0 comes back as 0 and index 1 as 1.
      if (tmp.getProfileDsBcastFilter() == 1){
        profilePanel2.jComboBox3.setSelectedIndex(1);
      }else{
        profilePanel2.jComboBox3.setSelectedIndex(0);
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }
  
  /**
   * Builds the service dialog's channel list from jTable5 and ticks the channels named in the
   * selected jTable4 row. Callers clear jTable5 and run refreshtable4 first, because jTable5
   * belongs to the channel tab and can be stale or empty while the service tab is shown.
   */
  public void refreshdlg3(){
	  try{
	  	 String pName = jTable4.getValueAt(jTable4.getSelectedRow(),1).toString();
	     profilePanel3.jTextField1.setText(pName);
	     // A missing service template returns before the dialog's table is cleared, so the list
	     // from the previous opening stays in place.
	     Object obj = storageAPI.getObject(pName,"MulticastServiceProfileTemplate");
	     if (obj == null) {
	       return;
	     }
	     
	     int i=0;
	     ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
	     // One row per channel, with four cells matching initTableHeader's columns: the flag, then
	     // ID, name and IP address copied from jTable5 columns 1 to 3.
	     String[][] dt = new String[jTable5.getRowCount()][4];
	     for(i = 0; i < jTable5.getRowCount(); i ++){
	    	 for(int j = 0; j < 3; j ++){
	    		 dt[i][j+1] = jTable5.getValueAt(i,j+1).toString();
	    	 }
	     }
	     // mark each channel that appears in the selected profile's comma-separated list
	     for(i = 0; i < jTable5.getRowCount(); i ++){
	    	 // A trailing comma is added so that each ID matches only as a whole item. Example:
	    	 // column 2 "1,5,12" becomes "1,5,12,". ID 1 matches the prefix "1,", ID 5 matches
	    	 // ",5," and ID 12 matches ",12,". ID 2 matches nothing: "2," is not the prefix and
	    	 // ",2," does not occur.
	    	 String str = jTable4.getValueAt(jTable4.getSelectedRow(),2).toString() + ",";
			if(str.startsWith(dt[i][1] + ",") || str.endsWith("," + dt[i][1]) || str.indexOf("," + dt[i][1] + ",") != -1){
				dt[i][0] = "true";
			}else{
				dt[i][0] = "false";
			}
	     }
	     // Rows are added only after every flag is set, all into the model that initTableHeader
	     // installed for this opening.
	     for(i = 0; i < jTable5.getRowCount(); i ++){
	         ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(dt[i]);
	     }

	     
	  }catch (Exception e){
	      e.printStackTrace();
	  }
  }
  
  /**
   * Loads the channel dialog for the selected jTable5 row. Column 1 there is the ID, used both as
   * the spinner value and as the storage key. A non-numeric cell makes new Integer throw into the
   * catch before any lookup.
   */
  public void refreshdlg4(){
	  try{
	  	String pName = jTable5.getValueAt(jTable5.getSelectedRow(),1).toString();
		profilePanel4.jSpinner1.setValue(new Integer(pName));
		Object obj = storageAPI.getObject(pName,"MulticastProfileTemplate");
		if (obj == null) {
			return;
		}
		MulticastProfileTemplate tmp = (MulticastProfileTemplate)obj;
		profilePanel4.jTextField1.setText(tmp.getProfileName());
		profilePanel4.ipAddressField1.setText(tmp.getProfileIPAddress());
		profilePanel4.jComboBox1.setSelectedIndex(tmp.getProfilePriority());
		profilePanel4.jSpinner2.setValue(new Integer(tmp.getProfileRate()));
	    	     
	  }catch (Exception e){
	      e.printStackTrace();
	  }
  }

  /**
   * Appends one row per stored line template to jTable1 without clearing the table first. Callers
   * must empty it beforehand, as run() does through clearScreen.
   */
  public void refreshtable0(){
    try{
      Vector vec = storageAPI.getObjects("LineProfileTemplate",null);
      // A null or empty result adds nothing to the table.
      if ( vec == null || vec.size() == 0) {
        return;
      }
      Object[] row = null;
      Iterator it = vec.iterator();
      while (it.hasNext()) {
        row = new Object[7];
        row[0] = false;
        LineProfileTemplate tmp = (LineProfileTemplate)(it.next());
        row[1] = ""+tmp.getProfileName();
        row[2] = "ADSL";
        // Line type 2 shows as "Fast" and 3 as "Interleave". Any other value leaves the cell null,
        // and then neither rate branch below runs, so columns 5 and 6 stay null too.
        if ( tmp.getConfProfileLineType() == 2){
          row[3] = "Fast";
        }
        else if ( tmp.getConfProfileLineType() == 3){
          row[3] = "Interleave";
        }

        /*Rate Type*/
        if (tmp.getAtucConfRateMode() == 1){
          row[4] = "Fixed";
        } else if (tmp.getAtucConfRateMode() == 2){
          row[4] = "Adaptive/Startup";
        } else if (tmp.getAtucConfRateMode() == 3){
          row[4] = "Adaptive/Runtime";
        }
        /*Rate Type*/

        if (row[3] == "Fast"){
          // The == tests work because row[3] was assigned these same string literals, which Java
          // interns. Rates show as max / min divided by 1000: the Atur fields in column 5 and the
          // Atuc fields in column 6. A stored 8000000 and 32000 show as "8000 / 32".
          row[5] = (tmp.getAturChanConfFastMaxTxRate()/1000) + " / " + (tmp.getAturChanConfFastMinTxRate()/1000);
          row[6] = (tmp.getAtucChanConfFastMaxTxRate()/1000) + " / " + (tmp.getAtucChanConfFastMinTxRate()/1000);
        }
        else if (row[3] == "Interleave"){
          row[5] = (tmp.getAturChanConfInterleaveMaxTxRate()/1000) + " / " + (tmp.getAturChanConfInterleaveMinTxRate()/1000);
          row[6] = (tmp.getAtucChanConfInterleaveMaxTxRate()/1000) + " / " + (tmp.getAtucChanConfInterleaveMinTxRate()/1000);
        }
        ((DefaultTableModel)jTable1.getModel()).addRow(row);
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }

    /**
     * Fills jTable2 from the stored PM templates, with three thresholds per cell in the order ES /
     * SES / UAS.
     */
    public void refreshtable1() {
        try {
            DefaultTableModel model = null;
            Vector vec = storageAPI.getObjects("PMProfileTemplate", null);
            if (vec == null) return;
            if (vec.size() == 0) return;
            PMProfileTemplate pmobj = null;
            for (Iterator it = vec.iterator(); it.hasNext();) {
                Object[] tdata = new Object[6];
                String[] tmp = new String[12];
                pmobj = (PMProfileTemplate)it.next();

                tdata[0] = false;
                tdata[1] = "" + pmobj.getProfileName();
                tmp[0] = "" + pmobj.getAtuc15MinES();
                tmp[1] = "" + pmobj.getAtuc15MinSES();
                tmp[2] = "" + pmobj.getAtuc15MinUAS();
                tmp[3] = "" + pmobj.getAtuc1DayES();
                tmp[4] = "" + pmobj.getAtuc1DaySES();
                tmp[5] = "" + pmobj.getAtuc1DayUAS();
                tmp[6] = "" + pmobj.getAtur15MinES();
                tmp[7] = "" + pmobj.getAtur15MinSES();
                tmp[8] = "" + pmobj.getAtur15MinUAS();
                tmp[9] = "" + pmobj.getAtur1DayES();
                tmp[10] = "" + pmobj.getAtur1DaySES();
                tmp[11] = "" + pmobj.getAtur1DayUAS();
                // A threshold of 0 means disabled and shows as "---". ES 0, SES 5 and UAS 10 give
                // "--- / 5 / 10".
                for (int i = 0; i < tmp.length; i++) {
                    if (tmp[i].equals("0")) tmp[i] = "---";
                }
                // Columns 2 to 5 hold Atuc 15-minute, Atuc one-day, Atur 15-minute and Atur
                // one-day, in that order.
                tdata[2] = "" + tmp[0] + " / " + tmp[1] + " / " + tmp[2];
                tdata[3] = "" + tmp[3] + " / " + tmp[4] + " / " + tmp[5];
                tdata[4] = "" + tmp[6] + " / " + tmp[7] + " / " + tmp[8];
                tdata[5] = "" + tmp[9] + " / " + tmp[10] + " / " + tmp[11];
                model = (DefaultTableModel)jTable2.getModel();
                model.addRow(tdata);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills jTable3 from the stored IP traffic templates, turning the stored combo indexes into
     * labels.
     */
    public void refreshtable2() {
        try {
            DefaultTableModel model = null;
            Vector vec = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (vec == null) return;
            if (vec.size() == 0) return;
            IPTrafficProfileTemplate ipobj = null;
            for (Iterator it = vec.iterator(); it.hasNext();) {
                Object[] tdata = new Object[5];
                ipobj = (IPTrafficProfileTemplate)it.next();

                tdata[0] = false;
                tdata[1] = "" + ipobj.getProfileName();
                // Priority index 0 to 3 becomes low, medium, high or highest; any other stored
                // value leaves the cell null. refreshtable4 uses the same mapping for channel
                // priority.
                if (ipobj.getProfileDsPriority() == 0) {
                    tdata[2] = "low";
                } else if (ipobj.getProfileDsPriority() == 1) {
                    tdata[2] = "medium";
                } else if (ipobj.getProfileDsPriority() == 2) {
                    tdata[2] = "high";
                } else if (ipobj.getProfileDsPriority() == 3) {
                    tdata[2] = "highest";
                }
                tdata[3] = "" + ipobj.getProfileMaxDsRate();
                // The upstream limit is stored as jComboBox2's index. Index 0 shows "<no limit>",
                // and 1 to 7 show 32 through 768, so a stored 4 displays as "256". Values above 7
                // leave the cell null.
                if (ipobj.getProfileUsRateLimit() == 0) {
                    tdata[4] = "<no limit>";
                } else if (ipobj.getProfileUsRateLimit() == 1) {
                    tdata[4] = "32";
                } else if (ipobj.getProfileUsRateLimit() == 2) {
                    tdata[4] = "64";
                } else if (ipobj.getProfileUsRateLimit() == 3) {
                    tdata[4] = "128";
                } else if (ipobj.getProfileUsRateLimit() == 4) {
                    tdata[4] = "256";
                } else if (ipobj.getProfileUsRateLimit() == 5) {
                    tdata[4] = "384";
                } else if (ipobj.getProfileUsRateLimit() == 6) {
                    tdata[4] = "512";
                } else if (ipobj.getProfileUsRateLimit() == 7) {
                    tdata[4] = "768";
                }
                model = (DefaultTableModel)jTable3.getModel();
                model.addRow(tdata);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills jTable4 from the stored multicast service templates. Column 2 holds the channel ID
     * list that refreshdlg3 parses as comma-separated IDs.
     */
    public void refreshtable3() {
        try {
            DefaultTableModel model = null;
            Vector vec = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (vec == null) return;
            if (vec.size() == 0) return;
            MulticastServiceProfileTemplate mspobj = null;
            for (Iterator it = vec.iterator(); it.hasNext();) {
                Object[] tdata = new Object[3];
                mspobj = (MulticastServiceProfileTemplate)it.next();

                tdata[0] = false;
                tdata[1] = "" + mspobj.getProfileName();
                // The stored bitmap text is wrapped in single quotes and turned into an
                // SnmpString. Its text is then passed to
                // MulticastServiceProfileBitMap.BitMaptoChannel0 to produce the displayed value.
                SnmpString ssbit = new SnmpString("'"+mspobj.getProfileBitMap()+"'");
                tdata[2] = MulticastServiceProfileBitMap.BitMaptoChannel0(ssbit.toString());
                model = (DefaultTableModel)jTable4.getModel();
                model.addRow(tdata);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills jTable5 from the stored channel templates, in the six-column layout of columnName5.
     */
    public void refreshtable4() {
        try {
            DefaultTableModel model = null;
            Vector vec = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (vec == null) return;
            if (vec.size() == 0) return;
            MulticastProfileTemplate mpobj = null;
            for (Iterator it = vec.iterator(); it.hasNext();) {
                Object[] tdata = new Object[6];
                mpobj = (MulticastProfileTemplate)it.next();

                tdata[0] = false;
                // The ID is stored as text. getSelectedProfile returns this text, and
                // addNewProfile4 matches it against "" + getProfileID(), so both sides must use
                // the same decimal form.
                tdata[1] = "" + mpobj.getProfileID();
                tdata[2] = mpobj.getProfileName();
                tdata[3] = mpobj.getProfileIPAddress();
                if (mpobj.getProfilePriority() == 0) {
                    tdata[4] = "low";
                } else if (mpobj.getProfilePriority() == 1) {
                    tdata[4] = "medium";
                } else if (mpobj.getProfilePriority() == 2) {
                    tdata[4] = "high";
                } else if (mpobj.getProfilePriority() == 3) {
                    tdata[4] = "highest";
                }
                tdata[5] = "" + mpobj.getProfileRate();
                model = (DefaultTableModel)jTable5.getModel();
                model.addRow(tdata);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Body of the reload thread. It locks the buttons and tabs, empties the current panel's table,
     * refills it from storage for panels 2 to 4, then unlocks.
     */
    public void run() {
        setBusyCursor();

        setBtnState(false);
        jTabbedPane1.setEnabled(false);
        // The table is emptied before the stop check, so a stopped reload still leaves it empty.
        clearScreen();

        try {
            if (isThreadStop) {
                return;
            }
            // Only panel values 2, 3 and 4 reload anything; any other value leaves the table
            // empty.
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

        // Modify, Delete and Detail are not turned back on, because clearing the table dropped the
        // row selection; a row click enables them again.
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        jTabbedPane1.setEnabled(true);
        // Focus moves to the tab strip so that keyboard use can continue after the reload.
        jTabbedPane1.requestFocus();
        setNormalCursor();
    }

    // ************************* Config Result Listener ******************************

    public void setResult(ConfigResultEvent cre) {
        // Callback for every set sent through miniDslamUtil. Success clears wait. Failure sets
        // error and shows either a timeout message or the per-binding results. The thread inside
        // waitForResponce sees the change at its next 250 ms poll.
        Vector resultVec = SNMPUtil.getConfigResult(cre);
        if (SNMPUtil.isConfigSuccess(resultVec)) {
            wait = false;
        } else {
            // error is set before any dialog is shown, so the polling thread can give up while the
            // dialog is still open.
            error = true;
            if (SNMPUtil.isTimeOut(resultVec)) {
                // A timeout gets a fixed message; any other failure shows the detailed results in
                // resultVec.
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), resultVec);
            }
        }
    }

    /**
     * Polls the handshake flags every 250 ms. error wins over success, a cleared wait means
     * success, and time past SNMPUtil.CONFIGTASK_TIME_OUT means failure. The limit is compared
     * before the counter grows, so with a limit of 1000 the sixth check sees 1250 and returns
     * false after 1500 ms of sleep. An InterruptedException from sleep goes to the caller's catch.
     */
    boolean waitForResponce() throws InterruptedException {
        int timePeriod = 0;
        while (true) {
            Thread.sleep(250);
            if (error) {
                return false;
            }
            if (!wait) {
                return true;
            }
            if (timePeriod > SNMPUtil.CONFIGTASK_TIME_OUT) {
                return false;
            }
            timePeriod += 250;
        }
    }

    /**
     * Shows the panel in its own frame and passes it to SNMPUtil.initForTest; customInit is not
     * called here.
     */
    public static void main(String[] args) {
        JFrame mainFrame = new JFrame();
        mainFrame.setTitle("xDSL Profile Template Test");
        mainFrame.setSize(600, 480);

        VLANProfileTemplate_Screen sc = new VLANProfileTemplate_Screen();

        mainFrame.getContentPane().add(sc);
        mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        mainFrame.setVisible(true);
        mainFrame.show();
        SNMPUtil.initForTest(sc);
    }

    /**
     * Opens the current tab's dialog read-only and loads it from storage on a helper thread while
     * the modal dialog shows. Tab 0 uses the IP traffic dialog, tab 1 the channel dialog and tab 2
     * the service dialog.
     */
    public void showBtn_actionPerformed(ActionEvent e) {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            // OK is hidden and Cancel becomes Close, so the dialog can only be dismissed. The name
            // stays locked because it is the storage key.
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2); // Show window on center
            // The loader must start before setVisible(true), which does not return until the modal
            // dialog closes.
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            // Installs the read-only channel model and reloads jTable5 before refreshdlg3 reads
            // it, since the channel table may not match storage while another tab is shown.
            initTableHeader(false);
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3); // Show window on center
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg3();
                }
            }).start();
            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            // Detail on the channel tab locks only the ID spinner but hides OK, so edits to other
            // fields cannot be saved.
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4); // Show window on center
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg4();
                }
            }).start();
            profileDlg4.setVisible(true);
        } 
    }

    /**
     * Opens the current tab's dialog for editing. The name or ID stays locked because modify2,
     * modify3 and modify4 look the template up by it and overwrite that entry.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        actionType = 2;

        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2); // Show window on center
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            // The editable model lets the user tick channels, which modify3 then reads through
            // ProfileListBitmap.
            initTableHeader(true);
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3); // Show window on center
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
            UIUtil.centerWindow(profileDlg4); // Show window on center
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg4();
                }
            }).start();
            profileDlg4.setVisible(true);
        }
    }
    /**
     * Gives the service dialog's channel table a fresh model. With flag true only the checkbox
     * column is editable and typed Boolean; with flag false nothing is editable. The old rows go
     * with the old model, so callers refill the table afterwards.
     */
    void initTableHeader(boolean flag) {
        // Table headers
        JTable tbl = profilePanel3.jTable1;
        if (flag) {
        tbl.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int col) {
                if (col == 0) return true;
                else return false;
            }
            public Class getColumnClass(int column) {
                // Reporting Boolean for column 0 lets a JTable treat that column as checkboxes;
                // the other columns keep DefaultTableModel's Object class.
                if (column == 0) return Boolean.class;
                else return super.getColumnClass(column);
            }
        });
        }
        else {
            tbl.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int col) {
                    return false;
            }
            public Class getColumnClass(int column) {
                    return super.getColumnClass(column);
            }
        });
        }
        DefaultTableModel model = (DefaultTableModel)tbl.getModel();
        model.addColumn("");
        model.addColumn("ID");
        model.addColumn("Group Profile Name");
        model.addColumn("Multicast Channel IP Address");
        // set TableRender Rules
        tbl.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(SwingConstants.LEFT));
        // Renderers and editors are installed after the last addColumn, because a structure change
        // on the model makes a JTable with default settings rebuild its columns and drop earlier
        // settings. Each call to this method therefore installs them again.
        tbl.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
        for (int i = 1; i< tbl.getColumnCount();i++) {
            tbl.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(SwingConstants.LEFT));
        }
        // set Column Width
        tbl.getColumn("").setMaxWidth(20);
        tbl.getColumn("").setPreferredWidth(20);
        tbl.getColumn("ID").setMaxWidth(60);
        tbl.getColumn("ID").setPreferredWidth(60);
    }
    /**
     * Prepares the current tab's dialog for a new entry, with the name or ID editable and the
     * fields cleared.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        actionType = 1;

        if (jTabbedPane1.getSelectedIndex() == 0) {
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2); // Show window on center
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(true);
            profilePanel2.clear();
            profileDlg2.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            // For a new service template, every channel from a freshly reloaded jTable5 is listed
            // unticked.
            initTableHeader(true);
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3); // Show window on center
            ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
            // Each row is the flag "false" plus jTable5 columns 1 to 3: ID, name and address.
            String[][] rowdata = new String [jTable5.getRowCount()][4];
            for (int i=0 ; i < jTable5.getRowCount() ; i++) {
                for (int j=0 ; j < 3 ; j++) {
                    rowdata[i][j+1] = jTable5.getValueAt(i,j+1).toString();
                }
                rowdata[i][0] = "false";
                ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(rowdata[i]);
            }
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");
            profileDlg3.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4); // Show window on center
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            // The ID spinner is enabled only here. The ID becomes the storage key that modify4 and
            // delete4 use later.
            profilePanel4.jSpinner1.setEnabled(true);
            profilePanel4.clear();
            profileDlg4.setVisible(true);
        } 
    }

    /**
     * Deletes the selected template of the current tab after confirmation, then reloads the table.
     * The reload starts even when the user answers No.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        if (jTabbedPane1.getSelectedIndex() == 0) {
            delete2();
        } else if (jTabbedPane1.getSelectedIndex() == 2) {
            delete3();
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            delete4();
        } 
        // run() re-enables Add, Refresh, Export and Download, which the delete methods disabled.
        startQueryThread();
        setNormalCursor();
    }

    // Delete the selected template from user storage
    public void delete4() {
        String profile = "";
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information",
                                                   JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        // Only a Yes answer deletes; No or closing the dialog leaves storage unchanged.
        if (result == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                // Column 1 of jTable5 is the ID, the key add4 stored the template under.
                profile = jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();
                Object instance = storageAPI.getObject(profile, "MulticastProfileTemplate");
                if (instance != null) {
                    storageAPI.deleteObject(instance, profile);
                }
            } catch (Exception ex) {
                // Any failure, such as getValueAt throwing when no row is selected, only restores
                // the cursor; nothing is printed.
                setNormalCursor();
            }
        }
    }


    // Delete the selected template from user storage
    public void delete3() {
        String profile = "";
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information",
                                                   JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                // Column 1 of jTable4 is the service profile name, which is its storage key.
                profile = jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();
                Object instance = storageAPI.getObject(profile, "MulticastServiceProfileTemplate");
                if (instance != null) {
                    storageAPI.deleteObject(instance, profile);
                }
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    // Delete the selected template from user storage
    public void delete2() {
        String profile = "";
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information",
                                                   JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                // Column 1 of jTable3 is the IP traffic profile name, which is its storage key.
                profile = jTable3.getValueAt(jTable3.getSelectedRow(), 1).toString();
                Object instance = storageAPI.getObject(profile, "IPTrafficProfileTemplate");
                if (instance != null) {
                    storageAPI.deleteObject(instance, profile);
                }
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    // Delete the selected template from user storage
    public void delete1() {
        String profile = "";
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information",
                                                   JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                // Column 1 of jTable2 is the PM profile name, which is its storage key.
                profile = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
                Object instance = storageAPI.getObject(profile, "PMProfileTemplate");
                if (instance != null) {
                    storageAPI.deleteObject(instance, profile);
                }
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    // Delete the selected template from user storage
    public void delete0() {
        String profile = "";
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information",
                                                   JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);
            try {
                // Column 1 of jTable1 is the line profile name, which is its storage key.
                profile = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
                Object instance = storageAPI.getObject(profile, "LineProfileTemplate");
                if (instance != null) {
                    storageAPI.deleteObject(instance, profile);
                }
            } catch (Exception ex) {
                setNormalCursor();
            }
        }
    }

    /**
     * Validates the channel dialog and stores a new channel template keyed by its ID. Checks run
     * in this order: address range, last octet, the 60-row limit, blank name, name length, then ID
     * and name uniqueness against jTable5. The first failure shows a dialog and returns.
     */
    public void add4() {
        String[] ipAddress = this.profilePanel4.ipAddressField1.getText().split("\\.");
        int ip1 = Integer.parseInt(ipAddress[0]);
        int ip2 = Integer.parseInt(ipAddress[1]);
        int ip3 = Integer.parseInt(ipAddress[2]);
        int ip4 = Integer.parseInt(ipAddress[3]);
        // multicast range 224.0.1.0 - 239.255.255.255
        if (ip1 < 224 || ip1 >= 240 || (ip1 == 224 && ip2 == 0 && ip3 == 0)) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile", -1, 2, null);
            return;
        }
        if (ip4 == 0) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "The IP Address is invalid!", "XDSL Profile", -1, 2, null);
            return;
        }
        // The limit counts rows in jTable5, so it relies on that table matching storage.
        if (this.jTable5.getRowCount() >= 60) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3), "Failed to add Multicast Service Profile. Maybe there are too many Multicast Service Profiles in system.", "VLAN Profile", -1, 2, null);
            return;
        }
        if (this.profilePanel4.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "Data is blank!", "XDSL Profile Template", -1, 2, null);
            return;
        }
        // Names longer than 32 characters are rejected; exactly 32 is accepted.
        if (this.profilePanel4.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Multicast Service Profile name is too long! Its proper length must be no more than 32.", "Invalid Multicast Service Profile name", -1, 2, null);
            return;
        }
        // Column 1 holds the ID and column 2 the name; both must be unique across existing rows,
        // compared as strings.
        if (this.jTable5.getRowCount() > 0) {
            for (int i = 0; i < this.jTable5.getRowCount(); i++) {
                if (this.profilePanel4.jSpinner1.getValue().toString().equals(this.jTable5.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "The ID has existed!", "XDSL Profile Template", -1, 2, null);
                    return;
                }
                if (this.profilePanel4.jTextField1.getText().equals(this.jTable5.getValueAt(i, 2).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "The name has existed!", "XDSL Profile Template", -1, 2, null);
                    return;
                }
            }
        }
        try {
            // The storage key is the spinner value's hashCode as text, which for an Integer is the
            // number itself: ID 7 is stored under "7". An existing entry makes the method return
            // without a message.
            MulticastProfileTemplate object = (MulticastProfileTemplate) this.storageAPI.getObject("" + this.profilePanel4.jSpinner1.getValue().hashCode(), "MulticastProfileTemplate");
            if (object != null) {
                return;
            }
            MulticastProfileTemplate tvc = new MulticastProfileTemplate();
            tvc.setProfileID(this.profilePanel4.jSpinner1.getValue().hashCode());
            tvc.setProfileName(this.profilePanel4.jTextField1.getText());
            tvc.setProfileIPAddress(this.profilePanel4.ipAddressField1.getText());
            // Rate is stored as the spinner number and priority as the combo index; refreshtable4
            // maps the index back to a label.
            tvc.setProfileRate(this.profilePanel4.jSpinner2.getValue().hashCode());
            tvc.setProfilePriority(this.profilePanel4.jComboBox1.getSelectedIndex());
            this.storageAPI.addObject(tvc, "" + this.profilePanel4.jSpinner1.getValue().hashCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the service dialog and stores a new service template, keyed by name, with its
     * ticked channels as a bitmap string. jTable4 may hold up to 799 rows before adding is
     * refused, and the name must be non-blank and at most 32 characters.
     */
    public void add3() {
        if (this.jTable4.getRowCount() >= 800) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3), "Failed to add Multicast Channel Profile. Maybe there are too many Multicast Channel Profiles in system.", "VLAN Profile", -1, 2, null);
            return;
        }
        if (this.profilePanel3.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel3), "Data is blank!", "XDSL Profile Template", -1, 2, null);
            return;
        }
        if (this.profilePanel3.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Multicast Channel Profile name is too long! Its proper length must be no more than 32.", "Invalid Multicast Channel Profile name", -1, 2, null);
            return;
        }
        if (this.jTable4.getRowCount() > 0) {
            for (int i = 0; i < this.jTable4.getRowCount(); i++) {
                if (this.profilePanel3.jTextField1.getText().equals(this.jTable4.getValueAt(i, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel3), "The name has existed!", "XDSL Profile Template", -1, 2, null);
                    return;
                }
            }
        }
        try {
            // An existing template with this name makes the method return before the dialog is
            // reset or hidden.
            MulticastServiceProfileTemplate object = (MulticastServiceProfileTemplate) this.storageAPI.getObject(this.profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            if (object != null) {
                return;
            }
            MulticastServiceProfileTemplate tvc = new MulticastServiceProfileTemplate();
            tvc.setProfileName(this.profilePanel3.jTextField1.getText());
            // An unfinished checkbox edit is committed into the model first, so the last tick is
            // included in the bitmap.
            if (this.profilePanel3.jTable1.isEditing()) {
                this.profilePanel3.jTable1.getCellEditor().stopCellEditing();
            }
            // The bitmap's text loses its first character and keeps the next 300, indexes 1 to
            // 300. Shorter text throws StringIndexOutOfBoundsException, which the catch prints,
            // and nothing is stored.
            tvc.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(this.profilePanel3.jTable1).toString().substring(1, 301));
            this.storageAPI.addObject(tvc, this.profilePanel3.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is reset and hidden even when storing failed with an exception.
        this.profilePanel3.jButton1.setEnabled(false);
        this.profilePanel3.jTable1.selectAll();
        this.profileDlg3.setVisible(false);
    }

    /**
     * Validates the IP traffic dialog and stores a new template keyed by name. jTable3 may hold up
     * to 59 rows before adding is refused, and the name must be non-blank and at most 32
     * characters.
     */
    public void add2() {
        if (this.jTable3.getRowCount() >= 60) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3), "Failed to add IP Traffic Profile. Maybe there are too many IP Traffic Profiles in system.", "VLAN Profile", -1, 2, null);
            return;
        }
        if (this.profilePanel2.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel2), "Data is blank!", "XDSL Profile Template", -1, 2, null);
            return;
        }
        if (this.profilePanel2.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "IP Traffic Profile name is too long! Its proper length must be no more than 32.", "Invalid IP Traffic Profile name", -1, 2, null);
            return;
        }
        if (this.jTable3.getRowCount() > 0) {
            for (int i = 0; i < this.jTable3.getRowCount(); i++) {
                if (this.profilePanel2.jTextField1.getText().equals(this.jTable3.getValueAt(i, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel2), "The name has existed!", "XDSL Profile Template", -1, 2, null);
                    return;
                }
            }
        }
        try {
            IPTrafficProfileTemplate object = (IPTrafficProfileTemplate) this.storageAPI.getObject(this.profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
            if (object != null) {
                return;
            }
            IPTrafficProfileTemplate tvc = new IPTrafficProfileTemplate();
            int dsBcastFilter;
            // Combo index 0 is stored as 2 and any other index as 1; refreshdlg2 reverses this
            // mapping.
            if (this.profilePanel2.jComboBox3.getSelectedIndex() == 0) {
                dsBcastFilter = 2;
            } else {
                dsBcastFilter = 1;
            }
            tvc.setProfileName(this.profilePanel2.jTextField1.getText());
            tvc.setProfileDsPriority(this.profilePanel2.jComboBox1.getSelectedIndex());
            // The maximum downstream rate is the spinner's number read through hashCode, stored
            // without scaling.
            tvc.setProfileMaxDsRate(this.profilePanel2.jSpinner1.getValue().hashCode());
            tvc.setProfileUsRateLimit(this.profilePanel2.jComboBox2.getSelectedIndex());
            tvc.setProfileDsBcastFilter(dsBcastFilter);
            this.storageAPI.addObject(tvc, this.profilePanel2.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.profileDlg2.setVisible(false);
    }

    /**
     * Stores a new PM threshold template keyed by name. Each unchecked threshold is stored as 0,
     * which refreshdlg1 and refreshtable1 read back as disabled.
     */
    public void add1() {
        if (this.profilePanel1.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel1), "Data is blank!", "XDSL Profile Template", -1, 2, null);
            return;
        }
        if (this.profilePanel1.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "PM Profile name is too long! Its proper length must be no more than 32.", "Invalid PM Profile name", -1, 2, null);
            return;
        }
        String profileName = this.profilePanel1.jTextField1.getText();
        if (this.jTable2.getRowCount() > 0) {
            for (int i = 0; i < this.jTable2.getRowCount(); i++) {
                if (this.profilePanel1.jTextField1.getText().equals(this.jTable2.getValueAt(i, 0).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel1), "The name has existed!", "XDSL Profile Template", -1, 2, null);
                    return;
                }
            }
        }
        try {
            PMProfileTemplate object = (PMProfileTemplate) this.storageAPI.getObject(profileName, "PMProfileTemplate");
            if (object != null) {
                return;
            }
            PMProfileTemplate tvc = new PMProfileTemplate();
            tvc.setProfileName(this.profilePanel1.jTextField1.getText());
            // Checkbox N pairs with text field N+1, as in refreshdlg1. A field value that is not
            // an integer throws NumberFormatException into the catch, and nothing is stored.
            if (this.profilePanel1.jCheckBox1.isSelected()) {
                tvc.setAtuc15MinES(Integer.parseInt(this.profilePanel1.jTextField2.getValue().toString()));
            } else {
                tvc.setAtuc15MinES(0);
            }
            if (this.profilePanel1.jCheckBox2.isSelected()) {
                tvc.setAtuc15MinSES(Integer.parseInt(this.profilePanel1.jTextField3.getValue().toString()));
            } else {
                tvc.setAtuc15MinSES(0);
            }
            if (this.profilePanel1.jCheckBox3.isSelected()) {
                tvc.setAtuc15MinUAS(Integer.parseInt(this.profilePanel1.jTextField4.getValue().toString()));
            } else {
                tvc.setAtuc15MinUAS(0);
            }
            if (this.profilePanel1.jCheckBox7.isSelected()) {
                tvc.setAtur15MinES(Integer.parseInt(this.profilePanel1.jTextField8.getValue().toString()));
            } else {
                tvc.setAtur15MinES(0);
            }
            if (this.profilePanel1.jCheckBox8.isSelected()) {
                tvc.setAtur15MinSES(Integer.parseInt(this.profilePanel1.jTextField9.getValue().toString()));
            } else {
                tvc.setAtur15MinSES(0);
            }
            if (this.profilePanel1.jCheckBox9.isSelected()) {
                tvc.setAtur15MinUAS(Integer.parseInt(this.profilePanel1.jTextField10.getValue().toString()));
            } else {
                tvc.setAtur15MinUAS(0);
            }
            if (this.profilePanel1.jCheckBox4.isSelected()) {
                tvc.setAtuc1DayES(Integer.parseInt(this.profilePanel1.jTextField5.getValue().toString()));
            } else {
                tvc.setAtuc1DayES(0);
            }
            if (this.profilePanel1.jCheckBox5.isSelected()) {
                tvc.setAtuc1DaySES(Integer.parseInt(this.profilePanel1.jTextField6.getValue().toString()));
            } else {
                tvc.setAtuc1DaySES(0);
            }
            if (this.profilePanel1.jCheckBox6.isSelected()) {
                tvc.setAtuc1DayUAS(Integer.parseInt(this.profilePanel1.jTextField7.getValue().toString()));
            } else {
                tvc.setAtuc1DayUAS(0);
            }
            if (this.profilePanel1.jCheckBox10.isSelected()) {
                tvc.setAtur1DayES(Integer.parseInt(this.profilePanel1.jTextField11.getValue().toString()));
            } else {
                tvc.setAtur1DayES(0);
            }
            if (this.profilePanel1.jCheckBox11.isSelected()) {
                tvc.setAtur1DaySES(Integer.parseInt(this.profilePanel1.jTextField12.getValue().toString()));
            } else {
                tvc.setAtur1DaySES(0);
            }
            if (this.profilePanel1.jCheckBox12.isSelected()) {
                tvc.setAtur1DayUAS(Integer.parseInt(this.profilePanel1.jTextField13.getValue().toString()));
            } else {
                tvc.setAtur1DayUAS(0);
            }
            this.storageAPI.addObject(tvc, this.profilePanel1.jTextField1.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.profileDlg1.setVisible(false);
    }
	
	/**
	 * Validates the line-profile dialog and stores a new line template keyed by name. Rates are
	 * entered in units of 1000 and multiplied before storing. The rate-mode and line-type buttons
	 * decide which margins, times and delays are kept.
	 */
	public void add0() {

		if(profilePanel0.profileNameTF.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(profilePanel0.profileNameTF.getText().length()>32) {
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
					"Line Profile name is too long! Its proper length must be no more than 32.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(jTable1.getRowCount()>0){
			for(int i=0; i< jTable1.getRowCount(); i++) {
				if(profilePanel0.profileNameTF.getText().equals(jTable1.getValueAt(i,0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
							"The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		// spinner values are compared through hashCode(), which for an Integer is its value
		if(!profilePanel0.jRadioButton3.isSelected()){		
			// Fixed mode skips this check. Otherwise each minimum must be strictly below its
			// maximum: jSpinner1 below jSpinner2 and jSpinner4 below jSpinner5. A minimum of 256
			// with a maximum of 256 fails and switches the panel to its first tab.
			if(profilePanel0.jSpinner1.getValue().hashCode()>=profilePanel0.jSpinner2.getValue().hashCode() || profilePanel0.jSpinner4.getValue().hashCode()>=profilePanel0.jSpinner5.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}
		// Runtime-adaptive mode needs a strict chain max > upshift > target > downshift > min in
		// both directions (jSpinner9 to 13 and jSpinner16 to 20). Example: 16, 12, 6, 3, 0 passes,
		// while 16, 6, 6, 3, 0 fails at upshift versus target. Each failure switches the panel to
		// its second tab.
		if(profilePanel0.jRadioButton5.isSelected()) {
			if(profilePanel0.jSpinner9.getValue().hashCode()<=profilePanel0.jSpinner10.getValue().hashCode() ||profilePanel0.jSpinner16.getValue().hashCode()<=profilePanel0.jSpinner17.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			} else if(profilePanel0.jSpinner10.getValue().hashCode()<=profilePanel0.jSpinner11.getValue().hashCode()||profilePanel0.jSpinner17.getValue().hashCode()<=profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			} else if(profilePanel0.jSpinner11.getValue().hashCode()<=profilePanel0.jSpinner12.getValue().hashCode()||profilePanel0.jSpinner18.getValue().hashCode()<=profilePanel0.jSpinner19.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			} else if(profilePanel0.jSpinner12.getValue().hashCode()<=profilePanel0.jSpinner13.getValue().hashCode()||profilePanel0.jSpinner19.getValue().hashCode()<=profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		} else {
			// The other modes ignore the shift margins and need only max > target > min, for
			// example 16 > 6 > 0.
			if(profilePanel0.jSpinner9.getValue().hashCode()<=profilePanel0.jSpinner11.getValue().hashCode() ||profilePanel0.jSpinner16.getValue().hashCode()<=profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			} else if(profilePanel0.jSpinner11.getValue().hashCode()<=profilePanel0.jSpinner13.getValue().hashCode() ||profilePanel0.jSpinner18.getValue().hashCode()<=profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;				
			}
		}
		try{

			// A template already stored under this name makes the method return without hiding the
			// dialog.
			LineProfileTemplate lineProfile = (LineProfileTemplate)storageAPI.getObject(profilePanel0.profileNameTF.getText(), "LineProfileTemplate");
			if(lineProfile==null) {
				lineProfile=new LineProfileTemplate();
			}else{                
				// a profile with this name is already stored
				return;
			}
			// Interleave (jRadioButton1) is stored as line type 3 and Fast (jRadioButton2) as 2,
			// the codes refreshtable0 displays. With neither selected the type stays 0.
			int lineType = 0;
			int rateMode = 0;
			if(profilePanel0.jRadioButton1.isSelected()){
				lineType = 3;
			} else if(profilePanel0.jRadioButton2.isSelected()){
				lineType = 2;
			}

			// Fixed, startup and runtime modes are stored as 1, 2 and 3, and the same code goes
			// into both the Atuc and Atur rate-mode fields.
			if (profilePanel0.jRadioButton3.isSelected()){
				rateMode = 1;
			}
			else if (profilePanel0.jRadioButton4.isSelected()){
				rateMode = 2;
			}
			else if (profilePanel0.jRadioButton5.isSelected()){
				rateMode = 3;
			}
			
			lineProfile.setConfProfileLineType(lineType);
			lineProfile.setProfileName(profilePanel0.profileNameTF.getText());
			lineProfile.setAtucConfRateMode(rateMode);
			// Both rate channel ratios are written as 0.
			lineProfile.setAtucConfRateChanRatio(0);
			lineProfile.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
			lineProfile.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
			lineProfile.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
			lineProfile.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
			lineProfile.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
			lineProfile.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
			lineProfile.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
			lineProfile.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
			lineProfile.setAturConfRateMode(rateMode);
			lineProfile.setAturConfRateChanRatio(0); 
			lineProfile.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
			lineProfile.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
			lineProfile.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
			lineProfile.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
			lineProfile.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
			lineProfile.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
			lineProfile.setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
			lineProfile.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
			lineProfile.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());
			lineProfile.setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());
			// Each minimum rate is stored for both fast and interleave channels as the spinner
			// number times 1000, so 256 becomes 256000. A number above 2147483 overflows int in
			// the multiplication.
			lineProfile.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
			lineProfile.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
			lineProfile.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
			lineProfile.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);		
			
			// The delays set above are replaced by 0 when Fast is chosen; Interleave writes the
			// same spinner values again.
			if(profilePanel0.jRadioButton1.isSelected()) {
				lineProfile.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
				lineProfile.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
			}else if(profilePanel0.jRadioButton2.isSelected()) {
				lineProfile.setAtucChanConfMaxInterleaveDelay(0);
				lineProfile.setAturChanConfMaxInterleaveDelay(0);
			}
			
			// Fixed mode zeroes the shift margins and times and sets each maximum rate equal to
			// its minimum spinner, so a minimum of 512 stores 512000 as both minimum and maximum.
			if(profilePanel0.jRadioButton3.isSelected()) {
				lineProfile.setAtucConfDownshiftSnrMgn(0);
				lineProfile.setAtucConfUpshiftSnrMgn(0);
				lineProfile.setAtucConfMinDownshiftTime(0);
				lineProfile.setAtucConfMinUpshiftTime(0);
				lineProfile.setAturConfDownshiftSnrMgn(0);
				lineProfile.setAturConfUpshiftSnrMgn(0);
				lineProfile.setAturConfMinDownshiftTime(0);
				lineProfile.setAturConfMinUpshiftTime(0);
				
				lineProfile.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
				lineProfile.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
				lineProfile.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
				lineProfile.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);	
			} else if(profilePanel0.jRadioButton4.isSelected()) {
				// Startup mode also zeroes the shift margins and times, but takes the maximum
				// rates from jSpinner5 and jSpinner2.
				lineProfile.setAtucConfDownshiftSnrMgn(0);
				lineProfile.setAtucConfUpshiftSnrMgn(0);
				lineProfile.setAtucConfMinDownshiftTime(0);
				lineProfile.setAtucConfMinUpshiftTime(0);
				lineProfile.setAturConfDownshiftSnrMgn(0);
				lineProfile.setAturConfUpshiftSnrMgn(0);
				lineProfile.setAturConfMinDownshiftTime(0);
				lineProfile.setAturConfMinUpshiftTime(0);		
				lineProfile.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
				lineProfile.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
				lineProfile.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
				lineProfile.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);			
			} else if(profilePanel0.jRadioButton5.isSelected()) {
				// Runtime mode keeps the shift margins and times read above and takes the maximums
				// from jSpinner5 and jSpinner2. If no mode button is selected, no maximum rate is
				// set.
				lineProfile.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
				lineProfile.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
				lineProfile.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
				lineProfile.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);			
			}

			// The dialog is hidden after this step whether or not storing threw.
			storageAPI.addObject(lineProfile,profilePanel0.profileNameTF.getText());

		}catch(Exception ex){
			ex.printStackTrace();
		}

		profileDlg0.setVisible(false);
	} 

	/**
	 * Updates the channel template stored under the locked ID after the same address checks as
	 * add4. The row-limit, name and uniqueness checks are not repeated.
	 */
	public void modify4() {
		String[] strValue=profilePanel4.ipAddressField1.getText().split("\\.");
		int intField1=Integer.parseInt(strValue[0]);
		int intField2=Integer.parseInt(strValue[1]);
		int intField3=Integer.parseInt(strValue[2]);
		int intField4=Integer.parseInt(strValue[3]);
				
		// only multicast addresses from 224.0.1.0 up to 239.255.255.255 are accepted
		if(intField1<224||intField1>=240 || (intField1==224&&intField2==0&&intField3==0)){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
					"Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
			
		if(intField4==0){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
					"The IP Address is invalid!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		
		try{

			// The key is the ID as text, as in add4. A missing entry ends the method without a
			// message, and the OK handler still hides the dialog.
			MulticastProfileTemplate multicastProfile = (MulticastProfileTemplate)storageAPI.getObject(profilePanel4.jSpinner1.getValue().hashCode()+"", "MulticastProfileTemplate");
			if(multicastProfile==null) {
				return;
			}             
				
			{	
				// A fresh object is filled entirely from the dialog and replaces the stored one,
				// so no field of the old template carries over.
				multicastProfile=new MulticastProfileTemplate();
				multicastProfile.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
				multicastProfile.setProfileName(profilePanel4.jTextField1.getText());
				multicastProfile.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
				multicastProfile.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
				multicastProfile.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
			}

			storageAPI.updateObject(multicastProfile,profilePanel4.jSpinner1.getValue().hashCode()+"");

		}catch(Exception ex){
			ex.printStackTrace();
		}
	} 
	
	/**
	 * Replaces the service template stored under the dialog's name with one built from the current
	 * ticks. The cell-edit commit and the 300-character bitmap slice work as in add3.
	 */
	public void modify3() {
		try{

			MulticastServiceProfileTemplate multicastServiceProfile = (MulticastServiceProfileTemplate)storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
			if(multicastServiceProfile==null) 
				return;             

			multicastServiceProfile=new MulticastServiceProfileTemplate();
			multicastServiceProfile.setProfileName(profilePanel3.jTextField1.getText());
			if (profilePanel3.jTable1.isEditing()) {
				profilePanel3.jTable1.getCellEditor().stopCellEditing();
			}

			multicastServiceProfile.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1, 301));

			storageAPI.updateObject(multicastServiceProfile,profilePanel3.jTextField1.getText());

		}catch(Exception ex){
			ex.printStackTrace();
		}
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false);
	} 
		
	/**
	 * Replaces the IP traffic template stored under the dialog's name, using the same field
	 * mapping as add2, including combo index 0 of jComboBox3 stored as 2.
	 */
	public void modify2() {
		try{

			IPTrafficProfileTemplate iPTrafficProfile = (IPTrafficProfileTemplate)storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
			if(iPTrafficProfile==null) {
				return;
			}             

			iPTrafficProfile=new IPTrafficProfileTemplate();
			int bcastFilter=0;
			if(profilePanel2.jComboBox3.getSelectedIndex()==0)
				bcastFilter=2;
			else
				bcastFilter=1;
			iPTrafficProfile.setProfileName(profilePanel2.jTextField1.getText());
			iPTrafficProfile.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
			iPTrafficProfile.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
			iPTrafficProfile.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
			iPTrafficProfile.setProfileDsBcastFilter(bcastFilter);
			
			storageAPI.updateObject(iPTrafficProfile, profilePanel2.jTextField1.getText());

		}catch(Exception ex){
			ex.printStackTrace();
		}
		profileDlg2.setVisible(false);
	} 
	
	/**
	 * Replaces the PM template stored under the dialog's name; checkbox N pairs with text field
	 * N+1, as in add1.
	 */
	public void modify1() {
		try{

			PMProfileTemplate pmProfile = (PMProfileTemplate)storageAPI.getObject(profilePanel1.jTextField1.getText(), "PMProfileTemplate");
			if(pmProfile==null) {
				return;
			}             

			pmProfile=new PMProfileTemplate();
			pmProfile.setProfileName(profilePanel1.jTextField1.getText());
			
			// an unchecked threshold is stored as 0
			if(profilePanel1.jCheckBox1.isSelected()) {
				pmProfile.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
			} else {
				pmProfile.setAtuc15MinES(0);
			}
			
			if(profilePanel1.jCheckBox2.isSelected()) {
				pmProfile.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
			} else {
				pmProfile.setAtuc15MinSES(0);
			}
			
			if(profilePanel1.jCheckBox3.isSelected()) {
				pmProfile.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
			} else {
				pmProfile.setAtuc15MinUAS(0);
			}
			
			if(profilePanel1.jCheckBox7.isSelected()) {
				pmProfile.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
			} else {
				pmProfile.setAtur15MinES(0);
			}
			
			if(profilePanel1.jCheckBox8.isSelected()) {
				pmProfile.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
			} else {
				pmProfile.setAtur15MinSES(0);
			}
			
			if(profilePanel1.jCheckBox9.isSelected()) {
				pmProfile.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
			} else {
				pmProfile.setAtur15MinUAS(0);
			}
			
			if(profilePanel1.jCheckBox4.isSelected()) {
				pmProfile.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
			} else {
				pmProfile.setAtuc1DayES(0);
			}
			
			if(profilePanel1.jCheckBox5.isSelected()) {
				pmProfile.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
			} else {
				pmProfile.setAtuc1DaySES(0);
			}
			
			if(profilePanel1.jCheckBox6.isSelected()) {
				pmProfile.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
			} else {
				pmProfile.setAtuc1DayUAS(0);
			}
			
			if(profilePanel1.jCheckBox10.isSelected()) {
				pmProfile.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
			} else {
				pmProfile.setAtur1DayES(0);
			}
		
			if(profilePanel1.jCheckBox11.isSelected()) {
				pmProfile.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
			} else {
				pmProfile.setAtur1DaySES(0);
			}
			
			if(profilePanel1.jCheckBox12.isSelected()) {
				pmProfile.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
			} else {
				pmProfile.setAtur1DayUAS(0);
			}
			
			storageAPI.updateObject(pmProfile, profilePanel1.jTextField1.getText());

		}catch(Exception ex){
			ex.printStackTrace();
		}
		profileDlg1.setVisible(false);
	} 
	
	
	/**
	 * Shows a warning-style confirm dialog over this panel's frame. It blocks until dismissed, and
	 * the answer is ignored.
	 */
	public void showMessage(String str) {
		JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				str, "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	}

    /**
     * Validates the line dialog like add0 and replaces the stored template of the same name. It
     * checks for a blank name but skips add0's name-length and duplicate-name checks.
     */
    public void modify0() {
        if (profilePanel0.profileNameTF.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                                          "Data is blank!", "XDSL Profile",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (!profilePanel0.jRadioButton3.isSelected() &&
            (profilePanel0.jSpinner1.getValue().hashCode() >=
             profilePanel0.jSpinner2.getValue().hashCode() ||
             profilePanel0.jSpinner4.getValue().hashCode() >=
             profilePanel0.jSpinner5.getValue().hashCode())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            showMessage("Maximum value should be greater than Minimum value!");
            return;
        }
        if (profilePanel0.jRadioButton5.isSelected()) {
            if (profilePanel0.jSpinner9.getValue().hashCode() <=
                profilePanel0.jSpinner10.getValue().hashCode() ||
                profilePanel0.jSpinner16.getValue().hashCode() <=
                profilePanel0.jSpinner17.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }
            if (profilePanel0.jSpinner10.getValue().hashCode() <=
                profilePanel0.jSpinner11.getValue().hashCode() ||
                profilePanel0.jSpinner17.getValue().hashCode() <=
                profilePanel0.jSpinner18.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }
            if (profilePanel0.jSpinner11.getValue().hashCode() <=
                profilePanel0.jSpinner12.getValue().hashCode() ||
                profilePanel0.jSpinner18.getValue().hashCode() <=
                profilePanel0.jSpinner19.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }
            if (profilePanel0.jSpinner12.getValue().hashCode() <=
                profilePanel0.jSpinner13.getValue().hashCode() ||
                profilePanel0.jSpinner19.getValue().hashCode() <=
                profilePanel0.jSpinner20.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        }
        else {
            if (profilePanel0.jSpinner9.getValue().hashCode() <=
                profilePanel0.jSpinner11.getValue().hashCode() ||
                profilePanel0.jSpinner16.getValue().hashCode() <=
                profilePanel0.jSpinner18.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }
            if (profilePanel0.jSpinner11.getValue().hashCode() <=
                profilePanel0.jSpinner13.getValue().hashCode() ||
                profilePanel0.jSpinner18.getValue().hashCode() <=
                profilePanel0.jSpinner20.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        }
        try {
            // only an existing template can be modified
            if ( (LineProfileTemplate) storageAPI.getObject(
                profilePanel0.profileNameTF.getText(), "LineProfileTemplate") == null) {
                return;
            }
            // Built from scratch like add0, with the same mode and line-type rules, then written
            // over the existing entry.
            LineProfileTemplate template = new LineProfileTemplate();
            int lineType = 0;
            int rateMode = 0;
            if (profilePanel0.jRadioButton1.isSelected()) {
                lineType = 3;
            }
            else if (profilePanel0.jRadioButton2.isSelected()) {
                lineType = 2;
            }
            if (profilePanel0.jRadioButton3.isSelected()) {
                rateMode = 1;
            }
            else if (profilePanel0.jRadioButton4.isSelected()) {
                rateMode = 2;
            }
            else if (profilePanel0.jRadioButton5.isSelected()) {
                rateMode = 3;
            }
            template.setConfProfileLineType(lineType);
            template.setProfileName(profilePanel0.profileNameTF.getText());
            template.setAtucConfRateMode(rateMode);
            template.setAtucConfRateChanRatio(0);
            template.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
            template.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
            template.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
            template.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
            template.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
            template.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
            template.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
            template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
            template.setAturConfRateMode(rateMode);
            template.setAturConfRateChanRatio(0);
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
            template.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            template.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            template.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            template.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            if (profilePanel0.jRadioButton1.isSelected()) {
                template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
                template.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
            }
            else if (profilePanel0.jRadioButton2.isSelected()) {
                template.setAtucChanConfMaxInterleaveDelay(0);
                template.setAturChanConfMaxInterleaveDelay(0);
            }
            if (profilePanel0.jRadioButton3.isSelected()) {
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
            else if (profilePanel0.jRadioButton4.isSelected()) {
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
            else if (profilePanel0.jRadioButton5.isSelected()) {
                template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
                template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
            }
            storageAPI.updateObject(template, profilePanel0.profileNameTF.getText());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        profileDlg0.setVisible(false);
    }

    /**
     * Reloads the current tab's table on a new thread.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Collects column 1 of every row whose column 0 is Boolean true in the current panel's table:
     * names for panels 2 and 3, IDs for panel 4. The table is chosen from the panel field.
     */
    public Vector getSelectedProfile(int panelIndex) {
        DefaultTableModel model = null;
        Vector selectedProfile = new Vector();
        if (panel == 2) {
            model = (DefaultTableModel) jTable3.getModel();
            if (model.getRowCount() != 0) {
                for (int row = 0; row < model.getRowCount(); row++) {
                    // Column 0 must hold a Boolean, as the refreshtable methods put there; any
                    // other type throws ClassCastException.
                    if ( ( (Boolean) model.getValueAt(row, 0)).booleanValue()) {
                        selectedProfile.add( model.getValueAt(row, 1).
                                            toString());
                    }
                }
            }
        }
        else if (panel == 4) {
            model = (DefaultTableModel) jTable5.getModel();
            if (model.getRowCount() != 0) {
                for (int row = 0; row < model.getRowCount(); row++) {
                    if ( ( (Boolean) model.getValueAt(row, 0)).booleanValue()) {
                        selectedProfile.add( model.getValueAt(row, 1).
                                            toString());
                    }
                }
            }
        }

        else if (panel == 3) {
            model = (DefaultTableModel) jTable4.getModel();
            if (model.getRowCount() != 0) {
                for (int row = 0; row < model.getRowCount(); row++) {
                    if ( ( (Boolean) model.getValueAt(row, 0)).booleanValue()) {
                        selectedProfile.add( model.getValueAt(row, 1).
                                            toString());
                    }
                }
            }
        }
        // The selection is printed to standard output before it is returned.
        System.out.println("selectedProfile.size(): "+ selectedProfile.size());
        System.out.println("selectedProfile: "+ selectedProfile);
        return selectedProfile;
    }

    /**
     * Asks for confirmation and, on Yes, downloads the checked templates of the current tab on a
     * background thread. An empty selection stops with a message; otherwise the device is probed
     * and the templates are sent one at a time.
     */
    public void templateBtn_actionPerformed(ActionEvent ae) {
        // Starts at 1, so that only a Yes answer, which is 0, goes ahead.
        int isTemplate = 1;
        if (panel == 3) {
            isTemplate = JOptionPane.
                showConfirmDialog(UIUtil.getFrame(this),
                                  "Please make sure there is no Multicast Service porfiles in the profile list!\nAre you sure to download selected templates to NE?",
                                  "Template Information",
                                  JOptionPane.YES_NO_OPTION,
                                  JOptionPane.QUESTION_MESSAGE, null);
        }
        else if (panel == 4) {
            isTemplate = JOptionPane.
                showConfirmDialog(UIUtil.getFrame(this),
                                  "Please make sure there is no Multicast Channel porfiles in the profile list!\nAre you sure to download selected templates to NE?",
                                  "Template Information",
                                  JOptionPane.YES_NO_OPTION,
                                  JOptionPane.QUESTION_MESSAGE, null);
        }
        else if (panel == 2) {
            isTemplate = JOptionPane.
                showConfirmDialog(UIUtil.getFrame(this),
                                  "Please make sure there is no IP Traffic porfiles in the profile list!\nAre you sure to download selected templates to NE?",
                                  "Template Information",
                                  JOptionPane.YES_NO_OPTION,
                                  JOptionPane.QUESTION_MESSAGE, null);
        }
        if (isTemplate == 0) {
            // Runs off the event thread because every set is followed by waitForResponce, which
            // sleeps in 250 ms steps.
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    setBusyCursor();
                    setBtnState(false);
                    Vector selectedProfile = getSelectedProfile(panel);
                    // An empty selection restores the buttons and resets the bar to 0 without
                    // probing the device.
                    if (selectedProfile == null || selectedProfile.size() == 0) {
                        showMessage(
                            "No profile template in table is selected.\nPlease secleted some profile templates first!");
                        setBtnState(true);
                        setNormalCursor();
                        jProgressBar1.setValue(0);
                    }
                    else {
                        // The bar now counts the selected templates. The addNewProfile methods set
                        // it to each template's position in storage as they go.
                        jProgressBar1.setMaximum(selectedProfile.size());
                        if (panel == 3) { //multicast service profile operation
                            // The probe returns -1 after showing its own error dialog, 1 when the
                            // device already has rows and 0 when it has none. Only 0 leads to a
                            // download.
                            int hasProfile = hasMulticastServiceProfile();
                            if (hasProfile == -1) {

                                setBtnState(true);
                                setNormalCursor();
                                jProgressBar1.setValue(jProgressBar1.getMaximum());
                                return;
                            }
                            else if (hasProfile == 1) {
                                // Whatever the outcome, the buttons, cursor and bar are restored
                                // before returning.
                                showDialog(
                                    "Please delete all Line profiles in profile list at first!");

                                setBtnState(true);
                                setNormalCursor();
                                jProgressBar1.setValue(jProgressBar1.getMaximum());
                                return;
                            }
                            else if (hasProfile == 0) {

                                // false means a missing stored list, a failed or timed-out set, or
                                // an exception. Sending stops at the first template that fails.
                                if (addNewProfile3(selectedProfile) == false) {
                                    showDialog("Download to NE failed!");
                                    setBtnState(true);
                                    setNormalCursor();
                                    jProgressBar1.setValue(jProgressBar1.getMaximum());
                                    return;
                                }
                                else {
                                    showDialog("Download to NE finished!");
                                    setBtnState(true);
                                    setNormalCursor();
                                    jProgressBar1.setValue(jProgressBar1.getMaximum());
                                    return;
                                }
                            }
                        }
                        else if (panel == 4) { //multicast channel profile operation
                            int hasProfile = hasMulticastChannelProfile();
                            if (hasProfile == -1) {

                                setBtnState(true);
                                setNormalCursor();
                                jProgressBar1.setValue(jProgressBar1.getMaximum());
                                return;
                            }
                            else if (hasProfile == 1) {
                                showDialog(
                                    "Please delete all Line profiles in profile list at first!");

                                setBtnState(true);
                                setNormalCursor();
                                jProgressBar1.setValue(jProgressBar1.getMaximum());
                                return;
                            }
                            else if (hasProfile == 0) {
                                if (addNewProfile4(selectedProfile) == false) {
                                    showDialog("Download to NE failed!");
                                    setBtnState(true);
                                    setNormalCursor();
                                    jProgressBar1.setValue(jProgressBar1.getMaximum());
                                    return;
                                }
                                else {
                                    showDialog("Download to NE finished!");
                                    setBtnState(true);
                                    setNormalCursor();
                                    jProgressBar1.setValue(jProgressBar1.getMaximum());
                                    return;
                                }

                            }
                        }
                        else if (panel == 2) { //create ip traffic profile
                            int hasProfile = hasIpTrafficProfile();
                            if (hasProfile == -1) {

                                setBtnState(true);
                                setNormalCursor();
                                jProgressBar1.setValue(jProgressBar1.getMaximum());
                                return;
                            }
                            else if (hasProfile == 1) {
                                showDialog(
                                    "Please delete all Line profiles in profile list at first!");

                                setBtnState(true);
                                setNormalCursor();
                                jProgressBar1.setValue(jProgressBar1.getMaximum());
                                return;
                            }
                            else if (hasProfile == 0) {

                                if (addNewProfile2(selectedProfile) == false) {
                                    showDialog("Download to NE failed!");
                                    setBtnState(true);
                                    setNormalCursor();
                                    jProgressBar1.setValue(jProgressBar1.getMaximum());
                                    return;
                                }
                                else {
                                    showDialog("Download to NE finished!");
                                    setBtnState(true);
                                    setNormalCursor();
                                    jProgressBar1.setValue(jProgressBar1.getMaximum());
                                    return;
                                }
                            }
                        } //end if
                    } // end else
                }
            });
            thread.start();
        } //end if
    }

    /**
     * Plain information dialog, unlike the warning style of showMessage.
     */
    public void showDialog(String message) {
        JOptionPane.showMessageDialog(UIUtil.getFrame(this), message);
    }

    // Returns 1 if the device already has such profiles, 0 if not, -1 if the query failed.
    public int hasMulticastServiceProfile() {
        // Column OID probed for an existing row. The result counts as a row only if its OID lies
        // below this column.
        String MCAST_PROFILE = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6";
        Object prof = null;

        prof = miniDslamUtil.queryValues(MCAST_PROFILE, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
        // A null or SnmpNull result is a query failure. A timeout or the helper's last error
        // string is shown and -1 is returned; when neither is available, the failure is silent.
        if (prof == null || prof instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            }
            else if (miniDslamUtil.getLastErrorString() != null) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                    miniDslamUtil.getLastErrorString(),
                                    0);
            }
            return -1;
        }

        // An OID under the column plus a dot means at least one row exists, giving 1; any other
        // OID gives 0. The cast expects a non-null result to be an SnmpVarBind.
        if ( ( (SnmpVarBind) prof).getObjectID().toString().startsWith(MCAST_PROFILE + ".")) {
              return 1;
        }

        return 0;
    }

    // Returns 1 if the device already has such profiles, 0 if not, -1 if the query failed.
    public int hasMulticastChannelProfile() {
        // Same probe as hasMulticastServiceProfile on a different column, with identical return
        // values.
        String CHANNEL_PROFILE = ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3";
        Object prof = null;

        prof = miniDslamUtil.queryValues(CHANNEL_PROFILE, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
        if (prof == null || prof instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            }
            else if (miniDslamUtil.getLastErrorString() != null) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                    miniDslamUtil.getLastErrorString(),
                                    0);
            }
            return -1;
        }

        if ( ( (SnmpVarBind) prof).getObjectID().toString().startsWith(CHANNEL_PROFILE + ".")) {
              return 1;
        }

        return 0;
    }

	/**
	 * Same probe contract for the IP traffic column: -1 after showing any error, 1 if a row exists
	 * below the column OID and 0 otherwise.
	 */
	public int hasIpTrafficProfile() {
		String tableoid = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5";
		Object results = null;
		results = miniDslamUtil.queryValues(tableoid, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
		if (results == null || results instanceof SnmpNull) {
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			} else {
				if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				}
			}
			return -1;
		} else {
			SnmpVarBind result = (SnmpVarBind) results;
			String newoid = result.getObjectID().toString();
			if (newoid.startsWith(tableoid + ".")) {
				return 1;
			}
			return 0;
		}
	}

	/**
	 * Sends every stored line template, not only selected ones. Each goes as one multi-value set
	 * whose OID index is the profile name encoded by SNMPUtil.strToOid. Results are not awaited,
	 * so several sets can be outstanding at once.
	 */
	public void addNewProfile0() {
		Vector profiles = null;
		try {
			profiles = storageAPI.getObjects("LineProfileTemplate", null);

			if (profiles == null || profiles.size() == 0) {
				return;
			}
			String[] oids = null;
			SnmpVar[] values = null;
			Iterator it = profiles.iterator();
			int count = 0;

			while (it.hasNext()) {
				count++;
				LineProfileTemplate currProfile = (LineProfileTemplate) (it.next());
				// The 32 values pair with the 32 OIDs below by position, so inserting or moving an
				// entry in either array shifts every later pairing. The last value goes to the
				// column the code labels row status.
				values = new SnmpVar[]{
					new SnmpInt(currProfile.getConfProfileLineType()),
					new SnmpInt(currProfile.getAtucConfMaxNominalPSD()),
					new SnmpInt(currProfile.getAturConfMaxNominalPSD()),
					new SnmpInt(currProfile.getAtucConfRateMode()),
					new SnmpInt(currProfile.getAtucConfRateChanRatio()),
					new SnmpInt(currProfile.getAtucConfTargetSnrMgn()),
					new SnmpInt(currProfile.getAtucConfMaxSnrMgn()),
					new SnmpInt(currProfile.getAtucConfMinSnrMgn()),
					new SnmpInt(currProfile.getAtucConfDownshiftSnrMgn()),
					new SnmpInt(currProfile.getAtucConfUpshiftSnrMgn()),
					new SnmpInt(currProfile.getAtucConfMinUpshiftTime()),
					new SnmpInt(currProfile.getAtucConfMinDownshiftTime()),
					new SnmpGauge(currProfile.getAtucChanConfFastMinTxRate()),
					new SnmpGauge(currProfile.getAtucChanConfInterleaveMinTxRate()),
					new SnmpGauge(currProfile.getAtucChanConfFastMaxTxRate()),
					new SnmpGauge(currProfile.getAtucChanConfInterleaveMaxTxRate()),
					new SnmpInt(currProfile.getAtucChanConfMaxInterleaveDelay()),
					new SnmpInt(currProfile.getAturConfRateMode()),
					new SnmpInt(currProfile.getAturConfRateChanRatio()),
					new SnmpInt(currProfile.getAturConfTargetSnrMgn()),
					new SnmpInt(currProfile.getAturConfMaxSnrMgn()),
					new SnmpInt(currProfile.getAturConfMinSnrMgn()),
					new SnmpInt(currProfile.getAturConfDownshiftSnrMgn()),
					new SnmpInt(currProfile.getAturConfUpshiftSnrMgn()),
					new SnmpInt(currProfile.getAturConfMinUpshiftTime()),
					new SnmpInt(currProfile.getAturConfMinDownshiftTime()),
					new SnmpGauge(currProfile.getAturChanConfFastMinTxRate()),
					new SnmpGauge(currProfile.getAturChanConfInterleaveMinTxRate()),
					new SnmpGauge(currProfile.getAturChanConfFastMaxTxRate()),
					new SnmpGauge(currProfile.getAturChanConfInterleaveMaxTxRate()),
					new SnmpInt(currProfile.getAturChanConfMaxInterleaveDelay()),
					new SnmpInt(1)
				};

				oids = new String[]{
					".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(currProfile.getProfileName()),//line type

					".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1." + SNMPUtil.strToOid(currProfile.getProfileName()),//maximum nominal power spectral density Downstream
					".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2." + SNMPUtil.strToOid(currProfile.getProfileName()),//maximum nominal power spectral density Upstream

					".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(currProfile.getProfileName()), //Rate Mode
					".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(currProfile.getProfileName()),//Rate Ratio
					".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(currProfile.getProfileName()),//Target Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(currProfile.getProfileName()),//Maximum Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(currProfile.getProfileName()),//Minimum Noise Margin

					".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(currProfile.getProfileName()), //Downshift Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(currProfile.getProfileName()),//Upshift Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(currProfile.getProfileName()),//Min Up Shift Time(sec)
					".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(currProfile.getProfileName()),//Min Down Shift Time(sec)

					".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(currProfile.getProfileName()), //Min Rate Fast
					".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(currProfile.getProfileName()), //Min Rate Interleaved
					".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(currProfile.getProfileName()),//Max Rate Fast
					".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(currProfile.getProfileName()), //Max Rate Interleaved
					".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(currProfile.getProfileName()),//Max Delay

					".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(currProfile.getProfileName()), //Rate Mode
					".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(currProfile.getProfileName()),//Rate Ratio
					".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(currProfile.getProfileName()),//Target Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(currProfile.getProfileName()),//Maximum Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(currProfile.getProfileName()),//Minimum Noise Margin

					".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(currProfile.getProfileName()), //Downshift Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(currProfile.getProfileName()),//Upshift Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(currProfile.getProfileName()),//Min Up Shift Time(sec)
					".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(currProfile.getProfileName()),//Min Down Shift Time(sec)

					".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(currProfile.getProfileName()), //Min Rate Fast
					".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(currProfile.getProfileName()), //Min Rate Interleaved
					".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(currProfile.getProfileName()),//Max Rate Fast
					".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(currProfile.getProfileName()), //Max Rate Interleaved
					".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(currProfile.getProfileName()),//Max Delay
					".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(currProfile.getProfileName()) //Row status
				};
				// count makes each task name unique; the third template is sent as "New Line
				// Profile Add3".
				miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "New Line Profile Add" + count);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sends every stored PM template as a 13-binding set without waiting for results. Values and
	 * OIDs pair by position, with the row-status column last.
	 */
	public void addNewProfile1() {
		Vector profiles = null;
		try {
			profiles = storageAPI.getObjects("PMProfileTemplate", null);

			if (profiles == null || profiles.size() == 0) {
				return;
			}
			String[] oids = null;
			SnmpVar[] values = null;
			Iterator it = profiles.iterator();
			int count = 0;

			while (it.hasNext()) {
				count++;
				PMProfileTemplate currProfile = (PMProfileTemplate) (it.next());
				values = new SnmpVar[]{
					new SnmpInt(currProfile.getAtuc1DaySES()),
					new SnmpInt(currProfile.getAtuc1DayES()),
					new SnmpInt(currProfile.getAtuc1DayUAS()),
					new SnmpInt(currProfile.getAtur1DayES()),
					new SnmpInt(currProfile.getAtur1DaySES()),
					new SnmpInt(currProfile.getAtur1DayUAS()),
					new SnmpInt(currProfile.getAtuc15MinSES()),
					new SnmpInt(currProfile.getAtuc15MinUAS()),
					new SnmpInt(currProfile.getAtur15MinSES()),
					new SnmpInt(currProfile.getAtur15MinUAS()),
					new SnmpInt(currProfile.getAtuc15MinES()),
					new SnmpInt(currProfile.getAtur15MinES()),
					new SnmpInt(1)
				};

				oids = new String[]{
					".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2." + SNMPUtil.strToOid(currProfile.getProfileName()),//1day Threshold ATUC SES
					".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1." + SNMPUtil.strToOid(currProfile.getProfileName()), //1day Threshold ATUC ES
					".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3." + SNMPUtil.strToOid(currProfile.getProfileName()),//1day Threshold ATUC UAS
					".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4." + SNMPUtil.strToOid(currProfile.getProfileName()),//1day Threshold ATUR ES
					".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5." + SNMPUtil.strToOid(currProfile.getProfileName()),//1day Threshold ATUR SES
					".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6." + SNMPUtil.strToOid(currProfile.getProfileName()),//1day Threshold ATUR UAS

					".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(currProfile.getProfileName()),//15Min Threshold ATUC SES
					".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(currProfile.getProfileName()),//15Min Threshold ATUC UAS
					".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(currProfile.getProfileName()),//15Min Threshold ATUR SES
					".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(currProfile.getProfileName()),//15Min Threshold ATUR UAS
					".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(currProfile.getProfileName()),//15Min Threshold ATUC ES
					".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(currProfile.getProfileName()), //15Min Threshold ATUR ES
					".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(currProfile.getProfileName()), //Row status
				};
				miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "New PM Profile Add" + count);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sends the stored IP traffic templates whose names are in profileList, one set per template,
	 * waiting for each result before sending the next. Returns true when every template sent
	 * succeeded, including when none matched. Returns false on a missing list, a failed set or an
	 * exception.
	 */
	public boolean addNewProfile2(Vector profileList) {
		Vector profiles = null;
		try {
			profiles = storageAPI.getObjects("IPTrafficProfileTemplate", null);

			if (profiles == null) {
				return false;
			}
			String[] oids = null;
			SnmpVar[] values = null;
			Iterator it = profiles.iterator();
			int count = 0;

			while (it.hasNext()) {
				count++;
				IPTrafficProfileTemplate currProfile = (IPTrafficProfileTemplate) (it.next());
				// Vector.contains compares with equals, so names must match exactly, including
				// case.
				if (profileList.contains(currProfile.getProfileName())) {
					System.out.println("Downloading IPTrafficProfileTemplate: " + currProfile.getProfileName());
					// Five bindings: the row-status column first with 4, then priority, maximum
					// rate, upstream limit and broadcast filter, paired with the OIDs by position.
					values = new SnmpVar[]{
						new SnmpInt(4),
						new SnmpInt(currProfile.getProfileDsPriority()),
						new SnmpInt(currProfile.getProfileMaxDsRate()),
						new SnmpInt(currProfile.getProfileUsRateLimit()),
						new SnmpInt(currProfile.getProfileDsBcastFilter()),};
					oids = new String[]{
						".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5." + SNMPUtil.strToOid(currProfile.getProfileName()), //Row status
						".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4." + SNMPUtil.strToOid(currProfile.getProfileName()), //ds priority
						".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3." + SNMPUtil.strToOid(currProfile.getProfileName()), //ds max rate
						".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2." + SNMPUtil.strToOid(currProfile.getProfileName()), //us rate limit
						".1.3.6.1.4.1.3646.1300.6.11.2.2.1.6." + SNMPUtil.strToOid(currProfile.getProfileName()) //bcast filter
					};
					// The flags are reset just before each set. Without this, a failure left over
					// from the previous template would make waitForResponce return false at once.
					wait = true;
					error = false;
					miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "New IP Profile Add" + count);
					// The first failed or timed-out template ends the download, and later
					// templates are not sent.
					if (!waitForResponce()) {
						return false;
					} else {
						// count covers every stored template examined, selected or not, so the bar
						// shows the position in the stored list; the bar's model clamps a value
						// above its maximum.
						jProgressBar1.setValue(count);
					}

				}
			}
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Same download loop as addNewProfile2, for multicast service templates chosen by name.
	 */
	public boolean addNewProfile3(Vector profileList) {
		Vector profiles = null;
		try {
			profiles = storageAPI.getObjects("MulticastServiceProfileTemplate", null);

			//Multicast Service
			if (profiles == null) {
				return false;
			}
			String[] oids = null;
			SnmpVar[] values = null;
			Iterator it = profiles.iterator();
			int count = 0;
			while (it.hasNext()) {
				count++;
				MulticastServiceProfileTemplate currProfile = (MulticastServiceProfileTemplate) (it.next());
				if (profileList.contains(currProfile.getProfileName())) {
					System.out.println("Downloading MulticastServiceProfileTemplate: " + currProfile.getProfileName());
					// The profile's row-status column receives 4 first and 1 last in the same set,
					// with the ProfileListBitmap between them. The three values pair with the
					// three OIDs by position.
					values = new SnmpVar[]{
						new SnmpInt(4),
						new ProfileListBitmap(currProfile.getProfileBitMap()),
						new SnmpInt(1),};
					oids = new String[]{
						".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(currProfile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2." + SNMPUtil.strToOid(currProfile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(currProfile.getProfileName())
					};
					wait = true;
					error = false;
					miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "New Multicast Service Profile Add" + count);
					if (!waitForResponce()) {
						return false;
					} else {
						jProgressBar1.setValue(count);
					}
				}
			}
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Same loop for channel templates, chosen by ID text instead of name. The OID index is the
	 * numeric ID itself.
	 */
	public boolean addNewProfile4(Vector profileIdList) {

		Vector profiles = null;
		try {
			profiles = storageAPI.getObjects("MulticastProfileTemplate", null);

			if (profiles == null) {
				return false;
			}
			String[] oids = null;
			SnmpVar[] values = null;
			Iterator it = profiles.iterator();
			int count = 0;
			while (it.hasNext()) {
				count++;
				MulticastProfileTemplate currProfile = (MulticastProfileTemplate) (it.next());
				// "" + getProfileID() must match the ID text that refreshtable4 put in column 1 of
				// jTable5.
				if (profileIdList.contains("" + currProfile.getProfileID())) {
					System.out.println("Downloading MulticastProfileTemplateID: " + currProfile.getProfileID());
					// Name, group address, priority and rate are written first, and the row-status
					// column last with 1. Rate goes to the .4 column and priority to .5, so the
					// OIDs are not in numeric order.
					values = new SnmpVar[]{
						new SnmpString(currProfile.getProfileName()),
						new SnmpIpAddress(currProfile.getProfileIPAddress()),
						new SnmpInt(currProfile.getProfilePriority()),
						new SnmpInt(currProfile.getProfileRate()),
						new SnmpInt(1),};
					oids = new String[]{
						".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2." + currProfile.getProfileID(), // Profile name
						".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3." + currProfile.getProfileID(), // Group address
						".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5." + currProfile.getProfileID(), // Priority
						".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4." + currProfile.getProfileID(), // Rate
						".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6." + currProfile.getProfileID() // Row status
					};
					wait = true;
					error = false;
					miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "New Multicast Profile Add" + count);
					if (!waitForResponce()) {
						return false;
					} else {
						jProgressBar1.setValue(count);
					}
				}
			}
			return true;

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Reads every row of the line-profile row-status column and sends 6, the value the code marks
	 * as delete, to each row's OID without waiting for results.
	 */
	public void deleteOldProfile0() {
		String[] oids = {
			".1.3.6.1.2.1.10.94.1.1.14.1.30",
		};
		try {
			Object results = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if (results == null || results instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else {
					if (miniDslamUtil.getLastErrorString() != null) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								miniDslamUtil.getLastErrorString(),
								0);
					}
				}
				// Returns only when there is no error string. Otherwise execution continues: an
				// SnmpNull result then fails the cast below and lands in the catch, while a null
				// result just skips the loop.
				if (miniDslamUtil.getLastErrorString() == null) {
					return;
				}
			}
			// Each row is an array of bindings, one per queried column; [i][0] is the row-status
			// binding whose OID is written back.
			SnmpVarBind queryResult[][] = (SnmpVarBind[][]) results;
			if (queryResult != null && queryResult.length > 0) {
				for (int i = 0; i < queryResult.length; i++) {
					SnmpVar[] varibles = null;
					varibles = new SnmpVar[]{
						new SnmpInt(6), //delete
					};
					oids = new String[]{
						queryResult[i][0].getObjectID().toString(),
					};
					miniDslamUtil.setValues(oids, varibles, SNMPUtil.SET_MULTIPLE_VALUE, "Old Line Profile Delete" + (i + 1));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

  /**
   * Same clean-up as deleteOldProfile0, for the PM profile row-status column.
   */
  public void deleteOldProfile1() {
    String[] oids = new String[] { ".1.3.6.1.2.1.10.94.1.1.15.1.20" };
    SnmpVarBind[][] vbs = null;
    Object varis = null;
    try {
      varis = this.miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if ((varis == null) || ((varis instanceof SnmpNull)))
      {
        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        } else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
        }if (this.miniDslamUtil.getLastErrorString() == null) return;
      }
      vbs = (SnmpVarBind[][])varis;
      if((vbs!=null) && (vbs.length>0))
      {
        for (int i=0; i<vbs.length; i++)
        {
          SnmpVar[] vars = { new SnmpInt(6) };
          oids = new String[] { vbs[i][0].getObjectID().toString() };
          this.miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Old PM Profile Delete"+(i+1));

        }

      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Deletes IP traffic profiles on the device that nothing references and returns the names of
   * those kept. Referenced names come from a first column query. Every row of the profile
   * row-status column whose name is not among them is deleted, one set at a time with waiting.
   */
  public Vector deleteOldProfile2() {
    Vector oldProfileNameVector = new Vector();
    Properties tempProfileRefs = new Properties();
    String[] oids = null;
    SnmpVarBind[][] vbs = null;
    Object varis = null;
    try {
      // First query: the values of this column are the profile names in use, and empty values are
      // skipped.
      varis = this.miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.11.1.1.8", SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      // If this query fails, the set stays empty and every profile row found by the second query
      // is deleted.
      if ((varis == null) || ((varis instanceof SnmpNull))) {
        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        }
        else if (this.miniDslamUtil.getLastErrorString() == null);
      }
      else
      {
        vbs = (SnmpVarBind[][])varis;
        for (int i=0; i<vbs.length; i++) {
          // Each non-empty value becomes a key; the Properties object serves only as a set of
          // names.
          if (!vbs[i][0].getVariable().toString().equals(""))
            tempProfileRefs.setProperty(vbs[i][0].getVariable().toString(), "true");
        }
      }

      // Second query: every row of the IP traffic profile row-status column, whose OID index
      // carries the profile name.
      oids = new String[] { ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5" };
      varis = this.miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if ((varis == null) || ((varis instanceof SnmpNull)))
      {
        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        } else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
        }if (this.miniDslamUtil.getLastErrorString() == null) return oldProfileNameVector;
      }
      vbs = (SnmpVarBind[][])varis;
      if((vbs!=null) && (vbs.length>0))
      {
        for (int i=0; i<vbs.length; i++)
        {
          // profile name is encoded in the OID index, one character per sub-identifier
          int[] a = vbs[i][0].getObjectID().toIntArray();
          String t = "";
          // Sub-identifiers from position 14 on form the row index, because the queried column OID
          // has 14 sub-identifiers, at indexes 0 to 13. Each becomes one character through a byte
          // cast, so 65 gives 'A'; values above 127 turn negative in the cast and give other
          // characters.
          for (int j=14; j<a.length; j++)
            t = t + String.valueOf((char)(byte)a[j]);

          // A referenced name is kept and returned. Any other row is deleted by writing 6 to its
          // row-status OID.
          if (tempProfileRefs.getProperty(t) != null)
            oldProfileNameVector.add(t);
          else
          {
            SnmpVar[] vars = { new SnmpInt(6) };
            oids = new String[] { vbs[i][0].getObjectID().toString() };
            this.wait = true;
            this.error = false;
            this.miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Old IP Profile Delete"+(i+1));
            // A failed delete returns null, which callers can tell apart from the empty vector
            // returned when the query finds nothing.
            if(!waitForResponce()) return null;
          }
        }
      }
    }
    catch (Exception e) {
      // An exception returns the names gathered so far.
      e.printStackTrace();
      return oldProfileNameVector;
    }
    return oldProfileNameVector;
  }

  /**
   * Same logic as deleteOldProfile2 for multicast service profiles: referenced names come from one
   * column, and the row status and name index from the service profile column.
   */
  public Vector deleteOldProfile3() {
    Vector oldProfileNameVector = new Vector();
    Properties tempProfileRefs = new Properties();
    String[] oids = null;
    SnmpVarBind[][] vbs = null;
    Object varis = null;
    try {
      // First query: non-empty values in this column are the service profile names in use.
      varis = this.miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.5.2.1.5", SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      if ((varis == null) || ((varis instanceof SnmpNull))) {
        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        }
        else if (this.miniDslamUtil.getLastErrorString() == null);
      }
      else
      {
        vbs = (SnmpVarBind[][])varis;
        for (int i=0; i<vbs.length; i++) {
          if (!vbs[i][0].getVariable().toString().equals(""))
            tempProfileRefs.setProperty(vbs[i][0].getVariable().toString(), "true");
        }
      }

      // Second query: each row's OID index under this column carries the service profile name that
      // is checked against the references.
      oids = new String[] { ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3" };
      varis = this.miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if ((varis == null) || ((varis instanceof SnmpNull)))
      {
        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        } else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
        }if (this.miniDslamUtil.getLastErrorString() == null) return oldProfileNameVector;
      }
      vbs = (SnmpVarBind[][])varis;
      if((vbs!=null) && (vbs.length>0))
      {
        for (int i=0; i<vbs.length; i++)
        {
          // profile name is encoded in the OID index, one character per sub-identifier
          int[] a = vbs[i][0].getObjectID().toIntArray();
          String t = "";
          for (int j=14; j<a.length; j++)
            t = t + String.valueOf((char)(byte)a[j]);

          if (tempProfileRefs.getProperty(t) != null)
            oldProfileNameVector.add(t);
          else
          {
            SnmpVar[] vars = { new SnmpInt(6) };
            oids = new String[] { vbs[i][0].getObjectID().toString() };
            this.wait = true;
            this.error = false;
            this.miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Old Multicast Service Profile Delete"+(i+1));
            if(!waitForResponce()) return null;
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      return oldProfileNameVector;
    }
    return oldProfileNameVector;
  }

  /**
   * Deletes channel profiles on the device that no service profile references. References come
   * from decoding each service bitmap into channel identifiers, and each channel row is then
   * judged by the value in its second queried column.
   */
  public Vector deleteOldProfile4() {
    Vector oldProfileNameVector = new Vector();
    Properties tempProfileRefs = new Properties();
    String[] oids = null;
    SnmpVarBind[][] vbs = null;
    Object varis = null;
    try
    {
      varis = this.miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2", SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      if ((varis == null) || ((varis instanceof SnmpNull))) {
        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        }
        else if (this.miniDslamUtil.getLastErrorString() == null);
      }
      else
      {
        vbs = (SnmpVarBind[][])varis;
        for (int i=0; i<vbs.length; i++) {
          // MulticastServiceProfileBitMap.BitMaptoChannel1 converts each service profile's bitmap
          // value into a vector whose elements are later compared, as text, with the channel
          // column.
          Vector channels = MulticastServiceProfileBitMap.BitMaptoChannel1(vbs[i][0].getVariable().toString());
          if (!channels.isEmpty())
          {
            // lastIndexOf(lastElement()) always equals size - 1, so every element of the vector is
            // marked as referenced.
            for (int k = 0; k <= channels.lastIndexOf(channels.lastElement()); k++) {
              tempProfileRefs.setProperty(channels.get(k).toString(), "true");
            }
          }
        }
      }

      // Two columns per row: [i][0] is the row-status binding used for deletion and [i][1] holds
      // the value compared with the references.
      oids = new String[] { ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6", ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1" };
      varis = this.miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if ((varis == null) || ((varis instanceof SnmpNull)))
      {
        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        } else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", this.miniDslamUtil.getLastErrorString(), 0);
        }if (this.miniDslamUtil.getLastErrorString() == null) return oldProfileNameVector;
      }
      vbs = (SnmpVarBind[][])varis;
      if((vbs!=null) && (vbs.length>0))
      {
        for (int i=0; i<vbs.length; i++)
        {
          // The second column's value text is compared with the references; an unreferenced row is
          // deleted through the first column's OID.
          String t = vbs[i][1].getVariable().toString();
          if (tempProfileRefs.getProperty(t) != null)
            oldProfileNameVector.add(t);
          else
          {
            SnmpVar[] vars = { new SnmpInt(6) };
            oids = new String[] { vbs[i][0].getObjectID().toString() };
            this.wait = true;
            this.error = false;
            this.miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Old Multicast Profile Delete"+(i+1));
            if(!waitForResponce()) return null;
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      return oldProfileNameVector;
    }
    return oldProfileNameVector;
  }

  /**
   * Exports the current tab's table: a title and default headers from props, then a header row of
   * column names followed by the table's rows.
   */
  public void exportBtn_actionPerformed(ActionEvent e)
  {
    ExportDialog exprtDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    Vector exportData = new Vector();
    Vector headerData = new Vector();

    if (this.jTabbedPane1.getSelectedIndex() == 0)
    {
      exprtDialog.addExportHeader("Title", "IP Traffic Profile Template");
      exprtDialog.addDefaultExportHeader(this.props);
      DefaultTableModel tableModel = (DefaultTableModel)this.jTable3.getModel();
      // getDataVector returns the model's live row vectors. The rows added to exportData are
      // therefore the table's own rows, and the column 0 replacement below changes the table's
      // cells too.
      Vector dataVector = tableModel.getDataVector();

      for (int j = 0; j < tableModel.getColumnCount(); j++)
        headerData.add(tableModel.getColumnName(j));

      exportData.add(0, headerData);

      for (int i = 0; i < dataVector.size(); i++) {
        exportData.add(i + 1, dataVector.get(i));
        // A column 0 value whose text ends in "Enable.png" or "Disable.png" is replaced by
        // "enable" or "disable". Other values, such as the Boolean flags, are exported unchanged.
        if (((Vector)dataVector.get(i)).get(0).toString().endsWith("Enable.png"))
        {
          ((Vector)exportData.get(i + 1)).remove(0);
          ((Vector)exportData.get(i + 1)).add(0, "enable");
        }
        else if (((Vector)dataVector.get(i)).get(0).toString().endsWith("Disable.png"))
        {
          ((Vector)exportData.get(i + 1)).remove(0);
          ((Vector)exportData.get(i + 1)).add(0, "disable");
        }
      }

      exprtDialog.setExportData(exportData);
    }
    else if (this.jTabbedPane1.getSelectedIndex() == 2)
    {
      exprtDialog.addExportHeader("Title", "Multicast Service Profile Template");
      exprtDialog.addDefaultExportHeader(this.props);
      DefaultTableModel tableModel = (DefaultTableModel)this.jTable4.getModel();
      Vector dataVector = tableModel.getDataVector();

      for (int j = 0; j < tableModel.getColumnCount(); j++)
        headerData.add(tableModel.getColumnName(j));

      exportData.add(0, headerData);

      for (int i = 0; i < dataVector.size(); i++) {
        exportData.add(i + 1, dataVector.get(i));
        if (((Vector)dataVector.get(i)).get(0).toString().endsWith("Enable.png"))
        {
          ((Vector)exportData.get(i + 1)).remove(0);
          ((Vector)exportData.get(i + 1)).add(0, "enable");
        }
        else if (((Vector)dataVector.get(i)).get(0).toString().endsWith("Disable.png"))
        {
          ((Vector)exportData.get(i + 1)).remove(0);
          ((Vector)exportData.get(i + 1)).add(0, "disable");
        }
      }

      exprtDialog.setExportData(exportData);
    }
    else if (this.jTabbedPane1.getSelectedIndex() == 1)
    {
      exprtDialog.addExportHeader("Title", "Multicast Channel Profile Template");
      exprtDialog.addDefaultExportHeader(this.props);
      DefaultTableModel tableModel = (DefaultTableModel)this.jTable5.getModel();
      Vector dataVector = tableModel.getDataVector();

      for (int j = 0; j < tableModel.getColumnCount(); j++)
        headerData.add(tableModel.getColumnName(j));

      exportData.add(0, headerData);

      for (int i = 0; i < dataVector.size(); i++) {
        exportData.add(i + 1, dataVector.get(i));
        if (((Vector)dataVector.get(i)).get(0).toString().endsWith("Enable.png"))
        {
          ((Vector)exportData.get(i + 1)).remove(0);
          ((Vector)exportData.get(i + 1)).add(0, "enable");
        }
        else if (((Vector)dataVector.get(i)).get(0).toString().endsWith("Disable.png"))
        {
          ((Vector)exportData.get(i + 1)).remove(0);
          ((Vector)exportData.get(i + 1)).add(0, "disable");
        }
      }

      exprtDialog.setExportData(exportData);
    }

    // The dialog is shown after any branch; when no tab branch matched, no data is set on it here.
    exprtDialog.setVisible(true);
  }

  /**
   * Turns off the row buttons, sets panel for the new tab and reloads its table.
   */
  public void jTabbedPane1_stateChanged(ChangeEvent e)
  {
    this.detailsBtn.setEnabled(false);
    this.deleteBtn.setEnabled(false);
    this.modifyBtn.setEnabled(false);

    // Tab 0 sets panel to 2, tab 2 sets it to 3 and tab 1 sets it to 4.
    if ((this.jTabbedPane1.getSelectedIndex() == 0) && (this.panel != 0)) {
      this.panel = 2;
    }
    else if ((this.jTabbedPane1.getSelectedIndex() == 2) && (this.panel != 3)) {
      this.panel = 3;
    }
    else if ((this.jTabbedPane1.getSelectedIndex() == 1) && (this.panel != 4)) {
      this.panel = 4;
    }
    // The reload starts even when the tab change left panel unchanged.
    startQueryThread();
  }

  /**
   * Enables the row buttons when jTable1 has a selection. On a double-click it shows the line
   * dialog read-only, loading it on a helper thread while the modal dialog blocks.
   */
  public void jTable1_mouseClicked(MouseEvent e)
  {
    if (this.jTable1.getSelectedRow() != -1)
    {
      this.detailsBtn.setEnabled(true);
      this.deleteBtn.setEnabled(true);
      this.modifyBtn.setEnabled(true);
    }
    else
    {
      this.detailsBtn.setEnabled(false);
      this.deleteBtn.setEnabled(false);
      this.modifyBtn.setEnabled(false);
    }

    if (e.getClickCount() >= 2)
    {
      // actionType becomes MODIFY even though OK is hidden in this view.
      this.actionType = 2;
      this.profilePanel0.okBtn.setVisible(false);
      this.profilePanel0.cancelBtn.setText("Close");
      this.profilePanel0.profileNameTF.setEditable(false);
      this.profileDlg0.setTitle("xDSL Line Profile");
      UIUtil.centerWindow(this.profileDlg0);

      new Thread(new Runnable() {
      public void run() {
      VLANProfileTemplate_Screen.this.refreshdlg0();
      } } )
      .start();

      this.profileDlg0.setVisible(true);
    }
  }

  /**
   * Same as jTable1_mouseClicked, for the PM table and its dialog.
   */
  public void jTable2_mouseClicked(MouseEvent e)
  {
    if (this.jTable2.getSelectedRow() != -1)
    {
      this.detailsBtn.setEnabled(true);
      this.deleteBtn.setEnabled(true);
      this.modifyBtn.setEnabled(true);
    }
    else
    {
      this.detailsBtn.setEnabled(false);
      this.deleteBtn.setEnabled(false);
      this.modifyBtn.setEnabled(false);
    }

    if (e.getClickCount() >= 2)
    {
      this.actionType = 2;
      this.profilePanel1.okBtn.setVisible(false);
      this.profilePanel1.cancelBtn.setText("Close");
      this.profilePanel1.jTextField1.setEditable(false);
      this.profileDlg1.setTitle("xDSL PM Threshold Profile");
      UIUtil.centerWindow(this.profileDlg1);

      new Thread(new Runnable() {
        public void run() {
          VLANProfileTemplate_Screen.this.refreshdlg1();
        }  } )
      .start();

      this.profileDlg1.setVisible(true);
    }
  }

  /**
   * Same as jTable1_mouseClicked, for the IP traffic table and its dialog.
   */
  public void jTable3_mouseClicked(MouseEvent e)
  {
    if (this.jTable3.getSelectedRow() != -1)
    {
      this.detailsBtn.setEnabled(true);
      this.deleteBtn.setEnabled(true);
      this.modifyBtn.setEnabled(true);
    }
    else
    {
      this.detailsBtn.setEnabled(false);
      this.deleteBtn.setEnabled(false);
      this.modifyBtn.setEnabled(false);
    }

    if (e.getClickCount() >= 2)
    {
      this.actionType = 2;
      this.profilePanel2.okBtn.setVisible(false);
      this.profilePanel2.cancelBtn.setText("Close");
      this.profilePanel2.jTextField1.setEditable(false);
      this.profileDlg2.setTitle("xDSL IP Traffic Profile");
      UIUtil.centerWindow(this.profileDlg2);

      new Thread(new Runnable() {
        public void run() {
          VLANProfileTemplate_Screen.this.refreshdlg2();
        }  } )
      .start();

      this.profileDlg2.setVisible(true);
    }
  }


  /**
   * Like the other table handlers, but every click also rebuilds the service dialog's channel
   * table as read-only, and a double-click reloads jTable5 before refreshdlg3 reads it.
   */
  public void jTable4_mouseClicked(MouseEvent e)
  {
    if (this.jTable4.getSelectedRow() != -1)
    {
      this.detailsBtn.setEnabled(true);
      this.deleteBtn.setEnabled(true);
      this.modifyBtn.setEnabled(true);
    }
    else
    {
      this.detailsBtn.setEnabled(false);
      this.deleteBtn.setEnabled(false);
      this.modifyBtn.setEnabled(false);
    }
    initTableHeader(false);

    if (e.getClickCount() >= 2)
    {
      this.actionType = 2;
      ((DefaultTableModel)this.jTable5.getModel()).setRowCount(0);
      refreshtable4();
      this.profilePanel3.okBtn.setVisible(false);
      this.profilePanel3.cancelBtn.setText("Close");
      this.profilePanel3.jTextField1.setEditable(false);
      this.profileDlg3.setTitle("xDSL Multicast Service Profile");
      UIUtil.centerWindow(this.profileDlg3);

      new Thread(new Runnable() {
        public void run() {
          VLANProfileTemplate_Screen.this.refreshdlg3();
        }  } )
      .start();

      this.profileDlg3.setVisible(true);
    }
  }

  /**
   * Same as the other table handlers, for the channel table; the ID spinner is disabled in this
   * view.
   */
  public void jTable5_mouseClicked(MouseEvent e)
  {
    if (this.jTable5.getSelectedRow() != -1)
    {
      this.detailsBtn.setEnabled(true);
      this.deleteBtn.setEnabled(true);
      this.modifyBtn.setEnabled(true);
    }
    else
    {
      this.detailsBtn.setEnabled(false);
      this.deleteBtn.setEnabled(false);
      this.modifyBtn.setEnabled(false);
    }

    if (e.getClickCount() >= 2)
    {
      this.actionType = 2;
      this.profilePanel4.okBtn.setVisible(false);
      this.profilePanel4.cancelBtn.setText("Close");
      this.profilePanel4.jSpinner1.setEnabled(false);
      this.profileDlg4.setTitle("xDSL Multicast Channel Profile");
      UIUtil.centerWindow(this.profileDlg4);

      new Thread(new Runnable() {
        public void run() {
          VLANProfileTemplate_Screen.this.refreshdlg4();
        } } ).start();

      this.profileDlg4.setVisible(true);
    }
  }

  /**
   * Releasing key code 10 clicks the button if it is enabled, which follows the same path as a
   * mouse click.
   */
  void refreshBtn_keyReleased(KeyEvent e)
  {
    if ((e.getKeyCode() == 10) && (this.refreshBtn.isEnabled()))
      this.refreshBtn.doClick();
  }

  void addBtn_keyReleased(KeyEvent e)
  {
    if ((e.getKeyCode() == 10) && (this.addBtn.isEnabled()))
      this.addBtn.doClick();
  }

  void modifyBtn_keyReleased(KeyEvent e)
  {
    if ((e.getKeyCode() == 10) && (this.modifyBtn.isEnabled()))
      this.modifyBtn.doClick();
  }

  void deleteBtn_keyReleased(KeyEvent e)
  {
    if ((e.getKeyCode() == 10) && (this.deleteBtn.isEnabled()))
      this.deleteBtn.doClick();
  }

  void detailsBtn_keyReleased(KeyEvent e)
  {
    if ((e.getKeyCode() == 10) && (this.detailsBtn.isEnabled()))
      this.detailsBtn.doClick();
  }

  void templateBtn_keyReleased(KeyEvent e)
  {
    if ((e.getKeyCode() == 10) && (this.templateBtn.isEnabled()))
      this.templateBtn.doClick();
  }

  void exportBtn_keyReleased(KeyEvent e)
  {
    if ((e.getKeyCode() == 10) && (this.exportBtn.isEnabled()))
      this.exportBtn.doClick();
  }

  /**
   * Loads a class by name and reports ClassNotFoundException as a NoClassDefFoundError carrying
   * the same message.
   */
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
