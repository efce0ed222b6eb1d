/*
 * Shows the counters of each Ethernet port as a read-only table. A refresh thread queries the
 * counters of one ifIndex at a time and queues the table changes onto the Swing event thread.
 * Reset sends one multi-value SNMP set through snmpUtil, and its answer comes back in setResult,
 * which reports any failure and refreshes again. Both buttons stay disabled while a query or set
 * is pending. setProperties fills po, customInit hands po to snmpUtil and starts the first
 * refresh, and destroy stops the work.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Traffic statistics of the system's Ethernet ports in one table: the in and out counters that
 * PortPfmcMonitor shows for one port, a row for each port. Reset clears the counters of every
 * port through the statistics reset column PortPfmcMonitor writes.
 */
public class SystemStatistics extends JPanel implements CustomInterface, ConfigResultListener {
  /** ifIndexes of the Ethernet ports. */
  private static final int[] ETHERNET_IF_INDEXES = {1, 2};
  /**
   * Counter prefixes that get the ifIndex appended; OIDS[i] fills table column COLUMNS[i + 1], so
   * both arrays keep the same order and OIDS is one entry shorter.
   */
  private static final String[] OIDS = {
      ".1.3.6.1.2.1.2.2.1.10.", ".1.3.6.1.2.1.2.2.1.11.", ".1.3.6.1.2.1.31.1.1.1.2.",
      ".1.3.6.1.2.1.31.1.1.1.3.", ".1.3.6.1.2.1.2.2.1.13.", ".1.3.6.1.2.1.2.2.1.16.",
      ".1.3.6.1.2.1.2.2.1.17.", ".1.3.6.1.2.1.31.1.1.1.4.", ".1.3.6.1.2.1.31.1.1.1.5.",
      ".1.3.6.1.2.1.2.2.1.19."};
  /**
   * reset appends each ifIndex to this prefix and writes 1 there.
   */
  private static final String RESET_OID = ".1.3.6.1.4.1.3646.1300.8.1.6.5.1.2.";
  private static final String[] COLUMNS = {"Port",
      "In Octs", "In Unicast", "In Multicast", "In Broadcast", "In Discarded",
      "Out Octs", "Out Unicast", "Out Multicast", "Out Broadcast", "Out Discarded"};

  /**
   * Null when the panel is built with the no-argument constructor; jbInit passes it to SNMPUtil.
   */
  private Applet applet = null;
  /**
   * Filled by setProperties and given to snmpUtil in customInit before the first query.
   */
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;
  /**
   * Holds only the latest refresh thread, because each refresh replaces it; destroy interrupts
   * that one.
   */
  private Thread refreshThread = null;

  /**
   * No cell is editable, so the table shows only what the last refresh read.
   */
  DefaultTableModel tableModel = new DefaultTableModel(COLUMNS, 0) {
    public boolean isCellEditable(int row, int column) {
      return false;
    }
  };
  JTable jTable1 = new JTable(tableModel);
  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel jPanel1 = new JPanel();
  JButton refreshBtn = new JButton();
  JButton resetBtn = new JButton();

  /**
   * An Exception from jbInit is printed, not thrown.
   */
  public SystemStatistics() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public SystemStatistics(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The buttons reach the *_actionPerformed and *_keyPressed methods through the adapter classes;
   * the SNMPUtil is created last and sends set results to setResult.
   */
  private void jbInit() throws Exception {
    setLayout(new BorderLayout());
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new SystemStatistics_refreshBtn_actionAdapter(this));
    refreshBtn.addKeyListener(new SystemStatistics_refreshBtn_keyAdapter(this));
    resetBtn.setText("Reset");
    resetBtn.addActionListener(new SystemStatistics_resetBtn_actionAdapter(this));
    resetBtn.addKeyListener(new SystemStatistics_resetBtn_keyAdapter(this));
    jTable1.getTableHeader().setReorderingAllowed(false);
    jScrollPane1.getViewport().add(jTable1);
    jPanel1.add(refreshBtn);
    jPanel1.add(resetBtn);
    add(jScrollPane1, BorderLayout.CENTER);
    add(jPanel1, BorderLayout.SOUTH);
    UIUtil.setAllComponentFont(this);

    snmpUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    snmpUtil.setConfigResultListener(this);
  }

  public void setProperties(Properties props) {
    po.setParameters(props);
  }

  /**
   * The parameter object is set before refresh so that the first query already uses po's
   * parameters.
   */
  public void customInit(Applet applet) {
    snmpUtil.setParameterObject(po);
    refresh();
  }

