package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
import javax.swing.table.DefaultTableModel;

public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface , Runnable, ConfigResultListener {
  public int step = 0;
  boolean template = true;

  Properties props = null;

  // flags
  private boolean v1[] = {false, false, false, false, false, false, false, false};
  private int v2 = 0;

  /**
   * Fetched once, when the field is initialised, and used later by the channel-view thread to load
   * a MulticastProfileTemplate by profile name.
   */
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  private ParameterObject po = new ParameterObject();

  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;

  public static final int ADD = 1;
  public static final int MODIFY = 2;

  /**
   * The profile OK handlers read this field to choose between add and modify; it starts as ADD.
   */
  private int actionType = ADD;

  private boolean wait = false;
  private boolean error = false;


  private int panel = 0;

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
  JTable jTable1 = new JTable();
  JTable jTable2 = new JTable();
  JTable jTable3 = new JTable();
  /**
   * In every column set, the empty first name marks the check-box column; the other names must
   * match the ones used with getColumn in initTable().
   */
  String[] columnName1 = new String[] {"","Profile Name","xDSL","Channel","RateMode","Uprate Max / Min","Dnrate Max / Min"};
  String[] columnName2 = new String[] {"","Profile Name","ATUC 15Min ES / SES / UAS","ATUC 1Day ES / SES / UAS","ATIR 15Min ES / SES / UAS","ATUR 1Day ES / SES / UAS"};
  String[] columnName3 = new String[] {"","Profile Name","Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)",};
  String[] columnName4 = new String[] {"","Profile Name","Multicast Channel Profile IDs"};
  String[] columnName5 = new String[] {"","ID","Profile Name","Multicast Channel IP Address","Queue","Downstream Rate (Kbps)"};
  String[] columnName6 = new String[] {"","Profile Name","Us CIR (Mbps)","Action"};

  JDialog profileDlg0 = null;
  JDialog profileDlg1 = null;
  JDialog profileDlg2 = null;
  JDialog profileDlg3 = null;
  JDialog profileDlg4 = null;
  JDialog profileDlg5 = null;

  JDialog profileDlg6 = null;

  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
  /**
   * profilePanel5 has the same type as profilePanel4 but serves only as the read-only channel
   * viewer opened from the multicast dialog.
   */
  XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
  XDSLTrafficPolicingProfile profilePanel6=new XDSLTrafficPolicingProfile();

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
  Border border2 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
  BorderLayout borderLayout9 = new BorderLayout();
  JProgressBar jProgressBar1 = new JProgressBar();

  /**
   * Leaves applet null; jbInit still builds the SNMP helper with that null value.
   */
  public ADSLProfileTemplate_Screen() {
    try {
      // Any failure while the layout is being built is only printed, so the screen may appear
      // partly assembled.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public ADSLProfileTemplate_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    this.jPanel1.setBorder(border1);
    this.exportBtn.setText("Export");
    this.exportBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_exportBtn_actionAdapter(this));
    this.templateBtn.setText("Download Selected Profiles to NE");
    this.templateBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_templateBtn_actionAdapter(this));
    this.refreshBtn.setText("Refresh");
    this.refreshBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_refreshBtn_keyAdapter(this));
    this.refreshBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_refreshBtn_actionAdapter(this));
    this.deleteBtn.setToolTipText("Delete");
    this.deleteBtn.setText("Delete");
    this.deleteBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_deleteBtn_keyAdapter(this));
    this.deleteBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_deleteBtn_actionAdapter(this));
    this.addBtn.setToolTipText("");
    this.addBtn.setText("Add");
    this.addBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_addBtn_keyAdapter(this));
    this.addBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_addBtn_actionAdapter(this));
    this.modifyBtn.setToolTipText("");
    this.modifyBtn.setText("Modify");
    this.modifyBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_modifyBtn_keyAdapter(this));
    this.modifyBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_modifyBtn_actionAdapter(this));
    this.detailsBtn.setText("Detail");
    this.detailsBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_detailsBtn_keyAdapter(this));
    this.detailsBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_showBtn_actionAdapter(this));
    this.jTabbedPane1.setBorder(border1);
    this.jPanel2.setLayout(borderLayout2);
    this.jPanel3.setLayout(borderLayout3);
    this.jPanel4.setLayout(borderLayout4);
    this.jPanel5.setLayout(borderLayout5);
    this.jPanel6.setLayout(borderLayout6);
    this.jTable1.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_jTable1_mouseAdapter(this));
    this.jTable2.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_jTable2_mouseAdapter(this));
    this.jTable3.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_jTable3_mouseAdapter(this));
    this.jTable4.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_jTable4_mouseAdapter(this));
    this.jTable5.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_jTable5_mouseAdapter(this));
    this.jPanel7.setLayout(borderLayout7);
  jTable6.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_jTable6_mouseAdapter(this));
    this.jPanel8.setLayout(borderLayout8);
    this.jPanel9.setBorder(border2);
    this.jPanel9.setLayout(borderLayout9);
    this.add(jTabbedPane1, BorderLayout.CENTER);
    this.jPanel1.add(refreshBtn, null);
    this.jPanel1.add(addBtn, null);
    this.jPanel1.add(modifyBtn, null);
    this.jPanel1.add(deleteBtn, null);
    this.jPanel1.add(detailsBtn, null);
    this.jPanel1.add(templateBtn, null);
    this.jPanel1.add(exportBtn, null);

    this.jPanel8.add(jPanel9,  BorderLayout.NORTH);
    // Only these three panels are added as tabs; the other tables still get models and column
    // settings below.
    this.jTabbedPane1.add(jPanel2, "Line");
    jScrollPane1.getViewport().add(jTable1, null);
    this.jTabbedPane1.add(jPanel3, "PM Threshold");
    jScrollPane2.getViewport().add(jTable2, null);
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jPanel3.add(jScrollPane2, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel7, "Traffic Policing");
    jPanel7.add(jScrollPane6, BorderLayout.CENTER);
    jScrollPane6.getViewport().add(jTable6, null);
    jPanel8.add(jPanel1,  BorderLayout.CENTER);
    this.add(jPanel8,  BorderLayout.SOUTH);
    jPanel9.add(jProgressBar1,  BorderLayout.CENTER);

    // add listener of buttons
    profilePanel0.okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(actionType == ADD)
          add0();
        else if(actionType == MODIFY)
          modify0();
        startQueryThread();
        setNormalCursor();
      }
    });

    profilePanel6.okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(actionType == ADD)
          add5();
        else if(actionType == MODIFY)
          modify5();
        startQueryThread();
        setNormalCursor();
      }
    });

    profilePanel1.okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(actionType == ADD)
          add1();
        else if(actionType == MODIFY)
          modify1();
        startQueryThread();
        setNormalCursor();
      }
    });

    profilePanel2.okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(actionType == ADD)
          add2();
        else if(actionType == MODIFY)
          modify2();
        startQueryThread();
        setNormalCursor();
      }
    });

    // The channel-view button starts disabled and is enabled only while the multicast table has
    // focus and holds at least one row, so it can act on a selected row.
    profilePanel3.jButton1.setEnabled(false);
    profilePanel3.jTable1.addFocusListener(new FocusListener() {
      public void focusGained(FocusEvent e) {
        if(profilePanel3.jTable1.getRowCount() > 0)
          profilePanel3.jButton1.setEnabled(true);
        else
          profilePanel3.jButton1.setEnabled(false);
      }

      // Leaving the table disables the button again, so it cannot act on a stale selection.
      public void focusLost(FocusEvent e) {
        profilePanel3.jButton1.setEnabled(false);
      }
    }

    );
    profilePanel3.okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(actionType == ADD)
          add3();
        else if(actionType == MODIFY)
          modify3();
        startQueryThread();
        setNormalCursor();
      }
    });

    profilePanel4.okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(actionType == ADD)
          add4();
        else if(actionType == MODIFY)
          modify4();
        startQueryThread();
        setNormalCursor();
      }
    });

    profilePanel5.cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg5.setVisible(false);
      }
    });

    profilePanel3.jButton1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // profilePanel5 is reused as a read-only viewer: OK is hidden, Cancel becomes Close, and
        // every input is locked.
        profilePanel5.okBtn.setVisible(false);
        profilePanel5.cancelBtn.setText("Close");

        profilePanel5.jComboBox1.setEnabled(false);   // Queue
        profilePanel5.jSpinner1.setEnabled(false);    // id
        profilePanel5.jSpinner2.setEnabled(false);   // Rate
        profilePanel5.jTextField1.setEditable(false); // name
        profilePanel5.ipAddressField1.setEditable(false);


        profileDlg5.setTitle("xDSL Multicast Channel Profile Template");
        UIUtil.centerWindow(profileDlg5);

        (new Thread(new Runnable() {
          public void run() {
            try {
              // getSelectedRow() returns -1 when no row is selected, and getValueAt then throws;
              // the catch below only prints it, and the dialog opens with whatever it showed
              // before.
              String profileName = profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1).toString();

              // The value in column 1 is parsed as an Integer for the ID spinner; a non-numeric
              // value throws NumberFormatException, which the catch below prints, so no fields are
              // filled.
              profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1).toString()));

              Object obj = storageAPI.getObject(profileName, "MulticastProfileTemplate");
              // When no stored template has this name, the fields are left untouched and keep the
              // values from the last profile viewed.
              if(obj == null)
                return;
              MulticastProfileTemplate profile = (MulticastProfileTemplate) obj;
              profilePanel5.jTextField1.setText(profile.getProfileName());
              profilePanel5.ipAddressField1.setText(profile.getProfileIPAddress());
              // The stored priority is used directly as the combo index, so it must lie between 0
              // and the item count minus 1, or the exception is only printed.
              profilePanel5.jComboBox1.setSelectedIndex(profile.getProfilePriority());
              profilePanel5.jSpinner2.setValue(new Integer(profile.getProfileRate()));
            }
            catch(Exception e) {
              e.printStackTrace();
            }
          }
        })).start();

        // This must come after the thread is started; on a modal dialog this call does not return
        // until the dialog is closed.
        profileDlg5.setVisible(true);
      }
    });

    profilePanel0.cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg0.setVisible(false);
      }
    });

    profilePanel1.cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg1.setVisible(false);
      }
    });

    profilePanel2.cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg2.setVisible(false);
      }
    });

    profilePanel3.cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // On cancel the view button is disabled and every row is selected before the dialog hides.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
      }
    });

    profilePanel4.cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg4.setVisible(false);
      }
    });

    profilePanel6.cancelBtn.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            profileDlg6.setVisible(false);
        }
    });

    initTable(jTable1, columnName1);
    initTable(jTable2, columnName2);
    initTable(jTable3, columnName3);
    initTable(jTable4, columnName4);
    initTable(jTable5, columnName5);
    initTable(jTable6, columnName6);

    // Detail, Delete and Modify start disabled, so they cannot act before a row is chosen.
    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    jTabbedPane1.addChangeListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));

    UIUtil.setAllComponentFont(this);

    // With the no-argument constructor, applet is still null here. This screen registers itself to
    // receive the SNMP configuration results.
    this.miniDslamUtil = new SNMPUtil(applet);
    this.miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    this.miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Makes the dialog modal, so setVisible(true) blocks the caller. pack() runs first, but setSize
   * then fixes the dialog at 600 x 500, whatever the panel prefers.
   */
  void initCfgDialog(JDialog dlg, JPanel panel) {
    dlg.getContentPane().add(panel);
    dlg.setModal(true);
    dlg.pack();
    dlg.setSize(600, 500);
  }

  /**
   * getColumn looks columns up by identifier and throws IllegalArgumentException if a name is
   * missing. It must therefore run only after initTable(table, names) has set the headers. The
   * blank header "" is the check-box column and must stay unique in each table.
   */
  void initTable() {
    // set & modify table columns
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
   * Gives every table the same renderer and a model whose column 0 is a Boolean, so it shows as a
   * check box and is the only editable cell. Column names are set after the model is replaced,
   * because setModel discards the old columns.
   */
  void initTable(JTable table, String[] columnName) {
    table.setDefaultRenderer(Object.class, new MultiColorTableCellRenderer());
    table.setModel(new DefaultTableModel() {
      public Class getColumnClass(int columnIndex) {
        if(columnIndex == 0)
          return Boolean.class;
        return Object.class;
      }

      public boolean isCellEditable(int row, int column) {
        if(column == 0)
          return true;
        else
          return false;
      }
    }

    );

    ((DefaultTableModel) table.getModel()).setColumnIdentifiers(columnName);
  }



  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Turns all toolbar buttons and tab switching on or off together, so no new action or tab change
   * can start while work is running.
   */
  public void setBtnState(boolean enabled) {
    jTabbedPane1.setEnabled(enabled);
    deleteBtn.setEnabled(enabled);
    detailsBtn.setEnabled(enabled);
    modifyBtn.setEnabled(enabled);
    addBtn.setEnabled(enabled);
    refreshBtn.setEnabled(enabled);
    exportBtn.setEnabled(enabled);
    templateBtn.setEnabled(enabled);
  }



}
