/*
 * Builds a Swing panel that reads SNMP performance counters for one of 48 line ports and shows
 * them in two read-only tables, each with a pair of valid/invalid interval fields. Choosing a port
 * or pressing Refresh clears the screen, then runs a synchronous query that fills the mode field.
 * setQueryOIDs uses that mode to pick the interface index and registers OID groups tagged with
 * query types 0–8 and 20–27. queryValues then delivers each group to
 * QueryAdapter.setQueryResultSet, which routes it by type to a field pair or a table row. Settings
 * come from the shared ParameterObject, the applet, or built-in fallbacks, and customInit picks
 * the device type and the starting port.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

/**
 * The Refresh button is the shared busy flag. setBusyCursor and the query callbacks disable it,
 * and it is re-enabled on a failed line-type query, on a failed result set, or when the type-27
 * result arrives.
 */
public class PortChannelPfmc extends JPanel implements CustomInterface,ParameterChangeListener,PropertyChangeListener
{
  
  private boolean isDebug = false;
  private boolean registered = false; 
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;
  /**
   * This default is replaced in customInit by the DEVICE_TYPE parameter. It feeds every
   * AMAIndexUtil index calculation.
   */
  private int deviceType = 3;
  private AskeyDataQuery query = null;   //Used for getting values of the modems 
  private Applet applet = null;
  
  private final static int ATUC = 1;
  private final static int ATUR = 2; 
  
  /**
   * 34 prefixes, each completed by appending the interface index. Entries 0–1 become the
   * query-type-0 pair for the ATUC interval fields. Entries 2–33 are taken in eight groups of
   * four, types 1–8, one group per ATUC table row.
   */
  private String [] atucOidList ={
     ".1.3.6.1.2.1.10.94.1.1.10.1.5.", ".1.3.6.1.2.1.10.94.1.1.10.1.6.",
     ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.1.", ".1.3.6.1.2.1.10.94.1.1.10.1.7.", ".1.3.6.1.2.1.10.94.1.1.10.1.12.",
     ".1.3.6.1.2.1.10.94.1.1.10.1.17.", ".1.3.6.1.2.1.10.94.1.1.10.1.1.", ".1.3.6.1.2.1.10.94.1.1.10.1.8.",
     ".1.3.6.1.2.1.10.94.1.1.10.1.13.", ".1.3.6.1.2.1.10.94.1.1.10.1.18.", ".1.3.6.1.2.1.10.94.1.1.10.1.2.",
     ".1.3.6.1.2.1.10.94.1.1.10.1.9.", ".1.3.6.1.2.1.10.94.1.1.10.1.14.", ".1.3.6.1.2.1.10.94.1.1.10.1.19.",
     ".1.3.6.1.2.1.10.94.1.1.10.1.3.", ".1.3.6.1.2.1.10.94.1.1.10.1.10.", ".1.3.6.1.2.1.10.94.1.1.10.1.15.",
     ".1.3.6.1.2.1.10.94.1.1.10.1.20.", ".1.3.6.1.2.1.10.94.1.1.10.1.4.", ".1.3.6.1.2.1.10.94.1.1.10.1.11.",
     ".1.3.6.1.2.1.10.94.1.1.10.1.16.", ".1.3.6.1.2.1.10.94.1.1.10.1.21.", ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.2.",
     ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.5.", ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.8.",
     ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.11.", ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.3.",
     ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.6.", ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.9.",
     ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.12.", ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.4.",
     ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.7.", ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.10.",
     ".1.3.6.1.4.1.3646.1300.8.1.2.5.1.13."
 };
 
