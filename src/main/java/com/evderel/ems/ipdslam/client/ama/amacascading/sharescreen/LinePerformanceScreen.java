/*
 * Builds a panel that shows line performance counters for one of 48 ports, with an ATUC table and
 * an ATUR table side by side in a split pane, each under a row of valid and invalid interval
 * counts. Picking a port or pressing Refresh clears the display and reads the port profile's line
 * type to choose the interleaved or fast interface index. It then registers two OID groups built
 * from that index and starts an asynchronous query. QueryAdapter receives each group's values,
 * spreads them cell by cell into the matching table, and restores the cursor and the Refresh
 * button. Parameters come from a ParameterObject first, then the applet or a utility lookup, then
 * built-in defaults. customInit must run after construction to bind those parameters, set the
 * device type and select the starting port.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

/**
 * Listens to its ParameterObject and to Boolean property events; until customInit has run, the
 * SNMP helpers have no parameters bound and the device type keeps its initial value.
 */
public class LinePerformanceScreen
    extends JPanel implements CustomInterface, ParameterChangeListener,
    PropertyChangeListener {
  private boolean isDebug = false;
  private boolean registered = false;
  /**
   * Starts as an empty object so getParameter can consult it before setParameterObject is called;
   * destroy sets it to null, and the methods that read it then skip it.
   */
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;
  private AskeyDataQuery query = null;
  /**
   * Null when the no-argument constructor is used; getParameter then falls back to Utility, and
   * ParameterInit hands null to both SNMP helpers.
   */
  private Applet applet = null;

  /**
   * Group ids passed to addOIDList; setQueryResultSet compares its type argument against them to
   * decide which table and which pair of text fields to fill.
   */
  private static final int ATUC = 1;
  private static final int ATUR = 2;
  /**
   * Passed to every AMAIndexUtil lookup; it stays 3 until customInit replaces it with the
   * DEVICE_TYPE parameter, so a port change made before then uses type 3.
   */
  private int deviceType = 3;
  /**
   * OID prefixes for the ATUC group, each ending in a dot so setQueryOIDs can append the interface
   * index. Order is positional: the first two fill the valid and invalid interval fields, and the
   * other 32 fill the 8-row, 4-column table row by row, so entries 2 to 5 form the Time Elapsed
   * row.
   */
  private String[] atucOidList = {
      ".1.3.6.1.2.1.10.94.1.1.10.1.5.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.6.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.1.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.7.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.12.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.17.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.1.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.8.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.13.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.18.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.2.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.9.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.14.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.19.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.3.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.10.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.15.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.20.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.4.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.11.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.16.",
      ".1.3.6.1.2.1.10.94.1.1.10.1.21.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.2.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.5.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.8.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.11.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.3.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.6.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.9.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.12.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.4.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.7.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.10.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.13."};

  /**
   * OID prefixes for the ATUR group: two interval counts, then 27 table values. The table has 7
   * rows of 4 cells and cell (0,0) gets a fixed placeholder, so the 27 values fill the remaining
   * cells; adding or removing an entry shifts every later cell.
   */
  private String[] aturOidList = {
      ".1.3.6.1.2.1.10.94.1.1.11.1.5.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.6.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.7.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.12.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.17.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.1.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.8.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.13.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.18.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.2.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.9.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.14.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.19.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.3.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.10.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.15.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.20.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.4.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.11.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.16.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.21.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.1.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.3.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.5.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.7.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.2.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.4.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.6.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.8."
  };

  JPanel jPanel1 = new JPanel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JComboBox portCbx = new JComboBox();
  JButton refreshBtn = new JButton();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(165, 163, 151));
  Border border2 = new TitledBorder(border1, "ATUC",
                                    TitledBorder.DEFAULT_JUSTIFICATION,
                                    TitledBorder.DEFAULT_POSITION,
                                    new java.awt.Font("SansSerif", 0, 12));
  Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(165, 163, 151));
  Border border4 = new TitledBorder(border3, "ATUR",
                                    TitledBorder.DEFAULT_JUSTIFICATION,
                                    TitledBorder.DEFAULT_POSITION,
                                    new java.awt.Font("SansSerif", 0, 12));
  Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(165, 163, 151));
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(165, 163, 151));
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(165, 163, 151));
  XYLayout xYLayout1 = new XYLayout();
  GridLayout gridLayout2 = new GridLayout();
  GridLayout gridLayout3 = new GridLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  XYLayout xYLayout2 = new XYLayout();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JTextField atucValidTF = new JTextField();
  JTextField atucInvalidTF = new JTextField();
  JTextField aturValidTF = new JTextField();
  JTextField aturInvalidTF = new JTextField();
  JLabel jLabel6 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JTextField jTextField6 = new JTextField();
  Border border8 = BorderFactory.createEmptyBorder();
  JLabel jLabel7 = new JLabel();
  /**
   * Column headers shared by both tables; their count of four is the divisor the result loops use
   * to turn a value's position into a row and a column.
   */
  String[] columnName = {
      "Performance Date", "Current 15 Min", "Current 1 Day", "Previous 1 Day"};
  /**
   * These must stay above atucdm and aturdm: field initializers run in textual order, and those
   * table models take their row counts (8 and 7) from these models' getSize().
   */
  ListModel atuclm = new AtucListModel(this);
  ListModel aturlm = new AturListModel(this);
  DefaultTableModel atucdm = new DefaultTableModel(columnName,
      atuclm.getSize());
  DefaultTableModel aturdm = new DefaultTableModel(columnName,
      aturlm.getSize());
  /**
   * Left null here; screenInit creates the tables and scroll panes, which is why jbInit calls it
   * before any layout code adds these scroll panes to their panels.
   */
  JScrollPane jScrollPane1 = null;
  JScrollPane jScrollPane2 = null;
  JTable atucTable = null;
  JTable aturTable = null;
  JSplitPane jSplitPane1 = new JSplitPane();
  JComboBox modeCbx = new JComboBox();
  JLabel jLabel4 = new JLabel();

  /**
   * Any exception from jbInit is printed and swallowed, so construction still returns a possibly
   * half-built panel.
   */
  public LinePerformanceScreen() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Keeps the applet, which ParameterInit passes to SNMPUtil and AskeyDataQuery and which
   * getParameter uses as its second parameter source.
   */
  public LinePerformanceScreen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Runs screenInit first so the scroll panes exist before they are placed. It then lays out the
   * port and interface selectors at the top, the split pane in the centre and Refresh at the
   * bottom. ParameterInit runs last because it configures the tables and combo boxes built here.
   */
  private void jbInit() throws Exception {
    screenInit();

    this.setLayout(borderLayout1);
    this.setPreferredSize(new Dimension(800, 460));
    jLabel1.setText("Port: ");
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new LinePerformanceScreen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new LinePerformanceScreen_refreshBtn_actionAdapter(this));

    jPanel4.setBorder(border2);
    jPanel4.setLayout(borderLayout2);
    jPanel5.setBorder(border4);
    jPanel5.setLayout(borderLayout3);
    jPanel6.setBorder(border6);
    jPanel6.setLayout(gridBagLayout1);
    jPanel8.setBorder(border7);
    jPanel8.setLayout(gridBagLayout2);
    jPanel1.setLayout(xYLayout1);
    jPanel7.setLayout(gridLayout2);
    jPanel9.setLayout(gridLayout3);
    jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel2.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel3.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel6.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel7.setFont(new java.awt.Font("SansSerif", 0, 12));
    portCbx.setFont(new java.awt.Font("SansSerif", 0, 12));
    atucValidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    atucInvalidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    aturValidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    aturInvalidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    aturInvalidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel2.setText("Valid Intervals: ");
    jLabel3.setText("Valid Intervals: ");
    jLabel6.setText("Invalid Intervals: ");
    jTextField6.setBorder(border8);
    jLabel7.setText("Invalid Intervals: ");
    atucValidTF.setEditable(false);
    atucInvalidTF.setEditable(false);
    aturValidTF.setEditable(false);
    aturInvalidTF.setEditable(false);
    jLabel4.setText("Interface: ");
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn, null);
    jPanel5.add(jPanel8, BorderLayout.NORTH);
    jPanel1.add(jLabel1, new XYConstraints(18, 5, -1, -1));

    jSplitPane1.add(jPanel5, JSplitPane.BOTTOM);
    // Each summary row uses grid columns 0 to 3: label, valid field, label, invalid field. Only
    // the text fields have weightx 1, so they share any extra width; the add order does not matter
    // because gridx fixes each position.
    jPanel8.add(jLabel3,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 4, 10, 4), 0, 0));
    jPanel8.add(aturValidTF,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(10, 1, 10, 4), 0, 0));
    jPanel8.add(aturInvalidTF,
                new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(10, 1, 10, 4), 0, 0));
    jPanel8.add(jLabel7,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 4, 10, 4), 0, 0));
    jPanel5.add(jPanel9, BorderLayout.CENTER);
    jPanel9.add(jScrollPane2);
    jPanel4.add(jPanel7, BorderLayout.CENTER);
    jPanel7.add(jScrollPane1);
    jPanel4.add(jPanel6, BorderLayout.NORTH);
    jSplitPane1.add(jPanel4, JSplitPane.TOP);
    // The split pane keeps its default horizontal orientation, so TOP and BOTTOM place ATUC on the
    // left and ATUR on the right, with the divider 450 pixels from the left of the 800-pixel
    // panel.
    jSplitPane1.setDividerLocation(450);
    this.add(jSplitPane1, BorderLayout.CENTER);
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(modeCbx, new XYConstraints(226, 1, 96, -1));
    jPanel1.add(portCbx, new XYConstraints(54, 1, 95, -1));
    jPanel6.add(jLabel2,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 4, 10, 4), 0, 0));
    jPanel6.add(atucValidTF,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(10, 1, 10, 4), 0, 0));
    jPanel6.add(atucInvalidTF,
                new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(10, 1, 10, 4), 0, 0));
    jPanel6.add(jLabel6,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 4, 10, 4), 0, 0));
    jPanel1.add(jLabel4, new XYConstraints(173, 4, -1, 18));
    ParameterInit();

  }

  /**
   * Wraps each table in a scroll pane whose row header is a JList over the matching label model,
   * so the labels scroll vertically together with the table rows.
   */
  private void screenInit() {
    atucTable = new JTable(atucdm);
    aturTable = new JTable(aturdm);
    atucTable.setRowHeight(22);
    aturTable.setRowHeight(22);
    // Disabled tables reject user edits and selection; the code still fills them through
    // setValueAt.
    atucTable.setEnabled(false);
    aturTable.setEnabled(false);
    JList rowHeader = new JList(atuclm);

    // Copies the 22-pixel row height set just above so each label lines up with its row; doing
    // this before setRowHeight would copy the default height instead.
    rowHeader.setFixedCellHeight(atucTable.getRowHeight());

    rowHeader.setCellRenderer(new RowHeaderRenderer(this, atucTable));
    rowHeader.setBackground(new Color(205, 205, 205));

    JList rowHeader2 = new JList(aturlm);
    rowHeader2.setFixedCellHeight(aturTable.getRowHeight());

    rowHeader2.setCellRenderer(new RowHeaderRenderer(this, aturTable));
    rowHeader2.setBackground(new Color(205, 205, 205));

    jScrollPane1 = new JScrollPane(atucTable);
    jScrollPane1.setWheelScrollingEnabled(true);
    jScrollPane1.setRowHeaderView(rowHeader);

    jScrollPane2 = new JScrollPane(aturTable);
    jScrollPane2.setWheelScrollingEnabled(true);
    jScrollPane2.setRowHeaderView(rowHeader2);
  }

  /**
   * Both helpers receive the applet field, which is null for the no-argument constructor; the
   * QueryAdapter registered here is where asynchronous results arrive.
   */
  private void ParameterInit() {
    snmpUtil = new SNMPUtil(applet);
    query = new AskeyDataQuery(applet);

    query.addQueryListener(new LinePerformanceScreen.QueryAdapter(this));
    UIUtil.setAllComponentFont(this);

    // Items are added before the action listener exists, so the automatic selection of the first
    // item starts no query; list index i stands for port i + 1.
    for (int i = 0; i < 48; i++) {
      portCbx.addItem("Port " + (i + 1));
    }
    // A port change runs the same steps as Refresh: disable Refresh and show a busy cursor, clear
    // old values, read the line type, and queue the data query only if that read succeeded.
    portCbx.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setBusyCursor();
        clearScreen();
        if (getLineType() != -1) {
          setQueryOIDs();
          query.queryValues();
        }
      }
    });

    for (int i = 0; i < atucTable.getColumnCount(); i++) {
      atucTable.getColumnModel().getColumn(i).setCellRenderer(new
          MultiColorTableCellRenderer());
    }
    for (int i = 0; i < aturTable.getColumnCount(); i++) {
      aturTable.getColumnModel().getColumn(i).setCellRenderer(new
          MultiColorTableCellRenderer());
    }

    // The line mode is shown only; it follows the line profile
    modeCbx.addItem("Interleaved");
    modeCbx.addItem("Fast");
    modeCbx.setEnabled(false);

  }

  /**
   * Blanks the four interval fields and every table cell, so values from the previous port do not
   * remain if the next query fails.
   */
  private void clearScreen() {
    atucValidTF.setText("");
    atucInvalidTF.setText("");
    aturValidTF.setText("");
    aturInvalidTF.setText("");

    for (int i = 0; i < atucTable.getColumnCount(); i++) {
      for (int k = 0; k < atucTable.getRowCount(); k++) {
        atucTable.setValueAt("", k, i);
      }
    }
    atucTable.revalidate();

    for (int i = 0; i < aturTable.getColumnCount(); i++) {
      for (int k = 0; k < aturTable.getRowCount(); k++) {
        aturTable.setValueAt("", k, i);
      }
    }
    aturTable.revalidate();

  }

  /**
   * Maps a 1-based port number to the interface index used as the OID suffix; lineType is the mode
   * combo index, where 0 (Interleaved) picks the interleaved lookup and any other value picks the
   * fast one.
   */
  private int getInterfaceIndex(int devicePortIndex, int lineType) {
    if (lineType == 0) {
      return AMAIndexUtil.getDsliIfIndexByLinePortIndex(devicePortIndex, deviceType);
    }
    else {
      return AMAIndexUtil.getDslfIfIndexByLinePortIndex(devicePortIndex, deviceType);
    }
  }

  /**
   * Reads the selected port profile's line type and shows it in the mode combo: 2 selects Fast
   * (index 1) and 3 selects Interleaved (index 0), while any other value leaves the previous
   * selection. On failure it restores the cursor, shows the error, clears the mode selection and
   * returns -1, so the caller skips the data query.
   */
  private int getLineType() {
    String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(portCbx.
        getSelectedIndex() + 1, deviceType);
    String oid = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3." +
        profileIndex;
    SnmpVar vars = query.queryValuesSynch(oid);

    if (vars == null) {
      setNormalCursor();
      SNMPUtil.showStatus(UIUtil.getWindow(this), query.getErrorString());
      modeCbx.setSelectedIndex( -1);
      return -1;
    }

    // The agent's answer must be an SnmpInt; any other SnmpVar type makes this cast throw.
    int result = ( (SnmpInt) vars).intValue();
    if (result == 2) {
      modeCbx.setSelectedItem("Fast");
    }
    else if (result == 3) {
      modeCbx.setSelectedItem("Interleaved");
    }
    return result;
  }

  // Get query oids and add list
  private void setQueryOIDs() {
    query.resetOIDs();
    // Depends on getLineType having just set the mode combo, whose index picks the interleaved or
    // fast interface. Example: port 3 with Fast selected calls getInterfaceIndex(3, 1), and every
    // OID becomes its prefix followed by that index.
    int interfaceIndex = getInterfaceIndex(portCbx.getSelectedIndex() + 1,
                                           modeCbx.getSelectedIndex());
    Vector oidList = new Vector();

    for (int i = 0; i < atucOidList.length; i++) {
      oidList.add(atucOidList[i] + interfaceIndex);
    }
    query.addOIDList(oidList, ATUC);

    oidList.removeAllElements();
    for (int i = 0; i < aturOidList.length; i++) {
      oidList.add(aturOidList[i] + interfaceIndex);
    }
    query.addOIDList(oidList, ATUR);
  }

  // ************************************************************************
  //                     Abstract Interface Methods
  // *********************************************************************

  public String getParameter(String name) {
    // Looks the name up in three places in turn: the ParameterObject, then the applet if there is
    // one or Utility otherwise, then a fixed default for a few known names. Any other missing name
    // yields null. Example: with no applet and nothing set, DEVICE_TYPE returns "5".
    String paramoptions = null;

    if ( (po != null) && (po.getParameter(name) != null)) {
      return (String) po.getParameter(name);
    }
    if (applet != null) {
      paramoptions = applet.getParameter(name);
    }
    else {
      paramoptions = (String) Utility.getParameter(name);
    }
    if (paramoptions == null) {
      if (name.equals("MS_HOST")) {
        paramoptions = "localhost";
      }
      if (name.equals("WriteCommunity")) {
        paramoptions = "<snmp-community>";
      }
      if (name.equals("ManagedObjectName")) {
        paramoptions = "testnode";
      }
      if (name.equals("ReadCommunity")) {
        paramoptions = "<snmp-community>";
      }
      if (name.equals("URLPREFIX")) {
        paramoptions = "./projects/MiniDslamChassis/xml";
      }
      if (name.equals("CLIENT_CLASS_NAME")) {
        paramoptions = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (name.equals("CLIENT_SERVER")) {
        paramoptions = "TCP";
      }
      if (name.equals("MS_MODE")) {
        paramoptions = "3";
      }
      if (name.equals("HOST")) {
        paramoptions = "localhost";
      }
      if (name.equals("PORT")) {
        paramoptions = "161";
      }
      if (name.equals("MS_PORT")) {
        paramoptions = "9001";
      }
      if (name.equals("DEVICE_TYPE")) {
        paramoptions = String.valueOf(5);
      }
    }
    return paramoptions;
  }

  /**
   * Standalone entry point: builds the panel without an applet, turns on query debugging, and
   * hands it to SNMPUtil.initForTest before showing it in a frame.
   */
  public static void main(String[] args) {
    LinePerformanceScreen showTree1 = new LinePerformanceScreen();
    showTree1.setDebug(true);
    SNMPUtil.initForTest(showTree1); // Set SNMP Agent
    JFrame f = new JFrame();
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.getContentPane().add(showTree1, BorderLayout.CENTER);
    f.pack();
    f.setVisible(true);
  }

  // ************************************************************************
  //                            Action Methods
  // *********************************************************************
  public void refreshBtn_actionPerformed(ActionEvent e) {
    // Disabling Refresh first keeps a second click from starting an overlapping query; the result
    // adapter, or the failure path in getLineType, enables it again.
    setBusyCursor();
    clearScreen();
    if (getLineType() != -1) {
      setQueryOIDs();
      query.queryValues();
    }
  }

  // ************************************************************************
  //                          ParameterObject Action
  // ************************************************************************

  public void setProperties(Properties properties) {
    if (po != null) {
      po.setParameters(properties);
    }
  }

  /**
   * Binds the ParameterObject to both SNMP helpers and reads the device type from DEVICE_TYPE; a
   * non-numeric value makes parseInt throw. It then selects the starting port, and that selection
   * runs the port listener, which starts the query.
   */
  public void customInit(Applet applet) {
    snmpUtil.setParameterObject(po);
    query.setParameterObject(po);
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    refreshBtn.setEnabled(false);

    // PortIndex is an interface index, so subtracting the device's lowest DSL index and adding 1
    // gives the port number. For example, PortIndex 7 with a lowest index of 5 gives port 3, list
    // index 2. Without PortIndex the first port is used.
    int def = (po.getParameter("PortIndex") != null) ?
        Integer.parseInt( (String) po.getParameter("PortIndex")) -
        AMAIndexUtil.getMinDslIfIndex(deviceType) + 1 : 1;
    portCbx.setSelectedIndex(def - 1);
  }

  /**
   * Unregisters from the ParameterObject and drops it; afterwards getParameter and setProperties
   * skip it.
   */
  public void destroy() {
    if (po != null) {
      po.removeParameterChangeListener(this);
      po = null;
    }
    if (query != null) {
    }
    if (snmpUtil != null) {
    }
  }

  // ************************************************************************
  //                           Property Listener
  // ************************************************************************
  public void propertyChange(PropertyChangeEvent e) {
    // The new value must be a Boolean, or the cast throws. True reruns customInit, which reselects
    // the starting port; false only disables Refresh.
    if ( ( (Boolean) e.getNewValue()).booleanValue()) {
      customInit(null);
    }
    else {
      refreshBtn.setEnabled(false);
    }
  }

  public void parameterChanged(ParameterObject par) {
  }

  private void initializeParameters() {
    if (po != null) {
      // Called from setParameterObject, so parameter change events come from whichever object was
      // set.
      po.addParameterChangeListener(this);
    }
  }

  public void setDebug(boolean debug) {
    // Requires query, which ParameterInit creates during construction; calling this after a failed
    // jbInit would meet a null.
    query.setDebug(debug);
    isDebug = debug;
  }

  // ************************************************************************
  //                             Cursor Action
  // ************************************************************************
  private void setBusyCursor() {
    // While busy, Refresh is disabled; this also makes refreshBtn_keyPressed ignore Enter until
    // results arrive.
    refreshBtn.setEnabled(false);
    setCursor(UIUtil.getBusyCursor());
  }

  private void setNormalCursor() {
    refreshBtn.setEnabled(true);
    setCursor(UIUtil.getNormalCursor());
  }

  public void setParameterObject(ParameterObject po) {
    this.po = po;
    initializeParameters();
  }

  public void refreshBtn_keyPressed(KeyEvent e) {
    // Enter acts as a click only when the button has focus and is enabled, so it cannot start a
    // query while one is still running.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() &&
        refreshBtn.isEnabled()) {
      refreshBtn_actionPerformed(null);
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  //                              SNMP Query
  ////////////////////////////////////////////////////////////////////////////
  class QueryAdapter
      extends AskeyQueryAdapter {
    /**
     * Used only to find the window for error dialogs; the tables and fields are reached through
     * the enclosing instance.
     */
    LinePerformanceScreen adaptee = null;

    public QueryAdapter(LinePerformanceScreen adaptee) {
      this.adaptee = adaptee;
    }

    /**
     * Called per OID group; type is ATUC or ATUR, and the index arithmetic assumes vars follows
     * the order in which the OIDs were added. A null array means the query failed.
     */
    public void setQueryResultSet(SnmpVar[] vars, int type) {

      if (vars != null) {
        int value;
        int column = 0;

        if (type == ATUC) {
          value = ( (SnmpInt) vars[column++]).intValue();
          atucValidTF.setText(String.valueOf(value));

          value = ( (SnmpInt) vars[column++]).intValue();
          atucInvalidTF.setText(String.valueOf(value));

          // After the two interval counts, value k = i - 2 goes to row k / 4, column k % 4. For
          // example, vars[6] gives k = 4, which is row 1 (Received Blocks), column 0, and vars[33]
          // fills row 7, column 3.
          for (int i = column; i < vars.length; i++) {
            if (vars[i] instanceof SnmpInt) {
              value = ( (SnmpInt) vars[i]).intValue();
            }
            else if (vars[i] instanceof SnmpUnsignedInt) {
              value = (int) ( (SnmpUnsignedInt) vars[i]).longValue();
            }
            atucTable.setValueAt(String.valueOf(value), (i - column) / 4,
                                 (i - column) % 4);
          }
          atucTable.revalidate();
        }
        else if (type == ATUR) {
          value = ( (SnmpInt) vars[column++]).intValue();
          aturValidTF.setText(String.valueOf(value));

          value = ( (SnmpInt) vars[column++]).intValue();
          aturInvalidTF.setText(String.valueOf(value));

          // The ATUR table has no 15-minute elapsed time; its first cell is a placeholder
          aturTable.setValueAt("--", 0, 0);
          // This uses j - 1 where the ATUC loop uses i - 2, which shifts every value one cell
          // right past the placeholder: vars[2] lands at row 0, column 1, and vars[28] at row 6,
          // column 3.
          for (int j = column; j < vars.length; j++) {
            if (vars[j] instanceof SnmpInt) {
              value = ( (SnmpInt) vars[j]).intValue();
            }
            else if (vars[j] instanceof SnmpUnsignedInt) {
              value = (int) ( (SnmpUnsignedInt) vars[j]).longValue();
            }
            aturTable.setValueAt(String.valueOf(value), (j - 1) / 4,
                                 (j - 1) % 4);
          }
          aturTable.revalidate();
        }

        // This runs for each group that arrives, so the cursor and Refresh are restored as soon as
        // either table has been filled.
        setNormalCursor();
      }
      else {
        setNormalCursor();
        // Error code 22 gets a dedicated timeout message; other codes show the query's own error
        // text.
        if (query.getErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getWindow(adaptee.jPanel1), "QUERY Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else {
          SNMPUtil.showStatus(UIUtil.getWindow(adaptee.jPanel1),
                              query.getErrorString());
        }
        query.breakQuery();
      }
      refreshBtn.setEnabled(true);
    }
  }

  /**
   * Draws each row label as a centred, opaque JLabel copying the table header's border, colours
   * and font, so row labels look like column headers. One instance is reused for every cell, and a
   * null value shows as empty text.
   */
  static class RowHeaderRenderer
      extends JLabel
      implements ListCellRenderer {

    private final LinePerformanceScreen owner;

    RowHeaderRenderer(LinePerformanceScreen owner, JTable table) {
      this.owner = owner;
      JTableHeader _header = table.getTableHeader();
      setOpaque(true);
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setHorizontalAlignment(CENTER);
      setForeground(_header.getForeground());
      setBackground(_header.getBackground());
      setFont(_header.getFont());
    }

    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus) {
      setText( (value == null) ? "" : value.toString());
      return this;
    }
  }

}
