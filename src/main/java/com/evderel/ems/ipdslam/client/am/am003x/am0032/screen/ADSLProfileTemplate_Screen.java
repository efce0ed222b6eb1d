package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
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
import javax.swing.border.EtchedBorder;

public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    
    public int step = 0;
    boolean template = true;
    
    Properties props = null;
    
    /**
     * Eight flags, all false at first; the code shown here neither reads nor writes them.
     */
    private boolean v1[] = {false, false, false, false, false, false, false, false};
    private int v2 = 0;
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    /**
     * Chooses whether an OK press on a profile panel calls the add or the modify routine.
     */
    private int actionType = ADD;
    private boolean wait = false;
    private boolean error = false;
    private int panel = 0;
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
    JTable jTable1 = new JTable();
    JTable jTable2 = new JTable();
    JTable jTable3 = new JTable();
    String[] columnName1 = {"","Profile Name","xDSL","Channel","RateMode","Uprate Max / Min", "Dnrate Max / Min"};
    String[] columnName2 = {"","Profile Name","ATUC 15Min ES / SES / UAS", "ATUC 1Day ES / SES / UAS", "ATIR 15Min ES / SES / UAS", "ATUR 1Day ES / SES / UAS"};
    String[] columnName3 = {"","Profile Name","Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)"};
    String[] columnName4 = {"","Profile Name","Multicast Channel Profile IDs"};
    String[] columnName5 = {"","ID","Profile Name","Multicast Channel IP Address", "Queue", "Downstream Rate (Kbps)"};
    String[] columnName6 = {"","Profile Name","Us CIR (Mbps)","Us CBS (Mbps)","Us PIR (Mbps)","Us PBS (Mbps)", "CIR/CBS Action", "PIR/PBS Action"};
    
    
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
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    BorderLayout borderLayout9 = new BorderLayout();
    JProgressBar jProgressBar1 = new JProgressBar();
    
    /**
     * Any failure while building the UI is only printed, so the panel can be left partly built.
     */
    public ADSLProfileTemplate_Screen() {
        try {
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
        jPanel1.setBorder(border1);
        exportBtn.setText("Export");
        exportBtn.addActionListener(new ADSLProfileTemplate_Screen_exportBtn_actionAdapter(this));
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
        // Only the Line, Alarm and Traffic Policing tabs are added, so tab index 2 is Traffic
        // Policing.
        jTabbedPane1.add(jPanel2, "Line");
        jScrollPane1.getViewport().add(jTable1);
        jTabbedPane1.add(jPanel3, "Alarm");
        jScrollPane2.getViewport().add(jTable2);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jPanel3.add(jScrollPane2,  BorderLayout.CENTER);
        jTabbedPane1.add(jPanel7, "Traffic Policing");
        jPanel7.add(jScrollPane6,  BorderLayout.CENTER);
        jScrollPane6.getViewport().add(jTable6);
        jPanel8.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel8, BorderLayout.SOUTH);
        jPanel9.add(jProgressBar1, BorderLayout.CENTER);
        
        // Each profile panel's OK button branches on the shared actionType field, so it must be
        // set to ADD or MODIFY before the dialog is shown; any other value skips the save but
        // still refreshes.
        profilePanel0.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add0();
                } else if (actionType == MODIFY) {
                    modify0();
                }
                // The refresh runs after add or modify, whichever ran, so the tables reload from
                // storage and show the change.
                startQueryThread();
                setNormalCursor();
            }
        });
        
        // profilePanel6, the traffic policing panel, is wired to add5 and modify5 rather than to
        // the methods with its own number.
        profilePanel6.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add5();
                } else if (actionType == MODIFY) {
                    modify5();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        
        profilePanel1.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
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
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add2();
                } else if (actionType == MODIFY) {
                    modify2();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        
        
        profilePanel3.jButton1.setEnabled(false);
         
        // The view-channel button is only enabled once the channel table has had focus, so it
        // cannot be pressed before the user has interacted with a row.
        profilePanel3.jTable1.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                profilePanel3.jButton1.setEnabled(true);
            }
            public void focusLost(FocusEvent e) {
            }
        });
        
        profilePanel3.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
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
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add4();
                } else if (actionType == MODIFY) {
                    modify4();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        
        
        // Only the cancel button is wired for profilePanel5, because it is opened in view-only
        // mode and its OK button is hidden.
        profilePanel5.cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                profileDlg5.setVisible(false);
            }
        });
        
        profilePanel3.jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Makes the channel dialog view-only: OK is hidden and Cancel becomes Close, and
                // the shared profilePanel5 stays in this state for later openings.
                profilePanel5.okBtn.setVisible(false);
                profilePanel5.cancelBtn.setText("Close");
                profilePanel5.jComboBox1.setEnabled(false);
                profilePanel5.jSpinner1.setEnabled(false);
                profilePanel5.jSpinner2.setEnabled(false);
                profilePanel5.jTextField1.setEditable(false);
                profilePanel5.ipAddressField1.setEditable(false);
                profileDlg5.setTitle("xDSL Multicast Channel Profile Template");
                UIUtil.centerWindow(profileDlg5);
                
                // load the selected channel profile in the background while the read-only dialog is shown
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            // Runs off the event thread; reads the row selected when the dialog
                            // opens. If no row is selected, getSelectedRow() is -1 and getValueAt
                            // throws, which the catch below only prints, so the dialog opens
                            // empty.
                            String index = profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(),1).toString();
                            // Column 1 of the multicast service table is taken both as the storage
                            // key and as the spinner's integer ID, so it must hold a plain integer
                            // string; anything else throws NumberFormatException before the
                            // lookup.
                            profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(),1).toString()));
                            Object obj = storageAPI.getObject(index,"MulticastProfileTemplate");
                            // No stored template for this ID leaves the read-only dialog with
                            // whatever values it last showed.
                            if (obj == null) {
                                return;
                            }
                            MulticastProfileTemplate info = (MulticastProfileTemplate)obj;
                            profilePanel5.jTextField1.setText(info.getProfileName());
                            profilePanel5.ipAddressField1.setText(info.getProfileIPAddress());
                            // The stored priority is used directly as a combo box index and must
                            // lie within the combo's item range.
                            profilePanel5.jComboBox1.setSelectedIndex(info.getProfilePriority());
                            profilePanel5.jSpinner2.setValue(new Integer(info.getProfileRate()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                // The thread is started before this call because a modal dialog blocks here until
                // it is closed; starting it afterwards would fill the fields only after the user
                // had dismissed the dialog.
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
                // Resets the view-channel button so it stays disabled until the table gains focus
                // again the next time the dialog is used.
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
        
        // Every table gets its column header here, including jTable3, jTable4 and jTable5, whose
        // panels are not added as tabs in this method.
        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);
        initTable(jTable3, columnName3);
        initTable(jTable4, columnName4);
        initTable(jTable5, columnName5);
        initTable(jTable6, columnName6);
        
        // Detail, Delete and Modify start disabled because no row is selected yet; the table mouse
        // adapters are expected to enable them.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        
        jTabbedPane1.addChangeListener(new ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));
        UIUtil.setAllComponentFont(this);
        
        // Created after the UI is built; the applet may be null when the no-argument constructor
        // is used. Registering this class as the listener sends SNMP configuration results back to
        // it.
        this.miniDslamUtil = new SNMPUtil(this.applet);
        this.miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        this.miniDslamUtil.setConfigResultListener(this);
    }
    
    /**
     * Adds the panel to the dialog and makes it modal, so setVisible(true) blocks the caller until
     * the dialog closes. The fixed 600x600 size replaces the size chosen by pack().
     */
    void initCfgDialog(JDialog dlg, JPanel panel) {
        
        dlg.getContentPane().add(panel);
        dlg.setModal(true);
        dlg.pack();
        dlg.setSize(600, 600);
    }
}
