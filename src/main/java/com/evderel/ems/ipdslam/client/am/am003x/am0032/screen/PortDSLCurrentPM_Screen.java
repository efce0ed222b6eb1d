/*
 * Shows the current xDSL performance counters of one slot and port as a read-only table, filled
 * from a single multi-varbind SNMP query run on a background thread. setProperties must come
 * before customInit: it hands the properties to the ParameterObject that customInit passes to
 * SNMPUtil, and customInit reads the start slot and port from them, selects them in the combo
 * boxes and starts the query. run() appends one interface index to every entry of oidList and
 * turns the reply into two elapsed-seconds fields and six table rows. The combo boxes only change
 * cardIndex and portIndex; Refresh starts a new query, and Export copies the header and rows into
 * ExportDialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * <p>Title: Port xDSL Current Performance </p>
 * <p>Description: Management Port xDSL Current Performance</p>
 */
public class PortDSLCurrentPM_Screen extends JPanel implements Runnable, CustomInterface {  
 /**
  * The order of this list is the order of the varbinds that run() reads back, so entries cannot be
  * moved or inserted without changing run(). Entries 0 and 1 fill the 15 Min and 1 Day
  * elapsed-seconds fields. Rows then draw 13 values per ATUC row and 9 per ATUR row;
  * 3 x (13 + 9) = 66 values, taken from entries 2 to 67 here.
  */
 String[] oidList = new String[]{
                               ".1.3.6.1.2.1.10.94.1.1.6.1.9",
                               ".1.3.6.1.2.1.10.94.1.1.6.1.16",
                               ".1.3.6.1.2.1.10.94.1.1.6.1.11",
                               ".1.3.6.1.2.1.10.94.1.1.6.1.14",
                               ".1.3.6.1.2.1.10.94.3.1.18.1.7",
                               ".1.3.6.1.2.1.10.94.3.1.18.1.8",
                               ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.2",
                               ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.1",
                               ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.3",
                               ".1.3.6.1.2.1.10.94.1.1.6.1.15",
                               ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.4",
                               ".1.3.6.1.2.1.10.94.1.1.10.1.8",
                               ".1.3.6.1.2.1.10.94.1.1.10.1.9",
                               ".1.3.6.1.2.1.10.94.1.1.10.1.10",
                               ".1.3.6.1.2.1.10.94.1.1.10.1.11",
                               ".1.3.6.1.2.1.10.94.1.1.7.1.9",
                               ".1.3.6.1.2.1.10.94.1.1.7.1.11",
                               ".1.3.6.1.2.1.10.94.3.1.20.1.3",
                               ".1.3.6.1.2.1.10.94.3.1.20.1.4",
                               ".1.3.6.1.4.1.3646.1300.100.2.1.11.1.1",
                               ".1.3.6.1.2.1.10.94.1.1.11.1.8",
                               ".1.3.6.1.2.1.10.94.1.1.11.1.9",
                               ".1.3.6.1.2.1.10.94.1.1.11.1.10",
                               ".1.3.6.1.2.1.10.94.1.1.11.1.11",
                               ".1.3.6.1.2.1.10.94.1.1.6.1.18",
                               ".1.3.6.1.2.1.10.94.1.1.6.1.21",
                               ".1.3.6.1.2.1.10.94.3.1.18.1.11",
                               ".1.3.6.1.2.1.10.94.3.1.18.1.12",
                               ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.6",
                               ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.5",
                               ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.7",
                               ".1.3.6.1.2.1.10.94.1.1.6.1.22",
                               ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.8",
                               ".1.3.6.1.2.1.10.94.1.1.10.1.13",
                               ".1.3.6.1.2.1.10.94.1.1.10.1.14",
                               ".1.3.6.1.2.1.10.94.1.1.10.1.15",
                               ".1.3.6.1.2.1.10.94.1.1.10.1.16",
                               ".1.3.6.1.2.1.10.94.1.1.7.1.14",
                               ".1.3.6.1.2.1.10.94.1.1.7.1.16",
                               ".1.3.6.1.2.1.10.94.3.1.20.1.5",
                               ".1.3.6.1.2.1.10.94.3.1.20.1.6",
                               ".1.3.6.1.4.1.3646.1300.100.2.1.11.1.2",
                               ".1.3.6.1.2.1.10.94.1.1.11.1.13",
                               ".1.3.6.1.2.1.10.94.1.1.11.1.14",
                               ".1.3.6.1.2.1.10.94.1.1.11.1.15",
                               ".1.3.6.1.2.1.10.94.1.1.11.1.16",
                               ".1.3.6.1.2.1.10.94.1.1.6.1.25",
                               ".1.3.6.1.2.1.10.94.1.1.6.1.28",
                               ".1.3.6.1.2.1.10.94.3.1.18.1.15",
                               ".1.3.6.1.2.1.10.94.3.1.18.1.16",
                               ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.10",
                               ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.9",
                               ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.11",
                               ".1.3.6.1.2.1.10.94.1.1.6.1.29",
                               ".1.3.6.1.4.1.3646.1300.100.2.1.10.1.12",
                               ".1.3.6.1.2.1.10.94.1.1.10.1.18",
                               ".1.3.6.1.2.1.10.94.1.1.10.1.19",
                               ".1.3.6.1.2.1.10.94.1.1.10.1.20",
                               ".1.3.6.1.2.1.10.94.1.1.10.1.21",
                               ".1.3.6.1.2.1.10.94.1.1.7.1.19",
                               ".1.3.6.1.2.1.10.94.1.1.7.1.21",
                               ".1.3.6.1.2.1.10.94.3.1.20.1.7",
                               ".1.3.6.1.2.1.10.94.3.1.20.1.8",
                               ".1.3.6.1.4.1.3646.1300.100.2.1.11.1.3",
                               ".1.3.6.1.2.1.10.94.1.1.11.1.18",
                               ".1.3.6.1.2.1.10.94.1.1.11.1.19",
                               ".1.3.6.1.2.1.10.94.1.1.11.1.20",
                               ".1.3.6.1.2.1.10.94.1.1.11.1.21"

  };     
  
