/*
 * Shows the device's SNMP community table in a three-column JTable and lets the user add, modify,
 * delete, commit and export entries. A background thread started by customInit, Refresh or a
 * successful set fills the table. It polls two columns of the community table and decodes each
 * row's name from its OID index. Add and Modify share one modal dialog, and okBtn_actionPerformed
 * picks the operation from actionType. Each change is sent through SNMPUtil.setValues, and its
 * outcome comes back through setResult, which reloads the table on success or reports the failure.
 * Button enabling tracks the shared state: all off while busy, Add capped at MAXSIZE rows, Modify
 * and Delete only after a row is clicked.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class SnmpCommunityCfg
    extends JPanel
     implements CustomInterface, Runnable, ConfigResultListener {
  /**
   * Filled from the screen's Properties in setProperties, then handed to SNMPUtil in customInit
   * and to CommitDialog on commit.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;     // Thread for the table query
  private boolean isThreadStop = false; // Flag which tells if the Thread has to be stopped
  private Properties props = null;  // For storing initial properties

  /**
   * Column 0 of each polled row is read as the access permission and column 1 as the status; run
   * relies on this order when it decodes varBind[m][0] and varBind[m][1].
   */
  private String[] queryOIDList = new String[] {".1.3.6.1.4.1.3646.1300.6.1.7.1.1.2",
                                  ".1.3.6.1.4.1.3646.1300.6.1.7.1.1.3"} ; // OIDs to be polled


  // Dialog mode: add or modify
  public static final int ADD = 1;
  public static final int MODIFY = 2;
  /**
   * Set when the dialog is opened, by addBtn_actionPerformed, modifyBtn_actionPerformed or a
   * double click, and read by okBtn_actionPerformed to choose between addCommunity and
   * modifyCommunity.
   */
  private int actionType = ADD;

  /**
   * Row cap for the table: setBtnState disables Add and addCommunity refuses once the row count
   * reaches this value.
   */
  public static final int MAXSIZE = 8;

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable();
  BorderLayout borderLayout2 = new BorderLayout();
  JButton commitBtn = new JButton();
  JButton refreshBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  Border border1 = BorderFactory.createEtchedBorder(0, Color.white,
      new Color(165, 163, 151));
  JButton modifyBtn = new JButton();

  JPanel cfgPanel = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JButton cancelBtn = new JButton();
  JButton okBtn = new JButton();
  Border border2 = BorderFactory.createEtchedBorder(Color.white, new Color(165,
      163, 151));
  Border border3 = new TitledBorder(border2, "Snmp Community Information");
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextField communityTf = new JTextField();
  JComboBox permissionCb = new JComboBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * Created only in customInit, so the Add, Modify and OK paths need customInit to have run first.
   */
  JDialog cfgDlg;
  JButton exportBtn = new JButton();

  public SnmpCommunityCfg() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Keeps the applet so jbInit can pass it to SNMPUtil and commitBtn_actionPerformed can pass it
   * to CommitDialog; the no-argument form leaves it null.
   */
  public SnmpCommunityCfg(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Standalone harness that shows the panel in a frame and hands it to SNMPUtil.initForTest,
   * without calling customInit.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
    SnmpCommunityCfg mPm = new SnmpCommunityCfg();
    frame.setSize(600, 480);
    frame.getContentPane().add(mPm, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
    SNMPUtil.initForTest(mPm);
  }

  /**
   * Builds both the main panel and the separate cfgPanel shown later inside cfgDlg, wires every
   * button to its adapter, and creates the SNMPUtil that reports set results back to setResult.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    commitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new SnmpCommunityCfg_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new SnmpCommunityCfg_commitBtn_actionAdapter(this));
    refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new SnmpCommunityCfg_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new SnmpCommunityCfg_refreshBtn_actionAdapter(
        this));
    deleteBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new SnmpCommunityCfg_deleteBtn_keyAdapter(this));
    deleteBtn.addActionListener(new SnmpCommunityCfg_deleteBtn_actionAdapter(
        this));
    addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    addBtn.setText("Add");
    addBtn.addKeyListener(new SnmpCommunityCfg_addBtn_keyAdapter(this));
    addBtn.addActionListener(new SnmpCommunityCfg_addBtn_actionAdapter(this));
    jPanel1.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel1.setBorder(border1);
    jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel2.setBorder(border1);
    jPanel2.setPreferredSize(new Dimension(708, 41));
    jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new SnmpCommunityCfg_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(new SnmpCommunityCfg_modifyBtn_actionAdapter(
        this));
    cfgPanel.setLayout(borderLayout3);
    jPanel4.setBorder(border1);
    cancelBtn.setText("Cancel");
    cancelBtn.addKeyListener(new SnmpCommunityCfg_cancelBtn_keyAdapter(this));
    cancelBtn.addActionListener(new SnmpCommunityCfg_cancelBtn_actionAdapter(
        this));
    okBtn.setText("OK");
    okBtn.addKeyListener(new SnmpCommunityCfg_okBtn_keyAdapter(this));
    okBtn.addActionListener(new SnmpCommunityCfg_okBtn_actionAdapter(this));
    jPanel3.setBorder(border3);
    jPanel3.setLayout(gridBagLayout1);
    jLabel1.setText("Community Name: ");
    jLabel2.setText("Permission: ");
    communityTf.setText("");
    jTable1.addMouseListener(new SnmpCommunityCfg_jTable1_mouseAdapter(this));
    exportBtn.setText("Export");
    exportBtn.addActionListener(new SnmpCommunityCfg_exportBtn_actionAdapter(this));
    this.add(jPanel1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn);
    jPanel2.add(addBtn);
    jPanel2.add(modifyBtn);
    jPanel2.add(deleteBtn);
    jPanel2.add(commitBtn);
    jPanel2.add(exportBtn);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);

    cfgPanel.add(jPanel3, BorderLayout.CENTER);
    cfgPanel.add(jPanel4, BorderLayout.SOUTH);
    jPanel4.add(okBtn);
    jPanel4.add(cancelBtn);
    jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10,
        10), 0, 0));
    jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10,
        10), 0, 0));
    jPanel3.add(permissionCb, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(10, 10, 10, 10), 0, 0));
    jPanel3.add(communityTf, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10,
        10, 10, 10), 0, 0));

    // Item order matters: index 0 is sent as permission 1 and index 1 as 2, matching run, which
    // shows 1 as "Read Only" and anything else as "Read & Write".
    permissionCb.addItem("Read Only");
    permissionCb.addItem("Read & Write");
    initTable(jTable1);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);

    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Called again on every open of the dialog; adding cfgPanel again does not duplicate it, since
   * AWT first detaches a component from its current parent.
   */
  void initCfgDialog() {
    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();
    // Runs after pack, so the dialog always ends up 600 by 480 whatever the packed size was.
    cfgDlg.setSize(600, 480);
    UIUtil.centerWindow(cfgDlg);
  }

  /**
   * Installs a model that refuses all cell edits, so changes can only go through the dialog, and
   * gives the Status column its own renderer.
   */
  void initTable(JTable table) {
    table.setModel(new DefaultTableModel() {
      // Function for non editable table
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    DefaultTableModel dm = (DefaultTableModel) table.getModel();
    dm.addColumn("SNMP Community");
    dm.addColumn("Access Permission");
    dm.addColumn("Status");

    for (int i = 0; i < jTable1.getColumnCount(); i++) {
      if (i == 2)
        this.jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
      else
        this.jTable1.getColumnModel().getColumn(i).setCellRenderer(new
            MultiColorTableCellRenderer());
    }
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Turns the toolbar buttons on or off together, except Add, which stays off when enabling if the
   * table is full.
   */
  public void setBtnState(boolean able) {
    refreshBtn.setEnabled(able);
    commitBtn.setEnabled(able);
    modifyBtn.setEnabled(able);
    deleteBtn.setEnabled(able);
    exportBtn.setEnabled(able);

    // For example, with 8 rows and able true, every button is enabled but Add, since 8 >= MAXSIZE.
    if (able && jTable1.getRowCount() >= MAXSIZE)
      addBtn.setEnabled(false);
    else
      addBtn.setEnabled(able);
  }

  public void clearScreen() {
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

  /**
   * Keeps the Properties for later lookups of COMMUNITY and WRITECOMMUNITY in deleteCommunity and
   * for the export header, so it must be called before those run.
   */
  public void setProperties(Properties prop) {
    this.props = prop;
    po.setParameters(prop);
  }

  /**
   * Builds the modal dialog owned by this panel's frame, gives SNMPUtil the parameters and starts
   * the first table load.
   */
  public void customInit(Applet applet) {
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog();

    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  /**
   * Detaches listeners, signals the query thread to stop and releases the SNMP utility; the panel
   * is not meant to be used afterwards.
   */
  public void destroy() {
    RemoveListener.removeButtonListener(refreshBtn);
    RemoveListener.removeButtonListener(addBtn);
    RemoveListener.removeButtonListener(modifyBtn);
    RemoveListener.removeButtonListener(deleteBtn);
    RemoveListener.removeButtonListener(commitBtn);
    RemoveListener.removeButtonListener(exportBtn);
    RemoveListener.removeButtonListener(okBtn);
    RemoveListener.removeButtonListener(cancelBtn);

    RemoveListener.removeTableListener(jTable1);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Clears the stop flag before starting a new query thread, so a stop from an earlier call does
   * not cancel this one.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * The flag is only examined after queryValues returns, so a running query still finishes its
   * SNMP call before run notices the stop.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null)
      queryThread.interrupt();
    queryThread = null;
  }

  /**
   * Loads the table on the query thread: busy cursor, buttons off, table emptied, then one
   * multi-row query whose rows are decoded into name, permission and status strings.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    SnmpVarBind varBind[][] = null;

    boolean isError = false;
    try {
      Object obj = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // A stop requested during the query ends the thread here, before the table or buttons are
      // touched again.
      if (isThreadStop)
        return;

      // A null or SnmpNull result is an error: a timeout gets a fixed message, otherwise the
      // utility's error text is shown if any.
      if (obj == null || obj instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
              "Time out. Maybe device is unreachable or " +
              "SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
        else if (miniDslamUtil.getLastErrorString() != null)
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
              miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
        setNormalCursor();
        refreshBtn.setEnabled(true);
        isError = true;

        // With an error text the thread ends here, leaving only Refresh enabled; without one it
        // carries on, and the cast below or an empty result leaves the table empty.
        if (miniDslamUtil.getLastErrorString() != null)
          return;
      }

      // A successful multi-row query is expected to return one SnmpVarBind array per table row,
      // one element per polled OID.
      varBind = (SnmpVarBind[][]) obj;
      String[][] snmpCommunity = null;
      if (varBind != null && varBind.length > 0) {
        // One String per table column: name, permission and status.
        snmpCommunity = new String[varBind.length][jTable1.getModel().
            getColumnCount()];

        for (int m = 0; m < snmpCommunity.length; m++) {
          // the community name is encoded in the OID suffix, one character per sub-identifier
          int[] objectIDs = varBind[m][0].getObjectID().toIntArray();
          String community = new String();
          // The polled column OID has 14 sub-identifiers, so index 14 is where the row index
          // begins; for example, a suffix of 97.98 becomes "ab".
          for (int n = 14; n < objectIDs.length; n++) {
            community += String.valueOf( (char) (byte) objectIDs[n]);
          }
          snmpCommunity[m][0] = community;

          // The permission column must hold an SnmpInt; a value of 1 shows as read-only and any
          // other value as read and write.
          if ( ((SnmpInt) varBind[m][0].getVariable()).intValue() == 1)
            snmpCommunity[m][1] = "Read Only";
          else
            snmpCommunity[m][1] = "Read & Write";

          // Status is compared by its string form, so only a value printing as "1" counts as
          // enabled.
          if (varBind[m][1].getVariable().toString().equals("1"))
            snmpCommunity[m][2] = "Enable";
          else
            snmpCommunity[m][2] = "Disable";
        }
      }
      if (snmpCommunity != null) {
        for (int n = 0; n < snmpCommunity.length; n++) {
          ( (DefaultTableModel) jTable1.getModel()).addRow(snmpCommunity[n]);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // After an error only Refresh and Add are re-enabled; after success all buttons follow
    // setBtnState, then Modify and Delete wait for a row click.
    if (isError) {
      refreshBtn.setEnabled(true);
      addBtn.setEnabled(true);
    }
    else {
      setBtnState(true);
      modifyBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
    }
    setNormalCursor();
  }

  /**
   * Called by SNMPUtil once a set from add, modify or delete completes.
   */
  public void setResult(ConfigResultEvent configResultEvent) {
    setBtnState(true);
    Vector configResult = SNMPUtil.getConfigResult(configResultEvent);
    // On failure the table keeps its old contents, and Modify and Delete are turned off until a
    // row is clicked again.
    if (!SNMPUtil.isConfigSuccess(configResult)) {
      if (SNMPUtil.isTimeOut(configResult))
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
            "Time out. Maybe device is unreachable or "
            +
            "SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
      else
        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), configResult);
      modifyBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      setNormalCursor();
    }
    else {
      // On success the table is reloaded from the device, so it shows what the device now holds.
      startQueryThread();
    }
  }

  /**
   * Checks the row cap, then a non-blank name of at most 20 characters that differs from every
   * listed name, before sending three values under the row index built from the name.
   */
  public void addCommunity() {

    // Checked before the busy cursor is set, so this early return needs no cursor or button
    // restore.
    if (jTable1.getRowCount() >= MAXSIZE) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3),
          "Failed to add Community. Maybe there are too many Communities in system."
          , "Community Profile", JOptionPane.DEFAULT_OPTION,
          JOptionPane.WARNING_MESSAGE, null);
      return;

    }
    setBusyCursor();
    setBtnState(false);
    String snmpCommunity = communityTf.getText();
    String oid;
    if (snmpCommunity.length() == 0) {

      JOptionPane.showConfirmDialog(cfgDlg, "Community name is blank!",
                                    "Invalid Community Name",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      setBtnState(true);
      setNormalCursor();
      return;
    }
    // For example, a 21-character name is refused here and the dialog stays open for correction.
    if (snmpCommunity.length() > 20) {
      JOptionPane.showConfirmDialog(cfgDlg,
                                    "Community name is too long! Its proper length must be no more than 20.",
                                    "Invalid Community Name",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      setBtnState(true);
      setNormalCursor();
      return;
    }
    // Names are compared exactly, so names differing only in letter case are treated as distinct.
    int rc = this.jTable1.getRowCount();
    if (rc > 0) {
      for (int i = 0; i < rc; i++) {
        if (snmpCommunity.equals(this.jTable1.getValueAt(i, 0).toString())) {
          JOptionPane.showConfirmDialog(cfgDlg,
                                        "The community has already configured to device!",
                                        "Invalid Community Name",
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.WARNING_MESSAGE, null);
          setBtnState(true);
          setNormalCursor();
          return;
        }
      }
    }
    // Combo index 0 gives 1 and index 1 gives 2, the same encoding run decodes.
    int permission = permissionCb.getSelectedIndex() + 1;
    // The status column gets 1 at positions 0 and 2 with the permission between them, all in a
    // single multi-value set.
    SnmpVar[] setVar = new SnmpVar[3];
    setVar[0] = new SnmpInt(1);
    setVar[1] = new SnmpInt(permission);
    setVar[2] = new SnmpInt(1);
    oid = ".1.3.6.1.4.1.3646.1300.6.1.7.1.1.3";
    oid += "." + SNMPUtil.strToOid(snmpCommunity);
    String[] setOids = new String[3];
    setOids[0] = oid;
    setOids[1] = ".1.3.6.1.4.1.3646.1300.6.1.7.1.1.2" + "." +
        SNMPUtil.strToOid(snmpCommunity);
    setOids[2] = oid;

    // If setValues throws, only Refresh is re-enabled; otherwise the buttons stay off until
    // setResult runs.
    try {
      miniDslamUtil.setValues(setOids, setVar, SNMPUtil.SET_MULTIPLE_VALUE,
                              "SnmpCommunityConfiguration");
    }
    catch (Exception e) {
      e.printStackTrace();
      refreshBtn.setEnabled(true);
      setNormalCursor();
    }
    // The dialog closes whether or not the send succeeded.
    cfgDlg.setVisible(false);
  }

  /**
   * Rewrites only the permission column of the row named in the read-only text field.
   */
  public void modifyCommunity() {
    setBusyCursor();
    setBtnState(false);
    String snmpCommunity = communityTf.getText();
    // The names "netman" and "public" are refused here, and the dialog is closed without sending
    // anything.
    if (snmpCommunity.equals("netman") || snmpCommunity.equals("public")) {

      JOptionPane.showConfirmDialog(cfgDlg,
                                    "Community " + snmpCommunity +
                                    " is not allowed to modify by default!",
                                    "Invalid Community modification",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      setBtnState(true);
      setNormalCursor();
      cfgDlg.setVisible(false);
      return;
    }
    int permission = permissionCb.getSelectedIndex() + 1;
    // A single value goes to the permission column; the status column is left unchanged.
    SnmpVar[] setVar = new SnmpVar[1];
    setVar[0] = new SnmpInt(permission);
    String oid = ".1.3.6.1.4.1.3646.1300.6.1.7.1.1.2";
    oid += "." + SNMPUtil.strToOid(snmpCommunity);
    String[] setOids = new String[1];
    setOids[0] = oid;
    try {
      miniDslamUtil.setValues(setOids, setVar , SNMPUtil.SET_MULTIPLE_VALUE,
                              "SnmpCommunityConfiguration");
    }
    catch (Exception e) {
      e.printStackTrace();
      refreshBtn.setEnabled(true);
      setNormalCursor();
    }
    cfgDlg.setVisible(false);
  }

  /**
   * Runs on the calling thread: it reads the trap host table, refuses the deletion if any selected
   * name is protected or still referenced, and after confirmation writes 6 to the status column of
   * each selected row.
   */
  public void deleteCommunity() {
    setBusyCursor();
    setBtnState(false);
    // trap host table: the OIDs hold the host address, the values the community
    String [] queryOidCfg = {".1.3.6.1.4.1.3646.1300.6.1.6.1.1.2",
                                   ".1.3.6.1.4.1.3646.1300.6.1.6.1.1.3"};
    try {
   // This query is synchronous, so the dialog and buttons wait for it to finish.
   Object obj = miniDslamUtil.queryValues(queryOidCfg, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
   System.out.println(obj);
   // The same stop flag the query thread uses; once it is set this returns with the buttons still
   // off.
   if (isThreadStop)
     return;

   if ((obj == null || obj instanceof SnmpNull) &&
       miniDslamUtil.getLastErrorString() != null) {
     SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
         miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
     setBtnState(true);
     setNormalCursor();
     return;
   }

      // A result of any other type is treated as no trap hosts, which skips the trap host check
      // below.
      SnmpVarBind varBind[][] = (obj instanceof SnmpVarBind[][]) ?
          (SnmpVarBind [][])obj : null;
      String [][] trapHosts = null;
    if (varBind != null && varBind.length > 0) {
      trapHosts = new String[varBind.length][2];
      for (int m = 0; m < trapHosts.length; m++) {
        int[] objectIDs = varBind[m][0].getObjectID().toIntArray();
        trapHosts[m][0] = objectIDs[14] + "." + objectIDs[15] + "." + objectIDs[16] + "." + objectIDs[17];
        trapHosts[m][1] = varBind[m][0].getVariable().toString();
      }
    }


    // check community deleted is used
    int[] selectedRows = jTable1.getSelectedRows();
    // The first selected row that fails any check aborts the whole deletion, so nothing is sent
    // for the other rows either.
    for (int i = 0; i < selectedRows.length; i++) {
      String community = jTable1.getValueAt(selectedRows[i], 0).toString();
      if (community.equals("netman") || community.equals("public")) {
        JOptionPane.showConfirmDialog(cfgDlg,
                                      "Community " + community +
                                      " is not allowed to delete by default!",
                                      "Invalid Community Deletion",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
        setBtnState(true);
        setNormalCursor();
        return;
      }
      // Refuses the read or write community names held in the screen's Properties; if
      // setProperties was never called, the outer catch handles the failure.
      if(community.equals(props.getProperty("COMMUNITY")) || community.equals(props.getProperty("WRITECOMMUNITY"))){
        JOptionPane.showConfirmDialog(cfgDlg,
                                      "Community " + community +
                                      " is still in use on current device!",
                                      "Invalid Community Deletion",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
        setBtnState(true);
        setNormalCursor();
        return;
      }

      // Each selected name is checked against every trap host, and the message names the first
      // host that matches.
      if(null != trapHosts){
        for(int j=0;j<trapHosts.length;j++){
          if (community.equals(trapHosts[j][1])) {
            JOptionPane.showConfirmDialog(cfgDlg,
                                          "Community " + community +
                                          " is still in use on trap host " +
                                          trapHosts[j][0] + "!",
                                          "Invalid Community Deletion",
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null);
            setBtnState(true);
            setNormalCursor();
            return;
          }
        }
      }
    }



    // With no row selected all checks pass trivially and, after Yes, empty arrays are handed to
    // setValues.
    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                      "Are you sure to delete?",
                                      "SNMP Community", JOptionPane.YES_NO_OPTION,
                                      JOptionPane.QUESTION_MESSAGE, null) ==
        JOptionPane.YES_OPTION) {
      SnmpVar setVar[] = new SnmpVar[selectedRows.length];
      String[] setOids = new String[selectedRows.length];
      for (int i = 0; i < selectedRows.length; i++) {
        String snmpCommunity = jTable1.getValueAt(selectedRows[i], 0).toString();
        // Each selected row gets its own status OID, all sent in one multi-value set.
        setVar[i] = new SnmpInt(6);

        // status OID of the row indexed by the community name
        String oid = ".1.3.6.1.4.1.3646.1300.6.1.7.1.1.3";
        oid += "." + SNMPUtil.strToOid(snmpCommunity);
        setOids[i] = oid;
      }
      try {
        miniDslamUtil.setValues(setOids, setVar, SNMPUtil.SET_MULTIPLE_VALUE,
                                "SnmpCommunityConfiguration");
      }
      catch (Exception e) {
        e.printStackTrace();
        refreshBtn.setEnabled(true);
        setNormalCursor();
      }
    }
    else {
      setBtnState(true);
      setNormalCursor();
    }
    }
    catch(Exception e){
      e.printStackTrace();
      refreshBtn.setEnabled(true);
      setNormalCursor();
    }
  }

  /**
   * Reloads the table; the buttons are turned off while the query thread runs.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Resets the dialog to an editable, empty name with the first permission; setVisible blocks here
   * because the dialog is modal.
   */
  public void addBtn_actionPerformed(ActionEvent e) {
    actionType = ADD;
    communityTf.setEditable(true);
    communityTf.setText("");
    permissionCb.setSelectedIndex(0);
    initCfgDialog();
    cfgDlg.setTitle("Add Snmp Community Configuration");
    cfgDlg.setVisible(true);

  }

  /**
   * Fills the dialog from the selected row and locks the name, since it is the row index used by
   * modifyCommunity.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    if ( ( (DefaultTableModel) jTable1.getModel()).getRowCount() == 0) {

      JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "No data is available!",
                                    "SNMP Community Configuration",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      return;
    }
    // With no row selected getSelectedRow returns -1 and nothing is opened.
    int row = jTable1.getSelectedRow();
    if (row < 0) {
      return;
    }
    // The permission combo is matched by its display text, which run wrote with the same strings
    // as the combo items.
    actionType = MODIFY;
    communityTf.setEditable(false);
    communityTf.setText(jTable1.getValueAt(row, 0).toString());
    permissionCb.setSelectedItem(jTable1.getValueAt(row, 1).toString());
    initCfgDialog();
    cfgDlg.setTitle("Modify Snmp Community Configuration");
    cfgDlg.setVisible(true);
  }

  /**
   * All checks and confirmation happen inside deleteCommunity.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
  deleteCommunity();
  }

  /**
   * Hands the shared parameters to CommitDialog, runs its commit and releases it straight away.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this),applet);
    commitDlg.setParameterObject(po);
    commitDlg.commit();
    commitDlg.destroy();
  }

  /**
   * Any other actionType value does nothing, leaving the dialog open.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
    if (actionType == ADD) {
      addCommunity();
    }
    else if (actionType == MODIFY)
      modifyCommunity();
  }

  /**
   * Hides the dialog without sending anything; the buttons and table stay as they were.
   */
  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  /**
   * A single left click enables Modify and Delete; a double click opens the modify dialog for the
   * row under the pointer.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if (e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1) {
      modifyBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
    }
    else if (e.getClickCount() >= 2) {
      // During a query Modify is off, so double clicks are ignored then; otherwise the first click
      // of a double click has already enabled it.
      if (!modifyBtn.isEnabled())
        return;
      // The row comes from the click position, not the selection, so it is the row actually
      // double-clicked.
      int row = jTable1.rowAtPoint(e.getPoint());
      DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
      actionType = MODIFY;
      communityTf.setEditable(false);
      communityTf.setText(jTable1.getValueAt(row, 0).toString());
      permissionCb.setSelectedItem(jTable1.getValueAt(row, 1).toString());
      initCfgDialog();
      cfgDlg.setTitle("Modify SNMP Community Configuration");
      cfgDlg.setVisible(true);
    }
  }

  /**
   * Builds a vector whose first element holds the column names and whose later elements are the
   * table rows, e.g. two rows give three entries.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    dialog.addExportHeader("Title", "SNMP Community Configuration");
    dialog.addDefaultExportHeader(props);

    DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
    Vector dataVector = dm.getDataVector();
    Vector data = new Vector();

    Vector name = new Vector();
    for (int i = 0; i < dm.getColumnCount(); i++) {
      name.add(dm.getColumnName(i));
    }
    // The header row goes first so the rows below line up behind it.
    data.add(0, name);

    for (int i = 0; i < dataVector.size(); i++) {
      data.add(i + 1, dataVector.get(i));
    }
    dialog.setExportData(data);
    dialog.setVisible(true);
  }


  /**
   * Enter on a focused, enabled button acts like a click; the other key handlers below follow the
   * same pattern.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
      refreshBtn.doClick();
  }

  void addBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
      addBtn.doClick();
  }

  void modifyBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
      modifyBtn.doClick();
  }

  void deleteBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled())
      deleteBtn.doClick();
  }

  void commitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
      commitBtn.doClick();
  }

  void okBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled())
      okBtn.doClick();
  }

  void cancelBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled())
      cancelBtn.doClick();
  }
}
