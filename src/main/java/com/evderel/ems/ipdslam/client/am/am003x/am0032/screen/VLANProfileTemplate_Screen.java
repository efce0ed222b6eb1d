package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import javax.swing.table.DefaultTableModel;

/**
 * VLAN profile template screen: the profile tables, buttons and dialogs,
 * plus the table setup and cursor helpers.
 */
public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  Properties props = null;

  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;

  private Thread queryThread = null;
  public static final int ADD = 1;
  public static final int MODIFY = 2;
	/**
	 * Static, so this selected row is shared by every instance of this screen.
	 */
	private static int selectRow = -1;
	private boolean wait = false;
	private boolean error = false;

  private int actionType = ADD;
  /**
   * Panel numbers 0-4 select jTable1-jTable5 in clearScreen. The starting value 2 is jTable3,
   * which sits on the first tab, "IP Traffic".
   */
  private int panel = 2;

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
  MultiColorTable jTable1 = new MultiColorTable();
  MultiColorTable jTable2 = new MultiColorTable();
  MultiColorTable jTable3 = new MultiColorTable();
  String[] columnName1 = {"", "Profile Name", "xDSL", "Channel", "RateMode", "Uprate Max / Min", "Dnrate Max / Min"};
  String[] columnName2 = {"", "Profile Name", "ATUC 15Min ES / SES / UAS", "ATUC 1Day ES / SES / UAS",
                          "ATIR 15Min ES / SES / UAS", "ATUR 1Day ES / SES / UAS"};
  String[] columnName3 = {"", "Profile Name", "Priority Queue", "Downstream Rate (Kbps)", "Upstream Rate (Kbps)"};
  String[] columnName4 = {"", "Profile Name", "Multicast Channel Profile IDs"};
  String[] columnName5 = {"", "ID", "Profile Name", "Multicast Channel IP Address", "Queue", "Downstream Rate (Kbps)"};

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
  Border border2 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
  BorderLayout borderLayout8 = new BorderLayout();
  JProgressBar jProgressBar1 = new JProgressBar();

  public VLANProfileTemplate_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public VLANProfileTemplate_Screen(Applet applet) {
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
    detailsBtn.addActionListener(new VLANProfileTemplate_Screen_showBtn_actionAdapter(this));
    jTabbedPane1.setBorder(border1);
    jPanel2.setLayout(borderLayout2);
    jPanel3.setLayout(borderLayout3);
    jPanel4.setLayout(borderLayout4);
    jPanel5.setLayout(borderLayout5);
    jPanel6.setLayout(borderLayout6);
    jTable1.addMouseListener(new VLANProfileTemplate_Screen_jTable1_mouseAdapter(this));
    jTable2.addMouseListener(new VLANProfileTemplate_Screen_jTable2_mouseAdapter(this));
    jTable3.addMouseListener(new VLANProfileTemplate_Screen_jTable3_mouseAdapter(this));
    jTable4.addMouseListener(new VLANProfileTemplate_Screen_jTable4_mouseAdapter(this));
    jTable5.addMouseListener(new VLANProfileTemplate_Screen_jTable5_mouseAdapter(this));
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
    jPanel7.add(jPanel8, BorderLayout.NORTH);
    // Tab order is IP Traffic (jTable3), Multicast Channel (jTable5), then Multicast Service
    // (jTable4). So a tab index is not the same as a panel number.
    jTabbedPane1.add(jPanel4, "IP Traffic");
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jPanel3.add(jScrollPane2, BorderLayout.CENTER);
    jPanel4.add(jScrollPane3, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel6, "Multicast Channel");
    jTabbedPane1.add(jPanel5, "Multicast Service");
    jPanel5.add(jScrollPane4, BorderLayout.CENTER);
    jScrollPane4.getViewport().add(jTable4);
    jScrollPane5.getViewport().add(jTable5);
    jScrollPane3.getViewport().add(jTable3);
    jPanel6.add(jScrollPane5, BorderLayout.CENTER);
    jPanel7.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel7, BorderLayout.SOUTH);
    jPanel8.add(jProgressBar1, BorderLayout.CENTER);

    profilePanel0.okBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        // actionType decides which call runs. Any value other than ADD or MODIFY runs neither, but
        // the table is still requeried.
        if (actionType == ADD) {
          add0();
        } else if (actionType == MODIFY) {
          modify0();
        }
        // Requery after add or modify so the visible table reflects the stored change.
        startQueryThread();
        setNormalCursor();
      }
    });

    profilePanel1.okBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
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
      @Override
      public void actionPerformed(ActionEvent event) {
        if (actionType == ADD) {
          add2();
        } else if (actionType == MODIFY) {
          modify2();
        }
        startQueryThread();
        setNormalCursor();
      }
    });
    
    // The channel detail button stays disabled until a row in the service dialog's table has been
    // selected.
    profilePanel3.jButton1.setEnabled(false);
    profilePanel3.jTable1.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
			}

			@Override
			public void focusLost(FocusEvent e) {
				int row = profilePanel3.jTable1.getSelectedRow();
				// getSelectedRow returns -1 when nothing is selected, so the button is enabled
				// only while a row is selected as focus leaves the table.
				profilePanel3.jButton1.setEnabled(row > -1);
			}

		});

    profilePanel3.okBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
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
      @Override
      public void actionPerformed(ActionEvent event) {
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
      @Override
      public void actionPerformed(ActionEvent event) {
        profileDlg5.setVisible(false);
      }
    });

    profilePanel3.jButton1.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        // Opens the channel dialog read-only for the selected row: OK is hidden, Cancel becomes
        // Close, and every input is disabled.
        profilePanel5.okBtn.setVisible(false);
        profilePanel5.cancelBtn.setText("Close");
        profilePanel5.jComboBox1.setEnabled(false);
        profilePanel5.jSpinner1.setEnabled(false);
        profilePanel5.jSpinner2.setEnabled(false);
        profilePanel5.jTextField1.setEditable(false);
        profilePanel5.ipAddressField1.setEditable(false);
        profileDlg5.setTitle("xDSL Multicast Channel Profile Template");
        UIUtil.centerWindow(profileDlg5);

        (new Thread(new Runnable() {
          @Override
          public void run() {
            try {
              String name = profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1).toString();
              // Column 1 of the channel table is read twice: once as the storage key and once
              // parsed as an Integer for the ID spinner. A cell that is not a plain integer throws
              // NumberFormatException here. The catch below swallows it, so the dialog opens
              // showing whatever values it held from the last time.
              profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1).toString()));

              // The lookup is keyed by the row's column 1 text and the "MulticastProfileTemplate"
              // type. A null result ends the thread early, leaving name, address, queue and rate
              // exactly as they were before.
              Object result = storageAPI.getObject(name, "MulticastProfileTemplate");
              if (result == null) {
                return;
              }

              MulticastProfileTemplate temp = (MulticastProfileTemplate)result;
              profilePanel5.jTextField1.setText(temp.getProfileName());
              profilePanel5.ipAddressField1.setText(temp.getProfileIPAddress());
              // The stored priority is used directly as the combo box index, so it must fall
              // within the combo's item range. Otherwise setSelectedIndex throws, the exception is
              // caught below, and the rate is not filled.
              profilePanel5.jComboBox1.setSelectedIndex(temp.getProfilePriority());
              profilePanel5.jSpinner2.setValue(new Integer(temp.getProfileRate()));
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        })).start();
        // The dialog is modal, so this call returns only after Close hides it through the
        // profilePanel5 cancel listener.
        profileDlg5.setVisible(true);
      }
    });

    profilePanel0.cancelBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        profileDlg0.setVisible(false);
      }
    });
    profilePanel1.cancelBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        profileDlg1.setVisible(false);
      }
    });
    profilePanel2.cancelBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        profileDlg2.setVisible(false);
      }
    });
    profilePanel3.cancelBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        // Closing the service dialog disables the detail button again and selects every row of its
        // table before hiding it.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);
      }
    });
    profilePanel4.cancelBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        profileDlg4.setVisible(false);
      }
    });
    initTable(jTable1, columnName1);
    initTable(jTable2, columnName2);
    initTable(jTable3, columnName3);
    initTable(jTable4, columnName4);
    initTable(jTable5, columnName5);

    // Detail, Delete and Modify act on a selected row, so they start disabled.
    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    jTabbedPane1.addChangeListener(new VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));

    UIUtil.setAllComponentFont(this);

    // With the no-argument constructor, applet is still null when it is passed here.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * pack() lays out the panel, then setSize fixes every config dialog at 500 x 500 regardless of
   * the packed size. Being modal, setVisible(true) blocks its caller until the dialog is hidden.
   */
  void initCfgDialog(JDialog dialog, JPanel panel) {
    dialog.getContentPane().add(panel);
    dialog.setModal(true);
    dialog.pack();
    dialog.setSize(500, 500);
  }

  /**
   * Columns are looked up by header text. This must run only after initTable(table, names) has set
   * the identifiers, because getColumn throws IllegalArgumentException for an unknown name.
   * customInit calls it after the constructor has done that.
   */
  void initTable() {
    // The check box column is fixed at 20 pixels and cannot be resized.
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
    jTable3.getColumn("Priority Queue").setPreferredWidth(100);
    jTable3.getColumn("Priority Queue").setMaxWidth(100);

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
   * Each table gets a fresh DefaultTableModel whose columns are the given header strings. Any
   * previous model and its rows are dropped.
   */
  void initTable(MultiColorTable table, String[] columnName) {
		
		// the first column holds the selection check box and is the only editable one
		table.setModel(new DefaultTableModel() {
			public Class getColumnClass(int column) {
				if (column == 0) {
					return Boolean.class;
				}
				return super.getColumnClass(column);
			}
			public boolean isCellEditable(int row, int col) {
				return ((col == 0) ? true : false);
			}
		});
		((DefaultTableModel)table.getModel()).setColumnIdentifiers(columnName);
	}
  
  public void setBusyCursor() {

    setCursor(UIUtil.getBusyCursor());

  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());

  }

  /**
   * All seven buttons are switched together, so enabling them also re-enables the
   * selection-dependent ones whatever the current selection.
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

  /**
   * Only the table for the current panel is emptied. A panel value outside 0-4 clears nothing.
   */
  public void clearScreen() {
    if (panel == 0) {
      ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    } else if (panel == 1) {
      ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
    } else if (panel == 2) {
      ((DefaultTableModel)jTable3.getModel()).setRowCount(0);
    } else if (panel == 3) {
      ((DefaultTableModel)jTable4.getModel()).setRowCount(0);
    } else if (panel == 4) {
      ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
    }

  }

  /**
   * The same po instance is handed to SNMPUtil in customInit, so properties should be set before
   * that call.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Everything that needs the enclosing frame happens here, not in the constructor. Until this
   * runs, every profileDlg field is null, and the cancel and detail listeners that show or hide
   * them would fail.
   */
  public void customInit(Applet applet) {
    // Progress bar range is 0 to 1200.
    jProgressBar1.setMaximum(1200);

    miniDslamUtil.setParameterObject(po);

    // Each dialog is owned by the frame holding this panel, so the panel must already be inside a
    // frame when customInit runs.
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
    // profilePanel5 is a second XDSLTVChannelProfile used only as the read-only viewer, so it does
    // not share state with the editable profilePanel4.
    initCfgDialog(profileDlg5, profilePanel5);

    // Column widths can be set only now, after the models from the constructor exist.
    initTable();

    // The first query starts only after the parameter object and dialogs are ready.
    startQueryThread();
  }
}
