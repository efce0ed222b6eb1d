/*
 * Lists the rates of every port of one slot in a read-only table and can export it. After
 * setProperties, customInit selects the starting slot, hooks slotCb and starts the first query;
 * Refresh and every slot change start another. Each query runs run() on a new background thread.
 * That thread walks four rate columns for all ports of the device, keeps the rows whose ifIndex
 * belongs to the selected slot and converts each value with kbps. destroy stops the thread before
 * releasing the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * xDSL port rate status of one line card: for each port of the slot chosen in slotCb the current
 * downstream and upstream rate and the attainable rates, in kbit/s, from the ADSL-LINE-MIB
 * channel and physical tables (rows indexed by the port's ifIndex, slot * 100 + port).
 */
public class DSLRateStatus_Screen extends JPanel implements CustomInterface, Runnable {

  /**
   * Device parameters. customInit reads cardIndex from them, and the export header is built from
   * them.
   */
  Properties props = null;
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * SNMP helper created in jbInit and given its parameters in customInit. It holds the last error
   * shown on failure.
   */
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and cleared by startQueryThread. run tests it right after the walk, so
   * a stopped query leaves the table alone.
   */
  boolean isThreadStop = false;

  /**
   * adslAtucChanCurrTxRate, adslAturChanCurrTxRate, adslAtucCurrAttainableRate and
   * adslAturCurrAttainableRate, walked as one table.
   */
  private String[] queryOIDList = { ".1.3.6.1.2.1.10.94.1.1.4.1.2", ".1.3.6.1.2.1.10.94.1.1.5.1.2",
      ".1.3.6.1.2.1.10.94.1.1.2.1.8", ".1.3.6.1.2.1.10.94.1.1.3.1.8" };

  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  Border border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JComboBox slotCb = new JComboBox();
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  JButton refreshBtn = new JButton();
  JButton exportBtn = new JButton();

  public DSLRateStatus_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public DSLRateStatus_Screen(Applet applet) {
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
    jPanel1.setLayout(borderLayout2);
    jPanel2.setBorder(border1);
    jPanel3.setBorder(border1);
    jPanel3.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jLabel1.setText("Slot:");
    slotCb.setPreferredSize(new Dimension(80, 22));
    // Fourteen slots. The selected index plus one is compared with ifIndex / 100 in run.
    for (int i = 1; i <= 14; i++) {
      slotCb.addItem(new Card(i));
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
    this.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jLabel1, null);
    jPanel3.add(slotCb, null);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(exportBtn, null);
    // Column k+1 shows the value of queryOIDList[k], so these headers must follow the OID order.
    jTable1.setModel(new DefaultTableModel(new String[] { "Port", "Downstream Rate (Kbps)",
        "Upstream Rate (Kbps)", "Downstream Attainable Rate (Kbps)", "Upstream Attainable Rate (Kbps)" }, 0) {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    UIUtil.setAllComponentFont(this);

    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Locked during a query, so Refresh, Export or a slot change cannot act on a half-filled table.
   * run unlocks them at the end.
   */
  public void setBtnState(boolean b) {
    refreshBtn.setEnabled(b);
    exportBtn.setEnabled(b);
    slotCb.setEnabled(b);
  }

  public void clearScreen() {
    ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Starts on the card the chassis had selected (cardIndex; "00" or none means slot 1).
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    // A cardIndex that is missing or not numeric (so parseInt throws), or that lies outside 1..14,
    // falls back to slot 1. For example, "00" becomes 0 and then 1.
    int slot = 1;
    try {
      slot = Integer.parseInt(props.getProperty("cardIndex"));
    } catch (Exception e) {
      slot = 1;
    }
    if (slot < 1 || slot > slotCb.getItemCount())
      slot = 1;
    slotCb.setSelectedIndex(slot - 1);
    // Attached after the initial selection is set, so setting it does not start a query besides
    // the explicit one below.
    slotCb.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        startQueryThread();
      }
    });
    startQueryThread();
  }

  public void destroy() {
    // Listeners are removed, then the stop flag is set, before the helper's resources are
    // released.
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  public void startQueryThread() {
    // Clears the stop flag and runs run() on a new thread each time it is called.
    isThreadStop = false;
    queryThread = new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread() {
    // Interrupts the thread and sets the flag run checks after the walk. The reference is dropped
    // so the next start builds a new thread.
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
      // Read before the walk, so the filter uses the slot that was selected when this query
      // started.
      int slot = slotCb.getSelectedIndex() + 1;
      // A single walk of all four columns. Each returned row is the bindings of one ifIndex, in
      // queryOIDList order.
      Object obj = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // Stopped meanwhile, so no error is shown and no rows are added.
      if (isThreadStop) {
        return;
      }
      // On a TIMEOUT the time-out text is shown; otherwise the last error string is shown, if any.
      // The table stays empty.
      if (obj == null || obj instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else if (miniDslamUtil.getLastErrorString() != null)
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
      } else {
        SnmpVarBind[][] rows = (SnmpVarBind[][]) obj;
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        for (int i = 0; i < rows.length; i++) {
          // The last sub-identifier is the ifIndex, slot * 100 + port.
          int[] ids = rows[i][0].getObjectID().toIntArray();
          int ifIndex = ids[ids.length - 1];
          // Rows of other slots are skipped: ifIndex 1203 gives 1203 / 100 = 12, so it is kept
          // only when slot 12 is selected.
          if (ifIndex / 100 != slot)
            continue;
          Object[] row = new Object[5];
          row[0] = IfIndex.IfIndextoS_P(String.valueOf(ifIndex));
          for (int k = 0; k < 4; k++) {
            row[k + 1] = kbps(rows[i], k);
          }
          model.addRow(row);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Controls and cursor return after a success, a query error or a caught exception.
    setBtnState(true);
    setNormalCursor();
  }

  /** A rate in bit/s shown in kbit/s; a missing column shows empty. */
  private String kbps(SnmpVarBind[] row, int k) {
    // A column past the row's end, or a null binding or value, gives an empty cell. Integer
    // division truncates, so 1536000 gives "1536" and 999 gives "0". A value that is not a whole
    // number is shown unchanged.
    if (k >= row.length || row[k] == null || row[k].getVariable() == null)
      return "";
    try {
      return String.valueOf(Long.parseLong(row[k].getVariable().toString()) / 1000);
    } catch (NumberFormatException e) {
      return row[k].getVariable().toString();
    }
  }

  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setTitle("xDSL Port Rate Status");
    f.setSize(640, 480);
    DSLRateStatus_Screen screen = new DSLRateStatus_Screen();
    f.getContentPane().add(screen);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    SNMPUtil.initForTest(screen);
  }

  /**
   * The export holds the title, the default headers and the slot, then one row of all five column
   * names, then the table rows as shown. An empty table exports only the headers.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    dlg.addExportHeader("Title", "xDSL Port Rate Status");
    dlg.addDefaultExportHeader(props);
    dlg.addExportHeader("Slot", String.valueOf(slotCb.getSelectedItem()));
    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    Vector data = new Vector();
    Vector title = new Vector();
    for (int i = 0; i < model.getColumnCount(); i++) {
      title.add(model.getColumnName(i));
    }
    data.add(title);
    data.addAll(model.getDataVector());
    dlg.setExportData(data);
    dlg.setVisible(true);
  }
}
