/*
 * Shows performance counters for the selected port in two read-only tables, ATUC and ATUR, filled
 * from SNMP queries. Choosing a port or pressing Refresh follows one path. Refresh is disabled and
 * the cursor turns busy, every field is blanked, and a blocking read of the line type sets the
 * mode box. Then OID lists are built for the interface index of that port and mode, and an
 * asynchronous query starts. The nested QueryAdapter receives each list's values, tagged ATUC or
 * ATUR, writes them into the fields and cells, and enables Refresh again. Settings come from a
 * shared ParameterObject, which customInit hands on before it selects the starting port.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
 * Panel that owns both tables and their controls. It takes setup through setProperties and
 * customInit, and reacts to property changes whose new value is a Boolean.
 */
public class LinePerformanceScreen extends JPanel implements
                                                            CustomInterface,
                                                            ParameterChangeListener,
                                                            PropertyChangeListener{

    private boolean isDebug = false;
    private boolean registered = false;
    /**
     * First source consulted by getParameter. setParameterObject replaces it and registers this
     * panel as its listener; destroy sets it to null.
     */
    private ParameterObject po = new ParameterObject();
    private SNMPUtil snmpUtil = null;
    private AskeyDataQuery query = null;
    private Applet applet = null;

    /**
     * Tags passed with each OID list to addOIDList and returned as the type argument of
     * setQueryResultSet, so each result reaches the right table.
     */
    private static final int ATUC = 1;
    private static final int ATUR = 2;

    /**
     * Device type used by every AMAIndexUtil conversion; it stays 3 until customInit reads
     * DEVICE_TYPE.
     */
    private int deviceType = 3;

    /**
     * Holds 34 OID prefixes, each completed by appending the interface index. The first two
     * results go to the valid and invalid interval fields. The other 32 fill the ATUC table row by
     * row, four per row, so their order must match the row labels and the four columns.
     */
    private String[] atucOidList = {
    		".1.3.6.1.2.1.10.94.1.1.10.1.5." ,
    		".1.3.6.1.2.1.10.94.1.1.10.1.6." ,
    		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.1.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.7." ,
    		".1.3.6.1.2.1.10.94.1.1.10.1.12.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.17.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.1.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.8.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.13.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.18.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.2.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.9.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.14.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.19.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.3.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.10.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.15.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.20.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.4.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.11.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.16.",
    		".1.3.6.1.2.1.10.94.1.1.10.1.21.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.2.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.5.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.8.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.11.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.3.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.6.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.9.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.12.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.4.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.7.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.10.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.13."
    };
    /**
     * Holds 29 prefixes: two for the interval fields, then 27 table values. The values start at
     * row 0, column 1 because cell (0,0) is set to "--", and 27 plus that cell fill exactly 7 rows
     * by 4 columns.
     */
    private String[] aturOidList = {
    		".1.3.6.1.2.1.10.94.1.1.11.1.5.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.6.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.7.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.12.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.17.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.1.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.8.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.13.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.18.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.2.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.9.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.14.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.19.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.3.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.10.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.15.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.20.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.4.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.11.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.16.",
    		".1.3.6.1.2.1.10.94.1.1.11.1.21.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.1.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.3.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.5.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.7.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.2.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.4.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.6.",
    		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.8."
    };

    JPanel jPanel1 = new JPanel(); //control
    JPanel jPanel3 = new JPanel(); //refresh
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JComboBox portCbx = new JComboBox();
    JButton refreshBtn = new JButton();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                      Color.white,
                                                      new Color(165, 163, 151));
    Border border2 = new TitledBorder(border1, "ATUC", TitledBorder.DEFAULT_JUSTIFICATION,
                                TitledBorder.DEFAULT_POSITION, new Font("SansSerif", Font.PLAIN,
                                12));
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                      Color.white,
                                                      new Color(165, 163, 151));
    Border border4 = new TitledBorder(border3, "ATUR",
			      TitledBorder.DEFAULT_JUSTIFICATION,
			      TitledBorder.DEFAULT_POSITION,
			      new Font("SansSerif", Font.PLAIN, 12));
    Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                      Color.white,
                                                      new Color(165, 163, 151));
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                      Color.white,
                                                      new Color(165, 163, 151));
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                      Color.white,
                                                      new Color(165, 163, 151));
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
     * Four column titles; this count of four is the divisor that turns a result position into a
     * row and a column.
     */
    String[] columnName = {"Performance Date", "Current 15 Min", "Current 1 Day", "Previous 1 Day"};
    /**
     * Eight row labels for the ATUC table. This count sets the table's row count, and 32 values in
     * rows of four fill exactly these eight rows.
     */
    ListModel atuclm = new AbstractListModel() {
   
      String[] headers = {"Time Elapsed (sec)",  //1
    		  			  "Received Blocks",     //2
                          "Transmitted Blocks",  //3
                          "Corrected Blocks",    //4
                          "Uncorrected Blocks",  //5
                          "NCD Count",           //6
                          "OCD Count",                        
                          "HEC Count"};
      public int getSize() {
        return headers.length;
      }
      public Object getElementAt(int i) {
        return headers[i];
      }
    };

    /**
     * Seven row labels for the ATUR table, one fewer than ATUC.
     */
    ListModel aturlm = new AbstractListModel() {
   
      String[] headers = {"Time Elapsed (sec)", "Received Blocks", "Transmitted Blocks", "Corrected Blocks", "Uncorrected Blocks", "NCD Count", "OCD Count"};
      public int getSize() {
        return headers.length;
      }
      public Object getElementAt(int i) {
        return headers[i];
      }
    };
    
    /**
     * Row counts come from the label models, so each header list and its table have the same
     * number of rows. Changing a label array resizes the table, and the OID list must change to
     * match.
     */
    DefaultTableModel atucdm = new DefaultTableModel(columnName, atuclm.getSize());
    DefaultTableModel aturdm = new DefaultTableModel(columnName, aturlm.getSize());
    JScrollPane jScrollPane1 = null;
    JScrollPane jScrollPane2 = null;
    JTable atucTable = null;
    JTable aturTable = null;
    JSplitPane jSplitPane1 = new JSplitPane();
    JComboBox modeCbx = new JComboBox();
    JLabel jLabel4 = new JLabel();

    /**
     * Without an applet, getParameter falls back to Utility instead of applet parameters.
     */
    public LinePerformanceScreen() {
        try {
        jbInit();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * The applet is stored before jbInit, because ParameterInit passes it to SNMPUtil and
     * AskeyDataQuery.
     */
    public LinePerformanceScreen(Applet applet) {
      this.applet = applet;
      try {
        jbInit();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * Builds the layout: port and interface controls at the top and Refresh at the bottom. A split
     * pane in the middle holds the ATUC panel and the ATUR panel. The constructors catch and print
     * any exception thrown here.
     */
    private void jbInit() throws Exception {
        // Must run first because it creates the tables and scroll panes, which stay null until
        // then and are added to panels below.
        screenInit();
        this.setLayout(borderLayout1);
        this.setPreferredSize(new Dimension(800, 460));
        jLabel1.setText("Port: ");
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new LinePerformanceScreen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new LinePerformanceScreen_refreshBtn_actionAdapter(this));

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
        jLabel4.setText("Interface: ");
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);

        jPanel5.add(jPanel8, BorderLayout.NORTH);
        jPanel1.add(jLabel1, new XYConstraints(18, 5, -1, -1));
        // On a JSplitPane with its default horizontal split, BOTTOM means the right side and TOP
        // the left, so ATUR sits to the right of ATUC.
        jSplitPane1.add(jPanel5, JSplitPane.BOTTOM);

        jPanel8.add(jLabel3,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(10, 4, 10, 4), 0, 0));
        jPanel8.add(aturValidTF,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, new Insets(10, 1, 10, 4), 0, 0));
        jPanel8.add(aturInvalidTF,  new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, new Insets(10, 1, 10, 4), 0, 0));
        jPanel8.add(jLabel7,  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(10, 4, 10, 4), 0, 0));

        jPanel5.add(jPanel9, BorderLayout.CENTER);
        jPanel9.add(jScrollPane2, null);

        jPanel4.add(jPanel7, BorderLayout.CENTER);
        jPanel7.add(jScrollPane1, null);

        jPanel4.add(jPanel6, BorderLayout.NORTH);

        jSplitPane1.add(jPanel4, JSplitPane.TOP);
        // The divider sits 450 pixels from the left edge, leaving ATUC the wider side of the
        // 800-pixel preferred width.
        jSplitPane1.setDividerLocation(450);
        this.add(jSplitPane1, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(modeCbx, new XYConstraints(226, 1, 96, -1));
        jPanel1.add(portCbx, new XYConstraints(54, 1, 95, -1));
        jPanel6.add(jLabel2,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(10, 4, 10, 4), 0, 0));
        jPanel6.add(atucValidTF,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, new Insets(10, 1, 10, 4), 0, 0));
        jPanel6.add(atucInvalidTF,  new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, new Insets(10, 1, 10, 4), 0, 0));
        jPanel6.add(jLabel6,  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(10, 4, 10, 4), 0, 0));
        jPanel1.add(jLabel4, new XYConstraints(173, 4, -1, 18));

        // Runs last so the query, port list and listeners are wired only once every component
        // exists.
        ParameterInit();
    }

  /**
   * Wraps each table in a scroll pane whose row header is a JList of that table's labels.
   */
  private void screenInit() {
    atucTable = new JTable(atucdm);
    aturTable = new JTable(aturdm);
    atucTable.setRowHeight(22);
    aturTable.setRowHeight(22);
    // Disabled tables accept no editing or selection; they only display query results.
    atucTable.setEnabled(false);
    aturTable.setEnabled(false);

    JList atucList = new JList(atuclm);
    // Each header cell takes the table's 22-pixel row height, so every label stays level with its
    // row.
    atucList.setFixedCellHeight(atucTable.getRowHeight());
    atucList.setCellRenderer(new RowHeaderRenderer(this, atucTable));
    atucList.setBackground(new Color(205, 205, 205));

    JList aturList = new JList(aturlm);
    aturList.setFixedCellHeight(aturTable.getRowHeight());
    aturList.setCellRenderer(new RowHeaderRenderer(this, aturTable));
    aturList.setBackground(new Color(205, 205, 205));

    jScrollPane1 = new JScrollPane(atucTable);
    jScrollPane1.setWheelScrollingEnabled(true);
    jScrollPane1.setRowHeaderView(atucList);

    jScrollPane2 = new JScrollPane(aturTable);
    jScrollPane2.setWheelScrollingEnabled(true);
    jScrollPane2.setRowHeaderView(aturList);
  }

    /**
     * Creates the SNMP helper and the query with the constructor's applet, and registers
     * QueryAdapter to receive asynchronous results.
     */
    private void ParameterInit(){
       this.snmpUtil = new SNMPUtil(applet);
       this.query = new AskeyDataQuery(applet);
       this.query.addQueryListener(new QueryAdapter(this));

       UIUtil.setAllComponentFont(this);

       // Ports are listed as "Port 1" to "Port 48", so combo index plus one is the port number
       // used in index conversion. The items are added before the listener below is attached, so
       // filling the box starts no query.
       for(int i=0; i<48; i++) {
         this.portCbx.addItem("Port "+(i+1));
       }

       // Same steps as refreshBtn_actionPerformed. The line type is read first because
       // setQueryOIDs uses the mode box it sets, and -1 means the read failed and no table query
       // starts.
       this.portCbx.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
           setBusyCursor();
           clearScreen();
           int type = getLineType();
           if(type != -1) {
        	   setQueryOIDs();
        	   query.queryValues();
           }
         }
       });

       // Every cell of both tables is drawn by MultiColorTableCellRenderer.
       for(int i=0; i<atucTable.getColumnCount(); i++) {
         atucTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
       }
       for(int i=0; i<aturTable.getColumnCount();i++) {
         aturTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
       }

       // Index 0 is "Interleaved" and 1 is "Fast", and getInterfaceIndex depends on that order.
       // The box is disabled because only getLineType sets it.
       modeCbx.addItem("Interleaved");
       modeCbx.addItem("Fast");
       modeCbx.setEnabled(false);
    }

    /**
     * Blanks both pairs of interval fields and every cell, so the previous port's values do not
     * remain when the next query fails.
     */
    private void clearScreen() {
      atucValidTF.setText("");
      atucInvalidTF.setText("");
      aturValidTF.setText("");
      aturInvalidTF.setText("");
      for(int col=0; col < atucTable.getColumnCount(); col++) {
        for(int row=0; row < atucTable.getRowCount(); row++) {
          atucTable.setValueAt("", row, col);
        }
      }
      atucTable.revalidate();
      for(int col=0; col < aturTable.getColumnCount(); col++) {
        for(int row=0; row < aturTable.getRowCount(); row++) {
          aturTable.setValueAt("", row, col);
        }
      }
      aturTable.revalidate();
    }

    /**
     * chn is the mode box index. Index 0 ("Interleaved") uses getDsliIfIndexByLinePortIndex; any
     * other value, including 1 ("Fast") and -1 (no selection), uses getDslfIfIndexByLinePortIndex.
     */
    private int getInterfaceIndex(int index, int chn) {
      return chn == 0 ? AMAIndexUtil.getDsliIfIndexByLinePortIndex(index,deviceType) : AMAIndexUtil.getDslfIfIndexByLinePortIndex(index,deviceType);
    }

    /**
     * Reads an integer for the selected port's profile index with a blocking query and reflects it
     * in the mode box. A value of 2 selects "Fast" and 3 selects "Interleaved"; any other value
     * keeps the previous selection, so setQueryOIDs reuses the old mode. Returns the raw value, or
     * -1 after a failed read.
     */
    private int getLineType() {
      String index = AMAIndexUtil.getProfileIndexByLinePortIndex(this.portCbx.getSelectedIndex()+1, deviceType);
      String oid = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3."+index;
      SnmpVar var = query.queryValuesSynch(oid);

      // The cursor and Refresh are restored here because no asynchronous result will arrive to do
      // it; the mode selection is also cleared.
      if(var == null) {
        setNormalCursor();
        SNMPUtil.showStatus(UIUtil.getWindow(this), query.getErrorString());
        this.modeCbx.setSelectedIndex(-1);
        return -1;
      }
      // Assumes the reply is an SnmpInt; any other SnmpVar type makes this cast throw
      // ClassCastException.
      int type = ((SnmpInt)var).intValue();

      if(type == 2){
    	  this.modeCbx.setSelectedItem("Fast");
      }
      else if(type == 3) {
    	  this.modeCbx.setSelectedItem("Interleaved");
      }

      return type;
    }

    /**
     * Replaces the query's OIDs with both lists for the current port and mode, each completed with
     * the same interface index. Resetting first keeps the previous port's OIDs out of the query.
     */
    private void setQueryOIDs() {
      this.query.resetOIDs();
      int index = getInterfaceIndex(this.portCbx.getSelectedIndex()+1, this.modeCbx.getSelectedIndex());
      Vector oidv = new Vector();
      for(int i=0; i < atucOidList.length; i++) {
        oidv.add(atucOidList[i]+index);
      }
      this.query.addOIDList(oidv, ATUC);
      oidv.removeAllElements();
      for(int i=0; i < aturOidList.length; i++) {
        oidv.add(aturOidList[i]+index);
      }
      this.query.addOIDList(oidv, ATUR);
    }

    /**
     * Looks a key up in three steps: the ParameterObject, then the applet or Utility when there is
     * no applet, then built-in defaults. An unknown key with no value anywhere returns null.
     */
    public String getParameter(String key){
      String value = null;
      if(po != null && po.getParameter(key) != null ){
        return (String)po.getParameter(key);
      }
      // Otherwise read it from the applet or, for an application, from Utility
      if( applet != null )
        value = applet.getParameter(key);
      else
        value = (String)Utility.getParameter(key);
      //Setting the default values..........
      if(value == null )
      {
        // These defaults apply only when every earlier source gave null. DEVICE_TYPE defaults to
        // 5, not the field's starting value of 3.
        if(key.equals("MS_HOST"))
          value = "localhost";
        if(key.equals("WriteCommunity"))
          value = "COMMUNITY_PLACEHOLDER";
        if(key.equals("ManagedObjectName"))
          value = "sample-node";
        if(key.equals("ReadCommunity"))
          value = "COMMUNITY_PLACEHOLDER";
        if(key.equals("URLPREFIX"))
          value = "./projects/MiniDslamChassis/xml";
        if(key.equals("CLIENT_CLASS_NAME"))
          value =  "com.adventnet.management.transport.TcpClientTransportImpl";
        if(key.equals("CLIENT_SERVER"))
          value = "TCP";
        if(key.equals("MS_MODE"))
          value = "3";
        if(key.equals("HOST"))
          value = "localhost";
        if(key.equals("PORT"))
          value = "161";
        if(key.equals("MS_PORT"))
          value = "9001";
        if(key.equals("DEVICE_TYPE"))
          value = String.valueOf(5);
      }
      return value;
    }

    /**
     * Standalone entry point: debug is on and there is no applet, so parameters come from Utility
     * and the defaults.
     */
    public static void main(String[] args) {
      LinePerformanceScreen br = new LinePerformanceScreen();
      br.setDebug(true);
      SNMPUtil.initForTest(br);
      JFrame frame = new JFrame();
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.getContentPane().add(br, BorderLayout.CENTER);
      frame.pack();
      frame.setVisible(true);
    }

  /**
   * refreshBtn_keyPressed also calls this with a null event, which this method never reads.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    clearScreen();
    int type = getLineType();
    if(type != -1){
      setQueryOIDs();
      query.queryValues();
    }
  }

    /**
     * Copies the properties into the current ParameterObject; does nothing once destroy has set it
     * to null.
     */
    public void setProperties(Properties prop) {
        if(po!=null) {
            po.setParameters(prop);
        }
    }

    /**
     * Hands the ParameterObject to both SNMP helpers, reads DEVICE_TYPE and selects the starting
     * port. A DEVICE_TYPE or PortIndex that is not an integer throws NumberFormatException.
     */
    public void customInit(Applet ap) {
        snmpUtil.setParameterObject(po);
        query.setParameterObject(po);
        this.deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        this.refreshBtn.setEnabled(false);
        int idx = 1;
        // Turns PortIndex into a 1-based port by subtracting the device's minimum DSL interface
        // index and adding one. For example, a PortIndex equal to that minimum gives idx 1, which
        // selects "Port 1"; without PortIndex the first port is used.
        if ( po.getParameter("PortIndex") != null ) {
           idx = Integer.parseInt((String)po.getParameter("PortIndex")) -
           AMAIndexUtil.getMinDslIfIndex(this.deviceType) + 1;
        }
        // Selecting a port fires the combo box's action event even when the item is unchanged, so
        // the full query runs. Refresh, disabled above, is enabled again when results arrive or
        // the read fails.
        this.portCbx.setSelectedIndex(idx-1);
    }

    /**
     * Stops listening and drops the ParameterObject; getParameter then uses only the applet,
     * Utility or the defaults.
     */
    public void destroy() {
        if ( po != null){
            po.removeParameterChangeListener(this);
            po = null;
        }
        if ( query != null){
        }
        if ( snmpUtil != null){
        }
    }

    /**
     * A true new value reapplies the settings through customInit, and false only disables Refresh.
     * A new value that is not a Boolean makes the cast throw.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if ( ((Boolean)evt.getNewValue()).booleanValue() ) {
            customInit(null);
        } else {
            this.refreshBtn.setEnabled(false);
        }
    }

    public void parameterChanged(ParameterObject po) {
        //Do nothing.........
    }

    /**
     * Registers for ParameterObject changes, which parameterChanged ignores.
     */
    private void initializeParameters() {
        if ( po != null ) {
            po.addParameterChangeListener(this);
        }
    }

    /**
     * Relies on query, which ParameterInit creates during construction.
     */
    public void setDebug(boolean isDebug){
        this.query.setDebug(isDebug);
        this.isDebug = isDebug;
    }

    /**
     * Disabling Refresh during a query also blocks the Enter key path, because that path checks
     * isEnabled.
     */
    private void setBusyCursor() {
      this.refreshBtn.setEnabled(false);
      this.setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
      this.refreshBtn.setEnabled(true);
      this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Replaces the ParameterObject and listens to it; customInit must follow to pass it to the
     * SNMP helpers.
     */
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }

  /**
   * Renders the row header cells in the style of the table header
   */
  static class RowHeaderRenderer extends JLabel implements ListCellRenderer {

    private final LinePerformanceScreen owner;

    /**
     * Copies the border, colours and font of the given table's header so the row labels look like
     * column headers.
     */
    RowHeaderRenderer(LinePerformanceScreen instance, JTable table) {
      this.owner = instance;
      JTableHeader header = table.getTableHeader();
      setOpaque(true);
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setHorizontalAlignment(CENTER);
      setForeground(header.getForeground());
      setBackground(header.getBackground());
      setFont(header.getFont());
    }

    /**
     * Returns the same label for every row with only its text changed, empty for a null value;
     * selection and focus are ignored.
     */
    public Component getListCellRendererComponent( JList list,
                                                   Object value,
                                                   int index,
                                                   boolean isSelected,
                                                   boolean cellHasFocus) {
      setText((value == null) ? "" : value.toString());
      return this;
    }
  }

  /**
   * Enter starts a refresh only while the button has focus and is enabled, so a keypress during a
   * running query is ignored.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && this.refreshBtn.hasFocus() && this.refreshBtn.isEnabled()) {
      refreshBtn_actionPerformed(null);
    }
  }

  /**
   * Receives the asynchronous results and writes them straight into the enclosing panel's
   * components.
   */
  class QueryAdapter extends AskeyQueryAdapter {

    LinePerformanceScreen adaptee = null;

    public QueryAdapter( LinePerformanceScreen adaptee){
      this.adaptee  = adaptee;
    }

    /**
     * Called with a list's values and its tag. A null array means the query failed: the cursor is
     * restored and an error is shown, a timeout message for error code 22 and the query's error
     * text otherwise. The query is then stopped.
     */
    public void setQueryResultSet(SnmpVar[] var, int type) {
      if(var != null) {
        int data = 0;
        if(type == ATUC) {
          // The first two values are assumed to be SnmpInt and go to the interval fields.
          data = ((SnmpInt)var[0]).intValue(); 
          atucValidTF.setText(String.valueOf(data));
          data = ((SnmpInt)var[1]).intValue(); 
          atucInvalidTF.setText(String.valueOf(data));
          // Position i-2 gives row (i-2)/4 and column (i-2)%4, so var[6] lands in row 1, column 0
          // and var[33] in row 7, column 3. Unsigned values are cast to int from longValue.
          for(int i = 2; i<var.length; i++) {
        	if(var[i] instanceof SnmpInt) {
              data = ((SnmpInt)var[i]).intValue();
        	} else if(var[i] instanceof SnmpUnsignedInt) {
        		data = (int)((SnmpUnsignedInt)var[i]).longValue();
        	}
            atucTable.setValueAt(String.valueOf(data),(i-2)/4, (i-2)%4);
          }
          atucTable.revalidate();
        }
        else if(type == ATUR) {
        
          data = ((SnmpInt)var[0]).intValue();
          aturValidTF.setText(String.valueOf(data));
          data = ((SnmpInt)var[1]).intValue();
          aturInvalidTF.setText(String.valueOf(data));
          // Cell (0,0) holds a fixed "--", so the ATUR values are shifted by one cell.
          aturTable.setValueAt("--", 0, 0);
          for(int i = 2; i<var.length; i++) {
        	if(var[i] instanceof SnmpInt) {
              data = ((SnmpInt)var[i]).intValue();
            } else if(var[i] instanceof SnmpUnsignedInt) {
              data = (int)((SnmpUnsignedInt)var[i]).longValue();
            }
        	// Offset i-1 starts at cell (0,1): var[2] goes to row 0, column 1, var[5] to row 1,
        	// column 0, and var[28] to row 6, column 3.
        	aturTable.setValueAt(String.valueOf(data),(i-1)/4,(i-1)%4);
          }
          aturTable.revalidate();
        }
        setNormalCursor();
      }
      else {
        setNormalCursor();
        // Error code 22 gets a fixed timeout message; other codes show the query's own error text.
        if(query.getErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
        }
        else {
          SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
        }
        query.breakQuery();
      }
      // Refresh is enabled again on both the success and the failure path.
      refreshBtn.setEnabled(true);
    }

  }

}
