/*
 * Writes one multicast channel setting to a range of ports of a slot and shows the slot's
 * channels. After setProperties, customInit selects the slot, widens the port range to all 48
 * ports and starts run() on a background thread, which reloads the profile list and then the
 * slot's channel rows; Refresh and slot changes do the same. Submit builds a single SNMP set with
 * six values per port. Its outcome reaches setResult, registered as the config listener in jbInit,
 * which reports failures and starts another reload. Commit is delegated to a CommitDialog, and
 * destroy stops the thread before releasing the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

/**
 * Fast provision of the multicast channel of many xDSL ports at once: one VPI/VCI, VLAN, channel
 * limit, multicast service profile and status written to every port from..to of a slot. It uses
 * the multicast channel table of the Multicast Channel screen (<enterprise>.5.2.1, columns 1..6 =
 * VPI, VCI, VLAN, channel limit, profile name, admin status, indexed by the port's ifIndex) and
 * the profile names of <enterprise>.5.3.2.1.2; the enterprise subtree is the device type's.
 */
public class DSLMulticastChannelFastProvision_Screen extends JPanel implements CustomInterface,
    Runnable, ConfigResultListener {

  /**
   * Device parameters. entOid reads DEVICE_TYPE from them, and customInit reads cardIndex.
   */
  Properties props = null;
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * SNMP helper used for the reads and for the fast-provision set. It also delivers the set
   * results to setResult.
   */
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and cleared by startQueryThread. run tests it after the profile walk
   * and before filling the channel table.
   */
  boolean isThreadStop = false;

  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  XYLayout xYLayout1 = new XYLayout();
  Border border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel cfgPanel = new JPanel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JComboBox slotCb = new JComboBox();
  JComboBox fromPortCb = new JComboBox();
  JComboBox toPortCb = new JComboBox();
  /**
   * Filled by run from the profile name walk. Submit refuses to send while it has no selection.
   */
  JComboBox profileCb = new JComboBox();
  NumberJSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1, "VPI");
  NumberJSpinner vciSpin = new NumberJSpinner(35, 32, 65535, 1, "VCI");
  NumberJSpinner vlanidSpin = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
  NumberJSpinner countSpin = new NumberJSpinner(1, 1, 16, 1, "Channel Limit");
  /**
   * The button group keeps one status chosen. Submit writes 1 for Enable and 2 for Disable into
   * the status column.
   */
  JRadioButton enableRadio = new JRadioButton();
  JRadioButton disableRadio = new JRadioButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();

  public DSLMulticastChannelFastProvision_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public DSLMulticastChannelFastProvision_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    cfgPanel.setBorder(new TitledBorder(border1, "Fast Provision"));
    cfgPanel.setLayout(xYLayout1);
    jPanel1.setBorder(new TitledBorder(border1, "Multicast Channels of the Slot"));
    jPanel1.setLayout(borderLayout2);
    jPanel2.setBorder(border1);
    jLabel1.setText("Slot:");
    jLabel2.setText("From Port:");
    jLabel3.setText("To Port:");
    jLabel4.setText("VPI:");
    jLabel5.setText("VCI:");
    jLabel6.setText("VLAN ID:");
    jLabel7.setText("Channel Limit:");
    jLabel8.setText("Multicast Service Profile:");
    jLabel9.setText("Status:");
    // The slot combo holds 14 cards and each port combo 48 ports. The selected index plus one is
    // the number used for the ifIndex.
    for (int i = 1; i <= 14; i++) {
      slotCb.addItem(new Card(i));
    }
    for (int i = 1; i <= 48; i++) {
      fromPortCb.addItem(new Port(i));
      toPortCb.addItem(new Port(i));
    }
    enableRadio.setText("Enable");
    disableRadio.setText("Disable");
    buttonGroup1.add(enableRadio);
    buttonGroup1.add(disableRadio);
    enableRadio.setSelected(true);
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
    cfgPanel.add(jLabel1, new XYConstraints(20, 12, -1, -1));
    cfgPanel.add(slotCb, new XYConstraints(110, 8, 90, -1));
    cfgPanel.add(jLabel2, new XYConstraints(220, 12, -1, -1));
    cfgPanel.add(fromPortCb, new XYConstraints(300, 8, 80, -1));
    cfgPanel.add(jLabel3, new XYConstraints(400, 12, -1, -1));
    cfgPanel.add(toPortCb, new XYConstraints(460, 8, 80, -1));
    cfgPanel.add(jLabel4, new XYConstraints(20, 44, -1, -1));
    cfgPanel.add(vpiSpin, new XYConstraints(110, 40, 90, -1));
    cfgPanel.add(jLabel5, new XYConstraints(220, 44, -1, -1));
    cfgPanel.add(vciSpin, new XYConstraints(300, 40, 80, -1));
    cfgPanel.add(jLabel6, new XYConstraints(400, 44, -1, -1));
    cfgPanel.add(vlanidSpin, new XYConstraints(460, 40, 80, -1));
    cfgPanel.add(jLabel7, new XYConstraints(20, 76, -1, -1));
    cfgPanel.add(countSpin, new XYConstraints(110, 72, 90, -1));
    cfgPanel.add(jLabel8, new XYConstraints(220, 76, -1, -1));
    cfgPanel.add(profileCb, new XYConstraints(380, 72, 160, -1));
    cfgPanel.add(jLabel9, new XYConstraints(20, 108, -1, -1));
    cfgPanel.add(enableRadio, new XYConstraints(110, 104, -1, -1));
    cfgPanel.add(disableRadio, new XYConstraints(200, 104, -1, -1));
    this.add(cfgPanel, BorderLayout.NORTH);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(submitBtn, null);
    jPanel2.add(commitBtn, null);
    // Seven read-only columns: the port, the first five channel columns as text, and the status
    // shown as Enable or Disable.
    jTable1.setModel(new DefaultTableModel(new String[] { "Port", "VPI", "VCI", "VLAN ID",
        "Channel Limit", "Profile Name", "Status" }, 0) {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    UIUtil.setAllComponentFont(this);

    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    // Registers this screen as the receiver of set results, which is how submit learns the
    // outcome.
    miniDslamUtil.setConfigResultListener(this);
  }

  /** Enterprise subtree of the device type in props: 1 AM0021, 2 AM0031, 11 AM0022, 12 AM0032. */
  private String entOid() {
    // With no props or no DEVICE_TYPE, the AM0021 subtree is used. A DEVICE_TYPE that is not
    // numeric makes parseInt throw NumberFormatException.
    String type = props == null ? null : props.getProperty("DEVICE_TYPE");
    return type == null ? IPDSLAMConstants.DeviceTypeConstants.AM0021_SYSOID
        : IPDSLAMConstants.DeviceTypeConstants.getSysOID(Integer.parseInt(type));
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Only the three buttons and the slot combo are locked while a query or set is pending. The
   * port, profile and value fields stay editable.
   */
  public void setBtnState(boolean b) {
    refreshBtn.setEnabled(b);
    submitBtn.setEnabled(b);
    commitBtn.setEnabled(b);
    slotCb.setEnabled(b);
  }

  /**
   * Drops every table row, so each run starts from an empty table.
   */
  public void clearScreen() {
    ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    // A cardIndex that is missing or not numeric (so parseInt throws), or that lies outside 1..14,
    // falls back to slot 1. For example, "00" parses to 0 and becomes 1.
    int slot = 1;
    try {
      slot = Integer.parseInt(props.getProperty("cardIndex"));
    } catch (Exception e) {
      slot = 1;
    }
    if (slot < 1 || slot > slotCb.getItemCount())
      slot = 1;
    slotCb.setSelectedIndex(slot - 1);
    // To Port defaults to the last entry, so the initial range covers ports 1 to 48.
    toPortCb.setSelectedIndex(toPortCb.getItemCount() - 1);
    // Attached after the initial selection is set, so that selection does not start a query
    // besides the explicit one below.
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
    // Clears the stop flag and starts a new thread running run() each time it is called.
    isThreadStop = false;
    queryThread = new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread() {
    // Interrupts the thread and sets the flag that run checks between its walks. The reference is
    // dropped so the next start builds a new thread.
    isThreadStop = true;
    if (queryThread != null)
      queryThread.interrupt();
    queryThread = null;
  }

  /** Reloads the profile names and the multicast channels of the selected slot. */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    try {
      // The enterprise subtree depends on DEVICE_TYPE, so it is looked up on every run rather than
      // fixed once.
      String ent = entOid();
      String profileCol = ent + ".5.3.2.1.2";
      // Walks the profile name column. The names come from each row's index, not from the returned
      // values.
      Object obj = miniDslamUtil.queryValues(new String[] { profileCol }, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // A stop request ends the run here, before the combo or the table is touched.
      if (isThreadStop)
        return;
      if (obj == null || obj instanceof SnmpNull) {
        showQueryError();
      } else {
        // The previous choice is kept so a refresh does not reset the profile. If that name is
        // gone, setSelectedItem changes nothing on a non-editable combo, so the first added name
        // stays selected.
        Object selected = profileCb.getSelectedItem();
        profileCb.removeAllItems();
        SnmpVarBind[][] rows = (SnmpVarBind[][]) obj;
        // base counts the sub-identifiers of the column OID; when the OID starts with a dot,
        // substring(1) drops it so split yields no empty first part. Each id after those is one
        // character: a row ending in 65.66 becomes "AB".
        int base = profileCol.substring(1).split("\\.").length;
        for (int i = 0; i < rows.length; i++) {
          // The profile name is the row index, one character per sub-identifier.
          int[] ids = rows[i][0].getObjectID().toIntArray();
          StringBuffer name = new StringBuffer();
          for (int j = base; j < ids.length; j++)
            name.append((char) ids[j]);
          profileCb.addItem(name.toString());
        }
        if (selected != null)
          profileCb.setSelectedItem(selected);

        // Columns 1 to 6 of the channel table are walked together, so each returned row holds one
        // binding per column, in that order.
        String[] cols = new String[6];
        for (int c = 0; c < 6; c++)
          cols[c] = ent + ".5.2.1." + (c + 1);
        obj = miniDslamUtil.queryValues(cols, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        // This walk runs only after the profile walk succeeded. If it fails, or a stop was
        // requested, the table simply stays empty.
        if (!isThreadStop && obj != null && !(obj instanceof SnmpNull)) {
          int slot = slotCb.getSelectedIndex() + 1;
          rows = (SnmpVarBind[][]) obj;
          DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
          for (int i = 0; i < rows.length; i++) {
            int[] ids = rows[i][0].getObjectID().toIntArray();
            // The walk returns channels of every slot, so rows are filtered here. For example,
            // ifIndex 305 gives 305 / 100 = 3 and is shown only when slot 3 is selected.
            int ifIndex = ids[ids.length - 1];
            if (ifIndex / 100 != slot)
              continue;
            Object[] row = new Object[7];
            row[0] = IfIndex.IfIndextoS_P(String.valueOf(ifIndex));
            // Cells 1 to 5 take VPI through profile name as text. A row with fewer bindings leaves
            // the remaining cells null.
            for (int c = 0; c < 5 && c < rows[i].length; c++)
              row[c + 1] = rows[i][c].getVariable().toString();
            // Admin status 1 shows as Enable. Any other value, or a missing sixth column, shows
            // Disable.
            row[6] = (rows[i].length > 5 && "1".equals(rows[i][5].getVariable().toString())) ? "Enable" : "Disable";
            model.addRow(row);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Controls and cursor return after a success, a query error or a caught exception.
    setBtnState(true);
    setNormalCursor();
  }

  /**
   * On a TIMEOUT the time-out text is shown; otherwise the last error string is shown. If there is
   * no error string, nothing is shown.
   */
  private void showQueryError() {
    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
          "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
    else if (miniDslamUtil.getLastErrorString() != null)
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
  }

  /**
   * Writes the same multicast channel to every port from..to of the slot, in one request. A port
   * range given backwards or no profile chosen shows a warning and sends nothing.
   */
  public void submitBtn_actionPerformed(ActionEvent e) {
    // The combo positions plus one are the port numbers. The range must not run backwards, which
    // the next check enforces.
    int from = fromPortCb.getSelectedIndex() + 1;
    int to = toPortCb.getSelectedIndex() + 1;
    if (from > to) {
      JOptionPane.showMessageDialog(UIUtil.getWindow(this), "From Port shouldn't be greater than To Port!",
          "Multicast Channel Fast Provision", JOptionPane.WARNING_MESSAGE);
      return;
    }
    // No selection happens when the list is empty, for example when no profile walk has succeeded
    // yet or the walk returned no rows.
    if (profileCb.getSelectedItem() == null) {
      JOptionPane.showMessageDialog(UIUtil.getWindow(this), "The profile hasn't been selected!",
          "Multicast Channel Fast Provision", JOptionPane.WARNING_MESSAGE);
      return;
    }
    String ent = entOid();
    String slot = String.valueOf(slotCb.getSelectedIndex() + 1);
    // Each of the count ports gets six OIDs and six values in matching positions: port from+p uses
    // indices p*6 to p*6+5 for columns 1 to 6. From 3 to 5 gives count 3 and 18 bindings, with
    // port 4 at indices 6 to 11.
    int count = to - from + 1;
    String[] oids = new String[count * 6];
    SnmpVar[] vars = new SnmpVar[count * 6];
    for (int p = 0; p < count; p++) {
      String ifIndex = IfIndex.SSPtoIfIndex("1", slot, String.valueOf(from + p));
      for (int c = 0; c < 6; c++)
        oids[p * 6 + c] = ent + ".5.2.1." + (c + 1) + "." + ifIndex;
      // Every port receives the same values. Each spinner value goes through toString and parseInt
      // into an SnmpInt.
      vars[p * 6] = new SnmpInt(Integer.parseInt(vpiSpin.getValue().toString()));
      vars[p * 6 + 1] = new SnmpInt(Integer.parseInt(vciSpin.getValue().toString()));
      vars[p * 6 + 2] = new SnmpInt(Integer.parseInt(vlanidSpin.getValue().toString()));
      vars[p * 6 + 3] = new SnmpInt(Integer.parseInt(countSpin.getValue().toString()));
      vars[p * 6 + 4] = new SnmpString(profileCb.getSelectedItem().toString());
      vars[p * 6 + 5] = new SnmpInt(enableRadio.isSelected() ? 1 : 2);
    }
    // After a send that does not throw, the controls stay locked. They are unlocked when setResult
    // starts the reload, whose run re-enables them.
    setBusyCursor();
    setBtnState(false);
    try {
      miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Multicast Channel Fast Provision");
    } catch (Exception ex) {
      ex.printStackTrace();
      setBtnState(true);
      setNormalCursor();
    }
  }

  public void setResult(ConfigResultEvent event) {
    // Receives the outcome of the set. Only failures are shown: a timeout with its own message,
    // and other errors through showSingleConfigResult.
    Vector v = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(v)) {
      if (SNMPUtil.isTimeOut(v))
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
      else
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
    }
    // Re-reads the table so it shows what the device now holds.
    startQueryThread();
    setNormalCursor();
  }

  public void commitBtn_actionPerformed(ActionEvent e) {
    // The dialog is built on this screen's frame and given the same parameters. commit and then
    // destroy are called on it at once; nothing here reloads the table.
    CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
    commitDialog.setParameterObject(po);
    commitDialog.commit();
    commitDialog.destroy();
  }

  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setTitle("Multicast Channel Fast Provision");
    f.setSize(640, 520);
    DSLMulticastChannelFastProvision_Screen screen = new DSLMulticastChannelFastProvision_Screen();
    f.getContentPane().add(screen);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    SNMPUtil.initForTest(screen);
  }
}
