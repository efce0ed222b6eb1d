/*
 * Shows ADSL channel performance counters for one DSL port, with an ATUC table above and an ATUR
 * table below a split pane. Choosing a port, or pressing Refresh by button or Enter, clears the
 * screen and reads the port's line type with a blocking SNMP get. Unless that read fails, it then
 * builds two OID batches keyed ATUC and ATUR and starts an asynchronous query. QueryAdapter
 * receives each batch, writes the valid and invalid interval counts into text fields, spreads the
 * remaining values over its table row by row, and then restores the cursor and Refresh. customInit
 * must run after construction, once a parameter object is set, to fill the port list and select
 * the starting port; a powerOn property change on the card reruns it or disables Refresh.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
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

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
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
 * Swing panel that acts as a CustomInterface plug-in, a ParameterObject listener and a
 * PropertyChangeListener for the card's powerOn property.
 */
public class PortChannelPfmc
    extends JPanel
    implements CustomInterface, ParameterChangeListener,
    PropertyChangeListener {
  /**
   * Number of DSL ports for the device type, set in customInit; portCbx grows to this many items.
   */
  private int ports;
  /**
   * When true, set through setDebug as main does, customInit and destroy skip the card's powerOn
   * listener, so the panel can run in a bare frame.
   */
  private boolean isDebug = false;
  /**
   * Keeps the powerOn listener from being added or removed twice, since customInit runs again on
   * every power-on event.
   */
  private boolean registered = false;

  /**
   * Parameters consulted first by getParameter; setParameterObject replaces it and destroy sets it
   * to null.
   */
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;
  /**
   * Device type used for every AMAIndexUtil index lookup; customInit overwrites this starting
   * value from the DEVICE_TYPE parameter.
   */
  private int deviceType = 3;
  /**
   * Created in ParameterInit; it serves both the blocking line-type get and the asynchronous
   * counter batches.
   */
  private AskeyDataQuery query = null;
  private Applet applet = null;

  /**
   * Ids passed with each OID batch and handed back to QueryAdapter, which uses them to choose the
   * table to fill.
   */
  private static final int ATUC = 1;
  private static final int ATUR = 2;

  /**
   * ATUC OID prefixes without an instance, 34 in all. Entries 0 and 1 feed the valid and invalid
   * interval fields; the other 32 fill the 8-row, 4-column ATUC table in row-major order, so the
   * order of this array is the layout of the table.
   */
  private String[] atucOidList = new String[] {
    ".1.3.6.1.2.1.10.94.1.1.10.1.5.",
    ".1.3.6.1.2.1.10.94.1.1.10.1.6.",
    ".1.3.6.1.4.1.4900.1.2.10.2.5.1.1.",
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
    ".1.3.6.1.4.1.4900.1.2.10.2.5.1.2.",
    ".1.3.6.1.4.1.4900.1.2.10.2.5.1.5.",
    ".1.3.6.1.4.1.4900.1.2.10.2.5.1.8.",
    ".1.3.6.1.4.1.4900.1.2.10.2.5.1.11.",
    ".1.3.6.1.4.1.4900.1.2.10.2.5.1.3.",
    ".1.3.6.1.4.1.4900.1.2.10.2.5.1.6.",
    ".1.3.6.1.4.1.4900.1.2.10.2.5.1.9.",
    ".1.3.6.1.4.1.4900.1.2.10.2.5.1.12.",
    ".1.3.6.1.4.1.4900.1.2.10.2.5.1.4.",
    ".1.3.6.1.4.1.4900.1.2.10.2.5.1.7.",
    ".1.3.6.1.4.1.4900.1.2.10.2.5.1.10.",
    ".1.3.6.1.4.1.4900.1.2.10.2.5.1.13."
  };

  /**
   * ATUR prefixes, 29 in all. Entries 0 and 1 feed the interval fields; the other 27 fill the
   * 7-by-4 ATUR table starting at row 0, column 1, because cell (0,0) shows "--". Adding or
   * removing an entry shifts every later cell.
   */
  private String[] aturOidList = new String[] {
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
    ".1.3.6.1.4.1.4900.1.2.10.2.14.1.1.",
    ".1.3.6.1.4.1.4900.1.2.10.2.14.1.3.",
    ".1.3.6.1.4.1.4900.1.2.10.2.14.1.5.",
    ".1.3.6.1.4.1.4900.1.2.10.2.14.1.7.",
    ".1.3.6.1.4.1.4900.1.2.10.2.14.1.2.",
    ".1.3.6.1.4.1.4900.1.2.10.2.14.1.4.",
    ".1.3.6.1.4.1.4900.1.2.10.2.14.1.6.",
    ".1.3.6.1.4.1.4900.1.2.10.2.14.1.8."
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
                                                          Color.white,
                                                          new Color(165, 163,
      151));
  /**
   * Titled borders give the ATUC and ATUR panels their captions.
   */
  Border border2 = new TitledBorder(border1, "ATUC",
                                    TitledBorder.DEFAULT_JUSTIFICATION,
                                    TitledBorder.DEFAULT_POSITION,
                                    new Font("SansSerif", Font.PLAIN, 12));
  Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                          Color.white,
                                                          new Color(165, 163,
      151));
  Border border4 = new TitledBorder(border3, "ATUR",
                                    TitledBorder.DEFAULT_JUSTIFICATION,
                                    TitledBorder.DEFAULT_POSITION,
                                    new Font("SansSerif", Font.PLAIN, 12));
  Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                          Color.white,
                                                          new Color(165, 163,
      151));
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                          Color.white,
                                                          new Color(165, 163,
      151));
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                          Color.white,
                          new Color(165, 163, 151));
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
   * Column titles shared by both models; rows are labelled by the list models below, which are
   * shown as row headers rather than as a table column.
   */
  String[] columnName = {"Performance Data", "Current 15 Min",
                        "Current 1 Day", "Previous 1 Day"};
  /**
   * Row labels for the ATUC table. Their count of 8 also sets the row count of atucdm, matching
   * the 32 table values in atucOidList divided across 4 columns.
   */
  ListModel atuclm = new AbstractListModel() {
    String[] headers = new String[] {
        "Time Elapsed (sec)",
        "Received Blocks", "Transmitted Blocks", "Corrected Blocks",
        "Uncorrected Blocks", "NCD Count", "OCD Count", "HEC Count"};

    public int getSize() {
      return headers.length;
    }

    public Object getElementAt(int index) {
      return headers[index];
    }
  };

  /**
   * ATUR row labels; 7 rows times 4 columns gives the 28 cells filled by the 27 ATUR values plus
   * the "--" cell.
   */
  ListModel aturlm = new AbstractListModel() {
    String[] headers = new String[] {
        "Time Elapsed (sec)",
        "Received Blocks", "Transmitted Blocks", "Corrected Blocks",
        "Uncorrected Blocks", "NCD Count", "OCD Count"};

    public int getSize() {
      return headers.length;
    }

    public Object getElementAt(int index) {
      return headers[index];
    }
  };

  /**
   * Models start with one empty row per label, so setValueAt in QueryAdapter never has to add
   * rows. Field initializers run in order, so atuclm and aturlm are already built at this point.
   */
  DefaultTableModel atucdm = new DefaultTableModel(columnName,
      atuclm.getSize());
  DefaultTableModel aturdm = new DefaultTableModel(columnName,
      aturlm.getSize());
  /**
   * Left null until screenInit, which jbInit calls before adding these panes to panels.
   */
  JScrollPane jScrollPane1 = null;
  JScrollPane jScrollPane2 = null;

  JTable atucTable = null;
  JTable aturTable = null;
  JSplitPane jSplitPane1 = new JSplitPane();
  JTextField modeTF = new JTextField();
  JLabel jLabel4 = new JLabel();

  /**
   * Without an applet, getParameter falls back to Utility, and SNMPUtil and AskeyDataQuery are
   * constructed with a null applet.
   */
  public PortChannelPfmc() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The applet is kept for getParameter and is passed to SNMPUtil and AskeyDataQuery in
   * ParameterInit.
   */
  public PortChannelPfmc(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // Must run first, because it creates the tables and scroll panes that the layout code below
    // adds to jPanel7 and jPanel9.
    screenInit();
    this.setLayout(borderLayout1);
    this.setPreferredSize(new Dimension(800, 460));
    jLabel1.setText("Port: ");
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new ADSLChannelPerf2_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new ADSLChannelPerf2_Screen_refreshBtn_actionAdapter(this));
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
    jLabel1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
    jLabel2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
    jLabel3.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
    jLabel6.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
    jLabel7.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
    portCbx.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
    atucValidTF.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
    atucInvalidTF.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
    aturValidTF.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
    aturInvalidTF.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
    aturInvalidTF.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
    refreshBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
    jLabel2.setText("Valid Intervals: ");
    jLabel3.setText("Valid Intervals: ");
    jLabel6.setText("Invalid Intervals: ");
    jTextField6.setBorder(border8);
    jLabel7.setText("Invalid Intervals: ");
    atucValidTF.setEditable(false);
    atucInvalidTF.setEditable(false);
    aturValidTF.setEditable(false);
    aturInvalidTF.setEditable(false);
    jLabel4.setText("Interface:  ");
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn, null);
    jPanel5.add(jPanel8, BorderLayout.NORTH);
    jPanel1.add(jLabel1, new XYConstraints(18, 5, -1, -1));
    // The "bottom" and "top" constraints put the ATUR panel below and the ATUC panel above; a
    // divider at 430 pixels gives the 8-row ATUC side most of the 460-pixel preferred height.
    jSplitPane1.add(jPanel5, "bottom");
    // jPanel8 and jPanel6 each hold one GridBag row of label, field, label, field in columns 0 to
    // 3; only the fields have weight 1.0, so they take the spare width.
    jPanel8.add(jLabel3,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 4, 10, 4), 0, 0));
    jPanel8.add(aturValidTF,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(10, 1, 10, 4), 0, 0));
    jPanel8.add(aturInvalidTF,
                new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(10, 1, 10, 4), 0, 0));
    jPanel8.add(jLabel7,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 4, 10, 4), 0, 0));
    jPanel5.add(jPanel9, BorderLayout.CENTER);
    jPanel9.add(jScrollPane2, null);
    jPanel4.add(jPanel7, BorderLayout.CENTER);
    jPanel7.add(jScrollPane1, null);
    jPanel4.add(jPanel6, BorderLayout.NORTH);
    jSplitPane1.add(jPanel4, "top");
    jSplitPane1.setDividerLocation(430);
    this.add(jSplitPane1, BorderLayout.CENTER);
    this.add(jPanel1, BorderLayout.NORTH);
    // XY positions put the port combo at x 54 and the read-only line mode field at x 226, with
    // their labels at x 18 and x 173.
    jPanel1.add(modeTF, new XYConstraints(226, 1, 96, -1));
    jPanel1.add(portCbx, new XYConstraints(54, 1, 95, -1));
    jPanel6.add(jLabel2,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 4, 10, 4), 0, 0));
    jPanel6.add(atucValidTF,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(10, 1, 10, 4), 0, 0));
    jPanel6.add(atucInvalidTF,
                new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(10, 1, 10, 4), 0, 0));
    jPanel6.add(jLabel6,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 4, 10, 4), 0, 0));
    jPanel1.add(jLabel4, new XYConstraints(173, 4, -1, 18));
    // Runs last, so the table columns exist when renderers are set and the query objects are ready
    // before customInit.
    ParameterInit();
  }

  private void screenInit() {

    // Tables are disabled so cells cannot be edited or selected; values come only from
    // QueryAdapter and clearScreen.
    atucTable = new JTable(atucdm);
    aturTable = new JTable(aturdm);

    atucTable.setRowHeight(22);
    aturTable.setRowHeight(22);

    atucTable.setEnabled(false);
    aturTable.setEnabled(false);

    JList atucList = new JList(atuclm);
    // The list's fixed cell height equals the table's row height of 22, so each label lines up
    // with its table row in the row header.
    atucList.setFixedCellHeight(atucTable.getRowHeight());
    atucList.setCellRenderer(new RowHeaderRenderer(this, atucTable));
    atucList.setBackground(new Color(205, 205, 205));

    JList aturList = new JList(aturlm);
    aturList.setFixedCellHeight(aturTable.getRowHeight());
    aturList.setCellRenderer(new RowHeaderRenderer(this, aturTable));
    aturList.setBackground(new Color(205, 205, 205));

    jScrollPane1 = new JScrollPane(atucTable);
    jScrollPane1.setWheelScrollingEnabled(true);
    // The row header view scrolls vertically with the table, keeping the labels beside their rows.
    jScrollPane1.setRowHeaderView(atucList);

    jScrollPane2 = new JScrollPane(aturTable);
    jScrollPane2.setWheelScrollingEnabled(true);
    jScrollPane2.setRowHeaderView(aturList);

  }

  private void ParameterInit() {
    // Both helpers are built here with the applet; customInit later hands both the parameter
    // object.
    snmpUtil = new SNMPUtil(applet);
    query = new AskeyDataQuery(applet);
    // Asynchronous answers of query.queryValues arrive in QueryAdapter.setQueryResultSet.
    query.addQueryListener(new QueryAdapter(this));

    UIUtil.setAllComponentFont(this);
    modeTF.setEditable(false);
    // Each column of each table gets its own renderer instance.
    for (int j = 0; j < atucTable.getColumnCount(); j++) {
      atucTable.getColumnModel().getColumn(j).setCellRenderer(new MultiColorTableCellRenderer());
    }

    for (int j = 0; j < aturTable.getColumnCount(); j++) {
      aturTable.getColumnModel().getColumn(j).setCellRenderer(new MultiColorTableCellRenderer());
    }
  }

  /**
   * Blanks the four interval fields and every cell of both tables, so the previous port's numbers
   * do not remain after a failed query. Row labels live in the lists, not the models, so they
   * stay.
   */
  private void clearScreen() {
    atucValidTF.setText("");
    atucInvalidTF.setText("");
    aturValidTF.setText("");
    aturInvalidTF.setText("");
    for (int i = 0; i < atucTable.getColumnCount(); i++) {
      for (int j = 0; j < atucTable.getRowCount(); j++) {
        atucTable.setValueAt("", j, i);
      }
    }
    atucTable.revalidate();
    for (int i = 0; i < aturTable.getColumnCount(); i++) {
      for (int j = 0; j < aturTable.getRowCount(); j++) {
        aturTable.setValueAt("", j, i);
      }
    }
    aturTable.revalidate();
  }

  // type 0 selects the interleaved interface, any other value the fast one
  private int getInterfaceIndex(int port, int type) {
    return type == 0 ? AMAIndexUtil.getDsliIfIndexByLinePortIndex(port, deviceType) :
    AMAIndexUtil.getDslfIfIndexByLinePortIndex(port, deviceType);
  }

  /**
   * Reads the line type from the port's profile entry by a blocking SNMP get. A null answer is
   * treated as a timeout: it restores the cursor, reports the error and returns -1 so callers skip
   * the data query. A value of 2 shows "Fast" and 3 shows "Interleaved". Any other value clears
   * modeTF, so the previous port's text does not pick the channel.
   */
  private int getLineType() {
    // The combo index is 0-based and ports are 1-based, so item 0 is port 1.
    String proIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(portCbx.
        getSelectedIndex() + 1, deviceType);
    String oid = new StringBuffer().append(".1.3.6.1.4.1.4900.1.2.10.2.11.1.3.").
                 append(proIndex).toString();
    SnmpVar result = query.queryValuesSynch(oid);
    if (result == null) {
      setNormalCursor();
      SNMPUtil.showStatus(UIUtil.getWindow(this.jPanel1), "QUERY Result",
                          "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      modeTF.setText("Failed");
      return -1;
    } else {
      // On success the cursor stays busy; only the later batch answer in QueryAdapter restores it.
      int type = ( (SnmpInt) result).intValue();
      if (type == 2) {
        modeTF.setText("Fast");
      } else if (type == 3) {
        modeTF.setText("Interleaved");
      } else {
        modeTF.setText("");
      }
      return type;
    }
  }

  /**
   * Builds both OID batches for the selected port. This relies on getLineType having run just
   * before, because the mode text it sets picks the interface. "Fast" uses the fast interface
   * index; anything else, including the empty text of another type, uses the interleaved one. Each
   * prefix ends in a dot, so appending the ifIndex completes the instance OID. ATUC and ATUR are
   * added as separate lists, and the answer handler tells them apart by that id.
   */
  private void setQueryOIDs() {
    query.resetOIDs();
    // Same 1-based port as in getLineType, so both look at the same line.
    int port = portCbx.getSelectedIndex() + 1;
    int index = 0;
    if (modeTF.getText().equals("Fast")) {
      index = 1;
    }
    int interfaceIndex = getInterfaceIndex(port, index);
    Vector vec = new Vector();
    for (int i = 0; i < atucOidList.length; i++) {
      vec.add(new StringBuffer().append(atucOidList[i]).append(interfaceIndex).
              toString());
    }
    // The ATUC batch is registered before the ATUR one, but QueryAdapter tells the answers apart
    // only by id, not by arrival order.
    query.addOIDList(vec, ATUC);
    vec.removeAllElements();
    for (int i = 0; i < aturOidList.length; i++) {
      vec.add(new StringBuffer().append(aturOidList[i]).append(interfaceIndex).
              toString());
    }
    query.addOIDList(vec, ATUR);
  }

  /**
   * Lookup order is the parameter object, then the applet, then Utility when there is no applet.
   * If all give null, the keys below get fixed defaults and any other key returns null.
   */
  public String getParameter(String parameter) {

    if ( (po != null) && (po.getParameter(parameter) != null)) {
      return (String) po.getParameter(parameter);
    } else {
      String parameterValue = null;
      if (applet != null) {
        parameterValue = applet.getParameter(parameter);
      } else {
        parameterValue = (String) Utility.getParameter(parameter);
      }

      if (parameterValue == null) {
        if (parameter.equals("HOST")) {
          parameterValue = "localhost";
        }
        if (parameter.equals("MS_HOST")) {
          parameterValue = "localhost";
        }
        if (parameter.equals("MS_MODE")) {
          parameterValue = "3";
        }
        if (parameter.equals("PORT")) {
          parameterValue = "161";
        }
        if (parameter.equals("MS_PORT")) {
          parameterValue = "9001";
        }
        if (parameter.equals("CLIENT_CLASS_NAME")) {
          parameterValue = "com.adventnet.management.transport.TcpClientTransportImpl";
        }
        if (parameter.equals("CLIENT_SERVER")) {
          parameterValue = "TCP";
        }
        if (parameter.equals("URLPREFIX")) {
          parameterValue = "./projects/MiniDslamChassis/xml";
        }
        // DEVICE_TYPE defaults to "5", so the parseInt calls in customInit get a number when no
        // source sets it.
        if (parameter.equals("DEVICE_TYPE")) {
          parameterValue = String.valueOf(5);
        }
      }
      return parameterValue;
    }
  }

  /**
   * Runs the panel alone in a frame; debug mode is set first so that customInit and destroy skip
   * the card's powerOn listener.
   */
  public static void main(String[] args) {
    PortChannelPfmc ppc = new PortChannelPfmc();
    ppc.setDebug(true);
    SNMPUtil.initForTest(ppc);

    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(ppc, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
  }

  /**
   * Disables Refresh and shows the busy cursor, clears old values, and sends the counter query
   * only if the line-type read succeeds; on failure getLineType has already restored the cursor
   * and Refresh. The event is not read, so the key handler passes null.
   */
  public void refreshBtn_actionPerformed(ActionEvent actionEvent) {
    setBusyCursor();
    clearScreen();
    if (getLineType() != -1) {
      setQueryOIDs();
      query.queryValues();
    }
  }

  /**
   * Properties go into the current parameter object; after destroy has set it to null they are
   * dropped.
   */
  public void setProperties(Properties properties) {
    if (po != null) {
      po.setParameters(properties);
    }
  }

  /**
   * Can run many times: at first setup and again on each powerOn event. The applet argument is not
   * read here.
   */
  public void customInit(Applet applet) {
    ports = IPDSLAMConstants.DeviceTypeConstants.
        getDslPortNumber(Integer.parseInt(getParameter("DEVICE_TYPE")));
    // Items are added only from the current count up to ports, and the listener only on the first
    // call, so repeated calls neither duplicate ports nor stack listeners. For example, ports = 4
    // on an empty combo adds "Port 1" to "Port 4"; a smaller count later leaves the extra items in
    // place.
    boolean firstInit = portCbx.getItemCount() == 0;
    for (int i = portCbx.getItemCount(); i < ports; i++) {
      portCbx.addItem(new StringBuffer().append("Port ").append(i + 1).
                      toString());
    }
    if (firstInit) portCbx.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent actionEvent) {
        setBusyCursor();
        clearScreen();
        if (getLineType() != -1) {
          setQueryOIDs();
          query.queryValues();
        }
      }
    });

    // When UIUtil finds no card, no listener is added but registered is still set, so later calls
    // do not try again.
    if (!isDebug && !registered) {
      registered = true;
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
    }

    snmpUtil.setParameterObject(po);
    query.setParameterObject(po);
    // Refresh stays disabled here; setNormalCursor enables it again when a query answers or
    // getLineType fails.
    refreshBtn.setEnabled(false);
    // Must be set before the PortIndex conversion and the port selection below, because both use
    // it for index lookups.
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    int port = 1;
    if(po.getParameter("PortIndex") != null){
      // PortIndex is an ifIndex; subtracting the device's lowest DSL ifIndex and adding 1 gives a
      // 1-based port. For example, PortIndex equal to that minimum plus 3 gives port 4 and combo
      // index 3.
      port = Integer.parseInt((String) po.getParameter("PortIndex")) - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
    }
    // Selecting an item fires the combo's action listener added above, which clears the screen and
    // starts the line-type read and the counter query for that port.
    this.portCbx.setSelectedIndex(port - 1);
  }

  /**
   * Detaches from the parameter object and, outside debug mode, from the card's powerOn events.
   * Because po is null afterwards, getParameter goes straight to the applet or Utility.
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
    if (!isDebug && registered) {
      registered = false;
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
    }
  }

  /**
   * The powerOn value is unboxed as a Boolean. True reruns customInit, which also reselects the
   * port and queries again; false only disables Refresh.
   */
  public void propertyChange(PropertyChangeEvent e) {
    boolean newValue = (Boolean) e.getNewValue();
    if (newValue) {
      customInit(null);
    } else {
      refreshBtn.setEnabled(false);
    }
  }

  public void parameterChanged(ParameterObject e) {
  }

  private void initializeParameters() {
    if (po != null) {
      po.addParameterChangeListener(this);
    }
  }

  /**
   * Needs query, which ParameterInit creates during construction; it changes listener registration
   * only if called before customInit.
   */
  public void setDebug(boolean debug) {
    query.setDebug(debug);
    isDebug = debug;
  }

  /**
   * Disabling Refresh here blocks a second query until setNormalCursor runs in the answer handler
   * or after a failed line-type read.
   */
  private void setBusyCursor() {
    refreshBtn.setEnabled(false);
    this.setCursor(UIUtil.getBusyCursor());
  }

  private void setNormalCursor() {
    refreshBtn.setEnabled(true);
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Receives the asynchronous answers of the counter query; both batches arrive here and are told
   * apart by their id.
   */
  class QueryAdapter
      extends AskeyQueryAdapter {
    PortChannelPfmc adaptee = null;

    public QueryAdapter(PortChannelPfmc adaptee) {
      this.adaptee = adaptee;
    }

    /**
     * A null result means the batch failed. Error code 22 gets a timeout message, any other code
     * gets the query's own error text, and breakQuery is called. Refresh is enabled at the end in
     * every case.
     */
    public void setQueryResultSet(SnmpVar[] queryResult, int result) {
      if (queryResult != null) {
        int value = 0;
        // Entries 0 and 1 are read as SnmpInt for the interval fields.
        if (result == ATUC) {
          value = ( (SnmpInt) queryResult[0]).intValue();
          atucValidTF.setText(String.valueOf(value));
          value = ( (SnmpInt) queryResult[1]).intValue();
          atucInvalidTF.setText(String.valueOf(value));
          // Value i goes to row (i-2)/4, column (i-2)%4. For example, i = 2 is row 0, column 0; i
          // = 6 is row 1, column 0; the last value, i = 33, is row 7, column 3.
          for (int i = 2; i < queryResult.length; i++) {
            if (queryResult[i] instanceof SnmpInt) {
              value = ( (SnmpInt) queryResult[i]).intValue();
            } else if (queryResult[i] instanceof SnmpUnsignedInt) {
              value = (int) ( (SnmpUnsignedInt) queryResult[i]).longValue();
            }
            atucTable.setValueAt(String.valueOf(value), (i - 2) / 4,
                                 (i - 2) % 4);
          }
          atucTable.revalidate();
        } else if (result == ATUR) {
          value = ( (SnmpInt) queryResult[0]).intValue();
          aturValidTF.setText(String.valueOf(value));
          value = ( (SnmpInt) queryResult[1]).intValue();
          aturInvalidTF.setText(String.valueOf(value));
          // ATUR row 0 has only three values, so column 0 of that row gets "--".
          aturTable.setValueAt("--", 0, 0);
          // The offset of 1 instead of 2 shifts values one cell right. For example, i = 2 lands at
          // row 0, column 1; i = 5 at row 1, column 0; the last, i = 28, at row 6, column 3.
          for (int i = 2; i < queryResult.length; i++) {
            if (queryResult[i] instanceof SnmpInt) {
              value = ( (SnmpInt) queryResult[i]).intValue();
            } else if (queryResult[i] instanceof SnmpUnsignedInt) {
              value = (int) ( (SnmpUnsignedInt) queryResult[i]).longValue();
            }
            aturTable.setValueAt(String.valueOf(value),
                                 (i - 1) / 4, (i - 1) % 4);
          }
          aturTable.revalidate();
        }
        // Each answered batch restores the cursor and Refresh, so the first batch to arrive ends
        // the busy state.
        setNormalCursor();
      } else {
        setNormalCursor();
        if (query.getErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getWindow(adaptee.jPanel1), "QUERY Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        } else {
          SNMPUtil.showStatus(UIUtil.getWindow(adaptee.jPanel1),
                              query.getErrorString());
        }
        query.breakQuery();
      }
      refreshBtn.setEnabled(true);
    }
  }

  /**
   * Paints each row label like a table header cell, copying colours and font from the given
   * table's header.
   */
  static class RowHeaderRenderer
      extends JLabel
      implements ListCellRenderer {
    private PortChannelPfmc owner = null;

    RowHeaderRenderer(PortChannelPfmc owner, JTable table) {
      this.owner = owner;
      JTableHeader header = table.getTableHeader();
      setOpaque(true);
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setHorizontalAlignment(CENTER);
      setForeground(header.getForeground());
      setBackground(header.getBackground());
      setFont(header.getFont());
    }

    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index, boolean isSelected,
                                                  boolean cellHasFocus) {
      // One label instance is reused for every row; only its text changes.
      setText( (value == null) ? "" : value.toString());
      return this;
    }
  }

  /**
   * Swaps in a new parameter object and registers the panel as its change listener; customInit
   * reads it afterwards for DEVICE_TYPE and PortIndex.
   */
  public void setParameterObject(ParameterObject po) {
    this.po = po;
    initializeParameters();
  }

  /**
   * Enter starts a refresh only while the button has focus and is enabled, so it cannot start a
   * second query while one is running.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
      refreshBtn_actionPerformed(null);
    }
  }
}
