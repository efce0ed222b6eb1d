/*
 * Keeps SHDSL line and PM threshold profile templates in user storage, lists them on two tabs, and
 * writes the checked ones to a device over SNMP. Add, Modify and Detail open modal forms. Their OK
 * handlers validate the input and add or update a template, then a background thread clears and
 * reloads the active tab's table. The `panel` field holds the active tab index and picks the
 * table, storage type and OID subtree for the shared methods. Downloads run on their own thread:
 * they probe the device first, then send one SET per template and poll flags that setResult
 * updates. customInit must be called after construction, once the panel is inside a window.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
import javax.swing.JProgressBar;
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

public class SHDSLProfileTemplate_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
  /**
   * Set by setProperties. Passed to the export dialog's default header and handed to po.
   */
  Properties props = null;
  /**
   * Every template add, update, delete and listing goes through this storage handle, keyed by
   * profile name plus a type string ("SHDSLLineProfileTemplate" or "SHDSLPMProfileTemplate").
   */
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  /**
   * Filled by setProperties and given to miniDslamUtil in customInit and to CommitDialog in
   * commitBtn_actionPerformed.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * SNMP helper created in jbInit with this panel as its result listener. The download, probe and
   * old-profile cleanup paths use it.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * Thread that executes run(). Replaced on every startQueryThread call and set to null by
   * stopQueryThread.
   */
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and cleared by startQueryThread. run checks it once, after clearing the
   * table and before reading storage.
   */
  boolean isThreadStop = false;
  /**
   * True while a SET is outstanding. It is set just before each setValues call and cleared by
   * setResult on success; waitForResponce polls it.
   */
  private boolean wait = false;
  /**
   * Set by setResult when a SET fails and reset before each SET. waitForResponce checks it before
   * `wait`, so a failure ends the wait on the next poll.
   */
  private boolean error = false;
  ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
  ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir +
                                    "/icons/Disable.png");

  /**
   * Values for actionType. The OK listeners installed in jbInit dispatch on them to add0/add1 or
   * modify0/modify1.
   */
  public static final int ADD = 1;
  public static final int MODIFY = 2;

  /**
   * Set to ADD or MODIFY by the Add and Modify handlers before a dialog opens. Detail leaves it
   * unchanged but hides the OK button.
   */
  private int actionType = ADD;
  /**
   * Active tab index: 0 for the Line tab, 1 for PM Threshold. Only jTabbedPane1_stateChanged
   * changes it; run, clearScreen, getSelectedProfile and the download thread read it.
   */
  private int panel = 0;

  /**
   * Headers for the Line table. The empty first header names the checkbox column, which
   * initTable() finds with getColumn(""). refreshtable0 fills exactly these five columns in this
   * order.
   */
  String[] columnName1 = {
      "", "Profile Name", "Operation Mode", "MaxRate / MinRate",
      "Transmission Mode"
  };
  /**
   * Headers for the PM table. refreshtable1 fills the last column by joining five counters with "
   * / ".
   */
  String[] columnName2 = {
      "", "Profile Name", "CO Min SNR Margin", "CO Max Loop Attn",
      "CO 15Min ES / SES / UAS / LOSWS / CRC"
  };
  /**
   * Modal dialogs that wrap the two form panels. They are created in customInit, so they stay null
   * until it runs.
   */
  JDialog profileDlg0 = null;
  JDialog profileDlg1 = null;
  /**
   * Form panels that live as long as the screen. Each is reset with initValue before every Add,
   * Modify or Detail; jbInit attaches listeners to their OK and Cancel buttons.
   */
  SHDSLLineProfile profilePanel0 = new SHDSLLineProfile();
  SHDSLPMThresholdProfile profilePanel1 = new SHDSLPMThresholdProfile();

  /**
   * Each initTable(table, names) call overwrites this field, so after jbInit it refers to
   * jTable2's model; each table keeps its own model.
   */
  SortTableModel sortTableModel = null;

  /**
   * Column OIDs of the two device tables, filled in the instance initializer. List 1 spans columns
   * 2 to 16 of the subtree addNewProfile0 writes; list 2 spans columns 2 to 9 of the subtree
   * addNewProfile1 writes.
   */
  private String[] queryOIDList1, queryOIDList2;

  {
    queryOIDList1 = new String[] {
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
    queryOIDList2 = new String[] {
        ".1.3.6.1.2.1.10.48.1.11.1.2",
        ".1.3.6.1.2.1.10.48.1.11.1.3",
        ".1.3.6.1.2.1.10.48.1.11.1.4",
        ".1.3.6.1.2.1.10.48.1.11.1.5",
        ".1.3.6.1.2.1.10.48.1.11.1.6",
        ".1.3.6.1.2.1.10.48.1.11.1.7",
        ".1.3.6.1.2.1.10.48.1.11.1.8",
        ".1.3.6.1.2.1.10.48.1.11.1.9"
    };
  }

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
      new Color(148, 145, 140));
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
      new Color(148, 145, 140));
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
  Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
      new Color(148, 145, 140));
  /**
   * Shows download progress. customInit sets its maximum to 800; the download thread replaces that
   * with the number of selected profiles.
   */
  JProgressBar jProgressBar1 = new JProgressBar();

  /**
   * Builds the UI without an applet, so the SNMP helper receives a null applet. main uses this
   * constructor.
   */
  public SHDSLProfileTemplate_Screen() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Keeps the applet for the SNMP helper and CommitDialog, then builds the UI. An exception from
   * jbInit is only printed, which leaves the panel partly built.
   */
  public SHDSLProfileTemplate_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Lays out the panel, wires each button to an action adapter and an Enter-key adapter, installs
   * both table models and creates the SNMP helper. The Line tab is added first and PM Threshold
   * second, so their indexes 0 and 1 match the `panel` values and the index checks in every
   * handler. Detail, Delete and Modify start disabled until a table row is clicked.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border2);
    jPanel1.setLayout(borderLayout2);
    exportBtn.setText("Export");
    // Every button gets a key adapter, so pressing Enter while it has focus clicks it through the
    // matching *_keyReleased method.
    exportBtn.addKeyListener(new
                             SHDSLProfileTemplate_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new
                                SHDSLProfileTemplate_Screen_exportBtn_actionAdapter(this));
    templateBtn.setText("Download Selected Profiles to NE");
    templateBtn.addKeyListener(new
                               SHDSLProfileTemplate_Screen_templateBtn_keyAdapter(this));
    templateBtn.addActionListener(new
                                  SHDSLProfileTemplate_Screen_templateBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new SHDSLProfileTemplate_Screen_deleteBtn_keyAdapter(this));
    deleteBtn.addActionListener(new
                                SHDSLProfileTemplate_Screen_deleteBtn_actionAdapter(this));
    detailBtn.setText("Detail");
    detailBtn.addKeyListener(new SHDSLProfileTemplate_Screen_detailBtn_keyAdapter(this));
    detailBtn.addActionListener(new
                                SHDSLProfileTemplate_Screen_detailBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new SHDSLProfileTemplate_Screen_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(new
                                SHDSLProfileTemplate_Screen_modifyBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addKeyListener(new SHDSLProfileTemplate_Screen_addBtn_keyAdapter(this));
    addBtn.addActionListener(new SHDSLProfileTemplate_Screen_addBtn_actionAdapter(this));
    refreshBtn.setText("Rrefresh");
    refreshBtn.addKeyListener(new SHDSLProfileTemplate_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new
                                 SHDSLProfileTemplate_Screen_refreshBtn_actionAdapter(this));
    jPanel3.setLayout(borderLayout3);
    jPanel4.setLayout(borderLayout4);
    jTable1.addMouseListener(new SHDSLProfileTemplate_Screen_jTable1_mouseAdapter(this));
    jTable2.addMouseListener(new SHDSLProfileTemplate_Screen_jTable2_mouseAdapter(this));
    jPanel5.setLayout(borderLayout5);
    jPanel6.setLayout(borderLayout6);
    jPanel6.setBorder(border3);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel2.add(refreshBtn, null);

    jPanel2.add(addBtn, null);
    jPanel2.add(modifyBtn, null);
    jPanel2.add(deleteBtn, null);
    jPanel2.add(detailBtn, null);
    jPanel2.add(templateBtn, null);
    jPanel2.add(exportBtn, null);
    jPanel5.add(jPanel6, BorderLayout.NORTH);
    jPanel6.add(jProgressBar1, BorderLayout.NORTH);

    // Tab order sets the indexes: "Line" is 0 and holds jTable1, "PM Threshold" is 1 and holds
    // jTable2.
    jPanel1.add(jTabbedPane1, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel3, "Line");
    jTabbedPane1.add(jPanel4, "PM Threshold");
    jPanel4.add(jScrollPane2, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(jTable2, null);

    jPanel3.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel5.add(jPanel2, BorderLayout.CENTER);
    add(jPanel5, BorderLayout.SOUTH);
    // OK on the line form runs add0 or modify0 according to actionType. It then always starts a
    // reload and restores the cursor, including when validation rejected the input and left the
    // dialog open.
    profilePanel0.okBtn.addActionListener(new ActionListener() {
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
    // Same dispatch as the line form's OK, for the PM form with add1 and modify1.
    profilePanel1.okBtn.addActionListener(new ActionListener() {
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
    // Cancel only hides the dialog. The form keeps its values until the next initValue.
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
    // Each table gets its own SHDSLProfileTableModel, which makes column 0 an editable Boolean
    // checkbox.
    initTable(jTable1, columnName1);
    initTable(jTable2, columnName2);
    detailBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    jTabbedPane1.addChangeListener(new SHDSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));
    UIUtil.setAllComponentFont(this);

    // Registering this panel as the result listener routes every SET outcome to setResult, which
    // is what lets waitForResponce finish.
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);

  }

  /**
   * Validates the line form, then stores a new SHDSLLineProfileTemplate under the typed name. The
   * checks run in this order: empty name, NameCheck, length over 32, a name already in column 1 of
   * jTable1, no SNR margin box checked, and, with the second rate radio, min not below max. Any
   * failure shows a warning and returns with the dialog still open. Only after all checks pass
   * does it set the busy cursor and lock the buttons; the OK listener then restores the cursor and
   * reloads.
   */
  public void add0(){
    if(profilePanel0.jTextField1.getText().equals("")){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
          "Data is blank!",
          "SHDSL Profile",
          JOptionPane.DEFAULT_OPTION    ,
          JOptionPane.WARNING_MESSAGE,
          null);
      return;
    }else if(NameCheck.isInvalidName(profilePanel0.jTextField1.getText())){
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
          "Invalid Profile name!",
          "SHDSL Profile",
          JOptionPane.DEFAULT_OPTION    ,
          JOptionPane.WARNING_MESSAGE,
          null);
          return;
    }else if (profilePanel0.jTextField1.getText().length() > 32) {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                    "Line Profile name is too long! Its proper length must be no more than 32.",
                                    "Invalid Line Profile name",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      return;
    }
    // The duplicate check uses the names shown in the table, which reflect storage as of the last
    // reload. The storage lookup below catches names the table does not show.
    if(jTable1.getRowCount() > 0){
      for(int i = 0; i < jTable1.getRowCount(); i ++){
        if(profilePanel0.jTextField1.getText().equals(jTable1.getValueAt(i,1).toString())){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
              "The name has existed!",
              "SHDSL Profile",
              JOptionPane.DEFAULT_OPTION    ,
              JOptionPane.WARNING_MESSAGE,
              null);
          return;
        }
      }
    }
    // At least one of the four margin boxes must be checked, because their bits make up
    // UsedTargetMargins. The form switches to its tab index 1.
    if (!profilePanel0.jCheckBox1.isSelected() &&
        !profilePanel0.jCheckBox2.isSelected() &&
        !profilePanel0.jCheckBox3.isSelected() &&
        !profilePanel0.jCheckBox4.isSelected()) {
      profilePanel0.jTabbedPane1.setSelectedIndex(1);
      showMessage("At least one imte of SNR margins should be selected!");
      return;
    }
    // With the second rate radio selected, min (jSpinner1) must be strictly below max (jSpinner2);
    // for example, 2048 and 2048 is rejected. The form switches to its tab index 0.
    if (profilePanel0.jRadioButton2.isSelected() &&
        Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) >=
        Integer.parseInt(profilePanel0.jSpinner2.getValue().toString())) {
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      showMessage("Maximum value should be greater than Minimum value!");
      return;
    }
    setBusyCursor();
    setBtnState(false);

    String profileName = profilePanel0.jTextField1.getText();

    try {
      SHDSLLineProfileTemplate template = (SHDSLLineProfileTemplate)
          storageAPI.getObject(profilePanel0.jTextField1.getText(),
                               "SHDSLLineProfileTemplate");
      // If a template with this name is already stored, the add stops without a message. The
      // dialog stays open and the buttons stay disabled until the OK listener's reload unlocks
      // them.
      if (template != null) {
        return;
      }

      template = new SHDSLLineProfileTemplate();
      template.setProfileName(profileName);
      // Rate mode is 1 when min equals max and 2 otherwise, so 2048/2048 gives 1 and 1024/2048
      // gives 2. refreshdlg0 maps 1 and 2 back to jRadioButton1 and jRadioButton2.
      if (Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) ==
          Integer.parseInt(profilePanel0.jSpinner2.getValue().toString())) {
        template.setRateMode(1);
      }
      else {
        template.setRateMode(2);
      }
      // Spinner rates are multiplied by 1000 for storage and divided by 1000 for display, so 2048
      // is stored as 2048000 and shown as 2048.
      template.setMinRate(Integer.parseInt(profilePanel0.jSpinner1.getValue().
                                           toString()) * 1000);
      template.setMaxRate(Integer.parseInt(profilePanel0.jSpinner2.getValue().
                                           toString()) * 1000);
      template.setCurrentTargetMarginUp(Integer.parseInt(profilePanel0.
                                                         jSpinner3.getValue().
                                                         toString()));
      template.setWorstTargetMarinUp(Integer.parseInt(profilePanel0.jSpinner4.
          getValue().toString()));
      template.setCurrentTargetMarginDown(Integer.parseInt(profilePanel0.
                                                           jSpinner5.getValue().
                                                           toString()));
      template.setWorstTargetMarinDown(Integer.parseInt(profilePanel0.jSpinner6.
          getValue().toString()));
      // Tx mode is stored as hex text with a trailing colon: 80, 40 or C0 for radios 5, 6 and 7.
      // These match the char codes 0x80, 0x40 and 0xC0 that refreshtable0 and refreshdlg0 compare
      // as '\200', '@' and '\300'.
      String txMode = "";
      if (profilePanel0.jRadioButton5.isSelected()) {
        txMode = "80:";
      }
      else if (profilePanel0.jRadioButton6.isSelected()) {
        txMode = "40:";
      }
      else if (profilePanel0.jRadioButton7.isSelected()) {
        txMode = "C0:";
      }
      template.setTxMode(txMode);
      // Each checked margin box adds its own bit: box1 0x20, box2 0x10, box3 0x80, box4 0x40.
      // Boxes 1 and 3 give 0xa0, stored as "a0:". refreshdlg0 reads the same bits back.
      int targetMargin = 0;
      if (profilePanel0.jCheckBox1.isSelected()) {
        targetMargin += 0x20;
      }
      if (profilePanel0.jCheckBox2.isSelected()) {
        targetMargin += 0x10;
      }
      if (profilePanel0.jCheckBox3.isSelected()) {
        targetMargin += 0x80;
      }
      if (profilePanel0.jCheckBox4.isSelected()) {
        targetMargin += 0x40;
      }
      template.setUsedTargetMargins(Integer.toHexString(targetMargin) + ":");
      // PSD mask (1 or 2) and line probe (1 or 2) each come from a pair of radios. If neither
      // radio of a pair is selected, the setter is not called and the template keeps its default.
      if (profilePanel0.jRadioButton3.isSelected()) {
        template.setPSDMask(1);
      }
      else if (profilePanel0.jRadioButton4.isSelected()) {
        template.setPSDMask(2);
      }
      if (profilePanel0.jRadioButton9.isSelected()) {
        template.setLineProbe(1);
      }
      else if (profilePanel0.jRadioButton8.isSelected()) {
        template.setLineProbe(2);
      }
      // A storage exception is only printed, and the dialog is hidden either way.
      storageAPI.addObject(template, profileName);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    profileDlg0.setVisible(false);
    return;
  }
  /**
   * Saves the line form over an existing stored template. It repeats add0's margin and rate checks
   * but not the name checks; the name field is read-only in Modify mode. The stored object is read
   * only to confirm it exists. A fresh template built from the form goes to updateObject, so any
   * stored field the form does not set is not carried over.
   */
  public void modify0(){
    if (!profilePanel0.jCheckBox1.isSelected() &&
        !profilePanel0.jCheckBox2.isSelected() &&
        !profilePanel0.jCheckBox3.isSelected() &&
        !profilePanel0.jCheckBox4.isSelected()) {
      profilePanel0.jTabbedPane1.setSelectedIndex(1);
      showMessage("At least one imte of SNR margins should be selected!");
      return;
    }
    if (profilePanel0.jRadioButton2.isSelected() &&
        Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) >=
        Integer.parseInt(profilePanel0.jSpinner2.getValue().toString())) {
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      showMessage("Maximum value should be greater than Minimum value!");
      return;
    }
    setBusyCursor();
    setBtnState(false);
    String profileName = profilePanel0.jTextField1.getText();

    try {
      SHDSLLineProfileTemplate template = (SHDSLLineProfileTemplate)
          storageAPI.getObject(profilePanel0.jTextField1.getText(),
                               "SHDSLLineProfileTemplate");
      // If the template is missing, for example because it was deleted after the table loaded, the
      // method returns silently with the dialog open.
      if (template == null) {
        return;
      }
      // update profile ;
      template = new SHDSLLineProfileTemplate();
      template.setProfileName(profileName);
      if (Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) ==
          Integer.parseInt(profilePanel0.jSpinner2.getValue().toString())) {
        template.setRateMode(1);
      }
      else {
        template.setRateMode(2);
      }
      template.setMinRate(Integer.parseInt(profilePanel0.jSpinner1.getValue().
                                           toString()) * 1000);
      template.setMaxRate(Integer.parseInt(profilePanel0.jSpinner2.getValue().
                                           toString()) * 1000);
      template.setCurrentTargetMarginUp(Integer.parseInt(profilePanel0.
                                                         jSpinner3.getValue().
                                                         toString()));
      template.setWorstTargetMarinUp(Integer.parseInt(profilePanel0.jSpinner4.
          getValue().toString()));
      template.setCurrentTargetMarginDown(Integer.parseInt(profilePanel0.
                                                           jSpinner5.getValue().
                                                           toString()));
      template.setWorstTargetMarinDown(Integer.parseInt(profilePanel0.jSpinner6.
          getValue().toString()));
      String txMode = "";
      if (profilePanel0.jRadioButton5.isSelected()) {
        txMode = "80:";
      }
      else if (profilePanel0.jRadioButton6.isSelected()) {
        txMode = "40:";
      }
      else if (profilePanel0.jRadioButton7.isSelected()) {
        txMode = "C0:";
      }
      template.setTxMode(txMode);
      int targetMargin = 0;
      if (profilePanel0.jCheckBox1.isSelected()) {
        targetMargin += 0x20;
      }
      if (profilePanel0.jCheckBox2.isSelected()) {
        targetMargin += 0x10;
      }
      if (profilePanel0.jCheckBox3.isSelected()) {
        targetMargin += 0x80;
      }
      if (profilePanel0.jCheckBox4.isSelected()) {
        targetMargin += 0x40;
      }
      template.setUsedTargetMargins(Integer.toHexString(targetMargin) + ":");
      if (profilePanel0.jRadioButton3.isSelected()) {
        template.setPSDMask(1);
      }
      else if (profilePanel0.jRadioButton4.isSelected()) {
        template.setPSDMask(2);
      }
      if (profilePanel0.jRadioButton9.isSelected()) {
        template.setLineProbe(1);
      }
      else if (profilePanel0.jRadioButton8.isSelected()) {
        template.setLineProbe(2);
      }
      storageAPI.updateObject(template, profileName);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    profileDlg0.setVisible(false);
  }
  /**
   * Checks the PM form name the same way as add0 (empty, NameCheck, over 32 characters, already in
   * jTable2), then stores a new SHDSLPMProfileTemplate. The counter values are stored without
   * range checks.
   */
  public void add1(){
    if (profilePanel1.jTextField1.getText().equals("")) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                                    "Data is blank!",
                                    "SHDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      return;
    }
    else if (NameCheck.isInvalidName(profilePanel1.jTextField1.getText())) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                                    "Invalid Profile name!",
                                    "SHDSL Profile",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      return;
    }
    else if (profilePanel1.jTextField1.getText().length() > 32) {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                    "PM Profile name is too long! Its proper length must be no more than 32.",
                                    "Invalid PM Profile name",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      return;
    }
    if (jTable2.getRowCount() > 0) {
      for (int i = 0; i < jTable2.getRowCount(); i++) {
        if (profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i, 1).
            toString())) {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
                                        "The name has existed!",
                                        "SHDSL Profile",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.WARNING_MESSAGE, null);
          return;
        }
      }
    }
    setBusyCursor();
    setBtnState(false);

    String profileName = profilePanel1.jTextField1.getText();

    try {
      SHDSLPMProfileTemplate template = (SHDSLPMProfileTemplate)
          storageAPI.getObject(profilePanel1.jTextField1.getText(),
                               "SHDSLPMProfileTemplate");
      if (template != null) {
        return;
      }
      template = new SHDSLPMProfileTemplate();
      template.setProfileName(profileName);

      template.setMinSNRMargin(Integer.parseInt(profilePanel1.jSpinner1.
                                                getValue().toString()));
      // Max loop attenuation is taken from its spinner only when box 2 is checked; otherwise 127
      // is stored. refreshtable1 shows 127 as "---" and refreshdlg1 treats it as unset. The other
      // counters always come from their spinners.
      if (profilePanel1.jCheckBox2.isSelected()) {
        template.setMaxLoopAttenuation(Integer.parseInt(profilePanel1.jSpinner2.
            getValue().toString()));
      }
      else {
        template.setMaxLoopAttenuation(127);
      }
      template.setES(Integer.parseInt(profilePanel1.jSpinner3.getValue().
                                      toString()));
      template.setSES(Integer.parseInt(profilePanel1.jSpinner4.getValue().
                                       toString()));
      template.setUAS(Integer.parseInt(profilePanel1.jSpinner5.getValue().
                                       toString()));
      template.setLOSWS(Integer.parseInt(profilePanel1.jSpinner6.getValue().
                                         toString()));
      template.setCRC(Integer.parseInt(profilePanel1.jSpinner7.getValue().
                                       toString()));

      storageAPI.addObject(template, profileName);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    profileDlg1.setVisible(false);
  }
  /**
   * Overwrites an existing PM template with a fresh one built from the form, with no validation.
   * It locks the buttons first, so a missing template returns with them disabled until the OK
   * listener's reload.
   */
  public void modify1(){
    setBusyCursor();
    setBtnState(false);

    String profileName = profilePanel1.jTextField1.getText();

    try {
      SHDSLPMProfileTemplate template = (SHDSLPMProfileTemplate)
          storageAPI.getObject(profilePanel1.jTextField1.getText(),
                               "SHDSLPMProfileTemplate");
      if (template == null) {
        return;
      }
      // update profile ;
      template = new SHDSLPMProfileTemplate();
      template.setProfileName(profileName);
      template.setMinSNRMargin(Integer.parseInt(profilePanel1.jSpinner1.
                                                getValue().toString()));
      if (profilePanel1.jCheckBox2.isSelected()) {
        template.setMaxLoopAttenuation(Integer.parseInt(profilePanel1.jSpinner2.
            getValue().toString()));
      }
      else {
        template.setMaxLoopAttenuation(127);
      }
      template.setES(Integer.parseInt(profilePanel1.jSpinner3.getValue().
                                      toString()));
      template.setSES(Integer.parseInt(profilePanel1.jSpinner4.getValue().
                                       toString()));
      template.setUAS(Integer.parseInt(profilePanel1.jSpinner5.getValue().
                                       toString()));
      template.setLOSWS(Integer.parseInt(profilePanel1.jSpinner6.getValue().
                                         toString()));
      template.setCRC(Integer.parseInt(profilePanel1.jSpinner7.getValue().
                                       toString()));
      storageAPI.updateObject(template, profileName);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    profileDlg1.setVisible(false);
  }
  /**
   * Shows a warning dialog parented on this panel's frame. The form checks and the download thread
   * both use it.
   */
  public void showMessage(String message) {
    JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                  message,
                                  "SHDSL Profile",
                                  JOptionPane.DEFAULT_OPTION,
                                  JOptionPane.WARNING_MESSAGE, null);
  }

  /**
   * Places a form panel in a modal dialog, so setVisible(true) blocks the caller until the dialog
   * closes. The fixed 500 by 500 size replaces the packed size.
   */
  void initCfgDialog(JDialog dlg, JPanel panel) {
    dlg.getContentPane().add(panel);
    dlg.setModal(true);
    dlg.pack();
    dlg.setSize(500, 500);
  }

  /**
   * Pins the checkbox column, found by its empty header, to 20 pixels in both tables. It depends
   * on the models installed in jbInit and runs from customInit.
   */
  void initTable() {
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
   * Creates a checkbox-column model with sort column 0 and registers it with the SortTable for
   * sorting and as the JTable model. The multi-colour renderer serves cells whose class has no
   * more specific renderer.
   */
  void initTable(SortTable table, String[] columnName) {
    table.setDefaultRenderer(Object.class, new MultiColorTableCellRenderer());
    sortTableModel = new SHDSLProfileTableModel(columnName, 0);
    table.setSortTableModel(sortTableModel);
    table.setModel(sortTableModel);
  }

  /**
   * Empties only the active tab's table. The cast to DefaultTableModel is the same one
   * refreshtable0/1 and the export handler rely on.
   */
  public void clearScreen() {
    if(panel == 0)
      ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    else if(panel == 1)
      ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
  }

  /**
   * Also loads the values into po, the parameter object shared with the SNMP helper and
   * CommitDialog.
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
   * Enables or disables all seven buttons together, locking the screen during saves, loads and
   * downloads.
   */
  public void setBtnState(boolean boo) {
    deleteBtn.setEnabled(boo);
    detailBtn.setEnabled(boo);
    modifyBtn.setEnabled(boo);
    addBtn.setEnabled(boo);
    refreshBtn.setEnabled(boo);
    exportBtn.setEnabled(boo);
    templateBtn.setEnabled(boo);
  }

  /**
   * Second-stage setup, called once the panel is inside a window because both dialogs use
   * UIUtil.getFrame(this) as owner. It hands po to the SNMP helper, builds the dialogs, sizes the
   * checkbox columns and starts the first load for tab 0.
   */
  public void customInit(Applet applet) {

    jProgressBar1.setMaximum(800);
    miniDslamUtil.setParameterObject(po);
    profileDlg0 = new JDialog(UIUtil.getFrame(this));
    profileDlg1 = new JDialog(UIUtil.getFrame(this));
    initCfgDialog(profileDlg0, profilePanel0);
    initCfgDialog(profileDlg1, profilePanel1);
    initTable();
    startQueryThread();
  }

  /**
   * Teardown. Removes listeners from the panel and both forms, signals the load thread to stop,
   * and releases the SNMP helper.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(profilePanel0);
    RemoveListener.removeAllListener(profilePanel1);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Each call starts a new thread running run(). A thread from an earlier call is neither stopped
   * nor awaited, so two loads can overlap.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Interrupting does not end a load already past run's single flag check; that load finishes
   * normally.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Appends one row per stored line template to jTable1: an unchecked box, the name, a fixed
   * "2-wire", max / min rate in thousands, and an annex label from the first char of TxMode. An
   * empty or null list returns early and leaves the unlocking to run. Rows are added to whatever
   * the table already holds, so callers clear it first.
   */
  public void refreshtable0() {
    boolean isEmpty = false;
    try {
      Vector v = storageAPI.getObjects("SHDSLLineProfileTemplate", null);

      if (v == null || v.size() == 0) {
        return;
      }

      Object[] singleResult = null;
      for (Iterator it = v.iterator(); it.hasNext(); ) {
        Object[] rowdata = new Object[5];
        SHDSLLineProfileTemplate template = (SHDSLLineProfileTemplate) it.next();

        // Column 0 starts unchecked on every reload, so checks made before a refresh are lost.
        rowdata[0] = new Boolean(false);
        rowdata[1] = template.getProfileName();
        rowdata[2] = "2-wire";
        // Max rate comes first: a template with min 1024000 and max 2048000 shows "2048 / 1024".
        // The annex checks below use the same char codes refreshdlg0 uses to pick the tx radio.
        rowdata[3] = (template.getMaxRate() / 1000) + " / " +
            (template.getMinRate() / 1000);
        // for Transmission Mode
        if(new SnmpString("'"+template.getTxMode()+"'").toString().charAt(0) == '@') // annex b
          rowdata[4] = "Annex B";
        else if (new SnmpString("'" + template.getTxMode() + "'").toString().
                 charAt(0) == '\200') // annex a
          rowdata[4] = "Annex A";
        else if (new SnmpString("'" + template.getTxMode() + "'").toString().
                 charAt(0) == '\300') // annex a & b
          rowdata[4] = "Annex A + B";
        ((DefaultTableModel) jTable1.getModel()).addRow(rowdata);
      }
    }
    catch (Exception ex) {
      // An exception stops the loop but keeps the rows added so far.
      ex.printStackTrace();
    }
    if (isEmpty) {
      refreshBtn.setEnabled(true);
      addBtn.setEnabled(true);
    }
    else {
      addBtn.setEnabled(true);
      refreshBtn.setEnabled(true);
      exportBtn.setEnabled(true);
      templateBtn.setEnabled(true);
    }
  }
  /**
   * Appends one row per stored PM template to jTable2. A zero min SNR margin or a zero counter
   * shows as "---", and so does loop attenuation 127. For example, ES 5, SES 0, UAS 0, LOSWS 2,
   * CRC 0 gives "5 / --- / --- / 2 / ---".
   */
  public void refreshtable1(){
    boolean isEmpty = false;
    try {
      Vector v = storageAPI.getObjects("SHDSLPMProfileTemplate", null);
      if (v == null || v.size() == 0) {
        return;
      }
      Object[] singleResult = null;
      for (Iterator it = v.iterator(); it.hasNext(); ) {
        Object[] rowdata = new Object[5];
        SHDSLPMProfileTemplate template = (SHDSLPMProfileTemplate) it.next();

        rowdata[0] = new Boolean(false);
        rowdata[1] = template.getProfileName();
        if(template.getMinSNRMargin() != 0)
          rowdata[2] = "" + template.getMinSNRMargin();
        else
          rowdata[2] = "---";
        if (template.getMaxLoopAttenuation() != 127)
          rowdata[3] = "" + template.getMaxLoopAttenuation();
        else
          rowdata[3] = "---";

        String rowdata4 = "---";
        String rowdata5 = "---";
        String rowdata6 = "---";
        String rowdata7 = "---";
        String rowdata8 = "---";
        if(template.getES()!= 0)
          rowdata4 = ""+template.getES();
        if(template.getSES()!= 0)
          rowdata5 = ""+template.getSES();
        if(template.getUAS()!= 0)
          rowdata6 = ""+template.getUAS();
        if(template.getLOSWS()!= 0)
          rowdata7 = ""+template.getLOSWS();
        if(template.getCRC()!= 0)
          rowdata8 = ""+template.getCRC();
        // The counters appear in the order of the column header: ES, SES, UAS, LOSWS, CRC.
        rowdata[4] = rowdata4+" / "+rowdata5+" / "+rowdata6+" / "+rowdata7+" / "+rowdata8;
        ((DefaultTableModel) jTable2.getModel()).addRow(rowdata);
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    if (isEmpty) {
      refreshBtn.setEnabled(true);
      addBtn.setEnabled(true);
    }
    else {
      addBtn.setEnabled(true);
      refreshBtn.setEnabled(true);
      exportBtn.setEnabled(true);
      templateBtn.setEnabled(true);
    }
  }

  /**
   * Body of the load thread. It locks the buttons and tabs, clears and reloads the active tab's
   * table from storage, then unlocks. Detail, Delete and Modify stay disabled afterwards until a
   * row click enables them. The tab pane stays disabled during the load, so the user cannot change
   * `panel` by clicking a tab.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    jTabbedPane1.setEnabled(false);
    clearScreen();
    try {
      // A stop request returns here, after the table was cleared, and skips the unlock steps after
      // the catch.
      if (isThreadStop)
        return;
      if(panel == 1)
        refreshtable1();
      else if(panel == 0)
        refreshtable0();
    }
    catch (Exception ee) {
      ee.printStackTrace();
    }
    // Only four buttons are re-enabled; the row buttons wait for a row click.
    addBtn.setEnabled(true);
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    templateBtn.setEnabled(true);
    jTabbedPane1.setEnabled(true);
    jTabbedPane1.requestFocus();
    setNormalCursor();
  }

  /**
   * ConfigResultListener callback for each SET sent through miniDslamUtil. Success clears `wait`.
   * Failure sets `error` and shows either a timeout notice or the result detail; the download
   * thread sees either flag in waitForResponce.
   */
  public void setResult(ConfigResultEvent result) {
    Vector res = SNMPUtil.getConfigResult(result);
    if (SNMPUtil.isConfigSuccess(res)) {
      wait = false;
    }
    else {
      error = true;
      if (SNMPUtil.isTimeOut(res)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), res);
      }
    }
  }

  /**
   * Polls every 250 ms. It returns true once `wait` is clear, false as soon as `error` is set, and
   * false when the accumulated time passes SNMPUtil.CONFIGTASK_TIME_OUT. With a limit of 1000, the
   * checks see 0, 250, 500, 750, 1000 and then 1250, so it gives up on the sixth poll, about 1500
   * ms in. Callers set wait to true and error to false before sending.
   */
  boolean waitForResponce() throws InterruptedException {
    int time = 0;
    while (true) {
      Thread.sleep(250);
      if (error) {
        return false;
      }
      if (wait) {
        if (time > SNMPUtil.CONFIGTASK_TIME_OUT) {
          return false;
        }
        time += 250;
      }
      else {
        return true;
      }
    }
  }

  /**
   * Shows the panel alone in a 600 by 480 frame and passes it to SNMPUtil.initForTest. customInit
   * is not called here.
   */
  public static void main(String args[]) {
    JFrame frame = new JFrame();
    frame.setTitle("xDSL Profile List Test");
    frame.setSize(600, 480);
    SHDSLProfileTemplate_Screen panel = new SHDSLProfileTemplate_Screen();
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(panel);
  }

  /**
   * Records the newly selected tab in `panel`, disables the row buttons until a row is clicked,
   * and reloads the table of the chosen tab.
   */
  public void jTabbedPane1_stateChanged(ChangeEvent e) {
    detailBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    if(jTabbedPane1.getSelectedIndex() == 0 && panel != 0)
      panel = 0;
    else if(jTabbedPane1.getSelectedIndex() == 1 && panel != 1)
      panel = 1;
    startQueryThread();
  }

  /**
   * Reloads the active tab's table from storage on a new load thread.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Deletes from the tab currently shown, then starts a reload whether or not the user confirmed.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    if(jTabbedPane1.getSelectedIndex() == 0)
      delete0();
    else if(jTabbedPane1.getSelectedIndex() == 1)
      delete1();
    startQueryThread();
  }
  /**
   * After a Yes, removes the stored line template named in the selected row of jTable1. With no
   * row selected, getValueAt throws and the catch only restores the cursor; the reload started by
   * deleteBtn_actionPerformed unlocks the buttons.
   */
  public void delete0(){
    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                      "Are you sure to delete?",
                                      "SHDSL Profile Information",
                                      JOptionPane.YES_NO_OPTION,
                                      JOptionPane.QUESTION_MESSAGE,
                                      null) == JOptionPane.YES_OPTION) {
      setBusyCursor();
      setBtnState(false);
      try {
        String profileName = jTable1.getValueAt(jTable1.getSelectedRow(), 1).
            toString();
        Object obj = storageAPI.getObject(profileName,
                                          "SHDSLLineProfileTemplate");
        if (obj != null) {
          storageAPI.deleteObject(obj, profileName);
        }
      }
      catch (Exception ex) {
        setNormalCursor();
      }
    }
  }
  /**
   * Same as delete0, for the PM table and template type.
   */
  public void delete1(){
    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                      "Are you sure to delete?",
                                      "SHDSL Profile Information",
                                      JOptionPane.YES_NO_OPTION,
                                      JOptionPane.QUESTION_MESSAGE,
                                      null) == JOptionPane.YES_OPTION) {
      setBusyCursor();
      setBtnState(false);
      try {
        String profileName = jTable2.getValueAt(jTable2.getSelectedRow(), 1).
            toString();
        Object obj = storageAPI.getObject(profileName,
                                          "SHDSLPMProfileTemplate");
        if (obj != null) {
          storageAPI.deleteObject(obj, profileName);
        }
      }
      catch (Exception ex) {
        setNormalCursor();
      }
    }
  }

  /**
   * Sets ADD mode, resets the active tab's form, makes the name editable and shows OK. It then
   * opens the modal dialog, which blocks here until the dialog closes.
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
    }
    else if (jTabbedPane1.getSelectedIndex() == 1) {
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
   * Fills the line form from the stored template named in the selected jTable1 row. It runs on a
   * helper thread started by Detail and Modify. After each radio or checkbox selection it calls
   * the form's matching action handler with a null event, the same handler a click triggers. If no
   * template is found, only the name is filled in.
   */
  public void refreshdlg0(){
    String profileName = jTable1.getValueAt(jTable1.getSelectedRow(), 1).
        toString();
    profilePanel0.jTextField1.setText(profileName);

    try {
      Object obj = storageAPI.getObject(profileName,
                                        "SHDSLLineProfileTemplate");
      if (obj == null) {
        return;
      }
      SHDSLLineProfileTemplate template = (SHDSLLineProfileTemplate) obj;
      if (template.getRateMode() == 1) {
        profilePanel0.jRadioButton1.setSelected(true);
        profilePanel0.jRadioButton1_actionPerformed(null);
      }
      else if (template.getRateMode() == 2) {
        profilePanel0.jRadioButton2.setSelected(true);
        profilePanel0.jRadioButton2_actionPerformed(null);
      }
      // Rates are divided by 1000 to undo the scaling add0 applies.
      profilePanel0.jSpinner1.setValue(new Integer(template.getMinRate() / 1000));
      profilePanel0.jSpinner2.setValue(new Integer(template.getMaxRate() / 1000));
      // The first char of the stored margin text holds the bits. 0x80, 0x40, 0x20 and 0x10 map to
      // boxes 3, 4, 1 and 2, the same mapping add0 uses to build the value.
      char maskL = new SnmpString("'" + template.getUsedTargetMargins() + "'").toString().charAt(0);
      // All four boxes are cleared first so that only stored bits end up checked.
      profilePanel0.jCheckBox1.setSelected(false);
      profilePanel0.jCheckBox2.setSelected(false);
      profilePanel0.jCheckBox3.setSelected(false);
      profilePanel0.jCheckBox4.setSelected(false);
      // (maskL & bit) / bit equals 1 exactly when that bit is set.
      if (((maskL & 0x80) / 0x80) == 1) {
        profilePanel0.jCheckBox3.setSelected(true);
        profilePanel0.jCheckBox3_actionPerformed(null);
      }
      if (((maskL & 0x40) / 0x40) == 1) {
        profilePanel0.jCheckBox4.setSelected(true);
        profilePanel0.jCheckBox4_actionPerformed(null);
      }
      if (((maskL & 0x20) / 0x20) == 1) {
        profilePanel0.jCheckBox1.setSelected(true);
        profilePanel0.jCheckBox1_actionPerformed(null);
      }
      if ((((maskL & 0x10) / 0x10) == 1)) {
        profilePanel0.jCheckBox2.setSelected(true);
        profilePanel0.jCheckBox2_actionPerformed(null);
      }

      profilePanel0.jSpinner3.setValue(new Integer(template.getCurrentTargetMarginUp()));
      profilePanel0.jSpinner4.setValue(new Integer(template.getWorstTargetMarinUp()));
      profilePanel0.jSpinner5.setValue(new Integer(template.getCurrentTargetMarginDown()));
      profilePanel0.jSpinner6.setValue(new Integer(template.getWorstTargetMarinDown()));
      if (template.getPSDMask() == 1) {
        profilePanel0.jRadioButton3.setSelected(true);
      }
      else if (template.getPSDMask() == 2) {
        profilePanel0.jRadioButton4.setSelected(true);
      }
      // The tx-mode char selects radio 5, 6 or 7 for 0x80, 0x40 or 0xC0, the inverse of add0's 80,
      // 40 and C0 strings.
      char maskLL = new SnmpString("'" + template.getTxMode() + "'").toString().charAt(0);
      if (maskLL == '\200') // annex a
        profilePanel0.jRadioButton5.setSelected(true);
      else if (maskLL == '@') //annex b
        profilePanel0.jRadioButton6.setSelected(true);
      else if (maskLL == '\300') // annex a & b
        profilePanel0.jRadioButton7.setSelected(true);
      if (template.getLineProbe() == 1) {
        profilePanel0.jRadioButton9.setSelected(true);
      }
      else if (template.getLineProbe() == 2) {
        profilePanel0.jRadioButton8.setSelected(true);
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return;
  }
  /**
   * Fills the PM form from the stored template named in the selected jTable2 row. A field is
   * shown, with its box checked and its handler run, only when it is non-zero, or for loop
   * attenuation only when it is not 127. Unset fields keep the values initValue gave them.
   */
  public void refreshdlg1(){
      String profileName = jTable2.getValueAt(jTable2.getSelectedRow(), 1).
          toString();
      profilePanel1.jTextField1.setText(profileName);
      try {
        Object obj = storageAPI.getObject(profileName, "SHDSLPMProfileTemplate");
        if (obj == null) {
          return;
        }
        SHDSLPMProfileTemplate template = (SHDSLPMProfileTemplate) obj;
        if(template.getMinSNRMargin() != 0){
          profilePanel1.jCheckBox1.setSelected(true);
          profilePanel1.jCheckBox1_actionPerformed(null);
          profilePanel1.jSpinner1.setValue(new Integer(template.getMinSNRMargin()));
        }
        if (template.getMaxLoopAttenuation() != 127){
          profilePanel1.jCheckBox2.setSelected(true);
          profilePanel1.jCheckBox2_actionPerformed(null);
          profilePanel1.jSpinner2.setValue(new Integer(template.getMaxLoopAttenuation()));
        }
        if(template.getES()!= 0){
          profilePanel1.jCheckBox3.setSelected(true);
          profilePanel1.jCheckBox3_actionPerformed(null);
          profilePanel1.jSpinner3.setValue(new Integer(template.getES()));
        }
        if(template.getSES()!= 0){
          profilePanel1.jCheckBox4.setSelected(true);
          profilePanel1.jCheckBox4_actionPerformed(null);
          profilePanel1.jSpinner4.setValue(new Integer(template.getSES()));
        }
        if(template.getUAS()!= 0){
          profilePanel1.jCheckBox5.setSelected(true);
          profilePanel1.jCheckBox5_actionPerformed(null);
          profilePanel1.jSpinner5.setValue(new Integer(template.getUAS()));
        }
        if(template.getLOSWS()!= 0){
          profilePanel1.jCheckBox6.setSelected(true);
          profilePanel1.jCheckBox6_actionPerformed(null);
          profilePanel1.jSpinner6.setValue(new Integer(template.getLOSWS()));
        }
        if(template.getCRC()!= 0){
          profilePanel1.jCheckBox7.setSelected(true);
          profilePanel1.jCheckBox7_actionPerformed(null);
          profilePanel1.jSpinner7.setValue(new Integer(template.getCRC()));
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
      return;
  }
  /**
   * Opens the active tab's form read-only: name locked, OK hidden, Cancel labelled Close. The
   * stored values load on a separate thread started before the modal setVisible, which blocks this
   * handler until the dialog closes. Only the line form is forced back to its tab index 0.
   */
  public void detailBtn_actionPerformed(ActionEvent e) {
    if (jTabbedPane1.getSelectedIndex() == 0) {
      profilePanel0.initValue();
      profilePanel0.jTabbedPane1.setSelectedIndex(0);
      profilePanel0.jTextField1.setEditable(false);
      profilePanel0.okBtn.setVisible(false);
      profilePanel0.cancelBtn.setText("Close");
      profileDlg0.setTitle("SHDSL Line Profile");
      new Thread(new Runnable() {
        public void run() {
          refreshdlg0();
        }
      }).start();
      UIUtil.centerWindow(profileDlg0);
      profileDlg0.setVisible(true);
    }
    else if (jTabbedPane1.getSelectedIndex() == 1) {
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
   * Sets MODIFY mode and opens the active tab's form with the name locked and OK shown. Stored
   * values load on a separate thread, as in Detail, and OK then runs modify0 or modify1.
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
    }
    else if (jTabbedPane1.getSelectedIndex() == 1) {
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
   * Keeps the row buttons in step with the selection; a double click opens Modify for the selected
   * row. Clicks on the checkbox column also arrive here.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if (jTable1.getSelectedRow() != -1) {
      detailBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }
    else {
      detailBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }
    // A double click on a row goes straight to the Modify flow; that row was already selected by
    // the first click.
    if (e.getClickCount() >= 2) {
      modifyBtn_actionPerformed(null);
    }
  }

  /**
   * Same as jTable1_mouseClicked, for the PM table.
   */
  public void jTable2_mouseClicked(MouseEvent e) {
    if (jTable2.getSelectedRow() != -1) {
      detailBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    }
    else {
      detailBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }
    if (e.getClickCount() >= 2) {
      modifyBtn_actionPerformed(null);
    }
  }

  /**
   * Runs a CommitDialog with the shared parameter object and destroys it as soon as commit
   * returns.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
    dlg.setParameterObject(po);
    dlg.commit();
    dlg.destroy();
  }

  /**
   * Builds export data for the active tab. The first row holds the column names, including the
   * empty checkbox header, and each later row is a row of the model's data vector, with its
   * Boolean first cell. Title and default headers from props are added before the data.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));

    Vector result = new Vector();
    Vector vec = new Vector();
    if(jTabbedPane1.getSelectedIndex() == 0 ){
        dlg.addExportHeader("Title", "SHDSL Line Profile List");
        dlg.addDefaultExportHeader(props);
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        Vector dVector = model.getDataVector();
        for( int i = 0 ; i < model.getColumnCount() ; i++ ){
      vec.add( model.getColumnName(i) );
        }
        // The header row goes in at index 0, so data row i lands at index i + 1.
        result.add( 0 , vec );
        for( int i = 0 ; i < dVector.size() ; i++ ){
      result.add( i + 1 , dVector.get(i) );
        }
        dlg.setExportData(result);
    }
    else if(jTabbedPane1.getSelectedIndex() == 1 ){
        dlg.addExportHeader("Title", "SHDSL PM Threshold Profile List");
        dlg.addDefaultExportHeader(props);
        DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
        Vector dVector = model.getDataVector();
        for( int i = 0 ; i < model.getColumnCount() ; i++ ){
      vec.add( model.getColumnName(i) );
        }
        result.add( 0 , vec );
        for( int i = 0 ; i < dVector.size() ; i++ ){
      result.add( i + 1 , dVector.get(i) );
        }
        dlg.setExportData(result);
    }
    dlg.setVisible(true);
  }

  /**
   * Removes device line profile rows whose names are not among the values read from the
   * .48.1.1.1.2 column. It walks column .10.1.16 and rebuilds each row's name from the OID
   * components after the first twelve. Matching names are kept and returned. Every other row gets
   * a SET of 6 on that column, one at a time, each awaited through waitForResponce. It returns
   * null if a SET fails or times out.
   */
  public Vector deleteOldProfile0(){
    Vector oldProfileName = new Vector();
    // query old profile line profile table
    Properties oldProfileNameProperty = new Properties();
    try {
      String oid2 = ".1.3.6.1.2.1.10.48.1.1.1.2";
      Object obj = miniDslamUtil.queryValues(oid2, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // If this first query fails, the name set stays empty and no walked row is kept.
      if (obj != null && !(obj instanceof SnmpNull)) {
        SnmpVarBind[][] value = (SnmpVarBind[][]) obj;
        for (int i = 0; i < value.length; i++) {
          if (!value[i][0].getVariable().toString().equals("")) {
            oldProfileNameProperty.setProperty(value[i][0].getVariable().toString(), "true");
          }
        }
      }
      else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
      }
      else if (miniDslamUtil.getLastErrorString() != null) {
      }

      // query old profile
      String[] oids = {
          ".1.3.6.1.2.1.10.48.1.10.1.16"};

      obj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // When the walk fails and there is no error string, the empty list is returned. With an
      // error string, control continues: a null result skips the loop, and an SnmpNull result
      // fails the cast and lands in the catch.
      if (obj == null || obj instanceof SnmpNull) {
        int conditionID = miniDslamUtil.getLastErrorCode();
        if (conditionID == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              0);
        }
        if (miniDslamUtil.getLastErrorString() == null) {
          return oldProfileName;
        }
      }

      SnmpVarBind[][] value = (SnmpVarBind[][]) obj;
      if (value != null && value.length > 0) {
        for (int i = 0; i < value.length; i++) {
          // The walked column OID has twelve components, so index 12 starts the row suffix; each
          // component is cast to byte and then to char. A suffix of 97.98 gives the name "ab".
          int[] vv = value[i][0].getObjectID().toIntArray();
          String profileName = "";
          for (int j = 12; j < vv.length; j++) {
            profileName += (String.valueOf( (char) ( (byte) vv[j])));
          }
          if (oldProfileNameProperty.getProperty(profileName) != null) {
            oldProfileName.add(profileName);
            continue;
          }
          // delete the old profile
          SnmpVar[] values = new SnmpVar[] {
              new SnmpInt( 6)};
          String[] oids2 = new String[] {
              value[i][0].getObjectID().toString()};
          // The flags are reset before each SET so that waitForResponce sees the result of this
          // request.
          wait = true;
          error = false;
          miniDslamUtil.setValues(oids2, values, SNMPUtil.SET_MULTIPLE_VALUE,"Old Line Profile Delete"+(i+1));
          if (!waitForResponce()) {
            return null;
          }
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return oldProfileName;
  }

  /**
   * Same procedure as deleteOldProfile0 for PM profiles. Names come from the .48.1.1.1.3 column,
   * and rows are walked and deleted under .11.1.9, which also has twelve components, so the name
   * again starts at index 12.
   */
  public Vector deleteOldProfile1() {
    Vector oldProfileName = new Vector();
    // query old profile line profile table
    Properties oldProfileNameProperty = new Properties();
    try {
      String oid2 = ".1.3.6.1.2.1.10.48.1.1.1.3";
      Object obj = miniDslamUtil.queryValues(oid2, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (obj != null && !(obj instanceof SnmpNull)) {
        SnmpVarBind[][] value = (SnmpVarBind[][]) obj;
        for (int i = 0; i < value.length; i++) {
          if (!value[i][0].getVariable().toString().equals("")) {
            oldProfileNameProperty.setProperty(value[i][0].getVariable().toString(), "true");
          }
        }
      }
      else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
      }
      else if (miniDslamUtil.getLastErrorString() != null) {
      }

      // query old profile
      String[] oids = {
          ".1.3.6.1.2.1.10.48.1.11.1.9"};

      obj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (obj == null || obj instanceof SnmpNull) {
        int conditionID = miniDslamUtil.getLastErrorCode();
        if (conditionID == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              0);
        }
        if (miniDslamUtil.getLastErrorString() == null) {
          return oldProfileName;
        }
      }

      SnmpVarBind[][] value = (SnmpVarBind[][]) obj;
      if (value != null && value.length > 0) {
        for (int i = 0; i < value.length; i++) {
          int[] vv = value[i][0].getObjectID().toIntArray();
          String profileName = "";
          for (int j = 12; j < vv.length; j++) {
            profileName += (String.valueOf( (char) ( (byte) vv[j])));
          }
          if (oldProfileNameProperty.getProperty(profileName) != null) {
            oldProfileName.add(profileName);
            continue;
          }
          // delete the old profile
          SnmpVar[] values = new SnmpVar[] {
              new SnmpInt( 6)};
          String[] oids2 = new String[] {
              value[i][0].getObjectID().toString()};
          wait = true;
          error = false;
          miniDslamUtil.setValues(oids2, values, SNMPUtil.SET_MULTIPLE_VALUE,"Old PM Profile Delete"+(i+1));
          if (!waitForResponce()) {
            return null;
          }
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return oldProfileName;
  }

  /**
   * Probes with one GETNEXT on column .10.1.16. It returns 1 if the next OID still lies under that
   * column, meaning a row exists, and 0 if it lies past it. It returns -1 after showing a timeout
   * or error message, or when neither is reported. The trailing dot in the prefix test keeps an
   * OID such as .10.1.160 from matching.
   */
  public int hasAdslLineProfile() {
    String[] oid = {".1.3.6.1.2.1.10.48.1.10.1.16"};
    String oid2 = oid[0];
    Object obj = miniDslamUtil.queryValues(oid2, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
    if (obj != null && !(obj instanceof SnmpNull)) {
      SnmpVarBind value = (SnmpVarBind) obj;
      if (value.getObjectID().toString().startsWith(oid2 + ".")) {
        // existed
        return 1;
      }
      else {
        return 0;
      }
    }
    else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                          "Time out. Maybe device is unreachable or SNMP community is read only.",
                          0);
      return -1;
    }
    else if (miniDslamUtil.getLastErrorString() != null) {
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                          miniDslamUtil.getLastErrorString(), 0);
      return -1;
    }
    return -1;
  }
  /**
   * Same GETNEXT probe for PM profiles on column .11.1.9, with the same 1, 0 and -1 results.
   */
  public int hasPmThresholdProfile(){
    String[] oid = {".1.3.6.1.2.1.10.48.1.11.1.9"};
    String oid2 = oid[0];
    Object obj = miniDslamUtil.queryValues(oid2, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
    if (obj != null && !(obj instanceof SnmpNull)) {
      SnmpVarBind value = (SnmpVarBind) obj;
      if (value.getObjectID().toString().startsWith(oid2 + ".")) {
        // existed
        return 1;
      }
      else {
        return 0;
      }
    }
    else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                          "Time out. Maybe device is unreachable or SNMP community is read only.",
                          0);
      return -1;
    }
    else if (miniDslamUtil.getLastErrorString() != null) {
      SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                          miniDslamUtil.getLastErrorString(), 0);
      return -1;
    }
    return -1;
  }

  /**
   * Writes each stored line template whose name is in selectedProfile to the device. Each template
   * goes as one SET of eleven varbinds indexed by SNMPUtil.strToOid(name), and each result is
   * awaited before the next. Returns false if storage returns null, a SET fails or times out, or
   * an exception occurs; otherwise true, even when nothing matched. jj counts every stored
   * template, selected or not, so request labels and progress values number templates by their
   * position in storage.
   */
  public boolean addNewProfile0(Vector selectedProfile) {
    try {
      Vector v = storageAPI.getObjects("SHDSLLineProfileTemplate", null);
      if (v == null) {
        return false;
      }
      Object[] singleResult = null;
      int jj = 0;
      for (Iterator it = v.iterator(); it.hasNext(); ) {
        jj++;
        SHDSLLineProfileTemplate template = (SHDSLLineProfileTemplate) it.next();
        if (selectedProfile.contains(template.getProfileName())) {
          System.out.println("Downloading SHDSLLineProfileTemplate: " +
                             template.getProfileName());

          String profileName = template.getProfileName();
          String[] oids = null;
          SnmpVar[] values = null;
          // values[i] is written to oids[i], so both arrays must keep the same order and length.
          // Min rate goes to column 3, max rate to 4, PSD mask to 5, tx mode to 6, down margins to
          // 9 and 10, up margins to 11 and 12, used margins to 13, line probe to 15, and 1 to
          // column 16, the column the probe and cleanup methods read.
          values = new SnmpVar[] {
              new SnmpGauge(template.getMinRate()),
              new SnmpGauge(template.getMaxRate()),
              new SnmpInt(template.getPSDMask()),
              new ProfileListBitmap(template.getTxMode()),
              new SnmpInt(template.getCurrentTargetMarginDown()),
              new SnmpInt(template.getWorstTargetMarinDown()),
              new SnmpInt(template.getCurrentTargetMarginUp()),
              new SnmpInt(template.getWorstTargetMarinUp()),
              new ProfileListBitmap(template.getUsedTargetMargins()),
              new SnmpInt(template.getLineProbe()),
              new SnmpInt(1)
          };
          oids = new String[] {
              ".1.3.6.1.2.1.10.48.1.10.1.3." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.4." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.5." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.6." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.9." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.10." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.11." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.12." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.13." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.15." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.10.1.16." + SNMPUtil.strToOid(profileName)
          };
          wait = true;
          error = false;
          miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,
                                  "New SHDSL Line Profile Add" + jj);
          if (!waitForResponce()) {
            return false;
          }
          // The progress value is the template's position in storage, not the count written so
          // far.
          jProgressBar1.setValue(jj);
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return false;
    }
    return true;
  }
  /**
   * PM counterpart of addNewProfile0, with eight varbinds per selected template under .11.1. Loop
   * attenuation pairs with column 2, min SNR with 3, ES 4, SES 5, CRC 6, LOSWS 7, UAS 8, and 1
   * with 9. ES, SES, LOSWS and UAS are sent as gauges; the others as integers.
   */
  public boolean addNewProfile1(Vector selectedProfile) {
    try {
      Vector v = storageAPI.getObjects("SHDSLPMProfileTemplate", null);
      if (v == null) {
        return false;
      }
      Object[] singleResult = null;
      int jj = 0;
      for (Iterator it = v.iterator(); it.hasNext(); ) {
        jj++;
        SHDSLPMProfileTemplate template = (SHDSLPMProfileTemplate) it.next();
        if (selectedProfile.contains(template.getProfileName())) {
          System.out.println("Downloading SHDSLPMProfileTemplate: " +
                             template.getProfileName());

          String profileName = template.getProfileName();
          String[] oids = null;
          SnmpVar[] values = null;
          values = new SnmpVar[] {
              new SnmpInt(template.getMaxLoopAttenuation()),
              new SnmpInt(template.getMinSNRMargin()),
              new SnmpGauge(template.getES()),
              new SnmpGauge(template.getSES()),
              new SnmpInt(template.getCRC()),
              new SnmpGauge(template.getLOSWS()),
              new SnmpGauge(template.getUAS()),
              new SnmpInt(1)
          };
          oids = new String[] {
              ".1.3.6.1.2.1.10.48.1.11.1.2." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.11.1.3." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.11.1.4." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.11.1.5." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.11.1.6." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.11.1.7." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.11.1.8." + SNMPUtil.strToOid(profileName),
              ".1.3.6.1.2.1.10.48.1.11.1.9." + SNMPUtil.strToOid(profileName)
          };
          wait = true;
          error = false;
          miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,
                                  "New SHDSL PM Profile Add" + jj);
          if (!waitForResponce()) {
            return false;
          }
          jProgressBar1.setValue(jj);
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Collects the column-1 names of rows whose column-0 Boolean is true, from the table chosen by
   * `panel`. An empty table gives an empty vector, never null.
   */
  public Vector getSelectedProfile(int tabIndex){
    Vector selectedProfile = new Vector();
    if(panel == 0){
      DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
      if (model.getRowCount() != 0) {
        for (int i = 0; i < model.getRowCount(); i++) {
          if ( ( (Boolean) model.getValueAt(i, 0)).booleanValue() == true) {
            selectedProfile.add(model.getValueAt(i, 1).toString());
          }
        }
      }
    }else if(panel == 1){
      DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
      if (model.getRowCount() != 0) {
        for (int i = 0; i < model.getRowCount(); i++) {
          if ( ( (Boolean) model.getValueAt(i, 0)).booleanValue() == true) {
            selectedProfile.add(model.getValueAt(i, 1).toString());
          }
        }
      }
    }
    System.out.println("selectedProfile.size(): "+selectedProfile.size());
    System.out.println("selectedProfile: "+selectedProfile);
    return selectedProfile;
  }
  /**
   * Asks for confirmation worded for the active tab, then downloads on a new thread. The thread
   * collects the checked names, stops with a message if there are none, and sets the progress
   * maximum to their count. It then probes the device, refuses if rows of that kind already exist,
   * and otherwise writes the templates and reports the outcome. Every exit unlocks the buttons and
   * restores the cursor.
   */
  public void templateBtn_actionPerformed(ActionEvent e) {
    int result = JOptionPane.NO_OPTION;
    if(panel == 0)
      result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
            "Please make sure there is no Line porfiles "+
            "in the profile list!\n"+
            "Are you sure to download selected templates to NE?",
            "Template Information",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null);
    else if(panel == 1)
      result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
            "Please make sure there is no PM Threshold porfiles "+
            "in the profile list!\n"+
            "Are you sure to download selected templates to NE?",
            "Template Information",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null);

    if (result == JOptionPane.YES_OPTION) {
      new Thread(new Runnable() {
        public void run() {
          setBusyCursor();
          setBtnState(false);
          // `panel` is read again on this thread, so the tab in effect when the thread runs
          // decides the table and device tables used.
          Vector selectedProfile = getSelectedProfile(panel);
          if (selectedProfile == null || selectedProfile.size() == 0) {
            showMessage(
                "No profile template in table is selected.\nPlease secleted some profile templates first!");
            setBtnState(true);
            setNormalCursor();
            jProgressBar1.setValue(0);
            return;
          }
          // The maximum is the number of selected names, while addNewProfile0/1 set values by
          // storage position.
          jProgressBar1.setMaximum(selectedProfile.size());

          if (panel == 0) {
            int adslLineProfileNum = -1;
            adslLineProfileNum = hasAdslLineProfile();
            // For -1 the probe has already shown any timeout or error text, so this exit adds no
            // message.
            if (adslLineProfileNum == -1) {
              setBtnState(true);
              setNormalCursor();
              // Every exit after selection fills the bar to its maximum; only the no-selection
              // exit resets it to 0.
              jProgressBar1.setValue(jProgressBar1.getMaximum());
              return;
            }
            else if (adslLineProfileNum == 1) {
              showDialog("Please delete all Line profiles in profile list at first!");
              setBtnState(true);
              setNormalCursor();
              jProgressBar1.setValue(jProgressBar1.getMaximum());
              return;
            }
            else if (adslLineProfileNum == 0) {
              // Writing starts only when the probe reports an empty device table, result 0.
              if (addNewProfile0(selectedProfile) == false) {
                showDialog("Download to NE failed!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
                return;
              }
              else {
                showDialog("Download to NE finished!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
                return;
              }
            }
          }else if(panel == 1){
            int pmThresholdNum = -1;
            pmThresholdNum = hasPmThresholdProfile();
            if (pmThresholdNum == -1) {
              setBtnState(true);
              setNormalCursor();
              jProgressBar1.setValue(jProgressBar1.getMaximum());
              return;
            }
            else if (pmThresholdNum == 1) {
              showDialog("Please delete all PM Threshold profiles in profile list at first!");
              setBtnState(true);
              setNormalCursor();
              jProgressBar1.setValue(jProgressBar1.getMaximum());
              return;
            }
            else if (pmThresholdNum == 0) {
              if (addNewProfile1(selectedProfile) == false) {
                showDialog("Download to NE failed!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
                return;
              }
              else {
                showDialog("Download to NE finished!");
                setBtnState(true);
                setNormalCursor();
                jProgressBar1.setValue(jProgressBar1.getMaximum());
                return;
              }
            }
          }
        }
      }).start();
    }
  }

  /**
   * Plain information dialog, unlike showMessage's warning. Used for download outcomes.
   */
  public void showDialog(String str){
    JOptionPane.showMessageDialog(UIUtil.getFrame(this) , str);
    return;
  }
  /**
   * Enter on the focused button clicks it only if it is enabled. The six key handlers below do the
   * same for their own buttons.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      if (refreshBtn.isEnabled())
        refreshBtn.doClick();
  }

  void addBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      if (addBtn.isEnabled())
        addBtn.doClick();
  }

  void modifyBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      if (modifyBtn.isEnabled())
        modifyBtn.doClick();
  }

  void deleteBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      if (deleteBtn.isEnabled())
        deleteBtn.doClick();
  }

  void detailBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      if (detailBtn.isEnabled())
        detailBtn.doClick();
  }

  void templateBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      if (templateBtn.isEnabled())
        templateBtn.doClick();
  }

  void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      if (exportBtn.isEnabled())
        exportBtn.doClick();
  }

}

/**
 * Forwards Download button clicks to templateBtn_actionPerformed. Each adapter class below
 * likewise keeps the screen reference and forwards one event to the matching handler.
 */
class SHDSLProfileTemplate_Screen_templateBtn_actionAdapter
    implements java.awt.event.ActionListener {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_templateBtn_actionAdapter(SHDSLProfileTemplate_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.templateBtn_actionPerformed(e);
  }
}

class SHDSLProfileTemplate_Screen_exportBtn_actionAdapter
    implements java.awt.event.ActionListener {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_exportBtn_actionAdapter(SHDSLProfileTemplate_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.exportBtn_actionPerformed(e);
  }
}

/**
 * Only mouse clicks reach jTable2_mouseClicked, so a selection changed with the keyboard does not
 * update the row buttons.
 */
class SHDSLProfileTemplate_Screen_jTable2_mouseAdapter
    extends java.awt.event.MouseAdapter {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_jTable2_mouseAdapter(SHDSLProfileTemplate_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable2_mouseClicked(e);
  }
}

/**
 * Same click forwarding for jTable1; keyboard selection changes likewise leave the row buttons
 * unchanged.
 */
class SHDSLProfileTemplate_Screen_jTable1_mouseAdapter
    extends java.awt.event.MouseAdapter {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_jTable1_mouseAdapter(SHDSLProfileTemplate_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}

class SHDSLProfileTemplate_Screen_modifyBtn_actionAdapter
    implements java.awt.event.ActionListener {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_modifyBtn_actionAdapter(SHDSLProfileTemplate_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.modifyBtn_actionPerformed(e);
  }
}

class SHDSLProfileTemplate_Screen_detailBtn_actionAdapter
    implements java.awt.event.ActionListener {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_detailBtn_actionAdapter(SHDSLProfileTemplate_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.detailBtn_actionPerformed(e);
  }
}

class SHDSLProfileTemplate_Screen_addBtn_actionAdapter
    implements java.awt.event.ActionListener {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_addBtn_actionAdapter(SHDSLProfileTemplate_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.addBtn_actionPerformed(e);
  }
}

class SHDSLProfileTemplate_Screen_deleteBtn_actionAdapter
    implements java.awt.event.ActionListener {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_deleteBtn_actionAdapter(SHDSLProfileTemplate_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.deleteBtn_actionPerformed(e);
  }
}

class SHDSLProfileTemplate_Screen_refreshBtn_actionAdapter
    implements java.awt.event.ActionListener {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_refreshBtn_actionAdapter(SHDSLProfileTemplate_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}

class SHDSLProfileTemplate_Screen_detailBtn_keyAdapter
    extends java.awt.event.KeyAdapter {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_detailBtn_keyAdapter(SHDSLProfileTemplate_Screen
                                                adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.detailBtn_keyReleased(e);
  }
}

class SHDSLProfileTemplate_Screen_deleteBtn_keyAdapter
    extends java.awt.event.KeyAdapter {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_deleteBtn_keyAdapter(SHDSLProfileTemplate_Screen
                                                adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.deleteBtn_keyReleased(e);
  }
}

class SHDSLProfileTemplate_Screen_modifyBtn_keyAdapter
    extends java.awt.event.KeyAdapter {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_modifyBtn_keyAdapter(SHDSLProfileTemplate_Screen
                                                adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.modifyBtn_keyReleased(e);
  }
}

class SHDSLProfileTemplate_Screen_addBtn_keyAdapter
    extends java.awt.event.KeyAdapter {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_addBtn_keyAdapter(SHDSLProfileTemplate_Screen
                                              adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.addBtn_keyReleased(e);
  }
}

class SHDSLProfileTemplate_Screen_refreshBtn_keyAdapter
    extends java.awt.event.KeyAdapter {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_refreshBtn_keyAdapter(SHDSLProfileTemplate_Screen
                                                  adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.refreshBtn_keyReleased(e);
  }
}

class SHDSLProfileTemplate_Screen_exportBtn_keyAdapter
    extends java.awt.event.KeyAdapter {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_exportBtn_keyAdapter(SHDSLProfileTemplate_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.exportBtn_keyReleased(e);
  }
}


/**
 * Forwards every tab change, including one made through code, to jTabbedPane1_stateChanged, which
 * reloads the newly chosen tab.
 */
class SHDSLProfileTemplate_Screen_jTabbedPane1_changeAdapter
    implements javax.swing.event.ChangeListener {
  SHDSLProfileTemplate_Screen adaptee;

  SHDSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(SHDSLProfileTemplate_Screen
      adaptee) {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e) {
    adaptee.jTabbedPane1_stateChanged(e);
  }
}