 /**
  * 29 prefixes, completed with the interface index. Entries 0–1 form type 20 for the ATUR interval
  * fields. Entries 2–4 form the three-value type 21 for row 0. Entries 5–28 form six groups of
  * four, types 22–27, for rows 1–6.
  */
 private String [] aturOidList = {      
      ".1.3.6.1.2.1.10.94.1.1.11.1.5.", ".1.3.6.1.2.1.10.94.1.1.11.1.6.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.7.", ".1.3.6.1.2.1.10.94.1.1.11.1.12.", ".1.3.6.1.2.1.10.94.1.1.11.1.17.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.1.", ".1.3.6.1.2.1.10.94.1.1.11.1.8.", ".1.3.6.1.2.1.10.94.1.1.11.1.13.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.18.", ".1.3.6.1.2.1.10.94.1.1.11.1.2.", ".1.3.6.1.2.1.10.94.1.1.11.1.9.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.14.", ".1.3.6.1.2.1.10.94.1.1.11.1.19.", ".1.3.6.1.2.1.10.94.1.1.11.1.3.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.10.", ".1.3.6.1.2.1.10.94.1.1.11.1.15.", ".1.3.6.1.2.1.10.94.1.1.11.1.20.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.4.", ".1.3.6.1.2.1.10.94.1.1.11.1.11.", ".1.3.6.1.2.1.10.94.1.1.11.1.16.",
      ".1.3.6.1.2.1.10.94.1.1.11.1.21.", ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.1.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.3.", ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.5.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.7.", ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.2.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.4.", ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.6.",
      ".1.3.6.1.4.1.3646.1300.8.1.2.14.1.8."
  };

  JPanel jPanel1 = new JPanel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JComboBox portCbx = new JComboBox();
  JButton refreshBtn = new JButton();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
  Border border2 = new TitledBorder(border1,"ATUC",0,0,new Font("SansSerif", 0, 12));
  Border border3 = BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
  Border border4 = new TitledBorder(border3,"ATUR",0,0,new Font("SansSerif", 0, 12));
  Border border5 = BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  Border border6 = BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  Border border7 = BorderFactory.createEtchedBorder(0,Color.white,new Color(165, 163, 151));
  XYLayout xYLayout1 = new XYLayout();
  GridLayout gridLayout2 = new GridLayout();
  GridLayout gridLayout3 = new GridLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  XYLayout xYLayout2 = new XYLayout();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JTextField atucValidTF = new JTextField();
  JTextField atucInvalidTF = new JTextField();
  JTextField aturValidTF = new JTextField();
  JTextField aturInvalidTF = new JTextField();
  JLabel jLabel6 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JTextField jTextField6 = new JTextField();
  Border border8 = BorderFactory.createEmptyBorder();
  JLabel jLabel7 = new JLabel();
    
  /**
   * Four columns. Each group of four result values is written to columns 0–3 in order, so the
   * first value of a group lands under "Performance Data".
   */
  String [] columnName = {"Performance Data","Current 15 Min","Current 1 Day","Previous 1 Day"};
  
  /**
   * The eight labels serve as the ATUC row header and also set the row count of atucdm. Row r here
   * matches query type r+1.
   */
  ListModel atuclm =  new AbstractListModel() {
    String headers[] = {
        "Time Elapsed (sec)","Received Blocks","Transmitted Blocks","Corrected Blocks",
            "Uncorrected Blocks","NCD Count","OCD Count","HEC Count"
    };
    public int getSize(){ return headers.length; }
    public Object getElementAt(int index) { return headers[index]; }    
  };
 
  /**
   * Seven labels for the ATUR rows. Row r matches query type r+21.
   */
  ListModel aturlm =  new AbstractListModel() {
    String headers[] = {
        "Time Elapsed (sec)","Received Blocks","Transmitted Blocks","Corrected Blocks",
            "Uncorrected Blocks","NCD Count","OCD Count"
    };
    public int getSize(){  return headers.length; }
    public Object getElementAt(int index) { return headers[index];    }    
  };  
  
  /**
   * Row counts come from the list models, so each table has exactly one row per header label: 8
   * for ATUC and 7 for ATUR.
   */
  DefaultTableModel atucdm = new DefaultTableModel(columnName,atuclm.getSize()); 
  DefaultTableModel aturdm = new DefaultTableModel(columnName,aturlm.getSize());   
         
