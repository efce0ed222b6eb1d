/*
 * Shows card inventory, one row per slot, read over SNMP, with a detail dialog and export for the
 * list and for a single card. After setProperties stores the properties, customInit builds the
 * modal dialog, reads cardIndex and portIndex and starts a query. run() then fetches the six
 * columns in queryOIDList as a multi-row table on a background thread, converts each row to
 * display strings, and posts the result to the Swing event thread. Enter on a button clicks it, so
 * keyboard and mouse share the same handlers; destroy() removes listeners, stops the thread and
 * releases the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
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
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

public class CardInfo
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {
  /**
   * Carries the screen properties to the SNMP helper; it is filled in setProperties and attached
   * to the helper in customInit.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and tested by run() once the query returns, so a stopped query never
   * fills the table.
   */
  private boolean isThreadStop = false;
  /**
   * Read from props in customInit and turned into the physical index that selects which row run()
   * shows.
   */
  private String cardIndex;
  private String portIndex;
  private Properties props = null;
  /**
   * Requested per row in this order and read by run() as table[i][0] to table[i][5], so reordering
   * here shifts every displayed column.
   */
  private String[] queryOIDList = {
      ".1.3.6.1.4.1.3646.1300.100.1.11.1.1", //Slot Planned Type
      ".1.3.6.1.4.1.3646.1300.100.1.11.1.2", //Slot Online Type
      ".1.3.6.1.4.1.3646.1300.100.1.11.1.6", //System Up Time
      ".1.3.6.1.4.1.3646.1300.100.1.11.1.4", //Software Version
      ".1.3.6.1.4.1.3646.1300.100.1.11.1.3", //Hardware Version
      ".1.3.6.1.4.1.3646.1300.100.1.11.1.8" //Serial Number
  };

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JButton refreshBtn = new JButton();
  JButton detailsBtn = new JButton();
  JButton exportBtn1 = new JButton();
  /**
   * jTable1 holds the slot list; jTable2 sits in detailPanel and holds the Item/Value pairs of one
   * row.
   */
  MultiColorTable jTable1 = new MultiColorTable();
  JPanel detailPanel = new JPanel();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  MultiColorTable jTable2 = new MultiColorTable();
  JButton closeBtn = new JButton();
  JButton exportBtn2 = new JButton();
  Border border1 = BorderFactory.createEtchedBorder(0,
      Color.white, new Color(165, 163, 151));
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Created only in customInit, so initCfgDialog and the detail and close handlers need customInit
   * to have run first.
   */
  JDialog cfgDlg;
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  JScrollPane jScrollPane2 = new JScrollPane();
  /**
   * Also supplies the Item labels of the detail table, so its order must match the column order
   * run() fills.
   */
  String[] columnName1 = {
      "No.",
      "Slot",
      "Planned Type",
      "Online Type",
      "System Up Time",
      "Software Version",
      "Hardware Version",
      "Serial Number"};
  String[] columnName2 = {
      "Item",
      "Value"};

  /**
   * Constructor
   */
  public CardInfo() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Constructor
   * @param applet Applet
   */
  public CardInfo(Applet applet) {
    // The applet is stored before jbInit because jbInit hands it to the SNMPUtil it creates; the
    // no-argument constructor leaves it null.
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Test Panel
   * @param args String[]
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    CardInfo panel = new CardInfo();
    frame.setSize(600, 480);
    frame.getContentPane().add(panel, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
    SNMPUtil.initForTest(panel);
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout3);
    jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel2.setBorder(border1);
    jPanel2.setPreferredSize(new Dimension(100, 41));
    jPanel2.setLayout(flowLayout1);
    this.setPreferredSize(new Dimension(600, 360));
    jPanel1.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel1.setBorder(border1);
    jPanel1.setPreferredSize(new Dimension(400, 360));
    refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    refreshBtn.setMaximumSize(new Dimension(80, 27));
    refreshBtn.setMinimumSize(new Dimension(80, 27));
    refreshBtn.setPreferredSize(new Dimension(80, 27));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new CardInfo_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new CardInfo_refreshBtn_actionAdapter(this));
    detailsBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    detailsBtn.setMaximumSize(new Dimension(80, 27));
    detailsBtn.setMinimumSize(new Dimension(80, 27));
    detailsBtn.setPreferredSize(new Dimension(80, 27));
    detailsBtn.setMnemonic('0');
    detailsBtn.setText("Details");
    detailsBtn.addKeyListener(new CardInfo_detailsBtn_keyAdapter(this));
    detailsBtn.addActionListener(new CardInfo_detailsBtn_actionAdapter(this));
    exportBtn1.setFont(new java.awt.Font("SansSerif", 0, 12));
    exportBtn1.setMaximumSize(new Dimension(80, 27));
    exportBtn1.setMinimumSize(new Dimension(80, 27));
    exportBtn1.setPreferredSize(new Dimension(80, 27));
    exportBtn1.setText("Export");
    exportBtn1.addKeyListener(new CardInfo_exportBtn1_keyAdapter(this));
    exportBtn1.addActionListener(new CardInfo_exportBtn1_actionAdapter(this));
    detailPanel.setLayout(borderLayout4);
    closeBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    closeBtn.setText("Close");
    closeBtn.addKeyListener(new CardInfo_closeBtn_keyAdapter(this));
    closeBtn.addActionListener(new CardInfo_closeBtn_actionAdapter(this));
    exportBtn2.setFont(new java.awt.Font("SansSerif", 0, 12));
    exportBtn2.setText("Export");
    exportBtn2.addKeyListener(new CardInfo_exportBtn2_keyAdapter(this));
    exportBtn2.addActionListener(new CardInfo_exportBtn2_actionAdapter(this));
    jPanel5.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel5.setBorder(border1);
    jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel4.setLayout(borderLayout5);
    jPanel4.setFont(new java.awt.Font("SansSerif", 0, 12));
    jScrollPane2.setFont(new java.awt.Font("SansSerif", 0, 12));
    jTable1.addMouseListener(new CardInfo_jTable1_mouseAdapter(this));

    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel5.add(closeBtn, null);
    jPanel5.add(exportBtn2, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(detailsBtn, null);
    jPanel2.add(exportBtn1, null);

    detailPanel.add(jPanel4, BorderLayout.CENTER);
    detailPanel.add(jPanel5, BorderLayout.SOUTH);
    jPanel4.add(jScrollPane2, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(jTable2, null);
    this.add(jPanel1, BorderLayout.CENTER);

    // Both tables get fresh read-only models here; the column width limits apply only to the
    // eight-column list.
    initTable(jTable1, columnName1);
    initTable(jTable2, columnName2);

    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(detailPanel);

    // The helper reports configuration results back to setResult through the listener registered
    // below.
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);

    miniDslamUtil.setConfigResultListener(this);
  }

  void initCfgDialog() {
    // Runs on every detail display as well as in customInit; setSize after pack fixes the dialog
    // at 400 by 250 whatever its content.
    cfgDlg.getContentPane().add(detailPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();
    cfgDlg.setSize(400, 250);
    UIUtil.centerWindow(cfgDlg);
  }

  /**
   * 设置标题，列宽，并且表格不可编辑
   * @param table
   * @param columnName String[]
   */
  void initTable(MultiColorTable table, String[] columnName) {
    table.setModel(new DefaultTableModel() {
      //使jTable不可编辑
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });

    ( (DefaultTableModel) table.getModel()).
        setColumnIdentifiers(columnName);
    // The width branch is chosen by column count: only the eight-column list matches, and it
    // always narrows jTable1's No. and Slot columns to 50 pixels.
    if (columnName.length == columnName1.length) {
      //设置jTable的列宽
      jTable1.getColumn("No.").setMaxWidth(50);
      jTable1.getColumn("No.").setPreferredWidth(50);
      jTable1.getColumn("Slot").setMaxWidth(50);
      jTable1.getColumn("Slot").setPreferredWidth(50);
    }
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * 设置页面按钮是否处于可编辑模式。
   * @param isEnabled boolean
   */
  public void setBtnState(boolean isEnabled) {
    refreshBtn.setEnabled(isEnabled);
    detailsBtn.setEnabled(isEnabled);
    exportBtn1.setEnabled(isEnabled);
  }

  /**
   * 清屏
   */
  public void clearScreen() {
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

  public void clearDetailScreen() {
    ( (DefaultTableModel) jTable2.getModel()).setRowCount(0);
  }

  /**
   * Must be called before customInit, which reads cardIndex and portIndex from these properties.
   */
  public void setProperties(Properties props) {
    this.props = props;

    po.setParameters(props);
  }

  public void customInit(Applet applet) {
    // The dialog is built before the first query so every detail view can reuse it.
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog();

    miniDslamUtil.setParameterObject(po);

    cardIndex = props.getProperty("cardIndex");
    portIndex = props.getProperty("portIndex");
    startQueryThread();
  }

  public void destroy() {
    RemoveListener.removeAllListener(this); //为防止内存泄露,从队列中删除监听器
    RemoveListener.removeAllListener(detailPanel); //为防止内存泄露,从队列中删除监听器
    // The stop flag is set before the helper is released, so a query that returns afterwards exits
    // without touching the tables.
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * start thread
   */
  public void startQueryThread() {
    // Resets the stop flag and starts a fresh thread on each call; Refresh and a successful
    // configuration both come through here.
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * stop thread.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null) {
      // run() tests the stop flag only once, after queryValues returns.
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   *  截去字符串中第一个'\0'及其后的字符
   * @param str 原字符串
   * @return 处理字符串
   */
  public String parseString(String str) {
    // Null or empty input gives null rather than an empty string.
    if (str == null || str.equals("")) {
      return null;
    }

    String strResult = "";
    // c always holds the next character to copy: for "ab\0c" the loop copies a and b, sees \0 and
    // stops, returning "ab"; a string starting with \0 yields "".
    char c = str.charAt(0);
    for (int i = 0; (i < str.length() && c != '\0'); i++) {
      strResult += str.charAt(i);
      if ( ( (i + 1) < str.length())) {
        c = str.charAt(i + 1);
      }
    }

    return strResult;
  }

  /**
   * thread body
   */
  public void run() {
    // UI changes are posted to the event thread because run() executes on the query thread.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // turn on the busy cursor
        setBusyCursor();

        // disable the buttons
        setBtnState(false);
        clearScreen();
      }
    });

    Object result = null;
    String[][] data = null;

    try {

      // The first argument is fixed at "1"; the returned index decides which row is shown, with
      // "10000" meaning all cards.
      String index = IfIndex.SSPtoPhysicalIndex("1", cardIndex, portIndex);
      // Stays at the first row when no physical index matches.
      int selectRow = 0;

      result = miniDslamUtil.queryValues(queryOIDList, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

      // stop the thread.
      if (isThreadStop) {
        return;
      }

      // A failed query reports a timeout separately from other errors, then re-enables only
      // Refresh, leaving Details and Export disabled.
      if (result == null || (result instanceof SnmpNull)) {
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              0);
        }

        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            refreshBtn.setEnabled(true);
            setNormalCursor();
          }
        });
        // Returning here skips the final block that re-enables all buttons.
        return;
      }

      SnmpVarBind[][] table = (SnmpVarBind[][]) result;

      // An empty table leaves data null, so nothing is added and the list stays cleared.
      if (table != null && table.length > 0) {
        data = new String[table.length][columnName1.length];
        for (int i = 0; i < data.length; i++) {
          data[i][0] = "" + (i + 1);
          // Each column OID has 13 sub-identifiers, so element 13 is the first one after the
          // column, taken as the row's physical index.
          int[] ifIndex = table[i][0].getObjectID().toIntArray();
          String physicalIndex = "" + ifIndex[13];
          data[i][1] = IfIndex.PhysicalIndextoS_P(physicalIndex);
          if (physicalIndex.equals(index)) {
            selectRow = i;
          }
          int plannedModuleType = ( (SnmpInt) table[i][0].getVariable()).
              intValue();
          // Planned types of 1, 0 or below show as blank.
          if (plannedModuleType != 1 && plannedModuleType > 0) {
            data[i][2] = IPDSLAMConstants.ModuleConstants.moduleToString(
                plannedModuleType);
          }
          else {
            data[i][2] = "";
          }

          int OnlineModuleType = ( (SnmpInt) table[i][1].getVariable()).
              intValue();
          // An online type of 1 blanks this cell and, below, the uptime and version cells; every
          // other value is decoded.
          if (OnlineModuleType == 1) {
            data[i][3] = "";
          }
          else {
            data[i][3] = IPDSLAMConstants.ModuleConstants.moduleToString(
                OnlineModuleType);
          }

          if (OnlineModuleType != 1) {
            int systemUpTime = ( (SnmpInt) table[i][2].getVariable()).intValue();
            data[i][4] = getSysUpTime(systemUpTime);
            // Version and serial strings are trimmed and cut at the first '\0' by parseString.
            data[i][5] = parseString(table[i][3].getVariable().toString().trim());
            data[i][6] = parseString(table[i][4].getVariable().toString().trim());
            data[i][7] = parseString(table[i][5].getVariable().toString().trim());
          }
          else {
            data[i][4] = "";
            data[i][5] = "";
            data[i][6] = "";
            data[i][7] = "";
          }
        }
      }

      // Final copies let the event-thread runnable read the values computed on this thread.
      final String[][] rows = data;
      final String shownIndex = index;
      final int shownRow = selectRow;
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          // put the query value to  jTable.
          DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();

          if (rows != null) {
            //索引为10000时显示全部板卡，否则只显示所选板卡
            if (shownIndex.equals("10000")) {
              for (int i = 0; i < rows.length; i++) {
                dm.addRow(rows[i]);
              }
            }
            else{
              // Only the matched row is shown, renumbered as 1 since it becomes the table's first
              // row.
              dm.addRow(rows[shownRow]);
              dm.setValueAt("1", 0, 0);
            }
          }
        }
      });

    }
    catch (Exception e) {
      // Exceptions are only printed; the buttons are still re-enabled below.
      e.printStackTrace();
    }

    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        setBtnState(true);
        setNormalCursor();
      }
    });
  }

  public String getSysUpTime(int systemUpTime) {
    String str = "";

    // The input is treated as seconds: 90061 gives 1 day, then 3661/3600 = 1 hour, 61/60 = 1
    // minute and 1 second, producing "1 days, 1 hours, 1 minutes, 1 seconds"; under a day the days
    // part is omitted.
    int day = systemUpTime / (24 * 60 * 60);
    int hour = (systemUpTime - day * 24 * 60 * 60) / (60 * 60);
    int minute = (systemUpTime - day * 24 * 60 * 60 - hour * 60 * 60) / 60;
    int second = (systemUpTime - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);

    str = (day > 0 ? day + " days, " : "") + hour + " hours, " + minute +
        " minutes, " + second + " seconds";
    return str;
  }

  public void setResult(ConfigResultEvent configresultevent) {
    // Buttons come back whatever the outcome, and only a successful configuration re-reads the
    // table.
    setBtnState(true);
    Vector result = SNMPUtil.getConfigResult(configresultevent);
    if (! (SNMPUtil.isConfigSuccess(result))) {
      if (SNMPUtil.isTimeOut(result)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
      }
    }
    else {
      startQueryThread();
    }
  }

  public void configure() {
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void detailsBtn_actionPerformed(ActionEvent e) {
    clearDetailScreen();
    DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
    if (dm.getRowCount() == 0) {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                    "No data is available!", "Inventory",
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null);
      return;
    }

    // Without a selection the first row is shown.
    int selectRow = jTable1.getSelectedRow();
    if (selectRow == -1) {
      selectRow = 0;
    }

    // One detail row per list column, pairing the title from columnName1 with the chosen row's
    // cell.
    String[][] data = new String[dm.getColumnCount()][2];
    for (int i = 0; i < dm.getColumnCount(); i++) {
      data[i][0] = columnName1[i];
      data[i][1] = (String) dm.getValueAt(selectRow, i);
      ( (DefaultTableModel) jTable2.getModel()).addRow(data[i]);
    }

    // initCfgDialog runs again to resize and centre the dialog; setVisible blocks here until it
    // closes because the dialog is modal.
    initCfgDialog();
    cfgDlg.setTitle("Inventory Information Detials");
    cfgDlg.setVisible(true);
  }

  public void exportBtn1_actionPerformed(ActionEvent e) {
    ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.
        getWindow(this));
    exportDialog.addExportHeader("Title", "Board Information");

    exportDialog.addDefaultExportHeader(props);

    DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
    Vector data = dm.getDataVector();

    // The export data starts with a row of column names, followed by each row of the model's data
    // vector in table order.
    Vector exportData = new Vector();
    Vector column = new Vector();
    for (int i = 0; i < dm.getColumnCount(); i++) {
      column.add(dm.getColumnName(i));
    }
    exportData.add(column);

    for (int i = 0; i < data.size(); i++) {
      exportData.add(data.get(i));
    }

    exportDialog.setExportData(exportData);
    exportDialog.setVisible(true);
  }

  public void closeBtn_actionPerformed(ActionEvent e) {
    cfgDlg.setVisible(false);
  }

  public void exportBtn2_actionPerformed(ActionEvent e) {
    ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.
        getWindow(this));
    // Same export steps as exportBtn1, but over the two-column detail table, so it exports
    // whatever the dialog last showed.
    exportDialog.addExportHeader("Title", "Single Board Information");

    exportDialog.addDefaultExportHeader(props);

    DefaultTableModel dm = (DefaultTableModel) jTable2.getModel();
    Vector data = dm.getDataVector();

    Vector exportData = new Vector();
    Vector column = new Vector();
    for (int i = 0; i < dm.getColumnCount(); i++) {
      column.add(dm.getColumnName(i));
    }
    exportData.add(column);

    for (int i = 0; i < data.size(); i++) {
      exportData.add(data.get(i));
    }

    exportDialog.setExportData(exportData);
    exportDialog.setVisible(true);
  }

  public void jTable1_mouseClicked(MouseEvent e) {
    //当双击鼠标，弹出对话框，显示已选列的详细数据
    if (e.getClickCount() >= 2) {
      clearDetailScreen();
      // A double-click below the last row gives -1, which still opens the dialog, with an empty
      // detail table.
      int row = jTable1.rowAtPoint(e.getPoint());

      DefaultTableModel dm = (DefaultTableModel) jTable1.getModel();
      String[][] data = new String[dm.getColumnCount()][2];
      if (row >= 0) {
        for (int i = 0; i < dm.getColumnCount(); i++) {
          data[i][0] = columnName1[i];
          data[i][1] = (String) dm.getValueAt(row, i);
          ( (DefaultTableModel) jTable2.getModel()).addRow(data[i]);
        }
      }

      initCfgDialog();
      cfgDlg.setTitle("Inventory Information Detials");
      cfgDlg.setVisible(true);
    }
  }

  /**
   * 当焦点在“Refresh”按钮上，回车时刷新板卡信息
   * @param e KeyEvent
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    // Enter clicks the button only while it is enabled, so it goes through the same action
    // listener and is ignored while a query has the buttons disabled.
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (refreshBtn.isEnabled()) {
        refreshBtn.doClick();
      }
    }
  }

  /**
   * 当焦点在“Details”按钮上，回车时显示所选板卡的详细信息
   * @param e KeyEvent
   */
  void detailsBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (detailsBtn.isEnabled()) {
        detailsBtn.doClick();
      }
    }
  }

  void exportBtn1_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (exportBtn1.isEnabled()) {
        exportBtn1.doClick();
      }
    }
  }

  void closeBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (closeBtn.isEnabled()) {
        closeBtn.doClick();
      }
    }
  }

  /**
   * Enter on the dialog's Export button reaches exportBtn2_actionPerformed through doClick, like
   * the other buttons.
   */
  void exportBtn2_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (exportBtn2.isEnabled()) {
        exportBtn2.doClick();
      }
    }
  }
}
