/*
 * Shows multicast channel entries for one selected slot and port, fetched over SNMP on a
 * background thread into a read-only table that can be exported. The constructor builds the
 * widgets and the SNMP helper. setProperties must come next, because customInit reads those
 * properties to preselect slot and port, wire the combo listeners and start the first query. Each
 * refresh or selection change starts a thread whose synchronized run clears the table and reads
 * the device's IGMP mode. For modes 1 and 2 it then fills the table from two proxy columns,
 * filtered to the selected port's ifIndex. The export button copies the column names and rows into
 * the export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.IfIndex;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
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
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

/**
 * GUI component for Multicast Channel Status Report
 */
//==================================================== Initialization ====
public class MulticastChannelStatus_Screen extends JPanel implements CustomInterface  ,Runnable 
{
  /**
   * Set by setProperties; customInit reads cardIndex and portIndex from it and export takes its
   * default headers from it, so it must be set before either runs.
   */
  Properties props=null;
  /**
   * Filled from the same properties in setProperties and handed to the SNMP helper in customInit
   * before the first query.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet=null;
  
  private SNMPUtil miniDslamUtil = null;
  /**
   * Volatile because run, on the worker thread, compares itself with the thread last stored here
   * by startQueryThread or cleared by stopQueryThread.
   */
  private volatile Thread queryThread=null;
  
  /**
   * One-based slot and port numbers read from the properties in customInit and used only to pick
   * the initial combo selections.
   */
  private int cardIndex;
  private int portIndex;
  
  // Flag of Thread
  boolean isThreadStop=false;
   // Initialize all swing producer
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();

  JButton exportBtn = new JButton();
  JButton refreshBtn = new JButton();
  
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JComboBox slotCb = new JComboBox();
  JComboBox portCb = new JComboBox();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  Font font1 = new Font("SansSerif", Font.PLAIN, 12);
  Font font2 = new Font("SansSerif", Font.PLAIN, 12);
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  FlowLayout flowLayout1 = new FlowLayout();
  JLabel jLabel3 = new JLabel();
  /**
   * Holds a single disabled entry; the ifIndex lookups pass shelf "1" directly, and customInit
   * hides this combo and its label.
   */
  JComboBox shelfCb = new JComboBox();

  public MulticastChannelStatus_Screen()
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
   * The applet is stored before jbInit runs because jbInit creates the SNMP helper from it; the
   * no-argument constructor leaves it null.
   */
  public MulticastChannelStatus_Screen(Applet applet)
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
  //================================================== Swing Grapical Initialization ====
  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    jPanel2.setLayout(borderLayout2);

   // setting control detail
    jLabel2.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel2.setText("Port: ");
    jPanel1.setLayout(flowLayout1);

    exportBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    exportBtn.addKeyListener(new MulticastChannelStatus_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new MulticastChannelStatus_Screen_jButton2_actionAdapter(this));

    refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    refreshBtn.addKeyListener(new MulticastChannelStatus_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new MulticastChannelStatus_Screen_refreshBtn_actionAdapter(this));

    jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));

    slotCb.setFont(new java.awt.Font("SansSerif", 0, 12));
    slotCb.setMinimumSize(new Dimension(100, 24));
    slotCb.setPreferredSize(new Dimension(100, 24));
    // Four slot entries, so slot numbers taken as selected index plus one range from 1 to 4.
    for(int i=1;i<5;i++)
       slotCb.addItem(new Card(i));
    
    portCb.setFont(new java.awt.Font("SansSerif", 0, 12));
    portCb.setMinimumSize(new Dimension(100, 24));
    portCb.setPreferredSize(new Dimension(100, 24));
    // Forty-eight port entries for ports 1 to 48, matching the 48 ports per slot assumed when
    // getIGMPSnoopInfo turns bit positions into slot and port.
    for(int i=1;i<49;i++)
       portCb.addItem(new Port(i));
    
    jPanel1.setBorder(border1);
    jPanel2.setBorder(border2);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jLabel3.setText("Shelf: ");
    shelfCb.setPreferredSize(new Dimension(100, 24));
    shelfCb.addItem("1");
    shelfCb.setEnabled(false);
    shelfCb.setMinimumSize(new Dimension(100, 24));
    
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1,  null);

    this.add(jPanel3,  BorderLayout.SOUTH);
    exportBtn.setText("Export");
    refreshBtn.setText("Refresh");  
    jLabel1.setText("Slot: ");

    jPanel3.add(refreshBtn,  null);
    jPanel3.add(exportBtn, null);
    
   this.add(jPanel1,  BorderLayout.NORTH);
   jPanel1.add(jLabel3, null);
   jPanel1.add(shelfCb,  null);
   jPanel1.add(jLabel1, null);
   jPanel1.add(slotCb, null);
  
   jPanel1.add(jLabel2, null);
   jPanel1.add(portCb, null);
   
  initTableHeader(jTable1);
  
  UIUtil.setAllComponentFont(this);
  // Created last, from whatever applet the constructor stored; its parameter object is attached
  // only later, in customInit.
  miniDslamUtil = new SNMPUtil(applet);
  }
  
  void initTableHeader(JTable table){
    // Starts with no columns; igmpProxyUI or igmpSnoopUI set the column names later, and the
    // override stops users editing any cell.
    table.setModel(new DefaultTableModel(){
    	public boolean isCellEditable(int row, int column){
    		return false;
    	}
    });
  }
   
  //======================== CustomInterface Implement ===============  
  /**
   * setBusyCursor
   */
  public void setBusyCursor(){
  	this.setCursor(UIUtil.getBusyCursor());
  }
  
  /**
   * setNormalCursor
   */
  public void setNormalCursor(){
  	this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Enables or disables the refresh and export buttons
   */  
  public void setBtnState(boolean state){
  	// run disables both buttons before querying and re-enables them when it reaches its normal
  	// end.
  	refreshBtn.setEnabled(state);
  	exportBtn.setEnabled(state);
  }
  
  /**
   * Removes all rows from the table
   */
  public void clearScreen(){
  	((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }  

  /**
   *  setProperties  
   */
  public void setProperties(Properties props)
  {
    this.props = props;
    po.setParameters(props);
  }
  
  /**
   * customInit
   */
  public void customInit(Applet applet)
  {
	  shelfCb.setVisible(false);
	  jLabel3.setVisible(false);

	  // The helper gets the parameters from setProperties here, so a query only works after
	  // setProperties and this call.
	  miniDslamUtil.setParameterObject(po);
	  // Integer.parseInt throws NumberFormatException if either property is missing or not
	  // numeric, and then the listeners and first query below are never set up.
	  cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
	  portIndex = Integer.parseInt(props.getProperty("portIndex"));
	  // Out-of-range values fall back to the first entry: cardIndex 3 selects index 2 (slot 3),
	  // while cardIndex 0 or 7 selects slot 1; ports follow the same rule over 1 to 48.
	  if (cardIndex >= 1 && cardIndex <= 4)
	    slotCb.setSelectedIndex(cardIndex - 1);
	  else
	    slotCb.setSelectedIndex(0);
	  if (portIndex >= 1 && portIndex <= 48)
	    portCb.setSelectedIndex(portIndex - 1);
	  else
	    portCb.setSelectedIndex(0);
	  
	  // Listeners are added only after the preselection, so those setSelectedIndex calls start no
	  // query; calling customInit twice adds a second pair and starts two threads per change.
	  slotCb.addActionListener(new ActionListener(){
	      public void actionPerformed(ActionEvent e) {
	        startQueryThread();
	      }
	    });
	  
	    portCb.addActionListener(new ActionListener(){
	      public void actionPerformed(ActionEvent e) {
	          startQueryThread();
	      }
	    });
	    
	  // The only query customInit starts by itself.
	  startQueryThread();
	  
  }  
  
  /**
   * destroy
   */
  public void destroy()
  {
	  // Raises the stop flag and interrupts the current worker; the info methods check the flag
	  // only before they send their SNMP request.
	  stopQueryThread();
  }
  
  /**
   * startQueryThread
   */
  public void startQueryThread(){
  	// Each call starts a new thread without stopping the previous one; run() lets one thread
  	// fill the table at a time, and a thread that is no longer current skips.
  	isThreadStop=false;
  	queryThread=null;
  	queryThread=new Thread(this);
  	queryThread.start();
  }
  
  /**
   * stopQueryThread
   */
  public void stopQueryThread(){
	  // startQueryThread clears this flag again, so a later refresh runs normally.
	  isThreadStop=true;
	  if(queryThread!=null)
		  queryThread.interrupt();
	  queryThread=null;
  }
 
  // Returns the bit positions (MSB first) that are set in the port list bitmap
  public Vector parseAllPort(SnmpVar pVar){
   System.out.println("parse ports");
   Vector ret = new Vector();
   int port=0;
   // Example: the bytes 0x80 0x01 give positions 0 and 15, since the counter advances once per bit
   // across all bytes.
   int[] bitMasks = { 128, 64, 32, 16, 8, 4, 2, 1 };
   byte[] ss = pVar.toBytes();
  
   for (int i = 0; i < ss.length; i++)
   {
    byte b = ss[i];
    for (int j = 0; j < bitMasks.length; j++)
    {
     // The byte is sign-extended to int, but each mask keeps only its own bit, so for 0x80 the
     // test gives 128/128 = 1.
     if ((b & bitMasks[j]) / bitMasks[j] == 1)
     {
      Integer ii = new Integer(port);
      System.out.println(ii);
      ret.add(ii);
     }
     port++;
    }
   }

   return ret;
  }
  
  
  /*******************************************************************************************/
 public void getIGMPSnoopInfo(){
 // ==============get snoop multicast channel status ====================================
  String [] arrAllInstances = {".1.3.6.1.4.1.3646.1300.6.3.1.4.1.3"};
  System.out.println(".1.3.6.1.4.1.3646.1300.6.3.1.4.1.3");
  try {
  	// Skips the request if stopQueryThread ran before this point.
  	if(isThreadStop){
  		return;
  	}
 
	  Object oResult = miniDslamUtil.queryValues(arrAllInstances, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);	
	  

    // A timeout shows a fixed message, any other recorded error shows the helper's text; the
    // method returns here only when an error string is recorded.
    if(oResult==null||oResult instanceof SnmpNull){
    	if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
			SNMPUtil.showStatus(UIUtil.getFrame(MulticastChannelStatus_Screen.this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
    	}else if(miniDslamUtil.getLastErrorString()!=null)
    		SNMPUtil.showStatus(UIUtil.getFrame(MulticastChannelStatus_Screen.this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
        refreshBtn.setEnabled(true);
		if(miniDslamUtil.getLastErrorString()!=null){
				return;
		}
    } 

    SnmpVarBind[][] pTables = (SnmpVarBind[][])oResult;
	if(pTables!=null&&pTables.length>0){
	    for(int i=0; i < pTables.length; i++) {
	    // The column OID has 14 sub-identifiers, so ao[14] is the first index part (shown as VLAN)
	    // and ao[15] to ao[20] are the six MAC bytes printed in hex.
	    int[] ao=pTables[i][0].getObjectID().toIntArray();
		 
        System.out.println(pTables[i][0].getVariable());
        Vector v = parseAllPort(pTables[i][0].getVariable());
        for(int j=0;j<v.size();j++)
        { Integer ii = (Integer)v.get(j);
        
        // Bit positions run 48 per slot: position 50 gives slot 50/48+1 = 2 and port 50%48+1 = 3,
        // shown as LC2-3.
        int port = (ii.intValue()%48 +1);
        int slot = (ii.intValue()/48) +1 ;
        
        System.out.println("LC"+slot+", "+"Port "+port);
        // Only entries for the selected slot and port reach the table; the row number is the
        // current row count plus one, so rows count from 1 after clearScreen.
        if(slot==slotCb.getSelectedIndex()+1&&port==portCb.getSelectedIndex()+1){
        String[] row = {
        		 ((jTable1.getRowCount())+1)+"",
        		"LC" + (slot) + "-" + ( port),
                Integer.toHexString(ao[15])+":"+Integer.toHexString(ao[16])+":"+Integer.toHexString(ao[17])+":"+Integer.toHexString(ao[18])+":"+Integer.toHexString(ao[19])+":"+Integer.toHexString(ao[20]),
                ""+ao[14]};  
        if(row != null)
        	((DefaultTableModel)jTable1.getModel()).addRow(row);
    }
      }
    }
	}	
    
  } catch (Exception e) {
    e.printStackTrace();
  }
}
  /*******************************************************************************************/
  public void getIGMPProxyInfo(){
	  //============== get proxy multicast channel status ===========================
	  String name=IfIndex.SSPtoIfIndex("1",(slotCb.getSelectedIndex()+1)+"",(portCb.getSelectedIndex()+1)+"");
	  // The ifIndex of shelf 1 and the selected slot and port is appended to the column OID, and
	  // the loop below keeps only rows under that prefix.
	  String [] arrAllInstances = {".1.3.6.1.4.1.3646.1300.6.14.6.1.2."+name};
	  System.out.println(".1.3.6.1.4.1.3646.1300.6.14.6.1.2."+name);
	  try {
	  	if(isThreadStop){
	  		return;
	  	}

		  Object oResult = miniDslamUtil.queryValues(arrAllInstances, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);	

	    if(oResult==null||oResult instanceof SnmpNull){
	    	if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
				SNMPUtil.showStatus(UIUtil.getFrame(MulticastChannelStatus_Screen.this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
	    	}else if(miniDslamUtil.getLastErrorString()!=null)
	    		SNMPUtil.showStatus(UIUtil.getFrame(MulticastChannelStatus_Screen.this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
	        refreshBtn.setEnabled(true);
	        setNormalCursor();
			if(miniDslamUtil.getLastErrorString()!=null){
					return;
			}
	    } 

	    SnmpVarBind[][] pTables = (SnmpVarBind[][])oResult;
		if(pTables!=null&&pTables.length>0){
		    for(int i=0; i < pTables[0].length; i++) {
			    System.out.println("State:"+pTables[i][0]);
				 
		        if(pTables[0][i].getObjectID().toString().startsWith(arrAllInstances[0])){
	            // After the 13 column sub-identifiers, ao[13] is the ifIndex shown as slot-port
	            // and ao[14] to ao[17] form the dotted address.
	            int[] ao = pTables[i][0].getObjectID().toIntArray();
				   String[] row = {
				     ((jTable1.getRowCount())+1)+"",
				     IfIndex.IfIndextoS_P(ao[13]+""),
				     ao[14]+"."+ao[15]+"."+ao[16]+"."+ao[17],
				     null
				    };  
		        
	            // State values 0, 1 and 2 map to Idle, Poll and Active; any other value leaves the
	            // state cell null.
	            if(pTables[i][0].getVariable().toString().equals("0"))
				  {
				   row[3]="Idle";
			   }
				  else if(pTables[i][0].getVariable().toString().equals("1"))
				  {
				   row[3]="Poll";
				  }
				  else if(pTables[i][0].getVariable().toString().equals("2"))
				  {
				   row[3]="Active";
				  }    
				   ((DefaultTableModel)jTable1.getModel()).addRow(row);
		      
		    }
		    }
			
		}	
 
	    
	  } catch (Exception e) {
	    e.printStackTrace();
	  }
	}
  
  /**
   * getSystemManageIgmp
   */
  public int getSystemManageIgmp(){
	  // Reads one scalar; a null or SnmpNull result returns -1, which run treats as a failed read.
	  Object oResult = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.1.16.3.1.0", SNMPUtil.QUERY_TYPE_MULTI);
	  if(oResult!=null&&!(oResult instanceof SnmpNull)){
			SnmpVar[] getResponse = (SnmpVar[])oResult;
			// Integer.parseInt throws NumberFormatException for a non-numeric value, and neither
			// this method nor run catches it.
			return Integer.parseInt(getResponse[0].toString());
	  }
	  return -1;
  }
  
  /**
   * showIGMPDisabledStatus
   */
  public void showIGMPDisabledStatus(){
	  // Locks the selectors and both buttons, so no further query can be started once mode 3 is
	  // reported.
	  slotCb.setEnabled(false);
	  portCb.setEnabled(false); 
	  refreshBtn.setEnabled(false);
	  exportBtn.setEnabled(false);
	  JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Both IGMP Snooping and IGMP proxy functions are disabled!", "Multicast Channel Status", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
      setNormalCursor(); 
  }
  
  /**
   * showTimeoutStatus
   */
  public void showTimeoutStatus(){
		// Leaves export disabled but re-enables refresh, so the user can retry after a failed mode
		// read.
		if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
			SNMPUtil.showStatus(UIUtil.getFrame(MulticastChannelStatus_Screen.this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);		
		}else if(miniDslamUtil.getLastErrorString()!=null)
			SNMPUtil.showStatus(UIUtil.getFrame(MulticastChannelStatus_Screen.this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
		refreshBtn.setEnabled(true);
		setNormalCursor();	  
  }
  
  /**
   * igmpSnoopUI
   */
  public void igmpSnoopUI(){
	  ((DefaultTableModel)jTable1.getModel()).setColumnIdentifiers(new String[]{"No.","Slot-Port","Multicast Group MAC","VLAN"});	  
  }
  
  /**
   * igmpProxyUI
   */
  public void igmpProxyUI(){
	  ((DefaultTableModel)jTable1.getModel()).setColumnIdentifiers(new String[]{"No.","Slot-Port","Multicast Channel","Client IP","Client MAC","State"});	  
  }
  
  //========================================================== Thread Handle Flow ====
  public synchronized void run()
  { 
	// Threads queue on this synchronized method; a thread that a later startQueryThread call
	// replaced while it waited for the monitor returns here without touching the table.
	if (Thread.currentThread() != queryThread) {
		return;
	}
	// Busy cursor, disabled buttons and an empty table all come before the mode read, so even a
	// failed read leaves the table cleared.
	setBusyCursor();
	setBtnState(false);
    clearScreen();
  
    // -1 reports a failed read and 3 shows the disabled warning, both returning early; 1 and 2
    // take the same proxy path, and any other value leaves the cleared table empty.
    int systemManageIgmp = getSystemManageIgmp();
    System.out.println("Get System Manage Igmp:"+systemManageIgmp);
    if(systemManageIgmp==-1){
    	showTimeoutStatus();
    	return;
    }else if(systemManageIgmp==3){
    	showIGMPDisabledStatus();
    	return;
    }else if(systemManageIgmp==1){
    	igmpProxyUI();
    	System.out.println("IGMP Proxy");
    	getIGMPProxyInfo0();
    }else if(systemManageIgmp==2){
    	igmpProxyUI();
    	System.out.println("IGMP Proxy");
    	getIGMPProxyInfo0();
    }
     
    // Reached for every mode except -1 and 3, restoring the buttons and cursor.
    setBtnState(true);
    setNormalCursor();
  }
  
  public void getIGMPProxyInfo0(){
	  //============== get proxy multicast channel status ===========================
	  String name=IfIndex.SSPtoIfIndex("1",(slotCb.getSelectedIndex()+1)+"",(portCb.getSelectedIndex()+1)+"");
	  System.out.println(name);
	  // Two columns of one table are walked together, so each row pTables[i] holds the MAC value
	  // at [0] and the state at [1] for the same index.
	  String [] arrAllInstances = {".1.3.6.1.4.1.3646.1300.6.14.6.1.3", ".1.3.6.1.4.1.3646.1300.6.14.6.1.4"};
	  try {
	  	if(isThreadStop){
	  		return;
	  	}

		Object oResult = miniDslamUtil.queryValues(arrAllInstances, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);	
		    // Same error reporting as the snoop query, and the cursor is also restored before any
		    // return.
		    if(oResult==null||oResult instanceof SnmpNull){
		    	if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
					SNMPUtil.showStatus(UIUtil.getFrame(MulticastChannelStatus_Screen.this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
		    	}else if(miniDslamUtil.getLastErrorString()!=null)
		    		SNMPUtil.showStatus(UIUtil.getFrame(MulticastChannelStatus_Screen.this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
		        refreshBtn.setEnabled(true);
		        setNormalCursor();
				if(miniDslamUtil.getLastErrorString()!=null){
						return;
				}
		    } 

		    SnmpVarBind[][] pTables = (SnmpVarBind[][])oResult;
			if(pTables!=null&&pTables.length>0){
			    for(int i=0; i < pTables.length; i++) {
				    // Both column OIDs have 13 sub-identifiers, so ao[13] is the ifIndex, ao[14]
				    // to ao[17] the multicast channel and ao[18] to ao[21] the client IP.
				    int[] ao=pTables[i][0].getObjectID().toIntArray();
			    // Rows for other ports are dropped by comparing their ifIndex text with the
			    // selected port's ifIndex.
			    if(name.equals(ao[13]+""))
			    { 
			    	String[] row = {
			    			((jTable1.getRowCount())+1)+"",
			    			IfIndex.IfIndextoS_P(ao[13]+""),
			    			ao[14]+"."+ao[15]+"."+ao[16]+"."+ao[17],
			    			ao[18]+"."+ao[19]+"."+ao[20]+"."+ao[21],
			    			getMacAddress(pTables[i][0].getVariable().toString()),
			    			null,
			    	};
			    	// State 0, 1 or 2 becomes Idle, Poll or Active in the last column; other
			    	// values leave that cell null.
			    	if(pTables[i][1].getVariable().toString().equals("0"))
			    	{
			    		row[5]="Idle";
			    	}
					else if(pTables[i][1].getVariable().toString().equals("1"))
					{
						row[5]="Poll";
					}
					else if(pTables[i][1].getVariable().toString().equals("2"))
					{
						row[5]="Active";
					} 
					((DefaultTableModel)jTable1.getModel()).addRow(row);
			    	}
			    }
			}
		} catch (Exception e) {
		    e.printStackTrace();
		  }
	  //============== end get proxy info===========================================
	}
  
  	// Formats each character of the string as a two-digit hex byte, separated by ':'
  	public String getMacAddress(String origin){
		// Each character code is printed as at least two hex digits: codes 0 and 26 give "00:1a",
		// while codes above 255 give more than two digits.
		if(origin == null || origin.equals(""))
			return "";
		String result = "";
		char [] array = origin.toCharArray();
		for(int i = 0; i<origin.length(); i++){
			String data = Integer.toHexString(array[i]) +"";	
			if((data).length() == 1)
				data = "0" + data;
			result += data +":";
		}
		// Drops the trailing colon added after the last byte.
		if(result.length() > 0)
			return result.substring(0,result.length()-1);
		return "";
	}
  /**
   * main
   */
  public static void main(String args[])
  {

    JFrame frame = new JFrame();
    frame.setTitle("Multicast Channel Status List");
    frame.setSize(600, 480);
    // main never calls setProperties or customInit; any setup beyond the frame is left to
    // SNMPUtil.initForTest.
    MulticastChannelStatus_Screen s = new MulticastChannelStatus_Screen();
    frame.getContentPane().add(s);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(s);
  } 
//  ======================= event handle ====
  public void jButton2_actionPerformed(ActionEvent e) {
	// The export data has the column names as its first row, then each table row as stored in the
	// model, after a title header and the default headers built from props.
	ExportDialog ed = ExportDialog.getInstance(UIUtil.getWindow(MulticastChannelStatus_Screen.this));
  	ed.addExportHeader("Title", "Multicast Channel Status");
  	ed.addDefaultExportHeader(props);
  	
  	DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
  	Vector all=tableModel.getDataVector();
  	Vector format = new Vector();
  	Vector title=new Vector();
  	for (int i=0;i<tableModel.getColumnCount();i++)
  	{
  		title.add(tableModel.getColumnName(i));
  	}
  	format.add(0,title);
  	for (int i=0;i<all.size();i++)
  	{
  		format.add(i+1,all.get(i));  
  	}  	
  	ed.setExportData(format);
  	ed.setVisible(true);
  }
  
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();	  
  }
  //keyAdapter==============
  void refreshBtn_keyReleased(KeyEvent e) {
    // Enter on an enabled button fires its action listeners through doClick, so the keyboard takes
    // the same path as a mouse click.
    if(e.getKeyCode()==KeyEvent.VK_ENTER){
  	if(refreshBtn.isEnabled())
  	  refreshBtn.doClick();
    }	  
  }

  void exportBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode()==KeyEvent.VK_ENTER){
  	if(exportBtn.isEnabled())
  	  exportBtn.doClick();
    }
  }

}