  JScrollPane jScrollPane1 = null;
  JScrollPane jScrollPane2 = null; 
  JTable atucTable = null;
  JTable aturTable = null; 
  JSplitPane jSplitPane1 = new JSplitPane();
  JTextField modeTF = new JTextField();
  JLabel jLabel4 = new JLabel();
  
  public PortChannelPfmc() 
  {
    try
    {
      jbInit();
    }catch (Exception e){e.printStackTrace();}
  }
  
  public PortChannelPfmc(Applet applet) 
  {
    this.applet = applet;
    try
    {
      jbInit();
    }catch (Exception e){e.printStackTrace();}
  }
  
  /**
   * Builds the layout. The top bar holds the port selector and mode field, a split pane holds the
   * ATUC panel above the ATUR panel, and the bottom bar holds Refresh.
   */
  private void jbInit() throws Exception 
  {
    // screenInit must run first. It creates jScrollPane1 and jScrollPane2, which are still null
    // until then and are added to jPanel7 and jPanel9 further down.
    screenInit();
    this.setLayout(borderLayout1);
    this.setPreferredSize(new Dimension(800,460));
    jLabel1.setText("Port: ");
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new ADSLChannelPerf2_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new ADSLChannelPerf2_Screen_refreshBtn_actionAdapter(this));
    jPanel4.setBorder(border2);
    jPanel4.setLayout(borderLayout2);
    jPanel5.setBorder(border4);
    jPanel5.setLayout(borderLayout3);
    jPanel6.setBorder(border6);
    jPanel6.setLayout(gridBagLayout1);
    jPanel8.setBorder(border7);
    jPanel8.setLayout(gridBagLayout2);
    jPanel1.setLayout(xYLayout1);
    jPanel7.setLayout(gridLayout2);
    jPanel9.setLayout(gridLayout3);
    jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel2.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel3.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel6.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel7.setFont(new java.awt.Font("SansSerif", 0, 12));
    portCbx.setFont(new java.awt.Font("SansSerif", 0, 12));
    atucValidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    atucInvalidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    aturValidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    aturInvalidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    aturInvalidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel2.setText("Valid Intervals: ");
    jLabel3.setText("Valid Intervals: ");
    jLabel6.setText("Invalid Intervals: ");
    jTextField6.setBorder(border8);
    jLabel7.setText("Invalid Intervals: ");
    atucValidTF.setEditable(false);
    atucInvalidTF.setEditable(false);
    aturValidTF.setEditable(false);
    aturInvalidTF.setEditable(false);
    jLabel4.setText("Interface:  ");
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn);
    jPanel5.add(jPanel8, BorderLayout.NORTH);
    jPanel1.add(jLabel1, new XYConstraints(18, 5, -1, -1));
    jSplitPane1.add(jPanel5, JSplitPane.BOTTOM);
    jPanel8.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 4, 10, 4), 0, 0));
    jPanel8.add(aturValidTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 1, 10, 4), 0, 0));
    jPanel8.add(aturInvalidTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 1, 10, 4), 0, 0));
    jPanel8.add(jLabel7, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 4, 10, 4), 0, 0));
    jPanel5.add(jPanel9, BorderLayout.CENTER);
    jPanel9.add(jScrollPane2);
    jPanel4.add(jPanel7, BorderLayout.CENTER);
    jPanel7.add(jScrollPane1);
    jPanel4.add(jPanel6, BorderLayout.NORTH);
    jSplitPane1.add(jPanel4, JSplitPane.TOP);
    // Places the divider 430 pixels from the top of the split pane, inside the 460-pixel preferred
    // height, so most of the space goes to the ATUC panel.
    jSplitPane1.setDividerLocation(430);
    this.add(jSplitPane1, BorderLayout.CENTER);
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(modeTF, new XYConstraints(226, 1, 96, -1));
    jPanel1.add(portCbx, new XYConstraints(54, 1, 95, -1));
    jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 4, 10, 4), 0, 0));
    jPanel6.add(atucValidTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 1, 10, 4), 0, 0));
    jPanel6.add(atucInvalidTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 1, 10, 4), 0, 0));
    jPanel6.add(jLabel6, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 4, 10, 4), 0, 0));
    jPanel1.add(jLabel4, new XYConstraints(173, 4, -1, 18));      
    // Runs last, after every component has been added. It sets fonts across the whole tree and
    // installs renderers on the table columns that already exist.
    ParameterInit();        
  } 
  
  /**
   * Each table gets a JList row header whose fixed cell height equals the table's 22-pixel row
   * height, so the labels stay lined up with the rows as they scroll.
   */
  private void screenInit(){  
    atucTable = new JTable(atucdm);
    aturTable = new JTable(aturdm);
    atucTable.setRowHeight(22);                            
    aturTable.setRowHeight(22);  
    // Disabling the tables stops the user from selecting or editing cells; values are written only
    // through setValueAt.
    atucTable.setEnabled(false);
    aturTable.setEnabled(false);     
       
    JList atucRowHeaderList = new JList(atuclm);
    atucRowHeaderList.setFixedCellHeight(atucTable.getRowHeight());
    atucRowHeaderList.setCellRenderer(new RowHeaderRenderer(this,atucTable));
    atucRowHeaderList.setBackground(new Color(205, 205, 205));

    JList aturRowHeaderList = new JList(aturlm);
    aturRowHeaderList.setFixedCellHeight(aturTable.getRowHeight());
    aturRowHeaderList.setCellRenderer(new RowHeaderRenderer(this,aturTable));
    aturRowHeaderList.setBackground(new Color(205, 205, 205));
 
    jScrollPane1 = new JScrollPane(atucTable);
    jScrollPane1.setWheelScrollingEnabled(true);
    jScrollPane1.setRowHeaderView(atucRowHeaderList);
    
    jScrollPane2 = new JScrollPane(aturTable);
    jScrollPane2.setWheelScrollingEnabled(true);
    jScrollPane2.setRowHeaderView(aturRowHeaderList);
  }
  
  /**
   * Creates the SNMP helpers that depend on the applet, which may be null when the panel runs
   * standalone, and registers QueryAdapter to receive the results of queryValues.
   */
  private void ParameterInit() 
  {          
    snmpUtil = new SNMPUtil(applet); 
    query = new AskeyDataQuery(applet);
    query.addQueryListener(new QueryAdapter(this)); 
        
    UIUtil.setAllComponentFont(this); 
    // Combo index i shows "Port i+1". Every caller therefore turns the selected index back into a
    // 1-based line port by adding one.
    for(int i=0;i<48;i++){
    	portCbx.addItem("Port "+(i+1));
    }
    
    // The listener is added only after the 48 items are in place, so filling the combo box does
    // not start any queries. A later selection, including the one made in customInit, runs the
    // same sequence as Refresh.
    portCbx.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent evt){
    	setBusyCursor();
      	clearScreen();
      	//verify the line status
      	int lineType = getLineType();      	
      	// getLineType returns -1 only on failure. It has then already restored the cursor and
      	// re-enabled Refresh, so nothing else needs to happen here.
      	if(lineType!=-1){
      		refreshBtn.setEnabled(false);
      		setQueryOIDs();
      		query.queryValues();
      	}
      }
    });
    modeTF.setEditable(false);    
    for(int i=0;i<atucTable.getColumnCount();i++)
      atucTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    for(int i=0;i<aturTable.getColumnCount();i++)
      aturTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
  }  
    
  /**
   * Blanks both field pairs and every table cell, column 0 included. If a result group fails or
   * never arrives, no values from the previously shown port remain on screen.
   */
  private void clearScreen(){
  	
  	atucValidTF.setText("");
  	atucInvalidTF.setText("");
  	aturValidTF.setText("");
  	aturInvalidTF.setText("");
    
  	for(int i=0;i<atucTable.getColumnCount();i++)
    	for(int j=0;j<atucTable.getRowCount();j++){
      	atucTable.setValueAt("",j,i);
    }
    atucTable.revalidate();

    for(int i=0;i<aturTable.getColumnCount();i++)
    	for(int j=0;j<aturTable.getRowCount();j++){
      	aturTable.setValueAt("",j,i);
    	}
    aturTable.revalidate();
  }
  	
  /**
   * Get the interface index of a channel from the line port
   * @param linePort the line port number
   * @param channel 0 for the interleaved channel, 1 for the fast channel
   * @return the interface index of the channel
   */
   private int getInterfaceIndex(int linePort,int channel){
    // The interleaved or fast index depends on deviceType as well as the port. The same port can
    // therefore map to different indexes on different device types.
    int ifIndex = channel==0?AMAIndexUtil.getDsliIfIndexByLinePortIndex(linePort,deviceType)
          :AMAIndexUtil.getDslfIfIndexByLinePortIndex(linePort,deviceType); 
  	return ifIndex;
  }
  
  /**
   * Returns -1 only when the synchronous query returns null; every other path returns the raw
   * type. Only 2 (Fast) and 3 (Interleaved) set a mode text in modeTF; other values clear it.
   * Casting to SnmpInt throws if the device returns another type.
   */
  private int getLineType(){
  	int type = 0;
    // Combo index 0 gives line port 1. The profile index derived from it is appended to the OID
    // prefix below.
    String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(portCbx.getSelectedIndex()+1,deviceType);      
    String oid = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3."+profileIndex;
    // The value is read straight from the return value. By contrast, results of the later
    // queryValues call arrive asynchronously through QueryAdapter.
    SnmpVar var = query.queryValuesSynch(oid);
    if(var==null){
      setNormalCursor();
      refreshBtn.setEnabled(true);
      // Shows the timeout status in the window that contains the panel. "Failed" in modeTF makes
      // setQueryOIDs fall back to channel 0, though it is not reached on this path.
      SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),"QUERY Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
      modeTF.setText("Failed");
      return -1;
    }else type = ((SnmpInt)var).intValue();
    if(type==2) modeTF.setText("Fast");
    else if(type==3) modeTF.setText("Interleaved");
    else modeTF.setText("");
    return type;    
  }

  /**
   * Relies on getLineType having just written modeTF. Only the text "Fast" selects channel 1;
   * "Interleaved", an empty text, or "Failed" all use channel 0.
   */
  private void setQueryOIDs(){ 
    query.resetOIDs();
    int linePort = portCbx.getSelectedIndex()+1; 
    int channel = 0;
    if(modeTF.getText().equals("Fast")) channel = 1;
    // Example: Port 5 in Fast mode gives linePort 5 and channel 1. The fast interface index for
    // port 5 is then appended to every prefix.
    int ifindex = getInterfaceIndex(linePort,channel);
           
    /* Set up oids */
    Vector v = new Vector();
    for(int i=0;i<2;i++){
      v.add(atucOidList[i]+ifindex);
    }
    query.addOIDList(v,0);
    // 34 / 4 gives 8 iterations. For example, i = 7 reads entries 30–33 and tags them type 8,
    // which fills ATUC row 7.
    for(int i=0;i<atucOidList.length/4;i++){
      v = new Vector();
      for(int j=0;j<4;j++){
        v.add(atucOidList[i*4+2+j]+ifindex);
      }
      query.addOIDList(v,i+1);
    }
    
    v = new Vector();
    for(int i=0;i<2;i++){
      v.add(aturOidList[i]+ifindex);
    }
    // Types 9–19 are never registered; the ATUR tags start at 20, and setQueryResultSet treats
    // anything below 20 as ATUC.
    query.addOIDList(v,20);
    v = new Vector();
    for(int i=2;i<5;i++){
      v.add(aturOidList[i]+ifindex);
    }
    // This is the only three-value group. setQueryResultSet recognises it by its length and shifts
    // it one column to the right.
    query.addOIDList(v,21);
    // 29 / 4 − 1 gives 6 iterations. The final one, i = 5, reads entries 25–28 as type 27, which
    // is the type that re-enables Refresh.
    for(int i=0;i<aturOidList.length/4-1;i++){
      v = new Vector();
      for(int j=0;j<4;j++){
        v.add(aturOidList[i*4+5+j]+ifindex);
      }
      query.addOIDList(v,i+22);
    }
  }

  /*****************************************************************************
   *
   *  Interfaces for use methods and tests
   *
   ****************************************************************************/  
  public String getParameter(String key){  
     // Lookup order is: a value in the ParameterObject first, then the applet parameter when an
     // applet was supplied, then Utility.getParameter.
     if(po!=null&&po.getParameter(key)!=null) return (String)po.getParameter(key);
     String param = null;
     if(applet!=null) 
        param = applet.getParameter(key);
     else
        param = (String)Utility.getParameter(key); 
     // Fixed fallbacks for a handful of keys let the panel run standalone from main. Any other key
     // still returns null.
     if(param==null){ //For test or debug
        if(key.equals("HOST"))  param = "localhost"; 
        if(key.equals("MS_HOST"))  param = "localhost";
        if(key.equals("MS_MODE"))  param = "3";  
        if(key.equals("PORT"))  param = "161"; 
        if(key.equals("MS_PORT"))  param = "9001";   
        if(key.equals("CLIENT_CLASS_NAME"))  param = "com.adventnet.management.transport.TcpClientTransportImpl"; 
        if(key.equals("CLIENT_SERVER"))  param = "TCP";                  
        if(key.equals("URLPREFIX"))  param = "./projects/MiniDslamChassis/xml";                  
        if(key.equals("DEVICE_TYPE"))  param = String.valueOf(5);   
                              
     }
     return param;
  }  
    
  /**
   * Standalone test entry. It opens the panel in a frame with debug output on, after
   * SNMPUtil.initForTest has prepared it.
   */
  public static void main(String[] args) 
  {
    PortChannelPfmc appPanel = new PortChannelPfmc();
    appPanel.setDebug(true);
    SNMPUtil.initForTest(appPanel);
    JFrame jFrame1 = new JFrame();
    jFrame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jFrame1.getContentPane().add(appPanel, BorderLayout.CENTER);
    jFrame1.pack();
    jFrame1.setVisible(true);          
  }

  /**
   * Same sequence as the port selector's listener. setBusyCursor also disables Refresh, so the
   * button stays off while the line type is being read.
   */
  public void refreshBtn_actionPerformed(ActionEvent e){
    setBusyCursor();
    clearScreen();           
    int lineType = getLineType();
    if(lineType!=-1){
    	refreshBtn.setEnabled(false);
    	setQueryOIDs();
    	query.queryValues();
    }
  } 
  
   /*****************************************************************************
    *
    *  Interfaces implemented from CustomInterface 
    *
    ****************************************************************************/                           
   public void setProperties(Properties props) {
      // Copies the given properties into the shared ParameterObject unless destroy has already
      // cleared it.
      if(po!=null) po.setParameters(props);      
   } 
           
   public void customInit(java.applet.Applet applet) {
      // Hands the shared ParameterObject to both SNMP helpers. setParameterObject, if it is used,
      // therefore has to run before this call for them to see the replacement.
      snmpUtil.setParameterObject(po);
      query.setParameterObject(po);              
      refreshBtn.setEnabled(false);    
      
      // Integer.parseInt throws NumberFormatException if DEVICE_TYPE resolves to null or to
      // non-numeric text. deviceType must be set before the port selection below triggers any
      // index lookups.
      deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
      int portIndex = 1;
      if(po.getParameter("PortIndex")!=null)
      	portIndex = Integer.parseInt((String)po.getParameter("PortIndex"))-AMAIndexUtil.getMinDslIfIndex(deviceType)+1;
      // Selecting the port fires the combo box listener, and that starts the line-type query and
      // the full result query for this port.
      portCbx.setSelectedIndex(portIndex-1);
      		
   }

   public void destroy() {
      // Detaches this panel from the ParameterObject and drops the reference. getParameter and
      // setProperties check for null, so they keep working afterwards.
      if(po!=null){
         po.removeParameterChangeListener(this);
         po = null;
      }
      if(query!=null){
      }         
      if(snmpUtil!=null){
      }
   } 

   /*****************************************************************************
    *  Interfaces implemented from PropertyChangeListener
    *
    **************************************************************************/     
   public void propertyChange(PropertyChangeEvent propertychangeevent){
      // The new value must be a Boolean, or the cast throws ClassCastException. True re-runs
      // customInit, whose applet argument is unused; false only disables Refresh.
      if(((Boolean)propertychangeevent.getNewValue()).booleanValue()){  
         customInit(null);
      }else{
         refreshBtn.setEnabled(false);
      }
   }
  
   /*****************************************************************************
    *
    *  Interfaces implemented from ParameterChangeListener
    *
    **************************************************************************/            
   public void parameterChanged(ParameterObject parameterobject){ }
    
   /**
    * Called from setParameterObject so that the newly supplied object notifies this panel; destroy
    * removes the registration.
    */
   private void initializeParameters(){
      if(po!=null) po.addParameterChangeListener(this);
   }
  
   public void setDebug(boolean debug) {
      // query is created in ParameterInit during construction, so this works only after a
      // constructor's jbInit has completed.
      query.setDebug(debug);
      isDebug = debug;
   }

   /**
    * A non-static inner class, so it writes directly to the enclosing panel's fields and tables.
    */
   class QueryAdapter extends AskeyQueryAdapter
   {
      PortChannelPfmc adaptee = null;
      
      public QueryAdapter(PortChannelPfmc adoptee){
         this.adaptee = adoptee;
      }

      /**
       * Handles one result group per call. A null array means the query failed; otherwise
       * queryType selects the target: 0 and 20 are interval pairs, 1–8 are ATUC rows, and 21–27
       * are ATUR rows.
       */
      public void setQueryResultSet(SnmpVar[] snmpVar,int queryType) {
        // Refresh is switched off again on every result. Only type 27 or a failure turns it back
        // on, so the button stays disabled while groups keep arriving.
        refreshBtn.setEnabled(false);   
        if(snmpVar!=null){
          int value=0;
          if(queryType<20){
            // The two interval counts are cast straight to SnmpInt; any other value type makes
            // this throw.
            if(queryType==0){
            	value = ((SnmpInt)snmpVar[0]).intValue();
              atucValidTF.setText(String.valueOf(value));
            	value = ((SnmpInt)snmpVar[1]).intValue();
              atucInvalidTF.setText(String.valueOf(value));
            }else{
              for(int i=0;i<snmpVar.length;i++){
                if(snmpVar[i] instanceof SnmpInt) value = ((SnmpInt)snmpVar[i]).intValue();
                else if(snmpVar[i] instanceof SnmpUnsignedInt) value = (int)((SnmpUnsignedInt)snmpVar[i]).longValue();
                // Example: type 3 writes its four values into row 2, "Corrected Blocks", in
                // columns 0–3.
                atucTable.setValueAt(String.valueOf(value),queryType-1,i);
              }  
            }
          }else{
            if(queryType==20){
            	value = ((SnmpInt)snmpVar[0]).intValue();
              aturValidTF.setText(String.valueOf(value));
              value = ((SnmpInt)snmpVar[1]).intValue();
              aturInvalidTF.setText(String.valueOf(value));
            }else{
              for(int i=0;i<snmpVar.length;i++){
                // Only the type-21 group has three values. It fills row 0, "Time Elapsed (sec)",
                // in columns 1–3 and puts "--" in column 0.
                if(snmpVar.length==3){
                  aturTable.setValueAt("--",0,0);
                  if(snmpVar[i] instanceof SnmpInt) value = ((SnmpInt)snmpVar[i]).intValue();
                  else if(snmpVar[i] instanceof SnmpUnsignedInt) value = (int)((SnmpUnsignedInt)snmpVar[i]).longValue();
                  aturTable.setValueAt(String.valueOf(value),queryType-21,i+1);
                }else{
                  if(snmpVar[i] instanceof SnmpInt) value = ((SnmpInt)snmpVar[i]).intValue();
                  else if(snmpVar[i] instanceof SnmpUnsignedInt) value = (int)((SnmpUnsignedInt)snmpVar[i]).longValue();
                  // Groups of four, types 22–27, fill rows 1–6. For example, type 24 fills row 3,
                  // "Corrected Blocks".
                  aturTable.setValueAt(String.valueOf(value),queryType-21,i);
                } 
              }
            } 
          }
          // The normal cursor comes back as soon as the first group arrives, even though later
          // groups may still be pending.
          setNormalCursor(); 
          // the last ATUR result set completes the refresh
          if(queryType==27)
          	refreshBtn.setEnabled(true);
        }else{
          refreshBtn.setEnabled(true);  
          setNormalCursor();
          // Error code 22 gets the same timeout message that getLineType shows; any other code
          // shows the query's own error text.
          if(query.getErrorCode()==22){
            SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),"QUERY Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
          }else SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),query.getErrorString());
          // Stops the remaining groups after the first failure, so no further results arrive to
          // overwrite the status shown here.
          query.breakQuery();
        }
      }        
   }
    
    
    /**
     * One label instance is reused for every row because the method returns itself. Its border,
     * colours and font come from the table header, so the list looks like a vertical header.
     */
    static class RowHeaderRenderer extends JLabel implements ListCellRenderer {
    	private final PortChannelPfmc pfmc;
    	RowHeaderRenderer(PortChannelPfmc pfmc, JTable table) {
    		this.pfmc = pfmc;
    		JTableHeader header = table.getTableHeader();
    		setOpaque(true);
    		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    		setHorizontalAlignment(CENTER);
    		setForeground(header.getForeground());
    		setBackground(header.getBackground());
    		setFont(header.getFont());
    	}

    	public Component getListCellRendererComponent(JList list, Object value,
    			int index, boolean isSelected, boolean cellHasFocus) {
    		// A null list value renders as empty text rather than the string "null".
    		setText((value == null) ? "" : value.toString());
    		return this;
    	}
    }

  	/**
  	 * Replaces the default ParameterObject and registers this panel as its listener.
  	 */
  	public void setParameterObject(ParameterObject po){
  	  this.po = po;
  	  this.initializeParameters();
  	}  	

 	public void refreshBtn_keyPressed(KeyEvent e){
  	  // Enter triggers a refresh only while Refresh has focus and is enabled. This means a key
  	  // press cannot start a second query while one is in progress.
  	  if(e.getKeyCode()==KeyEvent.VK_ENTER){
  	    if(refreshBtn.hasFocus()&&refreshBtn.isEnabled()) this.refreshBtn_actionPerformed(null);    
  	  }  
 	}  	

  private void setBusyCursor(){
    // Disabling Refresh here keeps it off across the synchronous line-type query. getLineType
    // turns it back on if that query fails.
    refreshBtn.setEnabled(false);
    setCursor(UIUtil.getBusyCursor());
  }

  private void setNormalCursor(){
    // Restores only the cursor; re-enabling Refresh is left to the callers.
    setCursor(UIUtil.getNormalCursor());
  }  	 
     
}
