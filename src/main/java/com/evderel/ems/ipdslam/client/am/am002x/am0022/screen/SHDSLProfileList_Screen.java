/*
 * Lists the SHDSL line profiles and PM threshold profiles read from a device over SNMP, in two
 * tabs that each have a sort table, and lets the user add, modify, view, delete, export, commit
 * and save them as templates. Table loads run on a background thread through run(), which
 * startQueryThread starts on init, on tab change, on refresh and after every SNMP set result; the
 * shared field panel picks which table is cleared and reloaded. The Add and Modify forms open in
 * modal dialogs whose OK button dispatches on actionType to add0/modify0 or add1/modify1. Those
 * methods encode the form into column OIDs plus a name-derived index and send one multi-value set,
 * whose outcome arrives at setResult. customInit must run before any dialog is used.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SHDSLLineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SHDSLPMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLLineProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLPMThresholdProfile;

/**
 * Implements Runnable so that the panel itself is the body of the query thread, and
 * ConfigResultListener so that the outcome of each SNMP set comes back to setResult.
 */
public class SHDSLProfileList_Screen extends JPanel implements
        CustomInterface, Runnable, ConfigResultListener {

    /**
     * Screen properties given through setProperties; exportBtn_actionPerformed reads them again
     * for the default export header.
     */
    Properties props = null;

    /**
     * Client store used only by the template methods: deleteOldTemplate0/1 remove the stored
     * templates and addNewTemplate0/1 add one object per device profile, keyed by profile name.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

    /**
     * Parameter holder filled by setProperties and handed to the SNMP helper in customInit and to
     * CommitDialog on commit, so both receive the same object.
     */
    private ParameterObject po = new ParameterObject();

    /**
     * Stays null when the no-argument constructor is used; jbInit passes it to the SNMPUtil
     * constructor and commitBtn_actionPerformed passes it to CommitDialog.
     */
    private Applet applet = null;

    /**
     * The single SNMP helper for every query and set on this screen; jbInit registers this panel
     * as its result listener, so each setValues call ends in setResult.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * The current background thread running run(); startQueryThread replaces the reference with a
     * fresh thread each time, and stopQueryThread interrupts and clears it.
     */
    private Thread queryThread = null;

    /**
     * Set by stopQueryThread and cleared by startQueryThread; run checks it only once, before any
     * query, so a stop requested later does not cut a load short.
     */
    boolean isThreadStop = false;

    ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir
            + "/icons/Enable.png");

    ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir
            + "/icons/Disable.png");

    /**
     * Values of actionType, which tell the shared OK button handlers whether to call add0/add1 or
     * modify0/modify1.
     */
    public static final int ADD = 1;

    public static final int MODIFY = 2;

    /**
     * Set by addBtn_actionPerformed and modifyBtn_actionPerformed before a dialog opens, and read
     * when OK is pressed; detail leaves it unchanged but hides the OK button.
     */
    private int actionType = ADD;

    /**
     * Cleared by templateBtn_actionPerformed before a template save and set by addNewTemplate0/1
     * on a query error or an exception; it chooses between the failure message and the success
     * message.
     */
    private boolean templateSaveFailed = false;

    /**
     * Marks a pending delete: delete0 and delete1 set it to "DELETE PROFILE" just before the set,
     * and setResult clears it and shows the delete success message when the result is a success.
     * Add and modify leave it empty.
     */
    private String CONFIG_ACTION = "";

    /**
     * Index of the tab being loaded, 0 for Line and 1 for PM Threshold. jTabbedPane1_stateChanged
     * writes it on the event thread, and clearScreen and run read it on the query thread.
     */
    private int panel = 0;

    /**
     * Headers of the Line table. jbInit gives index 4 the AdminStatusCellRenderer, and
     * refreshtable0 fills each row in this order.
     */
    String columnName1[] = { "Profile Name", "Operation Mode", "MaxRate / MinRate",
            "Transmission Mode", "Status" };

    /**
     * Headers of the PM Threshold table; column 3 holds five counters joined with " / " in the
     * order the header names them.
     */
    String columnName2[] = { "Profile Name", "CO Min SNR Margin",
            "CO Max Loop Attn", "CO 15Min ES / SES / UAS / LOSWS / CRC",
            "Status" };

    /**
     * Modal dialog that hosts profilePanel0. It is null until customInit builds it, so the add,
     * modify and detail handlers and the OK/Cancel listeners need customInit to have run.
     */
    JDialog profileDlg0 = null;

    JDialog profileDlg1 = null;

    /**
     * One form instance reused by add, modify and detail; each handler calls initValue first and
     * then sets the name field's editability and the OK button's visibility for its mode.
     */
    SHDSLLineProfile profilePanel0 = new SHDSLLineProfile();

    SHDSLPMThresholdProfile profilePanel1 = new SHDSLPMThresholdProfile();

    /**
     * Reassigned by each initTable call, so after jbInit it refers to jTable2's model; the methods
     * here reach each table's model through getModel instead.
     */
    SortTableModel sortTableModel = null;

    /**
     * Columns read for the Line table, in this order. Value k of a result row comes from the
     * column whose last sub-identifier is k + 2, so values[i][14] is the column ending in .16 and
     * values[i][0] the column ending in .2.
     */
    private String[] queryOIDList1 = {
            // SHDSL Line Profile
            ".1.3.6.1.2.1.10.48.1.10.1.2",
            ".1.3.6.1.2.1.10.48.1.10.1.3",
            ".1.3.6.1.2.1.10.48.1.10.1.4",
            ".1.3.6.1.2.1.10.48.1.10.1.5",
            ".1.3.6.1.2.1.10.48.1.10.1.6",
            ".1.3.6.1.2.1.10.48.1.10.1.7",
            ".1.3.6.1.2.1.10.48.1.10.1.8",
            ".1.3.6.1.2.1.10.48.1.10.1.9",
            ".1.3.6.1.2.1.10.48.1.10.1.10",
            ".1.3.6.1.2.1.10.48.1.10.1.11",
            ".1.3.6.1.2.1.10.48.1.10.1.12",
            ".1.3.6.1.2.1.10.48.1.10.1.13",
            ".1.3.6.1.2.1.10.48.1.10.1.14",
            ".1.3.6.1.2.1.10.48.1.10.1.15",
            ".1.3.6.1.2.1.10.48.1.10.1.16",
    };

    /**
     * Same layout for the PM table: values[i][k] comes from the column ending in k + 2, so index 7
     * is the column ending in .9, which add1 sets to 1 and delete1 sets to 6.
     */
    private String[] queryOIDList2 = {
            // SHDSL PM Profile
            ".1.3.6.1.2.1.10.48.1.11.1.2",
            ".1.3.6.1.2.1.10.48.1.11.1.3",
            ".1.3.6.1.2.1.10.48.1.11.1.4",
            ".1.3.6.1.2.1.10.48.1.11.1.5",
            ".1.3.6.1.2.1.10.48.1.11.1.6",
            ".1.3.6.1.2.1.10.48.1.11.1.7",
            ".1.3.6.1.2.1.10.48.1.11.1.8",
            ".1.3.6.1.2.1.10.48.1.11.1.9",
    };

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel1 = new JPanel();

    JPanel jPanel2 = new JPanel();

    Border border1 = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

    Border border2 = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

    JButton exportBtn = new JButton();

    JButton commitBtn = new JButton();

    JButton templateBtn = new JButton();

    JButton deleteBtn = new JButton();

    JButton detailBtn = new JButton();

    JButton modifyBtn = new JButton();

    JButton addBtn = new JButton();

    JButton refreshBtn = new JButton();

    JTabbedPane jTabbedPane1 = new JTabbedPane();

    BorderLayout borderLayout2 = new BorderLayout();

    JPanel jPanel3 = new JPanel();

    JPanel jPanel4 = new JPanel();

    BorderLayout borderLayout3 = new BorderLayout();

    BorderLayout borderLayout4 = new BorderLayout();

    JScrollPane jScrollPane1 = new JScrollPane();

    JScrollPane jScrollPane2 = new JScrollPane();

    /**
     * Line profile table under the Line tab. A selection enables detail, delete and modify through
     * jTable1_mouseClicked, and every row-based action reads column 0 of the selected row as the
     * profile name.
     */
    SortTable jTable1 = new SortTable();

    SortTable jTable2 = new SortTable();

    /**
     * No-argument form used by main; applet stays null when it is passed to SNMPUtil.
     */
    public SHDSLProfileList_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SHDSLProfileList_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the layout, wires the listeners, and prepares both tables and the SNMP helper. The
     * constructors catch and print any exception from here, which leaves the panel partly built.
     */
    private void jbInit() throws Exception {

        setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border2);
        jPanel1.setLayout(borderLayout2);
        exportBtn.setText("Export");
        exportBtn
                .addKeyListener(new SHDSLProfileList_Screen_exportBtn_keyAdapter(
                        this));
        exportBtn
                .addActionListener(new SHDSLProfileList_Screen_exportBtn_actionAdapter(
                        this));
        commitBtn.setText("Commit");
        commitBtn
                .addKeyListener(new SHDSLProfileList_Screen_commitBtn_keyAdapter(
                        this));
        commitBtn
                .addActionListener(new SHDSLProfileList_Screen_commitBtn_actionAdapter(
                        this));
        templateBtn.setText("Save All as Template");
        templateBtn
                .addKeyListener(new SHDSLProfileList_Screen_templateBtn_keyAdapter(
                        this));
        templateBtn
                .addActionListener(new SHDSLProfileList_Screen_templateBtn_actionAdapter(
                        this));
        deleteBtn.setText("Delete");
        deleteBtn
                .addKeyListener(new SHDSLProfileList_Screen_deleteBtn_keyAdapter(
                        this));
        deleteBtn
                .addActionListener(new SHDSLProfileList_Screen_deleteBtn_actionAdapter(
                        this));
        detailBtn.setText("Detail");
        detailBtn
                .addKeyListener(new SHDSLProfileList_Screen_detailBtn_keyAdapter(
                        this));
        detailBtn
                .addActionListener(new SHDSLProfileList_Screen_detailBtn_actionAdapter(
                        this));
        modifyBtn.setText("Modify");
        modifyBtn
                .addKeyListener(new SHDSLProfileList_Screen_modifyBtn_keyAdapter(
                        this));
        modifyBtn
                .addActionListener(new SHDSLProfileList_Screen_modifyBtn_actionAdapter(
                        this));
        addBtn.setText("Add");
        addBtn
                .addKeyListener(new SHDSLProfileList_Screen_addBtn_keyAdapter(
                        this));
        addBtn
                .addActionListener(new SHDSLProfileList_Screen_addBtn_actionAdapter(
                        this));
        refreshBtn.setText("Rrefresh");
        refreshBtn
                .addKeyListener(new SHDSLProfileList_Screen_refreshBtn_keyAdapter(
                        this));
        refreshBtn
                .addActionListener(new SHDSLProfileList_Screen_refreshBtn_actionAdapter(
                        this));
        jPanel3.setLayout(borderLayout3);
        jPanel4.setLayout(borderLayout4);
        jTable1
                .addMouseListener(new SHDSLProfileList_Screen_jTable1_mouseAdapter(
                        this));
        jTable2
                .addMouseListener(new SHDSLProfileList_Screen_jTable2_mouseAdapter(
                        this));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(modifyBtn, null);
        jPanel2.add(deleteBtn, null);
        jPanel2.add(detailBtn, null);
        jPanel2.add(templateBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel2.add(exportBtn, null);
        jPanel1.add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel3, "Line");
        jTabbedPane1.add(jPanel4, "PM Threshold");
        jPanel4.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(jTable2, null);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        // OK on either form routes by actionType, so whichever of addBtn or modifyBtn ran last
        // decides whether the form creates or updates a profile; OK is hidden in detail mode.
        profilePanel0.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add0();
                } else if (actionType == MODIFY) {
                    modify0();
                }
            }
        });
        profilePanel1.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add1();
                } else if (actionType == MODIFY) {
                    modify1();
                }
            }
        });
        // Cancel, shown as Close in detail mode, only hides the dialog; nothing is sent to the
        // device.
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
        // Each table gets a fresh read-only model before its renderers are set, because the
        // renderer loops count columns from the model.
        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);
        // Column 4 (Status) uses the admin status renderer; every other column uses the multicolor
        // renderer.
        for (int i = 0; i < this.jTable1.getColumnCount(); i++) {
            if (i == 4)
                this.jTable1.getColumnModel().getColumn(i)
                        .setCellRenderer(new AdminStatusCellRenderer());
            else
                this.jTable1.getColumnModel().getColumn(i).setCellRenderer(
                        new MultiColorTableCellRenderer());
        }
        for (int i = 0; i < this.jTable2.getColumnCount(); i++) {
            if (i == 4)
                this.jTable2.getColumnModel().getColumn(i)
                        .setCellRenderer(new AdminStatusCellRenderer());
            else
                this.jTable2.getColumnModel().getColumn(i).setCellRenderer(
                        new MultiColorTableCellRenderer());
        }
        // The row-based buttons stay off until a row is clicked, because delete, detail and modify
        // read the selected row and need one to exist.
        detailBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        jTabbedPane1
                .addChangeListener(new SHDSLProfileList_Screen_jTabbedPane1_changeAdapter(
                        this));
        UIUtil.setAllComponentFont(this);
        // The helper is built after the layout. Registering this panel as its ConfigResultListener
        // makes every later setValues report to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Handles OK on the Line form in add mode. The checks run in this order, and each stops with a
     * warning: blank name, name rejected by NameCheck, more than 32 characters, name already in
     * jTable1, no SNR margin box ticked, and, when jRadioButton2 is chosen, jSpinner1 not below
     * jSpinner2. The duplicate check sees only the rows loaded by the last refresh.
     */
    public void add0() {
        if (profilePanel0.jTextField1.getText().equals("")) {
            // show message
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                    "Data is blank!", "SHDSL Profile", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel0.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                    "Invalid Profile name!", "SHDSL Profile", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (profilePanel0.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Line Profile name is too long! Its proper length must be no more than 32.",
                    "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (jTable1.getRowCount() > 0) {
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                if (profilePanel0.jTextField1.getText().equals(
                        jTable1.getValueAt(i, 0).toString())) {
                    JOptionPane.showConfirmDialog(
                            UIUtil.getWindow(profilePanel0),
                            "The name has existed!", "SHDSL Profile",
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null);
                    return;
                }
            }
        }
        // The SNR margin boxes sit on the form's second tab, so that tab is brought forward before
        // the warning.
        if (!profilePanel0.jCheckBox1.isSelected()
                && !profilePanel0.jCheckBox2.isSelected()
                && !profilePanel0.jCheckBox3.isSelected()
                && !profilePanel0.jCheckBox4.isSelected()) {
            profilePanel0.jTabbedPane1.setSelectedIndex(1);
            showMessage("At least one imte of SNR margins should be selected!");
            return;
        }
        // Only when the two rates differ (jRadioButton2) must jSpinner1, the value written to the
        // column ending in .3, be strictly below jSpinner2. For example, 2304 and 192 is refused,
        // while 192 and 2304 passes.
        if (profilePanel0.jRadioButton2.isSelected()) {
            if (Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) >= Integer
                    .parseInt(profilePanel0.jSpinner2.getValue().toString())) {
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }

        }

        // The buttons are disabled before the set; setResult turns them back on when the helper
        // reports the result.
        setBusyCursor();
        setBtnState(false);

        String name = profilePanel0.jTextField1.getText();
        // Each column OID gets the instance suffix that SNMPUtil.strToOid makes from the name, and
        // refreshtable0 later rebuilds the name from the sub-identifiers after the first twelve.
        // The eleven OIDs pair by position with the eleven values in vars.
        String[] oids = {
                ".1.3.6.1.2.1.10.48.1.10.1.3." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.4." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.5." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.6." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.9." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.10." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.11." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.12." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.13." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.15." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.16." + SNMPUtil.strToOid(name),
        };
        // Rate mode is 1 or 2 from jRadioButton3/4 and stays 1 if neither is selected; staus below
        // works the same way with jRadioButton9/8.
        int rateMode = 1;
        if (profilePanel0.jRadioButton3.isSelected()) {
            rateMode = 1;
        } else if (profilePanel0.jRadioButton4.isSelected()) {
            rateMode = 2;
        }
        int staus = 1;
        if (profilePanel0.jRadioButton9.isSelected()) {
            staus = 1;
        } else if (profilePanel0.jRadioButton8.isSelected()) {
            staus = 2;
        }
        // Transmission mode is sent as a one-byte bitmap string: 80 for jRadioButton5, 40 for
        // jRadioButton6, and C0, both bits together, for jRadioButton7. refreshtable0 reads 0x80
        // as Annex A, 0x40 ('@') as Annex B and 0xC0 as A + B. With no button selected the string
        // stays empty.
        String transitionMode = "";
        int snrBitmap = 0;
        String snrBitmapStr = "";
        if (profilePanel0.jRadioButton5.isSelected()) {
            transitionMode = "80:";
        } else if (profilePanel0.jRadioButton6.isSelected()) {
            transitionMode = "40:";
        } else if (profilePanel0.jRadioButton7.isSelected()) {
            transitionMode = "C0:";
        }
        // SNR margin bits are jCheckBox1 0x20, jCheckBox2 0x10, jCheckBox3 0x80 and jCheckBox4
        // 0x40. Ticking jCheckBox1 and jCheckBox3 gives 32 + 128 = 160, written as "a0:";
        // refreshdlg0 tests the same bits to tick the boxes again.
        if (profilePanel0.jCheckBox1.isSelected()) {
            snrBitmap += 32;
        }
        if (profilePanel0.jCheckBox2.isSelected()) {
            snrBitmap += 16;
        }
        if (profilePanel0.jCheckBox3.isSelected()) {
            snrBitmap += 128;
        }
        if (profilePanel0.jCheckBox4.isSelected()) {
            snrBitmap += 64;
        }
        snrBitmapStr = Integer.toHexString(snrBitmap) + ":";
        // Rates are entered in thousands and multiplied by 1000 before sending, so 2304 becomes
        // 2304000; refreshtable0 and refreshdlg0 divide by 1000 again. The last value, 1, goes to
        // the column ending in .16, the column that delete0 sets to 6 and that refreshtable0 shows
        // as Enable when it reads 1.
        SnmpVar[] vars = {
                new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1
                        .getValue().toString()) * 1000),
                new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner2
                        .getValue().toString()) * 1000),
                new SnmpInt(rateMode),
                new ProfileListBitmap(transitionMode),
                new SnmpInt(Integer.parseInt(profilePanel0.jSpinner5
                        .getValue().toString())),
                new SnmpInt(Integer.parseInt(profilePanel0.jSpinner6
                        .getValue().toString())),
                new SnmpInt(Integer.parseInt(profilePanel0.jSpinner3
                        .getValue().toString())),
                new SnmpInt(Integer.parseInt(profilePanel0.jSpinner4
                        .getValue().toString())),
                new ProfileListBitmap(snrBitmapStr),
                new SnmpInt(staus),
                new SnmpInt(1), };
        // The catch only restores the cursor; the dialog is hidden in either case.
        try {
            miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
                    "SHDSL Line Profile Add");
        } catch (Exception ex) {
            setNormalCursor();
        }
        profileDlg0.setVisible(false);
    }

    /**
     * Handles OK on the Line form in modify mode. The name checks of add0 are skipped because
     * modifyBtn_actionPerformed makes the name field read-only and refreshdlg0 fills it from the
     * selected row. The SNR box check, the rate check and the encoding match add0, and the same
     * eleven columns are written.
     */
    public void modify0() {
        if (!profilePanel0.jCheckBox1.isSelected()
                && !profilePanel0.jCheckBox2.isSelected()
                && !profilePanel0.jCheckBox3.isSelected()
                && !profilePanel0.jCheckBox4.isSelected()) {
            profilePanel0.jTabbedPane1.setSelectedIndex(1);
            showMessage("At least one imte of SNR margins should be selected!");
            return;
        }
        if (profilePanel0.jRadioButton2.isSelected()) {
            if (Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) >= Integer
                    .parseInt(profilePanel0.jSpinner2.getValue().toString())) {
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }

        }
        setBusyCursor();
        setBtnState(false);

        String name = profilePanel0.jTextField1.getText();
        String[] oids = {
                ".1.3.6.1.2.1.10.48.1.10.1.3." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.4." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.5." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.6." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.9." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.10." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.11." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.12." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.13." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.15." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.16." + SNMPUtil.strToOid(name),
        };
        int rateMode = 1;
        if (profilePanel0.jRadioButton3.isSelected()) {
            rateMode = 1;
        } else if (profilePanel0.jRadioButton4.isSelected()) {
            rateMode = 2;
        }
        int staus = 1;
        if (profilePanel0.jRadioButton9.isSelected()) {
            staus = 1;
        } else if (profilePanel0.jRadioButton8.isSelected()) {
            staus = 2;
        }
        String transitionMode = "";
        int snrBitmap = 0;
        String snrBitmapStr = "";
        if (profilePanel0.jRadioButton5.isSelected()) {
            transitionMode = "80:";
        } else if (profilePanel0.jRadioButton6.isSelected()) {
            transitionMode = "40:";
        } else if (profilePanel0.jRadioButton7.isSelected()) {
            transitionMode = "C0:";
        }
        if (profilePanel0.jCheckBox1.isSelected()) {
            snrBitmap += 32;
        }
        if (profilePanel0.jCheckBox2.isSelected()) {
            snrBitmap += 16;
        }
        if (profilePanel0.jCheckBox3.isSelected()) {
            snrBitmap += 128;
        }
        if (profilePanel0.jCheckBox4.isSelected()) {
            snrBitmap += 64;
        }
        snrBitmapStr = Integer.toHexString(snrBitmap) + ":";
        SnmpVar[] vars = {
                new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1
                        .getValue().toString()) * 1000),
                new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner2
                        .getValue().toString()) * 1000),
                new SnmpInt(rateMode),
                new ProfileListBitmap(transitionMode),
                new SnmpInt(Integer.parseInt(profilePanel0.jSpinner5
                        .getValue().toString())),
                new SnmpInt(Integer.parseInt(profilePanel0.jSpinner6
                        .getValue().toString())),
                new SnmpInt(Integer.parseInt(profilePanel0.jSpinner3
                        .getValue().toString())),
                new SnmpInt(Integer.parseInt(profilePanel0.jSpinner4
                        .getValue().toString())),
                new ProfileListBitmap(snrBitmapStr),
                new SnmpInt(staus),
                new SnmpInt(1), };
        // Only the label passed to setValues differs from add0.
        try {
            miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
                    "SHDSL Line Profile Modify");
        } catch (Exception ex) {
            setNormalCursor();
        }
        profileDlg0.setVisible(false);
    }

    /**
     * Handles OK on the PM Threshold form in add mode, with the same name checks as add0 but
     * against jTable2. It has no range checks, so the spinner values go out as they are.
     */
    public void add1() {
        if (profilePanel1.jTextField1.getText().equals("")) {
            // show message
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                    "Data is blank!", "SHDSL Profile", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (NameCheck.isInvalidName(profilePanel1.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                    "Invalid Profile name!", "SHDSL Profile", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (profilePanel1.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "PM Profile name is too long! Its proper length must be no more than 32.",
                    "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (jTable2.getRowCount() > 0) {
            for (int i = 0; i < jTable2.getRowCount(); i++) {
                if (profilePanel1.jTextField1.getText().equals(
                        jTable2.getValueAt(i, 0).toString())) {
                    JOptionPane.showConfirmDialog(
                            UIUtil.getWindow(profilePanel1),
                            "The name has existed!", "SHDSL Profile",
                            JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                            null);
                    return;
                }
            }
        }
        setBusyCursor();
        setBtnState(false);

        String name = profilePanel1.jTextField1.getText();
        String[] oids = {
                ".1.3.6.1.2.1.10.48.1.11.1.2." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.3." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.4." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.5." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.6." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.7." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.8." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.9." + SNMPUtil.strToOid(name),
        };
        // The column ending in .2 takes jSpinner2 only when jCheckBox2 is ticked and 127
        // otherwise. refreshtable1 shows 127 there as "---", and refreshdlg1 leaves jCheckBox2
        // unticked for it.
        SnmpInt i = null;
        if (profilePanel1.jCheckBox2.isSelected())
            i = new SnmpInt(Integer.parseInt(profilePanel1.jSpinner2
                    .getValue().toString()));
        else
            i = new SnmpInt(127);
        // Values pair with the OIDs by position: .3 jSpinner1, .4 jSpinner3, .5 jSpinner4, .6
        // jSpinner7, .7 jSpinner6, .8 jSpinner5 and .9 the constant 1. refreshdlg1 maps them back
        // in the same order.
        SnmpVar[] vars = {
                i,
                new SnmpInt(Integer.parseInt(profilePanel1.jSpinner1
                        .getValue().toString())),
                new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner3
                        .getValue().toString())),
                new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner4
                        .getValue().toString())),
                new SnmpInt(Integer.parseInt(profilePanel1.jSpinner7
                        .getValue().toString())),
                new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner6
                        .getValue().toString())),
                new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner5
                        .getValue().toString())), new SnmpInt(1), };
        try {
            miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
                    "SHDSL PM Threshold Profile Add");
        } catch (Exception ex) {
            setNormalCursor();
        }
        profileDlg1.setVisible(false);
    }

    /**
     * Handles OK on the PM Threshold form in modify mode. It runs no checks and writes the same
     * eight columns as add1 for the read-only name.
     */
    public void modify1() {
        setBusyCursor();
        setBtnState(false);

        String name = profilePanel1.jTextField1.getText();
        String[] oids = {
                ".1.3.6.1.2.1.10.48.1.11.1.2." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.3." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.4." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.5." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.6." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.7." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.8." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.9." + SNMPUtil.strToOid(name),
        };
        SnmpInt i = null;
        if (profilePanel1.jCheckBox2.isSelected())
            i = new SnmpInt(Integer.parseInt(profilePanel1.jSpinner2
                    .getValue().toString()));
        else
            i = new SnmpInt(127);
        SnmpVar[] vars = {
                i,
                new SnmpInt(Integer.parseInt(profilePanel1.jSpinner1
                        .getValue().toString())),
                new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner3
                        .getValue().toString())),
                new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner4
                        .getValue().toString())),
                new SnmpInt(Integer.parseInt(profilePanel1.jSpinner7
                        .getValue().toString())),
                new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner6
                        .getValue().toString())),
                new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner5
                        .getValue().toString())), new SnmpInt(1), };
        try {
            miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
                    "SHDSL PM Threshold Profile Modify");
        } catch (Exception ex) {
            setNormalCursor();
        }
        profileDlg1.setVisible(false);
    }

    /**
     * Shared warning dialog owned by this panel's frame, used for validation errors and template
     * results.
     */
    public void showMessage(String message) {
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), message,
                "SHDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
    }

    /**
     * Makes the dialog modal, so setVisible(true) in the button handlers blocks until OK or Cancel
     * hides it. The fixed 500 by 500 size replaces the packed size.
     */
    void initCfgDialog(JDialog dlg, JPanel cfgPanel) {
        dlg.getContentPane().add(cfgPanel);
        dlg.setModal(true);
        dlg.pack();
        dlg.setSize(500, 500);
    }

    /**
     * Installs a new empty model with the given headers whose cells can't be edited; the same
     * model goes to SortTable both as sort model and as table model.
     */
    void initTable(SortTable table, String[] columns) {
        sortTableModel = new SortTableModel(columns, 0) {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        };
        table.setSortTableModel(sortTableModel);
        table.setModel(sortTableModel);
    }

    /**
     * Empties only the table of the tab in panel, so a reload starts from zero rows; any other
     * panel value leaves both tables as they are.
     */
    public void clearScreen() {
        if (panel == 0)
            ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
        else if (panel == 1) {
            ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
        }
    }

    /**
     * Keeps the properties for export and copies them into po, which the SNMP helper and
     * CommitDialog read.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Switches all eight buttons together. It is used before long operations, while run,
     * refreshtable0/1, setResult and delete0/1 turn back on only the five buttons that need no row
     * selection.
     */
    public void setBtnState(boolean isEnable) {
        deleteBtn.setEnabled(isEnable);
        detailBtn.setEnabled(isEnable);
        modifyBtn.setEnabled(isEnable);
        addBtn.setEnabled(isEnable);
        refreshBtn.setEnabled(isEnable);
        exportBtn.setEnabled(isEnable);
        templateBtn.setEnabled(isEnable);
        commitBtn.setEnabled(isEnable);
    }

    /**
     * Must run before the add, modify or detail buttons are used. It passes po to the SNMP helper,
     * creates both dialogs owned by this panel's frame, and starts the first table load.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        profileDlg0 = new JDialog(UIUtil.getFrame(this));
        profileDlg1 = new JDialog(UIUtil.getFrame(this));
        initCfgDialog(profileDlg0, profilePanel0);
        initCfgDialog(profileDlg1, profilePanel1);

        startQueryThread();

    }

    /**
     * Removes the listeners from this panel and both forms, asks the query thread to stop, and
     * releases the SNMP helper. The thread is interrupted but not joined.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(profilePanel0);
        RemoveListener.removeAllListener(profilePanel1);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Clears the stop flag and starts a new thread on run(); it neither waits for nor stops a
     * thread that is already loading.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the flag and interrupts the thread; run reads the flag only before it queries.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Reads every Line profile row with one multi-row query and appends one table row per profile.
     * It is called from run on the query thread, after clearScreen has emptied jTable1.
     */
    public void refreshtable0() {
        boolean isError = false;
        try {
            Object result;
            result = miniDslamUtil.queryValues(queryOIDList1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // On a null or SnmpNull result, a timeout or error text is shown. With an error text
            // the method returns at once. Otherwise isError is set and, for a null result, the
            // empty values skip the loop, and only Refresh and Add come back on.
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getFrame(this),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                }
                refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null) {
                    return;
                }

                isError = true;
            }
            SnmpVarBind[][] values = (SnmpVarBind[][]) result;
            Object[][] profile1 = (Object[][]) null;
            if (values != null && values.length > 0) {
                profile1 = new Object[values.length][5];
                for (int i = 0; i < profile1.length; i++) {
                    // Status column: "1" in the column ending in .16 shows Enable, and anything
                    // else shows Disable.
                    if (values[i][14].getVariable().toString().equals("1")) {
                        profile1[i][4] = "Enable";
                    } else
                        profile1[i][4] = "Disable";

                    // the profile name is carried in the OID index, one character per sub-identifier
                    int[] ids = values[i][0].getObjectID().toIntArray();
                    String name = "";
                    for (int j = 12; j < ids.length; j++) {
                        name += (char) (byte) ids[j];
                    }
                    profile1[i][0] = name;
                    // Operation mode comes from the column ending in .2: 1 is 2-wire and 2 is
                    // 4-wire. Any other value leaves the cell null.
                    if (values[i][0].getVariable().toString().equals("1")) {
                        profile1[i][1] = "2-wire";
                    } else if (values[i][0].getVariable().toString()
                            .equals("2")) {
                        profile1[i][1] = "4-wire";
                    }
                    // Shown as max / min in thousands with integer division; for example, .4 =
                    // 2304000 and .3 = 192000 give "2304 / 192".
                    profile1[i][2] = ""
                            + Integer.parseInt(values[i][2].getVariable()
                                    .toString()) / 1000
                            + " / "
                            + Integer.parseInt(values[i][1].getVariable()
                                    .toString()) / 1000;
                    // Only the first character of the bitmap string is compared: '@' (0x40) is
                    // Annex B, 0x80 is Annex A and 0xC0 is both. Any other value leaves the cell
                    // null.
                    if (values[i][4].getVariable().toString().charAt(0) == '@') {
                        profile1[i][3] = "Annex B";
                    } else if (values[i][4].getVariable().toString().charAt(0) == '\u0080') {
                        profile1[i][3] = "Annex A";
                    } else if (values[i][4].getVariable().toString().charAt(0) == '\u00c0') {
                        profile1[i][3] = "Annex A + B";
                    }

                    if (profile1 != null) {
                        ((DefaultTableModel) jTable1.getModel())
                                .addRow(profile1[i]);
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (isError) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            return;
        }

        // On success the five buttons that need no selection come back; delete, detail and modify
        // wait for a row click.
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        commitBtn.setEnabled(true);

    }

    /**
     * Same flow as refreshtable0, applied to the PM Threshold rows and jTable2.
     */
    public void refreshtable1() {
        boolean isError = false;
        try {
            Object result;
            result = miniDslamUtil.queryValues(queryOIDList2, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getFrame(this),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                }
                refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null) {
                    return;
                }

                isError = true;
            }
            SnmpVarBind[][] values = (SnmpVarBind[][]) result;
            Object[][] profile2 = (Object[][]) null;
            if (values != null && values.length > 0) {
                profile2 = new Object[values.length][5];
                for (int i = 0; i < profile2.length; i++) {
                    if (values[i][7].getVariable().toString().equals("1")) {
                        profile2[i][4] = "Enable";
                    } else
                        profile2[i][4] = "Disable";

                    int[] ids = values[i][0].getObjectID().toIntArray();
                    String name = "";
                    for (int j = 12; j < ids.length; j++) {
                        name += (char) (byte) ids[j];
                    }
                    profile2[i][0] = name;

                    // Zero in a threshold column is shown as "---". The column ending in .2 uses
                    // 127 instead, the value add1 writes when jCheckBox2 is unticked.
                    if (values[i][1].getVariable().toString().equals("0"))
                        profile2[i][1] = "---";
                    else
                        profile2[i][1] = values[i][1].getVariable().toString();
                    if (values[i][0].getVariable().toString().equals("127"))
                        profile2[i][2] = "---";
                    else
                        profile2[i][2] = values[i][0].getVariable().toString();
                    String es = null;
                    String ses = null;
                    String uas = null;
                    String losws = null;
                    String crc = null;
                    // The five counters are taken from .4, .5, .8, .7 and .6 so that the joined
                    // text follows the header order ES / SES / UAS / LOSWS / CRC. For example, 10,
                    // 0, 5, 0, 3 becomes "10 / --- / 5 / --- / 3".
                    if (values[i][2].getVariable().toString().equals("0"))
                        es = "---";
                    else
                        es = values[i][2].getVariable().toString();
                    if (values[i][3].getVariable().toString().equals("0"))
                        ses = "---";
                    else
                        ses = values[i][3].getVariable().toString();
                    if (values[i][6].getVariable().toString().equals("0"))
                        uas = "---";
                    else
                        uas = values[i][6].getVariable().toString();
                    if (values[i][5].getVariable().toString().equals("0"))
                        losws = "---";
                    else
                        losws = values[i][5].getVariable().toString();
                    if (values[i][4].getVariable().toString().equals("0"))
                        crc = "---";
                    else
                        crc = values[i][4].getVariable().toString();
                    profile2[i][3] = es + " / " + ses + " / " + uas + " / " + losws
                            + " / " + crc;

                    if (profile2 != null) {
                        ((DefaultTableModel) jTable2.getModel())
                                .addRow(profile2[i]);
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (isError) {
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
            return;
        }

        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        commitBtn.setEnabled(true);

    }

    /**
     * Body of the query thread. It locks the tabs and buttons, clears the current table, loads it
     * through refreshtable0 or refreshtable1 according to panel, and then unlocks. The unlock at
     * the end also runs when the refresh returned early on an error.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        // The tabs are disabled during a load so that panel cannot change between clearScreen and
        // the refresh.
        jTabbedPane1.setEnabled(false);
        clearScreen();

        try {
            // A stop requested before this point returns at once and skips the re-enable steps
            // below.
            if (isThreadStop) {
                return;
            }
            if (panel == 1) {
                refreshtable1();
            } else if (panel == 0) {
                refreshtable0();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        commitBtn.setEnabled(true);
        jTabbedPane1.setEnabled(true);
        jTabbedPane1.requestFocus();
        setNormalCursor();
    }

    /**
     * Called by the SNMP helper when a set sent by add0, modify0, add1, modify1, delete0 or
     * delete1 completes. It re-enables the buttons that need no selection, reports the outcome,
     * and reloads the current tab so the table shows the device's new state.
     */
    public void setResult(ConfigResultEvent event) {
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        commitBtn.setEnabled(true);

        Vector result = SNMPUtil.getConfigResult(event);
        // The success message is shown only for a delete; add and modify report nothing on
        // success.
        if (CONFIG_ACTION.equals("DELETE PROFILE")) {
            CONFIG_ACTION = "";
            if (SNMPUtil.isConfigSuccess(result)) {
                showMessage("Delete Profile Successed!");
            }
        }

        // Any failure is shown, either as a timeout or through the helper's own result dialog.
        if (!SNMPUtil.isConfigSuccess(result)) {
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil
                        .showStatus(
                                UIUtil.getFrame(this),
                                "Configuration Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                        result);
            }
        }
        // Reloads after every set so that added, changed or deleted rows appear.
        startQueryThread();
        setNormalCursor();
    }

    /**
     * Stand-alone test frame. It builds the panel with no applet and hands it to
     * SNMPUtil.initForTest; customInit is not called here.
     */
    public static void main(String[] args) {
        JFrame f = new JFrame();
        f.setTitle("xDSL Profile List Test");
        f.setSize(600, 480);

        SHDSLProfileList_Screen instance = new SHDSLProfileList_Screen();
        f.getContentPane().add(instance);

        // Exit the application when this window is closed
        f.setDefaultCloseOperation(f.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();

        SNMPUtil.initForTest(instance);
    }

    /**
     * The row buttons go off because the new tab's table has no selection yet; panel then follows
     * the tab and the new table is loaded.
     */
    public void jTabbedPane1_stateChanged(ChangeEvent e) {
        detailBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        if (jTabbedPane1.getSelectedIndex() == 0 && panel != 0) {
            panel = 0;
        } else if (jTabbedPane1.getSelectedIndex() == 1 && panel != 1) {
            panel = 1;
        }
        startQueryThread();
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Runs the delete on its own thread with the tabs locked, so the user can't switch tabs while
     * delete0 or delete1 reads the selected index.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        jTabbedPane1.setEnabled(false);
        new Thread(new Runnable() {

            public void run() {
                if (jTabbedPane1.getSelectedIndex() == 0)
                    delete0();
                else if (jTabbedPane1.getSelectedIndex() == 1)
                    delete1();
            }

        }).start();
    }

    /**
     * Precondition: a row of jTable1 is selected, which jTable1_mouseClicked ensures by enabling
     * the button. After confirmation it reads the column .1.3.6.1.2.1.10.48.1.1.1.2 over all rows
     * and refuses if any value equals the profile name; otherwise it sends one set and leaves the
     * rest to setResult.
     */
    public void delete0() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int row1 = jTable1.getSelectedRow();
            String profileName = jTable1.getValueAt(row1, 0).toString();
            SnmpVar[] vars = { new SnmpInt(6), // delete
            };
            String[] oids = { ".1.3.6.1.2.1.10.48.1.10.1.16."
                    + SNMPUtil.strToOid(profileName) };
            try {
                Object result = miniDslamUtil.queryValues(
                        ".1.3.6.1.2.1.10.48.1.1.1.2", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                // A timeout or an error text stops the delete. A null or SnmpNull result with
                // neither passes both branches without returning, and the set below is still sent.
                if (result == null || result instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil
                                .showStatus(
                                        UIUtil.getFrame(this),
                                        "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    } else if (miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                miniDslamUtil.getLastErrorString(), 0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind[][] values = (SnmpVarBind[][]) result;
                    if (values != null && values.length > 0) {
                        for (int i = 0; i < values.length; i++) {
                            // The match compares the whole value text with the name taken from
                            // column 0 of the selected row.
                            if (values[i][0].getVariable().toString().equals(
                                    profileName)) {
                                JOptionPane
                                        .showMessageDialog(
                                                UIUtil.getWindow(this),
                                                "Failed to delete data. It is still used on some ports.");
                                jTabbedPane1.setEnabled(true);
                                addBtn.setEnabled(true);
                                refreshBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                templateBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                }
                // Set before sending so that setResult shows the delete success message for this
                // set.
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
                        "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
            }

        }
    }

    /**
     * Same as delete0 but for jTable2: it checks the column ending in .1.1.1.3 and sets the PM
     * row's .9 column to 6.
     */
    public void delete1() {
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?", "Profile Information",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
            setBusyCursor();
            setBtnState(false);

            int row1 = jTable2.getSelectedRow();
            String profileName = jTable2.getValueAt(row1, 0).toString();
            SnmpVar[] vars = { new SnmpInt(6), // delete
            };
            String[] oids = { ".1.3.6.1.2.1.10.48.1.11.1.9."
                    + SNMPUtil.strToOid(profileName) };

            try {
                Object result = miniDslamUtil.queryValues(
                        ".1.3.6.1.2.1.10.48.1.1.1.3", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (result == null || result instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil
                                .showStatus(
                                        UIUtil.getFrame(this),
                                        "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    } else if (miniDslamUtil.getLastErrorString() != null) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                miniDslamUtil.getLastErrorString(), 0);
                        refreshBtn.setEnabled(true);
                        setNormalCursor();
                        return;
                    }
                } else {
                    SnmpVarBind[][] values = (SnmpVarBind[][]) result;
                    if (values != null && values.length > 0) {
                        for (int i = 0; i < values.length; i++) {
                            if (values[i][0].getVariable().toString().equals(
                                    profileName)) {
                                JOptionPane
                                        .showMessageDialog(
                                                UIUtil.getWindow(this),
                                                "Failed to delete data. It is still used on some ports.");
                                jTabbedPane1.setEnabled(true);
                                addBtn.setEnabled(true);
                                refreshBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                templateBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                }
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
                        "Profile Delete");
            } catch (Exception ex) {
                setNormalCursor();
            }

        }
    }

    /**
     * Sets ADD before opening, so OK runs add0 or add1. The form is reset and its name field made
     * editable, because an earlier modify or detail may have locked it or hidden OK.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        actionType = ADD;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel0.initValue();
            profileDlg0.setTitle("SHDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            profilePanel0.jTextField1.setEditable(true);
            profileDlg0.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profilePanel1.initValue();
            profileDlg1.setTitle("SHDSL PM Threshold Profile");
            UIUtil.centerWindow(profileDlg1);
            profilePanel1.okBtn.setVisible(true);
            profilePanel1.cancelBtn.setText("Cancel");
            profilePanel1.jTextField1.setEditable(true);
            profileDlg1.setVisible(true);
        }
    }

    /**
     * Fills profilePanel0 from the device for the selected jTable1 row. It runs on a separate
     * thread started by detail and modify while the modal dialog is open. One multi-value query
     * over columns .2 to .16 returns vars in OID order, so vars[k] is the column ending in k + 2.
     */
    public void refreshdlg0() {
        int row1 = jTable1.getSelectedRow();
        profilePanel0.jTextField1.setText(jTable1.getValueAt(row1, 0).toString());
        String name = jTable1.getValueAt(row1, 0).toString();
        String[] oids = {
                ".1.3.6.1.2.1.10.48.1.10.1.2." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.3." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.4." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.5." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.6." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.7." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.8." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.9." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.10." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.11." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.12." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.13." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.14." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.15." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.10.1.16." + SNMPUtil.strToOid(name),
        };
        Object result = miniDslamUtil
                .queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        if (result == null || result instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil
                        .showStatus(
                                UIUtil.getFrame(this),
                                "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
            } else if (miniDslamUtil.getLastErrorString() != null) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                        miniDslamUtil.getLastErrorString(), 0);
            }
            return;
        } else {
            SnmpVar[] vars = (SnmpVar[]) result;
            // Equal min and max select jRadioButton1, otherwise jRadioButton2; the panel's handler
            // is then called with null, as a click would call it.
            if (Integer.parseInt(vars[1].toString()) == Integer
                    .parseInt(vars[2].toString())) {
                profilePanel0.jRadioButton1.setSelected(true);
                profilePanel0.jRadioButton1_actionPerformed(null);
            } else {
                profilePanel0.jRadioButton2.setSelected(true);
                profilePanel0.jRadioButton2_actionPerformed(null);
            }
            // Rates come back divided by 1000, the inverse of add0.
            profilePanel0.jSpinner1.setValue(new Integer(Integer
                    .parseInt(vars[1].toString()) / 1000));
            profilePanel0.jSpinner2.setValue(new Integer(Integer
                    .parseInt(vars[2].toString()) / 1000));
            // All four boxes are cleared first so that only the bits set in the device value end
            // up ticked.
            profilePanel0.jCheckBox1.setSelected(false);
            profilePanel0.jCheckBox2.setSelected(false);
            profilePanel0.jCheckBox3.setSelected(false);
            profilePanel0.jCheckBox4.setSelected(false);
            char marginBits = vars[11].toString().charAt(0);
            // Each test isolates one bit; for example, 0xA0 ticks jCheckBox3 (0x80) and jCheckBox1
            // (0x20) and leaves the other two off.
            if (((marginBits & 0x80) / 128) == 1) {
                profilePanel0.jCheckBox3.setSelected(true);
                profilePanel0.jCheckBox3_actionPerformed(null);
            }
            if (((marginBits & 0x40) / 64) == 1) {
                profilePanel0.jCheckBox4.setSelected(true);
                profilePanel0.jCheckBox4_actionPerformed(null);
            }
            if (((marginBits & 0x20) / 32) == 1) {
                profilePanel0.jCheckBox1.setSelected(true);
                profilePanel0.jCheckBox1_actionPerformed(null);
            }
            if (((marginBits & 0x10) / 16) == 1) {
                profilePanel0.jCheckBox2.setSelected(true);
                profilePanel0.jCheckBox2_actionPerformed(null);
            }
            // The spinner sources mirror add0: jSpinner3 from .11, jSpinner4 from .12, jSpinner5
            // from .9 and jSpinner6 from .10.
            profilePanel0.jSpinner3.setValue(new Integer(vars[9].toString()));
            profilePanel0.jSpinner4.setValue(new Integer(vars[10].toString()));
            profilePanel0.jSpinner5.setValue(new Integer(vars[7].toString()));
            profilePanel0.jSpinner6.setValue(new Integer(vars[8].toString()));

            if (vars[3].toString().equals("1")) {
                profilePanel0.jRadioButton3.setSelected(true);
            } else if (vars[3].toString().equals("2")) {
                profilePanel0.jRadioButton4.setSelected(true);
            }
            // The transmission mode byte maps back to the buttons add0 reads: 0x80 to
            // jRadioButton5, 0x40 to jRadioButton6 and 0xC0 to jRadioButton7.
            if (vars[4].toString().charAt(0) == '\u0080') {
                profilePanel0.jRadioButton5.setSelected(true);
            } else if (vars[4].toString().charAt(0) == '@') {
                profilePanel0.jRadioButton6.setSelected(true);
            } else if (vars[4].toString().charAt(0) == '\u00c0') {
                profilePanel0.jRadioButton7.setSelected(true);
            }

            // The .15 column selects jRadioButton9 for 1 and jRadioButton8 for 2, matching the
            // staus values in add0.
            if (vars[13].toString().equals("1")) {
                profilePanel0.jRadioButton9.setSelected(true);
            } else if (vars[13].toString().equals("2")) {
                profilePanel0.jRadioButton8.setSelected(true);
            }
        }
    }

    /**
     * Fills profilePanel1 for the selected jTable2 row. A box and its spinner are set only when
     * the value differs from its off value, 127 for the .2 column and 0 for the rest, so unset
     * thresholds keep what initValue left.
     */
    public void refreshdlg1() {
        int row2 = jTable2.getSelectedRow();
        profilePanel1.jTextField1
                .setText(jTable2.getValueAt(row2, 0).toString());
        String name = jTable2.getValueAt(row2, 0).toString();
        String[] oids = {
                ".1.3.6.1.2.1.10.48.1.11.1.2." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.3." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.4." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.5." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.6." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.7." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.8." + SNMPUtil.strToOid(name),
                ".1.3.6.1.2.1.10.48.1.11.1.9." + SNMPUtil.strToOid(name),
        };
        Object result = miniDslamUtil
                .queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        if (result == null || result instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil
                        .showStatus(
                                UIUtil.getFrame(this),
                                "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
            } else if (miniDslamUtil.getLastErrorString() != null) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                        miniDslamUtil.getLastErrorString(), 0);
            }
            return;
        } else {
            SnmpVar[] vars = (SnmpVar[]) result;
            if (!vars[0].toString().equals("127")) {
                profilePanel1.jCheckBox2.setSelected(true);
                profilePanel1.jCheckBox2_actionPerformed(null);
                profilePanel1.jSpinner2.setValue(new Integer(vars[0].toString()));
            }
            if (!vars[1].toString().equals("0")) {
                profilePanel1.jCheckBox1.setSelected(true);
                profilePanel1.jCheckBox1_actionPerformed(null);
                profilePanel1.jSpinner1.setValue(new Integer(vars[1].toString()));
            }
            if (!vars[2].toString().equals("0")) {
                profilePanel1.jCheckBox3.setSelected(true);
                profilePanel1.jCheckBox3_actionPerformed(null);
                profilePanel1.jSpinner3.setValue(new Integer(vars[2].toString()));
            }
            if (!vars[3].toString().equals("0")) {
                profilePanel1.jCheckBox4.setSelected(true);
                profilePanel1.jCheckBox4_actionPerformed(null);
                profilePanel1.jSpinner4.setValue(new Integer(vars[3].toString()));
            }
            if (!vars[4].toString().equals("0")) {
                profilePanel1.jCheckBox7.setSelected(true);
                profilePanel1.jCheckBox7_actionPerformed(null);
                profilePanel1.jSpinner7.setValue(new Integer(vars[4].toString()));
            }
            if (!vars[5].toString().equals("0")) {
                profilePanel1.jCheckBox6.setSelected(true);
                profilePanel1.jCheckBox6_actionPerformed(null);
                profilePanel1.jSpinner6.setValue(new Integer(vars[5].toString()));
            }
            if (!vars[6].toString().equals("0")) {
                profilePanel1.jCheckBox5.setSelected(true);
                profilePanel1.jCheckBox5_actionPerformed(null);
                profilePanel1.jSpinner5.setValue(new Integer(vars[6].toString()));
            }
        }

    }

    /**
     * Opens the form read-only: the name is locked, OK is hidden and Cancel is relabelled Close.
     * actionType is not touched, so it keeps the last add or modify value, but OK cannot be
     * pressed.
     */
    public void detailBtn_actionPerformed(ActionEvent e) {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel0.initValue();
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profilePanel0.jTextField1.setEditable(false);
            profilePanel0.okBtn.setVisible(false);
            profilePanel0.cancelBtn.setText("Close");
            profileDlg0.setTitle("SHDSL Line Profile");

            // The load starts before setVisible because the modal dialog blocks this handler until
            // it closes; the thread fills the form while it is showing.
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg0();
                }
            }).start();

            UIUtil.centerWindow(profileDlg0);
            profileDlg0.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profilePanel1.initValue();
            profilePanel1.jTextField1.setEditable(false);
            profilePanel1.okBtn.setVisible(false);
            profilePanel1.cancelBtn.setText("Close");
            profileDlg1.setTitle("SHDSL PM Threshold Profile");

            new Thread(new Runnable() {
                public void run() {
                    refreshdlg1();
                }
            }).start();

            UIUtil.centerWindow(profileDlg1);
            profileDlg1.setVisible(true);
        }

    }

    /**
     * Sets MODIFY and locks the name so that modify0/modify1 write the row that was loaded. The
     * device values are loaded on a separate thread before the modal dialog blocks.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        actionType = MODIFY;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel0.initValue();
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            profilePanel0.jTextField1.setEditable(false);
            profileDlg0.setTitle("SHDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);

            new Thread(new Runnable() {
                public void run() {
                    refreshdlg0();
                }
            }).start();

            profileDlg0.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            profilePanel1.initValue();
            profilePanel1.okBtn.setVisible(true);
            profilePanel1.cancelBtn.setText("Cancel");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("SHDSL PM Threshold Profile");
            UIUtil.centerWindow(profileDlg1);

            new Thread(new Runnable() {
                public void run() {
                    refreshdlg1();
                }
            }).start();

            profileDlg1.setVisible(true);
        }
    }

    /**
     * The selection state drives the three row buttons, and a double click opens the modify dialog
     * for the clicked row.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if (jTable1.getSelectedRow() != -1) {
            detailBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        } else {
            detailBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        // A double click also passes through the enable step above, so modify sees a selected row.
        if (e.getClickCount() >= 2)
            modifyBtn_actionPerformed(null);
    }

    public void jTable2_mouseClicked(MouseEvent e) {
        if (jTable2.getSelectedRow() != -1) {
            detailBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        } else {
            detailBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        if (e.getClickCount() >= 2)
            modifyBtn_actionPerformed(null);
    }

    /**
     * Creates a CommitDialog for this frame and applet, gives it po, commits, and destroys it
     * within the handler.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
        dlg.setParameterObject(po);
        dlg.commit();
        dlg.destroy();
    }

    /**
     * Builds the export data as a header row followed by the current table's rows, so 3 rows give
     * 4 entries; ExportDialog.getInstance supplies the dialog.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        Vector<Object> data = new Vector<Object>();
        Vector<Object> vec = new Vector<Object>();
        if (jTabbedPane1.getSelectedIndex() == 0) {
            dlg.addExportHeader("Title", "SHDSL Line Profile List");
            dlg.addDefaultExportHeader(props);

            DefaultTableModel model = (DefaultTableModel) jTable1.getModel();

            // Column header row first, then the table rows
            Vector rows = model.getDataVector();
            for (int i = 0; i < model.getColumnCount(); i++) {
                vec.add(model.getColumnName(i));
            }
            data.add(0, vec);

            // Row i of the model goes to position i + 1, after the header row at 0; the entries
            // are the model's own row vectors.
            for (int i = 0; i < rows.size(); i++) {
                data.add(i + 1, rows.get(i));
            }

            dlg.setExportData(data);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            dlg.addExportHeader("Title", "SHDSL PM Threshold Profile List");
            dlg.addDefaultExportHeader(props);

            DefaultTableModel model = (DefaultTableModel) jTable2.getModel();

            // Column header row first, then the table rows
            Vector rows = model.getDataVector();
            for (int i = 0; i < model.getColumnCount(); i++) {
                vec.add(model.getColumnName(i));
            }
            data.add(0, vec);

            for (int i = 0; i < rows.size(); i++) {
                data.add(i + 1, rows.get(i));
            }

            dlg.setExportData(data);
        }
        dlg.setVisible(true);
    }

    /**
     * Runs on the event thread. After confirmation it deletes all stored templates of the chosen
     * kind, then reads every device profile of that kind and stores each one as a template.
     */
    public void templateBtn_actionPerformed(ActionEvent e) {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            if (JOptionPane
                    .showConfirmDialog(
                            UIUtil.getFrame(this),
                            "Are you sure to save all Line profiles as template?\nAll of the Line profile template will be deleted!",
                            "Profile Information", JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
                setBusyCursor();
                // Old templates are removed first, so only profiles read now from the device
                // remain; if the query fails, the old templates are already gone and a failure
                // message is shown instead of the success message.
                templateSaveFailed = false;
                deleteOldTemplate0();
                addNewTemplate0();
                setNormalCursor();
                if (templateSaveFailed)
                    showMessage("Save all as template failed!");
                else
                    JOptionPane.showMessageDialog(UIUtil.getFrame(this),
                            "Save all as template succeed!");
            }
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            // The PM Threshold branch follows the same sequence with the PM template methods.
            if (JOptionPane
                    .showConfirmDialog(
                            UIUtil.getFrame(this),
                            "Are you sure to save all PM Threshold profiles as template?\nAll of the PM Threshold profile template will be deleted!",
                            "Profile Information", JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION) {
                setBusyCursor();
                templateSaveFailed = false;
                deleteOldTemplate1();
                addNewTemplate1();
                setNormalCursor();
                if (templateSaveFailed)
                    showMessage("Save all as template failed!");
                else
                    JOptionPane.showMessageDialog(UIUtil.getFrame(this),
                            "Save all as template succeed!");
            }
        }
    }

    /**
     * Loads every stored SHDSLLineProfileTemplate and deletes each one under its profile name.
     * Errors are only printed and do not set templateSaveFailed.
     */
    public void deleteOldTemplate0() {
        try {
            Vector templates = storageAPI.getObjects(
                    "SHDSLLineProfileTemplate", null);
            if (templates != null && templates.size() != 0) {
                SHDSLLineProfileTemplate shdslProfile = null;
                for (Iterator iter = templates.iterator(); iter.hasNext();) {
                    shdslProfile = (SHDSLLineProfileTemplate) iter.next();
                    storageAPI.deleteObject(shdslProfile, shdslProfile
                            .getProfileName());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * PM counterpart of deleteOldTemplate0, with the same error handling.
     */
    public void deleteOldTemplate1() {
        try {
            Vector templates = storageAPI.getObjects(
                    "SHDSLPMProfileTemplate", null);
            if (templates != null && templates.size() != 0) {
                SHDSLPMProfileTemplate shdslProfile = null;
                for (Iterator iter = templates.iterator(); iter.hasNext();) {
                    shdslProfile = (SHDSLPMProfileTemplate) iter.next();
                    storageAPI.deleteObject(shdslProfile, shdslProfile
                            .getProfileName());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads columns .2 to .15 over all Line rows and stores one SHDSLLineProfileTemplate per
     * profile, keyed by its name; as in refreshtable0, values[i][k] is the column ending in k + 2.
     */
    public void addNewTemplate0() {
        String[] oids = {
                ".1.3.6.1.2.1.10.48.1.10.1.2",
                ".1.3.6.1.2.1.10.48.1.10.1.3",
                ".1.3.6.1.2.1.10.48.1.10.1.4",
                ".1.3.6.1.2.1.10.48.1.10.1.5",
                ".1.3.6.1.2.1.10.48.1.10.1.6",
                ".1.3.6.1.2.1.10.48.1.10.1.7",
                ".1.3.6.1.2.1.10.48.1.10.1.8",
                ".1.3.6.1.2.1.10.48.1.10.1.9",
                ".1.3.6.1.2.1.10.48.1.10.1.10",
                ".1.3.6.1.2.1.10.48.1.10.1.11",
                ".1.3.6.1.2.1.10.48.1.10.1.12",
                ".1.3.6.1.2.1.10.48.1.10.1.13",
                ".1.3.6.1.2.1.10.48.1.10.1.14",
                ".1.3.6.1.2.1.10.48.1.10.1.15",
        };
        try {
            Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getFrame(this),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                }
                // With no error text the method returns without marking failure, so templateBtn
                // shows the success message. With an error text the flag is set and execution
                // continues below.
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
                templateSaveFailed = true;
            }

            SnmpVarBind[][] values = (SnmpVarBind[][]) result;
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    // The column OIDs here have twelve sub-identifiers, so the name starts at
                    // index 12; the (char)(byte) cast keeps only the low eight bits of each.
                    int[] ids = values[i][0].getObjectID().toIntArray();
                    String name = "";
                    for (int j = 12; j < ids.length; j++) {
                        name += (char) (byte) ids[j];
                    }
                    SHDSLLineProfileTemplate profile = new SHDSLLineProfileTemplate();
                    profile.setProfileName(name);
                    // Rate mode is derived from the rates rather than read: equal min and max give
                    // 1 and different ones give 2, as in refreshdlg0.
                    if (Integer
                            .parseInt(values[i][1].getVariable().toString()) == Integer
                            .parseInt(values[i][2].getVariable().toString())) {
                        profile.setRateMode(1);
                    } else {
                        profile.setRateMode(2);
                    }
                    profile
                            .setMinRate(Integer.parseInt(values[i][1]
                                    .getVariable().toString()));
                    profile
                            .setMaxRate(Integer.parseInt(values[i][2]
                                    .getVariable().toString()));
                    // two hex digits of the first byte, left-padded with '0'
                    char lowDigit, highDigit;
                    // For the byte 0xA0, Integer.toHexString gives "ffffffa0" after sign
                    // extension, so the last two characters give "a0:". For 0x05 it gives "5" with
                    // length 1, so highDigit becomes '0' and the text is "05:".
                    byte[] marginBytes = values[i][11].getVariable().toBytes();
                    lowDigit = Integer.toHexString(marginBytes[0]).charAt(
                            Integer.toHexString(marginBytes[0]).length() - 1);
                    if (Integer.toHexString(marginBytes[0]).length() - 2 < 0) {
                        highDigit = '0';
                    } else {
                        highDigit = Integer.toHexString(marginBytes[0]).charAt(
                                Integer.toHexString(marginBytes[0]).length() - 2);
                    }
                    profile.setUsedTargetMargins("" + highDigit + lowDigit + ":");

                    profile.setCurrentTargetMarginUp(Integer
                            .parseInt(values[i][9].getVariable().toString()));
                    profile.setWorstTargetMarinUp(Integer
                            .parseInt(values[i][10].getVariable().toString()));
                    profile.setCurrentTargetMarginDown(Integer
                            .parseInt(values[i][7].getVariable().toString()));
                    profile.setWorstTargetMarinDown(Integer
                            .parseInt(values[i][8].getVariable().toString()));
                    // The PSD mask is taken from the column ending in .5.
                    profile
                            .setPSDMask(Integer.parseInt(values[i][3]
                                    .getVariable().toString()));

                    // Uses the same two-digit encoding as above for the transmission mode byte;
                    // for example, 0xC0 gives "c0:".
                    byte[] txBytes = values[i][4].getVariable().toBytes();
                    lowDigit = Integer.toHexString(txBytes[0]).charAt(
                            Integer.toHexString(txBytes[0]).length() - 1);
                    if (Integer.toHexString(txBytes[0]).length() - 2 < 0) {
                        highDigit = '0';
                    } else {
                        highDigit = Integer.toHexString(txBytes[0]).charAt(
                                Integer.toHexString(txBytes[0]).length() - 2);
                    }
                    profile.setTxMode("" + highDigit + lowDigit + ":");
                    profile.setLineProbe(Integer.parseInt(values[i][13]
                            .getVariable().toString()));
                    storageAPI.addObject(profile, name);
                }
            }
        } catch (Exception exc) {
            // Any exception, including one from a storage call partway through, marks the whole
            // save as failed, even though earlier rows of the loop were already passed to
            // addObject.
            templateSaveFailed = true;
            exc.printStackTrace();
        }
    }

    /**
     * PM counterpart: reads columns .2 to .9 and stores one SHDSLPMProfileTemplate per row, with
     * the same failure handling as addNewTemplate0.
     */
    public void addNewTemplate1() {
        String[] oids = {
                ".1.3.6.1.2.1.10.48.1.11.1.2",
                ".1.3.6.1.2.1.10.48.1.11.1.3",
                ".1.3.6.1.2.1.10.48.1.11.1.4",
                ".1.3.6.1.2.1.10.48.1.11.1.5",
                ".1.3.6.1.2.1.10.48.1.11.1.6",
                ".1.3.6.1.2.1.10.48.1.11.1.7",
                ".1.3.6.1.2.1.10.48.1.11.1.8",
                ".1.3.6.1.2.1.10.48.1.11.1.9",
        };
        try {
            Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (result == null || result instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil
                            .showStatus(
                                    UIUtil.getFrame(this),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), 0);
                }
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
                templateSaveFailed = true;
            }

            SnmpVarBind[][] values = (SnmpVarBind[][]) result;
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    int[] ids = values[i][0].getObjectID().toIntArray();
                    String name = "";
                    for (int j = 12; j < ids.length; j++) {
                        name += (char) (byte) ids[j];
                    }
                    SHDSLPMProfileTemplate profile = new SHDSLPMProfileTemplate();
                    profile.setProfileName(name);
                    profile
                            .setMinSNRMargin(Integer.parseInt(values[i][1]
                                    .getVariable().toString()));
                    // Max loop attenuation comes from the .2 column and keeps 127 as it is. The
                    // counters map as in refreshtable1: ES from .4, SES from .5, UAS from .8,
                    // LOSWS from .7 and CRC from .6.
                    profile
                            .setMaxLoopAttenuation(Integer.parseInt(values[i][0]
                                    .getVariable().toString()));
                    profile.setES(Integer.parseInt(values[i][2].getVariable()
                            .toString()));
                    profile.setSES(Integer.parseInt(values[i][3].getVariable()
                            .toString()));
                    profile.setUAS(Integer.parseInt(values[i][6].getVariable()
                            .toString()));
                    profile.setLOSWS(Integer.parseInt(values[i][5].getVariable()
                            .toString()));
                    profile.setCRC(Integer.parseInt(values[i][4].getVariable()
                            .toString()));
                    storageAPI.addObject(profile, name);
                }
            }
        } catch (Exception exc) {
            templateSaveFailed = true;
            exc.printStackTrace();
        }
    }

    /**
     * Enter on a focused button clicks it only while the button is enabled, so the key cannot
     * bypass the disabled state set during loads; the other key handlers below follow the same
     * rule.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

    /**
     * Enter on Add opens the add dialog through doClick, as the mouse would.
     */
    void addBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (addBtn.isEnabled()) {
                addBtn.doClick();
            }
        }
    }

    /**
     * Enter on Modify reaches modifyBtn_actionPerformed only after a row selection has enabled the
     * button.
     */
    void modifyBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (modifyBtn.isEnabled()) {
                modifyBtn.doClick();
            }
        }
    }

    /**
     * Enter on Delete starts the delete thread through doClick while the button is enabled.
     */
    void deleteBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (deleteBtn.isEnabled()) {
                deleteBtn.doClick();
            }
        }
    }

    /**
     * Enter on Detail opens the read-only form when a row selection has enabled the button.
     */
    void detailBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (detailBtn.isEnabled()) {
                detailBtn.doClick();
            }
        }
    }

    /**
     * Enter on the template button leads to the same confirmation dialog as a click.
     */
    void templateBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (templateBtn.isEnabled()) {
                templateBtn.doClick();
            }
        }
    }

    /**
     * Enter on Commit runs the commit dialog through doClick.
     */
    void commitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (commitBtn.isEnabled()) {
                commitBtn.doClick();
            }
        }
    }

    /**
     * Enter on Export opens the export dialog for the current tab.
     */
    void exportBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (exportBtn.isEnabled()) {
                exportBtn.doClick();
            }
        }
    }
}
