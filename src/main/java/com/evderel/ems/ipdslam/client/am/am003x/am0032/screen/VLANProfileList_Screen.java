package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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

/**
 * Screen listing the xDSL profiles in tabs, with a toolbar of profile actions and
 * the profile dialogs whose OK buttons run the add or modify handlers.
 */
public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

  private boolean wait = false;
  private boolean error = false;
  private String CONFIG_ACTION = "";
  /**
   * This field is static, so the selected row is shared by every instance of this screen.
   */
  private static int selectRow = -1;
  Properties props = null;

  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  private ParameterObject po = new ParameterObject();


  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  boolean isThreadStop = false;

  /**
   * The icons are loaded from paths under IPDSLAMConstants.dir. If a file is missing, the icon has
   * no image rather than causing an error.
   */
  ImageIcon enable = new ImageIcon( IPDSLAMConstants.dir + "/icons/Enable.png");
  ImageIcon disable = new ImageIcon( IPDSLAMConstants.dir + "/icons/Disable.png");

  /**
   * Entries ending in a dot are prefixes to which an index is appended. The others name whole
   * columns. The order of each list sets the order of the returned values.
   */
  private String[] queryOIDList1 = new String[]
                                            {
    ".1.3.6.1.2.1.10.94.1.1.14.1.1",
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

  private String[] queryOIDList2 = new String[]
                                            {
    ".1.3.6.1.2.1.10.94.1.1.15.1.1",
    ".1.3.6.1.2.1.10.94.1.1.15.1.6",
    ".1.3.6.1.2.1.10.94.1.1.15.1.15",
    ".1.3.6.1.2.1.10.94.3.1.23.1.2.",
    ".1.3.6.1.2.1.10.94.3.1.23.1.3.",
    ".1.3.6.1.2.1.10.94.3.1.23.1.4.",
    ".1.3.6.1.2.1.10.94.3.1.23.1.5.",
    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.1.",
    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.2.",
    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.3.",
    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.4.",
    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.5.",
    ".1.3.6.1.4.1.3646.1300.100.2.1.1.1.6.",
    ".1.3.6.1.2.1.10.94.1.1.15.1.20"
                                            };
  private String[] queryOIDList3 = new String[]
                                            {
    ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2",
    ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.4",
    ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.3",
    ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.2",
    ".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5"
                                            };
  private String[] queryOIDList4 = new String[]
                                            {
    ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2",
    ".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3"
                                            };
  private String[] queryOIDList5 = new String[]
                                            {
    ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.1",
    ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2",
    ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.3",
    ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.5",
    ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.4",
    ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6",
                                            };
  public static final int ADD = 1;
  public static final int MODIFY = 2;
  /**
   * This holds the mode of the dialog currently open. Every OK handler reads it, so it must be set
   * before a profile dialog is shown.
   */
  private int actionType = ADD;
  private int panel = 2;

  /**
   * There is one completion flag per query list, so each table's load can be tracked separately.
   */
  private boolean isQueryEnd1 = false;
  private boolean isQueryEnd2 = false;
  private boolean isQueryEnd3 = false;
  private boolean isQueryEnd4 = false;
  private boolean isQueryEnd5 = false;

  BorderLayout borderLayout1 = new BorderLayout();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel1 = new JPanel();
  /**
   * The same etched border is shared by the toolbar panel and the panel holding the tabs.
   */
  Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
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

  String[] columnName1 = new String[]{"Profile Name","xDSL","Channel","RateMode","Uprate Max / Min (Kbps)","Dnrate Max / Min (Kbps)","Status"};
  String[] columnName2 = new String[]{"Profile Name","ATUC 15Min ES / SES / UAS","ATUC 1Day ES / SES / UAS","ATUR 15Min ES / SES / UAS","ATUR 1Day ES / SES / UAS","Status"};
  String[] columnName3 = new String[]{"Profile Name","Priority Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)","Status"};
  String[] columnName4 = new String[]{"Profile Name","Multicast Channel Profile IDs","Status"};
  String[] columnName5 = new String[]{"ID","Profile Name","Multicast Channel IP Address","Queue","Downstream Rate (Kbps)","Status"};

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
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout7 = new BorderLayout();
  JButton commitBtn = new JButton();



  public VLANProfileList_Screen()
  {
    // An exception from jbInit is only printed. The screen may then be left partly built, without
    // its SNMP helper.
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public VLANProfileList_Screen(Applet applet)
  {
    this.applet = applet;
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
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
    // Tabs are added in the order IP Traffic, Multicast Channel, Multicast Service. This is the
    // order in which their indices appear in the tab change listener. IP Traffic shows jTable3,
    // Multicast Channel shows jTable5 and Multicast Service shows jTable4.
    jTabbedPane1.add(jPanel4, "IP Traffic");
    jPanel5.add(jScrollPane4, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel6, "Multicast Channel");
    jPanel4.add(jScrollPane3, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel5, "Multicast Service");
    jPanel6.add(jScrollPane5, BorderLayout.CENTER);
    jPanel7.add(jTabbedPane1, BorderLayout.CENTER);
    this.add(jPanel7, BorderLayout.CENTER);
    jScrollPane5.getViewport().add(jTable5, null);
    jScrollPane4.getViewport().add(jTable4, null);
    jScrollPane3.getViewport().add(jTable3, null);
    // jTable1 and jTable2 are placed in scroll panes, but those panes are not added to any tab
    // here, so they are not visible on this screen.
    jScrollPane2.getViewport().add(jTable2, null);
    jScrollPane1.getViewport().add(jTable1, null);

    profilePanel0.okBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        // actionType chooses between add and modify. Any value other than ADD or MODIFY makes OK
        // do nothing.
        if(actionType == ADD)
          add0();
        else if(actionType == MODIFY)
          modify0();
      }
    });

    profilePanel1.okBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        if(actionType == ADD)
          add1();
        else if(actionType == MODIFY)
          modify1();
      }
    });

    profilePanel2.okBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        if(actionType == ADD)
          add2();
        else if(actionType == MODIFY)
          modify2();
      }
    });

    // The detail button starts disabled; only the focus listener below and the cancel handler
    // further down change its state.
    profilePanel3.jButton1.setEnabled(false);
    // the channel detail button is usable only while a channel row is selected
    profilePanel3.jTable1.addFocusListener(new FocusListener()
    {
      public void focusGained(FocusEvent e)
      {
        if(profilePanel3.jTable1.getSelectedRow()!=-1)
          profilePanel3.jButton1.setEnabled(true);
        else
          profilePanel3.jButton1.setEnabled(false);
      }

      public void focusLost(FocusEvent e){}
    });
    profilePanel3.okBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        if(actionType == ADD)
          add3();
        else if(actionType == MODIFY)
          modify3();
      }
    });

    profilePanel4.okBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        if(actionType == ADD)
          add4();
        else if(actionType == MODIFY)
          modify4();
      }
    });

    // Hiding the channel dialog leaves its fields in read-only state. Each opening through the
    // detail button sets that state again.
    profilePanel5.cancelBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        profileDlg5.setVisible(false);
      }
    });

    profilePanel3.jButton1.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        // profilePanel5 is reused here as a read-only viewer. OK is hidden and every input is
        // locked, so only the Close button, wired to hide profileDlg5, remains active.
        profilePanel5.okBtn.setVisible(false);
        profilePanel5.cancelBtn.setText("Close");

        profilePanel5.jComboBox1.setEnabled(false);
        profilePanel5.jSpinner1.setEnabled(false);
        profilePanel5.jSpinner2.setEnabled(false);
        profilePanel5.jTextField1.setEditable(false);
        profilePanel5.ipAddressField1.setEditable(false);

        profileDlg5.setTitle("xDSL Multicast Channel Profile");
        UIUtil.centerWindow(profileDlg5);
        // The channel's values are read on a separate thread, so the SNMP query does not run on
        // the event thread that opens the dialog. The fields fill in while the modal dialog is
        // already showing.
        new Thread(new Runnable(){
          public void run()
          {
            // Column 1 of the multicast service's channel table holds the channel profile ID. It
            // is used both as the spinner value and as the index suffix of every OID below. A
            // non-numeric cell makes parseInt throw inside this thread, and the fields stay
            // unfilled.
            int selectedRow = profilePanel3.jTable1.getSelectedRow();
            profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(selectedRow,1).toString()));
            int propkValue = Integer.parseInt(profilePanel3.jTable1.getValueAt(selectedRow,1).toString());
            // These are the queryOIDList5 columns with the ID appended, for example
            // ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2.7" for ID 7. The order matters because the
            // results are read back by position.
            String oids[] = new String[]{
            ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.1."+propkValue,
            ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.2."+propkValue,
            ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.3."+propkValue,
            ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.5."+propkValue,
            ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.4."+propkValue};
            SnmpVar[] value = (SnmpVar[])miniDslamUtil.queryValues(oids, 2);
            // Result 0 (the first OID) is not displayed. Results 1 to 4 fill the name, IP address,
            // queue and downstream rate in the same order as the OIDs above.
            profilePanel5.jTextField1.setText(value[1].toString());
            profilePanel5.ipAddressField1.setText(value[2].toString());
            // The queue value is used directly as a combo box index, so it must be between 0 and
            // the item count minus 1.
            profilePanel5.jComboBox1.setSelectedIndex(Integer.parseInt(value[3].toString()));
            profilePanel5.jSpinner2.setValue(new Integer(value[4].toString()));
          }
        }).start();
        UIUtil.centerWindow(profileDlg5);
        // The dialog is modal, so this call blocks until it is closed. That is why the query
        // thread is started before it.
        profileDlg5.setVisible(true);
      }
    });

    profilePanel0.cancelBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        profileDlg0.setVisible(false);
      }
    });

    profilePanel1.cancelBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        profileDlg1.setVisible(false);
      }
    });

    profilePanel2.cancelBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        profileDlg2.setVisible(false);
      }
    });

    profilePanel3.cancelBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        // Cancelling the service dialog resets the detail button. It stays disabled until the
        // channel table regains focus with a row selected.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
      }
    });

    profilePanel4.cancelBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent event)
      {
        profileDlg4.setVisible(false);
      }
    });

    initTable(jTable1, columnName1);
    initTable(jTable2, columnName2);
    initTable(jTable3, columnName3);
    initTable(jTable4, columnName4);
    initTable(jTable5, columnName5);

    // The status column gets the admin-status renderer and all other columns get the multi-color
    // one. Each index checked below is the last column of the matching columnName array (6, 5, 4,
    // 2 and 5). These indices must be changed whenever a column is added or removed.
    for(int i=0;i<jTable1.getColumnCount();i++)
    {
      if(i == 6) jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
      else jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }

    for(int i=0;i<jTable2.getColumnCount();i++)
    {
      if(i == 5) jTable2.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
      else jTable2.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }

    for(int i=0;i<jTable3.getColumnCount();i++)
    {
      if(i == 4) jTable3.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
      else jTable3.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }

    for(int i=0;i<jTable4.getColumnCount();i++)
    {
      if(i == 2) jTable4.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
      else jTable4.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }

    for(int i=0;i<jTable5.getColumnCount();i++)
    {
      if(i == 5) jTable5.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
      else jTable5.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }

    // Detail, Delete and Modify stay disabled until a table row is selected.
    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    jTabbedPane1.addChangeListener(new VLANProfileList_Screen_jTabbedPane1_changeAdapter(this));
    UIUtil.setAllComponentFont(this);

    // The SNMP helper is built from the applet passed to the constructor. With the no-argument
    // constructor, that applet is null.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    // This screen receives configuration results through ConfigResultListener.
    miniDslamUtil.setConfigResultListener(this);
      }

  /**
   * This places the profile panel into the dialog and makes the dialog modal. setSize runs after
   * pack, so the dialog always ends up 500 by 500 whatever the panel's preferred size.
   */
  void initCfgDialog(JDialog profileDlg,JPanel profilePanel)
  {
    profileDlg.getContentPane().add(profilePanel);
    profileDlg.setModal(true); 
    profileDlg.pack();
    profileDlg.setSize(500, 500);
  }

  }
