/*
 * customInit starts a background query that reads all 64 mapping cells in one multi-value get and
 * writes queue names into the table. Submit turns the edited names back into integers and sends
 * them in one multi-value set. The result of that set arrives later through setResult, which
 * reaches this screen because jbInit registers it as the helper's ConfigResultListener; setResult
 * reports failures and always re-reads the device. getOids builds the OIDs in DSCP order, and both
 * run and Submit rely on array position p matching table row p. Until props is set, every OID uses
 * the AM0021 subtree.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * DiffServ setting: the priority queue each DSCP value (0..63) of an IP packet is put in. One row
 * per DSCP; the queue column is edited with a combo box. Submit writes all 64 mappings, Commit
 * saves the running configuration.
 *
 * The mapping is the column <enterprise>.11.6.1.1.2 indexed by DSCP + 1, the value the queue
 * (0 low, 1 medium, 2 high, 3 highest, as in the IP traffic profiles); the enterprise subtree is
 * the device type's.
 */
public class DiffServSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  /**
   * Source of DEVICE_TYPE for entOid; while it is null, every OID uses the AM0021 subtree.
   */
  Properties props = null;
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * Created in jbInit with this screen registered as its config result listener; released in
   * destroy.
   */
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread; run checks it once, after the query returns, so a result that arrives
   * after destroy is dropped.
   */
  boolean isThreadStop = false;

  /** Queue names in value order. */
  static final String[] QUEUES = { "low", "medium", "high", "highest" };

  /** DSCP values 0..63. */
  static final int DSCPS = 64;

  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  Border border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable();
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();

  public DiffServSetting_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public DiffServSetting_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setBorder(new TitledBorder(border1, "DSCP to Queue"));
    jPanel1.setLayout(borderLayout2);
    jPanel2.setBorder(border1);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        refreshBtn_actionPerformed(e);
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
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(submitBtn, null);
    jPanel2.add(commitBtn, null);

    // Column 0 holds the DSCP as text and cannot be edited; row p is DSCP p, and its queue cell
    // stays empty until a query fills it, which Submit would reject.
    DefaultTableModel model = new DefaultTableModel(new String[] { "DSCP", "Queue" }, 0) {
      public boolean isCellEditable(int row, int column) {
        return column == 1;
      }
    };
    for (int p = 0; p < DSCPS; p++) {
      model.addRow(new Object[] { String.valueOf(p), "" });
    }
    jTable1.setModel(model);
    // The combo editor offers only the QUEUES names, so queueOf can map every edited cell back to
    // a number.
    JComboBox queueCb = new JComboBox(QUEUES);
    jTable1.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(queueCb));
    jTable1.setRowHeight(20);
    UIUtil.setAllComponentFont(this);

    // Registering as config result listener is what routes the outcome of setValues to setResult,
    // the place where Submit's disabled buttons are re-enabled after a set.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /** Enterprise subtree of the device type in props: 1 AM0021, 2 AM0031, 11 AM0022, 12 AM0032. */
  private String entOid() {
    // Null props or a missing DEVICE_TYPE falls back to AM0021; a non-numeric type makes parseInt
    // throw NumberFormatException.
    String type = props == null ? null : props.getProperty("DEVICE_TYPE");
    return type == null ? IPDSLAMConstants.DeviceTypeConstants.AM0021_SYSOID
        : IPDSLAMConstants.DeviceTypeConstants.getSysOID(Integer.parseInt(type));
  }

  private String[] getOids() {
    String[] oids = new String[DSCPS];
    // Example: p 0 gives the prefix plus .11.6.1.1.2.1 and p 63 gives .64; entOid is evaluated
    // again for each of the 64 entries.
    for (int p = 0; p < DSCPS; p++) {
      oids[p] = entOid() + ".11.6.1.1.2." + (p + 1);
    }
    return oids;
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  public void setBtnState(boolean b) {
    refreshBtn.setEnabled(b);
    submitBtn.setEnabled(b);
    commitBtn.setEnabled(b);
  }

  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * setProperties must come first, so the helper and entOid have the device parameters before the
   * first query.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  /**
   * Listeners are removed and the stop flag is raised before resources are released, so a query
   * still in flight drops its result at the isThreadStop check.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  public void startQueryThread() {
    isThreadStop = false;
    queryThread = new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null)
      queryThread.interrupt();
    queryThread = null;
  }

  public void run() {
    setBusyCursor();
    setBtnState(false);
    try {
      // One multi-value get of all 64 OIDs; the reply is read as an SnmpVar array in the same DSCP
      // order.
      Object obj = miniDslamUtil.queryValues(getOids(), SNMPUtil.QUERY_TYPE_MULTI);
      // The screen was stopped while the query was running, so the result is dropped without
      // touching the table.
      if (isThreadStop)
        return;
      // On failure only Refresh is re-enabled, so Submit and Commit stay disabled until a query
      // succeeds.
      if (obj == null || obj instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        refreshBtn.setEnabled(true);
        setNormalCursor();
        return;
      }
      SnmpVar[] values = (SnmpVar[]) obj;
      DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
      // Limited by both counts, so a short reply leaves the remaining rows as they were. Example:
      // value 2 shows high; a value outside 0..3 leaves the cell empty, which Submit then rejects.
      for (int p = 0; p < DSCPS && p < values.length; p++) {
        int q = Integer.parseInt(values[p].toString());
        model.setValueAt((q >= 0 && q < QUEUES.length) ? QUEUES[q] : "", p, 1);
      }
    } catch (Exception e) {
      // A non-integer value ends the loop with an exception; rows written before it keep their new
      // names, and the buttons are still re-enabled below.
      e.printStackTrace();
    }
    setBtnState(true);
    setNormalCursor();
  }

  /**
   * Reverse lookup in QUEUES: medium gives 1, while null, an empty cell or any other text gives
   * -1.
   */
  private int queueOf(Object name) {
    for (int q = 0; q < QUEUES.length; q++) {
      if (QUEUES[q].equals(name))
        return q;
    }
    return -1;
  }

  /**
   * Writes the 64 mappings. A DSCP without a queue shows a warning and nothing is sent.
   */
  public void submitBtn_actionPerformed(ActionEvent e) {
    // Commits the value still held by the combo editor to the model; otherwise the cell being
    // edited would be read with its previous value.
    if (jTable1.isEditing())
      jTable1.getCellEditor().stopCellEditing();
    SnmpVar[] vars = new SnmpVar[DSCPS];
    // All 64 rows are checked before anything is sent, and the warning names the lowest DSCP that
    // has no queue.
    for (int p = 0; p < DSCPS; p++) {
      int q = queueOf(jTable1.getValueAt(p, 1));
      if (q < 0) {
        JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Please select the queue of DSCP " + p + "!",
            "DiffServ Setting", JOptionPane.WARNING_MESSAGE);
        return;
      }
      vars[p] = new SnmpInt(q);
    }
    // The buttons stay disabled until setResult runs, or until setValues throws right away and the
    // catch re-enables them.
    setBusyCursor();
    setBtnState(false);
    try {
      miniDslamUtil.setValues(getOids(), vars, SNMPUtil.SET_MULTIPLE_VALUE, "DiffServ Setting");
    } catch (Exception ex) {
      ex.printStackTrace();
      setBtnState(true);
      setNormalCursor();
    }
  }

  /**
   * Receives the outcome of the set made by submitBtn_actionPerformed; success shows nothing, and
   * in every case a new query reloads the table from the device.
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

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Creates a new CommitDialog on this screen's frame for each click, gives it the same
   * ParameterObject the helper uses, then commits and destroys it, in that order.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
    commitDialog.setParameterObject(po);
    commitDialog.commit();
    commitDialog.destroy();
  }

  /**
   * Standalone harness in a 500x400 frame; with no applet and no setProperties call, entOid uses
   * the AM0021 subtree.
   */
  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setTitle("DiffServ Setting");
    f.setSize(500, 400);
    DiffServSetting_Screen screen = new DiffServSetting_Screen();
    f.getContentPane().add(screen);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    SNMPUtil.initForTest(screen);
  }
}
