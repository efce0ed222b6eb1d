/*
 * Reads the planned and online board type of every slot in one multi-row SNMP query on a
 * background thread, then rebuilds the table and the parallel rowIndexes list. Clicking a row
 * copies its planned type into typeCb, and the combo index picks the module code from typeCodes()
 * that Submit writes for that one slot. Submit disables the buttons; the outcome comes back
 * through setResult, which reports failures and starts a new query. entOid() and typeCodes() both
 * read DEVICE_TYPE from props and fall back to AM0021 values until setProperties supplies them;
 * customInit starts the first query.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Set Card Board Type: the planned board type of each slot, next to the board type online. A row
 * is chosen in the table, its planned type in the combo box, and Submit writes it.
 *
 * The board table is the one Board Setting uses, <enterprise>.1.11.1 indexed by the slot's
 * physical index: column 1 the planned type, column 2 the online type, both module codes of
 * IPDSLAMConstants.ModuleConstants (1 = none). The enterprise subtree and the module codes are the
 * device type's.
 */
public class CardType_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  /**
   * Set by setProperties; while it is null, entOid() and typeCodes() use the AM0021 subtree and
   * codes.
   */
  Properties props = null;
  /**
   * Connection parameters filled from props, handed to the SNMP helper in customInit and to
   * CommitDialog on Commit.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * Built in jbInit with this screen as its ConfigResultListener; destroy releases its resources.
   */
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and read by run once the query returns, so a result that arrives after
   * a stop is dropped.
   */
  boolean isThreadStop = false;

  /** Board choices; their module codes come from typeCodes(). */
  private static final String[] TYPES = { "None", "Network Board", "ADSL AnnexA Board", "SHDSL Board",
      "ADSL AnnexB Board" };

  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  Border border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel1 = new JLabel();
  /**
   * Item order must match typeCodes(): the selected index chooses the module code written on
   * Submit.
   */
  JComboBox typeCb = new JComboBox(TYPES);
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();
  /** Physical index of each table row, in row order. */
  private Vector rowIndexes = new Vector();

  /**
   * Leaves applet null; that null is passed to SNMPUtil in jbInit and to CommitDialog on Commit.
   */
  public CardType_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public CardType_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Puts the combo box on top, the table in the centre and the buttons at the bottom, installs a
   * model that refuses all edits, and creates the SNMP helper; every constructor runs it, so
   * miniDslamUtil exists before customInit.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    jPanel2.setBorder(border1);
    jPanel3.setBorder(border1);
    jPanel3.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jLabel1.setText("Planned Type:");
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        startQueryThread();
      }
    });
    submitBtn.setText("Submit");
    submitBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        submitBtn_actionPerformed(e);
      }
    });
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        commitBtn_actionPerformed(e);
      }
    });
    jTable1.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        jTable1_mouseClicked(e);
      }
    });
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jLabel1, null);
    jPanel3.add(typeCb, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(submitBtn, null);
    jPanel2.add(commitBtn, null);
    // Only run adds rows, and the cells cannot be edited, so a planned type can change only
    // through typeCb and Submit.
    jTable1.setModel(new DefaultTableModel(new String[] { "Slot", "Planned Type", "Online Type" }, 0) {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    UIUtil.setAllComponentFont(this);

    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Null when props is absent or has no DEVICE_TYPE entry.
   */
  private String deviceType() {
    return props == null ? null : props.getProperty("DEVICE_TYPE");
  }

  /** Enterprise subtree of the device type in props: 1 AM0021, 2 AM0031, 11 AM0022, 12 AM0032. */
  private String entOid() {
    String type = deviceType();
    // DEVICE_TYPE must be numeric text: for example "12" selects getSysOID(12), and a missing
    // value selects the AM0021 subtree.
    return type == null ? IPDSLAMConstants.DeviceTypeConstants.AM0021_SYSOID
        : IPDSLAMConstants.DeviceTypeConstants.getSysOID(Integer.parseInt(type));
  }

  /**
   * Module codes of TYPES for the device type. The AM0021, AM0032 and AM0022 codes share offsets
   * from their family base (458759, 468759, 478759); the AM0031 codes are small numbers.
   */
  private int[] typeCodes() {
    String type = deviceType();
    // Type "2" takes the separate AM0031 constants; any other value, null included, derives the
    // codes from a chassis base.
    if ("2".equals(type))
      return new int[] { IPDSLAMConstants.ModuleConstants.noEntity, IPDSLAMConstants.ModuleConstants.am0031CpuModule,
          IPDSLAMConstants.ModuleConstants.am0031AdslModule, IPDSLAMConstants.ModuleConstants.am0031ShdslModule,
          IPDSLAMConstants.ModuleConstants.am0031Adsl_AnnexB_Module };
    int base = "11".equals(type) ? IPDSLAMConstants.ModuleConstants.am0022Chassis : "12".equals(type) ? IPDSLAMConstants.ModuleConstants.am0032Chassis : IPDSLAMConstants.ModuleConstants.am0021Chassis;
    // Example: for type "11", choosing SHDSL Board (index 3) gives am0022Chassis + 13; index 0 is
    // noEntity for every device type.
    return new int[] { IPDSLAMConstants.ModuleConstants.noEntity, base + 3, base + 4, base + 13, base + 18 };
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Turning all three buttons off while a query or set runs stops a second request from being
   * started through them.
   */
  public void setBtnState(boolean b) {
    refreshBtn.setEnabled(b);
    submitBtn.setEnabled(b);
    commitBtn.setEnabled(b);
  }

  /**
   * Clears the table and rowIndexes together so that row numbers keep matching physical indexes.
   */
  public void clearScreen() {
    ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    rowIndexes.clear();
  }

  /**
   * po is filled from the same props, so SNMP calls and commits use these device parameters.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * po is set on the helper here, after setProperties has filled it, and the first query follows.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  /**
   * Listeners are removed and the query marked stopped before the helper's resources are released,
   * so run drops any late result.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Each call starts a new thread; an earlier thread is not stopped here and runs until it ends.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * The flag is set before the interrupt so that run sees it if woken; the thread reference is
   * dropped in both cases.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null)
      queryThread.interrupt();
    queryThread = null;
  }

  /**
   * Runs on queryThread: clears the table, queries both columns row by row, then rebuilds the
   * table and rowIndexes.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    try {
      // The planned column is requested first, so element 0 of each row is the planned type and
      // element 1 the online type, as typeName(rows[i], 0) and typeName(rows[i], 1) expect.
      String[] oids = { entOid() + ".1.11.1.1", entOid() + ".1.11.1.2" };
      Object obj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // A stop during the query leaves the table empty and returns without turning the buttons or
      // cursor back to normal.
      if (isThreadStop)
        return;
      // A timeout gets a fixed message; any other failure shows the helper's error text, and only
      // when that text is not null.
      if (obj == null || obj instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else if (miniDslamUtil.getLastErrorString() != null)
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
      } else {
        SnmpVarBind[][] rows = (SnmpVarBind[][]) obj;
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        for (int i = 0; i < rows.length; i++) {
          // The physical index is the last sub-identifier of the planned-type OID; for example an
          // OID ending in .1.11.1.1.7 gives "7".
          int[] ids = rows[i][0].getObjectID().toIntArray();
          String phyIndex = String.valueOf(ids[ids.length - 1]);
          rowIndexes.add(phyIndex);
          // Slot shows the converted form, while rowIndexes keeps the raw index that Submit
          // appends to the OID.
          model.addRow(new Object[] { IfIndex.PhysicalIndextoS_P(phyIndex), typeName(rows[i], 0),
              typeName(rows[i], 1) });
        }
      }
    } catch (Exception e) {
      // An exception here, for example from a non-numeric value in typeName, stops the loop and
      // keeps the rows already added; the buttons are still re-enabled below.
      e.printStackTrace();
    }
    setBtnState(true);
    setNormalCursor();
  }

  /** The module name of a column; 1 (no entity) shows empty. */
  private String typeName(SnmpVarBind[] row, int k) {
    // A missing column, a null binding or a null value shows as empty instead of throwing.
    if (k >= row.length || row[k] == null || row[k].getVariable() == null)
      return "";
    int code = Integer.parseInt(row[k].getVariable().toString());
    // Example: a value of noEntity (1) returns "", so slots with no board look empty.
    return code == IPDSLAMConstants.ModuleConstants.noEntity ? "" : IPDSLAMConstants.ModuleConstants.moduleToString(code);
  }

  /** Shows the planned type of the clicked slot in the combo box. */
  public void jTable1_mouseClicked(MouseEvent e) {
    // No selected row means nothing to copy into typeCb.
    int row = jTable1.getSelectedRow();
    if (row < 0)
      return;
    String planned = String.valueOf(jTable1.getValueAt(row, 1));
    int[] codes = typeCodes();
    // Index 0 (None) is the default, which also covers empty cells; the loop starts at 1 because
    // codes[0] is noEntity, and a later match replaces an earlier one.
    typeCb.setSelectedIndex(0);
    for (int i = 1; i < codes.length; i++) {
      if (planned.equals(IPDSLAMConstants.ModuleConstants.moduleToString(codes[i])))
        typeCb.setSelectedIndex(i);
    }
  }

  /** Writes the chosen planned type of the selected slot; without a selected slot nothing is sent. */
  public void submitBtn_actionPerformed(ActionEvent e) {
    int row = jTable1.getSelectedRow();
    // The row must also lie within rowIndexes, which run fills in step with the table rows.
    if (row < 0 || row >= rowIndexes.size()) {
      JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Please select a slot!", "Set Card Board Type",
          JOptionPane.WARNING_MESSAGE);
      return;
    }
    // Writes only the planned-type column; for example the row whose index is 7, on the default
    // device, targets the AM0021 subtree + .1.11.1.1.7.
    String oid = entOid() + ".1.11.1.1." + rowIndexes.get(row);
    SnmpVar var = new SnmpInt(typeCodes()[typeCb.getSelectedIndex()]);
    setBusyCursor();
    // The buttons stay off until setResult runs; they come back here only if setValues throws.
    setBtnState(false);
    try {
      miniDslamUtil.setValues(new String[] { oid }, new SnmpVar[] { var }, SNMPUtil.SET_MULTIPLE_VALUE, "Set Card Board Type");
    } catch (Exception ex) {
      ex.printStackTrace();
      setBtnState(true);
      setNormalCursor();
    }
  }

  /**
   * Receives the set outcome because jbInit registers this screen as the helper's
   * ConfigResultListener; success is silent, and in both cases a new query reloads the table so it
   * shows the device's current values.
   */
  public void setResult(ConfigResultEvent event) {
    setBtnState(true);
    Vector v = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(v)) {
      if (SNMPUtil.isTimeOut(v))
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      else
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
    }
    startQueryThread();
    setNormalCursor();
  }

  public void commitBtn_actionPerformed(ActionEvent e) {
    // The dialog needs po before commit and is destroyed straight after it.
    CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
    commitDialog.setParameterObject(po);
    commitDialog.commit();
    commitDialog.destroy();
  }

  /**
   * Runs the screen alone in a frame with no applet and no props, so entOid and typeCodes use the
   * AM0021 values.
   */
  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setTitle("Set Card Board Type");
    f.setSize(500, 400);
    CardType_Screen screen = new CardType_Screen();
    f.getContentPane().add(screen);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    SNMPUtil.initForTest(screen);
  }
}
