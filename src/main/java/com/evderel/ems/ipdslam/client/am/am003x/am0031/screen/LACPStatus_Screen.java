/*
 * Shows LACP status for two ports, read from the device over SNMP on a background thread.
 * setProperties fills the shared ParameterObject, and customInit must come after it because it
 * hands that object to the SNMP helper before starting the query thread. Refresh starts the thread
 * again and destroy stops it. The thread clears both tables and reads one administrative-state
 * value; only when that value is enabled does it fetch thirteen port columns for two port suffixes
 * in a single request, writing them row by row into two read-only tables through the formatting
 * helpers. Export copies the visible tab's table into the export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * LACP Port Status
 * LACP Neighbor Status
 */
public class LACPStatus_Screen
  extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
  /**
   * Filled from the properties in setProperties and handed to the SNMP helper in customInit, so it
   * must be set before the first query runs.
   */
  private ParameterObject po = new ParameterObject();
  
  /**
   * 
   * Main routine for testing.
   * 
   **/
  public static void main(String[] args)
  {
    JFrame frame = new JFrame();
    frame.setTitle("LACP Status Test");
    frame.setSize(600,480);
    // Built with the no-argument constructor, so the SNMP helper gets no applet; customInit is not
    // called here, and the panel goes to SNMPUtil.initForTest once the frame is visible.
    LACPStatus_Screen c = new LACPStatus_Screen();
    frame.getContentPane().add(c);
    frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    
    SNMPUtil.initForTest(c);
  }
  
  
  /**
   * Stays null when the no-argument constructor is used; jbInit passes it to the new SNMPUtil
   * either way.
   */
  private Applet applet = null;
  
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and checked by run after each blocking query, so a stopped thread
   * returns before writing to the tables.
   */
  private boolean isThreadStop = false;
 
  /**
   * Used for the export header as well as for the parameter object; it stays null until
   * setProperties is called.
   */
  private Properties props = null;

  /**
   * Read first by run; only the value 1 lets the port queries go ahead, and any other value shows
   * Disable.
   */
  private String[] lacpEnableOID = {".1.3.6.1.4.1.3646.1300.6.13.3.0"};
  
  // dot3adAggPortTable columns, in the order of the table rows
  private String[] queryOIDList = {".1.2.840.10006.300.43.1.2.1.1.12",
                                   ".1.2.840.10006.300.43.1.2.1.1.2",
                                   ".1.2.840.10006.300.43.1.2.1.1.3",
                                   ".1.2.840.10006.300.43.1.2.1.1.5",
                                   ".1.2.840.10006.300.43.1.2.1.1.15",
                                   ".1.2.840.10006.300.43.1.2.1.1.14",
                                   ".1.2.840.10006.300.43.1.2.1.1.21",
                                   ".1.2.840.10006.300.43.1.2.1.1.7",
                                   ".1.2.840.10006.300.43.1.2.1.1.9",
                                   ".1.2.840.10006.300.43.1.2.1.1.11",
                                   ".1.2.840.10006.300.43.1.2.1.1.19",
                                   ".1.2.840.10006.300.43.1.2.1.1.17",
                                   ".1.2.840.10006.300.43.1.2.1.1.23"};



  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JButton exportBtn = new JButton();
  JButton refreshBtn = new JButton();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2, "LACP Administrative State");
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  /**
   * Holds the values queried with suffix .21 and sits under the NC-GE1 tab; jTable2 holds the
   * suffix .22 values under NC-GE2.
   */
  MultiColorTable jTable1 = new MultiColorTable();
  MultiColorTable jTable2 = new MultiColorTable();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JLabel jLabel2 = new JLabel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  
  
  /**
   * Exceptions from jbInit are only printed. Because the SNMP helper is created at the end of
   * jbInit, an earlier failure leaves it null.
   */
  public LACPStatus_Screen()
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
   * Same as the no-argument constructor, but keeps the applet, which jbInit passes to the new
   * SNMPUtil.
   */
  public LACPStatus_Screen(Applet applet)
  {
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

    
  /**
   * Lays out the administrative state on top, the two table tabs and the flag legend in the
   * middle, and the buttons at the bottom. The tables get their rows before the SNMP helper is
   * created and this panel is registered as its result listener.
   */
  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    jPanel2.setLayout(gridBagLayout3);
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new LACPStatus_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new LACPStatus_Screen_exportBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new LACPStatus_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new LACPStatus_Screen_refreshBtn_actionAdapter(this));
    jPanel3.setBorder(border1);
    jPanel1.setBorder(border3);
    jPanel1.setLayout(gridBagLayout1);
    jLabel1.setText("Administrative State: ");
    jTextField1.setMinimumSize(new Dimension(150, 24));
    jTextField1.setPreferredSize(new Dimension(150, 24));
    jTextField1.setEditable(false);
    jTextField1.setText("");
    jPanel5.setLayout(borderLayout3);
    jPanel6.setLayout(borderLayout4);
    jPanel4.setBorder(border1);
    jPanel4.setMinimumSize(new Dimension(10, 68));
    jPanel4.setPreferredSize(new Dimension(10, 68));
    jPanel4.setLayout(gridBagLayout2);
    jLabel2.setText("Operation State: ");
    jLabel3.setText("A: Active LACP,  C: Collection Enabled,  D: Distribution Enabled,  E: Expired,");
    jLabel4.setText("F: Defaulted Partner Information,  G: Aggregable,  S: IN_SYNC,  T: Short Timeout");
    // The 10 by 10 minimum and preferred sizes stop content from setting these panels' sizes, so
    // the grid bag weights and the border layout centre decide them.
    jPanel2.setMinimumSize(new Dimension(10, 10));
    jPanel2.setPreferredSize(new Dimension(10, 10));
    jTabbedPane1.setPreferredSize(new Dimension(10, 10));
    jPanel5.setMinimumSize(new Dimension(10, 10));
    jPanel5.setPreferredSize(new Dimension(10, 10));
    jPanel6.setMinimumSize(new Dimension(10, 10));
    jPanel6.setPreferredSize(new Dimension(10, 10));
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel2, BorderLayout.CENTER);
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn);
    jPanel3.add(exportBtn);
    jTabbedPane1.add(jPanel5, "NC-GE1");
    jScrollPane1.getViewport().add(jTable1);
    jTabbedPane1.add(jPanel6, "NC-GE2");
    jScrollPane2.getViewport().add(jTable2);
    
    jPanel1.add(jLabel1,
      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
      , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 20), 0, 0));
    jPanel1.add(jTextField1,
      new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
      , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 0), 0, 0));
    
    jPanel5.add(jScrollPane1, BorderLayout.CENTER);
    jPanel6.add(jScrollPane2, BorderLayout.CENTER);
    
    jPanel4.add(jLabel2,
      new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
      , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    jPanel4.add(jLabel3,
      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
      , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    jPanel4.add(jLabel4,
      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
      , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 5, 0), 0, 0));
    
    // The legend at row 0,1 has weighty 0 and stretches only sideways; the tabs at row 0,0 have
    // weighty 1 and take all the spare height.
    jPanel2.add(jPanel4,
      new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
      , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jTabbedPane1,
      new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
      , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    
    // Both tables must have their thirteen rows before run or clearScreen writes column 1 by row
    // index.
    initTableHeader(jTable1);
    initTableHeader(jTable2);
    
    UIUtil.setAllComponentFont(this);
    
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }
  

  ////////////////////////////////////////////////
  //    Routines
  ////////////////////////////////////////////////

  void initTableHeader(JTable table)
  {
    // make table non-modifiable
    table.setModel(new DefaultTableModel()
    {
      // Every cell refuses edits, so only code changes the table contents.
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    });
    
    // The model is read back from the table because the anonymous instance above has no variable
    // of its own.
    DefaultTableModel defModel = (DefaultTableModel)table.getModel();
    
    defModel.addColumn("Item");
    defModel.addColumn("Current Status");
    
    // Row order must match queryOIDList and the value indexes in run: row i shows value i for GE1
    // and value i + 13 for GE2.
    String[] itemArray = {"Aggregator ID",
                          "Actor System Priority",
                          "Actor System ID",
                          "Actor Key",
                          "Actor Port Priority",
                          "Actor Port ID",
                          "Actor Operation State",
                          "Partner System Priority",
                          "Partner System ID",
                          "Partner Key",
                          "Partner Port Priority",
                          "Partner Port ID",
                          "Partner Operation State"};
    String[] keyArray = null;
    for(int i = 0; i < itemArray.length; i++)
    {
      // Column 1 starts empty and is filled by run.
      defModel.addRow(new String[]{itemArray[i], ""});
    }
  }
  
  public void setBusyCursor()
  {
    this.setCursor(UIUtil.getBusyCursor());
  }
  
  
  public void setNormalCursor()
  {
    this.setCursor(UIUtil.getNormalCursor());
  }
  
  
  public void setBtnState(boolean state)
  {
    // Disabled at the start of run, so the buttons cannot start a second query while one is
    // running.
    refreshBtn.setEnabled(state);
    exportBtn.setEnabled(state);
  }
  
  
  public void clearScreen()
  {
    // Blanks only the value column and keeps the item labels, so a disabled or failed query shows
    // no values from an earlier one.
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    for(int i = 0; i < model.getRowCount(); i++)
    {
      model.setValueAt("", i, 1);
    }
    
    model = (DefaultTableModel)jTable2.getModel();
    for(int i = 0; i < model.getRowCount(); i++)
    {
      model.setValueAt("", i, 1);
    }
  }
  
  
  public void setProperties(Properties prop)
  {
    // Export reads props too, so exporting before this call passes null to addDefaultExportHeader.
    props = prop;
    po.setParameters(props);
  }
  
  
  public void customInit(Applet applet)
  {
    // The parameter object must already be filled by setProperties, because the query thread
    // started next uses it at once.
    miniDslamUtil.setParameterObject(po);
    
    startQueryThread();
  }
  
  
  public void destroy()
  {
    stopQueryThread();
  }
  
  
  public void startQueryThread()
  {
    // The flag is cleared before the new thread starts, so run does not see a stop left over from
    // an earlier stopQueryThread.
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }
  
  
  public void stopQueryThread()
  {
    // The flag is set before the interrupt, so when a blocked query returns, run sees it and
    // leaves without updating the screen.
    isThreadStop = true;
    if(queryThread != null)
    {
      queryThread.interrupt();
    }
    queryThread = null;
  }
	

  	/**
   	 * Formats a system MAC address as colon separated hex pairs.
  	 * @param bytes MAC address bytes
  	 * @return String 
  	 */
  
     public String bytesToMacAddress(byte[] bytes)
     {
       // Each byte becomes two lower-case hex digits. The signed value is moved into 0 to 255,
       // then split into a high nibble (value / 16) and a low nibble. Example: {0x00, -1} gives 0
       // and 255 → 15, 15, so "00:ff". An empty array returns an empty string, and a null array
       // throws.
       String result = "";
       
       for(int i = 0; i < bytes.length; i++)
       {
         int value = Integer.parseInt(Byte.toString(bytes[i]));
         if(value < 0)
         {
           value = value + 256;
         }
       
       int first = value / 16;
           value = value - (first * 16);
        int second = value;
       
         result = result + Integer.toHexString(first) 
                         + Integer.toHexString(second);
         
         // No colon follows the last byte.
         if(i != (bytes.length-1))
         {
           result = result + ":";
         }

       }
       
       return result;
  }


  	/**
   	 * Lists the flags set in an actor or partner LACP state byte.
  	 * @param bytes state bytes, only the first one is used
  	 * @return String 
  	 */
     public String statusByteToString(byte[] bytes)
     {
       String result = "";
       // & 0xFF turns the signed byte into 0 to 255, so its binary string has at most eight
       // digits. Read as a decimal number, that is at most 11111111, which fits in an int. Each
       // test below picks one decimal digit, that is one bit, lowest first. Example: 0x3D is
       // binary 111101, so the result is "A, G, S, C, D".
       int value = Integer.parseInt(Integer.toBinaryString(
                                Integer.parseInt(Byte.toString(bytes[0])) & 0xFF));
       // Bit 0 is A, bit 1 T, bit 2 G, bit 3 S, bit 4 C, bit 5 D, bit 6 F and bit 7 E, the same
       // letters as the on-screen legend.
       if(value%10/1 == 1)
       {
         result = result + "A, ";
       }
			 if(value%100/10 == 1)
       {
         result = result + "T, ";
       }
       if(value%1000/100 == 1)
       {
         result = result + "G, ";
       }
       if(value%10000/1000 == 1)
       {
         result = result + "S, ";
       }
       if(value%100000/10000 == 1)
       {
         result = result + "C, ";
       }
       if(value%1000000/100000 == 1)
       {
         result = result + "D, ";
       }
       if(value%10000000/1000000 == 1)
       {
         result = result + "F, ";
       }
       if(value%100000000/10000000 == 1)
       {
         result = result + "E, ";
       }
       
       // Drops the separator after the last flag; with no bits set, the result stays empty.
       if(result.endsWith(", "))
       {
         result = result.substring(0, result.length()-2);
       } 
       
       return result;
  }
  /**
   * Pads the hex form to at least four digits after 0x: 32768 gives "0x8000" and 1 gives "0x0001".
   * Longer forms, such as a negative int shown as eight digits, are kept whole.
   */
  public String priorityToHexString(int data)
  {
   	String HexString = "0x";
   	String srcString = Integer.toHexString(data);
   	int strLength = srcString.length();
   	
   	if (strLength < 4)
   	{
   		for (int i = 0; i < 4-strLength; i++)
   		{
   			srcString = "0" + srcString;
   		}
   		
   		HexString += srcString;
   	}
   	else
   	{
   		HexString += srcString;
   	}
   	
   	return HexString;
  }
   //////////////////////////////////////////////////////////////////////////////////////////////
   //
   // Thread
   //
   //////////////////////////////////////////////////////////////////////////////////////////////

   public void run()
   {
     // The buttons are disabled for the query. The disabled path and the end of the method enable
     // both again, while a failed query enables only Refresh.
     setBusyCursor();
     setBtnState(false);
     clearScreen();
     
     Object result = null;
     SnmpVar[] values = null;
     int value = 0;
     
     // Query LACP ENABLE Value
     try
     {
       // The result is cast to SnmpVar[] below; null or SnmpNull means the query failed, and the
       // helper's last error tells why.
       result = miniDslamUtil.queryValues(lacpEnableOID, SNMPUtil.QUERY_TYPE_MULTI);
       
       // Checked after the blocking call so a screen stopped by destroy or stopQueryThread is not
       // updated; this return leaves the cursor and the buttons as they are.
       if(isThreadStop)
       {
         return;
       }
       
       if(result == null || result instanceof SnmpNull)
       {
         // A timeout gets its own message; any other failure shows the helper's error text.
         if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
         {
           SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
           "Time out. Maybe device is unreachable or SNMP community is read only.",
           0);
         }
         else
         {
           SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
           miniDslamUtil.getLastErrorString(), 0);
         }
         refreshBtn.setEnabled(true);
         setNormalCursor();
         return;
       }
       
       // A value that is not an SnmpInt throws ClassCastException, which the catch below handles,
       // leaving both tables empty.
       value = ((SnmpInt)((SnmpVar[])result)[0]).intValue();
       
       // Administrative State - Disable
       if(value != 1)
       {
         jTextField1.setText("Disable");
         setBtnState(true);
         setNormalCursor();
         return;
       }
       else
       {
         jTextField1.setText("Enable");
       }
     
       // Group OID and Aggregation Group
       String[] newOIDList = new String[queryOIDList.length * 2];
       
       // Builds 26 OIDs: indexes 0 to 12 are the columns with suffix .21, and indexes 13 to 25 are
       // the same columns with .22. Example: i = 13 takes queryOIDList[0] + ".22".
       for(int i = 0; i < newOIDList.length; i++)
       {
         if(i < (newOIDList.length/2))
         {
           newOIDList[i] = queryOIDList[i] + "." + 21;         
         }
         else
         { 
           newOIDList[i] = queryOIDList[i-(newOIDList.length/2)] + "." + 22;
         }
       }
       
       // Query All Informations of LACP
       result = miniDslamUtil.queryValues(newOIDList, SNMPUtil.QUERY_TYPE_MULTI);
    
       if(isThreadStop)
       {
         return;
       }
       
       // Same failure handling as the first query; no table cell has been written yet at this
       // point.
       if(result == null || result instanceof SnmpNull)
       {
         if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
         {
           SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
           "Time out. Maybe device is unreachable or SNMP community is read only.",
           0);
         }
         else
         {
           SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
           miniDslamUtil.getLastErrorString(), 0);
         }
         refreshBtn.setEnabled(true);
         setNormalCursor();
         return;
       }
       
       // Values are read by their request position in newOIDList, which is what ties each index
       // below to its table row.
       values = (SnmpVar[])result;
 
       /////////////////////
       // LACP Port GE1 LAG
       /////////////////////
       DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
       
       // The aggregator ID shows 1 for 21 and 2 for 22; any other value leaves the cell blank from
       // clearScreen.
       int group = ((SnmpInt)values[0]).intValue();
       if(group == 21)
       {
         model.setValueAt("1", 0, 1);
       }
       else if(group == 22)
       {
         model.setValueAt("2", 0, 1);
       }
       
       // Priorities are shown in hex, system IDs as MAC addresses and operation states as flag
       // letters, while keys and port IDs use the SnmpVar's own string.
       model.setValueAt(priorityToHexString(((SnmpInt)values[1]).intValue()), 1, 1);
       model.setValueAt(bytesToMacAddress(values[2].toBytes()), 2, 1);
       model.setValueAt(values[3].toString(), 3, 1);
       model.setValueAt(priorityToHexString(((SnmpInt)values[4]).intValue()), 4, 1);
       model.setValueAt(values[5].toString(), 5, 1);
       model.setValueAt(statusByteToString(values[6].toBytes()), 6, 1);       
       model.setValueAt(priorityToHexString(((SnmpInt)values[7]).intValue()), 7, 1);
       model.setValueAt(bytesToMacAddress(values[8].toBytes()), 8, 1);
       model.setValueAt(values[9].toString(), 9, 1);       
       model.setValueAt(priorityToHexString(((SnmpInt)values[10]).intValue()), 10, 1);
       model.setValueAt(values[11].toString(), 11, 1);      
       model.setValueAt(statusByteToString(values[12].toBytes()), 12, 1);

       /////////////////////
       // LACP Port GE2 LAG
       /////////////////////
       model = (DefaultTableModel)jTable2.getModel();
       
       // Same mapping as for GE1, offset by 13.
       group = ((SnmpInt)values[13]).intValue();
       if(group == 21)
       {
         model.setValueAt("1", 0, 1);
       }
       else if(group == 22)
       {
         model.setValueAt("2", 0, 1);
       }
       model.setValueAt(priorityToHexString(((SnmpInt)values[14]).intValue()), 1, 1);
       model.setValueAt(bytesToMacAddress(values[15].toBytes()), 2, 1);
       model.setValueAt(values[16].toString(), 3, 1);
       model.setValueAt(priorityToHexString(((SnmpInt)values[17]).intValue()), 4, 1);
       model.setValueAt(values[18].toString(), 5, 1);
       model.setValueAt(statusByteToString(values[19].toBytes()), 6, 1);
       model.setValueAt(priorityToHexString(((SnmpInt)values[20]).intValue()), 7, 1);
       model.setValueAt(bytesToMacAddress(values[21].toBytes()), 8, 1);
       model.setValueAt(values[22].toString(), 9, 1);       
       model.setValueAt(priorityToHexString(((SnmpInt)values[23]).intValue()), 10, 1);
       model.setValueAt(values[24].toString(), 11, 1);      
       model.setValueAt(statusByteToString(values[25].toBytes()), 12, 1);
       
     }
     catch(Exception e)
     {
       // Any exception, such as a bad cast or a short values array, keeps the rows already written
       // and falls through to restore the buttons and the cursor.
       e.printStackTrace();
     }
     
     setBtnState(true);
     setNormalCursor();
   }
  
  
  ////////////////////////////////////////////////////////////////////
  // 
  // SetGet Result
  // 
  ////////////////////////////////////////////////////////////////////
  
  public void setResult(ConfigResultEvent event)
  {
    
  }
  
  
  
  ////////////////////////////////////////////////////////////////////
  //
  // Button Listener
  //
  //////////////////////////////////////////////////////////////////// 
  
  void refreshBtn_keyReleased(KeyEvent e)
  {
    // Enter on the focused button acts as a click, but only while the button is enabled, so keys
    // cannot start a query while one is running.
    if(e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if(refreshBtn.isEnabled())
      {
        refreshBtn.doClick();
      }
    }
  }
  
  void exportBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if(exportBtn.isEnabled())
      {
        exportBtn.doClick();
      }
    }
  }
  
  public void getLACPStatus(int port_type)
  {
  }
  
  
  public void refreshBtn_actionPerformed(ActionEvent e)
  {
    startQueryThread();
  }
  
  
  public void exportBtn_actionPerformed(ActionEvent e)
  {
    // Column names form the first export line and each model row follows, for whichever tab is
    // selected.
    ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    
    Vector onePage = new Vector();
    Vector lines = new Vector();
    
    // Index 0 exports GE1 and index 1 exports GE2; with any other index, the dialog is shown
    // without data being set here.
    if(jTabbedPane1.getSelectedIndex() == 0)
    {
      exportDialog.addExportHeader("Title", "Lacp Status Port GE1");
      
      exportDialog.addDefaultExportHeader(props);
      
      DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
      // getDataVector returns the model's row vectors, and each one is added as one export line.
      Vector infoVector = model.getDataVector();
      
      
      for(int i = 0; i < model.getColumnCount(); i++)
      {
        onePage.add(model.getColumnName(i));
      }
      lines.add(onePage);
      
      for (int i = 0; i < infoVector.size(); i++)
      {
        lines.add(infoVector.get(i));
      }
      exportDialog.setExportData(lines);
    }
    else if(jTabbedPane1.getSelectedIndex() == 1)
    {
      exportDialog.addExportHeader("Title", "Lacp Status Port GE2");
      
      exportDialog.addDefaultExportHeader(props);
      
      DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
      Vector infoVector = model.getDataVector();
      
      
      for(int i = 0; i < model.getColumnCount(); i++)
      {
        onePage.add(model.getColumnName(i));
      }
      lines.add(onePage);
      
      for (int i = 0; i < infoVector.size(); i++)
      {
        lines.add(infoVector.get(i));
      }
      exportDialog.setExportData(lines);
    }
    
    exportDialog.setVisible(true);
  }
  
}
