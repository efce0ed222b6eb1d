/*
 * Shows the LACP status of two ports, NC-GE1 and NC-GE2, as two read-only tables in a tabbed pane,
 * and lets the user export the selected tab. A background thread, started by customInit or the
 * Refresh button, first queries one administrative-state OID through SNMPUtil. Only if that value
 * is 1 does it query thirteen per-port OIDs for both ports in one request, with suffixes .21 and
 * .22, and write the decoded values into the tables row by row. The query thread, the stop flag
 * and the table models are shared between the Swing handlers and run. setProperties must be called
 * before customInit so that the ParameterObject handed to SNMPUtil is already filled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * The panel itself is the Runnable body of every query thread, and it registers itself in jbInit
 * as SNMPUtil's ConfigResultListener.
 */
public class LACPStatus_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

  /**
   * Filled from the properties in setProperties and handed to SNMPUtil in customInit before the
   * first query.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Stays null when the no-argument constructor is used, and is passed as it is to the SNMPUtil
   * built in jbInit.
   */
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  /**
   * The current query thread; stopQueryThread interrupts it and clears the reference.
   */
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and cleared by startQueryThread; run reads it only after each SNMP
   * query returns, and then leaves without touching the tables.
   */
  private boolean isThreadStop = false;
  /**
   * Kept so the export can add the default header built from these properties.
   */
  private Properties props = null;


  /**
   * Queried first in run: a value of 1 shows Enable and allows the per-port query, and any other
   * value shows Disable.
   */
  private String[] lacpEnableOID = {
      /*1*/".1.3.6.1.4.1.3646.1300.7.13.3.0"
  };

  // queried per port, in the order of the table rows
  private String[] queryOIDList = {
      /*1*/".1.2.840.10006.300.43.1.2.1.1.12",
      /*2*/".1.2.840.10006.300.43.1.2.1.1.2",
      /*3*/".1.2.840.10006.300.43.1.2.1.1.3",
      /*4*/".1.2.840.10006.300.43.1.2.1.1.5",
      /*5*/".1.2.840.10006.300.43.1.2.1.1.15",
      /*6*/".1.2.840.10006.300.43.1.2.1.1.14",
      /*7*/".1.2.840.10006.300.43.1.2.1.1.21",
      /*8*/".1.2.840.10006.300.43.1.2.1.1.7",
      /*9*/".1.2.840.10006.300.43.1.2.1.1.9",
      /*10*/".1.2.840.10006.300.43.1.2.1.1.11",
      /*11*/".1.2.840.10006.300.43.1.2.1.1.19",
      /*12*/".1.2.840.10006.300.43.1.2.1.1.17",
      /*13*/".1.2.840.10006.300.43.1.2.1.1.23"
  };

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JButton exportBtn = new JButton();
  JButton refreshBtn = new JButton();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  Border border2 = BorderFactory.createEtchedBorder(Color.white,
      new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2, "LACP Administrative State");
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  MultiColorTable jTable2 = new MultiColorTable();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JLabel jLabel2 = new JLabel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();

  /**
   * Used by main; applet stays null, so SNMPUtil is built with a null applet.
   */
  public LACPStatus_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the UI and the SNMPUtil only; no query starts until customInit is called.
   */
  public LACPStatus_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Standalone test harness that shows the panel in a frame and then hands it to
   * SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("LACP Status Test");
    frame.setSize(600, 480);
    LACPStatus_Screen customPanel = new LACPStatus_Screen();
    frame.getContentPane().add(customPanel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(customPanel);
  }

  /**
   * Puts the admin-state field on top, the tabbed tables with the flag legend in the middle and
   * the buttons at the bottom, then fills each table with its item rows and creates the SNMPUtil
   * with this panel as its result listener.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel2.setLayout(gridBagLayout3);
    exportBtn.setText("Export");
    // Each button gets a key adapter, so Enter on a focused button fires the same action as a
    // click.
    exportBtn.addKeyListener(new
        LACPStatus_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new
        LACPStatus_Screen_exportBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new
        LACPStatus_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new
        LACPStatus_Screen_refreshBtn_actionAdapter(this));
    jPanel3.setBorder(border1);
    jPanel1.setBorder(border3);
    jPanel1.setLayout(gridBagLayout1);
    jLabel1.setText("Administrative State: ");
    jTextField1.setMinimumSize(new Dimension(150, 24));
    jTextField1.setPreferredSize(new Dimension(150, 24));
    jTextField1.setEditable(false);
    jTextField1.setText("");
    jPanel5.setLayout(borderLayout3);
    jPanel6.setLayout(borderLayout4);
    jPanel4.setBorder(border1);
    jPanel4.setMinimumSize(new Dimension(10, 68));
    jPanel4.setPreferredSize(new Dimension(10, 68));
    jPanel4.setLayout(gridBagLayout2);
    jLabel2.setText("Operation State: ");
    jLabel3.setText("A: Active LACP,  C: Collection Enabled,  D: Distribution Enabled,  E: Expired,");
    jLabel4.setText("F: Defaulted Partner Information,  G: Aggregable,  S: IN_SYNC,  T: Short Timeout");
    jPanel2.setMinimumSize(new Dimension(10, 10));
    jPanel2.setPreferredSize(new Dimension(10, 10));
    jTabbedPane1.setPreferredSize(new Dimension(10, 10));
    jPanel5.setMinimumSize(new Dimension(10, 10));
    jPanel5.setPreferredSize(new Dimension(10, 10));
    jPanel6.setMinimumSize(new Dimension(10, 10));
    jPanel6.setPreferredSize(new Dimension(10, 10));
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel2, BorderLayout.CENTER);
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn);
    jPanel3.add(exportBtn);
    // Tab index 0 is NC-GE1 with jTable1 and index 1 is NC-GE2 with jTable2;
    // exportBtn_actionPerformed picks the table by this index.
    jTabbedPane1.add(jPanel5, "NC-GE1");
    jScrollPane1.getViewport().add(jTable1);
    jTabbedPane1.add(jPanel6, "NC-GE2");
    jScrollPane2.getViewport().add(jTable2);
    jPanel1.add(jLabel1,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                               , GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(10, 20, 10, 20), 0, 0));
    jPanel1.add(jTextField1,
        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                               , GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(10, 20, 10, 0), 0, 0));
    jPanel5.add(jScrollPane1, BorderLayout.CENTER);
    jPanel6.add(jScrollPane2, BorderLayout.CENTER);
    jPanel4.add(jLabel2,
        new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                               , GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(5, 5, 0, 0), 0, 0));
    jPanel4.add(jLabel3,
        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                               , GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(0, 10, 0, 0), 0, 0));
    jPanel4.add(jLabel4,
        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                               , GridBagConstraints.WEST, GridBagConstraints.NONE,
                               new Insets(0, 10, 5, 0), 0, 0));
    // The legend panel sits below the tabbed pane at gridy 1 and stretches only horizontally,
    // while the tabbed pane takes all extra space.
    jPanel2.add(jPanel4,
        new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                               , GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jTabbedPane1,
        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                               , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                               new Insets(0, 0, 0, 0), 0, 0));

    // Both tables need the same thirteen rows, because run writes rows 0 to 12 of each by fixed
    // index.
    initTableHeader(jTable1);
    initTableHeader(jTable2);

    UIUtil.setAllComponentFont(this);
    // Created at the end of jbInit, so it exists before customInit passes it the ParameterObject.
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * initTableHeader
   *
   * @param jTable1 JTable
   */
  void initTableHeader(JTable jTable1) {
    // The anonymous model returns false from isCellEditable, so users cannot edit cells, while run
    // still writes them through setValueAt.
    jTable1.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int r, int c) {
        return false;
      }
    });
    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    model.addColumn("Item");
    model.addColumn("Current Status");
    // Row order must match queryOIDList, because run writes the nth value of each port into row n;
    // for example, the thirteenth OID fills Partner Operation State.
    String[] itemNames = {
        "Aggregator ID",
        "Actor System Priority",
        "Actor System ID",
        "Actor Key",
        "Actor Port Priority",
        "Actor Port ID",
        "Actor Operation State",
        "Partner System Priority",
        "Partner System ID",
        "Partner Key",
        "Partner Port Priority",
        "Partner Port ID",
        "Partner Operation State"
    };
    Object[] data = null;
    for (int i = 0; i < itemNames.length; i++) {
      model.addRow(new String[] {itemNames[i], ""});
    }
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Turned off for the whole of run, so the buttons cannot start another query or export tables
   * that are still being filled.
   */
  public void setBtnState(boolean enable) {
    refreshBtn.setEnabled(enable);
    exportBtn.setEnabled(enable);
  }

  /**
   * Blanks only column 1 of every row and keeps the item names, so a query that fails or finds
   * LACP disabled leaves empty status cells.
   */
  public void clearScreen() {
    DefaultTableModel model;
    model = (DefaultTableModel) jTable1.getModel();
    for (int i = 0; i < model.getRowCount(); i++) {
      model.setValueAt("", i, 1);
    }
    model = (DefaultTableModel) jTable2.getModel();
    for (int i = 0; i < model.getRowCount(); i++) {
      model.setValueAt("", i, 1);
    }
  }

  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Must follow setProperties: it hands the filled ParameterObject to SNMPUtil, then starts the
   * first query.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  /**
   * Stops the query thread when the screen is torn down.
   */
  public void destroy() {
    stopQueryThread();
  }

  /**
   * Clears the stop flag first, so an earlier stop does not cut the new run short.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Sets the flag and interrupts; run returns at its next isThreadStop check, after the pending
   * query comes back.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Writes each byte as two lowercase hex digits joined by colons: the byte -1 becomes 255 after
   * adding 256, giving quotient 15 and remainder 15, so "ff"; the bytes {0, 26} give "00:1a"; an
   * empty array gives "".
   */
  public String bytesToMacAddress(byte[] byteData) {
    int quotient = 0;
    String strData = "";
    for (int i = 0; i < byteData.length; i++) {
      int intData = Integer.parseInt(Byte.toString(byteData[i]));
      if (intData < 0) {
        intData += 256;
      }
      quotient = intData / 16;
      strData += Integer.toHexString(quotient) +
          Integer.toHexString(intData - quotient * 16);
      if (i != byteData.length - 1) {
        strData += ":";
      }
    }
    return strData;
  }

  /**
   * statusByteToString
   *
   * @param ActorOperState byte[]
   * @return String
   */
  public String statusByteToString(byte[] ActorOperState) {
    String statusData = "";
    // Reads the first byte as 0 to 255, writes it in binary and parses those digits as a decimal
    // int, so each decimal digit holds one bit; for example, 61 becomes 111101. An empty array
    // throws ArrayIndexOutOfBoundsException.
    int statusValue = Integer.parseInt(Integer.toBinaryString(Integer.parseInt(
        Byte.toString(ActorOperState[0])) & 0xFF));
    // The units digit is bit 0 (A), the tens digit bit 1 (T), and so on up to the eighth digit,
    // bit 7 (E); 111101 gives "A, G, S, C, D".
    if ( (statusValue % 10 / 1) == 1) {
      statusData += "A, ";
    }
    if ( (statusValue % 100 / 10) == 1) {
      statusData += "T, ";
    }
    if ( (statusValue % 1000 / 100) == 1) {
      statusData += "G, ";
    }
    if ( (statusValue % 10000 / 1000) == 1) {
      statusData += "S, ";
    }
    if ( (statusValue % 100000 / 10000) == 1) {
      statusData += "C, ";
    }
    if ( (statusValue % 1000000 / 100000) == 1) {
      statusData += "D, ";
    }
    if ( (statusValue % 10000000 / 1000000) == 1) {
      statusData += "F, ";
    }
    if ( (statusValue % 100000000 / 10000000) == 1) {
      statusData += "E, ";
    }

    // Drops the trailing separator; when no bit is set the result stays the empty string.
    if (statusData.endsWith(", ")) {
      statusData = statusData.substring(0, statusData.length() - 2);
    }
    return statusData;
  }

  /**
   * priorityToHexString
   *
   * @param p int
   * @return String
   */
  public String priorityToHexString(int p) {
    String hexString = "0x";
    // Pads the hex digits to at least four: 32768 gives "0x8000" and 1 gives "0x0001"; values of
    // five or more digits, such as 65536 giving "0x10000", are kept whole.
    String data = Integer.toHexString(p);
    int len = data.length();
    if (len < 4) {
      for (int i = 0; i < 4 - len; i++) {
        data = "0" + data;
      }
      hexString += data;
    }
    else {
      hexString += data;
    }
    return hexString;
  }

  /**
   * Buttons are disabled and tables cleared before the first query, so old values never sit beside
   * new ones.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    try {
      Object ret = miniDslamUtil.queryValues(lacpEnableOID, SNMPUtil.QUERY_TYPE_MULTI);
      if (isThreadStop) {
        return;
      }
      // A null or SnmpNull result means the query failed; a timeout gets its own message, and any
      // other error shows SNMPUtil's last error text.
      if (ret == null || ret instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              miniDslamUtil.getLastErrorString(), 0);
        }
        refreshBtn.setEnabled(true);
        setNormalCursor();
        return;
      }
      // If the agent sends a non-integer, this cast throws ClassCastException, which the catch
      // below prints before the buttons are turned back on.
      SnmpInt getInt = (SnmpInt) ( (SnmpVar[]) ret)[0];
      if (getInt.intValue() == 1) {
        jTextField1.setText("Enable");
        // Builds 26 OIDs: index i below 13 is queryOIDList[i] plus .21 for NC-GE1, and index 13 +
        // i is queryOIDList[i] plus .22 for NC-GE2; for example, index 14 is the second OID plus
        // .22.
        String[] sourceStr = new String[queryOIDList.length * 2];
        for (int i = 0; i < sourceStr.length; i++) {
          if (i < sourceStr.length / 2) {
            sourceStr[i] = queryOIDList[i] + "." + 21; //port NC-GE1
          }
          else {
            sourceStr[i] = queryOIDList[i - sourceStr.length / 2] + "." +
                22; //port NC-GE2
          }
        }

        // One request covers both ports, and the answer is read in the same order:
        // getData_ptr[0..12] fill jTable1 and [13..25] fill jTable2.
        Object ret2 = miniDslamUtil.queryValues(sourceStr, SNMPUtil.QUERY_TYPE_MULTI);
        if (isThreadStop) {
          return;
        }
        if (ret2 == null || ret2 instanceof SnmpNull) {
          if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
          }
          else {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                miniDslamUtil.getLastErrorString(), 0);
          }
          refreshBtn.setEnabled(true);
          setNormalCursor();
          return;
        }
        SnmpVar[] getData_ptr = (SnmpVar[]) ret2;
        DefaultTableModel model1 = (DefaultTableModel) jTable1.getModel();
        int index = 0;

        // 21 shows "1" and 22 shows "2"; any other value leaves row 0 blank, as clearScreen left
        // it.
        int dot3adAggAdminState = ( (SnmpInt) getData_ptr[index++]).intValue();
        if (dot3adAggAdminState == 21) {
          model1.setValueAt("1", 0, 1);
        }
        else if (dot3adAggAdminState == 22) {
          model1.setValueAt("2", 0, 1);
        }
        int dot3adAggActorSystemPriority = ( (SnmpInt) getData_ptr[index++]).
            intValue();
        // The four priority rows, 1, 4, 7 and 10, are shown as four-digit hex through
        // priorityToHexString.
        model1.setValueAt(priorityToHexString(dot3adAggActorSystemPriority), 1,
                          1);
        // Rows 2 and 8 show the raw octets as a colon-separated hex address; rows 6 and 12 decode
        // the first octet into state letters.
        model1.setValueAt(bytesToMacAddress(getData_ptr[index++].toBytes()), 2,
                          1);
        // Keys and port IDs are shown through the value's toString, as the agent sent them.
        String dot3adAggActorAdminKey = getData_ptr[index++].toString();
        model1.setValueAt(dot3adAggActorAdminKey, 3, 1);
        int dot3adAggPortActorAdminPortPriority = ( (SnmpInt) getData_ptr[
            index++]).intValue();
        model1.setValueAt(priorityToHexString(
            dot3adAggPortActorAdminPortPriority), 4, 1);
        String dot3adAggPortActorAdminPort = getData_ptr[index++].toString();
        model1.setValueAt(dot3adAggPortActorAdminPort, 5, 1);
        model1.setValueAt(statusByteToString(getData_ptr[index++].toBytes()), 6,
                          1);
        int dot3adAggPartnerSystemPriority = ( (SnmpInt) getData_ptr[index++]).
            intValue();
        model1.setValueAt(priorityToHexString(dot3adAggPartnerSystemPriority),
                          7, 1);
        model1.setValueAt(bytesToMacAddress(getData_ptr[index++].toBytes()), 8,
                          1);
        String dot3adAggPartnerAdminKey = getData_ptr[index++].toString();
        model1.setValueAt(dot3adAggPartnerAdminKey, 9, 1);
        int dot3adAggPortPartnerAdminPortPriority = ( (SnmpInt) getData_ptr[
            index++]).intValue();
        model1.setValueAt(priorityToHexString(
            dot3adAggPortPartnerAdminPortPriority), 10, 1);
        String dot3adAggPartnerAdminPort = getData_ptr[index++].toString();
        model1.setValueAt(dot3adAggPartnerAdminPort, 11, 1);
        model1.setValueAt(statusByteToString(getData_ptr[index++].toBytes()), 12,
                          1);

        // Same sequence for NC-GE2; index is already 13 here and continues into the second half of
        // the answer.
        DefaultTableModel model2 = (DefaultTableModel) jTable2.getModel();
        int dot3adAggAdminState2 = ( (SnmpInt) getData_ptr[index++]).intValue();
        if (dot3adAggAdminState2 == 21) {
          model2.setValueAt("1", 0, 1);
        }
        else if (dot3adAggAdminState2 == 22) {
          model2.setValueAt("2", 0, 1);
        }
        int dot3adAggActorSystemPriority2 = ( (SnmpInt) getData_ptr[index++]).
            intValue();
        model2.setValueAt(priorityToHexString(dot3adAggActorSystemPriority2), 1,
                          1);
        model2.setValueAt(bytesToMacAddress(getData_ptr[index++].toBytes()), 2,
                          1);
        String dot3adAggActorAdminKey2 = getData_ptr[index++].toString();
        model2.setValueAt(dot3adAggActorAdminKey2, 3, 1);
        int dot3adAggPortActorAdminPortPriority2 = ( (SnmpInt) getData_ptr[
            index++]).intValue();
        model2.setValueAt(priorityToHexString(
            dot3adAggPortActorAdminPortPriority2), 4, 1);
        String dot3adAggPortActorAdminPort2 = getData_ptr[index++].toString();
        model2.setValueAt(dot3adAggPortActorAdminPort2, 5, 1);
        model2.setValueAt(statusByteToString(getData_ptr[index++].toBytes()), 6,
                          1);
        int dot3adAggPartnerSystemPriority2 = ( (SnmpInt) getData_ptr[index++]).
            intValue();
        model2.setValueAt(priorityToHexString(dot3adAggPartnerSystemPriority2),
                          7, 1);
        model2.setValueAt(bytesToMacAddress(getData_ptr[index++].toBytes()), 8,
                          1);
        String dot3adAggPartnerAdminKey2 = getData_ptr[index++].toString();
        model2.setValueAt(dot3adAggPartnerAdminKey2, 9, 1);
        int dot3adAggPortPartnerAdminPortPriority2 = ( (SnmpInt) getData_ptr[
            index++]).intValue();
        model2.setValueAt(priorityToHexString(
            dot3adAggPortPartnerAdminPortPriority2), 10, 1);
        String dot3adAggPartnerAdminPort2 = getData_ptr[index++].toString();
        model2.setValueAt(dot3adAggPartnerAdminPort2, 11, 1);
        model2.setValueAt(statusByteToString(getData_ptr[index++].toBytes()), 12,
                          1);
      }
      else {
        // LACP is not enabled, so the per-port query is skipped and both tables stay blank.
        jTextField1.setText("Disable");
        setBtnState(true);
        setNormalCursor();
        return;
      }
    }
    catch (Exception e) {
      // Any failure while reading the answer, such as a short response or an unexpected type, is
      // printed, and control falls through to turn the buttons back on.
      e.printStackTrace();
    }
    setBtnState(true);
    setNormalCursor();
  }

  /**
   * Callback for configuration results from SNMPUtil; the empty body means this screen ignores
   * them.
   */
  public void setResult(ConfigResultEvent event) {

  }

  public void getLACPStatus(int index) {

  }

  /**
   * Starts a new query thread; the button stays disabled until run finishes.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Uses the dialog from ExportDialog.getInstance, adds a title and the default header from props,
   * then sets the data of the selected tab.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    Vector t = new Vector();
    Vector record = new Vector();
    // Tab 0 exports jTable1 and tab 1 exports jTable2; the first record is the column-name row,
    // followed by each row vector from the model's data vector.
    if (jTabbedPane1.getSelectedIndex() == 0) {
      dialog.addExportHeader("Title", "Lacp Status Port GE1");
      dialog.addDefaultExportHeader(props);
      DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
      Vector data = model.getDataVector();
      for (int i = 0; i < model.getColumnCount(); i++) {
        t.add(model.getColumnName(i));
      }
      record.add(t);
      for (int j = 0; j < data.size(); j++) {
        record.add(data.get(j));
      }

      dialog.setExportData(record);
    }
    else if (jTabbedPane1.getSelectedIndex() == 1) {
      dialog.addExportHeader("Title", "Lacp Status Port GE2");
      dialog.addDefaultExportHeader(props);
      DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
      Vector data = model.getDataVector();
      for (int i = 0; i < model.getColumnCount(); i++) {
        t.add(model.getColumnName(i));
      }
      record.add(t);
      for (int j = 0; j < data.size(); j++) {
        record.add(data.get(j));
      }

      dialog.setExportData(record);
    }
    dialog.setVisible(true);
  }

  /**
   * Enter clicks the button only while it is enabled, so the keyboard cannot start a query while
   * run has the button disabled.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
      refreshBtn.doClick();
    }
  }

  /**
   * Same Enter handling for Export, so an export cannot start while run has the button disabled.
   */
  void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
      exportBtn.doClick();
    }
  }

}
