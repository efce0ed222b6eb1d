/*
 * Swing panel that lists profile templates kept in user storage in three tabbed tables: IP traffic
 * on tab 0, multicast channel on tab 1 and multicast service on tab 2. From there the user can
 * add, modify, show and delete templates through modal dialogs, and send checked templates to the
 * device over SNMP. The field panel maps the current tab to a table, and a background query thread
 * (run) clears and reloads that table from storage; every OK and delete action writes to storage
 * and then restarts the thread. A download runs on its own worker thread: it first probes the
 * device table with a get-next, then sets each chosen template's row and waits on the wait and
 * error flags, which setResult updates when miniDslamUtil reports. customInit must follow
 * construction, because it builds the dialogs and starts the first load; actionType decides
 * whether a dialog's OK adds or modifies.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
import java.awt.Container;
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
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTVChannelProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.MulticastServiceProfileBitMap;

/**
 * Screen for profile templates. Shows the templates in tabbed tables and
 * opens dialogs to add, modify and show them.
 */
public class VLANProfileTemplate_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener
{

	/**
	 * Properties handed in through setProperties; exportBtn_actionPerformed passes them to the
	 * export dialog for its default header, and the same table goes into po.
	 */
	Properties props = null;
    /**
     * Storage handle for every read, add, update and delete of a template. Templates are keyed by
     * profile name, except multicast channel templates, which are keyed by their numeric ID
     * written as decimal text.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * Parameter holder filled by setProperties; customInit gives this same object to
     * miniDslamUtil, so parameters set on it reach the SNMP helper.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Host applet, or null when the no-argument constructor is used; jbInit passes it to the
     * SNMPUtil constructor.
     */
    private Applet applet = null;
    /**
     * SNMP helper built in jbInit. It runs the get-next probes, the multi-row reads and the sets
     * used for download and device clean-up, and reports each set's outcome to setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Thread currently running run(); startQueryThread replaces it with a new one and
     * stopQueryThread interrupts it.
     */
    private Thread queryThread = null;
    
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    /**
     * Read by every dialog OK listener to choose addN (1) or modifyN (2). addBtn sets 1, while
     * modifyBtn and double clicks set 2, so whatever opened the dialog last decides what OK does.
     */
    private int actionType = ADD;
    /**
     * Selects the table used by run, clearScreen, getSelectedProfile and templateBtn: 2 is
     * jTable3, 3 is jTable4 and 4 is jTable5 (clearScreen also maps 0 and 1 to jTable1 and
     * jTable2). It starts at 2 to match tab 0, and jTabbedPane1_stateChanged maps tab 0 to 2, tab
     * 2 to 3 and tab 1 to 4.
     */
    private int panel = 2;
    /**
     * Set true before each awaited SNMP set and cleared by setResult on success; waitForResponce
     * polls it to learn that the set finished.
     */
    private boolean wait = false;
    /**
     * Set by setResult when a set fails and reset to false before each awaited set;
     * waitForResponce checks it before wait, so a failure ends the wait at the next poll.
     */
    private boolean error = false;
    
