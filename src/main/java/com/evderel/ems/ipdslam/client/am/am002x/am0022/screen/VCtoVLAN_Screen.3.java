package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

public class VCtoVLAN_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {
  private boolean wait = false;
  private boolean error = false;
  private String CONFIG_ACTION = "";
  boolean dhcpEnable = true;
  boolean pppoeEnable = true;
  VCtoVLAN_Screen_jComboBox2_actionAdapter action1 = new
      VCtoVLAN_Screen_jComboBox2_actionAdapter(this);
  VCtoVLAN_Screen_jComboBox3_actionAdapter action2 = new
      VCtoVLAN_Screen_jComboBox3_actionAdapter(this);

  private int cardIndex, portIndex;
  Properties props = null;

  boolean isThreadStop = false;
  private ParameterObject po = new ParameterObject();
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;

  JDialog aclDlg = null;
  private boolean isOAMTest = false;

  SortTable jTable1 = new SortTable();
  MultiColorTable jTable2 = new MultiColorTable();
  SortTableModel sortTableModel = null;
  DefaultTableModel defaultTableModel = null;
  JButton exportBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton showBtn = new JButton();
  JPanel cfgPanel = new JPanel();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JButton cancelBtn = new JButton();
  JButton okCfgBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  JComboBox shelfCb = new JComboBox();
  JComboBox slotCb = new JComboBox();
  JComboBox portCb = new JComboBox();
  JComboBox rfc2684modeCb = new JComboBox();
  JSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1, "VPI");
  JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1, "VCI");
  JDialog cfgDlg = null;
  JDialog ispDlg = null;
  JDialog profileDlg = null;
  JDialog ipaDlg = null;
  JDialog oamDlg = null;//atm oam
  XDSLIPTrafficProfile profilePanel = new XDSLIPTrafficProfile();
  JButton refreshBtn = new JButton();
  JLabel jLabel15 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JComboBox jComboBox2 = new JComboBox();
  JComboBox jComboBox3 = new JComboBox();
  JPanel ispPanel = new JPanel();
  JPanel oamPanel = new JPanel();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  JButton testBtn = new JButton();
  JButton jButton6 = new JButton();
  JButton oamTestBtn = new JButton();
  JButton aclBtn = new JButton();
  JButton commitBtn = new JButton();
  JRadioButton jRadioButton4 = new JRadioButton();
  JPanel ipaDlgPanel = new JPanel();

  void initCfgDialog(JDialog jDialog, JPanel jPanel) {
    jDialog.getContentPane().add(jPanel);
    jDialog.setModal(true);
    jDialog.pack();
    jDialog.setSize(350, 450);
  }

  void initIpaDlg(JDialog jDialog, JPanel jPanel) {
    jDialog.getContentPane().add(jPanel);
    jDialog.setModal(true);
    jDialog.pack();
    jDialog.setSize(360, 300);
  }

  void initoamDlg() {
    oamDlg.setModal(true);
    oamDlg.pack();
    oamDlg.setSize(400, 350);
  }

  void initispDlg() {
    ispDlg.getContentPane().add(ispPanel);
    ispDlg.setModal(true);
    ispDlg.pack();
    ispDlg.setSize(400, 350);
  }

  void initCfgDialog() {
    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();
    cfgDlg.setSize(500, 650);

    shelfCb.addItem("1");
    shelfCb.setEnabled(false);

    // Ports 1..48 and slots 1..14 fill the configuration dialog. The card combo used for queries
    // is checked only against 1..4.
    for (int i = 1; i < 49; i++) {
      portCb.addItem(new Port(i));
    }

    for (int i = 1; i <= 14; i++) {
      slotCb.addItem(new Card(i));
    }

    rfc2684modeCb.addItem("bridged");
    rfc2684modeCb.addItem("routed");

    jRadioButton4.setSelected(true);
  }

  private void initTable1(MultiColorTable jTable2) {
    String[] value = new String[] {"IP base", "Count"};
    defaultTableModel = new DefaultTableModel(value, 0) {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    };
    jTable2.setModel(defaultTableModel);
  }

  void initTable(SortTable table) {
    String[] value = new String[12];
    for (int i = 0; i < value.length; i++) {
      value[i] = "";
    }
    value[0] = "No.";
    value[1] = "Slot-Port";
    value[2] = "VPI";
    value[3] = "VCI";
    value[4] = "RFC2684 Mode";
    value[5] = "VLAN / Next-hop Name";
    value[6] = "IP Traffic Profile";
    value[7] = "Configured Service Type";
    value[8] = "Base IP / Count";
    value[9] = "Status";
    value[10] = "Service Type Control";
    value[11] = "Run-Time Server Type";
    sortTableModel = new SortTableModel(value, 0) {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    };
    table.setSortTableModel(sortTableModel);
    table.setModel(sortTableModel);

    // Set cell color
    for (int i = 0; i < jTable1.getColumnCount(); i++) {
      // Column 9 holds the Enable/Disable status and uses the admin status renderer.
      if (i == 9) {
        jTable1.getColumnModel().getColumn(i).setCellRenderer(new
            AdminStatusCellRenderer());
      }
      else {
        jTable1.getColumnModel().getColumn(i).setCellRenderer(new
            MultiColorTableCellRenderer());
      }
    }

    //Set Cell width
    jTable1.getColumn("No.").setMaxWidth(60);
    jTable1.getColumn("No.").setPreferredWidth(60);
    jTable1.getColumn("Slot-Port").setMaxWidth(100);
    jTable1.getColumn("Slot-Port").setPreferredWidth(100);
    jTable1.getColumn("VPI").setMaxWidth(60);
    jTable1.getColumn("VPI").setPreferredWidth(60);
    jTable1.getColumn("VCI").setMaxWidth(60);
    jTable1.getColumn("VCI").setPreferredWidth(60);
    jTable1.getColumn("RFC2684 Mode").setMaxWidth(120);
    jTable1.getColumn("RFC2684 Mode").setPreferredWidth(120);

    // Base IP / Count is kept in the model but hidden by forcing the width to zero.
    jTable1.getColumn("Base IP / Count").setMinWidth(0);
    jTable1.getColumn("Base IP / Count").setMaxWidth(0);
    jTable1.getColumn("Base IP / Count").setPreferredWidth(0);
  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
    cfgPanel.setCursor(UIUtil.getNormalCursor());
  }

  public void setBtnState(boolean fg) {
    showBtn.setEnabled(fg);
    modifyBtn.setEnabled(fg);
    deleteBtn.setEnabled(fg);
    addBtn.setEnabled(fg);
    oamTestBtn.setEnabled(fg);
    aclBtn.setEnabled(fg);
    refreshBtn.setEnabled(fg);
    exportBtn.setEnabled(fg);
    commitBtn.setEnabled(fg);
  }

  public void clearScreen() {
   ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }

  public void setProperties(Properties prop) {
    props = prop;
    po.setParameters(prop);
  }

  public void customInit(Applet applet) {
    jLabel1.setVisible(false);
    shelfCb.setVisible(false);
    jComboBox1.setVisible(false);
    jLabel15.setVisible(false);

    // miniDslamUtil must be set before customInit, because it is still null at construction.
    miniDslamUtil.setParameterObject(po);

    aclDlg = new JDialog(UIUtil.getFrame(this));

    cfgDlg = new JDialog(UIUtil.getFrame(this));
    ispDlg = new JDialog(UIUtil.getFrame(cfgDlg));
    profileDlg = new JDialog(UIUtil.getFrame(cfgDlg));
    ipaDlg = new JDialog(UIUtil.getFrame(cfgDlg));
    oamDlg = new JDialog(UIUtil.getFrame(this));

    initCfgDialog(profileDlg, profilePanel);
    initIpaDlg(ipaDlg, ipaDlgPanel);
    initCfgDialog();
    oamDlg.getContentPane().add(oamPanel, java.awt.BorderLayout.CENTER);
    initispDlg();
    ispDlg.getContentPane().add(ispPanel, java.awt.BorderLayout.CENTER);
    ispDlg.getContentPane().add(ispPanel, java.awt.BorderLayout.CENTER);
    initoamDlg();
    cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
    portIndex = Integer.parseInt(props.getProperty("portIndex"));
    // The initial card and port come from properties. Values outside 1..4 or 1..48 fall back to
    // the first entry. A missing property makes parseInt throw.
    if (cardIndex < 1 || cardIndex > 4) {
      jComboBox2.setSelectedIndex(0);
    } else {
      jComboBox2.setSelectedIndex(cardIndex - 1);
    }
    if (portIndex < 1 || portIndex > 48) {
      jComboBox3.setSelectedIndex(0);
    } else {
      jComboBox3.setSelectedIndex(portIndex - 1);
    }
    // Listeners are attached after the initial selection, so setting the starting card and port
    // does not start an extra query.
    jComboBox2.addActionListener(action1);
    jComboBox3.addActionListener(action2);
    startQueryThread();
  }

  public void destroy() {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(cfgPanel);
    RemoveListener.removeAllListener(profilePanel);
    RemoveListener.removeAllListener(ispPanel);
    RemoveListener.removeAllListener(oamPanel);
    RemoveListener.removeAllListener(ipaDlgPanel);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * The old thread is only dropped, not stopped. Callers stop it first if two queries must not
   * overlap.
   */
  public void startQueryThread() {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread() {
    // Interrupt wakes a sleeping or blocked thread. The flag is checked only once, before the SNMP
    // queries.
    isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  public void run() {
    dhcpEnable = true;
    pppoeEnable = true;
    setBusyCursor();
    setBtnState(false);
    clearScreen();

    boolean queryFailed = false;
    String[] mQueryOIDList = new String[queryOIDList.length];
    // The index is built from the combo selections at query time. Shelf is fixed at 1, and the
    // combo index is zero-based, so index 0 means card or port 1.
    String indexL1L2 = IfIndex.SSPtoIfIndex("1",
                                             Integer.toString(jComboBox2.
        getSelectedIndex() + 1),
                                             Integer.toString(jComboBox3.
        getSelectedIndex() + 1));
    for (int k = 0; k < queryOIDList.length; k++) {
      mQueryOIDList[k] = queryOIDList[k] + "." +
          indexL1L2;

    }
    try {
      // A stop request made after start but before the SNMP calls ends the query without touching
      // the device.
      if (isThreadStop) {
        setNormalCursor();
        return;
      }
      Object result = miniDslamUtil.queryValues(mQueryOIDList, null, 6);
      // This reads the card-level service type control. The physical index uses shelf 1, the
      // selected card and port 0.
      Object result1 = miniDslamUtil.queryValues(
          ".1.3.6.1.4.1.3646.1300.101.1.11.1.15." +
           IfIndex.SSPtoPhysicalIndex("1",
                                       Integer.toString(jComboBox2.
          getSelectedIndex() + 1), "0"), null, 2);
      // If the query fails but no error string is set, execution carries on to the casts below.
      // There, table is null, so no rows are added.
      if (result == null || result instanceof SnmpNull) {
        queryFailed = true;
        if (miniDslamUtil.getLastErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        } else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              0);
        }
        refreshBtn.setEnabled(true);
        setNormalCursor();
        if (miniDslamUtil.getLastErrorString() != null) {
          setNormalCursor();
          return;
        }
      }

      SnmpVar[] result2 = (SnmpVar[]) result1;
      SnmpVarBind table[][] = (SnmpVarBind[][]) result;
      Object[][] content = (Object[][]) null;
      if (table != null && table.length > 0) {
        content = new Object[table.length][jTable1.getColumnCount()];
        for (int m = 0; m < content.length; m++) {
          // Each row of the query table is read by fixed column position: 0 is the RFC2684 mode, 1
          // the VLAN name, 2 the next-hop name, 3 the traffic profile, 4 the service type, 5 and 6
          // the base IP and count, and 7 the admin status. The order of queryOIDList must keep
          // this layout, or every column shifts.
          if (table[m][7].getVariable().toString().equals("1")) {
            content[m][9] = "Enable";
          }
          else {
            content[m][9] = "Disable";
          }

          // The row number is taken from the current row count because rows are added one at a
          // time in the same loop.
          content[m][0] = String.valueOf(jTable1.getRowCount() + 1);
          // The row identity comes from the OID suffix, not from a value. Element 13 is the
          // ifIndex, and elements 14 and 15 are VPI and VCI when the OID is longer than 15 parts.
          // For example, a suffix ending ".<ifIndex>.0.33" shows VPI 0 and VCI 33.
          int[] oidVal = table[m][0].getObjectID().toIntArray();
          // substring(2) drops the leading shelf part of the shelf-slot-port text, so only
          // slot-port is shown.
          content[m][1] = IfIndex.IfIndextoS_S_P(String.valueOf(oidVal[13])).
              substring(2);
           // A short OID with no VPI/VCI suffix shows as VPI 1 and VCI 1 instead of throwing an
           // index error.
           if(oidVal.length<=15){
              content[m][2]="1";
              content[m][3]="1";
            }
            else{
          content[m][2] = String.valueOf(oidVal[14]);
          content[m][3] = String.valueOf(oidVal[15]);
          }
          // If the mode is neither 1 nor 2, columns 4 and 5 stay null. The Disable branch below
          // then calls equals on a null column 4, the exception is caught, and rows after it are
          // not added.
          if (table[m][0].getVariable().toString().equals("1")) {
            content[m][4] = "routed";
            content[m][5] = table[m][2].getVariable().toString();

          }else if (table[m][0].getVariable().toString().equals("2")) {
            content[m][4] = "bridged";
            content[m][5] = table[m][1].getVariable().toString();
         }


            content[m][6] = table[m][3].getVariable().toString();

            if (table[m][4].getVariable().toString().equals("0")) {
              content[m][7] = "Unknow";
            } else if (table[m][4].getVariable().toString().equals("1")) {
              content[m][7] = "PPPoE";
              // A PVC already bound to PPPoE or DHCP clears the matching flag. Both flags are
              // reset to true at the start of each query, so only the latest query counts.
              pppoeEnable = false;
            } else if (table[m][4].getVariable().toString().equals("2")) {
              content[m][7] = "DHCP";
              dhcpEnable = false;
            } else if (table[m][4].getVariable().toString().equals("3")) {
              content[m][7] = "PPPoE + DHCP";
            } else if (table[m][4].getVariable().toString().equals("4")) {
              content[m][7] = "Static IP";
            } else if (table[m][4].getVariable().toString().equals("5")) {
              content[m][7] = "PPPoE + Static IP";
            }

            content[m][8] = table[m][5].getVariable().toString() + " / " +
                table[m][6].getVariable().toString();

            // result2 holds the per-card service type control value, which applies to every row on
            // the card. Value 1 shows the configured type as the run-time type. Value 2 shows a
            // run-time type derived from the RFC2684 mode.
            if (result2[0].toString().equals("1")) {
              content[m][10] = "Enable";
              content[m][11] = content[m][7];
            } else if (result2[0].toString().equals("2")) {
              content[m][10] = "Disable";
              if (content[m][4].equals("bridged")) {
                content[m][11] = "Pure-bridge";
              } else {
                content[m][11] = "Routed";
              }
            } else {
              content[m][10] = "Unkonwn";
              content[m][11] = "Unkonwn";
            }

          if (content != null)(
              (DefaultTableModel)jTable1.getModel()).addRow(content[m]);
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    if (queryFailed) {
      refreshBtn.setEnabled(true);
      addBtn.setEnabled(true);
      exportBtn.setEnabled(true);
      commitBtn.setEnabled(true);
    } else {
      refreshBtn.setEnabled(true);
      addBtn.setEnabled(true);
      exportBtn.setEnabled(true);
      commitBtn.setEnabled(true);
    }
    setNormalCursor();
  }

  /**
   * Polls every 250 ms until setResult either clears wait (success) or sets error (failure). After
   * about CONFIGTASK_TIME_OUT ms it returns false. The wait flag must be set to true before the
   * config request is sent, or this returns true on the first poll.
   */
  boolean waitForResponce() throws InterruptedException {
    int i = 0;
    while (true) {
      Thread.sleep(250);
      if (error) {
        return false;
      }
      if (!wait) {
        return true;
      }
      // i counts elapsed milliseconds in steps of 250.
      if (i > SNMPUtil.CONFIGTASK_TIME_OUT) {
        break;
      }
      i += 250;
    }

    return false;
  }

  public void setResult(ConfigResultEvent configresultevent) {
    Vector result = SNMPUtil.getConfigResult(configresultevent);
    setBusyCursor();
    
    // A "Check PVC" result only signals the thread blocked in waitForResponce. It does not
    // re-enable buttons or refresh the table, and it clears CONFIG_ACTION so the next result is
    // handled as an ordinary config.
    if (CONFIG_ACTION.equals("Check PVC")) {
      

      if (!SNMPUtil.isConfigSuccess(result)) {
        error = true;
        if (SNMPUtil.isTimeOut(result)) {
          SNMPUtil.showStatus(
              UIUtil.getFrame(this), "Configuration Result",
              "Time out. Maybe device is unreachable or SNMP community is read only.",
              0);
        }
        else {
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                                          result);
        }
      }
      else {
        wait = false;
      }
      CONFIG_ACTION = "";
      return;
    }
    else
    {
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        commitBtn.setEnabled(true);
        
        // An ordinary config result always starts a fresh query, even when it failed, so the table
        // matches the device.
        if(!isOAMTest){
          if (!SNMPUtil.isConfigSuccess(result))                                      
          {

            if (SNMPUtil.isTimeOut(result))                                            
            {
              SNMPUtil.showStatus(
                  UIUtil.getFrame(this), "Configuration Result",
                  "Time out. Maybe device is unreachable or SNMP community is read only.",
                  0);
            }
            else                                                                        
            {
              SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }

          }
          startQueryThread();
    }
    else{
      if (!SNMPUtil.isConfigSuccess(result)) {

        JOptionPane.showMessageDialog(UIUtil.getWindow(oamDlg), "ATM F5 OAM-Loopback Test failed!");
      }else{
        JOptionPane.showMessageDialog(UIUtil.getWindow(oamDlg), "ATM F5 OAM-Loopback Test success!");
      }
      // The OAM dialog controls are re-enabled only here. A lost loopback result leaves them
      // disabled.
      isOAMTest = false;
      oamDlg.setCursor(UIUtil.getNormalCursor());
      testBtn.setEnabled(true);
      jButton6.setEnabled(true);
      jRadioButton1.setEnabled(true);
      jRadioButton2.setEnabled(true);
      jRadioButton3.setEnabled(true);
    }
  }
  setNormalCursor();
  }

  public static void main(String as[]) {
    JFrame jframe = new JFrame();
    jframe.setTitle("VC to VLAN Configuration Test");
    jframe.setSize(600, 480);
    VCtoVLAN_Screen panel = new VCtoVLAN_Screen();
    jframe.getContentPane().add(panel);
    jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jframe.setVisible(true);
    jframe.show();
    SNMPUtil.initForTest(panel);
  }

  //配置
  public void showBtn_actionPerformed(ActionEvent actionevent) {
    setBusyCursor();
    okCfgBtn.setVisible(false);
    cancelBtn.setText("Close");
    cancelBtn.setEnabled(true);

    slotCb.setEnabled(false);
    portCb.setEnabled(false);
    vpiSpin.setEnabled(false);
    vciSpin.setEnabled(false);
    jTabbedPane1.setSelectedIndex(0);

    ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
    // Dialog content loads on a separate thread because setVisible on the modal dialog blocks
    // until it is closed.
    new Thread(new Runnable() {
      public void run() {
        refreshdlg();
      }
    }).start();
    cfgDlg.setTitle("Show VC-to-VLAN Configuration");
    UIUtil.centerWindow(cfgDlg);
    cfgDlg.setVisible(true);

    // This runs only after the modal dialog closes.
    setNormalCursor();
  }

}
