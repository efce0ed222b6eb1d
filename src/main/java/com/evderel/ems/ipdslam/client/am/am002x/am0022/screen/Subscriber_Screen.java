/*
 * Swing panel that shows and edits the single stored subscriber record for the slot and port
 * picked in two combo boxes. Records are kept in the user storage API under the table name
 * Subscriber, with a tab-separated key built from the HOST property, shelf 1, and the 1-based slot
 * and port. A background thread started by startQueryThread reloads the table under queryLock
 * after a slot or port change, on Refresh, and after the OK and Delete handlers write. Add, Modify
 * and a double-click open a modal dialog, and its OK handler writes through add() or modify()
 * according to actionType. setProperties must run before customInit, since customInit and every
 * storage call read props.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class Subscriber_Screen extends JPanel implements CustomInterface,
    Runnable, ConfigResultListener {
  /**
   * 1-based slot read from the cardIndex property in customInit; it only picks the initial slot
   * selection.
   */
  private int cardIndex;
  /**
   * 1-based port read from the portIndex property in customInit; it only picks the initial port
   * selection.
   */
  private int portIndex;
  // property
  Properties props = null;
  /**
   * Storage API used for all subscriber reads and writes, fetched once when the panel is built.
   */
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  /**
   * Receives the properties passed to setProperties and is handed to miniDslamUtil in customInit.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * SNMP helper created in jbInit with this panel as its config result listener, so results come
   * back through setResult.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * Most recent query thread. startQueryThread replaces it and stopQueryThread clears it.
   */
  private Thread queryThread = null;
  /**
   * run() holds this lock, so two queries never clear and refill the table at the same time.
   */
  private final Object queryLock = new Object();
  /**
   * actionType records which mode OK should apply: the Add button sets ADD, and the Modify button
   * or a table double-click sets MODIFY.
   */
  public static final int ADD = 1;
  public static final int MODIFY = 2;
  private int actionType = ADD;

  /**
   * Column headers. Their order matches the row array built in getValue and the column indexes 1
   * to 7 read back when the dialog is filled for MODIFY.
   */
  String[] columnName = {"Slot-Port","Subscriber ID", "Class", "Type","Telephone", "Mobile", "Email", "Address"};

  /**
   * Modal editing dialog built around cfgPanel in customInit. It is null until then, so the Add
   * and Modify handlers need customInit to have run.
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
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.
      white, new Color(148, 145, 140));
  JButton exportBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  JButton refreshBtn = new JButton();
  /**
   * Content of the editing dialog: the read-only slot and port at the top, subscriber fields in
   * the middle, and OK and Cancel at the bottom.
   */
  JPanel cfgPanel = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JButton cancelBtn = new JButton();
  JButton okBtn = new JButton();
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.
      white, new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2, "ATUC xDSL Port");
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  /**
   * jComboBox4 and jComboBox5 mirror the main slot and port selection inside the dialog and stay
   * disabled, so the record's position cannot be changed there.
   */
  JComboBox jComboBox5 = new JComboBox();
  JComboBox jComboBox4 = new JComboBox();
  Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.
      white, new Color(148, 145, 140));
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
   * jRadioButton1 and jRadioButton2 choose the class, stored as home or enterprise. jRadioButton3,
   * 4 and 5 choose the service type, stored as PPPoE, Fixed-IP or DHCP.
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
   * Builds the UI without an applet, as main does, so the SNMP helper is given a null applet.
   */
  public Subscriber_Screen() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Keeps the applet so jbInit can pass it to the SNMP helper.
   */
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
   * Builds both the main panel and the dialog content, fills the combos, installs the table model
   * and creates the SNMP helper. Any exception is caught and printed by the constructors.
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
    exportBtn.addActionListener(new Subscriber_Screen_exportBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addActionListener(new Subscriber_Screen_modifyBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addActionListener(new
                                  Subscriber_Screen_deleteBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addActionListener(new Subscriber_Screen_addBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new
                                 Subscriber_Screen_refreshBtn_actionAdapter(this));
    cfgPanel.setLayout(borderLayout3);
    jPanel6.setBorder(border1);
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(new Subscriber_Screen_cancelBtn_actionAdapter(this));
    okBtn.setText("OK");
    okBtn.addActionListener(new Subscriber_Screen_okBtn_actionAdapter(this));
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
    // The focus listener enables Delete and Modify, and the mouse listener opens the editor on a
    // double-click.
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
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets( -3, 30, 0, 0), 0, 0));
    jPanel4.add(jLabel4,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(9, 30, 0, 0), 0, 0));
    jPanel5.add(jLabel5,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets( -3, 30, 0, 21), 0, 0));
    jPanel5.add(jLabel6,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(12, 30, 0, 0), 0, 0));
    jPanel5.add(jLabel7,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(7, 30, 0, 27), 0, 0));
    jPanel5.add(jLabel8,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(7, 30, 0, 37), 0, 0));
    jPanel5.add(jLabel9,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(12, 30, 0, 60), 0, 0));
    jPanel5.add(jLabel11,
                new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(12, 30, 42, 50), 0, 0));
    jPanel5.add(jLabel10,
                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(12, 30, 0, 64), 0, 0));
    jPanel5.add(jRadioButton1,
                new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(8, 0, 0, 0), 0, 0));
    jPanel5.add(jRadioButton2,
                new GridBagConstraints(3, 1, 2, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(8, 0, 0, 55), 0, 0));
    jPanel5.add(jRadioButton3,
                new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(jTextField1,
                new GridBagConstraints(1, 0, 4, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets( -3, 0, 0, 55), 142, 0));
    jPanel5.add(jTextField2,
                new GridBagConstraints(1, 3, 4, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 0, 0, 55), 196, 0));
    jPanel5.add(jTextField3,
                new GridBagConstraints(1, 4, 4, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(9, 0, 0, 55), 196, 0));
    jPanel5.add(jTextField4,
                new GridBagConstraints(1, 5, 4, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(9, 0, 0, 55), 196, 0));
    jPanel5.add(jRadioButton5,
                new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 55), 0, 0));
    jScrollPane2.getViewport().add(jTextArea1);
    // jRadioButton4 and jRadioButton5 join buttonGroup2 here, alongside jRadioButton3, so at most
    // one service type can be selected.
    buttonGroup2.add(jRadioButton4);
    buttonGroup2.add(jRadioButton5);
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jPanel5.add(jScrollPane2,
                new GridBagConstraints(1, 6, 4, 1, 1.0, 1.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(9, 0, 8, 55), 202, 37));
    jPanel5.add(jRadioButton4,
                new GridBagConstraints(2, 2, 2, 1, 0.0, 0.0,
                                       GridBagConstraints.EAST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jComboBox4,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets( -3, 73, 0, 56), 173, 1));
    jPanel4.add(jComboBox5,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(6, 73, 0, 56), 173, 1));
    // Slots LC1 to LC4. Combo index i means slot i+1 in storage keys, and the dialog combo holds
    // the same list so indexes can be copied across.
    slotCb.addItem("LC1");
    slotCb.addItem("LC2");
    slotCb.addItem("LC3");
    slotCb.addItem("LC4");
    jComboBox4.addItem("LC1");
    jComboBox4.addItem("LC2");
    jComboBox4.addItem("LC3");
    jComboBox4.addItem("LC4");

    // The bound of 49 gives ports 1 to 48 in both combos, the same range that customInit's port
    // check allows.
    for (int i = 1; i < 49; i++) {
      portCb.addItem(new Port(i));
      jComboBox5.addItem(new Port(i));
    }
    initTable(jTable1, columnName);

    // Delete and Modify start disabled. Only jTable1_focusGained turns them on, once a row is
    // selected.
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);

    // cfgPanel is not a child of this panel, so its fonts are set in a separate call.
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);

    // Created here rather than in customInit so setResult can receive callbacks. Its
    // ParameterObject is supplied later, in customInit.
    miniDslamUtil = new SNMPUtil(this.applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Stores the launch properties and copies them into po, so the SNMP helper works from the same
   * parameters.
   */
  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Second stage of setup, after setProperties. Integer.parseInt throws NumberFormatException when
   * cardIndex or portIndex is missing or not a number, which stops setup before the listeners are
   * added. Out-of-range values fall back to the first entry: cardIndex 7 selects LC1, and
   * portIndex 0 selects port 1.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);

    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog(cfgDlg, cfgPanel);

    // get the card index and port index of the animated image.
    cardIndex = Integer.parseInt( props.getProperty("cardIndex"));
    portIndex = Integer.parseInt( props.getProperty("portIndex"));

    // A 1-based index maps to combo index minus one; for example, cardIndex 3 selects index 2,
    // which is LC3.
    if ( (cardIndex >= 1) && (cardIndex <= slotCb.getItemCount())) {
      this.slotCb.setSelectedIndex(cardIndex - 1);
    }
    else {
      // show Slot1 if not via animated image
      this.slotCb.setSelectedIndex(0);
    }
    if ( (portIndex >= 1) && (portIndex <= 48)) {
      this.portCb.setSelectedIndex(portIndex - 1);
    }
    else {
      // show the default port1
      this.portCb.setSelectedIndex(0);
    }

    // Listeners are added only after the initial selection, so setting the indexes above starts no
    // query. The single explicit query below loads the first view.
    slotCb.addActionListener(new Subscriber_Screen_slotCb_actionAdapter(this));
    portCb.addActionListener(new Subscriber_Screen_portCb_actionAdapter(this));
    // query in separate thread
    startQueryThread();
  }

  /**
   * Interrupts any running query when the panel is torn down.
   */
  public void destroy() {
    stopQueryThread();
  }

  /**
   * A new query thread is started on every call, and the previous one is not stopped here. Queries
   * started close together run one after another, as run() holds queryLock.
   */
  public void startQueryThread() {
    queryThread = null;
    // Each new thread runs this panel's run().
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Interrupts the current query thread, if there is one, and drops the reference.
   */
  public void stopQueryThread() {
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Empties the table by setting its row count to zero; the column headers remain.
   */
  public void clearScreen() {
    DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
    tableModel.setRowCount(0);

  }

  /**
   * Body of each query thread. Inside queryLock it disables every button, clears the table, loads
   * at most one record through getValue, then re-enables Refresh and Export. Delete and Modify
   * stay disabled here until the row is selected while the table has focus.
   */
  public void run() {
    synchronized(queryLock) {

    setBusyCursor();
    setBtnState(false);

    clearScreen();
    getValue();
    // An empty table means nothing is stored for this port, so Add is offered only then, matching
    // add(), which will not write over an existing key.
    if (jTable1.getRowCount() <= 0) {
      addBtn.setEnabled(true);

    }
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);

    setNormalCursor();
    }

  }



  /**
   * Looks up the record under HOST, tab, 1, tab, slot, tab, port, where slot and port are the
   * combo indexes plus one. For HOST h, LC3 and port 1 the key is h, 1, 3, 1 joined by tabs. When
   * nothing is stored it returns without adding a row. Any exception, including a missing HOST
   * property, is printed and adds no row.
   */
  public void getValue() {
    try {
      Object obj = storageAPI.getObject(props.getProperty("HOST").toString()+"\t"+"1"+"\t"+(slotCb.getSelectedIndex() + 1)+"\t"+(portCb.getSelectedIndex() + 1),"Subscriber");
      if(obj ==null){
    	  return;
    	  }
      Subscriber st = (Subscriber) obj;
      // Cells follow the order of columnName. The first cell joins LC, the slot, a dash and the
      // port, for example LC3-1.
      String[] str = {"LC"+st.getSlot()+"-"+st.getPort() ,
					  st.getSubID(),
					  st.getSubClass(),
					  st.getServiceType(),
					  st.getTel(),
					  st.getMobile(),
					  st.getEmail(),
					  st.getAddress()};
      ( (DefaultTableModel) jTable1.getModel()).addRow(str);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Sets all five main buttons at once. run() and deleteBtn_actionPerformed pass false to block
   * input while storage is in use.
   */
  public void setBtnState(boolean bln) {

    this.deleteBtn.setEnabled(bln);
    this.modifyBtn.setEnabled(bln);
    this.addBtn.setEnabled(bln);
    this.refreshBtn.setEnabled(bln);
    this.exportBtn.setEnabled(bln);
  }

  /**
   * Callback from miniDslamUtil with SNMP configuration results. On failure it shows a time-out
   * message if the result reports one, otherwise the per-item result dialog; success shows
   * nothing. The cursor is reset to normal in every case.
   */
  public void setResult(ConfigResultEvent event) {
    Vector result = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(result)) {
      if (SNMPUtil.isTimeOut(result)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
    }
    setNormalCursor();
  }

  /**
   * Installs a fresh model whose cells are never editable, so changes can only be made through the
   * dialog, then sets the headers.
   */
  void initTable(MultiColorTable table, String[] colName) {
    table.setModel(new DefaultTableModel() {
		public boolean isCellEditable(int rowIndex, int mColIndex) {
        return false;
      }
    });
    ( (DefaultTableModel) table.getModel()).setColumnIdentifiers(colName);
  }

  /**
   * Wraps the panel in a modal dialog, so setVisible(true) in the Add and Modify handlers blocks
   * until the dialog is hidden. pack() runs first, then setSize fixes the size at 420 by 450.
   */
  void initCfgDialog(JDialog dlg, JPanel panel) {
    dlg.getContentPane().add(panel);
    dlg.setModal(true);
    dlg.setTitle("Subscriber");
    dlg.pack();
    dlg.setSize(420, 450);
  }

  /**
   * Stand-alone test frame built with the no-applet constructor; the panel is then passed to
   * SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("Subscriber");
    frame.setSize(600, 480);
    Subscriber_Screen panel = new Subscriber_Screen();
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(panel);
  }
  /**
   * Opens the dialog in ADD mode with a blank form. It copies the slot and port indexes into the
   * read-only dialog combos and preselects Home User and PPPoE. Because the dialog is modal, this
   * call returns only after it closes.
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
   * Hides the dialog without writing anything. The form is reset or refilled the next time Add or
   * Modify opens it.
   */
  public void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  /**
   * Each slot change starts a new query for the new position.
   */
  public void slotCb_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Each port change starts a new query for the new position.
   */
  public void portCb_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();

  }

  /**
   * Export data starts with a header row of column names at index 0, followed by the table rows,
   * so one subscriber gives a vector of two entries. The export headers also get a title and
   * defaults taken from props.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog inst = ExportDialog.getInstance(UIUtil.getWindow(this));
    inst.addExportHeader("Title", "Subscriber");
    inst.addDefaultExportHeader(props);
    DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel(); //取得模型对象
    Vector vct = (Vector) tableModel.getDataVector(); //得到表格中的所有数据VECTOR
    Vector vector = new Vector();
    Vector vecTitle = new Vector();
    for (int i = 0; i < tableModel.getColumnCount(); i++) {
      vecTitle.add(tableModel.getColumnName(i));
    }
    vector.add(0, vecTitle);
    // Each row is shifted by one so it comes after the header.
    for (int i = 0; i < vct.size(); i++) {
      vector.add(i + 1, vct.get(i));
    }
    inst.setExportData(vector);
    inst.setVisible(true);
  }

  /**
   * Opens the dialog in MODIFY mode, filled from row 0, since a query shows at most one row. Class
   * and type strings are matched to radio buttons; a value that matches none leaves that group's
   * previous selection unchanged.
   */
  public void modifyBtn_actionPerformed(ActionEvent e) {
    actionType = MODIFY;
    jComboBox4.setSelectedIndex(slotCb.getSelectedIndex());
    jComboBox5.setSelectedIndex(portCb.getSelectedIndex());
    jTextField1.setText(jTable1.getValueAt(0,1).toString());
    if(jTable1.getValueAt(0,2).toString().equals("home")){
    	jRadioButton1.setSelected(true);
    }else if(jTable1.getValueAt(0,2).toString().equals("enterprise")){
    	jRadioButton2.setSelected(true);
    }
    if(jTable1.getValueAt(0,3).toString().equals("PPPoE")){
    	jRadioButton3.setSelected(true);
    }else if(jTable1.getValueAt(0,3).toString().equals("Fixed-IP")){
    	jRadioButton4.setSelected(true);
    }else if(jTable1.getValueAt(0,3).toString().equals("DHCP")){
    	jRadioButton5.setSelected(true);
    }
    jTextField2.setText(jTable1.getValueAt(0,4).toString());
    jTextField3.setText(jTable1.getValueAt(0,5).toString());
    jTextField4.setText(jTable1.getValueAt(0,6).toString());
    jTextArea1.setText(jTable1.getValueAt(0,7).toString());

    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);
  }

  /**
   * Asks for confirmation, then looks up the record at the current key and deletes it through the
   * storage API. Exceptions are ignored, and when nothing is stored it returns at once.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                               "Are you sure to delete?",
                                               "Subscriber",
                                               JOptionPane.YES_NO_OPTION,
                                               JOptionPane.QUESTION_MESSAGE,
                                               null);
    if (result != JOptionPane.YES_OPTION) {
      return;
    }
    setBusyCursor();
    setBtnState(false);

    try{
        // Same key layout as in getValue: HOST, shelf 1, then slot and port as combo index plus
        // one.
        String key = props.getProperty("HOST").toString()+"\t"+"1"+"\t"+(slotCb.getSelectedIndex() + 1)+"\t"+(portCb.getSelectedIndex() + 1);
        Object obj = storageAPI.getObject(key,"Subscriber");
	  if(obj ==null){
		return;
	    }
	    storageAPI.deleteObject(obj,key);
    }
	catch(Exception e1){
	}
    // The reload runs on its own thread, so the cursor reset below can happen before the table is
    // refilled.
    startQueryThread();

    setNormalCursor();
  }

  public void delete() {

  }

  /**
   * Delete and Modify become usable only when the table gains focus with a row selected. The next
   * query disables them again.
   */
  public void jTable1_focusGained(FocusEvent e) {
    if (jTable1.getSelectedRow() != -1) {
    	this.deleteBtn.setEnabled(true);
          this.modifyBtn.setEnabled(true);
      }
  }

  public void jTable1_focusLost(FocusEvent e) {
  }
  /**
   * Writes a new record at the current slot and port key, built from the dialog fields. If a
   * record already exists there it returns without writing or hiding the dialog. Class and type
   * are stored as home or enterprise, and PPPoE, Fixed-IP or DHCP. Storage exceptions are printed,
   * and the dialog is still hidden afterwards.
   */
  public void add() {
	    try{
	      Subscriber obj = (Subscriber) storageAPI.getObject(props.getProperty("HOST").toString()+"\t"+"1"+"\t"+(slotCb.getSelectedIndex() + 1)+"\t"+(portCb.getSelectedIndex() + 1),"Subscriber");
	      if(obj !=null){
	    	  return;
	      }
	      Subscriber st = new Subscriber();
	      // Slot and port come from the main combos, which hold the same indexes the dialog's
	      // disabled combos show.
	      st.setSubsriberIP(props.getProperty("HOST").toString());
	      st.setShelf("1");
	      st.setSlot(""+(slotCb.getSelectedIndex() + 1));
	      st.setPort(""+(portCb.getSelectedIndex() + 1));

	      st.setSubID(jTextField1.getText().toString());
	        if(jRadioButton1.isSelected()){
	      	    st.setSubClass("home");
	        }else if(jRadioButton2.isSelected()){
	      	    st.setSubClass("enterprise");
	        }
	        if(jRadioButton3.isSelected()){
	      	    st.setServiceType("PPPoE");
	        }else if(jRadioButton4.isSelected()){
	      	    st.setServiceType("Fixed-IP");
	        }else if(jRadioButton5.isSelected()){
	      	    st.setServiceType("DHCP");
	        }

	      st.setTel(jTextField2.getText().toString());
	      st.setMobile(jTextField3.getText().toString());
	      st.setEmail(jTextField4.getText().toString());
	      st.setAddress(jTextArea1.getText().toString());
	  	storageAPI.addObject(st,props.getProperty("HOST").toString()+"\t"+"1"+"\t"+(slotCb.getSelectedIndex() + 1)+"\t"+(portCb.getSelectedIndex() + 1));
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	    cfgDlg.setVisible(false);
	  }
  /**
   * Replaces the stored record at the current key with a new Subscriber built from the dialog
   * fields, through updateObject. When no record exists at that key, nothing is written and the
   * dialog is not hidden.
   */
  public void modify() {
	    try{
	        Subscriber obj = (Subscriber) storageAPI.getObject(props.getProperty("HOST").toString()+"\t"+"1"+"\t"+(slotCb.getSelectedIndex() + 1)+"\t"+(portCb.getSelectedIndex() + 1),"Subscriber");
		  if(obj ==null){
			return;
		    }
	      Subscriber st = new Subscriber();
	      st.setSubsriberIP(props.getProperty("HOST").toString());
	      st.setShelf("1");
	      st.setSubID(jTextField1.getText().toString());
		  st.setSlot(""+(slotCb.getSelectedIndex() + 1));
		  st.setPort(""+(portCb.getSelectedIndex() + 1));
	        if(jRadioButton1.isSelected()){
	      	    st.setSubClass("home");
	        }else if(jRadioButton2.isSelected()){
	      	    st.setSubClass("enterprise");
	        }
	        if(jRadioButton3.isSelected()){
	      	    st.setServiceType("PPPoE");
	        }else if(jRadioButton4.isSelected()){
	      	    st.setServiceType("Fixed-IP");
	        }else if(jRadioButton5.isSelected()){
	      	    st.setServiceType("DHCP");
	        }

	      st.setTel(jTextField2.getText().toString());
	      st.setMobile(jTextField3.getText().toString());
	      st.setEmail(jTextField4.getText().toString());
	      st.setAddress(jTextArea1.getText().toString());

    	    storageAPI.updateObject(st,props.getProperty("HOST").toString()+"\t"+"1"+"\t"+(slotCb.getSelectedIndex() + 1)+"\t"+(portCb.getSelectedIndex() + 1));


	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	    cfgDlg.setVisible(false);
	  }

  /**
   * A blank Subscriber ID gets a warning and the dialog stays open. Otherwise it calls add() or
   * modify() according to actionType, then starts a query so the table shows what was stored.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
    if(jTextField1.getText().equals("")){
   		JOptionPane.showConfirmDialog( UIUtil.getWindow(this.cfgPanel),"Data is blank!" ,
                                  "Subscriber",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,
                                  null);
    	return;
    	}
    if(actionType == ADD){
    	add();
    }
    else if(actionType == MODIFY){
    	modify();
    }
    startQueryThread();

    setNormalCursor();
  }

  /**
   * A click count of 2 or more does the same as the Modify button: it fills the dialog from row 0
   * and opens it in MODIFY mode.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if (e.getClickCount() >= 2) {
    	actionType = MODIFY;
        jComboBox4.setSelectedIndex(slotCb.getSelectedIndex());
        jComboBox5.setSelectedIndex(portCb.getSelectedIndex());
        jTextField1.setText(jTable1.getValueAt(0,1).toString());
        if(jTable1.getValueAt(0,2).toString().equals("home")){
        	jRadioButton1.setSelected(true);
        }else if(jTable1.getValueAt(0,2).toString().equals("enterprise")){
        	jRadioButton2.setSelected(true);
        }
        if(jTable1.getValueAt(0,3).toString().equals("PPPoE")){
        	jRadioButton3.setSelected(true);
        }else if(jTable1.getValueAt(0,3).toString().equals("Fixed-IP")){
        	jRadioButton4.setSelected(true);
        }else if(jTable1.getValueAt(0,3).toString().equals("DHCP")){
        	jRadioButton5.setSelected(true);
        }
        jTextField2.setText(jTable1.getValueAt(0,4).toString());
        jTextField3.setText(jTable1.getValueAt(0,5).toString());
        jTextField4.setText(jTable1.getValueAt(0,6).toString());
        jTextArea1.setText(jTable1.getValueAt(0,7).toString());

        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
    }
  }
}
