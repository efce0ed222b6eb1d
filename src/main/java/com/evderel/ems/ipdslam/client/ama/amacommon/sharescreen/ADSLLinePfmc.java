/*
 * Shows line performance counters for one chosen DSL port as two read-only panels, ATUC on top and
 * ATUR below a split pane. Choosing a port or pressing Refresh clears the screen, builds one OID
 * per list entry by appending the port's interface index, and starts an asynchronous query.
 * QueryAdapter receives each result set tagged ATUC or ATUR: the first three values go to text
 * fields and the rest fill the table four columns per row. customInit must run after the parameter
 * object is set, because it reads the device type and port from it. A "powerOn" property change
 * re-runs customInit or disables Refresh.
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

public class ADSLLinePfmc
    extends JPanel implements CustomInterface, ParameterChangeListener,
        PropertyChangeListener {
  /**
   * Number of port entries placed in the combo box, derived from the device type in customInit.
   */
  private int ports;
  private boolean isDebug = false;
  /**
   * Guards the "powerOn" listener so customInit adds it only once and destroy removes it only if
   * it was added.
   */
  private boolean registered = false;
  /**
   * Holds the screen's parameters; setProperties and setParameterObject fill or replace it, and
   * destroy sets it to null.
   */
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;
  private AskeyDataQuery query = null;
  private Applet applet = null;
  /**
   * Tags passed with each OID list in setQueryOIDs and returned to QueryAdapter.setQueryResultSet,
   * which uses them to pick the target panel.
   */
  private static final int ATUC = 1;
  private static final int ATUR = 2;
  /**
   * Starting value only; customInit overwrites it from the DEVICE_TYPE parameter before any query
   * is built.
   */
  private int deviceType = 3;

  // Valid/invalid intervals and LOS statistic first, then the table cells row by row
  private String[] atucOidList = {
      ".1.3.6.1.2.1.10.94.1.1.6.1.7.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.8.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.22.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.17.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.9.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.16.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.23.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.1.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.10.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.17.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.24.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.2.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.11.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.18.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.25.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.3.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.12.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.19.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.26.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.4.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.13.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.20.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.27.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.5.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.14.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.21.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.28.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.6.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.15.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.22.",
      ".1.3.6.1.2.1.10.94.1.1.6.1.29.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.1.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.5.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.9.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.13.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.2.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.6.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.10.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.14.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.3.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.7.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.11.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.15.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.4.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.8.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.12.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.16.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.18.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.19.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.20.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.21.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.23.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.24.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.25.",
      ".1.3.6.1.4.1.4900.1.2.10.2.8.1.26."
  };

  /**
   * Same layout as the ATUC list: three summary values, then four entries per table row. Its
   * length must stay 3 + 4 × the ATUR header count (3 + 4 × 8 = 35) so every table cell is filled
   * and no row index runs past the table.
   */
  private String[] aturOidList = {
      ".1.3.6.1.2.1.10.94.1.1.7.1.5.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.6.",
      ".1.3.6.1.4.1.4900.1.2.10.2.19.1.2.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.7.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.7.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.12.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.17.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.1.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.8.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.13.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.18.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.2.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.9.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.14.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.19.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.3.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.10.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.15.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.20.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.4.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.11.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.16.",
      ".1.3.6.1.2.1.10.94.1.1.7.1.21.",
      ".1.3.6.1.2.1.10.94.3.1.20.1.1.",
      ".1.3.6.1.2.1.10.94.3.1.20.1.3.",
      ".1.3.6.1.2.1.10.94.3.1.20.1.5.",
      ".1.3.6.1.2.1.10.94.3.1.20.1.7.",
      ".1.3.6.1.2.1.10.94.3.1.20.1.2.",
      ".1.3.6.1.2.1.10.94.3.1.20.1.4.",
      ".1.3.6.1.2.1.10.94.3.1.20.1.6.",
      ".1.3.6.1.2.1.10.94.3.1.20.1.8.",
      ".1.3.6.1.4.1.4900.1.2.10.2.19.1.1.",
      ".1.3.6.1.4.1.4900.1.2.10.2.19.1.3.",
      ".1.3.6.1.4.1.4900.1.2.10.2.19.1.4.",
      ".1.3.6.1.4.1.4900.1.2.10.2.19.1.5."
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
  Border border2 = new TitledBorder(border1, "ATUC", TitledBorder.DEFAULT_JUSTIFICATION,
                                    TitledBorder.DEFAULT_POSITION,
                                    new Font("SansSerif", Font.PLAIN, 12));
  Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(165, 163, 151));
  Border border4 = new TitledBorder(border3, "ATUR",
                                    TitledBorder.DEFAULT_JUSTIFICATION,
                                    TitledBorder.DEFAULT_POSITION,
                                    new Font("SansSerif", Font.PLAIN, 12));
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
  JPanel jPanel10 = new JPanel();
  XYLayout xYLayout2 = new XYLayout();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JTextField atucValidTF = new JTextField();
  JTextField atucStatTF = new JTextField();
  JTextField aturValidTF = new JTextField();
  JTextField aturStatTF = new JTextField();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JTextField atucInvalidTF = new JTextField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JTextField jTextField6 = new JTextField();
  Border border8 = BorderFactory.createEmptyBorder();
  JLabel jLabel7 = new JLabel();
  JTextField aturInvalidTF = new JTextField();

  /**
   * Four columns, matching the four values each table row takes from the result set.
   */
  String[] columnName = {"Performance Data", "Current 15 Min", "Current 1 Day",
      "Previous 1 Day"};
  /**
   * Row labels for the ATUC table, shown in a JList row header; its size also sets the table's row
   * count, so 13 labels need 3 + 13 × 4 = 55 ATUC OIDs.
   */
  ListModel atuclm = new AbstractListModel() {
    String headers[] = {"Time Elapsed (sec)", "LOFs (sec)", "LOSs (sec)",
        "LOLs (sec)",
        "LPRs (sec)", "ESs (sec)", "INITS", "FastR",
        "Failed FastR",
        "SESL", "UASL",
        "FecsL",
        "InitsFailed"};

    public int getSize() {
      return headers.length;
    }

    public Object getElementAt(int index) {
      return headers[index];
    }
  };

  /**
   * Row labels for the ATUR table; 8 labels give 8 rows and pair with 35 ATUR OIDs.
   */
  ListModel aturlm = new AbstractListModel() {
    String headers[] = {"Time Elapsed (sec)", "LOFs (sec)", "LOSs (sec)",
        "LPRs (sec)",
        "ESs (sec)", "SESL", "UASL",
        "FecsL"};

    public int getSize() {
      return headers.length;
    }

    public Object getElementAt(int index) {
      return headers[index];
    }
  };

  /**
   * Rows are created from the label counts, so adding a label adds an empty row that only fills if
   * four more OIDs are appended to the matching list.
   */
  DefaultTableModel atucdm = new DefaultTableModel(columnName, atuclm.getSize());
  DefaultTableModel aturdm = new DefaultTableModel(columnName, aturlm.getSize());
  JScrollPane jScrollPane1 = null;
  JScrollPane jScrollPane2 = null;
  JTable atucTable = null;
  JTable aturTable = null;
  JSplitPane jSplitPane1 = new JSplitPane();

  /**
   * With no applet, parameters come from the parameter object or Utility, with built-in defaults
   * as the last source.
   */
  public ADSLLinePfmc() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * The applet is kept for parameter lookups and passed to the SNMP helper and the query object.
   */
  public ADSLLinePfmc(Applet ap) {
    applet = ap;
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Builds the component tree and then creates the SNMP helper and query object; setDebug and
   * customInit rely on both existing, so they must be called after construction.
   */
  private void jbInit() throws Exception {

    // Must run first because it creates the tables and scroll panes that the layout code below
    // adds to panels; before this they are null.
    screenInit();

    this.setLayout(borderLayout1);
    this.setPreferredSize(new Dimension(800, 460));
    jLabel1.setText("Port: ");
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new ADSLPerf_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new ADSLPerf_Screen_refreshBtn_actionAdapter(this));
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
    jLabel4.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel5.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel6.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel7.setFont(new java.awt.Font("SansSerif", 0, 12));
    portCbx.setFont(new java.awt.Font("SansSerif", 0, 12));
    atucValidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    atucInvalidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    atucStatTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    aturValidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    aturInvalidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    aturStatTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    aturStatTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel2.setText("Valid Intervals: ");
    jLabel3.setText("Valid Intervals: ");
    jLabel4.setText("Statistics LOSs: ");
    jLabel5.setText("Statistics LOSs: ");
    jLabel6.setToolTipText("");
    jLabel6.setText("Invalid Intervals: ");
    jTextField6.setBorder(border8);
    jLabel7.setText("Invalid Intervals: ");
    atucValidTF.setEditable(false);
    atucInvalidTF.setEditable(false);
    atucStatTF.setEditable(false);
    aturValidTF.setEditable(false);
    aturInvalidTF.setEditable(false);
    aturStatTF.setEditable(false);
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn);
    jPanel5.add(jPanel8, BorderLayout.NORTH);
    jPanel1.add(jLabel1, new XYConstraints(18, 5, -1, -1));
    jPanel6.add(jPanel10,
                new GridBagConstraints(2, 1, 2, 2, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
    jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
    jPanel6.add(jLabel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
    jPanel6.add(atucValidTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 1, 10, 1), 0, 0));
    jPanel6.add(jLabel5, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
    jPanel6.add(atucStatTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 1, 10, 1), 0, 0));
    jPanel6.add(atucInvalidTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 1, 10, 1), 0, 0));
    jSplitPane1.add(jPanel5, JSplitPane.BOTTOM);
    jPanel8.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
    jPanel8.add(jLabel4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
    jPanel8.add(aturValidTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 1, 10, 1), 0, 0));
    jPanel8.add(aturStatTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 1, 10, 1), 0, 0));
    jPanel8.add(jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
    jPanel8.add(aturInvalidTF, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 1, 10, 1), 0, 0));
    jPanel5.add(jPanel9, BorderLayout.CENTER);
    jPanel9.add(jScrollPane2, null);
    jPanel4.add(jPanel7, BorderLayout.CENTER);
    jPanel7.add(jScrollPane1, null);
    jPanel4.add(jPanel6, BorderLayout.NORTH);
    jSplitPane1.add(jPanel4, JSplitPane.TOP);
    // Fixed divider position gives the larger ATUC panel most of the preferred 460-pixel height.
    jSplitPane1.setDividerLocation(430);
    this.add(jSplitPane1, BorderLayout.CENTER);
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(portCbx, new XYConstraints(54, 2, 95, -1));

    // Runs last so the font pass in ParameterInit reaches every component added above.
    this.ParameterInit();
  }

  /**
   * Each table gets a JList row header built from its label model, with the fixed cell height
   * equal to the table row height (22) so labels line up with rows.
   */
  private void screenInit() {
    atucTable = new JTable(atucdm);
    aturTable = new JTable(aturdm);
    atucTable.setRowHeight(22);
    aturTable.setRowHeight(22);
    atucTable.setEnabled(false);
    aturTable.setEnabled(false);
    JList atuccolumn = new JList(atuclm);
    atuccolumn.setFixedCellHeight(atucTable.getRowHeight());
    atuccolumn.setCellRenderer(new RowHeaderRenderer(this, atucTable));
    atuccolumn.setBackground(new Color(205, 205, 205));
    JList aturcolumn = new JList(aturlm);
    aturcolumn.setFixedCellHeight(aturTable.getRowHeight());
    aturcolumn.setCellRenderer(new RowHeaderRenderer(this, aturTable));
    aturcolumn.setBackground(new Color(205, 205, 205));
    jScrollPane1 = new JScrollPane(atucTable);
    jScrollPane1.setWheelScrollingEnabled(true);
    jScrollPane1.setRowHeaderView(atuccolumn);
    jScrollPane2 = new JScrollPane(aturTable);
    jScrollPane2.setWheelScrollingEnabled(true);
    jScrollPane2.setRowHeaderView(aturcolumn);
  }

  /**
   * The query object is created here with the possibly null applet; its results reach the screen
   * only through the QueryAdapter registered below.
   */
  private void ParameterInit() {
    snmpUtil = new SNMPUtil(applet);
    query = new AskeyDataQuery(applet);
    query.addQueryListener(new QueryAdapter(this));

    UIUtil.setAllComponentFont(this);

    // Every column, including "Performance Data", gets the multi-color renderer, since values are
    // written into all four columns.
    for (int i = 0; i < atucTable.getColumnCount(); i++) {
      atucTable.getColumnModel().getColumn(i).setCellRenderer(new
          MultiColorTableCellRenderer());
    }

    for (int i = 0; i < aturTable.getColumnCount(); i++) {
      aturTable.getColumnModel().getColumn(i).setCellRenderer(new
          MultiColorTableCellRenderer());
    }
  }

  /**
   * Blanks every field and cell before a new query so a failed or partial reply does not leave
   * values from the previous port on screen.
   */
  private void clearScreen() {
    atucValidTF.setText("");
    atucInvalidTF.setText("");
    atucStatTF.setText("");
    aturValidTF.setText("");
    aturInvalidTF.setText("");
    aturStatTF.setText("");

    for (int j = 0; j < atucTable.getColumnCount(); j++) {
      for (int i = 0; i < atucTable.getRowCount(); i++) {
        atucTable.setValueAt("", i, j);
      }
    }
    atucTable.revalidate();

    for (int j = 0; j < aturTable.getColumnCount(); j++) {
      for (int i = 0; i < aturTable.getRowCount(); i++) {
        aturTable.setValueAt("", i, j);
      }
    }
    aturTable.revalidate();
  }

  /**
   * Replaces the query's OIDs with the two lists for the selected port; called before every
   * queryValues so a port change takes effect.
   */
  private void setQueryOIDs() {
    query.resetOIDs();

    // Combo index is zero-based while the port number passed on is one-based, so index 0 ("Port
    // 1") becomes port 1; the device type selects the interface-index mapping.
    int ponlink = AMAIndexUtil.getDslIfIndexByLinePortIndex(portCbx.
        getSelectedIndex() + 1, deviceType);

    Vector oids = new Vector();
    for (int i = 0; i < atucOidList.length; ++i) {
      // Each base OID ends with a dot, so appending the interface index yields the instance OID;
      // the order of the list decides where each value lands on screen.
      StringBuffer oid = new StringBuffer(atucOidList[i]).append(ponlink);
      oids.add(oid.toString());
    }
    // The ATUC tag registered here comes back as the type argument of setQueryResultSet.
    query.addOIDList(oids, ATUC);

    // The same Vector is emptied and refilled for the ATUR list before registering it with the
    // ATUR tag.
    oids.removeAllElements();
    for (int i = 0; i < aturOidList.length; ++i) {
      StringBuffer oid = new StringBuffer(aturOidList[i]).append(ponlink);
      oids.add(oid.toString());
    }

    query.addOIDList(oids, ATUR);
  }

  /**
   * Lookup order is the parameter object, then the applet (or Utility when there is no applet),
   * then a fixed default for a known set of connection and device keys; any other missing key
   * returns null.
   */
  public String getParameter(String key) {
    String value = null;

    // Parameters from the imported component take precedence
    if ( ( (po != null) && (po.getParameter(key) != null))) {
      return (String) po.getParameter(key);
    }

    // Reached when the parameter object is null or has no value for the key.
    if (applet != null) {
      value = applet.getParameter(key);
    }
    else {
      value = (String) Utility.getParameter(key);
    }

    // Defaults apply only when neither source supplies a value, so a key given by the applet or
    // Utility is never overridden here.
    if (value == null) {
      if (key.equals("MS_HOST")) {
        value = "localhost";
      }
      if (key.equals("WriteCommunity")) {
        value = "music";
      }
      if (key.equals("ManagedObjectName")) {
        value = "demo-node";
      }
      if (key.equals("ReadCommunity")) {
        value = "music";
      }
      if (key.equals("URLPREFIX")) {
        value = "./projects/MiniDslamChassis/xml";
      }
      if (key.equals("CLIENT_CLASS_NAME")) {
        value = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (key.equals("CLIENT_SERVER")) {
        value = "TCP";
      }
      if (key.equals("MS_MODE")) {
        value = "3";
      }
      if (key.equals("HOST")) {
        value = "localhost";
      }
      if (key.equals("PORT")) {
        value = "161";
      }
      if (key.equals("MS_PORT")) {
        value = "9001";
      }
      if (key.equals("DEVICE_TYPE")) {
        value = String.valueOf(5);
      }
    }
    return value;
  }

  /**
   * Stand-alone test entry: debug mode keeps customInit from registering the "powerOn" listener,
   * and SNMPUtil.initForTest prepares the panel before it is shown in a frame.
   */
  public static void main(String[] args) {
    ADSLLinePfmc aDSLPerf_Screen = new ADSLLinePfmc();

    // Must follow the constructor, because setDebug calls into the query object that the
    // constructor creates.
    aDSLPerf_Screen.setDebug(true);

    SNMPUtil.initForTest(aDSLPerf_Screen);

    JFrame jf = new JFrame();

    jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    jf.getContentPane().add(aDSLPerf_Screen, BorderLayout.CENTER);

    jf.pack();

    jf.setVisible(true);
  }

  /**
   * Refresh disables the button and shows a busy cursor until QueryAdapter receives a result or an
   * error.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    clearScreen();
    setQueryOIDs();
    query.queryValues();
  }

  /**
   * Has no effect once destroy has set the parameter object to null.
   */
  public void setProperties(Properties properties) {
    if (po != null) {
      po.setParameters(properties);
    }
  }

  /**
   * May run more than once: the applet argument is not used, and propertyChange calls it again
   * with null after a power-on event.
   */
  public void customInit(Applet applet) {

    // Reads DEVICE_TYPE straight from the parameter object, so the key must be present there; a
    // missing key or a non-numeric value throws.
    ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(Integer.parseInt(po.
        getParameter("DEVICE_TYPE").toString()));
    // The combo box is filled and its listener added only on the first call, so repeated calls
    // neither duplicate ports nor attach a second listener that would run each query twice.
    if (portCbx.getItemCount() == 0) {
    for (int i = 0; i < ports; i++) {
      portCbx.addItem(new StringBuffer().append("Port ").append(i + 1).toString());
    }
    // A port choice runs the same steps as Refresh for the newly selected port.
    portCbx.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setBusyCursor();
        clearScreen();
        setQueryOIDs();
        query.queryValues();
      }
    });
    }

    // Registration is skipped in debug mode and whenever no card is found; registered is set even
    // when no card is found, so a later call will not try again.
    if (!isDebug && !registered) {
      registered = true;
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
    }

    snmpUtil.setParameterObject(po);
    query.setParameterObject(po);
    // Goes through getParameter, so a DEVICE_TYPE in the parameter object wins over the applet
    // value and the built-in default.
    deviceType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));

    // Stays disabled until the first query result or error re-enables it in QueryAdapter.
    refreshBtn.setEnabled(false);

    // PortIndex is an interface index; subtracting the device's minimum index and adding 1 gives
    // the port number, e.g. minimum 10 and PortIndex 12 give port 3, combo index 2.
    int portIndex = 1;
    if (po.getParameter("PortIndex") != null) {
      portIndex = Integer.parseInt( (String) po.getParameter("PortIndex")) -
          AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
    }
    // Setting the selection notifies the combo box's action listeners, so this line starts the
    // first query for the chosen port.
    portCbx.setSelectedIndex(portIndex - 1);
  }

  /**
   * After this the parameter object is null, so getParameter falls through to the applet, Utility
   * or defaults.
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

    // Mirrors the registration in customInit, removing the listener only if it was added and the
    // card can still be found.
    if (!isDebug && registered) {
      registered = false;
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
    }
  }

  /**
   * The event's new value must be a non-null Boolean; true re-runs customInit, which reselects the
   * port and queries again, and false only disables Refresh.
   */
  public void propertyChange(PropertyChangeEvent pce) {
    if ( (Boolean) pce.getNewValue()) {
      this.customInit(null);
    }
    else {
      refreshBtn.setEnabled(false);
    }
  }

  public void parameterChanged(ParameterObject parameterObject) {
  }

  /**
   * Called by setParameterObject so a replaced parameter object also reports changes to this
   * screen.
   */
  private void initializeParameters() {
    if (po != null) {
      po.addParameterChangeListener(this);
    }
  }

  /**
   * Must be called after construction; in debug mode customInit and destroy skip the "powerOn"
   * registration.
   */
  public void setDebug(boolean isDebug) {
    query.setDebug(isDebug);
    this.isDebug = isDebug;
  }

  /**
   * Inner class, so it writes directly to the outer screen's fields and tables; the type argument
   * tells which OID list the results belong to.
   */
  class QueryAdapter
      extends AskeyQueryAdapter {

    ADSLLinePfmc adaptee = null;

    public QueryAdapter(ADSLLinePfmc adaptee) {
      this.adaptee = adaptee;
    }

    /**
     * A null array means the query failed; otherwise the array follows the OID list order for that
     * type, and the first three values are read without a type check.
     */
    public void setQueryResultSet(SnmpVar[] results, int type) {
      if (results != null) {
        int value = 0;

        // The first two values are read as SnmpInt and the third as SnmpUnsignedInt, so the OID
        // order in the list must keep those types in those slots.
        if (type == ATUC) {
          value = ( (SnmpInt) results[0]).intValue();
          atucValidTF.setText(String.valueOf(value));

          value = ( (SnmpInt) results[1]).intValue();
          atucInvalidTF.setText(String.valueOf(value) );

          // The unsigned value is read as a long and then cast to int before display.
          value = (int)((SnmpUnsignedInt) results[2]).longValue();
          atucStatTF.setText(String.valueOf(value));

          // Remaining values fill the table row by row, four columns each
          for (int i = 3; i < results.length; i++) {
            // Cells accept either integer type, so one row can mix signed and unsigned counters.
            if (results[i] instanceof SnmpInt) {
              value = ( (SnmpInt) results[i]).intValue();
            }
            else if (results[i] instanceof SnmpUnsignedInt) {
              value = (int)((SnmpUnsignedInt) results[i]).longValue();
            }

            // Index i maps to row (i - 3) / 4 and column (i - 3) % 4; for example i = 10 gives row
            // 1, column 3 (Previous 1 Day), and i = 54 gives row 12, column 3, the last ATUC cell.
            atucTable.setValueAt(String.valueOf(value),
                                 (i - 3) / 4,
                                 ( (i - 3) % 4));
          }
          atucTable.revalidate();
        }

        // A separate if rather than else, but each call carries one type, so only one panel is
        // filled per result set.
        if (type == ATUR) {
          value = ( (SnmpInt) results[0]).intValue();
          aturValidTF.setText(String.valueOf(value));

          value = ( (SnmpInt) results[1]).intValue();
          aturInvalidTF.setText(String.valueOf(value));

          System.out.println(results[2].toString());
          value = (int)((SnmpUnsignedInt) results[2]).longValue();
          aturStatTF.setText(String.valueOf(value));

          // 35 results give i from 3 to 34, filling rows 0 through 7 of the 8-row ATUR table.
          for (int i = 3; i < results.length; i++) {
            if (results[i] instanceof SnmpInt) {
              value = ( (SnmpInt) results[i]).intValue();
            }
            else if (results[i] instanceof SnmpUnsignedInt) {
              value = (int)((SnmpUnsignedInt) results[i]).longValue();
            }
            // Only i = 3 meets both tests, so the first cell of the first row always shows "--"
            // whatever value came back.
            if ( ( (i - 3) / 4 == 0) && ( (i - 3) % 4 == 0)) {
              aturTable.setValueAt("--",
                                   (i - 3) / 4,
                                   ( (i - 3) % 4));
            }
            else {
              aturTable.setValueAt(String.valueOf(value),
                                   (i - 3) / 4,
                                   ( (i - 3) % 4));
            }
          }
          aturTable.revalidate();
        }

        // Re-enables Refresh and restores the cursor after either panel is filled.
        setNormalCursor();
      }
      else { //results == null
        setNormalCursor();
        // Error code 22 gets a fixed time-out message; any other code shows the query's own error
        // text.
        if (query.getErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else {
          SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                              query.getErrorString());
        }

        // Stops the query after an error, so a failure in one result set does not leave the query
        // running.
        query.breakQuery();

      }

      // Reached on both the success and the error path, so Refresh is usable again after every
      // reply.
      refreshBtn.setEnabled(true);
    }
  }

  /**
   * Paired with setNormalCursor; disabling Refresh here keeps a second query from starting while
   * one is still pending.
   */
  private void setBusyCursor() {

    refreshBtn.setEnabled(false);
    setCursor(UIUtil.getBusyCursor());
  }

  /**
   * Called from QueryAdapter on both the success and the failure path.
   */
  private void setNormalCursor() {

    refreshBtn.setEnabled(true);
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Replaces the parameter object and subscribes this screen to its changes; call before
   * customInit, which reads DEVICE_TYPE and PortIndex from it.
   */
  public void setParameterObject(ParameterObject po) {
    this.po = po;

    initializeParameters();
  }

  /**
   * Draws the row labels with the table header's border, colors and font so they look like column
   * headers.
   */
  static class RowHeaderRenderer
      extends JLabel implements ListCellRenderer {
    private final ADSLLinePfmc adaptee;

    /**
     * Colors and font are copied once from the given table's header at construction; a later
     * look-and-feel change is not picked up.
     */
    RowHeaderRenderer(ADSLLinePfmc adaptee, JTable table) {
      this.adaptee = adaptee;
      JTableHeader header = table.getTableHeader();
      setOpaque(true);
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setHorizontalAlignment(CENTER);
      setForeground(header.getForeground());
      setBackground(header.getBackground());
      setFont(header.getFont());
    }

    /**
     * Returns the same label for every row, only changing its text; a null label shows as blank.
     */
    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus) {
      setText( (value == null) ? "" : value.toString());
      return this;
    }
  }

  /**
   * Enter triggers a refresh only when the button has focus and is enabled, so it cannot start a
   * query while one is pending.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER
               &&refreshBtn.hasFocus()
            &&refreshBtn.isEnabled()) {
	// A null event is fine because refreshBtn_actionPerformed never reads its argument.
	refreshBtn_actionPerformed(null);
    }

  }
}
