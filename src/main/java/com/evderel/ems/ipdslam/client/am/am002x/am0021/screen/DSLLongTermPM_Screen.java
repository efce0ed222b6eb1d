/*
 * Reads the daily ADSL counters of one port over SNMP and shows them in two read-only tables, one
 * per line end. setProperties must run before customInit, which picks the starting slot and port,
 * hooks both combo boxes and starts the first query; Refresh and every later slot or port change
 * start another. Each query runs run() on a new background thread that disables the controls,
 * clears both tables, builds the ifIndex and fills the ATU-C table, then the ATU-R table, through
 * query(). Export copies both tables into an ExportDialog, and destroy stops the thread before
 * releasing the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * xDSL long-term performance of one port: the current and previous 1-day counters of the ATU-C
 * (adslAtucPerfDataTable) and ATU-R (adslAturPerfDataTable) ends of the ADSL-LINE-MIB, for the
 * slot and port chosen on the screen (row index ifIndex = slot * 100 + port).
 */
public class DSLLongTermPM_Screen extends JPanel implements CustomInterface, Runnable {

  /**
   * Device parameters from setProperties. customInit reads cardIndex and portIndex from them, and
   * the export header is built from them.
   */
  Properties props = null;
  /**
   * Carries props to the SNMP helper; customInit hands it over through setParameterObject.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * SNMP helper created in jbInit. Every read goes through it, and it holds the last error code
   * and string that are shown on failure.
   */
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and cleared by startQueryThread. query checks it after the SNMP call
   * returns, so a stopped query writes nothing to the tables.
   */
  boolean isThreadStop = false;

  /**
   * Column prefixes of the two per-end tables. query appends a column number from the row tables,
   * then a dot and the ifIndex.
   */
  private static final String ATUC = ".1.3.6.1.2.1.10.94.1.1.6.1.";
  private static final String ATUR = ".1.3.6.1.2.1.10.94.1.1.7.1.";
  /** ATU-C rows: name, current 1-day column, previous 1-day column. */
  private static final Object[][] ATUC_ROWS = { { "Time Elapsed / Monitored (sec)", "16", "23" },
      { "LOFS", "17", "24" }, { "LOSS", "18", "25" }, { "LOLS", "19", "26" }, { "LPRS", "20", "27" },
      { "ES", "21", "28" }, { "Inits", "22", "29" } };
  /** ATU-R rows: name, current 1-day column, previous 1-day column. */
  private static final Object[][] ATUR_ROWS = { { "Time Elapsed / Monitored (sec)", "12", "17" },
      { "LOFS", "13", "18" }, { "LOSS", "14", "19" }, { "LPRS", "15", "20" }, { "ES", "16", "21" } };

  BorderLayout borderLayout1 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  GridLayout gridLayout1 = new GridLayout(2, 1);
  Border border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JComboBox slotCb = new JComboBox();
  JComboBox portCb = new JComboBox();
  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  MultiColorTable jTable2 = new MultiColorTable();
  JButton refreshBtn = new JButton();
  JButton exportBtn = new JButton();

