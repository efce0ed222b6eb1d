package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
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
import javax.swing.table.DefaultTableModel;

public class ADSLProfileTemplate_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {

    // util
    Properties props = null;
    /**
     * v1 has eight flags. Index only 0 to 7.
     */
    private boolean[] v1 = {false, false, false, false, false, false, false, false};
    private int v2 = 0;

    // API
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private ParameterObject po = new ParameterObject();

    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;

    /**
     * actionType tells every OK handler whether to add or modify. It defaults to ADD.
     */
    private int actionType = ADD;
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    private boolean wait = false;
    private boolean error = false;
    private int panel = 0;
    boolean isThreadStop = false;
    // layout
    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel1 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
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
     * Column 0 of each array is the empty-header marker column that initTable() fixes at 20
     * pixels. Headers are also used as column lookup keys, so renaming one means changing
     * initTable() too.
     */
    String[] columnName1 = new String[]{"", "Profile Name", "xDSL", "Channel", "RateMode",
        "Uprate Max / Min", "Dnrate Max / Min"};
    String[] columnName2 = new String[]{"", "Profile Name", "ATUC 15Min ES / SES / UAS",
        "ATUC 1Day ES / SES / UAS", "ATIR 15Min ES / SES / UAS", "ATUR 1Day ES / SES / UAS"};
    String[] columnName3 = new String[]{"", "Profile Name", "Queue",
        "Downstream Rate (Kbps)", "Upstream Rate (Kbps)"};

    String[] columnName4 = new String[]{"", "Profile Name", "Multicast Channel Profile IDs"};
    String[] columnName5 = new String[] {"", "ID", "Profile Name", "Multicast Channel IP Address",
                                            "Queue", "Downstream Rate (Kbps)"};

    String[] columnName6 = new String[]{"", "Profile Name", "Us CIR (Mbps)", "Action"};

    //Profile dlg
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
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    BorderLayout borderLayout9 = new BorderLayout();
    JProgressBar jProgressBar1 = new JProgressBar();

