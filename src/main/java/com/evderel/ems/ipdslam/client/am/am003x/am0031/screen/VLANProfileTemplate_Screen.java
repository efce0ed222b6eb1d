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

/**
 * Tabbed screen of profile templates. Each tab shows one read-only table, and each kind of profile
 * has its own modal dialog for adding and modifying. The dialogs exist only after customInit, and
 * results of configuration requests come back through ConfigResultListener.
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

    private boolean wait = false;
    private boolean error = false;

    /**
     * Chooses whether each panel's OK button runs the add or the modify routine. Any other value
     * skips both, and the list is still queried again.
     */
    private int actionType = ADD;
    /**
     * Index of the table that clearScreen empties (see the mapping there). The default of 2
     * matches the first tab added, "IP Traffic".
     */
    private int panel = 2;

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
    MultiColorTable jTable1 = new MultiColorTable();
    MultiColorTable jTable2 = new MultiColorTable();
    MultiColorTable jTable3 = new MultiColorTable();
    String columnName1[] = {"", "Profile Name", "xDSL", "Channel","RateMode","Uprate Max / Min","Dnrate Max / Min"};
    String columnName2[] = {"", "Profile Name", "ATUC 15Min ES / SES / UAS", "ATUC 1Day ES / SES / UAS",
                            "ATIR 15Min ES / SES / UAS","ATUR 1Day ES / SES / UAS"};
    String columnName3[] = {"", "Profile Name", "Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)"};
    String columnName4[] = {"", "Profile Name", "Multicast Channel Profile IDs"};
    String columnName5[] = {"", "ID", "Profile Name", "Multicast Channel IP Address","Queue","Downstream Rate (Kbps)"};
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
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    BorderLayout borderLayout8 = new BorderLayout();
    JProgressBar jProgressBar1 = new JProgressBar();

    public VLANProfileTemplate_Screen() {
        // A failure during layout is only printed, so the screen can be left partly built.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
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
        jPanel1.add(refreshBtn, null);
        jPanel1.add(addBtn, null);
        jPanel1.add(modifyBtn, null);
		jPanel1.add(deleteBtn, null);
        jPanel1.add(detailsBtn, null);
        jPanel1.add(templateBtn, null);
        jPanel1.add(exportBtn, null);
        // The progress bar sits above the button row in the bottom strip.
        jPanel7.add(jPanel8,  BorderLayout.NORTH);
        // Tab order is IP Traffic, then Multicast Channel, then Multicast Service. This order does
        // not follow the numbering of the tables or panels.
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
        // Each profile panel's OK button runs add or modify according to actionType, then queries
        // the list again.
        profilePanel0.okBtn.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent event) {
                   if (actionType == ADD) {
                       add0();
                   }
                   else if (actionType == MODIFY) {
                       modify0();
}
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
          profilePanel3.jButton1.setEnabled(false);
           // The channel details button is only usable while a channel row is selected
           profilePanel3.jTable1.addFocusListener(new FocusListener() {
               public void focusGained(FocusEvent event) {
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
           profilePanel4.okBtn.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent event) {
                   if (actionType == ADD) {
                       add4();
                   }
                   else if (actionType == MODIFY) {
                       modify4();
                   }
                   // Only this OK handler hides its own dialog. Every OK handler ends by querying
                   // again and restoring the normal cursor, whether the add or modify went through
                   // or not.
                   profileDlg4.setVisible(false);
                   startQueryThread();
                   setNormalCursor();
               }
           });
		   profilePanel5.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event){
				profileDlg5.setVisible(false);
			}
		   });
		   
        // Shows the selected multicast channel profile read-only
        profilePanel3.jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
				// The channel panel is reused in read-only mode: OK is hidden, Cancel becomes
				// Close and every input is locked. Nothing shown here turns them back on, so
				// profilePanel5 stays read-only from the first time it is opened.
				profilePanel5.okBtn.setVisible(false);
				profilePanel5.cancelBtn.setText("Close");
				profilePanel5.jComboBox1.setEnabled(false);
				profilePanel5.jSpinner1.setEnabled(false);
				profilePanel5.jSpinner2.setEnabled(false);
				profilePanel5.jTextField1.setEditable(false);
				profilePanel5.ipAddressField1.setEditable(false);
				profileDlg5.setTitle("xDSL Multicast Channel Profile Template");
                UIUtil.centerWindow(profileDlg5);
				// The lookup runs on its own thread and is started before the dialog is shown,
				// because setVisible(true) on a modal dialog blocks here until the dialog closes.
				// The fields are filled in while the dialog is already open. If no channel row is
				// selected, getSelectedRow() returns -1, so getValueAt throws; the catch below
				// only prints the exception and the dialog opens with its previous values.
				new Thread(new Runnable() {
					public void run() {
						try {
							// Column 1 of the service panel's channel table is both the storage
							// key and the number put into the ID spinner. It must parse as an
							// integer, or the spinner is never updated and the exception is
							// printed.
							String profileName =profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1).toString();
							profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(), 1).toString()));
							Object obj = storageAPI.getObject(profileName,"MulticastProfileTemplate");
							// When no stored template exists under that name, the dialog keeps
							// whatever the last lookup left in the fields.
							if(obj==null) return;
							MulticastProfileTemplate profile = (MulticastProfileTemplate)obj;
							profilePanel5.jTextField1.setText(profile.getProfileName());
							profilePanel5.ipAddressField1.setText(profile.getProfileIPAddress());
							// The stored priority is used directly as a combo index, so it must
							// lie within the combo's item range.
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
                   // Closing the service dialog disables the channel details button and selects
                   // every channel row. The button is enabled again only by the focus listener
                   // above, and only when a row is selected.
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
        // The model and headers must be in place before the no-argument initTable sets column
        // widths, because getColumn finds columns by header name.
        initTable(jTable1,columnName1);
        initTable(jTable2,columnName2);
        initTable(jTable3,columnName3);
        initTable(jTable4,columnName4);
        initTable(jTable5,columnName5);
        // Until a row is selected there is nothing to show, modify or delete, so these start
        // disabled.
        detailsBtn.setEnabled(false);//initialize the Details Button
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        jTabbedPane1.addChangeListener(new VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));
        UIUtil.setAllComponentFont(this);
		// Built last, with the applet from the constructor. The no-argument constructor leaves the
		// applet null. The screen registers itself to receive configuration results.
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);

    }



	/**
	 * pack() lays the panel out first, and setSize then fixes the dialog at 500 by 500 whatever
	 * the packed size was. Being modal, every setVisible(true) on these dialogs blocks the caller
	 * until the dialog closes.
	 */
	void initCfgDialog(JDialog profileDlg, JPanel profilePanel) {
		profileDlg.getContentPane().add(profilePanel);
		profileDlg.setModal(true);
		profileDlg.pack();
		profileDlg.setSize(500,500);
	}
    /**
     * Columns are looked up by their header text, and the blank "" header is the leading column of
     * every table. A name missing from a table's header list makes getColumn throw
     * IllegalArgumentException. Keep these names in step with the columnName arrays, and call this
     * only after initTable(table, names).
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

    void initTable(MultiColorTable table,String[] columnNames) {
        // Every cell is read-only. Rows are replaced only through the model, never by editing in
        // the table.
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                boolean isEditable = false;
                return isEditable;
            }
        });
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.setColumnIdentifiers(columnNames);
    }
    /**
     * Busy and normal cursors are switched in pairs around queries and saves.
     */
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
       this.setCursor(UIUtil.getNormalCursor());
    }
    /**
     * Turns every action button on or off together, including Add and Refresh.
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
        // The panel index picks the table: 0 is jTable1, 1 is jTable2, 2 is jTable3, 3 is jTable4
        // and 4 is jTable5. It starts at 2, which is jTable3, the table on the first tab ("IP
        // Traffic"). A value outside 0 to 4 clears nothing. setRowCount(0) drops the rows but
        // keeps the column headers.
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
      props = p;
      // The properties are passed on to the shared parameter object that customInit gives to the
      // SNMP helper.
      po.setParameters(props);
    }

    //Start Initialization
    public void customInit(Applet applet) {
        // Upper bound for the progress bar. Whatever drives the bar must count toward this
        // maximum.
        jProgressBar1.setMaximum(1200);
        // po is the same object that setProperties fills. Properties set before or after this call
        // reach miniDslamUtil through this shared reference.
        miniDslamUtil.setParameterObject(po);
           // The dialogs are created here and not in jbInit, because they need the enclosing
           // frame. This panel must already be placed in its frame before customInit runs. Until
           // then the dialog fields are null and the OK and Cancel handlers would fail.
           profileDlg0 = new JDialog(UIUtil.getFrame(this));
           profileDlg1 = new JDialog(UIUtil.getFrame(this));
           profileDlg2 = new JDialog(UIUtil.getFrame(this));
           profileDlg3 = new JDialog(UIUtil.getFrame(this));
           profileDlg4 = new JDialog(UIUtil.getFrame(this));
           profileDlg5 = new JDialog(UIUtil.getFrame(this));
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

}
