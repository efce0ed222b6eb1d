/*
 * Shows and edits the one subscriber record kept for each line-card slot and port of a host,
 * reading and writing Subscriber objects through user storage. setProperties must come before
 * customInit. customInit builds the modal dialog from cfgPanel, selects the starting slot and port
 * from the properties, attaches the selector listeners and starts the first query. Each query runs
 * run on a fresh thread, guarded by queryLock, to clear the table and load at most one row; slot
 * or port changes, Refresh, OK and Delete all start one. Add, Modify and a table double-click fill
 * the dialog and set actionType, and OK then calls add or modify before reloading.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.Subscriber;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Acts as its own Runnable, so each query thread runs this panel's run method. It is also the
 * ConfigResultListener registered on its SNMP helper, which delivers results to setResult.
 */
public class Subscriber_Screen extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {

  /**
   * One-based slot number read from the cardIndex property in customInit; only values 1 to 4
   * select a matching slot entry.
   */
  private int cardIndex;
  /**
   * One-based port number read from the portIndex property; only values 1 to 48 select a matching
   * port entry.
   */
  private int portIndex;

  Properties props = null;
  /**
   * Backing store for Subscriber records. Every read, add, update and delete uses a key of host,
   * tab, "1", tab, slot number, tab, port number, so each slot and port maps to a single key.
   */
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  /**
   * Filled from the properties in setProperties and handed to the SNMP helper in customInit, so
   * setProperties must run first.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Held for the whole of run, so when several query threads are started in quick succession their
   * clear-and-load steps run one after another instead of interleaving rows.
   */
  private final Object queryLock = new Object();
  public static final int ADD = 1;
  public static final int MODIFY = 2;
  /**
   * Set by whichever action opened the dialog and read by okBtn_actionPerformed to choose between
   * add and modify.
   */
  private int actionType = ADD;// default is ADD

  /**
   * Column order must match the rowData indices filled in getValue and the getValueAt columns read
   * when prefilling the dialog.
   */
  String[] columnName = {
      "Slot-Port", "Subscriber ID", "Class", "Type", "Telephone", "Mobile",
      "Email", "Address"};

