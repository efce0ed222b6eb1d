package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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

/**
 * Panel for the profile-template tabs: each tab shows one table, and each profile kind has its own
 * edit panel and dialog. After any add or modify, the tables are reloaded through
 * startQueryThread.
 */
public class ADSLProfileTemplate_Screen extends JPanel implements
        CustomInterface, Runnable, ConfigResultListener {

    public int step = 0;
    boolean template = true;

    Properties props = null;

    /**
     * Eight flags, all false at start. The shown code never reads or writes them after this.
     */
    private boolean[] v1 = {false, false, false, false, false, false, false, false};

    private int v2 = 0;
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;

    public static final int ADD = 1;
    public static final int MODIFY = 2;
    /**
     * Decides whether an edit panel's OK button calls the addN or the modifyN method. A value
     * other than ADD or MODIFY makes OK do neither, but the tables are still reloaded.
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

    String[] columnName1 = {"", "Profile Name", "xDSL", "Channel", "RateMode",
                            "Uprate Max / Min", "Dnrate Max / Min"};
    String[] columnName2 = {"", "Profile Name",
                            "ATUC 15Min ES / SES / UAS", "ATUC 1Day ES / SES / UAS",
                            "ATIR 15Min ES / SES / UAS", "ATUR 1Day ES / SES / UAS"};
    String[] columnName3 = {"", "Profile Name", "Queue", "Downstream Rate (Kbps)","Upstream Rate (Kbps)"};
    String[] columnName4 = {"", "Profile Name", "Multicast Channel Profile IDs" };
    String[] columnName5= {"","ID","Profile Name", "Multicast Channel IP Address", "Queue", "Downstream Rate (Kbps)" };
    String[] columnName6= {"","Profile Name", "Us CIR (Mbps)","Us CBS (Mbps)","Us PIR (Mbps)","Us PBS (Mbps)", "CIR/CBS Action", "PIR/PBS Action"
    };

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
     * Without an applet, jbInit builds the SNMPUtil with a null applet.
     */
    public ADSLProfileTemplate_Screen() {
        // A failure in jbInit is only printed, so the panel can come out half-built and no error
        // reaches the caller.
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
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the layout, wires the buttons, tables and edit panels, and then creates the SNMP
     * helper. The helper comes last, so a failure before it leaves miniDslamUtil null.
     */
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
        // Only the Line, Alarm and Traffic Policing tabs are added. jTable3, jTable4 and jTable5
        // get columns and mouse listeners but are never put in a tab here.
        this.add(jTabbedPane1,  BorderLayout.CENTER);
        jPanel1.add(refreshBtn);
        jPanel1.add(addBtn);
        jPanel1.add(modifyBtn);
        jPanel1.add(deleteBtn);
        jPanel1.add(detailsBtn);
        jPanel1.add(templateBtn);
        jPanel1.add(exportBtn);
        jPanel8.add(jPanel9, java.awt.BorderLayout.NORTH);
        jTabbedPane1.add(jPanel2,   "Line");
        jScrollPane1.getViewport().add(jTable1);
        jTabbedPane1.add(jPanel3, "Alarm");
        jScrollPane2.getViewport().add(jTable2);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jPanel3.add(jScrollPane2, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel7,"Traffic Policing");
        jPanel7.add(jScrollPane6,  java.awt.BorderLayout.CENTER);
        jScrollPane6.getViewport().add(jTable6);
        jPanel8.add(jPanel1, java.awt.BorderLayout.CENTER);
        this.add(jPanel8, BorderLayout.SOUTH);
        jPanel9.add(jProgressBar1,  java.awt.BorderLayout.CENTER);
        // OK first saves through add0 or modify0, then starts the reload, then resets the cursor.
        // It does not hide profileDlg0 here; the cancel button does that.
        profilePanel0.okBtn.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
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
        // The traffic policing panel (profilePanel6) uses add5 and modify5, not add6 and modify6.
        profilePanel6.okBtn.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add5();
                }
                else if (actionType == MODIFY) {
                    modify5();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        profilePanel1.okBtn.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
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
        profilePanel2.okBtn.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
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
        // Details stays off until the channel table in the multicast panel has gained focus at
        // least once.
        profilePanel3.jButton1.setEnabled(false);

        // Selecting a channel in the multicast service table allows its details to be shown
        profilePanel3.jTable1.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                profilePanel3.jButton1.setEnabled(true);
            }

            // Focus loss leaves the button on; only cancel turns it off again.
            public void focusLost(FocusEvent e) {
            }
        });

        profilePanel3.okBtn.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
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
        profilePanel4.okBtn.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add4();
                }
                else if (actionType == MODIFY) {
                    modify4();
                }
                startQueryThread();
                setNormalCursor();
            }
        });
        // profilePanel5 is the read-only channel detail view. Its cancel button only hides the
        // dialog.
        profilePanel5.cancelBtn.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                profileDlg5.setVisible(false);

            }
        });
        // Opens profilePanel5 as a read-only view of the channel picked in the multicast service
        // panel. Every input is locked, and OK is hidden so nothing can be saved from here.
        profilePanel3.jButton1.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                profilePanel5.okBtn.setVisible(false);
                profilePanel5.cancelBtn.setText("Close");
                profilePanel5.jComboBox1.setEnabled(false);
                profilePanel5.jSpinner1.setEnabled(false);
                profilePanel5.jSpinner2.setEnabled(false);
                profilePanel5.jTextField1.setEditable(false);
                profilePanel5.ipAddressField1.setEditable(false);


                profileDlg5.setTitle("xDSL Multicast Channel Profile Template");
                UIUtil.centerWindow(profileDlg5);

                // The data is loaded on a worker thread because setVisible on the modal dialog
                // below blocks this thread until the dialog closes. The fields may fill in after
                // the dialog has already appeared.
                Thread th = new Thread(new Runnable() {
                    public void run() {
                        try {
                            // Column 1 of the selected row is used both as the storage key and,
                            // parsed as an integer, as the ID spinner value. If the text is not
                            // numeric, the exception stops the rest of the fill, and it is only
                            // printed.
                            String profileName = profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(),1).toString();
                            profilePanel5.jSpinner1.setValue( new Integer( profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(),1).toString()));
                            Object obj = storageAPI.getObject(
                                    profileName,
                                    "MulticastProfileTemplate");
                            // If no stored template has that name, the dialog stays open with only
                            // the ID filled in.
                            if (obj == null) {
                                return;
                            }
                            MulticastProfileTemplate multicastProfileTemplate = (MulticastProfileTemplate) obj;
                            profilePanel5.jTextField1.setText(multicastProfileTemplate.getProfileName());
                            profilePanel5.ipAddressField1.setText(multicastProfileTemplate.getProfileIPAddress());
                            // The stored priority is used directly as the combo box index, so it
                            // must be between 0 and the item count minus 1.
                            profilePanel5.jComboBox1.setSelectedIndex(multicastProfileTemplate.getProfilePriority());
                            profilePanel5.jSpinner2.setValue( new Integer( multicastProfileTemplate.getProfileRate()));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The dialog is shown after the thread starts. Showing it first would block here
                // until the dialog closed, and only then would loading begin.
                th.start();
                profileDlg5.setVisible(true);
            }
        });

        // Cancel only hides the dialog. The panel keeps its field values for the next time it
        // opens.
        profilePanel0.cancelBtn.addActionListener(
                new ActionListener() {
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
        // Besides hiding the dialog, this turns Details back off and selects every row of the
        // channel table.
        profilePanel3.cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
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
        // The first column of every table has an empty header.
        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);
        initTable(jTable3, columnName3);
        initTable(jTable4, columnName4);
        initTable(jTable5, columnName5);
        initTable(jTable6, columnName6);

        // Details, delete and modify stay off until something enables them, which this code does
        // not show.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        jTabbedPane1.addChangeListener(new ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));
        UIUtil.setAllComponentFont(this);
        // Created after the tables and fonts are set up. Passing the constructor's applet, which
        // may be null, and registering this panel as the listener means config results come back
        // through this class.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);

    }

    /**
     * Puts the panel in the dialog and makes it modal. pack is called first and its size is then
     * replaced by a fixed 600x600.
     */
    void initCfgDialog( JDialog dialog, JPanel panel )
    {
        dialog.getContentPane().add( panel );
        // Because the dialog is modal, a setVisible(true) call blocks its caller until the dialog
        // is hidden.
        dialog.setModal( true );
        dialog.pack();
        dialog.setSize(600,600);
    }
}