    /**
     * Without an applet, SNMPUtil is built with a null applet.
     */
    public ADSLProfileTemplate_Screen() {
      try {
        jbInit();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

    public ADSLProfileTemplate_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
      this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        exportBtn.setText("Export");
        exportBtn.addActionListener(new
            ADSLProfileTemplate_Screen_exportBtn_actionAdapter(this));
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
        this.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel1.add(refreshBtn);
        jPanel1.add(addBtn);
        jPanel1.add(modifyBtn);
        jPanel1.add(deleteBtn);
        jPanel1.add(detailsBtn);
        jPanel1.add(templateBtn);
        jPanel1.add(exportBtn);
        jPanel8.add(jPanel9, BorderLayout.NORTH);
        // Only the Line, PM Threshold and Traffic Policing tabs are added, so tab index 2 is
        // Traffic Policing.
        jTabbedPane1.add(jPanel2, "Line");
                jScrollPane1.getViewport().add(jTable1);
                jTabbedPane1.add(jPanel3, "PM Threshold");
                jScrollPane2.getViewport().add(jTable2);

        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jPanel3.add(jScrollPane2, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel7, "Traffic Policing");
        jPanel7.add(jScrollPane6, BorderLayout.CENTER);
        jScrollPane6.getViewport().add(jTable6);
        jPanel8.add(jPanel1, BorderLayout.CENTER);
      this.add(jPanel8, java.awt.BorderLayout.SOUTH);
        jPanel9.add(jProgressBar1, BorderLayout.CENTER);
        // Every OK handler follows the same pattern. actionType picks add or modify, then a query
        // thread is started and the cursor reset whatever the outcome. Any path that opens a
        // dialog must set actionType first, or a stale mode is applied.
        profilePanel0.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              // Only ADD and MODIFY are handled. Any other actionType value skips the write but
              // still refreshes the table.
              if (actionType == ADD) {
                    ADSLProfileTemplate_Screen.this.add0();
              }
              else if (actionType == MODIFY) {
                    ADSLProfileTemplate_Screen.this.modify0();
              }
                ADSLProfileTemplate_Screen.this.startQueryThread();
                ADSLProfileTemplate_Screen.this.setNormalCursor();
            }
        });
        // profilePanel6 maps to add5/modify5, not add6/modify6. Keep this pairing if the handler
        // numbering changes.
        profilePanel6.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if (actionType == ADD) {
                    ADSLProfileTemplate_Screen.this.add5();
              }
              else if (actionType == MODIFY) {
                    ADSLProfileTemplate_Screen.this.modify5();
              }
                ADSLProfileTemplate_Screen.this.startQueryThread();
                ADSLProfileTemplate_Screen.this.setNormalCursor();
            }
        });
        profilePanel1.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if (actionType == ADD) {
                    ADSLProfileTemplate_Screen.this.add1();
              }
              else if (actionType == MODIFY) {
                    ADSLProfileTemplate_Screen.this.modify1();
              }
                ADSLProfileTemplate_Screen.this.startQueryThread();
                ADSLProfileTemplate_Screen.this.setNormalCursor();
            }
        });

        profilePanel2.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if (actionType == ADD) {
                    ADSLProfileTemplate_Screen.this.add2();
              }
              else if (actionType == MODIFY) {
                    ADSLProfileTemplate_Screen.this.modify2();
              }
                ADSLProfileTemplate_Screen.this.startQueryThread();
                ADSLProfileTemplate_Screen.this.setNormalCursor();
            }
        });

        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
              // Enabling the detail button only when exactly one row is selected keeps the
              // getSelectedRow lookup above from reading -1. This runs off the event thread, so it
              // reads a selection that may have changed since focus arrived.
              new Thread(new Runnable() {
                public void run() {
                  int selectLen = profilePanel3.jTable1.getSelectedRows().length;
                  if (selectLen == 1) {
                    profilePanel3.jButton1.setEnabled(true);
                  }
                  else {
                    profilePanel3.jButton1.setEnabled(false);
                  }
                }
              }).start();

            }

            // This disables the detail button whenever the table loses focus. The button can only
            // be pressed while a single row is selected, which rules out pressing it with a stale
            // or empty selection.
            public void focusLost(FocusEvent e) {
              new Thread(new Runnable() {
                public void run() {
                  profilePanel3.jButton1.setEnabled(false);
                }
              }).start();
            }
          });

        profilePanel3.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if (actionType == ADD) {
                    ADSLProfileTemplate_Screen.this.add3();
              }
              else if (actionType == MODIFY) {
                    ADSLProfileTemplate_Screen.this.modify3();
              }
                ADSLProfileTemplate_Screen.this.startQueryThread();
                ADSLProfileTemplate_Screen.this.setNormalCursor();
            }
        });

        profilePanel4.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if (actionType == ADD) {
                    ADSLProfileTemplate_Screen.this.add4();
              }
              else if (actionType == MODIFY) {
                    ADSLProfileTemplate_Screen.this.modify4();
              }
                ADSLProfileTemplate_Screen.this.startQueryThread();
                ADSLProfileTemplate_Screen.this.setNormalCursor();
            }
        });

        // profilePanel5 has no OK handler here; its dialog only ever shows a stored channel
        // profile read-only, through jButton1 on the multicast panel.
        profilePanel5.cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                profileDlg5.setVisible(false);
            }
        });

        profilePanel3.jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // This turns the channel-profile editor into a read-only viewer. OK is hidden,
                // Cancel becomes Close, and every input is disabled, so nothing typed here can
                // reach add4/modify4.
                profilePanel5.okBtn.setVisible(false);
                profilePanel5.cancelBtn.setText("Close");
                profilePanel5.jComboBox1.setEnabled(false);
                profilePanel5.jSpinner1.setEnabled(false);
                profilePanel5.jSpinner2.setEnabled(false);
                profilePanel5.jTextField1.setEditable(false);
                profilePanel5.ipAddressField1.setEditable(false);
                profileDlg5.setTitle("xDSL Multicast Channel Profile Template");
                UIUtil.centerWindow(profileDlg5);

                // The lookup runs on its own thread, but the modal dialog's setVisible(true) below
                // blocks this handler until the dialog closes. The fields are therefore filled
                // while the dialog is already open, not before it appears.
                new Thread(new Runnable() {
                    public void run() {
                        try {

                            // Column 1 of the multicast table is both the storage key for
                            // getObject and the value parsed as an Integer for jSpinner1. A
                            // non-numeric cell throws NumberFormatException, which the catch only
                            // prints, so the dialog stays open with stale fields.
                            final String templateName = profilePanel3.jTable1.getValueAt(
                                profilePanel3.jTable1.getSelectedRow(), 1).toString();
                            profilePanel5.jSpinner1.setValue(
                                new Integer(profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.
                                getSelectedRow(), 1).toString()));
                            Object object = storageAPI.getObject(templateName, "MulticastProfileTemplate");
                            // A name with no stored template returns early and leaves whatever the
                            // previous lookup put in the fields.
                            if (object == null) { return; }
                            MulticastProfileTemplate mt = (MulticastProfileTemplate) object;

                            profilePanel5.jTextField1.setText(mt.getProfileName());
                            profilePanel5.ipAddressField1.setText(mt.getProfileIPAddress());
                            // The stored priority is used directly as a combo index. A value
                            // outside the combo's item range throws IllegalArgumentException,
                            // which is caught and printed.
                            profilePanel5.jComboBox1.setSelectedIndex(mt.getProfilePriority());
                            profilePanel5.jSpinner2.setValue(new Integer(mt.getProfileRate()));
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                    }
                }).start();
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
                // Cancel disables the detail button and selects every row, so the next focus gain
                // sees more than one selected row and keeps the button off until the user picks a
                // single row again.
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

        // Tables 3, 4 and 5 get models and columns even though their panels are never added as
        // tabs. initTable() sizes columns by header name, so each table needs its columns in place
        // before it is called.
        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);
        initTable(jTable3, columnName3);
        initTable(jTable4, columnName4);
        initTable(jTable5, columnName5);
        initTable(jTable6, columnName6);
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        jTabbedPane1.addChangeListener(new ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(
            this));

        // The font pass runs after all components are added, so any component created later keeps
        // the default font.
        UIUtil.setAllComponentFont(this);

        // init miniDslamUtil
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);

    }

  /**
   * Call pack() before setSize(). pack() also makes the dialog displayable, and the fixed 600x500
   * then overrides the packed size.
   */
  void initCfgDialog(JDialog dlg, JPanel panel) {
    dlg.getContentPane().add(panel);
    dlg.setModal(true);
    dlg.pack();
    dlg.setSize(600,500);
  }

  /**
   * getColumn looks up by header identifier, so every name here must match the columnNameN arrays
   * exactly. A mismatch throws IllegalArgumentException. The "" marker column is pinned to 20
   * pixels in every table.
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

    jTable6.getColumn("").setMaxWidth(20);
    jTable6.getColumn("").setMinWidth(20);
    jTable6.getColumn("").setPreferredWidth(20);
    jTable6.getColumn("").setResizable(false);

  }

  /**
   * All cells are read-only; rows change only by rebuilding the model. Setting a new model
   * replaces the table's columns, so the identifiers must be set after setModel.
   */
  void initTable(JTable jTable, String[] columnName) {
        jTable.setDefaultRenderer(Object.class, new
        MultiColorTableCellRenderer());

        jTable.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        ((DefaultTableModel) jTable.getModel()).setColumnIdentifiers(columnName);

    }

    // ========================== UI Need ========================== //
    /**
     * Wait Cursor
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    /**
     * Normal Cursor
     */
    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * This enables or disables the tabs and every action button together, for example while a
     * query runs. Passing true also enables Modify, Delete and Detail, which start disabled until
     * a row is chosen, so callers must re-apply the selection rules afterwards.
     */
    public void setBtnState(boolean state) {
        this.jTabbedPane1.setEnabled(state);
        this.deleteBtn.setEnabled(state);
        this.detailsBtn.setEnabled(state);
        this.modifyBtn.setEnabled(state);
        this.addBtn.setEnabled(state);
        this.refreshBtn.setEnabled(state);
        this.exportBtn.setEnabled(state);
        this.templateBtn.setEnabled(state);
    }

}