  /**
   * Created in customInit, so the Add, Modify and double-click actions need customInit to have
   * run.
   */
  JDialog cfgDlg = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  JLabel jLabel1 = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  JComboBox slotCb = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JComboBox portCb = new JComboBox();
  Border border1 = BorderFactory.createEtchedBorder(0, Color.white,
      new Color(148, 145, 140));
  JButton exportBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  JButton refreshBtn = new JButton();
  JPanel cfgPanel = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JButton cancelBtn = new JButton();
  JButton okBtn = new JButton();
  Border border2 = BorderFactory.createEtchedBorder(0, Color.white,
      new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2, "ATUC xDSL Port");
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  /**
   * Port and slot boxes inside the dialog. They are disabled and only mirror the main slotCb and
   * portCb selections, which are what the storage key is built from.
   */
  JComboBox jComboBox5 = new JComboBox();
  JComboBox jComboBox4 = new JComboBox();
  Border border4 = BorderFactory.createEtchedBorder(0, Color.white,
      new Color(148, 145, 140));
  Border border5 = new TitledBorder(border4, "Subscriber Information");
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JTextField jTextField2 = new JTextField();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField4 = new JTextField();
  /**
   * Home User and Enterprise User (buttons 1 and 2) share buttonGroup1. PPPoE, Fixed-IP and DHCP
   * (buttons 3 to 5) share buttonGroup2, with buttons 4 and 5 joined to it later in jbInit.
   */
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  JRadioButton jRadioButton4 = new JRadioButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  JRadioButton jRadioButton5 = new JRadioButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JScrollPane jScrollPane2 = new JScrollPane();
  JTextArea jTextArea1 = new JTextArea();
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  /**
   * Without an applet the SNMP helper is created with a null applet; main uses this form.
   */
  public Subscriber_Screen() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public Subscriber_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Builds both the main panel and the separate cfgPanel used as the dialog's content, then
   * creates the SNMP helper with this panel as its result listener. The slot and port selector
   * listeners are not attached here but in customInit.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel2.setLayout(borderLayout2);
    jLabel1.setText("Slot: ");
    jPanel1.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jLabel2.setText("Port: ");
    portCb.setPreferredSize(new Dimension(80, 22));
    slotCb.setPreferredSize(new Dimension(80, 22));
    jPanel1.setBorder(border1);
    jPanel2.setBorder(border1);
    jPanel3.setBorder(border1);
    exportBtn.setText("Export");
    exportBtn.addActionListener(new
        Subscriber_Screen_exportBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addActionListener(new
        Subscriber_Screen_modifyBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addActionListener(new
        Subscriber_Screen_deleteBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addActionListener(new
        Subscriber_Screen_addBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new
        Subscriber_Screen_refreshBtn_actionAdapter(this));
    cfgPanel.setLayout(borderLayout3);
    jPanel6.setBorder(border1);
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(new
        Subscriber_Screen_cancelBtn_actionAdapter(this));
    okBtn.setText("OK");
    okBtn.addActionListener(new
        Subscriber_Screen_okBtn_actionAdapter(this));
    jPanel4.setBorder(border3);
    jPanel4.setPreferredSize(new Dimension(401, 90));
    jPanel4.setLayout(gridBagLayout1);
    jLabel3.setText("Slot: ");
    jLabel4.setText("Port: ");
    jComboBox4.setEnabled(false);
    jComboBox4.setPreferredSize(new Dimension(29, 24));
    jComboBox5.setEnabled(false);
    jComboBox5.setPreferredSize(new Dimension(29, 24));
    jPanel5.setBorder(border5);
    jPanel5.setLayout(gridBagLayout2);
    jLabel5.setText("Subscriber ID: ");
    jLabel6.setText("Subscriber Class: ");
    jLabel7.setText("Service Type: ");
    jTextField1.setPreferredSize(new Dimension(60, 24));
    jTextField1.setText("");
    jLabel8.setText("Telephone: ");
    jLabel9.setText("Mobile: ");
    jLabel10.setText("Email: ");
    jLabel11.setText("Address: ");
    jTextField2.setText("");
    jTextField3.setText("");
    jTextField4.setText("");
    jRadioButton1.setText("Home User");
    jRadioButton2.setText("Enterprise User");
    jRadioButton3.setText("PPPoE");
    jRadioButton4.setText("Fixed-IP");
    jRadioButton5.setText("DHCP");
    jScrollPane2.setPreferredSize(new Dimension(6, 24));
    jTextArea1.setLineWrap(true);
    jTextArea1.setWrapStyleWord(true);
    // Focus on the table with a selected row enables Modify and Delete; a double-click opens the
    // prefilled dialog.
    jTable1.addFocusListener(new Subscriber_Screen_jTable1_focusAdapter(this));
    jTable1.addMouseListener(new Subscriber_Screen_jTable1_mouseAdapter(this));
    jPanel1.add(jLabel1);
    jPanel1.add(slotCb);
    jPanel1.add(jLabel2);
    jPanel1.add(portCb);
    jScrollPane1.getViewport().add(jTable1);
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel2, BorderLayout.CENTER);
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn);
    jPanel3.add(addBtn);
    jPanel3.add(modifyBtn);
    jPanel3.add(deleteBtn);
    jPanel3.add(exportBtn);
    cfgPanel.add(jPanel4, BorderLayout.NORTH);
    cfgPanel.add(jPanel5, BorderLayout.CENTER);
    cfgPanel.add(jPanel6, BorderLayout.SOUTH);
    jPanel6.add(okBtn);
    jPanel6.add(cancelBtn);
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    buttonGroup2.add(jRadioButton3);
    jPanel4.add(jLabel3,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets( -3, 30, 0, 0), 0, 0));
    jPanel4.add(jLabel4,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(9, 30, 0, 0), 0, 0));
    jPanel5.add(jLabel5,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets( -3, 30, 0, 21), 0, 0));
    jPanel5.add(jLabel6,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(12, 30, 0, 0), 0, 0));
    jPanel5.add(jLabel7,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(7, 30, 0, 27), 0, 0));
    jPanel5.add(jLabel8,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(7, 30, 0, 37), 0, 0));
    jPanel5.add(jLabel9,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(12, 30, 0, 60), 0, 0));
    jPanel5.add(jLabel11,
                new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(12, 30, 42, 50), 0, 0));
    jPanel5.add(jLabel10,
                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(12, 30, 0, 64), 0, 0));
    jPanel5.add(jRadioButton1,
                new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(8, 0, 0, 0), 0, 0));
    jPanel5.add(jRadioButton2,
                new GridBagConstraints(3, 1, 2, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(8, 0, 0, 55), 0, 0));
    jPanel5.add(jRadioButton3,
                new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(jTextField1,
                new GridBagConstraints(1, 0, 4, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets( -3, 0, 0, 55), 142, 0));
    jPanel5.add(jTextField2,
                new GridBagConstraints(1, 3, 4, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 0, 0, 55), 196, 0));
    jPanel5.add(jTextField3,
                new GridBagConstraints(1, 4, 4, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(9, 0, 0, 55), 196, 0));
    jPanel5.add(jTextField4,
                new GridBagConstraints(1, 5, 4, 1, 1.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(9, 0, 0, 55), 196, 0));
    jPanel5.add(jRadioButton5,
                new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 55), 0, 0));
    jScrollPane2.getViewport().add(jTextArea1);
    buttonGroup2.add(jRadioButton4);
    buttonGroup2.add(jRadioButton5);
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jPanel5.add(jScrollPane2,
                new GridBagConstraints(1, 6, 4, 1, 1.0, 1.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(9, 0, 8, 55), 202, 37));
    jPanel5.add(jRadioButton4,
                new GridBagConstraints(2, 2, 2, 1, 0.0, 0.0
                                       , GridBagConstraints.EAST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jComboBox4,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets( -3, 73, 0, 56), 173, 1));
    jPanel4.add(jComboBox5,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(6, 73, 0, 56), 173, 1));

    // Both slot boxes list the same four entries in the same order, so an index from slotCb can be
    // applied directly to jComboBox4; index 0 means slot 1.
    slotCb.addItem("LC1");
    slotCb.addItem("LC2");
    slotCb.addItem("LC3");
    slotCb.addItem("LC4");
    jComboBox4.addItem("LC1");
    jComboBox4.addItem("LC2");
    jComboBox4.addItem("LC3");
    jComboBox4.addItem("LC4");
    // Ports 1 to 48 are added at indexes 0 to 47, so the stored port number is always the selected
    // index plus one; for example index 4 is port 5.
    for (int i = 1; i < 49; i++) {
      portCb.addItem(new Port(i));
      jComboBox5.addItem(new Port(i));
    }
    initTable(jTable1, columnName);

    // Modify and Delete start disabled and are only enabled by the table focus handler once a row
    // is selected.
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Must be called before customInit, which reads cardIndex and portIndex from these properties;
   * the storage key methods later read HOST from them.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog(cfgDlg, cfgPanel);

    // A missing or non-numeric property makes Integer.parseInt throw, ending customInit before the
    // listeners and the first query are set up.
    cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
    portIndex = Integer.parseInt(props.getProperty("portIndex"));
    // Out-of-range values fall back to the first entry: cardIndex 6 selects LC1, while cardIndex 3
    // selects index 2, which is LC3.
    if (cardIndex >= 1 && cardIndex <= 4) {
      slotCb.setSelectedIndex(cardIndex - 1);
    } else {
      slotCb.setSelectedIndex(0);
    }

    if (portIndex >= 1 && portIndex <= 48) {
      portCb.setSelectedIndex(portIndex - 1);
    } else {
      portCb.setSelectedIndex(0);
    }

    // The listeners are attached only after the initial selections, so those selections do not
    // start queries; the single explicit startQueryThread below loads the first view.
    slotCb.addActionListener(new Subscriber_Screen_slotCb_actionAdapter(this));
    portCb.addActionListener(new Subscriber_Screen_portCb_actionAdapter(this));
    startQueryThread();
  }

  public void destroy() {
    stopQueryThread();
  }

  /**
   * Starts a new thread without stopping any earlier one. Overlapping runs are ordered by
   * queryLock, and the last one to finish decides what the table shows.
   */
  public void startQueryThread() {
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Interrupts the current query thread, if any, and forgets it; run itself does not check the
   * interrupt flag.
   */
  public void stopQueryThread() {
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Removes every row but keeps the column identifiers set by initTable.
   */
  public void clearScreen() {
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);

  }

  /**
   * Disables all five buttons while loading, then re-enables Refresh and Export. Add comes back
   * only when no row was loaded. Modify and Delete stay disabled until the table focus handler
   * enables them.
   */
  public void run() {
    synchronized(queryLock) {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    getValue();
    if (jTable1.getRowCount() <= 0) {
      addBtn.setEnabled(true);
    }
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    setNormalCursor();
    }
  }

  /**
   * Looks up the record for the current slotCb and portCb selection and appends it as the single
   * table row. With HOST "hostA", LC2 and port 5 selected, the key is "hostA\t1\t2\t5". A null
   * result leaves the table empty, and any exception is printed and likewise leaves it empty.
   */
  public void getValue() {
    try {

      Object obj = this.storageAPI.getObject(
          new StringBuffer().append(props.getProperty("HOST").
                                    toString()).append(
          "\t").append("1").append("\t").
          append(slotCb.getSelectedIndex() + 1).append(
          "\t").append(portCb.getSelectedIndex() + 1).toString(),
          "Subscriber");
      if (obj == null) {
        return;
      }
      // The stored object is cast to Subscriber; any other type throws ClassCastException, which
      // the catch below prints.
      Subscriber data = (Subscriber) obj;

      String[] rowData = new String[8];

      // The first column shows slot and port as "LC" plus slot, a dash and port; for example, slot
      // "2" and port "5" give "LC2-5".
      rowData[0] = new StringBuffer().append("LC").append(data.getSlot()).
          append("-").append(data.getPort()).toString();
      rowData[1] = data.getSubID();
      rowData[2] = data.getSubClass();
      rowData[3] = data.getServiceType();
      rowData[4] = data.getTel();
      rowData[5] = data.getMobile();
      rowData[6] = data.getEmail();
      rowData[7] = data.getAddress();
      ( (DefaultTableModel) jTable1.getModel()).addRow(rowData);
    }

    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Sets all five action buttons to the same enabled state; run and deleteBtn_actionPerformed pass
   * false to block actions while they work.
   */
  public void setBtnState(boolean selected) {
    deleteBtn.setEnabled(selected);
    modifyBtn.setEnabled(selected);
    addBtn.setEnabled(selected);
    refreshBtn.setEnabled(selected);
    exportBtn.setEnabled(selected);
  }

  /**
   * Receives the result of an SNMP configuration request.
   *
   * @param event ConfigResultEvent
   */
  public void setResult(ConfigResultEvent event) {
    Vector configResult = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(configResult)) {
      if (SNMPUtil.isTimeOut(configResult)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
      }
    }
    setNormalCursor();

  }

  /**
   * Replaces the table model with one whose cells are never editable, so record fields change only
   * through the dialog.
   */
  void initTable(MultiColorTable table, String[] columnName) {
    table.setModel(new DefaultTableModel() {

      public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
      }
    });
    ( (DefaultTableModel) table.getModel()).setColumnIdentifiers(columnName);
  }

  /**
   * pack lays out the panel, then setSize fixes the dialog at 420 by 450. Because the dialog is
   * modal, setVisible(true) in the open actions blocks until the dialog is hidden.
   */
  void initCfgDialog(JDialog dlg, JPanel cfgPanel) {
    dlg.getContentPane().add(cfgPanel);
    dlg.setModal(true);
    dlg.setTitle("Subscriber");
    dlg.pack();
    dlg.setSize(420, 450);
  }

  /**
   * Shows the panel in a frame with no applet. setProperties and customInit are not called, so no
   * query runs and the config dialog is never created.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("Subscriber");
    frame.setSize(600, 480);
    Subscriber_Screen tmp = new Subscriber_Screen();
    frame.getContentPane().add(tmp);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(tmp);
  }

  /**
   * Prepares the dialog for a new record. It mirrors the current slot and port, clears the text
   * fields and defaults the radio choices to Home User and PPPoE, which add turns into "home" and
   * "PPPoE".
   */
  public void addBtn_actionPerformed(ActionEvent e) {
    actionType = ADD;
    jComboBox4.setSelectedIndex(slotCb.getSelectedIndex());
    jComboBox5.setSelectedIndex(portCb.getSelectedIndex());
    jTextField1.setText("");
    jRadioButton1.setSelected(true);
    jRadioButton3.setSelected(true);
    jTextField2.setText("");
    jTextField3.setText("");
    jTextField4.setText("");
    jTextArea1.setText("");

    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
  }

  /**
   * Hides the dialog without writing; the form contents stay until the next Add or Modify resets
   * or overwrites them.
   */
  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  /**
   * Each slot or port change reloads the table for the new selection.
   */
  public void slotCb_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void portCb_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Export rows are the column names followed by each table row. One loaded record gives two
   * entries: the header vector at 0 and the data row at 1.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    dlg.addExportHeader("Title", "Subscriber");
    dlg.addDefaultExportHeader(props);

    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();

    // getDataVector returns the model's own row vectors, so the export holds those same row
    // objects.
    Vector vData = model.getDataVector();

    Vector exportData = new Vector();

    //get column name
    Vector vTitle = new Vector();
    for (int i = 0; i < model.getColumnCount(); i++) {
      vTitle.add(model.getColumnName(i));
    }

    exportData.add(0, vTitle);

    for (int i = 0; i < vData.size(); i++) {
      exportData.add(i + 1, vData.get(i));
    }

    dlg.setExportData(exportData);
    dlg.setVisible(true);

  }

  public void modifyBtn_actionPerformed(ActionEvent e) {
    // get subscriber information and set to jtextfield, then show the config window.
    actionType = MODIFY;
    jComboBox4.setSelectedIndex(slotCb.getSelectedIndex());
    jComboBox5.setSelectedIndex(portCb.getSelectedIndex());
    // Reads row 0 only, which matches getValue loading at most one row for the selected slot and
    // port.
    jTextField1.setText(jTable1.getValueAt(0, 1).toString());
    // The class and service strings matched here are the same ones add and modify store. A value
    // matching none of them leaves the radio button from the previous dialog use selected.
    if (jTable1.getValueAt(0, 2).toString().equals("home")) {
      jRadioButton1.setSelected(true);
    }
    else if (jTable1.getValueAt(0, 2).toString().equals("enterprise")) {
      jRadioButton2.setSelected(true);

    }
    if (jTable1.getValueAt(0, 3).toString().equals("PPPoE")) {
      jRadioButton3.setSelected(true);
    }
    else if (jTable1.getValueAt(0, 3).toString().equals("Fixed-IP")) {
      jRadioButton4.setSelected(true);
    }
    else if (jTable1.getValueAt(0, 3).toString().equals("DHCP")) {
      jRadioButton5.setSelected(true);
    }

    jTextField2.setText(jTable1.getValueAt(0, 4).toString());
    jTextField3.setText(jTable1.getValueAt(0, 5).toString());
    jTextField4.setText(jTable1.getValueAt(0, 6).toString());
    jTextArea1.setText(jTable1.getValueAt(0, 7).toString());
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
  }

  /**
   * Asks for confirmation, then looks up the record for the current slot and port and deletes it
   * under the same key. Any answer other than Yes leaves everything unchanged.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    int option = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                               "Are you sure to delete?", "Subscriber",
                                               JOptionPane.YES_NO_OPTION
                                               , JOptionPane.QUESTION_MESSAGE,
                                               null);
    if (option != JOptionPane.YES_OPTION) {
      return;
    }
    // Buttons are disabled before the storage calls; the query thread started afterwards
    // re-enables Refresh, Export and, for an empty table, Add.
    setBusyCursor();
    setBtnState(false);
    try {
      Object obj = this.storageAPI.getObject(
          new StringBuffer().append(props.getProperty("HOST").
                                    toString()).append(
          "\t").append("1").append("\t").
          append(slotCb.getSelectedIndex() + 1)
          .append("\t").append(portCb.getSelectedIndex() + 1).toString(),
          "Subscriber");

      if (obj == null) {
        return;
      }
      this.storageAPI.deleteObject(obj,
          new StringBuffer().append(props.getProperty("HOST").
                                    toString()).append(
          "\t").append("1").append("\t").
          append(slotCb.getSelectedIndex() + 1)
          .append("\t").append(portCb.getSelectedIndex() + 1).toString());
    }
    catch (Exception ex) {
      // failures are ignored; the table is refreshed below
    }
    // Reloading after a successful delete empties the table, which makes run enable Add again.
    startQueryThread();
    setNormalCursor();
  }

  public void delete() {
  }

  /**
   * A focus gain with no selected row leaves Modify and Delete disabled. Once enabled, they stay
   * so until the next query disables them.
   */
  public void jTable1_focusGained(FocusEvent e) {
    if (jTable1.getSelectedRow() == -1) {
      return;
    }
    deleteBtn.setEnabled(true);
    modifyBtn.setEnabled(true);
  }

  public void jTable1_focusLost(FocusEvent e) {
  }

  /**
   * Creates a record only when none exists at the current slot and port key. If one does, the
   * early return writes nothing and leaves the dialog open.
   */
  public void add() {
    try {
      Object obj = this.storageAPI.getObject(
          new StringBuffer().append(props.getProperty("HOST").
                                    toString()).append(
          "\t").append("1").append("\t").
          append(slotCb.getSelectedIndex() + 1)
          .append("\t").append(portCb.getSelectedIndex() + 1).toString(),
          "Subscriber");

      if (obj != null) {
        return;
      }
      Subscriber subscriber = new Subscriber();
      // Slot and port are stored as decimal strings of the one-based numbers; for example, slot
      // index 1 becomes "2", matching the key built for addObject.
      subscriber.setSubsriberIP(props.getProperty("HOST").toString());
      subscriber.setShelf("1");
      subscriber.setSlot(new StringBuffer().append("").append(
          slotCb.getSelectedIndex() + 1).toString());
      subscriber.setPort(new StringBuffer().append("").append(
          portCb.getSelectedIndex() + 1).toString());

      subscriber.setSubID(jTextField1.getText().toString());
      // If neither class button is selected, setSubClass is not called. addBtn_actionPerformed
      // always preselects Home User and PPPoE before the dialog opens.
      if (jRadioButton1.isSelected()) {
        subscriber.setSubClass("home");
      }
      else if (jRadioButton2.isSelected()) {
        subscriber.setSubClass("enterprise");
      }
      if (jRadioButton3.isSelected()) {
        subscriber.setServiceType("PPPoE");
      }
      else if (jRadioButton4.isSelected()) {
        subscriber.setServiceType("Fixed-IP");
      }
      else if (jRadioButton5.isSelected()) {
        subscriber.setServiceType("DHCP");
      }
      subscriber.setTel(jTextField2.getText().toString());
      subscriber.setMobile(jTextField3.getText().toString());
      subscriber.setEmail(jTextField4.getText().toString());
      subscriber.setAddress(jTextArea1.getText().toString());

      this.storageAPI.addObject(
          subscriber,
          new StringBuffer().append(props.getProperty("HOST").
                                    toString()).append(
          "\t").append("1").append("\t").
          append(slotCb.getSelectedIndex() + 1)
          .append("\t").append(portCb.getSelectedIndex() + 1).toString());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    cfgDlg.setVisible(false);
  }

  /**
   * Requires an existing record at the key, then replaces it with a Subscriber built fresh from
   * the dialog fields instead of editing the fetched object. If none exists, the early return
   * writes nothing and leaves the dialog open.
   */
  public void modify() {
    try {
      Object obj = this.storageAPI.getObject(
          new StringBuffer().append(props.getProperty("HOST").
                                    toString()).append(
          "\t").append("1").append("\t").
          append(slotCb.getSelectedIndex() + 1)
          .append("\t").append(portCb.getSelectedIndex() + 1).toString(),
          "Subscriber");
      if (obj == null) {
        return;
      }
      Subscriber subscriber = new Subscriber();
      subscriber.setSubsriberIP(props.getProperty("HOST").toString());
      subscriber.setShelf("1");
      subscriber.setSubID(jTextField1.getText().toString());
      subscriber.setSlot(new StringBuffer().append("").append(
          slotCb.getSelectedIndex() + 1).toString());
      subscriber.setPort(new StringBuffer().append("").append(
          portCb.getSelectedIndex() + 1).toString());

      if (jRadioButton1.isSelected()) {
        subscriber.setSubClass("home");
      }
      else if (jRadioButton2.isSelected()) {
        subscriber.setSubClass("enterprise");
      }
      if (jRadioButton3.isSelected()) {
        subscriber.setServiceType("PPPoE");
      }
      else if (jRadioButton4.isSelected()) {
        subscriber.setServiceType("Fixed-IP");
      }
      else if (jRadioButton5.isSelected()) {
        subscriber.setServiceType("DHCP");
      }
      subscriber.setTel(jTextField2.getText().toString());
      subscriber.setMobile(jTextField3.getText().toString());
      subscriber.setEmail(jTextField4.getText().toString());
      subscriber.setAddress(jTextArea1.getText().toString());

      // updateObject receives the same tab-separated key used for the lookup above, so the record
      // stays at the same slot and port.
      this.storageAPI.updateObject(
          subscriber,
          new StringBuffer().append(props.getProperty("HOST").
                                    toString()).append(
          "\t").append("1").append("\t").
          append(slotCb.getSelectedIndex() + 1)
          .append("\t").append(portCb.getSelectedIndex() + 1).toString());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    cfgDlg.setVisible(false);
  }

  /**
   * Only the Subscriber ID is required; the other text fields may be blank. The query started
   * after the write reloads the table with what was stored.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
    if (jTextField1.getText().equals("")) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
                                    "Data is blank!",
                                    "Subscriber",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE,
                                    null);
      return;
    }
    // actionType was set by the Add button, the Modify button or the table double-click that
    // opened the dialog.
    if (actionType == ADD) {
      add();
    }
    else if (actionType == MODIFY) {
      modify();
    }
    startQueryThread();
    setNormalCursor();
  }

  /**
   * A double-click anywhere on the table does the same prefill as modifyBtn_actionPerformed and
   * opens the dialog in modify mode, so a change to one prefill should be copied to the other.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if (e.getClickCount() >= 2) {
      actionType = MODIFY;
      jComboBox4.setSelectedIndex(slotCb.getSelectedIndex());
      jComboBox5.setSelectedIndex(portCb.getSelectedIndex());
      // Like the Modify button, it reads row 0 whichever row was clicked, relying on the table
      // holding one record.
      jTextField1.setText(jTable1.getValueAt(0, 1).toString());
      if (jTable1.getValueAt(0, 2).toString().equals("home")) {
        jRadioButton1.setSelected(true);
      }
      else if (jTable1.getValueAt(0, 2).toString().equals("enterprise")) {
        jRadioButton2.setSelected(true);

      }
      if (jTable1.getValueAt(0, 3).toString().equals("PPPoE")) {
        jRadioButton3.setSelected(true);
      }
      else if (jTable1.getValueAt(0, 3).toString().equals("Fixed-IP")) {
        jRadioButton4.setSelected(true);
      }
      else if (jTable1.getValueAt(0, 3).toString().equals("DHCP")) {
        jRadioButton5.setSelected(true);
      }

      jTextField2.setText(jTable1.getValueAt(0, 4).toString());
      jTextField3.setText(jTable1.getValueAt(0, 5).toString());
      jTextField4.setText(jTable1.getValueAt(0, 6).toString());
      jTextArea1.setText(jTable1.getValueAt(0, 7).toString());
      UIUtil.centerWindow(cfgDlg);
      cfgDlg.setVisible(true);
    }
  }
}
