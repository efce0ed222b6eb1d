package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

/**
 * Lists ADSL profiles in tabbed sort tables and opens a dialog per profile kind. Each dialog's OK
 * button either adds or modifies, chosen by actionType, and SNMP results come back through the
 * ConfigResultListener callback.
 */
public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * Selects what every profile dialog's OK button does: 1 runs the addN method and 2 runs the
     * modifyN method. Any other value makes OK do nothing, so set it before showing a dialog.
     */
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
    /**
     * The index of "Status" in each column array must match the index given to
     * AdminStatusCellRenderer in jbInit (6, 5, 4, 2, 5). Reordering a column here means updating
     * that index too.
     */
    String columnName1[] = {
        "Profile Name", "ADSL", "Channel", "RateMode", "Uprate Max / Min (Kbps)", "Dnrate Max / Min (Kbps)", "Status"
    };
    String columnName2[] = {
        "Profile Name", "ATUC 15Min ES / SES / UAS", "ATUC 1Day ES / SES / UAS", "ATUR 15Min ES / SES / UAS", "ATUR 1Day ES / SES / UAS", "Status"
    };
    String columnName3[] = {
        "Profile Name", "Queue", "Downstream Rate (Kbps)", "Upstream Rate (Kbps)", "Status"
    };
    String columnName4[] = {
        "Profile Name", "Multicast Channel Profile IDs", "Status"
    };
    String columnName5[] = {
        "ID", "Profile Name", "Multicast Channel IP Address", "Queue", "Downstream Rate (Kbps)", "Status"
    };
    /**
     * This array has no Status column, so every column of jTable6 gets the plain multicolor
     * renderer.
     */
    String columnName6[] = {
        "Profile Name", "Us CIR (Mbps)", "Us CBS (Mbps)", "Us PIR (Mbps)", "Us PBS (Mbps)", 
        "CIR/CBS Action", "PIR/PBS Action"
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
    /**
     * profilePanel4 and profilePanel5 are separate instances of the same panel type. profilePanel5
     * is only used as the read-only view opened from the multicast service dialog, so changes to
     * it do not affect the editable one.
     */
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

    private void jbInit()
        throws Exception
    {
        setLayout(borderLayout1);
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
        add(jPanel1, "South");
        jPanel1.add(refreshBtn);
        jPanel1.add(addBtn);
        jPanel1.add(modifyBtn);
        jPanel1.add(deleteBtn);
        jPanel1.add(detailsBtn);
        jPanel1.add(templateBtn);
        jPanel1.add(commitBtn);
        jPanel1.add(exportBtn);
        jTabbedPane1.add(jPanel2, "Line");
        jPanel2.add(jScrollPane1, "Center");
        jTabbedPane1.add(jPanel3, "Alarm");
        jPanel3.add(jScrollPane2, "Center");
        jScrollPane6.getViewport().add(jTable6);
        jPanel7.add(jTabbedPane1, "Center");
        add(jPanel7, "Center");
        jScrollPane5.getViewport().add(jTable5);
        jScrollPane4.getViewport().add(jTable4);
        jScrollPane3.getViewport().add(jTable3);
        jScrollPane2.getViewport().add(jTable2);
        jScrollPane1.getViewport().add(jTable1);
        jPanel8.add(jScrollPane6, "Center");
        jTabbedPane1.add(jPanel8, "Traffic Policing");
        profilePanel0.okBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                if(actionType == 1)
                    add0();
                else
                if(actionType == 2)
                    modify0();
            }

        }
);
        profilePanel1.okBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                if(actionType == 1)
                    add1();
                else
                if(actionType == 2)
                    modify1();
            }

        }
);
        profilePanel2.okBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                if(actionType == 1)
                    add2();
                else
                if(actionType == 2)
                    modify2();
            }

        }
);
        profilePanel3.jButton1.setEnabled(false);
        // Viewing channel details works on a single row, so the button is enabled on focus only
        // when zero or one row is selected.
        profilePanel3.jTable1.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e)
            {
                if(profilePanel3.jTable1.getSelectedRowCount() > 1)
                    profilePanel3.jButton1.setEnabled(false);
                else
                    profilePanel3.jButton1.setEnabled(true);
            }

            public void focusLost(FocusEvent e)
            {
            }

        }
);
        profilePanel3.okBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                if(actionType == 1)
                    add3();
                else
                if(actionType == 2)
                    modify3();
            }

        }
);
        profilePanel4.okBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                if(actionType == 1)
                    add4();
                else
                if(actionType == 2)
                    modify4();
            }

        }
);
        // The traffic policing OK path checks the first spinner against the third before any SNMP
        // call, so a rejected value never reaches the device.
        profilePanel6.okBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                // Both spinner values are parsed as ints from their string form, so a non-integer
                // model value would throw here.
                if(Integer.parseInt(profilePanel6.jSpinner1.getValue().toString()) > Integer.parseInt(profilePanel6.jSpinner3.getValue().toString()))
                {
                    // On rejection the dialog stays open for correction. The refresh button and
                    // normal cursor are restored so the screen is not left looking busy.
                    JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel6), "CIR shouldn't be greater than PIR!");
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                if(actionType == 1)
                    add5();
                else
                if(actionType == 2)
                    modify5();
            }

        }
);
        profilePanel6.cancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                profileDlg6.setVisible(false);
            }

        }
);
        profilePanel5.cancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                profileDlg5.setVisible(false);
            }

        }
);
        // Opens the channel dialog as a view only: OK is hidden, Cancel is relabelled Close, and
        // every input is disabled before the values arrive.
        profilePanel3.jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                profilePanel5.okBtn.setVisible(false);
                profilePanel5.cancelBtn.setText("Close");
                profilePanel5.jComboBox1.setEnabled(false);
                profilePanel5.jSpinner1.setEnabled(false);
                profilePanel5.jSpinner2.setEnabled(false);
                profilePanel5.jTextField1.setEditable(false);
                profilePanel5.ipAddressField1.setEditable(false);
                profileDlg5.setTitle("ADSL Multicast Channel Profile");
                UIUtil.centerWindow(profileDlg5);
                (new Thread(new Runnable() {

                    public void run()
                    {
                        // Column 1 of the selected row holds the numeric channel ID. It is used
                        // both as the spinner value and as the index appended to each OID, so a
                        // non-numeric cell throws NumberFormatException.
                        int selectedRow = profilePanel3.jTable1.getSelectedRow();
                        profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(selectedRow, 1).toString()));
                        int id = Integer.parseInt(profilePanel3.jTable1.getValueAt(selectedRow, 1).toString());
                        // The order of this array fixes the indexes read below. Sub-ids .5 and .4
                        // are deliberately listed in that order, so vars[3] comes from .5 and
                        // vars[4] comes from .4.
                        String oid[] = {
                            (new StringBuffer(".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1.")).append(id).toString(), (new StringBuffer(".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2.")).append(id).toString(
), (new StringBuffer(".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3.")).append(id).toString(), (new StringBuffer(".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5.")).append(id).toString(), (new StringBuffer(".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4."))
.append(id).toString()
                        };
                        SnmpVar vars[] = (SnmpVar[])miniDslamUtil.queryValues(oid, 2);
                        profilePanel5.jTextField1.setText(vars[1].toString());
                        profilePanel5.ipAddressField1.setText(vars[2].toString());
                        // The value returned is used directly as the combo box index, so it must
                        // fall within the combo's item range.
                        profilePanel5.jComboBox1.setSelectedIndex(Integer.parseInt(vars[3].toString()));
                        profilePanel5.jSpinner2.setValue(new Integer(vars[4].toString()));
                    }

                }
)).start();
                // The window is centered again after the thread starts and just before it is
                // shown.
                UIUtil.centerWindow(profileDlg5);
                profileDlg5.setVisible(true);
            }

        }
);
        profilePanel0.cancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                profileDlg0.setVisible(false);
            }

        }
);
        profilePanel1.cancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                profileDlg1.setVisible(false);
            }

        }
);
        profilePanel2.cancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                profileDlg2.setVisible(false);
            }

        }
);
        profilePanel3.cancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                // Cancelling resets the details button to disabled and selects every row.
                // Reopening this dialog then needs a fresh single-row focus before details can be
                // viewed.
                profilePanel3.jButton1.setEnabled(false);
                profilePanel3.jTable1.selectAll();
                profileDlg3.setVisible(false);
            }

        }
);
        profilePanel4.cancelBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                profileDlg4.setVisible(false);
            }

        }
);
        // Models must be installed before the renderer loops below, because those loops size
        // themselves from each table's column count.
        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);
        initTable(jTable3, columnName3);
        initTable(jTable4, columnName4);
        initTable(jTable5, columnName5);
        initTable(jTable6, columnName6);
        // Each loop gives the Status column AdminStatusCellRenderer and all other columns
        // MultiColorTableCellRenderer. The loop stops when it reaches the column count.
        int i = 0;
        do
        {
            if(i >= jTable1.getColumnCount())
                break;
            if(i == 6)
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            i++;
        } while(true);
        i = 0;
        do
        {
            if(i >= jTable2.getColumnCount())
                break;
            if(i == 5)
                jTable2.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else
                jTable2.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            i++;
        } while(true);
        i = 0;
        do
        {
            if(i >= jTable3.getColumnCount())
                break;
            if(i == 4)
                jTable3.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else
                jTable3.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            i++;
        } while(true);
        i = 0;
        do
        {
            if(i >= jTable4.getColumnCount())
                break;
            if(i == 2)
                jTable4.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else
                jTable4.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            i++;
        } while(true);
        i = 0;
        do
        {
            if(i >= jTable5.getColumnCount())
                break;
            if(i == 5)
                jTable5.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else
                jTable5.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            i++;
        } while(true);
        i = 0;
        do
        {
            if(i >= jTable6.getColumnCount())
                break;
            jTable6.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            i++;
        } while(true);
        // Detail, Delete and Modify need a selected row, so they start disabled.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        jTabbedPane1.addChangeListener(new ADSLProfileList_Screen_jTabbedPane1_changeAdapter(this));
        // Fonts are applied after all child components are added, so every button and table is
        // covered.
        UIUtil.setAllComponentFont(this);
        // The SNMP helper is created last, after the UI exists, and gets this screen as its result
        // listener.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * pack() runs first so the components are laid out. setSize then replaces the packed size with
     * a fixed 600 x 600.
     */
    void initCfgDialog(JDialog cfgDialog, JPanel panel)
    {
        cfgDialog.getContentPane().add(panel);
        cfgDialog.setModal(true);
        cfgDialog.pack();
        cfgDialog.setSize(600, 600);
    }

    /**
     * A new model is built for each table. The sortTableModel field is overwritten on each call
     * and, after jbInit, refers to jTable6's model.
     */
    void initTable(SortTable table, String columnName[])
    {
        sortTableModel = new SortTableModel(columnName, 0) {

            // The column class is taken from row 0. This requires at least one row whenever the
            // table asks for the class, for example when sorting or choosing a renderer.
            public Class getColumnClass(int column)
            {
                return getValueAt(0, column).getClass();
            }

            // All cells are read-only; edits go through the profile dialogs.
            public boolean isCellEditable(int row, int col)
            {
                return false;
            }

        }
;
        table.setSortTableModel(sortTableModel);
        table.setModel(sortTableModel);
    }

    /**
     * Columns are looked up by header text, so these strings must match the column arrays exactly
     * or getColumn throws IllegalArgumentException.
     */
    void initTable()
    {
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

    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }
}
