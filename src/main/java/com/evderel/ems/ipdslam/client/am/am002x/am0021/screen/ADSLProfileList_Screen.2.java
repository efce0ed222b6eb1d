package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;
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

public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    private Applet applet = null;

    private SNMPUtil miniDslamUtil = null;

    private int actionType = 1;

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

    SortTableModel sortTableModel = null;

    SortTable jTable1 = new SortTable();

    SortTable jTable2 = new SortTable();

    SortTable jTable3 = new SortTable();

    SortTable jTable4 = new SortTable();

    SortTable jTable5 = new SortTable();

    String columnName1[] =
    { "Profile Name", "ADSL", "Channel", "RateMode", "Uprate Max / Min (Kbps)", "Dnrate Max / Min (Kbps)", "Status" };

    String columnName2[] =
    { "Profile Name", "ATUC 15Min ES / SES / UAS", "ATUC 1Day ES / SES / UAS", "ATUR 15Min ES / SES / UAS",
            "ATUR 1Day ES / SES / UAS", "Status" };

    String columnName3[] =
    { "Profile Name", "Queue", "Downstream Rate (Kbps)", "Upstream Rate (Kbps)", "Status" };

    String columnName4[] =
    { "Profile Name", "Multicast Channel Profile IDs", "Status" };

    String columnName5[] =
    { "ID", "Profile Name", "Multicast Channel IP Address", "Queue", "Downstream Rate (Kbps)", "Status" };

    String columnName6[] =
    { "Profile Name", "Us CIR (Mbps)", "Action", "Status" };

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

    JPanel jPanel7 = new JPanel();

    BorderLayout borderLayout7 = new BorderLayout();

    JButton commitBtn = new JButton();

    JPanel jPanel8 = new JPanel();

    BorderLayout borderLayout8 = new BorderLayout();

    JScrollPane jScrollPane6 = new JScrollPane();

    SortTable jTable6 = new SortTable();

    /** 
     *  
     *  Component initialization.
     *
     */
    private void jbInit() throws Exception
    {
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
        this.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(refreshBtn, null);
        jPanel1.add(addBtn, null);
        jPanel1.add(modifyBtn, null);
        jPanel1.add(deleteBtn, null);
        jPanel1.add(detailsBtn, null);
        jPanel1.add(templateBtn, null);
        jPanel1.add(commitBtn, null);
        jPanel1.add(exportBtn, null);
        // Only the Line, PM Threshold and Traffic Policing tabs are added; jScrollPane3 to 5 get
        // tables, but their panels are never put in the tabbed pane.
        jTabbedPane1.add(jPanel2, "Line");
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel3, "PM Threshold");
        jPanel3.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane6.getViewport().add(jTable6, null);
        jPanel7.add(jTabbedPane1, BorderLayout.CENTER);
        this.add(jPanel7, BorderLayout.CENTER);
        jScrollPane5.getViewport().add(jTable5, null);
        jScrollPane4.getViewport().add(jTable4, null);
        jScrollPane3.getViewport().add(jTable3, null);
        jScrollPane2.getViewport().add(jTable2, null);
        jScrollPane1.getViewport().add(jTable1, null);
        jPanel8.add(jScrollPane6, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel8, "Traffic Policing");

        // actionType: 1 = add, 2 = modify
        profilePanel0.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (actionType == 1)
                {
                    add0();
                }
                else if (actionType == 2)
                {
                    modify0();
                }
            }
        });

        profilePanel1.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (actionType == 1)
                {
                    add1();
                }
                else if (actionType == 2)
                {
                    modify1();
                }
            }
        });

        profilePanel2.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (actionType == 1)
                {
                    add2();
                }
                else if (actionType == 2)
                {
                    modify2();
                }
            }
        });

        profilePanel3.jButton1.setEnabled(false);
        // The Detail button inside the multicast service dialog starts disabled and is only
        // enabled on focus when a row is selected and its status column (index 4) reads SNMP_OK or
        // "Uploading".
        profilePanel3.jTable1
                .addFocusListener(new FocusListener()
                {
                    public void focusGained(FocusEvent e)
                    {
                        boolean hasSelected = false;
                        // Only column 0 is checked for selection; this guard keeps
                        // getSelectedRow() from returning -1 before it is used as a row index
                        // below.
                        for (int i = 0; i < profilePanel3.jTable1.getRowCount(); i++)
                        {
                            if (profilePanel3.jTable1.isCellSelected(i, 0))
                            {
                                hasSelected = true;
                                break;
                            }
                        }
                        if (hasSelected)
                        {
                            int selectedRow = profilePanel3.jTable1.getSelectedRow();
                            // Column 4 is read with toString(), so a null cell in the selected row
                            // throws here; the status is compared as text against the SNMP_OK
                            // constant.
                            if (profilePanel3.jTable1.getValueAt(selectedRow, 4).toString().equals(
                                    "" + IPDSLAMConstants.SNMP_OK)
                                    || profilePanel3.jTable1.getValueAt(selectedRow, 4).toString().equals("Uploading"))
                            {
                                profilePanel3.jButton1.setEnabled(true);
                            }
                            else
                            {
                                profilePanel3.jButton1.setEnabled(false);
                            }
                        }
                        else
                        {
                            profilePanel3.jButton1.setEnabled(false);
                        }
                    }

                    public void focusLost(FocusEvent e)
                    {
                    }
                });

        profilePanel3.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (actionType == 1)
                {
                    add3();
                }
                else if (actionType == 2)
                {
                    modify3();
                }
            }
        });

        profilePanel4.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (actionType == 1)
                {
                    add4();
                }
                else if (actionType == 2)
                {
                    modify4();
                }
            }
        });

        // profilePanel6 handles the traffic policing tab but calls add5/modify5; profilePanel5 has
        // no OK handler because it is only opened read-only.
        profilePanel6.okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (actionType == 1)
                {
                    add5();
                }
                else if (actionType == 2)
                {
                    modify5();
                }
            }
        });

        profilePanel6.cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                profileDlg6.setVisible(false);
            }
        });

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
                // Before opening, the channel dialog is made read-only: OK is hidden, Cancel
                // becomes Close, and every input is disabled.
                profilePanel5.okBtn.setVisible(false);
                profilePanel5.cancelBtn.setText("Close");
                profilePanel5.jComboBox1.setEnabled(false);
                profilePanel5.jSpinner1.setEnabled(false);
                profilePanel5.jSpinner2.setEnabled(false);
                profilePanel5.jTextField1.setEditable(false);
                profilePanel5.ipAddressField1.setEditable(false);
                profileDlg5.setTitle("ADSL Multicast Channel Profile");
                UIUtil.centerWindow(profileDlg5);

                // The SNMP query runs off the event thread so the modal dialog can open
                // immediately; the fields fill in after the dialog is already showing.
                new Thread(new Runnable()
                {
                    public void run()
                    {
                        // This reads the selection again inside the worker thread, so it uses
                        // whatever row is selected when the thread runs, not when the button was
                        // pressed.
                        int selectedRow = profilePanel3.jTable1.getSelectedRow();

                        // Column 1 of the multicast service table holds the channel profile ID; it
                        // must parse as an integer or the thread stops with an exception.
                        profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(selectedRow, 1)
                                .toString()));
                        int id = Integer.parseInt(profilePanel3.jTable1.getValueAt(selectedRow, 1).toString());
                        // The five OIDs share one table prefix and end in the same row index id;
                        // their order decides which element of vars each field reads below.
                        String[] oids =
                        { ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1." + id, ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2." + id,
                                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3." + id, ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5." + id,
                                ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4." + id };

                        // Element 0 of the result, the first OID, is not used; elements 1 to 4 map
                        // to the name, IP address, queue index and rate fields.
                        SnmpVar[] vars = (SnmpVar[]) miniDslamUtil.queryValues(oids, 2);
                        profilePanel5.jTextField1.setText(vars[1].toString());
                        profilePanel5.ipAddressField1
                                .setText(vars[2].toString());
                        // The value at element 3 is used directly as the combo box index, so it
                        // must fall within the combo box item range.
                        profilePanel5.jComboBox1.setSelectedIndex(Integer.parseInt(vars[3].toString()));
                        profilePanel5.jSpinner2.setValue(new Integer(vars[4].toString()));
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
                // Closing the service dialog disables its Detail button and selects all rows, so
                // the next focus event re-evaluates the button state.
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

        // initTable is called before the renderer loops because it replaces each table's model,
        // which rebuilds the columns the renderers attach to.
        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);
        initTable(jTable3, columnName3);
        initTable(jTable4, columnName4);
        initTable(jTable5, columnName5);
        initTable(jTable6, columnName6);

        // The status column gets AdminStatusCellRenderer and every other column gets the
        // multi-color renderer. Each index below is the last column of its header array, e.g. 6
        // for the seven-entry columnName1.
        for (int i = 0; i < jTable1.getColumnCount(); i++)
        {
            if (i == 6)
            {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else
            {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
        for (int i = 0; i < jTable2.getColumnCount(); i++)
        {
            if (i == 5)
            {
                jTable2.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else
            {
                jTable2.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
        for (int i = 0; i < jTable3.getColumnCount(); i++)
        {
            if (i == 4)
            {
                jTable3.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else
            {
                jTable3.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
        for (int i = 0; i < jTable4.getColumnCount(); i++)
        {
            if (i == 2)
            {
                jTable4.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else
            {
                jTable4.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
        for (int i = 0; i < jTable5.getColumnCount(); i++)
        {
            if (i == 5)
            {
                jTable5.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else
            {
                jTable5.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
        for (int i = 0; i < jTable6.getColumnCount(); i++)
        {
            if (i == 3)
            {
                jTable6.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else
            {
                jTable6.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }

        // Row-level actions start disabled and need a row selection before they are usable.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        jTabbedPane1.addChangeListener(new ADSLProfileList_Screen_jTabbedPane1_changeAdapter(this));
        UIUtil.setAllComponentFont(this);
        // The SNMP helper is created here with the applet field as it stands at this point. Result
        // callbacks come back to this screen through ConfigResultListener.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Builds a modal config dialog. pack() runs first so that setSize can fix the final size at
     * 600 by 500.
     */
    void initCfgDialog(JDialog dlg, JPanel panel)
    {
        dlg.getContentPane().add(panel);
        dlg.setModal(true);
        dlg.pack();
        dlg.setSize(600, 500);
    }

    /**
     * Gives the table a fresh, empty, read-only model and also keeps it in sortTableModel, so that
     * field always refers to the model created last.
     */
    void initTable(SortTable table, String columnName[])
    {
        // Overriding isCellEditable keeps users from editing cells in place; changes go through
        // the profile dialogs.
        sortTableModel = new SortTableModel(columnName, 0)
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        };
        // SortTable is given the model for sorting and for display; both calls pass the same
        // instance.
        table.setSortTableModel(sortTableModel);
        table.setModel(sortTableModel);
    }

    /**
     * Fixes narrow column widths, looked up by header text. A change to a header string in the
     * column arrays must keep these lookups in step, or getColumn throws.
     */
    void initTable()
    {
        jTable1.getColumn(columnName1[1]).setMaxWidth(80);
        jTable1.getColumn(columnName1[1]).setPreferredWidth(80);
        jTable1.getColumn(columnName1[2]).setMaxWidth(80);
        jTable1.getColumn(columnName1[2]).setPreferredWidth(80);
        // columnName1.length - 1 points at the trailing "Status" column, here index 6.
        jTable1.getColumn(columnName1[columnName1.length - 1]).setMaxWidth(80);
        jTable1.getColumn(columnName1[columnName1.length - 1]).setPreferredWidth(80);
        jTable2.getColumn(columnName2[0]).setPreferredWidth(100);
        jTable2.getColumn(columnName2[0]).setMaxWidth(100);
        jTable2.getColumn(columnName2[columnName2.length - 1]).setPreferredWidth(100);
        jTable2.getColumn(columnName2[columnName2.length - 1]).setMaxWidth(100);
        jTable3.getColumn(columnName3[1]).setPreferredWidth(60);
        jTable3.getColumn(columnName3[1]).setMaxWidth(60);
        jTable3.getColumn(columnName3[columnName3.length - 1]).setPreferredWidth(100);
        jTable3.getColumn(columnName3[columnName3.length - 1]).setMaxWidth(100);
        jTable5.getColumn(columnName5[0]).setPreferredWidth(60);
        jTable5.getColumn(columnName5[0]).setMaxWidth(60);
        jTable5.getColumn(columnName5[3]).setPreferredWidth(60);
        jTable5.getColumn(columnName5[3]).setMaxWidth(60);
        jTable5.getColumn(columnName5[columnName5.length - 1]).setPreferredWidth(100);
        jTable5.getColumn(columnName5[columnName5.length - 1]).setMaxWidth(100);
        jTable4.getColumn(columnName4[0]).setPreferredWidth(100);
        jTable4.getColumn(columnName4[0]).setMaxWidth(100);
        jTable4.getColumn(columnName4[columnName4.length - 1]).setPreferredWidth(100);
        jTable4.getColumn(columnName4[columnName4.length - 1]).setMaxWidth(100);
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
     * Turns every bottom-panel button on or off together. Passing true enables Delete, Detail and
     * Modify even when no row is selected.
     */
    public void setBtnState(boolean state)
    {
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