  /**
   * Interrupts a refresh that may still be running, then removes this panel as snmpUtil's config
   * result listener.
   */
  public void destroy() {
    if (refreshThread != null) {
      refreshThread.interrupt();
    }
    snmpUtil.removeConfigResultListener();
  }

  /**
   * Refresh and Reset are switched together, so the buttons cannot start a second query or set
   * while one is pending.
   */
  private void setButtonState(boolean enabled) {
    refreshBtn.setEnabled(enabled);
    resetBtn.setEnabled(enabled);
  }

  /**
   * Reads the counters of every Ethernet port on a background thread, one request per port, and
   * rebuilds the table on the event thread. A timeout shows a message and leaves the rows read so
   * far.
   */
  private void refresh() {
    setButtonState(false);
    refreshThread = new Thread() {
      public void run() {
        setCursor(UIUtil.getBusyCursor());
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            // This task is queued before any addRow, and the event queue runs tasks in order, so
            // the old rows are gone before the new ones arrive.
            tableModel.setRowCount(0);
          }
        });
        // Example: with indexes {1, 2} this sends two requests, and the first asks OIDS[k] + "1"
        // for each k.
        for (int p = 0; p < ETHERNET_IF_INDEXES.length; p++) {
          String[] oids = new String[OIDS.length];
          for (int i = 0; i < OIDS.length; i++) {
            oids[i] = OIDS[i] + ETHERNET_IF_INDEXES[p];
          }
          SnmpVar[] result = (SnmpVar[]) snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
          if (result == null) {
            SNMPUtil.showStatus(UIUtil.getWindow(SystemStatistics.this), "Query Result",
                "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            // Stops at the first port that times out; rows already queued stay and later ports are
            // not queried.
            break;
          }
          // Cells beyond result's length stay null, and a null value becomes an empty string.
          final Object[] row = new Object[COLUMNS.length];
          row[0] = "Ethernet Port " + ETHERNET_IF_INDEXES[p];
          for (int i = 0; i < OIDS.length && i < result.length; i++) {
            row[i + 1] = result[i] == null ? "" : result[i].toString();
          }
          // row is built fresh for each port, so each queued task adds its own row.
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              tableModel.addRow(row);
            }
          });
        }
        // Reached after the loop ends or breaks, so the buttons come back even after a timeout.
        setCursor(UIUtil.getNormalCursor());
        setButtonState(true);
      }
    };
    refreshThread.start();
  }

  /**
   * Writes 1 to the reset column of every Ethernet port in one task; setResult refreshes the
   * table when the device answers.
   */
  private void reset() {
    setButtonState(false);
    setCursor(UIUtil.getBusyCursor());
    String[] oids = new String[ETHERNET_IF_INDEXES.length];
    SnmpVar[] vars = new SnmpVar[ETHERNET_IF_INDEXES.length];
    // oids[p] and vars[p] pair by position; indexes {1, 2} give RESET_OID + "1" and RESET_OID +
    // "2", each with value 1.
    for (int p = 0; p < ETHERNET_IF_INDEXES.length; p++) {
      oids[p] = RESET_OID + ETHERNET_IF_INDEXES[p];
      vars[p] = new SnmpInt(1);
    }
    try {
      // On success the buttons stay off until setResult refreshes; only an exception here restores
      // them at once.
      snmpUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "SystemStatisticsReset");
    } catch (Exception ex) {
      ex.printStackTrace();
      setCursor(UIUtil.getNormalCursor());
      setButtonState(true);
    }
  }

  /**
   * Called with the answer to the reset task; a failure is shown as a timeout or as per-variable
   * results, and the table is refreshed in every case, which also re-enables the buttons.
   */
  public void setResult(ConfigResultEvent event) {
    setCursor(UIUtil.getNormalCursor());
    Vector results = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(results)) {
      if (SNMPUtil.isTimeOut(results)) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      } else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), results);
      }
    }
    refresh();
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    refresh();
  }

  public void resetBtn_actionPerformed(ActionEvent e) {
    reset();
  }

  /**
   * Pressing Enter on a focused, enabled button does the same as clicking it.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
      // The handler does not read the event, so null is passed.
      refreshBtn_actionPerformed(null);
    }
  }

  /**
   * Same Enter rule for the Reset button.
   */
  public void resetBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && resetBtn.hasFocus() && resetBtn.isEnabled()) {
      resetBtn_actionPerformed(null);
    }
  }
}