  /**
   * jbInit replaces this instance with one built from the applet field, so the applet must already
   * be set when jbInit runs, which the Applet constructor does.
   */
  SNMPUtil miniDslamUtil = new SNMPUtil();  
  /**
   * Thread whose result is still wanted; run() compares itself against this reference before
   * touching the table.
   */
  Thread queryThread = null;
  /**
   * Set by stopThread and cleared by startThread; run() checks it after the query returns.
   */
  boolean isThreadStop = false;
  /**
   * Replaced by setProperties; customInit reads cardIndex and portIndex from it, and export passes
   * it to addDefaultExportHeader.
   */
  Properties props = new Properties();
  /**
   * Gets the properties in setProperties and is given to SNMPUtil in customInit.
   */
  private ParameterObject po = new ParameterObject();
  
  /**
   * One-based slot and port numbers, kept equal to the selected combo index plus one, and read by
   * run() to build the interface index.
   */
  int cardIndex ;
  int portIndex ;  
  
  /**
   * Applet. 
   */   
  Applet applet = null;

  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel jPanel4 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JComboBox jComboBox2 = new JComboBox();
  JTable jTable1 = new MultiColorTable();
  JLabel jLabel3 = new JLabel();
  /**
   * Shows varbind 0, the 15 Min elapsed seconds.
   */
  JTextField jTextField1 = new JTextField();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JLabel jLabel4 = new JLabel();
  /**
   * Shows varbind 1, the 1 Day elapsed seconds.
   */
  JTextField jTextField2 = new JTextField();
  JButton refreshBtn = new JButton();
  JButton jButton1 = new JButton();

