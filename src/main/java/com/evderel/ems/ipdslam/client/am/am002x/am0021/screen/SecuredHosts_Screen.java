/*
 * Builds a Swing panel that reads and edits a device's secured-host settings over SNMP: one scalar
 * administrative state, and a table of IP address ranges with the services each range may use.
 * customInit must run after the constructor and setProperties, because it hands the parameter
 * object to the SNMP helper, builds the two modal dialogs and starts the first query. Each query
 * runs in run() on a new thread. That thread clears the screen, reads the state and the table,
 * decodes the service bits into names and fills the table model. The two dialogs write changes
 * with SNMP sets, and the helper reports back through setResult, which re-runs the query after a
 * successful set.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Acts as the body of its own query thread and as the config result listener of its SNMPUtil, so
 * both reads and write results come back into this one panel.
 */
public class SecuredHosts_Screen
  extends JPanel
  implements CustomInterface, Runnable, ConfigResultListener
{
  Properties props = null;
  /**
   * Filled by setProperties and handed to the SNMP helper in customInit, so setProperties should
   * be called first for the helper to see those parameters.
   */
  private ParameterObject po =new ParameterObject();
  /**
   * Stays null when the no-argument constructor is used, as main does; jbInit passes it to the
   * SNMPUtil constructor either way.
   */
  private Applet applet = null;
  private SNMPUtil miniDslamUtil=null;
  /**
   * Holds the most recently started query thread; startQueryThread replaces it without
   * interrupting the old one, and stopQueryThread interrupts it.
   */
  private Thread queryThread=null;
  /**
   * dlg0 shows changeStatePanel to edit the administrative state, and dlg1 shows cfgPanel to edit
   * one table row; both stay null until customInit runs.
   */
  private JDialog dlg0 = null;
  private JDialog dlg1 = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(0, Color.white,new Color(148, 145, 140));
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  MultiColorTable jTable1 = new MultiColorTable();
  JLabel jLabel1 = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  JTextField jTextField1 = new JTextField();
  JButton changeBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton exportBtn = new JButton();
  JButton refreshBtn = new JButton();
  JPanel changeStatePanel = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  Border border2 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2,"Secured Host Administrative State");
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel cfgPanel = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JButton jButton3 = new JButton();
  JButton jButton4 = new JButton();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  /**
   * The From and To range in dlg1; modify reads each one as an int octet array for validation and
   * as text for the SNMP set.
   */
  CustomIPAddressField ipAddressField1 = new CustomIPAddressField();
  CustomIPAddressField ipAddressField2 = new CustomIPAddressField();
  JLabel jLabel4 = new JLabel();
  /**
   * In order these stand for SNMP, Telnet, FTP and TFTP, the service bits 0x80, 0x40, 0x20 and
   * 0x10 that run decodes and modify encodes.
   */
  JCheckBox jCheckBox1 = new JCheckBox();
  JCheckBox jCheckBox2 = new JCheckBox();
  JCheckBox jCheckBox3 = new JCheckBox();
  JCheckBox jCheckBox4 = new JCheckBox();
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  /**
   * Used by main for a standalone check; an exception from jbInit is printed, and the panel keeps
   * whatever was built before the failure.
   */
  public SecuredHosts_Screen()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  /**
   * The applet must be stored before jbInit runs, since jbInit creates the SNMP helper from it.
   */
  public SecuredHosts_Screen(Applet applet)
  {
    this.applet=applet;
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

  }
  /**
   * Lays out the main panel and the two dialog panels and wires each button and table listener
   * through its adapter class. It then creates the SNMP helper and registers this panel to receive
   * its set results. The dialog panels are only laid out here; customInit places them into
   * dialogs.
   */
  private void jbInit()
    throws Exception
  {
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(flowLayout1);
    jPanel2.setBorder(border1);
    jPanel2.setLayout(borderLayout2);
    jPanel3.setBorder(border1);
    jLabel1.setText("Secured Host Administrative State: ");
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jTextField1.setPreferredSize(new Dimension(150, 24));
    jTextField1.setEditable(false);
    changeBtn.setText("Change State");
    changeBtn.addActionListener(new SecuredHosts_Screen_changeBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addActionListener(new SecuredHosts_Screen_modifyBtn_actionAdapter(this));
    exportBtn.setText("Export");
    exportBtn.addActionListener(new SecuredHosts_Screen_exportBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new SecuredHosts_Screen_refreshBtn_actionAdapter(this));
    changeStatePanel.setLayout(borderLayout3);
    jPanel5.setBorder(border1);
    jPanel4.setBorder(border3);
    jPanel4.setLayout(gridBagLayout1);
    jButton1.setText("OK");
    jButton1.addActionListener(new SecuredHosts_Screen_jButton1_actionAdapter(this));
    jButton2.setText("Cancel");
    jButton2.addActionListener(new SecuredHosts_Screen_jButton2_actionAdapter(this));
    jRadioButton1.setText("Enable");
    jRadioButton2.setText("Disable");
    cfgPanel.setLayout(borderLayout4);
    jPanel7.setBorder(border1);
    jPanel6.setBorder(border1);
    jPanel6.setLayout(gridBagLayout2);
    jButton3.setText("OK");
    jButton3.addActionListener(new SecuredHosts_Screen_jButton3_actionAdapter(this));
    jButton4.setText("Cancel");
    jButton4.addActionListener(new SecuredHosts_Screen_jButton4_actionAdapter(this));
    jLabel2.setText("From IP Address: ");
    jLabel3.setText("To IP Address: ");
    jLabel4.setText("Authorized Services: ");
    jCheckBox1.setToolTipText("");
    jCheckBox1.setText("SNMP");
    jCheckBox2.setText("Telnet");
    jCheckBox3.setText("FTP");
    jCheckBox4.setText("TFTP");
    jTable1.addMouseListener(new SecuredHosts_Screen_jTable1_mouseAdapter(this));
    jTable1.addFocusListener(new SecuredHosts_Screen_jTable1_focusAdapter(this));


    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn, null);
    jPanel3.add(changeBtn, null);
    jPanel3.add(modifyBtn, null);
    jPanel3.add(exportBtn, null);
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jLabel1, null);
    jPanel1.add(jTextField1, null);
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    changeStatePanel.add(jPanel4, BorderLayout.CENTER);
    changeStatePanel.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(jButton1, null);
    jPanel5.add(jButton2, null);
    buttonGroup1.add(jRadioButton2);
    // Enable sits in grid column 0 and Disable in column 1 even though Disable is added first,
    // because the grid position, not the order of adding, sets the layout.
    jPanel4.add(jRadioButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(44, 52, 74, 98), 0, 0));
    jPanel4.add(jRadioButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(44, 92, 74, 0), 0, 0));
    buttonGroup1.add(jRadioButton1);
    cfgPanel.add(jPanel6, BorderLayout.CENTER);
    cfgPanel.add(jPanel7, BorderLayout.SOUTH);
    jPanel7.add(jButton3, null);
    jPanel7.add(jButton4, null);
    jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(28, 32, 0, 15), 0, 0));
    jPanel6.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 32, 0, 30), 0, 0));
    jPanel6.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 32, 0, 0), 0, 0));
    jPanel6.add(jCheckBox1, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 15, 0, 0), 0, 0));
    jPanel6.add(jCheckBox3, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 15, 15, 12), 0, 0));
    jPanel6.add(jCheckBox4, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 48, 15, 62), 0, 0));
    jPanel6.add(jCheckBox2, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 48, 0, 58), 0, 0));
    // The negative internal padding of -72 and -25 shrinks the field below its preferred size,
    // while HORIZONTAL fill and weight 1.0 stretch it across columns 1 and 2.
    jPanel6.add(ipAddressField1, new GridBagConstraints(1, 0, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(28, 15, 0, 30), -72, -25));
    jPanel6.add(ipAddressField2, new GridBagConstraints(1, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 15, 0, 30), -72, -25));
    // The columns must exist before run adds five-value rows. Fonts are set on both dialog panels
    // separately because they are not children of this panel.
    initTable(jTable1);
    UIUtil.setAllComponentFont(changeStatePanel);
    UIUtil.setAllComponentFont(cfgPanel);
    UIUtil.setAllComponentFont(this);
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);

  }
  /**
   * Swaps in a model whose cells can never be edited, so changes go only through the Modify
   * dialog. It then adds the five columns that run fills in order: display index, from address, to
   * address, services text and status.
   */
  void initTable(MultiColorTable table)
  {
    table.setModel(new DefaultTableModel()
    {
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    });
    DefaultTableModel model = (DefaultTableModel) table.getModel();
    model.addColumn("Index");
    model.addColumn("From IP Address");
    model.addColumn("To IP Address");
    model.addColumn("Authorized Services");
    model.addColumn("Status");

  }
  /**
   * Keeps the properties for the export header and loads them into the parameter object that
   * customInit gives to the SNMP helper.
   */
  public void setProperties(Properties props)
  {
    this.props=props;
    po.setParameters(props);
  }

  /**
   * Walks the panel tree depth first and appends every JTextField to v in component order,
   * recursing only into nested JPanels.
   */
  public void getIPAddressField(JPanel p, Vector v)
  {
    for(int i=0;i<p.getComponentCount();i++)
    {
      Component c = p.getComponent(i);
      if(c instanceof JTextField){
        v.add((JTextField) c);
      }
      else if(c instanceof JPanel){
        getIPAddressField((JPanel)c,v);
      }
    }
  }

  /**
   * Order matters: the helper gets the parameter object before startQueryThread issues the first
   * query, and both dialogs exist before any button can show them.
   */
  public void customInit(Applet applet)
  {
    miniDslamUtil.setParameterObject(po);
    dlg0 = new JDialog(UIUtil.getFrame(this));
    dlg1 = new JDialog(UIUtil.getFrame(this));
    initCfgDialog();
    startQueryThread();
  }

  /**
   * dlg0 keeps its packed size, while dlg1 is packed and then set to 400 by 400, so the later
   * setSize decides its size.
   */
  void initCfgDialog()
  {
    dlg0.getContentPane().add(changeStatePanel);
    dlg0.setModal(true);
    dlg0.pack();
    dlg0.setTitle("Change Administrative State");
    dlg1.getContentPane().add(cfgPanel);
    dlg1.setModal(true);
    dlg1.pack();
    dlg1.setTitle("Modify Secured Hosts");
    dlg1.setSize(400,400);
  }
   /**
    * Detaches the listeners from every button and from the table, interrupts the current query
    * thread and then has the helper release its resources.
    */
   public void destroy()
  {
    RemoveListener.removeButtonListener(jButton1);
    RemoveListener.removeButtonListener(jButton2);
    RemoveListener.removeButtonListener(jButton3);
    RemoveListener.removeButtonListener(jButton4);
    RemoveListener.removeButtonListener(changeBtn);
    RemoveListener.removeButtonListener(modifyBtn);
    RemoveListener.removeButtonListener(exportBtn);
    RemoveListener.removeButtonListener(refreshBtn);
    RemoveListener.removeTableListener(jTable1);
    stopQueryThread();
    miniDslamUtil.releaseResources();

  }

  /**
   * Runs on a worker thread started by startQueryThread. It disables every button, clears the
   * field and the table, and then makes two reads: the scalar state, and a multi-row read of three
   * table columns. If the first read fails, it shows a message, re-enables only Refresh and
   * returns without reading the table.
   */
  public void run()
  {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    // changeState writes to this same scalar OID.
    String [] rootOid={".1.3.6.1.4.1.3646.1300.7.1.24.1.0"};
    Object obj = miniDslamUtil.queryValues(rootOid, SNMPUtil.QUERY_TYPE_MULTI);
    SnmpVar []vals = null;
    // A null or SnmpNull result marks a failed read. A timeout code gets a fixed message,
    // otherwise the helper's error string is shown; if there is no error string, no dialog
    // appears.
    if(obj == null || obj instanceof SnmpNull)
    {
      if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
      {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
      }
      else if(miniDslamUtil.getLastErrorString() != null)
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
      refreshBtn.setEnabled(true);
      setNormalCursor();
      return;
    }

    vals = (SnmpVar[]) obj;
    // The method has already returned if the query gave null or SnmpNull, so obj is an array
    // here. Index 0 holds the administrative
    // state: 1 shows Enable and 2 shows Disable. Any other value leaves the field blank, because
    // clearScreen emptied it.
    if(vals[0].toString().equals("1"))
      jTextField1.setText("Enable");
    else if(vals[0].toString().equals("2"))
      jTextField1.setText("Disable");

    // Each row comes back with the columns in this order, so tableVal[i][0] is the from address,
    // [1] the to address and [2] the service bitmap string.
    String[] tableOid = {
                             ".1.3.6.1.4.1.3646.1300.7.1.24.2.1.2", ".1.3.6.1.4.1.3646.1300.7.1.24.2.1.3",
                             ".1.3.6.1.4.1.3646.1300.7.1.24.2.1.4"};
    SnmpVarBind[][] tableVal = (SnmpVarBind[][]) miniDslamUtil.queryValues(tableOid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
    // A null or empty result leaves the table empty, but the buttons below are still re-enabled.
    if ( (tableVal != null) && (tableVal.length > 0)) {
      Object[][] entryData = new Object[tableVal.length][5];
      for (int i = 0; i < entryData.length; i++) {
        // Index is the 1-based position of the row in the reply, not a value read from the device;
        // modify later uses it as the OID suffix.
        entryData[i][0] = (new StringBuffer().append("").append(i + 1)).toString();
        entryData[i][1] = tableVal[i][0].getVariable().toString();
        entryData[i][2] = tableVal[i][1].getVariable().toString();
        // the first character carries the service bits: SNMP, Telnet, FTP, TFTP
        char ch = tableVal[i][2].getVariable().toString().
            charAt(0);
        String str = "";
        // Each test masks one bit and divides by its weight, giving 1 when the bit is set. For
        // example, a first character of value 0xA0 has bits 0x80 and 0x20 set, so str ends as
        // "SNMP,FTP"; the bits 0x08 to 0x01 are ignored.
        if ((ch & 0x80) / 128 == 1) {
          str = new StringBuffer().append(str).append("SNMP").toString();
        }
        // Telnet, FTP and TFTP get a leading comma only when an earlier name is already in str, so
        // the list never starts with a comma.
        if ((ch & 0x40) / 64 == 1) {
          if (str.equals("")) {
            str = new StringBuffer().append(str).append("Telnet").toString();
          }
          else {
            str = new StringBuffer().append(str).append(",Telnet").toString();
          }
        }
        if ((ch & 0x20) / 32 == 1) {
          if (str.equals("")) {
            str = new StringBuffer().append(str).append("FTP").toString();
          }
          else {
            str = new StringBuffer().append(str).append(",FTP").toString();
          }
        }
        if ((ch & 0x10) / 16 == 1) {
          if (str.equals("")) {
            str = new StringBuffer().append(str).append("TFTP").toString();
          }
          else {
            str = new StringBuffer().append(str).append(",TFTP").toString();
          }
        }
        entryData[i][3] = str;
        //check ip check whether enable or disable
        int enableFlag = 1;
        String[] ipStart = entryData[i][1].toString().split("\\.");
        String[] ipEnd = entryData[i][2].toString().split("\\.");
        for (int k = 0; k < 4; k++) {
          if (Integer.parseInt(ipStart[k]) > Integer.parseInt(ipEnd[k])) {
            enableFlag = 0;
            break;
          }
          if (Integer.parseInt(ipStart[k]) < Integer.parseInt(ipEnd[k])) {
            break;
          }
        }
        if (enableFlag != 0) {
          entryData[i][4] = "Enable";
        }
        else {
          entryData[i][4] = "Disable";
        }

        if (entryData != null) {
          ((DefaultTableModel)jTable1.getModel()).addRow(entryData[i]);
        }
      }
    }
    // Modify is not re-enabled here; the table's focus handlers turn it on once a row is selected.
    refreshBtn.setEnabled(true);
    refreshBtn.requestFocus();
    changeBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    setNormalCursor();
  }

  /**
   * Empties the state field and removes every row, so a refresh never shows old rows beside new
   * ones.
   */
  public  void clearScreen()
  {
    jTextField1.setText("");
    ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }

  /**
   * Turns all four main buttons on or off together; run uses it to block new actions while a query
   * is in progress.
   */
  public void setBtnState(boolean flag){
    refreshBtn.setEnabled(flag);
    changeBtn.setEnabled(flag);
    modifyBtn.setEnabled(flag);
    exportBtn.setEnabled(flag);
  }

  /**
   * Called by the SNMP helper after each set from changeState or modify. It re-enables Refresh,
   * Change State and Export, then on failure shows a timeout message or the helper's single-result
   * dialog. On success it starts a new query, so the field and table show the values the device
   * now holds.
   */
  public void setResult(ConfigResultEvent e)
  {
    refreshBtn.setEnabled(true);
    changeBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    Vector v = SNMPUtil.getConfigResult(e);
    if(!SNMPUtil.isConfigSuccess(v))
    {
      if(SNMPUtil.isTimeOut(v))
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
      else
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),v);
    }
    else
    {
      startQueryThread();
    }
    setNormalCursor();

  }

  /**
   * Each call starts a new thread running run(); the old reference is dropped without being
   * interrupted.
   */
  public void startQueryThread() {
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Interrupting only sets the thread's flag; run has no interrupt checks of its own, so a query
   * already in progress goes through its SNMP calls.
   */
  public void stopQueryThread() {
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Shows the panel without an applet in a 400 by 360 frame and hands it to SNMPUtil.initForTest;
   * main itself never calls customInit.
   */
  public static void main(String[] args)
  {
    JFrame f = new JFrame();
    f.setTitle("Secured Hosts");
    f.setSize(400,360);
    SecuredHosts_Screen ss = new SecuredHosts_Screen();
    f.getContentPane().add(ss);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();
    SNMPUtil.initForTest(ss);
  }
  public void refreshBtn_actionPerformed(ActionEvent e)
  {
    startQueryThread();
  }
  /**
   * Preselects the radio button that matches the displayed state; if the field is blank, the
   * previous selection stays. setVisible blocks until the modal dialog is hidden.
   */
  public void changeBtn_actionPerformed(ActionEvent e)
  {
    if(jTextField1.getText().equals("Enable"))
      jRadioButton1.setSelected(true);
    else if(jTextField1.getText().equals("Disable"))
      jRadioButton2.setSelected(true);
    UIUtil.centerWindow(dlg0);
    dlg0.setVisible(true);
  }
  public void jButton2_actionPerformed(ActionEvent e)
  {
    dlg0.setVisible(false);
  }
  public void jButton1_actionPerformed(ActionEvent e)
  {
    changeState();
  }
  /**
   * Enable maps to 1 and Disable to 2, the same values run decodes; if neither is selected, 0 is
   * sent. The result arrives later through setResult. An exception from setValues only resets the
   * cursor, and the dialog closes either way.
   */
  public void changeState()
  {
    int stateValue = 0;
    if (jRadioButton1.isSelected()) {
      stateValue = 1;
    }
    else if (jRadioButton2.isSelected()) {
      stateValue = 2;
    }
    SnmpVar [] vs = {new SnmpInt(stateValue)};
    String [] rootOid = {".1.3.6.1.4.1.3646.1300.7.1.24.1.0"};
    try
    {
      miniDslamUtil.setValues(rootOid,vs,SNMPUtil.SET_MULTIPLE_VALUE,
                              "Change Secured Hosts Administrative State");
    }catch(Exception ex){
      setNormalCursor();
    }
    dlg0.setVisible(false);
  }

  /**
   * Loads the selected row into dlg1 and turns the services text back into check boxes by
   * searching it for each name.
   */
  public void modifyBtn_actionPerformed(ActionEvent e)
  {
    int selectRow = jTable1.getSelectedRow();
    ipAddressField1.setText(jTable1.getValueAt(selectRow, 1).toString());
    ipAddressField2.setText(jTable1.getValueAt(selectRow, 2).toString());
    String servicesStr = jTable1.getValueAt(selectRow, 3).toString();
    if(servicesStr.indexOf("SNMP")==-1)
      jCheckBox1.setSelected(false);
    else
      jCheckBox1.setSelected(true);
    if(servicesStr.indexOf("Telnet")==-1)
      jCheckBox2.setSelected(false);
    else
      jCheckBox2.setSelected(true);
    // FTP is a substring of TFTP, so this test takes extra care. When TFTP is present, FTP counts
    // only if "FTP," also appears, which run writes only when FTP comes before TFTP; without TFTP,
    // any FTP counts. For "Telnet,TFTP" the box stays unchecked, and for "FTP,TFTP" it is checked.
    if((servicesStr.indexOf("TFTP")!=-1&&servicesStr.indexOf("FTP,")!=-1)||(servicesStr.indexOf("TFTP")==-1&&servicesStr.indexOf("FTP")!=-1) )
      jCheckBox3.setSelected(true);
    else
      jCheckBox3.setSelected(false);
    if(servicesStr.indexOf("TFTP")==-1)
      jCheckBox4.setSelected(false);
    else
      jCheckBox4.setSelected(true);
    UIUtil.centerWindow(dlg1);
    dlg1.setVisible(true);

  }
  public void jButton4_actionPerformed(ActionEvent e)
  {
    dlg1.setVisible(false);
  }
  public void jButton3_actionPerformed(ActionEvent e)
  {
    modify();
  }
  /**
   * Shows a warning with a single default button in the window that contains p, so passing
   * cfgPanel puts it over the Modify dialog.
   */
  public void showMessage(String s,JPanel p)
  {
    JOptionPane.showConfirmDialog(UIUtil.getWindow(p), s,"Secured Hosts",
                                  JOptionPane.DEFAULT_OPTION,
                                  JOptionPane.WARNING_MESSAGE,
                                  null);
  }
  /**
   * Checks that From does not exceed To, encodes the checked services as a bitmap and writes the
   * three columns of one row in a single multi-value set.
   */
  public void modify()
  {
    int[] ipAddressFrom = ipAddressField1.getIpAddress();
    int[] ipAddressTo = ipAddressField2.getIpAddress();
    int validateFromIP = 1; //1:ipAddressFrom correct , 0:ipAddressFrom incorrect
    // This compares the addresses octet by octet in lexical order. The first octet that differs
    // decides the result, and equal addresses are accepted. This rule matches the Enable/Disable
    // rule in run(), so a range accepted here shows as "Enable" after a refresh.
    for(int i=0; i<4; i++){
      if(ipAddressFrom[i] < ipAddressTo[i]){
        validateFromIP = 1;
        break;
      }else if(ipAddressFrom[i] == ipAddressTo[i]){
        continue;
      }else if(ipAddressFrom[i] > ipAddressTo[i]){
        validateFromIP = 0;
        break;
      }
    }

    if(validateFromIP == 0){
      showMessage("The value of IP Address is invalid!",cfgPanel);
      return;
    }

    // The Index column of the selected row is appended to each column OID below to address that
    // row.
    int index = Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(),0).toString());
    // SNMP, Telnet, FTP and TFTP add 128, 64, 32 and 16, the same bits run decodes.
    int servicesTotal = 0;
    if(jCheckBox1.isSelected())
      servicesTotal = servicesTotal + 128;
    if(jCheckBox2.isSelected())
      servicesTotal = servicesTotal + 64;
    if(jCheckBox3.isSelected())
      servicesTotal = servicesTotal + 32;
    if(jCheckBox4.isSelected())
      servicesTotal = servicesTotal + 16;
    // The total is written in lowercase hex followed by a colon; SNMP and FTP checked give 128 +
    // 32 = 160, so bitStr is "a0:", and with no box checked it is "0:".
    String bitStr = Integer.toHexString(servicesTotal)+":";
    SnmpVar [] vs =  {new SnmpIpAddress(ipAddressField1.getText()),
                      new SnmpIpAddress(ipAddressField2.getText()),
                      new ProfileListBitmap(bitStr)};
    String [] columnOid = {      ".1.3.6.1.4.1.3646.1300.7.1.24.2.1.2."+index,
                                 ".1.3.6.1.4.1.3646.1300.7.1.24.2.1.3."+index,
                                 ".1.3.6.1.4.1.3646.1300.7.1.24.2.1.4."+index};

    // A thrown exception only resets the cursor; in every case the dialog closes, and otherwise
    // setResult reports success or failure.
    try
    {
      miniDslamUtil.setValues(columnOid,vs,SNMPUtil.SET_MULTIPLE_VALUE,
                              "Secured Hosts Modify");
    }catch(Exception ex){
      setNormalCursor();
    }
    dlg1.setVisible(false);
  }
  /**
   * A double click acts like pressing Modify for the selected row; the null event is not read.
   */
  public void jTable1_mouseClicked(MouseEvent e)
  {
    if(e.getClickCount()>=2)
    {
      modifyBtn_actionPerformed(null);
    }
  }
  /**
   * Modify is enabled only when the table gains focus with a row selected.
   */
  public void jTable1_focusGained(FocusEvent e)
  {
    if(jTable1.getSelectedRow() != -1)
    {
      modifyBtn.setEnabled(true);
    }
  }

  /**
   * Losing focus disables Modify only when no row is selected, so a selection keeps it enabled
   * while focus moves to the button.
   */
  public void jTable1_focusLost(FocusEvent e)
  {
    if(jTable1.getSelectedRow() == -1)
    {
      modifyBtn.setEnabled(false);
    }
  }
  /**
   * Builds the export rows from the live table model: the column names form row 0 and each model
   * row follows in display order. The default header is built from props, which stays null until
   * setProperties runs.
   */
  public void exportBtn_actionPerformed(ActionEvent e)
  {
    ExportDialog dlg  = ExportDialog.getInstance(UIUtil.getWindow(this));
    dlg.addExportHeader("Title","Secured Hosts");
    dlg.addDefaultExportHeader(props);
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    Vector v = model.getDataVector();
    Vector data = new Vector();
    Vector thead = new Vector();
    for(int i=0;i<model.getColumnCount();i++)
    {
      thead.add(model.getColumnName(i));
    }
    data.add(0,thead);
    for(int i=0;i<v.size();i++)
    {
      data.add(i+1,v.get(i));
    }
    dlg.setExportData(data);
    dlg.setVisible(true);
  }
}

/**
 * Forwards the Change State button's action to the screen and does nothing else.
 */
class SecuredHosts_Screen_changeBtn_actionAdapter implements java.awt.event.ActionListener
{
  SecuredHosts_Screen adaptee;

  SecuredHosts_Screen_changeBtn_actionAdapter(SecuredHosts_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.changeBtn_actionPerformed(e);
  }
}


/**
 * Forwards the OK button of the state dialog to jButton1_actionPerformed, which calls changeState.
 */
class SecuredHosts_Screen_jButton1_actionAdapter implements java.awt.event.ActionListener
{
  SecuredHosts_Screen adaptee;

  SecuredHosts_Screen_jButton1_actionAdapter(SecuredHosts_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton1_actionPerformed(e);
  }
}






/**
 * Forwards the Export button's action to the screen.
 */
class SecuredHosts_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener {
  SecuredHosts_Screen adaptee;

  SecuredHosts_Screen_exportBtn_actionAdapter(SecuredHosts_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.exportBtn_actionPerformed(e);
  }
}
