/*
 * Shows an access control list for one slot and port, or for all ports of a slot, read over SNMP,
 * and opens an ACL editor panel to add or change an entry. setProperties must run before
 * customInit, because customInit reads cardIndex and portIndex from those properties and gives the
 * shared ParameterObject to the SNMP helper. customInit then preselects the combos, attaches their
 * listeners and starts the first query. Each query runs on a new thread through run, which holds
 * queryLock while it disables controls, clears the table, fetches two columns and adds rows.
 * setResult receives configuration results and re-queries on success; destroy removes listeners,
 * stops the thread and releases the helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.am.amcommon.util.TaggedCheck;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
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
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * The panel serves as its own Runnable for query threads and as its own ConfigResultListener for
 * SNMP set results.
 */
public class ACL_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  /**
   * Read from the properties in customInit and used only there, to preselect the slot combo (1 to
   * 14) and the port combo (1 to 48).
   */
  private int cardIndex;

  private int portIndex;

  Properties props = null;

  /**
   * Loaded from the properties given to setProperties, then shared with the SNMP helper and the
   * commit dialog.
   */
  private ParameterObject po = new ParameterObject();

  /**
   * Set by stopQueryThread and cleared by startQueryThread; run checks it only once, after the
   * tagged check and before the table query.
   */
  boolean isThreadStop = false;

  /**
   * Because it is static, the last tagged result is shared by every instance of the screen; it
   * decides whether the VLAN ID column is shown.
   */
  private static boolean tagged = false;

  /**
   * Created in customInit, so run, addBtn_actionPerformed and destroy all need customInit to have
   * run first.
   */
  private SNMPUtil miniDslamUtil = null;

  private Thread queryThread = null;
  /**
   * run holds this lock for the whole query, so query threads fill the table one at a time.
   */
  private final Object queryLock = new Object();

  /**
   * Add, modify and double-click all reuse this one dialog, and each clears its content pane
   * before adding a fresh ACL panel.
   */
  JDialog aclDlg = null;

  BorderLayout borderLayout1 = new BorderLayout();

  JPanel jPanel1 = new JPanel();

  JPanel jPanel2 = new JPanel();

  Border border1 =
      BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
          new Color(148, 145, 140));

  JScrollPane jScrollPane1 = new JScrollPane();

  BorderLayout borderLayout2 = new BorderLayout();

  JButton exportBtn = new JButton();

  JButton modifyBtn = new JButton();

  JButton refreshBtn = new JButton();

  MultiColorTable jTable1 = new MultiColorTable();

  JPanel jPanel3 = new JPanel();

  JLabel jLabel1 = new JLabel();

  FlowLayout flowLayout1 = new FlowLayout();

  JComboBox jComboBox1 = new JComboBox();

  JLabel jLabel2 = new JLabel();

  JComboBox jComboBox2 = new JComboBox();

  JLabel jLabel3 = new JLabel();

  JComboBox jComboBox3 = new JComboBox();

  JButton commitBtn = new JButton();

  JButton addBtn = new JButton();

  private Applet applet = null;

  /** Creates new form ACL_Screen */
  public ACL_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public ACL_Screen(Applet ap) {
    this.applet = ap;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new ACL_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new ACL_Screen_exportBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new ACL_Screen_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(new ACL_Screen_modifyBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new ACL_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new ACL_Screen_refreshBtn_actionAdapter(this));
    jTable1.addFocusListener(new ACL_Screen_jTable1_focusAdapter(this));
    jTable1.addMouseListener(new ACL_Screen_jTable1_mouseAdapter(this));
    jPanel3.setBorder(border1);
    jPanel3.setLayout(flowLayout1);
    jLabel1.setText("Shelf: ");
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jLabel2.setText("Slot: ");
    jLabel3.setText("Port: ");
    // Shelf is fixed to 1 and the combo is disabled; customInit also hides it.
    jComboBox1.setEnabled(false);
    jComboBox1.setMinimumSize(new Dimension(100, 24));
    jComboBox1.setPreferredSize(new Dimension(100, 24));
    jComboBox2.setMinimumSize(new Dimension(100, 24));
    jComboBox2.setPreferredSize(new Dimension(100, 24));
    jComboBox3.setMinimumSize(new Dimension(100, 24));
    jComboBox3.setPreferredSize(new Dimension(100, 24));
    jComboBox1.addItem("1");
    // Combo index i-1 holds card i, so run and addBtn_actionPerformed add 1 to the selected index
    // to get the slot number.
    for (int i = 1; i <= 14; i++) {
      Card card = new Card(i);
      jComboBox2.addItem(card);
    }

    // Index 0 is <All> and index n holds port n, so the selected index is itself the port number,
    // with 0 meaning the whole slot.
    jComboBox3.addItem("<All>");
    for (int i = 1; i < 49; i++) {
      Port port = new Port(i);
      jComboBox3.addItem(port);
    }
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new ACL_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new ACL_Screen_commitBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addKeyListener(new ACL_Screen_addBtn_keyAdapter(this));
    addBtn.addActionListener(new ACL_Screen_addBtn_actionAdapter(this));
    this.add(jPanel1, java.awt.BorderLayout.CENTER);
    this.add(jPanel2, java.awt.BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(addBtn, null);
    jPanel2.add(modifyBtn, null);
    jPanel2.add(commitBtn, null);
    jPanel2.add(exportBtn, null);
    this.add(jPanel3, java.awt.BorderLayout.NORTH);
    jPanel3.add(jLabel1, null);
    jPanel3.add(jComboBox1, null);
    jPanel3.add(jLabel2, null);
    jPanel3.add(jComboBox2, null);
    jPanel3.add(jLabel3, null);
    jPanel3.add(jComboBox3, null);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    // initTable looks columns up by name, so the table must already have its model set up here.
    initTable(jTable1);
    UIUtil.setAllComponentFont(this);
  }

  /**
   * 显示忙光标
   */
  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  /**
   * 恢复正常光标
   */
  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Add is left out because the port combo sets its state.
   */
  public void setBtnState(boolean value) {
    refreshBtn.setEnabled(value);
    modifyBtn.setEnabled(value);
    exportBtn.setEnabled(value);
    commitBtn.setEnabled(value);
  }

  void initTable(MultiColorTable jTable) {
    // Cells are never editable; rows only ever enter the table through run.
    jTable.setModel(new DefaultTableModel() {

      public boolean isCellEditable(int rowIndex, int colIndex) {
        return false;
      }
    });
    DefaultTableModel model = (DefaultTableModel) jTable.getModel();
    // run fills rows by these seven positions, and the tagged check hides or shows column 6, VLAN
    // ID.
    model.addColumn("No.");
    model.addColumn("Slot-Port");
    model.addColumn("VPI");
    model.addColumn("VCI");
    model.addColumn("Control State");
    model.addColumn("Source MAC address");
    model.addColumn("VLAN ID");

    jTable1.getColumn("No.").setMaxWidth(60);
    jTable1.getColumn("No.").setPreferredWidth(60);
    jTable1.getColumn("Slot-Port").setMaxWidth(100);
    jTable1.getColumn("Slot-Port").setPreferredWidth(100);
    jTable1.getColumn("VPI").setMaxWidth(60);
    jTable1.getColumn("VPI").setPreferredWidth(60);
    jTable1.getColumn("VCI").setMaxWidth(60);
    jTable1.getColumn("VCI").setPreferredWidth(60);
  }

  public void clearScreen() {
    DefaultTableModel model = ((DefaultTableModel) jTable1.getModel());
    model.setRowCount(0);
  }

  /**
   * Must be called before customInit, which reads cardIndex and portIndex from these properties.
   */
  public void setProperties(Properties properties) {
    props = properties;
    po.setParameters(props);
  }

  /**
   * The applet argument goes to the SNMP helper. The applet field, set by the constructor, goes to
   * the commit dialog and the Add panel.
   */
  public void customInit(Applet applet) {
    addBtn.setVisible(false);
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setConfigResultListener(this);
    jComboBox1.setVisible(false);
    jLabel1.setVisible(false);
    miniDslamUtil.setParameterObject(po);
    aclDlg = new JDialog(UIUtil.getFrame(this));
    // If either property is missing or not a number, Integer.parseInt throws NumberFormatException
    // and customInit stops before any listener is attached.
    String cardIndexStr = props.getProperty("cardIndex");
    String portIndexStr = props.getProperty("portIndex");

    cardIndex = Integer.parseInt(cardIndexStr);
    portIndex = Integer.parseInt(portIndexStr);
    // An out-of-range card falls back to slot 1; for example, cardIndex 3 selects index 2.
    if (cardIndex >= 1 && cardIndex <= 14) {
      jComboBox2.setSelectedIndex(cardIndex - 1);
    } else {
      jComboBox2.setSelectedIndex(0);
    }
    // Port n maps to combo index n. For example, portIndex 5 selects index 5, while 0 or 49
    // selects <All>.
    if (portIndex >= 1 && portIndex <= 48) {
      jComboBox3.setSelectedIndex(portIndex);
    } else {
      jComboBox3.setSelectedIndex(0);
    }
    // Add needs a single port, so it is disabled for <All>.
    if (jComboBox3.getSelectedIndex() == 0) {
      addBtn.setEnabled(false);
    } else {
      addBtn.setEnabled(true);
    }
    // The listeners are attached after the initial selections, so setting the combos above starts
    // no query; one query is started explicitly at the end.
    jComboBox2.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        startQueryThread();
      }
    });
    jComboBox3.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent e) {
        if (jComboBox3.getSelectedIndex() == 0) {
          addBtn.setEnabled(false);
        } else {
          addBtn.setEnabled(true);
        }
        startQueryThread();
      }
    });
    startQueryThread();
  }

  /**
   * Needs customInit to have run, since miniDslamUtil is created there.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Runs on a thread started by startQueryThread and works on the Swing components directly from
   * that thread.
   */
  public void run() {
    synchronized (queryLock) {
      setBusyCursor();
      setBtnState(false);
      jComboBox2.setEnabled(false);
      jComboBox3.setEnabled(false);
      clearScreen();
      SnmpVarBind[][] snmpVar;
      boolean error = false;
      // The ifIndex is built even for port 0 (<All>), but it is only used when a single port is
      // chosen.
      String ifIndex =
          IfIndex.SSPtoIfIndex("1", Integer.toString(jComboBox2.getSelectedIndex() + 1),
              Integer.toString(jComboBox3.getSelectedIndex()));
      String[] column = new String[2];
      // A single port reads only the entries under its ifIndex. <All> walks both whole columns,
      // and entries from other slots are filtered out further down.
      if (jComboBox3.getSelectedIndex() != 0) {
        column[0] =
            new String(".1.3.6.1.4.1.3646.1300.101.1.9.4.1.3." + ifIndex);
        column[1] =
            new String(".1.3.6.1.4.1.3646.1300.101.1.9.4.1.2." + ifIndex);
      } else {
        column[0] = new String(".1.3.6.1.4.1.3646.1300.101.1.9.4.1.3");
        column[1] = new String(".1.3.6.1.4.1.3646.1300.101.1.9.4.1.2");
      }
      try {
        // The value 11 is passed unchanged to TaggedCheck. A tagged result widens column 6 to a
        // preferred 100 pixels; otherwise all three widths are set to 0, which hides it.
        tagged = TaggedCheck.isTagged(miniDslamUtil, 11);
        if (!tagged) {
          jTable1.getColumnModel().getColumn(6).setMinWidth(0);
          jTable1.getColumnModel().getColumn(6).setMaxWidth(0);
          jTable1.getColumnModel().getColumn(6).setPreferredWidth(0);
        } else {
          jTable1.getColumnModel().getColumn(6).setMinWidth(0);
          jTable1.getColumnModel().getColumn(6).setMaxWidth(500);
          jTable1.getColumnModel().getColumn(6).setPreferredWidth(100);
        }
        // This is the only point where a stop request from stopQueryThread is honoured, just
        // before the SNMP query.
        if (isThreadStop)
          return;
        // Multi-row query: each result row has one SnmpVarBind per requested column, with control
        // state at [0] and VLAN ID at [1].
        Object obj = miniDslamUtil.queryValues(column, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        if (obj == null || obj instanceof SnmpNull) {
          if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
          } else if (miniDslamUtil.getLastErrorString() != null) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                miniDslamUtil.getLastErrorString(), 0);
          }
          refreshBtn.setEnabled(true);
          jComboBox2.setEnabled(true);
          jComboBox3.setEnabled(true);
          setNormalCursor();
          // With an error string the run returns here, with only Refresh and the combos enabled;
          // with none it falls through and the null result leaves the table empty.
          if (miniDslamUtil.getLastErrorString() != null) {
            return;
          } else {
            error = true;
          }
        }
        // If the query returned null with no error string, snmpVar is null and the fill loop is
        // skipped. An SnmpNull result fails this cast and ends in the catch.
        snmpVar = (SnmpVarBind[][]) obj;
        String[][] rows = null;
        if (snmpVar != null && snmpVar.length > 0) {
          // One row per result entry, sized to the table's seven columns.
          rows = new String[snmpVar.length][jTable1.getColumnCount()];
          for (int i = 0; i < rows.length; i++) {
            // Numbering comes from the table's current row count, so it counts only the rows
            // actually added, not skipped entries.
            rows[i][0] = String.valueOf((jTable1.getRowCount() + 1));
            // OID suffix: ifIndex, VPI, VCI, then the six MAC address bytes
            int[] tempIndex = snmpVar[i][0].getObjectID().toIntArray();
            // tempIndex[14] is the ifIndex. substring(2) drops the first two characters of the
            // shelf-slot-port text; modify and double-click put "1-" back before converting it to
            // an ifIndex again.
            String index = IfIndex.IfIndextoS_S_P("" + tempIndex[14]);
            rows[i][1] = index.substring(2);
            rows[i][2] = "" + tempIndex[15];
            rows[i][3] = "" + tempIndex[16];
            // Values 5 and 4 map to permit and deny; any other value leaves the cell null.
            if ((snmpVar[i][0].getVariable().toString()).equals("5")) {
              rows[i][4] = "permit";
            } else if ((snmpVar[i][0].getVariable().toString()).equals("4")) {
              rows[i][4] = "deny";
            }
            String[] macStr = new String[6];
            for (int j = 0; j < 6; j++) {
              // Each MAC byte becomes two lower-case hex digits: 10 gives "a", padded to "0a", and
              // 255 gives "ff".
              macStr[j] = Integer.toHexString(tempIndex[17 + j]);
              if (macStr[j].length() == 1) {
                macStr[j] = "0" + macStr[j];
              }
            }
            rows[i][5] =
                macStr[0] + ":" + macStr[1] + ":" + macStr[2] + ":" + macStr[3] + ":"
                    + macStr[4] + ":" + macStr[5];
            // The VLAN ID is filled in even when its column is hidden.
            rows[i][6] = snmpVar[i][1].getVariable().toString();
            // Keeps only entries whose ifIndex text begins with the selected slot number; this
            // matters mainly for <All>, where the walk covers every slot.
            if (rows != null && String.valueOf(tempIndex[14]).startsWith("" + (jComboBox2.getSelectedIndex() + 1))) {
              ((DefaultTableModel) jTable1.getModel()).addRow(rows[i]);
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      if (error) {
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        commitBtn.setEnabled(true);
      } else {
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        commitBtn.setEnabled(true);
      }
      // The controls are re-enabled here even when an exception was caught above.
      refreshBtn.requestFocus();
      jComboBox2.setEnabled(true);
      jComboBox3.setEnabled(true);
      setNormalCursor();
    }
  }

  /**
   * The SNMP helper calls this with the outcome of a set. The buttons come back first, and only a
   * successful set re-reads the table.
   */
  public void setResult(ConfigResultEvent e) {
    setBtnState(true);
    Vector vector = SNMPUtil.getConfigResult(e);
    if (!SNMPUtil.isConfigSuccess(vector)) {
      if (SNMPUtil.isTimeOut(vector)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      } else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vector);
      }
    } else {
      startQueryThread();
    }
    setNormalCursor();
  }

  /**
   * Does not stop an earlier thread; run holds queryLock, not the panel's own lock (which
   * Swing takes too), so a new query waits for the previous one before it clears and fills the
   * table.
   */
  public void startQueryThread() {
    // Clears any earlier stop request. The old thread reference is dropped without being
    // interrupted.
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Interrupting does not end run by itself; run checks isThreadStop only once, before its SNMP
   * query.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null)
      queryThread.interrupt();
    queryThread = null;
  }

  /**
   * Test entry point. It uses the no-argument constructor, so applet stays null, and passes the
   * panel to SNMPUtil.initForTest without calling setProperties or customInit.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("Access Control List");
    frame.setSize(400, 360);
    ACL_Screen acl_Screen = new ACL_Screen();
    frame.getContentPane().add(acl_Screen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(acl_Screen);
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Modify is enabled only when focus arrives with a row already selected, and disabled on focus
   * loss only when no row is selected.
   */
  public void jTable1_focusGained(FocusEvent e) {
    if (jTable1.getSelectedRow() != -1) {
      modifyBtn.setEnabled(true);
    }
  }

  public void jTable1_focusLost(FocusEvent e) {
    if (jTable1.getSelectedRow() == -1) {
      modifyBtn.setEnabled(false);
    }
  }

  /**
   * Needs a selected row. With none, getSelectedRow returns -1 and getValueAt throws before any
   * dialog opens.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    aclDlg.getContentPane().removeAll();
    String slot = "";
    String port = "";
    int selectedRow = jTable1.getSelectedRow();
    String ifIndex =
        IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(selectedRow, 1).toString());
    String VPI = jTable1.getValueAt(selectedRow, 2).toString();
    String VCI = jTable1.getValueAt(selectedRow, 3).toString();
    String macAddress = jTable1.getValueAt(selectedRow, 5).toString();
    // The ACL panel gets its own JDialog whose owner is the window of aclDlg; the cast requires
    // UIUtil.getWindow to return a JDialog there.
    final ACL acl =
        new ACL(ifIndex, VPI, VCI, new JDialog((JDialog) UIUtil.getWindow(aclDlg)));
    // Cancel hides the shared dialog, destroys the panel and re-queries, so the table reflects any
    // change made in the editor.
    acl.cancelBtn.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        aclDlg.setVisible(false);
        acl.destroy();
        startQueryThread();
      }
    });
    acl.setProperties(props);
    // null is passed as the applet here, whereas Add passes the screen's applet field.
    acl.customInit(null);
    aclDlg.getContentPane().add(acl);
    aclDlg.pack();
    aclDlg.setTitle("Access Control List");
    UIUtil.centerWindow(aclDlg);
    aclDlg.setVisible(true);
  }

  /**
   * A double-click opens the same editor as Modify for the selected row, so it has the same need
   * for a selected row.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if (e.getClickCount() >= 2) {
      aclDlg.getContentPane().removeAll();
      String slot = "";
      String port = "";
      int selectedRow = jTable1.getSelectedRow();
      String ifIndex =
          IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(selectedRow, 1).toString());
      String VPI = jTable1.getValueAt(selectedRow, 2).toString();
      String VCI = jTable1.getValueAt(selectedRow, 3).toString();
      String macAddress = jTable1.getValueAt(selectedRow, 5).toString();
      final ACL acl =
          new ACL(ifIndex, VPI, VCI, new JDialog((JDialog) UIUtil.getWindow(aclDlg)));
      acl.cancelBtn.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          aclDlg.setVisible(false);
          startQueryThread();
        }
      });
      acl.setProperties(props);
      acl.customInit(null);
      aclDlg.getContentPane().add(acl);
      aclDlg.pack();
      aclDlg.setTitle("Access Control List");
      UIUtil.centerWindow(aclDlg);
      aclDlg.setVisible(true);
    }
  }

  /**
   * The export data is a Vector whose first element holds the column names, followed by each table
   * row Vector in order, including values of a hidden VLAN column.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    
    dlg.addExportHeader("Title", "Access Control List");
    dlg.addDefaultExportHeader(props);
    DefaultTableModel tModel = (DefaultTableModel) jTable1.getModel();
    Vector data = tModel.getDataVector();
    Vector realData = new Vector();
    Vector columnName = new Vector();
    for (int i = 0; i < tModel.getColumnCount(); i++) {
      columnName.add(tModel.getColumnName(i));
    }
    realData.add(0, columnName);
    for (int i = 0; i < data.size(); i++) {
      realData.add(i + 1, data.get(i));
    }
    dlg.setExportData(realData);
    dlg.setVisible(true);
  }

  /**
   * Commits through a CommitDialog built on the same ParameterObject; commit runs before destroy.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this), this.applet);
    commitDlg.setParameterObject(po);
    commitDlg.commit();
    commitDlg.destroy();
  }

  /**
   * Reachable only with a single port chosen, since Add is disabled for <All>. The first PVC of
   * that port supplies the VPI and VCI.
   */
  public void addBtn_actionPerformed(ActionEvent e) {
    aclDlg.getContentPane().removeAll();
    String VPI = "", VCI = "";
    String Index =
        IfIndex.SSPtoIfIndex("1", jComboBox2.getSelectedIndex() + 1 + "",
            jComboBox3.getSelectedIndex() + "");
    // Reads two columns under the port's ifIndex; the first result row gives VPI at [0] and VCI at
    // [1].
    String[] column =
        {".1.3.6.1.4.1.3646.1300.101.11.1.1.1." + Index,
            ".1.3.6.1.4.1.3646.1300.101.11.1.1.2." + Index};
    try {
      Object obj = miniDslamUtil.queryValues(column, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // If the port has no PVC rows, a warning is shown and no editor opens.
      if (obj == null || obj instanceof SnmpNull) {
        JOptionPane.showConfirmDialog(UIUtil.getFrame(ACL_Screen.this),
            "This port hasn't PVC!", "ACL", -1, 2, null);
        return;
      }
      SnmpVarBind[][] snmpVar = (SnmpVarBind[][]) obj;
      VPI = snmpVar[0][0].getVariable().toString();
      VCI = snmpVar[0][1].getVariable().toString();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    final ACL acl = new ACL(Index, VPI, VCI, new JDialog((JDialog) UIUtil.getWindow(aclDlg)));
    acl.cancelBtn.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        aclDlg.setVisible(false);
        startQueryThread();
      }
    });
    acl.setProperties(props);
    acl.customInit(applet);
    aclDlg.getContentPane().add(acl);
    aclDlg.pack();
    aclDlg.setTitle("Access Control List");
    UIUtil.centerWindow(aclDlg);
    aclDlg.setVisible(true);
  }

  /**
   * Enter on an enabled button acts as a click; the key handlers below do the same for their own
   * buttons.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
      refreshBtn.doClick();
    }
  }

  void addBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()) {
      addBtn.doClick();
    }
  }

  void modifyBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
      modifyBtn.doClick();
    }
  }

  void commitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
      commitBtn.doClick();
    }
  }

  void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
      exportBtn.doClick();
    }
  }
}
