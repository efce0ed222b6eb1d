/*
 * Reads the receive and transmit counters of one GE port in a single SNMP request and lists them
 * in six rows. customInit fills the port combo from the DEVICE_TYPE property given to
 * setProperties and starts the first worker; each port change or Refresh starts another through
 * startQueryThread. run clears the table, queries, fills the rows and re-enables the controls.
 * Export copies the header and rows to the export dialog with the port added.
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
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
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
 * Trunk (GE) port performance statistics: the IF-MIB counters of the GE port chosen in jComboBox2,
 * one row per counter with its receive and transmit value. The counters are the ones the trunk
 * port performance chart polls; GE ports have interface indexes 21 upwards. The AM0022 and AM0032
 * have four GE ports, the AM0021 and AM0031 two.
 */
public class PortTrunkPortPM_Screen extends JPanel implements CustomInterface, Runnable {

  /**
   * Null until setProperties; customInit copes with null, Export passes it on as given.
   */
  Properties props = null;
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  /**
   * The worker started last; stopQueryThread interrupts it and clears the field.
   */
  private Thread queryThread = null;
  /**
   * Read by run once, after its query returns.
   */
  boolean isThreadStop = false;

  /** Counter names, and the receive and transmit IF-MIB columns read for each (ifIndex appended). */
  private static final String[] COUNTERS = { "Octets", "Unicast Packets", "Multicast Packets",
      "Broadcast Packets", "Discards", "Errors" };
  /**
   * COUNTERS, RX_OIDS and TX_OIDS must keep the same length and order: run sends them as receive,
   * transmit pairs and reads the answers back by those positions.
   */
  private static final String[] RX_OIDS = { ".1.3.6.1.2.1.2.2.1.10.", ".1.3.6.1.2.1.2.2.1.11.",
      ".1.3.6.1.2.1.31.1.1.1.2.", ".1.3.6.1.2.1.31.1.1.1.3.", ".1.3.6.1.2.1.2.2.1.13.",
      ".1.3.6.1.2.1.2.2.1.14." };
  private static final String[] TX_OIDS = { ".1.3.6.1.2.1.2.2.1.16.", ".1.3.6.1.2.1.2.2.1.17.",
      ".1.3.6.1.2.1.31.1.1.1.4.", ".1.3.6.1.2.1.31.1.1.1.5.", ".1.3.6.1.2.1.2.2.1.19.",
      ".1.3.6.1.2.1.2.2.1.20." };

  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  Border border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JComboBox jComboBox2 = new JComboBox();
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  JButton refreshBtn = new JButton();
  JButton exportBtn = new JButton();

  public PortTrunkPortPM_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public PortTrunkPortPM_Screen(Applet applet) {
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
    jLabel1.setText("Port:");
    jComboBox2.setMinimumSize(new Dimension(80, 22));
    jComboBox2.setPreferredSize(new Dimension(80, 22));
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new PortTrunkPortPM_Screen_refreshBtn_actionAdapter(this));
    refreshBtn.addKeyListener(new PortTrunkPortPM_Screen_refreshBtn_keyAdapter(this));
    exportBtn.setText("Export");
    exportBtn.addActionListener(new PortTrunkPortPM_Screen_exportBtn_actionAdapter(this));
    exportBtn.addKeyListener(new PortTrunkPortPM_Screen_exportBtn_keyAdapter(this));
    this.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jLabel1, null);
    jPanel3.add(jComboBox2, null);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(exportBtn, null);

    jTable1.setModel(new DefaultTableModel(new String[] { "Counter", "Receive", "Transmit" }, 0) {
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
   * Also locks the port combo, so no other port can be picked while a query runs.
   */
  public void setBtnState(boolean b) {
    refreshBtn.setEnabled(b);
    exportBtn.setEnabled(b);
    jComboBox2.setEnabled(b);
  }

  public void clearScreen() {
    ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    // "11" or "12" gives four entries, any other value or no properties two.
    String type = props == null ? null : props.getProperty("DEVICE_TYPE");
    int ports = ("11".equals(type) || "12".equals(type)) ? 4 : 2;
    for (int i = 1; i <= ports; i++) {
      jComboBox2.addItem("GE" + i);
    }
    // Added after the items, so filling the list starts no query; the first one starts below.
    jComboBox2.addActionListener(new PortTrunkPortPM_Screen_jComboBox2_actionAdapter(this));
    startQueryThread();
  }

  public void destroy() {
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * The previous worker is not stopped here; run itself locks the controls, clears the table and
   * sets the busy cursor on the worker thread.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * If the query returns after this, run sees the flag and returns, leaving table, buttons and
   * cursor as they are.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null)
      queryThread.interrupt();
    queryThread = null;
  }

  /** GE1 is interface 21, GE2 22 and so on. */
  private int getIfIndex() {
    // No selection (-1) is treated as GE1, so the result is never below 21.
    return 21 + Math.max(jComboBox2.getSelectedIndex(), 0);
  }

  /**
   * Runs on the worker thread; all 12 OIDs go in one QUERY_TYPE_MULTI request and the answer is
   * read as an array aligned with the OID order.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    try {
      int ifIndex = getIfIndex();
      // Even positions hold receive and odd positions transmit: for GE2, oids[0] is RX_OIDS[0]
      // followed by 22 and oids[1] TX_OIDS[0] followed by 22.
      String[] oids = new String[COUNTERS.length * 2];
      for (int i = 0; i < COUNTERS.length; i++) {
        oids[2 * i] = RX_OIDS[i] + ifIndex;
        oids[2 * i + 1] = TX_OIDS[i] + ifIndex;
      }
      Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
      if (isThreadStop) {
        return;
      }
      // No answer leaves the table empty; a timeout or a nonzero error code is reported, then the
      // controls are re-enabled below.
      if (obj == null || obj instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else if (miniDslamUtil.getLastErrorCode() != 0)
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
      } else {
        SnmpVar[] values = (SnmpVar[]) obj;
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        for (int i = 0; i < COUNTERS.length; i++) {
          model.addRow(new Object[] { COUNTERS[i], text(values, 2 * i), text(values, 2 * i + 1) });
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached after success, an error or an exception, but not after a stop.
    setBtnState(true);
    setNormalCursor();
  }

  /**
   * Blank for a position the answer lacks or a null value, so a short answer still gives six rows.
   */
  private String text(SnmpVar[] values, int i) {
    return (i < values.length && values[i] != null) ? values[i].toString() : "";
  }

  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setTitle("Trunk Performance Statistics");
    f.setSize(600, 480);
    PortTrunkPortPM_Screen screen = new PortTrunkPortPM_Screen();
    f.getContentPane().add(screen);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    SNMPUtil.initForTest(screen);
  }

  public void jComboBox2_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Adds the selected port as an extra header; the data is the column names followed by the
   * model's own row vectors.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    dlg.addExportHeader("Title", "Trunk Performance Statistics");
    dlg.addDefaultExportHeader(props);
    dlg.addExportHeader("Port", String.valueOf(jComboBox2.getSelectedItem()));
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

  /** Enter on a focused button clicks it. */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
      refreshBtn.doClick();
  }

  void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
      exportBtn.doClick();
  }
}
