/*
 * Shows and edits the VLAN membership of one of four GE ports as a grid of 4094 VLAN cells, read
 * from and written to a device over SNMP. Choosing a port, pressing Refresh or calling customInit
 * starts a background query. The query clears the grid, reads the port's membership bitmap and
 * marks each member VLAN "true". Clicking a cell flips it between "true" and "false". Submit
 * encodes the grid back into a colon-separated hex bitmap and sends it, and the set outcome
 * arrives later through setResult, which re-enables buttons. Commit and Export hand the parameter
 * object or the grid contents to separate dialogs.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.VLANMembershipTable;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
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
import java.awt.event.MouseEvent;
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
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;

/**
 * Implements Runnable so each query runs on its own thread, and ConfigResultListener so SNMP set
 * outcomes come back to setResult.
 */
public class ManualVlanSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Kept for the default header that Export adds; setProperties also loads the same values into
     * po.
     */
    Properties props = null;
    boolean isThreadStop = false;

    /**
     * Parameters handed to the SNMP helper in customInit and to the commit dialog; setProperties
     * fills them.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the screen is built with the no-argument constructor, as main does.
     */
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * Newest query thread; each thread compares itself to this field, so older or stopped threads
     * skip their work.
     */
    private volatile Thread queryThread = null;
    /**
     * Held for a whole query, so a thread started while another is running waits here.
     */
    private final Object queryLock = new Object();
    private boolean isQueryEnd = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1;
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new VLANMembershipTable();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(158, 158, 158));
    Border border3 = new TitledBorder(border2,"Port Selection");
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
        new Color(158, 158, 158));
    Border border5 = new TitledBorder(border4,"Port Selection");
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
        new Color(158, 158, 158));
    FlowLayout flowLayout1 = new FlowLayout();

    public ManualVlanSetting_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit because jbInit passes it to the SNMPUtil it creates.
     */
    public ManualVlanSetting_Screen(Applet app) {
      this.applet = app;
      try
      {
        jbInit();
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }

    }

    /**
     * Builds the layout with the port selector on top, the grid in the centre and the buttons
     * below, then creates the SNMP helper and registers this screen for its set results.
     */
    void jbInit() throws Exception {
        // One border instance is shared by the grid panel and the button panel.
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        // Combo index 0 to 3 selects OID suffix 21 to 24 in runQuery and
        // submitBtn_actionPerformed, so a new entry needs a matching branch in both.
        jComboBox1.addItem("GE 1");
        jComboBox1.addItem("GE 2");
        jComboBox1.addItem("GE 3");
        jComboBox1.addItem("GE 4");


        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new ManualVlanSetting_Screen_refreshBtn_actionAdapter(this));
        submitBtn.setMaximumSize(new Dimension(73, 25));
        submitBtn.setText("Submit");
        submitBtn.addActionListener(new ManualVlanSetting_Screen_submitBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addActionListener(new ManualVlanSetting_Screen_commitBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new ManualVlanSetting_Screen_exportBtn_actionAdapter(this));
        jTable1.addMouseListener(new ManualVlanSetting_Screen_jTable1_mouseAdapter(this));
        jPanel3.setBorder(border6);
        jPanel3.setLayout(flowLayout1);
        jLabel1.setText("Port:");
        jComboBox1.addActionListener(new ManualVlanSetting_Screen_jComboBox1_actionAdapter(this));

        flowLayout1.setAlignment(FlowLayout.LEFT);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1,  BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel2,  BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(submitBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel2.add(exportBtn, null);
        this.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jLabel1, null);
        jPanel3.add(jComboBox1, null);
        initTableHeader(jTable1);

        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);

        // setResult is the only place that re-enables every button after a set has been started.
        miniDslamUtil.setConfigResultListener(this);

        UIUtil.setAllComponentFont(this);

    }

    /**
     * Installs a read-only model so cells change only through the click handler; the columns are
     * the row number, the VLAN range, and ten VLAN offsets 1 to 10.
     */
    void initTableHeader(JTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
              return false;
            }
        });

        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.addColumn("");
        model.addColumn("VLAN List");
        model.addColumn("1");
        model.addColumn("2");
        model.addColumn("3");
        model.addColumn("4");
        model.addColumn("5");
        model.addColumn("6");
        model.addColumn("7");
        model.addColumn("8");
        model.addColumn("9");
        model.addColumn("10");
    }

    /**
     * Standalone test frame; it uses the no-argument constructor, so the screen has no applet.
     */
    public static void main(String[] args) {
        JFrame m_frame = new JFrame();
        m_frame.setTitle("Subtending Port VLAN Setting");
        m_frame.setSize(400, 300);
        ManualVlanSetting_Screen jPanel = new ManualVlanSetting_Screen();
        m_frame.getContentPane().add(jPanel);

        m_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        m_frame.setVisible(true);
        m_frame.show();
        SNMPUtil.initForTest(jPanel);
    }

    public void setBusyCursor() {
      this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
      this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Used to block the buttons during a query or a set; the port combo box stays enabled.
     */
    public void setBtnState(boolean bool) {
      submitBtn.setEnabled(bool);
      refreshBtn.setEnabled(bool);
      exportBtn.setEnabled(bool);
      commitBtn.setEnabled(bool);
    }

    /**
     * Refills the grid with 410 rows of "false"; row r holds VLANs r*10-9 to r*10, so row 3 holds
     * 21 -- 30.
     */
    public void clearScreen() {
      String[] data = null;
      int col = 0;
      int row = 0;

      ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
      for (row = 1; row <= 409; ++row) {
        data = new String[12];
        data[0] = "" + row;
        data[1] = "" + (row*10-9) + " -- " + (row*10);
        for (col = 2; col < 12; ++col)
          data[col] = "false";
        ((DefaultTableModel)jTable1.getModel()).addRow(data);
      }
      // The last row holds only VLANs 4091 to 4094; its six cells beyond 4094 are blank, so clicks
      // and Submit ignore them.
      data = new String[12];
      data[0] = "410";
      data[1] = "4091 -- 4094";
      for (col = 2; col < 6; ++col)
        data[col] = "false";
      for (col = 6; col < data.length; ++col)
        data[col] = "";
      ((DefaultTableModel)jTable1.getModel()).addRow(data);

    }

    /**
     * Hands po to the helper before the first query starts, then shows an empty grid until that
     * query fills it.
     */
    public void customInit(Applet app) {
        miniDslamUtil.setParameterObject(po);
        clearScreen();
        startQueryThread();
    }

    /**
     * Removes listeners first, then stops the query thread, then releases the SNMP helper.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

  /**
   * Each call starts a new thread; queries run one at a time and only the latest thread updates
   * the grid.
   */
  public void startQueryThread() {
    // Replacing queryThread makes any older thread fail its identity check.
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Clearing queryThread makes a thread still waiting on queryLock skip its query, and makes one
   * already querying skip filling the grid.
   */
  public void stopQueryThread() {
    isThreadStop = true;
    if (queryThread != null)
      queryThread.interrupt();
    queryThread = null;
  }


  /**
   * Checks identity inside the lock, so a thread overtaken by a newer start while it waited exits
   * without querying.
   */
  public void run() {
    synchronized (queryLock) {
      if (Thread.currentThread() == queryThread)
        runQuery();
    }
  }

  /**
   * The grid is cleared before querying, so after a failed query it shows no members.
   */
  private void runQuery() {
      setBusyCursor();
      setBtnState(false);
      clearScreen();
      SnmpVar[] varBinds = null;
      try {


          // Column OID for the port's membership; GE 1 to GE 4 append suffix 21 to 24.
          String oid = ".1.3.6.1.4.1.3646.1300.101.1.23.4.1.2.";
          if (jComboBox1.getSelectedIndex() == 0)
            oid += "21";
          else if (jComboBox1.getSelectedIndex() == 1)
            oid += "22";
          else if (jComboBox1.getSelectedIndex() == 2)
            oid += "23";
          else if (jComboBox1.getSelectedIndex() == 3)
            oid += "24";

        String[] oids = {oid};
        // A null or SnmpNull result counts as a failure and goes to the error branch.
        Object ret = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        if (ret != null && !(ret instanceof SnmpNull)) {
          varBinds = (SnmpVar[])ret;
          // Rechecked after the query because a newer thread may have started meanwhile; the grid
          // was already cleared either way.
          if (Thread.currentThread() == queryThread && varBinds != null && varBinds.length > 0) {
            getVlanListValue(varBinds[0].toString());
          }
        }
        else {
          // 22: SNMP time-out error code
          if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Query Result",
                                "Time out. Maybe device is unreachable or " +
                                "SNMP community is read only.",
                                JOptionPane.ERROR_MESSAGE);
          }
          else if (miniDslamUtil.getLastErrorCode() != 0) {
            // Any other non-zero code shows the helper's error text; code 0 shows no dialog.
            SNMPUtil.showStatus(UIUtil.getWindow(this),
                                "Query Result",
                                miniDslamUtil.getLastErrorString(),
                                JOptionPane.ERROR_MESSAGE);
          }
          // The early return skips the common tail, so buttons and cursor are restored here as
          // well.
          setBtnState(true);
          setNormalCursor();
          return;
        }
      }
      catch (Exception ex) {
        // An exception falls through to the tail, which re-enables the buttons.
        ex.printStackTrace();
      }
      setBtnState(true);
      setNormalCursor();
    }

  /**
   * Decodes a bitmap string where bit n, counted from the most significant bit of the first
   * character, is VLAN n; bit 0 maps to no cell. For example, a first character 0x40 and a second
   * 0x20 give ",1,10,", which marks cells (0,2) and (0,11).
   */
  public void getVlanListValue(String vlanStr) {
    String vlanList = ",";
    char[] vlanCharList = vlanStr.toCharArray();
    int vlanValue = 0;
    // MSB on the left !!!
    for (int i = 0; i < vlanCharList.length; i++) {
      // Only the low eight bits of each character are tested.
      vlanValue = (int)vlanCharList[i];
      if ((vlanValue&0x80)/0x80 == 1)
        vlanList += ((i * 8) + 0) + ",";

      if ((vlanValue&0x40)/0x40 == 1)
        vlanList += ((i * 8) + 1) + ",";

      if ((vlanValue&0x20)/0x20 == 1)
        vlanList += ((i * 8) + 2) + ",";

      if ((vlanValue&0x10)/0x10 == 1)
        vlanList += ((i * 8) + 3) + ",";

      if ((vlanValue&0x08)/0x08 == 1)
        vlanList += ((i * 8) + 4) + ",";

      if ((vlanValue&0x04)/0x04 == 1)
        vlanList += ((i * 8) + 5) + ",";

      if ((vlanValue&0x02)/0x02 == 1)
        vlanList += ((i * 8) + 6) + ",";

      if ((vlanValue&0x01)/0x01 == 1)
        vlanList += ((i * 8) + 7) + ",";

    }

    DefaultTableModel tblMod = (DefaultTableModel)jTable1.getModel();
    // Looks up each VLAN 1 to 4094 as ",n," so that 1 does not match inside 11; VLAN n goes to row
    // (n-1)/10 and column (n-1)%10+2, so 4094 goes to row 409, column 5.
    for (int i = 1; i <= 4094; i++) {
      if (vlanList.indexOf("," + i + ",") != -1) {
        jTable1.setValueAt("true", (i-1)/10, (i-1)%10 + 2);
      }
    }

  }

    /**
     * Receives the outcome of the set started by Submit. On failure only Refresh is re-enabled, so
     * the grid must be re-read before Submit is available again; on success all buttons return.
     */
    public void setResult(ConfigResultEvent evt) {
      Vector v = SNMPUtil.getConfigResult(evt);
      if (!SNMPUtil.isConfigSuccess(v)) {
        if (SNMPUtil.isTimeOut(v)) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Configuration Result",
                              "Time out. Maybe device is unreachable or " +
                              "SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else {
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
        }
        refreshBtn.setEnabled(true);
      }
      else {
        setBtnState(true);
      }
      setNormalCursor();
    }


    public void setProperties(Properties properties) {
        props = properties;
        po.setParameters(properties);
    }

  void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  /**
   * Builds a commit dialog on the shared parameter object, runs commit, then destroys the dialog.
   */
  void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
    dialog.setParameterObject(po);
    dialog.commit();
    dialog.destroy();
  }

  /**
   * Exports the current grid under a title that names the selected port.
   */
  void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    exportDialog.addExportHeader("Title", "Subtending Port VLAN Setting -- " +
                                 jComboBox1.getSelectedItem().toString());


    exportDialog.addDefaultExportHeader(props);
    DefaultTableModel defaultTblModel = (DefaultTableModel)jTable1.getModel();
    Vector exportData = defaultTblModel.getDataVector();
    // The first row holds the column names, followed by every grid row in order.
    Vector headerData = new Vector();
    Vector tmpData = new Vector();

    for (int i = 0; i < defaultTblModel.getColumnCount(); i++) {
      tmpData.add(defaultTblModel.getColumnName(i));
    }
    headerData.add(0, tmpData);
    for (int i = 0; i < exportData.size(); i++) {
      headerData.add(i + 1, exportData.get(i));
    }
    exportDialog.setExportData(headerData);
    exportDialog.setVisible(true);
  }


  /**
   * On a left click (button 1) toggles the selected cell, not the cell under the pointer; cells
   * holding other text, such as the row number, the range label or blanks, are left alone.
   */
  void jTable1_mouseClicked(MouseEvent e) {
    if (e.getButton() == 1) {
      if (jTable1.getValueAt(jTable1.getSelectedRow(), jTable1.getSelectedColumn()).toString().equals("true")) {
        jTable1.setValueAt("false", jTable1.getSelectedRow(), jTable1.getSelectedColumn());
      }
      else if (jTable1.getValueAt(jTable1.getSelectedRow(), jTable1.getSelectedColumn()).toString().equals("false")) {
        jTable1.setValueAt("true", jTable1.getSelectedRow(), jTable1.getSelectedColumn());
      }
    }
  }

  /**
   * Encodes the grid and starts an SNMP set for the selected port; buttons stay disabled until
   * setResult or the exception handler restores them.
   */
  void submitBtn_actionPerformed(ActionEvent e) {
    int ret = JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                                            "Are you sure to submit the data?",
                                            "Submit",
                                            JOptionPane.YES_NO_OPTION,
                                            JOptionPane.QUESTION_MESSAGE, null);
    // Only YES submits; NO or closing the dialog cancels.
    if (ret != JOptionPane.YES_OPTION)
      return;
    setBusyCursor();
    setBtnState(false);

    String vlanList = ",";
    // Cell (row i, column j) is VLAN i*10+j-1, so (0,2) is 1 and (409,5) is 4094.
    for (int i = 0; i < jTable1.getRowCount(); i++) {
      for (int j = 2; j < jTable1.getColumnCount(); j++) {
        if (jTable1.getValueAt(i, j).toString().equals("true")) {
          vlanList += (i * 10 + j - 1) + ",";
        }
      }
    }
    String vlanListValue = "";
    int value = 0;
    // MSB on the left !!!
    for (int i = 2; i <= 4096; i++) {
      if (vlanList.indexOf("," + (i - 1) + ",") != -1) {
        if (i % 8 != 0)
          value = value + (int)Math.pow(2, 8 - i % 8);
        else
          value = value + (int)Math.pow(2, 8 - 8);
      }

      // The high nibble is taken from an eight-bit value, so charAt(0) of its hex form is that
      // digit (0x70 gives '7'). The first nibble covers only bits 1 to 3, and bit 0 is always
      // clear. VLANs 1 and 10 give "40:20:" followed by "00:" up to 512 colon-ended pairs.
      if (i % 4 == 0) {
        if (i % 8 == 0) {
          String hexStr = Integer.toString(value, 16);
          vlanListValue = vlanListValue + hexStr.charAt(0) + ":";
        }
        else {
          String hexStr = Integer.toString(value, 16);
          vlanListValue = vlanListValue + hexStr.charAt(0);
        }
        value = 0;
      }
    }

    SnmpVar[] dataVars = new SnmpVar[] {
      new ProfileListBitmap(vlanListValue)
    };

    // Same port-to-suffix mapping as in runQuery.
    String oid = ".1.3.6.1.4.1.3646.1300.101.1.23.4.1.2.";
    if (jComboBox1.getSelectedIndex() == 0)
      oid += "21";
    else if (jComboBox1.getSelectedIndex() == 1)
      oid += "22";
    else if (jComboBox1.getSelectedIndex() == 2)
      oid += "23";
    else if (jComboBox1.getSelectedIndex() == 3)
      oid += "24";
    String[] oids = {oid};

    // On an exception no result arrives, so Refresh comes back as on a failed result and the
    // cursor is restored.
    try {
      miniDslamUtil.setValues(oids, dataVars, SNMPUtil.SET_MULTIPLE_VALUE,
                              "Subtending Port VLAN Setting");
    }
    catch (Exception ee) {
      ee.printStackTrace();
      refreshBtn.setEnabled(true);
      setNormalCursor();
    }
  }



  /**
   * Changing the port re-reads its membership and discards unsubmitted clicks on the grid.
   */
  public void jComboBox1_actionPerformed(ActionEvent e) {
    startQueryThread();
  }


}
