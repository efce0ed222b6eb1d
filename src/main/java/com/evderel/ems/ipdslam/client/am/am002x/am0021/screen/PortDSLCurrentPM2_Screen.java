/*
 * Shows the current performance counters of one DSL port, for the ATUC and ATUR line ends, in two
 * tables with the columns current 15 minutes, current day and previous day. Each table also has
 * valid and invalid interval counts in text fields above it. Choosing a slot or port, clicking
 * Refresh or pressing Enter on it clears the display and builds one OID list from the selection in
 * setQueryOIDs before starting the query. The query's results come back through
 * QueryAdapter.setQueryResultSet, which reads them in list order and fills the fields and table
 * cells. The panel must be constructed and given its ParameterObject through setParameterObject or
 * setProperties before customInit runs, because customInit reads the starting slot and port from
 * it and wires the combo-box listeners.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

public class PortDSLCurrentPM2_Screen
    extends JPanel
    implements CustomInterface, ParameterChangeListener, PropertyChangeListener {
    private boolean isDebug = false;
    private boolean registered = false;
    private ParameterObject po = new ParameterObject();

    private SNMPUtil miniDslamUtil = null;
    private AskeyDataQuery query = null;
    private Applet applet = null;

    private final static int ATUC = 1;
    private final static int ATUR = 2;

    /**
     * One-based slot and port numbers chosen in customInit; they are used only to pick the
     * starting combo-box entries.
     */
    int cardIndex;
    int portIndex;
    /**
     * Despite its name, this array holds the OIDs for both line ends: 74 entries whose order must
     * match the order in which setQueryResultSet reads values. The first 43 feed ATUC (2 interval
     * counts, then 14 current-15-minute, 14 current-day and 13 previous-day values), and the
     * remaining 31 feed ATUR (2, then 10, 10 and 9). Adding a row label without inserting an OID
     * at the matching position shifts every later value into the wrong cell.
     */
    private String[] atucOidList =
            new String[] {".1.3.6.1.2.1.10.94.1.1.6.1.7", ".1.3.6.1.2.1.10.94.1.1.6.1.8",
            ".1.3.6.1.2.1.10.94.1.1.6.1.9", ".1.3.6.1.2.1.10.94.1.1.6.1.11", ".1.3.6.1.2.1.10.94.1.1.6.1.14",
            ".1.3.6.1.2.1.10.94.3.1.18.1.7", ".1.3.6.1.2.1.10.94.3.1.18.1.8", ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.2",
            ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.1", ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.3",
            ".1.3.6.1.2.1.10.94.1.1.6.1.15", ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.4", ".1.3.6.1.2.1.10.94.1.1.10.1.8",
            ".1.3.6.1.2.1.10.94.1.1.10.1.9", ".1.3.6.1.2.1.10.94.1.1.10.1.10", ".1.3.6.1.2.1.10.94.1.1.10.1.11",
            ".1.3.6.1.2.1.10.94.1.1.6.1.16", ".1.3.6.1.2.1.10.94.1.1.6.1.18", ".1.3.6.1.2.1.10.94.1.1.6.1.21",
            ".1.3.6.1.2.1.10.94.3.1.18.1.11", ".1.3.6.1.2.1.10.94.3.1.18.1.12", ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.6",
            ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.5", ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.7",
            ".1.3.6.1.2.1.10.94.1.1.6.1.22", ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.8", ".1.3.6.1.2.1.10.94.1.1.10.1.13",
            ".1.3.6.1.2.1.10.94.1.1.10.1.14", ".1.3.6.1.2.1.10.94.1.1.10.1.15", ".1.3.6.1.2.1.10.94.1.1.10.1.16",
            ".1.3.6.1.2.1.10.94.1.1.6.1.25", ".1.3.6.1.2.1.10.94.1.1.6.1.28", ".1.3.6.1.2.1.10.94.3.1.18.1.15",
            ".1.3.6.1.2.1.10.94.3.1.18.1.16", ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.10",
            ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.9", ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.11",
            ".1.3.6.1.2.1.10.94.1.1.6.1.29", ".1.3.6.1.4.1.3646.1300.7.2.1.10.1.12", ".1.3.6.1.2.1.10.94.1.1.10.1.18",
            ".1.3.6.1.2.1.10.94.1.1.10.1.19", ".1.3.6.1.2.1.10.94.1.1.10.1.20", ".1.3.6.1.2.1.10.94.1.1.10.1.21",
            ".1.3.6.1.2.1.10.94.1.1.7.1.5", ".1.3.6.1.2.1.10.94.1.1.7.1.6", ".1.3.6.1.2.1.10.94.1.1.7.1.7",
            ".1.3.6.1.2.1.10.94.1.1.7.1.9", ".1.3.6.1.2.1.10.94.1.1.7.1.11", ".1.3.6.1.2.1.10.94.3.1.20.1.3",
            ".1.3.6.1.2.1.10.94.3.1.20.1.4", ".1.3.6.1.4.1.3646.1300.7.2.1.11.1.1", ".1.3.6.1.2.1.10.94.1.1.11.1.8",
            ".1.3.6.1.2.1.10.94.1.1.11.1.9", ".1.3.6.1.2.1.10.94.1.1.11.1.10", ".1.3.6.1.2.1.10.94.1.1.11.1.11",
            ".1.3.6.1.2.1.10.94.1.1.7.1.12", ".1.3.6.1.2.1.10.94.1.1.7.1.14", ".1.3.6.1.2.1.10.94.1.1.7.1.16",
            ".1.3.6.1.2.1.10.94.3.1.20.1.5", ".1.3.6.1.2.1.10.94.3.1.20.1.6", ".1.3.6.1.4.1.3646.1300.7.2.1.11.1.2",
            ".1.3.6.1.2.1.10.94.1.1.11.1.13", ".1.3.6.1.2.1.10.94.1.1.11.1.14", ".1.3.6.1.2.1.10.94.1.1.11.1.15",
            ".1.3.6.1.2.1.10.94.1.1.11.1.16", ".1.3.6.1.2.1.10.94.1.1.7.1.19", ".1.3.6.1.2.1.10.94.1.1.7.1.21",
            ".1.3.6.1.2.1.10.94.3.1.20.1.7", ".1.3.6.1.2.1.10.94.3.1.20.1.8", ".1.3.6.1.4.1.3646.1300.7.2.1.11.1.3",
            ".1.3.6.1.2.1.10.94.1.1.11.1.18", ".1.3.6.1.2.1.10.94.1.1.11.1.19", ".1.3.6.1.2.1.10.94.1.1.11.1.20",
            ".1.3.6.1.2.1.10.94.1.1.11.1.21"};

    JPanel jPanel1 = new JPanel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JComboBox portCbx = new JComboBox();
    JButton refreshBtn = new JButton();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    Border border2 = new TitledBorder(border1, "ATUC", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                                      new Font("SansSerif", Font.PLAIN, 12));
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    Border border4 = new TitledBorder(border3, "ATUR", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                                      new Font("SansSerif", Font.PLAIN, 12));
    Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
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
     * Column 0 is filled from the 15-minute values, column 1 from the current-day values and
     * column 2 from the previous-day values.
     */
    String [] columnName = {"Current 15 Min","Current 1 Day","Previous 1 Day"};
    /**
     * Row labels for the ATUC table. Their count of 14 sets the table's row count, the row-header
     * list and the loop bounds in setQueryResultSet.
     */
    ListModel atuclm = new AbstractListModel() {
        String headers[] = {"Time Elapsed(sec)", "LOSs(sec)", "ESs(sec)",
        "SESs(sec)", "UASs(sec)","TxCells(sec)",
              "RxCells(sec)", "CVs", "Inits", "InitOKs","TxBlks","RxBlks","CrtBlks","UncrtBlks"};
        public int getSize() {
          return headers.length;
        }

        public Object getElementAt(int index) {
          return headers[index];
        }
      };
    /**
     * Row labels for the ATUR table; its 10 entries size that table and its loops in the same way.
     */
    ListModel aturlm = new AbstractListModel() {
      String headers[] = {"Time Elapsed(sec)", "LOSs(sec)", "ESs(sec)",
      "SESs(sec)", "UASs(sec)","CVs", "TxBlks","RxBlks",
            "CrtBlks","UncrtBlks"};
      public int getSize() {
        return headers.length;
      }

      public Object getElementAt(int index) {
        return headers[index];
      }
    };
    /**
     * Each model has 3 columns and one row per label: 14 rows for ATUC and 10 for ATUR. Cells stay
     * empty until a query fills them.
     */
    DefaultTableModel atucdm = new DefaultTableModel(columnName,atuclm.getSize());
    DefaultTableModel aturdm = new DefaultTableModel(columnName,aturlm.getSize());
    /**
     * These stay null until screenInit creates them, which jbInit does before anything adds or
     * configures them.
     */
    JScrollPane jScrollPane1 = null;
    JScrollPane jScrollPane2 = null;
    JTable atucTable = null;
    JTable aturTable = null;
    JSplitPane jSplitPane1 = new JSplitPane();
    JLabel jLabel4 = new JLabel();
    JComboBox slotCbx = new JComboBox();

    /**
     * Used by main; the applet stays null and is passed as null to the SNMP helper and the query
     * in ParameterInit.
     */
    public PortDSLCurrentPM2_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public PortDSLCurrentPM2_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Must run first, because the scroll panes added to jPanel7 and jPanel9 and the tables
        // given renderers further down are created here.
        screenInit();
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
        jLabel1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel3.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel6.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel7.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        portCbx.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        atucValidTF.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        atucValidTF.setMinimumSize(new Dimension(150, 24));
        atucValidTF.setPreferredSize(new Dimension(150, 24));
        atucInvalidTF.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        atucInvalidTF.setMaximumSize(new Dimension(2147483647, 2147483647));
        atucInvalidTF.setMinimumSize(new Dimension(150, 24));
        atucInvalidTF.setPreferredSize(new Dimension(150, 24));
        aturValidTF.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        aturValidTF.setMinimumSize(new Dimension(150, 24));
        aturValidTF.setPreferredSize(new Dimension(150, 24));
        aturInvalidTF.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        aturInvalidTF.setMinimumSize(new Dimension(150, 24));
        aturInvalidTF.setPreferredSize(new Dimension(150, 24));
        refreshBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel2.setText("Valid Interval: ");
        jLabel3.setText("Valid Interval: ");
        jLabel6.setToolTipText("");
        jLabel6.setText("Invalid Interval: ");
        jTextField6.setBorder(border8);
        jLabel7.setText("Invalid Interval: ");
        // All four fields are read-only; only the query result handler writes them.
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
        jPanel5.add(jPanel8, BorderLayout.NORTH);
        jPanel6.add(jLabel2,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        jPanel6.add(jLabel6,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        jPanel6.add(atucValidTF,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        jPanel6.add(atucInvalidTF,
                    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        // ATUC goes in the top half and ATUR in the bottom half; the divider starts 430 pixels
        // down.
        jSplitPane1.add(jPanel5, JSplitPane.BOTTOM);
        jPanel8.add(jLabel3,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        jPanel8.add(aturValidTF,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        jPanel8.add(jLabel7,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        jPanel8.add(aturInvalidTF,
                    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(10, 1, 10, 1), 0, 0));
        jPanel5.add(jPanel9, BorderLayout.CENTER);
        jPanel9.add(jScrollPane2);
        jPanel4.add(jPanel7, BorderLayout.CENTER);
        jPanel7.add(jScrollPane1);
        jPanel4.add(jPanel6, BorderLayout.NORTH);
        jSplitPane1.add(jPanel4, JSplitPane.TOP);
        jSplitPane1.setDividerLocation(430);
        this.add(jSplitPane1, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(portCbx, new XYConstraints(201, 3, 95, -1));
        jPanel1.add(jLabel1, new XYConstraints(166, 6, -1, -1));
        jPanel1.add(slotCbx, new XYConstraints(47, 2, 96, -1));
        jPanel1.add(jLabel4, new XYConstraints(8, 5, -1, -1));

        //add the color render to table
        for(int i=0; i < atucTable.getColumnCount(); i++)
                atucTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
                // Each column of both tables gets its own MultiColorTableCellRenderer. This works
                // only because screenInit has already built the tables.
                for(int i=0; i < aturTable.getColumnCount(); i++)
                        aturTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        // Runs last: it creates the SNMP helper and the query, which setDebug and customInit later
        // rely on, and it fills the slot and port combo boxes.
        ParameterInit();

    }


    /**
     * Builds the two tables and gives each a JList row header backed by the same ListModel, so
     * labels and rows always number the same.
     */
    private void screenInit(){
        atucTable = new JTable(atucdm);
        aturTable = new JTable(aturdm);
        atucTable.setRowHeight(22);
        aturTable.setRowHeight(22);
        // Disabled tables cannot be edited or selected by the user; setValueAt from code still
        // updates them.
        atucTable.setEnabled(false);
        aturTable.setEnabled(false);
        JList list = new JList(atuclm);
        // The list cell height is fixed to the table's 22-pixel row height so each label lines up
        // with its row.
        list.setFixedCellHeight(atucTable.getRowHeight());
        list.setCellRenderer(new RowHeaderRenderer(this,atucTable));
        list.setBackground(new Color(205, 205, 205));
        JList list1 = new JList(aturlm);
        list1.setFixedCellHeight(aturTable.getRowHeight());
        list1.setCellRenderer(new RowHeaderRenderer(this,aturTable));
        list1.setBackground(new Color(205, 205, 205));
        jScrollPane1 = new JScrollPane(atucTable);
        jScrollPane1.setWheelScrollingEnabled(true);
        // As a row header, the list scrolls vertically together with the table.
        jScrollPane1.setRowHeaderView(list);
        jScrollPane2 = new JScrollPane(aturTable);
        jScrollPane2.setWheelScrollingEnabled(true);
        jScrollPane2.setRowHeaderView(list1);
    }
    private void ParameterInit() {
        miniDslamUtil = new SNMPUtil(applet);
        query = new AskeyDataQuery(applet);
        // Query results and errors are delivered to QueryAdapter.setQueryResultSet.
        query.addQueryListener(new QueryAdapter(this));
        UIUtil.setAllComponentFont(this);
        // Ports are numbered 1 to 48 and slots 1 to 14, so each entry's list position is its
        // number minus one; customInit relies on this when it selects by index.
        for(int i=0; i < 48; i++){
          portCbx.addItem(new Port(i+1));
      }

      for(int i=0; i < 14; i++){
        slotCbx.addItem(new Card(i+1));
    }
    }

    /**
     * clear all display value(text components)
     */
    private void clearScreen() {
        // Empties both interval fields and every table cell, so values from an earlier port never
        // show while a new query is running or after it fails.
        atucValidTF.setText("");
        atucInvalidTF.setText("");
        aturValidTF.setText("");
        aturInvalidTF.setText("");
        for(int i=0; i<atucTable.getColumnCount();i++)
            for(int j=0;j<atucTable.getRowCount();j++)
              atucTable.setValueAt("", j, i);
        atucTable.revalidate();
        for(int i=0; i<aturTable.getColumnCount();i++)
            for(int j=0;j<aturTable.getRowCount();j++)
              aturTable.setValueAt("", j, i);
        aturTable.revalidate();
    }
    

    //************************************** UTIL METHODS ***************************************

    private void setQueryOIDs()
    {
        // Resets the query's OID list first, then adds this selection's 74 OIDs in array order.
        query.resetOIDs();
        Card cd = (Card) slotCbx.getSelectedItem();
        Port e = (Port) portCbx.getSelectedItem();
        // The index suffix is built from a fixed "1", the selected slot's index and the selected
        // port's index, each passed as a string.
        String idx = IfIndex.SSPtoIfIndex("1", "" + cd.getIndex(), "" + e.getIndex());
        Vector oids = new Vector();
        for (int i = 0; i < atucOidList.length; i++)
        {
            // Each base OID gets "." plus the suffix, so every OID in one query points at the same
            // port.
            oids.add(atucOidList[i] + "." + idx);
        }
        query.addOIDList(oids, 1);
    }

    /**
     * Main method for test process
     */
    public static void main(String[] args) {
        PortDSLCurrentPM2_Screen ld = new PortDSLCurrentPM2_Screen();
        // Works here because the constructor has already created the query through ParameterInit.
        ld.setDebug(true);
        SNMPUtil.initForTest(ld);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(ld, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }

    //************************************** CUSTOM METHODS ****************************************
    /**
     * refreshBtn_actionPerformed
     *
     * @param e ActionEvent
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        // Setting the busy cursor also disables Refresh, so a second click can't start another
        // query until the result handler enables it again. Clearing comes before the query so old
        // numbers disappear at once.
        setBusyCursor();
        clearScreen();
        setQueryOIDs();
        query.queryValues();
    }

    public void setProperties(Properties properties) {
        // po becomes null after destroy, so properties arriving later are dropped.
        if (po != null) po.setParameters(properties);
    }

    /**
     * do what you want to do after all parameter were setted.
     */
    public void customInit(Applet applet) {
          // Requires po to be set already: the SNMP helper and the query get the same parameter
          // object, and the starting slot and port are read from it.
          miniDslamUtil.setParameterObject(po);
          query.setParameterObject(po);

         // Stays disabled until the first result or error reaches QueryAdapter.
         refreshBtn.setEnabled(false);
         Object cardParam = po.getParameter("cardIndex");
         Object portParam = po.getParameter("portIndex");
         String cardIdx = cardParam == null ? null : cardParam.toString();
         String portIdx = portParam == null ? null : portParam.toString();
         // A missing parameter defaults to 3, and "0" is treated as 1; any other value must parse
         // as an integer and is used as given. For example, "5" selects slot index 4, which is
         // slot 5. The value is expected to be between 1 and 14 for slots and between 1 and 48 for
         // ports.
         if(cardIdx == null){
             cardIndex = 3;
         }else{
             cardIndex = Integer.parseInt(cardIdx);
             if(cardIndex == 0)
               cardIndex = 1;
         }
         if(portIdx == null){
           portIndex = 3;
       }else{
           portIndex = Integer.parseInt(portIdx);
           if(portIndex == 0)
             portIndex = 1;
       }
           // The slot is selected before its listener is attached, so this selection does not
           // start a query.
           slotCbx.setSelectedIndex(cardIndex-1);
           slotCbx.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent ae){
           setBusyCursor();
           clearScreen();
           setQueryOIDs();
           query.queryValues();
         }
       });
       portCbx.addActionListener(new ActionListener(){
         //Called when an action event is sent.
         public void actionPerformed(ActionEvent event){
            setBusyCursor();
            clearScreen();
            setQueryOIDs();
            query.queryValues();
         }
       });
       // Done after the port listener is attached. JComboBox.setSelectedIndex fires an action
       // event, so this line starts the first query using both starting selections.
       portCbx.setSelectedIndex(portIndex-1);


    }

    /**
     * See 'CustomInterface'.
     * Removes the parameter listener and releases the parameter object.
     */
    public void destroy() {
        // Unregisters this panel so the parameter object no longer calls back, then drops the
        // reference; setProperties checks for null afterwards.
        if (po != null) {
            po.removeParameterChangeListener(this);
            po = null;
        }
        if (query != null) {
        }
        if (miniDslamUtil != null) {
        }
    }

    /**
     * See 'CustomInterface'.
     * A new property value sends to this.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // The new value must be a Boolean. True re-runs customInit with no applet, and false only
        // disables Refresh.
        boolean b = ((Boolean) evt.getNewValue()).booleanValue();
        if (b) {
            customInit(null);
        } else {
            refreshBtn.setEnabled(false);
        }
    }

    /**
     * Parameter changes are ignored; the starting slot and port are read only in customInit.
     */
    public void parameterChanged(ParameterObject po) {}

    /**
     * register listener to ParameterObject.
     */
    private void initializeParameters() {
        if (po != null) po.addParameterChangeListener(this);
    }


    /**
     * Sets debug mode.
     */
    public void setDebug(boolean debug) {
        // query must already exist; the constructors create it through ParameterInit.
        query.setDebug(debug);
        this.isDebug = debug;
    }

    /**
     * Paired with setNormalCursor: busy before each query, normal once QueryAdapter has handled
     * the result or error.
     */
    private void setBusyCursor() {
        refreshBtn.setEnabled(false);
        this.setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
        refreshBtn.setEnabled(true);
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * See 'CustomInterface'.
     * Sets the parameterObject.
     *
     * @param po ParameterObject
     */
    public void setParameterObject(ParameterObject po) {
        // Replaces the ParameterObject created at field initialisation and registers this panel as
        // its change listener.
        this.po = po;
        initializeParameters();
    }

    void aturValidTF_actionPerformed(ActionEvent e) {

    }
    void refreshBtn_keyReleased(KeyEvent e) {
        // 0x0A is the Enter key code. The click is simulated only while the button is enabled, so
        // Enter cannot start a second query while one is pending.
        if(e.getKeyCode() == 0x0A && refreshBtn.isEnabled())
            refreshBtn.doClick();
    }

    /**
     * Receives query results on behalf of the screen. It writes the outer screen's fields directly
     * rather than going through adaptee.
     */
    class QueryAdapter
            extends AskeyQueryAdapter {
        PortDSLCurrentPM2_Screen adaptee = null;

        public QueryAdapter(PortDSLCurrentPM2_Screen adaptee) {
            this.adaptee = adaptee;
        }
        /**
         * A null array means the query failed. Otherwise values arrive in atucOidList order, and
         * the cursor i walks through them while j and k count table rows.
         */
        public void setQueryResultSet(SnmpVar[] values, int nodeNumber) {
            long value=0;
            if(values != null){
            //atucValidTF
            int i=0,j=0,k=0;
            // The interval counts are read as signed SNMP integers, unlike the counters below,
            // which may also be unsigned.
            value = ((SnmpInt)values[i++]).intValue();
              atucValidTF.setText(String.valueOf(value));
              //atucInvalidTF
              value = ((SnmpInt) values[i++]).intValue();
              atucInvalidTF.setText(String.valueOf(value));
              //atucCurrent15Min
              while(j < atuclm.getSize()){
                 // Counters can come back as either signed or unsigned integers. The unsigned ones
                 // are kept as long for display.
                 if(values[i] instanceof SnmpInt)
                   value = ((SnmpInt)values[i]).intValue();
                 else if(values[i] instanceof SnmpUnsignedInt)
                   value = ((SnmpUnsignedInt)values[i]).longValue();
                 // i is advanced before the cell is written, so values[i - 1] is the value just
                 // read.
                 i++;
                // If the value is neither SnmpInt nor SnmpUnsignedInt, value keeps the previous
                // number, but the type check here shows "N/A" instead. For example, an unsigned
                // 4000000000 is held as a long and shown as "4000000000", while any other type
                // prints "N/A".
                atucTable.setValueAt(values[i - 1] instanceof SnmpInt || values[i - 1] instanceof SnmpUnsignedInt ? String.valueOf(value) : "N/A",j++,0);
              }
              //atucCurrent1Day
              while(k < atuclm.getSize()){
                if(values[i] instanceof SnmpInt)
                  value = ((SnmpInt)values[i]).intValue();
                else if(values[i] instanceof SnmpUnsignedInt)
                  value = ((SnmpUnsignedInt)values[i]).longValue();
                i++;
               // Takes the next 14 values for the current-day column, rows 0 to 13.
               atucTable.setValueAt(values[i - 1] instanceof SnmpInt || values[i - 1] instanceof SnmpUnsignedInt ? String.valueOf(value) : "N/A",k++,1);
              }
              //atucPrevious1Day, first row has no value
              k=0;
              // The previous-day column has no value in row 0 (Time Elapsed), so that cell is
              // fixed at "N/A". k starts at 1, so the loop reads only 13 values.
              atucTable.setValueAt("N/A",k++, 2);
              while(k < atuclm.getSize()){
                if(values[i] instanceof SnmpInt)
                  value = ((SnmpInt)values[i]).intValue();
                else if(values[i] instanceof SnmpUnsignedInt)
                  value = ((SnmpUnsignedInt)values[i]).longValue();
                i++;
               atucTable.setValueAt(values[i - 1] instanceof SnmpInt || values[i - 1] instanceof SnmpUnsignedInt ? String.valueOf(value) : "N/A",k++,2);
              }
              // After the ATUC part, i is 2 + 14 + 14 + 13 = 43, so the ATUR interval counts start
              // at values[43].
              atucTable.revalidate();
              //////////////////////////////////////////////////////////////////////
              //aturValidTF
              value = ((SnmpInt) values[i++]).intValue();
              aturValidTF.setText(String.valueOf(value));
              //aturInvalidTF
              value = ((SnmpInt) values[i++]).intValue();
              aturInvalidTF.setText(String.valueOf(value));
              //aturCurrent15Min
              j=0;k=0;
              // The same pattern runs over ATUR's 10 rows: 10 values for the 15-minute column and
              // 10 for the current-day column.
              while(j < aturlm.getSize()){
                 if(values[i] instanceof SnmpInt)
                   value = ((SnmpInt)values[i]).intValue();
                 else if(values[i] instanceof SnmpUnsignedInt)
                   value = ((SnmpUnsignedInt)values[i]).longValue();
                 i++;
                aturTable.setValueAt(values[i - 1] instanceof SnmpInt || values[i - 1] instanceof SnmpUnsignedInt ? String.valueOf(value) : "N/A",j++,0);
              }
              //aturCurrent1Day
              while(k < aturlm.getSize()){
                if(values[i] instanceof SnmpInt)
                  value = ((SnmpInt)values[i]).intValue();
                else if(values[i] instanceof SnmpUnsignedInt)
                  value = ((SnmpUnsignedInt)values[i]).longValue();
                i++;
               aturTable.setValueAt(values[i - 1] instanceof SnmpInt || values[i - 1] instanceof SnmpUnsignedInt ? String.valueOf(value) : "N/A",k++,1);
              }
              k=0;
              // Row 0 of ATUR's previous-day column is also "N/A", and 9 values follow, so the
              // read ends at i = 74, the length of atucOidList.
              aturTable.setValueAt("N/A",k++, 2);
              //aturPrevious1Day
              while(k < aturlm.getSize()){
                if(values[i] instanceof SnmpInt)
                  value = ((SnmpInt)values[i]).intValue();
                else if(values[i] instanceof SnmpUnsignedInt)
                  value = ((SnmpUnsignedInt)values[i]).longValue();
                i++;
               aturTable.setValueAt(values[i - 1] instanceof SnmpInt || values[i - 1] instanceof SnmpUnsignedInt ? String.valueOf(value) : "N/A",k++,2);
              }
              aturTable.revalidate();  
              // The cursor is restored only after every cell has been written, which also
              // re-enables Refresh.
              setNormalCursor();
            }else {
                setNormalCursor();
                // Error code 22 is reported with the timeout message below; any other code shows
                // the query's own error string.
                if (query.getErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                } else {
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
                }
                // Stops the query after the error is shown; the cleared fields stay empty.
                query.breakQuery();
            }



            // Reached on both paths, so Refresh is always enabled once a result or error has been
            // handled.
            refreshBtn.setEnabled(true);
        }
    }



    /**
     * A single label renders every row header; its header-like style is set once here, and only
     * its text changes for each row.
     */
    static class RowHeaderRenderer extends JLabel implements ListCellRenderer {
        private final PortDSLCurrentPM2_Screen screen;

        RowHeaderRenderer(PortDSLCurrentPM2_Screen screen,JTable table) {
          this.screen = screen;
          // Copies the table header's colours, font and cell border so the row labels look like
          // the column headers.
          JTableHeader header = table.getTableHeader();
          setOpaque(true);
          setBorder(UIManager.getBorder("TableHeader.cellBorder"));
          setHorizontalAlignment(CENTER);
          setForeground(header.getForeground());
          setBackground(header.getBackground());
          setFont(header.getFont());
        }

        public Component getListCellRendererComponent( JList list,
                                                       Object value,
                                                       int index,
                                                       boolean isSelected,
                                                       boolean cellHasFocus) {
          // A null label shows as empty text.
          setText((value == null) ? "" : value.toString());
          return this;
        }
      }

 }