  public DSLLongTermPM_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public DSLLongTermPM_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(gridLayout1);
    jPanel2.setBorder(border1);
    jPanel3.setBorder(border1);
    jPanel3.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jLabel1.setText("Slot:");
    jLabel2.setText("Port:");
    slotCb.setPreferredSize(new Dimension(80, 22));
    portCb.setPreferredSize(new Dimension(80, 22));
    // Fourteen slots and 48 ports. The selected index plus one is the slot or port number passed
    // on to build the ifIndex.
    for (int i = 1; i <= 14; i++) {
      slotCb.addItem(new Card(i));
    }
    for (int i = 1; i <= 48; i++) {
      portCb.addItem(new Port(i));
    }
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        startQueryThread();
      }
    });
    exportBtn.setText("Export");
    exportBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        exportBtn_actionPerformed(e);
      }
    });
    jScrollPane1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), "ATU-C"));
    jScrollPane2.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), "ATU-R"));
    this.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jLabel1, null);
    jPanel3.add(slotCb, null);
    jPanel3.add(jLabel2, null);
    jPanel3.add(portCb, null);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1);
    jPanel1.add(jScrollPane2);
    jScrollPane1.getViewport().add(jTable1, null);
    jScrollPane2.getViewport().add(jTable2, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(exportBtn, null);
    // Both tables get the same three read-only columns. Export replaces the first column's name
    // with the line end's name.
    initTable(jTable1);
    initTable(jTable2);
    UIUtil.setAllComponentFont(this);

    // The helper is made with the applet the constructor received, which stays null for the
    // no-argument constructor. customInit supplies the parameters later.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
  }

  private void initTable(MultiColorTable table) {
    table.setModel(new DefaultTableModel(new String[] { "Counter", "Current 1-Day", "Previous 1-Day" }, 0) {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Locked for the whole query, so Refresh or a selection change cannot start another query from
   * these controls meanwhile. run unlocks them at the end.
   */
  public void setBtnState(boolean b) {
    refreshBtn.setEnabled(b);
    exportBtn.setEnabled(b);
    slotCb.setEnabled(b);
    portCb.setEnabled(b);
  }

  /**
   * Setting the row count to zero empties both tables. run calls it first, so rows from the
   * previous port do not remain.
   */
  public void clearScreen() {
    ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
  }

  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Starts on the card and port the chassis had selected ("00" or none means 1).
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    // props must already be set, because getProperty is called here before index. The one-based
    // result minus one is the combo position; for example, portIndex "7" selects the seventh item.
    slotCb.setSelectedIndex(index(props.getProperty("cardIndex"), slotCb.getItemCount()) - 1);
    portCb.setSelectedIndex(index(props.getProperty("portIndex"), portCb.getItemCount()) - 1);
    // The listeners are attached only after the initial selection is set. That way, setting the
    // selection does not fire a query on top of the explicit one below.
    ActionListener requery = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        startQueryThread();
      }
    };
    slotCb.addActionListener(requery);
    portCb.addActionListener(requery);
    startQueryThread();
  }

  /**
   * Turns a one-based property into a valid position. With max 14, "5" gives 5. "00" and "15" are
   * out of range, and null or other text makes parseInt throw, so all of these give 1.
   */
  private int index(String value, int max) {
    try {
      int i = Integer.parseInt(value);
      return (i < 1 || i > max) ? 1 : i;
    } catch (Exception e) {
      return 1;
    }
  }

  public void destroy() {
    // Listeners are removed first. The stop flag is then set before the helper's resources are
    // released, so a query still in flight discards its answer instead of filling the tables.
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Clears the stop flag and runs run() on a new thread each time it is called.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread() {
    // The flag is what query and run test once the SNMP call comes back. Dropping the reference
    // means the next start creates a new thread.
    isThreadStop = true;
    if (queryThread != null)
      queryThread.interrupt();
    queryThread = null;
  }

  public void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    try {
      // Slot and port are the one-based combo positions, and the first argument is fixed at "1".
      // Under the class formula, slot 3 and port 5 give ifIndex 305.
      String ifIndex = IfIndex.SSPtoIfIndex("1", String.valueOf(slotCb.getSelectedIndex() + 1),
          String.valueOf(portCb.getSelectedIndex() + 1));
      // The ATU-R end is read only when the ATU-C read succeeded. A timeout therefore produces one
      // dialog rather than two, and a stop request skips the second query.
      if (query(ATUC, ATUC_ROWS, ifIndex, jTable1)) {
        query(ATUR, ATUR_ROWS, ifIndex, jTable2);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached after a success, a failure or a caught exception, so the controls and cursor come
    // back in each of these cases.
    setBtnState(true);
    setNormalCursor();
  }

  /** Reads one end's counters into its table; false when the query failed (the error is shown). */
  private boolean query(String base, Object[][] rows, String ifIndex, MultiColorTable table) {
    // The OIDs are interleaved two per row: index 2i holds the current-day column and 2i+1 the
    // previous-day column. For ATU-C LOFS (row 1), that is base+"17."+ifIndex at 2 and
    // base+"24."+ifIndex at 3. Seven ATU-C rows give 14 OIDs, and five ATU-R rows give 10.
    String[] oids = new String[rows.length * 2];
    for (int i = 0; i < rows.length; i++) {
      oids[2 * i] = base + rows[i][1] + "." + ifIndex;
      oids[2 * i + 1] = base + rows[i][2] + "." + ifIndex;
    }
    // One multi-value get covers every OID of this end. The result is read by position, in the
    // same interleaved order.
    Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
    // The screen was stopped meanwhile, so return without touching the table or showing an error.
    if (isThreadStop)
      return false;
    // On a TIMEOUT the time-out text is shown; otherwise the helper's last error string is shown,
    // if there is one. With neither, nothing is shown, but false is still returned.
    if (obj == null || obj instanceof SnmpNull) {
      if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      else if (miniDslamUtil.getLastErrorString() != null)
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
      return false;
    }
    SnmpVar[] values = (SnmpVar[]) obj;
    DefaultTableModel model = (DefaultTableModel) table.getModel();
    for (int i = 0; i < rows.length; i++) {
      // Each row is the counter name, then the values at positions 2i and 2i+1.
      model.addRow(new Object[] { rows[i][0], text(values, 2 * i), text(values, 2 * i + 1) });
    }
    return true;
  }

  /**
   * A position past the returned array, or a null value, gives an empty cell instead of an
   * exception.
   */
  private String text(SnmpVar[] values, int i) {
    return (i < values.length && values[i] != null) ? values[i].toString() : "";
  }

  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setTitle("xDSL Long-term Performance");
    f.setSize(600, 480);
    DSLLongTermPM_Screen screen = new DSLLongTermPM_Screen();
    f.getContentPane().add(screen);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    SNMPUtil.initForTest(screen);
  }

  /**
   * The export starts with the title, the default headers and the selected slot and port. Each
   * line end then adds a heading row, whose first cell is the end's name in place of "Counter"
   * followed by the two column names, and then that table's rows. After a full query this is the
   * ATU-C heading and 7 rows, then the ATU-R heading and 5 rows.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    dlg.addExportHeader("Title", "xDSL Long-term Performance");
    dlg.addDefaultExportHeader(props);
    dlg.addExportHeader("Port", slotCb.getSelectedItem() + " / " + portCb.getSelectedItem());
    Vector data = new Vector();
    MultiColorTable[] tables = { jTable1, jTable2 };
    String[] ends = { "ATU-C", "ATU-R" };
    for (int t = 0; t < tables.length; t++) {
      DefaultTableModel model = (DefaultTableModel) tables[t].getModel();
      Vector title = new Vector();
      title.add(ends[t]);
      for (int i = 1; i < model.getColumnCount(); i++) {
        title.add(model.getColumnName(i));
      }
      data.add(title);
      // getDataVector yields the model's rows as row vectors, which are appended after their
      // heading.
      data.addAll(model.getDataVector());
    }
    dlg.setExportData(data);
    dlg.setVisible(true);
  }
}
