package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class ADSLProfileList_Screen
    extends JPanel implements CustomInterface, Runnable,
                              ConfigResultListener {
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  /**
   * 1 means add and 2 means modify; the OK handlers below run neither action for any other value.
   */
  private int actionType = 1;

  BorderLayout borderLayout1 = new BorderLayout();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel1 = new JPanel();
  /**
   * A raised etched border shared by the button bar and the tab container.
   */
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white,
      new Color(148, 145, 140));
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
   * This field holds only the most recently created table model, not a model per table.
   */
  SortTableModel sortTableModel = null;
  SortTable jTable1 = new SortTable();
  SortTable jTable2 = new SortTable();
  SortTable jTable3 = new SortTable();
  SortTable jTable4 = new SortTable();
  SortTable jTable5 = new SortTable();
  String [] columnName1 = new String[]
      {"Profile Name", "ADSL", "Channel", "RateMode",
      "Uprate Max / Min (Kbps)", "Dnrate Max / Min (Kbps)", "Status"};

  String [] columnName2 = new String[]
      {"Profile Name", "ATUC 15Min ES / SES / UAS", "ATUC 1Day ES / SES / UAS",
      "ATUR 15Min ES / SES / UAS", "ATUR 1Day ES / SES / UAS", "Status"};
  String [] columnName3 = new String[]
      {"Profile Name", "Queue", "Downstream Rate (Kbps)",
      "Upstream Rate (Kbps)", "Status"};
  String [] columnName4 = new String[]{"Profile Name",
      "Multicast Channel Profile IDs", "Status"};
  String [] columnName5 = new String[]{"ID", "Profile Name",
      "Multicast Channel IP Address", "Queue", "Downstream Rate (Kbps)",
      "Status"};
  String [] columnName6 = new String[]{"Profile Name", "Us CIR (Mbps)",
      "Action", "Status"};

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
  XDSLMulticastServiceProfile profilePanel3 = new
      XDSLMulticastServiceProfile();
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
  XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
  XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();

  BorderLayout borderLayout5 = new BorderLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  JScrollPane jScrollPane4 = new JScrollPane();
  JScrollPane jScrollPane5 = new JScrollPane();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout7 = new BorderLayout();
  JButton commitBtn = new JButton();

  JPanel jPanel8 = new JPanel();
  BorderLayout borderLayout8 = new BorderLayout();
  JScrollPane jScrollPane6 = new JScrollPane();
  SortTable jTable6 = new SortTable();
  /**
   * The profile OK buttons are wired here to dispatch on actionType, so actionType must be set
   * before a profile dialog is shown.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new ADSLProfileList_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new ADSLProfileList_Screen_exportBtn_actionAdapter(this));
    templateBtn.setText("Save All as Template");
    templateBtn.addKeyListener(new ADSLProfileList_Screen_templateBtn_keyAdapter(this));
    templateBtn.addActionListener(new ADSLProfileList_Screen_templateBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new ADSLProfileList_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new ADSLProfileList_Screen_refreshBtn_actionAdapter(this));
    deleteBtn.setToolTipText("Delete");
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new ADSLProfileList_Screen_deleteBtn_keyAdapter(this));
    deleteBtn.addActionListener(new ADSLProfileList_Screen_deleteBtn_actionAdapter(this));
    addBtn.setToolTipText("");
    addBtn.setText("Add");
    addBtn.addKeyListener(new ADSLProfileList_Screen_addBtn_keyAdapter(this));
    addBtn.addActionListener(new ADSLProfileList_Screen_addBtn_actionAdapter(this));
    modifyBtn.setToolTipText("");
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new ADSLProfileList_Screen_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(new ADSLProfileList_Screen_modifyBtn_actionAdapter(this));
    detailsBtn.setText("Detail");
    detailsBtn.addKeyListener(new ADSLProfileList_Screen_detailsBtn_keyAdapter(this));
    detailsBtn.addActionListener(new ADSLProfileList_Screen_showBtn_actionAdapter(this));
    jPanel2.setLayout(borderLayout2);
    jPanel3.setLayout(borderLayout3);
    jPanel4.setLayout(borderLayout4);
    jPanel5.setLayout(borderLayout5);
    jPanel6.setLayout(borderLayout6);
    jTable1.addMouseListener(new ADSLProfileList_Screen_jTable1_mouseAdapter(this));
    jTable2.addMouseListener(new ADSLProfileList_Screen_jTable2_mouseAdapter(this));
    jTable3.addMouseListener(new ADSLProfileList_Screen_jTable3_mouseAdapter(this));
    jTable4.addMouseListener(new ADSLProfileList_Screen_jTable4_mouseAdapter(this));
    jTable5.addMouseListener(new ADSLProfileList_Screen_jTable5_mouseAdapter(this));
    jPanel7.setBorder(border1);
    jPanel7.setLayout(borderLayout7);
    jTabbedPane1.setBorder(null);
    commitBtn.setToolTipText("");
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new ADSLProfileList_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new ADSLProfileList_Screen_commitBtn_actionAdapter(this));
    jPanel8.setLayout(borderLayout8);
    jTable6.addMouseListener(new ADSLProfileList_Screen_jTable6_mouseAdapter(this));

    this.add(jPanel1, java.awt.BorderLayout.SOUTH);
    jPanel1.add(refreshBtn);
    jPanel1.add(addBtn);
    jPanel1.add(modifyBtn);
    jPanel1.add(deleteBtn);
    jPanel1.add(detailsBtn);
    jPanel1.add(templateBtn);
    jPanel1.add(commitBtn);
    jPanel1.add(exportBtn);
    jTabbedPane1.add(jPanel2, "Line");
    jPanel2.add(jScrollPane1, java.awt.BorderLayout.CENTER);
    jTabbedPane1.add(jPanel3, "PM Threshold");
    jPanel3.add(jScrollPane2, java.awt.BorderLayout.CENTER);
    jScrollPane6.getViewport().add(jTable6);
    jPanel7.add(jTabbedPane1, java.awt.BorderLayout.CENTER);
    this.add(jPanel7, java.awt.BorderLayout.CENTER);
    jScrollPane5.getViewport().add(jTable5);
    jScrollPane4.getViewport().add(jTable4);
    jScrollPane3.getViewport().add(jTable3);
    jScrollPane2.getViewport().add(jTable2);
    jScrollPane1.getViewport().add(jTable1);
    jPanel8.add(jScrollPane6, java.awt.BorderLayout.CENTER);
    jTabbedPane1.add(jPanel8, "Traffic Policing");

    // For each profile panel, OK performs either an add or a modify, and Cancel only hides the
    // dialog.
    profilePanel0.okBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (actionType == 1) {
          add0();
        }
        else if (actionType == 2) {
          modify0();
        }
      }
    });

    profilePanel1.okBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (actionType == 1) {
          add1();
        }
        else if (actionType == 2) {
          modify1();
        }
      }
    });

    profilePanel2.okBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (actionType == 1) {
          add2();
        }
        else if (actionType == 2) {
          modify2();
        }
      }
    });

    // The channel detail button starts disabled until the channel table gains focus with exactly
    // one row selected.
    profilePanel3.jButton1.setEnabled(false);
    // The channel detail button is only usable with exactly one row selected
    profilePanel3.jTable1.addFocusListener(new FocusListener()
    {
      public void focusGained(FocusEvent e) {
        int[] selectedRows = profilePanel3.jTable1.getSelectedRows();
        // With no row selected, neither branch runs and the button keeps its previous state.
        if (selectedRows.length > 1) {
          profilePanel3.jButton1.setEnabled(false);
        }
        else if (profilePanel3.jTable1.getSelectedRow() != -1) {
          profilePanel3.jButton1.setEnabled(true);
        }
      }

      public void focusLost(FocusEvent e) {
      }
    });

    profilePanel3.okBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (actionType == 1) {
          add3();
        }
        else if (actionType == 2) {
          modify3();
        }
      }
    });

    profilePanel4.okBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (actionType == 1) {
          add4();
        }
        else if (actionType == 2) {
          modify4();
        }
      }
    });

    // The traffic policing panel (profilePanel6) routes to add5/modify5, so the method suffix does
    // not match the panel suffix here.
    profilePanel6.okBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (actionType == 1) {
          add5();
        }
        else if (actionType == 2) {
          modify5();
        }
      }
    });

    profilePanel6.cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg6.setVisible(false);
      }
    });

    profilePanel5.cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        profileDlg5.setVisible(false);
      }
    });
    profilePanel3.jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        // profilePanel5 is reused as a read-only viewer, so its editable controls and OK button
        // are turned off before it is shown.
        profilePanel5.okBtn.setVisible(false);
        profilePanel5.cancelBtn.setText("Close");
        profilePanel5.jComboBox1.setEnabled(false);
        profilePanel5.jSpinner1.setEnabled(false);
        profilePanel5.jSpinner2.setEnabled(false);
        profilePanel5.jTextField1.setEditable(false);
        profilePanel5.ipAddressField1.setEditable(false);

        profileDlg5.setTitle("ADSL Multicast Channel Profile");
        UIUtil.centerWindow(profileDlg5);
        // Load the selected multicast channel profile for read-only display
        new Thread(new Runnable() {
          public void run() {
            // Column 1 of the channel table must hold a numeric ID; the ID is both shown in
            // jSpinner1 and appended to every OID. A non-numeric cell throws NumberFormatException
            // inside this thread.
            int row = profilePanel3.jTable1.getSelectedRow();
            profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.
                getValueAt(
                row, 1).toString()));
            int id = Integer.parseInt(profilePanel3.jTable1.getValueAt(row, 1)
                                      .
                                      toString());
            // The order of this array fixes the positions in ChannelVarBind below: sub-id 5 comes
            // back at index 3 and sub-id 4 at index 4. Reordering the OIDs means remapping those
            // indices.
            String OIDs[] = new String[]{
                ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1." + id,
                ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2." + id,
                ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3." + id,
                ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5." + id,
                ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4." + id};

            SnmpVar ChannelVarBind[] = (SnmpVar[]) miniDslamUtil.queryValues(
                OIDs, 2);
            // ChannelVarBind[0] is queried but never displayed.
            profilePanel5.jTextField1.setText(
                ChannelVarBind[1].toString());
            profilePanel5.ipAddressField1.setText(
                ChannelVarBind[2].toString());
            // The returned value is used directly as a combo box index, so it must fall within the
            // combo's item count.
            profilePanel5.jComboBox1.setSelectedIndex(Integer.parseInt(
                ChannelVarBind[3].toString()));
            profilePanel5.jSpinner2.setValue(new Integer(
                ChannelVarBind[4].toString()));
          }
        }).start();
        // The loading thread is started before setVisible, because a modal dialog's
        // setVisible(true) does not return until the dialog closes.
        UIUtil.centerWindow(profileDlg5);
        profileDlg5.setVisible(true);
      }
    });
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

    profilePanel3.cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // selectAll leaves more than one row selected whenever the table has several rows, so the
        // next focusGained keeps the detail button disabled until the user picks a single row.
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

    initTable(jTable1, columnName1);
    initTable(jTable2, columnName2);
    initTable(jTable3, columnName3);
    initTable(jTable4, columnName4);
    initTable(jTable5, columnName5);
    initTable(jTable6, columnName6);
    // The renderer index must be the position of "Status" in columnName1 (6). If the column arrays
    // are reordered, the indices in these loops must move with them.
    for (int i=0; i<jTable1.getColumnCount(); i++)
      if (i == 6) {
        jTable1.getColumnModel().getColumn(i).
            setCellRenderer(new AdminStatusCellRenderer());
      }
      else {
        jTable1.getColumnModel().getColumn(i).
            setCellRenderer(new MultiColorTableCellRenderer());
      }

    // Index 5 is "Status" in columnName2.
    for (int i=0; i<jTable2.getColumnCount(); i++)
      if (i == 5) {
        jTable2.getColumnModel().getColumn(i).
            setCellRenderer(new AdminStatusCellRenderer());
      }
      else {
        jTable2.getColumnModel().getColumn(i).
            setCellRenderer(new MultiColorTableCellRenderer());
      }

    // Index 4 is "Status" in columnName3.
    for (int i=0; i<jTable3.getColumnCount(); i++)
      if (i == 4) {
        jTable3.getColumnModel().getColumn(i).
            setCellRenderer(new AdminStatusCellRenderer());
      }
      else {
        jTable3.getColumnModel().getColumn(i).
            setCellRenderer(new MultiColorTableCellRenderer());
      }

    // Index 2 is "Status" in columnName4.
    for (int i=0; i<jTable4.getColumnCount(); i++)
      if (i == 2) {
        jTable4.getColumnModel().getColumn(i).
            setCellRenderer(new AdminStatusCellRenderer());
      }
      else {
        jTable4.getColumnModel().getColumn(i).
            setCellRenderer(new MultiColorTableCellRenderer());
      }

    // Index 5 is "Status" in columnName5.
    for (int i=0; i<jTable5.getColumnCount(); i++)
      if (i == 5) {
        jTable5.getColumnModel().getColumn(i).
            setCellRenderer(new AdminStatusCellRenderer());
      }
      else {
        jTable5.getColumnModel().getColumn(i).
            setCellRenderer(new MultiColorTableCellRenderer());
      }
    // Index 3 is "Status" in columnName6.
    for (int i=0; i<jTable6.getColumnCount(); i++)
      if (i == 3) {
        jTable6.getColumnModel().getColumn(i).
            setCellRenderer(new AdminStatusCellRenderer());
      }
      else {
        jTable6.getColumnModel().getColumn(i).
            setCellRenderer(new MultiColorTableCellRenderer());
      }

    // No row is selected at startup, so the row-dependent actions begin disabled.
    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    jTabbedPane1.addChangeListener(new ADSLProfileList_Screen_jTabbedPane1_changeAdapter(this));

    UIUtil.setAllComponentFont(this);

    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    // Registering this screen as listener means configuration results from SNMP operations are
    // delivered back to it.
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * The dialog is packed first, but setSize then replaces the packed size with a fixed 600 x 500.
   * Because the dialog is modal, showing it blocks the caller until it is hidden.
   */
  void initCfgDialog(JDialog dlg, JPanel panel) {
    dlg.getContentPane().add(panel);
    dlg.setModal(true);
    dlg.pack();
    dlg.setSize(600, 500);
  }

  /**
   * Each table gets its own non-editable model, so edits can only happen through the profile
   * dialogs. The sortTableModel field is overwritten on every call and is left holding the model
   * of the last table initialised.
   */
  void initTable(SortTable table, String [] columnName) {
    sortTableModel = new SortTableModel(columnName, 0) {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    };
    table.setSortTableModel(sortTableModel);
    table.setModel(sortTableModel);
  }

  /**
   * Columns are looked up by header text, so JTable.getColumn throws IllegalArgumentException if a
   * name here no longer matches the columnName arrays. This must run after initTable(table,
   * columnName) has installed the models.
   */
  void initTable() {
      // Setting both max and preferred width keeps these narrow columns at a fixed size, leaving
      // the extra space to the wider columns.
      jTable1.getColumn("ADSL").setMaxWidth(80);
      jTable1.getColumn("ADSL").setPreferredWidth(80);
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

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * This toggles every action button together, for example to block input while a request is in
   * progress. Passing true also enables Modify, Delete and Detail whether or not a row is
   * selected.
   */
  public void setBtnState(boolean state) {
    deleteBtn.setEnabled(state);
    detailsBtn.setEnabled(state);
    modifyBtn.setEnabled(state);
    addBtn.setEnabled(state);
    refreshBtn.setEnabled(state);
    exportBtn.setEnabled(state);
    templateBtn.setEnabled(state);
    commitBtn.setEnabled(state);
  }
}
