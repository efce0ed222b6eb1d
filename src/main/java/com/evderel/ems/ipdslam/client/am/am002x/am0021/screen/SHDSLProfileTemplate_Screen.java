/*
 * Keeps SHDSL line and PM-threshold profile templates in the client's user storage and pushes
 * selected ones to a network element over SNMP, all from one Swing panel. Two tabs each hold a
 * sortable table whose first column is a checkbox, and the panel field tracks the visible tab so
 * that refresh, export, selection and download act on the matching table. Add, modify and detail
 * open one of two modal dialogs; the OK handlers write a template object through UserStorageAPI,
 * then a background thread reloads the current table from storage. Download runs on its own
 * thread: it first checks the device holds no profiles, then sends one multi-variable SNMP set per
 * selected template and blocks in waitForResponce until setResult clears or flags the shared wait
 * and error fields. customInit must run before any dialog is opened, because it creates the
 * dialogs and hands the ParameterObject to SNMPUtil.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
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
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

/**
 * @see CustomInterface
 * @see Runnable
 */
public class SHDSLProfileTemplate_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Connection properties handed in through setProperties; they also feed the default header of
     * an export.
     */
    Properties props = null;
    /**
     * Holds both kinds of template. Each object is found by its profile name plus a class-name
     * string such as SHDSLLineProfileTemplate, and the same name is the key for add, update and
     * delete.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * Filled from props in setProperties and shared with SNMPUtil in customInit and with
     * CommitDialog in commitBtn_actionPerformed.
     */
    private ParameterObject po = new ParameterObject();

    /**
     * Kept so jbInit can pass it to the SNMPUtil constructor, so the one-argument constructor sets
     * it before jbInit runs.
     */
    private Applet applet = null;
    /**
     * SNMP helper created at the end of jbInit; this panel registers as its result listener, so
     * setResult receives the outcome of every setValues call made here.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Most recent refresh thread; startQueryThread replaces the reference each time and
     * stopQueryThread interrupts it.
     */
    private Thread queryThread = null;
    /**
     * Read once by run before loading; stopQueryThread sets it and startQueryThread clears it.
     */
    boolean isThreadStop = false;

    ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
    ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Disable.png");

    /**
     * Values for actionType; the OK listener of each dialog branches on them to call the add or
     * the modify method.
     */
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    private int actionType = ADD;
    /**
     * Index of the tab whose table is on screen, 0 for Line and 1 for PM Threshold. Set in
     * jTabbedPane1_stateChanged and read by run, clearScreen, getSelectedProfile,
     * templateBtn_actionPerformed and its download thread.
     */
    private int panel = 0;
    /**
     * Handshake with setResult: set true just before each SNMP set and cleared by setResult on
     * success; waitForResponce polls it.
     */
    private boolean wait = false;
    /**
     * Set by setResult when a set fails; reset to false before each set so an earlier failure does
     * not end the next wait.
     */
    private boolean error = false;

    /**
     * Titles for the Line table. The untitled first column holds the selection checkbox and is
     * found again by that same title in the no-argument initTable.
     */
    String[] columnName1 = {
        "",
        "Profile Name",
        "Operation Mode",
        "MaxRate / MinRate",
        "Tx Mode"
    };

    /**
     * Titles for the PM Threshold table; the last column shows five counters joined by slashes,
     * built in refreshtable1.
     */
    String[] columnName2 = {
        "",
        "Profile Name",
        "CO Min SNR Margin",
        "CO Max Loop Attn",
        "CO 15Min ES / SES / UAS / LOSWS / CRC"
    };

    /**
     * Modal dialogs created in customInit and null before it; the cancel listeners and every add,
     * modify and detail path use them.
     */
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    /**
     * Forms shown inside the two dialogs; jbInit attaches listeners to their OK and Cancel
     * buttons.
     */
    SHDSLLineProfile profilePanel0 = new SHDSLLineProfile();
    SHDSLPMThresholdProfile profilePanel1 = new SHDSLPMThresholdProfile();

    /**
     * Reassigned by each call of initTable(SortTable, String[]), so after jbInit it refers to the
     * PM table's model.
     */
    SortTableModel sortTableModel = null;

    /**
     * OID List for query
     */
    private String[] queryOIDList1 =
        {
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
        ".1.3.6.1.2.1.10.48.1.10.1.16"
        };

    /**
     * Column OIDs under the prefix that addNewProfile1 writes to; the last entry is the column
     * walked by deleteOldProfile1 and hasPmThresholdProfile.
     */
    private String[] queryOIDList2 =
        {
        ".1.3.6.1.2.1.10.48.1.11.1.2",
        ".1.3.6.1.2.1.10.48.1.11.1.3",
        ".1.3.6.1.2.1.10.48.1.11.1.4",
        ".1.3.6.1.2.1.10.48.1.11.1.5",
        ".1.3.6.1.2.1.10.48.1.11.1.6",
        ".1.3.6.1.2.1.10.48.1.11.1.7",
        ".1.3.6.1.2.1.10.48.1.11.1.8",
        ".1.3.6.1.2.1.10.48.1.11.1.9"
        };

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    JButton exportBtn = new JButton();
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
    SortTable jTable1 = new SortTable();
    SortTable jTable2 = new SortTable();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    /**
     * Shows download progress; customInit gives it a first maximum of 800 and the download thread
     * resets the maximum to the number of ticked templates.
     */
    JProgressBar jProgressBar1 = new JProgressBar();

    /**
     * constructor
     */
    public SHDSLProfileTemplate_Screen() {
        // Builds the widgets only; SNMP parameters, dialogs and the first load wait for
        // customInit. Any exception from jbInit is printed and the panel stays partly built.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * constructor
     * @param applet Applet
     */
    public SHDSLProfileTemplate_Screen(Applet applet) {
        // The applet is stored before jbInit because jbInit passes it to the SNMPUtil it creates.
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initialise the UI
     * @throws Exception
     */
    private void jbInit() throws Exception {
        // Each button gets a key adapter and an action adapter built around this panel, so both a
        // click and a key event reach the matching handler methods below.
        setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border2);
        jPanel1.setLayout(borderLayout2);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new SHDSLProfileTemplate_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new SHDSLProfileTemplate_Screen_exportBtn_actionAdapter(this));

        templateBtn.setText("Download Selected Profiles to NE");
        templateBtn.addKeyListener(new SHDSLProfileTemplate_Screen_templateBtn_keyAdapter(this));
        templateBtn.addActionListener(new SHDSLProfileTemplate_Screen_templateBtn_actionAdapter(this));

        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new SHDSLProfileTemplate_Screen_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new SHDSLProfileTemplate_Screen_deleteBtn_actionAdapter(this));

        detailBtn.setText("Detail");
        detailBtn.addKeyListener(new SHDSLProfileTemplate_Screen_detailBtn_keyAdapter(this));
        detailBtn.addActionListener(new SHDSLProfileTemplate_Screen_detailBtn_actionAdapter(this));

        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new SHDSLProfileTemplate_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new SHDSLProfileTemplate_Screen_modifyBtn_actionAdapter(this));

        addBtn.setText("Add");
        addBtn.addKeyListener(new SHDSLProfileTemplate_Screen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new SHDSLProfileTemplate_Screen_addBtn_actionAdapter(this));

        refreshBtn.setText("Rrefresh");
        refreshBtn.addKeyListener(new SHDSLProfileTemplate_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new SHDSLProfileTemplate_Screen_refreshBtn_actionAdapter(this));
        jPanel3.setLayout(borderLayout3);
        jPanel4.setLayout(borderLayout4);
        jTable1.addMouseListener(new SHDSLProfileTemplate_Screen_jTable1_mouseAdapter(this));
        jTable2.addMouseListener(new SHDSLProfileTemplate_Screen_jTable2_mouseAdapter(this));
        jPanel5.setLayout(borderLayout5);
        jPanel6.setLayout(borderLayout6);
        jPanel6.setBorder(border3);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel2.add(refreshBtn);
        jPanel2.add(addBtn);
        jPanel2.add(modifyBtn);
        jPanel2.add(deleteBtn);
        jPanel2.add(detailBtn);
        jPanel2.add(templateBtn);
        jPanel2.add(exportBtn);
        jPanel5.add(jPanel6, BorderLayout.NORTH);
        jPanel6.add(jProgressBar1, BorderLayout.NORTH);

        jPanel1.add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel3, "Line");
        jTabbedPane1.add(jPanel4, "PM Threshold");
        jPanel4.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(jTable2);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        jPanel5.add(jPanel2, BorderLayout.CENTER);
        this.add(jPanel5, BorderLayout.SOUTH);

        // OK on the line form dispatches on actionType, then unconditionally starts a reload and
        // restores the cursor, so even when add0 or modify0 returns early the table is refreshed
        // and run re-enables the buttons.
        profilePanel0.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (actionType == ADD) {
                    add0();
                } else if (actionType == MODIFY) {
                    modify0();
                }
                startQueryThread();
                setNormalCursor();
            }
        });

        // Same dispatch for the PM form, calling add1 or modify1 before the reload.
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

        // Cancel only hides the dialog; since the dialog is modal, hiding it lets the
        // setVisible(true) call in the handler that opened it return.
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

        // Installs the checkbox-aware models before any rows exist; refreshtable0 and
        // refreshtable1 add rows through these models.
        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);

        // Detail, delete and modify need a selected row, so they stay off until a table click
        // enables them.
        detailBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);

        jTabbedPane1.addChangeListener(new SHDSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));

        UIUtil.setAllComponentFont(this);

        // Created here, after applet is known; registering this panel as the ConfigResultListener
        // routes every set result to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    public void add0() {
        String txMode = "";
        int bitmap = 0;
        // The cap is counted on the rows now shown: with 60 line templates in the table the check
        // at 60 or more fires and the 61st is refused before any other validation.
        if (jTable1.getRowCount() >= 60) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3),
                                          "Failed to add Line Profile. Maybe there are too many Line Profiles in system.",
                                          "SHDSL Profile",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // A blank name is refused before the length and duplicate checks.
        if (profilePanel0.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.
                profilePanel0), "Data is blank!",
                "SHDSL Profile", JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null);
            return;
        }

     // Names of up to 32 characters pass; a 33-character name is refused.
     if (profilePanel0.jTextField1.getText().length() > 32) {
         JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                       "Line Profile name is too long! Its proper length must be no more than 32.",
                                       "Invalid Line Profile name",
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE, null);
         return;
     }

        // Duplicates are checked against the names in the table, so this sees only what the last
        // refresh loaded; the storage lookup further down covers names stored since.
        if (jTable1.getRowCount() > 0) {
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                // column 1 holds the profile name
                if (profilePanel0.jTextField1.getText().equals(jTable1.
                    getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(this.
                        profilePanel0),
                                                  "The name has existed!",
                                                  "SHDSL Profile",
                                                  JOptionPane.DEFAULT_OPTION,
                                                  JOptionPane.WARNING_MESSAGE,
                                                  null);
                    return;
                }
            }
        }

        // The four margin checkboxes form the used-margin bitmap built below, so at least one must
        // be ticked; the form is switched to its second tab where they sit.
        if ((!profilePanel0.jCheckBox1.isSelected()) &&
            (! profilePanel0.jCheckBox2.isSelected()) &&
            (!profilePanel0.jCheckBox3.isSelected()) &&
            (!profilePanel0.jCheckBox4.isSelected())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(1);
            showMessage("At least one imte of SNR margins should be selected!");
            return;
        }

        // Only with jRadioButton2 chosen must min be strictly below max, so min 1024 with max 1024
        // is refused here; with the other rate button equal values pass and give rate mode 1.
        if (profilePanel0.jRadioButton2.isSelected()) {
          if (Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) >=
              Integer.parseInt(profilePanel0.jSpinner2.getValue().toString())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            showMessage("Maximum value should be greater than Minimum value!");
            return;
          }
        }

        // Buttons are disabled from here on; the OK listener's startQueryThread later re-enables
        // them through run.
        setBusyCursor();
        setBtnState(false);
        // new an object and add to database
        String profileName = profilePanel0.jTextField1.getText();
        try {
            // A template already stored under this name ends the method with no message and the
            // dialog still open.
            SHDSLLineProfileTemplate lp = (SHDSLLineProfileTemplate)
                    storageAPI.getObject(profilePanel0.jTextField1.getText(),
                                         "SHDSLLineProfileTemplate");
            if (lp != null) {
                return;
            } else {
                lp = new SHDSLLineProfileTemplate();
                lp.setProfileName(profileName);
                // Rate mode 1 when both spinners match, otherwise 2; refreshdlg0 maps 1 and 2 back
                // to jRadioButton1 and jRadioButton2.
                if (Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) ==
                    Integer.parseInt(profilePanel0.jSpinner2.getValue().toString())) {
                    lp.setRateMode(1);
                } else {
                    lp.setRateMode(2);
                }
                // Spinners hold rates in thousands: a spinner value of 2048 is stored as 2048000,
                // and refreshtable0 and refreshdlg0 divide by 1000 to show 2048 again.
                lp.setMinRate(Integer.parseInt(profilePanel0.jSpinner1.getValue()
                        .toString()) * 1000);
                lp.setMaxRate(Integer.parseInt(profilePanel0.jSpinner2.getValue()
                        .toString()) * 1000);
                lp.setCurrentTargetMarginUp(
                        Integer.parseInt(profilePanel0.jSpinner3.getValue().
                toString()));
                lp.setWorstTargetMarinUp(
                        Integer.parseInt(profilePanel0.jSpinner4.getValue().
                                         toString()));
                lp.setCurrentTargetMarginDown(
                        Integer.parseInt(profilePanel0.jSpinner5.getValue().
                                         toString()));
                lp.setWorstTargetMarinDown(
                        Integer.parseInt(profilePanel0.jSpinner6.getValue().
                                         toString()));
                // Tx mode is stored as hex text with a trailing colon. refreshtable0 and
                // refreshdlg0 compare the first character of its SnmpString form with 128, 64 and
                // 192 to recover the choice; with no button selected an empty string is stored.
                if (profilePanel0.jRadioButton5.isSelected()) {
                    txMode = "80:";
                } else if (profilePanel0.jRadioButton6.isSelected()) {
                    txMode = "40:";
                } else if (profilePanel0.jRadioButton7.isSelected()) {
                    txMode = "C0:";
                }
                lp.setTxMode(txMode);
                // Bit weights: jCheckBox1 is 32, jCheckBox2 16, jCheckBox3 128, jCheckBox4 64.
                // Ticking boxes 1 and 3 gives 160, which toHexString writes as a0 before the
                // colon; refreshdlg0 tests the same bits to tick the boxes again.
                if (profilePanel0.jCheckBox1.isSelected()) {
                    bitmap += 32;
                }
                if (profilePanel0.jCheckBox2.isSelected()) {
                    bitmap += 16;
                }
                if (profilePanel0.jCheckBox3.isSelected()) {
                    bitmap += 128;
                }
                if (profilePanel0.jCheckBox4.isSelected()) {
                    bitmap += 64;
                }
                lp.setUsedTargetMargins(Integer.toHexString(bitmap) + ":");
                // PSD mask and line probe are stored as 1 or 2 according to which radio button of
                // the pair is selected; with neither selected the setter is not called.
                if (profilePanel0.jRadioButton3.isSelected()) {
                    lp.setPSDMask(1);
                } else if (profilePanel0.jRadioButton4.isSelected()) {
                    lp.setPSDMask(2);
                }
                if (profilePanel0.jRadioButton9.isSelected()) {
                    lp.setLineProbe(1);
                } else if (profilePanel0.jRadioButton8.isSelected()) {
                    lp.setLineProbe(2);
                }
                // Stored under the profile name, the same key later used by getObject,
                // updateObject, deleteObject and the download lookup.
                storageAPI.addObject(lp, profileName);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Hiding the modal dialog lets addBtn_actionPerformed or modifyBtn_actionPerformed return.
        profileDlg0.setVisible(false);
    }

    public void modify0() {
        String txMode = "";
        int bitmap = 0;

        // Only the margin and rate checks repeat here; modifyBtn_actionPerformed makes the name
        // field read-only, so the name still matches the stored template.
        if ((!profilePanel0.jCheckBox1.isSelected()) &&
            (! profilePanel0.jCheckBox2.isSelected()) &&
            (!profilePanel0.jCheckBox3.isSelected()) &&
            (!profilePanel0.jCheckBox4.isSelected())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(1);
            showMessage("At least one imte of SNR margins should be selected!");
            return;
        }

        if (profilePanel0.jRadioButton2.isSelected()) {
          if (Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) >=
              Integer.parseInt(profilePanel0.jSpinner2.getValue().toString())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            showMessage("Maximum value should be greater than Minimum value!");
            return;
          }
        }

        setBusyCursor();
        setBtnState(false);
        String profileName = profilePanel0.jTextField1.getText();
        try {
            // The lookup only confirms the template exists; a new object is then filled entirely
            // from the form, encoded exactly as in add0, and written with updateObject, so every
            // field comes from the dialog and none from the stored copy.
            SHDSLLineProfileTemplate lp = (SHDSLLineProfileTemplate)
                    storageAPI.getObject(profilePanel0.jTextField1.getText(),
                                         "SHDSLLineProfileTemplate");
            if (lp == null) {
                return;
            }
            lp = new SHDSLLineProfileTemplate();
            lp.setProfileName(profileName);
            if (Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) ==
                Integer.parseInt(profilePanel0.jSpinner2.getValue().toString())) {
                lp.setRateMode(1);
            } else {
                lp.setRateMode(2);
            }
            lp.setMinRate(Integer.parseInt(profilePanel0.jSpinner1.getValue().
                                           toString()) * 1000);
            lp.setMaxRate(Integer.parseInt(profilePanel0.jSpinner2.getValue().
                                           toString()) * 1000);
            lp.setCurrentTargetMarginUp(
                    Integer.parseInt(profilePanel0.jSpinner3.getValue().
                                     toString()));
            lp.setWorstTargetMarinUp(
                    Integer.parseInt(profilePanel0.jSpinner4.getValue().
                                     toString()));
            lp.setCurrentTargetMarginDown(
                    Integer.parseInt(profilePanel0.jSpinner5.getValue().
                                     toString()));
            lp.setWorstTargetMarinDown(
                    Integer.parseInt(profilePanel0.jSpinner6.getValue().
                                     toString()));
            if (profilePanel0.jRadioButton5.isSelected()) {
                txMode = "80:";
            } else if (profilePanel0.jRadioButton6.isSelected()) {
                txMode = "40:";
            } else if (profilePanel0.jRadioButton7.isSelected()) {
                txMode = "C0:";
            }
            lp.setTxMode(txMode);
            if (profilePanel0.jCheckBox1.isSelected()) {
                bitmap += 32;
            }
            if (profilePanel0.jCheckBox2.isSelected()) {
                bitmap += 16;
            }
            if (profilePanel0.jCheckBox3.isSelected()) {
                bitmap += 128;
            }
            if (profilePanel0.jCheckBox4.isSelected()) {
                bitmap += 64;
            }
            lp.setUsedTargetMargins(Integer.toHexString(bitmap) + ":");
            if (profilePanel0.jRadioButton3.isSelected()) {
                lp.setPSDMask(1);
            } else if (profilePanel0.jRadioButton4.isSelected()) {
                lp.setPSDMask(2);
            }
            if (profilePanel0.jRadioButton9.isSelected()) {
                lp.setLineProbe(1);
            } else if (profilePanel0.jRadioButton8.isSelected()) {
                lp.setLineProbe(2);
            }
            // updateObject writes under the same name key that add0 used with addObject.
            storageAPI.updateObject(lp, profileName);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        profileDlg0.setVisible(false);
    }

    public void add1() {

        // Same cap of 60 as the Line tab, counted on the PM table's rows.
        if (jTable2.getRowCount() >= 60) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3),
                                          "Failed to add PM Profile. Maybe there are too many PM Profiles in system.",
                                          "SHDSL Profile",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // Blank, overlong and duplicate names are rejected as in add0, using the PM form and PM
        // table.
        if (profilePanel1.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.
                profilePanel1), "Data is blank!",
                "SHDSL Profile", JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null);
            return;
        }

     if (profilePanel1.jTextField1.getText().length() > 32) {
         JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                       "PM Profile name is too long! Its proper length must be no more than 32.",
                                       "Invalid PM Profile name",
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE, null);
         return;
     }

        if (jTable2.getRowCount() > 0) {
            for (int i = 0; i < jTable2.getRowCount(); i++) {
                // column 1 holds the profile name
                if (profilePanel1.jTextField1.getText().equals(jTable2.
                    getValueAt(i, 1).toString())) {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(this.
                        profilePanel1),
                                                  "The name has existed!",
                                                  "SHDSL Profile",
                                                  JOptionPane.DEFAULT_OPTION,
                                                  JOptionPane.WARNING_MESSAGE,
                                                  null);
                    return;
                }
            }
        }

        setBusyCursor();
        setBtnState(false);
        // new an object and add to database
        String profileName = profilePanel1.jTextField1.getText();
        try {
            SHDSLPMProfileTemplate pm = (SHDSLPMProfileTemplate)
                    storageAPI.getObject(profilePanel1.jTextField1.getText(),
                                         "SHDSLPMProfileTemplate");
            // An existing template of the same name ends the method silently, as in add0.
            if (pm != null) {
                return;
            } else {
                pm = new SHDSLPMProfileTemplate();
                pm.setProfileName(profileName);
                pm.setMinSNRMargin(Integer.parseInt(profilePanel1.jSpinner1.
                        getValue().toString()));
                // Only jCheckBox2 is read here. When it is unticked, 127 is stored; refreshtable1
                // shows 127 as --- and refreshdlg1 leaves the checkbox unticked.
                if (profilePanel1.jCheckBox2.isSelected()) {
                // enabled
                    pm.setMaxLoopAttenuation(Integer.parseInt(profilePanel1.
                            jSpinner2.getValue().toString()));
                } else {
                // disabled - default
                    pm.setMaxLoopAttenuation(127);
                }
                // The five counters come from spinners 3 to 7 whatever their checkboxes show; a
                // stored 0 is shown as --- by refreshtable1 and leaves the checkbox unticked in
                // refreshdlg1.
                pm.setES(Integer.parseInt(profilePanel1.jSpinner3.getValue().
                                          toString()));
                pm.setSES(Integer.parseInt(profilePanel1.jSpinner4.getValue().
                                           toString()));
                pm.setUAS(Integer.parseInt(profilePanel1.jSpinner5.getValue().
                                           toString()));
                pm.setLOSWS(Integer.parseInt(profilePanel1.jSpinner6.getValue().
                                             toString()));
                pm.setCRC(Integer.parseInt(profilePanel1.jSpinner7.getValue().
                                           toString()));
                storageAPI.addObject(pm, profileName);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        profileDlg1.setVisible(false);
    }

    /**
     * Writes the PM form over the stored template of the same name. The existence check is the
     * only guard; a fresh object is then built exactly as in add1 and passed to updateObject.
     */
    public void modify1() {
        setBusyCursor();
        setBtnState(false);
        String profileName = profilePanel1.jTextField1.getText();
        try {
            SHDSLPMProfileTemplate pm = (SHDSLPMProfileTemplate)
                    storageAPI.getObject(profilePanel1.jTextField1.getText(),
                                         "SHDSLPMProfileTemplate");
            if (pm == null) {
                return;
            }
            pm = new SHDSLPMProfileTemplate();
            pm.setProfileName(profileName);
            pm.setMinSNRMargin(Integer.parseInt(profilePanel1.jSpinner1.
                    getValue().toString()));
            if (profilePanel1.jCheckBox2.isSelected()) {
                // enabled
                pm.setMaxLoopAttenuation(Integer.parseInt(profilePanel1.
                        jSpinner2.getValue().toString()));
            } else {
                // disabled - default
                pm.setMaxLoopAttenuation(127);
            }
            pm.setES(Integer.parseInt(profilePanel1.jSpinner3.getValue().
                                      toString()));
            pm.setSES(Integer.parseInt(profilePanel1.jSpinner4.getValue().
                                       toString()));
            pm.setUAS(Integer.parseInt(profilePanel1.jSpinner5.getValue().
                                       toString()));
            pm.setLOSWS(Integer.parseInt(profilePanel1.jSpinner6.getValue().
                                         toString()));
            pm.setCRC(Integer.parseInt(profilePanel1.jSpinner7.getValue().
                                       toString()));
            storageAPI.updateObject(pm, profileName);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        profileDlg1.setVisible(false);
    }

    /**
     * alert dialog
     * @param s String
     */
    public void showMessage(String s) {
        // Warning dialog with an OK button over the enclosing frame; the form checks use it to
        // report bad input.
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), s,
                                      "SHDSL Profile", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);

    }

    /**
     * initialise the configuration diaLog
     * @param dialog JDialog
     * @param pls JPanel
     */
    void initCfgDialog(JDialog dialog, JPanel pls) {
        // The dialog is modal, so setVisible(true) blocks the opening handler until OK or Cancel
        // hides it; the fixed 500 by 500 size set after pack replaces the packed size.
        dialog.getContentPane().add(pls);
        dialog.setModal(true);
        dialog.pack();
        dialog.setSize(500, 500);
    }

    /**
     * initialise the tables
     */
    void initTable() {
        // Pins the checkbox column of both tables at 20 pixels. The column is found by its title,
        // so this must run after initTable(SortTable, String[]) has installed the models, which
        // customInit ensures by running after jbInit.
        jTable1.getColumn("").setMaxWidth(20);
        jTable1.getColumn("").setMinWidth(20);
        jTable1.getColumn("").setPreferredWidth(20);
        jTable1.getColumn("").setResizable(false);

        jTable2.getColumn("").setMaxWidth(20);
        jTable2.getColumn("").setMinWidth(20);
        jTable2.getColumn("").setPreferredWidth(20);
        jTable2.getColumn("").setResizable(false);
    }

    /**
     * initialise a table with the given columns
     */
    void initTable(SortTable jT, String[] columnName) {
        // The renderer is registered for Object cells; the checkbox column reports Boolean.class,
        // so JTable picks its Boolean renderer for it instead.
        jT.setDefaultRenderer(Object.class, new MultiColorTableCellRenderer());

        // Each table gets its own model instance with no rows; the anonymous subclass fixes which
        // cells are editable and what type column 0 holds.
        sortTableModel = new SortTableModel(columnName, 0) {
            public boolean isCellEditable(int row, int column) {
                // Only the checkbox column is editable, so rows can be ticked for download while
                // the profile values stay read-only in the table.
                if (column == 0) {
                return true;
                }
                return false;
            }

          // Reporting Boolean for column 0 makes the table show and edit that cell as a checkbox;
          // getSelectedProfile then reads it back as a Boolean.
          public Class getColumnClass(int columnIndex) {
             if (columnIndex == 0) {
                 return Boolean.class;
             } else {
                 return super.getColumnClass(columnIndex);
             }
          }
        };
        // The same model serves as both the sort model and the JTable model, so rows added through
        // getModel are the rows sorted.
        jT.setSortTableModel(sortTableModel);
        jT.setModel(sortTableModel);
    }

    /**
     * clear the tables
     */
    public void clearScreen() {
        // Empties only the table of the current tab; the other tab keeps its rows until it is
        // shown again and reloaded.
        if (panel == 0) {
        DefaultTableModel model = (DefaultTableModel) ((
                JTable) jTable1).getModel();
        model.setRowCount(0);
        } else if (panel == 1) {
        DefaultTableModel model = (DefaultTableModel) ((
                JTable) jTable2).getModel();
        model.setRowCount(0);
        }
    }

    public void setProperties(Properties props) {
        // The ParameterObject is the same instance passed to SNMPUtil in customInit, so parameters
        // set here reach it through that shared object.
        this.props = props;
        po.setParameters(props);
    }

    public void setBusyCursor() {
        // Busy and normal cursors are set on this panel; run, the add and modify methods, delete
        // and download switch between them.
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    public void setBtnState(boolean b) {
        // Switches all seven action buttons together; run afterwards re-enables four of them and
        // leaves detail, delete and modify off until a row is clicked.
        deleteBtn.setEnabled(b);
        detailBtn.setEnabled(b);
        modifyBtn.setEnabled(b);
        addBtn.setEnabled(b);
        refreshBtn.setEnabled(b);
        exportBtn.setEnabled(b);
        templateBtn.setEnabled(b);
    }

    public void customInit(Applet a) {
        // First maximum of 800; templateBtn_actionPerformed replaces it with the number of ticked
        // templates before a download.
        jProgressBar1.setMaximum(500 + 200 + 100);
        miniDslamUtil.setParameterObject(po);

        // Dialogs are owned by the panel's frame. The OK and Cancel listeners from jbInit and
        // every add, modify and detail handler use these fields, so none of them work before this
        // point.
        profileDlg0 = new JDialog(UIUtil.getFrame(this));
        profileDlg1 = new JDialog(UIUtil.getFrame(this));
        initCfgDialog(profileDlg0, profilePanel0);
        initCfgDialog(profileDlg1, profilePanel1);
        // table parameters
        initTable();

        // First load shows the Line table, because panel starts at 0.
        startQueryThread();
    }

    public void destroy() {
        // Listeners are removed from the panel and both forms before the thread is stopped and
        // SNMP resources are released.
        RemoveListener.removeAllListener(this);

        RemoveListener.removeAllListener(profilePanel0);
        RemoveListener.removeAllListener(profilePanel1);

        stopQueryThread();

        miniDslamUtil.releaseResources();
    }

    public void startQueryThread() {
        // Each call starts a fresh thread running run(); the reference to any earlier thread is
        // dropped without joining it.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        // run checks the flag only once, before loading, so a storage read already under way
        // finishes; interrupt only ends blocking waits.
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    public void refreshtable0() {
       int index = 0;

       Vector vec1;
       try {
           // Reads every stored line template. When there are none the method returns before the
           // button updates below, and run re-enables the buttons afterwards.
           vec1 = storageAPI.getObjects("SHDSLLineProfileTemplate",null);

           if (vec1 == null || vec1.size() == 0) {
               return;
           }
           String temp = null;
           Iterator ir = vec1.iterator();
           while (ir.hasNext()) {
               Object[] rowData = new Object[5];
               SHDSLLineProfileTemplate lp =
                       (SHDSLLineProfileTemplate) ir.next();
               // Row layout follows columnName1: unticked checkbox, name, the fixed text 2-wire,
               // max / min in thousands, then the tx mode text.
               rowData[0] = Boolean.FALSE;
               rowData[1] = lp.getProfileName();
               rowData[2] = "2-wire";
               // For example, a max of 2048000 and a min of 1024000 are shown as 2048 / 1024.
               rowData[3] = lp.getMaxRate() / 1000 + " / " + lp.getMinRate() / 1000;
               // The stored hex text is quoted and passed to SnmpString as in refreshdlg0; a first
               // character of 128 shows Annex A, 64 Annex B and 192 Annex A + B, matching the 80:,
               // 40: and C0: values add0 stores. Any other value leaves that cell null.
               SnmpString txMode = new SnmpString(
                       "'" + lp.getTxMode() + "'");
               if (txMode.toString().charAt(0) == 64) {
                   rowData[4] = "Annex B";
               } else if (txMode.toString().charAt(0) == 128) {
                   rowData[4] = "Annex A";
               } else if (txMode.toString().charAt(0) == 192) {
                   rowData[4] = "Annex A + B";
               }
               ((DefaultTableModel) ((JTable) jTable1).getModel()).addRow(rowData);
           }
       }
       catch (Exception ex) {
           ex.printStackTrace();
       }
       // With index left at 0, the else branch runs and re-enables the four buttons that need no
       // selected row.
       if (index != 0) {
           refreshBtn.setEnabled(true);
           addBtn.setEnabled(true);
       } else {
           addBtn.setEnabled(true);
           refreshBtn.setEnabled(true);
           exportBtn.setEnabled(true);
           templateBtn.setEnabled(true);
       }
   }

    public void refreshtable1() {
       int index = 0;

           Vector vec2;
           try {
               // Reads every stored PM template; none at all returns before the button updates, as
               // in refreshtable0.
               vec2 = storageAPI.getObjects("SHDSLPMProfileTemplate",null);

               if (vec2 == null || vec2.size() == 0) {
                   return;
               }
               String temp = null;
               Iterator ir = vec2.iterator();
               while (ir.hasNext()) {
                   Object[] rowData = new Object[5];
                   SHDSLPMProfileTemplate pm =
                           (SHDSLPMProfileTemplate) ir.next();
                   rowData[0] = Boolean.FALSE;
                   rowData[1] = pm.getProfileName();
                   // A zero minimum SNR margin shows as ---; a loop attenuation of 127, the value
                   // add1 stores when its checkbox is off, also shows as ---.
                   if (pm.getMinSNRMargin() != 0){
                       rowData[2] = (new Integer(pm.getMinSNRMargin())).
                               toString();
                   } else {
                      rowData[2] = "---";
                   }
                   if (pm.getMaxLoopAttenuation() != 127){
                       rowData[3] = (new Integer(pm.getMaxLoopAttenuation())).
                               toString();
                   } else {
                       rowData[3] = "---";
                   }
                   // Each counter starts as --- and is replaced only when non-zero; for example ES
                   // 10, SES 0, UAS 5, LOSWS 0 and CRC 0 give 10 / --- / 5 / --- / ---.
                   String str0 = "---";
                   String str1 = "---";
                   String str2 = "---";
                   String str3 = "---";
                   String str4 = "---";
                   if (pm.getES() != 0) {
                      str0 = (new Integer(pm.getES())).toString();
                   }
                   if (pm.getSES() != 0) {
                      str1 = (new Integer(pm.getSES())).toString();
                   }
                   if (pm.getUAS() != 0) {
                      str2 = (new Integer(pm.getUAS())).toString();
                   }
                   if (pm.getLOSWS() != 0) {
                      str3 = (new Integer(pm.getLOSWS())).toString();
                   }
                   if (pm.getCRC() != 0) {
                      str4 = (new Integer(pm.getCRC())).toString();
                   }
                   rowData[4] = str0 + " / " +
                           str1 + " / " +
                           str2 + " / " +
                           str3 + " / " +
                           str4;

                   ((DefaultTableModel) ((JTable) jTable2).getModel()).addRow(
                           rowData);
               }
           }
           catch (Exception ex) {
               ex.printStackTrace();
           }
       if (index != 0) {
           refreshBtn.setEnabled(true);
           addBtn.setEnabled(true);
       } else {
           addBtn.setEnabled(true);
           refreshBtn.setEnabled(true);
           exportBtn.setEnabled(true);
           templateBtn.setEnabled(true);
       }
   }

    /**
     * refresh the tables
     */
    public void run() {
        // Runs on the query thread. It disables the buttons and the tabs so panel cannot change
        // during the load, clears the current table, then fills it from storage.
        setBusyCursor();
        setBtnState(false);
        jTabbedPane1.setEnabled(false);

        clearScreen();
        try {
            // A stop requested before this point skips the load, yet the controls below are still
            // re-enabled.
            if (isThreadStop) {
                return;
            }
            if (panel == 1) {
                refreshtable1();
            }
            else if (panel == 0) {
                refreshtable0();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Detail, delete and modify are left disabled because the table was cleared and no row is
        // selected any more.
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        jTabbedPane1.setEnabled(true);
        jTabbedPane1.requestFocus();
        setNormalCursor();
    }

    /**
     * callback by configuration task
     * @param cre ConfigResultEvent
     */
    public void setResult(ConfigResultEvent cre) {
        // Called by SNMPUtil for each set started with setValues. Success clears wait; failure
        // sets error and shows either a timeout notice or the per-variable result, so the waiting
        // download loop ends on its next poll.
        Vector result = miniDslamUtil.getConfigResult(cre);
        if (miniDslamUtil.isConfigSuccess(result)) {
            wait = false;
        } else {
            error = true;
            if (miniDslamUtil.isTimeOut(result)) {
                miniDslamUtil.showStatus(UIUtil.getFrame(this),
                                         "Configuration Result",
                                         "Time out. Maybe device is unreachable or SNMP community is read only.",
                                         JOptionPane.ERROR_MESSAGE);
            } else {
                miniDslamUtil.showSingleConfigResult(UIUtil.getWindow(this),
                        result);
            }
        }
    }

    /**
     * wait for SNMP configuration finished.
     */
    boolean waitForResponce() throws InterruptedException {
        // Polls every 250 ms; error is checked before wait, so a failure returns false even if
        // wait was cleared too. The k-th check sees timeout equal to 250 times k minus 1, so with
        // a limit of 1000 the sixth check sees 1250 and gives up after about 1.5 s. An interrupt
        // during sleep is thrown to the caller.
        int timeout = 0;
        while (true) {
            Thread.sleep(250);
            if (error) {
                return false;
            }
            if (!wait) {
                return true;
            }
            if (timeout > miniDslamUtil.CONFIGTASK_TIME_OUT) {
                return false;
            }
            timeout += 250;
        }
    }

    /**
     * test
     */
    public static void main(String[] args) {
        // Stand-alone frame for trying the panel; SNMPUtil.initForTest is called once the frame is
        // visible.
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Profile List Test");
        frame.setSize(600, 480);
        SHDSLProfileTemplate_Screen profile = new SHDSLProfileTemplate_Screen();
        frame.getContentPane().add(profile);
        frame.setDefaultCloseOperation(javax.swing.WindowConstants.
                                       EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(profile);
    }

    // press Tab change event
    public void jTabbedPane1_stateChanged(ChangeEvent e) {
      // The newly shown table has no selection yet, so the row actions are switched off; panel
      // then follows the selected tab index and that table is reloaded.
      detailBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
      if ((jTabbedPane1.getSelectedIndex() == 0) && (panel != 0)) {
          panel = 0;
      } else if ((jTabbedPane1.getSelectedIndex() == 1) && (panel != 1)) {
          panel = 1;
      }
      startQueryThread();
    }

    /**
     * Reloads only the table of the current tab.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    public void deleteBtn_actionPerformed(ActionEvent e) {
        // The reload below runs even when the user answers No, and it re-enables the buttons that
        // delete0 or delete1 left disabled.
        if (jTabbedPane1.getSelectedIndex() == 0) {
            delete0();
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            delete1();

        }
        startQueryThread();
    }

    public void delete0() {
        // Deletes only the template stored under the selected row's name, and only after a Yes.
        int confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                                    "Are you sure to delete?",
                                                    "SHDSL Profile Information",
                                                    JOptionPane.YES_NO_OPTION,
                                                    JOptionPane.QUESTION_MESSAGE,
                                                    null);
        if (confirm != JOptionPane.YES_OPTION) {
            return;
        }

        setBusyCursor();
        setBtnState(false);

        try {
            // The name comes from column 1 of the selected row. Any exception, such as from a
            // missing selection, is caught, restores the normal cursor and ends the method; the
            // caller's reload restores the buttons.
            String name = jTable1.getValueAt(jTable1.getSelectedRow(), 1).
                    toString();
            Object obj = storageAPI.getObject(name,
                                              "SHDSLLineProfileTemplate");
            // A name missing from storage ends the method without a message; the reload then shows
            // the current storage contents.
            if (obj != null) {
                storageAPI.deleteObject(obj, name);
            } else {
                return;
            }
        } catch (Exception e) {
            setNormalCursor();
            return;
        }
    }

    /**
     * Deletes the selected PM template in the same way delete0 handles the Line table.
     */
    public void delete1() {
        int confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                                    "Are you sure to delete?",
                                                    "SHDSL Profile Information",
                                                    JOptionPane.YES_NO_OPTION,
                                                    JOptionPane.QUESTION_MESSAGE,
                                                    null);
        if (confirm != JOptionPane.YES_OPTION) {
            return;
        }

        setBusyCursor();
        setBtnState(false);
        try {
            String name = jTable2.getValueAt(jTable2.getSelectedRow(), 1).
                    toString();
            Object obj = storageAPI.getObject(name,
                                              "SHDSLPMProfileTemplate");
            if (obj != null) {
                storageAPI.deleteObject(obj, name);
            } else {
                return;
            }
        } catch (Exception e) {
            setNormalCursor();
            return;
        }
    }

    public void addBtn_actionPerformed(ActionEvent e) {
        // actionType is set before the dialog opens, so the OK listener calls add0 or add1.
        actionType = ADD;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            // The form is reset through initValue, the name field made editable and OK shown,
            // since detail mode hides OK and locks the name.
            profilePanel0.initValue();
            profileDlg0.setTitle("SHDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            profilePanel0.jTextField1.setEditable(true);
            // Blocks here until the modal dialog is hidden by OK or Cancel.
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

    public void refreshdlg0() {
        // Runs on a helper thread started just before the modal dialog opens, filling the form
        // from the template stored under the selected row's name; a missing template leaves the
        // form as initValue set it.
        String name = jTable1.getValueAt(jTable1.getSelectedRow(), 1).
                toString();
        profilePanel0.jTextField1.setText(name);
        try {
            Object obj = storageAPI.getObject(name,
                                              "SHDSLLineProfileTemplate");
            if (obj == null) {
                return;
            }
            SHDSLLineProfileTemplate lp = (SHDSLLineProfileTemplate) obj;
            // Rate mode 1 selects jRadioButton1 and 2 selects jRadioButton2; the handler is
            // invoked directly as a click would, so the form reacts to the choice.
            if (lp.getRateMode() == 1) {
                profilePanel0.jRadioButton1.setSelected(true);
                profilePanel0.jRadioButton1_actionPerformed(null);
            } else if (lp.getRateMode() == 2) {
                profilePanel0.jRadioButton2.setSelected(true);
                profilePanel0.jRadioButton2_actionPerformed(null);
            }
            // Stored rates are divided by 1000 to get back the spinner unit used in add0.
            profilePanel0.jSpinner1.setValue(new Integer(lp.getMinRate() / 1000));
            profilePanel0.jSpinner2.setValue(new Integer(lp.getMaxRate() / 1000));
            SnmpString usedTM = new SnmpString("'" + lp.getUsedTargetMargins() +
                                               "'");
            // The first character of the used-margin text is tested against the bits add0 set:
            // 0x80 for jCheckBox3, 0x40 for jCheckBox4, 0x20 for jCheckBox1 and 0x10 for
            // jCheckBox2. Dividing the masked value by the bit's weight gives 1 only when that bit
            // is set. Boxes are only ticked here, so unset bits keep the state initValue gave
            // them.
            char c = usedTM.toString().charAt(0);
            if ((c & 0x80) / 128 == 1) {
                profilePanel0.jCheckBox3.setSelected(true);
                profilePanel0.jCheckBox3_actionPerformed(null);
            }
            if ((c & (char)0x40) / 64 == 1) {
                profilePanel0.jCheckBox4.setSelected(true);
                profilePanel0.jCheckBox4_actionPerformed(null);
            }
            if ((c & 0x20) / 32 == 1) {
                profilePanel0.jCheckBox1.setSelected(true);
                profilePanel0.jCheckBox1_actionPerformed(null);
            }
            if ((c & 0x10) / 16 == 1) {
                profilePanel0.jCheckBox2.setSelected(true);
                profilePanel0.jCheckBox2_actionPerformed(null);
            }
            profilePanel0.jSpinner3.setValue(new Integer(lp.
                    getCurrentTargetMarginUp()));
            profilePanel0.jSpinner4.setValue(new Integer(lp.
                    getWorstTargetMarinUp()));
            profilePanel0.jSpinner5.setValue(new Integer(lp.
                    getCurrentTargetMarginDown()));
            profilePanel0.jSpinner6.setValue(new Integer(lp.
                    getWorstTargetMarinDown()));
            // PSD mask and line probe values 1 and 2 map back to the radio buttons add0 read them
            // from.
            if (lp.getPSDMask() == 1) {
                profilePanel0.jRadioButton3.setSelected(true);
            } else if (lp.getPSDMask() == 2) {
                profilePanel0.jRadioButton4.setSelected(true);
            }
            // Tx character 128, 64 or 192 selects jRadioButton5, 6 or 7, the inverse of the hex
            // text add0 stores.
            SnmpString txMode = new SnmpString(
                    "'" + lp.getTxMode() + "'");
            char tx = txMode.toString().charAt(0);
            if (tx == 128) {
                profilePanel0.jRadioButton5.setSelected(true);
            } else if (tx == 64) {
                profilePanel0.jRadioButton6.setSelected(true);
            } else if (tx == 192) {
                profilePanel0.jRadioButton7.setSelected(true);
            }
            if (lp.getLineProbe() == 1) {
                profilePanel0.jRadioButton9.setSelected(true);
            } else if (lp.getLineProbe() == 2) {
                profilePanel0.jRadioButton8.setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshdlg1() {
        // Fills the PM form for the selected row on a helper thread, as refreshdlg0 does for the
        // line form.
        String name = jTable2.getValueAt(jTable2.getSelectedRow(), 1).
                toString();
        profilePanel1.jTextField1.setText(name);
        try {
            Object obj = storageAPI.getObject(name,
                                              "SHDSLPMProfileTemplate");
            if (obj == null) {
                return;
            }
            SHDSLPMProfileTemplate pm = (SHDSLPMProfileTemplate) obj;
            // Each checkbox is ticked and its spinner set only for a non-default value, 0 for most
            // fields and 127 for loop attenuation; default values keep what initValue set.
            if (pm.getMinSNRMargin() != 0){
                profilePanel1.jCheckBox1.setSelected(true);
                profilePanel1.jCheckBox1_actionPerformed(null);
                profilePanel1.jSpinner1.setValue(new Integer(pm.getMinSNRMargin()));
            }
            if (pm.getMaxLoopAttenuation() != 127) {
                profilePanel1.jCheckBox2.setSelected(true);
                profilePanel1.jCheckBox2_actionPerformed(null);
                profilePanel1.jSpinner2.setValue(new Integer(pm.getMaxLoopAttenuation()));
            }
            if (pm.getES() != 0) {
                profilePanel1.jCheckBox3.setSelected(true);
                profilePanel1.jCheckBox3_actionPerformed(null);
                profilePanel1.jSpinner3.setValue(new Integer(pm.getES()));
            }
            if (pm.getSES() != 0) {
                profilePanel1.jCheckBox4.setSelected(true);
                profilePanel1.jCheckBox4_actionPerformed(null);
                profilePanel1.jSpinner4.setValue(new Integer(pm.getSES()));
            }
            if (pm.getUAS() != 0) {
                profilePanel1.jCheckBox5.setSelected(true);
                profilePanel1.jCheckBox5_actionPerformed(null);
                profilePanel1.jSpinner5.setValue(new Integer(pm.getUAS()));
            }
            if (pm.getLOSWS() != 0) {
                profilePanel1.jCheckBox6.setSelected(true);
                profilePanel1.jCheckBox6_actionPerformed(null);
                profilePanel1.jSpinner6.setValue(new Integer(pm.getLOSWS()));
            }
            if (pm.getCRC() != 0) {
                profilePanel1.jCheckBox7.setSelected(true);
                profilePanel1.jCheckBox7_actionPerformed(null);
                profilePanel1.jSpinner7.setValue(new Integer(pm.getCRC()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void detailBtn_actionPerformed(ActionEvent e) {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            // Opens the line form read-only: name locked, OK hidden and Cancel relabelled Close.
            profilePanel0.initValue();
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profilePanel0.jTextField1.setEditable(false);
            profilePanel0.okBtn.setVisible(false);
            profilePanel0.cancelBtn.setText("Close");
            profileDlg0.setTitle("SHDSL Line Profile");
            // The form is filled on a separate thread because setVisible(true) on the modal dialog
            // blocks this handler until it closes.
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg0();
                }
            }).start();
            UIUtil.centerWindow(profileDlg0);

            profileDlg0.setVisible(true);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            // Same read-only view for the PM form, filled by refreshdlg1.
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

    public void modifyBtn_actionPerformed(ActionEvent e) {
        // actionType is set first so OK calls modify0 or modify1; the name stays locked because it
        // is the storage key.
        actionType = MODIFY;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel0.initValue();
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            profilePanel0.jTextField1.setEditable(false);

            profileDlg0.setTitle("SHDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            // The form is filled on a helper thread, since setVisible(true) below blocks until the
            // dialog closes.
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

    public void jTable1_mouseClicked(MouseEvent e) {
        // Row actions are enabled only while a row is selected; a double click goes straight to
        // modify for that row.
        if (jTable1.getSelectedRow() != -1) {
            detailBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        } else {
            detailBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        // Click counts of two or more open the modify dialog of the current tab.
        if (e.getClickCount() >= 2) {
            modifyBtn_actionPerformed(null);
        }
    }

    /**
     * Same selection handling and double-click shortcut for the PM table.
     */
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
        if (e.getClickCount() >= 2) {
            modifyBtn_actionPerformed(null);
        }
    }

    public void commitBtn_actionPerformed(ActionEvent e) {
        // Creates a CommitDialog over the panel's frame, gives it the shared ParameterObject, runs
        // commit and destroys the dialog.
        CommitDialog com = new CommitDialog(UIUtil.getFrame(this), applet);
        com.setParameterObject(po);
        com.commit();
        com.destroy();
    }

    /**
     * Action for exporting the table into a file
     * @param e ActionEvent
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        // Export data is a header vector of column titles followed by the model's row vectors, so
        // the checkbox column is exported as Boolean values.
        ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        Vector<String> vec = new Vector<String>();
        Vector<Vector> export = new Vector<Vector>();
        if (jTabbedPane1.getSelectedIndex() == 0) {
            dialog.addExportHeader("Title", "SHDSL Line Profile List");
            dialog.addDefaultExportHeader(props);
            DefaultTableModel tempModel = (DefaultTableModel) jTable1.getModel();
            Vector data = tempModel.getDataVector();
            for (int i = 0; i < tempModel.getColumnCount(); i++) {
                vec.add(tempModel.getColumnName(i));
            }
            export.add(0, vec);
            for (int i = 0; i < data.size(); i++) {
                // Row vectors are added by reference to the model's own data, behind the header at
                // index 0.
                export.add(i + 1, (Vector) data.get(i));
            }
            dialog.setExportData(export);
        } else if (jTabbedPane1.getSelectedIndex() == 1) {
            dialog.addExportHeader("Title", "SHDSL PM Threshold Profile List");
            dialog.addDefaultExportHeader(props);
            DefaultTableModel tempModel = (DefaultTableModel) jTable2.getModel();
            Vector data = tempModel.getDataVector();
            for (int i = 0; i < tempModel.getColumnCount(); i++) {
                vec.add(tempModel.getColumnName(i));
            }
            export.add(0, vec);
            for (int i = 0; i < data.size(); i++) {
                export.add(i + 1, (Vector) data.get(i));
            }
            dialog.setExportData(export);
        }
        dialog.setVisible(true);
    }

    public Vector deleteOldProfile0() {
        // Reconciles the device's line profiles with those in use. It first gathers into uiProf
        // each non-empty value of one multi-row column, then walks the line-profile rows, rebuilds
        // each profile name from its row index, adds names found in uiProf to the returned vector
        // and sends 6 to every other row, which the existing comment calls deleting the old
        // profile. It returns null if a set fails or times out.
        Vector del = new Vector();
        Properties uiProf = new Properties();
        String[] qOID;
        try {
            {
                qOID = new String[] {
                        ".1.3.6.1.2.1.10.48.1.1.1.2"
                };
                Object response = miniDslamUtil.queryValues(qOID[0], SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                // If this first query fails, uiProf stays empty and no row of the second query is
                // treated as in use.
                if (response == null || response instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        //do nothing
                    } else if (miniDslamUtil.getLastErrorString() != null) {
                        //unknow error

                    }
                } else {
                    SnmpVarBind[][] varBind = (SnmpVarBind[][])
                            response;
                    for (int i = 0; i < varBind.length; i++) {
                        if (!( (varBind[i][0].getVariable().toString()).
                              equals(""))) {
                            uiProf.setProperty(varBind[i][0].getVariable().
                                               toString(), "true");
                        }
                    }
                }
            }
            // The second query walks the last line-profile column, whose row indexes carry the
            // profile names.
            qOID = new String[] {
                    ".1.3.6.1.2.1.10.48.1.10.1.16"
            };
            Object response = miniDslamUtil.queryValues(qOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (response == null || response instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    miniDslamUtil.showStatus(UIUtil.getFrame(this),
                                             "Query Result",
                                             "Time out. Maybe device is unreachable or SNMP community is read only.",
                                             JOptionPane.ERROR_MESSAGE);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    miniDslamUtil.showStatus(UIUtil.getFrame(this),
                                             "Query Result",
                                             miniDslamUtil.getLastErrorString(),
                                             JOptionPane.ERROR_MESSAGE);
                }
                if (miniDslamUtil.getLastErrorString() == null) {
                    return del;
                }
            }
            SnmpVarBind[][] varBind = (SnmpVarBind[][])
                    response;
            if (varBind != null && varBind.length > 0) {
                for (int i = 0; i < varBind.length; i++) {
                    int[] te = varBind[i][0].getObjectID().toIntArray();
                    String str = "";
                    // The column OID has 12 sub-identifiers, so those from index 12 on form the
                    // row index; each is narrowed to a byte and turned into a character, so
                    // sub-identifiers 76 and 49 give L1.
                    for (int j = 12; j < te.length; j++) {
                        str += String.valueOf((char) ( (byte) te[j]));
                    }
                    if (uiProf.getProperty(str) != null) {
                        del.add(str);
                    } else {
                        // delete old profile from NE
                        {
                            SnmpVar vars[] = new SnmpVar[] {
                                    new SnmpInt(6)};
                            String vOid[] = new String[] {
                                    varBind[i][0].getObjectID().toString()};
                            // Process SNMP
                            wait = true;
                            error = false;
                            miniDslamUtil.setValues(vOid, vars,
                                    SNMPUtil.SET_MULTIPLE_VALUE,
                                    "Old Line Profile Delete" + (i + 1));
                            if (!waitForResponce()) {
                              return null;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return del;
        }
        return del;
    }

    public Vector deleteOldProfile1() {
        // Same reconciliation as deleteOldProfile0, using the second in-use column and the last
        // PM-threshold column.
        Vector del = new Vector();
        Properties uiProf = new Properties();
        String[] qOID;
        try {
            {
                qOID = new String[] {
                        ".1.3.6.1.2.1.10.48.1.1.1.3"
                };
                Object response = miniDslamUtil.queryValues(qOID[0], SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (response == null || response instanceof SnmpNull) {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        //do nothing
                    } else if (miniDslamUtil.getLastErrorString() != null) {
                        //unknow error

                    }
                } else {
                    SnmpVarBind[][] varBind = (SnmpVarBind[][])
                            response;
                    for (int i = 0; i < varBind.length; i++) {
                        if (!( (varBind[i][0].getVariable().toString()).
                              equals(""))) {
                            uiProf.setProperty(varBind[i][0].getVariable().
                                               toString(), "true");
                        }
                    }
                }
            }
            qOID = new String[] {
                    ".1.3.6.1.2.1.10.48.1.11.1.9"
            };
            Object response = miniDslamUtil.queryValues(qOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (response == null || response instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    miniDslamUtil.showStatus(UIUtil.getFrame(this),
                                             "Query Result",
                                             "Time out. Maybe device is unreachable or SNMP community is read only.",
                                             JOptionPane.ERROR_MESSAGE);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    miniDslamUtil.showStatus(UIUtil.getFrame(this),
                                             "Query Result",
                                             miniDslamUtil.getLastErrorString(),
                                             JOptionPane.ERROR_MESSAGE);
                }
                if (miniDslamUtil.getLastErrorString() == null) {
                    return del;
                }
            }
            SnmpVarBind[][] varBind = (SnmpVarBind[][])
                    response;
            if (varBind != null && varBind.length > 0) {
                for (int i = 0; i < varBind.length; i++) {
                    int[] te = varBind[i][0].getObjectID().toIntArray();
                    String str = "";
                    for (int j = 12; j < te.length; j++) {
                        str += String.valueOf((char) ( (byte) te[j]));
                    }
                    if (uiProf.getProperty(str) != null) {
                        del.add(str);
                    } else {
                        // delete old profile from NE
                        {
                            SnmpVar vars[] = new SnmpVar[] {
                                    new SnmpInt(6)};
                            String vOid[] = new String[] {
                                    varBind[i][0].getObjectID().toString()};
                            // Process SNMP
                            wait = true;
                            error = false;
                            miniDslamUtil.setValues(vOid, vars,
                                    SNMPUtil.SET_MULTIPLE_VALUE,
                                    "Old PM Profile Delete" + (i + 1));
                            if (!waitForResponce()) {
                              return null;
                            }
                      }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return del;
        }
        return del;
    }

    public int hasAdslLineProfile() {
        // A get-next on the column returns the first object after it; if that object still lies
        // under the column prefix the table has at least one row and 1 is returned, otherwise 0. A
        // failed query shows its error and returns -1.
        String oid = ".1.3.6.1.2.1.10.48.1.10.1.16";
        Object response = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
        if (response == null || response instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                miniDslamUtil.showStatus(UIUtil.getFrame(this),
                                         "Query Result",
                                         "Time out. Maybe device is unreachable or SNMP community is read only.",
                                         JOptionPane.ERROR_MESSAGE);
            } else if (miniDslamUtil.getLastErrorString() != null) {
                miniDslamUtil.showStatus(UIUtil.getFrame(this),
                                         "Query Result",
                                         miniDslamUtil.getLastErrorString(),
                                         JOptionPane.ERROR_MESSAGE);
            }
            return -1;
        }
        SnmpVarBind nextValue = (SnmpVarBind) response;
        if (nextValue.getObjectID().toString().
            startsWith(oid + ".")) {
       return 1;
        } else {
       return 0;
        }
    }

    public int hasPmThresholdProfile() {
        // Same probe as hasAdslLineProfile, on the last PM-threshold column.
        String oid = ".1.3.6.1.2.1.10.48.1.11.1.9";
        Object response = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
        if (response == null || response instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                miniDslamUtil.showStatus(UIUtil.getFrame(this),
                                         "Query Result",
                                         "Time out. Maybe device is unreachable or SNMP community is read only.",
                                         JOptionPane.ERROR_MESSAGE);
            } else if (miniDslamUtil.getLastErrorString() != null) {
                miniDslamUtil.showStatus(UIUtil.getFrame(this),
                                         "Query Result",
                                         miniDslamUtil.getLastErrorString(),
                                         JOptionPane.ERROR_MESSAGE);
            }
            return -1;
        }
        SnmpVarBind nextValue = (SnmpVarBind) response;
        if (nextValue.getObjectID().toString().
            startsWith(oid + ".")) {
       return 1;
        } else {
       return 0;
        }
    }

   public boolean addNewProfile0(Vector profileList){
	       try {
		           // Walks every stored line template and downloads those whose name is in
		           // profileList. Returns false if storage yields nothing, a set fails or times
		           // out, or an exception occurs; otherwise true, even when no name matched.
		           Object obj1 = storageAPI.getObjects("SHDSLLineProfileTemplate", null);
		           if (obj1 == null) {
		               return false;
		           }
		           Vector vec1 = (Vector) obj1;
		           String temp = null;
		           Iterator ir = vec1.iterator();
		           int progress=0;

		           while (ir.hasNext()) {
		               // progress counts every template visited, ticked or not, and is written to
		               // the bar after each successful download.
		               progress = progress + 1;
		               SHDSLLineProfileTemplate st = (SHDSLLineProfileTemplate) ir.next();
		               if (profileList.contains(st.getProfileName())) {
		            	   System.out.println("Downloading SHDSLLineProfileTemplate: " + st.getProfileName());
			               // Values and OIDs pair by position, the first value going to the first
			               // OID, so both arrays must change together. Rates go as gauges in the
			               // stored unit, tx mode and used margins as ProfileListBitmap built from
			               // the stored hex text, and the last column gets 1.
			               SnmpVar vars[] = new SnmpVar[] {
			              new SnmpGauge(st.getMinRate()),
			              new SnmpGauge(st.getMaxRate()),
			              new SnmpInt(st.getPSDMask()),
			              new ProfileListBitmap(st.getTxMode()),
			              new SnmpInt(st.getCurrentTargetMarginDown()),
			              new SnmpInt(st.getWorstTargetMarinDown()),
                                      new SnmpInt(st.getCurrentTargetMarginUp()),
                                      new SnmpInt(st.getWorstTargetMarinUp()),
                  		      new ProfileListBitmap(st.getUsedTargetMargins()),
                  		      new SnmpInt(st.getLineProbe()),
                  		    new SnmpInt(1)};
			               String profileName = st.getProfileName();
			               // Each OID is a column prefix followed by the profile name encoded by
			               // SNMPUtil.strToOid, so all eleven variables target the same row named
			               // after the profile.
			               String vOid[] = new String[] {
			            		   new StringBuffer(".1.3.6.1.2.1.10.48.1.10.1.3.")
			                  		   .append(SNMPUtil.strToOid(profileName)).toString(),
			            		   new StringBuffer(".1.3.6.1.2.1.10.48.1.10.1.4.")
			                  		   .append(SNMPUtil.strToOid(profileName)).toString(),
			            		   new StringBuffer(".1.3.6.1.2.1.10.48.1.10.1.5.")
		                  		   .append(SNMPUtil.strToOid(profileName)).toString(),
			            		   new StringBuffer(".1.3.6.1.2.1.10.48.1.10.1.6.")
			                  		   .append(SNMPUtil.strToOid(profileName)).toString(),
                                                   new StringBuffer(".1.3.6.1.2.1.10.48.1.10.1.9.")
			                  		   .append(SNMPUtil.strToOid(profileName)).toString(),
                                                   new StringBuffer(".1.3.6.1.2.1.10.48.1.10.1.10.")
			                  		   .append(SNMPUtil.strToOid(profileName)).toString(),
                                                   new StringBuffer(".1.3.6.1.2.1.10.48.1.10.1.11.")
			                  		   .append(SNMPUtil.strToOid(profileName)).toString(),
                                                   new StringBuffer(".1.3.6.1.2.1.10.48.1.10.1.12.")
			                  		   .append(SNMPUtil.strToOid(profileName)).toString(),
                       		           new StringBuffer(".1.3.6.1.2.1.10.48.1.10.1.13.")
		                  		   .append(SNMPUtil.strToOid(profileName)).toString(),
			            		   new StringBuffer(".1.3.6.1.2.1.10.48.1.10.1.15.")
		                  		   .append(SNMPUtil.strToOid(profileName)).toString(),
                         		           new StringBuffer(".1.3.6.1.2.1.10.48.1.10.1.16.")
	                  		   .append(SNMPUtil.strToOid(profileName)).toString()
			               };
			               // Process SNMP
			               wait = true;
			               error = false;
			               // All variables go in one request labelled with progress;
			               // waitForResponce then blocks this thread until setResult reports.
			               miniDslamUtil.setValues(vOid,
			            		   vars,
			            		   SNMPUtil.SET_MULTIPLE_VALUE,
			            		   "New SHDSL Line Profile Add"+progress);
			             if (!waitForResponce()) {
			                return false;
			             }
			             jProgressBar1.setValue(progress);
		               }
		           }
	       }
	       catch (Exception e) {
	              e.printStackTrace();
		          return false;
	       }
		   return true;
   }

   public boolean addNewProfile1(Vector profileList){
       try {
            // Same flow as addNewProfile0 for PM templates, with eight values paired by position
            // to columns 2 to 9 of the row named after the profile.
            Object obj1 = storageAPI.getObjects("SHDSLPMProfileTemplate", null);
            if (obj1 == null) {
                return false;
            }
            Vector vec1 = (Vector) obj1;
            String temp = null;
            Iterator ir = vec1.iterator();
            int progress=0;

            while (ir.hasNext()) {
              progress = progress + 1;
              SHDSLPMProfileTemplate st = (SHDSLPMProfileTemplate) ir.next();
              if (profileList.contains(st.getProfileName())) {
            	  System.out.println("Downloading SHDSLPMProfileTemplate: " + st.getProfileName());
		              // Order must match the OID list below: loop attenuation, SNR margin, ES,
		              // SES, CRC, LOSWS, UAS, then 1 for the last column.
		              SnmpVar vars[] = new SnmpVar[] {
		             new SnmpInt(st.getMaxLoopAttenuation()),
                             new SnmpInt(st.getMinSNRMargin()),
		             new SnmpGauge(st.getES()),
		             new SnmpGauge(st.getSES()),
		             new SnmpInt(st.getCRC()),
		             new SnmpGauge(st.getLOSWS()),
		             new SnmpGauge(st.getUAS()),
		             new SnmpInt(1)};
		              String profileName = st.getProfileName();
		              String vOid[] = new String[] {
                       new StringBuffer(".1.3.6.1.2.1.10.48.1.11.1.2.")
                         .append(SNMPUtil.strToOid(profileName)).toString(),
                       new StringBuffer(".1.3.6.1.2.1.10.48.1.11.1.3.")
                         .append(SNMPUtil.strToOid(profileName)).toString(),
                       new StringBuffer(".1.3.6.1.2.1.10.48.1.11.1.4.")
                         .append(SNMPUtil.strToOid(profileName)).toString(),
                       new StringBuffer(".1.3.6.1.2.1.10.48.1.11.1.5.")
                         .append(SNMPUtil.strToOid(profileName)).toString(),
                       new StringBuffer(".1.3.6.1.2.1.10.48.1.11.1.6.")
                         .append(SNMPUtil.strToOid(profileName)).toString(),
                       new StringBuffer(".1.3.6.1.2.1.10.48.1.11.1.7.")
                         .append(SNMPUtil.strToOid(profileName)).toString(),
                       new StringBuffer(".1.3.6.1.2.1.10.48.1.11.1.8.")
                         .append(SNMPUtil.strToOid(profileName)).toString(),
                       new StringBuffer(".1.3.6.1.2.1.10.48.1.11.1.9.")
                         .append(SNMPUtil.strToOid(profileName)).toString()};
		                        // Process SNMP
                 		      wait = true;
                 	          // Flags are reset before each set, then the loop waits for this
                 	          // template's result before moving on.
                 	          error=false;
                 		      miniDslamUtil.setValues(vOid,
                 		                              vars,
                                                           SNMPUtil.SET_MULTIPLE_VALUE,
                                                           "New SHDSL PM Profile Add"+progress);
                       if (!waitForResponce()) {
                         return false;
                       }
		            jProgressBar1.setValue(progress);
              }
            }
       }
       catch (Exception e) {
       	  e.printStackTrace();
          return false;
       }
       return true;
   }


   public Vector getSelectedProfile(int type){
    	Vector selectedProfile = new Vector();
    	// Collects the names of ticked rows from the table of the current tab, chosen by panel;
    	// the type argument is not read.
    	if (panel == 0){
       DefaultTableModel model = (DefaultTableModel) ((JTable) jTable1).getModel();
      	if (model.getRowCount() != 0){
       for (int i = 0; i < model.getRowCount(); i++){
             // Cell 0 holds the Boolean placed by refresh or by the checkbox editor, and unboxing
             // it in the test expects a non-null value.
             Boolean bool = (Boolean)model.getValueAt(i, 0);
             if (bool){
               selectedProfile.add(model.getValueAt(i, 1).toString());
             }
       }
      }
    	} else if (panel == 1){
       DefaultTableModel model = (DefaultTableModel) ((JTable) jTable2).getModel();
      	if (model.getRowCount() != 0){
       for (int i = 0; i < model.getRowCount(); i++){
             Boolean bool = (Boolean)model.getValueAt(i, 0);
             if (bool){
               selectedProfile.add(model.getValueAt(i, 1).toString());
             }
       }
      }
    	}
    	// Count and list of ticked names are printed to standard output.
    	System.out.println("selectedProfile.size(): "+selectedProfile.size());
    	System.out.println("selectedProfile: "+selectedProfile);
    	return selectedProfile;
   }

   public void templateBtn_actionPerformed(ActionEvent e) {
	   int result =1;
	   // result starts at 1, which differs from YES_OPTION, so with panel outside 0 and 1 no
	   // dialog appears and the method returns.
	   if (panel == 0){
		   result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				   "Please make sure there is no Line porfiles in the profile list!\nAre you sure to download selected templates to NE?",
                   "Template Information",
                   JOptionPane.YES_NO_OPTION,
                   JOptionPane.QUESTION_MESSAGE,
                   null);
	   } else if (panel == 1){
		   result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				   "Please make sure there is no PM Threshold porfiles in the profile list!\nAre you sure to download selected templates to NE?",
                   "Template Information",
                   JOptionPane.YES_NO_OPTION,
                   JOptionPane.QUESTION_MESSAGE,
                   null);
	   }
       if (result != JOptionPane.YES_OPTION) {
           return;
       }
       // Download runs off the event thread because each set blocks in waitForResponce.
       new Thread(new Runnable() {
           public void run() {
				setBusyCursor();
				setBtnState(false);
				Vector profileList = getSelectedProfile(panel);
				if (profileList == null || profileList.size() == 0){
                 showMessage("No profile template in table is selected.\nPlease secleted some profile templates first!");
				setBtnState(true);
				setNormalCursor();
                jProgressBar1.setValue(0);
				return;
				} else {
					// The bar maximum becomes the number of ticked templates, replacing the 800
					// set in customInit.
					jProgressBar1.setMaximum(profileList.size());
					if (panel == 0){
						// -1 means the probe failed and already reported why, 1 that the device
						// already holds line profiles, 0 that it holds none and the download may
						// proceed; every outcome re-enables the buttons, restores the cursor and
						// fills the bar.
						int result = hasAdslLineProfile();
						if (result == -1){
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						} else if (result == 1){
							showDialog("Please delete all Line profiles in profile list at first!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						} else if (result == 0){
							if(!addNewProfile0(profileList)) {
								showDialog("Download to NE failed!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
								return;
							} else {
								showDialog("Download to NE finished!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
								return;
							}
						}
					} else if (panel == 1){
						// Same three-way check and download for the PM tab, using
						// hasPmThresholdProfile and addNewProfile1.
						int result = hasPmThresholdProfile();
						if (result == -1){
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						} else if (result == 1){
							showDialog("Please delete all PM Threshold profiles in profile list at first!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
							return;
						} else if (result == 0){
							if(!addNewProfile1(profileList)) {
								showDialog("Download to NE failed!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
								return;
							} else {
								showDialog("Download to NE finished!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
								return;
							}
						}
					}
				}
       }
       }).start();
   }

   public void showDialog(String msg){
	   // Plain message dialog, used here for download outcomes, where showMessage gives a warning
	   // dialog.
	   JOptionPane.showMessageDialog(UIUtil.getFrame(this), msg);
   }

    void refreshBtn_keyReleased(KeyEvent e) {
        // Enter clicks the focused button only while it is enabled, so actions disabled during a
        // load or download stay blocked from the keyboard too.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

    /**
     * Same Enter handling for the add button, which opens the add dialog of the current tab.
     */
    void addBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (addBtn.isEnabled()) {
                addBtn.doClick();
            }
        }
    }

    void modifyBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (modifyBtn.isEnabled()) {
                modifyBtn.doClick();
            }
        }
    }

    void deleteBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (deleteBtn.isEnabled()) {
                deleteBtn.doClick();
            }
        }
    }

    void detailBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (detailBtn.isEnabled()) {
                detailBtn.doClick();
            }
        }
    }

    /**
     * Enter triggers the download confirmation only while the button is enabled, which run and the
     * download thread control.
     */
    void templateBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (templateBtn.isEnabled()) {
                templateBtn.doClick();
            }
        }
    }

    void exportBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (exportBtn.isEnabled()) {
                exportBtn.doClick();
            }
        }
    }
}
