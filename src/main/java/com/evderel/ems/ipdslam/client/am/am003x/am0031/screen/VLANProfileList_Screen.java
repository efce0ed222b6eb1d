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

/**
 * Profile list screen: tabbed profile tables with their column renderers, the profile
 * dialogs and the button and tab listeners.
 */
public class VLANProfileList_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener{
    private  boolean wait = false;
    private  boolean error = false;
    private  String CONFIG_ACTION="";
    Properties props=null;
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;

    private SNMPUtil         miniDslamUtil = null;
    
    private Thread queryThread = null;
    boolean isThreadStop = false;
    ImageIcon enable  = new ImageIcon(IPDSLAMConstants.dir+"/icons/Enable.png");
    ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir+"/icons/Disable.png");

    /**
     * Each entry is a column base OID with no trailing dot, so the row index is appended as a new
     * sub-identifier.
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
     * The first three and the last entry are column bases. The entries ending in "." are prefixes
     * that need only the index text appended. Keep the trailing dots when editing, or the appended
     * index will fuse with the last number.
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
     * Positions 0 and 3 name the same object. Results are matched to columns by position, so
     * neither entry can be removed without shifting every later result.
     */
    private  String[] queryOIDList3 = {".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2",
                                       ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4",
                                       ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3",
                                       ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2",
                                       ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5"
                                      };
    private  String[] queryOIDList4 = {".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2",//multicast id list
                                       ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3",//status
                                      };
    /**
     * The .5 object comes before .4 so that results follow the column order of columnName5
     * ("Queue" before "Downstream Rate"), not the OID order.
     */
    private  String[] queryOIDList5 = {".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1",//profile id
                                       ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2",//name
                                       ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3",//ip address
                                       ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5",//que id
                                       ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4",//rate
                                       ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6"//status
                                      };

    /**
     * These values select, in each okBtn listener, whether the shared dialog commits as a new
     * profile or as a change to an existing one. actionType must be set before the dialog is
     * shown.
     */
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    private int actionType = ADD;

    private int panel = 2;

    /**
     * There is one completion flag per query list, numbered to match queryOIDList1 to
     * queryOIDList5.
     */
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
    SortTableModel sortTableModel = null;
    SortTable jTable1 = new SortTable();
    SortTable jTable2 = new SortTable();
    SortTable jTable3 = new SortTable();
    SortTable jTable4 = new SortTable();
    SortTable jTable5 = new SortTable();

    /**
     * The status column is always the last entry of each name array. The renderer loops in jbInit
     * hard-code those indexes (6, 5, 4, 2, 5), so adding or removing a column means updating them
     * too.
     */
    String[] columnName1 = {"Profile Name","xDSL","Channel","RateMode","Uprate Max / Min (Kbps)","Dnrate Max / Min (Kbps)","Status"};
    String[] columnName2 = {"Profile Name","ATUC 15Min ES / SES / UAS","ATUC 1Day ES / SES / UAS",
                            "ATUR 15Min ES / SES / UAS","ATUR 1Day ES / SES / UAS","Status"};
    String[] columnName3 = {"Profile Name","Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)","Status"};
    String[] columnName4 = {"Profile Name","Multicast Channel Profile IDs","Status"};
    String[] columnName5 = {"ID","Profile Name","Multicast Channel IP Address","Queue","Downstream Rate (Kbps)","Status"};

    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg5 = null;

    XDSLLineProfile profilePanel0  = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1  = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2  = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    /**
     * profilePanel4 and profilePanel5 are separate instances of the same panel type. profilePanel5
     * is used only as the read-only channel detail view opened from the Multicast Service dialog,
     * so disabling its editors does not affect profilePanel4.
     */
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

    public  VLANProfileList_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet given here is passed on to the SNMPUtil created at the end of jbInit. The
     * no-argument constructor leaves it null.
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
     * Field initializers run before the constructor body, so every component and profile panel
     * used here already exists.
     */
    private void jbInit() throws Exception {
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
        this.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(refreshBtn);
        jPanel1.add(addBtn);
        jPanel1.add(modifyBtn);
        jPanel1.add(deleteBtn);
        jPanel1.add(detailsBtn);
        jPanel1.add(templateBtn);
        jPanel1.add(commitBtn);
        jPanel1.add(exportBtn);
        
        // Only three tabs are added, in this order: index 0 is IP Traffic (jTable3), index 1 is
        // Multicast Channel (jTable5) and index 2 is Multicast Service (jTable4). Anything that
        // maps the selected tab index to a table depends on this order.
        jTabbedPane1.add(jPanel4, "IP Traffic");
        
        jPanel5.add(jScrollPane4, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel6, "Multicast Channel");
        
        jPanel4.add(jScrollPane3, BorderLayout.CENTER);

        jTabbedPane1.add(jPanel5, "Multicast Service");
        jPanel6.add(jScrollPane5, BorderLayout.CENTER);
        
        jPanel7.add(jTabbedPane1,BorderLayout.CENTER);
        this.add(jPanel7, BorderLayout.CENTER);
        jScrollPane5.getViewport().add(jTable5);
        jScrollPane4.getViewport().add(jTable4);
        jScrollPane3.getViewport().add(jTable3);
        jScrollPane2.getViewport().add(jTable2);
        jScrollPane1.getViewport().add(jTable1);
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
        // The detail button starts disabled because no channel row is selected when the dialog
        // first opens.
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

        // Closing only hides the dialog, so it keeps its contents and can be shown again.
        profilePanel5.cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                profileDlg5.setVisible(false);
            }
        });

        profilePanel3.jButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The same panel type doubles as a viewer. The OK button is hidden and every
                // editor is locked, so the dialog can only display the queried profile.
                profilePanel5.okBtn.setVisible(false);
                profilePanel5.cancelBtn.setText("Close");

                profilePanel5.jComboBox1.setEnabled(false);
                profilePanel5.jSpinner1.setEnabled(false);
                profilePanel5.jSpinner2.setEnabled(false);
                profilePanel5.jTextField1.setEditable(false);
                profilePanel5.ipAddressField1.setEditable(false);


                profileDlg5.setTitle("xDSL Multicast Channel Profile");
                UIUtil.centerWindow(profileDlg5);
                // The dialog is modal, so setVisible(true) below blocks this thread until the
                // dialog closes. The query therefore runs on its own thread, started first, and
                // fills the fields while the dialog is open.
                new Thread(new Runnable(){
                    public void run(){
                        // Column 1 of the channel table holds the channel profile ID. parseInt
                        // throws if that cell is not a plain integer, and getSelectedRow returns
                        // -1 when nothing is selected. Only the focus listener above restricts the
                        // button to a single selected row.
                        int row = profilePanel3.jTable1.getSelectedRow();
                        int i = Integer.parseInt(profilePanel3.jTable1.getValueAt(row, 1).toString());

                        String oid;
                        String[] oids = new String[5];
                        // Each OID is a column base of the channel profile table followed by the
                        // ID. For ID 7, the first entry is ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1.7".
                        oid = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1."+ i;
                        oids[0] = oid;
                        oid = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2."+ i;
                        oids[1] = oid;
                        oid = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3."+ i;
                        oids[2] = oid;
                        // The .5 object is requested before .4, so value[3] is the queue index and
                        // value[4] is the rate, matching the fields filled below.
                        oid = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5."+ i;
                        oids[3] = oid;
                        oid = ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4."+ i;
                        oids[4] = oid;

                        profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(row, 1).toString()));
                        SnmpVar[] value = (SnmpVar[]) miniDslamUtil.queryValues(oids, 2);
                        profilePanel5.jTextField1.setText(value[1].toString());
                        profilePanel5.ipAddressField1.setText(value[2].toString());
                        // The queue value is used directly as a combo box index, so the combo
                        // items must stay in the same order as the values the device returns.
                        profilePanel5.jComboBox1.setSelectedIndex(Integer.parseInt(value[3].toString()));
                        profilePanel5.jSpinner2.setValue(new Integer(value[4].toString()));
                    }
                }).start();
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
        profilePanel3.cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The channel table is left fully selected on close. More than one row is then
                // selected, so the detail button stays off until the selection is narrowed to one
                // row.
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

        // The tables must have their columns before the renderer loops below can reach them by
        // index.
        initTable(jTable1,columnName1);
        initTable(jTable2,columnName2);
        initTable(jTable3,columnName3);
        initTable(jTable4,columnName4);
        initTable(jTable5,columnName5);

      // Only the status column gets the admin status renderer. All other columns use the
      // multi-color renderer.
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

        // Row actions stay disabled until a row is selected.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        
        jTabbedPane1.addChangeListener(new VLANProfileList_Screen_jTabbedPane1_changeAdapter(this));
        // This runs after every component has been added to this panel, so the font reaches all of
        // them.
        UIUtil.setAllComponentFont(this);

        // SNMPUtil is created last, after the listeners it may trigger are in place. Configuration
        // results are reported back to this screen through ConfigResultListener.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        
      }

    /**
     * pack() lays out the panel, then setSize fixes the dialog at 500 x 500 whatever the panel
     * prefers. The dialog is made modal, so showing it blocks the caller until it is hidden.
     */
    void initCfgDialog(JDialog profileDlg, JPanel profilePanel){
        profileDlg.getContentPane().add(profilePanel);
        profileDlg.setModal(true);
        profileDlg.pack();
        profileDlg.setSize(500, 500);
    }

  }