  /**
   * A failure in jbInit is only printed, leaving a partly built panel.
   */
  public PortDSLCurrentPM_Screen() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public PortDSLCurrentPM_Screen(Applet applet) {
  	this.applet = applet;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Row 0 holds the slot and port selectors, row 1 the table with the elapsed-seconds fields below
   * it and all spare space, row 2 the Refresh and Export buttons.
   */
  void jbInit() throws Exception {
    this.setLayout(gridBagLayout1);
    jPanel2.setLayout(gridBagLayout2);
    jLabel1.setText("Slot: ");
    jLabel2.setText("Port: ");
    jLabel3.setText("15 Min Elapsed Seconds:  ");
    jPanel4.setLayout(gridBagLayout3);
    jLabel4.setText("1 Day Elapsed Seconds: ");
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new PortDSLCurrentPM_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new PortDSLCurrentPM_Screen_refreshBtn_actionAdapter(this));
    jComboBox1.setMinimumSize(new Dimension(70, 22));
    jComboBox1.setPreferredSize(new Dimension(70, 22));
    jComboBox1.addActionListener(new PortDSLCurrentPM_Screen_jComboBox1_actionAdapter(this));
    jComboBox2.setMinimumSize(new Dimension(70, 22));
    jComboBox2.setPreferredSize(new Dimension(70, 22));
    jComboBox2.addActionListener(new PortDSLCurrentPM_Screen_jComboBox2_actionAdapter(this));
    jTextField1.setMinimumSize(new Dimension(80, 22));
    jTextField1.setOpaque(true);
    jTextField1.setPreferredSize(new Dimension(80, 22));
    jTextField1.setEditable(false);
    jTextField1.setText("");
    jTextField2.setMinimumSize(new Dimension(80, 22));
    jTextField2.setPreferredSize(new Dimension(80, 22));
    jTextField2.setEditable(false);
    jTextField2.setText("");
    jButton1.setText("Export");
    jButton1.addKeyListener(new PortDSLCurrentPM_Screen_jButton1_keyAdapter(this));
    jButton1.addActionListener(new PortDSLCurrentPM_Screen_jButton1_actionAdapter(this));
    this.add(jPanel1,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    jPanel1.add(jLabel1, null);
    jPanel1.add(jComboBox1, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(jComboBox2, null);
    this.add(jPanel2,     new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jScrollPane1,     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,5,0,5), 0, 0));
    jPanel2.add(jPanel4,       new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel4.add(jLabel4,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    jPanel4.add(jTextField2,  new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jLabel3,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    jPanel4.add(jTextField1,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel3,       new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));
    jPanel3.add(refreshBtn, null);
    jPanel3.add(jButton1, null);
    
    initTableHeader(this.jTable1);
    
    // Items are numbered from 1, so selected index plus one gives the card or port number. Adding
    // the first item to an empty combo box selects it and fires its action listener, so cardIndex
    // and portIndex are 1 after jbInit.
    for(int i=0; i<4;i++)
       jComboBox1.addItem(new Card(i+1));
    for(int i=0; i<48; i++)
        jComboBox2.addItem(new Port(i+1));

    //configure all components font as defined
    UIUtil.setAllComponentFont(this);
    
    miniDslamUtil = new SNMPUtil(applet);
  }
  

 /**
  * Fifteen columns, time interval and side followed by 13 counters, matching the 15-cell rows that
  * run() adds.
  */
 void initTableHeader(JTable table)
 {

 // Cells are never editable, so the table only displays query results.
 table.setModel(new DefaultTableModel() {
  public boolean isCellEditable(int row, int column) { 
         return false;
  } });
  DefaultTableModel defTableModel = (DefaultTableModel) table.getModel();
  defTableModel.addColumn("Time Interval");
  defTableModel.addColumn("Side");   
  defTableModel.addColumn("LOSs");          
  defTableModel.addColumn("ESs");                 
  defTableModel.addColumn("SESs");                
  defTableModel.addColumn("UASs");
  defTableModel.addColumn("TxCells");
  defTableModel.addColumn("RxCells");
  defTableModel.addColumn("CVs");
  defTableModel.addColumn("Inits");
  defTableModel.addColumn("InitOKs");
  defTableModel.addColumn("TxBlks");
  defTableModel.addColumn("RxBlks");
  defTableModel.addColumn("CrtBlks");
  defTableModel.addColumn("UncrtBlks"); 
 }

 /**
  * Must be called before customInit, which reads these properties.
  */
 public void setProperties(Properties props) {
  po.setParameters(props);
   this.props = props;
  }
  
  /**
   * A missing cardIndex or portIndex property gives 3 and a value of 0 gives 1; for example
   * portIndex "0" becomes 1 and selects combo index 0. A non-numeric value makes parseInt throw,
   * and a number outside 1 to 4 for the slot or 1 to 48 for the port makes setSelectedIndex throw,
   * both before any query starts.
   */
  public void customInit(Applet applet)
  {
    miniDslamUtil.setParameterObject(po);    
    String tmpCardIndex = props.getProperty("cardIndex");
    String tmpPortIndex = props.getProperty("portIndex");

    if(tmpCardIndex == null)
        cardIndex = 3;
    else
    {
      cardIndex = Integer.parseInt(tmpCardIndex);
      if(cardIndex==0)
        cardIndex = 1;
    }
  
    if(tmpPortIndex == null)
        portIndex = 3;
    else
    {
      portIndex = Integer.parseInt(tmpPortIndex);
      if(portIndex==0)
        portIndex = 1;
    }   
    
    // Setting the selection fires the combo listener, which writes the same one-based value back.
    jComboBox1.setSelectedIndex(cardIndex-1);
    jComboBox2.setSelectedIndex(portIndex-1);
    
    startThread();    
    
  }
      
  public void destroy()
  {
    stopThread();
  }

  public void setBusyCursor()
  {
      this.setCursor(UIUtil.getBusyCursor());
  }
  public void setNormalCursor()
  {
      this.setCursor(UIUtil.getNormalCursor());
  }
  
  /**
   * Removes all rows and keeps the columns.
   */
  public void clearScreen()
  {
    DefaultTableModel defTableModel = (DefaultTableModel) jTable1.getModel();    
    defTableModel.setRowCount(0);        
  }
  
  /**
   * A second start without a stop leaves the earlier thread running; run() drops its result once
   * it is no longer the current query thread.
   */
  public void startThread()
  {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }
  
  /**
   * Clearing the reference as well as setting the flag makes run() drop its result even if the
   * interrupt does not end the query.
   */
  public void stopThread()
  {
    if(queryThread != null)
        queryThread.interrupt();
    isThreadStop = true;
    queryThread = null;      
  }

  public void setBtnState(boolean state)
  {
      //do nothing now
  }
  
  /**
   * Clears the table, queries every OID in oidList for the selected slot and port, then refills
   * the two fields and six rows from the reply in list order.
   */
  public void run() 
  {
    this.setBusyCursor();
    setBtnState(false);
    clearScreen();
    
    try 
    {   
      // Same length and order as oidList, so reply index i matches oidList entry i.
      String vbOids[] = new String[oidList.length];
      
      // The first argument is fixed at "1"; the result is appended as instance suffix to every
      // column OID, so all varbinds address the same interface.
      String ifIndex = IfIndex.SSPtoIfIndex("1",cardIndex+"", portIndex+"");
      for(int i=0; i<oidList.length; i++)
          vbOids[i] = oidList[i] + "." + ifIndex;
      
      // The code below treats the result as null, as SnmpNull, or as an SnmpVar array in request
      // order.
      Object values = miniDslamUtil.queryValues(vbOids, SNMPUtil.QUERY_TYPE_MULTI);
      
      // A stop requested during the query, or a newer query thread, drops the result, so a
      // destroyed or restarted screen never gets a stale table.
      if (isThreadStop || queryThread != Thread.currentThread())
         return;
    
      // A timeout gets a fixed message, error code 50 shows nothing, any other code shows the last
      // error string; the table stays empty because it was cleared at the start.
      if (values == null || values instanceof SnmpNull) 
      {
        if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) 
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else if (miniDslamUtil.getLastErrorCode() != 50)
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",miniDslamUtil.getLastErrorString(), 0);
          
        refreshBtn.setEnabled(true); 
        return;
      }

      // A reply shorter than oidList makes an index below throw, which the catch only prints,
      // leaving the rows already added.
      SnmpVar[] snmpVarbind = (SnmpVar[])values;
        
      DefaultTableModel defTableModel = (DefaultTableModel) jTable1.getModel();
      
      jTextField1.setText(snmpVarbind[0].toString());
      jTextField2.setText(snmpVarbind[1].toString());
      // Cursor into the reply; it starts after the two elapsed-seconds values and advances only
      // when a cell takes a value.
      int j =2;

      // Cells 2 to 14 take 13 values, so for this first ATUC row j runs from 2 to 14 and ends at
      // 15.
      String[] items1 = new String[15];
      items1[0] = "Current 15 Min"; 
      items1[1] = "ATUC";
      for(int i=2; i<items1.length;i++)
      {
          items1[i] = snmpVarbind[j++].toString(); 
      }      
      defTableModel.addRow(items1);
        
      String[] items2 = new String[15];
      items2[0] = "Current 15 Min"; 
      items2[1] = "ATUR";
      for(int i=2; i<items2.length;i++)
      {   
          // Columns 6, 7, 9 and 10 (TxCells, RxCells, Inits, InitOKs) show "--" and use no value,
          // so an ATUR row takes 9 values: here j runs 15 to 23 and ends at 24.
          if(i==6||i==7||i==9||i==10)
              items2[i] = "--";
          else
              items2[i] = snmpVarbind[j++].toString(); 
      }      
      defTableModel.addRow(items2);


      // Takes values 24 to 36; the next ATUR row takes 37 to 45.
      String[] items3 = new String[15];
      items3[0] = "Current 1 Day"; 
      items3[1] = "ATUC";
      for(int i=2; i<items3.length;i++)
        items3[i] = snmpVarbind[j++].toString();        
      defTableModel.addRow(items3);

      String[] items4 = new String[15];
      items4[0] = "Current 1 Day"; 
      items4[1] = "ATUR";
      for(int i=2; i<items4.length;i++)
      {   
          if(i==6||i==7||i==9||i==10)
              items4[i] = "--";
          else
              items4[i] = snmpVarbind[j++].toString(); 
      }      
      defTableModel.addRow(items4);

      // Takes values 46 to 58; the last ATUR row takes 59 to 67, leaving j at 68, the length of
      // oidList.
      String[] items5 = new String[15];
      items5[0] = "Previous 1 Day"; 
      items5[1] = "ATUC";
      for(int i=2; i<items5.length;i++)
        items5[i] = snmpVarbind[j++].toString();        
      defTableModel.addRow(items5);
      
      String[] items6 = new String[15];
      items6[0] = "Previous 1 Day"; 
      items6[1] = "ATUR";
      for(int i=2; i<items6.length;i++)
      {   
          if(i==6||i==7||i==9||i==10)
              items6[i] = "--";
          else
              items6[i] = snmpVarbind[j++].toString(); 
      }      
      defTableModel.addRow(items6);
        
    }
    catch (Exception e) 
    {
      // Any failure while filling is only printed, and rows already added stay in the table.
      e.printStackTrace();
    }   
   setBtnState(true);
   this.setNormalCursor();
 }    

  /**
   * Clears at once so old values vanish before the new thread starts; run() clears again when it
   * begins.
   */
  void refreshBtn_actionPerformed(ActionEvent e) {
    clearScreen();
    startThread();
  }

  /**
   * Only records the selection; the table shows the new slot after the next Refresh.
   */
  void jComboBox1_actionPerformed(ActionEvent e) {
      cardIndex = jComboBox1.getSelectedIndex() + 1;
  }

  /**
   * Index 0 is port 1; no query is started here either.
   */
  void jComboBox2_actionPerformed(ActionEvent e) {
      portIndex = jComboBox2.getSelectedIndex() + 1;
  }

  /**
   * Shows the panel in a frame for local testing; main itself calls neither setProperties nor
   * customInit.
   */
  public static void main(String[] args) 
  {
    JFrame frame = new JFrame();
    frame.setTitle("Current PM");
    frame.setSize(600, 480);
    PortDSLCurrentPM_Screen applet = new PortDSLCurrentPM_Screen() ;  

    frame.getContentPane().add(applet);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(applet);

  }      

  /**
   * The export data is a vector whose first element is the column names, followed by each row
   * vector of the model, which are the model's own vectors, not copies.
   */
  void jButton1_actionPerformed(ActionEvent e) 
  {
    ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    dlg.addExportHeader("Title","xDSL Current Performance");
    dlg.addDefaultExportHeader(props);
    
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    Vector dataDector = model.getDataVector();
    Vector data = new Vector();

    Vector header = new Vector();
    for(int i = 0; i <model.getColumnCount() ; i++)
    {
      header.add(model.getColumnName(i));
    }//End for

    data.add(header);

    for(int i =0; i<dataDector.size();i++)
    {
      data.add(dataDector.get(i));
    }//End for

    dlg.setExportData(data);
    dlg.setVisible(true);
  }

    /**
     * Enter released on the focused Refresh button clicks it, but only while it is enabled.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(refreshBtn.isEnabled())
                refreshBtn.doClick();
        }
    }

    /**
     * Same Enter handling for the Export button.
     */
    void jButton1_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(jButton1.isEnabled())
                jButton1.doClick();
        }
    }
    


}