    /**
     * Stop request for the query thread; run checks it once before loading, stopQueryThread sets
     * it and startQueryThread clears it.
     */
    boolean isThreadStop = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanel1 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,145,140));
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
     * One table per template kind. Each gets a model from initTable(table, names) whose column 0
     * is a Boolean check box; the download reads those check boxes to pick templates.
     */
    MultiColorTable jTable1 = new MultiColorTable();
    MultiColorTable jTable2 = new MultiColorTable();
    MultiColorTable jTable3 = new MultiColorTable();
    /**
     * Headers for jTable1. The empty first header is the check box column, and initTable() finds
     * columns by these exact texts, so a renamed header makes its getColumn call throw.
     */
    String[] columnName1 = 
    	{"","Profile Name", "xDSL", "Channel", "RateMode", 
    		"Uprate Max / Min", "Dnrate Max / Min"};
    
    String[] columnName2 = {"","Profile Name", "ATUC 15Min ES / SES / UAS", 
    		"ATUC 1Day ES / SES / UAS", 
    		"ATIR 15Min ES / SES / UAS",
    		"ATUR 1Day ES / SES / UAS"};
    
    /**
     * Header order matches the five cells refreshtable2 builds: check flag, name, priority label,
     * downstream rate and upstream limit label.
     */
    String[] columnName3 = {"","Profile Name","Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)"};
    
    /**
     * jTable4 shows each service template's name and the comma-separated channel IDs decoded from
     * its stored bitmap; refreshdlg3 matches channel IDs against that text.
     */
    String[] columnName4 = {"","Profile Name","Multicast Channel Profile IDs"};
    
    /**
     * jTable5 columns match refreshtable4. Column 1 holds the channel ID, which is also the
     * storage key, the value getSelectedProfile collects, and what delete4 and refreshdlg4 look
     * up.
     */
    String[] columnName5 = {"","ID","Profile Name","Multicast Channel IP Address","Queue","Downstream Rate (Kbps)"};
    
    /**
     * Modal dialogs created in customInit, one for each profilePanelN; they stay null until
     * customInit runs, so no button handler may fire before it.
     */
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg5 = null;
    
    /**
     * profilePanelN is shown in profileDlgN. profilePanel5 is a second channel panel used only as
     * a read-only view, opened from the service dialog's details button.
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
    Border border2 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,145,140));
    BorderLayout borderLayout8 = new BorderLayout();
    JProgressBar jProgressBar1 = new JProgressBar();

    //Construct the panel
    public VLANProfileTemplate_Screen()
    {
        // A failure in jbInit is printed and not thrown, so the constructor can return a partly
        // built panel.
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //Construct the panel
    public VLANProfileTemplate_Screen(Applet applet)
    {
        // Stored before jbInit runs, because jbInit hands it to the SNMPUtil constructor.
        this.applet = applet;

        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception
    {

        // Builds the layout. The tabbed tables fill the centre, and the bottom panel jPanel7 holds
        // the progress bar panel above the button bar jPanel1.
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        exportBtn.setText("Export"); //$NON-NLS-1$
        // Each button gets a key adapter, which routes Enter through the matching *_keyReleased
        // method, and an action adapter that forwards to the matching *_actionPerformed handler.
        exportBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_exportBtn_actionAdapter(this));
		templateBtn.setText("Download Selected Profiles to NE"); //$NON-NLS-1$
        templateBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_templateBtn_keyAdapter(this));
        templateBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_templateBtn_actionAdapter(this));
	    refreshBtn.setText("Refresh"); //$NON-NLS-1$
	    refreshBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_refreshBtn_actionAdapter(this));
        deleteBtn.setToolTipText("Delete"); //$NON-NLS-1$
        deleteBtn.setText("Delete"); //$NON-NLS-1$
        deleteBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_deleteBtn_actionAdapter(this));
        addBtn.setToolTipText(""); //$NON-NLS-1$
        addBtn.setText("Add"); //$NON-NLS-1$
        addBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_addBtn_actionAdapter(this));
		modifyBtn.setToolTipText(""); //$NON-NLS-1$
		modifyBtn.setText("Modify"); //$NON-NLS-1$
		modifyBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_modifyBtn_actionAdapter(this));
        detailsBtn.setText("Detail"); //$NON-NLS-1$
        detailsBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_detailsBtn_keyAdapter(this));
        // The Detail button's action adapter calls showBtn_actionPerformed, which opens the
        // current tab's dialog read-only.
        detailsBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_showBtn_actionAdapter(this));
        jTabbedPane1.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel3.setLayout(borderLayout3);
        jPanel4.setLayout(borderLayout4);
        jPanel5.setLayout(borderLayout5);
        jPanel6.setLayout(borderLayout6);
        // Clicks on each table go to its jTableN_mouseClicked handler, which enables the row
        // buttons and opens a read-only view on a double click.
        jTable1.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_jTable1_mouseAdapter(this));
        jTable2.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_jTable2_mouseAdapter(this));
        jTable3.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_jTable3_mouseAdapter(this));
        jTable4.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_jTable4_mouseAdapter(this));
        jTable5.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_jTable5_mouseAdapter(this));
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
        jPanel7.add(jPanel8,  BorderLayout.NORTH);
        
        // The order of these add calls fixes the tab indexes used everywhere else: 0 is IP traffic
        // (jTable3), 1 is multicast channel (jTable5) and 2 is multicast service (jTable4).
        jTabbedPane1.add(jPanel4,  "IP Traffic"); //$NON-NLS-1$
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jPanel3.add(jScrollPane2, BorderLayout.CENTER);
        jPanel4.add(jScrollPane3, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel6,  "Multicast Channel"); //$NON-NLS-1$
        jTabbedPane1.add(jPanel5,  "Multicast Service"); //$NON-NLS-1$
        jPanel5.add(jScrollPane4, BorderLayout.CENTER);
        jScrollPane4.getViewport().add(jTable4);
        jScrollPane5.getViewport().add(jTable5);
        jScrollPane3.getViewport().add(jTable3);
        jPanel6.add(jScrollPane5, BorderLayout.CENTER);
        jPanel7.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel7,  BorderLayout.SOUTH);
        jPanel8.add(jProgressBar1,  BorderLayout.CENTER);
        
        (profilePanel0.okBtn).addActionListener(new ActionListener(){
            // OK runs the add or modify for this dialog according to actionType, then restarts the
            // query thread. The dialog is hidden inside add0 or modify0 only when validation
            // passes, so after a validation message it stays open for correction.
            public void actionPerformed(ActionEvent e)
            {
                if (actionType == ADD)
                {       
                    add0();
                }
                else if (actionType == MODIFY)
                {
                    modify0();
                }
                
                // This restart happens on every OK press, including ones where validation returned
                // early, so the table is always reloaded from storage.
                startQueryThread();
                setNormalCursor();
            }
        });
        (profilePanel1.okBtn).addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                if (actionType == ADD)
                {
                    add1();
                }
                else if (actionType == MODIFY)
                {
                    modify1();
                }
                
                startQueryThread();
                setNormalCursor();
            }
        });
        (profilePanel2.okBtn).addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                if (actionType == ADD)
                {
                    add2();
                }
                else if (actionType == MODIFY)
                {
                    modify2();
                }
                
                startQueryThread();
                setNormalCursor();
            }
        });
        (profilePanel3.jButton1).setEnabled(false);
        // Enable the channel details button only while a row is selected
        (profilePanel3.jTable1).addFocusListener(new FocusListener(){
            public void focusGained(FocusEvent e)
            {
                int selectedRow = profilePanel3.jTable1.getSelectedRow();
                
                if (selectedRow >= 0)
                {
                    (profilePanel3.jButton1).setEnabled(true);
                }
                else
                {
                    (profilePanel3.jButton1).setEnabled(false);
                }
            }

            public void focusLost(FocusEvent e)
            {

            }
            
        });
        (profilePanel3.okBtn).addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                if (actionType == ADD)
                {
                    add3();
                }
                else if (actionType == MODIFY)
                {
                    modify3();
                }
                
                startQueryThread();
                setNormalCursor();
            }
        });
        
        (profilePanel4.okBtn).addActionListener(new ActionListener(){
            // This is the only OK listener that hides its own dialog. It does so after add4 or
            // modify4 returns, including after a validation message, so the channel dialog always
            // closes on OK.
            public void actionPerformed(ActionEvent e)
            {
                if (actionType == ADD)
                {
                    add4();
                }
                else if (actionType == MODIFY)
                {
                    modify4();
                }
                profileDlg4.setVisible(false);
                
                startQueryThread();
                setNormalCursor();
            }
        });
        
        (profilePanel5.cancelBtn).addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                profileDlg5.setVisible(false);
            }
        });
        
        (profilePanel3.jButton1).addActionListener(new ActionListener(){
            // Opens profilePanel5 as a read-only view of the channel selected in the service
            // dialog's table. Editing controls are disabled, OK is hidden and Cancel is relabelled
            // Close.
            public void actionPerformed(ActionEvent e)
            {
                profilePanel5.okBtn.setVisible(false);
                profilePanel5.cancelBtn.setText("Close");
                profilePanel5.jComboBox1.setEnabled(false);
                profilePanel5.jSpinner1.setEnabled(false);
                profilePanel5.jSpinner2.setEnabled(false);
                profilePanel5.jTextField1.setEditable(false);
                profilePanel5.ipAddressField1.setEditable(false);
                profileDlg5.setTitle("xDSL " + "Multicast Channel Profile Template");
                UIUtil.centerWindow(profileDlg5);
                
                // The channel is loaded on a separate thread because profileDlg5 is modal:
                // setVisible(true) at the end of this handler blocks until the dialog closes, so
                // the fields are filled while it is showing.
                new Thread(new Runnable(){

                    public void run()
                    {
                        try
                        {
                            // Column 1 of the service dialog's table holds the channel ID, which
                            // is the storage key for channel templates. It is also parsed into
                            // jSpinner1, so an empty selection or a non-numeric value throws and
                            // is only printed.
                            String selectedProfileName = 
                                (profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1)).toString();
                            profilePanel5.jSpinner1.setValue(new Integer((profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1)).toString()));
                            Object rst = storageAPI.getObject(selectedProfileName, 
                                    "MulticastProfileTemplate");
                            MulticastProfileTemplate object = null;
                            if (rst == null)
                            {
                                // With no stored template, the view keeps whatever it showed last.
                                return;
                            }
                            else
                            {
                                object = (MulticastProfileTemplate)rst;
                            }
                            profilePanel5.jTextField1.setText(object.getProfileName());
                            profilePanel5.ipAddressField1.setText(object.getProfileIPAddress());
                            // The stored priority is used directly as the combo index, so
                            // priorities 0 to 3 select entries 0 to 3.
                            profilePanel5.jComboBox1.setSelectedIndex(object.getProfilePriority());
                            profilePanel5.jSpinner2.setValue(new Integer(object.getProfileRate()));
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    
                }).start();

                profileDlg5.setVisible(true);
            }
        });
        
        (profilePanel0.cancelBtn).addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                profileDlg0.setVisible(false);
            }
        });
        (profilePanel1.cancelBtn).addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                profileDlg1.setVisible(false);
            }
        });
        (profilePanel2.cancelBtn).addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                profileDlg2.setVisible(false);
            }
        });
        (profilePanel3.cancelBtn).addActionListener(new ActionListener(){
            // Closing the service dialog disables its details button and selects all rows of its
            // table, the same reset that add3 and modify3 do when they finish.
            public void actionPerformed(ActionEvent e)
            {
                (profilePanel3.jButton1).setEnabled(false);
                profilePanel3.jTable1.selectAll();
                profileDlg3.setVisible(false);
            }
        });
        (profilePanel4.cancelBtn).addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                profileDlg4.setVisible(false);
            }
        });
        
        // Each table gets its check box model and headers here. customInit's initTable() later
        // sets column widths by header text, so these calls must come first.
        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);
        initTable(jTable3, columnName3);
        initTable(jTable4, columnName4);
        initTable(jTable5, columnName5);
        // Buttons that need a selected row stay off until a table row is clicked.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        
        // A tab switch goes to jTabbedPane1_stateChanged, which remaps panel and reloads the newly
        // shown table.
        jTabbedPane1.addChangeListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));
        UIUtil.setAllComponentFont(this);
        
        // The SNMP helper is built last, from the applet (null for the test constructor). Set
        // results are then delivered to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Puts a profile panel into its dialog and makes the dialog modal, so each setVisible(true) in
     * the handlers blocks until the dialog is hidden. The fixed 500 by 500 size overrides the size
     * pack computed.
     */
    void initCfgDialog(JDialog dlg, JPanel pn)
    {
        Container cp = dlg.getContentPane();
        
        cp.add(pn);
        dlg.setModal(true);
        dlg.pack();
        dlg.setSize(500, 500);
    }
    
    /**
     * Fixes the widths of the check column and of narrow text columns. Columns are looked up by
     * header text, so this relies on initTable(table, names) having set the headers, and getColumn
     * throws if a header text is missing.
     */
    void initTable()
    {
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
     * Installs a fresh DefaultTableModel and sets its headers. Column 0 is an editable Boolean
     * check box and every other column is read-only String. Replacing the model drops any rows and
     * column settings the table had before.
     */
    void initTable(MultiColorTable table, String[] columnName)
    {
        // Only the first (check box) column is editable
        table.setModel(new DefaultTableModel()
        {
            public boolean isCellEditable(int row, int column)
            {
                if (column !=0)
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }
            
            // Reporting Boolean.class for column 0 makes the default renderer and editor draw it
            // as a check box. getSelectedProfile later casts these cells to Boolean.
            public Class getColumnClass(int columnIndex)
            {
                if (columnIndex !=0)
                {
                    return String.class;
                }
                else
                {
                    return Boolean.class;
                }
            }
        });
        
        DefaultTableModel model = 
            (DefaultTableModel)table.getModel();
        
        model.setColumnIdentifiers(columnName);
    }
    
    public void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }
    
    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }
    
    /**
     * Switches all seven buttons together. run turns them off and later re-enables only Add,
     * Refresh, Download and Export, so Modify, Delete and Detail wait for a row click.
     */
    public void setBtnState(boolean flag)
    {
        deleteBtn.setEnabled(flag);
        detailsBtn.setEnabled(flag);
        modifyBtn.setEnabled(flag);
        addBtn.setEnabled(flag);
        refreshBtn.setEnabled(flag);
        exportBtn.setEnabled(flag);
        templateBtn.setEnabled(flag);
    }
    
    /**
     * Empties the table chosen by panel before run refills it; a panel value outside 0 to 4 clears
     * nothing.
     */
    public void clearScreen()
    {
        if (panel == 0)
        {
            DefaultTableModel model = (DefaultTableModel)(jTable1.getModel());
            // setRowCount(0) removes all rows but keeps the model, its columns and its width
            // settings.
            model.setRowCount(0);
        }
        else if (panel == 1)
        {
            DefaultTableModel model = (DefaultTableModel)(jTable2.getModel());
            model.setRowCount(0);
        }
        else if (panel == 2)
        {
            DefaultTableModel model = (DefaultTableModel)(jTable3.getModel());
            model.setRowCount(0);
        }
        else if (panel == 3)
        {
            DefaultTableModel model = (DefaultTableModel)(jTable4.getModel());
            model.setRowCount(0);
        }
        else if (panel == 4)
        {
            DefaultTableModel model = (DefaultTableModel)(jTable5.getModel());
            model.setRowCount(0);
        }
    }

    /**
     * Keeps the table for the export header and loads it into po, the parameter object that
     * customInit shares with the SNMP helper.
     */
    public void setProperties(Properties ht)
    {
       props = ht;
       po.setParameters(ht);
    }

    /**
     * Second construction step, to be called once the panel is in a window: the dialogs are owned
     * by the frame found from this panel, and the first table load starts at the end.
     */
    public void customInit(Applet applet)
    {
        // This maximum holds only until the first download, which sets the maximum to the number
        // of checked templates.
        jProgressBar1.setMaximum(1200);
        
        miniDslamUtil.setParameterObject(po);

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

        // Width setup needs the headers that jbInit's initTable calls created.
        initTable();
        
        startQueryThread();
    }
  /**
   * Remove all listeners when destroy is called.
   * 
   */
  public void destroy()
  {
    // Listeners are removed from this panel and from every dialog panel first, then the query
    // thread is told to stop, and last the SNMP helper releases its resources.
    com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener.removeAllListener(this);
    com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener.removeAllListener(profilePanel0);
    com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener.removeAllListener(profilePanel1);
    com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener.removeAllListener(profilePanel2);
    com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener.removeAllListener(profilePanel3);
    com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener.removeAllListener(profilePanel4);
    com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener.removeAllListener(profilePanel5);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Create and start a new query thread
   * 
   */
  public void startQueryThread()
  {
    // Clears the stop flag and starts a fresh thread on run(). The previous thread reference is
    // dropped, without being joined or interrupted.
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Stop the running query thread
   * 
   */
  public void stopQueryThread()
  {
    // interrupt only affects a thread that is blocked. run reads isThreadStop once before loading,
    // so a thread already past that check finishes its load.
    isThreadStop = true;
    if (queryThread != null)
    {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Fills the line profile dialog from the selected jTable1 row: the name comes from column 1 and
   * everything else from the stored LineProfileTemplate of that name. With no row selected,
   * getValueAt(-1, 1) throws, and the exception is caught and printed.
   */
  public void refreshdlg0()
  {
    try
    {
      String profilename = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
      profilePanel0.profileNameTF.setText(profilename);
      Object obj = storageAPI.getObject(profilename, "LineProfileTemplate");
      if (obj == null) return;
      LineProfileTemplate template = (LineProfileTemplate) obj;
      // The rate mode radio button is chosen by comparing the row's cell text with the labels
      // refreshtable0 writes. When nothing matches, the buttons keep their previous state.
      if (jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString() == "Fixed")
      {
        profilePanel0.jRadioButton3.setSelected(true);
        // Calling the button's action handler with a null event runs the same enabling of
        // dependent fields that a real click would.
        profilePanel0.jRadioButton3_actionPerformed(null);
      }
      else if (jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString() == "Adaptive/Startup")
      {
        profilePanel0.jRadioButton4.setSelected(true);
        profilePanel0.jRadioButton4_actionPerformed(null);
      }
      else if (jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString() == "Adaptive/Runtime")
      {
        profilePanel0.jRadioButton5.setSelected(true);
        profilePanel0.jRadioButton5_actionPerformed(null);
      }
      // Stored rates are 1000 times the spinner value, because add0 multiplies by 1000, so
      // dividing here restores it: a stored 512000 shows as 512.
      profilePanel0.jSpinner4.setValue(new Integer(template.getAtucChanConfFastMinTxRate() / 1000));
      profilePanel0.jSpinner5.setValue(new Integer(template.getAtucChanConfFastMaxTxRate() / 1000));
      profilePanel0.jSpinner1.setValue(new Integer(template.getAturChanConfFastMinTxRate() / 1000));
      profilePanel0.jSpinner2.setValue(new Integer(template.getAturChanConfFastMaxTxRate() / 1000));
      profilePanel0.jSpinner9.setValue(new Integer(template.getAtucConfMaxSnrMgn()));
      profilePanel0.jSpinner10.setValue(new Integer(template.getAtucConfUpshiftSnrMgn()));
      profilePanel0.jSpinner11.setValue(new Integer(template.getAtucConfTargetSnrMgn()));
      profilePanel0.jSpinner12.setValue(new Integer(template.getAtucConfDownshiftSnrMgn()));
      profilePanel0.jSpinner13.setValue(new Integer(template.getAtucConfMinSnrMgn()));
      profilePanel0.jSpinner16.setValue(new Integer(template.getAturConfMaxSnrMgn()));
      profilePanel0.jSpinner17.setValue(new Integer(template.getAturConfUpshiftSnrMgn()));
      profilePanel0.jSpinner18.setValue(new Integer(template.getAturConfTargetSnrMgn()));
      profilePanel0.jSpinner19.setValue(new Integer(template.getAturConfDownshiftSnrMgn()));
      profilePanel0.jSpinner20.setValue(new Integer(template.getAturConfMinSnrMgn()));
      profilePanel0.jSpinner7.setValue(new Integer(template.getAtucConfMinUpshiftTime()));
      profilePanel0.jSpinner8.setValue(new Integer(template.getAtucConfMinDownshiftTime()));
      profilePanel0.jSpinner14.setValue(new Integer(template.getAturConfMinUpshiftTime()));
      profilePanel0.jSpinner15.setValue(new Integer(template.getAturConfMinDownshiftTime()));
      profilePanel0.jSpinner22.setValue(new Integer(template.getAtucConfMaxNominalPSD()));
      profilePanel0.jSpinner21.setValue(new Integer(template.getAturConfMaxNominalPSD()));
      // When the cell text is 'Interleave' or 'Fast', the matching line type button is selected
      // and both delay spinners are loaded; otherwise they keep their earlier values.
      if (jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString() == "Interleave")
      {
        profilePanel0.jRadioButton1.setSelected(true);
        profilePanel0.jRadioButton1_actionPerformed(null);
        profilePanel0.jSpinner6.setValue(new Integer(template.getAtucChanConfMaxInterleaveDelay()));
        profilePanel0.jSpinner3.setValue(new Integer(template.getAturChanConfMaxInterleaveDelay()));
      }
      else if (jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString() == "Fast")
      {
        profilePanel0.jRadioButton2.setSelected(true);
        profilePanel0.jRadioButton2_actionPerformed(null);
        profilePanel0.jSpinner6.setValue(new Integer(template.getAtucChanConfMaxInterleaveDelay()));
        profilePanel0.jSpinner3.setValue(new Integer(template.getAturChanConfMaxInterleaveDelay()));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Fills the PM threshold dialog. For each of the twelve thresholds, a stored 0 means off: the
   * check box is cleared and its field disabled and set to 0. Any other value checks the box and
   * shows the value. add1 and modify1 store 0 for an unchecked box, so the two sides agree.
   */
  public void refreshdlg1()
  {
    try
    {
      String profilename = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
      profilePanel1.jTextField1.setText(profilename);
      Object obj = storageAPI.getObject(profilename, "PMProfileTemplate");
      if (obj == null) return;
      PMProfileTemplate template = (PMProfileTemplate) obj;
      //atuc 15 min
      if (template.getAtuc15MinES() == 0)
      {
        profilePanel1.jCheckBox1.setSelected(false);
        // The check box handler is called with a null event so its own enabling logic runs, and
        // the field state is then set explicitly.
        profilePanel1.jCheckBox1_actionPerformed(null);
        profilePanel1.jTextField2.setEnabled(false);
        profilePanel1.jTextField2.setValue(new Integer("0"));
      }
      else
      {
        profilePanel1.jCheckBox1.setSelected(true);
        profilePanel1.jCheckBox1_actionPerformed(null);
        profilePanel1.jTextField2.setEnabled(true);
        profilePanel1.jTextField2.setValue(new Integer("" + template.getAtuc15MinES()));
      }
      if (template.getAtuc15MinSES() == 0)
      {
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
        profilePanel1.jTextField3.setValue(new Integer("" + template.getAtuc15MinSES()));
      }
      if (template.getAtuc15MinUAS() == 0)
      {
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
        profilePanel1.jTextField4.setValue(new Integer("" + template.getAtuc15MinUAS()));
      }
      //atur 15 min
      if (template.getAtur15MinES() == 0)
      {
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
        profilePanel1.jTextField8.setValue(new Integer("" + template.getAtur15MinES()));
      }
      if (template.getAtur15MinSES() == 0)
      {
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
        profilePanel1.jTextField9.setValue(new Integer("" + template.getAtur15MinSES()));
      }
      if (template.getAtur15MinUAS() == 0)
      {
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
        profilePanel1.jTextField10.setValue(new Integer("" + template.getAtur15MinUAS()));
      }
      //atuc 1 Day
      if (template.getAtuc1DayES() == 0)
      {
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
        profilePanel1.jTextField5.setValue(new Integer("" + template.getAtuc1DayES()));
      }
      if (template.getAtuc1DaySES() == 0)
      {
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
        profilePanel1.jTextField6.setValue(new Integer("" + template.getAtuc1DaySES()));
      }
      if (template.getAtuc1DayUAS() == 0)
      {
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
        profilePanel1.jTextField7.setValue(new Integer("" + template.getAtuc1DayUAS()));
      }
      //atur 1 Day
      if (template.getAtur1DayES() == 0)
      {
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
        profilePanel1.jTextField11.setValue(new Integer("" + template.getAtur1DayES()));
      }
      if (template.getAtur1DaySES() == 0)
      {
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
        profilePanel1.jTextField12.setValue(new Integer("" + template.getAtur1DaySES()));
      }
      if (template.getAtur1DayUAS() == 0)
      {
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
        profilePanel1.jTextField13.setValue(new Integer("" + template.getAtur1DayUAS()));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Fills the IP traffic dialog from the stored template named in column 1 of the selected jTable3
   * row. Priority and upstream limit are stored as combo indexes and restored directly.
   */
  public void refreshdlg2()
  {
    try
    {
      String profilename = jTable3.getValueAt(jTable3.getSelectedRow(), 1).toString();
      profilePanel2.jTextField1.setText(profilename);
      Object obj = storageAPI.getObject(profilename, "IPTrafficProfileTemplate");
      if (obj == null) return;
      IPTrafficProfileTemplate template = (IPTrafficProfileTemplate) obj;
      profilePanel2.jComboBox1.setSelectedIndex(template.getProfileDsPriority());
      profilePanel2.jSpinner1.setValue(new Integer(template.getProfileMaxDsRate()));
      profilePanel2.jComboBox2.setSelectedIndex(template.getProfileUsRateLimit());
      // A stored filter of 1 selects combo entry 1 and anything else selects entry 0. This mirrors
      // add2 and modify2, which store 2 for entry 0 and 1 for any other entry.
      if (template.getProfileDsBcastFilter() == 1)
        profilePanel2.jComboBox3.setSelectedIndex(1);
      else profilePanel2.jComboBox3.setSelectedIndex(0);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Rebuilds the service dialog's table from jTable5, the channel list, which every caller reloads
   * first. It then checks each channel whose ID appears in the comma-separated list in column 2 of
   * the selected jTable4 row.
   */
  public void refreshdlg3()
  {
    try
    {
      String profilename = jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();
      profilePanel3.jTextField1.setText(profilename);
      Object obj = storageAPI.getObject(profilename, "MulticastServiceProfileTemplate");
      if (obj == null) return;
      ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
      // Each row holds a check flag followed by ID, name and address, copied as text from jTable5
      // columns 1 to 3.
      String[][] selectLine = new String[jTable5.getRowCount()][4];
      for (int i = 0; i < jTable5.getRowCount(); i++)
      {
        for (int j = 0; j < 3; j++)
        {
          selectLine[i][j + 1] = jTable5.getValueAt(i, j + 1).toString();
        }
      }
      for (int i = 0; i < jTable5.getRowCount(); i++)
      {
        // A trailing comma is added so that every ID in the list, the last one included, is
        // followed by a comma. For the list '3,12' the text becomes '3,12,': ID 3 matches the '3,'
        // prefix and ID 12 matches ',12,', while ID 1 matches neither.
        String grouplist = jTable4.getValueAt(jTable4.getSelectedRow(), 2).toString() + ",";
        if (grouplist.startsWith(selectLine[i][1] + ",") || grouplist.endsWith("," + selectLine[i][1]) || grouplist.indexOf("," + selectLine[i][1] + ",") != -1)
        {
          selectLine[i][0] = "true";
        }
        else selectLine[i][0] = "false";
      }
      // Rows are added only after every flag is computed, so the dialog table goes from empty to
      // complete in one pass.
      for (int i = 0; i < jTable5.getRowCount(); i++)
      {
        ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(selectLine[i]);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Fills the channel dialog from the selected jTable5 row. Column 1 is the numeric ID, used both
   * as the spinner value and as the storage key; a non-numeric ID throws before the lookup, and
   * the exception is only printed.
   */
  public void refreshdlg4()
  {
    try
    {
      String profilename = jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();
      profilePanel4.jSpinner1.setValue(new Integer(profilename));
      Object obj = storageAPI.getObject(profilename, "MulticastProfileTemplate");
      if (obj == null) return;
      MulticastProfileTemplate template = (MulticastProfileTemplate) obj;
      profilePanel4.jTextField1.setText(template.getProfileName());
      profilePanel4.ipAddressField1.setText(template.getProfileIPAddress());
      profilePanel4.jComboBox1.setSelectedIndex(template.getProfilePriority());
      profilePanel4.jSpinner2.setValue(new Integer(template.getProfileRate()));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

  }

  /**
   * Appends one jTable1 row per stored line template; the caller has already cleared the table.
   * Line type 2 or 3 and rate mode 1, 2 or 3 become labels, and any other code leaves that cell
   * null.
   */
  public void refreshtable0()
  {
    try
    {
      Vector rlt = storageAPI.getObjects("LineProfileTemplate", null);
      // With nothing stored, the cleared table stays empty.
      if (rlt == null || rlt.size() == 0) return;
      LineProfileTemplate template = null;
      for (Iterator iter = rlt.iterator(); iter.hasNext();)
      {
        // The seven cells follow columnName1: check flag, name, a fixed 'ADSL', line type label,
        // rate mode label, upstream rates and downstream rates.
        Object obj[] = new Object[7];
        obj[0] = new Boolean(false);
        template = (LineProfileTemplate) iter.next();
        obj[1] = ("" + template.getProfileName());
        obj[2] = "ADSL";
        if (template.getConfProfileLineType() == 2)
          obj[3] = "Fast";
        else if (template.getConfProfileLineType() == 3) obj[3] = "Interleave";
        if (template.getAtucConfRateMode() == 1)
          obj[4] = "Fixed";
        else if (template.getAtucConfRateMode() == 2)
          obj[4] = "Adaptive/Startup";
        else if (template.getAtucConfRateMode() == 3) obj[4] = "Adaptive/Runtime";

        // Each rate cell shows max / min divided by 1000, taken from the fast or interleave fields
        // according to the line type. For example, an interleave max of 8000000 and min of 32000
        // show as '8000 / 32'; any other type leaves both cells null.
        if (obj[3] == "Fast")
        {
          obj[5] = (template.getAturChanConfFastMaxTxRate() / 1000) + " / " + (template.getAturChanConfFastMinTxRate() / 1000);
          obj[6] = (template.getAtucChanConfFastMaxTxRate() / 1000) + " / " + (template.getAtucChanConfFastMinTxRate() / 1000);
        }
        else if (obj[3] == "Interleave")
        {
          obj[5] = (template.getAturChanConfInterleaveMaxTxRate() / 1000) + " / " + (template.getAturChanConfInterleaveMinTxRate() / 1000);
          obj[6] = (template.getAtucChanConfInterleaveMaxTxRate() / 1000) + " / " + (template.getAtucChanConfInterleaveMinTxRate() / 1000);
        }
        ((DefaultTableModel) jTable1.getModel()).addRow(obj);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }


    /**
     * Builds jTable2 rows from stored PM templates. The twelve thresholds become text, any 0 is
     * shown as '---', and each cell groups three values as ES / SES / UAS. For example, 15-minute
     * values 5, 0 and 10 show as '5 / --- / 10'.
     */
    public void refreshtable1()
    {
        try
        {
            java.util.Vector profileTemplates = storageAPI.getObjects("PMProfileTemplate",null);
            if(profileTemplates == null || profileTemplates.size() == 0)
                return;

            Object profileTemplate = null;
            String args[] = null;

            for(Iterator itr = profileTemplates.iterator();itr.hasNext();)
            {
                Object[] values = new Object[6];
                args = new String[12];
                int col = 0;
                profileTemplate = itr.next();
                values[0] = Boolean.valueOf(false);
                values[1] = "" + ((PMProfileTemplate)profileTemplate).getProfileName();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtuc15MinES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtuc15MinSES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtuc15MinUAS();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtuc1DayES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtuc1DaySES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtuc1DayUAS();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtur15MinES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtur15MinSES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtur15MinUAS();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtur1DayES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtur1DaySES();
                args[col++] = "" + ((PMProfileTemplate)profileTemplate).getAtur1DayUAS();
                // A 0 threshold is how the dialog records an unchecked box, so it is shown as
                // '---' here.
                for(int i = 0; i < 12; i++) {
                    if(args[i].equals("0")) {
                        args[i] = "---";
                    }
                }
                values[2] = args[0] + " / " + args[1] + " / " + args[2];
                values[3] = args[3] + " / " + args[4] + " / " + args[5];
                values[4] = args[6] + " / " + args[7] + " / " + args[8];
                values[5] = args[9] + " / " + args[10] + " / " + args[11];
                args = null;

                ((DefaultTableModel)jTable2.getModel()).addRow(values);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends one jTable3 row per stored IP traffic template. The downstream rate is shown as
     * stored, and the two stored indexes become labels below.
     */
    public void refreshtable2()
    {
        try
        {
            java.util.Vector profileTemplates = storageAPI.getObjects("IPTrafficProfileTemplate",null);
            if(profileTemplates == null || profileTemplates.size() == 0)
                return;

            Object profileTemplate = null;
            for(Iterator itr = profileTemplates.iterator();itr.hasNext();)
            {
                Object[] values = new Object[5];
                profileTemplate = itr.next();
                values[0] = Boolean.valueOf(false);
                values[1] = "" + ((IPTrafficProfileTemplate)profileTemplate).getProfileName();
                // Priority index 0 to 3 becomes low, medium, high or highest; any other value
                // leaves the cell null.
                if(((IPTrafficProfileTemplate)profileTemplate).getProfileDsPriority()==0)
                    values[2] = "low";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileDsPriority()==1)
                    values[2] = "medium";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileDsPriority()==2)
                    values[2] = "high";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileDsPriority()==3)
                    values[2] = "highest";

                values[3] = "" + ((IPTrafficProfileTemplate)profileTemplate).getProfileMaxDsRate();
                // The upstream limit is stored as a combo index. Index 0 means no limit and 1 to 7
                // map to the rates shown, for example 4 shows as '256'; the index itself is what
                // addNewProfile2 sends.
                if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==0)
                    values[4] = "<no limit>";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==1)
                    values[4] = "32";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==2)
                    values[4] = "64";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==3)
                    values[4] = "128";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==4)
                    values[4] = "256";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==5)
                    values[4] = "384";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==6)
                    values[4] = "512";
                else if(((IPTrafficProfileTemplate)profileTemplate).getProfileUsRateLimit()==7)
                    values[4] = "768";

                ((DefaultTableModel)jTable3.getModel()).addRow(values);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends one jTable4 row per stored service template. The stored bitmap text is quoted,
     * wrapped in an SnmpString, and its string form is turned into the channel ID text by
     * MulticastServiceProfileBitMap.BitMaptoChannel0.
     */
    public void refreshtable3()
    {
        try
        {
            java.util.Vector profileTemplates = storageAPI.getObjects("MulticastServiceProfileTemplate",null);
            if(profileTemplates == null || profileTemplates.size() == 0)
                return;

            Object profileTemplate = null;
            for(Iterator itr = profileTemplates.iterator();itr.hasNext();)
            {
                Object[]        values = new Object[3];
                SnmpString      string = null;
                profileTemplate        = itr.next();
                values[0]              = Boolean.valueOf(false);
                values[1]              = "" + ((MulticastServiceProfileTemplate)profileTemplate).getProfileName();
                string                 = new SnmpString("'" + ((MulticastServiceProfileTemplate)profileTemplate).getProfileBitMap() + "'");
                values[2]              = MulticastServiceProfileBitMap.BitMaptoChannel0(string.toString());

                ((DefaultTableModel)jTable4.getModel()).addRow(values);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends one jTable5 row per stored channel template, in the order of columnName5. The ID is
     * written as text because delete4, refreshdlg4 and addNewProfile4 all work with the ID's text
     * form.
     */
    public void refreshtable4()
    {
        try
        {
            java.util.Vector profileTemplates = storageAPI.getObjects("MulticastProfileTemplate",null);
            if(profileTemplates == null || profileTemplates.size() == 0)
                return;

            Object profileTemplate = null;
            for(Iterator itr = profileTemplates.iterator();itr.hasNext();)
            {
                Object[] values = new Object[6];
                profileTemplate = itr.next();
                values[0] = Boolean.valueOf(false);
                values[1] = "" + ((MulticastProfileTemplate)profileTemplate).getProfileID();
                values[2] = ((MulticastProfileTemplate)profileTemplate).getProfileName();
                values[3] = ((MulticastProfileTemplate)profileTemplate).getProfileIPAddress();
                // Channel priority uses the same index-to-label mapping as IP traffic priority: 0
                // to 3 become low to highest.
                if(((MulticastProfileTemplate)profileTemplate).getProfilePriority()==0)
                    values[4] = "low";
                else if(((MulticastProfileTemplate)profileTemplate).getProfilePriority()==1)
                    values[4] = "medium";
                else if(((MulticastProfileTemplate)profileTemplate).getProfilePriority()==2)
                    values[4] = "high";
                else if(((MulticastProfileTemplate)profileTemplate).getProfilePriority()==3)
                    values[4] = "highest";

                values[5] = "" + ((MulticastProfileTemplate)profileTemplate).getProfileRate();

                ((DefaultTableModel)jTable5.getModel()).addRow(values);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Body of the query thread. It disables the buttons and tabs, clears and reloads the current
     * panel's table from storage, and then turns the controls back on. Only panels 2, 3 and 4 are
     * loaded here.
     */
    public void run()
    {
        setBusyCursor();
        setBtnState(false);
        jTabbedPane1.setEnabled(false);
        clearScreen();

        try
        {
            // A stop request seen here returns from run at once and skips the re-enabling below,
            // so buttons and tabs stay disabled. In this class only destroy makes that request.
            if (isThreadStop == true) return;
            if (panel == 4)
                refreshtable4();
            else if (panel == 3)
                refreshtable3();
            else if (panel == 2)
                refreshtable2();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // Only buttons that need no selected row come back on; Modify, Delete and Detail wait for
        // a row click.
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        jTabbedPane1.setEnabled(true);

        jTabbedPane1.requestFocus();
        setNormalCursor();
    }


    /**
     * Called by miniDslamUtil with the outcome of a set. Success clears wait; failure sets error
     * and then shows either a time-out notice or the detailed result. A download thread blocked in
     * waitForResponce sees either change at its next poll.
     */
    public void setResult(com.adventnet.management.config.ConfigResultEvent event)
    {
        Vector configResult = SNMPUtil.getConfigResult(event);
        if(SNMPUtil.isConfigSuccess(configResult))
        {
            wait = false;
            return;
        }

        // error is set before any message box opens, so a waiting download stops at its next poll
        // even while the message is still on screen.
        error = true;

        if(SNMPUtil.isTimeOut(configResult))
        {
            SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
            return;
        }
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),configResult);
    }


    /**
     * Polls every 250 ms and returns false when error is set, true when wait is cleared, and false
     * when the elapsed count i passes SNMPUtil.CONFIGTASK_TIME_OUT. i grows by 250 per poll, so
     * for a limit of 5000 the 22nd poll returns false after about 5.5 seconds. error is tested
     * first, so a failure wins if both flags changed.
     */
    boolean waitForResponce() throws InterruptedException
    {
        int i=0;

        while (true)
        {
            Thread.sleep(250);
            if (error)
                return false;
            if (!wait)
                return true;
            if (i > SNMPUtil.CONFIGTASK_TIME_OUT )
                return false;
            else
                i = i+250;
        }
    }

    /**
     * Standalone test window that uses the no-applet constructor and SNMPUtil.initForTest;
     * customInit is not called here.
     */
    public static void main(String[] args)
    {
        int width = 600;
        int height = 480;

        JFrame frame = new JFrame();
        frame.setTitle("xDSL Profile Template Test");
        frame.setSize(width, height);
        VLANProfileTemplate_Screen panel = new VLANProfileTemplate_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(panel);
    }


    /**
     * Opens the current tab's dialog read-only: OK is hidden, Cancel reads Close and the key field
     * is locked. Data is loaded on a separate thread because the modal setVisible(true) blocks
     * this handler until the dialog closes. actionType is left unchanged.
     */
    public void showBtn_actionPerformed(ActionEvent event)
    {
        if(jTabbedPane1.getSelectedIndex() == 0)
        {
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);

            new Thread() {
                public void run() {
                     refreshdlg2();
                }
            }.start();

            profileDlg2.setVisible(true);
        }
        else if(jTabbedPane1.getSelectedIndex() == 2)
        {
            // The service dialog's table is rebuilt read-only and jTable5 is reloaded from storage
            // first, because refreshdlg3 copies its channel rows from jTable5.
            initTableHeader(false);
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);

            new Thread() {
                public void run() {
                     refreshdlg3();
                }
            }.start();

            profileDlg3.setVisible(true);
        }
        else if(jTabbedPane1.getSelectedIndex() == 1)
        {
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);

            new Thread() {
                public void run() {
                     refreshdlg4();
                }
            }.start();

            profileDlg4.setVisible(true);
        }
    }


    /**
     * Same dialog set-up as the show handler, but with OK visible and actionType 2, so OK calls
     * modifyN. The key field stays locked because modifyN looks up and rewrites the entry under
     * the key the dialog was filled with.
     */
    public void modifyBtn_actionPerformed(ActionEvent event)
    {
        actionType = 2;
        if(jTabbedPane1.getSelectedIndex() == 0)
        {
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);

            new Thread() {
                public void run() {
                     refreshdlg2();
                }
            }.start();

            profileDlg2.setVisible(true);
        }
        else if(jTabbedPane1.getSelectedIndex() == 2)
        {
            // Editable variant: only the check boxes can change, and the channel list is refreshed
            // before refreshdlg3 marks the channels in use.
            initTableHeader(true);
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);

            new Thread() {
                public void run() {
                     refreshdlg3();
                }
            }.start();

            profileDlg3.setVisible(true);
        }
        else if(jTabbedPane1.getSelectedIndex() == 1)
        {
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);

            new Thread() {
                public void run() {
                     refreshdlg4();
                }
            }.start();

            profileDlg4.setVisible(true);
        }
    }

    /**
     * Replaces the service dialog's table model with an empty four-column one: check flag, ID,
     * name and address. With modify true only the check column is editable; otherwise no cell is.
     * Renderers and widths are set again because setModel rebuilds the columns, and callers add
     * rows only afterwards.
     */
    void initTableHeader(boolean modify)
    {
        JTable table = profilePanel3.jTable1;
        if(modify)
        {
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int column) {
                    return column == 0;
                }
                public Class getColumnClass(int columnIndex) {
                    return columnIndex == 0 ? Boolean.class : String.class;
                }
            });
        }
        else
        {
            table.setModel(new DefaultTableModel() {
                public boolean isCellEditable(int row, int column) {
                    return false;
                }
                public Class getColumnClass(int columnIndex) {
                    return columnIndex == 0 ? Boolean.class : String.class;
                }
            });
        }

        // Header
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.addColumn("");
        model.addColumn("ID");
        model.addColumn("Group Profile Name");
        model.addColumn("Multicast Channel IP Address");

        // Column 0 gets the check box renderer and editor, and every other column gets the text
        // renderer.
        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(2));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());

        for(int i=1;i<table.getColumnCount();i++)
        {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(2));
        }

        table.getColumn("").setMaxWidth(20);
        table.getColumn("").setPreferredWidth(20);

        table.getColumn("ID").setMaxWidth(60);
        table.getColumn("ID").setPreferredWidth(60);
    }

    /**
     * Prepares an empty dialog for the current tab and sets actionType to 1 so that OK calls addN.
     * On the service tab it lists every stored channel unchecked, so the user ticks the channels
     * to include.
     */
    public void addBtn_actionPerformed(ActionEvent event)
    {
        actionType = 1;
        if(jTabbedPane1.getSelectedIndex() == 0)
        {
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(true);
            profilePanel2.clear();
            profileDlg2.setVisible(true);
        }
        else if(jTabbedPane1.getSelectedIndex() == 2)
        {
            initTableHeader(true);
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);

            ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
            // Each row copies ID, name and address from jTable5 columns 1 to 3, with 'false' in
            // the check column.
            String[][] data = new String[jTable5.getRowCount()][4];
            for(int i=0; i<jTable5.getRowCount(); i++)
            {
                for(int j=0; j<3; j++)
                {
                    data[i][j+1] = jTable5.getValueAt(i,j+1).toString();
                }
                data[i][0] = "false";
                ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(data[i]);
            }


            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");
            profileDlg3.setVisible(true);
        }
        else if(jTabbedPane1.getSelectedIndex() == 1)
        {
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
     * Deletes the template in the selected row of the current tab after confirmation, then
     * restarts the query thread. The reload's re-enabling also undoes the setBtnState(false) done
     * by the delete method.
     */
    public void deleteBtn_actionPerformed(ActionEvent event)
    {
        setBusyCursor();

        if(jTabbedPane1.getSelectedIndex() == 0)
        {
            delete2();
        }
        else if(jTabbedPane1.getSelectedIndex() == 2)
        {
            delete3();
        }
        else if(jTabbedPane1.getSelectedIndex() == 1)
        {
            delete4();
        }
        startQueryThread();
        setNormalCursor();
    }

    /**
     * Asks for confirmation, then removes the stored channel template keyed by the ID in column 1
     * of the selected jTable5 row. A missing template is ignored, and any exception, such as one
     * caused by no row being selected, only resets the cursor.
     */
    public void delete4()
    {
        int n = JOptionPane.showConfirmDialog(
                UIUtil.getFrame(this),
                    "Are you sure to delete?",
                    "Profile Information",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
        if(n == JOptionPane.YES_OPTION)
        {
                setBusyCursor();
                setBtnState(false);
                try
                {
                    String key = jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();
                    Object multicastProfileTemplate   = storageAPI.getObject(key,"MulticastProfileTemplate");
                    if(multicastProfileTemplate != null) {
                        storageAPI.deleteObject(multicastProfileTemplate,key);
                    }
                } catch (Exception e) {
                    setNormalCursor();
                }
            }
    }

    /**
     * Same confirmation and delete for the service template named in column 1 of the selected
     * jTable4 row.
     */
    public void delete3()
    {
        int n = JOptionPane.showConfirmDialog(
                UIUtil.getFrame(this),
                    "Are you sure to delete?",
                    "Profile Information",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
        if(n == JOptionPane.YES_OPTION)
        {
                setBusyCursor();
                setBtnState(false);
                try
                {
                    String key = jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();
                    Object multicastServiceProfileTemplate   = storageAPI.getObject(key,"MulticastServiceProfileTemplate");
                    if(multicastServiceProfileTemplate != null) {
                        storageAPI.deleteObject(multicastServiceProfileTemplate,key);
                    }
                } catch (Exception e) {
                    setNormalCursor();
                }
            }
        }

    /**
     * Same confirmation and delete for the IP traffic template named in column 1 of the selected
     * jTable3 row.
     */
    public void delete2()
    {
        int n = JOptionPane.showConfirmDialog(
                UIUtil.getFrame(this),
                    "Are you sure to delete?",
                    "Profile Information",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
        if(n == JOptionPane.YES_OPTION)
        {
                setBusyCursor();
                setBtnState(false);
                try
                {
                    String key = jTable3.getValueAt(jTable3.getSelectedRow(), 1).toString();
                    Object ipTrafficProfileTemplate   = storageAPI.getObject(key,"IPTrafficProfileTemplate");
                    if(ipTrafficProfileTemplate != null) {
                        storageAPI.deleteObject(ipTrafficProfileTemplate,key);
                    }
                } catch (Exception e) {
                    setNormalCursor();
                }
            }
        }

    /**
     * Same confirmation and delete for the PM template named in column 1 of the selected jTable2
     * row.
     */
    public void delete1()
    {
        int n = JOptionPane.showConfirmDialog(
                UIUtil.getFrame(this),
                    "Are you sure to delete?",
                    "Profile Information",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
        if(n == JOptionPane.YES_OPTION)
        {
                setBusyCursor();
                setBtnState(false);
                try
                {
                    String key = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
                    Object pmProfileTemplate   = storageAPI.getObject(key,"PMProfileTemplate");
                    if(pmProfileTemplate != null) {
                        storageAPI.deleteObject(pmProfileTemplate,key);
                    }
                } catch (Exception e) {
                    setNormalCursor();
                }
            }
        }

    /**
     * Same confirmation and delete for the line template named in column 1 of the selected jTable1
     * row.
     */
    public void delete0()
    {
        int n = JOptionPane.showConfirmDialog(
                UIUtil.getFrame(this),
                    "Are you sure to delete?",
                    "Profile Information",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
        if(n == JOptionPane.YES_OPTION)
        {
                setBusyCursor();
                setBtnState(false);
                try
                {
                    String key = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
                    Object lineProfileTemplate   = storageAPI.getObject(key,"LineProfileTemplate");
                    if(lineProfileTemplate != null) {
                        storageAPI.deleteObject(lineProfileTemplate,key);
                    }
                } catch (Exception e) {
                    setNormalCursor();
                }
            }
        }

    /**
     * Validates the channel dialog and stores a new template keyed by its ID text. The checks run
     * in order: address range, last octet, table size, blank name, name length, and duplicate ID
     * or name. The first failure shows a message and returns without storing anything.
     */
    public void add4() {
        // The address is split on dots and four parts are parsed. An address with fewer than four
        // parts or with non-numeric text throws here, outside the try block, so the exception
        // leaves the method.
        String[] ipaddr = profilePanel4.ipAddressField1.getText().split(
                "\\.");
        int numip1;
        int numip2;
        int numip3;
        int numip4;
        numip1 = Integer.parseInt(ipaddr[0]);
        numip2 = Integer.parseInt(ipaddr[1]);
        numip3 = Integer.parseInt(ipaddr[2]);
        numip4 = Integer.parseInt(ipaddr[3]);

        //check multicast ip address is valid or not
        if (!(numip1 >= 224 && numip1 < 240) ||
                (numip1 == 224 && numip2 == 0 && numip3 == 0)) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(
                    profilePanel4),
                                          "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!",
                                          "XDSL Profile",
                                          -1, 2, null);
            return;
        } else if (numip4 == 0) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                          "The IP Address is invalid!",
                                          "XDSL Profile", -1, 2, null);
            return;
        }
        // At most 60 channel templates: with 60 rows already listed, the add is refused.
        if (jTable5.getRowCount() >= 60) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                                          "Failed to add Multicast Service Profile. " +
                                          "Maybe there are too many Multicast Service " +
                                          "Profiles in system.", "VLAN Profile", -1,
                                          2, null);
            return;
        }

        //verify the data is whether is blank.
        if (profilePanel4.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          -1, 2, null);
            return;
        }

        // Names are limited to 32 characters.
        if (profilePanel4.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "Multicast Service Profile name is too long! " +
                                          "Its proper length must be no more than 32.",
                                          "Invalid Multicast Service Profile name",
                                          -1, 2, null);
            return;
        }

        //check the iD and name whether are existed.
        if (jTable5.getRowCount() > 0) {
            // This loop checks the ID in column 1 and the name in column 2. An ID match is
            // reported before a name match, and the first matching row ends the method.
            int i;
            for (i = 0; i < jTable5.getRowCount(); i++) {
                if (profilePanel4.jSpinner1.getValue().toString().equals(
                        jTable5.getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(
                            profilePanel4),
                                                  "The ID has existed!",
                                                  "XDSL Profile Template",
                                                  -1, 2, null);
                    return;
                } else if (profilePanel4.jTextField1.getText().equals(
                        jTable5.getValueAt(i, 2).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(
                            profilePanel4),
                                                  "The name has existed!",
                                                  "XDSL Profile Template",
                                                  -1, 2, null);
                    return;
                }
            }
        }

        try {

            // For an Integer spinner value, hashCode returns the int itself, so ID 7 gives the key
            // '7', the same text refreshtable4 shows. An entry already stored under that key ends
            // the method silently.
            MulticastProfileTemplate dbobject = (MulticastProfileTemplate)
                    storageAPI.getObject(
                            "" +
                            profilePanel4.jSpinner1.getValue().hashCode(),
                            "MulticastProfileTemplate");
            if (dbobject != null) {
                return;
            }

            //create objects
            MulticastProfileTemplate multicastObj = new MulticastProfileTemplate();

            //set properties
            multicastObj.setProfileID(profilePanel4.jSpinner1.getValue().
                                      hashCode());
            // Name and address are stored exactly as typed. Rate and priority come from
            // jSpinner2's int value and from the combo index.
            multicastObj.setProfileName(profilePanel4.jTextField1.getText());
            multicastObj.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            multicastObj.setProfileRate(profilePanel4.jSpinner2.getValue().
                                        hashCode());
            multicastObj.setProfilePriority(profilePanel4.jComboBox1.
                                            getSelectedIndex());

            //addto database
            storageAPI.addObject(
                    multicastObj,
                    "" +
                    profilePanel4.jSpinner1.getValue().
                    hashCode()); //store into database
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void add3() {

        // At most 800 service templates: with 800 rows listed in jTable4, the add is refused.
        if (jTable4.getRowCount() >= 800) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                                          "Failed to add Multicast Channel Profile. " +
                                          "Maybe there are too many Multicast Channel " +
                                          "Profiles in system.", "VLAN Profile", -1,
                                          2, null);
            return;
        }

        //verify the data is whether is blank.
        if (profilePanel3.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          -1, 2, null);
            return;
        }

        if (profilePanel3.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "Multicast Channel Profile name is too long! " +
                                          "Its proper length must be no more than 32.",
                                          "Invalid Multicast Channel Profile name",
                                          -1, 2, null);
            return;
        }

        //check the name whether is existed.
        if (jTable4.getRowCount() > 0) {
            int i;
            for (i = 0; i < jTable4.getRowCount(); i++) {
                if (profilePanel3.jTextField1.getText().equals(jTable4.
                        getValueAt(i, 0).
                        toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(
                            profilePanel3),
                                                  "The name has existed!",
                                                  "XDSL Profile Template",
                                                  -1, 2, null);
                    return;
                }
            }
        }

        try {
            // An entry already stored under this name ends the method silently, before the dialog
            // is hidden.
            MulticastServiceProfileTemplate dbobject =
                    (MulticastServiceProfileTemplate)
                    storageAPI.getObject(profilePanel3.jTextField1.getText(),
                                         "MulticastServiceProfileTemplate");
            if (dbobject != null) {
                return;
            }

            //create objects
            MulticastServiceProfileTemplate multicastObj = new
                    MulticastServiceProfileTemplate();

            //set properties
            multicastObj.setProfileName(profilePanel3.jTextField1.getText());

            // Stops any open cell edit so that the last check box click reaches the model before
            // the bitmap is built from the table.
            if (profilePanel3.jTable1.isEditing()) {
                profilePanel3.jTable1.getCellEditor().stopCellEditing();
            }
            // The bitmap's string form is cut to characters 1 to 300 (substring(1, 301)), which
            // drops its first character. A shorter string makes substring throw, and then nothing
            // is stored.
            multicastObj.setProfileBitMap(ProfileListBitmap.
                                          getProfileListBitmap0(profilePanel3.
                    jTable1).toString()
                                          .substring(1, 301));

            //addto repository
            storageAPI.addObject(multicastObj, profilePanel3.jTextField1.getText()); //store into database
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resets the details button and the table selection, then closes the dialog. This happens
        // on every path past validation, including a storage failure.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);

    }

    public void add2() {

        // At most 60 IP traffic templates: with 60 rows listed in jTable3, the add is refused.
        if (jTable3.getRowCount() >= 60) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                                          "Failed to add IP Traffic Profile. " +
                                          "Maybe there are too many IP Traffic Profiles in system.",
                                          "VLAN Profile", -1, 2, null);
            return;
        }

        //verify the data is whether is blank.
        if (profilePanel2.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          -1, 2, null);
            return;
        }

        if (profilePanel2.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "IP Traffic Profile name is too long! " +
                                          "Its proper length must be no more than 32.",
                                          "Invalid IP Traffic Profile name",
                                          -1, 2, null);
            return;
        }

        //check the name whether is existed.
        if (jTable3.getRowCount() > 0) {
            int i;
            for (i = 0; i < jTable3.getRowCount(); i++) {
                if (profilePanel2.jTextField1.getText().equals(jTable3.
                        getValueAt(i, 0).
                        toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(
                            profilePanel2),
                                                  "The name has existed!",
                                                  "XDSL Profile Template",
                                                  -1, 2, null);
                    return;
                }
            }
        }

        try {

            // An entry already stored under this name ends the method silently and the dialog
            // stays open.
            IPTrafficProfileTemplate dbobject = (IPTrafficProfileTemplate)
                    storageAPI.getObject(profilePanel2.jTextField1.getText(),
                                         "IPTrafficProfileTemplate");
            if (dbobject != null) {
                return;
            }

            //create objects
            IPTrafficProfileTemplate ipObj = new IPTrafficProfileTemplate();

            //downstream broadcast filter: first combo box entry maps to 2, any other to 1
            int dsBcastFilter;
            if (profilePanel2.jComboBox3.getSelectedIndex() == 0) {
                dsBcastFilter = 2;
            } else {
                dsBcastFilter = 1;
            }

            //set properties
            ipObj.setProfileName(profilePanel2.jTextField1.getText());
            ipObj.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
            // For an Integer spinner value, hashCode is the value itself, so a rate of 2048 is
            // stored as 2048. Priority and upstream limit are stored as combo indexes, which
            // refreshtable2 and refreshdlg2 read back.
            ipObj.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().
                                      hashCode());
            ipObj.setProfileUsRateLimit(profilePanel2.jComboBox2.
                                        getSelectedIndex());
            ipObj.setProfileDsBcastFilter(dsBcastFilter);

            //addto repository
            storageAPI.addObject(ipObj, profilePanel2.jTextField1.getText()); //store into database
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog closes on every path past validation, even when storing threw.
        profileDlg2.setVisible(false);

    }

    /**
     * Builds a PM template from twelve check box and field pairs. A checked box stores its field's
     * value and an unchecked box stores 0, the value refreshdlg1 and refreshtable1 treat as off.
     */
    public void add1() {

        //verify the data is blank.
        if (profilePanel1.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                                          "Data is blank!",
                                          "XDSL Profile Template",
                                          -1, 2, null);
            return;
        }

        if (profilePanel1.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "PM Profile name is too long! " +
                                          "Its proper length must be no more than 32.",
                                          "Invalid PM Profile name",
                                          -1, 2, null);
            return;
        }

        //check the name whether is existed.
        if (jTable2.getRowCount() > 0) {
            int i;
            for (i = 0; i < jTable2.getRowCount(); i++) {
                if (profilePanel1.jTextField1.getText().equals(jTable2.
                        getValueAt(i, 0).
                        toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(
                            profilePanel1),
                                                  "The name has existed!",
                                                  "XDSL Profile Template",
                                                  -1, 2, null);
                    return;
                }
            }
        }

        try {
            PMProfileTemplate dbobject = (PMProfileTemplate)
                                         storageAPI.getObject(profilePanel1.
                    jTextField1.
                    getText(),
                    "PMProfileTemplate");
            if (dbobject != null) {
                return;
            }

            //create objects
            PMProfileTemplate pmObj = new PMProfileTemplate();

            //set properties
            pmObj.setProfileName(profilePanel1.jTextField1.getText());
            if (profilePanel1.jCheckBox1.isSelected()) {
                // Field values go through toString and parseInt. A non-integer value throws, is
                // printed, and nothing is stored, but the dialog still closes.
                pmObj.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.
                        getValue().toString()));
            } else {
                pmObj.setAtuc15MinES(0);
            }
            if (profilePanel1.jCheckBox2.isSelected()) {
                pmObj.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.
                        getValue().toString()));
            } else {
                pmObj.setAtuc15MinSES(0);
            }
            if (profilePanel1.jCheckBox3.isSelected()) {
                pmObj.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.
                        getValue().toString()));
            } else {
                pmObj.setAtuc15MinUAS(0);
            }
            if (profilePanel1.jCheckBox7.isSelected()) {
                pmObj.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.
                                                      getValue().toString()));
            } else {
                pmObj.setAtur15MinES(0);
            }
            if (profilePanel1.jCheckBox8.isSelected()) {
                pmObj.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.
                        getValue().toString()));
            } else {
                pmObj.setAtur15MinSES(0);
            }
            if (profilePanel1.jCheckBox9.isSelected()) {
                pmObj.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.
                        getValue().toString()));
            } else {
                pmObj.setAtur15MinUAS(0);
            }

            if (profilePanel1.jCheckBox4.isSelected()) {
                pmObj.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.
                                                     getValue().toString()));
            } else {
                pmObj.setAtuc1DayES(0);
            }
            if (profilePanel1.jCheckBox5.isSelected()) {
                pmObj.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.
                        getValue().toString()));
            } else {
                pmObj.setAtuc1DaySES(0);
            }
            if (profilePanel1.jCheckBox6.isSelected()) {
                pmObj.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.
                        getValue().toString()));
            } else {
                pmObj.setAtuc1DayUAS(0);
            }

            if (profilePanel1.jCheckBox10.isSelected()) {
                pmObj.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.
                                                     getValue().toString()));
            } else {
                pmObj.setAtur1DayES(0);
            }
            if (profilePanel1.jCheckBox11.isSelected()) {
                pmObj.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.
                        getValue().toString()));
            } else {
                pmObj.setAtur1DaySES(0);
            }
            if (profilePanel1.jCheckBox12.isSelected()) {
                pmObj.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.
                        getValue().toString()));
            } else {
                pmObj.setAtur1DayUAS(0);
            }

            //addto repository
            storageAPI.addObject(pmObj, profilePanel1.jTextField1.getText()); //store into database
        } catch (Exception e) {
            e.printStackTrace();
        }

        profileDlg1.setVisible(false);

    }
    
