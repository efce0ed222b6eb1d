/*
 * Builds a Swing panel that shows SNMP counter values for one slot and port in two tables: an ATUC
 * table of 14 rows and an ATUR table of 10 rows, each with Current 15 Min, Current 1 Day and
 * Previous 1 Day columns. Construction lays out the widgets, then ParameterInit creates the SNMP
 * helper and the query and fills the slot (1-4) and port (1-48) combo boxes. The host then
 * supplies parameters and calls customInit, which picks the first slot and port and attaches the
 * combo listeners. Refresh, or a user's slot or port change, clears the screen, builds one OID per
 * entry of atucOidList suffixed with the port's ifIndex, and starts the query. QueryAdapter then
 * reads the returned values by position into the text fields and tables and re-enables Refresh.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

/**
 *
 * <p>Title: PortDSLCurrentPM2_Screen.java</p>
 * <p>Description: IPDSLAM PortDSL Current PM Screen</p>
 *
 */

public class PortDSLCurrentPM2_Screen extends JPanel implements CustomInterface, 
    ParameterChangeListener, PropertyChangeListener
{
  //Debug
  private boolean isDebug = false;
  /**
   * Set on the first customInit so the combo listeners are attached only once. customInit can run
   * again through propertyChange, and without this flag each run would add another pair of
   * listeners and fire duplicate queries on every selection.
   */
  private boolean registered = false;
  /**
   * True only while customInit sets the slot itself. The slot listener returns early while it is
   * set, which leaves the first query to the port selection that follows.
   */
  private boolean selectingSlot = false;
  //Parameter Object
  private ParameterObject po = new ParameterObject();
  //-------------------------------------------------------------------------
  //Util Object
  private SNMPUtil IPDSLAMUtil = null;
  //Query Object
  private AskeyDataQuery query = null;
  //Applet Object
  private Applet applet = null;
  private final static int ATUC = 1;
  private final static int ATUR = 2;  
  /**
   * 1-based slot and port numbers set by customInit; later queries read the combo selections, not
   * these fields.
   */
  int cardIndex ;
  int portIndex;
  /**
   * OIDs for both the ATUC and the ATUR side, in the exact order QueryAdapter reads the results.
   * The first 43 fill the ATUC side (2 interval fields, then 14, 14 and 13 table cells) and the
   * last 31 fill the ATUR side (2, then 10, 10 and 9), 74 in all. Adding, removing or reordering
   * an entry shifts every later value into the wrong cell.
   */
  private String atucOidList[] = {
	      ".1.3.6.1.2.1.10.94.1.1.6.1.7",
	      ".1.3.6.1.2.1.10.94.1.1.6.1.8",
	      ".1.3.6.1.2.1.10.94.1.1.6.1.9",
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
          ".1.3.6.1.2.1.10.94.1.1.6.1.16",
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
  	      ".1.3.6.1.2.1.10.94.1.1.7.1.5",
  	      ".1.3.6.1.2.1.10.94.1.1.7.1.6",
  	      ".1.3.6.1.2.1.10.94.1.1.7.1.7",
  	      ".1.3.6.1.2.1.10.94.1.1.7.1.9",
  	      ".1.3.6.1.2.1.10.94.1.1.7.1.11",
  	      ".1.3.6.1.2.1.10.94.3.1.20.1.3",
  	      ".1.3.6.1.2.1.10.94.3.1.20.1.4",
  	      ".1.3.6.1.4.1.3646.1300.100.2.1.11.1.1",
		  ".1.3.6.1.2.1.10.94.1.1.11.1.8",
		  ".1.3.6.1.2.1.10.94.1.1.11.1.9",
		  ".1.3.6.1.2.1.10.94.1.1.11.1.10",
		  ".1.3.6.1.2.1.10.94.1.1.11.1.11",
		  ".1.3.6.1.2.1.10.94.1.1.7.1.12",
		  ".1.3.6.1.2.1.10.94.1.1.7.1.14",
		  ".1.3.6.1.2.1.10.94.1.1.7.1.16",
		  ".1.3.6.1.2.1.10.94.3.1.20.1.5",
		  ".1.3.6.1.2.1.10.94.3.1.20.1.6",
		  ".1.3.6.1.4.1.3646.1300.100.2.1.11.1.2",
		  ".1.3.6.1.2.1.10.94.1.1.11.1.13",
		  ".1.3.6.1.2.1.10.94.1.1.11.1.14",
		  ".1.3.6.1.2.1.10.94.1.1.11.1.15",
		  ".1.3.6.1.2.1.10.94.1.1.11.1.16",
		  ".1.3.6.1.2.1.10.94.1.1.7.1.19",
		  ".1.3.6.1.2.1.10.94.1.1.7.1.21",
		  ".1.3.6.1.2.1.10.94.3.1.20.1.7",
		  ".1.3.6.1.2.1.10.94.3.1.20.1.8",
		  ".1.3.6.1.4.1.3646.1300.100.2.1.11.1.3",
		  ".1.3.6.1.2.1.10.94.1.1.11.1.18",
		  ".1.3.6.1.2.1.10.94.1.1.11.1.19",
		  ".1.3.6.1.2.1.10.94.1.1.11.1.20",
		  ".1.3.6.1.2.1.10.94.1.1.11.1.21",
          };	
  //-------------------------------------------------------------------------
  //GUI Parameters
  JPanel jPanel1 = new JPanel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JComboBox portCbx = new JComboBox();
  JButton refreshBtn = new JButton();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,java.awt.Color.white,new Color(165, 163, 151));
  Border border2 = new TitledBorder(border1,"ATUC", 
      TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION, 
          new Font("SansSerif", Font.PLAIN, 12));
  Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,java.awt.Color.white,new Color(165, 163, 151));
  Border border4 = new TitledBorder(border3,"ATUR", 
      TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION, 
          new Font("SansSerif", Font.PLAIN, 12));
  Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,java.awt.Color.white,new Color(165, 163, 151));
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,java.awt.Color.white,new Color(165, 163, 151));
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,java.awt.Color.white,new Color(165, 163, 151));
  XYLayout xYLayout1 = new XYLayout();
  GridLayout gridLayout2 = new GridLayout();
  GridLayout gridLayout3 = new GridLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  XYLayout xYLayout2 = new XYLayout();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JTextField atucValidTF = new JTextField();
  JTextField aturValidTF = new JTextField();
  JLabel jLabel6 = new JLabel();
  JTextField atucInvalidTF = new JTextField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JTextField jTextField6 = new JTextField();
  Border border8 = BorderFactory.createEmptyBorder();
  JLabel jLabel7 = new JLabel();
  JTextField aturInvalidTF = new JTextField();
  /**
   * QueryAdapter writes columns 0, 1 and 2 by number, so this order must match. The third column's
   * first row is set to N/A on every successful result.
   */
  String[] columnName = {"Current 15 Min", "Current 1 Day", "Previous 1 Day"};
  /**
   * These list models must be created before the two table models below. Java runs field
   * initializers in textual order, and the table models take their row counts (14 and 10) from
   * getSize.
   */
  ListModel atuclm = new AtucHeaderListModel(this);
  ListModel aturlm = new AturHeaderListModel(this);
  DefaultTableModel atucdm = new DefaultTableModel(columnName, atuclm.getSize());
  DefaultTableModel aturdm = new DefaultTableModel(columnName, aturlm.getSize());
  /**
   * The tables and scroll panes are created in screenInit, so they stay null until jbInit calls
   * it.
   */
  JScrollPane jScrollPane1 = null;
  JScrollPane jScrollPane2 = null;
  JTable atucTable = null;
  JTable aturTable = null;
  JSplitPane jSplitPane1 = new JSplitPane();
  JLabel jLabel4 = new JLabel();
  JComboBox slotCbx = new JComboBox();
  //-------------------------------------------------------------------------

  /* Custom panel needs a default constructor */

  public PortDSLCurrentPM2_Screen()
  {
    // Any exception while building the screen is printed and swallowed, so the constructor still
    // returns a partly built panel.
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Keeps the applet so ParameterInit can hand it to SNMPUtil and AskeyDataQuery; the no-argument
   * constructor leaves it null.
   */
  public PortDSLCurrentPM2_Screen(Applet applet) {
    //Init applet
	    this.applet = applet;
	    try {
	      jbInit();
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
  }

  private void jbInit() throws Exception {
    // screenInit must run first. It creates the two tables and scroll panes that are added to
    // panels and given renderers below, and those would otherwise still be null here.
    screenInit();
    //GUI
    this.setLayout(borderLayout1);
    this.setPreferredSize(new Dimension(800, 460));
    jLabel1.setText("Port: ");
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new PortDSLCurrentPM2_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new ADSLPerf_Screen_refreshBtn_actionAdapter(this));
    jPanel4.setBorder(border2);
    jPanel4.setLayout(borderLayout2);
    jPanel5.setBorder(border4);
    jPanel5.setPreferredSize(new Dimension(366, 324));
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
    atucValidTF.setMinimumSize(new Dimension(150, 24));
    atucValidTF.setPreferredSize(new Dimension(150, 24));
    atucInvalidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    atucInvalidTF.setMaximumSize(new Dimension(2147483647, 2147483647));
    atucInvalidTF.setMinimumSize(new Dimension(150, 24));
    atucInvalidTF.setPreferredSize(new Dimension(150, 24));
    aturValidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    aturValidTF.setMinimumSize(new Dimension(150, 24));
    aturValidTF.setPreferredSize(new Dimension(150, 24));
    aturInvalidTF.setFont(new java.awt.Font("SansSerif", 0, 12));
    aturInvalidTF.setMinimumSize(new Dimension(150, 24));
    aturInvalidTF.setPreferredSize(new Dimension(150, 24));
    refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel2.setText("Valid Interval: ");
    jLabel3.setText("Valid Interval: ");
    jLabel6.setToolTipText("");
    jLabel6.setText("Invalid Interval: ");
    jTextField6.setBorder(border8);
    jLabel7.setText("Invalid Interval: ");
    atucValidTF.setEditable(false);
    atucInvalidTF.setEditable(false);
    aturValidTF.setEditable(false);
    aturValidTF.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
          aturValidTF_actionPerformed(e);
      }
    });
    aturInvalidTF.setEditable(false);
    jLabel4.setText("Slot: ");
    borderLayout1.setVgap(5);
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn);
    jPanel5.add(jPanel8,  BorderLayout.NORTH);
    jPanel6.add(jLabel2,            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
    jPanel6.add(jLabel6,            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
    jPanel6.add(atucValidTF,      new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
    jPanel6.add(atucInvalidTF,      new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
    // The ATUR panel takes the bottom of the split pane and the ATUC panel, added further down,
    // takes the top.
    jSplitPane1.add(jPanel5, JSplitPane.BOTTOM);
    jPanel8.add(jLabel3,               new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
    jPanel8.add(aturValidTF,                  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
    jPanel8.add(jLabel7,            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
    jPanel8.add(aturInvalidTF,      new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
    jPanel5.add(jPanel9,  BorderLayout.CENTER);
    jPanel9.add(jScrollPane2);
    jPanel4.add(jPanel7,  BorderLayout.CENTER);
    jPanel7.add(jScrollPane1);
    jPanel4.add(jPanel6,  BorderLayout.NORTH);
    jSplitPane1.add(jPanel4, JSplitPane.TOP);
    jSplitPane1.setDividerLocation(430);
    this.add(jSplitPane1,  BorderLayout.CENTER);
    this.add(jPanel1,  BorderLayout.NORTH);
    jPanel1.add(portCbx, new XYConstraints(201, 3, 95, -1));
    jPanel1.add(jLabel1, new XYConstraints(166, 6, -1, -1));
    jPanel1.add(slotCbx, new XYConstraints(47, 2, 96, -1));
    jPanel1.add(jLabel4, new XYConstraints(8, 5, -1, -1));
    // Each of the three columns in both tables gets its own MultiColorTableCellRenderer instance.
    for (int i = 0; i < atucTable.getColumnCount(); i++)
    {
        atucTable.getColumnModel().getColumn(i)
            .setCellRenderer(new MultiColorTableCellRenderer());
    }
    for (int i = 0; i < aturTable.getColumnCount(); i++)
    {
        aturTable.getColumnModel().getColumn(i)
            .setCellRenderer(new MultiColorTableCellRenderer());
    }
	// Everything is set - Now set the parameters
	ParameterInit();
  }
  
  /**
   * Builds both tables on their models and wraps each in a scroll pane whose row header is a JList
   * over the matching header list model.
   */
  private void screenInit()
  {
	atucTable = new JTable(atucdm); 
	aturTable = new JTable(aturdm);
    // Row height 22 is copied into each row header's fixed cell height below, so label i lines up
    // with table row i. Changing one without the other misaligns them.
    atucTable.setRowHeight(22);
    aturTable.setRowHeight(22);
    // Disabled tables accept no editing or selection, so cells change only through the setValueAt
    // calls in this class.
    atucTable.setEnabled(false);
    aturTable.setEnabled(false);
    JList rowHeader = new JList(atuclm);
    rowHeader.setFixedCellHeight(atucTable.getRowHeight());
    rowHeader.setCellRenderer(new RowHeaderRenderer(this,atucTable));
    rowHeader.setBackground(new Color(205,205,205));
    JList rowHeader1 = new JList(aturlm);
    rowHeader1.setFixedCellHeight(aturTable.getRowHeight());
    rowHeader1.setCellRenderer(new RowHeaderRenderer(this,aturTable));
    rowHeader1.setBackground(new Color(205,205,205));
    jScrollPane1 = new JScrollPane(atucTable);
    jScrollPane1.setWheelScrollingEnabled(true);
    jScrollPane1.setRowHeaderView(rowHeader);
    jScrollPane2 = new JScrollPane(aturTable);
    jScrollPane2.setWheelScrollingEnabled(true);
    jScrollPane2.setRowHeaderView(rowHeader1);
  }
  
  private void ParameterInit()
  {
    //Init IPDSLAMUtil
	  IPDSLAMUtil = new SNMPUtil(applet);
    //Init query
    query = new AskeyDataQuery(applet);
    // This listener receives every query result or failure through setQueryResultSet.
    query.addQueryListener(new QueryAdapter(this));
    
    //Set All Component Font
    UIUtil.setAllComponentFont(this);
    
    //Combobox Item
    for (int i = 0; i < 48; i++)
    {
    	// Ports are numbered 1 to 48 and slots 1 to 4, so combo index n holds item n+1. customInit
    	// relies on this when it selects index portIndex - 1 and cardIndex - 1.
    	portCbx.addItem(new Port(i+1));
    }
    for(int i = 0; i < 4; i++)
    {
      slotCbx.addItem(new Card(i+1));
    }
  }
  
  /**
   * Blanks both pairs of interval fields and every table cell before a new query. Cells the result
   * handler skips then show empty instead of the previous port's values.
   */
  private void clearScreen()
  {
	    atucValidTF.setText("");
	    atucInvalidTF.setText("");
	    aturValidTF.setText("");
	    aturInvalidTF.setText("");
	    for(int i = 0; i < atucTable.getColumnCount(); i++)
	    {
	      for(int j = 0; j < atucTable.getRowCount(); j++)
	      {
	        atucTable.setValueAt("", j, i);
	      }
	    }
	    atucTable.revalidate();
	    for(int i = 0; i < aturTable.getColumnCount(); i++)
	    {
	      for(int j = 0; j < aturTable.getRowCount(); j++)
	      {
	        aturTable.setValueAt("", j, i);
	      }
	    }
	    aturTable.revalidate();
  }
  
  private void setQueryOIDs()
  {
    //Reset query OID
	query.resetOIDs();
	//Vector for table view setting
	Card slot = (Card) slotCbx.getSelectedItem();
	Port port = (Port) portCbx.getSelectedItem();
	// The ifIndex is built from the fixed first argument "1" and the selected slot and port
	// indexes, then appended to every OID, so a base OID B is queried as B + "." + ifIndex.
	String ifIndex = IfIndex.SSPtoIfIndex("1", slot.getIndex() + "", port.getIndex() + "");
	Vector<String> v = new Vector<String>();
	for(int i = 0; i < atucOidList.length; i ++)
	{
		v.add(atucOidList[i] + "." + ifIndex);
	}
	// All 74 OIDs go out as one list, and QueryAdapter reads the returned values in this same
	// order.
	query.addOIDList(v, 1);
  }
  
  public static void main(String[] args) {
	// The constructor has already run ParameterInit, so setDebug can reach the query. customInit
	// is not called here, so no combo listeners are attached and no query starts.
	PortDSLCurrentPM2_Screen customPanel = new PortDSLCurrentPM2_Screen();
    customPanel.setDebug(true);
    SNMPUtil.initForTest(customPanel);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(customPanel, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
  }

  /**
   * Order matters: disable Refresh and show the busy cursor, blank the old values, rebuild the
   * OIDs for the current selection, then start the query. QueryAdapter restores the cursor and
   * Refresh when a result or failure arrives.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    clearScreen();
    setQueryOIDs();
    query.queryValues();
  }

  public void setProperties(Properties props) {
    // Does nothing once destroy has set po to null.
    if ( this.po != null ) {
      po.setParameters(props);
    }
  }

  /**
   * Needs the constructor to have run ParameterInit, because IPDSLAMUtil and query are used at
   * once. Refresh stays disabled until QueryAdapter handles a result.
   */
  public void customInit(Applet applet) {
    //Parameters init
    IPDSLAMUtil.setParameterObject( po );
    query.setParameterObject(po);

    refreshBtn.setEnabled(false);

    Object cardParam = po.getParameter("cardIndex");
    Object portParam = po.getParameter("portIndex");
    String CardInd = cardParam == null ? null : cardParam.toString();
    String PortInd = portParam == null ? null : portParam.toString();
    // A missing value defaults to 3 and a value of 0 becomes 1, the same for card and port. For
    // example, cardIndex "0" selects combo index 0, and no cardIndex selects index 2. A
    // non-numeric value makes parseInt throw NumberFormatException. A card outside 1 to 4, or a
    // port outside 1 to 48, makes setSelectedIndex throw IllegalArgumentException.
    if (CardInd == null )
    {
      cardIndex = 3;
    }
    else
    {
      cardIndex = Integer.parseInt(CardInd);
      if(cardIndex == 0)
      {
        cardIndex = 1;
      }
    }

    if (PortInd == null )
    {
      portIndex = 3;
    }
    else {
      portIndex = Integer.parseInt(PortInd);
      if(portIndex == 0)
      {
        portIndex = 1;
      }
    }
    // The slot is selected with its listener suppressed, so this does not start a query by
    // itself.
    selectingSlot = true;
    // The finally block clears the flag even if setSelectedIndex throws, so later slot changes
    // made by the user still run queries.
    try {
      slotCbx.setSelectedIndex(cardIndex - 1);
    }
    finally {
      selectingSlot = false;
    }
    // On the first call the slot listener is not yet attached when the slot is selected above. The
    // selectingSlot flag matters only on later calls, when the listener already exists.
    if (!registered) {
    registered = true;
    slotCbx.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (selectingSlot) {
          return;
        }
        setBusyCursor();
        clearScreen();
        setQueryOIDs();
        query.queryValues();
      }
    });
    // Unlike the slot listener this one has no suppression flag, so each selection made in code,
    // including the one at the end of customInit, starts a query.
    portCbx.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setBusyCursor();
        clearScreen();
        setQueryOIDs();
        query.queryValues();
      }
    });
    }
    // Selecting the port fires the port listener attached above, which clears the screen and
    // issues the first query for the chosen slot and port.
    portCbx.setSelectedIndex(portIndex - 1);
  }

  /**
   * After this po is null, so setProperties does nothing, and customInit must not run again
   * because it reads its parameters from po.
   */
  public void destroy() {
	    if ( this.po != null ) {
	      po.removeParameterChangeListener(this);
	      po = null;
	    }
	    if ( query != null ) {
	    }
	    if ( IPDSLAMUtil != null ) {
	    }  
	  }
  public void propertyChange(PropertyChangeEvent evt) {
    // The new value must be a Boolean. true re-runs customInit with a null applet; false only
    // disables Refresh.
    if ( ( (Boolean) evt.getNewValue()).booleanValue() )
      customInit(null);
    else
      refreshBtn.setEnabled(false);
  }
  public void parameterChanged(ParameterObject p) {
  }

  /**
   * Called from setParameterObject, so the panel listens on whichever ParameterObject was set
   * last; destroy removes that listener again.
   */
  private void initializeParameters( ) {
    if ( this.po != null ) {
      po.addParameterChangeListener(this);
    }
  }
  /**
   * Uses query, so this works only after the constructor has run ParameterInit.
   */
  public void setDebug(boolean debug) {
    query.setDebug(debug);
    isDebug = debug;
  }

  /**
   * Paired with setNormalCursor. Refresh stays disabled from the start of a query until
   * QueryAdapter handles its result.
   */
  private void setBusyCursor() {
    this.refreshBtn.setEnabled(false);
    this.setCursor(UIUtil.getBusyCursor());
  }

  private void setNormalCursor() {
    this.refreshBtn.setEnabled(true);
    this.setCursor(UIUtil.getNormalCursor());
  }

  public void setParameterObject(ParameterObject p) {
    this.po = p;
    initializeParameters();
  }

    void aturValidTF_actionPerformed(ActionEvent e) {
      
    }
    /**
     * Enter presses Refresh only while it is enabled, so no second query starts while one is
     * running.
     */
    void refreshBtn_keyReleased(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
		{
			refreshBtn.doClick();
		}
	}
  class QueryAdapter extends AskeyQueryAdapter {
    PortDSLCurrentPM2_Screen adaptee = null;

    public QueryAdapter(PortDSLCurrentPM2_Screen adaptee) {
      this.adaptee = adaptee;
    }

    /**
     * A non-null varBind is read strictly by position, with counter as the cursor, in the order of
     * atucOidList. Positions 0-1 are the ATUC interval fields, 2-15 Current 15 Min, 16-29 Current
     * 1 Day, and 30-42 Previous 1 Day rows 1-13. Then 43-44 are the ATUR interval fields, and
     * 45-54, 55-64 and 65-73 fill the three ATUR columns.
     */
    public void setQueryResultSet(SnmpVar[] varBind, int requestID) {
      if (varBind != null) {
          // A value that is neither SnmpInt nor SnmpUnsignedInt leaves its cell blank.
          int tmpVar = 0;
          int counter = 0;
          //Fill ATUC Valid TF
          tmpVar = ((SnmpInt)varBind[counter++]).intValue();
          atucValidTF.setText(String.valueOf(tmpVar));
          //Fill ATUC Invalid  TF
          tmpVar = ((SnmpInt)varBind[counter++]).intValue();
          atucInvalidTF.setText(String.valueOf(tmpVar));
          //Fill ATUC (Current 15Min)JTable
          int rowIndex = 0;
          int columnIndex = 0;
          // SnmpInt values are shown as they are. SnmpUnsignedInt values are narrowed from long to
          // int, so a counter above 2147483647 shows as negative: 3000000000 becomes -1294967296.
          for (int i = counter; i < counter + 14; i++, rowIndex++)
          {
        	  if(varBind[i] instanceof SnmpInt)
        	  {
              tmpVar = ((SnmpInt)varBind[i]).intValue();
        	  }
        	  else if(varBind[i] instanceof SnmpUnsignedInt)
        	  {
	            tmpVar = (int) ((SnmpUnsignedInt)varBind[i]).longValue();
        	  }
        	  else
        	  {
        	    // continue still runs i++ and rowIndex++ in the loop header. The skipped row stays
        	    // blank from clearScreen, and the next value lands on the next row.
        	    continue;
        	  }
            atucTable.setValueAt(String.valueOf(tmpVar), rowIndex, columnIndex);
          }
          counter += 14;
          //Fill ATUC (Current 1Day)JTable
          rowIndex = 0;
          columnIndex = 1;
          for (int i = counter; i < counter + 14; i++, rowIndex++)
          {
        	  if(varBind[i] instanceof SnmpInt)
        	  {
              tmpVar = ((SnmpInt)varBind[i]).intValue();
        	  }
        	  else if(varBind[i] instanceof SnmpUnsignedInt)
        	  {
	            tmpVar = (int) ((SnmpUnsignedInt)varBind[i]).longValue();
        	  }
        	  else
        	  {
        	    continue;
        	  }
            atucTable.setValueAt(String.valueOf(tmpVar), rowIndex, columnIndex);
          }
          counter += 14;
          //Fill ATUC (Previous 1Day)JTable
          rowIndex = 0;
          columnIndex = 2;
          // Row 0 (Time Elapsed) has no previous-day value, so it gets N/A and the 13 results fill
          // rows 1 to 13.
          atucTable.setValueAt("N/A", rowIndex++, columnIndex);
          for (int i = counter; i < counter + 13; i++, rowIndex++)
          {
        	  if(varBind[i] instanceof SnmpInt)
        	  {
              tmpVar = ((SnmpInt)varBind[i]).intValue();
        	  }
        	  else if(varBind[i] instanceof SnmpUnsignedInt)
        	  {
	            tmpVar = (int) ((SnmpUnsignedInt)varBind[i]).longValue();
        	  }
        	  else
        	  {
        	    continue;
        	  }
            atucTable.setValueAt(String.valueOf(tmpVar), rowIndex, columnIndex);
          }
          atucTable.revalidate();
          
          // Moves past the 13 previous-day values to the ATUR interval fields at position 43.
          counter += 13;
          //Fill ATUR Valid TF
          tmpVar = ((SnmpInt)varBind[counter++]).intValue();
          aturValidTF.setText(String.valueOf(tmpVar));
          //Fill ATUR Invalid  TF
          tmpVar = ((SnmpInt)varBind[counter++]).intValue();
          aturInvalidTF.setText(String.valueOf(tmpVar));
          //Fill ATUR (Current 15Min)JTable
          rowIndex = 0;
          columnIndex = 0;
          for (int i = counter; i < counter + 10; i++, rowIndex++)
          {
        	  if(varBind[i] instanceof SnmpInt)
        	  {
              tmpVar = ((SnmpInt)varBind[i]).intValue();
        	  }
        	  else if(varBind[i] instanceof SnmpUnsignedInt)
        	  {
	            tmpVar = (int) ((SnmpUnsignedInt)varBind[i]).longValue();
        	  }
        	  else
        	  {
        	    continue;
        	  }
            aturTable.setValueAt(String.valueOf(tmpVar), rowIndex, columnIndex);
          }
          counter += 10;
          //Fill ATUR (Current 1Day)JTable
          rowIndex = 0;
          columnIndex = 1;
          for (int i = counter; i < counter + 10; i++, rowIndex++)
          {
        	  if(varBind[i] instanceof SnmpInt)
        	  {
              tmpVar = ((SnmpInt)varBind[i]).intValue();
        	  }
        	  else if(varBind[i] instanceof SnmpUnsignedInt)
        	  {
	            tmpVar = (int) ((SnmpUnsignedInt)varBind[i]).longValue();
        	  }
        	  else
        	  {
        	    continue;
        	  }
            aturTable.setValueAt(String.valueOf(tmpVar), rowIndex, columnIndex);
          }
          counter += 10;
          //Fill ATUR (Previous 1Day)JTable
          rowIndex = 0;
          columnIndex = 2;
          // As on the ATUC side, the Time Elapsed row reads N/A and nine values fill rows 1 to 9.
          aturTable.setValueAt("N/A", rowIndex++, columnIndex);
          for (int i = counter; i < counter + 9; i++, rowIndex++)
          {
        	  if(varBind[i] instanceof SnmpInt)
        	  {
              tmpVar = ((SnmpInt)varBind[i]).intValue();
        	  }
        	  else if(varBind[i] instanceof SnmpUnsignedInt)
        	  {
	            tmpVar = (int) ((SnmpUnsignedInt)varBind[i]).longValue();
        	  }
        	  else
        	  {
        	    continue;
        	  }
            aturTable.setValueAt(String.valueOf(tmpVar), rowIndex, columnIndex);
          }
          aturTable.revalidate();
          
          setNormalCursor();
      }
      else {
        // On a null result the cursor and Refresh are restored before the error message is shown.
        setNormalCursor();
        // Error code 22 gets a fixed time-out message; any other code shows the query's own error
        // string.
        if ( query.getErrorCode() == 22 ) {
			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
				"QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
				JOptionPane.ERROR_MESSAGE );
        } else {
		    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString() );
        }
        query.breakQuery();
      }
      refreshBtn.setEnabled(true);
    }
  }
  //-------------------------------------------------------------------------
	static class RowHeaderRenderer extends JLabel implements ListCellRenderer
	{
		private final PortDSLCurrentPM2_Screen owner;
		
		/**
		 * Copies the table header's colours, font and cell border so the row labels look like
		 * column headers. The table is only read here, not stored.
		 */
		RowHeaderRenderer(PortDSLCurrentPM2_Screen owner,JTable table)
		{
			this.owner = owner;
			JTableHeader header = table.getTableHeader();
			setOpaque(true);
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setHorizontalAlignment(CENTER);
			setForeground(header.getForeground());
			setBackground(header.getBackground());
			setFont(header.getFont());
		}
		
		public Component getListCellRendererComponent(JList list,
													  Object value,
													  int index,
													  boolean isSelected,
													  boolean hasFocus)
        {
            // One label instance is reused for every row: its text is reset on each call and null
            // shows as empty. Selection and focus are ignored, so rows are never highlighted.
            setText((value == null) ? "" : value.toString());
            return this;
		}
	}
}
