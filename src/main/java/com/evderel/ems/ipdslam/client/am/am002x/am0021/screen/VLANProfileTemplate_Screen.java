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

/**
 * Screen for profile templates. Shows the templates in tabbed tables and
 * opens dialogs to add, modify and show them.
 */
public class VLANProfileTemplate_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener
{

	Properties props = null;
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    
    /**
     * Values for actionType. The shared OK handlers use it to choose between the add and modify
     * methods.
     */
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    private int actionType = ADD;
    /**
     * Index of the table that clearScreen empties. 0 maps to jTable1, 1 to jTable2, 2 to jTable3
     * (IP Traffic), 3 to jTable4 (Multicast Service) and 4 to jTable5 (Multicast Channel). The
     * default of 2 matches the IP Traffic tab, which is added first and so is selected at start.
     */
    private int panel = 2;
    private boolean wait = false;
    private boolean error = false;
    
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
    MultiColorTable jTable1 = new MultiColorTable();
    MultiColorTable jTable2 = new MultiColorTable();
    MultiColorTable jTable3 = new MultiColorTable();
    /**
     * Header texts double as column identifiers. The first entry "" is the check box column.
     */
    String[] columnName1 = 
    	{"","Profile Name", "xDSL", "Channel", "RateMode", 
    		"Uprate Max / Min", "Dnrate Max / Min"};
    
    String[] columnName2 = {"","Profile Name", "ATUC 15Min ES / SES / UAS", 
    		"ATUC 1Day ES / SES / UAS", 
    		"ATIR 15Min ES / SES / UAS",
    		"ATUR 1Day ES / SES / UAS"};
    
    String[] columnName3 = {"","Profile Name","Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)"};
    
    String[] columnName4 = {"","Profile Name","Multicast Channel Profile IDs"};
    
    String[] columnName5 = {"","ID","Profile Name","Multicast Channel IP Address","Queue","Downstream Rate (Kbps)"};
    
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg5 = null;
    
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
        // The applet must be stored before jbInit, which passes it to the SNMPUtil constructor.
        // The no-argument constructor leaves it null.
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

        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        exportBtn.setText("Export"); //$NON-NLS-1$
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
        detailsBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_showBtn_actionAdapter(this));
        jTabbedPane1.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel3.setLayout(borderLayout3);
        jPanel4.setLayout(borderLayout4);
        jPanel5.setLayout(borderLayout5);
        jPanel6.setLayout(borderLayout6);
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
                // Only this OK handler closes its dialog before the requery.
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
            public void actionPerformed(ActionEvent e)
            {
                // Setting up profilePanel5 for viewing only: OK is hidden and every input is made
                // read-only, so the dialog only shows a template.
                profilePanel5.okBtn.setVisible(false);
                profilePanel5.cancelBtn.setText("Close");
                profilePanel5.jComboBox1.setEnabled(false);
                profilePanel5.jSpinner1.setEnabled(false);
                profilePanel5.jSpinner2.setEnabled(false);
                profilePanel5.jTextField1.setEditable(false);
                profilePanel5.ipAddressField1.setEditable(false);
                profileDlg5.setTitle("xDSL " + "Multicast Channel Profile Template");
                UIUtil.centerWindow(profileDlg5);
                
                new Thread(new Runnable(){

                    public void run()
                    {
                        try
                        {
                            // This runs on its own thread because profileDlg5 is modal, so the
                            // setVisible(true) call below blocks until the dialog closes. The
                            // fields are filled while the dialog is already showing. If no row is
                            // selected, getSelectedRow() returns -1 and getValueAt throws. The
                            // same happens when column 1 is not numeric, since new Integer throws
                            // NumberFormatException. Either exception is caught and printed, and
                            // the dialog keeps whatever values it held before.
                            String selectedProfileName = 
                                (profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1)).toString();
                            profilePanel5.jSpinner1.setValue(new Integer((profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1)).toString()));
                            Object rst = storageAPI.getObject(selectedProfileName, 
                                    "MulticastProfileTemplate");
                            MulticastProfileTemplate object = null;
                            // When storage has no template under that name, the thread stops here
                            // and leaves the name, address, priority and rate fields unchanged.
                            if (rst == null)
                            {
                                return;
                            }
                            else
                            {
                                object = (MulticastProfileTemplate)rst;
                            }
                            profilePanel5.jTextField1.setText(object.getProfileName());
                            profilePanel5.ipAddressField1.setText(object.getProfileIPAddress());
                            // getProfilePriority() is used directly as a combo box index. A value
                            // outside the combo's item range makes setSelectedIndex throw, and
                            // that exception is caught below.
                            profilePanel5.jComboBox1.setSelectedIndex(object.getProfilePriority());
                            profilePanel5.jSpinner2.setValue(new Integer(object.getProfileRate()));
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    
                }).start();

                // Because the dialog is modal, this call blocks until profileDlg5 is hidden,
                // either by its Close button or by the window.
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
            // Closing the multicast service dialog disables the channel details button and selects
            // all rows of its channel table.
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
        
        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);
        initTable(jTable3, columnName3);
        initTable(jTable4, columnName4);
        initTable(jTable5, columnName5);
        // These act on a chosen row, so they start disabled until a row is picked.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        
        jTabbedPane1.addChangeListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));
        UIUtil.setAllComponentFont(this);
        
        // SNMPUtil is created only after the widgets are built. It reports results back through
        // this screen as its ConfigResultListener.
        miniDslamUtil = new SNMPUtil(applet);
        
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Installs the panel in a modal dialog. The fixed 500 x 500 size is set after pack(), so it
     * replaces the packed size.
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
     * Looks up columns by their header text, so it only works after initTable(table, columnName)
     * has set those identifiers. JTable.getColumn throws IllegalArgumentException for an unknown
     * identifier. The headers must therefore match the strings in columnName1 to columnName5
     * exactly, including the empty check box header "".
     */
    void initTable()
    {
        // The empty header "" is the leading check box column, which is held at a fixed 20 pixels
        // in every table.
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
     * Replaces the table model. Column 0 reports Boolean, so it renders and edits as a check box.
     * All other columns are read-only Strings.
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
        
        // Header texts become the column identifiers that the no-argument initTable uses to find
        // columns.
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
     * Enables or disables every action button together, for example while a query is running.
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
     * Empties only the table picked by panel. A panel value outside 0 to 4 clears nothing.
     */
    public void clearScreen()
    {
        if (panel == 0)
        {
            DefaultTableModel model = (DefaultTableModel)(jTable1.getModel());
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
     * Keeps the properties and loads them into po, which customInit then gives to miniDslamUtil.
     */
    public void setProperties(Properties ht)
    {
       props = ht;
       po.setParameters(ht);
    }

    public void customInit(Applet applet)
    {
        // The progress bar runs on a 0 to 1200 scale.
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

        // Column widths are set here, after jbInit has given every table its headers.
        initTable();
        
        // Loads the tables for the first time once the dialogs exist.
        startQueryThread();
    }

}