//-----------------------------------------------------------------------------------------
//------------------------------1. ADD LINE PROFILE 
//-----------------------------------------------------------------------------------------
 
    public void add0(){
     
        // Validation runs in order: blank name, name over 32 characters, duplicate, min/max rates,
        // then SNR margin order. Each failure shows a message and returns with the dialog still
        // open.
        if(profilePanel0.profileNameTF.getText().equals("")){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return; 
        } else if (profilePanel0.profileNameTF.getText().length() > 32 ) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Line Profile name is too long! Its proper length must be no more than 32.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        
        if(this.jTable1.getRowCount()>0){
            for(int i=0; i<this.jTable1.getRowCount(); i++){
                if (profilePanel0.profileNameTF.getText().equals(this.jTable1.getValueAt(i, 0).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return; 
                }
            }
        }
        
        // Unless jRadioButton3 (rate mode 1) is selected, both rate pairs need min below max:
        // jSpinner1 < jSpinner2 and jSpinner4 < jSpinner5. For example, a min of 32 with a max of
        // 32 is refused because the test uses >=.
        if(!profilePanel0.jRadioButton3.isSelected()){  
            if(profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }
            if(profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }  
        } 
                  
            // With jRadioButton5 (rate mode 3), both ends' margins must strictly fall: jSpinner9 >
            // 10 > 11 > 12 > 13 and jSpinner16 > 17 > 18 > 19 > 20. In the other modes only max >
            // target > min is checked, using spinners 9, 11, 13 and 16, 18, 20.
            if(profilePanel0.jRadioButton5.isSelected()){
            
        /*     
                 ----------------------------  
                |                            |
                |          Maximum           |
                |                            |
                 ----------------------------                
                
                 ------------------------------
                |                              |         
                |          Upshift             |        
                |                              |
                 ------------------------------ 
                  ------------------------------
                 |                              |         
                 |          Target              |        
                 |                              |
                  ------------------------------
                   ------------------------------
                  |                              |    
                  |          Downshift           |
                  |                              |
                   ------------------------------
                   ------------------------------
                  |                              |         
                  |          Minimum             |        
                  |                              |
                   ------------------------------
                        
        */        
            if( profilePanel0.jSpinner9.getValue().hashCode() <=  profilePanel0.jSpinner10.getValue().hashCode() ||
                profilePanel0.jSpinner16.getValue().hashCode() <=  profilePanel0.jSpinner17.getValue().hashCode()) {
                // Margin failures switch the dialog to its second tab so the fields at fault are
                // in view; rate failures switch it to the first tab.
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }  else if(profilePanel0.jSpinner10.getValue().hashCode() <=  profilePanel0.jSpinner11.getValue().hashCode() ||
                profilePanel0.jSpinner17.getValue().hashCode() <=  profilePanel0.jSpinner18.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }  else if(profilePanel0.jSpinner11.getValue().hashCode() <=  profilePanel0.jSpinner12.getValue().hashCode() ||
                profilePanel0.jSpinner18.getValue().hashCode() <=  profilePanel0.jSpinner19.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }  else if(profilePanel0.jSpinner12.getValue().hashCode() <=  profilePanel0.jSpinner13.getValue().hashCode() ||
                profilePanel0.jSpinner19.getValue().hashCode() <=  profilePanel0.jSpinner20.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
                
            }else{        
                        
             /*             
                 ----------------------------  
                |                            |
                |          Maximum           |
                |                            |
                 ----------------------------                
               
                 ----------------------------  
                |                            |
                |          Target            |
                |                            |
                 ---------------------------- 
                
                 ----------------------------
                |                            |
                |          Minimum           |
                |                            |
                 ----------------------------   
             */                  
                        
                if( profilePanel0.jSpinner9.getValue().hashCode() <=  profilePanel0.jSpinner11.getValue().hashCode() ||
                    profilePanel0.jSpinner16.getValue().hashCode() <=  profilePanel0.jSpinner18.getValue().hashCode()) {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Maximum value should be greater than Traget value!");
                    return;
                }  else if(profilePanel0.jSpinner11.getValue().hashCode() <=  profilePanel0.jSpinner13.getValue().hashCode() ||
                    profilePanel0.jSpinner18.getValue().hashCode() <=  profilePanel0.jSpinner20.getValue().hashCode()) {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Traget value should be greater than Minimum value!");
                    return;
                } 
            }
        
        try {
            
            // An entry already stored under this name ends the method silently and leaves the
            // dialog open.
            LineProfileTemplate lineProfile = (LineProfileTemplate)storageAPI.getObject((Object)profilePanel0.profileNameTF.getText(), "LineProfileTemplate");
            if(lineProfile!=null){
                return;
            }
            
            lineProfile = new LineProfileTemplate();
            int type = 0;
            int ratemode =0;
            // Line type code: jRadioButton1 gives 3 and jRadioButton2 gives 2, matching
            // refreshtable0's 3 'Interleave' and 2 'Fast'. With neither selected, 0 is stored.
            if((profilePanel0.jRadioButton1.isSelected())) 
                type = 3;
            else if((profilePanel0.jRadioButton2.isSelected()))
                type = 2;
            
            // Rate mode 1, 2 or 3 comes from jRadioButton3, 4 or 5 and is written to both the ATUC
            // and ATUR sides.
            if((profilePanel0.jRadioButton3.isSelected())) 
                ratemode = 1;
            else if((profilePanel0.jRadioButton4.isSelected()))
                ratemode = 2;
            else if((profilePanel0.jRadioButton5.isSelected()))
                ratemode = 3;
            
            lineProfile.setConfProfileLineType(type);   
            lineProfile.setProfileName(profilePanel0.profileNameTF.getText());
            lineProfile.setAtucConfRateMode(ratemode);
            lineProfile.setAtucConfRateChanRatio(0);          
            lineProfile.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
            lineProfile.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
            lineProfile.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
            lineProfile.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
            lineProfile.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
            lineProfile.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
            lineProfile.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
            lineProfile.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
            lineProfile.setAturConfRateMode(ratemode);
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
            
            // Minimum rates are spinner values times 1000, written to both the fast and the
            // interleave fields: a spinner value of 64 stores 64000.
            lineProfile.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            lineProfile.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            lineProfile.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            lineProfile.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            
            // Overwrites the delays set above: they are kept for jRadioButton1 and set to 0 for
            // jRadioButton2.
            if((profilePanel0.jRadioButton1.isSelected())) {
                lineProfile.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
                lineProfile.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
            } else if((profilePanel0.jRadioButton2.isSelected())) {
                lineProfile.setAtucChanConfMaxInterleaveDelay(0);
                lineProfile.setAturChanConfMaxInterleaveDelay(0);
            } 
               
            // Mode 1 sets the shift margins and shift times to 0 and makes each max rate equal its
            // min rate, taken from jSpinner4 and jSpinner1.
            if((profilePanel0.jRadioButton3.isSelected())) {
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
            } else if((profilePanel0.jRadioButton4.isSelected())) {
                // Mode 2 also sets the shift settings to 0 but takes the max rates from jSpinner5
                // and jSpinner2.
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
            } else if((profilePanel0.jRadioButton5.isSelected())) {
                // Mode 3 keeps the shift settings entered and takes the max rates from jSpinner5
                // and jSpinner2.
                lineProfile.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                lineProfile.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                lineProfile.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
                lineProfile.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
            }             
            storageAPI.addObject((Object)lineProfile, (Object)profilePanel0.profileNameTF.getText());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached after a store or a printed storage error, but not after the silent return for an
        // existing name.
        profileDlg0.setVisible(false);
    }    
    
//--------------------------------------------------------------------------------------------------------------------------
//------------------------------5. MODIFY MULTICAST CHANNEL PROFILE 
//--------------------------------------------------------------------------------------------------------------------------
    
    public void modify4(){
        
        // Uses the same address rule as add4, written as its negation: a first octet outside 224
        // to 239, or 224.0.0.x, is refused, and so is a last octet of 0. Name length and table
        // size are not checked here.
        String[] ip = profilePanel4.ipAddressField1.getText().split("\\.");
               
        int a1 = Integer.parseInt(ip[0]);
        int b1 = Integer.parseInt(ip[1]);
        int c1 = Integer.parseInt(ip[2]);
        int d1 = Integer.parseInt(ip[3]);
        
        if(a1 < 224 || a1 >=240 || (a1==224 && b1==0 && c1 ==0))  {       
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } 
        
        if(d1==0) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The IP Address is invalid!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }  
        
        try {
            // Only an existing entry is updated; with none, the method returns silently. A new
            // template built from the dialog then replaces the stored one under the same key.
            MulticastProfileTemplate lineProfile = (MulticastProfileTemplate)storageAPI.getObject(profilePanel4.jSpinner1.getValue().hashCode()+"","MulticastProfileTemplate");
            if(lineProfile == null ){
                return;
            }
            lineProfile = new MulticastProfileTemplate();
            lineProfile.setProfileID(profilePanel4.jSpinner1.getValue().hashCode()); 
            lineProfile.setProfileName(profilePanel4.jTextField1.getText());        
            lineProfile.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            lineProfile.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
            lineProfile.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
            // The key is the decimal text of the ID, the same form add4 uses and refreshtable4
            // shows.
            storageAPI.updateObject((Object)lineProfile, (Object)new StringBuffer().append("").append(profilePanel4.jSpinner1.getValue().hashCode()).toString());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

//--------------------------------------------------------------------------------------------------------------------------
//------------------------------4. MODIFY MULTICAST SERVICE PROFILE 
//--------------------------------------------------------------------------------------------------------------------------
    
    public void modify3(){
        // Rewrites the stored service template for the dialog's name from the current check boxes,
        // and returns silently if no template exists. On the other paths it then resets the
        // details button and the selection, and closes the dialog.
        try {
            MulticastServiceProfileTemplate lineProfile = (MulticastServiceProfileTemplate)storageAPI.getObject((Object)profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            if(lineProfile==null) return;
            lineProfile = new MulticastServiceProfileTemplate();
            lineProfile.setProfileName(profilePanel3.jTextField1.getText());
            // Commits any value still being typed in a table cell before the bitmap is built from
            // the table. When no cell is being edited this step is skipped.
            if (profilePanel3.jTable1.isEditing()) {
                profilePanel3.jTable1.getCellEditor().stopCellEditing();
            }
            // The bitmap is cut exactly as in add3: characters 1 to 300 of its string form.
            lineProfile.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1, 301));
            storageAPI.updateObject((Object)lineProfile, (Object)profilePanel3.jTextField1.getText());
            
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
    }

//-----------------------------------------------------------------------------------------
//------------------------------6. MODIFY IP Traffic PROFILE 
//-----------------------------------------------------------------------------------------
    
    public void modify2() {
        // Rebuilds the IP traffic template with the same field mapping as add2 and replaces the
        // stored one; it returns silently if the name is not stored.
        try {
            IPTrafficProfileTemplate lineProfile = (IPTrafficProfileTemplate)storageAPI.getObject((Object)profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
            if(lineProfile==null) return;
            lineProfile = new IPTrafficProfileTemplate();
            
            int bc, flt;
            // Broadcast filter combo entry 0 stores 2 and any other entry stores 1, the mapping
            // refreshdlg2 reverses.
            if(profilePanel2.jComboBox3.getSelectedIndex()==0) {
                bc = 2;
                flt = 0;
            } else {
                bc = 1;
                flt = 0;
            }
            
            lineProfile.setProfileName(profilePanel2.jTextField1.getText());
            lineProfile.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
            lineProfile.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
            lineProfile.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
            lineProfile.setProfileDsBcastFilter(bc);
            storageAPI.updateObject((Object)lineProfile, (Object)profilePanel2.jTextField1.getText());
            
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        profileDlg2.setVisible(false);
    }
    
//-----------------------------------------------------------------------------------------
//------------------------------7. MODIFY PM THRESHOLD PROFILE 
//-----------------------------------------------------------------------------------------
    
    
    public void modify1() {
        // Applies the same check box rule as add1 (unchecked stores 0) and replaces the stored PM
        // template under the same name.
        try {
            PMProfileTemplate lineProfile = (PMProfileTemplate)storageAPI.getObject((Object)profilePanel1.jTextField1.getText(), "PMProfileTemplate");
            if(lineProfile==null) return;
            lineProfile = new PMProfileTemplate();
            
            lineProfile.setProfileName(profilePanel1.jTextField1.getText());
            
            if(profilePanel1.jCheckBox1.isSelected())
                lineProfile.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
            else
                lineProfile.setAtuc15MinES(0);
            if(profilePanel1.jCheckBox2.isSelected())
                lineProfile.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
            else
                lineProfile.setAtuc15MinSES(0);
            if(profilePanel1.jCheckBox3.isSelected())
                lineProfile.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
            else
                lineProfile.setAtuc15MinUAS(0);
            
            if(profilePanel1.jCheckBox7.isSelected())
                lineProfile.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
            else
                lineProfile.setAtur15MinES(0);
            if(profilePanel1.jCheckBox8.isSelected())
                lineProfile.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
            else
                lineProfile.setAtur15MinSES(0);
            if(profilePanel1.jCheckBox9.isSelected())
                lineProfile.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
            else
                lineProfile.setAtur15MinUAS(0);
            
            if(profilePanel1.jCheckBox4.isSelected())
                lineProfile.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
            else
                lineProfile.setAtuc1DayES(0);
            if(profilePanel1.jCheckBox5.isSelected())
                lineProfile.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
            else
                lineProfile.setAtuc1DaySES(0);
            if(profilePanel1.jCheckBox6.isSelected())
                lineProfile.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
            else
                lineProfile.setAtuc1DayUAS(0);
            
            if(profilePanel1.jCheckBox10.isSelected())
                lineProfile.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
            else
                lineProfile.setAtur1DayES(0);
            if(profilePanel1.jCheckBox11.isSelected())
                lineProfile.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
            else
                lineProfile.setAtur1DaySES(0);
            if(profilePanel1.jCheckBox12.isSelected())
                lineProfile.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
            else
                lineProfile.setAtur1DayUAS(0);
                
            
            storageAPI.updateObject((Object)lineProfile, (Object)profilePanel1.jTextField1.getText());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        profileDlg1.setVisible(false);
    }
    
    
    /**
     * Warning box with a single default button over the owning frame; used for validation messages
     * and by the download thread.
     */
    public void showMessage(String str) {
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), str, "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
    }

	// ----------------------
	// Local Method
	// ----------------------
	public void modify0() {
		// Check the validation of input
		if (profilePanel0.profileNameTF.getText().equals("")) {
			// Validation matches add0 except that name length and duplicates are not checked,
			// since an existing entry is being rewritten under its own name.
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		if (!profilePanel0.jRadioButton3.isSelected()) {
			// Both rate pairs are tested in one condition, with the same >= refusal as add0.
			if (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode() || profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}

		if (profilePanel0.jRadioButton5.isSelected()) {
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode() || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			} else if (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode() || profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode() || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			} else if (profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode() || profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		} else {
			if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode() || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			} else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode() || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}

		try {
			// A template must already be stored under this name. The one built below replaces it,
			// using the same field mapping and mode rules as add0.
			LineProfileTemplate templ = (LineProfileTemplate) storageAPI.getObject(profilePanel0.profileNameTF.getText(), "LineProfileTemplate");

			if (templ == null)
				return;

			LineProfileTemplate t = new LineProfileTemplate();

			// line type
			int type = 0;
			int mode = 0;

			if (profilePanel0.jRadioButton1.isSelected())
				type = 3;
			else if (profilePanel0.jRadioButton2.isSelected())
				type = 2;

			// adsl rate mode
			if (profilePanel0.jRadioButton3.isSelected())
				mode = 1;
			else if (profilePanel0.jRadioButton4.isSelected())
				mode = 2;
			else if (profilePanel0.jRadioButton5.isSelected())
				mode = 3;

			t.setConfProfileLineType(type);
			t.setProfileName(profilePanel0.profileNameTF.getText());
			t.setAtucConfRateMode(mode);
			t.setAtucConfRateChanRatio(0);
			t.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
			t.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
			t.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
			t.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
			t.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
			t.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
			t.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
			t.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
			t.setAturConfRateMode(mode);
			t.setAturConfRateChanRatio(0);
			t.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
			t.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
			t.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
			t.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
			t.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
			t.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
			t.setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
			t.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
			t.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());
			t.setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());
			t.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			t.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
			t.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			t.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);

			if (profilePanel0.jRadioButton1.isSelected()) {
				t.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
				t.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
			} else if (profilePanel0.jRadioButton2.isSelected()) {
				t.setAtucChanConfMaxInterleaveDelay(0);
				t.setAturChanConfMaxInterleaveDelay(0);
			}

			if (profilePanel0.jRadioButton3.isSelected()) {
				t.setAtucConfDownshiftSnrMgn(0);
				t.setAtucConfUpshiftSnrMgn(0);
				t.setAtucConfMinDownshiftTime(0);
				t.setAtucConfMinUpshiftTime(0);
				t.setAturConfDownshiftSnrMgn(0);
				t.setAturConfUpshiftSnrMgn(0);
				t.setAturConfMinDownshiftTime(0);
				t.setAturConfMinUpshiftTime(0);
				t.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				t.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
				t.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
				t.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
			} else if (profilePanel0.jRadioButton4.isSelected()) {
				t.setAtucConfDownshiftSnrMgn(0);
				t.setAtucConfUpshiftSnrMgn(0);
				t.setAtucConfMinDownshiftTime(0);
				t.setAtucConfMinUpshiftTime(0);
				t.setAturConfDownshiftSnrMgn(0);
				t.setAturConfUpshiftSnrMgn(0);
				t.setAturConfMinDownshiftTime(0);
				t.setAturConfMinUpshiftTime(0);
				t.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				t.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				t.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
				t.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			} else if (profilePanel0.jRadioButton5.isSelected()) {
				t.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				t.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
				t.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
				t.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
			}

			storageAPI.updateObject(t, profilePanel0.profileNameTF.getText());
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		// Close dialog
		profileDlg0.setVisible(false);
	}

	
	// ---------------------
	// Trigger Event
	// ---------------------
	public void refreshBtn_actionPerformed(ActionEvent e) {
		// The reload runs on the query thread, not on the event thread.
		startQueryThread();
	}

	// Collects the names of the checked rows in the table of the current panel
	public Vector getSelectedProfile(int panelType) {
		// Get the table
		DefaultTableModel model;
		// For the current panel, each row whose column 0 is true adds the text of column 1: the
		// name for jTable3 and jTable4, the channel ID for jTable5. Those are the values each
		// addNewProfile compares against. Any other panel gives an empty Vector.
		Vector selectedProfile = new Vector();

		if (panel == 2) {
			model = (DefaultTableModel) jTable3.getModel();
			// Check input data
			if (model.getRowCount() != 0) {
				// Get the selected template name
				for (int i = 0; i < model.getRowCount(); i++) {
					if (((Boolean) model.getValueAt(i, 0)).booleanValue() == true) {
						selectedProfile.add(model.getValueAt(i, 1).toString());
					}
				}
			}
		} else if (panel == 4) {
			model = (DefaultTableModel) jTable5.getModel();
			// Check input data
			if (model.getRowCount() != 0) {
				// Get the selected template name
				for (int i = 0; i < model.getRowCount(); i++) {
					if (((Boolean) model.getValueAt(i, 0)).booleanValue() == true) {
						selectedProfile.add(model.getValueAt(i, 1).toString());
					}
				}
			}
		} else if (panel == 3) {
			model = (DefaultTableModel) jTable4.getModel();
			// Check input data
			if (model.getRowCount() != 0) {
				// Get the selected template name
				for (int i = 0; i < model.getRowCount(); i++) {
					if (((Boolean) model.getValueAt(i, 0)).booleanValue() == true) {
						selectedProfile.add(model.getValueAt(i, 1).toString());
					}
				}
			}
		}
		// The size and contents of the selection are printed to standard output.
		System.out.println("selectedProfile.size(): " + selectedProfile.size());
		System.out.println("selectedProfile: " + selectedProfile);
		return selectedProfile;
	}

	public void templateBtn_actionPerformed(ActionEvent e) {
		// Starts at NO, so on a panel other than 2, 3 or 4 no prompt appears and the check below
		// returns.
		int answer = JOptionPane.NO_OPTION;
		if (panel == 3) {
			answer = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Multicast Service porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		} else if (panel == 4) {
			answer = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Multicast Channel porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		} else if (panel == 2) {
			answer = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no IP Traffic porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		}

		if (answer != JOptionPane.YES_OPTION) {
			return;
		}

		// The download runs on a worker thread so the event thread stays free while SNMP answers
		// are awaited. Every path ends by re-enabling the buttons, restoring the cursor and
		// setting the progress bar.
		Thread thr = new Thread(new Runnable() {
			public void run() {
				VLANProfileTemplate_Screen.this.setBusyCursor();
				VLANProfileTemplate_Screen.this.setBtnState(false);
				Vector selectedProfile = getSelectedProfile(VLANProfileTemplate_Screen.this.panel);
				// With no checked rows, a message is shown, the controls are restored and the bar
				// is reset to 0.
				if (selectedProfile == null || selectedProfile.size() == 0) {
					// Write message to message box
					showMessage("No profile template in table is selected.\n" + "Please secleted some profile templates first!");
					VLANProfileTemplate_Screen.this.setBtnState(true);
					VLANProfileTemplate_Screen.this.setNormalCursor();
					jProgressBar1.setValue(0);
					return;
				}
				// Set the maximum of progress bar
				jProgressBar1.setMaximum(selectedProfile.size());
				// Check if there are external tables existed
				if (panel == 3) {
					// The probe result decides the path: -1 means the query failed and its error
					// has already been shown, 1 means the device table already has a row and
					// nothing is sent, and 0 means it is empty and the download goes ahead.
					int state = hasMulticastServiceProfile();
					// If the query is failed? Response timeout
					if (state == -1) {
						VLANProfileTemplate_Screen.this.setBtnState(true);
						VLANProfileTemplate_Screen.this.setNormalCursor();
						jProgressBar1.setValue(jProgressBar1.getMaximum());
						return;
					} else if (state == 1) {
						showDialog("Please delete all Line profiles in profile list at first!");
						VLANProfileTemplate_Screen.this.setBtnState(true);
						VLANProfileTemplate_Screen.this.setNormalCursor();
						jProgressBar1.setValue(jProgressBar1.getMaximum());
						return;
					} else if (state == 0) {
						// Downloads only the stored templates whose names were checked; the result
						// decides between the failure and finished messages.
						if (!addNewProfile3(selectedProfile)) {
							showDialog("Download to NE failed!");
							VLANProfileTemplate_Screen.this.setBtnState(true);
							VLANProfileTemplate_Screen.this.setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						} else {
							showDialog("Download to NE finished!");
							VLANProfileTemplate_Screen.this.setBtnState(true);
							VLANProfileTemplate_Screen.this.setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						}
					}
				} else if (panel == 4) {
					// The channel panel follows the same three-way probe, then calls
					// addNewProfile4 with the checked IDs.
					int state = hasMulticastChannelProfile();
					// If the query is failed? Response timeout
					if (state == -1) {
						VLANProfileTemplate_Screen.this.setBtnState(true);
						VLANProfileTemplate_Screen.this.setNormalCursor();
						jProgressBar1.setValue(jProgressBar1.getMaximum());
						return;
					} else if (state == 1) {
						showDialog("Please delete all Line profiles in profile list at first!");
						VLANProfileTemplate_Screen.this.setBtnState(true);
						VLANProfileTemplate_Screen.this.setNormalCursor();
						jProgressBar1.setValue(jProgressBar1.getMaximum());
						return;
					} else if (state == 0) {
						if (!addNewProfile4(selectedProfile)) {
							showDialog("Download to NE failed!");
							VLANProfileTemplate_Screen.this.setBtnState(true);
							VLANProfileTemplate_Screen.this.setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						} else {
							showDialog("Download to NE finished!");
							VLANProfileTemplate_Screen.this.setBtnState(true);
							VLANProfileTemplate_Screen.this.setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						}
					}
				} else if (panel == 2) {
					// The IP traffic panel follows the same three-way probe, then calls
					// addNewProfile2 with the checked names.
					int state = hasIpTrafficProfile();
					// If the query is failed? Response timeout
					if (state == -1) {
						VLANProfileTemplate_Screen.this.setBtnState(true);
						VLANProfileTemplate_Screen.this.setNormalCursor();
						jProgressBar1.setValue(jProgressBar1.getMaximum());
						return;
					} else if (state == 1) {
						showDialog("Please delete all Line profiles in profile list at first!");
						VLANProfileTemplate_Screen.this.setBtnState(true);
						VLANProfileTemplate_Screen.this.setNormalCursor();
						jProgressBar1.setValue(jProgressBar1.getMaximum());
						return;
					} else if (state == 0) {
						if (!addNewProfile2(selectedProfile)) {
							showDialog("Download to NE failed!");
							VLANProfileTemplate_Screen.this.setBtnState(true);
							VLANProfileTemplate_Screen.this.setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						} else {
							showDialog("Download to NE finished!");
							VLANProfileTemplate_Screen.this.setBtnState(true);
							VLANProfileTemplate_Screen.this.setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						}
					}
				}
			}
		});
		thr.start();
	}

	/**
	 * Plain information box over the owning frame, used for the download's outcome.
	 */
	public void showDialog(String message) {
		JOptionPane.showMessageDialog(UIUtil.getFrame(this), message);
	}

	// Check if there are external tables existed
	public int hasMulticastServiceProfile() {
		
		// A get-next on the column OID returns the first object after it. If that object's OID
		// still starts with the column prefix plus '.', the column has at least one row; otherwise
		// the walk has left the column. A null or SnmpNull result means the query failed.
		String oid = ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6";
		Object result = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
		// Query is failed
		if (result == null || result instanceof SnmpNull) {
			// If error code is 22? Response time out
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			} else if (miniDslamUtil.getLastErrorString() != null) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
			}
			return -1;
		}
		// A successful get-next result is a single SnmpVarBind.
		SnmpVarBind rs = (SnmpVarBind) result;
		String currentOID = rs.getObjectID().toString();
		if (currentOID.startsWith(oid + ".")) { // contains content
			return 1;
		}
		return 0; // empty
	}

	/**
	 * Same get-next test as hasMulticastServiceProfile on another column: 1 when a row exists, 0
	 * when none exists, and -1 after showing an error when the query fails.
	 */
	public int hasMulticastChannelProfile() {
		
		String oid = ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3";
		Object result = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
		// Query is failed
		if (result == null || result instanceof SnmpNull) {
			// If error code is 22? Response time out
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			} else if (miniDslamUtil.getLastErrorString() != null) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
			}
			return -1;
		}
		SnmpVarBind rs = (SnmpVarBind) result;
		String currentOID = rs.getObjectID().toString();
		if (currentOID.startsWith(oid + ".")) { // contains content
			return 1;
		}
		return 0; // empty
	}

    // Returns 1 if the device has an IP traffic profile row, 0 if not, -1 on query failure.
    public int hasIpTrafficProfile() {
        // The prefix test appends '.', so a row OID such as the column OID followed by '.65'
        // counts, while a neighbouring column whose number merely starts with 5, such as
        // '...1.50', does not.
        String mibOid = "" + ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5";
        Object data = miniDslamUtil.queryValues(mibOid, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
        if (data == null || data instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else if (miniDslamUtil.getLastErrorString() != null) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
            }
            return -1;
        }
        SnmpVarBind snmpVarBind = (SnmpVarBind) data;
        String tmpString = snmpVarBind.getObjectID().toString();
        if(tmpString.startsWith(mibOid + ".")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Sends every stored line template to the device, one multi-value set per template, without
     * waiting for the results, which still arrive at setResult. Each OID is a column prefix
     * followed by the profile name encoded by SNMPUtil.strToOid, so the row index is the name.
     */
    public void addNewProfile0() {
        try {
            Vector dataVector = storageAPI.getObjects("LineProfileTemplate", null);
            if (dataVector == null || dataVector.size() == 0) {
                return;
            }
            SnmpVarBind snmpVarBind = null;
            int index = 0;
            Iterator iter = dataVector.iterator();
            while (iter.hasNext()) {
                index++;
                LineProfileTemplate lineProfileTemplate = (LineProfileTemplate) iter.next();
                // The 32 values pair with the 32 OIDs by position, so reordering one array without
                // the other writes values into the wrong columns. Rates are sent as SnmpGauge,
                // everything else as SnmpInt, and the final 1 goes to the last OID.
                SnmpVar varList[] = {
                    new SnmpInt(lineProfileTemplate.getConfProfileLineType()),
                    new SnmpInt(lineProfileTemplate.getAtucConfMaxNominalPSD()),
                    new SnmpInt(lineProfileTemplate.getAturConfMaxNominalPSD()),
                    new SnmpInt(lineProfileTemplate.getAtucConfRateMode()),
                    new SnmpInt(lineProfileTemplate.getAtucConfRateChanRatio()),
                    new SnmpInt(lineProfileTemplate.getAtucConfTargetSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAtucConfMaxSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAtucConfMinSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAtucConfDownshiftSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAtucConfUpshiftSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAtucConfMinUpshiftTime()),
                    new SnmpInt(lineProfileTemplate.getAtucConfMinDownshiftTime()),
                    new SnmpGauge(lineProfileTemplate.getAtucChanConfFastMinTxRate()),
                    new SnmpGauge(lineProfileTemplate.getAtucChanConfInterleaveMinTxRate()),
                    new SnmpGauge(lineProfileTemplate.getAtucChanConfFastMaxTxRate()),
                    new SnmpGauge(lineProfileTemplate.getAtucChanConfInterleaveMaxTxRate()),
                    new SnmpInt(lineProfileTemplate.getAtucChanConfMaxInterleaveDelay()),
                    new SnmpInt(lineProfileTemplate.getAturConfRateMode()),
                    new SnmpInt(lineProfileTemplate.getAturConfRateChanRatio()),
                    new SnmpInt(lineProfileTemplate.getAturConfTargetSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAturConfMaxSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAturConfMinSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAturConfDownshiftSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAturConfUpshiftSnrMgn()),
                    new SnmpInt(lineProfileTemplate.getAturConfMinUpshiftTime()),
                    new SnmpInt(lineProfileTemplate.getAturConfMinDownshiftTime()),
                    new SnmpGauge(lineProfileTemplate.getAturChanConfFastMinTxRate()),
                    new SnmpGauge(lineProfileTemplate.getAturChanConfInterleaveMinTxRate()),
                    new SnmpGauge(lineProfileTemplate.getAturChanConfFastMaxTxRate()),
                    new SnmpGauge(lineProfileTemplate.getAturChanConfInterleaveMaxTxRate()),
                    new SnmpInt(lineProfileTemplate.getAturChanConfMaxInterleaveDelay()),
                    new SnmpInt(1)
                };
                String oids[] = {
                    "" + ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName())
                };
                // index numbers each template's task label, starting at 1.
                miniDslamUtil.setValues(oids, varList, SNMPUtil.SET_MULTIPLE_VALUE, "New Line Profile Add" + index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for PM templates: every stored template is sent without waiting, and each row
     * index is the encoded profile name.
     */
    public void addNewProfile1() {
        try {
            Vector dataVector = storageAPI.getObjects("PMProfileTemplate", null);
            if (dataVector == null || dataVector.size() == 0) {
                return;
            }
            SnmpVarBind snmpVarBind = null;
            int index = 0;
            Iterator iter = dataVector.iterator();
            while (iter.hasNext()) {
                index++;
                PMProfileTemplate pmProfileTemplate = (PMProfileTemplate) iter.next();
                // The 13 values pair with the 13 OIDs by position. Their order differs from the
                // getter groups, for example the first value, the ATUC 1-day SES, goes to the
                // first OID.
                SnmpVar varList[] = {
                    new SnmpInt(pmProfileTemplate.getAtuc1DaySES()),
                    new SnmpInt(pmProfileTemplate.getAtuc1DayES()),
                    new SnmpInt(pmProfileTemplate.getAtuc1DayUAS()),
                    new SnmpInt(pmProfileTemplate.getAtur1DayES()),
                    new SnmpInt(pmProfileTemplate.getAtur1DaySES()),
                    new SnmpInt(pmProfileTemplate.getAtur1DayUAS()),
                    new SnmpInt(pmProfileTemplate.getAtuc15MinSES()),
                    new SnmpInt(pmProfileTemplate.getAtuc15MinUAS()),
                    new SnmpInt(pmProfileTemplate.getAtur15MinSES()),
                    new SnmpInt(pmProfileTemplate.getAtur15MinUAS()),
                    new SnmpInt(pmProfileTemplate.getAtuc15MinES()),
                    new SnmpInt(pmProfileTemplate.getAtur15MinES()),
                    new SnmpInt(1)
                };
                String oids[] = {
                    ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName()),
                    ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName())
                };
                miniDslamUtil.setValues(oids, varList, SNMPUtil.SET_MULTIPLE_VALUE, "New PM Profile Add" + index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the IP traffic templates whose names are in activeNames, one set per template, and
     * waits for each result before sending the next. It returns false if storage gives null, a set
     * fails or times out, or anything throws; otherwise it returns true, including when no name
     * matched.
     */
    public boolean addNewProfile2(Vector activeNames) {
        try {
            Vector dataVector = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (dataVector == null) {
                return false;
            }
            SnmpVarBind snmpVarBind = null;
            int index = 0;
            Iterator iter = dataVector.iterator();
            while (iter.hasNext()) {
                index++;
                IPTrafficProfileTemplate ipProfileTemplate = (IPTrafficProfileTemplate) iter.next();
                // index counts every stored template, matched or not, so the progress value is the
                // template's position in storage.
                if (!activeNames.contains(ipProfileTemplate.getProfileName())) {
                    continue;
                }
                System.out.println("Downloading IPTrafficProfileTemplate: " + ipProfileTemplate.getProfileName());
                // The five values pair with the five OIDs by position. The 4 goes to the column
                // that hasIpTrafficProfile probes, followed by priority, max downstream rate,
                // upstream limit index and broadcast filter.
                SnmpVar varList[] = {
                    new SnmpInt(4),
                    new SnmpInt(ipProfileTemplate.getProfileDsPriority()),
                    new SnmpInt(ipProfileTemplate.getProfileMaxDsRate()),
                    new SnmpInt(ipProfileTemplate.getProfileUsRateLimit()),
                    new SnmpInt(ipProfileTemplate.getProfileDsBcastFilter())
                };
                String oids[] = {
                    "" + ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5." + SNMPUtil.strToOid(ipProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4." + SNMPUtil.strToOid(ipProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3." + SNMPUtil.strToOid(ipProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2." + SNMPUtil.strToOid(ipProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.6." + SNMPUtil.strToOid(ipProfileTemplate.getProfileName())
                };
                // wait and error are reset before each set so that waitForResponce sees only this
                // set's outcome.
                wait = true;
                error = false;
                miniDslamUtil.setValues(oids, varList, SNMPUtil.SET_MULTIPLE_VALUE, "" + "New IP Profile Add" + index);
                // The first failed or timed-out set stops the loop, and templates later in storage
                // are not sent.
                if (!waitForResponce()) {
                    return false;
                }
                jProgressBar1.setValue(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same awaited loop for service templates, matched by name. The stored bitmap is sent wrapped
     * in ProfileListBitmap.
     */
    public boolean addNewProfile3(Vector activeNames) {
        try {
            Vector dataVector = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (dataVector == null) {
                return false;
            }
            SnmpVarBind snmpVarBind = null;
            int index = 0;
            Iterator iter = dataVector.iterator();
            while (iter.hasNext()) {
                index++;
                MulticastServiceProfileTemplate multicastServiceProfileTemplate = (MulticastServiceProfileTemplate) iter.next();
                if (!activeNames.contains(multicastServiceProfileTemplate.getProfileName())) {
                    continue;
                }
                System.out.println("Downloading MulticastServiceProfileTemplate: " + multicastServiceProfileTemplate.getProfileName());
                SnmpVar varList[] = {
                    new SnmpInt(4),
                    new ProfileListBitmap(multicastServiceProfileTemplate.getProfileBitMap()),
                    new SnmpInt(1)
                };
                // The first and third OIDs are the same column, written with 4 and then 1 in one
                // set request.
                String oids[] = {
                    ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3." + SNMPUtil.strToOid(multicastServiceProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2." + SNMPUtil.strToOid(multicastServiceProfileTemplate.getProfileName()),
                    ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3." + SNMPUtil.strToOid(multicastServiceProfileTemplate.getProfileName())
                };
                wait = true;
                error = false;
                miniDslamUtil.setValues(oids, varList, SNMPUtil.SET_MULTIPLE_VALUE, "" + "New Multicast Service Profile Add" + index);
                if (!waitForResponce()) {
                    return false;
                }
                jProgressBar1.setValue(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same awaited loop for channel templates, matched by ID text because getSelectedProfile
     * collects jTable5's ID column. The row index is the numeric ID itself, so ID 7 appends '.7'.
     */
    public boolean addNewProfile4(Vector activeNames) {
        try {
            Vector dataVector = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (dataVector == null) {
                return false;
            }
            SnmpVarBind snmpVarBind = null;
            int index = 0;
            Iterator iter = dataVector.iterator();
            while (iter.hasNext()) {
                index++;
                MulticastProfileTemplate multicastProfileTemplate = (MulticastProfileTemplate) iter.next();
                if (!activeNames.contains("" + multicastProfileTemplate.getProfileID())) {
                    continue;
                }
                System.out.println("Downloading MulticastProfileTemplateID: " + multicastProfileTemplate.getProfileID());
                // The name is sent as an SnmpString and the address as an SnmpIpAddress; priority
                // and rate are sent as SnmpInt.
                SnmpVar varList[] = {
                    new SnmpString(multicastProfileTemplate.getProfileName()),
                    new SnmpIpAddress(multicastProfileTemplate.getProfileIPAddress()),
                    new SnmpInt(multicastProfileTemplate.getProfilePriority()),
                    new SnmpInt(multicastProfileTemplate.getProfileRate()),
                    new SnmpInt(1)
                };
                String oids[] = {
                    (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2.") + multicastProfileTemplate.getProfileID(),
                    (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3.") + multicastProfileTemplate.getProfileID(),
                    (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5.") + multicastProfileTemplate.getProfileID(),
                    (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4.") + multicastProfileTemplate.getProfileID(),
                    (".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6.") + multicastProfileTemplate.getProfileID()
                };
                wait = true;
                error = false;
                miniDslamUtil.setValues(oids, varList, SNMPUtil.SET_MULTIPLE_VALUE, "" + "New Multicast Profile Add" + index);
                if (!waitForResponce()) {
                    return false;
                }
                jProgressBar1.setValue(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Reads every row of one line-profile column and sends a set of 6 to each row's OID, without
     * waiting between sets.
     */
    public void deleteOldProfile0() {
        String lineProfileRowStatusOid = "" + ".1.3.6.1.2.1.10.94.1.1.14.1.30";
        String[] oids = {lineProfileRowStatusOid};
        try {
            Object data = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (data == null || data instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                // After a failed query, the method returns only when there is no error string.
                // Otherwise it shows the error and goes on, and a null result then skips the loop.
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
            }
            SnmpVarBind snmpVarBind[][] = (SnmpVarBind[][]) data;
            if (snmpVarBind != null && snmpVarBind.length > 0) {
                for (int i = 0; i < snmpVarBind.length; i++) {
                    // Row status 6 (destroy) removes each existing line profile row
                    SnmpVar varList[] = {new SnmpInt(6)};
                    // Element 0 of each returned row carries that row's full OID, so the set
                    // targets exactly that row.
                    String oids0[] = {snmpVarBind[i][0].getObjectID().toString()};
                    miniDslamUtil.setValues(oids0, varList, SNMPUtil.SET_MULTIPLE_VALUE, "Old Line Profile Delete" + (i + 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Same read-and-set-6 pass over a PM profile column, again without waiting between sets.
	 */
	public void deleteOldProfile1(){
		
		String[] targetOIDs = {".1.3.6.1.2.1.10.94.1.1.15.1.20"};
		try {
			Object result = miniDslamUtil.queryValues(targetOIDs, null,
					SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (result == null || result instanceof SnmpNull) {

				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil
							.getLastErrorString(), 0);
				}

				if (miniDslamUtil.getLastErrorString() == null) {
					return;
				}
			}

			SnmpVarBind[][] vars = (SnmpVarBind[][]) result;
			
			if( vars != null){
				if( vars.length>0){
					for(int i=0;i < vars.length;i++){
						
						SnmpVar[] values = {
								new SnmpInt(6) };
						String[] targetOIDs1 = { vars[i][0].getObjectID().toString()};
						miniDslamUtil.setValues(targetOIDs1, values, SNMPUtil.SET_MULTIPLE_VALUE, "Old PM Profile Delete"+(i+1));				
					}		
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * Removes IP traffic rows on the device that nothing refers to. It first collects the
	 * non-empty values of another device column as references, then walks the IP traffic rows:
	 * names that are referenced go into the returned Vector, and every other row gets a set of 6
	 * followed by a wait.
	 */
	public Vector deleteOldProfile2(){
		
		Vector mainProfile = new Vector();
		Properties tempProfile = new Properties();
		try {
			
			Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.11.1.1.8", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (result != null && !(result instanceof SnmpNull)) {
				SnmpVarBind[][] vars = (SnmpVarBind[][])result;				
				for( int i = 0;i < vars.length;i++){
					// Empty values are skipped, so they never count as references.
					if( vars[i][0].getVariable().toString().equals("")){
						
					}else{
						tempProfile.setProperty(vars[i][0].getVariable().toString(), "true");
					}
				}
				
			}else{
				// Both branches are empty: a failed first query just leaves the reference set
				// empty, and every profile row read below is then deleted.
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					
				} else if (miniDslamUtil.getLastErrorString() != null) {
					
				}
			}			
			
			
			String[] targetOIDs = {".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5"};
			Object result1 = miniDslamUtil.queryValues(targetOIDs, null,
					SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (result1 == null || result1 instanceof SnmpNull) {

				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil
							.getLastErrorString(), 0);
				}

				if (miniDslamUtil.getLastErrorString() == null) {
					return mainProfile;
				}
			}

			SnmpVarBind[][] vars = (SnmpVarBind[][]) result1;
			if( vars != null){
				if( vars.length>0){
					for(int i=0;i < vars.length;i++){
						
						// profile name is encoded as characters in the OID suffix
						int[] value = vars[i][0].getObjectID().toIntArray();
						String mainProfileName = "";
						for(int k = 14;k < value.length;k++){
							mainProfileName+=String.valueOf((char)(byte)value[k]);
						}
						// A name that is still referenced is kept and returned; any other row is
						// set to 6.
						if( tempProfile.getProperty(mainProfileName) != null ){
							mainProfile.add(mainProfileName);
						}else{
							SnmpVar[] values = {
									new SnmpInt(6) };
							String[] targetOIDs1 = { vars[i][0].getObjectID().toString()};
							wait = true;error=false;
							miniDslamUtil.setValues(targetOIDs1, values, SNMPUtil.SET_MULTIPLE_VALUE, "Old IP Profile Delete"+(i+1));	
			            	// A failed or timed-out set ends the pass and returns null instead of
			            	// the partial list.
			            	if(!waitForResponce()){
			            		return null;
			            	}
						}
					}		
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mainProfile;
	}
	
	/**
	 * Same clean-up for multicast service rows: references come from another device column, and
	 * service rows whose decoded names are not among them are set to 6, with a wait after each
	 * set.
	 */
	public Vector deleteOldProfile3(){
		
		Vector mainProfile = new Vector();
		Properties tempProfile = new Properties();
		try {
			
			// A failed reference query leaves the set empty, which marks every service row read
			// below for deletion.
			Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.5.2.1.5", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (result != null && !(result instanceof SnmpNull)) {
				SnmpVarBind[][] vars = (SnmpVarBind[][])result;				
				for( int i = 0;i < vars.length;i++){
					if( vars[i][0].getVariable().toString().equals("")){
						
					}else{
						tempProfile.setProperty(vars[i][0].getVariable().toString(), "true");
					}
				}
				
			}else{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					
				} else if (miniDslamUtil.getLastErrorString() != null) {
					
				}
			}			
			
			
			String[] targetOIDs = {".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3"};
			Object result1 = miniDslamUtil.queryValues(targetOIDs, null,
					SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (result1 == null || result1 instanceof SnmpNull) {

				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil
							.getLastErrorString(), 0);
				}

				if (miniDslamUtil.getLastErrorString() == null) {
					return mainProfile;
				}
			}

			SnmpVarBind[][] vars = (SnmpVarBind[][]) result1;
			if( vars != null){
				if( vars.length>0){
					for(int i=0;i < vars.length;i++){
						
						// profile name is encoded as characters in the OID suffix
						int[] value = vars[i][0].getObjectID().toIntArray();
						String mainProfileName = "";
						for(int k = 14;k < value.length;k++){
							mainProfileName+=String.valueOf((char)(byte)value[k]);
						}
						// The service column OID also has 14 sub-identifiers, so the name decoding
						// starts at the same position as in the IP traffic pass.
						if( tempProfile.getProperty(mainProfileName) != null ){
							mainProfile.add(mainProfileName);
						}else{
							SnmpVar[] values = {
									new SnmpInt(6) };
							String[] targetOIDs1 = { vars[i][0].getObjectID().toString()};
							wait = true;
							error = false;
							miniDslamUtil.setValues(targetOIDs1, values, SNMPUtil.SET_MULTIPLE_VALUE, "Old Multicast Service Profile Delete"+(i+1));	
			            	if(!waitForResponce()){
			            		return null;
			            	}
						}
					}		
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mainProfile;
	}
	
	/**
	 * Collects the channel IDs that any service row's bitmap refers to, then reads two channel
	 * columns per row and sets 6 on each channel row whose second column value is not referenced,
	 * waiting after every set.
	 */
	public Vector deleteOldProfile4(){
		
		Vector mainProfile = new Vector();
		Properties tempProfile = new Properties();
		try {			
			
			Object result1 = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (result1 != null && !(result1 instanceof SnmpNull)) {
				SnmpVarBind[][] vars = (SnmpVarBind[][])result1;
				Vector temp = null;	
				for( int i = 0;i < vars.length;i++){
					
					// BitMaptoChannel1 turns one bitmap into a list of channel IDs, and each ID
					// becomes a key of tempProfile.
					temp = MulticastServiceProfileBitMap.BitMaptoChannel1(vars[i][0].getVariable().toString());
					if(!temp.isEmpty()){
						// lastIndexOf(lastElement()) is always size() - 1, because the last
						// element's last occurrence is the final slot, so the loop adds every
						// entry.
						for(int j = 0; j <= temp.lastIndexOf(temp.lastElement());j++){					
							tempProfile.setProperty(temp.get(j).toString(), "true");
						}				
					}
				}
			}else{
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					
				} else if (miniDslamUtil.getLastErrorString() != null) {
					
				}
			}			
			
			// Two columns are read per row: element 0 supplies the OID to set and element 1
			// supplies the channel value that is compared with the references.
			String[] targetOIDs = {".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6",".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1"};
			Object result = miniDslamUtil.queryValues(targetOIDs, null,
					SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (result == null || result instanceof SnmpNull) {

				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", miniDslamUtil
							.getLastErrorString(), 0);
				}

				if (miniDslamUtil.getLastErrorString() == null) {
					return mainProfile;
				}
			}

			SnmpVarBind[][] vars = (SnmpVarBind[][]) result;
			if( vars != null){
				if( vars.length>0){
					for(int i=0;i < vars.length;i++){							
						
						// The comparison is on text, so a reference is kept only if its string
						// form exactly matches the value read from the device.
						String channel = vars[i][1].getVariable().toString();
						if( tempProfile.getProperty(channel) != null ){
							mainProfile.add(channel);
						}else{
							SnmpVar[] values = {
									new SnmpInt(6) };
							String[] targetOIDs1 = { vars[i][0].getObjectID().toString()};
							wait = true;
							error = false;
							miniDslamUtil.setValues(targetOIDs1, values, SNMPUtil.SET_MULTIPLE_VALUE, "Old Multicast Profile Delete"+(i+1));	
			            	if(!waitForResponce()){
			            		return null;
			            	}
						}
					}		
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mainProfile;
	}	

	
	/**
	 * Sends the current tab's table to the shared export dialog: a title and the default header
	 * from props, then one row of column names followed by the table rows.
	 */
	public void exportBtn_actionPerformed(ActionEvent ae) {
		ExportDialog export = ExportDialog.getInstance(UIUtil
				.getWindow(this));
		Vector exportHeader = new Vector();
		Vector exportData = new Vector();
		
		// The tab indexes match jbInit: 0 is jTable3, 2 is jTable4 and 1 is jTable5.
		if( jTabbedPane1.getSelectedIndex() == 0){
			
			export.addExportHeader("Title","IP Traffic Profile Template");
			export.addDefaultExportHeader(props);
			
			DefaultTableModel dm = (DefaultTableModel) jTable3.getModel();
			// getDataVector returns the model's own row vectors, so the replacement of cell 0
			// below also changes the data shown in the table.
			Vector v = dm.getDataVector();
			
			for (int i = 0; i < dm.getColumnCount(); i++) {
				exportHeader.add(dm.getColumnName(i));
			}
			exportData.add(0, exportHeader);

			for (int i = 0; i < v.size(); i++) {
				exportData.add(i + 1, v.get(i));
				if (((Vector) v.get(i)).get(0).toString().endsWith("Enable.png")) {
					((Vector) exportData.get(i + 1)).remove(0);
					((Vector) exportData.get(i + 1)).add(0, "enable");
				} else if (((Vector) v.get(i)).get(0).toString().endsWith("Disable.png")) {
					((Vector) exportData.get(i + 1)).remove(0);
					((Vector) exportData.get(i + 1)).add(0, "disable");
				}
			}
			export.setExportData(exportData);
		}else if( jTabbedPane1.getSelectedIndex() == 2){

			export.addExportHeader("Title","Multicast Service Profile Template");
			export.addDefaultExportHeader(props);
			
			DefaultTableModel dm = (DefaultTableModel) jTable4.getModel();
			Vector v = dm.getDataVector();
			for (int i = 0; i < dm.getColumnCount(); i++) {
				exportHeader.add(dm.getColumnName(i));
			}
			exportData.add(0, exportHeader);

			for (int i = 0; i < v.size(); i++) {
				exportData.add(i + 1, v.get(i));
				if (((Vector) v.get(i)).get(0).toString().endsWith("Enable.png")) {
					((Vector) exportData.get(i + 1)).remove(0);
					((Vector) exportData.get(i + 1)).add(0, "enable");
				} else if (((Vector) v.get(i)).get(0).toString().endsWith("Disable.png")) {
					((Vector) exportData.get(i + 1)).remove(0);
					((Vector) exportData.get(i + 1)).add(0, "disable");
				}
			}
			export.setExportData(exportData);
		}else if( jTabbedPane1.getSelectedIndex() == 1){

			export.addExportHeader("Title","Multicast Channel Profile Template");
			export.addDefaultExportHeader(props);
			
			DefaultTableModel dm = (DefaultTableModel) jTable5.getModel();
			Vector v = dm.getDataVector();
			for (int i = 0; i < dm.getColumnCount(); i++) {
				exportHeader.add(dm.getColumnName(i));
			}
			exportData.add(0, exportHeader);

			for (int i = 0; i < v.size(); i++) {
				exportData.add(i + 1, v.get(i));
				if (((Vector) v.get(i)).get(0).toString().endsWith("Enable.png")) {
					((Vector) exportData.get(i + 1)).remove(0);
					((Vector) exportData.get(i + 1)).add(0, "enable");
				} else if (((Vector) v.get(i)).get(0).toString().endsWith("Disable.png")) {
					((Vector) exportData.get(i + 1)).remove(0);
					((Vector) exportData.get(i + 1)).add(0, "disable");
				}
			}
			export.setExportData(exportData);
		}
			
			
		// The dialog is shown for whichever tab was chosen; with no branch taken it opens without
		// new data.
		export.setVisible(true);
	}

	/**
	 * Runs on every tab switch. The row buttons are turned off because the selection belonged to
	 * the previous table, the tab is mapped to panel (0 to 2, 2 to 3, 1 to 4), and that table is
	 * reloaded.
	 */
	public void jTabbedPane1_stateChanged(ChangeEvent changeEvent) {
		
		detailsBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		if( jTabbedPane1.getSelectedIndex() == 0 && panel != 0 ){
			panel = 2;
		}else if (jTabbedPane1.getSelectedIndex() == 2 && panel != 3 ){
			panel = 3;
		}else if (jTabbedPane1.getSelectedIndex() == 1 && panel != 4 ){
			panel = 4;
		}
		startQueryThread();
	}

	/**
	 * Turns the row buttons on or off according to the jTable1 selection. A double click opens the
	 * line dialog read-only and fills it on a separate thread while the modal dialog blocks.
	 */
	public void jTable1_mouseClicked(MouseEvent mouseEvent) {

		if (jTable1.getSelectedRow() != -1) {
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		} else {
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}

		// getClickCount of 2 or more marks a double click. actionType becomes 2 even though OK is
		// hidden in this view.
		if (mouseEvent.getClickCount() >= 2) {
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
	 * Same as the jTable1 handler, for the PM threshold table and its dialog.
	 */
	public void jTable2_mouseClicked(MouseEvent mouseEvent) {
		if (jTable2.getSelectedRow() != -1) {
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		} else {
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}

		if (mouseEvent.getClickCount() >= 2) {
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
	 * Same as the jTable1 handler, for the IP traffic table and its dialog.
	 */
	public void jTable3_mouseClicked(MouseEvent mouseEvent) {
		if (jTable3.getSelectedRow() != -1) {
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		} else {
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}

		if (mouseEvent.getClickCount() >= 2) {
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
	 * Same selection handling for the service table. The dialog's model is rebuilt read-only on
	 * every click, and a double click reloads jTable5 first, because refreshdlg3 copies the
	 * channel rows from it.
	 */
	public void jTable4_mouseClicked(MouseEvent mouseEvent) {
		if (jTable4.getSelectedRow() != -1) {
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		} else {
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		
		this.initTableHeader(false);

		if (mouseEvent.getClickCount() >= 2) {
			actionType = 2;
			((DefaultTableModel) jTable5.getModel()).setRowCount(0);
			this.refreshtable4();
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
	 * Same as the jTable1 handler, for the channel table. The ID spinner is disabled because the
	 * ID is the storage key.
	 */
	public void jTable5_mouseClicked(MouseEvent mouseEvent) {
		if (jTable5.getSelectedRow() != -1) {
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		} else {
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}

		if (mouseEvent.getClickCount() >= 2) {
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
			profileDlg4 .setVisible(true);
		}
	}

	// -------------------------------------------------------------------
	// Enter key on a focused button triggers it
	void refreshBtn_keyReleased(KeyEvent e) {
		// doClick fires the button's action listeners, so Enter takes the same path as a mouse
		// click, and the isEnabled test keeps a disabled button from reacting.
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}


	void addBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()) {
			addBtn.doClick();
		}
	}

	void modifyBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
			modifyBtn.doClick();
		}
	}

	void deleteBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled()) {
			deleteBtn.doClick();
		}
	}

	void detailsBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.isEnabled()) {
			detailsBtn.doClick();
		}
	}

	void templateBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && templateBtn.isEnabled()) {
			templateBtn.doClick();
		}
	}

	/**
	 * Enter on Export opens the export dialog through exportBtn_actionPerformed, as a click would.
	 */
	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
			exportBtn.doClick();
		}
	}

}
