/*
 * Shows the DHCP relay server list of a device and lets the user add, delete, commit and export
 * entries over SNMP. A background thread walks one table column and turns each row's OID index
 * into a server IP, shown in a two-column sort table. Add and delete each write a single integer
 * to a row OID built from that column prefix plus the IP. Results arrive through setResult, which
 * re-enables the buttons and starts a fresh query. The panel needs setProperties and customInit
 * before use, because customInit hands the parameter object to SNMPUtil, builds the add dialog and
 * runs the first query; destroy stops the thread and releases SNMP resources.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Runs run() on its own query thread, and receives SNMP set results through setResult once jbInit
 * registers it as the listener.
 */
public class DHCPRelay_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
  Properties props = null;
  /**
   * Set by stopQueryThread and cleared by startQueryThread; run and add check it before querying
   * and return at once when it is set.
   */
  boolean isThreadStop = false;
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * The column walked as multiple rows. Its row indexes carry the server address, and add and
   * delete build row OIDs by appending an IP to this same prefix.
   */
  private String[] queryOIDList = new String[]
      {
      ".1.3.6.1.4.1.3646.1300.7.7.3.1.2"
      };
  private boolean isQueryEnd = false;
  ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
  ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Disable.png");

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  SortTable jTable1 = new SortTable();
  SortTableModel sortTableModel = null;
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  JButton exportBtn = new JButton();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148,145,140));
  /**
   * The add dialog that holds jPanel3. It stays null until customInit runs, so the Add button
   * works only after customInit.
   */
  JDialog Dlg = null;
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148,145,140));
  Border border3 = new TitledBorder(border2,"DHCP Server Information");
  JLabel jLabel1 = new JLabel();
  /**
   * The address typed in the add dialog. add reads it as dotted text and uses it both for the
   * checks and for the row OID.
   */
  CustomIPAddressField ipAddressField1 = new CustomIPAddressField();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JButton refreshBtn = new JButton();
  JButton commitBtn = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  public DHCPRelay_Screen()
  {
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
   * The applet is stored before jbInit because jbInit builds SNMPUtil with it; the no-arg
   * constructor leaves it null.
   */
  public DHCPRelay_Screen(Applet applet){
    this.applet = applet;
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

  }

  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new DHCPRelay_Screen_deleteBtn_keyAdapter(this));
    deleteBtn.addActionListener(new DHCPRelay_Screen_deleteBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addKeyListener(new DHCPRelay_Screen_addBtn_keyAdapter(this));
    addBtn.addActionListener(new DHCPRelay_Screen_addBtn_actionAdapter(this));
    exportBtn.setToolTipText("");
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new DHCPRelay_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new DHCPRelay_Screen_exportBtn_actionAdapter(this));
    jPanel1.setBorder(border1);
    jPanel2.setBorder(border1);
    jPanel3.setLayout(borderLayout3);
    jPanel5.setBorder(border1);
    jPanel4.setBorder(border3);
    jPanel4.setLayout(gridBagLayout1);
    jLabel1.setText("IP Address: ");
    jButton1.setText("Cancel");
    jButton1.addKeyListener(new DHCPRelay_Screen_jButton1_keyAdapter(this));
    jButton1.addActionListener(new DHCPRelay_Screen_jButton1_actionAdapter(this));
    jButton2.setText("OK");
    jButton2.addKeyListener(new DHCPRelay_Screen_jButton2_keyAdapter(this));
    jButton2.addActionListener(new DHCPRelay_Screen_jButton2_actionAdapter(this));
    jTable1.addFocusListener(new DHCPRelay_Screen_jTable1_focusAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new DHCPRelay_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new DHCPRelay_Screen_refreshBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new DHCPRelay_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new DHCPRelay_Screen_commitBtn_actionAdapter(this));
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn);
    jPanel2.add(addBtn);
    jPanel2.add(deleteBtn);
    jPanel2.add(commitBtn);
    jPanel2.add(exportBtn);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    // jPanel3 is built here but never added to this panel; customInit later places it in the
    // dialog.
    jPanel3.add(jPanel4,BorderLayout.CENTER);
    jPanel3.add(jPanel5,BorderLayout.SOUTH);
    jPanel5.add(jButton2);
    jPanel5.add(jButton1);
    jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(92, 40, 115, 0), 0, 0));
    jPanel4.add(ipAddressField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(92, 32, 115, 33), -49, -25));
    initTable(jTable1);
    // SNMPUtil is created here, but it gets its parameter object only in customInit, so queries
    // belong after that call.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
    // jPanel3 gets its font set separately because it sits in the dialog, not in this panel's
    // component tree.
    UIUtil.setAllComponentFont(jPanel3);
    UIUtil.setAllComponentFont(this);

  }

  /**
   * Installs a two-column model whose cells are never editable, so rows change only through run
   * and clearScreen; the model is also kept in sortTableModel.
   */
  void initTable(SortTable table)
  {
    String[] colName=new String[]
            {
                "No.",
                "Server IP"
            };
    sortTableModel=new SortTableModel(colName,0)
    {
      public boolean isCellEditable(int r, int c)
      {
        return false;
      }
    };
    table.setSortTableModel(sortTableModel);
    table.setModel(sortTableModel);
    for (int i = 0; i < jTable1.getColumnCount(); i++)
    {
      if(i==3){
        jTable1.getColumnModel().getColumn(i).
                setCellRenderer(new AdminStatusCellRenderer());
      }else{
        jTable1.getColumnModel().getColumn(i).
                setCellRenderer(new MultiColorTableCellRenderer());
      }

    }
    DefaultTableModel defaultTableModel = (DefaultTableModel)table.getModel();
  }

  public void setBusyCursor()
  {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * po is the same object later given to SNMPUtil and to CommitDialog, so the properties set here
   * configure both.
   */
  public void setProperties(Properties props)
  {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Call after construction and before Add is used: it gives SNMPUtil the parameter object filled
   * by setProperties, puts jPanel3 into a new dialog and starts the first query.
   */
  public void customInit(Applet a)
  {

    miniDslamUtil.setParameterObject(po);
    Dlg = new JDialog(UIUtil.getFrame(this));
    Dlg.getContentPane().setLayout(borderLayout4);
    Dlg.getContentPane().add(jPanel3, BorderLayout.CENTER);
    startQueryThread();
  }

  /**
   * Listeners are removed from jPanel3 as well as this panel because the dialog content is a
   * separate tree; the thread is stopped before SNMP resources are released.
   */
  public void destroy()
  {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(jPanel3);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Each call makes a new thread running run(). Clearing isThreadStop first keeps run from
   * returning before its query.
   */
  public void startQueryThread()
  {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Only marks the stop and interrupts. run tests the flag just once, before its query, so a query
   * already under way still fills the table.
   */
  public void stopQueryThread()
  {
    isThreadStop = true;
    if (queryThread != null)
    {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  /**
   * Refreshes the table on the query thread: disables all buttons, empties the table, walks
   * queryOIDList and adds one numbered row for each returned row.
   */
  public void run()
  {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    boolean isErrorCode = false;
    try
    {
      if (isThreadStop)
      {
        return;
      }
      Object obj = miniDslamUtil.queryValues(queryOIDList,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // On failure a timeout or error text is shown. If an error text exists, every button except
      // Delete is re-enabled and run returns; otherwise it goes on and adds no rows.
      if (obj == null || obj instanceof SnmpNull)
      {
        // 22: request timed out
        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
              "Query Result",
              "Time out. Maybe device is unreachable or SNMP community is read only.",
              JOptionPane.ERROR_MESSAGE);
        }
        else if (miniDslamUtil.getLastErrorString() != null)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
              "Query Result",
              miniDslamUtil.getLastErrorString(),
              JOptionPane.ERROR_MESSAGE);
        }

        if (miniDslamUtil.getLastErrorString() != null)
        {
          addBtn.setEnabled(true);
          refreshBtn.setEnabled(true);
          exportBtn.setEnabled(true);
          commitBtn.setEnabled(true);
          setNormalCursor();
          return;
        }
        else
        {
          isErrorCode = true;
        }
      }
      SnmpVarBind[][] snmpvarbinds =(SnmpVarBind[][])obj;
      Object[][] rowData = (Object[][])null;
      if (null != snmpvarbinds && snmpvarbinds.length > 0)
      {
        rowData = new Object[snmpvarbinds.length][3];

        for (int i = 0; i < rowData.length; i++)
        {
          // the server IP is the last four sub-identifiers of the row OID
          int[] oid = snmpvarbinds[i][0].getObjectID().toIntArray();
          // Numbering uses the live row count, which grows as each row is added, so after
          // clearScreen the rows are numbered 1, 2, 3 in walk order.
          rowData[i][0] = String.valueOf(jTable1.getRowCount()+1);
          rowData[i][1] =oid[13] + "." + oid[14] + "." + oid[15] + "." + oid[16] + "";
          if (rowData != null)
          {
            ( (DefaultTableModel) jTable1.getModel()).addRow(rowData[i]);
          }
        }
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

    // Delete stays disabled after a query. It comes back only when the table gains focus with a
    // row selected, or through setBtnState(true) in setResult.
    exportBtn.requestFocus();
    if(isErrorCode){
      addBtn.setEnabled(true);
      refreshBtn.setEnabled(true);
      exportBtn.setEnabled(true);
      commitBtn.setEnabled(true);
    }else{
      addBtn.setEnabled(true);
      refreshBtn.setEnabled(true);
      exportBtn.setEnabled(true);
      commitBtn.setEnabled(true);
    }
    setNormalCursor();

  }

  /**
   * Removes all rows; run calls it first so that a refresh never appends to the old list.
   */
  public void clearScreen(){
     ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
  }

  /**
   * Enables or disables the five main buttons together; the dialog's OK and Cancel buttons are not
   * affected.
   */
  public void setBtnState(boolean val)
  {
    exportBtn.setEnabled(val);
    commitBtn.setEnabled(val);
    refreshBtn.setEnabled(val);
    addBtn.setEnabled(val);
    deleteBtn.setEnabled(val);
  }

  /**
   * Acts as the configuration result listener registered in jbInit. It re-enables every button,
   * shows a timeout or the per-item result when the set failed, and then re-queries.
   */
  public void setResult(ConfigResultEvent cre)
  {
    setBtnState(true);
    Vector vector = SNMPUtil.getConfigResult(cre);
    if (!SNMPUtil.isConfigSuccess(vector))
    {
      if (SNMPUtil.isTimeOut(vector))
      {
            SNMPUtil.showStatus(UIUtil.getFrame(this),
                "Configuration Result",
                "Time out. Maybe device is unreachable or SNMP community is read only.",
                JOptionPane.ERROR_MESSAGE);
      }
      else
      {
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(DHCPRelay_Screen.this), vector);
      }
    }
    // The table is reloaded on success and on failure, so it shows what the device holds rather
    // than what was requested.
    startQueryThread();
    setNormalCursor();
  }

  //main -- for testing
  public static void main(String[] args)
  {
    JFrame f = new JFrame();
    f.setTitle("DHCP Server List for DHCP Relay");
    f.setSize(800, 600);
    DHCPRelay_Screen relay = new DHCPRelay_Screen();
    f.getContentPane().add(relay);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();
    SNMPUtil.initForTest(relay);
  }

  public void addBtn_actionPerformed(ActionEvent e)
  {
    ipAddressField1.setText("0.0.0.0");
    Dlg.pack();
    Dlg.setTitle("DHCP Sever List for DHCP Relay");
    UIUtil.centerWindow(Dlg);
    Dlg.setVisible(true);
  }

  public void jButton1_actionPerformed(ActionEvent e)
  {
    Dlg.setVisible(false);
  }

  public void exportBtn_actionPerformed(ActionEvent e)
  {
    ExportDialog exportData = ExportDialog.getInstance(UIUtil.getWindow(this));
    exportData.addExportHeader("Title", "DHCP Relay");
    exportData.addDefaultExportHeader(props);
    DefaultTableModel model = ( (DefaultTableModel) jTable1.getModel());
    Vector data = model.getDataVector();
    Vector v = new Vector();
    Vector col = new Vector();
    for (int i = 0; i < model.getColumnCount(); i++)
    {
      col.add(model.getColumnName(i));
    }
    // Index 0 holds the column names and the data rows follow from index 1, so a table with two
    // rows gives a vector of three entries.
    v.add(0, col);
    for (int i = 0; i < data.size(); i++)
    {
      v.add(i + 1, data.get(i));
    }

    exportData.setExportData(v);
    exportData.setVisible(true);
  }

  public void deleteBtn_actionPerformed(ActionEvent e)
  {
    delete();
  }

  public void delete()
  {
    if (jTable1.getSelectedRow() == -1)
    {
      return;
    }
    int choice = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
        "Are you sure to delete?",
        "VC to VLAN Information",
        JOptionPane.YES_NO_OPTION,
        JOptionPane.QUESTION_MESSAGE,
        null);
    if (choice == JOptionPane.YES_OPTION)
    {
      setBusyCursor();
      setBtnState(false);
      int rowIndex = jTable1.getSelectedRow();
      String ip = jTable1.getValueAt(rowIndex,1).toString();
      SnmpVar[] snmpvar = new SnmpVar[]
          {
          new SnmpInt(6),
          };
      String[] id = new String[]
          {
          ".1.3.6.1.4.1.3646.1300.7.7.3.1.2." + ip + ""
          };

      try
      {
        miniDslamUtil.setValues(id, snmpvar,SNMPUtil.SET_MULTIPLE_VALUE, "DHCP Relay Delete");
      }
      catch (Exception ex)
      {
        setNormalCursor();
      }
    }
  }

  public void jButton2_actionPerformed(ActionEvent e)
  {
    add();
  }

  /**
   * Checks in order that the address is well formed, that the table has fewer than four rows, that
   * the address is not already listed and that it is not reserved on the device. Any failed check
   * shows a message and leaves the dialog open; otherwise it writes integer 1 to the new row OID.
   */
  public void add()
  {
      if (!CustomIPAddressField.isIpAddressValid(ipAddressField1.getText()))
      {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3), "Incorrect IP Address!",
                  "DHCP Relay", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
          return;
      }
      if (jTable1.getRowCount() >= 4)
      {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                  "Failed to add DHCP server. Maybe there are too many DHCP servers in system.",
                  "DHCP Relay", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
          return;
      }
      if (jTable1.getRowCount() > 0)
      {
          for (int i = 0; i < jTable1.getRowCount(); i++)
          {
              // The match is on exact text, so the typed form has to equal the listed form.
              if (ipAddressField1.getText().equals(jTable1.getValueAt(i, 1).toString()))
              {
                  JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3), "The IP has existed!",
                          "DHCP Relay", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                  return;
              }
          }
      }

      // device addresses that may not be used as a DHCP server
      String[] listVlan = new String[]
      {
              ".1.3.6.1.4.1.3646.1300.7.1.1.1.1.0",
              ".1.3.6.1.4.1.3646.1300.7.1.1.1.4.0",
              ".1.3.6.1.4.1.3646.1300.7.1.1.2.1.0",
              ".1.3.6.1.4.1.3646.1300.7.1.26.5.0"
      };
      try
      {
          // Returns with no message, leaving the dialog open, when the query thread has been
          // stopped.
          if (isThreadStop)
          {
              return;
          }
          Object obj = miniDslamUtil.queryValues(listVlan, SNMPUtil.QUERY_TYPE_MULTI);

          if (obj == null || obj instanceof SnmpNull)
          {
              if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
              {
                  SNMPUtil.showStatus(UIUtil.getFrame(this),
                          "Query Result",
                          "Time out. Maybe device is unreachable or SNMP community is read only.",
                          JOptionPane.ERROR_MESSAGE);
              }
              else
              {
                  SNMPUtil.showStatus(UIUtil.getFrame(this),
                          "Query Result",
                          miniDslamUtil.getLastErrorString(),
                          JOptionPane.ERROR_MESSAGE);
              }
              // No buttons have been disabled on this path yet, so only Refresh is touched.
              refreshBtn.setEnabled(true);
              return;
          }

          SnmpVar[] snmpvar = (SnmpVar[]) obj;
          for (int i = 0; i < snmpvar.length; i++)
          {
              String varValue[] = ipAddressField1.getText().split("\\.");
              int varIntVaule[] =
                      {
                              0, 0, 0, 0
                      };
              for (int j = 0; j < varValue.length; j++)
              {
                  varIntVaule[j] = new Integer(varValue[j]).intValue(); //change String to Int.
              }
              if (((varIntVaule[0] + "." + varIntVaule[1] + "." + varIntVaule[2] + "." + varIntVaule[3])
                      .equals(snmpvar[i].toString())) || varIntVaule[0] == 0 || varIntVaule[3] == 0)
              {
                  JOptionPane.showMessageDialog(UIUtil.getFrame(this), "IP Address is reserved!");
                  return;
              }
          }
      }
      catch (Exception ex)
      {
          ex.printStackTrace();
      }



    setBusyCursor();
    setBtnState(false);

    String ip=ipAddressField1.getText();

    SnmpVar[] snmpvar = new SnmpVar[]
    {
        new SnmpInt(1), };
    // The typed text, not the normalised octets, is appended to the column prefix to address the
    // new row.
    String[] id = new String[]
        {
        ".1.3.6.1.4.1.3646.1300.7.7.3.1.2." + ip + ""
        };

    try
    {
      miniDslamUtil.setValues(id, snmpvar,SNMPUtil.SET_MULTIPLE_VALUE, "DHCP Relay Add");
    }
    catch (Exception ex)
    {
      setNormalCursor();
    }

    // The dialog closes as soon as the request is sent; the table changes only when setResult
    // re-queries.
    Dlg.setVisible(false);


  }

  /**
   * Apart from setBtnState, this is the only place that re-enables Delete, and only when a row is
   * already selected.
   */
  public void jTable1_focusGained(FocusEvent e)
  {
    if(jTable1.getSelectedRow() != -1){
      deleteBtn.setEnabled(true);
    }
  }

  public void refreshBtn_actionPerformed(ActionEvent e)
  {
    this.startQueryThread();
  }

  /**
   * Uses the same parameter object as the screen's queries and destroys the dialog as soon as
   * commit returns.
   */
  public void commitBtn_actionPerformed(ActionEvent e)
  {
    CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), applet);
    cd.setParameterObject(po);
    cd.commit();
    cd.destroy();
  }

  /**
   * Makes Enter on the focused Refresh button act as a click, but only while the button is
   * enabled, so a running query is not restarted.
   */
  void refreshBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode()==KeyEvent.VK_ENTER){
      if(refreshBtn.isEnabled()){
        refreshBtn.doClick();
      }
    }  }

  /**
   * Same Enter-to-click handling for Add, skipped while the button is disabled.
   */
  void addBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode()==KeyEvent.VK_ENTER){
      if(addBtn.isEnabled()){
        addBtn.doClick();
      }
    }
  }

  /**
   * Same Enter-to-click handling for Delete, which stays disabled after a query until a row is
   * selected.
   */
  void deleteBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode()==KeyEvent.VK_ENTER){
      if(deleteBtn.isEnabled()){
        deleteBtn.doClick();
      }
    }  }

  /**
   * Same Enter-to-click handling for Commit.
   */
  void commitBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode()==KeyEvent.VK_ENTER){
      if(commitBtn.isEnabled()){
        commitBtn.doClick();
      }
    }  }

  /**
   * Same Enter-to-click handling for Export.
   */
  void exportBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode()==KeyEvent.VK_ENTER){
      if(exportBtn.isEnabled()){
        exportBtn.doClick();
      }
    }  }

  /**
   * Same Enter-to-click handling for the dialog's Cancel button.
   */
  void jButton1_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode()==KeyEvent.VK_ENTER){
      if(jButton1.isEnabled()){
        jButton1.doClick();
      }
    }
  }

  /**
   * Same Enter-to-click handling for the dialog's OK button, which runs add.
   */
  void jButton2_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode()==KeyEvent.VK_ENTER){
      if(jButton2.isEnabled()){
        jButton2.doClick();
      }
    }
  }
  /**
   * Focus, mouse and key helper for one octet field in a vector of such fields; order is this
   * field's index, from 0 to 3.
   */
  class IPAddressField_IPAddressField_conn extends MouseAdapter implements FocusListener, Serializable,KeyListener
  {
    private JTextField textField;
    private Vector ipAddressFieldVec;
    private boolean isSelectAll;
    private int order;

    public IPAddressField_IPAddressField_conn(JTextField textField,Vector ipAddressFieldVec,int order)
    {
        this.textField = null;
        this.ipAddressFieldVec = null;
        this.isSelectAll = true;
        this.order = 0;
        this.textField = textField;
        this.ipAddressFieldVec = ipAddressFieldVec ;
        this.order = order;
    }
    public void focusLost(FocusEvent focusevent1)
    {
      
    }
    public void focusGained(FocusEvent focusevent1)
    {
        // Selecting everything on focus lets a typed value replace the old octet.
        textField.selectAll();
    }
    public void mousePressed(MouseEvent mouseevent1)
    {


    }
    public void mouseClicked(MouseEvent mouseevent1)
    {
        // A double click also selects the whole octet.
        if(mouseevent1.getClickCount() >=2)
            textField.selectAll();
    }
    public void mouseExited(MouseEvent mouseevent1)
    {

    }

      public void keyPressed(KeyEvent keyEvent)
      {

      }

      public void keyReleased(KeyEvent keyEvent)
      {
          // a typed dot moves focus to the next octet field
          if(keyEvent.getKeyCode() == KeyEvent.VK_DECIMAL ||
                  keyEvent.getKeyCode() == KeyEvent.VK_PERIOD){
              if(((JTextField)ipAddressFieldVec.get(order)).hasFocus()){
                  // Index 3 is the last field, so a dot typed there leaves focus where it is.
                  if(order != 3){
                      ((JTextField)ipAddressFieldVec.get(order+1)).requestFocus();
                  }
              }
          }
      }

      public void keyTyped(KeyEvent keyEvent)
      {

      }
  }
}
