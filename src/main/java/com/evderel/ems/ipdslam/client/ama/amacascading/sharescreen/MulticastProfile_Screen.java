/*
 * Shows a table of multicast profiles read from the device over SNMP and lets the user add, modify
 * or delete one, each profile being a name plus four start/end IP ranges. A query thread running
 * run() reads eight table columns, rebuilds each profile name from the row index of the OID and
 * fills the table. Add, modify and delete build OIDs indexed by a profile name and send them
 * through SNMPUtil.setValues. The outcome of those sets comes back through setResult, which
 * re-runs the query on success or reports the error and re-enables the buttons. setProperties has
 * to come before customInit, which creates the SNMPUtil helper that every query and set uses and
 * then starts the first query.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.IpCheck;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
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
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Acts as the panel, the body of the query thread (Runnable) and the receiver of SNMP set results
 * (ConfigResultListener) at once, so all three paths share the same table, form fields and
 * buttons.
 */
public class MulticastProfile_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
  Properties props = null;
  /**
   * Filled from props in setProperties; customInit hands it to the SNMP helper, so setProperties
   * must run first for these parameters to reach it.
   */
  private ParameterObject po = new ParameterObject();

  private Applet applet = null;
  /**
   * Null until init() runs from customInit; run() and all three set handlers call it, so none of
   * them may run before customInit.
   */
  private SNMPUtil miniDslamUtil = null;

  /**
   * Holds only the most recent query thread; startQueryThread replaces it without stopping one
   * that is already running.
   */
  private Thread queryThread = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JButton refreshBtn = new JButton();
  JButton addBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton deleteBtn = new JButton();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Its model is replaced in initTable; column 0 is the name and columns 1 to 8 are start/end
   * pairs, and the click handler and the name checks in add and modify read it by these indexes.
   */
  MultiColorTable jTable1 = new MultiColorTable();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  /**
   * Odd-numbered fields hold the start and even-numbered the end of a range: 1/2 are group 1, 3/4
   * group 2, 5/6 group 3, 7/8 group 4, matching table columns 1 to 8 and OID columns .2 to .9 in
   * the same order.
   */
  CustomIPAddressField customIPAddressField1 = new CustomIPAddressField();
  CustomIPAddressField customIPAddressField2 = new CustomIPAddressField();
  CustomIPAddressField customIPAddressField3 = new CustomIPAddressField();
  CustomIPAddressField customIPAddressField4 = new CustomIPAddressField();
  CustomIPAddressField customIPAddressField5 = new CustomIPAddressField();
  CustomIPAddressField customIPAddressField6 = new CustomIPAddressField();
  CustomIPAddressField customIPAddressField7 = new CustomIPAddressField();
  CustomIPAddressField customIPAddressField8 = new CustomIPAddressField();
  /**
   * Profile name typed or copied from the selected row; add and modify build every OID index from
   * this text.
   */
  JTextField jTextField1 = new JTextField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Used by main; the applet field stays null and is passed to SNMPUtil that way in init.
   */
  public MulticastProfile_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * The applet kept here is the one init passes to the SNMPUtil helper.
   */
  public MulticastProfile_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Test harness only; 3 is JFrame.EXIT_ON_CLOSE, and the screen is built with the no-arg
   * constructor before being handed to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame jf = new JFrame();
    jf.setSize(400, 360);
    MulticastProfile_Screen screen = new MulticastProfile_Screen();
    jf.getContentPane().add(screen);
    jf.setDefaultCloseOperation(3);
    jf.setVisible(true);
    jf.show();
    SNMPUtil.initForTest(screen);
  }

  /**
   * Lays out the buttons at the bottom, the table in the centre and, under it, a grid with labels
   * in column 0, start fields in column 1, "~" in column 2 and end fields in column 3, on rows 1
   * to 4 below the name row.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    jPanel1.setBorder(null);
    jPanel3.setBorder(border1);
    jPanel3.setLayout(borderLayout3);
    jPanel4.setBorder(border1);
    jPanel4.setLayout(gridBagLayout1);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new
                                 MulticastProfile_Screen_refreshBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addActionListener(new MulticastProfile_Screen_addBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addActionListener(new
                                MulticastProfile_Screen_modifyBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addActionListener(new
                                MulticastProfile_Screen_deleteBtn_actionAdapter(this));
    jLabel1.setText("Profile Name:");
    jLabel2.setText("IP Group 1:");
    jLabel3.setText("IP Group 2:");
    jLabel4.setText("IP Group 3:");
    jLabel5.setText("IP Group 4:");
    jLabel6.setText("~");
    jLabel7.setText("~");
    jLabel8.setText("~");
    jLabel9.setText("~");
    jTextField1.setPreferredSize(new Dimension(200, 22));
    jTextField1.setText("");
    customIPAddressField1.setPreferredSize(new Dimension(200, 49));
    customIPAddressField3.setPreferredSize(new Dimension(200, 49));
    customIPAddressField5.setPreferredSize(new Dimension(200, 49));
    customIPAddressField7.setPreferredSize(new Dimension(200, 49));
    customIPAddressField2.setPreferredSize(new Dimension(200, 49));
    customIPAddressField4.setPreferredSize(new Dimension(200, 49));
    customIPAddressField6.setPreferredSize(new Dimension(200, 49));
    customIPAddressField8.setPreferredSize(new Dimension(200, 49));
    jTable1.addMouseListener(new MulticastProfile_Screen_jTable1_mouseAdapter(this));
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn);
    jPanel2.add(addBtn);
    jPanel2.add(modifyBtn);
    jPanel2.add(deleteBtn);
    jPanel1.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    jPanel1.add(jPanel4, BorderLayout.SOUTH);
    jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(17, 20, 0, 0), 0,
                                                0));
    jPanel4.add(jLabel5, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(24, 20, 17, 10), 0,
                                                0));
    jPanel4.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(24, 20, 0, 10), 0,
                                                0));
    jPanel4.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(24, 20, 0, 10), 0,
                                                0));
    jPanel4.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(24, 20, 0, 10), 0,
                                                0));
    jPanel4.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL,
                                                    new Insets(17, 17, 0, 0), 0,
                                                    0));
    // The ipady of -27 takes each address field from its 49-pixel preferred height down to 22, the
    // height given to the name field, so every grid row has the same height.
    jPanel4.add(customIPAddressField7,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(21, 17, 17, 0), 0, -27));
    jPanel4.add(customIPAddressField2,
                new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(21, 9, 0, 56), 0, -27));
    jPanel4.add(customIPAddressField4,
                new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(21, 9, 0, 56), 0, -27));
    jPanel4.add(customIPAddressField6,
                new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(21, 9, 0, 56), 0, -27));
    jPanel4.add(customIPAddressField8,
                new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(21, 9, 17, 56), 0, -27));
    jPanel4.add(customIPAddressField1,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(21, 17, 0, 0), 0, -27));
    jPanel4.add(customIPAddressField3,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(21, 17, 0, 0), 0, -27));
    jPanel4.add(customIPAddressField5,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(21, 17, 0, 0), 0, -27));
    // These "~" labels sit between the start field in column 1 and the end field in column 3 of
    // each group row.
    jPanel4.add(jLabel6, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.CENTER,
                                                GridBagConstraints.NONE,
                                                new Insets(24, 0, 0, 0), 0, 0));
    jPanel4.add(jLabel7, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.CENTER,
                                                GridBagConstraints.NONE,
                                                new Insets(24, 0, 0, 0), 0, 0));
    jPanel4.add(jLabel8, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.CENTER,
                                                GridBagConstraints.NONE,
                                                new Insets(24, 0, 0, 0), 0, 0));
    jPanel4.add(jLabel9, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.CENTER,
                                                GridBagConstraints.NONE,
                                                new Insets(24, 0, 17, 0), 0, 0));
  }

  /**
   * Runs on queryThread: disables the buttons and empties the table and form, then reads every row
   * of the eight address columns in one multi-row query.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    // Columns .2 to .9 in this order give the start and end of groups 1 to 4, the order table
    // columns 1 to 8 expect.
    String[] OIDs = {
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.2",
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.3",
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.4",
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.5",
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.6",
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.7",
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.8",
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.9"};
    try {
      Object obj = miniDslamUtil.queryValues(OIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // After reporting, execution goes on: a null result skips the row loop, and an SnmpNull
      // makes the cast below throw ClassCastException, which the catch absorbs, so buttons and
      // cursor are reset once more at the end.
      if (obj == null || obj instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",JOptionPane.OK_OPTION);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.OK_OPTION);
        }
        setBtnState(true);
        setNormalCursor();
      }
      // Each outer element is one profile row, and entry k of it is read as the value of OIDs[k]
      // for that row.
      SnmpVarBind[][] result = (SnmpVarBind[][]) obj;
      if (result != null && result.length > 0) {
        for (int i = 0; i < result.length; i++) {
          int[] aint = result[i][0].getObjectID().toIntArray();
          // Row index after the column OID: name length, then one sub-id per character
          String profileName = "";
          // The column OIDs have 14 sub-ids, so index 14 is the name length and index 15 on are
          // characters: for a profile "ab" the OID ends .2.2.97.98, aint has 17 entries and j =
          // 15, 16 give 'a' and 'b'. The byte cast keeps only the low 8 bits of each sub-id.
          for (int j = 15; j < aint.length; j++) {
            profileName = profileName + ( (char) (byte) aint[j] + "");
          }
          // Nine values in initTable's column order; the address text placed here is what a row
          // click later copies into the fields.
          String[] s = {
              profileName,
              result[i][0].getVariable().toString(),
              result[i][1].getVariable().toString(),
              result[i][2].getVariable().toString(),
              result[i][3].getVariable().toString(),
              result[i][4].getVariable().toString(),
              result[i][5].getVariable().toString(),
              result[i][6].getVariable().toString(),
              result[i][7].getVariable().toString()
          };

          ( (DefaultTableModel) jTable1.getModel()).addRow(s);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Reached on the normal path and after any caught exception, so the buttons come back on
    // whenever the thread ends.
    setBtnState(true);
    setNormalCursor();
  }

  public void clearScreen() {
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
    jTextField1.setText("");
    customIPAddressField1.setText("0.0.0.0");
    customIPAddressField2.setText("0.0.0.0");
    customIPAddressField3.setText("0.0.0.0");
    customIPAddressField4.setText("0.0.0.0");
    customIPAddressField5.setText("0.0.0.0");
    customIPAddressField6.setText("0.0.0.0");
    customIPAddressField7.setText("0.0.0.0");
    customIPAddressField8.setText("0.0.0.0");
  }

  /**
   * Called for sets sent through miniDslamUtil, registered as listener in init. On failure it
   * reports the error and re-enables the buttons here; on success the new query's run() disables
   * and then re-enables them itself.
   */
  public void setResult(ConfigResultEvent event) {

    Vector v = SNMPUtil.getConfigResult(event);

    if (!SNMPUtil.isConfigSuccess(v)) {
      // A timeout gets a fixed message; any other failure is shown with the detailed result from
      // SNMPUtil.
      if (SNMPUtil.isTimeOut(v)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                            JOptionPane.OK_OPTION);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
      }
      setBtnState(true);
      setNormalCursor();
    }
    else {
      startQueryThread();
    }
  }

  /**
   * Only po is passed on; props is just stored.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * The model refuses every cell edit, so profiles change only through the form and buttons. The
   * nine columns are added in the order run() builds rows and jTable1_mouseClicked reads them.
   */
  void initTable() {
    jTable1.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int col) {
        return false;
      }
    });
    DefaultTableModel model = ( (DefaultTableModel) jTable1.getModel());
    model.addColumn("Profile Name");
    model.addColumn("Start IP Group 1");
    model.addColumn("End IP Group 1");
    model.addColumn("Start IP Group 2");
    model.addColumn("End IP Group 2");
    model.addColumn("Start IP Group 3");
    model.addColumn("End IP Group 3");
    model.addColumn("Start IP Group 4");
    model.addColumn("End IP Group 4");
  }

  /**
   * Creates the helper with the applet from the constructor and registers this panel so set
   * outcomes reach setResult; it must run before any query or set.
   */
  private void init() {
    initTable();
    UIUtil.setAllComponentFont(this);
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Order matters: init creates the helper, which must exist before it receives the parameters,
   * and only then is the first query started.
   */
  public void customInit(Applet applet) {
    this.init();
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  /**
   * Interrupts the current query thread through stopQueryThread.
   */
  public void destroy() {
    stopQueryThread();
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * The previous thread is not stopped or joined, only forgotten, and run() does its own button
   * and cursor handling.
   */
  public void startQueryThread() {
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * After this queryThread stays null until the next startQueryThread.
   */
  public void stopQueryThread() {
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Turned off at the start of run() and in deleteBtn_actionPerformed; turned back on at the end
   * of run(), in setResult on failure and in the catch blocks of the set handlers.
   */
  public void setBtnState(boolean b) {
    refreshBtn.setEnabled(b);
    addBtn.setEnabled(b);
    modifyBtn.setEnabled(b);
    deleteBtn.setEnabled(b);
  }

  /**
   * Column k goes to field k, so the field numbering must keep matching initTable's column order;
   * nothing happens when no row is selected, since getSelectedRow then returns -1.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    int n = jTable1.getSelectedRow();
    if (n >= 0) {
      jTextField1.setText(jTable1.getValueAt(n, 0).toString());
      customIPAddressField1.setText(jTable1.getValueAt(n, 1).toString());
      customIPAddressField2.setText(jTable1.getValueAt(n, 2).toString());
      customIPAddressField3.setText(jTable1.getValueAt(n, 3).toString());
      customIPAddressField4.setText(jTable1.getValueAt(n, 4).toString());
      customIPAddressField5.setText(jTable1.getValueAt(n, 5).toString());
      customIPAddressField6.setText(jTable1.getValueAt(n, 6).toString());
      customIPAddressField7.setText(jTable1.getValueAt(n, 7).toString());
      customIPAddressField8.setText(jTable1.getValueAt(n, 8).toString());
    }
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Works on the selected row's name, not the text field. It writes 6 to column .10 of that row;
   * the outcome reaches setResult, which re-queries on success.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    int n = jTable1.getSelectedRow();
    if (n < 0) {
      showMessage("Please select a Profile!", this);
      return;
    }
    String profileName = jTable1.getValueAt(n, 0).toString();
    setBusyCursor();
    setBtnState(false);
    // The index is the name length followed by strToOid of the name, e.g. for "ab" the OID starts
    // with the .10 column, then .2, then strToOid("ab").
    String[] OID = {
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.10." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName)};
    SnmpVar[] varValues = {new SnmpInt(6)};
    try {
      miniDslamUtil.setValues(OID, varValues, SNMPUtil.SET_MULTIPLE_VALUE,
                              "Delete Multicast Profile");
    }
    catch (Exception ex) {
      // Only an exception from setValues re-enables the controls here; otherwise they stay
      // disabled until setResult or the next query.
      ex.printStackTrace();
      setNormalCursor();
      setBtnState(true);
    }
  }

  /**
   * One OK button (DEFAULT_OPTION) and the returned choice is ignored, so callers simply return
   * after it.
   */
  public void showMessage(String msg, JPanel panel) {
    JOptionPane.showConfirmDialog(UIUtil.getWindow(panel),
                                  msg, "Filter Rule",
                                  JOptionPane.DEFAULT_OPTION,
                                  JOptionPane.INFORMATION_MESSAGE, null);
  }

  /**
   * The name lookup ignores case, but the OIDs are built from the text exactly as typed; a blank
   * name passes only if some row has an empty name. Unlike delete, it sends without disabling the
   * buttons or showing the busy cursor.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    String profileName = jTextField1.getText();
    boolean b = false;
    for (int i = 0; i < jTable1.getRowCount(); i++) {
      if (jTable1.getValueAt(i, 0).toString().equalsIgnoreCase(profileName)) {
        b = true;
        break;
      }
    }
    if (!b) {
      showMessage("This Profile is not existed!", this);
      return;
    }

    if (! (IpCheck.isMulticastIp(customIPAddressField1.getText()) ||
           customIPAddressField1.getText().equals("0.0.0.0")) ||
              ! (IpCheck.isMulticastIp(customIPAddressField2.getText()) ||
                 customIPAddressField2.getText().equals("0.0.0.0")) ||
                 ! (IpCheck.isMulticastIp(customIPAddressField3.getText()) ||
                    customIPAddressField3.getText().equals("0.0.0.0")) ||
                    ! (IpCheck.isMulticastIp(customIPAddressField4.getText()) ||
                       customIPAddressField4.getText().equals("0.0.0.0")) ||
                       ! (IpCheck.isMulticastIp(customIPAddressField5.getText()) ||
                          customIPAddressField5.getText().equals("0.0.0.0")) ||
                          ! (IpCheck.isMulticastIp(customIPAddressField6.getText()) ||
                             customIPAddressField6.getText().equals("0.0.0.0")) ||
                             ! (IpCheck.isMulticastIp(customIPAddressField7.getText()) ||
                                customIPAddressField7.getText().equals("0.0.0.0")) ||
                                ! (IpCheck.isMulticastIp(customIPAddressField8.getText()) ||
                                   customIPAddressField8.getText().equals("0.0.0.0"))) {
      showMessage("Invalid IP Address!", this);
      return;
    }
    else if (IpCheck.isGreaterThan(customIPAddressField1.getText(),
                                   customIPAddressField2.getText()) ||
             IpCheck.isGreaterThan(customIPAddressField3.getText(),
                                   customIPAddressField4.getText()) ||
             IpCheck.isGreaterThan(customIPAddressField5.getText(),
                                   customIPAddressField6.getText()) ||
             IpCheck.isGreaterThan(customIPAddressField7.getText(),
                                   customIPAddressField8.getText())) {
      showMessage("Invalid IP Address!", this);
      return;
    }
    // Columns .2 to .9 in field order, each indexed by the name length and strToOid of the name;
    // no column .10 value is sent, unlike add.
    String[] OID = {
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.2." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.3." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.4." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.5." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.6." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.7." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.8." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.9." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName)};
    // varValues[k] is written to OID[k], so the two arrays must keep the same order.
    SnmpVar[] varValues = {
        new SnmpIpAddress(customIPAddressField1.getText()),
        new SnmpIpAddress(customIPAddressField2.getText()),
        new SnmpIpAddress(customIPAddressField3.getText()),
        new SnmpIpAddress(customIPAddressField4.getText()),
        new SnmpIpAddress(customIPAddressField5.getText()),
        new SnmpIpAddress(customIPAddressField6.getText()),
        new SnmpIpAddress(customIPAddressField7.getText()),
        new SnmpIpAddress(customIPAddressField8.getText())};
    try {
      // One multi-value set; its outcome arrives in setResult, which re-queries on success.
      miniDslamUtil.setValues(OID, varValues, SNMPUtil.SET_MULTIPLE_VALUE,
                              "Modify Multicast Profile");
    }
    catch (Exception ex) {
      ex.printStackTrace();
      setNormalCursor();
      setBtnState(true);
    }

  }

  /**
   * Rejects a blank name and any name equal, ignoring case, to an existing row, then applies the
   * same address and range checks as modify.
   */
  public void addBtn_actionPerformed(ActionEvent e) {
    String profileName = jTextField1.getText();
    if (profileName.equals("")) {
      showMessage("The Profile Name is blank!", this);
      return;
    }
    for (int i = 0; i < jTable1.getRowCount(); i++) {
      if (jTable1.getValueAt(i, 0).toString().equalsIgnoreCase(profileName)) {
        showMessage("This Profile is existed!", this);
        return;
      }
    }

    if (! (IpCheck.isMulticastIp(customIPAddressField1.getText()) ||
           customIPAddressField1.getText().equals("0.0.0.0")) ||
              ! (IpCheck.isMulticastIp(customIPAddressField2.getText()) ||
                 customIPAddressField2.getText().equals("0.0.0.0")) ||
                 ! (IpCheck.isMulticastIp(customIPAddressField3.getText()) ||
                    customIPAddressField3.getText().equals("0.0.0.0")) ||
                    ! (IpCheck.isMulticastIp(customIPAddressField4.getText()) ||
                       customIPAddressField4.getText().equals("0.0.0.0")) ||
                       ! (IpCheck.isMulticastIp(customIPAddressField5.getText()) ||
                          customIPAddressField5.getText().equals("0.0.0.0")) ||
                          ! (IpCheck.isMulticastIp(customIPAddressField6.getText()) ||
                             customIPAddressField6.getText().equals("0.0.0.0")) ||
                             ! (IpCheck.isMulticastIp(customIPAddressField7.getText()) ||
                                customIPAddressField7.getText().equals("0.0.0.0")) ||
                                ! (IpCheck.isMulticastIp(customIPAddressField8.getText()) ||
                                   customIPAddressField8.getText().equals("0.0.0.0"))) {
      showMessage("Invalid IP Address!", this);
      return;
    }
    else if (IpCheck.isGreaterThan(customIPAddressField1.getText(),
                                   customIPAddressField2.getText()) ||
             IpCheck.isGreaterThan(customIPAddressField3.getText(),
                                   customIPAddressField4.getText()) ||
             IpCheck.isGreaterThan(customIPAddressField5.getText(),
                                   customIPAddressField6.getText()) ||
             IpCheck.isGreaterThan(customIPAddressField7.getText(),
                                   customIPAddressField8.getText())) {
      showMessage("Invalid IP Address!", this);
      return;
    }
    // The first OID targets column .10 of the new row and pairs with the value 4 at varValues[0];
    // the eight address columns follow in field order, all sent in one set.
    String[] OID = {
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.10." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.2." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.3." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.4." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.5." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.6." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.7." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.8." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName),
        ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.9." + profileName.length() + "." +
        SNMPUtil.strToOid(profileName)};
    // Index 0 goes with the .10 column and indexes 1 to 8 with columns .2 to .9, matching the OID
    // array above.
    SnmpVar[] varValues = {
        new SnmpInt(4),
        new SnmpIpAddress(customIPAddressField1.getText()),
        new SnmpIpAddress(customIPAddressField2.getText()),
        new SnmpIpAddress(customIPAddressField3.getText()),
        new SnmpIpAddress(customIPAddressField4.getText()),
        new SnmpIpAddress(customIPAddressField5.getText()),
        new SnmpIpAddress(customIPAddressField6.getText()),
        new SnmpIpAddress(customIPAddressField7.getText()),
        new SnmpIpAddress(customIPAddressField8.getText())
    };
    try {
      miniDslamUtil.setValues(OID, varValues, SNMPUtil.SET_MULTIPLE_VALUE,
                              "Add Multicast Profile");
    }
    catch (Exception ex) {
      // Same recovery as in delete and modify; the form keeps what was typed so the user can
      // retry.
      ex.printStackTrace();
      setNormalCursor();
      setBtnState(true);
    }
  }

}
