/*
 * Shows, for one selected slot and port, multicast channel entries read from a device over SNMP in
 * a read-only table. The constructor lays out the panel; setProperties must come before
 * customInit, which reads cardIndex and portIndex from the stored properties, hands the parameter
 * object to the SNMP helper, preselects the combos and starts the first query. Every later slot or
 * port change and every Refresh starts a new thread whose synchronized run clears the table, reads
 * the device's IGMP mode and refills the rows. The isThreadStop flag, shared with stopQueryThread,
 * is checked before each table query, and Export copies the column names and rows into an export
 * dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.IfIndex;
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
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class MulticastChannelStatus_Screen
    extends JPanel
    implements CustomInterface, Runnable {

  /**
   * Stored by setProperties; customInit parses cardIndex and portIndex from it and the export
   * header is built from it, so it has to be set before either runs.
   */
  Properties props = null;
  /**
   * Filled from the same properties in setProperties and handed to the SNMP helper in customInit,
   * so the helper only gets the parameters after both calls.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * Every SNMP request of this screen goes through this helper, and its last error code and error
   * string decide which error dialog is shown after a failed query.
   */
  private SNMPUtil miniDslamUtil = null;
  private int cardIndex;
  private int portIndex;
  /**
   * Only the most recently started query thread is kept, so stopQueryThread can interrupt only
   * that one and not any earlier thread still waiting or running.
   */
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and cleared by startQueryThread; the table query methods test it once
   * before sending their request, so a request already sent still completes and fills the table.
   */
  boolean isThreadStop = false;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JButton exportBtn = new JButton();
  JButton refreshBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JComboBox slotCb = new JComboBox();
  JComboBox portCb = new JComboBox();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  Font font1 = new Font("SansSerif", Font.PLAIN, 12);
  Font font2 = new Font("SansSerif", Font.PLAIN, 12);
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
      new Color(148, 145, 140));
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
      new Color(148, 145, 140));
  FlowLayout flowLayout1 = new FlowLayout();
  JLabel jLabel3 = new JLabel();
  JComboBox shelfCb = new JComboBox();

  /**
   * Without an applet the SNMP helper is built from a null applet; main uses this form.
   */
  public MulticastChannelStatus_Screen() {
    try {
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  } //MulticastChannelStatus_Screen

  public MulticastChannelStatus_Screen(Applet _applet) {
    // Stored before jbInit runs because jbInit builds the SNMP helper from this field.
    applet = _applet;
    try {
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  } //MulticastChannelStatus_Screen

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel2.setLayout(borderLayout2);
    jLabel2.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel2.setText("Port: ");
    jPanel1.setLayout(flowLayout1);
    exportBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    exportBtn.addKeyListener(new
        com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.
        MulticastChannelStatus_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new
        com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.
        MulticastChannelStatus_Screen_jButton2_actionAdapter(this));
    refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    refreshBtn.addKeyListener(new
        com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.
        MulticastChannelStatus_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new
        com.evderel.ems.ipdslam.client.am.am003x.am0032.screen.
        MulticastChannelStatus_Screen_refreshBtn_actionAdapter(this));
    jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
    slotCb.setFont(new java.awt.Font("SansSerif", 0, 12));
    slotCb.setMinimumSize(new Dimension(100, 24));
    slotCb.setPreferredSize(new Dimension(100, 24));
    // Four slot entries, 1 to 4, so a slot's combo index is its number minus one; customInit and
    // every query rely on that mapping.
    for (int i = 1; i < 5; i++) {
      slotCb.addItem(new Card(i));
    }
    portCb.setFont(new java.awt.Font("SansSerif", 0, 12));
    portCb.setMinimumSize(new Dimension(100, 24));
    portCb.setPreferredSize(new Dimension(100, 24));
    // Forty-eight port entries, 1 to 48, with the same rule: combo index plus one is the port
    // number.
    for (int i = 1; i < 49; i++) {
      portCb.addItem(new Port(i));
    }
    jPanel1.setBorder(border1);
    jPanel2.setBorder(border2);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jLabel3.setText("Shelf: ");
    shelfCb.setPreferredSize(new Dimension(100, 24));
    shelfCb.addItem("1");
    // Shelf is fixed at 1 and disabled; customInit later hides it, and the ifIndex lookups always
    // pass shelf "1".
    shelfCb.setEnabled(false);
    shelfCb.setMinimumSize(new Dimension(100, 24));
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel3, BorderLayout.SOUTH);
    exportBtn.setText("Export");
    refreshBtn.setText("Refresh");
    jLabel1.setText("Slot: ");
    jPanel3.add(refreshBtn);
    jPanel3.add(exportBtn);
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jLabel3);
    jPanel1.add(shelfCb);
    jPanel1.add(jLabel1, null);
    jPanel1.add(slotCb, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(portCb, null);
    initTableHeader(jTable1);
    UIUtil.setAllComponentFont(this);
    // Built last, from whatever the applet field holds after the constructor.
    miniDslamUtil = new SNMPUtil(applet);
  } //jbInit

  /*----------------------------------------------------------------------------*/
  void initTableHeader(JTable mTable) {
    // The model starts with no columns; igmpSnoopUI or igmpProxyUI set the headers once the IGMP
    // mode is known, and the override makes every cell read-only.
    mTable.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int col) {
        return false;
      }
    });
  }

  /*-------------------------------------------------------------------------------*/

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Only Refresh and Export are toggled while a query runs; the slot and port combos stay usable
   * and each change starts another thread.
   */
  public void setBtnState(boolean _state) {
    refreshBtn.setEnabled(_state);
    exportBtn.setEnabled(_state);

  }

  /**
   * Drops all rows but keeps the current headers, so the running row number built from the row
   * count restarts at 1 for each query.
   */
  public void clearScreen() {
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);

  }

  /*--------------------------------------------------------------------------------*/
  public void setProperties(java.util.Properties input) {
    props = input;
    po.setParameters(input);
  } //setProperties

  public void customInit(Applet applet) {
    shelfCb.setVisible(false);
    jLabel3.setVisible(false);
    miniDslamUtil.setParameterObject(po);
    // Both properties must be present and numeric, otherwise parseInt throws before any listener
    // is added or query started.
    cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
    portIndex = Integer.parseInt(props.getProperty("portIndex"));
    // A value in range selects that value minus one, for example cardIndex 3 selects index 2;
    // anything else falls back to the first entry.
    if ( (cardIndex >= 1) && (cardIndex <= 4)) {
      slotCb.setSelectedIndex(cardIndex - 1);
    }
    else {
      slotCb.setSelectedIndex(0);
    }
    if ( (portIndex >= 1) && (portIndex <= 48)) {
      portCb.setSelectedIndex(portIndex - 1);
    }
    else {
      portCb.setSelectedIndex(0);
    }
    // Listeners are added only after the preselection, so the setSelectedIndex calls above start
    // no query and the first query is the one started at the end.
    slotCb.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        startQueryThread();
      }
    });
    portCb.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        startQueryThread();
      }
    });
    startQueryThread();

  } //customInit

  public void destroy() {
    stopQueryThread();
  }

  /*------------------------------------------------------------------------------*/
  public void startQueryThread() {
    // Clearing the flag lets queries run again after destroy; the previous thread is not stopped,
    // and because run is synchronized on this panel the new thread waits until the old one
    // returns.
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  } //startQueryThread

  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  } //stopQueryThread

  /**
   * Reads the value as a bit string, most significant bit first, and returns the positions of the
   * set bits counted from 0 across all bytes; bytes 0x41 0x80 give positions 1, 7 and 8.
   */
  public Vector parseAllPort(SnmpVar input) {
    System.out.println("parse ports");
    Vector v = new Vector(); //ports which have joined the multicast group
    int mask[] = {
        0x80,
        0x40,
        0x20,
        0x10,
        0x08,
        0x04,
        0x02,
        0x01};

    byte[] bytes = input.toBytes();
    int counter = 0;
    for (int i = 0; i < bytes.length; i++) {
      for (int j = 0; j < mask.length; j++) {
        // Masking and dividing by the same mask gives 1 exactly when that bit is set, also for the
        // top bit of a negative byte, because the 0x80 mask keeps only that bit after sign
        // extension.
        if ( (bytes[i] & mask[j]) / mask[j] == 1) {
          Integer port = new Integer(counter);
          System.out.println(port);
          v.add(port);
        }
        counter++;
      }
    }
    return v;
  }

  public void getIGMPSnoopInfo() {
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.100.3.1.4.1.3"};
    System.out.println(oids[0]);
    try {
      if (isThreadStop) {
        return;
      }
      Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // With no result it shows a timeout or the helper's error text; it returns only when the
      // helper has an error string, otherwise execution goes past this block and a null result
      // adds no rows.
      if ( (result == null) || (result instanceof SnmpNull)) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
        }
        refreshBtn.setEnabled(true);
        if (miniDslamUtil.getLastErrorString() != null) {
          return;
        }
      }
      SnmpVarBind[][] binds = (SnmpVarBind[][]) result;
      if ( (binds != null) && (binds.length > 0)) {
        int[] oid;
        for (int i = 0; i < binds.length; i++) {
          // The base OID has 14 parts, so the row index starts at oid[14], which is shown as the
          // VLAN, and oid[15] to oid[20] are the six group MAC bytes printed in hex.
          oid = binds[i][0].getObjectID().toIntArray();
          System.out.println(binds[i][0].getVariable());
          Vector v = parseAllPort(binds[i][0].getVariable());
          for (int j = 0; j < v.size(); j++) {
            Integer mPort = (Integer) v.get(j);
            // Bit positions count 48 ports per slot: position 50 gives slot 50/48+1 = 2 and port
            // 50%48+1 = 3, so the row reads LC2-3 and is kept only if slot 2 and port 3 are
            // selected.
            int port = mPort.intValue() % 48 + 1;
            int slot = mPort.intValue() / 48 + 1;
            System.out.println("LC" + slot + ", " + "Port " + port);

            if ( (slot == slotCb.getSelectedIndex() + 1)
                && (port == portCb.getSelectedIndex() + 1)) {
              String[] row = new String[4];
              // One-based row number taken from the current row count, valid because run clears
              // the table first.
              row[0] = "" + (jTable1.getRowCount() + 1);
              row[1] = new StringBuffer().append("LC").append(slot).append("-").append(port).
                  toString();
              row[2] = Integer.toHexString(oid[15]) + ":" +
                  Integer.toHexString(oid[16]) + ":" +
                  Integer.toHexString(oid[17]) + ":" +
                  Integer.toHexString(oid[18]) + ":" +
                  Integer.toHexString(oid[19]) + ":" +
                  Integer.toHexString(oid[20]);
              row[3] = "" + oid[14];
              if (row != null) {
                ( (DefaultTableModel) jTable1.getModel()).addRow(row);
              }
            }
          }
        }
      }
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

  }

  public void getIGMPProxyInfo() {
    // The ifIndex of shelf 1 and the selected slot and port is appended to the base OID, and only
    // returned rows whose OID still starts with that prefix are kept.
    String ifIndex = IfIndex.SSPtoIfIndex("1", slotCb.getSelectedIndex() + 1 + "",
                                          portCb.getSelectedIndex() + 1 + "");
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.100.14.6.1.2." + ifIndex};
    System.out.println(oids[0]);
    try {
      if (isThreadStop) {
        return;
      }
      Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if ( (result == null) || (result instanceof SnmpNull)) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
        }
        refreshBtn.setEnabled(true);
        setNormalCursor();
        if (miniDslamUtil.getLastErrorString() != null) {
          return;
        }
      }
      SnmpVarBind[][] binds = (SnmpVarBind[][]) result;

      if ( (binds != null) && (binds.length > 0)) {
        for (int i = 0; i < binds[0].length; i++) {
          System.out.println("State:" + binds[i][0]);
          if (binds[0][i].getObjectID().toString().startsWith(oids[0])) {
            String[] row = new String[4];
            int[] oid = binds[i][0].getObjectID().toIntArray();
            row[0] = "" + (jTable1.getRowCount() + 1);
            row[1] = IfIndex.IfIndextoS_P(String.valueOf(oid[13]));
            // The base OID has 13 parts, so oid[13] is the ifIndex and oid[14] to oid[17] form the
            // dotted channel address.
            row[2] = oid[14] + "." + oid[15] + "." + oid[16] + "." + oid[17];
            if (binds[i][0].getVariable().toString().equals("0")) {
              row[3] = "Idle";
            }
            else if (binds[i][0].getVariable().toString().equals("1")) {
              row[3] = "Poll";
            }
            else if (binds[i][0].getVariable().toString().equals("2")) {
              row[3] = "Active";
            }

            ( (DefaultTableModel) jTable1.getModel()).addRow(row);

          }

        }

      }
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

  }

  /**
   * Reads one scalar, the IGMP mode, as an int; run treats 1 and 2 as proxy mode and 3 as both
   * functions disabled, and a null or SnmpNull result, an empty array or a non-numeric value all
   * give -1.
   */
  public int getSystemManageIgmp() {
    Object result = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.1.16.3.1.0",
                                              SNMPUtil.QUERY_TYPE_MULTI);
    if ( (result == null) || (result instanceof SnmpNull)) {
      return -1;
    }
    SnmpVar[] var = (SnmpVar[]) result;
    if (var.length == 0 || var[0] == null) {
      return -1;
    }
    // A non-numeric value from the device is treated as a failed query.
    try {
      return Integer.parseInt(var[0].toString());
    }
    catch (NumberFormatException e) {
      return -1;
    }
  }

  /**
   * Nothing in this class turns the slot and port combos back on after this, and the dialog blocks
   * the calling thread until it is dismissed.
   */
  public void showIGMPDisabledStatus() {
    slotCb.setEnabled(false);
    portCb.setEnabled(false);
    refreshBtn.setEnabled(false);
    exportBtn.setEnabled(false);
    JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                                  "Both IGMP Snooping and IGMP proxy functions are disabled!",
                                  "Multicast Channel Status",
                                  JOptionPane.DEFAULT_OPTION,
                                  JOptionPane.WARNING_MESSAGE,
                                  null);
    setNormalCursor();
  }

  /**
   * Used when the mode read gives -1: shows the timeout or error text, then re-enables only
   * Refresh so the user can retry, while Export stays disabled.
   */
  public void showTimeoutStatus() {
    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
      SNMPUtil.showStatus(UIUtil.getFrame(this),
                          "Query Result",
                          "Time out. Maybe device is unreachable or SNMP community is read only.",
                          JOptionPane.ERROR_MESSAGE);
    }
    else if (miniDslamUtil.getLastErrorString() != null) {
      SNMPUtil.showStatus(UIUtil.getFrame(this),
                          "Query Result",
                          miniDslamUtil.getLastErrorString(),
                          JOptionPane.ERROR_MESSAGE);
    }
    refreshBtn.setEnabled(true);
    setNormalCursor();
  }

  /**
   * Four headers, matching the four cells getIGMPSnoopInfo builds for each row.
   */
  public void igmpSnoopUI() {
    String[] columnNames = {
        "No.",
        "Slot-Port",
        "Multicast Group MAC",
        "VLAN"};
    ( (DefaultTableModel) jTable1.getModel()).setColumnIdentifiers(columnNames);

  }

  /**
   * Six headers, matching the six cells getIGMPProxyInfo0 builds for each row.
   */
  public void igmpProxyUI() {
    String[] columnNames = {
        "No.",
        "Slot-Port",
        "Multicast Channel",
        "Client IP",
        "Client MAC",
        "State"};
    ( (DefaultTableModel) jTable1.getModel()).setColumnIdentifiers(columnNames);
  }

  /**
   * Query thread body: busy cursor and disabled buttons, clear the table, read the IGMP mode, then
   * fill the proxy table. On the -1 and 3 paths it returns before re-enabling the buttons. It is
   * synchronized, so queries from quick changes of slot or port run one after another.
   */
  public synchronized void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    int i = getSystemManageIgmp();
    System.out.println("Get System Manage Igmp:" + i);
    if (i == -1) {
      showTimeoutStatus();
      return;
    }
    else if (i == 3) {
      showIGMPDisabledStatus();
      return;
    }
    else if (i == 1) {
      igmpProxyUI();
      System.out.println("IGMP Proxy");
      getIGMPProxyInfo0();
    }
    else if (i == 2) {
      igmpProxyUI();
      System.out.println("IGMP Proxy");
      getIGMPProxyInfo0();
    }
    // Any other mode, such as 0, skips the table query, so the cleared table keeps whatever
    // headers it had and both buttons are enabled again.
    setBtnState(true);
    setNormalCursor();

  }

  /**
   * Walks the whole proxy table with two columns per row and keeps only rows whose first index
   * part is the selected port's ifIndex; column 0 is shown as the client MAC and column 1 as the
   * state.
   */
  public void getIGMPProxyInfo0() {
    String ifIndex = IfIndex.SSPtoIfIndex("1", slotCb.getSelectedIndex() + 1 + "",
                                          portCb.getSelectedIndex() + 1 + "");
    System.out.println(ifIndex);
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.100.14.6.1.3",
        ".1.3.6.1.4.1.3646.1300.100.14.6.1.4"};
    try {
      if (isThreadStop) {
        return;
      }
      Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if ( (result == null) || (result instanceof SnmpNull)) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
        }
        refreshBtn.setEnabled(true);
        setNormalCursor();
        if (miniDslamUtil.getLastErrorString() != null) {
          return;
        }
      }
      SnmpVarBind[][] binds = (SnmpVarBind[][]) result;

      if ( (binds != null) && (binds.length > 0)) {
        for (int i = 0; i < binds.length; i++) {
          // Both base OIDs have 13 parts, so oid[13] is the ifIndex, oid[14] to oid[17] the
          // channel address and oid[18] to oid[21] the client IP.
          int[] oid = binds[i][0].getObjectID().toIntArray();
          // only rows of the selected port's ifIndex
          if (ifIndex.equals("" + (oid[13]))) {
            String[] row = new String[6];
            row[0] = "" + (jTable1.getRowCount() + 1);
            row[1] = IfIndex.IfIndextoS_P(String.valueOf(oid[13]));
            row[2] = oid[14] + "." + oid[15] + "." + oid[16] + "." + oid[17];
            row[3] = oid[18] + "." + oid[19] + "." + oid[20] + "." + oid[21];
            row[4] = getMacAddress(binds[i][0].getVariable().toString());
            // Values 0, 1 and 2 map to Idle, Poll and Active; any other value leaves the State
            // cell null.
            if (binds[i][1].getVariable().toString().equals("0")) {
              row[5] = "Idle";
            }
            else if (binds[i][1].getVariable().toString().equals("1")) {
              row[5] = "Poll";
            }
            else if (binds[i][1].getVariable().toString().equals("2")) {
              row[5] = "Active";
            }

            ( (DefaultTableModel) jTable1.getModel()).addRow(row);

          }

        }

      }
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

  }

  /**
   * Turns each char of the value's string form into lower-case hex, padded to two digits and
   * joined by colons, so chars 0x00 0x1A 0xFF give "00:1a:ff"; chars above 0xFF give longer
   * groups, and null or empty input gives "".
   */
  public String getMacAddress(String arg) {
    if (arg == null || arg.equals("")) {
      return "";
    }
    String tmp = "";
    char[] mac = arg.toCharArray();
    for (int i = 0; i < arg.length(); i++) {
      String h = "" + Integer.toHexString( (int) mac[i]);
      if (h.length() == 1) {
        h = "0" + h;
      }
      tmp += h + ":";
    }
    // Drops the colon left after the last group.
    if (tmp.length() > 0)
      return tmp.substring(0, tmp.length() - 1);
    return "";
  }

  /*---------------------------------------------------------------------------*/
  public static void main(String[] args) {
    // Runs the panel in its own frame, built without an applet, and passes it to
    // SNMPUtil.initForTest.
    JFrame frame = new JFrame();
    frame.setTitle("Multicast Channel Status List");
    frame.setSize(600, 480);
    MulticastChannelStatus_Screen myScreen = new
        MulticastChannelStatus_Screen();
    frame.getContentPane().add(myScreen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(myScreen);
  }

  /*----------------------------------------------------------------------------*/
  public void jButton2_actionPerformed(ActionEvent e) {
    // The dialog gets a title header and the default headers from props, then a list whose first
    // entry is the column names and whose later entries are the table rows in model order.
    ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    dlg.addExportHeader("Title", "Multicast Channel Status");
    dlg.addDefaultExportHeader(props);
    DefaultTableModel dtm = ( (DefaultTableModel) jTable1.getModel());
    Vector data = dtm.getDataVector();
    Vector exportData = new Vector();
    Vector title = new Vector();
    for (int i = 0; i < dtm.getColumnCount(); i++) {
      title.add(dtm.getColumnName(i));
    }
    exportData.add(0, title);
    for (int i = 0; i < data.size(); i++) {
      exportData.add(i + 1, data.get(i));
    }

    dlg.setExportData(exportData);
    dlg.setVisible(true);

  } //end of jButton2_actionPerformed

  /**
   * Starts a new query with whatever slot and port are currently selected.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  void refreshBtn_keyReleased(KeyEvent e) {
    // Enter on the focused Refresh button acts as a click only while it is enabled, so Enter
    // cannot start a query while run has the buttons disabled.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
      refreshBtn.doClick();
    }
  }

  void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
      exportBtn.doClick();
    }
  }
}
